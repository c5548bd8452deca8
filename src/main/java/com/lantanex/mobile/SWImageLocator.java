package com.lantanex.mobile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lantanex.mobile.util.SWUtils;

import java.io.File;

public class SWImageLocator {

	private final Context context;

	SWImageLocator(Context context) {
		this.context = context;
	}

	/**
	 * The bitmap of that file in the club data folder, else the drawable of that base name, else
	 * null.
	 */
	public Bitmap locateBitmapByName(String fileName) {
		// A file in the data folder wins over a drawable of the same base name.
		File file = SWUtils.getForceResourceFile(fileName);
		if (file.exists())
			return BitmapFactory.decodeFile(file.getPath());
		// The resource lookup drops the extension: "flag.png" looks up drawable "flag". A name
		// with no dot is used whole.
		int dot = fileName.lastIndexOf('.');
		int id = context.getResources().getIdentifier(dot < 0 ? fileName : fileName.substring(0, dot), "drawable",
				context.getPackageName());
		// getIdentifier gives 0 when no such drawable exists, so the result is null.
		return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
	}
}
