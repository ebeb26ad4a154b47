/*
 * Carries the result of retrieving a ticket: transaction id, locator codes, provider reservation
 * reference, owning PCC, ticket number, fare, remark, agency history, payment mode, creation date
 * and supplier codes. Fields mix capitalised and lower-case names, but the getters and setters
 * follow ordinary bean naming, so bean introspection takes property names from the methods.
 * Nothing is validated, parsed or derived, and unset fields stay null.
 */
package com.ws.services.flight.bean.travelport.retrieveticket;

import com.ws.services.flight.bean.flightsearch.FlightFare;

import java.util.List;

public class TicketRetreive {
	
	private String TransactionId;
	
	private String LocatorCode;
	
	private String ProviderReservationInfoRef;
	
	private String reservationType;
	
	private String OwningPCC;
		
	/**
	 * Holds the ticket number as a single String, unlike AirTicket, which holds a Ticket object.
	 */
	private String ticketNumber;
			
	private FlightFare flightFare;
	
	private String GeneralRemark;
	
	/**
	 * Holds one AgencyInfo per recorded agency action; the getter hands back this same list, so
	 * edits through it change this object.
	 */
	private List<AgencyInfo> agencyInfo;
	
	private String paymentMode;
	
	/**
	 * Kept as a raw String, so any ordering by date needs parsing by the caller.
	 */
	private String CreateDate;
	
	private String supplierCode;
	
	private String supplierLocatorCode;
	
	

	
	

	public String getTransactionId() {
		return TransactionId;
	}

	/**
	 * Plain assignment to the capitalised field, which the lower-case parameter does not shadow.
	 */
	public void setTransactionId(String transactionId) {
		TransactionId = transactionId;
	}

	public String getLocatorCode() {
		return LocatorCode;
	}

	public void setLocatorCode(String locatorCode) {
		LocatorCode = locatorCode;
	}

	public String getProviderReservationInfoRef() {
		return ProviderReservationInfoRef;
	}

	public void setProviderReservationInfoRef(String providerReservationInfoRef) {
		ProviderReservationInfoRef = providerReservationInfoRef;
	}

	public String getReservationType() {
		return reservationType;
	}

	public void setReservationType(String reservationType) {
		this.reservationType = reservationType;
	}

	public String getOwningPCC() {
		return OwningPCC;
	}

	public void setOwningPCC(String owningPCC) {
		OwningPCC = owningPCC;
	}

	public String getTicketNumber() {
		return ticketNumber;
	}

	public void setTicketNumber(String ticketNumber) {
		this.ticketNumber = ticketNumber;
	}

	public FlightFare getFlightFare() {
		return flightFare;
	}

	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}

	

	public String getGeneralRemark() {
		return GeneralRemark;
	}

	public void setGeneralRemark(String generalRemark) {
		GeneralRemark = generalRemark;
	}

	public List<AgencyInfo> getAgencyInfo() {
		return agencyInfo;
	}

	public void setAgencyInfo(List<AgencyInfo> agencyInfo) {
		this.agencyInfo = agencyInfo;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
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
	
	
}
