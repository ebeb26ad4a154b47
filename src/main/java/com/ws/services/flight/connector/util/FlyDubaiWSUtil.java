/*
 * Connects a booking system to an airline's SOAP services. Each call method builds a request XML
 * with the shared requestUtil, posts it with the shared SOAPCommunicator to an endpoint URL and
 * SOAP action, and either unmarshals the reply by JAXB into an Envelope on the caller's bean or
 * hands it to a response parser. The URL and action come by key from a credentials HashMap, or
 * from the 'endpoint_URL' child of a dom4j provider element. Searches turn fare quotes into
 * onward, return and paired round-trip options. getFareConfirm chains token, agent login,
 * commission and a fresh quote before comparing totals, and the booking method chains summary PNR,
 * agency transaction, a balance check, optional payment and commit. The two synPNRDetails methods
 * read a retrieved PNR with JXPath and JDOM into an import bean, and the SOAP call methods catch
 * and log their exceptions through CallLog.
 */
package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransactionReponseBean;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransationRequestBean;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionRequestBean;
import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.Envelope;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenResponseBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRRequestBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import org.dom4j.Element;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentRequestBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentResponseBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryResponseBean;
import com.ws.services.util.FlightUtil;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteDetail;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteRequestInfo;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCode;
import com.ws.services.flight.bean.flydubai.retrievetoken.CarrierCodes;
import com.ws.services.flight.bean.flydubai.retrievetoken.Exceptions;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;

/**
 * Fly Dubai web service calls that fetch security tokens, agent logins,
 * commissions, PNR and fare quotes, plus the request and response handling
 * for each.
 */
public class FlyDubaiWSUtil implements Runnable {
	
	public String requestXml;
	public String responseXml;
	
	public String getRequestXml() {
		return this.requestXml;
	}
	
	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}
	
	public String getResponseXml() {
		return this.responseXml;
	}
	
	public void setResponseXml(String responseXml) {
		this.responseXml = responseXml;
	}
	
	/**
	 * Shared by the call methods of one instance: requestUtil builds each request XML and
	 * responseUtil parses most replies, while the PNR retrieval and service quote methods parse
	 * with a fresh response util of their own.
	 */
	FlyDubaiRequestUtil requestUtil = new FlyDubaiRequestUtil();
	FlyDubaiResponseUtil responseUtil = new FlyDubaiResponseUtil();
	
	 /**
	  * One communicator posts every SOAP request; each call passes it the endpoint URL and the
	  * SOAP action URI looked up for that operation.
	  */
	 SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	 
	 /**
	  * Prefix for log tags; each method appends its own name and a supplier label to build the
	  * logStr or methodName it logs with.
	  */
	 public String className = "[FlyDubaiWSUtil]";
	 
	/**
	 * Fetches a security token by posting the request built from the credentials map and bean to
	 * the 'SecurityURL' endpoint with the 'SecurityTokenURI' action. The caller's bean comes back
	 * without a new envelope when the request XML is empty, either key is missing or empty, or the
	 * reply is empty. Null is returned only when the call or the JAXB parse throws, and
	 * getFareConfirm tests for that null before reading the token.
	 */
	public RetrieveSecurityTokenResponseBean getFlightSecurityTokenResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveSecurityTokenRequestBean requestBean, RetrieveSecurityTokenResponseBean responseBean) {
		
		String logStr = className+"[getFlightSecurityTokenResult][ FlyDubai ]";		
		String requestXML =  requestUtil.prepareSecurityRequestXml(flyDubaiCredentials,requestBean);
		// The numbered tags 1_ to 9_ used across this class follow the booking and fare flows:
		// token, login, commission, fare quote, service quote, summary PNR, agency transaction,
		// payment, commit.
		CallLog.logXml(4, "1_prepareSecurityRequestXml", requestXML, "");
		if(requestXML!=null && !requestXML.isEmpty()){	
			String endpointUrl = flyDubaiCredentials.get("SecurityURL");
			String soapActionUri = flyDubaiCredentials.get("SecurityTokenURI"); 

			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					
					CallLog.info(4, logStr +"Request Xml soapActionUri \n"+soapActionUri);
					
					CallLog.info(4, logStr +"Request Xml endpointUrl \n"+endpointUrl);

					// Returns the raw reply string; an exception from the transport or from the
					// JAXB parse below lands in the catch and turns the result into null.
					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "1_SecurityResponseXml", responseXml, "");

					if (responseXml != null && !responseXml.isEmpty()) {
						// Unmarshals the whole SOAP reply into the token Envelope type; null is
						// passed as the second argument here, where the PNR summary, payment,
						// commit and agency calls pass the bean's current envelope.
						Class envelopeClass = Envelope.class;
						Envelope envelope = (Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(responseXml, null,
								envelopeClass);
						responseBean.setEnvelope(envelope);
					}
				}catch(Exception e) {
					CallLog.info(4, logStr+"Error while getting Fly Dubai token response"+e);
					CallLog.printStackTrace(4, e);
					// Returning null rather than the bean lets the caller tell a failed call apart
					// from a call that was skipped or got an empty reply.
					return null;
				}
			}
		}

		return responseBean;
		
	}
	
	/**
	 * Logs the travel agent in with the token already set on requestBean, posting to
	 * 'TravelAgentURL' with the 'TravelAgentURI' action. Return rules match the token call: the
	 * bean comes back unchanged on an empty request, missing keys or an empty reply, and null only
	 * when the call or the parse throws.
	 */
	public LoginTravelAgentResponseBean getFlightAgentLoginResult(HashMap<String, String> flyDubaiCredentials,
			LoginTravelAgentRequestBean requestBean, LoginTravelAgentResponseBean responseBean) {
		
		String logStr = className+"[getFlightAgentLoginResult][FlyDubai]";	
		String requestXML = requestUtil.prepareAgentLoginRequestXml(flyDubaiCredentials,requestBean);
		CallLog.logXml(4, "2_AgentLoginRequestXml", requestXML, "");

		if(requestXML!=null && !requestXML.isEmpty()){	
			String endpointUrl = flyDubaiCredentials.get("TravelAgentURL");
			String soapActionUri = flyDubaiCredentials.get("TravelAgentURI");
			
			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "2_AgentLoginResponseXml", responseXml, "");

					if (responseXml != null && !responseXml.isEmpty()) {
						// The login reply has its own Envelope class in the loginagent package, so
						// it is named in full beside the imported token Envelope.
						Class envelopeClass = com.ws.services.flight.bean.flydubai.loginagent.Envelope.class;
						com.ws.services.flight.bean.flydubai.loginagent.Envelope envelope = (com.ws.services.flight.bean.flydubai.loginagent.Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(responseXml, null,
								envelopeClass);
						responseBean.setEnvelope(envelope);
						
						CallLog.info(4, "Agent login response value= "+responseBean.toString());
					}
				}catch(Exception e) {
					CallLog.info(4, logStr+"Error while getting Fly Dubai Agent login response"+e);
					CallLog.printStackTrace(4, e);
					return null;
				}
			}
		}
		
		return responseBean;
		
	}
	
	@Override
	public void run() {

	}
	
	/**
	 * Retrieves the agency commission through the same 'TravelAgentURL' endpoint as the login but
	 * with the 'AgentCommissionURI' action. Unlike the token and login calls, an exception here is
	 * only logged and the bean is still returned, so a failure leaves the envelope as it was
	 * instead of making the result null.
	 */
	public RetrieveAgencyCommissionResponseBean getFlightAgencyCommissionResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveAgencyCommissionRequestBean requestBean, RetrieveAgencyCommissionResponseBean responseBean) {
		
		String logStr = className+"[getFlightAgencyCommissionResult][FlyDubai]";	
		String requestXML = requestUtil.prepareAgencyCommissionRequestXml(flyDubaiCredentials, requestBean);
		CallLog.logXml(4, "3_RetrieveAgencyCommissionRequestXml", requestXML, "");
		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("TravelAgentURL");
			String soapActionUri = flyDubaiCredentials.get("AgentCommissionURI");
			
			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {				
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "3_RetrieveAgencyCommissionResponseXml", responseXml, "");
					if (responseXml != null && !responseXml.isEmpty()) {
						// Unmarshalled into the agencycommission Envelope with null as the
						// existing envelope, the same way as the token and login replies.
						Class envelopeClass = com.ws.services.flight.bean.flydubai.agencycommission.Envelope.class;
						com.ws.services.flight.bean.flydubai.agencycommission.Envelope envelope = (com.ws.services.flight.bean.flydubai.agencycommission.Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(responseXml, null,
								envelopeClass);
						responseBean.setEnvelope(envelope);	
						CallLog.info(4, logStr + " response value= "+responseBean.toString());
					}
				}catch(Exception e) {
					CallLog.info(4, logStr+"Error while getting Fly Dubai AAgencyCommissionResponse :: error cause = "+e);
					CallLog.printStackTrace(4, e);
				}
			}
		}						
				
		return responseBean;
		
	}
	
	/**
	 * Provider-element variant of the agency transaction call: the log label comes from the
	 * element's 'name' child and both URL values from its 'endpoint_URL' child, using
	 * 'SpecialServiceURL' and 'AccessAgencyURI'. The request comes from the pay-later access
	 * agency builder, and the reply is unmarshalled with the bean's current envelope passed in.
	 */
	public AccessAgencyTransactionReponseBean getFlightRetrieveAssessagencyTransactionFEESResult(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean, AccessAgencyTransactionReponseBean responseBean) {
		
		String logStr = className+"[getFlightRetrieveAssessagencyTransactionFEESResult]["+serviceProviderElement.elementTextTrim("name")+"]";	
		String requestXML = requestUtil.preparePayLaterAccessAgencyTransactionRequestXml(serviceProviderElement, requestBean);

		CallLog.info(4, logStr+"Request Xml \n"+requestXML);
		
		// The URL values are read with elementText, which gives null for an absent child name, so
		// a missing URL or action entry skips the call through the check below and the bean
		// returns unchanged.
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		
		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = endpointURL.elementText("SpecialServiceURL");
			String soapActionUri = endpointURL.elementText("AccessAgencyURI");

			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String dummyResponsexml = "";
					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);	
					
					
					CallLog.info(4, "Response Xml==getFlightRetrieveAssessagencyTransactionFEESResult======="+responseXml);
					if (responseXml != null && !responseXml.isEmpty()) {
						Class envelopeClass = com.ws.services.flight.bean.flydubai.accessagency.Envelope.class;
						com.ws.services.flight.bean.flydubai.accessagency.Envelope envelope = (com.ws.services.flight.bean.flydubai.accessagency.Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(responseXml, responseBean.getEnvelope(),
								envelopeClass);
						responseBean.setEnvelope(envelope);
												
						CallLog.info(4, logStr + " response value= "+responseBean.toString());
						CallLog.info(4, logStr + " response value getFlightRetrieveAssessagencyTransactionFEESResult= "+responseBean.toString());
					}
				}catch(Exception e) {
					CallLog.info(4, logStr+"Error while getting Fly Dubai RetrievePNRR Response :: error cause = "+e);
					CallLog.printStackTrace(4, e);
				}
			}
		}						
				
		return responseBean;
		
	}
	
	/**
	 * Retrieves a PNR through 'ReservationURL' and 'RetrievePNRURI' from the credentials map. On a
	 * non-empty reply the bean passed in is replaced by the one the response parser builds, so
	 * callers must use the return value; an empty request, missing keys, an empty reply or an
	 * exception return the original bean.
	 */
	public RetrivePNRResponseBean getFlightRetrievePNRResult( HashMap<String,String> flyDubaiCredentials,RetrivePNRRequestBean requestBean, RetrivePNRResponseBean responseBean) {
		
		String logStr = className+"[getFlightRetrievePNRResult]["+flyDubaiCredentials.get("name")+"]";

		String requestXML = requestUtil.prepareRetrievePNRRequestXml(flyDubaiCredentials,requestBean);
		CallLog.info(4, logStr+"Request Xml \n"+requestXML);
		CallLog.logXml(4, "RetrievePNRRequestXml", requestXML, "");

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("ReservationURL");
			String soapActionUri = flyDubaiCredentials.get("RetrievePNRURI");
			
			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);
					CallLog.info(4, "Response Xml==getFlightRetrievePNRResult======="+responseXml);
					CallLog.logXml(4, "RetrievePNRResponseXml", responseXml, "");
					if (responseXml != null && !responseXml.isEmpty()) {
						FlyDubaiResponseUtil flyDubaiResponseUtil = new FlyDubaiResponseUtil();
						// The parser receives only the raw XML; nothing from the request bean or
						// the incoming response bean reaches it.
						responseBean = flyDubaiResponseUtil.getRetrivePnrResponseParse(responseXml);
						
					}
				}catch(Exception e) {
					CallLog.info(4, logStr+"Error while getting Fly Dubai RetrievePNRR Response :: error cause = "+e);
					CallLog.printStackTrace(4, e);
				}
			}
		}						
				
		return responseBean;
		
	}
	
	/**
	 * Calendar fare search; for one-way trips the normal fare quote is fetched
	 * first and its onward options are copied into the calendar response.
	 */
	public FlightCalendarFareSearchResponseBean getFlightCalenderFareQuoteResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveFareQuoteRequestBean requestBean,FlightSearchRequestBean searchRequestBean, FlightCalendarFareSearchResponseBean responseBean,
			FlightSearchResponseBean withoutCalresponseBean) {
		
		// For one-way trips the plain fare quote runs first into withoutCalresponseBean, and its
		// onward options are later put on the calendar bean; other trip types get only the
		// calendar result.
		String logStr = className+"[getFlightCalenderFareQuoteResult][FlyDubai]";		
		
		// Taken before the optional plain quote, so for a one-way trip the 'only fare quote' time
		// logged below covers both SOAP calls plus request building.
		Long startTime = System.currentTimeMillis();
		FlightSearchResponseBean flightsearchresponseBean = null;
		if (searchRequestBean.getTripType().equalsIgnoreCase("OneWay")) {
			// Passes 0 as the days value where the calendar request below passes 3;
			// getFlightFareQuoteResult appends its parsed onward options to withoutCalresponseBean
			// and returns that same bean.
			flightsearchresponseBean = getFlightFareQuoteResult(flyDubaiCredentials, requestBean, searchRequestBean, withoutCalresponseBean, 0);
		
			CallLog.info(4, logStr + "normal Call \n"+flightsearchresponseBean);
		}
		// The calendar request is the same fare quote request rebuilt with 3 as the days value and
		// posted to the same 'FlightURL' and 'FareQuoteURI' pair as the plain search.
		String requestXML = requestUtil.prepareFareQuoteRequestXml(flyDubaiCredentials,requestBean, 3);		
		CallLog.logXml(4, "4_RetrieveFlightFareQuoteCalenderRequestXml", requestXML, "");
		if(requestXML!=null && !requestXML.isEmpty()){
			String endpointUrl = flyDubaiCredentials.get("FlightURL");
			String soapActionUri = flyDubaiCredentials.get("FareQuoteURI"); 
			if(endpointUrl!=null && !endpointUrl.isEmpty() && soapActionUri!=null && !soapActionUri.isEmpty()){
				try{
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);	
					 Long endTime = System.currentTimeMillis();
					 
					 Long timeTaken = (endTime - startTime);
					 
					 
					 CallLog.info(100, "FLYDUBAI RESPONSE(only fare quote) time taken----->>>"+timeTaken);
					CallLog.logXml(4, "4_RetrieveFlightFareQuoteCalenderResponseXml", responseXml, "");
					
					if(responseXml!=null && !responseXml.isEmpty()){
						long startTime1 = System.currentTimeMillis();
						// The calendar parser receives the response bean and its return value
						// replaces the local reference before the onward options are attached.
						responseBean = responseUtil.parseCalendarFareResponseNew(responseXml,requestBean,searchRequestBean, responseBean , flyDubaiCredentials);
						long endTime1 = System.currentTimeMillis();
						CallLog.info(100, "FlyDubai Search Complete calender map parsing==>" +  (endTime1-startTime1));
						if (searchRequestBean.getTripType().equalsIgnoreCase("OneWay")) {
							// Sets the plain search's onward options on the calendar bean, so a
							// one-way calendar result carries both the calendar fares and the
							// bookable options.
							responseBean.setOnwardFlightOptions(flightsearchresponseBean.getOnwardFlightOptions());		
						}
					}					
				}catch(Exception e){
					// Failures of the calendar call or its parsing are only printed; the bean is
					// returned as the caller passed it or as the parser left it.
					CallLog.printStackTrace(4, e);
				}	
			}
					
		}
		return responseBean;		
	}
	


	/**
	 * Re-quotes fares for a booking request: the parser takes passenger counts, destination, cabin
	 * class and trip type from the booking bean, and the currency from the fare of the already
	 * chosen onward option. A fresh result bean is created here, and options are kept only when
	 * their fare cabin matches the requested cabin.
	 */
	public FlightSearchResponseBean getFlightFareQuoteResultNew(HashMap<String, String> flyDubaiCredentials,
			RetrieveFareQuoteRequestBean requestBean, FlightBookingRequestBean flightBooingRequestBean,
			int noDaysBefore) {

		String logStr = className + "[getFlightFareQuoteResult][FlyDubai]";
		Long startTime1 = System.currentTimeMillis();

		Long startTime = System.currentTimeMillis();

		String requestXML = requestUtil.prepareFareQuoteRequestXml(flyDubaiCredentials, requestBean, noDaysBefore);
		CallLog.info(4,
				logStr + "Fly Dubai Flight Fare Search Request Xml \n" + requestXML);

		CallLog.logXml(4, "4_RetrieveFlightFareQuoteRequestXml", requestXML, "");
		// Returned as created when the request is empty, a URL key is missing or the call throws,
		// so getFareConfirm then searches an unfilled bean and reports the flight as not found or
		// fails in its own catch.
		FlightSearchResponseBean responseBean = new FlightSearchResponseBean();

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("FlightURL");
			String soapActionUri = flyDubaiCredentials.get("FareQuoteURI");
			if (endpointUrl != null && !endpointUrl.isEmpty() && soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);

					Long endTime = System.currentTimeMillis();
					Long timeTaken = endTime - startTime;
					CallLog.info(100, "FLYDUBAI RESPONSE ----->>>" + timeTaken);

					CallLog.logXml(4, "4_RetrieveFlightFareQuoteResponseXml", responseXml, "");

					if (responseXml != null && !responseXml.isEmpty()) {
						startTime1 = System.currentTimeMillis();
						// Passenger counts and the onward option's fare currency are read from
						// flightBooingRequestBean, so that bean must already hold an onward option
						// with a fare; otherwise the exception is caught below and the fresh bean
						// returned.
						responseBean = responseUtil.parseFareResponse_NewFinal(responseXml, requestBean, responseBean,
								flyDubaiCredentials, flightBooingRequestBean.getNoOfAdults(),
								flightBooingRequestBean.getNoOfChilds(), flightBooingRequestBean.getNoOfInfants(),
								flightBooingRequestBean.getDestination(), flightBooingRequestBean.getCabinClass(),
								flightBooingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency(),
								flightBooingRequestBean.getTripType());

					}

					// Trip types are compared case-insensitively with the enum names, so 'oneway'
					// also selects this branch; any other trip type leaves the parsed lists
					// unfiltered.
					if (flightBooingRequestBean.getTripType()
							.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
						List<FlightOption> onwardFlightOptionList = responseBean.getOnwardFlightOptions();
						// One-way options are sorted before filtering, while the round-trip branch
						// filters first and sorts the kept lists afterwards; with a stable sort
						// both give the kept options in sorted order.
						Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
						List<FlightOption> onwardFlightList = new ArrayList<FlightOption>();
						for (FlightOption eachOption : onwardFlightOptionList) {
							// Cabin filter: an ECONOMY option survives only when ECONOMY is
							// requested and gets 7 kg hand baggage, a BUSINESS option only when
							// BUSINESS is requested and gets 14 kg, and any other cabin is
							// dropped. Example: a request for 'economy' over options [ECONOMY,
							// BUSINESS, ECONOMY] keeps the two economy options.
							if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")) {
								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("ECONOMY")) {
									eachOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
									eachOption.setAdultHandBaggage("7 Kg");
									eachOption.setChildHandBaggage("7 Kg");
									onwardFlightList.add(eachOption);
								}

							} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")) {

								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")) {

									eachOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
									eachOption.setAdultHandBaggage("14 Kg");
									eachOption.setChildHandBaggage("14 Kg");
									onwardFlightList.add(eachOption);
								}

							}
						}
						responseBean.setOnwardFlightOptions(onwardFlightList);

						// Returns early so the round-trip branch is skipped; the bean returned is
						// the fresh one with its onward list replaced by the filtered list.
						return responseBean;
					}

					else if (flightBooingRequestBean.getTripType()
							.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
						// onward legs details
						List<FlightOption> onwardFlightList = new ArrayList<FlightOption>();
						List<FlightOption> returnFlightList = new ArrayList<FlightOption>();

						// Onward and return lists are filtered by the same cabin rule
						// independently; nothing here pairs them, and getFareConfirm later matches
						// each side by its option key.
						for (FlightOption eachOption : responseBean.getOnwardFlightOptions()) {
							if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")) {
								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("ECONOMY")) {
									eachOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
									eachOption.setAdultHandBaggage("7 Kg");
									eachOption.setChildHandBaggage("7 Kg");
									onwardFlightList.add(eachOption);
								}

							} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")) {

								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")) {

									eachOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
									eachOption.setAdultHandBaggage("14 Kg");
									eachOption.setChildHandBaggage("14 Kg");
									onwardFlightList.add(eachOption);
								}

							}
						}

						for (FlightOption eachOption : responseBean.getReturnFlightOptions()) {
							if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")) {
								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("ECONOMY")) {
									eachOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
									eachOption.setAdultHandBaggage("7 Kg");
									eachOption.setChildHandBaggage("7 Kg");
									returnFlightList.add(eachOption);
								}

							} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")) {

								if (flightBooingRequestBean.getCabinClass().equalsIgnoreCase("BUSINESS")) {

									eachOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
									eachOption.setAdultHandBaggage("14 Kg");
									eachOption.setChildHandBaggage("14 Kg");
									returnFlightList.add(eachOption);
								}

							}
						}

						Collections.sort(onwardFlightList, FlightOption.sortedFlightOptions);
						Collections.sort(returnFlightList, FlightOption.sortedFlightOptions);

						responseBean.setOnwardFlightOptions(onwardFlightList);
						responseBean.setReturnFlightOptions(returnFlightList);

					}
				} catch (Exception e) {
					CallLog.info(4, logStr
							+ "Error while getting Flight Fare Quote getFlightFareQuoteResultNew error cause = " + e);
					CallLog.printStackTrace(4, e);

				}
			}
		}

		return responseBean;
	}

	/**
	 * Plain fare search whose parsed options are appended to the lists already on the caller's
	 * responseBean rather than replacing them, as the before-adding size logs show. The reply is
	 * parsed into a private bean first; one-way appends the sorted onward options, round trip
	 * appends the pairs built by getRoundtripFlightOptionList for the requested cabin.
	 */
	public FlightSearchResponseBean getFlightFareQuoteResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean,
			FlightSearchResponseBean responseBean, int noDaysBefore) {
		String logStr = className + "[getFlightFareQuoteResult][FlyDubai]";
		String requestXML = requestUtil.prepareFareQuoteRequestXml(flyDubaiCredentials, requestBean, noDaysBefore);
		CallLog.logXml(4, "4_RetrieveFlightFareQuoteNormalRequestXml", requestXML, "");

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("FlightURL");
			String soapActionUri = flyDubaiCredentials.get("FareQuoteURI");
			if (endpointUrl != null && !endpointUrl.isEmpty() && soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					// This timer covers only the SOAP call; it is restarted before parsing, so the
					// second log shows parse time, or, when the reply is empty, the time since the
					// call began.
					Long startTime = System.currentTimeMillis();
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);

					Long endTime = System.currentTimeMillis();
					Long timeTaken = endTime - startTime;
					CallLog.info(100, "[FlyDubai][RetrieveFareQuote][" + searchRequestBean.getOrigin() + " To "
							+ searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Service>>"
							+ timeTaken);
					CallLog.logXml(4, "4_RetrieveFlightFareQuoteNormalResponseXml", responseXml, "");

					if (responseXml != null && !responseXml.isEmpty()) {

						startTime = System.currentTimeMillis();
						// Parsing into a separate bean keeps these options apart from whatever
						// responseBean already holds until they are sorted or paired.
						FlightSearchResponseBean responseBean1 = new FlightSearchResponseBean();

						responseBean1 = responseUtil.parseFareResponse_NewFinal(responseXml, requestBean, responseBean1,
								flyDubaiCredentials, searchRequestBean.getNoOfAdults(),
								searchRequestBean.getNoOfChilds(), searchRequestBean.getNoOfInfants(),
								searchRequestBean.getDestination(), searchRequestBean.getCabinClass(),
								searchRequestBean.getPreferedCurrency(), searchRequestBean.getTripType());

						List<FlightOption> onwardFlightOptionList = responseBean1.getOnwardFlightOptions();
						List<FlightOption> returnFlightOptionList = responseBean1.getReturnFlightOptions();

						if (searchRequestBean.getTripType()
								.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
							Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
							List<FlightOption> onwardFlightList = new ArrayList<FlightOption>();
							onwardFlightList = onwardFlightOptionList;
							CallLog.info(0, "Before Adding FlyDubai Response Onward Flight Option size:"
									+ responseBean.getOnwardFlightOptions().size());
							CallLog.info(0, "flyDubai Response Onward Flight Option size:" + onwardFlightList.size());
							// addAll needs the caller's onward list to be non-null and mutable; a
							// failure here is caught and logged, and the bean keeps what it held
							// before.
							responseBean.getOnwardFlightOptions().addAll(onwardFlightList);
						}

						if (searchRequestBean.getTripType()
								.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
							List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption>();
							// Only onward and return options of the requested cabin are paired;
							// the search's cabin class is passed in as reqTrip.
							roundTripFlightOptionList = getRoundtripFlightOptionList(onwardFlightOptionList,
									returnFlightOptionList, searchRequestBean.getCabinClass());

							CallLog.info(0, "Before Adding FlyDubai Response RoundTrip Flight Option size:"
									+ responseBean.getRoundTripFlightOptions().size());
							CallLog.info(0, "flyDubai Response RoundTrip Flight Option size:" + roundTripFlightOptionList.size());
							// Appended, not replaced: a bean that already held 4 round-trip
							// options and receives 6 pairs here ends with 10.
							responseBean.getRoundTripFlightOptions().addAll(roundTripFlightOptionList);
							CallLog.info(4, "size After adding size===>>> "+ responseBean.getRoundTripFlightOptions().size());

						}

					}

					endTime = System.currentTimeMillis();
					timeTaken = endTime - startTime;
					CallLog.info(100, "[FlyDubai][" + searchRequestBean.getOrigin() + " To "
							+ searchRequestBean.getDestination() + "][" + searchRequestBean.getTripType() + "]Parsing>>"
							+ timeTaken);

				} catch (Exception ex) {
					CallLog.info(4, logStr + "Error while getting Flight Fare Quote Response :: error cause = " + ex);
					CallLog.printStackTrace(4, ex);

				}
			}
		}
		return responseBean;

	}

	// Pairs onward and return options of the same cabin class and fare type.
	public List<RoundTripFlightOption> getRoundtripFlightOptionList(List<FlightOption> onwardFlightOptionList,
			List<FlightOption> returnFlightOptionList, String reqTrip) {
		// The result is returned empty when either input list is null; the three lists below
		// bucket return options by cabin before pairing.
		List<RoundTripFlightOption> roundTripFlightOptionList = new ArrayList<RoundTripFlightOption>();
		List<FlightOption> economyClassReturnFlightList = new ArrayList<FlightOption>();
		List<FlightOption> businessClassReturnFlightList = new ArrayList<FlightOption>();
		List<FlightOption> firstClassReturnFlightList = new ArrayList<FlightOption>();

		if (onwardFlightOptionList != null && returnFlightOptionList != null) {
			// Both inputs are sorted in place, so the caller's lists are reordered as a side
			// effect and the pairs come out grouped by onward option in sorted order.
			Collections.sort(onwardFlightOptionList, FlightOption.sortedFlightOptions);
			Collections.sort(returnFlightOptionList, FlightOption.sortedFlightOptions);
			// seggrigating the return flight List
			for (FlightOption eachOption : returnFlightOptionList) {
				// A return option is bucketed only when its cabin equals reqTrip, so at most one
				// bucket is filled and onward options of any other cabin find no partner. Example:
				// reqTrip 'BUSINESS' fills only the business bucket and ignores economy returns.
				if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY".toString())
						&& reqTrip.equalsIgnoreCase("ECONOMY".toString())) {
					economyClassReturnFlightList.add(eachOption);
				} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS".toString())
						&& reqTrip.equalsIgnoreCase("BUSINESS".toString())) {
					businessClassReturnFlightList.add(eachOption);
				} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("FIRST CLASS".toString())
						&& reqTrip.equalsIgnoreCase("FIRST CLASS".toString())) {
					firstClassReturnFlightList.add(eachOption);
				}

			}

			if (onwardFlightOptionList != null) {
				for (FlightOption eachOption : onwardFlightOptionList) {
					if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY".toString())) {
						for (FlightOption eachEconomyReturnOption : economyClassReturnFlightList) {
							// Cross product within a cabin: each onward option is paired with each
							// bucketed return option whose fare type matches ignoring case.
							// Example: 2 economy onward options and 3 economy return options of
							// the same fare type yield 6 round-trip options.
							if (eachOption.getFlightFare().getFareType()
									.equalsIgnoreCase(eachEconomyReturnOption.getFlightFare().getFareType())) {

								RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
								roundTripFlightOption = getRoundTripFlightOption(eachOption, eachEconomyReturnOption);
								roundTripFlightOptionList.add(roundTripFlightOption);
							}
						}
					} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS".toString())) {
						for (FlightOption eachBusinessReturnOption : businessClassReturnFlightList) {
							if (eachOption.getFlightFare().getFareType()
									.equalsIgnoreCase(eachBusinessReturnOption.getFlightFare().getFareType())) {

								RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
								roundTripFlightOption = getRoundTripFlightOption(eachOption, eachBusinessReturnOption);
								roundTripFlightOptionList.add(roundTripFlightOption);
							}
						}
					} else if (eachOption.getFlightFare().getCabinClass().equalsIgnoreCase("FIRST CLASS".toString())) {
						for (FlightOption eachFirstReturnOption : firstClassReturnFlightList) {
							if (eachOption.getFlightFare().getFareType()
									.equalsIgnoreCase(eachFirstReturnOption.getFlightFare().getFareType())) {

								RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
								roundTripFlightOption = getRoundTripFlightOption(eachOption, eachFirstReturnOption);
								roundTripFlightOptionList.add(roundTripFlightOption);
							}
						}
					}
				}
				return roundTripFlightOptionList;
			} else
				return roundTripFlightOptionList;
		} else
			return roundTripFlightOptionList;

	}

	/**
	 * Builds one round-trip option from an onward and a return option: the key joins both keys as
	 * 'RoundTrip|onwardKey|returnKey', so onward 'A1' and return 'B2' give 'RoundTrip|A1|B2', and
	 * the money fields are sums of the two legs.
	 */
	public RoundTripFlightOption getRoundTripFlightOption(FlightOption eachOption, FlightOption eachOptionReturn) {
		RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
		String onwardlegKey = eachOption.getFlightOptionKey();
		String returnlegKey = eachOptionReturn.getFlightOptionKey();
		roundTripFlightOption.setFlightOptionKey("RoundTrip" + "|" + onwardlegKey + "|" + returnlegKey);
		roundTripFlightOption.setCabinClass("ECONOMY".toString());
		// Plain sums of both legs: an onward total of 300.0 and a return total of 250.0 give a
		// journey fare of 550.0, and base fare, tax and each passenger type's figures are added
		// the same way.
		roundTripFlightOption.setTotalJourneyFare(eachOption.getTotalFare() + eachOptionReturn.getTotalFare());
		roundTripFlightOption.setTotalBaseFare(
				eachOption.getFlightFare().getTotalBaseFare() + eachOptionReturn.getFlightFare().getTotalBaseFare());
		roundTripFlightOption
				.setTotalTax(eachOption.getFlightFare().getTotalTax() + eachOptionReturn.getFlightFare().getTotalTax());
		roundTripFlightOption.setTotalJourneyDuration(
				eachOption.getTotalJourneyDuration() + "" + eachOptionReturn.getTotalJourneyDuration());
		roundTripFlightOption.setAdultBaseFare(
				eachOption.getFlightFare().getAdultBaseFare() + eachOptionReturn.getFlightFare().getAdultBaseFare());
		roundTripFlightOption
				.setAdultTax(eachOption.getFlightFare().getAdultTax() + eachOptionReturn.getFlightFare().getAdultTax());
		roundTripFlightOption.setChildBaseFare(
				eachOption.getFlightFare().getChildBaseFare() + eachOptionReturn.getFlightFare().getChildBaseFare());
		roundTripFlightOption
				.setChildTax(eachOption.getFlightFare().getChildTax() + eachOptionReturn.getFlightFare().getChildTax());
		roundTripFlightOption.setInfantBaseFare(
				eachOption.getFlightFare().getInfantBaseFare() + eachOptionReturn.getFlightFare().getInfantBaseFare());
		roundTripFlightOption.setInfantTax(
				eachOption.getFlightFare().getInfantTax() + eachOptionReturn.getFlightFare().getInfantTax());

		// The currency is taken from the onward fare alone; the amounts above are added without
		// conversion, so both legs are expected to share it.
		roundTripFlightOption.setCurrency(eachOption.getFlightFare().getCurrency());
		roundTripFlightOption.setPlatingCarrier("FZ");
		// The two source options are attached beside the summed figures so callers can still reach
		// each leg's own details.
		roundTripFlightOption.setOnwardFlightOption(eachOption);
		roundTripFlightOption.setReturnFlightOption(eachOptionReturn);

		// The actual totals are summed from the legs' fare objects, separately from the displayed
		// totals above.
		roundTripFlightOption.setActualTotalBaseFare(eachOption.getFlightFare().getActualTotalBaseFare()
				+ eachOptionReturn.getFlightFare().getActualTotalBaseFare());
		roundTripFlightOption.setActualTotalTaxFare(eachOption.getFlightFare().getActualTotalTaxFare()
				+ eachOptionReturn.getFlightFare().getActualTotalTaxFare());
		roundTripFlightOption.setActualTotalFare(eachOption.getFlightFare().getActualTotalFare()
				+ eachOptionReturn.getFlightFare().getActualTotalFare());

		return roundTripFlightOption;
	}

	/**
	 * Fetches service quotes from 'SpecialServiceURL' with the 'SpecialServiceURI' action; on a
	 * non-empty reply the parser's new bean replaces the one passed in, and an empty request,
	 * missing keys, empty reply or failure return the original bean.
	 */
	public RetrieveServiceQuotesResponseBean getFlightServiceQuoteResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {
		String logStr = className + "[getFlightServiceQuoteResult][FlyDubai]";

		String requestXML = requestUtil.prepareServiceQuoteRequestXml(flyDubaiCredentials, requestBean);
		CallLog.info(4, logStr + " FlightServiceQuote Request Xml \n" + requestXML);

		CallLog.logXml(4, "5_RetrieveServiceQuoteRequestXml", requestXML, "");

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = flyDubaiCredentials.get("SpecialServiceURL");
			String soapActionUri = flyDubaiCredentials.get("SpecialServiceURI");

			CallLog.info(4, logStr + " endpointUrl Request Xml \n" + endpointUrl);
			CallLog.info(4, logStr + " soapActionUri Request Xml \n" + soapActionUri);

			if (endpointUrl != null && !endpointUrl.isEmpty() && soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "5_RetrieveServiceQuoteResponseXml", responseXml, "");
					CallLog.info(4, "FlightServiceQuote Response Xml=========" + responseXml);

					if (responseXml != null && !responseXml.isEmpty()) {
						FlyDubaiResponseUtil respUtil = new FlyDubaiResponseUtil();
						responseBean = respUtil.parseServiceQuoteResponse(responseXml, requestBean, flyDubaiCredentials);
						CallLog.info(4,
								logStr + " FlyDubai Search Fare Quote responseBean IN = " + responseBean.toString());
					}
				} catch (Exception e) {
					CallLog.info(4, logStr + "Error while getting Flight Fare Quote response" + e);
					CallLog.printStackTrace(4, e);

				}
			}
		}

		return responseBean;

	}




	/**
	 * Provider-element PNR summary: guard clauses return the caller's bean untouched when the
	 * request XML is empty or the 'ReservationURL' or 'PNRSummaryURI' child of 'endpoint_URL' is
	 * absent or empty; otherwise the reply is unmarshalled with the bean's current envelope passed
	 * in.
	 */
	public PNRSummaryResponseBean getFlightPnrSummaryResult(Element serviceProviderElement,
			PNRSummaryRequestBean requestBean, PNRSummaryResponseBean responseBean) {

		String logStr = className + "[getFlightPnrSummaryResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		// Unlike the other provider-element builders, this one receives only the request bean and
		// nothing from the provider element.
		String requestXml = requestUtil.preparePNRSummaryRequestXml(requestBean);
		CallLog.logXml("6_SummaryPNRRequestXml", requestXml, "");

		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		String reservationUrl = endpointURL.elementText("ReservationURL");
		String summaryPNRUri = endpointURL.elementText("PNRSummaryURI");
		CallLog.info(4, "URL \n" + reservationUrl + " URI \n" + summaryPNRUri);
		if (reservationUrl == null || reservationUrl.isEmpty() || summaryPNRUri == null || summaryPNRUri.isEmpty())
			return responseBean;

		try {
			String responseXml = soapCommunicator.invokeHTTPWebService(reservationUrl, summaryPNRUri, requestXml);
			CallLog.logXml("6_SummaryPNRResponseXml", responseXml, "");

			if (responseXml != null && (!responseXml.isEmpty())) {
				Class pnrSummarybean = com.ws.services.flight.bean.flydubai.pnrsummary.Envelope.class;
				com.ws.services.flight.bean.flydubai.pnrsummary.Envelope envelope = (com.ws.services.flight.bean.flydubai.pnrsummary.Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(responseXml, responseBean.getEnvelope(), pnrSummarybean);
				responseBean.setEnvelope(envelope);
			}
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting summary pnr response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}

	/**
	 * Processes a PNR payment through the 'ProceessPNRURL' and 'ProcessPNRURI' children of
	 * 'endpoint_URL'. The reply goes to JAXB without an emptiness check, and any exception leaves
	 * the bean as it was passed in.
	 */
	public ProcessPNRPaymentResponseBean getFlightPnrPaymentResult(Element serviceProviderElement,
			ProcessPNRPaymentRequestBean requestBean, ProcessPNRPaymentResponseBean responseBean) {
		String logStr = className + "[getFlightPnrPaymentResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String requestXml = requestUtil.prepareProcessPNRPaymentRequestXml(serviceProviderElement, requestBean);
		CallLog.info(4, logStr + "Request Xml \n" + requestXml);
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		String processPNRURL = endpointURL.elementText("ProceessPNRURL");
		String processPNRURI = endpointURL.elementText("ProcessPNRURI");
		if (processPNRURL == null || processPNRURL.isEmpty() || processPNRURI == null || processPNRURI.isEmpty())
			return responseBean;

		try {
			String responseXml = soapCommunicator.invokeHTTPWebService(processPNRURL, processPNRURI, requestXml);
			Class processPNRPaymentbean = com.ws.services.flight.bean.flydubai.pnrpayment.Envelope.class;
			com.ws.services.flight.bean.flydubai.pnrpayment.Envelope envelope = (com.ws.services.flight.bean.flydubai.pnrpayment.Envelope) ParamMappingUtil
					.parseResponseXmlByJAXB(responseXml, responseBean.getEnvelope(), processPNRPaymentbean);
			responseBean.setEnvelope(envelope);
			CallLog.info(4, logStr + " response value= " + responseBean.toString());
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting Process PNR Payment response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	
	/**
	 * Commits the PNR through 'ReservationURL' with the 'PNRCommitURI' action, the same endpoint
	 * as the summary call; the reply is unmarshalled without an emptiness check, and an exception
	 * leaves the bean unchanged.
	 */
	public PNRCommitSummaryResponseBean getFlightPnrCommitResult(Element serviceProviderElement,
			PNRCommitSummaryRequestBean requestBean, PNRCommitSummaryResponseBean responseBean) {
		String logStr = className + "[getFlightPnrCommitResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String requestXml = requestUtil.preparePNRCommitSummaryRequestXml(serviceProviderElement, requestBean);
		CallLog.info(4, logStr + "Request Xml \n" + requestXml);
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		String reservationURL = endpointURL.elementText("ReservationURL");
		String pnrCommixURI = endpointURL.elementText("PNRCommitURI");
		if (reservationURL == null || reservationURL.isEmpty() || pnrCommixURI == null || pnrCommixURI.isEmpty())
			return responseBean;

		try {
			String responseXml = soapCommunicator.invokeHTTPWebService(reservationURL, pnrCommixURI, requestXml);
			CallLog.info(4, "Response Xml=========" + responseXml);
			Class pnrCommitSummarybean = com.ws.services.flight.bean.flydubai.pnrcommit.Envelope.class;
			com.ws.services.flight.bean.flydubai.pnrcommit.Envelope envelope = (com.ws.services.flight.bean.flydubai.pnrcommit.Envelope) ParamMappingUtil
					.parseResponseXmlByJAXB(responseXml, responseBean.getEnvelope(), pnrCommitSummarybean);
			responseBean.setEnvelope(envelope);
			CallLog.info(4, logStr + " response value= " + responseBean.toString());
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting PNR summary commit response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	/**
	 * Provider-element agency transaction call using the same endpoint keys as the pay-later
	 * variant above but the standard request builder; the caller's bean returns unchanged on an
	 * empty request or missing URL data.
	 */
	public AccessAgencyTransactionReponseBean getFlightaAgencyTransactionResult(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean, AccessAgencyTransactionReponseBean responseBean) {
		String logStr = className + "[getFlightaAgencyTransactionResult][" + serviceProviderElement.elementTextTrim("name")
				+ "]";
		String accessAgencyRequestXml = requestUtil.prepareAccessAgencyTransactionRequestXml(serviceProviderElement, requestBean);
		CallLog.info(4, logStr + "Request Xml \n" + accessAgencyRequestXml);
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		if (accessAgencyRequestXml == null || accessAgencyRequestXml.isEmpty())
			return responseBean;
		String specialServiceURL = endpointURL.elementText("SpecialServiceURL");
		String agencyURI = endpointURL.elementText("AccessAgencyURI");
		if (specialServiceURL == null || specialServiceURL.isEmpty() || agencyURI == null || agencyURI.isEmpty())
			return responseBean;

		try {
			String responseXml = soapCommunicator.invokeHTTPWebService(specialServiceURL, agencyURI, accessAgencyRequestXml);
			CallLog.info(4, "Response Xml=========" + responseXml);
			Class accessAgencyTransaction = com.ws.services.flight.bean.flydubai.accessagency.Envelope.class;
			com.ws.services.flight.bean.flydubai.accessagency.Envelope envelope = (com.ws.services.flight.bean.flydubai.accessagency.Envelope) ParamMappingUtil
					.parseResponseXmlByJAXB(responseXml, responseBean.getEnvelope(), accessAgencyTransaction);
			responseBean.setEnvelope(envelope);
			
			CallLog.info(4, logStr + " response value= " + responseBean.toString());
		} catch (Exception e) {
			CallLog.info(4, logStr + "Error while getting Access Agency Transaction response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	/**
	 * Books by chaining steps, each gated on the previous step's code: summary PNR, agency
	 * transaction, a check of the reservation balance against the expected amount, optional
	 * payment, then commit. Each code parser on responseUtil returns a 'code:message' string whose
	 * part before the first colon is '0' on success, and the message part feeds the error list, so
	 * the string needs a colon. A failing step records its error and no later step runs.
	 */
	public FlightBookingResponseBean getFlyDubaiBookingResult(HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String logStr = className + "[getFlyDuaiBookingResult][FlyDubai]";
		 
		/** the request builder collects the SSR amount into ssrAmt */
		StringBuilder ssrAmt= new StringBuilder();
		// The builder writes the SSR total into ssrAmt as text; it is parsed before the try block,
		// so the builder must leave a parseable number such as '0.0' or '25.5', or the exception
		// reaches the caller.
		String requestXml = requestUtil.prepareFlyDubaiSummaryPNRRequest_new(flyDubaiCredentials,requestBean, ssrAmt);
		double ssrAmount = 0.0;
		ssrAmount= Double.parseDouble(ssrAmt.toString());
		CallLog.info(4,"SSR Amount="+ssrAmount);
		
		CallLog.logXml(4,"6_SummaryPNRRequestXml", requestXml, "");
		CallLog.info(4, logStr + "Fly Dubai Summary PNRRequest Xml \n" +requestXml);
		
		// Both sides of the balance check are formatted with two decimals and parsed back, so the
		// comparison happens on values rounded to two places.
		NumberFormat nf = new DecimalFormat ("0.00");
        
		String responseXml = "";
		if (requestXml == null || requestXml.isEmpty())
			return responseBean;
		
		String reservationURL = flyDubaiCredentials.get("ReservationURL");
		String pnrSummaryURI = flyDubaiCredentials.get("PNRSummaryURI");
		CallLog.info(4, "URL \n" + reservationURL + " URI \n" + pnrSummaryURI);
		if (reservationURL == null || reservationURL.isEmpty() || pnrSummaryURI == null || pnrSummaryURI.isEmpty())
			return responseBean;
		try {
			responseXml = soapCommunicator.invokeHTTPWebService(flyDubaiCredentials.get("ReservationURL"), flyDubaiCredentials.get("PNRSummaryURI"), requestXml);
			CallLog.info(4, logStr + "Fly Dubai Summary PNRResponse Xml \n" + responseXml);
			
			// Only the code part decides; a code other than '0' skips every later step and is
			// reported under the 'SummaryPNR' step.
			String execptionalCode  = responseUtil.parseFlyDubaiSummaryPNRResponse(responseXml);
			
			if(execptionalCode.split(":")[0].equals("0")){
				
				CallLog.logXml(4,"6_SummaryPNRResponseXml", responseXml, "");
				if (responseXml == null || responseXml.isEmpty())
					return responseBean;
				
				responseXml= "";
				// The raw agency transaction reply, null on failure, is parsed for its code and,
				// on success, for the reservation balance the whole payment check rests on.
				responseXml= getFlightAgencyTransactionResult(flyDubaiCredentials, requestBean);
				CallLog.info(4, logStr + "Fly Dubai Flight Agency Transaction Response Xml\n" + responseXml);
				CallLog.logXml(4,"7_AssessAgencyTransactionResponseXml", responseXml, "");
				
				if (responseXml == null || requestXml.isEmpty())
					return responseBean;
				
				execptionalCode = responseUtil.parseFlyDubaiFlightAgencyTransactionResponse(responseXml);
				
				CallLog.info(4, logStr + "Fly Dubai Flight Agency execptionalCode Xml\n" + execptionalCode);
				
				if(execptionalCode.split(":")[0].equals("0")){
					
					// The balance held for the reservation; it must match what the customer was
					// shown, rebuilt below from the options' actual totals plus SSRs.
					double reservationBal = responseUtil.parseAccessAgencyTransactionResponse(responseXml);
					double paymentAmount = 0.0;
					
					// Worked example: onward actual total 412.30, a same-supplier return at 398.70
					// and an SSR total of 50 give 861.00; a reservation balance of 861.004 also
					// formats to 861.00 and passes, while 860.99 fails with 'Payment_MisMatch'.
					paymentAmount = paymentAmount + requestBean.getOnwardFlightOption().getFlightFare().getActualTotalFare();
					
					// The return fare counts only when a return option exists and its service
					// vendor equals the vendor literal here, ignoring case; otherwise the balance
					// is compared with the onward fare plus SSRs.
					if(requestBean.getReturnFlightOption()!=null && (requestBean.getReturnFlightOption().getServiceVendor().equalsIgnoreCase("FlyDubai")))
						paymentAmount = paymentAmount + requestBean.getReturnFlightOption().getFlightFare().getActualTotalFare();
					
					
					CallLog.info(4, "Fly Dubai Onward + Return paymentAmount = " + paymentAmount);
					CallLog.info(4, logStr + "Fly Dubai value of reservationBal = " + reservationBal);
					/** if ssr available add with payment amount */
					paymentAmount=paymentAmount+ssrAmount;
					if(Double.parseDouble(nf.format(reservationBal))== Double.parseDouble(nf.format(paymentAmount)) ) {
						CallLog.info(4, logStr + "Fly Dubai value of isPayLaterBooking = " + requestBean.isPayLaterBooking());
					
					
					// Book-and-hold requests skip payment and go straight to commit; otherwise the
					// reservation balance is passed to the payment request builder.
					if (requestBean.isBookAndHoldFlag() != true) {
					responseXml = "";
					responseXml = getFlightPnrPaymentResultBooking(flyDubaiCredentials,requestBean, reservationBal);
					execptionalCode = responseUtil.parseFlyDubaiFlightPnrPaymentResponse(responseXml);
					
						// A non-zero payment code ends the flow: the payment request's transaction
						// and order ids are echoed in a PaymentResponse, the code and message go
						// to the error list under 'PnrPayment', and no commit is attempted.
						if(!execptionalCode.split(":")[0].equals("0")){
							PaymentResponse paymentResponse = new PaymentResponse();
							PaymentRequest paymentRequest = requestBean.getPaymentRequest();
							paymentResponse.setTransactionID(paymentRequest.getTransactionId());
							paymentResponse.setOrderId(paymentRequest.getOrderId());
							responseBean.setTransactionResponse(paymentResponse);
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "PnrPayment","FlyDubai"));
							CallLog.info(4, logStr + "Pnr Payment "+" in==> "+responseBean.toString());
							
							return responseBean;
						}
						else
						{
							// On success the same ids are echoed and the '0' code is also recorded
							// in the error list; ticketingDone stays false here and is set true
							// only after a successful commit.
							PaymentResponse paymentResponse = new PaymentResponse();
							PaymentRequest paymentRequest = requestBean.getPaymentRequest();
							paymentResponse.setTransactionID(paymentRequest.getTransactionId());
							paymentResponse.setOrderId(paymentRequest.getOrderId());
							responseBean.setTransactionResponse(paymentResponse);
							responseBean.setTicketingDone(false);
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "PnrPayment","FlyDubai"));
						}
						
					}
					
					if (responseXml == null || requestXml.isEmpty())
						return responseBean;
					// The commit reply is parsed for its code first; only '0' lets
					// parsePNRCommitResponse build the final bean.
					responseXml = getFlightPnrCommitResult(flyDubaiCredentials, requestBean);
					execptionalCode = responseUtil.parseFlyDubaiFlightPnrCommitResponse(responseXml);
					CallLog.logXml(4,"9_PNRCommitSummaryResponseXml", responseXml, "");
					CallLog.info(4, logStr + "Fly Dubai Process PNR Commit response xml\n " + responseXml);
					if(execptionalCode.split(":")[0].equals("0")){
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("200",
								"OK", "PNRCommitSummary", "FlyDubai"));
						if (requestXml == null || requestXml.isEmpty())
							return responseBean;
						/** mark ticketing as on hold or done once the PNR is committed */
						FlightBookingResponseBean stepsBean = responseBean;
						// parsePNRCommitResponse builds a new bean, so the errors and transaction
						// response gathered in earlier steps are copied over from stepsBean;
						// without this the '200 OK' entry and the payment ids would be lost.
						responseBean = responseUtil.parsePNRCommitResponse(requestBean, responseXml);
						responseBean.getErrorList().addAll(stepsBean.getErrorList());
						if (stepsBean.getTransactionResponse() != null)
							responseBean.setTransactionResponse(stepsBean.getTransactionResponse());
						// Ticketing status depends on the hold flag and on the commit yielding an
						// airline PNR: with hold the booking is marked on hold, without hold it is
						// marked done, and with no PNR neither flag is set.
						if (requestBean.isBookAndHoldFlag() == true && responseBean.getOnwardFlightBooking().getAirlinePNR() != null )
						{
							responseBean.setTicketingOnHold(true);
						}
						
						if (requestBean.isBookAndHoldFlag() == false && responseBean.getOnwardFlightBooking().getAirlinePNR() != null )
						{
							responseBean.setTicketingDone(true);
						}
						// The booking PCC id comes from the credentials' 'PccID' entry and is
						// stamped on the onward booking.
						responseBean.getOnwardFlightBooking().setBookingPCCId(flyDubaiCredentials.get("PccID"));
						CallLog.info(4, logStr + "Fly Dubai Process PNR Commit response getAirlinePNR==>\n "+responseBean.getOnwardFlightBooking().getAirlinePNR());
					}
					else
					{
						// Commit failure: the code and message are recorded under
						// 'PNRCommitSummary', and the bean, which may already carry payment data,
						// is returned at the end.
						CallLog.info(4, " inside else PNR Commit Summary = ");
						responseBean.setTicketingDone(false);
						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "PNRCommitSummary", "FlyDubai"));
						CallLog.info(4, logStr + "PNRCommitSummary "+" in==> "+responseBean.toString());
						
					}
				}else
				{
					// Reached when the rounded balance and the rounded expected amount differ;
					// nothing is paid or committed.
					CallLog.info(4, " inside else PNR Commit Summary = ");
					responseBean.setTicketingDone(false);
					responseBean.getErrorList().addAll(
							FlightUtil.createErrorCodeList("Payment_MisMatch", "Payment Amount mismatch in shown fare after summary PNR",
									"AssessAgencyTransaction", "FlyDubai"));
					return responseBean;
				}
				}else{
					// Agency transaction failure, recorded with its own code and message; no
					// payment or commit follows.
					responseBean.setTicketingDone(false);
					CallLog.info(4, " inside else Access Agency Transaction = ");
					responseBean.getErrorList().addAll(
							FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "SummaryPNR","FlyDubai"));
					CallLog.info(4, logStr + "AssessAgencyTransactionFees "+" in==> "+responseBean.toString());
					
				}
			}else
			{
				CallLog.info(4, " inside else = ");
				// Summary PNR failure ends the flow before any agency, payment or commit call.
				responseBean.setTicketingDone(false);
				responseBean.getErrorList().addAll(
						FlightUtil.createErrorCodeList(execptionalCode.split(":")[0], execptionalCode.split(":")[1], "SummaryPNR","FlyDubai"));
				CallLog.info(4, logStr + "FlyDubaiSummary PNR in==> "+responseBean.toString());
				return responseBean;
			}
		} catch (Exception e) {
			// An exception in any step, such as a code string without a colon or a missing payment
			// request, is logged and the bean is returned as built so far.
			CallLog.info(4, logStr + "Error while getting fly dubai booking response" + e);
			CallLog.printStackTrace(4, e);
		}
		return responseBean;
	}
	
	
	
	
	
	

	/**
		 * Fare confirmation: obtains a security token, logs in the travel agent,
		 * retrieves the agency commission and fare quotes, then compares the fare
		 * shown with the current fare.
		 */
		public FareConfirmResponseBean getFareConfirm(HashMap<String, String> flyDubaiCredentials, FareConfirmRequestBean requestBean, FareConfirmResponseBean responseBean) {	

			// All stages run inside one try; an exception at any stage is logged and the bean
			// returns with whatever error code and status were set before it.
			try {
					
				// The response carries the booking request so that fare changes found below can be
				// written onto its chosen options.
				responseBean.setFlightBookingRequestBean(requestBean.getFlightBookingRequestBean());
				RetrieveSecurityTokenRequestBean retrieveSecurityTokenRequestBean = new RetrieveSecurityTokenRequestBean();
				
				
				if(flyDubaiCredentials != null){
					retrieveSecurityTokenRequestBean.setLogonID(flyDubaiCredentials.get("UserID"));
					retrieveSecurityTokenRequestBean.setPassword(flyDubaiCredentials.get("Password"));
				}						
				
				CallLog.info(4, "** Before:::::" + requestBean.toString());

				CarrierCodes carrierCodes = new CarrierCodes();
				CarrierCode carrierCode = new CarrierCode();
				
				// The token request names the single carrier code from the credentials' 'code'
				// entry as the accessible carrier.
				carrierCode.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
				carrierCodes.setCarrierCode(carrierCode);
				
				retrieveSecurityTokenRequestBean.setCarrierCodes(carrierCodes);
				CallLog.info(4,"Fare Confirmation::::: Login ID = "+ retrieveSecurityTokenRequestBean.getLogonID());
				CallLog.info(4,"Fare Confirmation::::: Password = ****");
				
				RetrieveSecurityTokenResponseBean securityTokenResponseBean = new RetrieveSecurityTokenResponseBean();
				
				// The token call is made only when 'service_type' equals 'Soap', ignoring case;
				// the later steps read the token from this reply's envelope.
				if(flyDubaiCredentials.get("service_type").equalsIgnoreCase("Soap")) {
				securityTokenResponseBean = this.getFlightSecurityTokenResult(flyDubaiCredentials, retrieveSecurityTokenRequestBean, securityTokenResponseBean);
				}
				
				
				if(securityTokenResponseBean != null){
					String securityToken = null;
					Exceptions exception = null;
					Envelope resEnvelope = securityTokenResponseBean.getEnvelope();
					
					try {	
						// The token and the exception block are read from the reply; a break in
						// that getter chain is caught here and only logged.
						securityToken  = resEnvelope.getBody().getRetrieveSecurityTokenResponse().getRetrieveSecurityTokenResult().getSecurityToken();
						 exception = resEnvelope.getBody().getRetrieveSecurityTokenResponse().getRetrieveSecurityTokenResult().getExceptions();
						 CallLog.info(4,"Fare Confirmation::::: securityToken = "+ securityToken);
						 CallLog.info(4,"Fare Confirmation::::: exception = "+ exception.getExceptionInformation().getExceptionCode());					 
					} catch (Exception e) {
						CallLog.error(4,"Fare Confirmation:::::Error while gettting Flight RetrieveSecurityTokenResponse response :: error cause = "+ e);
						CallLog.printStackTrace(4, e);
					}					
					// Continues only when the exception code is '0' and a non-empty token came
					// back; the same token is then used by the login, commission and fare quote
					// requests.
					if(exception.getExceptionInformation().getExceptionCode().equals("0") && securityToken != null && securityToken.length()>0){					
						LoginTravelAgentRequestBean loginTravelAgentRequestBean = new LoginTravelAgentRequestBean();
						LoginTravelAgentResponseBean loginTravelAgentResponseBean = new LoginTravelAgentResponseBean();
						
						loginTravelAgentRequestBean.setSecurityToken(securityToken);
						// Login uses the 'IATANumber', 'AgentID' and 'AgentPwd' entries of the
						// credentials map.
						loginTravelAgentRequestBean.setIATANumber(flyDubaiCredentials.get("IATANumber"));
						loginTravelAgentRequestBean.setUserName(flyDubaiCredentials.get("AgentID"));
						loginTravelAgentRequestBean.setPassword(flyDubaiCredentials.get("AgentPwd"));
						CallLog.info(4,"Fare Confirmation::::: inside next = ");
						
						loginTravelAgentResponseBean = this.getFlightAgentLoginResult(flyDubaiCredentials, loginTravelAgentRequestBean, loginTravelAgentResponseBean);
						com.ws.services.flight.bean.flydubai.loginagent.Envelope loginResEnvelope = loginTravelAgentResponseBean.getEnvelope();
						
						if(loginTravelAgentResponseBean!= null){							
							com.ws.services.flight.bean.flydubai.loginagent.Exceptions loginexception = loginResEnvelope.getBody().getLoginTravelAgentResponse().getLoginTravelAgentResult().getExceptions();
								// Each stage is gated on its own exception code being '0'; when a
								// stage fails, control falls through to return the bean with no
								// fare status set.
								if(loginexception.getExceptionInformation().getExceptionCode().equals("0")){
									
									RetrieveAgencyCommissionRequestBean retrieveAgencyCommissionRequestBean = new RetrieveAgencyCommissionRequestBean();
									RetrieveAgencyCommissionResponseBean retrieveAgencyCommissionResponseBean = new RetrieveAgencyCommissionResponseBean();
									
									retrieveAgencyCommissionRequestBean.setSecurityGUID(securityToken);
									// The commission request sends the client IP, historic user
									// name and supplier currency from the credentials.
									retrieveAgencyCommissionRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveAgencyCommissionRequestBean.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveAgencyCommissionRequestBean.setCurrencyCode(flyDubaiCredentials.get("supplierCurrency"));
									
									retrieveAgencyCommissionResponseBean = this.getFlightAgencyCommissionResult(flyDubaiCredentials, retrieveAgencyCommissionRequestBean, retrieveAgencyCommissionResponseBean);
									com.ws.services.flight.bean.flydubai.agencycommission.Exceptions  retriveAgencyCommissionExpection = retrieveAgencyCommissionResponseBean.getEnvelope().getBody().getRetrieveAgencyCommissionResponse().getRetrieveAgencyCommissionResult().getExceptions();	
									CallLog.info(4,"Fare Confirmation::::: retrieveAgencyCommissionResponseBean = "+ retrieveAgencyCommissionResponseBean.toString());
									if(retriveAgencyCommissionExpection.getExceptionInformation().getExceptionCode().equals("0")){
									
									
									
									//RetrieveFareQuoteRequestBean
									
									RetrieveFareQuoteRequestBean retrieveFareQuoteRequestBean = new RetrieveFareQuoteRequestBean();
									
									retrieveFareQuoteRequestBean.setSecurityGUID(securityToken);
									retrieveFareQuoteRequestBean.setClientIPAddress(flyDubaiCredentials.get("IPAddress"));
									retrieveFareQuoteRequestBean.setHistoricUserName(flyDubaiCredentials.get("HistoricUserName"));
									retrieveFareQuoteRequestBean.setAccessibleCarrierCode(flyDubaiCredentials.get("code"));
									// Fixed search settings: corporation 0, no promotional code,
									// available inventory only, and the filter and grouping method
									// names as literals; the quote currency is the supplier
									// currency from the credentials.
									retrieveFareQuoteRequestBean.setCorporationID(0);
									retrieveFareQuoteRequestBean.setCurrencyOfFareQuote(flyDubaiCredentials.get("supplierCurrency"));
									retrieveFareQuoteRequestBean.setFareFilterMethod("NoCombinabilityRoundtripLowestFarePerFareType");
									retrieveFareQuoteRequestBean.setFareGroupMethod("WebFareTypes");
									retrieveFareQuoteRequestBean.setIataNumberOfRequestor(flyDubaiCredentials.get("IATANumber"));
									retrieveFareQuoteRequestBean.setInventoryFilterMethod("Available");
									retrieveFareQuoteRequestBean.setPromotionalCode("");
									
									//Forming FareQuoteDetails
									FareQuoteDetail fareQuoteDetails = new FareQuoteDetail();
									// The onward detail repeats the booked route, cabin and
									// departure date, the date formatted by ParamMappingUtil for
									// this vendor, with zero days before and after.
									fareQuoteDetails.setCabin(requestBean.getFlightBookingRequestBean().getCabinClass());
									fareQuoteDetails.setOrigin(requestBean.getFlightBookingRequestBean().getOrigin());
									fareQuoteDetails.setDestination(requestBean.getFlightBookingRequestBean().getDestination());
									ParamMappingUtil paramMappingUtil = new ParamMappingUtil();
									fareQuoteDetails.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai", requestBean.getFlightBookingRequestBean().getOnwardDate()));
									fareQuoteDetails.setFareBasisCode("");
									fareQuoteDetails.setFareClass("");
									fareQuoteDetails.setFareTypeCategory(1);
									fareQuoteDetails.setLanguageCode("en");
									// 'LFID' must be a numeric string in the credentials;
									// Integer.parseInt throws otherwise and the outer catch ends
									// the check.
									fareQuoteDetails.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
									fareQuoteDetails.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
									fareQuoteDetails.setNumberOfDaysAfter(0);
									fareQuoteDetails.setNumberOfDaysBefore(0);
									fareQuoteDetails.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
									fareQuoteDetails.setOverrideEffectiveDate("2019-12-18T00:00:00");
									fareQuoteDetails.setTicketPackageID("1");
									fareQuoteDetails.setUseAirportsNotMetroGroups(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsAsRule(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForFrom(false);
									fareQuoteDetails.setUseAirportsNotMetroGroupsForTo(false);
									
									FareQuoteRequestInfo fareQuoteInfo = new FareQuoteRequestInfo();
									// Passenger type ids 1, 6 and 5 are used for adults, children
									// and infants, the ids synPNRDetails maps to ADT, CHD and INF;
									// child and infant entries are added only when their counts
									// are non-zero. Example: 2 adults, 1 child, 0 infants gives
									// two entries.
									fareQuoteInfo.setPassengerTypeID(1);
									fareQuoteInfo.setTotalSeatsRequired(requestBean.getFlightBookingRequestBean().getNoOfAdults());
									FareQuoteRequestInfo fareQuoteInfoForChild=new FareQuoteRequestInfo();
									FareQuoteRequestInfo fareQuoteInfoForinfant=new FareQuoteRequestInfo();
									if(requestBean.getFlightBookingRequestBean().getNoOfChilds()!=0) {
										fareQuoteInfoForChild.setPassengerTypeID(6);
										fareQuoteInfoForChild.setTotalSeatsRequired(requestBean.getFlightBookingRequestBean().getNoOfChilds());
									}if(requestBean.getFlightBookingRequestBean().getNoOfInfants()!=0) {
										fareQuoteInfoForinfant.setPassengerTypeID(5);
										fareQuoteInfoForinfant.setTotalSeatsRequired(requestBean.getFlightBookingRequestBean().getNoOfInfants());
									}
									
									List<FareQuoteRequestInfo> fareQuoteRequestInfos = new ArrayList<>();
									fareQuoteRequestInfos.add(fareQuoteInfo);
									if(requestBean.getFlightBookingRequestBean().getNoOfChilds()!=0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForChild);
									}if(requestBean.getFlightBookingRequestBean().getNoOfInfants()!=0) {
										fareQuoteRequestInfos.add(fareQuoteInfoForinfant);
									}
									fareQuoteDetails.setFareQuoteRequestInfos(fareQuoteRequestInfos);									
									
									List<FareQuoteDetail> fareQuoteDetailList = new ArrayList<>();
									fareQuoteDetailList.add(fareQuoteDetails);
									
									// For round trips a second detail reverses origin and
									// destination, uses the return date, leaves the cabin empty
									// and reuses the same passenger info list object as the onward
									// detail.
									if(requestBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase("RoundTrip")){
										
										//Forming FareQuoteDetailsReturn
										
										FareQuoteDetail fareQuoteDetailsReturn = new FareQuoteDetail();
										fareQuoteDetailsReturn.setCabin("");
										fareQuoteDetailsReturn.setOrigin(requestBean.getFlightBookingRequestBean().getDestination());
										fareQuoteDetailsReturn.setDestination(requestBean.getFlightBookingRequestBean().getOrigin());
										fareQuoteDetailsReturn.setDateOfDeparture(paramMappingUtil.getVendorWiseDateFormat("FlyDubai", requestBean.getFlightBookingRequestBean().getReturnDate()));
										fareQuoteDetailsReturn.setFareBasisCode("");
										fareQuoteDetailsReturn.setFareClass("");
										fareQuoteDetailsReturn.setFareTypeCategory(1);
										fareQuoteDetailsReturn.setLanguageCode("EN");
										fareQuoteDetailsReturn.setLFID(Integer.parseInt(flyDubaiCredentials.get("LFID")));
										fareQuoteDetailsReturn.setMarketingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setNumberOfDaysAfter(0);
										fareQuoteDetailsReturn.setNumberOfDaysBefore(0);
										fareQuoteDetailsReturn.setOperatingCarrierCode(flyDubaiCredentials.get("code"));
										fareQuoteDetailsReturn.setOverrideEffectiveDate("2019-12-20T00:00:00");
										fareQuoteDetailsReturn.setTicketPackageID("1");
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroups(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsAsRule(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForFrom(false);
										fareQuoteDetailsReturn.setUseAirportsNotMetroGroupsForTo(false);
										fareQuoteDetailsReturn.setFareQuoteRequestInfos(fareQuoteRequestInfos);
										
										fareQuoteDetailList.add(fareQuoteDetailsReturn);
									}
									
									//Forming FLightFareQuote
									
									retrieveFareQuoteRequestBean.setFareQuoteDetails(fareQuoteDetailList);
									// The fresh quote goes through getFlightFareQuoteResultNew,
									// which already keeps only options of the booked cabin; its
									// lists are searched below.
									FlightSearchResponseBean flightSearchResBean = this.getFlightFareQuoteResultNew(flyDubaiCredentials, retrieveFareQuoteRequestBean, requestBean.getFlightBookingRequestBean(), 0);
									CallLog.info(4,"Fare Confirmation::::FlightFareQuote in error code ==> "+ flightSearchResBean.getErrorCode());
									
									double priceDifference=0.0;
									// One-way check: the first onward option whose key matches the
									// booked key, ignoring case, is compared with the fare shown.
									// priceDifference is the new total minus the shown total,
									// compared exactly: shown 500.0 and new 520.0 give +20.0,
									// status UP and ERRFARE_MISMATCH01; new 480.0 gives -20.0,
									// DOWN and ERRFARE_MISMATCH02; equal gives OK.
									if (requestBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
										FlightOption flightOption=null;						
										boolean flightFound=false;						  
										int i=0;				
										for (i = 0; i < flightSearchResBean.getOnwardFlightOptions().size(); i++) {				  					
											flightOption = flightSearchResBean.getOnwardFlightOptions().get(i);				  				
											
											if (flightOption.getFlightOptionKey().equalsIgnoreCase(requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightOptionKey())) {
												flightFound = true;
												break;
											}
										}	
											
										// A booked key absent from the fresh quote returns
										// 'ERR_FARECHECK' without any fare status.
										if(!flightFound) {
											responseBean.setErrorCode("ERR_FARECHECK");
											responseBean.setErrorMessage("Selectd Flight is not available");
											return responseBean;
										}
											
										CallLog.info(4,"After Fare Confirmation::::flightOption>>>> "+flightOption.toString());																							
										double fareShown = requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getTotalFare();//Old Fare Shown												
										double totalFare = flightOption.getTotalFare();
										priceDifference =totalFare - fareShown ;//Difference , between Shown and Current Fare									
										CallLog.info(4, "fareShown:"+fareShown+"       totalFare:"+totalFare+"      priceDifference:"+priceDifference);									
										
										
										if(priceDifference == 0){
											CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare is OK........");
											responseBean.setErrorCode("OK");
											responseBean.setErrorMessage("");
											responseBean.setFareStatus("EQUAL");
											responseBean.setPriceDiffernce(priceDifference);											
											// Even when the fare is unchanged, the booked option
											// takes the fresh option's supplier-specific details.
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flightOption.getFlyDubaiFlightOptionDetails());											
										}
										if (priceDifference > 0) {		
											CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare(UP) is not OK*****************************");
											responseBean.setErrorCode("ERRFARE_MISMATCH01");
											responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");
											
											responseBean.setPriceDiffernce(priceDifference);
											responseBean.setFareStatus("UP");
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flightOption.getFlyDubaiFlightOptionDetails());
											// On a change the booked onward option takes the fresh
											// fare object and its total is reset to that fare's
											// totalNet, on both the response's and the request's
											// booking bean.
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(flightOption.getFlightFare());
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
											requestBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
										}	
										
										if (priceDifference < 0) {
											CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>\n***************************** Fare(DOWN) is not OK........");
											responseBean.setErrorCode("ERRFARE_MISMATCH02");
											responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");
											
											responseBean.setFareStatus("DOWN");
											responseBean.setPriceDiffernce(priceDifference);		
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(flightOption.getFlyDubaiFlightOptionDetails());
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(flightOption.getFlightFare());
											responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
											requestBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(flightOption.getFlightFare().getTotalNet());
										}										
										CallLog.info(4,"***After Fare Confirmation::::flightOption>>>> "+responseBean.toString());												
										return responseBean;
									}
									
									// Round-trip check: both booked keys must be found in the
									// fresh onward and return lists, and the sum of both booked
									// totals is compared with the sum of both fresh totals.
									// Example: booked 300 + 250 = 550 against fresh 310 + 250 =
									// 560 gives +10 and status UP.
									if (requestBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
										
										
										
										List<FlightOption> onwardFlightOptionList = flightSearchResBean.getOnwardFlightOptions();
										List<FlightOption> returnFlightOptionList = flightSearchResBean.getReturnFlightOptions();	
										
										                
										boolean flightFoundOnw=false;
                                        boolean flightFoundRet=false;
                                        FlightOption onwflightOption= null;
                                        FlightOption retflightOption = null;
                                                                                    
                                        int i=0,j=0;
                                        // The loop variables keep the last element inspected, so
                                        // the found flags, not the option variables, decide
                                        // whether a match exists.
                                        for(i=0;i<onwardFlightOptionList.size();i++){                                                                        
	                                        onwflightOption = onwardFlightOptionList.get(i);
		                                      if(onwflightOption.getFlightOptionKey().equalsIgnoreCase(requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightOptionKey())){
		                                                    flightFoundOnw = true;
		                                                    break;
			                                  }
        
                                          }
                                        
                                        for(j=0;j<returnFlightOptionList.size();j++){
	                                            retflightOption = returnFlightOptionList.get(j);
	                                            if(retflightOption.getFlightOptionKey().equalsIgnoreCase(requestBean.getFlightBookingRequestBean().getReturnFlightOption().getFlightOptionKey())){
	                                                                    flightFoundRet = true;
	                                                                    break;
	                                            }
                                         }
                                        
                                        if(flightFoundOnw && flightFoundRet){
                                        	                                                                                                                                 
                                            if(onwflightOption != null && retflightOption != null){
                                                                           double fareShown = (requestBean.getFlightBookingRequestBean().getOnwardFlightOption().getTotalFare())+ requestBean.getFlightBookingRequestBean().getReturnFlightOption().getTotalFare();	//Old Fare Shown											
	                                                                       double totalFare = (onwflightOption.getTotalFare())+(retflightOption.getTotalFare());//New Fare Fetched
	                                                                       priceDifference = totalFare - fareShown;//Difference , between Shown and Current Fare			
	                                                                       if (priceDifference == 0.0) {
                                                                                CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare is OK........");
                                                                                responseBean.setErrorCode("OK");
                                                                                responseBean.setErrorMessage("");
                                                                                responseBean.setFareStatus("EQUAL");
                                                                                responseBean.setPriceDiffernce(priceDifference);
                                                                                responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlyDubaiFlightOptionDetails(onwflightOption.getFlyDubaiFlightOptionDetails());
                                                                                responseBean.getFlightBookingRequestBean().getReturnFlightOption().setFlyDubaiFlightOptionDetails(retflightOption.getFlyDubaiFlightOptionDetails());
                                                                                
 	                                                                        }
	                                                                        
	                                                                        if (priceDifference > 0.0) {
                                                                                CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>***************************** Fare(UP) is not OK*****************************");
                                                                                responseBean.setErrorCode("ERRFARE_MISMATCH01");
                                                                                responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");										
                                                                                responseBean.setPriceDiffernce(priceDifference);
                                                                                responseBean.setFareStatus("UP");
                                                                                responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(onwflightOption.getFlightFare());
                                                                                responseBean.getFlightBookingRequestBean().getReturnFlightOption().setFlightFare(retflightOption.getFlightFare());
                                                                                // On a change the booking request's options are
                                                                                // replaced by the fresh ones, and a new round-trip
                                                                                // option is built from them so its summed totals
                                                                                // reflect the new fares.
                                                                                responseBean.getFlightBookingRequestBean().setOnwardFlightOption(onwflightOption);
                                                                                responseBean.getFlightBookingRequestBean().setReturnFlightOption(retflightOption);
                                                                                RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
                                                                                roundTripFlightOption = this.getRoundTripFlightOption(onwflightOption, retflightOption);
                                                                                responseBean.getFlightBookingRequestBean().setRoundTripFlightOption(roundTripFlightOption);
                                                                                                                                 				
                                                                                
	                                                                        }
	                                                                        
	                                                                        if (priceDifference < 0.0) {
                                                                                CallLog.info(4, "FlyDubaiWSUtil>>getFareConfirm>\n***************************** Fare(DOWN) is not OK........");
                                                                                responseBean.setErrorCode("ERRFARE_MISMATCH02");
                                                                                responseBean.setErrorMessage("Selectd Fare has been changed from ["+fareShown+"] to ["+totalFare+"]");
                                                                                responseBean.setFareStatus("DOWN");
                                                                                                        							                        		
                                                                                responseBean.setPriceDiffernce(priceDifference);
                                                                                responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setFlightFare(onwflightOption.getFlightFare());
                                                                                responseBean.getFlightBookingRequestBean().getReturnFlightOption().setFlightFare(retflightOption.getFlightFare());
                                                                                responseBean.getFlightBookingRequestBean().setOnwardFlightOption(onwflightOption);
                                                                                responseBean.getFlightBookingRequestBean().setReturnFlightOption(retflightOption);

                                                                                RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
                                                                                roundTripFlightOption = this.getRoundTripFlightOption(onwflightOption, retflightOption);
                                                                                
                                                                                responseBean.getFlightBookingRequestBean().setRoundTripFlightOption(roundTripFlightOption);                                                         		
                                                                        												
												}
												return responseBean;
                                            }else{
	                                                                        responseBean.setErrorCode("ERR_FARECHECK");
	                                                                        responseBean.setErrorMessage("Flight not Available");
	                                                                        responseBean.setFareStatus("NA");
	                                                                        return responseBean;
                                                  }
                                        }else{
	                                                                        // Either side missing from the fresh quote fails the
	                                                                        // check with 'ERR_FARECHECK'.
	                                                                        responseBean.setErrorCode("ERR_FARECHECK");
	                                                                        responseBean.setErrorMessage("Selectd Flight is not available");
	                                                                        return responseBean;
                                        }                                                     										
								}								
							}							
							return responseBean;
						}
					}
					return responseBean;
				}
				}
				return responseBean;
				
			} catch (Exception e) {
				CallLog.info(4, "Fare Confirmation:::: in Exception ==> "+e);
			}
			return responseBean;
		}	
		

	
	
	
/**
 * Pay-later or hold booking: posts a token request whose reply is only logged, then the summary
 * PNR, then the agency transaction, then the pay-later PNR save, whose reply
 * parsePNRCommitResponse turns into the returned bean. No exception codes are checked along the
 * way, each step runs only when the previous reply passes the tests below, and no payment call is
 * made.
 */
public FlightBookingResponseBean getFlyDubaibookingResultHoldBookingPayLater(HashMap<String, String> flyDubaiCredentials,
		FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean, RetrieveSecurityTokenRequestBean retrieveSecurityTokenRequestBean) {
	
	String requestXML="";
	String methodName=className+"[getFlyDubaibookingResultHoldBookingPayLater]"+"["+flyDubaiCredentials.get("name")+"]";
	String endPoint="";
	String soapAction ="";
	CallLog.info(4,methodName + " Pay Later Booking "	);
	// retrieveSecurityTokenRequestBean arrives already filled from the caller; the token in this
	// call's reply is not read here.
	requestXML=requestUtil.prepareSecurityRequestXml(flyDubaiCredentials,retrieveSecurityTokenRequestBean);
	CallLog.info(4,methodName + " Pay Later Security   Request Xml \n"+ requestXML);
	// local response, kept apart from the shared responseXml field
	String responseXml=null;
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint = flyDubaiCredentials.get("SecurityURL");
		soapAction = flyDubaiCredentials.get("SecurityTokenURI");
		
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);

			}
			catch (Exception e) 
			{
				CallLog.printStackTrace(4,e);
			}
			CallLog.info(4," Pay later Security  Response Xml=========>>>>" + responseXml);
		}
	}
	// Uses the summary builder that takes no SSR accumulator, unlike the paid booking flow.
	requestXML = requestUtil.prepareFlyDubaiSummaryPNRRequest(flyDubaiCredentials, requestBean);
	CallLog.info(4,methodName + " Fly Dubai Summary PNR Request Xml \n"+ requestXML);

	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint = flyDubaiCredentials.get("ReservationURL");
		soapAction = flyDubaiCredentials.get("PNRSummaryURI");
		CallLog.info(4,"URL \n"+endPoint+" URI \n" + soapAction);
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml="";
				// The summary reply is checked only for content, not for a success code, before
				// the agency step runs.
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.info(4,methodName + "Fly Dubai Summary PNR Response Xml\n"+ responseXml);
				if(responseXml!=null && !responseXml.isEmpty())
				{
					responseXml="";
					// The helper returns its own reply, or null when no reply came back.
					responseXml=getFlightAgencyTransactionResult(flyDubaiCredentials, requestBean);
					if(responseXml!=null && !requestXML.isEmpty()){
						// The balance is parsed and logged only; it does not gate the save call.
						double reservationBal =responseUtil.parseAccessAgencyTransactionResponse(responseXml);
						CallLog.info(4,methodName + "Fly Dubai value of reservationBal = "+ reservationBal);
						if(requestBean.isBookAndHoldFlag()){
							responseXml="";	
						}
						if(responseXml!=null && !requestXML.isEmpty()){
							// The save request is posted to the same 'ReservationURL' and
							// 'PNRCommitURI' pair as a commit, and its reply goes to the commit
							// parser without a code check.
							responseXml=getFlightPnrSavePayLaterResult(flyDubaiCredentials, requestBean);
							CallLog.info(4,methodName + "Fly Dubai FLight pay later save pnr response xml\n "+ responseXml);
							
							
							if(requestXML!=null && !requestXML.isEmpty()){
								responseBean=responseUtil.parsePNRCommitResponse(requestBean, responseXml);
								CallLog.info(4,methodName + "Fly Dubai Process PNR Commit response getAirlinePNR==>\n "+ responseBean.getOnwardFlightBooking().getAirlinePNR());	
							}
						}
					}
				}
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting fly dubai booking response" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseBean;
}

/**
 * Sends the access-agency-transaction request and returns the raw reply. It returns null when the
 * request, URL or URI is empty, or when the call throws.
 */
public String getFlightAgencyTransactionResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean)
{
	String requestXML="";
	String methodName=className+"[getFlightaAgencyTransactionResult]"+"[FlyDubai]";
	String responseXml=null;
	String endPoint="";
	String soapAction ="";
	
	requestXML=requestUtil.prepareAccessAgencyTransactionRequest(flyDubaiCredentials, requestBean);
	CallLog.logXml(4,"7_AssessAgencyTransactionRequestXml",requestXML,"");
	CallLog.info(4,methodName + "Fly dubai access agency request Xml for booking \n"+ requestXML);
	
	if(requestXML!=null && !requestXML.isEmpty())
	{
		// This variant reads its endpoint from the credentials' 'AssessAgencyTransactionFeesURL'
		// entry with the 'AccessAgencyURI' action, rather than from a provider element's
		// 'SpecialServiceURL'.
		endPoint = flyDubaiCredentials.get("AssessAgencyTransactionFeesURL");
		soapAction = flyDubaiCredentials.get("AccessAgencyURI");
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			
			try
			{
				// A failure is logged and leaves responseXml null, which is what the callers' null
				// checks test.
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting Access Agency Transaction response for booking" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseXml;
}

/**
 * Posts the booking payment request, built from the booking bean and the reservation balance, to
 * 'ProceessPNRURL' with 'ProcessPNRURI' and returns the raw reply; null comes back when the
 * request is empty, a key is missing or the call throws.
 */
public String getFlightPnrPaymentResultBooking(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean, double reservationBal)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrPaymentResult]"+"[FlyDubai]";
	String responseXml=null;
	String endPoint="";
	String soapAction ="";
	requestXML=requestUtil.prepareProcessPNRPaymentRequestBookingXml(flyDubaiCredentials,requestBean,reservationBal);
	CallLog.info(4,methodName + "Process PNR Payment Request Xml \n"+ requestXML);
	CallLog.logXml(4,"8_ProcessPnrPaymentRequestXml",requestXML,"");
	
	if(requestXML!=null && !requestXML.isEmpty())
	{

		endPoint=flyDubaiCredentials.get("ProceessPNRURL");
		soapAction=flyDubaiCredentials.get("ProcessPNRURI");
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.info(4,methodName + "PNR Payment Response Xml for booking\n"+ responseXml);
				CallLog.logXml(4,"8_ProcessPnrPaymentResponseXml",responseXml,"");
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting Process PNR Payment response" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseXml;
}

/**
 * Same endpoint and action as the booking payment call, but the request builder also receives a
 * retrieved PNR bean; the raw reply or null is returned by the same rules.
 */
public String getFlightPnrPaymentResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean, double reservationBal, RetrivePNRResponseBean retrivePNRResponseBean)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrPaymentResult]"+"[FlyDubai]";
	String responseXml=null;
	String endPoint="";
	String soapAction ="";
	requestXML=requestUtil.prepareProcessPNRPaymentRequestXml(flyDubaiCredentials,requestBean,reservationBal,retrivePNRResponseBean);
	CallLog.info(4,methodName + "Process PNR Payment Request Xml \n"+ requestXML);
	CallLog.logXml(4,"8_ProcessPnrPaymentRequestXml",requestXML,"");
	
	if(requestXML!=null && !requestXML.isEmpty())
	{

		endPoint=flyDubaiCredentials.get("ProceessPNRURL");
		soapAction=flyDubaiCredentials.get("ProcessPNRURI");
		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.info(4,methodName + "PNR Payment Response Xml for booking\n"+ responseXml);
				CallLog.logXml(4,"8_ProcessPnrPaymentResponseXml",responseXml,"");
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting Process PNR Payment response" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}
	return responseXml;
}

/**
 * Posts the commit request built from the booking bean to 'ReservationURL' with 'PNRCommitURI' and
 * returns the raw reply, or null when the request is empty, a key is missing or the call throws;
 * the booking flow parses its code.
 */
public String getFlightPnrCommitResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrCommitResult]"+"[FlyDubai]";
	String responseXml=null;
	String endPoint="";
	String soapAction ="";
	
	requestXML=requestUtil.preparePNRCommitSummaryRequestXml(flyDubaiCredentials, requestBean);
	CallLog.logXml(4,"9_PNRCommitSummaryRequestXml",requestXML,"");
	CallLog.info(4,methodName + "Request Xml \n"+ requestXML);
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint=flyDubaiCredentials.get("ReservationURL");
		soapAction=flyDubaiCredentials.get("PNRCommitURI");

		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting PNR summary commit response in booking" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}		
	return responseXml;
}

/**
 * Shares the commit endpoint and SOAP action but sends the pay-later save request; returns the raw
 * reply, or null by the same rules as the other string-returning calls.
 */
public String getFlightPnrSavePayLaterResult(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean)
{
	String requestXML="";
	String methodName=className+"[getFlightPnrSavePayLaterResult]"+"["+flyDubaiCredentials.get("name")+"]";
	String responseXml=null;
	String endPoint="";
	String soapAction ="";
	
	requestXML=requestUtil.preparePNRSavePayLaterRequestXml(flyDubaiCredentials,requestBean);
	CallLog.info(4,methodName + " PNRSavePayLaterRequest Request Xml \n"+ requestXML);
	CallLog.logXml(4,"PNRSavePayLaterRequest",requestXML,"");
	if(requestXML!=null && !requestXML.isEmpty())
	{
		endPoint=flyDubaiCredentials.get("ReservationURL");
		soapAction=flyDubaiCredentials.get("PNRCommitURI");

		if(endPoint != null && !endPoint.isEmpty() && soapAction != null && !soapAction.isEmpty())
		{
			try
			{
				responseXml=soapCommunicator.invokeHTTPWebService(endPoint, soapAction, requestXML);
				CallLog.logXml(4,"PNRSavePayLaterResponse",responseXml,"");
				
			}
			catch (Exception e) 
			{
				CallLog.info(4,methodName + "Error while getting PNR summary commit response in booking" +e	);
				CallLog.printStackTrace(4,e);
			}
		}
	}		
	return responseXml;
}


	/**
	 * @Method Name : synPNRDetails
	 * @Description : syncs the PNR details from a retrieved PNR response
	 *              and returns the bean.
	 * 
	 * @return : ImportPNRResponseBean.
	 */
	public ImportPNRResponseBean synPNRDetails(String PNRRequestXML, HashMap<String, String> flyDubaiCredentials,
			ServiceResponseBean serviceResponseBean) {
		// Returned empty when the XML is null. Otherwise the document is walked four times:
		// segments and legs per Airline and LogicalFlight, passengers from the first physical
		// flight, baggage charges per passenger, and TAX and AIR charges summed per passenger
		// type.
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();

		// currency conversion rate
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));

		// Used with the currency rate parsed above, which must be present and numeric in the
		// credentials since it is read before the null check; converted amounts are multiplied by
		// that rate.
		NumberFormat nf = new DecimalFormat("0.00");

		// calculate tax and fare amount

		double adltTaxAmt = 0.0;
		double childTaxAmt = 0.0;
		double infantTaxAmt = 0.0;

		int countAdault = 0;
		int countChild = 0;
		int infant = 0;

		double adltBaseFareAmt = 0.0;
		double childBaseFareAmt = 0.0;
		double infantBaseFareAmt = 0.0;

		// calculating Baggage
		org.jdom.Element listElement = null;

		List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();

		List<Baggage> baggageList = new ArrayList<Baggage>();

		String codeType = "";
		List physicalFlightList = null;
		String arrivalAriprot = "";
		String departureAriprot = "";
		List airlinePersonList = null;
		String currencyCode = "";
		String description = "";
		String flightNumber = "";
		String departureTime = "";
		String arrivaltime = "";
		double baggageAmt = 0.0;

		List chargeList = null;

		if (PNRRequestXML != null) {

			Document getBookingRespDoc = ParamMappingUtil.parseXML(PNRRequestXML);
			JXPathContext getBookingRespXPRoot = JXPathContext
					.newContext(getBookingRespDoc);

			List optionSeg = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline");
			List logicalFlightXMLList = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");

			getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight/PhysicalFlights/PhysicalFlight/Customers/Customer/AirlinePersons/AirlinePerson");
			
			// Passengers are taken from the first physical flight of the first logical flight
			// only, so each traveller appears once however many flights the PNR holds.
			List separatepassangerList = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight[1]/PhysicalFlights/PhysicalFlight[1]/Customers/Customer/AirlinePersons/AirlinePerson");
	
			List logicalFlightList = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			
			String cabinClass = (String) getBookingRespXPRoot
					.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Cabin");
			// The confirmation number and cabin are read once and stamped on every segment built
			// below.
			String prnNumber = (String) getBookingRespXPRoot
					.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/ConfirmationNumber");

			// Each Airline node yields one list of segments, one per LogicalFlight, and each
			// physical flight inside a logical flight becomes a leg.
			for (int seg = 0; seg < optionSeg.size(); seg++) {
				org.jdom.Element segmentxml = (org.jdom.Element) optionSeg.get(seg);
				// LogicalFlight tag start
				List logicalFlt = segmentxml.getChild("LogicalFlight").getChildren("LogicalFlight");
				
				List<OptionSegmentBean> optionSegmentBean = new ArrayList<OptionSegmentBean>();

				for (int lf = 0; lf < logicalFlt.size(); lf++) {
					org.jdom.Element segmentLg = (org.jdom.Element) logicalFlt.get(lf);
					// PhysicalFlight tag start
					List physicalFlt = segmentLg.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					
					OptionSegmentBean optionSegment = new OptionSegmentBean();

					// retrive the segment details
					String segDepartureTime = segmentLg.getChildText("DepartureTime");
					// The product class is fixed, so the baggage text set below depends only on
					// the airports passed to getHandBaggageInfo.
					String productClass = "Q";
					String segArrivalTime = segmentLg.getChildText("Arrivaltime");
					String segArrival = segmentLg.getChildText("Destination");
					String segDeparture = segmentLg.getChildText("Origin");
					String segOriginName = segmentLg.getChildText("OriginName");
					String segDestName = segmentLg.getChildText("DestinationName");

					// fill the option Segment Bean
					optionSegment.setOrigin(segDeparture);
					optionSegment.setDestination(segArrival);
					optionSegment.setDestinationCity(segDestName);
					optionSegment.setOriginCity(segOriginName);
					optionSegment.setMarketingCarrier("FZ");
					optionSegment.setPlatingCarrier("FZ");
					optionSegment.setAirlinePNR(prnNumber);
					optionSegment.setCabinClass(cabinClass);
					optionSegment.setSegmentTicketed(true);
					// Duration from local wall-clock times: each time must contain a 'T', which is
					// replaced by a space to fit the pattern, then the offset gap is added to the
					// raw minutes. Example: departure 10:00 at offset 4.0 and arrival 14:30 local
					// at offset 5.5 give 270 minutes plus (4.0 - 5.5) * 60 = -90, so 180 minutes,
					// shown as '3h 0m'.
					double timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(segDepartureTime.split("T")[0] + " " + segDepartureTime.split("T")[1], segArrivalTime.split("T")[0] + " " + segArrivalTime.split("T")[1], "yyyy-MM-dd HH:mm:ss", "FLYDUBAI");
					double arrivalTimeDiffSeg = getTimeZoneDiff(segArrival + ".timezone");
					double departureTimeDiffSeg = getTimeZoneDiff(segDeparture + ".timezone");

					// journey duration adjusted for the time zone difference
					double journeyDurSeg = (departureTimeDiffSeg - arrivalTimeDiffSeg) * 60 + timeDurationforSeg;

					// Hours come from integer division of the truncated minutes and minutes from
					// the remainder, so 185.0 becomes '3h 5m'.
					long hoursSeg = (long) Math.floor(((int) (journeyDurSeg) / 60));
					long minutesSeg = (long) (journeyDurSeg % 60);

					// Counted from the logical flights of the Airline: with two logical flights
					// each segment reports one connecting point.
					optionSegment.setNoOfConnectingPoints(logicalFlt.size() - 1);
					optionSegment.setTotalJourneyDuration(hoursSeg + "h " + minutesSeg + "m");
					optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
					optionSegment.setAdultHandBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
					optionSegment.setChildCheckinBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
					optionSegment.setChildHandBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));

					// fill the flight leg bean start
					List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();
					for (int pf = 0; pf < physicalFlt.size(); pf++) {
						org.jdom.Element physicalFltEle = (org.jdom.Element) physicalFlt.get(pf);
						String flightNo = physicalFltEle.getChildText("FlightNumber");
						physicalFltEle.getChildText("CarrierName");
						String carrierCode = physicalFltEle.getChildText("CarrierCode");
						String origin = physicalFltEle.getChildText("Origin");
						String destination = physicalFltEle.getChildText("Destination");
						 departureTime = physicalFltEle.getChildText("DepartureTime");
						 arrivaltime = physicalFltEle.getChildText("Arrivaltime");
						String destinationName = physicalFltEle.getChildText("DestinationName");
						String originName = physicalFltEle.getChildText("OriginName");
						String segmentKey = physicalFltEle.getChildText("Key");
						
						// Fare basis and booking class are read from the first AirlinePerson of
						// the first Customer on each physical flight, so the leg carries that
						// person's values.
						String fareBasisCode = physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareBasisCode");
										
						String fareClassCode = physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareClassCode");
						String destinationDefaultTerminal = physicalFltEle.getChildText("DestinationDefaultTerminal");
						

						FlightLegs flightLeg = new FlightLegs();

						// flight leg value
						flightLeg.setFlightNumber(flightNo);
						flightLeg.setCarrier(carrierCode);
						flightLeg.setArrTerminal(destinationDefaultTerminal);
						flightLeg.setOrigin(origin);
						flightLeg.setDestination(destination);
						flightLeg.setStopover("");
						// calculate time difference for leg
						
						double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(departureTime.split("T")[0] + " " + departureTime.split("T")[1], arrivaltime.split("T")[0] + " " + arrivaltime.split("T")[1], "yyyy-MM-dd HH:mm:ss", "FLYDUBAI");

						// calculate time duration in hours to minutes using
						// timezone

						double arrivalTimeDiffLeg = getTimeZoneDiff(destination + ".timezone");
						double departureTimeDiffLeg = getTimeZoneDiff(origin + ".timezone");

						// fill time duration and rph(row character id)
						double journeyDurLeg = (departureTimeDiffLeg - arrivalTimeDiffLeg) * 60
								+ timeDurationforLeg;
						long hoursLeg = (long) Math.floor(((int) (journeyDurLeg) / 60));
						long minutesLeg = (long) (journeyDurLeg % 60);


						flightLeg.setJourneyDuration(hoursLeg + "h " + minutesLeg + "m");
						flightLeg.setRph("");

						// flight leg
						flightLeg.setOriginName(originName);
						flightLeg.setDestinationName(destinationName);
						flightLeg.setSegmentSellKey(segmentKey);
						flightLeg.setFareBasisCode(fareBasisCode);
						flightLeg.setDepTerminal("");
						// Each timestamp is split at its 'T': the part before it becomes the date
						// and the part after it, such as '10:15:00', the time.
						flightLeg.setArrDate(arrivaltime.split("T")[0]);
						flightLeg.setArrTime(arrivaltime.split("T")[1]);
						flightLeg.setDepDate(departureTime.split("T")[0]);
						flightLeg.setDepTime(departureTime.split("T")[1]);
						flightLeg.setBookingClass(fareClassCode);
						flightLeg.setCabinClass("ECONOMY");

						flightLeg.setCarrierName("FlyDubai");
						flightLeg.setOperatedByAirline(carrierCode);
						flightlegs.add(flightLeg);
					}// flightleg end here
					optionSegment.setFlightlegs(flightlegs);
					optionSegmentBean.add(optionSegment);
				}
				importPNRResponseBean.setOptionSegmentBean(optionSegmentBean);
			}

			String firstName = "";
			String personOrganizationId = "";
			String lastName = "";
			String nationality = "";
			String gender = "";
			String title = "";
			String dOB = "";
			String middleName = "";
			String address1 = "";
			String address2 = "";
			String ptcid = "";

			Passenger passenger = new Passenger();
			List<Passenger> passengerList = new ArrayList<Passenger>();

			// For each passenger the PersonOrgID is kept so the baggage loops below can find the
			// same person's AirlinePerson on every physical flight.
			for (int p = 0; p < separatepassangerList.size(); p++) {
				org.jdom.Element passangerEle = (org.jdom.Element) separatepassangerList.get(p);
				 personOrganizationId = passangerEle.getChildText("PersonOrgID");
				 firstName = passangerEle.getChildText("FirstName");
				 lastName = passangerEle.getChildText("LastName");
				 middleName = passangerEle.getChildText("MiddleName");
				String age = passangerEle.getChildText("Age");
				 dOB = passangerEle.getChildText("DOB");
				 title = passangerEle.getChildText("Title");
				 gender = passangerEle.getChildText("Gender");
				 nationality = passangerEle.getChildText("Nationality");
				 address1 = passangerEle.getChildText("Address");
				 address2 = passangerEle.getChildText("Address2");
				 ptcid = passangerEle.getChildText("PTCID");

				passenger = new Passenger();
				Address address = new Address();
				address.setAddress1(address1);
				address.setAddress2(address2);
			
				passenger.setTitle(title);
				// PTCID 1, 6 and 5 become types ADT, CHD and INF and are counted, and infants also
				// get the title 'infant'; any other PTCID leaves the type unset and is not
				// counted.
				if (ptcid.equalsIgnoreCase("1")) {
					countAdault++;
					passenger.setType("ADT");
					
				} 
				if (ptcid.equalsIgnoreCase("6")) {
					countChild++;
					passenger.setType("CHD");
					
				} 
				if (ptcid.equalsIgnoreCase("5")) {
					infant++;
					passenger.setType("INF");
					passenger.setTitle("infant");
					
				} 
				
				passenger.setFirstName(firstName);
				passenger.setMiddleName(middleName);
				passenger.setLastName(lastName);
				passenger.setAge(0);
				// Age and DOB must be present: Age goes through Integer.parseInt and DOB is cut at
				// its 'T', keeping only the date part.
				passenger.setAge(Integer.parseInt(age));
				passenger.setPassengerNMNo("");
				passenger.setPassportNumber("");
				passenger.setGender(gender);
				passenger.setNationality(nationality);
				passenger.setDob(dOB.split("T")[0]);
				passenger.setEmail("");
				passenger.setCompanyId("");
				passenger.setAddress(address);
				passenger.setContactNumber("");
				passenger.setPassportDateOfExpiry("");
				passengerList.add(passenger);
				
				
				List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
				SpecialServiceOption serviceOption = new SpecialServiceOption();
				
				CallLog.info(4, "@@@logicalFlightXMLListSize = "+logicalFlightXMLList.size());
				
				// Two baggage paths depending on how many logical flights the PNR has; in both,
				// each matching charge becomes its own SpecialServiceOption holding one Baggage
				// with one BaggageOptions.
				if(logicalFlightXMLList.size() > 1){
				
				
				CallLog.info(4, "@@@Inside LogicAL Flights SSR = "+logicalFlightList.size()+"====>>>>>>>@@@Logical FlightSize = "+logicalFlightList.size());
				for(int ssr=0; ssr<logicalFlightList.size(); ssr++){
					listElement = (org.jdom.Element) logicalFlightList.get(ssr);
					 physicalFlightList = listElement.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					CallLog.info(4, "@@@Physical Flights Size = "+physicalFlightList.size()+"==>>>>>>>Logical Flight No ="+ssr);
					for(int bg=0; bg<physicalFlightList.size(); bg++){
						serviceOption = new SpecialServiceOption();
						listElement = (org.jdom.Element) physicalFlightList.get(bg);
						arrivalAriprot = listElement.getChildText("Destination");
						 departureAriprot = listElement.getChildText("Origin");
						airlinePersonList = listElement.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
						CallLog.info(4, "@@@Inside Physical Flight Iteration no ="+bg+"===>>>>>>>>PsernNo = "+p);
						// find the airline person matching this passenger
						for(int k=0; k<airlinePersonList.size(); k++){
							// Walks the flight's AirlinePersons looking for this passenger's
							// PersonOrgID; the charges read next come from the element this loop
							// leaves in listElement.
							listElement = (org.jdom.Element) airlinePersonList.get(k);
							if(personOrganizationId.equalsIgnoreCase(listElement.getChildText("PersonOrgID"))) {
								listElement = (org.jdom.Element) airlinePersonList.get(k);
								break;
							}
						}
						CallLog.info(4, "Outer Passenger OrganizationId = "+personOrganizationId+"@@@@===>Matched PsgnOrganizationId = "+listElement.getChildText("PersonOrgID"));
						
						chargeList = listElement.getChild("Charges").getChildren("Charge");
						CallLog.info(4, "@@@ChargeList == "+chargeList.size());
						
							for(int c=0; c<chargeList.size(); c++){
								listElement = (org.jdom.Element) chargeList.get(c);
								codeType = listElement.getChildText("CodeType");
								
								CallLog.info(4, "@@@Inloop codeType = "+codeType);
									codeType = listElement.getChildText("CodeType");
									CallLog.info(4, "=========>>>>>>>codeType ="+codeType);	
							// Only the six listed code types count as baggage, compared after
							// trimming and ignoring case, and only with a positive amount; TAX and
							// AIR charges are summed later instead.
							if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") || codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX") || codeType.trim().equalsIgnoreCase("BUPZ")) {
									baggageAmt= Double.parseDouble(listElement.getChildText("Amount"));	
									if(baggageAmt > 0){
										CallLog.info(4, "=========>>>>>>>Matched Baggage with baggage Amount ="+baggageAmt+"With Passenger Name = "+passenger.getFirstName()+"@@Passenger Type= "+passenger.getType()+"@@Departure = "+departureAriprot+"@@Arrival Airport = "+arrivalAriprot+"@@CurruencuRate = "+currencyRate);
										Baggage baggage = new Baggage();
										baggageOptionsList = new ArrayList<BaggageOptions>();
										BaggageOptions	baggageOption = new BaggageOptions();
										baggageList = new ArrayList<Baggage>();
											// Converted by the rate without rounding in this
											// branch, while the single-logical-flight branch below
											// rounds to two places. Example: amount 40 at rate 0.5
											// gives 20.0.
											baggageAmt = baggageAmt * currencyRate;
											CallLog.info(4, "=========>>>>>>>BaggaegAmount With Curruency = "+baggageAmt);
										currencyCode = listElement.getChildText("CurrencyCode");
										 description = listElement.getChildText("ChargeComment");
										 // In this branch the flight number and times are read
										 // from the charge element; the branch below takes them
										 // from the physical flight.
										 flightNumber = listElement.getChildText("FlightNumber");
										departureTime = listElement.getChildText("DepartureTime");
										arrivaltime = listElement.getChildText("Arrivaltime");
										
										baggage.setArrivalAiport(arrivalAriprot);
										baggage.setDepartureAiport(departureAriprot);
										baggage.setFlightNumber(flightNumber);
										baggage.setArrivalDateTime(arrivaltime);
										baggage.setDepartureDateTime(departureTime);
										
										baggageOption.setBaggageCharge(baggageAmt);
										baggageOption.setCurrencyCode(currencyCode);
										baggageOption.setBaggageDescription(description);
										baggageOption.setBaggageCode(codeType);
										
										baggageOptionsList.add(baggageOption);
										
										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
								
										serviceOption.setBaggageList(baggageList);
									
										specialServiceOptions.add(serviceOption);
									}
								}
							}//Charge list Loop ends here
								
							
					}//End of physical Flight loop Here
					
				}//End of Logical Flight Loop
				passenger.setSpecialServiceOption(specialServiceOptions);
				importPNRResponseBean.setPassengerList(passengerList);
				}else{
					CallLog.info(4, "=======>>>Inside else block onward only-----SSRList Size = "+logicalFlightList.size());
					
					specialServiceOptions = new ArrayList<SpecialServiceOption>();
					 // Only the first logical flight is read here, which is the only one when this
					 // branch is taken.
					 listElement = (org.jdom.Element) logicalFlightList.get(0);
					 physicalFlightList= listElement.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					for(int bg=0; bg<physicalFlightList.size(); bg++){
						serviceOption = new SpecialServiceOption();
						listElement = (org.jdom.Element) physicalFlightList.get(bg);
						arrivalAriprot = listElement.getChildText("Destination");
						 departureAriprot = listElement.getChildText("Origin");
						 flightNumber = listElement.getChildText("FlightNumber");
						departureTime = listElement.getChildText("DepartureTime");
						arrivaltime = listElement.getChildText("Arrivaltime");
						airlinePersonList = listElement.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
						CallLog.info(4,"=================>>>>>AirlinePerson Size = "+airlinePersonList.size());
						for(int k=0; k<airlinePersonList.size(); k++){
							 listElement = (org.jdom.Element) airlinePersonList.get(k);
							if(personOrganizationId.equalsIgnoreCase(listElement.getChildText("PersonOrgID"))) {
								listElement = (org.jdom.Element) airlinePersonList.get(k);
								break;
							}
						}
						CallLog.info(4, "Inside Onward Trip Only Outer Passenger OrganizationId = "+personOrganizationId+"@@@@===>Matched PsgnOrganizationId = "+listElement.getChildText("PersonOrgID"));
						
						chargeList = listElement.getChild("Charges").getChildren("Charge");
						CallLog.info(4, "============>>>ChargeList Size ="+chargeList.size()+" for airline Person = "+p);
						for(int ch=0; ch<chargeList.size(); ch++){
							listElement = (org.jdom.Element) chargeList.get(ch);
							codeType = listElement.getChildText("CodeType");
							
							CallLog.info(4, "@@@Inloop codeType = "+codeType);
								if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") ||codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX") || codeType.trim().equalsIgnoreCase("BUPZ")) {
									baggageAmt= Double.parseDouble(listElement.getChildText("Amount"));	
									if(baggageAmt > 0){
										baggageList = new ArrayList<Baggage>();
										
										CallLog.info(4,"====>>>CodeType="+codeType+"=====>>>BaggageAmount = "+baggageAmt+"@@@=======>>Arrival="+arrivalAriprot+"=====>>>Departure Air port=="+departureAriprot);
										Baggage baggage = new Baggage();
										baggageOptionsList = new ArrayList<BaggageOptions>();
										BaggageOptions	baggageOption = new BaggageOptions();
										
											baggageAmt = baggageAmt * currencyRate;
											// Rounded through the '0.00' format, so 33.333 becomes
											// 33.33.
											baggageAmt = Double.parseDouble(nf.format(baggageAmt));
											CallLog.info(4, "After multiply curruency Baggage Rate = "+baggageAmt +"====>>Curruency Rate = "+currencyRate);
										currencyCode = listElement.getChildText("CurrencyCode");
										 description = listElement.getChildText("ChargeComment");
										
										baggage.setArrivalAiport(arrivalAriprot);
										baggage.setDepartureAiport(departureAriprot);
										baggage.setFlightNumber(flightNumber);
										baggage.setArrivalDateTime(arrivaltime);
										baggage.setDepartureDateTime(departureTime);
										
										baggageOption.setBaggageCharge(baggageAmt);
										baggageOption.setCurrencyCode(currencyCode);
										baggageOption.setBaggageDescription(description);
										baggageOption.setBaggageCode(codeType);
										
										baggageOptionsList.add(baggageOption);
										
										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
								
										serviceOption.setBaggageList(baggageList);
									
										specialServiceOptions.add(serviceOption);
									}
								}
							}//Charge list Loop ends here
								
					}//Physical Flight Loop
							passenger.setSpecialServiceOption(specialServiceOptions);
									importPNRResponseBean.setPassengerList(passengerList);
				}
				
			}//End of passenger loop here

			// Retriving the Tax And Fare Charge here
			System.out.println("---------");
			List taxCalculationXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			
			int l = 0;
			
			// Fare totals: every AirlinePerson on every physical flight of every logical flight is
			// visited, so each passenger's charges are summed across all flights, TAX charges into
			// the tax sum and AIR charges into the base fare sum of that person's PTCID.
			for(l=0; l<taxCalculationXMLList.size();l++){
					org.jdom.Element paxFareXMLAmtDtl = (org.jdom.Element) taxCalculationXMLList.get(l);
				List physicaltax = paxFareXMLAmtDtl.getChild("PhysicalFlights").getChildren("PhysicalFlight");
				for(int tf = 0; tf<physicaltax.size(); tf++){
				org.jdom.Element physicaltaxEle = (org.jdom.Element) physicaltax.get(tf);
				List physicaltaxEle1= physicaltaxEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
				for(int chtax=0;chtax<physicaltaxEle1.size();chtax++){
					org.jdom.Element chargetaxEle = (org.jdom.Element) physicaltaxEle1.get(chtax);
					chargeList= chargetaxEle.getChild("Charges").getChildren("Charge");
					String ptcidTax = chargetaxEle.getChildText("PTCID");
					
					for(int r=0; r<chargeList.size(); r++){
						org.jdom.Element chargeListEle = (org.jdom.Element) chargeList.get(r);
						
						codeType= chargeListEle.getChildText("CodeType");
						chargeListEle.getChildText("Amount");
						if(codeType.trim().equalsIgnoreCase("TAX")){
								if (ptcidTax.trim().equalsIgnoreCase("1")) {
									String adltAmountStr1 = chargeListEle.getChildText("Amount");
									adltTaxAmt +=  Double.parseDouble(adltAmountStr1);
								}
								if (ptcidTax.trim().equalsIgnoreCase("6")) {
									String childAmountStr = chargeListEle.getChildText("Amount");
									childTaxAmt +=  Double.parseDouble(childAmountStr);
								}
								if (ptcidTax.trim().equalsIgnoreCase("5")) {
									String infantAmountStr = chargeListEle.getChildText("Amount");
									infantTaxAmt +=  Double.parseDouble(infantAmountStr);
								}
							}
						
						if(codeType.trim().equalsIgnoreCase("AIR")){
							if (ptcidTax.trim().equalsIgnoreCase("1")) {
								String adltBaseFareAmtStr = chargeListEle.getChildText("Amount");
								adltBaseFareAmt +=  Double.parseDouble(adltBaseFareAmtStr);
							}
							if (ptcidTax.trim().equalsIgnoreCase("6")) {
								String childBaseFareAmtStr = chargeListEle.getChildText("Amount");
								childBaseFareAmt += Double.parseDouble(childBaseFareAmtStr);
							}
							if(ptcidTax.trim().equalsIgnoreCase("5")){
								String infantBaseFareAmtStr = chargeListEle.getChildText("Amount");
								infantBaseFareAmt += Double.parseDouble(infantBaseFareAmtStr);
							}
						}
					}//Tax Charge loop ends here
						
					
					
				}//Air Person Passanger						
					
				}//Physical Flight Loop Ebd Here
				
			CallLog.info(4, "Final Addult base Fare = "+adltBaseFareAmt+"Child Base Fare = "+childBaseFareAmt+"Infant Base Fare = "+infantBaseFareAmt);
			CallLog.info(4, "Final Addult Tax = "+adltTaxAmt+"Child Tax = "+childTaxAmt+"Infant Tax = "+infantTaxAmt+"\n@@@@@Currueny Rate By Multiply="+currencyRate);
			
			// calculate sum
			double actualBaseFare = adltBaseFareAmt + childBaseFareAmt + infantBaseFareAmt;
			// here calculate actual total tax
			double actualtotalTax = adltTaxAmt + childTaxAmt + infantTaxAmt;
			
			// return actual tax and base Fare Total
			importPNRResponseBean.setNoOfAdult(countAdault);
			importPNRResponseBean.setNoOfChild(countChild);
			importPNRResponseBean.setNoOfInfant(infant);
			// Per-type taxes and base fares are converted by the rate and rounded, while the
			// Actual fields stay unconverted and TotalFare is the base fare total times the rate.
			// Example: adult AIR charges of 200 on two flights give 400, so at rate 0.5 an adult
			// base fare of 200.00, an actual base fare of 400.00 and a total fare of 200.00.
			importPNRResponseBean.setAdultTax(Double.parseDouble(nf.format(adltTaxAmt * currencyRate)));
			importPNRResponseBean.setChildTax(Double.parseDouble(nf.format(childTaxAmt * currencyRate)));
			importPNRResponseBean.setInfantTax(Double.parseDouble(nf.format(infantTaxAmt * currencyRate)));

			
			importPNRResponseBean.setAdultBaseFare(Double.parseDouble(nf.format(adltBaseFareAmt * currencyRate)));
			importPNRResponseBean.setChildBaseFare(Double.parseDouble(nf.format(childBaseFareAmt * currencyRate)));
			importPNRResponseBean.setInfantBaseFare(Double.parseDouble(nf.format(infantBaseFareAmt * currencyRate)));
			// here set actual base fare now
			importPNRResponseBean.setActualBaseFare(Double.parseDouble(nf.format(actualBaseFare)));// here set actualbase fare
			importPNRResponseBean.setActualTotalFare(Double.parseDouble(nf.format(actualBaseFare + actualtotalTax))); // set actual Total Faree here

			importPNRResponseBean.setActualTotalTax(Double.parseDouble(nf.format(actualtotalTax)));// here set actual toatal tax value
			importPNRResponseBean.setTotalFare(Double.parseDouble(nf.format(actualBaseFare * currencyRate)));
			}
				
			return importPNRResponseBean;// retunring this bean
		}
		return importPNRResponseBean;
	}// end synPNRDetails method here

	
	/******************************************* PNR Import **********************************************************/
	
	public ImportPNRResponseBean synPNRDetails12(String PNRRequestXML, HashMap<String, String> flyDubaiCredentials, ServiceResponseBean serviceResponseBean) {
		// Second PNR import with the same segment, leg and fare logic as synPNRDetails but another
		// passenger and baggage layout: passengers are built first, then each passenger gets one
		// SpecialServiceOption per logical flight, holding each positive baggage charge of that
		// passenger's own AirlinePerson across the flight's physical flights. Passenger types and
		// the infant title are not set, and DOB is kept whole.
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		// The rate must be numeric in the credentials; it is parsed before the null check on the
		// XML.
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
		NumberFormat decfor = new DecimalFormat("0.00");
		if (PNRRequestXML != null) {
			Document getBookingRespDoc = null;
			JXPathContext getBookingRespXPRoot = null;

			List optionSeg = null;List baggageXML = null,baggareChrg = null;
			List logicalFlt = null,logicalFlightXMLList = null,paxFairAmt = null;String codeType = null;
			
			List logicalFltTax = null;
			List physicalFltTax = null;
			
			List physicalFlt = null,separatepassangerList = null,ssrList =null;
			org.jdom.Element segmentLg = null,ssrListEle=null,segmentxml= null ,physicalFltTaxEle = null,logicalFltTaxEle=null,baggareChrgEle= null,baggageEle= null,passangerEle = null,physicalFltEle= null;
			String segDepartureTime=null,segArrivalTime=null,segArrival=null,segDeparture=null;
			
			String flightNo=null,carrierCode=null,destination=null,origin=null,departureTime=null,arrivaltime=null,destinationName=null,originName=null,segmentKey=null,fareBasisCode=null,destinationDefaultTerminal=null,fareClassCode = null;
			String firstName =null,lastName=null,middleName=null,age=null,dOB=null,title=null,gender=null,nationality=null,address1=null,address2=null;

			double timeDurationforSeg=0.0,timeDurationforLeg=0.0;
			long hours=0,minutes=0;
			double arrivalTimeDiffSeg,departureTimeDiffSeg,journeyDurSeg;
			double arrivalTimeDiffLeg, departureTimeDiffLeg,journeyDurLeg,adltBaseFareAmt=0.0, childBaseFareAmt=0.0, infantBaseFareAmt = 0.0,actualBaseFare=0,actualtotalTax=0;
			
			
			double adltTaxAmt=0.0,childTaxAmt=0.0,infantTaxAmt=0.0;
			int countAdault =0,countChild =0,infant =0;
			Passenger passenger = null;

			getBookingRespDoc = ParamMappingUtil.parseXML(PNRRequestXML);
			getBookingRespXPRoot = JXPathContext.newContext(getBookingRespDoc);
			optionSeg = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline");
			logicalFlightXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			paxFairAmt = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight/PhysicalFlights/PhysicalFlight/Customers/Customer/AirlinePersons/AirlinePerson");
			// As in synPNRDetails, passengers come from the first physical flight of the first
			// logical flight; ssrList is the list of logical flights walked for baggage.
			separatepassangerList  = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight[1]/PhysicalFlights/PhysicalFlight[1]/Customers/Customer/AirlinePersons/AirlinePerson");
			ssrList = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			
			String cabinClass = (String) getBookingRespXPRoot.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Cabin");
			String prnNumber = (String) getBookingRespXPRoot.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/ConfirmationNumber");

			// bean mapping for booking
			for (int seg = 0; seg < optionSeg.size(); seg++) {
				segmentxml = (org.jdom.Element) optionSeg.get(seg);

				logicalFlt = segmentxml.getChild("LogicalFlight").getChildren("LogicalFlight");
				List<OptionSegmentBean> optionSegmentBean = new ArrayList<OptionSegmentBean>();
				for (int lf = 0; lf < logicalFlt.size(); lf++) {
					segmentLg = (org.jdom.Element) logicalFlt.get(lf);
					physicalFlt = segmentLg.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					OptionSegmentBean optionSegment = new OptionSegmentBean();
					
					segDepartureTime = segmentLg.getChildText("DepartureTime");
					String productClass = "Q";
					segArrivalTime = segmentLg.getChildText("Arrivaltime");
					segArrival = segmentLg.getChildText("Destination");
					segDeparture = segmentLg.getChildText("Origin");
					String segOriginName=segmentLg.getChildText("OriginName");
					String segDestName=segmentLg.getChildText("DestinationName");

					optionSegment.setOrigin(segDeparture);
					optionSegment.setDestination(segArrival);
					optionSegment.setDestinationCity(segDestName);
					optionSegment.setOriginCity(segOriginName);
					optionSegment.setMarketingCarrier("FZ");
					optionSegment.setPlatingCarrier("FZ");
					optionSegment.setAirlinePNR(prnNumber);
					optionSegment.setCabinClass(cabinClass);
					optionSegment.setSegmentTicketed(true);

					// Same offset-corrected duration as in synPNRDetails: raw minutes plus
					// (departure offset minus arrival offset) times 60, then hours by integer
					// division and minutes by remainder.
					timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(segDepartureTime.split("T")[0]+" "+segDepartureTime.split("T")[1], segArrivalTime.split("T")[0]+" "+ segArrivalTime.split("T")[1],"yyyy-MM-dd HH:mm:ss","FLYDUBAI");

					// local times are corrected by the timezone offsets of both airports
					arrivalTimeDiffSeg = getTimeZoneDiff(segArrival + ".timezone"); // arrival
					departureTimeDiffSeg = getTimeZoneDiff(segDeparture + ".timezone");
					journeyDurSeg = (departureTimeDiffSeg - arrivalTimeDiffSeg) * 60 + timeDurationforSeg;
					hours = (long) Math.floor((int) journeyDurSeg / 60);
					minutes = (long) (journeyDurSeg % 60);

					optionSegment.setNoOfConnectingPoints(logicalFlt.size() - 1);
					optionSegment.setTotalJourneyDuration(hours + "h " + minutes + "m");
					optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					optionSegment.setAdultHandBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					optionSegment.setChildCheckinBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					optionSegment.setChildHandBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();
					for (int pf = 0; pf < physicalFlt.size(); pf++) {
						physicalFltEle= (org.jdom.Element) physicalFlt.get(pf);
						flightNo = physicalFltEle.getChildText("FlightNumber");
						String carriarName = physicalFltEle.getChildText("CarrierName");
						carrierCode  = physicalFltEle.getChildText("CarrierCode");
						origin= physicalFltEle.getChildText("Origin"); 
						destination= physicalFltEle.getChildText("Destination");
						 departureTime= physicalFltEle.getChildText("DepartureTime"); 
						arrivaltime = physicalFltEle.getChildText("Arrivaltime");
						destinationName = physicalFltEle.getChildText("DestinationName");
						originName= physicalFltEle.getChildText("OriginName"); 
						segmentKey = physicalFltEle.getChildText("Key");
						fareBasisCode= physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareBasisCode");
						fareClassCode= physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareClassCode");
						destinationDefaultTerminal= physicalFltEle.getChildText("DestinationDefaultTerminal");
						FlightLegs flightLeg = new FlightLegs();
						flightLeg.setFlightNumber(flightNo);
						flightLeg.setCarrier(carrierCode);
						flightLeg.setArrTerminal(destinationDefaultTerminal);						
						flightLeg.setOrigin(origin);
						flightLeg.setDestination(destination);
						flightLeg.setStopover("");

						timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(departureTime.split("T")[0]+" "+departureTime.split("T")[1],arrivaltime.split("T")[0]+" "+ arrivaltime.split("T")[1], "yyyy-MM-dd HH:mm:ss","FLYDUBAI");

						arrivalTimeDiffLeg = getTimeZoneDiff(destination + ".timezone"); // arrival
						departureTimeDiffLeg = getTimeZoneDiff(origin	+ ".timezone");
						journeyDurLeg = (departureTimeDiffLeg - arrivalTimeDiffLeg)	* 60 + timeDurationforLeg;
						hours = (long) Math.floor((int) journeyDurLeg / 60);
						minutes = (long) (journeyDurLeg % 60);

						flightLeg.setJourneyDuration(hours + "h " + minutes + "m");
						flightLeg.setRph("");
						flightLeg.setOriginName(originName);
						flightLeg.setDestinationName(destinationName);
						flightLeg.setSegmentSellKey(segmentKey);
						flightLeg.setFareBasisCode(fareBasisCode);
						flightLeg.setDepTerminal("");
						flightLeg.setArrDate(arrivaltime.split("T")[0]);
						flightLeg.setArrTime(arrivaltime.split("T")[1]);
						flightLeg.setDepDate(departureTime.split("T")[0]);
						flightLeg.setDepTime(departureTime.split("T")[1]);
						flightLeg.setBookingClass(fareClassCode);
						flightLeg.setCabinClass("ECONOMY");
						flightLeg.setCarrierName("FlyDubai");
						flightLeg.setOperatedByAirline(carrierCode);
						flightlegs.add(flightLeg);
					}
					optionSegment.setFlightlegs(flightlegs);
					optionSegmentBean.add(optionSegment);
				}
				importPNRResponseBean.setOptionSegmentBean(optionSegmentBean);
			}
			// PassangerMapping

			passenger = new Passenger();
			List<Passenger> passengerList = new ArrayList<Passenger>();
			// The order built here fixes the index the baggage loops use to pair
			// passengerList.get(p) with separatepassangerList.get(p), so the two lists must stay
			// aligned.
			for (int p = 0; p < separatepassangerList.size(); p++) {
				passangerEle = (org.jdom.Element) separatepassangerList.get(p);
				firstName = passangerEle.getChildText("FirstName");
				lastName = passangerEle.getChildText("LastName");
				middleName = passangerEle.getChildText("MiddleName"); 
				age = passangerEle.getChildText("Age");
				dOB = passangerEle.getChildText("DOB");
				title  = passangerEle.getChildText("Title"); 
				gender = passangerEle.getChildText("Gender");
				nationality = passangerEle.getChildText("Nationality"); 
				address1 = passangerEle.getChildText("Address");
				address2 = passangerEle.getChildText("Address2");
				String ptcid = passangerEle.getChildText("PTCID");
				
				// PTCID 1 = adult, 6 = child, 5 = infant
				if(ptcid.equalsIgnoreCase("1"))
					countAdault++;
				// Here PTCID only drives the counts; Age must still parse as an integer.
				if(ptcid.equalsIgnoreCase("6"))
					countChild++;
				if(ptcid.equalsIgnoreCase("5"))
					infant++;
				passenger = new Passenger();
				Address address = new Address();
				address.setAddress1(address1);
				address.setAddress2(address2);
				passenger.setFirstName(firstName);
				passenger.setMiddleName(middleName);
				passenger.setLastName(lastName);
				passenger.setAge(0);
				passenger.setTitle(title);
				passenger.setAge(Integer.parseInt(age));
				passenger.setPassengerNMNo("");
				passenger.setPassportNumber("");
				passenger.setGender(gender);
				passenger.setNationality(nationality);
				passenger.setDob(dOB);
				passenger.setEmail("");
				passenger.setCompanyId("");
				passenger.setAddress(address);
				passenger.setContactNumber("");
				passenger.setPassportDateOfExpiry("");
				passengerList.add(passenger);
			}
			
			
			// Each passenger gets the baggage charges of its own AirlinePerson (same PersonOrgID)
			// on each physical flight, with one logical flight or with several.
			if(logicalFlightXMLList.size()>1){
			// For each passenger the PersonOrgID is re-read from the matching source element, then
			// each logical flight gets a fresh service option and baggage list.
			for (int p = 0; p < passengerList.size(); p++) {
			passenger = passengerList.get(p);
			String personOrgID = ((org.jdom.Element) separatepassangerList.get(p)).getChildText("PersonOrgID");
			List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
			SpecialServiceOption serviceOption = new SpecialServiceOption();
			for(int ssr=0;ssr<ssrList.size();ssr++){
				serviceOption = new SpecialServiceOption();
				ssrListEle = (org.jdom.Element) ssrList.get(ssr);
				List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
				List<Baggage> baggageList = new ArrayList<Baggage>();

				baggageXML = ssrListEle.getChild("PhysicalFlights").getChildren("PhysicalFlight");	
				for(int bg=0;bg<baggageXML.size();bg++){
					baggageEle = (org.jdom.Element) baggageXML.get(bg);
					String arrivalAriprot=baggageEle.getChildText("Destination");
					String departureAriprot=baggageEle.getChildText("Origin");
					
					baggareChrg = new ArrayList();
					List airlinePersons = baggageEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
					for(int ap=0;ap<airlinePersons.size();ap++){
						// Only this passenger's AirlinePerson contributes charges; other
						// travellers on the same flight are skipped.
						if(personOrgID.equalsIgnoreCase(((org.jdom.Element) airlinePersons.get(ap)).getChildText("PersonOrgID")))
							baggareChrg.addAll(((org.jdom.Element) airlinePersons.get(ap)).getChild("Charges").getChildren("Charge"));
					}
					for(int z=0;z<baggareChrg.size();z++){
						baggareChrgEle=(org.jdom.Element) baggareChrg.get(z);
						codeType = baggareChrgEle.getChildText("CodeType");
						if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") || codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX")|| codeType.trim().equalsIgnoreCase("BUPZ")){
							
							// Each positive charge of the six listed baggage codes adds one
							// Baggage with a single option to the logical flight's list, its
							// amount multiplied by the rate without rounding. Example: BAGB 30 on
							// both legs of a connecting logical flight gives two Baggage entries
							// in one service option.
							double baggageAmt = Double.parseDouble(baggareChrgEle.getChildText("Amount"));if(baggageAmt>0){
							Baggage baggage = new Baggage();baggageOptionsList = new ArrayList<BaggageOptions>();
							BaggageOptions baggageOption = new BaggageOptions();
							baggageAmt = baggageAmt * currencyRate;
							
								String currencyCode = baggareChrgEle.getChildText("CurrencyCode");
								String description = baggareChrgEle.getChildText("ChargeComment");
								String flightNumber=baggageEle.getChildText("FlightNumber");
								departureTime = baggageEle.getChildText("DepartureTime");
								arrivaltime=baggageEle.getChildText("Arrivaltime");
								baggage.setArrivalAiport(arrivalAriprot);
								baggage.setDepartureAiport(departureAriprot);
								baggage.setFlightNumber(flightNumber);
								baggage.setArrivalDateTime(arrivaltime);
								baggage.setDepartureDateTime(departureTime);
								baggageOption.setBaggageCharge(baggageAmt);
								baggageOption.setCurrencyCode(currencyCode);
								baggageOption.setBaggageDescription(description);
								baggageOption.setBaggageCode(codeType);
								baggageOptionsList.add(baggageOption);
								baggage.setBaggageOptionsList(baggageOptionsList);
								baggageList.add(baggage);
								serviceOption.setBaggageList(baggageList);
							}
						
					}
					}
					 

				
				}
				// Added once per logical flight even when no baggage matched, so each passenger
				// has one entry per logical flight, possibly without a baggage list.
				specialServiceOptions.add(serviceOption);
			}
			passenger.setSpecialServiceOption(specialServiceOptions);
			}
			importPNRResponseBean.setPassengerList(passengerList);
			
		}else{
				// This loop mirrors the one above and also collects each passenger's charges from
				// its own AirlinePerson of each physical flight.
				for (int p = 0; p < passengerList.size(); p++) {
				passenger = passengerList.get(p);
				String personOrgID = ((org.jdom.Element) separatepassangerList.get(p)).getChildText("PersonOrgID");
				List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
				SpecialServiceOption serviceOption = new SpecialServiceOption();
				for(int ssr=0;ssr<ssrList.size();ssr++){
					serviceOption = new SpecialServiceOption();
					ssrListEle = (org.jdom.Element) ssrList.get(ssr);
					List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
					List<Baggage> baggageList = new ArrayList<Baggage>();String arrivalDateTime=null;String departureDateTime=null;
					String flightNumber=null;
					baggageXML = ssrListEle.getChild("PhysicalFlights").getChildren("PhysicalFlight");	
					for(int bg=0;bg<baggageXML.size();bg++){
						baggageEle = (org.jdom.Element) baggageXML.get(bg);
						String arrivalAriprot=baggageEle.getChildText("Destination");
						String departureAriprot=baggageEle.getChildText("Origin");
						 flightNumber=baggageEle.getChildText("FlightNumber");
						 departureDateTime = baggageEle.getChildText("DepartureTime");
						 arrivalDateTime=baggageEle.getChildText("Arrivaltime");
						
						baggareChrg = baggageEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
						for(int z=0;z<baggareChrg.size();z++){
							baggareChrgEle=(org.jdom.Element) baggareChrg.get(z);
							if(!personOrgID.equalsIgnoreCase(baggareChrgEle.getChildText("PersonOrgID")))
								continue;
							// Charges come only from the AirlinePerson whose PersonOrgID matched;
							// the flight number and times were read from the physical flight
							// before this loop.
							List chargeEle = baggareChrgEle.getChild("Charges").getChildren("Charge");
							for(int ch =0;ch<chargeEle.size();ch++){
								org.jdom.Element chargeEleEle = (org.jdom.Element) chargeEle.get(ch);
								codeType = chargeEleEle.getChildText("CodeType");
								
								if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") || codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX")|| codeType.trim().equalsIgnoreCase("BUPZ")){
									
									double baggageAmt = Double.parseDouble(chargeEleEle.getChildText("Amount"));
									if(baggageAmt>0){
									Baggage baggage = new Baggage();baggageOptionsList = new ArrayList<BaggageOptions>();
									BaggageOptions baggageOption = new BaggageOptions();
									baggageAmt = baggageAmt * currencyRate;
									String currencyCode = chargeEleEle.getChildText("CurrencyCode");
									String description = chargeEleEle.getChildText("ChargeComment");
									
									baggage.setArrivalAiport(arrivalAriprot);
									baggage.setDepartureAiport(departureAriprot);
									baggage.setFlightNumber(flightNumber);
									baggage.setArrivalDateTime(arrivalDateTime);
									baggage.setDepartureDateTime(departureDateTime);
									baggageOption.setBaggageCharge(baggageAmt);
									baggageOption.setCurrencyCode(currencyCode);
									baggageOption.setBaggageDescription(description);
									baggageOption.setBaggageCode(codeType);
									baggageOptionsList.add(baggageOption);
									baggage.setBaggageOptionsList(baggageOptionsList);
									baggageList.add(baggage);
									serviceOption.setBaggageList(baggageList);
									}
								}
							}
						}
						 					
					}
					// Added once per logical flight whether or not any baggage matched, as in the
					// branch above.
					specialServiceOptions.add(serviceOption);
				}
				passenger.setSpecialServiceOption(specialServiceOptions);
				}
				importPNRResponseBean.setPassengerList(passengerList);
		}
			
	
	String chargeType =null,ptcidTax="";
	System.out.println("---------");
			// Fare totals are summed as in synPNRDetails: TAX and AIR charges of every
			// AirlinePerson on every physical flight, split by that person's PTCID.
			logicalFltTax = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			for (int l = 0; l < logicalFltTax.size(); l++) {
				logicalFltTaxEle = (org.jdom.Element) logicalFltTax.get(l);
				physicalFltTax = logicalFltTaxEle.getChild("PhysicalFlights").getChildren("PhysicalFlight");
				
				for(int tf = 0;tf<physicalFltTax.size();tf++){
					physicalFltTaxEle = (org.jdom.Element) physicalFltTax.get(tf);
				List physicaltaxEle = physicalFltTaxEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
				
				for(int c =0; c<physicaltaxEle.size();c++){
					org.jdom.Element chargetaxEle =(org.jdom.Element) physicaltaxEle.get(c);
					List chargeList = chargetaxEle.getChild("Charges").getChildren("Charge");
					 ptcidTax = chargetaxEle.getChildText("PTCID");
					for(int r=0; r<chargeList.size();r++){
						org.jdom.Element chargeListEle = (org.jdom.Element) chargeList.get(r);
						 chargeType = chargeListEle.getChildText("CodeType");
						 String amount = chargeListEle.getChildText("Amount");
						if (chargeType.trim().equalsIgnoreCase("TAX")) {
							 if(ptcidTax.trim().equalsIgnoreCase("1")){
									String adltAmountStr1 = chargeListEle.getChildText("Amount");adltTaxAmt=adltTaxAmt+Double.parseDouble(adltAmountStr1);
									
								}
							 if(ptcidTax.trim().equalsIgnoreCase("6")){
									String childAmountStr = chargeListEle.getChildText("Amount");childTaxAmt=childTaxAmt+Double.parseDouble(childAmountStr);
									
								}
							 if(ptcidTax.trim().equalsIgnoreCase("5")){
									String infantAmountStr = chargeListEle.getChildText("Amount");infantTaxAmt = infantTaxAmt +Double.parseDouble(infantAmountStr);
									
								}
						} 
						if (chargeType.trim().equalsIgnoreCase("AIR")) {
							if(ptcidTax.trim().equalsIgnoreCase("1")){
								String adltBaseFareAmtStr = chargeListEle.getChildText("Amount");adltBaseFareAmt = adltBaseFareAmt+Double.parseDouble(adltBaseFareAmtStr);
								
							}
							if(ptcidTax.trim().equalsIgnoreCase("6")){
								String childBaseFareAmtStr = chargeListEle.getChildText("Amount");childBaseFareAmt = childBaseFareAmt+Double.parseDouble(childBaseFareAmtStr);
								
							}
							if(ptcidTax.trim().equalsIgnoreCase("5")){
								String infantBaseFareAmtStr = chargeListEle.getChildText("Amount");infantBaseFareAmt = infantBaseFareAmt+Double.parseDouble(infantBaseFareAmtStr);	
							}
						} 
						
					}
				}
			}
			}
			// The actual totals stay in the supplier currency and are summed over all passenger
			// types; TotalFare below converts the base fare total alone.
			actualBaseFare =adltBaseFareAmt+ childBaseFareAmt+ infantBaseFareAmt;
			actualtotalTax = adltTaxAmt+childTaxAmt+infantTaxAmt;
			importPNRResponseBean.setNoOfAdult(countAdault);
			importPNRResponseBean.setNoOfChild(countChild);
			importPNRResponseBean.setNoOfInfant(infant);
			// Each per-type figure is the summed amount, which already covers every passenger of
			// that type, multiplied by the rate. Example: an adult tax sum of 100 and a rate of
			// 0.27 give 27.00.
			importPNRResponseBean.setAdultTax(Double.parseDouble(decfor.format(adltTaxAmt*currencyRate)));
			importPNRResponseBean.setChildTax(Double.parseDouble(decfor.format(childTaxAmt*currencyRate)));
			importPNRResponseBean.setInfantTax(Double.parseDouble(decfor.format(infantTaxAmt*currencyRate)));
			importPNRResponseBean.setAdultBaseFare(Double.parseDouble(decfor.format(adltBaseFareAmt*currencyRate)));
			importPNRResponseBean.setChildBaseFare(Double.parseDouble(decfor.format(childBaseFareAmt*currencyRate)));
			importPNRResponseBean.setInfantBaseFare(Double.parseDouble(decfor.format(infantBaseFareAmt*currencyRate)));
			importPNRResponseBean.setActualBaseFare(Double.parseDouble(decfor.format(actualBaseFare)));
			importPNRResponseBean.setActualTotalFare(Double.parseDouble(decfor.format(actualBaseFare+actualtotalTax)));
			importPNRResponseBean.setActualTotalTax(Double.parseDouble(decfor.format(actualtotalTax)));
			importPNRResponseBean.setTotalFare(Double.parseDouble(decfor.format(actualBaseFare*currencyRate)));

			return importPNRResponseBean;
		}
		return importPNRResponseBean;

	
	}
	
	/**
	 * Parses both strings with the given pattern and returns whole minutes between them, since the
	 * millisecond difference is divided as a long. Example: two stamps on the same day at 10:00:00
	 * and 13:45:30 give 225.0, and an arrival before the departure gives a negative value. A parse
	 * failure is logged with the supp tag and returns 0.
	 */
	public double calculateTimeDifferenceTwoDatesMinutes(String firstDate,String nextDate,String sdformat,String supp){
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate =null;
		Date newNextDate =null;
		String result="";
		double diffMinutes = 0;
		try {
			newFirstDate =  sdf.parse(firstDate);
			newNextDate =  sdf.parse(nextDate);
			long diff = newNextDate.getTime() - newFirstDate.getTime();
			 
			diffMinutes = diff / (60 * 1000);
		} catch (Exception e) {
			CallLog.info(4, "[calculateTimeDifferenceTwoDatesMinutes]["+supp+"]"+"Exception:"+e);
			}
	return diffMinutes;
	}
	
	// Falls back to the BOM offset when the bundle has no entry for the given key
	public double getTimeZoneDiff(String timeZone){
		// Offsets come from the bundle CallLog exposes, under '<airport code>.timezone'; the value
		// must parse as a double number of hours, such as '5.5', because callers multiply it by
		// 60.
		ResourceBundle bundle = CallLog.getBundle();
		String bundleLogPath ="";
		try{
			bundleLogPath = bundle.getString(timeZone);
		}catch(Exception e){
			bundleLogPath = bundle.getString("BOM.timezone");
		}
		return Double.parseDouble(bundleLogPath);
		}
	
	/**
	 * Returns 'International' when either end is one of the eleven listed airport codes, compared
	 * ignoring case, and 'Domestic' otherwise. Example: ('dbx', 'XYZ') is International because of
	 * the origin.
	 */
	public String checkDomesticAndInternational(String source,String destination){
		String status = "";
		if(source.equalsIgnoreCase("KTM") || source.equalsIgnoreCase("MCT") ||source.equalsIgnoreCase("DOH") 
				|| source.equalsIgnoreCase("SIN") ||source.equalsIgnoreCase("CMB") ||source.equalsIgnoreCase("BKK")
				|| source.equalsIgnoreCase("DBX") ||source.equalsIgnoreCase("SHJ") || source.equalsIgnoreCase("KBL")
				|| source.equalsIgnoreCase("MLE") || source.equalsIgnoreCase("RUK") || destination.equalsIgnoreCase("KTM") ||
				destination.equalsIgnoreCase("MCT") || destination.equalsIgnoreCase("DOH")
				|| destination.equalsIgnoreCase("SIN")|| destination.equalsIgnoreCase("CMB") || destination.equalsIgnoreCase("BKK")
				|| destination.equalsIgnoreCase("DBX") || destination.equalsIgnoreCase("SHJ") || destination.equalsIgnoreCase("KBL")
				|| destination.equalsIgnoreCase("MLE") || destination.equalsIgnoreCase("RUK")){
			
			status = "International";
		}else{
			status ="Domestic";
		}
		return status;
		}
	
	/**
	 * Both branches give the same result: '7 KG', or an empty string when either airport is IXJ or
	 * SXR, ignoring case. The synPNR methods always pass product class 'Q', so their segments get
	 * '7 KG' for every other airport.
	 */
	public String getHandBaggageInfo(String productClass,String origin,String destination,String domOrInt){
		String baggageInfo ="7 KG";
		if(productClass.equalsIgnoreCase("B")){
			baggageInfo ="7 KG";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
				baggageInfo ="";
			}
		}else{
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
				baggageInfo ="";
			}
		}
		return baggageInfo;
	}
}
