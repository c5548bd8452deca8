package com.lantanex.mobile.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A thin line between two table rows.
 */
public class TableInfoSeparator extends View {

	public TableInfoSeparator(Context context) {
		super(context);
		// At least one pixel tall; its width comes from its layout params.
		setMinimumHeight(1);
		setBackgroundColor(Color.LTGRAY);
	}
}
