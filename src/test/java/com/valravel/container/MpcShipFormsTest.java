package com.valravel.container;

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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.valravel.R;
import com.valravel.activity.MPCShipInActivity;
import com.valravel.activity.MPCShipOutActivity;
import com.valravel.activity.SelectJG;
import com.valravel.activity.VisaTsDuanxinActivity;
import com.valravel.activity.VisaTsFailActivity;
import com.valravel.activity.VisaTsSucceedActivity;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

/** A multi-purpose ship (FLDM 08) files in-port and out-port declarations: passengers, barges, vehicles, containers, cargo kinds. */
@RunWith(RobolectricTestRunner.class)
public class MpcShipFormsTest {

	private static final int IN = R.id.btnlayout_jingang_visa, OUT = R.id.btnlayout_chugang_visa;

	/** Opens the form behind the menu button and fills its header page. */
	private static Activity form(Activity menu, int button) {
		Activity form = Forms.form(menu, button);
		if (button == IN) {
			Forms.headerIn(form);
		} else {
			Forms.headerOut(form);
		}
		return form;
	}

	/** Pages 2 to 4 as both forms share them: passengers, vehicles, barges; coal, oil and other goods with their pickers; containers. */
	private static void fillLoad(Activity form) {
		Forms.page(form, R.id.btn2_mpc0);
		Forms.type(form, R.id.edt_mpc_lvke_sz, "50");
		Forms.type(form, R.id.edt_mpc_lvke_xk, "20");
		Forms.type(form, R.id.edt_mpc_szche_in, "10");
		Forms.type(form, R.id.edt_mpc_xzche_in, "4");
		Forms.type(form, R.id.edt_mpc_che_szhuo_in, "100");
		Forms.type(form, R.id.edt_mpc_che_xzhuo_in, "40");
		Forms.type(form, R.id.edt_mpc_bc_sz_in, "3");
		Forms.type(form, R.id.edt_mpc_bc_xz_in, "1");
		Forms.page(form, R.id.btn3_mpc0);
		App.click(form, R.id.cb_meitan);
		App.click(form, R.id.cb_shiyou);
		App.click(form, R.id.cb_qita);
		App.click(form, R.id.btn_select_cargo_ok);
		Forms.type(form, R.id.et_sh_mt_sz, "300");
		Forms.type(form, R.id.et_sh_mt_xz, "100");
		Forms.runPicker(form, R.id.edt_mpc_jtpm_mt, R.id.mt_1, R.id.mt_3, R.id.btn_mtzp_ok);
		Forms.type(form, R.id.et_sh_sy_sz, "200");
		Forms.type(form, R.id.et_sh_sy_xz, "50");
		App.click(form, R.id.rb_sh_sy_wxp_y);
		Forms.runPicker(form, R.id.edt_mpc_jtpm_sy, R.id.sytrq_2, R.id.btn_sytrq_ok);
		Forms.type(form, R.id.et_sh_qt_sz, "80");
		Forms.type(form, R.id.et_sh_qt_xz, "0");
		String picked = Forms.runPicker(form, R.id.edt_mpc_jtpm_qt, R.id.qt_2, R.id.btn_qthl_ok).getStringExtra("PM_QT");
		assertEquals(picked, ((TextView) form.findViewById(R.id.edt_mpc_jtpm_qt)).getText().toString());
		Forms.page(form, R.id.btn4_mpc0);
		Forms.type(form, R.id.edtjzx_mpc_szh_in, "500");
		Forms.type(form, R.id.edtjzx_mpc_xzh_in, "200");
		Forms.type(form, R.id.edtjzx_mpc_szteu_in, "40");
		Forms.type(form, R.id.edt_20_kx, "5");
		Forms.type(form, R.id.edt_20_zx, "10");
		Forms.page(form, R.id.btn5_mpc0);
		// 卸载/装载 TEU left blank: (5 + 10) × 20 / 20
		assertEquals("15", ((TextView) form.findViewById(R.id.textv_jzxxzteu_mpcfinish_in)).getText().toString());
	}

	/** Commits with the declaration password and returns the screen that opens. */
	private static Activity commit(Activity form, String sbmm) {
		Forms.page(form, R.id.btn5_mpc0);
		Forms.type(form, R.id.edtx_mpc_sbmm, sbmm);
		App.click(form, R.id.btn_commit_mpc_in);
		return App.next(form);
	}

	/** What the stand-in holds of {@link #fillLoad}. */
	private static void assertLoad(JsonObject filed) {
		assertEquals(Arrays.asList("50", "20", "3", "1"), Arrays.asList(filed.get("SZKL").getAsString(), filed.get("BGKL").getAsString(),
				filed.get("BCSL").getAsString(), filed.get("BGBC").getAsString()));
		List<JsonObject> hw = Forms.rows(filed, "XK_QZSQHW");
		assertEquals(Arrays.asList("2000:10.0/4.0", "2100:100.0/40.0", "1900:500.0/200.0", "1800:40.0/15.0", "0100:300.0/100.0",
				"0200:200.0/50.0", "1700:80.0/0.0"), Arrays.asList(Forms.row(hw, "KHZLDM", "2000", "SZHL", "BGHL"),
				Forms.row(hw, "KHZLDM", "2100", "SZHL", "BGHL"), Forms.row(hw, "KHZLDM", "1900", "SZHL", "BGHL"),
				Forms.row(hw, "KHZLDM", "1800", "SZHL", "BGHL"), Forms.row(hw, "KHZLDM", "0100", "SZHL", "BGHL"),
				Forms.row(hw, "KHZLDM", "0200", "SZHL", "BGHL"), Forms.row(hw, "KHZLDM", "1700", "SZHL", "BGHL")));
		assertEquals(7, hw.size());
		assertEquals(Arrays.asList("10,30", "20", "20"), Arrays.asList(Forms.find(hw, "KHZLDM", "0100").get("JTPMDM").getAsString(),
				Forms.find(hw, "KHZLDM", "0200").get("JTPMDM").getAsString(), Forms.find(hw, "KHZLDM", "1700").get("JTPMDM").getAsString()));
		assertEquals(Arrays.asList(0, 1, 0), Arrays.asList(Forms.find(hw, "KHZLDM", "0100").get("SFWXP").getAsInt(),
				Forms.find(hw, "KHZLDM", "0200").get("SFWXP").getAsInt(), Forms.find(hw, "KHZLDM", "1700").get("SFWXP").getAsInt()));
		List<JsonObject> jzx = Forms.rows(filed, "XK_QZSQJZX");
		assertEquals(1, jzx.size());
		assertEquals("002:5.0/10.0", Forms.row(jzx, "JZXZLDM", "002", "KXSL", "ZXSL"));
	}

	@Test
	public void inPortDeclarationReachesTheServerWithAllItsLoad() {
		MPCShipInActivity form = (MPCShipInActivity) form(Forms.menu("08"), IN);
		fillLoad(form);
		Activity done = commit(form, App.SBMM);

		assertTrue(done instanceof VisaTsSucceedActivity);
		JsonObject filed = Forms.lastDeclaration("08");
		assertEquals(((TextView) done.findViewById(R.id.tevt_ts_sqdbh)).getText().toString(), filed.get("SQDBH").getAsString());
		assertEquals(Arrays.asList("0", "290301", "310101", "3101011"), Arrays.asList(filed.get("QZLX").getAsString(),
				filed.get("SLJGDM").getAsString(), filed.get("GKBH").getAsString(), filed.get("TKBWDM").getAsString()));
		assertLoad(filed);
	}

	@Test
	public void outPortDeclarationReachesTheServerWithAllItsLoad() {
		MPCShipOutActivity form = (MPCShipOutActivity) form(Forms.menu("08"), OUT);
		fillLoad(form);
		Activity done = commit(form, App.SBMM);

		assertTrue(done instanceof VisaTsSucceedActivity);
		JsonObject filed = Forms.lastDeclaration("08");
		assertEquals(((TextView) done.findViewById(R.id.tevt_ts_sqdbh)).getText().toString(), filed.get("SQDBH").getAsString());
		assertEquals(Arrays.asList("1", "290301", "290400", "3101012"), Arrays.asList(filed.get("QZLX").getAsString(),
				filed.get("SLJGDM").getAsString(), filed.get("XYSLJGDM").getAsString(), filed.get("TKBWDM").getAsString()));
		assertLoad(filed);
	}

	@Test
	public void outPortWithoutNextOrganisationIsRefused() {
		JsonObject before = Forms.lastDeclaration("08");
		Activity form = Forms.form(Forms.menu("08"), OUT);
		Forms.pick(form, R.id.ibtn_jigou_out, SelectJG.class, "jigouName", "杨思海事所", "jigouDM", "290301", "lx", "shouli");
		Forms.page(form, R.id.btn5_mpc0);
		Forms.type(form, R.id.edtx_mpc_sbmm, App.SBMM);
		ShadowToast.reset();
		App.click(form, R.id.btn_commit_mpc_in);
		assertEquals("请选择下一受理机构", App.toast());
		assertNull(shadowOf(Forms.app()).getNextStartedActivity());
		assertEquals(before, Forms.lastDeclaration("08"));
	}

	/** 改签 reopens the filed declaration in the same form, its cargo rows with their dangerous-goods mark (mpc_cargos: 否 first, then 是). */
	@Test
	public void aChangeReopensTheCargoRowsAsFiled() {
		Activity menu = Forms.menu("08");
		Activity form = form(menu, IN);
		Forms.page(form, R.id.btn3_mpc0);
		App.click(form, R.id.cb_shiyou);
		App.click(form, R.id.btn_select_cargo_ok);
		Forms.type(form, R.id.et_sh_sy_sz, "200");
		Forms.type(form, R.id.et_sh_sy_xz, "50");
		App.click(form, R.id.rb_sh_sy_wxp_y);
		assertTrue(commit(form, App.SBMM) instanceof VisaTsSucceedActivity);

		App.click(menu, R.id.visa_change);
		Activity change = App.next(menu);
		App.click(change, R.id.ibtn_visa_change_yy);
		Activity reasons = App.next(change);
		shadowOf((ListView) reasons.findViewById(R.id.change_yy_list)).performItemClick(2); // 载客载货信息变更
		shadowOf(Looper.getMainLooper()).idle();
		Activity again = App.next(reasons);
		assertTrue(again instanceof MPCShipInActivity);
		Forms.page(again, R.id.btn3_mpc0);
		assertEquals("200", ((TextView) again.findViewById(R.id.et_sh_sy_sz)).getText().toString());
		assertTrue(((RadioButton) again.findViewById(R.id.rb_sh_sy_wxp_y)).isChecked());
	}

	@Test
	public void aRefusedDeclarationOpensTheFailureScreenAndKeepsTheForm() {
		JsonObject before = Forms.lastDeclaration("08");
		Activity menu = Forms.menu("08");
		for (int button : new int[] { IN, OUT }) {
			Activity form = form(menu, button);
			Activity fail = commit(form, "111111");

			assertTrue(fail instanceof VisaTsFailActivity);
			assertEquals("申报密码错误", fail.getIntent().getStringExtra("INFO"));
			String title = fail.getIntent().getStringExtra("TITLE");
			assertTrue(title, title.startsWith(button == IN ? "船舶进港" : "船舶出港") && title.endsWith("申请提交失败"));
			assertFalse(form.isFinishing());
			assertTrue(form.findViewById(R.id.btn_commit_mpc_in).isClickable());
		}
		assertEquals(before, Forms.lastDeclaration("08"));
	}

	@Test
	public void withoutNetworkTheDeclarationGoesBySms() {
		JsonObject before = Forms.lastDeclaration("08");
		Activity menu = Forms.menu("08");
		shadowOf((ConnectivityManager) Forms.app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		for (int button : new int[] { IN, OUT }) {
			Activity form = form(menu, button);
			Forms.page(form, R.id.btn5_mpc0);
			Forms.type(form, R.id.edtx_mpc_sbmm, App.SBMM);
			App.click(form, R.id.btn_commit_mpc_in);
			AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("当前无网络连接，是否发送短信提交数据？", shadowOf(ask).getMessage().toString());
			ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf(Forms.app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cmcc).performClick();
			Activity sent = App.next(form);

			TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
			assertEquals("1069000000000000", sms.getDestinationAddress());
			assertTrue(sms.getText(), sms.getText().matches("\\*[0-W'a-w]+[0-9A-F]{2}#") && sms.getText().length() < 140);
			assertEquals(button == IN ? 0x0108 : 0x0208, functionCode(sms.getText()));
			assertTrue(sent instanceof VisaTsDuanxinActivity);
			assertTrue(sent.getIntent().getStringExtra("TITLE").startsWith(button == IN ? "船舶进港" : "船舶出港"));
			assertTrue(form.isFinishing());
		}
		assertEquals(before, Forms.lastDeclaration("08"));
		// kept locally as sent, one in-port and one out-port declaration
		Cursor c = new MyDBHelper(Forms.app()).getMDb().rawQuery("select QZLX, SLJGDM from XK_QZSQ where CBSBH=? order by QZLX",
				new String[] { App.ship("08") });
		List<String> saved = new ArrayList<String>();
		while (c.moveToNext()) {
			saved.add(c.getInt(0) + ":" + c.getString(1));
		}
		c.close();
		assertEquals(Arrays.asList("0:290301", "1:290301"), saved);
	}

	/** The datagram's function code: 16 bits after product (4), ship (36), password (20) and send time (38), six bits a character. */
	private static int functionCode(String datagram) {
		StringBuilder bits = new StringBuilder();
		for (char ch : datagram.substring(1, 20).toCharArray()) {
			int v = ch == '\'' ? 40 : ch >= 'a' ? ch - 56 : ch - 48;
			bits.append(String.format("%6s", Integer.toBinaryString(v)).replace(' ', '0'));
		}
		return Integer.parseInt(bits.substring(98, 114), 2);
	}

	/**
	 * Each case: passengers on board/landing or boarding, vehicles, barges, TEU on board/unloaded or
	 * loaded, coal on board/unloaded or loaded; then the in-port and the out-port message that stops
	 * the commit.
	 */
	private static final String[][] CHECKS = {
			{ "", "5", "10", "4", "3", "1", "", "", "100", "50", "实载客量不能为空", "实载客量不能为空" },
			{ "10", "20", "10", "4", "3", "1", "", "", "100", "50", "旅客下客不能大于实载客量", "旅客上客不能大于实载客量" },
			{ "10", "5", "4", "10", "3", "1", "", "", "100", "50", "卸载车不能大于实载车量数", "装载车不能大于实载车量数" },
			{ "10", "5", "10", "4", "101", "0", "", "", "100", "50", "驳船数量必须大于等于0且不能大于100", "驳船数量必须大于等于0且不能大于100" },
			{ "10", "5", "10", "4", "3", "5", "", "", "100", "50", "解载驳船数量不能大于驳船数量", "加载驳船数量不能大于驳船数量" },
			{ "10", "5", "10", "4", "3", "1", "10", "20", "100", "50", "集装箱卸载TEU不能大于实载TEU", "集装箱装载TEU不能大于实载TEU" },
			{ "10", "5", "10", "4", "3", "1", "", "", "", "50", "煤炭及制品实载量为空，请填写具体数值！", "煤炭及制品实载量为空，请填写具体数值！" },
			{ "10", "5", "10", "4", "3", "1", "", "", "100", "200", "煤炭及制品卸载量不能大于实载量！", "煤炭及制品装载量不能大于实载量！" }, };

	@Test
	public void multiPurposeChecksStopTheCommit() {
		JsonObject before = Forms.lastDeclaration("08");
		Activity menu = Forms.menu("08");
		for (int button : new int[] { IN, OUT }) {
			Activity form = form(menu, button);
			Forms.page(form, R.id.btn3_mpc0);
			ShadowToast.reset();
			App.click(form, R.id.btn_select_cargo_ok);
			assertEquals("请选择货物", App.toast());
			App.click(form, R.id.cb_meitan);
			App.click(form, R.id.btn_select_cargo_ok);
			for (String[] c : CHECKS) {
				Forms.page(form, R.id.btn2_mpc0);
				Forms.type(form, R.id.edt_mpc_lvke_sz, c[0]);
				Forms.type(form, R.id.edt_mpc_lvke_xk, c[1]);
				Forms.type(form, R.id.edt_mpc_szche_in, c[2]);
				Forms.type(form, R.id.edt_mpc_xzche_in, c[3]);
				Forms.type(form, R.id.edt_mpc_bc_sz_in, c[4]);
				Forms.type(form, R.id.edt_mpc_bc_xz_in, c[5]);
				Forms.page(form, R.id.btn3_mpc0);
				Forms.type(form, R.id.et_sh_mt_sz, c[8]);
				Forms.type(form, R.id.et_sh_mt_xz, c[9]);
				Forms.page(form, R.id.btn4_mpc0);
				Forms.type(form, R.id.edtjzx_mpc_szteu_in, c[6]);
				Forms.type(form, R.id.edtjzx_mpc_xzteu_in, c[7]);
				Forms.page(form, R.id.btn5_mpc0);
				Forms.type(form, R.id.edtx_mpc_sbmm, App.SBMM);
				ShadowToast.reset();
				App.click(form, R.id.btn_commit_mpc_in);
				assertEquals(button == IN ? c[10] : c[11], App.toast());
			}
			assertNull(shadowOf(Forms.app()).getNextStartedActivity());
		}
		assertEquals(before, Forms.lastDeclaration("08"));
	}

	/** With a voyage count given, more passengers off (in) or on (out) than on board is still refused. */
	@Test
	public void passengerChecksHoldWithAVoyageCount() {
		JsonObject before = Forms.lastDeclaration("08");
		Activity menu = Forms.menu("08");
		for (int button : new int[] { IN, OUT }) {
			Activity form = form(menu, button);
			App.click(form, R.id.rbtn_yes);
			Forms.type(form, R.id.edt_voyage_time, "2");
			Forms.page(form, R.id.btn2_mpc0);
			Forms.type(form, R.id.edt_mpc_lvke_sz, "10");
			Forms.type(form, R.id.edt_mpc_lvke_xk, "20");
			Forms.page(form, R.id.btn5_mpc0);
			Forms.type(form, R.id.edtx_mpc_sbmm, App.SBMM);
			ShadowToast.reset();
			App.click(form, R.id.btn_commit_mpc_in);
			assertEquals(button == IN ? "旅客下客不能大于实载客量" : "旅客上客不能大于实载客量", App.toast());
		}
		assertEquals(before, Forms.lastDeclaration("08"));
	}

	/** A container size with only its empty count filled counts in the summary's TEU. */
	@Test
	public void aHalfFilledContainerSizeCountsInTheSummary() {
		Activity menu = Forms.menu("08");
		for (int button : new int[] { IN, OUT }) {
			Activity form = form(menu, button);
			Forms.page(form, R.id.btn4_mpc0);
			Forms.type(form, R.id.edt_20_kx, "5");
			Forms.page(form, R.id.btn5_mpc0);
			assertEquals("5", ((TextView) form.findViewById(R.id.textv_jzxxzteu_mpcfinish_in)).getText().toString());
		}
	}
}
