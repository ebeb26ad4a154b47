/*
 * Drives a supplier's reservation web service for flight search, fare confirmation, booking,
 * ancillary quotes, reservation retrieval, pay-later payment and reservation import. Each public
 * method builds request XML with the request-builder field, sends it through a new
 * SOAPCommunicator (reservation retrieval uses RESTCommunicator), logs both sides through CallLog
 * and passes the body to response-util parsers that fill the caller's beans. invokeHTTPWebService2
 * results are read as [session id, body], while invokeHTTPWebService3 returns only the body. The
 * session id travels on the onward option's details bean and is set on the communicator before
 * price, book and service-quote calls, so those calls need an earlier availability or retrieve
 * call.
 */
package com.ws.services.flight.connector.util;

import com.ws.client.RESTCommunicator;
import com.ws.client.SOAPCommunicator;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.BundledServiceOptionBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

public class AirArbiaWSUtil implements Runnable {

	public String className = "[AirArbiaWSUtil]";

	public String requestXml;
	/**
	 * Written by fare confirmation, booking, pay-later and import as they run, so one instance
	 * keeps the last body it saw; the availability search uses a local of the same name instead.
	 */
	public String responseXml;
	AirArbiaRequestUtil airArabiaRequestUtil = new AirArbiaRequestUtil();
	AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	RESTCommunicator restCommunicator = new RESTCommunicator();

	public String getRequestXml() {
		return requestXml;
	}

	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}

	public String getResponseXml() {
		return responseXml;
	}

	public void setResponseXml(String responseXml) {
		this.responseXml = responseXml;
	}

	@Override
	public void run() {

	}

	/*
	 * InputString : requestBean, SearchRequestBean, responseBean
	 * 
	 */
	public FlightSearchResponseBean getFlightAvailabilityResult(HashMap<String, String> airArabiaCredentials,
			RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean,
			FlightSearchResponseBean responseBean) {

		// Builds an availability request, calls getAvailability and parses the reply into
		// responseBean according to trip type. The session id returned with the reply is handed to
		// the parser, so results from this search carry the session that later price and book
		// calls send. Any exception is logged and the method returns whatever responseBean holds
		// at that point.
		String logStr = this.className + "[getFlightAvailabilityResult][Airarabia]";
		String requestXML = "";
		String responseXml = "";
		List<String> listResWithSession = new ArrayList<String>();
		String jSessionId = "";

		CallLog.info(9, logStr + " request_url ==>" + airArabiaCredentials.get("request_url"));

		// MultiCity, compared ignoring case, builds one request from the list of sub-searches;
		// every other trip type goes to the single-search builder.
		if (searchRequestBean != null && searchRequestBean.getTripType() != null
				&& !"".equalsIgnoreCase(searchRequestBean.getTripType())
				&& "MultiCity".equalsIgnoreCase(searchRequestBean.getTripType())) {
			requestXML = airArabiaRequestUtil.prepareFlightAvailabilityRequestXmlForMultiCity(airArabiaCredentials,
					searchRequestBean.getFlightSearchRequestList());
		} else {
			requestXML = airArabiaRequestUtil.prepareFlightAvailabilityRequestXml(airArabiaCredentials,
					searchRequestBean);
		}

		CallLog.logXml(9, "AirAvailRQ", requestXML, "");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		try {
			Long startTime = System.currentTimeMillis();
			// The call returns the session id and the body as a two-element list; the elapsed
			// milliseconds around it go to the level-100 timing log along with route, trip type
			// and country.
			listResWithSession = soapCommunicator.invokeHTTPWebService2(airArabiaCredentials.get("request_url"),
					"getAvailability", requestXML);
			Long endTime = System.currentTimeMillis();
			Long timeTaken = endTime - startTime;

			CallLog.info(
					100, "[AirArabia][Availability][" + searchRequestBean.getOrigin() + " To "
							+ searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Service>>"
							+ timeTaken + "===countryId=>" + searchRequestBean.getCountryId());

			// Element 0 is the session id and element 1 the body; a null or empty list leaves both
			// as empty strings, and the parser then receives an empty body.
			if (listResWithSession != null && listResWithSession.size() > 0 && !listResWithSession.isEmpty()) {
				jSessionId = listResWithSession.get(0);
				CallLog.info(6, logStr + "1. jSessionId from Availability response is ==>" + jSessionId);
				responseXml = listResWithSession.get(1);
			}

			AirArbiaResponseUtil airArbiaResponseUtil = new AirArbiaResponseUtil();

			try {
				if (responseXml == null || responseXml.length() < 1) {
					Thread.currentThread().interrupt();
				}
			} catch (Exception ex) {
				CallLog.info(9, logStr + "inside getFlightFareQuoteResult thread Interuppted");
				Thread.currentThread().interrupt();
			}

			CallLog.logXml(9, "AirAvailRS", responseXml, "");

			startTime = System.currentTimeMillis();
			// The parser is chosen by exact, case-sensitive trip type, and each gets option index
			// 0, the credentials and the session id; a trip type matching none of the three
			// returns responseBean as passed in.
			if ("OneWay".equals(searchRequestBean.getTripType())) {
				responseBean = airArbiaResponseUtil.parseFlightAvailabilityResponse_new(responseXml, requestBean,
						searchRequestBean, responseBean, 0, airArabiaCredentials, jSessionId);
			}
			if ("RoundTrip".equals(searchRequestBean.getTripType())) {
				responseBean = airArbiaResponseUtil.parseRoundTripFlightAvailabilityResponse1(responseXml, requestBean,
						searchRequestBean, responseBean, 0, airArabiaCredentials, jSessionId);
			}
			if ("MultiCity".equals(searchRequestBean.getTripType())) {
				responseBean = airArbiaResponseUtil.parseFlightAvailabilityResponseForMultiCity(responseXml,
						requestBean, searchRequestBean.getFlightSearchRequestList(), responseBean, 0,
						airArabiaCredentials, jSessionId, searchRequestBean);
			}
			// Parsing time is measured apart from the service time logged above, so the two
			// level-100 lines together show where a slow search spent its time.
			endTime = System.currentTimeMillis();
			timeTaken = endTime - startTime;

			CallLog.info(100, "[AirArabia][" + searchRequestBean.getOrigin() + " To "
					+ searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Parsing>>"
					+ timeTaken);

		} catch (Exception e) {
			Thread.currentThread().interrupt();
			CallLog.info(9, e);
		}
		return responseBean;
	}

	/*
	 * Inputs : airArabiaCredentials, reqBean, responseBean
	 */

	public FareConfirmResponseBean getFareConfirm(Map<String, String> airArabiaCredentials,
			FareConfirmRequestBean reqBean, FareConfirmResponseBean responseBean) {
		// Re-prices the option a user picked. A fresh getAvailability call yields a session id and
		// a transaction identifier, a getPrice call under that session returns the current fare,
		// and that fare is compared with the one shown at search to set fareStatus EQUAL, UP or
		// DOWN with a matching error code. jession holds the session id that is finally written
		// back onto the onward option's details on every path, including exceptions.
		String jession = "";
		try {
			String priceFareConfirmationRes = "";
			String jSessionId = "";
			AirArbiaResponseUtil airArbiaResponseUtil = null;
			List<String> listResWithSession = new ArrayList<String>();

			responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();

			FlightBookingRequestBean requestBean = reqBean.getFlightBookingRequestBean();
			// The availability request is built from the booking bean rather than a search bean,
			// so the price call below can reuse the session id this call returns.
			String flightavailabiltyRequestXml = airArabiaRequestUtil
					.prepareFlightAvailabilityRequestXml1(airArabiaCredentials, requestBean);

			// calling FlightAvailibity Api to get JSessionId and xml
			CallLog.logXml(9, "AirAvailRQ_FareConfirmRQ", flightavailabiltyRequestXml, "");
			Long startTime = System.currentTimeMillis();
			listResWithSession = soapCommunicator.invokeHTTPWebService2(airArabiaCredentials.get("request_url"),
					"getAvailability", flightavailabiltyRequestXml);

			Long endTime = System.currentTimeMillis();
			Long timeTaken = endTime - startTime;
			// Adult and child counts scale the bundle fees below; the infant count is only passed
			// to the fare parser and used to decide infant baggage text.
			int noOfAdt = reqBean.getFlightBookingRequestBean().getNoOfAdults();
			int noOfChd = reqBean.getFlightBookingRequestBean().getNoOfChilds();
			int noOfInf = reqBean.getFlightBookingRequestBean().getNoOfInfants();

			CallLog.info(100, "[AirArabia][Availability][" + requestBean.getOrigin() + " To "
					+ requestBean.getDestination() + "][" + requestBean.getTripType() + "]Service>>" + timeTaken
					+ "===countryId=>");

			// Same [session id, body] layout as the search; the body lands in the responseXml
			// field, which the price call later overwrites.
			if (listResWithSession != null && listResWithSession.size() > 0 && !listResWithSession.isEmpty()) {
				jSessionId = listResWithSession.get(0);
				responseXml = listResWithSession.get(1);
				soapCommunicator.setjSessionId(jSessionId);
			}
			// Stored before the price request is built and sent, because the session check below
			// reads it back from this bean; an empty list stores an empty string and the price
			// call then goes out with no session set.
			requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().setjSessionId(jSessionId);

			airArbiaResponseUtil = new AirArbiaResponseUtil();

			CallLog.logXml(9, "AirAvailRS_FareConfirmRS", responseXml, "");
			AirArbiaResponseUtil airArbiaResponseUtil1 = new AirArbiaResponseUtil();
			// The transaction identifier parsed from the availability reply is kept on the option
			// details bean that the price-request builder is given.
			requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().setTransactionIdentifier(
					airArbiaResponseUtil1.parseAvailabilityInFareConfirmationResponse(responseXml));
			// Captured before any branch replaces the option's fare, so the comparison uses the
			// price the user saw; both round-trip paths later replace it with the round-trip
			// option's actual total fare.
			double totalFareShown = requestBean.getOnwardFlightOption().getTotalFare();

			List<Element> pricedItinerariesList = null;
			String requestPriceBeforeBookingXml = "";

			// Every trip type except MultiCity (ignoring case) uses the single-itinerary price
			// builder with true as its last argument.
			if (!(requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
					&& ParamMappingUtil.TripType.MultiCity.toString().equalsIgnoreCase(requestBean.getTripType()))) {
				requestPriceBeforeBookingXml = airArabiaRequestUtil
						.prepareAirArabiaPriceBeforeBookRequestXml(airArabiaCredentials, requestBean, true);
			} else {
				requestPriceBeforeBookingXml = airArabiaRequestUtil
						.prepareAirArabiaPriceBeforeBookRequestXmlMulticity(airArabiaCredentials, requestBean);
			}

			CallLog.logXml(9, "AirPriceRQ_FareConfirmation", requestPriceBeforeBookingXml, "");

			// An empty price request skips the call and all parsing, leaving responseBean with
			// only the booking bean set at the start and the session written at the end.
			if (requestPriceBeforeBookingXml != null && !requestPriceBeforeBookingXml.isEmpty()) {
				if (requestBean != null && requestBean.getOnwardFlightOption() != null
						&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
						&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
								.getjSessionId() != null
						&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getjSessionId()
								.isEmpty()) {
					soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
							.getAirAirarabiaFlightOptionDetails().getjSessionId());
				}

				try {

					// The list-returning call is used so that a new session id can be taken from
					// the price reply.
					List responseXmlPriceConfirmation = soapCommunicator.invokeHTTPWebService2(
							airArabiaCredentials.get("request_url"), "getPrice", requestPriceBeforeBookingXml);
					if (responseXmlPriceConfirmation != null && responseXmlPriceConfirmation.size() > 0) {

						// Takes the session id from the price reply when it is present and
						// non-empty, otherwise keeps the availability session; e.g. a reply of
						// ["", body] keeps the id from getAvailability.
						jession = (responseXmlPriceConfirmation.get(0) != null) &&
						!((String)responseXmlPriceConfirmation.get(0)).isEmpty()?
						((String) responseXmlPriceConfirmation.get(0)):(jSessionId); 
						// The price response body replaces the field holding the availability
						// response, so the parsing below always reads the getPrice result. If
						// getPrice threw, nothing is parsed.
						responseXml = (String) responseXmlPriceConfirmation.get(1);
						soapCommunicator.setjSessionId(jession);
					}

					CallLog.logXml(9, "AirPriceRS_FareConfirmation", responseXml, "");
				} catch (Exception e) {
					e.printStackTrace();
					// A failed price call clears the shared body so that no branch below parses
					// the availability XML, and records the fare-not-available error under the
					// SellRequestData label.
					responseXml = null;
					responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
					responseBean.setErrorMessage(
							"FareConfirm_Bundle  SEAT or FARE may not be available, Please Try Again.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
							responseBean.getErrorCode(), responseBean.getErrorMessage(), "SellRequestData",
							"AirArabia"));
				}

				FlightFare flightFare = null;

				if (responseXml != null) {

					// Trip type is compared ignoring case here; a MultiCity itinerary matches
					// neither branch, so it is priced but its fare is neither parsed nor compared.
					if ("oneway".equalsIgnoreCase(reqBean.getFlightBookingRequestBean().getTripType())) {

						try {

							airArbiaResponseUtil = new AirArbiaResponseUtil();
							StringBuilder transactionIdentifier = new StringBuilder();
							// Returns the supplier total and appends the transaction identifier to
							// the builder passed in; that identifier is copied onto the booking
							// bean only when the fare comes back unchanged.
							double totalFare = airArbiaResponseUtil.parsePriceResponseBeforeBooking_new(responseXml,
									responseBean, transactionIdentifier);

							List<BundledServiceOptionBean> includedServiesBeanList = new ArrayList<BundledServiceOptionBean>();

							// Bundled service options offered in the price reply, each with a
							// name, a per-passenger fee string and its included services.
							includedServiesBeanList = airArbiaResponseUtil
									.parseBundledFareFareConfirmation(responseXml, airArabiaCredentials);
							double bundledServiceCharge = 0.0;
							double actualBundledServiceCharge = 0.0;
							boolean bundleAdd = false;
							List<IncludedServiesBean> includedServiesBeans = null;
							if (includedServiesBeanList != null && includedServiesBeanList.size() > 0) {
								// The loop does not stop at a match, so when names repeat, the
								// last matching option sets the charges and the included services.
								for (int i = 0; i < includedServiesBeanList.size(); i++) {
									if (requestBean.getOnwardFlightOption().getBundledServiceName() != null
											&& requestBean.getOnwardFlightOption().getBundledServiceName()
													.equalsIgnoreCase(includedServiesBeanList.get(i)
															.getBundledServiceName())) {

										// The fee covers adults and children only; e.g. a
										// per-passenger fee of "25.0" with 2 adults and 1 child
										// gives 75.0 as the actual charge, and a currencyRate of
										// "3.5" makes the converted charge 262.5. A non-numeric
										// fee or rate throws and lands in the one-way catch.
										double bundleFee = (Double
												.parseDouble(includedServiesBeanList.get(i).getPerPaxBundledFee())
												* (noOfAdt + noOfChd));
										actualBundledServiceCharge = bundleFee;

										bundledServiceCharge = (bundleFee)
												* Double.parseDouble(airArabiaCredentials.get("currencyRate"));

										includedServiesBeans = includedServiesBeanList.get(i).getIncludedServies();

										bundleAdd = true;
									}

								}

							}

							// The supplier total is converted with the rate stored on the
							// booking's onward option, while the bundle used the credentials rate;
							// e.g. 140.0 at rate 3.5 gives 490.0.
							totalFare = totalFare
									* responseBean.getFlightBookingRequestBean().getOnwardFlightOption().getCurrencyRate();

							CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>" + totalFare);
							CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>totalFareShown......." + totalFareShown);

							String strprice = "" + totalFare;

							// Builds the per-passenger fare breakdown from the same price reply,
							// passing the credentials rate, the three passenger counts and the
							// agency currency.
							flightFare = airArbiaResponseUtil.parseFlightFare_new(responseXml,
									airArabiaCredentials.get("currencyRate"), noOfAdt, noOfChd, noOfInf,
									reqBean.getFlightBookingRequestBean().getAgencyCurrency());

							// selected bundledFareOption;
							if (requestBean.getOnwardFlightOption().getBundledServiceName() != null && !bundleAdd) {
								CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>" + "Problem in getFareConfirm with Bundle Fare");
								responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
								responseBean.setErrorMessage(
										"FareConfirm_Bundle  SEAT or FARE may not be available, Please Try Again.");
								responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
										responseBean.getErrorCode(), responseBean.getErrorMessage(), "SellRequestData",
										"AirArabia"));
							}
							// Fare type and code carry the bundle name, which is null when no
							// bundle was chosen; the net total is written back as the actual total
							// fare.
							flightFare.setFareType(requestBean.getOnwardFlightOption().getBundledServiceName());
							flightFare.setFareTypeCode(requestBean.getOnwardFlightOption().getBundledServiceName());
							flightFare.setActualBundledServiceCharge(actualBundledServiceCharge);
							flightFare.setBundledServiceCharge(bundledServiceCharge);
							flightFare.setTotalNet(flightFare.getTotalNet());
							flightFare.setActualTotalFare(flightFare.getTotalNet());

							double priceDifference = 0;

							responseBean.setCurrentPrice(totalFare);
							responseBean.setOldPrice(totalFareShown);
							// Exact double comparison: e.g. a shown fare of 500.0 against a
							// converted 490.0 gives -10.0 and the DOWN branch, and any difference,
							// however small, counts as a change.
							priceDifference = (totalFare) - (totalFareShown);
							responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
									.getAirAirarabiaFlightOptionDetails().setjSessionId(jession);
							// Only the unchanged case sets the transaction identifier on the
							// booking bean; the booking bean's fare fields are left as they were.
							if (priceDifference == 0) {
								CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>" + "....... Fare is OK........");

								responseBean.setErrorCode("OK");
								responseBean.setErrorMessage("");
								responseBean.setFareStatus("EQUAL");
								responseBean.setPriceDiffernce(priceDifference);
								responseBean.getFlightBookingRequestBean().setAirArabia_transactionIdentifier(
										transactionIdentifier.toString());

							}

							if (priceDifference != 0) {
								// A higher fare is reported with ERRFARE_MISMATCH01 and a positive
								// difference, and the booking bean's onward option takes the new
								// fare, its net total, the bundle's included services and the
								// bundle name, so the next step works from the new price.
								if (priceDifference > 0) {
									CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>"
											+ "***************************** Fare(UP) is not OK........");
									responseBean.setErrorCode("ERRFARE_MISMATCH01");
									responseBean.setErrorMessage("Selectd Fare has been changed from ["
											+ requestBean.getOnwardFlightOption().getTotalFare() + "] to ["
											+ (totalFare) + "]");
									responseBean.setPriceDiffernce(priceDifference);
									responseBean.setFareStatus("UP");

									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setFlightFare(flightFare);

									// Updating lastest price in the passenger bean
									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setTotalFare(flightFare.getTotalNet());

									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setIncludedServies(includedServiesBeans);

									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setBundledServiceName(
													requestBean.getOnwardFlightOption().getBundledServiceName());
								}

								// A lower fare mirrors the higher-fare branch with
								// ERRFARE_MISMATCH02 and a negative difference.
								if (priceDifference < 0) {
									CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>"
											+ "\n............. Fare(DOWN) is not OK........");
									responseBean.setErrorCode("ERRFARE_MISMATCH02");
									responseBean.setErrorMessage("Selectd Fare has been changed from ["
											+ requestBean.getOnwardFlightOption().getTotalFare() + "] to ["
											+ (totalFare) + "]");
									responseBean.setFareStatus("DOWN");
									responseBean.setPriceDiffernce(priceDifference);

									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setFlightFare(flightFare);
									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setTotalFare(flightFare.getTotalNet());

									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setIncludedServies(includedServiesBeans);

									responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
											.setBundledServiceName(
													requestBean.getOnwardFlightOption().getBundledServiceName());
								}

							}

						} catch (Exception e) {
							// Any failure while parsing or comparing, such as a null returned by a
							// parser or a bad number, is reported as fare not available instead of
							// propagating.
							CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>Exception in getting fare Confirm in Oneway:" + e.getCause());
							responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
							responseBean
									.setErrorMessage("FareConfirm_Bundle  SEAT or FARE may not be available, Please Try Again.");
							responseBean.getErrorList()
									.addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
											responseBean.getErrorMessage(), "SellRequestData", "AirArabia"));

						}

					}

					else if ("RoundTrip".equalsIgnoreCase(reqBean.getFlightBookingRequestBean().getTripType())) {
						// Both legs are priced in one reply; the path taken depends on whether the
						// onward option carries both a bundle name and a bundle id.
						try {

							airArbiaResponseUtil = new AirArbiaResponseUtil();
							StringBuilder transactionIdentifier = new StringBuilder();
							double totalFare = airArbiaResponseUtil.parsePriceResponseBeforeBooking_new(responseXml,
									responseBean, transactionIdentifier);
							CallLog.info(9, "AirArabiaWSUtil>>totalFare==>" + totalFare);
							CallLog.info(9, "AirArabiaWSUtil>>Availability currency rate==>"
									+ responseBean.getFlightBookingRequestBean().getOnwardFlightOption().getCurrencyRate());

							flightFare = airArbiaResponseUtil.parseFlightFare_new(responseXml,
									airArabiaCredentials.get("currencyRate"),
									reqBean.getFlightBookingRequestBean().getNoOfAdults(),
									reqBean.getFlightBookingRequestBean().getNoOfChilds(),
									reqBean.getFlightBookingRequestBean().getNoOfInfants(),
									reqBean.getFlightBookingRequestBean().getAgencyCurrency());

							flightFare.setFareType(requestBean.getOnwardFlightOption().getBundledServiceName());
							flightFare.setFareTypeCode(requestBean.getOnwardFlightOption().getBundledServiceName());

							// Both the bundle name and the id must be non-empty to take the bundle
							// path; otherwise the else branch at the end compares the unconverted
							// total.
							if (requestBean.getOnwardFlightOption().getBundledServiceName() != null
									&& !requestBean.getOnwardFlightOption().getBundledServiceName().isEmpty()
									&& requestBean.getOnwardFlightOption().getBundledServiceId() != null
									&& !requestBean.getOnwardFlightOption().getBundledServiceId().isEmpty()) {

								List<BundledServiceOptionBean> includedServiesBeanList = new ArrayList<BundledServiceOptionBean>();

								includedServiesBeanList = airArbiaResponseUtil
										.parseBundledFareRound(responseXml, airArabiaCredentials);

								double bundledServiceCharge = 0.0;
								double bundledServiceChargeRet = 0.0;

								double actualBundledServiceCharge = 0.0;
								double actualBundledServiceChargeRet = 0.0;

								List<BundledServiceOptionBean> onwardbundledList = new ArrayList<BundledServiceOptionBean>();
								List<BundledServiceOptionBean> returnbundledList = new ArrayList<BundledServiceOptionBean>();
								if (includedServiesBeanList != null && includedServiesBeanList.size() > 0) {
									for (int i = 0; i < includedServiesBeanList.size(); i++) {
										// Options are split by applicable sequence, "0" for the
										// onward leg and "1" for the return leg, compared exactly;
										// other values are dropped, and a null sequence throws
										// into the round-trip catch.
										if (includedServiesBeanList.get(i).getApplicableOndSequence().equals("0")) {
											onwardbundledList.add(includedServiesBeanList.get(i));

										}

										if (includedServiesBeanList.get(i).getApplicableOndSequence().equals("1")) {
											returnbundledList.add(includedServiesBeanList.get(i));
										}

									}
								}
								// Matching only runs when the reply offers at least one return-leg
								// bundle; otherwise neither a comparison nor an error is set in
								// this path.
								if (includedServiesBeanList != null && includedServiesBeanList.size() > 0
										&& returnbundledList != null && returnbundledList.size() > 0) {
									boolean onwardBundel = false;
									boolean returnBundel = false;
									// The first onward option whose name equals the onward choice,
									// ignoring case, sets the onward charges and ends the search;
									// fees follow the same adults-plus-children rule as one way.
									for (int i = 0; i < onwardbundledList.size(); i++) {

										if (requestBean.getOnwardFlightOption().getBundledServiceName()
												.equalsIgnoreCase(
														onwardbundledList.get(i).getBundledServiceName())) {

											double bundleFeeOnw = (Double.parseDouble(
													onwardbundledList.get(i).getPerPaxBundledFee())
													* (noOfAdt + noOfChd));

											actualBundledServiceCharge = bundleFeeOnw;

											bundledServiceCharge = (bundleFeeOnw)
													* Double.parseDouble(airArabiaCredentials.get("currencyRate"));

											onwardBundel = true;
											break;
										}

									}

									for (int i = 0; i < returnbundledList.size(); i++) {

										// The return choice and the offered names are trimmed
										// before comparing, and the return option must carry a
										// bundle name or this throws.
										if (requestBean.getReturnFlightOption().getBundledServiceName().trim()
												.equalsIgnoreCase(
														returnbundledList.get(i).getBundledServiceName().trim())) {

											double bundleFeeRet = (Double.parseDouble(
													returnbundledList.get(i).getPerPaxBundledFee())
													* (noOfAdt + noOfChd));
											actualBundledServiceChargeRet = bundleFeeRet;

											bundledServiceChargeRet = (bundleFeeRet)
													* Double.parseDouble(airArabiaCredentials.get("currencyRate"));

											returnBundel = true;
											break;
										}

									}

									// In the bundle path the supplier total is converted with the
									// onward option's rate before comparing, e.g. 300.0 at 3.5
									// gives 1050.0.
									totalFare = totalFare * responseBean.getFlightBookingRequestBean()
											.getOnwardFlightOption().getCurrencyRate();

									// Both legs must find their bundle; the fare then carries the
									// combined charges, e.g. 75.0 onward plus 60.0 return gives
									// 135.0 actual.
									if (onwardBundel && returnBundel) {
										flightFare.setActualBundledServiceCharge(
												actualBundledServiceCharge + actualBundledServiceChargeRet);
										flightFare.setBundledServiceCharge(
												bundledServiceCharge + bundledServiceChargeRet);
										CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm> 1111111111  Fare of Currency===>"
												+ responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
														.getFlightFare().getCurrency());

										flightFare.setFareType(
												requestBean.getOnwardFlightOption().getBundledServiceName());
										flightFare.setFareTypeCode(
												requestBean.getOnwardFlightOption().getBundledServiceName());
										flightFare.setRefundableInfo(
												requestBean.getOnwardFlightOption().getBundledServiceName());

										// Round trip compares against the round-trip option's
										// actual total fare instead of the onward fare captured
										// earlier.
										totalFareShown = requestBean.getRoundTripFlightOption().getActualTotalFare();

										double priceDifference = 0;

										responseBean.setCurrentPrice(totalFare);
										responseBean.setOldPrice(totalFareShown);
										CallLog.info(9,
												"AirArabiaWSUtil>>getFareConfirm>totalFareShown in round trip fare confirm==>"
														+ totalFareShown);
										CallLog.info(9,
												"AirArabiaWSUtil>>getFareConfirm>totalFare in round trip fare confirm==>"
														+ totalFare);
										priceDifference = (totalFare) - (totalFareShown);
										if (priceDifference == 0) {

											responseBean.setErrorCode("OK");
											responseBean.setErrorMessage("");
											responseBean.setFareStatus("EQUAL");
											responseBean.setPriceDiffernce(priceDifference);

										}

										// A changed fare rebuilds the round-trip option from the
										// new fare; an equal fare leaves the booking bean's
										// round-trip option as it was.
										if (priceDifference != 0) {
											CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>"
													+ "***************************** Fare(UP) is not OK........");

											if (priceDifference > 0) {
												responseBean.setErrorCode("ERRFARE_MISMATCH01");
												responseBean.setErrorMessage("Selectd Fare has been changed from ["
														+ requestBean.getOnwardFlightOption().getTotalFare() + "] to ["
														+ (totalFare) + "]");
												responseBean.setPriceDiffernce(priceDifference);
												responseBean.setFareStatus("UP");

											} else if (priceDifference < 0) {
												responseBean.setErrorCode("ERRFARE_MISMATCH02");
												responseBean.setErrorMessage("Selectd Fare has been changed from ["
														+ requestBean.getOnwardFlightOption().getTotalFare() + "] to ["
														+ (totalFare) + "]");
												responseBean.setFareStatus("DOWN");
												responseBean.setPriceDiffernce(priceDifference);

											}

											RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();

											// The bundle name decides the check-in text: "Extra"
											// gives "40 Kg", "Value" gives the
											// subject-to-availability text, and anything else
											// keeps the parsed adult allowance. Children and
											// infants get the same text only when present,
											// otherwise an empty string.
											String checkInBaggage = requestBean.getOnwardFlightOption()
													.getBundledServiceName().equalsIgnoreCase("Extra")
															? "40 Kg"
															: requestBean.getOnwardFlightOption()
																	.getBundledServiceName()
																	.equalsIgnoreCase("Value")
																			? "30/40kgs subject to availability"
																			: flightFare.getAdultAllowedCheckinBaggage();
											;
											flightFare.setAdultAllowedCheckinBaggage(checkInBaggage);
											flightFare.setChildAllowedCheckinBaggage(
													noOfChd > 0 ? checkInBaggage : "");
											flightFare.setInfantAllowedCheckinBaggage(
													noOfInf > 0 ? checkInBaggage : "");

											// The booking request's legs are taken over first and
											// then given the new fare, so the reads that follow
											// see flightFare.
											roundTripFlightOption.setOnwardFlightOption(responseBean
													.getFlightBookingRequestBean().getOnwardFlightOption());
											roundTripFlightOption.setReturnFlightOption(responseBean
													.getFlightBookingRequestBean().getReturnFlightOption());

											roundTripFlightOption.getOnwardFlightOption().setFlightFare(flightFare);
											roundTripFlightOption.getReturnFlightOption().setFlightFare(flightFare);

											roundTripFlightOption.setCurrency(flightFare.getCurrency());

											// The return leg's bundle charges hold only the return
											// amounts, and its totals and baggage copy the onward
											// values.
											roundTripFlightOption.getReturnFlightOption().getFlightFare()
													.setBundledServiceCharge(bundledServiceChargeRet);
											;
											roundTripFlightOption.getReturnFlightOption().getFlightFare()
													.setActualBundledServiceCharge(actualBundledServiceChargeRet);

											roundTripFlightOption.getReturnFlightOption().getFlightFare()
													.setActualTotalFare(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getActualTotalFare());
											roundTripFlightOption.getReturnFlightOption().getFlightFare()
													.setTotalNet(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getTotalNet());
											roundTripFlightOption.getReturnFlightOption()
													.setTotalFare(roundTripFlightOption.getOnwardFlightOption()
															.getTotalFare());
											roundTripFlightOption.getReturnFlightOption().setAdultCheckinBaggage(
													flightFare.getAdultAllowedCheckinBaggage());
											roundTripFlightOption.getReturnFlightOption().setChildCheckinBaggage(
													flightFare.getChildAllowedCheckinBaggage());
											roundTripFlightOption.getReturnFlightOption().setInfantCheckinBaggage(
													flightFare.getInfantAllowedCheckinBaggage());

											// The onward option keeps the bundle name, id and
											// included services chosen at search.
											roundTripFlightOption.getOnwardFlightOption()
													.setBundledServiceName(requestBean.getOnwardFlightOption()
															.getBundledServiceName());
											roundTripFlightOption.getOnwardFlightOption()
													.setBundledServiceId(requestBean.getOnwardFlightOption()
															.getBundledServiceId());
											roundTripFlightOption.getOnwardFlightOption()
													.setIncludedServies(requestBean.getOnwardFlightOption()
															.getIncludedServies());
											roundTripFlightOption.getOnwardFlightOption().setAdultCheckinBaggage(
													flightFare.getAdultAllowedCheckinBaggage());
											roundTripFlightOption.getOnwardFlightOption().setChildCheckinBaggage(
													flightFare.getChildAllowedCheckinBaggage());
											roundTripFlightOption.getOnwardFlightOption().setInfantCheckinBaggage(
													flightFare.getInfantAllowedCheckinBaggage());

											// The onward fare holds the bundle charge for both
											// legs combined; the return leg shares this fare.
											roundTripFlightOption.getOnwardFlightOption().getFlightFare()
													.setBundledServiceCharge(
															bundledServiceCharge + bundledServiceChargeRet);
											;
											roundTripFlightOption.getOnwardFlightOption().getFlightFare()
													.setActualBundledServiceCharge(
															actualBundledServiceCharge + actualBundledServiceChargeRet);
											roundTripFlightOption.getOnwardFlightOption()
													.setTotalFare(roundTripFlightOption.getOnwardFlightOption()
															.getTotalFare());

											// Round-trip totals and per-passenger base fares,
											// taxes and fees are all read from the onward leg's
											// fare.
											roundTripFlightOption.setTotalTax(roundTripFlightOption
													.getOnwardFlightOption().getFlightFare().getTotalTax());
											roundTripFlightOption.setActualTotalFare(
													roundTripFlightOption.getOnwardFlightOption().getFlightFare()
															.getActualTotalFare());
											roundTripFlightOption.setTotalJourneyFare(
													roundTripFlightOption.getOnwardFlightOption().getTotalFare());
											// Cabin class is fixed to ECONOMY and the plating
											// carrier to a fixed code, while journey duration is
											// copied from the round-trip option chosen at search.
											roundTripFlightOption.setCabinClass("ECONOMY");
											roundTripFlightOption
													.setTotalBaseFare(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getTotalBaseFare());
											roundTripFlightOption
													.setTotalJourneyDuration(requestBean.getRoundTripFlightOption()
															.getTotalJourneyDuration());
											roundTripFlightOption.setTotalTax(roundTripFlightOption
													.getOnwardFlightOption().getFlightFare().getTotalTax());
											roundTripFlightOption.setTotalFee(
													roundTripFlightOption.getOnwardFlightOption().getFlightFare().getTotalFees());
											roundTripFlightOption.setAdultBaseFare(roundTripFlightOption
													.getOnwardFlightOption().getFlightFare().getAdultBaseFare());
											roundTripFlightOption.setChildBaseFare(roundTripFlightOption
													.getOnwardFlightOption().getFlightFare().getChildBaseFare());
											roundTripFlightOption.setInfantBaseFare(roundTripFlightOption
													.getOnwardFlightOption().getFlightFare().getInfantBaseFare());
											roundTripFlightOption
													.setAdultTax(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getAdultTax());
											roundTripFlightOption
													.setChildTax(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getChildTax());
											roundTripFlightOption
													.setInfantTax(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getInfantTax());
											roundTripFlightOption
													.setAdultFee(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getAdultFees());
											roundTripFlightOption
													.setChildFee(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getChildFees());
											roundTripFlightOption
													.setInfantFee(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getInfantFees());

											roundTripFlightOption
													.setCurrency(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getCurrency());
											roundTripFlightOption.setPlatingCarrier("G9");
											roundTripFlightOption
													.setActualTotalBaseFare(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getActualTotalBaseFare());
											roundTripFlightOption
													.setActualTotalTaxFare(roundTripFlightOption.getOnwardFlightOption()
															.getFlightFare().getActualTotalTaxFare());
											roundTripFlightOption.setActualTotalFare(
													roundTripFlightOption.getOnwardFlightOption().getFlightFare()
															.getActualTotalFare());

											CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm> 1111111111  in grreater  Currency===>"

													+ flightFare.getCurrency());
											// Replacing the booking bean's round-trip option is
											// what carries the new fare to the next step.
											responseBean.getFlightBookingRequestBean()
													.setRoundTripFlightOption(roundTripFlightOption);

										}
									}
									else {
										// A round-trip bundle that either leg no longer offers is
										// reported as fare not available, and no comparison is
										// made.
										CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>"
												+ "Problem in getFareConfirm with Bundle Fare");
										responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
										responseBean.setErrorMessage(
												"FareConfirm_Bundle  SEAT or FARE may not be available, Please Try Again.");
										responseBean.getErrorList()
												.addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
														responseBean.getErrorMessage(), "SellRequestData", "AirArabia"));
									}

								}

							} else {

								// Without a bundle the supplier total is compared as parsed, with
								// no currency conversion, against the round-trip option's actual
								// total fare.
								totalFareShown = requestBean.getRoundTripFlightOption().getActualTotalFare();

								double priceDifference = 0;

								responseBean.setCurrentPrice(totalFare);
								responseBean.setOldPrice(totalFareShown);

								responseBean.getFlightBookingRequestBean().getOnwardFlightOption()
										.getAirAirarabiaFlightOptionDetails().setjSessionId(jession);
								CallLog.info(9,
										"AirArabiaWSUtil>>getFareConfirm>totalFareShown in round trip fare confirm==>"
												+ totalFareShown);
								CallLog.info(9,
										"AirArabiaWSUtil>>getFareConfirm>totalFare in round trip fare confirm==>"
												+ totalFare);
								priceDifference = (totalFare) - (totalFareShown);
								if (priceDifference == 0) {

									responseBean.setErrorCode("OK");
									responseBean.setErrorMessage("");
									responseBean.setFareStatus("EQUAL");
									responseBean.setPriceDiffernce(priceDifference);

								}

								if (priceDifference != 0) {
									CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm>"
											+ "***************************** Fare(UP) is not OK........");

									if (priceDifference > 0) {
										responseBean.setErrorCode("ERRFARE_MISMATCH01");
										responseBean.setErrorMessage("Selectd Fare has been changed from ["
												+ requestBean.getOnwardFlightOption().getTotalFare() + "] to ["
												+ (totalFare) + "]");
										responseBean.setPriceDiffernce(priceDifference);
										responseBean.setFareStatus("UP");

									} else if (priceDifference < 0) {
										responseBean
												.setErrorCode("ERRFARE_MISMATCH02");
										responseBean.setErrorMessage("Selectd Fare has been changed from ["
												+ requestBean.getOnwardFlightOption().getTotalFare() + "] to ["
												+ (totalFare) + "]");
										responseBean.setFareStatus("DOWN");
										responseBean.setPriceDiffernce(priceDifference);

									}

									// Same rebuild as the bundle path minus the bundle-charge
									// fields, so the round-trip option takes the new fare's totals
									// and the selected bundle data.
									RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
									flightFare.setFareType(requestBean.getOnwardFlightOption().getBundledServiceName());
									flightFare.setFareTypeCode(
											requestBean.getOnwardFlightOption().getBundledServiceName());
									flightFare
											.setRefundableInfo(requestBean.getOnwardFlightOption().getBundledServiceName());

									// A missing onward bundle name keeps the parsed check-in
									// allowance.
									String checkInBaggage = "Extra".equalsIgnoreCase(
											requestBean.getOnwardFlightOption().getBundledServiceName()) ? "40 Kg"
													: "Value".equalsIgnoreCase(
															requestBean.getOnwardFlightOption().getBundledServiceName())
																	? "30/40kgs subject to availability"
																	: flightFare.getAdultAllowedCheckinBaggage();
									;
									flightFare.setAdultAllowedCheckinBaggage(checkInBaggage);
									flightFare.setChildAllowedCheckinBaggage(noOfChd > 0 ? checkInBaggage : "");
									flightFare.setInfantAllowedCheckinBaggage(noOfInf > 0 ? checkInBaggage : "");

									roundTripFlightOption.setOnwardFlightOption(
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption());
									roundTripFlightOption.setReturnFlightOption(
											responseBean.getFlightBookingRequestBean().getReturnFlightOption());

									roundTripFlightOption.getOnwardFlightOption().setFlightFare(flightFare);
									roundTripFlightOption.getReturnFlightOption().setFlightFare(flightFare);

									roundTripFlightOption.setCurrency(flightFare.getCurrency());

									roundTripFlightOption.getReturnFlightOption().getFlightFare()
											.setActualTotalFare(roundTripFlightOption.getOnwardFlightOption()
													.getFlightFare().getActualTotalFare());
									roundTripFlightOption.getReturnFlightOption().getFlightFare()
											.setTotalNet(roundTripFlightOption.getOnwardFlightOption().getFlightFare()
													.getTotalNet());
									roundTripFlightOption.getReturnFlightOption()
											.setTotalFare(roundTripFlightOption.getOnwardFlightOption().getTotalFare());
									roundTripFlightOption.getReturnFlightOption()
											.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
									roundTripFlightOption.getReturnFlightOption()
											.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
									roundTripFlightOption.getReturnFlightOption()
											.setInfantCheckinBaggage(flightFare.getInfantAllowedCheckinBaggage());

									roundTripFlightOption.getOnwardFlightOption().setBundledServiceName(
											requestBean.getOnwardFlightOption().getBundledServiceName());
									roundTripFlightOption.getOnwardFlightOption().setBundledServiceId(
											requestBean.getOnwardFlightOption().getBundledServiceId());
									roundTripFlightOption.getOnwardFlightOption()
											.setIncludedServies(requestBean.getOnwardFlightOption().getIncludedServies());
									roundTripFlightOption.getOnwardFlightOption()
											.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
									roundTripFlightOption.getOnwardFlightOption()
											.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
									roundTripFlightOption.getOnwardFlightOption()
											.setInfantCheckinBaggage(flightFare.getInfantAllowedCheckinBaggage());

									roundTripFlightOption.getOnwardFlightOption()
											.setTotalFare(roundTripFlightOption.getOnwardFlightOption().getTotalFare());

									roundTripFlightOption
											.setTotalTax(roundTripFlightOption.getOnwardFlightOption().getFlightFare().getTotalTax());
									roundTripFlightOption.setActualTotalFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getActualTotalFare());
									roundTripFlightOption.setTotalJourneyFare(
											roundTripFlightOption.getOnwardFlightOption().getTotalFare());
									roundTripFlightOption.setCabinClass("ECONOMY");
									roundTripFlightOption.setTotalBaseFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getTotalBaseFare());
									roundTripFlightOption.setTotalJourneyDuration(
											requestBean.getRoundTripFlightOption().getTotalJourneyDuration());
									roundTripFlightOption
											.setTotalTax(roundTripFlightOption.getOnwardFlightOption().getFlightFare().getTotalTax());
									roundTripFlightOption.setAdultBaseFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getAdultBaseFare());
									roundTripFlightOption.setChildBaseFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getChildBaseFare());
									roundTripFlightOption.setInfantBaseFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getInfantBaseFare());
									roundTripFlightOption
											.setAdultTax(roundTripFlightOption.getOnwardFlightOption().getFlightFare().getAdultTax());
									roundTripFlightOption
											.setChildTax(roundTripFlightOption.getOnwardFlightOption().getFlightFare().getChildTax());
									roundTripFlightOption
											.setInfantTax(roundTripFlightOption.getOnwardFlightOption().getFlightFare().getInfantTax());

									roundTripFlightOption
											.setCurrency(roundTripFlightOption.getOnwardFlightOption().getFlightFare().getCurrency());
									roundTripFlightOption.setPlatingCarrier("G9");
									roundTripFlightOption.setActualTotalBaseFare(roundTripFlightOption
											.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare());
									roundTripFlightOption.setActualTotalTaxFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getActualTotalTaxFare());
									roundTripFlightOption.setActualTotalFare(roundTripFlightOption.getOnwardFlightOption()
											.getFlightFare().getActualTotalFare());

									CallLog.info(9, "AirArabiaWSUtil>>getFareConfirm> 1111111111  in grreater  Currency===>"

											+ flightFare.getCurrency());
									responseBean.getFlightBookingRequestBean()
											.setRoundTripFlightOption(roundTripFlightOption);

								}
							}

						} catch (Exception e) {
							// Round-trip failures, including a missing return option or a bad fee
							// string, are reported as fare not available.
							CallLog.info(9,"AirArabiaWSUtil>>getFareConfirm>Exception in getting fare Confirm in RoundTrip:"
											+ e.getCause());
							responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
							responseBean
									.setErrorMessage("FareConfirm_Bundle  SEAT or FARE may not be available, Please Try Again.");
							responseBean.getErrorList()
									.addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
											responseBean.getErrorMessage(), "SellRequestData", "AirArabia"));

						}

					}

				}
			}
		} catch (Exception e) {
			// Catches failures before or around the price call, such as the availability call
			// throwing or a missing onward option; these are only logged and set no error code
			// here.
			CallLog.printStackTrace(9, e);
			CallLog.info(9, " AirArabia In Fare confirmation method " + e);
		}
		// Runs after every branch: the onward option's session becomes jession, which stays empty
		// when the price call failed or the method threw before reaching it.
		responseBean.getFlightBookingRequestBean()
		.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().setjSessionId(jession);

		
		return responseBean;
	}

	// Inputs: AirArabiaCredentials, requestBean,responseBean from FlightBooking

	public FlightBookingResponseBean getAirArabiaBookingResult(HashMap<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {

		// Re-prices the itinerary under the stored session, checks the price reply for supplier
		// errors, builds and sends the book request from the priced itineraries, and marks
		// ticketing done only when every passenger has a ticket number or the booking is a hold.
		// Any error code left on the bean at the end forces ticketing off.
		String logStr = this.className + "[getAirArabiaBookingResult][ AirArabia]" + "request url===>"
				+ airArabiaCredentials.get("request_url");
		CallLog.info(9, logStr + "requestBean::for booking value fare type:==>"
				+ requestBean.getOnwardFlightOption().getFlightFare().getFareType());

		String totalFair = null;
		List<Element> pricedItinerariesList = null;
		String requestPriceBeforeBookingXml = "";
		// MultiCity (ignoring case) uses the multi-city price builder; every other trip type uses
		// the booking-time single-itinerary builder.
		if (!(requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
				&& ParamMappingUtil.TripType.MultiCity.toString().equalsIgnoreCase(requestBean.getTripType()))) {
			requestPriceBeforeBookingXml = airArabiaRequestUtil
					.prepareAirArabiaPriceBeforeBookRequestXml1(airArabiaCredentials, requestBean);
		} else {
			requestPriceBeforeBookingXml = airArabiaRequestUtil
					.prepareAirArabiaPriceBeforeBookRequestXmlMulticity(airArabiaCredentials, requestBean);
		}

		CallLog.info(9, "Air Arabia booking before requestPriceBeforeBookingXml========="
				+ requestPriceBeforeBookingXml);
		CallLog.logXml(9, "AirPriceRQ_Before_Booking", requestPriceBeforeBookingXml, "");
		AirArbiaResponseUtil airArbiaResponseUtil = null;

		if (requestPriceBeforeBookingXml != null && !requestPriceBeforeBookingXml.isEmpty()) {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			// The session saved at fare confirmation is sent with the price call; without one the
			// call goes out with no session set.
			if (requestBean != null && requestBean.getOnwardFlightOption() != null
					&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
					&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
							.getjSessionId() != null
					&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
							.getjSessionId().isEmpty()) {
				soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
						.getAirAirarabiaFlightOptionDetails().getjSessionId());
			}
			try {
				// The body-only call is used, so the stored session is kept for the book call; the
				// reply goes into the responseXml field.
				responseXml = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url"),
						"getPrice", requestPriceBeforeBookingXml);

			} catch (Exception e) {
				// A failed price call adds two errors to the list, the technical error and then
				// the empty-response error, and the later one remains as the bean's error code.
				CallLog.info(9,
						"getAirArabiaBookingResult  getting requestPriceBeforeBooking response " + e.getCause());
				responseBean.setErrorCode("ERROR_NPE000");
				responseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
				responseBean.getErrorList().addAll(
						FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
								"bookTicket", "Air Arabia"));

				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage("SellRequestData  Response Is Empty OR Not Received, Please Try Again.");
				responseBean.getErrorList()
						.addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
								responseBean.getErrorMessage(), "SellRequestData",
								"Air Arabia"));
				responseBean.setTicketingDone(false);

			}

			CallLog.info(9,
					"Air Arabia price quto  responseXml before booking responseXml =========" + responseXml);
			CallLog.logXml(9, "AirPriceRS_Before_Booking", responseXml, "");
			if (responseXml != null) {
				CallLog.info(9,
						"Air Arabia price quto  responseBean for error code===>" + responseBean);

				try {
					airArbiaResponseUtil = new AirArbiaResponseUtil();
					// The error-code parser returns the bean it fills; an exception here is only
					// logged and the original bean is kept.
					responseBean = airArbiaResponseUtil.parseErrorCodeinParsePriceResponseBeforeBooking(responseXml,
							responseBean);
					CallLog.info(9, "Air Arabia price quto  responseBean for error code After===>"
							+ responseBean);
				} catch (Exception e) {
					CallLog.info(9, "getAirArabiaBookingResult  parsing error Code requestPriceBeforeBooking response "
							+ e.getMessage());

				}

				// Booking goes ahead only when the price reply left no error code.
				if (responseBean != null
						&& (responseBean.getErrorCode() == null || responseBean.getErrorCode().isEmpty())) {
					airArbiaResponseUtil = new AirArbiaResponseUtil();
					// Parses the priced itineraries that the book request is built from.
					pricedItinerariesList = airArbiaResponseUtil.parsePriceResponseBeforeBooking(responseXml,
							requestBean, responseBean);
					CallLog.info(9, "=======>>>>>pricedItinerariesList <<<<<<<=========" + pricedItinerariesList.size());
					CallLog.info(9, "=======>>>>>>Air Arabia go for booking <<<<<<<=========");
					String requestXML = null;
					// A body with no priced itinerary leaves the book request null, which skips
					// the call and marks ticketing as not done.
					if (responseXml != null && !responseXml.isEmpty() && pricedItinerariesList != null
							&& pricedItinerariesList.size() > 0) {
						requestXML = airArabiaRequestUtil.prepareAirArabiabookRequestXml(airArabiaCredentials,
								requestBean, pricedItinerariesList);
					}

					CallLog.info(9, logStr + "Air Arabia booking  Request Xml \n" + requestXML);
					CallLog.logXml(9, "AirBookRQ", requestXML, "");

					// This local shadows the field from here on, so the book reply stays apart
					// from the price reply held in the field.
					String responseXml = null;
					if (requestXML != null && !requestXML.isEmpty()) {

						// The book call is sent only when a session id is stored; without one the
						// reply stays null.
						if (requestBean != null && requestBean.getOnwardFlightOption() != null
								&& requestBean.getOnwardFlightOption()
										.getAirAirarabiaFlightOptionDetails() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId() != null
								&& !requestBean.getOnwardFlightOption()
										.getAirAirarabiaFlightOptionDetails().getjSessionId().isEmpty()) {
							try {
								soapCommunicator.setjSessionId(
										requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
												.getjSessionId());
								responseXml = soapCommunicator.invokeHTTPWebService3(
										airArabiaCredentials.get("request_url"), "book", requestXML);
							} catch (Exception e) {
								CallLog.info(9, "exception in booking" + e);
							}
						}
						CallLog.info(9,
								"Air Arabia booking  Response Xml =========" + responseXml);
						CallLog.logXml(9, "AirBookRS", responseXml, "");

						try {

							airArbiaResponseUtil = new AirArbiaResponseUtil();

							// Starts true so that a hold booking, which skips the ticket check, is
							// reported as ticketing done.
							boolean flag = true;

							// Error codes in the book reply are read first; the full booking
							// parser runs only when none was found.
							responseBean = airArbiaResponseUtil.parseAirArabiabookingErrorCode(responseBean, responseXml);
							if (responseBean != null && (responseBean.getErrorCode() == null || responseBean.getErrorCode().isEmpty())) {
								// The hold flag picks the pay-later parser instead of the
								// ticketing one.
								if (!requestBean.isBookAndHoldFlag()) {
									responseBean = airArbiaResponseUtil.parseAirArabiabookingResponseNew(requestBean,
											responseXml);
								} else {
									responseBean = airArbiaResponseUtil.parseAirArabiabookingResponseNewPayLater(requestBean,
											responseXml);
								}

								if (responseBean.getOnwardFlightBooking() != null) {
									// Any passenger with no ticket number marks the booking as
									// not ticketed. Hold bookings leave the flag true.
									for (int i = 0; i < responseBean.getOnwardFlightBooking().getPassengerList()
											.size(); i++) {
										if (!requestBean.isBookAndHoldFlag()) {
											if ((responseBean.getOnwardFlightBooking().getPassengerList().get(i)
													.getTicketNumber() == null) || responseBean.getOnwardFlightBooking().getPassengerList().get(i)
															.getTicketNumber().isEmpty()) {
												flag = false;
												break;
											} else {
												flag = true;
											}
										}

									}
								}
							}
							// Set from flag even when the book reply held an error; the guard
							// after the branches then turns it off.
							responseBean.setTicketingDone(flag);
							if (responseBean.getOnwardFlightBooking() != null) {
								responseBean.getOnwardFlightBooking()
										.setBookingPCCId(airArabiaCredentials.get("PccID"));
							}

							// The payment request's transaction id and order id are echoed on the
							// response.
							PaymentResponse paymentResponse = new PaymentResponse();
							PaymentRequest paymentRequest = requestBean.getPaymentRequest();
							paymentResponse.setTransactionID(paymentRequest.getTransactionId());
							paymentResponse.setOrderId(paymentRequest.getOrderId());
							responseBean.setTransactionResponse(paymentResponse);

							CallLog.info(9, "Air Arabia After booking  responseBean  =========" + responseBean.toString());
						} catch (JDOMException e) {
							CallLog.info(9, "exception in booking" + e);
						}

					} else {
						// No book request means no ticketing; an onward booking is created if
						// needed so the PCC id is recorded on this path too.
						responseBean.setTicketingDone(false);

						if (responseBean.getOnwardFlightBooking() != null) {
							responseBean.getOnwardFlightBooking().setBookingPCCId(airArabiaCredentials.get("PccID"));
						} else {
							OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
							onwardFlightBooking.setBookingPCCId(airArabiaCredentials.get("PccID"));
							responseBean.setOnwardFlightBooking(onwardFlightBooking);
						}

					}
				} else {
					// A price-reply error is copied onto the error list under the bookTicket label
					// and ticketing is turned off.
					CallLog.info(9,
							"getAirArabiaBookingResult  getting requestPriceBeforeBooking response ErrorCode:"
									+ responseBean.getErrorCode() + "   :" + responseBean.getErrorMessage());
					responseBean.setErrorCode(responseBean.getErrorCode());
					responseBean.setErrorMessage(responseBean.getErrorMessage());
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
							responseBean.getErrorCode(), responseBean.getErrorMessage(), "bookTicket",
							"Air Arabia"));
					responseBean.setTicketingDone(false);
				}
			}
		}

		// Final guard: any non-empty error code, from pricing or booking, forces ticketing off
		// whatever the ticket check found.
		if (responseBean != null && responseBean.getErrorCode() != null && !responseBean.getErrorCode().isEmpty()) {
			responseBean.setTicketingDone(false);

		}
		// Logs only the first error in the list.
		if (responseBean.getErrorList() != null && responseBean.getErrorList().size() > 0) {
			CallLog.info(9, "getAirArabiaBookingResult:" + responseBean.getErrorList().get(0).getErrorCode()
					+ "      :" + responseBean.getErrorList().get(0).getErrorDesc());

		}
		CallLog.info(9, "getAirArabiaBookingResult:" + responseBean.toString());

		return responseBean;
	}

	public RetrieveServiceQuotesResponseBean getFlightServiceQuoteResult(HashMap<String, String> airArabiaCredentials,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {
		// Collects baggage, meal and seat offers for the booking's flights and folds each parsed
		// reply into responseBean. Each parser receives the bean returned by the one before and
		// returns it, so the order of calls decides which parser sees earlier results. Requests go
		// out under the session stored on the onward option.
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();

		String supplierCurrency = airArabiaCredentials.get("currency");
		String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String logStr = this.className + "[getFlightServiceQuoteResult][AirArabia]";
		String requestOnwardXML = "";
		String requestOnwardMealXML = "";
		String requestOnwardSeatXML = "";
		String requestReturnXML = "";
		String requestReturnMealXML = "";
		String requestReturnSeatXML = "";
		String baggageResponseXml = "";

		List<OptionSegmentBean> optionSegmentBeans = null;

		List<String> baggageRequestXmlList = new ArrayList<String>();
		List<String> baggageResponseXmlList = new ArrayList<String>();
		List<SpecialServiceOption> onwardBaggageServiceList = new ArrayList<SpecialServiceOption>();
		CallLog.info(9, logStr + " getFlightServiceQuoteResult Trip Type =  \n" + requestBean.getTripType());
		CallLog.info(9,
				logStr + " getjSessionId Trip Type =  \n"
						+ requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getjSessionId());

		// MultiCity runs all three lookups in one try, so a failure in baggage stops the meal and
		// seat calls too.
		if (requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
				&& ParamMappingUtil.TripType.MultiCity.toString().equalsIgnoreCase(requestBean.getTripType())) {
			try {

				if (requestBean != null && requestBean.getOnwardFlightOption() != null
						&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
						&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
								.getjSessionId() != null
						&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
								.getjSessionId().isEmpty()) {
					soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
							.getAirAirarabiaFlightOptionDetails().getjSessionId());
				}

				// One baggage request is built per onward segment from its legs; empty requests
				// are dropped before any call is made.
				optionSegmentBeans = requestBean.getOnwardFlightOption().getOptionSegmentBean();
				if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
					for (OptionSegmentBean optionSegmentBean : optionSegmentBeans) {

						List<FlightLegs> flightLegs = optionSegmentBean.getFlightlegs();
						requestOnwardXML = airArabiaRequestUtil
								.prepareBaggageRequestsForMultiCity(airArabiaCredentials, requestBean, flightLegs);

						CallLog.logXml(9, "AirBaggageDetailsRQ", requestOnwardXML, "");

						if (requestOnwardXML != null && !requestOnwardXML.isEmpty()) {
							baggageRequestXmlList.add(requestOnwardXML);
						}
					}
				}

				// Calls run one after another on the same communicator and session; only non-empty
				// bodies are kept.
				if (baggageRequestXmlList != null && !baggageRequestXmlList.isEmpty()) {
					for (String bagReqXml : baggageRequestXmlList) {
						baggageResponseXml = soapCommunicator.invokeHTTPWebService3(
								airArabiaCredentials.get("request_url"), "getBaggageDetails", bagReqXml);
						CallLog.info(9, "AirArabia_ResponseOnwardXMLBaggage  =========" + baggageResponseXml);
						if (baggageResponseXml != null && !baggageResponseXml.isEmpty()) {

							baggageResponseXmlList.add(baggageResponseXml);

						}
					}
				}

				// Each kept reply is parsed into one SpecialServiceOption, added in reply order,
				// and the list replaces the response's onward baggage list.
				if (baggageResponseXmlList != null && !baggageResponseXmlList.isEmpty()) {

					AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
					for (String bagResponse : baggageResponseXmlList) {
						SpecialServiceOption specialServiceOption = responseUtil
								.parseServiceQuoteResponseForMultiCityBaggage(bagResponse, responseBean);
						onwardBaggageServiceList.add(specialServiceOption);
					}
					responseBean.setOnwardBaggageServiceList(onwardBaggageServiceList);
				}
				// Meal and seat lookups each use one request covering the whole multi-city
				// booking, unlike baggage.
				requestOnwardMealXML = airArabiaRequestUtil.prepareMealRequestsForMultiCity(airArabiaCredentials,
						requestBean);
				CallLog.logXml(9, "AirMealDetailsRQ", requestOnwardMealXML, "");
				String mealResponseXml = soapCommunicator.invokeHTTPWebService3(
						airArabiaCredentials.get("request_url"), "getMealDetails", requestOnwardMealXML);
				if (mealResponseXml != null && !mealResponseXml.isEmpty()) {
					CallLog.logXml(9, "AirMealDetailsRS", mealResponseXml, "");
					AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
					responseBean = responseUtil.parseAirArabiaServiceQuoteResponseForMeal(airArabiaCredentials,
							mealResponseXml, requestBean, responseBean, true);
				}

				requestOnwardSeatXML = airArabiaRequestUtil.prepareSeatRequestsForMultiCity(airArabiaCredentials,
						requestBean);
				CallLog.logXml(9, "AirSeatMapRQ", requestOnwardSeatXML, "");
				String seatMapResponseXml = soapCommunicator.invokeHTTPWebService3(
						airArabiaCredentials.get("request_url"), "getSeatMap", requestOnwardSeatXML);
				if (seatMapResponseXml != null && !seatMapResponseXml.isEmpty()) {
					CallLog.logXml(9, "AirSeatMapRS", seatMapResponseXml, "");
					AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();

					responseBean = responseUtil.parseAirArabiaServiceQuoteResponseForSeatAvailability(
							airArabiaCredentials, seatMapResponseXml, requestBean, responseBean, true);
				}

			} catch (Exception e1) {
				CallLog.info(9, logStr + "Error while getting Flight Fare Quote response for MultiCity" + e1);
				CallLog.printStackTrace(9, e1);
			}

		} else {
			// Other trip types run onward baggage, meal and seat in separate try blocks, so one
			// failing lookup does not stop the next; builders and parsers get true for these calls
			// and false in the return block.
			requestOnwardXML = airArabiaRequestUtil.prepareBaggageRequestXml(airArabiaCredentials, requestBean, true);

			if (requestOnwardXML != null && !requestOnwardXML.isEmpty()) {
				CallLog.logXml(9, "AirBaggageDetailsRQ", requestOnwardXML, "");
				try {
					if (requestBean != null && requestBean.getOnwardFlightOption() != null
							&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
							&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
									.getjSessionId() != null
							&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
									.getjSessionId().isEmpty()) {
						soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
								.getAirAirarabiaFlightOptionDetails().getjSessionId());
					}
					baggageResponseXml = soapCommunicator.invokeHTTPWebService3(
							airArabiaCredentials.get("request_url"), "getBaggageDetails", requestOnwardXML);
					if (baggageResponseXml != null && !baggageResponseXml.isEmpty()) {

						CallLog.logXml(9, "AirBaggageDetailsRS", baggageResponseXml, "");
						AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
						responseBean = responseUtil.parseAirArabiaServiceQuoteResponse(baggageResponseXml, requestBean,
								responseBean, true, airArabiaCredentials);
					}
				} catch (Exception e) {
					CallLog.info(9, logStr + "Error while getting Flight Fare Quote response for Baggage" + e);
					CallLog.printStackTrace(9, e);
				}
			}

			requestOnwardMealXML = airArabiaRequestUtil.prepareMealRequestXml(airArabiaCredentials, requestBean, true);
			if (requestOnwardMealXML != null && !requestOnwardMealXML.isEmpty()) {
				CallLog.logXml(9, "AirMealDetailsRQ", requestOnwardMealXML, "");
				try {
					if (requestBean != null && requestBean.getOnwardFlightOption() != null
							&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
							&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
									.getjSessionId() != null
							&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
									.getjSessionId().isEmpty()) {
						soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
								.getAirAirarabiaFlightOptionDetails().getjSessionId());
					}
					String mealResponseXml = soapCommunicator.invokeHTTPWebService3(
							airArabiaCredentials.get("request_url"), "getMealDetails", requestOnwardMealXML);
					if (mealResponseXml != null && !mealResponseXml.isEmpty()) {
						CallLog.logXml(9, "AirMealDetailsRS", mealResponseXml, "");
						AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
						responseBean = responseUtil.parseAirArabiaServiceQuoteResponseForMeal(airArabiaCredentials,
								mealResponseXml, requestBean, responseBean, true);
					}
				} catch (Exception e) {
					CallLog.info(9,
							logStr + "Error while getting Flight Fare Quote response mealResponseXml" + e);
					CallLog.printStackTrace(9, e);
				}
			}

			requestOnwardSeatXML = airArabiaRequestUtil.prepareSeatMatrixAvailablityRequestXml(airArabiaCredentials,
					requestBean, true);
			if (requestOnwardSeatXML != null && !requestOnwardSeatXML.isEmpty()) {

				CallLog.logXml(9, "AirSeatMapRQ_Onward", requestOnwardSeatXML, "");
				try {
					if (requestBean != null && requestBean.getOnwardFlightOption() != null
							&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
							&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
									.getjSessionId() != null
							&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
									.getjSessionId().isEmpty()) {
						soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
								.getAirAirarabiaFlightOptionDetails().getjSessionId());
					}
					String seatMapResponseXml = soapCommunicator.invokeHTTPWebService3(
							airArabiaCredentials.get("request_url"), "getSeatMap", requestOnwardSeatXML);
					if (seatMapResponseXml != null && !seatMapResponseXml.isEmpty()) {

						CallLog.logXml(9, "AirSeatMapRS_Onward", seatMapResponseXml, "");

						AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();

						responseBean = responseUtil.parseAirArabiaServiceQuoteResponseForSeatAvailability(
								airArabiaCredentials, seatMapResponseXml, requestBean, responseBean, true);

					}
				} catch (Exception e) {
					CallLog.error(9,
							logStr + "Error while getting Flight Fare Quote response in AirSeatMapRS" + e);
					CallLog.printStackTrace(9, e);
				}
			}

			// Return-leg lookups run only for RoundTrip (ignoring case), with false passed to the
			// builders and parsers; they still use the session stored on the onward option.
			if (requestBean != null && requestBean.getTripType() != null && !requestBean.getTripType().isEmpty()
					&& ParamMappingUtil.TripType.RoundTrip.toString().equalsIgnoreCase(requestBean.getTripType())) {
				requestReturnXML = airArabiaRequestUtil.prepareBaggageRequestXml(airArabiaCredentials, requestBean,
						false);

				if (requestReturnXML != null && !requestReturnXML.isEmpty()) {
					CallLog.logXml(9, "AirBaggageDetailsRQ", requestReturnXML, "");
					try {
						if (requestBean != null && requestBean.getOnwardFlightOption() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId() != null
								&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId().isEmpty()) {
							soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
									.getAirAirarabiaFlightOptionDetails().getjSessionId());
						}

						String baggageResponseReturnXml = soapCommunicator.invokeHTTPWebService3(
								airArabiaCredentials.get("request_url"), "getBaggageDetails", requestReturnXML);

						CallLog.logXml(9, "AirBaggageDetailsRS", baggageResponseReturnXml, "");
						if (baggageResponseReturnXml != null && !baggageResponseReturnXml.isEmpty()) {
							AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
							responseBean = responseUtil.parseAirArabiaServiceQuoteResponse(baggageResponseReturnXml,
									requestBean, responseBean, false, airArabiaCredentials);

						}
					} catch (Exception e) {
						CallLog.info(9, logStr + "Error while getting Flight Fare Quote response" + e);
						CallLog.printStackTrace(9, e);
					}
				}

				requestReturnMealXML = airArabiaRequestUtil.prepareMealRequestXml(airArabiaCredentials, requestBean,
						false);
				if (requestReturnMealXML != null && !requestReturnMealXML.isEmpty()) {
					CallLog.logXml(9, "AirMealDetailsRQ", requestReturnMealXML, "");
					try {
						if (requestBean != null && requestBean.getOnwardFlightOption() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId() != null
								&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId().isEmpty()) {
							soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
									.getAirAirarabiaFlightOptionDetails().getjSessionId());
						}
						String mealResponseReturnXml = soapCommunicator.invokeHTTPWebService3(
								airArabiaCredentials.get("request_url"), "getMealDetails", requestReturnMealXML);
						if (mealResponseReturnXml != null && !mealResponseReturnXml.isEmpty()) {
							CallLog.logXml(9, "AirMealDetailsRS", mealResponseReturnXml, "");
							AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();
							responseBean = responseUtil.parseAirArabiaServiceQuoteResponseForMeal(airArabiaCredentials,
									mealResponseReturnXml, requestBean, responseBean, false);
						}
					} catch (Exception e) {
						CallLog.info(9,
								logStr + "Error while getting Flight Fare Quote response in mealResponseReturnXml"
										+ e);
						CallLog.printStackTrace(9, e);
					}
				}

				requestReturnSeatXML = airArabiaRequestUtil.prepareSeatMatrixAvailablityRequestXml(airArabiaCredentials,
						requestBean, false);
				if (requestReturnSeatXML != null && !requestReturnSeatXML.isEmpty()) {
					CallLog.logXml(9, "AirSeatMapRQ_Return", requestReturnSeatXML, "");

					try {
						if (requestBean != null && requestBean.getOnwardFlightOption() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails() != null
								&& requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId() != null
								&& !requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
										.getjSessionId().isEmpty()) {
							soapCommunicator.setjSessionId(requestBean.getOnwardFlightOption()
									.getAirAirarabiaFlightOptionDetails().getjSessionId());
						}

						String seatMapResponseReturnXml = soapCommunicator.invokeHTTPWebService3(
								airArabiaCredentials.get("request_url"), "getSeatMap", requestReturnSeatXML);
						if (seatMapResponseReturnXml != null && !seatMapResponseReturnXml.isEmpty()) {

							CallLog.logXml(9, "AirSeatMapRS_Return", seatMapResponseReturnXml, "");

							AirArbiaResponseUtil responseUtil = new AirArbiaResponseUtil();

							responseBean = responseUtil
									.parseAirArabiaServiceQuoteResponseForSeatAvailability(airArabiaCredentials,
											seatMapResponseReturnXml, requestBean, responseBean, false);

						}
					} catch (Exception e) {
						CallLog.info(9,
								logStr + "Error while getting Flight Fare Quote response in requestReturnSeatXML"
										+ e);
						CallLog.printStackTrace(9, e);
					}
				}
			}

		}

		return responseBean;
	}

	public FlightBookingResponseBean getAirArabiaPnrRetrieve(HashMap<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {

		// Retrieves a booking through the REST communicator, without a session, and parses the
		// reply with the booking parser. Only a JDOMException from parsing is caught; an empty
		// request or reply returns responseBean unchanged.
		String logStr = this.className + "[getAirArabiaPnrRetrieve][ AirArabia]" + "request url===>"
				+ airArabiaCredentials.get("request_url");

		CallLog.info(9, logStr);

		String requestXML = airArabiaRequestUtil.preparePnrRetrieveRequestXml(airArabiaCredentials, requestBean,
				responseBean);

		CallLog.info(9, logStr + "Air Arabia PNR  Retrieve Request Xml \n" + requestXML);
		String responseXml = null;
		AirArbiaResponseUtil airArbiaResponseUtil = null;
		if (requestXML != null && !requestXML.isEmpty()) {
			RESTCommunicator restCommunicator = new RESTCommunicator();
			// The REST communicator posts the XML straight to the request URL with no action name
			// or session.
			responseXml = restCommunicator.handleRequestHttp(airArabiaCredentials.get("request_url"), requestXML);
			CallLog.info(9, "Air Arabia pnr retrieve   Response Xml=========" + responseXml);
			if (responseXml != null && !responseXml.isEmpty()) {
				try {
					airArbiaResponseUtil = new AirArbiaResponseUtil();
					responseBean = airArbiaResponseUtil.parseAirArabiabookingResponse(requestBean, responseXml);

					CallLog.info(9, "Air Arabia After PNR  Retrieve  responseBean  ========="
							+ responseBean.toString());
				} catch (JDOMException e) {
					CallLog.info(9, logStr + "[getAirArabiaPnrRetrieve]Error while getting PNR  Retrieve  response"
							+ e);
					CallLog.printStackTrace(9, e);
				}
			}
		}

		return responseBean;

	}

	public FlightBookingResponseBean getFlightPnrSavePayLaterResult(HashMap<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {

		// Pays for a held booking in two calls: getReservationbyPNR returns a session id and a
		// body whose transaction identifier and amount are parsed, then modifyReservation is sent
		// under that session with a request built from the same body. A failed retrieve call or an
		// unusable retrieve result returns responseBean with ticketing off.
		String logStr = this.className + "[getFlightPnrSavePayLaterResult][" + airArabiaCredentials.get("name") + "]";
		CallLog.info(9, logStr + "getFlightPnrSavePayLaterResult ==>");

		String preparePnrRetriveRequestXml = null;
		String transactionIdentifier = null;
		preparePnrRetriveRequestXml = airArabiaRequestUtil.preparePnrRetrieveRequestXmlNew(airArabiaCredentials,
				requestBean, responseBean);
		CallLog.info(9, logStr + " preparePnrRetriveRequestXml Request Xml \n" + preparePnrRetriveRequestXml);
		CallLog.logXml(9, "PnrRetriveRequestXml", preparePnrRetriveRequestXml, "");
		AirArbiaResponseUtil airArbiaResponseUtil = new AirArbiaResponseUtil();
		transactionIdentifier = "";
		String jsessionId = "";
		List<String> listResWithSession = null;
		// A non-null request reaches the parser unless the call threw, in which case the method
		// returns without ticketing.
		if (preparePnrRetriveRequestXml != null) {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			try {
				// Same [session id, body] list as the search call; the session taken here is later
				// stored on a fresh details bean.
				listResWithSession = soapCommunicator.invokeHTTPWebService2(
						airArabiaCredentials.get("request_url"), "getReservationbyPNR", preparePnrRetriveRequestXml);
				// As elsewhere, the list is taken as [session id, body], so a single-element list
				// throws and the method returns without ticketing.
				if (listResWithSession != null && !listResWithSession.isEmpty()) {
					jsessionId = listResWithSession.get(0);
					responseXml = listResWithSession.get(1);
				}

			} catch (Exception e1) {
				e1.printStackTrace();
				responseBean.setTicketingDone(false);
				return responseBean;
			}
			try {
				// Parser failures are only logged, leaving the identifier empty so the check below
				// stops the method.
				transactionIdentifier = airArbiaResponseUtil.parsePnrRetriveResponse(responseXml);
			} catch (Exception e) {
				CallLog.info(9, logStr + " JDOMException in getFlightPnrSavePayLaterResult===>" + e);
			}
		}
		CallLog.info(9, logStr + " preparePnrRetriveRequestXml response Xml  \n" + responseXml);
		CallLog.logXml(9, "PnrRetriveResponseXml", responseXml, "");
		// transactionIdentifier starts as "" and is only replaced by the parser, so this branch
		// runs only when the parsed result has a part after ':'; otherwise the method returns
		// without ticketing.
		if (transactionIdentifier != null && transactionIdentifier.split(":").length > 1) {
			CallLog.info(9,
					logStr + " transactionIdentifier preparePnrRetriveRequestXml response Xml  \n"
							+ transactionIdentifier);
			// A new details bean replaces the onward option's existing one and keeps only the
			// transaction identifier and the retrieve session.
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
			// The retrieve result is split on ':' with the part before it taken as the transaction
			// identifier and the part after it parsed as the total fare. A non-numeric second
			// part throws NumberFormatException, which is not caught here.
			airAirarabiaFlightOptionDetails.setTransactionIdentifier(transactionIdentifier.split(":")[0]);
			// e.g. "abc:450.5" sets the identifier to "abc" and the onward total fare to 450.5.
			requestBean.getOnwardFlightOption().setTotalFare(Double.parseDouble(transactionIdentifier.split(":")[1]));
			airAirarabiaFlightOptionDetails.setjSessionId(jsessionId);
			requestBean.getOnwardFlightOption().setAirAirarabiaFlightOptionDetails(airAirarabiaFlightOptionDetails);
		} else {
			responseBean.setTicketingDone(false);
			return responseBean;
		}
		// The builder gets the retrieve body from the responseXml field; the local declared next
		// holds only the modify reply.
		String requestXML = airArabiaRequestUtil.prepareAirArabiaModifyReservationRequestXml(airArabiaCredentials,
				requestBean, responseBean, responseXml);

		CallLog.info(9, logStr + " modifyReservation  Request Xml \n" + requestXML);
		CallLog.logXml(9, "modifyReservationRequest", requestXML, "");

		String responseXml = null;

		if (requestXML != null && !requestXML.isEmpty()) {
			responseXml = "";
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			// The session from the retrieve call is the one the modify call runs under.
			soapCommunicator.setjSessionId(
					requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getjSessionId());
			try {
				responseXml = soapCommunicator.invokeHTTPWebService3(airArabiaCredentials.get("request_url"),
						"modifyReservation", requestXML);

				CallLog.logXml(9, "modifyReservationResponse", responseXml, "");

				CallLog.info(9, "Air Arabia modifyReservationResponse  Response Xml=========" + responseXml);
				if (responseXml != null && !responseXml.isEmpty()) {
					// A non-empty modify reply is parsed into a new response bean; errors are
					// logged and the caller's bean is returned as it was.
					responseBean = airArbiaResponseUtil
							.parseAirArabiabookingResponseNewPayLaterPayment(requestBean, responseXml);

				}
			} catch (Exception e) {
				CallLog.info(9, "Air Arabia Exception pay in pay and later===>" + e);
				e.printStackTrace();
				CallLog.printStackTrace(9, e);
			}
		} else {
			// An empty modify request marks ticketing off and replaces any onward booking with a
			// new one carrying only the PCC id.
			responseBean.setTicketingDone(false);
			OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
			onwardFlightBooking.setBookingPCCId(airArabiaCredentials.get("PccID"));
			responseBean.setOnwardFlightBooking(onwardFlightBooking);
		}

		return responseBean;
	}

	public ImportPNRResponseBean synPNRDetails(ImportPNRServiceRequestBean requestBean,
			HashMap<String, String> airArabiaCredentials) {
		// Imports an existing booking: fetches it with getReservationbyPNR, then reads passengers,
		// seats, baggage, segments and fares straight from the SOAP body with JDOM into a new
		// ImportPNRResponseBean. currencyRate in the credentials must be numeric, and a body that
		// yields no document returns the empty bean.
		String supplierCurrency = airArabiaCredentials.get("currency");
		String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));
		ImportPNRResponseBean synPrnResponseBean = new ImportPNRResponseBean();
		String logStr = this.className + "[synPNRDetails]";
		CallLog.info(9, logStr + "getFlightPnrSavePayLaterResult ==>");

		String preparePnrRetriveRequestXml = null;
		String transactionIdentifier = null;
		preparePnrRetriveRequestXml = airArabiaRequestUtil.pnrRetrieveRequestXml(airArabiaCredentials, requestBean);
		CallLog.info(9, logStr + " preparePnrRetriveRequestXml Request Xml \n" + preparePnrRetriveRequestXml);
		CallLog.logXml(9, "PnrRetriveRequestXml", preparePnrRetriveRequestXml, "");
		AirArbiaResponseUtil airArbiaResponseUtil = new AirArbiaResponseUtil();
		transactionIdentifier = "";
		String jsessionId = "";
		List<String> listResWithSession = null;
		if (preparePnrRetriveRequestXml != null) {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			try {
				listResWithSession = soapCommunicator.invokeHTTPWebService2(
						airArabiaCredentials.get("request_url"), "getReservationbyPNR", preparePnrRetriveRequestXml);
				if (listResWithSession != null && !listResWithSession.isEmpty()) {
					jsessionId = listResWithSession.get(0);
					responseXml = listResWithSession.get(1);
				}

			} catch (Exception e1) {
				// A failed call is only printed; parsing still runs on the responseXml field as it
				// stands.
				e1.printStackTrace();
			}
			try {
				transactionIdentifier = airArbiaResponseUtil.parsePnrRetriveResponse(responseXml);
			} catch (Exception e) {
				CallLog.info(9, logStr + " JDOMException in getFlightPnrSavePayLaterResult===>" + e);
			}
		}
		CallLog.info(9, logStr + " preparePnrRetriveRequestXml response Xml  \n" + responseXml);
		CallLog.logXml(9, "PnrRetriveResponseXml", responseXml, "");
		String strFileContent = responseXml;
		Element rootEleSourceXML = null;
		Document airArbiaDocument = ParamMappingUtil.parseXML(strFileContent);

		if (airArbiaDocument != null) {
			// The reservation path is read without null checks, so the Body, reservation,
			// itinerary, price, traveler and booking reference elements must all be present, or a
			// NullPointerException leaves the method.
			Element rootEle = airArbiaDocument.getRootElement();
			Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			rootEleSourceXML = rootEle.getChild("Body", rootEle.getNamespace());
			Element subEle = rootEleSourceXML.getChild("OTA_AirBookRS", ns1);
			List<Element> originDes = subEle.getChild("AirReservation", ns1).getChild("AirItinerary", ns1)
					.getChild("OriginDestinationOptions", ns1).getChildren("OriginDestinationOption", ns1);

			List<Element> priceInfo = subEle.getChild("AirReservation", ns1).getChild("PriceInfo", ns1)
					.getChildren("ItinTotalFare", ns1);

			List<Element> travelerInfo = subEle.getChild("AirReservation", ns1).getChild("TravelerInfo", ns1)
					.getChildren("AirTraveler", ns1);
			// The reservation's ID attribute is stamped on every segment as the airline PNR.
			String pnrno = subEle.getChild("AirReservation", ns1).getChild("BookingReferenceID", ns1)
					.getAttributeValue("ID");
			String segDepDateAndTime = null;
			String segArrDateAndTime = null;
			String segFlightNo = null;
			String segRph = null;
			String cabinClass = null;
			String ResCabinClass = null;
			String status = null;
			String segDepAirport = null;
			String segArrAirport = null;

			// Maps flight number to arrival date-time so seat and baggage entries get an arrival
			// time; a repeated flight number keeps the later segment's value.
			Map<String, String> arrDate = new HashMap<String, String>();
			for (int adt = 0; adt < originDes.size(); adt++) {

				Element flightSegmentInfo = originDes.get(adt);
				Element flightSegment = flightSegmentInfo.getChild("FlightSegment", ns1);
				segArrDateAndTime = flightSegment.getAttributeValue("ArrivalDateTime");
				segFlightNo = flightSegment.getAttributeValue("FlightNumber");
				arrDate.put(segFlightNo, segArrDateAndTime);

			}
			List<Passenger> passengerList = new ArrayList<Passenger>();

			// One Passenger per traveler element; only names, title, type and the phone number
			// (stored as the NM number) come from the reply, and the other fields are set to empty
			// or zero.
			for (int p = 0; p < travelerInfo.size(); p++) {
				Passenger passenger = new Passenger();
				Element travelerInfoXml = travelerInfo.get(p);

				String passengerType = travelerInfoXml.getAttributeValue("PassengerTypeCode");
				Element personName = travelerInfoXml.getChild("PersonName", ns1);
				List<Element> eTicketInfo = travelerInfoXml.getChild("ETicketInfo", ns1).getChildren("ETicketInfomation",
						ns1);

				String givenName = personName.getChildText("GivenName", ns1);
				String surName = personName.getChildText("Surname", ns1);
				String title = personName.getChildText("NameTitle", ns1);
				String telephone = travelerInfoXml.getChild("Telephone", ns1).getAttributeValue("PhoneNumber");
				// The traveler RPH is what seat and baggage requests are matched against.
				String rphFullStr = travelerInfoXml.getChild("TravelerRefNumber", ns1).getAttributeValue("RPH");

				passenger.setFirstName(givenName);
				passenger.setMiddleName(givenName);
				passenger.setLastName(surName);
				passenger.setAge(0);
				passenger.setTitle(title);
				passenger.setPassengerNMNo(telephone);
				passenger.setPassportNumber("");
				passenger.setGender("");
				passenger.setNationality("");
				passenger.setType(passengerType);
				passenger.setDob("");
				passenger.setEmail("");
				passenger.setCompanyId("");
				passenger.setContactNumber("");
				passenger.setPassportDateOfExpiry("");
				passenger.setAddress(null);

				passengerList.add(passenger);

				// Seat and baggage requests sit under TravelerInfo, not under each traveler, so
				// every passenger scans the full lists and keeps only entries carrying its own
				// RPH.
				List<Element> seatDetailsXML = subEle.getChild("AirReservation", ns1).getChild("TravelerInfo", ns1)
						.getChild("SpecialReqDetails", ns1).getChild("SeatRequests", ns1)
						.getChildren("SeatRequest", ns1);
				List<Element> seatBaggageXML = subEle.getChild("AirReservation", ns1).getChild("TravelerInfo", ns1)
						.getChild("SpecialReqDetails", ns1).getChild("BaggageRequests", ns1)
						.getChildren("BaggageRequest", ns1);

				String seatFlightRefNumberRPHList = null;
				String flightsegmentCode = null;
				String subStringSegment = null;
				String seatTravelerRefNumberRPHList = null;
				String bagFlightRefNumberRPHList = null;
				String bagDepatureDate = null;
				String bagFlightno = null;
				String bagTravelerRefNumberRPHList = null;
				String baggageCode = null;

				String seatno = null;
				String seatDepatureDate = null;
				String seatFlightno = null;
				List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<SeatAvailabilityMatrix>();
				List<Map<String, List<SeatRows>>> seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
				Map<String, List<SeatRows>> seatRowsMap = new HashMap<String, List<SeatRows>>();
				List<SeatRows> seatRows = new ArrayList<SeatRows>();
				List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
				SpecialServiceOption serviceOption = new SpecialServiceOption();
				SeatAvailabilityMatrix seatAvailabilityMatrix = null;
				SeatRows seatRow = null;

				List<BaggageOptions> baggageOptionsList = null;
				BaggageOptions baggageOption = null;
				List<Baggage> baggageList = new ArrayList<Baggage>();
				Baggage baggage = null;

				// Each e-ticket entry names a flight segment; requests are kept when characters 3
				// to 9 of their flight RPH list equal that segment code, ignoring case.
				for (int e = 0; e < eTicketInfo.size(); e++) {
					Element eTicketInfoEle = eTicketInfo.get(e);
					flightsegmentCode = eTicketInfoEle.getAttributeValue("flightSegmentCode");

					for (int s = 0; s < seatDetailsXML.size(); s++) {
						Element seatDetailsXMLEle = seatDetailsXML.get(s);

						seatDepatureDate = seatDetailsXMLEle.getAttributeValue("DepartureDate");
						seatFlightno = seatDetailsXMLEle.getAttributeValue("FlightNumber");
						seatFlightRefNumberRPHList = seatDetailsXMLEle.getAttributeValue("FlightRefNumberRPHList");
						seatno = seatDetailsXMLEle.getAttributeValue("SeatNumber");
						seatTravelerRefNumberRPHList = seatDetailsXMLEle.getAttributeValue("TravelerRefNumberRPHList");
						// check the flightsegment code is match with FlightRefNumberRPHList : 3-10
						subStringSegment = seatFlightRefNumberRPHList.substring(3, 10);

						// substring(3, 10) keeps seven characters and throws for a shorter list;
						// e.g. "abcAAA/BBBxyz" gives "AAA/BBB", later split on "/" into departure
						// AAA and arrival BBB.
						if (flightsegmentCode.equalsIgnoreCase(subStringSegment)
								&& rphFullStr.equalsIgnoreCase(seatTravelerRefNumberRPHList)) {
							// Each match starts fresh row collections, so every matched seat
							// becomes its own matrix with a single row stored under key "1".
							seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
							seatRowsMap = new HashMap<String, List<SeatRows>>();
							seatRows = new ArrayList<SeatRows>();
							seatRow = new SeatRows();

							seatAvailabilityMatrix = new SeatAvailabilityMatrix();
							seatAvailabilityMatrix.setArrivalAiport(subStringSegment.split("/")[1]);

							seatAvailabilityMatrix.setDepartureAiport(subStringSegment.split("/")[0]);
							// The arrival time is looked up by the seat's flight number; no match
							// leaves it unset.
							for (Map.Entry<String, String> entry : arrDate.entrySet()) {
								if (seatFlightno.equalsIgnoreCase(entry.getKey())) {
									seatAvailabilityMatrix.setArrivalDateTime(entry.getValue());
								}
							}
							seatAvailabilityMatrix.setDepartureDateTime(seatDepatureDate);
							seatRow.setSeatNumber(seatno);
							seatRow.setSeatPrice("");
							seatRow.setActualSeatPrice(0);
							seatRows.add(seatRow);

							seatRowsMap.put("1", seatRows);
							seatRowsList.add(seatRowsMap);

							seatMatrixList.add(seatAvailabilityMatrix);
							seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
							serviceOption.setSeatMatrixList(seatMatrixList);
							
						}

					}

					String subStringSegmentForBagg = null;

					// The baggage option list restarts for each e-ticket entry and collects every
					// baggage match within it, while each Baggage object is new per match.
					baggageOptionsList = new ArrayList<BaggageOptions>();
					for (int b = 0; b < seatBaggageXML.size(); b++) {
						Element baggageDetailsXMLEle = seatBaggageXML.get(b);

						bagDepatureDate = baggageDetailsXMLEle.getAttributeValue("DepartureDate");

						bagFlightno = baggageDetailsXMLEle.getAttributeValue("FlightNumber");
						bagFlightRefNumberRPHList = baggageDetailsXMLEle.getAttributeValue("FlightRefNumberRPHList");
						bagTravelerRefNumberRPHList = baggageDetailsXMLEle
								.getAttributeValue("TravelerRefNumberRPHList");
						baggageCode = baggageDetailsXMLEle.getAttributeValue("baggageCode");

						String baggageCharge = baggageDetailsXMLEle.getAttributeValue("baggageOndGroupId");
						subStringSegmentForBagg = bagFlightRefNumberRPHList.substring(3, 10);
						if (flightsegmentCode.equalsIgnoreCase(subStringSegmentForBagg)
								&& rphFullStr.equalsIgnoreCase(bagTravelerRefNumberRPHList)) {
							baggage = new Baggage();
							baggageOption = new BaggageOptions();
							String checkBaggage = null;
							String desBaggage = "";
							String desMeal = "";
							for (Map.Entry<String, String> entry : arrDate.entrySet()) {
								if (bagFlightno.equalsIgnoreCase(entry.getKey())) {
									baggage.setArrivalDateTime(entry.getValue());
								}
							}
							// Charge, currency and description are left as zero or empty; the
							// departure and arrival terminal fields take the two codes from the
							// segment string.
							baggageOption.setBaggageCharge(0);
							baggageOption.setCurrencyCode("");
							baggageOption.setBaggageDescription("");
							baggage.setFlightNumber(bagFlightno);
							baggage.setDepartureDateTime(bagDepatureDate);
							baggage.setSegmentCode("");
							baggage.setRph(bagTravelerRefNumberRPHList);
							baggage.setDepartureTerminal(subStringSegmentForBagg.split("/")[0]);
							baggage.setArrivalTerminal(subStringSegmentForBagg.split("/")[1]);
							baggageOption.setBaggageCode(baggageCode);
							baggageOptionsList.add(baggageOption);
							baggage.setBaggageOptionsList(baggageOptionsList);
							baggageList.add(baggage);
							serviceOption.setBaggageList(baggageList);
						}

					}
				}
				// Every passenger gets exactly one SpecialServiceOption holding its seats and
				// baggage, possibly none.
				specialServiceOptions.add(serviceOption);
				passenger.setSpecialServiceOption(specialServiceOptions);

				synPrnResponseBean.setPassengerList(passengerList);

			}

			List<OptionSegmentBean> optionSegmentBean = new ArrayList<OptionSegmentBean>();
			List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();
			// One OptionSegmentBean and one FlightLegs per origin-destination option; all segments
			// receive the same flightlegs list, created before the loop.
			for (int i = 0; i < originDes.size(); i++) {

				Element firstSource = originDes.get(0);
				Element lastDestination = originDes.get(originDes.size() - 1);
				Element flightSegmentInfo = originDes.get(i);
				Element flightSegment = flightSegmentInfo.getChild("FlightSegment", ns1);
				segArrDateAndTime = flightSegment.getAttributeValue("ArrivalDateTime");
				segDepDateAndTime = flightSegment.getAttributeValue("DepartureDateTime");
				segFlightNo = flightSegment.getAttributeValue("FlightNumber");
				segRph = flightSegment.getAttributeValue("RPH");
				cabinClass = flightSegment.getAttributeValue("ResCabinClass");
				ResCabinClass = flightSegment.getAttributeValue("ResCabinClass");
				status = flightSegment.getAttributeValue("Status");
				segDepAirport = flightSegment.getChild("DepartureAirport", ns1).getAttributeValue("LocationCode");
				segArrAirport = flightSegment.getChild("ArrivalAirport", ns1).getAttributeValue("LocationCode");
				FlightLegs flightLeg = new FlightLegs();
				OptionSegmentBean optionSegment = new OptionSegmentBean();

				optionSegment.setDestination(segArrAirport);

				// Date-times are split at "T" and rejoined with a space to fit the parse pattern,
				// e.g. "…T10:00:00" becomes "… 10:00:00"; a value without "T" throws here.
				double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(
						segDepDateAndTime.split("T")[0] + " " + segDepDateAndTime.split("T")[1],
						segArrDateAndTime.split("T")[0] + " " + segArrDateAndTime.split("T")[1], "yyyy-MM-dd HH:mm:ss",
						"Air Arabia");

				// Offsets come from the resource bundle, keyed by airport code plus ".timezone".
				double arrivalTimeDiff = getTimeZoneDiff(segArrAirport + ".timezone");
				double departureTimeDiff = getTimeZoneDiff(segDepAirport + ".timezone");
				// Local times are corrected with the offsets, e.g. a departure offset of 4, an
				// arrival offset of 5.5 and 300 local minutes give (4 - 5.5) * 60 + 300 = 210
				// minutes.
				double journeyDur = ((departureTimeDiff - arrivalTimeDiff) * 60) + timeDurationforLeg;
				// Hours use integer division of the truncated minutes and minutes take the
				// remainder, so 210 gives "3h 30m".
				long hours = (long) Math.floor((int) journeyDur / 60);
				long minutes = (long) (journeyDur % 60);

				optionSegment.setOrigin(segDepAirport);
				optionSegment.setMarketingCarrier("G9");
				optionSegment.setPlatingCarrier("G9");
				optionSegment.setAirlinePNR(pnrno);
				optionSegment.setCabinClass(cabinClass);
				optionSegment.setSegmentTicketed(true);
				// Connecting points and the stopover count are the number of options minus one,
				// e.g. 1 for a two-segment booking.
				optionSegment.setNoOfConnectingPoints(originDes.size() - 1);
				optionSegment.setTotalJourneyDuration(hours + "h " + minutes + "m");
				// All four baggage fields take the same value from getHandBaggageInfo, with the
				// cabin class as product class.
				optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(cabinClass, segDepAirport, segArrAirport,
						checkDomesticAndInternational(segDepAirport, segArrAirport)));
				optionSegment.setAdultHandBaggage(getHandBaggageInfo(cabinClass, segDepAirport, segArrAirport,
						checkDomesticAndInternational(segDepAirport, segArrAirport)));
				optionSegment.setChildCheckinBaggage(getHandBaggageInfo(cabinClass, segDepAirport, segArrAirport,
						checkDomesticAndInternational(segDepAirport, segArrAirport)));
				optionSegment.setChildHandBaggage(getHandBaggageInfo(cabinClass, segDepAirport, segArrAirport,
						checkDomesticAndInternational(segDepAirport, segArrAirport)));

				flightLeg.setFlightNumber(segFlightNo);
				flightLeg.setCarrier("");
				flightLeg.setArrTerminal(segArrAirport);
				flightLeg.setOrigin(segDepAirport);
				flightLeg.setDestination(segArrAirport);
				flightLeg.setStopover((originDes.size() - 1) + "");
				flightLeg.setJourneyDuration(hours + "h " + minutes + "m");
				flightLeg.setRph(segRph);
				flightLeg.setOriginName(segDepAirport);
				flightLeg.setDestination(segArrAirport);
				flightLeg.setDepTerminal(segDepAirport);
				flightLeg.setArrDate(segArrDateAndTime.split("T")[0]);
				flightLeg.setArrTime(segArrDateAndTime.split("T")[1]);
				flightLeg.setDepDate(segDepDateAndTime.split("T")[0]);
				flightLeg.setDepTime(segDepDateAndTime.split("T")[1]);
				flightLeg.setBookingClass(cabinClass);
				flightLeg.setCarrierName("AirArbia");

				flightLeg.setOperatedByAirline("G9");
				flightlegs.add(flightLeg);
				optionSegment.setFlightlegs(flightlegs);
				optionSegmentBean.add(optionSegment);

			}

			// Each ItinTotalFare overwrites the bean's fare fields, so with several entries the
			// last one wins; per-passenger fares and taxes are set to zero.
			for (int t = 0; t < priceInfo.size(); t++) {

				Element baseAmtInfoEle = priceInfo.get(t);

				double amount = 0;
				String currencyCode = "";
				double amountTotalFare = 0;
				String currencyCodeTotalFare = "";
				double amountEquieFare = 0.0;
				String currencyCodeEquieFare = "";

				Element baseFareInfo = baseAmtInfoEle.getChild("BaseFare", ns1);
				Element totalFare = baseAmtInfoEle.getChild("TotalFare", ns1);
				Element totalEquivFare = baseAmtInfoEle.getChild("TotalEquivFare", ns1);
				// Base, total and equivalent amounts must all be present and numeric, or the
				// method throws.
				amount = Double.parseDouble(baseFareInfo.getAttributeValue("Amount"));
				currencyCode = baseFareInfo.getAttributeValue("CurrencyCode");

				amountTotalFare = Double.parseDouble(totalFare.getAttributeValue("Amount"));
				currencyCodeTotalFare = totalFare.getAttributeValue("CurrencyCode");

				amountEquieFare = Double.parseDouble(totalEquivFare.getAttributeValue("Amount"));
				currencyCodeEquieFare = totalEquivFare.getAttributeValue("CurrencyCode");
				double taxAmt = 0;
				List<Element> taxes = baseAmtInfoEle.getChildren("Taxes", ns1);
				// The amounts are summed across the Taxes elements, so ActualTotalTax below
				// reflects their total.
				for (int tt = 0; tt < taxes.size(); tt++) {
					Element taxInfoEle = taxes.get(tt);
					Element taxAmtXMl = taxInfoEle.getChild("Tax", ns1);
					taxAmt += Double.parseDouble(taxAmtXMl.getAttributeValue("Amount"));
					String taxCurrencyCode = taxAmtXMl.getAttributeValue("CurrencyCode");
					String taxCode = taxAmtXMl.getAttributeValue("TaxCode");

				}

				List<Element> fees = baseAmtInfoEle.getChildren("Taxes", ns1);
				for (int tt = 0; tt < fees.size(); tt++) {
					Element feeInfoEle = fees.get(tt);
					Element feeAmtXMl = feeInfoEle.getChild("Tax", ns1);
					double feeAmt = Double.parseDouble(feeAmtXMl.getAttributeValue("Amount"));
					String feeCurrencyCode = feeAmtXMl.getAttributeValue("CurrencyCode");
					String feeCode = feeAmtXMl.getAttributeValue("FeeCode");

				}
				synPrnResponseBean.setAdultBaseFare(0);
				synPrnResponseBean.setAdultTax(0);
				synPrnResponseBean.setChildBaseFare(0);
				synPrnResponseBean.setChildTax(0);
				synPrnResponseBean.setInfantBaseFare(0);
				synPrnResponseBean.setInfantTax(0);
				synPrnResponseBean.setActualBaseFare(amount);
				synPrnResponseBean.setActualTotalFare(amountTotalFare);
				synPrnResponseBean.setActualTotalTax(taxAmt);
				// The converted total uses the credentials rate, e.g. 200.0 at 3.5 gives 700.0,
				// while the actual fields keep the supplier amounts.
				synPrnResponseBean.setTotalFare(amountTotalFare * currencyRate);

			}

			synPrnResponseBean.setOptionSegmentBean(optionSegmentBean);

			return synPrnResponseBean;
		}

		return synPrnResponseBean;
	}

	/*
	 * Returns the timezone offset configured for the given key, falling back to BOM.timezone
	 */

	public double getTimeZoneDiff(String timeZone) {

		// If the fallback key is also missing, or the value is not a number, the exception reaches
		// the caller; synPNRDetails treats the value as hours by multiplying it by 60.
		ResourceBundle bundle = CallLog.getBundle();
		String bundleLogPath = "";
		try {
			bundleLogPath = bundle.getString(timeZone);
		} catch (Exception e) {
			bundleLogPath = bundle.getString("BOM.timezone");
		}
		return Double.parseDouble(bundleLogPath);
	}

	public double calculateTimeDifferenceTwoDatesMinutes(String firstDate, String nextDate, String sdformat,
			String supp) {
		// Parses both strings with the given pattern and returns the whole minutes from the first
		// to the second; a parse failure is logged with the supp label and returns 0.
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		Date newNextDate = null;
		String result = "";
		double diffMinutes = 0;
		try {
			newFirstDate = sdf.parse(firstDate);
			newNextDate = sdf.parse(nextDate);
			long diff = newNextDate.getTime() - newFirstDate.getTime();

			// Long division truncates before conversion to double: e.g. 10:00:00 to 11:30:59 is
			// 5459000 ms, giving 90.0, and a later first date gives a negative result.
			diffMinutes = diff / 60000;

			return diffMinutes;

		} catch (Exception e) {
			CallLog.info(9, "[calculateTimeDifferenceTwoDates [" + supp + "] Exception:" + e);
			return diffMinutes;
		}

	}

	/**
	 * Returns "International" when either endpoint is one of eleven fixed codes, compared ignoring
	 * case, and "Domestic" otherwise; a null source throws.
	 */
	public String checkDomesticAndInternational(String source, String destination) {
		String status = "";
		if (source.equalsIgnoreCase("KTM") || source.equalsIgnoreCase("MCT") || source.equalsIgnoreCase("DOH")
				|| source.equalsIgnoreCase("SIN") || source.equalsIgnoreCase("CMB") || source.equalsIgnoreCase("BKK")
				|| source.equalsIgnoreCase("DBX") || source.equalsIgnoreCase("SHJ") || source.equalsIgnoreCase("KBL")
				|| source.equalsIgnoreCase("MLE") || source.equalsIgnoreCase("RUK")
				|| destination.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("MCT")
				|| destination.equalsIgnoreCase("DOH") || destination.equalsIgnoreCase("SIN")
				|| destination.equalsIgnoreCase("CMB") || destination.equalsIgnoreCase("BKK")
				|| destination.equalsIgnoreCase("DBX") || destination.equalsIgnoreCase("SHJ")
				|| destination.equalsIgnoreCase("KBL") || destination.equalsIgnoreCase("MLE")
				|| destination.equalsIgnoreCase("RUK")) {

			status = "International";
		} else {
			status = "Domestic";
		}

		return status;
	}

	public String getHandBaggageInfo(String productClass, String origin, String destination, String domOrInt) {
		// Returns "7 KG" unless either endpoint is one of two fixed codes, which gives an empty
		// string; both branches reach the same result, so productClass only has to be non-null.
		String baggageInfo = "7 KG";
		if (productClass.equalsIgnoreCase("B")) {
			baggageInfo = "7 KG";

			if (origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ")
					|| destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";

			}

		} else {
			if (origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ")
					|| destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}
		}
		return baggageInfo;
	}

}
