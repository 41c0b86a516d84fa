/*
 * Inserts XK_QZSQJZX objects into the XK_QZSQJZX table in one SQLite transaction. All rows commit,
 * or, after the first failing insert, all of them roll back and it returns false.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZSQJZX;

import java.util.List;

public class XK_QZSQJZX_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<XK_QZSQJZX> XK_QZSQJZX = params;
        db.beginTransaction();
        ContentValues _XK_QZSQJZX = new ContentValues();
        for(XK_QZSQJZX JZXObj : XK_QZSQJZX){
            _XK_QZSQJZX.clear();
            // Only five columns are written, and SQDZJ and XH are taken as given, with no check
            // for null or duplicates before the insert.
            _XK_QZSQJZX.put("SQDZJ",JZXObj.getSQDZJ());
            _XK_QZSQJZX.put("XH",JZXObj.getXH());
            _XK_QZSQJZX.put("JZXZLDM",JZXObj.getJZXZLDM());
            _XK_QZSQJZX.put("KXSL",JZXObj.getKXSL());
            _XK_QZSQJZX.put("ZXSL",JZXObj.getZXSL());
            long o = db.insert("XK_QZSQJZX",null,_XK_QZSQJZX);
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        // On success the transaction is committed here; the failure path has already ended it
        // inside the loop.
        if(state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
