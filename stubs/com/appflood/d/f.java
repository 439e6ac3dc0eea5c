/* Stand-in for part of the ad SDK com.appflood, which no registry serves: only the members SimpleCallback and ReplaceIndexCallback call. */
package com.appflood.d;

public final class f {
	/** Whether s is null or empty. */
	public static boolean h(String s) {
		return s == null || s.length() == 0;
	}

	/** s as an int, or def when it is none. */
	public static int a(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}
}
