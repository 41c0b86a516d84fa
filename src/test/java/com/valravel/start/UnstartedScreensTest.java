package com.valravel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.activity.ArriveReportActivity;
import com.valravel.activity.Cancel_VisaActivity;
import com.valravel.activity.CarryCargoActivity;
import com.valravel.activity.CarryCargoOutActivity;
import com.valravel.activity.JTPM_JZX;
import com.valravel.activity.PersonalActivity;
import com.valravel.activity.PositionReportActivity;
import com.valravel.activity.SelectGNcargo;
import com.valravel.activity.VisaChangeJZXActivity;
import com.valravel.activity.VisaMenuActivity;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.testing.App;
import com.valravel.visa.SanHuaHuoWu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens nothing in the app starts open with their layouts and do what their code does. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

	@Test
	public void screensNothingStartsOpenWithTheirLayouts() {
		// A sea-going ship (HHCBZDM 1): the screens say 报告 where others say 签证.
		App.login("04");
		Robolectric.buildActivity(ArriveReportActivity.class).setup();
		Robolectric.buildActivity(SelectGNcargo.class).setup();
		// Only the 20ft empty count typed on the container page gives a container row with it.
		CarryCargoActivity carry = Robolectric.buildActivity(CarryCargoActivity.class).setup().get();
		App.click(carry, R.id.btn3_carryCargo);
		App.type(carry, R.id.edt_20_kx, "5");
		App.click(carry, R.id.btn4_carryCargo);
		List<XK_QZSQJZX> containers = carry.getJZXList();
		assertEquals(1, containers.size());
		assertEquals("002", containers.get(0).getJZXZLDM());
		assertEquals(5.0, containers.get(0).getKXSL(), 0);
		Robolectric.buildActivity(CarryCargoOutActivity.class).setup();

		assertBackOpensTheMenu(open(PositionReportActivity.class), R.id.position_back);
		Activity cancel = open(Cancel_VisaActivity.class);
		assertEquals("报告类型", ((TextView) cancel.findViewById(R.id.tip_report_type)).getText().toString());
		assertBackOpensTheMenu(cancel, R.id.visa_cancel_back);
		Activity personal = open(PersonalActivity.class);
		App.click(personal, R.id.personal_back);
		assertTrue(personal.isFinishing());

		Activity change = open(VisaChangeJZXActivity.class);
		ViewPager pages = change.findViewById(R.id.vPager_visa_change);
		int[] buttons = { R.id.btn1_visa_change, R.id.btn2_visa_change, R.id.btn3_visa_change, R.id.btn4_visa_change };
		for (int i : new int[] { 3, 1, 2, 0 }) {
			App.click(change, buttons[i]);
			assertEquals(i, pages.getCurrentItem());
		}
		assertBackOpensTheMenu(change, R.id.back_from_visa_change);

		// Both cargo-kind choosers start nothing on OK with nothing ticked, and hand the ticked kinds (codes 1-16)
		// to their GeneralCargo, which shows just those panels.
		for (Class<? extends Activity> chooser : Arrays.asList(com.valravel.activity.SelectCargo.class, com.valravel.visa.SelectCargo.class)) {
			Activity select = open(chooser);
			App.click(select, R.id.btn_select_cargo_ok);
			assertNull(chooser.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			((CheckBox) select.findViewById(R.id.cb_gangtie)).setChecked(true);
			((CheckBox) select.findViewById(R.id.cb_qita)).setChecked(true);
			App.click(select, R.id.btn_select_cargo_ok);
			Activity cargo = App.next(select);
			assertEquals(chooser.getPackage(), cargo.getClass().getPackage());
			assertEquals("GeneralCargo", cargo.getClass().getSimpleName());
			assertEquals(Arrays.asList(3, 16), cargo.getIntent().getIntegerArrayListExtra("cargoTypes"));
			assertEquals(View.VISIBLE, cargo.findViewById(R.id.ll_cargo_type_3).getVisibility());
			assertEquals(View.VISIBLE, cargo.findViewById(R.id.ll_cargo_type_16).getVisibility());
			assertEquals(View.GONE, cargo.findViewById(R.id.ll_cargo_type_1).getVisibility());
			if (cargo instanceof com.valravel.visa.GeneralCargo) {
				assertEquals("进港报告", ((TextView) cargo.findViewById(R.id.txt_back)).getText().toString());
			}
		}

		Activity sanhua = open(SanHuaHuoWu.class);
		((CheckBox) sanhua.findViewById(R.id.cb_huafei)).setChecked(true);
		App.click(sanhua, R.id.btn_sanhuahuowu_ok);
		assertEquals(View.GONE, sanhua.findViewById(R.id.ll_xuanzehuowu).getVisibility());
		assertEquals(View.VISIBLE, sanhua.findViewById(R.id.ll_cargo_type_hfjny).getVisibility());
		assertEquals(View.GONE, sanhua.findViewById(R.id.ll_cargo_type_hgyl).getVisibility());

		// The container picker pre-ticks the codes it is given and returns the ticked ones with result code 8.
		Intent given = new Intent(RuntimeEnvironment.getApplication(), JTPM_JZX.class);
		given.putIntegerArrayListExtra("PMDM_JZX", new ArrayList<Integer>(Arrays.asList(40, 20)));
		Activity jzx = Robolectric.buildActivity(JTPM_JZX.class, given).setup().get();
		App.click(jzx, R.id.btn_jzx_ok);
		assertTrue(jzx.isFinishing());
		assertEquals(8, shadowOf(jzx).getResultCode());
		Intent result = shadowOf(jzx).getResultIntent();
		assertEquals(Arrays.asList(20, 40), result.getIntegerArrayListExtra("PMDM_JZX"));
		assertEquals("集装箱 20,集装箱 40", result.getStringExtra("PM_JZX"));
	}

	private static Activity open(Class<? extends Activity> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	private static void assertBackOpensTheMenu(Activity screen, int back) {
		App.click(screen, back);
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(VisaMenuActivity.class.getName(), started.getComponent().getClassName());
	}
}
