/*
 * Joins an integer list with commas, e.g. [3, 7, 9] gives "3,7,9"; a null or empty list returns
 * null.
 */
package com.valravel.utils;

import java.util.List;

public class JTPMListUtil {
	
	public String converPMDM2String(List<Integer> pmdmList){
		String result = null;
		if(pmdmList!=null && !pmdmList.isEmpty()){
			StringBuffer tempStr = new StringBuffer();
			for(int dm : pmdmList){
				tempStr.append(dm+",");
			}
			result = tempStr.toString();
			while(result.endsWith(",")){
				result = result.substring(0, result.length()-1);
			}
		}
		
		return result;
	}
	

}
