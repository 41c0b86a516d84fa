package com.valravel.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全应用唯一的打开界面栈。AppManager、ExitApp 与 adapter.SysApplication 都登记到这里，
 * 所以 ExitApp.exit()/finishAllActivity() 关闭所有登记过的界面。
 */
public class AppManager {

	private static final List<Activity> activities = new ArrayList<Activity>();
	private static AppManager instance;

	private AppManager() {
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	/**
	 * 同一界面只登记一次；已销毁的界面（未经 BaseActivity 注销的）顺手清掉。
	 */
	public synchronized void addActivity(Activity activity) {
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i).isDestroyed()) {
				activities.remove(i);
			}
		}
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	/**
	 * 从栈中移除并结束该界面；在 onDestroy 中调用时它已在结束，只移除。
	 */
	public synchronized void finishActivity(Activity activity) {
		if (activity != null) {
			activities.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 结束栈中所有界面并清空栈。
	 */
	public synchronized void finishAllActivity() {
		for (Activity activity : new ArrayList<Activity>(activities)) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}
}
