/*
 * Carries one passenger's name, type, title, reference and ticket number as plain strings for
 * Jackson 1.x binding, with no validation or derived values.
 */
package com.ws.services.flight.bean.flightsearch;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * JSON properties with no matching field are ignored instead of failing the bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PassengerSegmentTicketBean {
	private String firstName;
	private String lastName;
	/**
	 * Stored exactly as received; any value absent from the JSON stays null.
	 */
	private String passengerTattoRef;
	private String paxType;
	private String title;
	private String ticketNumber;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPassengerTattoRef() {
		return passengerTattoRef;
	}

	public void setPassengerTattoRef(String passengerTattoRef) {
		this.passengerTattoRef = passengerTattoRef;
	}

	public String getPaxType() {
		return paxType;
	}

	public void setPaxType(String paxType) {
		this.paxType = paxType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}
}
