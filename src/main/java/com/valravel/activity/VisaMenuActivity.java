package com.valravel.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valravel.R;
import com.valravel.app.BaseActivity;
import com.valravel.app.ExitApp;
import com.valravel.dao.dml.JC_ZCCB_DML;
import com.valravel.model.JC_ZCCB;
import com.valravel.services.DBHelperService;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.upload.broadcastReceiver.uploadService;
import com.valravel.utils.CustomToast;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.VisaTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaMenuActivity extends BaseActivity implements
		View.OnClickListener
		{
	private LinearLayout btnLayoutJG, btnLayoutCG,btnLayouttc,btnLayoutvisacg,btnLayoutdgbg,btnLayoutwzbg,btnlayout_visa_record,btnlayout_crews,btnlayout_bid_person,btnlayout_settings,btnLayoutvisacx;
	private TextView txt_title;
	private TextView tip_voyage_out;
	private TextView tip_voyage_in;
	private TextView tip_visa_out;
	private TextView tip_visa_in;
	private TextView tip_visa_change;
	private TextView tip_visa_list;
	private ImageView ivBtnPersonal;
	private ImageView ivBtnSetting;

	private LinearLayout btnLayoutzx;
	SharedPreferences sp;
	private long exitTime = 0;
	private ProgressDialog progressDialog;
	private DBHelperService ds;
	private VisaTools vt;
	Intent timeService;


	/**
	 * Runs on a worker thread because ServicesClient.getData makes a network call. It posts the
	 * raw response string to loginHandler so the UI work happens on the main thread.
	 */
	Runnable runnable =  new Runnable() {  
	    @Override  
		public void run() {
			Message msg = new Message();
			ServicesClient service = new ServicesClient();                //要提交的参数封装为json格式传递给后台
			String username = sp.getString("CBSBH", "");
			String password = sp.getString("DLMM", "");
			JSONObject json = new JSONObject();
			try {
				json.put("CBSBH", username);
				json.put("DLMM", password);
				String result = service.getData("DS003",json.toString());
				Log.i("登录校验result",result);
				msg.obj = result;
				loginHandler.sendMessage(msg);
			} catch (JSONException e) {}
			}
	};

	
	/**
	 * Created on the main thread with the activity, so handleMessage runs on the UI thread and may
	 * touch views and start activities. The progress dialog is dismissed before parsing, so it
	 * closes whatever the response holds.
	 */
	private Handler loginHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// A null obj becomes the text "null". The JSONObject parse then throws, and the catch
			// below absorbs it.
			String result = String.valueOf(msg.obj);
			try {
				JSONObject js = new JSONObject(result);
				int res = js.getInt("result"); 
				// Only result == 1 continues. Any other value leaves the caches untouched, and
				// isFirstOpen stays true.
				if(res==1){
					List<JC_ZCCB> list = new ArrayList<JC_ZCCB>();
					JC_ZCCB zccb = new JC_ZCCB();
					// The profile must sit at datas.table.row. A missing key throws, and nothing
					// is saved.
					JSONObject  row = js.getJSONObject("datas").getJSONObject("table").getJSONObject("row");
					zccb.setCBSBH(row.getString("CBSBH"));
					zccb.setCBZLDM(row.getString("CBZLDM"));
					// The password comes from the stored preference, not from the response.
					zccb.setDLMM(sp.getString("DLMM", ""));
					zccb.setSJHM(row.getString("SJHM"));
					zccb.setXM(row.getString("XM"));
					zccb.setZWCM(row.getString("ZWCM"));
					// optString gives "" when HHCBZDM is absent, and "" falls into the not-"0"
					// branch below.
					zccb.setHHCBZDM(row.optString("HHCBZDM"));
					list.add(zccb);
					// Upsert keyed by CBSBH. The first login inserts the full row. Later logins
					// overwrite only DLMM and HHCBZDM.
					Cursor c = ds.queryRecordByCondtion("jc_zccb", "where cbsbh = '"+escapeSql(sp.getString("CBSBH", ""))+"'");
					if(c.getCount()<1){
						JC_ZCCB_DML dml = new JC_ZCCB_DML();
						SQLiteDatabase db = ds.helper.getWritableDatabase();
				        dml.saveData(list, db);	
					}else{
						ContentValues cv = new ContentValues();
						cv.put("DLMM",sp.getString("DLMM", "") );
						cv.put("HHCBZDM",row.optString("HHCBZDM"));
						ds.updateRecord("jc_zccb", cv, "CBSBH", sp.getString("CBSBH", ""));
					}
					String HHCBZDM = row.optString("HHCBZDM");
					// Only "0" opens the inland crew screen. Any other value, including "", shows
					// the refusal toast.
					if("0".equals(HHCBZDM)){
						Intent in = new Intent(VisaMenuActivity.this, InlandCrewAty_.class);
						startActivity(in);
					}else{
						CustomToast.showToast(VisaMenuActivity.this, "不提供海船船舶配员数据采集功能", 2000);
					}
					// Clearing isFirstOpen makes later taps on the crews button skip the server
					// check and read HHCBZDM from these preferences.
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("isFirstOpen", false);
					editor.putString("CBSBH", zccb.getCBSBH());
					editor.putString("CBZLDM", zccb.getCBZLDM());
					editor.putString("SJHM", zccb.getSJHM());
					editor.putString("XM", zccb.getXM());
					editor.putString("ZWCM",zccb.getZWCM());
					editor.putString("HHCBZDM",row.optString("HHCBZDM"));
					editor.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	// 单引号转义，保证值留在SQL字符串字面量内
	private static String escapeSql(String value) {
		// Doubles each single quote so the value stays inside a quoted SQL literal, e.g. a'b
		// becomes a''b. A null input becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.visa_menu);
		// 标题设置

		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_title.setText("船舶" + gettype() + "系统");
		tip_visa_list = (TextView) findViewById(R.id.tip_visa_list);
		tip_visa_list.setText(gettype() + "记录");
		tip_visa_change = (TextView) findViewById(R.id.tip_visa_change);
		tip_visa_change.setText(gettype() + gettypechange());
		tip_visa_in = (TextView) findViewById(R.id.tip_visa_in);
		tip_visa_in.setText("进港" + gettype());
		tip_visa_out = (TextView) findViewById(R.id.tip_visa_out);
		tip_visa_out.setText("出港" + gettype());
		tip_voyage_in = (TextView) findViewById(R.id.tip_voyage_in);
		tip_voyage_in.setText("进港" + getvoyagetype());
		tip_voyage_out = (TextView) findViewById(R.id.tip_voyage_out);
		tip_voyage_out.setText("出港" + getvoyagetype());

		// sp, ds and vt are only set here, after the titles. The click handlers and loginHandler
		// depend on them.
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		ds=new DBHelperService(this);
		vt = new VisaTools(this);
		initUI();
		// Registering lets ExitApp.exit() close this screen along with the others.
		ExitApp.getInstance().addActivity(this);
		timeService = new Intent(this, uploadService.class); // 后台检查版本与数据更新
		startService(timeService);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initUI() {
		btnLayoutJG = (LinearLayout) findViewById(R.id.btnlayout_jingang_visa);// 进港签证按钮
		btnLayoutCG = (LinearLayout) findViewById(R.id.btnlayout_chugang_visa);// 出港签证按钮
		btnLayouttc= (LinearLayout) findViewById(R.id.exit);
		btnLayoutvisacg = (LinearLayout) findViewById(R.id.visa_change);
		btnlayout_visa_record = (LinearLayout) findViewById(R.id.btnlayout_visa_record);
		ivBtnPersonal = (ImageView) findViewById(R.id.ivbtn_personal);
		ivBtnSetting = (ImageView) findViewById(R.id.ibtn_system_setting);
		
		btnlayout_bid_person = (LinearLayout) findViewById(R.id.btnlayout_bid_person);
		btnlayout_settings = (LinearLayout) findViewById(R.id.btnlayout_settings);
		btnlayout_bid_person.setOnClickListener(this);
		btnlayout_settings.setOnClickListener(this);
		btnlayout_crews=(LinearLayout)findViewById(R.id.btnlayout_crews);
		btnlayout_crews.setOnClickListener(this);
		// The crews entry is hidden only when the cached HHCBZDM is exactly "1". An empty or
		// missing value keeps it visible.
		if("1".equals(getCacheUser("HHCBZDM", ""))){
			btnlayout_crews.setVisibility(View.GONE);
		}else{
			btnlayout_crews.setVisibility(View.VISIBLE);
		}

		btnLayoutJG.setOnClickListener(this);
		btnLayoutCG.setOnClickListener(this);
		btnLayouttc.setOnClickListener(this);
		btnLayoutvisacg.setOnClickListener(this);
		btnlayout_visa_record.setOnClickListener(this);
		ivBtnPersonal.setOnClickListener(this);
		ivBtnSetting.setOnClickListener(this);

	}

	/**
	 * FLDM selects the pair of in-port and out-port screens, codes "01" to "12". A null or unknown
	 * FLDM, or any id other than the two visa buttons, opens nothing.
	 */
	public void visa(int id) {
		String fldm = sp.getString("FLDM", null);
		if ("01".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, PutinBasic01sqdActivity.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
					Intent intent=new Intent(this, LeaveBasic01Activity.class);
					startActivity(intent);
				}
		}else if ("02".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, PutinBasic02Activity.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
					Intent intent=new Intent(this, LeaveBasic02Activity.class);
					startActivity(intent);
				}
		}else if ("03".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港客货
				Intent intent=new Intent(this, JingangKH.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港客货
					Intent intent=new Intent(this, ChugangKH.class);
					startActivity(intent);
				}
		}else if ("04".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, PutinBasic0206Activity.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
					Intent intent=new Intent(this, LeaveBasic0206Activity.class);
					startActivity(intent);
				}
		}else if ("05".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, JinGangHuoWu.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
					Intent intent=new Intent(this, ChuGangHuoWu.class);
					startActivity(intent);
				}
		}else if ("06".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, ContainerInActivity.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
					Intent intent=new Intent(this, ContainerOutActivity.class);
					startActivity(intent);
				}
		}else if ("07".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, PutinBasic06Activity.class);
				startActivity(intent);
				} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
					Intent intent=new Intent(this, LeaveBasic06Activity.class);
					startActivity(intent);
				}
		}else if ("08".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, MPCShipInActivity.class);
				startActivity(intent);
			} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
				Intent intent=new Intent(this, MPCShipOutActivity.class);
				startActivity(intent);
			}
		}else if ("09".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, JinGangHuoWuST.class);
				startActivity(intent);
			} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
				Intent intent=new Intent(this, ChuGangHuoWuST.class);
				startActivity(intent);
			}
		}else if ("10".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, JinGangHuoWuHG.class);
				startActivity(intent);
			} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
				Intent intent=new Intent(this, ChuGangHuoWuHG.class);
				startActivity(intent);
			}
		}else if ("11".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, JinGangHuoWuSanHua.class);
				startActivity(intent);
			} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
				Intent intent=new Intent(this, ChuGangHuoWuSanHua.class);
				startActivity(intent);
			}
		}else if ("12".equals(fldm)){
			if(id == R.id.btnlayout_jingang_visa){// 进港签证
				Intent intent=new Intent(this, PutinBasic08Activity.class);
				startActivity(intent);
			} else if (id == R.id.btnlayout_chugang_visa) {// 出港签证
				Intent intent=new Intent(this, LeaveBasic08Activity.class);
				startActivity(intent);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivbtn_personal:// 首页菜单组菜单-个人中心
			Intent intentPersonal= new Intent(this, PersonInfoActivity.class);
			startActivity(intentPersonal);
			break;
		case R.id.ibtn_system_setting:// 首页菜单组菜单-系统设置
			Intent settingIntent= new Intent(this, SystemSettingActivity.class);
			startActivity(settingIntent);
			break;
		case R.id.btnlayout_visa_record:// 签证记录查询
			Intent inte = new Intent(this,VisaReportRecordActivity_.class);
			startActivity(inte);
			break;
		case R.id.visa_change:// 签证变更
			MyDBHelper myDbHelper = new MyDBHelper(this);
			String sqdzj = null;
			// Newest application first by SQSJ, so only the latest SQDZJ is passed on. A missing
			// CBSBH is matched as the text "null".
			Cursor cursor = myDbHelper.queryRecordByCondtion("XK_QZSQ", " WHERE CBSBH='" + escapeSql(sp.getString("CBSBH", null)) + "' ORDER BY SQSJ DESC");
			if(cursor.getCount() > 0){
				cursor.moveToFirst();
				sqdzj = cursor.getString(cursor.getColumnIndex("SQDZJ"));
			}
			cursor.close();
			myDbHelper.close();
			if(sqdzj != null){
				Intent intent_vc = new Intent(this, VisaChangeSqActivity.class);
				intent_vc.putExtra("SQDZJ", sqdzj);
				startActivity(intent_vc);
			}else{
				Toast.makeText(this, "你还没有进行过" + gettype() + "申请，不能做这个操作！", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btnlayout_crews:
			 // Defaults to true, so the server check runs until one login response returns result
			 // 1.
			 boolean isFirstOpen = sp.getBoolean("isFirstOpen", true); 
			 if(isFirstOpen){
				 // The dialog is shown before the network check. When offline it is dismissed
				 // right away.
				 progressDialog = new ProgressDialog(this);
				 progressDialog.setTitle("信息验证中");
				 progressDialog.setMessage("正在校验信息，请稍等...");
				 progressDialog.setCanceledOnTouchOutside(false);
				 progressDialog.show();
				 if (!vt.isNetworkAvailable()) {
						progressDialog.dismiss();
						CustomToast.showToast(this, "当前无网络连接，请检查网络后再试！", 2000);
					} else {
						new Thread(runnable).start();
					}
			 }else{
				 String HHCBZDM = sp.getString("HHCBZDM", "");
				if("0".equals(HHCBZDM)){
					Intent in = new Intent(this, InlandCrewAty_.class);
					startActivity(in);
				}else{
					CustomToast.showToast(this, "不提供海船船舶配员数据采集功能", 2000);
				}
			 }
			break;
		case R.id.btnlayout_jingang_visa:// 进港签证
			visa(v.getId());
			
			break;
		case R.id.btnlayout_chugang_visa:// 出港签证
			visa(v.getId());
			
			break;
		case R.id.btnlayout_bid_person:
			Intent bidpersonIntent = new Intent(this,PersonInfoActivity.class);
			startActivity(bidpersonIntent);
			break;
		case R.id.btnlayout_settings:
			Intent settingsIntent = new Intent(this,SystemSettingActivity.class);
			startActivity(settingsIntent);
			break;
		case R.id.exit:// 退出系统
			new AlertDialog.Builder(this)
				.setTitle("提示")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setMessage("是否退出海事电子" + gettype() + "平台？")
				.setPositiveButton("确定",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						// Closes every activity registered with ExitApp, not just this one.
						ExitApp.getInstance().exit();
					}
				})
				.setNegativeButton("取消",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				}).show();
			break;
		default:
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// exitTime starts at 0, so the first press always shows the hint. A second press
			// within 2000 ms exits, e.g. presses at t and t+1500 exit, but t and t+2500 show the
			// hint again.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				ExitApp.getInstance().exit();
			}
			// The back key is consumed on ACTION_DOWN, so the default finish never runs here.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
