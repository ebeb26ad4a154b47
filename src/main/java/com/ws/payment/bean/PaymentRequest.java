/*
 * Carries everything a payment call may need in one flat bean: gateway choice, amounts, card and
 * billing details, order and reply identifiers, and flight, hotel, policy, mobile, UCCF and BSP
 * details. As a subclass of AbstractRequestBean it also holds the service name, product type and
 * configuration that ServiceRequestBean pushes in. Because that wrapper keeps a product type
 * already set here, setting one before wrapping decides the product type. No method computes or
 * validates anything: each getter returns what its setter stored, and unset fields keep Java
 * defaults of null, 0, 0.0 and false.
 */
package com.ws.payment.bean;

import com.ws.interaction.base.AbstractRequestBean;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Unknown JSON properties are skipped rather than failing deserialisation, so a misspelt property
 * name is silently dropped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PaymentRequest extends AbstractRequestBean {

	/**
	 * Reads 0 when unset, the same as an explicit id of 0, so callers cannot tell the two apart.
	 */
	private int paymentGatewayId;
	private String pgName;
	private String pgType;
	/**
	 * The three double amounts and the string amount are independent fields; setting one never
	 * updates another, so callers must keep pgPaymentAmount and pgPaymentAmountStr in step
	 * themselves.
	 */
	private double payAmount;
	/**
	 * Binary doubles cannot hold most decimal fractions exactly; for example 0.1 + 0.2 gives
	 * 0.30000000000000004, so comparing amounts needs rounding or a tolerance.
	 */
	private double pgPaymentAmount;
	private String pgPaymentAmountStr;
	private double dbPGAmount;
	/**
	 * Each boolean field is named isX while its accessors are isX() and setX(). Jackson's default
	 * bean naming therefore maps it to the JSON property without the is prefix, such as
	 * captureCall. A JSON key isCaptureCall is unknown and, under ignoreUnknown, silently ignored.
	 */
	private boolean isCaptureCall;
	private boolean isReleseAmount;
	private boolean isNoMarkUpFraudCheckCase;
	private boolean isVerifyMobilePayment;
	/**
	 * Card number, holder, type, bin, expiry month and year and CVV are plain strings; nothing
	 * here checks digits, lengths or expiry.
	 */
	private String cardNumber;
	private String cardHolderName;
	private String cardType;
	private String cardBinNo;
	private String expMonth;
	private String expYear;
	private String cvvNumber;
	/**
	 * Billing contact and address fields, all strings stored as passed.
	 */
	private String name;
	private String l_name;
	private String email;
	private String phoneNumber;
	private String address;
	private String street;
	private String city;
	private String state;
	private String country;
	private String zip;
	private String IPAddress;
	private String currency;
	/**
	 * Order and transaction identifiers are strings carried through unchanged; nothing here links
	 * orderId, transactionId and bookingReference to each other.
	 */
	private String transactionId;
	private String orderId;
	private String bookingReference;
	/**
	 * Reads 0 when unset, which cannot be told apart from a deliberate mode 0.
	 */
	private int modeOfPayment;
	private String redirectURL;
	private String md;
	private String pares;
	/**
	 * authReplyRequestID, captureReplyRequestID and requestID are separate slots, so setting one
	 * leaves the others as they were.
	 */
	private String authReplyRequestID;
	private String captureReplyRequestID;
	private String requestID;
	private String transactionTOken;
	private String environment;
	private String datevalue;
	private String agentId;
	private String agencyCountryCode;
	/**
	 * Flight details; noOfPassenger is a string, so a value such as two is accepted without a
	 * numeric check.
	 */
	private String classOfTravel;
	private String noOfPassenger;
	/**
	 * Origin and destination airport codes and country codes are four separate strings, so a
	 * country code is never derived from an airport here.
	 */
	private String originAirportCode;
	private String destAirportCode;
	private String originCountryCode;
	private String destCountryCode;
	/**
	 * Hotel details; the room, adult and child counts are strings too, so nothing here checks that
	 * they are numbers.
	 */
	private String hotelName;
	private String hotelCity;
	private String checkInDate;
	private String checkOutDate;
	private String noOfRooms;
	private String noOfAdultsHotel;
	private String noOfChildrenHotel;
	private String clientNameHotel;
	private String clientEmailHotel;
	private String clientContactNoHotel;
	/**
	 * Policy details; the start and end dates are strings with no format or order check, so an end
	 * before the start is stored as it is.
	 */
	private String policyName;
	private String policyDestCity;
	private String policyStartDate;
	private String policyEndDate;
	private String clientNamePolicy;
	private String clientContactNoPolicy;
	/**
	 * Mobile payment fields, all strings set one by one; no field here is filled from a
	 * MobileOptionBean automatically.
	 */
	private String payMobileNumber;
	private String MNO;
	private String MNOCountry;
	private String cellularPrefix;
	/**
	 * UCCF fields: the flag, the card strings and uccfTxnCharge are independent, so a card number
	 * can be present while the flag is false.
	 */
	private boolean isUCCFPayment;
	private String uccfCardNumber;
	private String uccfCardType;
	private String uccfCvvNumber;
	private String uccfExpDate;
	/**
	 * uccfTxnCharge is a double and uccfTxnOn an int code; both read 0 when unset.
	 */
	private double uccfTxnCharge;
	private int uccfTxnOn;
	private boolean isSupplierCardPayment;
	private boolean isMarkDownCase;
	/**
	 * Adult and child BSP settings form two parallel groups of applicable flag, in-percentage
	 * flag, amount, percentage and an int On code. Nothing keeps amount and percentage exclusive,
	 * so both can be set at once.
	 */
	private boolean isAdultBSPApplicable;
	private boolean isAdultBSPInPercentage;
	private double bspAdultComssionAmount;
	private double bspAdultComssionPercentage;
	private int bspAdultComssionOn;
	private boolean isChildBSPApplicable;
	private boolean isChildBSPInPercentage;
	private double bspChildComssionAmount;
	private double bspChildComssionPercentage;
	private int bspChildComssionOn;
	/**
	 * Ticket designators are free text, one for adults and one for children.
	 */
	private String adultTicketDesignator;
	private String childTicketDesignator;

	public int getPaymentGatewayId() {
		return paymentGatewayId;
	}

	public void setPaymentGatewayId(int paymentGatewayId) {
		this.paymentGatewayId = paymentGatewayId;
	}

	public String getPgName() {
		return pgName;
	}

	public void setPgName(String pgName) {
		this.pgName = pgName;
	}

	public String getPgType() {
		return pgType;
	}

	public void setPgType(String pgType) {
		this.pgType = pgType;
	}

	public double getPayAmount() {
		return payAmount;
	}

	/**
	 * Accepts any double, including negative values, NaN and infinity; no range check happens
	 * here.
	 */
	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}

	public double getPgPaymentAmount() {
		return pgPaymentAmount;
	}

	public void setPgPaymentAmount(double pgPaymentAmount) {
		this.pgPaymentAmount = pgPaymentAmount;
	}

	public String getPgPaymentAmountStr() {
		return pgPaymentAmountStr;
	}

	public void setPgPaymentAmountStr(String pgPaymentAmountStr) {
		this.pgPaymentAmountStr = pgPaymentAmountStr;
	}

	public double getDbPGAmount() {
		return dbPGAmount;
	}

	public void setDbPGAmount(double dbPGAmount) {
		this.dbPGAmount = dbPGAmount;
	}

	public boolean isCaptureCall() {
		return isCaptureCall;
	}

	public void setCaptureCall(boolean isCaptureCall) {
		this.isCaptureCall = isCaptureCall;
	}

	public boolean isReleseAmount() {
		return isReleseAmount;
	}

	public void setReleseAmount(boolean isReleseAmount) {
		this.isReleseAmount = isReleseAmount;
	}

	public boolean isNoMarkUpFraudCheckCase() {
		return isNoMarkUpFraudCheckCase;
	}

	public void setNoMarkUpFraudCheckCase(boolean isNoMarkUpFraudCheckCase) {
		this.isNoMarkUpFraudCheckCase = isNoMarkUpFraudCheckCase;
	}

	public boolean isVerifyMobilePayment() {
		return isVerifyMobilePayment;
	}

	public void setVerifyMobilePayment(boolean isVerifyMobilePayment) {
		this.isVerifyMobilePayment = isVerifyMobilePayment;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	/**
	 * Stores the string as passed, spaces or dashes included, with no length or checksum test.
	 */
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardBinNo() {
		return cardBinNo;
	}

	public void setCardBinNo(String cardBinNo) {
		this.cardBinNo = cardBinNo;
	}

	public String getExpMonth() {
		return expMonth;
	}

	public void setExpMonth(String expMonth) {
		this.expMonth = expMonth;
	}

	public String getExpYear() {
		return expYear;
	}

	public void setExpYear(String expYear) {
		this.expYear = expYear;
	}

	public String getCvvNumber() {
		return cvvNumber;
	}

	public void setCvvNumber(String cvvNumber) {
		this.cvvNumber = cvvNumber;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Under Jackson's default naming, getL_name and setL_name map to the JSON property l_name,
	 * underscore kept.
	 */
	public String getL_name() {
		return l_name;
	}

	public void setL_name(String l_name) {
		this.l_name = l_name;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	/**
	 * Jackson's default naming lower-cases the leading capitals of IPAddress, so this is read and
	 * written as the JSON property ipaddress.
	 */
	public String getIPAddress() {
		return IPAddress;
	}

	public void setIPAddress(String IPAddress) {
		this.IPAddress = IPAddress;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getBookingReference() {
		return bookingReference;
	}

	public void setBookingReference(String bookingReference) {
		this.bookingReference = bookingReference;
	}

	public int getModeOfPayment() {
		return modeOfPayment;
	}

	public void setModeOfPayment(int modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}

	public String getRedirectURL() {
		return redirectURL;
	}

	public void setRedirectURL(String redirectURL) {
		this.redirectURL = redirectURL;
	}

	public String getMd() {
		return md;
	}

	/**
	 * md and pares are stored exactly as given, with no decoding.
	 */
	public void setMd(String md) {
		this.md = md;
	}

	public String getPares() {
		return pares;
	}

	public void setPares(String pares) {
		this.pares = pares;
	}

	public String getAuthReplyRequestID() {
		return authReplyRequestID;
	}

	public void setAuthReplyRequestID(String authReplyRequestID) {
		this.authReplyRequestID = authReplyRequestID;
	}

	public String getCaptureReplyRequestID() {
		return captureReplyRequestID;
	}

	public void setCaptureReplyRequestID(String captureReplyRequestID) {
		this.captureReplyRequestID = captureReplyRequestID;
	}

	public String getRequestID() {
		return requestID;
	}

	public void setRequestID(String requestID) {
		this.requestID = requestID;
	}

	/**
	 * The capital O in the name carries into the JSON property transactionTOken, so JSON must
	 * spell it the same way.
	 */
	public String getTransactionTOken() {
		return transactionTOken;
	}

	public void setTransactionTOken(String transactionTOken) {
		this.transactionTOken = transactionTOken;
	}

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public String getDatevalue() {
		return datevalue;
	}

	public void setDatevalue(String datevalue) {
		this.datevalue = datevalue;
	}

	public String getAgentId() {
		return agentId;
	}

	public void setAgentId(String agentId) {
		this.agentId = agentId;
	}

	public String getAgencyCountryCode() {
		return agencyCountryCode;
	}

	public void setAgencyCountryCode(String agencyCountryCode) {
		this.agencyCountryCode = agencyCountryCode;
	}

	public String getClassOfTravel() {
		return classOfTravel;
	}

	public void setClassOfTravel(String classOfTravel) {
		this.classOfTravel = classOfTravel;
	}

	public String getNoOfPassenger() {
		return noOfPassenger;
	}

	public void setNoOfPassenger(String noOfPassenger) {
		this.noOfPassenger = noOfPassenger;
	}

	public String getOriginAirportCode() {
		return originAirportCode;
	}

	public void setOriginAirportCode(String originAirportCode) {
		this.originAirportCode = originAirportCode;
	}

	public String getDestAirportCode() {
		return destAirportCode;
	}

	public void setDestAirportCode(String destAirportCode) {
		this.destAirportCode = destAirportCode;
	}

	public String getOriginCountryCode() {
		return originCountryCode;
	}

	public void setOriginCountryCode(String originCountryCode) {
		this.originCountryCode = originCountryCode;
	}

	public String getDestCountryCode() {
		return destCountryCode;
	}

	public void setDestCountryCode(String destCountryCode) {
		this.destCountryCode = destCountryCode;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getHotelCity() {
		return hotelCity;
	}

	public void setHotelCity(String hotelCity) {
		this.hotelCity = hotelCity;
	}

	public String getCheckInDate() {
		return checkInDate;
	}

	/**
	 * Check-in and check-out dates are text with no order check.
	 */
	public void setCheckInDate(String checkInDate) {
		this.checkInDate = checkInDate;
	}

	public String getCheckOutDate() {
		return checkOutDate;
	}

	public void setCheckOutDate(String checkOutDate) {
		this.checkOutDate = checkOutDate;
	}

	public String getNoOfRooms() {
		return noOfRooms;
	}

	public void setNoOfRooms(String noOfRooms) {
		this.noOfRooms = noOfRooms;
	}

	public String getNoOfAdultsHotel() {
		return noOfAdultsHotel;
	}

	public void setNoOfAdultsHotel(String noOfAdultsHotel) {
		this.noOfAdultsHotel = noOfAdultsHotel;
	}

	public String getNoOfChildrenHotel() {
		return noOfChildrenHotel;
	}

	public void setNoOfChildrenHotel(String noOfChildrenHotel) {
		this.noOfChildrenHotel = noOfChildrenHotel;
	}

	public String getClientNameHotel() {
		return clientNameHotel;
	}

	public void setClientNameHotel(String clientNameHotel) {
		this.clientNameHotel = clientNameHotel;
	}

	public String getClientEmailHotel() {
		return clientEmailHotel;
	}

	public void setClientEmailHotel(String clientEmailHotel) {
		this.clientEmailHotel = clientEmailHotel;
	}

	public String getClientContactNoHotel() {
		return clientContactNoHotel;
	}

	public void setClientContactNoHotel(String clientContactNoHotel) {
		this.clientContactNoHotel = clientContactNoHotel;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public String getPolicyDestCity() {
		return policyDestCity;
	}

	public void setPolicyDestCity(String policyDestCity) {
		this.policyDestCity = policyDestCity;
	}

	public String getPolicyStartDate() {
		return policyStartDate;
	}

	public void setPolicyStartDate(String policyStartDate) {
		this.policyStartDate = policyStartDate;
	}

	public String getPolicyEndDate() {
		return policyEndDate;
	}

	public void setPolicyEndDate(String policyEndDate) {
		this.policyEndDate = policyEndDate;
	}

	public String getClientNamePolicy() {
		return clientNamePolicy;
	}

	public void setClientNamePolicy(String clientNamePolicy) {
		this.clientNamePolicy = clientNamePolicy;
	}

	public String getClientContactNoPolicy() {
		return clientContactNoPolicy;
	}

	public void setClientContactNoPolicy(String clientContactNoPolicy) {
		this.clientContactNoPolicy = clientContactNoPolicy;
	}

	public String getPayMobileNumber() {
		return payMobileNumber;
	}

	public void setPayMobileNumber(String payMobileNumber) {
		this.payMobileNumber = payMobileNumber;
	}

	/**
	 * Jackson's default naming maps getMNO to the JSON property mno and getMNOCountry to
	 * mnocountry, since leading capitals are lower-cased.
	 */
	public String getMNO() {
		return MNO;
	}

	public void setMNO(String MNO) {
		this.MNO = MNO;
	}

	public String getMNOCountry() {
		return MNOCountry;
	}

	public void setMNOCountry(String MNOCountry) {
		this.MNOCountry = MNOCountry;
	}

	public String getCellularPrefix() {
		return cellularPrefix;
	}

	public void setCellularPrefix(String cellularPrefix) {
		this.cellularPrefix = cellularPrefix;
	}

	/**
	 * isUCCFPayment and setUCCFPayment give the JSON property uccfpayment under Jackson's default
	 * naming.
	 */
	public boolean isUCCFPayment() {
		return isUCCFPayment;
	}

	public void setUCCFPayment(boolean isUCCFPayment) {
		this.isUCCFPayment = isUCCFPayment;
	}

	public String getUccfCardNumber() {
		return uccfCardNumber;
	}

	public void setUccfCardNumber(String uccfCardNumber) {
		this.uccfCardNumber = uccfCardNumber;
	}

	public String getUccfCardType() {
		return uccfCardType;
	}

	public void setUccfCardType(String uccfCardType) {
		this.uccfCardType = uccfCardType;
	}

	public String getUccfCvvNumber() {
		return uccfCvvNumber;
	}

	public void setUccfCvvNumber(String uccfCvvNumber) {
		this.uccfCvvNumber = uccfCvvNumber;
	}

	public String getUccfExpDate() {
		return uccfExpDate;
	}

	/**
	 * A single string for the whole expiry, unlike expMonth and expYear for the main card.
	 */
	public void setUccfExpDate(String uccfExpDate) {
		this.uccfExpDate = uccfExpDate;
	}

	public double getUccfTxnCharge() {
		return uccfTxnCharge;
	}

	public void setUccfTxnCharge(double uccfTxnCharge) {
		this.uccfTxnCharge = uccfTxnCharge;
	}

	public int getUccfTxnOn() {
		return uccfTxnOn;
	}

	public void setUccfTxnOn(int uccfTxnOn) {
		this.uccfTxnOn = uccfTxnOn;
	}

	public boolean isSupplierCardPayment() {
		return isSupplierCardPayment;
	}

	public void setSupplierCardPayment(boolean isSupplierCardPayment) {
		this.isSupplierCardPayment = isSupplierCardPayment;
	}

	public boolean isMarkDownCase() {
		return isMarkDownCase;
	}

	public void setMarkDownCase(boolean isMarkDownCase) {
		this.isMarkDownCase = isMarkDownCase;
	}

	public boolean isAdultBSPApplicable() {
		return isAdultBSPApplicable;
	}

	public void setAdultBSPApplicable(boolean isAdultBSPApplicable) {
		this.isAdultBSPApplicable = isAdultBSPApplicable;
	}

	public boolean isAdultBSPInPercentage() {
		return isAdultBSPInPercentage;
	}

	public void setAdultBSPInPercentage(boolean isAdultBSPInPercentage) {
		this.isAdultBSPInPercentage = isAdultBSPInPercentage;
	}

	/**
	 * Stored as given with no scaling, whether a caller passes 5 or 0.05 for five percent.
	 */
	public double getBspAdultComssionAmount() {
		return bspAdultComssionAmount;
	}

	public void setBspAdultComssionAmount(double bspAdultComssionAmount) {
		this.bspAdultComssionAmount = bspAdultComssionAmount;
	}

	public double getBspAdultComssionPercentage() {
		return bspAdultComssionPercentage;
	}

	public void setBspAdultComssionPercentage(double bspAdultComssionPercentage) {
		this.bspAdultComssionPercentage = bspAdultComssionPercentage;
	}

	/**
	 * Defaults to 0 like every int here, the same as an explicit code 0.
	 */
	public int getBspAdultComssionOn() {
		return bspAdultComssionOn;
	}

	public void setBspAdultComssionOn(int bspAdultComssionOn) {
		this.bspAdultComssionOn = bspAdultComssionOn;
	}

	/**
	 * Child values follow the adult pattern but are set separately; changing the adult flags
	 * leaves these untouched.
	 */
	public boolean isChildBSPApplicable() {
		return isChildBSPApplicable;
	}

	public void setChildBSPApplicable(boolean isChildBSPApplicable) {
		this.isChildBSPApplicable = isChildBSPApplicable;
	}

	public boolean isChildBSPInPercentage() {
		return isChildBSPInPercentage;
	}

	public void setChildBSPInPercentage(boolean isChildBSPInPercentage) {
		this.isChildBSPInPercentage = isChildBSPInPercentage;
	}

	public double getBspChildComssionAmount() {
		return bspChildComssionAmount;
	}

	public void setBspChildComssionAmount(double bspChildComssionAmount) {
		this.bspChildComssionAmount = bspChildComssionAmount;
	}

	public double getBspChildComssionPercentage() {
		return bspChildComssionPercentage;
	}

	public void setBspChildComssionPercentage(double bspChildComssionPercentage) {
		this.bspChildComssionPercentage = bspChildComssionPercentage;
	}

	/**
	 * Like bspAdultComssionOn, reads 0 when unset.
	 */
	public int getBspChildComssionOn() {
		return bspChildComssionOn;
	}

	public void setBspChildComssionOn(int bspChildComssionOn) {
		this.bspChildComssionOn = bspChildComssionOn;
	}

	public void setAdultTicketDesignator(String adultTicketDesignator) {
		this.adultTicketDesignator = adultTicketDesignator;
	}

	public void setChildTicketDesignator(String childTicketDesignator) {
		this.childTicketDesignator = childTicketDesignator;
	}
}
