package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusWSUtil {
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	
	/**
	 * A whitespace-only string counts as valid, because only null and "" are rejected.
	 */
	public boolean isStringValid(String strParam) {
		if (strParam == null || strParam.isEmpty()) {
			return false;
		}

		return true;
	}

	/**
	 * Ticketing
	 */
	public void issueTicketAfterImportPNR(Map<String, String> credentials,
			Map<String, String> sessionMap, List<String> tstList,
			FlightBookingRequestBean issueRequestBean,
			FlightBookingResponseBean bookingResponseBean) {

		String logStr = "[AmadeusWSUtil]>>issueTicketAfterImportPNR::";
		CallLog.info(5, logStr + "<-----------Inside Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

		try {
			String bookingReference = bookingResponseBean.getFbBookingReference();
			// Blank rather than null keeps the log labels and file names for this call from
			// carrying "null".
			if (bookingReference == null) {
				bookingReference = "";
			}

			OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
			onwardFlightBooking.setBookingPCCId(String.valueOf(credentials
					.get("PCC_ID")));
			onwardFlightBooking.setSearchPCCId(issueRequestBean
					.getOnwardFlightOption().getSearchPCCId());
			onwardFlightBooking.setFlightFare(issueRequestBean
					.getOnwardFlightOption().getFlightFare());
			onwardFlightBooking.setPassengerList(issueRequestBean
					.getPassengerList());

			// Only OneWay and MultiCity set leg details. Any other trip type leaves the booking
			// without legs. A null trip type throws and is caught by the outer catch.
			if (issueRequestBean.getTripType().equalsIgnoreCase(
					ParamMappingUtil.TripType.OneWay.toString())) {
				onwardFlightBooking.setLegDetails(issueRequestBean
						.getOnwardFlightOption().getFlightlegs());
			} else if (issueRequestBean.getTripType().equalsIgnoreCase(
					ParamMappingUtil.TripType.MultiCity.toString())) {
				List<FlightLegs> allLegs = new ArrayList<FlightLegs>();
				for (OptionSegmentBean optionSegmentBean : issueRequestBean
						.getOnwardFlightOption().getOptionSegmentBean()) {
					// Segments with null or empty leg lists are skipped, so allLegs holds legs in
					// segment order with no gaps.
					if (optionSegmentBean.getFlightlegs() != null
							&& optionSegmentBean.getFlightlegs().size() > 0) {
						allLegs.addAll(optionSegmentBean.getFlightlegs());
					}
				}
				onwardFlightBooking.setLegDetails(allLegs);
			}
			bookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);

			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----8:docIssuance_IssueTicket REQ -----bookingReference -> " + bookingReference);
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			String docIssuanceIssueTicketRequest = amadeusRequestUtil.getDocIssuanceIssueTicketRequestImportPNR(credentials, sessionMap, tstList);
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.logXml("8_DocIssuance_IssueTicket",docIssuanceIssueTicketRequest, bookingReference);
			String docIssuanceIssueTicketResponse = "";

			// An empty or null request skips the call entirely, which also ends in the
			// empty-response branch below.
			if (docIssuanceIssueTicketRequest != null	&& !docIssuanceIssueTicketRequest.isEmpty()) {
				String soapActionUri = credentials.get("DocIssuance_IssueTicket_action");
				try {
					docIssuanceIssueTicketResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, docIssuanceIssueTicketRequest);
					CallLog.info(5, logStr	+ "<--------------------------------------------------->");
					CallLog.info(5, logStr	+ "<----8:docIssuance_IssueTicket RES ----------------->");
					CallLog.info(5, logStr	+ "<--------------------------------------------------->");
					CallLog.info(5, logStr
							+ "----------------------------------------------------");
					CallLog.logXml("8_DocIssuance_IssueTicketReply", docIssuanceIssueTicketResponse, bookingReference);
				} catch (Exception e) {
					CallLog.error(5, logStr + "Exception in docIssuance_IssueTicket: = " + e);
					CallLog.printStackTrace(5, e);
				}
			}

			String errorCode="";
			String freeText="";
			
			if (docIssuanceIssueTicketResponse != null && !docIssuanceIssueTicketResponse.isEmpty()) {
				Document docIssuanceIssueTicketRespDocument = ParamMappingUtil.parseXML(docIssuanceIssueTicketResponse);
				JXPathContext xpRoot = JXPathContext.newContext(docIssuanceIssueTicketRespDocument);
				// The session values from this reply replace the caller's map, so the queue push
				// and sign-out below use the session state returned by the ticketing call.
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5, logStr + "**docIssuance_IssueTicket_Response sessionMap:" + sessionMap);

				List errorDtls= xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
				// Both lookups read only the first match, so the reply is expected to carry these
				// elements. When a list is empty, get(0) throws and the outer catch only logs it,
				// so no error code is set on the bean.
				Element errorElement=(Element)errorDtls.get(0);
				 errorCode = errorElement.getChildText("errorCode");
				
				errorDtls= xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorWarningDescription");
				errorElement=(Element)errorDtls.get(0);
				freeText = errorElement.getChildText("freeText");
				
				CallLog.info(5,logStr	+ "DocIssuance_IssueTicketReply errorCode="+errorCode+"|freeText-"+freeText);

				// Success needs both checks: errorCode "OK" and freeText containing "OK ETICKET".
				// Anything else, including a null child text, takes the failure branch.
				if (isStringValid(errorCode) && isStringValid(freeText)
						&& errorCode.equalsIgnoreCase("OK")
						&& freeText.contains("OK ETICKET")) {

					CallLog.info(5, logStr	+ "Ticket Issued Successfully");

					bookingResponseBean.setTicketingDone(true);
					bookingResponseBean.setTicketingGDSOfficeId(credentials.get("office_id"));
					pushPNRInQueue(credentials, sessionMap,bookingResponseBean, false);
					getPNR_RetrieveAfterTicketingResponse(credentials, issueRequestBean,bookingResponseBean, false);
					bookingResponseBean.setErrorCode(errorCode);
					bookingResponseBean.setErrorMessage(freeText);
				} else {
					
					// The "ERR_01:" prefix tells a ticketing reply that came back with a non-OK
					// result apart from the empty-reply code set below.
					bookingResponseBean.setErrorCode("ERR_01:"+errorCode);
					bookingResponseBean.setErrorMessage(freeText);
					bookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(),bookingResponseBean.getErrorMessage(),"DocIssuance_IssueTicket","Amadeus"));
						// The queue push runs on both outcomes. Only the last flag differs, true
						// here and false after success. The PNR is then retrieved in both cases.
						pushPNRInQueue(credentials, sessionMap,	bookingResponseBean, true);
						getPNR_RetrieveAfterTicketingResponse(credentials, issueRequestBean, bookingResponseBean, false);
				}

			} else {
				// This branch also runs when the SOAP call threw, because the inner catch leaves
				// the response as "". The session is signed out only here, not after a parsed
				// reply.
				bookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				bookingResponseBean.setErrorMessage(" Response Is Empty OR Not Received.");

				bookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(),bookingResponseBean.getErrorMessage(),
					"DocIssuance_IssueTicket","Amadeus"));

				String strLogOutRequest = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
				securitySignout(strLogOutRequest, soapCommunicator,credentials, bookingReference);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr+ "issueTicketAfterImportPNR Exception-" + e.getMessage());
			CallLog.printStackTrace(5, e);
		}

	}

	/**
	 * The check is inclusive at both ends. A date equal to fromDate or toDate counts as valid. A
	 * null argument throws inside the try, is logged, and the method returns false.
	 */
	public boolean compareDateValidity(Date fromDate, Date toDate, Date dateTocheck) {
		boolean isDateValid = false;
		try {
			if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(fromDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(toDate)) {
				isDateValid = true;
			}
		} catch (Exception ex) {
			CallLog.error(5,"Exception compareDateValidity while comparing dates :: error cause = " + ex);
			CallLog.printStackTrace(5, ex);
		}

		return isDateValid;
	}

	/**
	 * @param flightLegs
	 * @return
	 */
	public boolean isOperating_MarketingCarrierSameForItinerary(List<FlightLegs> flightLegs) {

		boolean isOperating_Marketing_Same = true;
		try {

			for (FlightLegs lefInfo : flightLegs) {
				// Both codes are trimmed and compared ignoring case, so "ai " and "AI" match.
				if (!lefInfo.getCarrier().trim().equalsIgnoreCase(lefInfo.getOperatedByAirline().trim())) {
					isOperating_Marketing_Same = false;
					break;
				}

			}
		} catch (Exception ex) {
			CallLog.error(5,"Exception isOperating_MarketingCarrierSameForItinerary:: error cause = " + ex);
			CallLog.printStackTrace(5, ex);
		}

		return isOperating_Marketing_Same;
	}

	

	/**
	 * Each freeText value is followed by a comma, so two messages give "A,B," with a trailing
	 * comma. If there are no matches the result is "".
	 */
	public String getErrorTextFromFareInformativePricingResp(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorText= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				CallLog.info(5,logStr + "errorText:"+errorItrPtr.getValue());
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"AmadeusWSUtil getErrorTextFromFareInformativePricingResp in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorText.toString();
	}
	
	/**
	 * The output format is the same as for the text: codes joined with a trailing comma. A missing
	 * errorCode child appends "null".
	 */
	public String getErrorCodeFromFareInformativePricingResp(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorCodes= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
		
			
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				Element errorItrPtrE = (Element) errorItrPtr.getNode();
				errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
				
				
				CallLog.info(5,logStr + "errorCode:"+errorItrPtrE.getChildText("errorCode"));
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"AmadeusWSUtil getErrorCodeFromFareInformativePricingResp in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorCodes.toString();
	}
	
	/**
	 * This reads the same paths as the informative pricing variant, but under the best-pricing
	 * reply element.
	 */
	public String getErrorCodeFromFareInformativeBestPricingResponse(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorCodes= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
		
			
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				Element errorItrPtrE = (Element) errorItrPtr.getNode();
				errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
				
				
				CallLog.info(5,logStr + "errorCode:"+errorItrPtrE.getChildText("errorCode"));
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"getErrorCodeFromFareInformativeBestPricingResponse in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorCodes.toString();
	}
	
public String getErrorTextFromFareInformativeBestPricingResponse(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorText= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
		
			
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				
				
				CallLog.info(5,logStr + "errorText:"+errorItrPtr.getValue());
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"getErrorTextFromFareInformativeBestPricingResponse in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorText.toString();
	}


/**
 * Only replies that have an applicationError child add text. Values from several reply elements
 * are joined with no separator. A missing errorWarningDescription throws, and the text gathered so
 * far is returned.
 */
public String getErrorTextFromFare_PricePNRWithBookingClass(JXPathContext xpRoot,String logStr) {
	
	StringBuilder errorText= new StringBuilder();
	
	try {
		
		Iterator errorItr = xpRoot
				.iteratePointers("/Envelope/Body/Fare_PricePNRWithBookingClassReply");
	
		Element PricePNRWithBookingClassPtrE = null;
		
		while (errorItr.hasNext()) {
			Pointer errorItrPtr = (Pointer) errorItr
					.next();
			 PricePNRWithBookingClassPtrE = (Element) errorItrPtr.getNode();
			 
			 if(PricePNRWithBookingClassPtrE.getChild("applicationError")!=null){
					errorText.append(PricePNRWithBookingClassPtrE.getChild("applicationError").getChild("errorWarningDescription").getChildText("freeText"));	
		}
		}
		
		CallLog.info(5,logStr + "errorText: "+errorText);
		
	} catch (Exception e) {
		CallLog.info(5,logStr+"AmadeusWSUtil getErrorTextFromFare_PricePNRWithBookingClass in Error Handling Block "+e.getMessage());
		CallLog.printStackTrace(5, e);
	}

		
	return errorText.toString();
}

/**
 * Codes from several reply elements are joined with no separator. If any level under
 * applicationError is missing, the exception stops the loop and the codes gathered so far are
 * returned.
 */
public String getErrorCodeFromFromFare_PricePNRWithBookingClass(JXPathContext xpRoot,String logStr) {
	
	StringBuilder errorCodes= new StringBuilder();
	
	try {
		
		Iterator errorItr = xpRoot
				.iteratePointers("/Envelope/Body/Fare_PricePNRWithBookingClassReply");
	
		Element PricePNRWithBookingClassPtrE = null;
		while (errorItr.hasNext()) {
			Pointer errorItrPtr = (Pointer) errorItr
					.next();
		 PricePNRWithBookingClassPtrE = (Element) errorItrPtr.getNode();
		 
		 
		 if(PricePNRWithBookingClassPtrE.getChild("applicationError")!=null){
		 errorCodes.append(PricePNRWithBookingClassPtrE.getChild("applicationError").getChild("errorOrWarningCodeDetails").getChild("errorDetails").getChildText("errorCode"));	
		}
		}
		
		CallLog.info(5,logStr + "errorCodes: "+errorCodes);
		
	} catch (Exception e) {
		CallLog.info(5,logStr+"AmadeusWSUtil getErrorCodeFromFromFare_PricePNRWithBookingClass in Error Handling Block "+e.getMessage());
		CallLog.printStackTrace(5, e);
	}

		
	return errorCodes.toString();
}

}
