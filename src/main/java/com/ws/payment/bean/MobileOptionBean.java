/*
 * All six values are kept as strings, so the amount is neither parsed nor rounded; CountryOption
 * gathers these in a list.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * One mobileoption element of a GetMobilePaymentOptions reply; element names are the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MobileOptionBean {

	private String country;
	private String countryCode;
	private String paymentname;
	/**
	 * With field access, JAXB matches this field to an element by its exact name, so its spelling
	 * must stay as it is for the element to bind.
	 */
	private String celluarprefix;
	/**
	 * Kept as text, so a value such as 10.50 stays exactly as received.
	 */
	private String amount;
	private String currency;

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getPaymentname() {
		return paymentname;
	}

	public void setPaymentname(String paymentname) {
		this.paymentname = paymentname;
	}

	public String getCelluarprefix() {
		return celluarprefix;
	}

	public void setCelluarprefix(String celluarprefix) {
		this.celluarprefix = celluarprefix;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}
}
