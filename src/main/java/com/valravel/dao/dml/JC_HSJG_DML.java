/*
 * Copies JC_HSJG objects into the JC_HSJG table in a single SQLite transaction, five columns per
 * row. It returns true on commit and false when a failed insert made it roll back everything.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_HSJG;

import java.util.List;

public class JC_HSJG_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        // A null or empty list counts as success and opens no transaction, so callers cannot tell
        // it apart from a committed batch.
        if(null==params || params.size()<=0) return state;
        List<JC_HSJG> JC_HSJG = params;
        db.beginTransaction();
        // One ContentValues is reused for every row, and clear() at the top of each pass keeps
        // values from leaking between rows.
        ContentValues _JC_HSJG = new ContentValues();
        for(JC_HSJG JC_HSJGObj : JC_HSJG){
            _JC_HSJG.clear();
            _JC_HSJG.put("HSJGDM",JC_HSJGObj.getHSJGDM());
            _JC_HSJG.put("ZWJC",JC_HSJGObj.getZWJC());
            _JC_HSJG.put("YWJC",JC_HSJGObj.getYWJC());
            _JC_HSJG.put("YWQC",JC_HSJGObj.getYWQC());
            _JC_HSJG.put("SJHSJGDM",JC_HSJGObj.getSJHSJGDM());
            long o = db.insert("JC_HSJG",null,_JC_HSJG);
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
