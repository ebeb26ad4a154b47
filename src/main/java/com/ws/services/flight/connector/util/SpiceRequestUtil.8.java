package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.Map;

/**
 * Builds the request XML strings for this connector's availability search.
 */
public class SpiceRequestUtil {
	
	/**
	 * Escapes the five XML special characters so bean values cannot break or reshape the markup
	 * they are placed in. The same rule is used for text content and for single-quoted attribute
	 * values.
	 */
	private static String xmlText(Object value) {
		// String.valueOf turns a null bean value into the four letters "null" rather than
		// throwing, so a missing field reaches the request as that text instead of failing here.
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				// The ampersand must be replaced before anything else could add one, so each
				// character is handled exactly once in a single pass. For example, "A&B<C" becomes
				// "A&amp;B&lt;C".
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
	 * Builds the SOAP availability request XML for a round-trip flight search, with one
	 * availability request for the outbound leg and one for the return leg.
	 */
	public String prepareAvailabilityRequestForRoundTrip(Map<String,String> supplierApiCredentialsMap, FlightSearchRequestBean flightSearchRequestBean,
			String carrierType, String signature, boolean isIncludeTaxesAndFees) {
		// The XML is assembled as a string in a fixed element order. Moving an element or dropping
		// a nil placeholder changes the request that is sent.
		StringBuilder availXMLReq=new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		// The signature is appended exactly as it is passed in.
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signature).append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");		
		
		availXMLReq.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		
		availXMLReq.append("<AvailabilityRequests>");
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(xmlText(flightSearchRequestBean.getOrigin())).append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(xmlText(flightSearchRequestBean.getDestination())).append("</ArrivalStation>");
		// Only the date is taken from the bean, and a fixed midnight UTC time is added to it. The
		// value therefore needs to be in yyyy-MM-dd form, so "2024-05-01" becomes
		// "2024-05-01T00:00:00.000Z".
		availXMLReq.append("<BeginDate>").append(xmlText(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</BeginDate>");
		// Begin and end use the same date, so the search covers a single day.
		availXMLReq.append("<EndDate>").append(xmlText(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		// Nil elements carry the i:nil attribute from the XMLSchema-instance namespace declared on
		// TripAvailabilityRequest. That declaration must stay in place for these elements to mean
		// "no value".
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		// Adults and children are added together here, so a search with 2 adults and 1 child sends
		// 3.
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</PaxCount>");
		// The currency comes from the "supplierCurrency" entry of the credentials map. If that key
		// is missing, the map returns null and the text "null" is written.
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(supplierApiCredentialsMap.get("supplierCurrency")).append("</CurrencyCode>");
		
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		// A null or empty promocode is sent as a nil element rather than being left out, so the
		// element order stays the same in both cases.
		if(null!=flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(xmlText(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A nonstop search allows zero connections. Any other search allows up to five.
		if(flightSearchRequestBean.isNonStopSearch()){
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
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
		// Both fare types are always requested, and the ProductClasses list below is always sent
		// empty.
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		availXMLReq.append("</ProductClasses>");
		availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		availXMLReq.append("<PaxPriceTypes>");	
		
		// A passenger type is listed only when its count is above zero. With no adults and no
		// children the PaxPriceTypes element is sent empty.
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
		// The flag is written as the literal text true or false, which keeps the value to the two
		// forms an XML boolean accepts.
		if(isIncludeTaxesAndFees){
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		}else{
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");	
		}
		
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");

		// The return leg mirrors the outbound block with origin and destination swapped and the
		// return date used. Any change to one block has to be copied into the other, or the two
		// legs will be searched under different rules.
		availXMLReq.append("<AvailabilityRequest>");
		availXMLReq.append("<DepartureStation>").append(xmlText(flightSearchRequestBean.getDestination())).append("</DepartureStation>");
		availXMLReq.append("<ArrivalStation>").append(xmlText(flightSearchRequestBean.getOrigin())).append("</ArrivalStation>");
		availXMLReq.append("<BeginDate>").append(xmlText(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(xmlText(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</EndDate>");
		availXMLReq.append("<CarrierCode>SG</CarrierCode>");
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
		availXMLReq.append("<FlightType>All</FlightType>");
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</PaxCount>");
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(supplierApiCredentialsMap.get("supplierCurrency")).append("</CurrencyCode>");
		
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
		if(null!=flightSearchRequestBean.getPromocode() && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(xmlText(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightSearchRequestBean.isNonStopSearch()){
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			availXMLReq.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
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
		availXMLReq.append("<a:string>HB</a:string>");
		availXMLReq.append("<a:string>R</a:string>");
		availXMLReq.append("</FareTypes>");
		availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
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
		if(isIncludeTaxesAndFees){
			availXMLReq.append("<IncludeTaxesAndFees>true</IncludeTaxesAndFees>");
		}else{
			availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");	
		}
		
		availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");		
		
		availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
		availXMLReq.append("</AvailabilityRequest>");	
		
		availXMLReq.append("</AvailabilityRequests>");	
		
		// This element sits at trip level, after the AvailabilityRequests list. It is in addition
		// to the LoyaltyFilter inside each leg and does not replace them.
		availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");	
		availXMLReq.append("</TripAvailabilityRequest>");	
		
		availXMLReq.append("</GetAvailabilityRequest>");
		availXMLReq.append("</s:Body></s:Envelope>");
		return availXMLReq.toString();		
	}	
	
}
