package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

	/*
	 * Builds the SOAP price-itinerary request XML, covering the itinerary legs, infant SSR requests,
	 * promotion and sale-type blocks, passenger counts and the source point of sale.
	 */
	public String getItineraryTaxData(Map<String, String> flightConnectorCredentials, String sessionId,
			FlightSearchRequestBean flightSearchBena, List flightLegTotal, String departTime,String fltNumber,String origin,String dest,boolean isConnectingFlight) {
		
		StringBuilder priceIternaryXMLReq = null;
		CallLog.info(10, "flightLegT.size():"+ flightLegTotal.size() );
		CallLog.info(10, "flightLegT:"+ flightLegTotal );
		List<FlightLegs> segmentList = flightLegTotal;
			CallLog.info(10, "segmentList size:"+segmentList.size() );
			priceIternaryXMLReq = new StringBuilder(
					"<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			priceIternaryXMLReq.append("<s:Header>");
			priceIternaryXMLReq
					.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			priceIternaryXMLReq
					.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"
							+ escapeXml(sessionId) + "</h:Signature>");
			priceIternaryXMLReq.append("</s:Header>");
			priceIternaryXMLReq.append("<s:Body>");
			priceIternaryXMLReq
					.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			priceIternaryXMLReq.append("<a:PriceItineraryBy>");
			priceIternaryXMLReq.append("JourneyWithLegs");
			priceIternaryXMLReq.append("</a:PriceItineraryBy>");
			
			if(flightSearchBena.getPromocode()!=null && !flightSearchBena.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchBena.getPromocode())+"</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				
			}else{
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\"></a:TypeOfSale>");
			}
			
			if(flightSearchBena.getNoOfInfants()>0){
				if(isConnectingFlight){
					
					priceIternaryXMLReq.append("<a:SSRRequest>");
					priceIternaryXMLReq.append("<a:SegmentSSRRequests><a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>"+escapeXml(fltNumber)+"</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
					priceIternaryXMLReq.append("</a:FlightDesignator>");
					priceIternaryXMLReq.append("<a:STD>"+escapeXml(departTime)+"</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(origin)+"</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(dest)+"</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:PaxSSRs>");
					for(int i=0;i<flightSearchBena.getNoOfInfants();i++){
						priceIternaryXMLReq.append("<a:PaxSSR>");
						priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(dest)+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(origin)+"</a:DepartureStation>");
						priceIternaryXMLReq.append("<a:PassengerNumber>"+i+"</a:PassengerNumber>");
						priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
						priceIternaryXMLReq.append("<a:SSRNumber>"+i+"</a:SSRNumber>");
						priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
						priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
						priceIternaryXMLReq.append("</a:PaxSSR>");
					}
					priceIternaryXMLReq.append("</a:PaxSSRs>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
					priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
					priceIternaryXMLReq.append("<a:CurrencyCode>"+escapeXml(flightSearchBena.getPreferedCurrency())+"</a:CurrencyCode>");
					priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
					priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
					priceIternaryXMLReq.append("</a:SSRRequest>");
				}else{
					for(int s=0;s<segmentList.size();s++){
						FlightLegs flightLeg = segmentList.get(s);
						priceIternaryXMLReq.append("<a:SSRRequest>");
						priceIternaryXMLReq.append("<a:SegmentSSRRequests><a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
						priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
						priceIternaryXMLReq.append("<b:FlightNumber>"+escapeXml(flightLeg.getFlightNumber())+"</b:FlightNumber>");
						priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
						priceIternaryXMLReq.append("</a:FlightDesignator>");
						priceIternaryXMLReq.append("<a:STD>"+escapeXml(flightLeg.getDepDate()+"T"+flightLeg.getDepTime())+"</a:STD>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(flightLeg.getOrigin())+"</a:DepartureStation>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(flightLeg.getDestination())+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:PaxSSRs>");
						for(int i=0;i<flightSearchBena.getNoOfInfants();i++){
							priceIternaryXMLReq.append("<a:PaxSSR>");
							priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							priceIternaryXMLReq.append("<a:ArrivalStation>"+escapeXml(flightLeg.getDestination())+"</a:ArrivalStation>");
							priceIternaryXMLReq.append("<a:DepartureStation>"+escapeXml(flightLeg.getOrigin())+"</a:DepartureStation>");
							priceIternaryXMLReq.append("<a:PassengerNumber>"+i+"</a:PassengerNumber>");
							priceIternaryXMLReq.append("<a:SSRCode>INFT</a:SSRCode>");
							priceIternaryXMLReq.append("<a:SSRNumber>"+i+"</a:SSRNumber>");
							priceIternaryXMLReq.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							priceIternaryXMLReq.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							priceIternaryXMLReq.append("<a:Note i:nil=\"true\"></a:Note>");
							priceIternaryXMLReq.append("<a:SSRValue>0</a:SSRValue>");
							priceIternaryXMLReq.append("</a:PaxSSR>");
						}
						priceIternaryXMLReq.append("</a:PaxSSRs>");
						priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
						priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
						priceIternaryXMLReq.append("<a:CurrencyCode>"+escapeXml(flightSearchBena.getPreferedCurrency())+"</a:CurrencyCode>");
						priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
						priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
						priceIternaryXMLReq.append("</a:SSRRequest>");
					}
							
				}
			}else{
				priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
			}
			priceIternaryXMLReq.append("<a:SellByKeyRequest i:nil='true'></a:SellByKeyRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("<a:PriceJourneys>");
			priceIternaryXMLReq.append("<a:PriceJourney>");
			priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq.append("<a:Segments>");
			for (int i = 0; i < segmentList.size(); i++) {
				priceIternaryXMLReq.append("<a:PriceSegment>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				FlightLegs flightLeg = segmentList.get(i);
				String departureA = flightLeg.getOrigin();
				String arrivalA = flightLeg.getDestination();
				String stdA = flightLeg.getDepDate() + "T"+ flightLeg.getDepTime();
				String staA = flightLeg.getArrDate() + "T"+ flightLeg.getArrTime();
				String fnoA = flightLeg.getFlightNumber();

				priceIternaryXMLReq.append("<a:ArrivalStation>"+ escapeXml(arrivalA) + "</a:ArrivalStation>");
				priceIternaryXMLReq.append("<a:DepartureStation>"+ escapeXml(departureA)	+ "</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:STA>" + escapeXml(staA)	+ "</a:STA>");
				priceIternaryXMLReq.append("<a:STD>" + escapeXml(stdA)	+ "</a:STD>");
				priceIternaryXMLReq	.append("<a:CabinOfService i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:ChangeReasonCode i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:PriorityCode i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:SegmentType i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq	.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq	.append("<b:FlightNumber>" + escapeXml(fnoA) + "</b:FlightNumber>");
				priceIternaryXMLReq	.append("<b:OpSuffix i:nil=\"true\" />");
				priceIternaryXMLReq	.append("</a:FlightDesignator>");
				priceIternaryXMLReq	.append("<a:XrefFlightDesignator i:nil=\"true\" xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\" />");
				priceIternaryXMLReq	.append("<a:Fare>");
				priceIternaryXMLReq	.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq	.append("<a:ClassOfService>"+ escapeXml(flightLeg.getBookingClass())+ "</a:ClassOfService>");
				priceIternaryXMLReq	.append("<a:ClassType i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:RuleTariff i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:CarrierCode>6E</a:CarrierCode>");
				priceIternaryXMLReq	.append("<a:RuleNumber>"+ escapeXml(flightLeg.getRuleNumber())+ "</a:RuleNumber>");
				priceIternaryXMLReq	.append("<a:FareBasisCode>"+ escapeXml(flightLeg.getRph())+ "</a:FareBasisCode>");
				priceIternaryXMLReq	.append("<a:FareSequence>"+ escapeXml(flightLeg.getFareSequence())+ "</a:FareSequence>");
				priceIternaryXMLReq	.append("<a:FareClassOfService>"+ escapeXml(flightLeg.getBookingClass())+ "</a:FareClassOfService>");
				priceIternaryXMLReq	.append("<a:XrefClassOfService i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:ProductClass i:nil=\"true\" />");
				priceIternaryXMLReq	.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
				priceIternaryXMLReq	.append("<a:FareApplicationType>"+ escapeXml(flightLeg.getFareApplicationType())+ "</a:FareApplicationType>");
				priceIternaryXMLReq	.append("</a:Fare>");
				priceIternaryXMLReq	.append("<a:PriceLegs i:nil=\"true\" />");
				priceIternaryXMLReq	.append("</a:PriceSegment>");
			}
			priceIternaryXMLReq	.append("</a:Segments>");
			priceIternaryXMLReq	.append("</a:PriceJourney>");
			priceIternaryXMLReq	.append("</a:PriceJourneys>");
			priceIternaryXMLReq	.append("<a:PaxCount>"+ (flightSearchBena.getNoOfAdults()+flightSearchBena.getNoOfChilds())+ "</a:PaxCount>");
			priceIternaryXMLReq	.append("<a:PaxPriceType>");
			priceIternaryXMLReq	.append("</a:PaxPriceType>");
			priceIternaryXMLReq	.append("<a:CurrencyCode>"+ escapeXml(flightSearchBena.getPreferedCurrency())+ "</a:CurrencyCode>");
			priceIternaryXMLReq	.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			priceIternaryXMLReq	.append("<b:State>New</b:State>");
			priceIternaryXMLReq	.append("<b:AgentCode>AG</b:AgentCode>");
			priceIternaryXMLReq	.append("<b:OrganizationCode>"+escapeXml(flightConnectorCredentials.get("indigoAgentName"))+"</b:OrganizationCode>");
			priceIternaryXMLReq	.append("<b:DomainCode>"+escapeXml(flightConnectorCredentials.get("indigoDomainCode"))+"</b:DomainCode>");
			priceIternaryXMLReq	.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
			priceIternaryXMLReq	.append("</a:SourcePOS>");
			
			if(flightSearchBena.getPromocode()!=null && !flightSearchBena.getPromocode().equals("")){
				priceIternaryXMLReq.append("<a:TypeOfSale>");
				priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
				priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
				priceIternaryXMLReq.append("<a:PromotionCode>"+escapeXml(flightSearchBena.getPromocode())+"</a:PromotionCode>");
				priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				priceIternaryXMLReq.append("<b:string>F</b:string>");
				priceIternaryXMLReq.append("</a:FareTypes>");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				
			}else{
				priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
				priceIternaryXMLReq.append("</a:TypeOfSale>");
				}
			
			priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
			priceIternaryXMLReq.append("</ItineraryPriceRequest>");
			priceIternaryXMLReq.append("</PriceItineraryRequest>");
			
			priceIternaryXMLReq.append("</s:Body>");
			priceIternaryXMLReq.append("</s:Envelope>");

			return priceIternaryXMLReq.toString();
		}

	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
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
