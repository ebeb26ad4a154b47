/*
 * Carries the four string inputs of an agency commission request on top of the shared request base
 * type. Each is a plain getter and setter pair with no defaults or validation, so any unset value
 * stays null.
 */
package com.ws.services.flight.bean.flydubai.agencycommission;

import com.ws.interaction.base.AbstractRequestBean;

public class RetrieveAgencyCommissionRequestBean extends AbstractRequestBean {

	/**
	 * Passed through as given; nothing here generates or checks it.
	 */
	private String securityGUID;
	private String clientIPAddress;
	private String historicUserName;
	private String currencyCode;

	public String getSecurityGUID() {
		return securityGUID;
	}

	public void setSecurityGUID(String securityGUID) {
		this.securityGUID = securityGUID;
	}

	public String getClientIPAddress() {
		return clientIPAddress;
	}

	public void setClientIPAddress(String clientIPAddress) {
		this.clientIPAddress = clientIPAddress;
	}

	public String getHistoricUserName() {
		return historicUserName;
	}

	public void setHistoricUserName(String historicUserName) {
		this.historicUserName = historicUserName;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}
}
