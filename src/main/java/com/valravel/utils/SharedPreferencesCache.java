/*
 * Static helpers that store and read strings in private SharedPreferences files. cacheSave writes
 * to "visapreloader", while cacheGet and both clearCache methods use "preloader". The user-info
 * methods read and write "userInfo". Writes use commit, which blocks until the value is stored.
 */
package com.valravel.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesCache {

	public static void cacheSave(String CacheKey, String dataReceive,
			Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"visapreloader", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CacheKey, dataReceive);
		editor.commit();
	}

	/**
	 * Returns defValue when the key is absent, and an empty string if the lookup throws, because
	 * the exception is swallowed after value was set to "".
	 */
	public static String cacheGet(String CacheKey, String defValue,
			Context context) {

		String value = "";
		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("preloader",
							Context.MODE_PRIVATE);
			value = sharedPreferences.getString(CacheKey, defValue);
		} catch (Exception e) {

		}

		return value;

	}

	/**
	 * Reads from the "userInfo" file with the same defaults and exception handling as cacheGet.
	 */
	public static String cacheGetUserInfo(String CacheKey, String defValue,
			Context context) {

		String value = "";
		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(
							"userInfo",
							Context.MODE_PRIVATE);
			value = sharedPreferences.getString(CacheKey, defValue);
		} catch (Exception e) {

		}

		return value;

	}

	/**
	 * Same lookup as cacheGetUserInfo on the "userInfo" file.
	 */
	public static String UserInfocacheGet(String CacheKey, String defValue,
			Context context) {

		String value = "";
		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences(
							"userInfo",
							Context.MODE_PRIVATE);
			value = sharedPreferences.getString(CacheKey, defValue);
		} catch (Exception e) {

		}

		return value;

	}

	public static void UserInfocacheSave(String CacheKey, String dataReceive,
			Context context) {

		SharedPreferences sharedPreferences = context
				.getSharedPreferences(
						"userInfo",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CacheKey, dataReceive);
		editor.commit();
	}

	/**
	 * Stores an empty string instead of removing the key, so a later cacheGet returns "" rather
	 * than its defValue.
	 */
	public static void clearCache(String CacheKey, Context context) {

		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("preloader",
							Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString(CacheKey, "");
			editor.commit();
		} catch (Exception e) {

		}

	}

	/**
	 * Removes every key in "preloader"; the other files are left as they are.
	 */
	public static void clearCache(Context context) {

		try {
			SharedPreferences sharedPreferences = context
					.getSharedPreferences("preloader",
							Context.MODE_PRIVATE);

			sharedPreferences.edit().clear().commit();
		} catch (Exception e) {

		}

	}

}
