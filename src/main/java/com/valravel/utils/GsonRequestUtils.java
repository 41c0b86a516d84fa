/*
 * One shared Gson, built once at class load, that reads and writes dates as "yyyy-MM-dd HH:mm:ss".
 */
package com.valravel.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonRequestUtils {
	public static Gson gson = null;

	static {
		gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
	}

}
