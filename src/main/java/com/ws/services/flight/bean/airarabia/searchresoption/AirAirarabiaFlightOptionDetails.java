/*
 * Carries three string values for one flight option as a mutable, Serializable bean. Jackson fills
 * it through the setters and skips any JSON property it does not recognise instead of failing.
 */
package com.ws.services.flight.bean.airarabia.searchresoption;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The Class AirAirarabiaFlightOptionDetails.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AirAirarabiaFlightOptionDetails implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	private String transactionIdentifier;
	private String echoToken;
	private String jSessionId;
	
	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}
	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}
	public String getEchoToken() {
		return echoToken;
	}
	public void setEchoToken(String echoToken) {
		this.echoToken = echoToken;
	}
	/**
	 * Jackson takes the property name from this accessor pair, so renaming either method changes
	 * the JSON key that is read and written.
	 */
	public String getjSessionId() {
		return jSessionId;
	}
	public void setjSessionId(String jSessionId) {
		this.jSessionId = jSessionId;
	}
	
}
