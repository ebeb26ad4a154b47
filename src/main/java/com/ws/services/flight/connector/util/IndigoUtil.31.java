package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class IndigoUtil {

	/**
	 * Collects journey and fare sell keys from an availability response: the first map holds
	 * saver fares (product classes other than B and J), the second flexi fares (product class J).
	 */
	public List getAllFaresByJourneySellKey(Document indigoSearchRespDocument){
		Map<String, String> journeySellKeyMap = new HashMap<String, String>();
		Map<String, String> fareSellKeyMap = new HashMap<String, String>();
		List faresJourneySellKey = new ArrayList();
		Map<String,Map<String,String>> saverMap = new HashMap<String,Map<String,String>>();
	    List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
	    
	    try {
	    	JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);

			Iterator journeySellKeyIterator = root
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
			XPath.newInstance(expression);
			root.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");

			int count = 1;
			while(journeySellKeyIterator.hasNext()){
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				String journeySellKey = (String) journeySellKeyP.getValue().toString();
				List fareSellKeyIteratorList = root.selectNodes(new StringBuilder().append("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey[JourneySellKey='").append(journeySellKey).append("']/Segments/Segment/Fares/Fare[ProductClass!='B'][ProductClass!='J']").toString());
				if(!journeySellKey.contains("^")){
					for(int f=0; f < fareSellKeyIteratorList.size(); f++){
	                    Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
	                    String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
	                    journeySellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), journeySellKey);
	                    fareSellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), fareSellKey);
	                }
					
				}
				count++;
			}
		}catch (Exception e) {
			CallLog.error(10, new StringBuilder().append("getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
		}
	    saverMap.put("journeySellKey", journeySellKeyMap);
	    saverMap.put("fareSellKey", fareSellKeyMap);
	    
	    Map<String,Map<String,String>> flexiMap = new HashMap<String,Map<String,String>>();
	    try {
	    	JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);

			Iterator journeySellKeyIterator = root
					.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
			journeySellKeyMap = new HashMap<String, String>();
			fareSellKeyMap = new HashMap<String, String>();
			int count = 1;
			while(journeySellKeyIterator.hasNext()){
				Pointer journeySellKeyP = (Pointer) journeySellKeyIterator.next();
				String journeySellKey = (String) journeySellKeyP.getValue().toString();
				List fareSellKeyIteratorList = root.selectNodes(new StringBuilder().append("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey[JourneySellKey='").append(journeySellKey).append("']/Segments/Segment/Fares/Fare[ProductClass='J']").toString());
				if(!journeySellKey.contains("^")){
					for(int f=0; f < fareSellKeyIteratorList.size(); f++){
	                     Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
	                     String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
	                     journeySellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), journeySellKey);
	                     fareSellKeyMap.put(new StringBuilder().append(count).append("_").append(f).toString(), fareSellKey);
	                 }
					
				}
				count++;
			}
		}catch (Exception e) {
			CallLog.error(10, new StringBuilder().append("getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:").append(e).toString());
		}
	    flexiMap.put("journeySellKey", journeySellKeyMap);
	    flexiMap.put("fareSellKey", fareSellKeyMap);
	    
	    faresJourneySellKey.add(saverMap);
	    faresJourneySellKey.add(flexiMap);
	    
	    return faresJourneySellKey;
	    
	}
	
	public String getItineraryTaxDataFareConfirmOneway_V4(FlightBookingRequestBean requestBean, String signatureS, Map<String,String> credentials){
		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		priceIternaryXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">").append(escapeXml(signatureS)).append("</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		
		//[start]-infant
		if (requestBean.getNoOfInfants() <= 0) {
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		} else {
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");
			priceIternaryXMLReq.append("<a:STD>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate())).append("T")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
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

            // Check for Round Trip
			  if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
				priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getFlightNumber())).append("</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				priceIternaryXMLReq.append("</a:FlightDesignator>");
				priceIternaryXMLReq.append("<a:STD>")
						.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepDate())).append("T")
						.append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDepTime())).append("</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:PaxSSRs>");
				priceIternaryXMLReq.append("<a:PaxSSR>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				priceIternaryXMLReq.append("<a:ArrivalStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getDestination())).append("</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>").append(escapeXml(requestBean.getReturnFlightOption().getFlightlegs().get(0).getOrigin())).append("</a:DepartureStation>");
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
			}
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");
		}
		//[end]-infant
		
		
		priceIternaryXMLReq.append("<a:SellRequest i:nil=\"true\"></a:SellRequest>");
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");

		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");
		// Check for Round Trip
		if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(escapeXml(requestBean.getReturnFlightOption().getJourneySellKey())).append("</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>").append(escapeXml(requestBean.getReturnFlightOption().getFlightFare().getFareSellKey())).append("</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
		}
		priceIternaryXMLReq.append("</a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:PaxPriceType>");
		for(int i=0; i < requestBean.getNoOfAdults(); i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for(int i=0; i < requestBean.getNoOfChilds(); i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		priceIternaryXMLReq.append(new StringBuilder().append("<a:CurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</a:CurrencyCode>").toString());
		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>").append(escapeXml(credentials.get("indigoAgentName"))).append("</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>").append(escapeXml(credentials.get("indigoDomainCode"))).append("</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");
		priceIternaryXMLReq.append("<a:PaxCount>").append(requestBean.getNoOfAdults() +  requestBean.getNoOfChilds()).append("</a:PaxCount>");
		priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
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

	

}
