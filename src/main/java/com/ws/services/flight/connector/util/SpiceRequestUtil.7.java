package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.Map;

/**
 * Builds SOAP request bodies for availability searches as plain strings; the element order in each
 * method follows the service's data contract, so reordering or renaming elements changes what the
 * service receives.
 */
public class SpiceRequestUtil {

	/**
	 * Builds a single one-way availability request for the carrier code SG covering the whole
	 * onward date. The tripType parameter is not read here.
	 */
	public String prepareAvailabilityRequest(final Map<String, String> credentials,
			final FlightSearchRequestBean flightSearchRequestBean, final String tripType, final String signatureS,
			final boolean isIncludeTaxesAndFees) {

		StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append(
				"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS)
				.append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		// The i prefix is declared on this element, so every i:nil attribute below must stay
		// inside it. The header elements above do not use it.
		availXMLReq.append(
				"<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>");
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(escapeXmlText(flightSearchRequestBean.getOrigin()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(escapeXmlText(flightSearchRequestBean.getDestination()))
				.append("</ArrivalStation>");
		// BeginDate and EndDate both take the onward date with a midnight UTC suffix, so the
		// search window is that single day. The bean must hold only the date part, or the time
		// suffix produces an invalid value.
		availXMLReq.append("<BeginDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// PaxCount counts only adults and children, so 2 adults and 1 child give 3. No other
		// passenger type is added.
		availXMLReq.append("<PaxCount>")
				.append(String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds()))
				.append("</PaxCount>");
		// If the credentials map has no "supplierCurrency" entry, StringBuilder appends the text
		// "null" here instead of failing.
		availXMLReq.append(new StringBuilder("<Dow>Daily</Dow><CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// A null or empty promo code sends an explicit nil PromotionCode element rather than
		// omitting it.
		if (null != flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals(""))
			// the promo code is free text, so it is escaped before going into the XML
			availXMLReq.append(new StringBuilder("<PromotionCode>").append(flightSearchRequestBean.getPromocode()
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</PromotionCode>").toString());
		else
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A non-stop search allows 0 connections. Any other search allows up to 5.
		if (flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		else
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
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
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append(
				"<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append(
				"<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		// Only passenger types with a positive count get a PaxPriceType entry. With 0 adults and 0
		// children, the list is sent empty.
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

		// Only this flag varies the fee content. The fare types HB and R above are fixed for every
		// request.
		if (isIncludeTaxesAndFees)
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		else
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");

		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append(
				"<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		// The LoyaltyFilter inside AvailabilityRequest belongs to that single request. The one
		// after AvailabilityRequests is a separate trip-level element, so both are written.
		availXMLReq.append("</AvailabilityRequest>");
		availXMLReq.append("</AvailabilityRequests>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("</TripAvailabilityRequest>");
		availXMLReq.append("</GetAvailabilityRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");

		return availXMLReq.toString();
	}

	/**
	 * Produces the same AvailabilityRequest as prepareAvailabilityRequest but wraps it in the
	 * WithSSR request elements and asks for the INFT SSR list. Any change to the inner request
	 * should be made in both methods so they stay in step.
	 */
	public String prepareAvailabilityRequestWithSSr(final Map<String, String> credentials,
			final FlightSearchRequestBean flightSearchRequestBean, final String tripType, final String signatureS,
			final boolean isIncludeTaxesAndFees) {

		StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append(
				"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS)
				.append("</h:Signature> ");
		// The body wrapper here is GetTripAvailabilityWithSSRRequest. The inner elements still use
		// the Booking data-contract namespace and the i prefix declared on the element below.
		availXMLReq.append("</s:Header> <s:Body> ");
		availXMLReq.append(
				"<GetTripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		availXMLReq.append(
				"<TripAvailabilityWithSSRRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>");
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(escapeXmlText(flightSearchRequestBean.getOrigin()))
				.append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(escapeXmlText(flightSearchRequestBean.getDestination()))
				.append("</ArrivalStation>");
		// The single-day window works the same way as in prepareAvailabilityRequest: the onward
		// date plus a midnight UTC suffix for both BeginDate and EndDate.
		availXMLReq.append("<BeginDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXmlText(flightSearchRequestBean.getOnwardDate()))
				.append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// Adults plus children only, matching the plain availability request.
		availXMLReq.append("<PaxCount>")
				.append(String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds()))
				.append("</PaxCount>");
		availXMLReq.append(new StringBuilder("<Dow>Daily</Dow><CurrencyCode>").append(credentials.get("supplierCurrency")).append("</CurrencyCode>").toString());
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// Null or empty promo code gives a nil element. Otherwise the code is escaped with &
		// replaced first so the entities added afterwards are not escaped again.
		if (null != flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals(""))
			// the promo code is free text, so it is escaped before going into the XML
			availXMLReq.append(new StringBuilder("<PromotionCode>").append(flightSearchRequestBean.getPromocode()
					.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</PromotionCode>").toString());
		else
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if (flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		else
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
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
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append(
				"<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append(
				"<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		// Entries are written only for passenger types with a positive count, so zero adults and
		// zero children leave PaxPriceTypes empty.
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

		if (isIncludeTaxesAndFees)
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		else
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");

		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append(
				"<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");
		availXMLReq.append("</AvailabilityRequests>");
		// The trip-level LoyaltyFilter has to come before IncludeSSRList, which is the last child
		// of TripAvailabilityWithSSRRequest.
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<IncludeSSRList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
		// INFT is the only SSR code requested.
		availXMLReq.append("<a:string>INFT</a:string>");
		availXMLReq.append("</IncludeSSRList>");
		availXMLReq.append("</TripAvailabilityWithSSRRequest>");
		availXMLReq.append("</GetTripAvailabilityWithSSRRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");

		return availXMLReq.toString();
	}

	/**
	 * Escapes the five XML special characters for element text. "&" is replaced first, so the
	 * ampersands in the entities added by the later replacements are not escaped a second time.
	 * For example, a<b&c becomes a&lt;b&amp;c. A null value turns into the text "null" through
	 * String.valueOf instead of throwing.
	 */
	private static String escapeXmlText(final Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

}
