package com.valravel.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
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
import com.valravel.activity.PutinDockSelect;
import com.valravel.activity.PutinPortSelect;
import com.valravel.activity.SelectGNcargo;
import com.valravel.activity.SelectJG;
import com.valravel.activity.VisaChangeJZXActivity;
import com.valravel.activity.VisaMenuActivity;
import com.valravel.container.Forms;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;
import com.valravel.visa.SanHuaHuoWu;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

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

	/** The older passenger-and-cargo forms start each launch empty, send the filled form by SMS, keep crude oil apart from petroleum, and show a change its vehicle counts. */
	@Test
	public void carryCargoFormsSendByTextWhatThisLaunchWasGiven() {
		App.login("04");
		Context app = RuntimeEnvironment.getApplication();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + 86400000L));
		// a subscription of its own, so the SMS manager splits long texts without a telephony service
		ReflectionHelpers.setField(SmsManager.getDefault(), "mSubId", 1);
		// in-port, then out-port: port, berth, time, front and back draught, cargo page and summary page buttons, and the
		// organisation picker where the form checks the shown organisation rather than the one it was started with
		Object[][] forms = {
				{ CarryCargoActivity.class, R.id.ibtn_gkselect_zaihuo, R.id.ibtn_bwselect_zaihuo, R.id.textv_time_zaihuo,
						R.id.edtv_qcs_zaihuo, R.id.edtv_hcs_zaihuo, R.id.btn2_carryCargo, R.id.btn4_carryCargo, R.id.ibtn_jigou_zaihuo },
				{ CarryCargoOutActivity.class, R.id.yuligk_out_layout, R.id.bowei_out_layout, R.id.textv_time_out,
						R.id.edit_qcs_out, R.id.edit_hcs_out, R.id.btn2_carryCargo_out, R.id.btn4_carryCargo_out, 0 } };
		for (int out = 0; out < forms.length; out++) {
			Object[] f = forms[out];
			@SuppressWarnings("unchecked")
			Class<? extends Activity> type = (Class<? extends Activity>) f[0];
			Intent start = new Intent(app, type).putExtra("sljgmc", "某海事处").putExtra("sljgdm", "0101");
			Activity earlier = Robolectric.buildActivity(type, start).setup().get();
			Forms.pick(earlier, (Integer) f[1], PutinPortSelect.class, "portnam", "某港", "gkcode", "0001");
			Forms.pick(earlier, (Integer) f[2], PutinDockSelect.class, "docknam", "1号泊位", "bwcode", "01");

			Activity form = Robolectric.buildActivity(type, start).setup().get();
			if ((Integer) f[8] != 0) {
				Forms.pick(form, (Integer) f[8], SelectJG.class, "jigouName", "某海事处", "jigouDM", "0101");
			}
			Forms.pick(form, (Integer) f[1], PutinPortSelect.class, "portnam", "某港", "gkcode", "0001");
			App.click(form, (Integer) f[7]);
			App.click(form, R.id.btn_commit_zaihuo);
			assertEquals(type.getSimpleName(), "泊位不能为空，请返回输入", App.toast());
			Forms.pick(form, (Integer) f[2], PutinDockSelect.class, "docknam", "1号泊位", "bwcode", "01");
			((TextView) form.findViewById((Integer) f[3])).setText(time);
			App.type(form, (Integer) f[4], "5");
			App.type(form, (Integer) f[5], "5");
			App.click(form, (Integer) f[6]);
			App.click(form, (Integer) f[7]);
			App.click(form, R.id.btn_commit_zaihuo);
			assertEquals("旅客实载量为空，请填写具体数值！", App.toast());
			App.click(form, (Integer) f[6]);
			App.type(form, R.id.edt_lvke_sz, "10");
			App.type(form, R.id.edt_lvke_xk, "5");
			App.type(form, R.id.edt_szche, "3");
			App.type(form, R.id.edt_xzche, "1");
			App.type(form, R.id.et_sh_yy_sz, "100");
			App.type(form, R.id.et_sh_yy_xz, "50");
			App.click(form, (Integer) f[7]);
			ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
			sms.clearLastSentMultipartTextMessageParams();
			sms.clearLastSentTextMessageParams();
			App.click(form, R.id.btn_commit_zaihuo);
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ShadowSmsManager.TextMultipartParams parts = sms.getLastSentMultipartTextMessageParams();
			assertEquals(type.getSimpleName(), "10690000000000", parts.getDestinationAddress());
			assertTrue(String.join("", parts.getParts()).matches("\\*[^*#]{70,}[0-9A-F]{2}#"));

			Cursor saved = new MyDBHelper(app).getMDb().rawQuery("select SQDZJ from XK_QZSQ where QZLX=?", new String[] { "" + out });
			assertTrue(saved.moveToFirst());
			String key = saved.getString(0);
			saved.close();
			Activity change = Robolectric.buildActivity(type, new Intent(start).putExtra("gqyy", "天气原因").putExtra("yydm", "01")
					.putExtra("sqdzj", key)).setup().get();
			assertEquals(View.VISIBLE, change.findViewById(R.id.ll_cargo_yuanyou).getVisibility());
			assertEquals(View.GONE, change.findViewById(R.id.ll_cargo_shiyou).getVisibility());
			assertEquals(View.VISIBLE, change.findViewById(R.id.cheliang_layout).getVisibility());
			assertEquals("3", ((TextView) change.findViewById(R.id.edt_szche)).getText().toString());
		}
		ReflectionHelpers.setField(SmsManager.getDefault(), "mSubId", SubscriptionManager.DEFAULT_SUBSCRIPTION_ID);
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
