package com.lantanex.mobile.location;

/**
 * Only referenced: the tab screen hands it the location manager.
 */
public class SWMapGeoPositionLayer {

	/**
	 * Static, so one value for the whole process; null until assigned.
	 */
	public static SWLocationManager locationManager;
}
