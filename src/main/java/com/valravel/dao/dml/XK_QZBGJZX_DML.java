/*
 * Writes XK_QZBGJZX objects into the XK_QZBGJZX table inside one SQLite transaction. Every row
 * commits together, or all roll back after the first insert that returns a row ID of 0 or less.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZBGJZX;

import java.util.List;

public class XK_QZBGJZX_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<XK_QZBGJZX> XK_QZBGJZX = params;
        db.beginTransaction();
        ContentValues _XK_QZBGJZX = new ContentValues();
        for(XK_QZBGJZX JZXObj : XK_QZBGJZX){
            _XK_QZBGJZX.clear();
            // Same columns as XK_QZSQJZX_DML, plus JZXZJ, which that writer does not set.
            _XK_QZBGJZX.put("JZXZJ",JZXObj.getJZXZJ());
            _XK_QZBGJZX.put("SQDZJ",JZXObj.getSQDZJ());
            _XK_QZBGJZX.put("XH",JZXObj.getXH());
            _XK_QZBGJZX.put("JZXZLDM",JZXObj.getJZXZLDM());
            _XK_QZBGJZX.put("KXSL",JZXObj.getKXSL());
            _XK_QZBGJZX.put("ZXSL",JZXObj.getZXSL());
            long o = db.insert("XK_QZBGJZX",null,_XK_QZBGJZX);
            // The loop breaks right after ending the transaction, so no further insert runs
            // outside it.
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        if(state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
