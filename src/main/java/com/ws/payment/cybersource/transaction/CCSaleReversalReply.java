package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CCSaleReversalReply complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CCSaleReversalReply", propOrder = { "reasonCode", "amount",
		"authorizationCode", "processorResponse", "reconciliationID",
		"requestDateTime" })
public class CCSaleReversalReply {

	// Marked required, so the schema expects reasonCode in every reply, yet JAXB does not check
	// this on unmarshal and a reply without it leaves the field null.
	@XmlElement(required = true)
	protected BigInteger reasonCode;
	// The amount stays a String exactly as received, so no decimal parsing or rounding happens
	// here; callers must parse it themselves.
	protected String amount;
	protected String authorizationCode;
	protected String processorResponse;
	// Fields are bound directly through FIELD access, and XML element order follows propOrder, not
	// the order in which fields are declared.
	protected String reconciliationID;
	protected String requestDateTime;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getReasonCode() {
		// May return null when the reply carried no reasonCode element, so callers should check
		// before comparing.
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
		// Accepts any BigInteger, including null, without range checks; marshalling then leaves
		// out a required element.
		this.reasonCode = value;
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
	 * Gets the value of the authorizationCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAuthorizationCode() {
		return authorizationCode;
	}

	/**
	 * Sets the value of the authorizationCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAuthorizationCode(String value) {
		this.authorizationCode = value;
	}

	/**
	 * Gets the value of the processorResponse property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProcessorResponse() {
		return processorResponse;
	}

	/**
	 * Sets the value of the processorResponse property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProcessorResponse(String value) {
		this.processorResponse = value;
	}

	/**
	 * Gets the value of the reconciliationID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReconciliationID() {
		return reconciliationID;
	}

	/**
	 * Sets the value of the reconciliationID property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReconciliationID(String value) {
		this.reconciliationID = value;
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

}
