package com.valravel.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.valravel.model.XK_QZSQ;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;
import com.valravel.utils.JTPMListUtil;
import com.valravel.utils.MyDBHelper;
import com.valravel.utils.String2ListUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A declaration with a cargo and a container row, saved as the forms save it and read back as they read it. */
@RunWith(RobolectricTestRunner.class)
public class InPortVisaApplyTest {

	/** The map a form's getBean builds for a new in-port declaration. */
	public static Map<String, List<?>> declaration(String sqdzj) {
		XK_QZSQ sq = new XK_QZSQ();
		sq.setSQDZJ(sqdzj);
		sq.setSQDBH("DZQZ20240506083000000");
		sq.setCBSBH("CN10000000010");
		sq.setQZLX(0);
		sq.setSLJGDM("290301");
		sq.setSLJGMC("TEST海事处");
		sq.setGKBH("440256");
		sq.setGKMC("TEST港");
		sq.setTKBWDM("1400028");
		sq.setTKBW("TEST泊位");
		sq.setQCS(3.5);
		sq.setHCS(4.5);
		sq.setZTDM("01");
		sq.setSFDQQZ(1);
		sq.setHCSL(3);
		sq.setYJSJ(Timestamp.valueOf("2024-05-06 08:30:00"));
		sq.setSQSJ(Timestamp.valueOf("2024-05-05 10:00:00"));
		sq.setSPSJ(Timestamp.valueOf("2024-05-05 10:00:00"));
		XK_QZSQHW hw = new XK_QZSQHW();
		hw.setSQDZJ(sqdzj);
		hw.setKHZLDM("0100");
		hw.setSZHL(500);
		hw.setBGHL(0);
		hw.setSFWXP(1);
		hw.setJTPMDM(new JTPMListUtil().converPMDM2String(Arrays.asList(10, 30)));
		hw.setJTPM("动力煤,焦煤");
		XK_QZSQJZX jzx = new XK_QZSQJZX();
		jzx.setSQDZJ(sqdzj);
		jzx.setXH(1);
		jzx.setJZXZLDM("002");
		jzx.setKXSL(10);
		jzx.setZXSL(47);
		Map<String, List<?>> map = new HashMap<String, List<?>>();
		map.put("XK_QZSQ", new ArrayList<XK_QZSQ>(Arrays.asList(sq)));
		map.put("XK_QZSQHW", new ArrayList<XK_QZSQHW>(Arrays.asList(hw)));
		map.put("XK_QZSQJZX", new ArrayList<XK_QZSQJZX>(Arrays.asList(jzx)));
		return map;
	}

	@Test
	public void savesTheDeclarationWithItsCargoAndContainerRows() {
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		assertTrue(new InPortVisaApply().saveApplayForm(declaration("SQ-1"), db.getMDb()));

		Cursor sq = db.getRecordByPK("XK_QZSQ", "SQDZJ", "SQ-1");
		assertEquals(1, sq.getCount());
		assertEquals("CN10000000010", sq.getString(sq.getColumnIndex("CBSBH")));
		assertEquals(0, sq.getInt(sq.getColumnIndex("QZLX")));
		assertEquals("290301", sq.getString(sq.getColumnIndex("SLJGDM")));
		assertEquals("2024-05-06 08:30:00", sq.getString(sq.getColumnIndex("YJSJ")));
		assertEquals(Timestamp.valueOf("2024-05-05 10:00:00"), Timestamp.valueOf(sq.getString(sq.getColumnIndex("SQSJ"))));
		assertEquals(4.5, sq.getDouble(sq.getColumnIndex("HCS")), 0);
		assertEquals(1, sq.getInt(sq.getColumnIndex("SFDQQZ")));
		assertEquals(3, sq.getInt(sq.getColumnIndex("HCSL")));
		sq.close();

		assertEquals(1, count(db, "XK_QZSQHW", "SQ-1"));
		Cursor hw = db.getRecordByPK("XK_QZSQHW", "SQDZJ", "SQ-1");
		assertEquals("0100", hw.getString(hw.getColumnIndex("KHZLDM")));
		assertEquals(500, hw.getDouble(hw.getColumnIndex("SZHL")), 0);
		assertEquals(1, hw.getInt(hw.getColumnIndex("SFWXP")));
		assertEquals(Arrays.asList(10, 30), new String2ListUtil().getList(hw.getString(hw.getColumnIndex("JTPMDM"))));
		hw.close();

		assertEquals(1, count(db, "XK_QZSQJZX", "SQ-1"));
		Cursor jzx = db.getRecordByPK("XK_QZSQJZX", "SQDZJ", "SQ-1");
		assertEquals("002", jzx.getString(jzx.getColumnIndex("JZXZLDM")));
		assertEquals(47, jzx.getInt(jzx.getColumnIndex("ZXSL")));
		jzx.close();
		db.close();
	}

	@Test
	public void refusesADeclarationWithoutItsMainRowOrWithATakenKey() {
		MyDBHelper db = new MyDBHelper(RuntimeEnvironment.getApplication());
		InPortVisaApply apply = new InPortVisaApply();
		Map<String, List<?>> noMain = declaration("SQ-2");
		noMain.remove("XK_QZSQ");
		assertFalse(apply.saveApplayForm(noMain, db.getMDb()));
		assertEquals(0, count(db, "XK_QZSQHW", "SQ-2"));

		assertTrue(apply.saveApplayForm(declaration("SQ-2"), db.getMDb()));
		assertFalse(apply.saveApplayForm(declaration("SQ-2"), db.getMDb()));
		assertEquals(1, count(db, "XK_QZSQ", "SQ-2"));
		assertEquals(1, count(db, "XK_QZSQHW", "SQ-2"));
		assertEquals(1, count(db, "XK_QZSQJZX", "SQ-2"));
		db.close();
	}

	private static int count(MyDBHelper db, String table, String sqdzj) {
		Cursor c = db.getMDb().rawQuery("select count(*) from " + table + " where SQDZJ=?", new String[] { sqdzj });
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}
}
