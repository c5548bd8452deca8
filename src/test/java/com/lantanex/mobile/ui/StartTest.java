/*
 * Starts the app from its launcher and checks the first screen, a club file that lacks a key, and
 * what the update managers save. Each test that picks a club first writes the edited plist into
 * the files folder. It then stores that plist's name under selectedPath in the granada-park-prefs
 * preferences before the splash screen runs.
 */
package com.lantanex.mobile.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.lantanex.mobile.SWUpdateManager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

	@Test
	public void launcherOpensTabScreenOnHomeWheel() {
		startApp();
		TabWidget bar = tabs.getTabWidget();
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < bar.getTabCount(); i++)
			if (bar.getChildTabViewAt(i).getVisibility() == View.VISIBLE)
				labels.addAll(texts(bar.getChildTabViewAt(i)));
		// Only visible tab views are counted, so hidden tabs are absent from this list.
		assertEquals(List.of("Home", "Contact", "Weather", "Directions", "More"), labels);
		LinearLayout column = (LinearLayout) bar.getParent();
		// The bar is the last child of its column, so it sits at the bottom of the screen.
		assertEquals(bar, column.getChildAt(column.getChildCount() - 1));
		StateListDrawable look = tabs.stateDrawable;
		// The first tab's background must be the very drawable that the state list holds for the
		// selected state.
		assertSame(look.getStateDrawable(look.findStateDrawableIndex(new int[] { android.R.attr.state_selected })),
				bar.getChildTabViewAt(0).getBackground());
		assertTrue(currentTab() instanceof SWWheelControllerActivity);
		// A fresh start stores ClubInfo.plist as the selected club.
		assertEquals("ClubInfo.plist", RuntimeEnvironment.getApplication()
				.getSharedPreferences("granada-park-prefs", Context.MODE_PRIVATE).getString("selectedPath", null));
	}

	@Test
	public void clubThatLacksAKeyStopsAtMessage() throws Exception {
		writeClubPlist(dataFolder(), "Broken.plist", "<key>TileWidth</key>", "<key>TileWidthX</key>");
		RuntimeEnvironment.getApplication().getSharedPreferences("granada-park-prefs", Context.MODE_PRIVATE).edit()
				.putString("selectedPath", "Broken.plist").commit();
		org.robolectric.android.controller.ActivityController<SplashScreenActivity> splash = org.robolectric.Robolectric
				.buildActivity(SplashScreenActivity.class).setup();
		// With a key renamed, the splash screen starts nothing and shows only its message.
		assertNull(org.robolectric.Shadows.shadowOf(splash.get()).getNextStartedActivity());
		assertEquals(List.of("The club data could not be loaded."), texts(splash.get()));
	}

	@Test
	public void updateManagersSaveWhatTheyRead() throws Exception {
		File source = RuntimeEnvironment.getApplication().getCacheDir();
		Files.write(new File(source, "calendar.plist").toPath(), "calendar data".getBytes());
		Files.write(new File(source, "ride.plist").toPath(), "ride data".getBytes());
		String updates = "http://acmelinks.example/updates/";
		// Pointing the update URL at a local folder lets the managers read the two files without a
		// network.
		writeClubPlist(dataFolder(), "Local.plist", updates, source.toURI().toString());
		RuntimeEnvironment.getApplication().getSharedPreferences("granada-park-prefs", Context.MODE_PRIVATE).edit()
				.putString("selectedPath", "Local.plist").commit();
		startApp();
		// Each manager is joined with a 5000 ms limit before the saved files are compared.
		for (SWUpdateManager manager : SWMainTabsActivity.parkWorld.getUpdateManagers())
			manager.join(5000);
		assertArrayEquals("calendar data".getBytes(), Files.readAllBytes(new File(dataFolder(), "calendar.plist").toPath()));
		assertArrayEquals("ride data".getBytes(), Files.readAllBytes(new File(dataFolder(), "ride.plist").toPath()));
		// No show.plist was put in the source folder, so none may appear in the data folder.
		assertFalse(new File(dataFolder(), "show.plist").exists());
		assertTrue(currentTab() instanceof SWWheelControllerActivity);
	}
}
