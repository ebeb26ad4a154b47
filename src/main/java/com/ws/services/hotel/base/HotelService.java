/*
 * Declares the hotel operations that a supplier connector can perform; each returns void, so
 * results must flow through state the implementation holds. Eight core operations are abstract and
 * must be implemented. All the others have empty default bodies, so a connector that does not
 * override one does nothing when that service is dispatched to it.
 */
package com.ws.services.hotel.base;

public interface HotelService 
{
	public void getHotelSearchResult(); 

	public void getHotelInformationResult();

	public void getHotelPriceBreakDownResult();

	public void getHotelEmergencyNumberResult();

	public void getHotelBookingResult();

	public void getHotelAmendResult();

	public void getHotelCancelResult();

	public void getHotelChargeConditionResult();

	public default void getAvailabilityAndPricing(){};
	public default void getHotelRoomAvailbility(){};
	
	public default void getHotelCountryResult(){};
	public default void getHotelCityResult(){};
	
	public default void getHotelSingleCityResult(){};
	
	public default void getHotelStarResult(){};
	
	public default void getHotelCancelConfirmResult(){};
	public default void getHotelCancellationDetailsResult(){};
	public default void getHotelAllocationEnquiryResult(){};
	public default void getHotelGenerateInvoice(){};
	public default void getHotelBookingDetails(){};
	public default void getHotelDetails(){};
	public default void getHotelDealsDetails(){};
	/**
	 * This is the only operation with a parameter, a country XML string; the default ignores it.
	 */
	public default void getCountryCityXml(String countryXml){};
	public default void getHotelBookingRules(){};
	public default void getHotelCostCancellationResult(){};
	public default void getModifyBookingCostResult(){};
	
	public default void getAmendConfirmResult(){};
	
	public default void getHotelRateComments(){};
}
