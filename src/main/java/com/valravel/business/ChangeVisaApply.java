/*
 * Saves a change-visa application into the given SQLite database from a map of row lists. The main
 * rows under "XK_QZBG" are required; the cargo list "XK_QZBGHW" and container list "XK_QZBGJZX"
 * are optional. Each list goes through its own DML class in the fixed order main, cargo,
 * container, and the first failed save ends the process with false. Nothing here rolls back rows
 * already saved when a later step fails.
 */
package com.valravel.business;

import android.database.sqlite.SQLiteDatabase;

import com.valravel.dao.dml.XK_QZBGHW_DML;
import com.valravel.dao.dml.XK_QZBGJZX_DML;
import com.valravel.dao.dml.XK_QZBG_DML;
import com.valravel.model.XK_QZBGHW;
import com.valravel.model.XK_QZBGJZX;

import java.util.List;
import java.util.Map;

public class ChangeVisaApply {

    /**
     * 保存改签申请单及其货物、集装箱明细
     *
     * @param map
     * @param mssqLiteDatabase
     * @return
     */
    public boolean saveApplayForm(Map map, SQLiteDatabase mssqLiteDatabase) {
        boolean result;
        // A raw cast, so a non-List value under this key throws ClassCastException.
        List mainSQD = (List) map.get("XK_QZBG"); // 申请单主表
        List<XK_QZBGHW> mainHWDList = null; // 货物申请单列表
        List<XK_QZBGJZX> mainJZXSQDList = null; // 集装箱申请单列表
        // A missing or empty main list returns false before anything is written.
        if (mainSQD != null && mainSQD.size() >= 1) {
            if (map.containsKey("XK_QZBGHW")) {
                mainHWDList = ((List<XK_QZBGHW>) map.get("XK_QZBGHW"));
            }
            if (map.containsKey("XK_QZBGJZX")) {
                mainJZXSQDList = ((List<XK_QZBGJZX>) map.get("XK_QZBGJZX"));
            }
        } else {
            return false;
        }

        XK_QZBG_DML sqd_dml = new XK_QZBG_DML();
        result = sqd_dml.saveData(mainSQD, mssqLiteDatabase);
        if (result) {

            // An absent or empty cargo list is skipped and result stays true from the main save.
            if (null != mainHWDList && mainHWDList.size() > 0) {
                XK_QZBGHW_DML hw_dml = new XK_QZBGHW_DML();
                result = hw_dml.saveData(mainHWDList, mssqLiteDatabase);
            }
            if (result) {
                if (null != mainJZXSQDList && mainJZXSQDList.size() > 0) {
                    XK_QZBGJZX_DML jzx_dml = new XK_QZBGJZX_DML();
                    result = jzx_dml.saveData(mainJZXSQDList, mssqLiteDatabase);
                }
                // Example: the main and cargo saves succeed but the container save fails, so
                // result is false and the method returns false.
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
