/*
 * Runs the vendor's SOAP session flows for flight search, fare confirmation, seat and service
 * quotes, and booking. Each step builds request XML through the shared indigoUtil helper, choosing
 * the _V4 builder when the credentials value "v4Upgrade" equals "true" in any case, and posts it
 * with SOAPCommunicator to an endpoint and SOAPAction read from the credentials map; replies are
 * read with JXPath. Search and fare confirmation open a session with a logon call and take its
 * Signature. getFareConfirm puts that signature on the booking request bean, and bookTicket later
 * reads it from there and ends the session with a logout. Prices are checked by rounding to two
 * decimals, converting vendor amounts with the credentials value "currencyRate", and accepting
 * gaps under one unit; most failures are logged and added as error entries instead of being
 * thrown.
 */
package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

/**
 * Communicates with Indigo Web Services and gets the response.
 *
 */
public class IndigoWSUtil {


	/**
	 * Created once per IndigoWSUtil instance and shared by every method here; every request body
	 * and the larger reply parsers (availability, seats, service quotes, repricing, booking read)
	 * go through it.
	 */
	IndigoUtil indigoUtil = new IndigoUtil();
	public static final String CLASS_NAME="[IndigoWSUtil]";
	/**
	 * This is a key, not a URL: the booking endpoint address is looked up in the credentials map
	 * under this name and used for the sell, service, passenger, seat, payment, commit, booking
	 * read and availability calls.
	 */
	public final static String BOOKING_END_POINT_URL = "booking_endpoint_URL";
	/**
	 * Key of the session endpoint in the credentials map; every logon and logout call is sent
	 * there.
	 */
	public final static String SESSION_END_POINT_URL = "session_endpoint_URL";
	/**
	 * Vendor label added to log prefixes and passed as the source of the error entries that
	 * bookTicket and getFareConfirm build with FlightUtil.createErrorCodeList.
	 */
	final public static String VENDOR_NAME="Indigo";

	/**
	 * Log channel number given to CallLog and to invokeHTTPWebServiceWithError throughout; the
	 * timing lines use channel 100 and the seat result lines use 104 instead.
	 */
	private static final int FILE_NO=10;


	/**
	 * Returns true at the first passenger not typed "INF" who opted for a meal or baggage service;
	 * an empty list gives false. The type test is an exact, case-sensitive equals, so "inf" is not
	 * treated as an infant, and a null type throws NullPointerException. bookTicket uses the
	 * result to decide whether the meal and baggage sell stage runs.
	 */
	public boolean isSpecialServiceRequestRequired(FlightBookingRequestBean requestBean) {

		for (Iterator<Passenger> iterator = requestBean.getPassengerList().iterator(); iterator	.hasNext();) {
			Passenger passenger = iterator.next();
			if (!passenger.getType().equals("INF") && ( passenger.isMealServiceOpted() || passenger.isBaggageServiceOpted())) {
				return true;
			}
		}

		return false;
	}



	/**
	 * Same scan as isSpecialServiceRequestRequired but for seat selection: true at the first
	 * non-"INF" passenger with a seat chosen, false for an empty list. bookTicket asks this only
	 * after the passenger update price check passes, to decide whether seats are assigned.
	 */
	public boolean isAssignSeatRequired(FlightBookingRequestBean requestBean) {
		for (Iterator<Passenger> iterator = requestBean.getPassengerList().iterator(); iterator	.hasNext();) {
			Passenger passenger = iterator.next();
			if (!passenger.getType().equals("INF") && passenger.isSeatMapOpted()  ) {
				return true;
			}
		}

		return false;
	}




	/**
	 * Completes a booking in the session opened by getFareConfirm, in a fixed order: meal and
	 * baggage sell if any passenger asked, passenger update, seat assignment if any passenger
	 * chose a seat, payment, commit, then a booking read whose parse fills the result. Each priced
	 * stage reads the vendor TotalCost and stops the chain when it differs from the expected
	 * amount by one unit or more. The returned bean is a new one, not the responseBean argument,
	 * and errors go to both. "v4Upgrade" is read before the try block, so a missing key throws to
	 * the caller.
	 */
	public FlightBookingResponseBean bookTicket(Map<String, String> credentials,FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String logStr = CLASS_NAME+"==[bookTicket]["+VENDOR_NAME+"]>>";
		String uri="";
		FlightBookingResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		// Session token placed on the request bean by getFareConfirm; an empty value or the marker
		// "Exception" skips every booking stage and goes straight to the logout, which is then
		// sent with that same value.
		String signature = requestBean.getIndigoSession();

		CallLog.info(FILE_NO,logStr+ "Signature:"+ signature);

		String endpointUrl = "";
		String bookingEndpointURL = credentials.get(BOOKING_END_POINT_URL);

		// Stage flags shared down the nested blocks: isSSRSell drops to false when the meal and
		// baggage sell throws or returns nothing, okForBooking drops when a price check fails, and
		// both must hold before passengers are updated.
		boolean isSSRSell = true;
		double totalSelectedSSRValue=0.0;
		boolean okForBooking=true;
		// priceDiffBooking holds the absolute gap of the latest price check; totalSSRAmount is the
		// vendor-currency extra charged for services, reused in the passenger check and recomputed
		// after seats are assigned.
		double priceDiffBooking=0.0;
		double totalSSRAmount=0.0;

		// Any value other than "true", ignoring case, selects the older request builders; this
		// runs outside the try block, so a missing key throws NullPointerException to the caller.
		boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true")?true:false;
		
		// Points at the most recently parsed reply so the catch blocks can read a SOAP Fault
		// faultstring from it; it stays null until some reply has been parsed.
		JXPathContext xpRoot=null;
		try {
			// Rounds to two decimals by formatting and parsing back, for example 1234.567 becomes
			// "1234.57" and then 1234.57, so the equality tests below are not upset by tiny binary
			// fractions.
			NumberFormat nf = new DecimalFormat("0.00");
			// Multiplies vendor amounts into the currency of the selected service values; a
			// missing or non-numeric value throws here and ends in the outer catch before any call
			// is made.
			double currencyRate = Double.parseDouble(credentials.get("currencyRate"));

			if (!signature.equalsIgnoreCase("Exception") && !signature.isEmpty()) {

				if(isSpecialServiceRequestRequired(requestBean)){

					// The builder writes the selected services total into this as text; that total
					// is compared with vendor amounts times currencyRate, and if it is left empty
					// or non-numeric parseDouble throws into the outer catch.
					StringBuilder totalSSRValueS = new StringBuilder();
					String ssrSellRequestXml ="";

					if (v4Upgrade) {
						ssrSellRequestXml = indigoUtil.prepareIndigoSpecialSSRSellRequest_V4(requestBean,totalSSRValueS, credentials);						
					}else {
						ssrSellRequestXml = indigoUtil.prepareIndigoSpecialSSRSellRequest(requestBean,totalSSRValueS, credentials);						
					}


					CallLog.info(FILE_NO,logStr+"totalSSRValueS::"+totalSSRValueS.toString());
					// Rounded to two decimals so the later comparison uses the same precision on
					// both sides.
					totalSelectedSSRValue=Double.parseDouble(nf.format(Double.parseDouble(totalSSRValueS.toString())));


//					Service Call
					CallLog.info(FILE_NO,logStr+ "<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "<---8_2.MealOrBagSSRSellRequest REQ-------->");
					CallLog.info(FILE_NO,logStr+ "<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "<---------------------------------------->");
					CallLog.logXml(FILE_NO,"8_2_SSRSellRequest", ssrSellRequestXml,"");
					uri = credentials.get("sellRequest_action");
					//endpoint url is going to be same here
					endpointUrl= bookingEndpointURL;

					String ssrSellResponseXml = "";
					CallLog.info(FILE_NO,logStr+"bookingEndpointURL = " + endpointUrl+"  soapActionUri = "+uri);

					try {
						ssrSellResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,ssrSellRequestXml, FILE_NO);

						CallLog.info(FILE_NO,logStr+ "<------------------------------------------>");
						CallLog.info(FILE_NO,logStr+ "<---8_2.MealOrBagSSRSellRequest RES-------->");
						CallLog.info(FILE_NO,logStr+ "<------------------------------------------>");
						CallLog.info(FILE_NO,logStr+ "<---------------------------------------->");
						CallLog.logXml(FILE_NO,"8_2_SSRSellRequestReply", ssrSellResponseXml,"");

					} catch (Exception e) {
						CallLog.error(FILE_NO,logStr+"Exception in : = "+ e);
						CallLog.printStackTrace(FILE_NO, e);
						// A failed sell blocks the passenger update: with isSSRSell false, control
						// reaches the else branch near the end, which also records an error on the
						// caller's responseBean.
						isSSRSell=false;
						flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_MEALBAG","Unable to Sell Meal Or Bag","MealOrBagSSRSell",VENDOR_NAME));
					}

					double totalFarePricing = 0.0;
					double actualTotalFare = 0.0;

					// Reads the booking TotalCost after the sell and the fare without services,
					// that is base plus tax of the onward leg and, for a round trip, of the return
					// leg, each rounded to two decimals.
					if (ssrSellResponseXml != null && !ssrSellResponseXml.isEmpty()) {
						Document indigoSSRSellResponseDocument = ParamMappingUtil.parseXML(ssrSellResponseXml);
						JXPathContext ssrSellXPRoot = JXPathContext.newContext(indigoSSRSellResponseDocument);
						xpRoot=ssrSellXPRoot;
						String ssrSellTotalPricingS = (String) ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
						totalFarePricing = Double.parseDouble(nf.format(Double.parseDouble(ssrSellTotalPricingS)));

						actualTotalFare = Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare() + requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()));

						// Trip type is compared ignoring case with the RoundTrip enum name; any
						// other value prices only the onward leg.
						if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
							actualTotalFare+= Double.parseDouble(nf.format(requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare() + requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare()));
						}

						CallLog.info(FILE_NO,logStr+"After SSR Sell totalFarePricing="+totalFarePricing+"     Actual Total Fare:"+actualTotalFare+"    requestBean.getOnwardFlightOption().getTotalFare():"+Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare())));


					}
					else {
						CallLog.info(FILE_NO,logStr+" SSR Sell Response Not Found Or SSR not added properly");
						isSSRSell=false;
						flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_MEALBAG","Unable to Sell Meal Or Bag","MealOrBagSSRSell",VENDOR_NAME));
					}


					// Vendor-currency charge for the services, total after the sell minus the fare
					// alone. Example: onward base 3000 plus tax 500 gives 3500, and a TotalCost of
					// 3800 gives 300. When the reply was empty both sides are 0 and so is this.
					totalSSRAmount = (totalFarePricing - actualTotalFare);
					CallLog.info(FILE_NO,logStr+"totalSSRAmount="+totalSSRAmount+"    (totalSSRAmount*currencyRate):"+(totalSSRAmount*currencyRate)+"        totalSelectedSSRValue:"+totalSelectedSSRValue+"     Difference Amount:"+((totalSSRAmount*currencyRate)-(totalSelectedSSRValue)));

					// Both sides are compared after rounding, and a mismatch still passes when the
					// gap is under 1. Example: 300 at rate 1.0 against a selected 300.40 gives
					// 0.40, so booking continues; against 302 the gap is 2 and okForBooking stays
					// false.
					if (Double.parseDouble(nf.format((totalSSRAmount*currencyRate))) != Double.parseDouble(nf.format((totalSelectedSSRValue)))) {
						okForBooking=false;

						// Together the two branches take the absolute value of the gap, so a
						// vendor charge above or below the selected value is treated the same way.
						if (Double.parseDouble(nf.format((totalSSRAmount*currencyRate))) > Double.parseDouble(nf.format((totalSelectedSSRValue)))) {
							priceDiffBooking = Double.parseDouble(nf.format((totalSSRAmount*currencyRate))) - Double.parseDouble(nf.format((totalSelectedSSRValue)));
						} else  {
							priceDiffBooking= Double.parseDouble(nf.format((totalSelectedSSRValue))) - Double.parseDouble(nf.format((totalSSRAmount*currencyRate)));
						}


						CallLog.info(FILE_NO,logStr+"priceDiffBooking==="+priceDiffBooking);
						if (priceDiffBooking < 1.0) {
							okForBooking = true;
						}
					}



				}

				CallLog.info(FILE_NO,logStr+" MealOrBag SSR Sell Amount= "+totalSSRAmount+"       okForBooking:"+okForBooking);

				// When no meal or baggage was requested both flags still hold their true defaults,
				// so the chain starts directly with the passenger update.
				if (isSSRSell && okForBooking) {
					//Update Passenger Service call

					String indigoUpdatePassengersRequestXML="";

					// The passenger update request carries the session signature; the builder is
					// chosen on the same flag as every other step.
					if (v4Upgrade) {						
						indigoUpdatePassengersRequestXML  = indigoUtil.getUpdatePassengersRequest_V4(credentials, signature, requestBean);
					}
					else {
						indigoUpdatePassengersRequestXML  = indigoUtil.getUpdatePassengersRequest(credentials, signature, requestBean);
					}

					CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "<----------10_UpdatePassengers REQ---------->");
					CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "\n" + indigoUpdatePassengersRequestXML);
					CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
					CallLog.logXml(FILE_NO,"10_UpdatePassengers", indigoUpdatePassengersRequestXML,"");

					uri = credentials.get("updatePassengers_action");
					//endpoint url is going to be same here
					endpointUrl= bookingEndpointURL;

					String indigoUpdatePassengersRespXml = "";

					// An empty request from the builder skips every later stage, so no seat,
					// payment or commit call is attempted and only the logout follows.
					if (indigoUpdatePassengersRequestXML != null && !indigoUpdatePassengersRequestXML.isEmpty()) {
						CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "	+ endpointUrl+"  uri = "+uri);
						try {
							indigoUpdatePassengersRespXml =soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoUpdatePassengersRequestXML, FILE_NO);

							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "<----------10_UpdatePassengers RES---------->");
							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "\n" + indigoUpdatePassengersRespXml);
							CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
							CallLog.logXml(FILE_NO,"10_UpdatePassengersReply", indigoUpdatePassengersRespXml,"");

						} catch (Exception e) {
							CallLog.error(FILE_NO,logStr+"Exception in UpdatePassengers: = "+ e);
							CallLog.printStackTrace(FILE_NO, e);
							// A failed call leaves the reply empty, so the check below is skipped
							// and no PRICE_MISMATCH is added; this error entry is the only trace
							// of the failure.
							flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UpdatePassenger","Unable to update Passenger detail","updatePassengers",VENDOR_NAME));
						}

						// Vendor total that becomes the payment and commit amount; it is replaced
						// by the seat-stage total when seats pass their own check.
						double totalFarePricing =0.0;

						if (indigoUpdatePassengersRespXml != null && !indigoUpdatePassengersRespXml.isEmpty()) {
							Document indigoUpdatePassengerResponseDocument = ParamMappingUtil.parseXML(indigoUpdatePassengersRespXml);
							JXPathContext updatePassengerRespXPRoot = JXPathContext.newContext(indigoUpdatePassengerResponseDocument);
							xpRoot=updatePassengerRespXPRoot;
							// Booking total after passengers are attached; a missing node or
							// non-numeric text throws into the outer catch, which returns before
							// the logout.
							String indigoUpdatePassengerPricingS = (String) updatePassengerRespXPRoot.getValue("/Envelope/Body/UpdatePassengerResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
							totalFarePricing = Double.parseDouble(nf.format(Double.parseDouble(indigoUpdatePassengerPricingS)));

							CallLog.info(FILE_NO,logStr+"After Update Passenger totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption() Actual Total fare:"+Double.parseDouble(nf.format((requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()))));

							double totalFareShown=0.0;
							double actualTotalFareShown=0.0;

							// totalFareShown is only logged in this stage; the check uses
							// actualTotalFareShown, the rounded base plus tax of one or both legs.
							totalFareShown = Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()));
							actualTotalFareShown = requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare();
							actualTotalFareShown = Double.parseDouble(nf.format(actualTotalFareShown));
							if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
								totalFareShown += Double.parseDouble(nf.format(requestBean.getReturnFlightOption().getTotalFare()));
								actualTotalFareShown += (requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare());
								actualTotalFareShown = Double.parseDouble(nf.format(actualTotalFareShown));
							}

							CallLog.info(FILE_NO,logStr+"totalFareShown:"+totalFareShown+"        actualTotalFareShown:"+actualTotalFareShown);


							CallLog.info(FILE_NO,logStr+"totalFarePricing@@@="+(totalFarePricing)+"@@@@(actualTotalFareShown+totalSSRAmount)@@@="+(actualTotalFareShown+totalSSRAmount)+"@@@--totalFarePricing==(actualTotalFareShown+totalSSRAmount)=="+(totalFarePricing== (actualTotalFareShown+totalSSRAmount)));

							// Compares the vendor total with fare plus service charge, all in
							// vendor currency with no currencyRate applied. Example: 3500 plus 300
							// expects 3800; a TotalCost of 3800.50 gives a gap of 0.50 and
							// continues, while 3900 gives 100 and records PRICE_MISMATCH.
							if (totalFarePricing> (actualTotalFareShown+totalSSRAmount)) {
								priceDiffBooking= totalFarePricing-(actualTotalFareShown+totalSSRAmount);
							} else {
								priceDiffBooking= (actualTotalFareShown+totalSSRAmount)-totalFarePricing;
							}

							CallLog.info(FILE_NO,logStr+"Price diffrence Before Seat Sell@@@@ = "+priceDiffBooking);

							// A gap under one unit either way lets seats and payment proceed;
							// otherwise the else branch at the end of this block records the
							// mismatch.
							if (priceDiffBooking < 1.0) {
								CallLog.info(FILE_NO,logStr+"indigoUpdatePassengers done@@=");



								if (isAssignSeatRequired(requestBean)) {
									
									// The seat builder writes the chosen seats total as text into
									// this fresh builder; parseDouble below throws into the outer
									// catch if it is left empty.
									StringBuilder totalSSRValueS = new StringBuilder();
									String assignSeatRequestXml ="";
									
									if (v4Upgrade) {										
										assignSeatRequestXml = indigoUtil.getAssignSeatRequest_V4(credentials, requestBean,totalSSRValueS);
									}
									else {
										assignSeatRequestXml = indigoUtil.getAssignSeatRequest(credentials, requestBean,totalSSRValueS);
									}

									CallLog.info(FILE_NO,logStr+"totalSSRValueS::"+totalSSRValueS.toString());
									// Not rounded here, unlike the service total; it is added to
									// totalSelectedSSRValue and rounded inside the seat check.
									double totalSelectedSeatValue=Double.parseDouble(totalSSRValueS.toString());

									CallLog.info(FILE_NO,logStr+ "<------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "<---10_1.AssignSeatsRequest REQ-------->");
									CallLog.info(FILE_NO,logStr+ "<------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "<---------------------------------------->");
									CallLog.logXml(FILE_NO,"10_1_AssignSeatsRequest", assignSeatRequestXml,"");
									uri = credentials.get("getAssignSeatsToBooking_action");

									endpointUrl= bookingEndpointURL;


									String assignSeatRespXml = "";

									// When the builder returns an empty request the seat step is
									// skipped and okForBooking keeps the value it had from the
									// earlier stages.
									if (assignSeatRequestXml != null && !assignSeatRequestXml.isEmpty()) {
										CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "	+ endpointUrl + "  uri = "+ uri);
										try {
											assignSeatRespXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,assignSeatRequestXml, FILE_NO);

											CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+ "<----------10_1.AssignSeat RES---------->");
											CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+ "\n"+ assignSeatRespXml);
											CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
											CallLog.logXml(FILE_NO,"10_1.AssignSeatReply", assignSeatRespXml,"");

										} catch (Exception e) {
											CallLog.error(FILE_NO,logStr+"Exception in assignSeatRespXml: = "+ e);
											CallLog.printStackTrace(FILE_NO, e);
											flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_SEATSELL","Unable to sell Seat Map.","assignSeatMap",VENDOR_NAME));
										}

										double totalFarePricingSeat=0.0;
										if (assignSeatRespXml != null && !assignSeatRespXml.isEmpty()) {
											Document indigoassignSeatRespDocument = ParamMappingUtil.parseXML(assignSeatRespXml);
											JXPathContext indigoassignSeatRespXPRoot = JXPathContext.newContext(indigoassignSeatRespDocument);
											xpRoot=indigoassignSeatRespXPRoot;
											// Reading the seat total is guarded on its own: on
											// failure the faultstring of the seat reply goes to
											// the caller's responseBean, okForBooking turns false,
											// and totalFarePricingSeat stays 0, so the branch
											// below also adds UNS_SEATSELL.
											try {
												String indigoassignSeatRespS = (String) indigoassignSeatRespXPRoot.getValue("/Envelope/Body/AssignSeatsResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
												totalFarePricingSeat = Double.parseDouble(nf.format(Double.parseDouble(indigoassignSeatRespS)));
												
												
											} catch (Exception e) {
												CallLog.info(FILE_NO,logStr+"Some problem in assigning in seat:"+e);
												String errorMsg = (String) xpRoot.getValue("/Envelope/Body/Fault/faultstring");
												CallLog.error(FILE_NO,logStr+"Exception in getFareConfirm: = "+ errorMsg);

												responseBean.setErrorCode("");
												responseBean.setErrorMessage(errorMsg);
												responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "BookTicket", VENDOR_NAME));
												
												flightBookingResponseBean.setTicketingDone(false);
												okForBooking=false;
											}

											CallLog.info(FILE_NO,logStr+"After assignSeat totalFarePricing="+totalFarePricingSeat+"  requestBean.getOnwardFlightOption() Actual Total fare:"+(requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare() + requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()));

											// A seat total of exactly zero is read as failure: no
											// seat price check is made, an error is added and
											// payment is skipped.
											if (totalFarePricingSeat != 0.0) {

												totalFareShown=0.0;
												actualTotalFareShown=0.0;
												// Rebuilds the rounded shown totals for the seat
												// check, overwriting the values from the passenger
												// stage.
												totalFareShown = Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()));
												actualTotalFareShown = Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare() + requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()));

												if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
													totalFareShown += Double.parseDouble(nf.format(requestBean.getReturnFlightOption().getTotalFare()));
													actualTotalFareShown += Double.parseDouble(nf.format(requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare()));
												}

												CallLog.info(FILE_NO,logStr+"totalFareShown:"+totalFareShown+"        actualTotalFareShown:"+actualTotalFareShown);
												CallLog.info(FILE_NO,logStr+"totalSelectedSeatValue:"+totalSelectedSeatValue+"      totalSelectedSSRValue:"+totalSelectedSSRValue);

												// After seats the vendor extra covers services and
												// seats together. Example: fare 3500 and a
												// seat-stage TotalCost of 4100 give 600, which at
												// rate 1.0 matches a selected 300 for meals plus 300
												// for seats.
												totalSSRAmount=(totalFarePricingSeat-actualTotalFareShown);
												CallLog.info(FILE_NO,logStr+"totalSSRAmount="+totalSSRAmount+"    (totalSSRAmount*currencyRate):"+(totalSSRAmount*currencyRate));
												
												// totalSelectedSSRValue is still 0 when the meal and
												// baggage stage did not run, so then only the seat
												// prices are expected.
												double finalssrAmount=(totalSelectedSSRValue+totalSelectedSeatValue);
												
												// Same rounding, absolute-gap and under-one rule as
												// the service check; only the amounts compared
												// differ.
												if (Double.parseDouble(nf.format((totalSSRAmount*currencyRate))) != Double.parseDouble(nf.format((finalssrAmount)))) {
													okForBooking=false;
													
													if (Double.parseDouble(nf.format((totalSSRAmount*currencyRate))) >  Double.parseDouble(nf.format((finalssrAmount)))) {
														priceDiffBooking = Double.parseDouble(nf.format((totalSSRAmount*currencyRate))) - Double.parseDouble(nf.format((finalssrAmount)));
													}else {
														priceDiffBooking= Double.parseDouble(nf.format((finalssrAmount))) -  Double.parseDouble(nf.format((totalSSRAmount*currencyRate)));
													}
														
													
													CallLog.info(FILE_NO,logStr+"priceDiffBooking==="+priceDiffBooking);
													if (priceDiffBooking < 1.0) {
														okForBooking = true;
													}
												}
												
												// On a pass the payment and commit use the
												// seat-stage total instead of the passenger-stage
												// one.
												if (okForBooking) {
													totalFarePricing=totalFarePricingSeat;
												}										

											}
											else {
												flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_SEATSELL","Unable to sell Seat Map.","assignSeatMap",VENDOR_NAME));
												okForBooking=false;
											}


										}
									}
								}

								
								// okForBooking was true on entry to this block, so false here can
								// only come from the seat stage, which is why the else branch
								// reports a seat sell error.
								if (okForBooking) {
									
									String indigoAddPaymentRequestXML="";
									
									if (v4Upgrade) {										
										// The payment amount is the vendor-currency total from the
										// last accepted stage, not a converted price.
										indigoAddPaymentRequestXML = indigoUtil.getAddPaymentRequest_V4(credentials, signature, requestBean, totalFarePricing);
									}
									else {
										indigoAddPaymentRequestXML = indigoUtil.getAddPaymentRequest(credentials, signature, requestBean, totalFarePricing);
									}

									CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "<----------11_AddPayment REQ---------->");
									CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "\n" + indigoAddPaymentRequestXML);
									CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
									CallLog.logXml(FILE_NO,"11_AddPayment", indigoAddPaymentRequestXML,"");

									uri = credentials.get("addPaymentToBooking_action");
									//endpoint url is going to be same here
									endpointUrl= bookingEndpointURL;

									String indigoAddPaymentRespXml = "";

									if (indigoAddPaymentRequestXML != null && !indigoAddPaymentRequestXML.isEmpty()) {
										CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "	+ endpointUrl+"  uri = "+uri);
										try {
											// Uses invokeHTTPWebService, the variant called
											// without a log channel, unlike the other booking
											// calls in this method.
											indigoAddPaymentRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, uri,indigoAddPaymentRequestXML);

											CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+ "<----------11_AddPayment RES---------->");
											CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+ "\n" + indigoAddPaymentRespXml);
											CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
											CallLog.logXml(FILE_NO,"11_AddPaymentReply", indigoAddPaymentRespXml,"");

										} catch (Exception e) {
											CallLog.error(FILE_NO,logStr+"Exception in indigoAddPaymentRespXml: = "+ e);
											CallLog.printStackTrace(FILE_NO, e);
											flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_ADDPAYMENT","Unable to add payment to Service.","addPayment",VENDOR_NAME));
										}



										// The commit request is built here but sent only when the
										// payment call above returned a reply.
										String indigoBookingCommitRequestXML="";
										
										if (v4Upgrade) {											
											indigoBookingCommitRequestXML = indigoUtil.getBookingCommitRequest_V4(credentials, signature, requestBean, totalFarePricing);
										}
										else {
											indigoBookingCommitRequestXML = indigoUtil.getBookingCommitRequest(credentials, signature, requestBean, totalFarePricing);
										}

										CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+ "<----------12_BookingCommit REQ---------->");
										CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+ "\n" + indigoBookingCommitRequestXML);
										CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
										CallLog.logXml(FILE_NO,"12_BookingCommit", indigoBookingCommitRequestXML,"");
										uri = credentials.get("bookingCommit_action");
										//endpoint url is going to be same here
										endpointUrl= bookingEndpointURL;

										String indigoBookingCommitRespXml = "";

										if (indigoBookingCommitRequestXML != null && !indigoBookingCommitRequestXML.isEmpty() && indigoAddPaymentRespXml != null && !indigoAddPaymentRespXml.isEmpty()) {
											CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "	+ endpointUrl+"  uri = "+uri);
											try {
												indigoBookingCommitRespXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoBookingCommitRequestXML, FILE_NO);

												CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
												CallLog.info(FILE_NO,logStr+ "<----------12_BookingCommit RES---------->");
												CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
												CallLog.info(FILE_NO,logStr+ "\n" + indigoBookingCommitRespXml);
												CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
												CallLog.logXml(FILE_NO,"12_BookingCommitReply", indigoBookingCommitRespXml,"");


											} catch (Exception e) {
												CallLog.error(FILE_NO,logStr+"Exception in indigoBookingCommitRespXml: = "+ e);
												CallLog.printStackTrace(FILE_NO, e);
												flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UN_BOOKINGCOMMIT","Unable to do Booking.","BookingCommit",VENDOR_NAME));
											}

											// Parsing runs even when the commit call failed; a
											// reply without a numeric TotalCost ends in the outer
											// catch, which returns the partial result without
											// logging out.
											Document indigoBookingCommitResponseDocument = ParamMappingUtil.parseXML(indigoBookingCommitRespXml);
											JXPathContext bookingCommitRespXPRoot = JXPathContext.newContext(indigoBookingCommitResponseDocument);
											xpRoot=bookingCommitRespXPRoot;
											String totalCostBookCommitS = (String) bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");

											// Kept unrounded here and used only for logging from
											// this point on.
											totalFarePricing = Double.parseDouble(totalCostBookCommitS);

											CallLog.info(FILE_NO,logStr+"After BookingCommit totalFarePricing="+totalFarePricing+"  actualTotalfare:"+actualTotalFareShown);

											// The record locator from the commit reply is passed
											// into both of the following request builders.
											String recordLocator = (String) bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");

											CallLog.info(FILE_NO,logStr+"recordLocator:"+recordLocator);

											String indigoRecordLocatorRequestXML="";
											
											if (v4Upgrade) {												
												indigoRecordLocatorRequestXML=indigoUtil.getRecordLocatorRequest_V4(credentials, signature, requestBean,recordLocator);
											}
											else {
												indigoRecordLocatorRequestXML=indigoUtil.getRecordLocatorRequest(credentials, signature, requestBean,recordLocator);
											}

											CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+ "<----------13_RecordLocator REQ---------->");
											CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+ "\n" + indigoRecordLocatorRequestXML);
											CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
											CallLog.logXml(FILE_NO,"13_RecordLocator", indigoRecordLocatorRequestXML,"");
											uri = credentials.get("recordLocator_action");
											//endpoint url is going to be same here
											endpointUrl= bookingEndpointURL;

											String indigoRecordLocatorRespXml = "";

											// Only a non-empty locator request lets the booking
											// read step below run.
											if (indigoRecordLocatorRequestXML != null && !indigoRecordLocatorRequestXML.isEmpty()) {
												CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "	+ endpointUrl+"  uri = "+uri);


												String indigoGetBookingRequestXML="";
												
												if (v4Upgrade) {													
													indigoGetBookingRequestXML=indigoUtil.getBookingRequest_V4(credentials, signature, requestBean,recordLocator);
												}else {
													indigoGetBookingRequestXML=indigoUtil.getBookingRequest(credentials, signature, requestBean,recordLocator);
												}

												CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
												CallLog.info(FILE_NO,logStr+ "<----------14_GetBooking REQ---------->");
												CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
												CallLog.info(FILE_NO,logStr+ "\n" + indigoGetBookingRequestXML);
												CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
												CallLog.logXml(FILE_NO,"14_GetBooking", indigoGetBookingRequestXML,"");
												uri = credentials.get("getBooking_action");
												//endpoint url is going to be same here
												endpointUrl= bookingEndpointURL;

												String indigoGetBookingRespXml = "";

												if (indigoGetBookingRequestXML != null && !indigoGetBookingRequestXML.isEmpty()) {
													CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "	+ endpointUrl+"  uri = "+uri);
													try {
														indigoGetBookingRespXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoGetBookingRequestXML, FILE_NO);

														CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
														CallLog.info(FILE_NO,logStr+ "<----------14_GetBooking RES---------->");
														CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
														CallLog.info(FILE_NO,logStr+ "\n"+ indigoGetBookingRespXml);
														CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
														CallLog.logXml(FILE_NO,"14_GetBookingReply", indigoGetBookingRespXml,"");

													} catch (Exception e) {
														CallLog.error(FILE_NO,logStr+"Exception in indigoGetBookingRespXml: = "+ e);
														CallLog.printStackTrace(FILE_NO, e);
														flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UN_GETBOOKING","Unable to Get Booking.","GetBooking",VENDOR_NAME));
													}

													// The parser is handed the reply even when the
													// booking read failed and left it empty; its return
													// value replaces the result bean, whose onward
													// airline PNR later decides ticketingDone.
													flightBookingResponseBean = indigoUtil.parseGetBookingResponse(requestBean,flightBookingResponseBean, indigoGetBookingRespXml,currencyRate);
												}
											}


										}
									}
								} else {
									flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_SEATSELL","Unable to sell Seat Map.","assignSeatMap",VENDOR_NAME));
								}

							}
							else {
								flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("PRICE_MISMATCH","After Update Passenger Price did't match.","PRICE_MISMATCH",VENDOR_NAME));


							}



						}
					}
				} else {
					// This error goes to the caller's responseBean, not the returned bean, and is
					// reached when the service sell failed or its price gap was one unit or more.
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_MEALBAG","Unable to Sell Meal, Bag or Price after sell did't match","MealOrBagSSRSell",VENDOR_NAME));
				}




			}
		} catch (Exception e) {
			// Any exception in the chain lands here; the faultstring comes from whichever reply
			// was parsed last, the error goes on the caller's responseBean, and the early return
			// skips the logout below.
			CallLog.error(FILE_NO,logStr+"Exception in bookTicket: = "+ e);
			CallLog.printStackTrace(FILE_NO, e);

			String errorMsg = xpRoot != null ? (String) xpRoot.getValue("/Envelope/Body/Fault/faultstring") : null;
			CallLog.error(FILE_NO,logStr+"Exception in getFareConfirm: = "+ errorMsg);

			responseBean.setErrorCode("");
			responseBean.setErrorMessage(errorMsg);
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "BookTicket", VENDOR_NAME));

			flightBookingResponseBean.setTicketingDone(false);
			return flightBookingResponseBean;

		}


		// Reached after every path through the try that does not throw, including a missing
		// signature and a failed price check, so a logout is sent for the session in each of those
		// cases.
		String endSessionRequestXML="";		
		if (v4Upgrade) {
			endSessionRequestXML=indigoUtil.getLogoutRequest_V4(credentials,signature);
		}
		else {
			endSessionRequestXML=indigoUtil.getLogoutRequest(credentials,signature);
		}

		CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
		CallLog.info(FILE_NO,logStr+ "<----------15_Logout REQ---------->");
		CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
		CallLog.info(FILE_NO,logStr+ "\n" + endSessionRequestXML);
		CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
		CallLog.logXml(FILE_NO,"15_Logout", endSessionRequestXML,"");

		// Logout goes to the session endpoint, not the booking one; a failure is only logged and
		// does not change the result.
		endpointUrl = credentials.get(SESSION_END_POINT_URL);
		uri = credentials.get("logout_action");

		String endSessionResponseXml = "";
		soapCommunicator = new SOAPCommunicator();
		if (endSessionRequestXML != null
				&& !endSessionRequestXML.isEmpty()) {
			CallLog.info(FILE_NO,logStr+"sessionEndpointURL = " + endpointUrl
					+ "  uri = " + uri);

			try {

				endSessionResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(
						endpointUrl, uri, endSessionRequestXML,FILE_NO);

				CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
				CallLog.info(FILE_NO,logStr+ "<----------15_Logout RES---------->");
				CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
				CallLog.info(FILE_NO,logStr+ "\n" + endSessionResponseXml);
				CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
				CallLog.logXml(FILE_NO,"15_LogoutReply", endSessionResponseXml,"");

			} catch (Exception e) {
				CallLog.error(FILE_NO,logStr+"Exception in indigoLogoutResponseXml: = "+ e);
				CallLog.printStackTrace(FILE_NO, e);
			}
		}



		//		End Of Booking Process

		boolean ticketingDone = true;

		// ticketingDone starts true and is cleared unless the onward booking carries a non-empty
		// airline PNR; entries in the error list do not affect it.
		if (!(flightBookingResponseBean != null
				&& flightBookingResponseBean.getOnwardFlightBooking() != null
				&& flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR() != null
				&& !flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR().isEmpty())) {
			ticketingDone = false;
		}

		flightBookingResponseBean.setTicketingDone(ticketingDone);

		// Logs the caller's responseBean errors, not the ones collected on the returned bean.
		CallLog.info(FILE_NO,logStr+ "errorlist:"+ (responseBean.getErrorList() != null ? responseBean.getErrorList().toString(): ""));
		return flightBookingResponseBean;
	}




	/**
	 * Opens a fresh session and checks that the chosen fare still holds: logon, sell of the
	 * itinerary, an infant service sell when infants travel, then a comparison of the vendor
	 * TotalCost with the shown fares that sets fareStatus to EQUAL, UP or DOWN. On an unaccepted
	 * change it reprices the itinerary and, when that parse yields a bean, swaps it in with the
	 * signature. A logout is sent only when repricing yields nothing; otherwise the session stays
	 * open for bookTicket. "v4Upgrade" is read before the try, so a missing key throws to the
	 * caller.
	 */
	public FareConfirmResponseBean getFareConfirm(Map<String, String> credentials,FareConfirmRequestBean reqBean, FareConfirmResponseBean responseBean) {
		boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true")?true:false;
		String logStr = CLASS_NAME+"[getFareConfirm]["+VENDOR_NAME+"]";

		Document indigoLoginRespDocument=null;
		JXPathContext xpRoot=null;
		
		try {
			// The response starts with the caller's booking request; later branches set the
			// session signature on it or replace it with a repriced one.
			responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
			double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
			FlightBookingRequestBean requestBean = reqBean.getFlightBookingRequestBean();


			CallLog.info(FILE_NO,logStr+"Old requestBean:"+requestBean.toString());



			//		call login service
			
			String indigoLoginReqXML="";
			
			if (v4Upgrade) {				
				indigoLoginReqXML = indigoUtil.getLogonRequest_V4(credentials);
			}
			else {
				indigoLoginReqXML = indigoUtil.getLogonRequest(credentials);
			}


			CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
			CallLog.info(FILE_NO,logStr+ "<----------6_Sell Logon REQ---------->");
			CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
			CallLog.info(FILE_NO,logStr+ "\n" + indigoLoginReqXML);
			CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
			CallLog.logXml(FILE_NO,"6_SellLogon", indigoLoginReqXML,"");

			// Logon uses the session endpoint and the "logon_action" SOAPAction; a failed call
			// leaves the reply empty and therefore the signature empty.
			String endpointUrl = credentials.get(SESSION_END_POINT_URL);
			String uri = credentials.get("logon_action");

			String indigoLoginResponseXml = "";
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			if (indigoLoginReqXML != null	&& !indigoLoginReqXML.isEmpty()) {
				CallLog.info(FILE_NO,logStr+ "sessionEndpointURL = " + endpointUrl+ "  uri = "+ uri);

				try {
					indigoLoginResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoLoginReqXML, FILE_NO);

					CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "<----------6_Sell Logon RES---------->");
					CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "\n" + indigoLoginResponseXml);
					CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
					CallLog.logXml(FILE_NO,"6_SellLogonReply", indigoLoginResponseXml,"");

				} catch (Exception e) {
					CallLog.error(FILE_NO,logStr+"Exception in indigoLoginResponseXml: = "+ e);
					CallLog.printStackTrace(FILE_NO, e);
				}
			}

			            // The signature stays empty when no reply came and becomes the marker
			            // "Exception" when the reply could not be parsed or read; either value
			            // sends control to the fault branch at the end.
			            String signature = "";
					if (indigoLoginResponseXml != null && !indigoLoginResponseXml.isEmpty()) {
						try {
							indigoLoginRespDocument = ParamMappingUtil.parseXML(indigoLoginResponseXml);							
							xpRoot = JXPathContext.newContext(indigoLoginRespDocument);
							signature = (String) xpRoot
									.getValue("/Envelope/Body/LogonResponse/Signature");

						} catch (Exception e) {
							CallLog.error(FILE_NO,logStr+"Exception :" + e);
							signature = "Exception";
						}


					}
			
			CallLog.info(FILE_NO,logStr+"Signature===============:"+signature);



			if (!signature.equalsIgnoreCase("Exception") && !signature.isEmpty()) {

				double totalFareShown=0.0;
				double actualTotalFareShown =0.0;

					//		call Sell service

					String indigoSellReqXML="";
					
					if (v4Upgrade) {						
						indigoSellReqXML = indigoUtil.getSellRequestData_V4(credentials, signature, requestBean);
					}
					else {
						indigoSellReqXML =	indigoUtil.getSellRequestData(credentials, signature, requestBean);
					}

					CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "<----------7_Sell REQ---------->");
					CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+ "\n" + indigoSellReqXML);
					CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
					CallLog.logXml(FILE_NO,"7_Sell", indigoSellReqXML,"");

					// The sell, the infant service sell and the repricing call all go to the
					// booking endpoint.
					endpointUrl = credentials.get(BOOKING_END_POINT_URL);
					uri = credentials.get("sellRequest_action");

					String indigoSellResponseXml = "";
					soapCommunicator = new SOAPCommunicator();
					if (indigoSellReqXML != null	&& !indigoSellReqXML.isEmpty()) {
						CallLog.info(FILE_NO,logStr+ "sessionEndpointURL = "+ endpointUrl+ "  uri = "+ uri);

						try {
							indigoSellResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoSellReqXML, FILE_NO);

							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "<----------7_Sell RES---------->");
							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "\n" + indigoSellResponseXml);
							CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
							CallLog.logXml(FILE_NO,"7_SellReply", indigoSellResponseXml,"");

						} catch (Exception e) {
							CallLog.error(FILE_NO,logStr+"Exception in indigoSellResponseXml: = "+ e);
							CallLog.printStackTrace(FILE_NO, e);
						}
					}

					// Both stay 0.0 if the sell reply is empty, which later keeps the repricing
					// step from running.
					double priceDifference=0.0;
					double actualPriceDifference=0.0;

					if (indigoSellResponseXml != null && !indigoSellResponseXml.isEmpty()) {

						double totalFarePricing =0.0;
						totalFareShown=0.0;
						actualTotalFareShown =0.0;


						Document indigoSellResponseDocument = ParamMappingUtil.parseXML(indigoSellResponseXml);
						JXPathContext sellXPRoot = JXPathContext.newContext(indigoSellResponseDocument);
						xpRoot=sellXPRoot;
						String indigoTotalPricingS = (String) sellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
						// Unlike bookTicket, these totals are not rounded before comparing; a
						// missing or non-numeric TotalCost throws into the outer catch.
						totalFarePricing = Double.parseDouble(indigoTotalPricingS);
						// totalFareShown is the converted total shown to the user,
						// actualTotalFareShown is base plus tax in vendor currency; the return leg
						// is added to both for a round trip.
						totalFareShown = requestBean.getOnwardFlightOption().getTotalFare();
						actualTotalFareShown = requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare() + requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare();

						if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
							totalFareShown += requestBean.getReturnFlightOption().getTotalFare();
							actualTotalFareShown += requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()+requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare();
						}

						CallLog.info(FILE_NO,logStr+"totalFarePricing=" + totalFarePricing+ "  totalFareShown:" + totalFareShown+ "        ActualTotalFareShown:" + actualTotalFareShown);



						// Infants need a separate service sell; when its reply arrives its
						// TotalCost replaces the sell total, and when it is empty an error is
						// recorded but the comparison still uses the sell total.
						if (requestBean.getNoOfInfants() > 0) {
							String indigoSSRSellReqXML ="";
							
							if (v4Upgrade) {								
								indigoSSRSellReqXML =indigoUtil.getSSRSellRequestData_V4(credentials,signature, requestBean);
							}else {
								indigoSSRSellReqXML =indigoUtil.getSSRSellRequestData(credentials,signature, requestBean);
							}

							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "<----------8_0_SSRSell REQ---------->");
							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "\n" + indigoSSRSellReqXML);
							CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
							CallLog.logXml(FILE_NO,"8_0_SSRSell", indigoSSRSellReqXML,"");

							endpointUrl = credentials.get(BOOKING_END_POINT_URL);
							uri = credentials.get("sellRequest_action");

							String indigoSSRSellResponseXml = "";

							if (indigoSSRSellReqXML != null	&& !indigoSSRSellReqXML.isEmpty()) {
								CallLog.info(FILE_NO,logStr+ "sessionEndpointURL = "	+ endpointUrl + "  uri = " + uri);

								try {
									indigoSSRSellResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoSSRSellReqXML, FILE_NO);

									CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "<----------8_0_SSRSell RES---------->");
									CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "\n" + indigoSSRSellResponseXml);
									CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
									CallLog.logXml(FILE_NO,"8_0_SSRSellReply", indigoSSRSellResponseXml,"");
								} catch (Exception e) {
									CallLog.error(FILE_NO,logStr+"Exception in indigoSSRSellResponseXml: = "+ e);
									CallLog.printStackTrace(FILE_NO, e);
								}

								if (indigoSSRSellResponseXml != null && !indigoSSRSellResponseXml.isEmpty()) {
									Document indigoSSRSellResponseDocument = ParamMappingUtil.parseXML(indigoSSRSellResponseXml);
									JXPathContext ssrSellXPRoot = JXPathContext.newContext(indigoSSRSellResponseDocument);
									xpRoot=ssrSellXPRoot;
									String ssrSellTotalPricingS = (String) ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
									totalFarePricing = Double.parseDouble(ssrSellTotalPricingS);
									CallLog.info(FILE_NO,logStr+"After SSR Sell totalFarePricing="+ totalFarePricing+ "  totalFareShown:" + totalFareShown+ "      actualTotalFareShown:" + actualTotalFareShown);

								}else {
									responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
									responseBean.setErrorMessage("SSRSell  Response Is Empty OR Not Received, Please Try Again.");
									responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "SSRSell", VENDOR_NAME));
								}
							}
						}

						// currentPrice is the vendor total converted with currencyRate and
						// oldPrice the shown total; priceDifference is their gap in converted
						// currency, actualPriceDifference the gap in vendor currency against base
						// plus tax.
						responseBean.setCurrentPrice(totalFarePricing*currencyRate);

						responseBean.setOldPrice(totalFareShown);
						priceDifference = responseBean.getCurrentPrice()- responseBean.getOldPrice();
						actualPriceDifference = totalFarePricing - actualTotalFareShown;

						CallLog.info(FILE_NO,logStr+"priceDifference=" + priceDifference+ "          actualPriceDifference="+ actualPriceDifference);

						// The check uses the absolute difference, so only a vendor-side change
						// under one unit either way counts as EQUAL. Example: −40.00 is out of
						// tolerance. UP or DOWN is reached when the vendor moved by 1 or more.
						if (priceDifference == 0.0 || actualPriceDifference == 0.0 || (Math.abs(actualPriceDifference)<1.0)) {
							CallLog.info(FILE_NO,logStr+"***************************** Fare is OK........");
							responseBean.setErrorCode("OK");
							responseBean.setErrorMessage("");
							responseBean.setFareStatus("EQUAL");
							responseBean.setPriceDiffernce(priceDifference);
							responseBean.getFlightBookingRequestBean().setIndigoSession(signature);
						}											
						
						else {
							// DOWN is reached when the converted price fell and the
							// vendor-currency difference is at least 1 either way.
							if (priceDifference > 0 &&  actualPriceDifference!= 0) { //price increase
								CallLog.info(FILE_NO,logStr+"***************************** Fare(UP) is not OK........");

								responseBean.setErrorCode("ERRFARE_MISMATCH01");
								responseBean.setErrorMessage("Selectd Fare has been changed from [" + requestBean.getOnwardFlightOption().getTotalFare() + "]" + " to [" + totalFarePricing + "]");
								responseBean.setPriceDiffernce(priceDifference);
								responseBean.setFareStatus("UP");

							} else if (priceDifference < 0 && actualPriceDifference != 0.0) { //price decrease
								CallLog.info(FILE_NO,logStr+"\n***************************** Fare(DOWN) is not OK........");

								responseBean.setErrorCode("ERRFARE_MISMATCH02");
								responseBean.setErrorMessage("Selectd Fare has been changed from [" + requestBean.getOnwardFlightOption().getTotalFare() + "]" + " to [" + totalFarePricing + "]");
								responseBean.setFareStatus("DOWN");
								responseBean.setPriceDiffernce(priceDifference);
							}
						}

					}
					else {
						CallLog.info(FILE_NO,logStr+"Problem in SellRequestData");
						// Two entries are added and the second overwrites the error code, so the
						// code read below is ERROR_BLANK_EPTY_000; with priceDifference still 0.0
						// no repricing follows.
						responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
						responseBean.setErrorMessage("SellRequestData  SEAT or FARE may not be available, Please Try Again.");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "SellRequestData", VENDOR_NAME));

						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("SellRequestData  Response Is Empty OR Not Received, Please Try Again.");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "SellRequestData", VENDOR_NAME));
					}

					// Repricing runs only for a non-zero converted change that was not accepted as
					// EQUAL.
					if (priceDifference != 0.0 && !responseBean.getErrorCode().equalsIgnoreCase("OK")) {

						boolean fareConfRespDone=true;
						String priceItineraryFareConfirmResponseXml="";
						String priceItineraryReqFareConfirm="";
						
						if (v4Upgrade) {							
							priceItineraryReqFareConfirm = indigoUtil.getItineraryTaxDataFareConfirmOneway_V4(requestBean,signature, credentials);
						}
						else {
							priceItineraryReqFareConfirm = indigoUtil.getItineraryTaxDataFareConfirmOneway(requestBean,signature, credentials);
						}

							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "<----------7.5_priceItineraryReqFareConfirm REQ---------->");
							CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+ "\n" + priceItineraryReqFareConfirm);
							CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
							CallLog.logXml(FILE_NO,"7.5_priceItineraryReqFareConfirm", priceItineraryReqFareConfirm,"");

							endpointUrl = credentials.get(BOOKING_END_POINT_URL);
							uri = credentials.get("priceItinerary_action");

							soapCommunicator = new SOAPCommunicator();
							if (indigoSellReqXML != null	&& !indigoSellReqXML.isEmpty()) {
								CallLog.info(FILE_NO,logStr+ "sessionEndpointURL = "+ endpointUrl+ "  uri = "+ uri);

								try {
									priceItineraryFareConfirmResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,priceItineraryReqFareConfirm, FILE_NO);

									CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "<----------7.5_priceItineraryReqFareConfirm RES---------->");
									CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+ "\n" + priceItineraryFareConfirmResponseXml);
									CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
									CallLog.logXml(FILE_NO,"7.5_priceItineraryReqFareConfirmReply", priceItineraryFareConfirmResponseXml, "");

								} catch (Exception e) {
									CallLog.error(FILE_NO,logStr+"Exception in priceItineraryReqFareConfirm: = "+ e);
									CallLog.printStackTrace(FILE_NO, e);
									// A failed repricing call leaves the repriced bean null, which
									// leads to the logout below.
									fareConfRespDone=false;
								}
							}

							FlightBookingRequestBean flightBookingRequestBean=null;
							
							if (fareConfRespDone) {
								// A non-null bean from the repricing parse replaces the response's
								// request bean and receives the signature, so a later booking can
								// run in this session.
								flightBookingRequestBean=indigoUtil.parseFlightFare_FareConfirm(priceItineraryFareConfirmResponseXml, requestBean,currencyRate);
								if (flightBookingRequestBean != null) {
									responseBean.setFlightBookingRequestBean(flightBookingRequestBean);
									responseBean.getFlightBookingRequestBean().setIndigoSession(signature);
									CallLog.info(FILE_NO,logStr+ "New responseBean:"+ responseBean.toString());
								}
							}



							// Within this block the first half is always true, since the error
							// code is not "OK" and priceDifference is non-zero; logout therefore
							// happens exactly when repricing gave no bean.
							if (!((priceDifference == 0.0 || responseBean.getErrorCode().equalsIgnoreCase("OK")) )	 &&  flightBookingRequestBean == null) {									

								String indigoLogoutReqXML="";			
								if (v4Upgrade) {
									indigoLogoutReqXML = indigoUtil.getLogoutRequest_V4(credentials, signature);
								}
								else {
									indigoLogoutReqXML = indigoUtil.getLogoutRequest(credentials, signature);
								}

								CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
								CallLog.info(FILE_NO,logStr+ "<----------9_Logout REQ---------->");
								CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
								CallLog.info(FILE_NO,logStr+ "\n" + indigoLogoutReqXML);
								CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
								CallLog.logXml(FILE_NO,"9_Logout", indigoLogoutReqXML,"");

								// Logout uses the session endpoint; its reply is only logged.
								endpointUrl = credentials.get(SESSION_END_POINT_URL);
								uri = credentials.get("logout_action");

								String indigoLogoutResponseXml = "";
								soapCommunicator = new SOAPCommunicator();
								if (indigoLogoutReqXML != null && !indigoLogoutReqXML.isEmpty()) {
									CallLog.info(FILE_NO,logStr+"sessionEndpointURL = " + endpointUrl+ "  uri = "+ uri);

									try {
										indigoLogoutResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoLogoutReqXML, FILE_NO);

										CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+ "<----------9_Logout RES---------->");
										CallLog.info(FILE_NO,logStr+ "<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+ "\n" + indigoLogoutResponseXml);
										CallLog.info(FILE_NO,logStr+ "------------------------------------------------------------");
										CallLog.logXml(FILE_NO,"9_LogoutReply", indigoLogoutResponseXml,"");

									} catch (Exception e) {
										CallLog.error(FILE_NO,logStr+"Exception in indigoLogoutResponseXml: = "+ e);
										CallLog.printStackTrace(FILE_NO, e);
									}
								}
							}






					}

					// Returns with the session still open on every path except the logout just
					// above.
					return responseBean;

			} else {
				// Reached when logon gave no usable signature; the message is the logon reply's
				// faultstring when one was parsed, else null, and the error code is set empty.
				String errorMsg = xpRoot != null ? (String) xpRoot
						.getValue("/Envelope/Body/Fault/faultstring") : null;
				CallLog.error(FILE_NO,logStr+"Exception in getFareConfirm: = "
						+ errorMsg);

				responseBean.setErrorCode("");
				responseBean.setErrorMessage(errorMsg);
				responseBean.getErrorList().addAll(
						FlightUtil.createErrorCodeList(
								responseBean.getErrorCode(),
								responseBean.getErrorMessage(),
								"getFareConfirm", VENDOR_NAME));
			}



		} catch (Exception e) {

			// xpRoot is the last reply parsed, logon, sell or infant service sell, so the
			// faultstring may come from any of them.
			String errorMsg = xpRoot != null ? (String) xpRoot
					.getValue("/Envelope/Body/Fault/faultstring") : null;
			CallLog.error(FILE_NO,logStr+"Exception in getFareConfirm: = "
					+ errorMsg);
			CallLog.printStackTrace(FILE_NO, e);

			responseBean.setErrorCode("");
			responseBean.setErrorMessage(errorMsg);
			responseBean.getErrorList().addAll(
					FlightUtil.createErrorCodeList(
							responseBean.getErrorCode(),
							responseBean.getErrorMessage(), "getFareConfirm",
							VENDOR_NAME));
		}


		return responseBean;
	}







	/**
	 * Runs a search in its own session: logon, one availability request covering a one-way or
	 * round trip, parsing into flightSearchResBean, then logout. Exceptions are logged and
	 * whatever the bean holds is returned. A trip type other than OneWay or RoundTrip, ignoring
	 * case, sends no availability request but still logs out.
	 */
	public FlightSearchResponseBean getAvailabilityResponse(
			Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean,
			FlightSearchResponseBean flightSearchResBean) {

		final String tripType = flightSearchRequestBean.getTripType();
		// Read before the try block, so a missing "v4Upgrade" key throws to the caller.
		final boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true")?true:false;
		Document indigoSearchRespDocument = null;
		String log = "[IndigoWSUtil]>>getAvailabilityResponse[" + tripType + "]::";
		String endpointUrl = "";
		String uri = "";
		boolean svct=false;

		try {
			if (flightSearchRequestBean.getTripType().equalsIgnoreCase("International")
					|| "_SXR_IXJ_BKK_DXB_MCT_SIN_KTM_".contains(flightSearchRequestBean.getOrigin())
					|| "_SXR_IXJ_BKK_DXB_MCT_SIN_KTM_".contains(flightSearchRequestBean.getDestination())) {
				svct=true;
			}

			// Login service Invoke
			String indigoLoginReqXML="";
			if (v4Upgrade) {
				indigoLoginReqXML = indigoUtil.getLogonRequest_V4(credentials);
			}
			else {
				indigoLoginReqXML = indigoUtil.getLogonRequest(credentials);
			}

			CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
			CallLog.info(FILE_NO, log + "<----------1_Logon_V4 REQ---------->");
			CallLog.logXml(FILE_NO, "1_Logon_V4", indigoLoginReqXML, "");

			endpointUrl = credentials.get(SESSION_END_POINT_URL);

			uri = credentials.get("logon_action");

			String indigoLoginResponseXml = "";
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();

			if (indigoLoginReqXML != null
					&& !indigoLoginReqXML.isEmpty()) {

				CallLog.info(FILE_NO, log + "sessionEndpointURL = " + endpointUrl + "  uri = "	+ uri);

				try {
					// The round-trip time of the logon call goes to log channel 100 together with
					// origin, destination and trip type.
					final Long startTime = System.currentTimeMillis();
					indigoLoginResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, uri,indigoLoginReqXML, FILE_NO);
					final Long endTime = System.currentTimeMillis();
					final Long timeTaken = endTime - startTime;
					CallLog.info(100, "[INDIGO][SecurityToken][" + flightSearchRequestBean.getOrigin() + " To "
							+ flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType() + "]Service>>" + timeTaken);

					CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
					CallLog.info(FILE_NO, log + "<----------1_Logon_V4 RES---------->");
					CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
					CallLog.info(FILE_NO, log + "------------------------------------------------------------");
					CallLog.logXml(FILE_NO, "1_Logon_V4Reply", indigoLoginResponseXml, "");

				} catch (Exception e) {


					// Sets the current thread's interrupt flag, which stays set after this method
					// returns unless later code clears it; the inner catch repeats the call if the
					// first attempt throws.
					try {
						Thread.currentThread().interrupt();
					}catch(Exception ex) {
						CallLog.info(FILE_NO, "inside Indigo getAvailabilityResponse thread Interuppted");
						Thread.currentThread().interrupt();
					}

					CallLog.error(FILE_NO, log	+ "Exception in indigoLoginResponseXml: = " + e);
					CallLog.printStackTrace(FILE_NO, e);
				}
			}

			String signature = "";
			Document indigoLoginRespDocument = null;

			// The signature comes from LogonResponse; a parse or read failure sets the marker
			// "Exception" and an empty reply leaves it empty, either of which skips both
			// availability and logout.
			if (indigoLoginResponseXml != null && !indigoLoginResponseXml.isEmpty()) {
				try {
					indigoLoginRespDocument = ParamMappingUtil.parseXML(indigoLoginResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(indigoLoginRespDocument);
					signature = (String) xpRoot.getValue("/Envelope/Body/LogonResponse/Signature");

				} catch (Exception e) {
					CallLog.error(FILE_NO, log + "Exception :" + e);
					signature = "Exception";
				}
			}

			CallLog.info(FILE_NO, log + "Signature:" + signature);

			if (!signature.equalsIgnoreCase("Exception")
					&& !signature.isEmpty()) {

				// GetAvailability Service calling

				String indigoAvailRequestXML="";

				// OneWay and RoundTrip, ignoring case, pick different builders; any other value
				// leaves the request empty.
				if (tripType != null && tripType.equalsIgnoreCase("OneWay")) {
					if (v4Upgrade) {					
						indigoAvailRequestXML = indigoUtil.prepareAvailabilityRequest_V4(credentials,flightSearchRequestBean, tripType, signature);
					}else {
						indigoAvailRequestXML = indigoUtil.prepareAvailabilityRequest(credentials,flightSearchRequestBean, tripType, signature);						
					}
				}
				else if (tripType != null && tripType.equalsIgnoreCase("RoundTrip")) {					
					if (v4Upgrade) {						
						indigoAvailRequestXML = indigoUtil.prepareAvailabilityRequestForRoundTrip_V4(credentials,flightSearchRequestBean, tripType, signature);
					}else {
						indigoAvailRequestXML = indigoUtil.prepareAvailabilityRequestForRoundTrip(credentials,flightSearchRequestBean, tripType, signature);						
					}
				}

				CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log + "<----------2_GetAvailability REQ---------->");
				CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log + "------------------------------------------------------------");
				CallLog.logXml(FILE_NO, "2_GetAvailability", indigoAvailRequestXML, "");


				// Availability goes to the booking endpoint; uri is reassigned only when there is
				// a request to send.
				endpointUrl = credentials.get(BOOKING_END_POINT_URL);
				String indigoAvailResponseXml = "";

				if (indigoAvailRequestXML != null && !indigoAvailRequestXML.isEmpty()) {

					uri = credentials.get("availability_action");
					CallLog.info(FILE_NO, log + "URL = " + endpointUrl + "  uri = " + uri);

					try {
						long startTime = System.currentTimeMillis();
						// Uses invokeHTTPWebService without a log channel, as the logout below
						// does.
						indigoAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, uri, indigoAvailRequestXML);
						long endTime = System.currentTimeMillis();
						long timeTaken = endTime - startTime;
						CallLog.info(100,"[INDIGO][Availability][" + flightSearchRequestBean.getOrigin() + " To "+ flightSearchRequestBean.getDestination()+ "][" + flightSearchRequestBean.getTripType() + "]Service>>" + timeTaken);

						CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
						CallLog.info(FILE_NO, log + "<----------2_GetAvailability RES---------->");
						CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
						CallLog.info(FILE_NO, log + "------------------------------------------------------------");
						CallLog.logXml(FILE_NO, "2_GetAvailabilityReply", indigoAvailResponseXml, "");

					} catch (Exception e) {

						try {
							Thread.currentThread().interrupt();
						}catch(Exception ex) {
							CallLog.info(FILE_NO, ">>>>>>>>>> inside Indigo getAvailabilityResponse thread Interuppted");
							Thread.currentThread().interrupt();
						}
						CallLog.error(FILE_NO, log + "Exception in GetAvailabilityReply: = " + e);
						CallLog.printStackTrace(FILE_NO, e);

					}

				}


				//			Parsing Response

				if (indigoAvailResponseXml != null && !indigoAvailResponseXml.isEmpty()) {

					Long startTime = System.currentTimeMillis();
					// The time logged below on channel 100 covers parsing only, not the service
					// call.
					indigoSearchRespDocument = ParamMappingUtil.parseXML(indigoAvailResponseXml);


					if (tripType != null && tripType.equalsIgnoreCase("OneWay")){
						// The parser is called with 1 for a one-way search and with 1 and then 2
						// for a round trip, each call receiving the bean returned by the previous
						// one.
						flightSearchResBean = indigoUtil.parseAvailabiltyResponseNewApproch_Final(flightSearchResBean, indigoSearchRespDocument, flightSearchRequestBean, tripType, credentials,signature,1);
						}


					if (tripType != null && tripType.equalsIgnoreCase("RoundTrip")){
						flightSearchResBean = indigoUtil.parseAvailabiltyResponseNewApproch_Final(flightSearchResBean, indigoSearchRespDocument, flightSearchRequestBean, tripType, credentials,signature,1);
						flightSearchResBean = indigoUtil.parseAvailabiltyResponseNewApproch_Final(flightSearchResBean, indigoSearchRespDocument, flightSearchRequestBean, tripType, credentials,signature,2);
						// FlightUtil.getClubRoundTripJourney then processes the round-trip bean
						// with the code "6E", and its result replaces the bean.
						flightSearchResBean = FlightUtil.getClubRoundTripJourney(
								flightSearchResBean,"6E",FILE_NO);
					}
                    Long endTime = System.currentTimeMillis();
                    Long timeTaken = endTime - startTime;
                    CallLog.info(100,"[INDIGO][" + flightSearchRequestBean.getOrigin() + " To "+ flightSearchRequestBean.getDestination()+ "][" + flightSearchRequestBean.getTripType() + "]Parsing>>" + timeTaken);
				}
				else
				{
					// An empty availability reply also sets the interrupt flag; the logout still
					// follows.
					try {
						Thread.currentThread().interrupt();
						}catch(Exception ex) {
							CallLog.info(FILE_NO, ">>>>>>>>>> inside Indigo getAvailabilityResponse thread Interuppted");
							Thread.currentThread().interrupt();
						}

				}

				// Logout is sent whenever a signature was obtained, whether or not availability
				// succeeded.
				String indigoLogoutReqXML="";				
				if (v4Upgrade) {					
					indigoLogoutReqXML = indigoUtil.getLogoutRequest_V4(credentials, signature);					
				}else {
					indigoLogoutReqXML = indigoUtil.getLogoutRequest(credentials, signature);					
				}

				CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log + "<----------5_Logout REQ---------->");
				CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log+ "------------------------------------------------------------");
				CallLog.logXml(FILE_NO, "5_Logout", indigoLogoutReqXML, "");

				endpointUrl = credentials.get(SESSION_END_POINT_URL);
				uri = credentials.get("logout_action");

				String indigoLogoutResponseXml = "";
				soapCommunicator = new SOAPCommunicator();

				if (indigoLogoutReqXML != null && !indigoLogoutReqXML.isEmpty()) {
					CallLog.info(FILE_NO, log + "sessionEndpointURL = " + endpointUrl + "  uri = " + uri);

					try {
						long startTime = System.currentTimeMillis();
						indigoLogoutResponseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, uri, indigoLogoutReqXML);
						long endTime = System.currentTimeMillis();
	            		long timeTaken = endTime - startTime;
	            		CallLog.info(100, "[INDIGO][LogOut][" + flightSearchRequestBean.getOrigin() + " To " + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType() + "]Service>>" + timeTaken);

						CallLog.info(FILE_NO, log+ "<------------------------------------------------------------>");
						CallLog.info(FILE_NO, log + "<----------5_Logout RES---------->");
						CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
						CallLog.info(FILE_NO, log + "------------------------------------------------------------");
						CallLog.logXml(FILE_NO, "5_LogoutReply", indigoLogoutResponseXml, "");

					} catch (Exception e) {
						CallLog.error(FILE_NO, log+ "Exception in indigoLogoutResponseXml: = "	+ e);
						CallLog.printStackTrace(FILE_NO, e);
					}
				}

			}
		} catch (Exception ex) {
			CallLog.error(FILE_NO, log + "Exception in first Try Block = "
					+ ex);
			CallLog.printStackTrace(FILE_NO, ex);
		}

		return flightSearchResBean;
	}
	
	
	
	
	/**
	 * Quotes services and seats for a booking in an existing session named by requestBean's
	 * signature: one service availability call, then one seat availability call per onward leg
	 * and, for a round trip, per return leg, each parsed into responseBean. No session is opened
	 * or closed here. A missing signature adds an error and makes no calls; a thrown exception
	 * adds a generic error and returns the bean as it stands.
	 */
	public RetrieveServiceQuotesResponseBean getSSRAvailabilityForBooking(
			Map<String, String> indigoCredentials,
			RetrieveServiceQuotesRequestBean requestBean,
			RetrieveServiceQuotesResponseBean responseBean) {
		
		String logStr = CLASS_NAME+"[getSSRAvailabilityForBooking]["+VENDOR_NAME+"]";

		
		try {
			
			// A missing or non-numeric currencyRate throws into the catch before any call is made.
			double currencyRate = Double.parseDouble(indigoCredentials.get("currencyRate"));


			CallLog.info(FILE_NO,logStr+"BookingRequestBean:"+requestBean);

			CallLog.info(FILE_NO,logStr+"Signature:"+requestBean.getSignature());

//			Call SSRAvailabilityForBookingRequest

			if (requestBean.getSignature()!=null && !requestBean.getSignature().isEmpty()) {

				// The helper returns the reply XML, which is parsed into responseBean only when
				// non-empty; an empty result adds no error.
				String ssrAvailabilityForBookingResponseXML = indigoUtil.getSSRAvailabilityForBookingRequestResult(indigoCredentials, requestBean);

				if (ssrAvailabilityForBookingResponseXML != null && !ssrAvailabilityForBookingResponseXML.isEmpty()) { //Response Received Or Not Check

					indigoUtil.parseSSRAvailabilityForBookingResponse(ssrAvailabilityForBookingResponseXML, requestBean, responseBean,currencyRate);

				}

				String seatAvailabilityResponseXml=null;
				
				// Trip type is matched exactly, case included, against the enum names, unlike the
				// ignore-case checks elsewhere; any other value skips the seat quotes.
				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())) {

					for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(i);

						// Each leg gets its own request; the parser receives the bean from the
						// previous leg and its result is passed to the next, with true marking
						// onward legs.
						seatAvailabilityResponseXml = getSeatAvailabilityRequestResult(indigoCredentials,flightLeg, requestBean);

						responseBean=indigoUtil.parseSeatAvailabilityForBookingResponse(seatAvailabilityResponseXml,requestBean, responseBean,true,currencyRate);
					}

					CallLog.info(104,logStr+"Seat responseBean:=="+responseBean.getOnwardSeatServiceList().toString());
				}

				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())) {


					for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(i);

						 seatAvailabilityResponseXml = getSeatAvailabilityRequestResult(indigoCredentials, flightLeg, requestBean);

						responseBean=indigoUtil.parseSeatAvailabilityForBookingResponse(seatAvailabilityResponseXml,requestBean, responseBean,true,currencyRate);
					}


					for (int i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLegRet = requestBean.getReturnFlightOption().getFlightlegs().get(i);
						String seatAvailabilityResponseReturnXml = getSeatAvailabilityRequestResult(indigoCredentials,flightLegRet, requestBean);
						// false marks return legs for the parser; the bean keeps passing from one
						// call to the next.
						responseBean = indigoUtil.parseSeatAvailabilityForBookingResponse(seatAvailabilityResponseReturnXml,requestBean, responseBean,false,currencyRate);
					}

					
					CallLog.error(104,logStr+"Seat responseBean:=="+responseBean.toString());

					return responseBean;
				}
			}else {
				// With no signature no call is made and only this error entry is added.
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("ERROR_BLANK_EPTY_000","SSRAvailabilityForBooking  Response Is Empty OR Not Received, Please Try Again.","SSRAvailabilityForBooking","SPICE"));
			}		

			return responseBean;
		} catch (Exception e) {
			CallLog.error(FILE_NO,logStr+"Exception in getFareConfirm: = "+ e);
			CallLog.printStackTrace(FILE_NO, e);

			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("ERROR_NPE000","Sorry !! There Are Some Technical Problem, Please Try Again.","SSRAvailabilityForBooking","SPICE"));

			return responseBean;

		}
	}
	
	/**
	 * Fetches a seat map for one leg of a booking request and returns the raw reply. The request
	 * comes from the booking variant of the seat builder, which is not given the credentials, and
	 * is sent via invokeWebService to the booking endpoint with the
	 * "GetSeatAvailabilityRequest_action" SOAPAction. It returns an empty string when the builder
	 * gives nothing or the call throws; the failure is only logged.
	 */
	public String getSeatAvailabilityRequestResultBooking(Map<String, String> credentials, FlightLegs flightLeg,FlightBookingRequestBean requestBean) {
		String logStr = CLASS_NAME+"[getSeatAvailabilityRequestResult]";
		String responseXML = "";
		String uri = "";
		String endpointUrl = "";
		String requestXML = indigoUtil.prepareSeatAvailabilityRequestBooking(flightLeg, requestBean);
		CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
		CallLog.info(FILE_NO,logStr+ "<------6.2.SeatAvailabilityRequest REQ------->");
		CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
		CallLog.info(FILE_NO,logStr+ "--------------------------------------------");
		CallLog.logXml(FILE_NO,"6.2.SeatAvailabilityRequest", requestXML,"");

		if (requestXML != null && !requestXML.isEmpty()) {
			endpointUrl = credentials.get("booking_endpoint_URL");
			uri = credentials.get("GetSeatAvailabilityRequest_action");
			CallLog.info(FILE_NO,logStr+"endpointUrl = " + endpointUrl + "  soapActionUri = "+ uri);

			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			try {
				responseXML = soapCommunicator.invokeWebService(endpointUrl, uri, requestXML);
				CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
				CallLog.info(FILE_NO,logStr+ "<------6.2.SeatAvailabilityRequest RES------->");
				CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
				CallLog.info(FILE_NO,logStr+ "--------------------------------------------");
				CallLog.logXml(FILE_NO,"6.2.SeatAvailabilityRequestReply", responseXML,"");

			} catch (Exception e) {
				CallLog.error(FILE_NO,logStr+"Exception Inside Menthod-"+ e.getMessage());
				CallLog.printStackTrace(FILE_NO, e);
			}
		}

		return responseXML;
	}
	
	
	/**
	 * Same as getSeatAvailabilityRequestResultBooking but for a quotes request, whose builder does
	 * receive the credentials; getSSRAvailabilityForBooking calls it once per leg and passes even
	 * an empty result on to the seat parser.
	 */
	public String getSeatAvailabilityRequestResult(Map<String, String> credentials, FlightLegs flightLeg,RetrieveServiceQuotesRequestBean requestBean) {
		String logStr = CLASS_NAME+"[getSeatAvailabilityRequestResult]";
		String responseXML = "";
		String uri = "";
		String endpointUrl = "";
		String requestXML = indigoUtil.prepareSeatAvailabilityRequest(flightLeg, requestBean,credentials);
		CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
		CallLog.info(FILE_NO,logStr+ "<------6.2.SeatAvailabilityRequest REQ------->");
		CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
		CallLog.info(FILE_NO,logStr+ "--------------------------------------------");
		CallLog.logXml(FILE_NO,"6.2.SeatAvailabilityRequest", requestXML,"");

		if (requestXML != null && !requestXML.isEmpty()) {
			// The endpoint key is written as a literal that matches BOOKING_END_POINT_URL.
			endpointUrl = credentials.get("booking_endpoint_URL");
			uri = credentials.get("GetSeatAvailabilityRequest_action");
			CallLog.info(FILE_NO,logStr+"endpointUrl = " + endpointUrl + "  soapActionUri = "+ uri);

			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			try {
				responseXML = soapCommunicator.invokeWebService(endpointUrl, uri, requestXML);
				CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
				CallLog.info(FILE_NO,logStr+ "<------6.2.SeatAvailabilityRequest RES------->");
				CallLog.info(FILE_NO,logStr+ "<-------------------------------------------->");
				CallLog.info(FILE_NO,logStr+ "--------------------------------------------");
				CallLog.logXml(FILE_NO,"6.2.SeatAvailabilityRequestReply", responseXML,"");

			} catch (Exception e) {
				CallLog.error(FILE_NO,logStr+"Exception Inside Menthod-"+ e.getMessage());
				CallLog.printStackTrace(FILE_NO, e);
			}
		}

		return responseXML;
	}
	

}
