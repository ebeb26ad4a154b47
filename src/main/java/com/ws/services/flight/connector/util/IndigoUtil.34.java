package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class IndigoUtil {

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

	private static String escapeXml(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
