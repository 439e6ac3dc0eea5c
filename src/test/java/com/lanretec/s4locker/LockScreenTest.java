/*
 * Tests the lock screen through the engine view on a 320x470 px display. show() builds
 * LockScreenActivity and returns the nodes of the running scene's first child. touch() sends
 * MotionEvents to the engine view, which hands them to that layer. nextFrame() lets the engine's
 * scheduled updates run once. Between cases the activity is destroyed, which ends the engine run,
 * so the next show() builds a new scene from the current preferences.
 */
package com.lanretec.s4locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.particle.ParticleSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The lock screen on the default 320x470 px display, driven through the engine's view. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
	private ActivityController<LockScreenActivity> lock;

	private List<Node> show() {
		lock = Robolectric.buildActivity(LockScreenActivity.class).setup();
		// The layer's node order is relied on: the background Sprite comes first, then the four
		// quick-launch icons.
		return Director.getInstance().getRunningScene().getChildren().get(0).getChildren();
	}

	private <T> List<T> nodes(List<Node> layer, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Node node : layer) {
			if (type.isInstance(node)) {
				found.add(type.cast(node));
			}
		}
		return found;
	}

	/**
	 * Coordinates are view pixels with y pointing down; the layer receives them flipped against
	 * the 470 px height.
	 */
	private void touch(int action, float x, float y) {
		((ViewGroup) lock.get().findViewById(android.R.id.content)).getChildAt(0)
				.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void nextFrame() {
		// 20 ms is longer than one 16 ms engine frame, so each scheduled update runs at least
		// once.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	@Test
	public void displayFollowsPreferences() {
		List<Node> layer = show();
		Sprite background = (Sprite) layer.get(0);
		assertEquals(R.drawable.bg1, background.getTexture().getResId());
		// The background is scaled to fill the whole 320x470 display.
		assertEquals(320, background.getWidth() * background.getScaleX(), 0.01);
		assertEquals(470, background.getHeight() * background.getScaleY(), 0.01);
		List<Label> labels = nodes(layer, Label.class);
		// With default preferences there are six labels, and the first two show the default text
		// "Life Companion".
		assertEquals(6, labels.size());
		assertEquals("Life Companion", labels.get(0).getText());
		assertEquals("Life Companion", labels.get(1).getText());
		nextFrame();
		assertTrue(labels.get(3).getText().matches("\\d\\d:\\d\\d"));
		assertTrue(labels.get(5).getText().matches(" \\w+, \\w+ \\d\\d"));
		// While paused, no frames run, so the blanked clock stays blank until resume.
		lock.pause();
		labels.get(3).setText("");
		nextFrame();
		assertEquals("", labels.get(3).getText());
		lock.resume();
		nextFrame();
		assertTrue(labels.get(2).getText().matches("\\d\\d:\\d\\d"));
		lock.pause().stop().destroy();

		// Turning off the text and the 24-hour format leaves four labels, with the time shown as
		// "hh:mm AM" or "hh:mm PM".
		prefs.edit().putString("pref_bg", "bg3").putBoolean("cb_txtenable", false)
				.putBoolean("cb_dateformat", false).commit();
		layer = show();
		assertEquals(R.drawable.bg3, ((Sprite) layer.get(0)).getTexture().getResId());
		labels = nodes(layer, Label.class);
		assertEquals(4, labels.size());
		nextFrame();
		assertTrue(labels.get(1).getText().matches("\\d\\d:\\d\\d [AP]M"));
		lock.pause().stop().destroy();

		// The earlier commit still applies, so with the text and the clock both off no label is
		// left.
		prefs.edit().putString("pref_bg", "bg2").putBoolean("cb_clockenable", false).commit();
		layer = show();
		assertEquals(R.drawable.bg2, ((Sprite) layer.get(0)).getTexture().getResId());
		assertTrue(nodes(layer, Label.class).isEmpty());
	}

	@Test
	public void quickLaunchIconsLaunchTheirApps() {
		// Sprites 1 to 4 are the icons for dial, the app started with ACTION_MAIN, view and
		// camera, in that order.
		List<Sprite> icons = nodes(show(), Sprite.class).subList(1, 5);
		String[] actions = { Intent.ACTION_DIAL, Intent.ACTION_MAIN, Intent.ACTION_VIEW,
				MediaStore.ACTION_IMAGE_CAPTURE };
		for (int i = 0; i < 4; i++) {
			float x = icons.get(i).getPositionX() + 5;
			// Pressing on one icon hides the other three.
			touch(MotionEvent.ACTION_DOWN, x, 420);
			for (Sprite icon : icons) {
				assertEquals(icon == icons.get(i), icon.isVisible());
			}
			touch(MotionEvent.ACTION_MOVE, x + 10, 420);
			// A 10 px drag brings the held icon's alpha to 250.
			assertEquals(250, icons.get(i).getAlpha());
			// A 160 px drag starts the icon's action. The next move at 170 px starts nothing more,
			// so each drag launches at most once.
			touch(MotionEvent.ACTION_MOVE, x + 160, 420);
			assertEquals(actions[i], shadowOf(lock.get()).getNextStartedActivity().getAction());
			touch(MotionEvent.ACTION_MOVE, x + 170, 420);
			assertNull(shadowOf(lock.get()).getNextStartedActivity());
			// Release shows all four icons again at full alpha.
			touch(MotionEvent.ACTION_UP, x + 160, 420);
			for (Sprite icon : icons) {
				assertTrue(icon.isVisible());
				assertEquals(255, icon.getAlpha());
			}
		}
		lock.pause().stop().destroy();

		// turned on while the lock screen was built without icons: touches still unlock
		prefs.edit().putBoolean("cb_qlaunchenable", false).commit();
		show();
		prefs.edit().putBoolean("cb_qlaunchenable", true).commit();
		lock.pause().resume();
		touch(MotionEvent.ACTION_DOWN, 40, 420);
		touch(MotionEvent.ACTION_MOVE, 200, 420);
		touch(MotionEvent.ACTION_UP, 200, 420);
		assertTrue(lock.get().isFinishing());
		assertNull(shadowOf(lock.get()).getNextStartedActivity());
	}

	@Test
	public void meteorTrailFollowsTheFingerWhileTouching() {
		prefs.edit().putString("pref_emitter", "snow").commit();
		ParticleSystem meteor = nodes(show(), ParticleSystem.class).get(0);
		assertEquals(R.drawable.snow, meteor.getTexture().getResId());
		// The particle count is 940, and emission is 0 until a touch.
		assertEquals(940, meteor.getTotalParticles());
		assertEquals(0, meteor.getEmissionRate(), 0);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		// Pressing starts emission at 400.
		assertEquals(400, meteor.getEmissionRate(), 0);
		touch(MotionEvent.ACTION_MOVE, 110, 120);
		assertEquals(110, meteor.getPositionX(), 0);
		// The emitter follows the finger, with y flipped: 470 - 120 = 350.
		assertEquals(350, meteor.getPositionY(), 0);
		touch(MotionEvent.ACTION_UP, 110, 120);
		assertEquals(0, meteor.getEmissionRate(), 0);
	}

	@Test
	public void longSwipeUnlocks() {
		show();
		SharedPreferences home = app.getSharedPreferences("home_pref", Context.MODE_PRIVATE);
		// onCreate marks the lock screen as running in "home_pref".
		assertTrue(home.getBoolean("lockscreenisrunning", false));
		Activity activity = lock.get();
		touch(MotionEvent.ACTION_DOWN, 10, 400);
		// A 159 px upward drag, from 400 to 241, does not unlock; one more pixel, a 160 px drag,
		// finishes the activity.
		touch(MotionEvent.ACTION_MOVE, 10, 241);
		assertFalse(activity.isFinishing());
		touch(MotionEvent.ACTION_MOVE, 10, 240);
		assertTrue(activity.isFinishing());
		lock.pause().stop().destroy();
		// onDestroy writes the flag back to false.
		assertFalse(home.getBoolean("lockscreenisrunning", true));
	}
}
