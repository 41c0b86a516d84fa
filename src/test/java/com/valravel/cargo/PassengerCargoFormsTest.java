package com.valravel.cargo;

import static com.valravel.cargo.CargoForms.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valravel.R;
import com.valravel.testing.App;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FLDM 03: JingangKH and ChugangKH, passengers (SZKL/BGKL) and general cargo. */
@RunWith(RobolectricTestRunner.class)
public class PassengerCargoFormsTest {

	private static Activity fill(boolean in) {
		Activity form = open("03", in);
		header(form, in);
		App.click(form, R.id.btn_foot_lk1);
		App.type(form, R.id.et_kehuo_szk, "120");
		App.type(form, R.id.et_kehuo_sxk, "45");
		App.click(form, R.id.btn_foot_hw1);
		choose(form, R.id.cb_riyonggongyeping);
		App.type(form, R.id.et_sh_rygyp_sz, "35");
		App.type(form, R.id.et_sh_rygyp_xz, "10");
		codes(form, R.id.edt_hw_jtpm_rygyp, R.id.rygyp_21, R.id.rygyp_29);
		App.click(form, R.id.btn_foot_wc1);
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_finish_lvke).getVisibility());
		assertEquals("120", ((TextView) form.findViewById(R.id.tv_finish_szk)).getText().toString());
		assertEquals("45", ((TextView) form.findViewById(R.id.tv_finish_sxk)).getText().toString());
		assertEquals(1, ((ListView) form.findViewById(R.id.lv_finish_cargo)).getAdapter().getCount());
		return form;
	}

	@Test
	public void inPortDeclaration() {
		Activity form = fill(true);
		assertEquals("船舶进港签证申请提交失败|申报密码错误", refused(form));
		accepted(form);
		JsonObject sent = stored("03");
		assertEquals("0", sent.get("QZLX").getAsString());
		assertEquals("120", sent.get("SZKL").getAsString());
		assertEquals("45", sent.get("BGKL").getAsString());
		List<String> rows = Arrays.asList("1501 35.0 10.0 0 21,29");
		assertEquals(rows, sent("03"));
		assertEquals(rows, local("03", 0));
	}

	@Test
	public void outPortDeclaration() {
		Activity form = fill(false);
		assertEquals("船舶出港签证申请提交失败|申报密码错误", refused(form));
		accepted(form);
		JsonObject sent = stored("03");
		assertEquals("1", sent.get("QZLX").getAsString());
		assertEquals("290400", sent.get("XYSLJGDM").getAsString());
		assertEquals("120", sent.get("SZKL").getAsString());
		List<String> rows = Arrays.asList("1501 35.0 10.0 0 21,29");
		assertEquals(rows, sent("03"));
		assertEquals(rows, local("03", 1));
	}

	@Test
	public void outPortBySms() {
		Activity form = fill(false);
		assertEquals("船舶出港签证申请已发送！", bySms(form).split("\\|")[0]);
		assertEquals(Arrays.asList("1501 35.0 10.0 0 21,29"), local("03", 1));
	}
}
