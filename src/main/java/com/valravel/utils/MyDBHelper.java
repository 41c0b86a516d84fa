/*
 * Wraps one writable SQLite handle from DBHelper and runs insert, delete, update and query calls
 * on a table the caller names. The constructor opens the handle and every method shares it.
 * closeConnection releases it and only getMDb reopens it, so after closing, call getMDb before any
 * other method.
 */
package com.valravel.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class MyDBHelper extends DBHelper {

	private SQLiteDatabase mDb = null;

	public MyDBHelper(Context context) {
		super(context);
		mDb = super.getWritableDatabase();
	}

	public SQLiteDatabase getMDb() {

		if (mDb == null) {
			mDb = super.getWritableDatabase();
		}
		return mDb;
	}

	public long insertRecord(String DATABASE_TABLE, ContentValues sqlstr) {
		return mDb.insert(DATABASE_TABLE, null, sqlstr);
	}

	/**
	 * pkstr is passed as the whole WHERE clause with no bound arguments; true means at least one
	 * row was deleted.
	 */
	public boolean deleteRecord(String DATABASE_TABLE, String pkstr) {
		return mDb.delete(DATABASE_TABLE, pkstr, null) > 0;
	}

	/**
	 * condition is appended after the table name and a space, so it must be empty or start with a
	 * clause such as a where or order by.
	 */
	public Cursor getAllRecords(String DATABASE_TABLE, String condition) {
		return mDb.rawQuery("select * from " + DATABASE_TABLE + " " + condition,
				null);
	}

	public Cursor queryRecordByCondtion(String DATABASE_TABLE, String condition)
			throws SQLException {

		Cursor mCursor = mDb.rawQuery("select * from " + DATABASE_TABLE + " "
				+ condition, null);

		return mCursor;
	}

	public Cursor getRecordByPK(String DATABASE_TABLE, String idColumn,
			String pkid) throws SQLException {

		// Distinct query over all columns where idColumn equals pkid; a non-empty cursor comes
		// back already on its first row.
		Cursor mCursor = mDb.query(true, DATABASE_TABLE, null, idColumn + "=?",
				new String[] { String.valueOf(pkid) }, null, null, null, null);
		int num = mCursor.getCount();
		if (num > 0) {
			mCursor.moveToFirst();
		}

		return mCursor;
	}

	public boolean updateRecord(String DATABASE_TABLE, ContentValues sqlstr,
			String idColumn, String pkstr) {

		return mDb.update(DATABASE_TABLE, sqlstr, idColumn + "=?",
				new String[] { String.valueOf(pkstr) }) > 0;
	}

	public void closeConnection() {
		if (mDb != null) {
			mDb.close();
			mDb = null;
		}
	}

	public Cursor getCursor(String sqlStr) {

		Cursor cursor = mDb.rawQuery(sqlStr, null);
		return cursor;
	}

}
