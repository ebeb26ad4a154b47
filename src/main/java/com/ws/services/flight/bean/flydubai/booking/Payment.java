/*
 * Holds the payer, card, amount and currency-conversion details of one booking payment as mutable
 * fields. Most values are text, including amounts, rates and dates, so nothing here parses,
 * formats or computes them, and each keeps the exact form its caller supplied. Several fields,
 * among them paymentCurrency, paymentAmount, paymentMethod, voucherNum, gcxID, gcxOpt,
 * originalAmount and reservationPaymentID, have setters but no getters, so other code cannot read
 * them back through accessors.
 */
package com.ws.services.flight.bean.flydubai.booking;

public class Payment {

	private String companyName;
	private String firstName;
	private String lastName;
	private String cardType;
	private String cardHolder;
	private String paymentCurrency;
	/**
	 * Unlike paymentCurrency, this is an int defaulting to 0, so an unset value cannot be told
	 * apart from an explicit 0.
	 */
	private int ISOCurrency;
	/**
	 * The amount is kept as a string, so any decimal format or separator is preserved exactly as
	 * set.
	 */
	private String paymentAmount;
	private String paymentMethod;
	private String cardNum;
	private String CVCode;
	private String expirationDate;
	/**
	 * The capitalised name yields the accessors isTACreditCard and setTACreditCard; the primitive
	 * defaults to false.
	 */
	private boolean TACreditCard;
	/**
	 * A primitive long, so it reads 0 when never set.
	 */
	private long voucherNum;
	private String gcxID;
	private String gcxOpt;
	private String originalCurrency;
	private String originalAmount;
	/**
	 * Nothing here applies this rate to originalAmount; both are strings, and the rate date is not
	 * checked against anything.
	 */
	private String exchangeRate;
	private String exchangeRateDate;
	private String paymentComment;
	private String billingCountry;
	/**
	 * A primitive int defaulting to 0 and, like the other setter-only fields, writable but not
	 * readable through an accessor.
	 */
	private int reservationPaymentID;

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardHolder() {
		return cardHolder;
	}

	public void setCardHolder(String cardHolder) {
		this.cardHolder = cardHolder;
	}

	public void setPaymentCurrency(String paymentCurrency) {
		this.paymentCurrency = paymentCurrency;
	}

	public int getISOCurrency() {
		return ISOCurrency;
	}

	public void setISOCurrency(int ISOCurrency) {
		this.ISOCurrency = ISOCurrency;
	}

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public String getCardNum() {
		return cardNum;
	}

	public void setCardNum(String cardNum) {
		this.cardNum = cardNum;
	}

	public String getCVCode() {
		return CVCode;
	}

	public void setCVCode(String CVCode) {
		this.CVCode = CVCode;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public boolean isTACreditCard() {
		return TACreditCard;
	}

	public void setTACreditCard(boolean TACreditCard) {
		this.TACreditCard = TACreditCard;
	}

	public void setVoucherNum(long voucherNum) {
		this.voucherNum = voucherNum;
	}

	public void setGcxID(String gcxID) {
		this.gcxID = gcxID;
	}

	public void setGcxOpt(String gcxOpt) {
		this.gcxOpt = gcxOpt;
	}

	public String getOriginalCurrency() {
		return originalCurrency;
	}

	public void setOriginalCurrency(String originalCurrency) {
		this.originalCurrency = originalCurrency;
	}

	public void setOriginalAmount(String originalAmount) {
		this.originalAmount = originalAmount;
	}

	public String getExchangeRate() {
		return exchangeRate;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public String getExchangeRateDate() {
		return exchangeRateDate;
	}

	public void setExchangeRateDate(String exchangeRateDate) {
		this.exchangeRateDate = exchangeRateDate;
	}

	public String getPaymentComment() {
		return paymentComment;
	}

	public void setPaymentComment(String paymentComment) {
		this.paymentComment = paymentComment;
	}

	public String getBillingCountry() {
		return billingCountry;
	}

	public void setBillingCountry(String billingCountry) {
		this.billingCountry = billingCountry;
	}

	public void setReservationPaymentID(int reservationPaymentID) {
		this.reservationPaymentID = reservationPaymentID;
	}
}
