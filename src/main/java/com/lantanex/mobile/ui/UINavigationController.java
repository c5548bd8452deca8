/*
 * A horizontal bar with a fixed background colour and a minimum height of 48 pixels. Its title has
 * zero width and weight 1, so it takes all the width that other children leave.
 */
package com.lantanex.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The bar on top of a screen, holding its title.
 */
public class UINavigationController extends LinearLayout {

	public UINavigationController(Context context, SWNavigationTitle title) {
		super(context);
		setGravity(Gravity.CENTER_VERTICAL);
		setMinimumHeight(48);
		setBackgroundColor(Color.parseColor("#6F919F"));
		addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}
}
