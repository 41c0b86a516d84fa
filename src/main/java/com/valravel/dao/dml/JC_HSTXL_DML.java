/*
 * Inserts JC_HSTXL objects into the JC_HSTXL table within one SQLite transaction, all or nothing,
 * and reports through the return value whether the batch was committed.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_HSTXL;

import java.util.List;

public class JC_HSTXL_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<JC_HSTXL> JC_HSTXL = params;
        db.beginTransaction();
        ContentValues _JC_HSTXL = new ContentValues();
        for(JC_HSTXL JC_HSTXLObj : JC_HSTXL){
            _JC_HSTXL.clear();
            _JC_HSTXL.put("HWZJ",JC_HSTXLObj.getHWZJ());
            _JC_HSTXL.put("XH",JC_HSTXLObj.getXH());
            _JC_HSTXL.put("BMMC",JC_HSTXLObj.getBMMC());
            _JC_HSTXL.put("LXDH",JC_HSTXLObj.getLXDH());
            _JC_HSTXL.put("HSJGDM",JC_HSTXLObj.getHSJGDM());
            // SQLiteDatabase.insert returns the new row ID, or -1 on error. Any value of 0 or
            // below stops the loop and ends the transaction unmarked, which rolls back the rows
            // already inserted.
            long o = db.insert("JC_HSTXL",null,_JC_HSTXL);
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        // Only reached with state true, so the transaction is marked successful before being
        // ended, which commits the batch.
        if(state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
