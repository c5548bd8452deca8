package com.lantanex.mobile.util;

import com.lantanex.mobile.SWParkWorld;

/**
 * Only referenced: the tab screen hands it the park world.
 */
public class SWPoiSearchProvider {

	/**
	 * Static, so it keeps the last park world given until it is replaced.
	 */
	public static SWParkWorld parkWorld;
}
