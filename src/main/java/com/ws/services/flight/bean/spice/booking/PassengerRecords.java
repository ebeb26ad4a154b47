/*
 * Wraps Passenger objects as repeated PassengerRecord elements under a PassengerRecords root, so
 * JAXB can read or write the whole set.
 */
package com.ws.services.flight.bean.spice.booking;

import java.util.ArrayList;
import com.ws.services.flight.bean.booking.Passenger;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PassengerRecords")
@XmlAccessorType(XmlAccessType.FIELD)
public class PassengerRecords {
	@XmlElement(name = "PassengerRecord", nillable = true)
	private List<Passenger> passengerRecord;

	/**
	 * Creates the list on first access, so the result is never null. There is no setter, so
	 * passengers are added through this live list.
	 */
	public List<Passenger> getPassengerRecord() {
		if (this.passengerRecord == null) {
			this.passengerRecord = new ArrayList<>();
		}
		return this.passengerRecord;
	}
}
