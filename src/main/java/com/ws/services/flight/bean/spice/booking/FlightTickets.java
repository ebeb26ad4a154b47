/*
 * Wraps a list of FlightTicket entries as repeated FlightTicket elements under a FlightTickets
 * root for JAXB.
 */
package com.ws.services.flight.bean.spice.booking;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FlightTickets")
@XmlAccessorType(XmlAccessType.FIELD)
public class FlightTickets {
	@XmlElement(name = "FlightTicket", nillable = true)
	private List<FlightTicket> flightTicket;

	/**
	 * Creates the list on first access, so callers never get null. With no setter, tickets are
	 * added through the returned live list.
	 */
	public List<FlightTicket> getFlightTicket() {
		if (this.flightTicket == null) {
			this.flightTicket = new ArrayList<>();
		}
		return this.flightTicket;
	}
}
