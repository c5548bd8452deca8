/*
 * Saves the car's place in shared preferences and shows the distance to it, refreshed on each GPS
 * fix through the delegate callback. GPS is asked for in onResume and released in onPause. Both
 * saving and showing need gpsLocationValid, so nothing changes until a fix comes after the latest
 * start.
 */
package com.lantanex.mobile.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lantanex.mobile.location.SWLocationF;
import com.lantanex.mobile.location.SWLocationManager;
import com.lantanex.mobile.location.SWLocationManagerDelegate;

/**
 * Keeps where the car is parked and shows how far it is from the current GPS fix.
 */
public class SWCarFinderActivity extends Activity implements SWLocationManagerDelegate {

	private SWLocationManager locationManager;
	private SharedPreferences settings;
	TextView distanceText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locationManager = SWLocationManager.getLocationManager(this);
		locationManager.registerDelegate(this);
		// The same preferences file SplashScreenActivity uses. The car's place is kept as the
		// carLon and carLat floats.
		settings = getSharedPreferences("granada-park-prefs", 0);
		Button parkHere = new Button(this);
		parkHere.setText("Park here");
		parkHere.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				parkHere();
			}
		});
		distanceText = new TextView(this);
		distanceText.setTextColor(Color.BLACK);
		distanceText.setTextSize(24);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.addView(parkHere);
		layout.addView(distanceText);
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// start marks the fix invalid, so this shows the unknown distance until the next fix calls
		// locationUpdated. A disabled GPS leaves it that way, since locationLockFailed does
		// nothing.
		locationManager.start();
		showDistance();
	}

	@Override
	protected void onPause() {
		super.onPause();
		locationManager.stop();
	}

	/**
	 * The current fix becomes the car's place; with no fix the old place stays.
	 */
	void parkHere() {
		if (!locationManager.gpsLocationValid()) {
			Toast.makeText(this, "No GPS fix: the car's place is not changed.", Toast.LENGTH_LONG).show();
			return;
		}
		SWLocationF here = locationManager.getGpsLocation();
		// Longitude goes in x and latitude in y, the order showDistance reads them back in.
		settings.edit().putFloat("carLon", here.getX()).putFloat("carLat", here.getY()).commit();
		showDistance();
	}

	private void showDistance() {
		// Integer.MAX_VALUE means unknown, as in SWPoiData. It goes to the formatter when there is
		// no fix or no saved place.
		int distance = Integer.MAX_VALUE;
		// Only carLat is checked, because parkHere writes both keys in one commit.
		if (locationManager.gpsLocationValid() && settings.contains("carLat"))
			distance = locationManager.getGpsLocation().distanceTo(
					new SWLocationF(settings.getFloat("carLon", 0), settings.getFloat("carLat", 0)));
		distanceText.setText(SWMainTabsActivity.getInstance().makeStringFromDistance(distance));
	}

	public void locationUpdated(SWLocationF location) {
		showDistance();
	}

	public void headingUpdated(float heading) {
	}

	public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode) {
	}
}
