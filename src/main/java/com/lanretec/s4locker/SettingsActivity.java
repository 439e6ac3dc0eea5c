package com.lanretec.s4locker;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Launcher screen: the preferences that Boot, HomeLauncher and the lock screen read, and the
 * entries that open SetupWizard3 and SetupWizard4. Switching cb_enable starts or stops LockService.
 */
public class SettingsActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		findPreference("cb_enable").setOnPreferenceChangeListener(this);
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		Intent service = new Intent(this, LockService.class);
		if ((Boolean) newValue) {
			startService(service);
		} else {
			stopService(service);
		}
		return true;
	}
}
