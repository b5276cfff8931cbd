/*
 * Robolectric tests that drive MainActivity through its views, menu items and dialogs and check
 * the action bar, drawer, banner, saved settings and started intents. Every test launches through
 * start(), which runs the lifecycle up to visible and then idles the main looper so that posted
 * work has run. click() and rotate() idle the looper again after acting. Static state that tests
 * set (update availability, the paid flag, the rate singleton, the selected map) is restored by
 * reset() before each test. Calling start() a second time in one test builds a new activity, which
 * counts as another launch.
 */
package cyranex.maps.nyc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppSettings;
import unnamed.Pb;
import unnamed.SelectedMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so that rotate() can send a configuration change through the same controller that
	 * started the activity.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void reset() throws Exception {
		// The app's static state outlives a test in Robolectric's process.
		nycMapsApp.updateCheckPending = true;
		nycMapsApp.adsPurchased = false;
		Pb.paid = false;
		// AppUpdateManagerFactory.create hands out this manager because it is not null, so the app
		// sees no listeners or availability left by an earlier test.
		AppUpdateManagerFactory.manager = new AppUpdateManager();
		// AppRate keeps a private static singleton; clearing it by reflection keeps one test's
		// rate setup from carrying into the next.
		Field rate = AppRate.class.getDeclaredField("singleton");
		rate.setAccessible(true);
		rate.set(null, null);
		// The tests expect the subway map on start.
		SelectedMap.select("subway");
	}

	/**
	 * setup() runs create, start, post-create, resume and visible; idling afterwards runs anything
	 * those steps posted to the main looper.
	 */
	MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	View view(int id) { return activity.findViewById(id); }
	boolean shown(int id) { return view(id).getVisibility() == View.VISIBLE; }
	/**
	 * The banner is the first child of adContainer, and anything other than VISIBLE counts as
	 * hidden.
	 */
	boolean bannerShown() { return activity.adContainer.getChildAt(0).getVisibility() == View.VISIBLE; }
	boolean drawerOpen() { return activity.navigationDrawerFragment.isDrawerOpen(); }

	void click(int id) {
		view(id).performClick();
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * The picture is checked by the resource id its drawable was created from, read from the first
	 * child of R.id.container.
	 */
	void assertMap(String title, String subtitle, int picture) {
		assertEquals(title, activity.getActionBar().getTitle());
		assertEquals(subtitle, activity.getActionBar().getSubtitle());
		ImageView map = (ImageView) ((ViewGroup) view(R.id.container)).getChildAt(0);
		assertEquals(picture, shadowOf(map.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Copies the current configuration and changes only the orientation; configurationChange then
	 * either recreates the activity or calls its onConfigurationChanged, as its manifest entry
	 * decides.
	 */
	void rotate(int orientation) {
		Configuration config = new Configuration(activity.getResources().getConfiguration());
		config.orientation = orientation;
		controller.configurationChange(config);
		shadowOf(getMainLooper()).idle();
	}

	void offline() {
		// With no active network, AppUtils.isNetworkAvailable() reports offline.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
	}

	/**
	 * Removes and returns the oldest intent started and not yet read, or null when there is none.
	 */
	Intent nextStarted() { return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); }

	/**
	 * Registers one ResolveInfo for the intent, so that the package manager reports an activity
	 * able to handle it.
	 */
	void resolve(Intent intent, String packageName, String activityName) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = packageName;
		info.activityInfo.name = activityName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
	}

	/** No store app answers; the web page does. */
	void onlyWebAnswers() {
		// With checks on, startActivity throws ActivityNotFoundException for intents that no
		// ResolveInfo answers, so the store-app intent fails and only the two listing web pages
		// registered below resolve.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (String id : new String[] {"com.nyctrans.it", "cyranex.maps.nyc"}) {
			resolve(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + id)), "browser", "Browser");
		}
	}

	@Test
	public void startsOnFirstMap() {
		start();
		assertMap("Subway", "New York City subway map", R.drawable.subway);
		assertEquals("App Version 1.0", ((TextView) view(R.id.version)).getText().toString());
		assertTrue(bannerShown());
		assertFalse(drawerOpen());
		// The update manager reports availability 1 by default, so the update button stays hidden.
		assertFalse(shown(R.id.update_button));
		assertSame(view(R.id.drawer_layout), activity.navigationDrawerFragment.getView().getParent());
	}

	@Test
	public void pickingAMapShowsItAndClosesTheDrawer() {
		start();
		// The drawer is opened first, so that its closing after the pick can be observed.
		click(R.id.menu_button);
		click(R.id.map_bronx);
		assertMap("Bronx Bus", "Bronx bus map", R.drawable.bronx);
		assertFalse(drawerOpen());
	}

	@Test
	public void drawerHidesTheBannerWhileOpen() {
		start();
		// Blanked so that the later title check can only pass if opening the drawer set the title
		// again.
		activity.getActionBar().setTitle("");
		click(R.id.menu_button);
		assertTrue(drawerOpen());
		assertFalse(bannerShown());
		// The drawer-open menu was built again, with its title.
		assertEquals("Subway", activity.getActionBar().getTitle());
		// The home item toggles the drawer: closing it brings the banner back, and a second tap
		// opens it again.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		assertFalse(drawerOpen());
		assertTrue(bannerShown());
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(drawerOpen());
	}

	@Test
	public void switchesKeepOneBarAndAreSaved() {
		start();
		// Each switch saves its state at once; the test reads it back through AppSettings without
		// restarting the activity.
		click(R.id.title_bar_switch);
		assertFalse(activity.getActionBar().isShowing());
		assertFalse(AppSettings.isTitleBarShown());
		click(R.id.menu_button_switch);
		assertFalse(shown(R.id.menu_button));
		assertFalse(AppSettings.isMenuButtonShown());
		// Both off turns the title bar back on.
		assertTrue(activity.getActionBar().isShowing());
		assertTrue(AppSettings.isTitleBarShown());
		assertTrue(activity.titleBarSwitch.isChecked());
	}

	@Test
	public void landscapeHidesBarsAndPortraitBringsThemBack() {
		start();
		rotate(Configuration.ORIENTATION_LANDSCAPE);
		assertFalse(activity.getActionBar().isShowing());
		assertFalse(bannerShown());
		// The drawer closing in landscape keeps the banner hidden.
		click(R.id.menu_button);
		activity.drawerLayout.closeDrawers();
		assertFalse(bannerShown());
		// Back in portrait, both bars return, since neither was turned off in the settings.
		rotate(Configuration.ORIENTATION_PORTRAIT);
		assertTrue(activity.getActionBar().isShowing());
		assertTrue(bannerShown());
	}

	@Test
	public void fullScreenItemShowsHint() {
		start();
		// The hint is a toast; ShadowToast keeps the text of the last toast shown.
		shadowOf(activity).clickMenuItem(R.id.action_full_screen);
		assertEquals("Rotate for full screen", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void transitAppPromoOpensItsStorePage() {
		start();
		assertFalse(shown(R.id.transit_open));
		assertTrue(shown(R.id.transit_title) && shown(R.id.transit_info) && shown(R.id.transit_store) && shown(R.id.transit_get));
		click(R.id.transit_app);
		// Activity checks are off by default, so Robolectric records the store-app intent even
		// though nothing handles it.
		Intent store = nextStarted();
		assertEquals("market://details?id=com.nyctrans.it", store.getDataString());
		assertEquals("com.android.vending", store.getPackage());
		// Once the store app cannot answer, the same tap falls back to the listing's web page.
		onlyWebAnswers();
		click(R.id.transit_app);
		assertEquals("http://play.google.com/store/apps/details?id=com.nyctrans.it", nextStarted().getDataString());
	}

	@Test
	public void installedTransitAppOpens() {
		// The launcher activity must be registered before start(), because the app counts as
		// installed only if this entry exists when the activity starts.
		resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.nyctrans.it"),
				"com.nyctrans.it", "com.nyctrans.it.Main");
		start();
		assertTrue(shown(R.id.transit_open));
		assertFalse(shown(R.id.transit_title) || shown(R.id.transit_info) || shown(R.id.transit_store) || shown(R.id.transit_get));
		click(R.id.transit_open);
		assertEquals("com.nyctrans.it.Main", nextStarted().getComponent().getClassName());
	}

	@Test
	public void storeContactAndCopyright() {
		start();
		click(R.id.contact);
		// The contact tap starts a chooser, and the mail intent is carried in its EXTRA_INTENT.
		Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertArrayEquals(new String[] {"info@mapsapp.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("MyTransit Maps", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		click(R.id.copyright);
		assertEquals("All rights reserved.", ShadowToast.getTextOfLatestToast());
		// Rate and store page share the store-then-web fallback; checks are switched off again on
		// each pass because onlyWebAnswers() left them on.
		for (int id : new int[] {R.id.rate, R.id.store_page}) {
			shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
			click(id);
			assertEquals("market://details?id=cyranex.maps.nyc", nextStarted().getDataString());
			onlyWebAnswers();
			click(id);
			assertEquals("http://play.google.com/store/apps/details?id=cyranex.maps.nyc", nextStarted().getDataString());
		}
	}

	@Test
	public void availableUpdateIsDownloadedAndInstalledOnTap() {
		// Availability 2 makes isUpdateTypeAllowed true, so the flow can start; the later check
		// for 1 is the value that completeUpdate() leaves behind.
		AppUpdateManagerFactory.manager.availability = 2;
		start();
		assertTrue(shown(R.id.update_button));
		assertTrue(AppSettings.isUpdateDownloaded());
		click(R.id.update_button);
		assertFalse(shown(R.id.update_button));
		assertFalse(AppSettings.isUpdateDownloaded());
		assertEquals(1, AppUpdateManagerFactory.manager.availability);
		// The listener is gone: a later report shows nothing.
		AppUpdateManagerFactory.manager.startUpdateFlowForResult(null, 0, activity, 0);
		assertFalse(shown(R.id.update_button));
	}

	@Test
	public void updateInProgressShowsButtonAndNoUpdateShowsNothing() throws Exception {
		AppUpdateManagerFactory.manager.availability = 3;
		start();
		assertTrue(shown(R.id.update_button));
		assertFalse(AppSettings.isUpdateDownloaded());
		// Calling reset() by hand sets availability back to 1, so the second launch sees no
		// update.
		reset();
		start();
		assertFalse(shown(R.id.update_button));
	}

	@Test
	public void waitingDownloadIsInstalledAtAppStart() {
		start();
		// The flag is set after a first launch, so the onCreate that is run again by hand finds a
		// download waiting; availability 3 lets the test see completeUpdate() set it back to 1.
		AppSettings.setUpdateDownloaded(true);
		AppUpdateManagerFactory.manager.availability = 3;
		RuntimeEnvironment.getApplication().onCreate();
		assertFalse(AppSettings.isUpdateDownloaded());
		assertEquals(1, AppUpdateManagerFactory.manager.availability);
	}

	@Test
	public void consentIsAskedOnlineAndItsFailureLoggedOffline() {
		start();
		// Online, the consent update succeeds and nothing is logged under CONSENT.
		assertTrue(ShadowLog.getLogsForTag("CONSENT").isEmpty());
		offline();
		start();
		// The error is logged as its code, a colon and its message; only the offline launch logs
		// one, so it is entry 0.
		assertEquals("2: No network connection", ShadowLog.getLogsForTag("CONSENT").get(0).msg);
	}

	@Test
	public void noAdsUnpaidKeepsBannerAndPaidRemovesIt() {
		start();
		click(R.id.no_ads);
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		assertTrue(bannerShown());
		// With the paid flag set, the banner's own "No ads" button (its second child) is tapped
		// directly; the banner must then stay hidden even after the drawer closes, which in other
		// tests shows it again.
		Pb.paid = true;
		((ViewGroup) activity.adContainer.getChildAt(0)).getChildAt(1).performClick();
		assertFalse(bannerShown());
		click(R.id.menu_button);
		activity.drawerLayout.closeDrawers();
		assertFalse(bannerShown());
	}

	@Test
	public void ratePromptShowsFromSecondLaunchAndCountsLater() {
		start();
		// The first launch shows no prompt.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		start();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// Until enough "Later" answers have been given, the negative button is GONE.
		assertEquals(View.GONE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
		// The neutral button is "Later"; tapping it must store a count of 1.
		prompt.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, AppSettings.getRateLaterCount());
		// After two "Later" answers it offers "No, thanks" when it asks again.
		AppSettings.setRateLaterCount(2);
		// Removing the rate library's remind-interval entry lets the next launch ask again instead
		// of waiting out the interval.
		activity.getSharedPreferences("android_rate_pref_file", 0).edit().remove("android_rate_remind_interval").commit();
		start();
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
	}

	@Test
	public void ratePromptIsNotSetUpOffline() {
		// Offline from the first launch, the prompt is never set up, so even the second launch
		// shows no dialog.
		offline();
		start();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
