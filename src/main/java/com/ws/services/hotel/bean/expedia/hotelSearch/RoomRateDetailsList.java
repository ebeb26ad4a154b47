/*
 * Wraps exactly one RoomRateDetails in a field of the same name, which is read and replaced only
 * through its getter and setter.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class RoomRateDetailsList 
{
	private RoomRateDetails RoomRateDetails;

	public RoomRateDetails getRoomRateDetails ()
	{
		return RoomRateDetails;
	}

	public void setRoomRateDetails (RoomRateDetails RoomRateDetails)
	{
		this.RoomRateDetails = RoomRateDetails;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [RoomRateDetails = "+RoomRateDetails+"]";
	}
}
