package com.lantanex.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The texts of a navigation bar: a title on the left and one on the right.
 */
public class SWNavigationTitle extends LinearLayout {

	public SWNavigationTitle(Context context, String leftText, String rightText) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		for (String text : new String[] { leftText, rightText }) {
			TextView view = new TextView(context);
			view.setText(text);
			view.setTextColor(Color.WHITE);
			view.setTextSize(20);
			view.setPadding(10, 0, 10, 0);
			// Width 0 and weight 1 each: the two texts split the bar's width equally, whatever
			// their length.
			addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
