package unnamed;

import android.content.Context;

import cyranex.maps.nyc.nycMapsApp;

/** The selected map, by the tag of its drawer entry; its title, subtitle and picture are the resources of that name. */
public final class Fw {
	public static String key = "subway";

	public static void d(String tag) { key = tag; }
	public static String c() { return nycMapsApp.appContext.getString(b("string", key)); }
	public static String a() { return nycMapsApp.appContext.getString(b("string", key + "_sub")); }

	public static int b(String type, String name) {
		Context c = nycMapsApp.appContext;
		return c.getResources().getIdentifier(name, type, c.getPackageName());
	}
}
