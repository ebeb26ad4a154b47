package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelDealsRequestBean extends AbstractRequestBean {

	private String agencyCode;
	private String createEndDate;
	private String createStartDate;
	private String destinationString;
	private String excludeFields;
	private String hotelIdList;
	private String ipAddr;
	private String promoValueMax;
	private String promoValueMin;
	private String rateType;
	private String sessionId;
	private String siteType;
	private String travelEndDate;
	private String travelStartDate;
	private String userAgentData;
	private boolean fenced;

	public String getAgencyCode() {
		return agencyCode;
	}

	public String getCreateEndDate() {
		return createEndDate;
	}

	public String getCreateStartDate() {
		return createStartDate;
	}

	public String getDestinationString() {
		return destinationString;
	}

	public String getExcludeFields() {
		return excludeFields;
	}

	public String getHotelIdList() {
		return hotelIdList;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public String getPromoValueMax() {
		return promoValueMax;
	}

	public String getPromoValueMin() {
		return promoValueMin;
	}

	public String getRateType() {
		return rateType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSiteType() {
		return siteType;
	}

	public String getTravelEndDate() {
		return travelEndDate;
	}

	public String getTravelStartDate() {
		return travelStartDate;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public boolean isFenced() {
		return fenced;
	}
}
