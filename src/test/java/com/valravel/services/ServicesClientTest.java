package com.valravel.services;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valravel.services.mclient.ServicesClient;

import standin.VisaServer;

/** DS003 through ServicesClient and the ksoap2 stand-in, against the server stand-in. */
public class ServicesClientTest {

	@BeforeClass
	public static void startServer() {
		VisaServer.startForTests();
	}

	@Test
	public void loginChecksThePasswordAndReturnsTheProfile() {
		ServicesClient client = new ServicesClient();

		JsonObject ok = JsonParser.parseString(
				client.getData("DS003", "{\"CBSBH\":\"CN10000000010\",\"DLMM\":\"123456\"}")).getAsJsonObject();
		assertEquals(1, ok.get("result").getAsInt());
		JsonObject row = ok.getAsJsonObject("datas").getAsJsonObject("table").getAsJsonObject("row");
		assertEquals("CN10000000010", row.get("CBSBH").getAsString());
		assertEquals("化运10", row.get("ZWCM").getAsString());
		assertEquals("T10", row.get("CBZLDM").getAsString());
		assertEquals("1", row.get("HHCBZDM").getAsString());

		JsonObject wrong = JsonParser.parseString(
				client.getData("DS003", "{\"CBSBH\":\"CN10000000010\",\"DLMM\":\"654321\"}")).getAsJsonObject();
		assertEquals(0, wrong.get("result").getAsInt());
		assertEquals("船舶识别号或密码错误", wrong.get("info").getAsString());
	}
}
