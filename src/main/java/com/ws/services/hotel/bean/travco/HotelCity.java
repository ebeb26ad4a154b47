/*
 * Pairs a HotelCity string with a HotelCityName string; inside this class the name HotelCity in
 * expressions means the String field, so getHotelCity returns a String.
 */
package com.ws.services.hotel.bean.travco;

public class HotelCity
{
	private String HotelCity;

	private String HotelCityName;

	public String getHotelCity ()
	{
		return HotelCity;
	}

	public void setHotelCity (String HotelCity)
	{
		this.HotelCity = HotelCity;
	}

	public String getHotelCityName ()
	{
		return HotelCityName;
	}

	public void setHotelCityName (String HotelCityName)
	{
		this.HotelCityName = HotelCityName;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [HotelCity = "+HotelCity+", HotelCityName = "+HotelCityName+"]";
	}
}
