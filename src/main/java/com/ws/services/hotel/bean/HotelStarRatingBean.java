/*
 * Pairs a star rating code with its description, both Strings, with plain accessors and no
 * toString of its own.
 */
package com.ws.services.hotel.bean;

public class HotelStarRatingBean {

	private String hotelStarCode;
	private String hotelStarDesc;

	public String getHotelStarCode() {
		return hotelStarCode;
	}

	public void setHotelStarCode(String hotelStarCode) {
		this.hotelStarCode = hotelStarCode;
	}

	public String getHotelStarDesc() {
		return hotelStarDesc;
	}

	public void setHotelStarDesc(String hotelStarDesc) {
		this.hotelStarDesc = hotelStarDesc;
	}

}
