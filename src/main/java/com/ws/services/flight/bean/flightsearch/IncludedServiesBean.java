/*
 * Holds a serializable pair of strings, an included service and its description. Both stay null
 * until their setters are called.
 */
package com.ws.services.flight.bean.flightsearch;

import java.io.Serializable;

public class IncludedServiesBean implements Serializable{
	

	private static final long serialVersionUID = 1L;

	
	private String includedServies;
	private String includeServiceDesc ;
	public String getIncludedServies() {
		return includedServies;
	}
	public void setIncludedServies(String includedServies) {
		this.includedServies = includedServies;
	}
	public String getIncludeServiceDesc() {
		return includeServiceDesc;
	}
	public void setIncludeServiceDesc(String includeServiceDesc) {
		this.includeServiceDesc = includeServiceDesc;
	}
	
}
