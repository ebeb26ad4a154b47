/*
 * Holds the inputs of a request to modify a booking's cost as six String properties on top of
 * AbstractRequestBean, with getters and setters that store and return values unchanged.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelModifyBookingCostReqBean extends AbstractRequestBean{
	
	private String requestID;
	/**
	 * Date-times and dates are kept as text, so their format is whatever the caller sets; nothing
	 * here parses or checks them.
	 */
	private String requestDateTime;
	/**
	 * A count held as a String; any arithmetic on it needs parsing by the caller.
	 */
	private String noOfNights;
	private String immediateConfirmationReq;
	private String tourReference;
	private String checkInDate;
	
	
	public String getRequestID() {
		return requestID;
	}
	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}
	public String getRequestDateTime() {
		return requestDateTime;
	}
	public void setRequestDateTime(String requestDateTime) {
		this.requestDateTime = requestDateTime;
	}
	
	public String getNoOfNights() {
		return noOfNights;
	}
	public void setNoOfNights(String noOfNights) {
		this.noOfNights = noOfNights;
	}
	public String getImmediateConfirmationReq() {
		return immediateConfirmationReq;
	}
	public void setImmediateConfirmationReq(String immediateConfirmationReq) {
		this.immediateConfirmationReq = immediateConfirmationReq;
	}
	public String getTourReference() {
		return tourReference;
	}
	public void setTourReference(String tourReference) {
		this.tourReference = tourReference;
	}
	public String getCheckInDate() {
		return checkInDate;
	}
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

}
