/*
 * Collects the search filters for a hotel deals request: agency, destination, creation and travel
 * date windows, a promotional value range, rate type, hotel ids and field exclusions. It also
 * holds the caller's session, IP address, user-agent and site type. Each value is held unparsed
 * and handed back through getters, and the only non-string field is the fenced flag.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelDealsRequestBean extends AbstractRequestBean {

	private String agencyCode;
	/**
	 * Two separate windows are held, one for creation dates and one for travel dates; each end is
	 * a string, and no check keeps a start before its end.
	 */
	private String createEndDate;
	private String createStartDate;
	private String destinationString;
	/**
	 * A single string rather than a list, so any separator inside it is left to whatever reads it.
	 */
	private String excludeFields;
	/**
	 * Also a single string rather than a collection, and it is never split into separate ids here.
	 */
	private String hotelIdList;
	private String ipAddr;
	/**
	 * The promotional range bounds are strings, so min and max are never compared numerically
	 * here; a min of 50 with a max of 10 is stored unchanged.
	 */
	private String promoValueMax;
	private String promoValueMin;
	private String rateType;
	private String sessionId;
	private String siteType;
	private String travelEndDate;
	private String travelStartDate;
	private String userAgentData;
	/**
	 * A primitive flag that reads false when its setter is never called.
	 */
	private boolean fenced;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getCreateEndDate() {
		return createEndDate;
	}

	public void setCreateEndDate(String createEndDate) {
		this.createEndDate = createEndDate;
	}

	public String getCreateStartDate() {
		return createStartDate;
	}

	public void setCreateStartDate(String createStartDate) {
		this.createStartDate = createStartDate;
	}

	public String getDestinationString() {
		return destinationString;
	}

	public void setDestinationString(String destinationString) {
		this.destinationString = destinationString;
	}

	public String getExcludeFields() {
		return excludeFields;
	}

	public void setExcludeFields(String excludeFields) {
		this.excludeFields = excludeFields;
	}

	public String getHotelIdList() {
		return hotelIdList;
	}

	public void setHotelIdList(String hotelIdList) {
		this.hotelIdList = hotelIdList;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getPromoValueMax() {
		return promoValueMax;
	}

	public void setPromoValueMax(String promoValueMax) {
		this.promoValueMax = promoValueMax;
	}

	public String getPromoValueMin() {
		return promoValueMin;
	}

	public void setPromoValueMin(String promoValueMin) {
		this.promoValueMin = promoValueMin;
	}

	public String getRateType() {
		return rateType;
	}

	public void setRateType(String rateType) {
		this.rateType = rateType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getSiteType() {
		return siteType;
	}

	public void setSiteType(String siteType) {
		this.siteType = siteType;
	}

	public String getTravelEndDate() {
		return travelEndDate;
	}

	public void setTravelEndDate(String travelEndDate) {
		this.travelEndDate = travelEndDate;
	}

	public String getTravelStartDate() {
		return travelStartDate;
	}

	public void setTravelStartDate(String travelStartDate) {
		this.travelStartDate = travelStartDate;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public void setUserAgentData(String userAgentData) {
		this.userAgentData = userAgentData;
	}

	public boolean isFenced() {
		return fenced;
	}

	public void setFenced(boolean fenced) {
		this.fenced = fenced;
	}
}
