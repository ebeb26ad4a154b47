/*
 * Collects the location child elements into a list that starts empty, so a fresh instance returns
 * an empty list rather than null.
 */
package com.ws.services.hotel.bean.hotelSearch;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "LocationDetails")
public class LocationDetails {
	/* Attributes */
	private List<Location> Location = new ArrayList<Location>();

	@XmlElement(name = "Location")
	public List<Location> getLocation() {
		return Location;
	}

	/**
	 * Replaces the list reference without copying, so later changes to the passed list show here,
	 * and passing null makes getLocation return null.
	 */
	public void setLocation(List<Location> location) {
		Location = location;
	}

	@Override
	public String toString() {
		return "ClassPojo [Location = " + Location + "]";
	}
}
