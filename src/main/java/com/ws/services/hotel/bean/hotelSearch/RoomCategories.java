/*
 * Gathers the room category child elements in a list initialised empty, so a fresh instance
 * returns an empty list, not null.
 */
package com.ws.services.hotel.bean.hotelSearch;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "RoomCategories")
public class RoomCategories {
	/* Attributes */
	private List<RoomCategory> RoomCategory = new ArrayList<RoomCategory>();

	@XmlElement(name = "RoomCategory")
	public List<RoomCategory> getRoomCategory() {
		return RoomCategory;
	}

	/**
	 * Swaps in the given list reference without copying; later changes to that list show here, and
	 * null makes the getter return null.
	 */
	public void setRoomCategory(List<RoomCategory> roomCategory) {
		RoomCategory = roomCategory;
	}

	@Override
	public String toString() {
		return "ClassPojo [RoomCategory = " + RoomCategory + "]";
	}
}
