package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.Map;

public class IndigoUtil {

    public String prepareAvailabilityRequestForRoundTrip_V4(Map<String, String> credentials,
                                                            FlightSearchRequestBean flightSearchRequestBean, String tripType, String sessionId) {

        StringBuilder availXMLReq = new StringBuilder(
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"> "); // Header
        availXMLReq.append("<s:Header>");
        availXMLReq.append(
                "<h:ContractVersion xmlns:h=\"http://schemas.navitaire.com/WebServices\">420</h:ContractVersion>");
        availXMLReq.append(
                "<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
        availXMLReq.append(
                "<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
        availXMLReq.append(
                "<h:Signature xmlns:h=\"http://schemas.navitaire.com/WebServices\">" + sessionId + "</h:Signature> ");
        availXMLReq.append("</s:Header>");
        // Body
        availXMLReq.append(
                " <s:Body> <GetAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
        availXMLReq.append(
                "<TripAvailabilityRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
        availXMLReq.append("<AvailabilityRequests>");
        // AvailabilityRequest 1
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>" + xmlText(flightSearchRequestBean.getOrigin()) + "</DepartureStation>");
        availXMLReq.append("<ArrivalStation>" + xmlText(flightSearchRequestBean.getDestination()) + "</ArrivalStation>");
        availXMLReq.append("<BeginDate>" + xmlText(flightSearchRequestBean.getOnwardDate()) + "T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>" + xmlText(flightSearchRequestBean.getOnwardDate()) + "T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>"
                + String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())
                + "</PaxCount>");
        availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>" + credentials.get("supplierCurrency") + "</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
            availXMLReq.append("<PromotionCode>" + xmlText(flightSearchRequestBean.getPromocode()) + "</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }
        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if (flightSearchRequestBean.isNonStopSearch()) {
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
        availXMLReq.append(
                "<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
        availXMLReq.append(
                "<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
        availXMLReq.append(
                "<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append(
                "<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append(
                "<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if (flightSearchRequestBean.getNoOfAdults() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if (flightSearchRequestBean.getNoOfChilds() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append(
                "<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append(
                "<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append(
                "<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("<CurrentSourceOrganization i:nil=\"true\"></CurrentSourceOrganization>");
        availXMLReq.append("<PaxPriceDetailList i:nil=\"true\"></PaxPriceDetailList>");
        availXMLReq.append("<ServiceBundleControl>Disabled</ServiceBundleControl>");
        availXMLReq.append("<BookingStatus>Default</BookingStatus>");
        availXMLReq.append("</AvailabilityRequest>");
        // AvailabilityRequest 2
        availXMLReq.append("<AvailabilityRequest>");
        availXMLReq.append("<DepartureStation>" + xmlText(flightSearchRequestBean.getDestination()) + "</DepartureStation>");
        availXMLReq.append("<ArrivalStation>" + xmlText(flightSearchRequestBean.getOrigin()) + "</ArrivalStation>");
        availXMLReq.append("<BeginDate>" + xmlText(flightSearchRequestBean.getReturnDate()) + "T00:00:00</BeginDate>");
        availXMLReq.append("<EndDate>" + xmlText(flightSearchRequestBean.getReturnDate()) + "T00:00:00</EndDate>");
        availXMLReq.append("<CarrierCode>6E</CarrierCode>");
        availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>");
        availXMLReq.append("<FlightType>All</FlightType>");
        availXMLReq.append("<PaxCount>"
                + String.valueOf(flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean.getNoOfChilds())
                + "</PaxCount>");
        availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>" + credentials.get("supplierCurrency") + "</CurrencyCode>");
        availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");
        availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>");
        if (flightSearchRequestBean.getPromocode() != null && !flightSearchRequestBean.getPromocode().equals("")) {
            availXMLReq.append("<PromotionCode>" + xmlText(flightSearchRequestBean.getPromocode()) + "</PromotionCode>");
        } else {
            availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");
        }
        availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");
        availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
        if (flightSearchRequestBean.isNonStopSearch()) {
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
        availXMLReq.append(
                "<DepartureStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></DepartureStations>");
        availXMLReq.append(
                "<ArrivalStations i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></ArrivalStations>");
        availXMLReq.append(
                "<FareTypes xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>Z</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("</FareTypes>");
        availXMLReq.append(
                "<ProductClasses xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
        availXMLReq.append("<a:string>S</a:string>");
        availXMLReq.append("<a:string>R</a:string>");
        availXMLReq.append("<a:string>N</a:string>");
        availXMLReq.append("<a:string>B</a:string>");
        availXMLReq.append("<a:string>J</a:string>");
        availXMLReq.append("</ProductClasses>");
        availXMLReq.append(
                "<FareClasses i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></FareClasses>");
        availXMLReq.append("<PaxPriceTypes>");
        if (flightSearchRequestBean.getNoOfAdults() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        if (flightSearchRequestBean.getNoOfChilds() > 0) {
            availXMLReq.append("<PaxPriceType><PaxType>CHD</PaxType>");

            availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");
            availXMLReq.append("</PaxPriceType>");
        }
        availXMLReq.append("</PaxPriceTypes>");
        availXMLReq.append(
                "<JourneySortKeys i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common/Enumerations'></JourneySortKeys>");
        availXMLReq.append(
                "<TravelClassCodes i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodes>");
        availXMLReq.append("<IncludeTaxesAndFees>false</IncludeTaxesAndFees>");
        availXMLReq.append("<FareRuleFilter>Default</FareRuleFilter>");
        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<PaxResidentCountry i:nil='true'></PaxResidentCountry>");
        availXMLReq.append(
                "<TravelClassCodeList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></TravelClassCodeList>");
        availXMLReq.append("<SystemCode i:nil='true'></SystemCode>");
        availXMLReq.append("<CurrentSourceOrganization i:nil=\"true\"></CurrentSourceOrganization>");
        availXMLReq.append("<PaxPriceDetailList i:nil=\"true\"></PaxPriceDetailList>");
        availXMLReq.append("<ServiceBundleControl>Disabled</ServiceBundleControl>");
        availXMLReq.append("<BookingStatus>Default</BookingStatus>");
        availXMLReq.append("</AvailabilityRequest>");

        // End AvailabilityRequests
        availXMLReq.append("</AvailabilityRequests>");

        availXMLReq.append("<LoyaltyFilter>MonetaryOnly</LoyaltyFilter>");
        availXMLReq.append("<SourceOrganization i:nil=\"true\"></SourceOrganization>");
        availXMLReq.append("<SourceAgentCode i:nil=\"true\"></SourceAgentCode>");
        availXMLReq.append("<SourceDomainCode i:nil=\"true\"></SourceDomainCode>");
        availXMLReq.append("<SourceLocationCode i:nil=\"true\"></SourceLocationCode>");
        availXMLReq.append("<SourceIOSCountryCode i:nil=\"true\"></SourceIOSCountryCode>");
        availXMLReq.append("<SourceSystemCode i:nil=\"true\"></SourceSystemCode>");
        availXMLReq.append("<LowFareMode>false</LowFareMode>");

        // End TripAvailabilityRequest
        availXMLReq.append("</TripAvailabilityRequest>");

        // End GetAvailabilityRequest
        availXMLReq.append("</GetAvailabilityRequest>");

        // End Body
        availXMLReq.append("</s:Body></s:Envelope>");

        return availXMLReq.toString();
    }

    private static String xmlText(Object value) {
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
