/*
 * Stores a city area's name and code as two independent Strings; nothing links or checks them, and
 * HotelCityAreas holds one instance of this class.
 */
package com.ws.services.hotel.bean.travco;

public class HotelCityArea
{
	private String CityAreaName;

	private String CityAreaCode;

	public String getCityAreaName ()
	{
		return CityAreaName;
	}

	public void setCityAreaName (String CityAreaName)
	{
		this.CityAreaName = CityAreaName;
	}

	public String getCityAreaCode ()
	{
		return CityAreaCode;
	}

	public void setCityAreaCode (String CityAreaCode)
	{
		this.CityAreaCode = CityAreaCode;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [CityAreaName = "+CityAreaName+", CityAreaCode = "+CityAreaCode+"]";
	}
}
