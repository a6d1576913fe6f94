/*
 * Reads and writes int and boolean settings in one private preferences file named after the
 * package. Writes use apply(), which updates the in-memory values at once and saves to disk in the
 * background. Auto-scroll defaults to off.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
	private final SharedPreferences preferences;

	public MySharedPreferences(Context context) {
		preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void putInt(String key, int value) {
		preferences.edit().putInt(key, value).apply();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).apply();
	}

	public boolean getIsAutoScrollBackground() {
		return getBoolean(Config.KEY_AUTOBG, false);
	}
}
