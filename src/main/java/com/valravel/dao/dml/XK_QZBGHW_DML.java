/*
 * Inserts XK_QZBGHW objects, nine columns each, into the XK_QZBGHW table as one SQLite
 * transaction. The boolean result is true for a committed batch or for a null or empty list, and
 * false when an insert failed and the batch was rolled back.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_QZBGHW;

import java.util.List;

public class XK_QZBGHW_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<XK_QZBGHW> XK_QZBGHW = params;
        db.beginTransaction();
        ContentValues _XK_QZBGHW = new ContentValues();
        for(XK_QZBGHW QZBGHWObj : XK_QZBGHW){
            _XK_QZBGHW.clear();
            // The columns mirror those written by XK_QZSQHW_DML, and SQDZJ is also a column that
            // XK_QZBG_DML writes.
            _XK_QZBGHW.put("HWZJ",QZBGHWObj.getHWZJ());
            _XK_QZBGHW.put("SQDZJ",QZBGHWObj.getSQDZJ());
            _XK_QZBGHW.put("XH",QZBGHWObj.getXH());
            _XK_QZBGHW.put("KHZLDM",QZBGHWObj.getKHZLDM());
            _XK_QZBGHW.put("SZHL",QZBGHWObj.getSZHL());
            _XK_QZBGHW.put("BGHL",QZBGHWObj.getBGHL());
            _XK_QZBGHW.put("SFWXP",QZBGHWObj.getSFWXP());
            _XK_QZBGHW.put("JTPMDM",QZBGHWObj.getJTPMDM());
            _XK_QZBGHW.put("JTPM",QZBGHWObj.getJTPM());
            long o = db.insert("XK_QZBGHW",null,_XK_QZBGHW);
            // A single failing row discards every row of the call, including those inserted before
            // it.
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
