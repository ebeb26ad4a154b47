package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

/**
 * Builds the SOAP request XML for Indigo booking sell and flight availability calls.
 */
public class IndigoUtil {


	public String getSellRequestDataConnecting(Map<String,String> headers,String signature,FlightBookingRequestBean requestBean)
	{
		StringBuilder XMLSellReq = new StringBuilder("");
		String log ="[IndigoUtil]getSellRequestDataConnecting>>";
		CallLog.info(10, log);
		@SuppressWarnings("unchecked")
		List<FlightLegs> segmentList = (List<FlightLegs>)requestBean.getOnwardFlightOption().getFlightlegs();
		CallLog.info(10,log+"segmentList size:"+segmentList.size());
		XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLSellReq.append("<s:Header>"); 
		XMLSellReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>"); 
		XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLSellReq.append(signature);
		XMLSellReq.append("</h:Signature>");
		XMLSellReq.append("</s:Header>");
		XMLSellReq.append("<s:Body>");
		XMLSellReq.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLSellReq.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLSellReq.append ("<a:SellBy>Journey</a:SellBy>"); 
		XMLSellReq.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		XMLSellReq.append("<a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellJourneyRequestData>");
		XMLSellReq.append("<a:Journeys>");
		XMLSellReq.append("<a:SellJourney>");
		XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
		XMLSellReq.append("<a:NotForGeneralUse>false</a:NotForGeneralUse>");
		XMLSellReq.append("<a:Segments>");
		for(int s=0;s<segmentList.size();s++)
		{
			FlightLegs flightLeg = segmentList.get(s);
			XMLSellReq.append("<a:SellSegment>");
			XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			XMLSellReq.append("<a:ArrivalStation>"+escapeXml(flightLeg.getDestination())+"</a:ArrivalStation>");
			XMLSellReq.append("<a:CabinOfService i:nil=\"true\"></a:CabinOfService>");
			XMLSellReq.append("<a:ChangeReasonCode i:nil=\"true\"></a:ChangeReasonCode>");
			XMLSellReq.append("<a:DepartureStation>"+escapeXml(flightLeg.getOrigin())+"</a:DepartureStation>");
			XMLSellReq.append("<a:PriorityCode i:nil=\"true\"></a:PriorityCode>");
			XMLSellReq.append("<a:SegmentType i:nil=\"true\"></a:SegmentType>");
			XMLSellReq.append("<a:STA>"+escapeXml(flightLeg.getArrDate())+"T"+escapeXml(flightLeg.getArrTime())+"</a:STA>");
			XMLSellReq.append("<a:STD>"+escapeXml(flightLeg.getDepDate())+"T"+escapeXml(flightLeg.getDepTime())+"</a:STD>");
			XMLSellReq.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			XMLSellReq.append("<b:CarrierCode>6E</b:CarrierCode>");
			XMLSellReq.append("<b:FlightNumber>"+escapeXml(flightLeg.getFlightNumber())+"</b:FlightNumber>");
			XMLSellReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			XMLSellReq.append("</a:FlightDesignator>");
			XMLSellReq.append("<a:XrefFlightDesignator i:nil=\"true\" xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\"></a:XrefFlightDesignator>");
			XMLSellReq.append("<a:Fare>");
			XMLSellReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			XMLSellReq.append("<a:ClassOfService>"+escapeXml(flightLeg.getBookingClass())+"</a:ClassOfService>");
			XMLSellReq.append("<a:ClassType i:nil=\"true\"></a:ClassType>");
			XMLSellReq.append("<a:RuleTariff i:nil=\"true\"></a:RuleTariff>");
			XMLSellReq.append("<a:CarrierCode>6E</a:CarrierCode>");
			XMLSellReq.append("<a:RuleNumber>"+escapeXml(flightLeg.getRuleNumber())+"</a:RuleNumber>");
			XMLSellReq.append("<a:FareBasisCode>"+escapeXml(flightLeg.getRph())+"</a:FareBasisCode>");
			XMLSellReq.append("<a:FareSequence>"+escapeXml(flightLeg.getFareSequence())+"</a:FareSequence>");
			XMLSellReq.append("<a:FareClassOfService>"+escapeXml(flightLeg.getBookingClass())+"</a:FareClassOfService>");
			XMLSellReq.append("<a:XrefClassOfService i:nil=\"true\"></a:XrefClassOfService>");
			XMLSellReq.append("<a:ProductClass i:nil=\"true\"></a:ProductClass>");
			XMLSellReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			XMLSellReq.append("<a:FareApplicationType>"+escapeXml(flightLeg.getFareApplicationType())+"</a:FareApplicationType>");
			XMLSellReq.append("</a:Fare>");
			XMLSellReq.append("</a:SellSegment>");
		}

		XMLSellReq.append("</a:Segments>");
		XMLSellReq.append("</a:SellJourney>");
		XMLSellReq.append("</a:Journeys>");
		XMLSellReq.append("<a:PaxCount>"+(requestBean.getNoOfAdults()+requestBean.getNoOfChilds())+"</a:PaxCount>");
		XMLSellReq.append("<a:CurrencyCode>"+requestBean.getOnwardFlightOption().getFlightFare().getCurrency()+"</a:CurrencyCode>");
		XMLSellReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLSellReq.append("<b:State>New</b:State>");
		XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
		XMLSellReq.append("<b:OrganizationCode>").append(headers.get("indigoAgentName")).append("</b:OrganizationCode>");
		XMLSellReq.append("<b:DomainCode>").append(headers.get("indigoDomainCode")).append("</b:DomainCode>");
		XMLSellReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		XMLSellReq.append("</a:SourcePOS>");
		XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		XMLSellReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		XMLSellReq.append("<a:Passengers i:nil=\"true\"></a:Passengers><a:SuppressPaxAgeValidation>false</a:SuppressPaxAgeValidation>");
		XMLSellReq.append("<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'></a:SourceBookingPOS>");
		XMLSellReq.append("<a:PreventOverLap>false</a:PreventOverLap>");
		XMLSellReq.append("</a:SellJourneyRequestData>");
		XMLSellReq.append("</a:SellJourneyRequest>");
		XMLSellReq.append("<a:SellSSR i:nil=\"true\"></a:SellSSR>");
		XMLSellReq.append("<a:SellFee i:nil=\"true\"></a:SellFee>"); 
		XMLSellReq.append("</SellRequestData>");
		XMLSellReq.append("</SellRequest>");
		XMLSellReq.append("</s:Body>");
		XMLSellReq.append("</s:Envelope>");
		return XMLSellReq.toString();
	}

	public String prepareAvailabilityRequestForRoundTrip(Map<String,String> headers,FlightSearchRequestBean flightSearchRequestBean, String TYPE,String signatureS)
	{
		StringBuilder availXMLReq=new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
		availXMLReq.append("<s:Header>");
		availXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		availXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(signatureS).append("</h:Signature> ");
		availXMLReq.append("</s:Header> <s:Body> <GetAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>"); 
		availXMLReq.append("<TripAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking'  xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		availXMLReq.append("<AvailabilityRequests>"); 
		availXMLReq.append("<AvailabilityRequest>"); 
		availXMLReq.append("<DepartureStation>").append(escapeXml(flightSearchRequestBean.getOrigin())).append("</DepartureStation>"); 
		availXMLReq.append("<ArrivalStation>").append(escapeXml(flightSearchRequestBean.getDestination())).append("</ArrivalStation>"); 
		availXMLReq.append("<BeginDate>").append(escapeXml(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXml(flightSearchRequestBean.getOnwardDate())).append("T00:00:00.000Z</EndDate>"); 
		availXMLReq.append("<CarrierCode>6E</CarrierCode>"); 
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>"); 
		availXMLReq.append("<FlightType>All</FlightType>"); 
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+(flightSearchRequestBean.getNoOfChilds()))).append("</PaxCount>"); 
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(headers.get("supplierCurrency")).append("</CurrencyCode>");  
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");   
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>"); 
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");  
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");   
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");  
		else
			availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");  

		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");   
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");  
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice><MaximumFarePrice>0</MaximumFarePrice>");  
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
		if(flightSearchRequestBean.getNoOfAdults()>0){  
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");  
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");  
			availXMLReq.append("</PaxPriceType>");
		}
		if(flightSearchRequestBean.getNoOfChilds()>0){  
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

		//Return Leg
		availXMLReq.append("<AvailabilityRequest>"); 
		availXMLReq.append("<DepartureStation>").append(escapeXml(flightSearchRequestBean.getDestination())).append("</DepartureStation>"); 
		availXMLReq.append("<ArrivalStation>").append(escapeXml(flightSearchRequestBean.getOrigin())).append("</ArrivalStation>"); 
		availXMLReq.append("<BeginDate>").append(escapeXml(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</BeginDate>");
		availXMLReq.append("<EndDate>").append(escapeXml(flightSearchRequestBean.getReturnDate())).append("T00:00:00.000Z</EndDate>"); 
		availXMLReq.append("<CarrierCode>6E</CarrierCode>"); 
		availXMLReq.append("<FlightNumber i:nil='true'></FlightNumber>"); 
		availXMLReq.append("<FlightType>All</FlightType>"); 
		availXMLReq.append("<PaxCount>").append(String.valueOf(flightSearchRequestBean.getNoOfAdults()+(flightSearchRequestBean.getNoOfChilds()))).append("</PaxCount>"); 
		availXMLReq.append("<Dow>Daily</Dow><CurrencyCode>").append(headers.get("supplierCurrency")).append("</CurrencyCode>");  
		availXMLReq.append("<DisplayCurrencyCode i:nil='true'></DisplayCurrencyCode>");   
		availXMLReq.append("<DiscountCode i:nil='true'></DiscountCode>"); 
		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
			availXMLReq.append("<PromotionCode>").append(escapeXml(flightSearchRequestBean.getPromocode())).append("</PromotionCode>");
		}else{
			availXMLReq.append("<PromotionCode i:nil='true'></PromotionCode>");  
		}
		availXMLReq.append("<AvailabilityType>Default</AvailabilityType>");   
		availXMLReq.append("<SourceOrganization i:nil='true'></SourceOrganization>");
		if(flightSearchRequestBean.isNonStopSearch())
			availXMLReq.append("<MaximumConnectingFlights>0</MaximumConnectingFlights>");  
		else
			availXMLReq.append("<MaximumConnectingFlights>20</MaximumConnectingFlights>");  

		availXMLReq.append("<AvailabilityFilter>ExcludeUnavailable</AvailabilityFilter>");   
		availXMLReq.append("<FareClassControl>CompressByProductClass</FareClassControl>");  
		availXMLReq.append("<MinimumFarePrice>0</MinimumFarePrice><MaximumFarePrice>0</MaximumFarePrice>");  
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
		if(flightSearchRequestBean.getNoOfAdults()>0){  
			availXMLReq.append("<PaxPriceType><PaxType>ADT</PaxType>");  
			availXMLReq.append("<PaxDiscountCode i:nil='true'></PaxDiscountCode>");  
			availXMLReq.append("</PaxPriceType>");
		}
		if(flightSearchRequestBean.getNoOfChilds()>0){  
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
		return availXMLReq.toString();
	}

	private static String escapeXml(Object value)
	{
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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
