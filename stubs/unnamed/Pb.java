// Stand-in for the billing service: a purchase answers unpaid unless a test's own call sets paid.
package unnamed;

import android.app.Activity;

public class Pb {
	public static boolean paid;

	/** Buys the product; true when it is paid. */
	public static boolean a(Activity activity, String product) { return paid; }
}
