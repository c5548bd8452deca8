/*
 * Lists every POI of the club, one black text row each with its name and formatted distance. The
 * rows sit in a scroll view, so a long list stays reachable.
 */
package com.lantanex.gpscaddie;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lantanex.mobile.SWParkWorld;
import com.lantanex.mobile.data.SWPoiData;
import com.lantanex.mobile.ui.SWMainTabsActivity;

/**
 * GPS Caddie: each point of the course with its distance, as the wheel worked it out when it
 * opened this screen.
 */
public class GPSCaddieMapActivity extends Activity {

	/**
	 * Must be set before the activity is created, because onCreate reads its POI manager directly.
	 */
	public static SWParkWorld parkWorld;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout lines = new LinearLayout(this);
		lines.setOrientation(LinearLayout.VERTICAL);
		lines.setBackgroundColor(Color.WHITE);
		// Rows are built once here, so distances set on the POIs later do not show until the
		// screen is created again. An unknown distance is Integer.MAX_VALUE and goes to the
		// formatter as it is.
		for (SWPoiData poi : parkWorld.getPoiManager().getPoiList()) {
			TextView line = new TextView(this);
			line.setText(poi.getName() + "   "
					+ SWMainTabsActivity.getInstance().makeStringFromDistance(poi.getDistance()));
			line.setTextColor(Color.BLACK);
			line.setTextSize(18);
			line.setPadding(10, 10, 10, 10);
			lines.addView(line);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(lines);
		setContentView(scroll);
	}
}
