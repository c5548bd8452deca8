package com.lantanex.mobile;

import android.app.Application;

/**
 * Keeps the application context for the code that has no activity at hand (SWUtils).
 */
public class SWApplication extends Application {

	/**
	 * Null until this class's onCreate runs. Android runs it before any activity of the process.
	 */
	private static SWApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static SWApplication getInstance() {
		return instance;
	}
}
