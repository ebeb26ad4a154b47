/*
 * Pairs one hotel amenity's code with its display name as two independent strings; neither is
 * validated, so either may be null or blank.
 */
package com.ws.services.hotel.bean.travco.hotelDetails;

public class HOTEL_AMENITY_DATA
{
	private String HOTEL_AMENITY_NAME;

	private String HOTEL_AMENITY_CODE;

	public String getHOTEL_AMENITY_NAME ()
	{
		return HOTEL_AMENITY_NAME;
	}

	public void setHOTEL_AMENITY_NAME (String HOTEL_AMENITY_NAME)
	{
		this.HOTEL_AMENITY_NAME = HOTEL_AMENITY_NAME;
	}

	public String getHOTEL_AMENITY_CODE ()
	{
		return HOTEL_AMENITY_CODE;
	}

	public void setHOTEL_AMENITY_CODE (String HOTEL_AMENITY_CODE)
	{
		this.HOTEL_AMENITY_CODE = HOTEL_AMENITY_CODE;
	}

	@Override
	public String toString()
	{
		// Null parts print as the text null.
		return "ClassPojo [HOTEL_AMENITY_NAME = "+HOTEL_AMENITY_NAME+", HOTEL_AMENITY_CODE = "+HOTEL_AMENITY_CODE+"]";
	}
}
