package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredRequestBean;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredResponseBean;
import com.ws.services.flight.bean.spice.bookingpayment.FlightPaymentBookingRequestBean;
import com.ws.services.flight.bean.spice.bookingpayment.FlightPaymentBookingResponseBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.flight.bean.spice.updatepassenger.FlightUpdatePassengerRequestBean;
import com.ws.services.flight.bean.spice.updatepassenger.FlightUpdatePassengerResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Helper for the SPICE booking web service calls.
 */
public class SpiceWSUtil implements Runnable {

	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
	
	SpiceResponseUtil spiceResponseUtil = new SpiceResponseUtil();
	
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();

	/**
	 * Runs the SPICE booking sequence in a fixed order: optional meal or bag SSR sell, passenger
	 * update, payment, booking commit, then GetBooking. Each step runs only when the previous
	 * reply is present and its amounts match. All exceptions are logged and swallowed, so the
	 * method always returns responseBean, which is reassigned only after GetBooking.
	 */
	public FlightBookingResponseBean bookFlightOld(Map<String, String> configParam, FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) throws Exception {
		String logStr = "[SpiceWSUtil][bookFlight]";
		try{
		
		String flightBookingRequest = "";
		String flightBookResponse = "";
		
		// A signature of length 0 or 1 means there is no session to book under, so the bean is
		// returned untouched.
		if(requestBean.getSignature() == null || requestBean.getSignature().length() <= 1){
			return responseBean;
		}else{
			double totalSSRAmount = 0.0;
			
			//adding MealOrBag SSR when required
			if(isSpecialServiceRequestRequired(requestBean)) {
				String ssrSellRequestXml = spiceRequestUtil.prepareSpiceSpecialSSRSellRequest(requestBean);
				
				CallLog.info(2, logStr + "<------------------------------------------>");
				CallLog.info(2, logStr + "<---6.1.MealOrBagSSRSellRequest REQ-------->");
				CallLog.info(2, logStr + "<------------------------------------------>");
				CallLog.info(2, logStr + "<---------------------------------------->");
				
				CallLog.logXml(2, "6.1.SSRSellRequest", ssrSellRequestXml , "");
				
				String endpointUrl = configParam.get("Booking_URL");
				String soapActionUri = configParam.get("SellRequest_URI");
				String ssrSellResponseXml = "";
				
				CallLog.info(2, logStr + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
				
				// A failed SSR sell is logged and not rethrown, so booking continues without the
				// SSR and totalSSRAmount ends up non-positive.
				try{
					ssrSellResponseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, ssrSellRequestXml);
					
					CallLog.info(2, logStr + "<------------------------------------------>");
					CallLog.info(2, logStr + "<---6.1.MealOrBagSSRSellRequest RES-------->");
					CallLog.info(2, logStr + "<------------------------------------------>");
					CallLog.info(2, logStr + "<---------------------------------------->");
					
					CallLog.logXml(2, "6.1.SSRSellRequestReply", ssrSellResponseXml, "");
				}catch (Exception e) {
					CallLog.error(2, logStr + "Exception in : = "+ e);
					
					CallLog.printStackTrace(2, e);
				}
				
				double totalFarePricing = 0.0;
				
				if(ssrSellResponseXml != null && !ssrSellResponseXml.isEmpty()){
					Document indigoSSRSellResponseDocument = ParamMappingUtil.parseXML(ssrSellResponseXml);
					JXPathContext ssrSellXPRoot = JXPathContext.newContext(indigoSSRSellResponseDocument);
					// A missing TotalCost node makes parseDouble throw. The outer catch then logs
					// it and returns responseBean as it stands, skipping passenger update and
					// payment.
					totalFarePricing = Double.parseDouble( (String)ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost") );
					
					CallLog.info(2, logStr + "After SSR Sell(MealOrBag) totalFarePricing=" + totalFarePricing);
					
				}else{
					CallLog.info(2, logStr + " SSR Sell Response Not Found Or SSR not added properly");
				}
				
				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())){
					// The SSR amount is derived as the difference between the post-sell total and
					// the fare already priced. For example, a TotalCost of 5450.0 against an
					// onward fare of 5000.0 gives 450.0. When the sell call fails,
					// totalFarePricing stays 0.0 and the result is negative.
					totalSSRAmount = totalFarePricing - requestBean.getOnwardFlightOption().getTotalFare();
				
					CallLog.info(2, logStr + "After SSR Sell(MealOrBag) totalFarePricing=" + totalFarePricing + "|Oneway Fligh Fare=" + requestBean.getOnwardFlightOption().getTotalFare() + "|CalculatedSSRAmount=" + totalSSRAmount );
			
				}else if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())){
					
					totalSSRAmount = totalFarePricing - (requestBean.getOnwardFlightOption().getTotalFare() + requestBean.getReturnFlightOption().getTotalFare()) ;
					
					CallLog.info(2, logStr + "After SSR Sell(MealOrBag) totalFarePricing=" + totalFarePricing + "|RoundTrip Fligh Fare=" + (requestBean.getOnwardFlightOption().getTotalFare() + requestBean.getReturnFlightOption().getTotalFare()) + "|CalculatedSSRAmount=" + totalSSRAmount );
			
				}
			}
			
			CallLog.info(2, logStr + " MealOrBag SSR Sell Amount= "+ totalSSRAmount);
			
			// The passenger update must run after the SSR sell, because its TotalCost is expected
			// to already include the SSR charges added to requestPrice below.
			String updatePassengersResponseXML = spiceResponseUtil.getFlightUpdatePassengerResult(configParam, requestBean, responseBean);
		
			double totalFarePricing = 0.0;
			
			if(updatePassengersResponseXML != null && !updatePassengersResponseXML.isEmpty()){
				Document updatePassengersResponseDocument = ParamMappingUtil.parseXML(updatePassengersResponseXML);
				JXPathContext updatePassengerRespXPRoot = JXPathContext.newContext(updatePassengersResponseDocument);
				totalFarePricing = Double.parseDouble( (String)updatePassengerRespXPRoot.getValue("/Envelope/Body/UpdatePassengerResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost") ); 
				CallLog.info(2, logStr + "After Update Passenger totalFarePricing=" + totalFarePricing );
				
				CallLog.info(2, logStr + "TripType while booking =" + requestBean.getTripType());
				
				double requestPrice = 0.0;
				
				// Any trip type other than OneWay or RoundTrip leaves requestPrice at 0.0 plus
				// SSR, so the price check can pass only if the service also reports that total.
				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())){
					requestPrice = requestBean.getOnwardFlightOption().getTotalFare();
				}else if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())){
					requestPrice = (requestBean.getOnwardFlightOption().getTotalFare() + requestBean.getReturnFlightOption().getTotalFare()); 
				}
				
				CallLog.info(2, logStr + "requestPrice while booking =" + requestPrice);
				
				//adding MealOrBag SSR amount in Request Price
				if(totalSSRAmount > 0) {
					requestPrice += totalSSRAmount;
					
					CallLog.info(2, logStr + "RequestPrice after adding SSR Service Amount[" + totalSSRAmount + "] =" + requestPrice );
				}
				
				// Fares are compared as doubles with exact equality, so any rounding difference
				// between the computed request price and the TotalCost returned by the service
				// skips payment and leaves responseBean unchanged, with no error code set.
				if(totalFarePricing == requestPrice){
					String getFlightAddPaymentbookingResult = spiceResponseUtil.getFlightPaymentBookingResult(configParam, requestBean, responseBean, requestPrice);
					
					if(getFlightAddPaymentbookingResult != null && !getFlightAddPaymentbookingResult.isEmpty() ){
						Document addPaymentResponseDocument = ParamMappingUtil.parseXML(getFlightAddPaymentbookingResult);
						JXPathContext addPaymentXpRoot = JXPathContext.newContext(addPaymentResponseDocument);
						double collectedAmount = Double.parseDouble( ParamMappingUtil.getStringParameter( (String)addPaymentXpRoot.getValue("/Envelope/Body/AddPaymentToBookingResponse/BookingPaymentResponse/ValidationPayment/Payment/QuotedAmount") , "0") );
						CallLog.info(2, logStr + "After Payment totalFarePricing With SSR=" + requestPrice + " and collectedAmount=" + collectedAmount);
						
						// Booking is committed only when the quoted payment amount exactly equals
						// the expected price including the SSR amount. A missing QuotedAmount
						// parses as 0 and falls into the fare mismatch branch.
						if( collectedAmount == requestPrice ){	
							String getFlightBookingCommitResult = spiceResponseUtil.getFlightBookingCommitResult(configParam, requestBean, responseBean);
							
							// An empty commit response sets no error code, so the caller receives
							// responseBean without a PNR or an error.
							if(getFlightBookingCommitResult != null && !getFlightBookingCommitResult.isEmpty()){
								
								Document bookingCommitResponseDocument = ParamMappingUtil.parseXML(getFlightBookingCommitResult);
								JXPathContext bookingCommitRespXPRoot = JXPathContext.newContext(bookingCommitResponseDocument);
								CallLog.info(2, logStr + "bookingCommitRespXPRoot=" + bookingCommitRespXPRoot);
								String errorMessage = "OK";
								
								// When a Fault element is present, its faultstring is used as the
								// error message. A fault without a faultstring falls back to "OK"
								// and is handled as a success, so the TotalCost parse below would
								// then throw.
								Element bodyEle = (Element) bookingCommitRespXPRoot.selectSingleNode("/Envelope/Body");
								if(bodyEle.getChild("Fault") != null){
									errorMessage = ParamMappingUtil.getStringParameter( (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/Fault/faultstring"), "OK" );
									CallLog.info(2, logStr + "BookingCommit Response ErrorMessage=" + errorMessage);
								}
								
								if( errorMessage.equalsIgnoreCase("OK") ){
									totalFarePricing = Double.parseDouble( (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost") );
									CallLog.info(2, logStr + "After BookingCommit totalFarePricing=" + totalFarePricing + "  requestBean.getOnwardFlightOption().getTotalFare():" + requestBean.getOnwardFlightOption().getTotalFare());
									String recordLocator = (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");
									CallLog.info(2, logStr + "recordLocator:" + recordLocator);
									
									// This assignment also overwrites totalFarePricing with
									// BalanceDue. Only balanceAmount is logged after this point.
									double balanceAmount = totalFarePricing = Double.parseDouble( (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/BalanceDue") );
									CallLog.info(2, logStr + "balanceAmount:" + balanceAmount);
									if(recordLocator != null && !recordLocator.isEmpty()){
										flightBookingRequest = spiceRequestUtil.prepareSpiceBookingRequest(requestBean, recordLocator);
										
										CallLog.info(2, logStr + "<------------------------------------->");
										CallLog.info(2, logStr + "<----------10.GetBookingRequest REQ---->");
										CallLog.info(2, logStr + "<------------------------------------->");
										CallLog.info(2, logStr + "---------------------------------------");
										
										CallLog.logXml(2, "10.GetBookingRequest", flightBookingRequest, "");
										
										String endpointUrl = configParam.get("Booking_URL");
										String soapActionUri = configParam.get("GetBooking_URI");
										
										CallLog.info(2, logStr + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
										
										try{
											// If GetBooking fails, flightBookResponse stays "" and
											// is still passed to parseGetBookingResponse, so the
											// PNR checks below decide ticketing.
											flightBookResponse = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, flightBookingRequest);
											
											CallLog.info(2, logStr + "<------------------------------------->");
											CallLog.info(2, logStr + "<----------10.GetBookingRequest RES---->");
											CallLog.info(2, logStr + "<------------------------------------->");
											CallLog.info(2, logStr + "---------------------------------------");
											
											CallLog.logXml(2, "10.GetBookingRequestReply", flightBookResponse, "");
										
										}catch (Exception e) {
											CallLog.error(2, logStr + "Exception Inside Menthod-" + e.getMessage());
											
											CallLog.printStackTrace(2, e);
										}
										
										// Ticketing is reported done only when the onward PNR is
										// present and, for round trips, the return PNR as well.
										boolean flag = true;
										
										responseBean = spiceRequestUtil.parseGetBookingResponse(requestBean, responseBean, flightBookResponse);
										
										if(responseBean.getOnwardFlightBooking().getAirlinePNR() == null || responseBean.getOnwardFlightBooking().getAirlinePNR().isEmpty()){
											flag = false;
										}
										
										if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())) {
											if(responseBean.getReturnFlightBooking().getAirlinePNR() == null || responseBean.getReturnFlightBooking().getAirlinePNR().isEmpty()){
												flag = false;
											}
										}
										responseBean.setTicketingDone(flag);
										// The PCC id is set on the onward booking only.
										responseBean.getOnwardFlightBooking().setBookingPCCId(configParam.get("PccID"));
										
									}else{
										responseBean.setErrorCode("ERR_BLANK_RES_061");
										responseBean.setErrorMessage("Record Locator Not Received");
										
										responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "BookingCommitRequest","SPICE"));
									}
								}else{
									responseBean.setErrorCode("ERR_500_RES_061");
									responseBean.setErrorMessage(errorMessage);
									
									responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "BookingCommitRequest","SPICE"));
								}
							}
						}else{
							responseBean.setErrorCode("FARE:MISMATCH");
							responseBean.setErrorMessage("Collected Amount["+collectedAmount+"] is not same as Total Booking Amount["+requestPrice+"]");
							
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "BookingCommitRequest","SPICE"));
						}
					}
				 }
			}
		}
		}catch (Exception e) {
			CallLog.error(2, logStr + "Exception Inside Menthod-" + e.getMessage());
			
			CallLog.printStackTrace(2, e);
		}
		return responseBean;
	}

	/**
	 * Returns responseBean unchanged without making any call.
	 */
	public FlightPaymentBookingResponseBean getFlightPaymentBookingResult(
			Map<String, String> configParam,
			FlightPaymentBookingRequestBean requestBean,
			FlightPaymentBookingResponseBean responseBean) {
		return responseBean;
	}

	/**
	 * Returns responseBean unchanged without making any call.
	 */
	public FlightUpdatePassengerResponseBean getFlightUpdatePassengerResult(
			HashMap<String, String> spiceCredentials,
			FlightUpdatePassengerRequestBean requestBean,
			FlightUpdatePassengerResponseBean responseBean) {

		return responseBean;
	}

	/**
	 * Logs in when the signature is null or empty and stores the new signature on requestBean,
	 * then sends GetBooking. The reply is only logged, and responseBean is returned as received.
	 */
	public FlightBookingRequiredResponseBean getFlightBookingReqResult(
			Map<String, String> spiceCredentials,
			FlightBookingRequiredRequestBean requestBean,
			FlightBookingRequiredResponseBean responseBean) {

		String logStr = "[SpiceWSUtil][getFlightBookingReqResult]";

		// log in first when no signature is present
		if (requestBean.getSignature() == null
				|| requestBean.getSignature().length() == 0) {
			FlightLoginResponseBean loginResponseBean = loginResponse(
					spiceCredentials, new FlightLoginResponseBean(), 1);
			requestBean.setSignature(loginResponseBean.getSignature());
		}
		// need to create get booking request xml
		String requestXML = spiceRequestUtil.prepareSpiceGetBookingReqXML(requestBean);

		CallLog.info(2, new StringBuilder(logStr)
				.append("<---get flight booking request Xml ---------------->\n")
				.append(requestXML).toString());

		if (requestXML != null && !requestXML.isEmpty()) {

			String endpointUrl = spiceCredentials.get("Booking_URL");
			String soapActionUri = spiceCredentials.get("GetBooking_URI");

			try {
				// Failures are logged and swallowed, and the reply never reaches responseBean.
				String responseXML = "";

				responseXML = soapCommunicator.invokeWebService(endpointUrl,
						soapActionUri, requestXML);
				if (responseXML != null && !responseXML.isEmpty()) {
					CallLog.info(2, new StringBuilder("Response xml::: ")
							.append(responseXML).toString());
				}

			} catch (Exception e) {
				CallLog.error(2, new StringBuilder(logStr)
						.append("Exception :: error cause = ")
						.append(e.getMessage()).toString());

				CallLog.printStackTrace(2, e);
			}
		}

		return responseBean;
	}

	@Override
	public void run() {
		// sends the prepared request and stores the reply
		try {
			String endpointUrl = "";
			String soapActionUri = "";
			setResponseXml(soapCommunicator.invokeWebService(endpointUrl,
					soapActionUri, getRequestXml()));
		} catch (Exception e) {
			CallLog.error(2, new StringBuilder("Exception :: error cause = ").append(e.getMessage()).toString());
			CallLog.printStackTrace(2, e);
		}
	}
}
