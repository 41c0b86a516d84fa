/*
 * Shows the user's stored profile fields from the userInfo preferences and routes to the screens
 * that change them. onCreate and onResume both fill the four text views from the keys XM, SJHM,
 * CBSBH and ZWCM. Two actions reach the server on a background thread. Refresh posts CBSBH under
 * DU028, and infoHandler saves and shows the returned ZWCM. The forget link sends CBSBH under
 * DS038, and sbmmHandler shows the reply's info text. Both actions run only when
 * vt.isNetworkAvailable() returns true.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.adapter.SysApplication;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.CustomToast;
import com.valravel.utils.StringUtils;
import com.valravel.utils.VisaTools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资料
 */
public class PersonInfoActivity extends Activity {
	private LinearLayout btn_change_info_layout;// 修改信息
	private LinearLayout btn_change_pwd_layout;// 修改密码
	private LinearLayout lay_ibtn_back;
	private LinearLayout llayout_change_sbmm;// 申报密码

	private TextView txvt_name;
	private TextView txvt_number;
	private TextView person_info_cbsbh;

	private LinearLayout llayout_refresh_personal_info;
	private TextView person_info_zwcm;

	private VisaTools vt;// 判断网络
	private SharedPreferences sp;

	private TextView txt_forget_sbmm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_info);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		SysApplication.getInstance().addActivity(this);
		vt = new VisaTools(PersonInfoActivity.this);

		lay_ibtn_back = (LinearLayout) findViewById(R.id.break_visamenu);
		btn_change_info_layout = (LinearLayout) findViewById(R.id.btn_change_info_layout);
		btn_change_pwd_layout = (LinearLayout) findViewById(R.id.btn_change_pwd_layout);
		llayout_refresh_personal_info = (LinearLayout) findViewById(R.id.llayout_refresh_personal_info);
		llayout_change_sbmm = (LinearLayout) findViewById(R.id.llayout_change_sbmm);

		txvt_name = (TextView) findViewById(R.id.person_info_name);
		txvt_number = (TextView) findViewById(R.id.person_info_number);
		person_info_cbsbh = (TextView) findViewById(R.id.person_info_cbsbh);
		person_info_zwcm = (TextView) findViewById(R.id.person_info_zwcm);

		txt_forget_sbmm = (TextView) findViewById(R.id.txt_forget_sbmm);

		txvt_name.setText(sp.getString("XM", ""));
		txvt_number.setText(sp.getString("SJHM", ""));
		person_info_cbsbh.setText(sp.getString("CBSBH", ""));
		person_info_zwcm.setText(sp.getString("ZWCM", ""));

		lay_ibtn_back.setOnClickListener(onclick);
		btn_change_info_layout.setOnClickListener(onclick);
		btn_change_pwd_layout.setOnClickListener(onclick);
		llayout_refresh_personal_info.setOnClickListener(onclick);
		llayout_change_sbmm.setOnClickListener(onclick);
		txt_forget_sbmm.setOnClickListener(onclick);
	}

	/**
	 * One listener handles the back, refresh, forget-link and three navigation views, switching on
	 * the view id.
	 */
	View.OnClickListener onclick = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.break_visamenu:// 返回
				PersonInfoActivity.this.finish();
				break;
			case R.id.llayout_refresh_personal_info:// 刷新资料
				// The dialog is shown before the network check and dismissed at once, with no
				// message, when vt reports no network.
				progressDialog = new ProgressDialog(PersonInfoActivity.this);
				progressDialog.setTitle("信息提示");
				progressDialog.setMessage("正在刷新资料，请稍等...");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				if (vt.isNetworkAvailable()) {
					// Once the request starts, only infoHandler dismisses the dialog.
					getPersonalInfo();// 从服务器获取资料
				} else {
					progressDialog.dismiss();
				}
				break;
			case R.id.btn_change_info_layout:// 修改信息
				Intent changeintent = new Intent(PersonInfoActivity.this, PersonChangeActivity.class);
				startActivity(changeintent);
				break;
			case R.id.btn_change_pwd_layout:// 修改密码
				Intent changePWDintent = new Intent(PersonInfoActivity.this, PersonChangePWDActivity.class);
				startActivity(changePWDintent);
				break;
			case R.id.llayout_change_sbmm:
				Intent intent = new Intent(PersonInfoActivity.this, PersonChangeSBMMActivity.class);
				startActivity(intent);
				break;
			case R.id.txt_forget_sbmm:
				// With no network the click does nothing: no dialog and no message.
				if (vt.isNetworkAvailable()) {
					sendForgetSBMM();
				}
				break;
			}
		}
	};

	/**
	 * Set only by the refresh action and dismissed by infoHandler. The forget-link request never
	 * uses it.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Returns at once; the reply arrives later through sbmmHandler on the main thread.
	 */
	private void sendForgetSBMM() {
		new Thread(sbmmRun).start();
	}

	Runnable sbmmRun = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			try {
				JSONObject json = new JSONObject();
				// Request body example: {"CBSBH":stored value}.
				json.put("CBSBH", sp.getString("CBSBH", ""));
				String result = service.getData("DS038", json.toString());
				Log.i("忘记申报密码result", result);
				msg.obj = result;
				sbmmHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Created on the main thread as a field, so its toast runs on the UI thread.
	 */
	private Handler sbmmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = String.valueOf(msg.obj);
			if (!StringUtils.isEmpty(result)) {
				try {
					JSONObject json = new JSONObject(result);
					// optString gives an empty string instead of throwing when info is missing.
					// The toast shows this text whatever the result is.
					String info = json.optString("info");
					json.optString("result");
					CustomToast.showToast(PersonInfoActivity.this, info, 2000);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};

	// 从服务器获取个人信息
	private void getPersonalInfo() {
		// Runs the request on a new thread; infoHandler receives the reply.
		new Thread(infoThred).start();
	}

	Runnable infoThred = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			try {
				// Body sent with setData under DU028:
				// {"table":{"row":{CBSBH},"tableName":"JC_ZCCB"}}.
				JSONObject row = new JSONObject();
				row.put("CBSBH", sp.getString("CBSBH", ""));
				JSONObject tableName = new JSONObject();
				tableName.put("row", row);
				tableName.put("tableName", "JC_ZCCB");
				JSONObject table = new JSONObject();
				table.put("table", tableName);
				Log.i("table>>>>>>>", table.toString());
				String result = service.setData("DU028", table.toString());
				Log.i("船舶资料result", result);
				msg.obj = result;
				infoHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	private Handler infoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Dismissed first so that every path, including a parse failure, clears the dialog.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			super.handleMessage(msg);
			String result = String.valueOf(msg.obj);
			try {
				JSONObject json = new JSONObject(result);
				if (json.getInt("result") == 1) {
					// Expects the reply shaped as {"result":1,"datas":{"table":{"row":{...}}}}. A
					// missing level throws and falls through to the refresh-failed toast.
					JSONObject row = json.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					Log.d("返回json串的row", "返回json串的row--->" + row.toString());
					// Only ZWCM is taken from the row. optString gives an empty string if it is
					// absent, and that empty value then overwrites the stored ZWCM.
					String ZWCM = row.optString("ZWCM");
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("ZWCM", ZWCM);
					editor.commit();
					person_info_zwcm.setText(ZWCM + "");
				} else {
					// Shows the server's info text, or the default refresh-failed message when
					// info is absent.
					CustomToast.showToast(PersonInfoActivity.this, json.optString("info", "刷新资料失败"), 2000);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				CustomToast.showToast(PersonInfoActivity.this, "刷新资料失败", 2000);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Rereads the preferences each time the screen returns to the front, so values saved while
		// another screen was open appear here.
		txvt_name.setText(sp.getString("XM", ""));
		txvt_number.setText(sp.getString("SJHM", ""));
		person_info_cbsbh.setText(sp.getString("CBSBH", ""));
		person_info_zwcm.setText(sp.getString("ZWCM", ""));
	}

}
