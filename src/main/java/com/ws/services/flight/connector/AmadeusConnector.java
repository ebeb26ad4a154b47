/*
 * Maps the platform's generic flight operations (search, fare confirmation, booking, ticketing,
 * PNR import, cancellation and ancillaries) onto calls in AmadeusWSUtil. A constructor stores the
 * supplier configuration and one request/response bean pair. Each operation casts those beans to
 * the types it expects, calls populateAllCredentials to fill the shared amadeusCredentials map,
 * hands the map to one AmadeusWSUtil call and puts the result into the caller's
 * ServiceResponseBean. Every populateAllCredentials call replaces the map, so each supplier call
 * runs under whichever configuration was loaded last. The two pricing flows use this to price
 * under the search PCC and then the ticketing PCC, and to keep the cheaper one loaded.
 */
package com.ws.services.flight.connector;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.AmadeusWSUtil;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ResponseStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;

public class AmadeusConnector implements FlightService {

	/**
	 * Prefix put on every log line this class writes, followed by the method name in brackets.
	 */
	private String className = "[AmadeusConnector]";
	private SupplierConfigModal supplierConfigModal;
	/**
	 * Second configuration, used only by the two pricing methods to compare fares. It is null when
	 * the three-argument constructor was used, and then both methods go straight to the search
	 * PCC.
	 */
	private SupplierConfigModal ticketingSupplierConfigModal;
	/**
	 * Request and response beans are typed only as base classes. Each operation casts them to its
	 * own bean types, so a mismatched pair throws ClassCastException, which that operation's catch
	 * block then logs.
	 */
	private AbstractRequestBean flightRequestBean;
	private AbstractResponseBean flightResponseBean;
	AmadeusWSUtil amadeusWSUtil = new AmadeusWSUtil();

	/**
	 * Rebuilt from scratch by every populateAllCredentials call. It holds PCC_ID, each configured
	 * credential name, and the CURRENCY_RATE, SUPPLIER_CURRENCY and CURRENCY_RATE_FOUND entries,
	 * all as strings.
	 */
	private HashMap<String, String> amadeusCredentials = null;

	/**
	 * Single-configuration form. It leaves ticketingSupplierConfigModal null, so fare confirmation
	 * never compares two PCCs.
	 */
	public AmadeusConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean flightRequestBean,
			AbstractResponseBean flightResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.flightRequestBean = flightRequestBean;
		this.flightResponseBean = flightResponseBean;

	}

	/**
	 * Form used when search and ticketing may run under different PCC configurations. The pricing
	 * methods compare fares under both before choosing one.
	 */
	public AmadeusConnector(SupplierConfigModal supplierConfigModal,
			SupplierConfigModal ticketingSupplierConfigModal, AbstractRequestBean flightRequestBean,
			AbstractResponseBean flightResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.ticketingSupplierConfigModal = ticketingSupplierConfigModal;
		this.flightRequestBean = flightRequestBean;
		this.flightResponseBean = flightResponseBean;

	}

	/**
	 * Loads one supplier configuration into amadeusCredentials. PCC_ID is written first, then
	 * every name/value credential pair, then the three currency entries. A later put overwrites an
	 * earlier one: a credential named PCC_ID would replace the PCC id, and the currency entries
	 * override any same-named credential.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		boolean isPCCCredentialFound = false;
		List<CredentialConfigModel> credentialsL = null;
		List<OrganizationTicketPccModal> organizationTicketPccModalList = supplierConfigModal
				.getOrganizationTicketPccModels();
		OrganizationTicketPccModal ticketingPccModel = null, returnTicketingPccModel = null;
		boolean isFareConfirmOrBookingCall = false;

		FlightBookingRequestBean requestBean = null;
		// A new map on each call means no value from a previously loaded configuration survives.
		// Callers therefore get exactly the office of the configuration passed in.
		amadeusCredentials = new HashMap<String, String>();

		CallLog.info(5, className + "[populateAllCredentials]isFareConfirmOrBookingCall = " + isFareConfirmOrBookingCall);
		if (organizationTicketPccModalList != null && organizationTicketPccModalList.size() > 0
				&& isFareConfirmOrBookingCall) {
			boolean isOnwardPCCFound = false, isReturnPCCFound = false;

			if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
				String airline = requestBean.getOnwardFlightOption().getPlatingCarrier();

				for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
					if (isAirline_SectorWisePCCFound(requestBean.getOrigin(), requestBean.getDestination(), airline,
							orgTicketPccModal)) {
						isPCCCredentialFound = true;
						ticketingPccModel = orgTicketPccModal;
						break;
					}
				}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
				String airline = requestBean.getOnwardFlightOption().getPlatingCarrier();
				String returnAirline = requestBean.getReturnFlightOption().getPlatingCarrier();

				for (OrganizationTicketPccModal orgTicketPccModal : organizationTicketPccModalList) {
					if (isAirline_SectorWisePCCFound(requestBean.getOrigin(), requestBean.getDestination(), airline,
							orgTicketPccModal)) {
						isOnwardPCCFound = true;
						ticketingPccModel = orgTicketPccModal;
					}
					if (isOnwardPCCFound) {
						break;
					}
				}

				if (isOnwardPCCFound) {
					isPCCCredentialFound = true;
				}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {

			}

			CallLog.info(5, className + "[populateAllCredentials]inside booking case populateAllCredentials isPCCCredentialFound = "
					+ isPCCCredentialFound);
		}

		// Default path: the credential list and pccId come straight from the given configuration.
		// For example, pccId 42 is stored as the string "42".
		if (!isPCCCredentialFound) {
			credentialsL = supplierConfigModal.getCredential();
			amadeusCredentials.put("PCC_ID", String.valueOf(supplierConfigModal.getPccId()));
			CallLog.info(5, className + "[populateAllCredentials]Defult PCC_ID =" + supplierConfigModal.getPccId());
		} else {
			// Sector/airline path: the matched ticketing PCC model supplies both the credential
			// list and the PCC_ID value.
			credentialsL = ticketingPccModel.getCredentialModal();
			amadeusCredentials.put("PCC_ID", String.valueOf(ticketingPccModel.getCredentialId()));
			CallLog.info(5, className + "[populateAllCredentials]Segment/Airline based PCC_ID =" + ticketingPccModel.getCredentialId());
		}

		CallLog.info(5, className + "[populateAllCredentials]isPCCCredentialFound=" + isPCCCredentialFound + "||credentialsL size: = "
				+ credentialsL.size());
		// Entries are copied in list order, so if two credentials share a name, the later one in
		// the list is kept.
		if (credentialsL != null && credentialsL.size() > 0) {
			for (int i = 0; i < credentialsL.size(); i++) {
				CredentialConfigModel credModel = credentialsL.get(i);
				amadeusCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
			}
		}
		// The rate is stored as text via String.valueOf, so consumers of the map must parse it
		// back into a number.
		amadeusCredentials.put("CURRENCY_RATE", String.valueOf(supplierConfigModal.getCurrencyConversionRate()));
		CallLog.info(5, className + "[populateAllCredentials]CURRENCY_RATE = "
				+ supplierConfigModal.getCurrencyConversionRate());
		CallLog.info(5, className + "[populateAllCredentials]SUPPLIER_CURRENCY = "
				+ supplierConfigModal.getSupplierCurrency());
		amadeusCredentials.put("SUPPLIER_CURRENCY", supplierConfigModal.getSupplierCurrency());
		amadeusCredentials.put("CURRENCY_RATE_FOUND", String.valueOf(supplierConfigModal.isCurrencyRateFound()));

		// only the keys are logged, the values may hold secrets
		CallLog.info(5, className + "[populateAllCredentials]amadeusCredentials = " + amadeusCredentials.keySet());

	}

	/**
	 * Books the itinerary through bookTicket using the search configuration's credentials. On any
	 * exception it marks the ServiceResponseBean as Failed with a user-facing message, rather than
	 * leaving it unset.
	 */
	@Override
	public void getFlightBookingResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightBookingResult]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {

			FlightBookingRequestBean requestBean = (FlightBookingRequestBean) this.flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) this.flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			// The internal booking reference and order id are copied onto the response before the
			// supplier call. The response bean handed to bookTicket therefore already carries
			// them.
			responseBean.setFbBookingReference(requestBean.getFbBookingReference());
			responseBean.setOrderId(requestBean.getOrderId());

			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.bookTicket(amadeusCredentials, requestBean, responseBean);
				CallLog.info(5, "FlightBookingResponseBean=>" + responseBean.toString());
				serviceResponseBean.setResponseBean(responseBean);

			}

		} catch (Exception e) {
			// Failure is reported both in the log and on the ServiceResponseBean. This lets the
			// caller tell a failed booking from an empty one.
			CallLog.error(5, logStr + "Error while gettting Flight Booking response :: error cause = " + e);
			serviceResponseBean.setErrorMsg("Error while booking flight, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Issues tickets for a PNR that was booked earlier and held. The flow matches
	 * getFlightBookingResult except that it calls issueTicketForBookAndHoldCase and uses its own
	 * failure message.
	 */
	@Override
	public void issueTicketForBookAndHoldPNR(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[issueTicketForBookAndHoldPNR]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {

			FlightBookingRequestBean requestBean = (FlightBookingRequestBean) this.flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) this.flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			responseBean.setFbBookingReference(requestBean.getFbBookingReference());
			responseBean.setOrderId(requestBean.getOrderId());

			CallLog.info(5, logStr + "issueTicketForBookAndHoldPNR FlightBookingRequestBean => " + requestBean);

			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.issueTicketForBookAndHoldCase(amadeusCredentials, requestBean,
						responseBean);
				CallLog.info(5, "FlightBookingResponseBean=>" + responseBean.toString());
				serviceResponseBean.setResponseBean(responseBean);

			}

		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting Flight issueTicketForBookAndHoldPNR response :: error cause = "
					+ e);
			serviceResponseBean.setErrorMsg("Error while issuing ticket, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Issues tickets through issueTicket. Unlike the two methods above, it does not copy the
	 * booking reference or order id onto the response first.
	 */
	@Override
	public void getFlightTicketingResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightTicketingResult]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {

			FlightBookingRequestBean requestBean = (FlightBookingRequestBean) this.flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) this.flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.issueTicket(amadeusCredentials, requestBean, responseBean);
				CallLog.info(5, "getFlightTicketingResult FlightBookingResponseBean => " + responseBean.toString());
				serviceResponseBean.setResponseBean(responseBean);

			}

		} catch (Exception e) {
			CallLog.error(5, logStr + "Error inside getFlightTicketingResult response :: error cause = " + e);
			serviceResponseBean.setErrorMsg("Error while issuing ticket, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Runs a flight search. There is no ServiceResponseBean parameter, so results reach the caller
	 * only through the response bean. Errors are logged and never reported back.
	 */
	@Override
	public void getFlightAvailabilityResult() {
		String logStr = className + "[getFlightAvailabilityResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		FlightSearchResponseBean flightSearchResBean = (FlightSearchResponseBean) flightResponseBean;

		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());

			populateAllCredentials(supplierConfigModal);

			FlightSearchRequestBean requestBean = (FlightSearchRequestBean) flightRequestBean;

			CallLog.info(5, logStr + "After setting RDB Model Details");

			CallLog.info(5, logStr + "getCabinClass=>" + requestBean.getCabinClass());
			CallLog.info(5, logStr + "AirMultiAvailability=>" + requestBean.isAirMultiAvailability());
			CallLog.info(5, logStr + "FlightSearchRequestBean=>" + requestBean);
			CallLog.info(5, logStr + "Amadeus Trip Type:" + requestBean.getTripType());

			Long startTime = System.currentTimeMillis();
			// Picks the multi-availability call only when the request enables it and the cabin is
			// BUSINESS or FIRST CLASS, compared case-insensitively. For example, flag true with
			// "business" takes this branch; flag true with "ECONOMY", or flag false with any
			// cabin, goes to master pricer.
			if (requestBean.isAirMultiAvailability()
					&& (requestBean.getCabinClass().equalsIgnoreCase("BUSINESS")
							|| requestBean.getCabinClass().equalsIgnoreCase("FIRST CLASS"))) {
				CallLog.info(5, logStr + "inside Amadeus AirMultiAvailability case");
				flightSearchResBean = amadeusWSUtil.airMultiAvailabilityResponse(amadeusCredentials, requestBean,
						flightSearchResBean);

			} else {
				flightSearchResBean = amadeusWSUtil.masterPricerSearchResponse(amadeusCredentials, requestBean,
						flightSearchResBean);
			}
			// Wall-clock time of the supplier call only; credential loading and request logging
			// are excluded.
			Long endTime = System.currentTimeMillis();
			Long timeTaken = endTime - startTime;
			CallLog.info(0, "[AMADEUS][" + requestBean.getOrigin() + " To " + requestBean.getDestination() + "]["
					+ requestBean.getTripType() + "]Complete>>" + timeTaken);
			// Appends a tag to the existing time log. A 1200 ms search adds "[Amadeus#1200]" after
			// whatever text other suppliers already wrote.
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs() + "[Amadeus" + "#"
					+ (endTime - startTime) + "]");

		} catch (Exception e) {
			CallLog.error(5, "Error while parsing flight response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Calendar fare search through the master pricer calendar call. Like the plain search, it
	 * reports through the response bean and only logs errors.
	 */
	@Override
	public void getFlightCalendarFareResult() {
		String logStr = className + "[getFlightCalendarFareResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		FlightCalendarFareSearchResponseBean flightSearchResBean = (FlightCalendarFareSearchResponseBean) flightResponseBean;
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());

			populateAllCredentials(supplierConfigModal);

			FlightSearchRequestBean requestBean = (FlightSearchRequestBean) flightRequestBean;

			CallLog.info(5, logStr + "FlightSearchRequestBean=>" + requestBean);
			CallLog.info(5, logStr + " Amadeus Trip Type:" + requestBean.getTripType());

			flightSearchResBean = amadeusWSUtil.masterPricerCalendarSearchResponse(amadeusCredentials, requestBean,
					flightSearchResBean);

		} catch (Exception e) {
			CallLog.error(5, "Error while parsing flight calendar search response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Confirms the fare for the selected itinerary. It may first price under both PCCs, then
	 * records which PCC will price and ticket, runs the real pricing, and for eligible trips
	 * fetches an upgrade fare. The choice is written both onto the response and onto the request's
	 * booking bean so later steps can read it.
	 */
	@Override
	public void getConfirmFlightFareResult(ServiceResponseBean serviceResponseBean) {

		String logStr = className + "[getConfirmFlightFareResult With Best Pricing]";
		CallLog.info(5, logStr + "<-------Inside Menthod -----supplierConfigModal-------> "
				+ supplierConfigModal.getPccType());
		try {

			FareConfirmRequestBean requestBean = (FareConfirmRequestBean) this.flightRequestBean;
			FareConfirmResponseBean responseBean = (FareConfirmResponseBean) this.flightResponseBean;

			CallLog.info(5, logStr + "FareConfirmRequestBean => " + requestBean);

			
			// A value of 0.0 means the PCC was not priced. It stays 0.0 when there is no ticketing
			// configuration, when both configurations share a PCC id, or when the informative
			// price came back as 0.
			double searchPCCFare = 0.0d, ticketingPCCFare = 0.0d;
			
			if (ticketingSupplierConfigModal != null) {
				if (supplierConfigModal.getPccId() == ticketingSupplierConfigModal.getPccId()) {
					CallLog.info(5, logStr + "FareConfirmRequestBean INSIDE SEARCH & TICKETING PCC ARE SAME");
				} else {
					CallLog.info(5, logStr + "FareConfirmRequestBean INSIDE SEARCH & TICKETING PCC ARE NOT SAME");

					// Order matters: the search PCC is loaded and priced first, then the ticketing
					// PCC. The map is left holding the ticketing credentials, which the decision
					// below relies on.
					populateAllCredentials(supplierConfigModal);
					if(amadeusCredentials !=null) {
					// The search-PCC price uses the booking's normal deal codes, while the
					// ticketing-PCC price below uses the ticketing deal codes. Each office is
					// priced with its own codes.
					searchPCCFare = amadeusWSUtil.getFareInformativeBestPricingAmountWithoutPNR(amadeusCredentials,
							requestBean,requestBean.getFlightBookingRequestBean().getDealCodes());
					CallLog.info(5, logStr+"FareConfirmRequestBean office Id = "+amadeusCredentials.get("office_id")+" || "+"searchPCCFare = "+ searchPCCFare);
					}
					// Waits half a second between the two pricing calls. An InterruptedException
					// here lands in the catch block and abandons the whole confirmation.
					Thread.sleep(500);

					populateAllCredentials(ticketingSupplierConfigModal);
					if(amadeusCredentials!=null){
					ticketingPCCFare=amadeusWSUtil.getFareInformativeBestPricingAmountWithoutPNR(amadeusCredentials,
							requestBean,requestBean.getFlightBookingRequestBean().getTicketingDealCodes());
					CallLog.info(5, logStr+"FareConfirmRequestBean office Id = "+amadeusCredentials.get("office_id")+" || "+"ticketingPCCFare = "+ticketingPCCFare );
					}
				}
			}

			// Decision rule: when the ticketing PCC has a nonzero price, it wins unless the search
			// PCC has a nonzero, strictly lower price. A zero ticketing price always leaves the
			// search PCC in charge.
			CallLog.info(5, logStr + "FareConfirmRequestBean searchPCCFare = "+searchPCCFare);
			CallLog.info(5, logStr + "FareConfirmRequestBean ticketingPCCFare = "+ticketingPCCFare);

			/** to select search and ticketing supplier **/
			if (ticketingPCCFare != 0) {
				// Both prices are known, so compare them. Example: search 520.0 and ticketing
				// 500.0 gives ticketing; search 480.0 and ticketing 500.0 gives search; equal
				// prices go to ticketing because the test is <=.
				if(searchPCCFare !=0){

					if (ticketingPCCFare <= searchPCCFare) {
						CallLog.info(5, logStr + "Pricing & Ticketing will be done by ticketing PCC");
						// No reload is needed here because the ticketing credentials are still in
						// the map from the second pricing call. PCC_ID therefore names the
						// ticketing office.
						responseBean.setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
						requestBean.getFlightBookingRequestBean().setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
						// The booking will run under the ticketing office, so its deal codes
						// replace the search deal codes on the booking request.
						requestBean.getFlightBookingRequestBean().setDealCodes(requestBean.getFlightBookingRequestBean().getTicketingDealCodes());

					} else { 
						// The map currently holds the ticketing office, so the search
						// configuration is reloaded before the actual pricing call below.
						populateAllCredentials(supplierConfigModal);
						requestBean.getFlightBookingRequestBean().setTicketUsingSearchPCC(true);
						responseBean.setTicketUsingSearchPCC(true);
						CallLog.info(5, logStr + "Pricing & Ticketing will be done by search PCC");
					}
				}else{
					// Only the ticketing PCC returned a price, so it is chosen, with the same
					// updates as the winning-ticketing case above.
					CallLog.info(5, logStr + "Search PCC Fare NOT Found OR 0.0");
					CallLog.info(5, logStr + "Pricing & Ticketing will be done by ticketing PCC");
					responseBean.setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
					requestBean.getFlightBookingRequestBean().setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
					requestBean.getFlightBookingRequestBean().setDealCodes(requestBean.getFlightBookingRequestBean().getTicketingDealCodes());
				}
			} else {
				// Covers the single-configuration case, the same-PCC case and a zero ticketing
				// price. The search configuration is reloaded because the map may still hold
				// ticketing credentials.
				populateAllCredentials(supplierConfigModal);
				requestBean.getFlightBookingRequestBean().setTicketUsingSearchPCC(true);
				responseBean.setTicketUsingSearchPCC(true);
				CallLog.info(5, logStr + "Pricing & Ticketing will be done by search PCC");
			}

			/*** to do Actual Pricing from Supplier ***/
			if (amadeusCredentials != null) {
				// Actual pricing runs under whichever office the decision left loaded, and its
				// result replaces the response bean.
				responseBean = amadeusWSUtil.getFareInformativeBestPricingWithoutPNR(amadeusCredentials, requestBean,
						responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}

			CallLog.info(5, logStr + "responseBean.getErrorCode():" + responseBean.getErrorCode()
					+ "   responseBean.getFareStatus():" + responseBean.getFareStatus() + "    condition:"
					+ (responseBean.getErrorCode().equalsIgnoreCase("OK")
							&& responseBean.getFareStatus().equalsIgnoreCase("EQUAL")));

			// The upgrade lookup runs only after a successful pricing whose fare status is EQUAL,
			// and never for multi-city trips. Both getErrorCode and getFareStatus must be non-null
			// here, or the catch block ends the method.
			if (responseBean.getErrorCode().equalsIgnoreCase("OK")
					&& responseBean.getFareStatus().equalsIgnoreCase("EQUAL")
					&& !requestBean.getFlightBookingRequestBean().getTripType()
							.equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {

				String onwardCabinClass = requestBean.getFlightBookingRequestBean().getOnwardFlightOption()
						.getFlightFare().getCabinClass();
				CallLog.info(5, logStr + "onwardCabinClass = " + onwardCabinClass);

				// Return cabin falls back to the onward cabin when there is no return option or it
				// has no legs. It also falls back when the return fare has no cabin class. So a
				// one-way trip always compares equal.
				String returnCabinClass = "";
				if (requestBean.getFlightBookingRequestBean().getReturnFlightOption() != null
						&& requestBean.getFlightBookingRequestBean().getReturnFlightOption().getFlightlegs() != null
						&& requestBean.getFlightBookingRequestBean().getReturnFlightOption().getFlightlegs()
								.size() > 0) {
					returnCabinClass = requestBean.getFlightBookingRequestBean().getReturnFlightOption()
							.getFlightFare().getCabinClass() == null
									? requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightFare()
											.getCabinClass()
									: requestBean.getFlightBookingRequestBean().getReturnFlightOption().getFlightFare()
											.getCabinClass();
				} else {
					returnCabinClass = onwardCabinClass;
				}

				CallLog.info(5, logStr + "returnCabinClass = " + returnCabinClass);

				// Exact, case-sensitive match. Example: Economy onward with Economy return fetches
				// an upgrade fare; Economy onward with Business return skips it.
				if (onwardCabinClass.equals(returnCabinClass)) {
					// The upgrade call uses the same loaded office as the pricing call, and its
					// result replaces the response set just above.
					responseBean = amadeusWSUtil.getUpgradeFare(amadeusCredentials, requestBean, responseBean);
					serviceResponseBean.setResponseBean(responseBean);
				}
			}

		} catch (Exception e) {
			// Only logged. The ServiceResponseBean keeps whatever response was set before the
			// exception, or none.
			CallLog.error(5, logStr + "Error while gettting Fare Confrimed response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Checks seat availability with the search configuration's credentials. Unlike most operations
	 * here, it marks the response Failed when no credential map exists.
	 */
	@Override
	public void getConfirmSeatAvailability(ServiceResponseBean serviceResponseBean) {

		String logStr = className + "[getConfirmSeatAvailability]";
		CallLog.info(5, logStr + "<-------Inside Menthod -----supplierConfigModal-------> "
				+ supplierConfigModal.getPccType());
		try {

			SeatConfirmRequestBean requestBean = (SeatConfirmRequestBean) this.flightRequestBean;
			SeatConfirmResponseBean responseBean = (SeatConfirmResponseBean) this.flightResponseBean;

			CallLog.info(5, logStr + "SeatConfirmRequestBean => " + requestBean);

			populateAllCredentials(supplierConfigModal);

			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.checkSeatAvailability(amadeusCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			} else {
				serviceResponseBean.setErrorMsg("Error while checking seat availability, Please try again..!!");
				serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting Seat Confirm response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Re-prices at payment time with the search configuration's credentials. It does not compare
	 * PCCs again; the earlier confirmation's choice is read from the request.
	 */
	@Override
	public void getConfirmFlightFareResultAfterPayClick(ServiceResponseBean serviceResponseBean) {

		String logStr = className + "[getConfirmFlightFareResultAfterPayClick]";
		CallLog.info(5, logStr + "<-------Inside Menthod -----supplierConfigModal-------> "
				+ supplierConfigModal.getPccType());
		try {

			FareConfirmRequestBean requestBean = (FareConfirmRequestBean) this.flightRequestBean;
			FareConfirmResponseBean responseBean = (FareConfirmResponseBean) this.flightResponseBean;

			// Copies the earlier PCC decision from the booking request onto the response before
			// pricing. Later booking steps therefore see the same ticketing office.
			responseBean.setTicketUsingSearchPCC(requestBean.getFlightBookingRequestBean().isTicketUsingSearchPCC());
			responseBean.setTicketingPCCId(requestBean.getFlightBookingRequestBean().getTicketingPCCId()); 

			CallLog.info(5, logStr + "FareConfirmRequestBean => " + requestBean);

			populateAllCredentials(supplierConfigModal);

			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.getFareInformativePricingWithoutPNR(amadeusCredentials, requestBean,
						responseBean);
				serviceResponseBean.setResponseBean(responseBean);

			}
			CallLog.info(5, logStr + "getConfirmFlightFareResultAfterPayClick" + " responseBean.getErrorCode():"
				+ responseBean.getErrorCode() + "   responseBean.getFareStatus():" + responseBean.getFareStatus()
				+ "    condition:"
				+ (responseBean.getErrorCode().equalsIgnoreCase("OK")
						&& responseBean.getFareStatus().equalsIgnoreCase("EQUAL")));

		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting Fare Confrimed response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Builds the JXPath /Envelope/Body/{xmlRoot}Reply/errorMessage/errorMessageText/description
	 * and returns its text. For xmlRoot "X" the path is
	 * /Envelope/Body/XReply/errorMessage/errorMessageText/description. It returns an empty string
	 * when nothing matches.
	 */
	public String getErrorMessageStr(JXPathContext xpRoot, String xmlRoot) {
		String errorStr = "";
		Iterator errItr = xpRoot.iteratePointers("/Envelope/Body/" + xmlRoot + "Reply/errorMessage/errorMessageText/description");
		while (errItr.hasNext()) {
			Pointer errPtr = (Pointer) errItr.next();
			// Each match overwrites the previous one, so with several error descriptions only the
			// last one is returned.
			errorStr = errPtr.getValue().toString();

		}
		return errorStr;
	}

	/**
	 * This and the other operations that only log a marker line do no supplier work and leave any
	 * response untouched.
	 */
	@Override
	public void getFlightLoginResult() {
		CallLog.info(5, ">>getFlightLoginResult");

	}

	@Override
	public void getFlightPriceItinararyResult() {
		CallLog.info(5, ">>getFlightPriceItinararyResult");
	}

	/**
	 * Retrieves ancillary offers: the BAG service type reads the integrated service catalogue and
	 * SEAT reads the seat map. The checks use exact, case-sensitive equality, so any other type
	 * returns the bean unchanged.
	 */
	@Override
	public void getFlightServiceQuoteResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightServiceQuoteResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());

			populateAllCredentials(supplierConfigModal);

			RetrieveServiceQuotesRequestBean requestBean = (RetrieveServiceQuotesRequestBean) flightRequestBean;
			RetrieveServiceQuotesResponseBean responseBean = (RetrieveServiceQuotesResponseBean) flightResponseBean;

			CallLog.info(5, logStr + "RetrieveServiceQuotesRequestBean =>" + requestBean);
			if (requestBean.getServiceType().equals(ParamMappingUtil.ACC_SERVICE_TYPE.BAG.toString())) {
				responseBean = amadeusWSUtil.serviceIntegratedCatalogueResopnse(amadeusCredentials, requestBean,
						responseBean);
			}
			if (requestBean.getServiceType().equals(ParamMappingUtil.ACC_SERVICE_TYPE.SEAT.toString())) {
				responseBean = amadeusWSUtil.airRetrieveSeatMapResponse(amadeusCredentials, requestBean, responseBean);
			}

			// The response is set even when neither service type matched, because responseBean
			// still holds the cast field value.
			if (responseBean != null) {
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch (Exception e) {
			CallLog.info(5, logStr + "Error while getting FlightServiceQuoteResult response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Fetches fare rule text for the request with the search configuration's credentials and sets
	 * whatever response comes back.
	 */
	@Override
	public void getFareRuleDetails(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFareRuleDetails]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName = " + supplierConfigModal.getSupplierName());

			FareRuleRequestBean requestBean = (FareRuleRequestBean) flightRequestBean;
			FareRuleResponseBean responseBean = (FareRuleResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.getFareRuleDetails(amadeusCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch (Exception e) {
			CallLog.info(5, logStr + "Error while getting getFareRuleDetails response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	@Override
	public void getFlightSeatSellResult() {
		CallLog.info(5, ">>getFlightSeatSellResult");

	}

	@Override
	public void getFlightUpdatePassengerResult() {
		CallLog.info(5, ">>getFlightUpdatePassengerResult");

	}

	@Override
	public void getFlightPaymentBookingResult() {
		CallLog.info(5, ">>getFlightPaymentBookingResult");
	}

	@Override
	public void getFlightBookingCommitResult() {
		CallLog.info(5, ">>getFlightBookingCommitResult");
	}

	@Override
	public void getFlightBookingReqResult() {
		CallLog.info(5, ">>getFlightBookingReqResult");
	}

	@Override
	public void getFlightRecordLocatorResult() {
		CallLog.info(5, ">>getFlightRecordLocatorResult");
	}

	@Override
	public void getFlightLogoutResult() {
		CallLog.info(5, ">>getFlightLogoutResult");
	}

	/**
	 * Retrieves a PNR after ticketing. The supplier PNR is copied onto the response first, and the
	 * retrieve call fills the response object in place.
	 */
	@Override
	public void getFlightPnrRetrieve(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightPnrRetrieve]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");

		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			populateAllCredentials(supplierConfigModal);

			FlightBookingRequestBean requestBean = (FlightBookingRequestBean) flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) flightResponseBean;

			CallLog.info(5, logStr + " FlightBookingRequestBean=" + requestBean);

			CallLog.info(5, logStr + " Amadeus Trip Type:" + requestBean.getTripType());

			responseBean.setServiceProviderPNR(requestBean.getServiceProviderPNR());
			// The return value is ignored and the field's own response object is returned. The
			// last argument is passed as false here.
			amadeusWSUtil.getPNR_RetrieveAfterTicketingResponse(amadeusCredentials, requestBean, responseBean, false);
			serviceResponseBean.setResponseBean(responseBean);

		} catch (Exception e) {
			CallLog.error(5, "Error Inside Method :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Cancels tickets through cancelTicket. Errors are only logged, with no failure status set.
	 */
	@Override
	public void getCancelTicketResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getCancelTicketResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			FlightCancelRequestBean requestBean = (FlightCancelRequestBean) flightRequestBean;
			FlightCancelResponseBean responseBean = (FlightCancelResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);
			CallLog.info(5, logStr + " FlightCancelRequestBean=" + requestBean);
			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.cancelTicket(amadeusCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}

	}

	/**
	 * Books ancillary services (the request type is the ancillary booking bean) and returns a
	 * booking response bean.
	 */
	@Override
	public void getAncillaryServiceBookResult(ServiceResponseBean serviceResponseBean) {

		String logStr = className + "[getAncillaryServiceBookResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			FlightBookAncillaryServiceRequestBean requestBean = (FlightBookAncillaryServiceRequestBean) flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);
			CallLog.info(5, logStr + " FlightBookAncillaryServiceRequestBean=" + requestBean);
			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.bookAncillaryService(amadeusCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}

	}

	/**
	 * Imports an existing PNR from the supplier into an import response bean.
	 */
	@Override
	public void getImportPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getImportPNRRetrieveResult]";

		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			ImportPNRServiceRequestBean requestBean = (ImportPNRServiceRequestBean) flightRequestBean;
			ImportPNRResponseBean responseBean = (ImportPNRResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			CallLog.info(5, logStr + " getImportPNRRetrieveResult =" + requestBean);
			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.importPNRRetrieveResponse(amadeusCredentials, requestBean, responseBean);
				CallLog.info(5, logStr + " ImportPNRResponseBean=" + responseBean.toString());
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Re-reads an imported PNR through syncPNRRetrieveResponse, using the same request and
	 * response types as import.
	 */
	@Override
	public void getSyncPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getSyncPNRRetrieveResult]";
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			ImportPNRServiceRequestBean requestBean = (ImportPNRServiceRequestBean) flightRequestBean;
			ImportPNRResponseBean responseBean = (ImportPNRResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			CallLog.info(5, logStr + " getSyncPNRRetrieveResult=" + requestBean);
			if (amadeusCredentials != null) {
				responseBean = amadeusWSUtil.syncPNRRetrieveResponse(amadeusCredentials, requestBean, responseBean);
				CallLog.info(5, logStr + " ImportPNRResponseBean=" + responseBean.toString());
				serviceResponseBean.setResponseBean(responseBean);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Releases a held PNR; it reuses the import-PNR request and response types.
	 */
	@Override
	public void getReleaseHoldPNRResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getReleaseHoldPNRResult]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			ImportPNRServiceRequestBean releaseHoldPNRRequestBean = (ImportPNRServiceRequestBean) flightRequestBean;
			ImportPNRResponseBean releaseHoldPNRResponseBean = (ImportPNRResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			CallLog.info(5, logStr + " getReleaseHoldPNRResult = " + releaseHoldPNRRequestBean);
			if (amadeusCredentials != null) {
				releaseHoldPNRResponseBean = amadeusWSUtil.releaseHoldPNRResponse(amadeusCredentials,
						releaseHoldPNRRequestBean, releaseHoldPNRResponseBean);
				CallLog.info(5, logStr + " releaseHoldPNRResponseBean = " + releaseHoldPNRResponseBean.toString());
				serviceResponseBean.setResponseBean(releaseHoldPNRResponseBean);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error while gettting getReleaseHoldPNRResult response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * Issues tickets for the segments chosen from an imported PNR, using the search
	 * configuration's credentials.
	 */
	@Override
	public void issueTicketForSelectedSegmentAfterImportPNR(ServiceResponseBean serviceResponseBean) {

		final String logStr = className + "[issueTicketForSelectedSegmentAfterImportPNR]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());

			FlightBookingRequestBean flightBookingRequestBean = (FlightBookingRequestBean) flightRequestBean;
			FlightBookingResponseBean bookingResponseBean = (FlightBookingResponseBean) flightResponseBean;

			populateAllCredentials(supplierConfigModal);

			CallLog.info(5, logStr + " issueTicketForSelectedSegmentAfterImportPNR=" + flightBookingRequestBean);
			if (amadeusCredentials != null) {
				bookingResponseBean = amadeusWSUtil.issueTicketForSegmentAfterImportPnr(amadeusCredentials,
						flightBookingRequestBean, bookingResponseBean);
				CallLog.info(5, logStr + " bookingResponseBean=" + bookingResponseBean.toString());
				serviceResponseBean.setResponseBean(bookingResponseBean);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error inside issueTicketForSelectedSegmentAfterImportPNR while gettting response :: error cause = "
					+ e);
			CallLog.printStackTrace(5, e);
		}

	}

	/**
	 * Prices selected segments of an imported PNR with the same two-PCC comparison as
	 * getConfirmFlightFareResult. Here the decision is stored on the pricing response and request
	 * rather than on a nested booking request.
	 */
	@Override
	public void getPricingOfSelectedSegmentAfterImportPNR(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getPricingOfSelectedSegmentAfterImportPNR]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			ImportPNRPricingRequestBean requestBean = (ImportPNRPricingRequestBean) flightRequestBean;
			ImportPNRPricingResponseBean responseBean1 = (ImportPNRPricingResponseBean) flightResponseBean;

			CallLog.info(5, logStr + " getPricingOfSelectedSegmentAfterImportPNR = " + requestBean);
			
			// A value of 0.0 means "not priced", with the same causes as in
			// getConfirmFlightFareResult.
			double searchPCCFare = 0.0d, ticketingPCCFare = 0.0d;

			if (ticketingSupplierConfigModal != null) {
				if (supplierConfigModal.getPccId() == ticketingSupplierConfigModal.getPccId()) {
					CallLog.info(5, logStr + "getPricingOfSelectedSegmentAfterImportPNR INSIDE SEARCH & TICKETING PCC ARE SAME");
				} else {
					
					CallLog.info(5, logStr + "getPricingOfSelectedSegmentAfterImportPNR INSIDE SEARCH & TICKETING PCC ARE NOT SAME");

					// Search office first, then ticketing office. The map ends up holding the
					// ticketing credentials, which the decision below relies on.
					populateAllCredentials(supplierConfigModal);
					if(amadeusCredentials != null) {
					searchPCCFare = amadeusWSUtil.getImportPNRSegmentPricingAmountDetails(amadeusCredentials, requestBean,requestBean.getDealCodes());
					CallLog.info(5, logStr+"getPricingOfSelectedSegmentAfterImportPNR office Id = "+amadeusCredentials.get("office_id")+" || "+"searchPCCFare = "+ searchPCCFare);
					}
					// Half-second pause between the two pricing calls. An interrupt ends the
					// method through the catch block.
					Thread.sleep(500);

					populateAllCredentials(ticketingSupplierConfigModal);
					if(amadeusCredentials!=null) {
					ticketingPCCFare = amadeusWSUtil.getImportPNRSegmentPricingAmountDetails(amadeusCredentials, requestBean,requestBean.getTicketingDealCodes());
					CallLog.info(5, logStr+"getPricingOfSelectedSegmentAfterImportPNR office Id = "+amadeusCredentials.get("office_id")+" || "+"ticketingPCCFare = "+ticketingPCCFare );
					}
				}
			}

			// Decision follows the same rule as fare confirmation: the ticketing office wins when
			// its price is nonzero and not higher than a nonzero search price.
			CallLog.info(5, logStr + "getPricingOfSelectedSegmentAfterImportPNR searchPCCFare = " + searchPCCFare);
			CallLog.info(5, logStr + "getPricingOfSelectedSegmentAfterImportPNR ticketingPCCFare = " + ticketingPCCFare);

			// to select search and ticketing supplier
			if (ticketingPCCFare != 0) {
				if(searchPCCFare !=0){
					if (ticketingPCCFare <= searchPCCFare) {
						CallLog.info(5, logStr + "Import PNR Pricing & Ticketing will be done by ticketing PCC");
						// Ticketing credentials are still loaded, so PCC_ID names the ticketing
						// office. Its deal codes replace the request's deal codes. Unlike the
						// search case, the search-PCC flag is left untouched.
						responseBean1.setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
						requestBean.setDealCodes(requestBean.getTicketingDealCodes());
					} else {
						// Search office wins, so it is reloaded. Its PCC_ID is still recorded as
						// the ticketing PCC id, alongside the flag.
						populateAllCredentials(supplierConfigModal);
						responseBean1.setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
						responseBean1.setTicketUsingSearchPCC(true);
						CallLog.info(5, logStr + "Import PNR Pricing & Ticketing will be done by search PCC");
					}
				}else{
					CallLog.info(5, logStr + "Import PNR Search PCC FARE NOT FOUND ... OR 0.0");
					CallLog.info(5, logStr + "Import PNR Pricing & Ticketing will be done by ticketing PCC");
					// Only the ticketing price is nonzero, so the ticketing office and its deal
					// codes are kept.
					responseBean1.setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
					requestBean.setDealCodes(requestBean.getTicketingDealCodes());
				}
			} else {
				// No usable ticketing price, so the search configuration is reloaded and recorded
				// as the ticketing PCC.
				populateAllCredentials(supplierConfigModal);
				responseBean1.setTicketingPCCId(amadeusCredentials.get("PCC_ID"));
				responseBean1.setTicketUsingSearchPCC(true);
				CallLog.info(5, logStr + "Import PNR Pricing & Ticketing will be done by search PCC");
			}

			//to do Actual Pricing from Supplier
			if (amadeusCredentials != null) {
				// Real segment pricing under the chosen office. This call passes false, while the
				// after-pay-click method passes true.
				responseBean1 = amadeusWSUtil.getImportPNRSegmentPricingDetails(amadeusCredentials, requestBean,
						responseBean1, false);
				serviceResponseBean.setResponseBean(responseBean1);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error inside getPricingOfSelectedSegmentAfterImportPNR while gettting response :: error cause = "
					+ e);
			CallLog.printStackTrace(5, e);
		}

	}

	/**
	 * Payment-time segment pricing under the search configuration only, passing true as the final
	 * flag.
	 */
	@Override
	public void getPricingOfSelectedSegmentAfterImportPNRAfterPayClick(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getPricingOfSelectedSegmentAfterImportPNRAfterPayClick]";
		CallLog.info(5, logStr + "<-------Inside Method ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" + supplierConfigModal.getSupplierName());
			ImportPNRPricingRequestBean requestBean = (ImportPNRPricingRequestBean) flightRequestBean;
			ImportPNRPricingResponseBean responseBean1 = (ImportPNRPricingResponseBean) flightResponseBean;

			CallLog.info(5, logStr + " getPricingOfSelectedSegmentAfterImportPNRAfterPayClick = " + requestBean);
			populateAllCredentials(supplierConfigModal);

			if (amadeusCredentials != null) {
				responseBean1 = amadeusWSUtil.getImportPNRSegmentPricingDetails(amadeusCredentials, requestBean,
						responseBean1, true);
				serviceResponseBean.setResponseBean(responseBean1);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Error inside getPricingOfSelectedSegmentAfterImportPNRAfterPayClick while gettting response :: error cause = "
					+ e);
			CallLog.printStackTrace(5, e);
		}
	}

	/**
	 * True only when origin, destination and airline all match the PCC model, ignoring case.
	 * Example: "dxb","lhr","ek" matches a model with DXB, LHR, EK. Any exception, such as a null
	 * origin argument, is logged and the result is false.
	 */
	public boolean isAirline_SectorWisePCCFound(String origin, String destination, String airlineCode,
			OrganizationTicketPccModal orgTicketPccModal) {
		boolean isPCCFound = false;
		try {
			if (origin.equalsIgnoreCase(orgTicketPccModal.getOrigin())
					&& destination.equalsIgnoreCase(orgTicketPccModal.getDestination())
					&& airlineCode.equalsIgnoreCase(orgTicketPccModal.getAirlineCode())) {
				isPCCFound = true;
			}
		} catch (Exception e) {
			CallLog.error(5, "Error inside isAirline_SectorWisePCCFound :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
		return isPCCFound;
	}
}
