package com.valravel.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonParser;
import com.valravel.testing.App;
import com.valravel.upload.broadcastReceiver.alertFullScreen;
import com.valravel.upload.broadcastReceiver.uploadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VisaServer;

/**
 * The menu starts the background update: data update applied, and the newer app announced in the full-screen alert.
 * Installed 1.9 and released 1.10: versions compare by number, not as text.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundUpdateTest {

	@After
	public void backToTheFileRelease() {
		VisaServer.startForTests().release = null;
	}

	@Test
	public void theMenuStartsTheUpdateServiceWhichAppliesTheDataAndRaisesTheAlert() {
		VisaServer.startForTests().release = JsonParser.parseString("{\"appVersion\":\"1.10\"}").getAsJsonObject();
		PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		installed.versionName = "1.9";
		Activity menu = App.login("11");
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(uploadService.class.getName(), started.getComponent().getClassName());
		Robolectric.buildService(uploadService.class, started).create().startCommand(0, 1);

		App.waitUntil(() -> "1.032".equals(SystemSettingTest.dataVersion()));
		assertEquals("05", SystemSettingTest.fldm("T13"));
		assertEquals(null, SystemSettingTest.fldm("T99"));

		Activity alert = App.next(menu);
		assertEquals(alertFullScreen.class, alert.getClass());
		AlertDialog offer = SystemSettingTest.dialogTitled("系统有更新，是否升级？");
		assertEquals("最新版本号：1.10 \n 更新内容：修正了若干问题，优化了签证申报流程", shadowOf(offer).getMessage().toString());
		SystemSettingTest.press(offer, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(alert.isFinishing());
	}
}
