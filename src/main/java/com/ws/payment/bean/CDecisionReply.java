/*
 * Carries two text values under "c:" keys plus any unrecognised keys, so an incoming object
 * survives a read-then-write through Jackson with its unknown entries intact and null values
 * dropped.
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
    "c:casePriority",
    "c:velocityInfoCode"
})
public class CDecisionReply {

    @JsonProperty("c:casePriority")
    private String cCasePriority;
    @JsonProperty("c:velocityInfoCode")
    private String cVelocityInfoCode;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The key is named on the getter too; otherwise Jackson would derive a different name from
    // getCCasePriority and treat it as a separate property.
    @JsonProperty("c:casePriority")
    public String getCCasePriority() {
        return cCasePriority;
    }

    @JsonProperty("c:casePriority")
    public void setCCasePriority(String cCasePriority) {
        this.cCasePriority = cCasePriority;
    }

    @JsonProperty("c:velocityInfoCode")
    public String getCVelocityInfoCode() {
        return cVelocityInfoCode;
    }

    @JsonProperty("c:velocityInfoCode")
    public void setCVelocityInfoCode(String cVelocityInfoCode) {
        this.cVelocityInfoCode = cVelocityInfoCode;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // The live map is returned, so entries a caller adds are written out with the object.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
