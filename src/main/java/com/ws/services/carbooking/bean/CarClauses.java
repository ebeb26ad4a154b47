/*
 * Holds one clause: a title, a display String and a list of CarSubClause entries, with public
 * fields and matching accessors.
 */
package com.ws.services.carbooking.bean;

import java.util.ArrayList;
import java.util.List;

public class CarClauses {

	
	public String clauseTitle;
	public String display;
    /**
     * Starts as an empty ArrayList, so getSubClausesList returns a usable list until a setter
     * passes null. The setter stores the given list reference itself, and the public fields let
     * code bypass the accessors.
     */
    public List<CarSubClause> subClausesList = new ArrayList<CarSubClause>();
	public String getClauseTitle() {
		return clauseTitle;
	}
	public void setClauseTitle(String clauseTitle) {
		this.clauseTitle = clauseTitle;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	public List<CarSubClause> getSubClausesList() {
		return subClausesList;
	}
	public void setSubClausesList(List<CarSubClause> subClausesList) {
		this.subClausesList = subClausesList;
	}
	
	

	
}
