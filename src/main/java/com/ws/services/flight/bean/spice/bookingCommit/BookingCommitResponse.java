/*
 * Wraps a single BookingUpdateResponseData, which is the top of the nesting that runs through
 * Success down to PNRAmount.
 */
package com.ws.services.flight.bean.spice.bookingCommit;

public class BookingCommitResponse {
	private BookingUpdateResponseData BookingUpdateResponseData;

	public BookingUpdateResponseData getBookingUpdateResponseData() {
		return BookingUpdateResponseData;
	}

	public void setBookingUpdateResponseData(BookingUpdateResponseData bookingUpdateResponseData) {
		BookingUpdateResponseData = bookingUpdateResponseData;
	}

	@Override
	public String toString() {
		// String concatenation prints null when the field is unset, and otherwise uses the nested
		// object's own toString.
		return "ClassPojo [BookingUpdateResponseData = " + BookingUpdateResponseData + "]";
	}
}
