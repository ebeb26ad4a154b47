package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Runs the Amadeus SOAP booking flow: sell the seats, add the PNR elements, price, create the TST
 * and commit with Option11, signing the session out on every exit that got a sell reply.
 */
public class AmadeusWSUtil {

	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();
	/**
	 * Sells the seats, adds the PNR elements, prices the PNR, creates the TST
	 * and commits the PNR; the session is signed out before returning.
	 * 
	 * @param creds
	 * @param requestBean
	 * @param responseBean
	 * @return
	 */
	public FlightBookingResponseBean bookTicket(Map<String,String> creds,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		PaymentResponse paymentResponse = null;
		String logStr="[AmadeusWSUtil][bookTicket][Amadeus]";
		CallLog.info(5,logStr+"Booking Reference ====>"+requestBean.getFbBookingReference());
		CallLog.info(5,logStr+"isAirMultiAvailability->"+requestBean.isAirMultiAvailability());
		 // A missing booking reference becomes an empty string so it can be logged and passed to
		 // logXml without null checks.
		 String bookingReference = requestBean.getFbBookingReference()==null?"":requestBean.getFbBookingReference();
		 PaymentRequest paymentRequest = requestBean.getPaymentRequest();
		 CallLog.info(5,logStr+"BookAndHoldFlag-> "+requestBean.isBookAndHoldFlag());
		 CallLog.info(5,logStr+"Booking Reference = "+bookingReference+" || paymentRequest-> "
		 		+paymentRequest);
		// PCC_ID is stored as the ticketing office on the response and passed into pricing;
		// office_id is only logged here.
		String pccId = creds.get("PCC_ID");
		String amadeusOfficeId = creds.get("office_id");
		
		CallLog.info(5,
				"------------bookTicket--------------------pccId---- " + pccId);
		CallLog.info(5,
				"---------------------bookTicket----------amadeusOfficeId---- " + amadeusOfficeId);
		
		// With no payment request supplied, a default with mode 2, a zero amount, gateway 0, an
		// empty transaction id and no supplier card payment is attached to the request bean, so
		// every later step can read payment fields without null checks.
		if(paymentRequest==null)
		{
			paymentRequest = new PaymentRequest();
			paymentRequest.setModeOfPayment(2);
			paymentRequest.setPayAmount(0.0);
			paymentRequest.setPaymentGatewayId(0);
			paymentRequest.setTransactionId("");
			paymentRequest.setSupplierCardPayment(false);
			requestBean.setPaymentRequest(paymentRequest);
		}
		AmadeusUtil amadeusUtil = new AmadeusUtil();
		// The BSP commission check runs on the request bean, and the payment request is read back
		// from it afterwards so the copies below pick up any values the check sets.
		amadeusUtil.checkBSPCommissionApplicable(requestBean, creds);
		paymentRequest = requestBean.getPaymentRequest();
		paymentRequest.setOrderId(requestBean.getOrderId());
		responseBean.setModeOfPayment(paymentRequest.getModeOfPayment());
		responseBean.setPgId(paymentRequest.getPaymentGatewayId());
		responseBean.setTransactionId(paymentRequest.getTransactionId());
		responseBean.setOrderId(paymentRequest.getOrderId());
		// The payment currency is taken from the onward option's fare, so the onward flight option
		// and its fare must be present on every booking request.
		paymentRequest.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
		// A transaction response already on the response bean is reused and updated in place;
		// otherwise a new one is created and attached below.
		if(responseBean.getTransactionResponse()!=null)
		{
			paymentResponse = responseBean.getTransactionResponse();
		}
		else
		{
			paymentResponse = new PaymentResponse();
		}
		paymentResponse.setTransactionID(paymentRequest.getTransactionId());
		paymentResponse.setUCCFPayment(paymentRequest.isUCCFPayment());
		paymentResponse.setUccfTxnCharge(paymentRequest.getUccfTxnCharge());
		paymentResponse.setUccfTxnOn(paymentRequest.getUccfTxnOn());
		paymentResponse.setMarkDownCase(paymentRequest.isMarkDownCase());
		paymentResponse.setAdultBSPApplicable(paymentRequest.isAdultBSPApplicable());
		paymentResponse.setBspAdultComssionOn(paymentRequest.getBspAdultComssionOn());
		paymentResponse.setBspAdultComssionPercentage(paymentRequest.getBspAdultComssionPercentage());
		paymentResponse.setBspAdultComssionAmount(paymentRequest.getBspAdultComssionAmount());
		paymentResponse.setChildBSPApplicable(paymentRequest.isChildBSPApplicable());
		paymentResponse.setBspChildComssionOn(paymentRequest.getBspChildComssionOn());
		paymentResponse.setBspChildComssionPercentage(paymentRequest.getBspChildComssionPercentage());
		paymentResponse.setBspChildComssionAmount(paymentRequest.getBspChildComssionAmount());
		// The pay amount is a double and is stored as text, so a zero amount becomes "0.0".
		paymentResponse.setPaymentAmount(String.valueOf(paymentRequest.getPayAmount()));
		paymentResponse.setSupplierCardPayment(paymentRequest.isSupplierCardPayment());
		paymentResponse.setOrderId(requestBean.getOrderId());
		responseBean.setTransactionResponse(paymentResponse);
		responseBean.setTicketingPCCId(pccId);
		
		responseBean.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
		responseBean.setServiceVendor("Amadeus");
		CallLog.info(5,logStr+"<-------------T3Price---------->"+requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
		CallLog.info(5,logStr+"<-------------TotalFare---------->"+requestBean.getOnwardFlightOption().getTotalFare());
		
		// The endpoint is built as endpoint_URL, a slash and WSAP from the credentials; a missing
		// key shows up in the URL as the text "null".
		String endpointURL = creds.get("endpoint_URL")+"/"+creds.get("WSAP");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String soapActionUri = "";
		// ****************************************Going To
		// amadeusAirSellFromReccomendation api********************************************
		CallLog.info(5, 
				logStr+"<------------------------------------------------------------>");
		CallLog.info(5, logStr+
				"<----------3:Air_SellFromRecomendation REQ------------------->");
		CallLog.info(5, 
				logStr+"<------------------------------------------------------------>");

		String amadeusAirSellFromRecomendationXml = "";
		// Multi city trips use their own sell and PNR builders; every other trip type, compared
		// without regard to case, goes through the standard builders.
		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.MultiCity.toString())) {

			amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendationMultiCity(creds, requestBean);
			
		} else {

			amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendation(creds, requestBean);
			
		}
		
		CallLog.info(5, 
				logStr+"------------------------------------------------------------");
		CallLog.logXml("3_Air_SellFromRecommendation",amadeusAirSellFromRecomendationXml, bookingReference);
		
		String amadeusAirSellFromRecomendationResponseXml = "";
		soapActionUri = creds.get("Air_SellFromRecomendation_action");
		// A transport failure is logged and swallowed, leaving the reply empty so the blank reply
		// branch at the end reports it.
		try {
			amadeusAirSellFromRecomendationResponseXml = soapCommunicator.invokeHTTPWebService(
					endpointURL, soapActionUri,
					amadeusAirSellFromRecomendationXml);
			CallLog.info(5, 
					logStr+"<------------------------------------------------------------>");
			CallLog.info(5,
					logStr+ "<----------3:Air_SellFromRecomendation RES------------------->");
			CallLog.info(5, 
					logStr+"<------------------------------------------------------------>");

			
			CallLog.info(5, 
					logStr+"------------------------------------------------------------");
			CallLog.logXml("3_Air_SellFromRecommendationReply",amadeusAirSellFromRecomendationResponseXml, bookingReference);
		} catch (Exception e) {
			CallLog.error(5, 
					logStr+"Exception in amadeusAir_SellFromRecomendationXMLResponseXml: = "+ e);
			CallLog.printStackTrace(5, e);
		}
		// Every step from here on is nested inside the success of the previous one, and each
		// failure branch signs the session out before returning so no session is left open.
		if (amadeusAirSellFromRecomendationResponseXml != null
				&& !amadeusAirSellFromRecomendationResponseXml.isEmpty()) {
			Document amadeusAirSellFromRecomendationRespDocument = ParamMappingUtil
					.parseXML(amadeusAirSellFromRecomendationResponseXml);
			JXPathContext xpRoot = JXPathContext
					.newContext(amadeusAirSellFromRecomendationRespDocument);
			Map<String, String> sessionMap = getSessionMap(xpRoot);
			CallLog.info(5, 
					logStr+"amadeusAir_SellFromRecomendation Response Header sessionMap:"+ sessionMap);
			HashMap<String, String> statusMap = new HashMap<String, String>();
			
			// seg is the 1-based XPath index of the itineraryDetails node that matches the current
			// origin, so itineraryDetails[seg] lines up with the seg-th origin returned by the
			// iterator below.
			int seg = 1;
			boolean seatSell = false;
			Iterator itin = xpRoot
					.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails/originDestination/origin");
			while (itin.hasNext()) {
				Pointer oriItr = (Pointer) itin.next();
				String ori = oriItr.getValue().toString();

				Iterator segInfoItr = xpRoot
						.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails"
								+ "[" + seg + "]" + "/segmentInformation");
				int count = 0;

				while (segInfoItr.hasNext()) {
					CallLog.info(5, logStr+"Inside segInfoItr count=" + count);
					Pointer segInfoItrPtr = (Pointer) segInfoItr.next();
					Element segInfoItrPtrE = (Element) segInfoItrPtr.getNode();
					String orig = segInfoItrPtrE.getChild("flightDetails")
							.getChild("boardPointDetails")
							.getChildText("trueLocationId");
					String dest = segInfoItrPtrE.getChild("flightDetails")
							.getChild("offpointDetails")
							.getChildText("trueLocationId");
					String statusCode = segInfoItrPtrE
							.getChild("actionDetails").getChildText("statusCode");
					CallLog.info(5,
							logStr+"******************* [count="
									+ count + "] orignation:" + orig
									+ "   destination:" + dest + " for "
									+ statusCode + ":statusCode");
					if (!"OK".equalsIgnoreCase(statusCode)) {
						CallLog.info(5,
								logStr+"=============>>>>>>>>>>>>      " + count+ " ");
						CallLog.info(5,
								 logStr+count + " In if condition :" + statusCode);
						// Only segments whose status is not OK are recorded, keyed by the origin
						// of their itinerary, so the map stays empty when every segment sells and
						// is logged and reported in the seat sell error message.
						statusMap.put(ori, statusCode);
						seatSell = false;
					} else {
						// seatSell is reassigned for every segment, so after both loops it holds
						// the result of the last segment read.
						seatSell = true;
					}
					count++;
				}
				seg++;
			}
			CallLog.info(5, logStr+"******"+bookingReference+"**** statusMap:"+statusMap);
			CallLog.info(5, logStr+"********"+bookingReference+"********seatSell:"+seatSell);
			// No itinerary in the reply: read the message level error
			if(seg==1){
				List errorDtls = xpRoot.selectNodes("/Envelope/Body/Air_SellFromRecommendationReply/errorAtMessageLevel/errorSegment/errorDetails");
				Element errorElement =  (Element)errorDtls.get(0);
				String errorCode = errorElement.getChildText("errorCode");
				String errorCategory = errorElement.getChildText("errorCategory");
				String errorText="";
				
				// Codes 288 and 390 get a fixed text; every other code gets a generic sell error
				// text, and the error code sent back joins the prefix, the code and its category.
				if(errorCode.equals("288"))		
					errorText="UNABLE TO SATISFY, NEED CONFIRMED FLIGHT STATUS";
				else if(errorCode.equals("390"))
					errorText="UNABLE TO REFORMAT";
				else
					errorText="Error In Air_SellFromRecommendationReply ";
					
					CallLog.info(5, 
							logStr+"3_Air_SellFromRecommendation Error"
							+ ":errorCode="		+ errorCode 
							+"|errorCategory="	+ errorCategory
							+"|errorText="		+ errorText);
								
					responseBean.setErrorCode("ERR_RES_"+errorCode+errorCategory);
					responseBean.setErrorMessage(errorText);
					responseBean.getErrorList().addAll(FlightUtil
							.createErrorCodeList(responseBean.getErrorCode(), 
									responseBean.getErrorMessage(),
									"Air_SellFromRecommendation", "Amadeus"));
					
					securitySignout(
							amadeusRequestUtil.getSessionSignoutRequest(
									creds, sessionMap), soapCommunicator,
									creds, bookingReference);
					
					return responseBean;
					
			}else if(seatSell){

				// ****************************************Going To
				// amadeusPNR_AddMultiElementsXML api********************************************

				 String amadeusPNRAddMultiElementsXML = "";
				
				// Note the negated test: non multi city trips take the standard builder here, the
				// reverse layout of the sell step above.
				if (!requestBean.getTripType().equalsIgnoreCase(
						ParamMappingUtil.TripType.MultiCity.toString()))
				{
					
					amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElements(creds,requestBean, sessionMap);
					

				} else {
					amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElementsMultiCity(creds,
					requestBean, sessionMap);
					
				}
				
				CallLog.info(5, 
						logStr+"<------------------------------------------------------------>");
				CallLog.info(5, 
						logStr+"<----------4:PNR_AddMultiElements_Option0 REQ---------------->");
				CallLog.info(5, 
						logStr+"<------------------------------------------------------------>");
				
				CallLog.info(5, 
						logStr+"------------------------------------------------------------");
				CallLog.logXml("4_PNR_AddMultiElements_Option0", amadeusPNRAddMultiElementsXML, bookingReference);
				
				String amadeusPNRAddMultiElementsXMLResponseXml = "";
				soapActionUri = creds.get("PNR_AddMultiElements_action");
				try {
					amadeusPNRAddMultiElementsXMLResponseXml = soapCommunicator
							.invokeHTTPWebService(endpointURL, soapActionUri,
									amadeusPNRAddMultiElementsXML);
					
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					CallLog.info(5, 
							logStr+"<----------4:PNR_AddMultiElements_Option0 RES---------------->");
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					
					CallLog.info(5, 
							logStr+"------------------------------------------------------------");
					CallLog.logXml("4_PNR_AddMultiElements_Option0Reply", amadeusPNRAddMultiElementsXMLResponseXml, bookingReference);
				} catch (Exception e) {
					CallLog.error(5, logStr+
							"Exception in amadeusPNR_AddMultiElementsXMLResponseXml: = "
							+ e);
					CallLog.printStackTrace(5, e);
				}
				if (amadeusPNRAddMultiElementsXMLResponseXml != null
						&& !amadeusPNRAddMultiElementsXMLResponseXml.isEmpty()) {
					Document amadeusPNRAddMultiElementsXMLRespDocument = ParamMappingUtil
							.parseXML(amadeusPNRAddMultiElementsXMLResponseXml);
					JXPathContext addEleRoot = JXPathContext
							.newContext(amadeusPNRAddMultiElementsXMLRespDocument);
					// Each reply carries updated session header values, so sessionMap is replaced
					// after every call and the next request and any signout use the values from
					// the latest reply.
					sessionMap = getSessionMap(addEleRoot);
					CallLog.info(5, 
							logStr+"amadeusPNR_AddMultiElementsXMLResponseXml sessionMap:"+ sessionMap);
					
					// If the response holds an error, sign out and return
					if (amadeusResponseUtil.isPnrAddMultiElementResponseContainError(addEleRoot, responseBean, logStr)) {
						securitySignout(
								amadeusRequestUtil.getSessionSignoutRequest(
										creds, sessionMap), soapCommunicator,
										creds, bookingReference);
						return responseBean;
					}

					// ****************************************Going
					// To
					// amadeusFare_PricePNRWithBookingClass api********************************************
					CallLog.info(5, logStr+
							"\n****************************Going to Fare_PricePNRWithBookingClass****************************");
						// The ticketing office id from the credentials is passed into pricing so
						// the fare is computed for that office.
						String amadeusFarePricePNRWithBookingClassXML = amadeusRequestUtil.getFarePricePNRWithBookingClass(creds,requestBean, sessionMap,pccId);
					
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					CallLog.info(5, 
							logStr+"<----------5:Fare_PricePNRWithBookingClass REQ--------------->");
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					
					CallLog.info(5, 
							logStr+"------------------------------------------------------------");
					CallLog.logXml("5_Fare_PricePNRWithBookingClass", amadeusFarePricePNRWithBookingClassXML, bookingReference);
					
					String amadeusFarePricePNRWithBookingClassXMLResponseXml = "";
					soapActionUri = creds.get("Fare_PricePNRWithBookingClass_action");
					try {
						amadeusFarePricePNRWithBookingClassXMLResponseXml = soapCommunicator
								.invokeHTTPWebService(endpointURL, soapActionUri,
										amadeusFarePricePNRWithBookingClassXML);
						
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						CallLog.info(5, 
								logStr+"<----------5:Fare_PricePNRWithBookingClass RES--------------->");
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						
						CallLog.info(5, 
								logStr+"------------------------------------------------------------");
						CallLog.logXml("5_Fare_PricePNRWithBookingClassReply", amadeusFarePricePNRWithBookingClassXMLResponseXml, bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr+
								"Exception in amadeusFare_PricePNRWithBookingClassXMLResponseXml: = "
								+ e);
						CallLog.printStackTrace(5, e);
					}
					if (amadeusFarePricePNRWithBookingClassXMLResponseXml != null
							&& !amadeusFarePricePNRWithBookingClassXMLResponseXml
									.isEmpty()) {
						Document amadeusFarePricePNRWithBookingClassXMLRespDocument = ParamMappingUtil
								.parseXML(amadeusFarePricePNRWithBookingClassXMLResponseXml);
						xpRoot = JXPathContext
								.newContext(amadeusFarePricePNRWithBookingClassXMLRespDocument);

						Iterator fareListItr = null;
						if (xpRoot != null) {
							// sessionMap is refreshed here before fare parsing, so a failure while
							// reading the ticketing date below still leaves the newest session
							// values available for the error check and the signout.
							sessionMap = getSessionMap(xpRoot);
							fareListItr = xpRoot.iteratePointers("/Envelope/Body/Fare_PricePNRWithBookingClassReply/fareList");
							
							// Any exception while reading the ticketing date is logged and
							// swallowed, so a malformed fareList never stops pricing; the date is
							// then just left unset.
							try{
								if (fareListItr != null) {
									// The first fare with an "LT" last ticketing date sets it
									while (fareListItr.hasNext()) {
										Pointer fareListPtr = (Pointer) fareListItr.next();
										Element fareListPtrItrPtrE = (Element) fareListPtr.getNode();
										CallLog.error(5, 
												"fareListPtrItrPtrE = "+fareListPtrItrPtrE);
										if (fareListPtrItrPtrE.getChild("lastTktDate") != null) {
											if (fareListPtrItrPtrE
													.getChild("lastTktDate")
													.getChildText("businessSemantic")
													.equals("LT")) {
												CallLog.error(5, 
														"Setting last ticketing date = "+fareListPtrItrPtrE
														.getChild("lastTktDate")
														.getChild("dateTime")
														.getChildText("year")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"month")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"day"));
												responseBean
												.setLastTicketedAllowedDate(fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"year")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"month")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"day")
														+ " 00:00:00");
												break;
											}
										}
									}
								}
							}catch(Exception exx){
								CallLog.error(5,
										logStr
												+ "Exception while getting last ticketing date :: error cause = "
												+ exx);
								CallLog.printStackTrace(
										5, exx);
							}
						}

						
						
						CallLog.info(5, 
								logStr+"amadeusFare_PricePNRWithBookingClassXMLResponseXml sessionMap:"+ sessionMap);
						
						// If the response holds an error, sign out and return
						if(amadeusResponseUtil.isFarePricePnrWithBookingClassResponseContainError(xpRoot, responseBean, logStr)){
							securitySignout(
									amadeusRequestUtil.getSessionSignoutRequest(
											creds, sessionMap), soapCommunicator,
											creds, bookingReference);
							return responseBean;
						}
						
						// ****************************************Going
						// To
						// amadeusTicket_CreateTSTFromPricingXML api********************************************
						CallLog.info(5, logStr+
								"\n*******************Going to amadeusTicket_CreateTSTFromPricingXML*************************");
							String amadeusTicketCreateTSTFromPricingXML = amadeusRequestUtil.getTicketCreateTSTFromPricing(creds,requestBean,sessionMap);
						
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						CallLog.info(5, 
								logStr+"<----------6:Ticket_CreateTSTFromPricing REQ----------------->");
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						
						CallLog.info(5, 
								logStr+"------------------------------------------------------------");
						CallLog.logXml("6_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
						String amadeusTicketCreateTSTFromPricingXMLResponseXml = "";
						soapActionUri = creds.get("CreateTSTFromPricing_action");
						try {
							amadeusTicketCreateTSTFromPricingXMLResponseXml = soapCommunicator
									.invokeHTTPWebService(endpointURL, soapActionUri,
											amadeusTicketCreateTSTFromPricingXML);
							
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							CallLog.info(5, 
									logStr+"<----------6:Ticket_CreateTSTFromPricing RES----------------->");
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							
							CallLog.info(5, 
									logStr+"\n"+amadeusTicketCreateTSTFromPricingXMLResponseXml);
							CallLog.info(5, 
									logStr+"------------------------------------------------------------");
							CallLog.logXml("6_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingXMLResponseXml, bookingReference);
						} catch (Exception e) {
							CallLog.error(5, logStr+
									"Exception in amadeusTicket_CreateTSTFromPricingXMLResponseXml: = "
									+ e);
							CallLog.printStackTrace(5, e);
						}
						if (amadeusTicketCreateTSTFromPricingXMLResponseXml != null
								&& !amadeusTicketCreateTSTFromPricingXMLResponseXml
										.isEmpty()) {
							Document amadeusTicketCreateTSTFromPricingXMLRespDocument = ParamMappingUtil
									.parseXML(amadeusTicketCreateTSTFromPricingXMLResponseXml);
							xpRoot = JXPathContext
									.newContext(amadeusTicketCreateTSTFromPricingXMLRespDocument);
							sessionMap = getSessionMap(xpRoot);
							CallLog.info(5, 
									logStr+"amadeusTicket_CreateTSTFromPricingXMLResponseXml sessionMap:"+ sessionMap);
							
							// If the response holds an error, sign out and return
							if (amadeusResponseUtil.isTicketCreateTstFromPricingResponseContainError(xpRoot, responseBean, logStr)) {
								securitySignout(
										amadeusRequestUtil.getSessionSignoutRequest(
												creds, sessionMap), soapCommunicator,
												creds, bookingReference);
								return responseBean;
							}
							
							// ****************************************Going
							// To
							// amadeusPNR_AddMultiElements Option11 api********************************************
								String amadeusPNRAddMultiElementsOption10XML = amadeusRequestUtil.getPNRAddMultiOption11(creds,sessionMap);
								
							
							
							
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							CallLog.info(5, 
									logStr+"<---------7:PNR_AddMultiElementsOption_Option11 REQ---------->");
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							CallLog.info(5, 
									logStr+"------------------------------------------------------------");
							CallLog.logXml("7_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption10XML, bookingReference);
							
							String amadeusPNRAddMultiElementsOption10ResponseXml = "";
							// Option11 uses the same SOAP action as the first PNR_AddMultiElements
							// call; only the request body differs.
							soapActionUri = creds
									.get("PNR_AddMultiElements_action");
							try {
								amadeusPNRAddMultiElementsOption10ResponseXml = soapCommunicator
										.invokeHTTPWebService(endpointURL,
												soapActionUri,
												amadeusPNRAddMultiElementsOption10XML);
								
								CallLog.info(5, 
										logStr+"<------------------------------------------------------------>");
								CallLog.info(5, 
										logStr+"<--------7:PNR_AddMultiElementsOption_Option11 RES----------->");
								CallLog.info(5, 
										logStr+"<------------------------------------------------------------>");
								CallLog.info(5, 
										logStr+"------------------------------------------------------------");
								CallLog.logXml("7_PNR_AddMultiElements_Option11Reply", amadeusPNRAddMultiElementsOption10ResponseXml, bookingReference);
							} catch (Exception e) {
								CallLog.error(5, logStr+
										"Exception in amadeusPNR_AddMultiElementsOption_10XMLResponseXml: = "
										+ e);
								CallLog.printStackTrace(5, e);
							}
							
							CallLog.info(5, logStr+
									"\n********************parsing will start for amadeusPNR_AddMultiElementsOption_10XMLResponseXml **************************");
							if (amadeusPNRAddMultiElementsOption10ResponseXml != null
									&& !amadeusPNRAddMultiElementsOption10ResponseXml
											.isEmpty()) {
								Document amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
										.parseXML(amadeusPNRAddMultiElementsOption10ResponseXml);
								xpRoot = JXPathContext
										.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
								sessionMap = getSessionMap(xpRoot);
								CallLog.info(5, 
										logStr+"amadeusPNRAddMultiElementsOption10Response sessionMap:"+ sessionMap);
								
								String errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								String errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								String controlNumber = "";
								// The control number is read only when the first reply carries no
								// error code, so a reply with an error code leaves controlNumber
								// empty and goes down the retry path below.
								if(errorCode!=null && errorCode.length() <= 0){
									controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								}
								// An error code or a missing control number triggers exactly one
								// resend of the same request; the first reply's error code and
								// text are cleared so only the retry result decides the outcome.
								if(!errorCode.isEmpty() || controlNumber == null || controlNumber.isEmpty()){
									errorCode = "";
									errorText = "";
									CallLog.info(5, 
											logStr+"Resend the Request and try to reterive controlNumber");
									// ****************************************Going
									// To
									// amadeusPNR_AddMultiElements Option11 api (retry)********************************************
									amadeusPNRAddMultiElementsOption10XML = "";
									// The request is rebuilt from the latest sessionMap, which was
									// refreshed from the first Option11 reply, so the retry
									// carries the session values returned by that reply.
									amadeusPNRAddMultiElementsOption10XML = amadeusRequestUtil.getPNRAddMultiOption11(creds,sessionMap);
									
									CallLog.info(5, 
											logStr+"<------------------------------------------------------------>");
									CallLog.info(5, 
											logStr+"<----7.1:PNR_AddMultiElementsOption_Option11 REQ------------->");
									CallLog.info(5, 
											logStr+"<------------------------------------------------------------>");
									CallLog.info(5, 
											logStr+"------------------------------------------------------------");
									CallLog.logXml("7.1_PNR_AddMultiElements_Option11_Retry", amadeusPNRAddMultiElementsOption10XML, bookingReference);
									
									amadeusPNRAddMultiElementsOption10ResponseXml = "";
									soapActionUri = creds
											.get("PNR_AddMultiElements_action");
									try {
										amadeusPNRAddMultiElementsOption10ResponseXml = soapCommunicator
												.invokeHTTPWebService(endpointURL,
														soapActionUri,
														amadeusPNRAddMultiElementsOption10XML);
										
										CallLog.info(5, 
												logStr+"<------------------------------------------------------------>");
										CallLog.info(5, 
												logStr+"<----7.1:PNR_AddMultiElementsOption_Option11 RES------------->");
										CallLog.info(5, 
												logStr+"<------------------------------------------------------------>");
										CallLog.info(5, 
												logStr+"\n"+amadeusPNRAddMultiElementsOption10ResponseXml);
										CallLog.info(5, 
												logStr+"------------------------------------------------------------");
										CallLog.logXml("7.1_PNR_AddMultiElements_Option11Reply_Retry", amadeusPNRAddMultiElementsOption10ResponseXml, bookingReference);
									} catch (Exception e) {
										CallLog.error(5, logStr+
												"Exception in amadeusPNR_AddMultiElementsOption_10XMLResponseXml: = "
												+ e);
										CallLog.printStackTrace(5, e);
									}
									
									
									// An empty retry reply ends the booking with the same blank
									// reply error used for the first Option11 call.
									if(amadeusPNRAddMultiElementsOption10ResponseXml==null || 
											amadeusPNRAddMultiElementsOption10ResponseXml.isEmpty()){
										CallLog.info(5, 
												logStr+"\n******************AddMultiElementsOption_11 Call Response Not Received Or Blank........");
										
										responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
										responseBean.setErrorMessage("AddMultiElementsOption_11 Response Is Empty OR Not Received.");
										responseBean.getErrorList().addAll(FlightUtil
												.createErrorCodeList(responseBean.getErrorCode(), 
														responseBean.getErrorMessage(),
														"AddMultiElementsOption_11", "Amadeus"));
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									}
									amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
											.parseXML(amadeusPNRAddMultiElementsOption10ResponseXml);
									xpRoot = JXPathContext
											.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
									sessionMap = getSessionMap(xpRoot);
									CallLog.info(5, 
											logStr+"amadeusPNRAddMultiElementsOption11Response sessionMap:"+ sessionMap);
									
									errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									
									// After the retry an error code ends the booking with that
									// code and text; there is no further attempt.
									if(errorCode.length()>0){
										CallLog.info(5, 
												logStr+"\n*****************PNR_AddMultiElementsOption_11 error Text:"+errorText);
										
										responseBean.setErrorCode(errorCode);
										responseBean.setErrorMessage(errorText);
										responseBean.getErrorList().addAll(FlightUtil
												.createErrorCodeList(responseBean.getErrorCode(), 
														responseBean.getErrorMessage(),
														"AddMultiElementsOption_11", "Amadeus"));
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									}
									controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								}
								
								CallLog.info(5, logStr+
										"booking reference = "+requestBean.getFbBookingReference()+" || controlNumber = "+controlNumber);
								// Reaching this point with no control number is reported as
								// ERR_BLANK_RES_061, which is distinct from the blank reply error
								// ERROR_BLANK_EPTY_000.
								if (controlNumber != null && !controlNumber.isEmpty()&& controlNumber.length() > 0) {
									responseBean
											.setServiceProviderPNR(controlNumber);
									
									// With book and hold set, the PNR is queued and retrieved and
									// the response is marked as ticketing on hold; bookingDone
									// stays unchanged in this case.
									if (requestBean.isBookAndHoldFlag()) {
										CallLog.info(5, 
												logStr+"<-------------------------- Inside Booking & Hold Case -------------------------------------->");
										CallLog.info(5, 
												logStr+"<----Going To Queue SPPNR["+responseBean.getServiceProviderPNR()+"]  ----------------->");
										CallLog.info(5, 
												logStr+"<------------------------------------------------------------------------------------------------>");
										pushPNRInQueue(creds,sessionMap,responseBean,true);
										responseBean.setTicketingOnHold(true);
										// In the hold case the PNR is retrieved after queuing, so
										// the response reflects the queued PNR before the session
										// is closed.
										getPNR_RetrieveAfterTicketingResponse(creds, requestBean, responseBean,true);
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									} else {
										
										// Without book and hold, the booking is marked done once
										// the control number is stored as the service provider
										// PNR.
										responseBean.setBookingDone(true);
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									}
								} else {
									CallLog.info(5, logStr+
											"\n******************PNR_RetrieveXMLResponse Call Response Not Received Or Blank........");
									
									responseBean.setErrorCode("ERR_BLANK_RES_061");
									responseBean.setErrorMessage("Control Number Not Received");
									responseBean.getErrorList().addAll(FlightUtil
											.createErrorCodeList(responseBean.getErrorCode(), 
													responseBean.getErrorMessage(),
													"AddMultiElementsOption_11", "Amadeus"));
									securitySignout(
											amadeusRequestUtil.getSessionSignoutRequest(
													creds, sessionMap), soapCommunicator,
													creds, bookingReference);
									return responseBean;
								}

							} else {
								CallLog.info(5, logStr+
										"\n******************AddMultiElementsOption_10 Call Response Not Received Or Blank........");
								
								responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
								responseBean.setErrorMessage("AddMultiElementsOption_11 Response Is Empty OR Not Received.");
								responseBean.getErrorList().addAll(FlightUtil
										.createErrorCodeList(responseBean.getErrorCode(), 
												responseBean.getErrorMessage(),
												"AddMultiElementsOption_11", "Amadeus"));
								securitySignout(
										amadeusRequestUtil.getSessionSignoutRequest(
												creds, sessionMap), soapCommunicator,
												creds, bookingReference);
								return responseBean;
							}
						} else {
							CallLog.info(5, logStr+
									"\n******************Ticket_CreateTSTFromPricing Call Response Not Received Or Blank........");
							
							responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
							responseBean.setErrorMessage("Ticket_CreateTSTFromPricing Response Is Empty OR Not Received.");
							responseBean.getErrorList().addAll(FlightUtil
									.createErrorCodeList(responseBean.getErrorCode(), 
											responseBean.getErrorMessage(),
											"Ticket_CreateTSTFromPricing", "Amadeus"));
							securitySignout(
									amadeusRequestUtil.getSessionSignoutRequest(
											creds, sessionMap), soapCommunicator,
											creds, bookingReference);
							return responseBean;
						}
					} else {
						CallLog.info(5, logStr+
								"\n******************Fare_PricePNRWithBookingClass Call Response Not Received Or Blank........");
						
						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("Fare_PricePNRWithBookingClass  Response Is Empty OR Not Received.");
						responseBean.getErrorList().addAll(FlightUtil
								.createErrorCodeList(responseBean.getErrorCode(), 
										responseBean.getErrorMessage(),
										"Fare_PricePNRWithBookingClass", "Amadeus"));
						securitySignout(
								amadeusRequestUtil.getSessionSignoutRequest(
										creds, sessionMap), soapCommunicator,
										creds, bookingReference);
						return responseBean;
					}
				} else {
					CallLog.info(5, logStr+
							"\n******************PNR_AddMultiElements Call Response Not Received Or Blank........");
					
					responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					responseBean.setErrorMessage("PNR_AddMultiElements  Response Is Empty OR Not Received.");
					responseBean.getErrorList().addAll(FlightUtil
							.createErrorCodeList(responseBean.getErrorCode(), 
									responseBean.getErrorMessage(),
									"PNR_AddMultiElements", "Amadeus"));
					securitySignout(
							amadeusRequestUtil.getSessionSignoutRequest(
									creds, sessionMap), soapCommunicator,
									creds, bookingReference);
					return responseBean;
				}
			}
			
			else {
				CallLog.info(5, logStr+
						"\n******************Sell Sell Status is not valid Status are "+statusMap+"........");
				
				responseBean.setErrorCode("SEAT_SELL_ERROR_000");
				responseBean.setErrorMessage("Error In Seat Sell - Itinerary Is No More Available.");
				responseBean.getErrorList().addAll(FlightUtil
						.createErrorCodeList(responseBean.getErrorCode(), 
								responseBean.getErrorMessage(),
								"SellFromRecomendation", "Amadeus"));
				securitySignout(
						amadeusRequestUtil.getSessionSignoutRequest(
								creds, sessionMap), soapCommunicator,
								creds, bookingReference);	
				return responseBean;
			}
		} else {

			// A blank sell reply returns without a signout because no reply was parsed and so no
			// session values are known.
			CallLog.info(5, logStr+
					"\n******************SellFromRecomendation Call Response Not Received Or Blank........");
					
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean.setErrorMessage("SellFromRecomendation  Response Is Empty OR Not Received.");
			responseBean.getErrorList().addAll(FlightUtil
					.createErrorCodeList(responseBean.getErrorCode(), 
							responseBean.getErrorMessage(),
							"SellFromRecomendation", "Amadeus"));
			
			return responseBean;
		}
	
	}
	
}
