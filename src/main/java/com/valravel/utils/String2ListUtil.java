package com.valravel.utils;

import java.util.ArrayList;

/**
 * JTPMListUtil.converPMDM2String 的反向：存库的 "3,7,12" 转回品名代码列表。
 */
public class String2ListUtil {

	/**
	 * null 或空串返回 null（表单以 null 表示未选品名）。
	 */
	public ArrayList<Integer> getList(String str) {
		if (StringUtils.isEmpty(str)) {
			return null;
		}
		ArrayList<Integer> list = new ArrayList<Integer>();
		for (String item : str.split(",")) {
			if (item.trim().length() > 0) {
				list.add(Integer.valueOf(item.trim()));
			}
		}
		return list;
	}
}
