/*
 * Three string fields, each read and replaced directly with no checks.
 */
package com.ws.services.carbooking.bean;

public class CarClauseOption {
	private String clauseOptionTitle;
	private String discription;
	/**
	 * display is a string, as it is in CarChapters, and its value is never interpreted here.
	 */
	private String display;

	public String getClauseOptionTitle() {
		return clauseOptionTitle;
	}
	public void setClauseOptionTitle(String clauseOptionTitle) {
		this.clauseOptionTitle = clauseOptionTitle;
	}
	public String getDiscription() {
		return discription;
	}
	public void setDiscription(String discription) {
		this.discription = discription;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
}
