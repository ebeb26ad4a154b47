/*
 * Holds the string fields of a request that names a booking by spPNR and serviceProvider, together
 * with trip type, segment origin and destination, ticketPccId, fbBookingRefId and currency. Values
 * arrive through the setters or through Jackson 1.x (codehaus) deserialization. Nothing checks
 * them, so any field may be null.
 */
package com.ws.services.flight.bean.importpnr;

import com.ws.interaction.base.AbstractRequestBean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * ignoreUnknown = true lets Jackson read JSON that carries extra properties without failing; those
 * properties are dropped, not stored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ImportPNRServiceRequestBean extends AbstractRequestBean {

	/**
	 * No field has a default, so each one stays null until it is set or present in the incoming
	 * JSON.
	 */
	private String serviceProvider;
	private String tripType;
	private String spPNR;
	private String segmentOrigin;
	private String segmentDestination;
	private String ticketPccId;
	private String fbBookingRefId;
	private String currency;

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getFbBookingRefId() {
		return fbBookingRefId;
	}

	public void setFbBookingRefId(String fbBookingRefId) {
		this.fbBookingRefId = fbBookingRefId;
	}

	public String getTicketPccId() {
		return ticketPccId;
	}

	public void setTicketPccId(String ticketPccId) {
		this.ticketPccId = ticketPccId;
	}

	public String getSegmentOrigin() {
		return segmentOrigin;
	}

	public void setSegmentOrigin(String segmentOrigin) {
		this.segmentOrigin = segmentOrigin;
	}

	public String getSegmentDestination() {
		return segmentDestination;
	}

	public void setSegmentDestination(String segmentDestination) {
		this.segmentDestination = segmentDestination;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getSpPNR() {
		return spPNR;
	}

	public void setSpPNR(String spPNR) {
		this.spPNR = spPNR;
	}

	@Override
	public String toString() {
		// Prints all eight fields by name, with unset ones shown as "null". It does not call
		// super.toString(), so state held by AbstractRequestBean does not appear in the output.
		return "ImportPNRServiceRequestBean [serviceProvider=" + serviceProvider + ", tripType=" + tripType
				+ ", spPNR=" + spPNR + ", segmentOrigin=" + segmentOrigin + ", segmentDestination="
				+ segmentDestination + ", ticketPccId=" + ticketPccId + ", fbBookingRefId=" + fbBookingRefId
				+ ", currency=" + currency + "]";
	}

	
	
}
