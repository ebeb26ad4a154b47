/*
 * Holds the contents of a soap:Body entry in a Jackson-mapped object tree, with one typed slot for
 * c:replyMessage and one for soap:Fault. Keys matching neither are kept in additionalProperties
 * and written back out beside the typed ones. Null slots are left out of the output, so a body
 * holding only a fault serializes with just soap:Fault.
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
"c:replyMessage",
"soap:Fault"
})
public class SoapBody {

@JsonProperty("c:replyMessage")
private CReplyMessage cReplyMessage;

@JsonProperty("soap:Fault")
private SoapFault soapFault;

@JsonIgnore
private Map<String, Object> additionalProperties = new HashMap<String, Object>();

/**
* No args constructor for use in serialization
* 
*/
public SoapBody() {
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

// A repeated key replaces the earlier value in the HashMap. Values arrive as whatever Jackson
// builds for an untyped Object, such as a Map for a nested object.
@JsonAnySetter
public void setAdditionalProperty(String name, Object value) {
this.additionalProperties.put(name, value);
}

/**
 * @return the soapFault
 */
@JsonProperty("soap:Fault")
public SoapFault getSoapFault() {
	return soapFault;
}

/**
 * @param soapFault the soapFault to set
 */
@JsonProperty("soap:Fault")
public void setSoapFault(SoapFault soapFault) {
	this.soapFault = soapFault;
}

}
