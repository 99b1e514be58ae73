/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed save and
 * get overloads. Each save opens a fresh editor and commits it asynchronously with apply(), so
 * every call is its own write; callers needing several changes in one write can take editor() and
 * apply it themselves. Doubles are kept as text because the preferences API has no double type,
 * and objects are kept as JSON strings through JsonUtils.
 */
package com.ixdevo.utils.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixdevo.utils.JsonUtils;

import java.lang.reflect.Type;

public class SharePref {

	private SharedPreferences mSharePref;

	public SharePref(Context context, String name) {
		mSharePref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * Save data
	 */
	public void save(String key, String value) {
		SharedPreferences.Editor editor = editor();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * Get data
	 */
	public String get(String key, String defVal) {
		return mSharePref.getString(key, defVal);
	}

	/**
	 * Save data
	 */
	public void save(String key, boolean value) {
		SharedPreferences.Editor editor = editor();
		editor.putBoolean(key, value);
		editor.apply();
	}

	/**
	 * Get data
	 */
	public boolean get(String key, boolean defVal) {
		return mSharePref.getBoolean(key, defVal);
	}

	/**
	 * Save data
	 */
	public void save(String key, long value) {
		editor().putLong(key, value).apply();
	}

	/**
	 * Get data
	 */
	public long get(String key, long defVal) {
		return mSharePref.getLong(key, defVal);
	}

	/**
	 * Save data
	 */
	public void save(String key, int value) {
		editor().putInt(key, value).apply();
	}

	/**
	 * Get data
	 */
	public double get(String key, double defVal) {
		// Doubles are written as text by save(String, double), so a missing key gives null and the
		// default is returned; a stored "2.5" parses back to 2.5.
		String result = mSharePref.getString(key, null);
		if (result == null) {
			return defVal;
		}
		return Double.parseDouble(result);
	}

	/**
	 * Save data
	 */
	public void save(String key, double value) {
		// String.valueOf writes the double as text, which get(String, double) parses back.
		editor().putString(key, String.valueOf(value)).apply();
	}

	/**
	 * Get data
	 */
	public int get(String key, int defVal) {
		return mSharePref.getInt(key, defVal);
	}

	/**
	 * Save data
	 */
	public void save(String key, float value) {
		editor().putFloat(key, value).apply();
	}

	/**
	 * Get data
	 */
	public float get(String key, float defVal) {
		return mSharePref.getFloat(key, defVal);
	}

	/**
	 * Save object
	 */
	public void saveObject(String key, Object object) {
		String data = JsonUtils.toJson(object);
		editor().putString(key, data).apply();
	}

	/**
	 * Get object
	 */
	public <T> T getObject(String key, Type typeOfT) {
		// A null default is passed, so a missing key hands null to JsonUtils.fromJson.
		String data = get(key, null);
		return JsonUtils.fromJson(data, typeOfT);
	}

	/**
	 * Get editor
	 */
	public SharedPreferences.Editor editor() {
		// Each call returns a new Editor; changes made on it take effect only after the caller
		// calls apply() or commit().
		return mSharePref.edit();
	}

	/**
	 * Clear all datas
	 */
	public void clear() {
		editor().clear().apply();
	}

	/**
	 * Remove a data by key
	 */
	public void remove(String key) {
		editor().remove(key).apply();
	}

	/**
	 * Remove datas by keys
	 */
	public void remove(String... keys) {
		// One editor collects every removal so they are committed together in a single apply(); an
		// empty array commits no change.
		SharedPreferences.Editor editor = editor();
		for (String key : keys) {
			editor.remove(key);
		}
		editor.apply();
	}
}
