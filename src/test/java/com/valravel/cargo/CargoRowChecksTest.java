package com.valravel.cargo;

import static com.valravel.cargo.CargoForms.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.valravel.R;
import com.valravel.testing.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The cargo-row checks of the ten cargo forms (in-port and out-port of each FLDM): no cargo kind
 * chosen, an empty amount, more unloaded/loaded than on board, more than 1,000,000 on board. A
 * refused form stays open and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CargoRowChecksTest {

	@Test
	public void passengerCargoForms() {
		Activity menu = App.login("03");
		for (boolean in : new boolean[] { true, false }) {
			Activity form = open(menu, in);
			noCargoChosen(form, R.id.btn_foot_hw1);
			header(form, in);
			App.click(form, R.id.btn_foot_lk1);
			App.type(form, R.id.et_kehuo_szk, "10");
			App.type(form, R.id.et_kehuo_sxk, "5");
			App.click(form, R.id.btn_foot_hw1);
			choose(form, R.id.cb_meitan);
			App.click(form, R.id.btn_foot_wc1);
			rowAmounts(form, "03", in, R.id.et_sh_mt_sz, R.id.et_sh_mt_xz, "煤炭及制品");
		}
	}

	@Test
	public void generalCargoForms() {
		Activity menu = App.login("05");
		for (boolean in : new boolean[] { true, false }) {
			Activity form = open(menu, in);
			noCargoChosen(form, R.id.btn_foot_hw);
			header(form, in);
			App.click(form, R.id.btn_foot_hw);
			choose(form, R.id.cb_yan);
			App.click(form, R.id.btn_foot_wc);
			rowAmounts(form, "05", in, R.id.et_sh_yan_sz, R.id.et_sh_yan_xz, "盐");
		}
	}

	@Test
	public void oilForms() {
		rowAmounts("09", R.id.et_sh2_ry_sz, R.id.et_sh2_ry_xz, "原油");
	}

	@Test
	public void chemicalForms() {
		rowAmounts("10", R.id.ed_sh2_qgyy_sz, R.id.ed_sh2_qgyy_xz, "轻工、医药产品");
	}

	@Test
	public void liquidBulkForms() {
		rowAmounts("11", R.id.et_sh_sytrq_sz, R.id.et_sh_sytrq_xz, "石油、天然气及制品");
	}

	/** The kind checklist will not close with nothing ticked, by its OK button nor by the title button. */
	private static void noCargoChosen(Activity form, int cargoPage) {
		App.click(form, cargoPage);
		ShadowToast.reset();
		App.click(form, R.id.btn_select_cargo_ok);
		assertEquals("请选择货物", App.toast());
		ShadowToast.reset();
		App.click(form, R.id.ib_cargo_select);
		assertEquals("请选择货物！", App.toast());
		assertEquals(View.VISIBLE, form.findViewById(R.id.ll_xzhw_ck).getVisibility());
	}

	/** Forms whose rows are always on their page: both directions from one menu. */
	private static void rowAmounts(String fldm, int sz, int xz, String name) {
		Activity menu = App.login(fldm);
		for (boolean in : new boolean[] { true, false }) {
			Activity form = open(menu, in);
			header(form, in);
			App.click(form, R.id.btn_foot_wc);
			rowAmounts(form, fldm, in, sz, xz, name);
		}
	}

	private static void rowAmounts(Activity form, String fldm, boolean in, int sz, int xz, String name) {
		String moved = in ? "卸载" : "装载";
		Object before = stored(fldm);
		String[][] cases = { { "100", "", name + moved + "量为空，请填写具体数值！" }, { "", "50", name + "实载量为空，请填写具体数值！" },
				{ "100", "200", name + moved + "量不能大于实载量！" }, { "1000001", "10", name + "实载货量不能大于1000000！" } };
		for (String[] c : cases) {
			App.type(form, sz, c[0]);
			App.type(form, xz, c[1]);
			ShadowToast.reset();
			commit(form, App.SBMM);
			assertEquals(fldm + (in ? " in" : " out"), c[2], App.toast());
		}
		assertFalse(form.isFinishing());
		assertEquals(before, stored(fldm));
	}
}
