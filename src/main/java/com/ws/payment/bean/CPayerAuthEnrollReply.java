/*
 * Holds one reply section of eleven "c:"-prefixed values for Jackson, ten of them text and one a
 * nested CProofXML object. Reading sends each named key to its setter and any other key to
 * setAdditionalProperty. Writing omits nulls, emits the named keys in the listed order and then
 * the extras at the same level. Nothing here checks or converts a value.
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
    "c:acsURL",
    "c:eci",
    "c:paReq",
    "c:proxyPAN",
    "c:commerceIndicator",
    "c:proofXML",
    "c:xid",
    "c:ucafCollectionIndicator",
    "c:veresEnrolled",
    "c:authenticationPath"
})
public class CPayerAuthEnrollReply {

    // Text, not an integer, so a code arrives and leaves in exactly the form received.
    @JsonProperty("c:reasonCode")
    private String cReasonCode;
    @JsonProperty("c:acsURL")
    private String cAcsURL;
    @JsonProperty("c:eci")
    private String cEci;
    @JsonProperty("c:paReq")
    private String cPaReq;
    @JsonProperty("c:proxyPAN")
    private String cProxyPAN;
    @JsonProperty("c:commerceIndicator")
    private String cCommerceIndicator;
    // The only non-String property: Jackson binds the JSON value under c:proofXML to a CProofXML
    // instance rather than keeping it as text.
    @JsonProperty("c:proofXML")
    private CProofXML cProofXML;
    @JsonProperty("c:xid")
    private String cXid;
    @JsonProperty("c:ucafCollectionIndicator")
    private String cUcafCollectionIndicator;
    @JsonProperty("c:veresEnrolled")
    private String cVeresEnrolled;
    @JsonProperty("c:authenticationPath")
    private String cAuthenticationPath;
    // Ignored as a property so it is never written under its own name; unknown keys reach it only
    // through the any-setter and leave through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The key is named on each accessor because, from getCReasonCode alone, Jackson would infer a
    // different name and split the field and getter into two properties.
    @JsonProperty("c:reasonCode")
    public String getCReasonCode() {
        return cReasonCode;
    }

    @JsonProperty("c:reasonCode")
    public void setCReasonCode(String cReasonCode) {
        this.cReasonCode = cReasonCode;
    }

    @JsonProperty("c:acsURL")
    public String getCAcsURL() {
        return cAcsURL;
    }

    @JsonProperty("c:acsURL")
    public void setCAcsURL(String cAcsURL) {
        this.cAcsURL = cAcsURL;
    }

    @JsonProperty("c:eci")
    public String getCEci() {
        return cEci;
    }

    @JsonProperty("c:eci")
    public void setCEci(String cEci) {
        this.cEci = cEci;
    }

    @JsonProperty("c:paReq")
    public String getCPaReq() {
        return cPaReq;
    }

    @JsonProperty("c:paReq")
    public void setCPaReq(String cPaReq) {
        this.cPaReq = cPaReq;
    }

    @JsonProperty("c:proxyPAN")
    public String getCProxyPAN() {
        return cProxyPAN;
    }

    @JsonProperty("c:proxyPAN")
    public void setCProxyPAN(String cProxyPAN) {
        this.cProxyPAN = cProxyPAN;
    }

    @JsonProperty("c:commerceIndicator")
    public String getCCommerceIndicator() {
        return cCommerceIndicator;
    }

    @JsonProperty("c:commerceIndicator")
    public void setCCommerceIndicator(String cCommerceIndicator) {
        this.cCommerceIndicator = cCommerceIndicator;
    }

    // Returns the held instance itself, so changes made through it show up the next time this
    // object is serialised.
    @JsonProperty("c:proofXML")
    public CProofXML getCProofXML() {
        return cProofXML;
    }

    // Passing null removes c:proofXML from the output, since NON_NULL skips null properties.
    @JsonProperty("c:proofXML")
    public void setCProofXML(CProofXML cProofXML) {
        this.cProofXML = cProofXML;
    }

    @JsonProperty("c:xid")
    public String getCXid() {
        return cXid;
    }

    @JsonProperty("c:xid")
    public void setCXid(String cXid) {
        this.cXid = cXid;
    }

    @JsonProperty("c:ucafCollectionIndicator")
    public String getCUcafCollectionIndicator() {
        return cUcafCollectionIndicator;
    }

    @JsonProperty("c:ucafCollectionIndicator")
    public void setCUcafCollectionIndicator(String cUcafCollectionIndicator) {
        this.cUcafCollectionIndicator = cUcafCollectionIndicator;
    }

    @JsonProperty("c:veresEnrolled")
    public String getCVeresEnrolled() {
        return cVeresEnrolled;
    }

    @JsonProperty("c:veresEnrolled")
    public void setCVeresEnrolled(String cVeresEnrolled) {
        this.cVeresEnrolled = cVeresEnrolled;
    }

    @JsonProperty("c:authenticationPath")
    public String getCAuthenticationPath() {
        return cAuthenticationPath;
    }

    @JsonProperty("c:authenticationPath")
    public void setCAuthenticationPath(String cAuthenticationPath) {
        this.cAuthenticationPath = cAuthenticationPath;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A key repeated in the input keeps its last value, because put replaces the earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
