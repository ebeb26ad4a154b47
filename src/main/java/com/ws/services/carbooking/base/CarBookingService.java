/*
 * Declares the operations a car-rental supplier connector offers. Each is a no-argument void call,
 * so inputs and outputs have to travel through state the implementation already holds.
 */
package com.ws.services.carbooking.base;

public interface CarBookingService {
	public void getPickUpCountryList();
	public void getPickUpCityList();
	public void getPickUpLocationList();
	public void getDropOffCountryList();
	public void getDropOffCityList();
	public void getDropOffLocationList();
	public void getPickUpOpenTime();
	public void getDropOffOpenTime();
	public void getPaymentMethodList();
	public void getRentalTerms();
	public void getExtrasList();
	/**
	 * CarBookingThread maps the search entry of ProductEnum.CarBooking onto this method.
	 */
	public void getCRSearchResult();
	public void getMakeBookingResult();
	public void getSaveQuoteResult();
	public void getConvertQuoteResult();
	public void getBookingInfo();
	public void getBookingStatus();
	public void getBookingAmend();
	public void getCancelFeesResult();
	public void getCancelBookingResult();
}
