/*
 * Bean for one JC_HSJG row: five String fields with getters and setters, no validation, and a
 * static parse that converts a JSON array into JC_HSJG objects. Setters store values as given,
 * including null. A fixed serialVersionUID keeps its Java serialization identity stable.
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
 * @ClassName: JC_HSJG 
 * @Description: 核算机构
 * @package com.valravel.model 
 * @file JC_HSJG.java 
 *  
 */
public class JC_HSJG implements Serializable {

	/**
	 * @fields serialVersionUID
	 */
	private static final long serialVersionUID = 1L;
	private String HSJGDM;
	private String ZWJC;
	private String YWJC;
	private String YWQC;
	private String SJHSJGDM;

	public String getHSJGDM() {
		return HSJGDM;
	}

	public void setHSJGDM(String hSJGDM) {
		HSJGDM = hSJGDM;
	}

	public String getZWJC() {
		return ZWJC;
	}

	public void setZWJC(String zWJC) {
		ZWJC = zWJC;
	}

	public String getYWJC() {
		return YWJC;
	}

	public void setYWJC(String yWJC) {
		YWJC = yWJC;
	}

	public String getYWQC() {
		return YWQC;
	}

	public void setYWQC(String yWQC) {
		YWQC = yWQC;
	}

	public String getSJHSJGDM() {
		return SJHSJGDM;
	}

	public void setSJHSJGDM(String sJHSJGDM) {
		SJHSJGDM = sJHSJGDM;
	}

	/**
	 * The anonymous TypeToken captures List<JC_HSJG> at runtime so Gson knows the element class;
	 * the list returned is the one fromJson produces, not the empty one made first.
	 */
	public static List<JC_HSJG> parse(String string) throws IOException {
		List<JC_HSJG> rows = new ArrayList<JC_HSJG>();
		Type listType = new TypeToken<List<JC_HSJG>>() {
		}.getType();
		rows = GsonRequestUtils.gson.fromJson(string, listType);
		return rows;
	}
}
