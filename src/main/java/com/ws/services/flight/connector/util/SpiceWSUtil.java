package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

/**
 * Drives the SpiceJet SOAP session cycle (logon, availability, logout) for flight search, plus
 * standalone login and logout helpers. Instances hold helper and communicator fields that logout
 * reassigns.
 */
public class SpiceWSUtil implements Runnable {

	private static final String BOOKING_URL = "Booking_URL";
	public static final String BOOKING_END_POINT_URL = "Booking_URL";
	public static final String SESSION_END_POINT_URL = "session_url";
	public final static String VENDOR_NAME = "SpiceJet";
	private String requestXml;
	private String responseXml;
	SpiceRequestUtil requestUtil = new SpiceRequestUtil();
	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
	SpiceResponseUtil spiceResponseUtil = new SpiceResponseUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	private static final String CLASS_NAME = "[SpiceWSUtil]";
	 private static final int FILE_NO = 2;
	private AbstractRequestBean flightRequestBean;
	private AbstractResponseBean flightResponseBean;
    /**
     * Runs logon, availability and logout in that order with one session signature. Returns the
     * passed-in response bean; it is filled only when logon and the availability call both
     * succeed. Other failures are logged and the bean comes back as given.
     */
    public FlightSearchResponseBean getAvailabilityResponse(Map<String, String> responseParamMap, FlightSearchRequestBean flightRequestBean, FlightSearchResponseBean flightResponseBean) {
        
    	FlightSearchResponseBean flightSearchResponseBeanSpice = flightResponseBean;
		boolean isIncludeTaxesAndFees = false;
		String contextKey = flightRequestBean.getTripType();
		// The map must contain "IsIncludeTaxesAndFees". A missing key throws NullPointerException
		// here, before the try block, so it reaches the caller instead of being logged.
		isIncludeTaxesAndFees = (responseParamMap.get("IsIncludeTaxesAndFees").toString()).equalsIgnoreCase("true");
        // Shadows the class constant so every log line in this method carries the trip type, e.g.
        // "[SpiceWSUtil]>>getAvailabilityResponse[OneWay]::".
        String CLASS_NAME = "[SpiceWSUtil]>>getAvailabilityResponse["+contextKey+"]::";
        boolean isSVCT = false;
		try{
			// Codes are matched as substrings of an underscore-delimited list, so "DXB" matches
			// "_DXB_". A null origin or destination throws, which the outer catch logs.
			if(flightRequestBean.getTripType().equalsIgnoreCase("International") || (
			   "_SXR_IXJ_BKK_DXB_MCT_SIN_KTM_".contains(flightRequestBean.getOrigin())||
			   "_SXR_IXJ_BKK_DXB_MCT_SIN_KTM_".contains(flightRequestBean.getDestination())
			  ))
					isSVCT = true;
			
				 //Logon Operation
				String spiceLoginReqXML = requestUtil.getLogonRequest(responseParamMap);
				 CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
				 CallLog.info(FILE_NO,CLASS_NAME+"<----------1_Logon REQ---------->");
				 CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
				 CallLog.info(FILE_NO,CLASS_NAME+"------------------------------------------------------------");
				 CallLog.logXml(FILE_NO,"1_Logon", spiceLoginReqXML, "");
				 String sessionEndpointURL = responseParamMap.get(SESSION_END_POINT_URL);
				 String uri                =  responseParamMap.get("SpiceSoapLogon_URI");
				 String spiceLoginResponseXml = "";
				 SOAPCommunicator soapCommunicator = new SOAPCommunicator();
				 // With an empty logon request no call is made. The signature then stays empty and
				 // the availability and logout steps are skipped.
				 if(null!=spiceLoginReqXML && !spiceLoginReqXML.isEmpty()){
		                CallLog.info(FILE_NO,CLASS_NAME+"sessionEndpointURL = "+sessionEndpointURL+"  uri = "+uri);
		                try{
		                	Long startTime = System.currentTimeMillis();
		                	spiceLoginResponseXml = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, uri, spiceLoginReqXML);
		                	Long endTime = System.currentTimeMillis();
		                	Long timeTaken = (Long)(endTime - startTime);
		                	CallLog.info(100,"[Spice][SecurityToken][" + flightRequestBean.getOrigin() + " To " + flightRequestBean.getDestination() + "]["+flightRequestBean.getTripType()+ "]Service>>" + timeTaken);
		                	CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
			                CallLog.info(FILE_NO,CLASS_NAME+"<----------1_Logon RES---------->");
			                CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
			                CallLog.info(FILE_NO,CLASS_NAME+"------------------------------------------------------------");
			                CallLog.logXml(FILE_NO,"1_LogonReply", spiceLoginResponseXml, "");
		                }
		                catch(Exception e){
	                        // On a failed call the current thread's interrupt flag is set, so
	                        // later blocking calls on this thread may see it. The method itself
	                        // carries on with an empty response.
	                        try{         
	                        Thread.currentThread().interrupt();
	                        } catch(Exception ex){
	                          CallLog.info(FILE_NO,"inside Spice getAvailabilityResponse thread Interuppted");
	                      	Thread.currentThread().interrupt();
	                      }
	                       CallLog.error(FILE_NO,CLASS_NAME+"Exception in spiceLoginResponseXml: = " + e);
	                       CallLog.printStackTrace(FILE_NO,e);
		                }
				 }
				 String signature = "";
				 // Only a non-empty logon reply is parsed. A parse failure sets the sentinel
				 // "Exception" so the check below can tell it apart from a missing signature.
				 if(null!= spiceLoginResponseXml && !spiceLoginResponseXml.isEmpty()){
					try {
						 Document spiceLoginRespDocument = ParamMappingUtil.parseXML(spiceLoginResponseXml);
	                	 JXPathContext xpRoot = JXPathContext.newContext(spiceLoginRespDocument);
	                	 signature = (String)xpRoot.getValue("/Envelope/Body/LogonResponse/Signature");
					}catch(Exception e){
						CallLog.error(10,CLASS_NAME+ "Exception :" +e);
						signature = "Exception";
					}
	                }				
				 CallLog.info(FILE_NO,CLASS_NAME+"Signature:"+signature);
				 // Every later step needs a real session. Neither availability nor logout runs
				 // when the signature is empty or the "Exception" sentinel.
				 if(!signature.equalsIgnoreCase("Exception") && !signature.isEmpty())
				 { 
					//Availability Operation		
					String spiceAvailRequestXML = "";// Construct Availabilty Request XML
					// Only "OneWay" and "RoundTrip" build a request. Any other trip type leaves
					// the request empty, so no availability call is made, but logout below still
					// runs to close the session.
					if (contextKey != null && contextKey.equalsIgnoreCase("OneWay")) {
						spiceAvailRequestXML = requestUtil.prepareAvailabilityRequestWithSSr(responseParamMap, flightRequestBean, contextKey, signature,isIncludeTaxesAndFees);
					} else if (contextKey != null && contextKey.equalsIgnoreCase("RoundTrip")) {
						spiceAvailRequestXML = requestUtil.prepareAvailabilityRequestForRoundTripWithSSR(responseParamMap, flightRequestBean, contextKey, signature,isIncludeTaxesAndFees);
					} 
					
					CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
					CallLog.info(FILE_NO,CLASS_NAME+"<----------2_GetAvailability REQ With SSr---------->");
					CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
					CallLog.info(FILE_NO,CLASS_NAME+"------------------------------------------------------------");
					CallLog.logXml(FILE_NO,"2_GetAvailability Request WithSsr", spiceAvailRequestXML, "");//REQUEST XML 
					
					String bookingEndpointURL = responseParamMap.get(BOOKING_END_POINT_URL);
					String spiceAvailResponseXml = "";
					if(null!=spiceAvailRequestXML && !spiceAvailRequestXML.isEmpty()){
						uri	= responseParamMap.get("GetTripAvailabilityWithSSR_URI");
						 CallLog.info(FILE_NO,CLASS_NAME+"URL = " + bookingEndpointURL + "  uri = " + uri);
			                try{
			                long startTime = System.currentTimeMillis();
			                spiceAvailResponseXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL, uri, spiceAvailRequestXML);
			                long endTime = System.currentTimeMillis();
			                long timeTaken = (Long)(endTime - startTime);
			                CallLog.info(FILE_NO,"[Spice][Availability][" + flightRequestBean.getOrigin() + " To " + flightRequestBean.getDestination() + "]["+flightRequestBean.getTripType()+ "]Service>>" + timeTaken);
			                CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
			                CallLog.info(FILE_NO,CLASS_NAME+"<----------2_GetAvailability RES---------->");
			                CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
			                CallLog.info(FILE_NO,CLASS_NAME+"------------------------------------------------------------");
			                CallLog.logXml(FILE_NO,"2_GetAvailabilitySSrReply",spiceAvailResponseXml,"");
			                }
			                catch(Exception e){
			                    try{         
			                    Thread.currentThread().interrupt();
			                    } catch(Exception ex){
			                      CallLog.info(FILE_NO,">>>>>>>>>> inside Spice getAvailabilityResponse thread Interuppted");
			                  	Thread.currentThread().interrupt();
			                  }
			                   CallLog.error(FILE_NO,CLASS_NAME+"Exception in GetAvailabilityReply with Ssr: = " + e);
			                   CallLog.printStackTrace(FILE_NO,e);
			                }
					}
					
						// An empty availability reply leaves the bean untouched and sets the
						// interrupt flag instead of parsing.
						if(null!=spiceAvailResponseXml && !spiceAvailResponseXml.isEmpty()){		 
                
			                 // parsing Availabilty response
							Long startTime = System.currentTimeMillis();
							Document spiceSearchRespDocument = ParamMappingUtil.parseXML(spiceAvailResponseXml);
							if(contextKey != null && contextKey.equalsIgnoreCase("OneWay")){ 
								// The "IsIncludeTaxesAndFees" setting picks the parser. The last
								// argument 1 is the journey index (outbound).
								if(isIncludeTaxesAndFees)
									flightSearchResponseBeanSpice = requestUtil.parseAvailabiltyResponse_IncludeTaxesAndFees(flightSearchResponseBeanSpice, spiceSearchRespDocument, flightRequestBean, contextKey, responseParamMap, signature, 1);
								else
									flightSearchResponseBeanSpice = requestUtil.parseAvailabiltyResponseNewApproch(flightSearchResponseBeanSpice, spiceSearchRespDocument, flightRequestBean, contextKey, responseParamMap, signature);
							}
							
							if(contextKey != null && contextKey.equalsIgnoreCase("RoundTrip")){ 
								if(isIncludeTaxesAndFees){
									// Round trips are parsed twice from the same document: index 1
									// for the outbound leg, then 2 for the return leg. The two
									// results are then joined by getClubRoundTripJourney with
									// carrier "SG" and 2.
									flightSearchResponseBeanSpice = requestUtil.parseAvailabiltyResponse_IncludeTaxesAndFees(flightSearchResponseBeanSpice, spiceSearchRespDocument, flightRequestBean, contextKey, responseParamMap, signature, 1);
									flightSearchResponseBeanSpice = requestUtil.parseAvailabiltyResponse_IncludeTaxesAndFees(flightSearchResponseBeanSpice, spiceSearchRespDocument, flightRequestBean, contextKey, responseParamMap, signature, 2);
									
					                /*
					                 * Here club Round Trip Journey
					                 */
					                flightSearchResponseBeanSpice =FlightUtil.getClubRoundTripJourney(flightSearchResponseBeanSpice,"SG",2);
									
								}
								else
									flightSearchResponseBeanSpice = requestUtil.parseAvailabiltyRoundTripResponseSVCTNew(flightSearchResponseBeanSpice, spiceSearchRespDocument, flightRequestBean, contextKey, responseParamMap, signature);
							}
			                // This time covers parsing only, not the service call. Timing lines go
			                // to log file 100.
			                Long endTime = System.currentTimeMillis();
			                Long timeTaken = (Long)(endTime - startTime);
			                CallLog.info(100,"[Spice][" + flightRequestBean.getOrigin() + " To " + flightRequestBean.getDestination() + "]["+flightRequestBean.getTripType()+ "]Parsing>>" + timeTaken);
						}
						else{
							try{         
				            Thread.currentThread().interrupt();
				            } catch(Exception ex){
				              CallLog.info(FILE_NO,">>>>>>>>>> inside Spice getAvailabilityResponse thread Interuppted");
				          	Thread.currentThread().interrupt();
				          }
						}
		                
				  //Logout Operation  
					String spiceLogoutReqXML = spiceRequestUtil.getLogoutRequest(responseParamMap, signature);
					   CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
		                CallLog.info(FILE_NO,CLASS_NAME+"<----------5_Logout REQ---------->");
		                CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
		                CallLog.info(FILE_NO,CLASS_NAME+"\n"+spiceLogoutReqXML);
		                CallLog.info(FILE_NO,CLASS_NAME+"------------------------------------------------------------");
		                CallLog.logXml(FILE_NO,"5_Logout", spiceLogoutReqXML, "");
		                sessionEndpointURL = responseParamMap.get(SESSION_END_POINT_URL);
		                uri                =  responseParamMap.get("SpiceSoapLogout_URI");
		                String spiceLogoutResponseXml = "";
		                // A fresh communicator is used for logout. Its failures are only logged
		                // and do not change the returned bean.
		                soapCommunicator = new SOAPCommunicator();
		                if(null!=spiceLogoutReqXML && !spiceLogoutReqXML.isEmpty()){
			                CallLog.info(FILE_NO,CLASS_NAME+"sessionEndpointURL = "+sessionEndpointURL+"  uri = "+uri);
			                try{
			                long startTime = System.currentTimeMillis();
			                spiceLogoutResponseXml = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, uri, spiceLogoutReqXML);
			                long endTime = System.currentTimeMillis();
			                long timeTaken = (Long)(endTime - startTime);
			                CallLog.info(100,"[SPICE][LogOut][" + flightRequestBean.getOrigin() + " To " + flightRequestBean.getDestination() + "]["+flightRequestBean.getTripType()+ "]Service>>" + timeTaken);
			                CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
			                CallLog.info(FILE_NO,CLASS_NAME+"<----------5_Logout RES---------->");
			                CallLog.info(FILE_NO,CLASS_NAME+"<------------------------------------------------------------>");
			                CallLog.info(FILE_NO,CLASS_NAME+"\n"+spiceLogoutResponseXml);
			                CallLog.info(FILE_NO,CLASS_NAME+"------------------------------------------------------------");
			                CallLog.logXml(FILE_NO,"5_LogoutReply", spiceLogoutResponseXml, "");
			                }
			                catch(Exception e){
			                       CallLog.error(FILE_NO,CLASS_NAME+"Exception in spiceLogoutResponseXml: = " + e);
			                   CallLog.printStackTrace(FILE_NO,e);
			                }
		                }
		               
				 }
			}
			catch(Exception ex)
			{
				CallLog.error(FILE_NO,CLASS_NAME+"Exception in parsing: = " + ex);
				CallLog.printStackTrace(FILE_NO,ex);
			}
       // On any failure path this is the bean the caller passed in, possibly partly filled by the
       // parsers.
       return flightSearchResponseBeanSpice;
    }

	/**
	 * Returns true as soon as any non-infant passenger has opted for a seat map. Infants ("INF")
	 * are never counted, and an empty list gives false. Each passenger type must be non-null, or
	 * equals throws.
	 */
	public boolean isAssignSeatRequired(FlightBookingRequestBean flightBookingRequestBean)
	{
		for (Iterator iterator = flightBookingRequestBean.getPassengerList().iterator(); iterator.hasNext();)
		{
			Passenger passenger = (Passenger) iterator.next();
			if(!passenger.getType().equals("INF"))
			{
				if(passenger.isSeatMapOpted())
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Logs on to the session endpoint and lets spiceResponseUtil fill the given bean. Any
	 * exception, in the call or in parsing, is only logged, and the bean is returned as passed in.
	 * logFileNo only numbers the log entries; the log file itself is always 2.
	 */
	public FlightLoginResponseBean loginResponse(Map<String, String> spiceJetCredentials,FlightLoginResponseBean flightLoginResponseBean,int logFileNo) {
		String logString = "[SpiceWSUtil][loginResponse]";
		//process logon request
		String logonRequest = spiceRequestUtil.prepareLoginRequestXml(spiceJetCredentials);
		CallLog.info(2,logString+"<------------------------------------->");
		CallLog.info(2,logString+"<----------"+logFileNo+".LogonRequest REQ--------->");
		CallLog.logXml(2,logFileNo+".LogonRequest", logonRequest, "");
		String endpointUrl = spiceJetCredentials.get(SpiceWSUtil.SESSION_END_POINT_URL);
		String action = spiceJetCredentials.get("SpiceSoapLogon_URI");
		CallLog.info(2,logString+"endpointUrl->"+endpointUrl+"||soapActionUri-"+action);
		String logonResponse = "";
		try {
			Long startTime = System.currentTimeMillis();
			// Uses invokeWebService, unlike the other calls in this class, which use
			// invokeHTTPWebService.
			logonResponse = soapCommunicator.invokeWebService(endpointUrl, action,logonRequest); 
			Long endTime = System.currentTimeMillis();
			Long timeTaken = (Long)(endTime - startTime);
			CallLog.info(100,"[SPICEJET][SecurityToken]Service>>" + timeTaken);
			CallLog.info(2,logString+"<------------------------------------->");
			CallLog.info(2,logString+"<----------"+logFileNo+".LogonRequest RES--------->");
		    CallLog.info(2,logString+"<------------------------------------->");
			CallLog.info(2,logString+"---------------------------------------");
			CallLog.logXml(2,logFileNo+".LogonResponse", logonResponse, "");
			flightLoginResponseBean = spiceResponseUtil.parseLoginResponse(logonResponse,flightLoginResponseBean);
		} catch (Exception e) {
			CallLog.info(2,logString+"Exception Inside-"+e.getMessage());
			CallLog.printStackTrace(2,e);
		}
		return flightLoginResponseBean;
	}
	
	
	/**
	 * Ends the session named by signature. number only prefixes the log entry names. Failures are
	 * logged and never thrown, so callers get no sign that logout failed.
	 */
	public void logout(Map<String, String> spiceJetCredentials, String signature, int number) {
		String logString = "[SpiceWSUtil][getFlightLogoutResult]";
		String logoutReq = spiceRequestUtil.prepareLogoutRequestXml(signature);
		CallLog.info(2,logString+"<------------------------>");
		CallLog.info(2,logString+"<-------"+number+".Logout REQ----->");
		CallLog.info(2,logString+"<------------------------>");
		CallLog.info(2,logString+"--------------------------");
		CallLog.logXml(2,number+".Logout", logoutReq, "");
		String endPointUrl = spiceJetCredentials.get(SpiceWSUtil.SESSION_END_POINT_URL);
		String soapActionUri = spiceJetCredentials.get("SpiceSoapLogout_URI");
		String spiceLogoutResponseXml = "";
		// Replaces the instance communicator field, which loginResponse also uses. A shared
		// instance therefore sees the new communicator afterwards.
		soapCommunicator = new SOAPCommunicator();
		CallLog.info(2,logString+"endpointUrl = "+endPointUrl+"  soapActionUri = "+soapActionUri);
		try{
			spiceLogoutResponseXml= soapCommunicator.invokeHTTPWebService(endPointUrl, soapActionUri,logoutReq);
			CallLog.info(2,logString+"<------------------------>");
			CallLog.info(2,logString+"<-------"+number+".Logout RES----->");
			CallLog.info(2,logString+"<------------------------>");
			CallLog.info(2,logString+"--------------------------");
			CallLog.logXml(2,number+".LogoutReply", spiceLogoutResponseXml, "");
		}
		catch(Exception e){
			   CallLog.error(2,logString+"Exception in indigoLogoutResponseXml: = " + e);
		   CallLog.printStackTrace(2,e);
		}
	}
	
}
