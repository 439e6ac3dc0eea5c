/*
 * Shows LockScreenActivity each time the screen turns off, for as long as the service lives:
 * onCreate registers a screen-off receiver and onDestroy removes it, and the service cannot be
 * bound.
 */
package com.lanretec.s4locker;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While running, shows LockScreenActivity each time the screen turns off.
 */
public class LockService extends Service {

	private final BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A service has no task of its own, so Android requires FLAG_ACTIVITY_NEW_TASK to
			// start an activity from here.
			startActivity(new Intent(context, LockScreenActivity.class)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		// ACTION_SCREEN_OFF reaches only receivers registered in code, not ones declared in the
		// manifest.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Null means no client can bind; the service is only started and stopped.
		return null;
	}
}
