/*
 * Holds a JSON object whose "-xmlns:wsse" string key and nested "wsu:Timestamp" object, mapped to
 * WsuTimestamp, are bound by Jackson. On write, null fields are left out and the two named keys go
 * first in that order. On read, any other key is caught by the any-setter into a map; the
 * any-getter writes it back out, so unknown keys survive a read-then-write round trip.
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
    "-xmlns:wsse",
    "wsu:Timestamp"
})
public class WsseSecurity {

    @JsonProperty("-xmlns:wsse")
    private String xmlnsWsse;
    @JsonProperty("wsu:Timestamp")
    private WsuTimestamp wsuTimestamp;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("-xmlns:wsse")
    public String getXmlnsWsse() {
        return xmlnsWsse;
    }

    @JsonProperty("-xmlns:wsse")
    public void setXmlnsWsse(String xmlnsWsse) {
        this.xmlnsWsse = xmlnsWsse;
    }

    @JsonProperty("wsu:Timestamp")
    public WsuTimestamp getWsuTimestamp() {
        return wsuTimestamp;
    }

    @JsonProperty("wsu:Timestamp")
    public void setWsuTimestamp(WsuTimestamp wsuTimestamp) {
        this.wsuTimestamp = wsuTimestamp;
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
