/*
 * Builds the JSON request text for three kinds of records (an application, a change and a query)
 * from a map of model lists keyed by table name. convert chooses the branch by which key the map
 * holds, checking XK_QZSQ, then XK_QZBG, then treating anything else as XK_QZCX. It reads only the
 * first element of the main list and wraps it as {"table":{"tableName":...,"row":...}}. The
 * main-row helpers build that row, and the cargo and container helpers build child rows, which
 * convert nests inside the main row under "table". The sbmm argument is kept in a field so the row
 * helpers can add it as SBMM.
 */
package com.valravel.utils;

import android.util.Log;

import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.model.XK_QZCX;
import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据封装和转换为Json类
 */
public class ConvertToJson {

	/**
	 * Shared by every instance; turns each YJSJ date into text in this pattern, with a 24-hour
	 * clock.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Set from the sbmm argument on each convert call and read by the main-row builders as SBMM;
	 * before any convert call it is null, and org.json's put with a null value leaves the key out.
	 */
	private String msbmm;

	/**
	 * Returns "{}" when the map is empty, when the chosen main list is null or empty, or when its
	 * first element is null. isinport picks the in-port row builder or the out-port one, which
	 * adds XYSLJGDM. Elements after the first in the main list are not sent.
	 */
	public String convert(Map map, boolean isinport, String sbmm)
			throws JSONException {
		msbmm = sbmm;
		JSONObject datas = new JSONObject();
		if (!map.isEmpty()) {
			if (map.containsKey("XK_QZSQ")) {
				List sqdlist = (List) map.get("XK_QZSQ");// 获得申请单列表对象
				if (sqdlist != null && sqdlist.size() >= 1) {
					XK_QZSQ sq = (XK_QZSQ) sqdlist.get(0);// 获得申请单对象

					List<XK_QZSQHW> hw = null;
					List<XK_QZSQJZX> jzxs = null;
					if (map.containsKey("XK_QZSQHW")) {
						hw = (List) map.get("XK_QZSQHW");// 获得货物列表对象
					}
					if (map.containsKey("XK_QZSQJZX")) {
						jzxs = (List) map.get("XK_QZSQJZX");// 获得集装箱列表对象
					}

					if (sq != null) {

						JSONObject XK_QZSQ_row = null;
						if (isinport) {
							XK_QZSQ_row = convertsqd2JsonForinPort(sq);
						} else {
							XK_QZSQ_row = convertsqd2JsonForoutPort(sq);
						}

						JSONObject XK_QZSQ = new JSONObject();
						XK_QZSQ.put("tableName", "XK_QZSQ");
						XK_QZSQ.put("row", XK_QZSQ_row);
						// The row object is held by reference in the wrapper, so the child "table"
						// array added to it below still appears in the output.
						datas.put("table", XK_QZSQ);

						// Each helper returns null for a null or empty list, and that null is how
						// a missing child table is detected below.
						JSONArray hws1 = converthw2JSon(hw);// 封装hw
						JSONObject hwdata = null;
						JSONArray jzxs1 = convertjzx2JSon(jzxs);// 封装jzx
						JSONObject jzxdata = null;
						if (hws1 != null) {
							hwdata = new JSONObject();
							hwdata.put("tableName", "XK_QZSQHW");
							hwdata.put("row", hws1);
						}
						if (jzxs1 != null) {
							jzxdata = new JSONObject();
							jzxdata.put("tableName", "XK_QZSQJZX");
							jzxdata.put("row", jzxs1);
						}

						// The three cases put cargo before containers and add the "table" key only
						// when at least one child table exists; e.g. two cargo rows and no
						// containers give row.table = [{"tableName":"XK_QZSQHW","row":[two cargo
						// objects]}].
						JSONArray subtables = null;
						if (hwdata == null && jzxdata != null) {
							subtables = new JSONArray();
							subtables.put(jzxdata);
							XK_QZSQ_row.put("table", subtables);
						}

						if (hwdata != null && jzxdata != null) {
							subtables = new JSONArray();
							subtables.put(hwdata);
							subtables.put(jzxdata);
							XK_QZSQ_row.put("table", subtables);
						}
						if (hwdata != null && jzxdata == null) {
							subtables = new JSONArray();
							subtables.put(hwdata);
							XK_QZSQ_row.put("table", subtables);
						}
					}
				}
			
			 // Logs the whole payload, and does so only in this application branch.
			 Log.v("json数据", "json数据=--==================-" + datas.toString()); 
			} else if (map.containsKey("XK_QZBG")) {
				List sqdlist = (List) map.get("XK_QZBG");// 获得申请单列表对象
				if (sqdlist != null && sqdlist.size() >= 1) {
					XK_QZBG sq = (XK_QZBG) sqdlist.get(0);// 获得申请单对象
					List<XK_QZBGHW> hw = null;
					List<XK_QZBGJZX> jzx = null;
					if (map.containsKey("XK_QZBGHW")) {
						hw = (List) map.get("XK_QZBGHW");// 获得货物列表对象
					}
					if (map.containsKey("XK_QZBGJZX")) {
						jzx = (List) map.get("XK_QZBGJZX");// 获得集装箱列表对象
					}
					if (sq != null) {
						JSONObject XK_QZBG_row = null;
						if (isinport) {
							XK_QZBG_row = convertsqd2JsonForinPortBG(sq);
						} else {
							XK_QZBG_row = convertsqd2JsonForoutPortBG(sq);
						}

						JSONObject XK_QZBG = new JSONObject();
						XK_QZBG.put("tableName", "XK_QZBG");
						XK_QZBG.put("row", XK_QZBG_row);
						datas.put("table", XK_QZBG);

						JSONArray hws1 = converthw2JSonBG(hw);// 封装hw
						JSONObject hwdata = null;
						JSONArray jzxs1 = convertjzx2JSonBG(jzx);// 封装jzx
						JSONObject jzxdata = null;
						if (hws1 != null) {
							hwdata = new JSONObject();
							hwdata.put("tableName", "XK_QZBGHW");
							hwdata.put("row", hws1);
						}
						if (jzxs1 != null) {
							jzxdata = new JSONObject();
							jzxdata.put("tableName", "XK_QZBGJZX");
							jzxdata.put("row", jzxs1);
						}

						JSONArray subtables = null;
						if (hwdata == null && jzxdata != null) {
							subtables = new JSONArray();
							subtables.put(jzxdata);
							XK_QZBG_row.put("table", subtables);
						}
						if (hwdata != null && jzxdata != null) {
							subtables = new JSONArray();
							subtables.put(hwdata);
							subtables.put(jzxdata);
							XK_QZBG_row.put("table", subtables);
						}
						if (hwdata != null && jzxdata == null) {
							subtables = new JSONArray();
							subtables.put(hwdata);
							XK_QZBG_row.put("table", subtables);
						}
					}
				}
			} else {
				// Any map without the first two keys is treated as a query; its row carries only
				// CBSBH, YYDM, the fixed SJLY and SBMM, with no child tables.
				List sqdlist = (List) map.get("XK_QZCX");// 获得许可证查询列表对象
				JSONObject XK_QZCX = new JSONObject();
				if (!sqdlist.isEmpty()) {
					XK_QZCX sq = (XK_QZCX) sqdlist.get(0);// 获得许可证查询对象
					JSONObject js = new JSONObject();
					js.put("CBSBH", sq.getCBSBH());
					js.put("YYDM", sq.getYYDM());
					js.put("SJLY", "0");
					js.put("SBMM", msbmm);
					XK_QZCX.put("row", js);
					XK_QZCX.put("tableName", "XK_QZCX");
					datas.put("table", XK_QZCX);
				}
			}
			// String.valueOf calls JSONObject.toString, giving compact JSON text.
			return String.valueOf(datas);
		} else {
			return String.valueOf(datas);
		}
	}

	/**
	 * 封装许可证申请单
	 */
	public JSONObject convertsqd2JsonForinPort(XK_QZSQ sq)
			throws JSONException {
		// Counts such as QCS, HCS, SZKL, BGKL, BCSL and BGBC are sent as strings, e.g. a QCS of 3
		// becomes "3". SJLY is always "0".
		JSONObject js = new JSONObject();
		js.put("SQDZJ", sq.getSQDZJ());
		js.put("CBSBH", sq.getCBSBH());
		js.put("SLJGDM", sq.getSLJGDM());
		js.put("YJSJ", format.format(sq.getYJSJ()));
		js.put("QCS", String.valueOf(sq.getQCS()));
		js.put("HCS", String.valueOf(sq.getHCS()));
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
	 * 封装许可证申请单
	 */
	public JSONObject convertsqd2JsonForoutPort(XK_QZSQ sq)
			throws JSONException {
		// The out-port row is the in-port row plus XYSLJGDM, so any field added to the in-port
		// builder reaches both.
		JSONObject js = convertsqd2JsonForinPort(sq);
		js.put("XYSLJGDM", sq.getXYSLJGDM());
		return js;
	}

	/**
	 * 批量封装货物
	 */
	public JSONArray converthw2JSon(List<XK_QZSQHW> hws) throws JSONException {
		// Returns null rather than an empty array for a null or empty list, so convert leaves the
		// cargo table out. Rows keep the list order. Values go in as the getters return them,
		// without the String.valueOf step used for the main row.
		JSONArray jsa = null;
		if (hws != null && hws.size() != 0) {
			jsa = new JSONArray();
			for (XK_QZSQHW hw : hws) {
				JSONObject hwrow = new JSONObject();
				hwrow.put("KHZLDM", hw.getKHZLDM());
				hwrow.put("SZHL", hw.getSZHL());
				hwrow.put("BGHL", hw.getBGHL());
				hwrow.put("SFWXP", hw.getSFWXP());
				hwrow.put("JTPMDM", hw.getJTPMDM());
				jsa.put(hwrow);
			}
		}
		return jsa;
	}

	/**
	 * 批量封装集装箱箱型
	 */
	public JSONArray convertjzx2JSon(List<XK_QZSQJZX> hws) throws JSONException {
		// Same null-for-empty rule as the cargo helper; each container row carries JZXZLDM, KXSL
		// and ZXSL in list order.
		JSONArray jsa = null;
		if (hws != null && hws.size() != 0) {
			jsa = new JSONArray();
			for (XK_QZSQJZX jsx : hws) {
				JSONObject hwrow = new JSONObject();
				hwrow.put("JZXZLDM", jsx.getJZXZLDM());
				hwrow.put("KXSL", jsx.getKXSL());
				hwrow.put("ZXSL", jsx.getZXSL());
				jsa.put(hwrow);
			}
		}
		return jsa;
	}

	/**
	 * 变更业务中封装许可证申请单
	 */
	public JSONObject convertsqd2JsonForinPortBG(XK_QZBG sq)
			throws JSONException {
		// Unlike the application row, the change row has no SQDZJ or SLJGDM and carries YYDM
		// instead; the remaining fields are converted the same way.
		JSONObject js = new JSONObject();
		js.put("CBSBH", sq.getCBSBH());
		js.put("YYDM", sq.getYYDM());
		js.put("YJSJ", format.format(sq.getYJSJ()));
		js.put("QCS", String.valueOf(sq.getQCS()));
		js.put("HCS", String.valueOf(sq.getHCS()));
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
	 * 变更业务中封装许可证申请单
	 */
	public JSONObject convertsqd2JsonForoutPortBG(XK_QZBG sq)
			throws JSONException {
		// The change out-port row is the change in-port row plus XYSLJGDM.
		JSONObject js = convertsqd2JsonForinPortBG(sq);
		js.put("XYSLJGDM", sq.getXYSLJGDM());
		return js;
	}

	/**
	 * 变更业务中批量封装货物
	 */
	public JSONArray converthw2JSonBG(List<XK_QZBGHW> hws)
			throws JSONException {
		// Builds the same cargo fields as converthw2JSon, but from change-record cargo, and also
		// returns null for a null or empty list.
		JSONArray jsa = null;
		if (hws != null && hws.size() != 0) {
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
		}
		return jsa;
	}

	/**
	 * 变更业务中批量封装集装箱箱型
	 */
	public JSONArray convertjzx2JSonBG(List<XK_QZBGJZX> hws)
			throws JSONException {
		// Builds the same container fields as convertjzx2JSon, but from change-record containers,
		// and also returns null for a null or empty list.
		JSONArray jsa = null;
		if (hws != null && hws.size() != 0) {
			jsa = new JSONArray();
			for (XK_QZBGJZX jsx : hws) {
				JSONObject hwrow = new JSONObject();
				hwrow.put("JZXZLDM", jsx.getJZXZLDM());
				hwrow.put("KXSL", jsx.getKXSL());
				hwrow.put("ZXSL", jsx.getZXSL());
				jsa.put(hwrow);
			}
		}
		return jsa;
	}

}
