package com.lantanex.mobile.ui;

import com.lantanex.mobile.location.SWLocationManager;

/**
 * Only referenced: the tab screen hands it the location manager.
 */
public class SWMapScene {

	/**
	 * Static, so one value for the whole process; null until assigned.
	 */
	public static SWLocationManager locationManager;
}
