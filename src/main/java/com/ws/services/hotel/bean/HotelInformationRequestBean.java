/*
 * Carries the inputs for a hotel information request: agency, city, hotel and currency codes, plus
 * the caller's session id, IP address and user-agent data, all as plain strings with getter and
 * setter pairs.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

public class HotelInformationRequestBean extends AbstractRequestBean {

	private String agencyCode;
	private String cityCode;
	private String currencyCode;
	private String hotelCode;
	/**
	 * The client details (IP address, session id and user-agent data) are stored exactly as given
	 * with no format or length check, and each stays null until set.
	 */
	private String ipAddr;
	private String sessionId;
	private String userAgentData;

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String ipAddr) {
		this.ipAddr = ipAddr;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getUserAgentData() {
		return userAgentData;
	}

	public void setUserAgentData(String userAgentData) {
		this.userAgentData = userAgentData;
	}
}
