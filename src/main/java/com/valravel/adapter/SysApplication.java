package com.valravel.adapter;

import android.app.Activity;

import com.valravel.app.AppManager;

/**
 * 界面登记：与 app.AppManager 共用同一个界面栈，ExitApp.exit() 时一并关闭。
 */
public class SysApplication {

	private static final SysApplication instance = new SysApplication();

	private SysApplication() {
	}

	public static SysApplication getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		AppManager.getInstance().addActivity(activity);
	}
}
