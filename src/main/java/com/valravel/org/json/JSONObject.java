package com.valravel.org.json;

/**
 * 货物类表单读服务器回包用的 JSON 对象（只读：has、getInt、getString、getJSONObject）。
 * 解析交给平台的 org.json，错误统一转成本包的 JSONException。
 */
public class JSONObject {

	private final org.json.JSONObject obj;

	public JSONObject(String source) throws JSONException {
		try {
			obj = new org.json.JSONObject(source);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		} catch (NullPointerException e) {
			throw new JSONException("JSON text is null");
		}
	}

	private JSONObject(org.json.JSONObject obj) {
		this.obj = obj;
	}

	public boolean has(String key) {
		return obj.has(key);
	}

	/**
	 * 数字或数字字符串都可。
	 */
	public int getInt(String key) throws JSONException {
		try {
			return obj.getInt(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	/**
	 * 非字符串的值取其文本。
	 */
	public String getString(String key) throws JSONException {
		try {
			return obj.getString(key);
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	public JSONObject getJSONObject(String key) throws JSONException {
		try {
			return new JSONObject(obj.getJSONObject(key));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
	}

	@Override
	public String toString() {
		return obj.toString();
	}
}
