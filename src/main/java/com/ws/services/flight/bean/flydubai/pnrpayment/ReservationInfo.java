/*
 * Pairs a SeriesNumber with a ConfirmationNumber in a plain holder. It has no JAXB annotations, so
 * it is filled only through its setters and prints both values with toString.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

public class ReservationInfo {
	private String SeriesNumber;
	private String ConfirmationNumber;

	public String getSeriesNumber() {
		return SeriesNumber;
	}

	public void setSeriesNumber(String seriesNumber) {
		SeriesNumber = seriesNumber;
	}

	public String getConfirmationNumber() {
		return ConfirmationNumber;
	}

	public void setConfirmationNumber(String confirmationNumber) {
		ConfirmationNumber = confirmationNumber;
	}

	@Override
	public String toString() {
		return "ReservationInfo [SeriesNumber=" + SeriesNumber + ", ConfirmationNumber=" + ConfirmationNumber + "]";
	}

}
