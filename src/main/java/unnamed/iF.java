package unnamed;

import cyranex.maps.nyc.R;

/** Short names of the drawables. */
public final class iF {
	public static final int a = R.drawable.drawer_shadow, b = R.drawable.ic_bar;
}
