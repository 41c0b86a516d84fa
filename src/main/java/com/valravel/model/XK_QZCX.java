package com.valravel.model;

import java.sql.Timestamp;
import java.io.Serializable;

/**
 * 撤销申请单（表 XK_QZCX），经 YSQDZJ 指向原申请单。
 */
public class XK_QZCX implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 申请单主键
	 */
	private String SQDZJ;
	/**
	 * 船舶识别号
	 */
	private String CBSBH;
	/**
	 * 原申请单主键
	 */
	private String YSQDZJ;
	private String SQDBH;
	private Timestamp SQSJ;
	/**
	 * 撤销原因代码
	 */
	private String YYDM;
	private String ZTDM;
	private String SPR;
	private Timestamp SPSJ;
	private String SPYJ;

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

	public String getYSQDZJ() {
		return YSQDZJ;
	}

	public void setYSQDZJ(String YSQDZJ) {
		this.YSQDZJ = YSQDZJ;
	}

	public String getSQDBH() {
		return SQDBH;
	}

	public void setSQDBH(String SQDBH) {
		this.SQDBH = SQDBH;
	}

	public Timestamp getSQSJ() {
		return SQSJ;
	}

	public void setSQSJ(Timestamp SQSJ) {
		this.SQSJ = SQSJ;
	}

	public String getYYDM() {
		return YYDM;
	}

	public void setYYDM(String YYDM) {
		this.YYDM = YYDM;
	}

	public String getZTDM() {
		return ZTDM;
	}

	public void setZTDM(String ZTDM) {
		this.ZTDM = ZTDM;
	}

	public String getSPR() {
		return SPR;
	}

	public void setSPR(String SPR) {
		this.SPR = SPR;
	}

	public Timestamp getSPSJ() {
		return SPSJ;
	}

	public void setSPSJ(Timestamp SPSJ) {
		this.SPSJ = SPSJ;
	}

	public String getSPYJ() {
		return SPYJ;
	}

	public void setSPYJ(String SPYJ) {
		this.SPYJ = SPYJ;
	}
}
