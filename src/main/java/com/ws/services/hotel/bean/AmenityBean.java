/*
 * Pairs an amenity's text with its id, both plain strings stored and returned as given, and both
 * null until set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class AmenityBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String amenity;
	/**
	 * Text rather than a number, so ids compare by their exact characters.
	 */
	private String amenityId;

	public String getAmenity() {
		return amenity;
	}

	public void setAmenity(String amenity) {
		this.amenity = amenity;
	}

	public String getAmenityId() {
		return amenityId;
	}

	public void setAmenityId(String amenityId) {
		this.amenityId = amenityId;
	}
}
