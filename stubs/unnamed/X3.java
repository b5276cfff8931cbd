// Stand-in for the store's update manager: downloads nothing. It reports no update unless a test's own
// call sets availability; a started flow reports the download done, and a() installs it.
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

public class X3 {
	public int availability = 1;
	final List<qr> listeners = new ArrayList<>();

	public void a() { availability = 1; }
	public Task<W3> b() { return Tasks.forResult(new W3(availability)); }

	public void c(W3 info, int type, Activity activity, int requestCode) {
		for (qr l : new ArrayList<>(listeners)) l.a(new InstallState(11));
	}

	public void d(qr listener) { listeners.add(listener); }
	public void e(qr listener) { listeners.remove(listener); }
}
