/*
 * Pairs a type String with a list of String-to-String maps. The setter and getter hand over the
 * same list reference, so edits made to that list after setting show up through the bean.
 */
package com.ws.services.carbooking.bean;

import java.util.HashMap;
import java.util.List;

public class CBRentalTermGroupBean {

	private List<HashMap<String, String>> termsGroupList;
	private String type;
	


	public List<HashMap<String, String>> getTermsGroupList() {
		return termsGroupList;
	}

	public void setTermsGroupList(List<HashMap<String, String>> termsGroupList) {
		this.termsGroupList = termsGroupList;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
