/*
 * Holds the body of a refund request under an API3G root element: a request name, company token,
 * transaction token, refund amount and refund details, all as strings. JAXB reads and writes the
 * fields directly. MobileInVoiceBean and MobilePaymentBean share the same root name, so the class
 * given to the marshaller or unmarshaller decides the mapping.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * This class represents details of Refund input.
 * 
 *
 */
@XmlRootElement(name = "API3G")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundTokenInputBean {

	/**
	 * This class sets no default, and a null field is left out of the marshalled XML, so an unset
	 * request produces no Request element.
	 */
	@XmlElement(name = "Request")
	String request;

	@XmlElement(name = "CompanyToken")
	String companyToken;

	@XmlElement(name = "TransactionToken")
	String transactionToken;

	/**
	 * These two names start lowercase while the first three are capitalised, so the XML must use
	 * exactly refundAmount and refundDetails.
	 */
	@XmlElement(name = "refundAmount")
	String refundAmount;

	@XmlElement(name = "refundDetails")
	String refundDetails;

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

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getRefundDetails() {
		return refundDetails;
	}

	public void setRefundDetails(String refundDetails) {
		this.refundDetails = refundDetails;
	}

}
