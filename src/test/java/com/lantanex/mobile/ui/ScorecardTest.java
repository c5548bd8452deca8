/*
 * Opens the scorecard through the wheel sector at 315 degrees, presses its buttons, and checks the
 * counts and the total. It also checks that the counts survive closing the scorecard and
 * restarting the tab screen, since Pref stores them in preferences.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.lantanex.scorecard.ScorecardActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ScorecardTest extends AppTestBase {

	ActivityController<ScorecardActivity> openScorecard() {
		tapWheel(wheel, 315, 120);
		return Robolectric.buildActivity(ScorecardActivity.class, nextStarted()).setup();
	}

	/** Presses + (column 2) or − (column 3) on a row. */
	static void press(Activity card, int row, int column, int times) {
		// The content's first child is the ScrollView, and its child 0 is the table, from which
		// rows and columns are indexed.
		ViewGroup table = (ViewGroup) ((ViewGroup) card.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < times; i++)
			((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(row)).getChildAt(column).performClick();
	}

	@Test
	public void strokesPerHoleAreCountedAndKept() {
		startApp();
		ActivityController<ScorecardActivity> card = openScorecard();
		press(card.get(), 0, 2, 3);
		press(card.get(), 1, 2, 2);
		// Pressing − on hole 3 while it is at 0 leaves it at 0, so the total is 3 + 2 = 5.
		press(card.get(), 2, 3, 1);
		List<String> rows = List.of("Hole 1", "3", "+", "\u2212", "Hole 2", "2", "+", "\u2212", "Hole 3", "0", "+",
				"\u2212", "Total", "5");
		assertEquals(rows, texts(card.get()));
		card.pause().stop().destroy();
		tabsController.pause().stop().restart().start().resume();
		idle();
		assertEquals(rows, texts(openScorecard().get()));
	}
}
