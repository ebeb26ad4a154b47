/*
 * Holds one AssessAgencyTransactionFeesResult XML element as a JAXB-bound bean, so an unmarshaller
 * can fill it from a reply and code can read the reservation data back through plain getters. JAXB
 * writes straight into the private fields, matching each child element to the field with the same
 * spelling. Most values are kept as the raw element text, while History, Airlines, ContactInfos
 * and Exceptions are bound to their own classes. The getters and setters only pass values through,
 * with no checks or conversions, and toString dumps every field on one line for logging. No call
 * order is needed, and no state is shared beyond the fields.
 */
package com.ws.services.flight.bean.flydubai.accessagency;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name lets this class be unmarshalled on its own from an element named exactly
 * AssessAgencyTransactionFeesResult; when it is nested inside another bean, the parent's mapping
 * of its field decides the element name instead.
 */
@XmlRootElement(name="AssessAgencyTransactionFeesResult")
@XmlAccessorType(XmlAccessType.FIELD)
public class AssessAgencyTransactionFeesResult {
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
     * Kept as text, not a number: an element such as
     * <ActivePassengerCount>2</ActivePassengerCount> yields the String "2", and a missing element
     * leaves null, so callers must null-check and parse before doing arithmetic.
     */
    @XmlElement
    private String ActivePassengerCount;
    /**
     * The bound element is RecieptLanguageID, spelled exactly as this field is, so the field name
     * cannot change without also changing which XML element it reads.
     */
    @XmlElement
    private String RecieptLanguageID;
    @XmlElement
    private String SecurityGuid;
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
     * For an array field, JAXB maps each repeated History element, with no wrapper element, to one
     * entry in document order; three History siblings give an array of length three, and no
     * History element leaves the field null rather than an empty array.
     */
    @XmlElement
    private History[] History;
    @XmlElement
    private String PromotionalID;
    @XmlElement
    private String PNRPin;
    @XmlElement
    private String CorporationID;
    @XmlElement
    private String LogicalFlightCount;
    /**
     * Airlines, ContactInfos and Exceptions are bound as nested beans, so their content comes from
     * the mappings in those classes; a missing element leaves the field null.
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
    @XmlElement
    private String Packages;
    @XmlElement
    private ContactInfos ContactInfos;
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
    @XmlElement
    private String Payments;
    /**
     * BookDate, TodaysDate and the other date-like fields stay as the element text with no date
     * parsing, so their format is whatever the reply carries.
     */
    @XmlElement
    private String BookDate;
    @XmlElement
    private String TodaysDate;
    @XmlElement
    private String IATANumber;
    @XmlElement
    private String Cars;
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
     * ReservationBalance is likewise plain text; any numeric conversion is left to the caller,
     * which must handle null first.
     */
    @XmlElement
    private String ReservationBalance;
    
	/**
	 * Each accessor below only returns or replaces its field; because JAXB bypasses them, a value
	 * set here matters only when code reads the bean or it is marshalled back out.
	 */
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
	 * Returns the stored array itself, so a caller changing its entries changes this bean and what
	 * toString prints.
	 */
	public History[] getHistory() {
		return History;
	}
	/**
	 * Stores the caller's array reference as given; the parameter is lower-case, so the bare name
	 * History on the left refers to the field.
	 */
	public void setHistory(History[] history) {
		History = history;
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
	public String getPayments() {
		return Payments;
	}
	public void setPayments(String Payments) {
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
		// Builds one bracketed line of name=value pairs in field order; History goes through
		// Arrays.toString so its entries are listed, or "null" when the array is absent, instead
		// of the array's type-and-hash form, null String fields print as null, and nested beans
		// print through their own toString.
		return "AssessAgencyTransactionFeesResult [BookingAgent=" + BookingAgent + ", Cabin=" + Cabin + ", Key=" + Key
				+ ", SeriesNumber=" + SeriesNumber + ", ProfileID=" + ProfileID + ", HistoricConfirmationNum="
				+ HistoricConfirmationNum + ", ActivePassengerCount=" + ActivePassengerCount + ", RecieptLanguageID="
				+ RecieptLanguageID + ", SecurityGuid=" + SecurityGuid + ", ReservationExpirationDate="
				+ ReservationExpirationDate + ", ReservationFulfillmentRequiredByODT="
				+ ReservationFulfillmentRequiredByODT + ", ReservationContacts=" + ReservationContacts
				+ ", WebBookingID=" + WebBookingID + ", UserIPAddress=" + UserIPAddress + ", ConfirmationNumber="
				+ ConfirmationNumber + ", ReservationCurrency=" + ReservationCurrency + ", History=" + Arrays.toString(History)
				+ ", PromotionalID=" + PromotionalID + ", PNRPin=" + PNRPin + ", CorporationID=" + CorporationID
				+ ", LogicalFlightCount=" + LogicalFlightCount + ", Airlines=" + Airlines + ", CRSCode=" + CRSCode
				+ ", PromotionalCode=" + PromotionalCode + ", ManageBookingAgent=" + ManageBookingAgent + ", Comments="
				+ Comments + ", BalancedReservation=" + BalancedReservation + ", Packages=" + Packages
				+ ", ContactInfos=" + ContactInfos + ", HasTickets=" + HasTickets + ", ChangeFee=" + ChangeFee
				+ ", ReservationFulfillmentRequiredByGMT=" + ReservationFulfillmentRequiredByGMT + ", ReservationType="
				+ ReservationType + ", TravelGroupID=" + TravelGroupID + ", Payments=" + Payments + ", BookDate="
				+ BookDate + ", TodaysDate=" + TodaysDate + ", IATANumber=" + IATANumber + ", Cars=" + Cars
				+ ", Exceptions=" + Exceptions + ", GDSHistory=" + GDSHistory + ", Vouchers=" + Vouchers
				+ ", ValuePackageData=" + ValuePackageData + ", ExternalAppID=" + ExternalAppID + ", Hotels=" + Hotels
				+ ", LastModified=" + LastModified + ", ReservationBalance=" + ReservationBalance + "]";
	}
	
}
