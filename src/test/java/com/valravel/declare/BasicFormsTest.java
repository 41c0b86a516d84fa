package com.valravel.declare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.valravel.R;
import com.valravel.activity.LeaveBasic01Activity;
import com.valravel.activity.LeaveBasic0206Activity;
import com.valravel.activity.LeaveBasic02Activity;
import com.valravel.activity.LeaveBasic06Activity;
import com.valravel.activity.LeaveBasic08Activity;
import com.valravel.activity.PutinBasic01sqdActivity;
import com.valravel.activity.PutinBasic0206Activity;
import com.valravel.activity.PutinBasic02Activity;
import com.valravel.activity.PutinBasic06Activity;
import com.valravel.activity.PutinBasic08Activity;
import com.valravel.activity.PutinDockSelect;
import com.valravel.activity.PutinPortSelect;
import com.valravel.activity.SelectJG;
import com.valravel.activity.SelectJGFenzhi1;
import com.valravel.activity.SelectJGFenzhi2;
import com.valravel.activity.VisaTsSucceedActivity;
import com.valravel.services.mclient.ServicesClient;
import com.valravel.testing.App;
import com.valravel.utils.MyDBHelper;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.VisaServer;

/** A new declaration on each of the ten basic forms, from the launcher through the pickers to the success screen. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BasicFormsTest {

	@Parameters(name = "{0}")
	public static Object[][] forms() {
		Object[][] p = new Object[FORMS.length][];
		for (int i = 0; i < FORMS.length; i++) {
			p[i] = new Object[] { FORMS[i].type.getSimpleName(), i };
		}
		return p;
	}

	private final Form f;

	public BasicFormsTest(String name, int index) {
		f = FORMS[index];
	}

	/** How one form is filled: its FLDM and direction, the ids of its header, its pages and their fields, password and commit. */
	static final class Form {
		final String fldm;
		final boolean in;
		final Class<? extends Activity> type;
		final int org, next, port, dock, time, timeText, qcs, hcs;
		/** page button, then field id / value pairs on that page (value null: tap it); the last page button opens the finish page */
		final Object[][] pages;
		final int sbmm, commit;
		/** the page data: XK_QZSQ column / value, or "HW" / the goods rows it makes */
		final String[] data;

		Form(String fldm, boolean in, Class<? extends Activity> type, int[] header, Object[][] pages, int sbmm, int commit, String... data) {
			this.fldm = fldm;
			this.in = in;
			this.type = type;
			org = header[0];
			next = header[1];
			port = header[2];
			dock = header[3];
			time = header[4];
			timeText = header[5];
			qcs = header[6];
			hcs = header[7];
			this.pages = pages;
			this.sbmm = sbmm;
			this.commit = commit;
			this.data = data;
		}
	}

	static final int[] IN = { R.id.putin_form_sljg_layout, 0, R.id.layout_btn_gk_in, R.id.layout_btn_bw_in, R.id.layout_btn_time_in, R.id.txtvydsj02, R.id.etxtqcs02, R.id.etxthcs02 };
	static final int[] OUT = { R.id.leave_form_sljg_layout, R.id.layout_btn_nextjg_select, R.id.layout_btn_gk_out, R.id.layout_btn_bw_out, R.id.layout_btn_time_out, R.id.tevt_leave_time, R.id.edit_leave_qcs, R.id.edit_leave_hcs };
	static final int[] IN08 = { R.id.container_in_sljg_layout, 0, R.id.ll_sqd_gk_in, R.id.ll_sqd_bw_in, R.id.ll_sqd_timeselect_in, R.id.textv_time_in, R.id.edtv_qcs_in, R.id.edtv_hcs_in };

	static Object[] page(int button, Object... fields) {
		Object[] p = new Object[fields.length + 1];
		p[0] = button;
		System.arraycopy(fields, 0, p, 1, fields.length);
		return p;
	}

	static final Object[] PASSENGERS_IN = page(R.id.putin_btn_lk, R.id.edit_traveller_zkl, "120", R.id.edit_traveller_xkl, "30");
	static final Object[] PASSENGERS_OUT = page(R.id.leave_btn_lk, R.id.edit_leave_zkl, "120", R.id.edit_leave_skl, "30");
	static final Object[] CARS_IN = page(R.id.putin_btn_car, R.id.edit_car_szc, "40", R.id.edit_car_szh, "800", R.id.edit_car_xzc, "10", R.id.edit_car_xzh, "200");
	static final Object[] CARS_OUT = page(R.id.leave_btn_car, R.id.edit_leavecar_szc, "40", R.id.edit_leavecar_szh, "800", R.id.edit_leavecar_zzc, "10", R.id.edit_leavecar_zzh, "200");

	/** the vehicle page as goods rows: 2000 vehicles, 2100 their cargo (on board / off or on here) */
	static final String CAR_ROWS = "2000:40/10;2100:800/200;";

	static final Form[] FORMS = {
			new Form("01", true, PutinBasic01sqdActivity.class, IN, new Object[][] { page(R.id.putin_btn_wc) }, R.id.edtx_putinf01_sbmm, R.id.putin_finish01_commint),
			new Form("01", false, LeaveBasic01Activity.class, OUT, new Object[][] { page(R.id.leave_btn_wc) }, R.id.edtx_lf01_sbmm_out, R.id.leave_finish01_commint),
			new Form("02", true, PutinBasic02Activity.class, IN, new Object[][] { PASSENGERS_IN, page(R.id.putin_btn_wc) }, R.id.edtx_putinf02_sbmm, R.id.putin_finish02_commint, "SZKL", "120", "BGKL", "30"),
			new Form("02", false, LeaveBasic02Activity.class, OUT, new Object[][] { PASSENGERS_OUT, page(R.id.leave_btn_wc) }, R.id.edtx_lf02_sbmm_out, R.id.leave_finish02_commint, "SZKL", "120", "BGKL", "30"),
			new Form("04", true, PutinBasic0206Activity.class, IN, new Object[][] { PASSENGERS_IN, CARS_IN, page(R.id.putin_btn_wc) }, R.id.edtx_putinf0206_sbmm, R.id.putin_finish0206_commint, "SZKL", "120", "BGKL", "30", "HW", CAR_ROWS),
			new Form("04", false, LeaveBasic0206Activity.class, OUT, new Object[][] { PASSENGERS_OUT, CARS_OUT, page(R.id.leave_btn_wc) }, R.id.edtx_lf0206_sbmm_out, R.id.leave_finish0206_commint, "SZKL", "120", "BGKL", "30", "HW", CAR_ROWS),
			new Form("07", true, PutinBasic06Activity.class, IN, new Object[][] { CARS_IN, page(R.id.putin_btn_wc) }, R.id.edtx_putinf06_sbmm, R.id.putin_finish06_commint, "HW", CAR_ROWS),
			new Form("07", false, LeaveBasic06Activity.class, OUT, new Object[][] { CARS_OUT, page(R.id.leave_btn_wc) }, R.id.edtx_lf06_sbmm_out, R.id.leave_finish06_commint, "HW", CAR_ROWS),
			new Form("12", true, PutinBasic08Activity.class, IN08, new Object[][] { page(R.id.btn2_tuochuan, R.id.edit_tugboat_bc, "6", R.id.edit_tugboat_xzbc, "2"), page(R.id.btn3_tuochuan) }, R.id.edtx_putinf08_sbmm, R.id.putin_finish08_commit, "BCSL", "6", "BGBC", "2"),
			new Form("12", false, LeaveBasic08Activity.class, OUT, new Object[][] { page(R.id.leave_btn_tc, R.id.edit_leavetug_bq, "6", R.id.edit_leavetug_jzbq, "2"), page(R.id.leave_btn_wc) }, R.id.edtx_lf08_sbmm_out, R.id.leave_finish08_commit, "BCSL", "6", "BGBC", "2"), };

	// ---- each basic form filed through the pickers ----

	@Test
	public void filesANewDeclaration() throws Exception {
		Activity form = open(f);
		assertEquals(f.type, form.getClass());
		pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		if (f.next != 0) {
			pickOrganisation(form, f.next, "江苏海事局", "南京海事局", null);
		}
		pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "白莲泾港区");
		pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思2号泊位");
		fillHeaderAndPages(form, f, tomorrow(), "3.5", "4.2", App.SBMM);
		tap(form, f.commit);
		VisaTsSucceedActivity ok = App.next(form);
		String sqdbh = text(ok, R.id.tevt_ts_sqdbh);
		assertTrue(sqdbh, sqdbh.startsWith("SQ"));
		assertEquals("杨思海事所|已受理|021-50300001", text(ok, R.id.tevt_ts_sljg) + "|" + text(ok, R.id.tevt_ts_sqzt) + "|" + text(ok, R.id.tevt_ts_lxdh));
		assertTrue(form.isFinishing());

		// the stand-in stored it: the ship's newest record in DS040, with what DU004/DU005 carried
		JSONObject newest = records(f.fldm).getJSONObject(0);
		assertEquals(sqdbh + "|" + (f.in ? "0" : "1"), newest.getString("SQDBH") + "|" + newest.getString("QZLX"));
		Map<String, String> sent = new LinkedHashMap<String, String>();
		for (Map.Entry<String, JsonElement> e : VisaServer.startForTests().lastDeclaration(App.ship(f.fldm)).entrySet()) {
			sent.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null);
		}
		assertEquals(sqdbh, sent.get("SQDBH"));
		assertHeaderAndPages(sent);

		// and the app saved it locally
		Cursor c = new MyDBHelper(RuntimeEnvironment.getApplication()).getCursor("SELECT * FROM XK_QZSQ WHERE CBSBH='" + App.ship(f.fldm) + "'");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		Map<String, String> saved = new LinkedHashMap<String, String>();
		for (int i = 0; i < c.getColumnCount(); i++) {
			saved.put(c.getColumnName(i), c.getString(i));
		}
		c.close();
		c = new MyDBHelper(RuntimeEnvironment.getApplication()).getCursor(
				"SELECT KHZLDM, SZHL, BGHL FROM XK_QZSQHW WHERE SQDZJ='" + saved.get("SQDZJ") + "' ORDER BY KHZLDM");
		StringBuilder hw = new StringBuilder();
		while (c.moveToNext()) {
			hw.append(c.getString(0)).append(':').append(c.getInt(1)).append('/').append(c.getInt(2)).append(';');
		}
		c.close();
		saved.put("HW", hw.toString());
		assertEquals(f.in ? "0" : "1", saved.get("QZLX"));
		assertHeaderAndPages(saved);
		assertEquals(sent.get("SQDZJ"), saved.get("SQDZJ")); // the copy of what was sent, under its key

		// the success screen leads to the records
		App.click(ok, R.id.btn_ts_commint);
		assertEquals("com.valravel.activity.VisaReportRecordActivity_", shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
	}

	/** What a form left by the system back picked is not filed by the next form of its kind. */
	@Test
	public void aFormLeftByTheSystemBackHandsOnNoPicks() {
		Activity menu = App.login(f.fldm);
		Activity left = open(menu, f);
		pickOrganisation(left, f.org, "上海海事局", "浦东海事局", "杨思海事所");
		if (f.next != 0) {
			pickOrganisation(left, f.next, "江苏海事局", "南京海事局", null);
		}
		pick(left, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
		pick(left, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
		left.onBackPressed();

		Activity form = open(menu, f);
		App.click(form, (Integer) f.pages[f.pages.length - 1][0]);
		App.type(form, f.sbmm, App.SBMM);
		tap(form, f.commit);
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("受理机构不能为空"));
		if (f.next != 0) {
			// the organisation picked again, the next one is still asked for
			pickOrganisation(form, f.org, "上海海事局", "浦东海事局", "杨思海事所");
			pick(form, f.port, PutinPortSelect.class, R.id.textv_allport, R.id.port_gridview, "杨思港区");
			pick(form, f.dock, PutinDockSelect.class, R.id.textv_alldock, R.id.dock_gridview, "杨思1号泊位");
			App.click(form, (Integer) f.pages[f.pages.length - 1][0]);
			tap(form, f.commit);
			assertEquals("下一海事机构不能为空，请返回输入", ShadowToast.getTextOfLatestToast());
		}
		assertFalse(form.isFinishing());
	}

	/** The header as picked and typed (regular visa, 3 voyages), and the page data. */
	private void assertHeaderAndPages(Map<String, String> row) {
		assertEquals("290301|310102|3101012|3|1|" + (f.in ? null : "320100"), row.get("SLJGDM") + "|" + row.get("GKBH") + "|" + row.get("TKBWDM") + "|"
				+ row.get("HCSL") + "|" + row.get("SFDQQZ") + "|" + row.get("XYSLJGDM"));
		for (int i = 0; i < f.data.length; i += 2) {
			if (!"HW".equals(f.data[i]) || row.containsKey("HW")) { // the goods rows are checked on the local copy
				assertEquals(f.data[i], f.data[i + 1], row.get(f.data[i]));
			}
		}
	}

	// ---- helpers: the screens as a person uses them ----

	/** Logs in as the form's ship and opens the form from the main menu. */
	static Activity open(Form f) {
		return open(App.login(f.fldm), f);
	}

	static Activity open(Activity menu, Form f) {
		App.click(menu, f.in ? R.id.btnlayout_jingang_visa : R.id.btnlayout_chugang_visa);
		return App.next(menu);
	}

	/** Opens the organisation picker from the form, walks 全部 → level 1 → level 2 and returns the choice to the form. */
	static void pickOrganisation(Activity form, int button, String top, String level1, String level2) {
		tap(form, button);
		SelectJG jg = App.next(form);
		App.click(jg, R.id.textv_alljgselect);
		choose(jg, R.id.sljg_all_gridview, top);
		SelectJGFenzhi1 f1 = App.next(jg);
		choose(f1, R.id.fenzhi_hsjgfenzhi_gridview2, level1);
		if (level2 != null) {
			SelectJGFenzhi2 f2 = App.next(f1);
			choose(f2, R.id.fenzhi_hsjgfenzhi_gridview3, level2);
			App.waitUntil(f2::isFinishing);
			back(f1, f2);
		} else {
			App.waitUntil(f1::isFinishing);
		}
		back(jg, f1);
		back(form, jg);
	}

	/** Opens a port or berth picker from the form, shows its 全部 tab, chooses the entry and returns it to the form. */
	static void pick(Activity form, int button, Class<? extends Activity> type, int allTab, int grid, String label) {
		tap(form, button);
		Activity picker = App.next(form);
		assertEquals(type, picker.getClass());
		App.click(picker, allTab);
		choose(picker, grid, label);
		back(form, picker);
	}

	/** Hands a finished screen's result to the screen that started it, as Android does. */
	static void back(Activity caller, Activity finished) {
		assertTrue(finished.isFinishing());
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the grid entry showing that label. */
	static void choose(Activity screen, int gridId, String label) {
		AdapterView<?> grid = (AdapterView<?>) screen.findViewById(gridId);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View v = grid.getAdapter().getView(i, null, (ViewGroup) grid);
			if (textOf(v).contains(label)) {
				grid.performItemClick(v, i, i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError(label + " not shown in " + screen.getClass().getSimpleName());
	}

	static String textOf(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString();
		}
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				s.append(textOf(((ViewGroup) v).getChildAt(i))).append('|');
			}
		}
		return s.toString();
	}

	/** Fills time (with the picker), draughts, regular visa with 3 voyages, the pages and the declaration password. */
	static void fillHeaderAndPages(Activity form, Form f, Calendar time, String qcs, String hcs, String sbmm) {
		pickTime(form, f, time);
		App.type(form, f.qcs, qcs);
		App.type(form, f.hcs, hcs);
		App.click(form, R.id.rbtn_yes);
		App.type(form, R.id.edt_voyage_time, "3");
		for (Object[] p : f.pages) {
			App.click(form, (Integer) p[0]);
			for (int i = 1; i < p.length; i += 2) {
				if (p[i + 1] == null) {
					App.click(form, (Integer) p[i]); // a box to tick or a button
				} else {
					App.type(form, (Integer) p[i], (String) p[i + 1]);
				}
			}
		}
		App.type(form, f.sbmm, sbmm);
		// typed into, so the password field has the focus (Robolectric keeps an activity's focus itself)
		shadowOf(form).setCurrentFocus(form.findViewById(f.sbmm));
	}

	/** Sets the time with the form's date and time picker. */
	static void pickTime(Activity form, Form f, Calendar time) {
		tap(form, f.time);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) d.findViewById(R.id.date_picker)).updateDate(time.get(Calendar.YEAR), time.get(Calendar.MONTH), time.get(Calendar.DAY_OF_MONTH));
		TimePicker tp = (TimePicker) d.findViewById(R.id.time_picker);
		tp.setHour(time.get(Calendar.HOUR_OF_DAY));
		tp.setMinute(time.get(Calendar.MINUTE));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(String.format("%1$tF %1$tH:%1$tM", time), text(form, f.timeText));
	}

	static Calendar tomorrow() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		c.set(Calendar.HOUR_OF_DAY, 9);
		c.set(Calendar.MINUTE, 30);
		return c;
	}

	/** A finger tap: down and up on the view (the forms act on the down, or on the click that follows). */
	static void tap(Activity screen, int id) {
		View v = screen.findViewById(id);
		assertNotNull(screen.getClass().getSimpleName() + " has no view " + screen.getResources().getResourceEntryName(id), v);
		long t = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0);
		MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0);
		v.dispatchTouchEvent(down);
		v.dispatchTouchEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The ship's declarations as the stand-in lists them (DS040, newest first). */
	static JSONArray records(String fldm) throws Exception {
		String reply = new ServicesClient().getData("DS040",
				"{\"DQY\":\"1\",\"MYJLS\":\"14\",\"CBSBH\":\"" + App.ship(fldm) + "\",\"SQSJLX\":\"5\"}");
		return new JSONObject(reply).getJSONObject("datas").getJSONObject("table").getJSONObject("row")
				.getJSONObject("table").getJSONArray("row");
	}
}
