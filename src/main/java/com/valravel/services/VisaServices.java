/*
 * Sends a visa application to the server as JSON. visa takes the first XK_QZSQ record from the map
 * as the main row, plus any XK_QZSQHW cargo and XK_QZSQJZX container lists. Each list becomes an
 * array of row objects, and those arrays are nested inside the main row under "table". The main
 * row is wrapped as the single table of the request and posted with code DU004 for in-port or
 * DU005 for out-port. The declaration code reaches the main row through the msbmm field, so visa
 * sets it before the converters run.
 */
package com.valravel.services;

import android.util.Log;

import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.services.mclient.ServicesClient;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签证数据提交服务器
 * 
 */
public class VisaServices {

	/**
	 * Set at the start of each visa call and written as SBMM by the main-row converters.
	 */
	private String msbmm;
	/**
	 * Shared pattern for YJSJ: four-digit year, month and day, then 24-hour time to the second.
	 */
	private static final SimpleDateFormat format = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * 签证提交
	 * 
	 * @param map
	 *            XK_QZSQ 签证申请数据
	 * @param isinport
	 *            进港/出港 标识
	 */
	public String visa(Map map, boolean isinport, String sbmm)
			throws JSONException {
		msbmm = sbmm;
		Log.v("sbmm", "传入vs的sbmm-->" + sbmm);
		String result = "";
		List sqdlist = (List) map.get("XK_QZSQ");
		// With no list, an empty list or a null first record, nothing is sent and an empty string
		// is returned.
		if (sqdlist != null && sqdlist.size() >= 1) {
			XK_QZSQ sq = (XK_QZSQ) sqdlist.get(0);
			List<XK_QZSQHW> hw = null;
			List<XK_QZSQJZX> jzx = null;
			// Sub-table lists are optional; a missing key leaves the list null, and the converters
			// then return null.
			if (map.containsKey("XK_QZSQHW")) {
				hw = (List) map.get("XK_QZSQHW");
			}
			if (map.containsKey("XK_QZSQJZX")) {
				jzx = (List) map.get("XK_QZSQJZX");
			}
			if (sq != null) {

				JSONObject XK_QZSQ_row;
				if (isinport) {
					XK_QZSQ_row = convertsqd2JsonForinPort(sq);
				} else {

					XK_QZSQ_row = convertsqd2JsonForoutPort(sq);
				}
				// 构造transation rsp
				JSONObject XK_QZSQ1 = new JSONObject();
				XK_QZSQ1.put("tableName", "XK_QZSQ");
				XK_QZSQ1.put("row", XK_QZSQ_row);
				// 构造data
				JSONObject datas = new JSONObject();
				datas.put("table", XK_QZSQ1);

				JSONArray hws1 = null;
				JSONObject hwdata = null;
				hws1 = converthw2JSon(hw);

				JSONArray jzxs1 = null;
				JSONObject jzxdata = null;
				jzxs1 = convertjzx2JSon(jzx);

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
				// The sub-table array goes into XK_QZSQ_row after that row was placed in datas,
				// and the request carries it because datas holds that same row object. Cargo comes
				// before containers; for example, two cargo rows and no containers give table:
				// [{tableName XK_QZSQHW, row: [two rows]}].
				if (hwdata != null || jzxdata != null) {
					if (hwdata == null && jzxdata != null) {
						JSONArray subtables = new JSONArray();
						subtables.put(jzxdata);
						XK_QZSQ_row.put("table", subtables);
					}
					if (hwdata != null && jzxdata != null) {
						JSONArray subtables = new JSONArray();
						subtables.put(hwdata);
						subtables.put(jzxdata);
						XK_QZSQ_row.put("table", subtables);
					}
					if (hwdata != null && jzxdata == null) {
						JSONArray subtables = new JSONArray();
						subtables.put(hwdata);
						XK_QZSQ_row.put("table", subtables);
					}

				}
				ServicesClient client = new ServicesClient();
				Log.i("网络提交datas=---", "网络提交datas=--================== "
						+ datas.toString());
				if (isinport) {
					result = client.setData("DU004", datas.toString());
				} else {
					result = client.setData("DU005", datas.toString());
				}
				Log.i("网络提交result=---", "网络提交result=--================== "
                    + result);
			}
		}
		return result;
	}

	/**
	 * 签证申请表 主表 进港
	 * 
	 * @param sq
	 * @return
	 * @throws JSONException
	 */
	public JSONObject convertsqd2JsonForinPort(XK_QZSQ sq)
			throws JSONException {
		JSONObject js = new JSONObject();
		js.put("SQDZJ", sq.getSQDZJ());
		js.put("CBSBH", sq.getCBSBH());
		js.put("SLJGDM", sq.getSLJGDM());
		// Numeric fields are sent as strings through String.valueOf, while YJSJ is formatted with
		// the shared pattern.
		js.put("YJSJ", format.format(sq.getYJSJ()));
		js.put("QCS", String.valueOf(sq.getQCS()));
		js.put("HCS", String.valueOf(sq.getHCS()));
		js.put("HCSL", String.valueOf((sq.getHCSL())));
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
	 * 签证申请表 主表 出港
	 * 
	 * @param sq
	 * @return
	 * @throws JSONException
	 */
	public JSONObject convertsqd2JsonForoutPort(XK_QZSQ sq)
			throws JSONException {
		// An out-port row is the in-port row plus XYSLJGDM.
		JSONObject js = convertsqd2JsonForinPort(sq);
		js.put("XYSLJGDM", sq.getXYSLJGDM());
		return js;
	}

	/**
	 * 签证申请表 货物表
	 * 
	 * @param hws
	 * @return
	 * @throws JSONException
	 */
	public JSONArray converthw2JSon(List<XK_QZSQHW> hws) throws JSONException {
		JSONArray jsa = null;
		// A null or empty list gives null rather than an empty array, so visa omits that
		// sub-table.
		if (hws != null && hws.size() != 0) {
			jsa = new JSONArray();
			for (XK_QZSQHW hw : hws) {
				JSONObject hwrow = new JSONObject();
				// Cargo values are put as the getters return them, without the string conversion
				// used in the main row.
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
	 * 签证申请表 集装箱表
	 * 
	 * @param hws
	 * @return
	 * @throws JSONException
	 */
	public JSONArray convertjzx2JSon(List<XK_QZSQJZX> hws) throws JSONException {
		JSONArray jsa = null;
		// The same null rule holds here: a missing or empty container list yields null and no
		// container sub-table.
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
}
