/*
 * Editor variant backed by AlignmentBaseHelper that shows the change action and hides the random
 * action. It closes itself when a follow-up step launched under REQUEST_FURTHER_PROCESS succeeds.
 */
package com.elberia.corephoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elberia.corephoto.helper.AlignmentBaseHelper;

public class PhotoAlignmentBaseActivity extends PhotoEditorBaseActivity {
	public static final int REQUEST_FURTHER_PROCESS = 99;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBarView.findViewById(R.id.action_change).setVisibility(
				View.VISIBLE);
		actionBarView.findViewById(R.id.action_random).setVisibility(View.GONE);
	}

	@Override
	protected void createHelper() {
		helper = new AlignmentBaseHelper(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK are dropped here and never reach the superclass.
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == REQUEST_FURTHER_PROCESS) {
				finish();
			} else {
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
