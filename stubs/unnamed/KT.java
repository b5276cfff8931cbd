// Stand-in for the consent service: no consent form is required here.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class KT {
	public static Zb a(Context context) { return new Zb(); }

	/** Shows the consent form when one is required, then tells the listener. */
	public static void b(Activity activity, Zb.b listener) { listener.a(null); }
}
