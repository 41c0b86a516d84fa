package com.valravel.model;

import java.sql.Timestamp;
import java.io.Serializable;

/**
 * 改签申请单（表 XK_QZBG），经 YSQDZJ 指向原申请单；无受理机构。
 */
public class XK_QZBG implements Serializable {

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
	private String XYSLJGDM;
	private String XYSLJGMC;
	private Timestamp YJSJ;
	private double QCS;
	private double HCS;
	private String GKMC;
	private String GKBH;
	private String TKBWDM;
	private String TKBW;
	private int SZKL;
	private int BGKL;
	private int BCSL;
	private int BGBC;
	/**
	 * 改签原因代码
	 */
	private String YYDM;
	private String ZTDM;
	private String SPR;
	private Timestamp SPSJ;
	private String SPYJ;
	private int SFDQQZ;
	private int HCSL;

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

	public String getXYSLJGDM() {
		return XYSLJGDM;
	}

	public void setXYSLJGDM(String XYSLJGDM) {
		this.XYSLJGDM = XYSLJGDM;
	}

	public String getXYSLJGMC() {
		return XYSLJGMC;
	}

	public void setXYSLJGMC(String XYSLJGMC) {
		this.XYSLJGMC = XYSLJGMC;
	}

	public Timestamp getYJSJ() {
		return YJSJ;
	}

	public void setYJSJ(Timestamp YJSJ) {
		this.YJSJ = YJSJ;
	}

	public double getQCS() {
		return QCS;
	}

	public void setQCS(double QCS) {
		this.QCS = QCS;
	}

	public double getHCS() {
		return HCS;
	}

	public void setHCS(double HCS) {
		this.HCS = HCS;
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

	public int getSZKL() {
		return SZKL;
	}

	public void setSZKL(int SZKL) {
		this.SZKL = SZKL;
	}

	public int getBGKL() {
		return BGKL;
	}

	public void setBGKL(int BGKL) {
		this.BGKL = BGKL;
	}

	public int getBCSL() {
		return BCSL;
	}

	public void setBCSL(int BCSL) {
		this.BCSL = BCSL;
	}

	public int getBGBC() {
		return BGBC;
	}

	public void setBGBC(int BGBC) {
		this.BGBC = BGBC;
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

	public int getSFDQQZ() {
		return SFDQQZ;
	}

	public void setSFDQQZ(int SFDQQZ) {
		this.SFDQQZ = SFDQQZ;
	}

	public int getHCSL() {
		return HCSL;
	}

	public void setHCSL(int HCSL) {
		this.HCSL = HCSL;
	}
}
