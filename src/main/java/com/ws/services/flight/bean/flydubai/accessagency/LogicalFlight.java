/*
 * Holds one logical flight read from XML, with route, carrier, vendor, package item and timing
 * details as text, plus a nested PhysicalFlights holder for its legs. JAXB fills each field from
 * the child element whose name matches the field name exactly, since field access is set, so the
 * getters and setters play no part in reading or writing XML. The class can also be read as a
 * document root because of its root annotation. Absent elements leave fields null, and nothing
 * checks that the origin, destination or times agree with the nested legs.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LogicalFlight")
@XmlAccessorType(XmlAccessType.FIELD)
public class LogicalFlight {
	/**
	 * Element names follow the capitalised field names; any renamed field stops matching its
	 * element.
	 */
	@XmlElement
	private String RecordNumber;
	@XmlElement
	private String Key;
	@XmlElement
	private String VendorDescription;
	@XmlElement
	private String OriginName;
	@XmlElement
	private String Origin;
	@XmlElement
	private String DestinationName;
	/**
	 * The field shares its name with its type; where a bare name could mean either inside this
	 * class, Java reads it as the field, while the getter's return type still names the class.
	 */
	@XmlElement
	private PhysicalFlights PhysicalFlights;
	@XmlElement
	private String OperatingFlightNumber;
	@XmlElement
	private String VendorName;
	@XmlElement
	private String SellingCarrier;
	/**
	 * Departure time and date come in as two separate strings, stored verbatim with no parsing, so
	 * combining or comparing them must be done by the caller.
	 */
	@XmlElement
	private String DepartureTime;
	@XmlElement
	private String UIDisplayValue;
	@XmlElement
	private String OriginMetroGroup;
	@XmlElement
	private String DestinationDefaultTerminal;
	@XmlElement
	private String PackageItemName;
	@XmlElement
	private String PackageItemEndDate;
	@XmlElement
	private String PackageItemStartDate;
	@XmlElement
	private String DepartureDate;
	@XmlElement
	private String DestinationMetroGroup;
	/**
	 * Stored as text rather than a boolean, so callers compare the string itself; a missing
	 * element gives null, not false.
	 */
	@XmlElement
	private String Active;
	@XmlElement
	private String LogicalFlightID;
	@XmlElement
	private String PackageItemID;
	@XmlElement
	private String VendorId;
	@XmlElement
	private String PackageItemDescription;
	@XmlElement
	private String OperatingCarrier;
	@XmlElement
	private String PackageItemBookDate;
	@XmlElement
	private String OriginDefaultTerminal;
	/**
	 * The lower-case t is part of the element name being matched, so writing ArrivalTime here
	 * would leave the field null for input that uses Arrivaltime.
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

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}

	public String getVendorDescription() {
		return VendorDescription;
	}

	public void setVendorDescription(String vendorDescription) {
		VendorDescription = vendorDescription;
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

	public String getDestinationName() {
		return DestinationName;
	}

	public void setDestinationName(String destinationName) {
		DestinationName = destinationName;
	}

	/**
	 * Returns the held object itself, so changes made through it show up in this flight; null when
	 * the input had no PhysicalFlights element.
	 */
	public PhysicalFlights getPhysicalFlights() {
		return PhysicalFlights;
	}

	public void setPhysicalFlights(PhysicalFlights physicalFlights) {
		PhysicalFlights = physicalFlights;
	}

	public String getOperatingFlightNumber() {
		return OperatingFlightNumber;
	}

	public void setOperatingFlightNumber(String operatingFlightNumber) {
		OperatingFlightNumber = operatingFlightNumber;
	}

	public String getVendorName() {
		return VendorName;
	}

	public void setVendorName(String vendorName) {
		VendorName = vendorName;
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

	/**
	 * The parameter name starts with a lower-case u to differ from the field while keeping the
	 * rest of its spelling.
	 */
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

	public String getPackageItemName() {
		return PackageItemName;
	}

	public void setPackageItemName(String packageItemName) {
		PackageItemName = packageItemName;
	}

	public String getPackageItemEndDate() {
		return PackageItemEndDate;
	}

	public void setPackageItemEndDate(String packageItemEndDate) {
		PackageItemEndDate = packageItemEndDate;
	}

	public String getPackageItemStartDate() {
		return PackageItemStartDate;
	}

	public void setPackageItemStartDate(String packageItemStartDate) {
		PackageItemStartDate = packageItemStartDate;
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

	public String getLogicalFlightID() {
		return LogicalFlightID;
	}

	public void setLogicalFlightID(String logicalFlightID) {
		LogicalFlightID = logicalFlightID;
	}

	public String getPackageItemID() {
		return PackageItemID;
	}

	public void setPackageItemID(String packageItemID) {
		PackageItemID = packageItemID;
	}

	public String getVendorId() {
		return VendorId;
	}

	public void setVendorId(String vendorId) {
		VendorId = vendorId;
	}

	public String getPackageItemDescription() {
		return PackageItemDescription;
	}

	public void setPackageItemDescription(String packageItemDescription) {
		PackageItemDescription = packageItemDescription;
	}

	public String getOperatingCarrier() {
		return OperatingCarrier;
	}

	public void setOperatingCarrier(String operatingCarrier) {
		OperatingCarrier = operatingCarrier;
	}

	public String getPackageItemBookDate() {
		return PackageItemBookDate;
	}

	public void setPackageItemBookDate(String packageItemBookDate) {
		PackageItemBookDate = packageItemBookDate;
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

	/**
	 * Builds the text from the fields in declaration order.
	 */
	@Override
	public String toString() {
		// PhysicalFlights is printed through its own toString, which prints each leg and in turn
		// each leg's Customers, so one call can yield a very long line; null fields appear as
		// "null".
		return "LogicalFlight [RecordNumber=" + RecordNumber + ", Key=" + Key + ", VendorDescription="
				+ VendorDescription + ", OriginName=" + OriginName + ", Origin=" + Origin + ", DestinationName="
				+ DestinationName + ", PhysicalFlights=" + PhysicalFlights + ", OperatingFlightNumber="
				+ OperatingFlightNumber + ", VendorName=" + VendorName + ", SellingCarrier=" + SellingCarrier
				+ ", DepartureTime=" + DepartureTime + ", UIDisplayValue=" + UIDisplayValue + ", OriginMetroGroup="
				+ OriginMetroGroup + ", DestinationDefaultTerminal=" + DestinationDefaultTerminal + ", PackageItemName="
				+ PackageItemName + ", PackageItemEndDate=" + PackageItemEndDate + ", PackageItemStartDate="
				+ PackageItemStartDate + ", DepartureDate=" + DepartureDate + ", DestinationMetroGroup="
				+ DestinationMetroGroup + ", Active=" + Active + ", LogicalFlightID=" + LogicalFlightID
				+ ", PackageItemID=" + PackageItemID + ", VendorId=" + VendorId + ", PackageItemDescription="
				+ PackageItemDescription + ", OperatingCarrier=" + OperatingCarrier + ", PackageItemBookDate="
				+ PackageItemBookDate + ", OriginDefaultTerminal=" + OriginDefaultTerminal + ", Arrivaltime="
				+ Arrivaltime + ", Destination=" + Destination + "]";
	}

}
