package com.valravel.model;

import java.sql.Timestamp;
import java.io.Serializable;

/**
 * 进出港签证申请单（表 XK_QZSQ）。QZLX 0 进港、1 出港；时间按 yyyy-MM-dd HH:mm:ss 存库。
 */
public class XK_QZSQ implements Serializable {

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
	 * 签证类型：0 进港，1 出港
	 */
	private int QZLX;
	/**
	 * 申请单编号
	 */
	private String SQDBH;
	/**
	 * 申请时间
	 */
	private Timestamp SQSJ;
	/**
	 * 受理机构代码
	 */
	private String SLJGDM;
	/**
	 * 受理机构名称
	 */
	private String SLJGMC;
	/**
	 * 下一受理机构代码（出港）
	 */
	private String XYSLJGDM;
	private String XYSLJGMC;
	/**
	 * 预计进/出港时间
	 */
	private Timestamp YJSJ;
	/**
	 * 前吃水
	 */
	private double QCS;
	/**
	 * 后吃水
	 */
	private double HCS;
	/**
	 * 港口
	 */
	private String GKMC;
	private String GKBH;
	/**
	 * 停靠泊位
	 */
	private String TKBWDM;
	private String TKBW;
	/**
	 * 实载客量
	 */
	private int SZKL;
	/**
	 * 变更客量
	 */
	private int BGKL;
	/**
	 * 驳船数量
	 */
	private int BCSL;
	/**
	 * 变更驳船
	 */
	private int BGBC;
	/**
	 * 状态代码，新单为 01
	 */
	private String ZTDM;
	private String SLYJ;
	private String SPR;
	/**
	 * 审批时间
	 */
	private Timestamp SPSJ;
	private String SPYJ;
	/**
	 * 是否多航次签证：1 是，0 否
	 */
	private int SFDQQZ;
	/**
	 * 航次数量
	 */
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

	public int getQZLX() {
		return QZLX;
	}

	public void setQZLX(int QZLX) {
		this.QZLX = QZLX;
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

	public String getZTDM() {
		return ZTDM;
	}

	public void setZTDM(String ZTDM) {
		this.ZTDM = ZTDM;
	}

	public String getSLYJ() {
		return SLYJ;
	}

	public void setSLYJ(String SLYJ) {
		this.SLYJ = SLYJ;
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
