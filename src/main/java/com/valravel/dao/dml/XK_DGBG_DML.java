/*
 * Inserts XK_DGBG objects into the XK_DGBG table in one SQLite transaction, turning the two Date
 * fields into text with a fixed pattern. It returns true once all rows commit, and false when an
 * insert fails and the batch rolls back. Any runtime exception is rethrown after the transaction
 * is ended, so the batch rolls back in that case too.
 */
package com.valravel.dao.dml;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.XK_DGBG;

import java.text.SimpleDateFormat;
import java.util.List;

public class XK_DGBG_DML {

    public boolean saveData(List params, SQLiteDatabase db){
        boolean state = true;
        if(null==params || params.size()<=0) return state;
        List<XK_DGBG> XK_DGBG = params;
        db.beginTransaction();
        ContentValues _XK_DGBG = new ContentValues();
        // SimpleDateFormat uses the device's default locale and time zone. This pattern yields
        // 19-character text with seconds, which is stored in SQSJ and DGSJ.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
        for(XK_DGBG dgbgObj : XK_DGBG){
            _XK_DGBG.clear();
            _XK_DGBG.put("SQDZJ",dgbgObj.getSQDZJ());
            _XK_DGBG.put("CBSBH",dgbgObj.getCBSBH());
            _XK_DGBG.put("SQDBH",dgbgObj.getSQDBH());
            // A null getSQSJ or getDGSJ makes format throw, and the catch below turns that into a
            // rollback and rethrow.
            _XK_DGBG.put("SQSJ",sdf.format(dgbgObj.getSQSJ()));
            _XK_DGBG.put("SLJGDM",dgbgObj.getSLJGDM());
            _XK_DGBG.put("SLJGMC",dgbgObj.getSLJGMC());
            _XK_DGBG.put("GKMC",dgbgObj.getGKMC());
            _XK_DGBG.put("GKBH",dgbgObj.getGKBH());
            _XK_DGBG.put("TKBWDM",dgbgObj.getTKBWDM());
            _XK_DGBG.put("TKBW",dgbgObj.getTKBW());
            _XK_DGBG.put("DGSJ",sdf.format(dgbgObj.getDGSJ()));
            long o = db.insert("XK_DGBG",null,_XK_DGBG);
            if(o<=0) {
                db.endTransaction();
                state = false;
                break;
            }
        }
        } catch (RuntimeException e) {
            // Ending the transaction unmarked rolls back the rows already inserted before the
            // exception propagates to the caller.
            db.endTransaction();
            throw e;
        }
        if(state) {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return state;
    }
}
