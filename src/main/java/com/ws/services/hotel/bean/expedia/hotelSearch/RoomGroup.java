/*
 * Wraps one Room; because Room has no toString, this toString shows it as class name and hash
 * code.
 */
package com.ws.services.hotel.bean.expedia.hotelSearch;

public class RoomGroup
{
	private Room Room;

	public Room getRoom()
	{
		return Room;
	}

	public void setRoom( Room Room )
	{
		this.Room = Room;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [Room = " + Room + "]";
	}
}
