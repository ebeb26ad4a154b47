package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;

public class SpiceRequestUtil {

    /**
	 * This method creating request for flight search
	 */
	public String prepareFlightSearchRequest(
			FlightSearchRequestBean flightReqBean, String signaturekey,
			String searchType) {
		// Only adults and children are counted. This total drives PaxCount in every leg and picks
		// the FareTypes list below, so 2 adults and 2 children give 4 and take the 4 to 9 branch.
		int paxcount = flightReqBean.getNoOfAdults()+ flightReqBean.getNoOfChilds();
		// The initial capacity of 1500 is only a sizing hint. The builder grows as needed for
		// round trips and large passenger counts.
		StringBuilder flightSearchRequest = new StringBuilder(1500);
		// The header is expected to open the s:Envelope, and possibly s:Header, that is closed at
		// the end of this method. The "340" value is passed through exactly as given.
		flightSearchRequest.append(getHeaderXml(signaturekey, "340"));
			flightSearchRequest.append("<s:Body>");
				flightSearchRequest.append("<GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
					flightSearchRequest.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
						flightSearchRequest.append("<AvailabilityRequests>");
// The two trip-type checks are separate ifs, not if/else, and use exact equals. A searchType that
// matches neither TripType name gives an empty AvailabilityRequests element. A null searchType
// throws NullPointerException here.
if(searchType.equals(ParamMappingUtil.TripType.OneWay.toString())){
	flightSearchRequest.append("<AvailabilityRequest>");
		flightSearchRequest.append("<DepartureStation>"+escapeXml(flightReqBean.getOrigin())+"</DepartureStation>");
		flightSearchRequest.append("<ArrivalStation>"+escapeXml(flightReqBean.getDestination())+"</ArrivalStation>");
		// Dates go through ParamMappingUtil.getDate with the "Spice" key and are not passed
		// through escapeXml.
		flightSearchRequest.append("<BeginDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</BeginDate>");
		flightSearchRequest.append("<EndDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</EndDate>");
		flightSearchRequest.append("<CarrierCode>SG</CarrierCode>");
		flightSearchRequest.append("<FlightNumber i:nil='true'></FlightNumber>");
		flightSearchRequest.append("<FlightType>All</FlightType>");
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("<Dow>Daily</Dow>");
		flightSearchRequest.append("<CurrencyCode>"+escapeXml(flightReqBean.getPreferedCurrency())+"</CurrencyCode>");
		flightSearchRequest.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		flightSearchRequest.append("<DiscountCode i:nil='true'></DiscountCode>");
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().isEmpty()){
			flightSearchRequest.append("<PromotionCode>"+escapeXml(flightReqBean.getPromocode())+"</PromotionCode>");
		}else{
			flightSearchRequest.append("<PromotionCode i:nil='true'></PromotionCode>");
		}		
		flightSearchRequest.append("<AvailabilityType>Default</AvailabilityType>");
		flightSearchRequest.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		// A non-stop search caps connections at 0. Any other search allows up to 5.
		if(flightReqBean.isNonStopSearch()){
			flightSearchRequest.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			flightSearchRequest.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}		
		flightSearchRequest.append("<AvailabilityFilter>Default</AvailabilityFilter>");
		// The one-way leg asks for LowestFareClass, while both round-trip legs send Default.
		flightSearchRequest.append("<FareClassControl>LowestFareClass</FareClassControl>");
		flightSearchRequest.append("<MinimumFarePrice>0</MinimumFarePrice>");
		flightSearchRequest.append("<MaximumFarePrice>0</MaximumFarePrice>");
		flightSearchRequest.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		flightSearchRequest.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		flightSearchRequest.append("<InboundOutbound>None</InboundOutbound>");
		flightSearchRequest.append("<NightsStay>0</NightsStay>");
		flightSearchRequest.append("<IncludeAllotments>false</IncludeAllotments>");
		flightSearchRequest.append("<BeginTime i:nil='true'></BeginTime>");
		flightSearchRequest.append("<EndTime i:nil='true'></EndTime>");
		flightSearchRequest.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		flightSearchRequest.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		flightSearchRequest.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		// With a promo code the one-way request adds C ahead of IO, R and HB. Groups of 4 to 9
		// also get F first. The order of the a:string entries is kept as written in each branch.
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().isEmpty()){
			// searchType already equals the OneWay name to reach this block, so this test is true
			// only if that name is "oneway+return" in some letter case. Otherwise the
			// passenger-count branches decide the list.
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>HB</a:string>");
			}else{
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>HB</a:string>");
			}
		}else {
			// Without a promo code the one-way lists drop C. Groups of 4 to 9 get R, F, IO and HB,
			// and everyone else gets only R and HB.
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>HB</a:string>");
			}else{			
			flightSearchRequest.append("<a:string>R</a:string>");
			flightSearchRequest.append("<a:string>HB</a:string>");
			}
		}
		flightSearchRequest.append("</FareTypes>");
		flightSearchRequest.append("<ProductClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ProductClasses>");
		flightSearchRequest.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		flightSearchRequest.append("<PaxPriceTypes>");		
		// Writes one ADT entry per adult and then one CHD entry per child, so the number of
		// PaxPriceType elements always equals paxcount. A zero or negative count writes none.
		for (int i = 0; i < flightReqBean.getNoOfAdults(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>ADT</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		for (int i = 0; i < flightReqBean.getNoOfChilds(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>CHD</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		flightSearchRequest.append("</PaxPriceTypes>");			
		flightSearchRequest.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		flightSearchRequest.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		flightSearchRequest.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		flightSearchRequest.append("<FareRuleFilter>Default</FareRuleFilter>");
		flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		flightSearchRequest.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		flightSearchRequest.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		flightSearchRequest.append("<SystemCode i:nil='true'></SystemCode>");
	flightSearchRequest.append("</AvailabilityRequest>");
}
// A round trip sends two AvailabilityRequest elements in one call. The first goes from origin to
// destination on the onward date, and the second swaps the stations and uses the return date.
if(searchType.equals(ParamMappingUtil.TripType.RoundTrip.toString())){
	//Onward Request
	flightSearchRequest.append("<AvailabilityRequest>");
		flightSearchRequest.append("<DepartureStation>"+escapeXml(flightReqBean.getOrigin())+"</DepartureStation>");
		flightSearchRequest.append("<ArrivalStation>"+escapeXml(flightReqBean.getDestination())+"</ArrivalStation>");
		flightSearchRequest.append("<BeginDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</BeginDate>");
		flightSearchRequest.append("<EndDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getOnwardDate())+"</EndDate>");
		flightSearchRequest.append("<CarrierCode>SG</CarrierCode>");
		flightSearchRequest.append("<FlightNumber i:nil='true'></FlightNumber>");
		flightSearchRequest.append("<FlightType>All</FlightType>");
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("<Dow>Daily</Dow>");
		flightSearchRequest.append("<CurrencyCode>"+escapeXml(flightReqBean.getPreferedCurrency())+"</CurrencyCode>");
		flightSearchRequest.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		flightSearchRequest.append("<DiscountCode i:nil='true'></DiscountCode>");
		// Same null-or-empty promo check as the one-way leg, written with equals(""). A code made
		// only of spaces still counts as present.
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			flightSearchRequest.append("<PromotionCode>"+escapeXml(flightReqBean.getPromocode())+"</PromotionCode>");
		}else{
			flightSearchRequest.append("<PromotionCode i:nil='true'></PromotionCode>");
		}		
		flightSearchRequest.append("<AvailabilityType>Default</AvailabilityType>");
		flightSearchRequest.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightReqBean.isNonStopSearch()){
			flightSearchRequest.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			flightSearchRequest.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}		
		flightSearchRequest.append("<AvailabilityFilter>Default</AvailabilityFilter>");
		flightSearchRequest.append("<FareClassControl>Default</FareClassControl>");
		flightSearchRequest.append("<MinimumFarePrice>0</MinimumFarePrice>");
		flightSearchRequest.append("<MaximumFarePrice>0</MaximumFarePrice>");
		flightSearchRequest.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		flightSearchRequest.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		flightSearchRequest.append("<InboundOutbound>None</InboundOutbound>");
		flightSearchRequest.append("<NightsStay>0</NightsStay>");
		flightSearchRequest.append("<IncludeAllotments>false</IncludeAllotments>");
		flightSearchRequest.append("<BeginTime i:nil='true'></BeginTime>");
		flightSearchRequest.append("<EndTime i:nil='true'></EndTime>");
		flightSearchRequest.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		flightSearchRequest.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		flightSearchRequest.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		// The round-trip FareTypes lists differ from the one-way ones. HB is never sent, and
		// without a promo code or with fewer than 4 or more than 9 passengers the list is IO then
		// R.
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}else{
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}else {
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
			}else{
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}
		flightSearchRequest.append("</FareTypes>");
		flightSearchRequest.append("<ProductClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ProductClasses>");
		flightSearchRequest.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		flightSearchRequest.append("<PaxPriceTypes>");		
		for (int i = 0; i < flightReqBean.getNoOfAdults(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>ADT</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		for (int i = 0; i < flightReqBean.getNoOfChilds(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>CHD</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		// In both round-trip legs a PaxCount element is written inside PaxPriceTypes after the
		// passenger entries, in addition to the PaxCount near the top of the leg. The one-way leg
		// does not write this extra element.
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("</PaxPriceTypes>");			
		flightSearchRequest.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		flightSearchRequest.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		flightSearchRequest.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		flightSearchRequest.append("<FareRuleFilter>Default</FareRuleFilter>");
		flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		flightSearchRequest.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		flightSearchRequest.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		flightSearchRequest.append("<SystemCode i:nil='true'></SystemCode>");
	flightSearchRequest.append("</AvailabilityRequest>");
	//Return Request
	flightSearchRequest.append("<AvailabilityRequest>");
		// The stations are reversed here for the return leg. The origin becomes the arrival
		// station and the destination the departure station.
		flightSearchRequest.append("<DepartureStation>"+escapeXml(flightReqBean.getDestination())+"</DepartureStation>");
		flightSearchRequest.append("<ArrivalStation>"+escapeXml(flightReqBean.getOrigin())+"</ArrivalStation>");
		// BeginDate and EndDate are both set to the single return date, so the search covers just
		// that one day. The onward legs do the same with the onward date.
		flightSearchRequest.append("<BeginDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getReturnDate())+"</BeginDate>");
		flightSearchRequest.append("<EndDate>"+ParamMappingUtil.getDate("Spice", flightReqBean.getReturnDate())+"</EndDate>");
		flightSearchRequest.append("<CarrierCode>SG</CarrierCode>");
		flightSearchRequest.append("<FlightNumber i:nil='true'></FlightNumber>");
		flightSearchRequest.append("<FlightType>All</FlightType>");
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("<Dow>Daily</Dow>");
		flightSearchRequest.append("<CurrencyCode>"+escapeXml(flightReqBean.getPreferedCurrency())+"</CurrencyCode>");
		flightSearchRequest.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
		flightSearchRequest.append("<DiscountCode i:nil='true'></DiscountCode>");
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			flightSearchRequest.append("<PromotionCode>"+escapeXml(flightReqBean.getPromocode())+"</PromotionCode>");
		}else{
			flightSearchRequest.append("<PromotionCode i:nil='true'></PromotionCode>");
		}		
		flightSearchRequest.append("<AvailabilityType>Default</AvailabilityType>");
		flightSearchRequest.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightReqBean.isNonStopSearch()){
			flightSearchRequest.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
		}else{
			flightSearchRequest.append("<MaximumConnectingFlights>5</MaximumConnectingFlights>");
		}		
		flightSearchRequest.append("<AvailabilityFilter>Default</AvailabilityFilter>");
		flightSearchRequest.append("<FareClassControl>Default</FareClassControl>");
		flightSearchRequest.append("<MinimumFarePrice>0</MinimumFarePrice>");
		flightSearchRequest.append("<MaximumFarePrice>0</MaximumFarePrice>");
		flightSearchRequest.append("<ProductClassCode i:nil='true'></ProductClassCode>");
		flightSearchRequest.append("<SSRCollectionsMode>None</SSRCollectionsMode>");
		flightSearchRequest.append("<InboundOutbound>None</InboundOutbound>");
		flightSearchRequest.append("<NightsStay>0</NightsStay>");
		flightSearchRequest.append("<IncludeAllotments>false</IncludeAllotments>");
		flightSearchRequest.append("<BeginTime i:nil='true'></BeginTime>");
		flightSearchRequest.append("<EndTime i:nil='true'></EndTime>");
		flightSearchRequest.append("<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
		flightSearchRequest.append("<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
		flightSearchRequest.append("<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
		if(flightReqBean.getPromocode() != null && !flightReqBean.getPromocode().equals("")){
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}else{
				flightSearchRequest.append("<a:string>C</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}else {
			if(searchType.equalsIgnoreCase("oneway+return")){
				flightSearchRequest.append("<a:string>R</a:string>");
			}else if(4<=paxcount && paxcount<=9){
				flightSearchRequest.append("<a:string>R</a:string>");
				flightSearchRequest.append("<a:string>F</a:string>");
				flightSearchRequest.append("<a:string>IO</a:string>");
			}else{
				flightSearchRequest.append("<a:string>IO</a:string>");
				flightSearchRequest.append("<a:string>R</a:string>");
			}
		}
		flightSearchRequest.append("</FareTypes>");
		flightSearchRequest.append("<ProductClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ProductClasses>");
		flightSearchRequest.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
		flightSearchRequest.append("<PaxPriceTypes>");		
		for (int i = 0; i < flightReqBean.getNoOfAdults(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>ADT</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		for (int i = 0; i < flightReqBean.getNoOfChilds(); i++) {
			flightSearchRequest.append("<PaxPriceType>");
			flightSearchRequest.append("<PaxType>CHD</PaxType>");
			flightSearchRequest.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
			flightSearchRequest.append("</PaxPriceType>");
		}
		flightSearchRequest.append("<PaxCount>"+paxcount+"</PaxCount>");
		flightSearchRequest.append("</PaxPriceTypes>");			
		flightSearchRequest.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
		flightSearchRequest.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
		flightSearchRequest.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
		flightSearchRequest.append("<FareRuleFilter>Default</FareRuleFilter>");
		flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
		flightSearchRequest.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
		flightSearchRequest.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
		flightSearchRequest.append("<SystemCode i:nil='true'></SystemCode>");
	flightSearchRequest.append("</AvailabilityRequest>");
}
						flightSearchRequest.append("</AvailabilityRequests>");
						// This LoyaltyFilter sits at the TripAvailabilityRequest level, outside
						// the per-leg copies, and is sent whatever the trip type.
						flightSearchRequest.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
					flightSearchRequest.append("</TripAvailabilityRequest>");
				flightSearchRequest.append("</GetAvailabilityRequest>");
			flightSearchRequest.append("</s:Body>");
		// Closes the envelope opened by getHeaderXml. The returned string is the complete SOAP
		// message with no XML declaration.
		flightSearchRequest.append("</s:Envelope>");
		return flightSearchRequest.toString();
	}

	/**
	 * Turns any value into text that can sit inside an element or a single- or double-quoted
	 * attribute. String.valueOf turns null into the four letters "null" and never throws, so a
	 * missing origin, destination or currency still yields a well-formed request carrying that
	 * word rather than failing here.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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
}
