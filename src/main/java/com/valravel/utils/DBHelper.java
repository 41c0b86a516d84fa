/*
 * Defines and opens the app's local SQLite database "visa.db" at schema version 7 through
 * Android's SQLiteOpenHelper. On a new database, onCreate builds every table from the CREATE
 * statements held in the constants. On a database stored at a lower version, onUpgrade rewrites a
 * fixed set of reference rows and adds two columns to two tables if they are missing. The helper
 * calls these methods itself from getWritableDatabase or getReadableDatabase, inside a
 * transaction, so a thrown SQL error rolls the step back and leaves the stored version unchanged.
 */
package com.valravel.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

	/**
	 * Set only by the one-argument constructor; the four-argument constructor leaves it null.
	 */
	private Context ctx = null;
	private final static String DATABASE_NAME = "visa.db";
	/**
	 * Raising this number is what makes SQLiteOpenHelper call onUpgrade on databases already
	 * stored at a lower version, such as 6.
	 */
	private final static int DATABASE_VERSION = 7;
	/**
	 * Each constant is a complete CREATE TABLE statement run once by onCreate. SQLite gives
	 * VARCHAR, NUMERIC, NUMBER and TIMESTAMP columns type affinity but does not enforce the
	 * declared lengths, so VARCHAR(10) accepts longer text.
	 */
	private final static String XX_CBFLDY = "CREATE TABLE XX_CBFLDY(CBZLDM VARCHAR(10) PRIMARY KEY ,FLDM VARCHAR(10) NOT NULL);";
	/**
	 * Same column list as XK_QZBGHW; both tables keep rows keyed by HWZJ and point to an
	 * application row through SQDZJ.
	 */
	private final static String XK_QZSQHW = "CREATE TABLE XK_QZSQHW(HWZJ VARCHAR(100) PRIMARY KEY ,SQDZJ VARCHAR(100) NOT NULL ,XH NUMERIC(5) NOT NULL DEFAULT 1 ,KHZLDM VARCHAR(10) NOT NULL ,JTPMDM VARCHAR(255) ,JTPM VARCHAR(255) ,SZHL NUMERIC(8,2) NOT NULL DEFAULT 0 ,BGHL NUMERIC(8,2) NOT NULL DEFAULT 0 ,SFWXP NUMERIC(1) NOT NULL DEFAULT 0 );";
	private final static String XK_QZSQ = "CREATE TABLE XK_QZSQ(SQDZJ VARCHAR(100) PRIMARY KEY ,CBSBH VARCHAR(100) NOT NULL ,QZLX NUMERIC(1) NOT NULL ,SQDBH VARCHAR(100) NOT NULL ,SQSJ TIMESTAMP NOT NULL ,SLJGDM VARCHAR(10) NOT NULL ,SLJGMC VARCHAR(100) NOT NULL ,XYSLJGDM VARCHAR(10) ,XYSLJGMC VARCHAR(100) ,YJSJ TIMESTAMP NOT NULL ,QCS NUMERIC(5,2) NOT NULL ,HCS NUMERIC(5,2) NOT NULL ,GKMC VARCHAR(100) NOT NULL ,GKBH VARCHAR(100) NOT NULL ,TKBWDM VARCHAR(10) NOT NULL ,TKBW VARCHAR(100) NOT NULL ,SZKL NUMERIC(4) ,BGKL NUMERIC(4) ,BCSL NUMERIC(4) ,BGBC NUMERIC(4) ,ZTDM VARCHAR(10) NOT NULL DEFAULT '01' ,SLYJ VARCHAR(200) ,SPR VARCHAR(100) ,SPSJ TIMESTAMP ,SPYJ VARCHAR(1000) ,SFDQQZ NUMBER(1) default 0,HCSL NUMBER(5));";
	private final static String XK_QZSQJZX = "CREATE TABLE XK_QZSQJZX(JZXZJ VARCHAR(100) PRIMARY KEY ,SQDZJ VARCHAR(100) NOT NULL ,XH NUMERIC(5) NOT NULL ,JZXZLDM VARCHAR(10) NOT NULL ,KXSL NUMERIC(8) NOT NULL DEFAULT 0 ,ZXSL NUMERIC(8) NOT NULL DEFAULT 0 );";
	private final static String XK_QZCX = "CREATE TABLE XK_QZCX(SQDZJ VARCHAR(100) PRIMARY KEY ,YSQDZJ VARCHAR(100) NOT NULL ,CBSBH VARCHAR(100) NOT NULL ,SQDBH VARCHAR(100) NOT NULL ,SQSJ TIMESTAMP NOT NULL ,YYDM VARCHAR(10) NOT NULL ,ZTDM VARCHAR(10) NOT NULL DEFAULT '01' ,SPR VARCHAR(100) ,SPSJ TIMESTAMP ,SPYJ VARCHAR(1000) );";
	/**
	 * Declares SFDQQZ and HCSL directly, the two columns that onUpgrade adds to older databases
	 * that lack them.
	 */
	private final static String XK_QZBG = "CREATE TABLE XK_QZBG(SQDZJ VARCHAR(100) PRIMARY KEY ,YSQDZJ VARCHAR(100) NOT NULL ,CBSBH VARCHAR(100) NOT NULL ,SQDBH VARCHAR(100) ,SQSJ TIMESTAMP NOT NULL ,XYSLJGDM VARCHAR(10) ,XYSLJGMC VARCHAR(100) ,YJSJ TIMESTAMP NOT NULL ,QCS NUMERIC(5,2) NOT NULL ,HCS NUMERIC(5,2) NOT NULL ,GKMC VARCHAR(100) NOT NULL ,GKBH VARCHAR(100) NOT NULL ,TKBWDM VARCHAR(10) NOT NULL ,TKBW VARCHAR(100) NOT NULL ,SZKL NUMERIC(4) ,BGKL NUMERIC(4) ,BCSL NUMERIC(4) ,BGBC NUMERIC(4) ,YYDM VARCHAR(10) NOT NULL ,ZTDM VARCHAR(10) NOT NULL DEFAULT '01' ,SPR VARCHAR(100) ,SPSJ TIMESTAMP ,SPYJ VARCHAR(1000),SFDQQZ NUMBER(1) default 0,HCSL NUMBER(5));";
	private final static String XK_QZBGHW = "CREATE TABLE XK_QZBGHW(HWZJ VARCHAR(100) PRIMARY KEY ,SQDZJ VARCHAR(100) NOT NULL ,XH NUMERIC(5) NOT NULL DEFAULT 1 ,KHZLDM VARCHAR(10) NOT NULL ,JTPMDM VARCHAR(255) ,JTPM VARCHAR(255) ,SZHL NUMERIC(8,2) NOT NULL DEFAULT 0 ,BGHL NUMERIC(8,2) NOT NULL DEFAULT 0 ,SFWXP NUMERIC(1) NOT NULL DEFAULT 0 );";
	private final static String XK_QZBGJZX = "CREATE TABLE XK_QZBGJZX(JZXZJ VARCHAR(100) PRIMARY KEY ,SQDZJ VARCHAR(100) NOT NULL ,XH NUMERIC(5) NOT NULL ,JZXZLDM VARCHAR(10) NOT NULL ,KXSL NUMERIC(8) NOT NULL DEFAULT 0 ,ZXSL NUMERIC(8) NOT NULL DEFAULT 0 );";
	private final static String XK_DGBG = "CREATE TABLE XK_DGBG(SQDZJ VARCHAR(100) PRIMARY KEY ,CBSBH VARCHAR(100) NOT NULL ,SQDBH VARCHAR(100) NOT NULL ,SQSJ TIMESTAMP NOT NULL ,SLJGDM VARCHAR(10) NOT NULL ,SLJGMC VARCHAR(100) NOT NULL ,GKMC VARCHAR(100) NOT NULL ,GKBH VARCHAR(100) NOT NULL ,TKBWDM VARCHAR(10) NOT NULL ,TKBW VARCHAR(100) NOT NULL ,DGSJ TIMESTAMP NOT NULL );";
	private final static String XK_FWBG = "CREATE TABLE XK_FWBG(SQDZJ VARCHAR(100) PRIMARY KEY ,CBSBH VARCHAR(100) NOT NULL ,SQSJ TIMESTAMP NOT NULL ,JD NUMERIC(12,8) NOT NULL ,WD NUMERIC(12,8) NOT NULL );";
	private final static String XX_TZGG = "CREATE TABLE XX_TZGG(TZGGZJ VARCHAR(100) PRIMARY KEY ,TZGGBT VARCHAR(100) NOT NULL ,TZGGNR VARCHAR(100) NOT NULL ,FBJGDM VARCHAR(10) NOT NULL ,FBJGMC VARCHAR(100) NOT NULL ,FBSJ TIMESTAMP NOT NULL );";
	private final static String JC_ZCCB = "CREATE TABLE JC_ZCCB(CBSBH VARCHAR(100) PRIMARY KEY ,ZWCM VARCHAR(100) NOT NULL ,CBZLDM VARCHAR(10) NOT NULL ,XM VARCHAR(100) NOT NULL ,SJHM NUMERIC(11) NOT NULL ,DLMM VARCHAR(100) ,HHCBZDM VARCHAR(100) DEFAULT 1);";
	private final static String JC_BW = "CREATE TABLE JC_BW(BWBH VARCHAR(100) PRIMARY KEY ,BWMC VARCHAR(100) NOT NULL ,BWMCYW VARCHAR(100) ,HSJGDM VARCHAR(10) NOT NULL);";
	/**
	 * The key spans GKBH and HSJGDM together, so one GKBH value may appear once for each distinct
	 * HSJGDM.
	 */
	private final static String JC_GK = "CREATE TABLE JC_GK(GKBH VARCHAR(100)  ,GKMC VARCHAR(100) NOT NULL ,GKMCYW VARCHAR(100) ,HSJGDM VARCHAR(10) NOT NULL, CONSTRAINT pk_JC_GK PRIMARY KEY(GKBH,HSJGDM));";
	private final static String JC_HSTXL = "CREATE TABLE JC_HSTXL(HWZJ VARCHAR(100) PRIMARY KEY ,HSJGDM VARCHAR(100) NOT NULL ,XH NUMERIC(5) NOT NULL DEFAULT 1 ,BMMC VARCHAR(10) NOT NULL ,LXDH VARCHAR(100) NOT NULL);";
	private final static String JC_HSJG = "CREATE TABLE JC_HSJG(HSJGDM VARCHAR(10) PRIMARY KEY ,ZWJC VARCHAR(100) NOT NULL ,YWJC VARCHAR(100) ,YWQC VARCHAR(200) ,SJHSJGDM VARCHAR(10) );";
	private final static String JC_ZDMX = "create table JC_ZDMX(ZDMXZJ VARCHAR(100) PRIMARY KEY ,ZDLXDM VARCHAR(100) NOT NULL ,XH NUMERIC(5) NOT NULL DEFAULT 1 ,ZDXDM VARCHAR(100) NOT NULL ,ZDXMC VARCHAR(200) NOT NULL ,ZDXMCYW VARCHAR(200) ,ZDXMCJC VARCHAR(200) ,FZDXDM VARCHAR(100));";
	private final static String XX_GQYY = "CREATE TABLE XX_GQYY(YYDM   VARCHAR(10) PRIMARY KEY,QZLX   NUMERIC(1) NOT NULL,XH     NUMERIC(2) NOT NULL,GQYY   VARCHAR(200) NOT NULL,GQCZ   NUMERIC(1) NOT NULL,SFJY   NUMERIC(1) NOT NULL);";
	
	/**
	 * Uses the fixed name and version, so every instance built this way opens the same file.
	 */
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		ctx = context;
	}

	/**
	 * Lets a caller choose the file name, cursor factory and version; with a different version the
	 * onUpgrade steps run against that file too.
	 */
	public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	/**
	 * None of the statements declares a foreign key, so the order of creation is not needed by the
	 * schema. A new database gets only empty tables here; the rows written in onUpgrade reach a
	 * database only through an upgrade.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(JC_ZDMX);
		db.execSQL(JC_HSJG);
		db.execSQL(JC_HSTXL);
		db.execSQL(JC_GK);
		db.execSQL(JC_BW);
		db.execSQL(JC_ZCCB);
		db.execSQL(XX_TZGG);
		db.execSQL(XK_QZSQ);
		db.execSQL(XK_QZSQHW);
		db.execSQL(XK_QZSQJZX);
		db.execSQL(XK_QZCX);
		db.execSQL(XK_QZBG);
		db.execSQL(XK_QZBGHW);
		db.execSQL(XK_QZBGJZX);
		db.execSQL(XK_DGBG);
		db.execSQL(XK_FWBG);
		db.execSQL(XX_GQYY);
		db.execSQL(XX_CBFLDY);
	}

	/**
	 * oldVersion and newVersion are not read, so the same steps run whatever version the stored
	 * database had, including a jump of several versions at once.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Deleting the eight codes first lets the inserts below run again on a later upgrade
		// without breaking the HSJGDM primary key, and replaces any older names stored under those
		// codes.
		db.execSQL("delete from JC_HSJG where HSJGDM in('290301','290302','290303','290304','290305','290306','290307','290308');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290301', '杨思海事所', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290302', '东沟海事所', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290303', '川沙海事所', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290304', '执法大队', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290305', '航头海事所', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290306', '惠南海事所', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290307', '周浦海事所', null, null, '290300');");
		db.execSQL("insert into JC_HSJG (HSJGDM, ZWJC, YWJC, YWQC, SJHSJGDM) values ('290308', '临港新城海事所', null, null, '290300');");
		
		// Clears code 0112 from both tables, and 0810 from JC_ZDMX, so the three inserts below
		// start from a known state.
		db.execSQL("delete from JC_ZDMX where ZDXDM in('0112','0810');");
		db.execSQL("delete from XX_CBFLDY where CBZLDM in('0112');");
		db.execSQL("INSERT INTO JC_ZDMX (ZDMXZJ,ZDLXDM,XH,ZDXDM,ZDXMC,FZDXDM) VALUES('43209B685594B51BE050A8C0190071A6','DM_F01_6',12,'0112','高速客滚船','0100');");
		// This insert leaves FZDXDM out of its column list, so that column stays NULL for this
		// row.
		db.execSQL("INSERT INTO JC_ZDMX (ZDMXZJ,ZDLXDM,XH,ZDXDM,ZDXMC) VALUES('43209B685595B51BE050A8C0190071A6','DM_F01_5',1,'0810','平潭');");
		// Pairs code 0112, added to JC_ZDMX just above, with FLDM '02' in XX_CBFLDY.
		db.execSQL("INSERT INTO XX_CBFLDY(CBZLDM,FLDM) VALUES('0112','02');");
		// add the SFDQQZ and HCSL columns where an older table lacks them
		Cursor cursor = db.rawQuery("select * from XK_QZSQ limit 1",null);
		// A cursor reports column names even when the table has no rows, so "limit 1" is enough to
		// test the schema. getColumnIndex returns -1 for a missing name, which sets the flag.
		boolean f1 = false;
		boolean f2 = false;
		if(cursor.getColumnIndex("SFDQQZ") == -1){
			f1 = true;
		}
		if(cursor.getColumnIndex("HCSL") == -1){
			f2 = true;
		}
		// Both cursors are closed before any ALTER runs, and the flags carry the result across.
		// This keeps open cursors away from the schema change.
		cursor.close();
		Cursor cursorbg = db.rawQuery("select * from XK_QZBG limit 1",null);
		boolean f3 = false;
		boolean f4 = false;
		if(cursorbg.getColumnIndex("SFDQQZ") == -1){
			f3 = true;
		}
		if(cursorbg.getColumnIndex("HCSL") == -1){
			f4 = true;
		}
		cursorbg.close();
		// SQLite's ALTER TABLE ADD adds one column per statement and fails if the column already
		// exists. For that reason each add is guarded by its own flag, and the database created by
		// onCreate at version 7 skips all four adds.
		if(f1)
			db.execSQL("alter table XK_QZSQ add SFDQQZ	NUMBER(1) default 0;");
		if(f2)
			db.execSQL("alter table XK_QZSQ add HCSL NUMBER(5);");
		if(f3)
			db.execSQL("alter table XK_QZBG add SFDQQZ	NUMBER(1) default 0;");
		if(f4)
			db.execSQL("alter table XK_QZBG add HCSL NUMBER(5);");
	}

}
