package com.lantanex.mobile.data;

import java.util.HashMap;
import java.util.Map;

/**
 * The top dict of a plist. Each getter returns null when the key is absent or holds another type.
 */
public class PList {

	/**
	 * One value per key: put replaces an earlier value.
	 */
	private final Map<String, Object> values = new HashMap<String, Object>();

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : null;
	}

	/**
	 * The first key's value, else the fallback key's.
	 */
	public String getStringS(String key, String fallbackKey) {
		String value = getString(key);
		return value != null ? value : getString(fallbackKey);
	}

	public Float getFloat(String key) {
		Object value = values.get(key);
		// Any Number is accepted, so an integer entry also reads as a float.
		return value instanceof Number ? ((Number) value).floatValue() : null;
	}

	public Integer getInteger(String key) {
		Object value = values.get(key);
		// Only Integer. A Long or Float entry reads as null, as if absent.
		return value instanceof Integer ? (Integer) value : null;
	}
}
