/*
 * Binds a JSON object of authorization reply fields, all keyed with a literal "c:" prefix and all
 * held as String. Jackson uses the annotated accessors for the seventeen known keys. Every other
 * key is stored by the any-setter and written back by the any-getter after the ordered keys.
 * Fields that stay null are omitted when the object is serialized.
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

/**
 * The listed order applies only to keys that are non-null at write time. Missing ones are skipped
 * without leaving a gap, and extras from the map follow the last named key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"c:reasonCode",
	"c:amount",
	"c:authorizationCode",
	"c:avsCode",
	"c:avsCodeRaw",
	"c:cvCode",
	"c:cvCodeRaw",
	"c:authorizedDateTime",
	"c:processorResponse",
	"c:reconciliationID",
	"c:merchantAdviceCode",
	"c:merchantAdviceCodeRaw",
	"c:cavvResponseCode",
	"c:cavvResponseCodeRaw",
	"c:paymentNetworkTransactionID",
	"c:cardCategory",
	"c:cardGroup"
})
public class CCcAuthReply {

	@JsonProperty("c:reasonCode")
	private String cReasonCode;
	// The amount stays as the received text. No rounding, scaling or numeric check happens here,
	// so "10.50" comes back as "10.50".
	@JsonProperty("c:amount")
	private String cAmount;
	@JsonProperty("c:authorizationCode")
	private String cAuthorizationCode;
	@JsonProperty("c:avsCode")
	private String cAvsCode;
	// Each "Raw" key is a separate field from its counterpart. Nothing here derives one from the
	// other, so either may be present without the other.
	@JsonProperty("c:avsCodeRaw")
	private String cAvsCodeRaw;
	@JsonProperty("c:cvCode")
	private String cCvCode;
	@JsonProperty("c:cvCodeRaw")
	private String cCvCodeRaw;
	// Held as a plain String, so the date-time format is neither parsed nor validated by this
	// class.
	@JsonProperty("c:authorizedDateTime")
	private String cAuthorizedDateTime;
	@JsonProperty("c:processorResponse")
	private String cProcessorResponse;
	@JsonProperty("c:reconciliationID")
	private String cReconciliationID;
	@JsonProperty("c:merchantAdviceCode")
	private String cMerchantAdviceCode;
	@JsonProperty("c:merchantAdviceCodeRaw")
	private String cMerchantAdviceCodeRaw;
	@JsonProperty("c:cavvResponseCode")
	private String cCavvResponseCode;
	@JsonProperty("c:cavvResponseCodeRaw")
	private String cCavvResponseCodeRaw;
	@JsonProperty("c:paymentNetworkTransactionID")
	private String cPaymentNetworkTransactionID;
	@JsonProperty("c:cardCategory")
	private String cCardCategory;
	@JsonProperty("c:cardGroup")
	private String cCardGroup;
	// The map holds every key outside the seventeen declared ones, keyed by the exact JSON name.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// The "c:" key cannot come from the method name under Jackson's default naming, so the
	// annotation is what ties this accessor to the incoming key.
	@JsonProperty("c:reasonCode")
	public String getCReasonCode() {
		return cReasonCode;
	}

	@JsonProperty("c:reasonCode")
	public void setCReasonCode(String cReasonCode) {
		this.cReasonCode = cReasonCode;
	}

	@JsonProperty("c:amount")
	public String getCAmount() {
		return cAmount;
	}

	@JsonProperty("c:amount")
	public void setCAmount(String cAmount) {
		this.cAmount = cAmount;
	}

	@JsonProperty("c:authorizationCode")
	public String getCAuthorizationCode() {
		return cAuthorizationCode;
	}

	@JsonProperty("c:authorizationCode")
	public void setCAuthorizationCode(String cAuthorizationCode) {
		this.cAuthorizationCode = cAuthorizationCode;
	}

	@JsonProperty("c:avsCode")
	public String getCAvsCode() {
		return cAvsCode;
	}

	@JsonProperty("c:avsCode")
	public void setCAvsCode(String cAvsCode) {
		this.cAvsCode = cAvsCode;
	}

	@JsonProperty("c:avsCodeRaw")
	public String getCAvsCodeRaw() {
		return cAvsCodeRaw;
	}

	@JsonProperty("c:avsCodeRaw")
	public void setCAvsCodeRaw(String cAvsCodeRaw) {
		this.cAvsCodeRaw = cAvsCodeRaw;
	}

	@JsonProperty("c:cvCode")
	public String getCCvCode() {
		return cCvCode;
	}

	@JsonProperty("c:cvCode")
	public void setCCvCode(String cCvCode) {
		this.cCvCode = cCvCode;
	}

	@JsonProperty("c:cvCodeRaw")
	public String getCCvCodeRaw() {
		return cCvCodeRaw;
	}

	@JsonProperty("c:cvCodeRaw")
	public void setCCvCodeRaw(String cCvCodeRaw) {
		this.cCvCodeRaw = cCvCodeRaw;
	}

	@JsonProperty("c:authorizedDateTime")
	public String getCAuthorizedDateTime() {
		return cAuthorizedDateTime;
	}

	@JsonProperty("c:authorizedDateTime")
	public void setCAuthorizedDateTime(String cAuthorizedDateTime) {
		this.cAuthorizedDateTime = cAuthorizedDateTime;
	}

	@JsonProperty("c:processorResponse")
	public String getCProcessorResponse() {
		return cProcessorResponse;
	}

	@JsonProperty("c:processorResponse")
	public void setCProcessorResponse(String cProcessorResponse) {
		this.cProcessorResponse = cProcessorResponse;
	}

	@JsonProperty("c:reconciliationID")
	public String getCReconciliationID() {
		return cReconciliationID;
	}

	@JsonProperty("c:reconciliationID")
	public void setCReconciliationID(String cReconciliationID) {
		this.cReconciliationID = cReconciliationID;
	}

	@JsonProperty("c:merchantAdviceCode")
	public String getCMerchantAdviceCode() {
		return cMerchantAdviceCode;
	}

	@JsonProperty("c:merchantAdviceCode")
	public void setCMerchantAdviceCode(String cMerchantAdviceCode) {
		this.cMerchantAdviceCode = cMerchantAdviceCode;
	}

	@JsonProperty("c:merchantAdviceCodeRaw")
	public String getCMerchantAdviceCodeRaw() {
		return cMerchantAdviceCodeRaw;
	}

	@JsonProperty("c:merchantAdviceCodeRaw")
	public void setCMerchantAdviceCodeRaw(String cMerchantAdviceCodeRaw) {
		this.cMerchantAdviceCodeRaw = cMerchantAdviceCodeRaw;
	}

	@JsonProperty("c:cavvResponseCode")
	public String getCCavvResponseCode() {
		return cCavvResponseCode;
	}

	@JsonProperty("c:cavvResponseCode")
	public void setCCavvResponseCode(String cCavvResponseCode) {
		this.cCavvResponseCode = cCavvResponseCode;
	}

	@JsonProperty("c:cavvResponseCodeRaw")
	public String getCCavvResponseCodeRaw() {
		return cCavvResponseCodeRaw;
	}

	@JsonProperty("c:cavvResponseCodeRaw")
	public void setCCavvResponseCodeRaw(String cCavvResponseCodeRaw) {
		this.cCavvResponseCodeRaw = cCavvResponseCodeRaw;
	}

	@JsonProperty("c:paymentNetworkTransactionID")
	public String getCPaymentNetworkTransactionID() {
		return cPaymentNetworkTransactionID;
	}

	@JsonProperty("c:paymentNetworkTransactionID")
	public void setCPaymentNetworkTransactionID(String cPaymentNetworkTransactionID) {
		this.cPaymentNetworkTransactionID = cPaymentNetworkTransactionID;
	}

	@JsonProperty("c:cardCategory")
	public String getCCardCategory() {
		return cCardCategory;
	}

	@JsonProperty("c:cardCategory")
	public void setCCardCategory(String cCardCategory) {
		this.cCardCategory = cCardCategory;
	}

	@JsonProperty("c:cardGroup")
	public String getCCardGroup() {
		return cCardGroup;
	}

	@JsonProperty("c:cardGroup")
	public void setCCardGroup(String cCardGroup) {
		this.cCardGroup = cCardGroup;
	}

	// Hands out the map itself, so a caller's edits go straight into the serialized output.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson routes here any key that does not match a declared name exactly, case and prefix
	// included. For duplicate keys, the last value read replaces the earlier one.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
