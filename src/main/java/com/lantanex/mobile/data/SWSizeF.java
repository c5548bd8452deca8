/*
 * The float form of SWSize: mutable x and y, both starting at zero.
 */
package com.lantanex.mobile.data;

public class SWSizeF {

	private float x, y;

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
}
