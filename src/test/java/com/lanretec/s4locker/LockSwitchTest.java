/*
 * Tests switching the lock on. It checks the settings screen's preferences and cb_enable, the boot
 * broadcast that restarts LockService when the lock is enabled, and LockService's screen-off
 * receiver. Services and activities that were started are read back from the Robolectric shadows
 * instead of running.
 */
package com.lanretec.s4locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** Turning the lock on: the settings screen, Boot and LockService. */
@RunWith(RobolectricTestRunner.class)
public class LockSwitchTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApp = shadowOf(app);

	@Test
	public void settingsScreenSwitchesLockServiceAndOpensSetup() {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		for (String key : new String[] { "cb_txtenable", "cb_dateformat", "cb_clockenable",
				"cb_qlaunchenable", "pref_bg", "pref_emitter" }) {
			// These are the keys the lock screen reads, so each one must exist on the settings
			// screen.
			assertNotNull(key, settings.findPreference(key));
		}
		// This default is the text the lock screen labels show unless the user changes it.
		assertEquals("Life Companion",
				((EditTextPreference) settings.findPreference("pref_editText")).getText());
		PreferenceScreen screen = settings.getPreferenceScreen();

		// cb_enable starts unset, so the first click turns it on and starts the service, and the
		// second turns it off and stops it.
		settings.findPreference("cb_enable").performClick(screen);
		assertEquals(LockService.class.getName(),
				shadowApp.getNextStartedService().getComponent().getClassName());
		settings.findPreference("cb_enable").performClick(screen);
		assertEquals(LockService.class.getName(),
				shadowApp.getNextStoppedService().getComponent().getClassName());

		int count = screen.getPreferenceCount();
		// The last two entries on the screen open SetupWizard3 and then SetupWizard4; changing
		// their order breaks this test.
		screen.getPreference(count - 2).performClick(screen);
		assertEquals(SetupWizard3.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		screen.getPreference(count - 1).performClick(screen);
		assertEquals(SetupWizard4.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bootStartsLockServiceOnlyWhenEnabled() {
		// cb_enable is unset, so the boot broadcast starts nothing.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Broadcasts are delivered on the main looper, so it must be idled before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowApp.getNextStartedService());

		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("cb_enable", true)
				.commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LockService.class.getName(),
				shadowApp.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void lockServiceShowsLockScreenWhenScreenTurnsOff() {
		ServiceController<LockService> service = Robolectric.buildService(LockService.class)
				.create();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		Intent shown = shadowApp.getNextStartedActivity();
		assertEquals(LockScreenActivity.class.getName(), shown.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, shown.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		// destroy() unregisters the receiver, so a later screen-off starts nothing.
		service.destroy();
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowApp.getNextStartedActivity());
	}
}
