package com.lantanex.mobile.ui;

import android.view.View;
import android.widget.TabWidget;

import org.junit.Test;

/**
 * The README's start command: starts the app at its launcher in Robolectric and prints what the
 * screen shows. Not one of the tests (surefire's default names leave it out).
 */
public class RunApp extends AppTestBase {

	/**
	 * Runs like a test but asserts nothing; it only prints.
	 */
	@Test
	public void run() {
		startApp();
		TabWidget bar = tabs.getTabWidget();
		StringBuilder labels = new StringBuilder();
		// Hidden tabs are left out, as in StartTest.
		for (int i = 0; i < bar.getTabCount(); i++)
			if (bar.getChildTabViewAt(i).getVisibility() == View.VISIBLE)
				labels.append(" [").append(String.join("", texts(bar.getChildTabViewAt(i)))).append(']');
		System.out.println("Tab bar (bottom):" + labels);
		System.out.println("Current tab: " + currentTab().getClass().getSimpleName() + ", texts: " + texts(currentTab()));
	}
}
