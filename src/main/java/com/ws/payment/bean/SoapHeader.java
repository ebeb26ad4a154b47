/*
 * Jackson mapping for a soap:Header whose one typed member is wsse:Security, bound to WsseSecurity
 * and omitted when null; any other header keys are held in additionalProperties and written back
 * out.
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
"wsse:Security"
})
public class SoapHeader {

	@JsonProperty("wsse:Security")
	private WsseSecurity wsseSecurity;

	// Created eagerly so the any-setter can put entries without a null check; as a HashMap it does
	// not keep the input order of extra keys.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * No args constructor for use in serialization
	 * 
	 */
	public SoapHeader() {
	}

	@JsonProperty("wsse:Security")
	public WsseSecurity getWsseSecurity() {
		return wsseSecurity;
	}

	@JsonProperty("wsse:Security")
	public void setWsseSecurity(WsseSecurity wsseSecurity) {
		this.wsseSecurity = wsseSecurity;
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
