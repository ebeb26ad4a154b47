/*
 * Serializable bean for one value-add entry: an id and a description, both text, stored and
 * returned exactly as set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class ValueAddBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String description;
	private String id;

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
