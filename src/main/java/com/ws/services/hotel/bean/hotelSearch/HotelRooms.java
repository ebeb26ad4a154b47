/*
 * Wraps one room child element in a single field rather than a list, and prints it through the
 * room's own toString.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "HotelRooms")
public class HotelRooms {
	/* Attributes */
	private HotelRoom HotelRoom;

	@XmlElement(name = "HotelRoom")
	public HotelRoom getHotelRoom() {
		return HotelRoom;
	}

	public void setHotelRoom(HotelRoom HotelRoom) {
		this.HotelRoom = HotelRoom;
	}

	@Override
	public String toString() {
		return "ClassPojo [HotelRoom = " + HotelRoom + "]";
	}
}
