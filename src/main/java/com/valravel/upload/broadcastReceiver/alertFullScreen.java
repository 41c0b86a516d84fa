/*
 * Shows the app-upgrade prompt for the update result that uploadReceiver passes in the jsonresult
 * extra. When appResult is "1" and the installed versionName differs from appVersion, a
 * non-cancelable dialog offers the download at appUrl. An appImportant of "1" leaves only the
 * confirm button, which forces the upgrade. Any other appResult, or a parse failure, finishes the
 * activity at once.
 */
package com.valravel.upload.broadcastReceiver;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.valravel.R;

import org.json.JSONObject;

public class alertFullScreen extends Activity { 
    /** Called when the activity is first created. */ 
    @Override 
    public void onCreate (Bundle icicle) { 
        super.onCreate (icicle); 
        setContentView (R.layout.alarm_alert); 

        final String jsonresult = getIntent().getStringExtra("jsonresult"); 
        
        try {

        	JSONObject json = new JSONObject(jsonresult);
			
			if("1".equals(json.getString("appResult"))){
				//比较app版本
				PackageManager manager = getPackageManager();
				PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
		    	String oldversion = info.versionName;
		    	final String newVersion = json.getString("appVersion");
				// This is plain string inequality, unlike the numeric compareVersion in
				// uploadService, so any difference shows the dialog, even an older appVersion.
				// When the versions match, the activity stays on its layout until buttonOk or the
				// back key closes it.
				if(!oldversion.equals(newVersion)){
					final String appImportant;
					// A missing appImportant is treated as "0", which gives the optional dialog
					// with a cancel button.
					if(json.has("appImportant")){
						appImportant = json.getString("appImportant");
					}else{
						appImportant = "0";
					}
					String appInfo = json.getString("appInfo");
					if("1".equals(appImportant)){
						
						 new AlertDialog.Builder(this).setTitle("系统重要更新，必须升级才能操作！").setIcon(android.R.drawable.ic_dialog_info).setMessage("最新版本号："+newVersion+" \n 更新内容："+appInfo)
						 .setPositiveButton("确定", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									String path = json.getString("appUrl");
									Log.e("AlertDialog", "准备下载的版本app路径："+path);
									// Hands the download URL to whichever app handles ACTION_VIEW,
									// then finishes so this prompt does not remain behind it. A
									// missing appUrl is caught and only printed, which leaves the
									// activity open.
									Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(path));
									startActivity(it);
									finish();
								} catch (Exception e) {
									e.printStackTrace();
								}
							
							}
						 }).setCancelable(false).show();
					}else{
						new AlertDialog.Builder(this).setTitle("系统有更新，是否升级？").setIcon(android.R.drawable.ic_dialog_info).setMessage("最新版本号："+newVersion+" \n 更新内容："+appInfo)
						 .setPositiveButton("确定", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								try {
									String path = json.getString("appUrl");
									Log.e("AlertDialog", "准备下载的版本app路径："+path);
									Intent it = new Intent(Intent.ACTION_VIEW,Uri.parse(path));
									startActivity(it);
									finish();
								} catch (Exception e) {
									e.printStackTrace();
								}
							
							}
						 }).setNegativeButton("取消", new DialogInterface.OnClickListener(){

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								finish();
							}
						 }).setCancelable(false).show();
					}
					
				}
			}else{
				finish();
			}
		
		} catch (Exception e1) {
			finish();
		}
        
    } 

    /**
     * Public with a single View parameter, which is the signature a layout's android:onClick
     * attribute can bind to.
     */
    public void buttonOk (View v) { 
        finish(); 
    } 
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity and still falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
