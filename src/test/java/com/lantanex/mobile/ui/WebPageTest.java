/*
 * Checks which club pages the web tabs load. Three bar tabs are checked first, then wheel sectors
 * tapped at multiples of 45 degrees, each opening its page in a web tab. Last, a touch held near
 * the centre of the wheel opens the sponsor page once it is lifted, and back returns to Home.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.MotionEvent;

import com.lantanex.mobile.SWParkInfo;
import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import org.junit.Test;

public class WebPageTest extends AppTestBase {

	@Test
	public void barTabsLoadClubPages() {
		startApp();
		SWParkInfo info = SWMainTabsActivity.parkWorld.getParkInfo();
		switchTab(TabsActivityEnum.CLUB_INFO);
		assertEquals(info.getClubInfoURL(), shownUrl());
		switchTab(TabsActivityEnum.CAMERA);
		assertEquals(info.getWeatherServiceURL(), shownUrl());
		switchTab(TabsActivityEnum.DIRECTIONS);
		assertEquals(info.getDirectionsURL(), shownUrl());
	}

	@Test
	public void liftOpensWebPagesAndBackReturns() throws InterruptedException {
		startApp();
		SWParkInfo info = SWMainTabsActivity.parkWorld.getParkInfo();
		tapWheel(wheel, 45, 120);
		assertEquals(TabsActivityEnum.INFO_WEATHER.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		assertEquals(info.getOneURL(), shownUrl());
		currentTab().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		// Indexed by sector, tapped at sector × 45 degrees; null entries, such as 135 degrees,
		// which starts a browser instead, are skipped.
		String[] urls = { null, null, info.getParkFacebookURL(), null, info.getTwoURL(), info.getSpecialOffersURL(),
				info.getTeeTimesURL() };
		for (int sector = 2; sector < urls.length; sector++) {
			if (urls[sector] == null)
				continue;
			switchTab(TabsActivityEnum.HOME);
			tapWheel(wheel, sector * 45, 120);
			assertEquals(urls[sector], shownUrl());
		}
		switchTab(TabsActivityEnum.HOME);
		touchWheel(wheel, MotionEvent.ACTION_DOWN, 0, 10);
		touchWheel(wheel, MotionEvent.ACTION_MOVE, 0, 12);
		// After the short hold the tab must still be Home, since nothing opens while the finger is
		// down.
		Thread.sleep(100);
		idle();
		assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
		touchWheel(wheel, MotionEvent.ACTION_UP, 0, 10);
		// Polls up to 100 times, 10 ms apart, until the current tab leaves Home (index 0).
		for (int i = 0; i < 100 && SWMainTabsActivity.th.getCurrentTab() == 0; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(info.getSponsorURL(), shownUrl());
		currentTab().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
	}

}
