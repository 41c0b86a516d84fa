package com.valravel.cargo;

import static com.valravel.cargo.CargoForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** FLDM 05: JinGangHuoWu and ChuGangHuoWu, the 16 general cargo kinds. */
@RunWith(RobolectricTestRunner.class)
public class GeneralCargoFormsTest {

	/** Coal with two detail codes and dangerous steel; a wrong password fails, the right one files DU004. */
	@Test
	public void inPortDeclaration() {
		Activity form = open("05", true);
		header(form, true);
		App.click(form, R.id.btn_foot_hw);
		choose(form, R.id.cb_meitan, R.id.cb_gangtie);
		App.type(form, R.id.et_sh_mt_sz, "500");
		App.type(form, R.id.et_sh_mt_xz, "200");
		codes(form, R.id.edt_hw_jtpm_mt, R.id.mt_1, R.id.mt_21);
		App.type(form, R.id.et_sh_gt_sz, "80");
		App.type(form, R.id.et_sh_gt_xz, "80");
		App.click(form, R.id.rb_sh_gt_wxp_y);
		App.click(form, R.id.btn_foot_wc);
		assertEquals("杨思海事所", ((TextView) form.findViewById(R.id.tv_finish_sljg)).getText().toString());
		assertEquals(2, ((ListView) form.findViewById(R.id.lv_finish_cargo)).getAdapter().getCount());

		assertEquals("船舶进港签证申请提交失败|申报密码错误", refused(form));
		assertTrue(accepted(form).startsWith("SQ"));
		assertEquals("290301", stored("05").get("SLJGDM").getAsString());
		List<String> rows = Arrays.asList("0100 500.0 200.0 0 10,21", "0400 80.0 80.0 1 null");
		assertEquals(rows, sent("05"));
		assertEquals(rows, local("05", 0));
	}

	/** Out-port with the next organisation; grain with codes from its picker; DU005. */
	@Test
	public void outPortDeclaration() {
		Activity form = open("05", false);
		header(form, false);
		App.click(form, R.id.btn_foot_hw);
		choose(form, R.id.cb_liangshi);
		App.type(form, R.id.et_sh_ls_sz, "1200");
		App.type(form, R.id.et_sh_ls_xz, "300");
		codes(form, R.id.edt_hw_jtpm_ls, R.id.ls_1);
		App.click(form, R.id.btn_foot_wc);
		assertEquals(1, ((ListView) form.findViewById(R.id.lv_finish_cargo)).getAdapter().getCount());

		assertEquals("船舶出港签证申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals("290400", stored("05").get("XYSLJGDM").getAsString());
		List<String> rows = Arrays.asList("1100 1200.0 300.0 0 10");
		assertEquals(rows, sent("05"));
		assertEquals(rows, local("05", 1));
	}

	/** Offline the in-port form goes by SMS and is kept locally. */
	@Test
	public void inPortBySms() {
		Activity form = open("05", true);
		header(form, true);
		App.click(form, R.id.btn_foot_hw);
		choose(form, R.id.cb_mucai);
		App.type(form, R.id.et_sh_mc_sz, "60");
		App.type(form, R.id.et_sh_mc_xz, "60");
		App.click(form, R.id.btn_foot_wc);
		String[] sms = bySms(form).split("\\|");
		assertEquals("船舶进港签证申请已发送！", sms[0]);
		assertTrue(sms[1], sms[1].matches("\\*[^*#]+[0-9A-F]{2}#") && sms[1].length() < 140);
		assertEquals(Arrays.asList("0700 60.0 60.0 0 null"), local("05", 0));
	}
}
