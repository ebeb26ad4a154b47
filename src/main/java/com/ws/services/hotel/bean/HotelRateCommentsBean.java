/*
 * Serializable entry of one rate comment: a description with a start and an end date, both held as
 * unparsed strings.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelRateCommentsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * No date format is enforced, so ordering entries by these fields needs parsing first.
	 */
	private String dateEnd;
	private String dateStart;
	private String description;

	public String getDateEnd() {
		return dateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.dateEnd = dateEnd;
	}

	public String getDateStart() {
		return dateStart;
	}

	public void setDateStart(String dateStart) {
		this.dateStart = dateStart;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
