package com.valravel.cargo;

import static com.valravel.cargo.CargoForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.valravel.R;
import com.valravel.testing.App;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** FLDM 11: JinGangHuoWuSanHua and ChuGangHuoWuSanHua, liquid bulk 0200/0201/0900/1300/1500 with all five pickers. */
@RunWith(RobolectricTestRunner.class)
public class LiquidBulkFormsTest {

	private static final List<String> ROWS = Arrays.asList("0200 100.0 10.0 0 30", "0201 200.0 20.0 1 12", "0900 300.0 30.0 0 10,30",
			"1300 400.0 40.0 0 36", "1500 500.0 50.0 0 11,79");

	private static Activity fill(boolean in) {
		Activity form = open("11", in);
		header(form, in);
		App.click(form, R.id.btn_foot_hw);
		int[][] rows = { { R.id.et_sh_sytrq_sz, R.id.et_sh_sytrq_xz, R.id.edt_shhw_jtpm_sytrq, R.id.sytrq_3 },
				{ R.id.et_sh_ry_sz, R.id.et_sh_ry_xz, R.id.edt_shhw_jtpm_yy, R.id.yy_12 },
				{ R.id.et_sh_hfny_sz, R.id.et_sh_hfny_xz, R.id.edt_shhw_jtpm_hf, R.id.hf_1, R.id.hf_3 },
				{ R.id.et_sh_hgyl_sz, R.id.et_sh_hgyl_xz, R.id.edt_shhw_jtpm_hgyl, R.id.hgyl_36 },
				{ R.id.et_sh_qgyy_sz, R.id.et_sh_qgyy_xz, R.id.edt_shhw_jtpm_qgyy, R.id.qgyy_11, R.id.qgyy_79 } };
		for (int i = 0; i < rows.length; i++) {
			App.type(form, rows[i][0], (i + 1) + "00");
			App.type(form, rows[i][1], (i + 1) + "0");
			codes(form, rows[i][2], Arrays.copyOfRange(rows[i], 3, rows[i].length));
		}
		App.click(form, R.id.rb_sh_ry_wxp_y);
		App.click(form, R.id.btn_foot_wc);
		assertEquals(5, ((ListView) form.findViewById(R.id.lv_finish_cargo)).getAdapter().getCount());
		return form;
	}

	@Test
	public void inPortDeclaration() {
		Activity form = fill(true);
		assertEquals("船舶进港报告申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals(ROWS, sent("11"));
		assertEquals(ROWS, local("11", 0));
		assertEquals(stored("11").get("SQDZJ").getAsString(), localKey("11", 0));
	}

	/** With the server out of reach the form says so and stays, ready to commit again; once it is back, the commit goes through. */
	@Test
	public void inPortWithTheServerOutOfReach() {
		Activity form = fill(true);
		System.setProperty("visa.service.url", "http://127.0.0.1:1/x");
		try {
			ShadowToast.reset();
			commit(form, App.SBMM);
			assertEquals("提交失败，请稍后重试", App.toast());
			assertFalse(form.isFinishing());
			assertTrue(form.findViewById(R.id.btn_sqd_jg_ok).isClickable());
		} finally {
			App.server();
		}
		accepted(form);
		assertEquals(ROWS, sent("11"));
	}

	@Test
	public void outPortDeclaration() {
		Activity form = fill(false);
		assertEquals("船舶出港报告申请提交失败|申报密码错误", refused(form));
		accepted(form);
		assertEquals("290400", stored("11").get("XYSLJGDM").getAsString());
		assertEquals(ROWS, sent("11"));
		assertEquals(ROWS, local("11", 1));
	}

	@Test
	public void inPortBySms() {
		Activity form = fill(true);
		assertEquals("船舶进港报告申请已发送！", bySms(form).split("\\|")[0]);
		assertEquals(ROWS, local("11", 0));
	}
}
