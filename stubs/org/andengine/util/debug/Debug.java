package org.andengine.util.debug;

import android.util.Log;

/**
 * Plain stand-in for AndEngine's Debug: writes to the Android log.
 */
public class Debug {
	private static final String TAG = "AndEngine";

	public static void e(final String pMessage) {
		Log.e(TAG, pMessage);
	}

	public static void e(final Throwable pThrowable) {
		Log.e(TAG, String.valueOf(pThrowable), pThrowable);
	}
}
