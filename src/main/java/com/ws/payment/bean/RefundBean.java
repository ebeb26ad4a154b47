/*
 * Binds a Refund XML element to four strings: amount, currency, details and status, each under a
 * capitalised element name. All values stay as text, so an amount such as 12.50 is kept exactly as
 * read, and no currency or status checks happen here.
 */
package com.ws.payment.bean;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * 
 * This class represents details of a Refund.
 * 
 *
 */
@XmlRootElement(name = "Refund")
@XmlAccessorType(XmlAccessType.FIELD)
public class RefundBean {

	/**
	 * Because access is by field, JAXB sets this field directly when it reads a document and does
	 * not call setRefundAmount.
	 */
	@XmlElement(name = "RefundAmount")
	String refundAmount;

	@XmlElement(name = "RefundCurrency")
	String refundCurrency;

	@XmlElement(name = "RefundDetails")
	String refundDetails;

	@XmlElement(name = "RefundStatus")
	String refundStatus;

	public String getRefundAmount() {
		return refundAmount;
	}

	public void setRefundAmount(String refundAmount) {
		this.refundAmount = refundAmount;
	}

	public String getRefundCurrency() {
		return refundCurrency;
	}

	public void setRefundCurrency(String refundCurrency) {
		this.refundCurrency = refundCurrency;
	}

	public String getRefundDetails() {
		return refundDetails;
	}

	public void setRefundDetails(String refundDetails) {
		this.refundDetails = refundDetails;
	}

	public String getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}

}
