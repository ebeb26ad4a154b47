/*
 * Wraps a single PassengerTypeInfo reference without copying, so it shares that object with
 * whoever set it and prints through its toString.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PassengerTypeInfos {
	private PassengerTypeInfo PassengerTypeInfo;

	public PassengerTypeInfo getPassengerTypeInfo() {
		return PassengerTypeInfo;
	}

	public void setPassengerTypeInfo(PassengerTypeInfo PassengerTypeInfo) {
		this.PassengerTypeInfo = PassengerTypeInfo;
	}

	@Override
	public String toString() {
		return "ClassPojo [PassengerTypeInfo = " + PassengerTypeInfo + "]";
	}
}
