package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {

    public List getAllFaresByJourneySellKeyFromMapFlexi(List journeyList,Document indigoSearchRespDocument,int trip){
		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();

		List faresJourneySellKey = new ArrayList();
		Map<String,Map<String,String>> saverMap = new HashMap<>();

		Element journeyObj  = null;
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List fareSellKeyIteratorList;
			int count =1;
			for(int i=0;i<journeyList.size();i++) {
				journeyObj = (Element)journeyList.get(i);
				String journeySellKey = journeyObj.getChildText("JourneySellKey");

				String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
						+ "GetTripAvailabilityResponse/Schedules/"
						+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
						+ "Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare[ProductClass='J']";
				fareSellKeyIteratorList = root.selectNodes(xpath);
				if(!journeySellKey.contains("^")) {
					for(int f=0;f<fareSellKeyIteratorList.size();f++) {
						Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
						String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
						journeySellKeyMap.put((count)+"_"+f,journeySellKey);
						fareSellKeyMap.put((count)+"_"+f,fareSellKey);
					}

				}
				count++;
			}
			
		}
		catch (Exception e) {
			CallLog.error(10,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		saverMap.put("journeySellKey",journeySellKeyMap);
		saverMap.put("fareSellKey",fareSellKeyMap);
		faresJourneySellKey.add(saverMap);

		return faresJourneySellKey;
	}  
    
    public List getAllFaresByJourneySellKeyFromMapSaver(List journeyList,Document indigoSearchRespDocument,int trip){
		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();

		List faresJourneySellKey = new ArrayList();
		Map<String,Map<String,String>> saverMap = new HashMap<>();

		Element journeyObj  = null;
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List fareSellKeyIteratorList;
			int count =1;
			for(int i=0;i<journeyList.size();i++) {
				journeyObj = (Element)journeyList.get(i);
				String journeySellKey = journeyObj.getChildText("JourneySellKey");

				String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
						+ "GetTripAvailabilityResponse/Schedules/"
						+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
						+ "Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/"
							+ "Fares/Fare[ProductClass!='J'][ProductClass!='B']";
				fareSellKeyIteratorList = root.selectNodes(xpath);
				if(!journeySellKey.contains("^")) {
					// only the first matching fare is taken
					for(int f=0;f<fareSellKeyIteratorList.size() && f==0;f++) {
						Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
						String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
						journeySellKeyMap.put((count)+"_"+f,journeySellKey);
						fareSellKeyMap.put((count)+"_"+f,fareSellKey);
					}

				}
				count++;
			}
			
		}
		catch (Exception e) {
			CallLog.error(10,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		saverMap.put("journeySellKey",journeySellKeyMap);
		saverMap.put("fareSellKey",fareSellKeyMap);
		faresJourneySellKey.add(saverMap);

		return faresJourneySellKey;
	} 
    
    public List getAllFaresByJourneySellKeyFromMapHB(List journeyList,Document indigoSearchRespDocument,int trip){
		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();

		List faresJourneySellKeyHB = new ArrayList();
		Map<String,Map<String,String>> HBMap = new HashMap<>();

		Element journeyObj  = null;
		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List fareSellKeyIteratorList;
			int count =1;
			for(int i=0;i<journeyList.size();i++) {
				journeyObj = (Element)journeyList.get(i);
				String journeySellKey = journeyObj.getChildText("JourneySellKey");

				String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
						+ "GetTripAvailabilityResponse/Schedules/"
						+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
						+ "Journeys/Journey[JourneySellKey='"+journeySellKey+"']/Segments/Segment/Fares/Fare[ProductClass='B']";
				fareSellKeyIteratorList = root.selectNodes(xpath);
				if(!journeySellKey.contains("^")) {
					for(int f=0;f<fareSellKeyIteratorList.size();f++) {
						Element fareSellKeyElement = (Element)fareSellKeyIteratorList.get(f);
						String fareSellKey = fareSellKeyElement.getChildText("FareSellKey");
						journeySellKeyMap.put((count)+"_"+f,journeySellKey);
						fareSellKeyMap.put((count)+"_"+f,fareSellKey);
					}

				}
				count++;
			}
			
		}
		catch (Exception e) {
			CallLog.error(10,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		HBMap.put("journeySellKey",journeySellKeyMap);
		HBMap.put("fareSellKey",fareSellKeyMap);
		faresJourneySellKeyHB.add(HBMap);

		return faresJourneySellKeyHB;
	} 
    
    public String getItineraryTaxDataNew(Map<String, String> credentials, String signatureS,
			FlightSearchRequestBean flightSearchRequestBean, Document indigoSearchRespDocument, Map journeyFareMap, int trip) {

		List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
		try {
			JXPathContext root = JXPathContext.newContext(indigoSearchRespDocument);
			List<Element> journeyList;

			String xpath = "Envelope/Body/GetAvailabilityByTripResponse/"
					+ "GetTripAvailabilityResponse/Schedules/"
					+ "ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/"
					+ "Journeys/Journey";
			journeyList = root.selectNodes(xpath);


			if(flightSearchRequestBean.getNoOfInfants()>0) {				
				Map keyAndItinearyReqMap = getKeyAndItinearyReqMap(journeyList,journeyFareMap);
				itinearyRequestList = (List<FlightPriceItineraryRequestBean>)keyAndItinearyReqMap.get("itinearyRequestList");
			}
		}
		catch (Exception e) {
			CallLog.error(10,"getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}

		Map<String,String> journeySellKeyMap = new HashMap<>();
		Map<String,String> fareSellKeyMap = new HashMap<>();
		journeySellKeyMap = (HashMap<String,String>)journeyFareMap.get("journeySellKey");
		fareSellKeyMap = (HashMap<String,String>)journeyFareMap.get("fareSellKey");
		StringBuilder priceIternaryXMLReq = new StringBuilder("");
		//Composing SOAP message

		if(!journeySellKeyMap.isEmpty() && !fareSellKeyMap.isEmpty()) {
			priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>"+340+"</h:ContractVersion>");
			priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+signatureS+"</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");	
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>").append("JourneyBySellKey").append("</a:PriceItineraryBy>");


			if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("") ) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>").append(flightSearchRequestBean.getPromocode().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")).append("</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>").append("F").append("</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			}
			else {priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");}
			priceIternaryXMLReq.append("</a:TypeOfSale>");

			// infant SSR for every segment
			if(flightSearchRequestBean.getNoOfInfants()>0){
				priceIternaryXMLReq.append("<a:SSRRequest>");
				priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
				for(FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList) 
				{	
					priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
					priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>").append(priceIteReq.getFlightNo()).append("</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>").append(priceIteReq.getDepartureTime()).append("</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>").append(priceIteReq.getArrivalStation()).append("</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>").append(priceIteReq.getDepartureStation()).append("</a:DepartureStation>");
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
			else{
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			priceIternaryXMLReq.append("<a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq.append("<a:JourneySellKeys>");
			Iterator itr = journeySellKeyMap.entrySet().iterator();
			while (itr.hasNext()) {
				Map.Entry pair = (Map.Entry)itr.next();
				priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>").append(journeySellKeyMap.get(pair.getKey())).append("</a:JourneySellKey>");
				priceIternaryXMLReq.append("<a:FareSellKey>").append(fareSellKeyMap.get(pair.getKey())).append("</a:FareSellKey>");
				priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				priceIternaryXMLReq.append("</a:SellKeyList>");
			}
			priceIternaryXMLReq.append("</a:JourneySellKeys>");

			priceIternaryXMLReq.append("<a:PaxPriceType>");
			for (int i=0;i<flightSearchRequestBean.getNoOfAdults();i++) {
				priceIternaryXMLReq.append("<a:PaxPriceType>");
				priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
				priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				priceIternaryXMLReq.append("</a:PaxPriceType>");
			}

			for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++) {	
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
			priceIternaryXMLReq.append("<b:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</b:OrganizationCode>");
			priceIternaryXMLReq.append("<b:DomainCode>").append(credentials.get("indigoDomainCode")).append("</b:DomainCode>");
			priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq.append("</a:SourcePOS>");


			priceIternaryXMLReq.append("<a:PaxCount>").append((flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())).append("</a:PaxCount>");

			if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("") ) {
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">").append("New").append("</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>").append(flightSearchRequestBean.getPromocode().replace("&","&amp;").replace("<","&lt;").replace(">","&gt;")).append("</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>").append("F").append("</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
			}
			else {priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");}
			priceIternaryXMLReq.append("</a:TypeOfSale>");

			priceIternaryXMLReq.append("<a:LoyaltyFilter>").append("MonetaryOnly").append("</a:LoyaltyFilter>");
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
		}
		return priceIternaryXMLReq.toString();

	}
    
    
}
