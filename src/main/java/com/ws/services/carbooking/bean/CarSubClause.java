/*
 * Groups a sub-clause title, a display value and its list of CarClauseOption entries into one
 * bean.
 */
package com.ws.services.carbooking.bean;

import java.util.ArrayList;
import java.util.List;

public class CarSubClause {
	
	/**
	 * The fields are public, so code can assign them directly and bypass the setters.
	 */
	public String			subClauseTitle;
	public String 			display;
	/**
	 * Starts as an empty list so options can be appended through the getter; the setter may
	 * replace it with null.
	 */
	public List<CarClauseOption>	carClauseOptionList = new ArrayList<CarClauseOption>();
	
	public String getSubClauseTitle() {
		return subClauseTitle;
	}
	public void setSubClauseTitle(String subClauseTitle) {
		this.subClauseTitle = subClauseTitle;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public List<CarClauseOption> getCarClauseOptionList() {
		return carClauseOptionList;
	}
	public void setCarClauseOptionList(List<CarClauseOption> carClauseOptionList) {
		this.carClauseOptionList = carClauseOptionList;
	}
}
