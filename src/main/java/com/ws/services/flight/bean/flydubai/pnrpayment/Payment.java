/*
 * Holds one reservation payment record as plain strings and binds it to XML through JAXB, which
 * reads and writes the private fields directly rather than calling the accessors. Each field
 * becomes a child element of the Payment root element, named exactly like the field, so the field
 * names themselves fix the wire format. The getter and setter pairs only hand references in and
 * out, with no checks, parsing or defaults, so amounts, rates and dates stay as whatever text was
 * set or unmarshalled. toString builds a one-line dump for logs and sends the card-related fields
 * through mask so their contents stay out of it.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This is a POJO class corresponding to the <b>Payment</b> complex type of the
 * reservation API.
 * 
 * The {@link XmlRootElement} is specified so that on marshalling the root xml
 * element is named <b>Payment</b>.
 * 
 * {@link XmlAccessorType} specifies that JAXB will use private fields for
 * mapping when marshalling using JAXB and the remaining annotations are
 * self-explanatory.
 * 
 */

@XmlRootElement(name = "Payment")
@XmlAccessorType(XmlAccessType.FIELD)
public class Payment {
	/**
	 * No name is given, so the element name is taken from the field name as written, here
	 * GrossAmtResCurrency. Renaming or recasing any field in this list therefore changes the XML
	 * it reads and writes, while renaming only its getter or setter does not. A null field
	 * produces no element on marshalling, and an element missing from the input leaves its field
	 * null.
	 */
	@XmlElement
	private String GrossAmtResCurrency;
	@XmlElement
	private String GcxID;
	@XmlElement
	private String BatchProcessStart;
	@XmlElement
	private String Key;
	@XmlElement
	private String CheckNumber;
	@XmlElement
	private String GrossAmtPayCurrency;
	@XmlElement
	private String BaseCurrency;
	@XmlElement
	private String LastName;
	@XmlElement
	private String ResponseMessage;
	/**
	 * Kept as raw text with no date format enforced here. It is one of the fields toString masks,
	 * so a value set here shows as four asterisks in logs while marshalled XML still carries it in
	 * full.
	 */
	@XmlElement
	private String ExpirationDate;
	@XmlElement
	private String DocumentReceivedBy;
	/**
	 * Amounts such as this one are strings, so no arithmetic, rounding or currency check happens
	 * here. A value like 12.50 is marshalled exactly as given, and a malformed one such as 12,5
	 * passes through unchanged.
	 */
	@XmlElement
	private String OriginalAmount;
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
	/**
	 * Result, ResponseCode and ResponseMessage are only stored, never interpreted, so whether a
	 * payment succeeded has to be judged by the caller from their text.
	 */
	@XmlElement
	private String Result;
	/**
	 * Masked in toString like the other card values, although the card holder name is also spread
	 * across FirstName and LastName, which toString prints in full.
	 */
	@XmlElement
	private String CardHolder;
	/**
	 * Held as text like the amounts, so a mileage value is not checked to be a whole number or to
	 * be non-negative.
	 */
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
	 * Nothing in this class derives one amount from another using this rate. Each amount field
	 * holds its own supplied text, so keeping base, gross, net and refund amounts consistent with
	 * the rate is left to whoever fills them.
	 */
	@XmlElement
	private String ExchangeRate;
	/**
	 * One of the five card fields masked by toString; its getter still returns the full value.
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
	 * The lowercase c is part of the element name Authorizationcode. Changing its case here would
	 * stop values in that element from binding on unmarshalling and rename it on marshalling.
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
	 * Masked in toString alongside CVCode, so neither verification value reaches log output
	 * through that method.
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
	 * Masked in toString. Marshalled XML and getCardNumber still expose the full number, so only
	 * the string dump is protected.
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
	 * The AncillaryData fields are declared out of numeric order, 05, 03, 04, 01, 02, and the
	 * class has no indexed access to them, so code that wants them in sequence must name each one.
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
	 * The class declares no constructor, so the compiler's public no-argument one is what JAXB
	 * uses to create instances. Adding a constructor with parameters means keeping an explicit
	 * no-argument one alongside it, or unmarshalling fails.
	 */
	public String getGrossAmtResCurrency() {
		return GrossAmtResCurrency;
	}
	/**
	 * Each accessor pair below stores or returns the field as is: null and empty strings are
	 * accepted, nothing is trimmed or validated, and a setter call followed by the matching getter
	 * gives back the same reference. Because field access is chosen, JAXB bypasses these setters
	 * when unmarshalling, so any check added to one applies only to values set from code.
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
	 * Accessor names keep the field's leading capitals, as in getFFNumber or getIATANum. Changing
	 * them does not affect the XML, which follows the field names, but callers compiled against
	 * them would break.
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
	/**
	 * Returns the unmasked value. Only toString hides it, so code that logs this return value
	 * directly bypasses the mask.
	 */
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
	/**
	 * Getter and setter keep the same lowercase c as the field, so the accessor names and the
	 * element name stay matched.
	 */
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
	 * Like the other masked fields, this returns the full card number; the protection in toString
	 * does not extend to callers of this getter.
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
	 * A processing date kept as text; no format or time zone is applied or checked here.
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
	/**
	 * Address and Address2 are separate elements; this setter replaces only the first and leaves
	 * Address2 as it was.
	 */
	public void setAddress(String address) {
		Address = address;
	}
	public String getGcxExported() {
		return GcxExported;
	}
	public void setGcxExported(String gcxExported) {
		GcxExported = gcxExported;
	}
	/**
	 * Like ExchangeRate, a date held as text, with nothing here tying it to the rate or checking
	 * its format.
	 */
	public String getExchangeRateDate() {
		return ExchangeRateDate;
	}
	public void setExchangeRateDate(String exchangeRateDate) {
		ExchangeRateDate = exchangeRateDate;
	}
	/**
	 * toString reports every field, with the card values hidden, in its own
	 * listing order, which is not kept in step with the declaration order. A field that is null
	 * appears as the text "null", so an absent element and the literal string "null" print the
	 * same. A field added to the class is not printed unless it is also added here.
	 */
	@Override
	public String toString() {
		// Plain string concatenation: each unmasked field is inserted with its current text, so
		// long or multi-line values such as PaymentComment or UserData appear verbatim and can
		// make one log line very long. Only the five fields passed to mask, ExpirationDate,
		// CardHolder, CVCode, CardVerification and CardNumber, are hidden.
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
				+ ", AuthorizedAmount=" + AuthorizedAmount + ", TerminalID=" + TerminalID + ", TicketType=" + TicketType
				+ ", IATANum=" + IATANum + ", CommissionDeductedResCurrency=" + CommissionDeductedResCurrency
				+ ", Reference=" + Reference + ", PersonOrgID=" + PersonOrgID + ", TicketCouponNumber="
				+ TicketCouponNumber + ", CommissionDeductedPayCurrency=" + CommissionDeductedPayCurrency
				+ ", ProcessorID=" + ProcessorID + ", CurrencyPaid=" + CurrencyPaid + ", TotalRefundPayCurrency="
				+ TotalRefundPayCurrency + ", PaymentComment=" + PaymentComment + ", Authorizationcode="
				+ Authorizationcode + ", PaymentReservationChannelID=" + PaymentReservationChannelID
				+ ", OriginalPaymentID=" + OriginalPaymentID + ", UserID=" + UserID + ", GcxExportedDate="
				+ GcxExportedDate + ", RedeemedVoucherAmount=" + RedeemedVoucherAmount + ", FirstName=" + FirstName
				+ ", OriginalPaymentMethod=" + OriginalPaymentMethod + ", BaseAmount=" + BaseAmount + ", CardVerification="
				+ mask(CardVerification) + ", NetAmtResCurrency=" + NetAmtResCurrency + ", ReservationPaymentID="
				+ ReservationPaymentID + ", ValueCode=" + ValueCode + ", CardNumber=" + mask(CardNumber)
				+ ", RptNetFrmResCurrency=" + RptNetFrmResCurrency + ", GcxOptOption=" + GcxOptOption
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
	 * Hides a value's content and length but not its presence. Null stays null, which the
	 * concatenation in toString prints as the text null, and any other value, an empty string
	 * included, becomes four asterisks. For example, a sixteen-digit card number and a
	 * three-character code both print as ****.
	 */
	private static String mask(String value) {
		// Returning null for null rather than a placeholder lets a log reader tell a masked field
		// that was never set from one that was supplied.
		return value == null ? null : "****";
	}

}
