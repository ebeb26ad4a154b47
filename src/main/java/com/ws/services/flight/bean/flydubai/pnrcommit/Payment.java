/*
 * Holds one payment record as a flat set of string fields that JAXB binds to child elements of a
 * Payment XML element, so the same object can be read from or written to XML and then read or
 * filled through plain getters and setters. JAXB works on the fields directly, while the accessors
 * serve Java callers, and the two paths share only the field values. toString gives a one-line
 * dump in which five values (ExpirationDate, CardHolder, CVCode, CardVerification, CardNumber) are
 * replaced through mask. No value is parsed, checked or converted anywhere in the class.
 */
package com.ws.services.flight.bean.flydubai.pnrcommit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root name lets a Payment be marshalled or unmarshalled as a whole document on its own, and
 * it can also appear nested when another bound class holds a field of this type. FIELD access
 * makes JAXB read and write the non-static fields directly and ignore the getters and setters.
 * JAXB builds instances through the implicit public no-argument constructor, so adding a
 * constructor with parameters means also declaring a no-argument one.
 */
@XmlRootElement(name = "Payment")
@XmlAccessorType(XmlAccessType.FIELD)
public class Payment {
	/**
	 * With no name attribute, the element name is the field name character for character, so this
	 * field maps to a GrossAmtResCurrency element and matching is case-sensitive. Renaming a
	 * field, or lower-casing its first letter to follow Java style, changes the XML it reads and
	 * writes. A missing element leaves the field null, while an empty element yields an empty
	 * string.
	 */
	@XmlElement
    private String GrossAmtResCurrency;
	@XmlElement
    private String GcxID;
	@XmlElement
    private String BatchProcessStart;
	/**
	 * Bound like any other field to an element named Key; nothing in this class treats it as an
	 * identifier or checks it for uniqueness.
	 */
	@XmlElement
    private String Key;
	@XmlElement
    private String CheckNumber;
	/**
	 * Amounts such as this one keep the raw text of the element, so no decimal format, sign or
	 * scale is enforced. Any arithmetic needs the caller to parse them first, for example with
	 * BigDecimal, which keeps the scale of the text, so "10.50" stays distinct from "10.5".
	 */
	@XmlElement
    private String GrossAmtPayCurrency;
	@XmlElement
    private String BaseCurrency;
	@XmlElement
    private String LastName;
	@XmlElement
    private String ResponseMessage;
	/**
	 * One of the five values that toString hides; the getter still returns the full text.
	 */
	@XmlElement
    private String ExpirationDate;
	@XmlElement
    private String DocumentReceivedBy;
	@XmlElement
    private String OriginalAmount;
	/**
	 * Dates and timestamps are plain strings too, so whatever format the XML carries is kept
	 * unchanged and no time zone or date parsing is applied.
	 */
	@XmlElement
    private String DatePaid;
	@XmlElement
    private String TransactionID;
	@XmlElement
    private String TransactionStatus;
	@XmlElement
    private String Address2;
	@XmlElement
    private String Postal;
	@XmlElement
    private String BatchProcessExtracted;
	@XmlElement
    private String TransactionIndicator;
	@XmlElement
    private String FFNumber;
	@XmlElement
    private String Result;
	/**
	 * Hidden by toString through mask, though the getter returns it as stored.
	 */
	@XmlElement
    private String CardHolder;
	@XmlElement
    private String Miles;
	@XmlElement
    private String RptCommissionFromPayCurrency;
	@XmlElement
    private String RptCommissionFromResCurrency;
	@XmlElement
    private String UserData;
	@XmlElement
    private String PaymentMethod;
	@XmlElement
    private String Country;
	@XmlElement
    private String PaymentAmount;
	/**
	 * Held as text like the amounts, so no calculation in this class links a rate to any amount
	 * field; each field is filled independently from its own element.
	 */
	@XmlElement
    private String ExchangeRate;
	/**
	 * Hidden by toString through mask.
	 */
	@XmlElement
    private String CVCode;
	@XmlElement
    private String AuthorizedAmount;
	@XmlElement
    private String TerminalID;
	@XmlElement
    private String TicketType;
	@XmlElement
    private String IATANum;
	@XmlElement
    private String CommissionDeductedResCurrency;
	@XmlElement
    private String Reference;
	@XmlElement
    private String PersonOrgID;
	@XmlElement
    private String TicketCouponNumber;
	@XmlElement
    private String CommissionDeductedPayCurrency;
	@XmlElement
    private String ProcessorID;
	@XmlElement
    private String CurrencyPaid;
	@XmlElement
    private String TotalRefundPayCurrency;
	@XmlElement
    private String PaymentComment;
	/**
	 * The lower-case c is part of the element name, so only an element spelled exactly
	 * Authorizationcode binds here; AuthorizationCode in the XML would be skipped and leave this
	 * field null.
	 */
	@XmlElement
    private String Authorizationcode;
	@XmlElement
    private String PaymentReservationChannelID;
	@XmlElement
    private String OriginalPaymentID;
	@XmlElement
    private String UserID;
	@XmlElement
    private String GcxExportedDate;
	@XmlElement
    private String RedeemedVoucherAmount;
	@XmlElement
    private String FirstName;
	@XmlElement
    private String OriginalPaymentMethod;
	@XmlElement
    private String BaseAmount;
	/**
	 * Hidden by toString through mask.
	 */
	@XmlElement
    private String CardVerification;
	@XmlElement
    private String NetAmtResCurrency;
	@XmlElement
    private String ReservationPaymentID;
	@XmlElement
    private String ValueCode;
	/**
	 * Hidden by toString through mask; only the log text is affected, not the stored or marshalled
	 * value.
	 */
	@XmlElement
    private String CardNumber;
	@XmlElement
    private String RptNetFrmResCurrency;
	@XmlElement
    private String GcxOptOption;
	@XmlElement
    private String TotalRefundResCurrency;
	@XmlElement
    private String ProcessorName;
	@XmlElement
    private String ResponseCode;
	@XmlElement
    private String OriginalCurrency;
	/**
	 * The ancillary fields are declared out of numeric order, and toString lists them in that same
	 * declared order, so a log line shows 05 before 03, 04, 01 and 02.
	 */
	@XmlElement
    private String AncillaryData05;
	@XmlElement
    private String CompanyName;
	@XmlElement
    private String AncillaryData03;
	@XmlElement
    private String AncillaryData04;
	@XmlElement
    private String VoucherNumber;
	@XmlElement
    private String City;
	@XmlElement
    private String AncillaryData01;
	@XmlElement
    private String AncillaryData02;
	@XmlElement
    private String ATCANDateProcessed;
	@XmlElement
    private String TotalRefundRptCurrency;
	@XmlElement
    private String MerchantID;
	@XmlElement
    private String State;
	@XmlElement
    private String SettlementBatch;
	@XmlElement
    private String Address;
	@XmlElement
    private String GcxExported;
	@XmlElement
    private String ExchangeRateDate;
	/**
	 * Under FIELD access JAXB calls neither this getter nor its setter; they exist for Java code
	 * and do no null handling, so a field whose element was absent comes back as null.
	 */
	public String getGrossAmtResCurrency() {
		return GrossAmtResCurrency;
	}
	/**
	 * Stores the reference as given, including null or an empty string. On a later marshal, a null
	 * field is left out of the XML, while an empty string is written as an empty element.
	 */
	public void setGrossAmtResCurrency(String grossAmtResCurrency) {
		GrossAmtResCurrency = grossAmtResCurrency;
	}
	public String getGcxID() {
		return GcxID;
	}
	public void setGcxID(String gcxID) {
		GcxID = gcxID;
	}
	public String getBatchProcessStart() {
		return BatchProcessStart;
	}
	public void setBatchProcessStart(String batchProcessStart) {
		BatchProcessStart = batchProcessStart;
	}
	public String getKey() {
		return Key;
	}
	public void setKey(String key) {
		Key = key;
	}
	public String getCheckNumber() {
		return CheckNumber;
	}
	public void setCheckNumber(String checkNumber) {
		CheckNumber = checkNumber;
	}
	public String getGrossAmtPayCurrency() {
		return GrossAmtPayCurrency;
	}
	public void setGrossAmtPayCurrency(String grossAmtPayCurrency) {
		GrossAmtPayCurrency = grossAmtPayCurrency;
	}
	public String getBaseCurrency() {
		return BaseCurrency;
	}
	public void setBaseCurrency(String baseCurrency) {
		BaseCurrency = baseCurrency;
	}
	public String getLastName() {
		return LastName;
	}
	public void setLastName(String lastName) {
		LastName = lastName;
	}
	public String getResponseMessage() {
		return ResponseMessage;
	}
	public void setResponseMessage(String responseMessage) {
		ResponseMessage = responseMessage;
	}
	public String getExpirationDate() {
		return ExpirationDate;
	}
	public void setExpirationDate(String expirationDate) {
		ExpirationDate = expirationDate;
	}
	public String getDocumentReceivedBy() {
		return DocumentReceivedBy;
	}
	public void setDocumentReceivedBy(String documentReceivedBy) {
		DocumentReceivedBy = documentReceivedBy;
	}
	public String getOriginalAmount() {
		return OriginalAmount;
	}
	public void setOriginalAmount(String originalAmount) {
		OriginalAmount = originalAmount;
	}
	public String getDatePaid() {
		return DatePaid;
	}
	public void setDatePaid(String datePaid) {
		DatePaid = datePaid;
	}
	public String getTransactionID() {
		return TransactionID;
	}
	public void setTransactionID(String transactionID) {
		TransactionID = transactionID;
	}
	public String getTransactionStatus() {
		return TransactionStatus;
	}
	public void setTransactionStatus(String transactionStatus) {
		TransactionStatus = transactionStatus;
	}
	public String getAddress2() {
		return Address2;
	}
	public void setAddress2(String address2) {
		Address2 = address2;
	}
	public String getPostal() {
		return Postal;
	}
	public void setPostal(String postal) {
		Postal = postal;
	}
	public String getBatchProcessExtracted() {
		return BatchProcessExtracted;
	}
	public void setBatchProcessExtracted(String batchProcessExtracted) {
		BatchProcessExtracted = batchProcessExtracted;
	}
	public String getTransactionIndicator() {
		return TransactionIndicator;
	}
	public void setTransactionIndicator(String transactionIndicator) {
		TransactionIndicator = transactionIndicator;
	}
	/**
	 * Under JavaBeans naming this getter's property is FFNumber, since a name starting with two
	 * capitals is not decapitalised, while getGrossAmtResCurrency gives grossAmtResCurrency and
	 * getGcxID gives gcxID. This matters only if the access type is switched to PROPERTY, where
	 * these derived names would replace the field names as element names.
	 */
	public String getFFNumber() {
		return FFNumber;
	}
	public void setFFNumber(String fFNumber) {
		FFNumber = fFNumber;
	}
	public String getResult() {
		return Result;
	}
	public void setResult(String result) {
		Result = result;
	}
	public String getCardHolder() {
		return CardHolder;
	}
	public void setCardHolder(String cardHolder) {
		CardHolder = cardHolder;
	}
	public String getMiles() {
		return Miles;
	}
	public void setMiles(String miles) {
		Miles = miles;
	}
	public String getRptCommissionFromPayCurrency() {
		return RptCommissionFromPayCurrency;
	}
	public void setRptCommissionFromPayCurrency(String rptCommissionFromPayCurrency) {
		RptCommissionFromPayCurrency = rptCommissionFromPayCurrency;
	}
	public String getRptCommissionFromResCurrency() {
		return RptCommissionFromResCurrency;
	}
	public void setRptCommissionFromResCurrency(String rptCommissionFromResCurrency) {
		RptCommissionFromResCurrency = rptCommissionFromResCurrency;
	}
	public String getUserData() {
		return UserData;
	}
	public void setUserData(String userData) {
		UserData = userData;
	}
	public String getPaymentMethod() {
		return PaymentMethod;
	}
	public void setPaymentMethod(String paymentMethod) {
		PaymentMethod = paymentMethod;
	}
	public String getCountry() {
		return Country;
	}
	public void setCountry(String country) {
		Country = country;
	}
	public String getPaymentAmount() {
		return PaymentAmount;
	}
	public void setPaymentAmount(String paymentAmount) {
		PaymentAmount = paymentAmount;
	}
	public String getExchangeRate() {
		return ExchangeRate;
	}
	public void setExchangeRate(String exchangeRate) {
		ExchangeRate = exchangeRate;
	}
	public String getCVCode() {
		return CVCode;
	}
	public void setCVCode(String cVCode) {
		CVCode = cVCode;
	}
	public String getAuthorizedAmount() {
		return AuthorizedAmount;
	}
	public void setAuthorizedAmount(String authorizedAmount) {
		AuthorizedAmount = authorizedAmount;
	}
	public String getTerminalID() {
		return TerminalID;
	}
	public void setTerminalID(String terminalID) {
		TerminalID = terminalID;
	}
	public String getTicketType() {
		return TicketType;
	}
	public void setTicketType(String ticketType) {
		TicketType = ticketType;
	}
	public String getIATANum() {
		return IATANum;
	}
	public void setIATANum(String iATANum) {
		IATANum = iATANum;
	}
	public String getCommissionDeductedResCurrency() {
		return CommissionDeductedResCurrency;
	}
	public void setCommissionDeductedResCurrency(String commissionDeductedResCurrency) {
		CommissionDeductedResCurrency = commissionDeductedResCurrency;
	}
	public String getReference() {
		return Reference;
	}
	public void setReference(String reference) {
		Reference = reference;
	}
	public String getPersonOrgID() {
		return PersonOrgID;
	}
	public void setPersonOrgID(String personOrgID) {
		PersonOrgID = personOrgID;
	}
	public String getTicketCouponNumber() {
		return TicketCouponNumber;
	}
	public void setTicketCouponNumber(String ticketCouponNumber) {
		TicketCouponNumber = ticketCouponNumber;
	}
	public String getCommissionDeductedPayCurrency() {
		return CommissionDeductedPayCurrency;
	}
	public void setCommissionDeductedPayCurrency(String commissionDeductedPayCurrency) {
		CommissionDeductedPayCurrency = commissionDeductedPayCurrency;
	}
	public String getProcessorID() {
		return ProcessorID;
	}
	public void setProcessorID(String processorID) {
		ProcessorID = processorID;
	}
	public String getCurrencyPaid() {
		return CurrencyPaid;
	}
	public void setCurrencyPaid(String currencyPaid) {
		CurrencyPaid = currencyPaid;
	}
	public String getTotalRefundPayCurrency() {
		return TotalRefundPayCurrency;
	}
	public void setTotalRefundPayCurrency(String totalRefundPayCurrency) {
		TotalRefundPayCurrency = totalRefundPayCurrency;
	}
	public String getPaymentComment() {
		return PaymentComment;
	}
	public void setPaymentComment(String paymentComment) {
		PaymentComment = paymentComment;
	}
	public String getAuthorizationcode() {
		return Authorizationcode;
	}
	public void setAuthorizationcode(String authorizationcode) {
		Authorizationcode = authorizationcode;
	}
	public String getPaymentReservationChannelID() {
		return PaymentReservationChannelID;
	}
	public void setPaymentReservationChannelID(String paymentReservationChannelID) {
		PaymentReservationChannelID = paymentReservationChannelID;
	}
	public String getOriginalPaymentID() {
		return OriginalPaymentID;
	}
	public void setOriginalPaymentID(String originalPaymentID) {
		OriginalPaymentID = originalPaymentID;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getGcxExportedDate() {
		return GcxExportedDate;
	}
	public void setGcxExportedDate(String gcxExportedDate) {
		GcxExportedDate = gcxExportedDate;
	}
	public String getRedeemedVoucherAmount() {
		return RedeemedVoucherAmount;
	}
	public void setRedeemedVoucherAmount(String redeemedVoucherAmount) {
		RedeemedVoucherAmount = redeemedVoucherAmount;
	}
	public String getFirstName() {
		return FirstName;
	}
	public void setFirstName(String firstName) {
		FirstName = firstName;
	}
	public String getOriginalPaymentMethod() {
		return OriginalPaymentMethod;
	}
	public void setOriginalPaymentMethod(String originalPaymentMethod) {
		OriginalPaymentMethod = originalPaymentMethod;
	}
	public String getBaseAmount() {
		return BaseAmount;
	}
	public void setBaseAmount(String baseAmount) {
		BaseAmount = baseAmount;
	}
	public String getCardVerification() {
		return CardVerification;
	}
	public void setCardVerification(String cardVerification) {
		CardVerification = cardVerification;
	}
	public String getNetAmtResCurrency() {
		return NetAmtResCurrency;
	}
	public void setNetAmtResCurrency(String netAmtResCurrency) {
		NetAmtResCurrency = netAmtResCurrency;
	}
	public String getReservationPaymentID() {
		return ReservationPaymentID;
	}
	public void setReservationPaymentID(String reservationPaymentID) {
		ReservationPaymentID = reservationPaymentID;
	}
	public String getValueCode() {
		return ValueCode;
	}
	public void setValueCode(String valueCode) {
		ValueCode = valueCode;
	}
	/**
	 * Returns the full number; masking exists only inside toString, so code that logs this
	 * getter's result directly prints the value as stored.
	 */
	public String getCardNumber() {
		return CardNumber;
	}
	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}
	public String getRptNetFrmResCurrency() {
		return RptNetFrmResCurrency;
	}
	public void setRptNetFrmResCurrency(String rptNetFrmResCurrency) {
		RptNetFrmResCurrency = rptNetFrmResCurrency;
	}
	public String getGcxOptOption() {
		return GcxOptOption;
	}
	public void setGcxOptOption(String gcxOptOption) {
		GcxOptOption = gcxOptOption;
	}
	public String getTotalRefundResCurrency() {
		return TotalRefundResCurrency;
	}
	public void setTotalRefundResCurrency(String totalRefundResCurrency) {
		TotalRefundResCurrency = totalRefundResCurrency;
	}
	public String getProcessorName() {
		return ProcessorName;
	}
	public void setProcessorName(String processorName) {
		ProcessorName = processorName;
	}
	public String getResponseCode() {
		return ResponseCode;
	}
	public void setResponseCode(String responseCode) {
		ResponseCode = responseCode;
	}
	public String getOriginalCurrency() {
		return OriginalCurrency;
	}
	public void setOriginalCurrency(String originalCurrency) {
		OriginalCurrency = originalCurrency;
	}
	public String getAncillaryData05() {
		return AncillaryData05;
	}
	public void setAncillaryData05(String ancillaryData05) {
		AncillaryData05 = ancillaryData05;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getAncillaryData03() {
		return AncillaryData03;
	}
	public void setAncillaryData03(String ancillaryData03) {
		AncillaryData03 = ancillaryData03;
	}
	public String getAncillaryData04() {
		return AncillaryData04;
	}
	public void setAncillaryData04(String ancillaryData04) {
		AncillaryData04 = ancillaryData04;
	}
	public String getVoucherNumber() {
		return VoucherNumber;
	}
	public void setVoucherNumber(String voucherNumber) {
		VoucherNumber = voucherNumber;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getAncillaryData01() {
		return AncillaryData01;
	}
	public void setAncillaryData01(String ancillaryData01) {
		AncillaryData01 = ancillaryData01;
	}
	public String getAncillaryData02() {
		return AncillaryData02;
	}
	public void setAncillaryData02(String ancillaryData02) {
		AncillaryData02 = ancillaryData02;
	}
	/**
	 * Like FFNumber, this getter's JavaBeans property keeps its leading capitals as
	 * ATCANDateProcessed, so it would match its field name even under PROPERTY access.
	 */
	public String getATCANDateProcessed() {
		return ATCANDateProcessed;
	}
	public void setATCANDateProcessed(String aTCANDateProcessed) {
		ATCANDateProcessed = aTCANDateProcessed;
	}
	public String getTotalRefundRptCurrency() {
		return TotalRefundRptCurrency;
	}
	public void setTotalRefundRptCurrency(String totalRefundRptCurrency) {
		TotalRefundRptCurrency = totalRefundRptCurrency;
	}
	public String getMerchantID() {
		return MerchantID;
	}
	public void setMerchantID(String merchantID) {
		MerchantID = merchantID;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getSettlementBatch() {
		return SettlementBatch;
	}
	public void setSettlementBatch(String settlementBatch) {
		SettlementBatch = settlementBatch;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getGcxExported() {
		return GcxExported;
	}
	public void setGcxExported(String gcxExported) {
		GcxExported = gcxExported;
	}
	public String getExchangeRateDate() {
		return ExchangeRateDate;
	}
	public void setExchangeRateDate(String exchangeRateDate) {
		ExchangeRateDate = exchangeRateDate;
	}
	/**
	 * Lists every bound field in the form Name=value, in a fixed order, with card values hidden. A null field prints as the
	 * text "null", so an absent element and an element holding the literal text "null" look the
	 * same here. Each new field has to be added to this method by hand.
	 */
	@Override
	public String toString() {
		// Values are joined by plain string concatenation in field declaration order. The five
		// card values pass through mask, and every other value, names and address included, is
		// written exactly as stored, with no quoting, so a value containing ", " or "=" can make
		// the line ambiguous to split.
		return "Payment [GrossAmtResCurrency=" + GrossAmtResCurrency + ", GcxID=" + GcxID + ", BatchProcessStart="
				+ BatchProcessStart + ", Key=" + Key + ", CheckNumber=" + CheckNumber + ", GrossAmtPayCurrency="
				+ GrossAmtPayCurrency + ", BaseCurrency=" + BaseCurrency + ", LastName=" + LastName
				+ ", ResponseMessage=" + ResponseMessage + ", ExpirationDate=" + mask(ExpirationDate)
				+ ", DocumentReceivedBy=" + DocumentReceivedBy + ", OriginalAmount=" + OriginalAmount + ", DatePaid="
				+ DatePaid + ", TransactionID=" + TransactionID + ", TransactionStatus=" + TransactionStatus
				+ ", Address2=" + Address2 + ", Postal=" + Postal + ", BatchProcessExtracted=" + BatchProcessExtracted
				+ ", TransactionIndicator=" + TransactionIndicator + ", FFNumber=" + FFNumber + ", Result=" + Result
				+ ", CardHolder=" + mask(CardHolder) + ", Miles=" + Miles + ", RptCommissionFromPayCurrency="
				+ RptCommissionFromPayCurrency + ", RptCommissionFromResCurrency=" + RptCommissionFromResCurrency
				+ ", UserData=" + UserData + ", PaymentMethod=" + PaymentMethod + ", Country=" + Country
				+ ", PaymentAmount=" + PaymentAmount + ", ExchangeRate=" + ExchangeRate + ", CVCode=" + mask(CVCode)
				+ ", AuthorizedAmount=" + AuthorizedAmount + ", TerminalID=" + TerminalID + ", TicketType="
				+ TicketType + ", IATANum=" + IATANum + ", CommissionDeductedResCurrency="
				+ CommissionDeductedResCurrency + ", Reference=" + Reference + ", PersonOrgID=" + PersonOrgID
				+ ", TicketCouponNumber=" + TicketCouponNumber + ", CommissionDeductedPayCurrency="
				+ CommissionDeductedPayCurrency + ", ProcessorID=" + ProcessorID + ", CurrencyPaid=" + CurrencyPaid
				+ ", TotalRefundPayCurrency=" + TotalRefundPayCurrency + ", PaymentComment=" + PaymentComment
				+ ", Authorizationcode=" + Authorizationcode + ", PaymentReservationChannelID="
				+ PaymentReservationChannelID + ", OriginalPaymentID=" + OriginalPaymentID + ", UserID=" + UserID
				+ ", GcxExportedDate=" + GcxExportedDate + ", RedeemedVoucherAmount=" + RedeemedVoucherAmount
				+ ", FirstName=" + FirstName + ", OriginalPaymentMethod=" + OriginalPaymentMethod + ", BaseAmount="
				+ BaseAmount + ", CardVerification=" + mask(CardVerification) + ", NetAmtResCurrency=" + NetAmtResCurrency
				+ ", ReservationPaymentID=" + ReservationPaymentID + ", ValueCode=" + ValueCode + ", CardNumber="
				+ mask(CardNumber) + ", RptNetFrmResCurrency=" + RptNetFrmResCurrency + ", GcxOptOption=" + GcxOptOption
				+ ", TotalRefundResCurrency=" + TotalRefundResCurrency + ", ProcessorName=" + ProcessorName
				+ ", ResponseCode=" + ResponseCode + ", OriginalCurrency=" + OriginalCurrency + ", AncillaryData05="
				+ AncillaryData05 + ", CompanyName=" + CompanyName + ", AncillaryData03=" + AncillaryData03
				+ ", AncillaryData04=" + AncillaryData04 + ", VoucherNumber=" + VoucherNumber + ", City=" + City
				+ ", AncillaryData01=" + AncillaryData01 + ", AncillaryData02=" + AncillaryData02
				+ ", ATCANDateProcessed=" + ATCANDateProcessed + ", TotalRefundRptCurrency=" + TotalRefundRptCurrency
				+ ", MerchantID=" + MerchantID + ", State=" + State + ", SettlementBatch=" + SettlementBatch
				+ ", Address=" + Address + ", GcxExported=" + GcxExported + ", ExchangeRateDate=" + ExchangeRateDate
				+ "]";
	}
	/**
	 * Returns null for null, so the caller prints it like any absent field, and the fixed text of
	 * four asterisks for every other input, including an empty string. For example, a CardNumber
	 * of "1234" and one of "" both print as CardNumber=****, so neither the length nor the
	 * emptiness of the value shows in the output.
	 */
	private static String mask(String value) {
		return value == null ? null : "****";
	}
	
    
}
