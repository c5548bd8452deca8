/*
 * Puts the platform's GPS provider behind one shared instance and forwards each fix to the
 * registered delegates. Callers get the instance, register, then call start and stop around the
 * time they need fixes. When GPS is disabled, start tells the delegates instead of asking for
 * updates. The last fix and its validity flag are kept for callers that poll rather than listen.
 */
package com.lantanex.mobile.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's GPS for the whole app: one instance on the application context, whose fixes go to
 * every registered delegate.
 */
public class SWLocationManager implements LocationListener {

	public enum SW_EN_ERROR {
		SW_EN_ERROR_GPS_DISABLED
	}

	private static SWLocationManager instance;

	private final Context context;
	private final List<SWLocationManagerDelegate> delegates = new ArrayList<SWLocationManagerDelegate>();
	private SWLocationF gpsLocation;
	private boolean gpsLocationValid;

	private SWLocationManager(Context context) {
		this.context = context;
	}

	public static synchronized SWLocationManager getLocationManager(Context context) {
		Context application = context.getApplicationContext();
		// A different application context gets a new instance, which drops the old delegates and
		// the last fix.
		if (instance == null || instance.context != application)
			instance = new SWLocationManager(application);
		return instance;
	}

	public void registerDelegate(SWLocationManagerDelegate delegate) {
		// Registering the same delegate twice has no effect.
		if (!delegates.contains(delegate))
			delegates.add(delegate);
	}

	/**
	 * Asks for GPS updates; a fix is valid only once one has come since this call.
	 */
	public void start() {
		// Cleared first so that a fix from an earlier session does not count as valid. The old
		// location object stays readable through getGpsLocation.
		gpsLocationValid = false;
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			for (SWLocationManagerDelegate delegate : delegates)
				delegate.locationLockFailed(SW_EN_ERROR.SW_EN_ERROR_GPS_DISABLED);
			return;
		}
		// A minimum time and distance of zero ask for every fix the provider gives.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
	}

	public void stop() {
		((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(this);
	}

	public boolean gpsLocationValid() {
		return gpsLocationValid;
	}

	public SWLocationF getGpsLocation() {
		return gpsLocation;
	}

	@Override
	public void onLocationChanged(Location location) {
		gpsLocation = new SWLocationF((float) location.getLongitude(), (float) location.getLatitude());
		gpsLocationValid = true;
		// Iterates over a copy, so a delegate that registers another one during its callback does
		// not break the loop.
		for (SWLocationManagerDelegate delegate : new ArrayList<SWLocationManagerDelegate>(delegates)) {
			delegate.locationUpdated(gpsLocation);
			// A heading goes out only with fixes that carry a bearing.
			if (location.hasBearing())
				delegate.headingUpdated(location.getBearing());
		}
	}

	// Abstract in the phones' older platforms.
	@Override
	public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
