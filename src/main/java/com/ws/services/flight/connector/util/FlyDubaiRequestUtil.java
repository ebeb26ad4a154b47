/*
 * Builds SOAP 1.1 envelope strings for a reservation web service: security token, agent login,
 * agency commission, fare and service quotes, agency fees, PNR summary, commit, save, retrieval
 * and payment. Each method appends fixed tag text and input values to a StringBuilder and returns
 * the result; most return an empty string when their request bean is null. Inputs come as request
 * beans, a HashMap of settings read by keys such as "code", "supplierCurrency" and
 * "HistoricUserName", or a dom4j Element with a "credentials" child. The class has no fields, but
 * some builders change the passengers and fare details they are given.
 */
package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flydubai.agencycommission.RetrieveAgencyCommissionRequestBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.retrievetoken.RetrieveSecurityTokenRequestBean;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRRequestBean;
import java.util.HashMap;

import org.dom4j.Element;
import com.ws.services.flight.bean.flydubai.pnrpayment.Address;
import com.ws.services.flight.bean.flydubai.pnrpayment.Person;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPayment;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.accessagency.AccessAgencyTransationRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.flydubai.booking.Payment;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import com.ws.client.AgencyProfileInfo;
import com.ws.services.flight.bean.flydubai.pnrpayment.ContactInfo;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;

/**
 * Builds the SOAP request XML strings sent to the FlyDubai web service for
 * security tokens, agent login, agency commission, PNR retrieval and fare quotes.
 */
public class FlyDubaiRequestUtil {

	/**
	 * Returns an empty string when the bean is null. Otherwise the carrier code, logon id and
	 * password all come from the bean and pass through escapeXml, so a password such as "a<b" is
	 * sent as "a&lt;b". The bean's getCarrierCodes() and its getCarrierCode() are chained with no
	 * null check, so both must be present or a NullPointerException is thrown.
	 */
	public String prepareSecurityRequestXml(HashMap<String, String> flyDubaiCredentials,
			RetrieveSecurityTokenRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			// In this envelope rad is bound to the generic request namespace and rad1 to the
			// security namespace. Each element below must use the prefix whose namespace the
			// service expects for it: CarrierCodes under rad, LogonID and Password under rad1.
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Security.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveSecurityToken>");
			requestXml.append("<tem:RetrieveSecurityTokenRequest>");

			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			// Only one CarrierCode entry is written, taken from the bean's nested carrier code
			// object.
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
	 * Same envelope as the bean overload, but the carrier code is read from the "code" child of
	 * the provider element and the logon id and password from the "UserID" and "Password" children
	 * of its "credentials" child. In dom4j, element() returns null when there is no such child, so
	 * a provider element without "credentials" makes the first credential read throw. The provider
	 * element itself must not be null.
	 */
	public String prepareSecurityRequestXml(Element serviceProviderElement) {
		StringBuilder requestXml = new StringBuilder("");
		Element credentialElement = serviceProviderElement.element("credentials");
		requestXml.append(
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Security.Request\">");
		requestXml.append("<soapenv:Header/>");
		requestXml.append("<soapenv:Body>");
		requestXml.append("<tem:RetrieveSecurityToken>");
		requestXml.append("<tem:RetrieveSecurityTokenRequest>");

		requestXml.append("<rad:CarrierCodes>");
		requestXml.append("<rad:CarrierCode>");
		// elementTextTrim strips surrounding whitespace. If the "code" child is missing it returns
		// null, and escapeXml then writes the text "null" as the carrier code.
		requestXml.append("<rad:AccessibleCarrierCode>" + escapeXml(serviceProviderElement.elementTextTrim("code"))
				+ "</rad:AccessibleCarrierCode>");
		requestXml.append("</rad:CarrierCode>");
		requestXml.append("</rad:CarrierCodes>");

		// The credentials element supplies UserID and Password for this request. The agent login
		// below reads other children of the same element (IATANumber, AgentID, AgentPwd).
		requestXml.append("<rad1:LogonID>" + escapeXml(credentialElement.elementTextTrim("UserID")) + "</rad1:LogonID>");
		requestXml.append("<rad1:Password>" + escapeXml(credentialElement.elementTextTrim("Password")) + "</rad1:Password>");

		requestXml.append("</tem:RetrieveSecurityTokenRequest>");
		requestXml.append("</tem:RetrieveSecurityToken>");
		requestXml.append("</soapenv:Body>");
		requestXml.append("</soapenv:Envelope>");
		return requestXml.toString();
	}

	/**
	 * Builds the travel agent login from a bean. The security token is sent as SecurityGUID, and
	 * IATA number, user name and password come from the bean. Only the carrier code comes from the
	 * settings map, under key "code". Returns an empty string when the bean is null.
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
			// A missing "code" key gives null from the map, which escapeXml writes as the text
			// "null".
			requestXml.append("<rad:AccessibleCarrierCode>" + escapeXml(flyDubaiCredentials.get("code"))
					+ "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			// ClientIPAddress and HistoricUserName are sent as empty elements in this login
			// request.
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
	 * Returns an empty string when the token is null or empty, so a failed token step produces no
	 * login envelope. The "credentials" child is looked up before that check, so the provider
	 * element must not be null even when the token is missing.
	 */
	public String prepareAgentLoginRequestXml(Element serviceProviderElement, String securityToken) {
		StringBuilder requestXml = new StringBuilder("");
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

			// The login reads IATANumber, AgentID and AgentPwd from the credentials element.
			// AgentID is sent as UserName and AgentPwd as Password, which are different children
			// from the UserID and Password used in the token request.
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
	 * Builds the agency commission request. SecurityGUID, client IP, historic user name and
	 * currency all come from the bean. Returns an empty string for a null bean.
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

			// CurrencyCode sits in the travel agents namespace bound to rad1. The surrounding
			// transaction fields use the generic rad namespace.
			requestXml.append("<rad1:CurrencyCode>" + escapeXml(requestBean.getCurrencyCode()) + "</rad1:CurrencyCode>");

			requestXml.append("</tem:RetrieveAgencyCommissionRequest>");
			requestXml.append("</tem:RetrieveAgencyCommission>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}

	/**
	 * Builds a reservation lookup by confirmation number. The map parameter is a raw HashMap.
	 * Returns an empty string for a null bean.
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

			// The ActionType literal GetReservation asks for the existing reservation.
			// SeriesNumber is fixed at 299 and sent together with the bean's confirmation number.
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
	 * Builds a fare quote for one or more origin and destination pairs. noDaysBefore controls the
	 * search window around each departure date: 0 forces a zero window, 3 forces three days either
	 * side, and any other value sends the window already stored in each fare detail.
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
			// This request sends no ClientIPAddress element, only HistoricUserName after the
			// carrier codes.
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

			// The FareQuoteDetails wrapper is written even when the list is null or empty, so an
			// empty request still has well-formed, empty details.
			requestXml.append("<rad1:FareQuoteDetails>");
			if (requestBean.getFareQuoteDetails() != null && requestBean.getFareQuoteDetails().size() > 0) {
				// The lambda appends to requestXml, which stays effectively final because only its
				// contents change. Details are written in list order.
				requestBean.getFareQuoteDetails().forEach(fareDetail -> {
					// With noDaysBefore equal to 3 the caller's fare detail objects are changed.
					// After this call every detail holds 3 before and 3 after, and later code
					// reading the same bean sees those values.
					if (noDaysBefore == 3) {
						fareDetail.setNumberOfDaysBefore(3);
						fareDetail.setNumberOfDaysAfter(3);
					}
					requestXml.append("<rad1:FareQuoteDetail>");
					requestXml.append("<rad1:Origin>" + escapeXml(fareDetail.getOrigin()) + "</rad1:Origin>");
					requestXml.append("<rad1:Destination>" + escapeXml(fareDetail.getDestination()) + "</rad1:Destination>");
					// UseAirportsNotMetroGroups is always sent as false, whatever the bean holds.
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

					// Only 0 and 3 are treated specially. If a detail holds 2 and 2: noDaysBefore
					// 0 sends 0 and 0, noDaysBefore 3 sends 3 and 3 (set just above), and
					// noDaysBefore 7 sends the stored 2 and 2.
					if (noDaysBefore == 0) {
						requestXml.append("<rad1:NumberOfDaysBefore>" + 0 + "</rad1:NumberOfDaysBefore>");
						requestXml.append("<rad1:NumberOfDaysAfter>" + 0 + "</rad1:NumberOfDaysAfter>");
					} else {
						// escapeXml accepts any object, so numeric getters are turned to text
						// through String.valueOf before escaping.
						requestXml.append("<rad1:NumberOfDaysBefore>" + escapeXml(fareDetail.getNumberOfDaysBefore())
								+ "</rad1:NumberOfDaysBefore>");
						requestXml.append("<rad1:NumberOfDaysAfter>" + escapeXml(fareDetail.getNumberOfDaysAfter())
								+ "</rad1:NumberOfDaysAfter>");
					}

					requestXml.append("<rad1:LanguageCode>" + escapeXml(fareDetail.getLanguageCode()) + "</rad1:LanguageCode>");
					requestXml.append(
							"<rad1:TicketPackageID>" + escapeXml(fareDetail.getTicketPackageID()) + "</rad1:TicketPackageID>");
					// One FareQuoteRequestInfo is written per passenger-type entry. For example,
					// entries (adult type, 2 seats) and (child type, 1 seat) give two infos. The
					// wrapper is written even when the list is empty.
					requestXml.append("<rad1:FareQuoteRequestInfos>");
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
		// String.valueOf turns null into the text "null" and numbers or booleans into their usual
		// text, for example 3 becomes "3". That is why callers can pass getters of any type.
		String text = String.valueOf(value);
		// The initial capacity is the input length, which is enough when nothing needs replacing.
		// The builder grows when an entity is longer than the character it replaces.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Each of the five markup characters becomes a four to six character entity, and every
			// other character, including control characters, is copied unchanged.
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

	/**
	 * Builds service quotes (for example baggage) from a bean holding carrier codes and quote
	 * lines. Values here are concatenated without escapeXml, so null fields appear as the text
	 * "null". Returns an empty string for a null bean.
	 */
	public String prepareServiceQuoteRequestXml(HashMap<String, String> flyDubaiCredentials, RetrieveServiceQuotesRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder();
		if (requestBean != null) {
			requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Pricing.Request.Service\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveServiceQuotes>");
			requestXml.append("<tem:RetrieveServiceQuotesRequest>");
			requestXml.append("<rad:SecurityGUID>" + requestBean.getSecurityGUID() + "</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			// One CarrierCode element is written per bean entry. An empty or null list leaves an
			// empty CarrierCodes wrapper.
			if (requestBean.getCarrierCodes() != null && requestBean.getCarrierCodes().size() > 0) {
				requestBean.getCarrierCodes().forEach(carrierCode -> {
					requestXml.append("<rad:CarrierCode>");
					requestXml.append("<rad:AccessibleCarrierCode>" + carrierCode.getAccessibleCarrierCode()
							+ "</rad:AccessibleCarrierCode>");
					requestXml.append("</rad:CarrierCode>");
				});
			}
			requestXml.append("</rad:CarrierCodes>");
			// HistoricUserName comes from the settings map rather than the bean.
			requestXml.append("<rad:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad:HistoricUserName>");
			requestXml.append("<rad1:RetrieveServiceQuotes>");
			if (requestBean.getRetrieveServiceQuotes() != null && requestBean.getRetrieveServiceQuotes().size() > 0) {
				// One ServiceQuote is written per bean entry, in list order.
				requestBean.getRetrieveServiceQuotes().forEach(serviceRequest -> {
					requestXml.append("<rad1:ServiceQuote>");
					requestXml.append("<rad1:LogicalFlightID>" + serviceRequest.getLogicalFlightID()
							+ "</rad1:LogicalFlightID>");
					requestXml.append("<rad1:DepartureDate>" + serviceRequest.getDepartureDate()
							+ "</rad1:DepartureDate>");
					requestXml.append("<rad1:AirportCode>" + serviceRequest.getAirportCode() + "</rad1:AirportCode>");
					requestXml.append("<rad1:ServiceCode>" + serviceRequest.getServiceCode() + "</rad1:ServiceCode>");
					requestXml.append("<rad1:Cabin>" + serviceRequest.getCabin() + "</rad1:Cabin>");
					requestXml.append("<rad1:Category>" + serviceRequest.getCategory() + "</rad1:Category>");
					// Every quote line gets the same currency, from the "supplierCurrency"
					// setting, not from the bean's quote line.
					requestXml.append("<rad1:Currency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad1:Currency>");
					requestXml.append("<rad1:UTCOffset>" + serviceRequest.getUTCOffset() + "</rad1:UTCOffset>");
					requestXml.append("<rad1:OperatingCarrierCode>" + serviceRequest.getOperatingCarrierCode()
							+ "</rad1:OperatingCarrierCode>");
					requestXml.append("<rad1:MarketingCarrierCode>" + serviceRequest.getMarketingCarrierCode()
							+ "</rad1:MarketingCarrierCode>");
					requestXml.append("<rad1:FareClass>" + serviceRequest.getFareClass() + "</rad1:FareClass>");
					requestXml.append(
							"<rad1:FareBasisCode>" + serviceRequest.getFareBasisCode() + "</rad1:FareBasisCode>");
					requestXml.append("<rad1:ReservationChannel>" + serviceRequest.getReservationChannel()
							+ "</rad1:ReservationChannel>");
					requestXml.append("<rad1:DestinationAirportCode>" + serviceRequest.getDestinationAirportCode()
							+ "</rad1:DestinationAirportCode>");
					requestXml.append("</rad1:ServiceQuote>");
				});
			}
			requestXml.append("</rad1:RetrieveServiceQuotes>");
			requestXml.append("</tem:RetrieveServiceQuotesRequest>");
			requestXml.append("</tem:RetrieveServiceQuotes>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}
	
	
	/**
	 * Builds a PNR payment from a fully populated payment bean. The prefixes differ from most
	 * other envelopes here: rad is the fulfillment namespace, rad1 the generic request namespace
	 * and rad2 the reservation namespace. Values are concatenated without escaping. Returns an
	 * empty string for a null bean.
	 */
	public String prepareProcessPNRPaymentRequestXml(Element serviceProviderElement, ProcessPNRPaymentRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fulfillment.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad2=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:ProcessPNRPayment>");
			requestXml.append("<tem:PNRPaymentRequest>");
			// The TransactionInfo children use rad1, the generic request namespace, because that
			// is where SecurityGUID and CarrierCodes are defined in this envelope.
			requestXml.append("<rad:TransactionInfo>");
			requestXml.append("<rad1:SecurityGUID>" + requestBean.getSecurityGUID() + "</rad1:SecurityGUID>");
			requestXml.append("<rad1:CarrierCodes>");
			if (requestBean.getCarrierCode() != null && requestBean.getCarrierCode().size() > 0) {
				requestBean.getCarrierCode().forEach(careerCode -> {
					requestXml.append("<rad1:CarrierCode>");
					requestXml.append(
							"<rad1:AccessibleCarrierCode>" + careerCode.getAccessibleCarrierCode() + "</rad1:AccessibleCarrierCode>");
					requestXml.append("</rad1:CarrierCode>");
				});
			}
			requestXml.append("</rad1:CarrierCodes>");
			requestXml.append("<rad1:ClientIPAddress>" + requestBean.getClientIPAddress() + "</rad1:ClientIPAddress>");
			requestXml.append("<rad1:HistoricUserName>" + requestBean.getHistoricUserName() + "</rad1:HistoricUserName>");
			requestXml.append("</rad:TransactionInfo>");
			requestXml.append("<rad:ReservationInfo>");
			// getReservationInfo() is dereferenced without a check, so the bean must carry
			// reservation info.
			requestXml.append("<rad1:SeriesNumber>" + requestBean.getReservationInfo().getSeriesNumber() + "</rad1:SeriesNumber>");
			requestXml.append("</rad1:ConfirmationNumber>");
			requestXml.append("</rad:ReservationInfo>");
			requestXml.append("<rad:PNRPayments>");
			requestXml.append("<rad:ProcessPNRPayment>");
			// When the bean has no payment object, none of the payment fields or payor data are
			// written.
			ProcessPNRPayment processPNRPayment = requestBean.getProcessPNRPayment();
			if (processPNRPayment != null) {
				requestXml.append("<rad:BaseAmount>" + processPNRPayment.getBaseAmount() + "</rad:BaseAmount>");
				requestXml.append("<rad:BaseCurrency>" + processPNRPayment.getBaseCurrency() + "</rad:BaseCurrency>");
				requestXml.append("<rad:CardHolder>" + processPNRPayment.getCardHolder() + "</rad:CardHolder>");
				requestXml.append("<rad:CardNumber>" + processPNRPayment.getCardNumber() + "</rad:CardNumber>");
				requestXml.append("<rad:CheckNumber>" + processPNRPayment.getCheckNumber() + "</rad:CheckNumber>");
				requestXml.append("<rad:CurrencyPaid>" + processPNRPayment.getCurrencyPaid() + "</rad:CurrencyPaid>");
				requestXml.append("<rad:CVCode>" + processPNRPayment.getCVCode() + "</rad:CVCode>");
				requestXml.append("<rad:DatePaid>" + processPNRPayment.getDatePaid() + "</rad:DatePaid>");
				requestXml.append("<rad:DocumentReceivedBy>" + processPNRPayment.getDocumentReceivedBy() + "</rad:DocumentReceivedBy>");
				requestXml.append("<rad:ExpirationDate>" + processPNRPayment.getExpirationDate() + "</rad:ExpirationDate>");
				requestXml.append("<rad:ExchangeRate>" + processPNRPayment.getExchangeRate() + "</rad:ExchangeRate>");
				requestXml.append("<rad:ExchangeRateDate>" + processPNRPayment.getExchangeRateDate() + "</rad:ExchangeRateDate>");
				requestXml.append("<rad:FFNumber>" + processPNRPayment.getFFNumber() + "</rad:FFNumber>");
				requestXml.append("<rad:PaymentComment>" + processPNRPayment.getPaymentComment() + "</rad:PaymentComment>");
				requestXml.append("<rad:PaymentAmount>" + processPNRPayment.getPaymentAmount() + "</rad:PaymentAmount>");
				requestXml.append("<rad:PaymentMethod>" + processPNRPayment.getPaymentMethod() + "</rad:PaymentMethod>");
				requestXml.append("<rad:Reference>" + processPNRPayment.getReference() + "</rad:Reference>");
				requestXml.append("<rad:TerminalID>" + processPNRPayment.getTerminalID() + "</rad:TerminalID>");
				requestXml.append("<rad:UserData>" + processPNRPayment.getUserData() + "</rad:UserData>");
				requestXml.append("<rad:UserID>" + processPNRPayment.getUserID() + "</rad:UserID>");
				requestXml.append("<rad:IataNumber>" + processPNRPayment.getIataNumber() + "</rad:IataNumber>");
				requestXml.append("<rad:ValueCode>" + processPNRPayment.getValueCode() + "</rad:ValueCode>");
				requestXml.append("<rad:VoucherNumber>" + processPNRPayment.getVoucherNumber() + "</rad:VoucherNumber>");
				// isTACreditCard returns a boolean, so the element holds the text true or false.
				requestXml.append("<rad:IsTACreditCard>" + processPNRPayment.isTACreditCard() + "</rad:IsTACreditCard>");
				requestXml.append("<rad:GcxID>" + processPNRPayment.getGcxID() + "</rad:GcxID>");
				requestXml.append("<rad:GcxOptOption>" + processPNRPayment.getGcxOptOption() + "</rad:GcxOptOption>");
				requestXml.append("<rad:OriginalCurrency>" + processPNRPayment.getOriginalCurrency() + "</rad:OriginalCurrency>");
				requestXml.append("<rad:OriginalAmount>" + processPNRPayment.getOriginalAmount() + "</rad:OriginalAmount>");
				requestXml.append("<rad:TransactionStatus>" + processPNRPayment.getTransactionStatus() + "</rad:TransactionStatus>");
				requestXml.append("<rad:AuthorizationCode>" + processPNRPayment.getAuthorizationCode() + "</rad:AuthorizationCode>");
				requestXml.append("<rad:PaymentReference>" + processPNRPayment.getPaymentReference() + "</rad:PaymentReference>");
				requestXml.append("<rad:ResponseMessage>" + processPNRPayment.getResponseMessage() + "</rad:ResponseMessage>");
				requestXml.append("<rad:CardCurrency>" + processPNRPayment.getCardCurrency() + "</rad:CardCurrency>");
				requestXml.append("<rad:BillingCountry>" + processPNRPayment.getBillingCountry() + "</rad:BillingCountry>");
				requestXml.append("<rad:FingerPrintingSessionID>" + processPNRPayment.getFingerPrintingSessionID()
								+ "</rad:FingerPrintingSessionID>");
				// The Payor block is written only when the payment carries a person.
				Person person = processPNRPayment.getPerson();
				if (person != null) {
					requestXml.append("<rad:Payor>");
					requestXml.append("<rad2:PersonOrgID>" + person.getPersonOrgID() + "</rad2:PersonOrgID>");
					requestXml.append("<rad2:FirstName>" + person.getFirstName() + "</rad2:FirstName>");
					requestXml.append("<rad2:LastName>" + person.getLastName() + "</rad2:LastName>");
					// MiddleName is always written as an explicit xsi:nil element, and the
					// person's middle name is not read. The xsi namespace is declared on the
					// element itself.
					requestXml.append(
							"<rad2:MiddleName xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
					requestXml.append("<rad2:Age>" + person.getAge() + "</rad2:Age>");
					requestXml.append("<rad2:DOB>" + person.getDOB() + "</rad2:DOB>");
					requestXml.append("<rad2:Gender>" + person.getGender() + "</rad2:Gender>");
					// getTitle() must not be null, because it is upper-cased directly. For example
					// "mr" is sent as "MR".
					requestXml.append("<rad2:Title>" + person.getTitle().toUpperCase() + "</rad2:Title>");
					requestXml.append("<rad2:NationalityLaguageID>" + person.getNationalityLaguageID()
							+ "</rad2:NationalityLaguageID>");
					requestXml.append("<rad2:RelationType>" + person.getRelationType() + "</rad2:RelationType>");
					requestXml.append("<rad2:WBCID>" + person.getWBCID() + "</rad2:WBCID>");
					requestXml.append("<rad2:PTCID>" + person.getPTCID() + "</rad2:PTCID>");
					requestXml.append("<rad2:PTC>" + person.getPTC() + "</rad2:PTC>");
					requestXml.append("<rad2:TravelsWithPersonOrgID>" + person.getTravelsWithPersonOrgID()
							+ "</rad2:TravelsWithPersonOrgID>");
					requestXml.append("<rad2:RedressNumber>" + person.getRedressNumber() + "</rad2:RedressNumber>");
					requestXml.append(
							"<rad2:KnownTravelerNumber>" + person.getKnownTravelerNumber() + "</rad2:KnownTravelerNumber>");
					requestXml.append("<rad2:MarketingOptIn>" + person.isMarketingOptIn() + "</rad2:MarketingOptIn>");
					requestXml.append("<rad2:UseInventory>" + person.isUseInventory() + "</rad2:UseInventory>");
					// The address block is written only when the person has an address.
					Address address = person.getAddress();
					if (address != null) {
						requestXml.append("<rad2:Address>");
						requestXml.append("<rad2:Address1>" + address.getAddress1() + "</rad2:Address1>");
						requestXml.append("<rad2:Address2>" + address.getAddress2() + "</rad2:Address2>");
						requestXml.append("<rad2:City>" + address.getCity() + "</rad2:City>");
						requestXml.append("<rad2:State>" + address.getState() + "</rad2:State>");
						requestXml.append("<rad2:Postal>" + address.getPostal() + "</rad2:Postal>");
						requestXml.append("<rad2:Country>" + address.getCountry() + "</rad2:Country>");
						requestXml.append("<rad2:CountryCode>" + address.getCountryCode() + "</rad2:CountryCode>");
						requestXml.append("<rad2:AreaCode>" + address.getAreaCode() + "</rad2:AreaCode>");
						requestXml.append("<rad2:PhoneNumber>" + address.getPhoneNumber() + "</rad2:PhoneNumber>");
						requestXml.append("<rad2:Display>" + address.getDisplay() + "</rad2:Display>");
						requestXml.append("</rad2:Address>");
					}
					requestXml.append("<rad2:Company>" + person.getCompany() + "</rad2:Company>");
					requestXml.append("<rad2:Comments>" + person.getComments() + "</rad2:Comments>");
					requestXml.append("<rad2:Passport>" + person.getPassport() + "</rad2:Passport>");
					requestXml.append("<rad2:Nationality>" + person.getNationality() + "</rad2:Nationality>");
					requestXml.append("<rad2:ProfileId>" + person.getProfileId() + "</rad2:ProfileId>");
					requestXml.append("<rad2:IsPrimaryPassenger>" + person.isPrimaryPassenger()
							+ "</rad2:IsPrimaryPassenger>");
					// Unlike the fare quote wrappers, ContactInfos is left out entirely when the
					// list is null or empty.
					if (person.getContactInfors() != null && person.getContactInfors().size() > 0) {
						requestXml.append("<rad2:ContactInfos>");
						person.getContactInfors().forEach(contactInfo -> {
							requestXml.append("<rad2:ContactInfo>");
							requestXml.append("<rad2:ContactID>" + contactInfo.getContactID() + "</rad2:ContactID>");
							requestXml.append(
									"<rad2:PersonOrgID>" + contactInfo.getPersonOrgID() + "</rad2:PersonOrgID>");
							requestXml.append("<rad2:ContactField>" + contactInfo.getContactField()
									+ "</rad2:ContactField>");
							requestXml.append(
									"<rad2:ContactType>" + contactInfo.getContactType() + "</rad2:ContactType>");
							requestXml.append("<rad2:Extension>" + contactInfo.getExtension() + "</rad2:Extension>");
							requestXml.append("<rad2:CountryCode>" + contactInfo.getCountryCode()
									+ "</rad2:CountryCode>");
							requestXml.append("<rad2:AreaCode>" + contactInfo.getAreaCode() + "</rad2:AreaCode>");
							requestXml.append(
									"<rad2:PhoneNumber>" + contactInfo.getPhoneNumber() + "</rad2:PhoneNumber>");
							requestXml.append("<rad2:Display>" + contactInfo.getDisplay() + "</rad2:Display>");
							requestXml.append("<rad2:PreferredContactMethod>"
									+ contactInfo.isPreferredContactMethod() + "</rad2:PreferredContactMethod>");
							requestXml.append("</rad2:ContactInfo>");
						});
						requestXml.append("</rad2:ContactInfos>");
					}
					requestXml.append("</rad:Payor>");
				}
				requestXml.append("</rad:ProcessPNRPayment>");
			}
			requestXml.append("</rad:PNRPayments>");
			requestXml.append("</tem:PNRPaymentRequest>");
			requestXml.append("</tem:ProcessPNRPayment>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}
    

	/**
	 * Builds a CreatePNR request whose action type comes from the bean. The provider element is
	 * accepted but not read. Values are appended unescaped through StringBuilder.append, which
	 * writes null as "null". Returns an empty string for a null bean.
	 */
	public String preparePNRCommitSummaryRequestXml(Element serviceProviderElement,
			PNRCommitSummaryRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:CreatePNR>");
			requestXml.append("<tem:CreatePnrRequest>");
			requestXml.append("<rad:SecurityGUID>").append(requestBean.getSecurityGUID()).append("</rad:SecurityGUID>");
			// CarrierCodes is left out completely when the list is null or empty. The fee builders
			// below write an empty wrapper instead.
			if (requestBean.getCareerCodes() != null && requestBean.getCareerCodes().size() > 0) {
				requestXml.append("<rad:CarrierCodes>");
				requestBean.getCareerCodes().forEach(careerCode -> {
					requestXml.append("<rad:CarrierCode>");
					requestXml.append("<rad:AccessibleCarrierCode>").append(careerCode.getAccessibleCarrierCode())
							.append("</rad:AccessibleCarrierCode>");
					requestXml.append("</rad:CarrierCode>");
				});
				requestXml.append("</rad:CarrierCodes>");
			}
			requestXml.append("<rad:ClientIPAddress>").append(requestBean.getClientIPAddress())
					.append("</rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName>").append(requestBean.getHistoricUserName())
					.append("</rad:HistoricUserName>");
			requestXml.append("<rad1:ActionType>").append(requestBean.getActionType()).append("</rad1:ActionType>");
			// ReservationInfo is optional here. It is written only when the bean carries one, with
			// both series and confirmation number taken from it.
			if (requestBean.getReservationInfo() != null) {
				requestXml.append("<rad1:ReservationInfo>");
				requestXml.append("<rad:SeriesNumber>").append(requestBean.getReservationInfo().getSeriesNumber())
						.append("</rad:SeriesNumber>");
				requestXml.append("<rad:ConfirmationNumber>")
						.append(requestBean.getReservationInfo().getConfirmationNumber())
						.append("</rad:ConfirmationNumber>");
				requestXml.append("</rad1:ReservationInfo>");
			}
			requestXml.append("</tem:CreatePnrRequest>");
			requestXml.append("</tem:CreatePNR>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();
	}

	/**
	 * Builds the agency transaction fee assessment in the fees namespace. Payment method and
	 * agency currency come from the bean, and carrier codes are looped with an empty wrapper when
	 * none are given. Returns an empty string for a null bean.
	 */
	public String prepareAccessAgencyTransactionRequestXml(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fees.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:AssessAgencyTransactionFees>");
			requestXml.append("<tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("<rad:SecurityGUID>").append(requestBean.getSecurityGUID()).append("</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			if (requestBean.getCarrierCodes() != null && requestBean.getCarrierCodes().size() > 0) {
				requestBean.getCarrierCodes().forEach(carrierCode -> {
					requestXml.append("<rad:CarrierCode>");
					requestXml.append("<rad:AccessibleCarrierCode>").append(carrierCode.getAccessibleCarrierCode())
							.append("</rad:AccessibleCarrierCode>");
					requestXml.append("</rad:CarrierCode>");
				});
			}
			requestXml.append("</rad:CarrierCodes>");
			requestXml.append("<rad:ClientIPAddress>").append(requestBean.getClientIPAddress())
					.append("</rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName>").append(requestBean.getHistoricUserName())
					.append("</rad:HistoricUserName>");
			requestXml.append("<rad1:PaymentMethod>").append(requestBean.getPaymentMethod())
					.append("</rad1:PaymentMethod>");
			requestXml.append("<rad1:AgencyCurrency>").append(requestBean.getAgencyCurrency())
					.append("</rad1:AgencyCurrency>");
			requestXml.append("</tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("</tem:AssessAgencyTransactionFees>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();
	}

	/**
	 * Pay-later variant of the fee assessment. The carrier code "FZ", payment method "INVC" and
	 * currency "AED" are fixed literals. Only the token, client IP and historic user name come
	 * from the bean.
	 */
	public String preparePayLaterAccessAgencyTransactionRequestXml(Element serviceProviderElement,
			AccessAgencyTransationRequestBean requestBean) {

		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fees.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:AssessAgencyTransactionFees>");
			requestXml.append("<tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("<rad:SecurityGUID>").append(requestBean.getSecurityGUID()).append("</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			requestXml.append("<rad:AccessibleCarrierCode>").append("FZ").append("</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");
			requestXml.append("<rad:ClientIPAddress>").append(requestBean.getClientIPAddress())
					.append("</rad:ClientIPAddress>");
			requestXml.append("<rad:HistoricUserName>").append(requestBean.getHistoricUserName())
					.append("</rad:HistoricUserName>");
			requestXml.append("<rad1:PaymentMethod>").append("INVC").append("</rad1:PaymentMethod>");
			requestXml.append("<rad1:AgencyCurrency>").append("AED").append("</rad1:AgencyCurrency>");
			requestXml.append("</tem:AssessAgencyTransactionFeesRequest>");
			requestXml.append("</tem:AssessAgencyTransactionFees>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();

	}


	// Builds the SOAP request XML for the Fly Dubai summary PNR call: passenger
	// ordering and profile ids, segments, special services and payment details.
	public String prepareFlyDubaiSummaryPNRRequest(
			HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder();
		FlyDubaiBookingRequestBean flyDubaiBookingRequestBean = null;
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		// Reassigned below to a reordered copy, so everything after the grouping loop works on the
		// reordered list.
		List<Passenger> passengerList = requestBean.getPassengerList();
		com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
		List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
		String currency = flyDubaiCredentials.get("supplierCurrency"); // Currency

		// order passengers as adults, then children, then infants
		List<Passenger> adultPassengerList = new ArrayList<>();
		List<Passenger> childPassengerList = new ArrayList<>();
		List<Passenger> infantPassengerList = new ArrayList<>();
		// Passengers are grouped by type, compared without regard to case, and relative order is
		// kept within each group. For example [INF, ADT, CHD, ADT] becomes [ADT, ADT, CHD, INF]. A
		// passenger whose type is none of ADT, CHD or INF is dropped from the request. getType()
		// must not be null.
		for (Passenger passenger : passengerList) {
			if (passenger.getType().equalsIgnoreCase("ADT")) {
				adultPassengerList.add(passenger);
			} else if(passenger.getType().equalsIgnoreCase("CHD")) {
				childPassengerList.add(passenger);
			} else if(passenger.getType().equalsIgnoreCase("INF")) {
				infantPassengerList.add(passenger);
			}
		}
		
		// A new list is built, so the bean's own passenger list keeps its order. The Passenger
		// objects are shared, though, and the profile and travelling-with ids set below change
		// them for the caller.
		passengerList = new ArrayList<>(adultPassengerList);
		passengerList.addAll(childPassengerList);
		passengerList.addAll(infantPassengerList);
		
		// below code is to set lead passenger address and contact details and
		// profileid
		int personOrgID = -214;
		if (passengerList != null && passengerList.size() > 0) {
			// Ids count down from -214 in the reordered sequence. Two adults, a child and an
			// infant get -214, -215, -216 and -217. Both branches assign the same id; the lead
			// branch also captures address and contacts. If several passengers are flagged lead,
			// the last one's data wins.
			for (Passenger passenger : passengerList) {
				if (passenger.isLeadPassenger()) {
					passenger.setProfileId(String.valueOf(personOrgID));
					leadPaxAddress = passenger.getAddress();
					leadPaxContactInfos = passenger.getContactInfos();
				} else {
					passenger.setProfileId(String.valueOf(personOrgID));
				}
				personOrgID--;
			}
		}
		
		// Separate code for infant passenger TravelsWithPersonOrgID
		if (passengerList != null && passengerList.size() > 0) {
			// The found flag and id are reset for each infant, so one infant's match never carries
			// over to the next.
			boolean isAsigneeFound = false;	
			String assignedToPaxId = "-214";
			for (Passenger passenger : passengerList) {
				CallLog.info(4,"Fly Dubai passenger ProfileId = "+ passenger.getProfileId());
				if (passenger.getType().equalsIgnoreCase("INF")) {
					isAsigneeFound = false;
					assignedToPaxId = "";
					for (Passenger eachPax : passengerList) {
						// An infant is linked to the first adult whose "FirstName LastName",
						// joined by one space, equals its assignedTo text without regard to case.
						// An infant assigned to "jane doe" goes with the adult Jane Doe, id -215.
						// Only ADT passengers can match, and getAssignedTo() must not be null for
						// infants.
						if (passenger.getAssignedTo().equalsIgnoreCase(eachPax.getFirstName() + " " + eachPax.getLastName())) {
							if (eachPax.getType().equalsIgnoreCase("ADT")) {
								isAsigneeFound = true;
								assignedToPaxId = eachPax.getProfileId();
								break;
							}
						}
					}
					CallLog.info(4,"Fly Dubai passenger isAsigneeFound = "+ isAsigneeFound);
					CallLog.info(4,"Fly Dubai passenger assignedToPaxId = "+ assignedToPaxId);
					// If no adult matches, the infant's travelling-with id is left as it was, and
					// that earlier value is what gets sent.
					if (isAsigneeFound) {
						passenger.setTravellingWithPaxId(assignedToPaxId);
					}
				} else {
					// Non-infants are marked as travelling with -214, which is the first id handed
					// out above.
					passenger.setTravellingWithPaxId("-214");
				}
			}
		}
		
		// The onward option, its option details and the booking bean are all dereferenced here
		// without checks. They must be present even though the details are null-checked again
		// further down.
		FlightOption flightOption = requestBean.getOnwardFlightOption();
		FlightOption returnFlightOption = requestBean.getReturnFlightOption();
		dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
		flyDubaiBookingRequestBean = requestBean.getFlyDubaiBookingRequestBean();
		Payment payment = flyDubaiBookingRequestBean.getPayment();
		
		String fareInfoId = dubaiOptionDetails.getFareID();
		String fareInfoChildId = dubaiOptionDetails.getChildFareID();
		// The child fare id is only logged. Segments below use the adult fare id and the return
		// fare id.
		CallLog.info(4,"Fly Dubai passenger fareInfoId = "+ fareInfoId);
		CallLog.info(4,"Fly Dubai passenger fareInfoChildId = "+ fareInfoChildId);
		String returnFareInfoId = "";
		// A return fare id is read only when the return option's service vendor equals the literal
		// compared here, ignoring case. Otherwise it stays empty and no return segment is written.
		// getServiceVendor() must not be null when a return option exists.
		if (returnFlightOption != null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai")) {
			returnFareInfoId = returnFlightOption.getFlyDubaiFlightOptionDetails().getFareID();
		}
		
		// initiate soap envelope
		requestXml
				.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
						+ "xmlns:tem=\"http://tempuri.org/\" "
						+ "xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
						+ "xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");

		requestXml.append("<soapenv:Header/>");
		requestXml.append("<soapenv:Body>");
		
		// initiate Fly Dubai SummaryPNR
		requestXml.append("<tem:SummaryPNR>");
		requestXml.append("<tem:SummaryPnrRequest>"); // SummaryPnrRequest

		if (dubaiOptionDetails != null) {
			// The same security token is sent twice: as SecurityGUID in the generic namespace and
			// as SecurityToken in the reservation namespace.
			requestXml.append("<rad:SecurityGUID>"
					+ dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>"); // SecurityGUID
			requestXml.append("<rad:CarrierCodes>"); // CarrierCodes
			requestXml.append("<rad:CarrierCode>");
			requestXml.append("<rad:AccessibleCarrierCode>"
					+ flyDubaiCredentials.get("code")
					+ "</rad:AccessibleCarrierCode>"); // Code
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>"); // CarrierCodes
			// This builder reads the client IP from the "IPAddress" setting. The fee builder
			// further down reads "ClientIPAddress", so each key has to be configured for the call
			// that uses it.
			requestXml
					.append("<rad:ClientIPAddress>"
							+ flyDubaiCredentials.get("IPAddress")
							+ "</rad:ClientIPAddress>"); // IPAddress
			requestXml
					.append("<rad:HistoricUserName>"
							+ flyDubaiCredentials.get("HistoricUserName")
							+ "</rad:HistoricUserName>");
			requestXml.append("<rad1:ActionType>GetSummary</rad1:ActionType>");
			requestXml.append("<rad1:ReservationInfo>"); // ReservationInfo
			requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>"); // hardcoded
			// The confirmation number is sent blank and the series number fixed, together with
			// ActionType GetSummary.
			requestXml.append("<rad:ConfirmationNumber></rad:ConfirmationNumber>");
			requestXml.append("</rad1:ReservationInfo>"); // ReservationInfo
			requestXml.append("<rad1:SecurityToken>"+ dubaiOptionDetails.getSecurityToken()+ "</rad1:SecurityToken>");
		}
		CallLog.info(4,"Fly Dubai in  CurrencyCode in Summary PNR = "+ requestBean.getOnwardFlightOption().getFlightFare().getCurrency());

		// Carrier, display and payment currency all use the "supplierCurrency" setting. The onward
		// fare currency logged just above is not written to the request.
		requestXml.append("<rad1:CarrierCurrency>"+ currency + "</rad1:CarrierCurrency>");
		requestXml.append("<rad1:DisplayCurrency>"+ currency + "</rad1:DisplayCurrency>");
		requestXml.append("<rad1:IATANum>"+ flyDubaiCredentials.get("IATANumber")+ "</rad1:IATANum>");
		requestXml.append("<rad1:User>"+ flyDubaiCredentials.get("AgentID") + "</rad1:User>");

		requestXml.append("<rad1:ReceiptLanguageID>1</rad1:ReceiptLanguageID>"); // hardcoded
		requestXml.append("<rad1:PromoCode>na</rad1:PromoCode>"); // hardcoded
		requestXml.append("<rad1:ExternalBookingID>na</rad1:ExternalBookingID>");// hardcoded

		// The top-level address comes from the lead passenger's address and is left out when no
		// lead was flagged or the lead has no address.
		if (leadPaxAddress != null) {
			requestXml.append("<rad1:Address>");// Address
			requestXml.append("<rad1:Address1>" + escapeXml(leadPaxAddress.getAddress1())+ "</rad1:Address1>");
			requestXml.append("<rad1:Address2>" + escapeXml(leadPaxAddress.getAddress2())+ "</rad1:Address2>");
			requestXml.append("<rad1:City>"+ escapeXml(leadPaxAddress.getCity()) + "</rad1:City>");
			requestXml.append("<rad1:State>"+ escapeXml(leadPaxAddress.getState())+ "</rad1:State>");
			requestXml.append("<rad1:Postal>"+ escapeXml(leadPaxAddress.getPostal())+ "</rad1:Postal>");
			requestXml.append("<rad1:Country>"+ escapeXml(leadPaxAddress.getCountry())+ "</rad1:Country>");
			requestXml.append("<rad1:CountryCode>"+ escapeXml(leadPaxAddress.getCountryCode())+ "</rad1:CountryCode>");
			requestXml.append("<rad1:AreaCode>"+ escapeXml(leadPaxAddress.getAreaCode())+ "</rad1:AreaCode>");
			requestXml.append("<rad1:PhoneNumber>"+ escapeXml(leadPaxAddress.getPhoneNumber()) + "</rad1:PhoneNumber>");
			requestXml.append("<rad1:Display>"+ escapeXml(leadPaxAddress.getDisplay()) + "</rad1:Display>");
			requestXml.append("</rad1:Address>");// End Address
		}
		requestXml.append("<rad1:ContactInfos>");// ContactInfos
		if (leadPaxContactInfos != null && leadPaxContactInfos.size() > 0) {
			// Each lead contact is copied field by field, including the contact bean's own
			// PersonOrgID. The per-person contacts further down replace that id with the
			// passenger's profile id.
			leadPaxContactInfos.forEach(contactInfo -> {
				requestXml.append("<rad1:ContactInfo>");//ContactInfo
				requestXml.append("<rad1:ContactID>"+ escapeXml(contactInfo.getContactID()) + "</rad1:ContactID>");
				requestXml.append("<rad1:PersonOrgID>"+ escapeXml(contactInfo.getPersonOrgID()) + "</rad1:PersonOrgID>");
				requestXml.append("<rad1:ContactField>"+ escapeXml(contactInfo.getContactField())+ "</rad1:ContactField>");
				requestXml.append("<rad1:ContactType>"+ escapeXml(contactInfo.getContactType()) + "</rad1:ContactType>");
				requestXml.append("<rad1:Extension>"+ escapeXml(contactInfo.getExtension())+ "</rad1:Extension>");
				requestXml.append("<rad1:CountryCode>"+ escapeXml(contactInfo.getCountryCode())+ "</rad1:CountryCode>");
				requestXml.append("<rad1:AreaCode>"+ escapeXml(contactInfo.getAreaCode())+ "</rad1:AreaCode>");
				requestXml.append("<rad1:PhoneNumber>"+ escapeXml(contactInfo.getPhoneNumber())+ "</rad1:PhoneNumber>");
				requestXml.append("<rad1:Display>"+ escapeXml(contactInfo.getDisplay()) + "</rad1:Display>");
				requestXml.append("<rad1:PreferredContactMethod>"+ contactInfo.isPreferredContactMethod()+ "</rad1:PreferredContactMethod>");
				requestXml.append("</rad1:ContactInfo>");
			});
		}
		requestXml.append("</rad1:ContactInfos>");// ContactInfos

		if (passengerList != null && passengerList.size() > 0) {
			requestXml.append("<rad1:Passengers>"); // Passengers
			passengerList.forEach(person -> {
				requestXml.append("<rad1:Person>"); // Person
				// PersonOrgID is the profile id set above and is written without escaping. Names,
				// age, date of birth and gender go through escapeXml.
				requestXml.append("<rad1:PersonOrgID>"+ person.getProfileId() + "</rad1:PersonOrgID>");
				requestXml.append("<rad1:FirstName>"+ escapeXml(person.getFirstName()) + "</rad1:FirstName>");
				requestXml.append("<rad1:LastName>"+ escapeXml(person.getLastName()) + "</rad1:LastName>");
				requestXml.append("<rad1:MiddleName>"+ escapeXml(person.getMiddleName()) + "</rad1:MiddleName>");
				requestXml.append("<rad1:Age>"+ escapeXml(person.getAge()) + "</rad1:Age>");

				requestXml.append("<rad1:DOB>"+ escapeXml(person.getDob()) + "</rad1:DOB>");
				requestXml.append("<rad1:Gender>"+ escapeXml(person.getGender()) + "</rad1:Gender>");

				// Title is worked out from type and gender, not read from the passenger. An adult
				// "female" gets MS and any other adult MR; a child or infant "Female" gets MISS
				// and otherwise MSTR. A null gender falls to MR or MSTR.
				if ("ADT".equalsIgnoreCase(person.getType())) {
					if ("Female".equalsIgnoreCase(person.getGender())) {
						requestXml.append("<rad1:Title>MS</rad1:Title>"); // Title
					} else {
						requestXml.append("<rad1:Title>MR</rad1:Title>"); // Title
					}

				} else {
					if ("Female".equalsIgnoreCase(person.getGender())) {
						requestXml.append("<rad1:Title>MISS</rad1:Title>"); // Title
					} else {
						requestXml.append("<rad1:Title>MSTR</rad1:Title>"); // Title
					}
				}
				requestXml.append("<rad1:NationalityLaguageID>1</rad1:NationalityLaguageID>");
				requestXml.append("<rad1:RelationType>Self</rad1:RelationType>");
				requestXml.append("<rad1:WBCID>1</rad1:WBCID>");
				// Passenger type codes map to PTCID and PTC values: ADT to 1, CHD to 6, INF to 5.
				// Other types are dropped earlier, so one of these branches always matches.
				if (person.getType().equalsIgnoreCase("ADT")) {
					requestXml.append("<rad1:PTCID>1</rad1:PTCID>");
					requestXml.append("<rad1:PTC>1</rad1:PTC>");
				} else if (person.getType().equalsIgnoreCase("CHD")) {
					requestXml.append("<rad1:PTCID>6</rad1:PTCID>");
					requestXml.append("<rad1:PTC>6</rad1:PTC>");
				} else if (person.getType().equalsIgnoreCase("INF")) {
					requestXml.append("<rad1:PTCID>5</rad1:PTCID>");
					requestXml.append("<rad1:PTC>5</rad1:PTC>");
				}
				// Both branches write the travelling-with id set earlier: the matched adult's id
				// for an infant, -214 for everyone else.
				if (person.getType().equalsIgnoreCase("INF")) {
					requestXml.append("<rad1:TravelsWithPersonOrgID>" + person.getTravellingWithPaxId()+ "</rad1:TravelsWithPersonOrgID>");
				} else {
					requestXml.append("<rad1:TravelsWithPersonOrgID>"+ person.getTravellingWithPaxId() + "</rad1:TravelsWithPersonOrgID>");
				}

				requestXml.append("<rad1:RedressNumber>na</rad1:RedressNumber>"); // hardcoded
				requestXml.append("<rad1:KnownTravelerNumber>na</rad1:KnownTravelerNumber>");
				requestXml.append("<rad1:MarketingOptIn>true</rad1:MarketingOptIn>");

				requestXml.append("<rad1:UseInventory>false</rad1:UseInventory>");
				if (person.getAddress() != null) {
					requestXml.append("<rad1:Address>");// Address
					requestXml.append("<rad1:Address1>"+ escapeXml(person.getAddress().getAddress1())+ "</rad1:Address1>");
					requestXml.append("<rad1:Address2>"+ escapeXml(person.getAddress().getAddress2())+ "</rad1:Address2>");
					requestXml.append("<rad1:City>"+ escapeXml(person.getAddress().getCity())+ "</rad1:City>");
					requestXml.append("<rad1:State>" + escapeXml(person.getAddress().getState())+ "</rad1:State>");
					requestXml.append("<rad1:Postal>"+ escapeXml(person.getAddress().getPostal())+ "</rad1:Postal>");
					requestXml.append("<rad1:Country>"+ escapeXml(person.getAddress().getCountry())+ "</rad1:Country>");
					requestXml.append("<rad1:CountryCode>"+ escapeXml(person.getAddress().getCountryCode())+ "</rad1:CountryCode>");
					requestXml.append("<rad1:AreaCode>"+ escapeXml(person.getAddress().getAreaCode())+ "</rad1:AreaCode>");
					requestXml.append("<rad1:PhoneNumber>"+ escapeXml(person.getAddress().getPhoneNumber())+ "</rad1:PhoneNumber>");
					requestXml.append("<rad1:Display>"+ escapeXml(person.getAddress().getDisplay()) + "</rad1:Display>");
					requestXml.append("</rad1:Address>");// End Address
				}

				requestXml.append("<rad1:Company></rad1:Company>"); // hardcoded
				requestXml.append("<rad1:Comments></rad1:Comments>"); // hardcoded
				requestXml.append("<rad1:Passport>" + escapeXml(person.getPassportNumber())+ "</rad1:Passport>");
				requestXml.append("<rad1:Nationality></rad1:Nationality>"); // hardcoded
				// ProfileId is a fixed literal for every passenger and differs from the generated
				// PersonOrgID written at the start of the person.
				requestXml.append("<rad1:ProfileId>-2147483648</rad1:ProfileId>"); // hardcoded

				if (person.isLeadPassenger()) {
					requestXml.append("<rad1:IsPrimaryPassenger>true</rad1:IsPrimaryPassenger>");
				} else {
					requestXml.append("<rad1:IsPrimaryPassenger>false</rad1:IsPrimaryPassenger>");
				}

				// Per-person contacts use the passenger's profile id as PersonOrgID, so each
				// contact is tied to its passenger in this request.
				if (person.getContactInfos() != null && person.getContactInfos().size() > 0) {
					requestXml.append("<rad1:ContactInfos>");// ContactInfos
					person.getContactInfos().forEach(conInfo -> {
						requestXml.append("<rad1:ContactInfo>");
						requestXml.append("<rad1:ContactID>" + escapeXml(conInfo.getContactID()) + "</rad1:ContactID>");
						requestXml.append("<rad1:PersonOrgID>"+ escapeXml(person.getProfileId()) + "</rad1:PersonOrgID>");
						requestXml.append("<rad1:ContactField>"+ escapeXml(conInfo.getContactField()) + "</rad1:ContactField>");
						requestXml.append("<rad1:ContactType>"+ escapeXml(conInfo.getContactType()) + "</rad1:ContactType>");
						requestXml.append("<rad1:Extension>"+ escapeXml(conInfo.getExtension())+ "</rad1:Extension>");
						requestXml.append("<rad1:CountryCode>"+ escapeXml(conInfo.getCountryCode())+ "</rad1:CountryCode>");
						requestXml.append("<rad1:AreaCode>"+ escapeXml(conInfo.getAreaCode())+ "</rad1:AreaCode>");
						requestXml.append("<rad1:PhoneNumber>"+ escapeXml(conInfo.getPhoneNumber())+ "</rad1:PhoneNumber>");
						requestXml.append("<rad1:Display>"+ escapeXml(conInfo.getDisplay()) + "</rad1:Display>");
						requestXml.append("<rad1:PreferredContactMethod>"
								+ conInfo.isPreferredContactMethod()
								+ "</rad1:PreferredContactMethod>");
						requestXml.append("</rad1:ContactInfo>");
					});

					requestXml.append("</rad1:ContactInfos>");// End ContactInfos
				}

				requestXml.append("</rad1:Person>");// end Person
			});
			requestXml.append("</rad1:Passengers>"); // end Passengers
		}
		requestXml.append("<rad1:Segments>"); // Segments
		
		List<SpecialServiceOption> specialServiceList = null;
		SpecialServiceOption specialService = null;
		SpecialServiceOption specialReturnService = null;

		// The onward segment is written only when a fare id exists. It carries a fixed PersonOrgID
		// of -214 and the fare id from the onward option details.
		if (fareInfoId != null && !fareInfoId.isEmpty()) {
			requestXml.append("<rad1:Segment>"); // Segment
			requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>"); // hardcoded
			requestXml.append("<rad1:FareInformationID>"+ fareInfoId + "</rad1:FareInformationID>");
			requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>"); // hardcoded
			requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>"); // hardcoded
			requestXml.append("<rad1:SpecialServices>"); // SpecialServices
			
			if (passengerList != null && passengerList.size() > 0) {
				for (Passenger eachPassenger : passengerList) {
					// Each passenger who opted for baggage adds at most one special service to the
					// onward segment, taken from the first service option.
					if (eachPassenger.isBaggageServiceOpted()) {
						specialServiceList = eachPassenger.getSpecialServiceOption();
						if (specialServiceList != null && specialServiceList.size() > 0) {
							// the onward journey's service is the first element
							specialService = specialServiceList.get(0);
							
							// The first service option is sent only if its segment type is
							// "Onward" (ignoring case) and it has a service id. getSegmentType()
							// must not be null.
							if (specialService.getSegmentType().equalsIgnoreCase("Onward") && specialService.getServiceID() != null) {
								requestXml.append("<rad1:SpecialService>");// SpecialService
								
								requestXml.append("<rad1:CodeType>" + specialService.getSsrCode() + "</rad1:CodeType>"); 
								requestXml.append("<rad1:ServiceID>" + specialService.getServiceID() + "</rad1:ServiceID>");
								requestXml.append("<rad1:SSRCategory>"+ specialService.getSSRCategory()+ "</rad1:SSRCategory>");
								requestXml.append("<rad1:LogicalFlightID>" + specialService.getLogicalFlightID()+ "</rad1:LogicalFlightID>");
								requestXml.append("<rad1:DepartureDate>" + specialService.getDepartureDate()+ "</rad1:DepartureDate>");
								requestXml.append("<rad1:Amount>" + specialService.getActualAmount() + "</rad1:Amount>");
								
								// OverrideAmount true goes with the amount taken from the service
								// option's actual amount, and the currency comes from the
								// "supplierCurrency" setting.
								requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>");
								requestXml.append("<rad1:CurrencyCode>" + flyDubaiCredentials.get("supplierCurrency")+ "</rad1:CurrencyCode>");
								requestXml.append("<rad1:ChargeComment>"+ escapeXml(specialService.getChargeComment()) + "</rad1:ChargeComment>");
								// The service is linked to its passenger through the profile id
								// assigned above.
								requestXml.append("<rad1:PersonOrgID>"+ eachPassenger.getProfileId() + "</rad1:PersonOrgID>"); 

								requestXml.append("</rad1:SpecialService>");
							}
						}
					}
				}
			}
			requestXml.append("</rad1:SpecialServices>"); // End SpecialServices
			requestXml.append("<rad1:Seats>");
			requestXml.append("</rad1:Seats>");
			requestXml.append("</rad1:Segment>");// End Segment
		}
		// The return segment needs a return option from the same vendor and a non-empty return
		// fare id. It reuses the passenger loop, this time reading the second service option.
		if (returnFlightOption != null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai") && !returnFareInfoId.equals("")) {
			requestXml.append("<rad1:Segment>"); // Segment
			requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>"); // hardcoded
			requestXml.append("<rad1:FareInformationID>"+ returnFareInfoId + "</rad1:FareInformationID>");
			requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>"); // hardcoded
			requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>"); // hardcoded
			requestXml.append("<rad1:SpecialServices>"); // SpecialServices
			if (passengerList != null && passengerList.size() > 0) {
				for (Passenger eachPassenger : passengerList) {
					if (eachPassenger.isBaggageServiceOpted()) {
						specialServiceList = eachPassenger.getSpecialServiceOption();
						if (specialServiceList != null && specialServiceList.size() > 0) {
							// the return journey's service is the second element
							specialService = specialServiceList.get(1);
							// A passenger who opted for baggage and has service options on a
							// booking with a return segment needs at least two options, because
							// index 1 is read before the segment type is checked.
							if (specialService.getSegmentType().equalsIgnoreCase("Return") && specialService.getServiceID() != null) {
								requestXml.append("<rad1:SpecialService>");// SpecialService
								requestXml.append("<rad1:CodeType>" + specialService.getSsrCode() + "</rad1:CodeType>"); 
								requestXml.append("<rad1:ServiceID>" + specialService.getServiceID() + "</rad1:ServiceID>");
								requestXml.append("<rad1:SSRCategory>"+ specialService.getSSRCategory()+ "</rad1:SSRCategory>");
								requestXml.append("<rad1:LogicalFlightID>" + specialService.getLogicalFlightID()+ "</rad1:LogicalFlightID>");
								requestXml.append("<rad1:DepartureDate>" + specialService.getDepartureDate()+ "</rad1:DepartureDate>");
								requestXml.append("<rad1:Amount>" + specialService.getActualAmount() + "</rad1:Amount>");
								requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>"); 
								requestXml.append("<rad1:CurrencyCode>"+ flyDubaiCredentials.get("supplierCurrency") + "</rad1:CurrencyCode>");
								requestXml.append("<rad1:ChargeComment>"+ escapeXml(specialService.getChargeComment()) + "</rad1:ChargeComment>"); 
								requestXml.append("<rad1:PersonOrgID>"+ eachPassenger.getProfileId() + "</rad1:PersonOrgID>"); 

								requestXml.append("</rad1:SpecialService>");
							}

						}
					}
				}
			}
			requestXml.append("</rad1:SpecialServices>"); // End SpecialServices
			requestXml.append("<rad1:Seats>");
			requestXml.append("</rad1:Seats>");
			requestXml.append("</rad1:Segment>");// End Segment
		}
		requestXml.append("</rad1:Segments>");// End Segments
		requestXml.append("<rad1:Payments>");
		
		// The payment amount adds the onward actual total fare and, when the return option matches
		// the vendor literal, the return actual total fare. For example 450.0 plus 380.5 gives
		// 830.5, written as "830.5".
		double paymentAmount = 0;
		paymentAmount += flightOption.getFlightFare().getActualTotalFare();
		CallLog.info(4,"Fly Dubai Onward paymentAmount = "+ paymentAmount);
		if (returnFlightOption != null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai")) {
			CallLog.info(4,"Fly Dubai Return paymentAmount = "+ returnFlightOption.getTotalFare());
			paymentAmount += returnFlightOption.getFlightFare().getActualTotalFare();
		}
		CallLog.info(4,"Fly Dubai Onward + Return paymentAmount = "+ paymentAmount);
		
		// Without a payment object the Payments wrapper is written empty.
		if (payment != null) {
			requestXml.append("<rad1:Payment>");
			requestXml.append("<rad1:ReservationPaymentID>-2147483648</rad1:ReservationPaymentID>"); // hardcoded
			requestXml.append("<rad1:CompanyName>" + escapeXml(payment.getCompanyName())+ "</rad1:CompanyName>");
			requestXml.append("<rad1:FirstName>" + escapeXml(payment.getFirstName())+ "</rad1:FirstName>");
			requestXml.append("<rad1:LastName>" + escapeXml(payment.getLastName())+ "</rad1:LastName>");
			requestXml.append("<rad1:CardType>" + escapeXml(payment.getCardType())+ "</rad1:CardType>");
			requestXml.append("<rad1:CardHolder>" + escapeXml(payment.getCardHolder())+ "</rad1:CardHolder>");
			requestXml.append("<rad1:PaymentCurrency>" + currency+ "</rad1:PaymentCurrency>");
			requestXml.append("<rad1:ISOCurrency>"+ escapeXml(payment.getISOCurrency()) + "</rad1:ISOCurrency>");
			requestXml.append("<rad1:PaymentAmount>"+ paymentAmount + "</rad1:PaymentAmount>");
			
			// PaymentMethod is always INVC here, whatever the payment bean holds.
			requestXml.append("<rad1:PaymentMethod>INVC</rad1:PaymentMethod>");
			requestXml.append("<rad1:CardNum>" + escapeXml(payment.getCardNum()) + "</rad1:CardNum>");
			requestXml.append("<rad1:CVCode>" + escapeXml(payment.getCVCode()) + "</rad1:CVCode>");
			requestXml.append("<rad1:ExpirationDate>"+ escapeXml(payment.getExpirationDate()) + "</rad1:ExpirationDate>");
			requestXml.append("<rad1:IsTACreditCard>"+ payment.isTACreditCard() + "</rad1:IsTACreditCard>");
			requestXml.append("<rad1:VoucherNum>-2147483648</rad1:VoucherNum>");
			requestXml.append("<rad1:GcxID>1</rad1:GcxID>");
			requestXml.append("<rad1:GcxOpt>1</rad1:GcxOpt>");

			requestXml.append("<rad1:OriginalCurrency>" + escapeXml(payment.getOriginalCurrency())+ "</rad1:OriginalCurrency>");
			// OriginalAmount repeats the computed payment amount. Because it is a double turned
			// into text, amounts of ten million or more appear in exponent form, such as "1.0E7".
			requestXml.append("<rad1:OriginalAmount>" + paymentAmount + "</rad1:OriginalAmount>");
			requestXml.append("<rad1:ExchangeRate>" + escapeXml(payment.getExchangeRate())+ "</rad1:ExchangeRate>");
			requestXml.append("<rad1:ExchangeRateDate>"+ escapeXml(payment.getExchangeRateDate()) + "</rad1:ExchangeRateDate>");
			requestXml.append("<rad1:PaymentComment>" + escapeXml(payment.getPaymentComment())+ "</rad1:PaymentComment>");
			requestXml.append("<rad1:BillingCountry>" + escapeXml(payment.getBillingCountry())+ "</rad1:BillingCountry>");
			requestXml.append("</rad1:Payment>");
		}
		requestXml.append("</rad1:Payments>");

		requestXml.append("</tem:SummaryPnrRequest>"); // end SummaryPnrRequest
		requestXml.append("</tem:SummaryPNR>");	// end SummaryPNR
		requestXml.append("</soapenv:Body>"); //end soapen
		requestXml.append("</soapenv:Envelope>"); // end soapen

		return requestXml.toString();
	}

	// Encodes a value as XML character data for an element body.

	/**
	 * Builds the SummaryPNR SOAP request for a FlyDubai booking, covering passengers,
	 * segments, special services and payment. The total SSR amount is appended to ssrAmt.
	 */
	public String prepareFlyDubaiSummaryPNRRequest_new(HashMap<String, String> flyDubaiCredentials, FlightBookingRequestBean requestBean, StringBuilder ssrAmt)
    {
        // Total of every special service amount written below. It is handed back to the caller
        // through ssrAmt at the end.
        double ssrAmount = 0;
        StringBuilder requestXml = new StringBuilder();
        FlyDubaiBookingRequestBean flyDubaiBookingRequestBean = null;
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        List<Passenger> passengerList = requestBean.getPassengerList();
        com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
        // Agency profile data replaces passenger data in the top-level address and the payment
        // names below.
        AgencyProfileInfo agencyProfileInfo = requestBean.getAgencyProfileInfo();
        List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
        String currency = flyDubaiCredentials.get("supplierCurrency");
        List<Passenger> adultPassengerList = new ArrayList<>();
        List<Passenger> childPassengerList = new ArrayList<>();
        List<Passenger> infantPassengerList = new ArrayList<>();
        // Order passengers as adults, then children, then infants
        for (Passenger passenger : passengerList) 
        {
			if(passenger.getType().equalsIgnoreCase("ADT"))
			{
				adultPassengerList.add(passenger);
			}
			else if(passenger.getType().equalsIgnoreCase("CHD"))
			{
				childPassengerList.add(passenger);
			}
			else if(passenger.getType().equalsIgnoreCase("INF"))
			{
				infantPassengerList.add(passenger);
			}
		}
        // Same grouping as the older builder: adults, then children, then infants. Other types are
        // dropped and the Passenger objects are shared with the caller.
        passengerList = new ArrayList<>(adultPassengerList);
        passengerList.addAll(childPassengerList);
        passengerList.addAll(infantPassengerList);
        // Profile ids count down from -214 in the reordered order, so the first passenger of the
        // sorted list gets -214.
        int personOrgID = -214;
        Passenger  passengerLead = null;
        if(passengerList != null && passengerList.size()>0)
        {
        	for (Passenger passenger : passengerList) 
    		{
				if(passenger.isLeadPassenger())
				{
					passenger.setProfileId(String.valueOf(personOrgID));
					leadPaxAddress = passenger.getAddress();
					passengerLead = passenger;
					leadPaxContactInfos=passenger.getContactInfos();
				}
				else
				{
					passenger.setProfileId(String.valueOf(personOrgID));
				}
				personOrgID--;
			}
        }
        // With no flagged lead the first sorted passenger is used for the contact number, and an
        // empty passenger list throws here. leadPaxAddress and leadPaxContactInfos stay null in
        // that case, so the address and top-level contact blocks below are skipped.
        if(passengerLead==null)
        	passengerLead =passengerList.get(0);
        if(passengerList != null && passengerList.size()>0)
        {
        	// Infants are linked to the adult whose "FirstName LastName" matches their assignedTo
        	// text, exactly as in the older builder; everyone else gets -214.
        	boolean isAsigneeFound = false;
        	String assignedToPaxId = "-214";
        	for (Passenger passenger : passengerList)
			{
				if(passenger.getType().equalsIgnoreCase("INF"))
				{
					isAsigneeFound = false;
					assignedToPaxId = "";
					for(Passenger eachPax : passengerList)
					{
						if(passenger.getAssignedTo().equalsIgnoreCase(eachPax.getFirstName()+" "+eachPax.getLastName()))
						{
							if(eachPax.getType().equalsIgnoreCase("ADT"))
							{
								isAsigneeFound =true;
								assignedToPaxId = eachPax.getProfileId();
								break;
							}
						}
					}
					if(isAsigneeFound)
					{
						passenger.setTravellingWithPaxId(assignedToPaxId);
					}
				}
				else
				{
					passenger.setTravellingWithPaxId("-214");
				}
			}
        }
        FlightOption flightOption = requestBean.getOnwardFlightOption();
        FlightOption returnFlightOption = requestBean.getReturnFlightOption();
        dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
        flyDubaiBookingRequestBean = requestBean.getFlyDubaiBookingRequestBean();
        Payment payment = flyDubaiBookingRequestBean.getPayment();
        String fareInfoId = dubaiOptionDetails.getFareID();
        dubaiOptionDetails.getChildFareID();
        String returnFareInfoId = "";
        if(returnFlightOption!=null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai"))
        {
        	returnFareInfoId = returnFlightOption.getFlyDubaiFlightOptionDetails().getFareID();
        }
        
        requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
        requestXml.append("<soapenv:Header/>");
        requestXml.append("<soapenv:Body>");
        requestXml.append("<tem:SummaryPNR>");
        requestXml.append("<tem:SummaryPnrRequest>");
        if(dubaiOptionDetails!=null)
    	{
            requestXml.append("<rad:SecurityGUID>").append(dubaiOptionDetails.getSecurityToken()).append("</rad:SecurityGUID>");
            requestXml.append("<rad:CarrierCodes>");
            requestXml.append("<rad:CarrierCode>");
            requestXml.append("<rad:AccessibleCarrierCode>").append(flyDubaiCredentials.get("code")).append("</rad:AccessibleCarrierCode>");
            requestXml.append("</rad:CarrierCode>");
            requestXml.append("</rad:CarrierCodes>");
            requestXml.append("<rad:ClientIPAddress>").append(flyDubaiCredentials.get("IPAddress")).append("</rad:ClientIPAddress>");
            requestXml.append("<rad:HistoricUserName>").append(flyDubaiCredentials.get("HistoricUserName")).append("</rad:HistoricUserName>");
            requestXml.append("<rad1:ActionType>GetSummary</rad1:ActionType>");
            requestXml.append("<rad1:ReservationInfo>");
            requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
            requestXml.append("<rad:ConfirmationNumber></rad:ConfirmationNumber>");
            requestXml.append("</rad1:ReservationInfo>");
            requestXml.append("<rad1:SecurityToken>").append(dubaiOptionDetails.getSecurityToken()).append("</rad1:SecurityToken>");
    	}
        requestXml.append("<rad1:CarrierCurrency>").append(currency).append("</rad1:CarrierCurrency>");
        requestXml.append("<rad1:DisplayCurrency>").append(currency).append("</rad1:DisplayCurrency>");
        requestXml.append("<rad1:IATANum>").append(flyDubaiCredentials.get("IATANumber")).append("</rad1:IATANum>");
        requestXml.append("<rad1:User>").append(flyDubaiCredentials.get("AgentID")).append("</rad1:User>");
        requestXml.append("<rad1:ReceiptLanguageID>1</rad1:ReceiptLanguageID>");
        requestXml.append("<rad1:PromoCode>na</rad1:PromoCode>");
        requestXml.append("<rad1:ExternalBookingID>na</rad1:ExternalBookingID>");
        // The lead passenger's address only decides whether this block is written. Its contents
        // come from agency data and fixed text.
        if(leadPaxAddress!=null)
        {
            requestXml.append("<rad1:Address>");
            // Address1 takes the agency address when a profile with both a code and a name exists.
            // Otherwise it takes the fixed literal also used for Address2.
            requestXml.append("<rad1:Address1>").append(escapeXml(agencyProfileInfo!=null && agencyProfileInfo.getAgencyCode()!=null && agencyProfileInfo.getAgencyName()!=null?agencyProfileInfo.getAgencyAddress(): "12 SAMPLE TOWER, EXAMPLE STREET, SAMPLE CITY POBOX - 10000")).append("</rad1:Address1>");
            requestXml.append("<rad1:Address2>12 SAMPLE TOWER, EXAMPLE STREET, SAMPLE CITY POBOX - 10000</rad1:Address2>");
            requestXml.append("<rad1:City>na</rad1:City>");
            requestXml.append("<rad1:State>na</rad1:State>");
            requestXml.append("<rad1:Postal>na</rad1:Postal>");
            requestXml.append("<rad1:Country>na</rad1:Country>");
            requestXml.append("<rad1:CountryCode>na</rad1:CountryCode>");
            requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
            // Hyphens are stripped from the agency contact number, so "04-123-4567" becomes
            // "041234567". Unlike the Address1 line, this needs agencyProfileInfo and its contact
            // number to be non-null.
            requestXml.append("<rad1:PhoneNumber>").append(escapeXml(agencyProfileInfo.getAgencyContactNo().toString().contains("-")?agencyProfileInfo.getAgencyContactNo().replaceAll("-", ""):agencyProfileInfo.getAgencyContactNo())).append("</rad1:PhoneNumber>");
            requestXml.append("<rad1:Display>na</rad1:Display>");
            requestXml.append("</rad1:Address>");
        }
        requestXml.append("<rad1:ContactInfos>");
        // A single HomePhone entry with fixed ContactID -2141 and PersonOrgID -214 is built from
        // the lead's contact number. The contact list only has to be non-empty; its entries are
        // not copied.
        if(leadPaxContactInfos!=null && leadPaxContactInfos.size()>0)
        {
        	requestXml.append("<rad1:ContactInfo>");
    		requestXml.append("<rad1:ContactID>-2141</rad1:ContactID>");
    		requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>");
    		requestXml.append("<rad1:ContactField>").append(escapeXml(passengerLead.getContactNumber())).append("</rad1:ContactField>");
    		requestXml.append("<rad1:ContactType>HomePhone</rad1:ContactType>");
    		requestXml.append("<rad1:Extension>na</rad1:Extension>");
    		requestXml.append("<rad1:CountryCode>na</rad1:CountryCode>");
    		requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
    		requestXml.append("<rad1:PhoneNumber>").append(escapeXml(passengerLead.getContactNumber())).append("</rad1:PhoneNumber>");
    		requestXml.append("<rad1:Display>na</rad1:Display>");
    		requestXml.append("<rad1:PreferredContactMethod>false</rad1:PreferredContactMethod>");
    		requestXml.append("</rad1:ContactInfo>");
        }
        requestXml.append("</rad1:ContactInfos>");
        if(passengerList != null && passengerList.size()>0)
        {
        	requestXml.append("<rad1:Passengers>");
        	// ContactIDs run across all passengers by pre-decrement, starting at -2141. A
        	// passenger with an e-mail takes -2141, -2142 and -2143, and the next passenger
        	// without one takes -2144 and -2145.
        	int contactId = -2140;
        	for (Passenger person : passengerList)
        	{
        		requestXml.append("<rad1:Person>");
        		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
        		requestXml.append("<rad1:FirstName>").append(escapeXml(person.getFirstName())).append("</rad1:FirstName>");
        		requestXml.append("<rad1:LastName>").append(escapeXml(person.getLastName())).append("</rad1:LastName>");
        		requestXml.append("<rad1:MiddleName>").append(escapeXml(person.getMiddleName())).append("</rad1:MiddleName>");
        		requestXml.append("<rad1:Age>").append(escapeXml(person.getAge())).append("</rad1:Age>");
        		requestXml.append("<rad1:DOB>").append(escapeXml(person.getDob())).append("</rad1:DOB>");
        		requestXml.append("<rad1:Gender>").append(escapeXml(person.getGender())).append("</rad1:Gender>");
        		if("ADT".equalsIgnoreCase(person.getType()))
        		{
        			if("Female".equalsIgnoreCase(person.getGender()))
        			{
        				requestXml.append("<rad1:Title>MS</rad1:Title>");
        			}
        			else
        			{
        				requestXml.append("<rad1:Title>MR</rad1:Title>");
        			}
        		}
        		else
        		{
        			if("Female".equalsIgnoreCase(person.getGender()))
        			{
        				requestXml.append("<rad1:Title>MISS</rad1:Title>");
        			}
        			else
        			{
        				requestXml.append("<rad1:Title>MSTR</rad1:Title>");
        			}
        		}
        		requestXml.append("<rad1:NationalityLaguageID>1</rad1:NationalityLaguageID>");
        		requestXml.append("<rad1:RelationType>Self</rad1:RelationType>");
        		requestXml.append("<rad1:WBCID>1</rad1:WBCID>");
        		if(person.getType().equalsIgnoreCase("ADT"))
				{
					requestXml.append("<rad1:PTCID>1</rad1:PTCID>");
					requestXml.append("<rad1:PTC>1</rad1:PTC>");
				}
				else if(person.getType().equalsIgnoreCase("CHD"))
				{
					requestXml.append("<rad1:PTCID>6</rad1:PTCID>");
					requestXml.append("<rad1:PTC>6</rad1:PTC>");
				}
				else if(person.getType().equalsIgnoreCase("INF"))
				{
					requestXml.append("<rad1:PTCID>5</rad1:PTCID>");
					requestXml.append("<rad1:PTC>5</rad1:PTC>");
				}
        		
        		if(person.getType().equalsIgnoreCase("INF"))
				{
        			requestXml.append("<rad1:TravelsWithPersonOrgID>").append(person.getTravellingWithPaxId()).append("</rad1:TravelsWithPersonOrgID>");
				}
        		else
        		{
        			requestXml.append("<rad1:TravelsWithPersonOrgID>").append(person.getTravellingWithPaxId()).append("</rad1:TravelsWithPersonOrgID>");
				}
        		requestXml.append("<rad1:RedressNumber>na</rad1:RedressNumber>");
        		requestXml.append("<rad1:KnownTravelerNumber>na</rad1:KnownTravelerNumber>");
        		requestXml.append("<rad1:MarketingOptIn>true</rad1:MarketingOptIn>");
        		requestXml.append("<rad1:UseInventory>false</rad1:UseInventory>");
        		// The per-person address is written only when the passenger has an address. It
        		// holds only the contact number; every other field is "na".
        		if(person.getAddress()!=null)
        		{
                    requestXml.append("<rad1:Address>");
                    requestXml.append("<rad1:Address1>na</rad1:Address1>");
                    requestXml.append("<rad1:Address2>na</rad1:Address2>");
                    requestXml.append("<rad1:City>na</rad1:City>");
                    requestXml.append("<rad1:State>na</rad1:State>");
                    requestXml.append("<rad1:Postal>na</rad1:Postal>");
                    requestXml.append("<rad1:Country>na</rad1:Country>");
                    requestXml.append("<rad1:CountryCode>na</rad1:CountryCode>");
                    requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
                    requestXml.append("<rad1:PhoneNumber>").append(escapeXml(person.getContactNumber())).append("</rad1:PhoneNumber>");
                    requestXml.append("<rad1:Display>na</rad1:Display>");
                    requestXml.append("</rad1:Address>");
        		}
                requestXml.append("<rad1:Company></rad1:Company>");
                requestXml.append("<rad1:Comments></rad1:Comments>");
                requestXml.append("<rad1:Passport>").append(escapeXml(person.getPassportNumber())).append("</rad1:Passport>");
                requestXml.append("<rad1:Nationality></rad1:Nationality>");
                requestXml.append("<rad1:ProfileId>-2147483648</rad1:ProfileId>");
                if(person.isLeadPassenger())
                {
                	requestXml.append("<rad1:IsPrimaryPassenger>true</rad1:IsPrimaryPassenger>");
                }
                else
                {
                	requestXml.append("<rad1:IsPrimaryPassenger>false</rad1:IsPrimaryPassenger>");
                }
                // Each passenger with a non-empty contact list gets a MobilePhone and a HomePhone
                // entry from the same contact number, plus an Email entry when an e-mail is
                // present. The list entries themselves are not copied.
                if(person.getContactInfos()!=null && person.getContactInfos().size()>0)
                {
                	requestXml.append("<rad1:ContactInfos>");
                	{
                		requestXml.append("<rad1:ContactInfo>");
                		requestXml.append("<rad1:ContactID>").append(--contactId).append("</rad1:ContactID>");
                		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
                		requestXml.append("<rad1:ContactField>").append(escapeXml(person.getContactNumber())).append("</rad1:ContactField>");
                		requestXml.append("<rad1:ContactType>MobilePhone</rad1:ContactType>");
                		requestXml.append("<rad1:Extension>na</rad1:Extension>");
                		// CountryCode is filled with the passenger's nationality value.
                		requestXml.append("<rad1:CountryCode>").append(escapeXml(person.getNationality())).append("</rad1:CountryCode>");
                		requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
                		requestXml.append("<rad1:PhoneNumber>").append(escapeXml(person.getContactNumber())).append("</rad1:PhoneNumber>");
                		requestXml.append("<rad1:Display>na</rad1:Display>");
                		requestXml.append("<rad1:PreferredContactMethod>false</rad1:PreferredContactMethod>");
                		requestXml.append("</rad1:ContactInfo>");
                		
                		requestXml.append("<rad1:ContactInfo>");
                		requestXml.append("<rad1:ContactID>").append(--contactId).append("</rad1:ContactID>");
                		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
                		requestXml.append("<rad1:ContactField>").append(escapeXml(person.getContactNumber())).append("</rad1:ContactField>");
                		requestXml.append("<rad1:ContactType>HomePhone</rad1:ContactType>");
                		requestXml.append("<rad1:Extension>na</rad1:Extension>");
                		requestXml.append("<rad1:CountryCode>").append(escapeXml(person.getNationality())).append("</rad1:CountryCode>");
                		requestXml.append("<rad1:AreaCode>na</rad1:AreaCode>");
                		requestXml.append("<rad1:PhoneNumber>").append(escapeXml(person.getContactNumber())).append("</rad1:PhoneNumber>");
                		requestXml.append("<rad1:Display>na</rad1:Display>");
                		requestXml.append("<rad1:PreferredContactMethod>false</rad1:PreferredContactMethod>");
                		requestXml.append("</rad1:ContactInfo>");
                		// Only the e-mail entry is marked as the preferred contact method. It
                		// leaves country code, area code and phone number empty.
                		if(person.getEmail()!=null && !person.getEmail().isEmpty())
	                	{
	                		requestXml.append("<rad1:ContactInfo>");
	                		requestXml.append("<rad1:ContactID>").append(--contactId).append("</rad1:ContactID>");
	                		requestXml.append("<rad1:PersonOrgID>").append(person.getProfileId()).append("</rad1:PersonOrgID>");
	                		requestXml.append("<rad1:ContactField>").append(escapeXml(person.getEmail())).append("</rad1:ContactField>");
	                		requestXml.append("<rad1:ContactType>Email</rad1:ContactType>");
	                		requestXml.append("<rad1:Extension>na</rad1:Extension>");
	                		requestXml.append("<rad1:CountryCode></rad1:CountryCode>");
	                		requestXml.append("<rad1:AreaCode></rad1:AreaCode>");
	                		requestXml.append("<rad1:PhoneNumber></rad1:PhoneNumber>");
	                		requestXml.append("<rad1:Display>na</rad1:Display>");
	                		requestXml.append("<rad1:PreferredContactMethod>true</rad1:PreferredContactMethod>");
	                		requestXml.append("</rad1:ContactInfo>");
	                	}
                	}
                	
            		requestXml.append("</rad1:ContactInfos>");
                }
                requestXml.append("</rad1:Person>");
			}
        	requestXml.append("</rad1:Passengers>");
        }
        requestXml.append("<rad1:Segments>");
        List<SpecialServiceOption> specialServiceList = null;
        SpecialServiceOption specialService = null;
        SpecialServiceOption specialReturnService = null;
        if(fareInfoId!=null && !fareInfoId.isEmpty())
    	{
	        requestXml.append("<rad1:Segment>");
	        requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>");
	        requestXml.append("<rad1:FareInformationID>").append(fareInfoId).append("</rad1:FareInformationID>");
	        requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>");
	        requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>");
	        requestXml.append("<rad1:SpecialServices>");
	        if(passengerList != null && passengerList.size()>0)
	        {
	        	for (Passenger eachPassenger : passengerList)
	        	{
	        		if(eachPassenger.isBaggageServiceOpted())
	        		{
	        			specialServiceList = eachPassenger.getSpecialServiceOption();
	        			if(specialServiceList != null && specialServiceList.size()>0)
	        			{
	        				specialService = specialServiceList.get(0);
	        				// The onward service is the first option and is sent only when its
	        				// segment type is "Onward" and its service id is present. Its amount
	        				// is added to the running SSR total at the same time.
	        				if(specialService.getSegmentType().equalsIgnoreCase("Onward"))
	        				{
	        					if(specialService.getServiceID()!=null)
	        					{
	        						requestXml.append("<rad1:SpecialService>");
					                requestXml.append("<rad1:CodeType>").append(specialService.getSsrCode()).append("</rad1:CodeType>");
					                requestXml.append("<rad1:ServiceID>").append(specialService.getServiceID()).append("</rad1:ServiceID>");
					                requestXml.append("<rad1:SSRCategory>").append(specialService.getSSRCategory()).append("</rad1:SSRCategory>");
					                requestXml.append("<rad1:LogicalFlightID>").append(specialService.getLogicalFlightID()).append("</rad1:LogicalFlightID>");
					                requestXml.append("<rad1:DepartureDate>").append(specialService.getDepartureDate()).append("</rad1:DepartureDate>");
					                requestXml.append("<rad1:Amount>").append(specialService.getActualAmount()).append("</rad1:Amount>");
					                // Each written service adds its actual amount to the SSR
					                // total. Two passengers with 25.0 and 40.0 give 65.0. Services
					                // that are skipped add nothing.
					                ssrAmount = ssrAmount + specialService.getActualAmount();
					                requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>");
					                requestXml.append("<rad1:CurrencyCode>").append(flyDubaiCredentials.get("supplierCurrency")).append("</rad1:CurrencyCode>");
					                // In this builder ChargeComment is appended unescaped, so
					                // markup characters in the comment reach the XML as they are.
					                requestXml.append("<rad1:ChargeComment>").append(specialService.getChargeComment()).append("</rad1:ChargeComment>");
					                requestXml.append("<rad1:PersonOrgID>").append(eachPassenger.getProfileId()).append("</rad1:PersonOrgID>");
					                requestXml.append("</rad1:SpecialService>");
	        					}
	        				}
	        			}
	        		}
				}
	        }
	        requestXml.append("</rad1:SpecialServices>");
	        requestXml.append("<rad1:Seats>");
	        requestXml.append("</rad1:Seats>");
	        requestXml.append("</rad1:Segment>");
    	}
        //Return Flight SSR
        if(returnFlightOption!=null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai") && !returnFareInfoId.equals(""))
        {
        	requestXml.append("<rad1:Segment>");
	        requestXml.append("<rad1:PersonOrgID>-214</rad1:PersonOrgID>");
	        requestXml.append("<rad1:FareInformationID>").append(returnFareInfoId).append("</rad1:FareInformationID>");
	        requestXml.append("<rad1:MarketingCode></rad1:MarketingCode>");
	        requestXml.append("<rad1:StoreFrontID></rad1:StoreFrontID>");
	        requestXml.append("<rad1:SpecialServices>");
	        if(passengerList != null && passengerList.size()>0)
	        {
	        	for (Passenger eachPassenger : passengerList)
	        	{
	        		if(eachPassenger.isBaggageServiceOpted())
	        		{
	        			specialServiceList = eachPassenger.getSpecialServiceOption();
	        			if(specialServiceList != null && specialServiceList.size()>0)
	        			{
	        				// As in the older builder, a baggage-opted passenger on a return
	        				// booking needs a second service option, because index 1 is read
	        				// before its segment type is checked.
	        				specialService = specialServiceList.get(1);
	        				if(specialService.getSegmentType().equalsIgnoreCase("Return"))
	        				{
	        					if(specialService.getServiceID()!=null)
	        					{
	        						requestXml.append("<rad1:SpecialService>");
					                requestXml.append("<rad1:CodeType>").append(specialService.getSsrCode()).append("</rad1:CodeType>");
					                requestXml.append("<rad1:ServiceID>").append(specialService.getServiceID()).append("</rad1:ServiceID>");
					                requestXml.append("<rad1:SSRCategory>").append(specialService.getSSRCategory()).append("</rad1:SSRCategory>");
					                requestXml.append("<rad1:LogicalFlightID>").append(specialService.getLogicalFlightID()).append("</rad1:LogicalFlightID>");
					                requestXml.append("<rad1:DepartureDate>").append(specialService.getDepartureDate()).append("</rad1:DepartureDate>");
					                requestXml.append("<rad1:Amount>").append(specialService.getActualAmount()).append("</rad1:Amount>");
					                ssrAmount = ssrAmount + specialService.getActualAmount();
					                requestXml.append("<rad1:OverrideAmount>true</rad1:OverrideAmount>");
					                requestXml.append("<rad1:CurrencyCode>").append(flyDubaiCredentials.get("supplierCurrency")).append("</rad1:CurrencyCode>");
					                requestXml.append("<rad1:ChargeComment>").append(specialService.getChargeComment()).append("</rad1:ChargeComment>");
					                requestXml.append("<rad1:PersonOrgID>").append(eachPassenger.getProfileId()).append("</rad1:PersonOrgID>");
					                requestXml.append("</rad1:SpecialService>");
	        					}
	        				}
	        			}
	        		}
				}
	        }
	        requestXml.append("</rad1:SpecialServices>");
	        requestXml.append("<rad1:Seats>");
	        requestXml.append("</rad1:Seats>");
	        requestXml.append("</rad1:Segment>");
        }
        requestXml.append("</rad1:Segments>");
        requestXml.append("<rad1:Payments>");
        // Computed like the older builder: onward actual total fare plus the return one when the
        // return option matches the vendor literal. The SSR total is not added to this amount.
        double paymentAmount = 0.0;
		paymentAmount += flightOption.getFlightFare().getActualTotalFare();
		if(returnFlightOption!=null && returnFlightOption.getServiceVendor().equalsIgnoreCase("FlyDubai"))
    	{
			paymentAmount += returnFlightOption.getFlightFare().getActualTotalFare();
		}
		CallLog.info(4, "Fly Dubai Onward + Return paymentAmount = " + paymentAmount);
        if(payment!=null)
        {
	        requestXml.append("<rad1:Payment>");
	        requestXml.append("<rad1:ReservationPaymentID>-2147483648</rad1:ReservationPaymentID>");
	        // Company, first and last name all carry the agency name, so a payment object requires
	        // a non-null agencyProfileInfo. Card fields are sent blank and the ISO currency as 1.
	        requestXml.append("<rad1:CompanyName>").append(escapeXml(agencyProfileInfo.getAgencyName())).append("</rad1:CompanyName>");
	        requestXml.append("<rad1:FirstName>").append(escapeXml(agencyProfileInfo.getAgencyName())).append("</rad1:FirstName>");
	        requestXml.append("<rad1:LastName>").append(escapeXml(agencyProfileInfo.getAgencyName())).append("</rad1:LastName>");
	        requestXml.append("<rad1:CardType></rad1:CardType>");
	        requestXml.append("<rad1:CardHolder></rad1:CardHolder>");
	        requestXml.append("<rad1:PaymentCurrency>").append(currency).append("</rad1:PaymentCurrency>");
	        requestXml.append("<rad1:ISOCurrency>1</rad1:ISOCurrency>");
	        requestXml.append("<rad1:PaymentAmount>").append(paymentAmount).append("</rad1:PaymentAmount>");
	        requestXml.append("<rad1:PaymentMethod>INVC</rad1:PaymentMethod>");
	        requestXml.append("<rad1:CardNum></rad1:CardNum>");
	        requestXml.append("<rad1:CVCode></rad1:CVCode>");
	        requestXml.append("<rad1:ExpirationDate>2021-01-01</rad1:ExpirationDate>");
	        requestXml.append("<rad1:IsTACreditCard>false</rad1:IsTACreditCard>");
	        requestXml.append("<rad1:VoucherNum>-2147483648</rad1:VoucherNum>");
	        requestXml.append("<rad1:GcxID>1</rad1:GcxID>");
	        requestXml.append("<rad1:GcxOpt>1</rad1:GcxOpt>");
	        requestXml.append("<rad1:OriginalCurrency>").append(currency).append("</rad1:OriginalCurrency>");
	        requestXml.append("<rad1:OriginalAmount>").append(paymentAmount).append("</rad1:OriginalAmount>");
	        // The exchange rate comes from the "currencyRate" setting and the original currency
	        // from "supplierCurrency".
	        requestXml.append("<rad1:ExchangeRate>").append(flyDubaiCredentials.get("currencyRate")).append("</rad1:ExchangeRate>");
	        // The exchange rate date is today's date as yyyy-MM-dd in the JVM default time zone. A
	        // new formatter is made on each call, so no SimpleDateFormat is shared between
	        // threads.
	        Date dt = new Date();
	        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        requestXml.append("<rad1:ExchangeRateDate>").append(sdf.format(dt)).append("</rad1:ExchangeRateDate>");
	        requestXml.append("<rad1:PaymentComment></rad1:PaymentComment>");
	        requestXml.append("<rad1:BillingCountry></rad1:BillingCountry>");
	        requestXml.append("</rad1:Payment>");
	    }
        requestXml.append("</rad1:Payments>");
        requestXml.append("</tem:SummaryPnrRequest>");
        requestXml.append("</tem:SummaryPNR>");
        requestXml.append("</soapenv:Body>");
        requestXml.append("</soapenv:Envelope>");
        CallLog.info(4, "SSR Amount in SummaryPNR:"+ssrAmount);
        // The SSR total is appended as double text, for example "65.0". The caller must pass a
        // non-null builder and should pass an empty one, since anything already in it stays in
        // front of the number.
        ssrAmt.append(ssrAmount+"");
        return requestXml.toString();
    }


	/**
	 * Builds a single onward service quote from booking data. The logical flight id comes from the
	 * option details, the date from the bean's onward date, and origin and destination from the
	 * onward option. Currency comes from the "CurrencyCode" credentials child. Returns an empty
	 * string for a null bean.
	 */
	public String prepareServiceQuoteRequestXml(Element flyDubaiElement, FlightBookingRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder();
		// The credentials child is looked up before the bean check, so the provider element must
		// not be null even when the bean is.
		Element credentialElement = flyDubaiElement.element("credentials");
		FlyDubaiBookingRequestBean flyDubaiBookingRequestBean = null;
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		if (requestBean != null) {
			FlightOption flightOption = requestBean.getOnwardFlightOption();

			dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
			flyDubaiBookingRequestBean = requestBean.getFlyDubaiBookingRequestBean();

			dubaiOptionDetails.getFareID();
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Pricing.Request.Service\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveServiceQuotes>");
			requestXml.append("<tem:RetrieveServiceQuotesRequest>");
			requestXml.append(
					"<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			requestXml.append(
					"<rad:AccessibleCarrierCode>" + flyDubaiElement.elementTextTrim("code") + "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			requestXml.append(
					"<rad:HistoricUserName>" + credentialElement.elementTextTrim("HistoricUserName") + "</rad:HistoricUserName>");

			requestXml.append("<rad1:RetrieveServiceQuotes>");
			requestXml.append("<rad1:ServiceQuote>");
			// The logical flight id, date and airport codes are concatenated without escaping.
			requestXml.append("<rad1:LogicalFlightID>" + (dubaiOptionDetails.getLfid()) + "</rad1:LogicalFlightID>");
			requestXml.append("<rad1:DepartureDate>"+requestBean.getOnwardDate()+"</rad1:DepartureDate>");
			requestXml.append("<rad1:AirportCode>"+flightOption.getOrigin()+"</rad1:AirportCode>");
			// ServiceCode, Cabin and Category are left empty, so the request is not narrowed to
			// one service, cabin or category.
			requestXml.append(
					"<rad1:ServiceCode></rad1:ServiceCode>");
			requestXml.append("<rad1:Cabin></rad1:Cabin>");
			requestXml.append("<rad1:Category></rad1:Category>");
			requestXml.append(
					"<rad1:Currency>" + credentialElement.elementTextTrim("CurrencyCode") + "</rad1:Currency>");
			requestXml.append("<rad1:UTCOffset>" + 0 + "</rad1:UTCOffset>");
			// Operating and marketing carrier both use the provider's "code" child. UTCOffset is
			// fixed at 0 and ReservationChannel at TPAPI.
			requestXml.append("<rad1:OperatingCarrierCode>" + flyDubaiElement.elementTextTrim("code")
					+ "</rad1:OperatingCarrierCode>");
			requestXml.append("<rad1:MarketingCarrierCode>" + (flyDubaiElement.elementTextTrim("code"))
					+ "</rad1:MarketingCarrierCode>");
			requestXml.append("<rad1:FareClass></rad1:FareClass>");
			requestXml.append("<rad1:FareBasisCode></rad1:FareBasisCode>");
			requestXml.append("<rad1:ReservationChannel>TPAPI</rad1:ReservationChannel>");
			requestXml.append("<rad1:DestinationAirportCode>" + flightOption.getDestination()
					+ "</rad1:DestinationAirportCode>");
			requestXml.append("</rad1:ServiceQuote>");
			requestXml.append("</rad1:RetrieveServiceQuotes>");

			requestXml.append("</tem:RetrieveServiceQuotesRequest>");
			requestXml.append("</tem:RetrieveServiceQuotes>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();
	}

	/**
	 * Builds the fee assessment from booking data with the fixed method INVC and the
	 * "supplierCurrency" setting. Returns an empty string when the bean is null or the onward
	 * option has no option details. The onward option itself must exist.
	 */
	public String prepareAccessAgencyTransactionRequest(HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean) {

		StringBuilder requestXml = new StringBuilder("");
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		if (requestBean != null) {
			dubaiOptionDetails = requestBean.getOnwardFlightOption().getFlyDubaiFlightOptionDetails();
			if (dubaiOptionDetails != null) {
				requestXml.append(
						"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fees.Request\">");
				requestXml.append("<soapenv:Header/>");
				requestXml.append("<soapenv:Body>");
				requestXml.append("<tem:AssessAgencyTransactionFees>");
				requestXml.append("<tem:AssessAgencyTransactionFeesRequest>");
				requestXml.append(
						"<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
				requestXml.append("<rad:CarrierCodes>");
				requestXml.append("<rad:CarrierCode>");
				requestXml.append("<rad:AccessibleCarrierCode>" + flyDubaiCredentials.get("code")
						+ "</rad:AccessibleCarrierCode>");
				requestXml.append("</rad:CarrierCode>");
				requestXml.append("</rad:CarrierCodes>");
				// This builder reads the client IP from the "ClientIPAddress" setting, not from
				// the "IPAddress" key that the summary builders use.
				requestXml.append(
						"<rad:ClientIPAddress>" + flyDubaiCredentials.get("ClientIPAddress") + "</rad:ClientIPAddress>");
				requestXml.append(
						"<rad:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad:HistoricUserName>");
				requestXml.append(
						"<rad1:PaymentMethod>INVC</rad1:PaymentMethod>");
				requestXml.append(
						"<rad1:AgencyCurrency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad1:AgencyCurrency>");

				requestXml.append("</tem:AssessAgencyTransactionFeesRequest>");
				requestXml.append("</tem:AssessAgencyTransactionFees>");
				requestXml.append("</soapenv:Body>");
				requestXml.append("</soapenv:Envelope>");
			}
		}
		return requestXml.toString();
	}

	/**
	 * Builds a PNR payment for the reservation balance passed in, with the lead passenger as
	 * payor. Many fields are fixed literals rather than booking data, and the confirmation number
	 * is left blank. The onward option must exist.
	 */
	public String prepareProcessPNRPaymentRequestBookingXml(HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean, double reservationBal) {

		StringBuilder requestXml = new StringBuilder();
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		if (requestBean != null) {

			List<Passenger> passengerList = requestBean.getPassengerList();
			com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
			List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
			Passenger leadPassenger = null;
			if (passengerList != null && passengerList.size() > 0) {
				// If several passengers are flagged lead the last one is used. With none flagged,
				// the Payor block is left out.
				for (Passenger passenger : passengerList) {
					if (passenger.isLeadPassenger()) {
						leadPassenger = passenger;
						leadPaxAddress = passenger.getAddress();
						leadPaxContactInfos = passenger.getContactInfos();
					}
				}
			}

			FlightOption flightOption = requestBean.getOnwardFlightOption();

			dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fulfillment.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad2=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:ProcessPNRPayment>");
			requestXml.append("<tem:PNRPaymentRequest>");

			requestXml.append("<rad:TransactionInfo>");
			// SecurityGUID is left out when the onward option has no option details. The rest of
			// the transaction info is still written.
			if (dubaiOptionDetails != null) {
				requestXml.append(
						"<rad1:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad1:SecurityGUID>");
			}
			requestXml.append("<rad1:CarrierCodes>");
			requestXml.append("<rad1:CarrierCode>");
			requestXml.append("<rad1:AccessibleCarrierCode>" + flyDubaiCredentials.get("code")
					+ "</rad1:AccessibleCarrierCode>");
			requestXml.append("</rad1:CarrierCode>");
			requestXml.append("</rad1:CarrierCodes>");
			requestXml.append("<rad1:ClientIPAddress></rad1:ClientIPAddress>");
			requestXml.append(
					"<rad1:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad1:HistoricUserName>");
			requestXml.append("</rad:TransactionInfo>");

			requestXml.append("<rad:ReservationInfo>");
			requestXml.append(
					"<rad1:SeriesNumber>299</rad1:SeriesNumber>");
			requestXml.append("<rad1:ConfirmationNumber></rad1:ConfirmationNumber>");
			requestXml.append("</rad:ReservationInfo>");

			requestXml.append("<rad:PNRPayments>");
			requestXml.append("<rad:ProcessPNRPayment>");
			// The actual total base fare is rounded down and written as double text. For example
			// 1234.75 becomes "1234.0".
			requestXml.append(
					"<rad:BaseAmount>" + Double.toString(Math.floor(flightOption.getFlightFare().getActualTotalBaseFare()))
							+ "</rad:BaseAmount>");
			// Base, paid, original and card currencies all read the "CurrencyCode" setting. The
			// four-argument overload below uses "supplierCurrency" for most of these instead.
			requestXml.append(
					"<rad:BaseCurrency>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:BaseCurrency>");
			requestXml.append("<rad:CardHolder></rad:CardHolder>");
			requestXml
					.append("<rad:CardNumber></rad:CardNumber>");
			requestXml.append("<rad:CheckNumber>1234</rad:CheckNumber>");
			requestXml.append(
					"<rad:CurrencyPaid>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:CurrencyPaid>");
			requestXml.append("<rad:CVCode></rad:CVCode>");
			requestXml.append("<rad:DatePaid>2016-10-16</rad:DatePaid>");
			requestXml.append("<rad:DocumentReceivedBy>ALEX TEST</rad:DocumentReceivedBy>");
			requestXml.append("<rad:ExpirationDate>2015-02-12</rad:ExpirationDate>");
			requestXml.append("<rad:ExchangeRate>1</rad:ExchangeRate>");
			requestXml.append("<rad:ExchangeRateDate>2015-02-12</rad:ExchangeRateDate>");
			requestXml.append("<rad:FFNumber>11</rad:FFNumber>");
			requestXml.append("<rad:PaymentComment>test comments</rad:PaymentComment>");
			// PaymentAmount and OriginalAmount both carry reservationBal, so 830.5 is written as
			// "830.5" in both.
			requestXml.append("<rad:PaymentAmount>" + reservationBal + "</rad:PaymentAmount>");
			requestXml.append("<rad:PaymentMethod>INVC</rad:PaymentMethod>");
			requestXml.append("<rad:Reference>Test</rad:Reference>");
			requestXml.append("<rad:TerminalID>1</rad:TerminalID>");
			requestXml.append("<rad:UserData></rad:UserData>");
			// UserID repeats the "HistoricUserName" setting, and IataNumber reads the "IATANumber"
			// setting.
			requestXml.append("<rad:UserID>"+flyDubaiCredentials.get("HistoricUserName")+"</rad:UserID>");
			requestXml.append("<rad:IataNumber>"+flyDubaiCredentials.get("IATANumber")+"</rad:IataNumber>");
			requestXml.append("<rad:ValueCode></rad:ValueCode>");
			requestXml.append("<rad:VoucherNumber>-2147483648</rad:VoucherNumber>");
			requestXml.append("<rad:IsTACreditCard>false</rad:IsTACreditCard>");
			requestXml.append("<rad:GcxID>1</rad:GcxID>");
			requestXml.append("<rad:GcxOptOption>1</rad:GcxOptOption>");
			requestXml.append(
					"<rad:OriginalCurrency>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:OriginalCurrency>");
			requestXml.append("<rad:OriginalAmount>" + reservationBal + "</rad:OriginalAmount>");
			requestXml.append("<rad:TransactionStatus>APPROVED</rad:TransactionStatus>");
			requestXml.append("<rad:AuthorizationCode></rad:AuthorizationCode>");
			requestXml.append("<rad:PaymentReference>na</rad:PaymentReference>");
			requestXml.append("<rad:ResponseMessage>na</rad:ResponseMessage>");
			requestXml.append(
					"<rad:CardCurrency>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:CardCurrency>");
			requestXml.append("<rad:BillingCountry></rad:BillingCountry>");
			requestXml.append(
					"<rad:FingerPrintingSessionID></rad:FingerPrintingSessionID>");
			if (leadPassenger != null) {

				requestXml.append("<rad:Payor>");
				// The lead's profile id fills PersonOrgID, TravelsWithPersonOrgID and ProfileId.
				// It is whatever the Passenger holds at call time, for example a value the summary
				// builders above assigned to the same objects.
				requestXml.append("<rad2:PersonOrgID>" + escapeXml(leadPassenger.getProfileId()) + "</rad2:PersonOrgID>");
				requestXml.append("<rad2:FirstName>" + escapeXml(leadPassenger.getFirstName()) + "</rad2:FirstName>");
				requestXml.append("<rad2:LastName>" + escapeXml(leadPassenger.getLastName()) + "</rad2:LastName>");
				requestXml.append(
						"<rad2:MiddleName xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
				requestXml.append("<rad2:Age>" + escapeXml(leadPassenger.getAge()) + "</rad2:Age>");
				requestXml.append("<rad2:DOB>" + escapeXml(leadPassenger.getDob()) + "</rad2:DOB>");
				requestXml.append("<rad2:Gender>" + escapeXml(leadPassenger.getGender()) + "</rad2:Gender>");
				// getTitle() must not be null, since it is upper-cased before escaping.
				requestXml.append("<rad2:Title>" + escapeXml(leadPassenger.getTitle().toUpperCase()) + "</rad2:Title>");
				requestXml.append("<rad2:NationalityLaguageID>-214</rad2:NationalityLaguageID>");
				requestXml.append("<rad2:RelationType>Self</rad2:RelationType>");
				requestXml.append("<rad2:WBCID>1</rad2:WBCID>");
				requestXml.append("<rad2:PTCID>1</rad2:PTCID>");
				requestXml.append("<rad2:PTC>1</rad2:PTC>");
				requestXml.append("<rad2:TravelsWithPersonOrgID>" + escapeXml(leadPassenger.getProfileId())
						+ "</rad2:TravelsWithPersonOrgID>");
				requestXml.append("<rad2:RedressNumber>na</rad2:RedressNumber>");
				requestXml.append("<rad2:KnownTravelerNumber>NA</rad2:KnownTravelerNumber>");
				requestXml.append("<rad2:MarketingOptIn>false</rad2:MarketingOptIn>");
				requestXml.append("<rad2:UseInventory>false</rad2:UseInventory>");
				if (leadPaxAddress != null) {
					requestXml.append("<rad2:Address>");
					requestXml.append("<rad2:Address1>" + escapeXml(leadPaxAddress.getAddress1()) + "</rad2:Address1>");
					requestXml.append("<rad2:Address2>" + escapeXml(leadPaxAddress.getAddress2()) + "</rad2:Address2>");
					requestXml.append("<rad2:City>" + escapeXml(leadPaxAddress.getCity()) + "</rad2:City>");
					requestXml.append("<rad2:State>" + escapeXml(leadPaxAddress.getState()) + "</rad2:State>");
					requestXml.append("<rad2:Postal>" + escapeXml(leadPaxAddress.getPostal()) + "</rad2:Postal>");
					requestXml.append("<rad2:Country>" + escapeXml(leadPaxAddress.getCountry()) + "</rad2:Country>");
					requestXml
							.append("<rad2:CountryCode>" + escapeXml(leadPaxAddress.getCountryCode()) + "</rad2:CountryCode>");
					requestXml.append("<rad2:AreaCode>" + escapeXml(leadPaxAddress.getAreaCode()) + "</rad2:AreaCode>");
					requestXml.append("<rad2:PhoneNumber>" + escapeXml(leadPaxAddress.getPhoneNumber()) + "</rad2:PhoneNumber>");
					requestXml.append("<rad2:Display>" + escapeXml(leadPaxAddress.getDisplay()) + "</rad2:Display>");
					requestXml.append("</rad2:Address>");
				}
				requestXml.append("<rad2:Company></rad2:Company>");
				requestXml.append("<rad2:Comments></rad2:Comments>");
				requestXml.append("<rad2:Passport></rad2:Passport>");
				requestXml.append("<rad2:Nationality></rad2:Nationality>");
				requestXml.append("<rad2:ProfileId>" + escapeXml(leadPassenger.getProfileId()) + "</rad2:ProfileId>");
				requestXml.append("<rad2:IsPrimaryPassenger>true</rad2:IsPrimaryPassenger>");
				requestXml.append("<rad2:ContactInfos>");
				// Contacts are copied with their own PersonOrgID. The wrapper is written even when
				// the list is null, leaving an empty ContactInfos.
				if (leadPaxContactInfos != null) {
					leadPaxContactInfos.forEach(contactInfo -> {
						requestXml.append("<rad2:ContactInfo>");
						requestXml.append("<rad2:ContactID>" + escapeXml(contactInfo.getContactID()) + "</rad2:ContactID>");
						requestXml.append("<rad2:PersonOrgID>" + escapeXml(contactInfo.getPersonOrgID()) + "</rad2:PersonOrgID>");
						requestXml.append("<rad2:ContactField>" + escapeXml(contactInfo.getContactField()) + "</rad2:ContactField>");
						requestXml.append("<rad2:ContactType>" + escapeXml(contactInfo.getContactType()) + "</rad2:ContactType>");
						requestXml.append("<rad2:Extension>" + escapeXml(contactInfo.getExtension()) + "</rad2:Extension>");
						requestXml.append("<rad2:CountryCode>" + escapeXml(contactInfo.getCountryCode()) + "</rad2:CountryCode>");
						requestXml.append("<rad2:AreaCode>" + escapeXml(contactInfo.getAreaCode()) + "</rad2:AreaCode>");
						requestXml.append("<rad2:PhoneNumber>" + escapeXml(contactInfo.getPhoneNumber()) + "</rad2:PhoneNumber>");
						requestXml.append("<rad2:Display>" + escapeXml(contactInfo.getDisplay()) + "</rad2:Display>");
						requestXml.append("<rad2:PreferredContactMethod>" + contactInfo.isPreferredContactMethod()
								+ "</rad2:PreferredContactMethod>");
						requestXml.append("</rad2:ContactInfo>");
					});
				}
				requestXml.append("</rad2:ContactInfos>");
				requestXml.append("</rad:Payor>");
			}

			requestXml.append("</rad:ProcessPNRPayment>");
		}
		requestXml.append("</rad:PNRPayments>");
		requestXml.append("</tem:PNRPaymentRequest>");
		requestXml.append("</tem:ProcessPNRPayment>");
		requestXml.append("</soapenv:Body>");
		requestXml.append("</soapenv:Envelope>");

		return requestXml.toString();
	}



    /**
     * Builds a PNR payment for an existing reservation: the onward airline PNR as confirmation
     * number, reservationBal as amount and a fixed payor. Only the contact e-mail comes from the
     * retrieved PNR. The onward option must exist.
     */
    public String prepareProcessPNRPaymentRequestXml(
            HashMap<String, String> flyDubaiCredentials,
            FlightBookingRequestBean requestBean, double reservationBal,RetrivePNRResponseBean retrivePNRResponseBean) {
        StringBuilder requestXml = new StringBuilder();
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        if (requestBean != null) {
            // Both the log line and the contact e-mail read the first passenger of the retrieved
            // PNR, so that bean must be non-null and hold at least one passenger.
            CallLog.info(4,"prepareProcessPNRPaymentRequestXml email"+retrivePNRResponseBean.getPassengerList().get(0).getEmail());
            List<Passenger> passengerList = requestBean.getPassengerList();
            com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
            List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
            Passenger leadPassenger = null;
            if (passengerList != null) {
                if (passengerList != null && passengerList.size() > 0) {
                    for (Passenger passenger : passengerList) {
                        if (passenger.isLeadPassenger()) {
                            leadPassenger = passenger;
                            leadPaxAddress = passenger.getAddress();
                            leadPaxContactInfos = passenger.getContactInfos();
                        }
                    }
                }
            }
            FlightOption flightOption = requestBean.getOnwardFlightOption();
            dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
           
            requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
			"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/" +
			"Radixx.ConnectPoint.Fulfillment.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" " +
			"xmlns:rad2=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
            requestXml.append("<soapenv:Header/>");
            requestXml.append("<soapenv:Body>");
            
            requestXml.append("<tem:ProcessPNRPayment>");
            requestXml.append("<tem:PNRPaymentRequest>");
            requestXml.append("<rad:TransactionInfo>");
            if (dubaiOptionDetails != null) {
            requestXml.append("<rad1:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad1:SecurityGUID>");
            }
            requestXml.append("<rad1:CarrierCodes>");
            requestXml.append("<rad1:CarrierCode>");
            requestXml.append("<rad1:AccessibleCarrierCode>" + flyDubaiCredentials.get("code") + "</rad1:AccessibleCarrierCode>");
            requestXml.append("</rad1:CarrierCode>");
            requestXml.append("</rad1:CarrierCodes>");
            requestXml.append("<rad1:ClientIPAddress></rad1:ClientIPAddress>");
            requestXml.append("<rad1:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad1:HistoricUserName>");
            requestXml.append("</rad:TransactionInfo>");
            
            requestXml.append("<rad:ReservationInfo>");
            requestXml.append("<rad1:SeriesNumber>299</rad1:SeriesNumber>");
            // The confirmation number is the onward option's airline PNR, escaped; a null PNR is
            // written as "null".
            requestXml.append("<rad1:ConfirmationNumber>"+escapeXml(requestBean.getOnwardFlightOption().getAirlinePNR())+"</rad1:ConfirmationNumber>");
            requestXml.append("</rad:ReservationInfo>");
            
            requestXml.append("<rad:PNRPayments>");
            
            requestXml.append("<rad:ProcessPNRPayment>");
            // base fare is sent rounded down to a whole amount
            requestXml.append("<rad:BaseAmount>" + Double.toString(Math.floor(flightOption.getFlightFare().getTotalBaseFare())) + "</rad:BaseAmount>");           
            // Base, paid and original currency use "supplierCurrency", while CardCurrency below
            // reads "CurrencyCode".
            requestXml.append("<rad:BaseCurrency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad:BaseCurrency>");
            requestXml.append("<rad:CardHolder></rad:CardHolder>");
            requestXml.append("<rad:CardNumber></rad:CardNumber>");
            requestXml.append("<rad:CheckNumber>1234</rad:CheckNumber>");
            requestXml.append("<rad:CurrencyPaid>" + flyDubaiCredentials.get("supplierCurrency") + "</rad:CurrencyPaid>");
            requestXml.append("<rad:CVCode></rad:CVCode>");
            requestXml.append("<rad:DatePaid>2016-10-16</rad:DatePaid>");
            requestXml.append("<rad:DocumentReceivedBy>ALEX TEST</rad:DocumentReceivedBy>");
            requestXml.append("<rad:ExpirationDate>2015-02-12</rad:ExpirationDate>");
            requestXml.append("<rad:ExchangeRate>1</rad:ExchangeRate>");
            requestXml.append("<rad:ExchangeRateDate>2015-02-12</rad:ExchangeRateDate>");
            requestXml.append("<rad:FFNumber>11</rad:FFNumber>");
            requestXml.append("<rad:PaymentComment>test comments</rad:PaymentComment>");
            // reservationBal is written unchanged as PaymentAmount and again as OriginalAmount.
            requestXml.append("<rad:PaymentAmount>" + reservationBal + "</rad:PaymentAmount>");
            requestXml.append("<rad:PaymentMethod>" + "INVC" + "</rad:PaymentMethod>");
            requestXml.append("<rad:Reference>Test</rad:Reference>");
            requestXml.append("<rad:TerminalID>1</rad:TerminalID>");
            requestXml.append("<rad:UserData></rad:UserData>");
            requestXml.append("<rad:UserID>" + flyDubaiCredentials.get("HistoricUserName") + "</rad:UserID>");
            requestXml.append("<rad:IataNumber>" + flyDubaiCredentials.get("IATANumber") + "</rad:IataNumber>");
            requestXml.append("<rad:ValueCode></rad:ValueCode>");
            requestXml.append("<rad:VoucherNumber>-2147483648</rad:VoucherNumber>");
            requestXml.append("<rad:IsTACreditCard>false</rad:IsTACreditCard>");
            requestXml.append("<rad:GcxID>1</rad:GcxID>");
            requestXml.append("<rad:GcxOptOption>1</rad:GcxOptOption>");
            requestXml.append("<rad:OriginalCurrency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad:OriginalCurrency>");
            requestXml.append("<rad:OriginalAmount>" + reservationBal + "</rad:OriginalAmount>");
            requestXml.append("<rad:TransactionStatus>" + "APPROVED" + "</rad:TransactionStatus>");
            requestXml.append("<rad:AuthorizationCode></rad:AuthorizationCode>");
            requestXml.append("<rad:PaymentReference>"+"na"+"</rad:PaymentReference>");
            requestXml.append("<rad:ResponseMessage>"+"na"+"</rad:ResponseMessage>");            
            requestXml.append("<rad:CardCurrency>"+flyDubaiCredentials.get("CurrencyCode")+"</rad:CardCurrency>");
            requestXml.append("<rad:BillingCountry></rad:BillingCountry>");
            requestXml.append("<rad:FingerPrintingSessionID></rad:FingerPrintingSessionID>");
            
            // fixed payor details; only the contact e-mail comes from the retrieved PNR
            requestXml.append("<rad:Payor>");
            requestXml.append("<rad2:PersonOrgID>-2147483648</rad2:PersonOrgID>");
            requestXml.append("<rad2:FirstName>acmetravel</rad2:FirstName>");
            requestXml.append("<rad2:LastName>Dubai</rad2:LastName>");
            requestXml.append("<rad2:MiddleName xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
            requestXml.append("<rad2:Age>55</rad2:Age>");
            requestXml.append("<rad2:DOB>1900-09-16</rad2:DOB>");
            requestXml.append("<rad2:Gender>Male</rad2:Gender>");
            requestXml.append("<rad2:Title>MR</rad2:Title>");
            requestXml.append("<rad2:NationalityLaguageID>-214</rad2:NationalityLaguageID>");
            requestXml.append("<rad2:RelationType>Self</rad2:RelationType>");
            requestXml.append("<rad2:WBCID>1</rad2:WBCID>");
            requestXml.append("<rad2:PTCID>1</rad2:PTCID>");
            requestXml.append("<rad2:PTC>1</rad2:PTC>");
            requestXml.append("<rad2:TravelsWithPersonOrgID>-214</rad2:TravelsWithPersonOrgID>");
            requestXml.append("<rad2:RedressNumber>na</rad2:RedressNumber>");
            requestXml.append("<rad2:KnownTravelerNumber>NA</rad2:KnownTravelerNumber>");
            requestXml.append("<rad2:MarketingOptIn>false</rad2:MarketingOptIn>");
            requestXml.append("<rad2:UseInventory>false</rad2:UseInventory>");
            requestXml.append("<rad2:Address>");
            requestXml.append("<rad2:Address1>acmetravel</rad2:Address1>");
            requestXml.append("<rad2:Address2>dubai</rad2:Address2>");
            requestXml.append("<rad2:City>dubai</rad2:City>");
            requestXml.append("<rad2:State>uae</rad2:State>");
            requestXml.append("<rad2:Postal>111111</rad2:Postal>");
            requestXml.append("<rad2:Country>UAE</rad2:Country>");
            requestXml.append("<rad2:CountryCode>UAE</rad2:CountryCode>");
            requestXml.append("<rad2:AreaCode>1</rad2:AreaCode>");
            requestXml.append("<rad2:PhoneNumber>2345432</rad2:PhoneNumber>");
             requestXml.append("<rad2:Display>na</rad2:Display>");
            
            requestXml.append("</rad2:Address>");
            
            requestXml.append("<rad2:Company></rad2:Company>");
            requestXml.append("<rad2:Comments></rad2:Comments>");
            requestXml.append("<rad2:Passport></rad2:Passport>");
            requestXml.append("<rad2:Nationality></rad2:Nationality>");
            requestXml.append("<rad2:ProfileId>-214</rad2:ProfileId>");
            requestXml.append("<rad2:IsPrimaryPassenger>true</rad2:IsPrimaryPassenger>");
            requestXml.append("<rad2:ContactInfos>");
            requestXml.append("<rad2:ContactInfo>");
            requestXml.append("<rad2:ContactID>-2141</rad2:ContactID>");
            requestXml.append("<rad2:PersonOrgID>-2141</rad2:PersonOrgID>");
            // escapeXml keeps markup characters in the e-mail from breaking the element, and a
            // null e-mail is written as "null".
            requestXml.append("<rad2:ContactField>"+escapeXml(retrivePNRResponseBean.getPassengerList().get(0).getEmail())+"</rad2:ContactField>");
            requestXml.append("<rad2:ContactType>Email</rad2:ContactType>");
            requestXml.append("<rad2:Extension></rad2:Extension>");
            requestXml.append("<rad2:CountryCode></rad2:CountryCode>");
            requestXml.append("<rad2:AreaCode></rad2:AreaCode>");
            requestXml.append("<rad2:PhoneNumber></rad2:PhoneNumber>");
            requestXml.append("<rad2:Display>na</rad2:Display>");
            
            requestXml.append("<rad2:PreferredContactMethod>true</rad2:PreferredContactMethod>");
            requestXml.append("</rad2:ContactInfo>");
            requestXml.append("</rad2:ContactInfos>");
            
            requestXml.append("</rad:Payor>");
            
            requestXml.append("</rad:ProcessPNRPayment>");
            
            
        }
        requestXml.append("</rad:PNRPayments>");
        requestXml.append("</tem:PNRPaymentRequest>");
        requestXml.append("</tem:ProcessPNRPayment>");
        requestXml.append("</soapenv:Body>");
        requestXml.append("</soapenv:Envelope>");
        return requestXml.toString();
    }
    
    /**
     * Builds a CreatePNR request with action CommitSummary and a blank confirmation number, using
     * the onward option's token. Returns an empty string when the bean is null or the onward
     * option has no option details.
     */
    public String preparePNRCommitSummaryRequestXml(
            HashMap<String, String> flyDubaiCredentials,
            FlightBookingRequestBean requestBean) {
        StringBuilder requestXml = new StringBuilder("");
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        if (requestBean != null) {
            FlightOption flightOption = requestBean.getOnwardFlightOption();
            dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
            if(dubaiOptionDetails != null){
                requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        +"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
                        +"xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
             requestXml.append("<soapenv:Header/>");
             requestXml.append("<soapenv:Body>");
             requestXml.append("<tem:CreatePNR>");
             requestXml.append("<tem:CreatePnrRequest>");
             requestXml.append("<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
             requestXml.append("<rad:CarrierCodes>");
             requestXml.append("<rad:CarrierCode>");
             requestXml.append("<rad:AccessibleCarrierCode>"+flyDubaiCredentials.get("code")+"</rad:AccessibleCarrierCode>");
             requestXml.append("</rad:CarrierCode>");
             requestXml.append("</rad:CarrierCodes>");
             requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
             requestXml.append("<rad:HistoricUserName>"+flyDubaiCredentials.get("HistoricUserName")+"</rad:HistoricUserName>");
             requestXml.append("<rad1:ActionType>CommitSummary</rad1:ActionType>");
             requestXml.append("<rad1:ReservationInfo>");
             requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
             requestXml.append("<rad:ConfirmationNumber></rad:ConfirmationNumber>");
             requestXml.append("</rad1:ReservationInfo>");
             
             requestXml.append("</tem:CreatePnrRequest>");
             requestXml.append("</tem:CreatePNR>");
             requestXml.append("</soapenv:Body>");
             requestXml.append("</soapenv:Envelope>");
            }
            
        }
        return requestXml.toString();
    }
    
    /**
     * Builds a reservation lookup for importing a PNR. The security token is passed in separately
     * and the confirmation number is the bean's supplier PNR, escaped. Returns an empty string for
     * a null bean.
     */
    public String pnrRetrieveRequestXml(HashMap<String, String> flyDubaiCredentials,
            ImportPNRServiceRequestBean requestBean,String securityToken) {
        StringBuilder requestXml = new StringBuilder("");
        if (requestBean != null) {
            requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                    +"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
                    +"xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
         requestXml.append("<soapenv:Header/>");
         requestXml.append("<soapenv:Body>");
         requestXml.append("<tem:RetrievePNR>");
         requestXml.append("<tem:RetrievePnrRequest>");
         requestXml.append("<rad:SecurityGUID>" + securityToken + "</rad:SecurityGUID>");
         requestXml.append("<rad:CarrierCodes>");
         requestXml.append("<rad:CarrierCode>");
         requestXml.append("<rad:AccessibleCarrierCode>"+flyDubaiCredentials.get("code")+"</rad:AccessibleCarrierCode>");
         requestXml.append("</rad:CarrierCode>");
         requestXml.append("</rad:CarrierCodes>");
         requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
         requestXml.append("<rad:HistoricUserName>"+flyDubaiCredentials.get("HistoricUserName")+"</rad:HistoricUserName>");
         requestXml.append("<rad1:ActionType>GetReservation</rad1:ActionType>");
         requestXml.append("<rad1:ReservationInfo>");
         requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
         requestXml.append("<rad:ConfirmationNumber>"+escapeXml(requestBean.getSpPNR())+"</rad:ConfirmationNumber>");
         requestXml.append("</rad1:ReservationInfo>");
         
         requestXml.append("</tem:RetrievePnrRequest>");
         requestXml.append("</tem:RetrievePNR>");
         requestXml.append("</soapenv:Body>");
         requestXml.append("</soapenv:Envelope>");
        }
        return requestXml.toString();
    }
    
    /**
     * Builds a CreatePNR request with action SaveReservation for the onward airline PNR. Returns
     * an empty string when the bean is null or has no option details.
     */
    public String preparePNRSavePayLaterRequestXml(
            HashMap<String, String> flyDubaiCredentials,
            FlightBookingRequestBean requestBean) {
        StringBuilder requestXml = new StringBuilder("");
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        if (requestBean != null) {
            dubaiOptionDetails = requestBean.getOnwardFlightOption().getFlyDubaiFlightOptionDetails();
            if(dubaiOptionDetails != null){
                requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        +"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
                        +"xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
             requestXml.append("<soapenv:Header/>");
             requestXml.append("<soapenv:Body>");
             requestXml.append("<tem:CreatePNR>");
             requestXml.append("<tem:CreatePnrRequest>");
             requestXml.append("<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
             requestXml.append("<rad:CarrierCodes>");
             requestXml.append("<rad:CarrierCode>");
             // trim() is called directly on the map values, so the "code" and "HistoricUserName"
             // settings must both be present or a NullPointerException is thrown.
             requestXml.append("<rad:AccessibleCarrierCode>"+flyDubaiCredentials.get("code").trim()+"</rad:AccessibleCarrierCode>");
             requestXml.append("</rad:CarrierCode>");
             requestXml.append("</rad:CarrierCodes>");
             requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
             requestXml.append("<rad:HistoricUserName>"+flyDubaiCredentials.get("HistoricUserName").trim()+"</rad:HistoricUserName>");
             requestXml.append("<rad1:ActionType>SaveReservation</rad1:ActionType>");
             requestXml.append("<rad1:ReservationInfo>");
             requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
             requestXml.append("<rad:ConfirmationNumber>"+escapeXml(requestBean.getOnwardFlightOption().getAirlinePNR())+"</rad:ConfirmationNumber>");
             requestXml.append("</rad1:ReservationInfo>");
             
             requestXml.append("</tem:CreatePnrRequest>");
             requestXml.append("</tem:CreatePNR>");
             requestXml.append("</soapenv:Body>");
             requestXml.append("</soapenv:Envelope>");
            }
            
        }
        return requestXml.toString();
    }

	/** SummaryPNR envelope from a PNRSummaryRequestBean: token, carrier, action, passengers and segments. */
	public String preparePNRSummaryRequestXml(com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean requestBean) {
		// The envelope opening and the start of the SummaryPNR body sit in one literal. There is
		// no null check, so the bean and its passenger and segment lists must all be non-null.
		StringBuilder xml = new StringBuilder("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\"><soapenv:Header/><soapenv:Body><tem:SummaryPNR><tem:SummaryPnrRequest>");
		xml.append("<rad:SecurityGUID>").append(escapeXml(requestBean.getSecurityToken())).append("</rad:SecurityGUID><rad:CarrierCodes><rad:CarrierCode><rad:AccessibleCarrierCode>")
				.append(escapeXml(requestBean.getAccessibleCarrierCode())).append("</rad:AccessibleCarrierCode></rad:CarrierCode></rad:CarrierCodes><rad1:ActionType>")
				.append(escapeXml(requestBean.getActionType())).append("</rad1:ActionType><rad1:Passengers>");
		// One Person is written per passenger. PersonOrgID, Age and PTCID are appended without
		// escaping, the text fields through escapeXml. An empty list gives an empty Passengers
		// element.
		for (com.ws.services.flight.bean.flydubai.pnrsummary.Person p : requestBean.getPassengers())
			xml.append("<rad1:Person><rad1:PersonOrgID>").append(p.getPersonOrgID()).append("</rad1:PersonOrgID><rad1:FirstName>").append(escapeXml(p.getFirstName()))
					.append("</rad1:FirstName><rad1:LastName>").append(escapeXml(p.getLastName())).append("</rad1:LastName><rad1:Age>").append(p.getAge())
					.append("</rad1:Age><rad1:DOB>").append(escapeXml(p.getDOB())).append("</rad1:DOB><rad1:Gender>").append(escapeXml(p.getGender()))
					.append("</rad1:Gender><rad1:Title>").append(escapeXml(p.getTitle())).append("</rad1:Title><rad1:PTCID>").append(p.getPTCID()).append("</rad1:PTCID></rad1:Person>");
		xml.append("</rad1:Passengers><rad1:Segments>");
		// Each segment carries only its PersonOrgID and fare information id, unescaped. An empty
		// list gives an empty Segments element.
		for (com.ws.services.flight.bean.flydubai.pnrsummary.Segment seg : requestBean.getSegments())
			xml.append("<rad1:Segment><rad1:PersonOrgID>").append(seg.getPersonOrgID()).append("</rad1:PersonOrgID><rad1:FareInformationID>")
					.append(seg.getFareInformationID()).append("</rad1:FareInformationID></rad1:Segment>");
		// The closing tags are appended and the builder is turned into a string in one expression.
		return xml.append("</rad1:Segments></tem:SummaryPnrRequest></tem:SummaryPNR></soapenv:Body></soapenv:Envelope>").toString();
	}
}
