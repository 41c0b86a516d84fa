package com.valravel.model;

import java.sql.Timestamp;
import java.io.Serializable;

/**
 * 位置报告（表 XK_FWBG）。
 */
public class XK_FWBG implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 申请单主键
	 */
	private String SQDZJ;
	/**
	 * 船舶识别号
	 */
	private String CBSBH;
	private Timestamp SQSJ;
	/**
	 * 经度
	 */
	private double JD;
	/**
	 * 纬度
	 */
	private double WD;

	public String getSQDZJ() {
		return SQDZJ;
	}

	public void setSQDZJ(String SQDZJ) {
		this.SQDZJ = SQDZJ;
	}

	public String getCBSBH() {
		return CBSBH;
	}

	public void setCBSBH(String CBSBH) {
		this.CBSBH = CBSBH;
	}

	public Timestamp getSQSJ() {
		return SQSJ;
	}

	public void setSQSJ(Timestamp SQSJ) {
		this.SQSJ = SQSJ;
	}

	public double getJD() {
		return JD;
	}

	public void setJD(double JD) {
		this.JD = JD;
	}

	public double getWD() {
		return WD;
	}

	public void setWD(double WD) {
		this.WD = WD;
	}
}
