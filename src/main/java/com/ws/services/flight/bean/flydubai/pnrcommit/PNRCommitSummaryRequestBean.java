/*
 * Carries the inputs for a PNR commit summary call as plain mutable properties: a security GUID,
 * client IP address, historic user name, action type, reservation details and a list of carrier
 * codes. Nothing is validated or defaulted, so each field stays null until its setter runs.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

public class PNRCommitSummaryRequestBean extends AbstractRequestBean {

	private String securityGUID;
	private String clientIPAddress;
	private String historicUserName;
	private String actionType;
	private ReservationInfo reservationInfo;
	/**
	 * The setter keeps the given list reference and the getter returns that same list, so edits
	 * made through either one change this bean's contents.
	 */
	private List<CarrierCode> careerCodes;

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

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public ReservationInfo getReservationInfo() {
		return reservationInfo;
	}

	public void setReservationInfo(ReservationInfo reservationInfo) {
		this.reservationInfo = reservationInfo;
	}

	public List<CarrierCode> getCareerCodes() {
		return careerCodes;
	}

	public void setCareerCodes(List<CarrierCode> careerCodes) {
		this.careerCodes = careerCodes;
	}

	@Override
	public String toString() {
		// Nested values print through their own toString, and any unset field appears as the text
		// null.
		return "PNRCommitSummaryRequestBean [securityGUID=" + securityGUID + ", clientIPAddress=" + clientIPAddress
				+ ", historicUserName=" + historicUserName + ", actionType=" + actionType + ", reservationInfo="
				+ reservationInfo + ", careerCodes=" + careerCodes + "]";
	}

}
