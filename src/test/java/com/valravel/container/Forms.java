package com.valravel.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valravel.R;
import com.valravel.activity.PutinDockSelect;
import com.valravel.activity.PutinPortSelect;
import com.valravel.activity.SelectJG;
import com.valravel.testing.App;

/** What the container and multi-purpose form tests do on a form: pickers answered, the time dialog, typing, the stand-in's record. */
public final class Forms {

	private Forms() {
	}

	/** Logs in as the ship of that FLDM and opens the form behind the menu button. */
	static <T extends Activity> T open(String fldm, int menuButton) {
		return form(App.login(fldm), menuButton);
	}

	/** Logs in as the ship of that FLDM and returns the main menu. */
	static Activity menu(String fldm) {
		return App.login(fldm);
	}

	/** Opens the form behind a menu button. */
	static <T extends Activity> T form(Activity menu, int menuButton) {
		App.click(menu, menuButton);
		return App.next(menu);
	}

	/** The header page of the in-port forms (container_in_view1): organisation, port, berth from the pickers, arrival tomorrow, draughts. */
	static void headerIn(Activity form) {
		pick(form, R.id.ibtn_jigou_in, SelectJG.class, "jigouName", "杨思海事所", "jigouDM", "290301");
		assertEquals("290301", pick(form, R.id.ibtn_gkselect_in, PutinPortSelect.class, "portnam", "杨思港区", "gkcode", "310101")
				.getStringExtra("orgcode"));
		pick(form, R.id.ibtn_bwselect_in, PutinDockSelect.class, "docknam", "杨思1号泊位", "bwcode", "3101011");
		time(form, R.id.ibtn_time_in, 1);
		type(form, R.id.edtv_qcs_in, "3.5");
		type(form, R.id.edtv_hcs_in, "4.2");
	}

	/** The header page of the out-port forms (container_out_view1), with the next organisation too. */
	static void headerOut(Activity form) {
		headerOut(form, true);
	}

	/** The same, with or without the departure time. */
	static void headerOut(Activity form, boolean withTime) {
		assertEquals("shouli", pick(form, R.id.ibtn_jigou_out, SelectJG.class, "jigouName", "杨思海事所", "jigouDM", "290301", "lx",
				"shouli").getStringExtra("lx"));
		assertEquals("next", pick(form, R.id.ibtn_nextjigou_out, SelectJG.class, "jigouName", "吴淞海事局", "jigouDM", "290400", "lx",
				"next").getStringExtra("lx"));
		pick(form, R.id.ibtn_gk_out, PutinPortSelect.class, "portnam", "杨思港区", "gkcode", "310101");
		pick(form, R.id.ibtn_bw_out, PutinDockSelect.class, "docknam", "杨思2号泊位", "bwcode", "3101012");
		if (withTime) {
			time(form, R.id.ibtn_time_out, 1);
		}
		type(form, R.id.edit_qcs_out, "3.5");
		type(form, R.id.edit_hcs_out, "4.2");
	}

	/** Clicks a picker control, checks which picker it starts, and feeds the picker's answer (result code 4) back to the form. */
	public static Intent pick(Activity form, int control, Class<?> picker, String... extras) {
		App.click(form, control);
		IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		shadowOf(app()).getNextStartedActivity(); // the same start, off the list App.next waits on
		assertEquals(picker.getName(), started.intent.getComponent().getClassName());
		Intent answer = new Intent();
		for (int i = 0; i < extras.length; i += 2) {
			answer.putExtra(extras[i], extras[i + 1]);
		}
		shadowOf(form).receiveResult(started.intent, 4, answer);
		shadowOf(Looper.getMainLooper()).idle();
		return started.intent;
	}

	/** Opens the real picker screen the control starts, clicks the given views on it (the last one its OK button) and hands its answer back to the form. */
	static Intent runPicker(Activity form, int control, int... clicks) {
		App.click(form, control);
		IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		shadowOf(app()).getNextStartedActivity();
		Activity picker;
		try {
			picker = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class),
					started.intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
		for (int id : clicks) {
			App.click(picker, id);
		}
		assertTrue(picker.isFinishing());
		shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(picker).getResultIntent();
	}

	/** Opens the time dialog through the control and picks the given number of days from now. */
	static void time(Activity form, int control, int days) {
		App.click(form, control);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types into a field the way a person does: the field takes the focus first. */
	static void type(Activity form, int id, String text) {
		EditText field = (EditText) form.findViewById(id);
		field.requestFocus();
		shadowOf(form).setCurrentFocus(field); // what Activity.getCurrentFocus() answers under Robolectric
		field.setText(text);
	}

	/** Shows a page of the form's pager through its bottom button. */
	static void page(Activity form, int button) {
		App.click(form, button);
	}

	/** The rows of a child table (XK_QZSQHW, XK_QZSQJZX) of a declaration the stand-in holds. */
	static List<JsonObject> rows(JsonObject declaration, String table) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (declaration.has("table")) {
			for (JsonElement t : declaration.getAsJsonArray("table")) {
				if (table.equals(t.getAsJsonObject().get("tableName").getAsString())) {
					for (JsonElement r : (JsonArray) t.getAsJsonObject().get("row")) {
						rows.add(r.getAsJsonObject());
					}
				}
			}
		}
		return rows;
	}

	/** The row of that code (KHZLDM or JZXZLDM) as "code:a/b" with the two amounts, for short comparisons. */
	static String row(List<JsonObject> rows, String key, String code, String a, String b) {
		for (JsonObject r : rows) {
			if (code.equals(r.get(key).getAsString())) {
				return code + ":" + r.get(a).getAsDouble() + "/" + r.get(b).getAsDouble();
			}
		}
		return null;
	}

	/** The row of that code (KHZLDM or JZXZLDM). */
	static JsonObject find(List<JsonObject> rows, String key, String code) {
		for (JsonObject r : rows) {
			if (code.equals(r.get(key).getAsString())) {
				return r;
			}
		}
		return null;
	}

	static JsonObject lastDeclaration(String fldm) {
		return standin.VisaServer.startForTests().lastDeclaration(App.ship(fldm));
	}

	static android.app.Application app() {
		return RuntimeEnvironment.getApplication();
	}
}
