package com.ws.payment.cybersource.transaction;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for APAuthReply complex type.
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="APAuthReply">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="reasonCode" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="transactionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processorResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="dateTime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="providerResponse" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="paymentStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="responseCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="authorizationCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="merchantURL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="reconciliationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processorTransactionID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "APAuthReply", propOrder = {"reasonCode", "transactionID", "status", "processorResponse", "amount",
		"dateTime", "providerResponse", "paymentStatus", "responseCode", "authorizationCode", "merchantURL",
		"reconciliationID", "processorTransactionID"})
public class APAuthReply {

	// The reasonCode element is the only one marked required, so a reply missing it fails schema
	// validation if validation is on, and otherwise unmarshals with this field left null.
	@XmlElement(required = true)
	protected BigInteger reasonCode;
	// Every other field maps to an optional element and stays null when the reply omits it, so
	// callers must null-check each getter before use.
	protected String transactionID;
	protected String status;
	protected String processorResponse;
	// The amount arrives as a plain string and is never parsed here, so its format and any
	// rounding are up to the caller.
	protected String amount;
	// The dateTime is kept as the raw string from the reply, with no parsing or time zone handling
	// in this class.
	protected String dateTime;
	protected String providerResponse;
	protected String paymentStatus;
	protected String responseCode;
	protected String authorizationCode;
	// The merchantURL is stored exactly as received and is not checked or resolved here.
	protected String merchantURL;
	protected String reconciliationID;
	// The fields are listed in the same order as propOrder and the schema sequence, so adding or
	// moving one means changing both or marshalling will fail.
	protected String processorTransactionID;

	/**
	 * Gets the value of the reasonCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getReasonCode() {
		// This may return null when the reply has no reasonCode, because the field is a BigInteger
		// and not a primitive.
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
		// No range or null check is done here, so a null value set before marshalling produces
		// output with the required element missing.
		reasonCode = value;
	}

	/**
	 * Gets the value of the transactionID property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTransactionID() {
		return transactionID;
	}

	/**
	 * Sets the value of the transactionID property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTransactionID(final String value) {
		transactionID = value;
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

	/**
	 * Gets the value of the authorizationCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAuthorizationCode() {
		return authorizationCode;
	}

	/**
	 * Sets the value of the authorizationCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAuthorizationCode(final String value) {
		authorizationCode = value;
	}

	/**
	 * Gets the value of the merchantURL property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getMerchantURL() {
		return merchantURL;
	}

	/**
	 * Sets the value of the merchantURL property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setMerchantURL(final String value) {
		merchantURL = value;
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

}
