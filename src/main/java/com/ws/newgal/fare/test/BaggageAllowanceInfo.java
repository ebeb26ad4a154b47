/*
 * Holds one baggage allowance record, made up of carrier, route, traveler type, text and URL info,
 * and a list of BagDetails, each stored exactly as set.
 */
package com.ws.newgal.fare.test;

import java.util.List;

public class BaggageAllowanceInfo {
	private String carrier;
	private TextInfo textInfo;
	/**
	 * The field shares its type's name; this compiles because Java keeps type names and variable
	 * names apart, and here URLInfo in an expression means the field.
	 */
	private URLInfo URLInfo;
	private String origin;
	/**
	 * getBagDetails returns this same list reference, so changes made through it affect this
	 * object; it is null until set.
	 */
	private List<BagDetails> bagDetails;
	private String destination;
	private String travelerType;

	public String getCarrier() {
		return carrier;
	}

	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}

	public TextInfo getTextInfo() {
		return textInfo;
	}

	public void setTextInfo(TextInfo textInfo) {
		this.textInfo = textInfo;
	}

	public URLInfo getURLInfo() {
		return URLInfo;
	}

	public void setURLInfo(URLInfo urlInfo) {
		this.URLInfo = urlInfo;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public List<BagDetails> getBagDetails() {
		return bagDetails;
	}

	public void setBagDetails(List<BagDetails> bagDetails) {
		this.bagDetails = bagDetails;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getTravelerType() {
		return travelerType;
	}

	public void setTravelerType(String travelerType) {
		this.travelerType = travelerType;
	}

	@Override
	public String toString() {
		return "BaggageAllowanceInfo [carrier=" + carrier + ", textInfo="
				+ textInfo + ", URLInfo=" + URLInfo + ", origin=" + origin
				+ ", bagDetails=" + bagDetails + ", destination=" + destination
				+ ", travelerType=" + travelerType + "]";
	}

}
