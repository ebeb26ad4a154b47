/*
 * Collects the repeated SegmentDetail children of a SegmentDetails element into an array built by
 * JAXB during unmarshalling. With no such children the array stays null, and toString then prints
 * null for it.
 */
package com.ws.services.flight.bean.flydubai.farequote;

import java.util.Arrays;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "SegmentDetails")
public class SegmentDetails {
	private SegmentDetail[] segmentDetail;

	@XmlElement(name = "SegmentDetail")
	public SegmentDetail[] getSegmentDetail() {
		return segmentDetail;
	}

	public void setSegmentDetail(SegmentDetail[] segmentDetail) {
		this.segmentDetail = segmentDetail;
	}

	@Override
	public String toString() {
		return "SegmentDetails [segmentDetail=" + Arrays.toString(segmentDetail) + "]";
	}

}
