/*
 * Holds static state shared with MainActivity: the application context, weak references to the
 * main and current activities, app-wide flags and the Play app update manager. onCreate stores the
 * context, then tries to finish an update that was downloaded earlier. MainActivity.onCreate sets
 * mainActivityRef before calling checkForUpdate. checkForUpdate then registers that activity's
 * install listener, and its success callback either starts the update flow or shows the activity's
 * update button.
 */
package cyranex.maps.nyc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import unnamed.AppLog;
import unnamed.AppSettings;

public class nycMapsApp extends Application
{
	public static Context appContext;
	/**
	 * Set by MainActivity.onCreate. Callers cast get() to MainActivity, and get() returns null
	 * once the activity has been collected.
	 */
	public static WeakReference mainActivityRef;
	public static WeakReference currentActivityRef;

	public static boolean adsPurchased;
	public static boolean restoreRequested;
	public static boolean autoRotateEnabled;
	public static boolean fullScreenFlag;
	public static AppUpdateManager appUpdateManager;

	/**
	 * Starts true, so only the first checkForUpdate call in a process does the check.
	 */
	public static boolean updateCheckPending = true;

	/**
	 * Returns null when no activity has been recorded or when the recorded one has been collected.
	 */
	public static Activity getCurrentActivity()
	{
		if (currentActivityRef == null) return null;
		return (Activity)currentActivityRef.get();
	}

	public static void completeDownloadedUpdate()
	{
		try
		{
			// The downloaded flag gets false after a successful call and true after any exception.
			if (AppSettings.isUpdateDownloaded())
			{
				AppUpdateManagerFactory
				.create(nycMapsApp.appContext)
				.completeUpdate();

				AppSettings.setUpdateDownloaded(false);
			}
		}
		catch (Exception e)
		{
			AppLog.e(e);

			AppSettings.setUpdateDownloaded(true);
		}
	}

	public static void checkForUpdate()
	{
		try
		{
			AppLog.trace();
			
			if (updateCheckPending)
			{
				// Cleared before any work, so a check that throws later is not retried by another
				// MainActivity in the same process.
				updateCheckPending = false;
				
				appUpdateManager = AppUpdateManagerFactory
				.create(nycMapsApp.appContext);

				Task<AppUpdateInfo> infoTask = appUpdateManager.getAppUpdateInfo();

				// The listener is registered only while the main activity is still reachable,
				// because it belongs to that instance.
				if (mainActivityRef != null && (mainActivityRef.get() != null))
				{
					appUpdateManager.registerListener(
						((MainActivity)mainActivityRef.get()).installStateListener
					);
				}

				infoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>()
				{
					@Override
					public void onSuccess (AppUpdateInfo info)
					{
						// Availability 2 with type 0 allowed starts the update flow with the main activity
						// and stops there. Availability 3 only shows the update button.
						if ((info.updateAvailability() == 2) && info.isUpdateTypeAllowed(0))
						{
							try
							{
								// The activity is read again here because it may have been
								// collected after the listener was registered.
								if (mainActivityRef != null && (mainActivityRef.get() != null))
								{
									appUpdateManager.startUpdateFlowForResult(
										info,
										0,
										(Activity)mainActivityRef.get(),
										0
									);
								}
							}
							catch (Exception e)
							{
								AppLog.e(e);
							}

							return;
						}

						if (info.updateAvailability() == 3)
						{
							if (mainActivityRef != null && (mainActivityRef.get() != null))
							{
								((MainActivity)mainActivityRef.get()).setUpdateButtonVisible(true);
							}
						}
					}
				});
			}
		}
		catch (Exception e)
		{
			AppLog.e(e);
		}
	}

	public static void setCurrentActivity(Activity activity)
	{
		// Each call replaces the previous reference.
		currentActivityRef = new WeakReference(activity);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		FirebaseAnalytics.getInstance(this);
		// Must be set before completeDownloadedUpdate, which reads appContext.
		appContext = getApplicationContext();
		
		completeDownloadedUpdate();
	}
}
