/*
 * JAXB model for an API3G request carrying three string elements, CompanyToken, Request and
 * TransactionToken, read and written through the fields directly; a field left null is omitted
 * from the marshalled XML.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Shares the root name API3G with SatGuruPayBean, so the JAXB context the caller picks decides
 * which class a document maps to.
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType( XmlAccessType.FIELD )
public class VerifyTokenInputBean {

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
