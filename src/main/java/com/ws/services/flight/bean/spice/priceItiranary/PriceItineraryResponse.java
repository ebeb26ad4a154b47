/*
 * Top of the price-itinerary reply. It holds one Booking reference that can be set and read, and
 * toString prints it under a ClassPojo label.
 */
package com.ws.services.flight.bean.spice.priceItiranary;

public class PriceItineraryResponse {
	private Booking Booking;
	public Booking getBooking() {
		return Booking;
	}

	public void setBooking(Booking Booking) {
		this.Booking = Booking;
	}

	@Override
	public String toString() {
		return "ClassPojo [Booking = " + Booking + "]";
	}

}
