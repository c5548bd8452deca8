package pl.magot.vetch.ancal;

import com.lantanex.mobile.SWParkWorld;

/**
 * Stand-in for the AnCal calendar, which this repository doesn't hold: only the two fields that the
 * app assigns, and nothing reads.
 */
public class AnCal {

	public static SWParkWorld park;
	public static int previousTab;
}
