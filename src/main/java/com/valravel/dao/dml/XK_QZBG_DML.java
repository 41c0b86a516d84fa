/*
 * Stores XK_QZBG objects in the XK_QZBG table as a single SQLite transaction, writing 25 columns
 * per row and formatting the SQSJ, YJSJ and SPSJ dates as seconds-precision text. It returns true
 * when all rows commit, and false when an insert fails and the batch is rolled back. A runtime
 * exception from a cast or from formatting ends the transaction, discarding the batch, and then
 * reaches the caller.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZBG;

import java.text.SimpleDateFormat;
import java.util.List;

public class XK_QZBG_DML {

    public boolean saveData(List params, SQLiteDatabase db) {
        boolean state = true;
        if (null == params || params.size() <= 0) return state;
        db.beginTransaction();
        // This ContentValues is never cleared, but every pass puts all 25 keys again, so each row
        // overwrites the previous row's values instead of keeping stale ones.
        ContentValues _XK_QZBG = new ContentValues();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
        for (int i = 0; i < params.size(); i++) {
            // The raw list is read by index and cast here, so an element of another type throws
            // ClassCastException, which the catch below handles.
            XK_QZBG QZBGObj = (XK_QZBG) params.get(i);
            _XK_QZBG.put("SQDZJ", QZBGObj.getSQDZJ());
            _XK_QZBG.put("YSQDZJ", QZBGObj.getYSQDZJ());
            _XK_QZBG.put("CBSBH", QZBGObj.getCBSBH());
            _XK_QZBG.put("SQDBH", QZBGObj.getSQDBH());
            _XK_QZBG.put("SQSJ", sdf.format(QZBGObj.getSQSJ()));
            _XK_QZBG.put("YJSJ", sdf.format(QZBGObj.getYJSJ()));
            _XK_QZBG.put("QCS", QZBGObj.getQCS());
            _XK_QZBG.put("HCS", QZBGObj.getHCS());
            _XK_QZBG.put("GKMC", QZBGObj.getGKMC());
            _XK_QZBG.put("GKBH", QZBGObj.getGKBH());
            _XK_QZBG.put("TKBWDM", QZBGObj.getTKBWDM());
            _XK_QZBG.put("TKBW", QZBGObj.getTKBW());
            _XK_QZBG.put("SZKL", QZBGObj.getSZKL());
            _XK_QZBG.put("BGKL", QZBGObj.getBGKL());
            _XK_QZBG.put("BCSL", QZBGObj.getBCSL());
            _XK_QZBG.put("BGBC", QZBGObj.getBGBC());
            _XK_QZBG.put("YYDM", QZBGObj.getYYDM());
            _XK_QZBG.put("ZTDM", QZBGObj.getZTDM());
            _XK_QZBG.put("SPR", QZBGObj.getSPR());
            _XK_QZBG.put("SPYJ", QZBGObj.getSPYJ());
            // SPSJ is formatted without a null check, so a row without it throws; XK_QZCX_DML
            // stores null in that case instead.
            _XK_QZBG.put("SPSJ", sdf.format(QZBGObj.getSPSJ()));
            _XK_QZBG.put("SFDQQZ", QZBGObj.getSFDQQZ());
            _XK_QZBG.put("HCSL", QZBGObj.getHCSL());
            _XK_QZBG.put("XYSLJGDM", QZBGObj.getXYSLJGDM());
            _XK_QZBG.put("XYSLJGMC", QZBGObj.getXYSLJGMC());
            long o = db.insert("XK_QZBG", null, _XK_QZBG);
            if (o <= 0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        } catch (RuntimeException e) {
            // Rolls back the rows inserted so far before rethrowing the same exception.
            db.endTransaction();
            throw e;
        }
        if (state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
