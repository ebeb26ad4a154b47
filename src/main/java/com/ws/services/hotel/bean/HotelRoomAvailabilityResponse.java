/*
 * Holds one hotel room availability result as twelve String properties: the stay dates, a rate
 * key, the hotel's id, name, address, city and country, a size, a customer session id, check-in
 * instructions and a room count. Setters store values as given, without checks or conversion.
 */
package com.ws.services.hotel.bean;

public class HotelRoomAvailabilityResponse {
    /**
     * Arrival and departure dates are text; the class neither parses them nor checks that
     * departure follows arrival.
     */
    private String departureDate;
    /**
     * rateKey is copied in and out unchanged, so it keeps whatever form the source gave it.
     */
    private String rateKey;
    private String hotelId;
    private String hotelCity;
    private String size;
    private String hotelAddress;
    private String hotelName;
    /**
     * Stored as plain text with the hotel data, so every copy of this object carries the session
     * id.
     */
    private String customerSessionId;
    private String hotelCountry;
    private String arrivalDate;
    private String checkInInstructions;
    /**
     * A room count kept as a String; parsing is left to the caller, so a non-numeric value only
     * fails there.
     */
    private String numberOfRoomsRequested;
	
    public String getDepartureDate() {
		return departureDate;
	}
	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}
	public String getRateKey() {
		return rateKey;
	}
	public void setRateKey(String rateKey) {
		this.rateKey = rateKey;
	}
	public String getHotelId() {
		return hotelId;
	}
	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}
	public String getHotelCity() {
		return hotelCity;
	}
	public void setHotelCity(String hotelCity) {
		this.hotelCity = hotelCity;
	}
	public String getSize() {
		return size;
	}
	public void setSize(String size) {
		this.size = size;
	}
	public String getHotelAddress() {
		return hotelAddress;
	}
	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getCustomerSessionId() {
		return customerSessionId;
	}
	public void setCustomerSessionId(String customerSessionId) {
		this.customerSessionId = customerSessionId;
	}
	public String getHotelCountry() {
		return hotelCountry;
	}
	public void setHotelCountry(String hotelCountry) {
		this.hotelCountry = hotelCountry;
	}
	public String getArrivalDate() {
		return arrivalDate;
	}
	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}
	public String getCheckInInstructions() {
		return checkInInstructions;
	}
	public void setCheckInInstructions(String checkInInstructions) {
		this.checkInInstructions = checkInInstructions;
	}
	public String getNumberOfRoomsRequested() {
		return numberOfRoomsRequested;
	}
	public void setNumberOfRoomsRequested(String numberOfRoomsRequested) {
		this.numberOfRoomsRequested = numberOfRoomsRequested;
	}
	/**
	 * Prints all twelve fields, including customerSessionId, so any log of this object contains
	 * the session id.
	 */
	@Override
	public String toString() {
		return "HotelRoomAvailabilityResponse [departureDate=" + departureDate + ", rateKey=" + rateKey + ", hotelId="
				+ hotelId + ", hotelCity=" + hotelCity + ", size=" + size + ", hotelAddress=" + hotelAddress
				+ ", hotelName=" + hotelName + ", customerSessionId=" + customerSessionId + ", hotelCountry="
				+ hotelCountry + ", arrivalDate=" + arrivalDate + ", checkInInstructions=" + checkInInstructions
				+ ", numberOfRoomsRequested=" + numberOfRoomsRequested + "]";
	}
	

}
