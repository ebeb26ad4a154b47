/*
 * Carries the inputs of a hotel details request as six String properties on top of
 * AbstractRequestBean. Each setter stores its argument unchanged without validation, so null or
 * empty values pass through to whoever reads the getters.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelDetailsRequestBean extends AbstractRequestBean {
	private String	resultIndex;
	private String	sessionId;
	private String	hotelcode;
	private String	requestID;
	private String	ratePlanCode;
	private String	agencyCode;

	public String getResultIndex() { return resultIndex; }

	public void setResultIndex(String resultIndex) { this.resultIndex = resultIndex; }

	public String getSessionId() { return sessionId; }

	public void setSessionId(String sessionId) { this.sessionId = sessionId; }

	public String getHotelcode() { return hotelcode; }

	public void setHotelcode(String hotelcode) { this.hotelcode = hotelcode; }

	public String getRequestID() {	return requestID; }

	public void setRequestID(String requestID) { this.requestID = requestID; }

	public String getRatePlanCode() { return ratePlanCode; }

	public void setRatePlanCode(String ratePlanCode) {	this.ratePlanCode = ratePlanCode; }

	public String getAgencyCode() { return agencyCode; }

	public void setAgencyCode(String agencyCode) {	this.agencyCode = agencyCode; }

	/**
	 * Only resultIndex, sessionId and hotelcode appear in this text, so requestID, ratePlanCode
	 * and agencyCode are absent from any log line built from it.
	 */
	@Override
	public String toString() {
		return "HotelDetailsRequestBean [resultIndex=" + resultIndex + ", sessionId=" + sessionId + ", hotelcode="
				+ hotelcode + "]";
	}

}
