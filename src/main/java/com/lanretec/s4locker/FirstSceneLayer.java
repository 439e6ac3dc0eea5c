/*
 * Builds and runs the unlock screen's layer: it reads display settings from the default shared
 * preferences, draws a window-filling background, optional companion text, optional clock and date
 * labels with offset shadow copies, optional quick-launch icons, and a meteor particle emitter.
 * Touches drive it: a touch down starts the emitter at the finger and arms any icon it hits, moves
 * fade the armed icon and, once the drag spans half the window width, launch that icon's app and
 * finish the activity, and a touch up resets emitter and icons. initPref has to run before initBg
 * and initParticle, which read its strings.
 */
package com.lanretec.s4locker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Listening to director lifecycle events lets pauses, resumes and surface changes re-read
 * preferences through initPref.
 */
public class FirstSceneLayer extends Layer implements
		Director.IDirectorLifecycleListener {
	/**
	 * Set to twice the window height in the constructor, e.g. 1600 for an 800-pixel-high window.
	 */
	public static int particleCount;
	static int count = 0;
	private Context applicationContext;
	private Sprite background;
	public static Bitmap backgroundImage;
	static int sRefCount = 0;
	private SharedPreferences sp;
	private SharedPreferences sp2;
	private Label timeShadow;
	private Label timeLabel;
	private Label dateLabel;
	private Label dateShadow;
	private boolean txtCompanionEnabled;
	private boolean timeFormat24enabled;
	private boolean quickLaunchEnabled;
	private boolean clockEnabled;
	private int backgroundImageName = R.drawable.bg1;
	private String bg;

	private String txtMessage;
	private ParticleSystem meteorEmitter;
	private Sprite task1;
	private Sprite task2;
	private Sprite task3;
	private Sprite task4;
	/**
	 * Raw screen position of the last touch down; wyTouchesMoved converts it to GL space before
	 * subtracting.
	 */
	WYPoint previousLocation;
	
	/**
	 * Set when a touch down hits that icon and cleared on touch up or once a launch fires; they
	 * are only set after the icons are known to exist.
	 */
	boolean task1b=false;
	boolean task2b=false;
	boolean task3b=false;
	boolean task4b=false;
	
	Activity context;
	private String particleTexture;
	public static int particleImage = R.drawable.stars;
	
	/**
	 * All nodes are made once here; later initPref calls update flags but add or remove no icon or
	 * clock label, so those exist only if enabled at construction.
	 */
	public FirstSceneLayer(Activity ctx, Context appCtx) {

		final WYSize s = Director.getInstance().getWindowSize();

		applicationContext = appCtx;

		/* Initialize Shared Preferences */
		initPref();

		/* Initialize Background */
		initBg();

		/* Initialize Particle Emitter */
		initParticle();

		/* Set Background Properties */
		background.setZOrder(0);

		// Scales each axis separately so the image fills the window, stretching it if aspect
		// ratios differ; e.g. a 480x800 window over a 960x1600 image gives 0.5 and 0.5.
		final float rHeight = s.height / background.getHeight();
		final float rwidth = s.width / background.getWidth();

        background.setScale(rwidth, rHeight);
		background.setPosition(s.width / 2f, s.height / 2f);
		addChild(background);
		background.setVisible(true);
		
        /*Set Quick Launch Buttons*/
        if(quickLaunchEnabled == true)
        {
        	initQuickLaunch(s);
        }
        


		/**
		 * Check "Companion Text Enabled" checkbox If true display Shadow text
		 * of companion
		 */
		final Label companionShadow = Label.make(txtMessage);
		// Shadows sit s.width/400 right and s.height/360 below their text, e.g. 1.2 and about 2.2
		// pixels on 480x800.
		final float offsetx = s.width / 400f;
		final float offsety = s.height / 360f;
		WYColor3B col = new WYColor3B(65, 56, 57);
		companionShadow.setFontSize(s.height / 14.22f);
		companionShadow.setColor(col);
		companionShadow.setAnchor(0.0f, 0.0f);
		// At height 800 the label's anchor sits at y = 400 + 228.6 + 40 = 668.6, above the clock
		// rows placed later.
		companionShadow.setPosition(s.width / 24.f + offsetx, s.height / 2f
				+ s.height / 3.5f - offsety + s.height / 20f);
		companionShadow.setAlpha(150);
		// Both companion labels are always created and placed; the flag only decides whether they
		// are added.
		if (txtCompanionEnabled == true) {
			addChild(companionShadow);
		}
		companionShadow.autoRelease();

		/** create and initialize a companionLabel */
		final Label companion = Label.make(txtMessage);
		companion.setFontSize(s.height / 14.22f);
		companion.setAnchor(0.0f, 0.0f);
		companion.setPosition(s.width / 24.f, s.height / 2f + s.height / 3.5f
				+ s.height / 20f);
		if (txtCompanionEnabled == true) {
			addChild(companion);
		}
		companion.autoRelease();
		
		
        context=ctx;
        
        /*Check Clock is Enabled*/
        if(clockEnabled == true)
        {
	
				/** create and initialize a label */
				timeShadow = Label.make("");
				timeShadow.setFontSize(s.height / 14.22f);

				timeShadow.setAnchor(0.0f, 0.0f);
				// Rows at height 800: time at 400 + 160 + 40 = 600 and date at 400 + 133.3 + 40 =
				// 573.3, so the date sits under the time.
				timeShadow.setPosition(s.width / 24.f + offsetx, s.height / 2f
						+ s.height / 5f - offsety + s.height / 20f);
				timeShadow.setAlpha(150);
				timeShadow.setColor(col);
				addChild(timeShadow);

				timeLabel = Label.make("");
				timeLabel.setFontSize(s.height / 14.22f);
				timeLabel.setAnchor(0.0f, 0.0f);
				timeLabel.setPosition(s.width / 24.f, s.height / 2f + s.height / 5f
						+ s.height / 20f);
				addChild(timeLabel);

				/** create and initialize a second label */
				dateShadow = Label.make("");
				// 14.22 × 2 = 28.44, so the date font is half the time font.
				dateShadow.setFontSize(s.height / 28.44f);
				dateShadow.setAnchor(0.0f, 0.0f);
				dateShadow.setPosition(s.width / 24.f + offsetx, s.height / 2f
						+ s.height / 6f - offsety + s.height / 20f);
				dateShadow.setColor(col);
				dateShadow.setAlpha(150);

				addChild(dateShadow);

				dateLabel = Label.make("");
				dateLabel.setFontSize(s.height / 28.44f);
				dateLabel.setAnchor(0.0f, 0.0f);
				dateLabel.setPosition(s.width / 24.f, s.height / 2f + s.height / 6f
						+ s.height / 20f);
				addChild(dateLabel);

        }
		/** STARTING EMITTER */
		particleCount = (int) s.height * 2;
		meteorEmitter = (ParticleMeteor) ParticleMeteor.make().autoRelease();
		// The emitter stays idle at rate 0 until a touch down raises it to 400; touch up sets 0
		// again.
		meteorEmitter.setEmissionRate(0);
		// Z order 100 draws particles above the background and icons, which use 0.
		meteorEmitter.setZOrder(100);
		addChild(meteorEmitter);
		if (clockEnabled == true) {
			// onTime writes to the clock labels, so it is scheduled only when they were created.
			schedule(new TargetSelector(this, "onTime", null));
		}
		Director.getInstance().addLifecycleListener(this);
		setTouchEnabled(true);

	}

	/**
	 * initQuickLaunch
	 */
	private void initQuickLaunch(final WYSize s) {
		// Icons are anchored at (0, 0) in one row at 10, 30, 50 and 70 percent of the width, a
		// twelfth of the height up; on 480x800 that is x = 48, 144, 240, 336 and y ≈ 66.7.
		task1 = Sprite.make(Texture2D.makePNG(R.drawable.ic_dial));
		task1.setZOrder(0);
		task1.setAnchor(0.0f, 0.0f);
		task1.setPosition(s.width * .10f, s.height / 12f);
		addChild(task1);
		task1.setVisible(true);

		task2 = Sprite.make(Texture2D.makePNG(R.drawable.ic_sms));
		task2.setZOrder(0);
		task2.setAnchor(0.0f, 0.0f);
		task2.setPosition(s.width * .30f, s.height / 12f);
		addChild(task2);
		task2.setVisible(true);

		task3 = Sprite.make(Texture2D.makePNG(R.drawable.ic_browser));
		task3.setZOrder(0);
		task3.setAnchor(0.0f, 0.0f);
		task3.setPosition(s.width * .50f, s.height / 12f);
		addChild(task3);
		task3.setVisible(true);
		
		task4 = Sprite.make(Texture2D.makePNG(R.drawable.ic_camera));
		task4.setZOrder(0);
		task4.setAnchor(0.0f, 0.0f);
		task4.setPosition(s.width * .70f, s.height / 12f);
		addChild(task4);
		task4.setVisible(true);
	}

	/**
	 * initBg
	 */
	private void initBg() {

		// Only bg2 and bg3 select their own images; any other value, including the default red,
		// gives bg1. bg is null until initPref runs.
		if (bg.contentEquals("bg2"))
			backgroundImageName = R.drawable.bg2;
		else if (bg.contentEquals("bg3"))
			backgroundImageName = R.drawable.bg3;
		else
			backgroundImageName = R.drawable.bg1;

		background = Sprite.make(Texture2D.makeJPG(backgroundImageName));
	}

	private void initParticle() {
		
		// solar maps to fire and snow to snow; anything else, the default stars included, gives
		// stars.
		if(particleTexture.contentEquals("solar"))
			particleImage = R.drawable.fire;
		else if(particleTexture.contentEquals("snow"))
			particleImage = R.drawable.snow;
		else
			particleImage = R.drawable.stars;
	}
	/**
	 * initPref
	 */
	private void initPref() {
		// Initialize Preference Manager

		sp = PreferenceManager
				.getDefaultSharedPreferences(applicationContext);
		// Every flag defaults to true when nothing is stored.
		txtCompanionEnabled = sp.getBoolean("cb_txtenable", true);
		timeFormat24enabled = sp.getBoolean("cb_dateformat", true);
		clockEnabled = sp.getBoolean("cb_clockenable", true);
		quickLaunchEnabled = sp.getBoolean("cb_qlaunchenable", true);
		
		// The default red matches no case in initBg, so it shows bg1.
		bg = sp.getString("pref_bg", "red");
		particleTexture = sp.getString("pref_emitter", "stars");
		txtMessage = sp.getString("pref_editText", "Life Companion");

	}

	public void onDirectorEnded() {

	}

	public void onSurfaceChanged(int width, int height) {

		// Re-reading matters where flags are read live: timeFormat24enabled switches the clock
		// format on the next onTime tick.
		initPref();
	}

	public void onSurfaceCreated() {
		initPref();

	}

	public void onSurfaceDestroyed() {

		// Testing task1 or timeLabel covers its whole group, since each set of four is created
		// together.
		background.autoRelease();
		// quick launch sprites and clock labels exist only when enabled
		if (task1 != null) {
			task1.autoRelease();
			task2.autoRelease();
			task3.autoRelease();
			task4.autoRelease();
		}
		if (timeLabel != null) {
			timeLabel.autoRelease();
			dateLabel.autoRelease();
			timeShadow.autoRelease();
			dateShadow.autoRelease();
		}
	}

	public void onDirectorPaused() {

		initPref();
	}

	public void onDirectorResumed() {

		initPref();
	}

	public void onDirectorScreenCaptured(String classname) {

	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		WYPoint loc = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		meteorEmitter.setEmissionRate(400);
		meteorEmitter.setPosition(loc);
		
		// Hit tasks; the icons exist only if quick launch was enabled when the layer was built
		if (quickLaunchEnabled == true && task1 != null) {
			// A hit arms that icon and hides the other three until touch up.
			if (task1.hitTest(loc.x, loc.y)) {
				task1b = true;
				task2.setVisible(false);
				task3.setVisible(false);
				task4.setVisible(false);
			}
			if (task2.hitTest(loc.x, loc.y)) {
				task2b = true;
				task1.setVisible(false);
				task3.setVisible(false);
				task4.setVisible(false);
			}
			if (task3.hitTest(loc.x, loc.y)) {
				task3b = true;
				task2.setVisible(false);
				task1.setVisible(false);
				task4.setVisible(false);
			}
			if (task4.hitTest(loc.x, loc.y)) {
				task4b = true;
				task2.setVisible(false);
				task3.setVisible(false);
				task1.setVisible(false);
			}
		}
		this.previousLocation = WYPoint.make(event.getX(),
				event.getY());
		return super.wyTouchesBegan(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return super.onDown(e);
	}

	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		final WYSize s = Director.getInstance().getWindowSize();
		WYPoint loc = Director.getInstance().convertToGL(event.getX(),
				event.getY());
		meteorEmitter.setVisible(true);
		meteorEmitter.setPosition(loc);
		Log.i("WiWallpaper", "Action Down");

		WYPoint diff = WYPoint.makeZero();

		// Get raw OpenGL Location and Previous Location
		WYPoint touchLocation = WYPoint.make(event.getX(),
				event.getY());
		WYPoint location = Director.getInstance().convertToGL(
				touchLocation.x, touchLocation.y);
		// prevLocation is the touch-down point, since previousLocation changes only in
		// wyTouchesBegan, so diff is the total drag rather than the step since the last move.
		WYPoint prevLocation = Director.getInstance()
				.convertToGL(previousLocation.x,
						previousLocation.y);

		// Get Difference
		diff.x = (location.x - prevLocation.x);
		diff.y = (location.y - prevLocation.y);

		// When Quicklaunch enabled
				if (quickLaunchEnabled == true) {
					// Handle buttons
					if (task1b == true && task1.getAlpha() > 0) {
						// Each move fades the armed icon by 5, reaching 0 after 51 moves from 255;
						// the > 0 test keeps alpha from going negative. A flag is only true when
						// the icons exist, so these calls need no null check.
						task1.setAlpha(task1.getAlpha() - 5);
					}
					if (task2b == true && task2.getAlpha() > 0) {
						task2.setAlpha(task2.getAlpha() - 5);
					}
					if (task3b == true && task3.getAlpha() > 0) {
						task3.setAlpha(task3.getAlpha() - 5);
					}
					if (task4b == true && task4.getAlpha() > 0) {
						task4.setAlpha(task4.getAlpha() - 5);
					}
					// Both axes compare with half the window width; on 480x800 a drag whose
					// horizontal or vertical part reaches 240 pixels fires the armed icon's
					// launch.
					if (Math.abs(diff.x) >= s.width / 2f || Math.abs(diff.y) >= s.width / 2f) {
						// Dial
						if (task1b == true) {
							String uri = "tel:";
							Intent intent = new Intent(Intent.ACTION_DIAL);
							intent.setData(Uri.parse(uri));
							Director.getInstance().getContext()
									.startActivity(intent);
						}// SMS
						else if (task2b == true) {
							final String SMS_MIME_TYPE = "vnd.android-dir/mms-sms";
							Intent intent = new Intent(Intent.ACTION_MAIN);
							intent.setType(SMS_MIME_TYPE);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							Director.getInstance().getContext()
									.startActivity(intent);
						}
						// HTTP
						else if (task3b == true) {

							Uri uriUrl = Uri.parse("http://google.com/");
							Intent goToBrowser = new Intent(
									Intent.ACTION_VIEW, uriUrl);
							goToBrowser
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							Director.getInstance().getContext()
									.startActivity(goToBrowser);
						}
						// Camera
						else if (task4b == true) {

							Intent goToCamera = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							goToCamera.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							Director.getInstance().getContext()
									.startActivity(goToCamera);
						}
						// disarmed so that further moves do not launch again
						task1b = task2b = task3b = task4b = false;
					}
				}

		// Unlock
		if (Math.abs(diff.x) >= s.width / 2f || Math.abs(diff.y) >= s.width / 2f) {
			// Same threshold as the launch check, so a drag that launches an app also finishes the
			// activity, and one without an armed icon just dismisses it.
			context.finish();
		}
		Log.i("LockService", "Activity Destroyed");
		return true;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {

		// The emitter produces nothing new until the next touch down.
		meteorEmitter.setEmissionRate(0);
		
		if(quickLaunchEnabled==true && task1 != null)
		{
			// Undoes both the hiding from touch down and the fading from moves.
			task1b = false;
			task2b = false;
			task3b = false;
			task4b = false;
			task1.setVisible(true);
			task2.setVisible(true);
			task3.setVisible(true);
			task4.setVisible(true);
			task1.setAlpha(255);
			task2.setAlpha(255);
			task3.setAlpha(255);
			task4.setAlpha(255);
		}
		return true;

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return true;
	}

	private float DP(float f) {
		return ResolutionIndependent.resolveDp(f);
	}

	/** Schedule for clock */
	public void onTime() {
		// Rebuilt on each tick: HH:mm shows 14:05 as 14:05, KK:mm a shows it as 02:05 PM with a
		// 0–11 hour, and the date has a leading space before the weekday.
		final Calendar c = Calendar.getInstance();
		final SimpleDateFormat df1 = new SimpleDateFormat(" EEE, MMM dd");
		final SimpleDateFormat df2 = new SimpleDateFormat("HH:mm");
		final SimpleDateFormat df3 = new SimpleDateFormat("KK:mm a");
		// All four labels read the same Calendar instance, so shadows always match their texts.
		if (timeFormat24enabled) {
			timeLabel.setText(df2.format(c.getTime()));
		} else {
			timeLabel.setText(df3.format(c.getTime()));
		}

		dateLabel.setText(df1.format(c.getTime()));
		if (timeFormat24enabled) {
			timeShadow.setText(df2.format(c.getTime()));
		} else {
			timeShadow.setText(df3.format(c.getTime()));
		}
		dateShadow.setText(df1.format(c.getTime()));
	}

}
