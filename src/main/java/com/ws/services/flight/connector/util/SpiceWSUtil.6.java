package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import java.util.Map;

public class SpiceWSUtil implements Runnable 
{
	
	
	
	/**
	 * Returns a baggage allowance label. Product class "B" always gives "", whatever the route. If
	 * it is not "B", "Domestic" gives "15 KG". Any other market gives "20 KG" when either end is
	 * BKK or KTM, and "30 KG" otherwise. Matching ignores case, and a null productClass throws.
	 * domOrInt, origin and destination are read only when the earlier checks fail.
	 */
	public String getBaggageInfo(String productClass, String origin, String destination, String domOrInt){
		
		String baggageInfo="";
		if(productClass.equalsIgnoreCase("B"))
		{
			baggageInfo="";
		}
		else if(domOrInt.equalsIgnoreCase("Domestic")){
			
			baggageInfo="15 KG";
			
		}
		else{
				
			if(origin.equalsIgnoreCase("BKK") || origin.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("KTM")){
					
					baggageInfo="20 KG";
					
			}
			else{
					
					baggageInfo="30 KG";
					
			}
			
		}
		
		return baggageInfo;
	}
	
	/**
	 * Maps the product class to a fare rule label: "S" and "B" get their own texts, and every
	 * other class, including an empty string, gets "Refundable". fareClassOfService and
	 * fareBasisCode are never read. A null productClass throws.
	 */
	public String getRefundableInfo(String productClass, String fareClassOfService, String fareBasisCode){
		
		String fareInfo="";
			
		if(productClass.equalsIgnoreCase("S")){
				
				fareInfo ="Non-Refundable and Non-changeable";
		}
		
		else if(productClass.equalsIgnoreCase("B")){
					
					fareInfo ="Only Hand Baggage";
				
		}
		else{
				
				fareInfo ="Refundable";
			
		}
		
		return fareInfo;
	}
	
	/**
	 * Escapes the five XML special characters so that a value put between tags cannot close or
	 * open an element. A null argument turns into the text "null" through String.valueOf, so a
	 * missing value goes out as that word and no exception is thrown.
	 */
	private static String escapeXml(Object value) {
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
	 * Builds a SOAP PriceItinerary request as one string for a one-way or round trip. Every value
	 * taken from the request or credentials passes through escapeXml; the fixed literals do not.
	 * For a round trip, getReturnFlightOption() must be set and have at least one leg, because
	 * both blocks that test the trip type read it.
	 */
	public String getItineraryTaxDataFareConfirmOnewayNew(FlightBookingRequestBean requestBean,String signatureS,Map<String,String> credentials) {
		
		StringBuilder priceIternaryXMLReq	= new StringBuilder();
		
		priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(escapeXml(signatureS)).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		
		
		
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		
		// infants need an INFT SSR on the first leg of each journey
		if(requestBean.getNoOfInfants()<=0)
		{
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}
		else
		{
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>").append("SG").append("</b:CarrierCode>");
			// Only leg 0 of the onward option is used, so a connecting journey gets the SSR on its
			// first segment alone. The cast and get(0) throw when the leg list is empty or holds
			// another type.
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getFlightNumber())).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			// STD is the departure date and time joined by "T", for example "2024-05-01" and
			// "06:15:00" give "2024-05-01T06:15:00". The getters have to return text already in
			// those formats, because nothing here reformats them.
			priceIternaryXMLReq.append("<a:STD>").append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepDate()+"T"+((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepTime())).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>").append("NN").append("</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin())).append("</a:DepartureStation>");
			// PassengerNumber is always 0 and only one PaxSSR is written, whatever
			// getNoOfInfants() returns. Two infants still produce a single INFT entry on each
			// segment.
			priceIternaryXMLReq.append("<a:PassengerNumber>").append("0").append("</a:PassengerNumber>");
			priceIternaryXMLReq.append("<a:SSRCode>").append("INFT").append("</a:SSRCode>");
			priceIternaryXMLReq.append("<a:SSRNumber>" ).append("0").append("</a:SSRNumber>");
			priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq.append("<a:SSRValue>").append("0").append("</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			
			// The trip type is matched against the enum name without regard to case. Any other
			// value, including a one-way trip, skips the return segment.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
				priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>").append("SG").append("</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getFlightNumber())).append("</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepDate()+"T"+((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepTime())).append("</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:PaxSSRs>");
				priceIternaryXMLReq.append("<a:PaxSSR>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>").append("NN").append("</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:PassengerNumber>").append("0").append("</a:PassengerNumber>");
				priceIternaryXMLReq.append("<a:SSRCode>").append("INFT").append("</a:SSRCode>");
				priceIternaryXMLReq.append("<a:SSRNumber>" ).append("0").append("</a:SSRNumber>");
				priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
				priceIternaryXMLReq.append("<a:SSRValue>").append("0").append("</a:SSRValue>");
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
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		
		
		// This has to test the same condition as the SSR block above, so that the return journey
		// has both a sell key and its infant SSR.
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getReturnFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getReturnFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}
		
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		// The outer PaxPriceType element wraps the entries for each passenger. Each adult or child
		// adds one inner element, so zero adults and zero children leave it empty.
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		
		for(int i=0;i<requestBean.getNoOfAdults();i++)
		{
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>").append("ADT").append("</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		// Infants get no entry here and are not counted in PaxCount below; they travel only
		// through the INFT SSR.
		for(int i=0;i<requestBean.getNoOfChilds();i++)
		{
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>").append("CHD").append("</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		
		
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		
		// If a credentials key is missing, Map.get returns null, which escapeXml writes as "null",
		// so the request still gets built. The keys read are "supplierCurrency", "org_code" and
		// "agent_domain".
		priceIternaryXMLReq.append("<a:CurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</a:CurrencyCode>");
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>").append("New").append("</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>").append("AG").append("</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(escapeXml(credentials.get("org_code"))).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>" ).append(escapeXml(credentials.get("agent_domain"))).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		// The parentheses make the two counts add as integers before the append. Without them, 2
		// adults and 1 child would not give 3.
		priceIternaryXMLReq.append("<a:PaxCount>").append((requestBean.getNoOfAdults()+requestBean.getNoOfChilds())).append("</a:PaxCount>");
		
		  
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		
		priceIternaryXMLReq.append("<a:LoyaltyFilter>").append("MonetaryOnly").append("</a:LoyaltyFilter>");
		priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>" ).append("false").append("</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq.append("<a:PreventOverLap>").append("false").append("</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");
		priceIternaryXMLReq.append("</s:Body></s:Envelope>");
		
		
		return priceIternaryXMLReq.toString();
	}	
	
}
