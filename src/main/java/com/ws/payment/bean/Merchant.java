/*
 * Binds a JSON object with acqBIN and merID keys for Jackson, writing them in that order and
 * skipping nulls. Any other keys are collected into a map on read and written back out as
 * top-level keys.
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
        "acqBIN",
        "merID"
})
public class Merchant {

    @JsonProperty("acqBIN")
    private String acqBIN;
    @JsonProperty("merID")
    private String merID;
    // Ignored so the map is not itself written under the key additionalProperties; its entries go
    // out flat through the any-getter.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("acqBIN")
    public String getAcqBIN() {
        return acqBIN;
    }

    @JsonProperty("acqBIN")
    public void setAcqBIN(String acqBIN) {
        this.acqBIN = acqBIN;
    }

    @JsonProperty("merID")
    public String getMerID() {
        return merID;
    }

    @JsonProperty("merID")
    public void setMerID(String merID) {
        this.merID = merID;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated unknown key overwrites the earlier entry.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
