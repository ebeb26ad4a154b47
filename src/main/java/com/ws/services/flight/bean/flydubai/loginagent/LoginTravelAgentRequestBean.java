/*
 * Holds the four credential and identity strings of a travel agent login request on top of the
 * shared request base type, with plain accessors and no validation.
 */
package com.ws.services.flight.bean.flydubai.loginagent;

import com.ws.interaction.base.AbstractRequestBean;

public class LoginTravelAgentRequestBean extends AbstractRequestBean {

	private String securityToken;
	/**
	 * The all-capitals field name yields the accessors getIATANumber and setIATANumber.
	 */
	private String IATANumber;
	private String userName;
	private String password;

	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getIATANumber() {
		return IATANumber;
	}

	public void setIATANumber(String IATANumber) {
		this.IATANumber = IATANumber;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
