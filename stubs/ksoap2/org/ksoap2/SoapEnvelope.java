/*
 * Stand-in for ksoap2 (not served by any registry here): only the members the app calls,
 * written from ServicesClient / ServicesClient4Update. SOAP 1.1 envelope holding the outgoing
 * request object and the parsed reply.
 */
package org.ksoap2;

public class SoapEnvelope {

	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;

	/** 要发送的请求（SoapObject） */
	public Object bodyOut;

	/** 应答：Body 中第一个元素（SoapObject）；出错（Fault、HTTP 错误）时为 null */
	public Object bodyIn;

	public SoapEnvelope(int version) {
		this.version = version;
	}
}
