/*
 * Helpers that reach system services through the static nycMapsApp.appContext, so they need no
 * Activity but only work once that context is set.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cyranex.maps.nyc.nycMapsApp;

/** App utilities. */
public final class AppUtils {
	/** True when a network connection is up. */
	public static boolean isNetworkAvailable() {
		NetworkInfo n = ((ConnectivityManager) nycMapsApp.appContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// getActiveNetworkInfo() gives null when no network is active, and null counts as offline
		// here.
		return n != null && n.isConnected();
	}

	public static void toast(String text, int duration) { Toast.makeText(nycMapsApp.appContext, text, duration).show(); }
}
