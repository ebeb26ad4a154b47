/*
 * A route identified by a key string, holding an ordered list of Leg objects. The list is kept by
 * reference and is null until set.
 */
package com.ws.newgal.flightsearch.test;

import java.util.List;

public class Route {

	private String key;
	private List<Leg> legList;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public List<Leg> getLegList() {
		return legList;
	}
	public void setLegList(List<Leg> legList) {
		this.legList = legList;
	}
	@Override
	public String toString() {
		return "Route [key=" + key + ", legList=" + legList + "]";
	}
	
	

	
}
