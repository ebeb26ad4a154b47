/*
 * Holds one ProcessPNRPaymentResult XML element as a JAXB-bound object, with its private fields
 * tied to child elements of the same names. Callers read the values through the getters or print
 * them with toString. Most fields are plain Strings, so counts, amounts, dates and flags arrive as
 * the element's raw text and any parsing is left to the caller. Five fields, History, Airlines,
 * ContactInfos, Payments and Exceptions, hold objects of types from this package, since none of
 * those types are imported; JAXB fills them recursively in the same way. No field has a default,
 * so any element missing from the XML leaves its field null.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB read and write the private fields directly, so the getters and setters
 * below serve Java callers only. Renaming a field changes which XML element it binds to.
 */
@XmlRootElement(name = "ProcessPNRPaymentResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class ProcessPNRPaymentResult {
	@XmlElement
	private String BookingAgent;
	@XmlElement
	private String Cabin;
	@XmlElement
	private String Key;
	@XmlElement
	private String SeriesNumber;
	@XmlElement
	private String ProfileID;
	@XmlElement
	private String HistoricConfirmationNum;
	/**
	 * The count stays text, so a caller that wants a number must parse it and handle null or
	 * non-numeric content itself; LogicalFlightCount follows the same rule.
	 */
	@XmlElement
	private String ActivePassengerCount;
	@XmlElement
	private String RecieptLanguageID;
	@XmlElement
	private String SecurityGuid;
	/**
	 * This date, like BookDate, TodaysDate and LastModified, keeps the element text unchanged with
	 * no format check, so its format is whatever the XML carries.
	 */
	@XmlElement
	private String ReservationExpirationDate;
	@XmlElement
	private String ReservationFulfillmentRequiredByODT;
	@XmlElement
	private String ReservationContacts;
	@XmlElement
	private String WebBookingID;
	@XmlElement
	private String UserIPAddress;
	@XmlElement
	private String ConfirmationNumber;
	@XmlElement
	private String ReservationCurrency;
	/**
	 * The field has the same name as its type. Inside this class the bare name History means the
	 * field in an expression, and the type in a declaration such as the getter's return type.
	 */
	@XmlElement
	private History History;
	@XmlElement
	private String PromotionalID;
	@XmlElement
	private String PNRPin;
	@XmlElement
	private String CorporationID;
	@XmlElement
	private String LogicalFlightCount;
	/**
	 * Airlines is a nested element object like History; what it contains and how it prints come
	 * from its own class.
	 */
	@XmlElement
	private Airlines Airlines;
	@XmlElement
	private String CRSCode;
	@XmlElement
	private String PromotionalCode;
	@XmlElement
	private String ManageBookingAgent;
	@XmlElement
	private String Comments;
	@XmlElement
	private String BalancedReservation;
	/**
	 * Packages, Cars, Vouchers and Hotels are typed as plain String, unlike the five object-typed
	 * fields, so no nested structure is modelled for them here.
	 */
	@XmlElement
	private String Packages;
	@XmlElement
	private ContactInfos ContactInfos;
	/**
	 * The flag is kept as text and is not converted to a boolean, so callers must compare the
	 * string themselves and allow for null.
	 */
	@XmlElement
	private String HasTickets;
	@XmlElement
	private String ChangeFee;
	@XmlElement
	private String ReservationFulfillmentRequiredByGMT;
	@XmlElement
	private String ReservationType;
	@XmlElement
	private String TravelGroupID;
	/**
	 * Payments is a nested element object; when the element is absent the field stays null, and
	 * toString then prints null for it.
	 */
	@XmlElement
	private Payments Payments;
	@XmlElement
	private String BookDate;
	@XmlElement
	private String TodaysDate;
	@XmlElement
	private String IATANumber;
	@XmlElement
	private String Cars;
	/**
	 * Exceptions is a field of a type from this package, filled from an Exceptions child element
	 * like the other nested objects.
	 */
	@XmlElement
	private Exceptions Exceptions;
	@XmlElement
	private String GDSHistory;
	@XmlElement
	private String Vouchers;
	@XmlElement
	private String ValuePackageData;
	@XmlElement
	private String ExternalAppID;
	@XmlElement
	private String Hotels;
	@XmlElement
	private String LastModified;
	/**
	 * The balance is text as well. Comparing it or doing arithmetic on it needs parsing first, for
	 * example into BigDecimal, and a null check for when the element is missing; ChangeFee follows
	 * the same rule.
	 */
	@XmlElement
	private String ReservationBalance;

	public String getBookingAgent() {
		return BookingAgent;
	}

	public void setBookingAgent(String BookingAgent) {
		this.BookingAgent = BookingAgent;
	}

	public String getCabin() {
		return Cabin;
	}

	public void setCabin(String Cabin) {
		this.Cabin = Cabin;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String Key) {
		this.Key = Key;
	}

	public String getSeriesNumber() {
		return SeriesNumber;
	}

	public void setSeriesNumber(String SeriesNumber) {
		this.SeriesNumber = SeriesNumber;
	}

	public String getProfileID() {
		return ProfileID;
	}

	public void setProfileID(String ProfileID) {
		this.ProfileID = ProfileID;
	}

	public String getHistoricConfirmationNum() {
		return HistoricConfirmationNum;
	}

	public void setHistoricConfirmationNum(String HistoricConfirmationNum) {
		this.HistoricConfirmationNum = HistoricConfirmationNum;
	}

	public String getActivePassengerCount() {
		return ActivePassengerCount;
	}

	public void setActivePassengerCount(String ActivePassengerCount) {
		this.ActivePassengerCount = ActivePassengerCount;
	}

	public String getRecieptLanguageID() {
		return RecieptLanguageID;
	}

	public void setRecieptLanguageID(String RecieptLanguageID) {
		this.RecieptLanguageID = RecieptLanguageID;
	}

	public String getSecurityGuid() {
		return SecurityGuid;
	}

	public void setSecurityGuid(String SecurityGuid) {
		this.SecurityGuid = SecurityGuid;
	}

	public String getReservationExpirationDate() {
		return ReservationExpirationDate;
	}

	public void setReservationExpirationDate(String ReservationExpirationDate) {
		this.ReservationExpirationDate = ReservationExpirationDate;
	}

	public String getReservationFulfillmentRequiredByODT() {
		return ReservationFulfillmentRequiredByODT;
	}

	public void setReservationFulfillmentRequiredByODT(String ReservationFulfillmentRequiredByODT) {
		this.ReservationFulfillmentRequiredByODT = ReservationFulfillmentRequiredByODT;
	}

	public String getReservationContacts() {
		return ReservationContacts;
	}

	public void setReservationContacts(String ReservationContacts) {
		this.ReservationContacts = ReservationContacts;
	}

	public String getWebBookingID() {
		return WebBookingID;
	}

	public void setWebBookingID(String WebBookingID) {
		this.WebBookingID = WebBookingID;
	}

	public String getUserIPAddress() {
		return UserIPAddress;
	}

	public void setUserIPAddress(String UserIPAddress) {
		this.UserIPAddress = UserIPAddress;
	}

	public String getConfirmationNumber() {
		return ConfirmationNumber;
	}

	public void setConfirmationNumber(String ConfirmationNumber) {
		this.ConfirmationNumber = ConfirmationNumber;
	}

	public String getReservationCurrency() {
		return ReservationCurrency;
	}

	public void setReservationCurrency(String ReservationCurrency) {
		this.ReservationCurrency = ReservationCurrency;
	}

	/**
	 * Returns the nested object itself rather than a copy, so changes made through it show up in
	 * this result.
	 */
	public History getHistory() {
		return History;
	}

	public void setHistory(History History) {
		this.History = History;
	}

	public String getPromotionalID() {
		return PromotionalID;
	}

	public void setPromotionalID(String PromotionalID) {
		this.PromotionalID = PromotionalID;
	}

	public String getPNRPin() {
		return PNRPin;
	}

	public void setPNRPin(String PNRPin) {
		this.PNRPin = PNRPin;
	}

	public String getCorporationID() {
		return CorporationID;
	}

	public void setCorporationID(String CorporationID) {
		this.CorporationID = CorporationID;
	}

	public String getLogicalFlightCount() {
		return LogicalFlightCount;
	}

	public void setLogicalFlightCount(String LogicalFlightCount) {
		this.LogicalFlightCount = LogicalFlightCount;
	}

	public Airlines getAirlines() {
		return Airlines;
	}

	public void setAirlines(Airlines Airlines) {
		this.Airlines = Airlines;
	}

	public String getCRSCode() {
		return CRSCode;
	}

	public void setCRSCode(String CRSCode) {
		this.CRSCode = CRSCode;
	}

	public String getPromotionalCode() {
		return PromotionalCode;
	}

	public void setPromotionalCode(String PromotionalCode) {
		this.PromotionalCode = PromotionalCode;
	}

	public String getManageBookingAgent() {
		return ManageBookingAgent;
	}

	public void setManageBookingAgent(String ManageBookingAgent) {
		this.ManageBookingAgent = ManageBookingAgent;
	}

	public String getComments() {
		return Comments;
	}

	public void setComments(String Comments) {
		this.Comments = Comments;
	}

	public String getBalancedReservation() {
		return BalancedReservation;
	}

	public void setBalancedReservation(String BalancedReservation) {
		this.BalancedReservation = BalancedReservation;
	}

	public String getPackages() {
		return Packages;
	}

	public void setPackages(String Packages) {
		this.Packages = Packages;
	}

	public ContactInfos getContactInfos() {
		return ContactInfos;
	}

	public void setContactInfos(ContactInfos ContactInfos) {
		this.ContactInfos = ContactInfos;
	}

	public String getHasTickets() {
		return HasTickets;
	}

	public void setHasTickets(String HasTickets) {
		this.HasTickets = HasTickets;
	}

	public String getChangeFee() {
		return ChangeFee;
	}

	public void setChangeFee(String ChangeFee) {
		this.ChangeFee = ChangeFee;
	}

	public String getReservationFulfillmentRequiredByGMT() {
		return ReservationFulfillmentRequiredByGMT;
	}

	public void setReservationFulfillmentRequiredByGMT(String ReservationFulfillmentRequiredByGMT) {
		this.ReservationFulfillmentRequiredByGMT = ReservationFulfillmentRequiredByGMT;
	}

	public String getReservationType() {
		return ReservationType;
	}

	public void setReservationType(String ReservationType) {
		this.ReservationType = ReservationType;
	}

	public String getTravelGroupID() {
		return TravelGroupID;
	}

	public void setTravelGroupID(String TravelGroupID) {
		this.TravelGroupID = TravelGroupID;
	}

	public Payments getPayments() {
		return Payments;
	}

	public void setPayments(Payments Payments) {
		this.Payments = Payments;
	}

	public String getBookDate() {
		return BookDate;
	}

	public void setBookDate(String BookDate) {
		this.BookDate = BookDate;
	}

	public String getTodaysDate() {
		return TodaysDate;
	}

	public void setTodaysDate(String TodaysDate) {
		this.TodaysDate = TodaysDate;
	}

	public String getIATANumber() {
		return IATANumber;
	}

	public void setIATANumber(String IATANumber) {
		this.IATANumber = IATANumber;
	}

	public String getCars() {
		return Cars;
	}

	public void setCars(String Cars) {
		this.Cars = Cars;
	}

	public Exceptions getExceptions() {
		return Exceptions;
	}

	public void setExceptions(Exceptions Exceptions) {
		this.Exceptions = Exceptions;
	}

	public String getGDSHistory() {
		return GDSHistory;
	}

	public void setGDSHistory(String GDSHistory) {
		this.GDSHistory = GDSHistory;
	}

	public String getVouchers() {
		return Vouchers;
	}

	public void setVouchers(String Vouchers) {
		this.Vouchers = Vouchers;
	}

	public String getValuePackageData() {
		return ValuePackageData;
	}

	public void setValuePackageData(String ValuePackageData) {
		this.ValuePackageData = ValuePackageData;
	}

	public String getExternalAppID() {
		return ExternalAppID;
	}

	public void setExternalAppID(String ExternalAppID) {
		this.ExternalAppID = ExternalAppID;
	}

	public String getHotels() {
		return Hotels;
	}

	public void setHotels(String Hotels) {
		this.Hotels = Hotels;
	}

	public String getLastModified() {
		return LastModified;
	}

	public void setLastModified(String LastModified) {
		this.LastModified = LastModified;
	}

	public String getReservationBalance() {
		return ReservationBalance;
	}

	public void setReservationBalance(String ReservationBalance) {
		this.ReservationBalance = ReservationBalance;
	}

	@Override
	public String toString() {
		// Builds a single line listing every field as name = value, with spaces around the equals
		// sign, in declaration order. An unset field prints as null, and nested objects print
		// through their own toString. The text starts with the fixed label ClassPojo, so log
		// searches should look for that label. For example, with only Cabin set to Y the output
		// begins ClassPojo [BookingAgent = null, Cabin = Y, Key = null. A new field shows up here
		// only if it is added to this expression by hand.
		return "ClassPojo [BookingAgent = " + BookingAgent + ", Cabin = " + Cabin + ", Key = " + Key + ", SeriesNumber = "
				+ SeriesNumber + ", ProfileID = " + ProfileID + ", HistoricConfirmationNum = " + HistoricConfirmationNum
				+ ", ActivePassengerCount = " + ActivePassengerCount + ", RecieptLanguageID = " + RecieptLanguageID
				+ ", SecurityGuid = " + SecurityGuid + ", ReservationExpirationDate = " + ReservationExpirationDate
				+ ", ReservationFulfillmentRequiredByODT = " + ReservationFulfillmentRequiredByODT
				+ ", ReservationContacts = " + ReservationContacts + ", WebBookingID = " + WebBookingID
				+ ", UserIPAddress = " + UserIPAddress + ", ConfirmationNumber = " + ConfirmationNumber
				+ ", ReservationCurrency = " + ReservationCurrency + ", History = " + History + ", PromotionalID = "
				+ PromotionalID + ", PNRPin = " + PNRPin + ", CorporationID = " + CorporationID
				+ ", LogicalFlightCount = " + LogicalFlightCount + ", Airlines = " + Airlines + ", CRSCode = " + CRSCode
				+ ", PromotionalCode = " + PromotionalCode + ", ManageBookingAgent = " + ManageBookingAgent
				+ ", Comments = " + Comments + ", BalancedReservation = " + BalancedReservation + ", Packages = "
				+ Packages + ", ContactInfos = " + ContactInfos + ", HasTickets = " + HasTickets + ", ChangeFee = "
				+ ChangeFee + ", ReservationFulfillmentRequiredByGMT = " + ReservationFulfillmentRequiredByGMT
				+ ", ReservationType = " + ReservationType + ", TravelGroupID = " + TravelGroupID + ", Payments = "
				+ Payments + ", BookDate = " + BookDate + ", TodaysDate = " + TodaysDate + ", IATANumber = "
				+ IATANumber + ", Cars = " + Cars + ", Exceptions = " + Exceptions + ", GDSHistory = " + GDSHistory
				+ ", Vouchers = " + Vouchers + ", ValuePackageData = " + ValuePackageData + ", ExternalAppID = "
				+ ExternalAppID + ", Hotels = " + Hotels + ", LastModified = " + LastModified
				+ ", ReservationBalance = " + ReservationBalance + "]";
	}
}
