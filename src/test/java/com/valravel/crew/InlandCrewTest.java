package com.valravel.crew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.valravel.R;
import com.valravel.activity.CrewAddAty_;
import com.valravel.activity.CrewSetAty_;
import com.valravel.activity.InlandCrewAty_;
import com.valravel.activity.InlandCrewInfoAty_;
import com.valravel.activity.SelectPortAty_;
import com.valravel.activity.SelectProvinceAty_;
import com.valravel.model.ShipCrewBean;
import com.valravel.testing.App;
import com.valravel.utils.SpinnerView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Crew on board and editing the crew list, from the menu's crew button, against the stand-in.
 * Ship 01 has two seeded crew members and is only read; ship 15 (own account) is the one whose list is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class InlandCrewTest {

	@Test
	public void listsTheCrewRefreshesAndOpensAMember() {
		Activity menu = App.login("01");
		App.click(menu, R.id.btnlayout_crews);
		InlandCrewAty_ list = App.next(menu);
		ListView lv = list.findViewById(R.id.listview);
		App.waitUntil(() -> rows(lv).getCount() == 2);
		assertEquals("李强", name(lv, 0));
		assertEquals("王刚", name(lv, 1));
		assertEquals("2024-03-01", text(row(lv, 0), R.id.txt_aboard_date));

		App.click(list, R.id.img_refresh);
		Dialog progress = ShadowDialog.getLatestDialog();
		App.waitUntil(() -> !progress.isShowing());
		assertEquals(2, rows(lv).getCount());

		TextView tips = lv.findViewById(R.id.head_tipsTextView);
		pull(lv);
		assertEquals(list.getString(R.string.p2refresh_doing_head_refresh), tips.getText().toString());
		App.waitUntil(() -> tips.getText().toString().equals(list.getString(R.string.p2refresh_pull_to_refresh)));
		assertEquals(2, rows(lv).getCount());

		lv.performItemClick(row(lv, 1), 2, 0);
		InlandCrewInfoAty_ info = App.next(list);
		assertEquals("31011519780615002X", text(info, R.id.txt_idcar_num));
		assertEquals("王刚", text(info, R.id.txt_crew_name));
		assertEquals("轮机长", text(info, R.id.txt_shippost));
		assertEquals("正常任职", text(info, R.id.txt_office_type).trim());
		assertEquals("CY3101002", text(info, R.id.txt_coc_number));
		assertEquals("二等", text(info, R.id.txt_coc_level));
		assertEquals("2031-06-14", text(info, R.id.txt_deadline));
		assertEquals("2024-03-01", text(info, R.id.txt_aboard_date));
		assertEquals("上海港", text(info, R.id.txt_aboard_port));
	}

	@Test
	public void aSeaGoingShipHasNoCrewList() {
		Activity menu = App.login("04");
		View crews = menu.findViewById(R.id.btnlayout_crews);
		assertEquals(View.GONE, crews.getVisibility());
		assertEquals("不提供海船船舶配员数据采集功能", toastOf(() -> App.click(menu, R.id.btnlayout_crews)));
	}

	@Test
	public void deletesAddsWithALookupAndSavesTheList() {
		Activity menu = App.login("15");
		App.click(menu, R.id.btnlayout_crews);
		InlandCrewAty_ list = App.next(menu);
		ListView shown = list.findViewById(R.id.listview);
		App.waitUntil(() -> rows(shown).getCount() == 1);

		App.click(list, R.id.img_edit);
		CrewSetAty_ set = App.next(list);
		ListView edited = set.findViewById(R.id.lv_sailor);
		App.waitUntil(() -> rows(edited).getCount() == 1);
		row(edited, 0).findViewById(R.id.llayout_delete).performClick();
		answer("取消");
		assertEquals(1, rows(edited).getCount());
		row(edited, 0).findViewById(R.id.llayout_delete).performClick();
		answer("删除");
		assertEquals(0, rows(edited).getCount());

		App.click(set, R.id.llayout_left);
		CrewAddAty_ add = App.next(set);
		lookUp(add, "CY3101003");
		assertEquals("大副", text(add, R.id.txt_cert_duty));
		assertEquals("三等", text(add, R.id.txt_cert_level));
		assertEquals("2022-09-10", text(add, R.id.txt_issueing_date));
		assertEquals("2032-09-09", text(add, R.id.txt_end_date));
		assertEquals("320102198509100039", text(add, R.id.txt_id_number));
		assertEquals("赵海", text(add, R.id.txt_crew_name));
		pickPort(add, "江苏", "镇江港");
		choose(add, R.id.spnview_crew_duty, "大副");
		choose(add, R.id.spnview_duty_type, "任职见习职务");
		assertEquals("添加成功！", toastOf(() -> App.click(add, R.id.btn_commit)));
		assertEquals("", text(add, R.id.txt_crew_name));
		App.click(add, R.id.btn_visa_reports_back);
		returnTo(set, add);
		assertEquals(1, rows(edited).getCount());
		ShipCrewBean added = (ShipCrewBean) rows(edited).getItem(0);
		assertEquals("12", added.getCSZWDM());
		assertEquals("1", added.getRZLX());
		assertEquals("0", added.getSRZLB());
		assertEquals("3", added.getDJDM());
		assertEquals("12", added.getZWDM());
		assertEquals("321100", added.getSCGKBH());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), added.getSCRQ());
		assertEquals("CN10000000015", added.getCBSBH());

		assertEquals("船员信息保存成功，共1人", toastOf(() -> App.click(set, R.id.btn_commit)));
		returnTo(list, set);
		App.waitUntil(() -> rows(shown).getCount() == 1 && "赵海".equals(name(shown, 0)));
		assertEquals("大副", text(row(shown, 0), R.id.txt_skipper));

		shown.performItemClick(row(shown, 0), 1, 0);
		InlandCrewInfoAty_ info = App.next(list);
		assertEquals("任职见习职务", text(info, R.id.txt_office_type));
		assertEquals("CY3101003", text(info, R.id.txt_coc_number));
		assertEquals("三等", text(info, R.id.txt_coc_level));
		assertEquals("大副", text(info, R.id.txt_coc_post));
		assertEquals("镇江港", text(info, R.id.txt_aboard_port));
	}

	@Test
	public void addChecksTheFormAndTheDutiesAlreadyHeld() {
		Activity menu = App.login("01");
		App.click(menu, R.id.btnlayout_crews);
		InlandCrewAty_ list = App.next(menu);
		App.click(list, R.id.img_edit);
		CrewSetAty_ set = App.next(list);
		ListView edited = set.findViewById(R.id.lv_sailor);
		App.waitUntil(() -> rows(edited).getCount() == 2);
		App.click(set, R.id.llayout_left);
		CrewAddAty_ add = App.next(set);

		assertEquals("适任证书号码不能为空！", toastOf(() -> App.click(add, R.id.btn_request_data)));
		App.type(add, R.id.edt_cert_no, "CY9999999");
		assertEquals("未查找到该适任证书信息", toastOf(() -> App.click(add, R.id.btn_request_data)));
		assertEquals("", text(add, R.id.txt_crew_name));

		lookUp(add, "CY3101001");
		choose(add, R.id.spnview_crew_duty, "船长");
		choose(add, R.id.spnview_duty_type, "正常任职");
		assertEquals("必填项不能为空！", toastOf(() -> App.click(add, R.id.btn_commit)));
		pickPort(add, "上海", "吴淞口");
		choose(add, R.id.spnview_crew_duty, "请选择");
		assertEquals("请选择船上职务！", toastOf(() -> App.click(add, R.id.btn_commit)));
		choose(add, R.id.spnview_crew_duty, "船长");
		choose(add, R.id.spnview_duty_type, "请选择");
		assertEquals("请选择任职职务！", toastOf(() -> App.click(add, R.id.btn_commit)));
		choose(add, R.id.spnview_duty_type, "正常任职");
		assertEquals("该船员已担任此职务！", toastOf(() -> App.click(add, R.id.btn_commit)));
		choose(add, R.id.spnview_crew_duty, "大副");
		assertEquals("添加成功！", toastOf(() -> App.click(add, R.id.btn_commit)));

		App.click(add, R.id.btn_visa_reports_back);
		returnTo(set, add);
		assertEquals(3, rows(edited).getCount());
	}

	/** With the server unreachable the list's refreshes end and the province picker says so instead of blocking. */
	@Test
	public void refreshAndProvincesEndWhenTheServerCannotBeReached() {
		Activity menu = App.login("01");
		App.click(menu, R.id.btnlayout_crews);
		InlandCrewAty_ list = App.next(menu);
		ListView lv = list.findViewById(R.id.listview);
		App.waitUntil(() -> rows(lv).getCount() == 2);
		App.click(list, R.id.img_edit);
		CrewSetAty_ set = App.next(list);
		App.click(set, R.id.llayout_left);
		CrewAddAty_ add = App.next(set);
		System.setProperty("visa.service.url", "http://127.0.0.1:1/x");
		try {
			App.click(list, R.id.img_refresh);
			Dialog progress = ShadowDialog.getLatestDialog();
			App.waitUntil(() -> !progress.isShowing());
			TextView tips = lv.findViewById(R.id.head_tipsTextView);
			pull(lv);
			App.waitUntil(() -> tips.getText().toString().equals(list.getString(R.string.p2refresh_pull_to_refresh)));
			assertEquals(2, rows(lv).getCount());

			App.click(add, R.id.llayout_port);
			App.next(add);
			App.waitUntil(() -> "获取数据失败".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			App.server();
		}
	}

	/** The crew rows of a list (without its pull-to-refresh head and its footer). */
	private static ListAdapter rows(ListView lv) {
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter();
	}

	private static View row(ListView lv, int i) {
		return rows(lv).getView(i, null, lv);
	}

	private static String name(ListView lv, int i) {
		return text(row(lv, i), R.id.txt_crew_name);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Pulls the list down from its top and lets go. */
	private static void pull(ListView lv) {
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 1200, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 1200, 0));
	}

	/** Presses the button of that text on the confirmation dialog shown last. */
	private static void answer(String button) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		for (int id : new int[] { R.id.btn_dialog_cancel, R.id.btn_dialog_confirm }) {
			TextView b = dialog.findViewById(id);
			if (button.equals(b.getText().toString())) {
				assertEquals("是否确定删除该人员？", ((TextView) dialog.findViewById(R.id.txt_dialog_content)).getText().toString());
				b.performClick();
				shadowOf(android.os.Looper.getMainLooper()).idle();
				assertFalse(dialog.isShowing());
				return;
			}
		}
		throw new AssertionError("no button " + button);
	}

	private static void lookUp(CrewAddAty_ add, String certNo) {
		App.type(add, R.id.edt_cert_no, certNo);
		App.click(add, R.id.btn_request_data);
		App.waitUntil(() -> add.findViewById(R.id.btn_request_data).isEnabled() && !text(add, R.id.txt_crew_name).isEmpty());
	}

	private static void choose(Activity screen, int spinnerView, String item) {
		Spinner spinner = ((SpinnerView) screen.findViewById(spinnerView)).getSpinner();
		for (int i = 0; i < spinner.getCount(); i++) {
			if (item.equals(String.valueOf(spinner.getItemAtPosition(i)))) {
				spinner.setSelection(i);
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** Picks the boarding port through the province and port screens. */
	private static void pickPort(CrewAddAty_ add, String province, String port) {
		App.click(add, R.id.llayout_port);
		SelectProvinceAty_ provinces = App.next(add);
		tap(provinces, province);
		SelectPortAty_ ports = App.next(provinces);
		tap(ports, port);
		returnTo(provinces, ports);
		returnTo(add, provinces);
		assertEquals(port, text(add, R.id.txt_port));
	}

	private static void tap(Activity grid, String item) {
		AdapterView<?> view = grid.findViewById(R.id.province_gridview);
		App.waitUntil(() -> view.getAdapter().getCount() > 0);
		for (int i = 0; i < view.getAdapter().getCount(); i++) {
			View cell = view.getAdapter().getView(i, null, view);
			if (item.equals(text(cell, R.id.textv_gridview_item))) {
				view.performItemClick(cell, i, i);
				return;
			}
		}
		throw new AssertionError("no item " + item);
	}

	/** Waits until the screen closes and hands its result to the screen that started it. */
	private static void returnTo(Activity parent, Activity child) {
		App.waitUntil(child::isFinishing);
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Runs the action and returns the text of the toast it shows. */
	private static String toastOf(Runnable action) {
		int before = ShadowToast.shownToastCount();
		action.run();
		App.waitUntil(() -> ShadowToast.shownToastCount() > before);
		return ShadowToast.getTextOfLatestToast();
	}
}
