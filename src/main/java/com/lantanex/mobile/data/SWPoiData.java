/*
 * A point of interest with its name, category and location fixed at construction, plus a distance
 * in metres copied in from the route manager.
 */
package com.lantanex.mobile.data;

import com.lantanex.mobile.location.SWLocationF;

public class SWPoiData {

	private final String name;
	private final SWPoiCategory category;
	private final SWLocationF location;
	/** In metres; Integer.MAX_VALUE while unknown. */
	private int distance = Integer.MAX_VALUE;

	public SWPoiData(String name, SWPoiCategory category, SWLocationF location) {
		this.name = name;
		this.category = category;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	/**
	 * The shared category object, so its status acts as this POI's filter.
	 */
	public SWPoiCategory getCategory() {
		return category;
	}

	public SWLocationF getLocation() {
		return location;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}
}
