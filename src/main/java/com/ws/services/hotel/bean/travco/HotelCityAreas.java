/*
 * Wraps a single HotelCityArea reference, which HOTEL_ADDITIONAL_DATA keeps in its HotelCityAreas
 * field; it never holds more than one area.
 */
package com.ws.services.hotel.bean.travco;

public class HotelCityAreas
{
	private HotelCityArea HotelCityArea;

	public HotelCityArea getHotelCityArea ()
	{
		return HotelCityArea;
	}

	public void setHotelCityArea (HotelCityArea HotelCityArea)
	{
		this.HotelCityArea = HotelCityArea;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [HotelCityArea = "+HotelCityArea+"]";
	}
}
