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
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryResponseBean;
import java.util.List;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Element;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredRequestBean;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredResponseBean;
import com.ws.services.flight.bean.spice.bookingpayment.FlightPaymentBookingRequestBean;
import com.ws.services.flight.bean.spice.bookingpayment.FlightPaymentBookingResponseBean;
import com.ws.services.flight.bean.spice.updatepassenger.FlightUpdatePassengerRequestBean;
import com.ws.services.flight.bean.spice.updatepassenger.FlightUpdatePassengerResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorRequestBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorResponseBean;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import java.text.ParseException;
import java.util.ResourceBundle;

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
		CallLog.info(FILE_NO,logString+"<------------------------------------->");
		CallLog.info(FILE_NO,logString+"<----------"+logFileNo+".LogonRequest REQ--------->");
		CallLog.logXml(FILE_NO,logFileNo+".LogonRequest", logonRequest, "");
		String endpointUrl = spiceJetCredentials.get(SpiceWSUtil.SESSION_END_POINT_URL);
		String action = spiceJetCredentials.get("SpiceSoapLogon_URI");
		CallLog.info(FILE_NO,logString+"endpointUrl->"+endpointUrl+"||soapActionUri-"+action);
		String logonResponse = "";
		try {
			Long startTime = System.currentTimeMillis();
			// Uses invokeWebService, unlike the other calls in this class, which use
			// invokeHTTPWebService.
			logonResponse = soapCommunicator.invokeWebService(endpointUrl, action,logonRequest); 
			Long endTime = System.currentTimeMillis();
			Long timeTaken = (Long)(endTime - startTime);
			CallLog.info(100,"[SPICEJET][SecurityToken]Service>>" + timeTaken);
			CallLog.info(FILE_NO,logString+"<------------------------------------->");
			CallLog.info(FILE_NO,logString+"<----------"+logFileNo+".LogonRequest RES--------->");
		    CallLog.info(FILE_NO,logString+"<------------------------------------->");
			CallLog.info(FILE_NO,logString+"---------------------------------------");
			CallLog.logXml(FILE_NO,logFileNo+".LogonResponse", logonResponse, "");
			flightLoginResponseBean = spiceResponseUtil.parseLoginResponse(logonResponse,flightLoginResponseBean);
		} catch (Exception e) {
			CallLog.info(FILE_NO,logString+"Exception Inside-"+e.getMessage());
			CallLog.printStackTrace(FILE_NO,e);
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
		CallLog.info(FILE_NO,logString+"<------------------------>");
		CallLog.info(FILE_NO,logString+"<-------"+number+".Logout REQ----->");
		CallLog.info(FILE_NO,logString+"<------------------------>");
		CallLog.info(FILE_NO,logString+"--------------------------");
		CallLog.logXml(FILE_NO,number+".Logout", logoutReq, "");
		String endPointUrl = spiceJetCredentials.get(SpiceWSUtil.SESSION_END_POINT_URL);
		String soapActionUri = spiceJetCredentials.get("SpiceSoapLogout_URI");
		String spiceLogoutResponseXml = "";
		// Replaces the instance communicator field, which loginResponse also uses. A shared
		// instance therefore sees the new communicator afterwards.
		soapCommunicator = new SOAPCommunicator();
		CallLog.info(FILE_NO,logString+"endpointUrl = "+endPointUrl+"  soapActionUri = "+soapActionUri);
		try{
			spiceLogoutResponseXml= soapCommunicator.invokeHTTPWebService(endPointUrl, soapActionUri,logoutReq);
			CallLog.info(FILE_NO,logString+"<------------------------>");
			CallLog.info(FILE_NO,logString+"<-------"+number+".Logout RES----->");
			CallLog.info(FILE_NO,logString+"<------------------------>");
			CallLog.info(FILE_NO,logString+"--------------------------");
			CallLog.logXml(FILE_NO,number+".LogoutReply", spiceLogoutResponseXml, "");
		}
		catch(Exception e){
			   CallLog.error(FILE_NO,logString+"Exception in indigoLogoutResponseXml: = " + e);
		   CallLog.printStackTrace(FILE_NO,e);
		}
	}
	


	public FlightSearchResponseBean searchFlights(Map<String, String> spiceCredentials,
			FlightSearchRequestBean flightSearchReqBean, FlightSearchResponseBean flightSearchResBean) throws Exception {
		String logStr = "[SpiceWSUtil][searchFlights]";
		Long startTime = System.currentTimeMillis();
		// Login failure is not thrown here: a null bean or a signature of length 0 or 1 skips both
		// searches and the logout, and the caller gets its own response bean back unchanged.
		FlightLoginResponseBean flightLoginResponseBean = loginResponse(spiceCredentials,
				new FlightLoginResponseBean(), 1);
		if (flightLoginResponseBean != null && flightLoginResponseBean.getSignature().length() > 1) {
			boolean isRoundTrip = ParamMappingUtil.TripType.RoundTrip.toString()
					.equalsIgnoreCase(flightSearchReqBean.getTripType());
			boolean isMultiCity = ParamMappingUtil.TripType.MultiCity.toString()
					.equalsIgnoreCase(flightSearchReqBean.getTripType());
			boolean isOnward = ParamMappingUtil.TripType.OneWay.toString()
					.equalsIgnoreCase(flightSearchReqBean.getTripType());
			CallLog.info(FILE_NO,
					logStr + "isOnward-" + isOnward + "|isRoundTrip-" + isRoundTrip + "|isMultiCity-" + isMultiCity);
			String flightSearchRequest = "", flightSearchResponse = "", flightSearchRequestReturn = "",
					flightSearchResponseReturn = "";
			String flightSearchRequestOnwardReturn = "", flightSearchResponseOnwardReturn = "";
			String endpointUrl = spiceCredentials.get("Booking_URL");
			String soapActionUri = spiceCredentials.get("Availability_URI");
			// The trip-type flags are mutually exclusive string matches, so a trip type that
			// matches none of them, including MultiCity, sends no search request but still logs
			// out.
			if (isOnward) {
				flightSearchRequest = spiceRequestUtil.prepareFlightSearchRequest(flightSearchReqBean,
						flightLoginResponseBean.getSignature(), ParamMappingUtil.TripType.OneWay.toString());
				CallLog.info(FILE_NO, logStr + "<------------------------------------->");
				CallLog.info(FILE_NO, logStr + "<------2.AvailabilityRequest REQ------>");
				CallLog.info(FILE_NO, logStr + "<------------------------------------->");
				CallLog.info(FILE_NO, logStr + "---------------------------------------");
				CallLog.logXml(FILE_NO, "2.AvailabilityRequest", flightSearchRequest, "");
				// Only the one-way path catches its own errors. A failed one-way call is logged
				// and the search returns with no options added.
				try {
					startTime = System.currentTimeMillis();
					flightSearchResponse = soapCommunicator.invokeWebService(endpointUrl, soapActionUri,
							flightSearchRequest);
					Long endTime = System.currentTimeMillis();
					Long timeTaken = endTime - startTime;
					CallLog.info(100, "[SPICEJET][Availability][" + flightSearchReqBean.getOrigin() + " To "
							+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Service>>"
							+ timeTaken);
					CallLog.info(FILE_NO, logStr + "<------------------------------------->");
					CallLog.info(FILE_NO, logStr + "<------2.AvailabilityRequest RES------>");
					CallLog.info(FILE_NO, logStr + "<------------------------------------->");
					CallLog.info(FILE_NO, logStr + "---------------------------------------");
					CallLog.logXml(FILE_NO, "2.AvailabilityRequestReply", flightSearchResponse, "");
					if (flightSearchResponse != null && flightSearchResponse.length() > 0) {
						List<FlightOption> flightOptionList = spiceResponseUtil.parseFlightSearchResponse(spiceCredentials,
								flightLoginResponseBean.getSignature(), flightSearchResponse, flightSearchReqBean);
						endTime = System.currentTimeMillis();
						timeTaken = endTime - startTime;
						CallLog.info(100, "[SPICEJET][" + flightSearchReqBean.getOrigin() + " To "
								+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Parsing>>"
								+ timeTaken);
						CallLog.info(FILE_NO, logStr + "Oneway Before Adding Spice Flight Option = " + flightOptionList.size());
						// Results are appended to the caller's onward list, so repeated calls with
						// the same response bean accumulate options.
						flightSearchResBean.getOnwardFlightOptions().addAll(flightOptionList);
					}
				} catch (Exception e) {
					CallLog.error(FILE_NO,
							logStr + "Onward Case excpetion while getting spice flight search response :: error cause = " + e);
					CallLog.printStackTrace(FILE_NO, e);
				}
			}
			// Unlike the one-way path, errors here propagate to the caller. The logout below is
			// then skipped and the session signature is left open.
			if (isRoundTrip) {
				flightSearchRequestReturn = spiceRequestUtil.prepareFlightSearchRequest(flightSearchReqBean,
						flightLoginResponseBean.getSignature(), ParamMappingUtil.TripType.RoundTrip.toString());
				CallLog.info(FILE_NO, logStr + "<------------------------------------->");
				CallLog.info(FILE_NO, logStr + "<------2.RoundTripAvailability REQ --->");
				CallLog.info(FILE_NO, logStr + "<------------------------------------->");
				CallLog.info(FILE_NO, logStr + "---------------------------------------");
				CallLog.logXml(FILE_NO, "2.RoundTripAvailabilityRequest", flightSearchRequestReturn, "");
				// startTime is reset before each call, so the Service figure covers only the SOAP
				// round trip. The Parsing figure is measured from the reset below and covers
				// parsing alone.
				startTime = System.currentTimeMillis();
				flightSearchResponseReturn = soapCommunicator.invokeWebService(endpointUrl, soapActionUri,
						flightSearchRequestReturn);
				Long endTime = System.currentTimeMillis();
				Long timeTaken = endTime - startTime;
				CallLog.info(100, "[SPICEJET][Availability][" + flightSearchReqBean.getOrigin() + " To "
						+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Service>>"
						+ timeTaken);
				CallLog.info(FILE_NO, logStr + "<---------------------------------------------->");
				CallLog.info(FILE_NO, logStr + "<------2.RoundTripAvailabilityRequest RES------>");
				CallLog.info(FILE_NO, logStr + "<---------------------------------------------->");
				CallLog.info(FILE_NO, logStr + "-----------------------------------------------");
				CallLog.logXml(FILE_NO, "2.RoundTripAvailabilityRequestReply", flightSearchResponseReturn, "");
				if (flightSearchResponseReturn != null && flightSearchResponseReturn.length() > 0) {
					CallLog.info(FILE_NO, logStr + "RoundTrip Case Before response parse =");
					startTime = System.currentTimeMillis();
					// This parser fills the onward, return and round-trip lists of the response
					// bean itself. The size logs that follow read those lists after parsing,
					// whatever their wording says.
					spiceResponseUtil.parseSpecialRoundTripFlightSearchResponse(spiceCredentials,
							flightLoginResponseBean.getSignature(), flightSearchResponseReturn, flightSearchReqBean,
							flightSearchResBean);
					endTime = System.currentTimeMillis();
					timeTaken = endTime - startTime;
					CallLog.info(100, "[SPICEJET][" + flightSearchReqBean.getOrigin() + " To "
							+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Parsing>>"
							+ timeTaken);
					CallLog.info(FILE_NO, logStr
							+ "RoundTrip Case Before Adding Spice Options to Onward Collective Flight Options ="
							+ flightSearchResBean.getOnwardFlightOptions().size());
					CallLog.info(FILE_NO, logStr
							+ "RoundTrip Case After Adding Spice Options to Return Collective Flight Options ="
							+ flightSearchResBean.getReturnFlightOptions().size());
					CallLog.info(FILE_NO,
							logStr + "RoundTrip Case After Adding Spice Options to RoundTripFlightOptions ="
									+ flightSearchResBean.getRoundTripFlightOptions().size());
				}
			}
			// Logout uses the same signature as the searches and runs only when login produced a
			// usable signature.
			logout(spiceCredentials, flightLoginResponseBean.getSignature(), 1);
		}
		return flightSearchResBean;
	}

	/**
	 * Reuses the signature carried on the request when it is non-empty, so a pricing call can
	 * continue the session opened by an earlier search. Otherwise it logs in again and stores the
	 * new signature on the request.
	 */
	public FlightPriceItineraryResponseBean getFlightPriceItinarary(Map<String, String> spiceCredentials,
			FlightPriceItineraryRequestBean requestBean, FlightPriceItineraryResponseBean responseBean) {
		String logStr = "[SpiceWSUtil][getFlightPriceItinarary]";
		CallLog.info(FILE_NO, logStr + "<---Spice credentials price ---------------->\n");
		if (requestBean.getSignature() == null || requestBean.getSignature().length() == 0) {
			// The returned bean is dereferenced without a null check, unlike in searchFlights.
			FlightLoginResponseBean loginResponseBean = loginResponse(spiceCredentials,
					new FlightLoginResponseBean(), 3);
			requestBean.setSignature(loginResponseBean.getSignature());
		}
		// Nothing is sent when the prepared XML is null or empty, and the caller's bean is
		// returned untouched.
		String priceItinararyRequestXml = spiceRequestUtil.preparePriceItinararyRequestXml(requestBean);
		CallLog.info(FILE_NO, logStr + "<---Price Itinarary Request Xml---------------->\n"
				+ priceItinararyRequestXml);
		if (priceItinararyRequestXml != null && !priceItinararyRequestXml.isEmpty()) {
			String bookingURL = spiceCredentials.get("Booking_URL");
			String itenaryURI = spiceCredentials.get("Iternary_URI");
			// The reply is only logged and is not parsed into responseBean. Call failures are
			// logged and not rethrown.
			try {
				String responseXML = "";
				responseXML = soapCommunicator.invokeWebService(bookingURL, itenaryURI, priceItinararyRequestXml);
				if (responseXML != null && !responseXML.isEmpty()) {
					CallLog.info(FILE_NO, "priceIternaryResXML-------------------\n" + responseXML);
				}
			} catch (Exception e) {
				CallLog.error(FILE_NO, logStr + "Exception in indigoLogoutResponseXml: = " + e);
				CallLog.printStackTrace(FILE_NO, e);
			}
		}
		// No logout happens on this path, so the signature stays with the request for later calls.
		return responseBean;
	}




	/**
	 * Fare confirmation flow for Spice flights: re-prices the itinerary, sends the sell
	 * and SSR sell requests, and records the resulting fare status on the response bean.
	 */
	public FareConfirmResponseBean getFareConfirm(Map<String, String> spiceCredentials,FareConfirmRequestBean reqBean ,FareConfirmResponseBean responseBean) {
		String logStr ="[SpiceWSUtil][getFareConfirm][Spice]";
		JXPathContext commXPRoot = null;
		NumberFormat nf = new DecimalFormat("0.00");
		try {

			double currencyRate = Double.parseDouble(spiceCredentials.get("currencyRate"));
			responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
			CallLog.info(FILE_NO,logStr+"Old responseBean:"+reqBean.getFlightBookingRequestBean());
			FlightBookingRequestBean requestBean = null;
			double totalBaseFareOld =  reqBean.getFlightBookingRequestBean().getOnwardFlightOption().getFlightFare().getTotalBaseFare();
			double totalBaseFare = 0;

			// When the stored base fare is 0, every pricing and sell step is skipped and the
			// response keeps the request bean set above with no status set.
			if(totalBaseFareOld != 0){
			 requestBean = reqBean.getFlightBookingRequestBean(); FlightOption shownOnward = requestBean.getOnwardFlightOption(), shownReturn = requestBean.getReturnFlightOption();

			// A missing or empty signature triggers a fresh login; the same check repeats below so
			// a session is still attempted before the sell even if this re-price produced none.
			if(requestBean.getSignature() == null || requestBean.getSignature().length()==0){
				FlightLoginResponseBean flightLoginResponseBean =  loginResponse(spiceCredentials,new FlightLoginResponseBean(),4);
				requestBean.setSignature(flightLoginResponseBean.getSignature());
			}
			// the session signature is a credential, so only its presence is logged
			CallLog.info(FILE_NO,logStr+"Signature:"+(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty() ? "[set]" : "[missing]"));

			if(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty()){

				String priceItineraryFareConfirmResponseXmlNew = "";

				String priceItineraryReqFareConfirmNew = getItineraryTaxDataFareConfirmOnewayNew(requestBean, requestBean.getSignature(),spiceCredentials);

				CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
				CallLog.info(FILE_NO,logStr+"<----------7.5_priceItineraryReqFareConfirm REQ New---------->");
				CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
				CallLog.info(FILE_NO,logStr+"\n"+priceItineraryReqFareConfirmNew);
				CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");

				CallLog.logXml(FILE_NO,"7.5_priceItineraryReqFareConfirm" ,priceItineraryReqFareConfirmNew,"");
				String sessionEndpointURL =  spiceCredentials.get("Booking_URL");
				String soapActionUri = spiceCredentials.get("Iternary_URI");
				soapCommunicator = new SOAPCommunicator();

				if(priceItineraryReqFareConfirmNew != null && !priceItineraryReqFareConfirmNew.isEmpty()){
					CallLog.info(FILE_NO,logStr+"sessionEndpointURL = "+sessionEndpointURL + "  uri = "+soapActionUri);
					try{
						priceItineraryFareConfirmResponseXmlNew = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, priceItineraryReqFareConfirmNew);
						CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
						CallLog.info(FILE_NO,logStr+"<----------7.5_priceItineraryReqFareConfirm RES---------->");
						CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
						CallLog.info(FILE_NO,logStr+"\n"+priceItineraryFareConfirmResponseXmlNew);
						CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");

						CallLog.logXml(FILE_NO,"7.5_priceItineraryReqFareConfirmReply New",priceItineraryFareConfirmResponseXmlNew,"");

					}catch (Exception e) {
						CallLog.error(10,logStr+"Exception in priceItineraryReqFareConfirm New: = "+e);
						CallLog.printStackTrace(10, e);
					}
				}
				FlightBookingRequestBean flightBookingRequestBean = null;
					flightBookingRequestBean = parseFlightFare_FareConfirmNew(priceItineraryFareConfirmResponseXmlNew,requestBean,currencyRate);
					CallLog.info(FILE_NO,logStr+"@@@@@@@@New FlightRequestBean:@@@@@@@@@@="+flightBookingRequestBean.toString());

					if(flightBookingRequestBean != null){
							totalBaseFare = flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getTotalBaseFare();
							   // The request bean is reset onto the response only when the base
							   // fare is unchanged; otherwise the response keeps the bean set at
							   // entry, so the re-priced bean is not stored here.
							   if(totalBaseFareOld == totalBaseFare){
								responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
							  }
						   // The signature is copied because later calls and the caller reuse the
						   // same session.
						   responseBean.getFlightBookingRequestBean().setSignature(requestBean.getSignature());
						   CallLog.info(FILE_NO,logStr+"New responseBean:"+responseBean.toString());
						}
					}
			if(requestBean.getSignature() == null || requestBean.getSignature().length()==0){
				FlightLoginResponseBean flightLoginResponseBean =  loginResponse(spiceCredentials,new FlightLoginResponseBean(),4);
				requestBean.setSignature(flightLoginResponseBean.getSignature());
			}
			// the session signature is a credential, so only its presence is logged
			CallLog.info(FILE_NO,logStr+"Signature:"+(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty() ? "[set]" : "[missing]"));

			if(requestBean.getSignature() != null && !requestBean.getSignature().isEmpty()){

				String sellRequestXML = spiceRequestUtil.getSellRequestData(spiceCredentials, requestBean.getSignature(), requestBean);

				CallLog.info(FILE_NO,logStr+"<------------------------------------->");
				CallLog.info(FILE_NO,logStr+"<----------4.SellRequest REQ---------->");
				CallLog.info(FILE_NO,logStr+"<------------------------------------->");
				CallLog.info(FILE_NO,logStr+"---------------------------------------");

				CallLog.logXml(FILE_NO,"4.SellRequest" ,sellRequestXML,"");

				String endpointUrl =  spiceCredentials.get("Booking_URL");
				String soapActionUri = spiceCredentials.get("SellRequest_URI");
				String sellResponseXML = "";
				soapCommunicator = new SOAPCommunicator();
				CallLog.info(FILE_NO,logStr+"endpointUrl = "+endpointUrl + "  soapActionUri = "+soapActionUri);
				try{
					sellResponseXML = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, soapActionUri, sellRequestXML,2);
					CallLog.info(FILE_NO,logStr+"<------------------------------------->");
					CallLog.info(FILE_NO,logStr+"<----------4.SellRequest RES---------->");
					CallLog.info(FILE_NO,logStr+"<------------------------------------->");
					CallLog.info(FILE_NO,logStr+"---------------------------------------");

					CallLog.logXml(FILE_NO,"4.SellRequestReply",sellResponseXML,"");
				}catch (Exception e) {
					CallLog.error(FILE_NO,logStr+"Exception in indigoSellResponseXml: = "+e);
					CallLog.printStackTrace(FILE_NO, e);
				}
				double priceDifference = 0.0;
				double actualPriceDifference = 0.0;
				// This tests the sell request, not the reply; an empty reply reaches parseXML and
				// any failure lands in the outer catch.
				if(sellRequestXML != null && !sellRequestXML.isEmpty()){
				double totalFarePricing = 0.0;
				double totalFareShown = 0.0;
				double actualTotalFareShown = 0.0;
				Document seatSellResponseDocument  = ParamMappingUtil.parseXML(sellResponseXML);

				JXPathContext sellXPRoot =JXPathContext.newContext(seatSellResponseDocument);
				commXPRoot = sellXPRoot; 

				// TotalCost is parsed with no default, so a sell reply without that node throws
				// here and falls to the outer catch, where commXPRoot (set just above) is used to
				// read the SOAP fault string as the error message.
				totalFarePricing = Double.parseDouble(nf.format(Double.parseDouble((String)sellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"))));
				totalFareShown = Double.parseDouble(nf.format(shownOnward.getTotalFare()));
				// The actual total is base plus tax in supplier currency, rounded to two places
				// via the "0.00" format before it is compared with TotalCost.
				actualTotalFareShown = Double.parseDouble(nf.format(shownOnward.getFlightFare().getActualTotalBaseFare()+shownOnward.getFlightFare().getActualTotalTaxFare()));
				// For a round trip both legs are summed, because the sell reply's TotalCost covers
				// the whole booking.
				if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
					totalFareShown = totalFareShown+Double.parseDouble(nf.format(shownReturn.getTotalFare()));
					actualTotalFareShown = actualTotalFareShown+ Double.parseDouble(nf.format(shownReturn.getFlightFare().getActualTotalBaseFare()+shownReturn.getFlightFare().getActualTotalTaxFare()));
				}

				CallLog.info(FILE_NO,logStr+"totalFarePricing="+totalFarePricing+"  totalFareShown:"+totalFareShown+"        ActualTotalFareShown:"+actualTotalFareShown);

				CallLog.info(FILE_NO,logStr+"requestBean.getNoOfInfants()="+requestBean.getNoOfInfants());

				// The SSR sell runs only for bookings with infants, and its TotalCost replaces the
				// sell TotalCost since it includes the infant charges.
				if(requestBean.getNoOfInfants() > 0){
					String ssrSellRequestXml = spiceRequestUtil.getSSRSellRequestDataNew(spiceCredentials, requestBean.getSignature(), requestBean);

					CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<----------4.1.SSRSellRequest REQ---------->");
					CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<---------------------------------------->");

					CallLog.logXml(FILE_NO,"4.1.SSRSellRequest" ,ssrSellRequestXml,"");

					endpointUrl =  spiceCredentials.get("Booking_URL");
					soapActionUri = spiceCredentials.get("SellRequest_URI");
					String ssrSellResponseXml = "";
					CallLog.info(FILE_NO,logStr+"endpointUrl = "+endpointUrl + "  soapActionUri = "+soapActionUri);
					// Unlike the sell call, this call is not wrapped locally, so a failure ends
					// the whole flow in the outer catch.
					ssrSellResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(endpointUrl, soapActionUri, ssrSellRequestXml,2);
					CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<----------4.1.SSRSellRequest RES---------->");
					CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<---------------------------------------->");

					CallLog.logXml(FILE_NO,"4.1.SSRSellRequestReply",ssrSellResponseXml,"");
					if(ssrSellResponseXml != null && !ssrSellResponseXml.isEmpty()){
						Document spiceSSRSellResponseDocument  = ParamMappingUtil.parseXML(ssrSellResponseXml);
						JXPathContext ssrSellXPRoot =JXPathContext.newContext(spiceSSRSellResponseDocument);
						commXPRoot = ssrSellXPRoot;

						// Unlike the sell reply, a missing TotalCost after the SSR sell defaults
						// to "0", which makes totalFarePricing 0 and drives the comparison below
						// with a zero current price.
						totalFarePricing = Double.parseDouble(nf.format(Double.parseDouble(ParamMappingUtil.getStringParameter((String)ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost"), "0"))));

						CallLog.info(FILE_NO,logStr+"After SSR Sell "+"totalFarePricing="+totalFarePricing+"  totalFareShown:"+totalFareShown+"      actualTotalFareShown:"+actualTotalFareShown);
					}else{
						// On an empty SSR reply the error is recorded but the code carries on with
						// the sell TotalCost, and a later branch may overwrite the error code.
						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("SSRSell  Response Is Empty OR Not Received, Please Try Again.");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"SSRSell","SPICE"));
					}
				}

				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())){
					// The current price is the supplier TotalCost converted by currencyRate and
					// rounded to two decimals, so priceDifference compares converted values while
					// actualPriceDifference compares unconverted ones. Example: 4200.00 at rate
					// 1.5 gives 6300.00.
					responseBean.setCurrentPrice(Double.parseDouble(nf.format(totalFarePricing*currencyRate)));
					responseBean.setOldPrice(totalFareShown);

					priceDifference = responseBean.getCurrentPrice()- responseBean.getOldPrice();
					actualPriceDifference = totalFarePricing - actualTotalFareShown;
					CallLog.info(FILE_NO,logStr+"Oneway priceDifference="+priceDifference+"          actualPriceDifference="+actualPriceDifference);
				}else if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())){
					responseBean.setCurrentPrice(Double.parseDouble(nf.format(totalFarePricing*currencyRate)));
					responseBean.setOldPrice(totalFareShown);

					priceDifference = responseBean.getCurrentPrice()-  responseBean.getOldPrice();
					actualPriceDifference = totalFarePricing - actualTotalFareShown;
					CallLog.info(FILE_NO,logStr+"Roundtrip priceDifference="+priceDifference+"          actualPriceDifference="+actualPriceDifference);
				}
				// A fare change is reported only when both differences are non-zero and the
				// supplier-currency difference is at least 1; any drop in actualPriceDifference,
				// or a rise below 1, is treated as EQUAL. Example: shown 5000.00, priced 5000.60
				// gives actualPriceDifference 0.60, so the fare is accepted.
				if((priceDifference  !=0 && actualPriceDifference !=0) && (!(actualPriceDifference<1))){
					if(priceDifference  > 0 && actualPriceDifference!=0){
						CallLog.info(FILE_NO,logStr+"***************************** Fare(UP) is not OK........");

						responseBean.setErrorCode("ERRFARE_MISMATCH01");
						responseBean.setErrorMessage("Selectd Fare has been changed from ["+Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()))+"] to ["+totalFarePricing+"]");
						responseBean.setPriceDiffernce(priceDifference);
						responseBean.setFareStatus("UP");
					}else if(priceDifference  < 0 && actualPriceDifference!=0){
						CallLog.info(FILE_NO,logStr+"\n***************************** Fare(DOWN) is not OK........");
						responseBean.setErrorCode("ERRFARE_MISMATCH02");
						responseBean.setErrorMessage("Selectd Fare has been changed from ["+Double.parseDouble(nf.format(requestBean.getOnwardFlightOption().getTotalFare()))+"] to ["+totalFarePricing+"]");
						responseBean.setFareStatus("DOWN");
						responseBean.setPriceDiffernce(priceDifference);
					}

				}else{
					CallLog.info(FILE_NO,logStr+"***************************** Fare is OK........");
					responseBean.setErrorCode("OK");
					responseBean.setErrorMessage("");
					responseBean.setFareStatus("EQUAL");
					responseBean.setPriceDiffernce(priceDifference);
					responseBean.getFlightBookingRequestBean().setSignature(requestBean.getSignature());
				}
				}else{
					CallLog.info(FILE_NO,logStr+"Problem in SellRequestData");
					responseBean.setErrorCode("ERROR_SEAT_FARENOTAVL_000");
					responseBean.setErrorMessage("SellRequestData  SEAT or FARE may not be available, Please Try Again.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"SellRequestData","SpiceJet"));
					// Two error entries are appended; the code and message left on the bean are
					// the second pair.
					responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					responseBean.setErrorMessage("SellRequestData  Response Is Empty OR Not Received, Please Try Again.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"SellRequestData","SpiceJet"));

				}
				CallLog.info(FILE_NO,logStr+"responseBean=in spice==>"+responseBean);
			// A second re-price runs only when the fare moved and no OK status was set; when it
			// succeeds the re-priced bean replaces the one on the response so the caller sees the
			// new fares.
			if((priceDifference!= 0) && (!responseBean.getErrorCode().equalsIgnoreCase("OK"))){
				CallLog.info(FILE_NO,logStr+"In the  fare confirmation call ");
				CallLog.info(FILE_NO,logStr+"<----------7.5_priceItineraryReqFareConfirm REQ---------->");
				boolean fareConfRespDone = true;
				String priceItineraryFareConfirmResponseXml = "";

				String priceItineraryReqFareConfirm = getItineraryTaxDataFareConfirmOnewayNew(requestBean, requestBean.getSignature(),spiceCredentials);

				CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
				CallLog.info(FILE_NO,logStr+"<----------7.5_priceItineraryReqFareConfirm REQ---------->");
				CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
				CallLog.info(FILE_NO,logStr+"\n"+priceItineraryReqFareConfirm);
				CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");

				CallLog.logXml(FILE_NO,"7.5_priceItineraryReqFareConfirm" ,priceItineraryReqFareConfirm,"");
				String sessionEndpointURL =  spiceCredentials.get("Booking_URL");
				soapActionUri = spiceCredentials.get("Iternary_URI");
				soapCommunicator = new SOAPCommunicator();

				if(priceItineraryReqFareConfirm != null && !priceItineraryReqFareConfirm.isEmpty()){
					CallLog.info(FILE_NO,logStr+"sessionEndpointURL = "+sessionEndpointURL + "  uri = "+soapActionUri);
					try{
						priceItineraryFareConfirmResponseXml = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, priceItineraryReqFareConfirm);
						CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
						CallLog.info(FILE_NO,logStr+"<----------7.5_priceItineraryReqFareConfirm RES---------->");
						CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
						CallLog.info(FILE_NO,logStr+"\n"+priceItineraryFareConfirmResponseXml);
						CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");

						CallLog.logXml(FILE_NO,"7.5_priceItineraryReqFareConfirmReply",priceItineraryFareConfirmResponseXml,"");

					}catch (Exception e) {
						CallLog.error(10,logStr+"Exception in priceItineraryReqFareConfirm: = "+e);
						CallLog.printStackTrace(10, e);
						// A failed call clears this flag so an empty reply is never parsed into a
						// bean.
						fareConfRespDone = false;
					}
				}
				FlightBookingRequestBean flightBookingRequestBean = null;
				if(fareConfRespDone){
					flightBookingRequestBean = parseFlightFare_FareConfirmNew(priceItineraryFareConfirmResponseXml,requestBean,currencyRate);
					if(flightBookingRequestBean != null){
						responseBean.setFlightBookingRequestBean(flightBookingRequestBean);
						responseBean.getFlightBookingRequestBean().setSignature(requestBean.getSignature());
						CallLog.info(FILE_NO,logStr+"New responseBean:"+responseBean.toString());
					}
				}
			}
			}
			}
		}catch (Exception e) {
			String errorMsg ="";
			if (commXPRoot != null) {
				try {
					// The fault string is read from the last parsed reply, sell or SSR sell, and a
					// lookup failure falls back to a fixed message.
					errorMsg = (String)commXPRoot.getValue("/Envelope/Body/Fault/faultstring");
				}catch (Exception e2) {errorMsg ="Response Not Available";}
			}	
			CallLog.error(FILE_NO,logStr+"Exception in getFareConfirm: = "+errorMsg);
			CallLog.printStackTrace(FILE_NO, e);
			// The error code is left empty on exceptions and the fault text is the only detail the
			// caller gets.
			responseBean.setErrorCode("");
			responseBean.setErrorMessage(errorMsg);
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(),responseBean.getErrorMessage(),"getFareConfirm","SpiceJet"));

		}

		return responseBean;
	}

	public double roundTwoDecimals(double d) {
    	DecimalFormat twoDForm = new DecimalFormat("#.##");
    	return Double.valueOf(twoDForm.format(d));
    }
	
	/**
	 * Fills the onward option, and for round trips also the return option and the combined
	 * round-trip option, from a price-itinerary response. requestBeanNew is the same object as
	 * requestBean, so the caller's bean is changed in place and also returned. currencyRate
	 * converts supplier amounts into the display amounts; the Actual* fields keep the unconverted
	 * supplier amounts.
	 */
	public FlightBookingRequestBean parseFlightFare_FareConfirmNew(String indigoPriceItineraryResponseXml, FlightBookingRequestBean requestBean, double currencyRate) {
			// This is not a copy. Every set call on requestBeanNew is visible through requestBean,
			// so later reads of requestBean.getOnwardFlightOption() see the new option once line
			// 373 has run.
			FlightBookingRequestBean requestBeanNew = requestBean;
			FlightOption onwardFlightOption = new FlightOption();
	        FlightOption returnFlightOption = new FlightOption();
	        
	        String log = "[SpiceWSUtil][parseFlightFare_FareConfirm]>>";
			CallLog.info(FILE_NO, log);
			Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
			JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
			Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
	        String taxLevelName = "";
	        String chargeType = "";
	        double tax1 = 0;
	        double interMediateTax = 0;
	        // Keys are the ChargeCode plus a pax suffix (_ADT, _CHD, _INF). Values are
	        // per-passenger Doubles rounded to two places. A charge with no ChargeCode falls back
	        // to the pax type, so ADT_ADT, CHD_CHD and INFT_INF hold the base fare and every other
	        // key is a tax.
	        HashMap taxDetail = new HashMap();
	        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
	        List<FlightTaxBreakup> childFlightTaxBreakup = null;
	        List<FlightTaxBreakup> infantFlightTaxBreakup = null;
	        boolean isConnecting = false;
	        double adultTax = 0.0;
	        double tATax = 0.0;
	        double tCTax = 0.0;
	        double tITax = 0.0;
	        NumberFormat nf = new DecimalFormat("0.00");
	        Double baseFareAdtD = 0.0;
	        Double baseFareChdD = 0.0;
	        Double baseFareInfD = 0.0;
	        FlightFare flightFare = null;
            String currencyCode = "";
            double totalFareD = 0.0;
            // Any exception in this block, such as a missing Amount or an absent element, is only
            // logged. The round-trip block after the catch still runs on whatever the options hold
            // by then.
            try{
            	// The XPath selects Journey[1], the onward journey, for every segment and fare of
            	// the adult pax, so charges from all segments of a connecting journey add into the
            	// same keys.
            	while(serviceChargesADTI.hasNext())
		        {
		            Pointer servPointer = (Pointer)serviceChargesADTI.next();
		            Element servE = (Element)servPointer.getNode();
		            
		            CallLog.info(FILE_NO, log + "====================servE:"+servE);
		            CallLog.info(FILE_NO, log + "============>>"+servE.getChildren("BookingServiceCharge").size());
		            for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
		            {
		            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
		            
		            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
		            
		            CallLog.info(FILE_NO, log + "===========================bookingServcChargeE:"+bookingServcChargeE);
		            currencyCode = bookingServcChargeE.getChildText("CurrencyCode");
		            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
		            // An empty or missing ChargeCode maps to "ADT", giving key ADT_ADT, which is
		            // read later as the adult base fare rather than as a tax.
		            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
		            chargeType = bookingServcChargeE.getChildText("ChargeType");
		            
		            CallLog.info(FILE_NO, log + "taxLevelName:"+taxLevelName+" tax1:"+tax1+"      chargeType:"+chargeType);
		    		if(taxLevelName != null && !taxLevelName.equals(""))
		    		{
		    			// A repeated code adds to the running total. For example, YQ 250 on
		    			// segment 1 and 300 on segment 2 give YQ_ADT = 550. A repeated IncludedTax
		    			// charge is not added, so only its first amount is kept.
		    			if (taxDetail.containsKey(taxLevelName+"_ADT")) {
		    				// chargeType comes from getChildText and is dereferenced here, so the
		    				// ChargeType element must be present whenever a code repeats.
		    				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
		    					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
		    					interMediateTax = prevVal + tax1;
		    					taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
		    				} 
		    			} else {
		    				taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
		    			}
		    		}
		        }
		            }
		        
		        if(requestBean.getNoOfChilds()>0)
		        {
		            // Child charges are read only when children are booked, which keeps CHD keys
		            // out of the map for adult-only searches.
		            Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
		            while(serviceChargesCHDI.hasNext())
		            {
		                Pointer servPointer = (Pointer)serviceChargesCHDI.next();
		                Element servE = (Element)servPointer.getNode();
		                
		                CallLog.info(FILE_NO, log + "====================servE:"+servE);
		                
		                CallLog.info(FILE_NO, log + "============>>"+servE.getChildren("BookingServiceCharge").size());
		                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
			            {
			            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
			            
			            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
			            
			            CallLog.info(FILE_NO, log + "===========================bookingServcChargeE:"+bookingServcChargeE);
			            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
			            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
			            chargeType = bookingServcChargeE.getChildText("ChargeType");
			            
			            CallLog.info(FILE_NO, log + "taxLevelName:"+taxLevelName+" tax1:"+tax1+"    chargeType:"+chargeType);
			    		
			    		if(taxLevelName != null && !taxLevelName.equals(""))
			    		{
			    			if (taxDetail.containsKey(taxLevelName+"_CHD")) {
			    				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
			    					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
			    					interMediateTax = prevVal + tax1;
			    					taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
			    				} 
			    			} else {
			    				taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
			    			}
			    		}
			        }
		                
		            }
		        }
		        
		        if(requestBean.getNoOfInfants()>0)
		        {
		        	// Infant charges are not read from the fare. They come from the first
		        	// passenger's first passenger fee, and only when its SSRCode is INFT. The
		        	// return leg uses PassengerFee[2].
		        	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges");
		            while(serviceChargesINFTI.hasNext())
		            {
		                Pointer servPointer = (Pointer)serviceChargesINFTI.next();
		                Element servE = (Element)servPointer.getNode();
		                
		                CallLog.info(FILE_NO, log + "====================servE:"+servE);
		                
		                CallLog.info(FILE_NO, log + "============>>"+servE.getChildren("BookingServiceCharge").size());
		                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
			            {
			            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
			            
			            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
			            
			            CallLog.info(FILE_NO, log + "===========================bookingServcChargeE:"+bookingServcChargeE);
			            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
			            // A missing or empty ChargeCode becomes "INFT", so key INFT_INF holds the
			            // infant base fare.
			            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
			            // When ChargeCode is absent the charge type is forced to "", so the
			            // base-fare charge is never treated as IncludedTax.
			            chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
			            
			            CallLog.info(FILE_NO, log + "taxLevelName:"+taxLevelName+" tax1:"+tax1);
		    		
		    			if(taxLevelName != null && !taxLevelName.equals(""))
		    			{
		    				// Unlike the adult and child maps, infant IncludedTax amounts are also
		    				// added when a code repeats.
		    				if (taxDetail.containsKey(taxLevelName+"_INF")) {
		    						double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
		    						interMediateTax = prevVal + tax1;
		    						taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
		    				} else {
		    					taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
		    				}
		    				
		    				// included taxes are taken out of the infant base fare
		    				if(chargeType.equalsIgnoreCase("IncludedTax")){
		    					double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
		    					double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
		    					// The stored value here is not rounded through roundTwoDecimals,
		    					// unlike the other puts. It is rounded when read back at line 230.
		    					taxDetail.put("INFT_INF", baseFareD-taxIncludedD);
		    				}
		    			}
			           }
		            }
		        }
		        
		        CallLog.info(FILE_NO, log + "taxDetail===>" + taxDetail);
		        Set keySet1 = taxDetail.keySet();
		        Iterator iterator1 = keySet1.iterator();
		        String taxCodeName1 = null;
		        double taxAmtValue1 = 0.0;
		       
		        adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		        childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		        infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		        FlightTaxBreakup flightTaxBreakup = null;
		        // HashMap order is unspecified, so the order of entries in each tax-breakup list
		        // is not stable between runs.
		        while (iterator1.hasNext()) {
		        	taxCodeName1 = (String) iterator1.next();
		        	// Codes are matched with contains, not endsWith. A code that contains a suffix
		        	// elsewhere in the string would also fall into that branch.
		        	if(taxCodeName1.contains("_ADT")){
		        		if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
		        			// The base fare stays in supplier currency here. It is multiplied by
		        			// pax count and currencyRate only when set on flightFare.
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			baseFareAdtD = taxAmtValue1;
		        		} else {
		        			flightTaxBreakup = new FlightTaxBreakup();
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			// tATax sums one adult's taxes in supplier currency, while each
		        			// breakup entry holds the converted amount. For example, YQ 550 and K3
		        			// 75 at rate 1.0 give tATax = 625.
		        			tATax+=taxAmtValue1;
		        			// split removes the suffix, so the tax code becomes "YQ" from
		        			// "YQ_ADT".
		        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
		        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		        			adultFlightTaxBreakup.add(flightTaxBreakup);
		        		}
		        	}
		        	if(taxCodeName1.contains("_CHD")){
		        		if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			baseFareChdD = taxAmtValue1;
		        		} else {
		        			flightTaxBreakup = new FlightTaxBreakup();
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			tCTax+=taxAmtValue1;
		        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
		        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		        			childFlightTaxBreakup.add(flightTaxBreakup);
		        		}
		        	}
		        	if(taxCodeName1.contains("_INF")){
		        		// Every _INF key except the base fare is an infant tax.
		        		if(!taxCodeName1.contains("INFT_INF")){
		        			flightTaxBreakup = new FlightTaxBreakup();
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			tITax+=taxAmtValue1;
		        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
		        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		        			infantFlightTaxBreakup.add(flightTaxBreakup);
		        		} else {
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			baseFareInfD = taxAmtValue1;
		        		}
		        	}
		        }
		        adultTax = Double.parseDouble(nf.format(tATax));
		        flightFare = new FlightFare();
		        // When no children are booked, the child base fare and tax are forced to 0 so they
		        // drop out of bp and tt. The child setters on flightFare are then left untouched.
		        double childTax;
		        if(requestBean.getNoOfChilds()>0)
		        {
		        	childTax = Double.parseDouble(nf.format(tCTax));
		        	flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
			        flightFare.setChildTax(Double.parseDouble(nf.format(childTax*requestBean.getNoOfChilds()*currencyRate)));
		        } else {
		        	baseFareChdD = 0.0;
		        	childTax = 0.0;
		        }
		        double infantTax = 0;
		        if(requestBean.getNoOfInfants()>0)
		        {
		        	infantTax = Double.parseDouble(nf.format(tITax));
		        	flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
		            flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax*requestBean.getNoOfInfants()*currencyRate)));
		        } else {
		        	baseFareInfD = 0.0;
		        	infantTax = 0.0;
		        }
		        
		        // bp is the total base fare for all passengers in supplier currency. For example,
		        // 2 adults at 3000, 1 child at 2500 and 1 infant at 1425 give bp = 9925.
		        double bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
		        // tt is the per-pax tax times the pax count. For example, 2 × 625 + 1 × 600 + 1 ×
		        // 75 = 1925, so the actual total is bp + tt = 11850.
		        double tt = (adultTax*requestBean.getNoOfAdults()) + (childTax*requestBean.getNoOfChilds()) + (infantTax*requestBean.getNoOfInfants()); 
		        // Only the first Journey child of each Journeys node is read here, the onward one.
		        // The return pass reads index 1.
		        Iterator journeysI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
		        String adultFareBasisCode ="";
		        String fareBasis="";
		        String productClass="";
		        String fareClassOfService="";
		        String fareSellKey="";
		        while(journeysI.hasNext())
		        {
		            Pointer journeysPointer = (Pointer)journeysI.next();
		            Element journeysE = (Element)journeysPointer.getNode();
		            
		            List journeyL = journeysE.getChildren("Journey");
		            Element journeyE = (Element)journeyL.get(0);
		            List segmentList = journeyE.getChild("Segments").getChildren("Segment");
		            // More than one segment means a connecting journey, and its fare sell keys
		            // must then be joined.
		            isConnecting = segmentList.size()>1?true:false;
		            Element segmentE = (Element)segmentList.get(0);
		            // Fare class, product class and fare basis are taken from the first fare of
		            // the first segment only.
		            Element fareE = (Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
		            
		            fareBasis = fareE.getChildText("FareBasisCode");
		            // The fare class is the first character of FareBasisCode. FareBasisCode must
		            // be present and non-empty here.
		            adultFareBasisCode = fareBasis.substring(0,1);
		            
		            productClass = fareE.getChildText("ProductClass");
		            fareClassOfService = fareE.getChildText("FareClassOfService");
		            segmentE.getChild("Fares").getChildren("Fare");
		            if(isConnecting){
		            	// connecting journeys join the fare sell keys of all segments with '^'
		            	for (int c=0; c< segmentList.size(); c++) {
		            		Element segmentListElement1 = (Element)segmentList.get(c);
		            		Element fareElement1 = segmentListElement1.getChild("Fares");
		            		List fareElementList1 = fareElement1.getChildren("Fare");
		            		// Several fares in one segment are appended without a separator. Only
		            		// segments are joined with '^', for example "K1" + "^K2" = "K1^K2".
		            		for(int f1=0; f1< fareElementList1.size(); f1++) {
		            			Element fareChildElement1 = (Element)fareElementList1.get(f1);
		            			if (c > 0){
		            				fareSellKey+="^"+fareChildElement1.getChildText("FareSellKey");
		            			} else {
		            				fareSellKey+=fareChildElement1.getChildText("FareSellKey");
		            			}
		            		}
		            	}
		            } else {
		            	fareSellKey=fareE.getChildText("FareSellKey");
		            }
		        }
		        
		        String fareTypeValue = "";
		        
		        // Product class HO maps to the hand-baggage fare, J to the flexi fare and anything
		        // else to the saver fare. The three checks only work in this order.
		        if(!(productClass.equalsIgnoreCase("HO"))){
		        	fareTypeValue = "Saver Fare";
		        }
		        
		        if(productClass.equalsIgnoreCase("J")){
		        	fareTypeValue = "Flexi Fare";
		        }
		        
		        if(productClass.equalsIgnoreCase("HO")){
		        	fareTypeValue = "Only Hand Baggage Fare";
		        }
		        
		        flightFare.setFareType(fareTypeValue);
		        flightFare.setFareTypeCode(productClass);
		        // Baggage allowances are looked up from the product class and the route, onward
		        // from origin to destination.
		        flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
		        flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
		        // The currency is copied from the option already on the request, not from
		        // currencyCode parsed above.
		        flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
		        flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
		        flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax*requestBean.getNoOfAdults()*currencyRate)));
		        flightFare.setCabinClass("ECONOMY");
		        flightFare.setFareClass(adultFareBasisCode);
		        flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasis));
		        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		        // The totals are converted with currencyRate. The Actual* fields just below keep
		        // the unconverted supplier amounts.
		        flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
		        flightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
		        flightFare.setFareSellKey(fareSellKey);
		        flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
		        flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
		        flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
		        totalFareD = Double.parseDouble(nf.format(bp+tt));
		        
		        if (flightFare != null) {
		        	onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
		        	onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
		            onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
		            onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
		            onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
		            onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
		            onwardFlightOption.setLCCFlight(true);
		            onwardFlightOption.setServiceVendor("Spice");
		            onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
		            onwardFlightOption.setFlightlegs(requestBean.getOnwardFlightOption().getFlightlegs());
		            // The option total is the converted bp + tt. For example, 11850 × 1.0 =
		            // 11850.00.
		            onwardFlightOption.setTotalFare(Double.parseDouble(nf.format((totalFareD*currencyRate))));
		            onwardFlightOption.setFlightFare(flightFare);
		            onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());
		            onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
		            onwardFlightOption.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
		            onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
		            onwardFlightOption.setPlatingCarrier("SG");
		            onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
		            onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
		            onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
		            onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
		            onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
		            onwardFlightOption.setSupplierCurrency(requestBean.getOnwardFlightOption().getSupplierCurrency());
		            onwardFlightOption.setCurrencyRate(requestBean.getOnwardFlightOption().getCurrencyRate());
		            onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
		            onwardFlightOption.setAdultHandBaggage(requestBean.getOnwardFlightOption().getAdultHandBaggage());
		            onwardFlightOption.setConnecting(requestBean.getOnwardFlightOption().isConnecting());
		            onwardFlightOption.setViaFlight(requestBean.getOnwardFlightOption().isViaFlight());
		            // The number of connecting points is the leg count minus one, so a single leg
		            // gives 0.
		            onwardFlightOption.setNoOfConnectingPoints(requestBean.getOnwardFlightOption().getFlightlegs().size()-1);
		            onwardFlightOption.setChildCheckinBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedCheckinBaggage());
		            onwardFlightOption.setChildHandBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedHandBaggage());
		            onwardFlightOption.setIncludedServies(requestBean.getOnwardFlightOption().getIncludedServies());
		            onwardFlightOption.setBundledServiceName(requestBean.getOnwardFlightOption().getBundledServiceName());
		            requestBeanNew.setOnwardFlightOption(onwardFlightOption);
		            
		            // Return processing repeats the onward steps against Journey[2], with the same
		            // key rules and the same accumulators reset.
		            if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
		            {
		                returnFlightOption = new FlightOption();
		                serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
		                taxLevelName = "";
		    	        tax1 = 0;
		    	        interMediateTax = 0;
		    	        // A fresh map and zeroed accumulators are needed, or onward charges would
		    	        // add into the return totals.
		    	        taxDetail = new HashMap();
		    	        adultFlightTaxBreakup = null;
		    	        childFlightTaxBreakup = null;
		    	        infantFlightTaxBreakup = null;
		    	        isConnecting = false;
		    	        adultTax = 0.0;
		    	        tATax = 0.0;
		    	        tCTax = 0.0;
		    	        tITax = 0.0;
		    	        nf = new DecimalFormat("0.00");
		    	        baseFareAdtD = 0.0;
		    	        baseFareChdD = 0.0;
		    	        baseFareInfD = 0.0;
		    	        flightFare = null;
		                currencyCode = "";
		                totalFareD = 0.0;
		                
		                while(serviceChargesADTI.hasNext())
		    	        {
		    	            Pointer servPointer = (Pointer)serviceChargesADTI.next();
		    	            Element servE = (Element)servPointer.getNode();
		    	            
		    	            CallLog.info(FILE_NO, log + "Return ====================servE:"+servE);
		    	            CallLog.info(FILE_NO, log + "Return ============>>"+servE.getChildren("BookingServiceCharge").size());
		    	            for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
				            {
				            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
				            
				            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
				            
				            CallLog.info(FILE_NO, log + "Return ===========================bookingServcChargeE:"+bookingServcChargeE);
				            currencyCode = bookingServcChargeE.getChildText("CurrencyCode");
				            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
				            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
				            chargeType = bookingServcChargeE.getChildText("ChargeType");
				            
				            CallLog.info(FILE_NO, log + "Return  taxLevelName:"+taxLevelName+" tax1:"+tax1+"         chargeType:"+chargeType);
				    		if(taxLevelName != null && !taxLevelName.equals(""))
				    		{
				    			if (taxDetail.containsKey(taxLevelName+"_ADT")) {
				    				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
				    					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
				    					interMediateTax = prevVal + tax1;
				    					taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
				    				} 
				    			} else {
				    				taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
				    			}
				    		}
				        }
				            }
		    	        
		    	        if(requestBean.getNoOfChilds()>0)
		    	        {
		    	            Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
		    	            while(serviceChargesCHDI.hasNext())
		    	            {
		    	                Pointer servPointer = (Pointer)serviceChargesCHDI.next();
		    	                Element servE = (Element)servPointer.getNode();
		    	                
		    	                CallLog.info(FILE_NO, log + "Return ====================servE:"+servE);
		    	                
		    	                CallLog.info(FILE_NO, log + "Return ============>>"+servE.getChildren("BookingServiceCharge").size());
		    	                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
				                {
				                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
				                
				                Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
				                
				                CallLog.info(FILE_NO, log + "Return ===========================bookingServcChargeE:"+bookingServcChargeE);
				                tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
				                taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
				                chargeType = bookingServcChargeE.getChildText("ChargeType");
				                
				                CallLog.info(FILE_NO, log + "Return taxLevelName:"+taxLevelName+" tax1:"+tax1+"       chargeType:"+chargeType);
				        		
				        		if(taxLevelName != null && !taxLevelName.equals(""))
				        		{
				        			if (taxDetail.containsKey(taxLevelName+"_CHD")) {
				        				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
				        					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
				        					interMediateTax = prevVal + tax1;
				        					taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
				        				} 
				        			} else {
				        				taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
				        			}
				        		}
				            }
		    	                
		    	            }
		    	        }
		    	        
		    	        if(requestBean.getNoOfInfants()>0)
		    	        {
		    	        	// The infant fee for the return journey is the first passenger's
		    	        	// second passenger fee.
		    	        	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges");
		    	            while(serviceChargesINFTI.hasNext())
		    	            {
		    	                Pointer servPointer = (Pointer)serviceChargesINFTI.next();
		    	                Element servE = (Element)servPointer.getNode();
		    	                
		    	                CallLog.info(FILE_NO, log + "Return ====================servE:"+servE);
		    	                
		    	                CallLog.info(FILE_NO, log + "Return ============>>"+servE.getChildren("BookingServiceCharge").size());
		    	                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
				                {
				                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
				                
				                Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
				                
				                CallLog.info(FILE_NO, log + "Return ===========================bookingServcChargeE:"+bookingServcChargeE);
				                tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
				                taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
				                chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
				                
				                CallLog.info(FILE_NO, log + "Return taxLevelName:"+taxLevelName+" tax1:"+tax1);
				    		
				    			if(taxLevelName != null && !taxLevelName.equals(""))
				    			{
				    				if (taxDetail.containsKey(taxLevelName+"_INF")) {
				    						double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
				    						interMediateTax = prevVal + tax1;
				    						taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
				    				} else {
				    					taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
				    				}
				    				
				    				if(chargeType.equalsIgnoreCase("IncludedTax")){
				    					double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
				    					double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
				    					taxDetail.put("INFT_INF", baseFareD-taxIncludedD);
				    				}
				    			}
					           }
		    	            }
		    	        }
		    	        
		    	        CallLog.info(FILE_NO, log + "Return taxDetail===>" + taxDetail);
		    	        keySet1 = taxDetail.keySet();
		    	        iterator1 = keySet1.iterator();
		    	        taxCodeName1 = null;
		    	        taxAmtValue1 = 0.0;
		    	       
		    	        adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		    	        childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		    	        infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		    	        flightTaxBreakup = null;
		    	        while (iterator1.hasNext()) {
		    	        	taxCodeName1 = (String) iterator1.next();
		    	        	if(taxCodeName1.contains("_ADT")){
		    	        		if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
		    	        			// On the return leg the adult base fare is taken as stored,
		    	        			// without the nf rounding used for the other entries.
		    	        			taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
		    	        			baseFareAdtD = taxAmtValue1;
		    	        		} else {
		    	        			flightTaxBreakup = new FlightTaxBreakup();
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			tATax+=taxAmtValue1;
		    	        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
		    	        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		    	        			adultFlightTaxBreakup.add(flightTaxBreakup);
		    	        		}
		    	        	}
		    	        	if(taxCodeName1.contains("_CHD")){
		    	        		if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			baseFareChdD = taxAmtValue1;
		    	        		} else {
		    	        			flightTaxBreakup = new FlightTaxBreakup();
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			tCTax+=taxAmtValue1;
		    	        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
		    	        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		    	        			childFlightTaxBreakup.add(flightTaxBreakup);
		    	        		}
		    	        	}
		    	        	if(taxCodeName1.contains("_INF")){
		    	        		if(!taxCodeName1.contains("INFT_INF")){
		    	        			flightTaxBreakup = new FlightTaxBreakup();
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			tITax+=taxAmtValue1;
		    	        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
		    	        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		    	        			infantFlightTaxBreakup.add(flightTaxBreakup);
		    	        		} else {
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			baseFareInfD = taxAmtValue1;
		    	        		}
		    	        	}
		    	        }
		    	        adultTax = Double.parseDouble(nf.format(tATax));
		    	        flightFare = new FlightFare();
		    	        CallLog.info(FILE_NO, log + "@@@@No Of Childs@@@return  = " + requestBean.getNoOfChilds() + "@@@@CurruenyRate = " + currencyRate + "@@ChildBaseFare==" + baseFareChdD);
		    	        
		    	        if(requestBean.getNoOfChilds()>0)
		    	        {
		    	        	childTax = Double.parseDouble(nf.format(tCTax));
		    	        	flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
		    		        flightFare.setChildTax(Double.parseDouble(nf.format(childTax*requestBean.getNoOfChilds()*currencyRate)));
		    	        } else {
		    	        	baseFareChdD = 0.0;
		    	        	childTax = 0.0;
		    	        }
		    	        if(requestBean.getNoOfInfants()>0)
		    	        {
		    	        	infantTax = Double.parseDouble(nf.format(tITax));
		    	        	flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
		    	            flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax*requestBean.getNoOfInfants()*currencyRate)));
		    	        } else {
		    	        	baseFareInfD = 0.0;
		    	        	infantTax = 0.0;
		    	        }
		    	        
		    	         bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
		    	         tt = (adultTax*requestBean.getNoOfAdults()) + (childTax*requestBean.getNoOfChilds()) + (infantTax*requestBean.getNoOfInfants()); 
		    	        journeysI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
		    	        adultFareBasisCode ="";
		    	        fareBasis="";
		    	        productClass="";
		    	        fareClassOfService="";
		    	        fareSellKey="";
		    	        while(journeysI.hasNext())
		    	        {
		    	            Pointer journeysPointer = (Pointer)journeysI.next();
		    	            Element journeysE = (Element)journeysPointer.getNode();
		    	            
		    	            List journeyL = journeysE.getChildren("Journey");
		    	            // Index 1 is the second Journey, the return leg. A one-way response
		    	            // here would throw, which is caught and logged at line 713.
		    	            Element journeyE = (Element)journeyL.get(1);
		    	            List segmentList = journeyE.getChild("Segments").getChildren("Segment");
		    	            isConnecting = segmentList.size()>1?true:false;
		    	            Element segmentE = (Element)segmentList.get(0);
		    	            Element fareE = (Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
		    	            
		    	            fareBasis = fareE.getChildText("FareBasisCode");
		    	            adultFareBasisCode = fareBasis.substring(0,1);
		    	            
		    	            productClass = fareE.getChildText("ProductClass");
		    	            fareClassOfService = fareE.getChildText("FareClassOfService");
		    	            segmentE.getChild("Fares").getChildren("Fare");
		    	            if(isConnecting){
		    	            	for (int c=0; c< segmentList.size(); c++) {
		    	            		Element segmentListElement1 = (Element)segmentList.get(c);
		    	            		Element fareElement1 = segmentListElement1.getChild("Fares");
		    	            		List fareElementList1 = fareElement1.getChildren("Fare");
		    	            		for(int f1=0; f1< fareElementList1.size(); f1++) {
		    	            			Element fareChildElement1 = (Element)fareElementList1.get(f1);
		    	            			if (c > 0){
		    	            				fareSellKey+="^"+fareChildElement1.getChildText("FareSellKey");
		    	            			} else {
		    	            				fareSellKey+=fareChildElement1.getChildText("FareSellKey");
		    	            			}
		    	            		}
		    	            	}
		    	            } else {
		    	            	fareSellKey=fareE.getChildText("FareSellKey");
		    	            }
		    	        }
		    	        
		    	         fareTypeValue = "";
				        
				        if(!(productClass.equalsIgnoreCase("HO"))){
				        	fareTypeValue = "Saver Fare";
				        }
				        
				        if(productClass.equalsIgnoreCase("J")){
				        	fareTypeValue = "Flexi Fare";
				        }
				        
				        if(productClass.equalsIgnoreCase("HO")){
				        	fareTypeValue = "Only Hand Baggage Fare";
				        }
		    	        
		    	        flightFare.setFareType(fareTypeValue);
		    	        flightFare.setFareTypeCode(productClass);
		    	        // Origin and destination are swapped so that the return-leg baggage is
		    	        // looked up for the reverse route.
		    	        flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
		    	        flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
		    	        // The return currency is taken from the return option on the request.
		    	        flightFare.setCurrency(requestBean.getReturnFlightOption().getFlightFare().getCurrency());
		    	        flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
		    	        flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax*requestBean.getNoOfAdults()*currencyRate)));
		    	        flightFare.setCabinClass("ECONOMY");
		    	        flightFare.setFareClass(adultFareBasisCode);
		    	        flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasis));
		    	        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		    	        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		    	        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		    	        flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
		    	        flightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
		    	        flightFare.setFareSellKey(fareSellKey);
		    	        flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
		    	        flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
		    	        flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
		    	        totalFareD = Double.parseDouble(nf.format(bp+tt));
		    	        
		    	        if (flightFare != null) {
		    	        	returnFlightOption.setFlightOptionKey(requestBean.getReturnFlightOption().getFlightOptionKey());
		    	        	returnFlightOption.setFlightDetKey(requestBean.getReturnFlightOption().getFlightDetKey());
		    	            returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
		    	            returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
		    	            returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
		    	            returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
		    	            returnFlightOption.setLCCFlight(true);
		    	            returnFlightOption.setServiceVendor("Spice");
		    	            returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
		    	            returnFlightOption.setFlightlegs(requestBean.getReturnFlightOption().getFlightlegs());
		    	            returnFlightOption.setTotalFare(Double.parseDouble(nf.format((totalFareD*currencyRate))));
		    	            returnFlightOption.setFlightFare(flightFare);
		    	            returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());
		    	            returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
		    	            returnFlightOption.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
		    	            returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
		    	            returnFlightOption.setPlatingCarrier("SG");
		    	            returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
		    	            returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
		    	            returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
		    	            returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
		    	            returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
		    	            returnFlightOption.setSupplierCurrency(requestBean.getReturnFlightOption().getSupplierCurrency());
		    	            returnFlightOption.setCurrencyRate(requestBean.getReturnFlightOption().getCurrencyRate());
		    	            returnFlightOption.setAdultCheckinBaggage(requestBean.getReturnFlightOption().getAdultCheckinBaggage());
		    	            returnFlightOption.setAdultHandBaggage(requestBean.getReturnFlightOption().getAdultHandBaggage());
		    	            returnFlightOption.setConnecting(requestBean.getReturnFlightOption().isConnecting());
		    	            returnFlightOption.setViaFlight(requestBean.getReturnFlightOption().isViaFlight());
		    	            returnFlightOption.setNoOfConnectingPoints(requestBean.getReturnFlightOption().getFlightlegs().size()-1);
		    	            returnFlightOption.setChildCheckinBaggage(requestBean.getReturnFlightOption().getFlightFare().getChildAllowedCheckinBaggage());
		    	            returnFlightOption.setChildHandBaggage(requestBean.getReturnFlightOption().getFlightFare().getChildAllowedHandBaggage());
		    	            returnFlightOption.setIncludedServies(requestBean.getReturnFlightOption().getIncludedServies());
		    	            returnFlightOption.setBundledServiceName(requestBean.getReturnFlightOption().getBundledServiceName());
		    	            requestBeanNew.setReturnFlightOption(returnFlightOption);
		    	        }
		            }
		        }
            } catch (Exception e){
            	CallLog.info(FILE_NO, log + "Exception in parsing FareConfirm:"+e);
            }
	        // This runs even if the try block failed. It needs both options to carry a FlightFare
	        // and integer-string journey durations.
	        if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
	        {
	            RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
	            roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
	            roundTripFlightOption.setReturnFlightOption(returnFlightOption);
	            // Round-trip fields are the onward and return values added together, rounded to
	            // two places. For example, a 6000 onward adult base and a 5800 return adult base
	            // give 11800.00.
	            roundTripFlightOption.setAdultBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultBaseFare()+returnFlightOption.getFlightFare().getAdultBaseFare())));
	            roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
	            roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(nf.format(onwardFlightOption.getTotalFare()+returnFlightOption.getTotalFare())));
	            roundTripFlightOption.setTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalBaseFare()+returnFlightOption.getFlightFare().getTotalBaseFare())));
	            roundTripFlightOption.setTotalTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalTax()+returnFlightOption.getFlightFare().getTotalTax())));
	            roundTripFlightOption.setAdultTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultTax()+returnFlightOption.getFlightFare().getAdultTax())));
	            roundTripFlightOption.setChildBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildBaseFare()+returnFlightOption.getFlightFare().getChildBaseFare())));
	            roundTripFlightOption.setChildTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildTax()+returnFlightOption.getFlightFare().getChildTax())));
	            roundTripFlightOption.setInfantBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantBaseFare()+returnFlightOption.getFlightFare().getInfantBaseFare())));
	            roundTripFlightOption.setInfantTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantTax()+returnFlightOption.getFlightFare().getInfantTax())));
	            roundTripFlightOption.setPlatingCarrier("SG");
	            // The combined key is "RoundTrip|" + onward key + "|" + return key.
	            roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
	            roundTripFlightOption.setCabinClass("ECONOMY");
	            // The durations must parse as plain integers. Their sum is stored back as a
	            // string, for example "130" + "125" gives "255".
	            roundTripFlightOption.setTotalJourneyDuration(String.valueOf(Integer.parseInt(onwardFlightOption.getTotalJourneyDuration())+Integer.parseInt(returnFlightOption.getTotalJourneyDuration())));
	            roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare()+returnFlightOption.getFlightFare().getActualTotalBaseFare())));
	            roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare()+returnFlightOption.getFlightFare().getActualTotalTaxFare())));
	            roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare()+returnFlightOption.getFlightFare().getActualTotalFare())));
	            requestBeanNew.setRoundTripFlightOption(roundTripFlightOption);
	        }
        return requestBeanNew;
    }

	

	/**
	 * Builds the confirmed fare from a PriceItineraryResponse and copies it onto new onward and,
	 * for round trips, return options of the given request bean. Charges are totalled per code and
	 * passenger type in taxDetail under keys such as "TAX_ADT", then split into base fares and tax
	 * lists.
	 */
	public FlightBookingRequestBean parseFlightFare_FareConfirm(String indigoPriceItineraryResponseXml, FlightBookingRequestBean requestBean) {
		
		FlightOption onwardFlightOption = new FlightOption();
		FlightOption returnFlightOption = new FlightOption();
		FlightBookingRequestBean requestBeanNew = requestBean;
		FlightTaxBreakup flightTaxBreakup = null;
		String log = "[SpiceWSUtil][parseFlightFare_FareConfirm]>>";	
		CallLog.info(FILE_NO, log);
		Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
		JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);			
		String currencyCode = ""; 
		String adultFareBasisCode = "";
		String productClass = "";
		boolean isConnecting = false;
		CallLog.info(FILE_NO, log+"JourneySell Key Not Match #######################>");
		String taxLevelName = "";		
		Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");			
		double tax1 = 0.0;
		
		double interMediateTax = 0.0;
		HashMap<String,Object> taxDetail= new HashMap<String, Object>();
		List<FlightTaxBreakup> adultFlightTaxBreakup = null;
		List<FlightTaxBreakup> childFlightTaxBreakup = null;
		List<FlightTaxBreakup> infantFlightTaxBreakup = null;
		Pointer servPointer=null;
		Element servE = null;
		
		double adultTax = 0.0;
		String fareBasis = "";
		double bp = 0.0;
		double tt = 0.0;
		
		double totalFareD = 0.0;
		double tATax = 0.0;
		double tCTax = 0.0;
		double tITax = 0.0;
		NumberFormat nf = new DecimalFormat("0.00");
		Double baseFareAdtD= 0.0;
		Double baseFareChdD = 0.0;
		Double baseFareInfD = 0.0;
		FlightFare flightFare =null;
		try {		
			
			while(serviceChargesADTI.hasNext()){
				servPointer= (Pointer)serviceChargesADTI.next();
				servE = (Element)servPointer.getNode();
				CallLog.info(FILE_NO, log+"====================servE:"+servE);
				CallLog.info(FILE_NO, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
				
				for(int b = 0;b<servE.getChildren("BookingServiceCharge").size();b++){							
					List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
					
					Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
					CallLog.info(FILE_NO, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
					currencyCode = bookingServcChargeE.getChildText("CurrencyCode");								
					tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
					
					// A charge with no ChargeCode is treated as the fare itself, stored as
					// "ADT_ADT", and later becomes the adult base fare instead of a tax line.
					taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()? bookingServcChargeE.getChildText("ChargeCode"):"ADT";
					
					
					
					CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
					
					if(taxLevelName != null && !taxLevelName.equals("")){
						
						// Charges with the same code from every segment and journey are added into
						// one entry, so multi-segment and round-trip fares give combined
						// per-passenger amounts. For example, 2500.00 plus 1800.50 stores 4300.5.
						if(taxDetail.containsKey(taxLevelName+"_ADT")){
							double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
							interMediateTax = prevVal+tax1;							
							taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
							
						}else
							taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
					}		
					
				}//End For
				
				
			}//End While
			
			//For Child
			
			if(requestBean.getNoOfChilds()>0){
				// Child charges are read from the PaxType 'ADT' fares here, so the child figures
				// copy the adult charges but are stored under "_CHD" keys.
				serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");	
				while(serviceChargesADTI.hasNext()){
					servPointer= (Pointer)serviceChargesADTI.next();
					servE = (Element)servPointer.getNode();
					CallLog.info(FILE_NO, log+"====================servE:"+servE);
					CallLog.info(FILE_NO, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					
					for(int b = 0;b<servE.getChildren("BookingServiceCharge").size();b++){							
						List bookingServcChargeL = servE.getChildren("BookingServiceCharge");					
						Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
						CallLog.info(FILE_NO, log+"===========================bookingServcChargeE:"+bookingServcChargeE);						
						tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));						
						taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()? bookingServcChargeE.getChildText("ChargeCode"):"CHD";
						CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
						
						if(taxLevelName != null && !taxLevelName.equals("")){						
							if(taxDetail.containsKey(taxLevelName+"_CHD")){
								double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
								interMediateTax = prevVal+tax1;							
								taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
								
							}else
								taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
						}		
						
						
					}//End For
					
					
				}
			}//End IF
			
			//For Infant
			if(requestBean.getNoOfInfants()>0){
				// Infant charges come only from the first passenger's INFT fee, so one infant's
				// figures are used and then multiplied by the infant count.
				serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");	
				while(serviceChargesADTI.hasNext()){
					servPointer= (Pointer)serviceChargesADTI.next();
					servE = (Element)servPointer.getNode();
					CallLog.info(FILE_NO, log+"====================servE:"+servE);
					CallLog.info(FILE_NO, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					
					for(int b = 0;b<servE.getChildren("BookingServiceCharge").size();b++){							
						List bookingServcChargeL = servE.getChildren("BookingServiceCharge");					
						Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
						CallLog.info(FILE_NO, log+"===========================bookingServcChargeE:"+bookingServcChargeE);						
						tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));						
						taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()? bookingServcChargeE.getChildText("ChargeCode"):"INFT";
						// Charge type is read only when the charge has a ChargeCode element;
						// otherwise it is left empty and the included-tax step is skipped.
						String chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null ? bookingServcChargeE.getChildText("ChargeType"):"";
						CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
						
						if(taxLevelName != null && !taxLevelName.equals("")){						
							if(taxDetail.containsKey(taxLevelName+"_INF")){
								double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
								interMediateTax = prevVal+tax1;							
								taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
								
							}else
								taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
							
							// an included tax is part of the infant fee, so it is taken out of the infant base fare
							if(chargeType.equalsIgnoreCase("IncludedTax")){
								// Reads the running "INFT_INF" total, so the INFT fee charge must
								// come before its IncludedTax charges in the response; if none has
								// been stored yet, the get returns null and the call throws.
								double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
								double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
								// The infant base fare is reduced by the whole running total for
								// this tax code, not only by the latest charge. For example, a fee
								// of 1000 followed by an included tax of 150 leaves 850.
								taxDetail.put("INFT_INF", baseFareD-taxIncludedD );
							}
						}		
						
						
					}//End For
					
				}
			}//End IF
			
			
			CallLog.info(FILE_NO, log+"taxDetail===>"+taxDetail);
			Set keySet1 = taxDetail.keySet();
			Iterator iterator1 = keySet1.iterator();
			String taxCodeName1 = null;
			double taxAmtValue1 =0;
			adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			
			
			while(iterator1.hasNext()){					
				taxCodeName1 = (String)iterator1.next();
				
				// Keys are matched by substring, so a charge code that itself contains "_ADT",
				// "_CHD" or "_INF" would be counted in more than one passenger type.
				if(taxCodeName1.contains("_ADT")){
					
					// "ADT_ADT", "CHD_CHD" and "INFT_INF" carry base fares and are kept out of the
					// tax breakup lists and tax sums.
					if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						baseFareAdtD = taxAmtValue1;
						
					}else{
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());						
						tATax+=taxAmtValue1;					
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);					
						flightTaxBreakup.setTaxAmount(taxAmtValue1);					
						adultFlightTaxBreakup.add(flightTaxBreakup);					
					}
				}
				
				if(taxCodeName1.contains("_CHD")){
					if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						baseFareChdD = taxAmtValue1;
					}else{	
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						tCTax+=taxAmtValue1;					
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);					
						flightTaxBreakup.setTaxAmount(taxAmtValue1);					
						childFlightTaxBreakup.add(flightTaxBreakup);
					}
				}
				
				if(taxCodeName1.contains("_INF")){
					if(!taxCodeName1.contains("INFT_INF")){
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						tITax+=taxAmtValue1;					
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);					
						flightTaxBreakup.setTaxAmount(taxAmtValue1);					
						infantFlightTaxBreakup.add(flightTaxBreakup);	
					}else{
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						baseFareInfD = taxAmtValue1;
					}
					
				}
				
			}
			
			// Per-passenger taxes are rounded to two places through the "0.00" format before they
			// are multiplied by passenger counts.
			adultTax = Double.parseDouble(nf.format(tATax));
			double childTax;			
			if(requestBean.getNoOfChilds()>0){
				childTax = Double.parseDouble(nf.format(tCTax));				
				
			}else{
				// Base fare and tax for a passenger type with no passengers are forced to zero, so
				// stray charges cannot reach the totals.
				baseFareChdD=0.0;
				childTax = 0;
			}
			
			double infantTax;			
			if(requestBean.getNoOfInfants()>0){
				infantTax = Double.parseDouble(nf.format(tITax));				
				
			}else{
				baseFareInfD=0.0;
				infantTax = 0;
			}
			// Total base fare is each per-passenger base fare times its passenger count. For
			// example, 2 adults at 3000 plus 1 child at 2500 gives 8500.
			bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
			// Total tax follows the same rule. For example, 2 adults at 450.25 plus 1 infant at 0
			// gives 900.5.
			tt = (adultTax * requestBean.getNoOfAdults()) + (childTax * requestBean.getNoOfChilds()) + (infantTax * requestBean.getNoOfInfants());
			
			Iterator journeysI= root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");		
				
			Pointer journeysPointer=null;			
			Element journeysE = null;
			Element journeyE = null;				
			Element segmentE=null;
			Element fareE=null;
			List segmentList = null;
			List journeyL = null;
			
			adultFareBasisCode = "";
			fareBasis = "";
			productClass = "";
			String fareClassOfService = "";
			String fareSellKey="";
			// Each pass overwrites the fare details, so when there are several Journeys elements
			// only the last one's fare basis, product class and sell key are kept, except that the
			// sell key text for connecting journeys keeps building up across passes.
			while(journeysI.hasNext()){
				journeysPointer = (Pointer)journeysI.next();
				journeysE = (Element)journeysPointer.getNode();
				journeyL= journeysE.getChildren("Journey");					
				
				// Only the first Journey and its first Segment's first Fare give the fare basis,
				// product class and class of service.
				journeyE = (Element)journeyL.get(0);
				segmentList = journeyE.getChild("Segments").getChildren("Segment");
				isConnecting = segmentList.size()>1 ? true : false;					
				segmentE = (Element)segmentList.get(0);
				fareE = (Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
				fareBasis = fareE.getChildText("FareBasisCode");
				// The fare type is the first character of the fare basis code; an empty code
				// throws here.
				adultFareBasisCode = fareBasis.substring(0,1);
				productClass = fareE.getChildText("ProductClass");
				fareClassOfService = fareE.getChildText("FareClassOfService");
				segmentE.getChild("Fares").getChildren("Fare");	
				
				if(isConnecting){
					for(int c=0;c<segmentList.size();c++){
						Element segmentListElement1 = (Element)segmentList.get(c);
						Element fareElement1 = segmentListElement1.getChild("Fares");
						List fareElementList1 = fareElement1.getChildren("Fare");	
						for(int f1=0;f1<fareElementList1.size();f1++){
							Element fareChildElement1 = (Element)fareElementList1.get(f1);
							// Fare sell keys of a connecting journey are joined with "^" between
							// segments. Several fares within the first segment are joined with no
							// separator.
							if(c>0)
								fareSellKey = fareSellKey+"^"+fareChildElement1.getChildText("FareSellKey");
							else	
								fareSellKey = fareSellKey+fareChildElement1.getChildText("FareSellKey");
						}
					}
				}else{	
					fareSellKey = fareE.getChildText("FareSellKey");
				}
			}
				
			
			flightFare = new FlightFare();
			
			if(requestBean.getNoOfChilds()>0){
				flightFare.setChildBaseFare(baseFareChdD);
				flightFare.setChildTax(childTax);
			}
			if(requestBean.getNoOfInfants()>0){
				flightFare.setInfantBaseFare(baseFareInfD);
				flightFare.setInfantTax(infantTax);
			}
			
			flightFare.setFareType(adultFareBasisCode);
			flightFare.setFareTypeCode(fareBasis);
			flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, requestBean.getOrigin(), requestBean.getDestination(), requestBean.getDomOrInt()));				
			
			flightFare.setCurrency(currencyCode);
			// The adult base fare and adult tax are stored as totals for all adults, while the
			// child and infant fields stay per passenger.
			flightFare.setAdultBaseFare(baseFareAdtD * requestBean.getNoOfAdults());
			flightFare.setAdultTax(adultTax * requestBean.getNoOfAdults());
			flightFare.setCabinClass("ECONOMY");
			flightFare.setFareClass(adultFareBasisCode);
			flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasis));
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setTotalBaseFare(bp);
			flightFare.setTotalTax(tt);				
			flightFare.setFareSellKey(fareSellKey);
			
			totalFareD = bp+tt;
			flightFare.setTotalNet(totalFareD);	
			
			
			
		} catch (Exception e) {
			CallLog.info(FILE_NO, log+"Exception in parsing FareConfirm:"+e);
		}
		
		if(flightFare != null){
			SpiceFlightOptionDetails spiceFlightOptionDetails = new SpiceFlightOptionDetails();
			spiceFlightOptionDetails.setFareSellKey(flightFare.getFareSellKey());
			spiceFlightOptionDetails.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
			onwardFlightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
			onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
			onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
			onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
			onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
			onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
			onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
			onwardFlightOption.setLCCFlight(true);
			onwardFlightOption.setServiceVendor("Spice");
			onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
			onwardFlightOption.setFlightlegs(requestBean.getOnwardFlightOption().getFlightlegs());				
			onwardFlightOption.setTotalFare(totalFareD);
			onwardFlightOption.setFlightFare(flightFare);
			onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());
			onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
			onwardFlightOption.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
			onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
			onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
			
			requestBeanNew.setOnwardFlightOption(onwardFlightOption);
			
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){						
				// The return option reuses the same SpiceFlightOptionDetails object, so this
				// overwrites the onward option's journey sell key with the return one.
				spiceFlightOptionDetails.setFareSellKey(flightFare.getFareSellKey());
				spiceFlightOptionDetails.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
				returnFlightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
				returnFlightOption.setFlightOptionKey(requestBean.getReturnFlightOption().getFlightOptionKey());
				returnFlightOption.setFlightDetKey(requestBean.getReturnFlightOption().getFlightDetKey());
				returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
				returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
				returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
				returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
				returnFlightOption.setLCCFlight(true);
				returnFlightOption.setServiceVendor("Spice");
				returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
				returnFlightOption.setFlightlegs(requestBean.getReturnFlightOption().getFlightlegs());				
				returnFlightOption.setTotalFare(totalFareD);
				// The return option is given the same fare object and the same total as the onward
				// option.
				returnFlightOption.setFlightFare(flightFare);
				returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());
				returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
				returnFlightOption.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
				returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
				returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
				
				requestBeanNew.setReturnFlightOption(returnFlightOption);	
			}
			
		}
		
		// This block runs even when fare parsing failed; the round-trip sums then fail because
		// neither option has a fare.
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){		
			RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
			roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
			roundTripFlightOption.setReturnFlightOption(returnFlightOption);
			roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare()+returnFlightOption.getFlightFare().getAdultBaseFare());
			roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
			// Onward and return share one fare, so every round-trip figure is that fare counted
			// twice.
			roundTripFlightOption.setTotalJourneyFare(onwardFlightOption.getTotalFare()+returnFlightOption.getTotalFare());
			roundTripFlightOption.setTotalBaseFare(onwardFlightOption.getFlightFare().getTotalBaseFare()+returnFlightOption.getFlightFare().getTotalBaseFare());
			roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax()+returnFlightOption.getFlightFare().getTotalTax());
			roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax()+returnFlightOption.getFlightFare().getAdultTax());
			roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare()+returnFlightOption.getFlightFare().getChildBaseFare());
			roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax()+returnFlightOption.getFlightFare().getChildTax());
			roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare()+returnFlightOption.getFlightFare().getInfantBaseFare());
			roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax()+returnFlightOption.getFlightFare().getInfantTax());
			roundTripFlightOption.setPlatingCarrier("SG");
			requestBeanNew.setRoundTripFlightOption(roundTripFlightOption);
		}
			
		// The bean that is returned is the same object that was passed in, now changed in place.
		return requestBeanNew;
	}
	
	
	
	/**
	 * Returns a baggage allowance label. Product class "B" always gives "", whatever the route. If
	 * it is not "B", "Domestic" gives "15 KG". Any other market gives "20 KG" when either end is
	 * BKK or KTM, and "30 KG" otherwise. Matching ignores case, and a null productClass throws.
	 * domOrInt, origin and destination are read only when the earlier checks fail.
	 */
	public String getBaggageInfo(String productClass, String origin, String destination, String domOrInt){
		
		String baggageInfo="";
		if(productClass.equalsIgnoreCase("B"))
		{
			baggageInfo="";
		}
		else if(domOrInt.equalsIgnoreCase("Domestic")){
			
			baggageInfo="15 KG";
			
		}
		else{
				
			if(origin.equalsIgnoreCase("BKK") || origin.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("KTM")){
					
					baggageInfo="20 KG";
					
			}
			else{
					
					baggageInfo="30 KG";
					
			}
			
		}
		
		return baggageInfo;
	}
	
	/**
	 * Maps the product class to a fare rule label: "S" and "B" get their own texts, and every
	 * other class, including an empty string, gets "Refundable". fareClassOfService and
	 * fareBasisCode are never read. A null productClass throws.
	 */
	public String getRefundableInfo(String productClass, String fareClassOfService, String fareBasisCode){
		
		String fareInfo="";
			
		if(productClass.equalsIgnoreCase("S")){
				
				fareInfo ="Non-Refundable and Non-changeable";
		}
		
		else if(productClass.equalsIgnoreCase("B")){
					
					fareInfo ="Only Hand Baggage";
				
		}
		else{
				
				fareInfo ="Refundable";
			
		}
		
		return fareInfo;
	}
	
	/**
	 * Escapes the five XML special characters so that a value put between tags cannot close or
	 * open an element. A null argument turns into the text "null" through String.valueOf, so a
	 * missing value goes out as that word and no exception is thrown.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * Builds a SOAP PriceItinerary request as one string for a one-way or round trip. Every value
	 * taken from the request or credentials passes through escapeXml; the fixed literals do not.
	 * For a round trip, getReturnFlightOption() must be set and have at least one leg, because
	 * both blocks that test the trip type read it.
	 */
	public String getItineraryTaxDataFareConfirmOnewayNew(FlightBookingRequestBean requestBean,String signatureS,Map<String,String> credentials) {
		
		StringBuilder priceIternaryXMLReq	= new StringBuilder();
		
		priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(escapeXml(signatureS)).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		
		
		
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		
		// infants need an INFT SSR on the first leg of each journey
		if(requestBean.getNoOfInfants()<=0)
		{
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}
		else
		{
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>").append("SG").append("</b:CarrierCode>");
			// Only leg 0 of the onward option is used, so a connecting journey gets the SSR on its
			// first segment alone. The cast and get(0) throw when the leg list is empty or holds
			// another type.
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			// STD is the departure date and time joined by "T", for example "2024-05-01" and
			// "06:15:00" give "2024-05-01T06:15:00". The getters have to return text already in
			// those formats, because nothing here reformats them.
			priceIternaryXMLReq.append("<a:STD>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate()+"T"+requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>").append("NN").append("</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
			// PassengerNumber is always 0 and only one PaxSSR is written, whatever
			// getNoOfInfants() returns. Two infants still produce a single INFT entry on each
			// segment.
			priceIternaryXMLReq.append("<a:PassengerNumber>").append("0").append("</a:PassengerNumber>");
			priceIternaryXMLReq.append("<a:SSRCode>").append("INFT").append("</a:SSRCode>");
			priceIternaryXMLReq.append("<a:SSRNumber>" ).append("0").append("</a:SSRNumber>");
			priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq.append("<a:SSRValue>").append("0").append("</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			
			// The trip type is matched against the enum name without regard to case. Any other
			// value, including a one-way trip, skips the return segment.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
				priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>").append("SG").append("</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepDate()+"T"+requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:PaxSSRs>");
				priceIternaryXMLReq.append("<a:PaxSSR>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>").append("NN").append("</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:PassengerNumber>").append("0").append("</a:PassengerNumber>");
				priceIternaryXMLReq.append("<a:SSRCode>").append("INFT").append("</a:SSRCode>");
				priceIternaryXMLReq.append("<a:SSRNumber>" ).append("0").append("</a:SSRNumber>");
				priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
				priceIternaryXMLReq.append("<a:SSRValue>").append("0").append("</a:SSRValue>");
				priceIternaryXMLReq.append("</a:PaxSSR>");
				priceIternaryXMLReq.append("</a:PaxSSRs>");
				priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			}
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
		
		
		
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		
		
		// This has to test the same condition as the SSR block above, so that the return journey
		// has both a sell key and its infant SSR.
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getReturnFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getReturnFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}
		
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		// The outer PaxPriceType element wraps the entries for each passenger. Each adult or child
		// adds one inner element, so zero adults and zero children leave it empty.
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		
		for(int i=0;i<requestBean.getNoOfAdults();i++)
		{
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>").append("ADT").append("</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		// Infants get no entry here and are not counted in PaxCount below; they travel only
		// through the INFT SSR.
		for(int i=0;i<requestBean.getNoOfChilds();i++)
		{
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>").append("CHD").append("</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		
		
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		
		// If a credentials key is missing, Map.get returns null, which escapeXml writes as "null",
		// so the request still gets built. The keys read are "supplierCurrency", "org_code" and
		// "agent_domain".
		priceIternaryXMLReq.append("<a:CurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>").append("New").append("</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>").append("AG").append("</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(escapeXml(credentials.get("org_code"))).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>" ).append(escapeXml(credentials.get("agent_domain"))).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		// The parentheses make the two counts add as integers before the append. Without them, 2
		// adults and 1 child would not give 3.
		priceIternaryXMLReq.append("<a:PaxCount>").append((requestBean.getNoOfAdults()+requestBean.getNoOfChilds())).append("</a:PaxCount>");
		
		  
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		
		priceIternaryXMLReq.append("<a:LoyaltyFilter>").append("MonetaryOnly").append("</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>" ).append("false").append("</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>").append("false").append("</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		
		
		return priceIternaryXMLReq.toString();
	}	
	
	
	/**
	 * Method to generate the price itinerary request xml for a one way fare
	 * confirmation from the onward flightoption details
	 * 
	 * @param flightBookingRequest
	 * @param credentialsMap
	 * @return getPriceItineraryXML
	 */
	public String getItineraryTaxDataFareConfirmOneway(FlightBookingRequestBean flightBookingRequest,Map<String, String> credentialsMap) {
		StringBuilder getPriceItineraryXML = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		getPriceItineraryXML.append("<s:Header>");
		getPriceItineraryXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		getPriceItineraryXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(flightBookingRequest.getSignature()).append("</h:Signature>");
		getPriceItineraryXML.append("</s:Header>");
		getPriceItineraryXML.append("<s:Body>");
		getPriceItineraryXML.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		getPriceItineraryXML.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		getPriceItineraryXML.append("<a:PriceItineraryBy>");
		getPriceItineraryXML.append("JourneyBySellKey</a:PriceItineraryBy>");
		getPriceItineraryXML.append("<a:TypeOfSale i:nil=\"true\">");
		getPriceItineraryXML.append("</a:TypeOfSale>");
		// A zero or negative infant count sends a nil SSRRequest. Any positive count sends one
		// INFT SSR for passenger number 0 only, so a second infant is never requested here.
		if (flightBookingRequest.getNoOfInfants() <= 0) {
			getPriceItineraryXML.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		} else {
			// infant SSR on the first onward leg
			getPriceItineraryXML.append("<a:SSRRequest>");
			getPriceItineraryXML.append("<a:SegmentSSRRequests>");
			getPriceItineraryXML.append("<a:SegmentSSRRequest>");
			getPriceItineraryXML.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			getPriceItineraryXML.append("<b:CarrierCode>6E</b:CarrierCode>");
			// Every infant SSR field reads leg 0 of the onward option. An empty leg list throws
			// IndexOutOfBoundsException, and later legs of a connecting journey get no SSR.
			getPriceItineraryXML.append("<b:FlightNumber>").append(flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber()).append("</b:FlightNumber>");
			getPriceItineraryXML.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			getPriceItineraryXML.append("</a:FlightDesignator>");
			// STD is the leg's departure date and time joined with a literal "T", for example
			// "2020-01-05" and "06:10:00" giving "2020-01-05T06:10:00"; both parts must already be
			// in that form.
			getPriceItineraryXML.append("<a:STD>").append(flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getDepDate() + "T" + flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getDepTime()).append("</a:STD>");
			getPriceItineraryXML.append("<a:DepartureStation>").append(flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getOrigin()).append("</a:DepartureStation>");
			getPriceItineraryXML.append("<a:ArrivalStation>").append(flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getDestination()).append("</a:ArrivalStation>");
			getPriceItineraryXML.append("<a:PaxSSRs>");
			getPriceItineraryXML.append("<a:PaxSSR>");
			getPriceItineraryXML.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			getPriceItineraryXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			getPriceItineraryXML.append("<a:ArrivalStation>").append(flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getDestination()).append("</a:ArrivalStation>");
			getPriceItineraryXML.append("<a:DepartureStation>").append(flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0).getOrigin()).append("</a:DepartureStation>");
			getPriceItineraryXML.append("<a:PassengerNumber>0</a:PassengerNumber>");
			getPriceItineraryXML.append("<a:SSRCode>INFT</a:SSRCode>");
			getPriceItineraryXML.append("<a:SSRNumber>0</a:SSRNumber>");
			getPriceItineraryXML.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			getPriceItineraryXML.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			getPriceItineraryXML.append("<a:Note i:nil=\"true\"></a:Note>");
			getPriceItineraryXML.append("<a:SSRValue>0</a:SSRValue>");
			getPriceItineraryXML.append("</a:PaxSSR>");
			getPriceItineraryXML.append("</a:PaxSSRs>");
			getPriceItineraryXML.append("</a:SegmentSSRRequest>");
			getPriceItineraryXML.append("</a:SegmentSSRRequests>");
			getPriceItineraryXML.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			getPriceItineraryXML.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			getPriceItineraryXML.append("</a:SSRRequest>");
		}
		getPriceItineraryXML.append("<a:SellByKeyRequest>");
		getPriceItineraryXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		getPriceItineraryXML.append("<a:JourneySellKeys>");
		// Only the onward journey's sell key and fare sell key are sent, which limits this request
		// to one-way pricing.
		getPriceItineraryXML.append("<a:SellKeyList><a:JourneySellKey>").append(flightBookingRequest.getOnwardFlightOption().getSpiceFlightOptionDetails().getJourneySellKey()).append("</a:JourneySellKey>");
		getPriceItineraryXML.append("<a:FareSellKey>").append(flightBookingRequest.getOnwardFlightOption().getFlightFare().getFareSellKey()).append("</a:FareSellKey>");
		getPriceItineraryXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		getPriceItineraryXML.append("</a:SellKeyList>");
		getPriceItineraryXML.append("</a:JourneySellKeys>");
		// The outer PaxPriceType element wraps one inner PaxPriceType per passenger. Adults are
		// written first and then children, and infants get no entry.
		getPriceItineraryXML.append("<a:PaxPriceType>");
		for (int i = 0; i < flightBookingRequest.getNoOfAdults(); i++) {
			getPriceItineraryXML.append("<a:PaxPriceType>");
			getPriceItineraryXML.append("<a:PaxType>ADT</a:PaxType>");
			getPriceItineraryXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			getPriceItineraryXML.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < flightBookingRequest.getNoOfChilds(); i++) {
			getPriceItineraryXML.append("<a:PaxPriceType>");
			getPriceItineraryXML.append("<a:PaxType>CHD</a:PaxType>");
			getPriceItineraryXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			getPriceItineraryXML.append("</a:PaxPriceType>");
		}
		getPriceItineraryXML.append("</a:PaxPriceType>");
		getPriceItineraryXML.append("<a:CurrencyCode>").append(flightBookingRequest.getOnwardFlightOption().getFlightFare().getCurrency()).append("</a:CurrencyCode>");
		getPriceItineraryXML.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		getPriceItineraryXML.append("<b:State>New</b:State>");
		getPriceItineraryXML.append("</a:SourcePOS>");
		// PaxCount is adults plus children, for example 2 adults and 1 child give 3. It must match
		// the number of PaxPriceType entries written above, so infants are left out of both.
		getPriceItineraryXML.append("<a:PaxCount>").append(flightBookingRequest.getNoOfAdults() + flightBookingRequest.getNoOfChilds()).append("</a:PaxCount>");
		getPriceItineraryXML.append("<a:TypeOfSale i:nil=\"true\">");
		getPriceItineraryXML.append("</a:TypeOfSale>");
		getPriceItineraryXML.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		getPriceItineraryXML.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		getPriceItineraryXML.append("</a:SellByKeyRequest>");
		getPriceItineraryXML.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		getPriceItineraryXML.append("</a:PriceJourneyWithLegsRequest>");
		getPriceItineraryXML.append("</ItineraryPriceRequest>");
		getPriceItineraryXML.append("</PriceItineraryRequest>");
		getPriceItineraryXML.append("</s:Body>");
		getPriceItineraryXML.append("</s:Envelope>");
		return getPriceItineraryXML.toString();
	}
	/**
	 * Method to check special service requested with meal or baggage selection
	 * 
	 * @param flightBookingRequest
	 * 
	 * @return specialServiceRequest(true/false)
	 */
	public boolean isSpecialServiceRequestRequired(FlightBookingRequestBean flightBookingRequest) {
		boolean specialServiceRequest = false;
		Iterator iterator = flightBookingRequest.getPassengerList().iterator();
		while (iterator.hasNext()) {
			Passenger p = (Passenger) iterator.next();
			// Written as p.getType().equals, so a passenger with a null type throws
			// NullPointerException.
			if (p.getType().equals("INF")) {
				continue;
			} else if (p.isMealServiceOpted() || p.isBaggageServiceOpted()) {
				specialServiceRequest = true;
				break;
			}
		}
		return specialServiceRequest;
	}
	
	
	/**
	 * Builds the SOAP SSR sell request for meals and baggage on the onward and return flights.
	 * The summed SSR charges are appended to totalSSRValueS.
	 */
	public String prepareIndigoSpecialSSRSellRequest(FlightBookingRequestBean flightBookingRequestBean,StringBuilder totalSSRValueS,Map<String, String> paramMap){
		double totalSSRValue = 0.0;
		String className ="SpiceWsUtil";
		String message = className + "prepareSpiceSpecialSSRSellRequest>>";

		StringBuilder ssrSellRequest = new StringBuilder("");
		
		CallLog.info(FILE_NO,message+"<---------------> in spice");
		List< FlightLegs> segmentList =  flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
		CallLog.info(FILE_NO,message+"segmentList size:"+segmentList.size());
		boolean specialServcOptedOnw = false;
		boolean specialServcOptedRet = false;
		SpecialServiceOption specialServiceOptionOnw = null;
		SpecialServiceOption specialServiceOptionRet = null;
		// Pre-scan over all passengers. A direction gets a SegmentSSRRequest block only if at
		// least one passenger has an option whose segment type matches "Onward" or "Return",
		// ignoring case. When several options match, the last one seen wins. An option whose
		// segment type is anything else is ignored.
		for(int i=0;i< flightBookingRequestBean.getPassengerList().size();i++){
			List<SpecialServiceOption> specialServiceOptionsList =  flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption();
			if(specialServiceOptionsList != null){
				for(int j=0;j<specialServiceOptionsList.size();j++){
					SpecialServiceOption specialServiceOption = specialServiceOptionsList.get(j);
					if(specialServiceOption != null){
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
							specialServcOptedOnw = true;
							specialServiceOptionOnw = specialServiceOption;
						}
							
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
					}
				}
			}
		}
		CallLog.info(FILE_NO,message+"specialServcOptedOnw:"+specialServcOptedOnw+"     specialServiceOptionOnw:"+specialServiceOptionOnw);
		CallLog.info(FILE_NO,message+"specialServcOptedRet:"+specialServcOptedRet+"     specialServiceOptionRet:"+specialServiceOptionRet);
		ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// The signature goes into the SOAP header unchanged apart from escaping.
		ssrSellRequest.append(xmlEscape(flightBookingRequestBean.getSignature()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		ssrSellRequest.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
        if(specialServcOptedOnw){
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			// The carrier code is fixed as "SG". The flight number is trimmed, because padding
			// would not match the booked flight.
			ssrSellRequest.append("<b:FlightNumber>"+xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getFlightNumber().trim())+"</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			// STD is the leg's date and time joined with "T", giving one combined date-time value.
			// Both parts are passed through as given, so they must already be in the form the
			// service expects.
			ssrSellRequest.append("<a:STD>"+xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepDate())+"T"+xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepTime())+"</a:STD>");
			ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
			// For a connecting journey the segment ends at the first leg's destination. Otherwise
			// it ends at the last leg's destination, so it covers the whole journey. Departure and
			// flight number always come from the first leg.
			if(flightBookingRequestBean.getOnwardFlightOption().isConnecting())
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
			else
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size()-1)).getDestination()) + "</a:ArrivalStation>");
			ssrSellRequest.append("<a:PaxSSRs>");
			// Zero-based position in the passenger list, sent as PassengerNumber. It is
			// incremented for every passenger, infants included, so the numbers always match list
			// order even when an infant gets no SSR.
			int passNo = 0;
			for(Passenger passenger:flightBookingRequestBean.getPassengerList()){
				CallLog.info(FILE_NO,message+"passenger.isMealServiceOpted():"+passenger.isMealServiceOpted()+"    passenger.getType().equals(\"INF\"):"+passenger.getType().equals("INF"));
				
				// Rescans this passenger's options. If the passenger has no onward option, the
				// option found earlier stays in use: first the one from the pre-scan, later the
				// one from a previous passenger. Meals and baggage are then charged from that
				// option.
				List<SpecialServiceOption> specialServiceOptionsList =  flightBookingRequestBean.getPassengerList().get(passNo).getSpecialServiceOption();
				if(specialServiceOptionsList != null){
					for(int j=0;j<specialServiceOptionsList.size();j++){
						SpecialServiceOption specialServiceOption = specialServiceOptionsList.get(j);
						if(specialServiceOption != null){
							if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
								specialServcOptedOnw = true;
								specialServiceOptionOnw = specialServiceOption;
							}
						}
					}
				}
				CallLog.info(FILE_NO,message+"passenger wise specialServcOptedOnw:"+specialServiceOptionOnw);
				// Infants ("INF", case-sensitive) never get a meal or baggage SSR, even when they
				// opted in.
				if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF") ){
					if(specialServiceOptionOnw.getMealOptionList()!= null && !specialServiceOptionOnw.getMealOptionList().isEmpty()){
						CallLog.info(FILE_NO,message+"specialServiceOptionOnw.getMealOptionList()::"+specialServiceOptionOnw.getMealOptionList());
						// One PaxSSR is written per meal option, so a passenger with two meals
						// gets two entries on this segment.
						for(MealOption mealOption : specialServiceOptionOnw.getMealOptionList()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							// Via flights take their arrival from the first technical stop of the
							// first leg. Connecting flights end at the first leg's destination.
							// Otherwise the meal option's own airports are used.
							if(flightBookingRequestBean.getOnwardFlightOption().isViaFlight()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0).getDestination()) + "</a:ArrivalStation>");
							}else if(flightBookingRequestBean.getOnwardFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((mealOption).getArrivalAiport()) + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((mealOption).getDepartureAiport()) + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>" + xmlEscape((mealOption).getMealCode()) + "</a:SSRCode>");
							// SSRNumber and SSRValue are always sent as 0. Prices are not sent in
							// the request and are only summed locally into totalSSRValue.
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							// Charges are parsed as text, so a value like "12.50" is accepted. A
							// non-numeric charge makes Double.parseDouble throw
							// NumberFormatException, and the whole request is lost. For example,
							// meals of "250" and "300" plus baggage of "1500" add up to 2050.0.
							totalSSRValue = totalSSRValue + Double.parseDouble(mealOption.getMealCharge());
						}
					}
				}
				CallLog.info(FILE_NO,message+"passenger.isBaggageServiceOpted():"+passenger.isBaggageServiceOpted() + "    passenger.getType().equals(\"INF\"):" + passenger.getType().equals("INF"));
				if(passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")){
					if(specialServiceOptionOnw != null){
						CallLog.info(FILE_NO,message+"specialServiceOptionOnw.getSsrCode():"+specialServiceOptionOnw.getSsrCode());
						// A baggage SSR is written only when the option carries a non-empty SSR
						// code. Its amount is then added to the running total.
						if(specialServiceOptionOnw.getSsrCode() != null && !specialServiceOptionOnw.getSsrCode().isEmpty()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							// Baggage always spans the same stations as the segment header: first
							// leg origin to either the first leg's or the last leg's destination.
							if(flightBookingRequestBean.getOnwardFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size()-1)).getDestination()) + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>"+xmlEscape(specialServiceOptionOnw.getSsrCode())+"</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							totalSSRValue = totalSSRValue + Double.parseDouble(specialServiceOptionOnw.getAmount());
						}
					}
				}
				passNo++;
			}
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}

		if(specialServcOptedRet){
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			ssrSellRequest.append("<b:FlightNumber>"+xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getFlightNumber().trim())+"</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			ssrSellRequest.append("<a:STD>"+xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepDate())+"T"+xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepTime())+"</a:STD>");
			ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
			if(flightBookingRequestBean.getReturnFlightOption().isConnecting())
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
			else
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size()-1)).getDestination()) + "</a:ArrivalStation>");
			ssrSellRequest.append("<a:PaxSSRs>");
			// Restarts numbering at 0 so the return segment refers to passengers by the same
			// positions as the onward segment.
			int passNo = 0;
			for(Passenger passenger:flightBookingRequestBean.getPassengerList()){
				// Same per-passenger rescan as the onward block, here for "Return" options.
				List<SpecialServiceOption> specialServiceOptionsList =  flightBookingRequestBean.getPassengerList().get(passNo).getSpecialServiceOption();
				if(specialServiceOptionsList != null){
					for(int j=0;j<specialServiceOptionsList.size();j++){
						SpecialServiceOption specialServiceOption = specialServiceOptionsList.get(j);
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
					}
				}
				CallLog.info(FILE_NO,message+"passenger wise specialServiceOptionRet:"+specialServiceOptionRet);
				if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF") ){
					if(specialServiceOptionRet.getMealOptionList()!= null && !specialServiceOptionRet.getMealOptionList().isEmpty()){
						for(MealOption mealOption : specialServiceOptionRet.getMealOptionList()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							// Arrival is chosen by the same rule as onward meals, applied to the
							// return flight option.
							if(flightBookingRequestBean.getReturnFlightOption().isViaFlight()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0).getDestination()) + "</a:ArrivalStation>");	
							}else if(flightBookingRequestBean.getReturnFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((mealOption).getArrivalAiport()) + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((mealOption).getDepartureAiport()) + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>" + xmlEscape((mealOption).getMealCode())+ "</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							totalSSRValue = totalSSRValue + Double.parseDouble(mealOption.getMealCharge());
						}
					}
				}
				if(passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")){
					if(specialServiceOptionRet != null){
						if(specialServiceOptionRet.getSsrCode() != null && !specialServiceOptionRet.getSsrCode().isEmpty()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							if(flightBookingRequestBean.getReturnFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination())  + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size()-1)).getDestination())  + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin())  + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>"+xmlEscape(specialServiceOptionRet.getSsrCode())+"</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							totalSSRValue = totalSSRValue + Double.parseDouble(specialServiceOptionRet.getAmount());
						}
					}
				}

				passNo++;
			}
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		// The SegmentSSRRequests element is always closed and sent. If no option matched either
		// direction, it is sent empty.
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		// The currency comes from the "supplierCurrency" entry in paramMap. If the key is absent,
		// the literal text "null" is sent.
		ssrSellRequest.append("<a:CurrencyCode>"+xmlEscape(paramMap.get("supplierCurrency"))+"</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
		
		// The total is appended, not assigned, so the caller should pass an empty builder. A
		// double is appended in its Java text form: 2050 becomes "2050.0", and no SSRs gives
		// "0.0".
		totalSSRValueS.append(totalSSRValue);
		return ssrSellRequest.toString();
	}

	/**
	 * Escapes the five XML special characters, so the result can go into element text or into an
	 * attribute quoted with either quote mark. For example, "A&B<C" becomes "A&amp;B&lt;C". A null
	 * value becomes the text "null" through String.valueOf, and other objects use their toString.
	 */
	private static String xmlEscape(Object value){
		String text = String.valueOf(value);
		// The builder starts at the input length. It grows automatically when entities make the
		// result longer.
		StringBuilder escaped = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			switch(c){
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	/**
	 * Builds the SOAP request XML that updates the passenger details of a booking.
	 */
	public String getUpdatePassengersRequestNew(Map<String, String> spiceJetProp, String p_sSignature, FlightBookingRequestBean requestBean){
        
        StringBuilder XMLUpdatePaxReq = new StringBuilder("");
        String LOG = "[IndigoUtil]getSellRequestData>>";

        CallLog.info(FILE_NO,LOG);
        
        List<Passenger> adPassList = new ArrayList<Passenger>();
        List<Passenger> chPassList = new ArrayList<Passenger>();
        List<Passenger> infPassList = new ArrayList<Passenger>();

        CallLog.info(FILE_NO,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
           
        // Sorting is by a case-insensitive type match, so "adt" and "ADT" both count as adults. A
        // type other than ADT, CHD or INF is dropped from the request. A null type throws
        // NullPointerException.
        for(int i=0;i<requestBean.getPassengerList().size();i++){
            CallLog.info(FILE_NO,"PassengerType="+requestBean.getPassengerList().get(i).getType());
            if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")) adPassList.add(requestBean.getPassengerList().get(i));
            if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")) chPassList.add(requestBean.getPassengerList().get(i));
            if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")) infPassList.add(requestBean.getPassengerList().get(i));
        }
            
        // The declared counts and the sorted list sizes are logged side by side, because the loops
        // below rely on both.
        CallLog.info(FILE_NO,"noOfAdult:"+requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
        CallLog.info(FILE_NO,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());

       
        XMLUpdatePaxReq.append("<s:Envelope xmlns:s=\'http://schemas.xmlsoap.org/soap/envelope/\'>");
        
        XMLUpdatePaxReq.append("<s:Header>");
        XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h=\'http://schemas.navitaire.com/WebServices\'>0</h:ContractVersion>");
        XMLUpdatePaxReq.append("<h:Signature xmlns:h=\'http://schemas.navitaire.com/WebServices\'>");
        // The signature is inserted as given, without passing through xmlText.
        XMLUpdatePaxReq.append(p_sSignature);
        XMLUpdatePaxReq.append("</h:Signature>");
        XMLUpdatePaxReq.append("</s:Header>");

        XMLUpdatePaxReq.append("<s:Body>");
        XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns=\'http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\'>");
        XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a=\'http://schemas.navitaire.com/WebServices/DataContracts/Booking\' xmlns:i=\'http://www.w3.org/2001/XMLSchema-instance\'>");
        
        XMLUpdatePaxReq.append("<a:Passengers> ");
        // Starts at -1 so the first adult gets PassengerNumber 0. Children continue the same
        // sequence after all adults. For example, 2 adults and 1 child get 0, 1 and 2.
        int passengerNo=-1;
        int infIndi=0;
        boolean infantIndicator;
        String titleInft;
        String titleChd;
        for(int i=0;i<adPassList.size();i++){
        passengerNo++;
        XMLUpdatePaxReq.append("<a:Passenger>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:PassengerPrograms>");
        XMLUpdatePaxReq.append("<a:PassengerProgram>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:ProgramCode i:nil=\'true\'></a:ProgramCode>");
        XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil=\'true\'></a:ProgramLevelCode>");
        XMLUpdatePaxReq.append("<a:ProgramNumber i:nil=\'true\'></a:ProgramNumber>");

        XMLUpdatePaxReq.append("</a:PassengerProgram>");
        XMLUpdatePaxReq.append("</a:PassengerPrograms>");

        XMLUpdatePaxReq.append("<a:CustomerNumber i:nil=\'true\'></a:CustomerNumber>");
        XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
        XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
        XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil=\'true\'></a:PaxDiscountCode>");

        XMLUpdatePaxReq.append("<a:Names>");    
        XMLUpdatePaxReq.append("<a:BookingName>");   
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");                   
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:FirstName>");
        XMLUpdatePaxReq.append(xmlText(adPassList.get(i).getFirstName())).append("</a:FirstName>");
        XMLUpdatePaxReq.append("<a:MiddleName i:nil=\'true\'></a:MiddleName>");
        XMLUpdatePaxReq.append("<a:LastName>").append(xmlText(adPassList.get(i).getLastName())).append("</a:LastName>");
        XMLUpdatePaxReq.append("<a:Suffix i:nil=\'true\'></a:Suffix>");
        // The adult title is upper-cased before escaping, and a null title throws
        // NullPointerException here.
        XMLUpdatePaxReq.append("<a:Title>").append(xmlText(adPassList.get(i).getTitle().toUpperCase())).append("</a:Title>");
        XMLUpdatePaxReq.append("</a:BookingName>");
        
                
        XMLUpdatePaxReq.append("</a:Names>");
        // Reset for every adult, so an adult after the infants run out gets no Infant element.
        infantIndicator=false;


        
        // infants are attached to the first adults, one per adult
        if(requestBean.getNoOfInfants()>infIndi) infantIndicator = true;
        if(infantIndicator){
        XMLUpdatePaxReq.append("<a:Infant>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        // The date from getDob() gets a midnight time suffix appended to form a date-time value.
        // If getDob() returns null, the result is the text "nullT00:00:00".
        XMLUpdatePaxReq.append("<a:DOB>").append(xmlText(infPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(infPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(infPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil=\'true\'></a:ResidentCountry>");
                    
        
        XMLUpdatePaxReq.append("<a:Names>");    
        XMLUpdatePaxReq.append("<a:BookingName>");   
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");                   
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:FirstName>");
        XMLUpdatePaxReq.append(xmlText(infPassList.get(i).getFirstName())).append("</a:FirstName>");
        XMLUpdatePaxReq.append("<a:MiddleName i:nil=\'true\'></a:MiddleName>");
        XMLUpdatePaxReq.append("<a:LastName>").append(xmlText(infPassList.get(i).getLastName())).append("</a:LastName>");
        XMLUpdatePaxReq.append("<a:Suffix i:nil=\'true\'></a:Suffix>");  
        
        // The infant title is derived from the gender field: "MISS" in any case gives MS, and
        // every other value gives MR. A null gender throws NullPointerException.
        titleInft = infPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("MISS")?"MS":"MR";
        XMLUpdatePaxReq.append("<a:Title>").append(titleInft).append("</a:Title>");
        XMLUpdatePaxReq.append("</a:BookingName>");
                
        XMLUpdatePaxReq.append("</a:Names>");      
            XMLUpdatePaxReq.append("</a:Infant>");
            // Counts infants already attached. It is compared against getNoOfInfants() on the next
            // adult.
            infIndi++;
        }

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        // The gender value fills both Gender and WeightCategory. The same holds in the
        // PassengerInfos copy below and in the child blocks.
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(adPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(adPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(adPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");
        XMLUpdatePaxReq.append("<a:PassengerProgram i:nil=\'true\'></a:PassengerProgram>");
        XMLUpdatePaxReq.append("<a:PassengerFees i:nil=\'true\'></a:PassengerFees>");
        XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil=\'true\'></a:PassengerAddresses>");
        XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil=\'true\'></a:PassengerTravelDocuments>");
        XMLUpdatePaxReq.append("<a:PassengerBags i:nil=\'true\'></a:PassengerBags>");
        XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");

        XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
        XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("<a:State>New</a:State>");
        XMLUpdatePaxReq.append("<a:DOB>").append(xmlText(adPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");         
        // The PaxType here is the fixed literal ADT, whatever case the source type used.
        XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");

    
        // This block repeats the PassengerInfo written above inside a PassengerInfos list, with
        // the same values.
        XMLUpdatePaxReq.append("<a:PassengerInfos>");

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(adPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(adPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(adPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");


    
        XMLUpdatePaxReq.append("</a:PassengerInfos>");
        // Per-passenger PassengerInfants is always nil; infant data travels only in the adult's
        // Infant element.
        XMLUpdatePaxReq.append("<a:PassengerInfants i:nil=\'true\'>");
        XMLUpdatePaxReq.append("</a:PassengerInfants>");
        XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");

        XMLUpdatePaxReq.append("</a:Passenger>");
        }



        // The loop count comes from getNoOfChilds(), not from chPassList.size(). chPassList must
        // hold at least that many CHD entries, or get(i) throws IndexOutOfBoundsException. Extra
        // CHD entries beyond the count are not written.
        for(int i=0;i<requestBean.getNoOfChilds();i++){
        passengerNo++;  
        XMLUpdatePaxReq.append("<a:Passenger>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:PassengerPrograms>");
        XMLUpdatePaxReq.append("<a:PassengerProgram>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:ProgramCode i:nil=\'true\'></a:ProgramCode>");
        XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil=\'true\'></a:ProgramLevelCode>");
        XMLUpdatePaxReq.append("<a:ProgramNumber i:nil=\'true\'></a:ProgramNumber>");

        XMLUpdatePaxReq.append("</a:PassengerProgram>");
        XMLUpdatePaxReq.append("</a:PassengerPrograms>");

        XMLUpdatePaxReq.append("<a:CustomerNumber i:nil=\'true\'></a:CustomerNumber>");
        XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
        XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
        XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil=\'true\'></a:PaxDiscountCode>");

                    
        XMLUpdatePaxReq.append("<a:Names>");    
        XMLUpdatePaxReq.append("<a:BookingName>");   
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");                   
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:FirstName>").append(xmlText(chPassList.get(i).getFirstName())).append("</a:FirstName>");
        XMLUpdatePaxReq.append("<a:MiddleName i:nil=\'true\'></a:MiddleName>");
        XMLUpdatePaxReq.append("<a:LastName>").append(xmlText(chPassList.get(i).getLastName())).append("</a:LastName>");
        XMLUpdatePaxReq.append("<a:Suffix i:nil=\'true\'></a:Suffix>");
        // The child title follows the same rule as the infant title: "MISS" gives MS, and anything
        // else gives MR.
        titleChd = chPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("MISS")?"MS":"MR";
        XMLUpdatePaxReq.append("<a:Title>").append(titleChd).append("</a:Title>");
        XMLUpdatePaxReq.append("</a:BookingName>");
                
        XMLUpdatePaxReq.append("</a:Names>");                    
        // Children never carry an infant.
        XMLUpdatePaxReq.append("<a:Infant i:nil=\'true\'></a:Infant>");

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(chPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(chPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(chPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");
                    
                    
        XMLUpdatePaxReq.append("<a:PassengerProgram i:nil=\'true\'></a:PassengerProgram>");
        XMLUpdatePaxReq.append("<a:PassengerFees i:nil=\'true\'></a:PassengerFees>");
        XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil=\'true\'></a:PassengerAddresses>");
        XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil=\'true\'></a:PassengerTravelDocuments>");
        XMLUpdatePaxReq.append("<a:PassengerBags i:nil=\'true\'></a:PassengerBags>");
        XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");

        XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
        XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("<a:State>New</a:State>");
        XMLUpdatePaxReq.append("<a:DOB>").append(xmlText(chPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");         
        // The PaxType here is the fixed literal CHD, whatever case the source type used.
        XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
        XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");

    
        XMLUpdatePaxReq.append("<a:PassengerInfos>");

        XMLUpdatePaxReq.append("<a:PassengerInfo>");
        XMLUpdatePaxReq.append("<State xmlns=\'http://schemas.navitaire.com/WebServices/DataContracts/Common\'>");
        XMLUpdatePaxReq.append("New");
        XMLUpdatePaxReq.append("</State>");
        XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
        XMLUpdatePaxReq.append("<a:Gender>").append(xmlText(chPassList.get(i).getGender())).append("</a:Gender>");
        XMLUpdatePaxReq.append("<a:Nationality>").append(xmlText(chPassList.get(i).getNationality())).append("</a:Nationality>");
        XMLUpdatePaxReq.append("<a:ResidentCountry i:nil=\'true\'></a:ResidentCountry>");
        XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
        XMLUpdatePaxReq.append("<a:WeightCategory>").append(xmlText(chPassList.get(i).getGender())).append("</a:WeightCategory>");
    
        XMLUpdatePaxReq.append("</a:PassengerInfo>");


                    
        XMLUpdatePaxReq.append("</a:PassengerInfos>");
        XMLUpdatePaxReq.append("<a:PassengerInfants i:nil=\'true\'>");
        XMLUpdatePaxReq.append("</a:PassengerInfants>");
        XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");


        XMLUpdatePaxReq.append("</a:Passenger>");
        }
        XMLUpdatePaxReq.append("</a:Passengers>");
        // Fixed false, so the request never asks for the name change fee to be waived.
        XMLUpdatePaxReq.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");                                                
        XMLUpdatePaxReq.append("</updatePassengersRequestData>");
        XMLUpdatePaxReq.append("</UpdatePassengersRequest>");
        XMLUpdatePaxReq.append("</s:Body>");
        XMLUpdatePaxReq.append("</s:Envelope>");

        return XMLUpdatePaxReq.toString();
    }

    /**
     * Escapes the five XML special characters so that names and other values cannot break the
     * markup. For example, Tom & "J" becomes Tom &amp; &quot;J&quot;. A null value becomes the
     * four-letter text null, through String.valueOf. Other characters, including control
     * characters, are copied unchanged.
     */
    private static String xmlText(Object value) {
        String s = String.valueOf(value);
        // The builder is sized to the input length; escaping only grows the text, so the builder
        // may expand past that size.
        StringBuilder out = new StringBuilder(s.length());
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

	
	// Builds the assign-seat SOAP request from the booking request and appends the summed seat prices to totalSSRValuestr.
	public String getAssignSeatRequest(Map<String, String> credentials,FlightBookingRequestBean reqBean,StringBuilder totalSSRValuestr) {
		StringBuilder XMLAssignSeatReq = new StringBuilder("");
		String className = "[IndigoUtil]getAssignSeatRequest>>";
		CallLog.info(FILE_NO, className);
		double totalSSRValue = 0.0;
		CallLog.info(FILE_NO, className + "<-----***-Inside-***-------->");
		// The result of this call is discarded, so this line has no effect beyond requiring a
		// non-null onward flight option.
		reqBean.getOnwardFlightOption().getFlightlegs();
		String prsID="0";
		boolean seatServcOptedOnw = false;
		boolean seatServcOptedRet = false;
		List OnwardSeatAvailabilityMatrixList = new ArrayList();
		List OnwardSeatList = new ArrayList();
		for (int i = 0; i < reqBean.getPassengerList().size(); i++) {
			List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList();
			// Only the first special service option of each passenger is read for onward seats. It
			// counts as onward only when its segment type equals "Onward", ignoring case.
			if (reqBean.getPassengerList().get(i).getSpecialServiceOption() != null)
				seatMatrixList = reqBean.getPassengerList().get(i)
						.getSpecialServiceOption().get(0).getSeatMatrixList();
			if (seatMatrixList != null) {
				for (int j = 0; j < seatMatrixList.size(); j++) {
					SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);

					if (seatAvailMatrix != null && reqBean.getPassengerList().get(i)
							.getSpecialServiceOption().get(0).getSegmentType().equalsIgnoreCase("Onward")) {
						if (seatAvailMatrix.getSeatRowsList() != null && seatAvailMatrix.getSeatRowsList().size() > 0) {
							List seatRowsList = seatAvailMatrix.getSeatRowsList();
							// A matrix is kept even if its first row map turns out to be empty.
							// The write loop below then builds a segment request for it, with an
							// empty-string row key.
							OnwardSeatAvailabilityMatrixList.add(seatAvailMatrix);
							Map<String, List<SeatRows>> seatRow = new HashMap<>();
							seatRow = (HashMap) seatRowsList.get(0);
							if (!seatRow.isEmpty()) {
								seatServcOptedOnw = true;
								Set keySet1 = seatRow.keySet();
								Iterator iterator1 = keySet1.iterator();
								String rowNumber = "";
								while (iterator1.hasNext()) {
									rowNumber = (String) iterator1.next();
									OnwardSeatList.add(seatRow.get(rowNumber));
								}
							}
						}
					}
				}
			}
		}
		List returnSeatAvailabilityMatrixList = new ArrayList();
		List returnSeatList = new ArrayList();
		// Return seats are gathered only for round trips; for any other trip type both return
		// lists stay empty and no return segment requests are written.
		if (reqBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
			for (int i = 0; i < reqBean.getPassengerList().size(); i++) {
				List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList();
				// Return seats come from the second special service option, so round-trip
				// passengers with a non-null option list need at least two entries. With fewer,
				// get(1) throws.
				if (reqBean.getPassengerList().get(i).getSpecialServiceOption() != null)
					seatMatrixList = reqBean.getPassengerList().get(i)
							.getSpecialServiceOption().get(1).getSeatMatrixList();
				if (seatMatrixList != null) {
					for (int j = 0; j < seatMatrixList.size(); j++) {
						SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);
						if (seatAvailMatrix != null
								&& reqBean.getPassengerList().get(i)
										.getSpecialServiceOption().get(1).getSegmentType()
										.equalsIgnoreCase("Return")) {
							if (seatAvailMatrix.getSeatRowsList() != null
									&& seatAvailMatrix.getSeatRowsList().size() > 0) {
								List seatRowsList = seatAvailMatrix.getSeatRowsList();
								returnSeatAvailabilityMatrixList.add(seatAvailMatrix);
								Map<String, List<SeatRows>> seatRow = new HashMap<>();
								seatRow = (HashMap) seatRowsList.get(0);
								if (!seatRow.isEmpty()) {
									seatServcOptedRet = true;
									Set keySet1 = seatRow.keySet();
									Iterator iterator1 = keySet1.iterator();
									String rowNumber = "";
									while (iterator1.hasNext()) {
										rowNumber = (String) iterator1.next();
										returnSeatList.add(seatRow.get(rowNumber));
									}
								}
							}
						}
					}
				}
			}
		}
		// Onward segment requests are written before return ones, and all of them go inside the
		// single SegmentSeatRequests element.
		XMLAssignSeatReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAssignSeatReq.append("<s:Header>");
		XMLAssignSeatReq.append(
				"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLAssignSeatReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// All caller-supplied values pass through escapeXml, so markup characters cannot break the
		// envelope structure.
		XMLAssignSeatReq.append( escapeXml(reqBean.getSignature()));
		XMLAssignSeatReq.append("</h:Signature>");
		XMLAssignSeatReq.append("</s:Header>");
		XMLAssignSeatReq.append("<s:Body>");
		XMLAssignSeatReq.append(
				"<AssignSeatsRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		XMLAssignSeatReq.append(
				"<SellSeatRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		XMLAssignSeatReq.append("<BlockType>Session</BlockType>");
		XMLAssignSeatReq.append("<SameSeatRequiredOnThruLegs>false</SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("<AssignNoSeatIfAlreadyTaken>false</AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("<AllowSeatSwappingInPNR>false</AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("<WaiveFee>false</WaiveFee>");
		XMLAssignSeatReq.append("<ReplaceSpecificSeatRequest>false</ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
		XMLAssignSeatReq.append("<IgnoreSeatSSRs>false</IgnoreSeatSSRs>");
		XMLAssignSeatReq.append("<SegmentSeatRequests>");
		// Segment requests are written per collected matrix, not per entry in OnwardSeatList; that
		// list only decides whether any onward block is written at all.
		if (!OnwardSeatList.isEmpty()) {
			for (int i = 0; i < OnwardSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix = (SeatAvailabilityMatrix) OnwardSeatAvailabilityMatrixList
						.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append(
						"<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>SG</a:CarrierCode>");
				XMLAssignSeatReq.append(
						"<a:FlightNumber>" + escapeXml(seatavalMatrix.getFlightNumber()) + "</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq
						.append("<STD>" + escapeXml(seatavalMatrix.getDepartureDateTime()) + "</STD>");
				XMLAssignSeatReq.append(
						"<DepartureStation>" + escapeXml(seatavalMatrix.getDepartureAiport()) + "</DepartureStation>");
				XMLAssignSeatReq
						.append("<ArrivalStation>" + escapeXml(seatavalMatrix.getArrivalAiport()) + "</ArrivalStation>");
				List seatRowsList = seatavalMatrix.getSeatRowsList();
				Map<String, List<SeatRows>> seatRowMap = new HashMap<>();
				// Only the first map in the seat rows list is read here, matching the collection
				// loop, which also looked only at element 0.
				seatRowMap = (HashMap) seatRowsList.get(0);
				String rowNumber = "";
				// Walking the whole key set leaves rowNumber holding the last key in HashMap
				// iteration order, so with several keys the choice is not fixed by insertion
				// order. If the map is empty, the lookup below uses the empty string and gets
				// null.
				if (!seatRowMap.isEmpty()) {
					Set keySet1 = seatRowMap.keySet();
					Iterator iterator1 = keySet1.iterator();
					while (iterator1.hasNext()) {
						rowNumber = (String) iterator1.next();
					}
				}
				// The cast assumes the map value is a java.util.ArrayList, and get(0) assumes it
				// holds at least one entry. Any other List type or an empty list throws.
				java.util.ArrayList seatRowsMapList = (java.util.ArrayList) seatRowMap.get(rowNumber);
				SeatRows seatRow = (SeatRows) seatRowsMapList.get(0);
				XMLAssignSeatReq.append(
						"<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				// The map key is sent as the passenger number, so it must be text the service
				// accepts as a short.
				XMLAssignSeatReq.append("<a:short>" + escapeXml(rowNumber) + "</a:short>");
				XMLAssignSeatReq.append("</PassengerNumbers>");
				XMLAssignSeatReq
						.append("<UnitDesignator>" + escapeXml(seatRow.getSeatNumber()) + "</UnitDesignator>");
				
				// Each segment request adds the price of only the first seat under the chosen key,
				// parsed as a double; a null or non-numeric price throws before the total is
				// written. Two onward matrices priced 450.0 and 300.5 give 750.5.
				totalSSRValue = totalSSRValue + Double.parseDouble(seatRow.getSeatPrice());
				XMLAssignSeatReq
						.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
				XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
				XMLAssignSeatReq.append(
						"<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				// prsID is always "0" here, so every segment request carries the same passenger
				// ID.
				XMLAssignSeatReq.append("<a:long>" + prsID + "</a:long>");
				XMLAssignSeatReq.append("</PassengerIDs>");
				XMLAssignSeatReq.append(
						"<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
				XMLAssignSeatReq.append("</SegmentSeatRequest>");
			}
		}

		if (!returnSeatList.isEmpty()) {
			for (int i = 0; i < returnSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix = (SeatAvailabilityMatrix) returnSeatAvailabilityMatrixList.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append(
						"<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>SG</a:CarrierCode>");
				XMLAssignSeatReq.append(
						"<a:FlightNumber>" + escapeXml(seatavalMatrix.getFlightNumber()) + "</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq
						.append("<STD>" + escapeXml(seatavalMatrix.getDepartureDateTime()) + "</STD>");
				XMLAssignSeatReq.append(
						"<DepartureStation>" + escapeXml(seatavalMatrix.getDepartureAiport()) + "</DepartureStation>");
				XMLAssignSeatReq
						.append("<ArrivalStation>" + escapeXml(seatavalMatrix.getArrivalAiport()) + "</ArrivalStation>");
				List seatRowsList = seatavalMatrix.getSeatRowsList();
				Map<String, List<SeatRows>> seatRowMap = new HashMap<>();
				seatRowMap = (HashMap) seatRowsList.get(0);
				String rowNumber = "";
				if (!seatRowMap.isEmpty()) {
					Set keySet1 = seatRowMap.keySet();
					Iterator iterator1 = keySet1.iterator();
					while (iterator1.hasNext()) {
						rowNumber = (String) iterator1.next();
					}
				}
				java.util.ArrayList seatRowsMapList = (java.util.ArrayList) seatRowMap.get(rowNumber);
				SeatRows seatRow = (SeatRows) seatRowsMapList.get(0);
				XMLAssignSeatReq.append(
						"<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				XMLAssignSeatReq.append("<a:short>" + escapeXml(rowNumber) + "</a:short>");
				XMLAssignSeatReq.append("</PassengerNumbers>");
				XMLAssignSeatReq
						.append("<UnitDesignator>" + escapeXml(seatRow.getSeatNumber()) + "</UnitDesignator>");
				
				totalSSRValue = totalSSRValue + Double.parseDouble(seatRow.getSeatPrice());
				XMLAssignSeatReq
						.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
				XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
				XMLAssignSeatReq.append(
						"<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				XMLAssignSeatReq.append("<a:long>" + prsID + "</a:long>");
				XMLAssignSeatReq.append("</PassengerIDs>");
				XMLAssignSeatReq.append(
						"<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
				XMLAssignSeatReq.append("</SegmentSeatRequest>");
			}
		}

		XMLAssignSeatReq.append("</SegmentSeatRequests>");
		XMLAssignSeatReq.append("<EquipmentDeviations i:nil=\"true\"></EquipmentDeviations>");
		// The currency is read from the supplierCurrency credential. If that key is absent,
		// escapeXml writes the text "null".
		XMLAssignSeatReq
				.append("<CollectedCurrencyCode>" + escapeXml(credentials.get("supplierCurrency")) + "</CollectedCurrencyCode>");
		XMLAssignSeatReq.append("<IncludeSeatData>false</IncludeSeatData>");
		XMLAssignSeatReq.append("</SellSeatRequest>");
		XMLAssignSeatReq.append("</AssignSeatsRequest>");
		XMLAssignSeatReq.append("</s:Body>");
		XMLAssignSeatReq.append("</s:Envelope>");
		CallLog.info(FILE_NO, className + "totalSSRValue:" + totalSSRValue);
		// The total is appended rather than assigned, so the caller should pass an empty builder.
		// With no seats selected it receives "0.0".
		totalSSRValuestr.append(totalSSRValue);

		return XMLAssignSeatReq.toString();
	}

	
	

	/**
	 * Builds the SOAP envelope for committing a new booking. The first
	 * passenger of the request is used as the booking contact.
	 */
	public String getBookingCommitRequestNew(Map<String, String> credentials,
			String signature, FlightBookingRequestBean requestBean, double totalFare) {
		// Every field is built by plain concatenation, so a null value is written as the text
		// "null" instead of being omitted; values from credentials and the signature are inserted
		// without escaping, unlike passenger fields.
		StringBuilder XMLBookingCommitReq = new StringBuilder("");
		XMLBookingCommitReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLBookingCommitReq
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLBookingCommitReq.append(signature);
		XMLBookingCommitReq.append("</h:Signature>");
		XMLBookingCommitReq.append("</s:Header>");
		XMLBookingCommitReq.append("<s:Body>");
		XMLBookingCommitReq
				.append("<BookingCommitRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLBookingCommitReq
				.append("<BookingCommitRequestData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		// The booking is committed as a new record, which is why RecordLocator and the booking IDs
		// are nil or zero.
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq
				.append("<RecordLocator i:nil='true'></RecordLocator>");
		XMLBookingCommitReq.append("<CurrencyCode>"
				+ credentials.get("supplierCurrency") + "</CurrencyCode>");
		// Only adults and children are counted; with 2 adults and 1 child the element reads 3. Any
		// other passenger type in the request is not included.
		XMLBookingCommitReq.append("<PaxCount>"
				+ (requestBean.getNoOfAdults() + requestBean.getNoOfChilds())
				+ "</PaxCount>");
		XMLBookingCommitReq
				.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq
				.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq
				.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq.append("<GroupName i:nil='true'></GroupName>");
		XMLBookingCommitReq
				.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq.append("<a:OrganizationCode>"
				+ credentials.get("org_code") + "</a:OrganizationCode>");
		XMLBookingCommitReq.append("<a:DomainCode>"
				+ credentials.get("agent_domain") + "</a:DomainCode>");
		XMLBookingCommitReq
				.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");
		XMLBookingCommitReq
				.append("<BookingHold i:nil='true'></BookingHold>");
		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		// This inner ReceivedBy is nested inside the outer ReceivedBy block and is a separate
		// element, so the two closing tags must stay paired in this order.
		XMLBookingCommitReq.append("<ReceivedBy i:nil='true'></ReceivedBy>");
		XMLBookingCommitReq
				.append("<ReceivedReference i:nil='true'></ReceivedReference>");
		XMLBookingCommitReq
				.append("<ReferralCode i:nil='true'></ReferralCode>");
		XMLBookingCommitReq
				.append("<LatestReceivedBy i:nil='true'></LatestReceivedBy>");
		XMLBookingCommitReq
				.append("<LatestReceivedReference i:nil='true'></LatestReceivedReference>");
		XMLBookingCommitReq.append("</ReceivedBy>");
		XMLBookingCommitReq
				.append("<RecordLocators i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("</RecordLocators>");
		// Passengers are sent as nil here; only the booking contact is built from the request.
		XMLBookingCommitReq.append("<Passengers i:nil='true'>");
		XMLBookingCommitReq.append("</Passengers>");
		XMLBookingCommitReq
				.append("<BookingComments i:nil='true'></BookingComments>");
		XMLBookingCommitReq.append("<BookingContacts>");
		XMLBookingCommitReq.append("<BookingContact>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq.append("<TypeCode>P</TypeCode>");
		XMLBookingCommitReq.append("<Names>");
		XMLBookingCommitReq.append("<BookingName>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		// Every contact field below reads passenger 0, so the passenger list must be non-empty or
		// get(0) throws IndexOutOfBoundsException before anything is returned.
		XMLBookingCommitReq
				.append("<FirstName>"
						+ escapeXml(requestBean.getPassengerList().get(0).getFirstName())
						+ "</FirstName>");
		XMLBookingCommitReq
				.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq
				.append("<LastName>"
						+ escapeXml(requestBean.getPassengerList().get(0).getLastName())
						+ "</LastName>");
		XMLBookingCommitReq.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq.append("<EmailAddress>"
				+ escapeXml(requestBean.getPassengerList().get(0).getEmail())
				+ "</EmailAddress>");
		XMLBookingCommitReq.append("<HomePhone>"
				+ escapeXml(requestBean.getPassengerList().get(0).getContactNumber())
				+ "</HomePhone>");
		XMLBookingCommitReq
				.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq
				.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");
		XMLBookingCommitReq.append("<CompanyName>SATGURU</CompanyName>");
		// The first passenger must carry an address object; a null address throws
		// NullPointerException here.
		XMLBookingCommitReq
				.append("<AddressLine1>"
						+ escapeXml(requestBean.getPassengerList().get(0).getAddress()
								.getAddress1()) + "</AddressLine1>");
		// A null or empty second address line is sent as an explicit nil element, so the element
		// is always present in one form or the other.
		if (requestBean.getPassengerList().get(0).getAddress().getAddress2() != null &&
				!requestBean.getPassengerList().get(0).getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq
			.append("<AddressLine2>"
					+ escapeXml(requestBean.getPassengerList().get(0).getAddress()
							.getAddress2()) + "</AddressLine2>");
		} else {
			XMLBookingCommitReq.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		XMLBookingCommitReq
				.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City>"
				+ escapeXml(requestBean.getPassengerList().get(0).getAddress().getCity())
				+ "</City>");
		XMLBookingCommitReq
				.append("<ProvinceState i:nil='true'></ProvinceState>");
		XMLBookingCommitReq
				.append("<PostalCode>"
						+ escapeXml(requestBean.getPassengerList().get(0).getAddress()
								.getPostal()) + "</PostalCode>");
		// The nationality is sent as the contact's country code, so it has to be in the form the
		// service accepts for CountryCode.
		XMLBookingCommitReq.append("<CountryCode>"
				+ escapeXml(requestBean.getPassengerList().get(0).getNationality())
				+ "</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq.append(
				"<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq.append(
				"<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq.append(
				"<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq.append("<SourceOrganization>"
				+ credentials.get("agent_id") + "</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq.append(
				"<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
		XMLBookingCommitReq
				.append("<RestrictionOverride>false</RestrictionOverride>");
		XMLBookingCommitReq
				.append("<ChangeHoldDateTime>false</ChangeHoldDateTime>");
		XMLBookingCommitReq
				.append("<WaiveNameChangeFee>false</WaiveNameChangeFee>");
		XMLBookingCommitReq
				.append("<WaivePenaltyFee>false</WaivePenaltyFee>");
		XMLBookingCommitReq
				.append("<WaiveSpoilageFee>false</WaiveSpoilageFee>");
		XMLBookingCommitReq.append(
				"<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");
		// The result is a single string with no XML declaration, ready to post as the SOAP body.
		return XMLBookingCommitReq.toString();
	}

		
	public FlightBookingResponseBean bookTicket(Map<String, String> credentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String strLogPrefix = "[SpiceWSUtil][bookTicket][Spice]";
		FlightBookingResponseBean flightBookingResponseBean = new FlightBookingResponseBean();
		SOAPCommunicator wsCommunicator = new SOAPCommunicator();
		String signature = requestBean.getSignature();
		
		// the session signature grants access, so only its presence is logged
		CallLog.info(FILE_NO, strLogPrefix + "Signature:" + (signature != null && !signature.isEmpty() ? "****" : signature));
		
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
					CallLog.info(FILE_NO, strLogPrefix + "totalSSRValueS::"+totalSSRValueS.toString());
					// The request builder writes the total selected SSR value into this builder,
					// and it must hold a parseable number. An empty builder throws
					// NumberFormatException.
					totalSelectedSSRValue = Double.parseDouble(newFormat.format(Double.parseDouble(totalSSRValueS.toString())));
					CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------>");
					CallLog.info(FILE_NO, strLogPrefix + "<---8_2.MealOrBagSSRSellRequest REQ-------->");
					CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------>");
					CallLog.info(FILE_NO, strLogPrefix + "<---------------------------------------->");
					
					CallLog.logXml(FILE_NO, "8_2_SSRSellRequest",spiceMealOrBagSSRSellRequestXML,"");

					uri = credentials.get("SellRequest_URI");
					String spiceMealOrBagSSRSellResponseXML = "";
					CallLog.info(FILE_NO, strLogPrefix
							+ "bookingEndpointURL = " + endPointURL
							+ "  soapActionUri = " + uri);
					try {
						spiceMealOrBagSSRSellResponseXML = wsCommunicator
								.invokeHTTPWebServiceWithError(endPointURL, uri, spiceMealOrBagSSRSellRequestXML,
										2);
						CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------>");
						CallLog.info(FILE_NO, strLogPrefix + "<---8_2.MealOrBagSSRSellRequest RES-------->");
						CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------>");
						CallLog.info(FILE_NO, strLogPrefix + "<---------------------------------------->");
						
						CallLog.logXml(FILE_NO, "8_2_SSRSellRequestReply",spiceMealOrBagSSRSellResponseXML,"");
						
					// When Meal/Bag/Extra serive related error comes the exception occurs //
					} catch (Exception e) {
						CallLog.error(FILE_NO, strLogPrefix
								+ "Exception in SSRSellRequestReply: = " + e);
						CallLog.printStackTrace(FILE_NO, e);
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
						CallLog.info(FILE_NO, strLogPrefix
								+ "After SSR Sell totalFarePricing="
								+ totalFarePricing + "     Actual Total Fare:"
										+ actualTotalFare + "    requestBean.getOnwardFlightOption().getTotalFare():"+ requestBean.getOnwardFlightOption().getTotalFare());
					}else{
						CallLog.info(FILE_NO, strLogPrefix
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
					CallLog.info(FILE_NO, strLogPrefix+ "actAvlAmt=" + actAvlAmt);
					// The airline's extra charge is the sell-response total minus the
					// base-plus-tax fare the request carries. Example: TotalCost 5450.00 minus
					// actualTotalFare 5000.00 gives totalSSRAmount 450.00, in the airline's
					// currency before currencyRate is applied.
					totalSSRAmount = totalFarePricing - actualTotalFare;
					CallLog.info(FILE_NO, strLogPrefix
							+ "totalSSRAmount=" + totalSSRAmount );
					CallLog.info(FILE_NO, strLogPrefix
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
						CallLog.info(FILE_NO, strLogPrefix +"priceDiffBooking==="+priceDiffBooking );
						// A rounded difference below one unit is tolerated, so okForBooking goes
						// back to true. Example: 450.40 against a selected 450.00 gives 0.40 and
						// booking goes on, while 451.00 against 450.00 gives 1.00 and booking
						// stops.
						if(priceDiffBooking < 1.0){
							okForBooking = true;
						}
					}
				}
				CallLog.info(FILE_NO, strLogPrefix +" MealOrBag SSR Sell Amount= "+totalSSRAmount
						+"       okForBooking:"+okForBooking);
				// Passenger update runs only when the meal and bag sale succeeded or was not
				// needed, and its price was within tolerance.
				if(isMealOrBagSell == true && okForBooking == true){

					String spiceUpdatePassengersRequestXML = getUpdatePassengersRequestNew(credentials,signature, requestBean);
					CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
					CallLog.info(FILE_NO, strLogPrefix + "<----------10_UpdatePassengers REQ---------->");
					CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
					CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceUpdatePassengersRequestXML);
					CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
					
					CallLog.logXml(FILE_NO, "10_UpdatePassengers", spiceUpdatePassengersRequestXML,"");
					uri = credentials.get("UpdatePassenger_URI");
					

					String spiceUpdatePassengersRespXml = "";
					if (spiceUpdatePassengersRequestXML != null
							&& !spiceUpdatePassengersRequestXML.isEmpty()) {
						CallLog.info(FILE_NO, strLogPrefix
								+ "bookingEndpointURL = " + endPointURL
								+ "  uri = " + uri);
						try {
							spiceUpdatePassengersRespXml = wsCommunicator
									.invokeHTTPWebServiceWithError(endPointURL, uri, spiceUpdatePassengersRequestXML,
											2);
							CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
							CallLog.info(FILE_NO, strLogPrefix + "<----------10_UpdatePassengers RES---------->");
							CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
							CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceUpdatePassengersRespXml);
							CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
							
							CallLog.logXml(FILE_NO, "10_UpdatePassengersReply", spiceUpdatePassengersRespXml,"");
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
							CallLog.info(FILE_NO, strLogPrefix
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
							CallLog.info(FILE_NO, strLogPrefix + "totalFareShown:"+totalFareShown );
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
									CallLog.info(FILE_NO, strLogPrefix + "totalSSRValueS::"+totalSSRValueS.toString());
									double totalSelectedSeatValue = Double.parseDouble(newFormat.format(Double.parseDouble(totalSSRValueS.toString())));
									CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------>");
									CallLog.info(FILE_NO, strLogPrefix + "<---10_1.AssignSeatsRequest REQ-------->");
									CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------>");
									CallLog.info(FILE_NO, strLogPrefix + "<---------------------------------------->");
									
									CallLog.logXml(FILE_NO, "10_1_AssignSeatsRequest" ,spiceAssignSeatRequestXML,"");

									uri = credentials
											.get("getAssignSeatsToBooking_action");

									String spiceAssignSeatMapSellRespXml = "";
									if (spiceAssignSeatRequestXML != null
											&& !spiceAssignSeatRequestXML.isEmpty()) {
										CallLog.info(FILE_NO,  strLogPrefix
												+ "bookingEndpointURL = "
												+ endPointURL + "  uri = " + uri);
										try {
											spiceAssignSeatMapSellRespXml = wsCommunicator
													.invokeHTTPWebServiceWithError(endPointURL,
															uri, spiceAssignSeatRequestXML,
															2);
											CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(FILE_NO, strLogPrefix + "<----------10_1.AssignSeat RES---------->");
											CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceAssignSeatMapSellRespXml);
											CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
											CallLog.logXml(FILE_NO, "10_1.AssignSeatReply",spiceAssignSeatMapSellRespXml,"");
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
												CallLog.info(FILE_NO, strLogPrefix + "Some problem in assigning in seat:" +e ); 
												// fullContext has just been set to the seat
												// response, so the fault string is read from that
												// response.
												String faultString = (String) fullContext.getValue("/Envelope/Body/Fault/faultstring");
												CallLog.error(FILE_NO, strLogPrefix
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
											CallLog.info(FILE_NO, strLogPrefix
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
												CallLog.info(FILE_NO, strLogPrefix + "totalFareShown:"+totalFareShown +"        actualTotalFareShown:"+actualTotalFareShown);
												CallLog.info(FILE_NO, strLogPrefix + "totalSelectedSeatValue:"+totalSelectedSeatValue+"      totalSelectedSSRValue:"+totalSelectedSSRValue);
												// Seat pricing is checked against the combined
												// total. The seat response TotalCost already
												// contains the earlier meal and bag charges, so its
												// excess over the fare is compared with the selected
												// SSR value plus the selected seat value.
												totalSSRAmount = totalFarePricingSeat - actualTotalFareShown;
												CallLog.info(FILE_NO, strLogPrefix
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
													CallLog.info(FILE_NO, strLogPrefix +"priceDiffBooking==="+priceDiffBooking );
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
								CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(FILE_NO, strLogPrefix + "<----------11_AddPayment REQ---------->");
								CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceAddPaymentRequestXML);
								CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
								
								CallLog.logXml(FILE_NO, "11_AddPayment",spiceAddPaymentRequestXML,"");
								uri = credentials.get("Addpayment_URI");

								String spiceAddPaymentRespXml = "";
								if (spiceAddPaymentRequestXML != null
										&& !spiceAddPaymentRequestXML.isEmpty()) {
									CallLog.info(FILE_NO,strLogPrefix
											+ "bookingEndpointURL = "
											+ endPointURL + "  uri = " + uri);
									try {
										spiceAddPaymentRespXml = wsCommunicator
												.invokeHTTPWebServiceWithError(endPointURL, uri,
														spiceAddPaymentRequestXML,
														2);
										CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(FILE_NO, strLogPrefix + "<----------11_AddPayment RES---------->");
										CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceAddPaymentRespXml);
										CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
										CallLog.logXml(FILE_NO, "11_AddPaymentReply",spiceAddPaymentRespXml,"");
									} catch (Exception e) {
										CallLog.error(10, strLogPrefix
												+ "Exception in spiceAddPaymentRespXml: = " + e);
										CallLog.printStackTrace(10, e);

										flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("UNS_ADDPAYMENT", "Unable to add payment to Service.",
												"addPayment", "SpiceJet"));
									}

									// BookingCommit is built here but sent only when AddPayment
									// returned a reply.
									String spiceBookingCommitRequestXML = getBookingCommitRequestNew(
											credentials, signature,
											requestBean, totalFarePricing); 
									CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
									CallLog.info(FILE_NO, strLogPrefix + "<----------12_BookingCommit REQ---------->");
									CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
									CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceBookingCommitRequestXML);
									CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
											
											CallLog.logXml(FILE_NO, "12_BookingCommit",spiceBookingCommitRequestXML,"");
											
										uri = credentials.get("BookingCommit_URI");
										String spiceBookingCommitRespXml = "";
									if (spiceBookingCommitRequestXML != null
											&& !spiceBookingCommitRequestXML.isEmpty() && spiceAddPaymentRespXml != null && !spiceAddPaymentRespXml.isEmpty()) {
										CallLog.info(2, strLogPrefix
												+ "bookingEndpointURL = "
												+ endPointURL + "  uri = " + uri);
										try {
											spiceBookingCommitRespXml = wsCommunicator
													.invokeHTTPWebServiceWithError(endPointURL, uri,
															spiceBookingCommitRequestXML,
															2);
											CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(FILE_NO, strLogPrefix + "<----------12_BookingCommit RES---------->");
											CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceBookingCommitRespXml);
											CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
												CallLog.logXml(FILE_NO, "12_BookingCommitReply",spiceBookingCommitRespXml,"");	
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
										CallLog.info(FILE_NO,strLogPrefix
												+ "After BookingCommit totalFarePricing="+ totalFarePricing + "  actualTotalfare:"+ actualTotalFareShown);

											String recordLocator 
													= (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");
										CallLog.info(FILE_NO, strLogPrefix + "recordLocator:" + recordLocator);
										String spiceRecordLocatorRequestXML = getRecordLocatorRequest(
												credentials, signature,
												requestBean, recordLocator);
										CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(FILE_NO, strLogPrefix + "<----------13_RecordLocator REQ---------->");
										CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
										CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceRecordLocatorRequestXML);
										CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
												
												CallLog.logXml(FILE_NO, "13_RecordLocator",spiceRecordLocatorRequestXML,"");
												
										uri = credentials.get("GetRecord_Locator");
										String spiceRecordLocatorRespXml = "";
										// The record-locator request is built and checked but
										// never sent. Its non-empty check is only a gate in front
										// of GetBooking.
										if (spiceRecordLocatorRequestXML != null
												&& !spiceRecordLocatorRequestXML.isEmpty()) {
											CallLog.info(FILE_NO, strLogPrefix
													+ "bookingEndpointURL = "
													+ endPointURL + "  uri = " + uri);

											String spiceGetBookingRequestXML = getBookingRequest(
													credentials, signature,
													requestBean, recordLocator);
											CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(FILE_NO, strLogPrefix + "<----------14_GetBooking REQ---------->");
											CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
											CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceGetBookingRequestXML);
											CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
													
													CallLog.logXml(FILE_NO,"14_GetBooking",spiceGetBookingRequestXML,"");
											uri = credentials.get("GetBooking_URI");
											String spiceGetBookingRespXml = "";
											if (spiceGetBookingRequestXML != null
													&& !spiceGetBookingRequestXML.isEmpty()) {
												CallLog.info(FILE_NO, strLogPrefix
														+ "bookingEndpointURL = "
														+ endPointURL + "  uri = " + uri);
												try {
													spiceGetBookingRespXml = wsCommunicator
															.invokeHTTPWebServiceWithError(endPointURL, uri,
																	spiceGetBookingRequestXML,
																	2);
													CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
													CallLog.info(FILE_NO, strLogPrefix + "<----------14_GetBooking RES---------->");
													CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
													CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceGetBookingRespXml);
													CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
														CallLog.logXml(FILE_NO, "14_GetBookingReply",spiceGetBookingRespXml,"");
												} catch (Exception e) {
													CallLog.error(FILE_NO, strLogPrefix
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
			CallLog.error(FILE_NO, strLogPrefix
					+ "Exception in bookTicket: = " + e);
			CallLog.printStackTrace(FILE_NO, e);
			// no response has been parsed yet when the failure happens before the first call
			String faultString = fullContext != null ? (String) fullContext.getValue("/Envelope/Body/Fault/faultstring") : null;
			CallLog.error(FILE_NO, strLogPrefix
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
		CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
		CallLog.info(FILE_NO, strLogPrefix + "<----------15_Logout REQ---------->");
		CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
		CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceLogoutReqXML);
		CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
					
					CallLog.logXml(FILE_NO, "15_Logout",spiceLogoutReqXML,"");
					endPointURL = credentials.get("session_url");
					uri = credentials.get("SpiceSoapLogout_URI");
					String spiceLogoutResponseXml = "";
					wsCommunicator = new SOAPCommunicator();
					if (spiceLogoutReqXML != null
					&& !spiceLogoutReqXML.isEmpty()) {
						CallLog.info(FILE_NO, strLogPrefix
								+ "sessionEndpointURL = "
								+ endPointURL + "  uri = " + uri); 
							try {
								spiceLogoutResponseXml = wsCommunicator
										.invokeHTTPWebServiceWithError(endPointURL, uri, spiceLogoutReqXML,
												2);
								CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(FILE_NO, strLogPrefix + "<----------15_Logout RES---------->");
								CallLog.info(FILE_NO, strLogPrefix + "<------------------------------------------------------------>");
								CallLog.info(FILE_NO, strLogPrefix + "\n" + spiceLogoutResponseXml);
								CallLog.info(FILE_NO, strLogPrefix + "------------------------------------------------------------");
								CallLog.logXml(FILE_NO, "15_LogoutReply",spiceLogoutResponseXml,"");
							} catch (Exception e) {
								CallLog.error(FILE_NO, strLogPrefix
										+ "Exception in spiceLogoutResponseXml: = " + e);
								CallLog.printStackTrace(FILE_NO, e);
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
			CallLog.info(FILE_NO,logStr+"Signature:"+signature);
			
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
					CallLog.info(FILE_NO,logStr+"totalSSRValueS::"+totalSSRValueS.toString());
					totalSelectedSSRValue =  Double.parseDouble(totalSSRValueS.toString());
					
					CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<---8_2.MealOrBagSSRSellRequest REQ-------->");
					CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<---------------------------------------->");
					CallLog.logXml(FILE_NO,  "8_2_SSRSellRequest", ssrSellRequestXml, "");
					String ssrSellResponseXml = "";	
					try {
						ssrSellResponseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, ssrSellRequestXml);
						
						CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
						CallLog.info(FILE_NO,logStr+"<---8_2.MealOrBagSSRSellRequest RES-------->");
						CallLog.info(FILE_NO,logStr+"<------------------------------------------>");
						CallLog.info(FILE_NO,logStr+"<---------------------------------------->");
						CallLog.logXml(FILE_NO,  "8_2_SSRSellRequestReply", ssrSellResponseXml, "");
						
					} catch (Exception e) {
						CallLog.error(FILE_NO,logStr+"Exception in : = "+ e);
						CallLog.printStackTrace(FILE_NO,e);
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
						CallLog.info(FILE_NO,logStr+"After SSR Sell totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption().getTotalFare():"+requestBean.getOnwardFlightOption().getTotalFare());
					} else{
						CallLog.info(FILE_NO,logStr+" SSR Sell Response Not Found Or SSR not added properly");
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
				
				CallLog.info(FILE_NO,logStr+" MealOrBag SSR Sell Amount= "+totalSSRAmount+"       okForBooking:"+okForBooking);
				// When this is false the method falls through to logout. No booking data is set on
				// the response, so ticketingDone ends false.
				if(isSSRSell && okForBooking){
					// step 2.3.call Update Passenger
					String indigoUpdatePassengersRequestXML = getUpdatePassengersRequest(credentials, signature, requestBean);
					
					CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<----------10_UpdatePassengers REQ---------->");
					CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"\n"+indigoUpdatePassengersRequestXML);
					CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
					
					CallLog.logXml(FILE_NO,  "10_UpdatePassengers", indigoUpdatePassengersRequestXML, "");
					// All booking steps use the same Booking_URL endpoint; only the SOAP action
					// changes per step.
					soapActionUri = credentials.get("UpdatePassenger_URI");
					String indigoUpdatePassengersRespXml = "";	
					if(indigoUpdatePassengersRequestXML !=null && !indigoUpdatePassengersRequestXML.isEmpty()){	
						CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
						try {
							indigoUpdatePassengersRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, indigoUpdatePassengersRequestXML);
							
							CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+"<----------10_UpdatePassengers RES---------->");
							CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
							CallLog.info(FILE_NO,logStr+"\n"+indigoUpdatePassengersRespXml);
							CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
							
							CallLog.logXml(FILE_NO,  "10_UpdatePassengersReply", indigoUpdatePassengersRespXml, "");
							
						} catch (Exception e) {
							CallLog.error(FILE_NO,logStr+"Exception in UpdatePassengers: = "+ e);
							CallLog.printStackTrace(FILE_NO,e);
						}
						double totalFarePricing = 0;
						if(indigoUpdatePassengersRespXml !=null && !indigoUpdatePassengersRespXml.isEmpty()){
							Document indigoUpdatePassengerResponseDocument = ParamMappingUtil.parseXML(indigoUpdatePassengersRespXml);
							JXPathContext updatePassengerRespXPRoot = JXPathContext.newContext(indigoUpdatePassengerResponseDocument);
							String totalFarePricingStr = (String) updatePassengerRespXPRoot.getValue("/Envelope/Body/UpdatePassengerResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
							totalFarePricing = Double.parseDouble(totalFarePricingStr);
							CallLog.info(FILE_NO,logStr+"After Update Passenger totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption().getTotalFare():"+requestBean.getOnwardFlightOption().getTotalFare());
							double totalFareShown = 0;
							totalFareShown = requestBean.getOnwardFlightOption().getTotalFare();
							if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
								totalFareShown = totalFareShown + requestBean.getReturnFlightOption().getTotalFare();
							}
							CallLog.info(FILE_NO,logStr+"totalFareShown:"+totalFareShown);
							// Payment goes ahead only when the airline total equals the shown
							// fares plus the SSR amount. For example, 10000 shown plus 500 SSR
							// needs a TotalCost of 10500. totalSSRAmount is 0 when no SSR was
							// sold.
							if(totalFarePricing == (totalFareShown+totalSSRAmount)){
								// step 2.4.call AddPayment
								String indigoAddPaymentRequestXML = getAddPaymentRequest(credentials, signature, requestBean, totalFarePricing);
								
								CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
								CallLog.info(FILE_NO,logStr+"<----------11_AddPayment REQ---------->");
								CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
								CallLog.info(FILE_NO,logStr+"\n"+indigoAddPaymentRequestXML);
								CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
								
								CallLog.logXml(FILE_NO,  "11_AddPayment", indigoAddPaymentRequestXML, "");
								soapActionUri = credentials.get("Addpayment_URI");
								String indigoAddPaymentRespXml = "";	
								if(indigoAddPaymentRequestXML !=null && !indigoAddPaymentRequestXML.isEmpty()){	
									CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
									try {
										indigoAddPaymentRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, indigoAddPaymentRequestXML);
										CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+"<----------11_AddPayment RES---------->");
										CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+"\n"+indigoAddPaymentRespXml);
										CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
										CallLog.logXml(FILE_NO,  "11_AddPaymentReply", indigoAddPaymentRespXml, "");
									} catch (Exception e) {
										CallLog.error(10,logStr+"Exception in indigoAddPaymentRespXml: = "+ e);
										CallLog.printStackTrace(10,e);
									}
									// step 2.5.call Booking Commit
									String indigoBookingCommitRequestXML = getBookingCommitRequest(credentials, signature, requestBean, totalFarePricing);
									
									CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+"<----------12_BookingCommit REQ---------->");
									CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
									CallLog.info(FILE_NO,logStr+"\n"+indigoBookingCommitRequestXML);
									CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
									
									CallLog.logXml(FILE_NO,  "12_BookingCommit", indigoBookingCommitRequestXML, "");
									soapActionUri = credentials.get("BookingCommit_URI");
									String indigoBookingCommitRespXml = "";	
									if(indigoBookingCommitRequestXML !=null && !indigoBookingCommitRequestXML.isEmpty()){	
										CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
										try {
											indigoBookingCommitRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, indigoBookingCommitRequestXML);
											CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+"<----------12_BookingCommit RES---------->");
											CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+"\n"+indigoBookingCommitRespXml);
											CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
											
											CallLog.logXml(FILE_NO,  "12_BookingCommitReply", indigoBookingCommitRespXml, "");
											
										} catch (Exception e) {
											CallLog.error(FILE_NO,logStr+"Exception in indigoBookingCommitRespXml: = "+ e);
											CallLog.printStackTrace(FILE_NO,e);
										}
										// The commit response is parsed even when the call above
										// failed and left it empty. Any parse or number error from
										// here goes to the outer catch.
										Document indigoBookingCommitResponseDocument = ParamMappingUtil.parseXML(indigoBookingCommitRespXml);
										JXPathContext bookingCommitRespXPRoot = JXPathContext.newContext(indigoBookingCommitResponseDocument);
										totalFarePricingStr = (String) bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost");
										totalFarePricing = Double.parseDouble(totalFarePricingStr);
										CallLog.info(FILE_NO,logStr+"After BookingCommit totalFarePricing="+totalFarePricing+"  requestBean.getOnwardFlightOption().getTotalFare():"+requestBean.getOnwardFlightOption().getTotalFare());
										// The record locator from the commit reply keys both the
										// record-locator and get-booking requests that follow.
										String recordLocator = (String) bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");
										
										CallLog.info(FILE_NO,logStr+"recordLocator:"+recordLocator);
										
										// step 2.6.call create Record Locator
										String spiceRecordLocatorRequestXML = getRecordLocatorRequest(credentials, signature, requestBean, recordLocator);
										
										CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+"<----------13_RecordLocator REQ---------->");
										CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
										CallLog.info(FILE_NO,logStr+"\n"+spiceRecordLocatorRequestXML);
										CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
										
										CallLog.logXml(FILE_NO,  "13_RecordLocator", spiceRecordLocatorRequestXML, "");
										soapActionUri = credentials.get("GetRecord_Locator");
										String spiceRecordLocatorRespXml = "";	
										if(spiceRecordLocatorRequestXML !=null && !spiceRecordLocatorRequestXML.isEmpty()){	
											CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
											try {
												spiceRecordLocatorRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, spiceRecordLocatorRequestXML);
												
												CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
												CallLog.info(FILE_NO,logStr+"<----------13_RecordLocator RES---------->");
												CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
												CallLog.info(FILE_NO,logStr+"\n"+spiceRecordLocatorRespXml);
												CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
												CallLog.logXml(FILE_NO,  "13_RecordLocatorReply", spiceRecordLocatorRespXml, "");
												
											} catch (Exception e) {
												CallLog.error(FILE_NO,logStr+"Exception in spiceRecordLocatorRespXml: = "+ e);
												CallLog.printStackTrace(FILE_NO,e);
											}
											// step 2.7.call create GetBooking 
											String spiceGetBookingRequestXML = getBookingRequest(credentials, signature, requestBean, recordLocator);
											CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+"<----------14_GetBooking REQ---------->");
											CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
											CallLog.info(FILE_NO,logStr+"\n"+spiceGetBookingRequestXML);
											CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
											
											CallLog.logXml(FILE_NO,  "14_GetBooking", spiceGetBookingRequestXML, "");
											soapActionUri = credentials.get("GetBooking_URI");
											String spiceGetBookingRespXml = "";	
											if(spiceGetBookingRequestXML !=null && !spiceGetBookingRequestXML.isEmpty()){	
												CallLog.info(FILE_NO,logStr+"bookingEndpointURL = "+endpointUrl+"  uri = "+soapActionUri);
												try {
													spiceGetBookingRespXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, spiceGetBookingRequestXML);
													CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
													CallLog.info(FILE_NO,logStr+"<----------14_GetBooking RES---------->");
													CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
													CallLog.info(FILE_NO,logStr+"\n"+spiceGetBookingRespXml);
													CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
													CallLog.logXml(FILE_NO,  "14_GetBookingReply", spiceGetBookingRespXml, "");
												} catch (Exception e) {
													CallLog.error(FILE_NO,logStr+"Exception in spiceGetBookingRespXml: = "+ e);
													CallLog.printStackTrace(FILE_NO,e);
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
			CallLog.error(FILE_NO, " Spice WS Util==>Exception in bookTicket: = "+ e);
			CallLog.printStackTrace(FILE_NO, e);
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
			CallLog.info(FILE_NO,"<------------------------------------------------------------>");
			CallLog.info(FILE_NO,"===><----------15_Logout REQ---------->");
			CallLog.info(FILE_NO,"===><------------------------------------------------------------>");
			CallLog.info(FILE_NO,"===>\n"+spiceLogoutReqXML);
			CallLog.info(FILE_NO,"==>------------------------------------------------------------");
			CallLog.logXml(FILE_NO,  "15_Logout", spiceLogoutReqXML, "");
        	// Logout goes to the session endpoint, not the Booking_URL used by the booking steps.
        	String sessionEndpointURL = credentials.get("session_url");
        	String soapActionUri = credentials.get("SpiceSoapLogout_URI");
        	
        	String spiceLogoutResponseXml = "";	
    		// The booking steps used a local SOAPCommunicator; logout replaces the instance field
    		// and sends through that.
    		this.soapCommunicator = new SOAPCommunicator();
    		String logStr="SpiceWSUtil";
    		if(spiceLogoutReqXML !=null && !spiceLogoutReqXML.isEmpty()){	
	    		CallLog.info(FILE_NO,logStr+"sessionEndpointURL = "+sessionEndpointURL+"  uri = "+soapActionUri);
	    		try {
	    			spiceLogoutResponseXml = this.soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, spiceLogoutReqXML);
	    			CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"<----------15_Logout RES---------->");
					CallLog.info(FILE_NO,logStr+"<------------------------------------------------------------>");
					CallLog.info(FILE_NO,logStr+"\n"+spiceLogoutResponseXml);
					CallLog.info(FILE_NO,logStr+"------------------------------------------------------------");
					CallLog.logXml(FILE_NO,  "15_LogoutReply", spiceLogoutResponseXml, "");
	    		}
	    		catch(Exception e) {
	    			CallLog.error(FILE_NO,logStr+"Exception in spiceLogoutResponseXml: = "+ e);
	    			CallLog.printStackTrace(FILE_NO,e);
	    		}
    		}	
		}catch(Exception e){
			CallLog.error(FILE_NO,"===>Exception in spiceLogoutResponseXml: = "+ e);
			CallLog.printStackTrace(FILE_NO,e);
		}
		boolean flag = true;
		// A null or empty onward airline PNR marks ticketing as not done, whatever the earlier
		// steps returned.
		if(flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR()==null||flightBookingResponseBean.getOnwardFlightBooking().getAirlinePNR().isEmpty())
			flag = false;
		flightBookingResponseBean.setTicketingDone(flag);
		return flightBookingResponseBean;
	}

	
	
	
	public FlightBookingResponseBean parseGetBookingResponse(FlightBookingRequestBean requestBean,FlightBookingResponseBean responseBean, 
			String indigoGetBookingRespXml,double currencyRate) {
		String log="[Spice]parseGetBookingResponse>>";
		CallLog.info(FILE_NO, log);
		Document indigoGetBookingResponseDocument = ParamMappingUtil.parseXML(indigoGetBookingRespXml);
		JXPathContext getBookingRespXPRoot = JXPathContext.newContext(indigoGetBookingResponseDocument);
		String errorCode="";
		// Throws NullPointerException if BookingStatus is missing. Any status other than
		// "Confirmed", in any letter case, is reported as ERROR, with the raw status as the
		// message.
		if(((String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus")).equalsIgnoreCase("Confirmed")){
			errorCode="OK";
		}else
			errorCode="ERROR";
		String errorMessage=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus");
		String recordLocator=(String)getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
		CallLog.info(FILE_NO, log+"errorCode:"+errorCode+"   errorMessage:"+errorMessage+"      recordLocator:"+recordLocator);
		
		List passengerL = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
		List segmentL=getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
		CallLog.info(FILE_NO, log+"passenger List size:"+passengerL.size()+"      segment size:"+segmentL.size());
		OnwardFlightBooking onwardFlightBooking=null;
		// An existing OnwardFlightBooking on the response is reused and its fields are
		// overwritten, rather than replaced.
		if(responseBean.getOnwardFlightBooking()==null){
			onwardFlightBooking=new OnwardFlightBooking();
		}else{
			onwardFlightBooking=responseBean.getOnwardFlightBooking();
		}
		onwardFlightBooking.setAirlinePNR(recordLocator);
		onwardFlightBooking.setOperatingCarrier("SG");
		//passenger details
		boolean infantFareAvl=false;
		ArrayList<Passenger> passList=new ArrayList<Passenger>();
		for(int p=0;p<passengerL.size();p++){
			Passenger passenger=new Passenger();
			Element passengerE=(Element)passengerL.get(p);
			String firstName=passengerE.getChild("Names").getChild("BookingName").getChildText("FirstName");
			String lastName=passengerE.getChild("Names").getChild("BookingName").getChildText("LastName");
			String title=passengerE.getChild("Names").getChild("BookingName").getChildText("Title");
			String gender=passengerE.getChild("PassengerInfo").getChildText("Gender");
			String nationality=passengerE.getChild("PassengerInfo").getChildText("Nationality");
			String paxType=passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
			String dob=passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
			
			passenger.setFirstName(firstName);
			passenger.setLastName(lastName);
			passenger.setTitle(title);
			passenger.setGender(gender);
			passenger.setNationality(nationality);
			passenger.setType(paxType);
			passenger.setDob(dob);
			passList.add(passenger);
			// getChild("Infant") must exist on every Passenger, even with no infant, or this
			// throws. A Names child under Infant marks an infant, which is listed as an extra INF
			// passenger right after its adult.
			if(passengerE.getChild("Infant").getChildren("Names").size()>0){
				passenger=new Passenger();
				passenger.setFirstName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
				passenger.setLastName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
				passenger.setTitle("");
				passenger.setGender(passengerE.getChild("Infant").getChildText("Gender"));
				passenger.setNationality(passengerE.getChild("Infant").getChildText("Nationality"));
				passenger.setType("INF");
				passenger.setDob(passengerE.getChild("Infant").getChildText("DOB"));
				passList.add(passenger);
				// Once any passenger has an infant, the infant fee block below runs for every
				// segment.
				infantFareAvl=true;
			}
			
		}
		CallLog.info(FILE_NO, log+"       After pass");
		//fare details
		Double baseFareAdtD=0.0;
		Double baseFareChdD=0.0;
		Double baseFareInfD=0.0;
		String currencyCode="";
		List<FlightTaxBreakup> adultFlightTaxBreakup=null,childFlightTaxBreakup=null,infantFlightTaxBreakup=null;
		double tATax=0.0,tCTax=0.0,tITax=0.0;
		FlightFare flightFare=new FlightFare();
		double totalAmount=0.0,totalBaseAmount=0.0,totalTax=0.0;
		List<FlightLegs> legDetails=new ArrayList<FlightLegs>();
		// baseFareAdtD, baseFareChdD, baseFareInfD and the tATax, tCTax and tITax sums are
		// declared outside this loop and never reset, so each segment adds to the totals from
		// earlier segments. flightFare, totalAmount, totalBaseAmount and totalTax are overwritten
		// on every pass, so only the values from the last segment survive, and they hold the
		// running sums.
		for(int s=0;s<segmentL.size();s++){
			Element segmentE=(Element)segmentL.get(s);
			//Amount calculation of adult,child and infant
			List paxFareL = segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
			String fareBasisCode=segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
			String fareClassOfService=segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
			String fareSellKey=segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");
			String orig=segmentE.getChildText("DepartureStation");
			String dest=segmentE.getChildText("ArrivalStation");
			String std = segmentE.getChildText("STD");
			String stA = segmentE.getChildText("STA");
			// Origin, destination and times are overwritten for each segment, so the booking ends
			// up with the last segment's stations and times.
			onwardFlightBooking.setOrigin(orig);
			onwardFlightBooking.setDestination(dest);
			// STD and STA must contain a "T" between date and time. Without it, index 1 throws
			// ArrayIndexOutOfBoundsException.
			onwardFlightBooking.setDepartureDate(std.split("T")[0]);
			onwardFlightBooking.setDepartureTime(std.split("T")[1]);
			onwardFlightBooking.setArrivalDate(stA.split("T")[0]);
			onwardFlightBooking.setArrivaltime(stA.split("T")[1]);
			
			//leg details
			List legL=segmentE.getChild("Legs").getChildren("Leg");
			for(int l=0;l<legL.size();l++){
				FlightLegs flightLegs=new FlightLegs();
				Element legE=(Element)legL.get(l);
				
				flightLegs.setOrigin(legE.getChildText("DepartureStation"));
				flightLegs.setDestination(legE.getChildText("ArrivalStation"));
				flightLegs.setDepDate(legE.getChildText("STD").toString().split("T")[0]);
				flightLegs.setDepTime(legE.getChildText("STD").toString().split("T")[1]);
				flightLegs.setArrDate(legE.getChildText("STA").toString().split("T")[0]);
				flightLegs.setArrTime(legE.getChildText("STA").toString().split("T")[1]);
				flightLegs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber"));
				flightLegs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
				
				legDetails.add(flightLegs);
			}
			
			flightFare=new FlightFare();
			FlightTaxBreakup flightTaxBreakup=new FlightTaxBreakup();
			adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			
			for(int p=0;p<paxFareL.size();p++){
				Element paxFareE=(Element)paxFareL.get(p);
				List bookingServiceChargeL=paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
				for(int b=0;b<bookingServiceChargeL.size();b++){
					Element bookingServiceChargeEle = (Element)bookingServiceChargeL.get(b);
					flightTaxBreakup=new FlightTaxBreakup();
					if(bookingServiceChargeEle!=null){
						if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
							// A BookingServiceCharge with an empty ChargeCode counts as base fare;
							// any other code is a tax. A missing ChargeCode element gives null and
							// throws here.
							if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
								String baseFare=bookingServiceChargeEle.getChildText("Amount");
								currencyCode=bookingServiceChargeEle.getChildText("CurrencyCode");
								// Base fares and tax sums stay in supplier currency. currencyRate
								// is applied only when the FlightFare and booking totals are set.
								baseFareAdtD=baseFareAdtD+Double.parseDouble(baseFare);
							}else{
								flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
								// The tax breakup entry is stored already converted, while tATax
								// keeps the raw amount.
								flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"))*currencyRate);
								adultFlightTaxBreakup.add(flightTaxBreakup);
								tATax+=Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
							}
						}
						if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
							if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
								String baseFare=bookingServiceChargeEle.getChildText("Amount");
								currencyCode=bookingServiceChargeEle.getChildText("CurrencyCode");
								baseFareChdD=baseFareChdD+Double.parseDouble(baseFare);
							}else{
								flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
								flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"))*currencyRate);
								childFlightTaxBreakup.add(flightTaxBreakup);
								tCTax+=Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
							}
						}
					}					
				}
			}	
			// Infant charges are read only from the first Passenger's PassengerFees, and only the
			// first PassengerFee under it, whichever passenger carries the infant. An INFT charge
			// adds to the infant base fare; every other charge is subtracted from it after
			// conversion by currencyRate. For example, INFT 1500 plus a 250 charge at rate 1.0
			// gives a base of 1250.
			if(infantFareAvl){
				Element passengerE=(Element)passengerL.get(0);
				List infBookingServiceChargeL=passengerE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
				flightTaxBreakup=new FlightTaxBreakup();
				for(int b=0;b<infBookingServiceChargeL.size();b++){
					flightTaxBreakup=new FlightTaxBreakup();
					Element infBookingServiceChargeE = (Element)infBookingServiceChargeL.get(b);
					if(infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase("INFT")){
						String baseFare=infBookingServiceChargeE.getChildText("Amount");
						currencyCode=infBookingServiceChargeE.getChildText("CurrencyCode");
						baseFareInfD=baseFareInfD+Double.parseDouble(baseFare);
					}else{
						flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
						flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"))*currencyRate);
						infantFlightTaxBreakup.add(flightTaxBreakup);
						// The tax amount here has already been multiplied by currencyRate, but
						// baseFareInfD is in supplier currency and is multiplied by currencyRate
						// again further down.
						baseFareInfD=baseFareInfD-flightTaxBreakup.getTaxAmount();
						tITax+=Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
					}
				}
			}
			// Rounds each tax sum to two decimals by formatting and parsing back, for example
			// 123.456 becomes 123.46. This relies on the default locale using "." as the decimal
			// sign; a "," locale makes parseDouble fail.
			NumberFormat nf = new DecimalFormat("0.00");
		    double adultTax = Double.parseDouble(nf.format(tATax));
		    double childTax = Double.parseDouble(nf.format(tCTax));
			double infantTax = Double.parseDouble(nf.format(tITax));
			// The sums are per passenger and are multiplied by the requested pax counts, not by
			// the number of Passenger elements in the response. A count of zero removes that type
			// from the total.
			double bp = ((baseFareAdtD*requestBean.getNoOfAdults()) + (baseFareChdD*requestBean.getNoOfChilds()) + (baseFareInfD*requestBean.getNoOfInfants()));
			double tt = ((adultTax*requestBean.getNoOfAdults()) + (childTax*requestBean.getNoOfChilds()) + (infantTax*requestBean.getNoOfInfants()));  
			flightFare.setFareType("");
			flightFare.setFareTypeCode("");
			// The currency is taken from the request's flight option, not from the currencyCode
			// read from the charges, which is collected but not used.
			flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
			flightFare.setAdultBaseFare((baseFareAdtD*requestBean.getNoOfAdults())*currencyRate);
			flightFare.setAdultTax((adultTax*requestBean.getNoOfAdults())*currencyRate);
			flightFare.setChildBaseFare((baseFareChdD*requestBean.getNoOfChilds())*currencyRate);
			flightFare.setChildTax((childTax*requestBean.getNoOfChilds())*currencyRate);
			flightFare.setInfantBaseFare((baseFareInfD*requestBean.getNoOfInfants())*currencyRate);
			flightFare.setInfantTax((infantTax*requestBean.getNoOfInfants())*currencyRate);
			flightFare.setCabinClass("ECONOMY");
			flightFare.setFareClass(fareClassOfService);
			flightFare.setRefundableInfo("");
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setTotalBaseFare(bp*currencyRate);
			flightFare.setTotalTax(tt*currencyRate);
			flightFare.setFareSellKey(fareSellKey);
			
			// These are still in supplier currency and are converted once when set on the booking.
			totalAmount=bp+tt;
			totalBaseAmount=bp;
			totalTax=tt;
		}
		CallLog.info(FILE_NO, log+"       After fare");
		onwardFlightBooking.setPassengerList(passList);
		onwardFlightBooking.setFlightFare(flightFare);
		onwardFlightBooking.setTotalAmount(totalAmount*currencyRate);
		onwardFlightBooking.setTotalBaseAmount(totalBaseAmount*currencyRate);
		onwardFlightBooking.setTotalTax(totalTax*currencyRate);
		onwardFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
		onwardFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
		onwardFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());
		onwardFlightBooking.setLegDetails(legDetails);
			
		responseBean.setOnwardFlightBooking(onwardFlightBooking);
		responseBean.setErrorCode(errorCode);
		responseBean.setErrorMessage(errorMessage);
		// transaction details
		PaymentResponse paymentResponse=new PaymentResponse();
		// getPaymentRequest() must be set on the request, or this throws.
		PaymentRequest paymentRequest=requestBean.getPaymentRequest();
		paymentResponse.setTransactionID(paymentRequest.getTransactionId());
		paymentResponse.setOrderId(paymentRequest.getOrderId());
		responseBean.setTransactionResponse(paymentResponse);		
		return responseBean;
	}
	
	

	/**
	 * Builds the AddPaymentToBookingRequest SOAP envelope, paying from the agency account.
	 * credentials must contain "supplierCurrency" and "agent_id"; a missing key is written as the
	 * text "null". The signature and values are appended without XML escaping.
	 */
	public String getAddPaymentRequest(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean,
			double totalFare) {
		StringBuilder XMLAddPaymentReq = new StringBuilder("");
		XMLAddPaymentReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAddPaymentReq.append("<s:Header>");
		XMLAddPaymentReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLAddPaymentReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");XMLAddPaymentReq.append(signature);
		XMLAddPaymentReq.append("</h:Signature>");
		XMLAddPaymentReq.append("</s:Header>");
		XMLAddPaymentReq.append("<s:Body>");
		XMLAddPaymentReq.append("<AddPaymentToBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLAddPaymentReq.append("<addPaymentToBookingReqData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLAddPaymentReq.append("<MessageState>");
		XMLAddPaymentReq.append("New");
		XMLAddPaymentReq.append("</MessageState>");
		XMLAddPaymentReq.append("<WaiveFee>false</WaiveFee>");
		XMLAddPaymentReq.append("<ReferenceType>Default</ReferenceType>");
		XMLAddPaymentReq.append("<PaymentMethodType>AgencyAccount</PaymentMethodType>");
		XMLAddPaymentReq.append("<PaymentMethodCode>AG</PaymentMethodCode>");
		XMLAddPaymentReq.append("<QuotedCurrencyCode>").append(credentials.get("supplierCurrency")).append("</QuotedCurrencyCode>");
		// totalFare goes in through Double's toString, so large or small amounts can come out in
		// exponent form, such as 1.0E7.
		XMLAddPaymentReq.append("<QuotedAmount>").append(totalFare).append("</QuotedAmount>");
		XMLAddPaymentReq.append("<Status>New</Status>");
		XMLAddPaymentReq.append("<AccountNumberID>").append("0").append("</AccountNumberID>");
		XMLAddPaymentReq.append("<AccountNumber>").append(credentials.get("agent_id")).append("</AccountNumber>");
		// 0001-01-01T00:00:00 stands for an empty date value for a field that is not used with
		// agency-account payment.
		XMLAddPaymentReq.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
		XMLAddPaymentReq.append("<ParentPaymentID>0</ParentPaymentID>");
		XMLAddPaymentReq.append("<Installments>0</Installments>");
		XMLAddPaymentReq.append("<PaymentText i:nil='true'></PaymentText>");
		XMLAddPaymentReq.append("<Deposit>false</Deposit>");
		XMLAddPaymentReq.append("<PaymentFields i:nil='true'></PaymentFields>");
		XMLAddPaymentReq.append("<PaymentAddresses i:nil='true'></PaymentAddresses>");
		XMLAddPaymentReq.append("<AgencyAccount i:nil='true'></AgencyAccount>");
		XMLAddPaymentReq.append("<CreditShell i:nil='true'></CreditShell>");
		XMLAddPaymentReq.append("<CreditFile i:nil='true'></CreditFile>");
		XMLAddPaymentReq.append("<PaymentVoucher i:nil='true'></PaymentVoucher>");
		XMLAddPaymentReq.append("<ThreeDSecureRequest i:nil='true'></ThreeDSecureRequest>");
		XMLAddPaymentReq.append("<MCCRequest i:nil='true'></MCCRequest>");
		XMLAddPaymentReq.append("<AuthorizationCode i:nil='true'></AuthorizationCode>");
		XMLAddPaymentReq.append("</addPaymentToBookingReqData>");
		XMLAddPaymentReq.append("</AddPaymentToBookingRequest>");
		XMLAddPaymentReq.append("</s:Body>");
		XMLAddPaymentReq.append("</s:Envelope>");
		return XMLAddPaymentReq.toString();
	}
	


	/**
	 * Builds the UpdatePassengersRequest XML for one booking. Adults are written first and
	 * children after them, and PassengerNumber runs from zero across both groups. For example, 2
	 * adults and 1 child get the numbers 0, 1 and 2. Infants never get their own Passenger
	 * element; each one is nested inside an adult. RequestHeader is not read here.
	 */
	public String getUpdatePassengersRequest(Map<String, String> RequestHeader, String Signature, FlightBookingRequestBean fBookingRequestBean){

		StringBuilder XMLUpdatePaxReq = new StringBuilder("");
		String logInfo= "[IndigoUtil]getSellRequestData>>";
		CallLog.info(FILE_NO, logInfo);
		List<Passenger>  adPassList= new ArrayList<Passenger>();
		List<Passenger>  chPassList= new ArrayList<Passenger>();
		List<Passenger>  infPassList= new ArrayList<Passenger>();

		// A null passenger list throws a NullPointerException here, before any XML is built.
		CallLog.info(FILE_NO,"requestBean.getPassengerList().size(): "+fBookingRequestBean.getPassengerList().size());

		// split the passengers by type
		for(int paxSize=0;paxSize<fBookingRequestBean.getPassengerList().size();paxSize++){
			
			CallLog.info(FILE_NO,"PassengerType="+fBookingRequestBean.getPassengerList().get(paxSize).getType());
			// Type matching ignores case, so "adt" and "ADT" both count as adults. A passenger
			// whose type is not ADT, CHD or INF is left out of every list and never reaches the
			// request. A null type throws a NullPointerException.
			if(fBookingRequestBean.getPassengerList().get(paxSize).getType().equalsIgnoreCase("ADT")){
				adPassList.add(fBookingRequestBean.getPassengerList().get(paxSize));
			}
			if(fBookingRequestBean.getPassengerList().get(paxSize).getType().equalsIgnoreCase("CHD")){
				chPassList.add(fBookingRequestBean.getPassengerList().get(paxSize));
			}
			if(fBookingRequestBean.getPassengerList().get(paxSize).getType().equalsIgnoreCase("INF")){
				infPassList.add(fBookingRequestBean.getPassengerList().get(paxSize));
			}
			}

		
		CallLog.info(FILE_NO, "noOfAdult:"+fBookingRequestBean.getNoOfAdults()+"   noOfchild:"+fBookingRequestBean.getNoOfChilds()+"    noOfInf:"+fBookingRequestBean.getNoOfInfants());
		CallLog.info(FILE_NO, "adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());
		

		XMLUpdatePaxReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLUpdatePaxReq.append("<s:Header>");
		XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLUpdatePaxReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// The signature is appended without escaping, so it must already be XML-safe text.
		XMLUpdatePaxReq.append(Signature);
		XMLUpdatePaxReq.append("</h:Signature>");
		XMLUpdatePaxReq.append("</s:Header>");
		XMLUpdatePaxReq.append("<s:Body>");
		XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLUpdatePaxReq.append("<a:Passengers> ");

		// Starts at -1 because each loop increments before writing, which makes the first
		// passenger number 0.
		int passengerNo=-1;
		// Counts how many infants have been nested so far. Only the adult loop changes it, so
		// children never carry an infant.
		int infIndi=0;
		for(int adPaxInd=0;adPaxInd<adPassList.size();adPaxInd++){
			passengerNo++;
			XMLUpdatePaxReq.append("<a:Passenger>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");
			XMLUpdatePaxReq.append("<a:PassengerProgram>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");
        	XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");
        	XMLUpdatePaxReq.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");
			XMLUpdatePaxReq.append("</a:PassengerProgram>");
			XMLUpdatePaxReq.append("</a:PassengerPrograms>");
			XMLUpdatePaxReq.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");
			XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
			XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
			XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLUpdatePaxReq.append("<a:Names>");
			XMLUpdatePaxReq.append("<a:BookingName>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:FirstName>");
			XMLUpdatePaxReq.append(escapeXml(adPassList.get(adPaxInd).getFirstName())).append("</a:FirstName>");
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(adPassList.get(adPaxInd).getLastName())).append("</a:LastName>");
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
			// Adult titles are upper-cased before escaping, while child and infant titles are sent
			// as given. A null adult title throws a NullPointerException here.
			XMLUpdatePaxReq.append("<a:Title>").append(escapeXml(adPassList.get(adPaxInd).getTitle().toUpperCase())).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");
			XMLUpdatePaxReq.append("</a:Names>");
			// infants are attached to the first adults, one each
			boolean infantIndicator=false;
	        
	        // Compares against the declared infant count, not the size of infPassList. The first N
	        // adults each carry one infant, where N is getNoOfInfants(). For example, with 1
	        // infant and 2 adults, adult 0 gets the infant and adult 1 gets none.
	        if(fBookingRequestBean.getNoOfInfants()>infIndi)
	        	infantIndicator=true;

			if(infantIndicator){
				XMLUpdatePaxReq.append("<a:Infant>"); 
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>"); 
				XMLUpdatePaxReq.append("New");		
				XMLUpdatePaxReq.append("</State>");
				// The infant is read at the current adult's index. infPassList must therefore hold
				// an entry at every index of an adult that carries an infant, or get() throws
				// IndexOutOfBoundsException. Concatenation happens before escaping, so a null DOB
				// is sent as "nullT00:00:00".
				XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(infPassList.get(adPaxInd).getDob()+"T00:00:00")).append("</a:DOB>");
				XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(infPassList.get(adPaxInd).getGender())).append("</a:Gender>");
				XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(infPassList.get(adPaxInd).getNationality())).append("</a:Nationality>");
				XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");
				XMLUpdatePaxReq.append("<a:Names>"); 
				XMLUpdatePaxReq.append("<a:BookingName>"); 
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
				XMLUpdatePaxReq.append("New");
				XMLUpdatePaxReq.append("</State>"); 
				XMLUpdatePaxReq.append("<a:FirstName>");
				XMLUpdatePaxReq.append(escapeXml(infPassList.get(adPaxInd).getFirstName())).append("</a:FirstName>");
				XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
				XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(infPassList.get(adPaxInd).getLastName())).append("</a:LastName>");
				XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
				XMLUpdatePaxReq.append("<a:Title>").append(escapeXml(infPassList.get(adPaxInd).getTitle())).append("</a:Title>");
				XMLUpdatePaxReq.append("</a:BookingName>"); 
				XMLUpdatePaxReq.append("</a:Names>");
				XMLUpdatePaxReq.append("</a:Infant>"); 
				// Incremented only after a full Infant element is written, so the count stays
				// equal to the number of infants already emitted.
				infIndi++;
			}
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(adPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>"); 
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("<a:State>New</a:State>");
			// The time suffix is appended outside escapeXml. A null DOB makes escapeXml return
			// null, which StringBuilder writes as "null", so the element reads "nullT00:00:00".
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(adPassList.get(adPaxInd).getDob())).append("T00:00:00").append("</a:DOB>");
			XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(adPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(adPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("</a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");
			XMLUpdatePaxReq.append("</a:PassengerInfants>");
			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
			XMLUpdatePaxReq.append("</a:Passenger>");	
		}

		// The loop bound is the declared child count, not chPassList.size(). If the declared count
		// is larger than the number of CHD passengers, get() throws IndexOutOfBoundsException. If
		// it is smaller, the extra children are not sent.
		for(int chPaxInd=0;chPaxInd<fBookingRequestBean.getNoOfChilds();chPaxInd++){
			passengerNo++;
			XMLUpdatePaxReq.append("<a:Passenger>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");
			XMLUpdatePaxReq.append("<a:PassengerProgram>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:ProgramCode i:nil='true'></a:ProgramCode>");
        	XMLUpdatePaxReq.append("<a:ProgramLevelCode i:nil='true'></a:ProgramLevelCode>");
        	XMLUpdatePaxReq.append("<a:ProgramNumber i:nil='true'></a:ProgramNumber>");
			XMLUpdatePaxReq.append("</a:PassengerProgram>");
			XMLUpdatePaxReq.append("</a:PassengerPrograms>");
			XMLUpdatePaxReq.append("<a:CustomerNumber i:nil='true'></a:CustomerNumber>");
			XMLUpdatePaxReq.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
			XMLUpdatePaxReq.append("<a:FamilyNumber>0</a:FamilyNumber>");
			XMLUpdatePaxReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLUpdatePaxReq.append("<a:Names>");
			XMLUpdatePaxReq.append("<a:BookingName>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:FirstName>").append(escapeXml(chPassList.get(chPaxInd).getFirstName())).append("</a:FirstName>");
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(chPassList.get(chPaxInd).getLastName())).append("</a:LastName>");
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
			XMLUpdatePaxReq.append("<a:Title>").append(escapeXml(chPassList.get(chPaxInd).getTitle())).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");
			XMLUpdatePaxReq.append("</a:Names>");
			// Children always send an explicit nil Infant, because infants are attached only to
			// adults.
			XMLUpdatePaxReq.append("<a:Infant i:nil='true'></a:Infant>");
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(chPassList.get(chPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>"); 
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("<a:State>New</a:State>");
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(chPassList.get(chPaxInd).getDob())).append("T00:00:00").append("</a:DOB>");
			XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfo>");
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLUpdatePaxReq.append("New");
			XMLUpdatePaxReq.append("</State>");
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(chPassList.get(chPaxInd).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(chPassList.get(chPaxInd).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");
			XMLUpdatePaxReq.append("</a:PassengerInfos>");
			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");
			XMLUpdatePaxReq.append("</a:PassengerInfants>");
			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
			XMLUpdatePaxReq.append("</a:Passenger>");
		}

		XMLUpdatePaxReq.append("</a:Passengers>");
		XMLUpdatePaxReq.append("<a:WaiveNameChangeFee>false</a:WaiveNameChangeFee>");
		XMLUpdatePaxReq.append("</updatePassengersRequestData>");
		XMLUpdatePaxReq.append("</UpdatePassengersRequest>");
		XMLUpdatePaxReq.append("</s:Body>");
		XMLUpdatePaxReq.append("</s:Envelope>");
		return  XMLUpdatePaxReq.toString();
	}

	/**
	 * Wraps a record locator in a RecordLocatorReqData body under the same envelope header as the
	 * passenger update. RequestHeader and fBookingRequestBean are not read. The locator is
	 * escaped, but the signature is appended as given.
	 */
	public String getRecordLocatorRequest(Map<String, String> RequestHeader, String Signature, FlightBookingRequestBean fBookingRequestBean,String recordLocator){
	
		StringBuilder XMLsendItineraryReq = new StringBuilder("");
		XMLsendItineraryReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLsendItineraryReq.append("<s:Header>");
		XMLsendItineraryReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLsendItineraryReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLsendItineraryReq.append(Signature);
		XMLsendItineraryReq.append("</h:Signature>");
		XMLsendItineraryReq.append("</s:Header>");
		XMLsendItineraryReq.append("<s:Body>");
		// This element uses a double-quoted xmlns attribute, while the rest of the envelope uses
		// single quotes. Both are valid XML.
		XMLsendItineraryReq.append("<RecordLocatorReqData xmlns=\"http://schemas.navitaire.com/WebServices\">");
		XMLsendItineraryReq.append(escapeXml(recordLocator));
		XMLsendItineraryReq.append("</RecordLocatorReqData>");
		XMLsendItineraryReq.append("</s:Body>");
		XMLsendItineraryReq.append("</s:Envelope>");

		return  XMLsendItineraryReq.toString();
	}


	// Builds the SOAP SSR sell request XML for onward and return segments, covering meals and
	// baggage, and appends the total SSR charge to totalSSRValueS.
	@SuppressWarnings({ "rawtypes", "unused" })
	public String prepareSpiceSpecialSSRSellRequest(FlightBookingRequestBean requestBean, StringBuilder totalSSRValueS) {
		double totalSSRValue = 0.0;
		String className = "SpiceWSUtil";
		StringBuilder request = new StringBuilder("");
		String Class = className + "prepareSpiceSpecialSSRSellRequest>>";
		CallLog.info(FILE_NO, Class + "<--------------->");
		List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();

		CallLog.info(FILE_NO, Class + "segmentList size:" + segmentList.size());

		boolean specialServcOptedOnw = false;
		boolean specialServcOptedRet = false;

		SpecialServiceOption specialServiceOptionOnw = null;
		SpecialServiceOption specialServiceOptionRet = null;

		// Scans every passenger's service options. A later option of the same segment type
		// overwrites an earlier one, so the last non-null "Onward" and "Return" options found are
		// used for all passengers. Segment type is matched case-insensitively, and a null segment
		// type throws.
		for (int j = 0; j < requestBean.getPassengerList().size(); j++) {

			List listSpecialService = requestBean.getPassengerList().get(j).getSpecialServiceOption();
			if (listSpecialService != null) {
				for (int i = 0; i < listSpecialService.size(); i++) {
					SpecialServiceOption specialServiceOption = ((SpecialServiceOption) listSpecialService.get(i));
					if (specialServiceOption != null) {
						if (specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")) {

							specialServcOptedOnw = true;
							specialServiceOptionOnw = specialServiceOption;

						}

						if (specialServiceOption.getSegmentType().equalsIgnoreCase("Return")) {

							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;

						}

					}
				}
			}

		}

		CallLog.info(FILE_NO,
				Class + "specialServcOptedOnw:" + specialServcOptedOnw + "     specialServiceOptionOnw:"
						+ specialServiceOptionOnw);
		CallLog.info(FILE_NO,
				Class + "specialServcOptedRet:" + specialServcOptedRet + "     specialServiceOptionRet:"
						+ specialServiceOptionRet);

		// Fixed SOAP envelope. The session value goes in the Signature header, escaped like every
		// other dynamic value.
		request.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		request.append("<s:Header>");
		request.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");

		request.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		request.append(escapeXml(requestBean.getIndigoSession()));
		request.append("</h:Signature>");
		request.append("</s:Header>");

		request.append("<s:Body>");
		request.append(
				"<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		request.append(
				"<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

		request.append("<a:SellBy>SSR</a:SellBy>");
		request.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		request.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");

		request.append("<a:SellSSR>");
		request.append("<a:SSRRequest>");

		request.append("<a:SegmentSSRRequests>");

		if (specialServcOptedOnw) {

			request.append("<a:SegmentSSRRequest>");

			request.append(
					"<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			// The carrier code is hard-coded as "SG" for both segments.
			request.append("<b:CarrierCode>SG</b:CarrierCode>");
			request.append("<b:FlightNumber>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber()))
					.append("</b:FlightNumber>");
			request.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			request.append("</a:FlightDesignator>");

			// STD is built as the departure date, then a literal "T", then the departure time, for
			// example "2020-01-05" + "T" + "10:30:00". The fields must already be in that form.
			request.append("<a:STD>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate()))
					.append("T")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime()))
					.append("</a:STD>");
			request.append("<a:DepartureStation>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin()))
					.append("</a:DepartureStation>");

			// For a connecting onward flight the segment ends at the first leg's destination.
			// Otherwise it ends at the last leg's destination. The flight number and STD always
			// come from the first leg.
			if (requestBean.getOnwardFlightOption().isConnecting()) {
				request.append(
						"<a:ArrivalStation>" + escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0)
								.getDestination()) + "</a:ArrivalStation>");
			} else {
				request.append("<a:ArrivalStation>"
						+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
								.get(requestBean.getOnwardFlightOption().getFlightlegs().size() - 1).getDestination())
						+ "</a:ArrivalStation>");
			}
			
			request.append("<a:PaxSSRs>");
			int passNo = 0;
			for (Passenger passenger : requestBean.getPassengerList()) {

				CallLog.info(FILE_NO,
						Class + "passenger.isMealServiceOpted():" + passenger.isMealServiceOpted()
								+ "    passenger.getType().equals(\"INF\"):" + passenger.getType().equals("INF"));

				// Infants never get meal SSRs. If the flag is set, specialServiceOptionOnw is
				// non-null here, so only the meal list needs a null and empty check.
				if (passenger.isMealServiceOpted() && !passenger.getType().equals("INF")
						&& specialServiceOptionOnw.getMealOptionList() != null
						&& !specialServiceOptionOnw.getMealOptionList().isEmpty()) {

					CallLog.info(FILE_NO,
							Class + "specialServcOptedOnw:" + specialServcOptedOnw + "  Onward Meal Opted");

					CallLog.info(FILE_NO, Class + "specialServiceOptionOnw.getMealOptionList()::"
							+ specialServiceOptionOnw.getMealOptionList());

					// Each meal in the shared onward option becomes one PaxSSR for every eligible
					// passenger. For example, 2 adults who opted meals with 3 meals in the list
					// give 6 PaxSSR entries and add each meal charge twice.
					for (MealOption meal : specialServiceOptionOnw.getMealOptionList()) {
						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						// The arrival for a meal depends on the flight. A via flight uses its
						// first technical stop, a connecting flight uses the first leg's
						// destination, and any other flight uses the airport stored on the meal
						// itself.
						if (requestBean.getOnwardFlightOption().isViaFlight()) {

							request.append("<a:ArrivalStation>" + escapeXml(requestBean
									.getOnwardFlightOption().getFlightlegs().get(0).getTechnicalStopList().get(0)
											.getDestination()) + "</a:ArrivalStation>");

						} else if (requestBean.getOnwardFlightOption().isConnecting()) {
							request.append("<a:ArrivalStation>" + escapeXml(requestBean.getOnwardFlightOption()
									.getFlightlegs().get(0).getDestination()) + "</a:ArrivalStation>");
						} else {
							request.append(
									"<a:ArrivalStation>" + escapeXml(meal.getArrivalAiport()) + "</a:ArrivalStation>");
						}

						request.append(
								"<a:DepartureStation>" + escapeXml(meal.getDepartureAiport()) + "</a:DepartureStation>");
						// passNo counts every passenger in list order, including infants and
						// passengers who opted nothing. This keeps the number aligned with the
						// passenger's position in the list.
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(meal.getMealCode())).append("</a:SSRCode>");

						// SSRNumber and SSRValue are always sent as 0. The charge is only added to
						// the local total and is never placed in the XML.
						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						// Charges are strings parsed as doubles. A null value or a non-numeric
						// value throws and aborts the whole request, and the sum carries ordinary
						// floating-point rounding.
						totalSSRValue += Double.parseDouble(meal.getMealCharge());

					}
				}
				CallLog.info(FILE_NO,
						Class + "passenger.isBaggageServiceOpted():" + passenger.isBaggageServiceOpted()
								+ "    passenger.getType().equals(\"INF\"):" + passenger.getType().equals("INF"));

				// Baggage is sold once per eligible passenger for the whole segment. The segment
				// runs from the first leg's origin to the first leg's destination when connecting,
				// and to the last leg's destination otherwise.
				if (passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")
						&& specialServiceOptionOnw != null) {

					CallLog.info(FILE_NO, Class + "specialServiceOptionOnw.getSsrCode():"
							+ specialServiceOptionOnw.getSsrCode());

					// An empty SSR code means no bag was chosen. A null code throws.
					if (!specialServiceOptionOnw.getSsrCode().isEmpty()) {

						CallLog.info(FILE_NO,
								Class + "specialServcOptedOnw:" + specialServcOptedOnw + "  Onward Bag Opted");

						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getOnwardFlightOption().isConnecting()) {
							request.append("<a:ArrivalStation>" + escapeXml(requestBean.getOnwardFlightOption()
									.getFlightlegs().get(0).getDestination()) + "</a:ArrivalStation>");
						} else {

							request.append("<a:ArrivalStation>"
									+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
											.get(requestBean.getOnwardFlightOption().getFlightlegs().size() - 1)
													.getDestination())
									+ "</a:ArrivalStation>");

						}

						request.append("<a:DepartureStation>" + escapeXml(requestBean.getOnwardFlightOption()
								.getFlightlegs().get(0).getOrigin()) + "</a:DepartureStation>");
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(specialServiceOptionOnw.getSsrCode()))
								.append("</a:SSRCode>");

						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(specialServiceOptionOnw.getAmount());

					}
				}

				// The counter advances whether or not any SSR was written, so passenger numbers
				// match list positions.
				passNo = passNo + 1;
			}
			request.append("</a:PaxSSRs>");
			request.append("</a:SegmentSSRRequest>");

		}

		// The return block mirrors the onward block but reads getReturnFlightOption(). It is only
		// reached when some passenger has an option tagged "Return".
		if (specialServcOptedRet) {

			request.append("<a:SegmentSSRRequest>");
			request.append(
					"<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			request.append("<b:CarrierCode>SG</b:CarrierCode>");
			request.append(
					"<b:FlightNumber>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0)
							.getFlightNumber())).append("</b:FlightNumber>");
			request.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			request.append("</a:FlightDesignator>");
			request.append("<a:STD>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0)
					.getDepDate())).append("T").append(
							escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime()))
					.append("</a:STD>");
			request.append("<a:DepartureStation>")
					.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin()))
					.append("</a:DepartureStation>");

			if (requestBean.getReturnFlightOption().isConnecting()) {
				request.append(
						"<a:ArrivalStation>" + escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0)
								.getDestination()) + "</a:ArrivalStation>");
			} else {
				request.append("<a:ArrivalStation>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs()
								.get(requestBean.getReturnFlightOption().getFlightlegs().size() - 1).getDestination())
						+ "</a:ArrivalStation>");
			}
			// Opening the PaxSSRs and SegmentSSRRequest elements and closing them after the loop
			// must stay paired. A segment is emitted even if no passenger qualifies, and in that
			// case it carries an empty PaxSSRs element.
			request.append("<a:PaxSSRs>");
			int passNo = 0;
			for (Passenger passenger : requestBean.getPassengerList()) {

				if (passenger.isMealServiceOpted() && !passenger.getType().equals("INF")
						&& specialServiceOptionRet.getMealOptionList() != null
						&& !specialServiceOptionRet.getMealOptionList().isEmpty()) {

					CallLog.info(FILE_NO,
							Class + "specialServcOptedRet:" + specialServcOptedRet + "  Return Meal Opted");

					for (MealOption meal : specialServiceOptionRet.getMealOptionList()) {
						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isViaFlight()) {

							request.append("<a:ArrivalStation>" + escapeXml(requestBean
									.getReturnFlightOption().getFlightlegs().get(0).getTechnicalStopList().get(0)
											.getDestination()) + "</a:ArrivalStation>");

						} else if (requestBean.getReturnFlightOption().isConnecting()) {

							request.append("<a:ArrivalStation>" + escapeXml(requestBean.getReturnFlightOption()
									.getFlightlegs().get(0).getDestination()) + "</a:ArrivalStation>");

						} else {
							request.append(
									"<a:ArrivalStation>" + escapeXml(meal.getArrivalAiport()) + "</a:ArrivalStation>");
						}

						request.append(
								"<a:DepartureStation>" + escapeXml(meal.getDepartureAiport()) + "</a:DepartureStation>");
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(meal.getMealCode())).append("</a:SSRCode>");

						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(meal.getMealCharge());

					}
				}

				// Unlike the onward block, the baggage flag is tested before the infant and null
				// checks. The outcome is the same.
				if (passenger.isBaggageServiceOpted()) {
					if (!passenger.getType().equals("INF") && specialServiceOptionRet != null
							&& !specialServiceOptionRet.getSsrCode().isEmpty()) {

						CallLog.info(FILE_NO,
								Class + "specialServcOptedRet:" + specialServcOptedRet + "  Return Bag Opted");

						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isConnecting()) {

							request.append("<a:ArrivalStation>" + escapeXml(requestBean.getReturnFlightOption()
									.getFlightlegs().get(0).getDestination()) + "</a:ArrivalStation>");

						} else {
							request.append("<a:ArrivalStation>"
									+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs()
											.get(requestBean.getReturnFlightOption().getFlightlegs().size() - 1)
													.getDestination())
									+ "</a:ArrivalStation>");
						}

						request.append("<a:DepartureStation>" + escapeXml(requestBean.getReturnFlightOption()
								.getFlightlegs().get(0).getOrigin()) + "</a:DepartureStation>");
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(specialServiceOptionRet.getSsrCode()))
								.append("</a:SSRCode>");

						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(specialServiceOptionRet.getAmount());

					}
				}
				passNo = passNo + 1;
			}
			request.append("</a:PaxSSRs>");
			request.append("</a:SegmentSSRRequest>");

		}

		// The currency always comes from the onward fare, even for return SSRs.
		request.append("</a:SegmentSSRRequests>");
		request.append(
				"<a:CurrencyCode>" + escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency()) + "</a:CurrencyCode>");
		request.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		request.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		request.append("</a:SSRRequest>");
		request.append("</a:SellSSR>");
		request.append("<a:SellFee i:nil=\"true\" />");
		request.append("</SellRequestData>");
		request.append("</SellRequest>");
		request.append("</s:Body>");
		request.append("</s:Envelope>");

		// The total is returned through the caller's builder and is appended, not replaced. For
		// example, a 250.0 meal plus a 500.0 bag appends "750.0". A builder reused without
		// clearing would join totals together.
		totalSSRValueS.append("" + totalSSRValue + "");
		return request.toString();
	}



	
	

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
				
				CallLog.info(FILE_NO, logStr + "<------------------------------------------>");
				CallLog.info(FILE_NO, logStr + "<---6.1.MealOrBagSSRSellRequest REQ-------->");
				CallLog.info(FILE_NO, logStr + "<------------------------------------------>");
				CallLog.info(FILE_NO, logStr + "<---------------------------------------->");
				
				CallLog.logXml(FILE_NO, "6.1.SSRSellRequest", ssrSellRequestXml , "");
				
				String endpointUrl = configParam.get("Booking_URL");
				String soapActionUri = configParam.get("SellRequest_URI");
				String ssrSellResponseXml = "";
				
				CallLog.info(FILE_NO, logStr + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
				
				// A failed SSR sell is logged and not rethrown, so booking continues without the
				// SSR and totalSSRAmount ends up non-positive.
				try{
					ssrSellResponseXml = soapCommunicator.invokeHTTPWebService(endpointUrl, soapActionUri, ssrSellRequestXml);
					
					CallLog.info(FILE_NO, logStr + "<------------------------------------------>");
					CallLog.info(FILE_NO, logStr + "<---6.1.MealOrBagSSRSellRequest RES-------->");
					CallLog.info(FILE_NO, logStr + "<------------------------------------------>");
					CallLog.info(FILE_NO, logStr + "<---------------------------------------->");
					
					CallLog.logXml(FILE_NO, "6.1.SSRSellRequestReply", ssrSellResponseXml, "");
				}catch (Exception e) {
					CallLog.error(FILE_NO, logStr + "Exception in : = "+ e);
					
					CallLog.printStackTrace(FILE_NO, e);
				}
				
				double totalFarePricing = 0.0;
				
				if(ssrSellResponseXml != null && !ssrSellResponseXml.isEmpty()){
					Document indigoSSRSellResponseDocument = ParamMappingUtil.parseXML(ssrSellResponseXml);
					JXPathContext ssrSellXPRoot = JXPathContext.newContext(indigoSSRSellResponseDocument);
					// A missing TotalCost node makes parseDouble throw. The outer catch then logs
					// it and returns responseBean as it stands, skipping passenger update and
					// payment.
					totalFarePricing = Double.parseDouble( (String)ssrSellXPRoot.getValue("/Envelope/Body/SellResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost") );
					
					CallLog.info(FILE_NO, logStr + "After SSR Sell(MealOrBag) totalFarePricing=" + totalFarePricing);
					
				}else{
					CallLog.info(FILE_NO, logStr + " SSR Sell Response Not Found Or SSR not added properly");
				}
				
				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())){
					// The SSR amount is derived as the difference between the post-sell total and
					// the fare already priced. For example, a TotalCost of 5450.0 against an
					// onward fare of 5000.0 gives 450.0. When the sell call fails,
					// totalFarePricing stays 0.0 and the result is negative.
					totalSSRAmount = totalFarePricing - requestBean.getOnwardFlightOption().getTotalFare();
				
					CallLog.info(FILE_NO, logStr + "After SSR Sell(MealOrBag) totalFarePricing=" + totalFarePricing + "|Oneway Fligh Fare=" + requestBean.getOnwardFlightOption().getTotalFare() + "|CalculatedSSRAmount=" + totalSSRAmount );
			
				}else if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())){
					
					totalSSRAmount = totalFarePricing - (requestBean.getOnwardFlightOption().getTotalFare() + requestBean.getReturnFlightOption().getTotalFare()) ;
					
					CallLog.info(FILE_NO, logStr + "After SSR Sell(MealOrBag) totalFarePricing=" + totalFarePricing + "|RoundTrip Fligh Fare=" + (requestBean.getOnwardFlightOption().getTotalFare() + requestBean.getReturnFlightOption().getTotalFare()) + "|CalculatedSSRAmount=" + totalSSRAmount );
			
				}
			}
			
			CallLog.info(FILE_NO, logStr + " MealOrBag SSR Sell Amount= "+ totalSSRAmount);
			
			// The passenger update must run after the SSR sell, because its TotalCost is expected
			// to already include the SSR charges added to requestPrice below.
			String updatePassengersResponseXML = spiceResponseUtil.getFlightUpdatePassengerResult(configParam, requestBean, responseBean);
		
			double totalFarePricing = 0.0;
			
			if(updatePassengersResponseXML != null && !updatePassengersResponseXML.isEmpty()){
				Document updatePassengersResponseDocument = ParamMappingUtil.parseXML(updatePassengersResponseXML);
				JXPathContext updatePassengerRespXPRoot = JXPathContext.newContext(updatePassengersResponseDocument);
				totalFarePricing = Double.parseDouble( (String)updatePassengerRespXPRoot.getValue("/Envelope/Body/UpdatePassengerResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost") ); 
				CallLog.info(FILE_NO, logStr + "After Update Passenger totalFarePricing=" + totalFarePricing );
				
				CallLog.info(FILE_NO, logStr + "TripType while booking =" + requestBean.getTripType());
				
				double requestPrice = 0.0;
				
				// Any trip type other than OneWay or RoundTrip leaves requestPrice at 0.0 plus
				// SSR, so the price check can pass only if the service also reports that total.
				if(requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())){
					requestPrice = requestBean.getOnwardFlightOption().getTotalFare();
				}else if(requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())){
					requestPrice = (requestBean.getOnwardFlightOption().getTotalFare() + requestBean.getReturnFlightOption().getTotalFare()); 
				}
				
				CallLog.info(FILE_NO, logStr + "requestPrice while booking =" + requestPrice);
				
				//adding MealOrBag SSR amount in Request Price
				if(totalSSRAmount > 0) {
					requestPrice += totalSSRAmount;
					
					CallLog.info(FILE_NO, logStr + "RequestPrice after adding SSR Service Amount[" + totalSSRAmount + "] =" + requestPrice );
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
						CallLog.info(FILE_NO, logStr + "After Payment totalFarePricing With SSR=" + requestPrice + " and collectedAmount=" + collectedAmount);
						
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
								CallLog.info(FILE_NO, logStr + "bookingCommitRespXPRoot=" + bookingCommitRespXPRoot);
								String errorMessage = "OK";
								
								// When a Fault element is present, its faultstring is used as the
								// error message. A fault without a faultstring falls back to "OK"
								// and is handled as a success, so the TotalCost parse below would
								// then throw.
								Element bodyEle = (Element) bookingCommitRespXPRoot.selectSingleNode("/Envelope/Body");
								if(bodyEle.getChild("Fault") != null){
									errorMessage = ParamMappingUtil.getStringParameter( (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/Fault/faultstring"), "OK" );
									CallLog.info(FILE_NO, logStr + "BookingCommit Response ErrorMessage=" + errorMessage);
								}
								
								if( errorMessage.equalsIgnoreCase("OK") ){
									totalFarePricing = Double.parseDouble( (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/TotalCost") );
									CallLog.info(FILE_NO, logStr + "After BookingCommit totalFarePricing=" + totalFarePricing + "  requestBean.getOnwardFlightOption().getTotalFare():" + requestBean.getOnwardFlightOption().getTotalFare());
									String recordLocator = (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/RecordLocator");
									CallLog.info(FILE_NO, logStr + "recordLocator:" + recordLocator);
									
									// This assignment also overwrites totalFarePricing with
									// BalanceDue. Only balanceAmount is logged after this point.
									double balanceAmount = totalFarePricing = Double.parseDouble( (String)bookingCommitRespXPRoot.getValue("/Envelope/Body/BookingCommitResponse/BookingUpdateResponseData/Success/PNRAmount/BalanceDue") );
									CallLog.info(FILE_NO, logStr + "balanceAmount:" + balanceAmount);
									if(recordLocator != null && !recordLocator.isEmpty()){
										flightBookingRequest = spiceRequestUtil.prepareSpiceBookingRequest(requestBean, recordLocator);
										
										CallLog.info(FILE_NO, logStr + "<------------------------------------->");
										CallLog.info(FILE_NO, logStr + "<----------10.GetBookingRequest REQ---->");
										CallLog.info(FILE_NO, logStr + "<------------------------------------->");
										CallLog.info(FILE_NO, logStr + "---------------------------------------");
										
										CallLog.logXml(FILE_NO, "10.GetBookingRequest", flightBookingRequest, "");
										
										String endpointUrl = configParam.get("Booking_URL");
										String soapActionUri = configParam.get("GetBooking_URI");
										
										CallLog.info(FILE_NO, logStr + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
										
										try{
											// If GetBooking fails, flightBookResponse stays "" and
											// is still passed to parseGetBookingResponse, so the
											// PNR checks below decide ticketing.
											flightBookResponse = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, flightBookingRequest);
											
											CallLog.info(FILE_NO, logStr + "<------------------------------------->");
											CallLog.info(FILE_NO, logStr + "<----------10.GetBookingRequest RES---->");
											CallLog.info(FILE_NO, logStr + "<------------------------------------->");
											CallLog.info(FILE_NO, logStr + "---------------------------------------");
											
											CallLog.logXml(FILE_NO, "10.GetBookingRequestReply", flightBookResponse, "");
										
										}catch (Exception e) {
											CallLog.error(FILE_NO, logStr + "Exception Inside Menthod-" + e.getMessage());
											
											CallLog.printStackTrace(FILE_NO, e);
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
			CallLog.error(FILE_NO, logStr + "Exception Inside Menthod-" + e.getMessage());
			
			CallLog.printStackTrace(FILE_NO, e);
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

		CallLog.info(FILE_NO, new StringBuilder(logStr)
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
					CallLog.info(FILE_NO, new StringBuilder("Response xml::: ")
							.append(responseXML).toString());
				}

			} catch (Exception e) {
				CallLog.error(FILE_NO, new StringBuilder(logStr)
						.append("Exception :: error cause = ")
						.append(e.getMessage()).toString());

				CallLog.printStackTrace(FILE_NO, e);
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
			CallLog.error(FILE_NO, new StringBuilder("Exception :: error cause = ").append(e.getMessage()).toString());
			CallLog.printStackTrace(FILE_NO, e);
		}
	}


	public FlightRecordLocatorResponseBean getFlightRecordLocator(Map<String, String> spiceCredentials, FlightRecordLocatorRequestBean requestBean, FlightRecordLocatorResponseBean flightRecordLocatorResponseBean) {
		// Only the credential names are appended to the log lines from this method, the values
		// may hold secrets.
		String logStr = new StringBuilder("[SpiceWSUtil][getFlightRecordLocator][").append(spiceCredentials.keySet()).append("]").toString();

		// Log in first when no session signature is available yet
		if(requestBean.getSignature()==null || requestBean.getSignature().length()==0) {
			FlightLoginResponseBean loginResponseBean = this.loginResponse(spiceCredentials, new FlightLoginResponseBean(), 1);
			requestBean.setSignature(loginResponseBean.getSignature()); 
		}
		
		String requestXML = spiceRequestUtil.prepareSpiceRecordLocatorRequestXml(spiceCredentials, requestBean);

		CallLog.info(FILE_NO, new StringBuilder(logStr).append("<--- request Xml ---------------->\n").append(requestXML).toString());
		if (requestXML != null && !requestXML.isEmpty()) {

			// Only Booking_URL is used as the endpoint. The session_url value read just above is
			// not passed to the call.
			String endpointURL = spiceCredentials.get("session_url");
			String endpointUrl = spiceCredentials.get("Booking_URL");
			String soapActionUri = spiceCredentials.get("GetRecord_Locator");

			CallLog.info(FILE_NO, new StringBuilder(logStr).append("<--- request Xml GetRecordLocatorList ---------------->\n").append(soapActionUri).toString());
			try {
				String responseXML = "";

				// Any failure here is printed to stderr and swallowed. The response XML is only
				// logged, never parsed, so the caller always gets back the bean it passed in,
				// unchanged by this call.
				responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);

				if (responseXML != null && !responseXML.isEmpty()) {
					 CallLog.info(FILE_NO,new StringBuilder("Response xml::: ").append(responseXML).toString());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return flightRecordLocatorResponseBean;
	}

	public String getRequestXml() {
		return requestXml;
	}

	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}

	public String getResponseXml() {
		return responseXml;
	}

	public void setResponseXml(String responseXml) {
		this.responseXml = responseXml;
	}

	
	/**
	 * Needs a non-empty signature. Without one, an error entry is added instead of any call being
	 * made. It fetches SSR availability first, then seat maps for each leg of the onward option,
	 * and for round trips of the return option too. Legs are processed in order, and each parse
	 * call returns the bean used by the next.
	 */
	public RetrieveServiceQuotesResponseBean getSSRAvailabilityForBooking(Map<String, String> spiceCredentials, RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {

		String logStr = "[SpiceWSUtil][getSSRAvailabilityForBooking][Spice]";
		try {

			// currencyRate must be present and numeric. A missing or bad value throws before any
			// call and is reported through the generic technical-error entry.
			double currencyRate = Double.parseDouble(spiceCredentials.get("currencyRate"));
			CallLog.info(FILE_NO, new StringBuilder(logStr).append("Signature:").append(requestBean.getSignature()).toString());

			if (requestBean.getSignature() != null && !requestBean.getSignature().isEmpty()) {
				String ssrAvailabilityForBookingResponseXML = spiceResponseUtil.getSSRAvailabilityForBookingRequestResult(spiceCredentials, requestBean);
				if (ssrAvailabilityForBookingResponseXML != null && !ssrAvailabilityForBookingResponseXML.isEmpty()) {
					spiceResponseUtil.parseSSRAvailabilityForBookingResponse(ssrAvailabilityForBookingResponseXML, requestBean, responseBean,currencyRate);
				}
					
				//Onward Seat
				if (requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())) {
					for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(i);
						String seatAvailabilityResponseXml = spiceResponseUtil.getSeatAvailabilityRequestResult(spiceCredentials, flightLeg, requestBean.getSignature());
						// The boolean true marks onward legs and false marks return legs for the
						// seat parser.
						responseBean = spiceResponseUtil.parseSeatAvailabilityForBookingResponseNew(seatAvailabilityResponseXml, requestBean, responseBean, true,currencyRate);
						CallLog.error(FILE_NO,new StringBuilder(logStr).append("Spice in Seat responseBean: = ").append(responseBean).toString());
					}
				}
				
				if (requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())) {
					
					for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(i);
						String seatAvailabilityResponseXml = spiceResponseUtil.getSeatAvailabilityRequestResult(spiceCredentials, flightLeg, requestBean.getSignature());
						responseBean = spiceResponseUtil.parseSeatAvailabilityForBookingResponseNew(seatAvailabilityResponseXml, requestBean, responseBean, true,currencyRate);
					}
					//Return Seat
					for (int i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLegRet = requestBean.getReturnFlightOption().getFlightlegs().get(i);

						String seatAvailabilityResponseXml = spiceResponseUtil.getSeatAvailabilityRequestResult(spiceCredentials, flightLegRet, requestBean.getSignature());
						responseBean = spiceResponseUtil.parseSeatAvailabilityForBookingResponseNew(seatAvailabilityResponseXml, requestBean, responseBean, false,currencyRate);
					}
					
					CallLog.error(104, new StringBuilder(logStr).append("Seat responseBean return:==").append(responseBean.toString()).toString());
					// The round-trip path returns early. The one-way path and the no-seat path
					// fall through to the shared return below.
					return responseBean;
				}
			} else {

				responseBean.getErrorList()
						.addAll(FlightUtil.createErrorCodeList("ERROR_BLANK_EPTY_000", "SSRAvailabilityForBooking  Response Is Empty OR Not Received, Please Try Again.", "SSRAvailabilityForBooking", "SPICE"));

			}

		} catch (Exception e) {
			CallLog.error(FILE_NO, new StringBuilder(logStr).append("Exception in getFareConfirm: = ").append(e).toString());
			CallLog.printStackTrace(FILE_NO, e);
			
			// Any exception, including one from a remote call, is turned into a single generic
			// error entry, and the partly filled bean is still returned.
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("ERROR_NPE000", "Sorry !! There Are Some Technical Problem, Please Try Again.", "SSRAvailabilityForBooking", "SPICE"));
		}

		return responseBean;
	}
	
	/**
	 * Builds the envelope that commits a new booking with the session signature. totalFare is
	 * accepted but no line of the XML uses it. Organization and source come from the
	 * indigoAgentName credential, and the domain from indigoDomainCode.
	 */
	public String getBookingCommitRequest(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean, double totalFare) {

		StringBuilder XMLBookingCommitReq = new StringBuilder("");

		XMLBookingCommitReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLBookingCommitReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// The signature is inserted without escaping, unlike the passenger fields, so it must
		// already be a plain token with no markup characters.
		XMLBookingCommitReq.append(signature);
		XMLBookingCommitReq.append("</h:Signature>");
		XMLBookingCommitReq.append("</s:Header>");
		XMLBookingCommitReq.append("<s:Body>");
		XMLBookingCommitReq.append("<BookingCommitRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLBookingCommitReq.append("<BookingCommitRequestData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq.append("<RecordLocator i:nil='true'></RecordLocator>");
		//FLightSearch currency
		XMLBookingCommitReq.append("<CurrencyCode>").append(requestBean.getOnwardFlightOption().getFlightFare().getCurrency()).append("</CurrencyCode>");
		// PaxCount is adults plus children only. Any other passenger type the bean may carry is
		// not counted here.
		XMLBookingCommitReq.append("<PaxCount>").append(requestBean.getNoOfAdults() + requestBean.getNoOfChilds()).append("</PaxCount>");
		XMLBookingCommitReq.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq.append("<GroupName i:nil='true'></GroupName>");

		XMLBookingCommitReq.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq.append("<a:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</a:OrganizationCode>");
		XMLBookingCommitReq.append("<a:DomainCode>").append(credentials.get("indigoDomainCode")).append("</a:DomainCode>");
		XMLBookingCommitReq.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");

		XMLBookingCommitReq.append("<BookingHold i:nil='true'></BookingHold>");

		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq.append("<ReceivedBy i:nil='true'></ReceivedBy>");
		XMLBookingCommitReq.append("<ReceivedReference i:nil='true'></ReceivedReference>");
		XMLBookingCommitReq.append("<ReferralCode i:nil='true'></ReferralCode>");
		XMLBookingCommitReq.append("<LatestReceivedBy i:nil='true'></LatestReceivedBy>");
		XMLBookingCommitReq.append("<LatestReceivedReference i:nil='true'></LatestReceivedReference>");
		XMLBookingCommitReq.append("</ReceivedBy>");

		XMLBookingCommitReq.append("<RecordLocators i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("</RecordLocators>");

		XMLBookingCommitReq.append("<Passengers i:nil='true'>");
		XMLBookingCommitReq.append("</Passengers>");

		XMLBookingCommitReq.append("<BookingComments i:nil='true'></BookingComments>");
		XMLBookingCommitReq.append("<BookingContacts>");
		XMLBookingCommitReq.append("<BookingContact>");
		XMLBookingCommitReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq.append("<TypeCode>P</TypeCode>");
		XMLBookingCommitReq.append("<Names>");
		XMLBookingCommitReq.append("<BookingName>");
		XMLBookingCommitReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		// Every contact field reads passenger 0, so the passenger list must be non-empty and its
		// first entry must have an address. Otherwise get(0) or getAddress() throws, because this
		// method catches nothing.
		XMLBookingCommitReq.append("<FirstName>").append(escapeXml(requestBean.getPassengerList().get(0).getFirstName())).append("</FirstName>");
		XMLBookingCommitReq.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq.append("<LastName>").append(escapeXml(requestBean.getPassengerList().get(0).getLastName())).append("</LastName>");
		XMLBookingCommitReq.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq.append("<EmailAddress>").append(escapeXml(requestBean.getPassengerList().get(0).getEmail())).append("</EmailAddress>");
		// A literal plus sign is put in front of the contact number, so the stored number is
		// expected to have the country code but no leading plus. A number that already has one is
		// sent as "++".
		XMLBookingCommitReq.append("<HomePhone>+").append(escapeXml(requestBean.getPassengerList().get(0).getContactNumber())).append("</HomePhone>");
		XMLBookingCommitReq.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");
		XMLBookingCommitReq.append("<CompanyName>EXAMPLECORP</CompanyName>");
		XMLBookingCommitReq.append("<AddressLine1>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getAddress1())).append("</AddressLine1>");
		
		// A null or empty second address line is sent as an explicit nil element instead of an
		// empty string. The first address line has no such check.
		if(requestBean.getPassengerList().get(0).getAddress().getAddress2()!=null && !requestBean.getPassengerList().get(0).getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq.append("<AddressLine2>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getAddress2())).append("</AddressLine2>");
		}else {
			XMLBookingCommitReq.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		
		XMLBookingCommitReq.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getCity())).append("</City>");
		XMLBookingCommitReq.append("<ProvinceState i:nil='true'></ProvinceState>");
		XMLBookingCommitReq.append("<PostalCode>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getPostal())).append("</PostalCode>");
		XMLBookingCommitReq.append("<CountryCode>IN</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq.append("<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq.append("<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq.append("<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq.append("<SourceOrganization>").append(credentials.get("indigoAgentName")).append("</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
		XMLBookingCommitReq.append("<RestrictionOverride>false</RestrictionOverride>");
		XMLBookingCommitReq.append("<ChangeHoldDateTime>false</ChangeHoldDateTime>");
		XMLBookingCommitReq.append("<WaiveNameChangeFee>false</WaiveNameChangeFee>");
		XMLBookingCommitReq.append("<WaivePenaltyFee>false</WaivePenaltyFee>");
		XMLBookingCommitReq.append("<WaiveSpoilageFee>false</WaiveSpoilageFee>");
		XMLBookingCommitReq.append("<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");

		return XMLBookingCommitReq.toString();
	}

	/**
	 * Builds a GetBooking request that finds a booking by record locator. credentials and
	 * requestBean are not read, and the output is the same as getBookingRequestPNR for the same
	 * signature and locator.
	 */
	public String getBookingRequest(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean, String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");

		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append(
				"<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		// The locator is escaped, so a null locator is sent as the text "null".
		XMLGetBookingReq.append(escapeXml(recordLocator));
		XMLGetBookingReq.append("</a:RecordLocator>");
		XMLGetBookingReq.append("</a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
		XMLGetBookingReq.append("</a:GetByThirdPartyRecordLocator>");
		XMLGetBookingReq.append("<a:GetByID i:nil='true'></a:GetByID>");
		XMLGetBookingReq.append("</GetBookingReqData></GetBookingRequest>");
		XMLGetBookingReq.append("</s:Body>");
		XMLGetBookingReq.append("</s:Envelope>");

		return XMLGetBookingReq.toString();
	}
	
	/**
	 * Same envelope as getBookingRequest, without needing a booking bean.
	 */
	public String getBookingRequestPNR(Map<String, String> credentials, String signature,  String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");

		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append(
				"<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		XMLGetBookingReq.append(escapeXml(recordLocator));
		XMLGetBookingReq.append("</a:RecordLocator>");
		XMLGetBookingReq.append("</a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
		XMLGetBookingReq.append("</a:GetByThirdPartyRecordLocator>");
		XMLGetBookingReq.append("<a:GetByID i:nil='true'></a:GetByID>");
		XMLGetBookingReq.append("</GetBookingReqData></GetBookingRequest>");
		XMLGetBookingReq.append("</s:Body>");
		XMLGetBookingReq.append("</s:Envelope>");

		return XMLGetBookingReq.toString();
	}
	
	public double calculateTimeDifferenceTwoDatesMinutes(String firstDate, String nextDate,String sdformat, String supp) {
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		// Ordered by how much they matter, the least obvious first. The result is whole minutes
		// truncated toward zero, because the long division runs before the widening to double: 150
		// seconds gives 2.0, not 2.5. A parse failure, or a null format, is caught and 0 is
		// returned, which can't be told apart from two equal times.
		Date newNextDate = null;
		String result = "";
		double diffMinutes = 0;

		try {
			newFirstDate = sdf.parse(firstDate);
			newNextDate = sdf.parse(nextDate);

			long diff = newNextDate.getTime() - newFirstDate.getTime();

			diffMinutes = (diff / (60 * 1000));
		} catch (Exception e) {
			CallLog.info(FILE_NO, new StringBuilder("[calculateTimeDifferenceTwoDates]Exception:").append(e).toString());
		}
		return diffMinutes;
	}




	/**
	 * Rebuilds an imported booking from the Spice web services in three steps: log on to get a
	 * session signature, fetch the booking by record locator with that signature, then map the
	 * GetBooking XML into passengers, ancillaries, segments and fare totals. Any exception after
	 * the currency rate is read is caught at the end, and the bean is returned as filled so far,
	 * so callers can get a partly populated result rather than an exception.
	 */
	public ImportPNRResponseBean synPNRDetails(ImportPNRServiceRequestBean requestBean, Map<String, String> spiceCredentials) throws ParseException {

		String log = "[SpiceWSUtil]>>synPNRDetails";

		ImportPNRResponseBean pnrReponseBean = new ImportPNRResponseBean();

		 // The rate is read before the try block, so a missing or non-numeric "currencyRate" entry
		 // throws out of this method instead of being caught below. Every converted amount is the
		 // supplier amount times this rate, for example 490.00 at a rate of 1.5 gives 735.00.
		 double currencyRate = Double.parseDouble(spiceCredentials.get("currencyRate"));
		 String currency = requestBean.getCurrency();

		// Endpoint URLs
		String bookingEndpointURL = spiceCredentials.get("Booking_URL");

		SpiceResponseUtil responseUtil = new SpiceResponseUtil();

		try {
			String spiceLoginReqXML = requestUtil.getLogonRequest(spiceCredentials);

			CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");

			CallLog.info(FILE_NO, log + "<----------1_Logon REQ---------->");

			CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
			CallLog.info(FILE_NO, log + "------------------------------------------------------------");

			CallLog.logXml(FILE_NO, "Login Request", spiceLoginReqXML, "");

			String sessionEndpointURL = spiceCredentials.get("session_url");
			String soapActionUri = spiceCredentials.get("SpiceSoapLogon_URI");

			String spiceLoginResponseXml = "";

			SOAPCommunicator soapCommunicator = new SOAPCommunicator();

			if (spiceLoginReqXML != null && !spiceLoginReqXML.isEmpty()) {

				CallLog.info(FILE_NO, log + "sessionEndpointURL = " + sessionEndpointURL + "  uri = " + soapActionUri);

				try {
					Long startTime = System.currentTimeMillis();
					spiceLoginResponseXml = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, spiceLoginReqXML);
					Long endTime = System.currentTimeMillis();

					Long difference = endTime - startTime;

					CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");

					CallLog.info(FILE_NO, log + "<----------1_Logon RES---------->");

					CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
					CallLog.info(FILE_NO, log + "------------------------------------------------------------");

					CallLog.logXml(FILE_NO, "Login Response", spiceLoginResponseXml, "");
				} catch (Exception e) {

					// A failed logon sets the interrupt flag on the current thread and logs the
					// error. The login response stays empty, so no signature is parsed and
					// GetBooking is still attempted with an empty signature.
					try {
						Thread.currentThread().interrupt();

					} catch (Exception ex) {
						CallLog.info(FILE_NO, "inside Spice getAvailabilityResponse thread Interuppted");
						Thread.currentThread().interrupt();
					}

					CallLog.error(FILE_NO, log + "Exception in spiceLoginResponseXml: = " + e);

					CallLog.printStackTrace(FILE_NO, e);

				}
			}

			String signature = "";

			if (spiceLoginResponseXml != null && !spiceLoginResponseXml.isEmpty()) {
				try {

					Document spiceLoginRespDocument = ParamMappingUtil.parseXML(spiceLoginResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(spiceLoginRespDocument);
					signature = (String) xpRoot.getValue("/Envelope/Body/LogonResponse/Signature");

				} catch (Exception e) {
					CallLog.error(10, log + "Exception :" + e);
					// If the logon response is unreadable, the literal "Exception" is sent as the
					// signature in the GetBooking request.
					signature = "Exception";
				}
			}

			// the session signature is a credential, so only its presence is logged
			CallLog.info(FILE_NO, log + "Signature received:" + (signature != null && !signature.isEmpty()));

			String recordLocator = requestBean.getSpPNR();
			// The record locator comes from the caller's request, not from the logon response.
			String spiceGetBookingRequestXML = getBookingRequestPNR(spiceCredentials,signature, recordLocator);

			CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");

			CallLog.info(FILE_NO, log + "<----------14_GetBooking REQ---------->");

			CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
			CallLog.info(FILE_NO, log + "\n" + spiceGetBookingRequestXML);

			CallLog.info(FILE_NO, log + "------------------------------------------------------------");

			CallLog.logXml(FILE_NO, "Get Booking", spiceGetBookingRequestXML, "");

			soapActionUri = spiceCredentials.get("GetBooking_URI");

			String spiceGetBookingRespXml = "";

			if (spiceGetBookingRequestXML != null && !spiceGetBookingRequestXML.isEmpty()) {

				try {
					spiceGetBookingRespXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL, soapActionUri, spiceGetBookingRequestXML);

					CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");

					CallLog.info(FILE_NO, log + "<----------14_GetBooking RES---------->");

					CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
					CallLog.info(FILE_NO, log + "\n" + spiceGetBookingRespXml);

					CallLog.info(FILE_NO, log + "------------------------------------------------------------");
					CallLog.logXml(FILE_NO, "1Get Booking Reply", spiceGetBookingRespXml, "");

				} catch (Exception e) {
					CallLog.error(FILE_NO, log + "Exception in spiceGetBookingRespXml: = " + e);
					CallLog.printStackTrace(10, e);
				}
			}

			String pnr = "";
			String bookingId = "";
			String currencyCode = "";
			String createdDateXML = "";
			String totalCost = "";
			String bookingContactEmail = "";
			String bookingContactPhone = "";

			String companyName = "";
			String address1 = "";
			String address2 = "";

			NumberFormat nf = new DecimalFormat("0.00");
			List<Passenger> passengerList = new ArrayList<>();
			double adlBaseFare = 0.0, adlTaxFare = 0.0, chdBaseFare = 0.0, chdTaxFare = 0.0;
			double infantBaseFare = 0.0, infantTaxFare = 0.0;
			double totalFare = 0.0;

			int countAdault = 0;
			int countChild = 0;
			int countInfant = 0;

			Document getBookingRespDoc = ParamMappingUtil.parseXML(spiceGetBookingRespXml);
			JXPathContext getBookingRespXPRoot = JXPathContext.newContext(getBookingRespDoc);

			pnr = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
			currencyCode = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/CurrencyCode");
			bookingId = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingID");
			createdDateXML = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/CreatedDate");
			// These node lists are all taken from the single parsed GetBooking document, so their
			// order follows the XML.
			List passengersXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");

			List paymentsXMl = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Payments");

			List SegmentList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
			List JourneyXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey");

			totalCost = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingSum/TotalCost");
			bookingContactEmail = (String) getBookingRespXPRoot
					.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/EmailAddress");
			bookingContactPhone = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/HomePhone");
			companyName = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/CompanyName");
			address1 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine1");
			address2 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine2");

			Address addr = new Address();
			addr.setAddress1(address1);
			addr.setAddress2(address2);
			
			pnrReponseBean.setServiceProviderPNR(pnr);
			pnrReponseBean.setBookingRefId(bookingId);
			pnrReponseBean.setCurrency(currencyCode);
			pnrReponseBean.setCurrencyRate(0.0);
			// CreatedDate must contain a 'T'. Only the time part after it is stored as the
			// creation time.
			pnrReponseBean.setPnrCreationTime(createdDateXML.split("T")[1]);
			pnrReponseBean.setPnrAgentId("");
			pnrReponseBean.setPnrGeneratedOfficeId("");

			String paxType = null;
			String dob = null;
			Passenger passenger = new Passenger();
			Element passengerDtl = null;
			String passagerNo = null; 
			String firstName, lastName = "";
			String middleName = "";
			String gender, nationality = "";
			String title = "";

			Map<String, List<SeatRows>> seatRowsMap = new HashMap<>();
			List<SpecialServiceOption> specialServiceOptions = new ArrayList<>();
			SpecialServiceOption serviceOption = new SpecialServiceOption();

			for (int i = 0; i < passengersXMlList.size(); i++) {

				int count = 0, k, l, m, d, p, s;
				double bagAmt = 0.0, seatAmt = 0.0, mealAmt = 0.0;

				String baggageAmtXMl = "";
				String mealAmtXMl = "";
				String seatAmtXMl = "";
				passenger = new Passenger();
				passengerDtl = (Element) passengersXMlList.get(i);

				boolean checkinfant = false;

				passagerNo = passengerDtl.getChildText("PassengerNumber");
				firstName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("FirstName");
				lastName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("LastName");
				title = passengerDtl.getChild("Names").getChild("BookingName").getChildText("Title");
				gender = passengerDtl.getChild("PassengerInfo").getChildText("Gender");
				nationality = passengerDtl.getChild("PassengerInfo").getChildText("Nationality");
				paxType = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
				dob = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");

				middleName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("MiddleName");

				if (paxType.equalsIgnoreCase("ADT")) {
					countAdault++;
				}
				if (paxType.equalsIgnoreCase("CHD")) {
					countChild++;
				}

				// set values to response object

				passenger.setFirstName(firstName);
				passenger.setMiddleName(middleName);
				passenger.setLastName(lastName);
				passenger.setAge(0);
				passenger.setTitle(title);
				passenger.setPassengerNMNo(bookingContactPhone);
				passenger.setPassportNumber(passagerNo);
				passenger.setGender(gender);
				passenger.setNationality(nationality);
				passenger.setType(paxType);
				// DOB is cut at the 'T', so only the date part is kept.
				passenger.setDob(dob.split("T")[0]);
				passenger.setEmail(bookingContactEmail);
				passenger.setCompanyId("");

				passenger.setAddress(addr);

				passenger.setContactNumber(bookingContactPhone);
				passenger.setPassportDateOfExpiry("");
				passenger.setAddress(null);

				passengerList.add(passenger);
				SeatRows seatrow = new SeatRows();
				SeatAvailabilityMatrix seatAvailabilityMatrix = new SeatAvailabilityMatrix();
				specialServiceOptions = new ArrayList<>();

				for (p = 0; p < JourneyXMLList.size(); p++) {

					serviceOption = new SpecialServiceOption();
					List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<>();
					List<Map<String, List<SeatRows>>> seatRowsList = new ArrayList<>();
					Map<String, List<SeatRows>> seatRowsMap1 = new HashMap<>();
					List<SeatRows> seatRows = new ArrayList<>();
					Element JourneyXMLEle = (Element) JourneyXMLList.get(p);
					// Segments are read per journey here, so segment index s restarts at 0 for
					// each journey.
					List sigmentList = JourneyXMLEle.getChild("Segments").getChildren("Segment");

					for (s = 0; s < sigmentList.size(); s++) {

						String matchSigment = "";
						String depatureTerminal = "";
						String arrivalTerminal = "";
						int d1 = s;
						Element segmentxml = (Element) sigmentList.get(s);

						String arrivalStn = segmentxml.getChildText("ArrivalStation");
						String courrierCode = segmentxml.getChild("FlightDesignator").getChildText("CarrierCode");
						String flightNo = segmentxml.getChild("FlightDesignator").getChildText("FlightNumber");
						String departureStn = segmentxml.getChildText("DepartureStation");
						String strDate = segmentxml.getChildText("STA");
						String stdDate = segmentxml.getChildText("STD");
						String strDateUpdte = stdDate.split("T")[0].replace("-", "");

						// Builds the key that PassengerFee/FlightReference is matched against. It
						// is the departure date as yyyyMMdd, a space, the carrier code, the flight
						// number right-aligned to four characters with spaces, a space, then
						// departure and arrival station codes. For example, flight "12" becomes "
						// 12", "123" becomes " 123", and "1234" is left as is. The padding has to
						// stay exact or the fee lookups below find nothing.
						matchSigment = strDateUpdte + " " + courrierCode + ((flightNo.length() < 3) ? "  " + flightNo : ((flightNo.length() < 4) ? " " + flightNo : flightNo)) + " "
								+ departureStn + arrivalStn;

						// A segment without PaxSeats, PaxSSRs or Legs makes getChild return null,
						// and the import ends in the outer catch.
						List PaxSeatList = segmentxml.getChild("PaxSeats").getChildren("PaxSeat");

						depatureTerminal = segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("DepartureTerminal");
						arrivalTerminal = segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("ArrivalTerminal");

						// With more than one journey, options are gathered into the per-journey
						// serviceOption and appended once per segment. With a single journey, the
						// else branch starts a fresh specialServiceOptions for each segment, so
						// only the last segment's options survive into the passenger.
						if (JourneyXMLList.size() > 1) {
							boolean checkSeat = false;
							for (k = 0; k < PaxSeatList.size(); k++) {

								Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
								String PassrangerNo1 = seatPaxXMLEle.getChildText("PassengerNumber");
								if (PassrangerNo1.equalsIgnoreCase(passagerNo)) {
									Iterator taxAmountIterator = null;
									Pointer servPointer;
									double seatAmount = 0.0;
									// XPath positions start at 1, so loop index i selects
									// Passenger[i + 1]. This only lines up because
									// passengersXMlList comes from the same document, in document
									// order.
									taxAmountIterator = getBookingRespXPRoot.iteratePointers(
											"Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1) + "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "']");
									while (taxAmountIterator.hasNext()) {
										servPointer = (Pointer) taxAmountIterator.next();
										Element servE = (Element) servPointer.getNode();
										List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

										String feeCode = servE.getChildText("FeeCode");

										// A fee is counted towards the seat price only when this
										// check accepts its FeeCode. A fee that fails it leaves
										// seatAmount unchanged, so a seat with no matching fee is
										// priced at 0.00.
										checkSeat = responseUtil.getMealSSRCodeDescMapforSpice(feeCode);
										if (checkSeat) {

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");

												// The seat charge rule is: IncludedTax lines are
												// skipped because they are already inside another
												// amount, Discount lines are subtracted, and every
												// other line is added. For example, 500 plus 90 with
												// a Discount of 100 gives 490.
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													if (!chargeType.equalsIgnoreCase("Discount")) {
														String seatAmountXML = bookingCharge.getChildText("Amount");
														seatAmount = seatAmount + Double.parseDouble(seatAmountXML);
													}
												}

												if (chargeType.equalsIgnoreCase("Discount")) {
													seatAmount = seatAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}

											}

										}
									}

									seatrow = new SeatRows();
									seatRowsList = new ArrayList<>();
									seatRowsMap1 = new HashMap<>();
									seatRows = new ArrayList<>();
									seatAvailabilityMatrix = new SeatAvailabilityMatrix();
									seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));

									seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
									seatAvailabilityMatrix.setArrivalDateTime(strDate);
									seatAvailabilityMatrix.setDepartureDateTime(stdDate);
									seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));

									
									seatrow.setSeatPrice(String.valueOf(nf.format(((seatAmount * currencyRate)))));
									seatrow.setActualSeatPrice(seatAmount);

									String seatDesc = seatPaxXMLEle.getChildText("UnitDesignator");

									// Any seat designator containing "12" or "13" gets the
									// exit-row notice, matched by substring and not by row number.
									if ((seatDesc.contains("12")) || (seatDesc.contains("13"))) {

										seatrow.setSeatDescription(
												"Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");

									} else {
										seatrow.setSeatDescription("");

									}

								
									seatRows.add(seatrow);
									// count is never changed, so every per-seat map holds its list
									// under the key "0".
									seatRowsMap1.put(String.valueOf(count), seatRows);

									seatRowsList.add(seatRowsMap1);
									seatMatrixList.add(seatAvailabilityMatrix);
									seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
									serviceOption.setSeatMatrixList(seatMatrixList);

								}
							}

							List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");

							for (m = 0; m < PaxSSRsList.size(); m++) {

								List<BaggageOptions> baggageOptionsList = new ArrayList<>();
								List<Baggage> baggageList = new ArrayList<>();
								List<MealOption> mealOptions = new ArrayList<>();

								Element seatPaxXMLEle1 = (Element) PaxSSRsList.get(m);
								String baggagePassangerNoString = seatPaxXMLEle1.getChildText("PassengerNumber");

								d = m;
								if (baggagePassangerNoString.equalsIgnoreCase(passagerNo)) {

									String checkBaggage = seatPaxXMLEle1.getChildText("SSRCode");
									String desBaggage = "";
									String desMeal = "";
									// Only these five excess-baggage codes get a description and a
									// Baggage entry. Any other SSR code falls through to the meal
									// lookup.
									if (checkBaggage.equalsIgnoreCase("EB05")) {
										desBaggage = "Excess Baggage 5 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB10")) {
										desBaggage = "Excess Baggage 10 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB15")) {
										desBaggage = "Excess Baggage 15 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB20")) {
										desBaggage = "Excess Baggage 20 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB30")) {
										desBaggage = "Excess Baggage 30 Kg";
									}

									if (checkBaggage.equalsIgnoreCase("EB05") || checkBaggage.equalsIgnoreCase("EB10") || checkBaggage.equalsIgnoreCase("EB15")
											|| checkBaggage.equalsIgnoreCase("EB20") || checkBaggage.equalsIgnoreCase("EB30")) {

										double baggageAmount = 0.0;

										Iterator baggageIterator = null;
										Pointer servPointer;
										// Both FlightReference and FeeCode must match, so a
										// baggage SSR is priced only from the fee of the same
										// segment and code. If none matches, the charge stays
										// 0.00.
										baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][FeeCode='" + checkBaggage + "']");
										while (baggageIterator.hasNext()) {

											servPointer = (Pointer) baggageIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {

													if (!chargeType.equalsIgnoreCase("Discount")) {
														String baggageAmountXML = bookingCharge.getChildText("Amount");
														baggageAmount = baggageAmount + Double.parseDouble(baggageAmountXML);
													}
												}

												CallLog.error(10, "@@@@@Sync Pnr Charge Type = " + chargeType);
												if (chargeType.equalsIgnoreCase("Discount")) {
													CallLog.error(10, "@@@Befor Discount Bagge Amount = " + baggageAmount + "\n@@@@Discounted Amount = "
															+ bookingCharge.getChildText("Amount"));

													baggageAmount = baggageAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}
											}

										}

										Baggage baggage = new Baggage();
										BaggageOptions baggageOption = new BaggageOptions();

										
										// Rounding goes through the "0.00" format and is parsed
										// back, so the stored charge has at most two decimals. For
										// example, 333.333 at a rate of 1 is stored as 333.33.
										baggageOption.setBaggageCharge(Double.parseDouble(nf.format(((baggageAmount * currencyRate))).toString()));

										baggageOption.setCurrencyCode(currency);
										baggageOption.setBaggageDescription(desBaggage);

										baggage.setFlightNumber(flightNo);
										baggage.setArrivalDateTime(strDate);
										baggage.setDepartureDateTime(stdDate);
										baggage.setSegmentCode("");
										baggage.setRph("");
										baggage.setDepartureTerminal(depatureTerminal);
										baggage.setArrivalTerminal(arrivalTerminal);
										baggageOption.setBaggageCode(checkBaggage);

										baggageOptionsList.add(baggageOption);

										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
										serviceOption.setBaggageList(baggageList);

									}

									String checkMeal = null;
									String checkMealDesc = null;

									Map<String, String> mealKeyValue = new HashMap<>();
									mealKeyValue = responseUtil.getMealSSRCodeDesc(checkBaggage);

									// Only the last entry of the returned map is kept. A code with
									// no meal mapping leaves checkMeal null, and
									// equalsIgnoreCase(null) is false, so no meal option is built.
									for (Map.Entry<String, String> entry : mealKeyValue.entrySet()) {
										checkMeal = entry.getKey();
										checkMealDesc = entry.getValue();
									}

									if (checkBaggage.equalsIgnoreCase(checkMeal)) {
										desMeal = checkMealDesc;

										double mealAmount = 0.0;
										Iterator mealIterator = null;
										Pointer servPointer;
										// Meal fees are matched on SSRCode rather than FeeCode,
										// along with the same segment reference.
										mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][SSRCode='" + checkBaggage + "'] ");
										while (mealIterator.hasNext()) {

											servPointer = (Pointer) mealIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											// Unlike the seat and baggage totals, every meal
											// charge except IncludedTax is added, and Discount
											// lines are not subtracted here.
											for (l = 0; l < Striele.size(); l++) {
												Element mealCharge = (Element) Striele.get(l);
												String chargeType = mealCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													String mealAmountXML = mealCharge.getChildText("Amount");
													mealAmount = mealAmount + Double.parseDouble(mealAmountXML);

												}

											}

										}

										MealOption mealOption = new MealOption();

										mealOption.setMealCode(checkBaggage);
										
										mealOption.setMealCharge(String.valueOf(nf.format(((mealAmount * currencyRate)))));
										mealOption.setMealDescription(desMeal);
										mealOption.setMealName("");

										mealOption.setMealCategoryCode("");

										mealOption.setArrivalDateTime(strDate);
										mealOption.setDepartureDateTime(stdDate);
										mealOption.setSegmentCode("");
										mealOption.setRph("");
										mealOption.setFlightNumber(flightNo);
										mealOption.setDepartureTerminal(depatureTerminal);

										mealOptions.add(mealOption);
										serviceOption.setMealOptionList(mealOptions);

									}

								}

							}

							specialServiceOptions.add(serviceOption);

						} else {

							boolean checkSeat = false;
							// Starting a new list for each segment discards options built for
							// earlier segments of the same journey.
							specialServiceOptions = new ArrayList<>();

							seatRowsList = new ArrayList<>();
							seatRowsMap1 = new HashMap<>();
							seatRows = new ArrayList<>();

							for (k = 0; k < PaxSeatList.size(); k++) {
								Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
								String PassrangerNo1 = seatPaxXMLEle.getChildText("PassengerNumber");
								if (PassrangerNo1.equalsIgnoreCase(passagerNo)) {
									Iterator taxAmountIterator = null;
									Pointer servPointer;
									double seatAmount = 0.0;

									taxAmountIterator = getBookingRespXPRoot.iteratePointers(
											"Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1) + "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "']");
									while (taxAmountIterator.hasNext()) {
										servPointer = (Pointer) taxAmountIterator.next();
										Element servE = (Element) servPointer.getNode();
										List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

										String feeCode = servE.getChildText("FeeCode");

										checkSeat = responseUtil.getMealSSRCodeDescMapforSpice(feeCode);
										if (checkSeat) {

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													if (!chargeType.equalsIgnoreCase("Discount")) {
														String seatAmountXML = bookingCharge.getChildText("Amount");
														seatAmount = seatAmount + Double.parseDouble(seatAmountXML);
													}
												}

												if (chargeType.equalsIgnoreCase("Discount")) {
													seatAmount = seatAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}

											}

										}
									}

									seatrow = new SeatRows();
									seatAvailabilityMatrix = new SeatAvailabilityMatrix();
									seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));

									seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
									// In the single-journey branch, seat times are left blank,
									// whereas the multi-journey branch copies STA and STD.
									seatAvailabilityMatrix.setArrivalDateTime("");
									seatAvailabilityMatrix.setDepartureDateTime("");
									seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));
									
									
									String seatDesc = seatPaxXMLEle.getChildText("UnitDesignator");
									if (seatDesc.contains("12") || seatDesc.contains("13")) {
										seatrow.setSeatDescription(
												"Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");

									} else {
										seatrow.setSeatDescription("");
									}
									
									seatrow.setSeatPrice(String.valueOf(nf.format(((seatAmount * currencyRate)))));
									seatrow.setActualSeatPrice(seatAmount);
									seatRows.add(seatrow);
									seatRowsMap1.put(String.valueOf(count), seatRows);
									seatRowsList.add(seatRowsMap1);
									seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
									seatMatrixList.add(seatAvailabilityMatrix);
									serviceOption.setSeatMatrixList(seatMatrixList);

								}
							}

							List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");

							for (m = 0; m < PaxSSRsList.size(); m++) {

								List<BaggageOptions> baggageOptionsList = new ArrayList<>();
								List<Baggage> baggageList = new ArrayList<>();
								List<MealOption> mealOptions = new ArrayList<>();

								Element seatPaxXMLEle = (Element) PaxSSRsList.get(m);
								String baggagePassangerNoString = seatPaxXMLEle.getChildText("PassengerNumber");

								d = m;
								if (baggagePassangerNoString.equalsIgnoreCase(passagerNo)) {

									String checkBaggage = seatPaxXMLEle.getChildText("SSRCode");
									String desBaggage = "";
									String desMeal = "";
									if (checkBaggage.equalsIgnoreCase("EB05")) {
										desBaggage = "Excess Baggage 5 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB10")) {
										desBaggage = "Excess Baggage 10 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB15")) {
										desBaggage = "Excess Baggage 15 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB20")) {
										desBaggage = "Excess Baggage 20 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB30")) {
										desBaggage = "Excess Baggage 30 Kg";
									}

									if (checkBaggage.equalsIgnoreCase("EB05") || checkBaggage.equalsIgnoreCase("EB10") || checkBaggage.equalsIgnoreCase("EB15")
											|| checkBaggage.equalsIgnoreCase("EB20") || checkBaggage.equalsIgnoreCase("EB30")) {

										double baggageAmount = 0.0;

										Iterator baggageIterator = null;
										Pointer servPointer;
										baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][FeeCode='" + checkBaggage + "']");
										while (baggageIterator.hasNext()) {

											servPointer = (Pointer) baggageIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													if (!chargeType.equalsIgnoreCase("Discount")) {
														System.out.println("log" + bookingCharge.getChildText("ChargeDetail") + "     "
																+ bookingCharge.getChildText("CollectType") + "    " + bookingCharge.getChildText("Amount"));
														String baggageAmountXML = bookingCharge.getChildText("Amount");
														baggageAmount = baggageAmount + Double.parseDouble(baggageAmountXML);
													}
												}

												CallLog.error(10, "@@@@@Sync Pnr Charge Type = " + chargeType);
												if (chargeType.equalsIgnoreCase("Discount")) {
													CallLog.error(10, "@@@Befor Discount Bagge Amount = " + baggageAmount + "\n@@@@Discounted Amount = "
															+ bookingCharge.getChildText("Amount"));

													baggageAmount = baggageAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}
											}

										}

										Baggage baggage = new Baggage();
										BaggageOptions baggageOption = new BaggageOptions();
										baggage.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
										baggage.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
										String feeCode = seatPaxXMLEle.getChildText("FeeCode");

										
										baggageOption.setBaggageCharge(Double.parseDouble(nf.format(((baggageAmount * currencyRate))).toString()));

										baggageOption.setCurrencyCode(currency);
										baggageOption.setBaggageDescription(desBaggage);
										baggageOption.setBaggageCode(checkBaggage);

										baggageOptionsList.add(baggageOption);

										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
										serviceOption.setBaggageList(baggageList);
									}

									String checkMeal = null;
									String checkMealDesc = null;
									System.out.println("Check Baggage = " + checkBaggage);
									Map<String, String> mealKeyValue = new HashMap<>();
									mealKeyValue = responseUtil.getMealSSRCodeDesc(checkBaggage);

									for (Map.Entry<String, String> entry : mealKeyValue.entrySet()) {
										checkMeal = entry.getKey();
										checkMealDesc = entry.getValue();
									}

									if (checkBaggage.equalsIgnoreCase(checkMeal)) {
										desMeal = checkMealDesc;

										double mealAmount = 0.0;
										Iterator mealIterator = null;
										Pointer servPointer;
										mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][SSRCode='" + checkBaggage + "'] ");
										while (mealIterator.hasNext()) {

											servPointer = (Pointer) mealIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											for (l = 0; l < Striele.size(); l++) {
												Element mealCharge = (Element) Striele.get(l);
												String chargeType = mealCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													String mealAmountXML = mealCharge.getChildText("Amount");
													mealAmount = mealAmount + Double.parseDouble(mealAmountXML);
												}

											}

										}

										MealOption mealOption = new MealOption();
										mealOption.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
										mealOption.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
										String feeCode = seatPaxXMLEle.getChildText("FeeCode");

										mealOption.setMealCode(checkBaggage);
										
										mealOption.setMealCharge(String.valueOf(nf.format(((mealAmount * currencyRate)))));
										mealOption.setMealDescription(desMeal);
										mealOptions.add(mealOption);
										serviceOption.setMealOptionList(mealOptions);

									}

								}

							}
							specialServiceOptions.add(serviceOption);

						}

					}

					passenger.setSpecialServiceOption(specialServiceOptions);

				}

				pnrReponseBean.setPassengerList(passengerList);

				// The Infant element must exist on every passenger, or getChild returns null and
				// the whole import ends in the outer catch. An infant is added as its own INF
				// passenger, linked by the carrying passenger's first name.
				if (passengerDtl.getChild("Infant").getChildren("Names").size() > 0 && passengerDtl.getChild("Infant").getChildren("Names") != null) {
					countInfant++;
					passenger = new Passenger();

					passenger.setFirstName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
					passenger.setLastName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
					passenger.setTitle("infant");
					passenger.setGender(passengerDtl.getChild("Infant").getChildText("Gender"));
					passenger.setNationality(passengerDtl.getChild("Infant").getChildText("Nationality"));
					passenger.setDob(passengerDtl.getChild("Infant").getChildText("DOB").split("T")[0]);
					// firstName here is the current adult's name, so the infant is assigned to the
					// passenger whose record holds it.
					passenger.setAssignedTo(firstName);
					passenger.setType("INF");

					passengerList.add(passenger);

					checkinfant = true;

				}

			}

			List taxCalXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");

			for (int tx = 0; tx < taxCalXMlList.size(); tx++) {
				Element taxCalxml = (Element) taxCalXMlList.get(tx);
				List taxCalXMlListfare = taxCalxml.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");

				for (int l = 0; l < taxCalXMlListfare.size(); l++) {

					Element paxFareXMLAmtDtl = (Element) taxCalXMlListfare.get(l);
					List bookingServiceCharge = paxFareXMLAmtDtl.getChild("ServiceCharges").getChildren("BookingServiceCharge");

					for (int b = 0; b < bookingServiceCharge.size(); b++) {

						// In each PaxFare, a charge with an empty ChargeCode counts as base fare
						// and any coded charge counts as tax. Amounts are summed over every
						// segment, so these are per-passenger totals for the whole booking, which
						// are multiplied by passenger counts later.
						if (paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("ADT")) {
							Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);
							if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {

								String adlBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
								adlBaseFare = adlBaseFare + roundTwoDecimals(Double.parseDouble(adlBaseFareXML));
							} else {
								String adlTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
								adlTaxFare = adlTaxFare + roundTwoDecimals(Double.parseDouble(adlTaxFareXML));
							}
						}

						if (paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("CHD")) {
							Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);
							if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {

								String chdBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
								chdBaseFare = chdBaseFare + roundTwoDecimals(Double.parseDouble(chdBaseFareXML));
							} else {
								String chdTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
								chdTaxFare = chdTaxFare + roundTwoDecimals(Double.parseDouble(chdTaxFareXML));
							}

						}
					}
				}

			}

			// BookingServiceCharges for Infant

			JXPathContext root = null;
			Iterator serviceChargesINFTI = null;

			// Infant pricing comes from INFT fees across all passengers, not from PaxFare.
			serviceChargesINFTI = getBookingRespXPRoot
					.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");

			String chargeCodeType = "";
			String inftFare = "0";

			boolean includedTax = false;
			String chargeType = "";
			while (serviceChargesINFTI.hasNext()) {
				Pointer servPointer = (Pointer) serviceChargesINFTI.next();
				Element servE = (Element) servPointer.getNode();

				for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {

					List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
					Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

					chargeCodeType = bookingServcChargeE.getChildText("ChargeCode");
					chargeType = bookingServcChargeE.getChildText("ChargeType");
					// An INFT charge adds to the infant base. Any other charge adds to the infant
					// tax, and if it is IncludedTax it is also removed from the base, because the
					// INFT amount already contains it. For example, INFT 1000 with IncludedTax 180
					// gives base 820 and tax 180.
					if (chargeCodeType != null && chargeCodeType.equalsIgnoreCase("INFT")) {
						infantBaseFare = infantBaseFare + roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
					}

					// chargeCodeType is only null-checked on the line above. A charge without a
					// ChargeCode reaches this call with null.
					if (!chargeCodeType.equalsIgnoreCase("INFT")) {
						infantTaxFare = infantTaxFare + Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
						if (chargeType.equalsIgnoreCase("IncludedTax")) {
							infantBaseFare = infantBaseFare - roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
						}
					}

				}

			}

			List<OptionSegmentBean> optionSegmentList = new ArrayList<>();
			OptionSegmentBean optionSegment;

			for (int w = 0; w < JourneyXMLList.size(); w++) {

				Element segmentJounralDtl = (Element) JourneyXMLList.get(w);
				List segmentDtl = segmentJounralDtl.getChild("Segments").getChildren("Segment");

				String segmentsellKey;
				String cabinClass = "ECONOMY", fareBasisCode, ruleNumber, fareSequesne, productClass;

				// set OPTION SEGMENT values start

				optionSegment = new OptionSegmentBean();

				List<FlightLegs> flightlegs = new ArrayList<>();
				FlightLegs flightLeg;

				if (segmentDtl.size() > 0 && segmentDtl != null) {
					for (int q = 0; q < segmentDtl.size(); q++) {

						Element psgsegmentDtl = (Element) segmentDtl.get(q);
						// The first and last segment of the journey give its origin, destination
						// and scheduled times, whichever segment q is being read.
						Element sigmentDeparture = (Element) segmentDtl.get(0);
						Element sigmentArrival = (Element) segmentDtl.get(segmentDtl.size() - 1);

						String segDeparture = sigmentDeparture.getChildText("DepartureStation");
						String segDepartureTime = sigmentDeparture.getChildText("STD");
						String segArrivalTime = sigmentDeparture.getChildText("STA");

						String segArrival = sigmentArrival.getChildText("ArrivalStation");

						segmentsellKey = psgsegmentDtl.getChildText("SegmentSellKey");

						List legList = psgsegmentDtl.getChild("Legs").getChildren("Leg");
						fareBasisCode = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");

						String bookingClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ClassOfService");
						ruleNumber = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("RuleNumber");
						fareSequesne = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareSequence");
						productClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ProductClass");

						optionSegment.setDestination(sigmentArrival.getChildText("ArrivalStation"));
						optionSegment.setCabinClass(psgsegmentDtl.getChildText("CabinOfService"));
						optionSegment.setOrigin(sigmentDeparture.getChildText("DepartureStation"));

						// STD and STA must contain a 'T' separating date and time, and they are
						// joined with a space to match the pattern.
						double timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(
								segDepartureTime.split("T")[0] + " " + segDepartureTime.split("T")[1], segArrivalTime.split("T")[0] + " " + segArrivalTime.split("T")[1],
								"yyyy-MM-dd HH:mm:ss", "Spice");

						double arrivalTimeDiffSeg = getTimeZoneDiff(segArrival + ".timezone");
						double departureTimeDiffSeg = getTimeZoneDiff(segDeparture + ".timezone");

						// STD and STA are local station times, so the zone offsets, in hours, are
						// turned into minutes and added. For example, 300 elapsed minutes, a
						// departure offset of 5.5 and an arrival offset of 4 give 90 + 300 = 390,
						// which is 6h 30m.
						double journeyDurSeg = (((departureTimeDiffSeg - arrivalTimeDiffSeg) * 60) + timeDurationforSeg);

						// The cast to int truncates before dividing, so hours are whole and
						// minutes are the remainder.
						long hoursSeg = (long) Math.floor(((int) journeyDurSeg) / 60);
						long minutesSeg = (long) (journeyDurSeg % 60);

						optionSegment.setMarketingCarrier("SG");
						optionSegment.setPlatingCarrier("SG");
						optionSegment.setAirlinePNR(pnr);
						optionSegment.setCabinClass(cabinClass);
						optionSegment.setSegmentTicketed(true);
						optionSegment.setSegmentType("");
						optionSegment.setNoOfConnectingPoints(segmentDtl.size() - 1);
						optionSegment.setTotalJourneyDuration(hoursSeg + "h " + minutesSeg + "m");

						// All four baggage fields get the same value from getHandBaggageInfo.
						optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
						optionSegment.setAdultHandBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
						optionSegment.setChildCheckinBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
						optionSegment.setChildHandBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));

						// Flign Leg values start

						String atl, Depatl;
						String legArrival;
						String legDestination;

						String legFlight, legCarrierCode, legSTA, legSTD;

						for (int lg = 0; lg < legList.size(); lg++) {
							flightLeg = new FlightLegs();
							Element legxmlDtl = (Element) legList.get(lg);
							atl = legxmlDtl.getChild("LegInfo").getChildText("ArrivalTerminal");
							Depatl = legxmlDtl.getChild("LegInfo").getChildText("DepartureTerminal");

							legArrival = legxmlDtl.getChildText("ArrivalStation");
							legDestination = legxmlDtl.getChildText("DepartureStation");
							legFlight = legxmlDtl.getChild("FlightDesignator").getChildText("FlightNumber");
							legCarrierCode = legxmlDtl.getChild("FlightDesignator").getChildText("CarrierCode");
							legSTA = legxmlDtl.getChildText("STA");
							legSTD = legxmlDtl.getChildText("STD");

							double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(legSTD.split("T")[0] + " " + legSTD.split("T")[1], legSTA.split("T")[0] + " " + legSTA.split("T")[1],
									"yyyy-MM-dd HH:mm:ss", "Spice");

							double arrivalTimeDiff = getTimeZoneDiff(legArrival + ".timezone");
							double departureTimeDiff = getTimeZoneDiff(legDestination + ".timezone");

							double journeyDur = (((departureTimeDiff - arrivalTimeDiff) * 60) + timeDurationforLeg);

							// Same local-time correction as for the segment, applied per leg.
							long hours = (long) Math.floor(((int) journeyDur) / 60);
							long minutes = (long) (journeyDur % 60);

							flightLeg.setFlightNumber(legFlight);
							flightLeg.setCarrier(legCarrierCode);
							flightLeg.setArrTerminal(atl);

							// legArrival and legDestination hold the arrival and departure
							// stations as named by their XML tags, and are passed to these setters
							// as they stand.
							flightLeg.setOrigin(legArrival);
							flightLeg.setDestination(legDestination);
							// Stopovers are counted as legs minus one within the segment. A
							// one-leg segment gives "0".
							flightLeg.setStopover(legList.size() - 1 + "");
							flightLeg.setEquipment(legxmlDtl.getChild("LegInfo").getChildText("EquipmentType"));
							flightLeg.setJourneyDuration(hours + "h " + minutes + "m");

							flightLeg.setSegmentCode("");
							flightLeg.setRph(fareBasisCode);
							flightLeg.setOriginName(legArrival);
							flightLeg.setDestination(legDestination);
							flightLeg.setSegmentSellKey(segmentsellKey);

							flightLeg.setRuleNumber(ruleNumber);

							flightLeg.setFareSequence(fareSequesne);
							flightLeg.setFareBasisCode(fareBasisCode);

							flightLeg.setDepTerminal(Depatl);
							flightLeg.setArrDate(legSTA.split("T")[0]);
							flightLeg.setArrTime((legSTA.split("T")[1]));

							flightLeg.setDepDate(legSTD.split("T")[0]);
							flightLeg.setDepTime((legSTD.split("T")[1]));
							flightLeg.setCabinClass(cabinClass);
							flightLeg.setBookingClass(bookingClass);

							flightLeg.setCarrierName("Spice");
							flightLeg.setOperatedByAirline("SG");
							flightlegs.add(flightLeg);
						}

						// set flight leg values end

						optionSegment.setFlightlegs(flightlegs);

					}

					// Only journeys with at least one segment produce an OptionSegmentBean. The
					// bean and its legs are rebuilt for each journey.
					optionSegmentList.add(optionSegment);
				}

			}

			pnrReponseBean.setOptionSegmentBean(optionSegmentList);
			pnrReponseBean.setNoOfAdult(countAdault);
			pnrReponseBean.setNoOfChild(countChild);
			pnrReponseBean.setNoOfInfant(countInfant);

			// Per-type base and tax totals are converted and multiplied by the number of
			// passengers of that type. Infant totals are already summed across passengers, so they
			// are not multiplied.
			pnrReponseBean.setAdultBaseFare(Double.parseDouble(nf.format(adlBaseFare * currencyRate * countAdault)));
			pnrReponseBean.setAdultTax(Double.parseDouble(nf.format(adlTaxFare * currencyRate * countAdault)));
			pnrReponseBean.setChildBaseFare(Double.parseDouble(nf.format(chdBaseFare * currencyRate * countChild)));
			pnrReponseBean.setChildTax(Double.parseDouble(nf.format(chdTaxFare * currencyRate * countChild)));

			pnrReponseBean.setInfantBaseFare(Double.parseDouble(nf.format(infantBaseFare * currencyRate)));
			pnrReponseBean.setInfantTax(Double.parseDouble(nf.format(infantTaxFare * currencyRate)));

			// The "actual" figures stay in the supplier currency and are not multiplied by
			// passenger counts.
			pnrReponseBean.setActualBaseFare(Double.parseDouble(nf.format(adlBaseFare + chdBaseFare + infantBaseFare)));
			pnrReponseBean.setActualTotalFare(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + adlBaseFare + chdBaseFare + infantBaseFare + infantTaxFare)));
			pnrReponseBean.setActualTotalTax(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + infantTaxFare)));

			// The total is in the converted currency, with counts applied. For example, an adult
			// base of 1000 and tax of 200, 2 adults, no children or infants, and a rate of 1 give
			// 2400.00.
			totalFare = (adlBaseFare * countAdault + chdBaseFare * countChild + infantBaseFare) * currencyRate;
			totalFare = totalFare + (adlTaxFare * countAdault + chdTaxFare * countChild + infantTaxFare) * currencyRate;

			pnrReponseBean.setTotalFare(Double.parseDouble(nf.format(totalFare)));

			return pnrReponseBean;

		} catch (Exception ex) {
			// Any failure after logon only prints here, and the bean is returned with whatever
			// fields were already set.
			System.out.println("Exception in pnr retreave = " + ex.getMessage());
			ex.printStackTrace();
		}
		return pnrReponseBean;

	}

	/**
	 * Looks up a station's UTC offset in hours from the CallLog bundle under the key
	 * "<code>.timezone". A missing key falls back to "BOM.timezone", and a non-numeric value
	 * throws NumberFormatException.
	 */
	public double getTimeZoneDiff(String timeZone) {

		ResourceBundle bundle = CallLog.getBundle();

		String bundleLogPath = "";

		try {
			bundleLogPath = bundle.getString(timeZone);
		} catch (Exception e) {
			// The fallback key must exist in the bundle, or getString throws
			// MissingResourceException out of this method.
			bundleLogPath = bundle.getString("BOM.timezone");
		}

		return Double.parseDouble(bundleLogPath);
	}
	
	/**
	 * A route is "International" if either end is one of the listed station codes. Every other
	 * pair, including unknown codes, is "Domestic". Comparison ignores case.
	 */
	public String checkDomesticAndInternational(String source, String destination) {

		String status = "";
		if (source.equalsIgnoreCase("KTM") || source.equalsIgnoreCase("MCT") || source.equalsIgnoreCase("DOH") || source.equalsIgnoreCase("SIN") || source.equalsIgnoreCase("CMB")
				|| source.equalsIgnoreCase("BKK") || source.equalsIgnoreCase("DBX") || source.equalsIgnoreCase("SHJ") || source.equalsIgnoreCase("KBL") || source.equalsIgnoreCase("MLE")
				|| source.equalsIgnoreCase("RUK") || destination.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("MCT") || destination.equalsIgnoreCase("DOH")
				|| destination.equalsIgnoreCase("SIN") || destination.equalsIgnoreCase("CMB") || destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("DBX")
				|| destination.equalsIgnoreCase("SHJ") || destination.equalsIgnoreCase("KBL") || destination.equalsIgnoreCase("MLE") || destination.equalsIgnoreCase("RUK")) {
			status = "International";
		} else {
			status = "Domestic";
		}
		return status;
	}

	/**
	 * Returns "7 KG" unless the origin or destination is IXJ or SXR, in which case it returns an
	 * empty string. Product class "B" gives the same result as any other class, and domOrInt is
	 * not used. A null productClass throws.
	 */
	public String getHandBaggageInfo(String productClass, String origin, String destination, String domOrInt) {

		String baggageInfo = "7 KG";

		if (productClass.equalsIgnoreCase("B")) {

			baggageInfo = "7 KG";

			if (origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}

		} else {

			if (origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}

		}

		return baggageInfo;

	}

}
