/*
 * Carries four strings for one flight option: transaction identifier, fare sell key, journey sell
 * key and signature, each read and written through a plain getter and setter; the class is
 * Serializable with a fixed serialVersionUID of 1.
 */
package com.ws.services.flight.bean.spice.searchresoption;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * With ignoreUnknown set, Jackson skips JSON properties that match no field here instead of
 * throwing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpiceFlightOptionDetails implements Serializable{
	private static final long serialVersionUID = 1L;
	private String transactionIdentifier;
	private String fareSellKey;
    private String journeySellKey;
    private String signature;
	public String getTransactionIdentifier() {
		return transactionIdentifier;
	}
	public void setTransactionIdentifier(String transactionIdentifier) {
		this.transactionIdentifier = transactionIdentifier;
	}

	public String getFareSellKey() {
		return fareSellKey;
	}
	public void setFareSellKey(String fareSellKey) {
		this.fareSellKey = fareSellKey;
	}
	public String getJourneySellKey() {
		return journeySellKey;
	}
	public void setJourneySellKey(String journeySellKey) {
		this.journeySellKey = journeySellKey;
	}
	public String getSignature() {
		return signature;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	@Override
	public String toString() {
		return "SpiceFlightOptionDetails [fareSellKey=" + fareSellKey + ", journeySellKey=" + journeySellKey
				+ ", signature=" + signature + "]";
	}
	
	
}
