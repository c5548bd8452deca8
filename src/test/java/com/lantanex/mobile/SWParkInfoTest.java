/*
 * Checks SWParkInfo against the club plist shipped in the assets and against edited copies of it.
 * The first test copies the shipped data into the files folder with checkData before reading
 * ClubInfo.plist by name. The second writes altered copies to the cache folder and passes their
 * full paths.
 */
package com.lantanex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lantanex.mobile.ui.AppTestBase;
import com.lantanex.mobile.util.SWUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SWParkInfoTest {

	@Test
	public void shippedClubIsValidAndLocalized() throws Exception {
		SWUtils.checkData();
		SWParkInfo info = new SWParkInfo("ClubInfo.plist", "en");
		assertTrue(info.isValid());
		assertEquals("Acme Links Golf Club", info.getName());
		assertEquals(8, info.getTileLayerSizeArray()[1].getY());
		assertEquals("Acme Links", new SWParkInfo("ClubInfo.plist", "fr").getName());
		SWStringManager strings = new SWParkWorld("ClubInfo.plist", "en", RuntimeEnvironment.getApplication())
				.getStringManager();
		assertEquals("Acme Links Golf Club", strings.getLocalizedString("Name", "default"));
		assertEquals("18 holes by the sea", strings.getLocalizedString("Description", "default"));
		// A key with no localized string falls back to the default passed in.
		assertEquals("default", strings.getLocalizedString("info.version", "default"));
	}

	@Test
	public void brokenClubsAreInvalid() throws Exception {
		File folder = RuntimeEnvironment.getApplication().getCacheDir();
		// The text is replaced by itself, giving an unchanged copy that is read by path from
		// another folder.
		File moved = AppTestBase.writeClubPlist(folder, "Moved.plist", "Acme", "Acme");
		assertTrue(new SWParkInfo(moved.getPath(), "en").isValid());
		File missing = AppTestBase.writeClubPlist(folder, "Missing.plist", "<key>TimeZone</key>", "<key>Zone</key>");
		assertFalse(new SWParkInfo(missing.getPath(), "en").isValid());
		File layers = AppTestBase.writeClubPlist(folder, "Layers.plist", "<key>TileLayerNum</key><integer>2",
				"<key>TileLayerNum</key><integer>11");
		assertFalse(new SWParkInfo(layers.getPath(), "en").isValid());
		// A path with no file behind it reads as invalid rather than throwing.
		assertFalse(new SWParkInfo(new File(folder, "Absent.plist").getPath(), "en").isValid());
	}
}
