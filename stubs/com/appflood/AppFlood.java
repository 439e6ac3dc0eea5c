/* Stand-in for part of the ad SDK com.appflood, which no registry serves: only the members SimpleCallback and ReplaceIndexCallback call. */
package com.appflood;

public class AppFlood {
	/** Told the outcome of a request: whether it succeeded, and the value it gave. */
	public interface AFRequestDelegate {
		void onFinish(boolean success, int value);
	}
}
