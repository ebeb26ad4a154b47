/*
 * Wraps exactly one HotelCity object, not a collection, so only a single city can be held at a
 * time.
 */
package com.ws.services.hotel.bean.travco;

public class HotelCities {
	
	 
	private HotelCity HotelCity;

	public HotelCity getHotelCity() {
		return HotelCity;
	}

	public void setHotelCity(HotelCity HotelCity) {
		this.HotelCity = HotelCity;
	}

	@Override
	public String toString() {
		return "ClassPojo [HotelCity = " + HotelCity + "]";
	}

}
