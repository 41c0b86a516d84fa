/*
 * Changes a second password, sent as SBMM, in a single server call. The submit click shows a
 * progress dialog and runs validateData, which fills oldmima and newmima and checks the fields.
 * updateThread starts only if every check passes. It posts the old and new values under DU021 and
 * hands the reply to updateHandler. updateHandler dismisses the dialog, shows the server's info
 * text, and closes the screen when result is 1. Unlike the login-password screen, nothing is
 * stored locally after success.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valravel.R;
import com.valravel.adapter.SysApplication;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.CustomToast;
import com.valravel.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改申报密码
 */
public class PersonChangeSBMMActivity extends Activity {
	private LinearLayout layou_ibtn_back;// 返回
	private LinearLayout layou_btn_commint;// 提交

	private EditText edt_old_pwd;
	private EditText edt_new_pwd;
	private EditText edt_new_pwd_confirm;

	private SharedPreferences sp;

	private ProgressDialog progressDialog;

	/**
	 * Filled by validateData on the main thread and read by updateThread, so validation must run
	 * before the thread starts.
	 */
	private String oldmima;
	private String newmima;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_change_sbmm);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		SysApplication.getInstance().addActivity(this);

		layou_ibtn_back = (LinearLayout) findViewById(R.id.back_from_change_pwd);
		layou_btn_commint = (LinearLayout) findViewById(R.id.change_pwd_commint);
		layou_ibtn_back.setOnClickListener(onclick);
		layou_btn_commint.setOnClickListener(onclick);

		edt_old_pwd = (EditText) findViewById(R.id.edt_old_pwd);
		edt_new_pwd = (EditText) findViewById(R.id.edt_new_pwd);
		edt_new_pwd_confirm = (EditText) findViewById(R.id.edt_new_pwd_confirm);
	}

	View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_from_change_pwd:
				PersonChangeSBMMActivity.this.finish();
				break;
			case R.id.change_pwd_commint:
				// The dialog is shown before validation and dismissed at once if a check fails, so
				// a failed check only flashes it.
				progressDialog = new ProgressDialog(PersonChangeSBMMActivity.this);
				progressDialog.setTitle("信息验证中");
				progressDialog.setMessage("正在检查密码信息，请稍等...");
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.show();
				if (validateData()) {
					new Thread(updateThread).start();
				} else {
					progressDialog.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * 校验表单
	 */
	private boolean validateData() {
		// Starts false and becomes true only when every check below passes.
		boolean falg = false;
		oldmima = edt_old_pwd.getText().toString().trim();
		// newmima comes from the confirm field. It is sent only after the equality check below has
		// shown that confirm and new match.
		newmima = edt_new_pwd_confirm.getText().toString().trim();

		// Checks run in order: old empty, new empty, new length, confirm empty, then mismatch.
		// Each failure shows a 2000 ms toast and returns false.
		if (StringUtils.isEmpty(oldmima)) {
			CustomToast.showToast(PersonChangeSBMMActivity.this, "请输入当前密码", 2000);
		} else {
			if ("".equals(edt_new_pwd.getText().toString().trim())) {
				CustomToast.showToast(PersonChangeSBMMActivity.this, "请输入新密码！", 2000);
			} else {
				// Only the trimmed length is checked here, and it must be exactly 6; e.g. "12345"
				// or "1234567" is rejected.
				if (edt_new_pwd.getText().toString().trim().length() != 6) {
					CustomToast.showToast(PersonChangeSBMMActivity.this, "申报密码为6位数字", 2000);
				} else {
					if (StringUtils.isEmpty(newmima)) {
						CustomToast.showToast(PersonChangeSBMMActivity.this, "请输入确认密码", 2000);
					} else {
						if (edt_new_pwd_confirm.getText().toString().trim()
								.equals(edt_new_pwd.getText().toString().trim())) {
							falg = true;
						} else {
							CustomToast.showToast(PersonChangeSBMMActivity.this, "两次密码不一致，请重新输入", 2000);
						}
					}
				}
			}
		}
		return falg;
	}

	Runnable updateThread = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			JSONObject json = new JSONObject();
			try {
				// Body sent under DU021:
				// {"table":{"row":{CBSBH,YSBMM,SBMM},"tableName":"JC_ZCCB"}}.
				json.put("CBSBH", sp.getString("CBSBH", ""));
				json.put("YSBMM", oldmima);
				json.put("SBMM", newmima);
				JSONObject row = new JSONObject();
				row.put("row", json);
				row.put("tableName", "JC_ZCCB");
				JSONObject table = new JSONObject();
				table.put("table", row);
				String result = service.setData("DU021", table.toString());
				Log.i("修改申报密码result", result);
				msg.obj = result;
				updateHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = String.valueOf(msg.obj);
			// Dismissed before parsing so that every outcome, including a parse error, clears the
			// dialog. The null check covers the case where no dialog was created.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			try {
				JSONObject js = new JSONObject(result);
				Log.d("匹配当前密码返回的json", "匹配当前密码返回的json--->" + js.toString());
				// getString throws when info is missing, so such a reply lands in the catch and
				// shows the generic toast. The server's info text is shown for both success and
				// failure.
				String info = js.getString("info");
				CustomToast.showToast(PersonChangeSBMMActivity.this, info, 2000);
				// Only result 1 closes the screen. Any other value leaves the form open for
				// another try.
				if (js.getInt("result") == 1) {
					finish();
				}
			} catch (JSONException e) {
				e.printStackTrace();
				CustomToast.showToast(PersonChangeSBMMActivity.this, "服务器返回数据异常，请稍后重试", 2000);
			}
		}
	};

}
