/*
 * Holds the c:currency value of a purchase-totals JSON object for Jackson. Any other keys are kept
 * in a side map that is read and written alongside it.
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
        "c:currency"
})
public class CPurchaseTotals {

    @JsonProperty("c:currency")
    private String cCurrency;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The annotation on each accessor, not the method name, fixes the JSON key; without it Jackson
    // would derive a different key from getCCurrency.
    @JsonProperty("c:currency")
    public String getCCurrency() {
        return cCurrency;
    }

    @JsonProperty("c:currency")
    public void setCCurrency(String cCurrency) {
        this.cCurrency = cCurrency;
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
