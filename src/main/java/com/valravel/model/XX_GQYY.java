/*
 * Serializable bean describing one expiry reason, keyed by code and visa type, with getters and
 * setters that hold values unchecked.
 */
package com.valravel.model;

import java.io.Serializable;

/**
 * 过期原因
 */
public class XX_GQYY implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 代码
	 */
	private String YYDM;
	/**
	 * 签证类型
	 */
	private int QZLX;
	/**
	 * 序号
	 */
	private int XH;
	/**
	 * 过期原因
	 */
	private String GQYY;
	/**
	 * 过期处理
	 */
	private int GQCZ;
	/**
	 * Plain int with no range check; any value set is returned unchanged.
	 */
	private int SFJY;

	public String getYYDM() {
		return YYDM;
	}

	public void setYYDM(String YYDM) {
		this.YYDM = YYDM;
	}

	public int getQZLX() {
		return QZLX;
	}

	public void setQZLX(int QZLX) {
		this.QZLX = QZLX;
	}

	public int getXH() {
		return XH;
	}

	public void setXH(int XH) {
		this.XH = XH;
	}

	public String getGQYY() {
		return GQYY;
	}

	public void setGQYY(String GQYY) {
		this.GQYY = GQYY;
	}

	public int getGQCZ() {
		return GQCZ;
	}

	public void setGQCZ(int GQCZ) {
		this.GQCZ = GQCZ;
	}

	public int getSFJY() {
		return SFJY;
	}

	public void setSFJY(int SFJY) {
		this.SFJY = SFJY;
	}
}
