/*
 * Reports whether the ConnectivityManager has an active network: false when getActiveNetworkInfo
 * returns null, true otherwise, without testing whether any host is reachable.
 */
package com.lanretec.s4locker;

import android.content.Context;
import android.net.ConnectivityManager;

public class CheckInternet {
    public static boolean isNetworkConnected(Context cxt)
	{
		ConnectivityManager cm =
		        (ConnectivityManager)cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() == null) {
		   // There are no active networks.
		   return false;
		} else 
		   return true;
	}
}
