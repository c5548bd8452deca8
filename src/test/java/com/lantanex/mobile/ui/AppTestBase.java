package com.lantanex.mobile.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lantanex.mobile.location.SWLocationF;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app at its launcher, as a phone does, and drives it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	ActivityController<SWMainTabsActivity> tabsController;
	SWMainTabsActivity tabs;
	SWWheelControllerActivity wheel;

	@Before
	public void grantLocation() {
		// Granted before any activity starts, so the app finds the permission from its first
		// check.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		// Statics survive between tests in one JVM. Clearing them makes each test start at the
		// launcher with nothing left from the one before.
		SplashScreenActivity.parkWorld = null;
		SWMainTabsActivity.path = null;
	}

	/** The launcher; returns what it started, or null. */
	static Intent startSplash() {
		Activity splash = Robolectric.setupActivity(SplashScreenActivity.class);
		// Null when the splash starts nothing, for example when the club data fails to load.
		return shadowOf(splash).getNextStartedActivity();
	}

	SWMainTabsActivity startApp() {
		// The tab screen is built from the intent the splash started, so it gets the same extras a
		// phone would pass.
		tabsController = Robolectric.buildActivity(SWMainTabsActivity.class, startSplash()).setup();
		// Runs the posted main-looper work, so the first tab has started before currentTab is
		// read.
		idle();
		tabs = tabsController.get();
		wheel = (SWWheelControllerActivity) currentTab();
		return tabs;
	}

	Activity currentTab() {
		return tabs.getLocalActivityManager().getCurrentActivity();
	}

	String shownUrl() {
		return shadowOf(((SWWebViewControllerActivity) currentTab()).webView).getLastLoadedUrl();
	}

	/** What the tab screen started with startActivity, or null. */
	Intent nextStarted() {
		return shadowOf((Activity) tabs).getNextStartedActivity();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The shipped club plist with one text replaced, written to a file of that name in the folder. */
	public static File writeClubPlist(File folder, String name, String from, String to) throws IOException {
		// The path is relative to the module root. The assert fails if from is absent, so a stale
		// text cannot yield an unchanged copy. Every occurrence is replaced.
		String club = new String(Files.readAllBytes(Paths.get("src/main/assets/club/ClubInfo.plist")), "UTF-8");
		assertTrue(club.contains(from));
		File file = new File(folder, name);
		Files.write(file.toPath(), club.replace(from, to).getBytes("UTF-8"));
		return file;
	}

	static File dataFolder() {
		return RuntimeEnvironment.getApplication().getFilesDir();
	}

	/** The texts that a view shows, in order. */
	static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		// An invisible or gone view adds nothing, and neither do its children.
		if (view.getVisibility() != View.VISIBLE)
			return texts;
		// Buttons are TextViews, so their labels count too. The order is depth first.
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}

	static List<String> texts(Activity activity) {
		return texts(activity.findViewById(android.R.id.content));
	}

	void switchTab(SWMainTabsActivity.TabsActivityEnum tab) {
		// The tab index is the enum's ordinal.
		SWMainTabsActivity.th.setCurrentTab(tab.ordinal());
		idle();
	}

	/** The cell of a section on the More tab. */
	UITableViewCell moreCell(int section) {
		switchTab(SWMainTabsActivity.TabsActivityEnum.MORE);
		ViewGroup list = (ViewGroup) ((ViewGroup) currentTab().findViewById(android.R.id.content)).getChildAt(0);
		ViewGroup table = (ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
		// Children alternate cell and separator, so section n is child 2(n - 1). Section 3 is
		// child 4.
		return (UITableViewCell) table.getChildAt(2 * (section - 1));
	}

	/** A GPS fix, as the phone's GPS gives it. */
	static void simulateFix(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		// Stamped with the current time, as a live fix is.
		location.setTime(System.currentTimeMillis());
		shadowOf(locationManager()).simulateLocation(location);
		idle();
	}

	static LocationManager locationManager() {
		return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
	}

	/** A fix the given metres north (negative: south) of a point. */
	static void simulateFixNorthOf(SWLocationF point, double metres) {
		// 110922 metres to a degree of latitude: 300 m is about 0.0027 degrees. Longitude stays
		// the same.
		simulateFix(point.getY() + metres / 110922.0, point.getX());
	}

	/** A touch at that angle (clockwise from the right) and radius from the centre of the wheel's area. */
	static void touchWheel(SWWheelControllerActivity wheel, int action, double degrees, double radius) {
		View area = (View) wheel.wheelImage.getParent();
		// Screen y grows downward, so angles run clockwise: 90 is straight below the centre.
		// Centre coordinates use integer division.
		float x = (float) (area.getWidth() / 2 + radius * Math.cos(Math.toRadians(degrees)));
		float y = (float) (area.getHeight() / 2 + radius * Math.sin(Math.toRadians(degrees)));
		// Down time, event time and meta state are all 0.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		area.dispatchTouchEvent(event);
		idle();
	}

	static void tapWheel(SWWheelControllerActivity wheel, double degrees, double radius) {
		touchWheel(wheel, MotionEvent.ACTION_DOWN, degrees, radius);
		// Down and up at the same point, with the looper idled after each.
		touchWheel(wheel, MotionEvent.ACTION_UP, degrees, radius);
	}
}
