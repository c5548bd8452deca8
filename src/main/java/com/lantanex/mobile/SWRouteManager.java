package com.lantanex.mobile;

import com.lantanex.mobile.data.SWPoiData;
import com.lantanex.mobile.location.SWLocationF;

import java.util.HashMap;
import java.util.Map;

/**
 * Distances in metres from a location to each POI, in a straight line: the club data has no paths.
 */
public class SWRouteManager {

	private final SWPoiManager poiManager;
	/**
	 * Keyed by POI identity, since SWPoiData keeps Object's equals.
	 */
	private final Map<SWPoiData, Integer> distanceTree = new HashMap<SWPoiData, Integer>();

	SWRouteManager(SWPoiManager poiManager) {
		this.poiManager = poiManager;
	}

	public void buildDistanceTreeFromLocation(SWLocationF location) {
		// Cleared first, so no distance from an earlier location stays in the map.
		distanceTree.clear();
		for (SWPoiData poi : poiManager.getPoiList())
			distanceTree.put(poi, location.distanceTo(poi.getLocation()));
	}

	/**
	 * Integer.MAX_VALUE when the distance is unknown.
	 */
	public int getDistance(SWPoiData poi) {
		Integer distance = distanceTree.get(poi);
		return distance == null ? Integer.MAX_VALUE : distance;
	}

	/**
	 * Every distance is unknown until the next build.
	 */
	public void invalidate() {
		distanceTree.clear();
		// buildDistanceTreeFromLocation does not push to the POIs. Their distances change only
		// when updatePoiWithoutPin runs, as here.
		poiManager.updatePoiWithoutPin();
	}
}
