/*
 * Checks the More tab's texts in order, and that each cell opens its section while back leads
 * home. Dining and travel load their pages in web tabs, and both the back key and the page's first
 * button return to More. Car Finder opens in place, and back pressed on More goes to the Home tab.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import java.util.List;

import org.junit.Test;

public class MoreTest extends AppTestBase {

	static void back(android.app.Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void moreShowsBarCellsVersionAndFooter() {
		startApp();
		switchTab(TabsActivityEnum.MORE);
		// The " " entries sit between the cells, matching moreCell's stride of two children per
		// section.
		assertEquals(List.of("More", " ", "Club Specials", " ", "Dining", " ", "Acme Links & Travel", " ", "Instruction",
				" ", "Help", " ", "Car Finder", " ", "Version 1.2.0", "2010 Powered by Example Corp, all rights reserved."),
				texts(currentTab()));
	}

	@Test
	public void cellsOpenTheirSectionsAndBackReturnsToMore() {
		startApp();
		moreCell(SWInformationControllerActivity.SW_SECTION_DINING).performClick();
		idle();
		assertEquals(TabsActivityEnum.INFO_WEATHER.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		assertEquals(SWMainTabsActivity.parkWorld.getParkInfo().getFoodURL(), shownUrl());
		back(currentTab());
		assertEquals(TabsActivityEnum.MORE.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		moreCell(SWInformationControllerActivity.SW_SECTION_TRAVEL).performClick();
		idle();
		assertEquals(TabsActivityEnum.INFO_TRAVEL.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		assertEquals(SWInformationControllerActivity.travelUrl, shownUrl());
		// The travel page's first button leads back to More without a back key press.
		ViewGroup page = (ViewGroup) ((ViewGroup) currentTab().findViewById(android.R.id.content)).getChildAt(0);
		((ViewGroup) page.getChildAt(0)).getChildAt(0).performClick();
		assertEquals(TabsActivityEnum.MORE.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		moreCell(SWInformationControllerActivity.SW_SECTION_CARFINDER).performClick();
		idle();
		assertTrue(currentTab() instanceof SWCarFinderActivity);
		// Back is sent to the More tab itself, which then leaves for Home.
		switchTab(TabsActivityEnum.MORE);
		back(currentTab());
		assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
	}
}
