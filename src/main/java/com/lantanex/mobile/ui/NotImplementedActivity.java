package com.lantanex.mobile.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A tab whose screen is not part of this app: it says so.
 */
public class NotImplementedActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		// Subclasses add nothing, so every hidden tab shows this same text.
		text.setText("This screen is not implemented.");
		setContentView(text);
	}
}
