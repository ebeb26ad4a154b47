/*
 * Holds three independent strings for one bedding preference; it does not implement Serializable
 * and has no toString, so logging it prints only the default class name and hash.
 */
package com.ws.services.hotel.bean;

public class BeddingPreferencesBean {

	private String runNo;
	private String bedRefDesc;
	private String bedRefValue;

	public String getRunNo() {
		return runNo;
	}

	public void setRunNo(String runNo) {
		this.runNo = runNo;
	}

	public String getBedRefDesc() {
		return bedRefDesc;
	}

	public void setBedRefDesc(String bedRefDesc) {
		this.bedRefDesc = bedRefDesc;
	}

	public String getBedRefValue() {
		return bedRefValue;
	}

	public void setBedRefValue(String bedRefValue) {
		this.bedRefValue = bedRefValue;
	}

}
