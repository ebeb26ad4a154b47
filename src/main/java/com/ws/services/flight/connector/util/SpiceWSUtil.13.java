package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

public class SpiceWSUtil implements Runnable {

	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();

	/**
	 * Runs the SPiCE booking flow: optional SSR sell, update passengers, add payment,
	 * booking commit, record locator and get booking, then logs out of the session.
	 */
	public FlightBookingResponseBean bookTicketOld(
			Map<String, String> credentials,
			FlightBookingRequestBean requestBean,
			FlightBookingResponseBean responseBean) {
		FlightBookingResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		try {
			String logStr = "[SpiceWSUtil][bookTicket][Spice]";
			// A missing or non-numeric currencyRate throws here, and the outer catch returns an
			// error bean before any SOAP call or logout is made.
			double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
			
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			String signature = requestBean.getSignature();
			CallLog.info(2,logStr+"Signature:"+signature);
			
			String endpointUrl = credentials.get("Booking_URL");
			String soapActionUri = credentials.get("SellRequest_URI");
			// Check For Signature As exception
			if(!signature.equalsIgnoreCase("Exception") && !signature.isEmpty()) {
				double totalSelectedSSRValue=0;
				boolean isSSRSell = true;
				boolean okForBooking = true;
				double totalSSRAmount = 0;
				if(isSpecialServiceRequestRequired(requestBean)){
					/**Create SSRSell Request**/
					StringBuilder totalSSRValueS = new StringBuilder();
					// totalSSRValueS is filled in by the request builder as an out parameter. It
					// must hold a number, or the parse on the next lines throws into the outer
					// catch.
					String ssrSellRequestXml = prepareSpiceSpecialSSRSellRequest(requestBean, totalSSRValueS);
					CallLog.info(2,logStr+"totalSSRValueS::"+totalSSRValueS.toString());
					totalSelectedSSRValue =  Double.parseDouble(totalSSRValueS.toString());
					
					CallLog.info(2,logStr+"<------------------------------------------>");
					CallLog.info(2,logStr+"<---8_2.MealOrBagSSRSellRequest REQ-------->");
					CallLog.info(2,logStr+"<------------------------------------------>");
					CallLog.info(2,logStr+"<---------------------------------------->");
					CallLog.logXml(2,  "8_2_SSRSellRequest", ssrSellRequestXml, "");
					String ssrSellResponseXml = "";	
					try {
						ssrSellResponseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, ssrSellRequestXml);
						
						CallLog.info(2,logStr+"<------------------------------------------>");
						CallLog.info(2,logStr+"<---8_2.MealOrBagSSRSellRequest RES-------->");
						CallLog.info(2,logStr+"<------------------------------------------>");
						CallLog.info(2,logStr+"<---------------------------------------->");
						CallLog.logXml(2,  "8_2_SSRSellRequestReply", ssrSellResponseXml, "");
						
					} catch (Exception e) {
						CallLog.error(2,logStr+"Exception in : = "+ e);
						CallLog.printStackTrace(2,e);
						// A failed SSR call does not stop the flow by itself. isSSRSell=false is
						// what later blocks the booking steps.
						isSSRSell=false;
					}
					double totalFarePricing = 0;
					if(ssrSellResponseXml !=null && !ssrSellResponseXml.isEmpty()){
						Document indigoSSRSellResponseDocument = ParamMappingUtil.parseXML(ssrSellResponseXml);
						JXPathContext ssrSellXPRoot = JXPathContext.newContext(indigoSSRSellResponseDocument);
						String totalFarePricingStr = (String) ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
						totalFarePricing = Double.parseDouble(totalFarePricingStr);
						CallLog.info(2,logStr+"After SSR Sell totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption().getTotalFare():"+requestBean.getOnwardFlightOption().getTotalFare());
					} else{
						CallLog.info(2,logStr+" SSR Sell Response Not Found Or SSR not added properly");
						isSSRSell=false;
					}
					// SSR cost is whatever the airline total exceeds the fares shown for this
					// trip. For example, TotalCost 10500 with an onward fare of 6000 and a
					// round-trip return of 4000 gives 500. The return fare is added only when
					// tripType is RoundTrip, so one-way trips never touch getReturnFlightOption().
					totalSSRAmount = totalFarePricing - (requestBean.getOnwardFlightOption().getTotalFare() + 
							(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())?requestBean.getReturnFlightOption().getTotalFare():0));
					// The airline's SSR charge must equal exactly the value built with the SSR
					// sell request. If it does not, passengers are never updated and no payment is
					// added.
					if(totalSSRAmount!=totalSelectedSSRValue){
						okForBooking = false;
					}
				}
				
				CallLog.info(2,logStr+" MealOrBag SSR Sell Amount= "+totalSSRAmount+"       okForBooking:"+okForBooking);
				// When this is false the method falls through to logout. No booking data is set on
				// the response, so ticketingDone ends false.
				if(isSSRSell && okForBooking){
					// step 2.3.call Update Passenger
					String indigoUpdatePassengersRequestXML = getUpdatePassengersRequest(credentials, signature, requestBean);
					
					CallLog.info(2,logStr+"<------------------------------------------------------------>");
					CallLog.info(2,logStr+"<----------10_UpdatePassengers REQ---------->");
					CallLog.info(2,logStr+"<------------------------------------------------------------>");
					CallLog.info(2,logStr+"\n"+indigoUpdatePassengersRequestXML);
					CallLog.info(2,logStr+"------------------------------------------------------------");
					
					CallLog.logXml(2,  "10_UpdatePassengers", indigoUpdatePassengersRequestXML, "");
					// All booking steps use the same Booking_URL endpoint; only the SOAP action
					// changes per step.
					soapActionUri = credentials.get("UpdatePassenger_URI");
					String indigoUpdatePassengersRespXml = "";	
					if(indigoUpdatePassengersRequestXML !=null && !indigoUpdatePassengersRequestXML.isEmpty()){	
						CallLog.info(2,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
						try {
							indigoUpdatePassengersRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, indigoUpdatePassengersRequestXML);
							
							CallLog.info(2,logStr+"<------------------------------------------------------------>");
							CallLog.info(2,logStr+"<----------10_UpdatePassengers RES---------->");
							CallLog.info(2,logStr+"<------------------------------------------------------------>");
							CallLog.info(2,logStr+"\n"+indigoUpdatePassengersRespXml);
							CallLog.info(2,logStr+"------------------------------------------------------------");
							
							CallLog.logXml(2,  "10_UpdatePassengersReply", indigoUpdatePassengersRespXml, "");
							
						} catch (Exception e) {
							CallLog.error(2,logStr+"Exception in UpdatePassengers: = "+ e);
							CallLog.printStackTrace(2,e);
						}
						double totalFarePricing = 0;
						if(indigoUpdatePassengersRespXml !=null && !indigoUpdatePassengersRespXml.isEmpty()){
							Document indigoUpdatePassengerResponseDocument = ParamMappingUtil.parseXML(indigoUpdatePassengersRespXml);
							JXPathContext updatePassengerRespXPRoot = JXPathContext.newContext(indigoUpdatePassengerResponseDocument);
							String totalFarePricingStr = (String) updatePassengerRespXPRoot.getValue("/Envelope/Body/UpdatePassengerResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
							totalFarePricing = Double.parseDouble(totalFarePricingStr);
							CallLog.info(2,logStr+"After Update Passenger totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption().getTotalFare():"+requestBean.getOnwardFlightOption().getTotalFare());
							double totalFareShown = 0;
							totalFareShown = requestBean.getOnwardFlightOption().getTotalFare();
							if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
								totalFareShown = totalFareShown + requestBean.getReturnFlightOption().getTotalFare();
							}
							CallLog.info(2,logStr+"totalFareShown:"+totalFareShown);
							// Payment goes ahead only when the airline total equals the shown
							// fares plus the SSR amount. For example, 10000 shown plus 500 SSR
							// needs a TotalCost of 10500. totalSSRAmount is 0 when no SSR was
							// sold.
							if(totalFarePricing == (totalFareShown+totalSSRAmount)){
								// step 2.4.call AddPayment
								String indigoAddPaymentRequestXML = getAddPaymentRequest(credentials, signature, requestBean, totalFarePricing);
								
								CallLog.info(2,logStr+"<------------------------------------------------------------>");
								CallLog.info(2,logStr+"<----------11_AddPayment REQ---------->");
								CallLog.info(2,logStr+"<------------------------------------------------------------>");
								CallLog.info(2,logStr+"\n"+indigoAddPaymentRequestXML);
								CallLog.info(2,logStr+"------------------------------------------------------------");
								
								CallLog.logXml(2,  "11_AddPayment", indigoAddPaymentRequestXML, "");
								soapActionUri = credentials.get("Addpayment_URI");
								String indigoAddPaymentRespXml = "";	
								if(indigoAddPaymentRequestXML !=null && !indigoAddPaymentRequestXML.isEmpty()){	
									CallLog.info(2,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
									try {
										indigoAddPaymentRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, indigoAddPaymentRequestXML);
										CallLog.info(2,logStr+"<------------------------------------------------------------>");
										CallLog.info(2,logStr+"<----------11_AddPayment RES---------->");
										CallLog.info(2,logStr+"<------------------------------------------------------------>");
										CallLog.info(2,logStr+"\n"+indigoAddPaymentRespXml);
										CallLog.info(2,logStr+"------------------------------------------------------------");
										CallLog.logXml(2,  "11_AddPaymentReply", indigoAddPaymentRespXml, "");
									} catch (Exception e) {
										CallLog.error(10,logStr+"Exception in indigoAddPaymentRespXml: = "+ e);
										CallLog.printStackTrace(10,e);
									}
									// step 2.5.call Booking Commit
									String indigoBookingCommitRequestXML = getBookingCommitRequest(credentials, signature, requestBean, totalFarePricing);
									
									CallLog.info(2,logStr+"<------------------------------------------------------------>");
									CallLog.info(2,logStr+"<----------12_BookingCommit REQ---------->");
									CallLog.info(2,logStr+"<------------------------------------------------------------>");
									CallLog.info(2,logStr+"\n"+indigoBookingCommitRequestXML);
									CallLog.info(2,logStr+"------------------------------------------------------------");
									
									CallLog.logXml(2,  "12_BookingCommit", indigoBookingCommitRequestXML, "");
									soapActionUri = credentials.get("BookingCommit_URI");
									String indigoBookingCommitRespXml = "";	
									if(indigoBookingCommitRequestXML !=null && !indigoBookingCommitRequestXML.isEmpty()){	
										CallLog.info(2,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
										try {
											indigoBookingCommitRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, indigoBookingCommitRequestXML);
											CallLog.info(2,logStr+"<------------------------------------------------------------>");
											CallLog.info(2,logStr+"<----------12_BookingCommit RES---------->");
											CallLog.info(2,logStr+"<------------------------------------------------------------>");
											CallLog.info(2,logStr+"\n"+indigoBookingCommitRespXml);
											CallLog.info(2,logStr+"------------------------------------------------------------");
											
											CallLog.logXml(2,  "12_BookingCommitReply", indigoBookingCommitRespXml, "");
											
										} catch (Exception e) {
											CallLog.error(2,logStr+"Exception in indigoBookingCommitRespXml: = "+ e);
											CallLog.printStackTrace(2,e);
										}
										// The commit response is parsed even when the call above
										// failed and left it empty. Any parse or number error from
										// here goes to the outer catch.
										Document indigoBookingCommitResponseDocument = ParamMappingUtil.parseXML(indigoBookingCommitRespXml);
										JXPathContext bookingCommitRespXPRoot = JXPathContext.newContext(indigoBookingCommitResponseDocument);
										totalFarePricingStr = (String) bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
										totalFarePricing = Double.parseDouble(totalFarePricingStr);
										CallLog.info(2,logStr+"After BookingCommit totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption().getTotalFare():"+requestBean.getOnwardFlightOption().getTotalFare());
										// The record locator from the commit reply keys both the
										// record-locator and get-booking requests that follow.
										String recordLocator = (String) bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");
										
										CallLog.info(2,logStr+"recordLocator:"+recordLocator);
										
										// step 2.6.call create Record Locator
										String spiceRecordLocatorRequestXML = getRecordLocatorRequest(credentials, signature, requestBean, recordLocator);
										
										CallLog.info(2,logStr+"<------------------------------------------------------------>");
										CallLog.info(2,logStr+"<----------13_RecordLocator REQ---------->");
										CallLog.info(2,logStr+"<------------------------------------------------------------>");
										CallLog.info(2,logStr+"\n"+spiceRecordLocatorRequestXML);
										CallLog.info(2,logStr+"------------------------------------------------------------");
										
										CallLog.logXml(2,  "13_RecordLocator", spiceRecordLocatorRequestXML, "");
										soapActionUri = credentials.get("GetRecord_Locator");
										String spiceRecordLocatorRespXml = "";	
										if(spiceRecordLocatorRequestXML !=null && !spiceRecordLocatorRequestXML.isEmpty()){	
											CallLog.info(2,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
											try {
												spiceRecordLocatorRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, spiceRecordLocatorRequestXML);
												
												CallLog.info(2,logStr+"<------------------------------------------------------------>");
												CallLog.info(2,logStr+"<----------13_RecordLocator RES---------->");
												CallLog.info(2,logStr+"<------------------------------------------------------------>");
												CallLog.info(2,logStr+"\n"+spiceRecordLocatorRespXml);
												CallLog.info(2,logStr+"------------------------------------------------------------");
												CallLog.logXml(2,  "13_RecordLocatorReply", spiceRecordLocatorRespXml, "");
												
											} catch (Exception e) {
												CallLog.error(2,logStr+"Exception in spiceRecordLocatorRespXml: = "+ e);
												CallLog.printStackTrace(2,e);
											}
											// step 2.7.call create GetBooking 
											String spiceGetBookingRequestXML = getBookingRequest(credentials, signature, requestBean, recordLocator);
											CallLog.info(2,logStr+"<------------------------------------------------------------>");
											CallLog.info(2,logStr+"<----------14_GetBooking REQ---------->");
											CallLog.info(2,logStr+"<------------------------------------------------------------>");
											CallLog.info(2,logStr+"\n"+spiceGetBookingRequestXML);
											CallLog.info(2,logStr+"------------------------------------------------------------");
											
											CallLog.logXml(2,  "14_GetBooking", spiceGetBookingRequestXML, "");
											soapActionUri = credentials.get("GetBooking_URI");
											String spiceGetBookingRespXml = "";	
											if(spiceGetBookingRequestXML !=null && !spiceGetBookingRequestXML.isEmpty()){	
												CallLog.info(2,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
												try {
													spiceGetBookingRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, spiceGetBookingRequestXML);
													CallLog.info(2,logStr+"<------------------------------------------------------------>");
													CallLog.info(2,logStr+"<----------14_GetBooking RES---------->");
													CallLog.info(2,logStr+"<------------------------------------------------------------>");
													CallLog.info(2,logStr+"\n"+spiceGetBookingRespXml);
													CallLog.info(2,logStr+"------------------------------------------------------------");
													CallLog.logXml(2,  "14_GetBookingReply", spiceGetBookingRespXml, "");
												} catch (Exception e) {
													CallLog.error(2,logStr+"Exception in spiceGetBookingRespXml: = "+ e);
													CallLog.printStackTrace(2,e);
												}
												// This is the only place the response bean gets
												// booking data. Every path that skips it leaves the
												// bean as first created.
												flightBookingResponseBean = parseGetBookingResponse(requestBean, flightBookingResponseBean, spiceGetBookingRespXml, currencyRate);
												
											}	
										}	
									}	
								}	
							}	
						}	
					}	
				}	
			}
		}
		catch(Exception e) {
			CallLog.error(2, " Spice WS Util==>Exception in bookTicket: = "+ e);
			CallLog.printStackTrace(2, e);
			flightBookingResponseBean.setErrorCode("ERROR_NPE000");
			flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
			// The error list is built from the caller's responseBean, not from the bean being
			// returned.
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),"bookTicket","SPiCE"));
			flightBookingResponseBean.setTicketingDone(false);
			return flightBookingResponseBean;
		}
		
		/**
		 * 15_Logout
		 */
		try{
			// Logout runs on every path that did not hit the outer catch, including the ones where
			// booking was skipped. It uses the request signature even when that is "Exception".
			SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
			String spiceLogoutReqXML = spiceRequestUtil.getLogoutRequest(credentials, requestBean.getSignature());
			CallLog.info(2,"<------------------------------------------------------------>");
			CallLog.info(2,"===><----------15_Logout REQ---------->");
			CallLog.info(2,"===><------------------------------------------------------------>");
			CallLog.info(2,"===>\n"+spiceLogoutReqXML);
			CallLog.info(2,"==>------------------------------------------------------------");
			CallLog.logXml(2,  "15_Logout", spiceLogoutReqXML, "");
        	// Logout goes to the session endpoint, not the Booking_URL used by the booking steps.
        	String sessionEndpointURL = credentials.get("session_url");
        	String soapActionUri = credentials.get("SpiceSoapLogout_URI");
        	
        	String spiceLogoutResponseXml = "";	
    		// The booking steps used a local SOAPCommunicator; logout replaces the instance field
    		// and sends through that.
    		this.soapCommunicator = new SOAPCommunicator();
    		String logStr="SpiceWSUtil";
    		if(spiceLogoutReqXML !=null && !spiceLogoutReqXML.isEmpty()){	
	    		CallLog.info(2,logStr+"sessionEndpointURL = "+sessionEndpointURL+"  uri = "+soapActionUri);
	    		try {
	    			spiceLogoutResponseXml = this.soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, spiceLogoutReqXML);
	    			CallLog.info(2,logStr+"<------------------------------------------------------------>");
					CallLog.info(2,logStr+"<----------15_Logout RES---------->");
					CallLog.info(2,logStr+"<------------------------------------------------------------>");
					CallLog.info(2,logStr+"\n"+spiceLogoutResponseXml);
					CallLog.info(2,logStr+"------------------------------------------------------------");
					CallLog.logXml(2,  "15_LogoutReply", spiceLogoutResponseXml, "");
	    		}
	    		catch(Exception e) {
	    			CallLog.error(2,logStr+"Exception in spiceLogoutResponseXml: = "+ e);
	    			CallLog.printStackTrace(2,e);
	    		}
    		}	
		}catch(Exception e){
			CallLog.error(2,"===>Exception in spiceLogoutResponseXml: = "+ e);
			CallLog.printStackTrace(2,e);
		}
		boolean flag = true;
		// A null or empty onward airline PNR marks ticketing as not done, whatever the earlier
		// steps returned.
		if(flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR()==null||flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR().isEmpty())
			flag = false;
		flightBookingResponseBean.setTicketingDone(flag);
		return flightBookingResponseBean;
	}

	
	
}
