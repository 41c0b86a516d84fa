/*
 * Writes a list of JC_BW model objects into the JC_BW table as one SQLite transaction. It returns
 * true when every row is inserted, and false after the first failed insert, in which case the
 * whole batch is rolled back.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_BW;

import java.util.ArrayList;
import java.util.List;

public class JC_BW_DML {

    /**
     * params is a raw List whose elements must be JC_BW. A null or empty list returns true without
     * touching db.
     */
    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<JC_BW> JC_BW = new ArrayList<JC_BW>();
        JC_BW.addAll(params);
        db.beginTransaction();
        ContentValues _JC_BW = new ContentValues();
        for(JC_BW JC_BWObj : JC_BW){
            _JC_BW.clear();
            _JC_BW.put("BWBH",JC_BWObj.getBWBH());
            _JC_BW.put("BWMC",JC_BWObj.getBWMC());
            _JC_BW.put("BWMCYW",JC_BWObj.getBWMCYW());
            _JC_BW.put("HSJGDM",JC_BWObj.getHSJGDM());
            // insert returns -1 on error. Ending without setTransactionSuccessful rolls back the
            // earlier inserts, so the table keeps none of this batch.
            long o = db.insert("JC_BW",null,_JC_BW);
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
