package cyranex.maps.nyc;

import android.app.ActionBar;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import unnamed.SelectedMap;

/**
 * Fragment used for managing interactions for and presentation of a navigation drawer.
 */
public class NavigationDrawerFragment extends Fragment
{

	/**
	 * Remember the position of the selected item.
	 */
	private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

	/**
	 * A pointer to the current callbacks instance (the Activity).
	 */
	public NavigationDrawerCallbacks callbacks;

	/**
	 * Helper component that ties the action bar to the navigation drawer.
	 */
	public ActionBarDrawerToggle drawerToggle;

	public DrawerLayout drawerLayout;
	public ListView drawerListView;
	public View fragmentContainerView;

	public int currentPosition = 0;
	public boolean fromSavedState;
	public boolean userLearnedDrawer;

	/**
	 * The host activity must be an AppCompatActivity, or the cast throws.
	 */
	public final ActionBar getActionBarController ()
	{
		return ((AppCompatActivity) getActivity()).getSupportActionBar();
	}

	/**
	 * Users of this fragment must call this method to set up the navigation drawer interactions.
	 *
	 * @param fragmentId   The android:id of this fragment in its activity's layout.
	 * @param drawerLayout The DrawerLayout containing this fragment's UI.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout)
	{
		// Call only after the activity's layout is set. fragmentContainerView is what isDrawerOpen
		// and selectItem test and close.
		fragmentContainerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;

		// set a custom shadow that overlays the main content when the drawer opens
		this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

		ActionBar actionBarController = getActionBarController ();
		actionBarController.setDisplayHomeAsUpEnabled(true);
		actionBarController.setHomeButtonEnabled(true);

		// ties together the interactions between the navigation drawer and the action bar
		drawerToggle = new ActionBarDrawerToggle(
		getActivity(), /* host Activity */
		this.drawerLayout, /* DrawerLayout object */
		R.string.drawer_open,
		R.string.drawer_close
		);

		// Remember that the drawer was seen unless that is already stored or the state was restored.
		if (!userLearnedDrawer && !fromSavedState)
		{
			PreferenceManager.getDefaultSharedPreferences(getActivity())
			.edit()
			.putBoolean("navigation_drawer_learned", true)
			.apply();
		}

		// The toggle must be registered as the drawer listener before its state is synced.
		this.drawerLayout.setDrawerListener(drawerToggle);
		drawerToggle.syncState();
	}

	/**
	 * onCreate calls this before setUp, while drawerLayout is still null, hence the null checks.
	 * callbacks is already set by onAttach, so the activity is notified at creation.
	 */
	public final void selectItem(int position) {
			currentPosition = position;
			if (drawerListView != null) {
				drawerListView.setItemChecked(position, true);
			}
			if (drawerLayout != null) {
				drawerLayout.closeDrawer(fragmentContainerView);
			}
			if (callbacks != null) {
				callbacks.onNavigationDrawerItemSelected(position);
			}
	}


	public boolean isDrawerOpen() {
		// false until setUp has supplied the layout.
		return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
	}



	public final void showGlobalContextActionBar() {
		ActionBar actionBar = getActionBarController();
		actionBar.setDisplayShowTitleEnabled(true);

		actionBar.setNavigationMode(
		ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setTitle(SelectedMap.title());
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Rethrown with a message naming the interface the activity must implement.
			callbacks = (NavigationDrawerCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
{
	super.onConfigurationChanged(newConfig);
	// Forward the new configuration to the drawer toggle component.
	drawerToggle.onConfigurationChanged(newConfig);
}

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate (savedInstanceState);

		//Read in the flag indicating whether or not the user has demonstrated awareness of the
		//drawer.
		userLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity())
		.getBoolean("navigation_drawer_learned", false);

		if (savedInstanceState != null)
		{
			// Restores the position saved in onSaveInstanceState; otherwise it stays 0.
			currentPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
			fromSavedState = true;
		}

		//Select either the default item (0) or the last selected item.
		selectItem (currentPosition);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// The extra menu and global action bar appear only while the drawer is open.
		if (drawerLayout != null && isDrawerOpen()) {
			inflater.inflate(R.menu.global, menu);
			showGlobalContextActionBar();
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState)
	{
		// The fragment's view is the inflated root, which holds the R.id.drawer entry list.
		return inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
	}

	@Override
	public void onDetach()
{
	super.onDetach();
	// Cleared so a later selectItem cannot reach the detached activity.
	callbacks = null;
}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The toggle handles menu items first; a true result means it consumed the item.
		if (drawerToggle.onOptionsItemSelected (item))
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_SELECTED_POSITION, currentPosition);
	}

	/**
	 * Callbacks interface that all activities using this fragment must implement.
	 */
	public static interface NavigationDrawerCallbacks
	{
		/**
		 * Called when an item in the navigation drawer is selected.
		 */
		void onNavigationDrawerItemSelected(int position);
	}


}
