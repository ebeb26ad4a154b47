/*
 * Mutable holder for one payment record: amounts and currencies, card, check and voucher details,
 * status and reference strings, and the paying and travelling Person. Each member is a plain field
 * set through its own setter, and most can be read back through getters. Nothing is validated,
 * converted or derived between fields. Money values use BigDecimal so amounts keep their exact
 * decimal scale, while dates stay as strings.
 */
package com.ws.services.flight.bean.flydubai.pnrpayment;

import java.math.BigDecimal;

public class ProcessPNRPayment {

	/**
	 * BigDecimal keeps amounts exact, but its equals also compares scale. For example, 10.0 and
	 * 10.00 are not equal, yet compareTo returns 0 for them.
	 */
	private BigDecimal baseAmount;
	/**
	 * The currency fields are free-form strings; no currency code is checked against the amounts
	 * they label.
	 */
	private String baseCurrency;
	/**
	 * Card holder, card number and CV code are kept exactly as passed in; nothing here formats,
	 * trims or checks them.
	 */
	private String cardHolder;
	private String cardNumber;
	/**
	 * The check number is held as a BigDecimal rather than a string, so it cannot represent
	 * leading zeros.
	 */
	private BigDecimal checkNumber;
	private String currencyPaid;
	private String CVCode;
	/**
	 * The date fields (paid, expiration and exchange-rate date) are plain strings; no date format
	 * is parsed or enforced.
	 */
	private String datePaid;
	private String documentReceivedBy;
	private String expirationDate;
	/**
	 * The class never applies the exchange rate. For example, setting paymentAmount to 100 and
	 * exchangeRate to 2 leaves baseAmount untouched until a caller sets it too.
	 */
	private BigDecimal exchangeRate;
	private String exchangeRateDate;
	private String FFNumber;
	private String paymentComment;
	private BigDecimal paymentAmount;
	private String paymentMethod;
	private String reference;
	/**
	 * Primitive IDs read 0 when never set, so a 0 terminal or voucher cannot be told apart from an
	 * unset one.
	 */
	private int terminalID;
	private String userData;
	private String userID;
	private String iataNumber;
	private String valueCode;
	/**
	 * A long, so voucher numbers above the int maximum of 2147483647 still fit.
	 */
	private long voucherNumber;
	private boolean TACreditCard;
	private String gcxID;
	private String gcxOptOption;
	/**
	 * The original currency and amount sit beside currencyPaid and paymentAmount, and the class
	 * keeps no link between them.
	 */
	private String originalCurrency;
	private BigDecimal originalAmount;
	/**
	 * The status, authorization, reference and response fields are only stored; the class never
	 * fills them itself.
	 */
	private String transactionStatus;
	private String authorizationCode;
	private String paymentReference;
	private String responseCode;
	private String responseMessage;
	private String cardCurrency;
	private String billingCountry;
	private String fingerPrintingSessionID;
	private String processorID;
	/**
	 * Five independent free-text slots; each setter writes only its own field.
	 */
	private String ancillaryData01;
	private String ancillaryData02;
	private String ancillaryData03;
	private String ancillaryData04;
	private String ancillaryData05;
	/**
	 * payor and person are separate references. Setting one never fills the other, and both may
	 * point to the same Person object.
	 */
	private Person payor;
	private Person person;

	public BigDecimal getBaseAmount() {
		return baseAmount;
	}

	public void setBaseAmount(BigDecimal baseAmount) {
		this.baseAmount = baseAmount;
	}

	public String getBaseCurrency() {
		return baseCurrency;
	}

	public void setBaseCurrency(String baseCurrency) {
		this.baseCurrency = baseCurrency;
	}

	public String getCardHolder() {
		return cardHolder;
	}

	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	public String getCardNumber() {
		return cardNumber;
	}

	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}

	public BigDecimal getCheckNumber() {
		return checkNumber;
	}

	public void setCheckNumber(BigDecimal checkNumber) {
		this.checkNumber = checkNumber;
	}

	public String getCurrencyPaid() {
		return currencyPaid;
	}

	public void setCurrencyPaid(String currencyPaid) {
		this.currencyPaid = currencyPaid;
	}

	public String getCVCode() {
		return CVCode;
	}

	public void setCVCode(String CVCode) {
		this.CVCode = CVCode;
	}

	public String getDatePaid() {
		return datePaid;
	}

	public void setDatePaid(String datePaid) {
		this.datePaid = datePaid;
	}

	public String getDocumentReceivedBy() {
		return documentReceivedBy;
	}

	public void setDocumentReceivedBy(String documentReceivedBy) {
		this.documentReceivedBy = documentReceivedBy;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getExchangeRateDate() {
		return exchangeRateDate;
	}

	public void setExchangeRateDate(String exchangeRateDate) {
		this.exchangeRateDate = exchangeRateDate;
	}

	public String getFFNumber() {
		return FFNumber;
	}

	public void setFFNumber(String FFNumber) {
		this.FFNumber = FFNumber;
	}

	public String getPaymentComment() {
		return paymentComment;
	}

	public void setPaymentComment(String paymentComment) {
		this.paymentComment = paymentComment;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public String getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public int getTerminalID() {
		return terminalID;
	}

	public void setTerminalID(int terminalID) {
		this.terminalID = terminalID;
	}

	public String getUserData() {
		return userData;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getIataNumber() {
		return iataNumber;
	}

	public void setIataNumber(String iataNumber) {
		this.iataNumber = iataNumber;
	}

	public String getValueCode() {
		return valueCode;
	}

	public void setValueCode(String valueCode) {
		this.valueCode = valueCode;
	}

	public long getVoucherNumber() {
		return voucherNumber;
	}

	public void setVoucherNumber(long voucherNumber) {
		this.voucherNumber = voucherNumber;
	}

	public boolean isTACreditCard() {
		return TACreditCard;
	}

	public void setTACreditCard(boolean TACreditCard) {
		this.TACreditCard = TACreditCard;
	}

	public String getGcxID() {
		return gcxID;
	}

	public void setGcxID(String gcxID) {
		this.gcxID = gcxID;
	}

	public String getGcxOptOption() {
		return gcxOptOption;
	}

	public void setGcxOptOption(String gcxOptOption) {
		this.gcxOptOption = gcxOptOption;
	}

	public String getOriginalCurrency() {
		return originalCurrency;
	}

	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	public String getTransactionStatus() {
		return transactionStatus;
	}

	public void setTransactionStatus(String transactionStatus) {
		this.transactionStatus = transactionStatus;
	}

	public String getAuthorizationCode() {
		return authorizationCode;
	}

	public void setAuthorizationCode(String authorizationCode) {
		this.authorizationCode = authorizationCode;
	}

	public String getPaymentReference() {
		return paymentReference;
	}

	public void setPaymentReference(String paymentReference) {
		this.paymentReference = paymentReference;
	}

	public void setResponseCode(String responseCode) {
		this.responseCode = responseCode;
	}

	public String getResponseMessage() {
		return responseMessage;
	}

	public void setResponseMessage(String responseMessage) {
		this.responseMessage = responseMessage;
	}

	public String getCardCurrency() {
		return cardCurrency;
	}

	public void setCardCurrency(String cardCurrency) {
		this.cardCurrency = cardCurrency;
	}

	public String getBillingCountry() {
		return billingCountry;
	}

	public void setBillingCountry(String billingCountry) {
		this.billingCountry = billingCountry;
	}

	public String getFingerPrintingSessionID() {
		return fingerPrintingSessionID;
	}

	public void setFingerPrintingSessionID(String fingerPrintingSessionID) {
		this.fingerPrintingSessionID = fingerPrintingSessionID;
	}

	public void setProcessorID(String processorID) {
		this.processorID = processorID;
	}

	public void setAncillaryData01(String ancillaryData01) {
		this.ancillaryData01 = ancillaryData01;
	}

	public void setAncillaryData02(String ancillaryData02) {
		this.ancillaryData02 = ancillaryData02;
	}

	public void setAncillaryData03(String ancillaryData03) {
		this.ancillaryData03 = ancillaryData03;
	}

	public void setAncillaryData04(String ancillaryData04) {
		this.ancillaryData04 = ancillaryData04;
	}

	public void setAncillaryData05(String ancillaryData05) {
		this.ancillaryData05 = ancillaryData05;
	}

	public void setPayor(Person payor) {
		this.payor = payor;
	}

	public Person getPerson() {
		return person;
	}

	public void setPerson(Person person) {
		this.person = person;
	}
}
