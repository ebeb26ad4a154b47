/*
 * Declares the operations a flight supplier connector can perform, from login and availability
 * search through pricing, seat sale, passenger update, payment, commit and record locator lookup.
 * Ten methods are abstract, and every implementation must provide them. The rest are default
 * no-ops, so a connector overrides only the steps its supplier supports, and calling an
 * unsupported one silently does nothing. Parameterless methods work on state the implementation
 * holds. Those taking a ServiceResponseBean write their result into it instead of returning a
 * value.
 */
package com.ws.services.flight.base;

import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;

public interface FlightService {

	public void getFlightLoginResult();

	public void getFlightLogoutResult();

	public void getFlightAvailabilityResult();

	public void getFlightPriceItinararyResult();

	public void getFlightSeatSellResult();

	public void getFlightUpdatePassengerResult();

	public void getFlightPaymentBookingResult();

	public void getFlightBookingCommitResult();

	public void getFlightBookingReqResult();

	public void getFlightRecordLocatorResult();

	/**
	 * Defaults from here on have empty bodies. Callers cannot tell a step that did nothing from
	 * one that ran.
	 */
	default public void getFlightSecurityTokenResult() {
	}

	default public void getFlightAgentLoginResult() {
	}

	default public void getFlightAgencyCommissionResult() {
	}

	default public void getFlightFareQuoteResult() {
	}

	default void getFlightServiceQuoteResult(ServiceResponseBean serviceResponseBean) {
	}

	default public void getFlightPnrSummaryResult() {
	}

	default public void getFlightPnrPaymentResult() {
	}

	default void getFlightPnrCommitResult() {
	}

	default void getFlightaAgencyTransactionResult() {
	}

	/**
	 * Two overloads exist, each an empty default. Callers must use the one the connector actually
	 * overrides, or the call has no effect.
	 */
	default void getFlightBookingResult(ServiceResponseBean serviceResponseBean) {
	}

	default void getFlightBookingResult() {
	}

	default void getFlightPnrRetrieve(ServiceResponseBean serviceResponseBean) {
	}

	/**
	 * Receives the booking request as an argument in addition to the response holder.
	 */
	default void getFlightPayLaterBookingResult(ServiceResponseBean serviceResponseBean, FlightBookingRequestBean flightBookingRequestBean) {
	}

	default void amadeusLoginResponse() {
	}

	default void getConfirmFlightFareResult(ServiceResponseBean serviceResponseBean) {

	}

	default void masterPricerTravelBoardSearch() {

	}

	default void getCancelTicketResult(ServiceResponseBean serviceResponseBean) {

	}

	default void getFareRuleDetails(ServiceResponseBean serviceResponseBean) {

	}

	default void getFlightSubmitTerminalTransactionResult() {
	}

	/**
	 * FlightThread calls this when the request's service name equals the calendar-fare value.
	 */
	default void getFlightCalendarFareResult() {

	}

	default void getPNRBFManagementResult() {

	}

	default void getFlightPNRSubmitResult() {

	}

	default void getFlightPNRSubmitFinalResult() {

	}

	default void getFlightPNRRetrieveSubmitResult() {

	}

	default void getFlightAddTrnRMKResult() {

	}

	default void getFlightTicketSubmitResult() {

	}

	default void getFlightRetrievePNRSubmitResult() {

	}

	default void getFlightTKTRetrieveResult() {

	}

	default void getFlightSeatBlockResult() {

	}

	default void getAncillaryServiceBookResult(ServiceResponseBean serviceResponseBean) {

	}

	default void getFlightTicketingResult(ServiceResponseBean serviceResponseBean) {

	}	
	
	default void getImportPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {

	}
	
	default void issueTicketForSelectedSegmentAfterImportPNR(ServiceResponseBean serviceResponseBean) {

	}

	default void getPricingOfSelectedSegmentAfterImportPNR(ServiceResponseBean serviceResponseBean) {

	}	

	default void issueTicketForBookAndHoldPNR(ServiceResponseBean serviceResponseBean) {
	}

	default void getConfirmFlightFareResultAfterPayClick(ServiceResponseBean serviceResponseBean) {

	}
	default void getPricingOfSelectedSegmentAfterImportPNRAfterPayClick(ServiceResponseBean serviceResponseBean) {

	}
		
	default void getSyncPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {

	}
	
	default void getReleaseHoldPNRResult(ServiceResponseBean serviceResponseBean) {

	}

	default void getConfirmSeatAvailability(ServiceResponseBean serviceResponseBean) {

	}

}
