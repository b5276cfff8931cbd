// Stand-in for the app-compat activity base: the framework's action bar and fragment manager.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {
	/**
	 * Returns the framework's ActionBar, unlike the library, which returns its own ActionBar type.
	 */
	public ActionBar getSupportActionBar() { return getActionBar(); }

	public FragmentManager getSupportFragmentManager() { return getFragmentManager(); }
}
