/*
 * Maps one LogicalFlight element to a JAXB bean whose properties are mostly raw strings describing
 * a flight leg, its carriers and terminals, and an attached package item with its vendor. The type
 * nests in itself: child LogicalFlight elements unmarshal into the logicalFlights array, and each
 * child is a full LogicalFlight that may hold its own children, so one document yields a tree.
 * PhysicalFlights hangs off the same object as a single nested element. Every property is bound
 * through its annotated getter and filled through its setter, relying on the implicit no-argument
 * constructor, and toString descends the whole tree for logging.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LogicalFlight")
public class LogicalFlight {

	/**
	 * Children of this node in the tree; stays null rather than empty when the XML has no nested
	 * LogicalFlight elements, because the setter is never called.
	 */
	private LogicalFlight[] logicalFlights;
	private String key;
	/**
	 * RecordNumber is held as a string here, so no numeric conversion happens on unmarshal.
	 */
	private String recordNumber;
	private String logicalFlightID;
	/**
	 * Dates and times in this class are kept as the raw XML text with no parsing, so any format
	 * the feed sends passes through unchanged and comparing or sorting them compares text, not
	 * instants.
	 */
	private String departureDate;
	private String origin;
	private String originDefaultTerminal;
	private String originName;
	private String destination;
	private String destinationDefaultTerminal;
	private String destinationName;
	private String originMetroGroup;
	private String destinationMetroGroup;
	private String sellingCarrier;
	private String operatingCarrier;
	private String operatingFlightNumber;
	private String departureTime;
	private String arrivaltime;
	/**
	 * The package item and vendor fields sit on the same node as the flight data, so a single
	 * LogicalFlight element carries both the leg and the item attached to it.
	 */
	private String packageItemID;
	private String packageItemName;
	private String packageItemDescription;
	private String packageItemBookDate;
	private String packageItemStartDate;
	private String packageItemEndDate;
	private String vendorId;
	private String vendorName;
	/**
	 * Boolean rather than boolean: an absent Active element leaves null, and unboxing it into a
	 * primitive would throw a NullPointerException.
	 */
	private Boolean active;
	private String vendorDescription;
	private String UIDisplayValue;
	/**
	 * Single PhysicalFlights element under this logical flight; null when the XML omits it.
	 */
	private PhysicalFlights physicalFlights;

	/**
	 * The getter annotations, not the fields, carry the binding: the fields are private and
	 * unannotated, so JAXB reads and writes through these public accessors.
	 */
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

	@XmlElement(name = "LogicalFlightID")
	public String getLogicalFlightID() {
		return logicalFlightID;
	}

	public void setLogicalFlightID(String logicalFlightID) {
		this.logicalFlightID = logicalFlightID;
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

	@XmlElement(name = "DestinationDefaultTerminal")
	public String getDestinationDefaultTerminal() {
		return destinationDefaultTerminal;
	}

	public void setDestinationDefaultTerminal(String destinationDefaultTerminal) {
		this.destinationDefaultTerminal = destinationDefaultTerminal;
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
	 * Arrivaltime keeps the lowercase t of the XML element name; JAXB matches names
	 * case-sensitively, so changing the spelling here alone would stop the value being read.
	 */
	@XmlElement(name = "Arrivaltime")
	public String getArrivaltime() {
		return arrivaltime;
	}

	public void setArrivaltime(String arrivaltime) {
		this.arrivaltime = arrivaltime;
	}

	@XmlElement(name = "PackageItemID")
	public String getPackageItemID() {
		return packageItemID;
	}

	public void setPackageItemID(String packageItemID) {
		this.packageItemID = packageItemID;
	}

	@XmlElement(name = "PackageItemName")
	public String getPackageItemName() {
		return packageItemName;
	}

	public void setPackageItemName(String packageItemName) {
		this.packageItemName = packageItemName;
	}

	@XmlElement(name = "PackageItemDescription")
	public String getPackageItemDescription() {
		return packageItemDescription;
	}

	public void setPackageItemDescription(String packageItemDescription) {
		this.packageItemDescription = packageItemDescription;
	}

	@XmlElement(name = "PackageItemBookDate")
	public String getPackageItemBookDate() {
		return packageItemBookDate;
	}

	public void setPackageItemBookDate(String packageItemBookDate) {
		this.packageItemBookDate = packageItemBookDate;
	}

	@XmlElement(name = "PackageItemStartDate")
	public String getPackageItemStartDate() {
		return packageItemStartDate;
	}

	public void setPackageItemStartDate(String packageItemStartDate) {
		this.packageItemStartDate = packageItemStartDate;
	}

	@XmlElement(name = "PackageItemEndDate")
	public String getPackageItemEndDate() {
		return packageItemEndDate;
	}

	public void setPackageItemEndDate(String packageItemEndDate) {
		this.packageItemEndDate = packageItemEndDate;
	}

	@XmlElement(name = "VendorId")
	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	@XmlElement(name = "VendorName")
	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	@XmlElement(name = "Active")
	public Boolean getActive() {
		return active;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	@XmlElement(name = "VendorDescription")
	public String getVendorDescription() {
		return vendorDescription;
	}

	public void setVendorDescription(String vendorDescription) {
		this.vendorDescription = vendorDescription;
	}

	/**
	 * Element name and property keep the upper-case UI prefix; the setter assigns the field
	 * without this because the parameter name differs in case.
	 */
	@XmlElement(name = "UIDisplayValue")
	public String getUIDisplayValue() {
		return UIDisplayValue;
	}

	public void setUIDisplayValue(String uIDisplayValue) {
		UIDisplayValue = uIDisplayValue;
	}

	/**
	 * XmlElementRef takes its element name from LogicalFlight's own XmlRootElement, so children
	 * appear as bare LogicalFlight elements directly inside the parent with no wrapper, and each
	 * is unmarshalled recursively as a complete LogicalFlight.
	 */
	@XmlElementRef(name = "LogicalFlight")
	public LogicalFlight[] getLogicalFlights() {
		return logicalFlights;
	}

	@XmlElement(name = "PhysicalFlights")
	public PhysicalFlights getPhysicalFlights() {
		return physicalFlights;
	}

	public void setPhysicalFlights(PhysicalFlights physicalFlights) {
		this.physicalFlights = physicalFlights;
	}

	/**
	 * JAXB pairs this setter with getLogicalFlights by property name, so its position after the
	 * PhysicalFlights accessors does not matter.
	 */
	public void setLogicalFlights(LogicalFlight[] logicalFlights) {
		this.logicalFlights = logicalFlights;
	}

	@Override
	public String toString() {
		// Arrays.toString calls each child's toString, which prints its own children in turn, so
		// the output covers the whole subtree; the tree must be acyclic, since a node reachable
		// from itself would recurse until the stack overflows. Example: a parent with two leaf
		// children prints logicalFlights=[LogicalFlight [logicalFlights=null, ...], LogicalFlight
		// [logicalFlights=null, ...]] before its own key.
		return "LogicalFlight [logicalFlights="
				+ Arrays.toString(logicalFlights) + ", key=" + key
				+ ", recordNumber=" + recordNumber + ", logicalFlightID="
				+ logicalFlightID + ", departureDate=" + departureDate
				+ ", origin=" + origin + ", originDefaultTerminal="
				+ originDefaultTerminal + ", originName=" + originName
				+ ", destination=" + destination
				+ ", destinationDefaultTerminal="
				+ destinationDefaultTerminal + ", destinationName="
				+ destinationName + ", originMetroGroup=" + originMetroGroup
				+ ", destinationMetroGroup=" + destinationMetroGroup
				+ ", sellingCarrier=" + sellingCarrier + ", operatingCarrier="
				+ operatingCarrier + ", operatingFlightNumber="
				+ operatingFlightNumber + ", departureTime=" + departureTime
				+ ", arrivaltime=" + arrivaltime + ", packageItemID="
				+ packageItemID + ", packageItemName=" + packageItemName
				+ ", packageItemDescription=" + packageItemDescription
				+ ", packageItemBookDate=" + packageItemBookDate
				+ ", packageItemStartDate=" + packageItemStartDate
				+ ", packageItemEndDate=" + packageItemEndDate + ", vendorId="
				+ vendorId + ", vendorName=" + vendorName + ", active="
				+ active + ", vendorDescription=" + vendorDescription
				+ ", UIDisplayValue=" + UIDisplayValue + ", physicalFlights="
				+ physicalFlights + "]";
	}

}
