/*
 * Response bean, extending AbstractResponseBean, that holds one GetBookingResponse, which in turn
 * holds a Booking.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

import com.ws.interaction.base.AbstractResponseBean;

public class FlightBookingRequiredResponseBean extends AbstractResponseBean {
	
	 private GetBookingResponse GetBookingResponse;

	public GetBookingResponse getGetBookingResponse() {
		return GetBookingResponse;
	}

	/**
	 * The parameter is lowercase, so the bare assignment writes the field. A parameter named
	 * GetBookingResponse would assign to itself.
	 */
	public void setGetBookingResponse(GetBookingResponse getBookingResponse) {
		GetBookingResponse = getBookingResponse;
	}
	 
	 
}
