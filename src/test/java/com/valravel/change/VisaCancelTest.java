package com.valravel.change;

import static com.valravel.change.Filing.cancelWithReason;
import static com.valravel.change.Filing.declareIn;
import static com.valravel.change.Filing.network;
import static com.valravel.change.Filing.one;
import static com.valravel.change.Filing.sendBySms;
import static com.valravel.change.Filing.text;
import static com.valravel.change.Filing.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.valravel.R;
import com.valravel.activity.VisaChangeSqActivity;
import com.valravel.activity.VisaTsDuanxinActivity;
import com.valravel.activity.VisaTsFailActivity;
import com.valravel.activity.VisaTsSucceedActivity;
import com.valravel.testing.App;

/** 撤销: a cancel reason leads back to VisaChangeSqActivity; its commit with the declaration password sends DU011, or an SMS when offline. Ship 16 is this class's own. */
@RunWith(RobolectricTestRunner.class)
public class VisaCancelTest {

	static final String SHIP = "16";
	static final String FILE_BY_SMS = "当前无网络连接，是否发送短信提交数据？";

	@Test
	public void cancelsTheLatestDeclaration() {
		Activity menu = App.login(SHIP);
		assertTrue(App.next(declareIn(menu)) instanceof VisaTsSucceedActivity);
		String filed = one(menu, "select SQDZJ from XK_QZSQ");

		VisaChangeSqActivity change = cancelWithReason(menu);
		assertEquals("进港签证", text(change, R.id.tevt_visa_change_lx));
		type(change, R.id.edtx_sbmm_cx, App.SBMM);
		// the server out of reach: the progress closes, a message shows, and the screen stays for another try
		System.setProperty("visa.service.url", "http://127.0.0.1:1/x");
		try {
			App.click(change, R.id.visa_change_commint);
			App.waitUntil(() -> "提交失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			App.server();
		}
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(change.isFinishing());
		App.click(change, R.id.visa_change_commint);
		VisaTsSucceedActivity ok = App.next(change);
		assertTrue(text(ok, R.id.tevt_ts_sqdbh).startsWith("CX")); // the stand-in's number for a cancellation (DU011)
		assertTrue(change.isFinishing());

		assertEquals(filed + "|04", one(menu, "select YSQDZJ||'|'||YYDM from XK_QZCX"));
		assertEquals("已撤销", standin.VisaServer.startForTests().lastDeclaration(App.ship(SHIP)).get("ZT").getAsString());
	}

	@Test
	public void withoutNetworkTheCancellationGoesBySms() {
		Activity menu = App.login(SHIP);
		network(false);
		Activity form = declareIn(menu);
		String sms = sendBySms(FILE_BY_SMS);
		assertTrue(App.next(form) instanceof VisaTsDuanxinActivity);
		assertTrue(sms, sms.startsWith("1069000000000000|*"));

		VisaChangeSqActivity change = cancelWithReason(menu);
		type(change, R.id.edtx_sbmm_cx, App.SBMM);
		App.click(change, R.id.visa_change_commint);
		sms = sendBySms("当前网络故障，是否发送短信提交数据？");
		assertTrue(sms, sms.startsWith("1065000000000000|*"));
		VisaTsDuanxinActivity sent = App.next(change);
		assertEquals("船舶进港签证撤销申请已发送！", text(sent, R.id.txt_tip_sms_title));
		assertEquals("04", one(menu, "select YYDM from XK_QZCX"));
	}

	/** No declaration yet: only the message. Then a declaration filed by SMS, which the stand-in never saw: password checks, then its refusal. */
	@Test
	public void refusesWithoutDeclarationPasswordOrAKnownDeclaration() {
		Activity menu = App.login(SHIP);
		App.click(menu, R.id.visa_change);
		assertEquals("你还没有进行过签证申请，不能做这个操作！", App.toast());

		network(false);
		Activity form = declareIn(menu);
		sendBySms(FILE_BY_SMS);
		App.next(form);
		network(true);
		App.click(menu, R.id.visa_change);
		VisaChangeSqActivity change = App.next(menu);
		App.click(change, R.id.visa_change_commint);
		assertEquals("申报密码不能为空", ShadowToast.getTextOfLatestToast());
		type(change, R.id.edtx_sbmm_cx, "65432");
		App.click(change, R.id.visa_change_commint);
		assertEquals("申报密码为6位，不能少于6位", ShadowToast.getTextOfLatestToast());

		type(change, R.id.edtx_sbmm_cx, "111111");
		App.click(change, R.id.visa_change_commint);
		VisaTsFailActivity fail = App.next(change);
		assertEquals("船舶进港签证撤销申请提交失败", text(fail, R.id.txt_visa_fail_title));
		assertEquals("申报密码错误", text(fail, R.id.tevt_ts_fail_message));

		type(change, R.id.edtx_sbmm_cx, App.SBMM);
		App.click(change, R.id.visa_change_commint);
		fail = App.next(change);
		assertEquals("未找到可撤销的签证申请", text(fail, R.id.tevt_ts_fail_message));
		assertEquals("0", one(menu, "select count(*) from XK_QZCX"));
	}
}
