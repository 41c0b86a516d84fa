/*
 * Bean for one JC_BW row holding four String fields with plain accessors, plus a static parser
 * that turns a JSON array into a list of these beans. It implements Serializable with a fixed
 * serialVersionUID, so later field edits do not change the class's serialization identity.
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
 * @ClassName: JC_BW 
 * @Description: 部位
 * @package com.valravel.model 
 * @file JC_BW.java 
 *  
 */
public class JC_BW implements Serializable {

	/**
	 * @fields serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String BWBH; // 部位
	private String BWMC; // 部位名称
	private String BWMCYW; // 部位英文名称
	private String HSJGDM;

	public String getBWBH() {
		return BWBH;
	}

	public void setBWBH(String bWBH) {
		BWBH = bWBH;
	}

	public String getBWMC() {
		return BWMC;
	}

	public void setBWMC(String bWMC) {
		BWMC = bWMC;
	}

	public String getBWMCYW() {
		return BWMCYW;
	}

	public void setBWMCYW(String bWMCYW) {
		BWMCYW = bWMCYW;
	}

	public String getHSJGDM() {
		return HSJGDM;
	}

	public void setHSJGDM(String hSJGDM) {
		HSJGDM = hSJGDM;
	}

	/**
	 * The anonymous TypeToken subclass keeps the full List<JC_BW> type, which erasure would
	 * otherwise lose, so the shared Gson instance builds JC_BW objects rather than maps; the
	 * starting ArrayList is discarded.
	 */
	public static List<JC_BW> parse(String string) throws IOException {
		List<JC_BW> rows = new ArrayList<JC_BW>();
		Type listType = new TypeToken<List<JC_BW>>() {
		}.getType();
		rows = GsonRequestUtils.gson.fromJson(string, listType);
		return rows;
	}

}
