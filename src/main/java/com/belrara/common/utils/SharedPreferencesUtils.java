/*
 * Stores and reads String and boolean values in a private SharedPreferences file named by from.
 * Each call looks the file up again.
 */
package com.belrara.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {

	/**
	 * apply writes to disk in the background but updates memory at once, so an immediate get sees
	 * the new value.
	 */
	private static SharedPreferences.Editor getEditor(Context context, String from) {
		SharedPreferences sharedPre = context.getSharedPreferences(from,
				Context.MODE_PRIVATE);
		return sharedPre.edit();
	}

	public static void saveString(Context context, String from, String key,
			String value) {
		getEditor(context, from).putString(key, value).apply();
	}

	public static String getString(Context context, String from, String key) {
		SharedPreferences sharedPre = context.getSharedPreferences(from,
				Context.MODE_PRIVATE);
		// A missing key gives ""; getBoolean gives false, so stored defaults cannot be told from
		// missing keys.
		return sharedPre.getString(key, "");
	}

	public static boolean getBoolean(Context context, String from, String key) {
		SharedPreferences sharedPre = context.getSharedPreferences(from,
				Context.MODE_PRIVATE);
		return sharedPre.getBoolean(key, false);
	}

	public static void saveBoolean(Context context, String from, String key,
			boolean value) {
		getEditor(context, from).putBoolean(key, value).apply();
	}

}
