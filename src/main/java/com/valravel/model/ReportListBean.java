/*
 * Plain bean for one entry of an application list, holding eight String fields with getters and
 * setters and no logic. SQSJ is plain text here, while saveData formats SQSJ with a date pattern,
 * so any conversion happens before a value is set. It is not Serializable, unlike the other model
 * beans.
 */
package com.valravel.model;

/**
 * 申请列表实体类
 * @ClassName: ReportListBean.java
 */
public class ReportListBean {
	private String ZTDM;
	private String ZT;
	private String QZLX;
	private String SQDBH;
	private String XH;
	private String SQDZJ;
	private String SQSJ;
	private String SLJG;

	public void setZTDM(String ZTDM) {
		this.ZTDM = ZTDM;
	}

	public String getZTDM() {
		return ZTDM;
	}

	public void setSQSJ(String SQSJ) {
		this.SQSJ = SQSJ;
	}

	public String getSQSJ() {
		return SQSJ;
	}

	public void setSQDBH(String SQDBH) {
		this.SQDBH = SQDBH;
	}

	public String getSQDBH() {
		return SQDBH;
	}

	public void setQZLX(String QZLX) {
		this.QZLX = QZLX;
	}

	public String getQZLX() {
		return QZLX;
	}

	public void setXH(String XH) {
		this.XH = XH;
	}

	public String getXH() {
		return XH;
	}

	public void setSQDZJ(String SQDZJ) {
		this.SQDZJ = SQDZJ;
	}

	public String getSQDZJ() {
		return SQDZJ;
	}

	public void setZT(String ZT) {
		this.ZT = ZT;
	}

	public String getZT() {
		return ZT;
	}

	public void setSLJG(String SLJG) {
		this.SLJG = SLJG;
	}

	public String getSLJG() {
		return SLJG;
	}
}
