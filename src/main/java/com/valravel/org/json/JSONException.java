package com.valravel.org.json;

/**
 * 本包 JSON 读取出错（文本不是 JSON 对象、键不存在、值类型不符）。
 */
public class JSONException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JSONException(String message) {
		super(message);
	}
}
