/*
 * Carries one flight segment as a JAXB-mapped bean. An unmarshaller fills it through the setters,
 * and the annotated getters supply the XML element names used when reading or writing. Every value
 * is kept exactly as received: dates, times, identifiers and terminals stay strings, and nothing
 * is parsed, checked or defaulted, so any field that was never set reads as null. Customer entries
 * nest as an array of Customer beans. toString renders every field, including that array, as one
 * debug line.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.math.BigDecimal;
import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PhysicalFlight")
public class PhysicalFlight {

	private String key;
	private String recordNumber;
	private String destinationDefaultTerminal;
	/**
	 * Both flight IDs are held as text here, while Seat stores the same IDs as int, so matching a
	 * Seat to this flight needs a conversion on one side.
	 */
	private String physicalFlightID;
	private String logicalFlightID;
	private String carrierCode;
	private String carrierName;
	private String flightNumber;
	/**
	 * Flight order is text, so sorting by it is lexical: "10" comes before "2" unless a caller
	 * parses it to a number first.
	 */
	private String flightOrder;
	/**
	 * The departure date is stored in whatever format the XML carries, and so are the departure
	 * and arrival times below; date or time arithmetic needs a caller to parse them first.
	 */
	private String departureDate;
	private String origin;
	private String originDefaultTerminal;
	private String originName;
	private String destination;
	private String destinationName;
	private String originMetroGroup;
	private String destinationMetroGroup;
	private String sellingCarrier;
	private String operatingCarrier;
	private String operatingFlightNumber;
	private String departureTime;
	private String arrivaltime;
	/**
	 * Duration and total weight are BigDecimal values, which keep the decimal text from the XML
	 * without binary rounding; this class fixes no unit for either.
	 */
	private BigDecimal flightDuration;
	private String trip;
	private String gate;
	private BigDecimal totalWeight;
	private String UIDisplayValue;
	/**
	 * This is the Boolean wrapper rather than boolean, so a missing Active element leaves null,
	 * which is distinct from false; unboxing that null into a boolean throws NullPointerException.
	 */
	private java.lang.Boolean active;
	/**
	 * Stays null until a setter or the unmarshaller assigns it, so callers should check for null
	 * before iterating.
	 */
	private Customer[] customers;
	/**
	 * These terminals are kept separately from originDefaultTerminal and
	 * destinationDefaultTerminal; nothing here falls back from one to the other when a value is
	 * null.
	 */
	private String fromTerminal;
	private String toTerminal;
	private String airCraftType;
	private String airCraftDescription;

	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "RecordNumber")
	public String getRecordNumber() {
		return recordNumber;
	}

	public void setRecordNumber(String recordNumber) {
		this.recordNumber = recordNumber;
	}

	@XmlElement(name = "DestinationDefaultTerminal")
	public String getDestinationDefaultTerminal() {
		return destinationDefaultTerminal;
	}

	public void setDestinationDefaultTerminal(String destinationDefaultTerminal) {
		this.destinationDefaultTerminal = destinationDefaultTerminal;
	}

	@XmlElement(name = "PhysicalFlightID")
	public String getPhysicalFlightID() {
		return physicalFlightID;
	}

	public void setPhysicalFlightID(String physicalFlightID) {
		this.physicalFlightID = physicalFlightID;
	}

	@XmlElement(name = "LogicalFlightID")
	public String getLogicalFlightID() {
		return logicalFlightID;
	}

	public void setLogicalFlightID(String logicalFlightID) {
		this.logicalFlightID = logicalFlightID;
	}

	@XmlElement(name = "CarrierCode")
	public String getCarrierCode() {
		return carrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}

	@XmlElement(name = "CarrierName")
	public String getCarrierName() {
		return carrierName;
	}

	public void setCarrierName(String carrierName) {
		this.carrierName = carrierName;
	}

	@XmlElement(name = "FlightNumber")
	public String getFlightNumber() {
		return flightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		this.flightNumber = flightNumber;
	}

	@XmlElement(name = "FlightOrder")
	public String getFlightOrder() {
		return flightOrder;
	}

	public void setFlightOrder(String flightOrder) {
		this.flightOrder = flightOrder;
	}

	@XmlElement(name = "DepartureDate")
	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	@XmlElement(name = "Origin")
	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	@XmlElement(name = "OriginDefaultTerminal")
	public String getOriginDefaultTerminal() {
		return originDefaultTerminal;
	}

	public void setOriginDefaultTerminal(String originDefaultTerminal) {
		this.originDefaultTerminal = originDefaultTerminal;
	}

	@XmlElement(name = "OriginName")
	public String getOriginName() {
		return originName;
	}

	public void setOriginName(String originName) {
		this.originName = originName;
	}

	@XmlElement(name = "Destination")
	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	@XmlElement(name = "DestinationName")
	public String getDestinationName() {
		return destinationName;
	}

	public void setDestinationName(String destinationName) {
		this.destinationName = destinationName;
	}

	@XmlElement(name = "OriginMetroGroup")
	public String getOriginMetroGroup() {
		return originMetroGroup;
	}

	public void setOriginMetroGroup(String originMetroGroup) {
		this.originMetroGroup = originMetroGroup;
	}

	@XmlElement(name = "DestinationMetroGroup")
	public String getDestinationMetroGroup() {
		return destinationMetroGroup;
	}

	public void setDestinationMetroGroup(String destinationMetroGroup) {
		this.destinationMetroGroup = destinationMetroGroup;
	}

	@XmlElement(name = "SellingCarrier")
	public String getSellingCarrier() {
		return sellingCarrier;
	}

	public void setSellingCarrier(String sellingCarrier) {
		this.sellingCarrier = sellingCarrier;
	}

	@XmlElement(name = "OperatingCarrier")
	public String getOperatingCarrier() {
		return operatingCarrier;
	}

	public void setOperatingCarrier(String operatingCarrier) {
		this.operatingCarrier = operatingCarrier;
	}

	@XmlElement(name = "OperatingFlightNumber")
	public String getOperatingFlightNumber() {
		return operatingFlightNumber;
	}

	public void setOperatingFlightNumber(String operatingFlightNumber) {
		this.operatingFlightNumber = operatingFlightNumber;
	}

	@XmlElement(name = "DepartureTime")
	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	/**
	 * The element name is Arrivaltime, with a lowercase t, and XML names are case-sensitive, so
	 * incoming XML must use exactly this spelling to fill the field.
	 */
	@XmlElement(name = "Arrivaltime")
	public String getArrivaltime() {
		return arrivaltime;
	}

	public void setArrivaltime(String arrivaltime) {
		this.arrivaltime = arrivaltime;
	}

	@XmlElement(name = "FlightDuration")
	public BigDecimal getFlightDuration() {
		return flightDuration;
	}

	public void setFlightDuration(BigDecimal flightDuration) {
		this.flightDuration = flightDuration;
	}

	@XmlElement(name = "Trip")
	public String getTrip() {
		return trip;
	}

	public void setTrip(String trip) {
		this.trip = trip;
	}

	@XmlElement(name = "Gate")
	public String getGate() {
		return gate;
	}

	public void setGate(String gate) {
		this.gate = gate;
	}

	@XmlElement(name = "TotalWeight")
	public BigDecimal getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(BigDecimal totalWeight) {
		this.totalWeight = totalWeight;
	}

	@XmlElement(name = "UIDisplayValue")
	public String getUIDisplayValue() {
		return UIDisplayValue;
	}

	/**
	 * Assigns the capitalised field without "this.". This works because the parameter differs from
	 * the field only in the case of its first letter, so the two names do not clash.
	 */
	public void setUIDisplayValue(String uIDisplayValue) {
		UIDisplayValue = uIDisplayValue;
	}

	@XmlElement(name = "Active")
	public java.lang.Boolean getActive() {
		return active;
	}

	public void setActive(java.lang.Boolean active) {
		this.active = active;
	}

	/**
	 * There is no wrapper annotation, so each array entry maps to its own repeated Customers
	 * element directly inside PhysicalFlight, not to one container element holding them all.
	 */
	@XmlElement(name = "Customers")
	public Customer[] getCustomers() {
		return customers;
	}

	public void setCustomers(Customer[] customers) {
		this.customers = customers;
	}

	@XmlElement(name = "FromTerminal")
	public String getFromTerminal() {
		return fromTerminal;
	}

	public void setFromTerminal(String fromTerminal) {
		this.fromTerminal = fromTerminal;
	}

	@XmlElement(name = "ToTerminal")
	public String getToTerminal() {
		return toTerminal;
	}

	public void setToTerminal(String toTerminal) {
		this.toTerminal = toTerminal;
	}

	@XmlElement(name = "AirCraftType")
	public String getAirCraftType() {
		return airCraftType;
	}

	public void setAirCraftType(String airCraftType) {
		this.airCraftType = airCraftType;
	}

	/**
	 * Maps to the CraftDescription element, not AirCraftDescription, so the tag and the property
	 * name differ; incoming XML must use CraftDescription for this field to be filled.
	 */
	@XmlElement(name = "CraftDescription")
	public String getAirCraftDescription() {
		return airCraftDescription;
	}

	public void setAirCraftDescription(String airCraftDescription) {
		this.airCraftDescription = airCraftDescription;
	}

	@Override
	public java.lang.String toString() {
		// Builds the debug text field by field in declaration order. A null field prints as the
		// word null, because StringBuilder.append writes "null" for a null reference.
		StringBuilder builder = new StringBuilder();
		builder.append("PhysicalFlight [key=");
		builder.append(key);
		builder.append(", recordNumber=");
		builder.append(recordNumber);
		builder.append(", destinationDefaultTerminal=");
		builder.append(destinationDefaultTerminal);
		builder.append(", physicalFlightID=");
		builder.append(physicalFlightID);
		builder.append(", logicalFlightID=");
		builder.append(logicalFlightID);
		builder.append(", carrierCode=");
		builder.append(carrierCode);
		builder.append(", carrierName=");
		builder.append(carrierName);
		builder.append(", flightNumber=");
		builder.append(flightNumber);
		builder.append(", flightOrder=");
		builder.append(flightOrder);
		builder.append(", departureDate=");
		builder.append(departureDate);
		builder.append(", origin=");
		builder.append(origin);
		builder.append(", originDefaultTerminal=");
		builder.append(originDefaultTerminal);
		builder.append(", originName=");
		builder.append(originName);
		builder.append(", destination=");
		builder.append(destination);
		builder.append(", destinationName=");
		builder.append(destinationName);
		builder.append(", originMetroGroup=");
		builder.append(originMetroGroup);
		builder.append(", destinationMetroGroup=");
		builder.append(destinationMetroGroup);
		builder.append(", sellingCarrier=");
		builder.append(sellingCarrier);
		builder.append(", operatingCarrier=");
		builder.append(operatingCarrier);
		builder.append(", operatingFlightNumber=");
		builder.append(operatingFlightNumber);
		builder.append(", departureTime=");
		builder.append(departureTime);
		builder.append(", arrivaltime=");
		builder.append(arrivaltime);
		builder.append(", flightDuration=");
		builder.append(flightDuration);
		builder.append(", trip=");
		builder.append(trip);
		builder.append(", gate=");
		builder.append(gate);
		builder.append(", totalWeight=");
		builder.append(totalWeight);
		builder.append(", UIDisplayValue=");
		builder.append(UIDisplayValue);
		builder.append(", active=");
		builder.append(active);
		builder.append(", customers=");
		// Arrays.toString prints null for a null array, and otherwise prints each Customer's own
		// toString inside brackets, so this part grows with the number of customers.
		builder.append(Arrays.toString(customers));
		builder.append(", fromTerminal=");
		builder.append(fromTerminal);
		builder.append(", toTerminal=");
		builder.append(toTerminal);
		builder.append(", airCraftType=");
		builder.append(airCraftType);
		builder.append(", airCraftDescription=");
		builder.append(airCraftDescription);
		builder.append("]");
		return builder.toString();
	}

}
