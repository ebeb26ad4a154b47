/*
 * Binds a JSON object whose one named key is AuthProof to an AuthProof value, using Jackson. Any
 * other keys read from the JSON go into a side map and are written back out beside AuthProof, so
 * unknown input survives a read followed by a write.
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
 * Null fields are skipped on write, so a bean with no AuthProof set is serialized without that
 * key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "AuthProof"
})
public class CProofXML {

    @JsonProperty("AuthProof")
    private AuthProof authProof;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("AuthProof")
    public AuthProof getAuthProof() {
        return authProof;
    }

    @JsonProperty("AuthProof")
    public void setAuthProof(AuthProof authProof) {
        this.authProof = authProof;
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
