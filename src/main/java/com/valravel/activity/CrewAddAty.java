/*
 * Form screen that adds ship crew entries one at a time and returns them to the caller as the
 * "CrewData" extra. Entering a certificate number and tapping request calls ServicesClient method
 * FS015 on a background thread, and the reply fills the certificate, ID, name and date fields on
 * the UI thread. Picking a port opens SelectProvinceAty_ for a result. Commit checks the required
 * fields, both spinners and a duplicate-duty rule against the incoming crew list, then builds a
 * ShipCrewBean into data and clears the form. The on-screen back button and the hardware back key
 * both finish with RESULT_OK and data.
 */
package com.valravel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.model.JC_ZDMX;
import com.valravel.model.ShipCrewBean;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.SpinnerView;
import com.valravel.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(R.layout.aty_crew_add)
public class CrewAddAty extends BaseActivity {

	@ViewById(R.id.img_left)
	ImageView img_left;

	@ViewById(R.id.edt_cert_no)
	EditText edt_cert_no;

	@ViewById(R.id.txt_cert_level)
	TextView txt_cert_level;

	@ViewById(R.id.txt_cert_duty)
	TextView txt_cert_duty;

	@ViewById(R.id.txt_issueing_date)
	TextView txt_issueing_date;

	@ViewById(R.id.txt_end_date)
	TextView txt_end_date;

	@ViewById(R.id.txt_id_number)
	TextView txt_id_number;

	@ViewById(R.id.txt_crew_name)
	TextView txt_crew_name;

	@ViewById(R.id.llayout_port)
	LinearLayout llayout_port;

	@ViewById(R.id.txt_port)
	TextView txt_port;

	@ViewById(R.id.btn_visa_reports_back)
	Button btn_visa_reports_back;

	@ViewById(R.id.btn_request_data)
	Button btn_request_data;


	@ViewById(R.id.spnview_crew_duty)
	SpinnerView spnview_crew_duty;

	@ViewById(R.id.spnview_duty_type)
	SpinnerView spnview_duty_type;

	/**
	 * Inner spinners taken from the two SpinnerViews in initviews; btn_commit and cleardata both
	 * read them.
	 */
	private Spinner spn_crew_duty;
	private Spinner spn_crew_duty_type;

	/**
	 * CertNo is set in btn_request_data just before getcertinfo reads it on the background thread.
	 */
	private String CertNo;
	/**
	 * Port code and name from the port picker; null until a port is chosen, and copied into every
	 * bean committed afterwards.
	 */
	private String GKBH;
	private String GKMC;
	/**
	 * Codes from the last certificate lookup. cleardata does not reset them, so a bean keeps the
	 * previous lookup's codes unless a new lookup runs.
	 */
	private String cert_level_no;
	private String cert_duty_no;

	private boolean isHighVersion; // Android版本是否不低于API 16
	/**
	 * data holds only crew added on this screen and is what gets returned; lastdata holds the crew
	 * passed in and is used only by CheckDuty.
	 */
	private ArrayList<ShipCrewBean> data = new ArrayList<ShipCrewBean>();
	private ArrayList<ShipCrewBean> lastdata = new ArrayList<ShipCrewBean>();
	private MyDBHelper MyDBHelper;

	@AfterViews
	@SuppressWarnings("unchecked")
	void initviews() {
		MyDBHelper = new MyDBHelper(this);
		data.clear();
		img_left.setVisibility(View.GONE);
		btn_visa_reports_back.setText("返回");
		// View.setBackground exists only from API 16, so setButtonEnable uses
		// setBackgroundDrawable below that level.
		if (Build.VERSION.SDK_INT >= 16) {
			isHighVersion = true;
		} else {
			isHighVersion = false;
		}
		// 获取上一个界面传过来的已有船员数据
		if (this.getIntent().getParcelableArrayListExtra(
				"CrewData") != null) {
			ArrayList<ShipCrewBean> list = new ArrayList<ShipCrewBean>();
			list = this.getIntent().getParcelableArrayListExtra("CrewData");
			lastdata.addAll(list);

		}
		spn_crew_duty = spnview_crew_duty.getSpinner();
		spn_crew_duty_type = spnview_duty_type.getSpinner();

		// Each list puts a "请选择" placeholder at position 0; btn_commit treats it as no choice, and
		// cleardata restores it with setSelection(0).
		spn_crew_duty.setAdapter(getAdapter(this, getCrewDuty()));
		spn_crew_duty_type.setAdapter(getAdapter(this, getCrewDutyType()));
	}

	/****
	 * 返回键监听事件
	 * 
	 * @param view
	 */
	@Override
	public void doBack(View view) {
		// Only data is returned, so crew passed in through lastdata are not part of this result.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// 返回新添加的船员信息
		bundle.putParcelableArrayList("CrewData", data);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	/****
	 * 物理返回键监听事件
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes exactly as doBack does. The method always returns false and never
		// calls super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			// 返回新添加的船员信息
			bundle.putParcelableArrayList("CrewData", data);
			intent.putExtras(bundle);
			setResult(RESULT_OK, intent);
			finish();
		}

		return false;
	}

	/*******
	 * 校验并添加船员到列表
	 */
	@Click
	void btn_commit() {

		// All eight text fields, the port included, must be non-empty after trimming; otherwise
		// only the required-field toast is shown.
		if (!StringUtils.isEmpty(edt_cert_no.getText().toString().trim())
				&& !StringUtils.isEmpty(txt_cert_level.getText().toString()
						.trim())
				&& !StringUtils.isEmpty(txt_cert_duty.getText().toString()
						.trim())
				&& !StringUtils.isEmpty(txt_issueing_date.getText().toString()
						.trim())
				&& !StringUtils.isEmpty(txt_end_date.getText().toString()
						.trim())
				&& !StringUtils.isEmpty(txt_id_number.getText().toString()
						.trim())
				&& !StringUtils
						.isEmpty(txt_crew_name.getText().toString().trim())
				&& !StringUtils.isEmpty(txt_port.getText().toString().trim())) {

			// The test compares the selected item's toString with the placeholder text "请选择".
			if ("请选择".equals(spn_crew_duty.getSelectedItem().toString())) {
				ToastMessage("请选择船上职务！");
			} else if ("请选择".equals(spn_crew_duty_type.getSelectedItem()
					.toString())) {
				ToastMessage("请选择任职职务！");
			} else {
				JC_ZDMX dutydata = (JC_ZDMX) spn_crew_duty.getSelectedItem();
				// A duplicate means the same on-board duty code and the same ID number in
				// lastdata; entries already added to data on this screen are not checked.
				if (CheckDuty(dutydata.getZDXDM(), txt_id_number.getText().toString().trim())) {
					ToastMessage("该船员已担任此职务！");
				} else {
					ShipCrewBean bean = new ShipCrewBean();
					bean.setSFZHM(txt_id_number.getText().toString().trim());
					bean.setXM(txt_crew_name.getText().toString().trim());

					JC_ZDMX dicdata = (JC_ZDMX) spn_crew_duty
							.getSelectedItem();
					bean.setCSZWDM(dicdata.getZDXDM());
					bean.setCSZW(dicdata.getZDXMC());

					JC_ZDMX dicdata1 = (JC_ZDMX) spn_crew_duty_type
							.getSelectedItem();
					bean.setRZLX(dicdata1.getZDXDM());

					bean.setSRZLB("0");

					bean.setSRZHM(edt_cert_no.getText().toString().trim());
					bean.setDJDM(cert_level_no);
					bean.setZWDM(cert_duty_no);
					bean.setQFRQ(txt_issueing_date.getText().toString().trim());
					bean.setJZRQ(txt_end_date.getText().toString().trim());

					// Upload date is the device's current date in yyyy-MM-dd form.
					Date date = new Date();
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
							"yyyy-MM-dd");
					String currdate = simpleDateFormat.format(date);
					bean.setSCRQ(currdate);
					bean.setSCGKBH(GKBH);
					bean.setSCGKMC(GKMC);

					// CBSBH comes from the "userInfo" preferences and is an empty string if it was
					// never stored.
					SharedPreferences sp = getSharedPreferences("userInfo",
							MODE_PRIVATE);
					bean.setCBSBH(sp.getString("CBSBH", ""));
					data.add(bean);
					ToastMessage("添加成功！");
					cleardata();
				}
			}
		} else {
			ToastMessage("必填项不能为空！");

		}
	}

	/**
	 * Resets the form for the next entry; the port text is cleared, but GKBH and GKMC keep their
	 * values and go into the next bean.
	 */
	private void cleardata() {
		edt_cert_no.setText("");
		txt_cert_level.setText("");
		txt_cert_duty.setText("");
		txt_issueing_date.setText("");
		txt_end_date.setText("");
		txt_id_number.setText("");
		txt_crew_name.setText("");
		spn_crew_duty.setSelection(0);
		spn_crew_duty_type.setSelection(0);
		txt_port.setText("");

	}

	/***
	 * 判断该船员是否已担任此船上职务
	 * 
	 * @param DutyNo
	 * @param Id
	 * @return
	 */
	public boolean CheckDuty(String DutyNo,String Id) {
		// Scans every entry with no early exit and returns true if any entry matches both the duty
		// code and the ID; DutyNo must be non-null because equals is called on it.
		boolean isDutyEqual = false;
		for (ShipCrewBean bean : lastdata) {
			if (DutyNo.equals(bean.getCSZWDM())&&Id.equals(bean.getSFZHM())) {
				isDutyEqual = true;
			}
		}
		return isDutyEqual;
	}

	/*****
	 * 获取证书资料
	 */
	@Click
	void btn_request_data() {
		// The button is disabled before validation. The empty branch re-enables it at once;
		// otherwise bindCrewInfo re-enables it after the lookup.
		setButtonEnable(false);
		btn_request_data.setText("获取中");
		CertNo = edt_cert_no.getText().toString().trim();
		if (StringUtils.isEmpty(CertNo)) {
			ToastMessage("适任证书号码不能为空！");
			setButtonEnable(true);
			btn_request_data.setText("获取");
		} else {
			getcertinfo();
		}

	}

	/*****
	 * 设置按钮可用与不可用状态
	 * 
	 * @param isEnable
	 */
	@SuppressLint("NewApi")
	private void setButtonEnable(boolean isEnable) {
		if (isEnable) {
			if (isHighVersion) {
				btn_request_data.setBackground(appContext.getResources()
						.getDrawable(R.drawable.btn_normal_blue));
				btn_request_data.setEnabled(true);
			} else {
				btn_request_data.setEnabled(true);
				btn_request_data.setBackgroundDrawable(appContext
						.getResources().getDrawable(
								R.drawable.btn_normal_blue));
			}
		} else {
			if (isHighVersion) {
				btn_request_data.setBackground(appContext.getResources()
						.getDrawable(R.drawable.btn_disable));
				btn_request_data.setEnabled(false);
			} else {
				btn_request_data.setBackgroundDrawable(appContext
						.getResources().getDrawable(R.drawable.btn_disable));
				btn_request_data.setEnabled(false);
			}
		}
	}

	@Background
	void getcertinfo() {
		// Runs on a background thread. The body comes from String.format, so CertNo "A123" gives
		// {"ZSHM":"A123"}.
		ServicesClient client = new ServicesClient();
		String paramformat = "{\"ZSHM\":\"%s\"}";
		String params = String.format(paramformat, CertNo);
		Log.i("获取适任证书资料param", params);
		String methodname = "FS015";
		String result = client.getData(methodname, params);
		Log.i("获取适任证书资料result", result);
		// bindCrewInfo is annotated @UiThread, so the reply is handled on the main thread.
		bindCrewInfo(result);

	}

	@UiThread
	void bindCrewInfo(String json) {
		// The button is restored first, so it recovers even when the reply is empty or cannot be
		// parsed.
		setButtonEnable(true);
		btn_request_data.setText("获取");
		if (!StringUtils.isEmpty(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				String result = jsonObject.optString("result");
				String info = jsonObject.optString("info");
				// Success needs result "1" and a "datas" key. The row is read at datas.table.row,
				// and if any level is missing the JSONException is only printed.
				if ("1".equals(result) && (jsonObject.has("datas"))) {
					
					JSONObject rowjsonobject = new JSONObject();
					rowjsonobject = jsonObject.getJSONObject("datas")
							.getJSONObject("table").getJSONObject("row");

					txt_cert_duty.setText(rowjsonobject.optString("ZWMC"));
					txt_cert_level.setText(rowjsonobject.optString("DJMC"));
					txt_issueing_date.setText(rowjsonobject.optString("QFRQ"));
					txt_end_date.setText(rowjsonobject.optString("JZRQ"));
					txt_id_number.setText(rowjsonobject.optString("SFZHM"));
					txt_crew_name.setText(rowjsonobject.optString("XM"));

					cert_duty_no = rowjsonobject.optString("ZWDM");
					cert_level_no = rowjsonobject.optString("DJDM");
				} else {
					// On failure the server's info text is toasted; optString gives an empty
					// string when info is absent.
					ToastMessage(info);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Loads dictionary entries of type DM_F02_10 whose FZDXDM is 10, 20 or 30 from the local
	 * database, closes the cursor in finally, then prepends the placeholder.
	 */
	private List<JC_ZDMX> getCrewDuty() {
		@SuppressWarnings("UnusedAssignment")
		List<JC_ZDMX> data = new ArrayList<JC_ZDMX>();

		data.clear();

		Cursor cursor = MyDBHelper
				.getMDb()
				.rawQuery(
						"SELECT * FROM JC_ZDMX WHERE ZDLXDM='DM_F02_10' AND (FZDXDM='10' OR FZDXDM='20' OR FZDXDM='30')",
						null);

		try {
			while (cursor.moveToNext()) {
				JC_ZDMX jc_ZDMX = new JC_ZDMX();
				jc_ZDMX.setZDXDM(cursor.getString(cursor.getColumnIndex("ZDXDM")));
				jc_ZDMX.setZDXMC(cursor.getString(cursor.getColumnIndex("ZDXMC")));
				data.add(jc_ZDMX);
			}
		} finally {
			cursor.close();
		}
		
		// The placeholder has no ZDXDM, so it must stay at index 0, where the placeholder check in
		// btn_commit catches it.
		JC_ZDMX bean1 = new JC_ZDMX();
		bean1.setZDXMC("请选择");
		data.add(0, bean1);
		
		return data;
	}

	/**
	 * Fixed appointment types with codes "0", "1" and "2" after the placeholder; the chosen code
	 * is stored as RZLX.
	 */
	private List<JC_ZDMX> getCrewDutyType() {
		List<JC_ZDMX> data = new ArrayList<JC_ZDMX>();
		data.clear();
		JC_ZDMX bean3 = new JC_ZDMX();
		bean3.setZDXMC("请选择");
		data.add(bean3);

		JC_ZDMX bean = new JC_ZDMX();
		bean.setZDXDM("0");
		bean.setZDXMC("正常任职");
		data.add(bean);

		JC_ZDMX bean1 = new JC_ZDMX();
		bean1.setZDXDM("1");
		bean1.setZDXMC("任职见习职务");
		data.add(bean1);

		JC_ZDMX bean2 = new JC_ZDMX();
		bean2.setZDXDM("2");
		bean2.setZDXMC("任职GMDSS相关职务");
		data.add(bean2);
		return data;
	}

	@Click
	void llayout_port() {
		// Request code 100 must match the case handled in onActivityResult.
		Intent intent = new Intent(CrewAddAty.this, SelectProvinceAty_.class);
		startActivityForResult(intent, 100);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results leave the port unchanged. On success, GKMC is shown in
		// txt_port and both extras are kept for the next commit.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 100:
				GKBH = intent.getStringExtra("GKBH");
				GKMC = intent.getStringExtra("GKMC");
				txt_port.setText(GKMC);
				break;

			default:
				break;
			}
		}

	}
}
