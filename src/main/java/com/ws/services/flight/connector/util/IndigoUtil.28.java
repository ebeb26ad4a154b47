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
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class IndigoUtil {
    /**
     * Builds the price-itinerary SOAP request from an availability response, reading the journey and
     * fare sell keys and adding infant SSR segments when infants are travelling.
     */
    public String getItineraryTaxDataNewHB(final Map<String, String> mapCredentials,final String signatureS,final FlightSearchRequestBean flightSearchRequestBean,final Document doc) {
        final List vListJourneysellKey               = new ArrayList();
        final List vListfaresellKey                  = new ArrayList();
        Map keyandSellPriceMap                       = null;
        List<FlightPriceItineraryRequestBean> itinearyRequestList  = null;
        try {  
            JXPathContext context                    = JXPathContext.newContext(doc);
            Iterator itrJourneysellKeyList           = context.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/JourneySellKey");
            Iterator itrFaresellKeyList              = context.iteratePointers("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey/Segments/Segment/Fares/Fare[ProductClass='B']/FareSellKey");
            String xpath                       = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
            XPath.newInstance(xpath);
            final List<Element> jdomChildList  = context.selectNodes("Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey");
            CallLog.info(10, "[IndigoUtil] Journey Size = "+jdomChildList.size());                
            if(flightSearchRequestBean.getNoOfInfants()>0){
                keyandSellPriceMap = this.getKeyAndItinearyReqMap(jdomChildList,new HashMap());
                itinearyRequestList = (List<FlightPriceItineraryRequestBean>)keyandSellPriceMap.get("itinearyRequestList");           
            }
            int i=1;
            while (itrJourneysellKeyList.hasNext() && itrFaresellKeyList.hasNext()) {
                Pointer ptrJourSellKey    = (Pointer) itrJourneysellKeyList.next();
                Pointer ptrFareSellKey    = (Pointer) itrFaresellKeyList.next();
                String journSellKey = ptrJourSellKey.getValue().toString();
                String faresellkey  = ptrFareSellKey.getValue().toString();
                if(!journSellKey.contains("^")){
                    vListJourneysellKey.add(journSellKey);
                    vListfaresellKey.add(faresellkey);
                }
                i++;
            }
        }catch (Exception e) {
            CallLog.error(10, "getItineraryTaxDataNew>>Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
        }
        StringBuilder priceIternaryXMLReq = new StringBuilder("");
        if(vListJourneysellKey!=null && !vListJourneysellKey.isEmpty() && vListfaresellKey!=null && !vListfaresellKey.isEmpty() ){
            priceIternaryXMLReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
            priceIternaryXMLReq.append("<s:Header>");
            priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
            priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+signatureS+"</h:Signature>");
            priceIternaryXMLReq.append("</s:Header>");
            priceIternaryXMLReq.append("<s:Body>");
            priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
            priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
            priceIternaryXMLReq.append("<a:PriceItineraryBy>");
            priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
            
            if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
                priceIternaryXMLReq.append("<a:TypeOfSale>");
                priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                 priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
                // the promotion code is user input, so it is escaped before going into the XML
                priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");
                priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
                priceIternaryXMLReq.append("<b:string>F</b:string>");
                priceIternaryXMLReq.append("</a:FareTypes>");
            }else{
                priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");               
            }
            
            priceIternaryXMLReq.append("</a:TypeOfSale>");
            if(flightSearchRequestBean.getNoOfInfants()>0){
                priceIternaryXMLReq.append("<a:SSRRequest>");
                priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
                for(FlightPriceItineraryRequestBean priceIteReq : itinearyRequestList){
                    priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
                    priceIternaryXMLReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
                    priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
                    priceIternaryXMLReq.append("<b:FlightNumber>"+priceIteReq.getFlightNo()+"</b:FlightNumber>");
                    priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
                    priceIternaryXMLReq.append("</a:FlightDesignator>");
                    priceIternaryXMLReq.append("<a:STD>"+priceIteReq.getDepartureTime()+"</a:STD>");
                    priceIternaryXMLReq.append("<a:DepartureStation>"+priceIteReq.getDepartureStation()+"</a:DepartureStation>");
                    priceIternaryXMLReq.append("<a:ArrivalStation>"+priceIteReq.getArrivalStation()+"</a:ArrivalStation>");
                    priceIternaryXMLReq.append("<a:PaxSSRs>");
                    priceIternaryXMLReq.append("<a:PaxSSR>");
                    priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                    priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
                    priceIternaryXMLReq.append("<a:ArrivalStation>"+priceIteReq.getArrivalStation()+"</a:ArrivalStation>");
                    priceIternaryXMLReq.append("<a:DepartureStation>"+priceIteReq.getDepartureStation()+"</a:DepartureStation>");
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
            }else{
                priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
            }
            priceIternaryXMLReq.append("<a:SellByKeyRequest>");
            priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>"); 
            priceIternaryXMLReq.append("<a:JourneySellKeys>");
            for(int i=0;i<vListfaresellKey.size();i++){
                priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+vListJourneysellKey.get(i)+"</a:JourneySellKey>");
                priceIternaryXMLReq.append("<a:FareSellKey>"+vListfaresellKey.get(i)+"</a:FareSellKey>");
                priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
                priceIternaryXMLReq.append("</a:SellKeyList>");
            }
            priceIternaryXMLReq.append("</a:JourneySellKeys>");
            priceIternaryXMLReq.append("<a:PaxPriceType>"); 
            for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
                priceIternaryXMLReq.append("<a:PaxPriceType>");
                priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
                priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
                priceIternaryXMLReq.append("</a:PaxPriceType>");
            }
            for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){
                priceIternaryXMLReq.append("<a:PaxPriceType>");
                priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
                priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
                priceIternaryXMLReq.append("</a:PaxPriceType>");
            }
            priceIternaryXMLReq.append("</a:PaxPriceType>");
            priceIternaryXMLReq.append("<a:CurrencyCode>"+mapCredentials.get("supplierCurrency")+"</a:CurrencyCode>");
            priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
            priceIternaryXMLReq.append("<b:State>New</b:State>");
            priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
            priceIternaryXMLReq.append("<b:OrganizationCode>"+mapCredentials.get("indigoAgentName")+"</b:OrganizationCode>");
            priceIternaryXMLReq.append("<b:DomainCode>"+mapCredentials.get("indigoDomainCode")+"</b:DomainCode>");
            priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
            priceIternaryXMLReq.append("</a:SourcePOS>");
            priceIternaryXMLReq.append("<a:PaxCount>"+(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())+"</a:PaxCount>");
            if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
                priceIternaryXMLReq.append("<a:TypeOfSale>");
                priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
                 priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
                priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");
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
