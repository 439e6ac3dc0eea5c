/*
 * Finds the launcher activity from this package's launch intent and builds it with that intent, as
 * Android would. It then prints each top-level preference's title and stored value. Entries with
 * no key, such as the ones that open the setup wizards, print an empty value.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity as Android does and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch
				.getComponent().getClassName());
		// The cast requires the launcher activity to be a PreferenceActivity.
		PreferenceScreen screen = ((PreferenceActivity) Robolectric.buildActivity(launcher, launch)
				.setup().get()).getPreferenceScreen();
		for (int i = 0; i < screen.getPreferenceCount(); i++) {
			Preference preference = screen.getPreference(i);
			Object value = preference.hasKey()
					? preference.getSharedPreferences().getAll().get(preference.getKey()) : "";
			System.out.println(preference.getTitle() + ": " + value);
		}
	}
}
