/*
 * Same Jackson mapping as SoapBody but with only a c:replyMessage slot, so a soap:Fault key in the
 * input is not typed and lands in additionalProperties as a generic value, typically a Map.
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
"c:replyMessage"
})
public class SoapBodybak {

@JsonProperty("c:replyMessage")
private CReplyMessage cReplyMessage;

@JsonIgnore
private Map<String, Object> additionalProperties = new HashMap<String, Object>();

/**
* No args constructor for use in serialization
* 
*/
public SoapBodybak() {
}

@JsonProperty("c:replyMessage")
public CReplyMessage getCReplyMessage() {
return cReplyMessage;
}

@JsonProperty("c:replyMessage")
public void setCReplyMessage(CReplyMessage cReplyMessage) {
this.cReplyMessage = cReplyMessage;
}

@JsonAnyGetter
public Map<String, Object> getAdditionalProperties() {
return this.additionalProperties;
}

@JsonAnySetter
public void setAdditionalProperty(String name, Object value) {
// getAdditionalProperties hands out this live map, so entries added through either method are
// written on the next serialization.
this.additionalProperties.put(name, value);
}

}
