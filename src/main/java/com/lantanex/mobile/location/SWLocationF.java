package com.lantanex.mobile.location;

import android.location.Location;

/**
 * A geographic point: x is the longitude and y the latitude, in degrees.
 */
public class SWLocationF {

	private float x, y;

	public SWLocationF() {
	}

	public SWLocationF(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	/**
	 * The distance in whole metres along the earth's surface.
	 */
	public int distanceTo(SWLocationF to) {
		float[] results = new float[1];
		// distanceBetween takes latitude before longitude, hence y before x.
		Location.distanceBetween(y, x, to.y, to.x, results);
		// Rounded to the nearest metre: 12.5 gives 13.
		return Math.round(results[0]);
	}
}
