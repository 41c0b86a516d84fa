package com.valravel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.valravel.R;
import com.valravel.activity.ChugangKH;
import com.valravel.activity.InlandCrewAty_;
import com.valravel.activity.JingangKH;
import com.valravel.activity.LeaveBasic01Activity;
import com.valravel.activity.LeaveBasic08Activity;
import com.valravel.activity.Login;
import com.valravel.activity.MPCShipInActivity;
import com.valravel.activity.MPCShipOutActivity;
import com.valravel.activity.PersonInfoActivity;
import com.valravel.activity.PutinBasic01sqdActivity;
import com.valravel.activity.PutinBasic08Activity;
import com.valravel.activity.SystemSettingActivity;
import com.valravel.activity.VisaChangeSqActivity;
import com.valravel.activity.VisaMenuActivity;
import com.valravel.activity.VisaReportRecordActivity_;
import com.valravel.business.InPortVisaApply;
import com.valravel.business.InPortVisaApplyTest;
import com.valravel.model.XK_QZSQ;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start from Loading, the login, and the main menu, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginMenuTest {

	@Test
	public void firstStartLoadsTheBaseDataAndOpensLoginALaterStartOpensTheMenu() {
		Activity login = App.launch();
		assertTrue(login instanceof Login);
		assertEquals("01", fldmOf("T01"));
		assertEquals("12", fldmOf("T12"));
		assertTrue(count("JC_HSJG") > 0 && count("XX_GQYY") > 0 && count("JC_ZDMX") > 0);
		assertFalse(prefs().getBoolean("isFirstRun", true));

		Activity menu = logIn(login, App.ship("12"), App.PASSWORD);
		assertTrue(menu instanceof VisaMenuActivity);

		Activity again = App.launch();
		assertTrue(again instanceof VisaMenuActivity);
		assertEquals(App.ship("12"), prefs().getString("CBSBH", null));
	}

	@Test
	public void logsInOnTheServerOnceThenFromTheLocalAccountTable() {
		// Eleven digits: the app puts "CN" before them for DS003.
		Activity login = App.launch();
		Activity menu = logIn(login, "10000000005", App.PASSWORD);
		assertTrue(menu instanceof VisaMenuActivity);
		assertTrue(login.isFinishing());
		assertEquals(App.ship("05"), prefs().getString("CBSBH", null));
		assertEquals("05", prefs().getString("FLDM", null));
		assertEquals("陈静", prefs().getString("XM", null));
		assertEquals(1, count("JC_ZCCB"));

		// Offline now: a new Login screen finds the ship in the local table; its stored-ships list fills both fields.
		noNetwork();
		Login again = Robolectric.buildActivity(Login.class).setup().get();
		ListView ships = again.findViewById(R.id.lv_item_user);
		App.click(again, R.id.cb_select_user);
		assertEquals(View.VISIBLE, ships.getVisibility());
		ships.performItemClick(null, 0, 0);
		assertEquals(App.ship("05"), text(again, R.id.edit_login_user));
		assertEquals(App.PASSWORD, text(again, R.id.edit_login_pass));
		assertEquals(View.GONE, ships.getVisibility());
		App.click(again, R.id.btn_login);
		assertTrue(App.next(again) instanceof VisaMenuActivity);
		// Offline, the eleven digits typed without "CN" find the same local account.
		assertTrue(logIn(Robolectric.buildActivity(Login.class).setup().get(), "10000000005", App.PASSWORD) instanceof VisaMenuActivity);
	}

	@Test
	public void loginRefusesBadInputAWrongPasswordAnUnreachableServerAndNoNetwork() {
		Activity login = App.launch();
		assertRefused(login, "", App.PASSWORD, "请输入船舶识别号作为登录名！");
		assertRefused(login, App.ship("02"), "", "请输入密码！");
		assertRefused(login, "CN1000000000", App.PASSWORD, "您输入的船舶识别号有误！");

		App.type(login, R.id.edit_login_user, App.ship("02"));
		App.type(login, R.id.edit_login_pass, "wrong1");
		App.click(login, R.id.btn_login);
		App.waitUntil(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertNothingStarted(login);

		System.setProperty("visa.service.url", "http://127.0.0.1:1/x");
		try {
			App.type(login, R.id.edit_login_pass, App.PASSWORD);
			App.click(login, R.id.btn_login);
			App.waitUntil(() -> "登录验证失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			App.server();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNothingStarted(login);

		noNetwork();
		App.type(login, R.id.edit_login_pass, App.PASSWORD);
		App.click(login, R.id.btn_login);
		assertEquals("当前无网络连接，请检查网络后再试！", ShadowToast.getTextOfLatestToast());
		assertNothingStarted(login);
	}

	@Test
	public void menuOpensTheFormPairOfTheShipsFldmAndItsOtherScreens() {
		Activity menu = App.login("01");
		assertOpens(menu, R.id.btnlayout_jingang_visa, PutinBasic01sqdActivity.class);
		assertOpens(menu, R.id.btnlayout_chugang_visa, LeaveBasic01Activity.class);
		assertOpens(menu, R.id.btnlayout_visa_record, VisaReportRecordActivity_.class);
		assertOpens(menu, R.id.ivbtn_personal, PersonInfoActivity.class);
		assertOpens(menu, R.id.btnlayout_bid_person, PersonInfoActivity.class);
		assertOpens(menu, R.id.ibtn_system_setting, SystemSettingActivity.class);
		assertOpens(menu, R.id.btnlayout_settings, SystemSettingActivity.class);
		// An inland ship (HHCBZDM 0): the crew button asks DS003 first, then opens the crew list.
		assertOpens(menu, R.id.btnlayout_crews, InlandCrewAty_.class);

		App.click(menu, R.id.visa_change);
		assertEquals("你还没有进行过签证申请，不能做这个操作！", ShadowToast.getTextOfLatestToast());
		assertNothingStarted(menu);
		Map<String, List<?>> filed = InPortVisaApplyTest.declaration("SQ-MENU-01");
		((XK_QZSQ) filed.get("XK_QZSQ").get(0)).setCBSBH(App.ship("01"));
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		assertTrue(new InPortVisaApply().saveApplayForm(filed, db.getMDb()));
		db.close();
		App.click(menu, R.id.visa_change);
		Activity change = App.next(menu);
		assertTrue(change instanceof VisaChangeSqActivity);
		assertEquals("SQ-MENU-01", change.getIntent().getStringExtra("SQDZJ"));

		Activity kh = switchShip("03");
		assertOpens(kh, R.id.btnlayout_jingang_visa, JingangKH.class);
		assertOpens(kh, R.id.btnlayout_chugang_visa, ChugangKH.class);
		// A sea-going ship (HHCBZDM 1) has no crew button.
		Activity mpc = switchShip("08");
		assertEquals(View.GONE, mpc.findViewById(R.id.btnlayout_crews).getVisibility());
		assertOpens(mpc, R.id.btnlayout_jingang_visa, MPCShipInActivity.class);
		assertOpens(mpc, R.id.btnlayout_chugang_visa, MPCShipOutActivity.class);
	}

	@Test
	public void exitDialogAndDoubleBackCloseEveryScreen() {
		Activity menu = App.login("12");
		Activity form = assertOpens(menu, R.id.btnlayout_jingang_visa, PutinBasic08Activity.class);
		Activity person = assertOpens(menu, R.id.ivbtn_personal, PersonInfoActivity.class);
		App.click(menu, R.id.exit);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出海事电子签证平台？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(menu.isFinishing() || form.isFinishing() || person.isFinishing());
		App.click(menu, R.id.exit);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing() && form.isFinishing() && person.isFinishing());

		// The stored ship: the next start goes straight to the menu; back twice closes it and what it opened.
		Activity again = App.launch();
		Activity out = assertOpens(again, R.id.btnlayout_chugang_visa, LeaveBasic08Activity.class);
		assertTrue(again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(again.isFinishing() || out.isFinishing());
		again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(again.isFinishing() && out.isFinishing());
	}

	/** Logs in as another stand-in ship on a new Login screen (as "switch account" does) and returns its menu. */
	private static Activity switchShip(String fldm) {
		return logIn(Robolectric.buildActivity(Login.class).setup().get(), App.ship(fldm), App.PASSWORD);
	}

	private static Activity logIn(Activity login, String ship, String password) {
		App.type(login, R.id.edit_login_user, ship);
		App.type(login, R.id.edit_login_pass, password);
		App.click(login, R.id.btn_login);
		return App.next(login);
	}

	private static Activity assertOpens(Activity menu, int button, Class<? extends Activity> screen) {
		App.click(menu, button);
		Activity opened = App.next(menu);
		assertEquals(screen, opened.getClass());
		return opened;
	}

	private static void assertRefused(Activity login, String ship, String password, String message) {
		App.type(login, R.id.edit_login_user, ship);
		App.type(login, R.id.edit_login_pass, password);
		App.click(login, R.id.btn_login);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertNothingStarted(login);
	}

	private static void assertNothingStarted(Activity screen) {
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		assertFalse(screen.isFinishing());
	}

	private static void noNetwork() {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	private static String text(Activity screen, int id) {
		return ((EditText) screen.findViewById(id)).getText().toString();
	}

	private static int count(String table) {
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		Cursor c = db.getMDb().rawQuery("select count(*) from " + table, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		db.close();
		return n;
	}

	private static String fldmOf(String cbzldm) {
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		Cursor c = db.getMDb().rawQuery("select FLDM from XX_CBFLDY where CBZLDM=?", new String[] { cbzldm });
		String fldm = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		db.close();
		return fldm;
	}
}
