// Stand-in for the store's update manager: downloads nothing. It reports no update unless a test's own
// call sets availability; a started flow reports the download done, and completeUpdate() installs it.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
	public int availability = 1;
	final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

	public void completeUpdate() { availability = 1; }
	public Task<AppUpdateInfo> getAppUpdateInfo() { return Tasks.forResult(new AppUpdateInfo(availability)); }

	public void startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
		// Shows no dialog and ignores its arguments; in this stub it at once reports status 11 to
		// every registered listener.
		for (InstallStateUpdatedListener l : new ArrayList<>(listeners)) l.onStateUpdate(new InstallState(11));
	}

	public void registerListener(InstallStateUpdatedListener listener) { listeners.add(listener); }
	public void unregisterListener(InstallStateUpdatedListener listener) { listeners.remove(listener); }
}
