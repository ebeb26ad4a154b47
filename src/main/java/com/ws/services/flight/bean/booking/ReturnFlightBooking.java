package com.ws.services.flight.bean.booking;

import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnFlightBooking {
	private String airlinePNR;
	private List<FlightLegs> legDetails;
	private String arrivalDate;
	private String arrivaltime;
	private String bookingDate;
	private String departureDate;
	private String departureTime;
	private String destination;
	private String destinationName;
	private FlightFare flightFare;
	private int noOfAdults;
	private int noOfChilds;
	private int noOfInfants;
	private String operatingCarrier;
	private String origin;
	private String originName;
	private String PNRPin;
	private List<Passenger> passengerList;
	private String serviceProvider;
	private double totalAmount;
	private double totalBaseAmount;
	private int totalJourneyDuration;
	private double totalTax;

	public String getAirlinePNR() {
		return airlinePNR;
	}

	public void setAirlinePNR(String airlinePNR) {
		this.airlinePNR = airlinePNR;
	}

	public List<FlightLegs> getLegDetails() {
		return legDetails;
	}

	public void setLegDetails(List<FlightLegs> legDetails) {
		this.legDetails = legDetails;
	}

	public String getArrivalDate() {
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate) {
		this.arrivalDate = arrivalDate;
	}

	public String getArrivaltime() {
		return arrivaltime;
	}

	public void setArrivaltime(String arrivaltime) {
		this.arrivaltime = arrivaltime;
	}

	public String getBookingDate() {
		return bookingDate;
	}

	public void setBookingDate(String bookingDate) {
		this.bookingDate = bookingDate;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	public FlightFare getFlightFare() {
		return flightFare;
	}

	public void setFlightFare(FlightFare flightFare) {
		this.flightFare = flightFare;
	}

	public int getNoOfAdults() {
		return noOfAdults;
	}

	public void setNoOfAdults(int noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public int getNoOfChilds() {
		return noOfChilds;
	}

	public void setNoOfChilds(int noOfChilds) {
		this.noOfChilds = noOfChilds;
	}

	public int getNoOfInfants() {
		return noOfInfants;
	}

	public void setNoOfInfants(int noOfInfants) {
		this.noOfInfants = noOfInfants;
	}

	public String getOperatingCarrier() {
		return operatingCarrier;
	}

	public void setOperatingCarrier(String operatingCarrier) {
		this.operatingCarrier = operatingCarrier;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public String getOriginName() {
		return originName;
	}

	public void setOriginName(String originName) {
		this.originName = originName;
	}

	public String getPNRPin() {
		return PNRPin;
	}

	public void setPNRPin(String PNRPin) {
		this.PNRPin = PNRPin;
	}

	public List<Passenger> getPassengerList() {
		return passengerList;
	}

	public void setPassengerList(List<Passenger> passengerList) {
		this.passengerList = passengerList;
	}

	public String getServiceProvider() {
		return serviceProvider;
	}

	public void setServiceProvider(String serviceProvider) {
		this.serviceProvider = serviceProvider;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalBaseAmount() {
		return totalBaseAmount;
	}

	public void setTotalBaseAmount(double totalBaseAmount) {
		this.totalBaseAmount = totalBaseAmount;
	}

	public int getTotalJourneyDuration() {
		return totalJourneyDuration;
	}

	public void setTotalJourneyDuration(int totalJourneyDuration) {
		this.totalJourneyDuration = totalJourneyDuration;
	}

	public double getTotalTax() {
		return totalTax;
	}

	public void setTotalTax(double totalTax) {
		this.totalTax = totalTax;
	}
}
