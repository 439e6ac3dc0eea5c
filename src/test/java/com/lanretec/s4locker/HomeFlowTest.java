/*
 * Tests HomeLauncher and the setup wizard while this app is the home app. installOtherHome
 * registers a second home activity, and launchHome creates HomeLauncher and returns the intent it
 * started. The test checks which target is chosen from "home_pref" and cb_enable. A home intent
 * fired by SetupWizard3 comes back through HomeLauncher, which sends it on to SetupWizard2.
 * SetupWizard2 saves the picked home as HomePackage and HomeClass.
 */
package com.lanretec.s4locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.GradientDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** HomeLauncher and the setup wizard, as the home app. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences home = app.getSharedPreferences("home_pref", Context.MODE_PRIVATE);

	/**
	 * Registers another package's activity that answers MAIN with the HOME and DEFAULT categories.
	 * It gets a 108 px adaptive icon so the wizard has an icon to scale.
	 */
	private ComponentName installOtherHome() throws Exception {
		ComponentName other = new ComponentName("com.example.home", "com.example.home.Launcher");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		packages.addActivityIfNotPresent(other);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// listed after this app's own home activity
		filter.setPriority(-1);
		packages.addIntentFilterForActivity(other, filter);
		GradientDrawable icon = new GradientDrawable();
		icon.setSize(108, 108);
		packages.setApplicationIcon(other.getPackageName(), new AdaptiveIconDrawable(icon, null));
		return other;
	}

	private Intent launchHome() {
		// HomeLauncher must forward and finish within onCreate, so only create() is run.
		Activity launcher = Robolectric.buildActivity(HomeLauncher.class).create().get();
		assertTrue(launcher.isFinishing());
		return shadowOf(launcher).getNextStartedActivity();
	}

	@Test
	public void homeLauncherForwardsByState() throws Exception {
		ComponentName other = installOtherHome();
		home.edit().putBoolean("lockscreenisrunning", false).commit();
		// With no saved home, the other home app is still the target.
		assertEquals(other, launchHome().getComponent());

		home.edit().putString("HomePackage", other.getPackageName())
				.putString("HomeClass", other.getClassName()).commit();
		assertEquals(other, launchHome().getComponent());

		home.edit().putBoolean("lockscreenisrunning", true).commit();
		// The lock screen running is not enough: cb_enable still defaults to off, so Home goes to
		// the other app.
		assertEquals(other, launchHome().getComponent());
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("cb_enable", true)
				.commit();
		// Both lockscreenisrunning and cb_enable are needed to send Home back to the lock screen.
		assertEquals(LockScreenActivity.class.getName(), launchHome().getComponent().getClassName());

		home.edit().putBoolean("SetupWizard3", true).commit();
		// The SetupWizard3 flag wins over everything else. It is consumed by writing false: the
		// read with a default of true still gives false, so the key was written and not removed.
		assertEquals(SetupWizard2.class.getName(), launchHome().getComponent().getClassName());
		assertFalse(home.getBoolean("SetupWizard3", true));
	}

	@Test
	public void setupWizard2SavesThePickedHomeApp() throws Exception {
		// With no other home app the list is empty, and Next finishes without saving anything.
		Activity wizard = Robolectric.buildActivity(SetupWizard2.class).setup().get();
		assertEquals(0, ((RadioGroup) wizard.findViewById(R.id.HomeRadioGroup)).getChildCount());
		wizard.findViewById(R.id.nextButton1).performClick();
		assertTrue(wizard.isFinishing());
		assertNull(home.getString("HomePackage", null));

		ComponentName other = installOtherHome();
		wizard = Robolectric.buildActivity(SetupWizard2.class).setup().get();
		RadioGroup group = (RadioGroup) wizard.findViewById(R.id.HomeRadioGroup);
		// Only other home apps are listed, not this app's own home activity, and the first entry
		// is checked in advance.
		assertEquals(1, group.getChildCount());
		RadioButton choice = (RadioButton) group.getChildAt(0);
		assertTrue(choice.isChecked());
		assertEquals(app.getPackageManager().getApplicationLabel(
				app.getPackageManager().getApplicationInfo(other.getPackageName(), 0)),
				choice.getText().toString());
		// 470 px high: icons are scaled to 60 px
		assertEquals(60, choice.getCompoundDrawables()[0].getIntrinsicWidth());
		wizard.findViewById(R.id.nextButton1).performClick();
		assertTrue(wizard.isFinishing());
		assertEquals(other.getPackageName(), home.getString("HomePackage", null));
		assertEquals(other.getClassName(), home.getString("HomeClass", null));
	}

	@Test
	public void setupWizard3FlagsSetupAndFiresHome() {
		Activity wizard = Robolectric.buildActivity(SetupWizard3.class).setup().get();
		// Next sets the flag that HomeLauncher later consumes, then fires the home intent that
		// brings HomeLauncher up.
		wizard.findViewById(R.id.nextButton1).performClick();
		assertTrue(home.getBoolean("SetupWizard3", false));
		Intent fired = shadowOf(wizard).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, fired.getAction());
		assertTrue(fired.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void setupWizard4OpensDefaultHomeDetails() {
		Activity wizard = Robolectric.buildActivity(SetupWizard4.class).setup().get();
		wizard.findViewById(R.id.nextButton1).performClick();
		Intent details = shadowOf(wizard).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		// Opens this app's details screen, where its default-home setting can be cleared, and
		// shows a toast that says so.
		assertEquals("package:" + app.getPackageName(), details.getDataString());
		assertEquals(app.getString(R.string.clear_defaults_toast), ShadowToast.getTextOfLatestToast());

		// no details screen on this device
		shadowOf(app).checkActivities(true);
		// checkActivities(true) makes an intent that no activity resolves fail to start. The click
		// must still not throw, and no start is recorded.
		wizard.findViewById(R.id.nextButton1).performClick();
		assertNull(shadowOf(wizard).getNextStartedActivity());
	}
}
