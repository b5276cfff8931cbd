// Stand-in for the app-compat activity base: the framework's action bar and fragment manager under short names.
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class N2 extends Activity {
	public x0 U() { return new x0(getActionBar()); }

	public a N() { return new a(getFragmentManager()); }

	/** The fragment manager: p() begins a transaction, n() replaces, f() commits; h0() finds a fragment. */
	public static class a {
		final FragmentManager manager;
		FragmentTransaction transaction;

		a(FragmentManager manager) { this.manager = manager; }

		public a p() { transaction = manager.beginTransaction(); return this; }
		public a n(int id, Fragment fragment) { transaction.replace(id, fragment); return this; }
		public int f() { return transaction.commit(); }
		public Fragment h0(int id) { return manager.findFragmentById(id); }
	}
}
