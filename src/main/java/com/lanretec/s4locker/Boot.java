/*
 * Broadcast receiver that starts LockService only when the default preference cb_enable is true;
 * with nothing stored it reads false, so no service starts.
 */
package com.lanretec.s4locker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

public class Boot extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		
		//**************** Load Shared Pref ***************
		boolean enable = PreferenceManager.getDefaultSharedPreferences(
				context).getBoolean("cb_enable", false);
		if (enable == true) {
			context.startService(new Intent(context, LockService.class));
		}

	}

}
