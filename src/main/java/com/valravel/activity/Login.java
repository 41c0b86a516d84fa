/*
 * Login screen for a ship identifier and password. A press of the login button validates the
 * input, prefixes CN to an 11-digit identifier, and first looks for a matching row in the local
 * jc_zccb table; a match copies that row into the userInfo preferences and opens VisaMenuActivity.
 * With no local match and a network, runnable posts the credentials to service DS003 on a
 * background thread. loginHandler then runs on the UI thread, stores the returned ship record
 * locally and in preferences, and opens the menu. Identifiers stored earlier can be picked from a
 * list that appears when the checkbox is ticked.
 */
package com.valravel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.dao.dml.JC_ZCCB_DML;
import com.valravel.model.JC_ZCCB;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.VisaTools;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录逻辑如下：
 * 1、首先查询本地数据库是否有该船的资料，有则直接登录，
 * 2、否则判断是否有网，如果有网就在线验证登录，
 * 3、跳转到主页
 */
public class Login extends Activity implements View.OnClickListener{
	private EditText et_username,et_password;
	private Button btn_login;
	/**
	 * Filled by validata and read later by onClick, runnable and loginHandler, so validata must
	 * run first.
	 */
	private String username,password;

	private SharedPreferences sp;
	
	DBHelperService ds;
	private CheckBox cb_user_select;
	private ListView lv_item_user;
	private ProgressDialog progressDialog;
	private VisaTools vt;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		
		ds = new DBHelperService(this);
		vt = new VisaTools(this);
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		initUI();
	
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
			ds.closeDB();
	}
	
	private void initUI(){
		et_username = (EditText) findViewById(R.id.edit_login_user);
		et_password = (EditText) findViewById(R.id.edit_login_pass);
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_login.setOnClickListener(this);
		
		cb_user_select = (CheckBox) findViewById(R.id.cb_select_user);
		lv_item_user = (ListView) findViewById(R.id.lv_item_user);
		// The list shows the identifiers read once here, when the screen is built.
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				R.layout.simple_listview_item, getAccounts());
		lv_item_user.setAdapter(arrayAdapter);
		lv_item_user.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Fills both fields from the stored row for the chosen identifier; unticking the
				// checkbox then hides the list through the listener below.
				et_username.setText(getAccounts()[position]);
				et_password.setText(getPassword(getAccounts()[position]));
				cb_user_select.setChecked(false);
			}
		});
		
		cb_user_select
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							lv_item_user.setVisibility(View.VISIBLE);
						} else {
							lv_item_user.setVisibility(View.GONE);
						}
					}
				});
	}
	
	/**
	 * 该方法返回以往使用过的用户名供登录时选择
	 */
	public String[] getAccounts() {
		// One entry per jc_zccb row, in cursor order; an empty table gives an empty array and so
		// an empty list.
		Cursor cursor = ds.getCursor("select cbsbh from jc_zccb");
		String[] users = new String[cursor.getCount()];
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			users[i] = cursor.getString(cursor.getColumnIndex("CBSBH"));
		}
		cursor.close();
		return users;
	}
	
	
	/**
	 *  登陆渠道：先查询默认数据库是否存在该船的资料，然后查询是否有网，
	 *            如果有网则发起登陆请求，请求成功后存入数据库
	 *  相应的接口说明：DS003
	 *  传入的JSON字符串：CBSBH  船舶识别号   STRING
	 *               DLMM  登录密码   STRING
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_login:
				if(validata()){
					progressDialog = new ProgressDialog(this);
					progressDialog.setTitle("信息验证中");
					progressDialog.setMessage("正在检查登录信息，请稍等...");
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					
					// validata accepts 11 digits with or without CN, so a bare number such as
					// 12345678901 becomes CN12345678901 before any lookup.
					if(username.length() == 11){
						username = "CN"+username;
					}
					// 转义单引号，防止SQL注入
					String sqlStr = "select * from jc_zccb where cbsbh ='"+username+"' and dlmm = '"+password.replace("'", "''")+"'";
                   // A local row holding both this identifier and this password lets login finish
                   // without the network.
                   Cursor cursor = ds.getCursor(sqlStr);
                   
                   //设置腾讯Bugly的用户标识
                   CrashReport.setUserId(username);
					
					// Each matching row writes over the same keys, so with several matches the
					// last row's values are kept; FLDM is looked up from the ship type code.
					if(cursor.getCount() > 0){
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("CBSBH", username);
						editor.putString("DLMM", password);
						while(cursor.moveToNext()){
							editor.putString("CBZLDM", cursor.getString(cursor.getColumnIndex("CBZLDM")));
							editor.putString("SJHM", cursor.getString(cursor.getColumnIndex("SJHM")));
							editor.putString("XM", cursor.getString(cursor.getColumnIndex("XM")));
							editor.putString("ZWCM", cursor.getString(cursor.getColumnIndex("ZWCM")));
							editor.putString("FLDM", getFLDM(cursor.getString(cursor.getColumnIndex("CBZLDM"))));
							editor.putString("HHCBZDM", cursor.getString(cursor.getColumnIndex("HHCBZDM")));
						}
						cursor.close();
						editor.commit();
						progressDialog.dismiss();
						Intent intent = new Intent(this, VisaMenuActivity.class);
						startActivity(intent);
						finish();
					}else{
						cursor.close();
						// No local match and no network ends the attempt here. With a network the
						// dialog stays up until loginHandler dismisses it.
						if(!vt.isNetworkAvailable()){
							progressDialog.dismiss();
							Toast.makeText(this, "当前无网络连接，请检查网络后再试！", Toast.LENGTH_LONG).show();
						}else{
							new Thread(runnable).start();
						}
					}
				}
			break;
		}
		
	}
	
	public boolean validata(){
		boolean b = false;
		// Upper-casing lets a lower-case cn prefix pass the pattern below.
		username = et_username.getText().toString().toUpperCase();
		password = et_password.getText().toString();
		if("".equals(username)){
			Toast.makeText(this, "请输入船舶识别号作为登录名！", Toast.LENGTH_LONG).show();
		}else if("".equals(password)){
			Toast.makeText(this, "请输入密码！", Toast.LENGTH_LONG).show();
		}else if(!username.matches("(CN)?+[0-9]{11}+")){
			Toast.makeText(this, "您输入的船舶识别号有误！", Toast.LENGTH_LONG).show();
		}else{
			b = true;
		}
		return b;
	}
	
	
	
	/**
	 * 在线进行船舶身份验证
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Runs off the UI thread, so the network result is handed to loginHandler rather than
			// touching views here.
			Message msg = new Message();
			ServicesClient service = new ServicesClient();
			if(username.length() == 11){
				username = "CN"+username;
			}
			JSONObject json = new JSONObject();
			try {
				json.put("CBSBH", username);
				json.put("DLMM", password);
				// The raw response string is passed on unparsed, and loginHandler decides between
				// success and failure.
				String result = service.getData("DS003", json.toString());
				msg.obj = result;
				loginHandler.sendMessage(msg);
			} catch (JSONException e) {
				progressDialog.dismiss();
			}
			
		}
	};
	
	private Handler loginHandler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			String result = String.valueOf(msg.obj);
			try {
				JSONObject js = new JSONObject(result);
				// Only result 1 counts as success; any other value shows the wrong-credentials
				// message.
				int resultCode = js.getInt("result");
				if(resultCode == 1){
					List<JC_ZCCB> list = new ArrayList<JC_ZCCB>();
					JC_ZCCB zccb = new JC_ZCCB();
					// A missing datas, table or row object, or a missing CBSBH, CBZLDM, SJHM, XM
					// or ZWCM field, throws JSONException and ends in the generic failure message.
					// HHCBZDM uses optString and becomes an empty string when absent.
					JSONObject row = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					zccb.setCBSBH(row.getString("CBSBH"));
					zccb.setCBZLDM(row.getString("CBZLDM"));
					// The stored password is the one the user typed, because the response row is
					// not read for it.
					zccb.setDLMM(password);
					zccb.setSJHM(row.getString("SJHM"));
					zccb.setXM(row.getString("XM"));
					zccb.setZWCM(row.getString("ZWCM"));
					zccb.setHHCBZDM(row.optString("HHCBZDM"));
					list.add(zccb);
					// A new identifier gets a full insert, while an existing one only has its
					// password replaced with the one the server just accepted.
					Cursor c = ds.queryRecordByCondtion("jc_zccb", "where cbsbh = '"+username+"'");
					if (c.getCount() < 1) {
						JC_ZCCB_DML dml = new JC_ZCCB_DML();
						dml.saveData(list, ds.helper.getWritableDatabase());
					}else{
						ContentValues cv = new ContentValues();
						cv.put("DLMM", password);
						ds.updateRecord("jc_zccb", cv, "CBSBH", username);
					}
					c.close();
					
					//保存至首选项
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("CBSBH", zccb.getCBSBH());
					editor.putString("CBZLDM", zccb.getCBZLDM());
					editor.putString("DLMM", password);
					editor.putString("SJHM", zccb.getSJHM());
					editor.putString("XM", zccb.getXM());
					editor.putString("ZWCM", zccb.getZWCM());
					editor.putString("FLDM", getFLDM(zccb.getCBZLDM()));
					editor.putString("HHCBZDM", row.optString("HHCBZDM"));
					editor.commit();
					progressDialog.dismiss();
					Intent intent = new Intent(Login.this, VisaMenuActivity.class);
					startActivity(intent);
					finish();
				}else{
					progressDialog.dismiss();
					Toast.makeText(Login.this, "用户名或密码错误！", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
				// Any parse or database error dismisses the dialog and shows the generic failure
				// message. This includes a null result, which String.valueOf turns into the text
				// null, which is not a JSON object.
				e.printStackTrace();
				progressDialog.dismiss();
				Toast.makeText(Login.this, "登录验证失败，请稍后再试！", Toast.LENGTH_LONG).show();
			}
		};
	};
	
	/**
	 * Returns the stored password for an identifier, or an empty string when no row exists; the
	 * item-click handler writes either into the password field.
	 */
	public String getPassword(String cbsbh){
		Cursor c = ds.queryRecordByCondtion("jc_zccb", "where cbsbh = '"+cbsbh+"'");
		String pass = "";
		if(c.getCount() > 0){
			c.moveToFirst();
			pass = c.getString(c.getColumnIndex("DLMM"));
		}
		if(!c.isClosed())
			c.close();
		return pass;
	}
	
	/**
	 * Maps a ship type code to its FLDM through XX_CBFLDY, using a separate helper that is closed
	 * before returning. The result is null when no mapping row exists, and that null is what gets
	 * stored in preferences.
	 */
	public String getFLDM(String CBZLDM){
		MyDBHelper helper = new MyDBHelper(this);
		String fldm = null;
		Cursor c = helper.queryRecordByCondtion("XX_CBFLDY", "where CBZLDM='"+CBZLDM+"'");
		if(c.getCount() > 0){
			c.moveToFirst();
			fldm = c.getString(c.getColumnIndex("FLDM"));
		}
		if(!c.isClosed())
			c.close();
		
		helper.close();
		
		return fldm;
	}
	
}
