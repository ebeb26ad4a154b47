/*
 * Maps a JSON object with the keys Time, DSUrl, VEReqProof and VEResProof onto fields that Jackson
 * fills and reads through the annotated accessors. Keys the class does not declare go through the
 * any-setter into one map, and the any-getter writes them back out. A read followed by a write
 * therefore keeps unknown keys, while null fields are dropped.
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
 * NON_NULL leaves unset fields out of the output, so {"Time":null} read in is written back as {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
	"Time",
	"DSUrl",
	"VEReqProof",
	"VEResProof"
})
public class AuthProof {

	@JsonProperty("Time")
	private String time;
	@JsonProperty("DSUrl")
	private String dSUrl;
	@JsonProperty("VEReqProof")
	private VEReqProof vEReqProof;
	@JsonProperty("VEResProof")
	private VEResProof vEResProof;
	// @JsonIgnore stops the map from being written as a nested "additionalProperties" key; its
	// entries come out through the any-getter instead.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@JsonProperty("Time")
	public String getTime() {
		return time;
	}

	@JsonProperty("Time")
	public void setTime(String time) {
		this.time = time;
	}

	@JsonProperty("DSUrl")
	public String getDSUrl() {
		return dSUrl;
	}

	@JsonProperty("DSUrl")
	public void setDSUrl(String dSUrl) {
		this.dSUrl = dSUrl;
	}

	@JsonProperty("VEReqProof")
	public VEReqProof getVEReqProof() {
		return vEReqProof;
	}

	@JsonProperty("VEReqProof")
	public void setVEReqProof(VEReqProof vEReqProof) {
		this.vEReqProof = vEReqProof;
	}

	@JsonProperty("VEResProof")
	public VEResProof getVEResProof() {
		return vEResProof;
	}

	@JsonProperty("VEResProof")
	public void setVEResProof(VEResProof vEResProof) {
		this.vEResProof = vEResProof;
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
