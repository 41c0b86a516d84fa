/*
 * Runs one bound lookup on Bas_Area_Mileage and closes the cursor without reading it, so the
 * result is always null; a null code is bound as the text "null" by String.valueOf.
 */
package com.valravel.dao.query;

import android.database.sqlite.SQLiteDatabase;

import com.valravel.model.JC_BW;

import java.util.List;

/** 
 * @ClassName: JC_BW_Query 
 * @Description: 部位 HSJGDM
 * @package com.valravel.dao.query 
 * @file JC_BW_Query.java 
 *  
 */
public class JC_BW_Query {
	public List<JC_BW> getJC_BW_ByOrgCode(String OrgCode, SQLiteDatabase db) {
		List<JC_BW> jcBw = null;
		String SQL = "select BasAreaMileage From Bas_Area_Mileage where BasAreaMileage = ?";
		db.rawQuery(SQL, new String[]{String.valueOf(OrgCode)}).close();
		return jcBw;
	}

}
