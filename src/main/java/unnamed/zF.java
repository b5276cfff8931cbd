package unnamed;

import cyranex.maps.nyc.R;

/** Short names of the menus. */
public final class zF {
	public static final int a = R.menu.global, b = R.menu.main;
}
