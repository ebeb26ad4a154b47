/*
 * Serializable bean for one salutation entry: a run number, a description and a value, all stored
 * as text and returned exactly as set, nulls included.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class SalutationBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String runNo;
	private String saluDesc;
	private String saluValue;

	public String getRunNo() {
		return runNo;
	}

	public void setRunNo(String runNo) {
		this.runNo = runNo;
	}

	public String getSaluDesc() {
		return saluDesc;
	}

	public void setSaluDesc(String saluDesc) {
		this.saluDesc = saluDesc;
	}

	public String getSaluValue() {
		return saluValue;
	}

	public void setSaluValue(String saluValue) {
		this.saluValue = saluValue;
	}
}
