/*
 * Sends SOAP 1.1 requests through ksoap2 to a single endpoint and returns the first property of
 * the response body as a string. Both methods build the same request, with a business code as arg0
 * and a payload as arg1, and differ only in the operation name. Neither method throws: every
 * failure ends in an empty string.
 */
package com.valravel.services.mclient;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ServicesClient {

	/**
	 * Read from the visa.service.url system property when the instance is created, with a built-in
	 * fallback. Later changes to the property do not affect an existing client.
	 */
	private String endPoint = System.getProperty("visa.service.url", "http://203.0.113.10:7100/VISAService/PROXY/VisaService?wsdl");
	
	/**
	 * 调用setData接口.
	 * 
	 * @param businessCode
	 *            业务编码
	 * @param datas
	 *            提交的数据
	 * @return msg Webservice的返回结果
	 */
	public String setData(String businessCode,String datas) {
		String msg = "";
		try {

				SoapObject request = new SoapObject("http://services.vendor.example/",
						"setData");

				request.addProperty("arg0", businessCode);

				request.addProperty("arg1", datas);

				SoapSerializationEnvelope evp = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				evp.bodyOut = request;

				HttpTransportSE ht = new HttpTransportSE(endPoint);

				try {
					// No SOAP action header is sent. If the call throws, the code still reads
					// bodyIn, and any exception from unpacking it lands in the outer catch, which
					// returns an empty string.
					ht.call(null, evp);
				} catch (Exception e) {
					e.printStackTrace();
				}

				msg = ((SoapObject) evp.bodyIn).getProperty(0).toString();

				if (msg == null || "".equals(msg)) {
					msg = "";
				}
		} catch (Exception e) {
			e.printStackTrace();
			msg = "";
		}
		return msg;
	}
		
	public String getData(String businessCode,String params) {
		String msg = "";
		try {

				SoapObject request = new SoapObject("http://services.vendor.example/",
						"getData");

				request.addProperty("arg0", businessCode);

				request.addProperty("arg1", params);

				SoapSerializationEnvelope evp = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				evp.bodyOut = request;

				HttpTransportSE ht = new HttpTransportSE(endPoint);

				try {
					ht.call(null, evp);
				} catch (Exception e) {
					e.printStackTrace();
				}

				msg = ((SoapObject) evp.bodyIn).getProperty(0).toString();

				if (msg == null || "".equals(msg)) {
					msg = "";
				}
		} catch (Exception e) {
			e.printStackTrace();
			msg = "";
		}
		return msg;
	}
}
