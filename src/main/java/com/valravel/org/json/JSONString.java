/*
 * Lets an object supply its own JSON text through toJSONString.
 */
package com.valravel.org.json;

public interface JSONString {
	
	String toJSONString();
}
