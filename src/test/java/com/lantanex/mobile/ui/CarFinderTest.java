/*
 * Drives the Car Finder screen opened from the More tab. With a fix, Park here stores the car's
 * place, and later fixes show the distance to it. When the screen is reopened it shows N/A until a
 * fix arrives, and Park here without a fix keeps the stored place.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.lantanex.mobile.location.SWLocationF;
import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CarFinderTest extends AppTestBase {

	SWCarFinderActivity openCarFinder() {
		moreCell(SWInformationControllerActivity.SW_SECTION_CARFINDER).performClick();
		idle();
		return (SWCarFinderActivity) currentTab();
	}

	/**
	 * Park here is the first child of the screen's root layout.
	 */
	static void parkHere(SWCarFinderActivity finder) {
		((ViewGroup) ((ViewGroup) finder.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
	}

	@Test
	public void parkHereKeepsFixAndShowsDistanceToIt() {
		startApp();
		SWLocationF a = new SWLocationF(-117.88f, 33.6f);
		SWCarFinderActivity finder = openCarFinder();
		assertEquals(List.of("Park here", "N/A"), texts(finder));
		simulateFix(a.getY(), a.getX());
		parkHere(finder);
		simulateFixNorthOf(a, 300);
		// 300 m is about 328 yards (300 / 0.9144 ≈ 328.1).
		assertEquals("~ 328 yd", finder.distanceText.getText().toString());

		switchTab(TabsActivityEnum.MORE);
		finder = openCarFinder();
		assertEquals("N/A", finder.distanceText.getText().toString());
		parkHere(finder);
		assertEquals("No GPS fix: the car's place is not changed.", ShadowToast.getTextOfLatestToast());
		simulateFixNorthOf(a, 300);
		assertEquals("~ 328 yd", finder.distanceText.getText().toString());
	}
}
