package com.lantanex.mobile.ui;

import com.lantanex.mobile.SWParkWorld;

/**
 * A hidden tab that no code switches to.
 */
public class SWSpecialOffersControllerActivity extends NotImplementedActivity {

	/**
	 * Static, so one value for the whole process; null until assigned.
	 */
	public static SWParkWorld parkWorld;
}
