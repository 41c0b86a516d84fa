package com.valravel.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

/**
 * 服务器回包 {"result":1,"info":"...","datas":{"table":{"row":...}}}。
 * result 为 1（数字或字符串）即成功；row 原样保留（JsonElement），调用方用 Gson 再转。
 */
public class ResultBase {

	protected String result;
	protected String info;
	protected JsonElement row;

	/**
	 * 非 JSON 对象的文本（如 "null"）抛出运行时异常，由调用方捕获。
	 */
	public static ResultBase parse(String json) throws IOException {
		return fill(new ResultBase(), json);
	}

	protected static <T extends ResultBase> T fill(T base, String json) {
		JsonObject obj = JsonParser.parseString(json).getAsJsonObject();
		base.result = text(obj.get("result"));
		base.info = text(obj.get("info"));
		JsonElement datas = obj.get("datas");
		if (datas != null && datas.isJsonObject()) {
			JsonElement table = datas.getAsJsonObject().get("table");
			if (table != null && table.isJsonObject()) {
				base.row = table.getAsJsonObject().get("row");
			}
		}
		return base;
	}

	private static String text(JsonElement e) {
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	public boolean Success() {
		return "1".equals(result);
	}

	public String getResult() {
		return result;
	}

	public String getInfo() {
		return info;
	}

	public JsonElement getRow() {
		return row;
	}
}
