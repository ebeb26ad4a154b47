/*
 * Carries an amendSeqName string and a guest list in which each guest is a map of string keys to
 * string values. Both are stored and returned by reference with no checks, and toString prints
 * both.
 */
package com.ws.services.hotel.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RoomRequest implements Serializable {

	private static final long serialVersionUID = 1L;
	private String amendSeqName;
	private List<Map<String,String>> guestList;

	public String getAmendSeqName() {
		return amendSeqName;
	}
	public void setAmendSeqName(String amendSeqName) {
		this.amendSeqName = amendSeqName;
	}
	public List<Map<String, String>> getGuestList() {
		return guestList;
	}
	public void setGuestList(List<Map<String, String>> guestList) {
		this.guestList = guestList;
	}
	@Override
	public String toString() {
		return "RoomRequest [amendSeqName=" + amendSeqName + ", guestList=" + guestList + "]";
	}
}
