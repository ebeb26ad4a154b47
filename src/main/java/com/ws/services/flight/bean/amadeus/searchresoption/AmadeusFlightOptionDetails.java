/*
 * Holds five values tied to one flight option: four strings and an integer sequence number, each
 * read and written through plain accessors. The fixed serialVersionUID keeps Java serialization
 * from rejecting stored instances after a recompile, and Jackson skips unknown JSON properties
 * instead of failing.
 */
package com.ws.services.flight.bean.amadeus.searchresoption;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The Class AmadeusFlightOptionDetails.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AmadeusFlightOptionDetails implements Serializable{

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 8065805137659042039L;
	private String relatedToMessageId;
	private String uniqueTransactionId;
	private String sessionId;
	private String securityToken;
	/**
	 * A primitive int, so it reads 0 when never set or when the JSON leaves it out; a missing
	 * value cannot be told apart from a real 0.
	 */
	private int sequenceNo;
	public String getRelatedToMessageId() {
		return relatedToMessageId;
	}
	public void setRelatedToMessageId(String relatedToMessageId) {
		this.relatedToMessageId = relatedToMessageId;
	}
	public String getUniqueTransactionId() {
		return uniqueTransactionId;
	}
	public void setUniqueTransactionId(String uniqueTransactionId) {
		this.uniqueTransactionId = uniqueTransactionId;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getSecurityToken() {
		return securityToken;
	}
	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}
	public int getSequenceNo() {
		return sequenceNo;
	}
	public void setSequenceNo(int sequenceNo) {
		this.sequenceNo = sequenceNo;
	}
	/**
	 * Lists all five fields in declaration order, with null strings shown as null.
	 */
	@Override
	public String toString() {
		return "AmadeusFlightOptionDetails [relatedToMessageId="
				+ relatedToMessageId + ", uniqueTransactionId="
				+ uniqueTransactionId + ", sessionId=" + sessionId
				+ ", securityToken=" + securityToken + ", sequenceNo="
				+ sequenceNo + "]";
	}
	
	
}
