// Stand-in for the store's update info: its availability (1 none, 2 available, 3 in progress).
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
	final int availability;

	AppUpdateInfo(int availability) { this.availability = availability; }

	public int updateAvailability() { return availability; }
	/** Whether an update of this type (0 flexible) may start. */
	public boolean isUpdateTypeAllowed(int type) { return availability == 2; }
}
