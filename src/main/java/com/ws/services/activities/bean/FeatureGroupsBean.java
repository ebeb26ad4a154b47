/*
 * Holds four descriptive strings and an included flag for one feature entry.
 */
package com.ws.services.activities.bean;

public class FeatureGroupsBean {
	private String description;
	private String feature;
	private String featureType;
	private String groupCode;
	/**
	 * included is a primitive boolean, so it defaults to false and cannot be null, unlike the
	 * strings. isIncluded follows the JavaBeans getter form for booleans.
	 */
	private boolean included;

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getFeature() {
		return feature;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public String getFeatureType() {
		return featureType;
	}
	public void setFeatureType(String featureType) {
		this.featureType = featureType;
	}
	public String getGroupCode() {
		return groupCode;
	}
	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
	public boolean isIncluded() {
		return included;
	}
	public void setIncluded(boolean included) {
		this.included = included;
	}
}
