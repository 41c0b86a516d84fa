/*
 * Singleton that classifies the current launch as a new install, the first launch after an
 * upgrade, or a repeat launch. getLaunchMode compares the app versionCode and the database version
 * with values stored in the "appinfo" preferences and updates those values. isFirstOpen then reads
 * the mode that getLaunchMode cached.
 */
package com.valravel.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.valravel.app.AppContext;
import com.valravel.services.DBHelperService;

public class OpenApp {
	private static OpenApp instance;
	public static final int LMODE_NEW_INSTALL = 1; // 首次初装
	public static final int LMODE_UPDATE = 2; // 首次在升级的版本中启动应用
	public static final int LMODE_AGAIN = 3;
	private boolean isOpenMarked = false;
	private int launchMode = LMODE_AGAIN;
	private SharedPreferences share;

	public static OpenApp getInstance() {
		if (instance == null) {
			instance = new OpenApp();
		}
		return instance;
	}

	// Only the first call reports the launch mode; later calls return 0
	public int getLaunchMode(Context context) {
		int mode = 0;
		if (!isOpenMarked) {
			isOpenMarked = true;
			PackageInfo pkginfo = AppContext.getInstance().getPackageInfo();
			share = AppContext.getInstance().getSharedPreferences("appinfo",
					Context.MODE_PRIVATE);
			int lastVersionCode = share.getInt("lastVersionCode", 0);
			int thisVersionCode = pkginfo.versionCode;
			int lastDBversion = share.getInt("lastDBversion", 0);
			int thisDBversion = new DBHelperService(context).helper
					.getWritableDatabase().getVersion();
			// A stored code of 0 means nothing was ever saved, so both current versions are
			// recorded.
			if (lastVersionCode == 0) {
				launchMode = LMODE_NEW_INSTALL;
				share.edit().putInt("lastVersionCode", thisVersionCode)
						.commit();
				share.edit().putInt("lastDBversion", thisDBversion).commit();
			} else {
				// Both versions must rise. Stored 5/2 with current 6/3 gives LMODE_UPDATE, while
				// 6/2 gives LMODE_AGAIN. Only lastVersionCode is rewritten here.
				if (thisVersionCode > lastVersionCode
						&& thisDBversion > lastDBversion) {
					launchMode = LMODE_UPDATE;
					share.edit().putInt("lastVersionCode", thisVersionCode)
							.commit();
				} else {
					launchMode = LMODE_AGAIN;
				}
			}
			mode = launchMode;
		}
		return mode;
	}

	/**
	 * Reflects the mode set by getLaunchMode; until that first call launchMode is LMODE_AGAIN, so
	 * this returns false.
	 */
	public boolean isFirstOpen() {
		if (launchMode != LMODE_AGAIN) {
			return true;
		}
		return false;
	}

}
