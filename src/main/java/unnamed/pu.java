package unnamed;

import android.util.Log;

/** The app's log. */
public final class pu {
	static final String T = "nycMaps";

	/** Logs the name of the calling method. */
	public static void a() { Log.d(T, new Throwable().getStackTrace()[1].getMethodName()); }
	public static void b(String msg) { Log.d(T, msg); }
	public static void c(Exception e) { Log.e(T, String.valueOf(e.getMessage()), e); }
	public static void f(String tag, String msg) { Log.d(tag, msg); }
}
