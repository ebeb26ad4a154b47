/*
 * Wraps the hotel amenity entries as one array-valued property; the setter stores the caller's
 * array itself, not a copy.
 */
package com.ws.services.hotel.bean.travco.hotelDetails;

public class HOTEL_AMENITY
{
	private HOTEL_AMENITY_DATA[] HOTEL_AMENITY_DATA;

	public HOTEL_AMENITY_DATA[] getHOTEL_AMENITY_DATA ()
	{
		return HOTEL_AMENITY_DATA;
	}

	public void setHOTEL_AMENITY_DATA (HOTEL_AMENITY_DATA[] HOTEL_AMENITY_DATA)
	{
		this.HOTEL_AMENITY_DATA = HOTEL_AMENITY_DATA;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [HOTEL_AMENITY_DATA = "+HOTEL_AMENITY_DATA+"]";
	}
}
