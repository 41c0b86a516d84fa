package com.valravel.dao.query;

import com.valravel.model.JC_BW;

import java.util.List;

/** 
 * @ClassName: XK_FWBG_Query 
 * @Description: 电子封号变更申请
 * @package com.valravel.dao.query 
 * @file XK_FWBG_Query.java 
 *  
 */
public class XK_FWBG_Query {
	/**
	 * Returns null for every input; OrgCode is not read.
	 */
	public List<JC_BW> getJC_BW_ByOrgCode(String OrgCode){
		List<JC_BW> jcBw=null;
		return jcBw;
		
	}
}
