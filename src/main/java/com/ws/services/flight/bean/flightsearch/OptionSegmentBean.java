/*
 * Holds one segment of a flight-search option as a mutable, Serializable bean. It carries origin
 * and destination codes, ids, cities and countries, the marketing and plating carriers, fare and
 * duration text, the flight legs, stop counts, cabin class, baggage allowances for each passenger
 * type, the airline PNR and the passenger segment ticket entries. Each accessor reads or writes
 * one field directly, with no validation or derivation, so values stay exactly as a caller or the
 * JSON mapper set them. toString renders most fields into one bracketed line.
 */
package com.ws.services.flight.bean.flightsearch;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With Jackson 1.x, ignoreUnknown makes deserialization skip JSON properties that match no setter
 * here instead of throwing. A payload with extra fields still maps, but a misspelled property name
 * is silently dropped for the same reason.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OptionSegmentBean implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes streams written with the old
     * value fail with InvalidClassException. The two List fields are serialized along with the
     * bean, so their elements must also be Serializable or writing fails with
     * NotSerializableException.
     */
    private static final long serialVersionUID = 2759369397735382771L;

    protected String origin;
    protected String destination;
    /**
     * Unlike most fields, originId and destinationId are private, so subclasses reach them only
     * through their accessors; toString leaves both out.
     */
    private String originId;
    private String destinationId;
    protected String originCity;
    protected String destinationCity;
    protected String originCountry;
    protected String destinationCountry;
    protected String marketingCarrier;
    protected String marketingCarrierName;
    protected String platingCarrier;
    protected String platingCarrierName;
    /**
     * Fare and duration are kept as raw strings; nothing here parses or checks them, so their
     * format is whatever the producer supplied.
     */
    protected String totalFare;
    protected String totalJourneyDuration;
    protected String onwardJourneyDate;
    protected String onwardJourney;
    /**
     * setFlightlegs stores the caller's list by reference and getFlightlegs returns it as-is, so
     * callers share and can mutate the same list; it is null until set.
     */
    protected List<FlightLegs> flightlegs;
    protected boolean segmentTicketed;
    protected String segmentNo;
    protected String segmentType;
    /**
     * Both counts start at 0 and change only through their setters; nothing in this class derives
     * them from flightlegs or keeps them in step with it.
     */
    protected int noOfConnectingPoints = 0;
    protected int noOfTotalStops = 0;
    protected String cabinClass;
    protected String displayOnlycabinClass;

    /**
     * False until set, and stored apart from the six baggage strings below, which are neither
     * cleared nor checked when it changes.
     */
    private boolean baggageAllowed = false;
    /**
     * The baggage strings and airlinePNR default to the empty string rather than null, so a fresh
     * bean prints and serializes them as empty text, while the other String fields start as null.
     */
    protected String adultCheckinBaggage = "";
    protected String adultHandBaggage = "";
    protected String childCheckinBaggage = "";
    protected String childHandBaggage = "";
    protected String infantCheckinBaggage = "";
    protected String infantHandBaggage = "";
    protected String airlinePNR = "";
    /**
     * Shared in the same way as flightlegs: the list passed to the setter is the one later
     * returned and printed by toString.
     */
    protected List<PassengerSegmentTicketBean> passengerSegmentTicketList;

    public List<PassengerSegmentTicketBean> getPassengerSegmentTicketList() {
	return passengerSegmentTicketList;
    }

    public void setPassengerSegmentTicketList(List<PassengerSegmentTicketBean> passengerSegmentTicketList) {
	this.passengerSegmentTicketList = passengerSegmentTicketList;
    }

    public String getAirlinePNR() {
	return airlinePNR;
    }

    public void setAirlinePNR(String airlinePNR) {
	this.airlinePNR = airlinePNR;
    }

    /**
     * The is-prefix exposes a boolean property named baggageAllowed to Jackson and other bean
     * tools; isSegmentTicketed works the same way.
     */
    public boolean isBaggageAllowed() {
	return baggageAllowed;
    }

    public void setBaggageAllowed(boolean baggageAllowed) {
	this.baggageAllowed = baggageAllowed;
    }

    public String getAdultCheckinBaggage() {
	return adultCheckinBaggage;
    }

    public void setAdultCheckinBaggage(String adultCheckinBaggage) {
	this.adultCheckinBaggage = adultCheckinBaggage;
    }

    public String getAdultHandBaggage() {
	return adultHandBaggage;
    }

    public void setAdultHandBaggage(String adultHandBaggage) {
	this.adultHandBaggage = adultHandBaggage;
    }

    public String getChildCheckinBaggage() {
	return childCheckinBaggage;
    }

    public void setChildCheckinBaggage(String childCheckinBaggage) {
	this.childCheckinBaggage = childCheckinBaggage;
    }

    public String getChildHandBaggage() {
	return childHandBaggage;
    }

    public void setChildHandBaggage(String childHandBaggage) {
	this.childHandBaggage = childHandBaggage;
    }

    public String getInfantCheckinBaggage() {
	return infantCheckinBaggage;
    }

    public void setInfantCheckinBaggage(String infantCheckinBaggage) {
	this.infantCheckinBaggage = infantCheckinBaggage;
    }

    public String getInfantHandBaggage() {
	return infantHandBaggage;
    }

    public void setInfantHandBaggage(String infantHandBaggage) {
	this.infantHandBaggage = infantHandBaggage;
    }

    /**
     * The JSON property name follows the accessor as displayOnlycabinClass with a lower-case c, so
     * with ignoreUnknown a payload spelled displayOnlyCabinClass is dropped without error.
     */
    public String getDisplayOnlycabinClass() {
	return displayOnlycabinClass;
    }

    public void setDisplayOnlycabinClass(String displayOnlycabinClass) {
	this.displayOnlycabinClass = displayOnlycabinClass;
    }

    public int getNoOfTotalStops() {
	return noOfTotalStops;
    }

    public void setNoOfTotalStops(int noOfTotalStops) {
	this.noOfTotalStops = noOfTotalStops;
    }

    public String getCabinClass() {
	return cabinClass;
    }

    public void setCabinClass(String cabinClass) {
	this.cabinClass = cabinClass;
    }

    public String getOriginCountry() {
	return originCountry;
    }

    public void setOriginCountry(String originCountry) {
	this.originCountry = originCountry;
    }

    public String getDestinationCountry() {
	return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
	this.destinationCountry = destinationCountry;
    }

    public String getOriginCity() {
	return originCity;
    }

    public void setOriginCity(String originCity) {
	this.originCity = originCity;
    }

    public String getDestinationCity() {
	return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
	this.destinationCity = destinationCity;
    }

    public String getOnwardJourney() {
	return onwardJourney;
    }

    public void setOnwardJourney(String onwardJourney) {
	this.onwardJourney = onwardJourney;
    }

    public int getNoOfConnectingPoints() {
	return noOfConnectingPoints;
    }

    public void setNoOfConnectingPoints(int noOfConnectingPoints) {
	this.noOfConnectingPoints = noOfConnectingPoints;
    }

    public boolean isSegmentTicketed() {
	return segmentTicketed;
    }

    public void setSegmentTicketed(boolean segmentTicketed) {
	this.segmentTicketed = segmentTicketed;
    }

    public String getSegmentNo() {
	return segmentNo;
    }

    public void setSegmentNo(String segmentNo) {
	this.segmentNo = segmentNo;
    }

    public String getSegmentType() {
	return segmentType;
    }

    public void setSegmentType(String segmentType) {
	this.segmentType = segmentType;
    }

    public String getMarketingCarrier() {
	return marketingCarrier;
    }

    public void setMarketingCarrier(String marketingCarrier) {
	this.marketingCarrier = marketingCarrier;
    }

    public String getOrigin() {
	return origin;
    }

    public void setOrigin(String origin) {
	this.origin = origin;
    }

    public String getDestination() {
	return destination;
    }

    public void setDestination(String destination) {
	this.destination = destination;
    }

    public List<FlightLegs> getFlightlegs() {
	return flightlegs;
    }

    public void setFlightlegs(List<FlightLegs> flightlegs) {
	this.flightlegs = flightlegs;
    }

    public String getTotalFare() {
	return totalFare;
    }

    public void setTotalFare(String totalFare) {
	this.totalFare = totalFare;
    }

    public String getTotalJourneyDuration() {
	return totalJourneyDuration;
    }

    public void setTotalJourneyDuration(String totalJourneyDuration) {
	this.totalJourneyDuration = totalJourneyDuration;
    }

    public String getOnwardJourneyDate() {
	return onwardJourneyDate;
    }

    public void setOnwardJourneyDate(String onwardJourneyDate) {
	this.onwardJourneyDate = onwardJourneyDate;
    }

    public String getMarketingCarrierName() {
	return marketingCarrierName;
    }

    public void setMarketingCarrierName(String marketingCarrierName) {
	this.marketingCarrierName = marketingCarrierName;
    }

    public String getPlatingCarrier() {
	return platingCarrier;
    }

    public void setPlatingCarrier(String platingCarrier) {
	this.platingCarrier = platingCarrier;
    }

    public String getPlatingCarrierName() {
	return platingCarrierName;
    }

    public void setPlatingCarrierName(String platingCarrierName) {
	this.platingCarrierName = platingCarrierName;
    }

    @Override
    public String toString() {
	StringBuilder builder = new StringBuilder();
	// Appends the fields one by one, and a null field appears as the text null. The two lists
	// render through their own toString, so the output grows with the number of legs and tickets.
	builder.append("OptionSegmentBean [origin=").append(origin).append(", destination=").append(destination)
		.append(", originCity=").append(originCity).append(", destinationCity=").append(destinationCity)
		.append(", originCountry=").append(originCountry).append(", destinationCountry=")
		.append(destinationCountry).append(", marketingCarrier=").append(marketingCarrier)
		.append(", marketingCarrierName=").append(marketingCarrierName).append(", platingCarrier=")
		.append(platingCarrier).append(", platingCarrierName=").append(platingCarrierName)
		.append(", totalFare=").append(totalFare).append(", totalJourneyDuration=")
		.append(totalJourneyDuration).append(", onwardJourneyDate=").append(onwardJourneyDate)
		.append(", onwardJourney=").append(onwardJourney).append(", flightlegs=").append(flightlegs)
		.append(", segmentTicketed=").append(segmentTicketed).append(", segmentNo=").append(segmentNo)
		.append(", segmentType=").append(segmentType).append(", noOfConnectingPoints=")
		.append(noOfConnectingPoints).append(", noOfTotalStops=").append(noOfTotalStops)
		.append(", cabinClass=").append(cabinClass).append(", displayOnlycabinClass=")
		.append(displayOnlycabinClass).append(", baggageAllowed=").append(baggageAllowed)
		.append(", adultCheckinBaggage=").append(adultCheckinBaggage).append(", adultHandBaggage=")
		.append(adultHandBaggage).append(", childCheckinBaggage=").append(childCheckinBaggage)
		.append(", childHandBaggage=").append(childHandBaggage).append(", infantCheckinBaggage=")
		.append(infantCheckinBaggage).append(", infantHandBaggage=").append(infantHandBaggage)
		.append(", airlinePNR=").append(airlinePNR).append(", passengerSegmentTicketList=")
		.append(passengerSegmentTicketList).append("]");
	return builder.toString();
    }

    public String getOriginId() {
	return originId;
    }

    public void setOriginId(String originId) {
	this.originId = originId;
    }

    public String getDestinationId() {
	return destinationId;
    }

    public void setDestinationId(String destinationId) {
	this.destinationId = destinationId;
    }

}
