/*
 * A mutable pair of integers x and y, both starting at zero.
 */
package com.lantanex.mobile.data;

public class SWSize {

	private int x, y;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
