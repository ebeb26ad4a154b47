package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ChinaRefundReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ChinaRefundReply", propOrder = { "reasonCode",
		"requestDateTime", "amount", "currency" })
public class ChinaRefundReply {

	// Required in the schema only; JAXB does not reject input that lacks it, so the field can
	// still be null.
	@XmlElement(required = true)
	protected BigInteger reasonCode;
	protected String requestDateTime;
	// Amount and currency are independent Strings; nothing here keeps them consistent or checks
	// the currency code format.
	protected String amount;
	protected String currency;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getReasonCode() {
		// Returns null if the element was absent from the reply.
		return reasonCode;
	}

	/**
	 * Sets the value of the reasonCode property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setReasonCode(BigInteger value) {
		this.reasonCode = value;
	}

	/**
	 * Gets the value of the requestDateTime property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestDateTime() {
		return requestDateTime;
	}

	/**
	 * Sets the value of the requestDateTime property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRequestDateTime(String value) {
		this.requestDateTime = value;
	}

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAmount(String value) {
		this.amount = value;
	}

	/**
	 * Gets the value of the currency property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCurrency() {
		return currency;
	}

	/**
	 * Sets the value of the currency property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCurrency(String value) {
		this.currency = value;
	}

}
