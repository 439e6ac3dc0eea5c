package com.lanretec.s4locker;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * Full-screen host of the engine running FirstScene. "lockscreenisrunning" in "home_pref" is true
 * while it is shown, so HomeLauncher sends Home back here, and false once it is unlocked.
 */
public class LockScreenActivity extends Activity {
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new WYGLSurfaceView(this));
		Director.getInstance().runWithScene(new FirstScene(this, getApplicationContext()));
		sp = getSharedPreferences("home_pref", MODE_PRIVATE);
		sp.edit().putBoolean("lockscreenisrunning", true).commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Director.getInstance().pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Director.getInstance().resume();
	}

	@Override
	protected void onDestroy() {
		Director.getInstance().end();
		sp.edit().putBoolean("lockscreenisrunning", false).commit();
		super.onDestroy();
	}
}
