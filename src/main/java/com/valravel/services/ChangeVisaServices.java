/*
 * Turns a change request held in a map into one JSON document and submits it through
 * ServicesClient. visa takes the first XK_QZBG row, converts it with the inbound or outbound
 * header converter, converts optional goods and container lists, and nests those child tables
 * under the header row's "table" array. The msbmm field is shared state: visa sets it before
 * conversion and convertsqd2JsonForinPort reads it, so calling a header converter directly uses
 * whatever value the last visa call left.
 */
package com.valravel.services;

import android.util.Log;

import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.services.mclient.ServicesClient;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeVisaServices {
	/**
	 * Renders YJSJ as year-month-day and 24-hour time to the second.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Copied from visa's sbmm argument and written out as SBMM.
	 */
	private String msbmm;

	/**
	 * Returns "" when the XK_QZBG list is missing or empty, or when its first element is null;
	 * otherwise returns the setData reply.
	 */
	public String visa(Map map, boolean isinport, String sbmm)
			throws JSONException {
		msbmm = sbmm;
		String result = "";
		List sqdlist = (List) map.get("XK_QZBG");
		if (sqdlist == null || sqdlist.size() < 1) {
			return "";

		}
		// Only the first header row is sent; any further rows in the list are ignored.
		XK_QZBG sq = (XK_QZBG) sqdlist.get(0);
		List<XK_QZBGHW> hw = null;
		List<XK_QZBGJZX> jzx = null;
		// An absent key leaves the list null, and the converters turn null into no child table.
		if (map.containsKey("XK_QZBGHW")) {
			hw = (List) map.get("XK_QZBGHW");
		}
		if (map.containsKey("XK_QZBGJZX")) {
			jzx = (List) map.get("XK_QZBGJZX");
		}

		if (sq != null) {
			JSONObject XK_QZBG_row;
			if (isinport)
				XK_QZBG_row = convertsqd2JsonForinPort(sq);
			else
				XK_QZBG_row = convertsqd2JsonForoutPort(sq);

			JSONObject XK_QZBG1 = new JSONObject();
			XK_QZBG1.put("tableName", "XK_QZBG");
			XK_QZBG1.put("row", XK_QZBG_row);

			// Resulting shape: {"table":{"tableName":"XK_QZBG","row":{header fields, optional
			// "table":[child tables]}}}.
			JSONObject datas = new JSONObject();
			datas.put("table", XK_QZBG1);

			JSONArray hws = converthw2JSon(hw);
			JSONObject hwdata = null;
			JSONArray jzxs = convertjzx2JSon(jzx);
			JSONObject jzxdata = null;
			if (hws != null) {
				hwdata = new JSONObject();
				hwdata.put("tableName", "XK_QZBGHW");
				hwdata.put("row", hws);
			}

			if (jzxs != null) {
				jzxdata = new JSONObject();
				jzxdata.put("tableName", "XK_QZBGJZX");
				jzxdata.put("row", jzxs);
			}

			// 子表附加到主表行的 "table" 字段
			if ((hwdata == null) && (jzxdata != null)) {
				JSONArray subtables = new JSONArray();
				subtables.put(jzxdata);
				XK_QZBG_row.put("table", subtables);
			}

			if ((hwdata != null) && (jzxdata != null)) {
				JSONArray subtables = new JSONArray();
				subtables.put(hwdata);
				subtables.put(jzxdata);
				XK_QZBG_row.put("table", subtables);
			}

			if ((hwdata != null) && (jzxdata == null)) {
				JSONArray subtables = new JSONArray();
				subtables.put(hwdata);
				XK_QZBG_row.put("table", subtables);
			}

			ServicesClient client = new ServicesClient();
			Log.i("网络提交datas=---", "网络提交datas=--================== "
					+ datas.toString());
			// The service code is DU009 for inbound and DU010 for outbound; the body is the same
			// apart from the header fields.
			if (isinport)
				result = client.setData("DU009", datas.toString());
			else
				result = client.setData("DU010", datas.toString());
		}
		return result;
	}

	/**
	 * Numeric header fields are sent as strings, so a QCS of 3 becomes "3". SJLY is always "0".
	 * YJSJ must be set, because formatting null throws.
	 */
	public JSONObject convertsqd2JsonForinPort(XK_QZBG sq)
			throws JSONException {
		JSONObject js = new JSONObject();
		js.put("CBSBH", sq.getCBSBH());
		js.put("YYDM", sq.getYYDM());
		js.put("YJSJ", format.format(sq.getYJSJ()));
		js.put("QCS", String.valueOf(sq.getQCS()));
		js.put("HCS", String.valueOf(sq.getHCS()));
		js.put("HCSL", String.valueOf(sq.getHCSL()));
		js.put("SFDQQZ", String.valueOf(sq.getSFDQQZ()));
		js.put("GKBH", sq.getGKBH());
		js.put("TKBWDM", sq.getTKBWDM());

		js.put("SZKL", String.valueOf(sq.getSZKL()));
		js.put("BGKL", String.valueOf(sq.getBGKL()));
		js.put("BCSL", String.valueOf(sq.getBCSL()));
		js.put("BGBC", String.valueOf(sq.getBGBC()));
		js.put("SJLY", "0");
		js.put("SBMM", msbmm);
		return js;
	}

	/**
	 * Outbound rows are the inbound fields plus XYSLJGDM.
	 */
	public JSONObject convertsqd2JsonForoutPort(XK_QZBG sq)
			throws JSONException {
		JSONObject js = convertsqd2JsonForinPort(sq);
		js.put("XYSLJGDM", sq.getXYSLJGDM());
		return js;

	}

	/**
	 * Returns null for a null or empty list so visa leaves out the goods table. Unlike the header
	 * fields, numbers here stay JSON numbers.
	 */
	public JSONArray converthw2JSon(List<XK_QZBGHW> hws) throws JSONException {
		JSONArray jsa = null;
		if (hws == null)
			return null;
		if (hws.size() == 0)
			return null;
		jsa = new JSONArray();
		for (XK_QZBGHW hw : hws) {
			JSONObject hwrow = new JSONObject();
			hwrow.put("KHZLDM", hw.getKHZLDM());
			hwrow.put("SZHL", hw.getSZHL());
			hwrow.put("BGHL", hw.getBGHL());
			hwrow.put("SFWXP", hw.getSFWXP());
			hwrow.put("JTPMDM", hw.getJTPMDM());

			jsa.put(hwrow);
		}
		return jsa;
	}

	/**
	 * Same contract as converthw2JSon, applied to container rows; null or empty input yields null.
	 */
	public JSONArray convertjzx2JSon(List<XK_QZBGJZX> hws) throws JSONException {
		JSONArray jsa = null;
		if (hws == null)
			return null;
		if (hws.size() == 0)
			return null;
		jsa = new JSONArray();
		for (XK_QZBGJZX jsx : hws) {
			JSONObject hwrow = new JSONObject();
			hwrow.put("JZXZLDM", jsx.getJZXZLDM());
			hwrow.put("KXSL", jsx.getKXSL());
			hwrow.put("ZXSL", jsx.getZXSL());

			jsa.put(hwrow);
		}
		return jsa;
	}

}
