/*
 * Carries the logon ID, password and carrier codes for a security-token request, on top of
 * whatever AbstractRequestBean supplies. The setters copy lowercase parameters into capitalised
 * fields.
 */
package com.ws.services.flight.bean.flydubai.retrievetoken;

import com.ws.interaction.base.AbstractRequestBean;

public class RetrieveSecurityTokenRequestBean  extends AbstractRequestBean{

	private String LogonID;
	private String Password;
	/**
	 * The field shares its name with its type; inside this class, the bare name used in an
	 * expression means the field.
	 */
	private CarrierCodes CarrierCodes;
	public String getLogonID() {
		return LogonID;
	}
	public void setLogonID(String logonID) {
		LogonID = logonID;
	}
	public String getPassword() {
		return Password;
	}
	public void setPassword(String password) {
		Password = password;
	}
	public CarrierCodes getCarrierCodes() {
		return CarrierCodes;
	}
	public void setCarrierCodes(CarrierCodes carrierCodes) {
		CarrierCodes = carrierCodes;
	}
	@Override
	public String toString() {
		return "ClassPojo [LogonID = " + LogonID + ", Password = " + Password + ", CarrierCodes = " + CarrierCodes
				+ "]";
	}



}
