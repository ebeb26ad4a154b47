/*
 * Holds booking data as plain Strings: a segment reference and a fare info reference sit beside a
 * booking code and a cabin class.
 */
package com.ws.newgal.fare.test;

public class BookingInfo {
	/**
	 * The reference is held as text only, and nothing in this class checks that a matching segment
	 * key exists.
	 */
	private String segmentRef;
	private String bookingCode;
	private String cabinClass;
	private String fareInfoRef;

	public String getSegmentRef() {
		return segmentRef;
	}

	public void setSegmentRef(String segmentRef) {
		this.segmentRef = segmentRef;
	}

	public String getBookingCode() {
		return bookingCode;
	}

	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}

	public String getCabinClass() {
		return cabinClass;
	}

	public void setCabinClass(String cabinClass) {
		this.cabinClass = cabinClass;
	}

	public String getFareInfoRef() {
		return fareInfoRef;
	}

	public void setFareInfoRef(String fareInfoRef) {
		this.fareInfoRef = fareInfoRef;
	}

	@Override
	public String toString() {
		return "BookingInfo [segmentRef=" + segmentRef + ", bookingCode="
				+ bookingCode + ", cabinClass=" + cabinClass
				+ ", fareInfoRef=" + fareInfoRef + "]";
	}

}
