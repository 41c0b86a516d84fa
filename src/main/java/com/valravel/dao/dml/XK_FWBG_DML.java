/*
 * Saves XK_FWBG objects into the XK_FWBG table within one SQLite transaction, storing SQSJ as
 * minute-precision text alongside the JD and WD values. All rows commit, or, after a failed
 * insert, all roll back.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_FWBG;

import java.text.SimpleDateFormat;
import java.util.List;

public class XK_FWBG_DML {

    public boolean saveData(List params, SQLiteDatabase db) {
        boolean state = true;
        if (null == params || params.size() <= 0) return state;
        List<XK_FWBG> XK_FWBG = params;
        db.beginTransaction();
        ContentValues _XK_FWBG = new ContentValues();
        // This pattern drops seconds and gives 16-character text, unlike the seconds-precision
        // pattern used by the XK_DGBG, XK_QZBG and XK_QZCX writers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (XK_FWBG fwbgObj : XK_FWBG) {
            _XK_FWBG.clear();
            _XK_FWBG.put("SQDZJ", fwbgObj.getSQDZJ());
            _XK_FWBG.put("CBSBH", fwbgObj.getCBSBH());
            // SQSJ must be set on every element, since it is formatted without a null check.
            _XK_FWBG.put("SQSJ", sdf.format(fwbgObj.getSQSJ()));
            _XK_FWBG.put("JD", fwbgObj.getJD());
            _XK_FWBG.put("WD", fwbgObj.getWD());
            long o = db.insert("XK_FWBG", null, _XK_FWBG);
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
