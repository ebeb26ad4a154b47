package com.ws.services.flight.bean.flydubai.pnrcommit;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Bound to an XML element named LogicalFlight; with field access, JAXB reads and writes the fields
 * directly, so the accessors below play no part in marshalling and the field names are the element
 * names.
 */
@XmlRootElement(name = "LogicalFlight")
@XmlAccessorType(XmlAccessType.FIELD)
public class LogicalFlight {
	
	
	/**
	 * Nested LogicalFlight elements are collected here through the root element declared on this
	 * same class, so the type is recursive; the array stays null when no nested element is
	 * present.
	 */
	@XmlElementRef(name="LogicalFlight")
	  private LogicalFlight[] logicalFlights;
	  
	/**
	 * Without an explicit name, JAXB uses the field name as the element name, so renaming any
	 * field to camel case changes the XML it reads and writes.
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
	 * A field named the same as its type; inside this class the simple name still resolves to the
	 * type in declarations, but it makes the getter and setter below easy to misread.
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
	 * Dates, times and flags are kept as raw strings, so no parsing or format check happens on
	 * unmarshalling and a malformed value passes through unchanged.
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
	 * Holds whatever text the element carries; no boolean conversion is done here.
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
	 * Spelled with a lower case t, unlike DepartureTime; the element name must match this spelling
	 * exactly or the value is left null.
	 */
	@XmlElement
	private String Arrivaltime;
	@XmlElement
	private String Destination;
	/**
	 * @return the recordNumber
	 */
	public String getRecordNumber() {
		return RecordNumber;
	}
	/**
	 * @param recordNumber the recordNumber to set
	 */
	public void setRecordNumber(String RecordNumber) {
		this.RecordNumber = RecordNumber;
	}
	/**
	 * @return the key
	 */
	public String getKey() {
		return Key;
	}
	/**
	 * @param key the key to set
	 */
	public void setKey(String key) {
		this.Key = key;
	}
	/**
	 * @return the vendorDescription
	 */
	public String getVendorDescription() {
		return VendorDescription;
	}
	/**
	 * @param vendorDescription the vendorDescription to set
	 */
	public void setVendorDescription(String VendorDescription) {
		this.VendorDescription = VendorDescription;
	}
	/**
	 * @return the originName
	 */
	public String getOriginName() {
		return OriginName;
	}
	/**
	 * @param originName the originName to set
	 */
	public void setOriginName(String OriginName) {
		this.OriginName = OriginName;
	}
	/**
	 * @return the origin
	 */
	public String getOrigin() {
		return Origin;
	}
	/**
	 * @param origin the origin to set
	 */
	public void setOrigin(String Origin) {
		this.Origin = Origin;
	}
	/**
	 * @return the destinationName
	 */
	public String getDestinationName() {
		return DestinationName;
	}
	/**
	 * @param destinationName the destinationName to set
	 */
	public void setDestinationName(String DestinationName) {
		this.DestinationName = DestinationName;
	}
	/**
	 * @return the physicalFlights
	 */
	public PhysicalFlights getPhysicalFlights() {
		return PhysicalFlights;
	}
	/**
	 * @param physicalFlights the physicalFlights to set
	 */
	public void setPhysicalFlights(PhysicalFlights PhysicalFlights) {
		this.PhysicalFlights = PhysicalFlights;
	}
	/**
	 * @return the operatingFlightNumber
	 */
	public String getOperatingFlightNumber() {
		return OperatingFlightNumber;
	}
	/**
	 * @param operatingFlightNumber the operatingFlightNumber to set
	 */
	public void setOperatingFlightNumber(String OperatingFlightNumber) {
		this.OperatingFlightNumber = OperatingFlightNumber;
	}
	/**
	 * @return the vendorName
	 */
	public String getVendorName() {
		return VendorName;
	}
	/**
	 * @param vendorName the vendorName to set
	 */
	public void setVendorName(String VendorName) {
		this.VendorName = VendorName;
	}
	/**
	 * @return the sellingCarrier
	 */
	public String getSellingCarrier() {
		return SellingCarrier;
	}
	/**
	 * @param sellingCarrier the sellingCarrier to set
	 */
	public void setSellingCarrier(String SellingCarrier) {
		this.SellingCarrier = SellingCarrier;
	}
	/**
	 * @return the departureTime
	 */
	public String getDepartureTime() {
		return DepartureTime;
	}
	/**
	 * @param departureTime the departureTime to set
	 */
	public void setDepartureTime(String DepartureTime) {
		this.DepartureTime = DepartureTime;
	}
	/**
	 * @return the uIDisplayValue
	 */
	public String getUIDisplayValue() {
		return UIDisplayValue;
	}
	/**
	 * @param uIDisplayValue the uIDisplayValue to set
	 */
	public void setUIDisplayValue(String UIDisplayValue) {
		this.UIDisplayValue = UIDisplayValue;
	}
	/**
	 * @return the originMetroGroup
	 */
	public String getOriginMetroGroup() {
		return OriginMetroGroup;
	}
	/**
	 * @param originMetroGroup the originMetroGroup to set
	 */
	public void setOriginMetroGroup(String OriginMetroGroup) {
		this.OriginMetroGroup = OriginMetroGroup;
	}
	/**
	 * @return the destinationDefaultTerminal
	 */
	public String getDestinationDefaultTerminal() {
		return DestinationDefaultTerminal;
	}
	/**
	 * @param destinationDefaultTerminal the destinationDefaultTerminal to set
	 */
	public void setDestinationDefaultTerminal(String DestinationDefaultTerminal) {
		this.DestinationDefaultTerminal = DestinationDefaultTerminal;
	}
	/**
	 * @return the packageItemName
	 */
	public String getPackageItemName() {
		return PackageItemName;
	}
	/**
	 * @param packageItemName the packageItemName to set
	 */
	public void setPackageItemName(String PackageItemName) {
		this.PackageItemName = PackageItemName;
	}
	/**
	 * @return the packageItemEndDate
	 */
	public String getPackageItemEndDate() {
		return PackageItemEndDate;
	}
	/**
	 * @param packageItemEndDate the packageItemEndDate to set
	 */
	public void setPackageItemEndDate(String PackageItemEndDate) {
		this.PackageItemEndDate = PackageItemEndDate;
	}
	/**
	 * @return the packageItemStartDate
	 */
	public String getPackageItemStartDate() {
		return PackageItemStartDate;
	}
	/**
	 * @param packageItemStartDate the packageItemStartDate to set
	 */
	public void setPackageItemStartDate(String PackageItemStartDate) {
		this.PackageItemStartDate = PackageItemStartDate;
	}
	/**
	 * @return the departureDate
	 */
	public String getDepartureDate() {
		return DepartureDate;
	}
	/**
	 * @param departureDate the departureDate to set
	 */
	public void setDepartureDate(String DepartureDate) {
		this.DepartureDate = DepartureDate;
	}
	/**
	 * @return the destinationMetroGroup
	 */
	public String getDestinationMetroGroup() {
		return DestinationMetroGroup;
	}
	/**
	 * @param destinationMetroGroup the destinationMetroGroup to set
	 */
	public void setDestinationMetroGroup(String DestinationMetroGroup) {
		this.DestinationMetroGroup = DestinationMetroGroup;
	}
	/**
	 * @return the active
	 */
	public String getActive() {
		return Active;
	}
	/**
	 * @param active the active to set
	 */
	public void setActive(String Active) {
		this.Active = Active;
	}
	/**
	 * @return the logicalFlightID
	 */
	public String getLogicalFlightID() {
		return LogicalFlightID;
	}
	/**
	 * @param logicalFlightID the logicalFlightID to set
	 */
	public void setLogicalFlightID(String LogicalFlightID) {
		this.LogicalFlightID = LogicalFlightID;
	}
	/**
	 * @return the packageItemID
	 */
	public String getPackageItemID() {
		return PackageItemID;
	}
	/**
	 * @param packageItemID the packageItemID to set
	 */
	public void setPackageItemID(String PackageItemID) {
		this.PackageItemID = PackageItemID;
	}
	/**
	 * @return the vendorId
	 */
	public String getVendorId() {
		return VendorId;
	}
	/**
	 * @param vendorId the vendorId to set
	 */
	public void setVendorId(String VendorId) {
		this.VendorId = VendorId;
	}
	/**
	 * @return the packageItemDescription
	 */
	public String getPackageItemDescription() {
		return PackageItemDescription;
	}
	/**
	 * @param packageItemDescription the packageItemDescription to set
	 */
	public void setPackageItemDescription(String PackageItemDescription) {
		this.PackageItemDescription = PackageItemDescription;
	}
	
	/**
	 * @return the operatingCarrier
	 */
	public String getOperatingCarrier() {
		return OperatingCarrier;
	}
	/**
	 * @param operatingCarrier the operatingCarrier to set
	 */
	public void setOperatingCarrier(String OperatingCarrier) {
		this.OperatingCarrier = OperatingCarrier;
	}
	/**
	 * @return the packageItemBookDate
	 */
	public String getPackageItemBookDate() {
		return PackageItemBookDate;
	}
	/**
	 * @param packageItemBookDate the packageItemBookDate to set
	 */
	public void setPackageItemBookDate(String PackageItemBookDate) {
		this.PackageItemBookDate = PackageItemBookDate;
	}
	/**
	 * @return the originDefaultTerminal
	 */
	public String getOriginDefaultTerminal() {
		return OriginDefaultTerminal;
	}
	/**
	 * @param originDefaultTerminal the originDefaultTerminal to set
	 */
	public void setOriginDefaultTerminal(String OriginDefaultTerminal) {
		this.OriginDefaultTerminal = OriginDefaultTerminal;
	}
	/**
	 * @return the arrivaltime
	 */
	public String getArrivaltime() {
		return Arrivaltime;
	}
	/**
	 * @param arrivaltime the arrivaltime to set
	 */
	public void setArrivaltime(String Arrivaltime) {
		this.Arrivaltime = Arrivaltime;
	}
	/**
	 * @return the destination
	 */
	public String getDestination() {
		return Destination;
	}
	/**
	 * @param destination the destination to set
	 */
	public void setDestination(String Destination) {
		this.Destination = Destination;
	}
	

	  /**
	   * Returns the internal array itself, so changes made by the caller show up in this object.
	   */
	  public LogicalFlight[] getLogicalFlights() {
	    return this.logicalFlights;
	  }
	  
	  /**
	   * Stores the given array without copying; a later change to it by the caller is visible
	   * here.
	   */
	  public void setLogicalFlights(LogicalFlight[] logicalFlights) {
	    this.logicalFlights = logicalFlights;
	  }

	@Override
	public String toString() {
		// Arrays.toString prints null for a missing array, and the nested flights print through
		// this same method, so deep nesting gives long output.
		return "LogicalFlight [logicalFlights=" + Arrays.toString(logicalFlights) + ", RecordNumber=" + RecordNumber + ", Key=" + Key
				+ ", VendorDescription=" + VendorDescription + ", OriginName=" + OriginName + ", Origin=" + Origin
				+ ", DestinationName=" + DestinationName + ", PhysicalFlights=" + PhysicalFlights
				+ ", OperatingFlightNumber=" + OperatingFlightNumber + ", VendorName=" + VendorName
				+ ", SellingCarrier=" + SellingCarrier + ", DepartureTime=" + DepartureTime + ", UIDisplayValue="
				+ UIDisplayValue + ", OriginMetroGroup=" + OriginMetroGroup + ", DestinationDefaultTerminal="
				+ DestinationDefaultTerminal + ", PackageItemName=" + PackageItemName + ", PackageItemEndDate="
				+ PackageItemEndDate + ", PackageItemStartDate=" + PackageItemStartDate + ", DepartureDate="
				+ DepartureDate + ", DestinationMetroGroup=" + DestinationMetroGroup + ", Active=" + Active
				+ ", LogicalFlightID=" + LogicalFlightID + ", PackageItemID=" + PackageItemID + ", VendorId=" + VendorId
				+ ", PackageItemDescription=" + PackageItemDescription + ", OperatingCarrier=" + OperatingCarrier
				+ ", PackageItemBookDate=" + PackageItemBookDate + ", OriginDefaultTerminal=" + OriginDefaultTerminal
				+ ", Arrivaltime=" + Arrivaltime + ", Destination=" + Destination + "]";
	}

	
	

}
