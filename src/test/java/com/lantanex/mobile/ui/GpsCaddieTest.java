/*
 * Opens the GPS caddie list by tapping the wheel sector at 0 degrees and checks that its lines
 * give distances from the last fix. It then checks that leaving the wheel tab and returning turns
 * every line to N/A.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;

import com.lantanex.gpscaddie.GPSCaddieMapActivity;
import com.lantanex.mobile.location.SWLocationF;
import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GpsCaddieTest extends AppTestBase {

	List<String> openCaddie() {
		tapWheel(wheel, 0, 120);
		return texts(Robolectric.buildActivity(GPSCaddieMapActivity.class, nextStarted()).setup().get());
	}

	@Test
	public void linesShowDistancesFromFixSinceWheelResumed() {
		startApp();
		SWLocationF hole1 = SWMainTabsActivity.parkWorld.getPoiManager().getPoiList().get(0).getLocation();
		simulateFixNorthOf(hole1, -100);
		List<String> lines = openCaddie();
		assertEquals(100, SWMainTabsActivity.parkWorld.getPoiManager().getPoiList().get(0).getDistance(), 1);
		// A fix 100 m south of hole 1 reads as 109 yd, since 100 / 0.9144 ≈ 109.4.
		assertEquals("Hole 1   ~ 109 yd", lines.get(0));
		assertEquals("Car Park   ~ 1.2 mi", lines.get(4));
		switchTab(TabsActivityEnum.MORE);
		switchTab(TabsActivityEnum.HOME);
		assertEquals(List.of("Hole 1   N/A", "Hole 2   N/A", "Hole 3   N/A", "Clubhouse   N/A", "Car Park   N/A"), openCaddie());
	}
}
