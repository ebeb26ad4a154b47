/*
 * Holds one physical flight leg read from XML: carrier, flight numbers, terminals, gate, times,
 * order and weight as text, plus a nested Customers object. JAXB binds each field to the child
 * element of the same exact name, since field access is set, and leaves a field null when its
 * element is absent. Legs reach a logical flight through PhysicalFlights, and each leg carries its
 * own LogicalFlightID string, but no code here checks that it matches the parent's. Nothing is
 * parsed or validated; toString dumps every field, nested object included.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PhysicalFlight")
@XmlAccessorType(XmlAccessType.FIELD)
public class PhysicalFlight {
	/**
	 * Field names double as element names, so their spelling and case must match the input
	 * exactly.
	 */
	@XmlElement
	private String RecordNumber;
	/**
	 * Nested object filled from the Customers element; null if that element is missing.
	 */
	@XmlElement
	private Customers Customers;
	@XmlElement
	private String Key;
	@XmlElement
	private String ToTerminal;
	@XmlElement
	private String CarrierName;
	@XmlElement
	private String OriginName;
	@XmlElement
	private String Origin;
	@XmlElement
	private String FromTerminal;
	@XmlElement
	private String DestinationName;
	/**
	 * Kept as raw text; no value set is enforced here.
	 */
	@XmlElement
	private String Trip;
	@XmlElement
	private String OperatingFlightNumber;
	@XmlElement
	private String SellingCarrier;
	@XmlElement
	private String DepartureTime;
	@XmlElement
	private String UIDisplayValue;
	@XmlElement
	private String OriginMetroGroup;
	@XmlElement
	private String DestinationDefaultTerminal;
	/**
	 * Duration arrives as text and is not parsed, so its unit and format are whatever the input
	 * sends.
	 */
	@XmlElement
	private String FlightDuration;
	@XmlElement
	private String Gate;
	/**
	 * A string, so ordering legs by it needs a numeric parse first: as text "10" sorts before "2".
	 */
	@XmlElement
	private String FlightOrder;
	@XmlElement
	private String DepartureDate;
	@XmlElement
	private String DestinationMetroGroup;
	@XmlElement
	private String Active;
	@XmlElement
	private String CarrierCode;
	/**
	 * Same element name as the LogicalFlightID on LogicalFlight; matching a leg to its parent by
	 * this value is left to the caller.
	 */
	@XmlElement
	private String LogicalFlightID;
	@XmlElement
	private String PhysicalFlightID;
	/**
	 * Text, not a number; arithmetic on it needs a parse that can fail on empty or non-numeric
	 * input.
	 */
	@XmlElement
	private String TotalWeight;
	@XmlElement
	private String FlightNumber;
	@XmlElement
	private String OperatingCarrier;
	@XmlElement
	private String OriginDefaultTerminal;
	/**
	 * The lower-case t must match the input's element name for this field to be filled.
	 */
	@XmlElement
	private String Arrivaltime;
	@XmlElement
	private String Destination;

	public String getRecordNumber() {
		return RecordNumber;
	}

	public void setRecordNumber(String recordNumber) {
		RecordNumber = recordNumber;
	}

	/**
	 * Hands back the held object itself, so edits through it change this leg.
	 */
	public Customers getCustomers() {
		return Customers;
	}

	/**
	 * Stores the given reference as is; passing null drops the nested customers.
	 */
	public void setCustomers(Customers customers) {
		Customers = customers;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getToTerminal() {
		return ToTerminal;
	}

	public void setToTerminal(String toTerminal) {
		ToTerminal = toTerminal;
	}

	public String getCarrierName() {
		return CarrierName;
	}

	public void setCarrierName(String carrierName) {
		CarrierName = carrierName;
	}

	public String getOriginName() {
		return OriginName;
	}

	public void setOriginName(String originName) {
		OriginName = originName;
	}

	public String getOrigin() {
		return Origin;
	}

	public void setOrigin(String origin) {
		Origin = origin;
	}

	public String getFromTerminal() {
		return FromTerminal;
	}

	public void setFromTerminal(String fromTerminal) {
		FromTerminal = fromTerminal;
	}

	public String getDestinationName() {
		return DestinationName;
	}

	public void setDestinationName(String destinationName) {
		DestinationName = destinationName;
	}

	public String getTrip() {
		return Trip;
	}

	public void setTrip(String trip) {
		Trip = trip;
	}

	public String getOperatingFlightNumber() {
		return OperatingFlightNumber;
	}

	public void setOperatingFlightNumber(String operatingFlightNumber) {
		OperatingFlightNumber = operatingFlightNumber;
	}

	public String getSellingCarrier() {
		return SellingCarrier;
	}

	public void setSellingCarrier(String sellingCarrier) {
		SellingCarrier = sellingCarrier;
	}

	public String getDepartureTime() {
		return DepartureTime;
	}

	public void setDepartureTime(String departureTime) {
		DepartureTime = departureTime;
	}

	public String getUIDisplayValue() {
		return UIDisplayValue;
	}

	public void setUIDisplayValue(String uIDisplayValue) {
		UIDisplayValue = uIDisplayValue;
	}

	public String getOriginMetroGroup() {
		return OriginMetroGroup;
	}

	public void setOriginMetroGroup(String originMetroGroup) {
		OriginMetroGroup = originMetroGroup;
	}

	public String getDestinationDefaultTerminal() {
		return DestinationDefaultTerminal;
	}

	public void setDestinationDefaultTerminal(String destinationDefaultTerminal) {
		DestinationDefaultTerminal = destinationDefaultTerminal;
	}

	public String getFlightDuration() {
		return FlightDuration;
	}

	public void setFlightDuration(String flightDuration) {
		FlightDuration = flightDuration;
	}

	public String getGate() {
		return Gate;
	}

	public void setGate(String gate) {
		Gate = gate;
	}

	public String getFlightOrder() {
		return FlightOrder;
	}

	public void setFlightOrder(String flightOrder) {
		FlightOrder = flightOrder;
	}

	public String getDepartureDate() {
		return DepartureDate;
	}

	public void setDepartureDate(String departureDate) {
		DepartureDate = departureDate;
	}

	public String getDestinationMetroGroup() {
		return DestinationMetroGroup;
	}

	public void setDestinationMetroGroup(String destinationMetroGroup) {
		DestinationMetroGroup = destinationMetroGroup;
	}

	public String getActive() {
		return Active;
	}

	public void setActive(String active) {
		Active = active;
	}

	public String getCarrierCode() {
		return CarrierCode;
	}

	public void setCarrierCode(String carrierCode) {
		CarrierCode = carrierCode;
	}

	public String getLogicalFlightID() {
		return LogicalFlightID;
	}

	public void setLogicalFlightID(String logicalFlightID) {
		LogicalFlightID = logicalFlightID;
	}

	public String getPhysicalFlightID() {
		return PhysicalFlightID;
	}

	public void setPhysicalFlightID(String physicalFlightID) {
		PhysicalFlightID = physicalFlightID;
	}

	public String getTotalWeight() {
		return TotalWeight;
	}

	public void setTotalWeight(String totalWeight) {
		TotalWeight = totalWeight;
	}

	public String getFlightNumber() {
		return FlightNumber;
	}

	public void setFlightNumber(String flightNumber) {
		FlightNumber = flightNumber;
	}

	public String getOperatingCarrier() {
		return OperatingCarrier;
	}

	public void setOperatingCarrier(String operatingCarrier) {
		OperatingCarrier = operatingCarrier;
	}

	public String getOriginDefaultTerminal() {
		return OriginDefaultTerminal;
	}

	public void setOriginDefaultTerminal(String originDefaultTerminal) {
		OriginDefaultTerminal = originDefaultTerminal;
	}

	public String getArrivaltime() {
		return Arrivaltime;
	}

	public void setArrivaltime(String arrivaltime) {
		Arrivaltime = arrivaltime;
	}

	public String getDestination() {
		return Destination;
	}

	public void setDestination(String destination) {
		Destination = destination;
	}

	@Override
	public String toString() {
		// Customers is printed through its own toString; any null field prints as "null".
		return "PhysicalFlight [RecordNumber=" + RecordNumber + ", Customers=" + Customers + ", Key=" + Key
				+ ", ToTerminal=" + ToTerminal + ", CarrierName=" + CarrierName + ", OriginName=" + OriginName
				+ ", Origin=" + Origin + ", FromTerminal=" + FromTerminal + ", DestinationName=" + DestinationName
				+ ", Trip=" + Trip + ", OperatingFlightNumber=" + OperatingFlightNumber + ", SellingCarrier="
				+ SellingCarrier + ", DepartureTime=" + DepartureTime + ", UIDisplayValue=" + UIDisplayValue
				+ ", OriginMetroGroup=" + OriginMetroGroup + ", DestinationDefaultTerminal="
				+ DestinationDefaultTerminal + ", FlightDuration=" + FlightDuration + ", Gate=" + Gate
				+ ", FlightOrder=" + FlightOrder + ", DepartureDate=" + DepartureDate + ", DestinationMetroGroup="
				+ DestinationMetroGroup + ", Active=" + Active + ", CarrierCode=" + CarrierCode + ", LogicalFlightID="
				+ LogicalFlightID + ", PhysicalFlightID=" + PhysicalFlightID + ", TotalWeight=" + TotalWeight
				+ ", FlightNumber=" + FlightNumber + ", OperatingCarrier=" + OperatingCarrier
				+ ", OriginDefaultTerminal=" + OriginDefaultTerminal + ", Arrivaltime=" + Arrivaltime + ", Destination="
				+ Destination + "]";
	}

}
