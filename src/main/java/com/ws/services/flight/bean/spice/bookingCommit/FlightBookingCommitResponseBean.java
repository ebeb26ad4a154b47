/*
 * Adds one BookingCommitResponse to the AbstractResponseBean base; unlike the nested beans, it
 * keeps a lowercase field and overrides no toString.
 */
package com.ws.services.flight.bean.spice.bookingCommit;

import com.ws.interaction.base.AbstractResponseBean;

public class FlightBookingCommitResponseBean extends AbstractResponseBean {
	private BookingCommitResponse bookingCommitResponse;

	public BookingCommitResponse getBookingCommitResponse() {
		return bookingCommitResponse;
	}

	public void setBookingCommitResponse(BookingCommitResponse bookingCommitResponse) {
		this.bookingCommitResponse = bookingCommitResponse;
	}
}
