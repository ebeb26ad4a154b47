/*
 * Wraps the room amenity entries as one array-valued property; the setter keeps the caller's array
 * itself, so later edits to it show through.
 */
package com.ws.services.hotel.bean.travco.hotelDetails;

public class ROOM_AMENITY
{
	private ROOM_AMENITY_DATA[] ROOM_AMENITY_DATA;

	public ROOM_AMENITY_DATA[] getROOM_AMENITY_DATA ()
	{
		return ROOM_AMENITY_DATA;
	}

	public void setROOM_AMENITY_DATA (ROOM_AMENITY_DATA[] ROOM_AMENITY_DATA)
	{
		this.ROOM_AMENITY_DATA = ROOM_AMENITY_DATA;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [ROOM_AMENITY_DATA = "+ROOM_AMENITY_DATA+"]";
	}
}
