/*
 * Builds a booking request from the activities to book, the holder's name and surname, contact
 * email and telephone, language, client reference and agency comments. These sit on top of
 * whatever ActivityBookingDetailReqBean supplies, and only plain getters and setters are added.
 */
package com.ws.services.activities.bean;

import java.util.List;

public class ActivitiesBookingRequestBean extends ActivityBookingDetailReqBean {
	/**
	 * Null until setActivities is called; the setter keeps the given list rather than a copy.
	 */
	private List<ActivitiesBean> activities;
	private String agencyComments;
	private String clientReference;
	private String email;
	/**
	 * Holder name and surname are kept apart, while the confirm response also carries a title.
	 */
	private String holdername;
	private String holdersurname;
	private String language;
	private String telephone;

	public List<ActivitiesBean> getActivities() {
		return activities;
	}
	/**
	 * Because the list is shared, changing it after this call changes the request's content too.
	 */
	public void setActivities(List<ActivitiesBean> activities) {
		this.activities = activities;
	}
	public String getAgencyComments() {
		return agencyComments;
	}
	public void setAgencyComments(String agencyComments) {
		this.agencyComments = agencyComments;
	}
	public String getClientReference() {
		return clientReference;
	}
	public void setClientReference(String clientReference) {
		this.clientReference = clientReference;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getHoldername() {
		return holdername;
	}
	public void setHoldername(String holdername) {
		this.holdername = holdername;
	}
	public String getHoldersurname() {
		return holdersurname;
	}
	public void setHoldersurname(String holdersurname) {
		this.holdersurname = holdersurname;
	}
	public String getLanguage() {
		return language;
	}
	public void setLanguage(String language) {
		this.language = language;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
}
