// Stand-in for the rate-the-app library: counts launches in its own preferences and asks with an AlertDialog.
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class V3 {
	public static V3 instance;
	final SharedPreferences prefs;
	int daysAfterInstall, launches, daysBetween;
	boolean showLater, showNever, debug;
	xA listener;

	V3(Context context) { prefs = context.getSharedPreferences("rate_prompt", Context.MODE_PRIVATE); }

	public static V3 p(Context context) {
		if (instance == null) instance = new V3(context.getApplicationContext());
		return instance;
	}

	public V3 g(int days) { daysAfterInstall = days; return this; }
	public V3 h(int count) { launches = count; return this; }
	public V3 j(int days) { daysBetween = days; return this; }
	public V3 k(boolean show) { showLater = show; return this; }
	public V3 l(boolean show) { showNever = show; return this; }
	public V3 f(boolean always) { debug = always; return this; }
	public V3 i(xA l) { listener = l; return this; }

	/** Counts this launch; the first one remembers the install day. */
	public void e() {
		SharedPreferences.Editor edit = prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1);
		if (!prefs.contains("installed")) edit.putLong("installed", System.currentTimeMillis());
		edit.apply();
	}

	static long daysSince(SharedPreferences prefs, String key) {
		return (System.currentTimeMillis() - prefs.getLong(key, 0)) / 86400000L;
	}

	public static void o(Activity activity) {
		V3 v = instance;
		SharedPreferences p = v.prefs;
		if (!v.debug && (p.getBoolean("done", false) || p.getInt("launches", 0) < v.launches
				|| daysSince(p, "installed") < v.daysAfterInstall || daysSince(p, "later") < v.daysBetween)) return;
		DialogInterface.OnClickListener click = (dialog, which) -> {
			if (which == DialogInterface.BUTTON_NEUTRAL) {
				p.edit().putLong("later", System.currentTimeMillis()).apply();
			} else {
				p.edit().putBoolean("done", true).apply();
			}
			if (which == DialogInterface.BUTTON_POSITIVE) {
				String id = activity.getPackageName();
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)));
				}
			}
			v.listener.a(which);
		};
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("Rate this app")
				.setMessage("Do you like these maps? Please rate them on the store.").setPositiveButton("Rate", click);
		if (v.showLater) dialog.setNeutralButton("Later", click);
		if (v.showNever) dialog.setNegativeButton("No, thanks", click);
		dialog.show();
	}
}
