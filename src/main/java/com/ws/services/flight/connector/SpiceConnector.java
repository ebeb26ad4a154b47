/*
 * Serves each FlightService operation for the Spice supplier by building a map of credentials from
 * the supplier configuration and passing it, with the typed request and response beans, to a
 * SpiceWSUtil call. The beans come in through the constructor, and each method casts them to the
 * type its operation expects, so a connector instance serves one operation's bean types. Booking,
 * fare confirm, service quote and PNR sync hand their result to a ServiceResponseBean, and search
 * works on its response bean. Login, price, payment, booking-required and record-locator replace
 * abstractResponseBean instead. Most methods load credentials first, but price and payment need
 * them already loaded by an earlier call on the same connector.
 */
package com.ws.services.flight.connector;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.base.FlightService;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredRequestBean;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredResponseBean;
import com.ws.services.flight.bean.spice.bookingpayment.FlightPaymentBookingRequestBean;
import com.ws.services.flight.bean.spice.bookingpayment.FlightPaymentBookingResponseBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryResponseBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorRequestBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.OrganizationTicketPccModal;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.flight.connector.util.SpiceWSUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.ResponseStatus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SpiceConnector implements FlightService {

/**
 * Prefix for the log lines of the booking, search, fare confirm, service quote and PNR sync
 * methods.
 */
public String className="[SpiceConnector]";
	
	
	private SupplierConfigModal supplierConfigModal;
	
	private AbstractRequestBean flightRequestBean;
	private AbstractResponseBean flightResponseBean;
	/**
	 * Filled by populateAllCredentials and never cleared, so entries from earlier calls stay and a
	 * later call overwrites entries with the same name.
	 */
	private Map<String, String> spiceCredentials = new HashMap<>();
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	/**
	 * Shared by most methods; the booking and PNR sync methods create their own SpiceWSUtil
	 * instead.
	 */
	SpiceWSUtil spiceWSUtil = new SpiceWSUtil();


	/**
	 * Stores the same two beans in both field pairs: booking, search, fare confirm, service quote
	 * and PNR sync read the flight pair, while login, price, payment, booking-required and
	 * record-locator use the abstract pair, whose response side they replace with their results.
	 */
	public SpiceConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean flightRequestBean,
			AbstractResponseBean flightResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.flightRequestBean = flightRequestBean;
		this.flightResponseBean = flightResponseBean;
		this.abstractRequestBean = flightRequestBean;
		this.abstractResponseBean = flightResponseBean;

	}

	/**
	 * Copies only the supplier-level credentials by name, with no route lookup and none of the
	 * fixed extra entries that populateAllCredentials adds.
	 */
	public void populateAllCredentials_Old(SupplierConfigModal supplierConfigModal) {

		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CredentialConfigModel credModel = null;
		for (int i = 0; i < credentialsL.size(); i++) {
			credModel = credentialsL.get(i);
			spiceCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
	}
	
	/**
	 * Picks a credential list, copies it into spiceCredentials by name, then adds supplier-wide
	 * values that SpiceWSUtil reads from the same map.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {

		boolean isPCCCredentialFound = false;
		List<CredentialConfigModel> credentialsL = null;
		OrganizationTicketPccModal orgTicketPccModal;

		List<OrganizationTicketPccModal> organizationTicketPccModalList = supplierConfigModal.getOrganizationTicketPccModels();
		if (organizationTicketPccModalList != null && !organizationTicketPccModalList.isEmpty()) {
			// Only booking requests get a route lookup; every other request type falls through to
			// the supplier-level credentials.
			if(flightRequestBean instanceof FlightBookingRequestBean) {
				FlightBookingRequestBean requestBean = (FlightBookingRequestBean)flightRequestBean;
				Iterator<OrganizationTicketPccModal> iterator = organizationTicketPccModalList.iterator();
				while(iterator.hasNext()) {
					orgTicketPccModal = iterator.next();
					// The first entry whose origin and destination both match, ignoring case,
					// wins; for example a request from DEL to BOM matches an entry of del to bom.
					// The request's origin and destination must be non-null here.
					if(requestBean.getOrigin().equalsIgnoreCase(orgTicketPccModal.getOrigin()) && requestBean.getDestination().equalsIgnoreCase(orgTicketPccModal.getDestination())) {
						orgTicketPccModal.getAirlineCode();
						credentialsL = orgTicketPccModal.getCredentialModal();
						isPCCCredentialFound = true;					
						break;
					}
				}	
			}

		}

		// Also covers an empty or null PCC list and a booking with no matching route.
		if(!isPCCCredentialFound) {
			credentialsL = supplierConfigModal.getCredential();
		}


		// The chosen list must be non-null, because size() is called on it here; an empty list
		// just adds no credentials.
		CallLog.info(2, "isPCCCredentialFound="+isPCCCredentialFound+ "||credentialsL size: = " + credentialsL.size());
		CredentialConfigModel credModel = null;
		for (int i = 0; i < credentialsL.size(); i++) {
			credModel = credentialsL.get(i);
			// If two credentials share a name, the later one in the list wins.
			spiceCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		// Numbers are stored as text by concatenation, so a rate of 1.5 becomes "1.5" and a null
		// PCC id becomes "null".
		spiceCredentials.put("PccID", supplierConfigModal.getPccId()+"");
		spiceCredentials.put("currencyRate", supplierConfigModal.getCurrencyConversionRate()+"");
		spiceCredentials.put("supplierCurrency", supplierConfigModal.getSupplierCurrency());
		spiceCredentials.put("isCurrencyRateFound", supplierConfigModal.isCurrencyRateFound()+"");
		spiceCredentials.put("IsIncludeTaxesAndFees","true");
		CallLog.info(2,"==>>>>>in SPice credentials:" + spiceCredentials.keySet());
	}
	
	
	@Override
	public void getFlightBookingResult(ServiceResponseBean serviceResponseBean) {
		// Runs outside the try, so a configuration failure goes to the caller rather than marking
		// the response Failed.
		populateAllCredentials(supplierConfigModal);
		String logStr = className + "[getFlightBookingResult]";
		try {
			CallLog.info(0, logStr + " serviceProvider=" + "Spice" + " and call type = "+spiceCredentials.get("service_type"));

			FlightBookingRequestBean requestBean = (FlightBookingRequestBean) flightRequestBean;
			FlightBookingResponseBean responseBean = (FlightBookingResponseBean) flightResponseBean;
			CallLog.info(2, logStr + "FlightBookingRequestBean=>" + requestBean.toString());
			// The transaction id is set on the response bean before the supplier call.
			responseBean.setTransactionId(requestBean.getPaymentRequest().getTransactionId());
			CallLog.info(2, logStr + "FlightBookingRequestBean=>" + requestBean.toString());
			// Matches "Soap" in any case. Any other value books nothing and leaves
			// serviceResponseBean as it was. A missing service_type throws here and goes to the
			// failure branch.
			if (spiceCredentials.get("service_type").equalsIgnoreCase("Soap")) {
				SpiceWSUtil spiceWSUtil = new SpiceWSUtil();
				responseBean = spiceWSUtil.bookTicket(spiceCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}

		} catch (Exception e) {
			// Any exception, including a bean of the wrong type, ends here and marks the call
			// Failed with a message meant for the user.
			CallLog.error(2, logStr + "Error while parsing flight booking response :: error cause = " + e);
			serviceResponseBean.setErrorMsg("Error while booking flight, Please try again..!!");
			serviceResponseBean.setResponseStatus(ResponseStatus.Failed);
			CallLog.printStackTrace(2, e);
		}
	}
	
	@Override
	public void getFlightAvailabilityResult() {

		String logStr = className + "[getFlightAvailabilityResult]";	
		// This cast sits outside the try, so a bean of the wrong type propagates to the caller.
		FlightSearchResponseBean flightSearchResBean = (FlightSearchResponseBean)flightResponseBean;
		Long startTime = System.currentTimeMillis();
		try {

			CallLog.info(2,logStr);			
			populateAllCredentials(this.supplierConfigModal);
			CallLog.info(2,logStr + "spiceCredentials:"+spiceCredentials.keySet());
			CallLog.info(2, logStr + " serviceProvider=" + supplierConfigModal.getSupplierName());
			FlightSearchRequestBean flightSearchReqBean = (FlightSearchRequestBean)flightRequestBean;
			CallLog.info(2, logStr + "getCabinClass=>" + flightSearchReqBean.getCabinClass());
			CallLog.info(2, logStr + "AirMultiAvailability=>" + flightSearchReqBean.isAirMultiAvailability());
			CallLog.info(2, logStr + "Spice Trip Type:"+flightSearchReqBean.getTripType());
			flightSearchResBean = spiceWSUtil.getAvailabilityResponse(spiceCredentials, flightSearchReqBean, flightSearchResBean);	
			
			Long endTime = System.currentTimeMillis();
			Long timeTaken=(endTime-startTime);
			CallLog.info(0,"[SPICEJET]["+flightSearchReqBean.getOrigin()+" To "+flightSearchReqBean.getDestination()+"]["+flightSearchReqBean.getTripType()+"]Complete>>"+timeTaken);
			// Appends the elapsed milliseconds in the form "[Spice#1200]" for a call that took
			// 1200 ms; a null existing log becomes the text "null" in front.
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[Spice"+"#"+(endTime - startTime)+"]");
		} catch (Exception e) {
			CallLog.error(2, logStr + "Error while parsing flight response :: error cause = " + e);
			CallLog.printStackTrace(2, e);
			Long endTime = System.currentTimeMillis();
			// The failure path also appends the timing, here on the bean given to the constructor
			// because the reassignment above did not happen.
			flightSearchResBean.setTimeLogs(flightSearchResBean.getTimeLogs()+"[Spice"+"#"+(endTime - startTime)+"]");
		}

	}

	
	@Override
	public void getConfirmFlightFareResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getConfirmFlightFareResult]";		
		CallLog.info(2, logStr + "<-------Inside Menthod ------------>");
		try {
			FareConfirmRequestBean requestBean = (FareConfirmRequestBean) flightRequestBean;
			FareConfirmResponseBean responseBean = (FareConfirmResponseBean) flightResponseBean;
			populateAllCredentials(this.supplierConfigModal);
			if (this.spiceCredentials != null) {
				responseBean = spiceWSUtil.getFareConfirm(spiceCredentials, requestBean, responseBean);
				serviceResponseBean.setResponseBean(responseBean);
			}			
			// Only logs whether the error code is OK and the fare status is EQUAL; the response is
			// not changed here, and null fields would throw into the catch below.
			CallLog.info(2, logStr + "responseBean.getErrorCode():" + responseBean.getErrorCode()+"   responseBean.getFareStatus():" + responseBean.getFareStatus()+"    condition:" + (responseBean.getErrorCode().equalsIgnoreCase("OK") && responseBean.getFareStatus().equalsIgnoreCase("EQUAL")));
		} catch (Exception e) {
			CallLog.error(2, logStr + "Error while gettting Fare Confrimed response :: error cause = " + e);
			CallLog.printStackTrace(2, e);
		}
	}

	@Override
	public void getFlightLoginResult() {
		String logStr = "[SpiceConnector] [getFlightLoginResult]";
		try {			
			CallLog.info(2, logStr + " serviceProvider=" + this.supplierConfigModal.getSupplierName());
			// This method and the price, payment, booking-required and record-locator methods work
			// on abstractRequestBean and abstractResponseBean, which start as the constructor beans. They
			// return their result only by replacing abstractResponseBean.
			FlightLoginResponseBean flightLoginResponseBean = (FlightLoginResponseBean) abstractResponseBean;
			// Login loads the credentials itself, since it may be the first call on the connector.
			populateAllCredentials(this.supplierConfigModal);
			flightLoginResponseBean = spiceWSUtil.loginResponse(spiceCredentials, flightLoginResponseBean, 1);
			abstractResponseBean = flightLoginResponseBean;
		} catch (Exception e) {
			CallLog.error(2, logStr + logStr + "Error getting response :: error cause = " + e);
			e.printStackTrace();
		}
		
		
	}

	@Override
	public void getFlightPriceItinararyResult() {
		String logStr = "[SpiceConnector] [getFlightPriceItinararyResult]";
		try {
			CallLog.info(2, logStr + " serviceProvider=" + this.supplierConfigModal.getSupplierName());
			// Uses spiceCredentials without loading them, so an earlier call on this connector,
			// such as login, must have filled the map.
			FlightPriceItineraryRequestBean flightPriceItineraryRequestBean = (FlightPriceItineraryRequestBean) abstractRequestBean;
			FlightPriceItineraryResponseBean flightPriceItineraryResponseBean = (FlightPriceItineraryResponseBean) abstractResponseBean;
			
			flightPriceItineraryResponseBean = spiceWSUtil.getFlightPriceItinarary(spiceCredentials, flightPriceItineraryRequestBean, flightPriceItineraryResponseBean);
			abstractResponseBean= flightPriceItineraryResponseBean;
			
		} catch (Exception e) {
			CallLog.error(2, "Error while parsing flight response :: error cause = " + e);
			e.printStackTrace();

		}

	}

	@Override
	public void getFlightSeatSellResult() {

	}

	@Override
	public void getFlightUpdatePassengerResult() {

	}

	@Override
	public void getFlightPaymentBookingResult() {
		
		try {
			
			// Like the price call, this relies on credentials loaded by an earlier call on the
			// same connector.
			FlightPaymentBookingRequestBean flightPaymentBookingRequestBean = (FlightPaymentBookingRequestBean) abstractRequestBean;

			FlightPaymentBookingResponseBean flightPaymentBookingResponseBean = (FlightPaymentBookingResponseBean) abstractResponseBean;
			flightPaymentBookingResponseBean = spiceWSUtil.getFlightPaymentBookingResult(spiceCredentials, flightPaymentBookingRequestBean, flightPaymentBookingResponseBean);
			abstractResponseBean= flightPaymentBookingResponseBean;

		} catch (Exception e) {
			CallLog.error(2, "Error while parsing flight response :: error cause = " + e);
			e.printStackTrace();

		}
		
		

	}

	@Override
	public void getFlightBookingCommitResult() {

	}

	@Override
	public void getFlightBookingReqResult() {
		
		try {
			// Reloads credentials, so entries from the current configuration overwrite same-named
			// ones left by an earlier call.
			populateAllCredentials(this.supplierConfigModal);
			FlightBookingRequiredRequestBean flightBookingRequiredRequestBean = (FlightBookingRequiredRequestBean) abstractRequestBean;
			FlightBookingRequiredResponseBean flightBookingRequiredResponseBean = (FlightBookingRequiredResponseBean) abstractResponseBean;			
			flightBookingRequiredResponseBean = spiceWSUtil.getFlightBookingReqResult(spiceCredentials,flightBookingRequiredRequestBean, flightBookingRequiredResponseBean);
			abstractResponseBean = flightBookingRequiredResponseBean;
			
		} catch (Exception e) {
			// On failure abstractResponseBean keeps whatever value it held before this call.
			CallLog.error(2, "Error while parsing flight response :: error cause = " + e);

		}
	}

	
	@Override
	public void getFlightRecordLocatorResult() {
		try {
			// Loads credentials itself, so this call does not depend on an earlier login.
			populateAllCredentials(this.supplierConfigModal);
			FlightRecordLocatorRequestBean flightRecordLocatorRequestBean = (FlightRecordLocatorRequestBean) abstractRequestBean;

			FlightRecordLocatorResponseBean flightRecordLocatorResponseBean = (FlightRecordLocatorResponseBean) abstractResponseBean;
			
			flightRecordLocatorResponseBean = spiceWSUtil.getFlightRecordLocator(spiceCredentials, flightRecordLocatorRequestBean, flightRecordLocatorResponseBean);
			abstractResponseBean = flightRecordLocatorResponseBean;
			CallLog.error(2, "getFlightRecordLocatorResult  :: error cause = " + flightRecordLocatorResponseBean);

		} catch (Exception e) {
			CallLog.error(2, "Error while parsing flight response :: error cause = " + e);
			e.printStackTrace();

		}
		
	}

	@Override
	public void getFlightLogoutResult() {

	}

	@Override
	public void getFlightServiceQuoteResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getFlightServiceQuoteResult]";		
		CallLog.info(2, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(2, logStr + "ServiceProviderName=" +this.supplierConfigModal.getSupplierName());	
			populateAllCredentials(this.supplierConfigModal);
			RetrieveServiceQuotesRequestBean requestBean = (RetrieveServiceQuotesRequestBean)flightRequestBean;						
			RetrieveServiceQuotesResponseBean responseBean = (RetrieveServiceQuotesResponseBean)flightResponseBean;	
			// The request must be a RetrieveServiceQuotesRequestBean; a wrong type fails the cast
			// above and ends in the catch.
			responseBean = spiceWSUtil.getSSRAvailabilityForBooking(spiceCredentials, requestBean, responseBean);						
			requestBean.getServiceType().equals(ParamMappingUtil.ACC_SERVICE_TYPE.SEAT.toString());
			// A null result from the util leaves serviceResponseBean untouched.
			if(responseBean!= null) {
				serviceResponseBean.setResponseBean(responseBean);
			}										
		} catch (Exception e) {
			// Failures are only logged, and serviceResponseBean is not marked Failed, unlike in
			// the booking call.
			CallLog.info(5, logStr + "Error while getting FlightServiceQuoteResult response :: error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
		
	}


	@Override
	public void getSyncPNRRetrieveResult(ServiceResponseBean serviceResponseBean) {
		String logStr = className + "[getSyncPNRRetrieveResult]";		
		CallLog.info(5, logStr + "<-------Inside Menthod ------------>");
		try {
			CallLog.info(5, logStr + "ServiceProviderName=" +this.supplierConfigModal.getSupplierName());	
			ImportPNRServiceRequestBean requestBean = (ImportPNRServiceRequestBean) flightRequestBean;
			ImportPNRResponseBean responseBean = (ImportPNRResponseBean) flightResponseBean;

			populateAllCredentials(this.supplierConfigModal);

			CallLog.info(5, logStr+ " getSyncPNRRetrieveResult=" +requestBean);
			SpiceWSUtil spiceWSUtill = new SpiceWSUtil();
			if (spiceCredentials != null) {
				// The result handed back is the bean synPNRDetails returns, not the response bean
				// given to the constructor.
				ImportPNRResponseBean synPNRDetailsResponse = spiceWSUtill.synPNRDetails(requestBean,spiceCredentials);
				serviceResponseBean.setResponseBean(synPNRDetailsResponse);
			}

		} catch (Exception e) {
			CallLog.error(10, logStr + "Error while gettting response :: error cause = " + e);
			CallLog.printStackTrace(10, e);
		}
		
	}

}
