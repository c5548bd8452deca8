/*
 * Picks the club plist from preferences and builds the park world on it. It then hands the path
 * and language to the tab screen, starts that screen and finishes itself.
 */
package com.lantanex.mobile.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import com.lantanex.mobile.SWParkWorld;
import com.lantanex.mobile.util.SWUtils;

import java.util.Locale;

/**
 * The launcher: loads the club chosen last (else the one shipped with the app) and opens the tab
 * screen on it.
 */
public class SplashScreenActivity extends Activity {

	static final String CLUB_PLIST = "ClubInfo.plist";

	public static SWParkWorld parkWorld = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SWUtils.checkData();
		SharedPreferences settings = getSharedPreferences("granada-park-prefs", 0);
		// Falls back to the shipped ClubInfo.plist name when no club was saved.
		String path = settings.getString("selectedPath", CLUB_PLIST);
		String langId = Locale.getDefault().getLanguage();
		parkWorld = new SWParkWorld(path, langId, this);
		// An invalid club shows a message and stays on this screen. The path is not saved, so the
		// next launch tries the same one again.
		if (!parkWorld.getParkInfo().isValid()) {
			TextView message = new TextView(this);
			message.setText("The club data could not be loaded.");
			setContentView(message);
			return;
		}
		// The path is saved only after the club has loaded.
		settings.edit().putString("selectedPath", path).commit();
		SWMainTabsActivity.path = path;
		SWMainTabsActivity.langId = langId;
		startActivity(new Intent(this, SWMainTabsActivity.class));
		finish();
	}
}
