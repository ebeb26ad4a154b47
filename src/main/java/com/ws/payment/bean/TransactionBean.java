/*
 * Carries one payment transaction's amount, currency, company references, redirect and back URLs
 * and a PTL value, all as strings. JAXB marshals each field straight from the field under the
 * element name in its annotation. Setters are the only way in from Java code.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class TransactionBean {

	/**
	 * The amount is text, so any value passes unchecked until the receiving side parses it.
	 */
	@XmlElement(name = "PaymentAmount")
	String paymentAmount;

	@XmlElement(name = "PaymentCurrency")
	String paymentCurrency;

	@XmlElement(name = "CompanyRef")
	String companyRef;

	@XmlElement(name = "RedirectURL")
	String redirectURL;

	@XmlElement(name = "BackURL")
	String backURL;

	@XmlElement(name = "CompanyRefUnique")
	String companyRefUnique;

	/**
	 * The element is named PTL, while the field and setter spell it pTL and setpTL.
	 */
	@XmlElement(name = "PTL")
	String pTL;

	public void setPaymentAmount(String paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setPaymentCurrency(String paymentCurrency) {
		this.paymentCurrency = paymentCurrency;
	}

	public void setCompanyRef(String companyRef) {
		this.companyRef = companyRef;
	}

	public void setRedirectURL(String redirectURL) {
		this.redirectURL = redirectURL;
	}

	public void setBackURL(String backURL) {
		this.backURL = backURL;
	}

	public void setCompanyRefUnique(String companyRefUnique) {
		this.companyRefUnique = companyRefUnique;
	}

	public void setpTL(String pTL) {
		this.pTL = pTL;
	}
}
