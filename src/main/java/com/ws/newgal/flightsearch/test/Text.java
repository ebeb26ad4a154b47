/*
 * A typed piece of text: a type label and its detail string. Both are stored and returned exactly
 * as given, and both stay null until set.
 */
package com.ws.newgal.flightsearch.test;

public class Text {
	private String textType;
	private String textDetail;
	public String getTextType() {
		return textType;
	}
	public void setTextType(String textType) {
		this.textType = textType;
	}
	public String getTextDetail() {
		return textDetail;
	}
	public void setTextDetail(String textDetail) {
		this.textDetail = textDetail;
	}
	@Override
	public String toString() {
		return "Text [textType=" + textType + ", textDetail=" + textDetail + "]";
	}
	
	

}
