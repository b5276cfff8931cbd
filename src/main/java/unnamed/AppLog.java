/*
 * Static wrappers over android.util.Log that use one fixed tag unless a tag is passed; trace()
 * logs frame 1 of a new stack trace, which is the method that called trace().
 */
package unnamed;

import android.util.Log;

/** The app's log. */
public final class AppLog {
	static final String TAG = "nycMaps";

	/** Logs the name of the calling method. */
	public static void trace() { Log.d(TAG, new Throwable().getStackTrace()[1].getMethodName()); }
	public static void d(String msg) { Log.d(TAG, msg); }
	/**
	 * String.valueOf turns a null exception message into the text "null" before it is logged.
	 */
	public static void e(Exception e) { Log.e(TAG, String.valueOf(e.getMessage()), e); }
	public static void d(String tag, String msg) { Log.d(tag, msg); }
}
