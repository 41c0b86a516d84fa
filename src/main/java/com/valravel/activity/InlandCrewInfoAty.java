/*
 * Shows the details of one crew member on board, filled first from a ShipCrewBean passed in the
 * starting intent and optionally refreshed from the remote service. initView runs once the
 * annotated views are bound and copies the bean's fields into the text views. loadData runs off
 * the main thread, sends request DS044 with the ZCCYZJ parameter and hands the raw reply to
 * analisysLoadData, which runs on the UI thread and overwrites the same views. Both paths map the
 * RZLX code to the same three labels.
 */
package com.valravel.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.model.ResultBase;
import com.valravel.model.ShipCrewBean;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.GsonRequestUtils;
import com.valravel.utils.StringUtils;

import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在船船员详细
 */
@EActivity(R.layout.aty_inland_crew_info)
public class InlandCrewInfoAty extends BaseActivity {

	// 标题
	@ViewById(R.id.txt_title_tab)
	TextView txt_title_tab;
	// 证件号码
	@ViewById(R.id.txt_idcar_num)
	TextView txt_idcar_num;
	// 船员姓名
	@ViewById(R.id.txt_crew_name)
	TextView txt_crew_name;
	// 船上职务
	@ViewById(R.id.txt_shippost)
	TextView txt_shippost;
	// 任职类别
	@ViewById(R.id.txt_office_type)
	TextView txt_office_type;
	// 适任证书号码
	@ViewById(R.id.txt_coc_number)
	TextView txt_coc_number;
	// 适任证书等级
	@ViewById(R.id.txt_coc_level)
	TextView txt_coc_level;
	// 适任证书职务
	@ViewById(R.id.txt_coc_post)
	TextView txt_coc_post;
	// 签发日期
	@ViewById(R.id.txt_issue_date)
	TextView txt_issue_date;
	// 截至日期
	@ViewById(R.id.txt_deadline)
	TextView txt_deadline;
	// 上船日期
	@ViewById(R.id.txt_aboard_date)
	TextView txt_aboard_date;
	// 上船口岸
	@ViewById(R.id.txt_aboard_port)
	TextView txt_aboard_port;
	

	// 查询船员详细的参数
	private String ZCCYZJ = "";
	
	// 传入的船员信息
	private ShipCrewBean bean;
	
	@AfterViews
	void initView(){
		txt_title_tab.setText("在船船员详细");
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			bean = bundle.getParcelable("bean");
			// Appending "" turns each getter result into a String for setText; with this
			// conversion a null value displays as the text null.
			txt_idcar_num.setText(bean.getSFZHM()+"");
			txt_crew_name.setText(bean.getXM()+"");
			txt_shippost.setText(bean.getCSZW()+"");
			// Only codes 0, 1 and 2 set a label; any other value, or null, leaves txt_office_type
			// with its layout text, since the comparisons call equals on the literal.
			if("0".equals(bean.getRZLX())){
				txt_office_type.setText("正常任职 ");
			}else if("1".equals(bean.getRZLX())){
				txt_office_type.setText("任职见习职务");
			}else if("2".equals(bean.getRZLX())){
				txt_office_type.setText("任职GMDSS相关职务");
			}
			txt_coc_number.setText(bean.getSRZHM()+"");
			txt_coc_level.setText(bean.getDJ()+"");
			txt_coc_post.setText(bean.getZW()+"");
			// Non-empty dates are cut to their first ten characters, the date part of a longer
			// date-time string; empty or null dates show as blank.
			txt_issue_date.setText(StringUtils.isEmpty(bean.getQFRQ())? "" : bean.getQFRQ().substring(0, 10)+"");
			txt_deadline.setText(StringUtils.isEmpty(bean.getJZRQ())? "" : bean.getJZRQ().substring(0, 10)+"");
			txt_aboard_date.setText(StringUtils.isEmpty(bean.getSCRQ())? "" : bean.getSCRQ().substring(0, 10)+"");
			txt_aboard_port.setText(bean.getSCGKMC()+"");
		}
	}
	
	@Background
	void loadData() {

		ServicesClient service = new ServicesClient();
		String requestCode = "DS044";
		JSONObject body;

		try {
			body = new JSONObject();
			// The request body is a one-key JSON object, for example {"ZCCYZJ":""} while the field
			// keeps its initial value.
			body.put("ZCCYZJ", ZCCYZJ);

			String strResult = service.getData(requestCode, body.toString());
			Log.i("船员详细result", strResult);

			// Although called from the worker thread, analisysLoadData is annotated @UiThread, so
			// the generated code posts it to the main thread where the views may be touched.
			analisysLoadData(strResult);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keeps the current view contents when the reply is empty, fails to parse or is not marked
	 * successful.
	 */
	@UiThread
	void analisysLoadData(String result) {

		if (StringUtils.isEmpty(result))
			return;

		String resultStr = result;
		try {
			ResultBase resultObj = ResultBase.parse(resultStr);
			if (!resultObj.Success()) {
				return;
			}

			// The row is serialized again with the shared Gson instance and reparsed as a
			// JSONObject so fields can be read by key; optString gives "" for any absent key.
			String json = GsonRequestUtils.gson.toJson(resultObj.getRow());
			JSONObject jsonObj = new JSONObject(json);

			String SFZHM = jsonObj.optString("SFZHM");
			String XM = jsonObj.optString("XM");
			String CSZWDM = jsonObj.optString("CSZWDM");
			String CSZW = jsonObj.optString("CSZW");
			String RZLX = jsonObj.optString("RZLX");
			String SRZLB = jsonObj.optString("SRZLB");
			String SRZHM = jsonObj.optString("SRZHM");
			String DJ = jsonObj.optString("DJ");
			String ZW = jsonObj.optString("ZW");
			String QFRQ = jsonObj.optString("QFRQ");
			String JZRQ = jsonObj.optString("JZRQ");
			String SCRQ = jsonObj.optString("SCRQ");
			String SCGKMC = jsonObj.optString("SCGKMC");

			txt_idcar_num.setText(SFZHM);
			txt_crew_name.setText(XM);
			txt_shippost.setText(CSZW);
			if("0".equals(RZLX)){
				txt_office_type.setText("正常任职 ");
			}else if("1".equals(RZLX)){
				txt_office_type.setText("任职见习职务");
			}else if("2".equals(RZLX)){
				txt_office_type.setText("任职GMDSS相关职务");
			}
			txt_coc_number.setText(SRZHM);
			txt_coc_level.setText(DJ);
			txt_coc_post.setText(ZW);
			// Unlike initView, dates from the reply are shown in full, not cut to ten characters.
			txt_issue_date.setText(QFRQ);
			txt_deadline.setText(JZRQ);
			txt_aboard_date.setText(SCRQ);
			txt_aboard_port.setText(SCGKMC);

		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
