/*
 * Bean for one JC_GK row with four String fields and matching getters and setters, alongside a
 * static parse that reads a JSON array into a list of JC_GK. Being Serializable with a pinned
 * serialVersionUID, it can go through Java serialization.
 */
package com.valravel.model;

import com.google.gson.reflect.TypeToken;
import com.valravel.utils.GsonRequestUtils;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** 
 * @ClassName: JC_GK 
 * @Description: 关卡
 * @package com.valravel.model 
 * @file JC_GK.java 
 *  
 */
public class JC_GK implements Serializable {
	/**
	 * @fields serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String GKBH; // 关卡编号
	private String GKMC; // 关卡名称
	private String GKMCYW; // 关卡英文名称
	private String HSJGDM;

	public String getGKBH() {
		return GKBH;
	}

	public void setGKBH(String gKBH) {
		GKBH = gKBH;
	}

	public String getGKMC() {
		return GKMC;
	}

	public void setGKMC(String gKMC) {
		GKMC = gKMC;
	}

	public String getGKMCYW() {
		return GKMCYW;
	}

	public void setGKMCYW(String gKMCYW) {
		GKMCYW = gKMCYW;
	}

	public String getHSJGDM() {
		return HSJGDM;
	}

	public void setHSJGDM(String hSJGDM) {
		HSJGDM = hSJGDM;
	}

	/**
	 * A TypeToken keeps the generic element type for GsonRequestUtils.gson, so each array element
	 * becomes a JC_GK; whatever fromJson returns replaces the preallocated list.
	 */
	public static List<JC_GK> parse(String string) throws IOException {
		List<JC_GK> rows = new ArrayList<JC_GK>();
		Type listType = new TypeToken<List<JC_GK>>() {
		}.getType();
		rows = GsonRequestUtils.gson.fromJson(string, listType);
		return rows;
	}

}
