package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

/*
 * Holds the SOAP request builders that produce the XML envelopes for Indigo
 * logon, logout, booking lookup and record locator calls, in both the older
 * and the newer contract versions.
 */
public class IndigoUtil {

    public static final String className = "[IndigoUtil]";

	private static final int FILE_NO = 10;

	SOAPCommunicator soapCommunicator = new SOAPCommunicator();

	NumberFormat numberFormat = new DecimalFormat("0.00");

	public String getLogonRequest(Map<String, String> conf) {

		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">340</h:ContractVersion>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogonRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\">");
		xmlReq.append("<logonRequestData xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Session\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		xmlReq.append("<a:DomainCode>").append(conf.get("indigoDomainCode")).append("</a:DomainCode>");
		xmlReq.append("<a:AgentName>").append(conf.get("indigoAgentName")).append("</a:AgentName>");
		xmlReq.append("<a:Password>").append(conf.get("indigoPassword")).append("</a:Password>");
		xmlReq.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		xmlReq.append("<a:RoleCode i:nil=\"true\"></a:RoleCode>");
		xmlReq.append("<a:TerminalInfo i:nil=\"true\"></a:TerminalInfo>");
		xmlReq.append("</logonRequestData>");
		xmlReq.append("</LogonRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");

		return xmlReq.toString();
	}

	public String getLogonRequest_V4(Map<String, String> conf) {

		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		xmlReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogonRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\">");
		xmlReq.append("<logonRequestData xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Session\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		xmlReq.append("<a:DomainCode>").append(conf.get("indigoDomainCode")).append("</a:DomainCode>");
		xmlReq.append("<a:AgentName>").append(conf.get("indigoAgentName")).append("</a:AgentName>");
		xmlReq.append("<a:Password>").append(conf.get("indigoPassword")).append("</a:Password>");
		xmlReq.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		xmlReq.append("<a:RoleCode i:nil=\"true\"></a:RoleCode>");
		xmlReq.append("<a:TerminalInfo i:nil=\"true\"></a:TerminalInfo>");
		xmlReq.append("<a:ClientName i:nil=\"true\"></a:ClientName>");
		xmlReq.append("</logonRequestData>");
		xmlReq.append("</LogonRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");

		return xmlReq.toString();
	}

	public String getLogoutRequest(Map<String, String> conf, String signatureS) {

		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">340</h:ContractVersion>");
		xmlReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogoutRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\"></LogoutRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");

		return xmlReq.toString();
	}

	public String getLogoutRequest_V4(Map<String, String> conf, String signatureS) {

		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		xmlReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		xmlReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		xmlReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogoutRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\"></LogoutRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");

		return xmlReq.toString();
	}

	public String getBookingRequest(Map<String, String> conf, String signature, FlightBookingRequestBean requestBean, String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");
		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append("<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		XMLGetBookingReq.append(recordLocator);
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

	public String getBookingRequest_V4(Map<String, String> conf, String signature, FlightBookingRequestBean requestBean, String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");

		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header>");
		XMLGetBookingReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		XMLGetBookingReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLGetBookingReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append("<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		XMLGetBookingReq.append(recordLocator);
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

	public String getRecordLocatorRequest(Map<String, String> conf, String signature, FlightBookingRequestBean requestBean, String recordLocator) {

		StringBuilder XMLsendItineraryReq = new StringBuilder("");
		XMLsendItineraryReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLsendItineraryReq.append("<s:Header>");
		XMLsendItineraryReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLsendItineraryReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLsendItineraryReq.append(signature);
		XMLsendItineraryReq.append("</h:Signature>");
		XMLsendItineraryReq.append("</s:Header>");
		XMLsendItineraryReq.append("<s:Body>");
		XMLsendItineraryReq.append("<RecordLocatorReqData xmlns=\"http://schemas.navitaire.com/WebServices\">");
		XMLsendItineraryReq.append(recordLocator);
		XMLsendItineraryReq.append("</RecordLocatorReqData>");
		XMLsendItineraryReq.append("</s:Body>");
		XMLsendItineraryReq.append("</s:Envelope>");

		return XMLsendItineraryReq.toString();
	}

	public String getRecordLocatorRequest_V4(Map<String, String> conf, String signature, FlightBookingRequestBean requestBean, String recordLocator) {

		StringBuilder XMLsendItineraryReq = new StringBuilder("");

		XMLsendItineraryReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLsendItineraryReq.append("<s:Header>");
		XMLsendItineraryReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		XMLsendItineraryReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLsendItineraryReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		XMLsendItineraryReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLsendItineraryReq.append(signature);
		XMLsendItineraryReq.append("</h:Signature>");
		XMLsendItineraryReq.append("</s:Header>");
		XMLsendItineraryReq.append("<s:Body>");
		XMLsendItineraryReq.append("<RecordLocatorReqData xmlns=\"http://schemas.navitaire.com/WebServices\">");
		XMLsendItineraryReq.append(recordLocator);
		XMLsendItineraryReq.append("</RecordLocatorReqData>");
		XMLsendItineraryReq.append("</s:Body>");
		XMLsendItineraryReq.append("</s:Envelope>");

		return XMLsendItineraryReq.toString();
	}

	public String getBookingRequest_Sync(Map<String, String> conf, String signature, String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");
		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append("<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		XMLGetBookingReq.append(recordLocator);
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

}
