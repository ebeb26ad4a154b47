/*
 * Represents one LogicalFlight element as a JAXB-bound bean, with JAXB filling the annotated
 * fields directly. Nested LogicalFlight elements go into the logicalFlights array, so one object
 * can be the root of a tree. The PhysicalFlights element is bound to a separate object, and every
 * other value is kept as raw text. Getters and setters only pass values through, and toString
 * prints the whole structure, including each child flight and the PhysicalFlights object.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Lets a LogicalFlight be handled as its own top-level "LogicalFlight" element. The
 * self-referencing logicalFlights field resolves its children through this declaration.
 */
@XmlRootElement(name = "LogicalFlight")
@XmlAccessorType(XmlAccessType.FIELD)
public class LogicalFlight {

	/**
	 * Collects the LogicalFlight elements nested inside this one, each bound through this class's
	 * root element declaration. Children are complete LogicalFlight objects and may nest again.
	 */
	@XmlElementRef(name = "LogicalFlight")
	private LogicalFlight[] logicalFlights;

	/**
	 * The annotations carry no name, so each element name equals the field name character for
	 * character. XML matching is case-sensitive, so renaming or recasing a field stops it from
	 * binding to the existing element.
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
	 * The field and its type share the name PhysicalFlights. In expressions inside this class, the
	 * bare name refers to the field, because Java lets a variable obscure a type of the same name.
	 * Static members of that type would need a qualified name here.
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
	 * Times and dates are held as the text the XML carries, with no parsing. Comparing or sorting
	 * flights by them needs explicit parsing in the caller, since string order may not match time
	 * order.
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
	 * Held as text rather than a boolean, so callers must test the string contents themselves. A
	 * missing element leaves it null.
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
	 * The element must be spelled "Arrivaltime" with a lowercase t to bind here. An element cased
	 * differently is not matched to this field.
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

	public PhysicalFlights getPhysicalFlights() {
		return PhysicalFlights;
	}

	/**
	 * Stores the given object by reference. Changes made later through the caller's reference show
	 * up in this flight and in its toString output.
	 */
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

	public LogicalFlight[] getLogicalFlights() {
		return logicalFlights;
	}

	/**
	 * Keeps the caller's array itself rather than a copy, so replacing an element of that array
	 * changes this flight's children.
	 */
	public void setLogicalFlights(LogicalFlight[] logicalFlights) {
		this.logicalFlights = logicalFlights;
	}

	@Override
	public String toString() {
		// Arrays.toString gives "null" for a missing child array and otherwise calls toString on
		// each child flight, which recurses through the whole tree. The PhysicalFlights part uses
		// that object's own toString, or prints "null" when it is absent.
		return "LogicalFlight [logicalFlights=" + Arrays.toString(logicalFlights) + ", RecordNumber=" + RecordNumber
				+ ", Key=" + Key + ", VendorDescription=" + VendorDescription + ", OriginName=" + OriginName
				+ ", Origin=" + Origin + ", DestinationName=" + DestinationName + ", PhysicalFlights="
				+ PhysicalFlights + ", OperatingFlightNumber=" + OperatingFlightNumber + ", VendorName=" + VendorName
				+ ", SellingCarrier=" + SellingCarrier + ", DepartureTime=" + DepartureTime + ", UIDisplayValue="
				+ UIDisplayValue + ", OriginMetroGroup=" + OriginMetroGroup + ", DestinationDefaultTerminal="
				+ DestinationDefaultTerminal + ", PackageItemName=" + PackageItemName + ", PackageItemEndDate="
				+ PackageItemEndDate + ", PackageItemStartDate=" + PackageItemStartDate + ", DepartureDate="
				+ DepartureDate + ", DestinationMetroGroup=" + DestinationMetroGroup + ", Active=" + Active
				+ ", LogicalFlightID=" + LogicalFlightID + ", PackageItemID=" + PackageItemID + ", VendorId="
				+ VendorId + ", PackageItemDescription=" + PackageItemDescription + ", OperatingCarrier="
				+ OperatingCarrier + ", PackageItemBookDate=" + PackageItemBookDate + ", OriginDefaultTerminal="
				+ OriginDefaultTerminal + ", Arrivaltime=" + Arrivaltime + ", Destination=" + Destination + "]";
	}

}
