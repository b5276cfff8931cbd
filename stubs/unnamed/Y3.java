// Stand-in for the store's update manager factory: one manager for the process.
package unnamed;

import android.content.Context;

public class Y3 {
	public static X3 manager;

	public static X3 a(Context context) {
		if (manager == null) manager = new X3();
		return manager;
	}
}
