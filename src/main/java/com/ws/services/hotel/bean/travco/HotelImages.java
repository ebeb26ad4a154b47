/*
 * Holds image entries as a String array; the getter and setter pass the same array reference
 * through without copying it.
 */
package com.ws.services.hotel.bean.travco;

public class HotelImages
{
	private String[] HotelImage;

	public String[] getHotelImage() {
		return HotelImage;
	}

	public void setHotelImage(String[] HotelImage) {
		this.HotelImage = HotelImage;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [HotelImage = "+HotelImage+"]";
	}
}
