/*
 * Holds four String properties for one program entry, with accessors that store and return the
 * values unchanged.
 */
package com.ws.services.flight.bean.spice.bookingRequired;

public class PassengerProgram {
	private String ProgramCode;

	private String State;

	/**
	 * ProgramNumber is text, so leading zeros, as in "007", survive and are part of the value.
	 */
	private String ProgramNumber;

	private String ProgramLevelCode;

	public String getProgramCode() {
		return ProgramCode;
	}

	public void setProgramCode(String ProgramCode) {
		this.ProgramCode = ProgramCode;
	}

	public String getState() {
		return State;
	}

	public void setState(String State) {
		this.State = State;
	}

	public String getProgramNumber() {
		return ProgramNumber;
	}

	public void setProgramNumber(String ProgramNumber) {
		this.ProgramNumber = ProgramNumber;
	}

	public String getProgramLevelCode() {
		return ProgramLevelCode;
	}

	public void setProgramLevelCode(String ProgramLevelCode) {
		this.ProgramLevelCode = ProgramLevelCode;
	}

	@Override
	public String toString() {
		// The output starts with the same ClassPojo label the sibling classes use.
		return "ClassPojo [ProgramCode = " + ProgramCode + ", State = " + State
				+ ", ProgramNumber = " + ProgramNumber
				+ ", ProgramLevelCode = " + ProgramLevelCode + "]";
	}
}
