/*
 * Holds the fields of an API3G XML request for JAXB to marshal: company token, request,
 * transaction token, phone number, MNO and MNOcountry, all as text. It holds data only, and
 * callers fill it through the setters before marshalling.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Field access means JAXB reads the fields, not the getters, so the capitalized field names and
 * getter spellings have no effect on element names. A field left null produces no element.
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class ChargeTokenMobileInputBean {
	
	
	@XmlElement(name = "CompanyToken")
	String companyToken;
	
	@XmlElement(name = "Request")
	String request;
	
	@XmlElement(name = "TransactionToken")
	String transactionToken;
	
	@XmlElement(name = "PhoneNumber")
	String PhoneNumber;
	
	@XmlElement(name = "MNO")
	String MNO;
	
	@XmlElement(name = "MNOcountry")
	String MNOcountry;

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

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		PhoneNumber = phoneNumber;
	}

	public String getMNO() {
		return MNO;
	}

	public void setMNO(String mNO) {
		MNO = mNO;
	}

	public String getMNOcountry() {
		return MNOcountry;
	}

	public void setMNOcountry(String mNOcountry) {
		MNOcountry = mNOcountry;
	}
	

}
