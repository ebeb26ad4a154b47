/*
 * Pairs a booking count with a cabin class, both kept as unparsed strings and null until set.
 */
package com.ws.newgal.flightsearch.test;

public class BookingCodeInfo {
	private String bookingCounts;
	private String cabinClass;
	public String getBookingCounts() {
		return bookingCounts;
	}
	public void setBookingCounts(String bookingCounts) {
		this.bookingCounts = bookingCounts;
	}
	public String getCabinClass() {
		return cabinClass;
	}
	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}
	@Override
	public String toString() {
		return "BookingCodeInfo [bookingCounts=" + bookingCounts + ", cabinClass=" + cabinClass + "]";
	}
	


}
