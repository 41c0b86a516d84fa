/*
 * Serializable bean for one JC_HSTXL row with four String fields and one int, each exposed by a
 * getter and setter, and no parsing or logic of its own.
 */
package com.valravel.model;

import java.io.Serializable;

/** 
 * @ClassName: JC_HSTXL 
 * @Description: 核算通信录
 * @package com.valravel.model 
 * @file JC_HSTXL.java 
 *  
 */
public class JC_HSTXL implements Serializable {
	/**
	 * @fields serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String HSJGDM;
	/**
	 * Unlike the String fields, XH is a primitive, so an unset value reads as 0 rather than null.
	 */
	private int XH;
	private String BMMC;
	private String LXDH;
	private String HWZJ;

	public String getHWZJ() {
		return HWZJ;
	}

	public void setHWZJ(String hWZJ) {
		HWZJ = hWZJ;
	}

	public String getHSJGDM() {
		return HSJGDM;
	}

	public void setHSJGDM(String hSJGDM) {
		HSJGDM = hSJGDM;
	}

	public int getXH() {
		return XH;
	}

	public void setXH(int xH) {
		XH = xH;
	}

	public String getBMMC() {
		return BMMC;
	}

	public void setBMMC(String bMMC) {
		BMMC = bMMC;
	}

	public String getLXDH() {
		return LXDH;
	}

	public void setLXDH(String lXDH) {
		LXDH = lXDH;
	}

}
