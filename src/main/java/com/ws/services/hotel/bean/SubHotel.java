/*
 * Serializable bean that carries a single hotel code as text, stored and returned as given.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;

public class SubHotel implements Serializable {

	private static final long serialVersionUID = 1L;
	private String hotelCode;

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
}
