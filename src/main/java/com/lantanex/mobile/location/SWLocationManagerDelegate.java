/*
 * The callbacks SWLocationManager makes: each fix, its bearing when there is one, and a disabled
 * GPS.
 */
package com.lantanex.mobile.location;

public interface SWLocationManagerDelegate {

	void locationUpdated(SWLocationF location);

	void headingUpdated(float heading);

	void locationLockFailed(SWLocationManager.SW_EN_ERROR errorCode);
}
