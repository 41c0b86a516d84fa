/*
 * Sends a request to cancel a visa to the server as JSON. visa takes the first XK_QZCX record from
 * the map and builds a row from it. It wraps the row as
 * {"table":{"tableName":"XK_QZCX","row":...}} and posts it with code DU011 for in-port or DU012
 * for out-port, returning the server's reply.
 */
package com.valravel.services;

import android.util.Log;

import com.valravel.model.XK_QZCX;
import com.valravel.services.mclient.ServicesClient;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 撤销签证数据提交服务器
 * 
 */
public class RepealVisaSqdService {
	/**
	 * Declaration code stored by visa for convertsqd2JsonForinPort to write as SBMM.
	 */
	private String msbmm;

	/**
	 * 撤销签证提交
	 * 
	 * @param map
	 *            XK_QZCX 撤销签证数据
	 * @param isinport
	 *            进港/出港 标识
	 */
	public String visa(Map map, boolean isinport, String sbmm)
			throws JSONException {
		msbmm = sbmm;
		String result = "";
			List sqdlist = (List) map.get("XK_QZCX");
			// An absent or empty list, or a null first record, skips the request and returns an
			// empty string; records after the first are ignored.
			if (sqdlist != null && sqdlist.size() >= 1) {
				XK_QZCX sq = (XK_QZCX) sqdlist.get(0);
				if (sq != null) {
							JSONObject XK_QZCX_row = convertsqd2JsonForinPort(sq);
							// 构造transation rsp
							JSONObject XK_QZCX1 = new JSONObject();
							XK_QZCX1.put("tableName", "XK_QZCX");
							XK_QZCX1.put("row", XK_QZCX_row);
							// 构造data
							JSONObject datas = new JSONObject();
							datas.put("table", XK_QZCX1);

							ServicesClient client = new ServicesClient();
							Log.i("网络提交datas=---",
									"网络提交datas=--================== "
											+ datas.toString());
                            if(isinport){
                                result = client.setData("DU011", datas.toString());
                            }else{
                                result = client.setData("DU012", datas.toString());
                            }

						}
			
		}
		return result;
	}

	/**
	 * 撤销签证表（进港、出港共用）
	 * 
	 * @param sq
	 * @return
	 * @throws JSONException
	 */
	public JSONObject convertsqd2JsonForinPort(XK_QZCX sq)
			throws JSONException {
		JSONObject js = new JSONObject();
		js.put("CBSBH", sq.getCBSBH());
		js.put("YYDM", sq.getYYDM());
		js.put("SJLY", "0");
		// Depends on msbmm having been set by a prior visa call.
		js.put("SBMM", msbmm);
		return js;
	}
}
