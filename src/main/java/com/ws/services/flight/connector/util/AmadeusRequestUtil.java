package com.ws.services.flight.connector.util;
import com.ws.security.util.WSSecurityUtil;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.List;
import com.ws.client.AgencyProfileInfo;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import java.util.ArrayList;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import java.util.HashMap;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import java.util.Set;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;

/**
 * Builds SOAP envelope, header and body strings for Amadeus web service requests.
 */
public class AmadeusRequestUtil {

	/** The Constant CLASS_NAME. */
	public static final String CLASS_NAME = "[AmadeusRequestUtil]";

	/*** Principal Request nodes. ***/
	public static final String SOAP_ENV_START_NODE = "<soapenv:Envelope ";	
	public static final String SOAP_ENV_NAMESPACE = "xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" ";
	public static final String SOAP_ENV_SEC_NAMESPACE = "xmlns:sec=\"http://xml.amadeus.com/2010/06/Security_v1\" ";
	public static final String SOAP_ENV_TYP_NAMESPACE = "xmlns:typ=\"http://xml.amadeus.com/2010/06/Types_v1\" ";
	public static final String SOAP_ENV_IAT_NAMESPACE = "xmlns:iat=\"http://www.iata.org/IATA/2007/00/IATA2010.1\" ";
	public static final String SOAP_ENV_APP_NAMESPACE = "xmlns:app=\"http://xml.amadeus.com/2010/06/AppMdw_CommonTypes_v3\" ";
	public static final String SOAP_ENV_LINK_NAMESPACE = "xmlns:link=\"http://wsdl.amadeus.com/2010/06/ws/Link_v1\" ";
	public static final String SOAP_ENV_SES_NAMESPACE = "xmlns:ses=\"http://xml.amadeus.com/2010/06/Session_v3\" ";
	public static final String SOAP_ENV_END_NODE = "> ";
	
	/**
	 * Builds a stateless header in which every call authenticates on its own with a new nonce,
	 * timestamp and password digest. previousMessageId and uniqueID must be non-null, since equals
	 * is called on them directly.
	 */
	public static String getStatelessRequestHeader4_0(Map<String, String> credentialsMap, boolean isRelatesToNeeded, String actionURI, String previousMessageId, String uniqueID) {
	
		
		String passwordDigest = "";
		// The nonce and timestamp used for the digest are the same values written into Nonce and
		// Created below, so they must come from a single call each.
		String messageId = WSSecurityUtil.generateMessageId();
		String nonce = WSSecurityUtil.getNextNonce();
		String currTimeStamp=WSSecurityUtil.getCurrentTimeStamp();
		String pwd = credentialsMap.get("password");
		CallLog.info(5, "office id pwd set = "+(pwd != null));
			
        // A missing password becomes an empty string so the digest can still be computed; the
        // request then carries a digest of an empty password.
        if (pwd == null) {
            pwd = "";
         }		
	    // If hashing fails the error is only logged and passwordDigest stays empty, so the header
	    // is still built and sent with an empty Password element.
	    try {
			passwordDigest = WSSecurityUtil.buildPasswordDigest(nonce, currTimeStamp, pwd);
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			CallLog.error(5, CLASS_NAME + "exception occurs while getting passwordDigest error cause = " + e);
			CallLog.printStackTrace(5, e);
		}
		
		StringBuilder headerR = new StringBuilder();
	
		headerR.append("<soapenv:Header xmlns:add=\"http://www.w3.org/2005/08/addressing\">");
		headerR.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + messageId + "</add:MessageID>");
		headerR.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");

		// Values from credentialsMap are joined as strings, so a missing "endpoint_URL" or "WSAP"
		// yields the text "null" in the address rather than an error.
		String endPointURL = credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
		headerR.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL + "</add:To>");

		// RelatesTo is only written when the caller asks for it and a previous message id is
		// present; an empty id omits the element.
		if (isRelatesToNeeded && !previousMessageId.equals("")) {
			headerR.append("<add:RelatesTo RelationshipType=\"http://www.w3.org/2005/08/addressing/reply\">" + previousMessageId + "</add:RelatesTo>");
		}

		headerR.append("<link:TransactionFlowLink xmlns:link=\"http://wsdl.amadeus.com/2010/06/ws/Link_v1\">");
		// An empty uniqueID makes a new transaction id for this request, so callers who want
		// several requests tied together must pass the same non-empty id each time.
		if (!uniqueID.equals("")){
			headerR.append("<link:Consumer><link:UniqueID>" + uniqueID + "</link:UniqueID></link:Consumer>");
		}else{
			headerR.append("<link:Consumer><link:UniqueID>" + WSSecurityUtil.generateUniqueId() + "</link:UniqueID></link:Consumer>");
		}
		headerR.append("</link:TransactionFlowLink>");

		headerR.append("<oas:Security xmlns:oas=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		headerR.append("<oas:UsernameToken oas1:Id=\"UsernameToken-1\" xmlns:oas1=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		headerR.append("<oas:Username>" + credentialsMap.get("userId") + "</oas:Username>");
		headerR.append("<oas:Nonce EncodingType=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary\">");
		headerR.append(nonce);
		headerR.append("</oas:Nonce><oas:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest\">");
		headerR.append(passwordDigest);
		headerR.append("</oas:Password><oas1:Created>");
		headerR.append(currTimeStamp);
		headerR.append("</oas1:Created>");
		headerR.append("</oas:UsernameToken>");
		headerR.append("</oas:Security>");

		headerR.append("<AMA_SecurityHostedUser xmlns=\"http://xml.amadeus.com/2010/06/Security_v1\">");
		headerR.append("<UserID AgentDutyCode=\"SU\" RequestorType=\"U\" PseudoCityCode=\"" + credentialsMap.get("office_id")+"\"");
		headerR.append(" POS_Type=\"1\"/>");
		headerR.append("</AMA_SecurityHostedUser>");
		headerR.append("</soapenv:Header>");

		return  headerR.toString();
	}
	
	/**
	 * Builds the header for a stateful session request. With areFurtherRequestCommingInThisSession
	 * false it authenticates with a fresh password digest and opens or leaves the session status
	 * per isSessionStripASC; with it true it carries SessionId, the next SequenceNumber and
	 * SecurityToken from sessionMap and sends no credentials. isSessionEnd is not read.
	 */
	public static String getStatefulRequestHeader4_0(Map<String, String> credentialsMap, boolean isRelatesToNeeded, String actionURI, String previousMessageId, String uniqueID, boolean isSessionStripASC, boolean areFurtherRequestCommingInThisSession, boolean isSessionEnd, Map<String, String> sessionMap) {
		
		
		String passwordDigest = "";
		String messageId = WSSecurityUtil.generateMessageId();
		String nonce; 
		String currTimeStamp;
		String pwd = "";

		StringBuilder headerR = new StringBuilder();
		
		pwd = credentialsMap.get("password");
		CallLog.info(5, "office id pwd set = "+(pwd != null));
			
        if (pwd == null) {
            pwd = "";
        }
        
        // Requests outside a running session authenticate with a password digest;
        // in-series requests reuse the session id and security token instead.
        if (!areFurtherRequestCommingInThisSession){
        	nonce = WSSecurityUtil.getNextNonce();
       	    currTimeStamp=WSSecurityUtil.getCurrentTimeStamp();
       	    try {
    			passwordDigest = WSSecurityUtil.buildPasswordDigest(nonce, currTimeStamp, pwd);
    		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
    			CallLog.error(5, CLASS_NAME + "exception occurs while getting passwordDigest error cause = " + e);
    			CallLog.printStackTrace(5, e);
    		}
    		headerR.append("<soapenv:Header xmlns:add=\"http://www.w3.org/2005/08/addressing\">");
    		headerR.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + messageId + "</add:MessageID>");
    		headerR.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");

    		String endPointURL = credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
    		headerR.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL+ "</add:To>");

    		if (isRelatesToNeeded && !previousMessageId.equals("")) {
    			headerR.append("<add:RelatesTo RelationshipType=\"http://www.w3.org/2005/08/addressing/reply\">" + previousMessageId + "</add:RelatesTo>");
    		}

    		headerR.append("<link:TransactionFlowLink xmlns:link=\"http://wsdl.amadeus.com/2010/06/ws/Link_v1\">");
    		if (!uniqueID.equals("")){
    			headerR.append("<link:Consumer><link:UniqueID>" + uniqueID + "</link:UniqueID></link:Consumer>");
    		}else{
    			headerR.append("<link:Consumer><link:UniqueID>" + WSSecurityUtil.generateUniqueId() + "</link:UniqueID></link:Consumer>");
    		}
    		headerR.append("</link:TransactionFlowLink>");

    		headerR.append("<oas:Security xmlns:oas=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
    		headerR.append("<oas:UsernameToken oas1:Id=\"UsernameToken-1\" xmlns:oas1=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
    		headerR.append("<oas:Username>" + credentialsMap.get("userId")+ "</oas:Username>");
    		headerR.append("<oas:Nonce EncodingType=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary\">");
    		headerR.append(nonce);
    		headerR.append("</oas:Nonce><oas:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest\">");
    		headerR.append(passwordDigest);
    		headerR.append("</oas:Password><oas1:Created>");
    		headerR.append(currTimeStamp);
    		headerR.append("</oas1:Created>");
    		headerR.append("</oas:UsernameToken>");
    		headerR.append("</oas:Security>");

    		headerR.append("<AMA_SecurityHostedUser xmlns=\"http://xml.amadeus.com/2010/06/Security_v1\">");
    		headerR.append("<UserID AgentDutyCode=\"SU\" RequestorType=\"U\" PseudoCityCode=\"" + credentialsMap.get("office_id")+"\"");
    		headerR.append(" POS_Type=\"1\"/>");
    		headerR.append("</AMA_SecurityHostedUser>");

    		// Because this branch only runs when areFurtherRequestCommingInThisSession is false,
    		// the inner "InSeries" choice is never reached here: the code is "Start" when
    		// isSessionStripASC is true and an empty string otherwise.
    		headerR.append("<awsse:Session TransactionStatusCode=\"" + (isSessionStripASC ? "Start" : (areFurtherRequestCommingInThisSession ? "InSeries" : "")) + "\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\"/>");

    		headerR.append("</soapenv:Header>");
        	
        } else {
        	
        	
        	// In-series headers carry no WS-Security or hosted-user block; the session id and
        	// security token from the earlier reply stand in for the password digest.
        	headerR.append("<soapenv:Header>");
        	headerR.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
        	headerR.append("<awsse:SessionId>" + sessionMap.get("SessionId") +"</awsse:SessionId>");
        	// The session sequence number is the stored value plus one, e.g. a stored "3" is sent
        	// as 4; Integer.parseInt throws NumberFormatException if "SequenceNumber" is missing
        	// or not numeric, so sessionMap must hold it before any in-series request.
        	headerR.append("<awsse:SequenceNumber>" + (Integer.parseInt(sessionMap.get("SequenceNumber")) + 1)  +"</awsse:SequenceNumber>");
        	headerR.append("<awsse:SecurityToken>" + sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
        	headerR.append("</awsse:Session>");

        	
            headerR.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + messageId + "</add:MessageID>");
    		headerR.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");
            String endPointURL = credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
            headerR.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL+ "</add:To>");
            headerR.append("</soapenv:Header>");
    		
        }

		return headerR.toString();
	}
	
	/**
	 * Gets the footer request.
	 *
	 * @return the footer request
	 */
	public static String getFooterRequest() {
		// Closes the Body and Envelope that callers open; it must be appended only after a
		// "<soapenv:Body>" has been written.
		StringBuilder soapMessage = new StringBuilder(900);
		soapMessage.append("</soapenv:Body></soapenv:Envelope>");
		return soapMessage.toString();
	}
	
	
	/**
	 * Returns the opening Envelope tag with the shared namespace declarations. Pass false to add
	 * further namespace attributes before appending SOAP_ENV_END_NODE yourself; pass true to get a
	 * closed tag.
	 */
	public String getSoapEnvelope(boolean isCloseNeeded) {
		StringBuilder soapMessage = new StringBuilder();
		soapMessage.append(SOAP_ENV_START_NODE);
		soapMessage.append(SOAP_ENV_NAMESPACE);
		soapMessage.append(SOAP_ENV_SEC_NAMESPACE);
		soapMessage.append(SOAP_ENV_TYP_NAMESPACE);
		soapMessage.append(SOAP_ENV_IAT_NAMESPACE);
		soapMessage.append(SOAP_ENV_APP_NAMESPACE);
		soapMessage.append(SOAP_ENV_LINK_NAMESPACE);
		soapMessage.append(SOAP_ENV_SES_NAMESPACE);
		
		if (isCloseNeeded)
			soapMessage.append(SOAP_ENV_END_NODE);

		return soapMessage.toString();
	}
	
	public String getSessionSignoutRequest(Map<String, String> credentialsMap, Map<String, String> sessionMap) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentialsMap.get("Security_Signout_action");
		
		// The sign-out body uses the vls prefix, so its namespace is added to the envelope before
		// the tag is closed.
		soapMessage.append(getSoapEnvelope(false) + "xmlns:vls=\"http://xml.amadeus.com/VLSSOQ_04_1_1A\"" + SOAP_ENV_END_NODE);
		soapMessage.append("<soapenv:Header>");
		// TransactionStatusCode "End" tells the server this is the last request of the session;
		// the sequence number still advances by one from the stored value.
		soapMessage.append("<awsse:Session TransactionStatusCode=\"End\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		soapMessage.append("<awsse:SessionId>" + sessionMap.get("SessionId") +"</awsse:SessionId>");
		soapMessage.append("<awsse:SequenceNumber>" + (Integer.parseInt(sessionMap.get("SequenceNumber")) + 1)  +"</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>" + sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + WSSecurityUtil.generateMessageId() + "</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");
		
		String endPointURL = credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL+ "</add:To>");
		soapMessage.append("</soapenv:Header>");
		
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<vls:Security_SignOut> </vls:Security_SignOut>");
		soapMessage.append(getFooterRequest());
				
		return soapMessage.toString();
	}
	
	/**
	 * Places a booking on a queue inside the running session. isHoldPNR chooses the hold or
	 * ticket-failed queue; otherwise the post-ticketing queue from credentialsMap is used.
	 */
	public String getQueuePlacePNRRequest(Map<String, String> credentialsMap, Map<String, String> sessionMap, String controlNumber, boolean isHoldPNR){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentialsMap.get("Queue_PlacePNR_action");

		soapMessage.append(getSoapEnvelope(true));
		// Passing true for areFurtherRequestCommingInThisSession selects the in-series header, so
		// sessionMap must already hold the session values.
		soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionMap));
		
		soapMessage.append("<soapenv:Body>");		
		soapMessage.append("<Queue_PlacePNR>");
			soapMessage.append("<placementOption>");
				soapMessage.append("<selectionDetails><option>QEQ</option></selectionDetails>"); 
			soapMessage.append("</placementOption>");
			soapMessage.append("<targetDetails>"); 
				soapMessage.append("<targetOffice>");
					soapMessage.append("<sourceType><sourceQualifier1>3</sourceQualifier1></sourceType>"); 
					soapMessage.append("<originatorDetails>");
						soapMessage.append("<inHouseIdentification1>"+credentialsMap.get("office_id")+"</inHouseIdentification1>");
					soapMessage.append("</originatorDetails>");
				soapMessage.append("</targetOffice>");
				soapMessage.append("<queueNumber>"); 
					soapMessage.append("<queueDetails>");
					if (isHoldPNR)
					    soapMessage.append("<number>"+credentialsMap.get("PNR_HOLD_OR_TKT_FAILED_QUEUE")+"</number>"); 
					else
                        soapMessage.append("<number>"+credentialsMap.get("PNR_POST_TKT_QUEUE")+"</number>"); 
					soapMessage.append("</queueDetails>");
				soapMessage.append("</queueNumber>");
			soapMessage.append("</targetDetails>");
			soapMessage.append("<recordLocator>");
				soapMessage.append("<reservation>"); 
					soapMessage.append("<controlNumber>"+controlNumber+"</controlNumber>");
				soapMessage.append("</reservation>"); 
			soapMessage.append("</recordLocator>"); 
		soapMessage.append("</Queue_PlacePNR>");
				
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}
	
	
	public String getDocIssuanceIssueTicketRequest(Map<String, String> credentialsMap, Map<String, String> sessionMap){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentialsMap.get("DocIssuance_IssueTicket_action");

		
		// The body elements have no prefix, so this default namespace is declared on the envelope
		// and the tag is closed here with a literal ">" instead of SOAP_ENV_END_NODE.
		soapMessage.append(getSoapEnvelope(false) + "xmlns=\"http://xml.amadeus.com/TTKTIQ_15_1_1A\">" );
		
		// This header is written inline and matches the in-series branch of
		// getStatefulRequestHeader4_0, so changes to one should be kept in step with the other.
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		soapMessage.append("<awsse:SessionId>" + sessionMap.get("SessionId") +"</awsse:SessionId>");
		soapMessage.append("<awsse:SequenceNumber>" + (Integer.parseInt(sessionMap.get("SequenceNumber")) + 1)  +"</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>" + sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + WSSecurityUtil.generateMessageId() + "</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");
		
		String endPointURL = credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL+ "</add:To>");
		soapMessage.append("</soapenv:Header>");
		
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<DocIssuance_IssueTicket>");
		soapMessage.append("<optionGroup>");
			soapMessage.append("<switches>");
				soapMessage.append("<statusDetails>");
					soapMessage.append("<indicator>ET</indicator>");
				soapMessage.append("</statusDetails>");
			soapMessage.append("</switches>");
		soapMessage.append("</optionGroup>");
		soapMessage.append("</DocIssuance_IssueTicket>");		
		soapMessage.append(getFooterRequest());
				
		return soapMessage.toString();
	}
	
	
	/**
	 * Retrieves a booking by record locator within the running session. requestBean must have an
	 * onward flight option with Amadeus details, and the related message id and transaction id
	 * read from it must be non-null.
	 */
	public String getPNRRetrieve(Map<String, String> credentialsMap, FlightBookingRequestBean requestBean, Map<String, String> sessionMap, String controlNumber){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentialsMap.get("PNR_Retrieve_action");
		String relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		soapMessage.append(getSoapEnvelope(true));
		// In-series mode is chosen, so the related message id and unique id are not written into
		// the header; only the session values from sessionMap are used.
		soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, relateesToMsgID, uniqueID, false, true, false, sessionMap));
		
		soapMessage.append("<soapenv:Body>");		
		soapMessage.append("<PNR_Retrieve><retrievalFacts><retrieve><type>2</type></retrieve>   <reservationOrProfileIdentifier><reservation>");
		soapMessage.append("<controlNumber>" + controlNumber +"</controlNumber>");
		soapMessage.append("</reservation> </reservationOrProfileIdentifier>   </retrievalFacts></PNR_Retrieve>");

		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

    /**
     * Opens a new stateful session with the retrieve. No session map is passed because no session
     * exists yet.
     */
    public String getPNRRetrieveWithSessionStart(Map<String, String> paramsMap, String controlNumber) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("PNR_Retrieve_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", true, false, false, null));
        buffer.append("<soapenv:Body>");
        // Retrieve type 2 looks up the reservation by the record locator given in controlNumber.
        buffer.append("<PNR_Retrieve><retrievalFacts>     <retrieve><type>2</type></retrieve>   <reservationOrProfileIdentifier><reservation>");
        buffer.append(new StringBuilder("<controlNumber>").append(escapeXml(controlNumber)).append("</controlNumber>").toString());
        buffer.append("</reservation></reservationOrProfileIdentifier>   </retrievalFacts></PNR_Retrieve>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Retrieves the same PNR through a stateless header, so no session is opened or consumed.
     */
    public String getPNRRetrieveSessionLess(Map<String, String> paramsMap, String controlNumber) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("PNR_Retrieve_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatelessRequestHeader4_0(paramsMap, false, actionURI, "", ""));
        buffer.append("<soapenv:Body>");
        buffer.append("<PNR_Retrieve><retrievalFacts>     <retrieve><type>2</type></retrieve>   <reservationOrProfileIdentifier><reservation>");
        buffer.append(new StringBuilder("<controlNumber>").append(escapeXml(controlNumber)).append("</controlNumber>").toString());
        buffer.append("</reservation></reservationOrProfileIdentifier>   </retrievalFacts></PNR_Retrieve>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Uses the existing session from sessionMap. Option codes 11, 30 and 267 are sent together in
     * one pnrActions block, and no data elements are added.
     */
    public String getPNRAddMultiOption11(Map<String, String> paramsMap, Map<String, String> sessionMap) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("PNR_AddMultiElements_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<PNR_AddMultiElements>");
        buffer.append("<pnrActions>  <optionCode>11</optionCode>   <optionCode>30</optionCode>   <optionCode>267</optionCode>  </pnrActions>");
        buffer.append("</PNR_AddMultiElements>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Displays all TSTs in the current session's PNR. The attribute type "All" returns every TST,
     * not a selection.
     */
    public String getTicketDisplayTSTRequestXmlInSeries(Map<String, String> paramsMap, Map<String, String> sessionMap) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("Ticket_Display_TST_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Ticket_DisplayTST>");
        buffer.append("<displayMode>");
        buffer.append("<attributeDetails>  <attributeType>All</attributeType></attributeDetails>");
        buffer.append("</displayMode>");
        buffer.append("</Ticket_DisplayTST>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * SEL mode deletes only the TSTs listed in psaList. An empty list sends a delete with no
     * references.
     */
    public String getDeleteTSTRequestXmlInSeries(Map<String, String> paramsMap, Map<String, String> sessionMap, List<String> tstList) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("Ticket_Delete_TST_action");
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, "", "", false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Ticket_DeleteTST>");
        buffer.append("<deleteMode>");
        buffer.append("<attributeDetails>  <attributeType>SEL</attributeType></attributeDetails>");
        buffer.append("</deleteMode>");
        // Each TST number is trimmed and sent as its own psaList, so several TSTs are deleted in
        // one call. A null entry in the list would throw on trim.
        for (int v = 0; v < tstList.size(); v++) {
            String tstNo = tstList.get(v);
            buffer.append("<psaList>");
            buffer.append(new StringBuilder("<itemReference>  <referenceType>TST</referenceType> <uniqueReference>").append(escapeXml(tstNo.trim())).append("</uniqueReference>").append("</itemReference>").toString());
            buffer.append("</psaList>");
        }
        buffer.append("</Ticket_DeleteTST>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    public String getTicketCreateTSTFromPricing(Map<String, String> paramsMap, FlightBookingRequestBean requestBean, Map<String, String> sessionMap) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("CreateTSTFromPricing_action");
        String relateesToMsgID = "";
        String uniqueID = "";
        // Both message correlation values default to empty strings when the onward option has no
        // Amadeus details or the getters return null. The header therefore always receives
        // non-null strings.
        if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
            uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
        }
        if (relateesToMsgID == null) relateesToMsgID = "";
        if (uniqueID == null) uniqueID = "";
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, relateesToMsgID, uniqueID, false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Ticket_CreateTSTFromPricing>");
        // Each passenger type present adds one psaList, and the references are fixed numbers
        // rather than read from a displayed TST list. The body is therefore empty when all three
        // counts are zero.
        if (requestBean.getNoOfAdults() > 0) {
            buffer.append("<psaList>");
            buffer.append("<itemReference>\t<referenceType>TST</referenceType> <uniqueReference>1</uniqueReference>\t</itemReference>");
            buffer.append("</psaList>");
        }
        if (requestBean.getNoOfChilds() > 0) {
            buffer.append("<psaList>");
            buffer.append("<itemReference>\t<referenceType>TST</referenceType> <uniqueReference>2</uniqueReference>\t</itemReference>");
            buffer.append("</psaList>");
        }
        if (requestBean.getNoOfInfants() > 0) {
            buffer.append("<psaList>");
            // The infant TST reference depends on whether children are present. With adults,
            // children and infants the references are 1, 2 and 3. With adults and infants only
            // they are 1 and 2, because the infant TST takes the second slot.
            buffer.append(new StringBuilder("<itemReference>\t<referenceType>TST</referenceType> <uniqueReference>").append(requestBean.getNoOfChilds() > 0 ? "3" : "2").append("</uniqueReference>\t</itemReference>").toString());
            buffer.append("</psaList>");
        }
        buffer.append("</Ticket_CreateTSTFromPricing>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    public String getFarePricePNRWithBookingClass(Map<String, String> paramsMap, FlightBookingRequestBean requestBean, Map<String, String> sessionMap, String ticketPccId) {
        StringBuilder buffer = new StringBuilder();
        String actionURI = paramsMap.get("Fare_PricePNRWithBookingClass_action");
        String configuredSupplierCurrency = paramsMap.get("SUPPLIER_CURRENCY");
        CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass configuredSupplierCurrency = ").append(configuredSupplierCurrency).toString());
        String relateesToMsgID = "";
        String uniqueID = "";
        // Same correlation fallback as in TST creation, so the pricing request and the TST request
        // carry the same values for the same booking.
        if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
            uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
        }
        if (relateesToMsgID == null) relateesToMsgID = "";
        if (uniqueID == null) uniqueID = "";
        buffer.append(getSoapEnvelope(true));
        buffer.append(getStatefulRequestHeader4_0(paramsMap, true, actionURI, relateesToMsgID, uniqueID, false, true, false, sessionMap));
        buffer.append("<soapenv:Body>");
        buffer.append("<Fare_PricePNRWithBookingClass xmlns=\"http://xml.amadeus.com/TPCBRQ_16_1_1A\">");
        String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
        CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass fareTypeCode = ").append(fareTypeCode).toString());
        // A missing or empty fare type code is treated as "RP", so the mapping lookups below
        // always receive a non-empty code.
        if (fareTypeCode == null || fareTypeCode.equals("")) fareTypeCode = "RP";
        CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass fareTypeValue = ").append(ParamMappingUtil.getFareTypeValue(fareTypeCode)).toString());
        // The fare type code is mapped to a descriptive value, and the branch depends on which
        // words that value contains. "Corporate" is checked first, so a value naming both
        // Corporate and Published takes the corporate path.
        if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
            List<String> corporateCodes = getApplicableCorporateCodeListForBooking(requestBean, ticketPccId);
            CallLog.info(5, new StringBuilder("getFarePricePNRWithBookingClass size of corporateCodes = ").append(corporateCodes.size()).toString());
            // If the corporate list is empty, no pricing option group is written at all, so
            // pricing goes out without the RP default used elsewhere.
            if (corporateCodes != null && !corporateCodes.isEmpty()) {
                buffer.append("<pricingOptionGroup>");
                buffer.append("<pricingOptionKey> <pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
                // The loop breaks after appending index 5, so at most six corporate codes are
                // sent. For example, eight applicable codes produce six optionDetail elements and
                // the last two are dropped.
                for (int i = 0; i < corporateCodes.size(); i++) {
                    buffer.append("<optionDetail>");
                    buffer.append("<criteriaDetails>");
                    buffer.append(new StringBuilder("<attributeType>").append(escapeXml(corporateCodes.get(i))).append("</attributeType>").toString());
                    buffer.append("</criteriaDetails>");
                    buffer.append("</optionDetail>");
                    if (i == 5) break;
                }
                buffer.append("</pricingOptionGroup>");
            }
        } else if ((!ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Published")) && (!ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Private"))) {
            if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Negotiated")) {
                CallLog.info(5, "getFarePricePNRWithBookingClass Negotiated case");
                buffer.append("<pricingOptionGroup>");
                buffer.append("<pricingOptionKey><pricingOptionKey>RU</pricingOptionKey> </pricingOptionKey>");
                buffer.append("</pricingOptionGroup>");
            } else {
                buffer.append("<pricingOptionGroup>");
                buffer.append(new StringBuilder("<pricingOptionKey><pricingOptionKey>").append(escapeXml(fareTypeCode)).append("</pricingOptionKey> </pricingOptionKey>").toString());
                buffer.append("</pricingOptionGroup>");
            }
        } else {
            CallLog.info(5, "getFarePricePNRWithBookingClass inside Published || Private case");
            buffer.append("<pricingOptionGroup>");
            buffer.append("<pricingOptionKey><pricingOptionKey>RP</pricingOptionKey> </pricingOptionKey>");
            buffer.append("</pricingOptionGroup>");
        }
        // The currency override group is added only when SUPPLIER_CURRENCY is configured and
        // non-empty. Otherwise pricing uses the default currency.
        if ((configuredSupplierCurrency == null) || (configuredSupplierCurrency.isEmpty()) || (configuredSupplierCurrency.equals(""))) {
        } else {
            buffer.append("<pricingOptionGroup>");
            buffer.append("<pricingOptionKey> <pricingOptionKey>FCO</pricingOptionKey> </pricingOptionKey>");
            buffer.append(new StringBuilder("<currency>  <firstCurrencyDetails>  <currencyQualifier>FCO</currencyQualifier>  <currencyIsoCode>").append(escapeXml(configuredSupplierCurrency)).append("</currencyIsoCode>  </firstCurrencyDetails>  </currency>").toString());
            buffer.append("</pricingOptionGroup>");
        }
        buffer.append("</Fare_PricePNRWithBookingClass>");
        buffer.append(getFooterRequest());
        return buffer.toString();
    }

    /**
     * Builds only a dataElementsIndiv fragment, with no envelope or header, for embedding in a
     * larger element-addition request. marketingCarrier and ffNo must be non-null because they are
     * trimmed.
     */
    public String getFrequentFlyerSoapText(String marketingCarrier, String ptNumber, String ffNo) {
        StringBuilder buffer = new StringBuilder();
        buffer.append(new StringBuilder("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>")
                .append("<serviceRequest><ssr><type>FQTV</type> <companyId>").append(escapeXml(marketingCarrier.trim())).append("</companyId>")
                .append("<indicator>P01</indicator>").append("</ssr></serviceRequest>")
                .append("<frequentTravellerData><frequentTraveller>")
                .append("<companyId>").append(escapeXml(marketingCarrier)).append("</companyId>")
                .append("<membershipNumber>").append(escapeXml(marketingCarrier.trim())).append(escapeXml(ffNo.trim())).append("</membershipNumber>")
                .append("</frequentTraveller></frequentTravellerData>").toString());


        // The passenger reference uses qualifier PR, so ptNumber must be the passenger tube number
        // from the PNR.
        buffer.append(new StringBuilder("<referenceForDataElement><reference><qualifier>PR</qualifier>")
                .append("<number>").append(escapeXml(ptNumber)).append(" </number>").append("</reference>")
                .append("</referenceForDataElement> ").toString());
        buffer.append("</dataElementsIndiv>");
        return buffer.toString();
    }

    /**
     * Escapes the five XML special characters so values can be embedded in element text. A null
     * input returns null.
     */
    private static String escapeXml(String value) {
        if (value == null) return null;
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

	/**
	 * Escapes the five XML special characters so that passenger and agency text cannot break the
	 * message. Null is passed through as null, which concatenation later renders as "null".
	 */
	private static String xmlText(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder out = new StringBuilder(value.length());
		for (int k = 0; k < value.length(); k++) {
			char c = value.charAt(k);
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
	 * Builds the PNR_AddMultiElements SOAP request: groups passengers by type, writes traveller,
	 * contact, fare, payment and passport data elements, and appends the return-leg
	 * elements when the carriers differ.
	 */
	public String getPNRAddMultiElements(Map<String, String> credentials, 
			FlightBookingRequestBean requestBean, 
			Map<String, String> sessionMap) {

		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("PNR_AddMultiElements_action");
		int noOfAdult = requestBean.getNoOfAdults();
		int noOfChild = requestBean.getNoOfChilds();
		int noOfInfants = requestBean.getNoOfInfants();
		List<Passenger> adPassList = new ArrayList<>();
		List<Passenger> chPassList = new ArrayList<>();
		List<Passenger> infPassList = new ArrayList<>();
		AgencyProfileInfo agencyProfileInfo = requestBean.getAgencyProfileInfo();
		CallLog.info(5, "requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
		//make sure adult passenger list comes above than child list
		for(int i= 0;i<requestBean.getPassengerList().size();i++){
			CallLog.info(5, "PassengerType=" + requestBean.getPassengerList().get(i).getType());
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
				adPassList.add(requestBean.getPassengerList().get(i));
			}
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
				chPassList.add(requestBean.getPassengerList().get(i));
			}
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")){
				infPassList.add(requestBean.getPassengerList().get(i));
			}
		}
		CallLog.info(5, "noOfAdult:"+noOfAdult+"   "+"noOfchild:"+noOfChild+"    "+"noOfInf:"+noOfInfants);
		CallLog.info(5, "adPassList size="+ adPassList.size()+"   "+"chPassList size:"+chPassList.size()+"    "+"infPassList size:"+infPassList.size());
		FlightOption onwardFlightOption = requestBean.getOnwardFlightOption();
		FlightOption returnFlightOption = null;
		boolean isReturn = false;
		// A round trip or a "OneWay-Return" trip reads the return option. Any other trip type
		// leaves returnFlightOption null.
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())
				|| requestBean.getTripType().equalsIgnoreCase("OneWay-Return")){
			isReturn = true;
		}
		if (isReturn)
			returnFlightOption = requestBean.getReturnFlightOption();
		
		// The onward option's related message id and transaction id continue the stateful session
		// used in the header. This makes the onward option required, even for a one-way trip.
		String relateesToMsgID = onwardFlightOption.getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID = onwardFlightOption.getAmadeusFlightOptionDetails().getUniqueTransactionId();

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials, true, actionURI, 
				relateesToMsgID, uniqueID, false, true, false, sessionMap));
		
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<PNR_AddMultiElements>");
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		
		// infIndi counts infants already paired with an adult; while it is below noOfInfants the
		// next adult gets an infant, so infants attach to the first adults in list order. Example:
		// 3 adults and 2 infants pair adults 1 and 2 with infants 1 and 2, and adult 3 travels
		// alone.
		int infIndi  = 0;//infant Index uses for Infant Total Also
		for(int i = 0;i<adPassList.size();i++){
			soapMessage.append("<travellerInfo>");
	
			//reference for this element
			soapMessage.append("<elementManagementPassenger> <reference> ");
			soapMessage.append("<qualifier>PR</qualifier>" +" <number>" + (i+1) + "</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
	
			//passenger details
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>" + xmlText(adPassList.get(i).getLastName()) + "</surname>");
			boolean infantIndicator = false;//infantIndicator uses for add tag for Infants 
			// noOfInfants comes from the request's declared count, not from infPassList's size, so
			// the two must agree or the infant lookups below will not line up with the infant
			// list.
			if(noOfInfants > infIndi){
				infantIndicator = true;
				// A quantity of 2 on the traveller marks an adult with an infant attached. Adults
				// without an infant leave the element out.
				soapMessage.append("<quantity>2</quantity>");
			}		
			soapMessage.append("</traveller> <passenger>");
			// The title is appended after the first name with a space. A null title therefore
			// shows as the text "null", because xmlText returns null for null input.
			soapMessage.append("<firstName>" +xmlText(adPassList.get(i).getFirstName())+" "+xmlText(adPassList.get(i).getTitle())+ "</firstName> <type>"
					+ xmlText(adPassList.get(i).getType()) + "</type>");
			if(infantIndicator){
				soapMessage.append("<infantIndicator>3</infantIndicator></passenger>");
				soapMessage.append("</travellerInformation>");
				soapMessage.append("</passengerData>");
				
				soapMessage.append("<passengerData>");
				soapMessage.append("<travellerInformation>");
				soapMessage.append("<traveller>");
				soapMessage.append("<surname>");
				// The infant is read as infPassList.get(i), which assumes infants sit at the same
				// indexes as the first adults that carry them. This holds only while noOfInfants
				// matches infPassList's size and does not exceed the number of adults.
				soapMessage.append(xmlText(infPassList.get(i).getLastName()));
				soapMessage.append("</surname>");
				soapMessage.append("</traveller>");
				soapMessage.append("<passenger><firstName>");				
				soapMessage.append(xmlText(infPassList.get(i).getFirstName()));
				soapMessage.append("</firstName><type>INF</type>");
			}
	
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
	
			if(infantIndicator){
				soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getDob()));
				soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
				infIndi++;
			}
			soapMessage.append("</passengerData>");
			soapMessage.append("</travellerInfo>");
		}
		
		//for ChildDetails
		for(int i = 0;i<chPassList.size();i++){
			soapMessage.append("<travellerInfo>");
			//reference for this element
			soapMessage.append("<elementManagementPassenger> <reference> ");
			// PR numbers continue after the adults, so the first child is number noOfAdult + 1.
			// Example: 2 adults make the children PR 3, 4 and so on. The offset uses the declared
			// adult count, not adPassList's size.
			soapMessage.append("<qualifier>PR</qualifier>" +" <number>" + (i+1+noOfAdult) + "</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
			//passenger details
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>" + xmlText(chPassList.get(i).getLastName()) + "</surname>");
			soapMessage.append("</traveller> <passenger>");
	
			// A child's first name gets a null or empty title left off, "Miss" kept as it is, and
			// every other title replaced by "Mstr".
			if(chPassList.get(i).getTitle()==null || (chPassList.get(i).getTitle()).equals(""))	
				soapMessage.append("<firstName>" +xmlText(chPassList.get(i).getFirstName())+ "</firstName> <type>"
						+ xmlText(chPassList.get(i).getType()) + "</type>");
			else if((chPassList.get(i).getTitle()).equalsIgnoreCase("Miss"))
				soapMessage.append("<firstName>" +xmlText(chPassList.get(i).getFirstName())+" "+xmlText(chPassList.get(i).getTitle())+ "</firstName> <type>"
						+ xmlText(chPassList.get(i).getType()) + "</type>");
			
			else
				soapMessage.append("<firstName>" +xmlText(chPassList.get(i).getFirstName())+" Mstr</firstName> <type>"
						+ xmlText(chPassList.get(i).getType()) + "</type>");
			
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
			soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
			soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getDob()));
			soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
			soapMessage.append("</passengerData></travellerInfo>");
		}
	
	  //mandatory elements at the end of the messages
		
		soapMessage.append("<dataElementsMaster> <marker1/>");//dataElementsIndiv for massages
		// This fixed ticketing element is sent on every booking, ahead of the agency and payment
		// elements.
		soapMessage.append("<dataElementsIndiv><elementManagementData> <reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>TK</segmentName></elementManagementData><ticketElement><ticket><indicator>OK</indicator></ticket></ticketElement></dataElementsIndiv>");			
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Online Booking</longFreetext></freetextData></dataElementsIndiv>");							
		soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>AP</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>DXB +971 4 0000000 - EXAMPLE TOURS</longFreetext></freetextData></dataElementsIndiv>");							
		
		//Branch Address info
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyCode()!=null && agencyProfileInfo.getAgencyName()!=null){												
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData>" +
						"<freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
						xmlText(agencyProfileInfo.getAgencyName()) + " (" +
						xmlText(agencyProfileInfo.getAgencyCode()) + ")</longFreetext>" +
						"</freetextData>" +
						"</dataElementsIndiv>");
		}else{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SAMPLE AGENCY (T000000)</longFreetext></freetextData></dataElementsIndiv>");
		}			
		// Each agency detail falls back to a fixed default text when the profile or that field is
		// missing, so four ABU lines are always written.
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyAddress()!=null){								
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
						"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
						xmlText(agencyProfileInfo.getAgencyAddress()) + "</longFreetext>" +
						"</freetextData>" +
						"</dataElementsIndiv>");
				
		}else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>100 SAMPLE STREET, SAMPLE CITY POBOX - 00000</longFreetext></freetextData></dataElementsIndiv>");
}			
		
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyContactNo()!=null){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
					xmlText(agencyProfileInfo.getAgencyContactNo()) + "</longFreetext>" +
					"</freetextData>" +
					"</dataElementsIndiv>");
		}else{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>CTC - 0097140000000</longFreetext></freetextData></dataElementsIndiv>");
		}			
		if (agencyProfileInfo!=null && agencyProfileInfo.getAgencyEmailId()!=null){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>" +
					xmlText(agencyProfileInfo.getAgencyEmailId()) + "</longFreetext>" +
					"</freetextData>" +
					"</dataElementsIndiv>");
		}else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SUPPORT@AGENCY.EXAMPLE</longFreetext></freetextData></dataElementsIndiv>");							
	}	
				
			
	//Booking Reference
		if(requestBean.getFbBookingReference() != null && !requestBean.getFbBookingReference().equals("") ){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>ONLINE BOOKING REF NO - "
					+ xmlText(requestBean.getFbBookingReference())
					+ "</freetext> </remarks>"
					+ "</miscellaneousRemark> </dataElementsIndiv>");			}
		String fareBreakup = "";
		
		//Adding Fare Breakup
		CallLog.info(5, "Oneway|RoundTrip For Booking Reference : "+requestBean.getFbBookingReference()+" "+
				"Total Base Fare :"+onwardFlightOption.getFlightFare().getTotalBaseFare()
				+" | Total Tax : "+onwardFlightOption.getFlightFare().getTotalTax()
				+" | Discount = "+onwardFlightOption.getFlightFare().getDiscountPrice()
				+" | Service Charge = "+onwardFlightOption.getFlightFare().getServiceChargePrice()
				+" | Mark Up = "+onwardFlightOption.getFlightFare().getMarkupPrice()
				+" | TThree Price = "+onwardFlightOption.getFlightFare().getT3Price());
		
		fareBreakup+= "BF: "+onwardFlightOption.getFlightFare().getTotalBaseFare()+"  ";
		fareBreakup+= "TAX: "+onwardFlightOption.getFlightFare().getTotalTax()+"  ";
		fareBreakup+= "DISC: "+onwardFlightOption.getFlightFare().getDiscountPrice()+"  ";
		fareBreakup+= "SC: "+onwardFlightOption.getFlightFare().getServiceChargePrice()+"  ";
		fareBreakup+= "MU: "+onwardFlightOption.getFlightFare().getMarkupPrice()+"  ";
		// The total is the T3 price minus the discount. Example: a T3 price of 500.0 with a
		// discount of 20.0 gives "TOTAL: 480.0". The base fare, tax, service charge and markup are
		// shown but not added in.
		double T3_Fare = onwardFlightOption.getFlightFare().getT3Price();
		T3_Fare = T3_Fare - (onwardFlightOption.getFlightFare().getDiscountPrice());		
		fareBreakup+= "TOTAL: "+T3_Fare+" "+ onwardFlightOption.getFlightFare().getCurrency()+"  CUSTOMER PAYABLE";
		// fareBreakup always starts with "BF: ", so this check always passes. The breakup text is
		// not run through xmlText.
		if(!fareBreakup.equals("")){
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>"+fareBreakup+"</freetext> </remarks>"
					+ "</miscellaneousRemark> </dataElementsIndiv>");
		}
		boolean supplierCardPayment = (requestBean.getPaymentRequest().isSupplierCardPayment());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isUCCFPayment = :"+requestBean.getPaymentRequest().isUCCFPayment());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" supplierCardPayment:"+supplierCardPayment);
		
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Payment Gateway Id :"+requestBean.getPaymentRequest().getPaymentGatewayId());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPApplicable = :"+requestBean.getPaymentRequest().isAdultBSPApplicable());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPInPercentage = :"+requestBean.getPaymentRequest().isAdultBSPInPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Adult percentage = :"+requestBean.getPaymentRequest().getBspAdultComssionPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Adult Amount = :"+requestBean.getPaymentRequest().getBspAdultComssionAmount());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isChildBSPApplicable = :"+requestBean.getPaymentRequest().isChildBSPApplicable());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" isChildBSPInPercentage = :"+requestBean.getPaymentRequest().isChildBSPInPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Child percentage = :"+requestBean.getPaymentRequest().getBspChildComssionPercentage());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Child Amount = :"+requestBean.getPaymentRequest().getBspChildComssionAmount());
		CallLog.info(5, "FbBookingReference: "+requestBean.getFbBookingReference()+" Book & Hold Flag = :"+requestBean.isBookAndHoldFlag());
		
		//do Not apply commission if the flight booking is book and hold
		if(!requestBean.isBookAndHoldFlag()){
			if(adPassList.size() > 0 && requestBean.getPaymentRequest().isAdultBSPApplicable()){
				if(requestBean.getPaymentRequest().isAdultBSPInPercentage()){
					for(int i = 0;i<adPassList.size();i++){
					// Adult commission is linked to PR numbers 1 through adPassList's size,
					// matching the numbering in the name elements.
					String prNumber = Integer.toString(i+1);
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"
							+requestBean.getPaymentRequest().getBspAdultComssionPercentage()+ "</percentage></commissionInfo>"
						+"</commission>"
							+"<referenceForDataElement>"
							+"<reference>"
							);
						soapMessage.append("<qualifier>PR</qualifier><number>" + prNumber + "</number>"
											+ "</reference>"
											+ "</referenceForDataElement>"
									+ "</dataElementsIndiv>");
				}
				}				
			}
			
			if(chPassList.size() > 0 &&requestBean.getPaymentRequest().isChildBSPApplicable()){
				if(requestBean.getPaymentRequest().isChildBSPInPercentage()){
					for(int i  = 0;i < chPassList.size();i++ ){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"
						+requestBean.getPaymentRequest().getBspChildComssionPercentage()+ "</percentage></commissionInfo>"
					+"</commission>"
						+"<referenceForDataElement>"
						+"<reference>"
						);
					// Child commission PR numbers use the same noOfAdult offset as the child name
					// elements.
					soapMessage.append("<qualifier>PR</qualifier><number>" + (i+1+noOfAdult) + "</number>"
										+ "</reference>"
										+ "</referenceForDataElement>"
								+ "</dataElementsIndiv>");
					}
				}
			}
		}
		
		
		//form of payment, skipped for book and hold
		if(!requestBean.isBookAndHoldFlag()){
			//Here I am also checking whether the payment is BSP/Self(UCCF) Payment
			if(requestBean.getPaymentRequest().isUCCFPayment() && supplierCardPayment){
				boolean masterCard = false ;
				boolean visaCard = false ;
				boolean amexCard = false;//added for Amex
				// Card type "001" is treated as Visa, "002" as Mastercard and "003" as Amex. The
				// codes "004" and "005", and any unknown code, leave all the flags false.
				if(requestBean.getPaymentRequest().getUccfCardType() != null && !requestBean.getPaymentRequest().getUccfCardType().equals("")){
					if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001")){
						visaCard = true ;
					}else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002")){
						masterCard = true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("003")){
						amexCard = true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("004")){
						
					}	else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("005")){
						
					}
	
				}
				
				CallLog.info(5, "FbBookingReference: finally masterCard = "+masterCard+" visaCard = :"+visaCard );
				// The remark names the card and the gateway for gateway ids 1 and 2. Any other
				// gateway id writes no remark, but the FP element is still written.
				if(masterCard){
					if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay"
						+ "</freetext> </remarks>"
						+ "</miscellaneousRemark> </dataElementsIndiv>");
					}else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
					}
					
					
				}else if(visaCard){
					if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay"
						+ "</freetext> </remarks>"
						+ "</miscellaneousRemark> </dataElementsIndiv>");
					}else if (requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
			
					}
				}
				else {
					if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
					}else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source"
								+ "</freetext> </remarks>"
								+ "</miscellaneousRemark> </dataElementsIndiv>");
			
					}
				}
			
					
					soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData><formOfPayment><fop>");
					soapMessage.append("<identification>CC</identification>");
					
					// Only Mastercard and Visa get a creditCardCode. Amex and other types send the
					// FP element without one.
					if(masterCard){
					soapMessage.append("<creditCardCode>CA</creditCardCode>");
					}else if(visaCard){
						soapMessage.append("<creditCardCode>VI</creditCardCode>");
					}
					
					// The card number, expiry date and CVV are trimmed before use and must not be
					// null, or trim throws.
					soapMessage.append("<accountNumber>"+xmlText(requestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>"
								+"<expiryDate>"+xmlText(requestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>"
								+"<currencyCode>"+xmlText(requestBean.getPaymentRequest().getCurrency())+"</currencyCode>"
								+"</fop>"
								+"</formOfPayment>"
								+"<fopExtension>"
								+"<fopSequenceNumber>1</fopSequenceNumber>"
								+"<newFopsDetails><cvData>"+xmlText(requestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData></newFopsDetails>"
								+"</fopExtension></dataElementsIndiv>");	
			}else{
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment"
							+ "</freetext> </remarks>"
							+ "</miscellaneousRemark> </dataElementsIndiv>");
					
					soapMessage.append("<dataElementsIndiv>"
							+"<elementManagementData>"
							+"<segmentName>FP</segmentName>"
							+"</elementManagementData>"
							+"<formOfPayment>"
							+"<fop><identification>CA</identification></fop>"
							+"</formOfPayment></dataElementsIndiv>");
			}
		}
		
		//reSetting the infant index
		infIndi = 0;
		for(int i=0;i<adPassList.size();i++){
			boolean infantIndicator = false;//infantIndicator uses for add tag for Infants 
			if(noOfInfants > infIndi){
				infantIndicator = true;
			}
			if(infantIndicator){
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				// DOCS elements for the onward leg name the onward marketing carrier as the
				// company.
				soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
				//passport details
				String passportTxt = "P-"+infPassList.get(i).getNationality()+"-"+infPassList.get(i).getPassportNumber()+"-"+infPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getDob())+"-"+((infPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "MI" : "FI")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getPassportDateOfExpiry())+"-"+infPassList.get(i).getLastName()+"-"+infPassList.get(i).getFirstName();
				CallLog.info(5, "passportTxt Infant :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				// The infant's DOCS, FOID and frequent flyer elements reference the carrying
				// adult's PR number, i + 1.
				soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1)+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				//adding FOID tag for KC and XY
				if((onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("KC") || (onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("XY")){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(infPassList.get(i).getPassportNumber())+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1)+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}
				
				//Added for adding Frequent Flyer details 
				Map<String, String> ffnMap = infPassList.get(i).getFrequentFlyerNumberMap();
				// A frequent flyer element is written only when the passenger's map holds a number
				// for this leg's marketing carrier.
				if(ffnMap!=null && ffnMap.containsKey(onwardFlightOption.getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getMarketingCarrier(),
							(i+1)+"", ffnMap.get(onwardFlightOption.getMarketingCarrier())));
				}				
				
				infIndi++;
			}
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
			soapMessage.append("<serviceRequest>");
			soapMessage.append("<ssr>");
			soapMessage.append("<type>DOCS</type>");
			soapMessage.append("<status>HK</status>");
			soapMessage.append("<quantity>1</quantity>");
			soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
			// The DOCS free text is laid out as
			// P-nationality-passport-nationality-dob-gender-expiry-surname-firstname, with the
			// dates changed from yyyy-MM-dd to ddMMMyy. The gender must not be null. Anything
			// other than "Male" counts as female.
			String passportTxt = "P-"+adPassList.get(i).getNationality()+"-"+adPassList.get(i).getPassportNumber()+"-"+adPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getDob())+"-"+((adPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getPassportDateOfExpiry())+"-"+adPassList.get(i).getLastName()+"-"+adPassList.get(i).getFirstName();
			CallLog.info(5, "passportTxt Adult :"+passportTxt);
			soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
			soapMessage.append("</ssr>");
			soapMessage.append("</serviceRequest>");
			soapMessage.append("<referenceForDataElement><reference>");
			soapMessage.append("<qualifier>PR</qualifier>");
			// This prNumber ties each of the adult's SSR, FOID, frequent flyer, phone and email
			// elements to the adult's name element.
			String prNumber = Integer.toString(i+1);//PR NUMBER TO LINK SSR TO PNR
			soapMessage.append("<number>"+prNumber+"</number>");
			soapMessage.append("</reference></referenceForDataElement>");
			soapMessage.append("</dataElementsIndiv>");
			
			//adding FOID tag for KC and XY
			if(onwardFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || onwardFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>FOID</type>");
				soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
				soapMessage.append("<freetext>PP"+xmlText(adPassList.get(i).getPassportNumber())+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
			}			
			
			//Added for adding Frequent Flyer details  
			Map<String, String> ffnMap = adPassList.get(i).getFrequentFlyerNumberMap();
			if(ffnMap!=null && ffnMap.containsKey(onwardFlightOption.getMarketingCarrier())){
				soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getMarketingCarrier(),
						prNumber, ffnMap.get(onwardFlightOption.getMarketingCarrier())));
			}
			
			//passenger Contact Details
			//MESSAGES FOR PASSENGER CONTACT DETAILS
			if(adPassList.get(i).getContactNumber()!= null && adPassList.get(i).getContactNumber().length() > 1 
					&& !(adPassList.get(i).getContactNumber()).isEmpty()){
				soapMessage.append("<dataElementsIndiv> <elementManagementData>");
				soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
				soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
				soapMessage.append("<type>7</type>   </freetextDetail>");
				soapMessage.append( "<longFreetext>"+xmlText(adPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
				soapMessage.append("<referenceForDataElement> <reference> ");
				soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
				soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			}
			
			//Passenger Email
			//MESSAGES FOR PASSENGER EMAIL DETAILS
			if(adPassList.get(i).getEmail() != null && adPassList.get(i).getEmail().length() > 1 
					&& !(adPassList.get(i).getEmail()).isEmpty()){
				soapMessage.append("<dataElementsIndiv><elementManagementData>");
				soapMessage.append("<reference> <qualifier>OT</qualifier>  <number>1</number> </reference>");
				soapMessage.append("<segmentName>AP</segmentName> </elementManagementData>");
				soapMessage.append("<freetextData>  <freetextDetail><subjectQualifier>3</subjectQualifier> ");
				soapMessage.append("<type>P02</type>  </freetextDetail>");
				soapMessage.append("<longFreetext>"+xmlText(adPassList.get(i).getEmail())+"</longFreetext> </freetextData> ");
				soapMessage.append("<referenceForDataElement> <reference> ");
				soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
				soapMessage.append("</referenceForDataElement> </dataElementsIndiv>");
			}
			
		}
		//SSR elements for child passengers
		for(int i=0;i<chPassList.size();i++){
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
			soapMessage.append("<serviceRequest>");
			soapMessage.append("<ssr>");
			soapMessage.append("<type>DOCS</type>");
			soapMessage.append("<status>HK</status>");
			soapMessage.append("<quantity>1</quantity>");
			soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
			//passport details
			String passportTxt = "P-"+chPassList.get(i).getNationality()+"-"+chPassList.get(i).getPassportNumber()+"-"+chPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getDob())+"-"+((chPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getPassportDateOfExpiry())+"-"+chPassList.get(i).getLastName()+"-"+chPassList.get(i).getFirstName();
			CallLog.info(5, "passportTxt Child :"+passportTxt);
			soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
			soapMessage.append("</ssr>");
			soapMessage.append("</serviceRequest>");
			soapMessage.append("<referenceForDataElement><reference>");
			soapMessage.append("<qualifier>PR</qualifier>");
			// The child's PR number uses the same noOfAdult offset as the child name element.
			String prNumber = Integer.toString(i+1+noOfAdult);//PR NUMBER TO LINK SSR TO PNR
			soapMessage.append("<number>"+prNumber+"</number>");
			soapMessage.append("</reference></referenceForDataElement>");
			soapMessage.append("</dataElementsIndiv>");
			
			//adding FOID tag for KC and XY
			if((onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("KC") || (onwardFlightOption.getMarketingCarrier()).equalsIgnoreCase("XY")){
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>FOID</type>");
				soapMessage.append("<companyId>"+onwardFlightOption.getMarketingCarrier()+"</companyId>");
				soapMessage.append("<freetext>PP"+xmlText(chPassList.get(i).getPassportNumber())+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
			}		
			
			//MESSAGES FOR PASSENGER CONTACT DETAILS 
			if(chPassList.get(i).getContactNumber() != null && chPassList.get(i).getContactNumber().length() > 1 
					&& !(chPassList.get(i).getContactNumber()).isEmpty()){
				soapMessage.append("<dataElementsIndiv> <elementManagementData>");
				soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
				soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
				soapMessage.append("<type>7</type>   </freetextDetail>");
				soapMessage.append( "<longFreetext>"+xmlText(chPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
				soapMessage.append("<referenceForDataElement> <reference> ");
				soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
				soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			}
			
			//Passenger Email
			//MESSAGES FOR PASSENGER EMAIL DETAILS
			if(chPassList.get(i).getEmail() != null && chPassList.get(i).getEmail().length() > 1 
					&& !(chPassList.get(i).getEmail()).isEmpty()){
				soapMessage.append("<dataElementsIndiv><elementManagementData>");
				soapMessage.append("<reference> <qualifier>OT</qualifier>  <number>1</number> </reference>");
				soapMessage.append("<segmentName>AP</segmentName> </elementManagementData>");
				soapMessage.append("<freetextData>  <freetextDetail><subjectQualifier>3</subjectQualifier> ");
				soapMessage.append("<type>P02</type>  </freetextDetail>");
				soapMessage.append("<longFreetext>"+xmlText(chPassList.get(i).getEmail())+"</longFreetext> </freetextData> ");
				soapMessage.append("<referenceForDataElement> <reference> ");
				soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
				soapMessage.append("</referenceForDataElement> </dataElementsIndiv>");
			}
			
			//Added for adding Frequent Flyer details
			Map<String, String> ffnMap = chPassList.get(i).getFrequentFlyerNumberMap();
			if(ffnMap!=null && ffnMap.containsKey(onwardFlightOption.getMarketingCarrier())){
				soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getMarketingCarrier(), prNumber, 
						ffnMap.get(onwardFlightOption.getMarketingCarrier())));
			}
		}
		
		//reSetting the infant index
		infIndi = 0;
		//return leg SSR elements, only when the return carrier differs from the onward one
		if(isReturn && returnFlightOption != null
				&& !(onwardFlightOption.getMarketingCarrier().equalsIgnoreCase(returnFlightOption.getMarketingCarrier()))){
			for(int i=0;i<adPassList.size();i++){
				boolean infantIndicator = false;//infantIndicator uses for add tag for Infants 
				if(noOfInfants > infIndi){
					infantIndicator = true;
				}
				if(infantIndicator){
					soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>DOCS</type>");
					soapMessage.append("<status>HK</status>");
					soapMessage.append("<quantity>1</quantity>");
					soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
					//passport details
					String passportTxt = "P-"+infPassList.get(i).getNationality()+"-"+infPassList.get(i).getPassportNumber()+"-"+infPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getDob())+"-"+((infPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getPassportDateOfExpiry())+"-"+infPassList.get(i).getLastName()+"-"+infPassList.get(i).getFirstName();
					CallLog.info(5, "passportTxt Infant :"+passportTxt);
					soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier>");
					String prNumber = Integer.toString(i+1);//PR NUMBER TO LINK SSR TO PNR
					soapMessage.append("<number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
					
					//adding FOID tag for KC and XY
					if(returnFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || returnFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
						soapMessage.append("<serviceRequest>");
						soapMessage.append("<ssr>");
						soapMessage.append("<type>FOID</type>");
						soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
						soapMessage.append("<freetext>PP"+xmlText(infPassList.get(i).getPassportNumber())+"</freetext>");
						soapMessage.append("</ssr>");
						soapMessage.append("</serviceRequest>");
						soapMessage.append("<referenceForDataElement><reference>");
						soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1)+"</number>");
						soapMessage.append("</reference></referenceForDataElement>");
						soapMessage.append("</dataElementsIndiv>");
					}		
					
					//Added for adding Frequent Flyer details
					Map<String, String> ffnMap = infPassList.get(i).getFrequentFlyerNumberMap();
					if(ffnMap!=null && ffnMap.containsKey(returnFlightOption.getMarketingCarrier())){
						soapMessage.append(getFrequentFlyerSoapText(returnFlightOption.getMarketingCarrier(),
								prNumber, ffnMap.get(returnFlightOption.getMarketingCarrier())));
					}					
					
					infIndi++;
				}
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
				//passport details
				String passportTxt = "P-"+adPassList.get(i).getNationality()+"-"+adPassList.get(i).getPassportNumber()+"-"+adPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getDob())+"-"+((adPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getPassportDateOfExpiry())+"-"+adPassList.get(i).getLastName()+"-"+adPassList.get(i).getFirstName();
				CallLog.info(5, "passportTxt Adult :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier>");
				String prNumber = Integer.toString(i+1);//PR NUMBER TO LINK SSR TO PNR
				soapMessage.append("<number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				//adding FOID tag for KC and XY
				if(returnFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || returnFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(adPassList.get(i).getPassportNumber())+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}		
				
				Map<String, String> ffnMap = adPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null && ffnMap.containsKey(returnFlightOption.getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(returnFlightOption.getMarketingCarrier(),
							prNumber, ffnMap.get(returnFlightOption.getMarketingCarrier())));
				}
			}
			//SSR elements for child passengers
			for(int i=0;i<chPassList.size();i++){
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
				//passport details
				String passportTxt = "P-"+chPassList.get(i).getNationality()+"-"+chPassList.get(i).getPassportNumber()+"-"+chPassList.get(i).getNationality()+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getDob())+"-"+((chPassList.get(i).getGender()).equalsIgnoreCase("Male") ? "M" : "F")+"-"+changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getPassportDateOfExpiry())+"-"+chPassList.get(i).getLastName()+"-"+chPassList.get(i).getFirstName();
				CallLog.info(5, "passportTxt Child :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				// The return child DOCS element uses qualifier PT, while every other passenger
				// reference here uses PR.
				soapMessage.append("<qualifier>PT</qualifier>");
				// The return child PR number continues after the adults, as it does on the onward
				// leg.
				String prNumber = Integer.toString(i+1+noOfAdult);//Continuation of Adult
				soapMessage.append("<number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				//adding FOID tag for KC and XY
				if(returnFlightOption.getMarketingCarrier().equalsIgnoreCase("KC") || returnFlightOption.getMarketingCarrier().equalsIgnoreCase("XY")){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+returnFlightOption.getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(chPassList.get(i).getPassportNumber())+"</freetext>");
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}		
				
				//Added for adding Frequent Flyer details
				Map<String, String> ffnMap = chPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null && ffnMap.containsKey(returnFlightOption.getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(returnFlightOption.getMarketingCarrier(),  
							prNumber, ffnMap.get(returnFlightOption.getMarketingCarrier())));
				}
			}
		}
		
		
		// This closes the data elements block opened before the mandatory elements. Every element
		// above must be appended before this point.
		soapMessage.append(" </dataElementsMaster>");
		soapMessage.append("</PNR_AddMultiElements>");

		soapMessage.append(getFooterRequest());
		
		return soapMessage.toString();
	}	

	/**
	 * Builds the full PNR_AddMultiElements SOAP request for one booking: envelope and stateful
	 * header, then the data elements, then the footer. The payment request and onward flight
	 * option must not be null, or this throws a NullPointerException.
	 */
	public String getPNRAddMultiElementsImportPNR(Map<String, String> configMap, FlightBookingRequestBean fbRequestBean, Map<String,String> sessionMap){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = configMap.get("PNR_AddMultiElements_action");
		int noOfAdult = fbRequestBean.getNoOfAdults();
		int noOfChild = fbRequestBean.getNoOfChilds();
		int noOfInfants = fbRequestBean.getNoOfInfants();
		
		List <Passenger> adPassList = new ArrayList<Passenger>();
		List <Passenger> chPassList = new ArrayList<Passenger>();
		List <Passenger> infPassList = new ArrayList<Passenger>();
		AgencyProfileInfo agencyObj = fbRequestBean.getAgencyProfileInfo();
		
		CallLog.info(5, "requestBean.getPassengerList().size(): " + fbRequestBean.getPassengerList().size());
		
		// Passengers are sorted into lists by type, ignoring case. A type other than ADT, CHD or
		// INF is dropped, and a null type throws a NullPointerException. The counts read above are
		// only logged, never checked against these lists.
		for (int i=0; i<fbRequestBean.getPassengerList().size(); i++){
			CallLog.info(5, "PassengerType=" + fbRequestBean.getPassengerList().get(i).getType());
			if (fbRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")){
				adPassList.add(fbRequestBean.getPassengerList().get(i));
			}
			if (fbRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD")){
				chPassList.add(fbRequestBean.getPassengerList().get(i));
			}
			if (fbRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF")){
				infPassList.add(fbRequestBean.getPassengerList().get(i));
			}
		}

		
		
		CallLog.info(5, "noOfAdult:" + noOfAdult + "   noOfchild:" + noOfChild + "    noOfInf:" + noOfInfants);
		CallLog.info(5, "adPassList size=" + adPassList.size() + "   chPassList size:" + chPassList.size() + "    infPassList size:" + infPassList.size());
		
		// The header is built with an empty reply message id and an empty token. The boolean flags
		// passed to it are chosen by getStatefulRequestHeader4_0 and must stay in their current
		// order.
		String unReplyMsgID = "";
		String topToken = "";
		
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(configMap, true, actionURI, unReplyMsgID, topToken, false, true, false, sessionMap));
		
		soapMessage.append("<soapenv:Body>");
	
		soapMessage.append("<PNR_AddMultiElements>");
		// optionCode 0 is sent as the PNR action for this request.
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		soapMessage.append("<dataElementsMaster> <marker1/>");
		
		// The RF (received-from) and AP (agency phone) elements are always sent with fixed text,
		// whatever the agency profile holds.
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Online Booking</longFreetext></freetextData></dataElementsIndiv>");
		
		soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>AP</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>DXB +971 4 5550100 - EXAMPLE AGENCY</longFreetext></freetextData></dataElementsIndiv>");
		
		
		// Each agency field falls back to fixed default text when the profile or that field is
		// null. Name and code fall back together, so if either one is missing both defaults are
		// used. An empty string is not treated as missing.
		if(agencyObj!=null && agencyObj.getAgencyCode()!=null && agencyObj.getAgencyName()!=null)
		{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					"<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					"<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyName())+" ("+escapeXmlText(agencyObj.getAgencyCode())+")"+""+"</longFreetext></freetextData></dataElementsIndiv>");
		}
		else
		{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SAMPLE SYSTEMS (X000000)</longFreetext></freetextData></dataElementsIndiv>");
	
		}
		  
		if(agencyObj!=null && agencyObj.getAgencyAddress()!=null)
		  {
			  soapMessage.append("<dataElementsIndiv>" +
					  "<elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					  "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					  "<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyAddress())+""+"</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  else
		  {
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>100 EXAMPLE STREET, SAMPLE CITY POBOX - 00000</longFreetext></freetextData></dataElementsIndiv>");	   
		  }
		  
		  
		  if(agencyObj!=null && agencyObj.getAgencyContactNo()!=null)
		  {
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					  "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					  "<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyContactNo())+""+"</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  else
		  {
	 		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>CTC - 0097145550100</longFreetext></freetextData></dataElementsIndiv>");
		  }
	 		
	 		
		  
	 	if(agencyObj!=null && agencyObj.getAgencyEmailId()!=null)
		  {
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>" +
					  "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail>" +
					  "<longFreetext>"+""+escapeXmlText(agencyObj.getAgencyEmailId())+""+"</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  else
		  {
		  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SUPPORT@AGENCY.EXAMPLE</longFreetext></freetextData></dataElementsIndiv>");
		  }
		  
		  
		  
		  // The booking reference remark is added only when the reference is neither null nor
		  // empty.
		  if (fbRequestBean.getFbBookingReference()!=null && !fbRequestBean.getFbBookingReference().equals("")){
			
			  soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>ONLINE BOOKING REF NO - "+escapeXmlText(fbRequestBean.getFbBookingReference())+"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
			  
		  }
		  
		
		 // This is read before the card branch so the same value can be both logged and tested.
		 // getPaymentRequest() must not be null.
		 boolean supplierCardPayment = fbRequestBean.getPaymentRequest().isSupplierCardPayment();
		  
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isUCCFPayment = :" + fbRequestBean.getPaymentRequest().isUCCFPayment());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" supplierCardPayment:" + supplierCardPayment);
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Payment Gateway Id :" + fbRequestBean.getPaymentRequest().getPaymentGatewayId());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isAdultBSPApplicable = :" + fbRequestBean.getPaymentRequest().isAdultBSPApplicable());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isAdultBSPInPercentage = :" + fbRequestBean.getPaymentRequest().isAdultBSPInPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Adult percentage = :" + fbRequestBean.getPaymentRequest().getBspAdultComssionPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Adult Amount = :" + fbRequestBean.getPaymentRequest().getBspAdultComssionAmount());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isChildBSPApplicable = :" + fbRequestBean.getPaymentRequest().isChildBSPApplicable());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" isChildBSPInPercentage = :" + fbRequestBean.getPaymentRequest().isChildBSPInPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Child percentage = :" + fbRequestBean.getPaymentRequest().getBspChildComssionPercentage());
		  CallLog.info(5,"FbBookingReference: " + fbRequestBean.getFbBookingReference() +" Child Amount = :" + fbRequestBean.getPaymentRequest().getBspChildComssionAmount());
		  
		  // Adds one FM commission element per adult, but only when adult BSP is both applicable
		  // and expressed as a percentage. Adults with no tattoo number are skipped, because the
		  // element must point at a passenger by PT reference.
		  if(adPassList.size() > 0){
			  if(fbRequestBean.getPaymentRequest().isAdultBSPApplicable()== true && fbRequestBean.getPaymentRequest().isAdultBSPInPercentage() == true){
				  for(int i=0; i<adPassList.size(); i++){
					  if(adPassList.get(i).getPassengerTattoNo() != null && !adPassList.get(i).getPassengerTattoNo().equals("")){
            soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"+fbRequestBean.getPaymentRequest().getBspAdultComssionPercentage()+"</percentage></commissionInfo></commission><referenceForDataElement><reference>");   
				soapMessage.append("<qualifier>PT</qualifier><number>"+escapeXmlText(adPassList.get(i).getPassengerTattoNo())+"</number></reference></referenceForDataElement></dataElementsIndiv>");	  
				  }
				  }
			  }
		  }
		  
           
		  // The same rule applies to children, using the child percentage. Infants never get a
		  // commission element.
		  if(chPassList.size() > 0){
			  if(fbRequestBean.getPaymentRequest().isChildBSPApplicable()== true && fbRequestBean.getPaymentRequest().isChildBSPInPercentage() == true){
				  for(int i=0; i<chPassList.size(); i++){
					  if(chPassList.get(i).getPassengerTattoNo() != null && !chPassList.get(i).getPassengerTattoNo().equals("")){
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData><commission><commissionInfo><percentage>"+fbRequestBean.getPaymentRequest().getBspChildComssionPercentage()+"</percentage></commissionInfo></commission><referenceForDataElement><reference>");		  	  
				soapMessage.append("<qualifier>PT</qualifier><number>"+escapeXmlText(chPassList.get(i).getPassengerTattoNo())+"</number></reference></referenceForDataElement></dataElementsIndiv>");	  
					  }
				  }
			  }
		  }
		  
		
		  
		  List <OptionSegmentBean> segListBeanObj = fbRequestBean.getOnwardFlightOption().getOptionSegmentBean();
		  List <FlightLegs> legListBeanObj = null;
		 
		  
		  // The card form of payment is built only when UCCF payment and supplier card payment are
		  // both set. In every other case the booking gets the "Wallet Payment" remark and a CA
		  // form of payment.
		  if (fbRequestBean.getPaymentRequest().isUCCFPayment() == true && supplierCardPayment){
			  boolean isMaster = false, isVisa = false, isAmex = false;
			  
			// The card type code decides the flags: 001 is Visa, 002 is Master and 003 is Amex.
			// The codes 004, 005, unknown codes, null and empty set no flag, so they fall into the
			// generic remark and get no card code.
			if(fbRequestBean.getPaymentRequest().getUccfCardType()!=null && !fbRequestBean.getPaymentRequest().getUccfCardType().equals("")){		
			 if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001"))
			  {
				  isVisa = true;
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002"))
			  {
				  isMaster = true;
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("003"))
			  {
				  isAmex = true;
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("004"))
			  {
				  // no flag for this card type
			  }
			  else if(fbRequestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("005"))
			  {
				  // no flag for this card type
			  }
			}
			
			  CallLog.info(5, "FbBookingReference: " + fbRequestBean.getFbBookingReference() +" finally masterCard = " + isMaster +" || visaCard = "+isVisa);
			  
			  // The remark text depends on both the card and the gateway id. Only gateway ids 1
			  // and 2 add a remark; any other id adds no payment remark at all, but the FP element
			  // is still sent.
			  if(isMaster == true){
					if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}
					else if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}					
			}
			  else if(isVisa == true){
					if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 1){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}
					else if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 2){
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					}					
			}else{
				if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if (fbRequestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}				
			} 
			  
			      // This dataElementsIndiv element stays open until the reference block below
			      // closes it.
			      soapMessage.append("<dataElementsIndiv><elementManagementData>" +
				  "<segmentName>FP</segmentName>" +
				  "</elementManagementData>" +
				  "<formOfPayment>" +
				  "<fop>");
			       soapMessage.append("<identification>CC</identification>");
				  // Only Master and Visa get a creditCardCode element. Any other card type,
				  // including 003, sends the FP element with no card code.
				  if (isMaster == true){  				  
				  soapMessage.append("<creditCardCode>CA</creditCardCode>");
				  }
				  else if (isVisa == true){
				  soapMessage.append("<creditCardCode>VI</creditCardCode>");
				  }
			      // trim() is called on the card number, expiry date and CVV with no null check,
			      // so any of these being null throws a NullPointerException here. The currency
			      // code is not trimmed.
			      soapMessage.append("<accountNumber>"+escapeXmlText(fbRequestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>" +
			      "<expiryDate>"+escapeXmlText(fbRequestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>" +
			      "<currencyCode>"+escapeXmlText(fbRequestBean.getPaymentRequest().getCurrency())+"</currencyCode>" +
			      "</fop>" +
			      "</formOfPayment>" +
			      "<fopExtension>" +
			      "<fopSequenceNumber>1</fopSequenceNumber>" +
			      "<newFopsDetails><cvData>"+escapeXmlText(fbRequestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData></newFopsDetails>" +
			      "</fopExtension>");				
		  
		  // The form of payment is tied to every leg of every onward segment, one ST reference per
		  // leg, in list order. Legs of any other flight option are not referenced.
		  soapMessage.append("<referenceForDataElement>");		       
			  // A null flight-leg list on any segment throws a NullPointerException here. An empty
			  // segment list leaves an empty referenceForDataElement element.
			  for(OptionSegmentBean eachSegmentBeanObj : segListBeanObj){
			      legListBeanObj = eachSegmentBeanObj.getFlightlegs();
			      for(FlightLegs eachLegBeanObj : legListBeanObj){
			    soapMessage.append("<reference>");
			    soapMessage.append("<qualifier>ST</qualifier>");
			    soapMessage.append("<number>"+escapeXmlText(eachLegBeanObj.getSegmentCode())+"</number>");
			    soapMessage.append("</reference>");
			      }
			  }
			  soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			  
		  }else{
			  	soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
			  	// This dataElementsIndiv is left open on purpose. The referenceForDataElement
			  	// appended below closes it, so the two appends must stay together.
			  	soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData><formOfPayment><fop><identification>CA</identification></fop></formOfPayment>");

			  soapMessage.append("<referenceForDataElement>");		       
			  for(OptionSegmentBean eachSegmentBeanObj : segListBeanObj){
			      legListBeanObj = eachSegmentBeanObj.getFlightlegs();
			      for(FlightLegs eachLegBeanObj : legListBeanObj){
			    soapMessage.append("<reference>");
			    soapMessage.append("<qualifier>ST</qualifier>");
			    soapMessage.append("<number>"+escapeXmlText(eachLegBeanObj.getSegmentCode())+"</number>");
			    soapMessage.append("</reference>");
			      }
			  }
			  soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
			  
		  }
		  
		  
		  
		  // The closing tags must follow every data element, and the footer must come after them.
		  soapMessage.append(" </dataElementsMaster>");
		  soapMessage.append("</PNR_AddMultiElements>");
	
		  soapMessage.append(getFooterRequest());
		
		return soapMessage.toString();
}

	/**
	 * Escapes the five XML special characters so that free text cannot break the markup. A null
	 * value becomes the text "null" through String.valueOf, not an empty string. For example, A&B
	 * <x> comes out as A&amp;B &lt;x&gt;.
	 */
	private static String escapeXmlText(Object value) {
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
	 * Builds the PNR_AddMultiElements SOAP request used to hold a PNR, adding the commission
	 * elements for adults and children and the remark and form of payment elements.
	 */
	public String getPNRAddMultiElementsHoldPNR(
			Map<String, String> credentials,
			FlightBookingRequestBean requestBean,Map<String, String> sessionMap) {

		StringBuilder soapMessage = new StringBuilder();
		String action = credentials.get("PNR_AddMultiElements_action");
		String sequenceNumberForRequestor = "";
		String uniqueManagedSectionId = "";
		int noOfAdult = requestBean.getNoOfAdults();
		int noOfChild = requestBean.getNoOfChilds();
		int noOfInfants = requestBean.getNoOfInfants();

		List<Passenger> adPassList = new ArrayList<Passenger>();

		List<Passenger> chPassList = new ArrayList<Passenger>();
		List<Passenger> infPassList = new ArrayList<Passenger>();

		CallLog.info(5,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());

		// Type matching ignores case. A passenger whose type is none of ADT, CHD or INF lands in
		// no list and gets no commission element. A null type throws here.
		for(int count=0;count<requestBean.getPassengerList().size();count++){

			CallLog.info(5,"PassengerType="+requestBean.getPassengerList().get(count).getType());
			// The three checks are independent ifs, but the type strings differ, so each passenger
			// is added to at most one list.
			if(requestBean.getPassengerList().get(count).getType().equalsIgnoreCase("ADT")){
				adPassList.add(requestBean.getPassengerList().get(count));
			}
			if(requestBean.getPassengerList().get(count).getType().equalsIgnoreCase("CHD")){
				chPassList.add(requestBean.getPassengerList().get(count));
			}
			if(requestBean.getPassengerList().get(count).getType().equalsIgnoreCase("INF")){
				infPassList.add(requestBean.getPassengerList().get(count));
			}
		}

		CallLog.info(5, "noOfAdult:" + noOfAdult+ "   noOfchild:" + noOfChild+ "    noOfInf:" + noOfInfants);
		CallLog.info(5,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());
		// The header and envelope come from shared helpers. The body must be closed by
		// getFooterRequest so the tags opened here are balanced.
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials, true,action, 
				sequenceNumberForRequestor, uniqueManagedSectionId,false, true, false,sessionMap));
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<PNR_AddMultiElements>");
		// Option code 0 is sent as the only PNR action.
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		soapMessage.append("<dataElementsMaster> <marker1/>");

		boolean blnSupplierCardPayment = requestBean.getPaymentRequest().isSupplierCardPayment();


		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" isUCCFPayment = :"+requestBean.getPaymentRequest().isUCCFPayment());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" supplierCardPayment:"+blnSupplierCardPayment);
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" Payment Gateway Id :"+requestBean.getPaymentRequest().getPaymentGatewayId());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPApplicable = :"+requestBean.getPaymentRequest().isAdultBSPApplicable());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" isAdultBSPInPercentage = :"+requestBean.getPaymentRequest().isAdultBSPInPercentage());
		CallLog.info(5,"FbBookingReference: "+requestBean.getFbBookingReference()+" Adult percentage = :"+requestBean.getPaymentRequest().getBspAdultComssionPercentage());

		// An adult commission element is only written when the adult BSP flag and the percentage
		// flag are both set. A flat amount produces nothing here.
		if(adPassList.size()>0){

			if(requestBean.getPaymentRequest().isAdultBSPApplicable() && requestBean.getPaymentRequest().isAdultBSPInPercentage()){

				for(int i=0;i<adPassList.size();i++){

					// Passenger references are 1-based and follow the order of adults in the
					// passenger list. Three adults give PR 1, 2 and 3, each with the same adult
					// percentage.
					int j=i+1;
					String prNumber = Integer.toString(j);
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> " +
							"<number>1</number></reference><segmentName>FM</segmentName>" +
							"</elementManagementData>" +
							"<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspAdultComssionPercentage()+"</percentage></commissionInfo>" +
							"</commission>" +
							"<referenceForDataElement>"+
							"<reference>");
					soapMessage.append("<qualifier>PR</qualifier>" +
							"<number>"+prNumber+"</number>" +
							"</reference>" +
							"</referenceForDataElement>" +
							"</dataElementsIndiv>");
				}
			}
		}


		if(chPassList.size()>0){
			// Children follow the same rule as adults, using the child flags and the child
			// percentage.
			if(requestBean.getPaymentRequest().isChildBSPApplicable() && requestBean.getPaymentRequest().isChildBSPInPercentage()){

				for(int i=0;i<chPassList.size();i++){

					// child passenger references follow the adult ones
					int j=i+1;
					// The offset comes from the adult count in the request, not from the adult
					// list size. With noOfAdult = 2, the first child (i = 0) gets PR 3 and the
					// second gets PR 4.
					String prNumber = Integer.toString(j+noOfAdult);
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> " +
							"<number>1</number></reference><segmentName>FM</segmentName>" +
							"</elementManagementData>" +
							"<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspChildComssionPercentage()+"</percentage></commissionInfo>" +
							"</commission>" +
							"<referenceForDataElement>"+
							"<reference>");
					soapMessage.append("<qualifier>PR</qualifier>" +
							"<number>"+prNumber+"</number>" +
							"</reference>" +
							"</referenceForDataElement>" +
							"</dataElementsIndiv>");
				}
			}
		}

		// A card form of payment needs both the UCCF flag and the supplier card flag. In every
		// other case, including UCCF without a supplier card, the request falls through to the
		// wallet remark and a cash form of payment.
		if(requestBean.getPaymentRequest().isUCCFPayment() && blnSupplierCardPayment){

			boolean masterCard = false;
			boolean blnVisa = false;
			boolean amexCard = false;

			// A null or empty card type leaves all three card flags false. It is then treated like
			// any unmatched type, giving a generic remark and no card code.
			if(requestBean.getPaymentRequest().getUccfCardType()!= null && !requestBean.getPaymentRequest().getUccfCardType().equals("") )
			{
				if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001"))
				{
					blnVisa = true;		
				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002")){
					masterCard = true;

				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase(
						"003")){
					amexCard = true;
				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase(
						"004")){
				}
				else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase(
						"005")){
				}
			}
			CallLog.info(5,"FbBookingReference: finally masterCard = "+masterCard+" visaCard = :"+blnVisa);


			// Mastercard is tested before Visa. At most one flag can be true, so the order only
			// affects readability.
			if(masterCard){
				// A remark is only added for gateway ids 1 and 2. Any other id adds no remark, but
				// the card form of payment below is still written.
				if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}

			}else if(blnVisa){
				if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay"+
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source"+
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
			}else{
				if(requestBean.getPaymentRequest().getPaymentGatewayId() == 1){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(requestBean.getPaymentRequest().getPaymentGatewayId() == 2){
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
							"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
							"<miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source" +
							"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
			}
			// The remark must come before the form-of-payment element because both are appended to
			// the same dataElementsMaster in sequence.
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData>" +
					"<formOfPayment>" +
					"<fop>");
			soapMessage.append("<identification>CC</identification>");
			// Only Mastercard (CA) and Visa (VI) get a card code. An Amex or unmatched card is
			// sent with no creditCardCode element.
			if (masterCard) {
				soapMessage.append("<creditCardCode>CA</creditCardCode>");
			} 
			else if(blnVisa)
			{
				soapMessage.append("<creditCardCode>VI</creditCardCode>");
			}

			// The card number, expiry and CVV are trimmed before escaping, so a null value from
			// the payment request throws here. Currency passes through String.valueOf, so a null
			// currency is sent as the text "null".
			soapMessage.append("<accountNumber>"+escapeXml(requestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>" +
					"<expiryDate>"+escapeXml(requestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>"+
					"<currencyCode>"+escapeXml(String.valueOf(requestBean.getPaymentRequest().getCurrency()))+"</currencyCode>"+      
					"</fop>" +
					"</formOfPayment>" +
					"<fopExtension>" +
					"<fopSequenceNumber>1</fopSequenceNumber>" +
					"<newFopsDetails>" +
					"<cvData>"+escapeXml(requestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData>"+
					"</newFopsDetails>"+
					"</fopExtension>"+
					"</dataElementsIndiv>");
		}
		else{
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier>" +
					"<number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
					"<miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment" +
					"</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");

			// In this branch the identification element is CA with no card details.
			soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData>" +
					"<formOfPayment><fop><identification>CA</identification></fop></formOfPayment></dataElementsIndiv>");
		}
		soapMessage.append(" </dataElementsMaster>");
		soapMessage.append("</PNR_AddMultiElements>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}



    /**
     * This builds the PNR_AddMultiElements SOAP request for a multi-city booking from the onward
     * flight option only. Adults get PR 1 to noOfAdult, children follow, and infants ride on the
     * first adults. The request carries names, remarks, commission, payment, and per-carrier
     * travel documents and contacts. It returns the complete envelope as a string, and the request
     * bean, payment request and passenger fields are expected to be non-null.
     */
    public String getPNRAddMultiElementsMultiCity(Map<String,String> credentials,FlightBookingRequestBean requestBean,Map<String, String> sessionMap){
		String logStr="[bookTicket][Amadeus]getPNRAddMultiElementsMultiCity>>";
		CallLog.info(5, logStr);
		StringBuilder soapMessage=new StringBuilder();
		String actionURI=credentials.get("PNR_AddMultiElements_action");
		// These counts come from the request bean, not from the split lists below. noOfInfants
		// decides how many adults get an infant attached, and noOfAdult offsets child PR numbers.
		// Both must agree with the passenger list.
		int noOfAdult=requestBean.getNoOfAdults();
		int noOfChild=requestBean.getNoOfChilds();
		int noOfInfants=requestBean.getNoOfInfants();
		List<Passenger> adPassList=new ArrayList<Passenger>();
		List<Passenger> chPassList=new ArrayList<Passenger>();
		List<Passenger> infPassList=new ArrayList<Passenger>();
		
		AgencyProfileInfo agencyProfileInfo=requestBean.getAgencyProfileInfo();
		
		CallLog.info(5, new StringBuilder(logStr).
				append("requestBean.getPassengerList().size(): ").
				append(requestBean.getPassengerList().size()).toString());
		
		// Passengers are split by type code, ignoring case, and keep their request order within
		// each list. That order sets the PR numbers below. A type other than ADT, CHD or INF lands
		// in no list and is never written. A null type throws a NullPointerException here.
		for(int i=0;i<requestBean.getPassengerList().size();i++){
			CallLog.info(5, new StringBuilder(logStr).
					append("PassengerType=").
					append(requestBean.getPassengerList().get(i).getType()).toString());
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT"))
				adPassList.add(requestBean.getPassengerList().get(i));
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD"))
				chPassList.add(requestBean.getPassengerList().get(i));
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF"))
				infPassList.add(requestBean.getPassengerList().get(i));
		}
		
		CallLog.info(5, new StringBuilder(logStr).
				append("noOfAdult:").
				append(noOfAdult).
				append("   noOfchild:").
				append(noOfChild).
				append("    noOfInf:").
				append(noOfInfants).toString());
		
		CallLog.info(5, new StringBuilder(logStr).
				append("adPassList size=").
				append(adPassList.size()).
				append("   chPassList size:").
				append(chPassList.size()).
				append("    infPassList size:").
				append(infPassList.size()).toString());
		FlightOption onwardFlightOption=requestBean.getOnwardFlightOption();
		String relateesToMsgID=onwardFlightOption.getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID=onwardFlightOption.getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		
		// The header call receives the related-to message id and transaction id from the onward
		// option's Amadeus details. This continues the stateful session that produced the search
		// result. A missing option or missing details throws a NullPointerException here.
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials,true,actionURI,relateesToMsgID,uniqueID,false,true,false,sessionMap));
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<PNR_AddMultiElements>");
		// optionCode 0 is sent so the elements are added without an end-of-transaction action. Any
		// commit is left to a later call.
		soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
		// This counts infants already attached to an adult in the name block. It is reset and
		// reused later for the passport section, so both sections pair the same infant with the
		// same adult.
		int infIndi=0;
		for(int i=0 ;i<adPassList.size();i++){
			soapMessage.append("<travellerInfo>");
			soapMessage.append("<elementManagementPassenger> <reference> ");
			soapMessage.append("<qualifier>PR</qualifier> <number>"+(i+1)+"</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>"+xmlText(adPassList.get(i).getLastName())+"</surname>");
			
			boolean infantIndicator=false;
			// An adult with an infant gets quantity 2 and infantIndicator 3. The infant is written
			// as a second passengerData inside the same travellerInfo, so the infant shares the
			// adult's PR number instead of taking its own.
			if(noOfInfants>infIndi){
				infantIndicator=true;
				soapMessage.append("<quantity>2</quantity>");
			}
			soapMessage.append("</traveller> <passenger>");
			soapMessage.append("<firstName>"+xmlText(adPassList.get(i).getFirstName())+" "+xmlText(adPassList.get(i).getTitle())+"</firstName> <type>"+xmlText(adPassList.get(i).getType())+"</type>");
			if(infantIndicator){
				soapMessage.append("<infantIndicator>3</infantIndicator></passenger>");
				soapMessage.append("</travellerInformation>");
				soapMessage.append("</passengerData>");
				soapMessage.append("<passengerData>");
						
					soapMessage.append("<travellerInformation>");
					soapMessage.append("<traveller>");
					soapMessage.append("<surname>");
					// This reads index i, not infIndi. The two are equal here because infants are
					// attached to the first adults in order and the counter only rises on those
					// adults.
					soapMessage.append(xmlText(infPassList.get(i).getLastName()));
					soapMessage.append("</surname>");
					soapMessage.append("</traveller>");
					soapMessage.append("<passenger><firstName>");
						soapMessage.append(xmlText(infPassList.get(i).getFirstName()));
					soapMessage.append("</firstName><type>INF</type>");
				}
			
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
			
			// The dateOfBirth written here is the infant's, not the adult's. It sits in the
			// infant's passengerData block, which this branch opened just above.
			if(infantIndicator){
				soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getDob()));
				soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
				infIndi++;
			}
			soapMessage.append("</passengerData>");
			soapMessage.append("</travellerInfo>");
			
		}
		
		for(int i=0 ;i<chPassList.size();i++){
			soapMessage.append("<travellerInfo>");
			soapMessage.append("<elementManagementPassenger> <reference> ");
			// Child PR numbers continue after the adults, so the first child is noOfAdult+1. This
			// uses the requested adult count, not adPassList.size(). Every later reference to a
			// child (commission, SSR, AP, frequent flyer) uses the same formula and must stay
			// consistent with it.
			soapMessage.append("<qualifier>PR</qualifier> <number>"+(i+1+noOfAdult)+"</number> ");
			soapMessage.append("</reference> <segmentName>NM</segmentName> </elementManagementPassenger>");
			soapMessage.append("<passengerData> <travellerInformation>");
			soapMessage.append("<traveller> <surname>"+xmlText(chPassList.get(i).getLastName())+"</surname>");
			soapMessage.append("</traveller> <passenger>");
			// An empty or null title sends the first name alone. The title "Miss" is appended as
			// given. Any other title is written as Mstr.
			if(chPassList.get(i).getTitle()==null||chPassList.get(i).getTitle().equals("")){
				soapMessage.append("<firstName>"+xmlText(chPassList.get(i).getFirstName())+"</firstName> <type>"+xmlText(chPassList.get(i).getType())+"</type>");
			}
			else if(chPassList.get(i).getTitle()!= null && !chPassList.get(i).getTitle().equals("") && chPassList.get(i).getTitle().equalsIgnoreCase("Miss"))
			{
				soapMessage.append("<firstName>"+xmlText(chPassList.get(i).getFirstName())+" "+xmlText(chPassList.get(i).getTitle())+"</firstName> <type>"+xmlText(chPassList.get(i).getType())+"</type>");					
			}
			else{
				soapMessage.append("<firstName>"+xmlText(chPassList.get(i).getFirstName())+" Mstr</firstName> <type>"+xmlText(chPassList.get(i).getType())+"</type>");
			}
			soapMessage.append("</passenger>");
			soapMessage.append("</travellerInformation>");
			
			soapMessage.append("<dateOfBirth><dateAndTimeDetails><qualifier>706</qualifier><date>");
			soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getDob()));
			soapMessage.append("</date></dateAndTimeDetails></dateOfBirth>");
			
			
			soapMessage.append("</passengerData></travellerInfo>");
			
		}
			
		// Fixed data elements come first: the TK OK ticketing element, the RF received-from
		// element and the agency AP phone. The order of elements inside dataElementsMaster is kept
		// as written.
		soapMessage.append("<dataElementsMaster> <marker1/>");
		soapMessage.append("<dataElementsIndiv><elementManagementData> <reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>TK</segmentName></elementManagementData><ticketElement><ticket><indicator>OK</indicator></ticket></ticketElement></dataElementsIndiv>");

		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Online Booking</longFreetext></freetextData></dataElementsIndiv>");
		soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>AP</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>DXB +971 4 0000000 - EXAMPLE TRAVEL &amp; SERVICES</longFreetext></freetextData></dataElementsIndiv>");
		
		// Each agency field falls back to a fixed text when the profile is absent or that field is
		// null. The name block needs both the code and the name to be present. Each field is sent
		// as its own ABU element.
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyCode()!=null && agencyProfileInfo.getAgencyName()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyName())+" ("+xmlText(agencyProfileInfo.getAgencyCode())+")"+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>EXAMPLE AGENCY (T000000)</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyAddress()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyAddress())+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>100 EXAMPLE TOWER, EXAMPLE BAY, EXAMPLE CITY POBOX - 00000</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyContactNo()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyContactNo())+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>CTC - 0097140000000</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		if(agencyProfileInfo!=null && agencyProfileInfo.getAgencyEmailId()!=null){  
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData>"
					+ "<freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>"+
					xmlText(agencyProfileInfo.getAgencyEmailId())+
				"</longFreetext>"+
				"</freetextData>"+
				"</dataElementsIndiv>");
			}
		else{
		soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>ABU</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P08</type></freetextDetail><longFreetext>SUPPORT@AGENCY.EXAMPLE</longFreetext></freetextData></dataElementsIndiv>");
		}
		
		// The online booking reference remark is written only when the reference is non-null and
		// non-empty.
		if(requestBean.getFbBookingReference()!=null&&!requestBean.getFbBookingReference().equals("")){
			//Booking Reference
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
				"<miscellaneousRemark><remarks><type>RM</type><freetext>ONLINE BOOKING REF NO - "+xmlText(requestBean.getFbBookingReference())+"</freetext> </remarks>" +
				"</miscellaneousRemark> </dataElementsIndiv>");
		}

		
		//Fare breakup remark
		String fareBreakup = "";
		CallLog.info(5,"Multicity For Booking Reference : "+requestBean.getFbBookingReference()+
				" Total Base Fare :"+onwardFlightOption.getFlightFare().getTotalBaseFare()+" | Total Tax : "+onwardFlightOption.getFlightFare().getTotalTax()+" | Discount = "+onwardFlightOption.getFlightFare().getDiscountPrice()+" | Service Charge = "+onwardFlightOption.getFlightFare().getServiceChargePrice()+" | Mark Up = "+onwardFlightOption.getFlightFare().getMarkupPrice()+" | TThree Price = "+onwardFlightOption.getFlightFare().getT3Price());
		
		fareBreakup = fareBreakup + "BF: " + onwardFlightOption.getFlightFare().getTotalBaseFare() + "  ";
		fareBreakup = fareBreakup + "TAX: " + onwardFlightOption.getFlightFare().getTotalTax() + "  ";
		fareBreakup = fareBreakup + "DISC: " + onwardFlightOption.getFlightFare().getDiscountPrice() + "  ";
		fareBreakup = fareBreakup + "SC: " + onwardFlightOption.getFlightFare().getServiceChargePrice() + "  ";
		fareBreakup = fareBreakup + "MU: " + onwardFlightOption.getFlightFare().getMarkupPrice() + "  ";
		// The customer total is the T3 price minus the discount. For example, a T3 price of 1200.0
		// with a discount of 50.0 gives TOTAL: 1150.0. The other parts are listed for information
		// and are not added into the total.
		double T3_Fare = onwardFlightOption.getFlightFare().getT3Price();
		T3_Fare = T3_Fare - onwardFlightOption.getFlightFare().getDiscountPrice();
		fareBreakup = fareBreakup + "TOTAL: " + T3_Fare +" "+ onwardFlightOption.getFlightFare().getCurrency() + "  CUSTOMER PAYABLE";
		// fareBreakup always has text by this point, so this remark is always added.
		if (!fareBreakup.equals("")) {
			soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData>" +
				"<miscellaneousRemark><remarks><type>RM</type><freetext>" + xmlText(fareBreakup) + "</freetext> </remarks>" +
				"</miscellaneousRemark> </dataElementsIndiv>");
		}
		boolean supplierCardPayment=requestBean.getPaymentRequest().isSupplierCardPayment();
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Book & Hold Flag = :").append(requestBean.isBookAndHoldFlag()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isUCCFPayment = :").append(requestBean.getPaymentRequest().isUCCFPayment()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" supplierCardPayment:").append(supplierCardPayment).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Payment Gateway Id :").append(requestBean.getPaymentRequest().getPaymentGatewayId()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isAdultBSPApplicable = :").append(requestBean.getPaymentRequest().isAdultBSPApplicable()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isAdultBSPInPercentage = :").append(requestBean.getPaymentRequest().isAdultBSPInPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Adult percentage = :").append(requestBean.getPaymentRequest().getBspAdultComssionPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Adult Amount = :").append(requestBean.getPaymentRequest().getBspAdultComssionAmount()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isChildBSPApplicable = :").append(requestBean.getPaymentRequest().isChildBSPApplicable()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" isChildBSPInPercentage = :").append(requestBean.getPaymentRequest().isChildBSPInPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Child percentage = :").append(requestBean.getPaymentRequest().getBspChildComssionPercentage()).toString());
		CallLog.info(5,new StringBuilder("FbBookingReference: ").append(requestBean.getFbBookingReference()).append(" Child Amount = :").append(requestBean.getPaymentRequest().getBspChildComssionAmount()).toString());
		
		// Commission and form-of-payment elements are skipped for book-and-hold requests, which
		// leaves the booking without payment. A percentage commission is sent once per passenger.
		// A non-percentage commission sends nothing here.
		if(!requestBean.isBookAndHoldFlag())
		{
			if(adPassList.size()>0&&requestBean.getPaymentRequest().isAdultBSPApplicable()) 
			{
				if(requestBean.getPaymentRequest().isAdultBSPInPercentage())
				{
					for(int i =0 ;i<adPassList.size();i++)
					{
						// Adult commission references PR i+1, and child commission references PR
						// i+1+noOfAdult. These match the numbers used in the name elements.
						String prNumber = Integer.toString(i+1);
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData>"
								+ "<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspAdultComssionPercentage()+"</percentage></commissionInfo>"+
								"</commission>" +
								"<referenceForDataElement>"+
									"<reference>");
									soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>"+
									"</reference>"+
								"</referenceForDataElement>"+
								"</dataElementsIndiv>");
					}
				}  
			}
			if(chPassList.size()>0&&requestBean.getPaymentRequest().isChildBSPApplicable()) 
			{
				if(requestBean.getPaymentRequest().isChildBSPInPercentage())
				{
					for(int i =0 ;i<chPassList.size();i++)
					{
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>FM</segmentName></elementManagementData>"
								+ "<commission><commissionInfo><percentage>"+requestBean.getPaymentRequest().getBspChildComssionPercentage()+"</percentage></commissionInfo>"+
								"</commission>" +
								"<referenceForDataElement>"+
									"<reference>");
									soapMessage.append("<qualifier>PR</qualifier><number>"+(i+1+noOfAdult)+"</number>"+
									"</reference>"+
								"</referenceForDataElement>"+
								"</dataElementsIndiv>");
					}
				}  
			}
		}
		
		if(!requestBean.isBookAndHoldFlag())
		{
			// A card is sent only when both the UCCF flag and supplier card payment are set. Every
			// other paid booking falls to the wallet branch.
			if(requestBean.getPaymentRequest().isUCCFPayment()&&supplierCardPayment)
			{
				boolean masterCard=false;
				boolean visaCard=false;
				boolean amexCard=false;
				
				// Codes 004 and 005, and any unknown code, leave all card flags false. That
				// produces the generic card remark and a form of payment with no creditCardCode.
				// The amex flag is set but is not read later.
				if(requestBean.getPaymentRequest().getUccfCardType()!=null&&!requestBean.getPaymentRequest().getUccfCardType().equals(""))
				{
					if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("001"))//Visa
					{
						visaCard=true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("002"))//Master
					{
						masterCard=true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("003"))//Amex
					{
						amexCard=true;
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("004"))
					{
					}
					else if(requestBean.getPaymentRequest().getUccfCardType().equalsIgnoreCase("005"))
					{
					}
				}
				CallLog.info(5,new StringBuilder("FbBookingReference: finally masterCard = ").append(masterCard).append(" visaCard = :").append(visaCard).toString());
				if(masterCard)
				{// RM for master card payment
					// The gateway remark is written only for gateway ids 1 and 2. Any other id
					// adds no remark, but the FP element is still written.
					if(requestBean.getPaymentRequest().getPaymentGatewayId()==1)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					else if(requestBean.getPaymentRequest().getPaymentGatewayId()==2)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Master - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else if(visaCard) 
				{ // RM for visa card payment 
					if(requestBean.getPaymentRequest().getPaymentGatewayId()==1)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					else if(requestBean.getPaymentRequest().getPaymentGatewayId()==2)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Visa - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				else
				{// RM for normal card payment
					if(requestBean.getPaymentRequest().getPaymentGatewayId()==1)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - 3G Pay</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
					else if(requestBean.getPaymentRequest().getPaymentGatewayId()==2)
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Credit Card - Cyber Source</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				}
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData>"+
						"<formOfPayment><fop>");
				soapMessage.append("<identification>CC</identification>");
				if(masterCard)
				{
					soapMessage.append("<creditCardCode>CA</creditCardCode>");
				}
				else if(visaCard)
				{
					soapMessage.append("<creditCardCode>VI</creditCardCode>");
				}
				// The card number, expiry date and CVV are trimmed before escaping. A null value
				// for any of them throws a NullPointerException here.
				soapMessage.append("<accountNumber>"+xmlText(requestBean.getPaymentRequest().getUccfCardNumber().trim())+"</accountNumber>"+
						"<expiryDate>"+xmlText(requestBean.getPaymentRequest().getUccfExpDate().trim())+"</expiryDate>"+
						"<currencyCode>"+xmlText(requestBean.getPaymentRequest().getCurrency())+"</currencyCode>"+
						"</fop>"+
						"</formOfPayment>"+
						"<fopExtension>"+
						"<fopSequenceNumber>1</fopSequenceNumber>"+	
						"<newFopsDetails>"+
						"<cvData>"+xmlText(requestBean.getPaymentRequest().getUccfCvvNumber().trim())+"</cvData>"+
						"</newFopsDetails>"+
						"</fopExtension>"+
				"</dataElementsIndiv>");					
			}
			else
			{
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>200</number></reference><segmentName>RM</segmentName></elementManagementData><miscellaneousRemark><remarks><type>RM</type><freetext>Wallet Payment</freetext> </remarks></miscellaneousRemark> </dataElementsIndiv>");
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>FP</segmentName></elementManagementData><formOfPayment><fop><identification>CA</identification></fop></formOfPayment></dataElementsIndiv>");
			}
		}
	
		//Passport details, once per distinct marketing carrier
		HashMap markettingCarrierMap=new HashMap();
		for(int o=0;o<onwardFlightOption.getOptionSegmentBean().size();o++){
			if(o==0){
				markettingCarrierMap.put(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),o);
			}
			else{
				if(markettingCarrierMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
					CallLog.info(5, logStr+"o="+o+"   marketting carrier present:Map>"+markettingCarrierMap+"  marketing Carrier:"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier());
					continue;
					}
				else
					markettingCarrierMap.put(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),o);
			}
			
			// Infants are paired with adults in list order, so each marketing carrier restarts the
			// count. Adult i carries an infant only while i is below noOfInfants. Because the
			// counter rises in step with i, infPassList.get(i) is always the infant tied to adult
			// i. For example, with 3 adults and 2 infants, adults 1 and 2 carry infants 1 and 2,
			// and adult 3 carries none.
			infIndi=0;
			for(int i=0 ;i<adPassList.size();i++){
				boolean infantIndicator=false;
				if(noOfInfants>infIndi)
					infantIndicator=true;
				//SSR
				//Infant Passenger
				if(infantIndicator)
				{
					soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>DOCS</type>");
					soapMessage.append("<status>HK</status>");
					soapMessage.append("<quantity>1</quantity>");
					soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
					// The DOCS free text is built in this order: document type P, nationality,
					// passport number, nationality again as the issuing country, date of birth,
					// gender, passport expiry, last name and first name. Infants use MI or FI as
					// gender. Dates are converted from yyyy-MM-dd to ddMMMyy. A null gender throws
					// here.
					String passportTxt="P-"+infPassList.get(i).getNationality()+"-"+infPassList.get(i).getPassportNumber()+"-"+infPassList.get(i).getNationality()+"-"+
					changeDateFormat("yyyy-MM-dd", "ddMMMyy",infPassList.get(i).getDob())+"-"+
					(infPassList.get(i).getGender().equalsIgnoreCase("Male")?"MI":"FI")+"-"
					+changeDateFormat("yyyy-MM-dd", "ddMMMyy", infPassList.get(i).getPassportDateOfExpiry())+"-"+
					infPassList.get(i).getLastName()+"-"+infPassList.get(i).getFirstName();
					CallLog.info(5, logStr+"passportTxt Infant :"+passportTxt);
					soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>"); 
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					// The infant document is attached to the carrying adult's PR number, i+1,
					// because the infant has no name element of its own.
					soapMessage.append("<qualifier>PR</qualifier><number>"+ (i + 1) + "</number>");//number inicates traveller number (Loop maintain)	
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
					
					// The carrier codes KC and XY also get an FOID element, which is the passport
					// number prefixed with PP. It uses the same PR reference as the DOCS element
					// above it.
					if(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("KC")||
							onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("XY")){//FOID element for KC and XY carriers
						soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
						soapMessage.append("<serviceRequest>");
						soapMessage.append("<ssr>");
						soapMessage.append("<type>FOID</type>");
						soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
						soapMessage.append("<freetext>PP"+xmlText(infPassList.get(i).getPassportNumber())+"</freetext>");
						soapMessage.append("</ssr>");
						soapMessage.append("</serviceRequest>");
						soapMessage.append("<referenceForDataElement><reference>");
						soapMessage.append("<qualifier>PR</qualifier><number>"+ (i + 1) + "</number>");
						soapMessage.append("</reference></referenceForDataElement>");
						soapMessage.append("</dataElementsIndiv>");
					}

					Map<String,String> ffnMap=infPassList.get(i).getFrequentFlyerNumberMap();
					if(ffnMap!=null&&ffnMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
						soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),String.valueOf(i+1),
								ffnMap.get(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())));
					}
					
					infIndi++;
				}
				
				//adult pass
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
				// Adults use M or F as gender. Any gender value other than Male, ignoring case, is
				// written as F.
				String passportTxt="P-"+adPassList.get(i).getNationality()+"-"+adPassList.get(i).getPassportNumber()+"-"+adPassList.get(i).getNationality()+"-"+
				changeDateFormat("yyyy-MM-dd", "ddMMMyy",adPassList.get(i).getDob())+"-"+
				(adPassList.get(i).getGender().equalsIgnoreCase("Male")?"M":"F")+"-"
				+changeDateFormat("yyyy-MM-dd", "ddMMMyy", adPassList.get(i).getPassportDateOfExpiry())+"-"+
				adPassList.get(i).getLastName()+"-"+adPassList.get(i).getFirstName();
				CallLog.info(5, logStr+"passportTxt Adult :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier>");
				String prNumber=Integer.toString(i+1);
				soapMessage.append("<number>"+prNumber+"</number>");//number inicates traveller number (Loop maintain)	
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				if(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("KC")||
						onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("XY")){//FOID element for KC and XY carriers
					soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
					soapMessage.append("<serviceRequest>");
					soapMessage.append("<ssr>");
					soapMessage.append("<type>FOID</type>");
					soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
					soapMessage.append("<freetext>PP"+xmlText(adPassList.get(i).getPassportNumber())+"</freetext>");
					
					soapMessage.append("</ssr>");
					soapMessage.append("</serviceRequest>");
					soapMessage.append("<referenceForDataElement><reference>");
					soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
					soapMessage.append("</reference></referenceForDataElement>");
					soapMessage.append("</dataElementsIndiv>");
				}
				
					
				Map<String,String> ffnMap=adPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null&&ffnMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),prNumber,
							ffnMap.get(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())));
				}
				// Phone and email elements are added only when the value has at least two
				// characters. The isEmpty test is already covered by the length test. These are
				// repeated for each distinct carrier in the outer loop.
				if(adPassList.get(i).getContactNumber()!=null && adPassList.get(i).getContactNumber().length()>1 && !adPassList.get(i).getContactNumber().isEmpty())
				{
					soapMessage.append("<dataElementsIndiv> <elementManagementData>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
					soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
					soapMessage.append("<type>7</type>   </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(adPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
				}

				if(adPassList.get(i).getEmail()!=null && adPassList.get(i).getEmail().length()>1 && !adPassList.get(i).getEmail().isEmpty()){
					soapMessage.append("<dataElementsIndiv><elementManagementData>");
					soapMessage.append("<reference> <qualifier>OT</qualifier>  <number>1</number> </reference>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData>");
					soapMessage.append("<freetextData>  <freetextDetail><subjectQualifier>3</subjectQualifier> ");
					soapMessage.append("<type>P02</type>  </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(adPassList.get(i).getEmail())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement> </dataElementsIndiv>");
				}
			}
			
			
			for(int i=0 ;i<chPassList.size();i++){
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>DOCS</type>");
				soapMessage.append("<status>HK</status>");
				soapMessage.append("<quantity>1</quantity>");
				soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
				String passportTxt="P-"+chPassList.get(i).getNationality()+"-"+chPassList.get(i).getPassportNumber()+"-"+chPassList.get(i).getNationality()+"-"+
				changeDateFormat("yyyy-MM-dd", "ddMMMyy",chPassList.get(i).getDob())+"-"+
				(chPassList.get(i).getGender().equalsIgnoreCase("Male")?"M":"F")+"-" +
				changeDateFormat("yyyy-MM-dd", "ddMMMyy", chPassList.get(i).getPassportDateOfExpiry())+"-"+
				chPassList.get(i).getLastName()+"-"+chPassList.get(i).getFirstName();
				CallLog.info(5, logStr+"passportTxt Child :"+passportTxt);
				soapMessage.append("<freetext>"+xmlText(passportTxt)+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier>");
				// Child PR numbers use the same noOfAdult offset as the name elements, so the DOCS
				// element points at the matching child.
				String prNumber=Integer.toString(i+1+noOfAdult);
				soapMessage.append("<number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				
				if(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("KC")||
						onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier().equalsIgnoreCase("XY")){//FOID element for KC and XY carriers
				soapMessage.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>1</number></reference><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>FOID</type>");
				soapMessage.append("<companyId>"+onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier()+"</companyId>");
				soapMessage.append("<freetext>PP"+xmlText(chPassList.get(i).getPassportNumber())+"</freetext>");
				soapMessage.append("</ssr>");
				soapMessage.append("</serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PR</qualifier><number>"+prNumber+"</number>");
				soapMessage.append("</reference></referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
				}
				

				if(chPassList.get(i).getContactNumber()!=null && chPassList.get(i).getContactNumber().length()>1 && !chPassList.get(i).getContactNumber().isEmpty())
				{
					soapMessage.append("<dataElementsIndiv> <elementManagementData>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData> ");
					soapMessage.append("<freetextData><freetextDetail> <subjectQualifier>3</subjectQualifier>");
					soapMessage.append("<type>7</type>   </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(chPassList.get(i).getContactNumber())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement></dataElementsIndiv>");
				}

				if(chPassList.get(i).getEmail()!=null && chPassList.get(i).getEmail().length()>1 && !chPassList.get(i).getEmail().isEmpty()){
					soapMessage.append("<dataElementsIndiv><elementManagementData>");
					soapMessage.append("<reference> <qualifier>OT</qualifier>  <number>1</number> </reference>");
					soapMessage.append("<segmentName>AP</segmentName> </elementManagementData>");
					soapMessage.append("<freetextData>  <freetextDetail><subjectQualifier>3</subjectQualifier> ");
					soapMessage.append("<type>P02</type>  </freetextDetail>");
					soapMessage.append("<longFreetext>"+xmlText(chPassList.get(i).getEmail())+"</longFreetext> </freetextData> ");
					soapMessage.append("<referenceForDataElement> <reference> ");
					soapMessage.append("<qualifier>PR</qualifier> <number>"+prNumber+"</number> </reference>");
					soapMessage.append("</referenceForDataElement> </dataElementsIndiv>");
				}
				Map<String,String> ffnMap=chPassList.get(i).getFrequentFlyerNumberMap();
				if(ffnMap!=null&&ffnMap.containsKey(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())){
					soapMessage.append(getFrequentFlyerSoapText(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier(),prNumber,
							ffnMap.get(onwardFlightOption.getOptionSegmentBean().get(o).getMarketingCarrier())));
				}
				
			}
		}
		// The closing tags must match the openings written at the top. The footer closes the
		// envelope opened by getSoapEnvelope.
		soapMessage.append(" </dataElementsMaster>");
		soapMessage.append("</PNR_AddMultiElements>");
		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}

	/**
	 * This escapes the five XML special characters so that free text can be placed inside element
	 * content. A null value becomes the text "null" through String.valueOf. For example, A&B <x>
	 * becomes A&amp;B &lt;x&gt;.
	 */
	private static String xmlText(Object value){
		String text=String.valueOf(value);
		StringBuilder escaped=new StringBuilder(text.length());
		for(int c=0;c<text.length();c++){
			char ch=text.charAt(c);
			switch(ch){
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(ch);
			}
		}
		return escaped.toString();
	}

    /*
     * Builds the Air_SellFromRecommendation request for a multi-city itinerary: one
     * itineraryDetails block per option segment of the onward flight option.
     */
    public String getAirSellFromRecomendationMultiCity(Map<String, String> inputReqParams,
            FlightBookingRequestBean flightBookingRequestBean) {
        StringBuilder requestParam = new StringBuilder();
        String airSellFromRecomendationAction = inputReqParams.get("Air_SellFromRecomendation_action");
        String relatedToMsgId = "", uniqueTransactionId = "";
        // getOnwardFlightOption is dereferenced without a check, so it must be non-null. Only the
        // details object beneath it may be absent, in which case both ids stay empty.
        if (flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relatedToMsgId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getRelatedToMessageId();
            uniqueTransactionId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getUniqueTransactionId();
        }
        // Null ids are normalised to empty strings before they reach the header builder. This
        // means a missing related-message or transaction id is passed on as an empty value rather
        // than as null.
        if (relatedToMsgId == null)
            relatedToMsgId = "";
        if (uniqueTransactionId == null)
            uniqueTransactionId = "";
        // The parts are appended in a fixed order: envelope, stateful header, body opening,
        // payload, then footer. Nothing in this method closes soapenv:Body, so the closing tags
        // have to come after the payload in what getFooterRequest returns.
        requestParam.append(getSoapEnvelope(true));
        // A fresh empty map is passed on every call, so nothing added to it is kept between
        // requests.
        requestParam.append(getStatefulRequestHeader4_0(inputReqParams, true, airSellFromRecomendationAction,
                relatedToMsgId, uniqueTransactionId, true, false, false, new HashMap<>()));
        requestParam.append("<soapenv:Body>");
        requestParam.append("<Air_SellFromRecommendation xmlns=\"http://xml.amadeus.com/ITAREQ_05_2_IA\">");
        requestParam.append("<messageActionDetails> <messageFunctionDetails> <messageFunction>183</messageFunction> <additionalMessageFunction>M1</additionalMessageFunction> </messageFunctionDetails> </messageActionDetails>");

        // One itineraryDetails block is emitted per option segment, in list order. If the segment
        // list is empty, the body holds only messageActionDetails and no itinerary.
        for (int cities = 0; cities < flightBookingRequestBean.getOnwardFlightOption().getOptionSegmentBean().size();
                ++cities) {
            requestParam.append("<itineraryDetails>");
            requestParam.append("<originDestinationDetails>");
            // Each block's origin and destination come from its own segment, not from the booking
            // bean's overall origin and destination.
            requestParam.append("<origin>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption()
                            .getOptionSegmentBean().get(cities).getOrigin()))
                    .append("</origin>");
            requestParam.append("<destination>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption()
                            .getOptionSegmentBean().get(cities).getDestination()))
                    .append("</destination>");
            requestParam.append("</originDestinationDetails>");
            requestParam.append("<message> <messageFunctionDetails> <messageFunction>183</messageFunction> </messageFunctionDetails>  </message>");
            List<FlightLegs> onwardFlightLegs = flightBookingRequestBean.getOnwardFlightOption()
                    .getOptionSegmentBean().get(cities).getFlightlegs();

            // Each leg of the segment becomes one segmentInformation entry, in list order. A
            // segment with no legs still gets its itineraryDetails with an empty leg section.
            for (int j = 0; j < onwardFlightLegs.size(); ++j) {
                requestParam.append("<segmentInformation>");
                requestParam.append("<travelProductInformation>");
                // The leg's date is converted from yyyy-MM-dd to ddMMyy: a two-digit day, then a
                // two-digit month, then a two-digit year. The separators are dropped.
                requestParam.append("<flightDate><departureDate>").append(xmlText(
                        changeDateFormat("yyyy-MM-dd", "ddMMyy", onwardFlightLegs.get(j).getDepDate())))
                        .append("</departureDate> </flightDate>");
                requestParam.append("<boardPointDetails> <trueLocationId>")
                        .append(xmlText(onwardFlightLegs.get(j).getOrigin()))
                        .append("</trueLocationId> </boardPointDetails>");
                requestParam.append("<offpointDetails> <trueLocationId>")
                        .append(xmlText(onwardFlightLegs.get(j).getDestination()))
                        .append("</trueLocationId> </offpointDetails>");
                requestParam.append("<companyDetails>  <marketingCompany>")
                        .append(xmlText(onwardFlightLegs.get(j).getCarrier()))
                        .append("</marketingCompany> </companyDetails>");
                requestParam.append("<flightIdentification> <flightNumber>")
                        .append(xmlText(onwardFlightLegs.get(j).getFlightNumber()))
                        .append("</flightNumber> ");
                requestParam.append(
                        "<bookingClass>").append(xmlText(onwardFlightLegs.get(j).getBookingClass()))
                        .append("</bookingClass></flightIdentification>");
                requestParam.append("</travelProductInformation>");
                // The quantity requested per segment is the int sum of adults and children. For
                // example, 2 adults and 1 child request 3 seats on every leg.
                requestParam.append("<relatedproductInformation> <quantity>")
                        .append(flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
                        .append("</quantity>");
                requestParam.append("<statusCode>NN</statusCode> </relatedproductInformation>");
                requestParam.append("</segmentInformation>");
            }

            // The trailing space after the closing tag is harmless whitespace between elements.
            requestParam.append("</itineraryDetails> ");
        }

        requestParam.append("</Air_SellFromRecommendation>");
        requestParam.append(getFooterRequest());
        return requestParam.toString();
    }

    /*
     * Builds the Air_SellFromRecommendation request for the onward legs and, when present,
     * the return legs as a second itineraryDetails block.
     */
    public String getAirSellFromRecomendation(Map<String, String> inputReqParams,
            FlightBookingRequestBean flightBookingRequestBean) {
        StringBuilder requestParam = new StringBuilder();
        String airSellFromRecomendationAction = inputReqParams.get("Air_SellFromRecomendation_action");
        String relatedToMsgId = "", uniqueTransactionId = "";
        if (flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
            relatedToMsgId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getRelatedToMessageId();
            uniqueTransactionId = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
                    .getUniqueTransactionId();
        }
        // Null ids are normalised to empty strings, as in the multi-city builder, before they are
        // handed to the header builder.
        if (relatedToMsgId == null)
            relatedToMsgId = "";
        if (uniqueTransactionId == null)
            uniqueTransactionId = "";
        requestParam.append(getSoapEnvelope(true));
        requestParam.append(getStatefulRequestHeader4_0(inputReqParams, true, airSellFromRecomendationAction,
                relatedToMsgId, uniqueTransactionId, true, false, false, new HashMap<>()));
        requestParam.append("<soapenv:Body>");
        requestParam.append("<Air_SellFromRecommendation xmlns=\"http://xml.amadeus.com/ITAREQ_05_2_IA\">");
        requestParam.append("<messageActionDetails> <messageFunctionDetails> <messageFunction>183</messageFunction> <additionalMessageFunction>M1</additionalMessageFunction> </messageFunctionDetails> </messageActionDetails>");
        requestParam.append("<itineraryDetails>");
        requestParam.append("<originDestinationDetails> <origin>").append(xmlText(flightBookingRequestBean.getOrigin()))
                .append("</origin> <destination>").append(xmlText(flightBookingRequestBean.getDestination()))
                .append("</destination> </originDestinationDetails>");
        requestParam.append("<message> <messageFunctionDetails> <messageFunction>183</messageFunction> </messageFunctionDetails>  </message>");

        int legIndex;
        // Legs are taken from the onward option's flat leg list, in list order. If that list is
        // empty, the first itineraryDetails block is still written, but it has no segments.
        for (legIndex = 0; legIndex < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); ++legIndex) {
            // A log line is written for each onward leg that is added.
            CallLog.info(5, "Inside onward leg adding");
            requestParam.append("<segmentInformation>");
            requestParam.append("<travelProductInformation>");
            requestParam.append("<flightDate>");
            // The departure date is rewritten from yyyy-MM-dd to ddMMyy, as in the multi-city
            // builder.
            requestParam.append("<departureDate>").append(xmlText(
                    changeDateFormat("yyyy-MM-dd", "ddMMyy",
                            flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex)
                                    .getDepDate())))
                    .append("</departureDate> ");
            requestParam.append("</flightDate> ");
            requestParam.append("<boardPointDetails> <trueLocationId>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex)
                            .getOrigin()))
                    .append("</trueLocationId> </boardPointDetails> ");
            requestParam.append("<offpointDetails> <trueLocationId>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex)
                            .getDestination()))
                    .append("</trueLocationId> </offpointDetails> ");
            requestParam.append("<companyDetails>  <marketingCompany>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex)
                            .getCarrier()))
                    .append("</marketingCompany> </companyDetails> ");
            requestParam.append("<flightIdentification> <flightNumber>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex)
                            .getFlightNumber()))
                    .append("</flightNumber> ");
            requestParam.append("<bookingClass>")
                    .append(xmlText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(legIndex)
                            .getBookingClass()))
                    .append("</bookingClass></flightIdentification> ");
            requestParam.append("</travelProductInformation>");
            // The seat quantity is the adults count plus the children count, the same figure for
            // every onward leg.
            requestParam.append("<relatedproductInformation> <quantity>")
                    .append(flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
                    .append("</quantity> <statusCode>NN</statusCode> </relatedproductInformation>");
            requestParam.append("</segmentInformation>");
        }

        requestParam.append("</itineraryDetails> ");
        // The second itineraryDetails block is written only when a return option exists and its
        // leg list is non-null and non-empty. Otherwise the request carries the onward block
        // alone, which is how one-way bookings are sent.
        if (flightBookingRequestBean.getReturnFlightOption() != null
                && flightBookingRequestBean.getReturnFlightOption().getFlightlegs() != null
                && flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size() > 0) {
            // This null check covers only the first return leg. The loop below reads every leg
            // again by index and uses each one as it stands.
            FlightLegs returnFlightLeg = flightBookingRequestBean.getReturnFlightOption().getFlightlegs()
                    .get(0);
            if (returnFlightLeg != null) {
                requestParam.append("<itineraryDetails>");
                requestParam.append("<originDestinationDetails> ");
                // The return block takes its origin and destination from the return option itself.
                // The onward block at line 120 takes them from the booking bean, not from the
                // onward option.
                requestParam.append("<origin>").append(xmlText(flightBookingRequestBean.getReturnFlightOption().getOrigin()))
                        .append("</origin> ");
                requestParam.append("<destination>").append(xmlText(flightBookingRequestBean.getReturnFlightOption()
                        .getDestination()))
                        .append("</destination> ");
                requestParam.append("</originDestinationDetails>");
                requestParam.append(
                        "<message><messageFunctionDetails><messageFunction>183</messageFunction></messageFunctionDetails></message>");

                // legIndex is reused from the onward loop and is reset to zero here, so its
                // earlier value has no effect.
                for (legIndex = 0; legIndex < flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();
                        ++legIndex) {
                    returnFlightLeg = flightBookingRequestBean.getReturnFlightOption().getFlightlegs()
                            .get(legIndex);
                    requestParam.append("<segmentInformation>");
                    requestParam.append("<travelProductInformation>");
                    requestParam.append("<flightDate>");
                    requestParam.append("<departureDate>").append(xmlText(
                            changeDateFormat("yyyy-MM-dd", "ddMMyy",
                                    returnFlightLeg.getDepDate())))
                            .append("</departureDate> ");
                    requestParam.append("</flightDate> ");
                    requestParam.append("<boardPointDetails> <trueLocationId>")
                            .append(xmlText(returnFlightLeg.getOrigin()))
                            .append("</trueLocationId> </boardPointDetails> ");
                    requestParam.append("<offpointDetails> <trueLocationId>")
                            .append(xmlText(returnFlightLeg.getDestination()))
                            .append("</trueLocationId> </offpointDetails> ");
                    requestParam.append("<companyDetails> <marketingCompany>")
                            .append(xmlText(returnFlightLeg.getCarrier()))
                            .append("</marketingCompany> </companyDetails> ");
                    requestParam.append("<flightIdentification><flightNumber>")
                            .append(xmlText(returnFlightLeg.getFlightNumber()))
                            .append("</flightNumber> ");
                    requestParam.append("<bookingClass>")
                            .append(xmlText(returnFlightLeg.getBookingClass()))
                            .append("</bookingClass></flightIdentification> ");
                    requestParam.append("</travelProductInformation>");
                    // The return legs request the same adults-plus-children quantity as the onward
                    // legs, so both directions ask for an equal seat count.
                    requestParam.append("<relatedproductInformation> <quantity>")
                            .append(flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
                            .append("</quantity> ");
                    requestParam.append("<statusCode>NN</statusCode>").append("</relatedproductInformation>");
                    requestParam.append("</segmentInformation>");
                }

                requestParam.append("</itineraryDetails> ");
            }
        }

        requestParam.append("</Air_SellFromRecommendation>");
        requestParam.append(getFooterRequest());
        return requestParam.toString();
    }



	public String getFareInformativePricingWithoutPNRMultiCity(Map<String, String> credentials,
			FlightBookingRequestBean requestBean, boolean startSession,String ticketPccId,String callType) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativePricingWithoutPNR_action");
		String relateesToMsgID = "";
		String uniqueID = "";
		String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
		if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		}
		// Missing identifiers become empty strings so the header builders never receive null.
		if (relateesToMsgID == null)
			relateesToMsgID = "";
		if (uniqueID == null)
			uniqueID = "";
		soapMessage.append(getSoapEnvelope(true));
		// A new session uses the stateful header with an empty related message id; otherwise the
		// stateless header links to the earlier message through relateesToMsgID.
		if (startSession)
			soapMessage.append(getStatefulRequestHeader4_0(credentials, false, actionURI, "", uniqueID, true, false, false, null));
		else
			soapMessage.append(getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID, uniqueID));
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativePricingWithoutPNR xmlns=\"http://xml.amadeus.com/TIPNRQ_15_1_1A\">");

		// count numbers the passenger groups in the order adults, children, infants, skipping
		// empty types; with no adults the children group gets quantity 1.
		int count = 1;
		// passValue carries one running traveller number across adults and children, e.g. 2 adults
		// and 1 child become 1, 2 and 3.
		int passValue = 1;
		if (requestBean.getNoOfAdults() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfAdults(); i++) {
				soapMessage.append("<travellerDetails>" + "  <measurementValue>" + (passValue++) + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfChilds() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChilds(); i++) {
				soapMessage.append("<travellerDetails>" + "  <measurementValue>" + (passValue++) + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfInfants() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// infants are numbered from 1 again, independently of adults and children
			for (int i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage.append("<travellerDetails>" + "  <measurementValue>" + i + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		// itemNumber runs across every leg of every segment, so three segments with two legs each
		// give items 1 to 6.
		int itemNumber = 1;
		for (int i = 0; i < requestBean.getOnwardFlightOption().getOptionSegmentBean().size(); i++) {
			for (int j = 0; j < requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs().size(); j++) {
				List<FlightLegs> flightLegs = requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs();
				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				// Dates are converted from ISO yyyy-MM-dd to the six-digit ddMMyy form, e.g.
				// 2024-03-15 becomes 150324.
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getArrTime()));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");
				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				// Leg values go through xmlText so that reserved XML characters cannot break the
				// envelope.
				soapMessage.append(xmlText(flightLegs.get(j).getOrigin()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(xmlText(flightLegs.get(j).getDestination()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>" + xmlText(flightLegs.get(j).getCarrier()) + "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + xmlText(flightLegs.get(j).getOperatedByAirline()) + "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>" + xmlText(flightLegs.get(j).getFlightNumber()) + "</flightNumber>");
				soapMessage.append("<bookingClass>" + xmlText(flightLegs.get(j).getBookingClass()) +"</bookingClass>");
				soapMessage.append("</flightIdentification>");
				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");
				soapMessage.append("<itemNumber>" + itemNumber + "</itemNumber>");
				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				itemNumber++;
			}
		}
		
		// A missing fare type code is treated as "RP" for both the lookup and the corporate check.
		String fareTypeCode =requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if(fareTypeCode ==null)
			fareTypeCode ="RP";
		CallLog.info(5,"Multicity Fare_InformativePricingWithoutPNR fareTypeCode = "+fareTypeCode);
		CallLog.info(5,"Multicity Fare_InformativePricingWithoutPNR fareTypeValue = "+ParamMappingUtil.getFareTypeValue(fareTypeCode));
		// The corporate branch is chosen by the mapped display value containing "Corporate", not
		// by the fare type code, so any code whose mapping contains that word enters it.
		if(ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate"))
		{
			CallLog.info(5,"Multicity Inside Corporate Case");
			boolean isDealCodeApplied=false;
			List<String> corporateCodes =getApplicableCorporateCodeListForBooking(requestBean,ticketPccId);
			CallLog.info(5,"Multicity Fare_InformativePricingWithoutPNR size of corporateCodes = "+corporateCodes.size());
			// "RB" and "RW" fare types both send the deal code under the RW pricing option key;
			// the code is only sent when it appears in the corporate code list for this ticketing
			// PCC.
			if(fareTypeCode.equalsIgnoreCase("RB") && corporateCodes.size() > 0)
			{
				if(corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()))
				{
					isDealCodeApplied =true;
					soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					soapMessage.append("<optionDetail>");
					soapMessage.append("<criteriaDetails>");
					soapMessage.append("<attributeType>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())+"</attributeType>");
					soapMessage.append("</criteriaDetails>");
					soapMessage.append("</optionDetail>");
					soapMessage.append("</pricingOptionGroup>");
				}
			}
			else if(fareTypeCode.equalsIgnoreCase("RW") && corporateCodes.size() > 0)
			{
				if(corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()))
				{
					isDealCodeApplied =true;
					soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					soapMessage.append("<optionDetail>");
					soapMessage.append("<criteriaDetails>");
					soapMessage.append("<attributeType>"+xmlText(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())+"</attributeType>");
					soapMessage.append("</criteriaDetails>");
					soapMessage.append("</optionDetail>");
					soapMessage.append("</pricingOptionGroup>");
				}
			}
			CallLog.info(5,"Multicity Inside Corporate Case isDealCodeApplied = "+isDealCodeApplied);
			CallLog.info(5,"Multicity Inside Corporate Case callType = "+callType);
			// When the corporate fare could not be backed by a matching deal code, the request
			// bean itself is rewritten to the public "RP" fare type with an empty deal code, so
			// later steps see the downgraded fare; a "FareRule" call leaves the bean unchanged.
			if(!isDealCodeApplied && !callType.equals("FareRule"))
			{
				CallLog.info(5,"Multicity Inside Updating Fare Type As NO Deal Code Applied");
				String fareTypeValue=ParamMappingUtil.getFareTypeValue("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				requestBean.getOnwardFlightOption().getFlightFare().setFareTypeCode("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setFareType(fareTypeValue);
			}
		}
		// The FCO currency option is added only when a non-empty supplier currency is configured;
		// otherwise no currency override is requested.
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>"+configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		soapMessage.append("</Fare_InformativePricingWithoutPNR>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	
	
	

	/*
	 * Fare upgrade request
	 */
	
	
	public String getFareInformativeBestPricingWithoutPNRUpgradeFare(Map<String,String> credentials, FlightBookingRequestBean requestBean) {

		StringBuilder soapMessage = new StringBuilder();

		int i, count;

		// actionURI, the message id it relates to and the unique transaction id all feed the
		// stateless header; the two ids come from the onward option's Amadeus details, so that
		// object must be present.
		String actionURI = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
		
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		
		// count numbers each passengersGroup that is written, in adult, child, infant order, and
		// it only advances when a group is emitted. With no children, the infant group gets
		// quantity 2, not 3.
		count = 1;

		String relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();

		String uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		String selectedCabinClass = requestBean.getOnwardFlightOption().getFlightFare().getCabinClass();
		
		CallLog.info(5, " FareInformativeBestPricingWithoutPNRUpgradeFare REQ selectedCabinClass --> "+selectedCabinClass);
		
		// The cabin sent in the CAB pricing option is the mapped upgrade of the selected cabin,
		// not the selected cabin itself; whatever this returns, including null, is appended as
		// text.
		String cabinTypeUpgrade = ParamMappingUtil.getCabinClassUpgrade("Amadeus", selectedCabinClass);

		// The parts must go in this order: envelope, header, body start, passenger groups, segment
		// groups, pricing options, then the footer that closes the envelope.
		soapMessage.append(getSoapEnvelope(true));

		soapMessage.append(getStatelessRequestHeader4_0(credentials, true,actionURI,relateesToMsgID,uniqueID));

		soapMessage.append("<soapenv:Body>");

		soapMessage.append("<Fare_InformativeBestPricingWithoutPNR>");

		int passValue = 1;

		/*
		 * Adults passengerGroup
		 */
		if (requestBean.getNoOfAdults() > 0) {
			// A passenger group is written only when its count is above zero, so a request with
			// zero adults has no adult group at all.
			soapMessage
					.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			
				soapMessage.append("<quantity>");
				soapMessage.append(count);
				soapMessage.append("</quantity>");
				
				soapMessage.append("<numberOfUnits>");
				soapMessage.append(requestBean.getNoOfAdults());
				soapMessage.append("</numberOfUnits>");
			
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// passValue is shared by the adult and child loops, so traveller references run on
			// without gaps across both groups. With 2 adults and 1 child the adults get 1 and 2
			// and the child gets 3.
			for (i = 1; i <= requestBean.getNoOfAdults(); i++, passValue++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>"
								+ passValue
								+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		/*
		 * Child passengerGroup
		 */
		if (requestBean.getNoOfChilds() > 0) {
			soapMessage
					.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			
				soapMessage.append("<quantity>");
				soapMessage.append(count);
				soapMessage.append("</quantity>");
				
				soapMessage.append("<numberOfUnits>");
				soapMessage.append(requestBean.getNoOfChilds());
				soapMessage.append("</numberOfUnits>");
			
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (i=1; i <= requestBean.getNoOfChilds(); i++, passValue++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>"
								+ passValue
								+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			// The child group is marked with the CH discount qualifier; the adult group has no
			// discountPtc.
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		/*
		 * Infants passengerGroup
		 */
		if (requestBean.getNoOfInfants() >0) {
			soapMessage
					.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			
				soapMessage.append("<quantity>");
				soapMessage.append(count);
				soapMessage.append("</quantity>");
				
				soapMessage.append("<numberOfUnits>");
				soapMessage.append(requestBean.getNoOfInfants());
				soapMessage.append("</numberOfUnits>");
			
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// Infant traveller references restart at 1 instead of continuing from passValue, so
			// the first infant gets the same measurementValue as the first adult. With 2 adults, 1
			// child and 2 infants the references are 1, 2 for adults, 3 for the child and 1, 2 for
			// the infants.
			for (i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>"
								+ i
								+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			// The infant group carries the INF qualifier together with fare detail qualifier 766.
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;

		}

		/*
		 * Onward flight Details
		 */
		/*
		 * Onward Flight segmentGroup start
		 */
		int itemNumber = 1;
		

			// Every onward leg is written unconditionally, so an onward flight option and its leg
			// list must be non-null. An empty list writes no onward segment groups.
			for (i = 0; i < requestBean.getOnwardFlightOption()
					.getFlightlegs().size(); i++) {

				soapMessage.append("<segmentGroup> <segmentInformation>");
				/*
				 * Flight date start
				 */
				soapMessage.append("<flightDate> ");

				soapMessage.append("<departureDate>");
				// Leg dates come in as yyyy-MM-dd and are rewritten as ddMMyy, so 2024-03-05
				// becomes 050324.
				soapMessage
						.append(AmadeusRequestUtil.changeDateFormat(
								"yyyy-MM-dd",
								"ddMMyy",
								requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i).getDepDate()));
				soapMessage.append("</departureDate>");

				soapMessage.append("<departureTime>");
				soapMessage
						.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
								"",requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i).getDepTime()));
				soapMessage.append("</departureTime>");

				soapMessage.append("<arrivalDate>");
				soapMessage
						.append(AmadeusRequestUtil.changeDateFormat(
								"yyyy-MM-dd",
								"ddMMyy",
								requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i).getArrDate()));
				soapMessage.append("</arrivalDate>");

				soapMessage.append("<arrivalTime>");
				soapMessage
						.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
								"",requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i).getArrTime()));
				soapMessage.append("</arrivalTime>");

				soapMessage.append("</flightDate>");

				/*
				 * Flight date end
				 */

				/*
				 * Boardpoint details start
				 */
				soapMessage.append("<boardPointDetails>");

				soapMessage.append("<trueLocationId>");
				// Origin, destination, carriers, flight number and booking class are appended as
				// raw strings, and a null getter result is written as the text null.
				soapMessage.append(requestBean.getOnwardFlightOption()
						.getFlightlegs().get(i).getOrigin());
				soapMessage.append("</trueLocationId>");

				soapMessage.append("</boardPointDetails>");

				/*
				 * Boardpoint details end
				 */

				/*
				 * offpoint details start
				 */
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(requestBean.getOnwardFlightOption()
						.getFlightlegs().get(i).getDestination());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				/*
				 * offpoint details end
				 */

				/*
				 * companyDetails details start
				 */
				soapMessage.append("<companyDetails>");
				soapMessage
						.append("<marketingCompany>"
								+ requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i)
										.getCarrier()
								+ "</marketingCompany>");
				soapMessage
						.append("<operatingCompany>"
								+ requestBean
										.getOnwardFlightOption()
										.getFlightlegs().get(i)
										.getOperatedByAirline()
								+ "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				/*
				 * companyDetails details end
				 */

				/*
				 * flightIdentification details start
				 */
				soapMessage.append("<flightIdentification>");
				soapMessage
						.append("<flightNumber>"
								+ requestBean.getOnwardFlightOption()
										.getFlightlegs().get(i).getFlightNumber()
								+ "</flightNumber>");
				soapMessage
						.append("<bookingClass>"
								+ requestBean
										.getOnwardFlightOption()
										.getFlightlegs().get(i).getBookingClass()
								+ "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				/*
				 * Flight Identification details end
				 */

				soapMessage.append("<flightTypeDetails>");
				// Onward legs are tagged with flight indicator 1 and return legs with 2; a leg is
				// told apart only by this tag, since both lists share one item numbering.
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");

				soapMessage.append("<itemNumber>" + itemNumber
						+ "</itemNumber>");

				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				/*
				 * Onward flight leg segmentGroup end
				 */
				itemNumber++;
			}

		

		
		/*
		 * Return Flight Details
		 */
		if (requestBean.getReturnFlightOption()!=null && requestBean.getReturnFlightOption()!= null) {
			
			// Return legs are written only when the list is present and non-empty. A one-way
			// booking adds nothing here and goes straight on to the pricing options.
			if(requestBean.getReturnFlightOption().getFlightlegs()!=null && requestBean.getReturnFlightOption().getFlightlegs().size()>0){
			
				for (i = 0; i < requestBean.getReturnFlightOption()
						.getFlightlegs().size(); i++) {

					soapMessage.append("<segmentGroup> <segmentInformation>");
					/*
					 * Flight date start
					 */
					soapMessage.append("<flightDate> ");

					soapMessage.append("<departureDate>");
					soapMessage
							.append(AmadeusRequestUtil.changeDateFormat(
									"yyyy-MM-dd",
									"ddMMyy",
									requestBean.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getDepDate()));
					soapMessage.append("</departureDate>");

					soapMessage.append("<departureTime>");
					soapMessage
							.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
									"",requestBean.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getDepTime()));
					soapMessage.append("</departureTime>");

					soapMessage.append("<arrivalDate>");
					soapMessage
							.append(AmadeusRequestUtil.changeDateFormat(
									"yyyy-MM-dd",
									"ddMMyy",
									requestBean.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getArrDate()));
					soapMessage.append("</arrivalDate>");

					soapMessage.append("<arrivalTime>");
					soapMessage
							.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("",
									"",requestBean.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getArrTime()));
					soapMessage.append("</arrivalTime>");

					soapMessage.append("</flightDate>");

					/*
					 * Flight date end
					 */

					/*
					 * Boardpoint details start
					 */
					soapMessage.append("<boardPointDetails>");

					soapMessage.append("<trueLocationId>");
					soapMessage.append(requestBean.getReturnFlightOption()
							.getFlightlegs().get(i).getOrigin());
					soapMessage.append("</trueLocationId>");

					soapMessage.append("</boardPointDetails>");

					/*
					 * Boardpoint details end
					 */

					/*
					 * offpoint details start
					 */
					soapMessage.append("<offpointDetails>");
					soapMessage.append("<trueLocationId>");
					soapMessage
							.append(requestBean
									.getReturnFlightOption().getFlightlegs()
									.get(i).getDestination());
					soapMessage.append("</trueLocationId>");
					soapMessage.append("</offpointDetails>");
					/*
					 * offpoint details end
					 */

					/*
					 * companyDetails details start
					 */
					soapMessage.append("<companyDetails>");
					soapMessage
							.append("<marketingCompany>"
									+ requestBean.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getCarrier() + "</marketingCompany>");
					soapMessage
							.append("<operatingCompany>"
									+ requestBean
											.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getOperatedByAirline()
									+ "</operatingCompany>");
					soapMessage.append("</companyDetails>");
					/*
					 * companyDetails details end
					 */

					/*
					 * flightIdentification details start
					 */
					soapMessage.append("<flightIdentification>");
					soapMessage
							.append("<flightNumber>"
									+ requestBean.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getFlightNumber()
									+ "</flightNumber>");
					soapMessage
							.append("<bookingClass>"
									+ requestBean
											.getReturnFlightOption()
											.getFlightlegs().get(i)
											.getBookingClass()
									+ "</bookingClass>");
					soapMessage.append("</flightIdentification>");
					/*
					 * Flight Identification details end
					 */

					soapMessage.append("<flightTypeDetails>");
					// Return legs carry flight indicator 2, while onward legs carry 1.
					soapMessage.append("<flightIndicator>2</flightIndicator>");
					soapMessage.append("</flightTypeDetails>");

					soapMessage.append("<itemNumber>" + itemNumber
							+ "</itemNumber>");

					soapMessage.append("</segmentInformation>");
					soapMessage.append("</segmentGroup>");
					/*
					 * Return flight leg segmentGroup end
					 */
					itemNumber++;
				}

			}
		}
		/*
		 * Return Flight Details End
		 */

		
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		// cabinTypeUpgrade is appended into the XML without escaping, so its mapped value must
		// already be valid element content.
		soapMessage.append("<optionDetail>  <criteriaDetails>   <attributeType>FC</attributeType>  <attributeDescription>"+cabinTypeUpgrade+"</attributeDescription> </criteriaDetails>  </optionDetail>");
		soapMessage.append("</pricingOptionGroup>");
		
		// The FCO currency option is added only when SUPPLIER_CURRENCY is set and non-empty.
		// Otherwise the request carries no currency override.
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>"+configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		
		soapMessage.append("</Fare_InformativeBestPricingWithoutPNR>");

		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}

	/**
	 * Builds the Fare_InformativeBestPricingWithoutPNR request: passenger groups,
	 * onward and return segments, and the pricing option groups.
	 */
	public String getFareInformativeBestPricingRequestWithoutPNR(Map<String, String> credentialMap, FlightBookingRequestBean flightBookingRequestBean, boolean isNewSession, String ticketPccId,List<GDSDealCodeModel> corporateCodesList) {
		StringBuilder request = new StringBuilder();
		String actionURI = credentialMap.get("Fare_InformativeBestPricingWithoutPNR_action");
		String relateesToMsgID = flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
		String uniqueID=flightBookingRequestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		
		request.append(getSoapEnvelope(true));
		String multiCurrency=credentialMap.get("SUPPLIER_CURRENCY");
		// isNewSession is compared by unboxing Boolean.TRUE, which acts the same as testing the
		// flag directly. A new session gets a stateful header with an empty relates-to id. An
		// existing session gets a stateless header that carries the onward option's
		// relatedToMessageId.
		if (isNewSession == Boolean.TRUE) {
			request.append(getStatefulRequestHeader4_0(credentialMap,
					false, actionURI, "",uniqueID, true,false,false,null));
		} else {
			request.append(getStatelessRequestHeader4_0(credentialMap,
					true, actionURI, relateesToMsgID,uniqueID));
		}
		request.append("<soapenv:Body>");
		request.append("<Fare_InformativeBestPricingWithoutPNR>");

		// ptcCount numbers the passenger groups in the order they are emitted. It only advances
		// when a group is written, so with no children the infant group gets quantity 2. passValue
		// keeps numbering travellers across the adult and child groups.
		int ptcCount = 1,passValue=1;

		// Each passenger type gets a passengersGroup only when its count is positive. A zero or
		// negative count leaves that group out entirely.
		if (flightBookingRequestBean.getNoOfAdults() > 0) {

			request.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			request.append("<quantity>");
			request.append(ptcCount);
			request.append("</quantity>");
			request.append("<numberOfUnits>");
			request.append(flightBookingRequestBean.getNoOfAdults());
			request.append("</numberOfUnits>");
			request.append("</segmentControlDetails> </segmentRepetitionControl>");
			request.append("<travellersID>");
			for (int i = 1; i <= flightBookingRequestBean.getNoOfAdults(); i++) {
				request.append("<travellerDetails>  <measurementValue>"+(passValue++)+"</measurementValue>   </travellerDetails>");
			}
			request.append("</travellersID>");
			request.append("</passengersGroup>");
			ptcCount++;
		}

		if (flightBookingRequestBean.getNoOfChilds() > 0) {

			request.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			request.append("<quantity>");
			request.append(ptcCount);
			request.append("</quantity>");
			request.append("<numberOfUnits>");
			request.append(flightBookingRequestBean.getNoOfChilds());
			request.append("</numberOfUnits>");
			request.append("</segmentControlDetails> </segmentRepetitionControl>");
			request.append("<travellersID>");
			for (int i = 1; i <= flightBookingRequestBean.getNoOfChilds(); i++) {
				request.append("<travellerDetails>  <measurementValue>"+(passValue++)+"</measurementValue>   </travellerDetails>");
			}
			request.append("</travellersID>");
			// Adults carry no discountPtc. Children are tagged CH, and infants (below) are tagged
			// INF with fare qualifier 766.
			request.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			request.append("</passengersGroup>");
			ptcCount++;
		}

		if (flightBookingRequestBean.getNoOfInfants() > 0) {

			request.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			request.append("<quantity>");
			request.append(ptcCount);
			request.append("</quantity>");
			request.append("<numberOfUnits>");
			request.append(flightBookingRequestBean.getNoOfInfants());
			request.append("</numberOfUnits>");
			request.append("</segmentControlDetails> </segmentRepetitionControl>");
			request.append("<travellersID>");
			for (int i = 1; i <= flightBookingRequestBean.getNoOfInfants(); i++) {
				// Infant traveller numbers restart at 1 instead of continuing passValue, so each
				// infant shares its number with an adult. With 2 adults, 1 child and 2 infants,
				// adults get 1–2, the child gets 3 and the infants get 1–2.
				request.append("<travellerDetails>  <measurementValue>"+i+"</measurementValue>   </travellerDetails>");
			}
			request.append("</travellersID>");
			request.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			request.append("</passengersGroup>");
			ptcCount++;
		}

		// itemNum is shared by the onward and return loops, so return segments continue the count.
		// With 2 onward and 2 return legs, the items are numbered 1–4.
		int itemNum = 1;

		// Onward legs are sent with flightIndicator 1 and return legs with flightIndicator 2. The
		// onward option and its leg list are dereferenced without a null check, so they must be
		// present.
		for (int i = 0; i < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {

			request.append("<segmentGroup> <segmentInformation>");
			request.append("<flightDate> ");
			request.append("<departureDate>");
			// Leg dates are expected as yyyy-MM-dd and are sent as ddMMyy, for example 2024-03-07
			// becomes 070324.
			request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepDate()));
			request.append("</departureDate>");
			request.append("<departureTime>");
			request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDepTime()));
			request.append("</departureTime>");
			request.append("<arrivalDate>");
			request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrDate()));
			request.append("</arrivalDate>");
			request.append("<arrivalTime>");
			request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getArrTime()));
			request.append("</arrivalTime>");
			request.append("</flightDate>");
			request.append("<boardPointDetails>");
			request.append("<trueLocationId>");
			request.append(xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()));
			request.append("</trueLocationId>");
			request.append("</boardPointDetails>");
			request.append("<offpointDetails>");
			request.append("<trueLocationId>");
			request.append(xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination()));
			request.append("</trueLocationId>");
			request.append("</offpointDetails>");
			request.append("<companyDetails>");
			request.append("<marketingCompany>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getCarrier())+"</marketingCompany>");
			request.append("<operatingCompany>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getOperatedByAirline())+"</operatingCompany>");
			request.append("</companyDetails>");
			request.append("<flightIdentification>");
			request.append("<flightNumber>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber())+"</flightNumber>");
			request.append("<bookingClass>"+xmlEscapedText(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i).getBookingClass())+"</bookingClass>");
			request.append("</flightIdentification>");
			request.append("<flightTypeDetails>");
			request.append("<flightIndicator>1</flightIndicator>");
			request.append("</flightTypeDetails>");
			request.append("<itemNumber>"+itemNum+"</itemNumber>");
			request.append("</segmentInformation>");
			request.append("</segmentGroup>");

			itemNum++;

		}

		// The return block is skipped for a null option, a null leg list or an empty leg list,
		// which makes the request one-way.
		if(flightBookingRequestBean.getReturnFlightOption()!=null && flightBookingRequestBean.getReturnFlightOption().getFlightlegs()!=null && flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size()>0) {
			for(int i=0;i<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();i++) {
				request.append("<segmentGroup> <segmentInformation>");
				request.append("<flightDate> ");
				request.append("<departureDate>");
				request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepDate()));
				request.append("</departureDate>");
				request.append("<departureTime>");
				request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDepTime()));
				request.append("</departureTime>");
				request.append("<arrivalDate>");
				request.append(changeDateFormat("yyyy-MM-dd","ddMMyy",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrDate()));
				request.append("</arrivalDate>");
				request.append("<arrivalTime>");
				request.append(changeTimeFormatAmadeusBack("","",flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getArrTime()));
				request.append("</arrivalTime>");
				request.append("</flightDate>");
				request.append("<boardPointDetails>");
				request.append("<trueLocationId>");
				request.append(xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin()));
				request.append("</trueLocationId>");
				request.append("</boardPointDetails>");
				request.append("<offpointDetails>");
				request.append("<trueLocationId>");
				request.append(xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination()));
				request.append("</trueLocationId>");
				request.append("</offpointDetails>");
				request.append("<companyDetails>");
				request.append("<marketingCompany>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getCarrier())+"</marketingCompany>");
				request.append("<operatingCompany>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getOperatedByAirline())+"</operatingCompany>");
				request.append("</companyDetails>");
				request.append("<flightIdentification>");
				request.append("<flightNumber>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber())+"</flightNumber>");
				request.append("<bookingClass>"+xmlEscapedText(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i).getBookingClass())+"</bookingClass>");
				request.append("</flightIdentification>");
				request.append("<flightTypeDetails>");
				request.append("<flightIndicator>2</flightIndicator>");
				request.append("</flightTypeDetails>");
				request.append("<itemNumber>"+itemNum+"</itemNumber>");
				request.append("</segmentInformation>");
				request.append("</segmentGroup>");

				itemNum++;
			}
		}

		// Cabin pricing option, always sent
		request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		request.append("<optionDetail>");
		request.append("<criteriaDetails>");
		request.append("<attributeType>K</attributeType>");
		request.append("</criteriaDetails>");
		request.append("</optionDetail>");
		request.append("</pricingOptionGroup>");
		
		// A null fare type code is turned into an empty string so the mapping lookup and the
		// equalsIgnoreCase checks below never see null.
		String fareTypeCode=flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if(fareTypeCode==null)
			fareTypeCode="";
		CallLog.info(5, "Oneway OR RoundTrip Fare_InformativeBestPricingWithoutPNR fareTypeCode = "+fareTypeCode);
		// The deal-code option is only considered when the mapped fare type contains Corporate. It
		// is then added only for codes RB or RW and only when the fare's corporate deal code is in
		// the applicable list. Both codes send the deal under the RW pricing key. If nothing
		// matches, no corporate option is sent and the request still goes out.
		if(ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			
			boolean isDealCodeApplied=false;
			List<String> corporateCodes=getApplicableCorporateCodeListForPricing(flightBookingRequestBean,ticketPccId,corporateCodesList);
			CallLog.info(5, "Fare_InformativeBestPricingWithoutPNR size of corporateCodes = "+corporateCodes.size());
			if(fareTypeCode.equalsIgnoreCase("RB") && corporateCodes.size()>0) {
				if(corporateCodes.contains(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isDealCodeApplied=true;
					
					request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					request.append("<optionDetail>");
					request.append("<criteriaDetails>");
					// The corporate deal code is appended without xmlEscapedText, unlike the
					// segment fields.
					request.append("<attributeType>"+flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()+"</attributeType>");
					request.append("</criteriaDetails>");
					request.append("</optionDetail>");
					request.append("</pricingOptionGroup>");
					
				}
			}
			else if(fareTypeCode.equalsIgnoreCase("RW") && corporateCodes.size()>0) {
				if(corporateCodes.contains(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isDealCodeApplied=true;
					
					request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					request.append("<optionDetail>");
					request.append("<criteriaDetails>");
					request.append("<attributeType>"+flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()+"</attributeType>");
					request.append("</criteriaDetails>");
					request.append("</optionDetail>");
					request.append("</pricingOptionGroup>");
				}
			}
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = "+isDealCodeApplied);
			
		}
		// A fare currency override (FCO) option is added only when SUPPLIER_CURRENCY is configured
		// and non-empty. Otherwise pricing uses the default currency.
		if(multiCurrency!=null && !multiCurrency.isEmpty() && !multiCurrency.equals("")){
		request.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
		request.append("<currencyIsoCode>"+multiCurrency+"</currencyIsoCode>");
		request.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		
		request.append("</Fare_InformativeBestPricingWithoutPNR>");
		// The footer must follow the closing body element to complete the envelope opened by
		// getSoapEnvelope.
		request.append(getFooterRequest());
		
		return request.toString();
	}

	/**
	 * Escapes the five XML special characters, starting with & so the entities added afterwards
	 * are not escaped twice. String.valueOf turns null into the text "null" rather than failing.
	 */
	private static String xmlEscapedText(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Creates Amadeus Fare Informative best pricing Without PNR request for
	 * multicity journey.
	 */
	public String getFareInformativeBestPricingMulticityRequestWithoutPNR(
		Map<String, String> credentials, FlightBookingRequestBean requestBean,
		boolean startSession, String ticketPCCId, List<GDSDealCodeModel> dealCodes) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
		String relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails()
						.getRelatedToMessageId();

		String uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();

		soapMessage.append(getSoapEnvelope(true));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");

		// Starting a session uses the stateful header without a related message ID. Otherwise the
		// stateless header carries the onward option's related message ID so the call joins the
		// existing exchange. The unique transaction ID is sent either way.
		if (startSession) {
			soapMessage.append(getStatefulRequestHeader4_0(credentials,
						false, actionURI, "", uniqueID, true, false, false, null));
		} else {
			soapMessage.append(getStatelessRequestHeader4_0(credentials,
						true, actionURI, relateesToMsgID, uniqueID));
		}

		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativeBestPricingWithoutPNR>");

		int count = 1;

		int passValue = 1;

		// Each non-empty passenger type adds one passengersGroup, and its quantity is the running
		// group number in count. With 2 adults, 0 children and 1 infant, the adults get quantity 1
		// and the infant gets quantity 2, because the empty child group is skipped.
		if (requestBean.getNoOfAdults() > 0) {
			soapMessage
							.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// passValue keeps counting across the adult and child groups, which gives each seated
			// traveller its own ID. With 2 adults and 1 child, the measurement values are 1, 2 and
			// 3.
			for (int i = 1; i <= requestBean.getNoOfAdults(); i++) {
				soapMessage
								.append("<travellerDetails>  <measurementValue>"
												+ (passValue++)
												+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");

			soapMessage.append("</passengersGroup>");
			count++;
		}

		if (requestBean.getNoOfChilds() > 0) {
			soapMessage
							.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChilds(); i++) {
				soapMessage
								.append("<travellerDetails>  <measurementValue>"
												+ (passValue++)
												+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");

			soapMessage
							.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}

		// Infant traveller IDs restart at 1 instead of continuing from passValue, so each infant
		// refers to an adult's ID (first infant to traveller 1, second to traveller 2). Because of
		// this, infants never advance passValue, and they must stay the last passenger group.
		if (requestBean.getNoOfInfants() > 0) {
			soapMessage
							.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);

			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage
								.append("<travellerDetails>  <measurementValue>"
												+ i
												+ "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");

			soapMessage
							.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}

		int itemNumber = 1;
		// itemNumber counts legs across every option segment and never restarts per segment. With
		// two segments of 2 and 1 legs, the items are 1, 2 and 3. The leg list is read again on
		// each inner pass, but it is the same list for a given i.
		for (int i = 0; i < requestBean.getOnwardFlightOption().getOptionSegmentBean().size(); i++) {
			for (int j = 0; j < requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs().size(); j++) {

				List<FlightLegs> flightLegs = requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs();

				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				// Leg dates are taken as yyyy-MM-dd and sent as ddMMyy. For example, 2024-03-09
				// becomes 090324.
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				// The departure and arrival times are passed with empty format arguments, so
				// changeTimeFormatAmadeusBack decides how they are parsed and written.
				soapMessage.append(changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getArrTime()));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");

				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(flightLegs.get(j).getOrigin());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");

				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(flightLegs.get(j).getDestination());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");

				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>"
								+ flightLegs.get(j).getCarrier()
								+ "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + flightLegs.get(j).getOperatedByAirline() + "</operatingCompany>");
				soapMessage.append("</companyDetails>");

				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>" + flightLegs.get(j).getFlightNumber() + "</flightNumber>");
				soapMessage.append("<bookingClass>" + flightLegs.get(j).getBookingClass() + "</bookingClass>");
				soapMessage.append("</flightIdentification>");

				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");

				soapMessage.append("<itemNumber>" + itemNumber + "</itemNumber>");
				soapMessage.append("</segmentInformation>");

				soapMessage.append("</segmentGroup>");
				itemNumber++;
			}
		}

		// The CAB pricing option group is always sent. It comes before any corporate or currency
		// option groups.
		soapMessage
						.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		soapMessage.append("<optionDetail>");
		soapMessage.append("<criteriaDetails>");
		soapMessage.append("<attributeType>K</attributeType>");
		soapMessage.append("</criteriaDetails>");
		soapMessage.append("</optionDetail>");
		soapMessage.append("</pricingOptionGroup>");

		// A null fare type code is treated as empty so that the lookup and the equalsIgnoreCase
		// checks below do not receive null.
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if (fareTypeCode == null) {
			fareTypeCode = "";
		}
		CallLog.info(5, "Multicity Fare_InformativeBestPricingWithoutPNR fareTypeCode = " + fareTypeCode);
		// The RW option is added only when the fare type maps to a Corporate value, the code is RB
		// or RW, and the fare's corporate deal code is in the applicable list. Both codes send the
		// same RW block. Any other corporate code, or an empty list, sends no deal code, and that
		// only shows up in the log.
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Multicity Inside Corporate Case");

			boolean isDealCodeApplied = false;
			List<String> corporateCodes = getApplicableCorporateCodeListForPricing(requestBean, ticketPCCId, dealCodes);

			CallLog.info(5, "Multicity Fare_InformativeBestPricingWithoutPNR size of corporateCodes = " + corporateCodes.size());
			if (fareTypeCode.equalsIgnoreCase("RB")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare()
								.getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
										.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
										+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
										+ "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");
					}
				}
			} else if (fareTypeCode.equalsIgnoreCase("RW")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare()
									.getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
										.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
										+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
										+ "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");

					}
				}

			}

			CallLog.info(5, "Multicity Inside Corporate Case isDealCodeApplied = " + isDealCodeApplied);
		}
		// The FCO currency option is added only when SUPPLIER_CURRENCY is configured and
		// non-empty. It is always the last pricing group before the body closes.
		if (configuredSupplierCurrency != null
						&& !configuredSupplierCurrency.isEmpty()
						&& !configuredSupplierCurrency.equals("")) {
			soapMessage
							.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage
							.append("<currencyIsoCode>"
											+ configuredSupplierCurrency
											+ "</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}

		soapMessage.append("</Fare_InformativeBestPricingWithoutPNR>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Builds the Fare_InformativeBestPricingWithoutPNR SOAP request from the onward option only,
	 * one segmentGroup per leg. It may reset a corporate fare on requestBean to RP as a side
	 * effect.
	 */
	public String getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC(Map<String, String> credentials,
			FlightBookingRequestBean requestBean, boolean startSession,String ticketPCCId) {

		StringBuilder soapMessage = new StringBuilder();

		String actionURI = "";
		String relateesToMsgID="";
		String uniqueID="";
		actionURI=credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");

		// Without option details both ids stay empty, and the request is still built.
		if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relateesToMsgID= requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueID=requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		} 
		// Either id may be absent or null; both end up as empty strings so the header builders
		// never receive null.
		if(relateesToMsgID == null) { relateesToMsgID = "";}
		if(uniqueID == null) {uniqueID = "";}
		
		soapMessage.append(getSoapEnvelope(true));
		// A new session sends no related message id, while a stateless call links back to the
		// earlier message through relateesToMsgID.
		if (startSession) {
			soapMessage.append(getStatefulRequestHeader4_0(credentials, false, actionURI, "",uniqueID, true, false, false, null));
		} else {
			soapMessage.append(AmadeusRequestUtil.getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID,uniqueID));
		}

		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativeBestPricingWithoutPNR>");

		// count numbers the passenger groups in the order written; a group whose passenger count
		// is zero is skipped without using a number, so with no adults the children group gets
		// quantity 1.
		int count = 1;
		int passValue =1;
		if (requestBean.getNoOfAdults() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for(int i=1;i<=requestBean.getNoOfAdults();i++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+ passValue++ +"</measurementValue>"+"   </travellerDetails>"); 
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		
		if (requestBean.getNoOfChilds() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChilds(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" + passValue++ + "</measurementValue>"
						+ "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		
		if (requestBean.getNoOfInfants() > 0) {
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// infants are numbered from 1 on their own
			for (int i = 1; i <= requestBean.getNoOfInfants(); i++) {
				soapMessage
						.append("<travellerDetails>  <measurementValue>" + i + "</measurementValue>" + "   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		// itemNumber runs across every leg of every segment, so two segments of two legs each give
		// items 1 to 4 with no reset per segment.
		int itemNumber = 1 ;
			for (int i = 0; i < requestBean.getOnwardFlightOption().getOptionSegmentBean().size(); i++) {
				
				for(int j=0; j<requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs().size(); j++ ){

				List<FlightLegs> flightLegs = requestBean.getOnwardFlightOption().getOptionSegmentBean().get(i).getFlightlegs();

				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				// Leg dates arrive as yyyy-MM-dd and are sent as ddMMyy, so 2024-03-05 becomes
				// 050324.
				soapMessage.append(AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "ddMMyy", flightLegs.get(j).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(AmadeusRequestUtil.changeTimeFormatAmadeusBack("", "", flightLegs.get(j).getArrTime()));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");
				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(flightLegs.get(j).getOrigin());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(flightLegs.get(j).getDestination());
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>" + flightLegs.get(j).getCarrier() + "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + flightLegs.get(j).getOperatedByAirline() + "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>" + flightLegs.get(j).getFlightNumber() + "</flightNumber>");
				soapMessage.append("<bookingClass>" + flightLegs.get(j).getBookingClass() + "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");
				soapMessage.append("<itemNumber>"+itemNumber+"</itemNumber>");
				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				itemNumber ++;
				}
			}	
		// The CAB option with attribute K is always sent, ahead of any deal-code or currency
		// option.
		soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		soapMessage.append("<optionDetail>");
		soapMessage.append("<criteriaDetails>");
		soapMessage.append("<attributeType>K</attributeType>");
		soapMessage.append("</criteriaDetails>");
		soapMessage.append("</optionDetail>");
		soapMessage.append("</pricingOptionGroup>");

		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();

		// A fare with no type code is priced as RP; the defaulted value is used only for this
		// check and is not written back unless the corporate branch below resets the fare.
		if (fareTypeCode == null) {
			fareTypeCode = "RP";
		}
		CallLog.info(5, "Oneway OR RoundTrip getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC fareTypeCode = " + fareTypeCode);
		
		// Whether the fare is corporate is read from the mapped display name of its code, not the
		// code itself, so RB and RW reach the deal-code checks only when their mapped name
		// contains "Corporate".
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			boolean isDealCodeApplied = false;

			List<String> corporateCodes = this.getApplicableCorporateCodeListForBooking(requestBean,ticketPCCId);

			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC size of corporateCodes = " + corporateCodes.size());

			// A deal code is sent only when the fare's own code is in the list allowed for this
			// booking and ticketing PCC; an empty list or an unknown code adds no RW option and
			// drops to the fallback below.
			if (fareTypeCode.equalsIgnoreCase("RB") && corporateCodes.size() > 0) {
				if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isDealCodeApplied = true;
					soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
					soapMessage.append("<optionDetail>");
					soapMessage.append("<criteriaDetails>");
					soapMessage.append("<attributeType>"
							+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode() + "</attributeType>");
					soapMessage.append("</criteriaDetails>");
					soapMessage.append("</optionDetail>");
					soapMessage.append("</pricingOptionGroup>");
				}
			} else if (fareTypeCode.equalsIgnoreCase("RW") && corporateCodes.size() > 0
					&& corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
				isDealCodeApplied = true;

				soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
				soapMessage.append("<optionDetail>");
				soapMessage.append("<criteriaDetails>");
				soapMessage.append("<attributeType>"
						+ requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode() + "</attributeType>");
				soapMessage.append("</criteriaDetails>");
				soapMessage.append("</optionDetail>");
				soapMessage.append("</pricingOptionGroup>");
			}

			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = " + isDealCodeApplied);
			// no applicable deal code: fall back to the regular fare
			if (!isDealCodeApplied) {
				String fareType = ParamMappingUtil.getFareTypeValue("RP");
				// This changes the caller's bean as well as the request: later steps see the fare
				// as plain RP with an empty deal code, not the corporate fare it started as.
				requestBean.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				requestBean.getOnwardFlightOption().getFlightFare().setFareTypeCode("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setFareType(fareType);
			}
		}
		/*fixed supplier currency, when configured*/
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>"+configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");	
		}
		soapMessage.append("</Fare_InformativeBestPricingWithoutPNR>");
		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}
	
		

	/**
	 * Builds the complete SOAP envelope for Fare_InformativeBestPricingWithoutPNR from the booking
	 * bean. The body holds passenger groups (adults, then children, then infants), then onward and
	 * return segments, then pricing options. Values are concatenated as-is, with no XML escaping.
	 * The method may modify the bean's onward fare when a corporate deal code cannot be applied.
	 */
	public String getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC(Map<String, String> credentialsMap,
			FlightBookingRequestBean objBookingRequestDTO, boolean isSessionOpen, String ticketPCCId) {

		StringBuilder strBSecurityRequest = new StringBuilder();
		String actionURI = credentialsMap.get("Fare_InformativeBestPricingWithoutPNR_action");
		String relatedToMessageId = "";
		String uniqueTransactionId = "";
		if (objBookingRequestDTO.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relatedToMessageId = objBookingRequestDTO.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueTransactionId = objBookingRequestDTO.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		}

		// The getters may return null even when the option details exist, so both ids are
		// normalised to empty strings before they go into the header.
		if (relatedToMessageId == null)
			relatedToMessageId = "";
		if (uniqueTransactionId == null)
			uniqueTransactionId = "";

		String currency = credentialsMap.get("SUPPLIER_CURRENCY");
		strBSecurityRequest.append(getSoapEnvelope(true));
		// An open session takes the stateful header, which gets an empty related-message id. A new
		// request takes the stateless header with relatedToMessageId.
		if (isSessionOpen) {
			strBSecurityRequest.append(getStatefulRequestHeader4_0(credentialsMap, false, actionURI, "", uniqueTransactionId, true, false, false, null));
		} else {
			strBSecurityRequest.append(
					getStatelessRequestHeader4_0(credentialsMap, true, actionURI, relatedToMessageId, uniqueTransactionId));
		}
		strBSecurityRequest.append("<soapenv:Body>");
		strBSecurityRequest.append("<Fare_InformativeBestPricingWithoutPNR>");
		
		// qualifier numbers the passengersGroup blocks in order of appearance, not by passenger
		// type. With no adults and one child, the child group gets quantity 1 and the infant group
		// 2.
		int qualifier = 1;
		// travellerID runs on across the adult and child groups. 2 adults and 1 child give
		// references 1, 2, 3.
		int travellerID = 1;
		if (objBookingRequestDTO.getNoOfAdults() > 0) {
			strBSecurityRequest.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			strBSecurityRequest.append("<quantity>");
			strBSecurityRequest.append(qualifier);
			strBSecurityRequest.append("</quantity>");
			strBSecurityRequest.append("<numberOfUnits>");
			strBSecurityRequest.append(objBookingRequestDTO.getNoOfAdults());
			strBSecurityRequest.append("</numberOfUnits>");
			strBSecurityRequest.append("</segmentControlDetails> </segmentRepetitionControl>");
			strBSecurityRequest.append("<travellersID>");
			for (int i = 1; i <= objBookingRequestDTO.getNoOfAdults(); i++) {
				strBSecurityRequest.append("<travellerDetails>  <measurementValue>" + travellerID + "</measurementValue>   </travellerDetails>");
				travellerID++;
			}
			strBSecurityRequest.append("</travellersID>");
			strBSecurityRequest.append("</passengersGroup>");
			qualifier++;
		}

		if (objBookingRequestDTO.getNoOfChilds() > 0) {
			strBSecurityRequest.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			strBSecurityRequest.append("<quantity>");
			strBSecurityRequest.append(qualifier);
			strBSecurityRequest.append("</quantity>");
			strBSecurityRequest.append("<numberOfUnits>");
			strBSecurityRequest.append(objBookingRequestDTO.getNoOfChilds());
			strBSecurityRequest.append("</numberOfUnits>");
			strBSecurityRequest.append("</segmentControlDetails> </segmentRepetitionControl>");
			strBSecurityRequest.append("<travellersID>");
			for (int i = 1; i <= objBookingRequestDTO.getNoOfChilds(); i++) {
				strBSecurityRequest.append("<travellerDetails>  <measurementValue>" + travellerID + "</measurementValue>   </travellerDetails>");
				travellerID++;
			}
			strBSecurityRequest.append("</travellersID>");
			// Children are marked with the CH passenger type; adults carry no discountPtc and so
			// use the default type.
			strBSecurityRequest.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			strBSecurityRequest.append("</passengersGroup>");
			qualifier++;
		}

		if (objBookingRequestDTO.getNoOfInfants() > 0) {
			strBSecurityRequest.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			strBSecurityRequest.append("<quantity>");
			strBSecurityRequest.append(qualifier);
			strBSecurityRequest.append("</quantity>");
			strBSecurityRequest.append("<numberOfUnits>");
			strBSecurityRequest.append(objBookingRequestDTO.getNoOfInfants());
			strBSecurityRequest.append("</numberOfUnits>");
			strBSecurityRequest.append("</segmentControlDetails> </segmentRepetitionControl>");
			strBSecurityRequest.append("<travellersID>");
			// infant references are numbered from 1 on their own
			for (int i = 1; i <= objBookingRequestDTO.getNoOfInfants(); i++) {
				strBSecurityRequest.append("<travellerDetails>  <measurementValue>" + i + "</measurementValue>   </travellerDetails>");
			}
			strBSecurityRequest.append("</travellersID>");
			// Infants carry INF plus fare qualifier 766 in the same discountPtc element.
			strBSecurityRequest.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			strBSecurityRequest.append("</passengersGroup>");
			qualifier++;
		}

		// itemNumber keeps counting across onward and return legs, so every segmentGroup in one
		// request has a distinct number. Two onward and two return legs give 1 to 4.
		int itemNumber = 1;

		// The onward option and its leg list are read without a null check. This method requires
		// both to be present, and an empty list produces no onward segmentGroup.
		for (int i = 0; i < objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().size(); i++) {
			strBSecurityRequest.append("<segmentGroup> <segmentInformation>");
			strBSecurityRequest.append("<flightDate> ");
			strBSecurityRequest.append("<departureDate>");
			// Leg dates are converted from yyyy-MM-dd to ddMMyy, so 2024-03-05 becomes 050324.
			strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
					objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getDepDate()));
			strBSecurityRequest.append("</departureDate>");
			strBSecurityRequest.append("<departureTime>");
			strBSecurityRequest.append(
					changeTimeFormatAmadeusBack("", "", objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getDepTime()));
			strBSecurityRequest.append("</departureTime>");
			strBSecurityRequest.append("<arrivalDate>");
			strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
					objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getArrDate()));
			strBSecurityRequest.append("</arrivalDate>");
			strBSecurityRequest.append("<arrivalTime>");
			strBSecurityRequest.append(
					changeTimeFormatAmadeusBack("", "", objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getArrTime()));
			strBSecurityRequest.append("</arrivalTime>");
			strBSecurityRequest.append("</flightDate>");
			strBSecurityRequest.append("<boardPointDetails>");
			strBSecurityRequest.append("<trueLocationId>");
			strBSecurityRequest.append(objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getOrigin());
			strBSecurityRequest.append("</trueLocationId>");
			strBSecurityRequest.append("</boardPointDetails>");
			strBSecurityRequest.append("<offpointDetails>");
			strBSecurityRequest.append("<trueLocationId>");
			strBSecurityRequest.append(objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getDestination());
			strBSecurityRequest.append("</trueLocationId>");
			strBSecurityRequest.append("</offpointDetails>");
			strBSecurityRequest.append("<companyDetails>");
			strBSecurityRequest
					.append("<marketingCompany>" + objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getCarrier() + "</marketingCompany>");
			strBSecurityRequest.append("<operatingCompany>"
					+ objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getOperatedByAirline() + "</operatingCompany>");
			strBSecurityRequest.append("</companyDetails>");
			strBSecurityRequest.append("<flightIdentification>");
			strBSecurityRequest.append(
					"<flightNumber>" + objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber() + "</flightNumber>");
			strBSecurityRequest.append(
					"<bookingClass>" + objBookingRequestDTO.getOnwardFlightOption().getFlightlegs().get(i).getBookingClass() + "</bookingClass>");
			strBSecurityRequest.append("</flightIdentification>");
			strBSecurityRequest.append("<flightTypeDetails>");
			// flightIndicator 1 marks onward legs; the return loop writes 2. Both loops must keep
			// the same element layout so the segments line up.
			strBSecurityRequest.append("<flightIndicator>1</flightIndicator>");
			strBSecurityRequest.append("</flightTypeDetails>");
			strBSecurityRequest.append("<itemNumber>" + itemNumber + "</itemNumber>");
			strBSecurityRequest.append("</segmentInformation>");
			strBSecurityRequest.append("</segmentGroup>");
			itemNumber++;
		}
		// The return segments are appended only when a return option has at least one leg, so a
		// one-way booking sends only indicator-1 segments.
		if (objBookingRequestDTO.getReturnFlightOption() != null && objBookingRequestDTO.getReturnFlightOption().getFlightlegs() != null
				&& objBookingRequestDTO.getReturnFlightOption().getFlightlegs().size() > 0) {

			for (int i = 0; i < objBookingRequestDTO.getReturnFlightOption().getFlightlegs().size(); i++) {
				strBSecurityRequest.append("<segmentGroup> <segmentInformation>");
				strBSecurityRequest.append("<flightDate> ");
				strBSecurityRequest.append("<departureDate>");
				strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
						objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getDepDate()));
				strBSecurityRequest.append("</departureDate>");
				strBSecurityRequest.append("<departureTime>");
				strBSecurityRequest.append(
						changeTimeFormatAmadeusBack("", "", objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getDepTime()));
				strBSecurityRequest.append("</departureTime>");
				strBSecurityRequest.append("<arrivalDate>");
				strBSecurityRequest.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",
						objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getArrDate()));
				strBSecurityRequest.append("</arrivalDate>");
				strBSecurityRequest.append("<arrivalTime>");
				strBSecurityRequest.append(
						changeTimeFormatAmadeusBack("", "", objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getArrTime()));
				strBSecurityRequest.append("</arrivalTime>");
				strBSecurityRequest.append("</flightDate>");
				strBSecurityRequest.append("<boardPointDetails>");
				strBSecurityRequest.append("<trueLocationId>");
				strBSecurityRequest.append(objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getOrigin());
				strBSecurityRequest.append("</trueLocationId>");
				strBSecurityRequest.append("</boardPointDetails>");
				strBSecurityRequest.append("<offpointDetails>");
				strBSecurityRequest.append("<trueLocationId>");
				strBSecurityRequest.append(objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getDestination());
				strBSecurityRequest.append("</trueLocationId>");
				strBSecurityRequest.append("</offpointDetails>");
				strBSecurityRequest.append("<companyDetails>");
				strBSecurityRequest.append("<marketingCompany>" + objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getCarrier()
						+ "</marketingCompany>");
				strBSecurityRequest.append("<operatingCompany>"
						+ objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getOperatedByAirline() + "</operatingCompany>");
				strBSecurityRequest.append("</companyDetails>");
				strBSecurityRequest.append("<flightIdentification>");
				strBSecurityRequest.append("<flightNumber>"
						+ objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber() + "</flightNumber>");
				strBSecurityRequest.append(
						"<bookingClass>" + objBookingRequestDTO.getReturnFlightOption().getFlightlegs().get(i).getBookingClass() + "</bookingClass>");
				strBSecurityRequest.append("</flightIdentification>");
				strBSecurityRequest.append("<flightTypeDetails>");
				strBSecurityRequest.append("<flightIndicator>2</flightIndicator>");
				strBSecurityRequest.append("</flightTypeDetails>");
				strBSecurityRequest.append("<itemNumber>" + itemNumber + "</itemNumber>");
				strBSecurityRequest.append("</segmentInformation>");
				strBSecurityRequest.append("</segmentGroup>");
				itemNumber++;
			}
		}
		// The CAB option group is always written, before any corporate or currency group, so the
		// order of pricingOptionGroup elements is CAB, then RW, then FCO.
		strBSecurityRequest.append(
				"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>CAB</pricingOptionKey></pricingOptionKey>");
		strBSecurityRequest.append("<optionDetail>");
		strBSecurityRequest.append("<criteriaDetails>");
		strBSecurityRequest.append("<attributeType>K</attributeType>");
		strBSecurityRequest.append("</criteriaDetails>");
		strBSecurityRequest.append("</optionDetail>");
		strBSecurityRequest.append("</pricingOptionGroup>");
		// The fare type is read from the onward option only; return legs share the same fare type
		// and deal code decision.
		String fareTypeCode = objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if(fareTypeCode == null) {
			fareTypeCode = "";
		}
		
		CallLog.info(5, "Oneway OR RoundTrip getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC fareTypeCode = " + fareTypeCode);
		// Corporate handling applies only when the mapped fare type name contains "Corporate".
		// Fare codes that map to anything else skip the deal code group entirely.
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			boolean isCorporateApplied = false;
			List<String> list = this.getApplicableCorporateCodeListForBooking(objBookingRequestDTO, ticketPCCId);
			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC size of corporateCodes = " + list.size());
			// Both RB and RW codes send the deal code under an RW pricing option key. The code is
			// sent only when it appears in the corporate list for ticketPCCId. An empty list or a
			// deal code not in the list sends nothing.
			if(fareTypeCode.equalsIgnoreCase("RB") && list.size() > 0) {
				if(list.contains(objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isCorporateApplied = true;
				strBSecurityRequest.append(
						"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
				strBSecurityRequest.append("<optionDetail>");
				strBSecurityRequest.append("<criteriaDetails>");
					strBSecurityRequest.append("<attributeType>" + objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
							+ "</attributeType>");
				strBSecurityRequest.append("</criteriaDetails>");
				strBSecurityRequest.append("</optionDetail>");
				strBSecurityRequest.append("</pricingOptionGroup>");
				}
			}else if(fareTypeCode.equalsIgnoreCase("RW") && list.size() > 0) {
				if(list.contains(objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
					isCorporateApplied = true;
				strBSecurityRequest.append(
						"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
				strBSecurityRequest.append("<optionDetail>");
				strBSecurityRequest.append("<criteriaDetails>");
					strBSecurityRequest.append("<attributeType>" + objBookingRequestDTO.getOnwardFlightOption().getFlightFare().getCorporateDealCode()
							+ "</attributeType>");
				strBSecurityRequest.append("</criteriaDetails>");
				strBSecurityRequest.append("</optionDetail>");
				strBSecurityRequest.append("</pricingOptionGroup>");	
			}
			}
			
			CallLog.info(5, "getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = " + isCorporateApplied);
			// When no deal code was applied, the booking bean itself is rewritten to the RP fare
			// type with an empty deal code. This is a side effect on the caller's object, and
			// later steps see the downgraded fare rather than the requested corporate one.
			if(!isCorporateApplied) {
				String fareType = "RP";
				String fareTypeName = ParamMappingUtil.getFareTypeValue(fareType);
				// These three fields are cleared together so that the code, the fare type code and
				// the display name stay consistent.
				objBookingRequestDTO.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				objBookingRequestDTO.getOnwardFlightOption().getFlightFare().setFareTypeCode(fareType);
				objBookingRequestDTO.getOnwardFlightOption().getFlightFare().setFareType(fareTypeName);
			}	
		}
		// The FCO currency group is added only when SUPPLIER_CURRENCY is configured and non-empty;
		// otherwise the request carries no fare currency override.
		if (currency != null && !currency.isEmpty() && !currency.equals("")) {
			strBSecurityRequest.append(
					"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			strBSecurityRequest.append("<currencyIsoCode>"+currency+"</currencyIsoCode>");
			strBSecurityRequest.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		strBSecurityRequest.append("</Fare_InformativeBestPricingWithoutPNR>");
		strBSecurityRequest.append(getFooterRequest());
		return strBSecurityRequest.toString();
	}

	/**
	 * Builds the Fare_InformativePricingWithoutPNR SOAP request for the onward legs and any return
	 * legs. requestBean must have an onward option with a non-null leg list. The call can change
	 * the onward fare on requestBean (see the corporate branch below).
	 */
	public String getFareInformativePricingWithoutPNR(Map<String, String> credentials, FlightBookingRequestBean requestBean,
			boolean startSession, String ticketPCCId, String callType) {
		int i;
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativePricingWithoutPNR_action");
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		String relateesToMsgID = "";
		String uniqueID = "";
		if (requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails() != null) {
			relateesToMsgID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getRelatedToMessageId();
			uniqueID = requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails().getUniqueTransactionId();
		}
		// Missing ids are sent as empty strings, so the headers never receive null.
		if (relateesToMsgID == null) {
			relateesToMsgID = "";
		}
		if (uniqueID == null) {
			uniqueID = "";
		}
		soapMessage.append(getSoapEnvelope(true));
		// A new session gets a stateful header with an empty relates-to id. Otherwise the
		// stateless header links this call to the earlier message through relateesToMsgID.
		if (startSession) {
			soapMessage.append(getStatefulRequestHeader4_0(credentials, false, actionURI, "", uniqueID, true, false, false, null));
		} else {
			soapMessage.append(getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID, uniqueID));
		}
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativePricingWithoutPNR xmlns=\"http://xml.amadeus.com/TIPNRQ_15_1_1A\">");
		
		
		// count numbers only the passenger groups that are actually sent. With adults and infants
		// but no children, the infant group gets quantity 2, not 3.
		int count = 1;
		// passValue runs across adults and then children, so every traveller id is unique. For
		// example, 2 adults and 1 child give ids 1, 2, 3.
		int passValue = 1;
		
		if(requestBean.getNoOfAdults()>0){
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdults());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for(int i1=1; i1<=requestBean.getNoOfAdults(); i1++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+passValue++ +"</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if(requestBean.getNoOfChilds()>0){
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChilds());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for(int i1=1; i1<=requestBean.getNoOfChilds(); i1++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+passValue++ +"</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			// Children share the group layout with adults and differ only by the CH discount
			// qualifier.
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if(requestBean.getNoOfInfants()>0){
			soapMessage.append("<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfants());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			// infants are numbered from 1 on their own
			for(int i1=1; i1<=requestBean.getNoOfInfants(); i1++){
				soapMessage.append("<travellerDetails>  <measurementValue>"+i1+"</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}

		
		// k runs on across onward and return legs, so item numbers never restart. For example, 2
		// onward legs and 1 return leg give items 1, 2, 3.
		int k = 1;
		for (i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
			soapMessage.append("<segmentGroup> <segmentInformation>");
			soapMessage.append("<flightDate> ");
			soapMessage.append("<departureDate>");
			soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getOnwardFlightOption().getFlightlegs()
					.get(i).getDepDate())));
			soapMessage.append("</departureDate>");
			soapMessage.append("<departureTime>");
			soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getOnwardFlightOption().getFlightlegs().get(i)
					.getDepTime())));
			soapMessage.append("</departureTime>");
			soapMessage.append("<arrivalDate>");
			soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getOnwardFlightOption().getFlightlegs()
					.get(i).getArrDate())));
			soapMessage.append("</arrivalDate>");
			soapMessage.append("<arrivalTime>");
			soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getOnwardFlightOption().getFlightlegs().get(i)
					.getArrTime())));
			soapMessage.append("</arrivalTime>");
			soapMessage.append("</flightDate>");
			soapMessage.append("<boardPointDetails>");
			soapMessage.append("<trueLocationId>");
			soapMessage.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOrigin()));
			soapMessage.append("</trueLocationId>");
			soapMessage.append("</boardPointDetails>");
			soapMessage.append("<offpointDetails>");
			soapMessage.append("<trueLocationId>");
			soapMessage.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getDestination()));
			soapMessage.append("</trueLocationId>");
			soapMessage.append("</offpointDetails>");
			soapMessage.append("<companyDetails>");
			soapMessage.append("<marketingCompany>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getCarrier()) + "</marketingCompany>");
			soapMessage.append("<operatingCompany>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getOperatedByAirline())
					+ "</operatingCompany>");
			soapMessage.append("</companyDetails>");
			soapMessage.append("<flightIdentification>");
			soapMessage.append("<flightNumber>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getFlightNumber()) + "</flightNumber>");
			soapMessage.append("<bookingClass>"
					+ escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(i).getBookingClass()) + "</bookingClass>");
			soapMessage.append("</flightIdentification>");
			soapMessage.append("<flightTypeDetails>");
			// Indicator 1 marks onward legs; the return loop sends 2.
			soapMessage.append("<flightIndicator>1</flightIndicator>");
			soapMessage.append("</flightTypeDetails>");
			soapMessage.append("<itemNumber>" + k + "</itemNumber>");
			soapMessage.append("</segmentInformation>");
			soapMessage.append("</segmentGroup>");
			k++;
		}
		// The return part is optional. A null option, a null leg list or an empty leg list all
		// give a one-way request.
		if (requestBean.getReturnFlightOption() != null
				&& requestBean.getReturnFlightOption().getFlightlegs() != null
				&& requestBean.getReturnFlightOption().getFlightlegs().size() > 0) {
			for (i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getReturnFlightOption().getFlightlegs()
						.get(i).getDepDate())));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getReturnFlightOption().getFlightlegs().get(i)
						.getDepTime())));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(escapeXml(changeDateFormat("yyyy-MM-dd", "ddMMyy", requestBean.getReturnFlightOption().getFlightlegs()
						.get(i).getArrDate())));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(escapeXml(changeTimeFormatAmadeusBack("", "", requestBean.getReturnFlightOption().getFlightlegs().get(i)
						.getArrTime())));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");
				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getOrigin()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getDestination()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getCarrier()) + "</marketingCompany>");
				soapMessage.append("<operatingCompany>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getOperatedByAirline())
						+ "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append("<flightNumber>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getFlightNumber()) + "</flightNumber>");
				soapMessage.append("<bookingClass>"
						+ escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(i).getBookingClass()) + "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>2</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");
				soapMessage.append("<itemNumber>" + k + "</itemNumber>");
				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				k++;
			}
		}

		// A fare with no type code is priced as RP.
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		if (fareTypeCode == null) {
			fareTypeCode = "RP";
		}
		CallLog.info(5, "Oneway OR RoundTrip Fare_InformativePricingWithoutPNR fareTypeCode = " + fareTypeCode);
		// Only fare types whose mapped value contains "Corporate" reach the deal-code logic.
		if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case");
			boolean isDealCodeApplied = false;
			// The returned list must not be null, because size() is called on it straight away.
			List<String> corporateCodes = getApplicableCorporateCodeListForBooking(requestBean, ticketPCCId);
			CallLog.info(5,
					"getFareInformativePricingWithoutPNR size of corporateCodes = " + corporateCodes.size());
			// RB and RW both emit the same pricing option with key RW. The deal code is sent only
			// if it is in the applicable list for ticketPCCId.
			if (fareTypeCode.equalsIgnoreCase("RB")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
								.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
								+ escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()) + "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");
					}
				}
			} else if (fareTypeCode.equalsIgnoreCase("RW")) {
				if (corporateCodes.size() > 0) {
					if (corporateCodes.contains(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode())) {
						isDealCodeApplied = true;
						soapMessage
								.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
						soapMessage.append("<optionDetail>");
						soapMessage.append("<criteriaDetails>");
						soapMessage.append("<attributeType>"
								+ escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode()) + "</attributeType>");
						soapMessage.append("</criteriaDetails>");
						soapMessage.append("</optionDetail>");
						soapMessage.append("</pricingOptionGroup>");
					}
				}
			}
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case isDealCodeApplied = " + isDealCodeApplied);
			CallLog.info(5, "Oneway OR RoundTrip Inside Corporate Case callType = " + callType);
			// callType must be non-null here. For anything other than a FareRule call, a corporate
			// fare with no accepted deal code is downgraded on requestBean itself. Later users of
			// the bean then see RP and an empty deal code.
			if (!isDealCodeApplied && !callType.equals("FareRule")) {
				CallLog.info(5, "Oneway OR RoundTrip Inside Updating Fare Type As NO Deal Code Applied");
				// The fare type text is looked up again so it stays consistent with the RP code
				// set just below.
				String fareTypeValue = ParamMappingUtil.getFareTypeValue("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setCorporateDealCode("");
				requestBean.getOnwardFlightOption().getFlightFare().setFareTypeCode("RP");
				requestBean.getOnwardFlightOption().getFlightFare().setFareType(fareTypeValue);
			}
		}
		// The currency override is added only when SUPPLIER_CURRENCY is configured and not empty.
		if (!(configuredSupplierCurrency == null || configuredSupplierCurrency
				.isEmpty() || configuredSupplierCurrency.equals(""))) {
			soapMessage
					.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>" + configuredSupplierCurrency + "</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		// The corporate option group comes before the currency group because of the order in which
		// they are appended.
		soapMessage.append("</Fare_InformativePricingWithoutPNR>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Replaces the five XML special characters with their entities so leg values cannot break the
	 * message markup. A null value becomes the text "null" through String.valueOf, not an empty
	 * element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int j = 0; j < text.length(); j++) {
			char c = text.charAt(j);
			switch (c) {
			// '&' must map to "&amp;". Each character is handled once, so entities that are
			// already present are escaped again instead of being left as they are.
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}

	/**
	 * Fare Informative Pricing fare With No PNR
	 */
	public String getFareInformativePricingWithoutPNRForImporPNR(Map<String, String> credentials,
			ImportPNRPricingRequestBean requestBean, boolean startSession, String ticketPCCId, List<GDSDealCodeModel> dealCodes) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Fare_InformativePricingWithoutPNR_action");
		String relateesToMsgID = "";
		String uniqueID = "";

		soapMessage.append(getSoapEnvelope(true));
		String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
		if (startSession) {
			soapMessage.append(
					getStatefulRequestHeader4_0(credentials, false, actionURI, "", uniqueID, true, false, false, null));
		} else {
			soapMessage.append(
					getStatelessRequestHeader4_0(credentials, true, actionURI, relateesToMsgID, uniqueID));
		}

		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Fare_InformativePricingWithoutPNR xmlns=\"http://xml.amadeus.com/TIPNRQ_15_1_1A\">");

		int count = 1;
		int passValue = 1;
		if (requestBean.getNoOfAdult() > 0) {
			soapMessage.append(
					"<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfAdult());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfAdult(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" +passValue + "</measurementValue>   </travellerDetails>");
				passValue++;
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfChild() > 0) {
			soapMessage.append(
					"<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfChild());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfChild(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" +passValue + "</measurementValue>   </travellerDetails>");
				passValue++;
			}
			soapMessage.append("</travellersID>");
			soapMessage.append("<discountPtc> <valueQualifier>CH</valueQualifier>  </discountPtc>");

			soapMessage.append("</passengersGroup>");
			count++;
		}
		if (requestBean.getNoOfInfant() > 0) {
			soapMessage.append(
					"<passengersGroup> <segmentRepetitionControl> <segmentControlDetails> ");
			soapMessage.append("<quantity>");
			soapMessage.append(count);
			soapMessage.append("</quantity>");
			soapMessage.append("<numberOfUnits>");
			soapMessage.append(requestBean.getNoOfInfant());
			soapMessage.append("</numberOfUnits>");
			soapMessage.append("</segmentControlDetails> </segmentRepetitionControl>");
			soapMessage.append("<travellersID>");
			for (int i = 1; i <= requestBean.getNoOfInfant(); i++) {
				soapMessage.append("<travellerDetails>  <measurementValue>" + i + "</measurementValue>   </travellerDetails>");
			}
			soapMessage.append("</travellersID>");
			soapMessage.append(
					"<discountPtc> <valueQualifier>INF</valueQualifier>  <fareDetails>  <qualifier>766</qualifier>  </fareDetails>  </discountPtc>");
			soapMessage.append("</passengersGroup>");
			count++;
		}
		int itemNumber = 1;

		for (int k = 0; k < requestBean.getOptionSegmentBeanList().size(); k++) {

			for (int i = 0; i < requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().size(); i++) {
				soapMessage.append("<segmentGroup> <segmentInformation>");
				soapMessage.append("<flightDate> ");
				soapMessage.append("<departureDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getDepDate()));
				soapMessage.append("</departureDate>");
				soapMessage.append("<departureTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getDepTime()));
				soapMessage.append("</departureTime>");
				soapMessage.append("<arrivalDate>");
				soapMessage.append(changeDateFormat("yyyy-MM-dd", "ddMMyy",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getArrDate()));
				soapMessage.append("</arrivalDate>");
				soapMessage.append("<arrivalTime>");
				soapMessage.append(changeTimeFormatAmadeusBack("", "",requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getArrTime()));
				soapMessage.append("</arrivalTime>");
				soapMessage.append("</flightDate>");
				soapMessage.append("<boardPointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(
						escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getOrigin()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</boardPointDetails>");
				soapMessage.append("<offpointDetails>");
				soapMessage.append("<trueLocationId>");
				soapMessage.append(
						escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getDestination()));
				soapMessage.append("</trueLocationId>");
				soapMessage.append("</offpointDetails>");
				soapMessage.append("<companyDetails>");
				soapMessage.append("<marketingCompany>"
						+ escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getCarrier())
						+ "</marketingCompany>");
				soapMessage.append("<operatingCompany>" + escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs()
						.get(i).getOperatedByAirline()) + "</operatingCompany>");
				soapMessage.append("</companyDetails>");
				soapMessage.append("<flightIdentification>");
				soapMessage.append(
						"<flightNumber>" + escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getFlightNumber())
								+ "</flightNumber>");
				soapMessage.append(
						"<bookingClass>" + escapeXml(requestBean.getOptionSegmentBeanList().get(k).getFlightlegs().get(i).getBookingClass())
								+ "</bookingClass>");
				soapMessage.append("</flightIdentification>");
				soapMessage.append("<flightTypeDetails>");
				soapMessage.append("<flightIndicator>1</flightIndicator>");
				soapMessage.append("</flightTypeDetails>");
				soapMessage.append("<itemNumber>" + itemNumber + "</itemNumber>");
				soapMessage.append("</segmentInformation>");
				soapMessage.append("</segmentGroup>");
				itemNumber++;
			}

		}
		List<String> corporateCodes=getApplicableCorporateCodeListImportPNR(requestBean,ticketPCCId, dealCodes);
		
		CallLog.info(5,"getFareInformativePricingWithoutPNRForImporPNR size of corporateCodes = " + corporateCodes.size());
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey>");
		soapMessage.append("<pricingOptionKey>RP</pricingOptionKey>");
		soapMessage.append("</pricingOptionKey>");
		soapMessage.append("</pricingOptionGroup>");
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey>");
		soapMessage.append("<pricingOptionKey>RU</pricingOptionKey>");
		soapMessage.append("</pricingOptionKey>");
		soapMessage.append("</pricingOptionGroup>");
		if (corporateCodes != null && corporateCodes.size() > 0) {
			soapMessage.append(
					"<pricingOptionGroup><pricingOptionKey><pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
			soapMessage.append("<optionDetail>");
			
			for (int i = 0; i < corporateCodes.size(); i++) {
				soapMessage.append("<criteriaDetails>");
				soapMessage.append("<attributeType>"+ escapeXml(corporateCodes.get(i)) +"</attributeType>");
				soapMessage.append("</criteriaDetails>");
				if(i==5) {
					break;
				}
			}

			soapMessage.append("</optionDetail>");
			soapMessage.append("</pricingOptionGroup>");
		}
		if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
			soapMessage.append("<pricingOptionGroup><pricingOptionKey><pricingOptionKey>FCO</pricingOptionKey></pricingOptionKey><currency> <firstCurrencyDetails> <currencyQualifier>FCO</currencyQualifier>");
			soapMessage.append("<currencyIsoCode>" +configuredSupplierCurrency+"</currencyIsoCode>");
			soapMessage.append("</firstCurrencyDetails></currency></pricingOptionGroup>");
		}
		
		soapMessage.append("</Fare_InformativePricingWithoutPNR>");
		soapMessage.append(getFooterRequest());

		return soapMessage.toString();
	}
	public String prepareFMPTSBRequestMultiCity(Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean, String tripType, String pccId) {
		StringBuilder soapMessage = new StringBuilder();
		try {
			List<FlightSearchRequestBean> flightSearchRequestList = flightSearchRequestBean
					.getFlightSearchRequestList();
			int noOfAdt = flightSearchRequestList.get(0).getNoOfAdults();
			int noOfChd = flightSearchRequestList.get(0).getNoOfChilds();
			int noOfInf = flightSearchRequestList.get(0).getNoOfInfants();
			int totalPax = noOfAdt + noOfChd + noOfInf;
			List<String> corporateCodes=getApplicableCorporateCodeList(flightSearchRequestBean,pccId);
			CallLog.info(5,"prepareFMPTSBRequestMultiCity size of corporateCodes = " + corporateCodes.size());
			String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
			List<String> blackListedFlight = new ArrayList<>();

			String actionURI = credentials.get("master_pricer_action");
			soapMessage.append(getSoapEnvelope(true));

			soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));

			soapMessage.append(
					"<soapenv:Body><Fare_MasterPricerTravelBoardSearch xmlns=\"http://xml.amadeus.com/FMPTBQ_14_3_1A\"><numberOfUnit><unitNumberDetail><numberOfUnits>");
			soapMessage.append(totalPax - noOfInf);

			soapMessage.append(
					"</numberOfUnits><typeOfUnit>PX</typeOfUnit></unitNumberDetail><unitNumberDetail><numberOfUnits>250</numberOfUnits><typeOfUnit>RC</typeOfUnit></unitNumberDetail></numberOfUnit>" +
					"<paxReference><ptc>ADT</ptc>");
			for (int i = 1; i <= noOfAdt; i++) {
				soapMessage.append("<traveller><ref>" + i + "</ref></traveller>");
			}

			soapMessage.append("</paxReference>");

			if (noOfChd > 0) {
				soapMessage.append("<paxReference><ptc>CH</ptc>");
				for (int i = 1; i <= noOfChd; i++) {
					soapMessage.append("<traveller><ref>" + (i+noOfAdt) + "</ref></traveller>");
				}
				soapMessage.append("</paxReference>");
			}

			if (noOfInf > 0) {
				soapMessage.append("<paxReference><ptc>INF</ptc>");
				for (int i = 1; i <= noOfInf; i++) {
					soapMessage.append("<traveller><ref>");
					soapMessage.append(i);
					soapMessage.append("</ref><infantIndicator>");
					soapMessage.append(i);

					soapMessage.append("</infantIndicator></traveller>");
				}
				soapMessage.append("</paxReference>");
			}

			soapMessage.append("<fareOptions>");
			soapMessage.append("<pricingTickInfo>");
			soapMessage.append("<pricingTicketing>");

			soapMessage.append("<priceType>RU</priceType>");
			soapMessage.append("<priceType>RP</priceType>");
			
			if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
				soapMessage.append("<priceType>CUC</priceType>");
			}
			soapMessage.append("<priceType>TAC</priceType>");
			
			soapMessage.append("<priceType>OVN</priceType>");
			if(corporateCodes!=null && !corporateCodes.isEmpty()) {
				soapMessage.append("<priceType>RW</priceType>");	
			}
			
			soapMessage.append("</pricingTicketing>");
			soapMessage.append("</pricingTickInfo>");
			if(corporateCodes!=null && !corporateCodes.isEmpty()) {
				soapMessage.append("<corporate>");
				soapMessage.append("<corporateId>");
				soapMessage.append("<corporateQualifier>RW</corporateQualifier>");
				for (int i = 0; i < corporateCodes.size(); i++) {								
					soapMessage.append("<identity>" +escapeXml(corporateCodes.get(i)) +"</identity>");
					if(i==5) {
						break;
					}
				}
				soapMessage.append("</corporateId>");			
				soapMessage.append("</corporate>");
			}
			
			
			if(configuredSupplierCurrency!=null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {	
				soapMessage.append("<conversionRate>");
				soapMessage.append("<conversionRateDetail>");
				soapMessage.append("<currency>").append(configuredSupplierCurrency).append("</currency>");			
				soapMessage.append("</conversionRateDetail>");
				soapMessage.append("</conversionRate>");
			}
				
			soapMessage.append("</fareOptions>");
			soapMessage.append("<travelFlightInfo>");
			List<String> prefAirlines = flightSearchRequestList.get(0).getPrefAirlines();
			boolean prefAirlinePresent = false;

			if (prefAirlines != null && !prefAirlines.isEmpty()) {
				prefAirlinePresent = true;              
			}
			soapMessage.append("<companyIdentity> <carrierQualifier>X</carrierQualifier>");
            soapMessage.append("<carrierId>G9</carrierId>");
            soapMessage.append("</companyIdentity>");
            

			if (flightSearchRequestList.get(0).isNonStopSearch()) {
				soapMessage.append("<flightDetail>");
				soapMessage.append("<flightType>N</flightType>");
				soapMessage.append("</flightDetail>");
			}

			soapMessage.append("</travelFlightInfo>");
			CallLog.info(5,"flightSearchRequestList.size():"+flightSearchRequestList.size());
			for (int m = 0; m < flightSearchRequestList.size(); m++) {
				soapMessage.append("<itinerary><requestedSegmentRef><segRef>");
				soapMessage.append((m + 1));
				soapMessage.append("</segRef></requestedSegmentRef>");
				soapMessage.append("<departureLocalization>");
				soapMessage.append("<departurePoint>   <locationId>");
				soapMessage.append(escapeXml(flightSearchRequestList.get(m).getOrigin()));
				soapMessage.append("</locationId> <airportCityQualifier>C</airportCityQualifier> </departurePoint> ");
				soapMessage.append("</departureLocalization>");
				soapMessage.append("<arrivalLocalization>");
				soapMessage.append("<arrivalPointDetails><locationId>");
				soapMessage.append(escapeXml(flightSearchRequestList.get(m).getDestination()));
				soapMessage.append(
						"</locationId> <airportCityQualifier>C</airportCityQualifier> </arrivalPointDetails>");
				soapMessage.append("</arrivalLocalization>");

				soapMessage.append("<timeDetails><firstDateTimeDetail><date>");
				soapMessage.append(ParamMappingUtil.getDate("Amadeus", flightSearchRequestList.get(m).getOnwardDate()));
				soapMessage.append("</date></firstDateTimeDetail></timeDetails>");
				soapMessage.append("<flightInfo>");
				soapMessage.append("<cabinId>");

				if (ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
						.equalsIgnoreCase("M")) {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
					soapMessage.append("<cabin>W</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				
				} else if (ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
						.equalsIgnoreCase("W")) {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				}
				else if (ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
						.equalsIgnoreCase("C")) {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
					soapMessage.append("<cabin>F</cabin>");
				}
				else {
					soapMessage.append("<cabin>"
							+ ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestList.get(m).getCabinClass())
							+ "</cabin>");
				}
				soapMessage.append("</cabinId>");
				boolean isAtleastOnePreferredValid = false;
				if (prefAirlinePresent) {
					for (int a = 0; a < prefAirlines.size(); a++) {
						if(prefAirlines.get(a).equals("SG") || prefAirlines.get(a).equals("0S") || prefAirlines.get(a).equals("6E") || prefAirlines.get(a).equals("G9") || blackListedFlight.contains(prefAirlines.get(a))) {
				    		 continue;
				    	 }
						if (isAtleastOnePreferredValid == false) {
							soapMessage.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
							soapMessage.append("<carrierId>"+escapeXml(prefAirlines.get(a))+"</carrierId>");
							isAtleastOnePreferredValid = true;

						} else {
							soapMessage.append("<carrierId>"+escapeXml(prefAirlines.get(a))+"</carrierId>");
						}
					}
					if (isAtleastOnePreferredValid) {
						soapMessage.append("</companyIdentity>");
					}
				}
				soapMessage.append("</flightInfo>");
				soapMessage.append("</itinerary>");
				
			}

			soapMessage.append("</Fare_MasterPricerTravelBoardSearch>");
			soapMessage.append(getFooterRequest());
		} catch (Exception e) {
			CallLog.info(5,"Exception while preparing Master Pricer Availability Request : = " + e);
			CallLog.printStackTrace(5, e);
		}
		return soapMessage.toString();
	}

	/**
	 * Builds the Fare_MasterPricerTravelBoardSearch SOAP request as a string. tripType and the
	 * credentials map must be non-null; a round trip adds a second itinerary with segRef 2.
	 */
	public String prepareFMPTSBRequest(Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean, String tripType, String pccId)
	{
		StringBuilder reqString = new StringBuilder();
		boolean isReturn = tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString());
		List<String> blackListedFlight = new ArrayList<>();
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		// Any exception is logged and swallowed, and the partly built buffer is still returned, so
		// a caller can receive truncated XML rather than an error.
		try
		{
			int noOfAdt = flightSearchRequestBean.getNoOfAdults();
			int noOfChd = flightSearchRequestBean.getNoOfChilds();
			int noOfInf = flightSearchRequestBean.getNoOfInfants();
			
			int totalPax = noOfAdt + noOfChd + noOfInf;
			
			String cabinType 	= ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
			
			String source		= escapeXml(flightSearchRequestBean.getOrigin()) ;
			String destination	= escapeXml(flightSearchRequestBean.getDestination()) ;
			String onwardDate	= ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getOnwardDate());
			String returnDate	= "" ;
			String returnCabinClass = "";
			if(isReturn)
			{
				returnDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getReturnDate());
				returnCabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getReturnCabinClass());
			}
			
			
			CallLog.info(5 ,"Availability Reqeust cabinType = " + cabinType);
			// On one-way trips, or when the return cabin maps to null or empty, the return leg
			// reuses the onward cabin, so returnCabinClass is never empty when the return
			// itinerary is built.
			if(returnCabinClass == null || returnCabinClass.isEmpty())
			{
				returnCabinClass = cabinType;
			}
			
			String actionURI = credentials.get("master_pricer_action");
			reqString.append(getSoapEnvelope(true));
			reqString.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
			reqString.append("<soapenv:Body>");
			reqString.append("<Fare_MasterPricerTravelBoardSearch xmlns=\"http://xml.amadeus.com/FMPTBQ_14_3_1A\">");
			reqString.append("<numberOfUnit>");
			// The PX count excludes infants because each infant rides on an adult's reference;
			// with 2 adults, 1 child and 1 infant this sends 3, not 4. RC 250 is the requested
			// number of recommendations.
			reqString.append("<unitNumberDetail><numberOfUnits>"+(totalPax-noOfInf)+"</numberOfUnits><typeOfUnit>PX</typeOfUnit></unitNumberDetail>");
			reqString.append("<unitNumberDetail><numberOfUnits>250</numberOfUnits><typeOfUnit>RC</typeOfUnit></unitNumberDetail>");
			reqString.append("</numberOfUnit>");

			reqString.append("<paxReference><ptc>ADT</ptc>");
			for(int i=1; i <= noOfAdt; i++)
			{
				reqString.append("<traveller><ref>"+i+"</ref></traveller>");
			}
			reqString.append("</paxReference>");
			
			if(noOfChd > 0)
			{
				reqString.append("<paxReference><ptc>CH</ptc>");
				for(int i=1; i <= noOfChd; i++)
				{
					// Child refs continue after the adults, so with 2 adults the children get refs
					// 3, 4 and so on; adult and child refs must not overlap.
					reqString.append("<traveller><ref>"+(i+noOfAdt)+"</ref></traveller>");
				}
				reqString.append("</paxReference>");
			}
			
			if(noOfInf > 0)
			{
				reqString.append("<paxReference><ptc>INF</ptc>");
				// Infant refs restart at 1 and the infantIndicator repeats that number, tying
				// infant i to adult i; this assumes noOfInf does not exceed noOfAdt.
				for(int i=1; i <= noOfInf; i++)
				{
					reqString.append("<traveller><ref>");
					reqString.append(i);
					reqString.append("</ref><infantIndicator>");
					reqString.append(i);
					reqString.append("</infantIndicator></traveller>");
				}
				reqString.append("</paxReference>");
			}
			
			List<String> corporateCodes = getApplicableCorporateCodeList(flightSearchRequestBean, pccId);
			CallLog.info(5, "prepareFMPTSBRequest size of corporateCodes = " + corporateCodes.size());
			
			reqString.append("<fareOptions>");
			reqString.append("<pricingTickInfo>");
			reqString.append("<pricingTicketing>");
			reqString.append("<priceType>RU</priceType>");
			reqString.append("<priceType>RP</priceType>");
			reqString.append("<priceType>OVN</priceType>");
			// The empty-string checks are equivalent; a non-empty currency turns on both the CUC
			// price type and the conversionRate block, which must stay in step.
			if((configuredSupplierCurrency != null) && (!configuredSupplierCurrency.isEmpty()) 
					&& !configuredSupplierCurrency.equals(""))
			{
				reqString.append("<priceType>CUC</priceType>");
			}
			
			reqString.append("<priceType>TAC</priceType>");
			// The RW price type and the corporate block are emitted together and only when at
			// least one corporate code applies.
			if(corporateCodes != null && !corporateCodes.isEmpty())
			{
				reqString.append("<priceType>RW</priceType>");
			}
			reqString.append("</pricingTicketing>");
			reqString.append("</pricingTickInfo>");
			if(corporateCodes != null && !corporateCodes.isEmpty())
			{
				reqString.append("<corporate>");
				reqString.append("<corporateId>");
				reqString.append("<corporateQualifier>RW</corporateQualifier>");
				for(int i=0; i < corporateCodes.size(); i++)
				{
					reqString.append("<identity>");
					reqString.append(corporateCodes.get(i));
					reqString.append("</identity>");
					// The check runs after appending, so at most six identities are sent (indices
					// 0 to 5); further corporate codes are dropped silently.
					if(i == 5)
					{
						break;
					}
				}
				reqString.append("</corporateId>");
				reqString.append("</corporate>");
			}
			
			if((configuredSupplierCurrency != null) && (!configuredSupplierCurrency.isEmpty()) 
					&& !configuredSupplierCurrency.equals(""))
			{
				reqString.append("<conversionRate>");
				reqString.append("<conversionRateDetail>");
				reqString.append("<currency>");
				reqString.append(configuredSupplierCurrency);
				reqString.append("</currency>");
				reqString.append("</conversionRateDetail>");
				reqString.append("</conversionRate>");
			}
			reqString.append("</fareOptions>");
			reqString.append("<travelFlightInfo>");
			
			List<String> prefAirlines = flightSearchRequestBean.getPrefAirlines();
			boolean prefAirlinePresent = false;
			if(prefAirlines != null && !prefAirlines.isEmpty())
			{
				prefAirlinePresent = true;
			}
			
			// Excluded carrier
			reqString.append("<companyIdentity> <carrierQualifier>X</carrierQualifier>");
			reqString.append("<carrierId>G9</carrierId>");

			reqString.append("</companyIdentity>");				
			
			if(flightSearchRequestBean.isNonStopSearch())
			{
				reqString.append("<flightDetail>");
				reqString.append("<flightType>N</flightType>");
				reqString.append("</flightDetail>");				
			}

			reqString.append("</travelFlightInfo>");
			reqString.append("<itinerary><requestedSegmentRef><segRef>1</segRef></requestedSegmentRef><departureLocalization>");
			
			// A nearby-airport search replaces the origin with a 300 km radius around it, and the
			// extra origin cities are then not sent.
			if(flightSearchRequestBean.isNearByAirportSearch())
			{
				reqString.append("<departurePoint><distance>300</distance><distanceUnit>K</distanceUnit><locationId>");
				reqString.append(source);
				reqString.append("</locationId>");
				reqString.append("</departurePoint>");
			}
			else
			{				
				reqString.append("<depMultiCity><locationId>");
				reqString.append(source);
				reqString.append("</locationId>");
				reqString.append("</depMultiCity>");
				
				if(flightSearchRequestBean.getMultiOriginList() != null && flightSearchRequestBean.getMultiOriginList().size() > 0)
				{
					for(String depCity : flightSearchRequestBean.getMultiOriginList())
					{
						reqString.append("<depMultiCity><locationId>");
						reqString.append(escapeXml(depCity));
						reqString.append("</locationId>");
						reqString.append("</depMultiCity>");
					}
				}
			}
			
			reqString.append("</departureLocalization>");
			reqString.append("<arrivalLocalization>");
			
			reqString.append("<arrivalMultiCity><locationId>");
			reqString.append(destination);
			reqString.append("</locationId>");
			reqString.append("</arrivalMultiCity>");

			if(flightSearchRequestBean.getMultiDestinationList() != null && !flightSearchRequestBean.getMultiDestinationList().isEmpty())
			{
				for(String destCity : flightSearchRequestBean.getMultiDestinationList())
				{
					reqString.append("<arrivalMultiCity><locationId>");
					reqString.append(escapeXml(destCity));
					reqString.append("</locationId>");
					reqString.append("</arrivalMultiCity>");
				}
			}

			reqString.append("</arrivalLocalization>");
			reqString.append("<timeDetails><firstDateTimeDetail><date>");
			reqString.append(onwardDate);
			reqString.append("</date></firstDateTimeDetail></timeDetails>");
			reqString.append("<flightInfo>");
			
			reqString.append("<cabinId>");
			// Each cabin is widened to include the next higher cabin(s): M also asks for W and C,
			// W also asks for C, C also asks for F; any other value is sent alone. cabinType must
			// not be null or this call throws.
			if(cabinType.equalsIgnoreCase("M"))
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
				reqString.append("<cabin>W</cabin>");
				reqString.append("<cabin>C</cabin>");
			}
			else if(cabinType.equalsIgnoreCase("W"))
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
				reqString.append("<cabin>C</cabin>");
			}
			else if(cabinType.equalsIgnoreCase("C"))
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
				reqString.append("<cabin>F</cabin>");
			}
			else
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
			}
			reqString.append("</cabinId>");
			
			// Preferred carriers, skipping the ones not searched through this supplier
			boolean isAtleastOnePreferredValid = false;
			if(prefAirlinePresent)
			{
				for(int i=0; i<prefAirlines.size(); i++)
				{
					// These carriers, and any in blackListedFlight, are never sent as preferred
					// carriers here. blackListedFlight is created empty in this method, so only
					// the literal codes currently take effect.
					if(prefAirlines.get(i).equals("SG") || prefAirlines.get(i).equals("0S") || prefAirlines.get(i).equals("6E")
						|| prefAirlines.get(i).equals("G9") || blackListedFlight.contains(prefAirlines.get(i)))
					{
						continue;
					}
					// The companyIdentity element opens only when the first acceptable carrier is
					// found and closes only if one was opened, so a list made entirely of skipped
					// carriers adds no element rather than an empty one.
					if(!isAtleastOnePreferredValid)
					{
						reqString.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
						reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
						isAtleastOnePreferredValid = true;
					}
					else
					{
						reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
					}
				}
				if(isAtleastOnePreferredValid)
				{
					reqString.append("</companyIdentity>");
				}
			}
			
			reqString.append("</flightInfo>");
			reqString.append("</itinerary>");
			
			if(isReturn)
			{
				// The return leg mirrors the onward leg: destination and the extra destination
				// cities become departure points, origin and the extra origin cities become
				// arrival points.
				reqString.append("<itinerary><requestedSegmentRef><segRef>2</segRef></requestedSegmentRef><departureLocalization>");
				if(flightSearchRequestBean.isNearByAirportSearch())
				{
					reqString.append("<departurePoint><distance>300</distance><distanceUnit>K</distanceUnit><locationId>");
					reqString.append(destination);
					reqString.append("</locationId>");
					reqString.append("</departurePoint>");
				}
				else
				{
					
					reqString.append("<depMultiCity><locationId>");
					reqString.append(destination);
					reqString.append("</locationId>");
					reqString.append("</depMultiCity>");

					if(flightSearchRequestBean.getMultiDestinationList() != null && !flightSearchRequestBean.getMultiDestinationList().isEmpty())
					{
						for(String destCity : flightSearchRequestBean.getMultiDestinationList())
						{
							reqString.append("<depMultiCity><locationId>");
							reqString.append(escapeXml(destCity));
							reqString.append("</locationId>");
							reqString.append("</depMultiCity>");
						}
					}
				}
				
				reqString.append("</departureLocalization>");
				reqString.append("<arrivalLocalization>");

				reqString.append("<arrivalMultiCity><locationId>");
				reqString.append(source);
				reqString.append("</locationId>");
				reqString.append("</arrivalMultiCity>");
				
				if(flightSearchRequestBean.getMultiOriginList() != null && !flightSearchRequestBean.getMultiOriginList().isEmpty())
				{
					for(String depCity : flightSearchRequestBean.getMultiOriginList())
					{
						reqString.append("<arrivalMultiCity><locationId>");
						reqString.append(escapeXml(depCity));
						reqString.append("</locationId>");
						reqString.append("</arrivalMultiCity>");
					}
				}

				reqString.append("</arrivalLocalization>");
				reqString.append("<timeDetails><firstDateTimeDetail><date>");
				reqString.append(returnDate);
				reqString.append("</date></firstDateTimeDetail></timeDetails>");
				reqString.append("<flightInfo>");

				reqString.append("<cabinId>");
				if(returnCabinClass.equalsIgnoreCase("M"))
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
					reqString.append("<cabin>W</cabin>");
					reqString.append("<cabin>C</cabin>");
				}
				else if(returnCabinClass.equalsIgnoreCase("W"))
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
					reqString.append("<cabin>C</cabin>");
				}
				else if(returnCabinClass.equalsIgnoreCase("C"))
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
					reqString.append("<cabin>F</cabin>");
				}
				else
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
				}
				reqString.append("</cabinId>");
				
				boolean isAtleastOnePreferredValid1 = false;
				if(prefAirlinePresent)
				{
					for(int i=0; i<prefAirlines.size(); i++)
					{
						if(prefAirlines.get(i).equals("SG") || prefAirlines.get(i).equals("0S") || prefAirlines.get(i).equals("6E")
								|| prefAirlines.get(i).equals("G9") || blackListedFlight.contains(prefAirlines.get(i)))
						{
							continue;
						}
						if(!isAtleastOnePreferredValid1)
						{
							reqString.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
							reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
							isAtleastOnePreferredValid1 = true;
						}
						else
						{
							reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
						}
					}
					if(isAtleastOnePreferredValid1)
					{
						reqString.append("</companyIdentity>");
					}
				}
				
				reqString.append("</flightInfo>");
				reqString.append("</itinerary>");
			}
			
			
			reqString.append("</Fare_MasterPricerTravelBoardSearch>");
			reqString.append(getFooterRequest());
		}
		catch (Exception e) 
		{
			CallLog.info(5, "Exception while preparing Master Pricer Availability Request : = " +e);
			CallLog.printStackTrace(5, e);
		}
		return reqString.toString();
	}


	/**
	 * Builds an Air_MultiAvailability SOAP request with one requestSection per leg; a second,
	 * reversed section is added only for round trips. Returns whatever was built, possibly
	 * partial, if an exception occurs.
	 */
	public String prepareSATRQTARequest(Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean, String tripType)
	{
		StringBuilder reqString = new StringBuilder();
		boolean isReturn = tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString());
		try
		{
			String source		= escapeXml(flightSearchRequestBean.getOrigin()) ;
			String destination	= escapeXml(flightSearchRequestBean.getDestination()) ;
			String onwardDate	= ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getOnwardDate());
			String returnDate	= "" ;
			if(isReturn)
			{
				returnDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getReturnDate());
			}
			
			String actionURI = credentials.get("air_multiavailability_action");
			
			reqString.append(getSoapEnvelope(true));
			reqString.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
			
			reqString.append("<soapenv:Body>");
			reqString.append("<Air_MultiAvailability xmlns=\"http://xml.amadeus.com/SATRQT_13_2_1A\">");
			reqString.append("<messageActionDetails><functionDetails><actionCode>44</actionCode>");
			reqString.append("</functionDetails></messageActionDetails>");

			reqString.append("<requestSection>");
			reqString.append("<availabilityProductInfo>");
			reqString.append("<availabilityDetails>");
			reqString.append("<departureDate>" + onwardDate + "</departureDate>");
			reqString.append("</availabilityDetails>");
			reqString.append("<departureLocationInfo>");
			reqString.append("<cityAirport>" + source + "</cityAirport>");
			reqString.append("</departureLocationInfo>");
			reqString.append("<arrivalLocationInfo>");
			reqString.append("<cityAirport>" + destination + "</cityAirport>");
			reqString.append("</arrivalLocationInfo>");
			reqString.append("</availabilityProductInfo>");
						
			// Class and airline are optional; each is sent trimmed and escaped only when non-null
			// and non-empty.
			if(flightSearchRequestBean.getJourneyClass() != null && !flightSearchRequestBean.getJourneyClass().equals(""))
			{
				reqString.append("<optionClass>");
				reqString.append("<productClassDetails>");
				reqString.append("<serviceClass>" + escapeXml(flightSearchRequestBean.getJourneyClass().trim()) + "</serviceClass>");
				reqString.append("</productClassDetails>");
				reqString.append("</optionClass>");
			}
			if(flightSearchRequestBean.getOnwardPreferredAirline() != null && !flightSearchRequestBean.getOnwardPreferredAirline().equals(""))
			{				
				reqString.append("<airlineOrFlightOption>");
				reqString.append("<flightIdentification>");
				reqString.append("<airlineCode>" + escapeXml(flightSearchRequestBean.getOnwardPreferredAirline().trim()) + "</airlineCode>");
				reqString.append("</flightIdentification>");
				reqString.append("</airlineOrFlightOption>");
			}
			reqString.append("<availabilityOptions>");
			reqString.append("<productTypeDetails>");
			reqString.append("<typeOfRequest>TN</typeOfRequest>");
			reqString.append("</productTypeDetails>");
			reqString.append("</availabilityOptions>");
			reqString.append("</requestSection>");
			
			if(isReturn)
			{
				reqString.append("<requestSection>");
				reqString.append("<availabilityProductInfo>");
				reqString.append("<availabilityDetails>");
				reqString.append("<departureDate>" + returnDate + "</departureDate>");
				reqString.append("</availabilityDetails>");
				reqString.append("<departureLocationInfo>");
				reqString.append("<cityAirport>" + destination + "</cityAirport>");
				reqString.append("</departureLocationInfo>");
				reqString.append("<arrivalLocationInfo>");
				reqString.append("<cityAirport>" + source + "</cityAirport>");
				reqString.append("</arrivalLocationInfo>");
				reqString.append("</availabilityProductInfo>");
				
				if(flightSearchRequestBean.getReturnJourneyClass() != null && !flightSearchRequestBean.getReturnJourneyClass().equals(""))
				{
					reqString.append("<optionClass>");
					reqString.append("<productClassDetails>");
					reqString.append("<serviceClass>" + escapeXml(flightSearchRequestBean.getReturnJourneyClass().trim()) + "</serviceClass>");
					reqString.append("</productClassDetails>");
					reqString.append("</optionClass>");
				}
				
				if(flightSearchRequestBean.getReturnPreferredAirline() != null && !flightSearchRequestBean.getReturnPreferredAirline().equals(""))
				{
					reqString.append("<airlineOrFlightOption>");
					reqString.append("<flightIdentification>");
					reqString.append("<airlineCode>" + escapeXml(flightSearchRequestBean.getReturnPreferredAirline().trim()) + "</airlineCode>");
					reqString.append("</flightIdentification>");
					reqString.append("</airlineOrFlightOption>");
				}

				reqString.append("<availabilityOptions>");
				reqString.append("<productTypeDetails>");
				reqString.append("<typeOfRequest>TN</typeOfRequest>");
				reqString.append("</productTypeDetails>");
				reqString.append("</availabilityOptions>");
				reqString.append("</requestSection>");
			}
			
			reqString.append("</Air_MultiAvailability>");
			reqString.append(getFooterRequest());
		}
		catch (Exception e) 
		{
			CallLog.info(5, "Exception while preparing Air Multi Availability Request : = " +e);
			CallLog.printStackTrace(5, e);
		}
		return reqString.toString();
	}


	public String prepareFMPCAQRequest(Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean, String tripType) {
		StringBuilder soapMessage = new StringBuilder();
		// Only a RoundTrip value, in any letter case, adds the second itinerary; every other trip
		// type builds a single outbound segment. A null tripType throws here, outside the try
		// block.
		boolean isReturn = tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()) ? true: false;
		try {
			String configuredSupplierCurrency =  credentials.get("SUPPLIER_CURRENCY");
			int noOfAdt = flightSearchRequestBean.getNoOfAdults();
			int noOfChd = flightSearchRequestBean.getNoOfChilds();
			int noOfInf = flightSearchRequestBean.getNoOfInfants();
			int totalPax = noOfAdt + noOfChd + noOfInf;
			String cabinType = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
			String source = escapeXml(flightSearchRequestBean.getOrigin());
			String destination = escapeXml(flightSearchRequestBean.getDestination());
			String onwardDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getOnwardDate());
			String returnDate = "";
			String returnCabinClass = "";
			if (isReturn) {
				returnDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getReturnDate());
				returnCabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getReturnCabinClass());
			}
			// A one-way search never sets the return cabin, and a round trip may map it to null or
			// empty; either way it falls back to the onward cabin so the second itinerary always
			// has a cabin.
			if (returnCabinClass == null || returnCabinClass.isEmpty())
				returnCabinClass = cabinType;
			
			CallLog.info(5,"Availability Calendar Reqeust cabinType = " + cabinType);
			
			
			String actionURI = credentials.get("master_pricer_calender_action");
			
			soapMessage.append(getSoapEnvelope(true));
			
			soapMessage.append(getStatelessRequestHeader4_0(credentials, false,
					actionURI, "", ""));
			
			soapMessage.append("<soapenv:Body>");
			soapMessage.append("<Fare_MasterPricerCalendar xmlns=\"http://xml.amadeus.com/FMPCAQ_14_3_1A\">");
			// Infants are left out of the unit count because they do not hold a seat; with 2
			// adults, 1 child and 1 infant this sends 3.
			soapMessage.append("<numberOfUnit><unitNumberDetail><numberOfUnits>").append(totalPax - noOfInf);
			soapMessage.append("</numberOfUnits><typeOfUnit>PX</typeOfUnit></unitNumberDetail></numberOfUnit>");

			soapMessage.append("<paxReference><ptc>ADT</ptc>");
			// The ADT block is always written, even when noOfAdt is 0, in which case it holds no
			// traveller elements.
			for (int paxNo = 1; paxNo <= noOfAdt; paxNo++) {
				soapMessage.append("<traveller><ref>").append(paxNo).append("</ref></traveller>");
			}
			soapMessage.append("</paxReference>");
			if (noOfChd > 0) {
				soapMessage.append("<paxReference><ptc>CH</ptc>");
				for (int paxNo = 1; paxNo <= noOfChd; paxNo++) {
					// Child refs continue after the adults, so with 2 adults the first child is
					// ref 3; they must not overlap the adult refs.
					soapMessage.append("<traveller><ref>").append(paxNo + noOfAdt).append("</ref></traveller>");
				}
				soapMessage.append("</paxReference>");
			}
			if (noOfInf > 0) {
				soapMessage.append("<paxReference><ptc>INF</ptc>");
				for (int paxNo = 1; paxNo <= noOfInf; paxNo++) {
					// Infant refs restart at 1 and repeat as the infantIndicator, so each infant
					// is tied to the adult with the same ref rather than given a new traveller
					// number; with 2 adults and 1 infant the infant is ref 1 and indicator 1.
					soapMessage.append("<traveller><ref>").append(paxNo).append("</ref>");
					soapMessage.append("<infantIndicator>").append(paxNo).append("</infantIndicator></traveller>");
				}
				soapMessage.append("</paxReference>");
			}
			soapMessage.append("<fareOptions>");
			soapMessage.append("<pricingTickInfo>");
			soapMessage.append("<pricingTicketing>");
			soapMessage.append("<priceType>RU</priceType>");
			soapMessage.append("<priceType>RP</priceType>");
			soapMessage.append("<priceType>TAC</priceType>");
			soapMessage.append("<priceType>OVN</priceType>");
			// The CUC price type is only requested together with the conversionRate block below;
			// both rest on the same non-empty SUPPLIER_CURRENCY check and must be kept in step.
			if (configuredSupplierCurrency != null && ! configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
				soapMessage.append("<priceType>CUC</priceType>");
			}
			soapMessage.append("</pricingTicketing>");
			soapMessage.append("</pricingTickInfo>");
			
			if (configuredSupplierCurrency != null && ! configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
				soapMessage.append("<conversionRate>");
				soapMessage.append("<conversionRateDetail>");
				soapMessage.append("<currency>").append(configuredSupplierCurrency).append("</currency>");
				soapMessage.append("</conversionRateDetail>");
				soapMessage.append("</conversionRate>");
			}
			soapMessage.append("</fareOptions>");
			soapMessage.append("<travelFlightInfo>");
			List<String> prefAirlines = flightSearchRequestBean.getPrefAirlines();
			boolean prefAirlinePresent = prefAirlines != null && ! prefAirlines.isEmpty()? true:false;
			if (prefAirlinePresent) {
				// If every preferred airline is one of the excluded codes, an empty
				// companyIdentity with only the qualifier is still sent.
				soapMessage.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
				// SG, 0S, 6E and G9 are never sent as preferred carriers
				for (int airlineIdx=0; airlineIdx < prefAirlines.size(); airlineIdx++ ) {
				// SG, 0S, 6E and G9 are compared case-sensitively, so lower-case codes pass the
				// filter. A null entry in the list throws here.
				if (!prefAirlines.get(airlineIdx).equals("SG") && !prefAirlines.get(airlineIdx).equals("0S") && !prefAirlines.get(airlineIdx).equals("6E") && !prefAirlines.get(airlineIdx).equals("G9")) {
						soapMessage.append("<carrierId>").append(escapeXml(prefAirlines.get(airlineIdx))).append("</carrierId>");
					}
				}
				soapMessage.append("</companyIdentity>");
			}
			if (flightSearchRequestBean.isNonStopSearch()) {
                soapMessage.append("<flightDetail>");
				soapMessage.append("<flightType>N</flightType>");
                 soapMessage.append("</flightDetail>");
			}
			
			soapMessage.append("</travelFlightInfo>");
			soapMessage.append("<itinerary><requestedSegmentRef><segRef>1</segRef></requestedSegmentRef><departureLocalization>");
			soapMessage.append("<departurePoint><locationId>").append(source).append("</locationId>");
			soapMessage.append("</departurePoint>");
			soapMessage.append("</departureLocalization>");
			soapMessage.append("<arrivalLocalization>");
			soapMessage.append("<arrivalPointDetails><locationId>").append(destination).append("</locationId>");
			soapMessage.append("</arrivalPointDetails>");
			soapMessage.append("</arrivalLocalization>");
			soapMessage.append("<timeDetails><firstDateTimeDetail><date>");
			soapMessage.append(onwardDate);
			soapMessage.append("</date></firstDateTimeDetail>");
			// The calendar search spans 3 days around the given date, and the return segment below
			// uses the same window.
			soapMessage.append("<rangeOfDate><rangeQualifier>C</rangeQualifier><dayInterval>3</dayInterval></rangeOfDate></timeDetails>");
			soapMessage.append("<flightInfo>");
			soapMessage.append("<cabinId>");
			// Besides the requested cabin, the higher cabins are requested as well
			if (cabinType.equalsIgnoreCase("M")) {
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
				soapMessage.append("<cabin>W</cabin>");
				soapMessage.append("<cabin>C</cabin>");
			} else if (cabinType.equalsIgnoreCase("W")) {
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
				soapMessage.append("<cabin>C</cabin>");
			} else if (cabinType.equalsIgnoreCase("C")) {
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
				soapMessage.append("<cabin>F</cabin>");
			} else
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
			soapMessage.append("</cabinId>");
			soapMessage.append("</flightInfo>");
			soapMessage.append("</itinerary>");
			if (isReturn) {
				soapMessage.append("<itinerary><requestedSegmentRef><segRef>2</segRef></requestedSegmentRef><departureLocalization>");
				soapMessage.append("<departurePoint><locationId>").append(destination).append("</locationId>");
				soapMessage.append("</departurePoint>");
				soapMessage.append("</departureLocalization>");
				soapMessage.append("<arrivalLocalization>");
				soapMessage.append("<arrivalPointDetails><locationId>").append(source).append("</locationId>");
				soapMessage.append("</arrivalPointDetails>");
				soapMessage.append("</arrivalLocalization>");
				soapMessage.append("<timeDetails><firstDateTimeDetail><date>");
				soapMessage.append(returnDate);
				soapMessage.append("</date></firstDateTimeDetail>");
				soapMessage.append("<rangeOfDate><rangeQualifier>C</rangeQualifier><dayInterval>3</dayInterval></rangeOfDate></timeDetails>");
				soapMessage.append("<flightInfo>");
				soapMessage.append("<cabinId>");
				// This mirrors the onward cabin rule; the two blocks must be changed together.
				if (returnCabinClass.equalsIgnoreCase("M")) {
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
					soapMessage.append("<cabin>W</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				} else if (returnCabinClass.equalsIgnoreCase("W")) {
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				} else if (returnCabinClass.equalsIgnoreCase("C")) {
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
					soapMessage.append("<cabin>F</cabin>");
				} else
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
				soapMessage.append("</cabinId>");
				soapMessage.append("</flightInfo>");
				soapMessage.append("</itinerary>");
			}
			soapMessage.append("</Fare_MasterPricerCalendar>");
			
			soapMessage.append(getFooterRequest());
		} catch (Exception e) {
			CallLog.info(5,"Exception while preparing Master Pricer Calendar Availability Request : = "	+ e);
			CallLog.printStackTrace(5, e);
		}
		return soapMessage.toString();
	}
	  public String preparePNRRetrieveAfterTicketingRequest(Map<String, String> credentials, String serviceProviderPNR)
	  {
	    StringBuilder soapMessage = new StringBuilder();
	    try
	    {
	      String actionURI = credentials.get("PNR_Retrieve_action");
	      soapMessage.append(getSoapEnvelope(true));
	      soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
	      soapMessage.append("<soapenv:Body>");
	      soapMessage.append("<PNR_Retrieve>");
	      soapMessage.append("<retrievalFacts>");
	      soapMessage.append("<retrieve><type>2</type></retrieve>");
	      soapMessage.append("<reservationOrProfileIdentifier><reservation>");
	      soapMessage.append("<controlNumber>").append(escapeXml(serviceProviderPNR)).append("</controlNumber>");
	      soapMessage.append("</reservation></reservationOrProfileIdentifier>");
	      soapMessage.append("</retrievalFacts>");
	      soapMessage.append("</PNR_Retrieve>");
	      soapMessage.append(getFooterRequest());
	    }
	    catch (Exception e)
	    {
	      CallLog.info(5, "Exception while preparing Retrieve PNR Request : = " + e);
	      CallLog.printStackTrace(5, e);
	    }
	    return soapMessage.toString();
	  }
	  
	  public String preparePNRCancelRequest(Map<String, String> credentials, String serviceProviderPNR)
	  {
	    StringBuilder soapMessage = new StringBuilder();
	    try
	    {
	      String actionURI = credentials.get("PNR_cancel_action");
	      soapMessage.append(getSoapEnvelope(true));
	      soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
	      soapMessage.append("<soapenv:Body>");
	      soapMessage.append("<PNR_Cancel>");
	      soapMessage.append("<reservationInfo>");
	      soapMessage.append("<reservation>");
	      // The PNR is trimmed before escaping, unlike in the retrieve request; a null PNR throws
	      // here and an empty string is returned.
	      soapMessage.append("<controlNumber>").append(escapeXml(serviceProviderPNR.trim())).append("</controlNumber>");
	      soapMessage.append("</reservation>");
	      soapMessage.append("</reservationInfo>");
	      soapMessage.append("<pnrActions>");
	      soapMessage.append("<optionCode>10</optionCode>");
	      soapMessage.append("</pnrActions>");
	      soapMessage.append("<cancelElements>");
	      soapMessage.append("<entryType>I</entryType>");
	      soapMessage.append("</cancelElements>");
	      soapMessage.append("</PNR_Cancel>");
	      soapMessage.append(getFooterRequest());
	    }
	    catch (Exception e)
	    {
	      CallLog.info(5, "Exception while preparing PNR Cancel Request : = " + e);
	      CallLog.printStackTrace(5, e);
	    }
	    return soapMessage.toString();
	  }
	  
	  public String prepareTicketProcessEDocRequest(Map<String, String> credentials, String ticketNumber)
	  {
	    StringBuilder soapMessage = new StringBuilder();
	    try
	    {
	      String actionURI = credentials.get("Ticket_ProcessEDoc_action");
	      soapMessage.append(getSoapEnvelope(true));
	      soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
	      soapMessage.append("<soapenv:Body>");
	      soapMessage.append("<Ticket_ProcessEDoc xmlns=\"http://xml.amadeus.com/TATREQ_15_2_1A\">");
	      soapMessage.append(" <msgActionDetails>");
	      soapMessage.append("  <messageFunctionDetails><messageFunction>131</messageFunction></messageFunctionDetails>");
	      soapMessage.append(" </msgActionDetails>");
	      soapMessage.append("<infoGroup>");
	      soapMessage.append("<docInfo>");
	      soapMessage.append("<documentDetails>");
	      soapMessage.append("<number>").append(escapeXml(ticketNumber)).append("</number>");
	      soapMessage.append("</documentDetails>");
	      soapMessage.append("</docInfo>");
	      soapMessage.append("</infoGroup>");
	      soapMessage.append("</Ticket_ProcessEDoc>");
	      soapMessage.append(getFooterRequest());
	    }
	    catch (Exception e)
	    {
	      CallLog.info(5, "Exception while preparing Master Pricer Availability Request : = " + e);
	      CallLog.printStackTrace(5, e);
	    }
	    return soapMessage.toString();
	  }

	/**
	 * Unlike the other builders, this one writes its own stateful session header so the call
	 * continues an existing session rather than opening a stateless one.
	 */
	public String prepareServiceIntegratedCatalogue(Map<String, String> credentials, Map<String, String> sessionMap) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Service_IntegratedCatalogue_action");	
		String endPointURL;
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		// Session values are written without escapeXml, unlike the user-supplied values in the
		// other requests.
		soapMessage.append("<awsse:SessionId>").append(sessionMap.get("SessionId")).append("</awsse:SessionId>");
		// The sequence number sent is the stored one plus 1; a missing or non-numeric
		// SequenceNumber throws NumberFormatException, and this method has no catch.
		soapMessage.append("<awsse:SequenceNumber>").append((Integer.parseInt(sessionMap.get("SequenceNumber"))) + 1).append("</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>").append(sessionMap.get("SecurityToken")).append("</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">")
		.append(WSSecurityUtil.generateMessageId()).append("</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">").append(actionURI).append("</add:Action>");
		// A missing endpoint_URL or WSAP puts the text "null" into the To address, because string
		// concatenation turns null into "null".
		endPointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");		
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">").append(endPointURL).append("</add:To>");
		soapMessage.append("</soapenv:Header>");
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Service_IntegratedCatalogue><pricingOption><pricingOptionKey><pricingOptionKey>NOP</pricingOptionKey></pricingOptionKey>");
		soapMessage.append("</pricingOption></Service_IntegratedCatalogue>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	public String prepareAirRetrieveSeatMapRequest(Map<String, String> credentials, RetrieveServiceQuotesRequestBean requestBean) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Air_RetrieveSeatMap_action");	
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));	
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Air_RetrieveSeatMap>");
		soapMessage.append("<travelProductIdent>");
		soapMessage.append("<flightDate><departureDate>").append(ParamMappingUtil.getDate("Amadeus",requestBean.getOnwardFlightOption().getOnwardJourneyDate()));
        soapMessage.append("</departureDate></flightDate>");
        soapMessage.append("<boardPointDetails><trueLocationId>").append(escapeXml(requestBean.getOnwardFlightOption().getOrigin()));
        soapMessage.append("</trueLocationId></boardPointDetails>");
        soapMessage.append("<offpointDetails><trueLocationId>").append(escapeXml(requestBean.getOnwardFlightOption().getDestination()));
        soapMessage.append("</trueLocationId></offpointDetails>");
        soapMessage.append("<companyDetails><marketingCompany>").append(escapeXml(requestBean.getOnwardFlightOption().getMarketingCarrier()));
        soapMessage.append("</marketingCompany></companyDetails>");
        soapMessage.append("<flightIdentification>");
        // Only the first flight leg is used, so the list must be non-empty; an empty list throws
        // and nothing here catches it.
        soapMessage.append("<flightNumber>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber()));
        soapMessage.append("</flightNumber>");
        soapMessage.append("<bookingClass>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getBookingClass()));
        soapMessage.append("</bookingClass>");
        soapMessage.append("</flightIdentification>");
        soapMessage.append("</travelProductIdent>");
	    soapMessage.append("</Air_RetrieveSeatMap>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}


	/**
	 * On a parse or pattern failure the error is printed and an empty string is returned, so
	 * callers have to handle "".
	 */
	public static String changeDateFormat(String from, String to,String datestr) {
		String newdate = "";
		try {
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			Date date = dateformat.parse(datestr);			
			dateformat = new SimpleDateFormat(to);
			newdate = dateformat.format(date);
		}catch (Exception ex) {
			System.out.println("Error in date parsing while getting availability in Amadeus = :"+ ex.getMessage());
		}
		return newdate;
	}

	public static String changeTimeFormatAmadeusBack(String from,String to,String timestr) {
		String newtime = "";
		try {
			// The time is only converted when both format strings are empty; otherwise an empty
			// string is returned. Removing colons and keeping four characters turns "09:35:00"
			// into "0935", while input shorter than four digits fails and yields "".
			if (from.length() == 0 && to.length() == 0) {
				timestr = timestr.replaceAll(":", "");
				newtime = timestr.substring(0, 4);
			}
		}catch (Exception ex) {
			System.out.println("Error in newtime parsing while getting availability in Amadeus = :"+ ex.getMessage());
		}
		return newtime;
	}
	
	/**
	 * The result is the day of the month without padding followed by the upper-case month; a
	 * ddMMyy input of "050324" gives "5MAR". On a parse failure only the day part, or nothing at
	 * all, is returned.
	 */
	public static String getDateMonthStr(String datestr) {
		StringBuffer dateMonthStr = new StringBuffer();
		try {
			Date journeyDate = ParamMappingUtil.covertToDate(datestr,"ddMMyy");			
			Calendar cal = Calendar.getInstance();
			// Copying the time into a default-zone Calendar reads the day and month in the JVM's
			// default time zone.
			cal.setTimeInMillis(journeyDate.getTime());
			int date = cal.get(Calendar.DATE);
			int month = cal.get(Calendar.MONTH);
			dateMonthStr.append(String.valueOf(date));
			if(month == 0)
				dateMonthStr.append("JAN");
			else if(month == 1)
				dateMonthStr.append("FEB");
			else if(month == 2)
				dateMonthStr.append("MAR");
			else if(month == 3)
				dateMonthStr.append("APR");
			else if(month == 4)
				dateMonthStr.append("MAY");
			else if(month == 5)
				dateMonthStr.append("JUN");
			else if(month == 6)
				dateMonthStr.append("JUL");
			else if(month == 7)
				dateMonthStr.append("AUG");
			else if(month == 8)
				dateMonthStr.append("SEP");
			else if(month == 9)
				dateMonthStr.append("OCT");
			else if(month == 10)
				dateMonthStr.append("NOV");
			else if(month == 11)
				dateMonthStr.append("DEC");
		}catch (Exception ex) {
			System.out.println("Error in date parsing while getDateMonthStr Amadeus = :"+ ex.getMessage());
		}
		CallLog.error(5, "getDateMonthStr : " + dateMonthStr.toString());
		return dateMonthStr.toString();
	}

	public List<String> getApplicableCorporateCodeListImportPNR(ImportPNRPricingRequestBean requestBean, String pccID, List<GDSDealCodeModel> dealCodes) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		// pccID must not be null, since equals is called on it directly. A null or empty deal code
		// list or an empty pccID yields an empty list without reading the request.
		if(dealCodes!=null && dealCodes.size() >0 && !pccID.equals("") ){

			List<OptionSegmentBean> optionSegmentList = requestBean.getOptionSegmentBeanList();
			CallLog.info(5, "getApplicableCorporateCodeListImportPNR optionSegmentList size = " + optionSegmentList.size());

			// Every segment is checked against every deal code. A code only has to fit one segment
			// to be added, so a code valid on the first segment's date is kept even if later
			// segments fall outside its window.
			for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
				String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
				CallLog.info(5, "getApplicableCorporateCodeListImportPNR journeyDateStr = " + journeyDateStr);
				// Segment dates are parsed as yyyy-MM-dd, for example "2024-03-15".
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListImportPNR journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : dealCodes){
					// The credential id is turned into text so it can be compared with the PCC
					// string. For example, 1234 becomes "1234" and matches a pccID of "1234".
					String credentialId = String.valueOf(dealCode.getCredentialId());

						// These are overwritten for each deal code, so they only hold the dates of
						// the code being tested.
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(dealCode.isImportPNR() && checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID) && eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
								&& !corporateCodes.contains(dealCode.getDealCode())){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
				}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	/**
	 * This works like the import PNR method, but the segments come from the booking request's
	 * onward option.
	 */
	public List<String> getApplicableCorporateCodeListImportPNRForTicketing(FlightBookingRequestBean requestBean, String pccID, List<GDSDealCodeModel> dealCodes) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing dealCodes = " + dealCodes);

		// pccID must not be null. A null or empty deal list or an empty pccID gives an empty list.
		if(dealCodes!=null && dealCodes.size() >0 && !pccID.equals("")){

			List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
			CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing optionSegmentList size = " + optionSegmentList.size());
			for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
				String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
				CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListImportPNRForTicketing journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : dealCodes){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(dealCode.isImportPNR() && checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID) && eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
								&& !corporateCodes.contains(dealCode.getDealCode()) ){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
				}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	public List<String> getApplicableCorporateCodeList(FlightSearchRequestBean flightSearchRequestBean, String pccID) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		CallLog.info(5, "getApplicableCorporateCodeList pccID = " + pccID);

		// This path does not check pccID for empty. An empty pccID only matches a credential id
		// whose text is empty.
		if(flightSearchRequestBean.getDealCodes()!=null && flightSearchRequestBean.getDealCodes().size() >0){
			// oneway
			if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

				String journeyDateStr = flightSearchRequestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : flightSearchRequestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID)
								&& !corporateCodes.contains(dealCode.getDealCode())){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) { // roundtrip

				String journeyDateStr = flightSearchRequestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);

				String journeyRetDateStr = flightSearchRequestBean.getReturnDate();
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeList journeyRetDateStr = " + journeyRetDateStr);
				Date journeyReturnDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyRetDateStr);
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeList journeyReturnDate = " + journeyReturnDate);

				for(GDSDealCodeModel dealCode : flightSearchRequestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) &&
								checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyReturnDate) && credentialId.equalsIgnoreCase(pccID)
								&& !corporateCodes.contains(dealCode.getDealCode())){
							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) { // multicity

				// Each sub-request supplies its own onward date, but the deal codes always come
				// from the outer request.
				List<FlightSearchRequestBean> flightSearchRequestList = flightSearchRequestBean.getFlightSearchRequestList();
				CallLog.info(5, "flightSearchRequestList size = " + flightSearchRequestList.size());
				for (FlightSearchRequestBean eachSearchRequest : flightSearchRequestList) {
					String journeyDateStr = eachSearchRequest.getOnwardDate();
					CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
					Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
					CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);

					// A code valid on any one leg's date is added, and it stays in the list even
					// when other legs fall outside its window.
					for(GDSDealCodeModel dealCode : flightSearchRequestBean.getDealCodes()){
						String credentialId = String.valueOf(dealCode.getCredentialId());

							dealCodeFromDate = dealCode.getValidFrom();
							dealCodeToDate = dealCode.getValidTo();

							//check if the deal code is valid on the journeydate and if valid add it to the list
							if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(pccID)
									&& !corporateCodes.contains(dealCode.getDealCode())){
								corporateCodes.add(dealCode.getDealCode());
							}
						}
				}
			}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	public List<String> getApplicableCorporateCodeListForBooking(FlightBookingRequestBean requestBean, String ticketPccId) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		// ticketPccId must not be null. With no deal codes or an empty ticketPccId, an empty list
		// comes back.
		if(requestBean.getDealCodes()!=null && requestBean.getDealCodes().size() >0 && !ticketPccId.equals("")){
			// oneway
			if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : requestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
								&& (requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode()))
								&& !corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) { // roundtrip

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForBooking journeyDate = " + journeyDate);

				String journeyRetDateStr = requestBean.getReturnDate();
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForBooking journeyRetDateStr = " + journeyRetDateStr);
				Date journeyReturnDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyRetDateStr);
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForBooking journeyReturnDate = " + journeyReturnDate);
				for(GDSDealCodeModel dealCode : requestBean.getDealCodes()){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();

						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) &&
								checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyReturnDate)
								&& credentialId.equalsIgnoreCase(ticketPccId)
								&& ((requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) ||
									requestBean.getReturnFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) &&
								!corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) { // multicity
				// In multi-city, all legs are read from the onward option's segment list, and each
				// segment is matched using its own date and carrier.
				List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
				CallLog.info(5, "optionSegmentList size = " + optionSegmentList.size());
				for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
					String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
					CallLog.info(5, "getApplicableCorporateCodeList journeyDateStr = " + journeyDateStr);
					Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
					CallLog.info(5, "getApplicableCorporateCodeList journeyDate = " + journeyDate);
					for(GDSDealCodeModel dealCode : requestBean.getDealCodes()){
						String credentialId = String.valueOf(dealCode.getCredentialId());
							dealCodeFromDate = dealCode.getValidFrom();
							dealCodeToDate = dealCode.getValidTo();

							//check if the deal code is valid on the journeydate and if valid add it to the list
							if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
									&& eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
									&& !corporateCodes.contains(dealCode.getDealCode())){

								corporateCodes.add(dealCode.getDealCode());
							}
						}
				}
			}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	public List<String> getApplicableCorporateCodeListForPricing(FlightBookingRequestBean requestBean, String ticketPccId, List<GDSDealCodeModel> dealCodes) {

		List<String> corporateCodes = new ArrayList<String>();

		Date dealCodeFromDate = null;
		Date dealCodeToDate = null;

		// The deal codes come in as a parameter rather than from the request. ticketPccId must not
		// be null.
		if(dealCodes!=null && dealCodes.size() >0 && !ticketPccId.equals("")){
			// oneway
			if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDate = " + journeyDate);

				for(GDSDealCodeModel dealCode : dealCodes){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();
						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
								&& requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())
								&& !corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) { // roundtrip

				String journeyDateStr = requestBean.getOnwardDate();
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDateStr = " + journeyDateStr);
				Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
				CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDate = " + journeyDate);

				String journeyRetDateStr = requestBean.getReturnDate();
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForPricing journeyRetDateStr = " + journeyRetDateStr);
				Date journeyReturnDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyRetDateStr);
				CallLog.info(5, "RoundTrip getApplicableCorporateCodeListForPricing journeyReturnDate = " + journeyReturnDate);
				for(GDSDealCodeModel dealCode : dealCodes){
					String credentialId = String.valueOf(dealCode.getCredentialId());
						dealCodeFromDate = dealCode.getValidFrom();
						dealCodeToDate = dealCode.getValidTo();
						//check if the deal code is valid on the journeydate and if valid add it to the list
						if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) &&
								checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyReturnDate)
								&& credentialId.equalsIgnoreCase(ticketPccId)
								&& ((requestBean.getOnwardFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) ||
										requestBean.getReturnFlightOption().getMarketingCarrier().equals(dealCode.getAirlineCode())) &&
								!corporateCodes.contains(dealCode.getDealCode())){

							corporateCodes.add(dealCode.getDealCode());
						}
					}
			} else if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) { // multicity
				// In multi-city, each segment of the onward option is matched using its own date
				// and its own marketing carrier.
				List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
				CallLog.info(5, "getApplicableCorporateCodeListForPricing optionSegmentList size = " + optionSegmentList.size());
				for (OptionSegmentBean eachSegmentBean : optionSegmentList) {
					String journeyDateStr = eachSegmentBean.getOnwardJourneyDate();
					CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDateStr = " + journeyDateStr);
					Date journeyDate = AmadeusResponseUtil.getDateObject("yyyy-MM-dd", journeyDateStr);
					CallLog.info(5, "getApplicableCorporateCodeListForPricing journeyDate = " + journeyDate);
					for(GDSDealCodeModel dealCode : dealCodes){
						String credentialId = String.valueOf(dealCode.getCredentialId());
							dealCodeFromDate = dealCode.getValidFrom();
							dealCodeToDate = dealCode.getValidTo();
							//check if the deal code is valid on the journeydate and if valid add it to the list
							if(checkDateValidity(dealCodeFromDate, dealCodeToDate, journeyDate) && credentialId.equalsIgnoreCase(ticketPccId)
									&& eachSegmentBean.getMarketingCarrier().equals(dealCode.getAirlineCode())
									&& !corporateCodes.contains(dealCode.getDealCode())){

								corporateCodes.add(dealCode.getDealCode());
							}
						}
				}
			}
		} else{
			//return the empty list
			return corporateCodes;
		}
		return corporateCodes;
	}

	/**
	 * Cancels one ticket through a stateless session. The ticket number and market IATA code are
	 * escaped, while the office_id credential is inserted as it is.
	 */
	public String getCancelTicket(Map<String, String> credentials,String ticketNumber,FlightCancelRequestBean request){ 
		String actionURI=""; 
		StringBuilder soapMessage = new StringBuilder(); 

		actionURI=credentials.get("Ticket_cancel_action");

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", "")); 
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Ticket_CancelDocument>");
		soapMessage.append("<documentNumberDetails>"+
				"    <documentDetails>");
		soapMessage.append("<number>"+xmlText(ticketNumber)+"</number>");

		soapMessage.append("</documentDetails>"+
				" </documentNumberDetails>");

		soapMessage.append("<stockProviderDetails>"+ 
				"  <officeSettingsDetails>"+ 
				"   <marketIataCode>"+xmlText(request.getMarketIATACode())+"</marketIataCode>"+
				"   </officeSettingsDetails>"+   
				"     </stockProviderDetails>");

		soapMessage.append("<targetOfficeDetails>"+
				"        <originatorDetails>");
		soapMessage.append("<inHouseIdentification2>"+ credentials.get("office_id") +"</inHouseIdentification2>");

		soapMessage.append(  "</originatorDetails>"+
				" </targetOfficeDetails>");

		soapMessage.append("</Ticket_CancelDocument>");

		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	} 

	public String getPNRCancelTicket(Map<String, String> credentials, FlightCancelRequestBean requestBean)
	{
		String actionURI = "";

		StringBuilder soapMessage = new StringBuilder();

		actionURI = credentials.get("PNR_cancel_action");
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));

		soapMessage.append("<soapenv:Body>");

		soapMessage.append("<PNR_Cancel> <reservationInfo>"
				+ "      <reservation>"
				+ "        <controlNumber>"+xmlText(requestBean.getSpPNR())+"</controlNumber>"
				+ "      </reservation>"
				+ "    </reservationInfo><pnrActions> <optionCode>11</optionCode> </pnrActions> <cancelElements> <entryType>I</entryType> </cancelElements> </PNR_Cancel>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	} 

	/**
	 * Voids a ticket inside the caller's stateful session, using the TKP void indicator. Unlike
	 * getCancelTicket, the market IATA code here is the fixed value RU.
	 */
	public String getVoidCancelTicket(Map<String, String> credentials,FlightCancelRequestBean requestBean,Map<String, String> sessionMap){ 
		String actionURI=""; 
		StringBuilder soapMessage = new StringBuilder(); 
		String ticketNumber="";
		actionURI=credentials.get("Ticket_cancel_action");

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials, true, actionURI, "", "",false, true, false, sessionMap)); 
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Ticket_CancelDocument>");
		soapMessage.append("<documentNumberDetails>"+
				"    <documentDetails>");
		soapMessage.append("<number>"+ticketNumber+"</number>");

		soapMessage.append("</documentDetails>"+
				" </documentNumberDetails>");

		soapMessage.append("<voidOption>"+
				"        <statusInformation>"+
				"           <indicator>TKP</indicator>"+
				"        </statusInformation>"+
				"     </voidOption>");
		 
		soapMessage.append("<stockProviderDetails>"+ 
				"  <officeSettingsDetails>"+ 
				"   <marketIataCode>RU</marketIataCode>"+
				"   </officeSettingsDetails>"+   
				"     </stockProviderDetails>");

		soapMessage.append("<targetOfficeDetails>"+
				"        <originatorDetails>");
		soapMessage.append("<inHouseIdentification2>"+ credentials.get("office_id") +"</inHouseIdentification2>");

		soapMessage.append(  "</originatorDetails>"+
				" </targetOfficeDetails>");

		soapMessage.append("</Ticket_CancelDocument>");

		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	} 

	/**
	 * The rule type selects both the SOAP action and the body. "MINI" sends
	 * MiniRule_GetFromPricing and "FULL" sends Fare_CheckRules. Any other value leaves the action
	 * as "" and the body empty. A null rule type throws NullPointerException.
	 */
	public  String getFareRuleRequestXml(Map<String, String> credentials, FareRuleRequestBean requestBean,Map<String, String> sessionMap) { 
		StringBuilder soapMessage = new StringBuilder(); 
		String actionURI = ""; 

		if(requestBean.getRuleType().equals("MINI")){
			actionURI=   credentials.get("MiniRule_GetFromPricing_action");
		}
		if(requestBean.getRuleType().equals("FULL")){
			actionURI=   credentials.get("Fare_CheckRules_action");
		}

		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatefulRequestHeader4_0(credentials,false, actionURI, "", "",false, true, false,sessionMap));

		soapMessage.append("<soapenv:Body>");

		if(requestBean.getRuleType().equals("MINI")){
			// Mini rules are requested for fare recommendation 1 of the pricing already held in
			// the stateful session.
			soapMessage.append("<MiniRule_GetFromPricing>"+
					"<fareRecommendationId>"+  
					"<referenceType>FRN</referenceType>"+  
					"<uniqueReference>1</uniqueReference>"+  
					"</fareRecommendationId>"+
					"</MiniRule_GetFromPricing>");	

		}

		if(requestBean.getRuleType().equals("FULL")){
			// The full rules request asks for item 1, with the rule section fixed to PE.
			soapMessage.append("<Fare_CheckRules>"+
					"<msgType>"+
					"<messageFunctionDetails><messageFunction>712</messageFunction></messageFunctionDetails>"+
					"</msgType>"+
					"<itemNumber><itemNumberDetails><number>1</number></itemNumberDetails></itemNumber>"+
					"<fareRule><tarifFareRule><ruleSectionId>PE</ruleSectionId></tarifFareRule></fareRule>"+					
					"</Fare_CheckRules>");	

		}

		soapMessage.append(getFooterRequest()); 
		return soapMessage.toString(); 
	}

	/**
	 * Builds a stateful Command_Cryptic request whose free text is an SSR entry for a chauffeur
	 * pick-up. The text is only filled for airline code EK, matched case-insensitively. For any
	 * other airline the text is empty, but the request is still built and returned.
	 */
	public String getLimoServiceRequest(Map<String, String> credentials,Map<String, String> sessionMap,String segmentNo, String airlineCode, String deptAirPort, String deptDate, int noOfAdt){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("cryptic_command_action");
		// Cryptic SSR entry for a chauffeur pick-up, only built for EK
		StringBuffer freeText=new StringBuffer();
		// Only 1 to 4 adults and segments 1 to 4 are mapped. Any other count or segment appends
		// nothing for that part, while the rest of the text is still built. With 2 adults on
		// segment 1, the text starts "SUEKNN2", then the airport and date, then "CHFD/D1//", and
		// ends with "p1-2".
		if(airlineCode.equalsIgnoreCase("EK")) {
			if(noOfAdt==1){
				freeText.append("SUEKNN1");
			}else if(noOfAdt==2){
				freeText.append("SUEKNN2");
			}else if(noOfAdt==3){
				freeText.append("SUEKNN3");
			}else if(noOfAdt==4){
				freeText.append("SUEKNN4");
			}
			freeText.append(xmlText(deptAirPort));
			freeText.append(getDateMonthStr(deptDate));
			freeText.append("CHFD/");
			if(segmentNo.equals("1")){
				freeText.append("D1//");
			}else if(segmentNo.equals("2")){
				freeText.append("D2//");
			}else if(segmentNo.equals("3")){
				freeText.append("D3//");
			}else if(segmentNo.equals("4")){
				freeText.append("D4//");
			}					
			freeText.append("PICK UP 05550100000 0800 05550100000 SAMPLE HOTEL, SAMPLE STREET, SAMPLE CITY/");
			// The passenger list must cover the same count as the "SUEKNN" prefix above, so the
			// two if-chains have to be changed together.
			if(noOfAdt==1){
				freeText.append("p1");
			}else if(noOfAdt==2){
				freeText.append("p1-2");
			}else if(noOfAdt==3){
				freeText.append("p1-2-3");
			}else if(noOfAdt==4){
				freeText.append("p1-2-3-4");
			}
		}
		CallLog.error(5,"freeText value for cryptic command : "+freeText.toString());
		// The vls namespace and the closing ">" of the envelope tag are appended after
		// getSoapEnvelope(false). This header is then written inline instead of through the shared
		// header builders.
		soapMessage.append(getSoapEnvelope(false) +  "xmlns:vls=\"http://xml.amadeus.com/HSFREQ_07_3_1A\""+ "> ");
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		soapMessage.append("<awsse:SessionId>"+sessionMap.get("SessionId")+"</awsse:SessionId>");
		// The sequence number sent is one more than the stored value, so a stored "4" goes out as
		// 5. A missing or non-numeric value makes Integer.parseInt throw NumberFormatException
		// before the request is returned.
		soapMessage.append("<awsse:SequenceNumber>"+(Integer.parseInt(sessionMap.get("SequenceNumber"))+1)+"</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>"+sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+WSSecurityUtil .generateMessageId()+"</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+actionURI+"</add:Action>");
		String endPointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+endPointURL+"</add:To>");
		soapMessage.append("</soapenv:Header>");
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Command_Cryptic>"); 
		soapMessage.append("<messageAction><messageFunctionDetails><messageFunction>M</messageFunction></messageFunctionDetails></messageAction>");
		soapMessage.append("<longTextString>");
		soapMessage.append("<textStringDetails>"+freeText.toString()+"</textStringDetails>");
		soapMessage.append("</longTextString>");
		soapMessage.append("</Command_Cryptic>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * Same stateful session header as the limo request, but the cryptic text is always the fixed
	 * entry "IG".
	 */
	public String getCrypticCommandRequest(Map<String, String> credentials,Map<String, String> sessionMap){
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("cryptic_command_action");
		StringBuffer freeText=new StringBuffer();
		freeText.append("IG");
		CallLog.error(5,"freeText value for cryptic command : "+freeText.toString());
		soapMessage.append(getSoapEnvelope(false) +  "xmlns:vls=\"http://xml.amadeus.com/HSFREQ_07_3_1A\""+ "> ");
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		soapMessage.append("<awsse:SessionId>"+sessionMap.get("SessionId")+"</awsse:SessionId>");
		soapMessage.append("<awsse:SequenceNumber>"+(Integer.parseInt(sessionMap.get("SequenceNumber"))+1)+"</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>"+sessionMap.get("SecurityToken")+"</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+WSSecurityUtil .generateMessageId()+"</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+actionURI+"</add:Action>");
		String endPointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">"+endPointURL+"</add:To>");
		soapMessage.append("</soapenv:Header>");
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Command_Cryptic>"); 
		soapMessage.append("<messageAction><messageFunctionDetails><messageFunction>M</messageFunction></messageFunctionDetails></messageAction>");
		soapMessage.append("<longTextString>");
		soapMessage.append("<textStringDetails>"+freeText.toString()+"</textStringDetails>");
		soapMessage.append("</longTextString>");
		soapMessage.append("</Command_Cryptic>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();

	}

	/**
	 * Builds one STR data element for the passenger. The seat is taken from the seat matrices, and
	 * the segment reference is looked up by the "departure-arrival" key in refSTMap.
	 */
	public  String addSeatDivElement(Passenger passenger, String ptNo,Map<String,String> refSTMap){    
		StringBuilder soapMessage = new StringBuilder();
		soapMessage.append("<dataElementsIndiv>");
		soapMessage.append("<elementManagementData>");
		soapMessage.append("<segmentName>STR</segmentName>");
		soapMessage.append("</elementManagementData>");

		// The last selected seat and segment found win
		String seatRowNo = "";
		String segNo = "";
		List<SpecialServiceOption> specialServiceList = passenger.getSpecialServiceOption();
		if(specialServiceList!=null && !specialServiceList.isEmpty()) {
			for (SpecialServiceOption sSerOption : specialServiceList) {

				List<SeatAvailabilityMatrix> seatAvailabilityMatrixList=sSerOption.getSeatMatrixList();
				if(seatAvailabilityMatrixList!=null && !seatAvailabilityMatrixList.isEmpty()) {
					for (SeatAvailabilityMatrix seatAvailabilityMatrix : seatAvailabilityMatrixList) {
						String stKey=seatAvailabilityMatrix.getDepartureAiport()+"-"+seatAvailabilityMatrix.getArrivalAiport();
						segNo=refSTMap.get(stKey);
						CallLog.info(5, "stKey="+stKey + "||segNo:"+segNo);
						
						List<Map<String,List<SeatRows>>> seatRowMapList=seatAvailabilityMatrix.getSeatRowsList();
						if(seatRowMapList!=null && !seatRowMapList.isEmpty()) {
							for (Map<String, List<SeatRows>> seatRowMap : seatRowMapList) {
								if(seatRowMap!=null && !seatRowMap.isEmpty()) {
									Set<String> seatKeySet=seatRowMap.keySet();
									for (String key : seatKeySet) {
										List<SeatRows> seatRowsList=seatRowMap.get(key);
										if(seatRowsList!=null && !seatRowsList.isEmpty()) {
											for (SeatRows seatRow : seatRowsList) {
												// The row number is concatenated with the seat
												// letter, so row 12 and seat "C" give "12C".
												seatRowNo=String.valueOf(seatRow.getRowNumber())+seatRow.getSeatNumber();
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

		soapMessage.append("<seatGroup>");
		soapMessage.append("<seatRequest>");
		soapMessage.append("<special>");
		soapMessage.append("<data>" + xmlText(seatRowNo) + "</data>");
		soapMessage.append("</special>");
		soapMessage.append("</seatRequest>");
		soapMessage.append("</seatGroup>");
		soapMessage.append("<referenceForDataElement>");
		soapMessage.append("<reference>");
		soapMessage.append("<qualifier>PT</qualifier>");
		soapMessage.append("<number>" + xmlText(ptNo) + "</number>");
		soapMessage.append("</reference>");
		soapMessage.append("<reference>");
		soapMessage.append("<qualifier>ST</qualifier>");
		soapMessage.append("<number>"+ xmlText(segNo) +"</number>");
		soapMessage.append("</reference>");
		soapMessage.append("</referenceForDataElement>");
		soapMessage.append("</dataElementsIndiv>");
		return soapMessage.toString();
	}

	/**
	 * Emits one SSR element per special service option. Only the first Baggage entry and its first
	 * BaggageOptions entry are read. Each option must therefore carry a non-empty baggage list
	 * with at least one option. Otherwise get(0) throws, or a null list throws
	 * NullPointerException.
	 */
	public  String addBagDivElement(Passenger passenger, String ptNo,Map<String,String> refSTMap){    
		StringBuilder soapMessage = new StringBuilder();
		List<SpecialServiceOption> specialServiceList = passenger.getSpecialServiceOption();
		String stNo="";
		if(specialServiceList!=null && !specialServiceList.isEmpty()) {
			for (SpecialServiceOption sSerOption : specialServiceList) {
				List<Baggage> baggageList=sSerOption.getBaggageList();
				String stKey=baggageList.get(0).getDepartureAiport()+"-"+baggageList.get(0).getArrivalAiport();
				stNo=refSTMap.get(stKey);
				// The cast assumes every element of getBaggageOptionsList() is a BaggageOptions.
				// Any other type throws ClassCastException.
				String baggageType=baggageList.get(0).getBaggageOptionsList().get(0).getBaggageCode();
				soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
				soapMessage.append("<serviceRequest>");
				soapMessage.append("<ssr>");
				soapMessage.append("<type>"+xmlText(baggageType)+"</type>");
				// The baggage code is sent as both the SSR type and its free text.
				soapMessage.append("<freetext>"+xmlText(baggageType)+"</freetext>");
				soapMessage.append("</ssr></serviceRequest>");
				soapMessage.append("<referenceForDataElement><reference>");
				soapMessage.append("<qualifier>PT</qualifier>");
				soapMessage.append("<number>"+xmlText(ptNo)+"</number>");
				soapMessage.append("</reference>");
				soapMessage.append("<reference>");
				soapMessage.append("<qualifier>ST</qualifier>");
				soapMessage.append("<number>"+xmlText(stNo)+"</number>");
				soapMessage.append("</reference>");
				soapMessage.append("</referenceForDataElement>");
				soapMessage.append("</dataElementsIndiv>");
			}
		}

		return soapMessage.toString();
	}

	/**
	 * Emits one SSR element per non-null meal option across all service options. Each element
	 * references the passenger by ptNo and the segment found in refSTMap by "departure-arrival".
	 */
	public  String addMealDivElement(Passenger passenger, String ptNo,Map<String,String> refSTMap){    
		StringBuilder soapMessage = new StringBuilder();
		List<SpecialServiceOption> specialServiceList = passenger.getSpecialServiceOption();
		String stKey="";
		String stNo="";

		if(specialServiceList!=null && !specialServiceList.isEmpty()) {
			for (SpecialServiceOption sSerOption : specialServiceList) {
				List<MealOption> mealOptionsList=sSerOption.getMealOptionList();
				if(mealOptionsList!=null && !mealOptionsList.isEmpty()) {
					for (MealOption mealOption : mealOptionsList) {
						if(mealOption!=null) {
							stKey=mealOption.getDepartureAiport()+"-"+mealOption.getArrivalAiport();
							stNo=refSTMap.get(stKey);
							String mealTypeCode=mealOption.getMealCode();
							soapMessage.append("<dataElementsIndiv><elementManagementData><segmentName>SSR</segmentName></elementManagementData>");
							soapMessage.append("<serviceRequest><ssr>");
							soapMessage.append("<type>"+xmlText(mealTypeCode)+"</type>");
							// Meal SSRs carry only the meal code as the type, and the free text is
							// left empty.
							soapMessage.append("<freetext></freetext>");
							soapMessage.append("</ssr></serviceRequest>");
							soapMessage.append("<referenceForDataElement><reference>");
							soapMessage.append("<qualifier>PT</qualifier>");
							soapMessage.append("<number>"+xmlText(ptNo)+"</number>");
							soapMessage.append("</reference>");
							soapMessage.append("<reference>"); 
							soapMessage.append("<qualifier>ST</qualifier>");
							soapMessage.append("<number>"+xmlText(stNo)+"</number>");
							soapMessage.append("</reference>");
							soapMessage.append("</referenceForDataElement>");
							soapMessage.append("</dataElementsIndiv>");
						}
					}
				}
			}
		}
		return soapMessage.toString();
	}


    /**
     * Builds a stateful PNR_AddMultiElements request that adds an RF received-from element plus,
     * for each passenger, the seat, baggage and meal elements that passenger opted for. The
     * per-service fragments come from the add*DivElement helpers.
     */
    public String getPNRAddMultiElementsAncillaryService(Map<String, String> credentialsMap, FlightBookAncillaryServiceRequestBean requestBean, Map<String, String> sessionIdentityMap, Map<String, String> refPsgMap, Map<String, String> segmentKeyMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("PNR_AddMultiElements_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<PNR_AddMultiElements>");
	// Option code 0 adds the elements without ending the transaction, so the stateful session
	// stays open for the pricing and issuance calls that follow.
	soapMessage.append("<pnrActions><optionCode>0</optionCode> </pnrActions>");
	soapMessage.append("<dataElementsMaster> <marker1/>");

	soapMessage.append("<dataElementsIndiv>");
	soapMessage.append("<elementManagementData>");
	soapMessage.append("<segmentName>RF</segmentName>");
	soapMessage.append("</elementManagementData>");
	soapMessage.append("<freetextData>");
	soapMessage.append("<freetextDetail>");
	soapMessage.append("<subjectQualifier>3</subjectQualifier>");
	soapMessage.append("<type>P22</type>");
	soapMessage.append("</freetextDetail>");
	soapMessage.append("<longFreetext>AncillaryService Add</longFreetext>");
	soapMessage.append("</freetextData>");
	soapMessage.append("</dataElementsIndiv>");

	List<Passenger> passList = requestBean.getPassengerList();
	// With no passengers, the request still carries the RF element on its own.
	if (passList != null && !passList.isEmpty()) {
	    for (Passenger passenger : passList) {
		// The passenger reference is looked up by the first name trimmed and upper-cased, so
		// refPsgMap keys must use that form. Two passengers with the same first name resolve to
		// the same reference, and a name that is absent yields null for ptNo.
		String ptNo = refPsgMap.get(passenger.getFirstName().trim().toUpperCase());

		if (passenger.isSeatMapOpted()) {
		    soapMessage.append(addSeatDivElement(passenger, ptNo, segmentKeyMap));
		}
		if (passenger.isBaggageServiceOpted()) {
		    soapMessage.append(addBagDivElement(passenger, ptNo, segmentKeyMap));
		}
		if (passenger.isMealServiceOpted()) {
		    soapMessage.append(addMealDivElement(passenger, ptNo, segmentKeyMap));
		}
	    }
	}

	soapMessage.append(" </dataElementsMaster>");
	soapMessage.append("</PNR_AddMultiElements>");

	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getServiceIntegratedPricing(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_ServiceIntegratedPricing_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Service_IntegratedPricing>");

	soapMessage.append("\t\t<pricingOption>");
	soapMessage.append("\t\t<pricingOptionKey>");
	soapMessage.append("\t\t<pricingOptionKey>ALL</pricingOptionKey>");
	soapMessage.append("\t\t</pricingOptionKey>");
	soapMessage.append("\t\t</pricingOption>");

	soapMessage.append("\t\t</Service_IntegratedPricing>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getTicketCreateTSMFromPricing(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_TicketCreateTSMFromPricing_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Ticket_CreateTSMFromPricing>");

	soapMessage.append("\t\t<psaList>");
	soapMessage.append("\t\t<itemReference>");
	soapMessage.append("\t\t<referenceType>TSM</referenceType>");
	soapMessage.append("\t\t</itemReference>");
	soapMessage.append("\t\t</psaList>");

	soapMessage.append("\t\t</Ticket_CreateTSMFromPricing>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getTicketDisplayTSMP(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap, String tattoo) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_TicketDisplayTSMP_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Ticket_DisplayTSMP>");
	soapMessage.append("\t    <tattooOfTSM>");
	// The tattoo value is inserted without XML escaping.
	soapMessage.append("<uniqueReference>" + tattoo + "</uniqueReference>");
	soapMessage.append("</tattooOfTSM>");
	soapMessage.append("\t</Ticket_DisplayTSMP>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getDocIssuanceIssueMiscellaneousDocuments(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Air_DocIssuance_IssueMiscellaneousDocuments_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<DocIssuance_IssueMiscellaneousDocuments>");
	soapMessage.append("<optionGroup><switches><statusDetails><indicator>ED</indicator></statusDetails></switches></optionGroup>");
	soapMessage.append("</DocIssuance_IssueMiscellaneousDocuments>");

	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getFareRePricingPNRWithBookingClassInSeries(Map<String, String> credentialsMap, FlightBookingRequestBean importRequestBean, String ticketPCCId,
	    Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("Fare_PricePNRWithBookingClass_action");
	String configuredSupplierCurrency = credentialsMap.get("SUPPLIER_CURRENCY");

	// Only the onward flight option is read, so segments of any other option on the bean are not
	// priced here.
	List<OptionSegmentBean> segmentList = importRequestBean.getOnwardFlightOption().getOptionSegmentBean();
	List<FlightLegs> legList = null;
	List<Passenger> passengerList = importRequestBean.getPassengerList();

	// This log line dereferences the passenger list, so a null list fails here before any XML is
	// built.
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries passengerList size = " + passengerList.size()));
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries configuredSupplierCurrency " + configuredSupplierCurrency));

	HashMap<String, String> segFareBasisMap = new HashMap<>();
	String fareBasisCode;

	for (OptionSegmentBean eachSegment : segmentList) {
	    legList = eachSegment.getFlightlegs();
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries legList size = " + legList.size()));
	    for (FlightLegs leg : legList) {
		fareBasisCode = leg.getFareBasisCode();
		CallLog.info(5, ("fareBasisCode at top = " + fareBasisCode));

		// Legs sharing a fare basis code are grouped into one hyphen-joined string of segment
		// codes, in encounter order. For example legs with segment codes 1, 2 and 3 where 1 and 3
		// share a fare basis give one entry "1-3" and another entry "2".
		if (segFareBasisMap.get(fareBasisCode) != null) {
		    String previousSegment = segFareBasisMap.get(fareBasisCode);
		    CallLog.info(5, ("fareBasisCode = " + fareBasisCode));
		    CallLog.info(5, ("previousSegment ==== " + previousSegment));
		    previousSegment = previousSegment + "-" + leg.getSegmentCode();
		    segFareBasisMap.put(fareBasisCode, previousSegment);
		} else {
		    CallLog.info(5, ("fareBasisCode = " + fareBasisCode));
		    CallLog.info(5, ("previousSegment >>> = " + leg.getSegmentCode()));
		    segFareBasisMap.put(fareBasisCode, leg.getSegmentCode());
		}
	    }
	}
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries segFareBasisMap = " + segFareBasisMap));

	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Fare_PricePNRWithBookingClass>");
	soapMessage.append("<pricingOptionGroup>");
	soapMessage.append("<pricingOptionKey>");
	soapMessage.append("<pricingOptionKey>SEL</pricingOptionKey>");
	soapMessage.append("</pricingOptionKey>");
	soapMessage.append("<paxSegTstReference>");

	// Pax tattoo
	for (Passenger pax : passengerList) {
	    // Infant passengers are left out of the passenger references, as are passengers with no
	    // tattoo number. This line throws if a passenger with a tattoo number has a null type.
	    if (pax.getPassengerTattoNo() != null && !pax.getPassengerTattoNo().isEmpty() && !pax.getType().equalsIgnoreCase("INF")) {
		soapMessage.append("<referenceDetails>");
		soapMessage.append("<type>P</type>");
		soapMessage.append("<value>" + pax.getPassengerTattoNo() + "</value>");
		soapMessage.append("</referenceDetails>");
	    }
	}

	// Seg tattoo
	for (OptionSegmentBean eachSegment : segmentList) {
	    legList = eachSegment.getFlightlegs();
	    for (FlightLegs leg : legList) {
		soapMessage.append("<referenceDetails>");
		soapMessage.append("<type>S</type>");
		soapMessage.append("<value>" + leg.getSegmentCode() + "</value>");
		soapMessage.append("</referenceDetails>");
	    }
	}

	soapMessage.append("</paxSegTstReference>");
	soapMessage.append("</pricingOptionGroup>");

	String[] segmentArray;

	// FBA
	for (Map.Entry<String, String> entry : segFareBasisMap.entrySet()) {
	    fareBasisCode = entry.getKey();
	    String segmentNumbers = entry.getValue();
	    // This undoes the join built above, so a segment code that itself contains a hyphen would
	    // be split into separate references.
	    if (segmentNumbers.contains("-")) {
		segmentArray = segmentNumbers.split("-");
	    } else {
		segmentArray = new String[1];
		segmentArray[0] = segmentNumbers;
	    }

	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries fareBasisCode = " + fareBasisCode));
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries segmentNumbers = " + segmentNumbers));

	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey>");
	    soapMessage.append("<pricingOptionKey>FBA</pricingOptionKey>");

	    soapMessage.append("</pricingOptionKey>");
	    soapMessage.append("<optionDetail>");
	    soapMessage.append("<criteriaDetails>");
	    soapMessage.append("<attributeType>" + fareBasisCode + "</attributeType>");
	    soapMessage.append("</criteriaDetails>");
	    soapMessage.append("</optionDetail>");
	    soapMessage.append("<paxSegTstReference>");

	    for (int v = 0; v < segmentArray.length; v++) {
		soapMessage.append("<referenceDetails>");
		soapMessage.append("<type>S</type>");
		soapMessage.append("<value>" + segmentArray[v] + "</value>");
		soapMessage.append("</referenceDetails>");
	    }
	    soapMessage.append("</paxSegTstReference>");
	    soapMessage.append("</pricingOptionGroup>");
	}

	String fareTypeCode = importRequestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries fareTypeCode = " + fareTypeCode));
	// An empty or missing fare type falls back to RP, which the mapping below then classifies. Any
	// value the mapping does not classify as Corporate, Published, Private or Negotiated is sent
	// as the pricing option key unchanged.
	if (fareTypeCode == null || fareTypeCode.equals("")) {
	    fareTypeCode = "RP";
	}

	CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries fareTypeValue = " + ParamMappingUtil.getFareTypeValue(fareTypeCode)));
	// RW
	if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Corporate")) {
	    List<String> corporateCodes = getApplicableCorporateCodeListImportPNRForTicketing(importRequestBean, ticketPCCId, importRequestBean.getDealCodes());
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries size of corporateCodes = " + corporateCodes.size()));
	    if (corporateCodes != null && !corporateCodes.isEmpty()) {
		soapMessage.append("<pricingOptionGroup>");
		soapMessage.append("<pricingOptionKey> <pricingOptionKey>RW</pricingOptionKey></pricingOptionKey>");
		for (int i = 0; i < corporateCodes.size(); i++) {
		    soapMessage.append("<optionDetail>");
		    soapMessage.append("<criteriaDetails>");
		    soapMessage.append("<attributeType>").append(corporateCodes.get(i)).append("</attributeType>");
		    soapMessage.append("</criteriaDetails>");
		    soapMessage.append("</optionDetail>");
		    if (i == 5) {
			break;
		    }
		}
		soapMessage.append("</pricingOptionGroup>");
	    }
	} else if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Published") || ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Private")) {
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries inside Published || Private case"));
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>RP</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>RU</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	} // RU
	else if (ParamMappingUtil.getFareTypeValue(fareTypeCode).contains("Negotiated")) {
	    CallLog.info(5, ("getFare_RePricingPNRWithBookingClassInSeries Negotiated case"));
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>RU</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	} else {
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey><pricingOptionKey>").append(fareTypeCode).append("</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("</pricingOptionGroup>");
	}

	// FCO
	if (configuredSupplierCurrency != null && !configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
	    soapMessage.append("<pricingOptionGroup>");
	    soapMessage.append("<pricingOptionKey> <pricingOptionKey>FCO</pricingOptionKey> </pricingOptionKey>");
	    soapMessage.append("<currency>  <firstCurrencyDetails>  <currencyQualifier>FCO</currencyQualifier>  <currencyIsoCode>").append(configuredSupplierCurrency)
		    .append("</currencyIsoCode>  </firstCurrencyDetails>  </currency>");
	    soapMessage.append("</pricingOptionGroup>");
	}

	soapMessage.append("</Fare_PricePNRWithBookingClass>");

	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getTicketCreateTSTFromPricingImportPNR(Map<String, String> credentialsMap, List<String> tstList, Map<String, String> sessionIdentityMap) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("CreateTSTFromPricing_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<Ticket_CreateTSTFromPricing>");

	// One psaList element is written per TST number. An empty list sends the request with no
	// references.
	for (String tstNo : tstList) {
	    soapMessage.append("<psaList>");
	    soapMessage.append("<itemReference>" + "\t<referenceType>TST</referenceType> <uniqueReference>" + tstNo + "</uniqueReference>\t</itemReference>");
	    soapMessage.append("</psaList>");
	}
	soapMessage.append("</Ticket_CreateTSTFromPricing>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    public String getPNRAddMultiElementsOption11(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap, boolean reAttempt) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("PNR_AddMultiElements_action");
	soapMessage.append(getSoapEnvelope(true));
	soapMessage.append(getStatefulRequestHeader4_0(credentialsMap, true, actionURI, "", "", false, true, false, sessionIdentityMap));

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<PNR_AddMultiElements>");
	// A re-attempt sends option 11 alone. The first attempt also sends option 30.
	if (reAttempt) {
	    soapMessage.append("<pnrActions><optionCode>11</optionCode></pnrActions>");
	} else {
	    soapMessage.append("<pnrActions><optionCode>11</optionCode><optionCode>30</optionCode></pnrActions>");
	}
	soapMessage.append("<dataElementsMaster> <marker1/>");

	soapMessage.append(
		"<dataElementsIndiv><elementManagementData> <reference> <qualifier>OT</qualifier> <number>1</number></reference><segmentName>RF</segmentName></elementManagementData><freetextData><freetextDetail><subjectQualifier>3</subjectQualifier><type>P22</type></freetextDetail><longFreetext>Received From Acme Booking Engine</longFreetext></freetextData></dataElementsIndiv>");

	soapMessage.append(" </dataElementsMaster>");

	soapMessage.append("</PNR_AddMultiElements>");
	soapMessage.append(getFooterRequest());

	return soapMessage.toString();
    }

    public String getDocIssuanceIssueTicketRequestImportPNR(Map<String, String> credentialsMap, Map<String, String> sessionIdentityMap, List<String> createdTSTList) {
	StringBuilder soapMessage = new StringBuilder();
	String actionURI = credentialsMap.get("DocIssuance_IssueTicket_action");
	// This request builds its own header inline instead of calling getStatefulRequestHeader4_0.
	// The body namespace is appended right after the unclosed envelope start from
	// getSoapEnvelope(false).
	soapMessage.append(getSoapEnvelope(false) + "xmlns=\"http://xml.amadeus.com/TTKTIQ_15_1_1A\">");
	soapMessage.append("<soapenv:Header>");
	soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
	soapMessage.append("<awsse:SessionId>" + sessionIdentityMap.get("SessionId") + "</awsse:SessionId>");
	// The sequence number is sent as the stored value plus one, so the map must hold the number of
	// the last request in the session. A missing or non-numeric value throws
	// NumberFormatException.
	soapMessage.append("<awsse:SequenceNumber>" + (Integer.parseInt(sessionIdentityMap.get("SequenceNumber")) + 1) + "</awsse:SequenceNumber>");
	soapMessage.append("<awsse:SecurityToken>" + sessionIdentityMap.get("SecurityToken") + "</awsse:SecurityToken>");
	soapMessage.append("</awsse:Session>");
	soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + WSSecurityUtil.generateMessageId() + "</add:MessageID>");
	soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + actionURI + "</add:Action>");
	// The To address joins the endpoint URL and the WSAP value with a slash, so the configured
	// endpoint should carry no trailing slash.
	String endPointURL = credentialsMap.get("endpoint_URL") + "/" + credentialsMap.get("WSAP");
	soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">" + endPointURL + "</add:To>");
	soapMessage.append("</soapenv:Header>");

	soapMessage.append("<soapenv:Body>");
	soapMessage.append("<DocIssuance_IssueTicket>");
	soapMessage.append("<selection>");
	// Each TST number is trimmed before it is sent. An empty list produces an empty selection
	// element.
	for (String tstNo : createdTSTList) {
	    soapMessage.append("<referenceDetails>");
	    soapMessage.append("<type>TS</type>");
	    soapMessage.append("<value>" + tstNo.trim() + "</value>");
	    soapMessage.append("</referenceDetails>");
	}
	soapMessage.append("</selection>");

	soapMessage.append("</DocIssuance_IssueTicket>");
	soapMessage.append(getFooterRequest());
	return soapMessage.toString();
    }

    /**
     * The range check includes both ends: a date equal to fromDate or toDate counts as valid. If
     * any date is null, the exception is logged and the method returns false. When fromDate is
     * after toDate, only a date equal to one of the bounds is valid.
     */
    public boolean checkDateValidity(Date fromDate, Date toDate, Date dateTocheck) {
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
	    CallLog.error(5, "Exception checkDateValidity while comparing dates :: error cause = " + ex);
	    CallLog.printStackTrace(5, ex);
	}
	return isDateValid;
    }
}
