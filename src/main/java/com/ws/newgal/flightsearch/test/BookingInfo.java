/*
 * One booking entry of a pricing: the booking code, count and cabin class, plus string references
 * to a fare and a segment. Values pass through the setters and getters unchanged.
 */
package com.ws.newgal.flightsearch.test;

public class BookingInfo {
	
	private String bookingCode;
	/**
	 * Kept as a string, so it must be parsed before any numeric comparison.
	 */
	private String bookingCount;
	private String cabinClass;
	/**
	 * Both references are held only as strings. Nothing in this class resolves them to objects, so
	 * matching them against the keys of other records is left to callers, and a reference with no
	 * match goes undetected here.
	 */
	private String fareInfoRef;
	private String segmentRef;
	
	
	public String getBookingCode() {
		return bookingCode;
	}
	public void setBookingCode(String bookingCode) {
		this.bookingCode = bookingCode;
	}
	public String getBookingCount() {
		return bookingCount;
	}
	public void setBookingCount(String bookingCount) {
		this.bookingCount = bookingCount;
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
	public String getSegmentRef() {
		return segmentRef;
	}
	public void setSegmentRef(String segmentRef) {
		this.segmentRef = segmentRef;
	}
	
	
	@Override
	public String toString() {
		return "BookingInfo [bookingCode=" + bookingCode + ", bookingCount=" + bookingCount
				+ ", cabinClass=" + cabinClass + ", fareInfoRef=" + fareInfoRef
				+ ", segmentRef=" + segmentRef + "]";
	}
	
	
	

}
