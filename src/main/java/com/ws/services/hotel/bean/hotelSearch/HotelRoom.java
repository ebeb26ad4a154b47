/*
 * Binds one room element whose count and code arrive as attributes, both held as unparsed strings.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "HotelRoom")
public class HotelRoom {
	/* Attributes */
	private String NumberOfRooms;
	private String Code;

	@XmlAttribute(name = "NumberOfRooms")
	public String getNumberOfRooms() {
		return NumberOfRooms;
	}

	/**
	 * Stores the text as given; a value such as "2" is not turned into a number, and null stays
	 * null.
	 */
	public void setNumberOfRooms(String NumberOfRooms) {
		this.NumberOfRooms = NumberOfRooms;
	}

	@XmlAttribute(name = "Code")
	public String getCode() {
		return Code;
	}

	public void setCode(String Code) {
		this.Code = Code;
	}

	@Override
	public String toString() {
		return "ClassPojo [NumberOfRooms = " + NumberOfRooms + ", Code = " + Code + "]";
	}
}
