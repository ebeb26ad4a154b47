/*
 * Wraps one Basis child element, bound through the field annotation, and prints it via its own
 * toString.
 */
package com.ws.services.hotel.bean.hotelSearch;

import javax.xml.bind.annotation.XmlElement;

public class Meals {
	// Attributes
	@XmlElement(name = "Basis")
	private Basis Basis;

	public Basis getBasis() {
		return Basis;
	}

	public void setBasis(Basis Basis) {
		this.Basis = Basis;
	}

	@Override
	public String toString() {
		return "ClassPojo [Basis = " + Basis + "]";
	}
}
