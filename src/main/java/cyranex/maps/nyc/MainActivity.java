package cyranex.maps.nyc;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import java.lang.ref.WeakReference;

import unnamed.AppLog;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.C1;
import unnamed.MapFragment;
import unnamed.Pb;
import unnamed.SelectedMap;

@SuppressWarnings("unused")
public class MainActivity extends AppCompatActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks
{

	public C1 adHelper;
	public boolean ratePromptPending = true, consentPending = true;
	public LinearLayout adContainer;
	public NavigationDrawerFragment navigationDrawerFragment;
	public DrawerLayout drawerLayout;
	public MapFragment contentFragment;
	public CharSequence screenTitle;
	public SwitchCompat titleBarSwitch, menuButtonSwitch;
	public View menuButton;
	public boolean titleBarShown = false,
	menuButtonShown = false;
	public String lastClickSource;
	public ConsentInformation consentInformation;

	public View.OnClickListener drawerItemClickListener = new View.OnClickListener() {
		@Override
		public void onClick (View view) {
			if (view != null) {
				SelectedMap.select(view.getTag().toString());
				onNavigationDrawerItemSelected(0);
				drawerLayout.closeDrawers();
				setupActionBar();
			}
		}
	};

	public View.OnClickListener noAdsClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			lastClickSource = "no_ads_button";
			onNoAdsAction();
		}
	};

	public final void onNoAdsAction() {
		AppLog.d(lastClickSource);
		if (Pb.a(this, "no_ads")) {
			nycMapsApp.adsPurchased = true;
			adHelper.i(false);
		} else {
			AppUtils.toast("Purchase not completed", Toast.LENGTH_SHORT);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		// Landscape sets fullScreenFlag and passes false to adHelper.i. Portrait passes true, and
		// shows the action bar only when the user's full-screen setting is on.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			nycMapsApp.fullScreenFlag = true;
			getSupportActionBar().hide();
			adHelper.i(false);
		}
		else
		{
			nycMapsApp.fullScreenFlag = false;
			if (titleBarShown) getSupportActionBar().show();
			adHelper.i(true);
		}
	}

	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must be set before setupViews, because every findViewById there needs it.
		setContentView(R.layout.activity_main);
		// A weak reference, so these static fields do not keep a destroyed activity alive.
		// nycMapsApp reads mainActivityRef to reach installStateListener and setUpdateButtonVisible.
		nycMapsApp.mainActivityRef = new WeakReference<MainActivity>(this);
		nycMapsApp.setCurrentActivity(this);

		AppLog.trace();


		// Stays the activity result unless something later replaces it.
		setResult(RESULT_CANCELED);

		setupViews();
		nycMapsApp.checkForUpdate();

		// If the package lookup fails, the version label is hidden rather than left with stale
		// text.
		try
		{
			((TextView)findViewById(R.id.version)).setText("App Version " + getPackageManager().getPackageInfo (getPackageName(), 0).versionName);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			AppLog.e(e);
			findViewById(R.id.version).setVisibility(View.GONE);
		}

		// adHelper is created after setupViews has registered the drawer listener that calls it.
		// Those callbacks only fire once the user interacts, which is after this line.
		adHelper = new C1(this);
		adHelper.g(adContainer);

		//fullscreen
		titleBarShown = AppSettings.isTitleBarShown();
		menuButtonShown = AppSettings.isMenuButtonShown();
		titleBarSwitch.setChecked(titleBarShown);
		menuButtonSwitch.setChecked(menuButtonShown);
		updateActionBarVisibility(titleBarShown);
		// menuButton is assigned in setupViews, so this call must stay after it.
		setMenuButtonVisible(menuButtonShown);


		loadConsentInfo();

	}

	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.main, menu);
		setupActionBar();


		return true;
	}

	public void onDestroy()
	{
		super.onDestroy();
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		if (item.getItemId() == R.id.action_full_screen)
		{
			AppUtils.toast("Rotate for full screen",
					Toast.LENGTH_SHORT);

		}

		return super.onOptionsItemSelected(item);
	}

	public void onResume()
	{
		super.onResume();

		// Runs on every resume, so installing or removing the transit app while away updates the
		// views on return. If the app is installed, R.id.transit_open is shown and the four other views are
		// hidden; otherwise the reverse.
		if (getPackageManager().getLaunchIntentForPackage ("com.nyctrans.it") != null)
		{
			findViewById(R.id.transit_open).setVisibility(View.VISIBLE);
			findViewById(R.id.transit_title).setVisibility(View.GONE);
			findViewById(R.id.transit_info).setVisibility(View.GONE);
			findViewById(R.id.transit_store).setVisibility(View.GONE);
			findViewById(R.id.transit_get).setVisibility(View.GONE);
		}
		else
		{
			findViewById(R.id.transit_open).setVisibility(View.GONE);
			findViewById(R.id.transit_title).setVisibility(View.VISIBLE);
			findViewById(R.id.transit_info).setVisibility(View.VISIBLE);
			findViewById(R.id.transit_store).setVisibility(View.VISIBLE);
			findViewById(R.id.transit_get).setVisibility(View.VISIBLE);

		}
	}

	public void onStart()
	{
		super.onStart();
		AppLog.trace();
		if (AppUtils.isNetworkAvailable())
		{
			// consentPending and ratePromptPending make these blocks run at most once per activity
			// instance, although onStart repeats.
			if (consentPending) 
			{
				consentPending = false;
			}

		}

		final int count = AppSettings.getRateLaterCount();
		// For example, a stored count of 2 or more gives true; 0 or 1 gives false.
		final boolean doReviewNow = count >= 2;

		if (AppUtils.isNetworkAvailable())
		{
			if (ratePromptPending)
			{
				ratePromptPending = false;

				AppRate
				.with(this)
				.setInstallDays(0)
				.setLaunchTimes(2)
				.setRemindInterval(3)
				.setShowLaterButton(true)
				.setShowNeverButton(doReviewNow)
				.setDebug(false)
				.setOnClickButtonListener(new OnClickButtonListener()
				{
					@Override
					public void onClickButton (int code)
					{
						AppLog.d(Integer.toString(code));

						// Only the Later button increments the stored count, e.g. 2 becomes 3.
						if (code == DialogInterface.BUTTON_NEUTRAL)
						{
							AppSettings.setRateLaterCount(count + 1);
						}
					}
				}).monitor();


				// A failure here is logged and does not interrupt onStart.
				try {
					AppRate.showRateDialogIfMeetsConditions(this);
				} catch (Exception e) {
					AppLog.e(e);
				}
			}
		}

	}

	@Override
	public void onNavigationDrawerItemSelected (int position) {
		// update the main content by replacing fragments


		contentFragment = new MapFragment();
		// Each selection creates a new MapFragment and replaces whatever occupies R.id.container.
		getSupportFragmentManager().beginTransaction().replace(R.id.container, contentFragment).commit();





		updateMenuButton();
	}



	/**
	 * Returns early while menuButton is still null, before setupViews assigns it. The work is
	 * posted, so it runs after the current message and lifts the button above views added
	 * meanwhile.
	 */
	public final void updateMenuButton() {
		if (menuButton == null) return;
		menuButton.post(new Runnable() {
			@Override
			public void run() {
				menuButton.bringToFront();
				menuButton.setClickable(true);
				menuButton.setFocusable(true);
				menuButton.invalidate();
			}
		});
	}

	/**
	 * Shows or hides the update button according to the reported install status.
	 */
	public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
		@Override
		public void onStateUpdate(InstallState state) {
			// Only status 11 shows the update button and stores that the update is downloaded; any
			// other status hides it.
			if (state.installStatus() == 11) {
				AppSettings.setUpdateDownloaded(true);
				findViewById(R.id.update_button).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.update_button).setVisibility(View.GONE);
			}
		}
	};






	public void setupActionBar() {
			ActionBar actionBar = getSupportActionBar();

			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			actionBar.setDisplayShowTitleEnabled(true);
			actionBar.setTitle(SelectedMap.title());
			actionBar.setSubtitle(SelectedMap.subtitle());
			actionBar.setIcon(R.drawable.ic_bar);

	}

	public void setUpdateButtonVisible(boolean visible) {
		findViewById(R.id.update_button).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public View.OnClickListener updateClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// If any call throws, the exception is logged and the following calls are skipped.
			try {
				nycMapsApp.appUpdateManager.unregisterListener(installStateListener);

				setUpdateButtonVisible(false);
				nycMapsApp.completeDownloadedUpdate();
			} catch (Exception e) {
				AppLog.e(e);
			}
		}
	};

	public View.OnClickListener openTransitAppClickListener = new View.OnClickListener()
	{
		public void onClick(View view)
		{
			Intent LaunchIntent = getPackageManager()
			.getLaunchIntentForPackage("com.nyctrans.it");
			// Opens the app when installed. Otherwise it tries the store app, then falls back to
			// the web page if no activity handles the market URI; any other exception is only
			// logged.
			if (LaunchIntent != null)
			{
				startActivity(LaunchIntent);
			}
			else
			{
				try
				{
					//start in play store
					Intent intent = new Intent (
							Intent.ACTION_VIEW,
					Uri.parse("market://details?id=com.nyctrans.it" ));
					intent.setPackage("com.android.vending");
					startActivity (intent);
				}
				catch (ActivityNotFoundException e)
				{
					//get market's web page link
					Intent intent = new Intent (
							Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=com.nyctrans.it" ));
					startActivity (intent);
				}
				catch (Exception e)
				{
					AppLog.e(e);
				}
			}
		}
	};

	public final void setupViews() {
		adContainer = findViewById(R.id.ad_container);
		findViewById(R.id.update_button).setOnClickListener(updateClickListener);


		// The fragment is looked up by R.id.navigation_drawer, and the same id is passed to setUp, which uses it to
		// find the drawer view.
		navigationDrawerFragment = (NavigationDrawerFragment)
				getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		drawerLayout = findViewById(R.id.drawer_layout);


		navigationDrawerFragment.setUp(R.id.navigation_drawer, drawerLayout);

		screenTitle = getTitle();

		// Opening and a positive slide offset pass false to adHelper.i. Closing passes true only in
		// portrait, so landscape keeps the false set in onConfigurationChanged.
		drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener()
		{
			@Override
			public void onDrawerOpened(View drawerView) {

				adHelper.i(false);

			}

			@Override
			public void onDrawerClosed(View drawerView) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
				 {
					adHelper.i(true);
				}
			}


			@Override
			public void onDrawerStateChanged(int newState) {

			}

			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

				if (slideOffset > 0)
				{
					adHelper.i(false);
				}
			}


		});


		// All eight items share one listener, which calls getTag().toString(), so each of these
		// views needs a tag.
		findViewById(R.id.map_subway).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_night).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_manhattan).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_brooklyn).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_bronx).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_queens).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_staten).setOnClickListener(drawerItemClickListener);
		findViewById(R.id.map_express).setOnClickListener(drawerItemClickListener);


		findViewById(R.id.transit_app).setOnClickListener(openTransitAppClickListener);

		findViewById(R.id.transit_open).setOnClickListener(openTransitAppClickListener);

		findViewById(R.id.no_ads).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				lastClickSource = "drawer_menu";
				onNoAdsAction();
			}
		});

		findViewById(R.id.rate).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				String packageName = getPackageName();
				try
				{
					//start in play store
					Intent intent = new Intent (
							Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName));
					startActivity (intent);
				}
				catch (ActivityNotFoundException e)
				{
					//get market's web page link
					Intent intent = new Intent (
							Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
					startActivity (intent);
				}
			}
		});

		findViewById(R.id.store_page).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				String packageName = getPackageName();
				try
				{
					//start in play store
					Intent intent = new Intent (
							Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName));
					startActivity (intent);
				}
				catch (ActivityNotFoundException e)
				{
					//get market's web page link
					Intent intent = new Intent (
							Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
					startActivity (intent);
				}
			}
		});

		findViewById(R.id.contact).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				Intent intentContact = new Intent (
						Intent.ACTION_SENDTO,
				Uri.fromParts ("mailto", "", null));
				intentContact.putExtra(Intent.EXTRA_EMAIL, new String[]{
					"info@mapsapp.example"
				});
				intentContact.putExtra(Intent.EXTRA_SUBJECT,
				"MyTransit Maps");
				intentContact.putExtra(Intent.EXTRA_TEXT, "");
				startActivity (Intent.createChooser(intentContact, "Contact Us"));
			}
		});

		findViewById(R.id.copyright).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				AppUtils.toast("All rights reserved.",
						Toast.LENGTH_SHORT);
			}
		});



		// Assigned before updateMenuButton, which does nothing while menuButton is null.
		menuButton = findViewById(R.id.menu_button);
		findViewById(R.id.menu_button).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				drawerLayout.openDrawer(GravityCompat.START);
			}
		});
		updateMenuButton();

		titleBarSwitch = findViewById(R.id.title_bar_switch);
		menuButtonSwitch = findViewById(R.id.menu_button_switch);

		titleBarSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each switch stores its own value first, then turns on and stores the other if
				// both would be off.
				titleBarShown = titleBarSwitch.isChecked();
				updateActionBarVisibility(titleBarShown);
				//save
				AppSettings.setTitleBarShown(titleBarShown);
				//keep at least one of the two options switched on
				if (!titleBarShown && !menuButtonShown) {
					menuButtonShown = true;
					menuButtonSwitch.setChecked(menuButtonShown);
					setMenuButtonVisible(menuButtonShown);
					AppSettings.setMenuButtonShown(menuButtonShown);
				}
			}
		});

		menuButtonSwitch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuButtonShown = menuButtonSwitch.isChecked();
				setMenuButtonVisible(menuButtonShown);
				AppSettings.setMenuButtonShown(menuButtonShown);
				//keep at least one of the two options switched on
				if (!menuButtonShown && !titleBarShown) {
					titleBarShown = true;
					titleBarSwitch.setChecked(titleBarShown);
					updateActionBarVisibility(titleBarShown);
					AppSettings.setTitleBarShown(titleBarShown);
				}
			}
		});
	}

	/**
	 * Requires menuButton, so this must not be called before setupViews.
	 */
	public void setMenuButtonVisible(boolean visible)
	{
		if (visible)
		{
			menuButton.setVisibility(View.VISIBLE);
		}
		else
		{
			menuButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The consent form step runs only after the consent info update succeeds. Failures at either
	 * step are logged under "CONSENT" as "code: message".
	 */
	public void loadConsentInfo()
	{
		ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		consentInformation.requestConsentInfoUpdate(this, params, () -> {
			UserMessagingPlatform.loadAndShowConsentFormIfRequired(MainActivity.this, error -> {
				if (error != null) {
					// Consent gathering failed.
					AppLog.d("CONSENT", String.format("%s: %s",
					error.getErrorCode(),
					error.getMessage()));
				}
			});
		}, error -> {
			// Consent info update failed.
			AppLog.d("CONSENT", String.format("%s: %s",
			error.getErrorCode(),
			error.getMessage()));
		});
	}

	public void updateActionBarVisibility(boolean visible) {
		// In landscape this does nothing; onConfigurationChanged handles the action bar there.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) return;
		if (visible) {
			getSupportActionBar().show();
		} else {
			getSupportActionBar().hide();
		}



	}
}
