package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.List;
import java.util.Map;

public class SpiceRequestUtil {
	
    /* A utility function which will return itinerary price request using session info for Round Trip
     * @param credentials
     * @param signatureS
     * @param flightSearchRequestBean
     * @param flightLegT
     */
	public String getItineraryTaxDataRound(Map<String, String> credentials, String signatureS, FlightSearchRequestBean flightSearchRequestBean,List flightLegT,boolean isConnecting, String journeySellKey,String fareSellKey,String jourSellKeyRet,String fareSellKeyRet,List flightLegTRet){
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		// These unchecked views over the raw lists are iterated only in the infant branch. A null
		// list fails there only when infants are present.
		List<FlightLegs> tempFlight = flightLegT;
		List<FlightLegs> tempFlight1 = flightLegTRet;


		priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		// The signature is appended without escaping, so it must already be valid XML text.
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");		
		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		// A promo code is sent only when it is non-null and non-empty; otherwise TypeOfSale is
		// written as nil.
		if(flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")){
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>");
			priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		}
		else
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		// This closing tag is shared by both branches above, so the promo branch must leave
		// TypeOfSale open and the nil branch opens it only to have it closed here.
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		// Infant SSR elements are written only when at least one infant is booked. With zero
		// infants the request carries a nil SSRRequest instead.
		if(flightSearchRequestBean.getNoOfInfants() > 0){
			for(int s =  0; s < tempFlight.size(); s++) {
			FlightLegs flightLeg = tempFlight.get(s);
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			// STD is the departure date and time joined with "T", for example "2024-05-01" and
			// "06:30:00" give "2024-05-01T06:30:00". Neither part is reformatted here.
			priceIternaryXMLReq.append("<a:STD>").append(escapeXml(flightLeg.getDepDate()+"T"+flightLeg.getDepTime())).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			// One INFT entry per infant on this leg. PassengerNumber and SSRNumber both take the
			// zero-based loop index, so with two infants the entries are numbered 0 and 1.
			for(int i = 0; i < flightSearchRequestBean.getNoOfInfants(); i++){
				priceIternaryXMLReq.append("<a:PaxSSR>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:PassengerNumber>").append(i).append("</a:PassengerNumber>");
				priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
				priceIternaryXMLReq.append("<a:SSRNumber>").append(i).append("</a:SSRNumber>");
				priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
				priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
				priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
				priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
				priceIternaryXMLReq.append("</a:PaxSSR>");
			}
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");

			// Every return leg is written inside each outbound leg's pass, with the same infant
			// numbering as the outbound legs.
			for(int s1 =  0; s1 < tempFlight1.size(); s1++) {
				FlightLegs flightLegRet = tempFlight1.get(s1);
				priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(flightLegRet.getFlightNumber())).append("</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>").append(escapeXml(flightLegRet.getDepDate()+"T"+flightLegRet.getDepTime())).append("</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLegRet.getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLegRet.getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:PaxSSRs>");
				for(int i = 0; i < flightSearchRequestBean.getNoOfInfants(); i++){
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(flightLegRet.getDestination())).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(flightLegRet.getOrigin())).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:PassengerNumber>").append(i).append("</a:PassengerNumber>");
					priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
					priceIternaryXMLReq.append("<a:SSRNumber>").append(i).append("</a:SSRNumber>");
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
			// The currency and the later SourcePOS codes are read from the credentials map and
			// appended without escaping. A missing key is written as the text "null".
			priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
			}else{
				// Sent when there are no infants so that SSRRequest is always present, whether or
				// not it is filled in.
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			// The first sell key pair is the outbound journey and the second is the return. Both
			// are escaped because the keys may contain reserved characters.
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:JourneySellKeys>");
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(journeySellKey)).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(fareSellKey)).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(jourSellKeyRet)).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(fareSellKeyRet)).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
			priceIternaryXMLReq.append("</a:JourneySellKeys>");
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			// One ADT entry per adult and then one CHD entry per child. Infants are priced through
			// the INFT entries above, not here.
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
			priceIternaryXMLReq.append("<a:CurrencyCode>").append(credentials.get("supplierCurrency")).append("</a:CurrencyCode>");
			priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq.append("<b:State>New</b:State>");
			priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
			priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("org_code")).append("</b:OrganizationCode>");
			priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("agent_domain")).append("</b:DomainCode>");
			priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq.append("</a:SourcePOS>");
			// PaxCount is adults plus children only. For example, 2 adults, 1 child and 1 infant
			// give a PaxCount of 3.
			priceIternaryXMLReq.append("<a:PaxCount>").append((flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</a:PaxCount>");
			// The promo TypeOfSale is repeated inside SellByKeyRequest with the same null-or-empty
			// rule as the one near the top of the request.
			if(flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
			}
			else{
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
			priceIternaryXMLReq.append("</s:Body></s:Envelope>");

			
		
		// Returns the request as one string with no line breaks.
		return priceIternaryXMLReq.toString();
	}

	/**
	 * Replaces the five XML-reserved characters with entity references so a value can sit inside
	 * element text or a quoted attribute without ending it early. A null value becomes the
	 * four-letter text "null" through String.valueOf, not an empty element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		// Sized to the input length because most inputs need no escaping; the builder grows when
		// an entity such as "&amp;" adds four extra characters.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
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
