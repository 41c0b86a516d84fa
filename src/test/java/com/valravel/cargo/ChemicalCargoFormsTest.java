package com.valravel.cargo;

import static com.valravel.cargo.CargoForms.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.valravel.R;
import com.valravel.testing.App;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FLDM 10: JinGangHuoWuHG and ChuGangHuoWuHG, 化肥农药 (0900), 化工原料 (1300), 轻工医药 (1500). */
@RunWith(RobolectricTestRunner.class)
public class ChemicalCargoFormsTest {

	/** 化肥 filled as dangerous (是), 化工 left at 否, 轻工医药 left empty: no row for it. */
	private static final List<String> ROWS = Arrays.asList("0900 400.0 150.0 1 20", "1300 900.0 0.0 0 12,43");

	private static Activity fill(boolean in) {
		Activity form = open("10", in);
		header(form, in);
		App.click(form, R.id.btn_foot_hw);
		App.type(form, R.id.ed_sh2_hfny_sz, "400");
		App.type(form, R.id.ed_sh2_hfny_xz, "150");
		App.click(form, R.id.rb_sh_hfny_wxp_y);
		codes(form, R.id.edt_hwhg_jtpm_hf, R.id.hf_2);
		App.type(form, R.id.ed_sh2_hgyl_sz, "900");
		App.type(form, R.id.ed_sh2_hgyl_xz, "0");
		codes(form, R.id.edt_hwhg_jtpm_hgyl, R.id.hgyl_12, R.id.hgyl_43);
		App.click(form, R.id.btn_foot_wc);
		assertEquals(2, ((ListView) form.findViewById(R.id.lv_finish_cargo)).getAdapter().getCount());
		return form;
	}

	@Test
	public void inPortDeclaration() {
		Activity form = fill(true);
		assertEquals("船舶进港报告申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals(ROWS, sent("10"));
		assertEquals(ROWS, local("10", 0));
	}

	@Test
	public void outPortDeclaration() {
		Activity form = fill(false);
		assertEquals("船舶出港报告申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals("290400", stored("10").get("XYSLJGDM").getAsString());
		assertEquals(ROWS, sent("10"));
		assertEquals(ROWS, local("10", 1));
	}

	@Test
	public void outPortBySms() {
		Activity form = fill(false);
		assertEquals("船舶出港报告申请已发送！", bySms(form).split("\\|")[0]);
		assertEquals(ROWS, local("10", 1));
	}
}
