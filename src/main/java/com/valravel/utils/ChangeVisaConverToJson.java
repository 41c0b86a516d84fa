/*
 * Turns a map of change-visa lists into a JSON string. Only the first XK_QZBG record is used;
 * ChangeVisaServices converts it to a row object, which is wrapped as
 * {"table":{"tableName":"XK_QZBG","row":...}}. Goods and container arrays are wrapped the same way
 * and attached as a "table" array inside that row. The method returns null when there is no
 * record.
 */
package com.valravel.utils;

import android.util.Log;

import com.valravel.model.XK_QZBG;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;
import com.valravel.services.ChangeVisaServices;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将变更签证数据转换成JSON数据
 */
public class ChangeVisaConverToJson {
	
	public String convert(Map map) throws JSONException{
		JSONObject datas = null;//定义变量存放最终转换后的JSON数据
		ChangeVisaServices vs = new ChangeVisaServices();//创建变更签证服务对象
		List sqdlist = (List) map.get("XK_QZBG");
		// Any records after the first are ignored.
		if(sqdlist!=null&&sqdlist.size()>=1){//只取第一条申请单数据
			XK_QZBG sq = (XK_QZBG) sqdlist.get(0);//获取申请单
			List<XK_QZBGHW> hw = null;//货物列表
			List<XK_QZBGJZX> jzxs = null;//集装箱列表
			if(map.containsKey("XK_QZBGHW")){
				// Either list stays null when its key is missing and is passed to the converters
				// as null.
				hw = (List<XK_QZBGHW>) map.get("XK_QZBGHW");
			}
			if(map.containsKey("XK_QZBGJZX")){
				jzxs = (List<XK_QZBGJZX>) map.get("XK_QZBGJZX");
			}

			if(sq!=null){//判断申请单是否存在
				JSONObject XK_QZBG_row = vs.convertsqd2JsonForinPort(sq);
				JSONObject XK_QZBG = new JSONObject();
				XK_QZBG.put("tableName", "XK_QZBG");
				XK_QZBG.put("row", XK_QZBG_row);
				datas = new JSONObject();
				datas.put("table", XK_QZBG);
				
				JSONArray hws = vs.converthw2JSon(hw);//将货物数据转换成数组
				JSONObject hwdata = null;
				JSONArray jzxs1 = vs.convertjzx2JSon(jzxs);//将集装箱数据转换成数组
				JSONObject jzxdata = null;
				
				if(hws!=null){
					hwdata = new JSONObject();
					hwdata.put("tableName", "XK_QZBGHW");
					hwdata.put("row", hws);
				}
				if(jzxs1!=null){
					jzxdata = new JSONObject();
					jzxdata.put("tableName", "XK_QZBGJZX");
					jzxdata.put("row", jzxs1);
				}
				
				
				// Exactly one of these three branches runs when at least one array exists; when
				// neither exists, the row gets no "table" key.
				if(hwdata==null&&jzxdata!=null){//判断货物数据是否为空，为空集装箱不为空
					JSONArray table_data = new JSONArray();
					table_data.put(jzxdata);
					// The row was already placed in XK_QZBG above; JSONObject keeps that same
					// object, so this addition still appears in the output.
					XK_QZBG_row.put("table", table_data);
				}
				if(hwdata!=null&&jzxdata!=null){
					JSONArray table_data = new JSONArray();
					// When both arrays exist, the container table comes before the goods table.
					table_data.put(jzxdata);//把集装箱数据放入table数组中
					table_data.put(hwdata);//把货物数据放入table数组中
					XK_QZBG_row.put("table", table_data);//把tables数组放入变更签证申请单数据中
				}
				if(hwdata!=null&&jzxdata==null){//判断集装箱数据是否为空，为空货物数据不为空
					JSONArray table_data = new JSONArray();
					table_data.put(hwdata);
					XK_QZBG_row.put("table", table_data);
				}
			}
		}
		// String.valueOf logs the text "null" when no record was found.
		Log.v("json数据", "json数据=--==================-"+String.valueOf(datas));
		return datas==null?null:datas.toString();
	}


}
