/*
 * Binds a JSON object whose keys carry a literal "c:" prefix: twenty string fields plus one nested
 * object under "c:deviceFingerprint". Jackson reads and writes each key through the annotated
 * field and accessor pair. Any key not declared here lands in the additionalProperties map and is
 * emitted again after the named keys. Values are held exactly as received, with no parsing or
 * checks.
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
 * The order list uses the JSON key names, colon included, and fixes the order of named keys on
 * output. NON_NULL drops any field left null, so a reply that only set "c:reasonCode" is written
 * back with just that key plus any extras.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"c:reasonCode",
	"c:afsResult",
	"c:hostSeverity",
	"c:consumerLocalTime",
	"c:afsFactorCode",
	"c:addressInfoCode",
	"c:hotlistInfoCode",
	"c:internetInfoCode",
	"c:ipCountry",
	"c:ipState",
	"c:ipCity",
	"c:ipRoutingMethod",
	"c:suspiciousInfoCode",
	"c:velocityInfoCode",
	"c:scoreModelUsed",
	"c:cardBin",
	"c:binCountry",
	"c:cardAccountType",
	"c:cardScheme",
	"c:cardIssuer",
	"c:deviceFingerprint"
})
public class CAfsReply {

	// The explicit name is required because Jackson's bean naming would derive "creasonCode" from
	// getCReasonCode. That key has no "c:" prefix and would never match the incoming key.
	@JsonProperty("c:reasonCode")
	private String cReasonCode;
	@JsonProperty("c:afsResult")
	private String cAfsResult;
	@JsonProperty("c:hostSeverity")
	private String cHostSeverity;
	@JsonProperty("c:consumerLocalTime")
	private String cConsumerLocalTime;
	@JsonProperty("c:afsFactorCode")
	private String cAfsFactorCode;
	@JsonProperty("c:addressInfoCode")
	private String cAddressInfoCode;
	@JsonProperty("c:hotlistInfoCode")
	private String cHotlistInfoCode;
	@JsonProperty("c:internetInfoCode")
	private String cInternetInfoCode;
	@JsonProperty("c:ipCountry")
	private String cIpCountry;
	@JsonProperty("c:ipState")
	private String cIpState;
	@JsonProperty("c:ipCity")
	private String cIpCity;
	@JsonProperty("c:ipRoutingMethod")
	private String cIpRoutingMethod;
	@JsonProperty("c:suspiciousInfoCode")
	private String cSuspiciousInfoCode;
	@JsonProperty("c:velocityInfoCode")
	private String cVelocityInfoCode;
	@JsonProperty("c:scoreModelUsed")
	private String cScoreModelUsed;
	// Held as String, so any leading zeros in the value stay intact; a numeric type would drop
	// them.
	@JsonProperty("c:cardBin")
	private String cCardBin;
	@JsonProperty("c:binCountry")
	private String cBinCountry;
	@JsonProperty("c:cardAccountType")
	private String cCardAccountType;
	@JsonProperty("c:cardScheme")
	private String cCardScheme;
	@JsonProperty("c:cardIssuer")
	private String cCardIssuer;
	// The only nested object in this class; it is null when the key is absent and is then left out
	// of the output.
	@JsonProperty("c:deviceFingerprint")
	private CDeviceFingerprint cDeviceFingerprint;
	// The map is created once per instance and never replaced, so the any-setter and any-getter
	// always work on the same map.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	// Each key name appears on the field, the getter and the setter. Rename all three together, or
	// the field and its accessors would bind to different JSON keys.
	@JsonProperty("c:reasonCode")
	public String getCReasonCode() {
		return cReasonCode;
	}

	@JsonProperty("c:reasonCode")
	public void setCReasonCode(String cReasonCode) {
		this.cReasonCode = cReasonCode;
	}

	@JsonProperty("c:afsResult")
	public String getCAfsResult() {
		return cAfsResult;
	}

	@JsonProperty("c:afsResult")
	public void setCAfsResult(String cAfsResult) {
		this.cAfsResult = cAfsResult;
	}

	@JsonProperty("c:hostSeverity")
	public String getCHostSeverity() {
		return cHostSeverity;
	}

	@JsonProperty("c:hostSeverity")
	public void setCHostSeverity(String cHostSeverity) {
		this.cHostSeverity = cHostSeverity;
	}

	@JsonProperty("c:consumerLocalTime")
	public String getCConsumerLocalTime() {
		return cConsumerLocalTime;
	}

	@JsonProperty("c:consumerLocalTime")
	public void setCConsumerLocalTime(String cConsumerLocalTime) {
		this.cConsumerLocalTime = cConsumerLocalTime;
	}

	@JsonProperty("c:afsFactorCode")
	public String getCAfsFactorCode() {
		return cAfsFactorCode;
	}

	@JsonProperty("c:afsFactorCode")
	public void setCAfsFactorCode(String cAfsFactorCode) {
		this.cAfsFactorCode = cAfsFactorCode;
	}

	@JsonProperty("c:addressInfoCode")
	public String getCAddressInfoCode() {
		return cAddressInfoCode;
	}

	@JsonProperty("c:addressInfoCode")
	public void setCAddressInfoCode(String cAddressInfoCode) {
		this.cAddressInfoCode = cAddressInfoCode;
	}

	@JsonProperty("c:hotlistInfoCode")
	public String getCHotlistInfoCode() {
		return cHotlistInfoCode;
	}

	@JsonProperty("c:hotlistInfoCode")
	public void setCHotlistInfoCode(String cHotlistInfoCode) {
		this.cHotlistInfoCode = cHotlistInfoCode;
	}

	@JsonProperty("c:internetInfoCode")
	public String getCInternetInfoCode() {
		return cInternetInfoCode;
	}

	@JsonProperty("c:internetInfoCode")
	public void setCInternetInfoCode(String cInternetInfoCode) {
		this.cInternetInfoCode = cInternetInfoCode;
	}

	@JsonProperty("c:ipCountry")
	public String getCIpCountry() {
		return cIpCountry;
	}

	@JsonProperty("c:ipCountry")
	public void setCIpCountry(String cIpCountry) {
		this.cIpCountry = cIpCountry;
	}

	@JsonProperty("c:ipState")
	public String getCIpState() {
		return cIpState;
	}

	@JsonProperty("c:ipState")
	public void setCIpState(String cIpState) {
		this.cIpState = cIpState;
	}

	@JsonProperty("c:ipCity")
	public String getCIpCity() {
		return cIpCity;
	}

	@JsonProperty("c:ipCity")
	public void setCIpCity(String cIpCity) {
		this.cIpCity = cIpCity;
	}

	@JsonProperty("c:ipRoutingMethod")
	public String getCIpRoutingMethod() {
		return cIpRoutingMethod;
	}

	@JsonProperty("c:ipRoutingMethod")
	public void setCIpRoutingMethod(String cIpRoutingMethod) {
		this.cIpRoutingMethod = cIpRoutingMethod;
	}

	@JsonProperty("c:suspiciousInfoCode")
	public String getCSuspiciousInfoCode() {
		return cSuspiciousInfoCode;
	}

	@JsonProperty("c:suspiciousInfoCode")
	public void setCSuspiciousInfoCode(String cSuspiciousInfoCode) {
		this.cSuspiciousInfoCode = cSuspiciousInfoCode;
	}

	@JsonProperty("c:velocityInfoCode")
	public String getCVelocityInfoCode() {
		return cVelocityInfoCode;
	}

	@JsonProperty("c:velocityInfoCode")
	public void setCVelocityInfoCode(String cVelocityInfoCode) {
		this.cVelocityInfoCode = cVelocityInfoCode;
	}

	@JsonProperty("c:scoreModelUsed")
	public String getCScoreModelUsed() {
		return cScoreModelUsed;
	}

	@JsonProperty("c:scoreModelUsed")
	public void setCScoreModelUsed(String cScoreModelUsed) {
		this.cScoreModelUsed = cScoreModelUsed;
	}

	@JsonProperty("c:cardBin")
	public String getCCardBin() {
		return cCardBin;
	}

	@JsonProperty("c:cardBin")
	public void setCCardBin(String cCardBin) {
		this.cCardBin = cCardBin;
	}

	@JsonProperty("c:binCountry")
	public String getCBinCountry() {
		return cBinCountry;
	}

	@JsonProperty("c:binCountry")
	public void setCBinCountry(String cBinCountry) {
		this.cBinCountry = cBinCountry;
	}

	@JsonProperty("c:cardAccountType")
	public String getCCardAccountType() {
		return cCardAccountType;
	}

	@JsonProperty("c:cardAccountType")
	public void setCCardAccountType(String cCardAccountType) {
		this.cCardAccountType = cCardAccountType;
	}

	@JsonProperty("c:cardScheme")
	public String getCCardScheme() {
		return cCardScheme;
	}

	@JsonProperty("c:cardScheme")
	public void setCCardScheme(String cCardScheme) {
		this.cCardScheme = cCardScheme;
	}

	@JsonProperty("c:cardIssuer")
	public String getCCardIssuer() {
		return cCardIssuer;
	}

	@JsonProperty("c:cardIssuer")
	public void setCCardIssuer(String cCardIssuer) {
		this.cCardIssuer = cCardIssuer;
	}

	// Returns the nested object itself rather than a copy, so changes made by the caller show up
	// when this reply is serialized.
	@JsonProperty("c:deviceFingerprint")
	public CDeviceFingerprint getCDeviceFingerprint() {
		return cDeviceFingerprint;
	}

	@JsonProperty("c:deviceFingerprint")
	public void setCDeviceFingerprint(CDeviceFingerprint cDeviceFingerprint) {
		this.cDeviceFingerprint = cDeviceFingerprint;
	}

	// Returns the live map rather than a copy. Entries a caller adds or removes change what
	// Jackson writes after the named keys.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Any key outside the twenty-one declared names ends up here, including a key that lacks the
	// "c:" prefix, such as "reasonCode". For a repeated key, the later value replaces the earlier
	// one.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
