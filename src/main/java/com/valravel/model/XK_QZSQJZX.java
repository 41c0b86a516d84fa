/*
 * Serializable bean for one container row of an application, linked by SQDZJ and ordered by XH,
 * with getters and setters that store values unchecked.
 */
package com.valravel.model;

import java.io.Serializable;

public class XK_QZSQJZX implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 集装箱集装器主键
	 */
	private String JZXZJ;

	/**
	 * 申请单主键
	 */
	private String SQDZJ;
	/**
	 * 序号
	 */
	private int XH;
	/**
	 * 集装箱集装器类型代码
	 */
	private String JZXZLDM;
	/**
	 * KXSL and ZXSL are doubles, so fractional counts such as 1.5 are accepted; nothing keeps them
	 * non-negative.
	 */
	private double KXSL;

	private double ZXSL;


	public String getJZXZJ() {
		return JZXZJ;
	}

	public void setJZXZJ(String JZXZJ) {
		this.JZXZJ = JZXZJ;
	}

	public String getSQDZJ() {
		return SQDZJ;
	}

	public void setSQDZJ(String SQDZJ) {
		this.SQDZJ = SQDZJ;
	}

	public int getXH() {
		return XH;
	}

	public void setXH(int XH) {
		this.XH = XH;
	}

	public String getJZXZLDM() {
		return JZXZLDM;
	}

	public void setJZXZLDM(String JZXZLDM) {
		this.JZXZLDM = JZXZLDM;
	}

	public double getKXSL() {
		return KXSL;
	}

	public void setKXSL(double KXSL) {
		this.KXSL = KXSL;
	}

	public double getZXSL() {
		return ZXSL;
	}

	public void setZXSL(double ZXSL) {
		this.ZXSL = ZXSL;
	}
}
