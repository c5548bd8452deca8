package com.lantanex.mobile;

import android.util.Log;

import com.lantanex.mobile.util.SWUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches one of the club's update files off the UI thread and saves it into the club data folder
 * under the URL's last path segment. A failed fetch is logged and changes nothing.
 */
public class SWUpdateManager extends Thread {

	private final String url;

	SWUpdateManager(String url) {
		this.url = url;
	}

	@Override
	public void run() {
		try {
			URL source = new URL(url);
			InputStream in = source.openStream();
			byte[] data;
			try {
				data = SWUtils.readFully(in);
			} finally {
				// Closed whether or not the read succeeds.
				in.close();
			}
			// Only the last path segment names the file: path /a/rides.plist saves as rides.plist.
			// The query is not part of the path.
			SWUtils.writeFile(SWUtils.getForceResourceFile(new File(source.getPath()).getName()), data);
		} catch (IOException e) {
			Log.w("SWUpdateManager", "Update from " + url + " failed", e);
		}
	}
}
