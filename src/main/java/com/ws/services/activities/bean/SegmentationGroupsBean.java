/*
 * Same shape as SegmentGroupBean, but with the fields named code, name and segment. The two types
 * are unrelated, so moving data between them means copying each field.
 */
package com.ws.services.activities.bean;

import java.util.HashMap;
import java.util.List;

public class SegmentationGroupsBean {
	private String code;
	private String name;
	/**
	 * Held by reference, with no fixed map keys.
	 */
	private List<HashMap<String, String>> segment;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public List<HashMap<String, String>> getSegment() {
		return segment;
	}
	public void setSegment(List<HashMap<String, String>> segment) {
		this.segment = segment;
	}
}
