/*
 * Wraps a single TextInfo; toString shows that object's own text, or null if none was set.
 */
package com.ws.newgal.fare.test;

public class BaggageRestriction {
	private TextInfo textInfo;

	public TextInfo getTextInfo() {
		return textInfo;
	}

	public void setTextInfo(TextInfo textInfo) {
		this.textInfo = textInfo;
	}

	@Override
	public String toString() {
		return "BaggageRestriction [textInfo=" + textInfo + "]";
	}

}
