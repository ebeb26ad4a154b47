/*
 * Maps one reply section of four text values to and from JSON through Jackson, under keys that
 * carry a literal "c:" prefix. On read, the setters receive the four named keys and
 * setAdditionalProperty takes every other key. On write, the set values come out in the declared
 * order, followed by the collected extra keys at the same level.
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
public class CCcCreditReply {

    @JsonProperty("c:reasonCode")
    private String cReasonCode;
    @JsonProperty("c:requestDateTime")
    private String cRequestDateTime;
    // Kept as a String, so text such as "10.00" round-trips as "10.00" instead of becoming a
    // number.
    @JsonProperty("c:amount")
    private String cAmount;
    @JsonProperty("c:reconciliationID")
    private String cReconciliationID;
    // Excluded as a property so it is never written under its own name; it is reached only through
    // the any-getter and any-setter.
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A key seen twice keeps the later value, since put replaces the earlier entry.
        this.additionalProperties.put(name, value);
    }

}
