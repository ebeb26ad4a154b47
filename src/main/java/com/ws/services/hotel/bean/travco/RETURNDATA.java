/*
 * Bundles a MESSAGE string, type and lang strings, one DATA object and an array of DATA_HOTEL
 * entries, each stored and returned as given.
 */
package com.ws.services.hotel.bean.travco;

import java.util.Arrays;

public class RETURNDATA {

	private String MESSAGE;

	private String type;

	private DATA DATA;
	
	private String lang;

	private DATA_HOTEL[] DATA_HOTEL;




	public String getMESSAGE() {
		return MESSAGE;
	}

	public void setMESSAGE(String mESSAGE) {
		MESSAGE = mESSAGE;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public DATA getDATA() {
		return DATA;
	}

	public void setDATA(DATA dATA) {
		DATA = dATA;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public DATA_HOTEL[] getDATA_HOTEL() {
		return DATA_HOTEL;
	}

	public void setDATA_HOTEL(DATA_HOTEL[] dATA_HOTEL) {
		DATA_HOTEL = dATA_HOTEL;
	}

	/**
	 * Arrays.toString prints each DATA_HOTEL element through its own toString, and prints null
	 * when the array was never set, instead of showing the array's hash code.
	 */
	@Override
	public String toString() {
		return "RETURNDATA [MESSAGE=" + MESSAGE + ", type=" + type + ", DATA=" + DATA + ", lang=" + lang
				+ ", DATA_HOTEL=" + Arrays.toString(DATA_HOTEL) + "]";
	}

 

}
