/*
 * Serializable wrapper holding a list of RoomBean entries; the list is stored and returned as the
 * same reference, not a copy.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class RoomGroupBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<RoomBean> roomBeanList;

	public List<RoomBean> getRoomBeanList() {
		return roomBeanList;
	}

	public void setRoomBeanList(List<RoomBean> roomBeanList) {
		this.roomBeanList = roomBeanList;
	}
}
