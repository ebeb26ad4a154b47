/*
 * Holds a heading, a description text and a list of string-keyed maps, with plain accessors and a
 * toString that prints all three.
 */
package com.ws.services.flight.bean.amadeus.farerule;

import java.util.HashMap;
import java.util.List;

/**
 * The Class FareRuleResponseLabelBean.
 */
public class FareRuleResponseLabelBean {
	
	/** The heading. */
	private String heading;
	
	private String ruleDescription;
	
	/** The penality list. */
	private List<HashMap<String, String>> penalityList;

	public String getHeading() {
		return heading;
	}

	public void setHeading(String heading) {
		this.heading = heading;
	}

	/**
	 * Returns the stored list itself, not a copy, so edits made by the caller change this bean; it
	 * is null until set.
	 */
	public List<HashMap<String, String>> getPenalityList() {
		return penalityList;
	}

	public void setPenalityList(List<HashMap<String, String>> penalityList) {
		this.penalityList = penalityList;
	}

	/**
	 * @return the ruleDescription
	 */
	public String getRuleDescription() {
		return ruleDescription;
	}

	/**
	 * @param ruleDescription the ruleDescription to set
	 */
	public void setRuleDescription(String ruleDescription) {
		this.ruleDescription = ruleDescription;
	}

	
	/**
	 * String concatenation prints a null field as the text null, so an unset list or heading still
	 * yields a readable result.
	 */
	@Override
	public String toString() {
		return "FareRuleResponseLabelBean [heading=" + heading
				+ ", ruleDescription=" + ruleDescription + ", penalityList="
				+ penalityList + "]";
	}
	
	
}
