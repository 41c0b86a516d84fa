/*
 * Inserts XK_QZCX objects into the XK_QZCX table in one SQLite transaction, with dates written as
 * seconds-precision text. The result is true when the batch commits, and false when an insert
 * fails and every row of the call is rolled back.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZCX;

import java.text.SimpleDateFormat;
import java.util.List;

public class XK_QZCX_DML {

    public boolean saveData(List params, SQLiteDatabase db) {
        boolean state = true;
        if (null == params || params.size() <= 0) return state;
        List<XK_QZCX> XK_QZCX = params;
        db.beginTransaction();
        ContentValues _XK_QZCX = new ContentValues();
        // One formatter serves the whole call, and because it is local, no other thread shares it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (XK_QZCX QZCXObj : XK_QZCX) {
            _XK_QZCX.clear();
            _XK_QZCX.put("SQDZJ", QZCXObj.getSQDZJ());
            _XK_QZCX.put("YSQDZJ", QZCXObj.getYSQDZJ());
            _XK_QZCX.put("CBSBH", QZCXObj.getCBSBH());
            _XK_QZCX.put("SQDBH", QZCXObj.getSQDBH());
            _XK_QZCX.put("SQSJ", sdf.format(QZCXObj.getSQSJ()));
            _XK_QZCX.put("YYDM", QZCXObj.getYYDM());
            _XK_QZCX.put("ZTDM", QZCXObj.getZTDM());
            _XK_QZCX.put("SPR", QZCXObj.getSPR());
            // SPSJ may be missing, in which case the column gets SQL NULL. SQSJ has no such check
            // and must be set.
            _XK_QZCX.put("SPSJ", QZCXObj.getSPSJ() == null ? null : sdf.format(QZCXObj.getSPSJ()));
            _XK_QZCX.put("SPYJ", QZCXObj.getSPYJ());
            long o = db.insert("XK_QZCX", null, _XK_QZCX);
            // Ending here without setTransactionSuccessful discards the rows inserted earlier in
            // this call.
            if (o <= 0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        if (state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
