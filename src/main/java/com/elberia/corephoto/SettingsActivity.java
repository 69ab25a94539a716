package com.elberia.corephoto;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Camera settings: shake for random operations, and show the photo after capture. The
 * preferences are stored under PREF_SHAKE_RANDOM and PREF_SHOW_AFTER_CAPTURE.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The screen comes from XML; PreferenceActivity writes each change to the default shared
		// preferences.
		addPreferencesFromResource(R.xml.preferences);
	}
}
