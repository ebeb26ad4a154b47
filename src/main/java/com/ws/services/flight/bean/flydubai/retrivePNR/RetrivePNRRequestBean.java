/*
 * Request bean for retrieving a booking by confirmation number. It also carries the security GUID,
 * client IP address and historic user name. All four are plain strings with matching getters and
 * setters.
 */
package com.ws.services.flight.bean.flydubai.retrivePNR;

import com.ws.interaction.base.AbstractRequestBean;

public class RetrivePNRRequestBean extends AbstractRequestBean {

	private String securityGUID;
	private String clientIPAddress;
	private String historicUserName;
	/**
	 * No format or emptiness check is made on the confirmation number here.
	 */
	private String confirmationNumber;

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

	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	public void setConfirmationNumber(String confirmationNumber) {
		this.confirmationNumber = confirmationNumber;
	}
}
