package com.lantanex.mobile.util;

import android.content.res.AssetManager;
import android.util.Log;

import com.lantanex.mobile.SWApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SWUtils {

	/** The assets folder that holds the club data shipped with the app. */
	static final String DATA_ASSETS = "club";

	/**
	 * The file of that name in the club data folder (the app's files dir).
	 */
	public static File getForceResourceFile(String name) {
		// The file may not exist yet; checkData creates the missing ones.
		return new File(SWApplication.getInstance().getFilesDir(), name);
	}

	/**
	 * Copies each file of the shipped club data into the data folder when it is not there yet.
	 */
	public static void checkData() {
		AssetManager assets = SWApplication.getInstance().getAssets();
		try {
			for (String name : assets.list(DATA_ASSETS)) {
				File target = getForceResourceFile(name);
				// Existing files are never overwritten, so data already in the folder stays. A
				// changed asset with the same name is not copied again.
				if (target.exists())
					continue;
				InputStream in = assets.open(DATA_ASSETS + "/" + name);
				try {
					// The whole asset is read into memory before the target file is opened.
					writeFile(target, readFully(in));
				} finally {
					in.close();
				}
			}
		} catch (IOException e) {
			// The first failing file stops the remaining copies, and the error is only logged.
			Log.e("SWUtils", "Club data not copied", e);
		}
	}

	public static byte[] readFully(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// read blocks until it has at least one byte or reaches end of stream (-1), so this stops
		// only at the end.
		for (int n; (n = in.read(buffer)) > 0;)
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	public static void writeFile(File target, byte[] data) throws IOException {
		OutputStream out = new FileOutputStream(target);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}
}
