/*
 * Request bean, extending AbstractRequestBean, that carries three strings for a booking lookup: a
 * getBookingBy value, a record locator and a signature.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

import com.ws.interaction.base.AbstractRequestBean;

public class FlightBookingRequiredRequestBean extends AbstractRequestBean {
	
	 private String getBookingBy;
    private String recordLocator;
	 private String signature;

	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
    
	/**
	 * Because the field is named getBookingBy, the usual get/set naming pattern gives the doubled
	 * accessor names getGetBookingBy and setGetBookingBy.
	 */
	public String getGetBookingBy() {
		return getBookingBy;
	}
	public void setGetBookingBy(String getBookingBy) {
		this.getBookingBy = getBookingBy;
	}
	public String getRecordLocator() {
		return recordLocator;
	}
	public void setRecordLocator(String recordLocator) {
		this.recordLocator = recordLocator;
	}
 
	 
	 
}
