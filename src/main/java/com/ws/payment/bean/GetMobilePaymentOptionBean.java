/*
 * Holds the three text values of an API3G request, which JAXB writes as CompanyToken, Request and
 * TransactionToken elements.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Fields are bound directly and a null field yields no element, so the getters play no part in the
 * XML.
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class GetMobilePaymentOptionBean 
{
	
	@XmlElement(name = "CompanyToken")
	String companyToken;

	@XmlElement(name = "Request")
	String request;
	
	@XmlElement(name = "TransactionToken")
	String transactionToken;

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
	
	
}
