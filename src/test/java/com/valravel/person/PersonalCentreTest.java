package com.valravel.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.activity.PersonChangeActivity;
import com.valravel.activity.PersonChangePWDActivity;
import com.valravel.activity.PersonChangeSBMMActivity;
import com.valravel.activity.PersonInfoActivity;
import com.valravel.activity.VisaMenuActivity;
import com.valravel.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal centre from the menu's personal button, against the stand-in. Ship 01 is only
 * read; ships 13 (login password), 14 (declaration password) and 15 (applicant details) are this
 * test's own accounts, since their changes stay in the stand-in for the rest of the run.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

	@Test
	public void showsTheProfileRefreshesItAndSendsTheForgottenDeclarationPassword() {
		Activity menu = App.login("01");
		prefs().edit().putString("ZWCM", "旧船名").commit();
		App.click(menu, R.id.btnlayout_bid_person);
		PersonInfoActivity info = App.next(menu);
		assertEquals("张伟", text(info, R.id.person_info_name));
		assertEquals("13800000001", text(info, R.id.person_info_number));
		assertEquals("CN10000000001", text(info, R.id.person_info_cbsbh));
		assertEquals("旧船名", text(info, R.id.person_info_zwcm));

		App.click(info, R.id.llayout_refresh_personal_info);
		App.waitUntil(() -> text(info, R.id.person_info_zwcm).equals("沪海01"));
		assertEquals("沪海01", prefs().getString("ZWCM", ""));

		assertEquals("申报密码已发送至申办人手机138****0001", toastOf(() -> App.click(info, R.id.txt_forget_sbmm)));
		assertEquals("船舶CN10000000001的申报密码为" + App.SBMM, standin.VisaServer.startForTests().lastSms("13800000001"));
	}

	@Test
	public void changesTheApplicantDetailsWithASentCode() {
		PersonInfoActivity info = personalCentre("15");
		App.click(info, R.id.btn_change_info_layout);
		PersonChangeActivity change = App.next(info);
		App.waitUntil(() -> !text(change, R.id.edt_mmsi).isEmpty());
		assertEquals("412000015", text(change, R.id.edt_mmsi));
		assertEquals("卫东", text(change, R.id.edt_change_name));
		assertEquals("310115198001010059", text(change, R.id.edt_idcard_number));
		assertEquals("ship15@example.com", text(change, R.id.edt_email_address));
		assertEquals("13800000015", text(change, R.id.edt_phone_number));

		App.type(change, R.id.edt_change_name, "卫东升");
		App.type(change, R.id.edt_idcard_number, "31011519780615002X");
		App.type(change, R.id.edt_email_address, "weids@example.com");
		App.type(change, R.id.edt_phone_number, "13900000015");
		assertEquals("成功获取验证码，请留意短信", toastOf(() -> App.click(change, R.id.tbtn_get_vlcode)));
		String sms = standin.VisaServer.startForTests().lastSms("13900000015");
		App.type(change, R.id.edt_verify_code, sms.replaceAll("\\D", ""));
		App.type(change, R.id.edt_sbmm_personinfo, App.SBMM);
		assertEquals("成功更新申办人资料", toastOf(() -> App.click(change, R.id.change_info_commint)));
		assertTrue(change.isFinishing());
		assertEquals("卫东升", prefs().getString("XM", ""));
		assertEquals("13900000015", prefs().getString("SJHM", ""));

		App.click(info, R.id.btn_change_info_layout);
		PersonChangeActivity again = App.next(info);
		App.waitUntil(() -> !text(again, R.id.edt_mmsi).isEmpty());
		assertEquals("卫东升", text(again, R.id.edt_change_name));
		assertEquals("31011519780615002X", text(again, R.id.edt_idcard_number));
		assertEquals("weids@example.com", text(again, R.id.edt_email_address));
		assertEquals("13900000015", text(again, R.id.edt_phone_number));
	}

	@Test
	public void changesTheLoginPassword() {
		PersonInfoActivity info = personalCentre("13");
		App.click(info, R.id.btn_change_pwd_layout);
		PersonChangePWDActivity change = App.next(info);
		App.type(change, R.id.edt_old_pwd, App.PASSWORD);
		App.type(change, R.id.edt_new_pwd, "778899");
		App.type(change, R.id.edt_new_pwd_confirm, "778899");
		assertEquals("密码修改成功", toastOf(() -> App.click(change, R.id.change_pwd_commint)));
		assertTrue(change.isFinishing());
		assertEquals("778899", prefs().getString("DLMM", ""));

		Activity menu = App.launch();
		App.click(menu, R.id.ibtn_system_setting);
		Activity settings = App.next(menu);
		App.click(settings, R.id.layout_btn_change_account);
		Activity login = App.next(settings);
		App.type(login, R.id.edit_login_user, App.ship("13"));
		App.type(login, R.id.edit_login_pass, App.PASSWORD);
		assertEquals("用户名或密码错误！", toastOf(() -> App.click(login, R.id.btn_login)));
		App.type(login, R.id.edit_login_pass, "778899");
		App.click(login, R.id.btn_login);
		assertTrue(App.next(login) instanceof VisaMenuActivity);
	}

	@Test
	public void changesTheDeclarationPassword() {
		PersonInfoActivity info = personalCentre("14");
		App.click(info, R.id.llayout_change_sbmm);
		PersonChangeSBMMActivity change = App.next(info);
		App.type(change, R.id.edt_old_pwd, App.SBMM);
		App.type(change, R.id.edt_new_pwd, "246810");
		App.type(change, R.id.edt_new_pwd_confirm, "246810");
		assertEquals("申报密码修改成功", toastOf(() -> App.click(change, R.id.change_pwd_commint)));
		assertTrue(change.isFinishing());

		assertEquals("申报密码已发送至申办人手机138****0014", toastOf(() -> App.click(info, R.id.txt_forget_sbmm)));
		assertEquals("船舶CN10000000014的申报密码为246810", standin.VisaServer.startForTests().lastSms("13800000014"));
	}

	@Test
	public void applicantFormChecksItsFields() {
		PersonInfoActivity info = personalCentre("01");
		App.click(info, R.id.btn_change_info_layout);
		PersonChangeActivity change = App.next(info);
		App.waitUntil(() -> !text(change, R.id.edt_mmsi).isEmpty());

		App.type(change, R.id.edt_phone_number, "");
		assertEquals("请输入手机号码", toastOf(() -> App.click(change, R.id.tbtn_get_vlcode)));
		App.type(change, R.id.edt_phone_number, "2380000001");
		assertEquals("请输入正确的手机号码", toastOf(() -> App.click(change, R.id.tbtn_get_vlcode)));
		App.type(change, R.id.edt_phone_number, "13800000001");

		String[][] fields = {
				{ "MMSI", String.valueOf(R.id.edt_mmsi), "", "请输入MMSI" },
				{ "name", String.valueOf(R.id.edt_change_name), "", "请输入申办人姓名" },
				{ "id", String.valueOf(R.id.edt_idcard_number), "", "请输入身份证号码" },
				{ "id", String.valueOf(R.id.edt_idcard_number), "310115198001010017", "请输入正确的身份证号码" },
				{ "mail", String.valueOf(R.id.edt_email_address), "", "请输入邮件地址" },
				{ "mail", String.valueOf(R.id.edt_email_address), "ship01.example.com", "请输入正确的邮件地址" },
				{ "phone", String.valueOf(R.id.edt_phone_number), "", "请输入手机号码" },
				{ "phone", String.valueOf(R.id.edt_phone_number), "1380000000", "请输入正确的手机号码" },
				{ "code", String.valueOf(R.id.edt_verify_code), "", "请输入验证码" },
				{ "sbmm", String.valueOf(R.id.edt_sbmm_personinfo), "", "请输入申报密码" } };
		for (String[] f : fields) {
			fillApplicant(change);
			App.type(change, Integer.parseInt(f[1]), f[2]);
			assertEquals(f[0], f[3], toastOf(() -> App.click(change, R.id.change_info_commint)));
		}

		fillApplicant(change);
		App.type(change, R.id.edt_sbmm_personinfo, "000000");
		assertEquals("申报密码错误", toastOf(() -> App.click(change, R.id.change_info_commint)));
		App.type(change, R.id.edt_sbmm_personinfo, App.SBMM);
		assertEquals("验证码错误或已失效", toastOf(() -> App.click(change, R.id.change_info_commint)));
		assertEquals("张伟", prefs().getString("XM", ""));
	}

	@Test
	public void passwordFormsCheckTheirFields() {
		PersonInfoActivity info = personalCentre("01");
		App.click(info, R.id.btn_change_pwd_layout);
		Activity pwd = App.next(info);
		assertEquals("请输入当前密码", submit(pwd, "", "1", "1"));
		assertEquals("请输入新密码！", submit(pwd, "1", "", "1"));
		assertEquals("请输入确认密码", submit(pwd, "1", "1", ""));
		assertEquals("两次密码不一致，请重新输入", submit(pwd, "1", "2", "3"));
		assertEquals("当前密码错误", submit(pwd, "999999", "778899", "778899"));

		App.click(info, R.id.llayout_change_sbmm);
		Activity sbmm = App.next(info);
		assertEquals("请输入当前密码", submit(sbmm, "", "123456", "123456"));
		assertEquals("请输入新密码！", submit(sbmm, "1", "", "123456"));
		assertEquals("申报密码为6位数字", submit(sbmm, "1", "12345", "12345"));
		assertEquals("请输入确认密码", submit(sbmm, "1", "123456", ""));
		assertEquals("两次密码不一致，请重新输入", submit(sbmm, "1", "123456", "123457"));
		assertEquals("当前申报密码错误", submit(sbmm, "000000", "123456", "123456"));
	}

	/** With the server unreachable the refresh, the applicant form and the declaration-password change each say so. */
	@Test
	public void profileChangesSayWhenTheServerCannotBeReached() {
		PersonInfoActivity info = personalCentre("01");
		System.setProperty("visa.service.url", "http://127.0.0.1:1/x");
		try {
			App.click(info, R.id.llayout_refresh_personal_info);
			assertToast("刷新资料失败");

			App.click(info, R.id.btn_change_info_layout);
			App.next(info);
			assertToast("系统繁忙，请稍后再试");

			App.click(info, R.id.llayout_change_sbmm);
			Activity sbmm = App.next(info);
			App.type(sbmm, R.id.edt_old_pwd, "000000");
			App.type(sbmm, R.id.edt_new_pwd, "246810");
			App.type(sbmm, R.id.edt_new_pwd_confirm, "246810");
			App.click(sbmm, R.id.change_pwd_commint);
			assertToast("服务器返回数据异常，请稍后重试");
		} finally {
			App.server();
		}
	}

	/** Logs in as the ship of that FLDM and opens the personal centre from the menu. */
	private static PersonInfoActivity personalCentre(String fldm) {
		Activity menu = App.login(fldm);
		App.click(menu, R.id.ivbtn_personal);
		return App.next(menu);
	}

	private static void fillApplicant(Activity change) {
		App.type(change, R.id.edt_mmsi, "412000001");
		App.type(change, R.id.edt_change_name, "张伟");
		App.type(change, R.id.edt_idcard_number, "310115198001010016");
		App.type(change, R.id.edt_email_address, "ship01@example.com");
		App.type(change, R.id.edt_phone_number, "13800000001");
		App.type(change, R.id.edt_verify_code, "123456");
		App.type(change, R.id.edt_sbmm_personinfo, App.SBMM);
	}

	private static String submit(Activity form, String current, String fresh, String confirm) {
		App.type(form, R.id.edt_old_pwd, current);
		App.type(form, R.id.edt_new_pwd, fresh);
		App.type(form, R.id.edt_new_pwd_confirm, confirm);
		return toastOf(() -> App.click(form, R.id.change_pwd_commint));
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void assertToast(String text) {
		App.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Runs the action and returns the text of the toast it shows. */
	private static String toastOf(Runnable action) {
		int before = ShadowToast.shownToastCount();
		action.run();
		App.waitUntil(() -> ShadowToast.shownToastCount() > before);
		return ShadowToast.getTextOfLatestToast();
	}
}
