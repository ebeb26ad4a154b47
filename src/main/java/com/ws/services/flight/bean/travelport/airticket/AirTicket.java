/*
 * Holds the details of one issued air ticket as a mutable bean: reservation and supplier locator
 * codes, agency, agent and branch codes, the passenger list and address, fare, payment mode,
 * ticket and baggage. Every member is a plain field with a getter and setter, with no validation
 * or derived values. Any field stays null until it is set, and callers may fill and read the
 * fields in any order.
 */
package com.ws.services.flight.bean.travelport.airticket;

import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightFare;

import java.util.Date;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson 1.x skips JSON properties that have no matching property here instead of failing, so
 * payloads carrying extra fields still bind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)

public class AirTicket {
	
	private String iataNumber;
	
	private String reservationLocaterCode;
	
	private String agencyCode;
	
	private String agentCode;
	
	private String branchCode;
		
	/**
	 * The name is singular but the field holds a list; a JSON array maps onto it through
	 * setPassenger.
	 */
	private List<Passenger> passenger;
	
	private PassengerAddress address;
	
	/**
	 * Kept as a Date, while issueDate is a raw String; nothing in this class converts one into the
	 * other.
	 */
	private Date ticketDate;
					
	private String owningPCC;
			
	private FlightFare flightFare;
	
	private String issueDate;
	
	private String paymentMode;
	
	private String supplierCode;
	
	private String supplierLocatorCode;
	
	private Ticket ticket;
	
	private Baggage baggage;

	public String getIataNumber() {
		return iataNumber;
	}

	public void setIataNumber(String iataNumber) {
		this.iataNumber = iataNumber;
	}

	public String getReservationLocaterCode() {
		return reservationLocaterCode;
	}

	public void setReservationLocaterCode(String reservationLocaterCode) {
		this.reservationLocaterCode = reservationLocaterCode;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getAgentCode() {
		return agentCode;
	}

	public void setAgentCode(String agentCode) {
		this.agentCode = agentCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/**
	 * Returns the stored list itself, so changes made through the result change this ticket's
	 * passengers.
	 */
	public List<Passenger> getPassenger() {
		return passenger;
	}

	public void setPassenger(List<Passenger> passenger) {
		this.passenger = passenger;
	}

	public PassengerAddress getAddress() {
		return address;
	}

	public void setAddress(PassengerAddress address) {
		this.address = address;
	}

	public Date getTicketDate() {
		return ticketDate;
	}

	public void setTicketDate(Date ticketDate) {
		this.ticketDate = ticketDate;
	}

	public String getOwningPCC() {
		return owningPCC;
	}

	public void setOwningPCC(String owningPCC) {
		this.owningPCC = owningPCC;
	}

	public FlightFare getFlightFare() {
		return flightFare;
	}

	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * The parameter is named payment but fills paymentMode; the bean property name comes from the
	 * method name, not the parameter.
	 */
	public void setPaymentMode(String payment) {
		this.paymentMode = payment;
	}

	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	public String getSupplierLocatorCode() {
		return supplierLocatorCode;
	}

	public void setSupplierLocatorCode(String supplierLocatorCode) {
		this.supplierLocatorCode = supplierLocatorCode;
	}

	public Ticket getTicket() {
		return ticket;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	public Baggage getBaggage() {
		return baggage;
	}

	public void setBaggage(Baggage baggage) {
		this.baggage = baggage;
	}

}
