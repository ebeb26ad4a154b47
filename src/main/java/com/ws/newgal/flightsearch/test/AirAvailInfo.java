/*
 * Groups one provider code with a list of BookingCodeInfo entries. The setter keeps the caller's
 * list reference, so later changes to that list show through the getter. The list stays null, not
 * empty, until set.
 */
package com.ws.newgal.flightsearch.test;

import java.util.List;

public class AirAvailInfo {

	private String providerCode;

	private List<BookingCodeInfo> bookingCodeInfo;
	
	public String getProviderCode() {
		return providerCode;
	}

	public void setProviderCode(String providerCode) {
		this.providerCode = providerCode;
	}

	public List<BookingCodeInfo> getBookingCodeInfo() {
		return bookingCodeInfo;
	}

	public void setBookingCodeInfo(List<BookingCodeInfo> bookingCodeInfo) {
		this.bookingCodeInfo = bookingCodeInfo;
	}

	@Override
	public String toString() {
		return "AirAvailInfo [providerCode=" + providerCode + ", bookingCodeInfo=" + bookingCodeInfo + "]";
	}
	
	
}
