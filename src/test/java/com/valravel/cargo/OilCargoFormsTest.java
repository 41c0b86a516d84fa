package com.valravel.cargo;

import static com.valravel.cargo.CargoForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.testing.App;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** FLDM 09: JinGangHuoWuST and ChuGangHuoWuST, 石油天然气 (0200) and 原油 (0201). */
@RunWith(RobolectricTestRunner.class)
public class OilCargoFormsTest {

	private static final List<String> ROWS = Arrays.asList("0200 3000.0 1000.0 0 51,91", "0201 2000.0 2000.0 1 11,12");

	private static Activity fill(boolean in) {
		Activity form = open("09", in);
		header(form, in);
		App.click(form, R.id.btn_foot_hw);
		App.type(form, R.id.et_sh2_st_sz, "3000");
		App.type(form, R.id.et_sh2_st_xz, "1000");
		codes(form, R.id.edt_jtpm_sytrq, R.id.sytrq_51, R.id.sytrq_91);
		App.type(form, R.id.et_sh2_ry_sz, "2000");
		App.type(form, R.id.et_sh2_ry_xz, "2000");
		App.click(form, R.id.rb_hg2_ry_wxp_y);
		codes(form, R.id.edt_jtpm_yy, R.id.yy_11, R.id.yy_12);
		App.click(form, R.id.btn_foot_wc);
		assertEquals(2, ((ListView) form.findViewById(R.id.lv_finish_cargo)).getAdapter().getCount());
		return form;
	}

	@Test
	public void inPortDeclaration() {
		Activity form = fill(true);
		assertEquals("船舶进港报告申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals(ROWS, sent("09"));
		assertEquals(ROWS, local("09", 0));
	}

	@Test
	public void outPortDeclaration() {
		Activity form = fill(false);
		assertEquals("船舶出港报告申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals("290400", stored("09").get("XYSLJGDM").getAsString());
		assertEquals(ROWS, sent("09"));
		assertEquals(ROWS, local("09", 1));
	}

	@Test
	public void inPortBySms() {
		Activity form = fill(true);
		assertEquals("船舶进港报告申请已发送！", bySms(form).split("\\|")[0]);
		assertEquals(ROWS, local("09", 0));
	}

	/** A front draught cleared after the summary was shown is asked for, not filed with its old value. */
	@Test
	public void inPortClearedDraughtIsAskedFor() {
		Activity form = fill(true);
		App.click(form, R.id.btn_foot_sqd);
		App.type(form, R.id.edtv_qcs_in, "");
		App.click(form, R.id.btn_foot_wc);
		ShadowToast.reset();
		commit(form, App.SBMM);
		assertEquals("请输入前吃水深度！", App.toast());
		assertFalse(form.isFinishing());
	}

	/** The departure time picked before the organisation and berth stays shown. */
	@Test
	public void outPortTimeStaysAfterThePickers() {
		Activity form = open("09", false);
		String picked = time(form, false);
		answer(form, R.id.ibtn_jigou_out, "jigouName", "杨思海事所", "jigouDM", "290301");
		answer(form, R.id.ibtn_bw_out, "docknam", "杨思1号泊位", "bwcode", "3101011");
		assertEquals(picked, ((TextView) form.findViewById(R.id.textv_time_out)).getText().toString());
	}
}
