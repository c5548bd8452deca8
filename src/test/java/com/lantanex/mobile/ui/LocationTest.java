/*
 * Tests how the shared POI manager and location manager respond to wheel taps, the activity
 * lifecycle and the GPS state. One test follows the active POI filter through the scorecard sector
 * and a stop and restart of the tab screen. The other registers its own delegate and turns the GPS
 * provider off.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.LocationManager;

import com.lantanex.mobile.SWPoiManager;
import com.lantanex.mobile.data.SWPoiData;
import com.lantanex.mobile.location.SWLocationF;
import com.lantanex.mobile.location.SWLocationManager;
import com.lantanex.mobile.location.SWLocationManagerDelegate;
import com.lantanex.mobile.ui.SWMainTabsActivity.TabsActivityEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LocationTest extends AppTestBase {

	static List<String> names(List<SWPoiData> pois) {
		List<String> names = new ArrayList<String>();
		for (SWPoiData poi : pois)
			names.add(poi.getName());
		return names;
	}

	@Test
	public void scorecardSectorNarrowsFilterUntilWheelReturns() {
		startApp();
		SWPoiManager pois = SWMainTabsActivity.parkWorld.getPoiManager();
		assertEquals(5, pois.activePoiList().size());
		tapWheel(wheel, 315, 120);
		assertEquals(List.of("Hole 1", "Hole 2", "Hole 3"), names(pois.activePoiList()));
		// While the tab screen is stopped, the narrowed list of holes is held in
		// SWMainTabsActivity.list.
		tabsController.pause().stop();
		assertEquals(List.of("Hole 1", "Hole 2", "Hole 3"), names(SWMainTabsActivity.list));
		tabsController.restart().start().resume();
		// After the restart the active list is empty, not back to all five POIs.
		assertEquals(List.of(), pois.activePoiList());
	}

	@Test
	public void gpsSwitchedOffReachesDelegates() {
		startApp();
		final List<SWLocationManager.SW_EN_ERROR> failures = new ArrayList<SWLocationManager.SW_EN_ERROR>();
		SWLocationManager.getLocationManager(RuntimeEnvironment.getApplication()).registerDelegate(new SWLocationManagerDelegate() {
			public void locationUpdated(SWLocationF location) {
			}

			public void headingUpdated(float heading) {
			}

			public void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode) {
				failures.add(errorCode);
			}
		});
		// The tab switch below leaves the wheel and shows it again, after which the delegate must
		// hold exactly one GPS-disabled error.
		shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		switchTab(TabsActivityEnum.MORE);
		switchTab(TabsActivityEnum.HOME);
		assertEquals(List.of(SWLocationManager.SW_EN_ERROR.SW_EN_ERROR_GPS_DISABLED), failures);
	}
}
