/*
 * Saves XK_QZSQHW objects into the XK_QZSQHW table within a single SQLite transaction, nine
 * columns per row, and returns whether the batch committed. A null or empty list returns true with
 * nothing written.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZSQHW;

import java.util.List;

public class XK_QZSQHW_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        // Elements are cast to XK_QZSQHW as the loop reads them, so the caller must pass only that
        // type.
        List<XK_QZSQHW> XK_QZSQHW = params;
        db.beginTransaction();
        ContentValues _XK_QZSQHW = new ContentValues();
        for(XK_QZSQHW QZSQHWObj : XK_QZSQHW){
            _XK_QZSQHW.clear();
            _XK_QZSQHW.put("HWZJ",QZSQHWObj.getHWZJ());
            _XK_QZSQHW.put("SQDZJ",QZSQHWObj.getSQDZJ());
            _XK_QZSQHW.put("XH",QZSQHWObj.getXH());
            _XK_QZSQHW.put("KHZLDM",QZSQHWObj.getKHZLDM());
            _XK_QZSQHW.put("SZHL",QZSQHWObj.getSZHL());
            _XK_QZSQHW.put("BGHL",QZSQHWObj.getBGHL());
            _XK_QZSQHW.put("SFWXP",QZSQHWObj.getSFWXP());
            _XK_QZSQHW.put("JTPMDM",QZSQHWObj.getJTPMDM());
            _XK_QZSQHW.put("JTPM",QZSQHWObj.getJTPM());
            // insert returns -1 on failure, such as a constraint violation, and this check also
            // treats a row ID of 0 as failure.
            long o = db.insert("XK_QZSQHW",null,_XK_QZSQHW);
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        // Both success steps are needed, because ending without marking success would roll back
        // the batch.
        if(state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
