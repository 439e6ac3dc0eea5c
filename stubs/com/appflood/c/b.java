/* Stand-in for part of the ad SDK com.appflood, which no registry serves: only the members SimpleCallback and ReplaceIndexCallback call. */
package com.appflood.c;

/** The request URLs; l holds the placeholder "{1}" for an index. */
public final class b {
	public static String k;
	public static String l;

	/** A request to run. */
	public interface a {
		void a();
	}
}
