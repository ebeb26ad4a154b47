/*
 * Groups a titled block of CarClauses with a display string; unlike the response beans, it extends
 * nothing and only holds values set from outside.
 */
package com.ws.services.carbooking.bean;

import java.util.List;

public class CarSection {
	private String sectionTitle;
	private String display;
	private List<CarClauses> clauseList;

	public String getSectionTitle() {
		return sectionTitle;
	}
	public void setSectionTitle(String sectionTitle) {
		this.sectionTitle = sectionTitle;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public List<CarClauses> getClauseList() {
		return clauseList;
	}
	public void setClauseList(List<CarClauses> clauseList) {
		this.clauseList = clauseList;
	}
}
