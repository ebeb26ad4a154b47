package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.Map;

public class SpiceRequestUtil {
	String className = "[SpiceRequestUtil]";

	/**
	 * Builds one SOAP envelope holding two AvailabilityRequest blocks, onward then return,
	 * followed by an infant SSR list; the two blocks must stay field-for-field alike except for
	 * swapped stations and the date used.
	 */
	public String prepareAvailabilityRequestForRoundTripWithSSR(
			Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean, String tripType,
			String signatureS, boolean isIncludeTaxesAndFees) {
		StringBuilder availXMLReq = new StringBuilder();
		availXMLReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		// The signature is appended without escaping, so it must already be valid XML text; a null
		// signature is sent as the text "null".
		availXMLReq
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
				.append(signatureS).append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> ");
		availXMLReq
				.append("<GetTripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		availXMLReq
				.append("<TripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>");

		// Onward flight Request
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>")
				.append(escapeXml(flightSearchRequestBean.getOrigin()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>")
				.append(escapeXml(flightSearchRequestBean.getDestination()))
				.append("</ArrivalStation>");
		// BeginDate and EndDate both take the same day with a midnight UTC suffix, so the date
		// from the bean must be a bare date; e.g. "2020-01-05" becomes "2020-01-05T00:00:00.000Z",
		// and a value already holding a time would yield an invalid timestamp.
		availXMLReq
				.append("<BeginDate>")
				.append(escapeXml(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z")
				.append("</BeginDate>");
		availXMLReq.append("<EndDate>")
				.append(escapeXml(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z").append("</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// PaxCount counts only seats sold: adults plus children, e.g. 2 adults and 1 child give 3;
		// infants are not counted here and are requested through the INFT SSR instead.
		availXMLReq.append("<PaxCount>")
				.append(flightSearchRequestBean.getNoOfAdults()
						+ flightSearchRequestBean.getNoOfChilds())
				.append("</PaxCount>");
		// The currency comes straight from the credentials map without escaping; a missing
		// "supplierCurrency" key is appended as the text "null".
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>")
				.append(credentials.get("supplierCurrency"))
				.append("</CurrencyCode>");
		availXMLReq
				.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// A null or empty promo code is sent as an explicit nil element rather than an empty one.
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			availXMLReq.append("<PromotionCode>")
					.append(escapeXml(flightSearchRequestBean.getPromocode()))
					.append("</PromotionCode>");
		} else {
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A non-stop search allows 0 connections; otherwise up to 5 are allowed.
		if (flightSearchRequestBean.isNonStopSearch()) {
			availXMLReq
					.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		} else {
			availXMLReq
					.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");

		}
		availXMLReq
				.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq
				.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq
				.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq
				.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq
				.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq
				.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq
				.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		// ProductClasses is sent present but empty, which differs from the nil-marked list
		// elements around it.
		availXMLReq
				.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq
				.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		// A pax type is listed only when its count is above zero; with no adults and no children
		// the PaxPriceTypes element is sent empty.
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
		availXMLReq
				.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq
				.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		if (isIncludeTaxesAndFees) {
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		} else {
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		}
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq
				.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq
				.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");

		// Return flight Request
		availXMLReq.append("<AvailabilityRequest>");
		// Return leg swaps the stations: departs from the search destination and arrives at the
		// search origin.
		availXMLReq.append("<DepartureStation>")
				.append(escapeXml(flightSearchRequestBean.getDestination()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>")
				.append(escapeXml(flightSearchRequestBean.getOrigin()))
				.append("</ArrivalStation>");
		// Uses the return date, so the return leg searches a single day just like the onward leg;
		// a null return date is sent as "nullT00:00:00.000Z".
		availXMLReq
				.append("<BeginDate>")
				.append(escapeXml(flightSearchRequestBean.getReturnDate()))
				.append("T00:00:00.000Z")
				.append("</BeginDate>");
		availXMLReq.append("<EndDate>")
				.append(escapeXml(flightSearchRequestBean.getReturnDate()))
				.append("T00:00:00.000Z").append("</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		availXMLReq.append("<PaxCount>")
				.append(flightSearchRequestBean.getNoOfAdults()
						+ flightSearchRequestBean.getNoOfChilds())
				.append("</PaxCount>");
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>")
				.append(credentials.get("supplierCurrency"))
				.append("</CurrencyCode>");
		availXMLReq
				.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			availXMLReq.append("<PromotionCode>")
					.append(escapeXml(flightSearchRequestBean.getPromocode()))
					.append("</PromotionCode>");
		} else {
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if (flightSearchRequestBean.isNonStopSearch()) {
			availXMLReq
					.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		} else {
			availXMLReq
					.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}
		availXMLReq
				.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");
		availXMLReq
				.append("<FareClassControl>CompressByProductClass</FareClassControl>");
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice>");
		availXMLReq.append("<MaximumFarePrice>0</MaximumFarePrice>");
		availXMLReq.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		availXMLReq.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		availXMLReq
				.append("<InboundOutbound>None</InboundOutbound> <NightsStay>0</NightsStay>");
		availXMLReq.append("<IncludeAllotments>false</IncludeAllotments>");
		availXMLReq
				.append("<BeginTime i:nil='true'></BeginTime><EndTime i:nil='true'></EndTime>");
		availXMLReq
				.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		availXMLReq
				.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		availXMLReq
				.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq
				.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq
				.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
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
		availXMLReq
				.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		availXMLReq
				.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		if (isIncludeTaxesAndFees) {
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		} else {
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		}
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq
				.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq
				.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");

		// The LoyaltyFilter after the closing AvailabilityRequests belongs to the outer trip
		// request, separate from the one inside each leg.
		availXMLReq.append("</AvailabilityRequests>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");

		// Only the infant SSR is requested
		availXMLReq
				.append("<IncludeSSRList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		availXMLReq.append("<a:string>INFT</a:string>");
		availXMLReq.append("</IncludeSSRList>");
		availXMLReq.append("</TripAvailabilityWithSSRRequest>");
		availXMLReq.append("</GetTripAvailabilityWithSSRRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");

		return availXMLReq.toString();
	}
	
	/**
	 * Builds the logon envelope; unlike the availability and logout requests it starts with an XML
	 * declaration and carries no signature header, since no session exists yet.
	 */
	public String prepareLoginRequestXml(Map<String, String> spiceCredentials){
		String logStr = className + "[prepareLoginRequestXml]";
		StringBuilder loginReqBuilder = new StringBuilder();
		loginReqBuilder.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		try{
			loginReqBuilder.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			loginReqBuilder.append("<s:Header> <h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion></s:Header>");
			loginReqBuilder.append("<s:Body><LogonRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService'>");
			loginReqBuilder.append("<logonRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Session' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			// Domain, agent name and password are appended without escaping, so a password holding
			// '&' or '<' would produce malformed XML; a missing key becomes the text "null".
			loginReqBuilder.append("<a:DomainCode>").append(spiceCredentials.get("agent_domain")).append("</a:DomainCode>");
			loginReqBuilder.append("<a:AgentName>").append(spiceCredentials.get("agent_id")).append("</a:AgentName>");
			loginReqBuilder.append("<a:Password>").append(spiceCredentials.get("password")).append("</a:Password>");
			loginReqBuilder.append("<a:LocationCode i:nil='true'></a:LocationCode>");
			loginReqBuilder.append("<a:RoleCode i:nil='true'></a:RoleCode>");
			loginReqBuilder.append("<a:TerminalInfo i:nil='true'></a:TerminalInfo>");
			loginReqBuilder.append("</logonRequestData></LogonRequest></s:Body></s:Envelope>");
		} catch(Exception e){
			CallLog.info(2, logStr + "Error while creating request xml :: error cause = " + e);
			CallLog.printStackTrace(2, e);
		}
		return loginReqBuilder.toString();
	}
	
	/**
	 * Builds the logout envelope for the session identified by the given signature, which is
	 * appended unescaped.
	 */
	public String prepareLogoutRequestXml(String signatureS){
		StringBuilder xmlReq = new StringBuilder();
		xmlReq.append("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		xmlReq.append("<s:Header>");
		xmlReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">0</h:ContractVersion>");
		xmlReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(signatureS).append("</h:Signature>");
		xmlReq.append("</s:Header>");
		xmlReq.append("<s:Body>");
		xmlReq.append("<LogoutRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/SessionService\"></LogoutRequest>");
		xmlReq.append("</s:Body>");
		xmlReq.append("</s:Envelope>");
		return xmlReq.toString();
	}

	/**
	 * Escapes the five XML special characters so station codes, dates and promo codes cannot break
	 * the markup; both quote kinds are covered because attribute values here use single quotes and
	 * some use double.
	 */
	private static String escapeXml(Object value) {
		// String.valueOf turns a null into the four letters "null", so a missing bean field is
		// sent as that text instead of failing; the empty string passes through unchanged.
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
}
