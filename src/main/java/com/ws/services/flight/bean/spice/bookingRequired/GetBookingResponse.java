/*
 * Wraps one Booking behind getBooking and setBooking, and prints it through its own toString.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class GetBookingResponse {
	private Booking Booking;
	public Booking getBooking() {
		return Booking;
	}

	public void setBooking(Booking booking) {
		Booking = booking;
	}

	@Override
	public String toString() {
		return "GetBookingResponse [Booking=" + Booking + "]";
	}

}
