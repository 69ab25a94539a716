/*
 * Shows a two-tab screen in which each tab hosts a TemplateFragment, and the tabs differ only in
 * the template type integer in their arguments bundle (split or grid). onCreate sets up the
 * FragmentTabHost and adds both tabs, then calls the empty initAdv hook last. The up arrow
 * finishes the activity. getCollageActivity returns the activity class set here, which subclasses
 * may replace.
 */
package com.elberia.corephoto;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.view.MenuItem;
import android.widget.TabHost;

import com.elberia.corephoto.support.AppConstants;
import com.elberia.corephoto.support.AppUtils;
import com.elberia.corephoto.view.TemplateFragment;

public class TemplateActivity extends FragmentActivity {

	protected Class<?> collageActivity;
	protected FragmentTabHost mTabHost;

	/********************************************************* Android methods ********************************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_template);
		
		AppUtils.init(this);

		collageActivity = PhotoCollageBaseActivity.class;
		
		if (getActionBar() != null) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// setup must run before addTab, because the host needs the fragment manager and the
		// container id to attach each tab's fragment.
		mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		
		Bundle bundle1 = new Bundle();
		Bundle bundle2 = new Bundle();
		
		bundle1.putInt(AppConstants.INTENT_TEMPLATE_TYPE, AppConstants.TAB_SPLIT);
		TabHost.TabSpec t1 = mTabHost.newTabSpec("tab1").setIndicator("Split");
		mTabHost.addTab(t1, TemplateFragment.class, bundle1);
		
		bundle2.putInt(AppConstants.INTENT_TEMPLATE_TYPE, AppConstants.TAB_GRID);
		TabHost.TabSpec t2 = mTabHost.newTabSpec("tab2").setIndicator("Grid");
		mTabHost.addTab(t2, TemplateFragment.class, bundle2);
		
		initAdv();
	}

	protected void initAdv() {
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}

		// Returns true for every item, so any menu selection counts as handled, not only the home
		// button.
		return true;
	}

	public Class<?> getCollageActivity() {
		return collageActivity;
	}
}
