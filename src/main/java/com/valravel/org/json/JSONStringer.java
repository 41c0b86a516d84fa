/*
 * JSONWriter that buffers its output in a StringWriter.
 */
package com.valravel.org.json;

import java.io.StringWriter;

public class JSONStringer extends JSONWriter {

	public JSONStringer() {
		super(new StringWriter());
	}

	@Override
	public String toString() {
		// Yields text only in mode 'd'; any other mode gives null.
		return this.mode == 'd' ? this.writer.toString() : null;
	}

}
