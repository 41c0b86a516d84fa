/*
 * Holds seven string values as fields of this Application subclass, each read and written through
 * its own plain getter and setter. Nothing here saves, checks or clears them, so each stays null
 * until a caller sets it.
 */
package com.valravel.adapter;

import android.app.Application;

public class SmsVisa extends Application{
	
	private String zwcm; 
	private String xm ,sjhm;
	private String cbzldm,cbsbh;
	private String pagenumber;
	private String mima ;
	
	public String getZwcm() {
		return zwcm;
	}
	
	public String getMima() {
		return mima;
	}

	public void setMima(String mima) {
		this.mima = mima;
	}

	public String getPagenumber() {
		return pagenumber;
	}

	public void setPagenumber(String pagenumber) {
		this.pagenumber = pagenumber;
	}

	public void setZwcm(String zwcm) {
		this.zwcm = zwcm;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getSjhm() {
		return sjhm;
	}

	public void setSjhm(String sjhm) {
		this.sjhm = sjhm;
	}

	public String getCbzldm() {
		return cbzldm;
	}

	public void setCbzldm(String cbzldm) {
		this.cbzldm = cbzldm;
	}

	public String getCbsbh() {
		return cbsbh;
	}

	public void setCbsbh(String cbsbh) {
		this.cbsbh = cbsbh;
	}
	
}
