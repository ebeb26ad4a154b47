/*
 * Serializable bean pairing a concept name and type with a list of Items; accessors store and
 * return values unchanged, with no checks.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class PriceBreakdownConceptBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String conceptName;
	private String conceptType;
	private List<Items> itemList;

	public String getConceptName() {
		return conceptName;
	}

	public void setConceptName(String conceptName) {
		this.conceptName = conceptName;
	}

	public String getConceptType() {
		return conceptType;
	}

	public void setConceptType(String conceptType) {
		this.conceptType = conceptType;
	}

	public List<Items> getItemList() {
		return itemList;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later edits to that list show through this
	 * bean.
	 */
	public void setItemList(List<Items> itemList) {
		this.itemList = itemList;
	}
}
