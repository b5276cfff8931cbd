/*
 * Keeps the chosen map key in a static field and resolves its resources by name at call time: the
 * title is string <key>, the subtitle is string <key>_sub, and the picture is drawable <key>.
 */
package unnamed;

import android.content.Context;

import cyranex.maps.nyc.nycMapsApp;

/** The selected map, by the tag of its drawer entry; its title, subtitle and picture are the resources of that name. */
public final class SelectedMap {
	public static String key = "subway";

	public static void select(String tag) { key = tag; }
	public static String title() { return nycMapsApp.appContext.getString(resourceId("string", key)); }
	public static String subtitle() { return nycMapsApp.appContext.getString(resourceId("string", key + "_sub")); }

	/**
	 * getIdentifier returns 0 when no resource of that type and name exists in the app's package,
	 * and getString(0) would then throw Resources.NotFoundException.
	 */
	public static int resourceId(String type, String name) {
		Context c = nycMapsApp.appContext;
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}
}
