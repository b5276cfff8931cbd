package cyranex.maps.nyc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;

import unnamed.SC;
import unnamed.W3;
import unnamed.X3;
import unnamed.Y3;
import unnamed.pu;

public class nycMapsApp extends Application
{
	public static Context appContext;
	/**
	 * Weak references, so get() may return null after the activity is collected; every use here
	 * checks for that.
	 */
	public static WeakReference mainActivityRef;
	public static WeakReference currentActivityRef;

	public static boolean adsPurchased;
	public static boolean restoreRequested;
	public static boolean autoRotateEnabled;
	public static boolean fullScreenFlag;
	public static X3 billingClient;

	/**
	 * Cleared before any work, so the body runs at most once per process, even if it throws.
	 */
	public static boolean billingInitPending = true;

	public static Activity getCurrentActivity()
	{
		if (currentActivityRef == null) return null;
		return (Activity)currentActivityRef.get();
	}

	public static void restorePurchases()
	{
		try
		{
			// SC.j gets false after a successful call and true after any exception.
			if (SC.a())
			{
				Y3
				.a(nycMapsApp.appContext)
				.a();

				SC.j(false);
			}
		}
		catch (Exception e)
		{
			pu.c(e);

			SC.j(true);
		}
	}

	public static void initBilling()
	{
		try
		{
			pu.a();
			
			if (billingInitPending)
			{
				billingInitPending = false;
				
				billingClient = Y3
				.a(nycMapsApp.appContext);

				Task<W3> ts = billingClient.b();

				if (mainActivityRef != null && (mainActivityRef.get() != null))
				{
					billingClient.d(
						((MainActivity)mainActivityRef.get()).installStateListener
					);
				}

				ts.addOnSuccessListener(new OnSuccessListener<W3>()
				{
					@Override
					public void onSuccess (W3 state)
					{
						// State c() == 2 with a(0) passes the main activity to billingClient.c and
						// stops there. State 3 only shows the loading view.
						if ((state.c() == 2) && state.a(0))
						{
							try
							{
								if (mainActivityRef != null && (mainActivityRef.get() != null))
								{
									billingClient.c(
										state,
										0,
										(Activity)mainActivityRef.get(),
										0
									);
								}
							}
							catch (Exception e)
							{
								pu.c(e);
							}

							return;
						}

						if (state.c() == 3)
						{
							if (mainActivityRef != null && (mainActivityRef.get() != null))
							{
								MainActivity mainActivity = (MainActivity)mainActivityRef.get();
								mainActivity.setLoadingVisible(true);
							}
						}
					}
				});
			}
		}
		catch (Exception e)
		{
			pu.c(e);
		}
	}

	public static void setCurrentActivity(Activity activity)
	{
		currentActivityRef = new WeakReference(activity);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		FirebaseAnalytics.getInstance(this);
		// Must be set before restorePurchases, which reads appContext.
		appContext = getApplicationContext();
		
		restorePurchases();
	}
}
