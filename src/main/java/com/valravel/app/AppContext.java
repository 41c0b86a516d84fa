package com.valravel.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valravel.R;

/**
 * 应用的 Application（清单中 android:name=".app.AppContext"）：全局 Context、版本信息、通用确认框。
 */
public class AppContext extends Application {

	private static AppContext instance;
	private Dialog dialog;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * 本应用的包信息（versionName、versionCode）。
	 */
	public PackageInfo getPackageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return new PackageInfo();
		}
	}

	/**
	 * 显示两键确认框（widget_alert_dialog）：左键 btn_dialog_cancel，右键 btn_dialog_confirm。
	 * 关闭由监听者经 getdialog().dismiss() 完成。
	 */
	public void showDialog(Activity activity, String msg, String leftText, String rightText,
			OnClickListener left, OnClickListener right) {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(
				R.layout.widget_alert_dialog, null);
		dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		dialog.getWindow().setContentView(layout);
		((TextView) layout.findViewById(R.id.txt_dialog_content)).setText(msg);
		Button btnLeft = (Button) layout.findViewById(R.id.btn_dialog_cancel);
		btnLeft.setText(leftText);
		btnLeft.setOnClickListener(left);
		Button btnRight = (Button) layout.findViewById(R.id.btn_dialog_confirm);
		btnRight.setText(rightText);
		btnRight.setOnClickListener(right);
	}

	public Dialog getdialog() {
		return dialog;
	}
}
