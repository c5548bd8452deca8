/*
 * Builds, in code, a scrolling table with one row per active POI of the shared park world,
 * followed by a Total row. Each hole row shows the hole's name, its saved stroke count, and + and
 * − buttons. Counts live only in Pref, keyed by hole name, so each click writes through Pref and
 * showStrokes then rereads every count and the sum. parkWorld must be set before onCreate runs.
 */
package com.lantanex.scorecard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lantanex.mobile.SWParkWorld;
import com.lantanex.mobile.data.SWPoiData;

import java.util.List;

/**
 * Strokes per hole and their total. The holes are the active POIs, which the wheel narrows to the
 * course's holes before it opens this screen.
 */
public class ScorecardActivity extends Activity {

	public static SWParkWorld parkWorld;

	private List<SWPoiData> holes;
	TextView[] strokes;
	TextView total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		holes = parkWorld.getPoiManager().activePoiList();
		strokes = new TextView[holes.size()];
		TableLayout table = new TableLayout(this);
		table.setBackgroundColor(Color.WHITE);
		table.setColumnStretchable(0, true);
		for (int i = 0; i < holes.size(); i++) {
			TableRow row = newRow(table, holes.get(i).getName());
			// newRow fills both cells with the name, so this second cell is kept and overwritten
			// with the count by showStrokes.
			strokes[i] = (TextView) row.getChildAt(1);
			row.addView(newButton("+", i, 1));
			row.addView(newButton("\u2212", i, -1));
		}
		// The Total row gets no buttons, so it has two cells while each hole row has four.
		total = (TextView) newRow(table, "Total").getChildAt(1);
		showStrokes();
		ScrollView scroll = new ScrollView(this);
		scroll.addView(table);
		setContentView(scroll);
	}

	private TableRow newRow(TableLayout table, String name) {
		TableRow row = new TableRow(this);
		for (int i = 0; i < 2; i++) {
			TextView text = new TextView(this);
			text.setText(name);
			text.setTextColor(Color.BLACK);
			text.setTextSize(18);
			text.setPadding(10, 10, 10, 10);
			row.addView(text);
		}
		table.addView(row);
		return row;
	}

	private Button newButton(String label, final int hole, final int change) {
		Button button = new Button(this);
		button.setText(label);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String name = holes.get(hole).getName();
				// Math.max keeps a count from going below zero: pressing − on 0 stores 0 again,
				// not −1.
				Pref.setStrokes(name, Math.max(0, Pref.getStrokes(name) + change));
				showStrokes();
			}
		});
		return button;
	}

	private void showStrokes() {
		int sum = 0;
		for (int i = 0; i < holes.size(); i++) {
			int count = Pref.getStrokes(holes.get(i).getName());
			strokes[i].setText(String.valueOf(count));
			sum += count;
		}
		total.setText(String.valueOf(sum));
	}
}
