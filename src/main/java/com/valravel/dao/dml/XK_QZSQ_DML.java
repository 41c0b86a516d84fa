/*
 * Writes a list of XK_QZSQ records into the XK_QZSQ table of the given database as one transaction
 * and returns whether every row went in. Each record's getters are copied into one reused
 * ContentValues, with the three dates turned into yyyy-MM-dd HH:mm:ss text. The rows are committed
 * together only if all succeed; otherwise the transaction is ended unmarked, so none are kept.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZSQ;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

/** 
 * @ClassName: XK_QZSQ_DML 
 * @Description: 申请单表 
 * @package com.valravel.dao.dml 
 * @file XK_QZSQ_DML.java 
 *  
 */
public class XK_QZSQ_DML {
	/**
	 * 
	 * @param XK_QZSQ_DMLs
	 * @param db 数据库实例
	 * @return
	 * @returntype boolean
	 * @Description 保存许可表
	 */
	public boolean saveData(List XK_QZSQ_DMLs, SQLiteDatabase db) {
		boolean Tag = true;  //标志

		// A null or empty list opens no transaction and returns true.
		if (null != XK_QZSQ_DMLs && XK_QZSQ_DMLs.size() > 0) {
			db.beginTransaction(); // 开启事务
			// Both objects are shared by every row; clear() at the top of each pass stops one
			// row's columns from carrying into the next.
			ContentValues value = new ContentValues();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			try {
			Iterator it = XK_QZSQ_DMLs.iterator();
			while (it.hasNext()) {
				XK_QZSQ xk_Qzsq = (XK_QZSQ) it.next();
				value.clear();
				value.put("CBSBH", xk_Qzsq.getCBSBH());
				value.put("SQDZJ", xk_Qzsq.getSQDZJ());
				value.put("QZLX", xk_Qzsq.getQZLX());
				value.put("SQDBH", xk_Qzsq.getSQDBH());
				// Formatting uses the device's default time zone.
				value.put("SQSJ", sdf.format(xk_Qzsq.getSQSJ()));
				value.put("SLJGDM", xk_Qzsq.getSLJGDM());
				value.put("SLJGMC", xk_Qzsq.getSLJGMC());
				value.put("XYSLJGDM", xk_Qzsq.getXYSLJGDM());
				value.put("XYSLJGMC", xk_Qzsq.getXYSLJGMC());
				value.put("YJSJ", sdf.format(xk_Qzsq.getYJSJ()));
				value.put("QCS", xk_Qzsq.getQCS());
				value.put("HCS", xk_Qzsq.getHCS());
				value.put("GKMC", xk_Qzsq.getGKMC());
				value.put("GKBH", xk_Qzsq.getGKBH());
				value.put("TKBWDM", xk_Qzsq.getTKBWDM());
				value.put("TKBW", xk_Qzsq.getTKBW());
				value.put("SZKL", xk_Qzsq.getSZKL());
				value.put("BGKL", xk_Qzsq.getBGKL());
				value.put("BCSL", xk_Qzsq.getBCSL());
				value.put("BGBC", xk_Qzsq.getBGBC());
				value.put("ZTDM", xk_Qzsq.getZTDM());
				value.put("SLYJ", xk_Qzsq.getSLYJ());
				value.put("SPR", xk_Qzsq.getSPR());
				value.put("SPSJ", sdf.format(xk_Qzsq.getSPSJ()));
				value.put("SPYJ", xk_Qzsq.getSPYJ());
				value.put("SFDQQZ", xk_Qzsq.getSFDQQZ());
				value.put("HCSL", xk_Qzsq.getHCSL());
				long rowid = db.insert("XK_QZSQ", null, value);
				// insert() reports failure as -1, so a non-positive id rolls back earlier rows,
				// stops the loop and makes the result false.
				if (rowid <= 0) {
					db.endTransaction();
					Tag = false;
					break;
				}
			}
			} catch (RuntimeException e) {
				// A runtime exception while building or inserting a row, including one from
				// formatting a date, ends the transaction unmarked before being rethrown.
				db.endTransaction();
				throw e;
			}

			// 操作成功
			if (Tag) {
				// Reached only when every insert succeeded; marking success before endTransaction
				// is what commits the rows.
				db.setTransactionSuccessful(); // 事务处理成功
				db.endTransaction(); // 处理完成
			}
			return Tag;
		}

		return Tag;

	}

}
