package com.valravel.change;

import static com.valravel.change.Filing.AT;
import static com.valravel.change.Filing.cancelWithReason;
import static com.valravel.change.Filing.changeWithReason;
import static com.valravel.change.Filing.one;
import static com.valravel.change.Filing.pick;
import static com.valravel.change.Filing.text;
import static com.valravel.change.Filing.touch;
import static com.valravel.change.Filing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.valravel.R;
import com.valravel.activity.ContainerInActivity;
import com.valravel.activity.LeaveBasic01Activity;
import com.valravel.activity.PutinBasic08Activity;
import com.valravel.activity.SelectVisaChangeYYActivity;
import com.valravel.activity.VisaChangeSqActivity;
import com.valravel.activity.VisaTsSucceedActivity;
import com.valravel.model.XX_GQYY;
import com.valravel.testing.App;

/** 改签: menu 签证改签 → a change reason → the ship's form in change mode, filled from the local declaration → DU009; saved as XK_QZBG with its goods and container rows. */
@RunWith(RobolectricTestRunner.class)
public class VisaChangeTest {

	@Test
	public void changesTheLatestDeclarationWithItsCargoAndBoxes() {
		Activity menu = App.login("06");
		App.click(menu, R.id.btnlayout_jingang_visa);
		ContainerInActivity filing = App.next(menu);
		pick(filing, R.id.ibtn_jigou_in, "jigouName", "杨思海事所", "jigouDM", "290301");
		pick(filing, R.id.ibtn_gkselect_in, "portnam", "杨思港区", "gkcode", "310101");
		pick(filing, R.id.ibtn_bwselect_in, "docknam", "杨思1号泊位", "bwcode", "3101011");
		((TextView) filing.findViewById(R.id.textv_time_in)).setText(AT);
		type(filing, R.id.edtv_qcs_in, "3.5");
		type(filing, R.id.edtv_hcs_in, "4");
		App.click(filing, R.id.btn2_v1);
		type(filing, R.id.edtjzx_szh_in, "800");
		type(filing, R.id.edtjzx_xzh_in, "300");
		type(filing, R.id.edtjzx_szteu_in, "60");
		type(filing, R.id.edtjzx_xzteu_in, "40");
		App.click(filing, R.id.btn3_v1);
		type(filing, R.id.edt_20_kx, "10");
		type(filing, R.id.edt_20_zx, "20");
		type(filing, R.id.edt_40_kx, "2");
		type(filing, R.id.edt_40_zx, "3");
		App.click(filing, R.id.btn4_v1);
		type(filing, R.id.edtx_jzx_sbmm_in, App.SBMM);
		App.click(filing, R.id.btn_commit_in);
		assertTrue(App.next(filing) instanceof VisaTsSucceedActivity);

		App.click(menu, R.id.visa_change);
		VisaChangeSqActivity change = App.next(menu);
		assertEquals("进港报告", text(change, R.id.tevt_visa_change_lx)); // a ship with HHCBZDM 1 reads 报告
		assertEquals("杨思海事所", text(change, R.id.tevt_visa_change__org));
		App.click(change, R.id.ibtn_visa_change_yy);
		SelectVisaChangeYYActivity reasons = App.next(change);
		ListView list = reasons.findViewById(R.id.change_yy_list);
		assertEquals(5, list.getAdapter().getCount()); // the in-port reasons of XX_GQYY
		list.performItemClick(null, 2, 0); // 载客载货信息变更, GQCZ 0

		ContainerInActivity form = App.next(reasons);
		assertEquals("载客载货信息变更", text(form, R.id.textv_container_change_yy));
		assertEquals("杨思港区", text(form, R.id.textv_port_in));
		assertEquals(AT, text(form, R.id.textv_time_in));
		App.click(form, R.id.btn2_v1);
		assertEquals("800", text(form, R.id.edtjzx_szh_in));
		App.click(form, R.id.btn3_v1);
		assertEquals("10", text(form, R.id.edt_20_kx));
		type(form, R.id.edt_20_kx, "12");
		App.click(form, R.id.btn4_v1);
		type(form, R.id.edtx_jzx_sbmm_in, App.SBMM);
		App.click(form, R.id.btn_commit_in);
		VisaTsSucceedActivity ok = App.next(form);
		assertTrue(text(ok, R.id.tevt_ts_sqdbh).startsWith("BG")); // the stand-in's number for a change (DU009)
		assertEquals("已变更", standin.VisaServer.startForTests().lastDeclaration(App.ship("06")).get("ZT").getAsString());

		assertEquals("03", one(menu, "select YYDM from XK_QZBG"));
		assertEquals("1800:60/40 1900:800/300",
				one(menu, "select group_concat(KHZLDM||':'||SZHL||'/'||BGHL,' ') from (select * from XK_QZBGHW order by KHZLDM)"));
		assertEquals("002:12/20 004:2/3",
				one(menu, "select group_concat(JZXZLDM||':'||KXSL||'/'||ZXSL,' ') from (select * from XK_QZBGJZX order by JZXZLDM)"));
	}

	/** A regular visa (是, with a voyage count) is still one in its change: PutinBasic08Activity (ship 12, FLDM 12). */
	@Test
	public void aRegularVisaStaysRegularWhenChanged() {
		Activity menu = App.login("12");
		App.click(menu, R.id.btnlayout_jingang_visa);
		PutinBasic08Activity filing = App.next(menu);
		pick(filing, R.id.container_in_sljg_layout, "jigouName", "杨思海事所", "jigouDM", "290301");
		pick(filing, R.id.ll_sqd_gk_in, "portnam", "杨思港区", "gkcode", "310101");
		pick(filing, R.id.ll_sqd_bw_in, "docknam", "杨思1号泊位", "bwcode", "3101011");
		((TextView) filing.findViewById(R.id.textv_time_in)).setText(AT);
		type(filing, R.id.edtv_qcs_in, "3.5");
		type(filing, R.id.edtv_hcs_in, "4");
		App.click(filing, R.id.rbtn_yes);
		type(filing, R.id.edt_voyage_time, "3");
		App.click(filing, R.id.btn3_tuochuan);
		type(filing, R.id.edtx_putinf08_sbmm, App.SBMM);
		App.click(filing, R.id.putin_finish08_commit);
		assertTrue(App.next(filing) instanceof VisaTsSucceedActivity);

		PutinBasic08Activity form = changeWithReason(menu, 2);
		assertTrue(((RadioButton) form.findViewById(R.id.rbtn_yes)).isChecked());
		assertEquals("3", text(form, R.id.edt_voyage_time));
		App.click(form, R.id.btn3_tuochuan);
		type(form, R.id.edtx_putinf08_sbmm, App.SBMM);
		App.click(form, R.id.putin_finish08_commit);
		assertTrue(App.next(form) instanceof VisaTsSucceedActivity);
		assertEquals("1|3", one(menu, "select SFDQQZ||'|'||HCSL from XK_QZBG"));
	}

	/** The out-port branch: LeaveBasic01Activity in change mode sends DU010, the cancellation DU012 (ship 16, FLDM 01). */
	@Test
	public void outPortDeclarationIsChangedThenCancelled() {
		Activity menu = App.login(VisaCancelTest.SHIP);
		App.click(menu, R.id.btnlayout_chugang_visa);
		LeaveBasic01Activity filing = App.next(menu);
		pick(filing, R.id.leave_form_sljg_layout, "jigouName", "杨思海事所", "jigouDM", "290301", "lx", "shouli");
		pick(filing, R.id.layout_btn_nextjg_select, "jigouName", "吴淞海事局", "jigouDM", "290400", "lx", "next");
		pick(filing, R.id.layout_btn_gk_out, "portnam", "杨思港区", "gkcode", "310101");
		pick(filing, R.id.layout_btn_bw_out, "docknam", "杨思2号泊位", "bwcode", "3101012");
		((TextView) filing.findViewById(R.id.tevt_leave_time)).setText(AT);
		type(filing, R.id.edit_leave_qcs, "5");
		type(filing, R.id.edit_leave_hcs, "5.5");
		App.click(filing, R.id.rbtn_no);
		App.click(filing, R.id.leave_btn_wc);
		type(filing, R.id.edtx_lf01_sbmm_out, App.SBMM);
		touch(filing, R.id.leave_finish01_commint);
		assertTrue(App.next(filing) instanceof VisaTsSucceedActivity);

		App.click(menu, R.id.visa_change);
		VisaChangeSqActivity change = App.next(menu);
		assertEquals("出港签证", text(change, R.id.tevt_visa_change_lx));
		App.click(change, R.id.ibtn_visa_change_yy);
		SelectVisaChangeYYActivity reasons = App.next(change);
		ListView list = reasons.findViewById(R.id.change_yy_list);
		assertEquals("预离时间变更", ((XX_GQYY) list.getAdapter().getItem(0)).getGQYY()); // the out-port reasons
		list.performItemClick(null, 0, 0);
		LeaveBasic01Activity form = App.next(reasons);
		assertEquals("吴淞海事局", text(form, R.id.tevt_leave_next_jg));
		App.click(form, R.id.leave_btn_wc);
		type(form, R.id.edtx_lf01_sbmm_out, App.SBMM);
		touch(form, R.id.leave_finish01_commint);
		assertTrue(text(App.next(form), R.id.tevt_ts_sqdbh).startsWith("BG"));
		assertEquals("11", one(menu, "select YYDM from XK_QZBG"));

		VisaChangeSqActivity cancel = cancelWithReason(menu);
		type(cancel, R.id.edtx_sbmm_cx, App.SBMM);
		App.click(cancel, R.id.visa_change_commint);
		assertTrue(text(App.next(cancel), R.id.tevt_ts_sqdbh).startsWith("CX"));
		assertEquals("14", one(menu, "select YYDM from XK_QZCX"));
		JsonObject held = standin.VisaServer.startForTests().lastDeclaration(App.ship(VisaCancelTest.SHIP));
		assertEquals("1|已撤销", held.get("QZLX").getAsString() + "|" + held.get("ZT").getAsString());
	}
}
