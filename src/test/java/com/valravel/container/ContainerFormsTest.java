package com.valravel.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.valravel.R;
import com.valravel.activity.ContainerInActivity;
import com.valravel.activity.ContainerOutActivity;
import com.valravel.activity.SelectJG;
import com.valravel.activity.VisaTsSucceedActivity;
import com.valravel.testing.App;

/** A container ship (FLDM 06) files new in-port and out-port declarations: container cargo, TEU and the five box sizes. */
@RunWith(RobolectricTestRunner.class)
public class ContainerFormsTest {

	@Test
	public void inPortDeclarationReachesTheServerWithItsContainerRows() {
		ContainerInActivity form = Forms.open("06", R.id.btnlayout_jingang_visa);
		Forms.headerIn(form);
		Forms.page(form, R.id.btn2_v1);
		Forms.type(form, R.id.edtjzx_szh_in, "800");
		Forms.type(form, R.id.edtjzx_xzh_in, "300");
		Forms.type(form, R.id.edtjzx_szteu_in, "60");
		Forms.page(form, R.id.btn3_v1);
		Forms.type(form, R.id.edt_20_kx, "10");
		Forms.type(form, R.id.edt_20_zx, "20");
		Forms.type(form, R.id.edt_40_kx, "2");
		Forms.type(form, R.id.edt_40_zx, "3");
		Forms.page(form, R.id.btn4_v1);
		// 卸载 TEU left blank: the summary computes it from the boxes, (30×20 + 5×40) / 20
		assertEquals("40", ((TextView) form.findViewById(R.id.textv_xzteufinish_in)).getText().toString());
		Forms.type(form, R.id.edtx_jzx_sbmm_in, App.SBMM);
		App.click(form, R.id.btn_commit_in);

		Activity done = App.next(form);
		assertTrue(done instanceof VisaTsSucceedActivity);
		JsonObject filed = Forms.lastDeclaration("06");
		assertEquals(((TextView) done.findViewById(R.id.tevt_ts_sqdbh)).getText().toString(), filed.get("SQDBH").getAsString());
		assertEquals(Arrays.asList("0", "290301", "310101", "3101011"), Arrays.asList(filed.get("QZLX").getAsString(),
				filed.get("SLJGDM").getAsString(), filed.get("GKBH").getAsString(), filed.get("TKBWDM").getAsString()));
		List<JsonObject> hw = Forms.rows(filed, "XK_QZSQHW");
		assertEquals(Arrays.asList("1900:800.0/300.0", "1800:60.0/40.0"),
				Arrays.asList(Forms.row(hw, "KHZLDM", "1900", "SZHL", "BGHL"), Forms.row(hw, "KHZLDM", "1800", "SZHL", "BGHL")));
		List<JsonObject> jzx = Forms.rows(filed, "XK_QZSQJZX");
		assertEquals(2, jzx.size());
		assertEquals(new HashSet<String>(Arrays.asList("002:10.0/20.0", "004:2.0/3.0")), new HashSet<String>(Arrays.asList(
				Forms.row(jzx, "JZXZLDM", "002", "KXSL", "ZXSL"), Forms.row(jzx, "JZXZLDM", "004", "KXSL", "ZXSL"))));
	}

	@Test
	public void outPortDeclarationReachesTheServerWithItsContainerRows() {
		ContainerOutActivity form = Forms.open("06", R.id.btnlayout_chugang_visa);
		Forms.headerOut(form);
		Forms.page(form, R.id.btn2_outport);
		Forms.type(form, R.id.edtjzx_szh_out, "1200");
		Forms.type(form, R.id.edtjzx_xzh_out, "700");
		Forms.type(form, R.id.edtjzx_szteu_out, "90");
		Forms.type(form, R.id.edtjzx_xzteu_out, "50");
		Forms.page(form, R.id.btn3_outport);
		Forms.type(form, R.id.edt_10_kx_out, "0");
		Forms.type(form, R.id.edt_10_zx_out, "4");
		Forms.type(form, R.id.edt_45_kx_out, "1");
		Forms.type(form, R.id.edt_45_zx_out, "6");
		Forms.page(form, R.id.btn4_outport);
		Forms.type(form, R.id.edtx_jzx_sbmm_out, App.SBMM);
		App.click(form, R.id.btn_commit_out);

		assertTrue(App.next(form) instanceof VisaTsSucceedActivity);
		JsonObject filed = Forms.lastDeclaration("06");
		assertEquals(Arrays.asList("1", "290301", "290400", "3101012"), Arrays.asList(filed.get("QZLX").getAsString(),
				filed.get("SLJGDM").getAsString(), filed.get("XYSLJGDM").getAsString(), filed.get("TKBWDM").getAsString()));
		List<JsonObject> hw = Forms.rows(filed, "XK_QZSQHW");
		assertEquals(Arrays.asList("1900:1200.0/700.0", "1800:90.0/50.0"),
				Arrays.asList(Forms.row(hw, "KHZLDM", "1900", "SZHL", "BGHL"), Forms.row(hw, "KHZLDM", "1800", "SZHL", "BGHL")));
		List<JsonObject> jzx = Forms.rows(filed, "XK_QZSQJZX");
		assertEquals(2, jzx.size());
		assertEquals(new HashSet<String>(Arrays.asList("001:0.0/4.0", "005:1.0/6.0")), new HashSet<String>(Arrays.asList(
				Forms.row(jzx, "JZXZLDM", "001", "KXSL", "ZXSL"), Forms.row(jzx, "JZXZLDM", "005", "KXSL", "ZXSL"))));
	}

	/**
	 * Each case: container cargo 实载/卸载, TEU 实载/卸载 (卸载 blank = computed), one box size's empty/laden
	 * counts, and the message that stops the commit.
	 */
	private static final String[][] IN_CHECKS = {
			{ "", "", "60", "", "", "", "集装箱实载卸载货量不能为空，请返回输入" },
			{ "1000001", "0", "60", "", "", "", "集装箱实载货必须大于等于0且不能大于1000000" },
			{ "100", "200", "60", "", "", "", "集装箱卸载货必须小于等于集装箱实载货" },
			{ "100", "50", "10", "20", "", "", "集装箱卸载TEU必须小于等于集装箱实载TEU" },
			{ "100", "50", "10", "", "3", "", "10英尺箱数量不能为空，请返回输入" },
			{ "100", "50", "6000", "", "10001", "1", "10英尺箱数量必须大于等于0，小于10000" }, };

	private static final String[][] OUT_CHECKS = {
			{ "", "", "90", "50", "", "", "实载货量不能为空，请返回输入" },
			{ "", "5", "90", "50", "", "", "集装箱实载装载货量不能为空，请返回输入" },
			{ "100", "", "90", "50", "", "", "装载货量不能为空，请返回输入" },
			{ "100", "200", "90", "50", "", "", "集装箱装载货必须小于等于集装箱实载货" },
			{ "100", "50", "", "", "", "", "集装箱实载TEU不能为空" },
			{ "100", "50", "10", "20", "", "", "集装箱装载TEU必须小于等于集装箱实载TEU" },
			{ "100", "50", "90", "50", "1", "", "45英尺箱数量不能为空，请返回输入" }, };

	@Test
	public void containerChecksStopTheCommit() {
		JsonObject before = Forms.lastDeclaration("06");
		Activity menu = Forms.menu("06");
		ContainerInActivity in = Forms.form(menu, R.id.btnlayout_jingang_visa);
		Forms.headerIn(in);
		for (String[] c : IN_CHECKS) {
			Forms.page(in, R.id.btn2_v1);
			Forms.type(in, R.id.edtjzx_szh_in, c[0]);
			Forms.type(in, R.id.edtjzx_xzh_in, c[1]);
			Forms.type(in, R.id.edtjzx_szteu_in, c[2]);
			Forms.type(in, R.id.edtjzx_xzteu_in, c[3]);
			Forms.page(in, R.id.btn3_v1);
			Forms.type(in, R.id.edt_10_kx, c[4]);
			Forms.type(in, R.id.edt_10_zx, c[5]);
			Forms.page(in, R.id.btn4_v1);
			Forms.type(in, R.id.edtx_jzx_sbmm_in, App.SBMM);
			ShadowToast.reset();
			App.click(in, R.id.btn_commit_in);
			assertEquals(c[6], App.toast());
		}
		// what a form left by the system back picked is not filed by the next one
		ContainerOutActivity left = Forms.form(menu, R.id.btnlayout_chugang_visa);
		Forms.headerOut(left, false);
		left.onBackPressed();
		ContainerOutActivity out = Forms.form(menu, R.id.btnlayout_chugang_visa);
		Forms.pick(out, R.id.ibtn_jigou_out, SelectJG.class, "jigouName", "杨思海事所", "jigouDM", "290301", "lx", "shouli");
		Forms.page(out, R.id.btn4_outport);
		Forms.type(out, R.id.edtx_jzx_sbmm_out, App.SBMM);
		ShadowToast.reset();
		App.click(out, R.id.btn_commit_out);
		assertEquals("下一海事机构不能为空，请返回输入", App.toast());
		Forms.page(out, R.id.btn1_outport);
		Forms.headerOut(out, false);
		Forms.page(out, R.id.btn4_outport);
		Forms.type(out, R.id.edtx_jzx_sbmm_out, App.SBMM);
		ShadowToast.reset();
		App.click(out, R.id.btn_commit_out);
		assertEquals("时间不能为空，请返回输入", App.toast());
		Forms.page(out, R.id.btn1_outport);
		Forms.time(out, R.id.ibtn_time_out, 1);
		for (String[] c : OUT_CHECKS) {
			Forms.page(out, R.id.btn2_outport);
			Forms.type(out, R.id.edtjzx_szh_out, c[0]);
			Forms.type(out, R.id.edtjzx_xzh_out, c[1]);
			Forms.type(out, R.id.edtjzx_szteu_out, c[2]);
			Forms.type(out, R.id.edtjzx_xzteu_out, c[3]);
			Forms.page(out, R.id.btn3_outport);
			Forms.type(out, R.id.edt_45_kx_out, c[4]);
			Forms.type(out, R.id.edt_45_zx_out, c[5]);
			Forms.page(out, R.id.btn4_outport);
			Forms.type(out, R.id.edtx_jzx_sbmm_out, App.SBMM);
			ShadowToast.reset();
			App.click(out, R.id.btn_commit_out);
			assertEquals(c[6], App.toast());
		}
		assertNull(shadowOf(Forms.app()).getNextStartedActivity());
		assertEquals(before, Forms.lastDeclaration("06"));
	}
}
