/*
 * Typed getters and setters over the app's default SharedPreferences, with one key per setting.
 * Each call fetches the preferences again through the static nycMapsApp.appContext, so that
 * context must be set before the first call. When a key was never written, the getter returns its
 * default: no update downloaded, menu button and title bar shown, and a count of 0. Setters use
 * apply(), which updates memory at once and writes to disk in the background, so a getter called
 * right after a setter already sees the new value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cyranex.maps.nyc.nycMapsApp;

/** The app's settings, in the default preferences. */
public final class AppSettings {
	static SharedPreferences prefs() {
		// Uses the application context rather than an Activity, so the same preferences are
		// reached from any screen.
		return PreferenceManager.getDefaultSharedPreferences(nycMapsApp.appContext);
	}

	/** An update is downloaded and waits to be installed. */
	public static boolean isUpdateDownloaded() { return prefs().getBoolean("update_downloaded", false); }
	public static void setUpdateDownloaded(boolean v) { prefs().edit().putBoolean("update_downloaded", v).apply(); }

	/** The menu button is shown. */
	public static boolean isMenuButtonShown() { return prefs().getBoolean("menu_button", true); }
	public static void setMenuButtonShown(boolean v) { prefs().edit().putBoolean("menu_button", v).apply(); }

	/** The title bar is shown. */
	public static boolean isTitleBarShown() { return prefs().getBoolean("title_bar", true); }
	public static void setTitleBarShown(boolean v) { prefs().edit().putBoolean("title_bar", v).apply(); }

	/** How often the rate prompt was answered with "Later". */
	public static int getRateLaterCount() { return prefs().getInt("rate_later", 0); }
	/**
	 * Nothing here bounds or resets the count; callers read it, add to it and store it again.
	 */
	public static void setRateLaterCount(int v) { prefs().edit().putInt("rate_later", v).apply(); }
}
