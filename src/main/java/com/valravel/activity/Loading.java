/*
 * Splash screen that decides where the app starts. On a new install or an update it sets the
 * first-run flag again and clears several reference tables. While that flag is set, it imports the
 * bundled SQL script on a background thread, clears the flag and messages the handler, which opens
 * Login two seconds later. Otherwise it opens VisaMenuActivity when jc_zccb already holds a ship
 * record and Login when it does not, again after two seconds. Crash reporting is also set up here,
 * and the database service is closed in onDestroy.
 */
package com.valravel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valravel.R;
import com.valravel.services.DBHelperService;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.OpenApp;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.InputStream;
import java.io.InputStreamReader;

public class Loading extends Activity {
	SharedPreferences sharedPreferences;
	private LinearLayout ll_load_data;
	/**
	 * Created on the main thread, so handleMessage and the delayed navigation run on the UI thread
	 * even though the import thread sends the message. A plain new Message has what 0, which is
	 * the case handled here.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				postDelayed(new Runnable() {
					@Override
					public void run() {
						Intent intent = new Intent(Loading.this, Login.class);
						startActivity(intent);
						finish();
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}, 2000);
			}
		}
	};
	
	
	DBHelperService ds;
	MyDBHelper dbhelper;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading);

		/**
		 * 增加腾讯Bugly错误异常上报
		 */
		//初始化Bugly
		String appId = "YOUR_BUGLY_APP_ID";//自主设置APPID
		boolean isDebug = false; //是否调试模式
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
		PackageInfo info = null;
		// If the package lookup fails, the exception is caught before initCrashReport is reached,
		// so crash reporting is not initialised for this run.
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// The reported version is the version code prefixed with Visa_, so version code 12
			// becomes Visa_12.
			strategy.setAppVersion("Visa_"+info.versionCode);
			strategy.setAppReportDelay(5000);
			CrashReport.initCrashReport(this, appId, isDebug);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		
		ds = new DBHelperService(this);
		dbhelper = new MyDBHelper(this);
		
		ll_load_data = (LinearLayout) findViewById(R.id.ll_load_data);
		sharedPreferences = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		/**
		 * 判断启动模式，在安装和覆盖安装时删除数据并重新导入
		 */
		int mode = OpenApp.getInstance().getLaunchMode(this);
		if(OpenApp.LMODE_NEW_INSTALL == mode || mode == OpenApp.LMODE_UPDATE){//1、新安装，2、覆盖安装，执行以下操作
			ll_load_data.setVisibility(View.VISIBLE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// The flag is staged here but committed only after the table deletes, so the read
			// below sees true and imports again into the emptied tables.
			editor.putBoolean("isFirstRun", true);
			
			dbhelper.deleteRecord("JC_HSJG", null);
			dbhelper.deleteRecord("JC_GK", null);
			dbhelper.deleteRecord("JC_BW", null);
			dbhelper.deleteRecord("JC_ZDMX", null);
			
			dbhelper.deleteRecord("XX_CBFLDY", null);
			dbhelper.deleteRecord("XX_GQYY", null);
			editor.commit();
		}
		/**
		 * 如果是第一次安装
		 */
		boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
		// The flag defaults to true, so the very first launch imports data even when no flag was
		// ever stored.
		if (isFirstRun) {
			ll_load_data.setVisibility(View.VISIBLE);
			new Thread(){
				public void run() {
					Message msg = new Message();
					InputStream is = getResources().openRawResource(R.raw.dbsql);
					ds.initData(new InputStreamReader(is));
					SharedPreferences.Editor editor = sharedPreferences.edit();
					// The flag is cleared only after initData returns, so an import cut off before
					// this point runs again on the next launch.
					editor.putBoolean("isFirstRun", false);
					editor.commit();
					handler.sendMessage(msg);
				}; 
			}.start();
		}else{//如果不是第一次安装
			//判断船舶资料是否存在，如果本地有数据则自动登录，否则跳到登录界面
			Cursor c = ds.getAllRecords("jc_zccb");
			// The row count alone picks the target: any stored ship record skips the login screen.
			int result = c.getCount();
			c.close();
			if(result > 0){
				new Handler().postDelayed(new Runnable() {
					public void run() {
						Intent mainIntent = new Intent(Loading.this,
								VisaMenuActivity.class);
						startActivity(mainIntent);
						Loading.this.finish();
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}, 2000);
			}else{
				new Handler().postDelayed(new Runnable() {
					public void run() {
						Intent mainIntent = new Intent(Loading.this,
								Login.class);
						startActivity(mainIntent);
						Loading.this.finish();
						overridePendingTransition(android.R.anim.fade_in,
								android.R.anim.fade_out);
					}
				}, 2000);
			}
			
		}
	}
	
	// 设置启动界面不可用硬件键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes these keys, so they do nothing while the splash is shown; all
		// other keys get the default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ds.closeDB();
	}
}
