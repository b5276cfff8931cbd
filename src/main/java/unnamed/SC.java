package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cyranex.maps.nyc.nycMapsApp;

/** The app's settings, in the default preferences. */
public final class SC {
	static SharedPreferences p() {
		return PreferenceManager.getDefaultSharedPreferences(nycMapsApp.appContext);
	}

	/** An update is downloaded and waits to be installed. */
	public static boolean a() { return p().getBoolean("update_downloaded", false); }
	public static void j(boolean v) { p().edit().putBoolean("update_downloaded", v).apply(); }

	/** The menu button is shown. */
	public static boolean b() { return p().getBoolean("menu_button", true); }
	public static void k(boolean v) { p().edit().putBoolean("menu_button", v).apply(); }

	/** The title bar is shown. */
	public static boolean f() { return p().getBoolean("title_bar", true); }
	public static void n(boolean v) { p().edit().putBoolean("title_bar", v).apply(); }

	/** How often the rate prompt was answered with "Later". */
	public static int e() { return p().getInt("rate_later", 0); }
	public static void m(int v) { p().edit().putInt("rate_later", v).apply(); }
}
