/*
 * Stand-in for ksoap2 (not served by any registry here): only the members the app calls, written
 * from ServicesClient / ServicesClient4Update. POSTs the envelope with java.net.HttpURLConnection
 * (SOAP 1.1: text/xml; charset=utf-8 and a SOAPAction header) and parses the reply into
 * envelope.bodyIn. An HTTP error or a SOAP Fault leaves bodyIn null and throws IOException.
 */
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		envelope.bodyIn = null;
		byte[] request = envelope.createRequestData();
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			con.setConnectTimeout(20000);
			con.setReadTimeout(20000);
			con.setDoOutput(true);
			con.setRequestMethod("POST");
			con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			con.setRequestProperty("SOAPAction", "\"" + (soapAction == null ? "" : soapAction) + "\"");
			con.setFixedLengthStreamingMode(request.length);
			OutputStream out = con.getOutputStream();
			out.write(request);
			out.close();
			int code = con.getResponseCode();
			if (code >= 400) {
				InputStream err = con.getErrorStream();
				if (code == 500 && err != null) {
					try {
						envelope.parseBody(err); // SOAP 1.1 的 Fault 随 500 返回，由此抛出
					} finally {
						envelope.bodyIn = null;
					}
				}
				throw new IOException("HTTP " + code + " " + con.getResponseMessage());
			}
			InputStream in = con.getInputStream();
			try {
				envelope.parseBody(in);
			} finally {
				in.close();
			}
		} finally {
			con.disconnect();
		}
	}
}
