/*
 * Top of a Jackson object tree for a SOAP envelope: the literal key -xmlns:soap as a string,
 * soap:Header mapped to SoapHeader and soap:Body mapped to SoapBody. @JsonPropertyOrder writes the
 * three in that order and null members are omitted. Unrecognized keys go through the any-setter
 * into additionalProperties and come back out through the any-getter.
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
"-xmlns:soap",
"soap:Header",
"soap:Body"
})
public class SoapEnvelope {

// The key includes the leading dash and colon exactly as written; a plain xmlns:soap key in the
// JSON would not match and would end up in additionalProperties instead.
@JsonProperty("-xmlns:soap")
private String xmlnsSoap;

@JsonProperty("soap:Header")
private SoapHeader soapHeader;

@JsonProperty("soap:Body")
private SoapBody soapBody;

@JsonIgnore
private Map<String, Object> additionalProperties = new HashMap<String, Object>();

/**
* No args constructor for use in serialization
* 
*/
public SoapEnvelope() {
}

@JsonProperty("-xmlns:soap")
public String getXmlnsSoap() {
return xmlnsSoap;
}

@JsonProperty("-xmlns:soap")
public void setXmlnsSoap(String xmlnsSoap) {
this.xmlnsSoap = xmlnsSoap;
}

@JsonProperty("soap:Header")
public SoapHeader getSoapHeader() {
return soapHeader;
}

@JsonProperty("soap:Header")
public void setSoapHeader(SoapHeader soapHeader) {
this.soapHeader = soapHeader;
}

@JsonProperty("soap:Body")
public SoapBody getSoapBody() {
return soapBody;
}

@JsonProperty("soap:Body")
public void setSoapBody(SoapBody soapBody) {
this.soapBody = soapBody;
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
