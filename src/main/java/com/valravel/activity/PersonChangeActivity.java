/*
 * Lets the user review and edit the applicant details tied to the ship identifier stored under
 * "CBSBH" in the "userInfo" preferences. Each network call runs in a Runnable on a new thread,
 * which posts the service reply string to a Handler that updates the UI on the main thread.
 * Loading starts in onCreate with service "DS016" and the verify-code button calls "DU001". Submit
 * first checks the declaration password with "DS039" and, only when that returns result "1", posts
 * the form with "DU017". A successful post updates the local database row and the preferences,
 * then closes the screen.
 */
package com.valravel.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.adapter.SysApplication;
import com.valravel.app.BaseActivity;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.CustomToast;
import com.valravel.utils.IdcardUtils;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**申办人资料变更
 * 
 */
public class PersonChangeActivity extends BaseActivity {
	private TextView tbtn_get_vlcode;
	private EditText edt_mmsi, edt_change_name, edt_idcard_number,
			edt_email_address, edt_phone_number, edt_verify_code;
	private EditText edt_sbmm_personinfo;// 申报密码
	/**
	 * Snapshots of the form taken in the click listener on the main thread; the worker threads
	 * read these fields rather than the EditText views, so they see the form as it was when the
	 * button was pressed.
	 */
	private String sendNum,mmsi,sbrxm,idCardCode,emailAdd,phoneNum,yzm,sbmm;
	/**
	 * Reassigned to a new dialog before each request; each handler dismisses whichever dialog the
	 * field holds when its reply arrives.
	 */
	private ProgressDialog progressDialog;
	private SharedPreferences sp;
	private LinearLayout layou_ibtn_back,// 返回按钮
			layou_btn_commint;// 提交按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person_data_change);
		// Requests here read only the "CBSBH" value; "XM" and "SJHM" are written back after a
		// successful update.
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		SysApplication.getInstance().addActivity(this);
		layou_ibtn_back = (LinearLayout) findViewById(R.id.back_person_info);
		layou_btn_commint = (LinearLayout) findViewById(R.id.change_info_commint);
		tbtn_get_vlcode = (TextView) findViewById(R.id.tbtn_get_vlcode);
		layou_ibtn_back.setOnClickListener(onclick);
		layou_btn_commint.setOnClickListener(onclick);
		tbtn_get_vlcode.setOnClickListener(onclick);
		edt_mmsi = (EditText) findViewById(R.id.edt_mmsi);
		edt_change_name = (EditText) findViewById(R.id.edt_change_name);
		edt_idcard_number = (EditText) findViewById(R.id.edt_idcard_number);
		edt_email_address = (EditText) findViewById(R.id.edt_email_address);
		edt_phone_number = (EditText) findViewById(R.id.edt_phone_number);
		edt_verify_code = (EditText) findViewById(R.id.edt_verify_code);
		edt_sbmm_personinfo = (EditText) findViewById(R.id.edt_sbmm_personinfo);
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("信息加载");
		progressDialog.setMessage("正在加载申办人信息，请稍等...");
		progressDialog.setCanceledOnTouchOutside(false);
		// The load dialog is shown before the thread starts, and getSBRHandler dismisses it on
		// each of its branches.
		progressDialog.show();
		new Thread(sbrThred).start();// 获取申办人资料
	}

	/**
	 * One listener serves all three clickable views, dispatching on view id.
	 */
	OnClickListener onclick = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.back_person_info:// 返回       
				finish();
				break;
			case R.id.tbtn_get_vlcode:// 获取短信验证码     
				if ("".equals(edt_phone_number.getText().toString().trim())) {
					Toast.makeText(PersonChangeActivity.this, "请输入手机号码", Toast.LENGTH_SHORT).show();
				} else if (isMobileNunber(edt_phone_number.getText().toString().trim())) {
					// The phone number is captured here so getyzmThred sends exactly the validated
					// text; submit reads it from the field again.
					phoneNum = edt_phone_number.getText().toString().trim();
					progressDialog = new ProgressDialog(PersonChangeActivity.this);
					progressDialog.setTitle("获取验证码中");
					progressDialog.setMessage("验证码将通过手机短信返回给您，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					tbtn_get_vlcode.setText("获取中...");
					new Thread(getyzmThred).start();// 获取验证码
				} else {
					Toast.makeText(PersonChangeActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.change_info_commint: // 提交申请  
				// Every check must pass before any field is copied; on failure validateData has
				// already shown its own toast.
				if (validateData() == true) {
					mmsi = edt_mmsi.getText().toString().trim();// mmsi
					sbrxm = edt_change_name.getText().toString().trim();// 申办人姓名
					idCardCode = edt_idcard_number.getText().toString().trim();// 身份证号码
					emailAdd = edt_email_address.getText().toString().trim();// 邮箱地址
					phoneNum = edt_phone_number.getText().toString().trim();// 手机号码
					yzm = edt_verify_code.getText().toString().trim();// 验证码
					sbmm = edt_sbmm_personinfo.getText().toString().trim();// 申报密码
					progressDialog = new ProgressDialog(PersonChangeActivity.this);
					progressDialog.setTitle("提示信息");
					progressDialog.setMessage("正在校验申报密码，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					// The form is not sent yet; submission only follows from checkSBMMHandler when
					// the password check succeeds.
					new Thread(checkSBMMRun).start();// 校验申报密码是否正确
				}
				break;

			default:
				break;
			}
		}
	};

	// 验证用户填写数据
	private boolean validateData() {
		// Checks run in form order and stop at the first failure, so only one message shows per
		// press; for example an empty name together with a bad email reports only the name.
		boolean dataPassed = false;
		if ("".equals(edt_mmsi.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入MMSI", 2000);
		} else if ("".equals(edt_change_name.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入申办人姓名", 2000);
		} else if ("".equals(edt_idcard_number.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入身份证号码", 2000);
		} else if (IdcardUtils.validateCard(String.valueOf(edt_idcard_number.getText().toString().trim())) == false) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入正确的身份证号码", 2000);
		} else if ("".equals(edt_email_address.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入邮件地址", 2000);
		} else if (checkEmail(edt_email_address.getText().toString().trim()) == false) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入正确的邮件地址", 2000);
		} else if ("".equals(edt_phone_number.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入手机号码", 2000);
		} else if (isMobileNunber(edt_phone_number.getText().toString().trim()) == false) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入正确的手机号码", 2000);
		} else if ("".equals(edt_verify_code.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入验证码", 2000);
		} else if ("".equals(edt_sbmm_personinfo.getText().toString().trim())) {
			CustomToast.showToast(PersonChangeActivity.this, "请输入申报密码", 2000);
		} else {
			dataPassed = true;
		}
		return dataPassed;
	}

	// 校验申报密码
	Runnable checkSBMMRun = new Runnable() {

		// Runs off the main thread; the reply is handed to checkSBMMHandler through a Message
		// because views may only be touched on the main thread.
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			String BC = "DS039";
			JSONObject json = new JSONObject();
			try {
				// The request identifies the ship by the stored CBSBH and carries the password
				// captured at submit time.
				json.put("CBSBH",sp.getString("CBSBH", "") );
				json.put("SBMM", sbmm);
				String result = service.getData(BC, json.toString());
				Log.i("申报密码校验result", result);
				msg.obj = result;
				checkSBMMHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	/* 校验申报密码是否正确 */
	private Handler checkSBMMHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed first; a reply that StringUtils.isEmpty treats as empty is
			// then ignored with no message.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			String result = String.valueOf(msg.obj);
			if (!StringUtils.isEmpty(result)) {
				try {
					JSONObject json = new JSONObject(result);
					String info = json.optString("info");
					// optString yields "" when "result" is missing, which falls to the else branch
					// and shows the server's info text, which may itself be empty.
					String res = json.optString("result");
					if ("1".equals(res)) {// 申报密码正确，提交申请
						progressDialog = new ProgressDialog(PersonChangeActivity.this);
						progressDialog.setTitle("提示信息");
						progressDialog.setMessage("正在提交表单，请稍等...");
						progressDialog.setCanceledOnTouchOutside(false);
						progressDialog.show();
						// Chains the actual form post; postHandler dismisses this new dialog.
						new Thread(postThred).start();// 提交申请
					} else {// 申报密码错误
						CustomToast.showToast(PersonChangeActivity.this, info, 2000);
					}
				} catch (JSONException e) {
					CustomToast.showToast(PersonChangeActivity.this, "系统异常", 2000);
					e.printStackTrace();
				}
			}
		}
	};

	// 获取申办人资料
	Runnable sbrThred = new Runnable() {
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			try {
				JSONObject json = new JSONObject();
				// The fetch needs only the ship identifier; the reply comes back as a JSON string
				// parsed in getSBRHandler.
				json.put("CBSBH", sp.getString("CBSBH", ""));
				String result = service.getData("DS016", json.toString());// 获取申办人信息
				msg.obj = result;
				getSBRHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Created as a field while the activity is constructed on the main thread, so its
	 * handleMessage runs there and can set the EditText values.
	 */
	private Handler getSBRHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = String.valueOf(msg.obj);
			JSONObject js;
			try {
				js = new JSONObject(result);
				// getInt throws JSONException if "result" is absent or not numeric, which lands in
				// the catch and shows the busy message.
				int res = js.getInt("result");
				if (res == 1) {
					progressDialog.dismiss();
					// Expects the reply shape {"result":1,"datas":{"table":{"row":{...}}}}; any
					// missing level or key throws and is reported as busy.
					JSONObject row = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					edt_mmsi.setText(row.getString("MMSI"));// mmsi
					// Moves the cursor to the end of the filled MMSI text.
					edt_mmsi.setSelection(edt_mmsi.getText().length());
					edt_change_name.setText(row.getString("XM"));// 申办人姓名
					edt_idcard_number.setText(row.getString("SFZHM"));// 身份证号码
					edt_email_address.setText(row.getString("YJDZ"));// 邮件地址
					edt_phone_number.setText(row.getString("SJHM"));// 手机号码
					sendNum = row.getString("SJHM");
				} else {
					progressDialog.dismiss();
					Toast.makeText(PersonChangeActivity.this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				progressDialog.dismiss();
				Toast.makeText(PersonChangeActivity.this, "系统繁忙，请稍后再试", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			}

		}
	};

	// 获取验证码
	Runnable getyzmThred = new Runnable() {
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			try {
				JSONObject json = new JSONObject();
				// The request carries only the number captured in the click listener.
				json.put("SJHM", phoneNum);
				Log.d("手机号码json", "手机号码json--->" + json.toString());
				String result = service.setData("DU001", json.toString());
				Log.d("获取验证码result", result);
				msg.obj = result;
				getYZMHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * On either result the button label goes from "获取中..." back to "获取验证码", so the user can
	 * request again.
	 */
	private Handler getYZMHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = String.valueOf(msg.obj);
			JSONObject js;
			try {
				js = new JSONObject(result);
				int res = js.getInt("result");
				if (res == 1) {
					progressDialog.dismiss();
					tbtn_get_vlcode.setText("获取验证码");
					CustomToast.showToast(PersonChangeActivity.this, "成功获取验证码，请留意短信",2000);
				} else {
					progressDialog.dismiss();
                    tbtn_get_vlcode.setText("获取验证码");
                    // After a failed request no number stays stored; submit re-reads the phone
                    // field anyway.
                    phoneNum = "";    //错误手机号清空
                    CustomToast.showToast(PersonChangeActivity.this, "获取验证码失败！", 2000);
				}
			} catch (JSONException e) {
                CustomToast.showToast(PersonChangeActivity.this, "系统异常", 2000);
				e.printStackTrace();
			}

		}
	};

	// 提交个人资料
	Runnable postThred = new Runnable() {
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			// The nesting built below is {"table":{"tableName":"XK_CBZC","row":{CBSBH, MMSI, XM,
			// SFZHM, SJHM, YJDZ, YZM}}}; the declaration password is not part of it, having been
			// checked separately.
			JSONObject row = new JSONObject();
			JSONObject table_cbzc = new JSONObject();
			JSONObject datas = new JSONObject();

			try {
				row.put("CBSBH", sp.getString("CBSBH", ""));// 船舶识别号
				row.put("MMSI", mmsi);// mmsi
				row.put("XM", sbrxm);// 申办人姓名
				row.put("SFZHM", idCardCode);// 身份证号码
				row.put("SJHM", phoneNum);// 手机号码
				row.put("YJDZ", emailAdd);// 邮箱地址
				row.put("YZM", yzm);// 验证码
	
				table_cbzc.put("row", row);
				table_cbzc.put("tableName", "XK_CBZC");// 船舶注册表
				datas.put("table", table_cbzc);
				// The two lookups use getData, while this call and the code request use setData.
				String result = service.setData("DU017", datas.toString());// 提交申办人信息
				Log.d("提交表单result", String.valueOf(result));
				msg.obj = result;
				postHandler.sendMessage(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	};

	private Handler postHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			String result = String.valueOf(msg.obj);
			
			JSONObject js;
			try {
				js = new JSONObject(result);
				// "info" is read before "result", so a reply lacking "info" throws and shows
				// "系统异常" even when result is 1.
				String info = js.getString("info");
				int res = js.getInt("result");
				if (res == 1) {
					/** 更新数据库个人资料*/
					MyDBHelper helper = new MyDBHelper(PersonChangeActivity.this);
					// Only name and phone are mirrored locally; MMSI, ID number and email are sent
					// to the service but not stored here.
					ContentValues values = new ContentValues();
					values.put("XM", sbrxm);// 申办人姓名
					values.put("SJHM", phoneNum);// 手机号码
					String table = "JC_ZCCB";
					String whereKey = "CBSBH";
					// Updates rows of JC_ZCCB whose CBSBH equals the stored identifier, so the
					// local record matches the submitted values.
					String whereValue =sp.getString("CBSBH", "");
					helper.updateRecord(table, values, whereKey, whereValue);
					helper.close();
					/** 修改sp中个人资料信息*/
					Editor editor = sp.edit();
					// The same two values go into preferences; commit writes them synchronously
					// before the screen finishes.
					editor.putString("XM", sbrxm);
					editor.putString("SJHM", phoneNum);
					editor.commit();
					
					CustomToast.showToast(PersonChangeActivity.this, "成功更新申办人资料", 2000);
					finish();
				} else {
					CustomToast.showToast(PersonChangeActivity.this, info, 2000);
				}
			} catch (JSONException e) {
                CustomToast.showToast(PersonChangeActivity.this, "系统异常", 2000);
				e.printStackTrace();
			}

		}
	};

	/**
	 * 邮箱地址的验证
	 * 
	 * @param email
	 * @return
	 */
	public boolean checkEmail(String email) {
		boolean flag = false;
		try {
			String check = "^([-_]?[a-zA-Z0-9])*@([-_]?[a-zA-Z0-9])+[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
			Pattern regex = Pattern.compile(check);
			Matcher matcher = regex.matcher(email);
			// matches() requires the whole string to fit the pattern, not just a part of it.
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 手机号码的验证
	 */

	public boolean isMobileNunber(String mobiles) {
		boolean flag = false;
		try {
			// Accepts exactly 11 digits starting with 1, such as "13800000000"; a "+86" prefix,
			// spaces or a 10-digit number fail.
			String regex = "^1\\d{10}$";

			Pattern p = Pattern.compile(regex);
			Matcher m = p.matcher(mobiles);
			flag = m.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}
}
