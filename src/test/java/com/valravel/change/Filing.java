package com.valravel.change;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSmsManager.TextSmsParams;

import com.valravel.R;
import com.valravel.activity.PutinBasic01sqdActivity;
import com.valravel.activity.SelectVisaChangeYYActivity;
import com.valravel.activity.VisaChangeSqActivity;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

/** What the change, cancel and records tests do around them: file a declaration through the FLDM 01 in-port form, answer pickers, go offline, send by SMS. */
final class Filing {

	private Filing() {
	}

	/** The expected arrival every filed declaration names: three days ahead. */
	static final String AT = LocalDateTime.now().plusDays(3).withHour(9).withMinute(30)
			.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));

	/** Fills the FLDM 01 in-port form from the menu and commits it; returns the form (its next screen is the result). */
	static PutinBasic01sqdActivity declareIn(Activity menu) {
		App.click(menu, R.id.btnlayout_jingang_visa);
		PutinBasic01sqdActivity form = App.next(menu);
		pick(form, R.id.putin_form_sljg_layout, "jigouName", "杨思海事所", "jigouDM", "290301");
		pick(form, R.id.layout_btn_gk_in, "portnam", "杨思港区", "gkcode", "310101");
		pick(form, R.id.layout_btn_bw_in, "docknam", "杨思1号泊位", "bwcode", "3101011");
		((TextView) form.findViewById(R.id.txtvydsj02)).setText(AT);
		type(form, R.id.etxtqcs02, "5.5");
		type(form, R.id.etxthcs02, "6");
		App.click(form, R.id.rbtn_no);
		App.click(form, R.id.putin_btn_wc);
		type(form, R.id.edtx_putinf01_sbmm, App.SBMM);
		touch(form, R.id.putin_finish01_commint);
		return form;
	}

	/** Menu 签证改签 → VisaChangeSqActivity → reason list → the change reason at that row; returns the ship's form in change mode. */
	static <T extends Activity> T changeWithReason(Activity menu, int row) {
		App.click(menu, R.id.visa_change);
		VisaChangeSqActivity change = App.next(menu);
		App.click(change, R.id.ibtn_visa_change_yy);
		SelectVisaChangeYYActivity reasons = App.next(change);
		((ListView) reasons.findViewById(R.id.change_yy_list)).performItemClick(null, row, 0);
		return App.next(reasons);
	}

	/** Menu 签证改签 → VisaChangeSqActivity → reason list → the cancel reason 航次取消 (GQCZ 1) → VisaChangeSqActivity again. */
	static VisaChangeSqActivity cancelWithReason(Activity menu) {
		App.click(menu, R.id.visa_change);
		VisaChangeSqActivity change = App.next(menu);
		App.click(change, R.id.ibtn_visa_change_yy);
		SelectVisaChangeYYActivity reasons = App.next(change);
		ListView list = reasons.findViewById(R.id.change_yy_list);
		list.performItemClick(null, 3, 0);
		VisaChangeSqActivity back = App.next(reasons);
		assertEquals("航次取消", text(back, R.id.tevt_visa_change_yy));
		assertEquals(View.VISIBLE, back.findViewById(R.id.layout_visa_change_db).getVisibility());
		return back;
	}

	/** Taps a picker control and hands back what the picker returns (result code 4). */
	static void pick(Activity form, int id, String... extras) {
		App.click(form, id);
		IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
		Intent data = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			data.putExtra(extras[i], extras[i + 1]);
		}
		shadowOf(form).receiveResult(asked.intent, 4, data);
		shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the picker itself is not opened
	}

	/** Types into a field the way a person does: the field takes the focus first (Robolectric's activity keeps its own record of it). */
	static void type(Activity screen, int id, String text) {
		EditText field = (EditText) screen.findViewById(id);
		field.requestFocus();
		shadowOf(screen).setCurrentFocus(field);
		field.setText(text);
	}

	/** Presses a control that acts on touch-down. */
	static void touch(Activity screen, int id) {
		screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void network(boolean on) {
		ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/** Confirms the offline dialog with that message, picks 移动, and returns the SMS sent: "number|text". */
	static String sendBySms(String question) {
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(question, shadowOf(ask).getMessage().toString());
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cmcc)
				.performClick();
		idle();
		TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
		return sms.getDestinationAddress() + "|" + sms.getText();
	}

	/** The first column of the first row of a query on the app's database. */
	static String one(Activity app, String sql) {
		MyDBHelper db = new MyDBHelper(app);
		Cursor c = db.getCursor(sql);
		String s = c.moveToFirst() ? c.getString(0) : null;
		c.close();
		return s;
	}
}
