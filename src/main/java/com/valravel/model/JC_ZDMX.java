/*
 * Serializable bean for one JC_ZDMX row with seven String fields and an int XH, each with a plain
 * accessor. Its toString is overridden to give ZDXMC, so any code that renders objects by their
 * string form shows that field.
 */
package com.valravel.model;

import java.io.Serializable;

/** 
 * @ClassName: JC_ZDMX 
 * @Description: 字典子项
 * @package com.valravel.model 
 * @file JC_ZDMX.java 
 *  
 */
public class JC_ZDMX implements Serializable {

	/**
	 * @fields serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String ZDMXZJ;
	private String ZDLXDM;
	/**
	 * XH is a primitive int, so it defaults to 0 when never set.
	 */
	private int XH;
	private String ZDXDM;
	private String ZDXMC;
	private String ZDXMCYW;
	private String ZDXMCJC;
	private String FZDXDM;

	public String getZDMXZJ() {
		return ZDMXZJ;
	}

	public void setZDMXZJ(String zDMXZJ) {
		ZDMXZJ = zDMXZJ;
	}

	public String getZDLXDM() {
		return ZDLXDM;
	}

	public void setZDLXDM(String zDLXDM) {
		ZDLXDM = zDLXDM;
	}

	public int getXH() {
		return XH;
	}

	public void setXH(int xH) {
		XH = xH;
	}

	public String getZDXDM() {
		return ZDXDM;
	}

	public void setZDXDM(String zDXDM) {
		ZDXDM = zDXDM;
	}

	public String getZDXMC() {
		return ZDXMC;
	}

	public void setZDXMC(String zDXMC) {
		ZDXMC = zDXMC;
	}

	public String getZDXMCYW() {
		return ZDXMCYW;
	}

	public void setZDXMCYW(String zDXMCYW) {
		ZDXMCYW = zDXMCYW;
	}

	public String getZDXMCJC() {
		return ZDXMCJC;
	}

	public void setZDXMCJC(String zDXMCJC) {
		ZDXMCJC = zDXMCJC;
	}

	public String getFZDXDM() {
		return FZDXDM;
	}

	public void setFZDXDM(String fZDXDM) {
		FZDXDM = fZDXDM;
	}

	@Override
	public String toString() {
		return ZDXMC;
	}

}
