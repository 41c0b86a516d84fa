package com.valravel.model;

import java.sql.Timestamp;
import java.io.Serializable;

/**
 * 到港报告（表 XK_DGBG）。
 */
public class XK_DGBG implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 申请单主键
	 */
	private String SQDZJ;
	/**
	 * 船舶识别号
	 */
	private String CBSBH;
	private String SQDBH;
	private Timestamp SQSJ;
	private String SLJGDM;
	private String SLJGMC;
	private String GKMC;
	private String GKBH;
	private String TKBWDM;
	private String TKBW;
	/**
	 * 到港时间
	 */
	private Timestamp DGSJ;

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

	public String getSLJGDM() {
		return SLJGDM;
	}

	public void setSLJGDM(String SLJGDM) {
		this.SLJGDM = SLJGDM;
	}

	public String getSLJGMC() {
		return SLJGMC;
	}

	public void setSLJGMC(String SLJGMC) {
		this.SLJGMC = SLJGMC;
	}

	public String getGKMC() {
		return GKMC;
	}

	public void setGKMC(String GKMC) {
		this.GKMC = GKMC;
	}

	public String getGKBH() {
		return GKBH;
	}

	public void setGKBH(String GKBH) {
		this.GKBH = GKBH;
	}

	public String getTKBWDM() {
		return TKBWDM;
	}

	public void setTKBWDM(String TKBWDM) {
		this.TKBWDM = TKBWDM;
	}

	public String getTKBW() {
		return TKBW;
	}

	public void setTKBW(String TKBW) {
		this.TKBW = TKBW;
	}

	public Timestamp getDGSJ() {
		return DGSJ;
	}

	public void setDGSJ(Timestamp DGSJ) {
		this.DGSJ = DGSJ;
	}
}
