/*
 * Pairs one room amenity's code with its name as plain strings, mirroring the hotel amenity entry
 * but declaring code before name.
 */
package com.ws.services.hotel.bean.travco.hotelDetails;

public class ROOM_AMENITY_DATA
{
	private String ROOM_AMENITY_CODE;

	private String ROOM_AMENITY_NAME;

	public String getROOM_AMENITY_CODE ()
	{
		return ROOM_AMENITY_CODE;
	}

	public void setROOM_AMENITY_CODE (String ROOM_AMENITY_CODE)
	{
		this.ROOM_AMENITY_CODE = ROOM_AMENITY_CODE;
	}

	public String getROOM_AMENITY_NAME ()
	{
		return ROOM_AMENITY_NAME;
	}

	public void setROOM_AMENITY_NAME (String ROOM_AMENITY_NAME)
	{
		this.ROOM_AMENITY_NAME = ROOM_AMENITY_NAME;
	}

	@Override
	public String toString()
	{
		// Output lists the code first, then the name; null values print as null.
		return "ClassPojo [ROOM_AMENITY_CODE = "+ROOM_AMENITY_CODE+", ROOM_AMENITY_NAME = "+ROOM_AMENITY_NAME+"]";
	}
}
