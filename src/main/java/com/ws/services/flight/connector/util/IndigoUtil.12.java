package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.Map;

public class IndigoUtil {

    // Build the flight availability (GetAvailabilityRequest) SOAP/XML request for API contract version 340.
    // All search parameters (route, dates, passenger count, currency, promo code, connecting flags)
    // are inlined into the XML string, no library templates are used.
    public String prepareAvailabilityRequest(Map<String, String> gdeadsCredentials,
            FlightSearchRequestBean ffSearchReqBean, String tripType, String signatureS) {
        StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");

        availXMLReq.append("<s:Header>");
        availXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
        availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
                .append(signatureS).append("</h:Signature> ");
        availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
        availXMLReq.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
        availXMLReq.append("<AvailabilityRequests>");
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>").append(escapeXml(ffSearchReqBean.getOrigin())).append("</DepartureStation>");
        availXMLReq.append("<ArrivalStation>").append(escapeXml(ffSearchReqBean.getDestination())).append("</ArrivalStation>");
        availXMLReq.append("<BeginDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>").append(String.valueOf(ffSearchReqBean.getNoOfAdults()+ffSearchReqBean.getNoOfChilds())).append("</PaxCount>");
        availXMLReq.append( "<Dow>Daily</Dow><CurrencyCode>"+gdeadsCredentials.get("supplierCurrency")+"</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if(ffSearchReqBean.getPromocode()!=null && !ffSearchReqBean.getPromocode().equals("")) {
            // the promo code is free text, so XML markup characters are escaped
            availXMLReq.append("<PromotionCode>"+ffSearchReqBean.getPromocode().replace("&", "&amp;")
                    .replace("<", "&lt;").replace(">", "&gt;")+"</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }

        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if(ffSearchReqBean.isNonStopSearch()){
            availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
        } else {
            availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");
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
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if(ffSearchReqBean.getNoOfAdults()>0){
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if(ffSearchReqBean.getNoOfChilds()>0){
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("</AvailabilityRequest>");
        availXMLReq.append("</AvailabilityRequests>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("</TripAvailabilityRequest>");
        availXMLReq.append("</GetAvailabilityRequest>");
        availXMLReq.append("</s:Body></s:Envelope>");
        String availXMLReqStr = availXMLReq.toString();
        return availXMLReqStr;

    }

    // Same availability request as above but for API contract version 420.
    // Adds extra header/request elements (EnableExceptionStackTrace, MessageContractVersion, LowFareMode).
    public String prepareAvailabilityRequest_V4(Map<String, String> gdeadsCredentials,
            FlightSearchRequestBean ffSearchReqBean, String tripType, String signatureS) {
        StringBuilder availXMLReq = new StringBuilder("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"> ");

        availXMLReq.append("<s:Header>");
        availXMLReq.append("<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
        availXMLReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
        availXMLReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
        availXMLReq.append("<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">")
                .append(signatureS).append("</h:Signature> ");
        availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
        availXMLReq.append("<TripAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        availXMLReq.append("<AvailabilityRequests>");
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>").append(escapeXml(ffSearchReqBean.getOrigin())).append("</DepartureStation>");
        availXMLReq.append("<ArrivalStation>").append(escapeXml(ffSearchReqBean.getDestination())).append("</ArrivalStation>");
        availXMLReq.append("<BeginDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>").append(escapeXml(ffSearchReqBean.getOnwardDate())).append("T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>").append(String.valueOf(ffSearchReqBean.getNoOfAdults()+ffSearchReqBean.getNoOfChilds())).append("</PaxCount>");
        availXMLReq.append( "<Dow>Daily</Dow><CurrencyCode>"+gdeadsCredentials.get("supplierCurrency")+"</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if(ffSearchReqBean.getPromocode()!=null && !ffSearchReqBean.getPromocode().equals("")) {
            // the promo code is free text, so XML markup characters are escaped
            availXMLReq.append("<PromotionCode>"+ffSearchReqBean.getPromocode().replace("&", "&amp;")
                    .replace("<", "&lt;").replace(">", "&gt;")+"</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }

        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if(ffSearchReqBean.isNonStopSearch()){
            availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");
        } else {
            availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");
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
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append("<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append("<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if(ffSearchReqBean.getNoOfAdults()>0){
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if(ffSearchReqBean.getNoOfChilds()>0){
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");
            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append("<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append("<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append("<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("<CurrentSourceOrganization i:nil=\"true\"></CurrentSourceOrganization>");
        availXMLReq.append("<PaxPriceDetailList i:nil=\"true\"></PaxPriceDetailList>");
        availXMLReq.append("<ServiceBundleControl>Disabled</ServiceBundleControl>");
        availXMLReq.append("<BookingStatus>Default</BookingStatus>");
        availXMLReq.append("</AvailabilityRequest>");
        availXMLReq.append("</AvailabilityRequests>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<SourceOrganization i:nil=\"true\"></SourceOrganization>");
        availXMLReq.append("<SourceAgentCode i:nil=\"true\"></SourceAgentCode>");
        availXMLReq.append("<SourceDomainCode i:nil=\"true\"></SourceDomainCode>");
        availXMLReq.append("<SourceLocationCode i:nil=\"true\"></SourceLocationCode>");
        availXMLReq.append("<SourceIOSCountryCode i:nil=\"true\"></SourceIOSCountryCode>");
        availXMLReq.append("<SourceSystemCode i:nil=\"true\"></SourceSystemCode>");
        availXMLReq.append("<LowFareMode>false</LowFareMode>");
        availXMLReq.append("</TripAvailabilityRequest>");
        availXMLReq.append("</GetAvailabilityRequest>");
        availXMLReq.append("</s:Body></s:Envelope>");
        String availXMLReqStr = availXMLReq.toString();
        return availXMLReqStr;

    }

    // Escapes XML markup characters in a value placed into element content.
    private static String escapeXml(Object value) {
        return String.valueOf(value).replace("&", "&amp;")
                .replace("<", "&lt;").replace(">", "&gt;");
    }

}
