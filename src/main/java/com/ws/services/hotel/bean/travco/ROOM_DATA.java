/*
 * Describes one room option, an element of HOTEL_DATA's ROOM_DATA array: codes, a name, a ROOM_PAX
 * value, an extra bed indicator and several prices. All ten values are Strings stored exactly as
 * set, so nothing here parses, totals or checks them.
 */
package com.ws.services.hotel.bean.travco;

public class ROOM_DATA
{
	private String CCHARGES_CODE;

	private String EXTRA_BED_INDICATOR;

	private String ROOM_CODE;

	private String CHILD_PRICE;

	private String ROOM_NAME;

	private String ADULT_PRICE_DETAILS;

	private String PRICE_CODE;

	/**
	 * Prices are text; a value such as 120.50 arrives as a String and must be parsed before use,
	 * and nothing here relates it to CHILD_PRICE or TOTAL_ADULT_PRICE.
	 */
	private String ADULT_PRICE;

	private String ROOM_PAX;

	/**
	 * Set independently of ADULT_PRICE and ROOM_PAX; no code here derives this total, so it holds
	 * whatever value the caller supplied.
	 */
	private String TOTAL_ADULT_PRICE;

	public String getCCHARGES_CODE() {
		return CCHARGES_CODE;
	}

	public void setCCHARGES_CODE(String CCHARGES_CODE) {
		this.CCHARGES_CODE = CCHARGES_CODE;
	}

	public String getEXTRA_BED_INDICATOR() {
		return EXTRA_BED_INDICATOR;
	}

	public void setEXTRA_BED_INDICATOR(String EXTRA_BED_INDICATOR) {
		this.EXTRA_BED_INDICATOR = EXTRA_BED_INDICATOR;
	}

	public String getROOM_CODE() {
		return ROOM_CODE;
	}

	public void setROOM_CODE(String ROOM_CODE) {
		this.ROOM_CODE = ROOM_CODE;
	}

	public String getCHILD_PRICE() {
		return CHILD_PRICE;
	}

	public void setCHILD_PRICE(String CHILD_PRICE) {
		this.CHILD_PRICE = CHILD_PRICE;
	}

	public String getROOM_NAME() {
		return ROOM_NAME;
	}

	public void setROOM_NAME(String ROOM_NAME) {
		this.ROOM_NAME = ROOM_NAME;
	}

	public String getADULT_PRICE_DETAILS() {
		return ADULT_PRICE_DETAILS;
	}

	public void setADULT_PRICE_DETAILS(String ADULT_PRICE_DETAILS) {
		this.ADULT_PRICE_DETAILS = ADULT_PRICE_DETAILS;
	}

	public String getPRICE_CODE() {
		return PRICE_CODE;
	}

	public void setPRICE_CODE(String PRICE_CODE) {
		this.PRICE_CODE = PRICE_CODE;
	}

	public String getADULT_PRICE() {
		return ADULT_PRICE;
	}

	public void setADULT_PRICE(String ADULT_PRICE) {
		this.ADULT_PRICE = ADULT_PRICE;
	}

	public String getROOM_PAX() {
		return ROOM_PAX;
	}

	public void setROOM_PAX(String ROOM_PAX) {
		this.ROOM_PAX = ROOM_PAX;
	}

	public String getTOTAL_ADULT_PRICE() {
		return TOTAL_ADULT_PRICE;
	}

	public void setTOTAL_ADULT_PRICE(String TOTAL_ADULT_PRICE) {
		this.TOTAL_ADULT_PRICE = TOTAL_ADULT_PRICE;
	}

	/**
	 * Lists all ten fields in declaration order under the ClassPojo label, with unset fields shown
	 * as null.
	 */
	@Override
	public String toString(){
		return "ClassPojo [CCHARGES_CODE = "+CCHARGES_CODE+", EXTRA_BED_INDICATOR = "+EXTRA_BED_INDICATOR+", ROOM_CODE = "+ROOM_CODE+", CHILD_PRICE = "+CHILD_PRICE+", ROOM_NAME = "+ROOM_NAME+", ADULT_PRICE_DETAILS = "+ADULT_PRICE_DETAILS+", PRICE_CODE = "+PRICE_CODE+", ADULT_PRICE = "+ADULT_PRICE+", ROOM_PAX = "+ROOM_PAX+", TOTAL_ADULT_PRICE = "+TOTAL_ADULT_PRICE+"]";
	}
}
