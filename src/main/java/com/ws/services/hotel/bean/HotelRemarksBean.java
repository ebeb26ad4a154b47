/*
 * Pairs a remark code with its display name as two String properties, with plain accessors.
 */
package com.ws.services.hotel.bean;

public class HotelRemarksBean {
	
	private String itemRemarksCode;
	private String itemRemarksName;

	public String getItemRemarksCode() {
		return itemRemarksCode;
	}
	public void setItemRemarksCode(String itemRemarksCode) {
		this.itemRemarksCode = itemRemarksCode;
	}
	public String getItemRemarksName() {
		return itemRemarksName;
	}
	public void setItemRemarksName(String itemRemarksName) {
		this.itemRemarksName = itemRemarksName;
	}
	/**
	 * Both fields are printed, so a null value appears as the text null.
	 */
	@Override
	public String toString() {
		return "HotelRemarksBean [itemRemarksCode=" + itemRemarksCode + ", itemRemarksName=" + itemRemarksName
				+ "]";
	}
  
}
