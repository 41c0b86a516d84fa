/*
 * Lets the user change the account password through two server calls in a row. The submit click
 * checks the three fields and stores the trimmed old and new values in oldmima and newmima. It
 * then shows a progress dialog and starts updateThread, which sends CBSBH and the old value under
 * service DS003. updateHandler runs on the main thread and starts updatePWDThread only when the
 * reply's result is 1; that thread sends the old and new values under DU018. On result 1,
 * updatePWDHandler writes the new value to the local database and to the userInfo preferences
 * under DLMM, then closes the screen.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.SysApplication;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.MyDBHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改登录密码
 */
public class PersonChangePWDActivity extends Activity {
	private LinearLayout layou_ibtn_back;// 返回
	private LinearLayout layou_btn_commint;// 提交

	private EditText edt_old_pwd;
	private EditText edt_new_pwd;
	private EditText edt_new_pwd_confirm;

	/**
	 * Shared "userInfo" preferences: CBSBH is read from here for each request, and DLMM is written
	 * back after a successful change.
	 */
	private SharedPreferences sp;

	/**
	 * Created anew on each valid submit and kept up across both server calls, until updateHandler
	 * reports a mismatch or error or updatePWDHandler finishes.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Set on the main thread in onClick before any worker starts, and read later by both
	 * runnables, so they must hold their values before the threads run.
	 */
	private String oldmima;
	private String newmima;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_change_pwd);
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

	/**
	 * One listener serves both the back and submit views and dispatches on the view id.
	 */
	View.OnClickListener onclick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_from_change_pwd:
				PersonChangePWDActivity.this.finish();
				break;
			case R.id.change_pwd_commint:
				// Checks run in order: old empty, new empty, confirm empty, then mismatch. The
				// first failing check shows a toast and nothing is sent. Values are trimmed, so
				// input made only of spaces counts as empty.
				if ("".equals(edt_old_pwd.getText().toString().trim())) {
					Toast.makeText(PersonChangePWDActivity.this, "请输入当前密码", Toast.LENGTH_SHORT).show();
				} else {
					oldmima = edt_old_pwd.getText().toString().trim();
					if ("".equals(edt_new_pwd.getText().toString().trim())) {
						Toast.makeText(PersonChangePWDActivity.this, "请输入新密码！", Toast.LENGTH_SHORT).show();
					} else {
						if ("".equals(edt_new_pwd_confirm.getText().toString().trim())) {
							Toast.makeText(PersonChangePWDActivity.this, "请输入确认密码", Toast.LENGTH_SHORT).show();
						} else {
							if (edt_new_pwd_confirm.getText().toString().trim()
									.equals(edt_new_pwd.getText().toString().trim())) {
								// Confirm and new are equal at this point, so either field gives
								// the same value.
								newmima = edt_new_pwd_confirm.getText().toString().trim();
								progressDialog = new ProgressDialog(PersonChangePWDActivity.this);
								progressDialog.setTitle("信息验证中");
								progressDialog.setMessage("正在检查密码信息，请稍等...");
								progressDialog.setCanceledOnTouchOutside(false);
								progressDialog.show();
								// The network call runs off the main thread, and its reply comes
								// back through updateHandler.
								new Thread(updateThread).start();
							} else {
								Toast.makeText(PersonChangePWDActivity.this, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
							}
						}
					}
				}
				break;
			}
		}
	};

	/**
	 * First step: asks the server to match the old value before any change is sent.
	 */
	Runnable updateThread = new Runnable() {
		@Override
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			JSONObject json = new JSONObject();
			try {
				// Request body example: {"CBSBH":stored value,"DLMM":old input}. If no CBSBH was
				// ever stored, the getString default is sent.
				json.put("CBSBH", sp.getString("CBSBH", ""));
				json.put("DLMM", oldmima);
				String result = service.getData("DS003", json.toString());
				msg.obj = result;
				updateHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Created as a field initializer while the activity is built on the main thread, so
	 * handleMessage runs on the UI thread and may touch the dialog and toasts.
	 */
	Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A null reply becomes the text "null" here, which then fails to parse and reaches the
			// catch.
			String result = String.valueOf(msg.obj);
			try {
				JSONObject js = new JSONObject(result);
				Log.d("匹配当前密码返回的json", "匹配当前密码返回的json--->" + js.toString());
				// Only result 1 goes on to the second request, and the dialog stays up through it.
				// Any other value, e.g. 0, ends the flow with the wrong-current-password toast.
				if (js.getInt("result") == 1) {
					new Thread(updatePWDThread).start();
				} else {
					progressDialog.dismiss();
					Toast.makeText(PersonChangePWDActivity.this, "当前密码错误", Toast.LENGTH_SHORT).show();
				}
			} catch (JSONException e) {
				// Covers a reply that is not a JSON object or that has no integer result field.
				progressDialog.dismiss();
				Toast.makeText(PersonChangePWDActivity.this, "系统异常", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	/**
	 * Second step, started only from updateHandler after the old value matched.
	 */
	Runnable updatePWDThread = new Runnable() {

		@Override
		public void run() {
			Message msgs = new Message();
			ServicesClient service = new ServicesClient();
			// Builds the nested body {"table":{"row":{CBSBH,DQMM,XMM},"tableName":"XK_CBZC"}} that
			// setData sends under DU018.
			JSONObject row = new JSONObject();
			JSONObject table_qzcx = new JSONObject();
			JSONObject datas = new JSONObject();
			try {
				row.put("CBSBH", sp.getString("CBSBH", ""));
				row.put("DQMM", oldmima);
				row.put("XMM", newmima);
				table_qzcx.put("row", row);
				table_qzcx.put("tableName", "XK_CBZC");
				datas.put("table", table_qzcx);

				String result = service.setData("DU018", datas.toString());

				msgs.obj = result;
				updatePWDHandler.sendMessage(msgs);
			} catch (JSONException e) {
				Toast.makeText(PersonChangePWDActivity.this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

	Handler updatePWDHandler = new Handler() {
		@Override
		public void handleMessage(Message msgs) {
			super.handleMessage(msgs);
			String result = String.valueOf(msgs.obj);
			try {
				JSONObject js = new JSONObject(result);
				Log.d("更新密码返回的json", "更新密码返回的json--->" + js.toString());
				int res = js.getInt("result");
				// On success the new value is stored in two local places so later reads agree: the
				// JC_ZCCB record keyed by the stored CBSBH, and the DLMM preference.
				if (res == 1) {
					MyDBHelper helper = new MyDBHelper(PersonChangePWDActivity.this);
					ContentValues values = new ContentValues();
					values.put("DLMM", newmima);
					helper.updateRecord("JC_ZCCB", values, "CBSBH", sp.getString("CBSBH", ""));
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("DLMM", newmima);
					// commit writes synchronously, so the preference is saved before finish closes
					// the screen.
					editor.commit();

					progressDialog.dismiss();
					Toast.makeText(PersonChangePWDActivity.this, "密码修改成功", Toast.LENGTH_LONG).show();
					finish();
				} else {
					progressDialog.dismiss();
					Toast.makeText(PersonChangePWDActivity.this, "系统错误，更新密码失败", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				progressDialog.dismiss();
				Toast.makeText(PersonChangePWDActivity.this, "系统异常", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}
		}
	};

}
