// Stand-in for the app-compat drawer toggle: the home item opens and closes the drawer, and the options
// menu is rebuilt each time it does.
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class z0 implements DrawerLayout.e {
	final Activity activity;
	final DrawerLayout drawer;
	final int openText, closeText;

	public z0(Activity activity, DrawerLayout drawer, int openText, int closeText) {
		this.activity = activity;
		this.drawer = drawer;
		this.openText = openText;
		this.closeText = closeText;
	}

	/** Describes the home item by what it does now. */
	public void k() { activity.getActionBar().setHomeActionContentDescription(drawer.D(null) ? closeText : openText); }
	public void f(Configuration newConfig) { k(); }

	public boolean g(MenuItem item) {
		if (item.getItemId() != android.R.id.home) return false;
		if (drawer.D(null)) drawer.h(); else drawer.K();
		return true;
	}

	public void a(View drawerView) { k(); activity.invalidateOptionsMenu(); }
	public void b(View drawerView) { a(drawerView); }
	public void c(int newState) { }
	public void d(View drawerView, float slideOffset) { }
}
