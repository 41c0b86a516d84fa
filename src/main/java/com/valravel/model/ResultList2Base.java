package com.valravel.model;

import java.io.IOException;

/**
 * 列表回包：与 ResultBase 同一信封，row 为数组（DS005、FS002、DS043、DS045）。
 */
public class ResultList2Base extends ResultBase {

	public static ResultList2Base parse(String json) throws IOException {
		return fill(new ResultList2Base(), json);
	}
}
