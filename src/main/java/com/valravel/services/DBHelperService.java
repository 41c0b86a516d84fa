/*
 * Thin wrapper over a DBHelper's SQLite database that runs script lines, inserts, updates, deletes
 * and queries. Cursor-returning methods hand the open cursor to the caller, who must close it. A
 * null context leaves the public helper field null, so it has to be assigned before any method is
 * used.
 */
package com.valravel.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.utils.DBHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class DBHelperService {
	public DBHelper helper;

	/**
	 * Runs each line read as one SQL statement inside a single transaction. Statements that fail
	 * are skipped, so true means the whole input was read, not that every statement succeeded. A
	 * read error rolls everything back and returns false.
	 */
	public boolean initData(Reader reader) {
		boolean success = false;
		if (reader == null)
			return success;
		BufferedReader br = null;

		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			db.beginTransaction();
			br = new BufferedReader(reader);
			String line = null;
			while ((line = br.readLine()) != null) {
				if (line == null)
					continue;
				// 单条语句执行失败时忽略，继续执行后续语句
				try {
					db.execSQL(line);
				} catch (Exception e1) {

				}
			}

			// Without this mark, endTransaction would roll back even the statements that
			// succeeded.
			db.setTransactionSuccessful();
			success = true;

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();

			try {
				// Closing the BufferedReader also closes the wrapped Reader passed in.
				br.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return success;

	}

	public DBHelperService(Context ctx) {
		if (ctx != null) {
			helper = new DBHelper(ctx);
		}

	}

	public void closeDB() {
		helper.close();
	}

	/**
	 * @param DATABASE_TABLE
	 *            数据库表名
	 * @param sqlstr
	 *            插入的字段值
	 * @return 新插入记录的行号，出错时为 -1
	 */
	public long insertRecord(String DATABASE_TABLE, ContentValues sqlstr) {
		long rowId = helper.getWritableDatabase().insert(DATABASE_TABLE, null,
				sqlstr);
		return rowId;
	}

	/**
	 * pkstr is the raw WHERE clause with no bound arguments. Returns true if at least one row was
	 * removed, and unlike the other methods it closes the helper afterwards.
	 */
	public boolean deleteRecord(String DATABASE_TABLE, String pkstr) {
		boolean deleted = helper.getWritableDatabase().delete(DATABASE_TABLE,
				pkstr, null) > 0;
		closeDB();
		return deleted;
		
	}

	public Cursor getAllRecords(String DATABASE_TABLE) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The table name is concatenated into the SQL, so it must be a valid identifier.
		Cursor cursor = db.rawQuery("select * from " + DATABASE_TABLE, null);
		return cursor;

	}

	/**
	 * 
	 * @param DATABASE_TABLE
	 *            数据库表名
	 * @param str
	 *            查询条件语句
	 * @return 查询结果的记录集
	 */
	public Cursor queryRecordByCondtion(String DATABASE_TABLE, String str) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// str follows a single space, so it must be a full clause such as "where A = 1 order by
		// B".
		Cursor mCursor = db.rawQuery("select * from " + DATABASE_TABLE + " "
				+ str, null);
		return mCursor;

	}

	public Cursor getRecordByPK(String DATABASE_TABLE, String idColumn,
			String pkid) {
		SQLiteDatabase db = helper.getReadableDatabase();
		// Runs a DISTINCT query with a bound key. String.valueOf turns a null pkid into the text
		// "null", so it matches rows that store that word. The cursor is moved to the first row
		// only when rows exist, so callers should check getCount first.
		Cursor mCursor = db.query(true, DATABASE_TABLE, null, idColumn + "=?",
				new String[] { String.valueOf(pkid) }, null, null, null, null);

		int num = mCursor.getCount();
		if (num > 0) {
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	public boolean updateRecord(String DATABASE_TABLE, ContentValues sqlstr,
			String idColumn, String pkstr) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// Rows are matched by a bound key in the same way as getRecordByPK; returns true when at
		// least one row changed.
		boolean updated = db.update(DATABASE_TABLE, sqlstr, idColumn + "=?",
				new String[] { String.valueOf(pkstr) }) > 0;
		return updated;
	}

	 /**
	  * Runs any SQL text as given, with no bound arguments; the caller must close the returned
	  * cursor.
	  */
	 public Cursor getCursor(String sqlStr){
	    	Cursor cursor = null;
	    	SQLiteDatabase db = helper.getWritableDatabase();
	    	cursor = db.rawQuery(sqlStr, null);
	    	return cursor;
	    }
}
