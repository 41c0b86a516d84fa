package com.valravel.change;

import static com.valravel.change.Filing.cancelWithReason;
import static com.valravel.change.Filing.changeWithReason;
import static com.valravel.change.Filing.declareIn;
import static com.valravel.change.Filing.idle;
import static com.valravel.change.Filing.text;
import static com.valravel.change.Filing.touch;
import static com.valravel.change.Filing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.valravel.R;
import com.valravel.activity.PutinBasic01sqdActivity;
import com.valravel.activity.VisaChangeSqActivity;
import com.valravel.activity.VisaReportRecordActivity_;
import com.valravel.activity.VisaReports;
import com.valravel.activity.VisaTsSucceedActivity;
import com.valravel.testing.App;

/** Records: the server's (VisaReportRecordActivity_, DS040/41/42 by tab, period and page, pull to refresh) and the local ones (VisaReports). */
@RunWith(RobolectricTestRunner.class)
public class VisaRecordsTest {

	/** Taps the record tab (签证/变更/撤销记录) and the period tab (本周 … 近三个月), and returns the list shown. */
	static ListView list(VisaReportRecordActivity_ records, int tab, int period) {
		((ViewGroup) records.findViewById(R.id.hsv_content_visa)).getChildAt(tab).performClick();
		idle();
		Fragment kind = records.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_visareport_content + ":" + tab);
		((ViewGroup) kind.getView().findViewById(R.id.hsv_content_visa)).getChildAt(period).performClick();
		idle();
		Fragment page = kind.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_visareport_list + ":" + period);
		return (ListView) page.getView().findViewById(R.id.listview);
	}

	/** The rows a list shows, each "number 进港|出港 state". */
	static List<String> rows(ListView list) {
		BaseAdapter shown = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < shown.getCount(); i++) {
			View row = shown.getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.txt_report_no)).getText() + " " + ((TextView) row.findViewById(R.id.txt_report_type)).getText()
					+ " " + ((TextView) row.findViewById(R.id.txt_report_state)).getText());
		}
		return rows;
	}

	static void waitForRow(ListView list, String row) {
		App.waitUntil(() -> rows(list).contains(row));
	}

	/** Pulls the list down past its header and lets go. */
	static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, 900, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, 900, 0));
		idle();
	}

	/** Drags the list up with a finger, again and again, until its last row shows, and lets go there. */
	static void scrollToEnd(ListView list) {
		int h = list.getHeight();
		for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
			long t = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, h - 5, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 50, h / 2, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 50, 5, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, 50, 5, 0)); // held still: no fling
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 50, 5, 0));
			idle();
		}
	}

	@Test
	public void aLongListLoadsItsNextPageAtItsEnd() {
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		Activity menu = App.login("15"); // a ship no other test files declarations for
		List<String> filed = new ArrayList<String>();
		for (int i = 0; i < 15; i++) {
			filed.add(0, text(App.next(declareIn(menu)), R.id.tevt_ts_sqdbh) + " 进港 已受理"); // newest first
		}
		App.click(menu, R.id.btnlayout_visa_record);
		ListView declarations = list(App.next(menu), 0, 4);
		waitForRow(declarations, filed.get(0));
		assertEquals(filed.subList(0, 14), rows(declarations));
		scrollToEnd(declarations);
		waitForRow(declarations, filed.get(14));
		assertEquals(filed, rows(declarations));
		View footer = declarations.getAdapter().getView(declarations.getCount() - 1, null, declarations);
		assertEquals(menu.getString(R.string.load_full), ((TextView) footer.findViewById(R.id.load_more)).getText().toString());
	}

	@Test
	public void recordsOfTheServerByTabAndPeriodAndOfTheDevice() {
		// a person's finger on the screen: the device is in touch mode, where the lists' setSelection(0) keeps the
		// pull-to-refresh header (not selectable) at the top instead of skipping to the first row
		InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
		Activity menu = App.login("01");
		VisaTsSucceedActivity filed = App.next(declareIn(menu));
		String sq = text(filed, R.id.tevt_ts_sqdbh);
		App.click(filed, R.id.btn_ts_commint);
		VisaReportRecordActivity_ records = App.next(filed);
		ListView declarations = list(records, 0, 0);
		waitForRow(declarations, sq + " 进港 已受理");
		assertTrue(rows(declarations).get(0).startsWith(sq)); // newest first
		ListView cancellations = list(records, 2, 4);

		// a change (reason 01 through the form) and a cancellation, while the records screen stays open
		PutinBasic01sqdActivity form = changeWithReason(menu, 0);
		App.click(form, R.id.putin_btn_wc);
		type(form, R.id.edtx_putinf01_sbmm, App.SBMM);
		touch(form, R.id.putin_finish01_commint);
		String bg = text(App.next(form), R.id.tevt_ts_sqdbh);
		VisaChangeSqActivity change = cancelWithReason(menu);
		type(change, R.id.edtx_sbmm_cx, App.SBMM);
		App.click(change, R.id.visa_change_commint);
		String cx = text(App.next(change), R.id.tevt_ts_sqdbh);

		assertFalse(rows(cancellations).contains(cx + " 进港 已受理")); // loaded before the cancellation
		pull(cancellations);
		waitForRow(cancellations, cx + " 进港 已受理");
		ListView changes = list(records, 1, 0);
		pull(changes);
		waitForRow(changes, bg + " 进港 已受理");
		declarations = list(records, 0, 0);
		pull(declarations);
		waitForRow(declarations, sq + " 进港 已撤销");

		// the device's own records: VisaReports, which nothing in the app starts (sorted here: under Robolectric the
		// forms' new Date() and the cancellation's System.currentTimeMillis() run on different clocks)
		VisaReports local = Robolectric.buildActivity(VisaReports.class).setup().get();
		assertEquals("[船舶进港签证, 船舶进港签证撤销, 船舶进港签证改签]", labels(local.findViewById(R.id.lv_visa_reports_all)));
		App.click(local, R.id.rb_visa_reports_dg);
		assertEquals("[船舶进港签证撤销, 船舶进港签证改签]", labels(local.findViewById(R.id.lv_visa_reports_dg)));
	}

	/** The labels of a VisaReports list, sorted. */
	static String labels(View list) {
		List<String> labels = new ArrayList<String>();
		ListAdapter shown = ((ListView) list).getAdapter();
		for (int i = 0; i < shown.getCount(); i++) {
			labels.add((String) ((Map<?, ?>) shown.getItem(i)).get("txt1"));
		}
		Collections.sort(labels);
		return labels.toString();
	}
}
