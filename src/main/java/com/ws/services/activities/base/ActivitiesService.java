/*
 * Declares the operations a supplier activities connector must offer; ActivitiesThread calls
 * exactly one of them per request, chosen by service name. Every method takes no arguments and
 * returns void, so input and output must come from the implementing object's own state.
 */
package com.ws.services.activities.base;

public interface ActivitiesService {

	public void getActivityDetailSimple();
	
	public void getActivityCountries();
	
	public void getActivityBookingConfirm();
	
	public void getActivityHotels();
	
	public void getActivityDetailMulti();
	
	public void getActivitySegmentationList();
	
	public void getActivityLanguages();
	
	public void getActivityCurrencies();
	
	public void getActivityDestinations();
	
	public void getActivitySearchResult();
	
	public void getActivityDetails();
	
	public void getActivityPickups();
	
	public void getActivityBookingPreConfirm();
	
	public void getActivityBookingReConfirm();
	
	public void getBookingModifyActivities();
	
	public void getBookingAddActivities();
	
	public void getBookingRemoveActivities();
	
	public void getActivityBookingDetails();
	
	public void getActivityBookingCancellation();


}
