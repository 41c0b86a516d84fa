package com.valravel.utils;

/**
 * 字符串工具。
 */
public class StringUtils {

	/**
	 * null、"" 或只含空白时为真。
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.trim().length() == 0;
	}

	/**
	 * 对象的文本转成整数，空或非数字时为 0。
	 */
	public static int toInt(Object obj) {
		if (obj == null) {
			return 0;
		}
		try {
			return Integer.parseInt(obj.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
