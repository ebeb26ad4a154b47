package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Wraps the Amadeus SOAP flow for fare rules and limo service: builds each request, sends it
 * through SOAPCommunicator, logs request and reply XML, and signs the session out at the end.
 */
public class AmadeusWSUtil {
	
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();
	
/**
 * Two-step call: an informative pricing request opens a session, then a MINI or FULL rule request
 * runs in that session. Failures never throw. They are logged and written into resBean as an error
 * code, message and error list entry, and the same resBean is returned.
 */
public FareRuleResponseBean getFareRuleDetails(Map<String , String> credentials , FareRuleRequestBean reqBean, FareRuleResponseBean resBean){
		
		String logStr = "[AmadeusWSUtil][getFareRuleDetails][Amadeus]";
			
			try {
					FlightBookingRequestBean requestBean = reqBean.getFlightBookingRequestBean();
					String ruleType = reqBean.getRuleType();
					
					CallLog.info(5, logStr +"<------------------------------------------------------------->");
					CallLog.info(5, logStr +"<----2:InformativePricingWithoutPNR_"+ruleType+" REQ---------->");
					CallLog.info(5, logStr +"<------------------------------------------------------------->");
					
					String amadeusFareInformativePriceWithoutPNRXml = "";
					// Create Amadeus InformativePricingWithoutPNR Request
					String pccId = credentials.get("PCC_ID");
					String amadeusOfficeId = credentials.get("office_id");

					
					CallLog.info(5, "------------getFareRuleDetails--------------------pccId---- " + pccId );
					CallLog.info(5, "---------------------getFareRuleDetails----------amadeusOfficeId---- " + amadeusOfficeId );

					
					// getTripType() is called without a null check, so a null trip type throws
					// here and ends in the outer catch as ERROR_NPE000.
					if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
					
						amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil.getFareInformativePricingWithoutPNRMultiCity(credentials, requestBean, true, pccId, "FareRule");
					}else
					{
					
						amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil.getFareInformativePricingWithoutPNR(credentials, requestBean, true, pccId, "FareRule");
					}
					
				
					CallLog.info(5, logStr +" ------------------------------------------------------------");
					
					// The service name is built from ruleType, trip type, origin, destination and
					// onward date, so each logged XML can be matched to its search.
					String service_name = "2_Fare_InformativePricing_"+ruleType+"_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
							+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
					CallLog.logXml( service_name ,amadeusFareInformativePriceWithoutPNRXml,"");
					
					// Get Endpoint URL with WSAP
					String endpointURL = credentials.get("endpoint_URL")+"/"+ credentials.get("WSAP") ;
					
					SOAPCommunicator soapCommunicator = new SOAPCommunicator();
					String amadeusFareInformativePricingWithoutPNRResponseXml = "";
					String soapActionUri = credentials.get("Fare_InformativePricingWithoutPNR_action");
					
					// A transport failure is caught here so the response stays "", and the
					// blank-response check below records the error instead of the outer catch.
					try{

						amadeusFareInformativePricingWithoutPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusFareInformativePriceWithoutPNRXml);

						CallLog.info(5, logStr +"<------------------------------------------------------------>");
						CallLog.info(5, logStr +"<----2:InformativePricingWithoutPNR_"+ruleType+" RES--------->");
						CallLog.info(5, logStr +"<------------------------------------------------------------>");
						CallLog.info(5, logStr +" ------------------------------------------------------------");

						String service_name_reply = "2_Fare_InformativePricingReply_"+ruleType+"_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
								+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
						CallLog.logXml( service_name_reply , amadeusFareInformativePricingWithoutPNRResponseXml,"");
					}
					catch(Exception e){
						CallLog.error(5, logStr +"Exception in 2_Fare_InformativePricingWithoutPNR__action: = " + e);
						CallLog.printStackTrace(5, e);
					}
					
					
					// Null or empty means no session was opened, so this branch skips the rule
					// call and the signout.
					if(amadeusFareInformativePricingWithoutPNRResponseXml == null || amadeusFareInformativePricingWithoutPNRResponseXml.isEmpty()){
						CallLog.info(5, logStr +"\n****************************InformativePricingWithoutPNR Call Response Not Received Or Blank........");
						resBean.setErrorCode("ERROR_BLANK_EPTY_000");
						resBean.setErrorMessage("InformativePricingWithoutPNR Response Is Empty OR Not Received, Please Try Again.");
						resBean.getErrorList().addAll(FlightUtil.createErrorCodeList(resBean.getErrorCode(), resBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
					}
					else{
						Document amadeusAirSellFromRecomendationRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
						JXPathContext xpRoot = JXPathContext.newContext(amadeusAirSellFromRecomendationRespDocument);
						
						// Session id, sequence number and security token from the pricing reply
						// header. The rule request must carry them to run in the same session.
						Map<String, String> sessionMap = getSessionMap(xpRoot);
						CallLog.info(5, logStr +"InformativePricingWithoutPNR Response Header sessionMap:"+sessionMap);
						String fareRuleRequest = "";
						// Cleared so the rule request never reuses the pricing action. With a
						// ruleType other than MINI or FULL, the request and action both stay empty
						// and the call below still goes out with them.
						soapActionUri = "";
						if(ruleType != null && ruleType.equals("MINI")) 
						{
							CallLog.info(5, logStr +"<------------------------------------------->");
							CallLog.info(5, logStr +"<----3:MiniRule_GetFromPricing REQ---------->");
							CallLog.info(5, logStr +"<------------------------------------------->");
							fareRuleRequest = amadeusRequestUtil.getFareRuleRequestXml(credentials, reqBean, sessionMap);
							
							
							CallLog.info(5, logStr +" --------------------------------------------");
							
							String service_name_fare = "3_MiniRule_GetFromPricing_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
									+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
							CallLog.logXml( service_name_fare ,fareRuleRequest,"");
							soapActionUri = credentials.get("MiniRule_GetFromPricing_action");
							
						}
				
						if(ruleType != null && ruleType.equals("FULL")) 
						{
							CallLog.info(5, logStr +"<----------------------------------->");
							CallLog.info(5, logStr +"<----3:Fare_CheckRules REQ---------->");
							CallLog.info(5, logStr +"<----------------------------------->");
							fareRuleRequest = amadeusRequestUtil.getFareRuleRequestXml(credentials, reqBean, sessionMap);
							
							
							CallLog.info(5, logStr +" -----------------------------------");
							
							String service_name_fare = "3_Fare_CheckRules_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
									+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
							CallLog.logXml( service_name_fare ,fareRuleRequest,"");
							soapActionUri = credentials.get("Fare_CheckRules_action");
							
						}
						
						String fareRuleRsponse = "";
						// Rule call failures are caught here and do not set an error code in
						// resBean, so the signout below still runs.
						try {
							//Create SOAP Connection 
							fareRuleRsponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, fareRuleRequest);
							
							if(ruleType != null && ruleType.equals("MINI")) 
							{
								CallLog.info(5, logStr +"<------------------------------------------->");
								CallLog.info(5, logStr +"<----3:MiniRule_GetFromPricing RES---------->");
								CallLog.info(5, logStr +"<------------------------------------------->");
								
								
								CallLog.info(5, logStr +" --------------------------------------------");
								
								String service_name_fare_reply = "3_MiniRule_GetFromPricingReply_" + requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
										+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
								CallLog.logXml( service_name_fare_reply , fareRuleRsponse ,"");
								
								if(fareRuleRsponse != null && !fareRuleRsponse.isEmpty()) {
									Document fareRuleRespDocument = ParamMappingUtil.parseXML(fareRuleRsponse);
									xpRoot = JXPathContext.newContext(fareRuleRespDocument);
									// The session map is refreshed from the rule reply. The
									// signout then uses the header state of the last reply, not
									// the pricing reply.
									sessionMap = getSessionMap(xpRoot);
									
									amadeusResponseUtil.parseMiniFareRuleResponseXml(fareRuleRespDocument, requestBean, resBean);
								}
								
							}
							
							if(ruleType != null && ruleType.equals("FULL")) 
							{
								CallLog.info(5, logStr +"<----------------------------------->");
								CallLog.info(5, logStr +"<----3:Fare_CheckRules RES---------->");
								CallLog.info(5, logStr +"<----------------------------------->");
								
								
								CallLog.info(5, logStr +" -----------------------------------");
								
								String service_name_fare_reply = "3_Fare_CheckRulesReply_" + requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
										+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
								CallLog.logXml( service_name_fare_reply , fareRuleRsponse ,"");
								
								if(fareRuleRsponse != null && !fareRuleRsponse.isEmpty()) {
									Document fareRuleRespDocument = ParamMappingUtil.parseXML(fareRuleRsponse);
									xpRoot = JXPathContext.newContext(fareRuleRespDocument);
									sessionMap = getSessionMap(xpRoot);
									
									amadeusResponseUtil.parseFullFareRuleResponseXml(fareRuleRespDocument, requestBean, resBean);
								}
								
							}
							
						} catch (Exception e) {
							CallLog.error(5, logStr +"Exception in Fare_InformativeBestPricingWithoutPNR_action: = " + e);
							CallLog.printStackTrace(5, e);
						}
						
						CallLog.info(5, logStr +"fareRuleRsponse Response Header sessionMap:"+sessionMap);
						
						// Signout runs whenever pricing returned a reply, even if the rule call
						// failed or was skipped, so the session opened by pricing gets closed.
						String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
						securitySignout(signOutRequestXml, soapCommunicator, credentials, "");

					}
					
			}
			
			catch(Exception e){
				CallLog.error(5, logStr +"Exception in Fare_InformativeBestPricingWithoutPNR_action: = " + e);
				CallLog.printStackTrace(5, e);					
				resBean.setErrorCode("ERROR_NPE000");
				resBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
				resBean.getErrorList().addAll(FlightUtil.createErrorCodeList(resBean.getErrorCode(), resBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			}
				
		return resBean;
	}
	
	/**
	 * Walks every itinerary segment in a retrieved PNR and sends a limo service request for
	 * segments whose airline code is "EK". The session is threaded through each reply and signed
	 * out on every path, including after an exception.
	 */
	public void parseAmadeusPNRRetreiveResponseAndAddLimoService(Map<String, String> credentials, String amadeusPNRRetrieveXMLResponseXml, FlightBookingRequestBean requestBean, Map<String, String> sessionMap){
		SOAPCommunicator soapCommunicator1 = null;
		Map<String, String> newSessionMap = null;
		
		// A null booking reference becomes "" so the signout calls below always get a non-null
		// reference.
		String bookingReference = requestBean.getFbBookingReference() == null ? "" : requestBean.getFbBookingReference();
		
		try {
			String logStr = "[AmadeusWSUtil]parseAmadeusPNRRetreiveResponseAndAddLimoService>>";
			
			 Document amadeusPNRRetrieveXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveXMLResponseXml);
			 int noOfAdult = requestBean.getNoOfAdults();
			 
			 String limoServiceRequestXml = "";
			 String limoServiceResponseXml = "";
			 soapCommunicator1 = new SOAPCommunicator();
			 // Starts from the caller's session. It is replaced after each limo reply so the next
			 // request uses the latest header state.
			 newSessionMap = sessionMap;
			 
			 JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLRespDocument);
			 List<Element> itinerayDetailsList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo");
			 
			 if(itinerayDetailsList != null && !itinerayDetailsList.isEmpty()) {
				 
				 
				 for(int i=0; i<itinerayDetailsList.size(); i++ ) {
					 // Per-segment counter passed to getLimoServiceResponse, starting at 10. For
					 // example, the third segment (i = 2) passes 12.
					 int count = 10 + i;
					 
					 Element element = itinerayDetailsList.get(i);
					 // getChild returns null when a child element is absent, so a segment without
					 // these elements throws a NullPointerException. The catch below then signs
					 // out.
					 String segmentNo = element.getChild("elementManagementItinerary").getChildText("lineNumber");
					 String deptAirPort = element.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode");
					 String airlineCode = element.getChild("travelProduct").getChild("companyDetail").getChildText("identification");
					 String deptDate = element.getChild("travelProduct").getChild("product").getChildText("depDate");
					 
					 CallLog.info(5, logStr + "Limo segmentNo = "+segmentNo);
					 CallLog.info(5, logStr + "Limo deptAirPort = "+deptAirPort);
					 CallLog.info(5, logStr + "Limo airlineCode = "+airlineCode);
					 CallLog.info(5, logStr + "Limo deptDate = "+deptDate);
					 
					 if(airlineCode != null && airlineCode.equals("EK")) {
						 
						 limoServiceRequestXml = amadeusRequestUtil.getLimoServiceRequest(credentials, newSessionMap, segmentNo, airlineCode, deptAirPort, deptDate, noOfAdult);
						 
						 if(limoServiceRequestXml != null && !limoServiceRequestXml.isEmpty()) {
							 
							 limoServiceResponseXml = amadeusResponseUtil.getLimoServiceResponse(limoServiceRequestXml, soapCommunicator1, credentials,count);
							 
							 // Only a non-empty reply refreshes the session map. An empty reply
							 // keeps the previous map.
							 if(limoServiceResponseXml != null && !limoServiceResponseXml.isEmpty()) {
								 
								 Document crypticCommandRespDocument = ParamMappingUtil.parseXML(limoServiceResponseXml);
								 xpRoot = JXPathContext.newContext(crypticCommandRespDocument);
								 newSessionMap = getSessionMap(xpRoot);
							 }
							 else {
									
									// An empty limo reply triggers a signout here, but the loop
									// continues with the same session map, and another signout
									// follows after the loop.
									String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
									securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
								}
							 
						 }
						 
					 }
					 
				 }
				 
					// Signout after all segments, using the session from the last limo reply that
					// was not empty.
					String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
					securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
			 }
			 else {
					String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
					securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
					
			 }
		}
		catch(Exception ex) {
			CallLog.error(5, "Exception in parseAmadeusPNRRetreiveResponseAndAddLimoService: = " + ex);
			CallLog.printStackTrace(5, ex);
			
			// newSessionMap is null when the exception happens before it is assigned, for example
			// while parsing the PNR reply. The signout request is then built from a null map.
			String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
			securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
		}
	}
	
	
	
	// to get the Session map from Header tag .
	public Map<String,String> getSessionMap(JXPathContext xpRoot){
		Map<String,String> sessionMap = new HashMap<String, String>();
		List headerI = xpRoot.selectNodes("/Envelope/Header");
		
		for(int i=0; i < headerI.size(); i++ ){

			Element sessionE = (Element)headerI.get(i);
			List sessionL = sessionE.getChildren("Session");
			
			for(int s=0; s < sessionL.size(); s++ ){
				
				// getChildText gives null for a missing child, so a key can map to null.
				String sessionID =((Element)sessionL.get(s)).getChildText("SessionId");
				String sequenceNumber =((Element)sessionL.get(s)).getChildText("SequenceNumber");
				String securityToken =((Element)sessionL.get(s)).getChildText("SecurityToken");
					
				sessionMap.put("SessionId", sessionID);
				sessionMap.put("SequenceNumber",sequenceNumber);
				sessionMap.put("SecurityToken",securityToken);
			}
		}
	
		return sessionMap;
	}
	
}
