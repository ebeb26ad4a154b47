/*
 * Binds a JSON object with a single known key, deviceCategory, and keeps any other keys in a map
 * so they are written back alongside it.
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
	"deviceCategory"
})
public class Browser {

	@JsonProperty("deviceCategory")
	private String deviceCategory;
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("deviceCategory")
	public String getDeviceCategory() {
		return deviceCategory;
	}

	@JsonProperty("deviceCategory")
	public void setDeviceCategory(String deviceCategory) {
		this.deviceCategory = deviceCategory;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this for each undeclared key it reads. A repeated key overwrites the earlier
	// entry, because HashMap.put keeps only the last value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
