/*
 * Saves an in-port visa application into the given SQLite database. The map must hold a non-empty
 * main list under "XK_QZSQ"; cargo rows "XK_QZSQHW" and container rows "XK_QZSQJZX" are optional.
 * The lists are written in order main, cargo, container, each by its own DML class, and the method
 * stops at the first false. Rows saved before a failing step are not undone here.
 */
package com.valravel.business;

import android.database.sqlite.SQLiteDatabase;

import com.valravel.dao.dml.XK_QZSQHW_DML;
import com.valravel.dao.dml.XK_QZSQJZX_DML;
import com.valravel.dao.dml.XK_QZSQ_DML;
import com.valravel.model.XK_QZSQHW;
import com.valravel.model.XK_QZSQJZX;

import java.util.List;
import java.util.Map;

public class InPortVisaApply {

    /**
     * 保存进港申请单及其货物、集装箱明细
     *
     * @param map
     * @param mssqLiteDatabase
     * @return
     */
    public boolean saveApplayForm(Map map, SQLiteDatabase mssqLiteDatabase) {
        boolean result;
        // A raw cast; a value of another type under this key throws ClassCastException.
        List mainQZSQ = (List) map.get("XK_QZSQ"); // 申请单主表
        List<XK_QZSQHW> mainQZSQHW = null; // 货物申请单列表
        List<XK_QZSQJZX> mainQZSQJZX = null; // 集装箱申请单列表
        // Keys that are present but map to null leave the detail lists null, and those lists are
        // skipped below.
        if (mainQZSQ != null && mainQZSQ.size() >= 1) {
            if (map.containsKey("XK_QZSQHW")) {
                mainQZSQHW = ((List<XK_QZSQHW>) map.get("XK_QZSQHW"));
            }
            if (map.containsKey("XK_QZSQJZX")) {
                mainQZSQJZX = ((List<XK_QZSQJZX>) map.get("XK_QZSQJZX"));
            }
        } else {
            return false;
        }

        XK_QZSQ_DML sqd_dml = new XK_QZSQ_DML();
        result = sqd_dml.saveData(mainQZSQ, mssqLiteDatabase);
        if (result) {

            // The detail save is only attempted when the list has rows; otherwise the main result
            // carries through.
            if (null != mainQZSQHW && mainQZSQHW.size() > 0) {
                XK_QZSQHW_DML hw_dml = new XK_QZSQHW_DML();
                result = hw_dml.saveData(mainQZSQHW, mssqLiteDatabase);
            }
            if (result) {
                if (null != mainQZSQJZX && mainQZSQJZX.size() > 0) {
                    XK_QZSQJZX_DML jzx_dml = new XK_QZSQJZX_DML();
                    result = jzx_dml.saveData(mainQZSQJZX, mssqLiteDatabase);
                }
                // Example: the main save succeeds, there is no cargo key, and the container save
                // succeeds, so the method returns true.
                if (result) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

}
