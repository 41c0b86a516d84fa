/*
 * Writes JC_ZDMX objects into the JC_ZDMX table, eight columns per row, inside one SQLite
 * transaction. A failed insert rolls the whole batch back and returns false; otherwise all rows
 * commit and it returns true.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_ZDMX;

import java.util.List;

public class JC_ZDMX_DML {

    /**
     * For a list of three rows where the second insert returns -1, the first row is rolled back,
     * the third is never attempted, and the result is false.
     */
    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<JC_ZDMX> JC_ZDMX = params;
        db.beginTransaction();
        ContentValues _JC_ZDMX = new ContentValues();
        for(JC_ZDMX ZDMXObj : JC_ZDMX){
            _JC_ZDMX.clear();
            _JC_ZDMX.put("ZDMXZJ",ZDMXObj.getZDMXZJ());
            _JC_ZDMX.put("ZDLXDM",ZDMXObj.getZDLXDM());
            _JC_ZDMX.put("XH",ZDMXObj.getXH());
            _JC_ZDMX.put("ZDXDM",ZDMXObj.getZDXDM());
            _JC_ZDMX.put("ZDXMC",ZDMXObj.getZDXMC());
            _JC_ZDMX.put("ZDXMCYW",ZDMXObj.getZDXMCYW());
            _JC_ZDMX.put("ZDXMCJC",ZDMXObj.getZDXMCJC());
            _JC_ZDMX.put("FZDXDM",ZDMXObj.getFZDXDM());
            long o = db.insert("JC_ZDMX",null,_JC_ZDMX);
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        // The failure branch has already ended the transaction, so this block runs only on the
        // success path and the transaction is not ended twice.
        if(state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
