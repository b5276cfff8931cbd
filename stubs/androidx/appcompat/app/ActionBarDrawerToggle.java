// Stand-in for the app-compat drawer toggle: the home item opens and closes the drawer, and the options
// menu is rebuilt each time it does.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
	final Activity activity;
	final DrawerLayout drawer;
	final int openText, closeText;

	public ActionBarDrawerToggle(Activity activity, DrawerLayout drawer, int openText, int closeText) {
		this.activity = activity;
		this.drawer = drawer;
		this.openText = openText;
		this.closeText = closeText;
	}

	/** Describes the home item by what it does now. */
	public void syncState() { activity.getActionBar().setHomeActionContentDescription(drawer.isDrawerOpen(null) ? closeText : openText); }
	public void onConfigurationChanged(Configuration newConfig) { syncState(); }

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() != android.R.id.home) return false;
		if (drawer.isDrawerOpen(null)) drawer.closeDrawers(); else drawer.openDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * Rebuilds the options menu on every open and close, which the library's toggle does not do
	 * itself; no drawer indicator is drawn in this stub.
	 */
	public void onDrawerOpened(View drawerView) { syncState(); activity.invalidateOptionsMenu(); }
	public void onDrawerClosed(View drawerView) { onDrawerOpened(drawerView); }
	public void onDrawerStateChanged(int newState) { }
	public void onDrawerSlide(View drawerView, float slideOffset) { }
}
