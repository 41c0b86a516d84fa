package com.valravel.declare;

import static com.valravel.declare.BasicFormsTest.CARS_IN;
import static com.valravel.declare.BasicFormsTest.CARS_OUT;
import static com.valravel.declare.BasicFormsTest.FORMS;
import static com.valravel.declare.BasicFormsTest.IN;
import static com.valravel.declare.BasicFormsTest.OUT;
import static com.valravel.declare.BasicFormsTest.back;
import static com.valravel.declare.BasicFormsTest.choose;
import static com.valravel.declare.BasicFormsTest.fillHeaderAndPages;
import static com.valravel.declare.BasicFormsTest.open;
import static com.valravel.declare.BasicFormsTest.page;
import static com.valravel.declare.BasicFormsTest.pick;
import static com.valravel.declare.BasicFormsTest.pickOrganisation;
import static com.valravel.declare.BasicFormsTest.tap;
import static com.valravel.declare.BasicFormsTest.text;
import static com.valravel.declare.BasicFormsTest.textOf;
import static com.valravel.declare.BasicFormsTest.tomorrow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.valravel.R;
import com.valravel.activity.JinGangHuoWu;
import com.valravel.activity.LeaveBasic01Activity;
import com.valravel.activity.LeaveBasic0206Activity;
import com.valravel.activity.LeaveBasic06Activity;
import com.valravel.activity.PutinBasic01sqdActivity;
import com.valravel.activity.PutinBasic02Activity;
import com.valravel.activity.PutinBasic06Activity;
import com.valravel.activity.PutinDockSelect;
import com.valravel.activity.PutinPortSelect;
import com.valravel.activity.SelectJG;
import com.valravel.activity.SelectJGFenzhi1;
import com.valravel.activity.SelectJGFenzhi2;
import com.valravel.activity.VisaTsDuanxinActivity;
import com.valravel.activity.VisaTsFailActivity;
import com.valravel.declare.BasicFormsTest.Form;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

import java.util.Calendar;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import standin.VisaServer;

/** The organisation, port and berth pickers, the refusal screen, the SMS path and the checks that stop a commit. */
@RunWith(RobolectricTestRunner.class)
public class BasicDeclarationTest {

	private static Form form(Class<?> type) {
		for (Form f : FORMS) {
			if (f.type == type) {
				return f;
			}
		}
		throw new AssertionError(type);
	}

	private static MyDBHelper db() {
		return new MyDBHelper(RuntimeEnvironment.getApplication());
	}

	/** What the grid of that id shows, entry by entry. */
	private static String shown(Activity screen, int gridId) {
		AdapterView<?> grid = (AdapterView<?>) screen.findViewById(gridId);
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			s.append(textOf(grid.getAdapter().getView(i, null, grid))).append(';');
		}
		return s.toString();
	}

	/** The number of the last declaration the stand-in filed for the form's ship (null: none). */
	private static String lastFiled(Form f) {
		JsonObject d = VisaServer.startForTests().lastDeclaration(App.ship(f.fldm));
		return d == null ? null : d.get("SQDBH").getAsString();
	}

	/** Taps the refresh icon and waits for the progress dialog to close. */
	private static void refresh(Activity picker) {
		App.click(picker, R.id.img_refresh);
		App.waitUntil(() -> !ShadowAlertDialog.getLatestDialog().isShowing());
	}

	// ---- organisation picker ----

	@Test
	public void organisationPickerShowsHistoryAndAllRefreshesEachLevelAndReturnsALeaf() {
		Form f = form(PutinBasic01sqdActivity.class);
		Activity menu = App.login(f.fldm);
		Activity form = open(menu, f);
		// a stale cache: 浙江海事局 is missing locally until the top level is refreshed (DS045 000000)
		db().getMDb().execSQL("DELETE FROM JC_HSJG WHERE HSJGDM='330000'");
		tap(form, f.org);
		SelectJG jg = App.next(form);
		assertEquals("", shown(jg, R.id.sljg_gridview)); // no history yet
		App.click(jg, R.id.textv_alljgselect);
		assertEquals("上海海事局;江苏海事局;", shown(jg, R.id.sljg_all_gridview));
		refresh(jg);
		assertEquals("上海海事局;江苏海事局;浙江海事局;", shown(jg, R.id.sljg_all_gridview));

		// the levels below list the cached children and refresh them with DS045 for their own organisation
		db().getMDb().execSQL("DELETE FROM JC_HSJG WHERE HSJGDM='290308'");
		choose(jg, R.id.sljg_all_gridview, "上海海事局");
		SelectJGFenzhi1 f1 = App.next(jg);
		assertEquals("上海海事局", text(f1, R.id.textv_pre_selection));
		refresh(f1);
		assertEquals("浦东海事局;吴淞海事局;", shown(f1, R.id.fenzhi_hsjgfenzhi_gridview2));
		choose(f1, R.id.fenzhi_hsjgfenzhi_gridview2, "浦东海事局");
		SelectJGFenzhi2 f2 = App.next(f1);
		assertEquals("上海海事局|浦东海事局", text(f2, R.id.textv_pre_selection2) + "|" + text(f2, R.id.textv_fenzhi2));
		assertEquals(7, ((AdapterView<?>) f2.findViewById(R.id.fenzhi_hsjgfenzhi_gridview3)).getAdapter().getCount());
		refresh(f2);
		assertEquals("杨思海事所;东沟海事所;川沙海事所;执法大队;航头海事所;惠南海事所;周浦海事所;临港新城海事所;",
				shown(f2, R.id.fenzhi_hsjgfenzhi_gridview3));
		// 杨思海事所 has no children on the server (未查找到相关数据), so it is the choice, passed up both levels
		choose(f2, R.id.fenzhi_hsjgfenzhi_gridview3, "杨思海事所");
		App.waitUntil(f2::isFinishing);
		back(f1, f2);
		back(jg, f1);
		back(form, jg);
		assertEquals("杨思海事所", text(form, R.id.tevt_putin_org));

		// a declaration filed there puts it in the history tab
		pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
		pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
		fillHeaderAndPages(form, f, tomorrow(), "3.5", "4.2", App.SBMM);
		tap(form, f.commit);
		App.next(form);
		Activity again = open(menu, f);
		tap(again, f.org);
		SelectJG history = App.next(again);
		assertEquals("杨思海事所;", shown(history, R.id.sljg_gridview));
		choose(history, R.id.sljg_gridview, "杨思海事所");
		back(again, history);
		assertEquals("杨思海事所", text(again, R.id.tevt_putin_org));
	}

	// ---- port and berth pickers ----

	@Test
	public void portPickerRefreshesFromTheServer() {
		Form f = form(LeaveBasic01Activity.class);
		Activity form = open(f);
		tap(form, f.port);
		assertEquals("必须选择受理机构后，才能进行港口选择", ShadowToast.getTextOfLatestToast());
		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		db().getMDb().execSQL("DELETE FROM JC_GK WHERE GKBH='310101'");
		tap(form, f.port);
		PutinPortSelect port = App.next(form);
		assertEquals("", shown(port, R.id.port_gridview)); // history of this ship at this organisation
		App.click(port, R.id.textv_allport);
		assertEquals("白莲泾港区;", shown(port, R.id.port_gridview));
		refresh(port); // DS005 for 290301, shown on the 全部 tab
		assertEquals("杨思港区;白莲泾港区;", shown(port, R.id.port_gridview));
		choose(port, R.id.port_gridview, "杨思港区");
		back(form, port);
		assertEquals("杨思港区", text(form, R.id.tevt_leave_gk));
	}

	@Test
	public void berthPickerRefreshesFromTheServerAndSearchesByName() {
		Form f = form(PutinBasic06Activity.class);
		Activity form = open(f);
		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		db().getMDb().execSQL("DELETE FROM JC_BW WHERE HSJGDM='290301'");
		tap(form, f.dock);
		PutinDockSelect dock = App.next(form);
		App.click(dock, R.id.textv_alldock);
		assertEquals("", shown(dock, R.id.dock_gridview));
		refresh(dock); // FS002 for 290301
		App.click(dock, R.id.textv_alldock);
		assertEquals("杨思1号泊位;杨思2号泊位;", shown(dock, R.id.dock_gridview));
		App.type(dock, R.id.edt_search, "2号");
		App.click(dock, R.id.btn_search);
		assertEquals("杨思2号泊位;", shown(dock, R.id.dock_gridview));
		App.type(dock, R.id.edt_search, "");
		App.click(dock, R.id.btn_search);
		assertEquals("杨思1号泊位;杨思2号泊位;", shown(dock, R.id.dock_gridview));
		choose(dock, R.id.dock_gridview, "杨思1号泊位");
		back(form, dock);
		assertEquals("杨思1号泊位", text(form, R.id.tevt_dock));
	}

	// ---- a refusal shows the server's info; no answer says so ----

	@Test
	public void aRefusalOrNoAnswerLeavesTheFormToSendAgain() {
		Form f = form(LeaveBasic0206Activity.class);
		Activity form = open(f);
		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		pickOrganisation(form, f.next, "江苏海事局", "南京海事局", null);
		pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
		pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
		String before = lastFiled(f);
		fillHeaderAndPages(form, f, tomorrow(), "3.5", "4.2", "111111");
		tap(form, f.commit);
		VisaTsFailActivity fail = App.next(form);
		assertEquals("船舶出港报告申请提交失败", text(fail, R.id.txt_visa_fail_title));
		assertEquals("申报密码错误", text(fail, R.id.tevt_ts_fail_message));
		assertFalse(form.isFinishing());
		assertTrue(form.findViewById(f.commit).isClickable());
		assertEquals(before, lastFiled(f));
		App.click(fail, R.id.btn_ts_commint);
		assertTrue(fail.isFinishing());

		// no answer at all: the progress closes, a message says so and the form can be sent again
		System.setProperty("visa.service.url", "http://127.0.0.1:1/x");
		try {
			App.type(form, f.sbmm, App.SBMM);
			tap(form, f.commit);
			App.waitUntil(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			App.server();
		}
		assertFalse(ShadowAlertDialog.getLatestDialog().isShowing());
		assertTrue(form.findViewById(f.commit).isClickable());
		assertEquals(before, lastFiled(f));
	}

	// ---- no network, the declaration goes by SMS ----

	@Test
	public void withoutNetworkTheDeclarationIsSentBySms() {
		Form f = form(PutinBasic02Activity.class);
		Activity form = open(f);
		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
		pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
		fillHeaderAndPages(form, f, tomorrow(), "3.5", "4.2", App.SBMM);
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams(); // the SMS manager outlives a test
		String before = lastFiled(f);
		tap(form, f.commit);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("当前无网络连接，是否发送短信提交数据？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow operators = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(operators.isShowing());
		View menu = operators.getContentView();
		assertEquals("移动|联通|电信", textOf(menu.findViewById(R.id.btn_cmcc)) + "|" + textOf(menu.findViewById(R.id.btn_cnunicom)) + "|"
				+ textOf(menu.findViewById(R.id.btn_cntelecom)));
		menu.findViewById(R.id.btn_cnunicom).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		assertEquals("1069000000000000", sms.getDestinationAddress());
		assertTrue(sms.getText(), sms.getText().matches("\\*[0-W'a-w]+[0-9A-F]{2}#") && sms.getText().length() < 140);
		assertFalse(operators.isShowing());
		VisaTsDuanxinActivity sent = App.next(form);
		assertEquals("船舶进港签证申请已发送！", text(sent, R.id.txt_tip_sms_title));
		assertEquals("您的船舶进港签证申请已通过短信方式提交，处理结果将通过短信方式反馈给您！", text(sent, R.id.txt_tip_sms_content));
		assertTrue(form.isFinishing());
		// saved locally, not sent over the network
		Cursor c = db().getCursor("SELECT SLJGDM, SZKL, BGKL FROM XK_QZSQ WHERE CBSBH='" + App.ship(f.fldm) + "'");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("290301|120|30", c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
		c.close();
		assertEquals(before, lastFiled(f));
	}

	/** Eight cargo rows make a datagram longer than one SMS (a basic form's is at most about 90 characters). */
	@Test
	public void aDatagramTooLongForOneSmsIsRefused() {
		Form f = new Form("05", true, JinGangHuoWu.class, BasicFormsTest.IN08, new Object[][] {
				page(R.id.btn_foot_hw, R.id.cb_meitan, null, R.id.cb_jinshukuangshi, null, R.id.cb_gangtie, null, R.id.cb_jianzhucailiao, null,
						R.id.cb_shuini, null, R.id.cb_mucai, null, R.id.cb_feijinshukuangshi, null, R.id.cb_linkuang, null, R.id.btn_select_cargo_ok, null,
						R.id.et_sh_mt_sz, "500", R.id.et_sh_mt_xz, "100", R.id.et_sh_jsks_sz, "500", R.id.et_sh_jsks_xz, "100", R.id.et_sh_gt_sz, "500",
						R.id.et_sh_gt_xz, "100", R.id.et_sh_kwcl_sz, "500", R.id.et_sh_kwcl_xz, "100", R.id.et_sh_sn_sz, "500", R.id.et_sh_sn_xz, "100",
						R.id.et_sh_mc_sz, "500", R.id.et_sh_mc_xz, "100", R.id.et_sh_fjs_sz, "500", R.id.et_sh_fjs_xz, "100", R.id.et_sh_lk_sz, "500",
						R.id.et_sh_lk_xz, "100"),
				page(R.id.btn_foot_wc) }, R.id.edtx_hw_sbmm_in, R.id.btn_sqd_jg_ok);
		Activity form = open(f);
		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
		pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
		fillHeaderAndPages(form, f, tomorrow(), "3.5", "4.2", App.SBMM);
		shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams(); // the SMS manager outlives a test
		tap(form, f.commit);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cmcc).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("由于短信申报内容超长，无法进行短信申报，请选择网络申报。", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
		assertFalse(form.isFinishing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Cursor c = db().getCursor("SELECT * FROM XK_QZSQ");
		assertEquals(0, c.getCount());
		c.close();
	}

	// ---- the vehicle page left by the first tab ----

	@Test
	public void vehicleCountsLeftByTheFirstTabAreFiled() {
		Activity menu = App.login("07");
		Form[] forms = {
				new Form("07", true, PutinBasic06Activity.class, IN, new Object[][] { CARS_IN, page(R.id.putin_btn_sq), page(R.id.putin_btn_wc) },
						R.id.edtx_putinf06_sbmm, R.id.putin_finish06_commint),
				new Form("07", false, LeaveBasic06Activity.class, OUT, new Object[][] { CARS_OUT, page(R.id.leave_btn_sq), page(R.id.leave_btn_wc) },
						R.id.edtx_lf06_sbmm_out, R.id.leave_finish06_commint) };
		for (Form f : forms) {
			App.click(open(menu, f), R.id.break_visamenu); // clears what an earlier form of this kind left behind
			Activity form = open(menu, f);
			pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
			if (f.next != 0) {
				pickOrganisation(form, f.next, "江苏海事局", "南京海事局", null);
			}
			pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
			pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
			fillHeaderAndPages(form, f, tomorrow(), "3.5", "4.2", App.SBMM);
			assertEquals("40", text(form, f.in ? R.id.tevt_finish06_szc : R.id.tevt_leave_finish06_szc));
			tap(form, f.commit);
			App.next(form);
			Cursor c = db().getCursor("SELECT group_concat(KHZLDM||':'||CAST(SZHL AS INTEGER)||'/'||CAST(BGHL AS INTEGER), ';') FROM (SELECT h.* FROM XK_QZSQHW h"
					+ " JOIN XK_QZSQ q ON q.SQDZJ=h.SQDZJ WHERE q.QZLX=" + (f.in ? 0 : 1) + " ORDER BY KHZLDM)");
			c.moveToFirst();
			assertEquals(BasicFormsTest.CAR_ROWS, c.getString(0) + ";");
			c.close();
		}
	}

	// ---- the checks that stop a commit ----

	@Test
	public void aCommitIsStoppedByAnIncompleteOrWrongForm() {
		Form f = form(PutinBasic02Activity.class);
		Activity menu = App.login(f.fldm);
		// the back button clears what an earlier form of this kind left behind
		App.click(open(menu, f), R.id.break_visamenu);
		Activity form = open(menu, f);
		App.click(form, R.id.putin_btn_wc);
		App.type(form, f.sbmm, App.SBMM);
		assertStopped(form, f, "受理机构不能为空，请返回输入");

		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
		pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
		Calendar yesterday = tomorrow();
		yesterday.add(Calendar.DAY_OF_MONTH, -2);
		fillHeaderAndPages(form, f, yesterday, "3.5", "4.2", "12345");
		assertStopped(form, f, "预抵时间不能小于当前时间");

		App.click(form, R.id.putin_btn_sq);
		BasicFormsTest.pickTime(form, f, tomorrow());
		App.type(form, f.qcs, "20.5");
		App.click(form, R.id.putin_btn_wc);
		assertStopped(form, f, "前吃水必须大于0且不能大于20");

		App.click(form, R.id.putin_btn_sq);
		App.type(form, f.qcs, "20");
		App.click(form, R.id.putin_btn_lk);
		App.type(form, R.id.edit_traveller_xkl, "121");
		App.click(form, R.id.putin_btn_wc);
		assertStopped(form, f, "本港下客不能大于载客量");

		App.click(form, R.id.putin_btn_lk);
		App.type(form, R.id.edit_traveller_xkl, "120");
		App.click(form, R.id.putin_btn_wc);
		assertStopped(form, f, "申报密码为6位，不能少于6位");

		App.type(form, f.sbmm, App.SBMM);
		tap(form, f.commit);
		App.next(form);
		assertTrue(form.isFinishing());

		// the next form starts empty, not with the filed one's organisation, port and berth
		Activity again = open(menu, f);
		App.click(again, R.id.putin_btn_wc);
		App.type(again, f.sbmm, App.SBMM);
		assertStopped(again, f, "受理机构不能为空，请返回输入");
	}

	/** Commit shows that message, and nothing reaches the server. */
	private static void assertStopped(Activity form, Form f, String message) {
		String before = lastFiled(f);
		tap(form, f.commit);
		assertEquals(message, ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());
		assertEquals(before, lastFiled(f));
	}
}
