package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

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
		CallLog.info(10, "segmentList size:"+segmentList.size());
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
