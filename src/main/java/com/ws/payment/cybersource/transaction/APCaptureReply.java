package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APCaptureReply complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APCaptureReply">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="reasonCode" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="processorTransactionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processorResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reconciliationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="providerResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="paymentStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APCaptureReply", propOrder = {"reasonCode", "processorTransactionID", "status", "processorResponse",
		"amount", "dateTime", "reconciliationID", "providerResponse", "paymentStatus", "responseCode"})
public class APCaptureReply {

	// The reasonCode element is required by the schema, while every other element of this reply is
	// optional.
	@XmlElement(required = true)
	protected BigInteger reasonCode;
	// In this type processorTransactionID comes second, right after reasonCode, and there is no
	// transactionID field, unlike the authorization replies.
	protected String processorTransactionID;
	protected String status;
	protected String processorResponse;
	// The amount is kept as a raw string with no parsing or currency handling.
	protected String amount;
	protected String dateTime;
	// Here reconciliationID comes before providerResponse, which differs from the order in the
	// other replies, so keep propOrder in sync when editing.
	protected String reconciliationID;
	protected String providerResponse;
	protected String paymentStatus;
	protected String responseCode;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getReasonCode() {
		// This returns null when the reply carried no reasonCode.
		return reasonCode;
	}

	/**
	 * Sets the value of the reasonCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setReasonCode(final BigInteger value) {
		// No check is done on the value, so null or a negative number is stored unchanged.
		reasonCode = value;
	}

	/**
	 * Gets the value of the processorTransactionID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProcessorTransactionID() {
		return processorTransactionID;
	}

	/**
	 * Sets the value of the processorTransactionID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProcessorTransactionID(final String value) {
		processorTransactionID = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setStatus(final String value) {
		status = value;
	}

	/**
	 * Gets the value of the processorResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProcessorResponse() {
		return processorResponse;
	}

	/**
	 * Sets the value of the processorResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProcessorResponse(final String value) {
		processorResponse = value;
	}

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAmount(final String value) {
		amount = value;
	}

	/**
	 * Gets the value of the dateTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDateTime() {
		return dateTime;
	}

	/**
	 * Sets the value of the dateTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDateTime(final String value) {
		dateTime = value;
	}

	/**
	 * Gets the value of the reconciliationID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReconciliationID() {
		return reconciliationID;
	}

	/**
	 * Sets the value of the reconciliationID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReconciliationID(final String value) {
		reconciliationID = value;
	}

	/**
	 * Gets the value of the providerResponse property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getProviderResponse() {
		return providerResponse;
	}

	/**
	 * Sets the value of the providerResponse property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setProviderResponse(final String value) {
		providerResponse = value;
	}

	/**
	 * Gets the value of the paymentStatus property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getPaymentStatus() {
		return paymentStatus;
	}

	/**
	 * Sets the value of the paymentStatus property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setPaymentStatus(final String value) {
		paymentStatus = value;
	}

	/**
	 * Gets the value of the responseCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getResponseCode() {
		return responseCode;
	}

	/**
	 * Sets the value of the responseCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setResponseCode(final String value) {
		responseCode = value;
	}

}
