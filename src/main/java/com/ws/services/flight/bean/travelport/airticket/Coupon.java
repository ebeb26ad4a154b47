/*
 * Describes one coupon of a ticket: its number, marketing carrier, validity bounds, status and
 * marriage group, each a plain field with a getter and setter and no checks.
 */
package com.ws.services.flight.bean.travelport.airticket;

public class Coupon {
	
	/**
	 * Boxed Integer, so an unset coupon number reads as null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer couponNumber;
	
	private String marketingCarrier;

	/**
	 * Both validity bounds are kept as unparsed Strings; no date parsing or ordering check happens
	 * here.
	 */
	private String notValidAfter;
	
	private String notValidBefore;
	
	private String status;
	
	private String marriageGroup;

	public Integer getCouponNumber() {
		return couponNumber;
	}

	public void setCouponNumber(Integer couponNumber) {
		this.couponNumber = couponNumber;
	}

	public String getMarketingCarrier() {
		return marketingCarrier;
	}

	public void setMarketingCarrier(String marketingCarrier) {
		this.marketingCarrier = marketingCarrier;
	}

	public String getNotValidAfter() {
		return notValidAfter;
	}

	public void setNotValidAfter(String notValidAfter) {
		this.notValidAfter = notValidAfter;
	}

	public String getNotValidBefore() {
		return notValidBefore;
	}

	public void setNotValidBefore(String notValidBefore) {
		this.notValidBefore = notValidBefore;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMarriageGroup() {
		return marriageGroup;
	}

	public void setMarriageGroup(String marriageGroup) {
		this.marriageGroup = marriageGroup;
	}
	
	
	
}
