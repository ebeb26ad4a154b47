/*
 * Returns a list of EmergencyContactDetail entries together with an error message and a success
 * flag, with no logic joining them.
 */
package com.ws.services.hotel.bean;

import java.util.List;

import com.ws.interaction.base.AbstractResponseBean;

public class HotelEmergencyNumberResponseBean extends AbstractResponseBean {

	private List<EmergencyContactDetail> emergencyContactDetails;
	private String errorMsg;
	/**
	 * Defaults to false, so a bean that is never marked successful reads as failed even when the
	 * contact list is filled.
	 */
	private boolean success;

	public List<EmergencyContactDetail> getEmergencyContactDetails() {
		return emergencyContactDetails;
	}

	public void setEmergencyContactDetails(List<EmergencyContactDetail> emergencyContactDetails) {
		this.emergencyContactDetails = emergencyContactDetails;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
