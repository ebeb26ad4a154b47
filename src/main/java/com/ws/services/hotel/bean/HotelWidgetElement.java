/*
 * Describes the occupancy of one room: a room label, adult and child counts, and a list of
 * ChildBean entries.
 */
package com.ws.services.hotel.bean;

import java.util.List;

public class HotelWidgetElement {
	private String room;
	/**
	 * The counts are Integer, so null is possible, and unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer noOfAdults;
	private Integer noOfChilds;
    /**
     * Nothing ties the list size to noOfChilds; a caller can set two children and three entries.
     */
    private List<ChildBean> childAges;

    public List<ChildBean> getChildAges() {
		return childAges;
	}

	public void setChildAges(List<ChildBean> childAges) {
		this.childAges = childAges;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	/**
	 * childAges is not printed.
	 */
	@Override
	public String toString() {
		return "HotelWidgetElement [room=" + room + ", noOfAdults=" + noOfAdults + ", noOfChilds=" + noOfChilds + "]";
	}

	public Integer getNoOfAdults() {
		return noOfAdults;
	}

	public void setNoOfAdults(Integer noOfAdults) {
		this.noOfAdults = noOfAdults;
	}

	public Integer getNoOfChilds() {
		return noOfChilds;
	}

	public void setNoOfChilds(Integer noOfChilds) {
		this.noOfChilds = noOfChilds;
	}

	}
