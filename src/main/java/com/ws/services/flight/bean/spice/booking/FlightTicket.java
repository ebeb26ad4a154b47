/*
 * Maps one FlightTicket XML element that ties a ticket number to a passenger id, a sector number
 * and a trip number. JAXB reads and writes the annotated fields directly, and the getters and
 * setters serve Java callers.
 */
package com.ws.services.flight.bean.spice.booking;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "FlightTicket")
@XmlAccessorType(XmlAccessType.FIELD)
public class FlightTicket {
	@XmlElement(name = "Paxid")
	private String paxid;
	/**
	 * sectorNumber and tripNumber are primitive ints, so a missing element leaves them at 0, which
	 * callers cannot tell apart from a real zero.
	 */
	@XmlElement(name = "SectorNumber")
	private int sectorNumber;
	@XmlElement(name = "TripNumber")
	private int tripNumber;
	@XmlElement(name = "TicketNumber")
	private String ticketNumber;

	public String getPaxid() {
		return paxid;
	}

	public void setPaxid(String paxid) {
		this.paxid = paxid;
	}

	public int getSectorNumber() {
		return sectorNumber;
	}

	public void setSectorNumber(int sectorNumber) {
		this.sectorNumber = sectorNumber;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public int getTripNumber() {
		return tripNumber;
	}

	public void setTripNumber(int tripNumber) {
		this.tripNumber = tripNumber;
	}

}
