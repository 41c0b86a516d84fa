/*
 * Serializable bean for one JC_ZCCB row holding seven String fields, each with a getter and setter
 * that store and return the value unchanged, null included. There is no parsing or checking here.
 * The fixed serialVersionUID means editing the class does not on its own change its serialization
 * identity.
 */
package com.valravel.model;

import java.io.Serializable;

/** 
 * @ClassName: JC_ZCCB 
 * @Description: 常用倍
 * @package com.valravel.model 
 * @file JC_ZCCB.java 
 *  
 */
public class JC_ZCCB implements Serializable {

	/**
	 * @fields serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String CBSBH;
	private String ZWCM;
	private String CBZLDM;
	private String XM;
	private String SJHM;
	private String DLMM;
	private String HHCBZDM;  //货车承托总代码

	public String getCBSBH() {
		return CBSBH;
	}

	public void setCBSBH(String cBSBH) {
		CBSBH = cBSBH;
	}

	public String getZWCM() {
		return ZWCM;
	}

	public void setZWCM(String zWCM) {
		ZWCM = zWCM;
	}

	public String getCBZLDM() {
		return CBZLDM;
	}

	public void setCBZLDM(String cBZLDM) {
		CBZLDM = cBZLDM;
	}

	public String getXM() {
		return XM;
	}

	public void setXM(String xM) {
		XM = xM;
	}

	public String getSJHM() {
		return SJHM;
	}

	public void setSJHM(String sJHM) {
		SJHM = sJHM;
	}

	public String getDLMM() {
		return DLMM;
	}

	public void setDLMM(String dLMM) {
		DLMM = dLMM;
	}

	public String getHHCBZDM() {
		return HHCBZDM;
	}

	public void setHHCBZDM(String hHCBZDM) {
		HHCBZDM = hHCBZDM;
	}

}
