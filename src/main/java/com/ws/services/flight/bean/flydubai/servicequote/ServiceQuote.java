/*
 * Describes one service to be quoted for a flight. It holds a logical flight ID, departure date,
 * an airport code and a destination airport code, a service code, cabin, category, currency, UTC
 * offset, operating and marketing carriers, fare class, fare basis code and reservation channel.
 * All values except two are plain strings with no parsing or validation. The flight ID is an int
 * and the UTC offset a long, so both default to 0 rather than null when unset.
 */
package com.ws.services.flight.bean.flydubai.servicequote;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson ignores unrecognised JSON properties when building this object instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceQuote {

	/**
	 * As a primitive int, an absent value reads as 0, which cannot be told apart from a real ID of
	 * 0.
	 */
	private int logicalFlightID;
	/**
	 * The date is kept as text in whatever format the caller supplies, since nothing here parses
	 * it.
	 */
	private String departureDate;
	private String airportCode;
	private String serviceCode;
	private String cabin;
	private String category;
	private String currency;
	/**
	 * As a primitive long, an unset offset reads as 0, the same as a real zero offset.
	 */
	private long UTCOffset;
	private String operatingCarrierCode;
	private String marketingCarrierCode;
	private String fareClass;
	private String fareBasisCode;
	private String reservationChannel;
	private String destinationAirportCode;

	
	public int getLogicalFlightID() {
		return logicalFlightID;
	}



	public void setLogicalFlightID(int logicalFlightID) {
		this.logicalFlightID = logicalFlightID;
	}



	public String getDepartureDate() {
		return departureDate;
	}



	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}



	public String getAirportCode() {
		return airportCode;
	}



	public void setAirportCode(String airportCode) {
		this.airportCode = airportCode;
	}



	public String getServiceCode() {
		return serviceCode;
	}



	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}



	public String getCabin() {
		return cabin;
	}



	public void setCabin(String cabin) {
		this.cabin = cabin;
	}



	public String getCategory() {
		return category;
	}



	public void setCategory(String category) {
		this.category = category;
	}



	public String getCurrency() {
		return currency;
	}



	public void setCurrency(String currency) {
		this.currency = currency;
	}



	public long getUTCOffset() {
		return UTCOffset;
	}



	public void setUTCOffset(long uTCOffset) {
		UTCOffset = uTCOffset;
	}



	public String getOperatingCarrierCode() {
		return operatingCarrierCode;
	}



	public void setOperatingCarrierCode(String operatingCarrierCode) {
		this.operatingCarrierCode = operatingCarrierCode;
	}



	public String getMarketingCarrierCode() {
		return marketingCarrierCode;
	}



	public void setMarketingCarrierCode(String marketingCarrierCode) {
		this.marketingCarrierCode = marketingCarrierCode;
	}



	public String getFareClass() {
		return fareClass;
	}



	public void setFareClass(String fareClass) {
		this.fareClass = fareClass;
	}



	public String getFareBasisCode() {
		return fareBasisCode;
	}



	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}



	public String getReservationChannel() {
		return reservationChannel;
	}



	public void setReservationChannel(String reservationChannel) {
		this.reservationChannel = reservationChannel;
	}



	public String getDestinationAirportCode() {
		return destinationAirportCode;
	}



	public void setDestinationAirportCode(String destinationAirportCode) {
		this.destinationAirportCode = destinationAirportCode;
	}



	@Override
	public String toString() {
		// Prints every field, including the primitive ones as 0 when unset, so the output cannot
		// show which values were actually supplied.
		return "ServiceQuote [logicalFlightID=" + logicalFlightID + ", departureDate=" + departureDate
				+ ", airportCode=" + airportCode + ", serviceCode=" + serviceCode + ", cabin=" + cabin + ", category="
				+ category + ", currency=" + currency + ", UTCOffset=" + UTCOffset + ", operatingCarrierCode="
				+ operatingCarrierCode + ", marketingCarrierCode=" + marketingCarrierCode + ", fareClass=" + fareClass
				+ ", fareBasisCode=" + fareBasisCode + ", reservationChannel=" + reservationChannel
				+ ", destinationAirportCode=" + destinationAirportCode + "]";
	}

}
