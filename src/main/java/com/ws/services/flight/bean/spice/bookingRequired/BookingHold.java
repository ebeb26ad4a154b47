/*
 * Holds a booking hold's date-time and state as raw Strings; no date parsing or state check
 * happens here, so callers interpret both.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class BookingHold {
	private String HoldDateTime;

	private String State;

	public String getHoldDateTime() {
		return HoldDateTime;
	}

	public void setHoldDateTime(String HoldDateTime) {
		this.HoldDateTime = HoldDateTime;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	@Override
	public String toString() {
		return "ClassPojo [HoldDateTime = " + HoldDateTime + ", State = " + State + "]";
	}
}
