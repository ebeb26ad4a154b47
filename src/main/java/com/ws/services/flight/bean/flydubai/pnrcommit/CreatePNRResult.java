/*
 * Holds the reservation record returned when a PNR is created, as a JAXB-bound object tree.
 * Unmarshalling fills the annotated fields directly, while the public getters and setters let the
 * rest of the program read or build the same values. Most values are kept as raw strings. Six
 * members are nested bound types (reservation contacts, history, airlines, contact infos, payments
 * and exceptions), which the unmarshaller fills from their child elements. No logic runs beyond
 * plain field access and the toString dump, so there is no call order to keep, and any element
 * absent from the XML leaves its field null.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessOrder;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorOrder;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With field access, JAXB reads and writes the private fields themselves and does not go through
 * the accessors, so editing a getter or setter does not change the XML mapping. UNDEFINED ordering
 * means declaration order does not fix the element order when this object is marshalled.
 */
@XmlRootElement(name = "CreatePNRResult")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlAccessorOrder(XmlAccessOrder.UNDEFINED)
public class CreatePNRResult
{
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
     * Counts arrive as text, so a count of 2 is stored as the string "2". Callers must parse it
     * and must handle null when the element is missing.
     */
    @XmlElement
    private String ActivePassengerCount;
    /**
     * The element name is this exact spelling, so the field has to keep it as it stands to keep
     * matching the incoming element.
     */
    @XmlElement
    private String RecieptLanguageID;
    @XmlElement
    private String SecurityGuid;
    /**
     * Dates and times are kept as the unparsed strings of the response, so no format or time zone
     * conversion happens here.
     */
    @XmlElement
    private String ReservationExpirationDate;
    /**
     * This field and ReservationFulfillmentRequiredByGMT are two separate elements, each stored
     * verbatim. Nothing in this class relates one value to the other.
     */
    @XmlElement
    private String ReservationFulfillmentRequiredByODT;
    /**
     * This field is a nested bound type, filled from the child elements of <ReservationContacts>
     * rather than from a single text value.
     */
    @XmlElement
    private ReservationContacts ReservationContacts;
    @XmlElement
    private String WebBookingID;
    @XmlElement
    private String UserIPAddress;
    @XmlElement
    private String ConfirmationNumber;
    @XmlElement
    private String ReservationCurrency;
    /**
     * History is recursive: its histories array collects nested <History> elements, so this one
     * field can hold a whole tree of history records.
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
     * Airlines is also a nested bound type. A null here means the response carried no <Airlines>
     * element.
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
     * Packages, Cars, Hotels, Vouchers and GDSHistory are typed String, so they are mapped as
     * plain text values, not as nested types.
     */
    @XmlElement
    private String Packages;
    @XmlElement
    private ContactInfos ContactInfos;
    /**
     * Flags such as this one and BalancedReservation are strings too, so a check must compare
     * their text rather than test a boolean.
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
     * Payments is filled from the child elements of <Payments>. Like every other member, it stays
     * null when the element is absent.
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
     * Service-reported errors land here. The Exceptions type maps its child element
     * ExceptionInformation.Exception onto one ExceptionInformation, which holds the level,
     * description, source and code.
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
     * Amounts such as this one and ChangeFee are held as text, so no rounding happens here and
     * parsing is left to the caller.
     */
    @XmlElement
    private String ReservationBalance;
	/**
	 * The accessors hand out and store references, so a caller that changes a returned nested
	 * object also changes this result.
	 */
	public String getBookingAgent() {
		return BookingAgent;
	}
	public void setBookingAgent(String bookingAgent) {
		BookingAgent = bookingAgent;
	}
	public String getCabin() {
		return Cabin;
	}
	public void setCabin(String cabin) {
		Cabin = cabin;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public String getSeriesNumber() {
		return SeriesNumber;
	}
	public void setSeriesNumber(String seriesNumber) {
		SeriesNumber = seriesNumber;
	}
	public String getProfileID() {
		return ProfileID;
	}
	public void setProfileID(String profileID) {
		ProfileID = profileID;
	}
	public String getHistoricConfirmationNum() {
		return HistoricConfirmationNum;
	}
	public void setHistoricConfirmationNum(String historicConfirmationNum) {
		HistoricConfirmationNum = historicConfirmationNum;
	}
	public String getActivePassengerCount() {
		return ActivePassengerCount;
	}
	public void setActivePassengerCount(String activePassengerCount) {
		ActivePassengerCount = activePassengerCount;
	}
	public String getRecieptLanguageID() {
		return RecieptLanguageID;
	}
	public void setRecieptLanguageID(String recieptLanguageID) {
		RecieptLanguageID = recieptLanguageID;
	}
	public String getSecurityGuid() {
		return SecurityGuid;
	}
	public void setSecurityGuid(String securityGuid) {
		SecurityGuid = securityGuid;
	}
	public String getReservationExpirationDate() {
		return ReservationExpirationDate;
	}
	public void setReservationExpirationDate(String reservationExpirationDate) {
		ReservationExpirationDate = reservationExpirationDate;
	}
	public String getReservationFulfillmentRequiredByODT() {
		return ReservationFulfillmentRequiredByODT;
	}
	public void setReservationFulfillmentRequiredByODT(String reservationFulfillmentRequiredByODT) {
		ReservationFulfillmentRequiredByODT = reservationFulfillmentRequiredByODT;
	}
	public ReservationContacts getReservationContacts() {
		return ReservationContacts;
	}
	public void setReservationContacts(ReservationContacts reservationContacts) {
		ReservationContacts = reservationContacts;
	}
	public String getWebBookingID() {
		return WebBookingID;
	}
	public void setWebBookingID(String webBookingID) {
		WebBookingID = webBookingID;
	}
	public String getUserIPAddress() {
		return UserIPAddress;
	}
	public void setUserIPAddress(String userIPAddress) {
		UserIPAddress = userIPAddress;
	}
	public String getConfirmationNumber() {
		return ConfirmationNumber;
	}
	public void setConfirmationNumber(String confirmationNumber) {
		ConfirmationNumber = confirmationNumber;
	}
	public String getReservationCurrency() {
		return ReservationCurrency;
	}
	public void setReservationCurrency(String reservationCurrency) {
		ReservationCurrency = reservationCurrency;
	}
	public History getHistory() {
		return History;
	}
	public void setHistory(History history) {
		History = history;
	}
	public String getPromotionalID() {
		return PromotionalID;
	}
	public void setPromotionalID(String promotionalID) {
		PromotionalID = promotionalID;
	}
	public String getPNRPin() {
		return PNRPin;
	}
	public void setPNRPin(String pNRPin) {
		PNRPin = pNRPin;
	}
	public String getCorporationID() {
		return CorporationID;
	}
	public void setCorporationID(String corporationID) {
		CorporationID = corporationID;
	}
	public String getLogicalFlightCount() {
		return LogicalFlightCount;
	}
	public void setLogicalFlightCount(String logicalFlightCount) {
		LogicalFlightCount = logicalFlightCount;
	}
	public Airlines getAirlines() {
		return Airlines;
	}
	public void setAirlines(Airlines airlines) {
		Airlines = airlines;
	}
	public String getCRSCode() {
		return CRSCode;
	}
	public void setCRSCode(String cRSCode) {
		CRSCode = cRSCode;
	}
	public String getPromotionalCode() {
		return PromotionalCode;
	}
	public void setPromotionalCode(String promotionalCode) {
		PromotionalCode = promotionalCode;
	}
	public String getManageBookingAgent() {
		return ManageBookingAgent;
	}
	public void setManageBookingAgent(String manageBookingAgent) {
		ManageBookingAgent = manageBookingAgent;
	}
	public String getComments() {
		return Comments;
	}
	public void setComments(String comments) {
		Comments = comments;
	}
	public String getBalancedReservation() {
		return BalancedReservation;
	}
	public void setBalancedReservation(String balancedReservation) {
		BalancedReservation = balancedReservation;
	}
	public String getPackages() {
		return Packages;
	}
	public void setPackages(String packages) {
		Packages = packages;
	}
	public ContactInfos getContactInfos() {
		return ContactInfos;
	}
	public void setContactInfos(ContactInfos contactInfos) {
		ContactInfos = contactInfos;
	}
	public String getHasTickets() {
		return HasTickets;
	}
	public void setHasTickets(String hasTickets) {
		HasTickets = hasTickets;
	}
	public String getChangeFee() {
		return ChangeFee;
	}
	public void setChangeFee(String changeFee) {
		ChangeFee = changeFee;
	}
	public String getReservationFulfillmentRequiredByGMT() {
		return ReservationFulfillmentRequiredByGMT;
	}
	public void setReservationFulfillmentRequiredByGMT(String reservationFulfillmentRequiredByGMT) {
		ReservationFulfillmentRequiredByGMT = reservationFulfillmentRequiredByGMT;
	}
	public String getReservationType() {
		return ReservationType;
	}
	public void setReservationType(String reservationType) {
		ReservationType = reservationType;
	}
	public String getTravelGroupID() {
		return TravelGroupID;
	}
	public void setTravelGroupID(String travelGroupID) {
		TravelGroupID = travelGroupID;
	}
	public Payments getPayments() {
		return Payments;
	}
	public void setPayments(Payments payments) {
		Payments = payments;
	}
	public String getBookDate() {
		return BookDate;
	}
	public void setBookDate(String bookDate) {
		BookDate = bookDate;
	}
	public String getTodaysDate() {
		return TodaysDate;
	}
	public void setTodaysDate(String todaysDate) {
		TodaysDate = todaysDate;
	}
	public String getIATANumber() {
		return IATANumber;
	}
	public void setIATANumber(String iATANumber) {
		IATANumber = iATANumber;
	}
	public String getCars() {
		return Cars;
	}
	public void setCars(String cars) {
		Cars = cars;
	}
	public Exceptions getExceptions() {
		return Exceptions;
	}
	public void setExceptions(Exceptions exceptions) {
		Exceptions = exceptions;
	}
	public String getGDSHistory() {
		return GDSHistory;
	}
	public void setGDSHistory(String gDSHistory) {
		GDSHistory = gDSHistory;
	}
	public String getVouchers() {
		return Vouchers;
	}
	public void setVouchers(String vouchers) {
		Vouchers = vouchers;
	}
	public String getValuePackageData() {
		return ValuePackageData;
	}
	public void setValuePackageData(String valuePackageData) {
		ValuePackageData = valuePackageData;
	}
	public String getExternalAppID() {
		return ExternalAppID;
	}
	public void setExternalAppID(String externalAppID) {
		ExternalAppID = externalAppID;
	}
	public String getHotels() {
		return Hotels;
	}
	public void setHotels(String hotels) {
		Hotels = hotels;
	}
	public String getLastModified() {
		return LastModified;
	}
	public void setLastModified(String lastModified) {
		LastModified = lastModified;
	}
	public String getReservationBalance() {
		return ReservationBalance;
	}
	public void setReservationBalance(String reservationBalance) {
		ReservationBalance = reservationBalance;
	}
	@Override
	public String toString() {
		// Concatenates all 47 fields in declaration order. Nested objects contribute their own
		// toString, and any absent element prints as null. The output includes SecurityGuid,
		// PNRPin and UserIPAddress along with everything else.
		return "CreatePNRResult [BookingAgent=" + BookingAgent + ", Cabin=" + Cabin + ", Key=" + Key
				+ ", SeriesNumber=" + SeriesNumber + ", ProfileID=" + ProfileID + ", HistoricConfirmationNum="
				+ HistoricConfirmationNum + ", ActivePassengerCount=" + ActivePassengerCount + ", RecieptLanguageID="
				+ RecieptLanguageID + ", SecurityGuid=" + SecurityGuid + ", ReservationExpirationDate="
				+ ReservationExpirationDate + ", ReservationFulfillmentRequiredByODT="
				+ ReservationFulfillmentRequiredByODT + ", ReservationContacts=" + ReservationContacts
				+ ", WebBookingID=" + WebBookingID + ", UserIPAddress=" + UserIPAddress + ", ConfirmationNumber="
				+ ConfirmationNumber + ", ReservationCurrency=" + ReservationCurrency + ", History=" + History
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
