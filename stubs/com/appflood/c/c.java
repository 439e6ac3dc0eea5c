/* Stand-in for part of the ad SDK com.appflood, which no registry serves: only the members SimpleCallback and ReplaceIndexCallback call. */
package com.appflood.c;

import com.appflood.AppFlood;

/** Hands a request's outcome to its delegate. */
public final class c {
	static void notifyFinish(AppFlood.AFRequestDelegate delegate, boolean success, int value) {
		delegate.onFinish(success, value);
	}
}
