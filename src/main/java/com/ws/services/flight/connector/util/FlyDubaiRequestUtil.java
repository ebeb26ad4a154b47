package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionRequestBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRRequestBean;
import java.util.HashMap;

import org.dom4j.Element;

/**
 * Builds the SOAP request XML strings sent to the FlyDubai web service for
 * security tokens, agent login, agency commission, PNR retrieval and fare quotes.
 */
public class FlyDubaiRequestUtil {

	/**
	 * Builds the security token request from the bean. The credentials map is not read here; the
	 * carrier code, logon and password all come from the bean.
	 */
	public String prepareSecurityRequestXml(HashMap<String, String> flyDubaiCredentials,
			RetrieveSecurityTokenRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		// A null bean gives the empty string, not an envelope, so callers must check for "" before
		// sending.
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Security.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveSecurityToken>");
			requestXml.append("<tem:RetrieveSecurityTokenRequest>");

			// Base request fields in the rad namespace come before the operation fields in rad1 in
			// every envelope here; keep that order when adding fields, because the string is never
			// checked against a schema.
			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			requestXml.append("<rad:AccessibleCarrierCode>"
					+ escapeXml(requestBean.getCarrierCodes().getCarrierCode().getAccessibleCarrierCode())
					+ "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			requestXml.append("<rad1:LogonID>" + escapeXml(requestBean.getLogonID()) + "</rad1:LogonID>");
			requestXml.append("<rad1:Password>" + escapeXml(requestBean.getPassword()) + "</rad1:Password>");

			requestXml.append("</tem:RetrieveSecurityTokenRequest>");
			requestXml.append("</tem:RetrieveSecurityToken>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Builds the same token request from a config element, reading the carrier from its code child
	 * and the logon from the UserID and Password children under credentials.
	 */
	public String prepareSecurityRequestXml(Element serviceProviderElement) {
		StringBuilder requestXml = new StringBuilder("");
		// dom4j returns null for a missing child, so an element without credentials throws
		// NullPointerException at the LogonID line. A missing code, UserID or Password child makes
		// elementTextTrim return null, which is sent as "null".
		Element credentialElement = serviceProviderElement.element("credentials");
		requestXml.append(
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Security.Request\">");
		requestXml.append("<soapenv:Header/>");
		requestXml.append("<soapenv:Body>");
		requestXml.append("<tem:RetrieveSecurityToken>");
		requestXml.append("<tem:RetrieveSecurityTokenRequest>");

		requestXml.append("<rad:CarrierCodes>");
		requestXml.append("<rad:CarrierCode>");
		requestXml.append("<rad:AccessibleCarrierCode>" + escapeXml(serviceProviderElement.elementTextTrim("code"))
				+ "</rad:AccessibleCarrierCode>");
		requestXml.append("</rad:CarrierCode>");
		requestXml.append("</rad:CarrierCodes>");

		requestXml.append("<rad1:LogonID>" + escapeXml(credentialElement.elementTextTrim("UserID")) + "</rad1:LogonID>");
		requestXml.append("<rad1:Password>" + escapeXml(credentialElement.elementTextTrim("Password")) + "</rad1:Password>");

		requestXml.append("</tem:RetrieveSecurityTokenRequest>");
		requestXml.append("</tem:RetrieveSecurityToken>");
		requestXml.append("</soapenv:Body>");
		requestXml.append("</soapenv:Envelope>");
		return requestXml.toString();
	}

	/**
	 * Takes the carrier code from the credentials map and everything else from the bean; a null
	 * bean gives "".
	 */
	public String prepareAgentLoginRequestXml(HashMap<String, String> flyDubaiCredentials,
			LoginTravelAgentRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.TravelAgents.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:LoginTravelAgent>");
			requestXml.append("<tem:LoginTravelAgentRequest>");
			requestXml.append("<rad:SecurityGUID>" + escapeXml(requestBean.getSecurityToken()) + "</rad:SecurityGUID>");

			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			// A map without a "code" entry returns null from get, and that is sent as "null".
			requestXml.append("<rad:AccessibleCarrierCode>" + escapeXml(flyDubaiCredentials.get("code"))
					+ "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			// Both of these are always sent empty in agent login, whereas the commission and PNR
			// requests fill them from the bean.
			requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName></rad:HistoricUserName>");

			requestXml.append("<rad1:IATANumber>" + escapeXml(requestBean.getIATANumber()) + "</rad1:IATANumber>");
			requestXml.append("<rad1:UserName>" + escapeXml(requestBean.getUserName()) + "</rad1:UserName>");
			requestXml.append("<rad1:Password>" + escapeXml(requestBean.getPassword()) + "</rad1:Password>");

			requestXml.append("</tem:LoginTravelAgentRequest>");
			requestXml.append("</tem:LoginTravelAgent>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Builds the agent login request only when securityToken is non-empty and returns ""
	 * otherwise. The user name and password come from AgentID and AgentPwd, not from the UserID
	 * and Password used for the token request.
	 */
	public String prepareAgentLoginRequestXml(Element serviceProviderElement, String securityToken) {
		StringBuilder requestXml = new StringBuilder("");
		// This is read before the token check, but it is used only inside it, so a missing
		// credentials element fails only when a token is given.
		Element credentialElement = serviceProviderElement.element("credentials");
		if (securityToken != null && !securityToken.isEmpty()) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.TravelAgents.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:LoginTravelAgent>");
			requestXml.append("<tem:LoginTravelAgentRequest>");
			requestXml.append("<rad:SecurityGUID>" + escapeXml(securityToken) + "</rad:SecurityGUID>");

			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			requestXml.append("<rad:AccessibleCarrierCode>" + escapeXml(serviceProviderElement.elementTextTrim("code"))
					+ "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName></rad:HistoricUserName>");

			requestXml.append(
					"<rad1:IATANumber>" + escapeXml(credentialElement.elementTextTrim("IATANumber")) + "</rad1:IATANumber>");
			requestXml.append("<rad1:UserName>" + escapeXml(credentialElement.elementTextTrim("AgentID")) + "</rad1:UserName>");
			requestXml
					.append("<rad1:Password>" + escapeXml(credentialElement.elementTextTrim("AgentPwd")) + "</rad1:Password>");

			requestXml.append("</tem:LoginTravelAgentRequest>");
			requestXml.append("</tem:LoginTravelAgent>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Builds the agency commission request. The carrier code is fixed, the credentials map is not
	 * read, and a null bean gives "".
	 */
	public String prepareAgencyCommissionRequestXml(HashMap<String, String> flyDubaiCredentials,
			RetrieveAgencyCommissionRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.TravelAgents.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveAgencyCommission>");
			requestXml.append("<tem:RetrieveAgencyCommissionRequest>");
			requestXml.append("<rad:SecurityGUID>" + escapeXml(requestBean.getSecurityGUID()) + "</rad:SecurityGUID>");

			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			// Value has been hard coded for fly dubai
			requestXml.append("<rad:AccessibleCarrierCode>FZ</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			requestXml.append("<rad:ClientIPAddress>" + escapeXml(requestBean.getClientIPAddress()) + "</rad:ClientIPAddress>");
			requestXml
					.append("<rad:HistoricUserName>" + escapeXml(requestBean.getHistoricUserName()) + "</rad:HistoricUserName>");

			requestXml.append("<rad1:CurrencyCode>" + escapeXml(requestBean.getCurrencyCode()) + "</rad1:CurrencyCode>");

			requestXml.append("</tem:RetrieveAgencyCommissionRequest>");
			requestXml.append("</tem:RetrieveAgencyCommission>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Builds a GetReservation request in which only the security GUID, client address, historic
	 * user and confirmation number come from the bean. The action and series number are fixed, and
	 * a null bean gives "".
	 */
	public String prepareRetrievePNRRequestXml(HashMap flyDubaiCredentials, RetrivePNRRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrievePNR>");
			requestXml.append("<tem:RetrievePnrRequest>");
			requestXml.append("<rad:SecurityGUID>" + escapeXml(requestBean.getSecurityGUID()) + "</rad:SecurityGUID>");

			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			// Value has been hard coded for fly dubai
			requestXml.append("<rad:AccessibleCarrierCode>FZ</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			requestXml.append("<rad:ClientIPAddress>" + escapeXml(requestBean.getClientIPAddress()) + "</rad:ClientIPAddress>");
			requestXml
					.append("<rad:HistoricUserName>" + escapeXml(requestBean.getHistoricUserName()) + "</rad:HistoricUserName>");

			requestXml.append("<rad1:ActionType>GetReservation</rad1:ActionType>");
			requestXml.append("<rad1:ReservationInfo>");
			requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
			requestXml.append(
					"<rad:ConfirmationNumber>" + escapeXml(requestBean.getConfirmationNumber()) + "</rad:ConfirmationNumber>");
			requestXml.append("</rad1:ReservationInfo>");

			requestXml.append("</tem:RetrievePnrRequest>");
			requestXml.append("</tem:RetrievePNR>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Builds the fare quote envelope with one FareQuoteDetail per bean detail and one
	 * FareQuoteRequestInfo per passenger entry, in list order. A null bean gives "", and
	 * noDaysBefore controls the date window below.
	 */
	public String prepareFareQuoteRequestXml(HashMap<String, String> flyDubaiCredentials,
			RetrieveFareQuoteRequestBean requestBean, int noDaysBefore) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Pricing.Request.FareQuote\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveFareQuote>");
			requestXml.append("<tem:RetrieveFareQuoteRequest>");
			requestXml.append("<rad:SecurityGUID>" + escapeXml(requestBean.getSecurityGUID()) + "</rad:SecurityGUID>");

			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");

			requestXml.append("<rad:AccessibleCarrierCode>" + escapeXml(requestBean.getAccessibleCarrierCode())
					+ "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");
			requestXml.append("<rad:HistoricUserName>" + escapeXml(requestBean.getHistoricUserName()) + "</rad:HistoricUserName>");

			requestXml.append(
					"<rad1:CurrencyOfFareQuote>" + escapeXml(requestBean.getCurrencyOfFareQuote()) + "</rad1:CurrencyOfFareQuote>");
			requestXml.append("<rad1:PromotionalCode>" + escapeXml(requestBean.getPromotionalCode()) + "</rad1:PromotionalCode>");
			requestXml.append("<rad1:IataNumberOfRequestor>" + escapeXml(requestBean.getIataNumberOfRequestor())
					+ "</rad1:IataNumberOfRequestor>");
			requestXml.append("<rad1:CorporationID>" + escapeXml(requestBean.getCorporationID()) + "</rad1:CorporationID>");
			requestXml
					.append("<rad1:FareFilterMethod>" + escapeXml(requestBean.getFareFilterMethod()) + "</rad1:FareFilterMethod>");
			requestXml.append("<rad1:FareGroupMethod>" + escapeXml(requestBean.getFareGroupMethod()) + "</rad1:FareGroupMethod>");
			requestXml.append(
					"<rad1:InventoryFilterMethod>" + escapeXml(requestBean.getInventoryFilterMethod()) + "</rad1:InventoryFilterMethod>");

			requestXml.append("<rad1:FareQuoteDetails>");
			// A null or empty detail list still yields an empty FareQuoteDetails element rather
			// than omitting it.
			if (requestBean.getFareQuoteDetails() != null && requestBean.getFareQuoteDetails().size() > 0) {
				requestBean.getFareQuoteDetails().forEach(fareDetail -> {
					// When noDaysBefore is 3, this writes 3 into the caller's own fare detail
					// beans, so the change outlasts this call and any later request built from the
					// same beans sends 3 as well.
					if (noDaysBefore == 3) {
						fareDetail.setNumberOfDaysBefore(3);
						fareDetail.setNumberOfDaysAfter(3);
					}
					requestXml.append("<rad1:FareQuoteDetail>");
					requestXml.append("<rad1:Origin>" + escapeXml(fareDetail.getOrigin()) + "</rad1:Origin>");
					requestXml.append("<rad1:Destination>" + escapeXml(fareDetail.getDestination()) + "</rad1:Destination>");
					// Always false, so the request never asks for airports in place of metro
					// groups, whatever the bean holds.
					requestXml.append("<rad1:UseAirportsNotMetroGroups>false</rad1:UseAirportsNotMetroGroups>");
					requestXml.append(
							"<rad1:DateOfDeparture>" + escapeXml(fareDetail.getDateOfDeparture()) + "</rad1:DateOfDeparture>");
					requestXml.append(
							"<rad1:FareTypeCategory>" + escapeXml(fareDetail.getFareTypeCategory()) + "</rad1:FareTypeCategory>");
					requestXml.append("<rad1:FareClass>" + escapeXml(fareDetail.getFareClass()) + "</rad1:FareClass>");
					requestXml.append("<rad1:FareBasisCode>" + escapeXml(fareDetail.getFareBasisCode()) + "</rad1:FareBasisCode>");
					requestXml.append("<rad1:Cabin>" + escapeXml(fareDetail.getCabin()) + "</rad1:Cabin>");
					requestXml.append("<rad1:LFID>" + escapeXml(fareDetail.getLFID()) + "</rad1:LFID>");
					requestXml.append("<rad1:OperatingCarrierCode>" + escapeXml(fareDetail.getOperatingCarrierCode())
							+ "</rad1:OperatingCarrierCode>");
					requestXml.append("<rad1:MarketingCarrierCode>" + escapeXml(fareDetail.getMarketingCarrierCode())
							+ "</rad1:MarketingCarrierCode>");

					// Only 0 and 3 change the window, and the parameter value itself never reaches
					// the XML. For a bean holding 2 before and 5 after: noDaysBefore 0 sends 0/0
					// and leaves the bean as is, 3 sends 3/3, and 7 sends 2/5 from the bean.
					if (noDaysBefore == 0) {
						requestXml.append("<rad1:NumberOfDaysBefore>" + 0 + "</rad1:NumberOfDaysBefore>");
						requestXml.append("<rad1:NumberOfDaysAfter>" + 0 + "</rad1:NumberOfDaysAfter>");
					} else {
						requestXml.append("<rad1:NumberOfDaysBefore>" + escapeXml(fareDetail.getNumberOfDaysBefore())
								+ "</rad1:NumberOfDaysBefore>");
						requestXml.append("<rad1:NumberOfDaysAfter>" + escapeXml(fareDetail.getNumberOfDaysAfter())
								+ "</rad1:NumberOfDaysAfter>");
					}

					requestXml.append("<rad1:LanguageCode>" + escapeXml(fareDetail.getLanguageCode()) + "</rad1:LanguageCode>");
					requestXml.append(
							"<rad1:TicketPackageID>" + escapeXml(fareDetail.getTicketPackageID()) + "</rad1:TicketPackageID>");
					requestXml.append("<rad1:FareQuoteRequestInfos>");
					// A null or empty list still yields an empty FareQuoteRequestInfos element, as
					// with the outer details.
					if (fareDetail.getFareQuoteRequestInfos() != null
							&& fareDetail.getFareQuoteRequestInfos().size() > 0) {
						fareDetail.getFareQuoteRequestInfos().forEach(fareQuote -> {
							requestXml.append("<rad1:FareQuoteRequestInfo>");
							requestXml.append(
									"<rad1:PassengerTypeID>" + escapeXml(fareQuote.getPassengerTypeID()) + "</rad1:PassengerTypeID>");
							requestXml.append("<rad1:TotalSeatsRequired>" + escapeXml(fareQuote.getTotalSeatsRequired())
									+ "</rad1:TotalSeatsRequired>");
							requestXml.append("</rad1:FareQuoteRequestInfo>");
						});

					}
					requestXml.append("</rad1:FareQuoteRequestInfos>");
					requestXml.append("</rad1:FareQuoteDetail>");
				});
			}
			requestXml.append("</rad1:FareQuoteDetails>");
			requestXml.append("</tem:RetrieveFareQuoteRequest>");
			requestXml.append("</tem:RetrieveFareQuote>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Replaces the five characters XML reserves with their entities so that no value can open or
	 * close markup inside an element; for example "A&B<C" becomes "A&amp;B&lt;C".
	 */
	private static String escapeXml(Object value) {
		// String.valueOf turns null into the four-letter text "null", so a missing field is sent
		// as that text rather than as an empty element; pass "" where an empty element is wanted.
		String text = String.valueOf(value);
		// Sized to the input length; each escaped character adds three to five characters, and the
		// builder grows past this capacity as needed.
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
}
