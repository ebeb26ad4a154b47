/*
 * Holds a PaxType, a State and a DOB as Strings with plain accessors.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PassengerTypeInfo {
	private String PaxType;

	private String State;

	/**
	 * Stored as text with no date format parsed or checked, so any string is accepted.
	 */
	private String DOB;

	public String getPaxType() {
		return PaxType;
	}

	public void setPaxType(String PaxType) {
		this.PaxType = PaxType;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getDOB() {
		return DOB;
	}

	public void setDOB(String DOB) {
		this.DOB = DOB;
	}

	@Override
	public String toString() {
		return "ClassPojo [PaxType = " + PaxType + ", State = " + State
				+ ", DOB = " + DOB + "]";
	}
}
