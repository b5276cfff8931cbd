package unnamed;

import cyranex.maps.nyc.R;

/** Short names of the layouts. */
public final class xF {
	public static final int a = R.layout.activity_main, d = R.layout.fragment_navigation_drawer;
}
