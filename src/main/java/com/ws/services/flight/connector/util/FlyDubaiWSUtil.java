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

/**
 * Fly Dubai web service calls that fetch security tokens, agent logins,
 * commissions, PNR and fare quotes, plus the request and response handling
 * for each.
 */
public class FlyDubaiWSUtil implements Runnable {
	
	/**
	 * These two fields are only reached through their accessors. The methods here keep their
	 * request and response XML in locals and never store it in them.
	 */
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
	 * These helpers are created per instance and hold no state between calls that is visible here.
	 */
	FlyDubaiRequestUtil requestUtil = new FlyDubaiRequestUtil();
	FlyDubaiResponseUtil responseUtil = new FlyDubaiResponseUtil();
	
	 SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	 
	 /**
	  * This prefix starts every log tag built in the methods below.
	  */
	 public String className = "[FlyDubaiWSUtil]";
	 
	public RetrieveSecurityTokenResponseBean getFlightSecurityTokenResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveSecurityTokenRequestBean requestBean, RetrieveSecurityTokenResponseBean responseBean) {
		
		String logStr = className+"[getFlightSecurityTokenResult][ FlyDubai ]";		
		String requestXML =  requestUtil.prepareSecurityRequestXml(flyDubaiCredentials,requestBean);
		CallLog.logXml(4, "1_prepareSecurityRequestXml", requestXML, "");
		// The request is sent only when both the built XML and the endpoint and action values are
		// non-empty. Otherwise the bean comes back as it was given.
		if(requestXML!=null && !requestXML.isEmpty()){	
			String endpointUrl = flyDubaiCredentials.get("SecurityURL");
			String soapActionUri = flyDubaiCredentials.get("SecurityTokenURI"); 

			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {
				try {
					
					CallLog.info(4, logStr +"Request Xml soapActionUri \n"+soapActionUri);
					
					CallLog.info(4, logStr +"Request Xml endpointUrl \n"+endpointUrl);

					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "1_SecurityResponseXml", responseXml, "");

					// An empty or null response leaves the bean's envelope untouched. The call
					// still returns the bean, so an unset envelope is the only sign of no reply.
					if (responseXml != null && !responseXml.isEmpty()) {
						Class envelopeClass = Envelope.class;
						Envelope envelope = (Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(responseXml, null,
								envelopeClass);
						responseBean.setEnvelope(envelope);
					}
				}catch(Exception e) {
					CallLog.info(4, logStr+"Error while getting Fly Dubai token response"+e);
					CallLog.printStackTrace(4, e);
					return null;
				}
			}
		}

		return responseBean;
		
	}
	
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
						// Each operation has its own Envelope class under its own package, so the
						// fully qualified name picks the login schema and not the imported token
						// Envelope.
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
	
	/**
	 * run has an empty body, so running this class on a thread does nothing. Every call has to be
	 * made through the public methods.
	 */
	@Override
	public void run() {

	}
	
	public RetrieveAgencyCommissionResponseBean getFlightAgencyCommissionResult(HashMap<String, String> flyDubaiCredentials,
			RetrieveAgencyCommissionRequestBean requestBean, RetrieveAgencyCommissionResponseBean responseBean) {
		
		String logStr = className+"[getFlightAgencyCommissionResult][FlyDubai]";	
		String requestXML = requestUtil.prepareAgencyCommissionRequestXml(flyDubaiCredentials, requestBean);
		CallLog.logXml(4, "3_RetrieveAgencyCommissionRequestXml", requestXML, "");
		if (requestXML != null && !requestXML.isEmpty()) {
			// The commission call shares TravelAgentURL with agent login but uses its own SOAP
			// action key.
			String endpointUrl = flyDubaiCredentials.get("TravelAgentURL");
			String soapActionUri = flyDubaiCredentials.get("AgentCommissionURI");
			
			if (endpointUrl != null && !endpointUrl.isEmpty()
					&& soapActionUri != null && !soapActionUri.isEmpty()) {				
				try {
					String responseXml = soapCommunicator.invokeHTTPWebService(
							endpointUrl, soapActionUri, requestXML);
					CallLog.logXml(4, "3_RetrieveAgencyCommissionResponseXml", responseXml, "");
					if (responseXml != null && !responseXml.isEmpty()) {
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
	
	public AccessAgencyTransactionReponseBean getFlightRetrieveAssessagencyTransactionFEESResult(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean, AccessAgencyTransactionReponseBean responseBean) {
		
		// serviceProviderElement must be non-null and hold an endpoint_URL child. Unlike the other
		// calls, this one reads its URLs from the XML element rather than the credentials map.
		String logStr = className+"[getFlightRetrieveAssessagencyTransactionFEESResult]["+serviceProviderElement.elementTextTrim("name")+"]";	
		String requestXML = requestUtil.preparePayLaterAccessAgencyTransactionRequestXml(serviceProviderElement, requestBean);

		CallLog.info(4, logStr+"Request Xml \n"+requestXML);
		
		Element endpointURL = serviceProviderElement.element("endpoint_URL");
		
		if (requestXML != null && !requestXML.isEmpty()) {
			// endpointURL is dereferenced only once a request XML exists, so a missing
			// endpoint_URL element fails here with a NullPointerException, outside the try block.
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
						// The parser receives the bean's current envelope along with the XML
						// string and the target class.
						com.ws.services.flight.bean.flydubai.accessagency.Envelope envelope = (com.ws.services.flight.bean.flydubai.accessagency.Envelope) ParamMappingUtil
						.parseResponseXmlByJAXB(dummyResponsexml, responseBean.getEnvelope(),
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
						// A local FlyDubaiResponseUtil is created here instead of the responseUtil
						// field. Both are plain new instances.
						FlyDubaiResponseUtil flyDubaiResponseUtil = new FlyDubaiResponseUtil();
						// The parser builds a new response bean, which replaces the one passed in.
						// The caller's object is returned only when no response arrives or the
						// call fails.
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
		
		String logStr = className+"[getFlightCalenderFareQuoteResult][FlyDubai]";		
		
		Long startTime = System.currentTimeMillis();
		FlightSearchResponseBean flightsearchresponseBean = null;
		// The plain fare quote runs before the calendar request for one-way trips only. A null
		// trip type throws here, before any request is built.
		if (searchRequestBean.getTripType().equalsIgnoreCase("OneWay")) {
			flightsearchresponseBean = getFlightFareQuoteResult(flyDubaiCredentials, requestBean, searchRequestBean, withoutCalresponseBean, 0);
		
			CallLog.info(4, logStr + "normal Call \n"+flightsearchresponseBean);
		}
		// The third argument 3 is passed to the request builder; the plain quote above passes 0 to
		// getFlightFareQuoteResult instead.
		String requestXML = requestUtil.prepareFareQuoteRequestXml(flyDubaiCredentials,requestBean, 3);		
		CallLog.logXml(4, "4_RetrieveFlightFareQuoteCalenderRequestXml", requestXML, "");
		if(requestXML!=null && !requestXML.isEmpty()){
			String endpointUrl = flyDubaiCredentials.get("FlightURL");
			String soapActionUri = flyDubaiCredentials.get("FareQuoteURI"); 
			if(endpointUrl!=null && !endpointUrl.isEmpty() && soapActionUri!=null && !soapActionUri.isEmpty()){
				try{
					String responseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, requestXML);	
					 Long endTime = System.currentTimeMillis();
					 
					 // startTime is taken before the optional one-way quote, so for one-way trips
					 // this figure covers both calls. For example, a start of 1000 and an end of
					 // 4500 logs 3500 ms.
					 Long timeTaken = (endTime - startTime);
					 
					 
					 CallLog.info(100, "FLYDUBAI RESPONSE(only fare quote) time taken----->>>"+timeTaken);
					CallLog.logXml(4, "4_RetrieveFlightFareQuoteCalenderResponseXml", responseXml, "");
					
					if(responseXml!=null && !responseXml.isEmpty()){
						long startTime1 = System.currentTimeMillis();
						responseBean = responseUtil.parseCalendarFareResponseNew(responseXml,requestBean,searchRequestBean, responseBean , flyDubaiCredentials);
						long endTime1 = System.currentTimeMillis();
						CallLog.info(100, "FlyDubai Search Complete calender map parsing==>" +  (endTime1-startTime1));
						if (searchRequestBean.getTripType().equalsIgnoreCase("OneWay")) {
							// For one-way trips the onward options from the normal fare quote made
							// at the start replace whatever onward options the calendar parse set,
							// so the calendar response carries the same options as a plain search.
							responseBean.setOnwardFlightOptions(flightsearchresponseBean.getOnwardFlightOptions());		
						}
					}					
				}catch(Exception e){
					CallLog.printStackTrace(4, e);
				}	
			}
					
		}
		return responseBean;		
	}
	
}
