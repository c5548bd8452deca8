package com.lantanex.mobile.ui;

import android.app.Activity;

/**
 * Only referenced: the tab screen hands it the tab screen.
 */
public class MainActivity {

	/**
	 * Static, so one value for the whole process; null until assigned.
	 */
	public static Activity childActivity;
}
