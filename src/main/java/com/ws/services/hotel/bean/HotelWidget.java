/*
 * Serializable wrapper around one list of HotelWidgetElement entries; the setter keeps the given
 * list reference and the getter returns it, null until set.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class HotelWidget implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<HotelWidgetElement> hotelWidgetElement;

	public List<HotelWidgetElement> getHotelWidgetElement() {
		return hotelWidgetElement;
	}

	public void setHotelWidgetElement(List<HotelWidgetElement> hotelWidgetElement) {
		this.hotelWidgetElement = hotelWidgetElement;
	}
}
