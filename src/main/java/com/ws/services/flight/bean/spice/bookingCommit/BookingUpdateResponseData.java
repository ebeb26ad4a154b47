/*
 * Carries the outcome of a booking commit: warning, error and other-service text as plain Strings,
 * plus a Success holding the record locator and amounts. None of these is checked here, so callers
 * test each one for null.
 */
package com.ws.services.flight.bean.spice.bookingCommit;

public class BookingUpdateResponseData {
	private String OtherServiceInformations;

	private String Warning;

	/**
	 * The type is written fully qualified, and the field itself shares the simple name Success.
	 */
	private com.ws.services.flight.bean.spice.bookingCommit.Success Success;

	private String Error;

	public String getOtherServiceInformations() {
		return OtherServiceInformations;
	}

	public void setOtherServiceInformations(String otherServiceInformations) {
		OtherServiceInformations = otherServiceInformations;
	}

	public String getWarning() {
		return Warning;
	}

	public void setWarning(String warning) {
		Warning = warning;
	}

	public com.ws.services.flight.bean.spice.bookingCommit.Success getSuccess() {
		return Success;
	}

	public void setSuccess(com.ws.services.flight.bean.spice.bookingCommit.Success success) {
		Success = success;
	}

	public String getError() {
		return Error;
	}

	public void setError(String error) {
		Error = error;
	}

	@Override
	public String toString() {
		return "ClassPojo [OtherServiceInformations = " + OtherServiceInformations + ", Warning = " + Warning
				+ ", Success = " + Success + ", Error = " + Error + "]";
	}
}
