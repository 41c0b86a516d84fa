package com.valravel.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：新提示替换仍在显示的旧提示；duration 毫秒，超过 2000 用长提示。
 */
public class CustomToast {

	private static Toast toast;

	public static void showToast(Context context, String msg, int duration) {
		if (toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, msg,
				duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showToast(Context context, int resId, int duration) {
		showToast(context, context.getString(resId), duration);
	}
}
