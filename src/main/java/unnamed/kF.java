package unnamed;

import cyranex.maps.nyc.R;

/** Short names of the view and menu item ids. */
public final class kF {
	public static final int a = R.id.menu_button, b = R.id.transit_open, c = R.id.container, d = R.id.drawer_layout,
	f = R.id.transit_get, g = R.id.action_full_screen, h = R.id.navigation_drawer, j = R.id.menu_button_switch,
	k = R.id.title_bar_switch, l = R.id.version, n = R.id.transit_info, o = R.id.transit_store, p = R.id.transit_title,
	q = R.id.ad_container, s = R.id.map_manhattan, t = R.id.map_brooklyn, u = R.id.store_page, v = R.id.contact,
	w = R.id.copyright, x = R.id.map_bronx, y = R.id.no_ads, A = R.id.map_queens, B = R.id.map_express,
	C = R.id.rate, D = R.id.map_staten, E = R.id.map_subway, F = R.id.transit_app, G = R.id.map_night,
	H = R.id.drawer, I = R.id.update_button;
}
