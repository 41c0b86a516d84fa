package com.valravel.dao.query;

import com.valravel.model.JC_BW;

import java.util.List;

/** 
 * @ClassName: JC_ZCCB_Query 
 * @Description: 装车常倍
 * @package com.valravel.dao.query 
 * @file JC_ZCCB_Query.java 
 *  
 */
public class JC_ZCCB_Query {
	/**
	 * Returns null for every input; OrgCode is not read.
	 */
	public List<JC_BW> getJC_BW_ByOrgCode(String OrgCode){
		List<JC_BW> jcBw=null;
		return jcBw;
		
	}
}
