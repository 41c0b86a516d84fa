/*
 * Keeps a map of integer keys to integer counts per path in SharedPreferences, stored as a JSON
 * object string whose keys carry a leading underscore. getData parses that string back into a map,
 * save writes a whole map, update rewrites only keys already stored and falls back to save when
 * nothing is stored, and delete clears the entry for the path.
 */
package com.valravel.upload.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FileService {
	private SharedPreferences sp;

	public FileService(Context context,SharedPreferences spc) {
		sp=spc;
	}

	/**
	 * 获取每条线程已经下载的文件长度
	 */
	public Map<Integer, Integer> getData(String path) {
		Map<Integer, Integer> data = new HashMap<Integer, Integer>();
		String json = sp.getString(path, "");
		if (!json.equals("")) {
			try {
				JSONObject jsonObj = new JSONObject(json);
				Iterator it = jsonObj.keys();
				while (it.hasNext()) {
					String key = it.next().toString();
					String value = jsonObj.getString(key);
					// Strips the underscore prefix, so "_3" becomes key 3; a non-numeric key or
					// value throws NumberFormatException, which is not caught here.
					key = key.replace("_", "");
					data.put(Integer.parseInt(key), Integer.parseInt(value));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return data;
	}
	/**
	 * 保存每条线程已经下载的文件长度
	 */

	public void save(String path, Map<Integer, Integer> map) {
		StringBuffer datas = new StringBuffer();
		for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
			// The first entry gets no leading comma, so {1=100, 2=50} is written as
			// {_1:100,_2:50}.
			if (datas.toString().equals("")) {
				datas.append("_" + entry.getKey() + ":" + entry.getValue());
			} else {
				datas.append(",_" + entry.getKey() + ":" + entry.getValue());
			}
		}
		// An empty map writes nothing, leaving any earlier record for this path in place.
		if (!datas.toString().equals("")) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(path, "{" + datas.toString() + "}");
			editor.commit();
		}
	}

	/**
	 * 实时更新每条线程已经下载的文件长度
	 */
	public void update(String path, Map<Integer, Integer> map) {
		try {
			StringBuffer datas = new StringBuffer();
			String json = sp.getString(path, "");
			if (!json.equals("")) {
				JSONObject jsonObj = new JSONObject(json);
				for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
					Iterator it = jsonObj.keys();
					while (it.hasNext()) {
						String key = it.next().toString();
						String realkey = key.replace("_", "");
						// Only keys already present in the stored JSON are replaced; entries new
						// to the map are not added.
						if(entry.getKey().toString().equals(realkey)){
							jsonObj.put(key, entry.getValue());
						}
					}
				}
				SharedPreferences.Editor editor = sp.edit();
				editor.putString(path, jsonObj.toString());
				editor.commit();
			}else{
				save(path, map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 清除保存的下载记录
	 */
	public void delete(String path){
		SharedPreferences.Editor editor = sp.edit();
		// A null value removes the key from SharedPreferences, so getData then returns an empty
		// map.
		editor.putString(path, null);
		editor.commit();
	}
}
