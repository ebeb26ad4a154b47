/*
 * Holds the GdsPnr, AirlinePnr, BookingStatus and CabinClass strings of one booked flight record.
 */
package com.ws.services.flight.bean.spice.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * With FIELD access, JAXB binds the private fields directly, so XML element names follow the
 * capitalised field names as written, not the getter names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FlightRecordBean {

	private String GdsPnr;
	private String AirlinePnr;
	private String BookingStatus;
	private String CabinClass;

	public String getCabinClass() {
		return CabinClass;
	}

	public void setCabinClass(String cabinClass) {
		CabinClass = cabinClass;
	}

	public String getBookingStatus() {
		return BookingStatus;
	}

	public void setBookingStatus(String bookingStatus) {
		BookingStatus = bookingStatus;
	}

	public String getAirlinePnr() {
		return AirlinePnr;
	}

	public void setAirlinePnr(String airlinePnr) {
		AirlinePnr = airlinePnr;
	}

	public String getGdsPnr() {
		return GdsPnr;
	}

	public void setGdsPnr(String gdsPnr) {
		GdsPnr = gdsPnr;
	}

}
