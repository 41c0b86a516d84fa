package com.valravel.org.json;

import java.io.Writer;

/**
 * JSONStringer 的基类：持有输出 writer 与状态 mode（'i' 初始，'d' 写完）。
 */
public class JSONWriter {

	protected char mode;
	protected Writer writer;

	public JSONWriter(Writer w) {
		this.mode = 'i';
		this.writer = w;
	}
}
