/*
 * Maps a reply section of twelve "c:"-prefixed text values to and from JSON through Jackson, plus
 * a map for any key not named here. During reading, setters receive the matched keys and
 * setAdditionalProperty receives the rest. During writing, null values are skipped, the named keys
 * follow the order list, and extra keys come last at the same level. All twelve values are
 * Strings, so nothing is parsed or validated.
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
 * c:cavv is declared but not in this list, so Jackson writes it after the eleven listed keys and
 * before the extra keys; with only c:reasonCode and c:cavv set, output is c:reasonCode then
 * c:cavv.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "c:reasonCode",
    "c:authenticationResult",
    "c:authenticationStatusMessage",
    "c:cavvAlgorithm",
    "c:commerceIndicator",
    "c:eci",
    "c:eciRaw",
    "c:xid",
    "c:ucafAuthenticationData",
    "c:ucafCollectionIndicator",
    "c:paresStatus"
})
public class CPayerAuthValidateReply {

    @JsonProperty("c:reasonCode")
    private String cReasonCode;
    // Text, so a caller must compare the received string; no enumeration limits the values
    // accepted.
    @JsonProperty("c:authenticationResult")
    private String cAuthenticationResult;
    @JsonProperty("c:authenticationStatusMessage")
    private String cAuthenticationStatusMessage;
    @JsonProperty("c:cavv")
    private String cCavv;
    @JsonProperty("c:cavvAlgorithm")
    private String cCavvAlgorithm;
    @JsonProperty("c:commerceIndicator")
    private String cCommerceIndicator;
    @JsonProperty("c:eci")
    private String cEci;
    // Stored separately from c:eci; neither is derived from the other here, so each holds only
    // what its own key carried.
    @JsonProperty("c:eciRaw")
    private String cEciRaw;
    @JsonProperty("c:xid")
    private String cXid;
    @JsonProperty("c:ucafAuthenticationData")
    private String cUcafAuthenticationData;
    @JsonProperty("c:ucafCollectionIndicator")
    private String cUcafCollectionIndicator;
    @JsonProperty("c:paresStatus")
    private String cParesStatus;
    // Ignored as a property so it is never written under its own name; it is filled by the
    // any-setter and emitted by the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The key is named on the getter because Jackson would otherwise derive a different name from
    // getCReasonCode and add a second property.
    @JsonProperty("c:reasonCode")
    public String getCReasonCode() {
        return cReasonCode;
    }

    @JsonProperty("c:reasonCode")
    public void setCReasonCode(String cReasonCode) {
        this.cReasonCode = cReasonCode;
    }

    @JsonProperty("c:authenticationResult")
    public String getCAuthenticationResult() {
        return cAuthenticationResult;
    }

    @JsonProperty("c:authenticationResult")
    public void setCAuthenticationResult(String cAuthenticationResult) {
        this.cAuthenticationResult = cAuthenticationResult;
    }

    @JsonProperty("c:authenticationStatusMessage")
    public String getCAuthenticationStatusMessage() {
        return cAuthenticationStatusMessage;
    }

    @JsonProperty("c:authenticationStatusMessage")
    public void setCAuthenticationStatusMessage(String cAuthenticationStatusMessage) {
        this.cAuthenticationStatusMessage = cAuthenticationStatusMessage;
    }

    // Setter and getter appear in reverse order here; Jackson pairs them by the shared explicit
    // key, so their order in the class does not matter.
    @JsonProperty("c:cavv")
    public void setCCavv(String cCavv) {
        this.cCavv = cCavv;
    }

   @JsonProperty("c:cavv")
   public String getCCavv() {
        return cCavv;
    }

    @JsonProperty("c:cavvAlgorithm")
    public String getCCavvAlgorithm() {
        return cCavvAlgorithm;
    }

    @JsonProperty("c:cavvAlgorithm")
    public void setCCavvAlgorithm(String cCavvAlgorithm) {
        this.cCavvAlgorithm = cCavvAlgorithm;
    }

    @JsonProperty("c:commerceIndicator")
    public String getCCommerceIndicator() {
        return cCommerceIndicator;
    }

    @JsonProperty("c:commerceIndicator")
    public void setCCommerceIndicator(String cCommerceIndicator) {
        this.cCommerceIndicator = cCommerceIndicator;
    }

    @JsonProperty("c:eci")
    public String getCEci() {
        return cEci;
    }

    @JsonProperty("c:eci")
    public void setCEci(String cEci) {
        this.cEci = cEci;
    }

    @JsonProperty("c:eciRaw")
    public String getCEciRaw() {
        return cEciRaw;
    }

    @JsonProperty("c:eciRaw")
    public void setCEciRaw(String cEciRaw) {
        this.cEciRaw = cEciRaw;
    }

    @JsonProperty("c:xid")
    public String getCXid() {
        return cXid;
    }

    @JsonProperty("c:xid")
    public void setCXid(String cXid) {
        this.cXid = cXid;
    }

    @JsonProperty("c:ucafAuthenticationData")
    public String getCUcafAuthenticationData() {
        return cUcafAuthenticationData;
    }

    @JsonProperty("c:ucafAuthenticationData")
    public void setCUcafAuthenticationData(String cUcafAuthenticationData) {
        this.cUcafAuthenticationData = cUcafAuthenticationData;
    }

    @JsonProperty("c:ucafCollectionIndicator")
    public String getCUcafCollectionIndicator() {
        return cUcafCollectionIndicator;
    }

    @JsonProperty("c:ucafCollectionIndicator")
    public void setCUcafCollectionIndicator(String cUcafCollectionIndicator) {
        this.cUcafCollectionIndicator = cUcafCollectionIndicator;
    }

    @JsonProperty("c:paresStatus")
    public String getCParesStatus() {
        return cParesStatus;
    }

    @JsonProperty("c:paresStatus")
    public void setCParesStatus(String cParesStatus) {
        this.cParesStatus = cParesStatus;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The live map is returned, so a caller's additions are written out with the object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key keeps its last value, because put replaces the entry.
        this.additionalProperties.put(name, value);
    }

}
