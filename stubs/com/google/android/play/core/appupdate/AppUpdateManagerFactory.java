// Stand-in for the store's update manager factory: one manager for the process.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
	public static AppUpdateManager manager;

	public static AppUpdateManager create(Context context) {
		if (manager == null) manager = new AppUpdateManager();
		return manager;
	}
}
