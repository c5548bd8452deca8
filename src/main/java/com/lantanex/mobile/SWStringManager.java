package com.lantanex.mobile;

import com.lantanex.mobile.data.PList;

/**
 * Localized texts from the club plist: "key.language" wins over "key".
 */
public class SWStringManager {

	private final PList strings;
	private final String language;

	SWStringManager(PList strings, String language) {
		this.strings = strings;
		this.language = language;
	}

	public String getLocalizedString(String key, String defaultString) {
		// Key "title" with language "es" tries "title.es", then "title". If neither holds a
		// string, defaultString is returned.
		String value = strings.getStringS(key + "." + language, key);
		return value != null ? value : defaultString;
	}
}
