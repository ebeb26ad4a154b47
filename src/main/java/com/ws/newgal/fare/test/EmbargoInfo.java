/*
 * Holds one embargo record, made up of carrier, route, text and URL info, as a mutable bean whose
 * field names are capitalized, unlike the setter parameters.
 */
package com.ws.newgal.fare.test;

public class EmbargoInfo {
	/**
	 * Java treats names that differ only in case as distinct, so each setter's lowercase parameter
	 * is assigned to its capitalized field.
	 */
	private String Carrier;
	private TextInfo TextInfo;
	private URLInfo URLInfo;
	private String Origin;
	private String Destination;

	public String getCarrier() {
		return Carrier;
	}

	public void setCarrier(String carrier) {
		this.Carrier = carrier;
	}

	public TextInfo getTextInfo() {
		return TextInfo;
	}

	public void setTextInfo(TextInfo textInfo) {
		this.TextInfo = textInfo;
	}

	public URLInfo getURLInfo() {
		return URLInfo;
	}

	public void setURLInfo(URLInfo urlInfo) {
		this.URLInfo = urlInfo;
	}

	public String getOrigin() {
		return Origin;
	}

	public void setOrigin(String origin) {
		this.Origin = origin;
	}

	public String getDestination() {
		return Destination;
	}

	public void setDestination(String destination) {
		this.Destination = destination;
	}

	@Override
	public String toString() {
		// The printed label is ClassPojo, not EmbargoInfo, and the fields use " = " spacing.
		return "ClassPojo [Carrier = " + Carrier + ", TextInfo = " + TextInfo
				+ ", URLInfo = " + URLInfo + ", Origin = " + Origin
				+ ", Destination = " + Destination + "]";
	}
}
