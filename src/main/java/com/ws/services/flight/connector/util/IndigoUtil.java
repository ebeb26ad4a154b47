package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import java.text.ParseException;
import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import java.text.SimpleDateFormat;
import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import java.util.Collections;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import org.jdom.xpath.XPath;
import java.util.Map.Entry;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import java.util.Date;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import java.util.ResourceBundle;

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


	public String getBookingCommitRequest(Map<String, String> credentials,
			String signature, FlightBookingRequestBean flightbookingrequestbean,
			double totalFare) {

		StringBuilder XMLBookingCommitReq = new StringBuilder("");

		XMLBookingCommitReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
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
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq
				.append("<RecordLocator i:nil='true'></RecordLocator>");
		XMLBookingCommitReq
				.append("<CurrencyCode>"
						+ credentials.get("supplierCurrency")
						+ "</CurrencyCode>");
		XMLBookingCommitReq.append("<PaxCount>"
				+ (flightbookingrequestbean.getNoOfAdults() + flightbookingrequestbean.getNoOfChilds())
				+ "</PaxCount>");
		XMLBookingCommitReq
				.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq
				.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq
				.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq
				.append("<GroupName i:nil='true'></GroupName>");
		XMLBookingCommitReq
				.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq
				.append("<a:OrganizationCode>"
						+ credentials.get("indigoAgentName")
						+ "</a:OrganizationCode>");
		XMLBookingCommitReq
				.append("<a:DomainCode>"
						+ credentials.get("indigoDomainCode")
						+ "</a:DomainCode>");
		XMLBookingCommitReq
				.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");
		XMLBookingCommitReq
				.append("<BookingHold i:nil='true'></BookingHold>");
		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq
				.append("<ReceivedBy i:nil='true'></ReceivedBy>");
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
		XMLBookingCommitReq
				.append("<FirstName>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getFirstName())
						+ "</FirstName>");
		XMLBookingCommitReq
				.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq
				.append("<LastName>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getLastName())
						+ "</LastName>");
		XMLBookingCommitReq
				.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq
				.append("<EmailAddress>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getEmail())
						+ "</EmailAddress>");
		XMLBookingCommitReq
				.append("<HomePhone>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getContactNumber())
						+ "</HomePhone>");
		XMLBookingCommitReq
				.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq
				.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");
		XMLBookingCommitReq
				.append("<CompanyName>EXAMPLE TRAVEL AGENCY</CompanyName>");
		XMLBookingCommitReq
				.append("<AddressLine1>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getAddress()
								.getAddress1()) + "</AddressLine1>");
		if (flightbookingrequestbean.getPassengerList().get(0).getAddress()
				.getAddress2() != null
				&& !flightbookingrequestbean.getPassengerList().get(0)
						.getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq.append("<AddressLine2>"
					+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getAddress()
							.getAddress2()) + "</AddressLine2>");
		} else {
			XMLBookingCommitReq
					.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		XMLBookingCommitReq
				.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City>"
				+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getAddress().getCity())
				+ "</City>");
		XMLBookingCommitReq
				.append("<ProvinceState i:nil='true'></ProvinceState>");
		XMLBookingCommitReq
				.append("<PostalCode>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getAddress().getPostal())
						+ "</PostalCode>");
		XMLBookingCommitReq.append("<CountryCode>IN</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq
				.append("<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq
				.append("<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq
				.append("<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq
				.append("<SourceOrganization>"
						+ credentials.get("indigoAgentName")
						+ "</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq
				.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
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
		XMLBookingCommitReq
				.append("<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");

		return XMLBookingCommitReq.toString();
	}

	public String getBookingCommitRequest_V4(Map<String, String> credentials,
			String signature, FlightBookingRequestBean flightbookingrequestbean,
			double totalFare) {

		StringBuilder XMLBookingCommitReq = new StringBuilder("");

		XMLBookingCommitReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		XMLBookingCommitReq
				.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLBookingCommitReq
				.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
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
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq
				.append("<RecordLocator i:nil='true'></RecordLocator>");
		XMLBookingCommitReq
				.append("<CurrencyCode>"
						+ credentials.get("supplierCurrency")
						+ "</CurrencyCode>");
		XMLBookingCommitReq.append("<PaxCount>"
				+ (flightbookingrequestbean.getNoOfAdults() + flightbookingrequestbean.getNoOfChilds())
				+ "</PaxCount>");
		XMLBookingCommitReq
				.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq
				.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq
				.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq
				.append("<GroupName i:nil='true'></GroupName>");
		XMLBookingCommitReq
				.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq
				.append("<a:OrganizationCode>"
						+ credentials.get("indigoAgentName")
						+ "</a:OrganizationCode>");
		XMLBookingCommitReq
				.append("<a:DomainCode>"
						+ credentials.get("indigoDomainCode")
						+ "</a:DomainCode>");
		XMLBookingCommitReq
				.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");
		XMLBookingCommitReq
				.append("<BookingHold i:nil='true'></BookingHold>");
		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq
				.append("<ReceivedBy i:nil='true'></ReceivedBy>");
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
		XMLBookingCommitReq
				.append("<FirstName>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getFirstName())
						+ "</FirstName>");
		XMLBookingCommitReq
				.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq
				.append("<LastName>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getLastName())
						+ "</LastName>");
		XMLBookingCommitReq
				.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq
				.append("<EmailAddress>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getEmail())
						+ "</EmailAddress>");
		XMLBookingCommitReq
				.append("<HomePhone>"
						+ escapeXml(flightbookingrequestbean.getPassengerList().get(0).getContactNumber())
						+ "</HomePhone>");
		XMLBookingCommitReq
				.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq
				.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");

		XMLBookingCommitReq
				.append("<CompanyName>EXAMPLE TRAVEL AGENCY</CompanyName>");
		// The contact address is fixed here instead of taken from the passenger
		XMLBookingCommitReq
				.append("<AddressLine1 i:nil='true'>Suite 100, Example Building,"
						+ "Example Street,</AddressLine1>");
		if (flightbookingrequestbean.getPassengerList().get(0).getAddress()
				.getAddress2() != null
				&& !flightbookingrequestbean.getPassengerList().get(0)
						.getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq
					.append("<AddressLine2 i:nil='true'></AddressLine2>");
		} else {
			XMLBookingCommitReq
					.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		XMLBookingCommitReq
				.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City i:nil='true'>Abu Dhabi</City>");
		XMLBookingCommitReq
				.append("<ProvinceState i:nil='true'>Ras Al Khaimah RAK</ProvinceState>");
		XMLBookingCommitReq
				.append("<PostalCode i:nil='true'>00000</PostalCode>");
		XMLBookingCommitReq.append("<CountryCode i:nil='true'>UAE</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq
				.append("<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq
				.append("<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq
				.append("<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq
				.append("<SourceOrganization>"
						+ credentials.get("indigoAgentName")
						+ "</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq
				.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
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
		XMLBookingCommitReq
				.append("<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");

		return XMLBookingCommitReq.toString();
	}

	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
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

    // AddPaymentToBooking request for contract version 340, paid from the agency account
    public String getAddPaymentRequest(Map<String, String> supplierMap,String tokenValue,FlightBookingRequestBean flightBookingRequestBean,double totalPrice)
    {
        StringBuilder XMLAddPaymentReq = new StringBuilder("");
        XMLAddPaymentReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
        	XMLAddPaymentReq.append("<s:Header>");
	        	XMLAddPaymentReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
	        	XMLAddPaymentReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		        	XMLAddPaymentReq.append(tokenValue);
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
		        		XMLAddPaymentReq.append("<QuotedCurrencyCode>").append(supplierMap.get("supplierCurrency")).append("</QuotedCurrencyCode>");
		        		XMLAddPaymentReq.append("<QuotedAmount>").append(totalPrice).append("</QuotedAmount>");
		        		XMLAddPaymentReq.append("<Status>New</Status>");
		        		XMLAddPaymentReq.append("<AccountNumberID>").append("0").append("</AccountNumberID>");
		        		XMLAddPaymentReq.append("<AccountNumber>").append(supplierMap.get("indigoAgentName")).append("</AccountNumber>");
		        		XMLAddPaymentReq.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
		        		XMLAddPaymentReq.append("<ParentPaymentID>0</ParentPaymentID>");
		        		XMLAddPaymentReq.append("<Installments>1</Installments>");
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
    
    // Same request for contract version 420, with the extra header elements it expects
    public String getAddPaymentRequest_V4(Map<String, String> supplierMap,String tokenValue,FlightBookingRequestBean flightBookingRequestBean,double totalPrice)
    {
        StringBuilder XMLAddPaymentReq = new StringBuilder("");
        XMLAddPaymentReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
        	XMLAddPaymentReq.append("<s:Header>");
	        	XMLAddPaymentReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
	        	XMLAddPaymentReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
	        	XMLAddPaymentReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
	        	XMLAddPaymentReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		        	XMLAddPaymentReq.append(tokenValue);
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
		        		XMLAddPaymentReq.append("<QuotedCurrencyCode>").append(supplierMap.get("supplierCurrency")).append("</QuotedCurrencyCode>");
		        		XMLAddPaymentReq.append("<QuotedAmount>").append(totalPrice).append("</QuotedAmount>");
		        		XMLAddPaymentReq.append("<Status>New</Status>");
		        		XMLAddPaymentReq.append("<AccountNumberID>").append("0").append("</AccountNumberID>");
		        		XMLAddPaymentReq.append("<AccountNumber>").append(supplierMap.get("indigoAgentName")).append("</AccountNumber>");
		        		XMLAddPaymentReq.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
		        		XMLAddPaymentReq.append("<ParentPaymentID>0</ParentPaymentID>");
		        		XMLAddPaymentReq.append("<Installments>1</Installments>");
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
    * Gathers the selected seats for the outbound and return legs and assembles the
    * seat-assignment SOAP request text. The summed seat price is appended to totalSSRValueS.
    */
   @SuppressWarnings("unchecked")
   public String getAssignSeatRequest(Map<String,String> credentials, FlightBookingRequestBean fbRequest,StringBuilder totalSSRValueS) {
		StringBuilder XMLAssignSeatReq =  new StringBuilder("");
		String log = "[IndigoUtil]getAssignSeatRequest>>";
		CallLog.info(FILE_NO,log);
		
		//parsing Seat request here and assign seat
		double totalSSRValue = 0;
		CallLog.info(FILE_NO,log+"<-----***-Inside-***-------->");
		fbRequest.getOnwardFlightOption().getFlightlegs();
		boolean seatServcOptedOnw = false;
		boolean seatServcOptedRet = false;
		List<SeatAvailabilityMatrix> OnwardSeatAvailabilityMatrixList = new ArrayList<SeatAvailabilityMatrix>();
		List<List<SeatRows>> OnwardSeatList = new ArrayList<List<SeatRows>>();
		//for onward seat 
		for(int i=0;i<fbRequest.getPassengerList().size();i++){
		 List<SeatAvailabilityMatrix> seatMatrixList =new ArrayList<SeatAvailabilityMatrix>();
		  if(fbRequest.getPassengerList().get(i).getSpecialServiceOption()!=null){
		   seatMatrixList = fbRequest.getPassengerList().get(i).getSpecialServiceOption().get(0).getSeatMatrixList();
		   if(seatMatrixList !=null){
		    for(int j=0;j<seatMatrixList.size();j++){
		     SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);
		 if( seatAvailMatrix!=null && fbRequest.getPassengerList().get(i).getSpecialServiceOption().get(0).getSegmentType().equalsIgnoreCase("Onward")){
	      if(seatAvailMatrix.getSeatRowsList()!=null && seatAvailMatrix.getSeatRowsList().size()>0){
	       List seatRowsList = (List) seatAvailMatrix.getSeatRowsList();
	       OnwardSeatAvailabilityMatrixList.add(seatAvailMatrix);
	       Map<String, List<SeatRows>> seatRow = new HashMap();
	       seatRow = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
	       if(!seatRow.isEmpty()) {
	        seatServcOptedOnw=true;
	        Set keySet1 = seatRow.keySet();
	        Iterator iterator1 = keySet1.iterator();
	        String rowNumber = "";
	        while(iterator1.hasNext()){
	         rowNumber = (String) iterator1.next();
	         OnwardSeatList.add(seatRow.get(rowNumber));
	        }

	       }
	      }
	     }
		 }
		}
		  }
		}
		//for return seat
		List<SeatAvailabilityMatrix> returnSeatAvailabilityMatrixList = new ArrayList<SeatAvailabilityMatrix>();
		List<List<SeatRows>> returnSeatList = new ArrayList<List<SeatRows>>();
		if(fbRequest.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
		 for(int i=0;i<fbRequest.getPassengerList().size();i++){
		  List<SeatAvailabilityMatrix> seatMatrixList  =new ArrayList<SeatAvailabilityMatrix>();
		  if(fbRequest.getPassengerList().get(i).getSpecialServiceOption()!=null){
		   seatMatrixList = fbRequest.getPassengerList().get(i).getSpecialServiceOption().get(1).getSeatMatrixList();
		   if(seatMatrixList !=null){
		    for(int j=0;j<seatMatrixList.size();j++){
		     SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);
		    if( seatAvailMatrix!=null && fbRequest.getPassengerList().get(i).getSpecialServiceOption().get(1).getSegmentType().equalsIgnoreCase("Return")){
		     if(seatAvailMatrix.getSeatRowsList()!=null && seatAvailMatrix.getSeatRowsList().size()>0){
		      List seatRowsList = (List) seatAvailMatrix.getSeatRowsList();
		      returnSeatAvailabilityMatrixList.add(seatAvailMatrix);
		      Map<String, List<SeatRows>> seatRow = new HashMap();
		      seatRow = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
		      if(!seatRow.isEmpty()) {
		       seatServcOptedRet=true;
		       Set keySet1 = seatRow.keySet();
		       Iterator iterator1 = keySet1.iterator();
		       String rowNumber = "";
		       while(iterator1.hasNext()){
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
		}
		XMLAssignSeatReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAssignSeatReq.append("<s:Header>");

		XMLAssignSeatReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLAssignSeatReq.append("340");
		XMLAssignSeatReq.append("</h:ContractVersion>");
		XMLAssignSeatReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"); 
		XMLAssignSeatReq.append(escapeXml(fbRequest.getIndigoSession()));
		XMLAssignSeatReq.append("</h:Signature>");

		XMLAssignSeatReq.append("</s:Header>");

		XMLAssignSeatReq.append("<s:Body>"); 
		XMLAssignSeatReq.append("<AssignSeatsRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");

		XMLAssignSeatReq.append("<SellSeatRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		XMLAssignSeatReq.append("<BlockType>");
		XMLAssignSeatReq.append("Session");
		XMLAssignSeatReq.append("</BlockType>");
		XMLAssignSeatReq.append("<SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("<AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("<AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("<WaiveFee>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</WaiveFee>");
		XMLAssignSeatReq.append("<ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("<SeatAssignmentMode>");
		XMLAssignSeatReq.append("PreSeatAssignment");
		XMLAssignSeatReq.append("</SeatAssignmentMode>");
		XMLAssignSeatReq.append("<IgnoreSeatSSRs>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</IgnoreSeatSSRs>");

		XMLAssignSeatReq.append("<SegmentSeatRequests>");//onward spcl service and return spcl service

		//for onward seat only
		if(!(OnwardSeatList.isEmpty()) ){
		 for(int i=0;i<OnwardSeatAvailabilityMatrixList.size();i++){
		  SeatAvailabilityMatrix seatavalMatrix= OnwardSeatAvailabilityMatrixList.get(i);


		  XMLAssignSeatReq.append("<SegmentSeatRequest>");

		  XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		  XMLAssignSeatReq.append("<a:CarrierCode>");
		  XMLAssignSeatReq.append("6E");
		  XMLAssignSeatReq.append("</a:CarrierCode>");
		  XMLAssignSeatReq.append("<a:FlightNumber>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getFlightNumber()));
		  XMLAssignSeatReq.append("</a:FlightNumber>");
		  XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\">");
		  XMLAssignSeatReq.append("</a:OpSuffix>");
		  XMLAssignSeatReq.append("</FlightDesignator>");

		  XMLAssignSeatReq.append("<STD>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureDateTime()));
		  XMLAssignSeatReq.append("</STD>");
		  XMLAssignSeatReq.append("<DepartureStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureAiport()));
		  XMLAssignSeatReq.append("</DepartureStation>");
		  XMLAssignSeatReq.append("<ArrivalStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getArrivalAiport()));
		  XMLAssignSeatReq.append("</ArrivalStation>");

		  List seatRowsList= (List) seatavalMatrix.getSeatRowsList();
		  Map<String, List<SeatRows>> seatRowMap = new HashMap();
		  ArrayList<SeatRows> seatRowsMapList; 
		  seatRowMap = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
		  String rowNumber="";
		  if(!seatRowMap.isEmpty()){
		   Set keySet1 = seatRowMap.keySet();
		   Iterator iterator1 = keySet1.iterator();
		   while(iterator1.hasNext()){
		    rowNumber = (String) iterator1.next();
		   }
		  }
		  seatRowsMapList= (ArrayList)seatRowMap.get(rowNumber);
		  SeatRows seatRow= seatRowsMapList.get(0);
		  XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:short>");
		  XMLAssignSeatReq.append(escapeXml(rowNumber));
		  XMLAssignSeatReq.append("</a:short>");
		  XMLAssignSeatReq.append("</PassengerNumbers>");
		  XMLAssignSeatReq.append("<UnitDesignator>");
		  XMLAssignSeatReq.append(escapeXml(seatRow.getSeatNumber()));
		  XMLAssignSeatReq.append("</UnitDesignator>");
		  totalSSRValue=totalSSRValue+Double.parseDouble(seatRow.getSeatPrice());


		  XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\">");
		  XMLAssignSeatReq.append("</CompartmentDesignator>");        
		  XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\">");
		  XMLAssignSeatReq.append("</PassengerSeatPreferences>");
		  XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:long>");
		  XMLAssignSeatReq.append("0");
		  XMLAssignSeatReq.append("</a:long>");
		  XMLAssignSeatReq.append("</PassengerIDs>");
		  XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("</RequestedSSRs>"); 

		  XMLAssignSeatReq.append("</SegmentSeatRequest>");
		 }
		}
		//for return
		if(!(returnSeatList.isEmpty()) ){
		 for(int i=0;i<returnSeatAvailabilityMatrixList.size();i++){
		  SeatAvailabilityMatrix seatavalMatrix= returnSeatAvailabilityMatrixList.get(i);


		  XMLAssignSeatReq.append("<SegmentSeatRequest>");

		  XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		  XMLAssignSeatReq.append("<a:CarrierCode>");
		  XMLAssignSeatReq.append("6E");
		  XMLAssignSeatReq.append("</a:CarrierCode>");
		  XMLAssignSeatReq.append("<a:FlightNumber>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getFlightNumber()));
		  XMLAssignSeatReq.append("</a:FlightNumber>");
		  XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\">");
		  XMLAssignSeatReq.append("</a:OpSuffix>");
		  XMLAssignSeatReq.append("</FlightDesignator>");

		  XMLAssignSeatReq.append("<STD>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureDateTime()));
		  XMLAssignSeatReq.append("</STD>");
		  XMLAssignSeatReq.append("<DepartureStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getDepartureAiport()));
		  XMLAssignSeatReq.append("</DepartureStation>");
		  XMLAssignSeatReq.append("<ArrivalStation>");
		  XMLAssignSeatReq.append(escapeXml(seatavalMatrix.getArrivalAiport()));
		  XMLAssignSeatReq.append("</ArrivalStation>");

		  List seatRowsList= (List) seatavalMatrix.getSeatRowsList();
		  Map<String, List<SeatRows>> seatRowMap = new HashMap();
		  ArrayList<SeatRows> seatRowsMapList; 
		  seatRowMap = ((HashMap < String, List < SeatRows >> ) seatRowsList.get(0));
		  String rowNumber="";
		  if(!seatRowMap.isEmpty()){
		   Set keySet1 = seatRowMap.keySet();
		   Iterator iterator1 = keySet1.iterator();
		   while(iterator1.hasNext()){
		    rowNumber = (String) iterator1.next();
		   }
		  }
		  seatRowsMapList= (ArrayList)seatRowMap.get(rowNumber);
		  SeatRows seatRow= seatRowsMapList.get(0);
		  XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:short>");
		  XMLAssignSeatReq.append(escapeXml(rowNumber));
		  XMLAssignSeatReq.append("</a:short>");
		  XMLAssignSeatReq.append("</PassengerNumbers>");
		  XMLAssignSeatReq.append("<UnitDesignator>");
		  XMLAssignSeatReq.append(escapeXml(seatRow.getSeatNumber()));
		  XMLAssignSeatReq.append("</UnitDesignator>");
		  totalSSRValue=totalSSRValue+Double.parseDouble(seatRow.getSeatPrice());


		  XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\">");
		  XMLAssignSeatReq.append("</CompartmentDesignator>");        
		  XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\">");
		  XMLAssignSeatReq.append("</PassengerSeatPreferences>");
		  XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("<a:long>");
		  XMLAssignSeatReq.append("0");
		  XMLAssignSeatReq.append("</a:long>");
		  XMLAssignSeatReq.append("</PassengerIDs>");
		  XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		  XMLAssignSeatReq.append("</RequestedSSRs>"); 

		  XMLAssignSeatReq.append("</SegmentSeatRequest>");
		 }
		}

		XMLAssignSeatReq.append("</SegmentSeatRequests>");

		XMLAssignSeatReq.append("<EquipmentDeviations i:nil=\"true\">");
		XMLAssignSeatReq.append("</EquipmentDeviations>");

		XMLAssignSeatReq.append("<CollectedCurrencyCode>");            
		XMLAssignSeatReq.append(escapeXml(credentials.get("supplierCurrency")));
		XMLAssignSeatReq.append("</CollectedCurrencyCode>");
		XMLAssignSeatReq.append("<IncludeSeatData>");
		XMLAssignSeatReq.append("false");
		XMLAssignSeatReq.append("</IncludeSeatData>");

		XMLAssignSeatReq.append("</SellSeatRequest>");          
		XMLAssignSeatReq.append("</AssignSeatsRequest>"); 
		XMLAssignSeatReq.append("</s:Body>"); 
		XMLAssignSeatReq.append("</s:Envelope>");
		CallLog.info(FILE_NO,log+"totalSSRValue:"+ totalSSRValue);
		totalSSRValueS.append(totalSSRValue);
		
		return XMLAssignSeatReq.toString();
	}


	/*
	 * Collects the seat selections for the onward and return segments of a booking and
	 * builds the seat assignment SOAP request; the summed seat prices are appended to
	 * totalSSRValueS.
	 */
	public String getAssignSeatRequest_V4(Map<String, String> suppConfig, 
			FlightBookingRequestBean flightBookingRequestBean,
			StringBuilder totalSSRValueS) {
		StringBuilder XMLAssignSeatReq = new StringBuilder("");
		String logStr="[IndigoUtil]getAssignSeatRequest>>";
		CallLog.info(FILE_NO, logStr);
		double totalSSRValue = 0.0;
		CallLog.info(FILE_NO, logStr + "<-----***-Inside-***-------->");
		
		flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
		boolean seatServcOptedOnw = false,seatServcOptedRet= false;
		List OnwardSeatAvailabilityMatrixList=new ArrayList();
		List OnwardSeatList=new ArrayList();
		
		for (int k=0; k<flightBookingRequestBean.getPassengerList().size();k++){
			List<SeatAvailabilityMatrix> OnwardseatAvailMatrixList =new ArrayList<SeatAvailabilityMatrix>();
			if(flightBookingRequestBean.getPassengerList().get(k).getSpecialServiceOption()!=null)
			OnwardseatAvailMatrixList=flightBookingRequestBean.getPassengerList().get(k).getSpecialServiceOption().get(0).getSeatMatrixList();
					if(OnwardseatAvailMatrixList!=null){
				for(int j=0;j<OnwardseatAvailMatrixList.size();j++){
					SeatAvailabilityMatrix  OnwardSeatAvailabilitymatrix=OnwardseatAvailMatrixList.get(j);

					if(OnwardSeatAvailabilitymatrix!=null && flightBookingRequestBean.getPassengerList().get(k).getSpecialServiceOption().get(0).getSegmentType().equalsIgnoreCase("Onward") 
					&& OnwardSeatAvailabilitymatrix.getSeatRowsList()!=null && OnwardSeatAvailabilitymatrix.getSeatRowsList().size()>0){
						List seatRowsList= OnwardSeatAvailabilitymatrix.getSeatRowsList();
					
						OnwardSeatAvailabilityMatrixList.add(OnwardSeatAvailabilitymatrix);
						Map<String,List<SeatRows>> seatRow= new HashMap<String,List<SeatRows>>();
					      seatRow=(HashMap<String,List<SeatRows>>)seatRowsList.get(0);
					    
						if(!seatRow.isEmpty()){
							seatServcOptedOnw = true;
							  Set keySet1 = seatRow.keySet();
					            Iterator iterator1 = keySet1.iterator();
					            String rowNumber="";
					            while (iterator1.hasNext())
					            { 
					            	rowNumber= (String)iterator1.next();
					            	OnwardSeatList.add(seatRow.get(rowNumber));
					               
					              }
						}
					}
					
				}
			}
		}
			
		List returnSeatAvailabilityMatrixList = new ArrayList();;
		List returnSeatList=new ArrayList();
		if (flightBookingRequestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {
			
			for(int k=0;k<flightBookingRequestBean.getPassengerList().size();k++){
				List<SeatAvailabilityMatrix> ReturnseatAvailMatrixList =new ArrayList<SeatAvailabilityMatrix>();
				if(flightBookingRequestBean.getPassengerList().get(k).getSpecialServiceOption()!=null)
				ReturnseatAvailMatrixList=flightBookingRequestBean.getPassengerList().get(k).getSpecialServiceOption().get(1).getSeatMatrixList();
				if(ReturnseatAvailMatrixList!=null){
				for(int j=0;j<ReturnseatAvailMatrixList.size();j++){
					SeatAvailabilityMatrix returnSeatAvailabilitymatrix=ReturnseatAvailMatrixList.get(j);
					
						if(returnSeatAvailabilitymatrix!=null 
								&& flightBookingRequestBean.getPassengerList().get(k).getSpecialServiceOption().get(1).getSegmentType().equalsIgnoreCase("Return")
							&& returnSeatAvailabilitymatrix.getSeatRowsList()!=null && returnSeatAvailabilitymatrix.getSeatRowsList().size()>0){
							List seatRowsList=returnSeatAvailabilitymatrix.getSeatRowsList();
							
						returnSeatAvailabilityMatrixList.add(returnSeatAvailabilitymatrix);
														
							Map<String,List<SeatRows>> seatRow=new HashMap<String,List<SeatRows>>();
						      seatRow=(HashMap<String,List<SeatRows>>)seatRowsList.get(0);
						    
							if(!seatRow.isEmpty()){
								seatServcOptedRet= true;
								  Set keySet1 = seatRow.keySet();
						            Iterator iterator1 = keySet1.iterator();
						            String rowNumber="";
						            while (iterator1.hasNext())
						            { 
						            rowNumber= (String)iterator1.next();
						              returnSeatList.add(seatRow.get(rowNumber));
						               
						              }
							}
						}		
				}
			}
		}	
		}

		
		XMLAssignSeatReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAssignSeatReq.append("<s:Header>");
		XMLAssignSeatReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		XMLAssignSeatReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLAssignSeatReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		XMLAssignSeatReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLAssignSeatReq.append(flightBookingRequestBean.getIndigoSession());
		XMLAssignSeatReq.append("</h:Signature>");
		XMLAssignSeatReq.append("</s:Header>");
		XMLAssignSeatReq.append("<s:Body>");
		XMLAssignSeatReq.append("<AssignSeatsRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		XMLAssignSeatReq.append("<SellSeatRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		XMLAssignSeatReq.append("<BlockType>Session</BlockType>");
		XMLAssignSeatReq.append("<SameSeatRequiredOnThruLegs>false</SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("<AssignNoSeatIfAlreadyTaken>false</AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("<AllowSeatSwappingInPNR>false</AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("<WaiveFee>false</WaiveFee>");
		XMLAssignSeatReq.append("<ReplaceSpecificSeatRequest>false</ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
		XMLAssignSeatReq.append("<IgnoreSeatSSRs>false</IgnoreSeatSSRs>");
		XMLAssignSeatReq.append("<SegmentSeatRequests>");
		//onward flight selected flightlegs iteration
		if (!OnwardSeatList.isEmpty()) {
			for (int i = 0; i < OnwardSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix=(SeatAvailabilityMatrix) OnwardSeatAvailabilityMatrixList.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>6E</a:CarrierCode>");
				XMLAssignSeatReq.append("<a:FlightNumber>"+seatavalMatrix.getFlightNumber()+"</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq.append("<STD>"+seatavalMatrix.getDepartureDateTime()+"</STD>");
				XMLAssignSeatReq.append("<DepartureStation>"+seatavalMatrix.getDepartureAiport()+"</DepartureStation>");
				XMLAssignSeatReq.append("<ArrivalStation>"+seatavalMatrix.getArrivalAiport()+"</ArrivalStation>");	
			List seatRowsList= seatavalMatrix.getSeatRowsList();
			
			Map<String,List<SeatRows>> seatRowMap= new HashMap<String,List<SeatRows>>();
			seatRowMap=(HashMap)seatRowsList.get(0);
			String rowNumber="";
			if(!seatRowMap.isEmpty()){			
	            Set keySet1 = seatRowMap.keySet();
	            Iterator iterator1 = keySet1.iterator();
	            while (iterator1.hasNext())
	            { 
	            	rowNumber= (String)iterator1.next();
	            }
			}	
		    
			ArrayList seatRowsMapList= (ArrayList) seatRowMap.get(rowNumber);
			SeatRows seatRow=(SeatRows) seatRowsMapList.get(0);
			XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				
				XMLAssignSeatReq.append("<a:short>"+rowNumber+"</a:short>");
				XMLAssignSeatReq.append("</PassengerNumbers>");
				XMLAssignSeatReq.append("<UnitDesignator>"+seatRow.getSeatNumber()+"</UnitDesignator>");
				totalSSRValue+=Double.parseDouble(seatRow.getSeatPrice());
				
				XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
				XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
				XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				XMLAssignSeatReq.append("<a:long>0</a:long>");
				XMLAssignSeatReq.append("</PassengerIDs>");
				XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
				XMLAssignSeatReq.append("</SegmentSeatRequest>");
			}
				
				
			
		}
		//return flight selected flightlegs iteration
		if (!returnSeatList.isEmpty()) {
			for (int i = 0; i < returnSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix=(SeatAvailabilityMatrix) returnSeatAvailabilityMatrixList.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append("<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>6E</a:CarrierCode>");
				XMLAssignSeatReq.append("<a:FlightNumber>"+seatavalMatrix.getFlightNumber()+"</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq.append("<STD>"+seatavalMatrix.getDepartureDateTime()+"</STD>");
				XMLAssignSeatReq.append("<DepartureStation>"+seatavalMatrix.getDepartureAiport()+"</DepartureStation>");
				XMLAssignSeatReq.append("<ArrivalStation>"+seatavalMatrix.getArrivalAiport()+"</ArrivalStation>");	
				List seatRowsList= seatavalMatrix.getSeatRowsList();
				
				Map<String,List<SeatRows>> seatRowMap= new HashMap<String,List<SeatRows>>();
				seatRowMap=(HashMap)seatRowsList.get(0);
				String rowNumber="";
				if(!seatRowMap.isEmpty()){			
		            Set keySet1 = seatRowMap.keySet();
		            Iterator iterator1 = keySet1.iterator();
		            while (iterator1.hasNext())
		            { 
		            	rowNumber= (String)iterator1.next();
		            }
				}	
			    
				ArrayList seatRowsMapList= (ArrayList) seatRowMap.get(rowNumber);
				SeatRows seatRow=(SeatRows) seatRowsMapList.get(0);
				XMLAssignSeatReq.append("<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");											
					XMLAssignSeatReq.append("<a:short>"+rowNumber+"</a:short>");
					XMLAssignSeatReq.append("</PassengerNumbers>");
					XMLAssignSeatReq.append("<UnitDesignator>"+seatRow.getSeatNumber()+"</UnitDesignator>");
					totalSSRValue+=Double.parseDouble(seatRow.getSeatPrice());
					XMLAssignSeatReq.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
					XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
					XMLAssignSeatReq.append("<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
					XMLAssignSeatReq.append("<a:long>0</a:long>");
					XMLAssignSeatReq.append("</PassengerIDs>");
					XMLAssignSeatReq.append("<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
					XMLAssignSeatReq.append("</SegmentSeatRequest>");
				}
			}
		
		XMLAssignSeatReq.append("</SegmentSeatRequests>");
		XMLAssignSeatReq.append("<EquipmentDeviations i:nil=\"true\"></EquipmentDeviations>");
		XMLAssignSeatReq.append("<CollectedCurrencyCode>"+suppConfig.get("supplierCurrency")+"</CollectedCurrencyCode>");
		XMLAssignSeatReq.append("<IncludeSeatData>false</IncludeSeatData>");
		XMLAssignSeatReq.append("</SellSeatRequest>");
		XMLAssignSeatReq.append("</AssignSeatsRequest>");
		XMLAssignSeatReq.append("</s:Body>");
		XMLAssignSeatReq.append("</s:Envelope>");
		CallLog.info(FILE_NO, logStr + "totalSSRValue:"+totalSSRValue);
		totalSSRValueS.append(totalSSRValue);
		return XMLAssignSeatReq.toString();
	}


	// Builds the SOAP UpdatePassengersRequest XML from a booking request, sorting
	// passengers by type and writing each adult (with an attached infant while
	// infants remain) and each child into the envelope.
	public String getUpdatePassengersRequest(Map<String, String> sourceHashMap, String signature, 
			FlightBookingRequestBean requestBean) {
		StringBuilder XMLUpdatePaxReq = new StringBuilder("");
		
		String strFunctionName = "[IndigoUtil]getSellRequestData>>";
		CallLog.info(FILE_NO, strFunctionName);
		
		//Adult Passenger List 
		List<Passenger> adPassList=new ArrayList<Passenger>();
		//Child Passenger List 
		List<Passenger> chPassList=new ArrayList<Passenger>();
		//Infant Passenger List 
		List<Passenger> infPassList=new ArrayList<Passenger>();
		
		CallLog.info(FILE_NO,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
		
		for(int i=0;i<requestBean.getPassengerList().size();i++) {
			
			CallLog.info(FILE_NO,"PassengerType="+requestBean.getPassengerList().get(i).getType());
			
			//Adding Adult Passengers
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT"))
				 adPassList.add(requestBean.getPassengerList().get(i));
			
			//Adding Child Passengers
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD"))
				 chPassList.add(requestBean.getPassengerList().get(i));
			
			//Adding Infant Passengers
			if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF"))
				 infPassList.add(requestBean.getPassengerList().get(i));
		}
		
		CallLog.info(FILE_NO,"noOfAdult:"+
				requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
		
		CallLog.info(FILE_NO,"adPassList size="+
		adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());	
		
		//SOAP ENVELOPE		
		XMLUpdatePaxReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		
		//SOAP HEADER
		XMLUpdatePaxReq.append("<s:Header>");
		XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLUpdatePaxReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLUpdatePaxReq.append(signature);
		XMLUpdatePaxReq.append("</h:Signature>");
		XMLUpdatePaxReq.append("</s:Header>");
		
		//SOAP BODY
		XMLUpdatePaxReq.append("<s:Body>");
		XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");					
		XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		
		XMLUpdatePaxReq.append("<a:Passengers> ");
		
		int passengerNo=-1;
		
		int infIndi=0; //Count of infants already attached to adults
		
		
		for (int i = 0; i < adPassList.size(); i++) {
			
			passengerNo=passengerNo+1;
			
			XMLUpdatePaxReq.append("<a:Passenger>");				
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");				
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");				
			XMLUpdatePaxReq.append("<a:PassengerProgram>");					
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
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
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
			XMLUpdatePaxReq.append("<a:FirstName>");
			XMLUpdatePaxReq.append(escapeXml(adPassList.get(i).getFirstName())).append("</a:FirstName>");					
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");					
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(adPassList.get(i).getLastName())).append("</a:LastName>");	
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");					
			
			String titleADT="";
			if(adPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
				
				  titleADT="MS";  
			 }else {
				 
				  titleADT="MR";   
			}
			XMLUpdatePaxReq.append("<a:Title>").append(titleADT).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");				
			XMLUpdatePaxReq.append("</a:Names>");
			
			//Code for Infant 
			boolean infantIndicator=false;
			if(requestBean.getNoOfInfants() > infIndi) {
				infantIndicator=true;
			}		
			
			
			if(infantIndicator) {
				
				XMLUpdatePaxReq.append("<a:Infant>");					
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
				XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(infPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");	
				XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(infPassList.get(i).getGender())).append("</a:Gender>");
				XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(infPassList.get(i).getNationality())).append("</a:Nationality>");
				XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");					
				XMLUpdatePaxReq.append("<a:Names>");					
				XMLUpdatePaxReq.append("<a:BookingName>");						
				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");						
				XMLUpdatePaxReq.append("<a:FirstName>");
				XMLUpdatePaxReq.append(escapeXml(infPassList.get(i).getFirstName())).append("</a:FirstName>");	
				
				XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");						
				XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(infPassList.get(i).getLastName())).append("</a:LastName>");			
				XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");						
				
				String titleInft="";
				if(infPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
					  titleInft="MS";
				 }else {
					  titleInft="MR";
				}
				XMLUpdatePaxReq.append("<a:Title>").append(titleInft).append("</a:Title>");								
				XMLUpdatePaxReq.append("</a:BookingName>");					
				XMLUpdatePaxReq.append("</a:Names>");				
				XMLUpdatePaxReq.append("</a:Infant>");
				
				infIndi++;
				
			}
			
			
			XMLUpdatePaxReq.append("<a:PassengerInfo>");							
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");							
			
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");				
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(i).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(i).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");				
			
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");				
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(i).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");			
			
			//Passenger Program
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			
			//Passenger Fees
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");			
			//Passenger Address
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			
			//Passenger Travel Document
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			//Passenger Baggage
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			
			//Passenger Id
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");				
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");					
			XMLUpdatePaxReq.append("<a:State>New</a:State>");					
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(adPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");	
			XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");					
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");				
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");				
			
			XMLUpdatePaxReq.append("<a:PassengerInfos>");				
			XMLUpdatePaxReq.append("<a:PassengerInfo>");				
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");				
			
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");				
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(adPassList.get(i).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(adPassList.get(i).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");						
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");				
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(adPassList.get(i).getGender())).append("</a:WeightCategory>");
			
			XMLUpdatePaxReq.append("</a:PassengerInfo>");				
			XMLUpdatePaxReq.append("</a:PassengerInfos>");				

			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");				
			XMLUpdatePaxReq.append("</a:PassengerInfants>");				
			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");				
			XMLUpdatePaxReq.append("</a:Passenger>");			
			
		}

		
		for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
			
			passengerNo=passengerNo+1;
			
			XMLUpdatePaxReq.append("<a:Passenger>");				
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");				
			XMLUpdatePaxReq.append("<a:PassengerPrograms>");				
			XMLUpdatePaxReq.append("<a:PassengerProgram>");					
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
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
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");					
			XMLUpdatePaxReq.append("<a:FirstName>").append(escapeXml(chPassList.get(i).getFirstName())).append("</a:FirstName>");					
			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");					
			XMLUpdatePaxReq.append("<a:LastName>").append(escapeXml(chPassList.get(i).getLastName())).append("</a:LastName>");	
			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");					
			
			String titleChd="";
			if(chPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
				  titleChd="MS";
			 }else {
				  titleChd="MR";
			}
			XMLUpdatePaxReq.append("<a:Title>").append(titleChd).append("</a:Title>");
			XMLUpdatePaxReq.append("</a:BookingName>");				
			XMLUpdatePaxReq.append("</a:Names>");
			
			XMLUpdatePaxReq.append("<a:Infant i:nil='true'></a:Infant>");				
			XMLUpdatePaxReq.append("<a:PassengerInfo>");							
			XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");							
			
			XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");				
			XMLUpdatePaxReq.append("<a:Gender>").append(escapeXml(chPassList.get(i).getGender())).append("</a:Gender>");
			XMLUpdatePaxReq.append("<a:Nationality>").append(escapeXml(chPassList.get(i).getNationality())).append("</a:Nationality>");
			XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");				
			
			XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");				
			XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapeXml(chPassList.get(i).getGender())).append("</a:WeightCategory>");
			XMLUpdatePaxReq.append("</a:PassengerInfo>");			
			
			//Passenger Program
			XMLUpdatePaxReq.append("<a:PassengerProgram i:nil='true'></a:PassengerProgram>");
			
			//Passenger Fees
			XMLUpdatePaxReq.append("<a:PassengerFees i:nil='true'></a:PassengerFees>");			
			//Passenger Address
			XMLUpdatePaxReq.append("<a:PassengerAddresses i:nil='true'></a:PassengerAddresses>");
			
			//Passenger Travel Document
			XMLUpdatePaxReq.append("<a:PassengerTravelDocuments i:nil='true'></a:PassengerTravelDocuments>");
			//Passenger Baggage
			XMLUpdatePaxReq.append("<a:PassengerBags i:nil='true'></a:PassengerBags>");
			
			//Passenger Id
			XMLUpdatePaxReq.append("<a:PassengerID>0</a:PassengerID>");
			
			XMLUpdatePaxReq.append("<a:PassengerTypeInfos>");				
			XMLUpdatePaxReq.append("<a:PassengerTypeInfo>");					
			XMLUpdatePaxReq.append("<a:State>New</a:State>");					
			XMLUpdatePaxReq.append("<a:DOB>").append(escapeXml(chPassList.get(i).getDob()+"T00:00:00")).append("</a:DOB>");	
			XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");					
			XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");				
			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");				
			
			XMLUpdatePaxReq.append("<a:PassengerInfos i:nil='true'></a:PassengerInfos>");
		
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
		return XMLUpdatePaxReq.toString();
	}
	
	


	    /*
	     * Builds the SOAP UpdatePassengers request: passengers are sorted into adults,
	     * children and infants, and each infant is attached to an adult in order.
	     */
	    public String getUpdatePassengersRequest_V4(Map<String,String> keyData,String signature,FlightBookingRequestBean requestBean) {
		        StringBuilder XMLUpdatePaxReq = new StringBuilder("");
		        String log ="[IndigoUtil]getSellRequestData>>";
					CallLog.info(FILE_NO,log);

		        List<Passenger> adPassList     	= new ArrayList<>();
		        List<Passenger> chPassList     	= new ArrayList<>();
		        List<Passenger> infPassList    	= new ArrayList<>();
		        CallLog.info(FILE_NO,"requestBean.getPassengerList().size(): "+requestBean.getPassengerList().size());
		        for(int i=0; i<requestBean.getPassengerList().size();i++){
		        	CallLog.info(FILE_NO,"PassengerType="+requestBean.getPassengerList().get(i).getType());
		        	if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT"))
		        		adPassList.add(requestBean.getPassengerList().get(i));
		        	if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD"))
		        		chPassList.add(requestBean.getPassengerList().get(i));
		        	if(requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("INF"))
		        		infPassList.add(requestBean.getPassengerList().get(i));
		        }
				CallLog.info(FILE_NO,"noOfAdult:"+requestBean.getNoOfAdults()+"   noOfchild:"+requestBean.getNoOfChilds()+"    noOfInf:"+requestBean.getNoOfInfants());
				CallLog.info(FILE_NO,"adPassList size="+adPassList.size()+"   chPassList size:"+chPassList.size()+"    infPassList size:"+infPassList.size());

		        XMLUpdatePaxReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		            XMLUpdatePaxReq.append("<s:Header>");
		                XMLUpdatePaxReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		                XMLUpdatePaxReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		                XMLUpdatePaxReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		                XMLUpdatePaxReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		                 XMLUpdatePaxReq.append(signature);
		                XMLUpdatePaxReq.append("</h:Signature>");
		            XMLUpdatePaxReq.append("</s:Header>");
		            XMLUpdatePaxReq.append("<s:Body>");
		                XMLUpdatePaxReq.append("<UpdatePassengersRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		                    XMLUpdatePaxReq.append("<updatePassengersRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>" );
		                        XMLUpdatePaxReq.append("<a:Passengers> ");

		        int passengerNo=-1;
		        int infIndi = 0;
		        for (int i=0; i<adPassList.size(); i++) 
		        {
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
		        						XMLUpdatePaxReq.append(escapePaxXmlText(adPassList.get(i).getFirstName())).append("</a:FirstName>");
		        					XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		        					XMLUpdatePaxReq.append("<a:LastName>").append(escapePaxXmlText(adPassList.get(i).getLastName())).append("</a:LastName>");
		        					XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
		        					String titleADT="MR";
		        					if(adPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
		        					  titleADT="MS";
		        					}
		        					XMLUpdatePaxReq.append("<a:Title>").append(titleADT).append("</a:Title>");
		        				XMLUpdatePaxReq.append("</a:BookingName>");
		        			XMLUpdatePaxReq.append("</a:Names>");
		        			boolean infantIndicator = false;
		        			if(requestBean.getNoOfInfants() > infIndi)
		        			{
		        				infantIndicator = true;
		        			}
		        			if(infantIndicator)
		        			{
		        			XMLUpdatePaxReq.append("<a:Infant>");
		        				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        				XMLUpdatePaxReq.append("New");
		        				XMLUpdatePaxReq.append("</State>");
		        				XMLUpdatePaxReq.append("<a:DOB>").append(escapePaxXmlText(infPassList.get(i).getDob())+"T00:00:00").append("</a:DOB>");
		        				XMLUpdatePaxReq.append("<a:Gender>").append(escapePaxXmlText(infPassList.get(i).getGender())).append("</a:Gender>");
		        				XMLUpdatePaxReq.append("<a:Nationality>").append(escapePaxXmlText(infPassList.get(i).getNationality())).append("</a:Nationality>");
		                        XMLUpdatePaxReq.append("<a:ResidentCountry  i:nil='true'></a:ResidentCountry>");
		        				XMLUpdatePaxReq.append("<a:Names>");
		        					XMLUpdatePaxReq.append("<a:BookingName>");
		        						XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        						XMLUpdatePaxReq.append("New");
		        						XMLUpdatePaxReq.append("</State>");
		        						XMLUpdatePaxReq.append("<a:FirstName>");
		        							XMLUpdatePaxReq.append(escapePaxXmlText(infPassList.get(i).getFirstName())). append("</a:FirstName>");
		        						XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		        						XMLUpdatePaxReq.append("<a:LastName>").append(escapePaxXmlText(infPassList.get(i).getLastName())).append("</a:LastName>");
		        						XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
		        						String titleInft = "MR";
	                                    
	                                    if(infPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
	                                    	titleInft="MS"; 
	                                      }
		        						XMLUpdatePaxReq.append("<a:Title>").append(titleInft).append("</a:Title>");
		        					XMLUpdatePaxReq.append("</a:BookingName>");
		        				XMLUpdatePaxReq.append("</a:Names>");
		        			XMLUpdatePaxReq.append("</a:Infant>");
		        			infIndi ++;
		        			}
		        			XMLUpdatePaxReq.append("<a:PassengerInfo>");
		        				XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		        				XMLUpdatePaxReq.append("New");
		        				XMLUpdatePaxReq.append("</State>");
		        				XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
		        				XMLUpdatePaxReq.append("<a:Gender>").append(escapePaxXmlText(adPassList.get(i).getGender())).append("</a:Gender>");
		        				XMLUpdatePaxReq.append("<a:Nationality>").append(escapePaxXmlText(adPassList.get(i).getNationality())).append("</a:Nationality>");
		        				XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		        				XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
		        				XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapePaxXmlText(adPassList.get(i).getGender())).append("</a:WeightCategory>");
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
		        					XMLUpdatePaxReq.append("<a:DOB>").append(escapePaxXmlText(adPassList.get(i).getDob())+"T00:00:00").append("</a:DOB>");
		        					XMLUpdatePaxReq.append("<a:PaxType>ADT</a:PaxType>");
		        				XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
		        			XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
		        			XMLUpdatePaxReq.append("<a:PassengerInfos i:nil='true'></a:PassengerInfos>");
		        			XMLUpdatePaxReq.append("<a:PassengerInfants i:nil='true'>");
		        			XMLUpdatePaxReq.append("</a:PassengerInfants>");
		        			XMLUpdatePaxReq.append("<a:PseudoPassenger>false</a:PseudoPassenger>");
		        			XMLUpdatePaxReq.append("</a:Passenger>");

		            }

		        	for (int i=0; i<requestBean.getNoOfChilds(); i++)
		        	{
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
		            			XMLUpdatePaxReq.append("<a:FirstName>").append(escapePaxXmlText(chPassList.get(i).getFirstName())).append("</a:FirstName>");
		            			XMLUpdatePaxReq.append("<a:MiddleName i:nil='true'></a:MiddleName>");
		            			XMLUpdatePaxReq.append("<a:LastName>").append(escapePaxXmlText(chPassList.get(i).getLastName())).append("</a:LastName>");
		            			XMLUpdatePaxReq.append("<a:Suffix i:nil='true'></a:Suffix>");
		                        String titleChd = "MR";
		                        if(chPassList.get(i).getGender().toUpperCase().equalsIgnoreCase("Female")) {
		                        	titleChd="MS";
		                          }
		                        XMLUpdatePaxReq.append("<a:Title>").append(titleChd).append("</a:Title>");
		            		XMLUpdatePaxReq.append("</a:BookingName>");
		            	XMLUpdatePaxReq.append("</a:Names>");
		            	XMLUpdatePaxReq.append("<a:Infant i:nil='true'></a:Infant>");
		            	XMLUpdatePaxReq.append("<a:PassengerInfo>");
		            		XMLUpdatePaxReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		            		XMLUpdatePaxReq.append("New");
		            		XMLUpdatePaxReq.append("</State>");
		            		XMLUpdatePaxReq.append("<a:BalanceDue>0</a:BalanceDue>");
		            		XMLUpdatePaxReq.append("<a:Gender>").append(escapePaxXmlText(chPassList.get(i).getGender())).append("</a:Gender>");
		            		XMLUpdatePaxReq.append("<a:Nationality>").append(escapePaxXmlText(chPassList.get(i).getNationality())).append("</a:Nationality>");
		            		XMLUpdatePaxReq.append("<a:ResidentCountry i:nil='true'></a:ResidentCountry>");
		            		XMLUpdatePaxReq.append("<a:TotalCost>0</a:TotalCost>");
		            		XMLUpdatePaxReq.append("<a:WeightCategory>").append(escapePaxXmlText(chPassList.get(i).getGender())).append("</a:WeightCategory>");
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
		            		XMLUpdatePaxReq.append("<a:DOB>").append(escapePaxXmlText(chPassList.get(i).getDob())+"T00:00:00").append("</a:DOB>");
		            		XMLUpdatePaxReq.append("<a:PaxType>CHD</a:PaxType>");
		            	XMLUpdatePaxReq.append("</a:PassengerTypeInfo>");
		            	XMLUpdatePaxReq.append("</a:PassengerTypeInfos>");
		            	XMLUpdatePaxReq.append("<a:PassengerInfos i:nil='true'></a:PassengerInfos>");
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
		        return XMLUpdatePaxReq.toString();
		    }

	    // Escapes XML special characters in passenger-supplied text; null stays null.
	    private static String escapePaxXmlText(String value) {
		        if (value == null) {
		            return null;
		        }
		        StringBuilder escaped = new StringBuilder(value.length());
		        for (int k = 0; k < value.length(); k++) {
		            char c = value.charAt(k);
		            switch (c) {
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


	// Builds the SOAP sell request (contract version 340) for the onward and, on round trips, the return journey.
	public String getSellRequestData(final Map<String, String> credentials,
			String signature, final FlightBookingRequestBean requestBean) {
		final StringBuilder XMLSellReq = new StringBuilder("");
		final String log = "[IndigoUtil]getSellRequestData>>";
		CallLog.info(FILE_NO, log);

		XMLSellReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>");
		XMLSellReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLSellReq.append(signature);
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq
				.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq
				.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
		XMLSellReq.append("<a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyByKeyRequestData>");
		XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		XMLSellReq.append("<a:JourneySellKeys>");

		XMLSellReq.append("<a:SellKeyList>");
		XMLSellReq.append("<a:JourneySellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption()
				.getJourneySellKey()));
		XMLSellReq.append("</a:JourneySellKey>");
		XMLSellReq.append("<a:FareSellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare()
				.getFareSellKey()));
		XMLSellReq.append("</a:FareSellKey>");
		XMLSellReq
				.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		XMLSellReq.append("</a:SellKeyList>");

		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {

			XMLSellReq.append("<a:SellKeyList>");
			XMLSellReq.append("<a:JourneySellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getJourneySellKey()));
			XMLSellReq.append("</a:JourneySellKey>");
			XMLSellReq.append("<a:FareSellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getFlightFare().getFareSellKey()));
			XMLSellReq.append("</a:FareSellKey>");
			XMLSellReq
					.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			XMLSellReq.append("</a:SellKeyList>");
		}

		XMLSellReq.append("</a:JourneySellKeys>");
		XMLSellReq.append("<a:PaxPriceType>");

		for (int i = 0; i < requestBean.getNoOfAdults(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>ADT</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");

			XMLSellReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>CHD</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLSellReq.append("</a:PaxPriceType>");
		}

		XMLSellReq.append("</a:PaxPriceType>");
		XMLSellReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency")
				+ "</a:CurrencyCode>");
		XMLSellReq
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLSellReq.append("<b:State>New</b:State>");
		XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
		XMLSellReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName"))
				.append("</b:OrganizationCode>");
		XMLSellReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode"))
				.append("</b:DomainCode>");
		XMLSellReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		XMLSellReq.append("</a:SourcePOS>");
		XMLSellReq.append(
				"<a:PaxCount>").append(requestBean.getNoOfAdults() + requestBean.getNoOfChilds()).append("</a:PaxCount>");
		XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		XMLSellReq
				.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		XMLSellReq
				.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		XMLSellReq
				.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:SourceBookingPOS>");
		XMLSellReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		XMLSellReq.append("</a:SellJourneyByKeyRequestData>");
		XMLSellReq.append("</a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellSSR i:nil='true'></a:SellSSR>");
		XMLSellReq.append("<a:SellFee i:nil='true'></a:SellFee>");
		XMLSellReq.append("</SellRequestData>");
		XMLSellReq.append("</SellRequest>");
		XMLSellReq.append("</s:Body>");
		XMLSellReq.append("</s:Envelope>");
		return XMLSellReq.toString();
	}

	// Same sell request for contract version 420, with the extra header and request fields it expects.
	public String getSellRequestData_V4(final Map<String, String> credentials,
			final String signature, final FlightBookingRequestBean requestBean) {
		final StringBuilder XMLSellReq = new StringBuilder("");
		final String log = "[IndigoUtil]getSellRequestData_V4>>";
		CallLog.info(FILE_NO, log);

		XMLSellReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>");
		XMLSellReq
				.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		XMLSellReq
				.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLSellReq
				.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		XMLSellReq
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLSellReq.append(signature);
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq
				.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq
				.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
		XMLSellReq.append("<a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyByKeyRequestData>");
		XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		XMLSellReq.append("<a:JourneySellKeys>");

		XMLSellReq.append("<a:SellKeyList>");
		XMLSellReq.append("<a:JourneySellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption()
				.getJourneySellKey()));
		XMLSellReq.append("</a:JourneySellKey>");
		XMLSellReq.append("<a:FareSellKey>");
		XMLSellReq.append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare()
				.getFareSellKey()));
		XMLSellReq.append("</a:FareSellKey>");
		XMLSellReq
				.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		XMLSellReq.append("</a:SellKeyList>");

		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {

			XMLSellReq.append("<a:SellKeyList>");
			XMLSellReq.append("<a:JourneySellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getJourneySellKey()));
			XMLSellReq.append("</a:JourneySellKey>");
			XMLSellReq.append("<a:FareSellKey>");
			XMLSellReq.append(escapeXml(requestBean.getReturnFlightOption()
					.getFlightFare().getFareSellKey()));
			XMLSellReq.append("</a:FareSellKey>");
			XMLSellReq
					.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			XMLSellReq.append("</a:SellKeyList>");
		}

		XMLSellReq.append("</a:JourneySellKeys>");
		XMLSellReq.append("<a:PaxPriceType>");

		for (int i = 0; i < requestBean.getNoOfAdults(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>ADT</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLSellReq.append("<a:PaxCount>0</a:PaxCount>");

			XMLSellReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
			XMLSellReq.append("<a:PaxPriceType>");
			XMLSellReq.append("<a:PaxType>CHD</a:PaxType>");
			XMLSellReq
					.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			XMLSellReq.append("<a:PaxCount>0</a:PaxCount>");
			XMLSellReq.append("</a:PaxPriceType>");
		}

		XMLSellReq.append("</a:PaxPriceType>");
		XMLSellReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency")
				+ "</a:CurrencyCode>");
		XMLSellReq
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLSellReq.append("<b:State>New</b:State>");
		XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
		XMLSellReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName"))
				.append("</b:OrganizationCode>");
		XMLSellReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode"))
				.append("</b:DomainCode>");
		XMLSellReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		XMLSellReq.append("</a:SourcePOS>");
		XMLSellReq.append(
				"<a:PaxCount>").append(requestBean.getNoOfAdults() + requestBean.getNoOfChilds()).append("</a:PaxCount>");
		XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		XMLSellReq
				.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		XMLSellReq
				.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		XMLSellReq
				.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:SourceBookingPOS>");
		XMLSellReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		XMLSellReq
				.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
		XMLSellReq
				.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
		XMLSellReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
		XMLSellReq.append("</a:SellJourneyByKeyRequestData>");
		XMLSellReq.append("</a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellSSR i:nil='true'></a:SellSSR>");
		XMLSellReq.append("<a:SellFee i:nil='true'></a:SellFee>");
		XMLSellReq.append("</SellRequestData>");
		XMLSellReq.append("</SellRequest>");
		XMLSellReq.append("</s:Body>");
		XMLSellReq.append("</s:Envelope>");
		return XMLSellReq.toString();
	}

	private static String escapeXml(final String value) {
		if (value == null) {
			return null;
		}
		final StringBuilder out = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			final char c = value.charAt(i);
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
   * Returns SSR data
   * 
   * @return {@link String}
   */
  public String getSSRSellRequestData(Map<String, String> credentials, String signature,
    FlightBookingRequestBean requestBean) {

    StringBuilder XMLSellReq = new StringBuilder("");
    String log = "[IndigoUtil]getSSRSellRequestData>>";
    CallLog.info(FILE_NO, log);

    @SuppressWarnings("unchecked")
    List<FlightLegs> segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
    CallLog.info(FILE_NO, log + "segmentList size:" + segmentList.size());

    XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
    XMLSellReq.append("<s:Header>");
    XMLSellReq.append(
      "<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
    XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
    XMLSellReq.append(signature);
    XMLSellReq.append("</h:Signature>");
    XMLSellReq.append("</s:Header>");
    XMLSellReq.append("<s:Body>");
    XMLSellReq.append(
      "<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
    XMLSellReq
      .append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' "
        + "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
    // Sell by ssr
    XMLSellReq.append("<a:SellBy>SSR</a:SellBy>");
    XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
    XMLSellReq.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
    XMLSellReq.append("<a:SellSSR>");
    XMLSellReq.append("<a:SSRRequest>");
    XMLSellReq.append("<a:SegmentSSRRequests>");

    boolean loopInf = true;
    // Onward Journey
    for (int i = 0; i < segmentList.size() && loopInf; i++) {
      FlightLegs flightLeg = segmentList.get(i);
      XMLSellReq.append("<a:SegmentSSRRequest>");
      XMLSellReq.append(
        "<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
      XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
      XMLSellReq.append(
        "<b:FlightNumber>" + flightLeg.getFlightNumber() + "</b:FlightNumber>");
      XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
      XMLSellReq.append("</a:FlightDesignator>");

      String std = "";
      String stdT = "";
      String departure = "";
      String arrival = "";

      // connecting: one request per leg; otherwise one request spanning the whole journey
      if (requestBean.getOnwardFlightOption().isConnecting()) {
        std = flightLeg.getDepDate();
        stdT = flightLeg.getDepTime();
        departure = flightLeg.getOrigin();
        arrival = flightLeg.getDestination();
      } else {
        std = segmentList.get(0).getDepDate();
        stdT = segmentList.get(0).getDepTime();
        departure = segmentList.get(0).getOrigin();
        arrival = segmentList.get(segmentList.size() - 1).getDestination();
      }

      XMLSellReq.append("<a:STD>").append(
        std + "T" + stdT + "").append("</a:STD>");
      XMLSellReq.append("<a:DepartureStation>").append(
        departure).append("</a:DepartureStation>");
      XMLSellReq.append("<a:ArrivalStation>").append(
        arrival).append("</a:ArrivalStation>");

      XMLSellReq.append("<a:PaxSSRs>");

      for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

        XMLSellReq.append("<a:PaxSSR>");

        XMLSellReq.append(
          "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
        XMLSellReq.append("");
        XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:PassengerNumber>").append(
          inf).append("</a:PassengerNumber>");
        XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
        XMLSellReq.append("<a:SSRNumber>").append(
          inf).append("</a:SSRNumber>");

        XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
        XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
        XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
        XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

        XMLSellReq.append("</a:PaxSSR>");
      }

      XMLSellReq.append("</a:PaxSSRs>");

      XMLSellReq.append("</a:SegmentSSRRequest>");

      if (!requestBean.getOnwardFlightOption().isConnecting()) {
        loopInf = false;
      }
    }

    // Return Journey
    if (requestBean.getTripType()
      .equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
      @SuppressWarnings("unchecked")

      List<FlightLegs> segmentListReturn = requestBean.getReturnFlightOption()
        .getFlightlegs();

      loopInf = true;
      for (int i = 0; i < segmentListReturn.size() && loopInf; i++) {
        FlightLegs flightLeg = segmentListReturn.get(i);
        XMLSellReq.append("<a:SegmentSSRRequest>");
        XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
        XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
        XMLSellReq.append("<b:FlightNumber>").append(
          flightLeg.getFlightNumber()).append("</b:FlightNumber>");
        XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
        XMLSellReq.append("</a:FlightDesignator>");

        String std = "";
        String stdT = "";
        String departure = "";
        String arrival = "";

        // connecting: one request per leg; otherwise one request spanning the whole journey
        if (requestBean.getReturnFlightOption().isConnecting()) {
          std = flightLeg.getDepDate();
          stdT = flightLeg.getDepTime();
          departure = flightLeg.getOrigin();
          arrival = flightLeg.getDestination();
        } else {
          std = segmentListReturn.get(0).getDepDate();
          stdT = segmentListReturn.get(0).getDepTime();
          departure = segmentListReturn.get(0).getOrigin();
          arrival = segmentListReturn.get(segmentListReturn.size() - 1)
            .getDestination();
        }

        XMLSellReq.append("<a:STD>").append(
          std + "T" + stdT + "").append("</a:STD>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");

        XMLSellReq.append("<a:PaxSSRs>");

        for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

          XMLSellReq.append("<a:PaxSSR>");

          XMLSellReq.append(
            "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
          XMLSellReq.append("");
          XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
          XMLSellReq.append("<a:ArrivalStation>").append(
            arrival).append("</a:ArrivalStation>");
          XMLSellReq.append("<a:DepartureStation>").append(
            departure).append("</a:DepartureStation>");
          XMLSellReq.append("<a:PassengerNumber>").append(
            inf).append("</a:PassengerNumber>");
          XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
          XMLSellReq.append("<a:SSRNumber>").append(
            inf).append("</a:SSRNumber>");

          XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
          XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
          XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
          XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

          XMLSellReq.append("</a:PaxSSR>");
        }

        XMLSellReq.append("</a:PaxSSRs>");
        XMLSellReq.append("</a:SegmentSSRRequest>");

        if (!requestBean.getReturnFlightOption().isConnecting()) {
          loopInf = false;
        }
      }
    }

    XMLSellReq.append("</a:SegmentSSRRequests>");

    XMLSellReq.append("<a:CurrencyCode>")
      .append(credentials.get("supplierCurrency"))
      .append("</a:CurrencyCode>");
    XMLSellReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
    XMLSellReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");

    XMLSellReq.append("</a:SSRRequest>");
    XMLSellReq.append("</a:SellSSR>");
    XMLSellReq.append("<a:SellFee i:nil=\"true\" />");
    XMLSellReq.append("</SellRequestData>");
    XMLSellReq.append("</SellRequest>");
    XMLSellReq.append("</s:Body>");
    XMLSellReq.append("</s:Envelope>");

    return XMLSellReq.toString();
  }

  /**
   * Returns SSR data
   * 
   * @return {@link String}
   */
  public String getSSRSellRequestData_V4(Map<String, String> credentials,
    String signature, FlightBookingRequestBean requestBean) {

    StringBuilder XMLSellReq = new StringBuilder("");
    String log = "[IndigoUtil]getSSRSellRequestData_V4>>";
    CallLog.info(FILE_NO, log);

    @SuppressWarnings("unchecked")
    List<FlightLegs> segmentList = requestBean.getOnwardFlightOption()
      .getFlightlegs();
    CallLog.info(FILE_NO, log + "segmentList size:" + segmentList.size());

    // 420
    XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
    XMLSellReq.append("<s:Header>");
    XMLSellReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
    XMLSellReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
    XMLSellReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
    XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
    XMLSellReq.append(signature);
    XMLSellReq.append("</h:Signature>");
    XMLSellReq.append("</s:Header>");
    XMLSellReq.append("<s:Body>");
    XMLSellReq.append(
      "<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
    XMLSellReq
      .append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' "
        + "xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
    // Sell by ssr
    XMLSellReq.append("<a:SellBy>SSR</a:SellBy>");
    XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
    XMLSellReq.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
    XMLSellReq.append("<a:SellSSR>");
    XMLSellReq.append("<a:SSRRequest>");

    XMLSellReq.append("<a:SegmentSSRRequests>");

    boolean loopInf = true;
    // Onward Journey
    for (int i = 0; i < segmentList.size() && loopInf; i++) {
      FlightLegs flightLeg = segmentList.get(i);
      XMLSellReq.append("<a:SegmentSSRRequest>");
      XMLSellReq.append(
        "<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
      XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
      XMLSellReq.append(
        "<b:FlightNumber>" + flightLeg.getFlightNumber() + "</b:FlightNumber>");
      XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
      XMLSellReq.append("</a:FlightDesignator>");

      String std = "";
      String stdT = "";
      String departure = "";
      String arrival = "";

      // connecting: one request per leg; otherwise one request spanning the whole journey
      if (requestBean.getOnwardFlightOption().isConnecting()) {
        std = flightLeg.getDepDate();
        stdT = flightLeg.getDepTime();
        departure = flightLeg.getOrigin();
        arrival = flightLeg.getDestination();
      } else {
        std = segmentList.get(0).getDepDate();
        stdT = segmentList.get(0).getDepTime();
        departure = segmentList.get(0).getOrigin();
        arrival = segmentList.get(segmentList.size() - 1).getDestination();
      }

      XMLSellReq.append("<a:STD>").append(
        std + "T" + stdT + "").append("</a:STD>");
      XMLSellReq.append("<a:DepartureStation>").append(
        departure).append("</a:DepartureStation>");
      XMLSellReq.append("<a:ArrivalStation>").append(
        arrival).append("</a:ArrivalStation>");

      XMLSellReq.append("<a:PaxSSRs>");

      for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

        XMLSellReq.append("<a:PaxSSR>");

        XMLSellReq.append(
          "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
        XMLSellReq.append("");
        XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:PassengerNumber>").append(
          inf).append("</a:PassengerNumber>");
        XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
        XMLSellReq.append("<a:SSRNumber>").append(
          inf).append("</a:SSRNumber>");

        XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
        XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
        XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
        XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

        XMLSellReq.append("</a:PaxSSR>");
      }

      XMLSellReq.append("</a:PaxSSRs>");

      XMLSellReq.append("</a:SegmentSSRRequest>");

      if (!requestBean.getOnwardFlightOption().isConnecting()) {
        loopInf = false;
      }
    }

    // Return Journey
    if (requestBean.getTripType()
      .equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
      @SuppressWarnings("unchecked")

      List<FlightLegs> segmentListReturn = requestBean.getReturnFlightOption()
        .getFlightlegs();

      loopInf = true;
      for (int i = 0; i < segmentListReturn.size() && loopInf; i++) {
        FlightLegs flightLeg = segmentListReturn.get(i);
        XMLSellReq.append("<a:SegmentSSRRequest>");
        XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
        XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
        XMLSellReq.append("<b:FlightNumber>").append(
          flightLeg.getFlightNumber()).append("</b:FlightNumber>");
        XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
        XMLSellReq.append("</a:FlightDesignator>");

        String std = "";
        String stdT = "";
        String departure = "";
        String arrival = "";

        // connecting: one request per leg; otherwise one request spanning the whole journey
        if (requestBean.getReturnFlightOption().isConnecting()) {
          std = flightLeg.getDepDate();
          stdT = flightLeg.getDepTime();
          departure = flightLeg.getOrigin();
          arrival = flightLeg.getDestination();
        } else {
          std = segmentListReturn.get(0).getDepDate();
          stdT = segmentListReturn.get(0).getDepTime();
          departure = segmentListReturn.get(0).getOrigin();
          arrival = segmentListReturn.get(segmentListReturn.size() - 1)
            .getDestination();
        }

        XMLSellReq.append("<a:STD>").append(
          std + "T" + stdT + "").append("</a:STD>");
        XMLSellReq.append("<a:DepartureStation>").append(
          departure).append("</a:DepartureStation>");
        XMLSellReq.append("<a:ArrivalStation>").append(
          arrival).append("</a:ArrivalStation>");

        XMLSellReq.append("<a:PaxSSRs>");

        for (int inf = 0; inf < requestBean.getNoOfInfants(); inf++) {

          XMLSellReq.append("<a:PaxSSR>");

          XMLSellReq.append(
            "<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
          XMLSellReq.append("");
          XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
          XMLSellReq.append("<a:ArrivalStation>").append(
            arrival).append("</a:ArrivalStation>");
          XMLSellReq.append("<a:DepartureStation>").append(
            departure).append("</a:DepartureStation>");
          XMLSellReq.append("<a:PassengerNumber>").append(
            inf).append("</a:PassengerNumber>");
          XMLSellReq.append("<a:SSRCode>INFT</a:SSRCode>");
          XMLSellReq.append("<a:SSRNumber>").append(
            inf).append("</a:SSRNumber>");

          XMLSellReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
          XMLSellReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
          XMLSellReq.append("<a:Note i:nil=\"true\"></a:Note>");
          XMLSellReq.append("<a:SSRValue>0</a:SSRValue>");

          XMLSellReq.append("</a:PaxSSR>");
        }

        XMLSellReq.append("</a:PaxSSRs>");
        XMLSellReq.append("</a:SegmentSSRRequest>");

        if (!requestBean.getReturnFlightOption().isConnecting()) {
          loopInf = false;
        }
      }
    }

    XMLSellReq.append("</a:SegmentSSRRequests>");

    XMLSellReq.append("<a:CurrencyCode>")
      .append(credentials.get("supplierCurrency"))
      .append("</a:CurrencyCode>");
    XMLSellReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
    XMLSellReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");

    XMLSellReq.append("</a:SSRRequest>");
    XMLSellReq.append("</a:SellSSR>");
    XMLSellReq.append("<a:SellFee i:nil=\"true\" />");
    XMLSellReq.append("</SellRequestData>");
    XMLSellReq.append("</SellRequest>");
    XMLSellReq.append("</s:Body>");
    XMLSellReq.append("</s:Envelope>");

    return XMLSellReq.toString();
  }



	public String getSellRequestDataConnecting(Map<String,String> headers,String signature,FlightBookingRequestBean requestBean)
	{
		StringBuilder XMLSellReq = new StringBuilder("");
		String log ="[IndigoUtil]getSellRequestDataConnecting>>";
		CallLog.info(FILE_NO, log);
		@SuppressWarnings("unchecked")
		List<FlightLegs> segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
		CallLog.info(FILE_NO,log+"segmentList size:"+segmentList.size());
		XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>"); 
		XMLSellReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>"); 
		XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLSellReq.append(signature);
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append ("<a:SellBy>Journey</a:SellBy>"); 
		XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellJourneyRequestData>");
		XMLSellReq.append("<a:Journeys>");
		XMLSellReq.append("<a:SellJourney>");
		XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
		XMLSellReq.append("<a:NotForGeneralUse>false</a:NotForGeneralUse>");
		XMLSellReq.append("<a:Segments>");
		for(int s=0;s<segmentList.size();s++)
		{
			FlightLegs flightLeg = segmentList.get(s);
			XMLSellReq.append("<a:SellSegment>");
			XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			XMLSellReq.append("<a:ArrivalStation>"+escapeXml(flightLeg.getDestination())+"</a:ArrivalStation>");
			XMLSellReq.append("<a:CabinOfService i:nil=\"true\"></a:CabinOfService>");
			XMLSellReq.append("<a:ChangeReasonCode i:nil=\"true\"></a:ChangeReasonCode>");
			XMLSellReq.append("<a:DepartureStation>"+escapeXml(flightLeg.getOrigin())+"</a:DepartureStation>");
			XMLSellReq.append("<a:PriorityCode i:nil=\"true\"></a:PriorityCode>");
			XMLSellReq.append("<a:SegmentType i:nil=\"true\"></a:SegmentType>");
			XMLSellReq.append("<a:STA>"+escapeXml(flightLeg.getArrDate())+"T"+escapeXml(flightLeg.getArrTime())+"</a:STA>");
			XMLSellReq.append("<a:STD>"+escapeXml(flightLeg.getDepDate())+"T"+escapeXml(flightLeg.getDepTime())+"</a:STD>");
			XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			XMLSellReq.append("<b:FlightNumber>"+escapeXml(flightLeg.getFlightNumber())+"</b:FlightNumber>");
			XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			XMLSellReq.append("</a:FlightDesignator>");
			XMLSellReq.append("<a:XrefFlightDesignator i:nil=\"true\" xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\"></a:XrefFlightDesignator>");
			XMLSellReq.append("<a:Fare>");
			XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			XMLSellReq.append("<a:ClassOfService>"+escapeXml(flightLeg.getBookingClass())+"</a:ClassOfService>");
			XMLSellReq.append("<a:ClassType i:nil=\"true\"></a:ClassType>");
			XMLSellReq.append("<a:RuleTariff i:nil=\"true\"></a:RuleTariff>");
			XMLSellReq.append("<a:CarrierCode>6E</a:CarrierCode>");
			XMLSellReq.append("<a:RuleNumber>"+escapeXml(flightLeg.getRuleNumber())+"</a:RuleNumber>");
			XMLSellReq.append("<a:FareBasisCode>"+escapeXml(flightLeg.getRph())+"</a:FareBasisCode>");
			XMLSellReq.append("<a:FareSequence>"+escapeXml(flightLeg.getFareSequence())+"</a:FareSequence>");
			XMLSellReq.append("<a:FareClassOfService>"+escapeXml(flightLeg.getBookingClass())+"</a:FareClassOfService>");
			XMLSellReq.append("<a:XrefClassOfService i:nil=\"true\"></a:XrefClassOfService>");
			XMLSellReq.append("<a:ProductClass i:nil=\"true\"></a:ProductClass>");
			XMLSellReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			XMLSellReq.append("<a:FareApplicationType>"+escapeXml(flightLeg.getFareApplicationType())+"</a:FareApplicationType>");
			XMLSellReq.append("</a:Fare>");
			XMLSellReq.append("</a:SellSegment>");
		}

		XMLSellReq.append("</a:Segments>");
		XMLSellReq.append("</a:SellJourney>");
		XMLSellReq.append("</a:Journeys>");
		XMLSellReq.append("<a:PaxCount>"+(requestBean.getNoOfAdults()+requestBean.getNoOfChilds())+"</a:PaxCount>");
		XMLSellReq.append("<a:CurrencyCode>"+requestBean.getOnwardFlightOption().getFlightFare().getCurrency()+"</a:CurrencyCode>");
		XMLSellReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLSellReq.append("<b:State>New</b:State>");
		XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
		XMLSellReq.append("<b:OrganizationCode>").append(headers.get("indigoAgentName")).append("</b:OrganizationCode>");
		XMLSellReq.append("<b:DomainCode>").append(headers.get("indigoDomainCode")).append("</b:DomainCode>");
		XMLSellReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		XMLSellReq.append("</a:SourcePOS>");
		XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		XMLSellReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		XMLSellReq.append("<a:Passengers i:nil=\"true\"></a:Passengers><a:SuppressPaxAgeValidation>false</a:SuppressPaxAgeValidation>");
		XMLSellReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:SourceBookingPOS>");
		XMLSellReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		XMLSellReq.append("</a:SellJourneyRequestData>");
		XMLSellReq.append("</a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellSSR i:nil=\"true\"></a:SellSSR>");
		XMLSellReq.append("<a:SellFee i:nil=\"true\"></a:SellFee>"); 
		XMLSellReq.append("</SellRequestData>");
		XMLSellReq.append("</SellRequest>");
		XMLSellReq.append("</s:Body>");
		XMLSellReq.append("</s:Envelope>");
		return XMLSellReq.toString();
	}

	public String prepareAvailabilityRequestForRoundTrip(Map<String,String> headers,FlightSearchRequestBean flightSearchRequestBean, String TYPE,String signatureS)
	{
		StringBuilder availXMLReq=new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>"); 
		availXMLReq.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>"); 
		availXMLReq.append("<AvailabilityRequest>"); 
		availXMLReq.append("<DepartureStation>").append(escapeXml(flightSearchRequestBean.getOrigin())).append("</DepartureStation>"); 
		availXMLReq.append("<ArrivalStation>").append(escapeXml(flightSearchRequestBean.getDestination())).append("</ArrivalStation>"); 
		availXMLReq.append("<BeginDate>").append(escapeXml(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXml(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</EndDate>"); 
		availXMLReq.append("<CarrierCode>6E</CarrierCode>"); 
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>"); 
		availXMLReq.append("<FlightType>All</FlightType>"); 
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+(flightSearchRequestBean.getNoOfChilds()))).append("</PaxCount>"); 
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(headers.get("supplierCurrency")).append("</CurrencyCode>");  
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");   
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>"); 
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");  
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");   
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");  
		else
			availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");  

		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");   
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");  
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice><MaximumFarePrice>0</MaximumFarePrice>");  
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");  
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");  
		availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");  
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");   
		availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");  
		availXMLReq.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");  
		availXMLReq.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");  
		availXMLReq.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");  
		availXMLReq.append("<a:string>Z</a:string>");  
		availXMLReq.append("<a:string>R</a:string>");  
		availXMLReq.append("</FareTypes>");  
		availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");  
		availXMLReq.append("<a:string>S</a:string>");  
		availXMLReq.append("<a:string>R</a:string>");  
		availXMLReq.append("<a:string>N</a:string>");  
		availXMLReq.append("<a:string>B</a:string>");  
		availXMLReq.append("<a:string>J</a:string>");  
		availXMLReq.append("</ProductClasses>"); 
		availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		availXMLReq.append("<PaxPriceTypes>");
		if(flightSearchRequestBean.getNoOfAdults()>0){  
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");  
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");  
			availXMLReq.append("</PaxPriceType>");
		}
		if(flightSearchRequestBean.getNoOfChilds()>0){  
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");  
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");  
			availXMLReq.append("</PaxPriceType>");
		}
		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");  
		availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");  
		availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");   
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");   
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");  
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");  
		availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");  
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");  
		availXMLReq.append("</AvailabilityRequest>"); 

		//Return Leg
		availXMLReq.append("<AvailabilityRequest>"); 
		availXMLReq.append("<DepartureStation>").append(escapeXml(flightSearchRequestBean.getDestination())).append("</DepartureStation>"); 
		availXMLReq.append("<ArrivalStation>").append(escapeXml(flightSearchRequestBean.getOrigin())).append("</ArrivalStation>"); 
		availXMLReq.append("<BeginDate>").append(escapeXml(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXml(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</EndDate>"); 
		availXMLReq.append("<CarrierCode>6E</CarrierCode>"); 
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>"); 
		availXMLReq.append("<FlightType>All</FlightType>"); 
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+(flightSearchRequestBean.getNoOfChilds()))).append("</PaxCount>"); 
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(headers.get("supplierCurrency")).append("</CurrencyCode>");  
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");   
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>"); 
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");  
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");   
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");  
		else
			availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");  

		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");   
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");  
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice><MaximumFarePrice>0</MaximumFarePrice>");  
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");  
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");  
		availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");  
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");   
		availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");  
		availXMLReq.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");  
		availXMLReq.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");  
		availXMLReq.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");  
		availXMLReq.append("<a:string>Z</a:string>");  
		availXMLReq.append("<a:string>R</a:string>");  
		availXMLReq.append("</FareTypes>");  
		availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");  
		availXMLReq.append("<a:string>S</a:string>");  
		availXMLReq.append("<a:string>R</a:string>");  
		availXMLReq.append("<a:string>N</a:string>");  
		availXMLReq.append("<a:string>B</a:string>");  
		availXMLReq.append("<a:string>J</a:string>");  
		availXMLReq.append("</ProductClasses>"); 
		availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		availXMLReq.append("<PaxPriceTypes>");
		if(flightSearchRequestBean.getNoOfAdults()>0){  
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");  
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");  
			availXMLReq.append("</PaxPriceType>");
		}
		if(flightSearchRequestBean.getNoOfChilds()>0){  
			availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");  
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");  
			availXMLReq.append("</PaxPriceType>");
		}
		availXMLReq.append("</PaxPriceTypes>");
		availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");  
		availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");  
		availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");   
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");   
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");  
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");  
		availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");  
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");  
		availXMLReq.append("</AvailabilityRequest>"); 
		availXMLReq.append("</AvailabilityRequests>");  
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");  
		availXMLReq.append("</TripAvailabilityRequest>");  
		availXMLReq.append("</GetAvailabilityRequest>"); 
		availXMLReq.append("</s:Body></s:Envelope>");
		return availXMLReq.toString();
	}


    public String prepareAvailabilityRequestForRoundTrip_V4(Map<String, String> credentials,
                                                            FlightSearchRequestBean flightSearchRequestBean, String tripType, String sessionId) {

        StringBuilder availXMLReq = new StringBuilder(
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"> "); // Header
        availXMLReq.append("<s:Header>");
        availXMLReq.append(
                "<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
        availXMLReq.append(
                "<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
        availXMLReq.append(
                "<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
        availXMLReq.append(
                "<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">" + sessionId + "</h:Signature> ");
        availXMLReq.append("</s:Header>");
        // Body
        availXMLReq.append(
                " <s:Body> <GetAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
        availXMLReq.append(
                "<TripAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        availXMLReq.append("<AvailabilityRequests>");
        // AvailabilityRequest 1
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>" + xmlText(flightSearchRequestBean.getOrigin()) + "</DepartureStation>");
        availXMLReq.append("<ArrivalStation>" + xmlText(flightSearchRequestBean.getDestination()) + "</ArrivalStation>");
        availXMLReq.append("<BeginDate>" + xmlText(flightSearchRequestBean.getOnwardDate()) + "T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>" + xmlText(flightSearchRequestBean.getOnwardDate()) + "T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>"
                + String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())
                + "</PaxCount>");
        availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>" + credentials.get("supplierCurrency") + "</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
            availXMLReq.append("<PromotionCode>" + xmlText(flightSearchRequestBean.getPromocode()) + "</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }
        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if (flightSearchRequestBean.isNonStopSearch()) {
            availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
        } else {
            availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");
        }
        availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
        availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
        availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
        availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
        availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
        availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
        availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
        availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
        availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
        availXMLReq.append(
                "<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
        availXMLReq.append(
                "<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
        availXMLReq.append(
                "<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append(
                "<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append(
                "<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if (flightSearchRequestBean.getNoOfAdults() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if (flightSearchRequestBean.getNoOfChilds() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append(
                "<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append(
                "<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append(
                "<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("<CurrentSourceOrganization i:nil=\"true\"></CurrentSourceOrganization>");
        availXMLReq.append("<PaxPriceDetailList i:nil=\"true\"></PaxPriceDetailList>");
        availXMLReq.append("<ServiceBundleControl>Disabled</ServiceBundleControl>");
        availXMLReq.append("<BookingStatus>Default</BookingStatus>");
        availXMLReq.append("</AvailabilityRequest>");
        // AvailabilityRequest 2
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>" + xmlText(flightSearchRequestBean.getDestination()) + "</DepartureStation>");
        availXMLReq.append("<ArrivalStation>" + xmlText(flightSearchRequestBean.getOrigin()) + "</ArrivalStation>");
        availXMLReq.append("<BeginDate>" + xmlText(flightSearchRequestBean.getReturnDate()) + "T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>" + xmlText(flightSearchRequestBean.getReturnDate()) + "T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>"
                + String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())
                + "</PaxCount>");
        availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>" + credentials.get("supplierCurrency") + "</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
            availXMLReq.append("<PromotionCode>" + xmlText(flightSearchRequestBean.getPromocode()) + "</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }
        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if (flightSearchRequestBean.isNonStopSearch()) {
            availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
        } else {
            availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");
        }
        availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
        availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
        availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
        availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
        availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
        availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
        availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
        availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
        availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
        availXMLReq.append(
                "<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
        availXMLReq.append(
                "<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
        availXMLReq.append(
                "<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append(
                "<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append(
                "<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if (flightSearchRequestBean.getNoOfAdults() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if (flightSearchRequestBean.getNoOfChilds() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append(
                "<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append(
                "<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append(
                "<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("<CurrentSourceOrganization i:nil=\"true\"></CurrentSourceOrganization>");
        availXMLReq.append("<PaxPriceDetailList i:nil=\"true\"></PaxPriceDetailList>");
        availXMLReq.append("<ServiceBundleControl>Disabled</ServiceBundleControl>");
        availXMLReq.append("<BookingStatus>Default</BookingStatus>");
        availXMLReq.append("</AvailabilityRequest>");

        // End AvailabilityRequests
        availXMLReq.append("</AvailabilityRequests>");

        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<SourceOrganization i:nil=\"true\"></SourceOrganization>");
        availXMLReq.append("<SourceAgentCode i:nil=\"true\"></SourceAgentCode>");
        availXMLReq.append("<SourceDomainCode i:nil=\"true\"></SourceDomainCode>");
        availXMLReq.append("<SourceLocationCode i:nil=\"true\"></SourceLocationCode>");
        availXMLReq.append("<SourceIOSCountryCode i:nil=\"true\"></SourceIOSCountryCode>");
        availXMLReq.append("<SourceSystemCode i:nil=\"true\"></SourceSystemCode>");
        availXMLReq.append("<LowFareMode>false</LowFareMode>");

        // End TripAvailabilityRequest
        availXMLReq.append("</TripAvailabilityRequest>");

        // End GetAvailabilityRequest
        availXMLReq.append("</GetAvailabilityRequest>");

        // End Body
        availXMLReq.append("</s:Body></s:Envelope>");

        return availXMLReq.toString();
    }

    private static String xmlText(Object value) {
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


    // Build the flight availability (GetAvailabilityRequest) SOAP/XML request for API contract version 340.
    // All search parameters (route, dates, passenger count, currency, promo code, connecting flags)
    // are inlined into the XML string, no library templates are used.
    public String prepareAvailabilityRequest(Map<String, String> gdeadsCredentials,
            FlightSearchRequestBean ffSearchReqBean, String tripType, String signatureS) {
        StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");

        availXMLReq.append("<s:Header>");
        availXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
        availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
                .append(signatureS).append("</h:Signature> ");
        availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
        availXMLReq.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
        availXMLReq.append("<AvailabilityRequests>");
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>").append(escapeXml(ffSearchReqBean.getOrigin())).append("</DepartureStation>");
        availXMLReq.append("<ArrivalStation>").append(escapeXml(ffSearchReqBean.getDestination())).append("</ArrivalStation>");
        availXMLReq.append("<BeginDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>").append(String.valueOf(ffSearchReqBean.getNoOfAdults()+ffSearchReqBean.getNoOfChilds())).append("</PaxCount>");
        availXMLReq.append( "<Dow>Daily</Dow><CurrencyCode>"+gdeadsCredentials.get("supplierCurrency")+"</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if(ffSearchReqBean.getPromocode()!=null && !ffSearchReqBean.getPromocode().equals("")) {
            // the promo code is free text, so XML markup characters are escaped
            availXMLReq.append("<PromotionCode>"+ffSearchReqBean.getPromocode().replace("&", "&amp;")
                    .replace("<", "&lt;").replace(">", "&gt;")+"</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }

        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if(ffSearchReqBean.isNonStopSearch()){
            availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
        } else {
            availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");
        }
        availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
        availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
        availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
        availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
        availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
        availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
        availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
        availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
        availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
        availXMLReq.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
        availXMLReq.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
        availXMLReq.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if(ffSearchReqBean.getNoOfAdults()>0){
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if(ffSearchReqBean.getNoOfChilds()>0){
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("</AvailabilityRequest>");
        availXMLReq.append("</AvailabilityRequests>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("</TripAvailabilityRequest>");
        availXMLReq.append("</GetAvailabilityRequest>");
        availXMLReq.append("</s:Body></s:Envelope>");
        return availXMLReq.toString();

    }

    // Same availability request as above but for API contract version 420.
    // Adds extra header/request elements (EnableExceptionStackTrace, MessageContractVersion, LowFareMode).
    public String prepareAvailabilityRequest_V4(Map<String, String> gdeadsCredentials,
            FlightSearchRequestBean ffSearchReqBean, String tripType, String signatureS) {
        StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"> ");

        availXMLReq.append("<s:Header>");
        availXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
        availXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
        availXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
        availXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">")
                .append(signatureS).append("</h:Signature> ");
        availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
        availXMLReq.append("<TripAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        availXMLReq.append("<AvailabilityRequests>");
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>").append(escapeXml(ffSearchReqBean.getOrigin())).append("</DepartureStation>");
        availXMLReq.append("<ArrivalStation>").append(escapeXml(ffSearchReqBean.getDestination())).append("</ArrivalStation>");
        availXMLReq.append("<BeginDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>").append(String.valueOf(ffSearchReqBean.getNoOfAdults()+ffSearchReqBean.getNoOfChilds())).append("</PaxCount>");
        availXMLReq.append( "<Dow>Daily</Dow><CurrencyCode>"+gdeadsCredentials.get("supplierCurrency")+"</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if(ffSearchReqBean.getPromocode()!=null && !ffSearchReqBean.getPromocode().equals("")) {
            // the promo code is free text, so XML markup characters are escaped
            availXMLReq.append("<PromotionCode>"+ffSearchReqBean.getPromocode().replace("&", "&amp;")
                    .replace("<", "&lt;").replace(">", "&gt;")+"</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }

        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if(ffSearchReqBean.isNonStopSearch()){
            availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
        } else {
            availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");
        }
        availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
        availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");
        availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
        availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
        availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
        availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
        availXMLReq.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
        availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
        availXMLReq.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
        availXMLReq.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
        availXMLReq.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
        availXMLReq.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if(ffSearchReqBean.getNoOfAdults()>0){
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if(ffSearchReqBean.getNoOfChilds()>0){
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("<CurrentSourceOrganization i:nil=\"true\"></CurrentSourceOrganization>");
        availXMLReq.append("<PaxPriceDetailList i:nil=\"true\"></PaxPriceDetailList>");
        availXMLReq.append("<ServiceBundleControl>Disabled</ServiceBundleControl>");
        availXMLReq.append("<BookingStatus>Default</BookingStatus>");
        availXMLReq.append("</AvailabilityRequest>");
        availXMLReq.append("</AvailabilityRequests>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<SourceOrganization i:nil=\"true\"></SourceOrganization>");
        availXMLReq.append("<SourceAgentCode i:nil=\"true\"></SourceAgentCode>");
        availXMLReq.append("<SourceDomainCode i:nil=\"true\"></SourceDomainCode>");
        availXMLReq.append("<SourceLocationCode i:nil=\"true\"></SourceLocationCode>");
        availXMLReq.append("<SourceIOSCountryCode i:nil=\"true\"></SourceIOSCountryCode>");
        availXMLReq.append("<SourceSystemCode i:nil=\"true\"></SourceSystemCode>");
        availXMLReq.append("<LowFareMode>false</LowFareMode>");
        availXMLReq.append("</TripAvailabilityRequest>");
        availXMLReq.append("</GetAvailabilityRequest>");
        availXMLReq.append("</s:Body></s:Envelope>");
        return availXMLReq.toString();

    }

    // Escapes XML markup characters in a value placed into element content.


	
	//=========Sync PNR Details==========================
	public ImportPNRResponseBean synPNRDetails(
			ImportPNRServiceRequestBean requestBean,
			HashMap<String, String> credentials) throws ParseException {

		ImportPNRResponseBean pnrReponseBean = new ImportPNRResponseBean();

		String log = "[IndigoUtil][synPNRDetails]";
		String indigoLoginReqXML = getLogonRequest(credentials);

		CallLog.info(FILE_NO, log
				+ "<------------------------------------------------------------>");
		CallLog.info(FILE_NO, log
				+ "<----------1_Logon REQ---------->");
		CallLog.info(FILE_NO, log
				+ "<------------------------------------------------------------>");
		CallLog.info(
				FILE_NO,
				log
						+ "------------------------------------------------------------");

		CallLog.logXml(FILE_NO, "Logon",
				indigoLoginReqXML, "");

		String sessionEndpointURL = credentials.get("session_endpoint_URL");
		String soapActionUri = credentials.get("logon_action");
		String indigoLoginResponseXml = "";

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();

		double currencyRate =Double.parseDouble(credentials.get("currencyRate"));
		String currency =requestBean.getCurrency();

		if (indigoLoginReqXML != null && !indigoLoginReqXML.isEmpty()) {

			CallLog.info(FILE_NO, log
					+ "sessionEndpointURL = " + sessionEndpointURL + "  uri = "
					+ soapActionUri);
			try {

				Long startTime = System.currentTimeMillis();

				indigoLoginResponseXml = soapCommunicator
						.invokeHTTPWebService(
								sessionEndpointURL,
								soapActionUri, indigoLoginReqXML);

				Long endTime = System.currentTimeMillis();

				Long.valueOf(endTime - startTime);

				CallLog.info(FILE_NO, log
						+ "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log
						+ "<----------Logon Response---------->");
				CallLog.info(FILE_NO, log
						+ "<------------------------------------------------------------>");
				CallLog.info(
						FILE_NO,
						log
								+ "------------------------------------------------------------");
				CallLog.logXml(FILE_NO,
						"Logon Response", indigoLoginResponseXml, "");

			} catch (Exception e) {
				try {
					Thread.currentThread().interrupt();
				} catch (Exception ex) {
					Thread.currentThread().interrupt();
				}
				CallLog.error(FILE_NO, log
						+ "Exception in indigoLoginResponseXml: = " + e);
				CallLog.printStackTrace(FILE_NO, e);
			}

		}
		String signature = "";
		if (indigoLoginResponseXml != null && !indigoLoginResponseXml.isEmpty()) {

			try {
				Document indigoLoginRespDocument = ParamMappingUtil.parseXML(indigoLoginResponseXml);

				JXPathContext xpRoot = JXPathContext.newContext(indigoLoginRespDocument);

				signature = (String) xpRoot.getValue("/Envelope/Body/LogonResponse/Signature");

			} catch (Exception e) {

				CallLog.error(FILE_NO, log
						+ "Exception :" + e);
				signature = "Exception";

			}

		}

		String recordLocator = requestBean.getSpPNR();
		String indigoGetBookingRequestXML = getBookingRequest_Sync(credentials,signature, recordLocator);

		CallLog.info(FILE_NO, log
				+ "<------------------------------------------------------------>");
		CallLog.info(FILE_NO, log
				+ "<----------14_GetBooking REQ---------->");
		CallLog.info(FILE_NO, log
				+ "<------------------------------------------------------------>");
		CallLog.info(FILE_NO, log + "\n"
				+ indigoGetBookingRequestXML);
		CallLog.info(
				FILE_NO,
				log
						+ "------------------------------------------------------------");
		CallLog.logXml(FILE_NO, "Get Booking Request", indigoGetBookingRequestXML, "");
				

		soapActionUri = credentials.get("getBooking_action");
		String indigoRecordLocatorRespXml = "";
		String bookingEndpointURL = credentials.get("booking_endpoint_URL");

		if (indigoGetBookingRequestXML != null
				&& !indigoGetBookingRequestXML.isEmpty()) {

			CallLog.info(FILE_NO, log
					+ "bookingEndpointURL = " + bookingEndpointURL + "  uri = "
					+ soapActionUri);
			try {

				indigoRecordLocatorRespXml = soapCommunicator
						.invokeHTTPWebService(bookingEndpointURL,
								soapActionUri,
								indigoGetBookingRequestXML);

				CallLog.info(FILE_NO, log
						+ "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log
						+ "<----------13_RecordLocator RES---------->");
				CallLog.info(FILE_NO, log
						+ "<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log + "\n"
						+ indigoRecordLocatorRespXml);
				CallLog.info(
						FILE_NO,
						log
								+ "------------------------------------------------------------");
				CallLog.logXml(FILE_NO,
						"Get Booking Response", indigoRecordLocatorRespXml, "");

			} catch (Exception e) {

				CallLog.error(FILE_NO, log
						+ "Exception in indigoRecordLocatorRespXml: = " + e);
				CallLog.printStackTrace(FILE_NO, e);
			}

		}

		NumberFormat nf = new DecimalFormat("0.00");

		// =====Output XML from indigo=============
		
		List<Passenger> passengerList = new ArrayList<Passenger>();
		
		Document getBookingRespDoc = ParamMappingUtil.parseXML(indigoRecordLocatorRespXml);
		JXPathContext getBookingRespXPRoot = JXPathContext.newContext(getBookingRespDoc);

		 String pnr = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
		 String currencyCode = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/CurrencyCode");
		 String bookingId = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingID");
		 String createdDateXML = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/CreatedDate");
		 List passengersXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
		List paymentList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Payments");
				
		List journeysList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
		
		List JourneyXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey");
		
		

		 String totalCost = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingSum/TotalCost");
		
		 String bookingContactEmail = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/EmailAddress");
	
		 String bookingContactPhone = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/HomePhone");
		 String companyName = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/CompanyName");
		 String address1 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine1");
		 String address2 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine2");
		
		 Address addr=new Address();
		 addr.setAddress1(address1);
		 addr.setAddress2(address2);
		 	

		pnrReponseBean.setServiceProviderPNR(pnr);
		pnrReponseBean.setBookingRefId(bookingId);
		pnrReponseBean.setCurrency(currencyCode);
		pnrReponseBean.setCurrencyRate(0.0);
		pnrReponseBean.setPnrCreationTime(createdDateXML.split("T")[1]);
		pnrReponseBean.setPnrAgentId("");
		pnrReponseBean.setPnrGeneratedOfficeId("");

		int countAdault = 0;
		int countChild = 0;
		int countInfant = 0;

		Passenger passenger = new Passenger();
		double adlBaseFare = 0.0;
		double adlTaxFare = 0.0;
		double chdBaseFare = 0.0;
		double chdTaxFare = 0.0;
		double infantBaseFare = 0.0;
		double infantTaxFare = 0.0;
		double totalFare = 0.0;

		String passagerNo = null;
		HashMap<String, Map<String, String>> seatMapFlightWise = new HashMap<String, Map<String, String>>();
		List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
		SpecialServiceOption serviceOption = new SpecialServiceOption();
		
		for (int i = 0; i < passengersXMlList.size(); i++) {
		
			int count = 0;
			double bagAmt = 0.0;
			double seatAmt = 0.0;
			double mealAmt = 0.0;
			
		
			//Element of the passenger XML holding the passenger details
			String baggageAmtXMl = "";
			String mealAmtXMl = "";
			String seatAmtXMl = "";
		
			passenger = new Passenger();
			Element passengerDtl = (Element) passengersXMlList.get(i);
			boolean checkinfant = false;
			
			
			passagerNo = passengerDtl.getChildText("PassengerNumber");
			String firstName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("FirstName");
			String lastName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("LastName");
			String title = passengerDtl.getChild("Names").getChild("BookingName").getChildText("Title");
			String gender = passengerDtl.getChild("PassengerInfo").getChildText("Gender");
			String nationality =  passengerDtl.getChild("PassengerInfo").getChildText("Nationality");
			String paxType = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
			String dob = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
			String middleName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("MiddleName");
			
			if(paxType.equalsIgnoreCase("ADT")){
				countAdault	++;	
			}
			if(paxType.equalsIgnoreCase("CHD")){
				countChild ++;	
			}
			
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
			passenger.setDob(dob.split("T")[0]);
			passenger.setEmail(bookingContactEmail);
			passenger.setCompanyId("");
			passenger.setAddress(addr);			
			passenger.setContactNumber(bookingContactPhone);		
			passenger.setPassportDateOfExpiry("");
			passenger.setAddress(null);
			passengerList.add(passenger);
					
	
			
			//Adding Seat,Bagage Meal Amount
			SeatRows seatrow = new SeatRows();
			SeatAvailabilityMatrix seatAvailabilityMatrix = new SeatAvailabilityMatrix();	
			specialServiceOptions = new ArrayList<>();
			
			for(int p=0;p<JourneyXMLList.size();p++){
			
			serviceOption = new SpecialServiceOption();
			
			List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<>();	
			List<Map<String, List<SeatRows>>> seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
			Map<String, List<SeatRows>> seatRowsMap = new HashMap<String, List<SeatRows>>();		
			List<SeatRows> seatRows = new ArrayList<SeatRows>();
		
			Element JourneyXMLEle = (Element) JourneyXMLList.get(p);
			List sigmentList = JourneyXMLEle.getChild("Segments").getChildren("Segment");
			for(int s=0;s<sigmentList.size();s++){
			
			String matchSigment = String.valueOf(s);
			Element segmentxml= (Element) sigmentList.get(s);
			String arrivalStn = segmentxml.getChildText("ArrivalStation");
			String courrierCode  = segmentxml.getChild("FlightDesignator").getChildText("CarrierCode"); 
			String flightNo  = segmentxml.getChild("FlightDesignator").getChildText("FlightNumber");
			String departureStn = segmentxml.getChildText("DepartureStation");
			String strDate = segmentxml.getChildText("STA");
			String stdDate = segmentxml.getChildText("STD");
			String strDateUpdte= stdDate.split("T")[0].replace("-","");
			
			// Flight reference as used in PassengerFee: date, carrier, flight number padded to 4, stations
			matchSigment = strDateUpdte+" "+courrierCode+ ((flightNo.length()<3)?"  "+flightNo : ((flightNo.length()<4)?" "+flightNo : flightNo ))+" "+departureStn+arrivalStn;
			List PaxSeatList = segmentxml.getChild("PaxSeats").getChildren("PaxSeat");		
			String depatureTerminal =  segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("DepartureTerminal");
			String arrivalTerminal =  segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("ArrivalTerminal");
			
			if(JourneyXMLList.size()>1){//For return----------------------------------
				
			for(int k=0;k<PaxSeatList.size();k++){
				
				Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
				String PassrangerNo1= seatPaxXMLEle.getChildText("PassengerNumber");		
				if(PassrangerNo1.equalsIgnoreCase(passagerNo)){			
				double seatAmount =0.0;
			    
			    Iterator taxAmountIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='SEAT']");    			
				while (taxAmountIterator.hasNext()) {					
					Pointer servPointer = (Pointer) taxAmountIterator.next();
                 	Element servE = (Element) servPointer.getNode();  
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                	 for(int seat=0;seat<Striele.size();seat++){
                 		Element bookingCharge = (Element) Striele.get(seat);  
                 		String chargeType = bookingCharge.getChildText("ChargeType");
                 		if(!chargeType.equalsIgnoreCase("IncludedTax")){		                 		
	                 		String seatAmountXML = bookingCharge.getChildText("Amount");
	                 		seatAmount += Double.parseDouble(seatAmountXML);
	                 		CallLog.info(FILE_NO, "@@@@Seat Amount>>>>1 =" + seatAmount);
                 		}
                 	}
					 					
					 }	
				 seatrow = new SeatRows();
				 seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
				 seatRowsMap = new HashMap<String, List<SeatRows>>();		
				 seatRows = new ArrayList<SeatRows>();
		
		         seatAvailabilityMatrix = new SeatAvailabilityMatrix();
			// Adding Seat Data
		
		
				seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
				seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));   	
				
				seatAvailabilityMatrix.setArrivalDateTime(strDate);
				seatAvailabilityMatrix.setDepartureDateTime(stdDate);

		
				seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));		
				seatrow.setSeatPrice(String.valueOf(nf.format(seatAmount*currencyRate)));
				seatrow.setActualSeatPrice(seatAmount);
		
				String seatDesc =  seatPaxXMLEle.getChildText("UnitDesignator");
		
				if(seatDesc.contains("12")|| seatDesc.contains("13")){		
				seatrow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row," +
			"passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");		
				}else{		
						seatrow.setSeatDescription("");
					}		
				seatRows.add(seatrow);
				seatRowsMap.put(String.valueOf(count), seatRows);
				seatRowsList.add(seatRowsMap);
		
				seatMatrixList.add(seatAvailabilityMatrix);			
				seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
				serviceOption.setSeatMatrixList(seatMatrixList);
			
			
				}
			}
			
				
			//MEAL AND Baggage====--------------------
			
				List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");
			    for (int m = 0; m < PaxSSRsList.size(); m++) {
			    	
			    List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
			   	List<Baggage> baggageList = new ArrayList<Baggage>();
			   	List<MealOption> mealOptions = new ArrayList<MealOption>();	    
			    final Element seatPaxXMLEle = (Element) PaxSSRsList.get(m);
			   	String baggagePassangerNoString =  seatPaxXMLEle.getChildText("PassengerNumber");
			   	
			   	if(baggagePassangerNoString.equalsIgnoreCase(passagerNo)){		
					   		
			   		String checkBaggage =  seatPaxXMLEle.getChildText("FeeCode");	
			   		String desBaggage = ""; 			   		
			   		String desMeal = "";			   				   		
			   		
			   		if (checkBaggage.equalsIgnoreCase("XBPA")) {		
			   			desBaggage = "Excess Baggage 5 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPB")) {				
				   	    desBaggage = "Excess Baggage 10 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPC")) {				
				   		 desBaggage = "Excess Baggage 15 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPD")) {				
				   		 desBaggage = "Excess Baggage 30 Kg";
				   	 } 
			   		//------------------------------Baggae-------------
			   		
			   		if(checkBaggage.equalsIgnoreCase("XBPA")||checkBaggage.equalsIgnoreCase("XBPB")||checkBaggage.equalsIgnoreCase("XBPC")||checkBaggage.equalsIgnoreCase("XBPD")){
			   			
			   		double baggageAmount =0.0;		   		
			   		Iterator baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='"+checkBaggage+"']");		   					   		
			   		while (baggageIterator.hasNext()) {						
						Pointer servPointer = (Pointer) baggageIterator.next();
	                 	Element servE = (Element) servPointer.getNode();  
	                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
	                	 for(int seat=0;seat<Striele.size();seat++){
	    		   		
	                		 Element bookingCharge = (Element) Striele.get(seat);  
	                		 String chargeType = bookingCharge.getChildText("ChargeType");
	                		              		 
	                		 if(!chargeType.equalsIgnoreCase("IncludedTax")&&(!chargeType.equalsIgnoreCase("Discount"))){		   		
	    		   			String baggageAmountXML = bookingCharge.getChildText("Amount");
	    		   			baggageAmount += Double.parseDouble(baggageAmountXML);	    		   			
	                		 }
	    		   			if(chargeType.equalsIgnoreCase("Discount")){
	    		   				String disAmount =  bookingCharge.getChildText("Amount");
	    		   				baggageAmount -= Double.parseDouble(disAmount);	    		   						
	    		   				
	    		   				}
	    		   			}
	    		   		}	    		   		
			   				   		
			   		Baggage baggage = new Baggage();
			   		BaggageOptions baggageOption = new BaggageOptions();
			   		
			   		baggageOption.setBaggageCharge(Double.parseDouble(nf.format(baggageAmount*currencyRate).toString()));		   			
			   		baggageOption.setCurrencyCode(currency);
			   	    baggageOption.setBaggageDescription(desBaggage);
			   		
			   		//----------Baggage Segment=---------
			   		
			   		baggage.setFlightNumber(flightNo);
			   		baggage.setArrivalDateTime(strDate);
			   		baggage.setDepartureDateTime(stdDate);
			   		baggage.setSegmentCode("");
			   		baggage.setRph("");
			   		baggage.setDepartureTerminal(depatureTerminal);
			   		baggage.setArrivalTerminal(arrivalTerminal);
			   		
			   		//------Baggage Options-----------
				   		
			   		baggageOption.setBaggageCode(checkBaggage);
			   		baggageOptionsList.add(baggageOption);
			   		
			   		baggage.setBaggageOptionsList(baggageOptionsList);
			   		baggageList.add(baggage);
			   		
			   		serviceOption.setBaggageList(baggageList);		   	
			   		
			   		
			   		}
			   		
			   		if(checkBaggage.equalsIgnoreCase("VGML")||checkBaggage.equalsIgnoreCase("NVML")){
			   			
			   			if (checkBaggage.equalsIgnoreCase("VGML")) {				
					   			desMeal = "VEG Meal";	
					   			
						   	} else if (checkBaggage.equalsIgnoreCase("NVML")) {		
						   			desMeal = "NON-VEG Meal";	
						   	}
			   			
			   		double mealAmount =0.0;		   		
			   		Iterator mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"']"+"[FeeCode='"+checkBaggage+"'] ");		   					   		
			   		while (mealIterator.hasNext()) {						
						Pointer servPointer = (Pointer) mealIterator.next();
	                 	Element servE = (Element) servPointer.getNode();  
	                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
	                	 for(int seat=0;seat<Striele.size();seat++){
	    		   		Element mealCharge = (Element) Striele.get(seat);  
	    		   		String chargeType = mealCharge.getChildText("ChargeType");	    		   		
	    		   		if(!chargeType.equalsIgnoreCase("IncludedTax")){
	    		   			String mealAmountXML = mealCharge.getChildText("Amount");
	    		   			mealAmount += Double.parseDouble(mealAmountXML);
	    		   		}
	    			   }
	    		   		}
			   		
			   		MealOption mealOption = new MealOption();
			   		
			   		mealOption.setMealCode(checkBaggage);			   		
			   		mealOption.setMealCharge(String.valueOf(nf.format(mealAmount*currencyRate)));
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
				
			
		}else{//For Single-----------------------------------------
		
			specialServiceOptions = new ArrayList<>();	
			seatRowsList = new ArrayList<Map<String, List<SeatRows>>>();
			seatRowsMap = new HashMap<String, List<SeatRows>>();		
			seatRows = new ArrayList<SeatRows>();
					
			for(int k=0;k<PaxSeatList.size();k++){
				
			Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
			String PassrangerNo1= seatPaxXMLEle.getChildText("PassengerNumber");
			
			if(PassrangerNo1.equalsIgnoreCase(passagerNo)){
				
			double seatAmount =0.0;
			Iterator taxAmountIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='SEAT']");    			
				while (taxAmountIterator.hasNext()) {					
					Pointer servPointer = (Pointer) taxAmountIterator.next();
                 	Element servE = (Element) servPointer.getNode();   
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                 	 for(int seat=0;seat<Striele.size();seat++){
                 		Element bookingCharge = (Element) Striele.get(seat);  
                 		String chargeType = bookingCharge.getChildText("ChargeType");
                 		
                 		if(!chargeType.equalsIgnoreCase("IncludedTax")){		                 		
	                 		String seatAmountXML = bookingCharge.getChildText("Amount");
	                 		seatAmount += Double.parseDouble(seatAmountXML);
                 		}
                 	}				
				}
				 
				 seatrow = new SeatRows();				
		         seatAvailabilityMatrix = new SeatAvailabilityMatrix();
			
				seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
				seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));   	
				
				seatAvailabilityMatrix.setArrivalDateTime("");
				seatAvailabilityMatrix.setDepartureDateTime("");
		
				seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));		
				seatrow.setSeatPrice(String.valueOf(nf.format(seatAmount*currencyRate)));
				seatrow.setActualSeatPrice(seatAmount);
		
				String seatDesc =  seatPaxXMLEle.getChildText("UnitDesignator");
				//=====row 12 and 13-----------
		
		
				if(seatDesc.contains("12")|| seatDesc.contains("13")){
		
					seatrow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row," +
							"passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");
		
				}else{		
		
					seatrow.setSeatDescription("");
				}
			    seatRows.add(seatrow);
			    seatRowsMap.put(String.valueOf(count), seatRows);
				seatRowsList.add(seatRowsMap);
				seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
					
				seatMatrixList.add(seatAvailabilityMatrix);			
				serviceOption.setSeatMatrixList(seatMatrixList);
			
			}
			}
		

			//==========For Meal and Baggage==========
			
				List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");
			    for (int m = 0; m < PaxSSRsList.size(); m++) {
			    	
			    List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
			   	List<Baggage> baggageList = new ArrayList<Baggage>();
			   	List<MealOption> mealOptions = new ArrayList<MealOption>();
		
			   	final Element seatPaxXMLEle = (Element) PaxSSRsList.get(m);
			   	String baggagePassangerNoString =  seatPaxXMLEle.getChildText("PassengerNumber");
			   	
	   	if(baggagePassangerNoString.equalsIgnoreCase(passagerNo)){
		   		
		   		String checkBaggage =  seatPaxXMLEle.getChildText("FeeCode");
		   		String desBaggage = ""; 
		   		String desMeal = "";
		   		
		   		if (checkBaggage.equalsIgnoreCase("XBPA")) {		
			   			desBaggage = "Excess Baggage 5 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPB")) {				
				   	    desBaggage = "Excess Baggage 10 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPC")) {				
				   		 desBaggage = "Excess Baggage 15 Kg";
				   	 } else if (checkBaggage.equalsIgnoreCase("XBPD")) {				
				   		 desBaggage = "Excess Baggage 30 Kg";
				   	 } 
		   		
		   		if(checkBaggage.equalsIgnoreCase("XBPA")||checkBaggage.equalsIgnoreCase("XBPB")||checkBaggage.equalsIgnoreCase("XBPC")||checkBaggage.equalsIgnoreCase("XBPD")){
		   			
		   		double baggageAmount =0.0;	
		   	
		   		Iterator baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"'][FeeCode='"+checkBaggage+"']");		   					   		
		   		while (baggageIterator.hasNext()) {						
					Pointer servPointer = (Pointer) baggageIterator.next();
                 	Element servE = (Element) servPointer.getNode();  
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                	 for(int seat=0;seat<Striele.size();seat++){
    		   		
                		 Element bookingCharge = (Element) Striele.get(seat);  
                		 String chargeType = bookingCharge.getChildText("ChargeType");
    		   				   		 
    		   		if(!chargeType.equalsIgnoreCase("IncludedTax")){		   		
    		   			String baggageAmountXML = bookingCharge.getChildText("Amount");
    		   			baggageAmount += Double.parseDouble(baggageAmountXML);		   			
    		   		}
    			   }
    		   		}
		   		Baggage baggage = new Baggage();
		   		BaggageOptions baggageOption = new BaggageOptions();
		   		
		   		baggage.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
		   		baggage.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));		   		
		   		String code = seatPaxXMLEle.getChildText("FeeCode");		   	
		   	
		   		baggageOption.setBaggageCharge(Double.parseDouble(nf.format(baggageAmount*currencyRate).toString()));		   			
		   		baggageOption.setCurrencyCode(currency);
		   	    baggageOption.setBaggageDescription(desBaggage);
		   		
		   		baggageOption.setBaggageCode(checkBaggage);
		   		baggageOptionsList.add(baggageOption);
		   		
		   		baggage.setBaggageOptionsList(baggageOptionsList);
		   		baggageList.add(baggage);
		   		
		   		serviceOption.setBaggageList(baggageList);		   			
		   		
		   		}
		   		
		   		if(checkBaggage.equalsIgnoreCase("VGML")||checkBaggage.equalsIgnoreCase("NVML")){
		   			
		   			if (checkBaggage.equalsIgnoreCase("VGML")) {				
			   			desMeal = "VEG Meal";		   			
				   	} else if (checkBaggage.equalsIgnoreCase("NVML")) {		
				   			desMeal = "NON-VEG Meal";	
				   	}
		   			
		   		double mealAmount =0.0;		   		
		   		Iterator mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger["+(i+1)+"]/PassengerFees/PassengerFee[FlightReference='"+matchSigment+"']"+"[FeeCode='"+checkBaggage+"'] ");		   					   		
		   		while (mealIterator.hasNext()) {						
					Pointer servPointer = (Pointer) mealIterator.next();
                 	Element servE = (Element) servPointer.getNode();  
                	List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                	 for(int seat=0;seat<Striele.size();seat++){
    		   		Element mealCharge = (Element) Striele.get(seat);  
    		   		String chargeType = mealCharge.getChildText("ChargeType");    		   		
    		   		if(!chargeType.equalsIgnoreCase("IncludedTax")){
    		   			String mealAmountXML = mealCharge.getChildText("Amount");
    		   			mealAmount += Double.parseDouble(mealAmountXML);	    		   			
    		   		}
    			   }
    		   		}		   		
		   		//------Meal=====
		   		
		   		MealOption mealOption = new MealOption();
		   		
		   		mealOption.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
		   		mealOption.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));		   		
		   		String code =  seatPaxXMLEle.getChildText("FeeCode");
		   		mealOption.setMealCode(checkBaggage);		   		
		   		mealOption.setMealCharge(String.valueOf(nf.format(mealAmount*currencyRate)));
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
			
			if(passengerDtl.getChild("Infant").getChildren("Names").size()>0 && passengerDtl.getChild("Infant").getChildren("Names")!=null){
				countInfant++;
				passenger = new Passenger();	
				
				passenger.setFirstName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));						
				passenger.setLastName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
				passenger.setTitle("infant");
				passenger.setGender(passengerDtl.getChild("Infant").getChildText("Gender"));
				passenger.setNationality(passengerDtl.getChild("Infant").getChildText("Nationality"));
				passenger.setDob(passengerDtl.getChild("Infant").getChildText("DOB").split("T")[0]);			
				passenger.setAssignedTo(firstName);
				passenger.setType("INF");
								
				passengerList.add(passenger);
				checkinfant = true;
			}	
		}
		
		
					
					//Fare Calculation
			
					List taxCalXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");		
					for(int tx=0;tx<taxCalXMlList.size();tx++){		
						Element taxCalxml =(Element) taxCalXMlList.get(tx);
						
						List taxCalXMlListfare =  taxCalxml.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
					
						for(int l =0;l<taxCalXMlListfare.size();l++){
							
							Element paxFareXMLAmtDtl = (Element) taxCalXMlListfare.get(l);
						
						List bookingServiceCharge = paxFareXMLAmtDtl.getChild("ServiceCharges").getChildren("BookingServiceCharge");
						
						for(int b=0;b<bookingServiceCharge.size();b++){
				                  	 
	                if(paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("ADT")){
	             	 
	            	 Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);                     		 
	            	 if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
	            		 String adlBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
	                		adlBaseFare += roundTwoDecimals(Double.parseDouble(adlBaseFareXML));	                  
	                	}else{
	                		String adlTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
	                		adlTaxFare += roundTwoDecimals(Double.parseDouble(adlTaxFareXML));	                  
	                	}	                	   
	                 }
	                
	                 if(paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("CHD")){
	             	 
	            	 Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);                     		 
	            	 if(bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()){
	            		 String chdBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
	            		 chdBaseFare += roundTwoDecimals(Double.parseDouble(chdBaseFareXML));	                  
	            		}else{
	            			String chdTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
	            			chdTaxFare += roundTwoDecimals(Double.parseDouble(chdTaxFareXML));	
	            			}	                	   
	            		}	                
					}					
				}
		
			}
					JXPathContext root = null;
					Iterator serviceChargesINFTI = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
					String chargeCodeType = "";
					String inftFare ="0";
					String chargeType ="";
					boolean includedTax = false;
					while (serviceChargesINFTI.hasNext()) {
						Pointer servPointer = (Pointer) serviceChargesINFTI.next();
                        Element servE = (Element) servPointer.getNode();                              
                           
                           for(int bc=0;bc<servE.getChildren("BookingServiceCharge").size();bc++){
                                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                                Element bookingServcChargeE = (Element) bookingServcChargeL.get(bc);
                                chargeCodeType = bookingServcChargeE.getChildText("ChargeCode");
                                chargeType = bookingServcChargeE.getChildText("ChargeType");
                                if(chargeCodeType!=null&&chargeCodeType.equalsIgnoreCase("INFT")){
                                       infantBaseFare += Double.parseDouble(bookingServcChargeE.getChildText("Amount")); 
                                }
                                if (!chargeCodeType.equalsIgnoreCase("INFT")){
                                       infantTaxFare += roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
                                       if(chargeType.equalsIgnoreCase("IncludedTax")){
                                              infantBaseFare -= roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
                                       }
                                }       
                           }

					}
			
	List<OptionSegmentBean> optionSegmentList = new ArrayList<>();	
	
	for(int w=0;w<JourneyXMLList.size();w++){
	
		Element segmentJounralDtl = (Element) JourneyXMLList.get(w);	
		List segmentDtl = segmentJounralDtl.getChild("Segments").getChildren("Segment");
		String cabinClass = "ECONOMY";
		OptionSegmentBean optionSegment = new OptionSegmentBean();	
		List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();	
		if(segmentDtl.size()>0 && segmentDtl!=null){	
		
		for (int q=0;q<segmentDtl.size();q++) {
		
			Element psgsegmentDtl = (Element) segmentDtl.get(q);
			Element sigmentDeparture = (Element) segmentDtl.get(0);
			Element sigmentArrival = (Element) segmentDtl.get(segmentDtl.size()-1);
			
			//Sigment Details-----------------
			
			String segDeparture = sigmentDeparture.getChildText("DepartureStation");
			String segDepartureTime = sigmentDeparture.getChildText("STD");
			String segArrivalTime = sigmentDeparture.getChildText("STA");
			String segArrival = sigmentArrival.getChildText("ArrivalStation");
			String segmentsellKey = psgsegmentDtl.getChildText("SegmentSellKey");
			List legList = psgsegmentDtl.getChild("Legs").getChildren("Leg");
		
			String fareBasisCode = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
			String bookingClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ClassOfService");
			String ruleNumber =psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("RuleNumber");
			String fareSequesne = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareSequence");
			String productClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ProductClass");

			optionSegment.setDestination(sigmentArrival.getChildText("ArrivalStation"));
			optionSegment.setCabinClass(psgsegmentDtl.getChildText("CabinOfService"));
			optionSegment.setOrigin(sigmentDeparture.getChildText("DepartureStation"));
			
			//Journey Duration total
			
			double timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(segDepartureTime.split("T")[0]+" "+ segDepartureTime.split("T")[1],
					segArrivalTime.split("T")[0]+" "+ segArrivalTime.split("T")[1],"yyyy-MM-dd HH:mm:ss");
			
			double arrivalTimeDiffSeg = getTimeZoneDiff(segArrival+".timezone");
			double departureTimeDiffSeg = getTimeZoneDiff(segDeparture+".timezone");
			
			double journeyDurSeg = (departureTimeDiffSeg - arrivalTimeDiffSeg)*60 + timeDurationforSeg;
			long hoursSeg = (long) Math.floor((int)journeyDurSeg / 60);
			long minutesSeg = (long) (journeyDurSeg % 60);
		
			optionSegment.setMarketingCarrier("6E");
			optionSegment.setPlatingCarrier("6E");
			optionSegment.setAirlinePNR(pnr);
			optionSegment.setCabinClass(cabinClass);
			optionSegment.setSegmentType("");
			optionSegment.setSegmentTicketed(true);
			optionSegment.setNoOfConnectingPoints(segmentDtl.size()-1);
			optionSegment.setTotalJourneyDuration(hoursSeg + "h " + minutesSeg+ "m");
			
			optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));									
			optionSegment.setAdultHandBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));
			optionSegment.setChildCheckinBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));		
			optionSegment.setChildHandBaggage(getHandBaggageInfo(productClass,segDeparture,segArrival, checkDomesticAndInternational(segDeparture,segArrival)));
				
			/*-----------------FlightLeg Details-----------------*/
			
			for (int lg = 0; lg < legList.size(); lg++) {
				
				FlightLegs flightLeg = new FlightLegs();
				Element legxmlDtl = (Element) legList.get(lg);

			String atl =  legxmlDtl.getChild("LegInfo").getChildText("ArrivalTerminal");
			String Depatl =  legxmlDtl.getChild("LegInfo").getChildText("DepartureTerminal");
			String legArrival = legxmlDtl.getChildText("ArrivalStation");
			String legDestination = legxmlDtl.getChildText("DepartureStation");
			String legFlight = legxmlDtl.getChild("FlightDesignator").getChildText("FlightNumber");
			String legCarrierCode = legxmlDtl.getChild("FlightDesignator").getChildText("CarrierCode");
			String legSTA =legxmlDtl.getChildText("STA"); 
			String legSTD = legxmlDtl.getChildText("STD");

			/////////////////////////journeyDuration////////////////		

			double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(legSTD.split("T")[0]+" "+ legSTD.split("T")[1],
		    legSTA.split("T")[0]+" "+ legSTA.split("T")[1] ,"yyyy-MM-dd HH:mm:ss");

			double arrivalTimeDiff = getTimeZoneDiff(legArrival+".timezone");
			double departureTimeDiff = getTimeZoneDiff(legDestination+".timezone");

			double journeyDur = (departureTimeDiff - arrivalTimeDiff)*60 + timeDurationforLeg;
			long hours = (long) Math.floor((int)journeyDur / 60);
			long minutes = (long) (journeyDur % 60);

			flightLeg.setFlightNumber(legFlight);
			flightLeg.setCarrier(legCarrierCode);
			flightLeg.setArrTerminal(atl);						
			flightLeg.setOrigin(legArrival);
			flightLeg.setDestination(legDestination);
			flightLeg.setStopover(String.valueOf(legList.size()-1));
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
			flightLeg.setArrTime(legSTA.split("T")[1]);	
			flightLeg.setDepDate(legSTD.split("T")[0]);
			flightLeg.setDepTime(legSTD.split("T")[1]);

			flightLeg.setCabinClass(cabinClass);
			flightLeg.setBookingClass(bookingClass);
			flightLeg.setCarrierName("Indigo");
			flightLeg.setOperatedByAirline("6E");
			flightlegs.add(flightLeg);	
				
			
			}
				
				
		optionSegment.setFlightlegs(flightlegs);	
		
		}
		
			optionSegmentList.add(optionSegment);	
			
			}
	}

	pnrReponseBean.setOptionSegmentBean(optionSegmentList);
		
		

		pnrReponseBean.setNoOfAdult(countAdault);
		pnrReponseBean.setNoOfChild(countChild);
		pnrReponseBean.setNoOfInfant(countInfant);
		CallLog.info(FILE_NO, "@@@@Sysnch PnR  Adult BAse Fare = " + adlBaseFare
				+ "@@Count Adult = " + countAdault + "@@@Curruency Rate = "
				+ currencyRate);

		pnrReponseBean.setAdultBaseFare(Double.parseDouble(nf.format(adlBaseFare* currencyRate * countAdault)));
		pnrReponseBean.setAdultTax(Double.parseDouble(nf.format(adlTaxFare* currencyRate * countAdault)));
		
		pnrReponseBean.setChildBaseFare(Double.parseDouble(nf.format(chdBaseFare * currencyRate * countChild)));
		pnrReponseBean.setChildTax(Double.parseDouble(nf.format(chdTaxFare * currencyRate * countChild)));
		
		pnrReponseBean.setInfantBaseFare(Double.parseDouble(nf.format(infantBaseFare * currencyRate)));
		pnrReponseBean.setInfantTax(Double.parseDouble(nf.format(infantTaxFare * currencyRate)));

		pnrReponseBean.setActualBaseFare(Double.parseDouble(nf.format(adlBaseFare + chdBaseFare + infantBaseFare)));
		pnrReponseBean.setActualTotalFare(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + adlBaseFare + chdBaseFare + infantBaseFare + infantTaxFare)));
		pnrReponseBean.setActualTotalTax(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + infantTaxFare)));

		totalFare = ((adlBaseFare * countAdault) + (chdBaseFare * countChild)
				+ infantBaseFare)
				* currencyRate;
		totalFare += ((adlTaxFare * countAdault) + infantTaxFare + (chdTaxFare * countChild))
				* currencyRate;

		pnrReponseBean.setTotalFare(Double.parseDouble(nf.format(totalFare)));

		return pnrReponseBean;
	}
		

    /*
     * Reads an Indigo get-booking XML reply and copies its passengers, journey legs,
     * fares and payment references into the response bean.
     */
    public FlightBookingResponseBean parseGetBookingResponse(FlightBookingRequestBean requestBean,
            FlightBookingResponseBean responseBean, String indigoGetBookingRespXml, double currencyRate) {
        String log = "[IndigoUtil]parseGetBookingResponse>>";
        CallLog.info(FILE_NO, log);
        Document indigoGetBookingResponseDocument = ParamMappingUtil.parseXML(indigoGetBookingRespXml);
        JXPathContext getBookingRespXPRoot = JXPathContext.newContext(indigoGetBookingResponseDocument);
        String errorCode = ((String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus")).equalsIgnoreCase("Confirmed") ? "OK" : "ERROR";
        String errorMessage = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/BookingStatus");

        String recordLocator = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
        CallLog.info(FILE_NO, log + "errorCode:" + errorCode + "   errorMessage:" + errorMessage + "      recordLocator:" + recordLocator);
        //passenger detail
        List passengerL = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");
        List segmentL = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
        CallLog.info(FILE_NO, log + "passenger List size:" + passengerL.size() + "      segment size:" + segmentL.size());
        OnwardFlightBooking onwardFlightBooking = null;
        if (responseBean.getOnwardFlightBooking() == null) {
            onwardFlightBooking = new OnwardFlightBooking();
        } else {
            onwardFlightBooking = responseBean.getOnwardFlightBooking();
        }
        onwardFlightBooking.setAirlinePNR(recordLocator);
        onwardFlightBooking.setOperatingCarrier("6E");
        boolean infantFareAvl = false;
        ArrayList<Passenger> passList = new ArrayList<Passenger>();
        for (int p = 0; p < passengerL.size(); p++) {
            Passenger passenger = new Passenger();
            Element passengerE = (Element) passengerL.get(p);
            String firstName = passengerE.getChild("Names").getChild("BookingName").getChildText("FirstName");
            String lastName = passengerE.getChild("Names").getChild("BookingName").getChildText("LastName");
            String title = passengerE.getChild("Names").getChild("BookingName").getChildText("Title");
            String gender = passengerE.getChild("PassengerInfo").getChildText("Gender");
            String nationality = passengerE.getChild("PassengerInfo").getChildText("Nationality");
            String paxType = passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
            String dob = passengerE.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");
            passenger.setFirstName(firstName);
            passenger.setLastName(lastName);
            passenger.setTitle(title);
            passenger.setGender(gender);
            passenger.setNationality(nationality);
            passenger.setType(paxType);
            passenger.setDob(dob);
            passList.add(passenger);

            if (passengerE.getChild("Infant").getChildren("Names").size() > 0) { // Infant is available.
                passenger = new Passenger();
                passenger.setFirstName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
                passenger.setLastName(passengerE.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
                passenger.setTitle("");
                passenger.setGender(passengerE.getChild("Infant").getChildText("Gender"));
                passenger.setNationality(passengerE.getChild("Infant").getChildText("Nationality"));
                passenger.setType("INF");
                passenger.setDob(passengerE.getChild("Infant").getChildText("DOB"));
                passList.add(passenger);
                infantFareAvl = true;
            }
        }
        CallLog.info(FILE_NO, log + "       After pass");

        /* ----------Fare detail------------*/
        Element paxFareE;
        Element bookingServiceChargeEle;
        Element infBookingServiceChargeE;
        Double baseFareAdtD = 0.0;
        Double baseFareChdD = 0.0;
        Double baseFareInfD = 0.0;
        String currencyCode = "";
        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
        List<FlightTaxBreakup> childFlightTaxBreakup = null;
        List<FlightTaxBreakup> infantFlightTaxBreakup = null;
        double tATax = 0;
        double tCTax = 0;
        double tITax = 0;
        FlightFare flightFare = new FlightFare();
        double totalAmount = 0;
        double totalBaseAmount = 0;
        double totalTax = 0;

        /*leg detail*/
        List legL = null;

        List<FlightLegs> legDetails = new ArrayList<FlightLegs>();
        for (int s = 0; s < segmentL.size(); s++) {
            Element segmentE = (Element) segmentL.get(s);
            List paxFareL = segmentE.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");
            String fareBasisCode = segmentE.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");
            String fareClassOfService = segmentE.getChild("Fares").getChild("Fare").getChildText("FareClassOfService");
            String fareSellKey = segmentE.getChild("Fares").getChild("Fare").getChildText("FareSellKey");

            String orig = segmentE.getChildText("DepartureStation");
            String dest = segmentE.getChildText("ArrivalStation");
            String std = segmentE.getChildText("STD");
            String stA = segmentE.getChildText("STA");
            onwardFlightBooking.setOrigin(orig);
            onwardFlightBooking.setDestination(dest);
            onwardFlightBooking.setDepartureDate(std.split("T")[0]);
            onwardFlightBooking.setDepartureTime(std.split("T")[1]);
            onwardFlightBooking.setArrivalDate(stA.split("T")[0]);
            onwardFlightBooking.setArrivaltime(stA.split("T")[1]);

            //Leg info
            legL = segmentE.getChild("Legs").getChildren("Leg");
            for (int l = 0; l < legL.size(); l++) {
                FlightLegs flightLegs = new FlightLegs();
                Element legE = (Element) legL.get(l);
                flightLegs.setOrigin(legE.getChildText("DepartureStation"));
                flightLegs.setDestination(legE.getChildText("ArrivalStation"));
                flightLegs.setDepDate(legE.getChildText("STD").toString().split("T")[0]);
                flightLegs.setDepTime(legE.getChildText("STD").toString().split("T")[1]);
                flightLegs.setArrDate(legE.getChildText("STA").toString().split("T")[0]);
                flightLegs.setArrTime(legE.getChildText("STA").toString().split("T")[1]);
                flightLegs.setFlightNumber(legE.getChild("FlightDesignator").getChildText("FlightNumber").trim());
                flightLegs.setCarrier(legE.getChild("FlightDesignator").getChildText("CarrierCode"));
                legDetails.add(flightLegs);
            }
            // Pax Fare info
            flightFare = new FlightFare();
            adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            List bookingServiceChargeL;

            for (int p = 0; p < paxFareL.size(); p++) {
                paxFareE = (Element) paxFareL.get(p);
                bookingServiceChargeL = paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
                for (int b = 0; b < bookingServiceChargeL.size(); b++) {
                    bookingServiceChargeEle = (Element) bookingServiceChargeL.get(b);
                    FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
                    if (bookingServiceChargeEle != null) {
                        if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")) {
                            if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {
                                String baseFare = bookingServiceChargeEle.getChildText("Amount");
                                currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareAdtD += Double.parseDouble(baseFare);
                            } else {
                                flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
                                flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")) * currencyRate);
                                adultFlightTaxBreakup.add(flightTaxBreakup);
                                tATax += Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
                            }
                        }
                        if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")) {
                            if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {
                                String baseFare = bookingServiceChargeEle.getChildText("Amount");
                                currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareChdD += Double.parseDouble(baseFare);
                            } else {
                                flightTaxBreakup.setTaxCode(bookingServiceChargeEle.getChildText("ChargeCode"));
                                flightTaxBreakup.setTaxAmount(Double.parseDouble(bookingServiceChargeEle.getChildText("Amount")) * currencyRate);
                                childFlightTaxBreakup.add(flightTaxBreakup);
                                tCTax += Double.parseDouble(bookingServiceChargeEle.getChildText("Amount"));
                            }
                        }
                    }
                }
            }

            if (infantFareAvl) {
                paxFareE = (Element) passengerL.get(0);
                List infBookingServiceChargeL = paxFareE.getChild("PassengerFees").getChild("PassengerFee").getChild("ServiceCharges").getChildren("BookingServiceCharge");
                FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
                for (int b = 0; b < infBookingServiceChargeL.size(); b++) {
                    flightTaxBreakup = new FlightTaxBreakup();
                    infBookingServiceChargeE = (Element) infBookingServiceChargeL.get(b);
                    if (infBookingServiceChargeE.getChildText("ChargeCode").equalsIgnoreCase("INFT")) {
                        String baseFare = infBookingServiceChargeE.getChildText("Amount");
                        currencyCode = infBookingServiceChargeE.getChildText("CurrencyCode");
                        baseFareInfD += Double.parseDouble(baseFare);
                    } else {
                        flightTaxBreakup.setTaxCode(infBookingServiceChargeE.getChildText("ChargeCode"));
                        flightTaxBreakup.setTaxAmount(Double.parseDouble(infBookingServiceChargeE.getChildText("Amount")) * currencyRate);
                        infantFlightTaxBreakup.add(flightTaxBreakup);
                        // the INFT charge includes the infant taxes; take them off in the unconverted currency
                        baseFareInfD = baseFareInfD - Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
                        tITax += Double.parseDouble(infBookingServiceChargeE.getChildText("Amount"));
                    }
                }
            }
            NumberFormat nf = new DecimalFormat("0.00");
            double adultTax = Double.parseDouble(nf.format(tATax));
            double childTax = Double.parseDouble(nf.format(tCTax));
            double infantTax = Double.parseDouble(nf.format(tITax));
            double bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
            double tt = (adultTax * requestBean.getNoOfAdults()) + (childTax * requestBean.getNoOfChilds()) + (infantTax * requestBean.getNoOfInfants());
            flightFare.setFareType("");
            flightFare.setFareTypeCode("");
            flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
            flightFare.setAdultBaseFare(baseFareAdtD * requestBean.getNoOfAdults() * currencyRate);
            flightFare.setAdultTax(adultTax * requestBean.getNoOfAdults() * currencyRate);
            flightFare.setChildBaseFare(baseFareChdD * requestBean.getNoOfChilds() * currencyRate);
            flightFare.setChildTax(childTax * requestBean.getNoOfChilds() * currencyRate);
            flightFare.setInfantBaseFare(baseFareInfD * requestBean.getNoOfInfants() * currencyRate);
            flightFare.setInfantTax(infantTax * requestBean.getNoOfInfants() * currencyRate);
            flightFare.setCabinClass("ECONOMY");
            flightFare.setFareClass(fareClassOfService);
            flightFare.setRefundableInfo("");
            flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
            flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
            flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
            flightFare.setTotalBaseFare(bp * currencyRate);
            flightFare.setTotalTax(tt * currencyRate);
            flightFare.setFareSellKey(fareSellKey);

            totalAmount = bp + tt;
            totalBaseAmount = bp;
            totalTax = tt;
        }
        CallLog.info(FILE_NO, log + "       After fare");

        onwardFlightBooking.setPassengerList(passList);
        onwardFlightBooking.setFlightFare(flightFare);
        onwardFlightBooking.setTotalAmount(totalAmount * currencyRate);
        onwardFlightBooking.setTotalBaseAmount(totalBaseAmount * currencyRate);
        onwardFlightBooking.setTotalTax(totalTax * currencyRate);
        onwardFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
        onwardFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
        onwardFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());
        onwardFlightBooking.setLegDetails(legDetails);
        responseBean.setOnwardFlightBooking(onwardFlightBooking);

        responseBean.setErrorCode(errorCode);
        responseBean.setErrorMessage(errorMessage);
        PaymentResponse paymentResponse = new PaymentResponse();
        PaymentRequest paymentRequest = requestBean.getPaymentRequest();
        paymentResponse.setTransactionID(paymentRequest.getTransactionId());
        paymentResponse.setOrderId(paymentRequest.getOrderId());
        responseBean.setTransactionResponse(paymentResponse);
        return responseBean;
    }

	// Parses an Indigo round-trip availability reply, prices each onward/return combination
	// and adds the resulting round-trip options to the search response.
	@SuppressWarnings({"null","unused"})
	public FlightSearchResponseBean parseAvailabiltyRoundTripResponseSVCTNew(
			FlightSearchResponseBean flightSearchResBean,
			Document fmptsRespJdoc,
			FlightSearchRequestBean flightSearchRequestBean, String tripType,
			Map<String, String> credentials,String signatureS) {
		String log = "[IndigoUtil]parseAvailabiltyRoundTripResponseSVCTNew["+tripType+"]>>" ;
		CallLog.info(FILE_NO, log);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		NumberFormat nf = new DecimalFormat("0.00"); // for rounding purposes

		List<FlightLegs> flightLegT=null;
		List<FlightLegs> flightLegTRet=null;
		FlightOption onwardFlightOption = null;
		FlightOption returnFlightOption = null;
		FlightFare onwardFlightFare = null;
		FlightFare returnFlightFare = null;

		double currencyRate =Double.parseDouble(credentials.get("currencyRate"));

		try {
			Element rootElement = fmptsRespJdoc.getRootElement();
			Element childElement = null;
			Element subChildElement = null;
			Element subChildElementReturn = null;
			Iterator itr = null;
			List flightJourDateMarketList=null;
			List childList = rootElement.getChildren();
			itr = childList.iterator();
			childElement = (Element)itr.next();
			subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
			subChildElement=subChildElement.getChild("GetTripAvailabilityResponse");
			subChildElement=subChildElement.getChild("Schedules");

			//onward searches

			flightJourDateMarketList=subChildElement.getChildren();
			CallLog.info(FILE_NO,"flightJourDateMarketList size:"+flightJourDateMarketList.size());

			// For Onward cases
			subChildElement = (Element)flightJourDateMarketList.get(0);
			subChildElement=subChildElement.getChild("JourneyDateMarket");
			subChildElement=subChildElement.getChild("Journeys");
			List scheduleList=null;
			scheduleList=subChildElement.getChildren();

			int JourneyListSize=scheduleList.size();

			//for RoundTrip CASE
			subChildElementReturn = (Element)flightJourDateMarketList.get(1);
			subChildElementReturn=subChildElementReturn.getChild("JourneyDateMarket");
			subChildElementReturn=subChildElementReturn.getChild("Journeys");
			List scheduleReturnList=null;
			scheduleReturnList=subChildElementReturn.getChildren();

			int JourneyListReturnSize=scheduleReturnList.size();

			/*for general use for onward and return*/
			String journeySellKeyOnw="";
			String journeySellKeyRet="";
			String fareSellKeyOnw="";
			String fareSellKeyOnwFlexi="";
			String fareSellKeyOnwHB="";
			String adultFareBasisCode="";

			String fareSellKeyRet="";
			String fareSellKeyRetFlexi="";
			String fareSellKeyRetHB="";
			String adultFareBasisCodeRet="";

			boolean isConnecting=false;
			String currencyCode="";

			Element journeyElement=null;
			Element journeyElementRet=null;

			Element segmentElement=null;

			StringBuilder noOfStops = new StringBuilder();

			Element segmentListElement=null;
			
			Element segmentLegListElement=null;

			Element paxFareElement=null;

			Element fareChildElement=null;
			Element fareElement=null;
			Element paxFareSubElement = null;
			Element flightLegsEle = null;
			Element flightSingleLegEle = null;
			Element flightDesignatorEle = null;
			Element legInfoEle = null;
			List paxFareList = null;	
			List serviceChargeList = null;
			List flightLegList = null;
			List fareElementList=null;
			List selctedSegmentList=null;
			Element flightDesignatorEle1 = null;
			List flightDesignatorList1 = null;

			//for round trip
			Map<String,String> onwardMap=new HashMap<String,String>();
			Map<String,String> returnwardMap=new HashMap<String,String>();


			CallLog.info(FILE_NO,"JourneyListSize:"+JourneyListSize);
			CallLog.info(FILE_NO,"Return JourneyListSize:"+JourneyListReturnSize);

			List<String> onwardFareKey=new ArrayList<String>();
			List<String> returnFareKey=new ArrayList<String>();

			RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
			List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();

			for(int i = 0 ; i < JourneyListSize && i<5; i++){
				onwardFlightOption = new FlightOption();
				onwardFlightFare = new FlightFare();
				flightLegT=new ArrayList<FlightLegs>();

				journeyElement=(Element) scheduleList.get(i);
				segmentElement=journeyElement.getChild("Segments");
				journeySellKeyOnw = journeyElement.getChild("JourneySellKey").getText();
				List segmentList=segmentElement.getChildren("Segment");

				if(segmentList.size()!=0){

					isConnecting = segmentList.size() > 1 ? true : false;
					noOfStops = new StringBuilder();

					flightLegT.addAll(addflightLegsNew(segmentElement, noOfStops));

					fareSellKeyOnw="";
					fareSellKeyOnwFlexi="";
					fareSellKeyOnwHB="";
					adultFareBasisCode="";

					boolean retailFare=false;
					boolean hbFare=false;
					boolean flexiFare=false;

					for(int s=0;s<segmentList.size();s++){
						retailFare=false;
						hbFare=false;
						flexiFare=false;

						segmentListElement=(Element) segmentList.get(s);

						fareElement=segmentListElement.getChild("Fares");
						fareElementList=fareElement.getChildren("Fare");
						CallLog.info(FILE_NO,"fare  fareElementList:"+fareElementList.size());
						for(int j=0;j<fareElementList.size() && (!hbFare || !retailFare || !flexiFare) ;j++){
							fareChildElement=(Element) fareElementList.get(j);
							// get productClass//
							String productClass = fareChildElement.getChild("ProductClass").getText();
							
							if(productClass==null) productClass="";
							
							if(productClass.equalsIgnoreCase("B") && !hbFare){
								hbFare=true;
								if(s>0) fareSellKeyOnwHB+="^";
								fareSellKeyOnwHB+=((Element) fareElementList.get(j)).getChildText("FareSellKey");
							}
							if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J") && !retailFare){
								retailFare=true;
								if(s>0) fareSellKeyOnw+="^";
								fareSellKeyOnw+=((Element) fareElementList.get(j)).getChildText("FareSellKey");
							}
							if(productClass.equalsIgnoreCase("J") && !flexiFare){
								flexiFare=true;
								if(s>0) fareSellKeyOnwFlexi+="^";
								fareSellKeyOnwFlexi+=((Element) fareElementList.get(j)).getChildText("FareSellKey");
							}
						}	
					}
					onwardMap.put("HB", fareSellKeyOnwHB);
					onwardMap.put("Flexi", fareSellKeyOnwFlexi);
					onwardMap.put("Normal", fareSellKeyOnw);


					/*RETURN CASE */

					for(int j=0;j<JourneyListReturnSize && j<5 ;j++){
						retailFare=false;
						hbFare=false;
						flexiFare=false;			

						flightLegTRet=new ArrayList<FlightLegs>();

						journeyElementRet=(Element) scheduleReturnList.get(j);
						journeySellKeyRet = journeyElementRet.getChild("JourneySellKey").getText();
						Element segmentElementRet=journeyElementRet.getChild("Segments");
						List segmentListRet=segmentElementRet.getChildren("Segment");

						if(segmentListRet.size()!=0){

							boolean isConnectingRet = segmentListRet.size() > 1 ? true : false;
							StringBuilder noOfStopsRet = new StringBuilder();

							flightLegTRet.addAll(addflightLegsNew(segmentElementRet, noOfStopsRet));

							fareSellKeyRet="";
							fareSellKeyRetFlexi="";
							fareSellKeyRetHB="";
							adultFareBasisCodeRet="";

							for(int s=0;s<segmentListRet.size();s++){
								retailFare=false;
								hbFare=false;
								flexiFare=false;

								Element segmentListElementRet=(Element) segmentListRet.get(s);

								Element fareElementRet=segmentListElementRet.getChild("Fares");
								List fareElementListRet=fareElementRet.getChildren("Fare");
								Element fareChildElementRet=null;

								for(int k=0;k<fareElementListRet.size() && (!hbFare || !retailFare || !flexiFare);k++){
									fareChildElementRet=(Element) fareElementListRet.get(k);
									String productClass=fareChildElementRet.getChild("ProductClass").getText();
								     productClass=fareChildElementRet.getChild("ProductClass").getText();

									if(productClass==null) productClass="";
									
									if(productClass.equalsIgnoreCase("B") && !hbFare){
										hbFare=true;
										if(s>0) fareSellKeyRetHB+="^";
										fareSellKeyRetHB+=fareChildElementRet.getChildText("FareSellKey");
									}
									if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")  && !retailFare){
										retailFare=true;
										if(s>0) fareSellKeyRet+="^";
										fareSellKeyRet+=fareChildElementRet.getChildText("FareSellKey");
									}
									if(productClass.equalsIgnoreCase("J") && !flexiFare){
										flexiFare=true;
										if(s>0) fareSellKeyRetFlexi+="^";
										fareSellKeyRetFlexi+=fareChildElementRet.getChildText("FareSellKey");
									}
								}
							}

							if(sdf.parse(flightSearchRequestBean.getOnwardDate()).compareTo(sdf.parse(flightSearchRequestBean.getReturnDate()))==0){
								CallLog.info(FILE_NO,"Onward Flight last arrival Time:"+flightLegT.get(flightLegT.size()-1).getArrDate()+":"+flightLegT.get(flightLegT.size()-1).getArrTime()+	"    Return flight Departure Time:"+flightLegTRet.get(flightLegTRet.size()-1).getDepDate()+":"+flightLegTRet.get(flightLegTRet.size()-1).getDepTime());

								CallLog.info(FILE_NO,"compare time:"+sdf1.parse(flightLegT.get(flightLegT.size()-1).getArrDate()+" "+flightLegT.get(flightLegT.size()-1).getArrTime()).compareTo(sdf1.parse(flightLegTRet.get(flightLegTRet.size()-1).getDepDate()+" "+flightLegTRet.get(flightLegTRet.size()-1).getDepTime())));
								if(sdf1.parse(flightLegT.get(flightLegT.size()-1).getArrDate()+" "+flightLegT.get(flightLegT.size()-1).getArrTime()).compareTo(sdf1.parse(flightLegTRet.get(flightLegTRet.size()-1).getDepDate()+" "+flightLegTRet.get(flightLegTRet.size()-1).getDepTime()))>0){
									continue;
								}
							}

							returnwardMap.put("HB", fareSellKeyRetHB);
							returnwardMap.put("Flexi", fareSellKeyRetFlexi);
							returnwardMap.put("Normal", fareSellKeyRet);

							String fareProductClass="";
							for(Map.Entry<String,String> entry : onwardMap.entrySet()) {
								for (Map.Entry<String, String> entry1 : returnwardMap.entrySet()) {
									
									if(entry.getKey().equalsIgnoreCase("HB") && entry1.getKey().equalsIgnoreCase("HB")){
										if(entry.getValue()!=null && !entry.getValue().isEmpty()){
											fareSellKeyOnw=entry.getValue();
											fareSellKeyRet=entry1.getValue();
											fareProductClass="HB";
										}
										continue;
									}
									if(entry.getKey().equalsIgnoreCase("Normal") && entry1.getKey().equalsIgnoreCase("Normal")){
										if(entry.getValue()!=null && !entry.getValue().isEmpty()){
											fareSellKeyOnw=entry.getValue();
											fareSellKeyRet=entry1.getValue();
											fareProductClass="Normal";
										}
										continue;
									}
									if(entry.getKey().equalsIgnoreCase("Flexi") && entry1.getKey().equalsIgnoreCase("Flexi")){
										if(entry.getValue()!=null && !entry.getValue().isEmpty()){
											fareSellKeyOnw=entry.getValue();
											fareSellKeyRet=entry1.getValue();
											fareProductClass="Flexi";
										}										
									}
								}
								if(fareSellKeyOnw!=null && !fareSellKeyOnw.isEmpty() && fareSellKeyRet!=null && !fareSellKeyRet.isEmpty()){									
									/*Create Onward Option*/
									onwardFlightOption = new FlightOption();
									onwardFlightFare = new FlightFare();

									//parse airfare for onward
									String priceItineraryReq = getItineraryTaxDataRound_V4(credentials,signatureS,flightSearchRequestBean,flightLegT,isConnecting,journeySellKeyOnw,fareSellKeyOnw,journeySellKeyRet,fareSellKeyRet, flightLegTRet);

									SOAPCommunicator soapCommunicator = new SOAPCommunicator();
									CallLog.logXml(FILE_NO,"3_"+i+"_"+j+"_"+fareProductClass+"_PriceItineraryBy", priceItineraryReq, "");
									String bookingEndpointURL =  credentials.get("booking_endpoint_URL");
									String indigoPriceItineraryResponseXml="";
									if(priceItineraryReq != null && !priceItineraryReq.isEmpty()){
										String uri =  credentials.get("priceItinerary_action");
										CallLog.info(FILE_NO,log+"URL = "+bookingEndpointURL+"  uri = "+uri);
										try{
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml  = soapCommunicator.invokeHTTPWebService(bookingEndpointURL,uri,priceItineraryReq) ;
											long endTime = System.currentTimeMillis();
											long timeTaken = (endTime - startTime);
											CallLog.logXml(FILE_NO, "3_"+i+"_"+j+"_"+fareProductClass+"_PriceItineraryByReply", indigoPriceItineraryResponseXml, "");
										}catch(Exception e){
											CallLog.error(FILE_NO,log+"Exception in PriceItineraryByReply: = "+e);
											CallLog.printStackTrace(FILE_NO, e);
										}

										String baseFare="0";
										currencyCode="";
										Double baseFareAdtD=0.00;
										Double baseFareChdD=0.00;
										Double baseFareInfD=0.00;
										String productClass="";
										String fareClassOfService="";
										String fareBasisM="";

										Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
										JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);

										Iterator segmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments");
										while (segmentsIterator.hasNext()) {
											Pointer ptr = (Pointer) segmentsIterator.next();
											Element segmentsE=(Element)ptr.getNode();
											selctedSegmentList=segmentsE.getChildren("Segment");
											for(int s=0;s<selctedSegmentList.size();s++){
												Element segmentE=(Element) selctedSegmentList.get(s);
												List fareL=segmentE.getChild("Fares").getChildren("Fare");
												Element fareE=(Element) fareL.get(0);
												//Fare Basis
												String fareBasis=fareE.getChild("FareBasisCode").getText();
												fareBasisM=fareBasis;
												//Product class
												productClass=fareE.getChild("ProductClass").getText();
												fareClassOfService = fareE.getChild("FareClassOfService").getText();
												//Fare Type
												adultFareBasisCode=fareBasis.substring(0,1);

												List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
												for(int p=0;p<paxFareL.size();p++){
													Element paxFareE=(Element) paxFareL.get(p);
													Element bookingServiceChargeEle=(Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);


													if( paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT") && bookingServiceChargeEle!=null){
														baseFare = bookingServiceChargeEle.getChildText("Amount");
														currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
														baseFareAdtD=baseFareAdtD+Double.parseDouble(baseFare);
													}

													if( paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD") && bookingServiceChargeEle!=null){
														baseFare = bookingServiceChargeEle.getChildText("Amount");
														currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
														baseFareChdD=baseFareChdD+Double.parseDouble(baseFare);
													}
												}
											}
										}
										CallLog.info(FILE_NO,log+"Onward 1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
										String taxLevelName="";
										double interMediateTax=0.00;
										HashMap taxDetail=new HashMap();
										List<FlightTaxBreakup> adultFlightTaxBreakup=null;
										List<FlightTaxBreakup> childFlightTaxBreakup=null;
										List<FlightTaxBreakup> infantFlightTaxBreakup=null;
										double adultTax =0.00;
										double tATax=0.00;
										double tCTax=0.00;
										double tITax=0.00;

										Iterator iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
										Iterator iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");

										while (iterator.hasNext()) {
											Pointer ptr = (Pointer) iterator.next();
											String tax = ptr.getValue().toString();
											double tax1 = Double.parseDouble(tax);
											ptr = (Pointer) iteratorChargeCode.next();
											taxLevelName =  ptr.getValue().toString().trim();
											if((taxLevelName != null && !taxLevelName.equals(""))){
												if(taxDetail.containsKey(taxLevelName+"_ADT")){
													double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
													interMediateTax=prevVal+tax1;
													taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(interMediateTax));
												}
												else
													taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(tax1));
											}
										}
										CallLog.info(FILE_NO,log+"Onward taxDetail:"+taxDetail);

										/*if child search*/
										if(flightSearchRequestBean.getNoOfChilds() > 0){
											iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
											iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

											while (iterator.hasNext()) {
												Pointer ptr = (Pointer) iterator.next();
												String tax = ptr.getValue().toString();
												double tax1 = Double.parseDouble(tax);
												ptr = (Pointer) iteratorChargeCode.next();
												taxLevelName =  ptr.getValue().toString().trim();
												if((taxLevelName != null && !taxLevelName.equals(""))){
													if(taxDetail.containsKey(taxLevelName+"_CHD")){
														double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
														interMediateTax=prevVal+tax1;
														taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(interMediateTax));
													}
													else
														taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(tax1));
												}
											}
											CallLog.info(FILE_NO,log+"Onward with child taxDetail:"+taxDetail);
										}
										
										/*if infant search*/
										if(flightSearchRequestBean.getNoOfInfants() > 0){
											iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
											iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
											Iterator iteratorTaxClass = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");

											while (iterator.hasNext()) {
												Pointer ptr = (Pointer) iterator.next();
												String tax = ptr.getValue().toString();
												double tax1 = Double.parseDouble(tax);
												ptr = (Pointer) iteratorChargeCode.next();
												taxLevelName =  ptr.getValue().toString().trim();
												
												ptr = (Pointer) iteratorTaxClass.next();
												String TaxClassName =  ptr.getValue().toString().trim();
												
												if((taxLevelName != null && !taxLevelName.equals(""))){
													if(taxDetail.containsKey(taxLevelName+"_INF")){
														double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
														interMediateTax=prevVal+tax1;
														taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(interMediateTax));
													}
													else
														taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(tax1));
													
													// For Other taxes in Infant Base Fare
													if(TaxClassName.equalsIgnoreCase("IncludedTax")){
														double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
														double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
														taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
													}
												}
											}
											CallLog.info(FILE_NO,log+"Onward with Infant taxDetail:"+taxDetail);
										}
										
										Set keySet1 = taxDetail.keySet();
										Iterator iterator1 = keySet1.iterator();
										String taxCodeName1= null;
										double taxAmtValue1=0.0;
										adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
										childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
										infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
										FlightTaxBreakup flightTaxBreakup=null;
										while (iterator1.hasNext()) {
											taxCodeName1 = (String) iterator1.next();
											if(taxCodeName1.contains("_ADT")){
												flightTaxBreakup=new FlightTaxBreakup();
												taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												tATax+=taxAmtValue1;
												flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
												flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
												adultFlightTaxBreakup.add(flightTaxBreakup);
											}
											if(taxCodeName1.contains("_CHD")){
												flightTaxBreakup=new FlightTaxBreakup();
												taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												tCTax+=taxAmtValue1;
												flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
												flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
												childFlightTaxBreakup.add(flightTaxBreakup);
											}
											if(taxCodeName1.contains("_INF")){
												if(!taxCodeName1.contains("INFT_INF")){
													flightTaxBreakup=new FlightTaxBreakup();
													taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
													tITax+=taxAmtValue1;
													flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
													flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
													infantFlightTaxBreakup.add(flightTaxBreakup);
												}else{
													taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
													baseFareInfD = taxAmtValue1;
												}
											}
										}

										adultTax=Double.parseDouble(nf.format(tATax));

										double childTax = 0.0;
										double infantTax= 0.0;
										if(flightSearchRequestBean.getNoOfChilds() > 0){
											childTax=Double.parseDouble(nf.format(tCTax));
											onwardFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
											onwardFlightFare.setChildTax(Double.parseDouble(nf.format((childTax * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
										}else{
											baseFareChdD = 0.0;
											childTax = 0.0;
										}

										if(flightSearchRequestBean.getNoOfInfants() > 0){
											infantTax=Double.parseDouble(nf.format(tITax));
											onwardFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
											onwardFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
										}else{
											baseFareInfD = 0.0;
											infantTax = 0.0;
										}


										double bp=(baseFareAdtD*flightSearchRequestBean.getNoOfAdults()) + (baseFareChdD*flightSearchRequestBean.getNoOfChilds()) + (baseFareInfD*flightSearchRequestBean.getNoOfInfants()) ;
										double tt=(adultTax*flightSearchRequestBean.getNoOfAdults()) + (childTax*flightSearchRequestBean.getNoOfChilds())  + (infantTax*flightSearchRequestBean.getNoOfInfants()) ;
										//set onward FlightFare

										String fareTypeValue = "";
										if(productClass.equalsIgnoreCase("B") || productClass.equalsIgnoreCase("J")){
										}else{
											fareTypeValue = "Saver Fare";
										}

										if(productClass.equalsIgnoreCase("J")){
											fareTypeValue = "Flexi Fare";
										}

										if(productClass.equalsIgnoreCase("B")){
											fareTypeValue = "Only Hand Baggage Fare";
										}

										onwardFlightFare.setFareType(fareTypeValue);
										onwardFlightFare.setFareTypeCode(productClass);
										onwardFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										onwardFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										onwardFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										onwardFlightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
										onwardFlightFare.setAdultTax(Double.parseDouble(nf.format(adultTax * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
										onwardFlightFare.setCabinClass("ECONOMY");
										onwardFlightFare.setFareClass(adultFareBasisCode);
										onwardFlightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasisM));
										onwardFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
										onwardFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
										onwardFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
										onwardFlightFare.setTotalBaseFare(Double.parseDouble(nf.format((bp * currencyRate))));
										onwardFlightFare.setTotalTax(Double.parseDouble(nf.format((tt * currencyRate))));
										onwardFlightFare.setFareSellKey(fareSellKeyOnw);
										onwardFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										onwardFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										onwardFlightFare.setActualTotalFare(Double.parseDouble(nf.format((bp+tt))));

										//set onward Flight Option
										onwardFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
										onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
										onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
										onwardFlightOption.setLCCFlight(true);
										onwardFlightOption.setServiceVendor("Indigo");
										onwardFlightOption.setSearchPCCId(credentials.get("PccID"));
										onwardFlightOption.setFlightlegs(flightLegT);
										onwardFlightOption.setTotalFare(Double.parseDouble(nf.format(((bp + tt) * currencyRate))));
										onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
										onwardFlightOption.setFlightFare(onwardFlightFare);
										onwardFlightOption.setJourneySellKey(journeySellKeyOnw);
										onwardFlightOption.setConnecting(isConnecting);
										onwardFlightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null);
										onwardFlightOption.setMarketingCarrier("6E");
										onwardFlightOption.setPlatingCarrier("6E");
										onwardFlightOption.setNoOfTotalStops(flightLegT.size() - 1);

										if (flightLegT != null && !flightLegT.isEmpty()) {

											String legKey = "";

											for (int k = 0; k < flightLegT.size(); k++) {
												if (k > 0) {
													legKey = legKey + "_";
												}
												legKey = legKey + flightLegT.get(k).getOrigin()
														+ "|" + flightLegT.get(k).getDepDate()
														+ "|" + flightLegT.get(k).getCarrier()
														+ "|" + flightLegT.get(k).getFlightNumber().trim()
														+ "|" + flightLegT.get(k).getBookingClass()
														+ "|" + productClass
														+ "|" + flightLegT.get(k).getArrDate()
														+ "|" + flightLegT.get(k).getDestination();

											}

											onwardFlightOption.setFlightOptionKey(legKey);
											onwardFlightOption.setNoOfConnectingPoints(flightLegT.size() - 1);									

											FlightLegs fgtf = flightLegT.get(0);
											FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);

											onwardFlightOption.setTotalJourneyDuration(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(),"yyyy-MM-dd HH:mm:ss"))+ (flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60.0)));
											onwardFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
											onwardFlightOption.setCurrencyRate(currencyRate);
											onwardFlightOption.setAdultCheckinBaggage(onwardFlightFare.getAdultAllowedCheckinBaggage());
											onwardFlightOption.setAdultHandBaggage(onwardFlightFare.getAdultAllowedHandBaggage());
											onwardFlightOption.setChildCheckinBaggage(onwardFlightFare.getChildAllowedCheckinBaggage());
											onwardFlightOption.setChildHandBaggage(onwardFlightFare.getChildAllowedHandBaggage());
													
											onwardFlightOption.setIncludedServies(productClass.equalsIgnoreCase("B")?getincludeServiceBeanString("Lite Fare"):productClass.equalsIgnoreCase("J")?getincludeServiceBeanString("Flexible Fare"):getincludeServiceBeanString("Return Fare"));
											onwardFlightOption.setBundledServiceName("Return Fare");
											onwardFlightOption.setBundledServiceId("");
										}										
									}							

									/*end of Onward Option*/

									/* create return flight Option*/
									returnFlightOption = new FlightOption();
									returnFlightFare = new FlightFare();

									String baseFare = "0";
									String currencyCode1 = "";
									Double baseFareAdtD1 = 0.00;
									Double baseFareChdD1 = 0.00;
									Double baseFareInfD1 = 0.00;
									String productClass1 = "";
									String fareClassOfService1 = "";
									String fareBasisM1 = "";

									Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
									JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
									
									Iterator itinarySegmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments");
									while (itinarySegmentsIterator.hasNext()) {
										Pointer ptr = (Pointer) itinarySegmentsIterator.next();
										Element segmentsE=(Element)ptr.getNode();
										selctedSegmentList=segmentsE.getChildren("Segment");
										for(int s=0;s<selctedSegmentList.size();s++){
											Element segmentE=(Element) selctedSegmentList.get(s);
											List fareL=segmentE.getChild("Fares").getChildren("Fare");
											Element fareE=(Element) fareL.get(0);
											
											//Fare Basis
											String fareBasis = fareE.getChild("FareBasisCode").getText();
											fareBasisM1=fareBasis;
											
											//Fare Type Code
											adultFareBasisCodeRet=fareBasis.substring(0,1);
											//Product class
											productClass1 = fareE.getChild("ProductClass").getText();
											fareClassOfService1 = fareE.getChild("FareClassOfService").getText();

											List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
											for(int p=0;p<paxFareL.size();p++){
												Element paxFareE=(Element) paxFareL.get(p);
												Element bookingServiceChargeEle=(Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
												
												if( paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT") && bookingServiceChargeEle!=null){
													baseFare = bookingServiceChargeEle.getChildText("Amount");
													currencyCode1 = bookingServiceChargeEle.getChildText("CurrencyCode");
													baseFareAdtD1=baseFareAdtD1+Double.parseDouble(baseFare);
												}

												if( paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD") && bookingServiceChargeEle!=null){
													baseFare = bookingServiceChargeEle.getChildText("Amount");
													currencyCode1 = bookingServiceChargeEle.getChildText("CurrencyCode");
													baseFareChdD1=baseFareChdD1+Double.parseDouble(baseFare);
												}
											}
										}
									}
									CallLog.info(FILE_NO,log+"Return 1. baseFareAdtD from Availability reply:"+baseFareAdtD1+"            baseFareChdD:"+baseFareChdD1+"     baseFareInfD:"+baseFareInfD1);
									String taxLevelName1="";
									double interMediateTax1=0.00;
									HashMap taxDetail1=new HashMap();
									List<FlightTaxBreakup> adultFlightTaxBreakup1=null;
									List<FlightTaxBreakup> childFlightTaxBreakup1=null;
									List<FlightTaxBreakup> infantFlightTaxBreakup1=null;
									double adultTax1 =0.00;
									double tATax1=0.00;
									double tCTax1=0.00;
									double tITax1=0.00;

									Iterator iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
									Iterator iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");

									while (iterator.hasNext()) {
										Pointer ptr = (Pointer) iterator.next();
										String tax = ptr.getValue().toString();
										double tax1 = Double.parseDouble(tax);
										ptr = (Pointer) iteratorChargeCode.next();
										taxLevelName1 =  ptr.getValue().toString().trim();
										if((taxLevelName1 != null && !taxLevelName1.equals(""))){
											if(taxDetail1.containsKey(taxLevelName1+"_ADT")){
												double prevVal = Double.parseDouble(taxDetail1.get(taxLevelName1+"_ADT").toString());
												interMediateTax1=prevVal+tax1;
												taxDetail1.put(taxLevelName1+"_ADT",roundTwoDecimals(interMediateTax1));
											}
											else
												taxDetail1.put(taxLevelName1+"_ADT",roundTwoDecimals(tax1));
										}
									}
									CallLog.info(FILE_NO,log+"Return taxDetail:"+taxDetail1);

									if(flightSearchRequestBean.getNoOfChilds() > 0){
										iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
										iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

										while (iterator.hasNext()) {
											Pointer ptr = (Pointer) iterator.next();
											String tax = ptr.getValue().toString();
											double tax1 = Double.parseDouble(tax);
											ptr = (Pointer) iteratorChargeCode.next();
											taxLevelName1 =  ptr.getValue().toString().trim();
											if((taxLevelName1 != null && !taxLevelName1.equals(""))){
												if(taxDetail1.containsKey(taxLevelName1+"_CHD")){
													double prevVal = Double.parseDouble(taxDetail1.get(taxLevelName1+"_CHD").toString());
													interMediateTax1=prevVal+tax1;
													taxDetail1.put(taxLevelName1+"_CHD",roundTwoDecimals(interMediateTax1));
												}
												else
													taxDetail1.put(taxLevelName1+"_CHD",roundTwoDecimals(tax1));
											}
										}
										CallLog.info(FILE_NO,log+"Return with child taxDetail:"+taxDetail1);
									}
									
									///For Infant
									if(flightSearchRequestBean.getNoOfInfants() > 0){
										iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
										iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
										Iterator iteratorTaxClass = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");

										while (iterator.hasNext()) {
											Pointer ptr = (Pointer) iterator.next();
											String tax = ptr.getValue().toString();
											double tax1 = Double.parseDouble(tax);
											ptr = (Pointer) iteratorChargeCode.next();
											taxLevelName1 =  ptr.getValue().toString().trim();
											
											ptr = (Pointer) iteratorTaxClass.next();
											String TaxClassName =  ptr.getValue().toString().trim();
											
											if((taxLevelName1 != null && !taxLevelName1.equals(""))){
												if(taxDetail1.containsKey(taxLevelName1+"_INF")){
													double prevVal = Double.parseDouble(taxDetail1.get(taxLevelName1+"_INF").toString());
													interMediateTax1=prevVal+tax1;
													taxDetail1.put(taxLevelName1+"_INF",roundTwoDecimals(interMediateTax1));
												}
												else
													taxDetail1.put(taxLevelName1+"_INF",roundTwoDecimals(tax1));
												
												// For Other taxes in Infant Base Fare
												if(TaxClassName.equalsIgnoreCase("IncludedTax")){
													double baseFareD = Double.parseDouble(taxDetail1.get("INFT_INF").toString());
													double taxIncludedD = Double.parseDouble(taxDetail1.get(taxLevelName1+"_INF").toString());
													taxDetail1.put("INFT_INF",baseFareD-taxIncludedD);
												}
											}
										}
										CallLog.info(FILE_NO,log+"Return with Infant taxDetail:"+taxDetail1);
									}

									Set keySet11 = taxDetail1.keySet();
									Iterator iterator11 = keySet11.iterator();
									String taxCodeName11= null;
									double taxAmtValue11=0.0;
									adultFlightTaxBreakup1=new ArrayList<FlightTaxBreakup>();
									childFlightTaxBreakup1=new ArrayList<FlightTaxBreakup>();
									infantFlightTaxBreakup1=new ArrayList<FlightTaxBreakup>();
									FlightTaxBreakup flightTaxBreakup11=null;
									while (iterator11.hasNext()) {
										taxCodeName11 = (String) iterator11.next();
										if(taxCodeName11.contains("_ADT")){
											flightTaxBreakup11=new FlightTaxBreakup();
											taxAmtValue11 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail1.get(taxCodeName11).toString())));
											tATax1+=taxAmtValue11;
											flightTaxBreakup11.setTaxCode(taxCodeName11.split("_ADT")[0]);
											flightTaxBreakup11.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue11 * currencyRate)));
											adultFlightTaxBreakup1.add(flightTaxBreakup11);
										}
										if(taxCodeName11.contains("_CHD")){
											flightTaxBreakup11=new FlightTaxBreakup();
											taxAmtValue11 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail1.get(taxCodeName11).toString())));
											tCTax1+=taxAmtValue11;
											flightTaxBreakup11.setTaxCode(taxCodeName11.split("_CHD")[0]);
											flightTaxBreakup11.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue11 * currencyRate)));
											childFlightTaxBreakup1.add(flightTaxBreakup11);
										}
										if(taxCodeName11.contains("_INF")){
											flightTaxBreakup11=new FlightTaxBreakup();
											taxAmtValue11 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail1.get(taxCodeName11).toString())));
											tITax1+=taxAmtValue11;
											flightTaxBreakup11.setTaxCode(taxCodeName11.split("_INF")[0]);
											flightTaxBreakup11.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue11 * currencyRate)));
											infantFlightTaxBreakup1.add(flightTaxBreakup11);
										}
									}

									adultTax1=Double.parseDouble(nf.format(tATax1));

									double childTax1 = 0.0;
									double infantTax1= 0.0;
									if(flightSearchRequestBean.getNoOfChilds() > 0){
										childTax1=Double.parseDouble(nf.format(tCTax1));
										returnFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD1 * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
										returnFlightFare.setChildTax(Double.parseDouble(nf.format((childTax1 * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
									}else{
										baseFareChdD1 = 0.0;
										childTax1 = 0.0;
									}
									
									if(flightSearchRequestBean.getNoOfInfants() > 0){
										infantTax1=Double.parseDouble(nf.format(tITax1));
										returnFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD1 * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
										returnFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax1 * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
									}else{
										baseFareInfD1 = 0.0;
										infantTax1 = 0.0;
									}


									double bp1=(baseFareAdtD1*flightSearchRequestBean.getNoOfAdults()) + (baseFareChdD1*flightSearchRequestBean.getNoOfChilds()) + (baseFareInfD1*flightSearchRequestBean.getNoOfInfants()) ;
									double tt1=(adultTax1*flightSearchRequestBean.getNoOfAdults()) + (childTax1*flightSearchRequestBean.getNoOfChilds()) + (infantTax1*flightSearchRequestBean.getNoOfInfants()) ;
									//set return FlightFare

									String fareTypeValue1 = "";
									if(productClass1.equalsIgnoreCase("B") || productClass1.equalsIgnoreCase("J")){
									}else{
										fareTypeValue1 = "Saver Fare";
									}

									if(productClass1.equalsIgnoreCase("J")){
										fareTypeValue1 = "Flexi Fare";
									}

									if(productClass1.equalsIgnoreCase("B")){
										fareTypeValue1 = "Only Hand Baggage Fare";
									}

									returnFlightFare.setFareType(fareTypeValue1);
									returnFlightFare.setFareTypeCode(productClass1);
									returnFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass1, flightSearchRequestBean.getDestination(), flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDomOrInt()));
									returnFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass1, flightSearchRequestBean.getDestination(), flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDomOrInt()));
									returnFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
									returnFlightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD1 * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
									returnFlightFare.setAdultTax(Double.parseDouble(nf.format(adultTax1 * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
									returnFlightFare.setCabinClass("ECONOMY");
									returnFlightFare.setFareClass(adultFareBasisCodeRet);
									returnFlightFare.setRefundableInfo(getRefundableInfo(productClass1, fareClassOfService1, fareBasisM1));
									returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup1);
									returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup1);
									returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup1);
									returnFlightFare.setTotalBaseFare(Double.parseDouble(nf.format((bp1 * currencyRate))));
									returnFlightFare.setTotalTax(Double.parseDouble(nf.format((tt1 * currencyRate))));
									returnFlightFare.setFareSellKey(fareSellKeyRet);
									returnFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp1)));
									returnFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt1)));
									returnFlightFare.setActualTotalFare(Double.parseDouble(nf.format((bp1+tt1))));

									//set return Flight Option
									returnFlightOption.setSearchPCCId(credentials.get("PccID"));
									returnFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
									returnFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
									returnFlightOption.setDestination(flightSearchRequestBean.getDestination());
									returnFlightOption.setLCCFlight(true);
									returnFlightOption.setServiceVendor("Indigo");
									returnFlightOption.setFlightlegs(flightLegTRet);
									returnFlightOption.setTotalFare(Double.parseDouble(nf.format(((bp1+tt1) * currencyRate) )));
									returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getReturnDate());
									returnFlightOption.setFlightFare(returnFlightFare);
									returnFlightOption.setJourneySellKey(journeySellKeyRet);
									returnFlightOption.setConnecting(isConnectingRet);
									returnFlightOption.setViaFlight(flightLegTRet.get(0).getTechnicalStopList() != null);
									returnFlightOption.setMarketingCarrier("6E");
									returnFlightOption.setPlatingCarrier("6E");
									returnFlightOption.setNoOfTotalStops(flightLegTRet.size()-1);
									if (flightLegTRet != null && !flightLegTRet.isEmpty()) {

										String retlegKey = "";

										for (int k = 0; k < flightLegTRet.size(); k++) {
											if (k > 0) {
												retlegKey = retlegKey + "_";
											}
											retlegKey = retlegKey + flightLegTRet.get(k).getOrigin() 
													+ "|" + flightLegTRet.get(k).getDepDate()
													+ "|" + flightLegTRet.get(k).getCarrier()
													+ "|" + flightLegTRet.get(k).getFlightNumber().trim()
													+ "|" + flightLegTRet.get(k).getBookingClass()
													+ "|" + productClass1
													+ "|" + flightLegTRet.get(k).getArrDate()
													+ "|" + flightLegTRet.get(k).getDestination();

										}					

										returnFlightOption.setFlightOptionKey(retlegKey);
										returnFlightOption.setNoOfConnectingPoints(flightLegTRet.size()-1);

										//Calculation for DEP date-time & ARR date_time //
										FlightLegs fgtf = flightLegTRet.get(0);
										FlightLegs fgtl = flightLegTRet.get(flightLegTRet.size() - 1);

										returnFlightOption.setTotalJourneyDuration(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+ (flightSearchRequestBean.getDestinationTimeZone() - flightSearchRequestBean.getOriginTimeZone()) * 60.0)));

										returnFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
										returnFlightOption.setCurrencyRate(currencyRate);
										returnFlightOption.setAdultCheckinBaggage(returnFlightFare.getAdultAllowedCheckinBaggage());
										returnFlightOption.setAdultHandBaggage(returnFlightFare.getAdultAllowedHandBaggage());
										returnFlightOption.setChildCheckinBaggage(returnFlightFare.getChildAllowedCheckinBaggage());
										returnFlightOption.setChildHandBaggage(returnFlightFare.getChildAllowedHandBaggage());
										returnFlightOption.setIncludedServies(productClass1.equalsIgnoreCase("B")?getincludeServiceBeanString("Lite Fare"):productClass1.equalsIgnoreCase("J")?getincludeServiceBeanString("Flexible Fare"):getincludeServiceBeanString("Return Fare"));
										returnFlightOption.setBundledServiceName("Return Fare");
										returnFlightOption.setBundledServiceId("");
									}
									/*end of return Option*/

									//create Round Trip Flight Option
									roundTripFlightOption = new RoundTripFlightOption();
									roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
									roundTripFlightOption.setReturnFlightOption(returnFlightOption);
									roundTripFlightOption.setFlightOptionKey("RoundTrip" + "|"
											+ onwardFlightOption.getFlightOptionKey() + "|"
											+ returnFlightOption.getFlightOptionKey());
									roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(nf.format(onwardFlightOption.getTotalFare() + returnFlightOption.getTotalFare())));
									roundTripFlightOption.setCabinClass("ECONOMY");
									roundTripFlightOption.setTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalBaseFare() + returnFlightOption.getFlightFare().getTotalBaseFare())));
									roundTripFlightOption.setTotalJourneyDuration(String.valueOf(Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration())));
									roundTripFlightOption.setTotalTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalTax() + returnFlightOption.getFlightFare().getTotalTax())));
									roundTripFlightOption.setAdultBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultBaseFare() + returnFlightOption.getFlightFare().getAdultBaseFare())));
									roundTripFlightOption.setChildBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildBaseFare() + returnFlightOption.getFlightFare().getChildBaseFare())));
									roundTripFlightOption.setInfantBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantBaseFare() + returnFlightOption.getFlightFare().getInfantBaseFare())));
									roundTripFlightOption.setAdultTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultTax() + returnFlightOption.getFlightFare().getAdultTax())));
									roundTripFlightOption.setChildTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildTax() + returnFlightOption.getFlightFare().getChildTax())));
									roundTripFlightOption.setInfantTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantTax() + returnFlightOption.getFlightFare().getInfantTax())));
									roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
									roundTripFlightOption.setPlatingCarrier("6E");
									roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare() + returnFlightOption.getFlightFare().getActualTotalBaseFare())));
									roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare() + returnFlightOption.getFlightFare().getActualTotalTaxFare())));
									roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare() + returnFlightOption.getFlightFare().getActualTotalFare())));

									roundTripFlightOptions.add(roundTripFlightOption);
								}
							}
						}
					}
				}
			}

			CallLog.error(0,
					"Before Adding Indigo Round Trip Options List Size = :"
							+ flightSearchResBean.getRoundTripFlightOptions()
							.size());
			CallLog.error(0,
					"Indigo Round Trip Options List Size = :"
							+ roundTripFlightOptions.size());
			flightSearchResBean.getRoundTripFlightOptions().addAll(
					roundTripFlightOptions);
		}catch(Exception e){
		}
		return flightSearchResBean;
	}



    // Pairs every onward journey with every return journey of the availability response, prices each
    // pair with a PriceItinerary call and adds the resulting round-trip options to the response bean.
    public FlightSearchResponseBean parseAvailabiltyRoundTripResponseSVCT(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType, Map<String, String> creds, String token) {
        String METHOD_NAME = "[IndigoUtil]parseAvailabiltyRoundTripResponseSVCT["+tripType+"]>>";

        CallLog.info(FILE_NO, METHOD_NAME);
        NumberFormat nf = new DecimalFormat("0.00");
        List<FlightLegs> flightLegT = null;
        List<FlightLegs> flightLegTRet = null;
        String journeySellKeyOnw = "";
        String journeySellKeyRet = "";
        String fareSellKeyOnw = "";
        String fareSellKeyRet = "";
        int JourneyListSize = 0;
        int JourneyListReturnSize = 0;
        String adultFareBasisCode="";
        String adultFareBasisCodeRet="";
        FlightOption onwardFlightOption = null;
        FlightOption returnFlightOption = null;
        FlightFare onwardFlightFare = null;
        FlightFare returnFlightFare = null;


        try {
            Element rootElement = fmptsRespJdoc.getRootElement();
            Element childElement = null;
            Element subChildElement = null;
            Element subSubChildElement = null;
            Element subChildElementReturn = null;
            List flightJourDateMarketList = null;

            List childList = rootElement.getChildren();

            Iterator childIt = childList.iterator();
            childElement = (Element) childIt.next();
            subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
            subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
            subChildElement = subChildElement.getChild("Schedules");
            flightJourDateMarketList = subChildElement.getChildren();

            CallLog.info(FILE_NO,"flightJourDateMarketList size:"+flightJourDateMarketList.size());
            subChildElement = (Element) flightJourDateMarketList.get(0);
            subSubChildElement = subChildElement.getChild("JourneyDateMarket");
            subChildElement = subSubChildElement.getChild("Journeys");

            List scheduleList = null;
            scheduleList = subChildElement.getChildren();
            JourneyListSize = scheduleList.size();

            subChildElementReturn=(Element) flightJourDateMarketList.get(1);
            subSubChildElement = subChildElementReturn.getChild("JourneyDateMarket");
            subChildElementReturn = subSubChildElement.getChild("Journeys");

            List scheduleReturnList = null;
            scheduleReturnList = subChildElementReturn.getChildren();
            JourneyListReturnSize = scheduleReturnList.size();


            Element journeyElement = null;
            Element journeyElementRet = null;
            Element segmentElement = null;
            Element segmentElementRet = null;
            Element segmentListElement = null;
            Element segmentListElementRet= null;
            Element segmentLegListElement = null;
            Element fareChildElement = null;
            Element fareChildElementRet = null;
            Element fareElement = null;
            Element fareElementRet = null;
            Element paxFareElement = null;
            Element paxFareSubElement = null;
            Element flightLegsEle = null;
            Element flightSingleLegEle = null;
            Element flightDesignatorEle = null;
            Element legInfoEle = null;
            List paxFareList = null;
            List serviceChargeList = null;
            List flightLegList = null;
            List fareElementList = null;
            List fareElementListRet = null;
            Element flightDesignatorEle1 = null;
            List flightDesignatorList1 = null;
            boolean isConnecting= false;
            boolean isConnectingRet= false;

            CallLog.info(FILE_NO,"JourneyListSize:" + JourneyListSize);
            CallLog.info(FILE_NO,"Return JourneyListSize:" + JourneyListReturnSize);

            List<String> journeySellKeys = new ArrayList<String>();
            List<RoundTripFlightOption> roundTripFlightOptionLowestList = new ArrayList<RoundTripFlightOption>();
            RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
            List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
            for (int i = 0; i < JourneyListSize; i++) {   //loop over onward journeys
                onwardFlightOption=new FlightOption();
                onwardFlightFare=new FlightFare();
                flightLegT = new ArrayList<FlightLegs>();
                journeyElement = (Element)scheduleList.get(i);
                segmentElement = journeyElement.getChild("Segments");
                journeySellKeyOnw =journeyElement.getChild("JourneySellKey").getText();
                List segmentList = segmentElement.getChildren("Segment");
                if(segmentList.size()==0){
                    continue;
                }
                isConnecting=segmentList.size() > 1 ? true : false ;
                StringBuilder totalStops = new StringBuilder();
                flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
                fareSellKeyOnw ="";
                adultFareBasisCode="";
                for(int s=0;s<segmentList.size();s++){  //onward segments: fare sell keys joined with '^'

                    segmentListElement = (Element)segmentList.get(s);
                    fareElement=segmentListElement.getChild("Fares");
                    fareElementList=fareElement.getChildren("Fare");
                    fareChildElement=(Element)fareElementList.get(0);
                    if(s>0){
                        fareSellKeyOnw=fareSellKeyOnw+"^";
                    }
                    fareSellKeyOnw=fareSellKeyOnw+fareChildElement.getChild("FareSellKey").getText();
                }

                for (int j = 0; j < JourneyListReturnSize; j++) {   //loop over return journeys
                    flightLegTRet = new ArrayList<FlightLegs>();
                    journeyElementRet=(Element)scheduleReturnList.get(j);
                    journeySellKeyRet=journeyElementRet.getChild("JourneySellKey").getText();
                    segmentElementRet = journeyElementRet.getChild("Segments");
                    List segmentListRet = segmentElementRet.getChildren("Segment");
                    if(segmentListRet.size()==0){
                        continue;
                    }
                    isConnectingRet=segmentListRet.size() > 1 ? true : false ;
                    StringBuilder totalStopsRet = new StringBuilder();
                    flightLegTRet.addAll(addflightLegsNew(segmentElementRet, totalStopsRet));

                    fareSellKeyRet="";
                    adultFareBasisCodeRet="";
                    for(int s=0;s<segmentListRet.size();s++){  //return segments: fare sell keys joined with '^'

                        segmentListElementRet = (Element)segmentListRet.get(s);
                        fareElementRet=segmentListElementRet.getChild("Fares");
                        fareElementListRet=fareElementRet.getChildren("Fare");
                        fareChildElementRet=(Element)fareElementListRet.get(0);
                        if(s>0){
                            fareSellKeyRet=fareSellKeyRet+"^";
                        }
                        fareSellKeyRet=fareSellKeyRet+fareChildElementRet.getChild("FareSellKey").getText();
                    }
                    CallLog.info(FILE_NO,"journeySellKeyOnw:"+journeySellKeyOnw+"    FareSellKeyOnw:"+fareSellKeyOnw+"     journeySellKeyRet:"+journeySellKeyRet+"       fareSellKeyRet:"+fareSellKeyRet);
                    String priceItineraryReq=getItineraryTaxDataRound(creds,token,flightSearchRequestBean,flightLegT,isConnecting,journeySellKeyOnw,fareSellKeyOnw,journeySellKeyRet,fareSellKeyRet,flightLegTRet);
                    SOAPCommunicator soapCommunicator = new SOAPCommunicator();
                    CallLog.info(FILE_NO, METHOD_NAME + "<------------------------------------------------------------>");
                    CallLog.info(FILE_NO, METHOD_NAME + "<----------"+"3_"+i+"_"+j+"_PriceItineraryBy REQ"+"---------->");
                    CallLog.info(FILE_NO, METHOD_NAME + "<------------------------------------------------------------>");
                    CallLog.info(FILE_NO, METHOD_NAME + "\n" + priceItineraryReq );
                    CallLog.info(FILE_NO, METHOD_NAME + "------------------------------------------------------------");
                    CallLog.logXml(FILE_NO, "3_"+i+"_"+j+"_PriceItineraryBy", priceItineraryReq, "");
                    String urlStr=creds.get("booking_endpoint_URL");

                    String soapResponse="";
                    String uri = "";

                    if(priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
                        uri= creds.get("priceItinerary_action");
                        CallLog.info(FILE_NO, METHOD_NAME + "URL = " + urlStr + "  uri = " + uri);
                        try{
                            soapResponse=soapCommunicator.invokeHTTPWebService(urlStr, uri, priceItineraryReq);
                            CallLog.info(FILE_NO, METHOD_NAME + "<------------------------------------------------------------>");
                            CallLog.info(FILE_NO, METHOD_NAME + "<----------"+"3_"+i+"_"+j+"_PriceItineraryBy RES"+"---------->");
                            CallLog.info(FILE_NO, METHOD_NAME + "<------------------------------------------------------------>");
                            CallLog.info(FILE_NO, METHOD_NAME + "\n" + soapResponse );
                            CallLog.info(FILE_NO, METHOD_NAME + "------------------------------------------------------------");
                            CallLog.logXml(FILE_NO, "3_"+i+"_"+j+"_PriceItineraryByReply", soapResponse, "");
                        }
                        catch(Exception e)
                        {
                            CallLog.error(FILE_NO, METHOD_NAME + "Exception in PriceItineraryByReply: = " + e);
                            CallLog.printStackTrace(FILE_NO, e);
                        }

                        String first_charge_amount = "0";
                        String first_charge_currency = "";
                        Double baseFareAdtD =0.0;
                        Double baseFareChdD =0.0;
                        Double baseFareInfD =0.0;

                        for(int s=0;s<segmentList.size();s++){  //onward segments: base fares from the availability reply

                            Element segmentE = (Element)segmentList.get(s);
                            List fareL=segmentE.getChild("Fares").getChildren("Fare");
                            Element fareE = (Element)fareL.get(0); //first fare only
                            String fareBasis=fareE.getChild("FareBasisCode").getText();
                            adultFareBasisCode=fareBasis.substring(0, 1); //first character of the fare basis code
                            List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
                            for(int p=0;p<paxFareL.size();p++){
                                Element paxFareE = (Element)paxFareL.get(p);
                                Element bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
                                if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")  && bookingServiceChargeEle != null){
                                    first_charge_amount = bookingServiceChargeEle.getChildText("Amount");
                                    first_charge_currency = bookingServiceChargeEle.getChildText("CurrencyCode");
                                    baseFareAdtD = baseFareAdtD+Double.parseDouble(first_charge_amount);
                                }
                                if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")  && bookingServiceChargeEle != null){
                                    first_charge_amount = bookingServiceChargeEle.getChildText("Amount");
                                    first_charge_currency = bookingServiceChargeEle.getChildText("CurrencyCode");
                                    baseFareChdD = baseFareChdD+Double.parseDouble(first_charge_amount);
                                }
                                //Infant base fare comes from the PriceItinerary reply
                            }

                        }
                        CallLog.info(FILE_NO, METHOD_NAME + "Onward 1. baseFareAdtD from Availability reply:"+baseFareAdtD + "            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);

                        // Parse PriceItinerary response, onward journey
                        Document parseItineraryRespDocument=ParamMappingUtil.parseXML(soapResponse);
                        JXPathContext root=JXPathContext.newContext(parseItineraryRespDocument);
                        Iterator taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
                        Iterator TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                        Pointer ptr;
                        String taxLevelName = "";
                        double interMediateTax = 0;
                        HashMap taxDetail = new HashMap();
                        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                        List<FlightTaxBreakup> childFlightTaxBreakup = null;
                        List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                        double adultTax = 0, childTax = 0, infantTax = 0;
                        double tATax = 0, tCTax = 0, tITax = 0;

                        while (taxAmountIterator.hasNext()) {
                            ptr = (Pointer) taxAmountIterator.next();
                            String tax = ptr.getValue().toString();
                            double tax1 = Double.parseDouble(tax);
                            ptr = (Pointer) TaxNameIterator.next();
                            taxLevelName = ptr.getValue().toString().trim();
                            CallLog.info(FILE_NO, METHOD_NAME + "Onward taxLevelName:" + taxLevelName + " tax1:" + tax1);
                            if (taxLevelName == null || taxLevelName.equals("")) {
                                continue;
                            }
                            if (taxDetail.containsKey(taxLevelName+"_ADT")) {
                                double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
                                interMediateTax = prevVal + tax1;
                                taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
                            } else {
                                taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));

                            }

                        }
                        CallLog.info(FILE_NO, METHOD_NAME + "Onward taxDetail:" + taxDetail);

                        if(flightSearchRequestBean.getNoOfChilds()>0)
                        {
                            taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
                            TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

                            while (taxAmountIterator.hasNext()) {
                                ptr = (Pointer) taxAmountIterator.next();
                                String tax = ptr.getValue().toString();
                                double tax1 = Double.parseDouble(tax);
                                ptr = (Pointer) TaxNameIterator.next();
                                taxLevelName = ptr.getValue().toString().trim();
                                CallLog.info(FILE_NO, METHOD_NAME + "Onward Child taxLevelName:" + taxLevelName + " tax1:" + tax1);
                                if (taxLevelName == null || taxLevelName.equals("")) {
                                    continue;
                                }
                                if (taxDetail.containsKey(taxLevelName+"_CHD")) {
                                    double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
                                    interMediateTax = prevVal + tax1;
                                    taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
                                } else {
                                    taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
                                }

                            }
                            CallLog.info(FILE_NO, METHOD_NAME + "Onward with child taxDetail:" + taxDetail);
                        }

                        if(flightSearchRequestBean.getNoOfInfants()>0)
                        {
                            taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
                            TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                            Iterator ChargeTypeIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
                            while (taxAmountIterator.hasNext()) {
                                ptr = (Pointer) taxAmountIterator.next();
                                String tax = ptr.getValue().toString();
                                double tax1 = Double.parseDouble(tax);
                                ptr = (Pointer) TaxNameIterator.next();
                                taxLevelName = ptr.getValue().toString().trim();
                                ptr = (Pointer) ChargeTypeIterator.next();
                                String chargeType = ptr.getValue().toString().trim();
                                if (taxLevelName == null || taxLevelName.equals("")) {
                                    continue;
                                }
                                if (taxDetail.containsKey(taxLevelName+"_INF")) {
                                    double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
                                    interMediateTax = prevVal + tax1;
                                    taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
                                } else {
                                    taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
                                }

                                // taxes included in the infant fee are taken out of the infant base fare
                                if (chargeType.equalsIgnoreCase("IncludedTax")) {
                                    double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
                                    double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
                                    taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
                                }

                            }
                            CallLog.info(FILE_NO, METHOD_NAME + "Onward with Infant taxDetail:" + taxDetail);

                        }

                        Set keySet1 = taxDetail.keySet();
                        Iterator iterator1 = keySet1.iterator();
                        String taxCodeName1 = null;
                        double taxAmtValue1 = 0.0;
                        adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
                        childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
                        infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
                        FlightTaxBreakup flightTaxBreakup=null;
                        while (iterator1.hasNext()) {
                            taxCodeName1 = (String) iterator1.next();
                            if(taxCodeName1.contains("_ADT")){
                                flightTaxBreakup = new FlightTaxBreakup();
                                taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                tATax = tATax + taxAmtValue1;
                                flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
                                flightTaxBreakup.setTaxAmount(taxAmtValue1);
                                adultFlightTaxBreakup.add(flightTaxBreakup);
                            }
                            if (taxCodeName1.contains("_CHD")) {
                                flightTaxBreakup = new FlightTaxBreakup();
                                taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                tCTax = tCTax + taxAmtValue1;
                                flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
                                flightTaxBreakup.setTaxAmount(taxAmtValue1);
                                childFlightTaxBreakup.add(flightTaxBreakup);

                            }
                            if (taxCodeName1.contains("_INF")) {
                                if (!taxCodeName1.contains("INFT_INF")) {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                    tITax = tITax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
                                    flightTaxBreakup.setTaxAmount(taxAmtValue1);
                                    infantFlightTaxBreakup.add(flightTaxBreakup);

                                } else {
                                    taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                    baseFareInfD = taxAmtValue1;

                                }
                            }

                        }

                        adultTax = Double.parseDouble(nf.format(tATax));
                        if (flightSearchRequestBean.getNoOfChilds() > 0) {
                            childTax = Double.parseDouble(nf.format(tCTax));
                            onwardFlightFare.setChildBaseFare(baseFareChdD);
                            onwardFlightFare.setChildTax(childTax);
                        } else {
                            baseFareChdD = 0.0;
                            childTax = 0;
                        }

                        if (flightSearchRequestBean.getNoOfInfants() > 0) {
                            infantTax = Double.parseDouble(nf.format(tITax));
                            onwardFlightFare.setInfantBaseFare(baseFareInfD);
                            onwardFlightFare.setInfantTax(infantTax);
                        } else {
                            baseFareInfD = 0.0;
                            infantTax = 0;
                        }

                        double bp = (baseFareAdtD * flightSearchRequestBean.getNoOfAdults())+ (baseFareChdD * flightSearchRequestBean.getNoOfChilds())+(baseFareInfD*flightSearchRequestBean.getNoOfInfants());
                        double tt = ((adultTax * flightSearchRequestBean.getNoOfAdults())+(childTax * flightSearchRequestBean.getNoOfChilds())+(infantTax*flightSearchRequestBean.getNoOfInfants()));

                        onwardFlightFare.setFareType("");
                        onwardFlightFare.setFareTypeCode("");
                        onwardFlightFare.setCurrency(first_charge_currency);
                        onwardFlightFare.setAdultBaseFare(baseFareAdtD * flightSearchRequestBean.getNoOfAdults());
                        onwardFlightFare.setAdultTax(adultTax * flightSearchRequestBean.getNoOfAdults());
                        onwardFlightFare.setCabinClass("ECONOMY");
                        onwardFlightFare.setFareClass(adultFareBasisCode);
                        onwardFlightFare.setRefundableInfo("");

                        onwardFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                        onwardFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                        onwardFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                        onwardFlightFare.setTotalBaseFare(bp);
                        onwardFlightFare.setTotalTax(tt);
                        onwardFlightFare.setFareSellKey(fareSellKeyOnw);

                        onwardFlightOption.setDomestic(!(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")) ? false : true);
                        onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
                        onwardFlightOption.setLCCFlight(true);
                        onwardFlightOption.setServiceVendor("Indigo");
                        onwardFlightOption.setFlightlegs(flightLegT);
                        onwardFlightOption.setTotalFare(bp + tt);
                        onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                        onwardFlightOption.setFlightFare(onwardFlightFare);
                        onwardFlightOption.setJourneySellKey(journeySellKeyOnw);
                        onwardFlightOption.setConnecting(isConnecting);
                        onwardFlightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);
                        onwardFlightOption.setMarketingCarrier("6E");
                        // Total Journey Duration Set
                        if (flightLegT != null && !flightLegT.isEmpty()) {

                            //Setting no of connecting points
                            onwardFlightOption.setNoOfConnectingPoints(flightLegT.size() - 1);

                            FlightLegs fgtf = flightLegT.get(0);
                            FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                            onwardFlightOption.setTotalJourneyDuration(""+(int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+ fgtf.getDepTime(), fgtl.getArrDate()+"T"+ fgtl.getArrTime(),"yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getOriginTimeZone()-flightSearchRequestBean.getDestinationTimeZone())*60.0));
                        }
                    }

                    //Assigning values to the return option
                    returnFlightOption=new FlightOption();
                    returnFlightFare=new FlightFare();

                    String first_charge_amountRet = "0";
                    String first_charge_currencyRet = "";
                    Double baseFareAdtDRet =0.0;
                    Double baseFareChdDRet =0.0;
                    Double baseFareInfDRet =0.0;

                    for(int s=0;s<segmentListRet.size();s++){  //return segments: base fares from the availability reply

                        Element segmentE = (Element)segmentListRet.get(s);
                        List fareL=segmentE.getChild("Fares").getChildren("Fare");
                        Element fareE = (Element)fareL.get(0); //first fare only

                        List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
                        for(int p=0;p<paxFareL.size();p++){
                            Element paxFareE = (Element)paxFareL.get(p);
                            Element bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
                            if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")  && bookingServiceChargeEle != null){
                                first_charge_amountRet = bookingServiceChargeEle.getChildText("Amount");
                                first_charge_currencyRet = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareAdtDRet = baseFareAdtDRet+Double.parseDouble(first_charge_amountRet);
                            }

                            if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")  && bookingServiceChargeEle != null){
                                first_charge_amountRet = bookingServiceChargeEle.getChildText("Amount");
                                first_charge_currencyRet = bookingServiceChargeEle.getChildText("CurrencyCode");
                                baseFareChdDRet = baseFareChdDRet+Double.parseDouble(first_charge_amountRet);
                            }
                            //Infant base fare comes from the PriceItinerary reply
                        }

                    }

                    CallLog.info(FILE_NO, METHOD_NAME + "Return 1. baseFareAdtD from Availability reply:"+baseFareAdtDRet + "            baseFareChdD:"+baseFareChdDRet+"     baseFareInfD:"+baseFareInfDRet);

                    // Parse PriceItinerary response, return journey
                    Document parseItineraryRespDocume=ParamMappingUtil.parseXML(soapResponse);
                    JXPathContext rooto=JXPathContext.newContext(parseItineraryRespDocume);
                    Iterator taxAmountIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
                    Iterator TaxNameIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                    Pointer ptrRet;
                    String taxLevelNameRet = "";
                    double interMediateTaxRet = 0;
                    HashMap taxDetailRet = new HashMap();
                    List<FlightTaxBreakup> adultFlightTaxBreakupRet = null;
                    List<FlightTaxBreakup> childFlightTaxBreakupRet = null;
                    List<FlightTaxBreakup> infantFlightTaxBreakupRet = null;
                    double adultTaxRet = 0, childTaxRet = 0, infantTaxRet = 0;
                    double tATaxRet = 0, tCTaxRet = 0, tITaxRet = 0;

                    while (taxAmountIteratorRet.hasNext()) {
                        ptrRet = (Pointer) taxAmountIteratorRet.next();
                        String taxRet = ptrRet.getValue().toString();
                        double tax1Ret = Double.parseDouble(taxRet);
                        ptrRet = (Pointer) TaxNameIteratorRet.next();
                        taxLevelNameRet = ptrRet.getValue().toString().trim();
                        CallLog.info(FILE_NO, METHOD_NAME + "Return taxLevelName:" + taxLevelNameRet + " tax1:" + tax1Ret);
                        if (taxLevelNameRet == null || taxLevelNameRet.equals("")) {
                            continue;
                        }
                        if (taxDetailRet.containsKey(taxLevelNameRet+"_ADT")) {
                            double prevVal = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_ADT").toString());
                            interMediateTaxRet = prevVal + tax1Ret;
                            taxDetailRet.put(taxLevelNameRet+"_ADT", roundTwoDecimals(interMediateTaxRet));
                        } else {
                            taxDetailRet.put(taxLevelNameRet+"_ADT", roundTwoDecimals(tax1Ret));

                        }

                    }
                    CallLog.info(FILE_NO, METHOD_NAME + "Return taxDetail:" + taxDetailRet);

                    if(flightSearchRequestBean.getNoOfChilds()>0)
                    {
                        taxAmountIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
                        TaxNameIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

                        while (taxAmountIteratorRet.hasNext()) {
                            ptrRet = (Pointer) taxAmountIteratorRet.next();
                            String taxRet = ptrRet.getValue().toString();
                            double tax1Ret = Double.parseDouble(taxRet);
                            ptrRet = (Pointer) TaxNameIteratorRet.next();
                            taxLevelNameRet = ptrRet.getValue().toString().trim();
                            CallLog.info(FILE_NO, METHOD_NAME + "Return Child taxLevelName:" + taxLevelNameRet + " tax1:" + tax1Ret);
                            if (taxLevelNameRet == null || taxLevelNameRet.equals("")) {
                                continue;
                            }
                            if (taxDetailRet.containsKey(taxLevelNameRet+"_CHD")) {
                                double prevVal = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_CHD").toString());
                                interMediateTaxRet = prevVal + tax1Ret;
                                taxDetailRet.put(taxLevelNameRet+"_CHD", roundTwoDecimals(interMediateTaxRet));
                            } else {
                                taxDetailRet.put(taxLevelNameRet+"_CHD", roundTwoDecimals(tax1Ret));
                            }

                        }
                        CallLog.info(FILE_NO, METHOD_NAME + "Return with child taxDetail:" + taxDetailRet);
                    }

                    if(flightSearchRequestBean.getNoOfInfants()>0)
                    {
                        taxAmountIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
                        TaxNameIteratorRet=rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
                        Iterator ChargeTypeIteratorRet = rooto.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
                        while (taxAmountIteratorRet.hasNext()) {
                            ptrRet = (Pointer) taxAmountIteratorRet.next();
                            String taxRet = ptrRet.getValue().toString();
                            double tax1Ret = Double.parseDouble(taxRet);
                            ptrRet = (Pointer) TaxNameIteratorRet.next();
                            taxLevelNameRet = ptrRet.getValue().toString().trim();
                            ptrRet = (Pointer) ChargeTypeIteratorRet.next();
                            String chargeTypeRet = ptrRet.getValue().toString().trim();
                            if (taxLevelNameRet == null || taxLevelNameRet.equals("")) {
                                continue;
                            }
                            if (taxDetailRet.containsKey(taxLevelNameRet+"_INF")) {
                                double prevVal = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_INF").toString());
                                interMediateTaxRet = prevVal + tax1Ret;
                                taxDetailRet.put(taxLevelNameRet+"_INF", roundTwoDecimals(interMediateTaxRet));
                            } else {
                                taxDetailRet.put(taxLevelNameRet+"_INF", roundTwoDecimals(tax1Ret));
                            }

                            // taxes included in the infant fee are taken out of the infant base fare
                            if (chargeTypeRet.equalsIgnoreCase("IncludedTax")) {
                                double baseFareD = Double.parseDouble(taxDetailRet.get("INFT_INF").toString());
                                double taxIncludedD = Double.parseDouble(taxDetailRet.get(taxLevelNameRet+"_INF").toString());
                                taxDetailRet.put("INFT_INF", baseFareD - taxIncludedD);
                            }

                        }
                        CallLog.info(FILE_NO, METHOD_NAME + "Return with Infant taxDetail:" + taxDetailRet);

                    }


                    Set keySet1Ret = taxDetailRet.keySet();
                    Iterator iterator1Ret = keySet1Ret.iterator();
                    String taxCodeName1Ret = null;
                    double taxAmtValue1Ret = 0.0;
                    adultFlightTaxBreakupRet=new ArrayList<FlightTaxBreakup>();
                    childFlightTaxBreakupRet=new ArrayList<FlightTaxBreakup>();
                    infantFlightTaxBreakupRet=new ArrayList<FlightTaxBreakup>();
                    FlightTaxBreakup flightTaxBreakupRet=null;
                    while (iterator1Ret.hasNext()) {
                        taxCodeName1Ret = (String) iterator1Ret.next();
                        if(taxCodeName1Ret.contains("_ADT")){
                            flightTaxBreakupRet = new FlightTaxBreakup();
                            taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                            tATaxRet = tATaxRet + taxAmtValue1Ret;
                            flightTaxBreakupRet.setTaxCode(taxCodeName1Ret.split("_ADT")[0]);
                            flightTaxBreakupRet.setTaxAmount(taxAmtValue1Ret);
                            adultFlightTaxBreakupRet.add(flightTaxBreakupRet);
                        }
                        if(taxCodeName1Ret.contains("_CHD")){
                            flightTaxBreakupRet = new FlightTaxBreakup();
                            taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                            tCTaxRet = tCTaxRet + taxAmtValue1Ret;
                            flightTaxBreakupRet.setTaxCode(taxCodeName1Ret.split("_CHD")[0]);
                            flightTaxBreakupRet.setTaxAmount(taxAmtValue1Ret);
                            childFlightTaxBreakupRet.add(flightTaxBreakupRet);

                        }
                        if(taxCodeName1Ret.contains("_INF")){
                            if (!taxCodeName1Ret.contains("INFT_INF")) {
                                flightTaxBreakupRet = new FlightTaxBreakup();
                                taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                                tITaxRet = tITaxRet + taxAmtValue1Ret;
                                flightTaxBreakupRet.setTaxCode(taxCodeName1Ret.split("_INF")[0]);
                                flightTaxBreakupRet.setTaxAmount(taxAmtValue1Ret);
                                infantFlightTaxBreakupRet.add(flightTaxBreakupRet);
                            } else {
                                taxAmtValue1Ret = Double.parseDouble(taxDetailRet.get(taxCodeName1Ret).toString());
                                baseFareInfDRet = taxAmtValue1Ret;
                            }
                        }
                    }

                    adultTaxRet = Double.parseDouble(nf.format(tATaxRet));
                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                        childTaxRet = Double.parseDouble(nf.format(tCTaxRet));
                        returnFlightFare.setChildBaseFare(baseFareChdDRet);
                        returnFlightFare.setChildTax(childTaxRet);
                    } else {
                        baseFareChdDRet = 0.0;
                        childTaxRet = 0;
                    }

                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                        infantTaxRet = Double.parseDouble(nf.format(tITaxRet));
                        returnFlightFare.setInfantBaseFare(baseFareInfDRet);
                        returnFlightFare.setInfantTax(infantTaxRet);
                    } else {
                        baseFareInfDRet = 0.0;
                        infantTaxRet = 0;
                    }

                    double bpRet = (baseFareAdtDRet * flightSearchRequestBean.getNoOfAdults())+ (baseFareChdDRet * flightSearchRequestBean.getNoOfChilds())+(baseFareInfDRet*flightSearchRequestBean.getNoOfInfants());
                    double ttRet = ((adultTaxRet * flightSearchRequestBean.getNoOfAdults())+(childTaxRet * flightSearchRequestBean.getNoOfChilds())+(infantTaxRet*flightSearchRequestBean.getNoOfInfants()));

                    returnFlightFare.setFareType("");
                    returnFlightFare.setFareTypeCode("");
                    returnFlightFare.setCurrency(first_charge_currencyRet);
                    returnFlightFare.setAdultBaseFare(baseFareAdtDRet * flightSearchRequestBean.getNoOfAdults());
                    returnFlightFare.setAdultTax(adultTaxRet * flightSearchRequestBean.getNoOfAdults());
                    returnFlightFare.setCabinClass("ECONOMY");
                    returnFlightFare.setFareClass(adultFareBasisCodeRet);
                    returnFlightFare.setRefundableInfo("");

                    returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakupRet);
                    returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakupRet);
                    returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakupRet);
                    returnFlightFare.setTotalBaseFare(bpRet);
                    returnFlightFare.setTotalTax(ttRet);
                    returnFlightFare.setFareSellKey(fareSellKeyRet);

                    returnFlightOption.setDomestic(!(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")) ? false : true);
                    returnFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                    returnFlightOption.setDestination(flightSearchRequestBean.getDestination());
                    returnFlightOption.setLCCFlight(true);
                    returnFlightOption.setServiceVendor("Indigo");
                    returnFlightOption.setFlightlegs(flightLegTRet);
                    returnFlightOption.setTotalFare(bpRet + ttRet);
                    returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                    returnFlightOption.setFlightFare(returnFlightFare);
                    returnFlightOption.setJourneySellKey(journeySellKeyRet);
                    returnFlightOption.setConnecting(isConnectingRet);
                    returnFlightOption.setViaFlight(flightLegTRet.get(0).getTechnicalStopList() != null ? true : false);
                    returnFlightOption.setMarketingCarrier("6E");
                    // Total Journey Duration Set
                    if (flightLegTRet != null && !flightLegTRet.isEmpty()) {

                        //Setting no of connecting points
                        returnFlightOption.setNoOfConnectingPoints(flightLegTRet.size() - 1);

                        FlightLegs fgtf = flightLegTRet.get(0);
                        FlightLegs fgtl = flightLegTRet.get(flightLegTRet.size() - 1);
                        returnFlightOption.setTotalJourneyDuration(""+(int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+ fgtf.getDepTime(), fgtl.getArrDate()+"T"+ fgtl.getArrTime(),"yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getDestinationTimeZone()-flightSearchRequestBean.getOriginTimeZone())*60.0));
                    }

                    roundTripFlightOption = new RoundTripFlightOption();
                    roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
                    roundTripFlightOption.setReturnFlightOption(returnFlightOption);
                    roundTripFlightOption.setTotalJourneyFare(onwardFlightOption.getTotalFare() + returnFlightOption.getTotalFare());
                    roundTripFlightOption.setCabinClass("ECONOMY");
                    roundTripFlightOption.setTotalBaseFare(onwardFlightOption.getFlightFare().getTotalBaseFare()+ returnFlightOption.getFlightFare().getTotalBaseFare());
                    roundTripFlightOption.setTotalJourneyDuration(onwardFlightOption.getTotalJourneyDuration()+ returnFlightOption.getTotalJourneyDuration());
                    roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax()+ returnFlightOption.getFlightFare().getTotalTax());
                    roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare()+ returnFlightOption.getFlightFare().getAdultBaseFare());
                    roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare()+ returnFlightOption.getFlightFare().getChildBaseFare());
                    roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare()+ returnFlightOption.getFlightFare().getInfantBaseFare());
                    roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax()+ returnFlightOption.getFlightFare().getAdultTax());
                    roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax()+ returnFlightOption.getFlightFare().getChildTax());
                    roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax()+ returnFlightOption.getFlightFare().getInfantTax());
                    roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
                    roundTripFlightOptions.add(roundTripFlightOption);

                } // return journey loop [j]

            } // onward journey loop [i]

            CallLog.error(FILE_NO, METHOD_NAME + "Indigo Round Trip Options List Size = :" +roundTripFlightOptions.size());
            flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);

        } catch(Exception e){
            // a malformed availability response leaves the response bean without round-trip options
        }

        CallLog.error(FILE_NO, METHOD_NAME + "Indigo Round Trip Flight Search Response = :" +flightSearchResBean);
        return flightSearchResBean;
    }

	
	public FlightBookingRequestBean parseFlightFare_FareConfirm(String indigoPriceItineraryResponseXml,FlightBookingRequestBean requestBean,double currencyRate){
		FlightBookingRequestBean requestBeanNew=requestBean;
		FlightOption onwardFlightOption=new FlightOption();
		FlightOption returnFlightOption=new FlightOption();
		String log="[IndigoWSUtil][parseFlightFare_FareConfirm]>>";
		CallLog.info(FILE_NO, log);
		Document parseItineraryRespDocument=ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
		JXPathContext root=JXPathContext.newContext(parseItineraryRespDocument);
		Iterator serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
		String taxLevelName="";
		double interMediateTax=0.0;
		HashMap taxDetail=new HashMap();
		List<FlightTaxBreakup> adultFlightTaxBreakup=null,childFlightTaxBreakup=null,infantFlightTaxBreakup=null;	
		boolean isConnecting=false;
		double adultTax=0.0,tATax=0.0,tCTax=0.0,tITax=0.0;
		NumberFormat nf=new DecimalFormat("0.00");
		Double baseFareAdtD=0.0;
		Double baseFareChdD=0.0;	
		Double baseFareInfD=0.0;	
		FlightFare flightFare=null;
		String currencyCode="";
		double totalFareD=0.0;	
		try{
			while(serviceChargesADTI.hasNext()){
				Pointer servPointer=(Pointer)serviceChargesADTI.next();
				Element servE=(Element)servPointer.getNode();
				CallLog.info(FILE_NO, log+"====================servE:"+servE);
				CallLog.info(FILE_NO, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
				for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
					List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
					Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
					CallLog.info(FILE_NO, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
					currencyCode=bookingServcChargeE.getChildText("CurrencyCode");
					double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
					taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
					CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
					if(taxLevelName!=null && !taxLevelName.equals("")){
						if(taxDetail.containsKey(taxLevelName+"_"+"ADT")){
							double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"ADT").toString());
							interMediateTax=prevVal+tax1;
							taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(interMediateTax));
						}else{
							taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(tax1));
						}
					}
				}
			}
			if(requestBean.getNoOfChilds()>0){
				serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
				while(serviceChargesADTI.hasNext()){
					Pointer servPointer=(Pointer)serviceChargesADTI.next();
					Element servE=(Element)servPointer.getNode();
					CallLog.info(FILE_NO, log+"====================servE:"+servE);
					CallLog.info(FILE_NO, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
						List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
						Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
						CallLog.info(FILE_NO, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
						double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
						taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
						CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);						
						if(taxLevelName!=null && !taxLevelName.equals("")){
							if(taxDetail.containsKey(taxLevelName+"_"+"CHD")){
								double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"CHD").toString());
								interMediateTax=prevVal+tax1;
								taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(interMediateTax));
							}else{
								taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(tax1));
							}
						}
					}
				}
			}	
			if(requestBean.getNoOfInfants()>0){
				serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges");
				while(serviceChargesADTI.hasNext()){
					Pointer servPointer=(Pointer)serviceChargesADTI.next();
					Element servE=(Element)servPointer.getNode();
					CallLog.info(FILE_NO, log+"====================servE:"+servE);
					CallLog.info(FILE_NO, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
						List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
						Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
						CallLog.info(FILE_NO, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
						double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
						taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
						String chargeType=bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
						CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);						
						if(taxLevelName!=null && !taxLevelName.equals("")){
							if(taxDetail.containsKey(taxLevelName+"_"+"INF")){
								double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
								interMediateTax=prevVal+tax1;
								taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(interMediateTax));
							}else{
								taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(tax1));
							}
							// included taxes are part of the infant fee, so take them off the infant base fare
							if(chargeType.equalsIgnoreCase("IncludedTax")){
								double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
								double taxIncludedD=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
								taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
							}
						}
					}
				}
			}	
			CallLog.info(FILE_NO, log+"taxDetail===>"+taxDetail);
			Set keySet1=taxDetail.keySet();
			Iterator iterator1=keySet1.iterator();
			String taxCodeName1=null;
			double taxAmtValue1=0.0;
			adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
			childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
			infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
			FlightTaxBreakup flightTaxBreakup=null;
			while(iterator1.hasNext()){
				taxCodeName1=(String)iterator1.next();
				if(taxCodeName1.contains("_ADT")){
					if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						baseFareAdtD=taxAmtValue1;
					}else{
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						tATax=tATax+taxAmtValue1;
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
						flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
						adultFlightTaxBreakup.add(flightTaxBreakup);
					}
				}
				if(taxCodeName1.contains("_CHD")){
					if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						baseFareChdD=taxAmtValue1;
					}else{
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						tCTax=tCTax+taxAmtValue1;
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
						flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
						childFlightTaxBreakup.add(flightTaxBreakup);
					}
				}
				if(taxCodeName1.contains("_INF")){
					if(!taxCodeName1.contains("INFT_INF")){
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						tITax=tITax+taxAmtValue1;
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
						flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
						infantFlightTaxBreakup.add(flightTaxBreakup);
					}else{
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						baseFareInfD=taxAmtValue1;
					}
				}
			}
			adultTax=Double.parseDouble(nf.format(tATax));
			flightFare = new FlightFare();
			double childTax=0.0,infantTax=0.0;
			if(requestBean.getNoOfChilds()>0){
				childTax=Double.parseDouble(nf.format(tCTax));	
				flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
				flightFare.setChildTax(Double.parseDouble(nf.format((childTax*requestBean.getNoOfChilds())*currencyRate)));
			}else{
				baseFareChdD=0.0;
				childTax=0.0;
			}
			if(requestBean.getNoOfInfants()>0){
				infantTax=Double.parseDouble(nf.format(tITax));	
				flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
				flightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*requestBean.getNoOfInfants())*currencyRate)));
			}else{
				baseFareInfD=0.0;
				infantTax=0.0;
			}
			double bp=(baseFareAdtD*requestBean.getNoOfAdults())+(baseFareChdD*requestBean.getNoOfChilds())+(baseFareInfD*requestBean.getNoOfInfants());
			double tt=(adultTax*requestBean.getNoOfAdults())+(childTax*requestBean.getNoOfChilds())+(infantTax*requestBean.getNoOfInfants());	
			Iterator journeysI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
			String adultFareBasisCode="",fareBasis="",productClass="",fareClassOfService="";
			String fareSellKey="";
			while(journeysI.hasNext()){
				Pointer journeysPointer=(Pointer)journeysI.next();
				Element journeysE=(Element)journeysPointer.getNode();
				List journeyL=journeysE.getChildren("Journey");
				Element journeyE=(Element)journeyL.get(0);
				List segmentList=journeyE.getChild("Segments").getChildren("Segment");
				isConnecting=segmentList.size()>1?true:false;
				Element segmentE=(Element)segmentList.get(0);
				Element fareE=(Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
				fareBasis=fareE.getChildText("FareBasisCode");
				adultFareBasisCode=fareBasis.substring(0,1);	
				productClass=fareE.getChildText("ProductClass");	
				fareClassOfService=fareE.getChildText("FareClassOfService");
				segmentE.getChild("Fares").getChildren("Fare");
				if(isConnecting){
					for(int c=0;c<segmentList.size();c++)
					{	 Element segmentListElement1=(Element)segmentList.get(c);
					Element fareElement1= segmentListElement1.getChild("Fares");
					List fareElementList1=fareElement1.getChildren("Fare");
					for (int f=0;f<fareElementList1.size();f++){
						Element fareChildElement1=(Element)fareElementList1.get(f);
						if(c>0){
							fareSellKey=fareSellKey+"^"+fareChildElement1.getChildText("FareSellKey");
						}else{
							fareSellKey=fareSellKey+fareChildElement1.getChildText("FareSellKey");					
						}
					}
					}
				}else{
					fareSellKey=fareE.getChildText("FareSellKey");
				}
			}
			String fareTypeValue="";
			if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")){
				fareTypeValue="Saver Fare";
			}
			if(productClass.equalsIgnoreCase("J")){
				fareTypeValue="Flexi Fare";			
			}
			if(productClass.equalsIgnoreCase("B")){	
				fareTypeValue="Only Hand Baggage Fare";			
			}			
			flightFare.setFareType(fareTypeValue);
			flightFare.setFareTypeCode(productClass);
			flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
			flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
			flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
			flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
			flightFare.setAdultTax(Double.parseDouble(nf.format((adultTax*requestBean.getNoOfAdults())*currencyRate)));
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
			totalFareD=Double.parseDouble(nf.format(bp+tt));	
			if(flightFare!=null){
				onwardFlightOption.setConnecting(requestBean.getOnwardFlightOption().isConnecting());
				onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());	
				onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());			
				onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
				onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
				onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
				onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());	
				onwardFlightOption.setLCCFlight(true);			
				onwardFlightOption.setServiceVendor("Indigo");	
				onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());	
				onwardFlightOption.setFlightlegs(requestBean.getOnwardFlightOption().getFlightlegs());			
				onwardFlightOption.setTotalFare(Double.parseDouble(nf.format(totalFareD*currencyRate)));
				onwardFlightOption.setFlightFare(flightFare);
				onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());	
				onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
				onwardFlightOption.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
				onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
				onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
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
				onwardFlightOption.setNoOfConnectingPoints(requestBean.getOnwardFlightOption().getFlightlegs().size()-1);
				onwardFlightOption.setChildCheckinBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedCheckinBaggage());
				onwardFlightOption.setChildHandBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedHandBaggage());
				onwardFlightOption.setIncludedServies(requestBean.getOnwardFlightOption().getIncludedServies());
				onwardFlightOption.setBundledServiceName(requestBean.getOnwardFlightOption().getBundledServiceName());
				requestBeanNew.setOnwardFlightOption(onwardFlightOption);
				if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
					returnFlightOption=new FlightOption();	
					serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
					taxLevelName="";
					interMediateTax=0.0;
					taxDetail=new HashMap();
					adultFlightTaxBreakup=null;childFlightTaxBreakup=null;infantFlightTaxBreakup=null;	
					isConnecting=false;
					adultTax=0.0;tATax=0.0;tCTax=0.0;tITax=0.0;
					nf=new DecimalFormat("0.00");
					baseFareAdtD=0.0;
					baseFareChdD=0.0;	
					baseFareInfD=0.0;	
					flightFare=null;
					currencyCode="";
					totalFareD=0.0;			
					while(serviceChargesADTI.hasNext()){
						Pointer servPointer=(Pointer)serviceChargesADTI.next();
						Element servE=(Element)servPointer.getNode();
						CallLog.info(FILE_NO, log+"Return ====================servE:"+servE);
						CallLog.info(FILE_NO, log+"Return ============>>"+servE.getChildren("BookingServiceCharge").size());
						for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
							List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
							Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
							CallLog.info(FILE_NO, log+"Return ===========================bookingServcChargeE:"+bookingServcChargeE);
							currencyCode=bookingServcChargeE.getChildText("CurrencyCode");
							double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
							taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
							CallLog.info(FILE_NO, log+"Return  taxLevelName:"+taxLevelName+" tax1:"+tax1);
							if(taxLevelName!=null && !taxLevelName.equals("")){
								if(taxDetail.containsKey(taxLevelName+"_"+"ADT")){
									double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"ADT").toString());
									interMediateTax=prevVal+tax1;
									taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(interMediateTax));
								}else{
									taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(tax1));
								}
							}
						}
					}
					if(requestBean.getNoOfChilds()>0){
						serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
						while(serviceChargesADTI.hasNext()){
							Pointer servPointer=(Pointer)serviceChargesADTI.next();
							Element servE=(Element)servPointer.getNode();
							CallLog.info(FILE_NO, log+"Return ====================servE:"+servE);
							CallLog.info(FILE_NO, log+"Return ============>>"+servE.getChildren("BookingServiceCharge").size());
							for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
								List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
								Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
								CallLog.info(FILE_NO, log+"Return ===========================bookingServcChargeE:"+bookingServcChargeE);
								double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
								taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
								CallLog.info(FILE_NO, log+"Return taxLevelName:"+taxLevelName+" tax1:"+tax1);
								if(taxLevelName!=null && !taxLevelName.equals("")){
									if(taxDetail.containsKey(taxLevelName+"_"+"CHD")){
										double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"CHD").toString());
										interMediateTax=prevVal+tax1;
										taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(interMediateTax));
									}else{
										taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(tax1));
									}
								}
							}
						}
					}	
					if(requestBean.getNoOfInfants()>0){
						serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges");
						while(serviceChargesADTI.hasNext()){
							Pointer servPointer=(Pointer)serviceChargesADTI.next();
							Element servE=(Element)servPointer.getNode();
							CallLog.info(FILE_NO, log+"Return ====================servE:"+servE);
							CallLog.info(FILE_NO, log+"Return ============>>"+servE.getChildren("BookingServiceCharge").size());
							for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
								List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
								Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
								CallLog.info(FILE_NO, log+"Return ===========================bookingServcChargeE:"+bookingServcChargeE);
								double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
								taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
								String chargeType=bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
								CallLog.info(FILE_NO, log+"Return taxLevelName:"+taxLevelName+" tax1:"+tax1);			
								if(taxLevelName!=null && !taxLevelName.equals("")){
									if(taxDetail.containsKey(taxLevelName+"_"+"INF")){
										double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
										interMediateTax=prevVal+tax1;
										taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(interMediateTax));
									}else{
										taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(tax1));
									}
									if(chargeType.equalsIgnoreCase("IncludedTax")){
										double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
										double taxIncludedD=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
										taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
									}
								}
							}
						}
					}	
					CallLog.info(FILE_NO, log+"Return taxDetail===>"+taxDetail);
					keySet1=taxDetail.keySet();
					iterator1=keySet1.iterator();
					taxCodeName1=null;
					taxAmtValue1=0.0;
					adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
					childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
					infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
					flightTaxBreakup=null;
					while(iterator1.hasNext()){
						taxCodeName1=(String)iterator1.next();
						if(taxCodeName1.contains("_ADT")){
							if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								baseFareAdtD=taxAmtValue1;
							}else{
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								tATax=tATax+taxAmtValue1;
								flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
								flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
								adultFlightTaxBreakup.add(flightTaxBreakup);
							}
						}
						if(taxCodeName1.contains("_CHD")){
							if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								baseFareChdD=taxAmtValue1;
							}else{
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								tCTax=tCTax+taxAmtValue1;
								flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
								flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
								childFlightTaxBreakup.add(flightTaxBreakup);
							}
						}
						if(taxCodeName1.contains("_INF")){
							if(!taxCodeName1.contains("INFT_INF")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								tITax=tITax+taxAmtValue1;
								flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
								flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
								infantFlightTaxBreakup.add(flightTaxBreakup);
							}else{
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								baseFareInfD=taxAmtValue1;
							}
						}
					}
					adultTax=Double.parseDouble(nf.format(tATax));
					flightFare = new FlightFare();
					if(requestBean.getNoOfChilds()>0){
						childTax=Double.parseDouble(nf.format(tCTax));	
						flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
						flightFare.setChildTax(Double.parseDouble(nf.format((childTax*requestBean.getNoOfChilds())*currencyRate)));
					}else{
						baseFareChdD=0.0;
						childTax=0.0;
					}
					if(requestBean.getNoOfInfants()>0){
						infantTax=Double.parseDouble(nf.format(tITax));	
						flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
						flightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*requestBean.getNoOfInfants())*currencyRate)));
					}else{
						baseFareInfD=0.0;
						infantTax=0.0;
					}
					bp=(baseFareAdtD*requestBean.getNoOfAdults())+(baseFareChdD*requestBean.getNoOfChilds())+(baseFareInfD*requestBean.getNoOfInfants());
					tt=(adultTax*requestBean.getNoOfAdults())+(childTax*requestBean.getNoOfChilds())+(infantTax*requestBean.getNoOfInfants());	
					journeysI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
					adultFareBasisCode="";fareBasis="";productClass="";fareClassOfService="";fareSellKey="";
					while(journeysI.hasNext()){
						Pointer journeysPointer=(Pointer)journeysI.next();
						Element journeysE=(Element)journeysPointer.getNode();
						List journeyL=journeysE.getChildren("Journey");
						Element journeyE=(Element)journeyL.get(1);
						List segmentList=journeyE.getChild("Segments").getChildren("Segment");
						isConnecting=segmentList.size()>1?true:false;
						Element segmentE=(Element)segmentList.get(0);
						Element fareE=(Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
						fareBasis=fareE.getChildText("FareBasisCode");
						adultFareBasisCode=fareBasis.substring(0,1);	
						productClass=fareE.getChildText("ProductClass");	
						fareClassOfService=fareE.getChildText("FareClassOfService");
						segmentE.getChild("Fares").getChildren("Fare");
						if(isConnecting){
							for(int c=0;c<segmentList.size();c++)
							{	
								Element segmentListElement1=(Element)segmentList.get(c);
								Element fareElement1= segmentListElement1.getChild("Fares");
								List fareElementList1=fareElement1.getChildren("Fare");
								for (int f=0;f<fareElementList1.size();f++){
									Element fareChildElement1=(Element)fareElementList1.get(f);
									if(c>0) {				 
										fareSellKey=fareSellKey+"^"+fareChildElement1.getChildText("FareSellKey");
									}else{
										fareSellKey=fareSellKey+fareChildElement1.getChildText("FareSellKey");					
									}
								}
							}
						}else{
							fareSellKey=fareE.getChildText("FareSellKey");
						}
					}
					fareTypeValue="";
					if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")){
						fareTypeValue="Saver Fare";
					}	
					if(productClass.equalsIgnoreCase("J")){
						fareTypeValue="Flexi Fare";			
					}
					if(productClass.equalsIgnoreCase("B")){	
						fareTypeValue="Only Hand Baggage Fare";			
					}	
					flightFare.setFareType(fareTypeValue);
					flightFare.setFareTypeCode(productClass);
					flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
					flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
					flightFare.setCurrency(requestBean.getReturnFlightOption().getFlightFare().getCurrency());
					flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
					flightFare.setAdultTax(Double.parseDouble(nf.format((adultTax*requestBean.getNoOfAdults())*currencyRate)));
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
					totalFareD=Double.parseDouble(nf.format(bp+tt));
					if(flightFare!=null){
						returnFlightOption.setConnecting(requestBean.getReturnFlightOption().isConnecting());
						returnFlightOption.setFlightOptionKey(requestBean.getReturnFlightOption().getFlightOptionKey());	
						returnFlightOption.setFlightDetKey(requestBean.getReturnFlightOption().getFlightDetKey());			
						returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
						returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
						returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
						returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());	
						returnFlightOption.setLCCFlight(true);			
						returnFlightOption.setServiceVendor("Indigo");	
						returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());	
						returnFlightOption.setFlightlegs(requestBean.getReturnFlightOption().getFlightlegs());			
						returnFlightOption.setTotalFare(Double.parseDouble(nf.format(totalFareD*currencyRate)));
						returnFlightOption.setFlightFare(flightFare);
						returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());	
						returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
						returnFlightOption.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
						returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
						returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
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
		}catch(Exception e){
			CallLog.info(FILE_NO, log+"Exception in parsing FareConfirm:"+e);
		}
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
			RoundTripFlightOption roundTripFlightOption=new RoundTripFlightOption();
			roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
			roundTripFlightOption.setReturnFlightOption(returnFlightOption);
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
			roundTripFlightOption.setPlatingCarrier("6E");
			roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
			roundTripFlightOption.setCabinClass("ECONOMY");
			roundTripFlightOption.setTotalJourneyDuration(String.valueOf(Integer.parseInt(onwardFlightOption.getTotalJourneyDuration())+Integer.parseInt(returnFlightOption.getTotalJourneyDuration())));
			roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare()+returnFlightOption.getFlightFare().getActualTotalBaseFare())));
			roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare()+returnFlightOption.getFlightFare().getActualTotalTaxFare())));
			roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare()+returnFlightOption.getFlightFare().getActualTotalFare())));
			requestBeanNew.setRoundTripFlightOption(roundTripFlightOption);
		}
		return requestBeanNew;
	}

  /**
   * Builds the availability response for a flight search: reads the journeys,
   * prices them in the saver, flexi and hand-baggage fare families, collects
   * the tax breakdowns and fills the flight options.
   */
  public FlightSearchResponseBean parseAvailabiltyResponseNewApproch(FlightSearchResponseBean flightSearchResBean,
      Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType,
      Map<String, String> credentials, String signatureS, int trip) {
    boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true");
    String log = "[IndigoUtil]parseAvailabiltyResponse[" + tripType + "]>>";
    CallLog.info(FILE_NO, log);

    NumberFormat nf = new DecimalFormat("0.00"); /* precision adjustment */
    String bookingEndpointURL = "";
    List<FlightLegs> flightLegT = null;
    FlightOption flightOption = null;
    FlightOption flightOptionHB = null;
    FlightOption flightOptionFlexi = null;

    FlightFare flightFare = null;
    double currencyRate = Double.parseDouble(credentials.get("currencyRate"));

    boolean noOfJourneyFound = true;

    try {
      JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);
      List journeyList = root.selectNodes(
          "Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
      CallLog.info(FILE_NO, log + "Total Journey:" + journeyList.size());
      if (journeyList.size() <= 0) {
        noOfJourneyFound = false;
      }
    } catch (Exception e) {
      CallLog.info(FILE_NO, log + "No Journey:" + e.getCause());
      noOfJourneyFound = false;
    }

    if (noOfJourneyFound) {
      List<Map<String, String>> faresJourneySellKey = new ArrayList<>();
      faresJourneySellKey = getAllFaresByJourneySellKey(fmptsRespJdoc);
      CallLog.info(FILE_NO, log + "faresJourneySellKey::" + faresJourneySellKey);

      String priceItineraryReqNew = "";
      // for Get PaxFarewise Taxes with Combined Request
      if (v4Upgrade) {
        priceItineraryReqNew =
            getItineraryTaxDataNew_V4(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc, faresJourneySellKey.get(0), trip);
      } else {
        priceItineraryReqNew =
            getItineraryTaxDataNew(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc, faresJourneySellKey.get(0), trip);
      }

      SOAPCommunicator soapCommunicator = new SOAPCommunicator();


      if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {

        CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
        CallLog.info(FILE_NO, log + "<----------3_0_PriceItineraryByCombined REQ---------->");
        CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
        CallLog.info(FILE_NO, log + "------------------------------------------------------------");
        CallLog.logXml(FILE_NO, "3_0_PriceItineraryByCombined", priceItineraryReqNew, "");

      }

      bookingEndpointURL = credentials.get("booking_endpoint_URL");
      String indigoPriceItineraryCombinedResponseXml = "";

      if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {
        String soapActionUri = credentials.get("priceItinerary_action");
        CallLog.info(FILE_NO, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
        try {
          long startTime = System.currentTimeMillis();
          indigoPriceItineraryCombinedResponseXml = soapCommunicator
              .invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNew, 10);
          long endTime = System.currentTimeMillis();
          long timeTaken = (endTime - startTime);
          CallLog.info(100, "[INDIGO][Combined PriseItinerary][" + flightSearchRequestBean.getOrigin() + " To "
              + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType()
              + "]Service>>" + timeTaken);

          CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
          CallLog.info(FILE_NO, log + "<----------3_0_PriceItineraryByCombined RES---------->");
          CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
          CallLog.info(FILE_NO, log + "------------------------------------------------------------");
          CallLog.logXml(FILE_NO, "3_0_PriceItineraryByCombinedReply", indigoPriceItineraryCombinedResponseXml, "");

        } catch (Exception e) {
          CallLog.error(FILE_NO, log + "Exception in PriceItineraryByReply: = " + e);
          CallLog.printStackTrace(FILE_NO, e);
        }
      }
      Document parseItineraryRespDocument =
          ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXml);
      JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);

      String priceItineraryReqNewFlexi = "";
      // for Get PaxFarewise Taxes with Combined Request
      if (v4Upgrade) {
        priceItineraryReqNewFlexi = getItineraryTaxDataNew_V4(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc,
            faresJourneySellKey.get(1), trip);
      } else {
        priceItineraryReqNewFlexi = getItineraryTaxDataNew(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc,
            faresJourneySellKey.get(1), trip);
      }

      soapCommunicator = new SOAPCommunicator();

      if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
        CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
        CallLog.info(FILE_NO, log + "<----------3_1_PriceItineraryByCombinedFlexi REQ---------->");
        CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
        CallLog.info(FILE_NO, log + "------------------------------------------------------------");
        CallLog.logXml(FILE_NO, "3_1_PriceItineraryByCombinedFlexi", priceItineraryReqNewFlexi, "");

      }

      bookingEndpointURL = credentials.get("booking_endpoint_URL");
      String indigoPriceItineraryCombinedFlexiResponseXml = "";

      if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
        String soapActionUri = credentials.get("priceItinerary_action");
        CallLog.info(FILE_NO, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
        try {
          long startTime = System.currentTimeMillis();
          indigoPriceItineraryCombinedFlexiResponseXml =
              soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL,
              soapActionUri, priceItineraryReqNewFlexi, 10);
          long endTime = System.currentTimeMillis();
          long timeTaken = (endTime - startTime);
          CallLog.info(100, "[INDIGO][Flexi Fares Combined Flexi PriseItinerary][" + flightSearchRequestBean.getOrigin()
              + " To " + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType()
              + "]Service>>" + timeTaken);

          CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
          CallLog.info(FILE_NO, log + "<----------3_1_PriceItineraryByCombinedFlexi RES---------->");
          CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
          CallLog.info(FILE_NO, log + "------------------------------------------------------------");
          CallLog.logXml(FILE_NO, "3_1_PriceItineraryByCombinedFlexiReply",
              indigoPriceItineraryCombinedFlexiResponseXml, "");

        } catch (Exception e) {
          CallLog.error(FILE_NO, log + "Exception in PriceItineraryByReply: = " + e);
          CallLog.printStackTrace(FILE_NO, e);
        }
      }
      Document parseItineraryRespFlexiDocument =
          ParamMappingUtil.parseXML(indigoPriceItineraryCombinedFlexiResponseXml);
      JXPathContext rootFlexi = JXPathContext.newContext(parseItineraryRespFlexiDocument);

      String priceItineraryReqNewHB = "";
      // for Get PaxFarewise Taxes with Combined Request
      if (v4Upgrade) {
        priceItineraryReqNewHB =
            getItineraryTaxDataNewHB_V4(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc);
      } else {
        priceItineraryReqNewHB = getItineraryTaxDataNewHB(credentials, signatureS, flightSearchRequestBean, fmptsRespJdoc);
      }

      if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {
        CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
        CallLog.info(FILE_NO, log + "<----------3_2_HB_PriceItineraryByCombinedHB REQ---------->");
        CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
        CallLog.info(FILE_NO, log + "------------------------------------------------------------");
        CallLog.logXml(FILE_NO, "3_2_PriceItineraryByCombinedHB", priceItineraryReqNewHB, "");
      }

      String indigoPriceItineraryCombinedHBResponseXml = "";

      if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {

        String soapActionUri = credentials.get("priceItinerary_action");
        CallLog.info(FILE_NO, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
        try {
          long startTime = System.currentTimeMillis();
          indigoPriceItineraryCombinedHBResponseXml = soapCommunicator
              .invokeHTTPWebService(bookingEndpointURL, soapActionUri, priceItineraryReqNewHB);
          long endTime = System.currentTimeMillis();
          long timeTaken = (endTime - startTime);
          CallLog.info(100, "[INDIGO][HandBaggage Combined PriseItinerary][" + flightSearchRequestBean.getOrigin()
              + " To " + flightSearchRequestBean.getDestination() + "][" + flightSearchRequestBean.getTripType()
              + "]Service>>" + timeTaken);

          CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
          CallLog.info(FILE_NO, log + "<----------3_2_HB_PriceItineraryByCombinedHB RES---------->");
          CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
          CallLog.info(FILE_NO, log + "------------------------------------------------------------");
          CallLog.logXml(FILE_NO, "3_2_PriceItineraryByCombinedHBReply",
              indigoPriceItineraryCombinedHBResponseXml, "");

        } catch (Exception e) {
          CallLog.error(FILE_NO, log + "Exception in PriceItineraryByReplyHB: = " + e);
          CallLog.printStackTrace(FILE_NO, e);
        }
      }
      Document parseItineraryRespHBDocument =
          ParamMappingUtil.parseXML(indigoPriceItineraryCombinedHBResponseXml);
      JXPathContext rootHB = JXPathContext.newContext(parseItineraryRespHBDocument);

      try {

        Element rootElement = fmptsRespJdoc.getRootElement();
        Element childElement = null;
        Element subChildElement = null;
        List flightJourDateMarketList = null;

        List childList = rootElement.getChildren();
        Iterator childIt = childList.iterator();
        childElement = (Element) childIt.next();
        subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
        subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
        subChildElement = subChildElement.getChild("Schedules");
        flightJourDateMarketList = subChildElement.getChildren();
        subChildElement = (Element) flightJourDateMarketList.get(0);
        subChildElement = subChildElement.getChild("JourneyDateMarket");
        subChildElement = subChildElement.getChild("Journeys");
        List scheduleList = null;
        scheduleList = subChildElement.getChildren();
        int JourneyListSize = scheduleList.size();
        String journeySellKey = "";

        Element journeyElement = null;
        Element segmentElement = null;
        Element segmentListElement = null;
        Element segmentLegListElement = null;
        Element fareChildElement = null;
        Element fareElement = null;
        Element paxFareElement = null;
        Element paxFareSubElement = null;
        Element flightLegsEle = null;
        Element flightSingleLegEle = null;
        Element flightDesignatorEle = null;
        Element legInfoEle = null;
        List paxFareList = null;
        List serviceChargeList = null;
        List flightLegList = null;
        List fareElementList = null;
        Element flightDesignatorEle1 = null;
        List flightDesignatorList1 = null;

        List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

        HashMap<Integer, String> fareSellKeyMap = new HashMap<Integer, String>();

        for (int i = 0; i < JourneyListSize; i++) {

          fareSellKeyMap = new HashMap<Integer, String>();
          flightOption = new FlightOption();
          flightOptionHB = new FlightOption();
          flightOptionFlexi = new FlightOption();

          flightLegT = new ArrayList<FlightLegs>();

          journeyElement = (Element) scheduleList.get(i);
          segmentElement = journeyElement.getChild("Segments");

          journeySellKey = journeyElement.getChild("JourneySellKey").getText();

          List segmentList = segmentElement.getChildren("Segment");

          if (segmentList.size() == 0) {
            continue;
          }

          boolean isConnecting = segmentList.size() > 1 ? true : false;


          if (!isConnecting) {
            StringBuilder totalStops = new StringBuilder();
            flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));

            String fareSellKey = "";
            boolean isSegmentContinue = true;

            for (int s = 0; s < segmentList.size() && isSegmentContinue; s++) {
              segmentListElement = (Element) segmentList.get(s);

              fareElement = segmentListElement.getChild("Fares");
              fareElementList = fareElement.getChildren("Fare");

              for (int f = 0; f < fareElementList.size(); f++) {
                flightFare = new FlightFare();

                fareChildElement = (Element) fareElementList.get(f);

                List paxFaresL = fareChildElement.getChildren("PaxFares");
                if (paxFaresL == null || paxFaresL.size() <= 0) {
                  continue;
                }
                try {
                  Element fareAmt = (Element) paxFaresL.get(0);
                  fareAmt = (Element) fareAmt.getChildren("PaxFare").get(0);
                  fareAmt = (Element) fareAmt.getChildren("ServiceCharges").get(0);
                  fareAmt = (Element) fareAmt.getChildren("BookingServiceCharge").get(0);

                  String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
                  String fareRuleNo = fareChildElement.getChild("RuleNumber").getText();
                  String fareSequence = fareChildElement.getChild("FareSequence").getText();
                  String fareApplicationType = fareChildElement.getChild("FareApplicationType").getText();
                  String classOfService = fareChildElement.getChild("ClassOfService").getText();
                  String productClass = fareChildElement.getChild("ProductClass").getText();
                  if (productClass == null) {
                    productClass = "";
                  }

                  String cabin = "ECONOMY";

                  String fareBasis = fareChildElement.getChild("FareBasisCode").getText();
                  if (isConnecting) {
                    for (int c = 0; c < segmentList.size(); c++) {
                      Element segmentListElement1 = (Element) segmentList.get(c);
                      Element fareElement1 = segmentListElement1.getChild("Fares");
                      List fareElementList1 = fareElement1.getChildren("Fare");

                      for (int f1 = 0; f1 < fareElementList1.size(); f1++) {

                        Element fareChildElement1 = (Element) fareElementList1.get(f1);

                        if (fareSellKeyMap.containsKey(f1)) {
                          String fareSellKeyTemp = fareSellKeyMap.get(f1);
                          fareSellKeyTemp = fareSellKeyTemp + "^" + fareChildElement1.getChildText("FareSellKey");
                          fareSellKeyMap.put(f1, fareSellKeyTemp);
                        } else {
                          String fareSellKeyTemp = fareChildElement1.getChildText("FareSellKey");
                          fareSellKeyMap.put(f1, fareSellKeyTemp);
                        }

                      }
                    }
                  } else {
                    fareSellKey = fareChildElement.getChildText("FareSellKey");
                  }

                  String adultFareBasisCode = fareBasis.substring(0, 1);

                  paxFareElement = fareChildElement.getChild("PaxFares");
                  paxFareList = paxFareElement.getChildren("PaxFare");
                  Element bookingServiceChargeEle = null;



                  String baseFare = "0";
                  String currencyCode = "";
                  Double baseFareAdtD = 0d;
                  Double baseFareChdD = 0d;
                  Double baseFareInfD = 0d;

                  for (int p = 0; p < paxFareList.size(); p++) {
                    Element paxFareE = (Element) paxFareList.get(p);
                    bookingServiceChargeEle = (Element) paxFareE.getChild("ServiceCharges")
                        .getChildren("BookingServiceCharge").get(0);

                    if (paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")
                        && bookingServiceChargeEle != null) {
                        baseFare = bookingServiceChargeEle.getChildText("Amount");
                        currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                        baseFareAdtD = baseFareAdtD + Double.parseDouble(baseFare);
                    }
                    if (paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")
                        && bookingServiceChargeEle != null) {
                        baseFare = bookingServiceChargeEle.getChildText("Amount");
                        currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
                        baseFareChdD = baseFareChdD + Double.parseDouble(baseFare);
                    }
                  }

                  String departTm = segmentListElement.getChildText("STD");
                  String fno = segmentListElement.getChild("FlightDesignator").getChildText("FlightNumber");
                  String departure = segmentListElement.getChildText("DepartureStation");
                  String arrival = segmentListElement.getChildText("ArrivalStation");
                  String flightReference = departTm.split("T")[0].replaceAll("-", "") + " " + "6E" + fno.trim() + " "
                      + departure + arrival;
                  CallLog.info(FILE_NO, "flightReference:" + flightReference);

                  Iterator journeySellKeyIterator = null;

                  if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                    journeySellKeyIterator = root
                        .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey" + "[JourneySellKey='"
                            + journeySellKey + "']");
                  }
                  if (productClass.equalsIgnoreCase("J")) {
                    journeySellKeyIterator = rootFlexi
                        .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey" + "[JourneySellKey='"
                            + journeySellKey + "']");
                  }
                  if (productClass.equalsIgnoreCase("B")) {
                    journeySellKeyIterator = rootHB
                        .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey" + "[JourneySellKey='"
                            + journeySellKey + "']");
                  }

                  Iterator serviceChargesADTI;
                  String taxLevelName = "";
                  double interMediateTax = 0d;
                  HashMap taxDetail = new HashMap();
                  List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                  List<FlightTaxBreakup> childFlightTaxBreakup = null;
                  List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                  double adultTax = 0.0;
                  double childTax = 0.0;
                  double infantTax = 0.0;


                  double bp = 0.0;
                  double tt = 0.0;
                  double tATax = 0.0;
                  double tCTax = 0.0;
                  double tITax = 0.0;

                  String fareTypeValue = "";

                  if (journeySellKeyIterator.hasNext()) {
                    CallLog.info(FILE_NO, log + "JourneySell Key Match======================>");
                    if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))

                      serviceChargesADTI = root
                          .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                              + "[JourneySellKey='" + journeySellKey
                              + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
                    else {
                      serviceChargesADTI = null;
                    }

                    if (productClass.equalsIgnoreCase("J"))
                      serviceChargesADTI = rootFlexi
                          .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                              + "[JourneySellKey='" + journeySellKey
                              + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
                    if (productClass.equalsIgnoreCase("B"))
                      serviceChargesADTI = rootHB
                          .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                              + "[JourneySellKey='" + journeySellKey
                              + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");

                    while (serviceChargesADTI.hasNext()) {
                      Pointer servPointer = (Pointer) serviceChargesADTI.next();
                      Element servE = (Element) servPointer.getNode();

                      for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                        List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                        Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

                        double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                        taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null
                            ? bookingServcChargeE.getChildText("ChargeCode") : "";
                        CallLog.info(FILE_NO, log + "taxLevelName:" + taxLevelName + " tax1:" + tax1);
                        if (taxLevelName == null || taxLevelName.equals(""))
                          continue;
                        if (taxDetail.containsKey(taxLevelName + "_ADT"))
                        {
                          double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_ADT").toString());
                          interMediateTax = prevVal + tax1;
                          taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(interMediateTax));
                        } else {
                          taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(tax1));
                        }
                      }
                    }

                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                      Iterator serviceChargesCHDI;
                      if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))
                        serviceChargesCHDI = root
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey
                                + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                      else {
                        serviceChargesCHDI = null;
                      }

                      if (productClass.equalsIgnoreCase("J")) {
                        serviceChargesCHDI = rootFlexi
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey
                                + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                      }
                      if (productClass.equalsIgnoreCase("B")) {
                        serviceChargesCHDI = rootHB
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey
                                + "']/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                      }

                      while (serviceChargesCHDI.hasNext()) {
                        Pointer servPointer = (Pointer) serviceChargesCHDI.next();
                        Element servE = (Element) servPointer.getNode();

                        for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                          List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                          Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

                          double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                          taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null
                              ? bookingServcChargeE.getChildText("ChargeCode") : "";
                          if (taxLevelName == null || taxLevelName.equals(""))
                            continue;
                          if (taxDetail.containsKey(taxLevelName + "_CHD"))
                          {
                            double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_CHD").toString());
                            interMediateTax = prevVal + tax1;
                            taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(interMediateTax));
                          } else {
                            taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(tax1));
                          }
                        }
                      }
                    }

                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                      Iterator serviceChargesINFTI;
                      if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))
                        serviceChargesINFTI = root
                            .iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                                + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']/ServiceCharges");
                      else
                        serviceChargesINFTI = null;
                      if (productClass.equalsIgnoreCase("J")) {
                        serviceChargesINFTI = rootFlexi.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                            + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']/ServiceCharges");
                      }
                      if (productClass.equalsIgnoreCase("B")) {
                        serviceChargesINFTI = rootHB.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                            + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']/ServiceCharges");
                      }

                      while (serviceChargesINFTI.hasNext())
                      {
                        Pointer servPointer = (Pointer) serviceChargesINFTI.next();
                        Element servE = (Element) servPointer.getNode();

                        for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                          List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                          Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

                          double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                          taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null
                              ? bookingServcChargeE.getChildText("ChargeCode") : "";
                          String chargeType = bookingServcChargeE.getChildText("ChargeCode") != null
                              ? bookingServcChargeE.getChildText("ChargeType") : "";
                          if (taxLevelName == null || taxLevelName.equals(""))
                            continue;
                          if (taxDetail.containsKey(taxLevelName + "_INF"))
                          {
                            double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_INF").toString());
                            interMediateTax = prevVal + tax1;
                            taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(interMediateTax));
                          } else {
                            taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(tax1));
                          }
                          // an included tax is already part of the infant fee, so take it out of the base
                          if (chargeType.equalsIgnoreCase("IncludedTax")) {
                            double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
                            double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName + "_INF").toString());
                            taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
                          }
                        }
                      }
                    }
                  }

                  CallLog.info(FILE_NO, log + "JourneySellKey:" + journeySellKey + "taxDetail===>" + "for Product Class:"
                      + productClass + "-->" + taxDetail);
                  if (!taxDetail.isEmpty())
                  {
                    Set keySet1 = taxDetail.keySet();

                    Iterator iterator1 = keySet1.iterator();
                    String taxCodeName1 = null;
                    double taxAmtValue1 = 0.0;

                    adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                    childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                    infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                    FlightTaxBreakup flightTaxBreakup = null;

                    while (iterator1.hasNext()) {
                      taxCodeName1 = (String) iterator1.next();
                      if (taxCodeName1.contains("_ADT")) {
                        if (taxCodeName1.equalsIgnoreCase("ADT_ADT")) {
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          baseFareAdtD = taxAmtValue1;
                        } else {
                          flightTaxBreakup = new FlightTaxBreakup();
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          tATax += taxAmtValue1;
                          flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
                          flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
                          adultFlightTaxBreakup.add(flightTaxBreakup);
                        }
                      }
                      if (taxCodeName1.contains("_CHD")) {
                        if (taxCodeName1.equalsIgnoreCase("CHD_CHD")) {
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          baseFareChdD = taxAmtValue1;
                        } else {
                          flightTaxBreakup = new FlightTaxBreakup();
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          tCTax += taxAmtValue1;
                          flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
                          flightTaxBreakup.setTaxAmount(taxAmtValue1 * currencyRate);
                          childFlightTaxBreakup.add(flightTaxBreakup);
                        }
                      }
                      if (taxCodeName1.contains("_INF")) {
                        if (!taxCodeName1.contains("INFT_INF")) {
                          flightTaxBreakup = new FlightTaxBreakup();
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          tITax += taxAmtValue1;
                          flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
                          flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
                          infantFlightTaxBreakup.add(flightTaxBreakup);
                        } else {
                          taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
                          baseFareInfD = taxAmtValue1;
                        }
                      }
                    }

                    adultTax = Double.parseDouble(nf.format(tATax));

                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                      childTax = Double.parseDouble(nf.format(tCTax));

                      flightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD * currencyRate)
                          * flightSearchRequestBean.getNoOfChilds())));
                      flightFare
                          .setChildTax(Double.parseDouble(nf.format((childTax * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
                    } else {
                      childTax = 0.0;
                      baseFareChdD = 0.0;
                    }

                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                      infantTax = Double.parseDouble(nf.format(tITax));

                      flightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD * currencyRate)
                          * flightSearchRequestBean.getNoOfInfants())));
                      flightFare
                          .setInfantTax(Double.parseDouble(nf.format((infantTax * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
                    } else {
                      infantTax = 0.0;
                      baseFareInfD = 0.0;
                    }

                    bp = baseFareAdtD * flightSearchRequestBean.getNoOfAdults()
                        + baseFareChdD * flightSearchRequestBean.getNoOfChilds()
                        + baseFareInfD * flightSearchRequestBean.getNoOfInfants();
                    tt = adultTax * flightSearchRequestBean.getNoOfAdults() + childTax * flightSearchRequestBean.getNoOfChilds()
                        + infantTax * flightSearchRequestBean.getNoOfInfants();

                    if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J"))
                      fareTypeValue = "Saver Fare";
                    if (productClass.equalsIgnoreCase("J"))
                      fareTypeValue = "Flexi Fare";
                    if (productClass.equalsIgnoreCase("B"))
                      fareTypeValue = "Only Hand Baggage Fare";
                    flightFare.setFareType(fareTypeValue);
                    flightFare.setFareTypeCode(productClass);
                    flightFare
                        .setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                            flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                        flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare
                        .setChildAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                            flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare
                        .setChildAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(),
                            flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
                    flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                    flightFare.setAdultBaseFare(Double
                        .parseDouble(nf.format((baseFareAdtD * flightSearchRequestBean.getNoOfAdults()) * currencyRate)));
                    flightFare.setAdultTax(
                        Double.parseDouble(nf.format((adultTax * flightSearchRequestBean.getNoOfAdults()) * currencyRate)));
                    flightFare.setCabinClass(cabin);
                    flightFare.setFareClass(adultFareBasisCode);
                    flightFare.setRefundableInfo(
                        getRefundableInfo(productClass, fareClassOfService, fareBasis));
                    flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                    flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                    flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                    flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
                    flightFare.setTotalTax(Double.parseDouble(nf.format((tt * currencyRate))));
                    flightFare.setFareSellKey(fareSellKey);

                    flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
                    flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
                    flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));
                    if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                      flightOption.setDomestic(
                          flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
                      flightOption.setOrigin(flightSearchRequestBean.getOrigin());
                      flightOption.setDestination(flightSearchRequestBean.getDestination());
                      flightOption.setLCCFlight(true);
                      flightOption.setServiceVendor("Indigo");
                      flightOption.setFlightlegs(flightLegT);
                      flightOption.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                      flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                      flightOption.setFlightFare(flightFare);
                      flightOption.setJourneySellKey(journeySellKey);
                      flightOption.setConnecting(isConnecting);
                      flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);

                      if (flightLegT != null && !flightLegT.isEmpty()) {
                        String legKey = "";

                        for (int j = 0; j < flightLegT.size(); j++) {
                          if (j > 0)
                            legKey += "_";

                          legKey += flightLegT.get(j).getOrigin() + "|" + flightLegT.get(j).getDepDate() + "|"
                              + flightLegT.get(j).getCarrier() + "|" + flightLegT.get(j).getFlightNumber().trim() + "|"
                              + flightLegT.get(j).getBookingClass() + "|" + productClass + "|"
                              + flightLegT.get(j).getArrDate() + "|" + flightLegT.get(j).getDestination() + "";
                        }
                        CallLog.info(FILE_NO, log + "legKey==>" + legKey);
                        flightOption
                            .setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
                        FlightLegs fgtf = flightLegT.get(0);
                        FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                        flightOption.setTotalJourneyDuration(String.valueOf((int) (Double
                            .parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(),
                                fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))
                            + ((flightSearchRequestBean.getOriginTimeZone()
                                - flightSearchRequestBean.getDestinationTimeZone()) * 60.0))));
                      }


                      flightOption.setNoOfTotalStops(flightLegT.size() - 1);
                      flightOption.setMarketingCarrier("6E");
                      flightOption.setPlatingCarrier("6E");
                      flightOption.setSearchPCCId(credentials.get("PccID"));
                      flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
                      flightOption.setCurrencyRate(currencyRate);

                      flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                      flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                      flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                      flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());

                      flightOption.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
                      flightOption.setBundledServiceName("Regular Fare");
                      flightOption.setBundledServiceId("");
                      onwardFlightOptions.add(flightOption);
                    }
                    if (productClass.equalsIgnoreCase("J")) {
                      flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
                      flightOptionFlexi.setDomestic(
                          flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
                      flightOptionFlexi.setOrigin(flightSearchRequestBean.getOrigin());
                      flightOptionFlexi.setDestination(flightSearchRequestBean.getDestination());
                      flightOptionFlexi.setLCCFlight(true);
                      flightOptionFlexi.setServiceVendor("Indigo");
                      flightOptionFlexi.setFlightlegs(flightLegT);
                      flightOptionFlexi.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                      flightOptionFlexi.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                      flightOptionFlexi.setFlightFare(flightFare);
                      flightOptionFlexi.setJourneySellKey(journeySellKey);
                      flightOptionFlexi.setConnecting(isConnecting);
                      flightOptionFlexi.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);

                      if (flightLegT != null && !flightLegT.isEmpty()) {
                        String legKey = "";

                        for (int j = 0; j < flightLegT.size(); j++) {
                          if (j > 0)
                            legKey += "_";

                          legKey += flightLegT.get(j).getOrigin() + "|" + flightLegT.get(j).getDepDate() + "|"
                              + flightLegT.get(j).getCarrier() + "|" + flightLegT.get(j).getFlightNumber() + "|"
                              + flightLegT.get(j).getBookingClass() + "|" + productClass + "|"
                              + flightLegT.get(j).getArrDate() + "|" + flightLegT.get(j).getDestination() + "";
                        }
                        CallLog.info(FILE_NO, log + "Flexi legKey==>" + legKey);
                        flightOptionFlexi
                            .setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOptionFlexi.setNoOfConnectingPoints(flightLegT.size() - 1);
                        FlightLegs fgtf = flightLegT.get(0);
                        FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                        flightOptionFlexi.setTotalJourneyDuration(String
                            .valueOf((int) (Double
                                .parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(),
                                    fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))
                                + ((flightSearchRequestBean.getOriginTimeZone()
                                    - flightSearchRequestBean.getDestinationTimeZone()) * 60.0))));
                      }

                      flightOptionFlexi.setNoOfTotalStops(flightLegT.size() - 1);
                      flightOptionFlexi.setMarketingCarrier("6E");
                      flightOptionFlexi.setPlatingCarrier("6E");
                      flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
                      flightOptionFlexi.setSupplierCurrency(credentials.get("supplierCurrency"));
                      flightOptionFlexi.setCurrencyRate(currencyRate);

                      flightOptionFlexi.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                      flightOptionFlexi.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                      flightOptionFlexi.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                      flightOptionFlexi.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                      flightOptionFlexi.setIncludedServies(getincludeServiceBeanString("Flexible Fare"));
                      flightOptionFlexi.setBundledServiceName("Flexible Fare");
                      flightOptionFlexi.setBundledServiceId("");
                      onwardFlightOptions.add(flightOptionFlexi);
                    }
                    if (productClass.equalsIgnoreCase("B")) {
                      flightOptionHB.setSearchPCCId(credentials.get("PccID"));
                      flightOptionHB.setDomestic(
                          flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
                      flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
                      flightOptionHB.setDestination(flightSearchRequestBean.getDestination());
                      flightOptionHB.setLCCFlight(true);
                      flightOptionHB.setServiceVendor("Indigo");
                      flightOptionHB.setFlightlegs(flightLegT);
                      flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                      flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                      flightOptionHB.setFlightFare(flightFare);
                      flightOptionHB.setJourneySellKey(journeySellKey);
                      flightOptionHB.setConnecting(isConnecting);
                      flightOptionHB.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null ? true : false);

                      if (flightLegT != null && !flightLegT.isEmpty()) {
                        String legKey = "";

                        for (int j = 0; j < flightLegT.size(); j++) {
                          if (j > 0)
                            legKey += "_";

                          legKey += flightLegT.get(j).getOrigin() + "|" + flightLegT.get(j).getDepDate() + "|"
                              + flightLegT.get(j).getCarrier() + "|" + flightLegT.get(j).getFlightNumber() + "|"
                              + flightLegT.get(j).getBookingClass() + "|" + productClass + "|"
                              + flightLegT.get(j).getArrDate() + "|" + flightLegT.get(j).getDestination() + "";
                        }
                        CallLog.info(FILE_NO, log + "HB legKey==>" + legKey);
                        flightOptionHB
                            .setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOptionHB.setNoOfConnectingPoints(flightLegT.size() - 1);
                        FlightLegs fgtf = flightLegT.get(0);
                        FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                        flightOptionHB.setTotalJourneyDuration(
                            String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(
                                fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(),
                                "yyyy-MM-dd HH:mm:ss")) + ((flightSearchRequestBean.getOriginTimeZone()
                                    - flightSearchRequestBean.getDestinationTimeZone()) * 60.0))));
                        CallLog.info(FILE_NO,
                            log + "flightOptionHB Time===>" + (Double.parseDouble(calculateTimeDifferenceNew(
                                fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(),
                                "yyyy-MM-dd HH:mm:ss")) + ((flightSearchRequestBean.getOriginTimeZone()
                                    - flightSearchRequestBean.getDestinationTimeZone()) * 60.0)));
                      }

                      flightOptionHB.setNoOfTotalStops(flightLegT.size() - 1);
                      flightOptionHB.setMarketingCarrier("6E");
                      flightOptionHB.setPlatingCarrier("6E");
                      flightOptionHB.setSearchPCCId(credentials.get("PccID"));
                      flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
                      flightOptionHB.setCurrencyRate(currencyRate);

                      flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                      flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                      flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                      flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                      flightOptionHB.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
                      flightOptionHB.setBundledServiceName("Lite Fare");
                      flightOptionHB.setBundledServiceId("");

                      onwardFlightOptions.add(flightOptionHB);
                    }
                  }
                } catch (Exception e) {
                  CallLog.info(FILE_NO, log + "Exception in parsing:" + e);
                }
              }
            }
          }
        }
        List<FlightOption> onwardFlightOptionsList =
            getConnectingFlightOption(flightSearchResBean, fmptsRespJdoc, flightSearchRequestBean,
            tripType, credentials, signatureS);

        try {
          if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

            CallLog.info(0,
                "Before Adding Indigo Response Onward Flight Option size:" + flightSearchResBean.getOnwardFlightOptions().size());
            CallLog.info(0, "Indigo Response Onward Flight Option size:" + onwardFlightOptions.size());
            flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
            if (onwardFlightOptionsList != null && onwardFlightOptionsList.size() > 0) {
              CallLog.info(0,
                  "Indigo Response Onward Flight Option List(Connecting) size:" + onwardFlightOptionsList.size());
              flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsList);
              return flightSearchResBean;
            }
          }
        } catch (Exception e) {
          CallLog.error(FILE_NO,
              log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
          CallLog.printStackTrace(FILE_NO, e);
        }
        return flightSearchResBean;
      } catch (Exception e) {
        CallLog.error(FILE_NO,
            log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
      }
    }

    return flightSearchResBean;
  }



	/*
	 * Parses an availability response, splits the journeys into batches, requests pricing for
	 * the saver, flexi and hand-baggage fare groups, and adds the resulting options to
	 * the search response.
	 */
	public FlightSearchResponseBean parseAvailabiltyResponseNewApproch_Final(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean, String tripType,Map<String,String> credentials,String signatureS, int trip){

			boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true")?true:false;

			String log=new StringBuilder( "[IndigoUtil]parseAvailabiltyResponse[").append(tripType).append("]>>").toString();
			CallLog.info(FILE_NO, log);

			List<FlightLegs> flightLegT=null;
		 Double.parseDouble(credentials.get("currencyRate"));
		 boolean noOfJourneyFound=true;


		 boolean  getFlexiFare = true;
		 boolean getSaverFare = true;
		 boolean  getOnlyHBFare = true;

			List journeyList = null;
			String currencyType="";
			JXPathContext root = null;
			try {
				root=JXPathContext.newContext(fmptsRespJdoc);
				journeyList = (List<Element>) root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/Journeys/Journey");
				CallLog.info(FILE_NO, new StringBuilder(log).append("Total Journey:").append(journeyList.size()).toString());
				if(journeyList.size()<=0){
					noOfJourneyFound=false;
				}
			} catch (Exception e) {
				CallLog.info(FILE_NO, new StringBuilder(log).append("No Journey:").append(e.getCause()).toString());
				noOfJourneyFound=false;
			}

			List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

			if(noOfJourneyFound){
				if(journeyList!=null && !journeyList.isEmpty()){

					List bookingSrvcCharge=(List<Element>)root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket[1]/JourneyDateMarket/Journeys/Journey[1]/Segments/Segment[1]/Fares/Fare[1]/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge[1]");
					if(bookingSrvcCharge!=null && bookingSrvcCharge.size()>0){
						Element curruencyElement=(Element)bookingSrvcCharge.get(0);
						currencyType=curruencyElement.getChildText("CurrencyCode");
					}
				}
				CallLog.info(FILE_NO,"@@@Gatted Response Curruency = "+currencyType+"\n@@@@@@Configured Supplier Curruency = "+credentials.get("supplierCurrency"));
				if((credentials.get("supplierCurrency")!=null) && currencyType.equalsIgnoreCase(credentials.get("supplierCurrency"))){

					// Journeys are priced in batches of five
					Map <Integer,List> journeyMap= new HashMap<Integer, List>();
					int size = 5;
					int counter=0;
					for (int start = 0; start < journeyList.size(); start += size) {
					    int end = Math.min(start + size, journeyList.size());
					    List<String> sublist = journeyList.subList(start, end);
					    journeyMap.put(counter,sublist);
					    counter++;
					}

					CallLog.info(FILE_NO, new StringBuilder(log).append("journeyMap:").append(journeyMap.toString()).toString());

					Iterator<Map.Entry<Integer, List>> itr = journeyMap.entrySet().iterator();
					counter=0;

					String bookingEndpointURL = credentials.get("booking_endpoint_URL");
					while(itr.hasNext()){
						Map.Entry<Integer, List> entry = itr.next();

						if(getSaverFare){
						List<Map<String, String>> faresJourneySellKeySaver = new ArrayList<>();
						List<FlightOption> onwardFlightOptionsT = new ArrayList<FlightOption>();
						faresJourneySellKeySaver = getAllFaresByJourneySellKeyFromMapSaver(entry.getValue() , fmptsRespJdoc,trip);
						CallLog.info(FILE_NO, new StringBuilder(log).append("  Saver MAp:").append(faresJourneySellKeySaver.get(0)).toString());
						String priceItineraryReqNew = "";
						if(v4Upgrade)
							priceItineraryReqNew = getItineraryTaxDataNew_V4(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeySaver.get(0),trip);
						else
						priceItineraryReqNew = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeySaver.get(0),trip);

						SOAPCommunicator soapCommunicator=new SOAPCommunicator();
						if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {
							CallLog.info(FILE_NO,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(FILE_NO, new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombined REQ---------->").toString());
							CallLog.info(FILE_NO,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(FILE_NO,new StringBuilder(log).append("------------------------------------------------------------").toString());
							if(trip==1)
								CallLog.logXml(FILE_NO,"3_0" + "_PriceItineraryByCombined",priceItineraryReqNew,"");
							else
								CallLog.logXml(FILE_NO,"3_0" + "_ReturnPriceItineraryByCombined",priceItineraryReqNew,"");
						}
						String indigoPriceItineraryCombinedResponseXml = "";

						Document parseItineraryRespDocument = null;
						if (priceItineraryReqNew != null && !priceItineraryReqNew.isEmpty()) {
							String soapActionUri = credentials.get("priceItinerary_action");
							CallLog.info(FILE_NO,new StringBuilder( log).append("URL = ").append(bookingEndpointURL).append("  uri = ").append(soapActionUri).toString());
							try {
								long startTime = System.currentTimeMillis();
								indigoPriceItineraryCombinedResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNew,10);
								long endTime = System.currentTimeMillis();
								long timeTaken = (endTime - startTime);
								CallLog.info(100,new StringBuilder("[INDIGO][Combined PriseItinerary][").append(flightSearchRequestBean.getOrigin()).append(" To ").append(flightSearchRequestBean.getDestination()).append("][").append(flightSearchRequestBean.getTripType()).append("]Service>>").append(timeTaken).toString());
								CallLog.info(FILE_NO,new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(FILE_NO,new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombined RES---------->").toString());
								CallLog.info(FILE_NO, new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(FILE_NO,new StringBuilder( log).append("-----------------------------------------------------------").toString());
								if(trip==1)
									CallLog.logXml(FILE_NO,"3_0"+ "_PriceItineraryByCombinedReply",indigoPriceItineraryCombinedResponseXml,"");
								else
									CallLog.logXml(FILE_NO,"3_0"+ "_ReturnPriceItineraryByCombinedReply",indigoPriceItineraryCombinedResponseXml,"");

							} catch (Exception e) {
								CallLog.error(FILE_NO,new StringBuilder( log).append("Exception in PriceItineraryByReply: = ").append( e).toString());
								CallLog.printStackTrace(FILE_NO,e);
							}
							parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXml);
							root = JXPathContext.newContext(parseItineraryRespDocument);
							try {
								List priceItiJourneyList = (List<Element>)root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");
								for(int j=0;j<priceItiJourneyList.size();j++){
									Element journeyElement = (Element) priceItiJourneyList.get(j);
									Element segmentElement = journeyElement.getChild("Segments");
									journeyElement.getChild("JourneySellKey").getText();
									List segmentList = segmentElement.getChildren("Segment");
									if(segmentList.size()!=0){
										 flightLegT=new ArrayList<FlightLegs>();
										StringBuilder totalStops=new StringBuilder();
										flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
										FlightOption flightOption= new FlightOption();
										flightOption = getFlightOption(flightLegT,journeyElement,root,flightSearchRequestBean,credentials);
										onwardFlightOptions.add(flightOption);
										onwardFlightOptionsT.add(flightOption);
										if(trip==1)
											CallLog.info(FILE_NO,new StringBuilder(log).append("Saver onwardFlightOptions:>>").append(onwardFlightOptions.size()).toString());
										else
											CallLog.info(FILE_NO,new StringBuilder(log).append("Saver ReturnFlightOptions:>>").append(onwardFlightOptions.size()).toString());
									}
								}
								CallLog.info(0,new StringBuilder("Before Adding Indigo(getSaverFare) Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
								CallLog.info(0,new StringBuilder("Indigo Response Onward(getSaverFare) Flight Option T size:").append(onwardFlightOptionsT.size()).toString());

								flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsT);
							} catch (Exception e) {
								CallLog.error(FILE_NO,new StringBuilder( log).append("Exception in Parsing Saver Fare: = ").append( e).toString());
							}
						}
					}

					if(getFlexiFare){
						List<Map<String, String>> faresJourneySellKeyFlexi = new ArrayList<>();
						List<FlightOption> onwardFlightOptionsT = new ArrayList<FlightOption>();
						faresJourneySellKeyFlexi = getAllFaresByJourneySellKeyFromMapFlexi(entry.getValue() , fmptsRespJdoc,trip);
						CallLog.info(FILE_NO, new StringBuilder(log).append("  Flexi MAp:").append(faresJourneySellKeyFlexi.get(0)).toString());
						String priceItineraryReqNewFlexi ="";
						if(v4Upgrade)
							priceItineraryReqNewFlexi = getItineraryTaxDataNew_V4(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyFlexi.get(0),trip);
						else
						priceItineraryReqNewFlexi = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyFlexi.get(0),trip);
						soapCommunicator=new SOAPCommunicator();
						if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
							CallLog.info(FILE_NO,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(FILE_NO, new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedFlexi REQ---------->").toString());
							CallLog.info(FILE_NO,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(FILE_NO,new StringBuilder(log).append("------------------------------------------------------------").toString());
							if(trip==1)
								CallLog.logXml(FILE_NO,"3_0" + "_PriceItineraryByCombinedFlexi",priceItineraryReqNewFlexi,"");
							else
								CallLog.logXml(FILE_NO,"3_0" + "_ReturnPriceItineraryByCombinedFlexi",priceItineraryReqNewFlexi,"");
						}
						String indigoPriceItineraryCombinedResponseXmlFlexi = "";

						Document parseItineraryRespDocument = null;
						if (priceItineraryReqNewFlexi != null && !priceItineraryReqNewFlexi.isEmpty()) {
							String soapActionUri = credentials.get("priceItinerary_action");
							CallLog.info(FILE_NO,new StringBuilder( log).append("URL = ").append(bookingEndpointURL).append("  uri = ").append(soapActionUri).toString());
							try {
								long startTime = System.currentTimeMillis();
								indigoPriceItineraryCombinedResponseXmlFlexi = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNewFlexi,10);
								long endTime = System.currentTimeMillis();
								long timeTaken = (endTime - startTime);
								CallLog.info(100,new StringBuilder("[INDIGO][Combined Flexi PriseItinerary][").append(flightSearchRequestBean.getOrigin()).append(" To ").append(flightSearchRequestBean.getDestination()).append("][").append(flightSearchRequestBean.getTripType()).append("]Service>>").append(timeTaken).toString());
								CallLog.info(FILE_NO,new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(FILE_NO,new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedFlexi RES---------->").toString());
								CallLog.info(FILE_NO, new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(FILE_NO,new StringBuilder( log).append("------------------------------------------------------------").toString());
								CallLog.logXml(FILE_NO,"3_0" + "_PriceItineraryByCombinedReplyFlexi",indigoPriceItineraryCombinedResponseXmlFlexi,"");

							} catch (Exception e) {
								CallLog.error(FILE_NO,new StringBuilder( log).append("Exception in PriceItineraryByReplyFlexi: = ").append( e).toString());
								CallLog.printStackTrace(FILE_NO,e);
							}
							parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXmlFlexi);
							root = JXPathContext.newContext(parseItineraryRespDocument);
							try {
								List priceItiJourneyList = (List<Element>)root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");
								for(int j=0;j<priceItiJourneyList.size();j++){
									Element journeyElement = (Element) priceItiJourneyList.get(j);
									Element segmentElement = journeyElement.getChild("Segments");
									journeyElement.getChild("JourneySellKey").getText();
									List segmentList = segmentElement.getChildren("Segment");
									if(segmentList.size()!=0){
										 flightLegT=new ArrayList<FlightLegs>();
										StringBuilder totalStops=new StringBuilder();
										flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
										FlightOption flightOption= new FlightOption();
										flightOption = getFlightOption(flightLegT,journeyElement,root,flightSearchRequestBean,credentials);
										onwardFlightOptions.add(flightOption);
										onwardFlightOptionsT.add(flightOption);
										if(trip==1)
											CallLog.info(FILE_NO,new StringBuilder(log).append("Flexi onwardFlightOptions:>>").append(onwardFlightOptions.size()).toString());
										else
											CallLog.info(FILE_NO,new StringBuilder(log).append("Flexi ReturnFlightOptions:>>").append(onwardFlightOptions.size()).toString());
									}
								}
								CallLog.info(0,new StringBuilder("Before Adding Indigo(getFlexiFare) Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
								CallLog.info(0,new StringBuilder("Indigo Response Onward(getFlexiFare) Flight Option T size:").append(onwardFlightOptionsT.size()).toString());

								flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsT);
							} catch (Exception e) {
								CallLog.error(FILE_NO,new StringBuilder( log).append("Exception in Parsing Flexi Fare: = ").append( e).toString());
							}
						}
					}

					if(getOnlyHBFare){
						List<Map<String, String>> faresJourneySellKeyHB = new ArrayList<>();
						List<FlightOption> onwardFlightOptionsT = new ArrayList<FlightOption>();
						faresJourneySellKeyHB = getAllFaresByJourneySellKeyFromMapHB(entry.getValue() , fmptsRespJdoc,trip);
						CallLog.info(FILE_NO, new StringBuilder(log).append("  Only Hand Baggage MAp:").append(faresJourneySellKeyHB.get(0)).toString());
						String priceItineraryReqNewHB = "";
						if(v4Upgrade)
							priceItineraryReqNewHB = getItineraryTaxDataNew_V4(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyHB.get(0),trip);
						else
						priceItineraryReqNewHB = getItineraryTaxDataNew(credentials,signatureS,flightSearchRequestBean,fmptsRespJdoc,faresJourneySellKeyHB.get(0),trip);
						soapCommunicator=new SOAPCommunicator();
						if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {
							CallLog.info(FILE_NO,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(FILE_NO, new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedHB REQ---------->").toString());
							CallLog.info(FILE_NO,new StringBuilder(log).append("<------------------------------------------------------------>").toString());
							CallLog.info(FILE_NO,new StringBuilder(log).append("------------------------------------------------------------").toString());
							CallLog.logXml(FILE_NO,"3_0" + "_PriceItineraryByHBFlexi",priceItineraryReqNewHB,"");
						}
						String indigoPriceItineraryCombinedResponseXmlHB = "";

						Document parseItineraryRespDocument = null;
						if (priceItineraryReqNewHB != null && !priceItineraryReqNewHB.isEmpty()) {
							String soapActionUri = credentials.get("priceItinerary_action");
							CallLog.info(FILE_NO,new StringBuilder( log).append("URL = ").append(bookingEndpointURL).append("  uri = ").append(soapActionUri).toString());
							try {
								long startTime = System.currentTimeMillis();
								indigoPriceItineraryCombinedResponseXmlHB = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL, soapActionUri, priceItineraryReqNewHB,10);
								long endTime = System.currentTimeMillis();
								long timeTaken = (endTime - startTime);
								CallLog.info(100,new StringBuilder("[INDIGO][Combined HB PriseItinerary][").append(flightSearchRequestBean.getOrigin()).append(" To ").append(flightSearchRequestBean.getDestination()).append("][").append(flightSearchRequestBean.getTripType()).append("]Service>>").append(timeTaken).toString());
								CallLog.info(FILE_NO,new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(FILE_NO,new StringBuilder(log).append("<----------3_0").append("_PriceItineraryByCombinedHB RES---------->").toString());
								CallLog.info(FILE_NO, new StringBuilder( log).append("<------------------------------------------------------------>").toString());
								CallLog.info(FILE_NO,new StringBuilder( log).append("------------------------------------------------------------").toString());
								if(trip==1)
									CallLog.logXml(FILE_NO,"3_0"+ "_PriceItineraryByCombinedReplyHB",indigoPriceItineraryCombinedResponseXmlHB,"");
								else
									CallLog.logXml(FILE_NO,"3_0"+ "_ReturnPriceItineraryByCombinedReplyHB",indigoPriceItineraryCombinedResponseXmlHB,"");

							} catch (Exception e) {
								CallLog.error(FILE_NO,new StringBuilder( log).append("Exception in PriceItineraryByReplyHB: = ").append( e).toString());
								CallLog.printStackTrace(FILE_NO,e);
							}
							parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryCombinedResponseXmlHB);
							root = JXPathContext.newContext(parseItineraryRespDocument);
							try {
								List priceItiJourneyList = (List<Element>)root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");
								for(int j=0;j<priceItiJourneyList.size();j++){
									Element journeyElement = (Element) priceItiJourneyList.get(j);
									Element segmentElement = journeyElement.getChild("Segments");
									journeyElement.getChild("JourneySellKey").getText();
									List segmentList = segmentElement.getChildren("Segment");
									if(segmentList.size()!=0){
										 flightLegT=new ArrayList<FlightLegs>();
										StringBuilder totalStops=new StringBuilder();
										flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
										FlightOption flightOption= new FlightOption();
										flightOption = getFlightOption(flightLegT,journeyElement,root,flightSearchRequestBean,credentials);
										onwardFlightOptions.add(flightOption);
										onwardFlightOptionsT.add(flightOption);
										if(trip==1)
											CallLog.info(FILE_NO,new StringBuilder(log).append("HB onwardFlightOptions:>>").append(onwardFlightOptions.size()).toString());
										else
											CallLog.info(FILE_NO,new StringBuilder(log).append("HB ReturnFlightOptions:>>").append(onwardFlightOptions.size()).toString());
									}
								}
								CallLog.info(0,new StringBuilder("Before Adding Indigo(getOnlyHBFare) Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
								CallLog.info(0,new StringBuilder("Indigo Response Onward(getOnlyHBFare) Flight Option T size:").append(onwardFlightOptionsT.size()).toString());
								flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsT);
							} catch (Exception e) {
								CallLog.error(FILE_NO,new StringBuilder( log).append("Exception in Parsing Flexi Fare: = ").append( e).toString());
							}
				}
			}
		}

		List<FlightOption> onwardFlightOptionsList = getConnectingFlightOptionNew(flightSearchResBean,fmptsRespJdoc, flightSearchRequestBean,tripType,credentials,signatureS,trip);
				try {
					if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) || trip==1) {

						CallLog.info(0,new StringBuilder("Before Adding Indigo Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
						CallLog.info(0,new StringBuilder("Indigo Response Onward Flight Option size:").append(onwardFlightOptions.size()).toString());


						if(onwardFlightOptionsList!=null && onwardFlightOptionsList.size()>0){
							CallLog.info(0,new StringBuilder("Before Adding Indigo Connecting Response Onward Flight Option size:").append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
							CallLog.info(0,new StringBuilder("Indigo Connecting Response Onward Flight Option size:").append(onwardFlightOptionsList.size()).toString());
							flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptionsList);
						}
						return flightSearchResBean;
					} else {

						CallLog.info(0,new StringBuilder("Before Adding Indigo Response Return Flight Option size:").append(flightSearchResBean.getReturnFlightOptions().size()).toString());
						CallLog.info(0,new StringBuilder("Indigo Response Return Flight Option size:").append(onwardFlightOptions.size()).toString());

						flightSearchResBean.getReturnFlightOptions().addAll(onwardFlightOptions);
						if(onwardFlightOptionsList!=null && onwardFlightOptionsList.size()>0){
							CallLog.info(0,new StringBuilder("Before Adding Indigo Connecting Response Return Flight Option size:").append(flightSearchResBean.getReturnFlightOptions().size()).toString());
							CallLog.info(0,new StringBuilder("Indigo Connecting Response Return Flight Option size:").append(onwardFlightOptionsList.size()).toString());
							flightSearchResBean.getReturnFlightOptions().addAll(onwardFlightOptionsList);
						}
						return flightSearchResBean;
					}
				} catch (Exception e) {
					CallLog.error(FILE_NO,new StringBuilder(log).append("Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
					CallLog.printStackTrace(FILE_NO,e);
				}
				}else{
					CallLog.info(FILE_NO,new StringBuilder(log).append("@@@@@@@@RECEIVED SUPPLIER CURRENCY [").append(currencyType).append("] AND @@@@CONFIGURED SUPPLIER CURRENCY [").append(credentials.get("supplierCurrency")).append("] NOT MATCHED.").toString());
					flightSearchResBean.getSuppSearchResultCurrencyMap().put("Indigo", currencyType);
				}
			}
		return flightSearchResBean;
	}

    // Builds one flight option, with its fare, taxes, baggage and leg details, from a priced itinerary journey element.
    public FlightOption getFlightOption(List<FlightLegs> flightLegT, Element journeyElement, JXPathContext root,
            FlightSearchRequestBean flightSearchRequestBean, Map<String, String> credentials) {
        FlightOption flightOption = new FlightOption();
        FlightFare flightFare = null;
        String log = "[IndigoUtil]>>getFlightOption>";
        NumberFormat nf = new DecimalFormat("0.00");
        double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
        Element segmentElement = journeyElement.getChild("Segments");
        String journeySellKey = journeyElement.getChild("JourneySellKey").getText();
        List segmentList = null;
        Element segmentListElement;
        segmentList = segmentElement.getChildren("Segment");
        boolean isConnecting = segmentList.size() > 1;
        segmentListElement = (Element) segmentList.get(0);
        Element fareElement = segmentListElement.getChild("Fares");
        List fareElementList = fareElement.getChildren("Fare");
        String fareSellKeyk = "";
        for (int f = 0; f < fareElementList.size(); f++) {
            flightFare = new FlightFare();
            Element fareChildElement = (Element) fareElementList.get(f);
            List paxFaresL = fareChildElement.getChildren("PaxFares");
            if (paxFaresL != null && paxFaresL.size() > 0) {
                try {
                    String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
                    String ruleNumber = fareChildElement.getChild("RuleNumber").getText();
                    String fareSequence = fareChildElement.getChild("FareSequence").getText();
                    String fareApplicationType = fareChildElement.getChild("FareApplicationType").getText();
                    String classOfService = fareChildElement.getChild("ClassOfService").getText();
                    String productClass = fareChildElement.getChild("ProductClass").getText();
                    if (productClass == null) {
                        productClass = "";
                    }
                    String fareBasis = fareChildElement.getChild("FareBasisCode").getText();
                    String fareSellKey = fareChildElement.getChildText("FareSellKey");
                    String adultFareBasisCode = fareBasis.substring(0, 1);
                    Element bookingServiceChargeEle = null;
                    String baseFare = "0";
                    String currencyCode = "";
                    Double baseFareAdtD = 0D;
                    Double baseFareChdD = 0D;
                    Double baseFareInfD = 0D;
                    String taxLevelName = "";
                    double interMediateTax = 0.0D;
                    HashMap taxDetail = new HashMap();
                    List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                    List<FlightTaxBreakup> childFlightTaxBreakup = null;
                    List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                    double adultTax = 0.0D, tATax = 0.0D;
                    double tCTax = 0.0D, tITax = 0.0D;
                    Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                            + "[JourneySellKey='" + journeySellKey + "']"
                            + "/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
                    while (serviceChargesADTI.hasNext()) {
                        Pointer servPointer = (Pointer) serviceChargesADTI.next();
                        Element servE = (Element) servPointer.getNode();
                        for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                            Element bookingServcChargeE;
                            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                            bookingServcChargeE = (Element) bookingServcChargeL.get(b);
                            double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                            taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                    .getChildText("ChargeCode") : "";
                            CallLog.info(FILE_NO, log + "taxLevelName:" + taxLevelName + " tax1:" + tax1);
                            if (taxLevelName != null && !taxLevelName.equals("")) {
                                if (taxDetail.containsKey(taxLevelName + "_ADT")) {
                                    double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_ADT").toString());
                                    interMediateTax = prevVal + tax1;
                                    taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(interMediateTax));
                                } else {
                                    taxDetail.put(taxLevelName + "_ADT", roundTwoDecimals(tax1));
                                }
                            } else if (taxLevelName != null && taxLevelName.isEmpty()) {
                                baseFareAdtD = baseFareAdtD + tax1;
                                if (taxDetail.containsKey("ADT_ADT")) {
                                    double prevVal = Double.parseDouble(taxDetail.get("ADT_ADT").toString());
                                    interMediateTax = prevVal + baseFareAdtD;
                                    taxDetail.put("ADT_ADT", roundTwoDecimals(interMediateTax));
                                }
                            }
                        }
                    }
                    if (flightSearchRequestBean.getNoOfChilds() > 0) {
                        Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey"
                                + "[JourneySellKey='" + journeySellKey + "']"
                                + "/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
                        while (serviceChargesCHDI.hasNext()) {
                            Pointer servPointer = (Pointer) serviceChargesCHDI.next();
                            Element servE = (Element) servPointer.getNode();
                            for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                                Element bookingServcChargeE;
                                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                                bookingServcChargeE = (Element) bookingServcChargeL.get(b);
                                double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                                taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                        .getChildText("ChargeCode") : "";
                                if (taxLevelName != null && !taxLevelName.equals("")) {
                                    if (taxDetail.containsKey(taxLevelName + "_CHD")) {
                                        double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_CHD")
                                                .toString());
                                        interMediateTax = prevVal + tax1;
                                        taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(interMediateTax));
                                    } else {
                                        taxDetail.put(taxLevelName + "_CHD", roundTwoDecimals(tax1));
                                    }
                                } else if (taxLevelName != null && taxLevelName.isEmpty()) {
                                    baseFareChdD = baseFareChdD + tax1;
                                    taxDetail.put("CHD_CHD", roundTwoDecimals(tax1));
                                }
                            }
                        }
                    }
                    if (flightSearchRequestBean.getNoOfInfants() > 0) {
                        Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]"
                                + "/PassengerFees/PassengerFee[FeeNumber='0'][SSRCode='INFT']" + "/ServiceCharges");
                        while (serviceChargesINFTI.hasNext()) {
                            Pointer servPointer = (Pointer) serviceChargesINFTI.next();
                            Element servE = (Element) servPointer.getNode();
                            for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
                                Element bookingServcChargeE;
                                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
                                bookingServcChargeE = (Element) bookingServcChargeL.get(b);
                                double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
                                taxLevelName = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                        .getChildText("ChargeCode") : "";
                                String chargeType = bookingServcChargeE.getChildText("ChargeCode") != null ? bookingServcChargeE
                                        .getChildText("ChargeType") : "";

                                if (taxLevelName != null && !taxLevelName.equals("")) {
                                    if (taxDetail.containsKey(taxLevelName + "_INF")) {
                                        double prevVal = Double.parseDouble(taxDetail.get(taxLevelName + "_INF")
                                                .toString());
                                        interMediateTax = prevVal + tax1;
                                        taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(interMediateTax));
                                    } else {
                                        taxDetail.put(taxLevelName + "_INF", roundTwoDecimals(tax1));
                                    }
                                    if (chargeType.equalsIgnoreCase("IncludedTax")) {
                                        double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
                                        double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName + "_INF")
                                                .toString());
                                        taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
                                    }
                                }
                            }
                        }
                    }
                    CallLog.info(FILE_NO, log + "JourneySellKey:" + journeySellKey + "taxDetail===>for Product Class:"
                            + productClass + "-->" + taxDetail);
                    if (!taxDetail.isEmpty()) {
                        Set keySet1 = taxDetail.keySet();
                        Iterator iterator1 = keySet1.iterator();
                        String taxCodeName1 = null;
                        double taxAmtValue1 = 0.0D;
                        adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                        childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                        infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                        FlightTaxBreakup flightTaxBreakup = null;
                        while (iterator1.hasNext()) {
                            taxCodeName1 = (String) iterator1.next();
                            if (taxCodeName1.contains("_ADT")) {
                                if (taxCodeName1.equalsIgnoreCase("ADT_ADT")) {
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail
                                            .get(taxCodeName1).toString())));
                                    baseFareAdtD = taxAmtValue1;
                                } else {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    tATax = tATax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
                                    flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1
                                            * currencyRate)));
                                    adultFlightTaxBreakup.add(flightTaxBreakup);
                                }
                            }
                            if (taxCodeName1.contains("_CHD")) {
                                if (taxCodeName1.equalsIgnoreCase("CHD_CHD")) {
                                    taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
                                    baseFareChdD = taxAmtValue1;
                                } else {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    tCTax = tCTax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
                                    flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1
                                            * currencyRate)));
                                    childFlightTaxBreakup.add(flightTaxBreakup);
                                }
                            }
                            if (taxCodeName1.contains("_INF")) {
                                if (!taxCodeName1.contains("INFT_INF")) {
                                    flightTaxBreakup = new FlightTaxBreakup();
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    tITax = tITax + taxAmtValue1;
                                    flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
                                    flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1
                                            * currencyRate)));
                                    infantFlightTaxBreakup.add(flightTaxBreakup);
                                } // Base fare for infant
                                else {
                                    taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(
                                            taxCodeName1).toString())));
                                    baseFareInfD = taxAmtValue1;
                                }
                            }
                        }
                        double childTax = 0.0D;
                        double infantTax = 0.0D;
                        adultTax = Double.parseDouble(nf.format(tATax));
                        if (flightSearchRequestBean.getNoOfChilds() > 0) {
                            childTax = Double.parseDouble(nf.format(tCTax));
                            flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD * currencyRate
                                    * flightSearchRequestBean.getNoOfChilds())));
                            flightFare.setChildTax(Double.parseDouble(nf.format(childTax * currencyRate
                                    * flightSearchRequestBean.getNoOfChilds())));
                        } else {
                            childTax = 0.0D;
                            baseFareChdD = 0.0D;
                        }
                        if (flightSearchRequestBean.getNoOfInfants() > 0) {
                            infantTax = Double.parseDouble(nf.format(tITax));
                            flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD * currencyRate
                                    * flightSearchRequestBean.getNoOfInfants())));
                            flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax * currencyRate
                                    * flightSearchRequestBean.getNoOfInfants())));
                        } else {
                            infantTax = 0.0D;
                            baseFareInfD = 0.0D;
                        }
                        double bp = baseFareAdtD * flightSearchRequestBean.getNoOfAdults() + baseFareChdD
                                * flightSearchRequestBean.getNoOfChilds() + baseFareInfD
                                * flightSearchRequestBean.getNoOfInfants();
                        double tt = adultTax * flightSearchRequestBean.getNoOfAdults() + childTax
                                * flightSearchRequestBean.getNoOfChilds() + infantTax
                                * flightSearchRequestBean.getNoOfInfants();
                        String fareTypeValue = "";
                        if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                            fareTypeValue = "Saver Fare";
                        }
                        if (productClass.equalsIgnoreCase("J")) {
                            fareTypeValue = "Flexi Fare";
                        }
                        if (productClass.equalsIgnoreCase("B")) {
                            fareTypeValue = "Only Hand Baggage Fare";
                        }
                        flightFare.setFareType(fareTypeValue);
                        flightFare.setFareTypeCode(productClass);
                        flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(productClass,
                                flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(),
                                flightSearchRequestBean.getDomOrInt()));
                        flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                        flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD
                                * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
                        flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax
                                * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
                        flightFare.setCabinClass("ECONOMY");
                        flightFare.setFareClass(adultFareBasisCode);
                        flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasis));
                        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                        flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
                        flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
                        flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
                        flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
                        flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));

                        fareSellKeyk = "";
                        for (int s = 0; s < segmentList.size(); s++) {
                            Element segmentListElementk = (Element) segmentList.get(s);
                            Element fareElementk = segmentListElementk.getChild("Fares");
                            List fareElementListk = fareElementk.getChildren("Fare");
                            for (int fk = 0; fk < fareElementListk.size(); fk++) {
                                Element fareChildElementk = (Element) fareElementListk.get(fk);
                                fareSellKeyk = (fareSellKeyk.isEmpty() ? (fareChildElementk.getChildText("FareSellKey"))
                                        : (fareSellKeyk + "^" + fareChildElementk.getChildText("FareSellKey")));
                            }
                        }
                        flightFare.setFareSellKey(fareSellKeyk);

                        flightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
                        flightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        flightOption.setDestination(flightSearchRequestBean.getDestination());
                        flightOption.setLCCFlight(true);
                        flightOption.setServiceVendor("Indigo");
                        flightOption.setFlightlegs(flightLegT);
                        flightOption.setTotalFare(Double.parseDouble(nf.format((bp + tt) * currencyRate)));
                        flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                        flightOption.setFlightFare(flightFare);
                        flightOption.setJourneySellKey(journeySellKey);
                        flightOption.setConnecting(isConnecting);
                        flightOption.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null) ? true : false);

                        if (flightLegT != null && !flightLegT.isEmpty()) {
                            String legKey = "";
                            for (int l = 0; l < flightLegT.size(); l++) {
                                if (l > 0)
                                    legKey = legKey + "_";
                                legKey = legKey + flightLegT.get(l).getOrigin() + "|" + flightLegT.get(l).getDepDate()
                                        + "|" + flightLegT.get(l).getCarrier() + "|"
                                        + flightLegT.get(l).getFlightNumber().trim() + "|"
                                        + flightLegT.get(l).getBookingClass() + "|" + productClass + "|"
                                        + flightLegT.get(l).getArrDate() + "|" + flightLegT.get(l).getDestination();
                            }
                            CallLog.info(FILE_NO, log + "legKey==>" + legKey);
                            flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                            flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
                            FlightLegs fgtf = flightLegT.get(0);
                            FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);
                            String tj = "";
                            double td = Double.parseDouble(calculateTimeDifferenceNew(
                                    fgtf.getDepDate() + "T" + fgtf.getDepTime(),
                                    fgtl.getArrDate() + "T" + fgtl.getArrTime(),
                                    "yyyy-MM-dd HH:mm:ss"));

                            int tdc = (int) (td + (flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean
                                    .getDestinationTimeZone()) * 60.0);
                            tj = String.valueOf(tdc);
                            flightOption.setTotalJourneyDuration(tj);
                        }
                        flightOption.setNoOfTotalStops(flightLegT.size() - 1);
                        flightOption.setMarketingCarrier("6E");
                        flightOption.setPlatingCarrier("6E");
                        flightOption.setSearchPCCId(credentials.get("PccID"));
                        flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
                        flightOption.setCurrencyRate(currencyRate);
                        flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
                        flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
                        flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
                        flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
                        if (!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")) {
                            flightOption.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
                            flightOption.setBundledServiceName("Regular Fare");
                        }
                        if (productClass.equalsIgnoreCase("J")) {
                            flightOption.setIncludedServies(getincludeServiceBeanString("Flexi Fare"));
                            flightOption.setBundledServiceName("Flexible Fare");
                        }
                        if (productClass.equalsIgnoreCase("B")) {
                            flightOption.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
                            flightOption.setBundledServiceName("Only Hand Baggage Fare");
                        }
                        flightOption.setBundledServiceId("");
                    }
                } catch (Exception e) {
                    CallLog.error(FILE_NO, log + "Exception in Fare parsing:" + e);
                }
            }
        }
        return flightOption;
    }

    /**
    * This method creates a list of IncludedServiesBean describing the services included in the given fare type
    * @param serviceName
    * @return List of IncludedServiesBean
    */
    public List<IncludedServiesBean> getincludeServiceBeanString(String serviceName) {
		IncludedServiesBean includeServiceBean = new IncludedServiesBean();
		List<IncludedServiesBean> includedServicesList = new ArrayList();
		includeServiceBean.setIncludedServies("Hand Baggage");
		includeServiceBean.setIncludeServiceDesc("1 bag of up to 7kg. Due to airport security regulations, no Cabin Baggage is allowed on any flights originating from Jammu and Srinagar airports. However, the same can be checked-in, in addition to the usual check-in allowance of 15 kg (the total weight of the checked-in baggage should not exceed the limit of 22 Kg )");
		includedServicesList.add(includeServiceBean);
		if (serviceName.equalsIgnoreCase("Lite Fare")) {
			includeServiceBean = new IncludedServiesBean();
			includeServiceBean.setIncludedServies("Check-in Baggage");
			includeServiceBean.setIncludeServiceDesc("NIL. In case the Customer reports with baggage at the airport, a fee of INR 200 will be charged at the airport for 15 Kg baggage allowance. For Baggage above 15 Kg excess baggage charges as per policy will be applicable.  ");
			includedServicesList.add(includeServiceBean);
		} else {
			includeServiceBean = new IncludedServiesBean();
			includeServiceBean.setIncludedServies("Check-in Baggage");
			includeServiceBean.setIncludeServiceDesc("15/ 20 kg for Domestic/ International Bangkok and Kathmandu only (30kg for Colombo, Doha, Dubai, Muscat, Sharjah and Singapore Flights)");
			includedServicesList.add(includeServiceBean);
		}
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Change Fee");
		if (serviceName.equalsIgnoreCase("Lite Fare")) {
			includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250 or Airfare charges, whichever is lower.");
		} else if (serviceName.equalsIgnoreCase("Flexible Fare")) {
			includeServiceBean.setIncludeServiceDesc("Nil for any number of changes.");
		} else {
			includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250/ Rs. 2500 (Domestic/ International) or Airfare charges, whichever is lower.");
		}
		includedServicesList.add(includeServiceBean);
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Cancellation Fee");
		includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 3000/ Rs. 3500 or Airfare charges, whichever is lower. (Domestic/ International)");
		includedServicesList.add(includeServiceBean);
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Seating");
		includeServiceBean.setIncludeServiceDesc("Paid");
		includedServicesList.add(includeServiceBean);
		includeServiceBean = new IncludedServiesBean();
		includeServiceBean.setIncludedServies("Applicability");
		if (serviceName.equalsIgnoreCase("Lite Fare")) {
			includeServiceBean.setIncludeServiceDesc("Domestic only, subject to availability. Available on all non-stop, connecting and via flights. Travel date should be at least 15 days from the date of booking");
		} else if (serviceName.equalsIgnoreCase("Flexible Fare")) {
			includeServiceBean.setIncludeServiceDesc("Domestic and International. Not available on connections.");
		} else {
			includeServiceBean.setIncludeServiceDesc("Domestic and International.");
		}
		includedServicesList.add(includeServiceBean);
		return includedServicesList;
	}
/**
	 * Parses an Indigo connecting flight search result, pricing each fare
	 * combination of a journey and building the flight options from it.
	 */
	public List<FlightOption> getConnectingFlightOption(
			FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc,
			FlightSearchRequestBean flightSearchRequestBean,String tripType,
			Map<String, String> credentials,String signatureS) 
			 {
		boolean v4Upgrade = credentials.get("v4Upgrade").toString().equalsIgnoreCase("true") ? true : false;
		String log = "[IndigoUtil]getConnectingFlightOption>>";
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		List journeyList = null;
		try { 
			NumberFormat nf = new DecimalFormat("0.00");
			List<FlightLegs> flightLegT =null;
			FlightOption flightOption = null;
			FlightOption flightOptionHB = null;
			FlightOption flightOptionFlexi = null;
			FlightFare flightFare = null;
			double currencyRate = Double.parseDouble(credentials.get("currencyRate"));
			
			boolean noOfJourneyFound = true; 
			try{
				JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);
				journeyList = root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
				CallLog.info(FILE_NO,log+"Total Journey:"+journeyList.size());
				if(journeyList.size()<=0)
					noOfJourneyFound = false;
			}catch (Exception e) {
				CallLog.info(FILE_NO,log+"No Journey:"+e.getCause());
				noOfJourneyFound = false;
				 onwardFlightOptions = null;
			}
			
			if(noOfJourneyFound){
				try{ 
					
					Element rootElement = fmptsRespJdoc.getRootElement();
					Element childElement = null;
					Element subChildElement = null;
					List flightJourDateMarketList = null;
					List childList = rootElement.getChildren();
					Iterator childIt = childList.iterator();
					childElement = (Element) childIt.next();
					subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
					subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
					subChildElement = subChildElement.getChild("Schedules");
					flightJourDateMarketList = subChildElement.getChildren();
					subChildElement = (Element)flightJourDateMarketList.get(0);
					subChildElement = subChildElement.getChild("JourneyDateMarket");
					subChildElement = subChildElement.getChild("Journeys");
					List scheduleList = null;
					scheduleList = subChildElement.getChildren();
					int JourneyListSize = scheduleList.size();
					String journeySellKey = "";
					Element journeyElement = null;
					Element segmentElement = null;
					Element segmentListElement = null;
					Element segmentLegListElement = null;
					Element fareChildElement = null;
					Element fareElement = null;
					Element paxFareElement = null;
					Element paxFareSubElement = null;
					Element flightLegsEle = null ;
					Element flightSingleLegEle = null ;
					Element flightDesignatorEle = null ; 
					Element legInfoEle = null;
					List paxFareList = null;
					List serviceChargeList = null;
					List flightLegList = null;
					List fareElementList = null;
					Element flightDesignatorEle1 = null;
					List flightDesignatorList1 = null;
					HashMap <String,String> fareSellKeyMap = new HashMap <String,String>();
					
					for(int i=0;i<JourneyListSize;i++){
						fareSellKeyMap = new HashMap <String,String>();
						flightOption = new FlightOption();
						flightOptionHB = new FlightOption();
						flightOptionFlexi = new FlightOption();
						flightLegT =new ArrayList<FlightLegs>();
						journeyElement = (Element)scheduleList.get(i);
						segmentElement = journeyElement.getChild("Segments");
						journeySellKey = journeyElement.getChild("JourneySellKey").getText();
						List segmentList = segmentElement.getChildren("Segment");
						if(segmentList.size() == 0)
							continue;
						boolean isConnecting = (segmentList.size() > 1) ? true : false;
						
						StringBuilder totalStops = new StringBuilder();
						String fareSellKey= "";
						boolean isSegmentContinue = true;
						
						if(isConnecting){ 
								flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
								String adultFareBasisCode = "";// fare basis code
								String fareBasis = "";
								String productClass = "";
								String fareClassOfService= ""; 
								HashMap<String, List<Object>> paxFaresMap = new HashMap<String, List<Object>>();
								for (int s = 0; s < segmentList.size(); s++) {
									segmentListElement = (Element) segmentList.get(s);
									fareElement = segmentListElement.getChild("Fares");
									fareElementList = fareElement.getChildren("Fare");
									
									for (int f = 0; f < fareElementList.size(); f++) {
										fareChildElement = (Element) fareElementList.get(f);
										productClass = fareChildElement.getChild("ProductClass").getText();
										String fareSellKeyTemp = fareChildElement.getChildText("FareSellKey");
										fareSellKeyMap.put(s+"_"+f, fareSellKeyTemp);
									}
								}
								// one combined fare sell key per fare index, joined across the segments with "^"
								List fareSellKeyCombinedList = new ArrayList();
								for (int f = 0; f < fareElementList.size(); f++) {
									String fareSellKeyComb ="";
									for (int s = 0; s < segmentList.size(); s++) {
										fareSellKeyComb = fareSellKeyComb + fareSellKeyMap.get(s+"_"+f);
										if((s+1)<segmentList.size()){
											fareSellKeyComb = fareSellKeyComb + "^";
										} 
									}
									fareSellKeyCombinedList.add(fareSellKeyComb);
								}
															
								for (int f = 0; f < fareSellKeyCombinedList.size(); f++) {
									String fareSellKeyComb = (String)fareSellKeyCombinedList.get(f);
									CallLog.info(FILE_NO,"journeySellKey:"+journeySellKey);
									CallLog.info(FILE_NO,"fareSellKeyComb:"+fareSellKeyComb);
									String priceItineraryReq = "";
									if(v4Upgrade){
										priceItineraryReq = getItineraryTaxDataBySellKey_V4(credentials,signatureS,flightSearchRequestBean,flightLegT,true,journeySellKey,fareSellKeyComb);
									}else{
										priceItineraryReq = getItineraryTaxDataBySellKey(credentials,signatureS,flightSearchRequestBean,flightLegT,true,journeySellKey,fareSellKeyComb);
									}
									soapCommunicator = new SOAPCommunicator();
									CallLog.info(FILE_NO,log+"<------------------------------------------------------------>");
									CallLog.info(FILE_NO,log+"<----------3_"+(i+1)+"_"+(f+1)+"_PriceItineraryBy REQ---------->");
									CallLog.info(FILE_NO,log+"<------------------------------------------------------------>");
									CallLog.info(FILE_NO,log+"------------------------------------------------------------");
									CallLog.logXml(FILE_NO,"3_"+(i+1)+"_"+(f+1)+"_PriceItineraryBy",priceItineraryReq,"");
									String bookingEndpointURL = credentials.get("booking_endpoint_URL");
									String indigoPriceItineraryResponseXml = "";
									
									if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
										String soapActionUri = credentials.get("priceItinerary_action");
										CallLog.info(FILE_NO,log+"URL = "+ bookingEndpointURL + "  uri = " + soapActionUri);
										try {
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(
													bookingEndpointURL, soapActionUri, priceItineraryReq,10); 
											
											long endTime = System.currentTimeMillis();
											long timeTaken = endTime - startTime;
											
											CallLog.info(FILE_NO,log+"<------------------------------------------------------------>");
											CallLog.info(FILE_NO,log+"<----------3_"+(i+1)+"_"+(f+1)+"_PriceItineraryBy RES---------->");
											CallLog.info(FILE_NO,log+"<------------------------------------------------------------>");
											CallLog.info(FILE_NO,log+"------------------------------------------------------------");
											CallLog.logXml(FILE_NO,"3_"+(i+1)+"_"+(f+1)+"_PriceItineraryByReply",indigoPriceItineraryResponseXml,"");
											CallLog.info(FILE_NO,log+"<--------------------------------------->"); 
										}catch (Exception e) {
											CallLog.error(FILE_NO,log+"Exception in PriceItineraryByReply: = " + e);
											CallLog.printStackTrace(FILE_NO,e);
											onwardFlightOptions = null;
										}
										if (indigoPriceItineraryResponseXml != null
												&& !indigoPriceItineraryResponseXml.isEmpty()) {
											Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
											
											JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
											HashMap taxDetail=new HashMap();
											double interMediateTax=0;
											try{
												List fareList = root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare");
												fareElement = (Element) fareList.get(0);
												fareBasis = fareElement.getChildText("FareBasisCode");
												adultFareBasisCode = fareBasis.substring(0, 1);
												productClass = fareElement.getChildText("ProductClass");
												fareClassOfService = fareElement.getChildText("FareClassOfService");
												fareSellKey = fareElement.getChildText("FareSellKey");
												fareSellKey = fareSellKeyComb;
												
												Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
										        while(serviceChargesADTI.hasNext()){
										        	Pointer servPointer = (Pointer) serviceChargesADTI
										                .next();
										        	Element servE = (Element)servPointer.getNode();
										        	for(int b=0; b<servE.getChildren("BookingServiceCharge").size(); b++){
										        		List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
										        		Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
										        		double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
										        		String taxLevelName =	(bookingServcChargeE.getChildText("ChargeCode") != null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()) ? bookingServcChargeE.getChildText("ChargeCode")	:"ADT";
										        		if(taxLevelName == null || taxLevelName.equals(""))
										        			continue;
									        			if(taxDetail.containsKey(taxLevelName+"_ADT")){
									        				double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
									        				interMediateTax =	prevVal+tax1;
									        				taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
									        			}else taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
										        		
										        		
										        	}
										        }
										        if(flightSearchRequestBean.getNoOfChilds()>0){
										        	Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
											        while(serviceChargesCHDI.hasNext()){
											        	Pointer servPointer = (Pointer) serviceChargesCHDI
											                .next();
											        	Element servE = (Element)servPointer.getNode();
											        	for(int b=0; b<servE.getChildren("BookingServiceCharge").size(); b++){
											        		List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
											        		Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
											        		double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
											        		String taxLevelName =	(bookingServcChargeE.getChildText("ChargeCode") != null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()) ? bookingServcChargeE.getChildText("ChargeCode")	:"CHD";
											        		if(taxLevelName == null || taxLevelName.equals(""))
											        			continue;
										        			if(taxDetail.containsKey(taxLevelName+"_CHD")){
										        				double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
										        				interMediateTax =	prevVal+tax1;
										        				taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
										        			}else taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
											        		
											        	}
											        }
										        }
										        if(flightSearchRequestBean.getNoOfInfants()>0){
										        	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
											        while(serviceChargesINFTI.hasNext()){
											        	Pointer servPointer = (Pointer) serviceChargesINFTI
											                .next();
											        	Element servE = (Element)servPointer.getNode();
											        	for(int b=0; b<servE.getChildren("BookingServiceCharge").size(); b++){
											        		List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
											        		Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
											        		double tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
											        		String taxLevelName =	(bookingServcChargeE.getChildText("ChargeCode") != null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()) ? bookingServcChargeE.getChildText("ChargeCode")	:"INFT";
											        		String chargeType =	(bookingServcChargeE.getChildText("ChargeCode") != null ) ? bookingServcChargeE.getChildText("ChargeType")	:"";
											        		if(taxLevelName == null || taxLevelName.equals(""))
											        			continue;
										        			if(taxDetail.containsKey(taxLevelName+"_INF")){
										        				double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
										        				interMediateTax =	prevVal+tax1;
										        				taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
										        			}else taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
										        			// taxes already included in the infant fee are taken off its base fare
										        			if(chargeType.equalsIgnoreCase("IncludedTax")){
										        				double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
										        				double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
										        				taxDetail.put("INFT_INF", baseFareD - taxIncludedD);
										        			}
											        		
											        	}
											        }
										        }
												
												
												CallLog.info(FILE_NO,log+"taxDetail===>"+taxDetail);
												List<FlightTaxBreakup> _adultFlightTaxBreakup = null;
												List<FlightTaxBreakup> _childFlightTaxBreakup = null;
												List<FlightTaxBreakup> _infantFlightTaxBreakup = null;

												FlightTaxBreakup flightTaxBreakup = null;
												flightFare = new FlightFare();
												
												Double baseFareAdtD = 0.0;
												Double baseFareChdD = 0.0;
												Double baseFareInfD = 0.0;
												double adultTax = 0,tATax=0,tCTax=0,tITax=0, bp, tt;
												
												if (!taxDetail.isEmpty()) {
													Set keySet1 = taxDetail.keySet();
													Iterator iterator1 = keySet1.iterator();
													String taxCodeName1 = null;
													double taxAmtValue1 = 0.0;
													_adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													_childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													_infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													while (iterator1.hasNext()) {

														taxCodeName1 = (String) iterator1.next();
														if (taxCodeName1.contains("_ADT")){
															if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																baseFareAdtD  = taxAmtValue1;
															}else{
																
																flightTaxBreakup = new FlightTaxBreakup();
																
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																
																tATax =tATax+taxAmtValue1;
																
																flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
																
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
																
																_adultFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														if (taxCodeName1.contains("_CHD")){
																
															if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																baseFareChdD  = taxAmtValue1;
															}else{
																
																flightTaxBreakup = new FlightTaxBreakup();
																
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																
																tCTax =tCTax+taxAmtValue1;
																
																flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
																
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
																
																_childFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														if (taxCodeName1.contains("_INF")){
															if(!taxCodeName1.contains("INFT_INF")){
																
																flightTaxBreakup = new FlightTaxBreakup();
																
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																
																tITax = tITax+taxAmtValue1;
																
																flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
																
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1	* currencyRate)));
																
																_infantFlightTaxBreakup.add(flightTaxBreakup);
															}else{
																taxAmtValue1 =Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString()))); 
																baseFareInfD = taxAmtValue1;
															}
														}
													}
													
													adultTax = Double.parseDouble(nf.format(tATax));
													double childTax;
													
													if(flightSearchRequestBean.getNoOfChilds()>0){
														
															childTax = Double.parseDouble(nf.format(tCTax));
														
														flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD * currencyRate)));
														flightFare.setChildTax(Double.parseDouble(nf.format(childTax * currencyRate)));
														
													}else {
														baseFareChdD = 0.0;
														childTax = 0.0;
													}
													 
													double infantTax;
													if(flightSearchRequestBean.getNoOfInfants()>0){
														
														infantTax = Double.parseDouble(nf.format(tITax));
														flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD * currencyRate)));
														flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax * currencyRate)));
													}else{
														baseFareInfD = 0.0;
														infantTax = 0.0;
													}
													
													bp = (baseFareAdtD * flightSearchRequestBean.getNoOfAdults())
														+ (baseFareChdD * flightSearchRequestBean.getNoOfChilds())
														+ (baseFareInfD * flightSearchRequestBean.getNoOfInfants());
													
													tt = ((adultTax * flightSearchRequestBean.getNoOfAdults()) + (childTax * flightSearchRequestBean
															.getNoOfChilds()))
															+ (infantTax * flightSearchRequestBean
																	.getNoOfInfants());
													
													flightFare.setFareType(adultFareBasisCode);
													flightFare.setFareTypeCode(fareBasis);
													flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
													flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
													flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
													flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
													flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
													flightFare.setCabinClass("ECONOMY");
													flightFare.setFareClass(adultFareBasisCode);
													flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService, fareBasis));
													flightFare.setPaxAdtTaxBreakup(_adultFlightTaxBreakup);
													flightFare.setPaxChdTaxBreakup(_childFlightTaxBreakup);
													flightFare.setPaxInfTaxBreakup(_infantFlightTaxBreakup);
													flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
													flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));

													flightFare.setFareSellKey(fareSellKey);

													flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
													flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
													flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
													if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")){
														flightOption.setDomestic((flightSearchRequestBean
																.getDomOrInt()
																.equalsIgnoreCase(
																		"Domestic") ? true
																: false));
														flightOption.setOrigin(flightSearchRequestBean.getOrigin());
														flightOption.setDestination(flightSearchRequestBean
																.getDestination());

														flightOption.setLCCFlight(true);
														flightOption.setServiceVendor("Indigo");
														flightOption.setFlightlegs(flightLegT);
														flightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt) *currencyRate)));
														flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
														flightOption.setFlightFare(flightFare);
														flightOption.setJourneySellKey(journeySellKey);
														flightOption.setConnecting(isConnecting);
														flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null ? true : false);
														if (flightLegT != null && !flightLegT.isEmpty()) {
															String legKey = "";
															for (int j = 0; j < flightLegT.size(); j++) {
																if (j > 0)
																	legKey += "_";
																legKey += flightLegT
																		.get(j)
																		.getOrigin()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getDepDate()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getCarrier()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getFlightNumber().trim()
																		+ "|"
																		+ flightLegT
																				.get(j)
																				.getBookingClass()
																		+ "|"
																		+ productClass
																		+"|"
																		+ flightLegT
																		.get(j)
																		.getArrDate()
																+ "|"
																+ flightLegT
																		.get(j)
																		.getDestination()
																		;
															}
															CallLog.info(FILE_NO,log+"Connecting legKey==>"+legKey);
															flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
															flightOption.setNoOfConnectingPoints(flightLegT.size()-1);
															FlightLegs fgtf = flightLegT.get(0);
															FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
															flightOption.setTotalJourneyDuration((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()-
																	flightSearchRequestBean.getDestinationTimeZone())*60))+""); 	
															
														}
														flightOption.setNoOfTotalStops(flightLegT.size()-1);
														//bundledservice
														flightOption.setMarketingCarrier("6E");
														flightOption.setPlatingCarrier("6E");
														flightOption.setSearchPCCId(credentials.get("PccID"));
														flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
														flightOption.setCurrencyRate(currencyRate);
														
														//baggage
														flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
														flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
														flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
														flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
														
														//included services
													flightOption.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
													
													//bundled service name
													flightOption.setBundledServiceName("Regular Fare");
													
													//bundled service Id
													flightOption.setBundledServiceId("");
													
														onwardFlightOptions.add(flightOption);
														
														
													}
													
													if ( productClass.equalsIgnoreCase("J")){
													
													flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
													flightOptionFlexi.setDomestic((flightSearchRequestBean
															.getDomOrInt()
															.equalsIgnoreCase(
																	"Domestic") ? true
																	: false));
													flightOptionFlexi.setOrigin(flightSearchRequestBean.getOrigin());
													flightOptionFlexi.setDestination(flightSearchRequestBean
															.getDestination());

													flightOptionFlexi.setLCCFlight(true);
													flightOptionFlexi.setServiceVendor("Indigo");
													flightOptionFlexi.setFlightlegs(flightLegT);
													flightOptionFlexi.setTotalFare(Double.parseDouble(nf.format((bp+tt) *currencyRate)));
													flightOptionFlexi.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
													flightOptionFlexi.setFlightFare(flightFare);
													flightOptionFlexi.setJourneySellKey(journeySellKey);
													flightOptionFlexi.setConnecting(isConnecting);
													flightOptionFlexi.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null ? true : false);
													if (flightLegT != null && !flightLegT.isEmpty()) {
														String legKey = "";
														for (int j = 0; j < flightLegT.size(); j++) {
															if (j > 0)
																legKey += "_";
															legKey += flightLegT
																	.get(j)
																	.getOrigin()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getDepDate()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getCarrier()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getFlightNumber()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getBookingClass()
																	+ "|"
																	+ productClass
																	+"|"
																	+ flightLegT
																	.get(j)
																	.getArrDate()
															+ "|"
															+ flightLegT
																	.get(j)
																	.getDestination()
																	;
														}
														CallLog.info(FILE_NO,log+"Connecting Flexi legKey==>"+legKey);
														flightOptionFlexi.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
														flightOptionFlexi.setNoOfConnectingPoints(flightLegT.size()-1);
														FlightLegs fgtf = flightLegT.get(0);
														FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
														flightOptionFlexi.setTotalJourneyDuration((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()-
																flightSearchRequestBean.getDestinationTimeZone())*60))+""); 	
														
													}
													flightOptionFlexi.setNoOfTotalStops(flightLegT.size()-1);
													//bundledservice start
													flightOptionFlexi.setMarketingCarrier("6E");
													flightOptionFlexi.setPlatingCarrier("6E");
													flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
													flightOptionFlexi.setSupplierCurrency(credentials.get("supplierCurrency"));
													flightOptionFlexi.setCurrencyRate(currencyRate);
													
													//baggage
													flightOptionFlexi.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
													flightOptionFlexi.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
													flightOptionFlexi.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
													flightOptionFlexi.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
													//included services
													flightOptionFlexi.setIncludedServies(getincludeServiceBeanString("Flexible Fare"));
													
													//bundled service name
													flightOptionFlexi.setBundledServiceName("Flexible Fare");
													
													//bundled service Id
													flightOptionFlexi.setBundledServiceId("");
													
													onwardFlightOptions.add(flightOptionFlexi);
													
													}
													if ( productClass.equalsIgnoreCase("B")){
													
													flightOptionHB.setSearchPCCId(credentials.get("PccID"));
													flightOptionHB.setDomestic((flightSearchRequestBean
															.getDomOrInt()
															.equalsIgnoreCase(
																	"Domestic") ? true
																	: false));
													flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
													flightOptionHB.setDestination(flightSearchRequestBean
															.getDestination());

													flightOptionHB.setLCCFlight(true);
													flightOptionHB.setServiceVendor("Indigo");
													flightOptionHB.setFlightlegs(flightLegT);
													flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp+tt) *currencyRate)));
													flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
													flightOptionHB.setFlightFare(flightFare);
													flightOptionHB.setJourneySellKey(journeySellKey);
													flightOptionHB.setConnecting(isConnecting);
													flightOptionHB.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null ? true : false);
													if (flightLegT != null && !flightLegT.isEmpty()) {
														String legKey = "";
														for (int j = 0; j < flightLegT.size(); j++) {
															if (j > 0)
																legKey += "_";
															legKey += flightLegT
																	.get(j)
																	.getOrigin()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getDepDate()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getCarrier()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getFlightNumber()
																	+ "|"
																	+ flightLegT
																			.get(j)
																			.getBookingClass()
																	+ "|"
																	+ productClass
																	+"|"
																	+ flightLegT
																	.get(j)
																	.getArrDate()
															+ "|"
															+ flightLegT
																	.get(j)
																	.getDestination()
																	;
														}
														CallLog.info(FILE_NO,log+"Connecting HB legKey==>"+legKey);
														flightOptionHB.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
														flightOptionHB.setNoOfConnectingPoints(flightLegT.size()-1);
														FlightLegs fgtf = flightLegT.get(0);
														FlightLegs fgtl = flightLegT.get(flightLegT.size()-1);
														flightOptionHB.setTotalJourneyDuration((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()-
																flightSearchRequestBean.getDestinationTimeZone())*60))+""); 	
														
													}
													flightOptionHB.setNoOfTotalStops(flightLegT.size()-1);
													//bundledservice start
													flightOptionHB.setMarketingCarrier("6E");
													flightOptionHB.setPlatingCarrier("6E");
													flightOptionHB.setSearchPCCId(credentials.get("PccID"));
													flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
													flightOptionHB.setCurrencyRate(currencyRate);
													
													//baggage
													flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
													flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
													flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
													flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
													
													//included services
													flightOptionHB.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
													
													//bundled service name
													flightOptionHB.setBundledServiceName("Lite Fare");
													
													//bundled service Id
													flightOptionHB.setBundledServiceId("");
													
													onwardFlightOptions.add(flightOptionHB);
													
													}
												}
											}catch (Exception e) {
												CallLog.info(FILE_NO,log+"Exception inside PriceItineraryRequest[" + (i + 1) + "" + "] call" + " for JourneySell Key["
														+ journeySellKey + "]" + "     FareSell Key["
														+ fareSellKeyComb + "]");
											}
										}
									}
								
								}
						}
						else
							continue;
					}
					
					
				}catch (Exception e) {
					CallLog.error(FILE_NO,log+"Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
					onwardFlightOptions = null;
				}
			}
			
		}catch (Exception e) {
			CallLog.error(FILE_NO,log+"Exception inside getConnectingFlightOption:" + e);
			onwardFlightOptions = null;
		}
		return onwardFlightOptions;
	}

    public List<FlightOption> getConnectingFlightOptionNew(FlightSearchResponseBean flightSearchResBean,
			Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType,
			Map<String, String> credentials, String signatureS,int trip) {

		String v4Upgrade =credentials.get("v4Upgrade").toString();
		boolean v4UpgradeFlag = v4Upgrade.equalsIgnoreCase("true") ?true :false;
		String log = "[IndigoUtil]getConnectingFlightOption>>";

		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

		List journeyList = null;
		List uniqueJourneyList=new ArrayList();
		List remainJourneyList=new ArrayList();
		Map<Integer,List> uniqueJourneyMap=new HashMap<Integer, List>();
		List flight;
		try {
			NumberFormat nf = new DecimalFormat("0.00");
			List<FlightLegs> flightLegT = null;
			FlightOption flightOption = null;
			FlightOption flightOptionHB = null;
			FlightOption flightOptionFlexi = null;
			FlightFare flightFare = null;
			double currencyRate = Double.parseDouble(credentials.get("currencyRate").toString());

			boolean noOfJourneyFound = true;
			try {
				JXPathContext root = JXPathContext.newContext(fmptsRespJdoc);

				// Checking NO of Journey >= 1
				journeyList = root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/Journeys/Journey");
				CallLog.info(FILE_NO,log + "Total Journey:" + journeyList.size());
				if (journeyList.size() <= 0) {
					noOfJourneyFound = false;
				}

			} catch (Exception e) {
				CallLog.info(FILE_NO,log + "No Journey:" + e.getCause());
				noOfJourneyFound = false;
				onwardFlightOptions = null;
			}

			// Only when journeys were found
			if (noOfJourneyFound) {
				Element segmentElementAll = null;
				Element journeyElementt  = null;
				List connectingJouerneyList = new ArrayList();
				List segmentListt = null;
				Element segChildElement=null;
				String fno;
				if (journeyList != null && journeyList.size() > 0) {
					for (int i = 0; i < journeyList.size(); i++) {
						journeyElementt = (Element) journeyList.get(i);
						segmentElementAll = journeyElementt.getChild("Segments");
						segmentListt = segmentElementAll.getChildren("Segment");
							if (segmentListt != null && segmentListt.size() > 1) {
								connectingJouerneyList.add(journeyList.get(i));
							}
					}//Check for Flight Segments
					CallLog.info(FILE_NO,log + "@@@@@@@Connecting Joureney List@@@@@ = " + connectingJouerneyList.size());
					if(connectingJouerneyList!=null && connectingJouerneyList.size()>0){
						flight=new ArrayList();
						List<String> tmpFlight=null;
						for(int j=0;j<connectingJouerneyList.size();j++){
							journeyElementt = (Element) connectingJouerneyList.get(j);
							segmentElementAll = journeyElementt.getChild("Segments");
							segmentListt = segmentElementAll.getChildren("Segment");	
							tmpFlight=new ArrayList();
							CallLog.info(FILE_NO,log + "============================Journey============================== ");
							for(int k=0;k<segmentListt.size();k++){									
									segChildElement=(Element) segmentListt.get(k);
									fno = segChildElement.getChild("FlightDesignator").getChildText("FlightNumber");
									tmpFlight.add(fno);
							}
							if(j==0)
								uniqueJourneyList.add(connectingJouerneyList.get(j));
							else if (!Collections.disjoint(flight, tmpFlight))
								remainJourneyList.add(connectingJouerneyList.get(j));
							else
								uniqueJourneyList.add(connectingJouerneyList.get(j));
							flight.addAll(tmpFlight);
						}
						CallLog.info(FILE_NO,log + "@@@@@@Unique Journey List = "+uniqueJourneyList.size() +"@@@@@@Reamain Journey List@@@@ = "+remainJourneyList.size());
						
						// Split the unique journeys into batches of five
						int size = 5;
						int counter = 0;
						for (int start = 0; start < uniqueJourneyList.size(); start += size) {
						    int end = Math.min(start + size, uniqueJourneyList.size());
						    List<String> sublist = uniqueJourneyList.subList(start, end);
						    uniqueJourneyMap.put(counter, sublist);
						    counter++;
							}
						}
				} //checking null and valid segment list			
				// Club and separate journeys
				try {
					Element rootElement = fmptsRespJdoc.getRootElement();
					Element childElement = null;
					Element subChildElement = null;
					List flightJourDateMarketList =  null;
					List childList = rootElement.getChildren();
					Iterator childIt = childList.iterator();
					childElement = (Element) childIt.next();
					
					String journeySellKey = "";
					Element journeyElement = null;
					Element segmentElement = null;
					Element segmentListElement = null;
					Element fareChildElement = null;
					Element fareElement = null;
					Element paxFareElement = null;
					Element paxFareSubElement = null;
					Element flightLegsEle = null;
					Element flightSingleLegEle = null;
					Element flightDesignatorEle = null;
					Element legInfoEle = null;

					List paxFareList = null;
					List serviceChargeList = null;
					List flightLegList = null;
					
					List fareElementList = null;

					Element flightDesignatorEle1 = null;
					List flightDesignatorList1 = null;

					String fareSellKeyTemp;
					HashMap<String, String> fareSellKeyMap = new HashMap<String, String>();
					
					if (remainJourneyList != null && remainJourneyList.size() > 0) {
						for (int i = 0; i < remainJourneyList.size(); i++) {
							fareSellKeyMap = new HashMap<String, String>();
							flightOption = new FlightOption();
							flightOptionHB = new FlightOption();
							flightOptionFlexi = new FlightOption();
							flightLegT = new ArrayList<FlightLegs>();
							journeyElement = (Element) remainJourneyList.get(i);
							segmentElement = journeyElement.getChild("Segments");
							journeySellKey= journeyElement.getChild("JourneySellKey").getText();
							
							List segmentList = segmentElement.getChildren("Segment");
							boolean isConnecting = segmentList.size() > 1;
							StringBuilder totalStops = new StringBuilder();

							String fareSellKey = "";
							boolean isSegmentContinue = true;

							if (isConnecting) {
								flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
								String adultFareBasisCode = "";
								String fareBasis = "";
								String productClass = "";
								String fareClassOfService = "";

								// Collect All Fares from all Segment
								for (int s = 0; s < segmentList.size(); s++) {
									segmentListElement = (Element) segmentList.get(s);
									fareElement = segmentListElement.getChild("Fares");
									fareElementList = fareElement.getChildren("Fare");
									for (int f = 0; f < fareElementList.size(); f++) {
										fareChildElement = (Element) fareElementList.get(f);
										productClass = fareChildElement.getChild("ProductClass").getText();
										fareSellKeyTemp = fareChildElement.getChildText("FareSellKey");
										fareSellKeyMap.put(s + "_" + f, fareSellKeyTemp);
									}
								}// end of collect fargsSellKey from all segment & fares from all segment

								// Combined Fareses
								List fareSellKeyCombinedList = new ArrayList();
								for (int f = 0; f < fareElementList.size(); f++) {
									String fareSellKeyComb = "";
									for (int s = 0; s < segmentList.size(); s++) {
										fareSellKeyComb += fareSellKeyMap.get(s + "_" + f);
										if (s + 1 < segmentList.size()) {
											fareSellKeyComb += "^";
										}
									}
									fareSellKeyCombinedList.add(fareSellKeyComb);
								}

								for (int f = 0; f < fareSellKeyCombinedList.size(); f++) {
									String fareSellKeyComb = (String) fareSellKeyCombinedList.get(f);
									CallLog.info(FILE_NO,"journeySellKey:" + journeySellKey);
									CallLog.info(FILE_NO,"fareSellKeyComb:" + fareSellKeyComb);
									String priceItineraryReq = "";
									if(v4UpgradeFlag){
										priceItineraryReq = getItineraryTaxDataBySellKey_V4(credentials,
												 signatureS, flightSearchRequestBean,
												flightLegT, true, journeySellKey, fareSellKeyComb);
										}else{
											priceItineraryReq = getItineraryTaxDataBySellKey(credentials,
											 signatureS, flightSearchRequestBean,
											flightLegT, true, journeySellKey, fareSellKeyComb);
										}
									soapCommunicator = new SOAPCommunicator();
									CallLog.info(FILE_NO,log + "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,log + "<----------3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryBy REQ---------->");
									CallLog.info(FILE_NO,log + "<------------------------------------------------------------>");
									CallLog.info(FILE_NO,log + "------------------------------------------------------------");
									CallLog.logXml(FILE_NO,"3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryBy", priceItineraryReq, "");

									String bookingEndpointURL = credentials.get("booking_endpoint_URL");

									String indigoPriceItineraryResponseXml = "";

									if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
										String soapActionUri = credentials.get("priceItinerary_action");

										CallLog.info(FILE_NO,log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
										try {
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(
													bookingEndpointURL, soapActionUri, priceItineraryReq, 10);

											
											long endTime = System.currentTimeMillis();
											long timeTaken = endTime - startTime;
											CallLog.info(100,"[INDIGO][Connecting Single PriseItinerary][" +flightSearchRequestBean.getOrigin()+ " To "+ flightSearchRequestBean.getDestination()
											+ "][" +flightSearchRequestBean.getTripType() + "]" + "Service>>" + timeTaken);
											
											CallLog.info(FILE_NO,log
													+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,log + "<----------3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryBy RES---------->");
											CallLog.info(FILE_NO,log
													+ "<------------------------------------------------------------>");
											CallLog.info(FILE_NO,log
													+ "------------------------------------------------------------");
											CallLog.logXml(FILE_NO,"3_" + (i + 1) + "_" + (f + 1) + "_PriceItineraryByReply",
													indigoPriceItineraryResponseXml, "");

											CallLog.info(FILE_NO,log + "<--------------------------------------->");
										} catch (Exception e) {
											CallLog.error(FILE_NO,log + "Exception in PriceItineraryByReply: = " + e);
											CallLog.printStackTrace(FILE_NO, e);
											onwardFlightOptions = null;
										}
										if (indigoPriceItineraryResponseXml != null
												&& !indigoPriceItineraryResponseXml.isEmpty()) {
											Document parseItineraryRespDocument = ParamMappingUtil
													.parseXML(indigoPriceItineraryResponseXml);
											JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);

											HashMap taxDetail = new HashMap();
											String taxLevelName;
											double interMediateTax = 0;
											try {
												//All fare
												List fareList = root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare");										
												fareElement = (Element) fareList.get(0);
												fareBasis = fareElement.getChildText("FareBasisCode");
												adultFareBasisCode = fareBasis.substring(0, 1);
												productClass = fareElement.getChildText("ProductClass");
												fareClassOfService = fareElement.getChildText("FareClassOfService");

												fareSellKey = fareElement.getChildText("FareSellKey");
												fareSellKey = fareSellKeyComb;		

												// Adult Fares
												Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
												while (serviceChargesADTI.hasNext()) {
													Pointer servPointer = (Pointer) serviceChargesADTI.next();
													Element servE = (Element) servPointer.getNode();
													for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
														List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
														Element bookingServcChargeE = ((Element) bookingServcChargeL.get(b));
														double tax = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
														taxLevelName = ((bookingServcChargeE.getChildText("ChargeCode") != null) && (!bookingServcChargeE.getChildText("ChargeCode").isEmpty())) ? bookingServcChargeE.getChildText("ChargeCode") : "ADT";
														if ((taxLevelName != null) && (!taxLevelName.equals(""))) {
															if (taxDetail.containsKey(new StringBuilder(taxLevelName).append("_ADT").toString())) {
																double prevVal = Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_ADT").toString()).toString());
																interMediateTax = prevVal + tax;
																taxDetail.put(new StringBuilder(taxLevelName).append("_ADT").toString(), roundTwoDecimals(interMediateTax));
															} else {
																taxDetail.put(new StringBuilder(taxLevelName).append("_ADT").toString(), roundTwoDecimals(tax));
															}
														}
													}

												}
												//CHD
												if(flightSearchRequestBean.getNoOfChilds() >0){
													Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
													while (serviceChargesCHDI.hasNext()) {
														Pointer servPointer = (Pointer) serviceChargesCHDI.next();
														Element servE = (Element) servPointer.getNode();
														for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
															List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
															Element bookingServcChargeE = ((Element) bookingServcChargeL.get(b));
															double tax = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
															taxLevelName = ((bookingServcChargeE.getChildText("ChargeCode") != null) && (!bookingServcChargeE.getChildText("ChargeCode").isEmpty())) ? bookingServcChargeE.getChildText("ChargeCode") : "CHD";															
															if ((taxLevelName != null) && (!taxLevelName.equals(""))) {
																if (taxDetail.containsKey(new StringBuilder(taxLevelName).append("_CHD").toString())) {
																	double prevVal = Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_CHD").toString()).toString());
																	interMediateTax = prevVal + tax;
																	taxDetail.put(new StringBuilder(taxLevelName).append("_CHD").toString(), roundTwoDecimals(interMediateTax));
																} else {
																	taxDetail.put(new StringBuilder(taxLevelName).append("_CHD").toString(), roundTwoDecimals(tax));
																}
															}

														}

													}	
												}
												//INF
												if(flightSearchRequestBean.getNoOfInfants() > 0){
													Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");
													while (serviceChargesINFTI.hasNext()) {
														Pointer servPointer = (Pointer) serviceChargesINFTI.next();
														Element servE = (Element) servPointer.getNode();
														for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {
															List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
															Element bookingServcChargeE = ((Element) bookingServcChargeL.get(b));
															 double tax = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));															
															taxLevelName = ((bookingServcChargeE.getChildText("ChargeCode") != null) && (!bookingServcChargeE.getChildText("ChargeCode").isEmpty())) ? bookingServcChargeE.getChildText("ChargeCode") : "INFT";
															String chargeType =((bookingServcChargeE.getChildText("ChargeCode") != null)) ? bookingServcChargeE.getChildText("ChargeType") : "";
															if ((taxLevelName != null) && (!taxLevelName.equals(""))) {
																if (taxDetail.containsKey(new StringBuilder(taxLevelName).append("_INF").toString())) {
																	double prevVal = Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_INF").toString()).toString());
																	interMediateTax = prevVal + tax;
																	taxDetail.put(new StringBuilder(taxLevelName).append("_INF").toString(), roundTwoDecimals(interMediateTax));
																} else {
																	taxDetail.put(new StringBuilder(taxLevelName).append("_INF").toString(), roundTwoDecimals(tax));
																}
																// Included taxes are taken out of the infant base fare
																if (chargeType.equalsIgnoreCase("IncludedTax")) {
																	double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
																	double taxIncludedD= Double.parseDouble(taxDetail.get(new StringBuilder(taxLevelName).append("_INF").toString()).toString());
																	taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
																}
															}
														}

													}	
												}
												CallLog.info(FILE_NO,log + "taxDetail===>" + taxDetail);
												
												List<FlightTaxBreakup> adultFlightTaxBreakup = null;
												List<FlightTaxBreakup> childFlightTaxBreakup = null;
												List<FlightTaxBreakup> infantFlightTaxBreakup = null;
												
												flightFare = new FlightFare();
												Double baseFareAdtD = 0.0d;
												Double baseFareChdD = 0.0d;
												Double baseFareInfD = 0.0d;

												double adultTax = 0;
												double tATax = 0;										
												double tCTax = 0;										
												double tITax = 0;										

												if (!taxDetail.isEmpty()) {
													Set keySet = taxDetail.keySet();
													Iterator iterator = keySet.iterator();
													String taxCodeName = null;
													double taxAmtValue = 0.0d;
													adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													FlightTaxBreakup flightTaxBreakup = null;

													while (iterator.hasNext()) {
														taxCodeName = (String) iterator.next();	
														// ADT
														if (taxCodeName.contains("_ADT")) {
															if(taxCodeName.equalsIgnoreCase("ADT_ADT")){
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																baseFareAdtD = taxAmtValue;													
															}else{
																flightTaxBreakup = new FlightTaxBreakup();
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																tATax += taxAmtValue;
																flightTaxBreakup.setTaxCode(taxCodeName.split("_ADT")[0]);
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue * currencyRate)));
																adultFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														// CHD
														if (taxCodeName.contains("_CHD")) {
															if(taxCodeName.equalsIgnoreCase("CHD_CHD")){
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																baseFareChdD = taxAmtValue;													
															}else{
																flightTaxBreakup = new FlightTaxBreakup();
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																tCTax += taxAmtValue;
																flightTaxBreakup.setTaxCode(taxCodeName.split("_CHD")[0]);
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue * currencyRate)));
																childFlightTaxBreakup.add(flightTaxBreakup);
															}
														}
														// INFT
														if (taxCodeName.contains("_INF")) {
															if(!taxCodeName.contains("INFT_INF")){
																flightTaxBreakup = new FlightTaxBreakup();
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																tITax += taxAmtValue;
																flightTaxBreakup.setTaxCode(taxCodeName.split("_INF")[0]);
																flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue * currencyRate)));
																infantFlightTaxBreakup.add(flightTaxBreakup);
															}else{
																taxAmtValue = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName).toString())));
																baseFareInfD = taxAmtValue;   //INF
															}
														}
													}
													//ADT
													adultTax = Double.parseDouble(nf.format(tATax));
													//CHD
													double childTax ;
													double infantTax;
													if(flightSearchRequestBean.getNoOfChilds() >0){
														childTax = Double.parseDouble(nf.format(tCTax));
														flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD * flightSearchRequestBean.getNoOfChilds() * currencyRate)));
														flightFare.setChildTax(Double.parseDouble(nf.format(childTax * flightSearchRequestBean.getNoOfChilds() * currencyRate)));
													}else{
														childTax = 0.0d;
														baseFareChdD = 0.0d;
													}
													//INF
													if(flightSearchRequestBean.getNoOfInfants() > 0){
														infantTax = Double.parseDouble(nf.format(tITax));
														flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD * flightSearchRequestBean.getNoOfInfants()* currencyRate)));	
														flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax * flightSearchRequestBean.getNoOfInfants() * currencyRate )));
													}else{
														infantTax = 0.0d;
														baseFareInfD = 0.0d;
													}

													double bp = (baseFareAdtD * flightSearchRequestBean.getNoOfAdults()
													+ baseFareChdD * flightSearchRequestBean
													.getNoOfChilds() + baseFareInfD*flightSearchRequestBean.getNoOfInfants());
													double tt = (adultTax * flightSearchRequestBean.getNoOfAdults()+childTax*flightSearchRequestBean.getNoOfChilds()+infantTax*flightSearchRequestBean.getNoOfInfants());
												    flightFare.setFareType(adultFareBasisCode);
												    flightFare.setFareTypeCode(fareBasis);
												    flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
												    flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
												    flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
												    
												    flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD *flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												    flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												    
												    flightFare.setCabinClass("ECONOMY");
												    flightFare.setFareClass(adultFareBasisCode);
												    flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasis));
												    flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
													flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
													flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
													flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
												    flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
													flightFare.setFareSellKey(fareSellKey);
												    flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
												    flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
												    flightFare.setActualTotalFare(Double.parseDouble(nf.format((bp + tt))));
												   												    
												    if(!(productClass.equalsIgnoreCase("B") || productClass.equalsIgnoreCase("J"))){
												   //Set Regular Fare Options               			                    
													flightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
		       					               		flightOption.setOrigin(flightSearchRequestBean.getOrigin());
		       					               		flightOption.setDestination(flightSearchRequestBean.getDestination());
		       					               		flightOption.setLCCFlight(true);
		       					               		flightOption.setServiceVendor("Indigo");
		       					               		flightOption.setFlightlegs(flightLegT);
		       					               		flightOption.setTotalFare(Double.parseDouble(nf.format((bp + tt)*currencyRate)));
		       					               		flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
		       					               		flightOption.setFlightFare(flightFare);
		       					               		flightOption.setJourneySellKey(journeySellKey);	
		       					               		flightOption.setConnecting(isConnecting);
		       					               		flightOption.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null));
		       					               		
		       					               		if (flightLegT != null && !flightLegT.isEmpty()) {
		    								    	    String 	legKey = "";
		    								    	    for(int j=0;j<flightLegT.size();j++){
		    								    	    	if(j > 0)
		    								    	    	    legKey = legKey + "_";
		    								    	    	legKey = legKey + flightLegT.get(j).getOrigin() + "|"
		    								    	    			+ flightLegT.get(j).getDepDate() + "|"
		    								    	    			+ flightLegT.get(j).getCarrier() + "|"
		    								    	    			+ flightLegT.get(j).getFlightNumber().trim()+ "|"
		    								    	    			+ flightLegT.get(j).getBookingClass() + "|"
		    								    	    			+ productClass + "|"
		    								    	    			+ flightLegT.get(j).getArrDate() + "|"
		    								    	    			+ flightLegT.get(j).getDestination();
		    								    	    }
		    								    	    CallLog.info(FILE_NO,log + "Connecting legKey==>"+legKey);
		    								    	    flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType()+"|"+legKey);
		    								    	} 
		       					               if(flightLegT!=null && !flightLegT.isEmpty()){
				               					   flightOption.setNoOfConnectingPoints((flightLegT.size()-1));
		 		           					    FlightLegs fgtf =  flightLegT.get(0);
		 		        					    FlightLegs fgtl =  flightLegT.get(flightLegT.size()-1);
	       					               	flightOption.setTotalJourneyDuration(String.valueOf((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()- flightSearchRequestBean.getDestinationTimeZone())*60.0))));
	       					               	}
		       					               flightOption.setNoOfTotalStops((flightLegT.size())-1);
		       					               flightOption.setMarketingCarrier("6E");
		       					               flightOption.setPlatingCarrier("6E");
		       					               flightOption.setSearchPCCId(credentials.get("PccID"));
		       					               flightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
		       					               flightOption.setCurrencyRate(currencyRate);
		       					               flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
		       					               flightOption.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
		       					               flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
		    								    	flightOption.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
		    								    	flightOption.setIncludedServies(this.getincludeServiceBeanString("Regular Fare"));
	    					               			flightOption.setBundledServiceName("Regular Fare");     
	    										    flightOption.setBundledServiceId("");
	    										    onwardFlightOptions.add(flightOption);
												   }
												    
												    //Flexi Fare if available
												    if(productClass.equalsIgnoreCase("J")) {
												    	flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
														flightOptionFlexi.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
			       					               		flightOptionFlexi.setOrigin(flightSearchRequestBean.getOrigin());
			       					               		flightOptionFlexi.setDestination(flightSearchRequestBean.getDestination());
			       					               		flightOptionFlexi.setLCCFlight(true);
			       					               		flightOptionFlexi.setServiceVendor("Indigo");
			       					               		flightOptionFlexi.setFlightlegs(flightLegT); 
			       					               		flightOptionFlexi.setTotalFare(Double.parseDouble(nf.format((bp + tt)*currencyRate)));
			       					               		flightOptionFlexi.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
			       					               		flightOptionFlexi.setFlightFare(flightFare);
			       					               		flightOptionFlexi.setJourneySellKey(journeySellKey);	
			       					               		flightOptionFlexi.setConnecting(isConnecting);
			       					               		flightOptionFlexi.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null));
												         if (flightLegT != null && !flightLegT.isEmpty()) {
							    								    	    String 	legKey = "";
							    								    	    for(int j=0;j<flightLegT.size();j++){
							    								    	    	if(j > 0)
							    								    	    	    legKey = legKey + "_";
							    								    	    	legKey = legKey + flightLegT.get(j).getOrigin() + "|"
							    								    	    			+ flightLegT.get(j).getDepDate() + "|"
							    								    	    			+ flightLegT.get(j).getCarrier() + "|"
							    								    	    			+ flightLegT.get(j).getFlightNumber()+ "|"
							    								    	    			+ flightLegT.get(j).getBookingClass() + "|"
							    								    	    			+ productClass + "|"
							    								    	    			+ flightLegT.get(j).getArrDate() + "|"
							    								    	    			+ flightLegT.get(j).getDestination();
							    								    	    }
							    								    	    CallLog.info(FILE_NO,log + "Connecting Flexi legKey==>"+legKey);
							    								    	    flightOptionFlexi.setFlightOptionKey(flightSearchRequestBean.getTripType()+"|"+legKey);
							    								    	} 
			       					               		if(flightLegT!=null && !flightLegT.isEmpty()){
				       				            		flightOptionFlexi.setNoOfConnectingPoints((flightLegT.size() - 1));
				    					         		    FlightLegs fgtf =  flightLegT.get(0);
				    					        	        FlightLegs fgtl =  flightLegT.get(flightLegT.size()-1);
				    					        	        flightOptionFlexi.setTotalJourneyDuration(String.valueOf((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()- flightSearchRequestBean.getDestinationTimeZone())*60.0))));

				    					         		    } 
			       					               		flightOptionFlexi.setNoOfTotalStops((flightLegT.size() -1 ));
			       					               		flightOptionFlexi.setMarketingCarrier("6E");
			       					               		flightOptionFlexi.setPlatingCarrier("6E");
			       					               		flightOptionFlexi.setSearchPCCId(credentials.get("PccID"));
			       					               		flightOptionFlexi.setSupplierCurrency(credentials.get("supplierCurrency"));
			       					               		flightOptionFlexi.setCurrencyRate(currencyRate);
			       					               		flightOptionFlexi.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
			       					               		flightOptionFlexi.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
			       					               		flightOptionFlexi.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
			    								    	    flightOptionFlexi.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
			    								    	    flightOptionFlexi.setIncludedServies(this.getincludeServiceBeanString("Flexible Fare"));
			    								    	    flightOptionFlexi.setBundledServiceName("Flexible Fare");     
			    								    	    flightOptionFlexi.setBundledServiceId("");	   
			    									    onwardFlightOptions.add(flightOptionFlexi);	
			       					               	        
											    	}
												     //Lite Fare if available
												    if(productClass.equalsIgnoreCase("B")) {
												    	flightOptionHB.setSearchPCCId(credentials.get("PccID"));
														flightOptionHB.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
			       					               		flightOptionHB.setOrigin(flightSearchRequestBean.getOrigin());
			       					               		flightOptionHB.setDestination(flightSearchRequestBean.getDestination());
			       					               		flightOptionHB.setLCCFlight(true);
			       					               		flightOptionHB.setServiceVendor("Indigo");
			       					               		flightOptionHB.setFlightlegs(flightLegT); 
			       					               		flightOptionHB.setTotalFare(Double.parseDouble(nf.format((bp + tt)*currencyRate)));
			       					               		flightOptionHB.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
			       					               		flightOptionHB.setFlightFare(flightFare);
			       					               		flightOptionHB.setJourneySellKey(journeySellKey);	
			       					               		flightOptionHB.setConnecting(isConnecting);
			       					               		flightOptionHB.setViaFlight((flightLegT.get(0).getTechnicalStopList() != null));
												         if (flightLegT != null && !flightLegT.isEmpty()) {
							    								    	    String 	legKey = "";
							    								    	    for(int j=0;j<flightLegT.size();j++){
							    								    	    	if(j > 0)
							    								    	    	    legKey = legKey + "_";
							    								    	    	legKey = legKey + flightLegT.get(j).getOrigin() + "|"
							    								    	    			+ flightLegT.get(j).getDepDate() + "|"
							    								    	    			+ flightLegT.get(j).getCarrier() + "|"
							    								    	    			+ flightLegT.get(j).getFlightNumber()+ "|"
							    								    	    			+ flightLegT.get(j).getBookingClass() + "|"
							    								    	    			+ productClass + "|"
							    								    	    			+ flightLegT.get(j).getArrDate() + "|"
							    								    	    			+ flightLegT.get(j).getDestination();
							    								    	    }
							    								    	    CallLog.info(FILE_NO,log + "Connecting HB legKey==>"+legKey);
							    								    	    flightOptionHB.setFlightOptionKey(flightSearchRequestBean.getTripType()+"|"+legKey);
							    								    	} 
			       					               		if(flightLegT!=null && !flightLegT.isEmpty()){
				       				            		flightOptionHB.setNoOfConnectingPoints((flightLegT.size() - 1));
				    					         		    FlightLegs fgtf =  flightLegT.get(0);
				    					        	        FlightLegs fgtl =  flightLegT.get(flightLegT.size()-1);
				    					        	        flightOptionHB.setTotalJourneyDuration(String.valueOf((int)(Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+((flightSearchRequestBean.getOriginTimeZone()- flightSearchRequestBean.getDestinationTimeZone())*60.0))));

				    					         		    } 
			       					               		flightOptionHB.setNoOfTotalStops((flightLegT.size() - 1));
			       					               		flightOptionHB.setMarketingCarrier("6E");
			       					               		flightOptionHB.setPlatingCarrier("6E");
			       					               		flightOptionHB.setSearchPCCId(credentials.get("PccID"));
			       					               		flightOptionHB.setSupplierCurrency(credentials.get("supplierCurrency"));
			       					               		flightOptionHB.setCurrencyRate(currencyRate);
			       					               		flightOptionHB.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
			       					               		flightOptionHB.setAdultHandBaggage(flightFare.getAdultAllowedHandBaggage());
			       					               		flightOptionHB.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
			    								    	flightOptionHB.setChildHandBaggage(flightFare.getChildAllowedHandBaggage());
			    								    	flightOptionHB.setIncludedServies(this.getincludeServiceBeanString("Lite Fare"));
			    								    	flightOptionHB.setBundledServiceName("Lite Fare");     
			    								    	flightOptionHB.setBundledServiceId("");	    								    	
			    									      onwardFlightOptions.add(flightOptionHB); 	
			       					               	        
											    	 }											    
									}
												} catch (Exception e) {
													CallLog.info(FILE_NO,log + "Exception inside PriceItineraryRequest[" + (i + 1)+ "] call for JourneySell Key[" + journeySellKey+ "]" + "     FareSell Key[" + fareSellKeyComb + "]" );
												}
										}

									} //For itenary trip tax calc end
								} //END FareSellKey Combination

							}//connecting flight list

						}// END EACH JOURNEY

					} //remaining journey list
					//Club Journey List and Find Tax
					if(uniqueJourneyList!=null && uniqueJourneyList.size()>0){
						List clubjourneyList=null;
						String priceItineraryReq="";
						Map<String,Map<String,String>> dataMap=null;
						int c=0,m=0;
						for (Map.Entry<Integer, List> entry : uniqueJourneyMap.entrySet()) {
							c++;
							clubjourneyList=entry.getValue();
							dataMap=getAllFaresByJourneySellKeyFromMapByConnecting(clubjourneyList,fmptsRespJdoc);
							 m=0;
							if(dataMap.size() >0){
								for(Map.Entry<String, Map<String,String>> entryMap:dataMap.entrySet()){
									m++;
								
		     							if(v4UpgradeFlag){
			     							priceItineraryReq = getItineraryTaxDataBySellKeyConnecting_V4(credentials,
			     									 signatureS, flightSearchRequestBean,
			     									flightLegT, true, entryMap.getValue());
			     						}else{
			     								priceItineraryReq =getItineraryTaxDataBySellKeyConnecting(credentials, signatureS, flightSearchRequestBean,flightLegT, true,entryMap.getValue()); 
			     								
			     						}
									String bookingEndpointURL = credentials.get("booking_endpoint_URL");
									String indigoPriceItineraryResponseXml="";
									if(trip==1){
										CallLog.logXml(FILE_NO,c +"_"+m+"onewayConnectingflightItinaryBy"+entryMap.getKey(), priceItineraryReq, "");
										}
									else{
										CallLog.logXml(FILE_NO,c +"_"+m+"ReturnConnectingflightItinaryBy"+entryMap.getKey(), priceItineraryReq, "");
										}
									if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
										String soapActionUri = credentials.get("priceItinerary_action");
										CallLog.info(FILE_NO, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);
										try {
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebServiceWithError(bookingEndpointURL,
													soapActionUri, priceItineraryReq, 10);
											long endTime = System.currentTimeMillis();
											long timeTaken = endTime - startTime;
											CallLog.info(100,"[INDIGO][Connecting Single PriseItinerary][" +flightSearchRequestBean.getOrigin()+ " To "+ flightSearchRequestBean.getDestination()
											+ "][" +flightSearchRequestBean.getTripType() + "]" + "Service>>" + timeTaken);
											if(trip==1){
												CallLog.logXml(FILE_NO, c +"_"+m+"onewayConnectingflightItinaryBy"+entryMap.getKey()+"Reply", indigoPriceItineraryResponseXml, "");
												}
											else{
												CallLog.logXml(FILE_NO, c+"_"+m+"ReturnConnectingflightItinaryBy"+entryMap.getKey()+"Reply", indigoPriceItineraryResponseXml, "");
											}
											Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
											JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
	     										try {
	     											List priceItiJourneyList = root.selectNodes("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey");

	     											for (int j = 0; j < priceItiJourneyList.size(); j++) {
	     												 journeyElement = (Element) priceItiJourneyList.get(j);
	     												 segmentElement = journeyElement.getChild("Segments");
	     												 journeySellKey= journeyElement.getChild("JourneySellKey").getText();

	     												List segmentList = segmentElement.getChildren("Segment");

	     												if (segmentList.size() != 0) {
		     												flightLegT = new ArrayList<FlightLegs>();
		     												StringBuilder totalStops= new StringBuilder();
		     													flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
		     												
		     												FlightOption flightOptionconnect=new FlightOption();
		     												
		     												flightOptionconnect = getFlightOption(flightLegT, journeyElement, root, flightSearchRequestBean, credentials);
		     												onwardFlightOptions.add(flightOptionconnect);
		     												if(trip==1)
		     													CallLog.info(FILE_NO, log+entryMap.getKey()+"onwardFlightOptions:>>"+onwardFlightOptions.size());
		     												else
		     													CallLog.info(FILE_NO, log+entryMap.getKey()+"ReturnFlightOptions:>>"+onwardFlightOptions.size());
	     												}	
	     											}// END EACH JOURNEY


	     										} catch (Exception e) {
	     											 CallLog.error(FILE_NO, log + entryMap.getKey()+"Exception in Itinary = " + e);
	     										}
										} catch (Exception e) {
											CallLog.error(FILE_NO, log + "Exception in "+entryMap.getKey()+" PriceItineraryByReply: = " + e);
											CallLog.printStackTrace(FILE_NO, e);
											onwardFlightOptions = null;
										}
									}// IF PRICING REQ
								}
							}
						}// Map iteration

					}//Mapping
				} catch (Exception e) {
					CallLog.error(FILE_NO, log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
					onwardFlightOptions = null;
				}
				return onwardFlightOptions;
			}

		} catch (Exception e) {
			CallLog.error(FILE_NO, log + "Exception inside getConnectingFlightOption:" + e);
			onwardFlightOptions = null;
		}
		return onwardFlightOptions;
	}	

	public List<FlightLegs> addflightLegsNew(Element segmentList1, StringBuilder stop) {
		List<FlightLegs> flightCollectionsLegsList = new ArrayList<>();
		List segmentList = segmentList1.getChildren("Segment");
		FlightLegs lgFinal = null;
		FlightLegs lgInstance = null;
		String equipmentType = "";
		for(int z=0;z<segmentList.size();z++){
			FlightLegs flightLegs = new FlightLegs();
			Element segmentElement = (Element) segmentList.get(z);
			List flightDesignatorList1 = segmentElement.getChildren("FlightDesignator");
			Element flightDesignator1 = (Element) flightDesignatorList1.get(0);
			String flightNumber = flightDesignator1.getChild("FlightNumber").getText().trim();
			String segmentSellKey = segmentElement.getChildText("SegmentSellKey");
			String arrAirport = segmentElement.getChildText("ArrivalStation");
			String depAirport = segmentElement.getChildText("DepartureStation");
			String sta = segmentElement.getChildText("STA");
			String arrivalDate = sta.split("T")[0];
			String arrivalTime = sta.split("T")[1];
			String std = segmentElement.getChildText("STD");
			String departureDate = std.split("T")[0];
			String departureTime = std.split("T")[1];
			Element legs = segmentElement.getChild("Legs");
			List legList = legs.getChildren("Leg");

			Element fares = segmentElement.getChild("Fares");
			List fareList = fares.getChildren("Fare");
			Element faresFare = (Element) fareList.get(0);
			String productClass = faresFare.getChild("ProductClass").getText();
			String classOfService = faresFare.getChild("ClassOfService").getText();
			String fareBasisCode = faresFare.getChild("FareBasisCode").getText();
			String ruleNumber = faresFare.getChild("RuleNumber").getText();
			String sequence = faresFare.getChild("FareSequence").getText();
			String applicationType = faresFare.getChild("FareApplicationType").getText();

			flightLegs.setOrigin(depAirport);
			flightLegs.setOriginName(depAirport);
			flightLegs.setDestination(arrAirport);
			flightLegs.setDestinationName(arrAirport);
			flightLegs.setArrDate(arrivalDate);
			flightLegs.setArrTime(arrivalTime);
			flightLegs.setDepDate(departureDate);
			flightLegs.setDepTime(departureTime);
			double timeDuration = calculateTimeDifferenceTwoDatesMinutes(departureDate+" "+departureTime, arrivalDate+" "+arrivalTime,"yyyy-MM-dd HH:mm:ss");
			// Times are local to each station, so correct by the stations' time zone offsets
			double arrAirportDiff = getTimeZoneDiff(arrAirport+".timezone");
			double depAirportDiff = getTimeZoneDiff(depAirport+".timezone");
			double totalDur = (((depAirportDiff - arrAirportDiff)*60) + timeDuration);
			long hours = (long) Math.floor((int) totalDur / 60);
			long minutes = (long) (totalDur % 60);
			flightLegs.setJourneyDuration(new StringBuilder(String.valueOf(hours)).append("h").append(minutes).append("m").toString());
			flightLegs.setFlightNumber(flightNumber.trim());
			flightLegs.setCarrier("6E");
			flightLegs.setCarrierName("Indigo");
			flightLegs.setSegmentSellKey(segmentSellKey);
			flightLegs.setBookingClass(classOfService);
			flightLegs.setRph(fareBasisCode);
			flightLegs.setRuleNumber(ruleNumber);
			flightLegs.setFareSequence(sequence);
			flightLegs.setFareApplicationType(applicationType);
			flightLegs.setFlightSwitchingWaitingTime("");
			flightLegs.setStopover(""+(legList.size()-1));
			if(z==0){
				lgFinal = flightLegs;
				lgInstance = flightLegs;
			} else {
				lgFinal = lgInstance;
				lgInstance = flightLegs;
				String waitingTime = calculateTimeDifferenceTwoDates(lgFinal.getArrDate()+" "+lgFinal.getArrTime(), lgInstance.getDepDate()+" "+lgInstance.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Indigo");
				lgInstance.setFlightSwitchingWaitingTime(waitingTime);
				flightLegs = lgInstance;
			}

			if(legList.size()==1){
				Element flightLegs1 = (Element) legList.get(0);
				Element legsLegInfo = flightLegs1.getChild("LegInfo");
				String depTerm = legsLegInfo.getChild("DepartureTerminal").getText();
				String arrTerm = legsLegInfo.getChild("ArrivalTerminal").getText();
				flightLegs.setDepTerminal(new StringBuilder(String.valueOf(depTerm)).append("Terminal")
						.toString());
				flightLegs.setArrTerminal(new StringBuilder(String.valueOf(arrTerm)).append("Terminal")
						.toString());
				equipmentType = legsLegInfo.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipmentType);
				flightLegs.setEquipmentType(equipmentType.equalsIgnoreCase("AT7")?"AT7":"AirBus");
			} else {
				Element flightLegs1 = (Element) legList.get(0);
				Element legsLegInfo = flightLegs1.getChild("LegInfo");
				String depTerm = legsLegInfo.getChild("DepartureTerminal").getText();
				flightLegs.setDepTerminal(new StringBuilder(String.valueOf(depTerm)).append("Terminal")
						.toString());
				Element flightLegs2 = (Element) legList.get(legList.size()-1);
				Element legsLegInfo2 = flightLegs2.getChild("LegInfo");
				String arrTerm = legsLegInfo2.getChild("ArrivalTerminal").getText();
				flightLegs.setArrTerminal(new StringBuilder(String.valueOf(arrTerm)).append("Terminal")
						.toString());
				equipmentType = legsLegInfo.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipmentType);
				flightLegs.setEquipmentType(equipmentType.equalsIgnoreCase("AT7")?"AT7":"AirBus");
			}

			if(legList.size()>1){
				List<FlightLegsStop> technicalStops = new ArrayList<>();
				FlightLegsStop lgFinalStd = null;
				FlightLegsStop lgInstanceStd = null;
				for(int k=0;k<legList.size();k++){
					FlightLegsStop ts = new FlightLegsStop();
					Element flightLegs1 = (Element) legList.get(k);
					String inventoryLegId = flightLegs1.getChildText("InventoryLegID");
					Element flightDesignator = flightLegs1.getChild("FlightDesignator");
					String fn = flightDesignator.getChild("FlightNumber").getText();
					fn = fn.trim();
					String depAirport1 = flightLegs1.getChild("DepartureStation").getText();
					String arrAirport1 = flightLegs1.getChild("ArrivalStation").getText();

					String totalTkt = "";
					if (productClass.equalsIgnoreCase("S")) {
						totalTkt = "Non-Refundable and Non-changeable";
					} else {
						totalTkt = "tkt:\"Refundable";
					}

					Element legLegInfo = flightLegs1.getChild("LegInfo");
					String depTimestamp = legLegInfo.getChild("PaxSTD").getText();
					String depDate = depTimestamp.split("T")[0];
					String depTime = depTimestamp.split("T")[1];
					String arrTimestamp = legLegInfo.getChild("PaxSTA").getText();
					String arrDate = arrTimestamp.split("T")[0];
					String arrTime = arrTimestamp.split("T")[1];
					CallLog.info(FILE_NO, "departureTime:"+depTimestamp +"     departDt:"+depDate +"    departTime:"+ depTime +"     arriavalTime:"+arrTimestamp+" "+
							"    arriveDt:"+arrDate +"     arriveTime:" + arrTime);
					String depTerm = legLegInfo.getChild("DepartureTerminal").getText();
					if (depTerm.contains("/")) {
						depTerm = depTerm.replaceAll("/", "-");
					}
					String arrTerm = legLegInfo.getChild("ArrivalTerminal").getText();
					if (arrTerm.contains("/")) {
						arrTerm = arrTerm.replaceAll("/", "-");
					}
					double timeDur = calculateTimeDifferenceTwoDatesMinutes(depTimestamp.split("T")[0]+" "+depTimestamp.split("T")[1], arrTimestamp.split("T")[0]+" "+arrTimestamp.split("T")[1],"yyyy-MM-dd HH:mm:ss");
					double arrAirportDiff1 = getTimeZoneDiff(arrAirport1+".timezone");
					double depAirportDiff1 = getTimeZoneDiff(depAirport1+".timezone");
					double totalDiff = (((depAirportDiff1 - arrAirportDiff1)*60) + timeDur);
					long hrs = (long) Math.floor((int) totalDiff / 60);
					long mnt = (long) (totalDiff % 60);
					ts.setTechStopJourneyDuration(new StringBuilder(String.valueOf(hrs)).append("h").append(mnt).append("m").toString());
					ts.setArrDate(arrDate);
					ts.setArrTime(arrTime);
					ts.setDepDate(depDate);
					ts.setDepTime(depTime);
					ts.setOrigin(depAirport1);
					ts.setDestination(arrAirport1);
					if(k==0){
						ts.setShowLayoverTime(false);
						ts.setLayOverTime("");
                        ts.setStopOverAirPort(arrAirport1);
						lgFinalStd = ts;
						lgInstanceStd = ts;
					} else {
						ts.setShowLayoverTime(true);
						ts.setStopOverAirPort(depAirport1);
						lgFinalStd = lgInstanceStd;
						lgInstanceStd = ts;
						String waitingTime = calculateTimeDifferenceTwoDates(lgFinalStd.getArrDate()+" "+lgFinalStd.getArrTime(), lgInstanceStd.getDepDate()+" "+lgInstanceStd.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Indigo");
						ts.setLayOverTime(waitingTime);
					}
					technicalStops.add(ts);

					Element legInfo = flightLegs1.getChild("LegInfo");
					equipmentType = legInfo.getChild("EquipmentType").getText();
				}
				flightLegs.setTechnicalStopList(technicalStops);
				flightLegs.setEquipment(equipmentType);
				flightLegs.setEquipmentType(equipmentType.equalsIgnoreCase("AT7")?"AT7":"AirBus");
			}

			stop.append(flightLegs.getStopover());
            flightLegs.setOperatedByAirline("6E");
            flightLegs.setOperatedByAirlineName("Indigo");
			flightCollectionsLegsList.add(flightLegs);
		}
		return flightCollectionsLegsList;
	}

	public List<FlightLegs> addflightLegs(Element segmentList1) {
		List<FlightLegs> flightCollectionsLegsList = new ArrayList<>();
		List segmentList = segmentList1.getChildren("Segment");
		Element segmentElement1 = (Element) segmentList.get(0);
		List flightDesignatorList1 = segmentElement1.getChildren("FlightDesignator");
		Element flightDesignator1 = (Element) flightDesignatorList1.get(0);
		String flightNumber = flightDesignator1.getChild("FlightNumber").getText();
		
		CallLog.info(FILE_NO, "Going to find connecting:" + segmentList.size());
		for(int z=0;z<segmentList.size();z++){
			Element segmentElement = (Element) segmentList.get(z);
			String segmentSellKey = segmentElement.getChildText("SegmentSellKey");
			Element legs = segmentElement.getChild("Legs");
			List legList = legs.getChildren("Leg");

			Element fares = segmentElement.getChild("Fares");
			List fareList = fares.getChildren("Fare");
			Element faresFare = (Element) fareList.get(0);
			String productClass = faresFare.getChild("ProductClass").getText();
			String classOfService = faresFare.getChild("ClassOfService").getText();
			String fareBasisCode = faresFare.getChild("FareBasisCode").getText();
			String ruleNumber = faresFare.getChild("RuleNumber").getText();
			String sequence = faresFare.getChild("FareSequence").getText();
			String applicationType = faresFare.getChild("FareApplicationType").getText();

			CallLog.info(FILE_NO, "productClass:" + productClass);
			CallLog.info(FILE_NO, "flightLegList size:" + legList.size());
			for(int k=0;k<legList.size();k++){
				FlightLegs flightLegs = new FlightLegs();
				Element flightLegs1 = (Element) legList.get(k);
				String inventoryLegId = flightLegs1.getChildText("InventoryLegID");
				Element flightDesignator = flightLegs1.getChild("FlightDesignator");
				String fn = flightDesignator.getChild("FlightNumber").getText();
				fn = fn.trim();
				String depAirport1 = flightLegs1.getChild("DepartureStation").getText();
				String arrAirport1 = flightLegs1.getChild("ArrivalStation").getText();
				
				String totalTkt = "";
				if (productClass.equalsIgnoreCase("S")) {
					totalTkt = "Non-Refundable and Non-changeable";
				} else {
					totalTkt = "tkt:\"Refundable";
				}
				
				Element legLegInfo = flightLegs1.getChild("LegInfo");
				String depTimestamp = legLegInfo.getChild("PaxSTD").getText();
				String depDate = depTimestamp.split("T")[0];
				String depTime = depTimestamp.split("T")[1];
				String arrTimestamp = legLegInfo.getChild("PaxSTA").getText();
				String arrDate = arrTimestamp.split("T")[0];
				String arrTime = arrTimestamp.split("T")[1];
				String depTerm = legLegInfo.getChild("DepartureTerminal").getText();
				if (depTerm.contains("/")) {
					depTerm = depTerm.replaceAll("/", "-");
				}
				String arrTerm = legLegInfo.getChild("ArrivalTerminal").getText();
				if (arrTerm.contains("/")) {
					arrTerm = arrTerm.replaceAll("/", "-");
				}
				String totalMinutes = calculateTimeDifferenceNew(depTimestamp, arrTimestamp, "yyyy-MM-dd HH:mm:ss");
				double timeDur = calculateTimeDifferenceTwoDatesMinutes(depTimestamp.split("T")[0]+" "+depTimestamp.split("T")[1], arrTimestamp.split("T")[0]+" "+arrTimestamp.split("T")[1],"yyyy-MM-dd HH:mm:ss");
				double arrAirportDiff = getTimeZoneDiff(arrTimestamp+".timezone");
				double depAirportDiff = getTimeZoneDiff(depTimestamp+".timezone");
				double totalDiff = (((depAirportDiff - arrAirportDiff)*60) + timeDur);
				long hrs = (long) Math.floor((int) totalDiff / 60);
				long mnt = (long) (totalDiff % 60);
				flightLegs.setOrigin(depAirport1);
				flightLegs.setOriginName(depAirport1);
				flightLegs.setDestination(arrAirport1);
				flightLegs.setDestinationName(arrAirport1);
				flightLegs.setArrDate(arrDate);
				flightLegs.setArrTime(arrTime);
				flightLegs.setDepDate(depDate);
				flightLegs.setDepTime(depTime);
				flightLegs.setDepTerminal(depTerm);
				flightLegs.setArrTerminal(arrTerm);
				flightLegs.setFlightNumber(flightNumber.trim());
				flightLegs.setCarrier("6E");
				flightLegs.setCarrierName("Indigo");
				flightLegs.setJourneyDuration(new StringBuilder(String.valueOf(Integer.parseInt(totalMinutes))).toString());
				flightLegs.setInventoryLegId(inventoryLegId);
				flightLegs.setSegmentSellKey(segmentSellKey);
				flightLegs.setBookingClass(classOfService);
				flightLegs.setRph(fareBasisCode);
				flightLegs.setRuleNumber(ruleNumber);
				flightLegs.setFareSequence(sequence);
				flightLegs.setFareApplicationType(applicationType);
				flightCollectionsLegsList.add(flightLegs);
			}
		}
		return flightCollectionsLegsList;
	}

	// Builds the SOAP PriceItinerary request for a round trip (outbound and return sell keys).
	public String getItineraryTaxDataRound(Map<String, String> supplierDetailsMap, String bookSessionS, FlightSearchRequestBean flightSearchRequestBean, List flightLegT, boolean paymentOption, String jourSellKey, String fareSellKey, String jourSellKeyRet, String fareSellKeyRet, List flightLegTRet)
	{

		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+bookSessionS+"</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");

		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");

		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){

            priceIternaryXMLReq.append("<a:TypeOfSale>");

            priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
            priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
            // the promotion code comes from the user, so it is escaped before going into the XML
            priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");

            priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            priceIternaryXMLReq.append("<b:string>F</b:string>");
            priceIternaryXMLReq.append("</a:FareTypes>");
            priceIternaryXMLReq.append("</a:TypeOfSale>");

        }else{
            priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
            priceIternaryXMLReq.append("</a:TypeOfSale>");
        }

		if(flightSearchRequestBean.getNoOfInfants()>0){

			// one SSR request per outbound leg, each also carrying all return legs
			for( int s=0;s<flightLegT.size();s++){

				FlightLegs flightLeg = (FlightLegs) flightLegT.get(s);


				priceIternaryXMLReq.append("<a:SSRRequest>");
				priceIternaryXMLReq.append("<a:SegmentSSRRequests>");

				priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>"+flightLeg.getFlightNumber()+"</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");

				priceIternaryXMLReq.append("</a:FlightDesignator>");

				priceIternaryXMLReq.append("<a:STD>"+(flightLeg.getDepDate()+"T"+flightLeg.getDepTime())+"</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>"+flightLeg.getOrigin()+"</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLeg.getDestination()+"</a:ArrivalStation>");

				priceIternaryXMLReq.append("<a:PaxSSRs>");


				for( int i=0;i<flightSearchRequestBean.getNoOfInfants();i++){
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");


					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLeg.getDestination()+"</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+flightLeg.getOrigin()+"</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:PassengerNumber>"+i+"</a:PassengerNumber>");
					priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
					priceIternaryXMLReq.append("<a:SSRNumber>"+i+"</a:SSRNumber>");

					priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
					priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");

					priceIternaryXMLReq.append("</a:PaxSSR>");

				}

				priceIternaryXMLReq.append("</a:PaxSSRs>");
				priceIternaryXMLReq.append("</a:SegmentSSRRequest>");

				for( int s1=0;s1<flightLegTRet.size();s1++){

					FlightLegs flightLegRet = (FlightLegs) flightLegTRet.get(s1);


					priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>"+flightLegRet.getFlightNumber()+"</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");

					priceIternaryXMLReq.append("</a:FlightDesignator>");

					priceIternaryXMLReq.append("<a:STD>"+(flightLegRet.getDepDate()+"T"+flightLegRet.getDepTime())+"</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+flightLegRet.getOrigin()+"</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLegRet.getDestination()+"</a:ArrivalStation>");

					priceIternaryXMLReq.append("<a:PaxSSRs>");

					for( int i=0;i<flightSearchRequestBean.getNoOfInfants();i++){
						priceIternaryXMLReq.append("<a:PaxSSR>");
						priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");

						priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLegRet.getDestination()+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+flightLegRet.getOrigin()+"</a:DepartureStation>");
						priceIternaryXMLReq.append("<a:PassengerNumber>"+i+"</a:PassengerNumber>");
						priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
						priceIternaryXMLReq.append("<a:SSRNumber>"+i+"</a:SSRNumber>");

						priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
						priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");

						priceIternaryXMLReq.append("</a:PaxSSR>");

					}

					priceIternaryXMLReq.append("</a:PaxSSRs>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");

				}

				priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
				priceIternaryXMLReq.append("<a:CurrencyCode>"+supplierDetailsMap.get("supplierCurrency")+"</a:CurrencyCode>");
				priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
				priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
				priceIternaryXMLReq.append("</a:SSRRequest>");
			}
		}else{
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}


		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+jourSellKey+"</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>"+fareSellKey+"</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");

		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+jourSellKeyRet+"</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>"+fareSellKeyRet+"</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");

		priceIternaryXMLReq.append("</a:JourneySellKeys>");

		priceIternaryXMLReq.append("<a:PaxPriceType>");

		for( int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}

		for( int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");



		priceIternaryXMLReq.append("<a:CurrencyCode>"+supplierDetailsMap.get("supplierCurrency")+"</a:CurrencyCode>");

		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");

		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>"+supplierDetailsMap.get("indigoAgentName")+"</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>"+supplierDetailsMap.get("indigoDomainCode")+"</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");

		priceIternaryXMLReq.append("<a:PaxCount>"+(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())+"</a:PaxCount>");

	    if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
            priceIternaryXMLReq.append("<a:TypeOfSale>");

            priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
            priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
            priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");

            priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            priceIternaryXMLReq.append("<b:string>F</b:string>");
            priceIternaryXMLReq.append("</a:FareTypes>");

            priceIternaryXMLReq.append("</a:TypeOfSale>");
        }else{
            priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
            priceIternaryXMLReq.append("</a:TypeOfSale>");
        }


		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");

		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");


		priceIternaryXMLReq.append("</a:SourceBookingPOS>");

		priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");

		priceIternaryXMLReq.append("</a:SellByKeyRequest>");

		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");

		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");


		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");


		priceIternaryXMLReq.append("</s:Body>");
		priceIternaryXMLReq.append("</s:Envelope>");

		return priceIternaryXMLReq.toString();

	}

	public String getItineraryTaxDataRound_V4(Map<String, String> credentialUtil, String signatureS, FlightSearchRequestBean flightSearchRequestBean,List segmentT,boolean connectingFlightOrNot,
			String journeySellKey, String fareSellKey, String journeySellKeyRet, String fareSellKeyRet,List segmentTRet) {
		StringBuffer priceIternaryXMLReq = new StringBuffer("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		priceIternaryXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+signatureS+"</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		if(flightSearchRequestBean.getPromocode()!=null&&!flightSearchRequestBean.getPromocode().equals("")){
			priceIternaryXMLReq.append("<a:TypeOfSale>") ;
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchRequestBean.getPromocode())+"</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		}else{
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		// Infant SSRs: one SSR request per outbound leg, each also listing all return legs
 		if(flightSearchRequestBean.getNoOfInfants()>0) {
			List<FlightLegs> fl = segmentT;
			for (int s = 0; s < fl.size();s++) {
			FlightLegs fS = fl.get(s);
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
				priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>"+fS.getFlightNumber()+"</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>"+fS.getDepDate()+"T"+fS.getDepTime()+"</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>"+fS.getOrigin()+"</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>"+fS.getDestination()+"</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					for (int x = 0; x < flightSearchRequestBean.getNoOfInfants(); x++){
						priceIternaryXMLReq.append("<a:PaxSSR>");
						priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+fS.getDestination()+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+fS.getOrigin()+"</a:DepartureStation>");
						priceIternaryXMLReq.append("<a:PassengerNumber>"+(x)+"</a:PassengerNumber>");
						priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
						priceIternaryXMLReq.append("<a:SSRNumber>"+x+"</a:SSRNumber>");
						priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
						priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
						priceIternaryXMLReq.append("</a:PaxSSR>");
					}
					priceIternaryXMLReq.append("</a:PaxSSRs>");				
				priceIternaryXMLReq.append("</a:SegmentSSRRequest>");	
			//Segment Return
			List<FlightLegs> flRet = segmentTRet;
				for (int s1 = 0; s1 < flRet.size();s1++) {
				FlightLegs fSR = flRet.get(s1);
					priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>"+fSR.getFlightNumber()+"</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>"+fSR.getDepDate()+"T"+fSR.getDepTime()+"</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+fSR.getOrigin()+"</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+fSR.getDestination()+"</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					for (int x = 0; x < flightSearchRequestBean.getNoOfInfants(); x++){
								priceIternaryXMLReq.append("<a:PaxSSR>");
								priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
								priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
								priceIternaryXMLReq.append("<a:ArrivalStation>"+fSR.getDestination()+"</a:ArrivalStation>");
								priceIternaryXMLReq.append("<a:DepartureStation>"+fSR.getOrigin()+"</a:DepartureStation>");
								priceIternaryXMLReq.append("<a:PassengerNumber>"+(x)+"</a:PassengerNumber>");
								priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
								priceIternaryXMLReq.append("<a:SSRNumber>"+x+"</a:SSRNumber>");
								priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
								priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
								priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
								priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
								priceIternaryXMLReq.append("</a:PaxSSR>");
					} 
					priceIternaryXMLReq.append("</a:PaxSSRs>");				

					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
				}
			//---Ends Return Here
			
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CurrencyCode>"+credentialUtil.get("supplierCurrency")+"</a:CurrencyCode>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
			}
		}else {
		priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}
		priceIternaryXMLReq.append("<a:SellRequest i:nil=\"true\"></a:SellRequest>");
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+journeySellKey+"</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>"+fareSellKey+"</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+journeySellKeyRet+"</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>"+fareSellKeyRet+"</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < flightSearchRequestBean.getNoOfChilds(); i++) {
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		
		priceIternaryXMLReq.append("<a:CurrencyCode>"+credentialUtil.get("supplierCurrency")+"</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>"+credentialUtil.get("indigoAgentName")+"</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>"+credentialUtil.get("indigoDomainCode")+"</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		priceIternaryXMLReq.append("<a:PaxCount>"+(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())+"</a:PaxCount>");
		if(flightSearchRequestBean.getPromocode()!=null&&!flightSearchRequestBean.getPromocode().equals("")){
			priceIternaryXMLReq.append("<a:TypeOfSale>") ;
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchRequestBean.getPromocode())+"</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		}else{
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
		priceIternaryXMLReq.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
		priceIternaryXMLReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		priceIternaryXMLReq.append("<a:BookingStatus>Default</a:BookingStatus>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();

	}

	public String getSSRAvailabilityForBookingOld(Map<String, String> credentialUtil, String signatureS, FlightSearchRequestBean flightSearchRequestBean,List segmentT) {
		StringBuffer ssrAvailabilityForBookingXMLReq = null;
		List<FlightLegs> segmentList = segmentT;
		CallLog.info(FILE_NO, "segmentList size:"+segmentList.size());
			ssrAvailabilityForBookingXMLReq = new StringBuffer("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailabilityForBookingXMLReq.append("<s:Header>");
			ssrAvailabilityForBookingXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			 ssrAvailabilityForBookingXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+signatureS+"</h:Signature>");
			 ssrAvailabilityForBookingXMLReq.append("</s:Header>");
			 ssrAvailabilityForBookingXMLReq.append("<s:Body>");
		ssrAvailabilityForBookingXMLReq.append("<GetSSRAvailabilityForBookingRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		ssrAvailabilityForBookingXMLReq.append("<SSRAvailabilityForBookingRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		ssrAvailabilityForBookingXMLReq.append("<SegmentKeyList>");
		ssrAvailabilityForBookingXMLReq.append("<LegKey>");
		ssrAvailabilityForBookingXMLReq.append("<CarrierCode xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">6E</CarrierCode>");
    	ssrAvailabilityForBookingXMLReq.append("<FlightNumber xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">"+segmentList.get(0).getFlightNumber()+"</FlightNumber>");	
		ssrAvailabilityForBookingXMLReq.append("<OpSuffix i:nil=\"true\" xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\"></OpSuffix>");
		ssrAvailabilityForBookingXMLReq.append("<DepartureDate>"+segmentList.get(0).getDepDate()+"T"+segmentList.get(0).getDepTime()+"</DepartureDate>");
		ssrAvailabilityForBookingXMLReq.append("<DepartureStation>"+segmentList.get(0).getOrigin()+"</DepartureStation>");
		ssrAvailabilityForBookingXMLReq.append("<ArrivalStation>"+segmentList.get(0).getDestination()+"</ArrivalStation>");
		ssrAvailabilityForBookingXMLReq.append("</LegKey>");					

		ssrAvailabilityForBookingXMLReq.append("</SegmentKeyList>");
		ssrAvailabilityForBookingXMLReq.append("<PassengerNumberList i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></PassengerNumberList>");
		ssrAvailabilityForBookingXMLReq.append("<InventoryControlled>true</InventoryControlled>");
		ssrAvailabilityForBookingXMLReq.append("<NonInventoryControlled>true</NonInventoryControlled>");
		ssrAvailabilityForBookingXMLReq.append("<SeatDependent>true</SeatDependent>");
		ssrAvailabilityForBookingXMLReq.append("<NonSeatDependent>true</NonSeatDependent>");
		ssrAvailabilityForBookingXMLReq.append("<CurrencyCode>"+escapeXml(flightSearchRequestBean.getPreferedCurrency())+"</CurrencyCode>");
		ssrAvailabilityForBookingXMLReq.append("</SSRAvailabilityForBookingRequest>");
		ssrAvailabilityForBookingXMLReq.append("</GetSSRAvailabilityForBookingRequest>");
		ssrAvailabilityForBookingXMLReq.append("</s:Body>");
		ssrAvailabilityForBookingXMLReq.append("</s:Envelope>");
		return ssrAvailabilityForBookingXMLReq.toString();
	}



	/*
	 * Builds the SOAP price-itinerary request XML, covering the itinerary legs, infant SSR requests,
	 * promotion and sale-type blocks, passenger counts and the source point of sale.
	 */
	public String getItineraryTaxData(Map<String, String> flightConnectorCredentials, String sessionId,
			FlightSearchRequestBean flightSearchBena, List flightLegTotal, String departTime,String fltNumber,String origin,String dest,boolean isConnectingFlight) {
		
		StringBuilder priceIternaryXMLReq = null;
		CallLog.info(FILE_NO, "flightLegT.size():"+ flightLegTotal.size() );
		CallLog.info(FILE_NO, "flightLegT:"+ flightLegTotal );
		List<FlightLegs> segmentList = flightLegTotal;
			CallLog.info(FILE_NO, "segmentList size:"+segmentList.size() );
			priceIternaryXMLReq = new StringBuilder(
					"<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq
					.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			priceIternaryXMLReq
					.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"
							+ escapeXml(sessionId) + "</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq
					.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>");
			priceIternaryXMLReq.append("JourneyWithLegs");
			priceIternaryXMLReq.append("</a:PriceItineraryBy>");
			
			if(flightSearchBena.getPromocode()!=null && !flightSearchBena.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchBena.getPromocode())+"</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				
			}else{
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\"></a:TypeOfSale>");
			}
			
			if(flightSearchBena.getNoOfInfants()>0){
				if(isConnectingFlight){
					
					priceIternaryXMLReq.append("<a:SSRRequest>");
					priceIternaryXMLReq.append("<a:SegmentSSRRequests><a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>"+escapeXml(fltNumber)+"</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>"+escapeXml(departTime)+"</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(origin)+"</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(dest)+"</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					for(int i=0;i<flightSearchBena.getNoOfInfants();i++){
						priceIternaryXMLReq.append("<a:PaxSSR>");
						priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(dest)+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(origin)+"</a:DepartureStation>");
						priceIternaryXMLReq.append("<a:PassengerNumber>"+i+"</a:PassengerNumber>");
						priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
						priceIternaryXMLReq.append("<a:SSRNumber>"+i+"</a:SSRNumber>");
						priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
						priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
						priceIternaryXMLReq.append("</a:PaxSSR>");
					}
					priceIternaryXMLReq.append("</a:PaxSSRs>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
					priceIternaryXMLReq.append("<a:CurrencyCode>"+escapeXml(flightSearchBena.getPreferedCurrency())+"</a:CurrencyCode>");
					priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
					priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
					priceIternaryXMLReq.append("</a:SSRRequest>");
				}else{
					for(int s=0;s<segmentList.size();s++){
						FlightLegs flightLeg = segmentList.get(s);
						priceIternaryXMLReq.append("<a:SSRRequest>");
						priceIternaryXMLReq.append("<a:SegmentSSRRequests><a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
						priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
						priceIternaryXMLReq.append("<b:FlightNumber>"+escapeXml(flightLeg.getFlightNumber())+"</b:FlightNumber>");
						priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
						priceIternaryXMLReq.append("</a:FlightDesignator>");
						priceIternaryXMLReq.append("<a:STD>"+escapeXml(flightLeg.getDepDate()+"T"+flightLeg.getDepTime())+"</a:STD>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(flightLeg.getOrigin())+"</a:DepartureStation>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(flightLeg.getDestination())+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:PaxSSRs>");
						for(int i=0;i<flightSearchBena.getNoOfInfants();i++){
							priceIternaryXMLReq.append("<a:PaxSSR>");
							priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(flightLeg.getDestination())+"</a:ArrivalStation>");
							priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(flightLeg.getOrigin())+"</a:DepartureStation>");
							priceIternaryXMLReq.append("<a:PassengerNumber>"+i+"</a:PassengerNumber>");
							priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
							priceIternaryXMLReq.append("<a:SSRNumber>"+i+"</a:SSRNumber>");
							priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
							priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
							priceIternaryXMLReq.append("</a:PaxSSR>");
						}
						priceIternaryXMLReq.append("</a:PaxSSRs>");
						priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
						priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
						priceIternaryXMLReq.append("<a:CurrencyCode>"+escapeXml(flightSearchBena.getPreferedCurrency())+"</a:CurrencyCode>");
						priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
						priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
						priceIternaryXMLReq.append("</a:SSRRequest>");
					}
							
				}
			}else{
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			priceIternaryXMLReq.append("<a:SellByKeyRequest i:nil='true'></a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneys>");
			priceIternaryXMLReq.append("<a:PriceJourney>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:Segments>");
			for (int i = 0; i < segmentList.size(); i++) {
				priceIternaryXMLReq.append("<a:PriceSegment>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				FlightLegs flightLeg = segmentList.get(i);
				String departureA = flightLeg.getOrigin();
				String arrivalA = flightLeg.getDestination();
				String stdA = flightLeg.getDepDate() + "T"+ flightLeg.getDepTime();
				String staA = flightLeg.getArrDate() + "T"+ flightLeg.getArrTime();
				String fnoA = flightLeg.getFlightNumber();

				priceIternaryXMLReq.append("<a:ArrivalStation>"+ escapeXml(arrivalA) + "</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>"+ escapeXml(departureA)	+ "</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:STA>" + escapeXml(staA)	+ "</a:STA>");
				priceIternaryXMLReq.append("<a:STD>" + escapeXml(stdA)	+ "</a:STD>");
				priceIternaryXMLReq	.append("<a:CabinOfService i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:ChangeReasonCode i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:PriorityCode i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:SegmentType i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq	.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq	.append("<b:FlightNumber>" + escapeXml(fnoA) + "</b:FlightNumber>");
				priceIternaryXMLReq	.append("<b:OpSuffix i:nil=\"true\" />");
				priceIternaryXMLReq	.append("</a:FlightDesignator>");
				priceIternaryXMLReq	.append("<a:XrefFlightDesignator i:nil=\"true\" xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\" />");
				priceIternaryXMLReq	.append("<a:Fare>");
				priceIternaryXMLReq	.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq	.append("<a:ClassOfService>"+ escapeXml(flightLeg.getBookingClass())+ "</a:ClassOfService>");
				priceIternaryXMLReq	.append("<a:ClassType i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:RuleTariff i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:CarrierCode>6E</a:CarrierCode>");
				priceIternaryXMLReq	.append("<a:RuleNumber>"+ escapeXml(flightLeg.getRuleNumber())+ "</a:RuleNumber>");
				priceIternaryXMLReq	.append("<a:FareBasisCode>"+ escapeXml(flightLeg.getRph())+ "</a:FareBasisCode>");
				priceIternaryXMLReq	.append("<a:FareSequence>"+ escapeXml(flightLeg.getFareSequence())+ "</a:FareSequence>");
				priceIternaryXMLReq	.append("<a:FareClassOfService>"+ escapeXml(flightLeg.getBookingClass())+ "</a:FareClassOfService>");
				priceIternaryXMLReq	.append("<a:XrefClassOfService i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:ProductClass i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
				priceIternaryXMLReq	.append("<a:FareApplicationType>"+ escapeXml(flightLeg.getFareApplicationType())+ "</a:FareApplicationType>");
				priceIternaryXMLReq	.append("</a:Fare>");
				priceIternaryXMLReq	.append("<a:PriceLegs i:nil=\"true\" />");
				priceIternaryXMLReq	.append("</a:PriceSegment>");
			}
			priceIternaryXMLReq	.append("</a:Segments>");
			priceIternaryXMLReq	.append("</a:PriceJourney>");
			priceIternaryXMLReq	.append("</a:PriceJourneys>");
			priceIternaryXMLReq	.append("<a:PaxCount>"+ (flightSearchBena.getNoOfAdults()+flightSearchBena.getNoOfChilds())+ "</a:PaxCount>");
			priceIternaryXMLReq	.append("<a:PaxPriceType>");
			priceIternaryXMLReq	.append("</a:PaxPriceType>");
			priceIternaryXMLReq	.append("<a:CurrencyCode>"+ escapeXml(flightSearchBena.getPreferedCurrency())+ "</a:CurrencyCode>");
			priceIternaryXMLReq	.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq	.append("<b:State>New</b:State>");
			priceIternaryXMLReq	.append("<b:AgentCode>AG</b:AgentCode>");
			priceIternaryXMLReq	.append("<b:OrganizationCode>"+escapeXml(flightConnectorCredentials.get("indigoAgentName"))+"</b:OrganizationCode>");
			priceIternaryXMLReq	.append("<b:DomainCode>"+escapeXml(flightConnectorCredentials.get("indigoDomainCode"))+"</b:DomainCode>");
			priceIternaryXMLReq	.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq	.append("</a:SourcePOS>");
			
			if(flightSearchBena.getPromocode()!=null && !flightSearchBena.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchBena.getPromocode())+"</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				
			}else{
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				}
			
			priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			
			priceIternaryXMLReq.append("</s:Body>");
			priceIternaryXMLReq.append("</s:Envelope>");

			return priceIternaryXMLReq.toString();
		}


		
    /**
     * Builds the price-itinerary SOAP request from an availability response, reading the journey and
     * fare sell keys and adding infant SSR segments when infants are travelling.
     */
    public String getItineraryTaxDataNewHB(final Map<String, String> mapCredentials,final String signatureS,final FlightSearchRequestBean flightSearchRequestBean,final Document doc) {
        final List vListJourneysellKey               = new ArrayList();
        final List vListfaresellKey                  = new ArrayList();
        Map keyandSellPriceMap                       = null;
        List<FlightPriceItineraryRequestBean> itinearyRequestList  = null;
        try {  
            JXPathContext context                    = JXPathContext.newContext(doc);
            Iterator itrJourneysellKeyList           = context.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
            Iterator itrFaresellKeyList              = context.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/Segments/Segment/Fares/Fare[ProductClass='B']/FareSellKey");
            String xpath                       = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
            XPath.newInstance(xpath);
            final List<Element> jdomChildList  = context.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
            CallLog.info(FILE_NO, "[IndigoUtil] Journey Size = "+jdomChildList.size());                
            if(flightSearchRequestBean.getNoOfInfants()>0){
                keyandSellPriceMap = this.getKeyAndItinearyReqMap(jdomChildList,new HashMap());
                itinearyRequestList = (List<FlightPriceItineraryRequestBean>)keyandSellPriceMap.get("itinearyRequestList");           
            }
            int i=1;
            while (itrJourneysellKeyList.hasNext() && itrFaresellKeyList.hasNext()) {
                Pointer ptrJourSellKey    = (Pointer) itrJourneysellKeyList.next();
                Pointer ptrFareSellKey    = (Pointer) itrFaresellKeyList.next();
                String journSellKey = ptrJourSellKey.getValue().toString();
                String faresellkey  = ptrFareSellKey.getValue().toString();
                if(!journSellKey.contains("^")){
                    vListJourneysellKey.add(journSellKey);
                    vListfaresellKey.add(faresellkey);
                }
                i++;
            }
        }catch (Exception e) {
            CallLog.error(FILE_NO, "getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
        }
        StringBuilder priceIternaryXMLReq = new StringBuilder("");
        if(vListJourneysellKey!=null && !vListJourneysellKey.isEmpty() && vListfaresellKey!=null && !vListfaresellKey.isEmpty() ){
            priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
            priceIternaryXMLReq.append("<s:Header>");
            priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
            priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+signatureS+"</h:Signature>");
            priceIternaryXMLReq.append("</s:Header>");
            priceIternaryXMLReq.append("<s:Body>");
            priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
            priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
            priceIternaryXMLReq.append("<a:PriceItineraryBy>");
            priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
            
            if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
                priceIternaryXMLReq.append("<a:TypeOfSale>");
                priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                 priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
                // the promotion code is user input, so it is escaped before going into the XML
                priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");
                priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
                priceIternaryXMLReq.append("<b:string>F</b:string>");
                priceIternaryXMLReq.append("</a:FareTypes>");
            }else{
                priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");               
            }
            
            priceIternaryXMLReq.append("</a:TypeOfSale>");
            if(flightSearchRequestBean.getNoOfInfants()>0){
                priceIternaryXMLReq.append("<a:SSRRequest>");
                priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
                for(FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList){
                    priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
                    priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
                    priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
                    priceIternaryXMLReq.append("<b:FlightNumber>"+priceIteReq.getFlightNo()+"</b:FlightNumber>");
                    priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
                    priceIternaryXMLReq.append("</a:FlightDesignator>");
                    priceIternaryXMLReq.append("<a:STD>"+priceIteReq.getDepartureTime()+"</a:STD>");
                    priceIternaryXMLReq.append("<a:DepartureStation>"+priceIteReq.getDepartureStation()+"</a:DepartureStation>");
                    priceIternaryXMLReq.append("<a:ArrivalStation>"+priceIteReq.getArrivalStation()+"</a:ArrivalStation>");
                    priceIternaryXMLReq.append("<a:PaxSSRs>");
                    priceIternaryXMLReq.append("<a:PaxSSR>");
                    priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                    priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
                    priceIternaryXMLReq.append("<a:ArrivalStation>"+priceIteReq.getArrivalStation()+"</a:ArrivalStation>");
                    priceIternaryXMLReq.append("<a:DepartureStation>"+priceIteReq.getDepartureStation()+"</a:DepartureStation>");
                    priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
                    priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
                    priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
                    priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
                    priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
                    priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
                    priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
                    priceIternaryXMLReq.append("</a:PaxSSR>");
                    priceIternaryXMLReq.append("</a:PaxSSRs>");
                    priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
                }
                priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
                priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
                priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
                priceIternaryXMLReq.append("</a:SSRRequest>");
            }else{
                priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
            }
            priceIternaryXMLReq.append("<a:SellByKeyRequest>");
            priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>"); 
            priceIternaryXMLReq.append("<a:JourneySellKeys>");
            for(int i=0;i<vListfaresellKey.size();i++){
                priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+vListJourneysellKey.get(i)+"</a:JourneySellKey>");
                priceIternaryXMLReq.append("<a:FareSellKey>"+vListfaresellKey.get(i)+"</a:FareSellKey>");
                priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
                priceIternaryXMLReq.append("</a:SellKeyList>");
            }
            priceIternaryXMLReq.append("</a:JourneySellKeys>");
            priceIternaryXMLReq.append("<a:PaxPriceType>"); 
            for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
                priceIternaryXMLReq.append("<a:PaxPriceType>");
                priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
                priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
                priceIternaryXMLReq.append("</a:PaxPriceType>");
            }
            for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){
                priceIternaryXMLReq.append("<a:PaxPriceType>");
                priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
                priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
                priceIternaryXMLReq.append("</a:PaxPriceType>");
            }
            priceIternaryXMLReq.append("</a:PaxPriceType>");
            priceIternaryXMLReq.append("<a:CurrencyCode>"+mapCredentials.get("supplierCurrency")+"</a:CurrencyCode>");
            priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
            priceIternaryXMLReq.append("<b:State>New</b:State>");
            priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
            priceIternaryXMLReq.append("<b:OrganizationCode>"+mapCredentials.get("indigoAgentName")+"</b:OrganizationCode>");
            priceIternaryXMLReq.append("<b:DomainCode>"+mapCredentials.get("indigoDomainCode")+"</b:DomainCode>");
            priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
            priceIternaryXMLReq.append("</a:SourcePOS>");
            priceIternaryXMLReq.append("<a:PaxCount>"+(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())+"</a:PaxCount>");
            if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
                priceIternaryXMLReq.append("<a:TypeOfSale>");
                priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                 priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
                priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");
                priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
                priceIternaryXMLReq.append("<b:string>F</b:string>");
                priceIternaryXMLReq.append("</a:FareTypes>");
            }else{
                priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");               
            }
            
            priceIternaryXMLReq.append("</a:TypeOfSale>");
            priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
            priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
            priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
            priceIternaryXMLReq.append("</a:SourceBookingPOS>");
            priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
            priceIternaryXMLReq.append("</a:SellByKeyRequest>");
            priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
            priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
            priceIternaryXMLReq.append("</ItineraryPriceRequest>"); 
            priceIternaryXMLReq.append("</PriceItineraryRequest>");
            priceIternaryXMLReq.append("</s:Body></s:Envelope>");
        }               
        return priceIternaryXMLReq.toString();
    }
    

	public String getItineraryTaxDataNewHB_V4(Map<String, String> credentials, String signatureS, FlightSearchRequestBean flightSearchRequestBean, Document indigoSearchRespDocument) {
		List<String> journeySellKeyList = new ArrayList<String>();
		List<String> fareSellKeyList = new ArrayList<String>();
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		
		CallLog.error(FILE_NO, "[getItineraryTaxDataNewHB]>>journeySellKeyList>>" + journeySellKeyList);
		CallLog.error(FILE_NO, "[getItineraryTaxDataNewHB]>>fareSellKeyList>>" + fareSellKeyList);
		
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		if(!journeySellKeyList.isEmpty() && !fareSellKeyList.isEmpty()) {
			priceIternaryXMLReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
			priceIternaryXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
			priceIternaryXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
			priceIternaryXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq.append("<PriceItineraryRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
			priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		
			if(flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>" + escapeXml(flightSearchRequestBean.getPromocode()) +"</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			} else {
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
			}
			priceIternaryXMLReq.append("</a:TypeOfSale>");
			
			if(flightSearchRequestBean.getNoOfInfants()>0) {
				priceIternaryXMLReq.append("<a:SSRRequest>");
					priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
				
							for (FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList) {
								priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
									priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
										priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
										priceIternaryXMLReq.append("<b:FlightNumber>").append(priceIteReq.getFlightNo()).append("</b:FlightNumber>");
										priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
									priceIternaryXMLReq.append("</a:FlightDesignator>");
									priceIternaryXMLReq.append("<a:STD>").append(priceIteReq.getDepartureTime()).append("</a:STD>");
									priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
									priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
									priceIternaryXMLReq.append("<a:PaxSSRs>");
									priceIternaryXMLReq.append("<a:PaxSSR>");
											priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
											priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
											priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
											priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
											priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
											priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
											priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
											priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
											priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
											priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
											priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
									priceIternaryXMLReq.append("</a:PaxSSR>");
									priceIternaryXMLReq.append("</a:PaxSSRs>");
								priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
							}
					priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
					priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
					priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
				priceIternaryXMLReq.append("</a:SSRRequest>");
			} else {
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			priceIternaryXMLReq.append("<a:SellRequest i:nil=\"true\"></a:SellRequest>");
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:JourneySellKeys>");
				for(int i=0; i<fareSellKeyList.size();i++) {
					priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(journeySellKeyList.get(i)).append("</a:JourneySellKey>");
					priceIternaryXMLReq.append("<a:FareSellKey>").append(fareSellKeyList.get(i)).append("</a:FareSellKey>");
					priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
						priceIternaryXMLReq.append("</a:SellKeyList>");
				}
					priceIternaryXMLReq.append("</a:JourneySellKeys>");
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
					priceIternaryXMLReq.append("<a:PaxPriceType>");
						priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
						priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
						priceIternaryXMLReq.append("</a:PaxPriceType>");
				}
				for(int i=0;i< flightSearchRequestBean.getNoOfChilds();i++){
					priceIternaryXMLReq.append("<a:PaxPriceType>");
						priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
						priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
					priceIternaryXMLReq.append("</a:PaxPriceType>");
				}
				priceIternaryXMLReq.append("</a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
				priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
					priceIternaryXMLReq.append("<b:State>New</b:State>");
					priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
					priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
					priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
					priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
					priceIternaryXMLReq.append("</a:SourcePOS>");
				priceIternaryXMLReq.append("<a:PaxCount>").append(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds()).append("</a:PaxCount>");
		
				if(flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
					priceIternaryXMLReq.append("<a:TypeOfSale>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
					priceIternaryXMLReq.append("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>");
					priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
					priceIternaryXMLReq.append("<b:string>F</b:string>");
					priceIternaryXMLReq.append("</a:FareTypes>");
				} else {
					priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
				}
				
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
				priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
				priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
				priceIternaryXMLReq.append("</a:SourceBookingPOS>");
				priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
				priceIternaryXMLReq.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
				priceIternaryXMLReq.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
				priceIternaryXMLReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
			priceIternaryXMLReq.append("</a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>");
			priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
			priceIternaryXMLReq.append("<a:BookingStatus>Default</a:BookingStatus>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		}
		return priceIternaryXMLReq.toString();
	}


    public String getItineraryTaxDataFareConfirmOneway(FlightBookingRequestBean requestBean, String signatureS,
            Map<String, String> credentials) {

        StringBuilder priceIternaryXMLReq = new StringBuilder();

        priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
        priceIternaryXMLReq.append("<s:Header>");
        priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
        priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(escapeXml(signatureS)).append("</h:Signature>");
        priceIternaryXMLReq.append("</s:Header>");
        priceIternaryXMLReq.append("<s:Body>");
        priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
        priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
        priceIternaryXMLReq.append("<a:PriceItineraryBy>");
        priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
        priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
        priceIternaryXMLReq.append("</a:TypeOfSale>");

        // without infant
        if (requestBean.getNoOfInfants() <= 0) {
            priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");

        } else {

            priceIternaryXMLReq.append("<a:SSRRequest>");

            priceIternaryXMLReq.append("<a:SegmentSSRRequests>");

            priceIternaryXMLReq.append("<a:SegmentSSRRequest>");

            priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
            priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
            priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
            priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
            priceIternaryXMLReq.append("</a:FlightDesignator>");

            priceIternaryXMLReq.append("<a:STD>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");

            priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
            priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");

            priceIternaryXMLReq.append("<a:PaxSSRs>");
            priceIternaryXMLReq.append("<a:PaxSSR>");

            priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
            priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

            priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
            priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");

            priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
            priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
            priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");

            priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
            priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
            priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");

            priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");

            priceIternaryXMLReq.append("</a:PaxSSR>");
            priceIternaryXMLReq.append("</a:PaxSSRs>");

            priceIternaryXMLReq.append("</a:SegmentSSRRequest>");

            if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {

                priceIternaryXMLReq.append("<a:SegmentSSRRequest>");

                priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
                priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
                priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
                priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
                priceIternaryXMLReq.append("</a:FlightDesignator>");
                priceIternaryXMLReq.append("<a:STD>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");

                priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
                priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
                priceIternaryXMLReq.append("<a:PaxSSRs>");
                priceIternaryXMLReq.append("<a:PaxSSR>");

                priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

                priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
                priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");

                priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
                priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
                priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");

                priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
                priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
                priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");

                priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");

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

        priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>")
                .append(escapeXml(requestBean.getOnwardFlightOption().getJourneySellKey()))
                .append("</a:JourneySellKey>");
        priceIternaryXMLReq.append("<a:FareSellKey>")
                .append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getFareSellKey()))
                .append("</a:FareSellKey>");

        priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
        priceIternaryXMLReq.append("</a:SellKeyList>");

        if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {

            priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>")
                    .append(escapeXml(requestBean.getReturnFlightOption().getJourneySellKey()))
                    .append("</a:JourneySellKey>");
            priceIternaryXMLReq.append("<a:FareSellKey>")
                    .append(escapeXml(requestBean.getReturnFlightOption().getFlightFare().getFareSellKey()))
                    .append("</a:FareSellKey>");

            priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
            priceIternaryXMLReq.append("</a:SellKeyList>");

        }

        priceIternaryXMLReq.append("</a:JourneySellKeys>");

        priceIternaryXMLReq.append("<a:PaxPriceType>");

        for (int i = 0; i < requestBean.getNoOfAdults(); i++) {
            priceIternaryXMLReq.append("<a:PaxPriceType>");
            priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
            priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
            priceIternaryXMLReq.append("</a:PaxPriceType>");
        }

        for (int i = 0; i < requestBean.getNoOfChilds(); i++) {
            priceIternaryXMLReq.append("<a:PaxPriceType>");
            priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
            priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
            priceIternaryXMLReq.append("</a:PaxPriceType>");
        }
        priceIternaryXMLReq.append("</a:PaxPriceType>");

        priceIternaryXMLReq.append("<a:CurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</a:CurrencyCode>");

        priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
        priceIternaryXMLReq.append("<b:State>New</b:State>");
        priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
        priceIternaryXMLReq.append("<b:OrganizationCode>").append(escapeXml(credentials.get("indigoAgentName"))).append("</b:OrganizationCode>");
        priceIternaryXMLReq.append("<b:DomainCode>").append(escapeXml(credentials.get("indigoDomainCode"))).append("</b:DomainCode>");
        priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
        priceIternaryXMLReq.append("</a:SourcePOS>");

        priceIternaryXMLReq.append("<a:PaxCount>").append((requestBean.getNoOfAdults() + requestBean.getNoOfChilds()) + "").append("</a:PaxCount>");
        priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
        priceIternaryXMLReq.append("</a:TypeOfSale>");
        priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
        priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
        priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
        priceIternaryXMLReq.append("</a:SourceBookingPOS>");

        priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");

        priceIternaryXMLReq.append("</a:SellByKeyRequest>");
        priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
        priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
        priceIternaryXMLReq.append("</ItineraryPriceRequest>");
        priceIternaryXMLReq.append("</PriceItineraryRequest>");

        priceIternaryXMLReq.append("</s:Body></s:Envelope>");

        return priceIternaryXMLReq.toString();

    }



	/**
	 * Collects journey and fare sell keys from an availability response: the first map holds
	 * saver fares (product classes other than B and J), the second flexi fares (product class J).
	 */
	public List getAllFaresByJourneySellKey(Document indigoSearchRespDocument){
		Map<String, String> journeySellKeyMap = new HashMap<String, String>();
		Map<String, String> fareSellKeyMap = new HashMap<String, String>();
		List faresJourneySellKey = new ArrayList();
		Map<String,Map<String,String>> saverMap = new HashMap<String,Map<String,String>>();
	    List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
	    
	    try {
	    	JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);

			Iterator journeySellKeyIterator = root
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
			XPath.newInstance(expression);
			root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");

			int count = 1;
			while(journeySellKeyIterator.hasNext()){
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				String journeySellKey = journeySellKeyP.getValue().toString();
				List fareSellKeyIteratorList = root.selectNodes(new StringBuilder().append("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey[JourneySellKey='").append(journeySellKey).append("']/Segments/Segment/Fares/Fare[ProductClass!='B'][ProductClass!='J']").toString());
				if(!journeySellKey.contains("^")){
					for(int f=0; f < fareSellKeyIteratorList.size(); f++){
	                    Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
	                    String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
	                    journeySellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), journeySellKey);
	                    fareSellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), fareSellKey);
	                }
					
				}
				count++;
			}
		}catch (Exception e) {
			CallLog.error(FILE_NO, new StringBuilder().append("getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
		}
	    saverMap.put("journeySellKey", journeySellKeyMap);
	    saverMap.put("fareSellKey", fareSellKeyMap);
	    
	    Map<String,Map<String,String>> flexiMap = new HashMap<String,Map<String,String>>();
	    try {
	    	JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);

			Iterator journeySellKeyIterator = root
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			journeySellKeyMap = new HashMap<String, String>();
			fareSellKeyMap = new HashMap<String, String>();
			int count = 1;
			while(journeySellKeyIterator.hasNext()){
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				String journeySellKey = journeySellKeyP.getValue().toString();
				List fareSellKeyIteratorList = root.selectNodes(new StringBuilder().append("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey[JourneySellKey='").append(journeySellKey).append("']/Segments/Segment/Fares/Fare[ProductClass='J']").toString());
				if(!journeySellKey.contains("^")){
					for(int f=0; f < fareSellKeyIteratorList.size(); f++){
	                     Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
	                     String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
	                     journeySellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), journeySellKey);
	                     fareSellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), fareSellKey);
	                 }
					
				}
				count++;
			}
		}catch (Exception e) {
			CallLog.error(FILE_NO, new StringBuilder().append("getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
		}
	    flexiMap.put("journeySellKey", journeySellKeyMap);
	    flexiMap.put("fareSellKey", fareSellKeyMap);
	    
	    faresJourneySellKey.add(saverMap);
	    faresJourneySellKey.add(flexiMap);
	    
	    return faresJourneySellKey;
	    
	}
	
	public String getItineraryTaxDataFareConfirmOneway_V4(FlightBookingRequestBean requestBean, String signatureS, Map<String,String> credentials){
		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		priceIternaryXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(escapeXml(signatureS)).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		
		//[start]-infant
		if (requestBean.getNoOfInfants() <= 0) {
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		} else {
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			priceIternaryXMLReq.append("<a:STD>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate())).append("T")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
			priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
			priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
			priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>"); 
			priceIternaryXMLReq.append("</a:PaxSSRs>"); 
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");			

            // Check for Round Trip
			  if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
				priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>")
						.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepDate())).append("T")
						.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:PaxSSRs>");
				priceIternaryXMLReq.append("<a:PaxSSR>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
				priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
				priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
				priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
				priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
				priceIternaryXMLReq.append("</a:PaxSSR>"); 
				priceIternaryXMLReq.append("</a:PaxSSRs>"); 
				priceIternaryXMLReq.append("</a:SegmentSSRRequest>");	            	
			}
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
		//[end]-infant
		
		
		priceIternaryXMLReq.append("<a:SellRequest i:nil=\"true\"></a:SellRequest>");
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");

		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		// Check for Round Trip
		if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getReturnFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getReturnFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for(int i=0; i < requestBean.getNoOfAdults(); i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for(int i=0; i < requestBean.getNoOfChilds(); i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		priceIternaryXMLReq.append(new StringBuilder().append("<a:CurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</a:CurrencyCode>").toString());
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(escapeXml(credentials.get("indigoAgentName"))).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(escapeXml(credentials.get("indigoDomainCode"))).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		priceIternaryXMLReq.append("<a:PaxCount>").append(requestBean.getNoOfAdults() +  requestBean.getNoOfChilds()).append("</a:PaxCount>");
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
		priceIternaryXMLReq.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
		priceIternaryXMLReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		priceIternaryXMLReq.append("<a:BookingStatus>Default</a:BookingStatus>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();
	}


	


    public List getAllFaresByJourneySellKeyFromMapFlexi(List journeyList,Document indigoSearchRespDocument,int trip){
		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();

		List faresJourneySellKey = new ArrayList();
		Map<String,Map<String,String>> saverMap = new HashMap<>();

		Element journeyObj  = null;
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List fareSellKeyIteratorList;
			int count =1;
			for(int i=0;i<journeyList.size();i++) {
				journeyObj = (Element)journeyList.get(i);
				String journeySellKey = journeyObj.getChildText("JourneySellKey");

				String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
						+ "GetTripAvailabilityResponse/Schedules/"
						+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
						+ "Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare[ProductClass='J']";
				fareSellKeyIteratorList = root.selectNodes(xpath);
				if(!journeySellKey.contains("^")) {
					for(int f=0;f<fareSellKeyIteratorList.size();f++) {
						Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
						String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
						journeySellKeyMap.put((count)+"_"+f,journeySellKey);
						fareSellKeyMap.put((count)+"_"+f,fareSellKey);
					}

				}
				count++;
			}
			
		}
		catch (Exception e) {
			CallLog.error(FILE_NO,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		saverMap.put("journeySellKey",journeySellKeyMap);
		saverMap.put("fareSellKey",fareSellKeyMap);
		faresJourneySellKey.add(saverMap);

		return faresJourneySellKey;
	}  
    
    public List getAllFaresByJourneySellKeyFromMapSaver(List journeyList,Document indigoSearchRespDocument,int trip){
		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();

		List faresJourneySellKey = new ArrayList();
		Map<String,Map<String,String>> saverMap = new HashMap<>();

		Element journeyObj  = null;
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List fareSellKeyIteratorList;
			int count =1;
			for(int i=0;i<journeyList.size();i++) {
				journeyObj = (Element)journeyList.get(i);
				String journeySellKey = journeyObj.getChildText("JourneySellKey");

				String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
						+ "GetTripAvailabilityResponse/Schedules/"
						+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
						+ "Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/"
							+ "Fares/Fare[ProductClass!='J'][ProductClass!='B']";
				fareSellKeyIteratorList = root.selectNodes(xpath);
				if(!journeySellKey.contains("^")) {
					// only the first matching fare is taken
					for(int f=0;f<fareSellKeyIteratorList.size() && f==0;f++) {
						Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
						String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
						journeySellKeyMap.put((count)+"_"+f,journeySellKey);
						fareSellKeyMap.put((count)+"_"+f,fareSellKey);
					}

				}
				count++;
			}
			
		}
		catch (Exception e) {
			CallLog.error(FILE_NO,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		saverMap.put("journeySellKey",journeySellKeyMap);
		saverMap.put("fareSellKey",fareSellKeyMap);
		faresJourneySellKey.add(saverMap);

		return faresJourneySellKey;
	} 
    
    public List getAllFaresByJourneySellKeyFromMapHB(List journeyList,Document indigoSearchRespDocument,int trip){
		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();

		List faresJourneySellKeyHB = new ArrayList();
		Map<String,Map<String,String>> HBMap = new HashMap<>();

		Element journeyObj  = null;
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List fareSellKeyIteratorList;
			int count =1;
			for(int i=0;i<journeyList.size();i++) {
				journeyObj = (Element)journeyList.get(i);
				String journeySellKey = journeyObj.getChildText("JourneySellKey");

				String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
						+ "GetTripAvailabilityResponse/Schedules/"
						+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
						+ "Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare[ProductClass='B']";
				fareSellKeyIteratorList = root.selectNodes(xpath);
				if(!journeySellKey.contains("^")) {
					for(int f=0;f<fareSellKeyIteratorList.size();f++) {
						Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
						String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
						journeySellKeyMap.put((count)+"_"+f,journeySellKey);
						fareSellKeyMap.put((count)+"_"+f,fareSellKey);
					}

				}
				count++;
			}
			
		}
		catch (Exception e) {
			CallLog.error(FILE_NO,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		HBMap.put("journeySellKey",journeySellKeyMap);
		HBMap.put("fareSellKey",fareSellKeyMap);
		faresJourneySellKeyHB.add(HBMap);

		return faresJourneySellKeyHB;
	} 
    
    public String getItineraryTaxDataNew(Map<String, String> credentials, String signatureS,
			FlightSearchRequestBean flightSearchRequestBean, Document indigoSearchRespDocument, Map journeyFareMap, int trip) {

		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List<Element> journeyList;

			String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
					+ "GetTripAvailabilityResponse/Schedules/"
					+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
					+ "Journeys/Journey";
			journeyList = root.selectNodes(xpath);


			if(flightSearchRequestBean.getNoOfInfants()>0) {				
				Map keyAndItinearyReqMap = getKeyAndItinearyReqMap(journeyList,journeyFareMap);
				itinearyRequestList = (List<FlightPriceItineraryRequestBean>)keyAndItinearyReqMap.get("itinearyRequestList");
			}
		}
		catch (Exception e) {
			CallLog.error(FILE_NO,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();
		journeySellKeyMap = (HashMap<String,String>)journeyFareMap.get("journeySellKey");
		fareSellKeyMap = (HashMap<String,String>)journeyFareMap.get("fareSellKey");
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		//Composing SOAP message

		if(!journeySellKeyMap.isEmpty() && !fareSellKeyMap.isEmpty()) {
			priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>"+340+"</h:ContractVersion>");
			priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+signatureS+"</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");	
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>").append("JourneyBySellKey").append("</a:PriceItineraryBy>");


			if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("") ) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>").append(flightSearchRequestBean.getPromocode().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")).append("</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>").append("F").append("</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			}
			else {priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");}
			priceIternaryXMLReq.append("</a:TypeOfSale>");

			// infant SSR for every segment
			if(flightSearchRequestBean.getNoOfInfants()>0){
				priceIternaryXMLReq.append("<a:SSRRequest>");
				priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
				for(FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList) 
				{	
					priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
					priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>").append(priceIteReq.getFlightNo()).append("</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>").append(priceIteReq.getDepartureTime()).append("</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
					priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
					priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
					priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
					priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
					priceIternaryXMLReq.append("</a:PaxSSR>");
					priceIternaryXMLReq.append("</a:PaxSSRs>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
				}
				priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
				priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
				priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
				priceIternaryXMLReq.append("</a:SSRRequest>");
			}
			else{
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:JourneySellKeys>");
			Iterator itr = journeySellKeyMap.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry pair = (Map.Entry)itr.next();
				priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(journeySellKeyMap.get(pair.getKey())).append("</a:JourneySellKey>");
				priceIternaryXMLReq.append("<a:FareSellKey>").append(fareSellKeyMap.get(pair.getKey())).append("</a:FareSellKey>");
				priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				priceIternaryXMLReq.append("</a:SellKeyList>");
			}
			priceIternaryXMLReq.append("</a:JourneySellKeys>");

			priceIternaryXMLReq.append("<a:PaxPriceType>");
			for (int i=0;i<flightSearchRequestBean.getNoOfAdults();i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");
			}

			for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++) {	
				priceIternaryXMLReq.append("<a:PaxPriceType>");			
				priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");	
			}
			priceIternaryXMLReq.append("</a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");


			priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("<b:State>New</b:State>");
			priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
			priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
			priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
			priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq.append("</a:SourcePOS>");


			priceIternaryXMLReq.append("<a:PaxCount>").append((flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</a:PaxCount>");

			if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("") ) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>").append(flightSearchRequestBean.getPromocode().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")).append("</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>").append("F").append("</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			}
			else {priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");}
			priceIternaryXMLReq.append("</a:TypeOfSale>");

			priceIternaryXMLReq.append("<a:LoyaltyFilter>").append("MonetaryOnly").append("</a:LoyaltyFilter>");
			priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("</a:SourceBookingPOS>");
			priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
			priceIternaryXMLReq.append("</a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		}
		return priceIternaryXMLReq.toString();

	}

	public String getItineraryTaxDataNew_V4(Map<String, String> credentials, String signatureS,
			FlightSearchRequestBean flightSearchRequestBean, Document indigoSearchRespDocument, Map journeyFareMap, int trip) {
		return getItineraryTaxDataNew(credentials, signatureS, flightSearchRequestBean, indigoSearchRespDocument, journeyFareMap, trip)
				.replace("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>",
						"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>"
						+ "<h:EnableExceptionStackTrace xmlns:h='http://schemas.navitaire.com/WebServices'>false</h:EnableExceptionStackTrace>"
						+ "<h:MessageContractVersion i:nil='true' xmlns:h='http://schemas.navitaire.com/WebServices' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'></h:MessageContractVersion>");
	}
    
    

	public String getItineraryTaxDataNewRound(Map<String, String> credentials, String signatureString, FlightSearchRequestBean flightSearchRequestBean,
			Document indigoSearchRespDocument, int trip) {
		List journeySellKeyList = new ArrayList();
		List fareSellKeyList = new ArrayList();
		try {
			int count = 1;
			JXPathContext rootCtx = JXPathContext.newContext(indigoSearchRespDocument);
			Iterator journeySellKeyIterator = rootCtx
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket[" + trip + "]/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			Iterator fareSellKeyIterator = rootCtx.iteratePointers(
					"Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket[" + trip + "]/JourneyDateMarket/Journeys/Journey/Segments/Segment/Fares/Fare[1]/FareSellKey");

			while (journeySellKeyIterator.hasNext()) {
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				Pointer fareSellKeyP = (Pointer) fareSellKeyIterator.next();
				String journeySellKey = journeySellKeyP.getValue().toString();
				String fareSellKey = fareSellKeyP.getValue().toString();
				// journey sell keys containing '^' are logged and skipped
				if (journeySellKey.contains("^")) {
					CallLog.error(FILE_NO, "getItineraryTaxDataNew>>journeySellKey:" + journeySellKey);
				} else {
					journeySellKeyList.add(journeySellKey);
					fareSellKeyList.add(fareSellKey);
				}
				count++;
			}
		} catch (Exception e) {
			CallLog.error(FILE_NO, "getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
		}
		CallLog.error(FILE_NO, "getItineraryTaxDataNew>>journeySellKeyList>>" + journeySellKeyList.size() + " =====>" + journeySellKeyList);
		CallLog.error(FILE_NO, "getItineraryTaxDataNew>>fareSellKeyList>>" + fareSellKeyList.size() + " =======>" + fareSellKeyList);

		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureString).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' ");
		priceIternaryXMLReq.append("xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey" +
				"" +
				"" +
				"" +
				"</a:PriceItineraryBy>");

		String promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");

			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		for (int i = 0; i < fareSellKeyList.size(); i++) {
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>" + escapeXml(journeySellKeyList.get(i)) + "</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>" + escapeXml(fareSellKeyList.get(i)) + "</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < flightSearchRequestBean.getNoOfChilds(); i++) {
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}

		priceIternaryXMLReq.append("</a:PaxPriceType>");
		priceIternaryXMLReq.append("<a:CurrencyCode>" + escapeXml(flightSearchRequestBean.getPreferedCurrency()) + "</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		int totalPax = flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds();
		priceIternaryXMLReq.append("<a:PaxCount>").append((totalPax)).append("</a:PaxCount>");
		promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"false" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();

	}

	public String getItineraryTaxDataBySellKey(Map<String, String> credentials, String signatureString, FlightSearchRequestBean flightSearchRequestBean,
			List flightLegT, boolean isConnecting, String journeySellKey, String fareSellKey) {

		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureString).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' ");
		priceIternaryXMLReq.append("xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"" +
				"</a:PriceItineraryBy>");
		String promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");

			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}

		priceIternaryXMLReq.append("</a:TypeOfSale>");

		// infants are requested as an INFT SSR on the first leg
		if (flightSearchRequestBean.getNoOfInfants() > 0) {
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq
					.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getFlightNumber())).append("</b:FlightNumber>");

			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			priceIternaryXMLReq.append("<a:STD>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getDepDate() + "T" + (((FlightLegs) flightLegT.get(0)).getDepTime()))).append("</a:STD>");

			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) flightLegT.get(0)).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
			priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
			priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
			priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		} else {
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>" + escapeXml(journeySellKey) + "</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>" + escapeXml(fareSellKey) + "</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for (int i = 0; i < flightSearchRequestBean.getNoOfAdults(); i++) {
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < flightSearchRequestBean.getNoOfChilds(); i++) {
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}

		priceIternaryXMLReq.append("</a:PaxPriceType>");
		priceIternaryXMLReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency") + "</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		int totalPax = flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds();
		priceIternaryXMLReq.append("<a:PaxCount>").append((totalPax)).append("</a:PaxCount>");
		promocode = flightSearchRequestBean.getPromocode();
		if (promocode != null && !promocode.equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>" + promocode.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();

	}


	/**
	 * Builds the SOAP price-itinerary request XML for a sell-key based fare lookup, covering promo codes,
	 * infant SSRs, passenger counts and source point-of-sale details.
	 */
	@SuppressWarnings("unchecked")

	public String getItineraryTaxDataBySellKeyConnecting(		
			Map<String, String> credentials,
			String signatureS,
			FlightSearchRequestBean flightSearchRequestBean,
			List flightLegT, boolean isConnecting, 
			Map<String, String> dataMap) {
		StringBuilder priceIternaryXMLReq = new StringBuilder();
		priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals(""))
		{
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchRequestBean.getPromocode())+"</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");	
			priceIternaryXMLReq.append("</a:FareTypes>");
		}
		else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		// Infants are requested as an INFT SSR on the first leg
		if(flightSearchRequestBean.getNoOfInfants() <= 0){
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}else{
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(((FlightLegs) flightLegT.get(0)).getFlightNumber()).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			priceIternaryXMLReq.append("<a:STD>").append(((FlightLegs) flightLegT.get(0)).getDepDate()+"T"+((FlightLegs) flightLegT.get(0)).getDepTime()).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(((FlightLegs) flightLegT.get(0)).getOrigin()).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(((FlightLegs) flightLegT.get(0)).getDestination()).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(((FlightLegs) flightLegT.get(0)).getDestination()).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(((FlightLegs) flightLegT.get(0)).getOrigin()).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
			priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
			priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
			priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
		
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		Iterator<Entry<String, String>> iterator = dataMap.entrySet().iterator();
		while(iterator.hasNext()){
			Entry<String, String> entry = iterator.next();
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(entry.getKey())).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(entry.getValue())).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}

		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++)
		{
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++)
		{
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		priceIternaryXMLReq.append("<a:CurrencyCode>")
		.append(credentials.get("supplierCurrency"))
		.append("</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");

		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		priceIternaryXMLReq.append("<a:PaxCount>").append(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds()).append("</a:PaxCount>");
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals(""))
		{
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchRequestBean.getPromocode())+"</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");	
			priceIternaryXMLReq.append("</a:FareTypes>");
		}
		else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");

		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");

		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();		
	}


	// Builds the SOAP request XML for pricing an itinerary by its journey and fare sell keys,
	// using the search request and the flight legs supplied to it.
	public String getItineraryTaxDataBySellKey_V4(Map<String,String> credentials,String signatureS,FlightSearchRequestBean flightSearchRequestBean, List flightLegT, boolean isConnecting, String journeySellKey, String fareSellKey){
		StringBuilder priceIternaryXMLReq = new StringBuilder();
		priceIternaryXMLReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		priceIternaryXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>").append(flightSearchRequestBean.getPromocode().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")).append("</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		}else{
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		if(flightSearchRequestBean.getNoOfInfants()<=0){
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}else{
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(((FlightLegs) flightLegT.get(0)).getFlightNumber()).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			priceIternaryXMLReq.append("<a:STD>").append(String.valueOf(((FlightLegs) flightLegT.get(0)).getDepDate())+"T"+((FlightLegs) flightLegT.get(0)).getDepTime()).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(((FlightLegs) flightLegT.get(0)).getOrigin()).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(((FlightLegs) flightLegT.get(0)).getDestination()).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(((FlightLegs) flightLegT.get(0)).getDestination()).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(((FlightLegs) flightLegT.get(0)).getOrigin()).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
			priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
			priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
			priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
		priceIternaryXMLReq.append("<a:SellRequest i:nil=\"true\"></a:SellRequest>");
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(journeySellKey).append("</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>").append(fareSellKey).append("</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		priceIternaryXMLReq.append("<a:PaxCount>").append(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds()).append("</a:PaxCount>");
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>").append(flightSearchRequestBean.getPromocode().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")).append("</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		}else{
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
		priceIternaryXMLReq.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
		priceIternaryXMLReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		priceIternaryXMLReq.append("<a:BookingStatus>Default</a:BookingStatus>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		return priceIternaryXMLReq.toString();

	}

	
	public  String getItineraryTaxDataBySellKeyConnecting_V4(Map<String, String> credentials,String signatureS, FlightSearchRequestBean flightSearchRequestBean,List flightLegT,boolean isConnecting, Map<String, String> dataMap) {
		StringBuilder priceIternaryXMLReq = new StringBuilder(); 
		priceIternaryXMLReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
			priceIternaryXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
			priceIternaryXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
			priceIternaryXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq.append("<PriceItineraryRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
				priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		
		if(flightSearchRequestBean.getPromocode() != null  && (!flightSearchRequestBean.getPromocode().equals(""))){
			priceIternaryXMLReq.append("<a:TypeOfSale>");
				 priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
					priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchRequestBean.getPromocode())+"</a:PromotionCode>");
					priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
						priceIternaryXMLReq.append("<b:string>F</b:string>");
					priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
		}else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
			priceIternaryXMLReq.append("</a:TypeOfSale>");
		}
					
					
					  if(flightSearchRequestBean.getNoOfInfants() <= 0 ) {
							priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
								
							   } else {
							    priceIternaryXMLReq.append("<a:SSRRequest>");
							   priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
							    priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
							     priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
							      priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
							      priceIternaryXMLReq.append("<b:FlightNumber>").append(((FlightLegs)flightLegT.get(0)).getFlightNumber()).append("</b:FlightNumber>");
							      priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
							     priceIternaryXMLReq.append("</a:FlightDesignator>");
							     priceIternaryXMLReq.append("<a:STD>").append(((FlightLegs)flightLegT.get(0)).getDepDate()+"T"+((FlightLegs)flightLegT.get(0)).getDepTime()).append("</a:STD>");
							     priceIternaryXMLReq.append("<a:DepartureStation>").append(((FlightLegs)flightLegT.get(0)).getOrigin()).append("</a:DepartureStation>");
							     priceIternaryXMLReq.append("<a:ArrivalStation>").append(((FlightLegs)flightLegT.get(0)).getDestination()).append("</a:ArrivalStation>");
							     priceIternaryXMLReq.append("<a:PaxSSRs>");
							      priceIternaryXMLReq.append("<a:PaxSSR>");
							       priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							       priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							       priceIternaryXMLReq.append("<a:ArrivalStation>").append(((FlightLegs)flightLegT.get(0)).getDestination()).append("</a:ArrivalStation>");
							       priceIternaryXMLReq.append("<a:DepartureStation>").append(((FlightLegs)flightLegT.get(0)).getOrigin()).append("</a:DepartureStation>");
							       priceIternaryXMLReq.append("<a:PassengerNumber>0</a:PassengerNumber>");
							       priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
							       priceIternaryXMLReq.append("<a:SSRNumber>0</a:SSRNumber>");
							       priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							       priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							       priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
							       priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
							      priceIternaryXMLReq.append("</a:PaxSSR>");
							     priceIternaryXMLReq.append("</a:PaxSSRs>");
							    priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
							   priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
							   priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
							   priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
							  priceIternaryXMLReq.append("</a:SSRRequest>");
							   }
					priceIternaryXMLReq.append("<a:SellRequest i:nil=\"true\"></a:SellRequest>");
					priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			          priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			          priceIternaryXMLReq.append("<a:JourneySellKeys>");
					for (Map.Entry<String, String> entry : dataMap.entrySet()) {
						 priceIternaryXMLReq.append("<a:SellKeyList>"+"<a:JourneySellKey>").append(entry.getKey()).append("</a:JourneySellKey>");
						 priceIternaryXMLReq.append("<a:FareSellKey>").append(entry.getValue()).append("</a:FareSellKey>");
						 priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			            priceIternaryXMLReq.append("</a:SellKeyList>");
			            
			        }
		           
		          priceIternaryXMLReq.append("</a:JourneySellKeys>");
		          priceIternaryXMLReq.append("<a:PaxPriceType>");
		          for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++) {
		        	  priceIternaryXMLReq.append("<a:PaxPriceType>");
		        	  priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
		        	  priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		        	  priceIternaryXMLReq.append("</a:PaxPriceType>");
		          }
		          for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++) {
		        	  priceIternaryXMLReq.append("<a:PaxPriceType>");
		        	  priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
		        	  priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		        	  priceIternaryXMLReq.append("</a:PaxPriceType>");
		          }
		          priceIternaryXMLReq.append("</a:PaxPriceType>");
					priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
				      priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
				        priceIternaryXMLReq.append("<b:State>New</b:State>");
				        priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
				        priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
				        priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
				        priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
				      priceIternaryXMLReq.append("</a:SourcePOS>");
				      priceIternaryXMLReq.append("<a:PaxCount>").append(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds()).append("</a:PaxCount>");
				      if(flightSearchRequestBean.getPromocode() != null  && (!flightSearchRequestBean.getPromocode().equals(""))){
							priceIternaryXMLReq.append("<a:TypeOfSale>");
								 priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
									priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
									priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchRequestBean.getPromocode())+"</a:PromotionCode>");
									priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
										priceIternaryXMLReq.append("<b:string>F</b:string>");
									priceIternaryXMLReq.append("</a:FareTypes>");
								priceIternaryXMLReq.append("</a:TypeOfSale>");
						}else {
							priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
							priceIternaryXMLReq.append("</a:TypeOfSale>");
						}
				      priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
				      priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
				      priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
					priceIternaryXMLReq.append("</a:SourceBookingPOS>");
					priceIternaryXMLReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
				      priceIternaryXMLReq.append("<a:ReplaceAllPassengersOnUpdate>false</a:ReplaceAllPassengersOnUpdate>");
					priceIternaryXMLReq.append("<a:ServiceBundleList i:nil=\"true\" xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></a:ServiceBundleList>");
				      priceIternaryXMLReq.append("<a:ApplyServiceBundle>No</a:ApplyServiceBundle>");
				    priceIternaryXMLReq.append("</a:SellByKeyRequest>");
				    priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
					    priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
					    priceIternaryXMLReq.append("<a:PriceItineraryBy>");
					      priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
					      priceIternaryXMLReq.append("<a:BookingStatus>Default</a:BookingStatus>");
					  priceIternaryXMLReq.append("</ItineraryPriceRequest>");
					 priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
				return priceIternaryXMLReq.toString();
	
	}

	public String calculateTimeDifferenceTwoDates(String firstDate, String nextDate,String sdformat,String supp) {
		SimpleDateFormat sdf=new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		Date newNextDate = null;
		String result="";
		try {
			newFirstDate = sdf.parse(firstDate);
			newNextDate = sdf.parse(nextDate);
		    long diff = newNextDate.getTime() - newFirstDate.getTime();
		    long diffDays = diff / (24 * 60 * 60 * 1000);
		    long diffHours =(diff - diffDays * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);
		    long diffMinutes =(diff - diffHours * 60 * 60 * 1000) / (60 * 1000);
		    result=new StringBuilder(String.valueOf(diffHours)).append("h ").append(diffMinutes).append("m").toString();
		} catch (Exception e) {
			CallLog.info(FILE_NO, new StringBuilder("[calculateTimeDifferenceTwoDates][").append(supp).append("] Exception:").append(e).toString());	
			return "0";
		} 
		return result;
	}
	
	public double calculateTimeDifferenceTwoDatesMinutes(String firstDate, String nextDate,String sdformat) {
		SimpleDateFormat sdf=new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		Date newNextDate = null;
		String result="";
		double diffMinutes = 0;
		try {
			newFirstDate = sdf.parse(firstDate);
			newNextDate = sdf.parse(nextDate);
		    long diff = newNextDate.getTime() - newFirstDate.getTime();
		    diffMinutes = diff / (60 * 1000);
		} catch (Exception e) {
			CallLog.info(FILE_NO, new StringBuilder("[calculateTimeDifferenceTwoDates]Exception:").append(e).toString());	
		} 
		return diffMinutes;
	}
	
	public String calculateTimeDifferenceNew(String firstDate, String nextDate,String sdformat) {
		SimpleDateFormat sdf=new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		Date newNextDate = null;
		String result="";
		try {
			newFirstDate = sdf.parse(firstDate.replaceAll("T", " "));
			newNextDate = sdf.parse(nextDate.replaceAll("T", " "));
		    long diff = newNextDate.getTime() - newFirstDate.getTime();
		    long diffMinutes =(diff) / (60 * 1000);
		    result=new StringBuilder(String.valueOf(diffMinutes)).toString();
		    
		} catch (Exception e) {
			CallLog.info(FILE_NO, new StringBuilder("[calculateTimeDifferenceNew]Exception:").append(e).toString());	
			return "0";
		} 
		return result;
	}
	
	public double roundTwoDecimals(double d) {
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		return Double.valueOf(twoDForm.format(d));
	}
	
	
	public String getSSRAvailabilityForBookingRequestResult(Map<String, String> credentials,
			RetrieveServiceQuotesRequestBean requestBean) {
		String logStr = "[IndigoUtil][getSSRAvailabilityForBookingRequestResult]";
		String responseXML = "";
		boolean v4Upgrade = (credentials.get("v4Upgrade").toString().equalsIgnoreCase("true"));

		String requestXML = "";
		if (v4Upgrade) {
			requestXML = prepareSSRAvailabilityForBookingRequest_V4(requestBean, credentials);
		} else {
			requestXML = prepareSSRAvailabilityForBookingRequest(requestBean, credentials);
		}

		CallLog.info(FILE_NO, new StringBuilder(logStr).append("<-------------------------------------------->").toString());
		CallLog.info(FILE_NO, new StringBuilder(logStr).append("<------8_1_SSRAvailabilityForBooking REQ------->").toString());
		CallLog.info(FILE_NO, new StringBuilder(logStr).append("<-------------------------------------------->").toString());
		CallLog.info(FILE_NO, new StringBuilder(logStr).append("--------------------------------------------").toString());
		CallLog.logXml(FILE_NO, "8_1_SSRAvailabilityForBooking", requestXML, "");

		if (requestXML != null && !requestXML.isEmpty()) {
			String endpointUrl = credentials.get("booking_endpoint_URL");
			String soapActionUri = credentials.get("getSSRAvailabilityForBooking_action");

			CallLog.info(FILE_NO, new StringBuilder(logStr).append("endpointUrl = ").append(endpointUrl).append("  soapActionUri = ")
					.append(soapActionUri).toString());

			try {
				responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);

				CallLog.info(FILE_NO, new StringBuilder(logStr).append("<-------------------------------------------->").toString());
				CallLog.info(FILE_NO, new StringBuilder(logStr).append("<------8_1_SSRAvailabilityForBooking RES------->").toString());
				CallLog.info(FILE_NO, new StringBuilder(logStr).append("<-------------------------------------------->").toString());
				CallLog.info(FILE_NO, new StringBuilder(logStr).append("--------------------------------------------").toString());
				CallLog.logXml(FILE_NO, "8_1_SSRAvailabilityForBookingReply", responseXML, "");

			} catch (Exception e) {
				CallLog.error(FILE_NO, new StringBuilder(logStr).append("Exception Inside Menthod-").append(e.getMessage()).toString());
				CallLog.printStackTrace(FILE_NO, e);
			}
		}

		return responseXML;
	}


	public String prepareSSRAvailabilityForBookingRequest(RetrieveServiceQuotesRequestBean requestBean,Map<String, String> credentials){
		
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if(requestBean != null) {
			ssrAvailRequestForBkg = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailRequestForBkg.append("<s:Header>");
			ssrAvailRequestForBkg.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			ssrAvailRequestForBkg.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(requestBean.getSignature()).append("</h:Signature>");
			ssrAvailRequestForBkg.append("</s:Header>");
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");
			
			if(requestBean.getOnwardFlightOption() != null) {
				FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			if(requestBean.getReturnFlightOption() != null) {
				FlightLegs flightLeg = requestBean.getReturnFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");
			ssrAvailRequestForBkg.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg.append("<NonSeatDependent>true</NonSeatDependent>");
			ssrAvailRequestForBkg.append(new StringBuilder("<CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}

	public String prepareSSRAvailabilityForBookingRequest_V4(RetrieveServiceQuotesRequestBean requestBean,Map<String, String> credentials){
		
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if(requestBean != null) {
			ssrAvailRequestForBkg = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailRequestForBkg.append("<s:Header>");
			ssrAvailRequestForBkg.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
			ssrAvailRequestForBkg.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
			ssrAvailRequestForBkg.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" "
						+ "xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
			ssrAvailRequestForBkg.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(requestBean.getSignature()).append("</h:Signature>");
			ssrAvailRequestForBkg.append("</s:Header>");
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");
			
			if(requestBean.getOnwardFlightOption() != null) {
				FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			if(requestBean.getReturnFlightOption() != null) {
				FlightLegs flightLeg = requestBean.getReturnFlightOption().getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>6E</CarrierCode>");
				ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>").append(flightLeg.getFlightNumber()).append("</FlightNumber>");
				ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg.append("<DepartureDate>").append(flightLeg.getDepDate()).append("</DepartureDate>");
				ssrAvailRequestForBkg.append("<DepartureStation>").append(flightLeg.getOrigin()).append("</DepartureStation>");
				ssrAvailRequestForBkg.append("<ArrivalStation>").append(flightLeg.getDestination()).append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");
			ssrAvailRequestForBkg.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg.append("<NonSeatDependent>true</NonSeatDependent>");
			ssrAvailRequestForBkg.append(new StringBuilder("<CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}
	
	/*
	 * Parses the SSR availability response and fills the respective
	 * Meal/Baggage service options of the response-object.
	 */
	public void parseSSRAvailabilityForBookingResponse(String ssrAvailabilityForBookingResponse,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean, double currencyRate) {
		String logStr = "[IndigoUtil][parseSSRAvailabilityForBookingResponse]";
		Document document = ParamMappingUtil.parseXML(ssrAvailabilityForBookingResponse);
		try {
			if (document != null) {
				List<MealOption> mealOptions = new ArrayList<MealOption>();
				List<SpecialServiceOption> baggageOptionsList = new ArrayList<SpecialServiceOption>();

				String ssrSegmentEexpression = "/Envelope/Body/GetSSRAvailabilityForBookingResponse/"
						+ "SSRAvailabilityForBookingResponse/SSRSegmentList/SSRSegment";
				XPath xPath = XPath.newInstance(ssrSegmentEexpression);
				List<Element> ssrSegmentList = xPath.selectNodes(document);
				String origin = requestBean.getOnwardFlightOption().getOrigin();
				String destination = requestBean.getOnwardFlightOption().getDestination();

				Map<String, String> baggageSSRCodeDescMap = getExcessBaggageSSRCodeDescMap();
				Set<String> excessBaggageSSRCodes = baggageSSRCodeDescMap.keySet();
				Map<String, String> mealSSRCodeDescMap = getMealSSRCodeDescMap();
				Set<String> mealCodes = mealSSRCodeDescMap.keySet();
				boolean isOnwardSegment = false;
				boolean isReturnSegment = false;
				boolean isBaggageSetForOnward = false;
				boolean isBaggageSetForReturn = false;

				for (Element ssrElement : ssrSegmentList) {
					mealOptions = new ArrayList<MealOption>();
					Element legElement = ssrElement.getChild("LegKey");
					String carrierCode = legElement.getChildText("CarrierCode");
					String flightNumber = legElement.getChildText("FlightNumber");
					String departureDateTime = legElement.getChildText("DepartureDate");
					String departureAiport = legElement.getChildText("DepartureStation");
					String arrivalAiport = legElement.getChildText("ArrivalStation");
					if ((origin.equalsIgnoreCase(legElement.getChildText("DepartureStation")))) {
						isOnwardSegment = true;
					}
					if ((destination.equalsIgnoreCase(legElement.getChildText("ArrivalStation")))) {
					}

					if ((destination.equalsIgnoreCase(legElement.getChildText("DepartureStation")))) {
						isReturnSegment = true;
						isOnwardSegment = false;

					}
					if ((origin.equalsIgnoreCase(legElement.getChildText("ArrivalStation")))) {
					}

					List<Element> availablePaxSSRList = ssrElement.getChild("AvailablePaxSSRList")
							.getChildren("AvailablePaxSSR");
					if (availablePaxSSRList != null && !availablePaxSSRList.isEmpty()) {
						baggageOptionsList = new ArrayList<SpecialServiceOption>();
						for (Element availablePaxSSREle : availablePaxSSRList) {
							String ssrCode = availablePaxSSREle.getChildText("SSRCode");
							if (!(excessBaggageSSRCodes.contains(ssrCode) || mealCodes.contains(ssrCode)))
								continue;
							int availabilityCount = Integer.parseInt(
									ParamMappingUtil.getStringParameter(availablePaxSSREle.getChildText("Available"), "0"));
							String isNonSeatDependent = availablePaxSSREle.getChildText("NonSeatDependent");
							double totalAmount = 0.0;
							String description = "";
							String currency = "";
							List<Element> paxSSRPriceList = availablePaxSSREle.getChild("PaxSSRPriceList")
									.getChildren("PaxSSRPrice");
							if (paxSSRPriceList != null && !paxSSRPriceList.isEmpty()) {
								for (Element paxSSRPriceEle : paxSSRPriceList) {
									Element paxFeeEle = paxSSRPriceEle.getChild("PaxFee");
									String actionStatusCode = paxFeeEle.getChildText("ActionStatusCode");
									String feeCode = paxFeeEle.getChildText("FeeCode");
									String feeType = paxFeeEle.getChildText("FeeType");
									List<Element> bookingServiceChargeList = paxFeeEle.getChild("ServiceCharges")
											.getChildren("BookingServiceCharge");
									Element firstBookingServiceChargeEle = null;
									if (bookingServiceChargeList != null && !bookingServiceChargeList.isEmpty()) {

										for (Element bookingServiceChargeEle : bookingServiceChargeList) {
											if (firstBookingServiceChargeEle == null) {
												firstBookingServiceChargeEle = bookingServiceChargeEle;
											}
											String chargeCode = bookingServiceChargeEle.getChildText("ChargeCode");
											String ticketCode = bookingServiceChargeEle.getChildText("TicketCode");
											currency = bookingServiceChargeEle.getChildText("CurrencyCode");
											String chargeType = bookingServiceChargeEle.getChildText("ChargeType");
											if (!(chargeType.equalsIgnoreCase("IncludedTax")
													|| chargeType.equalsIgnoreCase("Discount")))
												totalAmount += Double.parseDouble(ParamMappingUtil.getStringParameter(
														bookingServiceChargeEle.getChildText("Amount"), "0"));
											if (chargeType.equalsIgnoreCase("Discount"))
												totalAmount -= Double.parseDouble(ParamMappingUtil.getStringParameter(
														bookingServiceChargeEle.getChildText("Amount"), "0"));
											String chargeDetail = bookingServiceChargeEle.getChildText("ChargeDetail");
											String foreignCurrency = bookingServiceChargeEle
													.getChildText("ForeignCurrencyCode");
											String foreignAmount = bookingServiceChargeEle
													.getChildText("ForeignAmount");

										}
									}
									if (firstBookingServiceChargeEle != null) {
										description = firstBookingServiceChargeEle.getChildText("ChargeDetail");
										currency = firstBookingServiceChargeEle.getChildText("CurrencyCode");
									}
								}
							}

							if (totalAmount > 0 && excessBaggageSSRCodes.contains(ssrCode)) {
								SpecialServiceOption baggageServiceOption = new SpecialServiceOption();
								if (isOnwardSegment)
									baggageServiceOption.setSegmentType("Onward");
								if (isReturnSegment)
									baggageServiceOption.setSegmentType("Return");
								baggageServiceOption.setSsrCode(ssrCode);
								baggageServiceOption.setDescription(baggageSSRCodeDescMap.get(ssrCode));
								baggageServiceOption.setCurrencyCode(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
								baggageServiceOption.setAmount(numberFormat.format(totalAmount * currencyRate));
								baggageServiceOption.setActualAmount(Double.parseDouble(numberFormat.format(totalAmount)));
								baggageServiceOption.setQuantityAvailable(availabilityCount);
								baggageOptionsList.add(baggageServiceOption);
							} else if (totalAmount > 0 && mealCodes.contains(ssrCode)) {
								MealOption mealOption = new MealOption();
								mealOption.setArrivalAiport(arrivalAiport);
								mealOption.setDepartureAiport(departureAiport);
								mealOption.setArrivalDateTime("");
								mealOption.setDepartureDateTime(departureDateTime);
								mealOption.setFlightNumber(flightNumber.trim());
								mealOption.setMealCode(ssrCode);
								mealOption.setMealDescription(mealSSRCodeDescMap.get(ssrCode));
								mealOption.setMealName(description);
								mealOption.setMealCharge(numberFormat.format(totalAmount * currencyRate));
								mealOption.setActualMealCharge(Double.parseDouble(numberFormat.format(totalAmount)));
								mealOption.setAvailableMeals(availabilityCount);
								mealOptions.add(mealOption);

							}
						}
					}
					SpecialServiceOption serviceOption = new SpecialServiceOption();
					serviceOption.setMealOptionList(mealOptions == null && mealOptions.size() <= 0 ? null : mealOptions);
					CallLog.info(FILE_NO, logStr + "mealOptions:" + mealOptions);
					List<SpecialServiceOption> serviceOptionList = new ArrayList<SpecialServiceOption>();
					serviceOptionList.add(serviceOption);

					if (isOnwardSegment) {
						responseBean.setOnwardMealServiceList(serviceOptionList);
						if (!isBaggageSetForOnward) {
							responseBean.setOnwardBaggageServiceList(baggageOptionsList);
							isBaggageSetForOnward = true;
						}
					}
					if (isReturnSegment) {
						responseBean.setReturnMealServiceList(serviceOptionList);
						if (!isBaggageSetForReturn) {
							responseBean.setReturnBaggageServiceList(baggageOptionsList);
							isBaggageSetForReturn = true;
						}
					}

				}

			}

		} catch (Exception e) {
			CallLog.info(FILE_NO, logStr + " Exception-" + e.getMessage());
			CallLog.printStackTrace(FILE_NO, e);
		}
	}

	public String prepareIndigoSpecialSSRSellRequest(
			FlightBookingRequestBean requestBean, StringBuilder totalSSRValueS,
			Map<String, String> credentials) {
		double totalSSRValue = 0.0;
		boolean specialServcOptedOnw = false;
		boolean specialServcOptedRet = false;

		SpecialServiceOption specialServiceOptionOnw = null;
		SpecialServiceOption specialServiceOptionRet = null;

		StringBuilder ssrSellRequest = new StringBuilder("");

		String log = "[IndigoUtil]prepareIndigoSpecialSSRSellRequest>>";

		CallLog.info(FILE_NO, log + "<--------------->");

		List segmentList = requestBean.getOnwardFlightOption()
				.getFlightlegs();
		CallLog.info(FILE_NO, log + "segmentList size:" + segmentList.size());

		for (int i = 0; i < requestBean.getPassengerList().size(); i++) {
			List specialServiceOptionsList = requestBean
					.getPassengerList().get(i).getSpecialServiceOption();
			if (specialServiceOptionsList != null) {
				for (int j = 0; j < specialServiceOptionsList.size(); j++) {
					SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList
							.get(j);
					if (specialServiceOption != null) {
						if (specialServiceOption.getSegmentType()
								.equalsIgnoreCase("Onward")) {
							specialServcOptedOnw = true;
							specialServiceOptionOnw = specialServiceOption;
						}
						if (specialServiceOption.getSegmentType()
								.equalsIgnoreCase("Return")) {
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
					}
				}
			}
		}

		CallLog.info(FILE_NO,
				log + "specialServcOptedOnw:" + specialServcOptedOnw
						+ "     specialServiceOptionOnw:"
						+ specialServiceOptionOnw);
		CallLog.info(FILE_NO,
				log + "specialServcOptedRet:" + specialServcOptedRet
						+ "     specialServiceOptionRet:"
						+ specialServiceOptionRet);

		ssrSellRequest
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		ssrSellRequest
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(escapeXml(requestBean.getIndigoSession()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest
				.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest
				.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		ssrSellRequest
				.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest
				.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
		if (specialServcOptedOnw) {
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest
					.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>6E</b:CarrierCode>");
			ssrSellRequest
					.append("<b:FlightNumber>")
					.append(escapeXml(requestBean.getOnwardFlightOption()
							.getFlightlegs().get(0).getFlightNumber()))
					.append("</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			ssrSellRequest
					.append("<a:STD>")
					.append(escapeXml(requestBean.getOnwardFlightOption()
							.getFlightlegs().get(0).getDepDate()))
					.append("T")
					.append(escapeXml(requestBean.getOnwardFlightOption()
							.getFlightlegs().get(0).getDepTime()))
					.append("</a:STD>");
			ssrSellRequest
					.append("<a:DepartureStation>")
					.append(escapeXml(requestBean.getOnwardFlightOption()
							.getFlightlegs().get(0).getOrigin()))
					.append("</a:DepartureStation>");
			if (requestBean.getOnwardFlightOption().isConnecting()) {
				ssrSellRequest
						.append("<a:ArrivalStation>")
						.append(escapeXml(requestBean
								.getOnwardFlightOption().getFlightlegs().get(0)
								.getDestination())).append("</a:ArrivalStation>");
			} else {
				ssrSellRequest
						.append("<a:ArrivalStation>")
						.append(escapeXml(requestBean
								.getOnwardFlightOption()
								.getFlightlegs()
								.get(requestBean.getOnwardFlightOption()
										.getFlightlegs().size() - 1)
								.getDestination())).append("</a:ArrivalStation>");
			}

			ssrSellRequest.append("<a:PaxSSRs>");
			int passNo = 0;
			for (Passenger passenger : requestBean.getPassengerList()) {
				CallLog.info(
						FILE_NO,
						log + "passenger.isMealServiceOpted():"
								+ passenger.isMealServiceOpted()
								+ "    passenger.getType().equals(\"INF\"):"
								+ passenger.getType().equals("INF"));
				List specialServiceOptionsList = requestBean
						.getPassengerList().get(passNo).getSpecialServiceOption();
				if (specialServiceOptionsList != null) {
					for (int j = 0; j < specialServiceOptionsList.size(); j++) {
						SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList
								.get(j);
						if (specialServiceOption != null) {
							if (specialServiceOption.getSegmentType()
									.equalsIgnoreCase("Onward")) {
								specialServcOptedOnw = true;
								specialServiceOptionOnw = specialServiceOption;
							}
						}
					}
				}

				CallLog.info(FILE_NO, log + "passenger wise specialServcOptedOnw:"
						+ specialServiceOptionOnw);
				if ((passenger.isMealServiceOpted())
						&& (!passenger.getType().equals("INF"))
						&& (specialServiceOptionOnw.getMealOptionList() != null)
						&& (!specialServiceOptionOnw.getMealOptionList()
								.isEmpty())) {
					CallLog.info(
							FILE_NO,
							log + "specialServcOptedOnw:"
									+ specialServcOptedOnw
									+ "  Onward Meal Opted");

					CallLog.info(
							FILE_NO,
							log + "specialServiceOptionOnw.getMealOptionList()::"
									+ specialServiceOptionOnw
											.getMealOptionList());

					for (MealOption mealOption : specialServiceOptionOnw
							.getMealOptionList()) {
						ssrSellRequest.append("<a:PaxSSR>");
						ssrSellRequest
								.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest
								.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getOnwardFlightOption().isViaFlight()) {
							ssrSellRequest
									.append("<a:ArrivalStation>")
									.append(escapeXml(requestBean
											.getOnwardFlightOption()
											.getFlightlegs().get(0)
											.getTechnicalStopList().get(0)
											.getDestination())).append(
											"</a:ArrivalStation>");
						} else {
							if (requestBean.getOnwardFlightOption()
									.isConnecting()) {
								ssrSellRequest
										.append("<a:ArrivalStation>")
										.append(escapeXml(requestBean
												.getOnwardFlightOption()
												.getFlightlegs().get(0)
												.getDestination())).append(
												"</a:ArrivalStation>");
							} else {
								ssrSellRequest
										.append("<a:ArrivalStation>")
										.append(escapeXml(mealOption.getArrivalAiport()))
										.append("</a:ArrivalStation>");
							}
						}
						ssrSellRequest.append("<a:DepartureStation>")
								.append(escapeXml(mealOption.getDepartureAiport()))
								.append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>")
								.append(passNo).append("</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>")
								.append(escapeXml(mealOption.getMealCode()))
								.append("</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>").append(0)
								.append("</a:SSRNumber>");
						ssrSellRequest
								.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest
								.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest
								.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(mealOption
								.getMealCharge());
					}
				}
				CallLog.info(
						FILE_NO,
						log + "passenger.isBaggageServiceOpted():"
								+ passenger.isBaggageServiceOpted()
								+ "    passenger.getType().equals(\"INF\"):"
								+ passenger.getType().equals("INF"));

				if ((passenger.isBaggageServiceOpted())
						&& (!passenger.getType().equals("INF"))
						&& (specialServiceOptionOnw != null)) {
					CallLog.info(
							FILE_NO,
							log + "specialServiceOptionOnw.getSsrCode():"
									+ specialServiceOptionOnw.getSsrCode());

					if ((specialServiceOptionOnw.getSsrCode() != null)
							&& (!specialServiceOptionOnw.getSsrCode().isEmpty())) {

						CallLog.info(
								FILE_NO,
								log + "specialServcOptedOnw:"
										+ specialServcOptedOnw
										+ "  Onward Bag Opted");
						ssrSellRequest.append("<a:PaxSSR>");
						ssrSellRequest
								.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest
								.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getOnwardFlightOption().isConnecting()) {
							ssrSellRequest
									.append("<a:ArrivalStation>")
									.append(escapeXml(requestBean
											.getOnwardFlightOption()
											.getFlightlegs().get(0)
											.getDestination())).append(
											"</a:ArrivalStation>");
						} else {
							ssrSellRequest
									.append("<a:ArrivalStation>")
									.append(escapeXml(requestBean
											.getOnwardFlightOption()
											.getFlightlegs()
											.get(requestBean
													.getOnwardFlightOption()
													.getFlightlegs().size() - 1)
											.getDestination())).append(
											"</a:ArrivalStation>");
						}

						ssrSellRequest
								.append("<a:DepartureStation>")
								.append(escapeXml(requestBean
										.getOnwardFlightOption().getFlightlegs()
										.get(0).getOrigin())).append(
										"</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>")
								.append(passNo).append("</a:PassengerNumber>");
						ssrSellRequest
								.append("<a:SSRCode>")
								.append(escapeXml(specialServiceOptionOnw.getSsrCode()))
								.append("</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>").append(0)
								.append("</a:SSRNumber>");
						ssrSellRequest
								.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest
								.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest
								.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
						totalSSRValue += Double
								.parseDouble(specialServiceOptionOnw
										.getAmount());
					}
				}
				passNo++;
			}
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}

		if (specialServcOptedRet) {
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest
					.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>6E</b:CarrierCode>");
			ssrSellRequest
					.append("<b:FlightNumber>")
					.append(escapeXml(requestBean.getReturnFlightOption()
							.getFlightlegs().get(0).getFlightNumber()))
					.append("</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			ssrSellRequest
					.append("<a:STD>")
					.append(escapeXml(requestBean.getReturnFlightOption()
							.getFlightlegs().get(0).getDepDate()))
					.append("T")
					.append(escapeXml(requestBean.getReturnFlightOption()
							.getFlightlegs().get(0).getDepTime()))
					.append("</a:STD>");
			ssrSellRequest
					.append("<a:DepartureStation>")
					.append(escapeXml(requestBean.getReturnFlightOption()
							.getFlightlegs().get(0).getOrigin()))
					.append("</a:DepartureStation>");
			if (requestBean.getReturnFlightOption().isConnecting()) {
				ssrSellRequest
						.append("<a:ArrivalStation>")
						.append(escapeXml(requestBean
								.getReturnFlightOption().getFlightlegs().get(0)
								.getDestination())).append("</a:ArrivalStation>");
			} else {
				ssrSellRequest
						.append("<a:ArrivalStation>")
						.append(escapeXml(requestBean
								.getReturnFlightOption()
								.getFlightlegs()
								.get(requestBean.getReturnFlightOption()
										.getFlightlegs().size() - 1)
								.getDestination())).append("</a:ArrivalStation>");
			}
			ssrSellRequest.append("<a:PaxSSRs>");

			int passNo = 0;
			for (Passenger passenger : requestBean.getPassengerList()) {
				List specialServiceOptionsList = requestBean
						.getPassengerList().get(passNo).getSpecialServiceOption();
				if (specialServiceOptionsList != null) {
					for (int j = 0; j < specialServiceOptionsList.size(); j++) {
						SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList
								.get(j);
						if (specialServiceOption != null
								&& specialServiceOption.getSegmentType()
										.equalsIgnoreCase("Return")) {
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
					}
				}
				CallLog.info(FILE_NO, log + "passenger wise specialServiceOptionRet:"
						+ specialServiceOptionRet);
				if ((passenger.isMealServiceOpted())
						&& (!passenger.getType().equals("INF"))
						&& (specialServiceOptionRet.getMealOptionList() != null)
						&& (!specialServiceOptionRet.getMealOptionList()
								.isEmpty())) {
					CallLog.info(
							FILE_NO,
							log + "specialServcOptedRet:"
									+ specialServcOptedRet + "  Return Meal Opted");

					for (MealOption mealOption : specialServiceOptionRet
							.getMealOptionList()) {
						ssrSellRequest.append("<a:PaxSSR>");
						ssrSellRequest
								.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest
								.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isViaFlight()) {
							ssrSellRequest
									.append("<a:ArrivalStation>")
									.append(escapeXml(requestBean
											.getReturnFlightOption()
											.getFlightlegs().get(0)
											.getTechnicalStopList().get(0)
											.getDestination())).append(
											"</a:ArrivalStation>");
						} else {
							if (requestBean.getReturnFlightOption()
									.isConnecting()) {
								ssrSellRequest
										.append("<a:ArrivalStation>")
										.append(escapeXml(requestBean
												.getReturnFlightOption()
												.getFlightlegs().get(0)
												.getDestination())).append(
												"</a:ArrivalStation>");
							} else {
								ssrSellRequest
										.append("<a:ArrivalStation>")
										.append(escapeXml(mealOption.getArrivalAiport()))
										.append("</a:ArrivalStation>");
							}
						}
						ssrSellRequest.append("<a:DepartureStation>")
								.append(escapeXml(mealOption.getDepartureAiport()))
								.append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>")
								.append(passNo).append("</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>")
								.append(escapeXml(mealOption.getMealCode()))
								.append("</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>").append(0)
								.append("</a:SSRNumber>");
						ssrSellRequest
								.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest
								.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest
								.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(mealOption
								.getMealCharge());
					}
				}

				if ((passenger.isBaggageServiceOpted())
						&& (!passenger.getType().equals("INF"))
						&& (specialServiceOptionRet != null)
						&& (specialServiceOptionRet.getSsrCode() != null)
						&& (!specialServiceOptionRet.getSsrCode().isEmpty())) {

					CallLog.info(
							FILE_NO,
							log + "specialServcOptedRet:"
									+ specialServcOptedRet + "  Return Bag Opted");
					ssrSellRequest.append("<a:PaxSSR>");
					ssrSellRequest
							.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest
							.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

					if (requestBean.getReturnFlightOption().isConnecting()) {
						ssrSellRequest.append("<a:ArrivalStation>")
								.append(escapeXml(requestBean
										.getReturnFlightOption().getFlightlegs()
										.get(0).getDestination()))
								.append("</a:ArrivalStation>");
					} else {
						ssrSellRequest
								.append("<a:ArrivalStation>")
								.append(escapeXml(requestBean
										.getReturnFlightOption()
										.getFlightlegs()
										.get(requestBean
												.getReturnFlightOption()
												.getFlightlegs().size() - 1)
										.getDestination()))
								.append("</a:ArrivalStation>");
					}

					ssrSellRequest
							.append("<a:DepartureStation>")
							.append(escapeXml(requestBean
									.getReturnFlightOption().getFlightlegs()
									.get(0).getOrigin())).append(
									"</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>").append(passNo)
							.append("</a:PassengerNumber>");
					ssrSellRequest
							.append("<a:SSRCode>")
							.append(escapeXml(specialServiceOptionRet.getSsrCode()))
							.append("</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>").append(0)
							.append("</a:SSRNumber>");
					ssrSellRequest
							.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest
							.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
					totalSSRValue += Double.parseDouble(specialServiceOptionRet
							.getAmount());
				}
				passNo++;
			}
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		ssrSellRequest.append("<a:CurrencyCode>")
				.append(escapeXml(credentials.get("supplierCurrency")))
				.append("</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest
				.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");

		// the summed SSR charges are handed back through totalSSRValueS
		totalSSRValueS.append(String.valueOf(totalSSRValue));

		return ssrSellRequest.toString();
	}




	/*
	 * Builds the SOAP request that sells special service requests (meals, baggage) for the
	 * onward and return flight segments of a booking. The summed charges are appended to
	 * totalSSRValueS.
	 */
	public String prepareIndigoSpecialSSRSellRequest_V4(FlightBookingRequestBean requestBean, StringBuilder totalSSRValueS,
 Map<String, String> credentials){
		StringBuilder ssrSellRequest=new StringBuilder("");
	 String log = "[IndigoUtil]prepareIndigoSpecialSSRSellRequest_V4>>";
	 CallLog.info(FILE_NO, log +"<--------------->");
		
		double totalSSRValue = 0;
		  
	  List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
	  CallLog.info(FILE_NO, log +"segmentList size:" + segmentList.size());
	  
	  boolean specialServcOptedOnw=false;
	  boolean specialServcOptedRet=false;
	  SpecialServiceOption specialServiceOptionOnw = null;
	  SpecialServiceOption specialServiceOptionRet = null;
	 
		
	  for (int i = 0; i < requestBean.getPassengerList().size(); i++) {
		  
		  List specialServiceOptionsList = requestBean.getPassengerList().get(i)
					.getSpecialServiceOption();
		  
		  if(specialServiceOptionsList !=null){
				for (int j = 0; j < specialServiceOptionsList.size(); j++) {
					
					SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList.get(j);
					
					if (specialServiceOption!=null) {
						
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
	  
	  CallLog.info(FILE_NO, log +"specialServcOptedOnw:"+specialServcOptedOnw+"     specialServiceOptionOnw:"+specialServiceOptionOnw);
	  CallLog.info(FILE_NO, log +"specialServcOptedRet:"+specialServcOptedRet+"     specialServiceOptionRet:"+specialServiceOptionRet);
	  
	  
	  
	  
	  
	  
	  
	  ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		ssrSellRequest.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		ssrSellRequest.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(escapeXml(requestBean.getIndigoSession()));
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
		
		
		
		if (specialServcOptedOnw) {
			ssrSellRequest.append("<a:SegmentSSRRequest>");
		ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		ssrSellRequest.append("<b:CarrierCode>6E</b:CarrierCode>");
		ssrSellRequest.append("<b:FlightNumber>");
		ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0).getFlightNumber()));
		ssrSellRequest.append("</b:FlightNumber>");
		ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
		ssrSellRequest.append("</a:FlightDesignator>");
		ssrSellRequest.append("<a:STD>");
		ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0).getDepDate()));
		ssrSellRequest.append("T");
		ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0).getDepTime()));
		ssrSellRequest.append("</a:STD>");
		ssrSellRequest.append("<a:DepartureStation>");
		ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0).getOrigin()));
		ssrSellRequest.append("</a:DepartureStation>");

		if (requestBean.getOnwardFlightOption().isConnecting()) {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
									.get(0).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		} else {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
							.get(requestBean.getOnwardFlightOption().getFlightlegs()
											.size() - 1).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		}
		
		
		
		
		
		ssrSellRequest.append("<a:PaxSSRs>");
		
		int passNo = 0;
		for (com.ws.services.flight.bean.booking.Passenger passenger : requestBean
				.getPassengerList()) {

			//Meal Opted for passenger on Onward Journey if not empty then only add the Meal
			CallLog.info(FILE_NO, log +"passenger.isMealServiceOpted():"+passenger.isMealServiceOpted()+"    passenger.getType().equals(\"INF\"):"+passenger.getType().equals("INF"));
			
			 List specialServiceOptionsList = requestBean.getPassengerList().get(passNo).getSpecialServiceOption();
			  
			  if(specialServiceOptionsList !=null){
					for (int j = 0; j < specialServiceOptionsList.size(); j++) {
						
						SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList.get(j);
						
						if (specialServiceOption!=null) {
							
							if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
								specialServcOptedOnw = true;
								specialServiceOptionOnw = specialServiceOption;
							}
							
						
							
						}

					}

				}  
			  
			  CallLog.info(FILE_NO, log +"passenger wise specialServcOptedOnw:"+specialServiceOptionOnw);
			
			if( passenger.isMealServiceOpted() && !(passenger.getType().equals("INF")) && (specialServiceOptionOnw.getMealOptionList()!=null)&&(!specialServiceOptionOnw.getMealOptionList().isEmpty()))
				{
				
				
				CallLog.info(FILE_NO, log +"specialServcOptedOnw:"+specialServcOptedOnw+"  Onward Meal Opted");
				
				CallLog.info(FILE_NO, log +"specialServiceOptionOnw.getMealOptionList()::"+specialServiceOptionOnw.getMealOptionList());
				for (MealOption mealOption : specialServiceOptionOnw.getMealOptionList()){
					
					ssrSellRequest.append("<a:PaxSSR>");
					
					ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

					
					if (requestBean.getOnwardFlightOption().isViaFlight()) {
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getTechnicalStopList().get(0).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
					}
					
					else if (requestBean.getOnwardFlightOption().isConnecting()){
						
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
						
					}
					
					else{
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(mealOption.getArrivalAiport()));
						ssrSellRequest.append("</a:ArrivalStation>");
					}
					
					ssrSellRequest.append("<a:DepartureStation>");
					ssrSellRequest.append(escapeXml(mealOption.getDepartureAiport()));
					ssrSellRequest.append("</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
					ssrSellRequest.append("<a:SSRCode>"+escapeXml(mealOption.getMealCode())+"</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
					ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
					
					totalSSRValue=totalSSRValue+Double.parseDouble(mealOption.getMealCharge());
				
				}
				
				
			}
			
			//Meal Opted for passenger on Onward Journey if not empty then only add the Meal END
			

			
			//Bag Opted for passenger on Onward Journey if not empty then only add the Baggagage
			CallLog.info(FILE_NO, log +"passenger.isBaggageServiceOpted():"+passenger.isBaggageServiceOpted()+"    passenger.getType().equals(\"INF\"):"+passenger.getType().equals("INF"));
			
			if(passenger.isBaggageServiceOpted() && !(passenger.getType().equals("INF")) && (specialServiceOptionOnw!=null))
			{
				CallLog.info(FILE_NO, log +"specialServiceOptionOnw.getSsrCode():"+specialServiceOptionOnw.getSsrCode());
				if((specialServiceOptionOnw.getSsrCode()!=null) && (!specialServiceOptionOnw.getSsrCode().isEmpty()))
				{
					CallLog.info(FILE_NO, log +"specialServcOptedOnw:"+specialServcOptedOnw+"  Onward Bag Opted");
					
					
						
						ssrSellRequest.append("<a:PaxSSR>");
						
						ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getOnwardFlightOption().isConnecting())
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
									.get(0).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						else
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
									.get(requestBean.getOnwardFlightOption().getFlightlegs()
													.size() - 1).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						ssrSellRequest.append("<a:DepartureStation>");
						ssrSellRequest.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs()
								.get(0).getOrigin()));
						ssrSellRequest.append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>"+escapeXml(specialServiceOptionOnw.getSsrCode())+"</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
						ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
					
					
					totalSSRValue=totalSSRValue+Double.parseDouble(specialServiceOptionOnw.getAmount());
					
				}
			}
			
			//Bag Opted for passenger on Onward Journey if not empty then only add the Baggagage END
		
		
		passNo++;
		}
		ssrSellRequest.append("</a:PaxSSRs>");
		
		
		
		
		
		
		
		
		
		ssrSellRequest.append("</a:SegmentSSRRequest>");
		
		
		}
		
		
		
		
		
		// Return Journey with "Return" Special Service Opted-------------Started>>
		if(specialServcOptedRet) {
		
			ssrSellRequest.append("<a:SegmentSSRRequest>");
		ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
		ssrSellRequest.append("<b:CarrierCode>6E</b:CarrierCode>");
		ssrSellRequest.append("<b:FlightNumber>");
		ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getFlightNumber()));
		ssrSellRequest.append("</b:FlightNumber>");
		ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
		ssrSellRequest.append("</a:FlightDesignator>");
		ssrSellRequest.append("<a:STD>");
		ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepDate()));
		ssrSellRequest.append("T");
		ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime()));
		ssrSellRequest.append("</a:STD>");
		ssrSellRequest.append("<a:DepartureStation>");
		ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin()));
		ssrSellRequest.append("</a:DepartureStation>");

		if (requestBean.getReturnFlightOption().isConnecting()) {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		} else {
			ssrSellRequest.append("<a:ArrivalStation>");
			ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(requestBean.getReturnFlightOption().getFlightlegs().size() - 1).getDestination()));
			ssrSellRequest.append("</a:ArrivalStation>");
		}
		ssrSellRequest.append("<a:PaxSSRs>");
		
		int passNo = 0;
		for (com.ws.services.flight.bean.booking.Passenger passenger : requestBean.getPassengerList()) {
		
			
			
			List specialServiceOptionsList = requestBean.getPassengerList().get(passNo).getSpecialServiceOption();
			  
			  if(specialServiceOptionsList !=null){
					for (int j = 0; j < specialServiceOptionsList.size(); j++) {
						
						SpecialServiceOption specialServiceOption = (SpecialServiceOption) specialServiceOptionsList.get(j);
						
						
						if(specialServiceOption!=null && specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
						
						
					}

				}  
			  
			  CallLog.info(FILE_NO, log +"passenger wise specialServiceOptionRet:"+specialServiceOptionRet);
			  
			
			if( passenger.isMealServiceOpted() && !(passenger.getType().equals("INF")) && (specialServiceOptionRet.getMealOptionList()!=null)&&(!specialServiceOptionRet.getMealOptionList().isEmpty()))
				{
				
				
				CallLog.info(FILE_NO, log +"specialServcOptedRet:"+specialServcOptedRet+"  Return Meal Opted");
				
				
				for (MealOption mealOption : specialServiceOptionRet.getMealOptionList()){
					
					ssrSellRequest.append("<a:PaxSSR>");
					
					ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					ssrSellRequest.append("");
					ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

					
					if (requestBean.getReturnFlightOption().isViaFlight()) {
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getTechnicalStopList().get(0).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
					}
					
					else if (requestBean.getReturnFlightOption().isConnecting()){
						
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination()));
						ssrSellRequest.append("</a:ArrivalStation>");
						
					}
					
					else{
						ssrSellRequest.append("<a:ArrivalStation>");
						ssrSellRequest.append(escapeXml(mealOption.getArrivalAiport()));
						ssrSellRequest.append("</a:ArrivalStation>");
						
					}
					
					ssrSellRequest.append("<a:DepartureStation>");
					ssrSellRequest.append(escapeXml(mealOption.getDepartureAiport()));
					ssrSellRequest.append("</a:DepartureStation>");
					ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
					ssrSellRequest.append("<a:SSRCode>"+escapeXml(mealOption.getMealCode())+"</a:SSRCode>");
					ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
					ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
					ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
					ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
					ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
					ssrSellRequest.append("</a:PaxSSR>");
					
					totalSSRValue=totalSSRValue+Double.parseDouble(mealOption.getMealCharge());
				
				}
				
				
			}
			
		//Bag Opted for passenger on Return Journey if not empty then only add the Baggagage
			
			if(passenger.isBaggageServiceOpted() && !(passenger.getType().equals("INF"))  && (specialServiceOptionRet!=null))
			{
				
				if((specialServiceOptionRet.getSsrCode()!=null) && (!specialServiceOptionRet.getSsrCode().isEmpty()))
				{
					
					CallLog.info(FILE_NO, log +"specialServcOptedRet:"+specialServcOptedRet+"  Return Bag Opted");
					
					
					
						
						ssrSellRequest.append("<a:PaxSSR>");
						
						ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("");
						ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isConnecting())
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs()
									.get(0).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						else
							{
							ssrSellRequest.append("<a:ArrivalStation>");
							ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs()
									.get(requestBean.getReturnFlightOption().getFlightlegs()
													.size() - 1).getDestination()));
							ssrSellRequest.append("</a:ArrivalStation>");
							}
						ssrSellRequest.append("<a:DepartureStation>");
						ssrSellRequest.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs()
								.get(0).getOrigin()));
						ssrSellRequest.append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>"+escapeXml(specialServiceOptionRet.getSsrCode())+"</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>"+0+"</a:SSRNumber>");
						ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
					
					
					
					totalSSRValue=totalSSRValue+Double.parseDouble(specialServiceOptionRet.getAmount());
					
				}
			}
			
			
		passNo++;
		}
		ssrSellRequest.append("</a:PaxSSRs>");
		ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		
		// Return Journey with "Return" Special Service Opted-------------Ended>>
		
		
		
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		ssrSellRequest.append("<a:CurrencyCode>"+escapeXml(credentials.get("supplierCurrency"))+"</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
	
		
		
		totalSSRValueS.append(totalSSRValue);
		return ssrSellRequest.toString();				
	}


	public Map<String, String> getExcessBaggageSSRCodeDescMap() {
		Map<String, String> baggageSSRCodeDescMap = new HashMap<String, String>();
		baggageSSRCodeDescMap.put("XBPA", "Excess Baggage 5 Kg");
		baggageSSRCodeDescMap.put("XBPB", "Excess Baggage 10 Kg");
		baggageSSRCodeDescMap.put("XBPC", "Excess Baggage 15 Kg");
		baggageSSRCodeDescMap.put("XBPD", "Excess Baggage 30 Kg");
		return baggageSSRCodeDescMap;
	}

	public Map<String, String> getMealSSRCodeDescMap() {
		Map<String, String> mealSSRCodeDescMap = new HashMap<String, String>();
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("NVML", "NON-VEG Meal");
		return mealSSRCodeDescMap;
	}


    /*
     * Parses an Indigo availability response, prices each journey through a
     * PriceItinerary call and adds the resulting flight options with their
     * fares and tax breakups to the onward options for one-way trips.
     */
    public FlightSearchResponseBean parseAvailabiltyResponse(FlightSearchResponseBean flightSearchResBean, 
    		Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean, String tripType,
    		Map<String, String> credentials,String signatureS) {
    	
    	String log = new StringBuilder("[IndigoUtil]parseAvailabiltyResponse[")
				.append(tripType).append("]>>").toString();
    	
    	CallLog.info(FILE_NO, log);
    	  NumberFormat nf = new DecimalFormat("0.00");
          	List<FlightLegs> flightLegT = null;
          	FlightOption flightOption =null;
			FlightFare flightFare =null;
			
    
	       try{
				Element rootElement = fmptsRespJdoc.getRootElement();
				Element childElement = null;
				Element subChildElement = null;
				List flightJourDateMarketList = null;
		
				List childList = rootElement.getChildren();
		
				Iterator childIt = childList.iterator();
		
				childElement = (Element) childIt.next();
			
	
			subChildElement = childElement.getChild("GetAvailabilityByTripResponse");
			subChildElement = subChildElement.getChild("GetTripAvailabilityResponse");
			subChildElement = subChildElement.getChild("Schedules");
		    flightJourDateMarketList = subChildElement.getChildren();
		    subChildElement = (Element) flightJourDateMarketList.get(0);
		    subChildElement = subChildElement.getChild("JourneyDateMarket");
		    subChildElement = subChildElement.getChild("Journeys");
		    List scheduleList =null;
		    scheduleList = subChildElement.getChildren();
		    int JourneyListSize = scheduleList.size();
		    String journeySellKey="";
		    Element journeyElement =null;
		    Element segmentElement =null;
		    Element segmentListElement =null;
		    Element segmentLegListElement =null;
		    
		    Element fareChildElement =null;
		    Element fareElement =null;
		    Element paxFareElement =null;
		    Element paxFareSubElement =null;
		    Element flightLegsEle =null;
		    Element flightSingleLegEle =null;
		    Element flightDesignatorEle =null;
		    Element legInfoEle =null;
		    List paxFareList = null;
		    List serviceChargeList = null;
		    List flightLegList =null;
		    List fareElementList = null;
		    Element flightDesignatorEle1 = null;
			List flightDesignatorList1 = null; 
			CallLog.info(FILE_NO, "JourneyListSize:"+JourneyListSize);
			List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
			
			for (int i = 0; i < JourneyListSize; i++) {
				flightOption = new FlightOption();
				 flightFare = new FlightFare();
				  flightLegT = new ArrayList<FlightLegs>();
			    journeyElement = (Element) scheduleList.get(i);
			    segmentElement=journeyElement.getChild("Segments");
			    journeySellKey=journeyElement.getChild("JourneySellKey").getText();
			  
			 	
				    List segmentList = segmentElement.getChildren("Segment");
					if(segmentList.size() != 0){
					  boolean isConnecting = segmentList.size() > 1;
			
			//Add segmentList to FG Object
					  StringBuilder totalStops = new StringBuilder();
					  flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
					  segmentListElement =(Element) segmentList.get(0);
					  fareElement = segmentListElement.getChild("Fares");
					  fareElementList = fareElement.getChildren("Fare");
					  fareChildElement = (Element) fareElementList.get(0); //For FAre class
					  Element fareAmt =(Element) fareChildElement.getChildren("PaxFares").get(0);
					  fareAmt = (Element) fareAmt.getChildren("PaxFare").get(0);
					  fareAmt = (Element) fareAmt.getChildren("ServiceCharges").get(0);
					  fareAmt = (Element) fareAmt.getChildren("BookingServiceCharge").get(0);
					  String fareClass = fareChildElement.getChild("FareClassOfService").getText();
					  
					  String ruleNum =fareChildElement.getChild("RuleNumber").getText();
					  String fareseq =fareChildElement.getChild("FareSequence").getText();
					  String fareApplicationType =fareChildElement.getChild("FareApplicationType").getText();
					  String classOfService =fareChildElement.getChild("ClassOfService").getText();
					  String productClass =fareChildElement.getChild("ProductClass").getText();
						 if(productClass == null) productClass = "";
					  String fareBasis = fareChildElement.getChild("FareBasisCode").getText();
					  String fareSellKey = "";
					  String adultFareBasisCode = fareBasis.substring(0, 1);
					  paxFareElement = fareChildElement.getChild("PaxFares");
					  paxFareList =  paxFareElement.getChildren("PaxFare");
					  paxFareSubElement = (Element) paxFareList.get(0);
					  String paxType =paxFareSubElement.getChild("PaxType").getText();
					  Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
					  serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
					 CallLog.info(FILE_NO, "serviceChargeList size:"+serviceChargeList.size());
					  Element bookingServiceChargeEle = (Element) serviceChargeList.get(0);
					 
					 
					  String departTm = segmentListElement.getChildText("STD");
					  String fno = segmentListElement.getChild("FlightDesignator").getChildText("FlightNumber");
					  String departure = segmentListElement.getChildText("DepartureStation");
					  String arrival = segmentListElement.getChildText("ArrivalStation");
					
					  String priceItineraryReq =getItineraryTaxData(credentials,signatureS,
							  flightSearchRequestBean,flightLegT,departTm,fno,departure,arrival,isConnecting);
				
				//Passing PriceItineraryReq Request to indigo
				SOAPCommunicator soapCommunicator = new SOAPCommunicator();
				CallLog.info(FILE_NO, log+"<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log+"<----------"+"3_"+(i+1)+"_PriceItineraryBy REQ"+"---------->");
				CallLog.info(FILE_NO, log+"<------------------------------------------------------------>");
				CallLog.info(FILE_NO, log+"\n"+priceItineraryReq);
				CallLog.info(FILE_NO, log+"------------------------------------------------------------");
				CallLog.logXml(FILE_NO, "3_"+(i+1)+"_PriceItineraryBy", priceItineraryReq,"");
				
				String bookingEndpointURL = credentials.get("booking_endpoint_URL");
				String indigoPriceItineraryResponseXml = "";
				
				if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
					String soapActionUri = credentials.get("priceItinerary_action");

					CallLog.info(FILE_NO, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);

					try {
						indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL,
								soapActionUri, priceItineraryReq);
						

						CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
						CallLog.info(FILE_NO, log + "<----------" + "3_" + (i + 1) + "_PriceItineraryBy RES" + "---------->");
						CallLog.info(FILE_NO, log + "<------------------------------------------------------------>");
						CallLog.info(FILE_NO, log + "\n" + indigoPriceItineraryResponseXml);
						CallLog.info(FILE_NO, log + "------------------------------------------------------------");
						CallLog.logXml(FILE_NO, "3_" + (i + 1) + "_PriceItineraryByReply", indigoPriceItineraryResponseXml,"");
					} catch (Exception e) {
						CallLog.error(FILE_NO, log + "Exception in PriceItineraryByReply: = " + e);
						CallLog.printStackTrace(FILE_NO, e);
					}
					
					//Sum the ADULT and CHILD base fares over all segments of the availability response
					String baseFare = "0";
					String currencyCode = "";
					Double baseFareAdtD =0.0;
					Double baseFareChdD =0.0;
					Double baseFareInfD =0.0;
					for(int s=0;s<segmentList.size();s++) {
						
						Element segmentE = (Element) segmentList.get(s);
						List fareL = segmentE.getChild("Fares").getChildren("Fare");
						Element fareE = (Element) fareL.get(0);
						if(s>0) fareSellKey = fareSellKey+"^";
						fareSellKey = fareSellKey + fareE.getChildText("FareSellKey");
						List paxFareL = fareE.getChild("PaxFares").getChildren("PaxFare");
						for(int p=0;p<paxFareL.size();p++) {
							Element paxFareE = (Element)paxFareL.get(p);
							bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
							if((paxFareE.getChildText("PaxType")).equalsIgnoreCase("ADT") && bookingServiceChargeEle!=null) {
								baseFare = bookingServiceChargeEle.getChildText("Amount");
								currencyCode =  bookingServiceChargeEle.getChildText("CurrencyCode");
								baseFareAdtD = baseFareAdtD+Double.parseDouble(baseFare);
							}
							if((paxFareE.getChildText("PaxType")).equalsIgnoreCase("CHD") && bookingServiceChargeEle!=null) {
								baseFare = bookingServiceChargeEle.getChildText("Amount");
								currencyCode =  bookingServiceChargeEle.getChildText("CurrencyCode");
								baseFareChdD = baseFareChdD+Double.parseDouble(baseFare);
							}
							}
						
					}
					CallLog.info(FILE_NO, log+"1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
					
					
					Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
					JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
					 Iterator taxAmountIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
					 Iterator TaxNameIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					    Pointer ptr;
					    String taxLevelName = "";
					    double interMediateTax = 0;
					    HashMap taxDetail = new HashMap();
					    List<FlightTaxBreakup> adultFlightTaxBreakup = null;
					    List<FlightTaxBreakup> childFlightTaxBreakup = null; 
					    List<FlightTaxBreakup> infantFlightTaxBreakup = null;
					    double adultTax = 0;
					    double tATax =0;
					    double tCTax =0;
					    double tITax =0;
					    while(taxAmountIterator.hasNext()) {
					    	ptr = (Pointer) taxAmountIterator.next();
					    	String tax =ptr.getValue().toString();
					    	double tax1 =Double.parseDouble(tax);
					    	ptr = (Pointer) TaxNameIterator.next();
					    	taxLevelName = ptr.getValue().toString().trim();  
					    	CallLog.info(FILE_NO, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
					    	
					    	if (taxLevelName!=null && !taxLevelName.equals("")) {
					    		if (taxDetail.containsKey(taxLevelName+"_ADT")){
					    			double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
					    			
					    			interMediateTax = prevVal + tax1;
					    			taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(interMediateTax) );
					    			
					    		}else {
					    			taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(tax1) );
					    			
					    		}
					    	}
					    }
					    CallLog.info(FILE_NO, log+"taxDetail:"+taxDetail);
					    if(flightSearchRequestBean.getNoOfChilds() > 0) {
					    	
					         taxAmountIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
					         TaxNameIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					       while(taxAmountIterator.hasNext()) {
					    	ptr = (Pointer) taxAmountIterator.next();
					    	String tax =ptr.getValue().toString();
					    	double tax1 =Double.parseDouble(tax);
					    	ptr = (Pointer) TaxNameIterator.next();
					    	taxLevelName = ptr.getValue().toString().trim();   
					    	
					    	CallLog.info(FILE_NO, log+"Child taxLevelName:"+taxLevelName+" tax1:"+tax1);
					    	if (taxLevelName!=null && !taxLevelName.equals("")) {
					    		if (taxDetail.containsKey(taxLevelName+"_CHD")){
					    			double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
					    			interMediateTax = prevVal + tax1;
					    			taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(interMediateTax) );
					    			
					    		}else {
					    			taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(tax1) );

					    		}
					    	}
					      }
					       CallLog.info(FILE_NO, log+"with child taxDetail:"+taxDetail);
					    }
					    
					    if(flightSearchRequestBean.getNoOfInfants() > 0) {
					       taxAmountIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
					       TaxNameIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					       Iterator ChargeTypeIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
					       while(taxAmountIterator.hasNext()) {
					    	 ptr = (Pointer) taxAmountIterator.next();
					    	String tax =ptr.getValue().toString();
					    	double tax1 =Double.parseDouble(tax);
					    	ptr = (Pointer) TaxNameIterator.next();
					    	taxLevelName = ptr.getValue().toString().trim();   
					    	
					    	ptr = (Pointer) ChargeTypeIterator.next();
					    	String chargeType = ptr.getValue().toString().trim();  
					    	if (taxLevelName!=null && !taxLevelName.equals("")) {
					    		if (taxDetail.containsKey(taxLevelName+"_INF")){
					    			double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
					    			interMediateTax = prevVal + tax1;
					    			taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(interMediateTax) );
					    			
					    		}else {
					    			taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(tax1) );

					    		}
					    		// Included taxes are taken out of the infant fee
					    		if(chargeType.equalsIgnoreCase("IncludedTax")) {
					    			double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
					    			double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
					    			taxDetail.put("INFT_INF",(baseFareD - taxIncludedD));
					    			
					    		}
					    	}
					      }
					       CallLog.info(FILE_NO, log+"with Infant taxDetail:"+taxDetail);
					    }
					    Set keySet1 = taxDetail.keySet();
						Iterator iterator1 = keySet1.iterator();
						String taxCodeName1 = null;
						double taxAmtValue1 = 0;
						adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>(); 
					    infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						FlightTaxBreakup flightTaxBreakup = null;
						while(iterator1.hasNext()){
							taxCodeName1 = (String) iterator1.next();
							if(taxCodeName1.contains("_ADT")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
								tATax=+tATax+taxAmtValue1;
									flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
									flightTaxBreakup.setTaxAmount(taxAmtValue1);
									adultFlightTaxBreakup.add(flightTaxBreakup);
							}
							if(taxCodeName1.contains("_CHD")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
								
								tCTax=tCTax+taxAmtValue1;
									flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
									flightTaxBreakup.setTaxAmount(taxAmtValue1);
									childFlightTaxBreakup.add(flightTaxBreakup);
							}if(taxCodeName1.contains("_INF")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
								tITax=tITax+taxAmtValue1;
									flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
									flightTaxBreakup.setTaxAmount(taxAmtValue1);
									infantFlightTaxBreakup.add(flightTaxBreakup);
							}
							
							}
					    adultTax =  Double.parseDouble(nf.format(tATax)); 
					    double childTax;
					    if(flightSearchRequestBean.getNoOfChilds() > 0) {
					    	childTax = Double.parseDouble(nf.format(tCTax));
					    	flightFare.setChildBaseFare(baseFareChdD);
					    	flightFare.setChildTax(childTax);
					    }else {
					    	baseFareChdD = 0.0;
					    	childTax=0.0;
					    }
					    double infantTax;
					    if(flightSearchRequestBean.getNoOfInfants() > 0) {
					    	infantTax = Double.parseDouble(nf.format(tITax));
					    	flightFare.setInfantBaseFare(baseFareInfD);
					    	flightFare.setInfantTax(infantTax);
					    	
					    }else {
					    	baseFareInfD = 0.0;
					    	infantTax=0.0;
					    }
					    
					   double  bp = (baseFareAdtD*flightSearchRequestBean.getNoOfAdults()+baseFareChdD*flightSearchRequestBean.getNoOfChilds()+baseFareInfD*flightSearchRequestBean.getNoOfInfants());
					   double  tt = (adultTax*flightSearchRequestBean.getNoOfAdults()+childTax*flightSearchRequestBean.getNoOfChilds()+infantTax*flightSearchRequestBean.getNoOfInfants());
					    flightFare.setFareType("");
						flightFare.setFareTypeCode("");
						flightFare.setCurrency(currencyCode);
						flightFare.setAdultBaseFare(baseFareAdtD * flightSearchRequestBean.getNoOfAdults());
						flightFare.setAdultTax(adultTax * flightSearchRequestBean.getNoOfAdults());
						flightFare.setCabinClass("ECONOMY");
						flightFare.setFareClass(adultFareBasisCode);
						flightFare.setRefundableInfo("");
						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
						flightFare.setTotalBaseFare(bp);
						flightFare.setTotalTax(tt);
						flightFare.setFareSellKey(fareSellKey);
					    flightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
						flightOption.setOrigin(flightSearchRequestBean.getOrigin());
						flightOption.setDestination(flightSearchRequestBean.getDestination());
						flightOption.setLCCFlight(true);
						flightOption.setServiceVendor("Indigo");
						flightOption.setFlightlegs(flightLegT);
						flightOption.setTotalFare(bp+tt);
						flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
						flightOption.setFlightFare(flightFare);
						flightOption.setJourneySellKey(journeySellKey);
						flightOption.setConnecting(isConnecting);
						
						if (flightLegT != null && !flightLegT.isEmpty()) {
							flightOption.setNoOfConnectingPoints((flightLegT.size()-1));
							FlightLegs fgtf = flightLegT.get(0);
							FlightLegs fgtl = flightLegT.get((flightLegT.size() - 1));
							flightOption.setTotalJourneyDuration(calculateTimeDifferenceNew(
									fgtf.getDepDate() + "T" + fgtf.getDepTime(),
									fgtl.getArrDate() + "T" + fgtl.getArrTime(),
									"yyyy-MM-dd HH:mm:ss"));
						}
						
						onwardFlightOptions.add(flightOption);
				}
					
			}
           
				}
			try{
				if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
					CallLog.info(FILE_NO, log+"Before Indigo Response Onward Flight Option:"+flightSearchResBean.getOnwardFlightOptions());
					flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
				}
				
			}   
			catch (Exception e) {
				CallLog.error(FILE_NO, log+"Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
				CallLog.printStackTrace(FILE_NO, e);
		}
		
			return flightSearchResBean;
	
		}catch(Exception e){
			CallLog.error(FILE_NO, log+"Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}
	       return flightSearchResBean;
	}


	public Map getKeyAndItinearyReqMap(List<Element> journeyList, Map journeyFareMap) {
		Map keyAndItinearyReqMap = new HashMap();
		List itinearyRequestList = new ArrayList();
		Map journeySellKeyMap = (HashMap)(journeyFareMap.get("journeySellKey"));
		for(int i=0; i<journeyList.size(); i++) {
			Element journeyElement = journeyList.get(i);
			String journeySellKey = journeyElement.getChildText("JourneySellKey");
			if(!journeySellKey.contains("^")) {
				Element segmentElement = journeyElement.getChild("Segments");
				List<Element> segmentList = segmentElement.getChildren("Segment");
				if(segmentList != null && !segmentList.isEmpty()) {
					Element segmentEle = segmentList.get(0);
					Element fareElement = segmentEle.getChild("Fares");
					List<Element> fareElementList = fareElement.getChildren("Fare");
					String fareSellKey = "";
					if(fareElementList != null && !fareElementList.isEmpty()) {
						Element fareChildElement = fareElementList.get(0);
						fareSellKey = fareChildElement.getChild("FareSellKey").getText();
					}
					String departureStation = segmentEle.getChildText("DepartureStation");
					String departureTime = segmentEle.getChildText("STD");
					String arrivalStation = segmentEle.getChildText("ArrivalStation");
					String flightNo = segmentEle.getChild("FlightDesignator").getChildText("FlightNumber");
					FlightPriceItineraryRequestBean priceItineraryRequestBean = new FlightPriceItineraryRequestBean();
					priceItineraryRequestBean.setDepartureStation(departureStation);
					priceItineraryRequestBean.setDepartureTime(departureTime);
					priceItineraryRequestBean.setArrivalStation(arrivalStation);
					priceItineraryRequestBean.setFlightNo(flightNo);
					priceItineraryRequestBean.setFareSellKey(fareSellKey);
					priceItineraryRequestBean.setJourneySellKey(journeySellKey);
					if(journeySellKeyMap.containsValue(journeySellKey)) itinearyRequestList.add(priceItineraryRequestBean);
				}
			}
		}
		keyAndItinearyReqMap.put("itinearyRequestList", itinearyRequestList);
		return keyAndItinearyReqMap;		
	}
	
	public String getRefundableInfo(String productClass, String fareClassOfService, String fareBasisCode) {
		String fareInfo = "";
		if(productClass.equalsIgnoreCase("S")) {
			fareInfo = "Non-Refundable and Non-changeable";
		} else if(productClass.equalsIgnoreCase("B")) {
			fareInfo = "Only Hand Baggage";
		} else if(productClass.equalsIgnoreCase("J")) {
			fareInfo = "Flexi Fare";
		} else {
			fareInfo = "Refundable";
		}
		return fareInfo;
	}
	
	public String getBaggageInfo(String productClass, String origin, String destination, String domOrInt) {
		String baggageInfo = "15 KG";
		if(productClass.equalsIgnoreCase("B")) {
			baggageInfo = "";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "7 KG";
			}
		} else if(domOrInt.equalsIgnoreCase("Domestic")) {
			baggageInfo = "15 KG";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "22 KG";
			}
		} else {
			if(origin.equalsIgnoreCase("BKK") || origin.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("KTM")) {
				baggageInfo = "20 KG";
			} else {
				baggageInfo = "30 KG";
			}
		}
		return baggageInfo;
	}
	
	public String getHandBaggageInfo(String productClass, String origin, String destination, String domOrInt) {
		String baggageInfo = "7 KG";
		if(productClass.equalsIgnoreCase("B")) {
			baggageInfo = "7 KG";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}
		} else {
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}
		}
		return baggageInfo;
	}
	
	
	public String prepareSeatAvailabilityRequest(FlightLegs flightLeg, RetrieveServiceQuotesRequestBean requestBean, Map<String, String> credentials) {
		String signature = escapeXml(requestBean.getSignature());
		StringBuilder seatAvailRequest = new StringBuilder("");
		if(flightLeg != null) {
			seatAvailRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			seatAvailRequest.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			seatAvailRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			seatAvailRequest.append(signature);
			seatAvailRequest.append("</h:Signature>");
			seatAvailRequest.append("</s:Header>");
			seatAvailRequest.append("<s:Body>");
			seatAvailRequest.append("<GetSeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			seatAvailRequest.append("<SeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			seatAvailRequest.append("<STD>").append(escapeXml(flightLeg.getDepDate())).append("T00:00:00").append("</STD>");
			seatAvailRequest.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</DepartureStation>");
			seatAvailRequest.append("<ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</ArrivalStation>");
			seatAvailRequest.append("<IncludeSeatFees>true</IncludeSeatFees>");
			seatAvailRequest.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
			// flight number is left-padded with spaces to four characters
			seatAvailRequest.append("<FlightNumber>").append(escapeXml(flightLeg.getFlightNumber().length()<3 ? ("  "+flightLeg.getFlightNumber()) : (flightLeg.getFlightNumber().length()<4 ? (" "+flightLeg.getFlightNumber()) : flightLeg.getFlightNumber()))).append("</FlightNumber>");
			seatAvailRequest.append("<CarrierCode>6E</CarrierCode>");
			seatAvailRequest.append("<OpSuffix i:nil='true'></OpSuffix>");
			seatAvailRequest.append("<CompressProperties>false</CompressProperties>");
			seatAvailRequest.append("<EnforceSeatGroupRestrictions>false</EnforceSeatGroupRestrictions>");
			seatAvailRequest.append("<PassengerIDs i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
			seatAvailRequest.append("<a:long>0</a:long>");
			seatAvailRequest.append("</PassengerIDs>");
			seatAvailRequest.append("<PassengerSeatPreferences i:nil='true'></PassengerSeatPreferences>");
			seatAvailRequest.append("<SeatGroup>0</SeatGroup>");
			seatAvailRequest.append("<SeatGroupSettings i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></SeatGroupSettings>");
			seatAvailRequest.append("<EquipmentDeviations i:nil='true'></EquipmentDeviations>");
			seatAvailRequest.append("<IncludePropertyLookup>false</IncludePropertyLookup>");
			seatAvailRequest.append("<OverrideCarrierCode i:nil='true'></OverrideCarrierCode>");
			seatAvailRequest.append("<OverrideFlightNumber i:nil='true'></OverrideFlightNumber>");
			seatAvailRequest.append("<OverrideOpSuffix i:nil='true'></OverrideOpSuffix>");
			seatAvailRequest.append("<OverrideSTD>0001-01-01T00:00:00</OverrideSTD>");
			seatAvailRequest.append("<OverrideDepartureStation i:nil='true'></OverrideDepartureStation>");
			seatAvailRequest.append("<OverrideArrivalStation i:nil='true'></OverrideArrivalStation>");
			seatAvailRequest.append("<CollectedCurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</CollectedCurrencyCode>");
			seatAvailRequest.append("<ExcludeEquipmentConfiguration>false</ExcludeEquipmentConfiguration>");
			seatAvailRequest.append("<SeatAvailabilityFilter i:nil='true'></SeatAvailabilityFilter>");
			seatAvailRequest.append("</SeatAvailabilityRequest>");
			seatAvailRequest.append("</GetSeatAvailabilityRequest>");
			seatAvailRequest.append("</s:Body>");
			seatAvailRequest.append("</s:Envelope>");
		}
		return 	seatAvailRequest.toString();	
	}
	
	public String prepareSeatAvailabilityRequestBooking(FlightLegs flightLeg, FlightBookingRequestBean requestBean) {
		String signature = escapeXml(requestBean.getSignature());
		StringBuilder seatAvailRequest = new StringBuilder("");
		if(flightLeg != null) {
			seatAvailRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			seatAvailRequest.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			seatAvailRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			seatAvailRequest.append(signature);
			seatAvailRequest.append("</h:Signature>");
			seatAvailRequest.append("</s:Header>");
			seatAvailRequest.append("<s:Body>");
			seatAvailRequest.append("<GetSeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			seatAvailRequest.append("<SeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			seatAvailRequest.append("<STD>").append(escapeXml(flightLeg.getDepDate())).append("T00:00:00").append("</STD>");
			seatAvailRequest.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</DepartureStation>");
			seatAvailRequest.append("<ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</ArrivalStation>");
			seatAvailRequest.append("<IncludeSeatFees>true</IncludeSeatFees>");
			seatAvailRequest.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
			seatAvailRequest.append("<FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</FlightNumber>");
			seatAvailRequest.append("<CarrierCode>6E</CarrierCode>");
			seatAvailRequest.append("<OpSuffix i:nil='true'></OpSuffix>");
			seatAvailRequest.append("<CompressProperties>false</CompressProperties>");
			seatAvailRequest.append("<EnforceSeatGroupRestrictions>false</EnforceSeatGroupRestrictions>");
			seatAvailRequest.append("<PassengerIDs i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
			seatAvailRequest.append("<a:long>0</a:long>");
			seatAvailRequest.append("</PassengerIDs>");
			seatAvailRequest.append("<PassengerSeatPreferences i:nil='true'></PassengerSeatPreferences>");
			seatAvailRequest.append("<SeatGroup>0</SeatGroup>");
			seatAvailRequest.append("<SeatGroupSettings i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></SeatGroupSettings>");
			seatAvailRequest.append("<EquipmentDeviations i:nil='true'></EquipmentDeviations>");
			seatAvailRequest.append("<IncludePropertyLookup>false</IncludePropertyLookup>");
			seatAvailRequest.append("<OverrideCarrierCode i:nil='true'></OverrideCarrierCode>");
			seatAvailRequest.append("<OverrideFlightNumber i:nil='true'></OverrideFlightNumber>");
			seatAvailRequest.append("<OverrideOpSuffix i:nil='true'></OverrideOpSuffix>");
			seatAvailRequest.append("<OverrideSTD>0001-01-01T00:00:00</OverrideSTD>");
			seatAvailRequest.append("<OverrideDepartureStation i:nil='true'></OverrideDepartureStation>");
			seatAvailRequest.append("<OverrideArrivalStation i:nil='true'></OverrideArrivalStation>");
			seatAvailRequest.append("<CollectedCurrencyCode>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())).append("</CollectedCurrencyCode>");
			seatAvailRequest.append("<ExcludeEquipmentConfiguration>false</ExcludeEquipmentConfiguration>");
			seatAvailRequest.append("<SeatAvailabilityFilter i:nil='true'></SeatAvailabilityFilter>");
			seatAvailRequest.append("</SeatAvailabilityRequest>");
			seatAvailRequest.append("</GetSeatAvailabilityRequest>");
			seatAvailRequest.append("</s:Body>");
			seatAvailRequest.append("</s:Envelope>");
		}
		return 	seatAvailRequest.toString();	
	}


	public RetrieveServiceQuotesResponseBean parseSeatAvailabilityForBookingResponse(String seatAvailabilityForBookingResponse,RetrieveServiceQuotesRequestBean requestBean,RetrieveServiceQuotesResponseBean responseBean,boolean isOnward,double currencyRate)
	{
		String logStr = "[IndigoUtil][parseSeatAvailabilityForBookingResponse]";
		Document seatAvailabilityForBookingResponseDoc = ParamMappingUtil.parseXML(seatAvailabilityForBookingResponse);
		NumberFormat nf = new DecimalFormat("0.00");
		try{
			if(seatAvailabilityForBookingResponseDoc!=null){
				List<SeatRows> seatRowsList = null;
				List<Map<String,List<SeatRows>>> totalSeatRowsList = new ArrayList<Map<String,List<SeatRows>>>();
				List<SeatAvailabilityMatrix> seatAvailabilityMatrixList = new ArrayList<SeatAvailabilityMatrix>();
				SpecialServiceOption seatOption = new SpecialServiceOption();
				List<SpecialServiceOption> onwardSeatAvailList = new ArrayList<SpecialServiceOption>();
				JXPathContext seatAvailabilityForBookingResponseJXPathContext = JXPathContext.newContext(seatAvailabilityForBookingResponseDoc);
				List seatInfoOpenList = seatAvailabilityForBookingResponseJXPathContext.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/EquipmentInfos/EquipmentInfo/Compartments/CompartmentInfo/Seats/SeatInfo");
				CallLog.error(FILE_NO, logStr + "seatInfoOpenList size:"+seatInfoOpenList.size());
				List seatAvailabilityLegList = seatAvailabilityForBookingResponseJXPathContext.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/Legs/SeatAvailabilityLeg");
				CallLog.error(FILE_NO, logStr + "seatAvailabilityLegList size:"+seatAvailabilityLegList.size());
				String arrivalStation = "";
				String departureStation = "";
				String aircraftType = "";
				String carrierCode = "";
				String flightNumber = "";
				String sta = "";
				String std = "";
				for(int i = 0 ; i < seatAvailabilityLegList.size() ; i++){
					Element seatAvailabilityLegElement = (Element)seatAvailabilityLegList.get(i);
					arrivalStation = seatAvailabilityLegElement.getChildText("ArrivalStation");
					departureStation = seatAvailabilityLegElement.getChildText("DepartureStation");
					aircraftType = seatAvailabilityLegElement.getChildText("AircraftType");
					carrierCode = seatAvailabilityLegElement.getChild("FlightDesignator").getChildText("CarrierCode");
					flightNumber = seatAvailabilityLegElement.getChild("FlightDesignator").getChildText("FlightNumber");
					sta = seatAvailabilityLegElement.getChildText("STA");
					std = seatAvailabilityLegElement.getChildText("STD");
				}
				seatRowsList = new ArrayList<SeatRows>();
				Map<String, List<SeatRows>> rowSeatMap = new HashMap<String, List<SeatRows>>();
				SeatAvailabilityMatrix availabilityMatrix = new SeatAvailabilityMatrix();
				availabilityMatrix.setArrivalDateTime(sta);
				availabilityMatrix.setDepartureDateTime(std);
				availabilityMatrix.setFlightNumber(flightNumber);
				availabilityMatrix.setRph("");
				availabilityMatrix.setSegmentCode("");
				availabilityMatrix.setDepartureAiport(departureStation);
				availabilityMatrix.setArrivalAiport(arrivalStation);
				availabilityMatrix.setAircraftType(aircraftType);
				if("_320_".contains(aircraftType)){
					availabilityMatrix.setRowCount(30);
					availabilityMatrix.setSeatInRow(6);
				}
				if("_AT7_".contains(aircraftType)){
					availabilityMatrix.setRowCount(19);
					availabilityMatrix.setSeatInRow(4);
				}
				for(int i = 0 ; i < seatInfoOpenList.size() ; i++){
					Element seatInfoOpenElement = (Element)seatInfoOpenList.get(i);
					String seatAvailability = seatInfoOpenElement.getChildText("SeatAvailability");
					String seatDesignator = seatInfoOpenElement.getChildText("SeatDesignator");
					if(!seatDesignator.contains("$"))
					{
						String seatType = seatInfoOpenElement.getChildText("SeatType");
						String seatGroup = seatInfoOpenElement.getChildText("SeatGroup");
						String premiumSeatIndicator = seatInfoOpenElement.getChildText("PremiumSeatIndicator");
						List serviceChargesList = seatAvailabilityForBookingResponseJXPathContext.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/SeatGroupPassengerFees/SeatGroupPassengerFee[SeatGroup='"+seatGroup+"']/PassengerFee/ServiceCharges");
						double seatAmount = 0.0;
						String currencyCode = "";
						String chargeDetail = "";
						if(serviceChargesList.size()>0){
							Element serviceChargesElement = (Element)serviceChargesList.get(0);
							List bookingServiceChargeList = serviceChargesElement.getChildren("BookingServiceCharge");
							for(int j = 0 ; j < bookingServiceChargeList.size() ; j++){
								Element bookingServiceChargeElement = (Element)bookingServiceChargeList.get(j);
								String chargeType = bookingServiceChargeElement.getChildText("ChargeType");
								String chargeCode = bookingServiceChargeElement.getChildText("ChargeCode");
								currencyCode = bookingServiceChargeElement.getChildText("CurrencyCode");
								String amount = bookingServiceChargeElement.getChildText("Amount");
								chargeDetail = bookingServiceChargeElement.getChildText("ChargeDetail");
								if(!chargeType.equalsIgnoreCase("IncludedTax") && !chargeType.equalsIgnoreCase("Discount")){
									seatAmount = seatAmount + Double.parseDouble(amount);
								}
								if(chargeType.equalsIgnoreCase("Discount")){
									seatAmount = seatAmount - Double.parseDouble(amount);
								}
							}
						}
						SeatRows seatRow = new SeatRows();
						String seatAvail = "";
						if(!seatAvailability.equalsIgnoreCase("Open")){
							seatAvail = "occupied";
						}else{
							if(seatDesignator.equalsIgnoreCase("1C") || seatDesignator.equalsIgnoreCase("1D") || seatDesignator.equalsIgnoreCase("1E") || seatDesignator.equalsIgnoreCase("1F") || seatDesignator.contains("12") || seatDesignator.contains("13"))
							{
								seatAvail = "premium";
							}else{
								if(seatDesignator.contains("A") || seatDesignator.contains("F"))
								{
									seatAvail = "window";
								}else{
									seatAvail = "available";
								}
							}
						}
						seatRow.setSeatAvailabiltyType(seatAvail);
						seatRow.setSeatNumber(seatDesignator);
						try{
							if(seatDesignator.length()>2)
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0, 2)));
							else
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0, 1)));
						}
						catch (Exception e) {
							CallLog.error(FILE_NO, logStr + "Unknown Seat:seatDesignator="+seatDesignator+"         exception:"+ e);
						}

						seatRow.setSeatPrice(nf.format(seatAmount*currencyRate));
						seatRow.setActualSeatPrice(Double.parseDouble(nf.format(seatAmount)));
						if("_12_13_".contains("_"+seatRow.getRowNumber()+"_")){
							seatRow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");
						}else{
							seatRow.setSeatDescription("");
						}
						if(rowSeatMap.containsKey(seatRow.getRowNumber()+"")){
							List seatRowsListTemp = new ArrayList();
							seatRowsListTemp = rowSeatMap.get(seatRow.getRowNumber()+"");
							seatRowsListTemp.add(seatRow);
							rowSeatMap.put(seatRow.getRowNumber()+"", seatRowsListTemp);
						}
						else{
							List seatRowsListTemp = new ArrayList();
							seatRowsListTemp.add(seatRow);
							rowSeatMap.put(seatRow.getRowNumber()+"", seatRowsListTemp);
						}
					}
				}
				if("_AT7_".contains(aircraftType)){
					// pad the first row with two empty seats
					List seatRowsListTemp = new ArrayList();
					seatRowsListTemp = rowSeatMap.get("1");
					seatRowsListTemp.add(0, new SeatRows());
					seatRowsListTemp.add(1, new SeatRows());
					rowSeatMap.put("1", seatRowsListTemp);
				}
				totalSeatRowsList.add(rowSeatMap);
				availabilityMatrix.setSeatRowsList(totalSeatRowsList);
				seatAvailabilityMatrixList.add(availabilityMatrix);
				seatOption.setSeatMatrixList(seatAvailabilityMatrixList);
				seatOption.setServiceType("SeatMap");
				onwardSeatAvailList.add(seatOption);
				if(isOnward)
				{
					if(responseBean.getOnwardSeatServiceList()!=null){
						List<SpecialServiceOption> onwardSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						onwardSeatAvailListTemp = responseBean.getOnwardSeatServiceList();
						List<SeatAvailabilityMatrix> seatAvailabilityMatrixListTemp = new ArrayList<SeatAvailabilityMatrix>();
						seatAvailabilityMatrixListTemp = onwardSeatAvailListTemp.get(0).getSeatMatrixList();
						seatAvailabilityMatrixListTemp.add(availabilityMatrix);
						seatOption.setSeatMatrixList(seatAvailabilityMatrixListTemp);
						onwardSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						onwardSeatAvailListTemp.add(seatOption);
						responseBean.setOnwardSeatServiceList(onwardSeatAvailListTemp);
						return responseBean;
					}else{
						responseBean.setOnwardSeatServiceList(onwardSeatAvailList);
						return responseBean;
					}
				}
				else
				{
					if(responseBean.getReturnSeatServiceList()!=null){
						List<SpecialServiceOption> returnSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						returnSeatAvailListTemp = responseBean.getReturnSeatServiceList();
						List<SeatAvailabilityMatrix> seatAvailabilityMatrixListTemp = new ArrayList<SeatAvailabilityMatrix>();
						seatAvailabilityMatrixListTemp = returnSeatAvailListTemp.get(0).getSeatMatrixList();
						seatAvailabilityMatrixListTemp.add(availabilityMatrix);
						seatOption.setSeatMatrixList(seatAvailabilityMatrixListTemp);
						returnSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						returnSeatAvailListTemp.add(seatOption);
						responseBean.setReturnSeatServiceList(returnSeatAvailListTemp);
						return responseBean;
					}else{
						responseBean.setReturnSeatServiceList(onwardSeatAvailList);
						return responseBean;
					}
				}
			}
		}catch(Exception e){
			CallLog.error(FILE_NO,logStr + "Exception ::"+ e);
		}
		return responseBean;
	}

	public double getTimeZoneDiff(String timeZone){
		ResourceBundle bundle = CallLog.getBundle();
		String bundleLogPath = "";
		try{
			bundleLogPath = bundle.getString(timeZone);
		}catch(Exception e){
			bundleLogPath = bundle.getString("BOM.timezone");
		}
		return Double.parseDouble(bundleLogPath);
	}
	public String checkDomesticAndInternational(String source,String destination)
	{
		String status="";
		if(!source.equalsIgnoreCase("KTM")&&!source.equalsIgnoreCase("MCT")&&!source.equalsIgnoreCase("DOH")&&!source.equalsIgnoreCase("SIN")&&!source.equalsIgnoreCase("CMB")&&!source.equalsIgnoreCase("BKK")&&!source.equalsIgnoreCase("DBX")&&!source.equalsIgnoreCase("SHJ")&&!source.equalsIgnoreCase("KBL")&&!source.equalsIgnoreCase("MLE")&&!source.equalsIgnoreCase("RUK")&&!destination.equalsIgnoreCase("KTM")&&!destination.equalsIgnoreCase("MCT")&&!destination.equalsIgnoreCase("DOH")&&!destination.equalsIgnoreCase("SIN")&&!destination.equalsIgnoreCase("CMB")&&!destination.equalsIgnoreCase("BKK")&&!destination.equalsIgnoreCase("DBX")&&!destination.equalsIgnoreCase("SHJ")&&!destination.equalsIgnoreCase("KBL")&&!destination.equalsIgnoreCase("MLE")&&!destination.equalsIgnoreCase("RUK"))
		{
			status="Domestic";
		}
		else
		{
			status="International";
		}

		return status;
	}

	/**
	 * Groups the fare sell keys of each journey into saver, flexi and baggage maps,
	 * joining the keys of the journey's segments with "^".
	 */
	public Map<String, Map<String, String>> getAllFaresByJourneySellKeyFromMapByConnecting(List journeyList,Document indigoSearchRespDocument) {

		List fareSellKeyList = new ArrayList();
		Element journeyElementt = null;
		Element segmentElement = null;
		Element fareSegment = null;
		Element fareElement = null;
		List segmentListt = null;
		List fareList = null;
		Element fareChildSegment = null;
		Map<String,String> baggageMap = new HashMap<String,String>();
		Map<String,String> flexiMap = new HashMap<String,String>();
		Map<String,String> saverMap = new HashMap<String,String>();

		for(int i=0;i < journeyList.size();i++)
		{
			String journeySellKey = "";
			boolean baggagePut = true;
			boolean flexiPut = true;
			boolean saverPut = true;
			journeyElementt = (Element)journeyList.get(i);
			segmentElement = journeyElementt.getChild("Segments");
			segmentListt = segmentElement.getChildren("Segment");
			journeySellKey = journeyElementt.getChildText("JourneySellKey");
			if(segmentListt !=null && segmentListt.size() > 0)
			{
				for(int j=0;j<segmentListt.size();j++)
				{

					baggagePut = true;
					flexiPut = true;
					saverPut = true;

					fareSegment = (Element)segmentListt.get(j);
					fareElement = fareSegment.getChild("Fares");

					fareList = fareElement.getChildren("Fare");
					if(fareList != null && fareList.size() > 0 )
					{
						for(int k=0;k<fareList.size();k++)
						{
							fareChildSegment = (Element)fareList.get(k);
							String productClass = fareChildSegment.getChildText("ProductClass");
							if(productClass.equalsIgnoreCase("b") && baggagePut)
							{
								if(baggageMap.get(journeySellKey) == null)
								{
									baggageMap.put(journeySellKey, fareChildSegment.getChildText("FareSellKey"));
								}
								else
								{
									String faresellKey = baggageMap.get(journeySellKey);
									faresellKey = faresellKey+"^"+fareChildSegment.getChildText("FareSellKey");
									baggageMap.put(journeySellKey, faresellKey);
								}
								baggagePut = false;
							}
							if(productClass.equalsIgnoreCase("J") && flexiPut)
							{
								if(flexiMap.get(journeySellKey) == null)
								{
									flexiMap.put(journeySellKey, fareChildSegment.getChildText("FareSellKey"));
								}
								else
								{
									String faresellKey = flexiMap.get(journeySellKey);
									faresellKey = faresellKey+"^"+fareChildSegment.getChildText("FareSellKey");
									flexiMap.put(journeySellKey, faresellKey);
								}
								flexiPut = false;
							}
							if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J") && saverPut)
							{
								if(saverMap.get(journeySellKey) == null)
								{
									saverMap.put(journeySellKey, fareChildSegment.getChildText("FareSellKey"));
								}
								else
								{
									String faresellKey = saverMap.get(journeySellKey);
									faresellKey = faresellKey+"^"+fareChildSegment.getChildText("FareSellKey");
									saverMap.put(journeySellKey, faresellKey);
								}
								saverPut = false;
							}
						}
					}
				}
			}
		}
		CallLog.info(FILE_NO, "saverMap ::"+saverMap.toString());
		CallLog.info(FILE_NO, "flexiMap ::"+flexiMap.toString());
		CallLog.info(FILE_NO, "baggageMap ::"+baggageMap.toString());
		Map<String,Map<String,String>> dataMap = new HashMap<String,Map<String,String>>();

		if(saverMap!=null && saverMap.size()>0)
			dataMap.put("saverMap", saverMap);
		if(flexiMap!=null && flexiMap.size()>0)
			dataMap.put("flexiMap", flexiMap);
		if(baggageMap!=null && baggageMap.size()>0)
			dataMap.put("baggageMap", baggageMap);
		return dataMap;
	}

	public static long getHour(String deptDate, String ArrDate)
			throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		long diffHours = 0;
		try {
			Date onwardArrdate = formatter.parse(ArrDate.replace("T", " "));
			Date returnDepttdate = formatter.parse(deptDate.replace("T", " "));
			long diff = returnDepttdate.getTime() - onwardArrdate.getTime();

			diffHours = diff / (60 * 60 * 1000);

		} catch (Exception ex) {

			CallLog.info(FILE_NO, "@@@@@@Exception in Date Parsing=" + ex);
		}
		return diffHours;
	}
}
