package com.valravel.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valravel.R;
import com.valravel.activity.*;
import com.valravel.business.InPortVisaApply;
import com.valravel.business.InPortVisaApplyTest;
import com.valravel.model.XK_QZSQ;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every screen the menu leads to opens with its layout (no missing resource, view or cast). */
@RunWith(RobolectricTestRunner.class)
public class ScreenWalkTest {

	private final List<String> broken = new ArrayList<String>();

	@Test
	public void everyScreenReachableFromTheMenuOpens() {
		// The in-port and out-port form of each FLDM from the menu, with the FLDM Login stores for the ship.
		Activity menu = App.login("01");
		for (int i = 1; i <= 12; i++) {
			String fldm = String.format("%02d", i);
			menu.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("FLDM", fldm).commit();
			click(menu, R.id.btnlayout_jingang_visa, "in-port form of FLDM " + fldm);
			click(menu, R.id.btnlayout_chugang_visa, "out-port form of FLDM " + fldm);
		}
		click(menu, R.id.btnlayout_visa_record, "records");
		click(menu, R.id.btnlayout_crews, "inland crew");
		click(menu, R.id.ivbtn_personal, "personal centre");
		click(menu, R.id.btnlayout_settings, "settings");

		// The pickers, result screens and deeper screens, with the extras their callers give.
		open(SelectJG.class, "lx", "shouli");
		open(SelectJGFenzhi1.class, "preJGName", "上海海事局", "orgcode", "290000", "lx", "shouli");
		open(SelectJGFenzhi2.class, "preName", "上海海事局", "preJGName", "浦东海事局", "orgcode", "290300", "lx", "shouli");
		open(PutinPortSelect.class, "orgcode", "290301");
		open(PutinDockSelect.class, "orgcode", "290301");
		for (Class<? extends Activity> picker : List.of(JTPM_MTJZP.class, JTPM_JSKS.class, JTPM_GT.class, JTPM_KWXJZCL.class,
				JTPM_SN.class, JTPM_MC.class, JTPM_FJSKS.class, JTPM_LK.class, JTPM_YAN.class, JTPM_LS.class, JTPM_JXSB.class,
				JTPM_YSJS.class, JTPM_RYGYP.class, JTPM_NLMY.class, JTPM_MH.class, JTPM_QTHL.class, JTPM_SYTRQ.class,
				JTPM_YY.class, JTPM_HXFLJNY.class, JTPM_HGYL.class, JTPM_QGYY.class)) {
			open(picker);
		}
		open(VisaTsSucceedActivity.class, "SQDBH", "DZQZ1", "SLJG", "杨思海事所", "LXDH", "021-1", "ZT", "01", "INFO", "ok");
		open(VisaTsFailActivity.class, "TITLE", "船舶进港签证申请提交失败", "INFO", "fail");
		open(VisaTsDuanxinActivity.class, "TITLE", "船舶进港签证申请已发送！", "CONTENT", "sms");
		Map<String, List<?>> filed = InPortVisaApplyTest.declaration("SQ-WALK-01");
		((XK_QZSQ) filed.get("XK_QZSQ").get(0)).setCBSBH(App.ship("01"));
		MyDBHelper db = new MyDBHelper(menu);
		new InPortVisaApply().saveApplayForm(filed, db.getMDb());
		db.close();
		click(menu, R.id.visa_change, "change or cancel");
		open(SelectVisaChangeYYActivity.class, "qzlx", "0", "sqdzj", "SQ-WALK-01");
		open(InlandCrewInfoAty_.class);
		open(CrewSetAty_.class);
		open(CrewAddAty_.class);
		open(SelectProvinceAty_.class);
		open(SelectPortAty_.class, "GKBH", "310000");
		open(PersonChangeActivity.class);
		open(PersonChangePWDActivity.class);
		open(PersonChangeSBMMActivity.class);
		assertEquals(new ArrayList<String>(), broken);
	}

	private void click(Activity menu, int button, String what) {
		try {
			App.click(menu, button);
			App.next(menu);
		} catch (Throwable e) {
			broken.add(what + ": " + e);
		}
	}

	private void open(Class<? extends Activity> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		for (int i = 0; i < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		try {
			Robolectric.buildActivity(screen, intent).setup();
		} catch (Throwable e) {
			broken.add(screen.getSimpleName() + ": " + e);
		}
	}
}
