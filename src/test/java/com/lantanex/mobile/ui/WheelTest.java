/*
 * Touches the home wheel at given angles and radii and checks the result. A ring touch highlights
 * the sector under it, and lifting off the ring opens nothing. Taps at 0, 135 and 315 degrees
 * start the caddie map, a browser view and the scorecard. It also checks the search key and the
 * bar's close button.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lantanex.gpscaddie.GPSCaddieMapActivity;
import com.lantanex.mobile.SWParkInfo;
import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;
import com.lantanex.scorecard.ScorecardActivity;

import org.junit.Test;

public class WheelTest extends AppTestBase {

	@Test
	public void touchOnRingHighlightsItsSector() {
		startApp();
		touchWheel(wheel, MotionEvent.ACTION_DOWN, 90, 120);
		// A ring touch shows the sector image at alpha 150, turned to the touched angle.
		assertEquals(150, wheel.wheelSector.getImageAlpha());
		assertEquals(90f, wheel.wheelSector.degrees, 0.01f);
		// A move to 88 degrees still shows 90, so the highlight snaps to the sector's angle.
		touchWheel(wheel, MotionEvent.ACTION_MOVE, 88, 121);
		assertEquals(150, wheel.wheelSector.getImageAlpha());
		assertEquals(90f, wheel.wheelSector.degrees, 0.01f);
		// Lifting at radius 250, off the ring, hides the highlight and opens nothing.
		touchWheel(wheel, MotionEvent.ACTION_UP, 90, 250);
		assertEquals(0, wheel.wheelSector.getImageAlpha());
		assertNull(nextStarted());
		assertEquals(TabsActivityEnum.HOME.ordinal(), SWMainTabsActivity.th.getCurrentTab());
	}

	@Test
	public void liftOpensSectorScreens() {
		startApp();
		SWParkInfo info = SWMainTabsActivity.parkWorld.getParkInfo();
		tapWheel(wheel, 0, 120);
		assertEquals(GPSCaddieMapActivity.class.getName(), nextStarted().getComponent().getClassName());
		tapWheel(wheel, 135, 120);
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(info.getThreeURL(), browser.getDataString());
		tapWheel(wheel, 315, 120);
		assertEquals(ScorecardActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void barButtonClosesAndSearchKeyDoesNothing() {
		startApp();
		// onKeyDown returns true for the search key, consuming it, and the wheel keeps running.
		assertTrue(wheel.onKeyDown(KeyEvent.KEYCODE_SEARCH, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH)));
		assertFalse(wheel.isFinishing());
		FrameLayout content = (FrameLayout) wheel.findViewById(android.R.id.content);
		Button close = (Button) ((FrameLayout) ((LinearLayout) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
		assertEquals("<<<", close.getText().toString());
		close.performClick();
		// A tab's finish() closes its tab screen on a phone; Robolectric records it on the tab.
		assertTrue(wheel.isFinishing());
	}
}
