/*
 * Serializable wrapper around a list of ValueAddBean entries; the list is kept and returned by
 * reference and is null until set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class ValueAddsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<ValueAddBean> valueAdd;

	public List<ValueAddBean> getValueAdd() {
		return valueAdd;
	}

	public void setValueAdd(List<ValueAddBean> valueAdd) {
		this.valueAdd = valueAdd;
	}
}
