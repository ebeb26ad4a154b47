/*
 * Serializable entry of three strings: an amenity code, the code of its amenity group, and a
 * description, each set and read unchanged.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class HotelRoomsDetailsBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String amenityCode;
	/**
	 * The group code is stored independently; nothing here checks that amenityCode belongs to it.
	 */
	private String amenityGroupCode;
	private String description;

	public String getAmenityCode() {
		return amenityCode;
	}

	public void setAmenityCode(String amenityCode) {
		this.amenityCode = amenityCode;
	}

	public String getAmenityGroupCode() {
		return amenityGroupCode;
	}

	public void setAmenityGroupCode(String amenityGroupCode) {
		this.amenityGroupCode = amenityGroupCode;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
