package com.valravel.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valravel.R;
import com.valravel.activity.Login;
import com.valravel.activity.SystemSettingActivity;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.VisaServer;

/** The settings screen: version, check for updates (data and app), hot line, switch account. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingTest {

	@After
	public void backToTheFileRelease() {
		VisaServer.startForTests().release = null;
	}

	private Activity menu;

	private Activity settings() {
		menu = App.login("11");
		App.click(menu, R.id.btnlayout_settings);
		return App.next(menu);
	}

	static String dataVersion() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("versioninfo", Context.MODE_PRIVATE)
				.getString("dataVersion", "1.031");
	}

	/** Stores the newest data version the stand-in has, so checks find no data update. */
	static void dataUpToDate() {
		RuntimeEnvironment.getApplication().getSharedPreferences("versioninfo", Context.MODE_PRIVATE).edit()
				.putString("dataVersion", "1.032").commit();
	}

	/** FLDM the local XX_CBFLDY gives a ship class, or null. */
	static String fldm(String cbzldm) {
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		Cursor c = db.getMDb().rawQuery("select FLDM from XX_CBFLDY where CBZLDM = ?", new String[] { cbzldm });
		String f = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return f;
	}

	static AlertDialog dialogTitled(String title) {
		App.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses a dialog button; the dialog hands the click on through the main looper. */
	static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void checkForUpdatesRunsTheNewerDataLinesAndOffersTheNewApp() {
		Activity settings = settings();
		assertEquals("v1.0", ((TextView) settings.findViewById(R.id.version_number)).getText().toString());
		App.waitUntil(() -> settings.findViewById(R.id.txt_has_newversion).getVisibility() == View.VISIBLE);

		App.click(settings, R.id.btn_app_update);
		AlertDialog offer = dialogTitled("系统有更新，是否升级？");
		assertEquals("最新版本号：1.1 \n 更新内容：修正了若干问题，优化了签证申报流程", shadowOf(offer).getMessage().toString());
		App.waitUntil(() -> "1.032".equals(dataVersion()));
		assertEquals("05", fldm("T13"));
		assertEquals("1.031's line is not run again", null, fldm("T99"));

		press(offer, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(offer.isShowing());
		assertFalse(settings.isFinishing());
	}

	@Test
	public void anImportantAppUpdateCannotBeDismissed() {
		VisaServer.startForTests().release = JsonParser.parseString(
				"{\"appVersion\":\"1.2\",\"appImportant\":\"1\",\"appFile\":\"visa-1.2.apk\"}").getAsJsonObject();
		dataUpToDate();
		Activity settings = settings();
		App.click(settings, R.id.btn_app_update);
		AlertDialog forced = dialogTitled("系统重要更新，必须升级才能操作！");
		assertFalse(shadowOf(forced).isCancelable());
		assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);

		press(forced, DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().endsWith("/update/visa-1.2.apk"));
		assertTrue(settings.isFinishing());
	}

	@Test
	public void noNewerVersionSaysSoAndDownloadsNothing() {
		VisaServer.startForTests().release = JsonParser.parseString("{\"appVersion\":\"1.0\"}").getAsJsonObject();
		dataUpToDate();
		Activity settings = settings();
		App.click(settings, R.id.btn_app_update);
		assertEquals("没有更新版本，当前版本已经是最新！", App.toast());
		assertEquals(View.GONE, settings.findViewById(R.id.txt_has_newversion).getVisibility());
		assertEquals(null, fldm("T13"));
		assertFalse("only the progress dialog showed, and it is closed", ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void anUnreachableUpdateServerSaysTheCheckFailed() {
		Activity settings = settings();
		System.setProperty("visa.update.url", "http://127.0.0.1:1/x");
		try {
			App.click(settings, R.id.btn_app_update);
			App.waitUntil(() -> "检查更新失败，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			App.server();
		}
	}

	@Test
	public void hotLineAsksForThePermissionThenCalls() {
		Activity settings = settings();
		App.click(settings, R.id.ll_sys_set_jszc);
		ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
		assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
		answer(settings, PackageManager.PERMISSION_DENIED);
		AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您需要授予权限才能使用拨打电话功能！", shadowOf(refused).getMessage().toString());

		press(refused, DialogInterface.BUTTON_POSITIVE);
		assertNotSame("确定 asks again", asked, shadowOf(settings).getLastRequestedPermission());
		answer(settings, PackageManager.PERMISSION_GRANTED);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals("是否拨打电话？", ((TextView) ask.findViewById(R.id.txt_dialog_content)).getText().toString());
		ask.findViewById(R.id.btn_dialog_confirm).performClick();
		Intent call = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:400-000-0000", call.getDataString());
	}

	private static void answer(Activity screen, int grant) {
		screen.onRequestPermissionsResult(1, new String[] { Manifest.permission.CALL_PHONE }, new int[] { grant });
	}

	@Test
	public void switchAccountReturnsToLoginAndClosesTheOtherScreens() {
		Activity settings = settings();
		App.click(settings, R.id.layout_btn_change_account);
		assertTrue(menu.isFinishing());
		assertTrue(settings.isFinishing());
		assertEquals(Login.class, App.next(settings).getClass());
	}
}
