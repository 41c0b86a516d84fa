/*
 * Serializable bean for one goods row tied to an application by SQDZJ and ordered by XH. Each
 * instance field has a plain getter and setter with no checks, so unset numbers read 0 and unset
 * strings read null.
 */
package com.valravel.model;

import java.io.Serializable;

public class XK_QZSQHW implements Serializable {

	/**
	 * Java serialization rejects a stream whose id differs from this one, so keep it unchanged
	 * while saved or sent objects must still load.
	 */
	private static final long serialVersionUID = 1L;

	private String JTPMDM;
	/**
	 * 申请单主键
	 */
	private String SQDZJ;
	/**
	 * 序号
	 */
	private int XH;
	private String KHZLDM;
	/**
	 * Stored as an int rather than a boolean; no range is enforced, so any value set is returned
	 * as is.
	 */
	private int SFWXP;

	/**
	 * Both quantities are doubles, so fractions are kept and nothing stops negative values.
	 */
	private double SZHL;
	private double BGHL;

	private String JTPM;
	private String HWZJ;


	public String getJTPM() {
		return JTPM;
	}

	public void setJTPM(String JTPM) {
		this.JTPM = JTPM;
	}

	public String getJTPMDM() {
		return JTPMDM;
	}

	public void setJTPMDM(String JTPMDM) {
		this.JTPMDM = JTPMDM;
	}

	public String getHWZJ() {
		return HWZJ;
	}

	public void setHWZJ(String HWZJ) {
		this.HWZJ = HWZJ;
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

	public String getKHZLDM() {
		return KHZLDM;
	}

	public void setKHZLDM(String KHZLDM) {
		this.KHZLDM = KHZLDM;
	}

	public double getSZHL() {
		return SZHL;
	}

	public void setSZHL(double SZHL) {
		this.SZHL = SZHL;
	}

	public double getBGHL() {
		return BGHL;
	}

	public void setBGHL(double BGHL) {
		this.BGHL = BGHL;
	}

	public int getSFWXP() {
		return SFWXP;
	}

	public void setSFWXP(int SFWXP) {
		this.SFWXP = SFWXP;
	}
}
