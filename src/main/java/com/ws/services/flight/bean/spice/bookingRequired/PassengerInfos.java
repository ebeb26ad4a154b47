/*
 * Wraps one PassengerInfo reference. The getter returns the very object last set, so edits made
 * through it change what this wrapper holds.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PassengerInfos {
	private PassengerInfo PassengerInfo;

	public PassengerInfo getPassengerInfo() {
		return PassengerInfo;
	}

	public void setPassengerInfo(PassengerInfo PassengerInfo) {
		this.PassengerInfo = PassengerInfo;
	}

	@Override
	public String toString() {
		return "ClassPojo [PassengerInfo = " + PassengerInfo + "]";
	}
}
