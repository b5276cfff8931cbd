// Stand-in for the app-compat action bar: the framework's action bar under short names.
package unnamed;

import android.app.ActionBar;

public class x0 {
	final ActionBar bar;

	x0(ActionBar bar) { this.bar = bar; }

	public void y(int mode) { bar.setNavigationMode(mode); }
	public void t(boolean show) { bar.setDisplayShowTitleEnabled(show); }
	public void B(CharSequence title) { bar.setTitle(title); }
	public void A(CharSequence subtitle) { bar.setSubtitle(subtitle); }
	public void x(int resId) { bar.setIcon(resId); }
	public void D() { bar.show(); }
	public void k() { bar.hide(); }
	public void w(boolean up) { bar.setDisplayHomeAsUpEnabled(up); }
	public void s(boolean enabled) { bar.setHomeButtonEnabled(enabled); }
}
