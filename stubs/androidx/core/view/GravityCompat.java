// Stand-in for the core library's GravityCompat: the framework's Gravity.START.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
	public static final int START = Gravity.START;
}
