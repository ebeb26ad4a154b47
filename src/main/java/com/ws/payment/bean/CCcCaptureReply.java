/*
 * Binds a four-key JSON object ("c:reasonCode", "c:requestDateTime", "c:amount",
 * "c:reconciliationID"), each held as String. Jackson collects undeclared keys into a map and
 * writes them back after the named ones. Null fields are omitted from the output.
 */
package com.ws.payment.bean;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"c:reasonCode",
	"c:requestDateTime",
	"c:amount",
	"c:reconciliationID"
})
public class CCcCaptureReply {

	@JsonProperty("c:reasonCode")
	private String cReasonCode;
	@JsonProperty("c:requestDateTime")
	private String cRequestDateTime;
	// Kept as received text. Nothing converts it or compares it with an authorized amount in this
	// class.
	@JsonProperty("c:amount")
	private String cAmount;
	@JsonProperty("c:reconciliationID")
	private String cReconciliationID;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("c:reasonCode")
	public String getCReasonCode() {
		return cReasonCode;
	}

	@JsonProperty("c:reasonCode")
	public void setCReasonCode(String cReasonCode) {
		this.cReasonCode = cReasonCode;
	}

	@JsonProperty("c:requestDateTime")
	public String getCRequestDateTime() {
		return cRequestDateTime;
	}

	@JsonProperty("c:requestDateTime")
	public void setCRequestDateTime(String cRequestDateTime) {
		this.cRequestDateTime = cRequestDateTime;
	}

	@JsonProperty("c:amount")
	public String getCAmount() {
		return cAmount;
	}

	@JsonProperty("c:amount")
	public void setCAmount(String cAmount) {
		this.cAmount = cAmount;
	}

	@JsonProperty("c:reconciliationID")
	public String getCReconciliationID() {
		return cReconciliationID;
	}

	@JsonProperty("c:reconciliationID")
	public void setCReconciliationID(String cReconciliationID) {
		this.cReconciliationID = cReconciliationID;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Each key outside the four declared ones is stored here under its exact name. A key seen
	// twice keeps only its last value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
