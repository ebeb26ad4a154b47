/*
 * Holds the parameters of an activity search on top of AbstractRequestBean: dates, language,
 * ordering, activity and modality codes, passenger ages, pickup and hotel codes, filters and a
 * search key. Setters keep the passed references unchanged and getters hand them back, so lists
 * shared with a caller stay live.
 */
package com.ws.services.activities.bean;

import com.ws.interaction.base.AbstractRequestBean;

import java.util.List;

public class ActivitiesSearchRequestBean extends AbstractRequestBean {

	/**
	 * fromDate and toDate are plain strings, and this class neither parses them nor checks that
	 * fromDate precedes toDate.
	 */
	private String fromDate;

	/**
	 * The filter list is stored as given, so a null or empty list passes through untouched.
	 */
	private List<ActivitiesFilterBean> filter;
	private String toDate;
	private String language;
	private String order;
	private String activityCode;
	/**
	 * Ages are kept as strings, with no numeric conversion or range check.
	 */
	private List<String> paxAges;
	/**
	 * A single code here, unlike the list-valued modalityCode of ActivitiesRequestBean.
	 */
	private String modalityCode;
	private String pickupPointCode;
	private String generic;
	private String hotelCode;
	private String agencyCode;
	private String activitiesSearchKey;
	public List<ActivitiesFilterBean> getFilter() {
		return filter;
	}
	public void setFilter(List<ActivitiesFilterBean> filter) {
		this.filter = filter;
	}
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getOrder() {
		return order;
	}
	public void setOrder(String order) {
		this.order = order;
	}
	public String getActivityCode() {
		return activityCode;
	}
	public void setActivityCode(String activityCode) {
		this.activityCode = activityCode;
	}
	public List<String> getPaxAges() {
		return paxAges;
	}
	public void setPaxAges(List<String> paxAges) {
		this.paxAges = paxAges;
	}
	public String getModalityCode() {
		return modalityCode;
	}
	public void setModalityCode(String modalityCode) {
		this.modalityCode = modalityCode;
	}
	public String getPickupPointCode() {
		return pickupPointCode;
	}
	public void setPickupPointCode(String pickupPointCode) {
		this.pickupPointCode = pickupPointCode;
	}
	public String getGeneric() {
		return generic;
	}
	public void setGeneric(String generic) {
		this.generic = generic;
	}
	public String getHotelCode() {
		return hotelCode;
	}
	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}
	public String getAgencyCode() {
		return agencyCode;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	public String getActivitiesSearchKey() {
		return activitiesSearchKey;
	}
	public void setActivitiesSearchKey(String activitiesSearchKey) {
		this.activitiesSearchKey = activitiesSearchKey;
	}


}
