/*
 * Keeps each hole's stroke count in the app's default shared preferences under "strokes." plus the
 * hole name. init must run before either accessor, and a hole never set reads as 0.
 */
package com.lantanex.scorecard;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The scorecard's saved strokes, in the app's preferences.
 */
public class Pref {

	private static SharedPreferences preferences;

	public static void init(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
	}

	public static int getStrokes(String hole) {
		return preferences.getInt("strokes." + hole, 0);
	}

	public static void setStrokes(String hole, int strokes) {
		preferences.edit().putInt("strokes." + hole, strokes).commit();
	}
}
