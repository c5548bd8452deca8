package com.lantanex.mobile.ui;

import com.lantanex.mobile.SWParkWorld;

/**
 * Only referenced: the tab screen hands it the park world.
 */
public class SWGeneralInformationControllerActivity {

	/**
	 * Static, so one value for the whole process; null until assigned.
	 */
	public static SWParkWorld parkWorld;
}
