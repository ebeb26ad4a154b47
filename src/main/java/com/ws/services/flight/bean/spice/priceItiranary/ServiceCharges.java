/*
 * Holds the booking service charges as a List. The getter returns the stored list itself and the
 * setter keeps the caller's reference, so a change made through either side is seen by both; a
 * null list prints as null in toString.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

import java.util.List;

public class ServiceCharges {
	private List<BookingServiceCharge> BookingServiceCharge;

	public List<com.ws.services.flight.bean.spice.priceItiranary.BookingServiceCharge> getBookingServiceCharge() {
		return BookingServiceCharge;
	}

	public void setBookingServiceCharge(List<com.ws.services.flight.bean.spice.priceItiranary.BookingServiceCharge> bookingServiceCharge) {
		BookingServiceCharge = bookingServiceCharge;
	}

	@Override
	public String toString() {
		return "ClassPojo [BookingServiceCharge = " + BookingServiceCharge + "]";
	}

}
