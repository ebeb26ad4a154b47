/*
 * Request data for an allocation enquiry on one hotel: star rating, service type, hotel code,
 * check-in date, duration, currency, agency and a list of per-room requests, all held as plain
 * fields with accessors on top of AbstractRequestBean.
 */
package com.ws.services.hotel.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

public class HotelAllocationEnquiryRequestBean extends AbstractRequestBean {
	
	private String hotelStar;
	
	private String serviceType;
	
	private String hotelCode;
	
	/**
	 * The setter stores the list reference as given, so null, empty or duplicate room entries pass
	 * through unchanged to whatever reads them.
	 */
	private List<RoomRequestBean> roomRequestDetails;
	
	private String checkindate;
	
	/**
	 * Duration is text; nothing here links it to checkindate or checks that it is a positive
	 * number.
	 */
	private String duration;
	
	private String currencyCode;
		
	private String agencyCode;

	public String getHotelStar() {
		return hotelStar;
	}

	public void setHotelStar(String hotelStar) {
		this.hotelStar = hotelStar;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public List<RoomRequestBean> getRoomRequestDetails() {
		return roomRequestDetails;
	}

	public void setRoomRequestDetails(List<RoomRequestBean> roomRequestDetails) {
		this.roomRequestDetails = roomRequestDetails;
	}

	public String getCheckindate() {
		return checkindate;
	}

	public void setCheckindate(String checkindate) {
		this.checkindate = checkindate;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getAgencyCode() {
		return agencyCode;
	}

	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	
	 
	
	
}
