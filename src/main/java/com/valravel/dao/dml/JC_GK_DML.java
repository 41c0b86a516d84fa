/*
 * Inserts each JC_GK object from a raw list into the JC_GK table inside one SQLite transaction.
 * The rows are committed together, or rolled back together when an insert reports failure, and the
 * boolean result says which happened.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_GK;

import java.util.List;

public class JC_GK_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        // Unchecked assignment: the elements are assumed to be JC_GK, and the cast happens as the
        // loop reads each one.
        List<JC_GK> JC_GK = params;
        db.beginTransaction();
        ContentValues _JC_GK = new ContentValues();
        for(JC_GK JC_GKObj : JC_GK){
            _JC_GK.clear();
            _JC_GK.put("GKBH",JC_GKObj.getGKBH());
            _JC_GK.put("GKMC",JC_GKObj.getGKMC());
            _JC_GK.put("GKMCYW",JC_GKObj.getGKMCYW());
            _JC_GK.put("HSJGDM",JC_GKObj.getHSJGDM());
            long o = db.insert("JC_GK",null,_JC_GK);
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
