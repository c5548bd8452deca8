package com.lantanex.mobile;

import android.content.Context;

import com.lantanex.mobile.data.PList;
import com.lantanex.mobile.location.SWLocationManager;
import com.lantanex.mobile.util.PlistReader;
import com.lantanex.mobile.util.SWUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One club: its settings (SWParkInfo) and the managers built on them.
 */
public class SWParkWorld {

	private final SWParkInfo parkInfo;
	private final SWStringManager stringManager;
	private final SWImageLocator imageLocator;
	private final SWPoiManager poiManager;
	private final SWRouteManager routeManager;
	/**
	 * Null until setLocationManager is called.
	 */
	private SWLocationManager locationManager;
	private final List<SWUpdateManager> updateManagers = new ArrayList<SWUpdateManager>();

	/**
	 * @param path the club plist's name in the data folder, or a file path
	 */
	public SWParkWorld(String path, String langId, Context context) {
		// Any failure reading the club settings makes this constructor throw, so a built world
		// always has its SWParkInfo.
		try {
			parkInfo = new SWParkInfo(path, langId);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		// A settings plist of null gives an empty string table, so every lookup returns its
		// default text.
		stringManager = new SWStringManager(parkInfo.getPlist() != null ? parkInfo.getPlist() : new PList(), langId);
		// The application context, so the locator keeps no activity alive.
		imageLocator = new SWImageLocator(context.getApplicationContext());
		// A POI plist that can't be read gives a manager with no categories and no POIs.
		poiManager = new SWPoiManager(readPlist(parkInfo.getParkPlist()));
		routeManager = new SWRouteManager(poiManager);
		// The two managers refer to each other. updatePoiWithoutPin needs this link, so it is set
		// as soon as both exist.
		poiManager.routeManager = routeManager;
	}

	/**
	 * Reads a plist the way SWParkInfo finds its own: the data folder first, else a file path. A plist
	 * that can't be read gives an empty one.
	 */
	private static PList readPlist(String name) {
		try {
			File file = SWUtils.getForceResourceFile(name);
			return new PlistReader().readPlist(file.exists() ? file : new File(name));
		} catch (Exception e) {
			return new PList();
		}
	}

	/**
	 * Starts one update manager for each of the club's update URLs.
	 */
	public void generateUpdateManagers() {
		// Three managers, each on its own thread, started here. A second call starts three more
		// and keeps the first ones in the list.
		for (String url : new String[] { parkInfo.getParkCalendarUpdateURL(), parkInfo.getParkShowUpdateURL(),
				parkInfo.getParkRideUpdateURL() }) {
			SWUpdateManager manager = new SWUpdateManager(url);
			updateManagers.add(manager);
			manager.start();
		}
	}

	public List<SWUpdateManager> getUpdateManagers() {
		return updateManagers;
	}

	public SWParkInfo getParkInfo() {
		return parkInfo;
	}

	public SWStringManager getStringManager() {
		return stringManager;
	}

	public SWImageLocator getImageLocator() {
		return imageLocator;
	}

	public SWPoiManager getPoiManager() {
		return poiManager;
	}

	public SWRouteManager getRouteManager() {
		return routeManager;
	}

	public SWLocationManager getLocationManager() {
		return locationManager;
	}

	public void setLocationManager(SWLocationManager locationManager) {
		this.locationManager = locationManager;
	}
}
