package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

public class SpiceWSUtil implements Runnable {
		
	public FlightBookingResponseBean bookTicket(Map<String, String> credentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String strLogPrefix = "[SpiceWSUtil][bookTicket][Spice]";
		FlightBookingResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		SOAPCommunicator wsCommunicator = new SOAPCommunicator();
		String signature = requestBean.getSignature();
		
		// the session signature grants access, so only its presence is logged
		CallLog.info(2, strLogPrefix + "Signature:" + (signature != null && !signature.isEmpty() ? "****" : signature));
		
		String uri = "";
		String endPointURL = credentials.get("Booking_URL"); 
		JXPathContext fullContext = null;
		double priceDiffBooking = 0.0d;
		try {

			NumberFormat newFormat = new DecimalFormat("0.00");
			// A missing or non-numeric currencyRate throws before any airline call is made. The
			// outer catch then records the failure and logout still runs.
			double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
			
			// The literal "Exception" signature stands for a failed login upstream, so no booking
			// calls are made. A null signature throws here, and the outer catch turns that into a
			// failed booking. Logout is still attempted afterwards.
			if(!signature.equalsIgnoreCase("Exception")
					&& !signature.isEmpty()){ 				
				
				double totalSelectedSSRValue = 0d;
				boolean isMealOrBagSell = true;
				boolean okForBooking =  true;
				double totalSSRAmount = 0d;
				boolean isMealAndBagSSRRequired = isSpecialServiceRequestRequired(requestBean);
				
				
				if (isMealAndBagSSRRequired) {

					StringBuilder totalSSRValueS= new StringBuilder();
					String spiceMealOrBagSSRSellRequestXML  = prepareIndigoSpecialSSRSellRequest(requestBean,totalSSRValueS,credentials);
					CallLog.info(2, strLogPrefix + "totalSSRValueS::"+totalSSRValueS.toString());
					// The request builder writes the total selected SSR value into this builder,
					// and it must hold a parseable number. An empty builder throws
					// NumberFormatException.
					totalSelectedSSRValue = Double.parseDouble(newFormat.format(Double.parseDouble(totalSSRValueS.toString())));
					CallLog.info(2, strLogPrefix + "<------------------------------------------>");
					CallLog.info(2, strLogPrefix + "<---8_2.MealOrBagSSRSellRequest REQ-------->");
					CallLog.info(2, strLogPrefix + "<------------------------------------------>");
					CallLog.info(2, strLogPrefix + "<---------------------------------------->");
					
					CallLog.logXml(2, "8_2_SSRSellRequest",spiceMealOrBagSSRSellRequestXML,"");

					uri = (String) credentials.get("SellRequest_URI");
					String spiceMealOrBagSSRSellResponseXML = "";
					CallLog.info(2, strLogPrefix
							+ "bookingEndpointURL = " + endPointURL
							+ "  soapActionUri = " + uri);
					try {
						spiceMealOrBagSSRSellResponseXML = wsCommunicator
								.invokeHTTPWebServiceWithError(endPointURL, uri, spiceMealOrBagSSRSellRequestXML,
										2);
						CallLog.info(2, strLogPrefix + "<------------------------------------------>");
						CallLog.info(2, strLogPrefix + "<---8_2.MealOrBagSSRSellRequest RES-------->");
						CallLog.info(2, strLogPrefix + "<------------------------------------------>");
						CallLog.info(2, strLogPrefix + "<---------------------------------------->");
						
						CallLog.logXml(2, "8_2_SSRSellRequestReply",spiceMealOrBagSSRSellResponseXML,"");
						
					// When Meal/Bag/Extra serive related error comes the exception occurs //
					} catch (Exception e) {
						CallLog.error(2, strLogPrefix
								+ "Exception in SSRSellRequestReply: = " + e);
						CallLog.printStackTrace(2, e);
						isMealOrBagSell = false;
						flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_MEALBAG", "Unable to Sell Meal Or Bag",
								"MealOrBagSSRSell", "SpiceJet"));
					}
					
														
					double totalFarePricing = 0d;
					double actualTotalFare = 0d;
					// An empty response, from either a thrown call or an empty reply, leaves
					// totalFarePricing at 0. This is recorded as a failed meal or bag sale and
					// blocks the passenger update.
					if (spiceMealOrBagSSRSellResponseXML != null
							&& !spiceMealOrBagSSRSellResponseXML.isEmpty()) {

						Document spiceSSRSellResponseDocument = ParamMappingUtil.parseXML(spiceMealOrBagSSRSellResponseXML);
						JXPathContext spiceSSRSellResponseXPRoot = JXPathContext
								.newContext(spiceSSRSellResponseDocument);
						fullContext = spiceSSRSellResponseXPRoot;
						totalFarePricing = Double.parseDouble(newFormat.format(Double.parseDouble((String) spiceSSRSellResponseXPRoot
								.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"))));
						// Rounding to two places makes this fare sum comparable with the rounded
						// TotalCost. For a round trip the return leg is rounded on its own and
						// then added.
						actualTotalFare = Double.parseDouble(newFormat.format(requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()
								+ requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()));
						if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
							actualTotalFare += Double.parseDouble(newFormat.format(requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()
									+ requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare()));
						
						}
						CallLog.info(2, strLogPrefix
								+ "After SSR Sell totalFarePricing="
								+ totalFarePricing + "     Actual Total Fare:"
										+ actualTotalFare + "    requestBean.getOnwardFlightOption().getTotalFare():"+ requestBean.getOnwardFlightOption().getTotalFare());
					}else{
						CallLog.info(2, strLogPrefix
								+ " SSR Sell Response Not Found Or SSR not added properly");
						isMealOrBagSell = false;
						flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_MEALBAG", "Unable to Sell Meal Or Bag",
								"MealOrBagSSRSell", "SpiceJet"));
					}
					
					
					// actAvlAmt is only logged. The checks below use the base-plus-tax fares, not
					// getTotalFare.
					double actAvlAmt = Double.parseDouble(newFormat.format(requestBean.getOnwardFlightOption().getTotalFare()))
							+ (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()) ?
							Double.parseDouble(newFormat.format(requestBean.getReturnFlightOption().getTotalFare())) : 0d );
					CallLog.info(2, strLogPrefix+ "actAvlAmt=" + actAvlAmt);
					// The airline's extra charge is the sell-response total minus the
					// base-plus-tax fare the request carries. Example: TotalCost 5450.00 minus
					// actualTotalFare 5000.00 gives totalSSRAmount 450.00, in the airline's
					// currency before currencyRate is applied.
					totalSSRAmount = totalFarePricing - actualTotalFare;
					CallLog.info(2, strLogPrefix
							+ "totalSSRAmount=" + totalSSRAmount );
					CallLog.info(2, strLogPrefix
							+ "totalSSRAmount=" + totalSSRAmount + "    (totalSSRAmount*currencyRate):"
									+ totalSSRAmount*currencyRate + "        totalSelectedSSRValue:"+totalSelectedSSRValue
									+"     Difference Amount:"+(totalSSRAmount*currencyRate-totalSelectedSSRValue));
					// Both sides are rounded to two places before comparing so that floating-point
					// noise does not count as a mismatch. Example: a sell-response SSR amount of
					// 10.004 at currencyRate 1.0 and a selected value of 10.00 both become 10.00
					// and pass.
					if(Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)) != Double.parseDouble(newFormat.format(totalSelectedSSRValue))){
						okForBooking = false;
						if(Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)) > Double.parseDouble(newFormat.format(totalSelectedSSRValue))){
							priceDiffBooking = Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)) - Double.parseDouble(newFormat.format(totalSelectedSSRValue));
						}else{
							priceDiffBooking = Double.parseDouble(newFormat.format(totalSelectedSSRValue)) - Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate));
							
						}
						CallLog.info(2, strLogPrefix +"priceDiffBooking==="+priceDiffBooking );
						// A rounded difference below one unit is tolerated, so okForBooking goes
						// back to true. Example: 450.40 against a selected 450.00 gives 0.40 and
						// booking goes on, while 451.00 against 450.00 gives 1.00 and booking
						// stops.
						if(priceDiffBooking < 1.0){
							okForBooking = true;
						}
					}
				}
				CallLog.info(2, strLogPrefix +" MealOrBag SSR Sell Amount= "+totalSSRAmount
						+"       okForBooking:"+okForBooking);
				// Passenger update runs only when the meal and bag sale succeeded or was not
				// needed, and its price was within tolerance.
				if(isMealOrBagSell == true && okForBooking == true){

					String spiceUpdatePassengersRequestXML = getUpdatePassengersRequestNew(credentials,signature, requestBean);
					CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
					CallLog.info(2, strLogPrefix + "<----------10_UpdatePassengers REQ---------->");
					CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
					CallLog.info(2, strLogPrefix + "\n" + spiceUpdatePassengersRequestXML);
					CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
					
					CallLog.logXml(2, "10_UpdatePassengers", spiceUpdatePassengersRequestXML,"");
					uri = (String) credentials.get("UpdatePassenger_URI");
					

					String spiceUpdatePassengersRespXml = "";
					if (spiceUpdatePassengersRequestXML != null
							&& !spiceUpdatePassengersRequestXML.isEmpty()) {
						CallLog.info(2, strLogPrefix
								+ "bookingEndpointURL = " + endPointURL
								+ "  uri = " + uri);
						try {
							spiceUpdatePassengersRespXml = wsCommunicator
									.invokeHTTPWebServiceWithError(endPointURL, uri, spiceUpdatePassengersRequestXML,
											2);
							CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
							CallLog.info(2, strLogPrefix + "<----------10_UpdatePassengers RES---------->");
							CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
							CallLog.info(2, strLogPrefix + "\n" + spiceUpdatePassengersRespXml);
							CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
							
							CallLog.logXml(2, "10_UpdatePassengersReply", spiceUpdatePassengersRespXml,"");
						} catch (Exception e) {
							CallLog.error(10, strLogPrefix
									+ "Exception in UpdatePassengers: = " + e);
							CallLog.printStackTrace(10, e);
							flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UpdatePassenger", "Unable to update Passenger detail",
									"updatePassengers", "SpiceJet"));
						}
						double totalFarePricing = 0d;
						if (spiceUpdatePassengersRespXml != null
								&& !spiceUpdatePassengersRespXml.isEmpty()) {

							Document spiceUpdatePassengerResponseDocument = ParamMappingUtil.parseXML(spiceUpdatePassengersRespXml);
							JXPathContext updatePassengerRespXPRoot = JXPathContext
									.newContext(spiceUpdatePassengerResponseDocument);
							fullContext = updatePassengerRespXPRoot;
							totalFarePricing = Double.parseDouble(newFormat.format(Double.parseDouble((String) updatePassengerRespXPRoot
									.getValue("/Envelope/Body/UpdatePassengerResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"))));
							CallLog.info(2, strLogPrefix
									+ "After Update Passenger totalFarePricing="
									+ totalFarePricing
									+ "  requestBean.getOnwardFlightOption() Actual Total fare:"
									+ requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()
									+ requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare());

							double totalFareShown = 0d;
							double actualTotalFareShown = 0d;
							totalFareShown = Double.parseDouble(newFormat.format(requestBean.getOnwardFlightOption().getTotalFare()));
							actualTotalFareShown = (requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()
									+ requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare());
							actualTotalFareShown = Double.parseDouble(newFormat.format(actualTotalFareShown));
							if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
								totalFareShown += Double.parseDouble(newFormat.format(requestBean.getReturnFlightOption().getTotalFare()));
								actualTotalFareShown +=  (requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()
										+ requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare());
								actualTotalFareShown = Double.parseDouble(newFormat.format(actualTotalFareShown));
							}
							CallLog.info(2, strLogPrefix + "totalFareShown:"+totalFareShown );
							// This is an exact double equality with no rounding on the right-hand
							// side, so the sum of fare and SSR amount must land on the same
							// two-decimal value as the update-passenger TotalCost. When no meal or
							// bag SSR was sold, totalSSRAmount is 0 and the fare alone must match.
							if (totalFarePricing == (actualTotalFareShown+totalSSRAmount)) {

							// Assign Seat

								boolean isAssignSeatMapRequired = isAssignSeatRequired(requestBean);
								if (isAssignSeatMapRequired) {
									
									StringBuilder totalSSRValueS = new StringBuilder();
									String spiceAssignSeatRequestXML = getAssignSeatRequest(credentials,requestBean,totalSSRValueS);
									CallLog.info(2, strLogPrefix + "totalSSRValueS::"+totalSSRValueS.toString());
									double totalSelectedSeatValue = Double.parseDouble(newFormat.format(Double.parseDouble(totalSSRValueS.toString())));
									CallLog.info(2, strLogPrefix + "<------------------------------------------>");
									CallLog.info(2, strLogPrefix + "<---10_1.AssignSeatsRequest REQ-------->");
									CallLog.info(2, strLogPrefix + "<------------------------------------------>");
									CallLog.info(2, strLogPrefix + "<---------------------------------------->");
									
									CallLog.logXml(2, "10_1_AssignSeatsRequest" ,spiceAssignSeatRequestXML,"");

									uri = (String) credentials
											.get("getAssignSeatsToBooking_action");

									String spiceAssignSeatMapSellRespXml = "";
									if (spiceAssignSeatRequestXML != null
											&& !spiceAssignSeatRequestXML.isEmpty()) {
										CallLog.info(2,  strLogPrefix
												+ "bookingEndpointURL = "
												+ endPointURL + "  uri = " + uri);
										try {
											spiceAssignSeatMapSellRespXml = wsCommunicator
													.invokeHTTPWebServiceWithError(endPointURL,
															uri, spiceAssignSeatRequestXML,
															2);
											CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(2, strLogPrefix + "<----------10_1.AssignSeat RES---------->");
											CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(2, strLogPrefix + "\n" + spiceAssignSeatMapSellRespXml);
											CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
											CallLog.logXml(2, "10_1.AssignSeatReply",spiceAssignSeatMapSellRespXml,"");
										} catch (Exception e) {
											CallLog.error(10, strLogPrefix
													+ "Exception in assignSeatRespXml: = " + e);
											CallLog.printStackTrace(10, e);
											flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_SEATSELL", "Unable to sell Seat Map.",
													"assignSeatMap", "SpiceJet"));
										}
										double totalFarePricingSeat = 0d;
										if (spiceAssignSeatMapSellRespXml != null
												&& !spiceAssignSeatMapSellRespXml.isEmpty()) {

											Document indigoassignSeatRespDocument = ParamMappingUtil.parseXML(spiceAssignSeatMapSellRespXml);
											JXPathContext indigoassignSeatRespXPRoot = JXPathContext
													.newContext(indigoassignSeatRespDocument);
											fullContext = indigoassignSeatRespXPRoot;
											
											try{
												totalFarePricingSeat = Double.parseDouble(newFormat.format(Double.parseDouble((String) indigoassignSeatRespXPRoot
														.getValue("/Envelope/Body/AssignSeatsResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"))));
											}catch(Exception e){
												CallLog.info(2, strLogPrefix + "Some problem in assigning in seat:" +e ); 
												// fullContext has just been set to the seat
												// response, so the fault string is read from that
												// response.
												String faultString = (String) fullContext.getValue("/Envelope/Body/Fault/faultstring");
												CallLog.error(2, strLogPrefix
														+ "Exception in getFareConfirm: = " + faultString);
												// These errors go to the caller's responseBean, not
												// to the returned flightBookingResponseBean. That
												// bean only has ticketingDone and okForBooking
												// changed here.
												responseBean.setErrorCode("");
												responseBean.setErrorMessage(faultString);
												
												responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
														"BookTicket", "SpiceJet"));
												flightBookingResponseBean.setTicketingDone(false);
												okForBooking = false;
											}
											CallLog.info(2, strLogPrefix
													+ "After assignSeat totalFarePricing="
													+ totalFarePricingSeat
													+ "  requestBean.getOnwardFlightOption() Actual Total fare:"
													+ (requestBean
															.getOnwardFlightOption()
															.getFlightFare()
															.getActualTotalBaseFare() + requestBean
															.getOnwardFlightOption()
															.getFlightFare()
															.getActualTotalTaxFare()));
											// A zero total means the seat response had no
											// TotalCost (the catch above leaves it at 0) or the
											// amount really was zero. Either way the seat sale
											// counts as failed and payment is skipped.
											if(totalFarePricingSeat !=0.0d){

												totalFareShown = 0d;
												actualTotalFareShown = 0d;
												// The fares are rebuilt from the request so that the
												// seat check does not depend on values changed
												// inside the update-passenger block. Both legs are
												// rounded to two places.
												totalFareShown = Double.parseDouble(newFormat.format(requestBean.getOnwardFlightOption().getTotalFare()));
												actualTotalFareShown =Double.parseDouble(newFormat.format(requestBean.getOnwardFlightOption().getFlightFare().getActualTotalBaseFare()
														+ requestBean.getOnwardFlightOption().getFlightFare().getActualTotalTaxFare()));
												if (requestBean.getTripType()
														.equalsIgnoreCase(
																ParamMappingUtil.TripType.RoundTrip.toString())) {
													totalFareShown += Double.parseDouble(newFormat.format(requestBean.getReturnFlightOption().getTotalFare()));
													actualTotalFareShown +=Double.parseDouble(newFormat.format(requestBean.getReturnFlightOption().getFlightFare().getActualTotalBaseFare()
															+ requestBean.getReturnFlightOption().getFlightFare().getActualTotalTaxFare()));

												}
												CallLog.info(2, strLogPrefix + "totalFareShown:"+totalFareShown +"        actualTotalFareShown:"+actualTotalFareShown);
												CallLog.info(2, strLogPrefix + "totalSelectedSeatValue:"+totalSelectedSeatValue+"      totalSelectedSSRValue:"+totalSelectedSSRValue);
												// Seat pricing is checked against the combined
												// total. The seat response TotalCost already
												// contains the earlier meal and bag charges, so its
												// excess over the fare is compared with the selected
												// SSR value plus the selected seat value.
												totalSSRAmount = totalFarePricingSeat - actualTotalFareShown;
												CallLog.info(2, strLogPrefix
														+ "totalSSRAmount=" + totalSSRAmount + "    (totalSSRAmount*currencyRate):"
														+ Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)));
												double finalssrAmount = totalSelectedSSRValue+totalSelectedSeatValue;
												if(Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)) != Double.parseDouble(newFormat.format(finalssrAmount))){
													okForBooking = false;
													if(Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)) > Double.parseDouble(newFormat.format(finalssrAmount))){
														priceDiffBooking = Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate)) - Double.parseDouble(newFormat.format(finalssrAmount));
													}else{
														priceDiffBooking = Double.parseDouble(newFormat.format(finalssrAmount)) - Double.parseDouble(newFormat.format(totalSSRAmount*currencyRate));
														
													}
													CallLog.info(2, strLogPrefix +"priceDiffBooking==="+priceDiffBooking );
													if(priceDiffBooking < 1.0){
														okForBooking = true;
													}
												}
												
												if(okForBooking){
													// Only a seat price that passed the check replaces
													// totalFarePricing. That value is then sent to
													// AddPayment and BookingCommit.
													totalFarePricing = totalFarePricingSeat;
												}
											}else{
												flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_SEATSELL", "Unable to sell Seat Map.",
														"assignSeatMap", "SpiceJet"));
												okForBooking = false;
											}
										}
									}
								}
								

								// ************************ Add Payment ****************************/
								if(okForBooking){
								String spiceAddPaymentRequestXML = getAddPaymentRequest(
										credentials, signature,
										requestBean, totalFarePricing);
								CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(2, strLogPrefix + "<----------11_AddPayment REQ---------->");
								CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(2, strLogPrefix + "\n" + spiceAddPaymentRequestXML);
								CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
								
								CallLog.logXml(2, "11_AddPayment",spiceAddPaymentRequestXML,"");
								uri = (String) credentials.get("Addpayment_URI");

								String spiceAddPaymentRespXml = "";
								if (spiceAddPaymentRequestXML != null
										&& !spiceAddPaymentRequestXML.isEmpty()) {
									CallLog.info(2,strLogPrefix
											+ "bookingEndpointURL = "
											+ endPointURL + "  uri = " + uri);
									try {
										spiceAddPaymentRespXml = wsCommunicator
												.invokeHTTPWebServiceWithError(endPointURL, uri,
														spiceAddPaymentRequestXML,
														2);
										CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(2, strLogPrefix + "<----------11_AddPayment RES---------->");
										CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(2, strLogPrefix + "\n" + spiceAddPaymentRespXml);
										CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
										CallLog.logXml(2, "11_AddPaymentReply",spiceAddPaymentRespXml,"");
									} catch (Exception e) {
										CallLog.error(10, strLogPrefix
												+ "Exception in spiceAddPaymentRespXml: = " + e);
										CallLog.printStackTrace(10, e);

										flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_ADDPAYMENT", "Unable to add payment to Service.",
												"addPayment", "SpiceJet"));
									}

									// BookingCommit runs even when AddPayment threw, because that
									// failure only adds to the error list.
									String spiceBookingCommitRequestXML = getBookingCommitRequestNew(
											credentials, signature,
											requestBean, totalFarePricing); 
									CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
									CallLog.info(2, strLogPrefix + "<----------12_BookingCommit REQ---------->");
									CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
									CallLog.info(2, strLogPrefix + "\n" + spiceBookingCommitRequestXML);
									CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
											
											CallLog.logXml(2, "12_BookingCommit",spiceBookingCommitRequestXML,"");
											
										uri = (String) credentials.get("BookingCommit_URI");
										String spiceBookingCommitRespXml = "";
									if (spiceBookingCommitRequestXML != null
											&& !spiceBookingCommitRequestXML.isEmpty()) {
										CallLog.info(2, strLogPrefix
												+ "bookingEndpointURL = "
												+ endPointURL + "  uri = " + uri);
										try {
											spiceBookingCommitRespXml = wsCommunicator
													.invokeHTTPWebServiceWithError(endPointURL, uri,
															spiceBookingCommitRequestXML,
															2);
											CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(2, strLogPrefix + "<----------12_BookingCommit RES---------->");
											CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(2, strLogPrefix + "\n" + spiceBookingCommitRespXml);
											CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
												CallLog.logXml(2, "12_BookingCommitReply",spiceBookingCommitRespXml,"");	
										} catch (Exception e) {
											CallLog.error(10, strLogPrefix
													+ "Exception in spiceBookingCommitRespXml: = " + e);
											CallLog.printStackTrace(10, e);
											flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UN_BOOKINGCOMMIT", "Unable to do Booking.",
													"BookingCommit", "SpiceJet"));
										}

										// If the commit call threw, the response string stays
										// empty and parsing it throws. Control then passes to the
										// outer catch, which logs the fault from the last parsed
										// response.
										Document spiceBookingCommitResponseDocument = ParamMappingUtil.parseXML(spiceBookingCommitRespXml);
										JXPathContext bookingCommitRespXPRoot = JXPathContext
												.newContext(spiceBookingCommitResponseDocument);
										fullContext = bookingCommitRespXPRoot;

										totalFarePricing = Double.parseDouble((String) bookingCommitRespXPRoot
														.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"));
										CallLog.info(2,strLogPrefix
												+ "After BookingCommit totalFarePricing="+ totalFarePricing + "  actualTotalfare:"+ actualTotalFareShown);

											String recordLocator 
													= (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");
										CallLog.info(2, strLogPrefix + "recordLocator:" + recordLocator);
										String spiceRecordLocatorRequestXML = getRecordLocatorRequest(
												credentials, signature,
												requestBean, recordLocator);
										CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(2, strLogPrefix + "<----------13_RecordLocator REQ---------->");
										CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(2, strLogPrefix + "\n" + spiceRecordLocatorRequestXML);
										CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
												
												CallLog.logXml(2, "13_RecordLocator",spiceRecordLocatorRequestXML,"");
												
										uri = (String) credentials.get("GetRecord_Locator");
										String spiceRecordLocatorRespXml = "";
										// The record-locator request is built and checked but
										// never sent. Its non-empty check is only a gate in front
										// of GetBooking.
										if (spiceRecordLocatorRequestXML != null
												&& !spiceRecordLocatorRequestXML.isEmpty()) {
											CallLog.info(2, strLogPrefix
													+ "bookingEndpointURL = "
													+ endPointURL + "  uri = " + uri);

											String spiceGetBookingRequestXML = getBookingRequest(
													credentials, signature,
													requestBean, recordLocator);
											CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(2, strLogPrefix + "<----------14_GetBooking REQ---------->");
											CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(2, strLogPrefix + "\n" + spiceGetBookingRequestXML);
											CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
													
													CallLog.logXml(2,"14_GetBooking",spiceGetBookingRequestXML,"");
											uri = (String) credentials.get("GetBooking_URI");
											String spiceGetBookingRespXml = "";
											if (spiceGetBookingRequestXML != null
													&& !spiceGetBookingRequestXML.isEmpty()) {
												CallLog.info(2, strLogPrefix
														+ "bookingEndpointURL = "
														+ endPointURL + "  uri = " + uri);
												try {
													spiceGetBookingRespXml = wsCommunicator
															.invokeHTTPWebServiceWithError(endPointURL, uri,
																	spiceGetBookingRequestXML,
																	2);
													CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
													CallLog.info(2, strLogPrefix + "<----------14_GetBooking RES---------->");
													CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
													CallLog.info(2, strLogPrefix + "\n" + spiceGetBookingRespXml);
													CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
														CallLog.logXml(2, "14_GetBookingReply",spiceGetBookingRespXml,"");
												} catch (Exception e) {
													CallLog.error(2, strLogPrefix
															+ "Exception in spiceGetBookingRespXml: = " + e);
													CallLog.printStackTrace(10, e);
													flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UN_GETBOOKING", "Unable to Get Booking.",
															"GetBooking", "SpiceJet"));
												
												}
												// This replaces the bean that has collected errors
												// so far. Whether those errors survive depends on
												// what parseGetBookingResponse does with the bean it
												// is passed.
												flightBookingResponseBean = parseGetBookingResponse(
														requestBean,
														flightBookingResponseBean,
														spiceGetBookingRespXml,currencyRate);
											}
										}
									}
								}
								}else{
									flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("PRICE_MISMATCH", "After Update Passenger Price did't match.",
											"PRICE_MISMATCH", "SpiceJet"));

								}
							} else {
								flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("PRICE_MISMATCH", "After Update Passenger Price did't match.",
										"PRICE_MISMATCH", "SpiceJet"));

							}
						}
					}
				}else{

					flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_MEALBAG", "Unable to Sell Meal, Bag or Price after sell did't match",
							"MealOrBagSSRSell", "SpiceJet"));

				}
			}
		} catch (Exception e) {
			CallLog.error(2, strLogPrefix
					+ "Exception in bookTicket: = " + e);
			CallLog.printStackTrace(2, e);
			// no response has been parsed yet when the failure happens before the first call
			String faultString = fullContext != null ? (String) fullContext.getValue("/Envelope/Body/Fault/faultstring") : null;
			CallLog.error(2, strLogPrefix
					+ "Exception in getFareConfirm: = " + faultString);
			responseBean.setErrorCode("");
			responseBean.setErrorMessage(faultString);
			
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
					"BookTicket", "SpiceJet"));
			flightBookingResponseBean.setTicketingDone(false);
		}
		
		// ********************* Logout Request *********************** /
		SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
		String spiceLogoutReqXML = spiceRequestUtil.getLogoutRequest(
				credentials, signature);
		CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
		CallLog.info(2, strLogPrefix + "<----------15_Logout REQ---------->");
		CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
		CallLog.info(2, strLogPrefix + "\n" + spiceLogoutReqXML);
		CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
					
					CallLog.logXml(2, "15_Logout",spiceLogoutReqXML,"");
					endPointURL = credentials.get("session_url");
					uri = credentials.get("SpiceSoapLogout_URI");
					String spiceLogoutResponseXml = "";
					wsCommunicator = new SOAPCommunicator();
					if (spiceLogoutReqXML != null
					&& !spiceLogoutReqXML.isEmpty()) {
						CallLog.info(2, strLogPrefix
								+ "sessionEndpointURL = "
								+ endPointURL + "  uri = " + uri); 
							try {
								spiceLogoutResponseXml = wsCommunicator
										.invokeHTTPWebServiceWithError(endPointURL, uri, spiceLogoutReqXML,
												2);
								CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(2, strLogPrefix + "<----------15_Logout RES---------->");
								CallLog.info(2, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(2, strLogPrefix + "\n" + spiceLogoutResponseXml);
								CallLog.info(2, strLogPrefix + "------------------------------------------------------------");
								CallLog.logXml(2, "15_LogoutReply",spiceLogoutResponseXml,"");
							} catch (Exception e) {
								CallLog.error(2, strLogPrefix
										+ "Exception in spiceLogoutResponseXml: = " + e);
								CallLog.printStackTrace(2, e);
							}
					}
		boolean status = true;
		// Success is decided only by a non-empty onward airline PNR. This overrides any
		// ticketingDone value set earlier.
		if (flightBookingResponseBean != null
				&& flightBookingResponseBean.getOnwardFlightBooking() != null
				&& flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR() != null
				&& !flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR().isEmpty()) {
		} else {
			status = false;
		}

		flightBookingResponseBean.setTicketingDone(status);
		return flightBookingResponseBean;
	}
}
