package com.elberia.corephoto;

import android.app.Activity;
import android.os.Bundle;

/**
 * "More" screen: two slots, adv_ll and adv2_ll, that an app fills in initAdv.
 */
public class MoreActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		// Called after setContentView, so adv_ll and adv2_ll already exist when a subclass fills
		// them.
		initAdv();
	}

	protected void initAdv() {
		// allow implementation
	}
}
