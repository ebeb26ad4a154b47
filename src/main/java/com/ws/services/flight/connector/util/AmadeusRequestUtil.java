package com.ws.services.flight.connector.util;
import com.ws.security.util.WSSecurityUtil;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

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
		String endPointURL = (String)credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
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

    		String endPointURL = (String)credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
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
            String endPointURL = (String)credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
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
		
		String endPointURL = (String)credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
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
		
		String endPointURL = (String)credentialsMap.get("endpoint_URL")+"/"+credentialsMap.get("WSAP");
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
}
