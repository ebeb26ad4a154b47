/*
 * Holds the nested timestamp object of WsseSecurity, binding the "-xmlns:wsu", "-wsu:Id" and
 * "wsu:Created" keys. Each value is kept as a plain String, with no parsing or format check.
 * Jackson skips null fields on write and emits these three keys first in that order. Keys outside
 * them go through the any-setter into a HashMap and come back out through the any-getter.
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
@JsonPropertyOrder(
    {
        "-xmlns:wsu",
        "-wsu:Id",
        "wsu:Created"
    })
public class WsuTimestamp {

    @JsonProperty("-xmlns:wsu")
    private String xmlnsWsu;
    @JsonProperty("-wsu:Id")
    private String wsuId;
    @JsonProperty("wsu:Created")
    private String wsuCreated;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("-xmlns:wsu")
    public String getXmlnsWsu() {
        return xmlnsWsu;
    }

    @JsonProperty("-xmlns:wsu")
    public void setXmlnsWsu(String xmlnsWsu) {
        this.xmlnsWsu = xmlnsWsu;
    }

    @JsonProperty("-wsu:Id")
    public String getWsuId() {
        return wsuId;
    }

    @JsonProperty("-wsu:Id")
    public void setWsuId(String wsuId) {
        this.wsuId = wsuId;
    }

    @JsonProperty("wsu:Created")
    public String getWsuCreated() {
        return wsuCreated;
    }

    @JsonProperty("wsu:Created")
    public void setWsuCreated(String wsuCreated) {
        this.wsuCreated = wsuCreated;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
