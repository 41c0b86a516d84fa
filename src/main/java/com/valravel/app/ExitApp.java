package com.valravel.app;

import android.app.Activity;

/**
 * 退出应用：与 AppManager 共用同一个界面栈。
 */
public class ExitApp {

	private static final ExitApp instance = new ExitApp();

	private ExitApp() {
	}

	public static ExitApp getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		AppManager.getInstance().addActivity(activity);
	}

	/**
	 * 关闭所有已登记界面（切换账号后再开登录页）。
	 */
	public void finishAllActivity() {
		AppManager.getInstance().finishAllActivity();
	}

	/**
	 * 退出系统：关闭所有已登记界面，任务随之结束。
	 */
	public void exit() {
		finishAllActivity();
	}
}
