/*
 * Holds an API3G request with company token, request and transaction token, plus card fields
 * (number, expiry, CVV, holder name and ID) and phone, MNO and MNOcountry fields, all as text.
 * JAXB writes only the non-null fields, so a request with only card fields set contains no phone
 * or MNO elements.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Several classes here share the root name API3G, so the root element alone does not tell which
 * class a document belongs to; the class given to JAXB decides.
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class MakePaymentInputBean 
{
	@XmlElement(name = "CompanyToken")
	String companyToken;
	
	@XmlElement(name = "Request")
	String request;
	
	@XmlElement(name = "TransactionToken")
	String transactionToken;
	
	/**
	 * Card number, expiry and CVV are plain strings with no format check here. Leading zeros
	 * survive, and whatever layout the caller supplies is written as is.
	 */
	@XmlElement(name = "CreditCardNumber")
	String creditCardNumber;
	
	@XmlElement(name = "CreditCardExpiry")
	String creditCardExpiry;
	
	@XmlElement(name = "CreditCardCVV")
	String creditCardCVV;
	
	@XmlElement(name = "CardHolderName")
	String cardHolderName;
	
	@XmlElement(name = "CardHolderID")
	String cardHolderID;
	
	@XmlElement(name = "PhoneNumber")
	String phoneNumber;
	
	@XmlElement(name = "MNO")
	String mNO;
	
	@XmlElement(name = "MNOcountry")
	String mNOcountry;

	public String getCompanyToken() {
		return companyToken;
	}

	public void setCompanyToken(String companyToken) {
		this.companyToken = companyToken;
	}

	public String getRequest() {
		return request;
	}

	public void setRequest(String request) {
		this.request = request;
	}

	public String getTransactionToken() {
		return transactionToken;
	}

	public void setTransactionToken(String transactionToken) {
		this.transactionToken = transactionToken;
	}

	public String getCreditCardNumber() {
		return creditCardNumber;
	}

	public void setCreditCardNumber(String creditCardNumber) {
		this.creditCardNumber = creditCardNumber;
	}

	public String getCreditCardExpiry() {
		return creditCardExpiry;
	}

	public void setCreditCardExpiry(String creditCardExpiry) {
		this.creditCardExpiry = creditCardExpiry;
	}

	public String getCreditCardCVV() {
		return creditCardCVV;
	}

	public void setCreditCardCVV(String creditCardCVV) {
		this.creditCardCVV = creditCardCVV;
	}

	public String getCardHolderName() {
		return cardHolderName;
	}

	public void setCardHolderName(String cardHolderName) {
		this.cardHolderName = cardHolderName;
	}

	public String getCardHolderID() {
		return cardHolderID;
	}

	public void setCardHolderID(String cardHolderID) {
		this.cardHolderID = cardHolderID;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * With field access, the getmNO and getmNOcountry names do not affect the XML; the MNO and
	 * MNOcountry element names come from the field annotations.
	 */
	public String getmNO() {
		return mNO;
	}

	public void setmNO(String mNO) {
		this.mNO = mNO;
	}

	public String getmNOcountry() {
		return mNOcountry;
	}

	public void setmNOcountry(String mNOcountry) {
		this.mNOcountry = mNOcountry;
	}
	
	
}
