package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusWSUtil {

	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();
	

	public FlightBookingResponseBean issueETicket (Map<String,String> configurationMap, Map<String, String> sessionMap, FlightBookingResponseBean flightBookingResponseBean, FlightBookingRequestBean flightBookingRequestBean){
		String logstring = "[AmadeusWSUtil] bookingReference = "+flightBookingResponseBean.getFbBookingReference()+" >>" +"issueTicket" +"["+flightBookingResponseBean.getServiceProviderPNR()+"]"+"::";
		String bookingReference = flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean.getFbBookingReference();
		
		CallLog.info(5,logstring+"<-----------Inside issueETicket Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = configurationMap.get("endpoint_URL")+"/"+configurationMap.get("WSAP");
		try {
			// 8:docIssuance_IssueTicket
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			CallLog.info(5,logstring+"<----8:docIssuance_IssueTicket REQ ----------------->");
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			String docIssuanceIssueTicketRequest = amadeusRequestUtil.getDocIssuanceIssueTicketRequest(configurationMap, sessionMap);
			
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			CallLog.logXml("8_DocIssuance_IssueTicket",docIssuanceIssueTicketRequest, bookingReference);
			
			String docIssuanceIssueTicketResponse = "";
			
			// When the request builder returns null or empty, no call is made. The response stays
			// "", so the empty-response branch sets ERROR_BLANK_EPTY_000 and signs out.
			if(docIssuanceIssueTicketRequest != null && !docIssuanceIssueTicketRequest.isEmpty()){
				String soapActionUri = configurationMap.get("DocIssuance_IssueTicket_action");
				try {
					// A failed call is only logged here. The response stays "" and is handled as
					// an empty reply below, not by the outer catch.
					docIssuanceIssueTicketResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, docIssuanceIssueTicketRequest);
					
					CallLog.info(5,logstring+"<--------------------------------------------------->");
					CallLog.info(5,logstring+"<----8:docIssuance_IssueTicket RES ----------------->");
					CallLog.info(5,logstring+"<--------------------------------------------------->");
					CallLog.info(5,logstring+"----------------------------------------------------");
					CallLog.logXml("8_DocIssuance_IssueTicketReply",docIssuanceIssueTicketResponse, bookingReference);
				} catch (Exception e) {
					CallLog.error(5,logstring+"Exception in docIssuance_IssueTicket: = "+e);
					CallLog.printStackTrace(5, e);
				}
			}


			if(docIssuanceIssueTicketResponse != null && !docIssuanceIssueTicketResponse.isEmpty()){

				Document docIssuanceIssueTicketRespDocument = ParamMappingUtil.parseXML(docIssuanceIssueTicketResponse);
				JXPathContext xpRoot = JXPathContext.newContext(docIssuanceIssueTicketRespDocument);
				// The reply's own session values replace the sessionMap passed in, so the queue
				// push below runs on the session returned by the issue call.
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5,logstring+"**docIssuance_IssueTicket_Response sessionMap:"+sessionMap);
				//below steps used to check error from docIssuance_IssueTicket
				List errorDtls = xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
				// get(0) throws when the reply has no errorDetails node. The outer catch then
				// reports ERROR_NPE000 with no queue push, no retrieve and no signout.
				Element element = (Element) errorDtls.get(0);
				String errorCode = element.getChildText("errorCode");
				
				errorDtls = xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorWarningDescription");
				// The same rule applies to errorWarningDescription: when the node is absent, the
				// outer catch takes over.
				element = (Element) errorDtls.get(0);
				String freeText = element.getChildText("freeText");
				
				CallLog.info(5,logstring+"DocIssuance_IssueTicketReply errorCode="+errorCode+"|freeText-"+freeText);
				// Ticketing counts as done only when errorCode is "OK" (any case) and freeText
				// contains "OK ETICKET". Any other pair, including a null value, takes the else
				// branch.
				if(isStringValid(errorCode) && isStringValid(freeText) && errorCode.equalsIgnoreCase("OK") && freeText.contains("OK ETICKET")){
					CallLog.info(5,logstring+"Ticket Issued Successfully");
					flightBookingResponseBean.setTicketingDone(true);
					flightBookingResponseBean.setTicketingGDSOfficeId(configurationMap.get("office_id"));
					//Call here to Queue pushpnr
					pushPNRInQueue(configurationMap, sessionMap, flightBookingResponseBean, false);
					//Retrieve pnr after issue ticket service to set ticketing number
					flightBookingRequestBean.setServiceProviderPNR(flightBookingResponseBean.getServiceProviderPNR());
					getPNR_RetrieveAfterTicketingResponse(configurationMap, flightBookingRequestBean, flightBookingResponseBean,false);

					flightBookingResponseBean.setErrorCode(errorCode);
					flightBookingResponseBean.setErrorMessage(freeText);
				}else {
					// The Amadeus errorCode is kept after the "ERR_01:" prefix. For example, a
					// reply code of 123 gives "ERR_01:123".
					flightBookingResponseBean.setErrorCode("ERR_01"+":"+errorCode);
					flightBookingResponseBean.setErrorMessage(freeText);
					flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR", "Amadeus"));
					//push PNR in queue on hold
					pushPNRInQueue(configurationMap, sessionMap, flightBookingResponseBean, true);
					//Retrieve pnr after issue request to set ticketing number
					getPNR_RetrieveAfterTicketingResponse(configurationMap, flightBookingRequestBean, flightBookingResponseBean,false);
				}

			}else {
				// The signout below runs only on this path. The success and failure branches leave
				// the session open for the queue push and the PNR retrieve.
				flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				flightBookingResponseBean.setErrorMessage("DocIssuance_IssueTicket Response Is Empty OR Not Received.");
				flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR", "Amadeus"));

				String sessionSignoutRequest = amadeusRequestUtil.getSessionSignoutRequest(configurationMap, sessionMap);
				securitySignout(sessionSignoutRequest, soapCommunicator, configurationMap, bookingReference);
			}
		} catch (Exception e) {
			CallLog.error(5,logstring+"Exception-"+e.getMessage());
			CallLog.printStackTrace(5, e);
			flightBookingResponseBean.setErrorCode("ERROR_NPE000");
			flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");  
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "IssueTicket", "Amadeus"));						
		}

		return flightBookingResponseBean;

	}


	/**
	 * Retrieves the PNR after issuance, fills OnwardFlightBooking from the request when it is
	 * still missing, and, unless isBookAndHold, fetches each ticket's e-document. Errors are
	 * recorded on the response bean and never thrown.
	 */
	public void getPNR_RetrieveAfterTicketingResponse(Map<String, String> configurationMap, FlightBookingRequestBean flightBookingRequestBean,  FlightBookingResponseBean flightBookingResponseBean, boolean isBookAndHold)
	{
		String bookingReference = flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean.getFbBookingReference();
		//getting updated RLOC
		flightBookingRequestBean.setServiceProviderPNR(flightBookingResponseBean.getServiceProviderPNR());
		CallLog.info(5,"<-------Booking Reference = "+bookingReference+" | isBookAndHold = "+isBookAndHold);
		String logstring = "[AmadeusWSUtil]"+">>"+"getPNR_RetrieveAfterTicketingResponse" +"["+flightBookingRequestBean.getServiceProviderPNR()+"]"+"::";
		CallLog.info(5,logstring+"<-----------Inside Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = configurationMap.get("endpoint_URL")+"/"+configurationMap.get("WSAP");

		try {
			// 9:PNR_RetrieveAfterTicketing
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			CallLog.info(5,logstring+"<-----------9:PNR_RetrieveAfterTicketing REQ ------->");
			String pnrRetrieveRequest = "";

			// Air multi-availability flows use a retrieve request that also starts a session.
			// Other flows use the plain after-ticketing retrieve.
			if(flightBookingRequestBean.isAirMultiAvailability()){
				//air multi availability case so we add SessionStart parameter in request
				pnrRetrieveRequest = amadeusRequestUtil.getPNRRetrieveWithSessionStart(configurationMap,flightBookingRequestBean.getServiceProviderPNR());
			}else{
				pnrRetrieveRequest = amadeusRequestUtil.preparePNRRetrieveAfterTicketingRequest(configurationMap, flightBookingRequestBean.getServiceProviderPNR());
			}
			CallLog.info(5,logstring+"<-----------------------------------AirMultiAvailability--------------->>>>>>>"+flightBookingRequestBean.isAirMultiAvailability());
			CallLog.logXml("9_PNR_RetrieveAfterTicketingRequest", pnrRetrieveRequest, bookingReference);

			String pnrRetrieveResponse = "";
			String soapActionUri;
			soapActionUri = configurationMap.get("PNR_Retrieve_action");
			try {
				// A failed call leaves pnrRetrieveResponse as "". The whole block below is then
				// skipped and no error code is set.
				pnrRetrieveResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, pnrRetrieveRequest);
				CallLog.info(5,logstring+"<--------------------------------------------------->");
				CallLog.info(5,logstring+"<-----------9:PNR_RetrieveAfterTicketing RES ------->");
				CallLog.info(5,logstring+"<--------------------------------------------------->");
				CallLog.info(5,logstring+"----------------------------------------------------");
				CallLog.logXml("9_PNR_RetrieveAfterTicketingReply", pnrRetrieveResponse, bookingReference);
			} catch (Exception e) {
				CallLog.error(5,logstring+"Exception in PNR_Retrieve: = "+e);
				CallLog.printStackTrace(5, e);
			}


			if(pnrRetrieveResponse != null && !pnrRetrieveResponse.isEmpty()){
				Document amadeusPNRRetrieveXMLResDocument = ParamMappingUtil.parseXML(pnrRetrieveResponse);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLResDocument);
				// Only the multi-availability case reads the session out of this reply and adds
				// the limo service with it.
				if(flightBookingRequestBean.isAirMultiAvailability()){
					Map<String, String> sessionMap = getSessionMap(xpRoot);
					CallLog.error(5,logstring+"This is AirMultiAvailabilityTicketing case statefull");
					parseAmadeusPNRRetreiveResponseAndAddLimoService(configurationMap, pnrRetrieveResponse, flightBookingRequestBean, sessionMap);
				}

				// The booking details are built from the request only when nothing has set them
				// yet. An existing OnwardFlightBooking is never overwritten.
				if(flightBookingResponseBean.getOnwardFlightBooking() == null){
					CallLog.error(5,logstring+"Inside still onward flight booking is not found");
					OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
					onwardFlightBooking.setBookingPCCId(String.valueOf(configurationMap.get("PCC_ID")));
					onwardFlightBooking.setSearchPCCId(flightBookingRequestBean.getOnwardFlightOption().getSearchPCCId());
					onwardFlightBooking.setFlightFare(flightBookingRequestBean.getOnwardFlightOption().getFlightFare());
					onwardFlightBooking.setAdultCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getAdultCheckinBaggage());
					onwardFlightBooking.setChildCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getChildCheckinBaggage());
					onwardFlightBooking.setInfantCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getInfantCheckinBaggage());
					// The passenger list is copied only for book-and-hold.
					if(isBookAndHold){
						onwardFlightBooking.setPassengerList(flightBookingRequestBean.getPassengerList());
					}
					//leg details
					if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						onwardFlightBooking.setLegDetails(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs());
					}else if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
						// allLegs is the onward option's own leg list, so adding the return legs
						// also changes the list held by the request's onward option. A second pass
						// on the same request would add the return legs again.
						List<FlightLegs> allLegs = flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
						if(flightBookingRequestBean.getReturnFlightOption() != null){
							allLegs.addAll(flightBookingRequestBean.getReturnFlightOption().getFlightlegs());
						}
						onwardFlightBooking.setLegDetails(allLegs);
					}
					flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					CallLog.error(5,logstring+"Updated all request details in booking bean");

				}
				// Book-and-hold stops here: no approval code is read and no e-documents are
				// fetched.
				if(!isBookAndHold){
					//call get supplier approval code if UCCF payment
					if(flightBookingRequestBean.getPaymentRequest().isUCCFPayment() && flightBookingRequestBean.getPaymentRequest().isSupplierCardPayment()){
						amadeusResponseUtil.setSupplierApprovalCodeForCreditCardPayment(flightBookingResponseBean, pnrRetrieveResponse);
					}

					//below line used to parse pnr retrieve response after ticketing
					List<String> ticketNumberList = amadeusResponseUtil.parseAmadeusPNRRetreiveResponseAfterTicketing(pnrRetrieveResponse);
					CallLog.info(5,logstring+"<------------------------ticketNumberList---------------------->"+ticketNumberList);
					if(ticketNumberList != null && !ticketNumberList.isEmpty()){
						// The counter continues the numbered step sequence in the logs after step
						// 9, so the first ticket is logged as 10_Ticket_ProcessEDoc, the next as
						// 11, and so on.
						int reqCounter = 10;
						boolean parsingFirstTime = true;
						for(String ticketNo : ticketNumberList){
							//remove all '-' from ticket number
							ticketNo = ticketNo.replaceAll("-", "");
							// Ticket_ProcessEDoc per ticket number
							CallLog.info(5,logstring+"<---------------------------------------------->");
							CallLog.info(5,logstring+"<-----"+reqCounter+":Ticket_ProcessEDoc REQ --->");
							CallLog.info(5,logstring+"<---------------------------------------------->");
							String ticketProcessEDocRequest = amadeusRequestUtil.prepareTicketProcessEDocRequest(configurationMap, ticketNo.trim());
							CallLog.info(5,logstring+"<--------------------------------------------------->");
							CallLog.logXml(reqCounter+"_Ticket_ProcessEDoc", ticketProcessEDocRequest, bookingReference);

							String ticketProcessEDocResponse = "";
							// soapActionUri is reused from the retrieve step and switched to the
							// e-doc action here.
							soapActionUri = configurationMap.get("Ticket_ProcessEDoc_action");
							try {
								ticketProcessEDocResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, ticketProcessEDocRequest);
								CallLog.info(5,logstring+"<------------------------------------------------>");
								CallLog.info(5,logstring+"<-------"+reqCounter+":Ticket_ProcessEDoc RES --->");
								CallLog.info(5,logstring+"<------------------------------------------------>");
								CallLog.info(5,logstring+"----------------------------------------------------");
								CallLog.logXml(reqCounter+"_Ticket_ProcessEDocReply", ticketProcessEDocResponse, bookingReference);
							} catch (Exception e) {
								CallLog.error(5,logstring+"Exception in Ticket_ProcessEDoc: = "+e);
								CallLog.printStackTrace(5, e);
							}
							// A failed or empty e-doc reply is skipped. The loop goes on with the
							// next ticket, and parsingFirstTime stays true until one reply has
							// actually been parsed.
							if(ticketProcessEDocResponse != null && !ticketProcessEDocResponse.isEmpty()){
								//below line used to parse ticket process e doc response
								amadeusResponseUtil.parseTicketProcessEDocResponse(flightBookingResponseBean,ticketProcessEDocResponse, parsingFirstTime, flightBookingRequestBean.getPassengerList());
								// Only the first reply that parses is handled with the first-time
								// flag.
								parsingFirstTime = false;
							}
							reqCounter++;
						}
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(5,logstring+"Exception getPNR_RetrieveAfterTicketingResponse -"+e.getMessage());
			CallLog.printStackTrace(5, e);
			// The booking details are rebuilt on failure so the caller still gets them. This block
			// repeats the normal path and must be kept in step with it.
			if(flightBookingResponseBean.getOnwardFlightBooking() == null){
				CallLog.error(5,logstring+"Inside still onward flight booking is not found");
				OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
				onwardFlightBooking.setBookingPCCId(String.valueOf(configurationMap.get("PCC_ID")));
				onwardFlightBooking.setSearchPCCId(flightBookingRequestBean.getOnwardFlightOption().getSearchPCCId());
				onwardFlightBooking.setFlightFare(flightBookingRequestBean.getOnwardFlightOption().getFlightFare());
				onwardFlightBooking.setAdultCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getAdultCheckinBaggage());
				onwardFlightBooking.setChildCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getChildCheckinBaggage());
				onwardFlightBooking.setInfantCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getInfantCheckinBaggage());
				if(isBookAndHold){
					onwardFlightBooking.setPassengerList(flightBookingRequestBean.getPassengerList());
				}
				//leg details
				if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
					onwardFlightBooking.setLegDetails(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs());
				}else if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
					// This is the same in-place list merge as the normal path, so the onward
					// option's leg list grows here too.
					List<FlightLegs> allLegs = flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
					if(flightBookingRequestBean.getReturnFlightOption() != null){
						allLegs.addAll(flightBookingRequestBean.getReturnFlightOption().getFlightlegs());
					}
					onwardFlightBooking.setLegDetails(allLegs);
				}
				flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
				CallLog.error(5,logstring+"Updated all request details in booking bean in exception case");
			}
			// Any failure here overwrites the error code and message already on the bean,
			// including the "OK" values set after a successful issue.
			flightBookingResponseBean.setErrorCode("ERROR_NPE000");
			flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");	
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "PNRResponseAfterTicketing", "Amadeus"));	
		}
	}

}
