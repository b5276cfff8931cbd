package unnamed;

import cyranex.maps.nyc.R;

/** Short names of the strings. */
public final class EF {
	public static final int y = R.string.drawer_close, z = R.string.drawer_open;
}
