/*
 * Serializable bean for one notice: key, title, body, publishing organisation and publish time.
 * Its getters and setters store values without checks, so fields stay null until set.
 */
package com.valravel.model;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * 通知公告
 */
public class XX_TZGG implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 通知公告主键
	 */
	private String TZGGZJ;
	/**
	 * 通知公告标题
	 */
	private String TZGGBT;
	/**
	 * 通知公告内容
	 */
	private String TZGGNR;

	/**
	 * 发布机构代码
	 */
	private String FBJGDM;
	/**
	 * 发布机构名称
	 */
	private String FBJGMC;
	/**
	 * 发布时间
	 */
	private Timestamp FBSJ;

	public String getTZGGZJ() {
		return TZGGZJ;
	}

	public void setTZGGZJ(String TZGGZJ) {
		this.TZGGZJ = TZGGZJ;
	}

	public String getTZGGBT() {
		return TZGGBT;
	}

	public void setTZGGBT(String TZGGBT) {
		this.TZGGBT = TZGGBT;
	}

	public String getTZGGNR() {
		return TZGGNR;
	}

	public void setTZGGNR(String TZGGNR) {
		this.TZGGNR = TZGGNR;
	}

	public String getFBJGDM() {
		return FBJGDM;
	}

	public void setFBJGDM(String FBJGDM) {
		this.FBJGDM = FBJGDM;
	}

	public String getFBJGMC() {
		return FBJGMC;
	}

	public void setFBJGMC(String FBJGMC) {
		this.FBJGMC = FBJGMC;
	}

	public Timestamp getFBSJ() {
		return FBSJ;
	}

	/**
	 * The Timestamp reference is stored, not copied, so later changes the caller makes to that
	 * object show through getFBSJ.
	 */
	public void setFBSJ(Timestamp FBSJ) {
		this.FBSJ = FBSJ;
	}
}
