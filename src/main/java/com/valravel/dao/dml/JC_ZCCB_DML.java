package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_ZCCB;

import java.util.List;

public class JC_ZCCB_DML {

    /**
     * Inserts JC_ZCCB rows in one transaction. A null element skips its insert.
     */
    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<JC_ZCCB> JC_ZCCB = params;
        db.beginTransaction();
        ContentValues _JC_ZCCB = new ContentValues();
        // o is declared outside the loop, so a skipped null element is checked against the
        // previous row's result. It starts at 1 so a null first element is simply skipped.
        long o = 1L;
        for(JC_ZCCB obj : JC_ZCCB){
            if(null != obj){
                _JC_ZCCB.clear();
                _JC_ZCCB.put("CBSBH",obj.getCBSBH());
                _JC_ZCCB.put("ZWCM",obj.getZWCM());
                _JC_ZCCB.put("CBZLDM",obj.getCBZLDM());
                _JC_ZCCB.put("XM",obj.getXM());
                _JC_ZCCB.put("SJHM",obj.getSJHM());
                _JC_ZCCB.put("DLMM",obj.getDLMM());
                _JC_ZCCB.put("HHCBZDM",obj.getHHCBZDM());
                o = db.insert("JC_ZCCB",null,_JC_ZCCB);
            }
            // Any result of 0 or less rolls back everything inserted so far.
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        if(state){
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
