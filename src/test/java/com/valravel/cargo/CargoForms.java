package com.valravel.cargo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.R;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.VisaServer;

/** Fills the cargo forms the way a person does: header, cargo rows, detail pickers, summary, commit. */
final class CargoForms {

	private CargoForms() {
	}

	/** Logs in as the ship of that FLDM and opens its in-port or out-port form from the menu. */
	static Activity open(String fldm, boolean in) {
		return open(App.login(fldm), in);
	}

	/** Opens the in-port or out-port form from the menu. */
	static Activity open(Activity menu, boolean in) {
		App.click(menu, in ? R.id.btnlayout_jingang_visa : R.id.btnlayout_chugang_visa);
		return App.next(menu);
	}

	/** Organisation 杨思海事所 (and next organisation 吴淞海事局 out-port), its port and berth, arrival/departure tomorrow, draughts. */
	static void header(Activity form, boolean in) {
		answer(form, in ? R.id.ibtn_jigou_in : R.id.ibtn_jigou_out, "jigouName", "杨思海事所", "jigouDM", "290301");
		if (!in) {
			answer(form, R.id.ibtn_nextjigou_out, "jigouName", "吴淞海事局", "jigouDM", "290400");
		}
		answer(form, in ? R.id.ibtn_gkselect_in : R.id.ibtn_gk_out, "portnam", "杨思港区", "gkcode", "310101");
		answer(form, in ? R.id.ibtn_bwselect_in : R.id.ibtn_bw_out, "docknam", "杨思1号泊位", "bwcode", "3101011");
		time(form, in);
		App.type(form, in ? R.id.edtv_qcs_in : R.id.edit_qcs_out, "3.5");
		App.type(form, in ? R.id.edtv_hcs_in : R.id.edit_hcs_out, "4.2");
	}

	/** Picks tomorrow in the arrival/departure time dialog; returns the time the form then shows. */
	static String time(Activity form, boolean in) {
		App.click(form, in ? R.id.ibtn_time_in : R.id.ibtn_time_out);
		AlertDialog time = ShadowAlertDialog.getLatestAlertDialog();
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		((DatePicker) time.findViewById(R.id.date_picker)).updateDate(tomorrow.get(Calendar.YEAR),
				tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		return ((TextView) form.findViewById(in ? R.id.textv_time_in : R.id.textv_time_out)).getText().toString();
	}

	/** Clicks the control, takes the organisation/port/berth picker it starts and answers as that picker does (code 4, echoing "lx"). */
	static void answer(Activity form, int control, String... extras) {
		App.click(form, control);
		ShadowActivity.IntentForResult started = started(form);
		assertNotNull("nothing started by the control", started);
		Intent result = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			result.putExtra(extras[i], extras[i + 1]);
		}
		if (started.intent.hasExtra("lx")) {
			result.putExtra("lx", started.intent.getStringExtra("lx"));
		}
		shadowOf(form).receiveResult(started.intent, 4, result);
		idle();
	}

	/** The screen the form just started for a result, taken off both queues of started screens. */
	static ShadowActivity.IntentForResult started(Activity form) {
		ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		if (started != null) {
			assertEquals(started.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
		return started;
	}

	/** Opens the row's JTPM_* picker from the form, ticks the boxes, confirms, and hands its answer back to the form. */
	static void codes(Activity form, int field, int... boxes) {
		App.click(form, field);
		ShadowActivity.IntentForResult started = started(form);
		assertNotNull("no picker started", started);
		Activity picker = Robolectric.buildActivity(classOf(started.intent), started.intent).setup().get();
		for (int box : boxes) {
			((CheckBox) picker.findViewById(box)).setChecked(true);
		}
		ok(picker);
		assertEquals(8, shadowOf(picker).getResultCode());
		shadowOf(form).receiveResult(started.intent, 8, shadowOf(picker).getResultIntent());
		idle();
	}

	/** Presses the picker's only button (its OK). */
	static void ok(Activity picker) {
		List<View> buttons = new ArrayList<View>();
		collect(picker.getWindow().getDecorView(), Button.class, buttons);
		assertEquals(1, buttons.size());
		buttons.get(0).performClick();
		idle();
	}

	/** The views of that type under v (CheckBoxes do not count as Buttons). */
	static void collect(View v, Class<? extends View> type, List<View> into) {
		if (type.isInstance(v) && !(type == Button.class && v instanceof CheckBox)) {
			into.add(v);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), type, into);
			}
		}
	}

	@SuppressWarnings("unchecked")
	static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Ticks the cargo kinds in the selection panel and confirms them. */
	static void choose(Activity form, int... boxes) {
		for (int box : boxes) {
			((CheckBox) form.findViewById(box)).setChecked(true);
		}
		App.click(form, R.id.btn_select_cargo_ok);
	}

	/** Types the password on the summary page and presses commit. */
	static void commit(Activity form, String sbmm) {
		EditText pwd = (EditText) form.findViewById(R.id.edtx_hw_sbmm_in);
		pwd.requestFocus();
		shadowOf(form).setCurrentFocus(pwd); // Robolectric's Activity.getCurrentFocus reads only this
		pwd.setText(sbmm);
		App.click(form, R.id.btn_sqd_jg_ok);
	}

	/** Commits with a wrong declaration password: the form stays, the failure screen shows the stand-in's reason; returns "title|info". */
	static String refused(Activity form) {
		commit(form, "111111");
		Activity fail = App.next(form);
		assertEquals(com.valravel.activity.VisaTsFailActivity.class, fail.getClass());
		assertEquals(false, form.isFinishing());
		assertEquals(true, form.findViewById(R.id.btn_sqd_jg_ok).isClickable());
		return ((TextView) fail.findViewById(R.id.txt_visa_fail_title)).getText() + "|"
				+ ((TextView) fail.findViewById(R.id.tevt_ts_fail_message)).getText();
	}

	/** Commits with the right password: the success screen shows the stand-in's application number; the form closes. */
	static String accepted(Activity form) {
		commit(form, App.SBMM);
		Activity ok = App.next(form);
		assertEquals(com.valravel.activity.VisaTsSucceedActivity.class, ok.getClass());
		assertEquals(true, form.isFinishing());
		return ((TextView) ok.findViewById(R.id.tevt_ts_sqdbh)).getText().toString();
	}

	/** Takes the device off the network. */
	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Confirms the offline dialog, picks 移动 and returns the text the SMS manager sent. */
	static String sendBySms() {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("当前无网络连接，是否发送短信提交数据？", shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		PopupWindow operators = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		operators.getContentView().findViewById(R.id.btn_cmcc).performClick();
		idle();
		org.robolectric.shadows.ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault())
				.getLastSentTextMessageParams();
		assertEquals("1069000000000000", sms.getDestinationAddress());
		return sms.getText();
	}

	/** Commits offline: confirms the SMS dialog, picks an operator; the SMS screen opens and the form closes. Returns "title|sms text". */
	static String bySms(Activity form) {
		offline();
		commit(form, App.SBMM);
		String sms = sendBySms();
		Activity sent = App.next(form);
		assertEquals(com.valravel.activity.VisaTsDuanxinActivity.class, sent.getClass());
		assertEquals(true, form.isFinishing());
		return ((TextView) sent.findViewById(R.id.txt_tip_sms_title)).getText() + "|" + sms;
	}

	/** The declaration the stand-in stored last for that ship. */
	static JsonObject stored(String fldm) {
		return VisaServer.startForTests().lastDeclaration(App.ship(fldm));
	}

	/** "KHZLDM SZHL BGHL SFWXP JTPMDM" of the cargo rows (XK_QZSQHW) of the declaration the stand-in stored last for that ship. */
	static List<String> sent(String fldm) {
		List<String> rows = new ArrayList<String>();
		JsonObject d = stored(fldm);
		for (JsonElement t : d.has("table") ? d.getAsJsonArray("table") : new JsonArray()) {
			if ("XK_QZSQHW".equals(t.getAsJsonObject().get("tableName").getAsString())) {
				for (JsonElement r : t.getAsJsonObject().getAsJsonArray("row")) {
					JsonObject o = r.getAsJsonObject();
					rows.add(o.get("KHZLDM").getAsString() + " " + o.get("SZHL").getAsDouble() + " " + o.get("BGHL").getAsDouble()
							+ " " + o.get("SFWXP").getAsInt() + " " + (o.has("JTPMDM") ? o.get("JTPMDM").getAsString() : "null"));
				}
			}
		}
		java.util.Collections.sort(rows);
		return rows;
	}

	/** "KHZLDM SZHL BGHL SFWXP JTPMDM" of the local cargo rows of the ship's latest local declaration of that direction. */
	static List<String> local(String fldm, int qzlx) {
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		Cursor c = db.getMDb().rawQuery("SELECT h.KHZLDM, h.SZHL, h.BGHL, h.SFWXP, h.JTPMDM FROM XK_QZSQHW h"
				+ " WHERE h.SQDZJ = (SELECT SQDZJ FROM XK_QZSQ WHERE CBSBH = ? AND QZLX = ? ORDER BY SQSJ DESC, rowid DESC LIMIT 1)"
				+ " ORDER BY h.KHZLDM", new String[] { App.ship(fldm), String.valueOf(qzlx) });
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext()) {
			rows.add(c.getString(0) + " " + c.getDouble(1) + " " + c.getDouble(2) + " " + c.getInt(3) + " " + c.getString(4));
		}
		c.close();
		return rows;
	}

	/** The key (SQDZJ) of the ship's latest local declaration of that direction. */
	static String localKey(String fldm, int qzlx) {
		Cursor c = new MyDBHelper(RuntimeEnvironment.getApplication()).getMDb().rawQuery("SELECT SQDZJ FROM XK_QZSQ"
				+ " WHERE CBSBH = ? AND QZLX = ? ORDER BY SQSJ DESC, rowid DESC LIMIT 1",
				new String[] { App.ship(fldm), String.valueOf(qzlx) });
		String key = c.moveToNext() ? c.getString(0) : null;
		c.close();
		return key;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
