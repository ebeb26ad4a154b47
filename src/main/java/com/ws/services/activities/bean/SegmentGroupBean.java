/*
 * Pairs a group code and name with a list of segment maps, all with plain accessors.
 */
package com.ws.services.activities.bean;

import java.util.HashMap;
import java.util.List;

public class SegmentGroupBean {
	private String segmentGroupCode;
	private String segmentGroupName;
	/**
	 * The list of string maps has no fixed keys. It is held by reference, so the caller's later
	 * edits show through getSegments.
	 */
	private List<HashMap<String, String>> segments;

	public String getSegmentGroupCode() {
		return segmentGroupCode;
	}
	public void setSegmentGroupCode(String segmentGroupCode) {
		this.segmentGroupCode = segmentGroupCode;
	}
	public String getSegmentGroupName() {
		return segmentGroupName;
	}
	public void setSegmentGroupName(String segmentGroupName) {
		this.segmentGroupName = segmentGroupName;
	}
	public List<HashMap<String, String>> getSegments() {
		return segments;
	}
	public void setSegments(List<HashMap<String, String>> segments) {
		this.segments = segments;
	}
}
