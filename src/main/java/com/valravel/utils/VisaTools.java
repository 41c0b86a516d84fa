package com.valravel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 签证工具类：网络是否可用（无网络时表单改走短信提交）。
 */
public class VisaTools {

	private Context context;

	public VisaTools(Context context) {
		this.context = context;
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}
}
