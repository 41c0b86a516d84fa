package com.valravel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验（GB 11643）：18 位（省级代码、出生日期、校验码）与旧 15 位（省级代码、出生日期）。
 */
public class IdcardUtils {

	private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	public static boolean validateCard(String idCard) {
		if (idCard == null) {
			return false;
		}
		String card = idCard.trim().toUpperCase();
		if (card.matches("\\d{17}[\\dX]")) {
			return validProvince(card) && validBirth(card.substring(6, 14))
					&& checkCode(card.substring(0, 17)) == card.charAt(17);
		}
		if (card.matches("\\d{15}")) {
			return validProvince(card) && validBirth("19" + card.substring(6, 12));
		}
		return false;
	}

	private static boolean validProvince(String card) {
		return PROVINCES.contains("," + card.substring(0, 2) + ",");
	}

	/**
	 * yyyyMMdd 须为真实日期，不早于 1900 年、不晚于今天。
	 */
	private static boolean validBirth(String yyyyMMdd) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		sdf.setLenient(false);
		try {
			Date birth = sdf.parse(yyyyMMdd);
			return Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900 && !birth.after(new Date());
		} catch (ParseException e) {
			return false;
		}
	}

	private static char checkCode(String first17) {
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (first17.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11);
	}
}
