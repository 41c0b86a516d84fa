/*
 * Saves a list of XX_TZGG notices into the XX_TZGG table in one transaction, copying six fields
 * per notice with the publish time as yyyy-MM-dd HH:mm:ss text. It returns true when all rows
 * insert, and also for a null or empty list, which touches nothing.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XX_TZGG;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

/** 
 * @ClassName: XX_TZGG_DML 
 * @Description: 通知公告 
 * @package com.valravel.dao.dml 
 * @file XX_TZGG_DML.java 
 *  
 */
public class XX_TZGG_DML {
	/**
	 * 
	 * @param xx_TZGGs
	 * @param db
	 * @return
	 * @returntype boolean
	 * @Description 保存通知公告
	 */
	public boolean saveData(List xx_TZGGs, SQLiteDatabase db) {
		boolean Tag = true;
		if (null != xx_TZGGs && xx_TZGGs.size() > 0) {
			db.beginTransaction(); // 开启事务
			ContentValues value = new ContentValues();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			Iterator it = xx_TZGGs.iterator();
			while (it.hasNext()) {
				XX_TZGG tzgg = (XX_TZGG) it.next();
				value.clear();
				value.put("TZGGBT", tzgg.getTZGGBT());
				value.put("TZGGNR", tzgg.getTZGGNR());
				value.put("FBJGDM", tzgg.getFBJGDM());
				value.put("FBJGMC", tzgg.getFBJGMC());
				value.put("FBSJ", sdf.format(tzgg.getFBSJ()));
				value.put("TZGGZJ", tzgg.getTZGGZJ());
				long rowid = db.insert("XX_TZGG", null, value);
				// A non-positive row id ends the transaction without marking it successful, which
				// discards earlier rows as well, and returns false.
				if (rowid <= 0) {
					Tag = false;
					db.endTransaction();
					break;
				}
			}

			// 操作成功
			if (Tag) {
				db.setTransactionSuccessful(); // 事务处理成功
				db.endTransaction(); // 处理完成
			}
			return Tag;
		}

		return Tag;
	}

}
