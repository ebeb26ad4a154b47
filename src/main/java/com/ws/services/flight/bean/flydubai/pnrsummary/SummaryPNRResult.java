/*
 * Holds one PNR summary record as a JAXB-bound bean. An unmarshaller fills it by calling the
 * setter for each child element named in the getter annotations, and a marshaller reads it back
 * through the same getters. Scalar values are kept as raw strings, and nested structures are held
 * either as single child objects or as arrays of them. Nothing is computed or checked, so every
 * value is exactly what was last set or read from XML, and toString flattens the whole graph into
 * one line for inspection.
 */
package com.ws.services.flight.bean.flydubai.pnrsummary;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root element name lets a document whose top-level element is SummaryPNRResult unmarshal
 * straight into this class. JAXB also needs the implicit public no-arg constructor, so adding a
 * constructor with parameters requires declaring an empty one as well.
 */
@XmlRootElement(name = "SummaryPNRResult")
public class SummaryPNRResult {

	/**
	 * The fields carry no annotations. JAXB maps each annotated getter and its matching setter as
	 * one property, so a new field is only read or written from XML once it has both a getter and
	 * a setter.
	 */
	private String key;
	private String seriesNumber;
	private String confirmationNumber;
	private String bookingAgent;
	/**
	 * Upper-case field names such as this one are still reached through getCRSCode and setCRSCode.
	 * The element name comes from the getter annotation, not from the field.
	 */
	private String CRSCode;
	private String travelGroupID;
	private String IATANumber;
	private String externalAppID;
	private String webBookingID;
	private String promotionalID;
	private String promotionalCode;
	private String recieptLanguageID;
	private String reservationCurrency;
	private String profileID;
	private String PNRPin;
	private String bookDate;
	private String reservationType;
	/**
	 * Every date, count, flag and amount in this block is a plain string, and nothing here parses
	 * it. A value such as "2" for ActivePassengerCount or "0.00" for ReservationBalance reaches
	 * callers as text, so any conversion, and its failure on malformed input, happens wherever the
	 * value is read. An element missing from the XML leaves its field null.
	 */
	private String todaysDate;
	private String lastModified;
	private String reservationExpirationDate;
	private String corporationID;
	private String securityGuid;
	private String hasTickets;
	private String valuePackageData;
	private String userIPAddress;
	private String manageBookingAgent;
	private String historicConfirmationNum;
	private String cabin;
	private String reservationBalance;
	private String changeFee;
	private String logicalFlightCount;
	private String activePassengerCount;
	private String balancedReservation;
	private String reservationFulfillmentRequiredByGMT;
	private String reservationFulfillmentRequiredByODT;
	/**
	 * A nested single object maps to one child element. An array maps to that element name
	 * repeated once per entry, so two Payments elements in the input give a two-entry payments
	 * array. An absent element leaves the field null rather than an empty array, so callers must
	 * check before iterating.
	 */
	private Airlines airlines;
	private Payment[] payments;
	private History history;
	private Comment[] comments;
	/**
	 * The field has the same name as its element type GDSHistory. In declarations the name
	 * resolves to the class, while a bare GDSHistory in an expression resolves to this field.
	 * Renaming one without the other changes what each occurrence refers to.
	 */
	private GDSHistory[] GDSHistory;
	private ReservationContact[] reservationContacts;
	private ContactInfos contactInfos;
	private Voucher[] vouchers;
	private Car[] cars;
	private Hotel[] hotels;
	private _package[] packages;
	private Exceptions exceptions;

	/**
	 * Each annotation name is matched case-sensitively against incoming element names. The Java
	 * method can be renamed freely, but the quoted name must stay identical to the element
	 * actually sent, spelling included, as with RecieptLanguageID below, or the value silently
	 * stays null.
	 */
	@XmlElement(name = "Key")
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@XmlElement(name = "SeriesNumber")
	public String getSeriesNumber() {
		return seriesNumber;
	}

	public void setSeriesNumber(String seriesNumber) {
		this.seriesNumber = seriesNumber;
	}

	@XmlElement(name = "ConfirmationNumber")
	public String getConfirmationNumber() {
		return confirmationNumber;
	}

	public void setConfirmationNumber(String confirmationNumber) {
		this.confirmationNumber = confirmationNumber;
	}

	@XmlElement(name = "BookingAgent")
	public String getBookingAgent() {
		return bookingAgent;
	}

	public void setBookingAgent(String bookingAgent) {
		this.bookingAgent = bookingAgent;
	}

	@XmlElement(name = "CRSCode")
	public String getCRSCode() {
		return CRSCode;
	}

	/**
	 * Assigning without this works because the parameter cRSCode differs in case from the field
	 * CRSCode. A parameter spelled exactly CRSCode would shadow the field, and this line would
	 * then assign the parameter to itself.
	 */
	public void setCRSCode(String cRSCode) {
		CRSCode = cRSCode;
	}

	@XmlElement(name = "TravelGroupID")
	public String getTravelGroupID() {
		return travelGroupID;
	}

	public void setTravelGroupID(String travelGroupID) {
		this.travelGroupID = travelGroupID;
	}

	@XmlElement(name = "IATANumber")
	public String getIATANumber() {
		return IATANumber;
	}

	public void setIATANumber(String iATANumber) {
		// Same pattern as setCRSCode: the lower-case first letter of the parameter is what keeps
		// the field from being shadowed.
		IATANumber = iATANumber;
	}

	@XmlElement(name = "ExternalAppID")
	public String getExternalAppID() {
		return externalAppID;
	}

	public void setExternalAppID(String externalAppID) {
		this.externalAppID = externalAppID;
	}

	@XmlElement(name = "WebBookingID")
	public String getWebBookingID() {
		return webBookingID;
	}

	public void setWebBookingID(String webBookingID) {
		this.webBookingID = webBookingID;
	}

	@XmlElement(name = "PromotionalID")
	public String getPromotionalID() {
		return promotionalID;
	}

	public void setPromotionalID(String promotionalID) {
		this.promotionalID = promotionalID;
	}

	@XmlElement(name = "PromotionalCode")
	public String getPromotionalCode() {
		return promotionalCode;
	}

	public void setPromotionalCode(String promotionalCode) {
		this.promotionalCode = promotionalCode;
	}

	@XmlElement(name = "RecieptLanguageID")
	public String getRecieptLanguageID() {
		return recieptLanguageID;
	}

	public void setRecieptLanguageID(String recieptLanguageID) {
		this.recieptLanguageID = recieptLanguageID;
	}

	@XmlElement(name = "ReservationCurrency")
	public String getReservationCurrency() {
		return reservationCurrency;
	}

	public void setReservationCurrency(String reservationCurrency) {
		this.reservationCurrency = reservationCurrency;
	}

	@XmlElement(name = "ProfileID")
	public String getProfileID() {
		return profileID;
	}

	public void setProfileID(String profileID) {
		this.profileID = profileID;
	}

	@XmlElement(name = "PNRPin")
	public String getPNRPin() {
		return PNRPin;
	}

	public void setPNRPin(String pNRPin) {
		// The field is written through the parameter pNRPin, which differs in case from PNRPin, so
		// the field is what gets assigned.
		PNRPin = pNRPin;
	}

	@XmlElement(name = "BookDate")
	public String getBookDate() {
		return bookDate;
	}

	public void setBookDate(String bookDate) {
		this.bookDate = bookDate;
	}

	@XmlElement(name = "ReservationType")
	public String getReservationType() {
		return reservationType;
	}

	public void setReservationType(String reservationType) {
		this.reservationType = reservationType;
	}

	@XmlElement(name = "TodaysDate")
	public String getTodaysDate() {
		return todaysDate;
	}

	public void setTodaysDate(String todaysDate) {
		this.todaysDate = todaysDate;
	}

	@XmlElement(name = "LastModified")
	public String getLastModified() {
		return lastModified;
	}

	public void setLastModified(String lastModified) {
		this.lastModified = lastModified;
	}

	@XmlElement(name = "ReservationExpirationDate")
	public String getReservationExpirationDate() {
		return reservationExpirationDate;
	}

	public void setReservationExpirationDate(String reservationExpirationDate) {
		this.reservationExpirationDate = reservationExpirationDate;
	}

	@XmlElement(name = "CorporationID")
	public String getCorporationID() {
		return corporationID;
	}

	public void setCorporationID(String corporationID) {
		this.corporationID = corporationID;
	}

	@XmlElement(name = "SecurityGuid")
	public String getSecurityGuid() {
		return securityGuid;
	}

	public void setSecurityGuid(String securityGuid) {
		this.securityGuid = securityGuid;
	}

	@XmlElement(name = "HasTickets")
	public String getHasTickets() {
		return hasTickets;
	}

	public void setHasTickets(String hasTickets) {
		this.hasTickets = hasTickets;
	}

	@XmlElement(name = "ValuePackageData")
	public String getValuePackageData() {
		return valuePackageData;
	}

	public void setValuePackageData(String valuePackageData) {
		this.valuePackageData = valuePackageData;
	}

	@XmlElement(name = "UserIPAddress")
	public String getUserIPAddress() {
		return userIPAddress;
	}

	public void setUserIPAddress(String userIPAddress) {
		this.userIPAddress = userIPAddress;
	}

	@XmlElement(name = "ManageBookingAgent")
	public String getManageBookingAgent() {
		return manageBookingAgent;
	}

	public void setManageBookingAgent(String manageBookingAgent) {
		this.manageBookingAgent = manageBookingAgent;
	}

	@XmlElement(name = "HistoricConfirmationNum")
	public String getHistoricConfirmationNum() {
		return historicConfirmationNum;
	}

	public void setHistoricConfirmationNum(String historicConfirmationNum) {
		this.historicConfirmationNum = historicConfirmationNum;
	}

	@XmlElement(name = "Cabin")
	public String getCabin() {
		return cabin;
	}

	public void setCabin(String cabin) {
		this.cabin = cabin;
	}

	@XmlElement(name = "ReservationBalance")
	public String getReservationBalance() {
		return reservationBalance;
	}

	public void setReservationBalance(String reservationBalance) {
		this.reservationBalance = reservationBalance;
	}

	@XmlElement(name = "ChangeFee")
	public String getChangeFee() {
		return changeFee;
	}

	public void setChangeFee(String changeFee) {
		this.changeFee = changeFee;
	}

	@XmlElement(name = "LogicalFlightCount")
	public String getLogicalFlightCount() {
		return logicalFlightCount;
	}

	public void setLogicalFlightCount(String logicalFlightCount) {
		this.logicalFlightCount = logicalFlightCount;
	}

	@XmlElement(name = "ActivePassengerCount")
	public String getActivePassengerCount() {
		return activePassengerCount;
	}

	public void setActivePassengerCount(String activePassengerCount) {
		this.activePassengerCount = activePassengerCount;
	}

	@XmlElement(name = "BalancedReservation")
	public String getBalancedReservation() {
		return balancedReservation;
	}

	public void setBalancedReservation(String balancedReservation) {
		this.balancedReservation = balancedReservation;
	}

	@XmlElement(name = "ReservationFulfillmentRequiredByGMT")
	public String getReservationFulfillmentRequiredByGMT() {
		return reservationFulfillmentRequiredByGMT;
	}

	public void setReservationFulfillmentRequiredByGMT(String reservationFulfillmentRequiredByGMT) {
		this.reservationFulfillmentRequiredByGMT = reservationFulfillmentRequiredByGMT;
	}

	@XmlElement(name = "ReservationFulfillmentRequiredByODT")
	public String getReservationFulfillmentRequiredByODT() {
		return reservationFulfillmentRequiredByODT;
	}

	public void setReservationFulfillmentRequiredByODT(String reservationFulfillmentRequiredByODT) {
		this.reservationFulfillmentRequiredByODT = reservationFulfillmentRequiredByODT;
	}

	/**
	 * No propOrder is declared, so the order of getters in this class does not fix the order of
	 * child elements when this object is marshalled.
	 */
	@XmlElement(name = "Payments")
	public Payment[] getPayments() {
		// Returns the stored array itself, so a caller writing into it also changes the payments
		// held here.
		return payments;
	}

	@XmlElement(name = "Airlines")
	public Airlines getAirlines() {
		return airlines;
	}

	public void setAirlines(Airlines airlines) {
		this.airlines = airlines;
	}

	/**
	 * Keeps the caller's array reference, so later changes made through that reference show up in
	 * the getter and in toString.
	 */
	public void setPayments(Payment[] payments) {
		this.payments = payments;
	}

	@XmlElement(name = "History")
	public History getHistory() {
		return history;
	}

	public void setHistory(History history) {
		this.history = history;
	}

	@XmlElement(name = "Comments")
	public Comment[] getComments() {
		return comments;
	}

	public void setComments(Comment[] comments) {
		this.comments = comments;
	}

	@XmlElement(name = "GDSHistory")
	public GDSHistory[] getGDSHistory() {
		// The bare name here resolves to the field, not the type, so this returns the stored
		// array.
		return GDSHistory;
	}

	public void setGDSHistory(GDSHistory[] gDSHistory) {
		// Writes the field because the parameter gDSHistory differs in case from both the field
		// and the type name.
		GDSHistory = gDSHistory;
	}

	@XmlElement(name = "ReservationContacts")
	public ReservationContact[] getReservationContacts() {
		return reservationContacts;
	}

	public void setReservationContacts(ReservationContact[] reservationContacts) {
		this.reservationContacts = reservationContacts;
	}

	@XmlElement(name = "Vouchers")
	public Voucher[] getVouchers() {
		return vouchers;
	}

	@XmlElement(name = "ContactInfos")
	public ContactInfos getContactInfos() {
		return contactInfos;
	}

	public void setContactInfos(ContactInfos contactInfos) {
		this.contactInfos = contactInfos;
	}

	/**
	 * Like the other array setters, this stores the reference as given, and null is accepted
	 * without complaint.
	 */
	public void setVouchers(Voucher[] vouchers) {
		this.vouchers = vouchers;
	}

	@XmlElement(name = "Cars")
	public Car[] getCars() {
		return cars;
	}

	public void setCars(Car[] cars) {
		this.cars = cars;
	}

	@XmlElement(name = "Hotels")
	public Hotel[] getHotels() {
		return hotels;
	}

	public void setHotels(Hotel[] hotels) {
		this.hotels = hotels;
	}

	@XmlElement(name = "Packages")
	public _package[] getPackages() {
		return packages;
	}

	public void setPackages(_package[] packages) {
		this.packages = packages;
	}

	@XmlElement(name = "Exceptions")
	public Exceptions getExceptions() {
		return exceptions;
	}

	public void setExceptions(Exceptions exceptions) {
		this.exceptions = exceptions;
	}

	@Override
	public String toString() {
		// Arrays go through Arrays.toString, so each element prints via its own toString and a
		// null array prints "null" instead of throwing. Single nested objects are concatenated
		// directly, which also prints "null" when unset. Fields appear in declaration order, and a
		// newly added field shows up only if it is added to this string by hand.
		return "SummaryPNRResult [key=" + key + ", seriesNumber=" + seriesNumber + ", confirmationNumber="
				+ confirmationNumber + ", bookingAgent=" + bookingAgent + ", CRSCode=" + CRSCode + ", travelGroupID="
				+ travelGroupID + ", IATANumber=" + IATANumber + ", externalAppID=" + externalAppID + ", webBookingID="
				+ webBookingID + ", promotionalID=" + promotionalID + ", promotionalCode=" + promotionalCode
				+ ", recieptLanguageID=" + recieptLanguageID + ", reservationCurrency=" + reservationCurrency
				+ ", profileID=" + profileID + ", PNRPin=" + PNRPin + ", bookDate=" + bookDate + ", reservationType="
				+ reservationType + ", todaysDate=" + todaysDate + ", lastModified=" + lastModified
				+ ", reservationExpirationDate=" + reservationExpirationDate + ", corporationID=" + corporationID
				+ ", securityGuid=" + securityGuid + ", hasTickets=" + hasTickets + ", valuePackageData="
				+ valuePackageData + ", userIPAddress=" + userIPAddress + ", manageBookingAgent=" + manageBookingAgent
				+ ", historicConfirmationNum=" + historicConfirmationNum + ", cabin=" + cabin + ", reservationBalance="
				+ reservationBalance + ", changeFee=" + changeFee + ", logicalFlightCount=" + logicalFlightCount
				+ ", activePassengerCount=" + activePassengerCount + ", balancedReservation=" + balancedReservation
				+ ", reservationFulfillmentRequiredByGMT=" + reservationFulfillmentRequiredByGMT
				+ ", reservationFulfillmentRequiredByODT=" + reservationFulfillmentRequiredByODT + ", airlines="
				+ airlines + ", payments=" + Arrays.toString(payments) + ", history=" + history + ", comments="
				+ Arrays.toString(comments) + ", GDSHistory=" + Arrays.toString(GDSHistory)
				+ ", reservationContacts=" + Arrays.toString(reservationContacts) + ", contactInfos=" + contactInfos
				+ ", vouchers=" + Arrays.toString(vouchers) + ", cars=" + Arrays.toString(cars) + ", hotels="
				+ Arrays.toString(hotels) + ", packages=" + Arrays.toString(packages) + ", exceptions=" + exceptions
				+ "]";
	}
	
}
