/*
 * Calls the update service's getData operation over SOAP 1.1 and returns the first response
 * property as a string, or an empty string on any failure.
 */
package com.valravel.services.mclient;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * 
 * 版本升级接口。
 */
public class ServicesClient4Update {

	public String getData(String businessCode, String params) {
		String msg = "";
		try {

			String NAMESPACE = "http://services.vendor.example/";
			// The endpoint is read from the visa.update.url system property on every call, with a
			// built-in fallback.
			String URL = System.getProperty("visa.update.url", "http://m.update-center.example/DataCenterServices.asmx?wsdl");
			String SOAP_ACTION = "http://services.vendor.example/getData";

			SoapObject request = new SoapObject(NAMESPACE, "getData");

			request.addProperty("arg0", businessCode);

			request.addProperty("arg1", params);
			SoapSerializationEnvelope evp = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// dotNet mode makes ksoap2 encode the request the way .NET ASMX services expect. It is
			// paired with the explicit SOAP action passed to the call below.
			evp.dotNet = true;
			evp.bodyOut = request;

			HttpTransportSE ht = new HttpTransportSE(URL);

			try {
				ht.call(SOAP_ACTION, evp);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 返回结果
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
