/*
 * Wraps the hotel details element of a price search reply in one field bound by its annotation;
 * the getter returns null when the element was missing.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlElement;

public class SearchHotelPriceResponse {
	/* Attributes */
	@XmlElement(name = "HotelDetails")
	private HotelDetails HotelDetails;

	public HotelDetails getHotelDetails() {
		return HotelDetails;
	}

	public void setHotelDetails(HotelDetails HotelDetails) {
		this.HotelDetails = HotelDetails;
	}

	@Override
	public String toString() {
		return "ClassPojo [HotelDetails = " + HotelDetails + "]";
	}
}
