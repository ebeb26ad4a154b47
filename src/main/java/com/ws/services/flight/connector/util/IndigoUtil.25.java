package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import java.util.List;
import java.util.Map;

public class IndigoUtil {

	// Builds the SOAP PriceItinerary request for a round trip (outbound and return sell keys).
	public String getItineraryTaxDataRound(Map<String, String> supplierDetailsMap, String bookSessionS, FlightSearchRequestBean flightSearchRequestBean, List flightLegT, boolean paymentOption, String jourSellKey, String fareSellKey, String jourSellKeyRet, String fareSellKeyRet, List flightLegTRet)
	{

		StringBuilder priceIternaryXMLReq = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+bookSessionS+"</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");

		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");

		if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){

            priceIternaryXMLReq.append("<a:TypeOfSale>");

            priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
            priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
            // the promotion code comes from the user, so it is escaped before going into the XML
            priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");

            priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            priceIternaryXMLReq.append("<b:string>F</b:string>");
            priceIternaryXMLReq.append("</a:FareTypes>");
            priceIternaryXMLReq.append("</a:TypeOfSale>");

        }else{
            priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
            priceIternaryXMLReq.append("</a:TypeOfSale>");
        }

		if(flightSearchRequestBean.getNoOfInfants()>0){

			// one SSR request per outbound leg, each also carrying all return legs
			for( int s=0;s<flightLegT.size();s++){

				FlightLegs flightLeg = (FlightLegs) flightLegT.get(s);


				priceIternaryXMLReq.append("<a:SSRRequest>");
				priceIternaryXMLReq.append("<a:SegmentSSRRequests>");

				priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
				priceIternaryXMLReq.append("<b:FlightNumber>"+flightLeg.getFlightNumber()+"</b:FlightNumber>");
				priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");

				priceIternaryXMLReq.append("</a:FlightDesignator>");

				priceIternaryXMLReq.append("<a:STD>"+(flightLeg.getDepDate()+"T"+flightLeg.getDepTime())+"</a:STD>");
				priceIternaryXMLReq.append("<a:DepartureStation>"+flightLeg.getOrigin()+"</a:DepartureStation>");
				priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLeg.getDestination()+"</a:ArrivalStation>");

				priceIternaryXMLReq.append("<a:PaxSSRs>");


				for( int i=0;i<flightSearchRequestBean.getNoOfInfants();i++){
					priceIternaryXMLReq.append("<a:PaxSSR>");
					priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");


					priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLeg.getDestination()+"</a:ArrivalStation>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+flightLeg.getOrigin()+"</a:DepartureStation>");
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

				for( int s1=0;s1<flightLegTRet.size();s1++){

					FlightLegs flightLegRet = (FlightLegs) flightLegTRet.get(s1);


					priceIternaryXMLReq.append("<a:SegmentSSRRequest><a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
					priceIternaryXMLReq.append("<b:CarrierCode>6E</b:CarrierCode>");
					priceIternaryXMLReq.append("<b:FlightNumber>"+flightLegRet.getFlightNumber()+"</b:FlightNumber>");
					priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");

					priceIternaryXMLReq.append("</a:FlightDesignator>");

					priceIternaryXMLReq.append("<a:STD>"+(flightLegRet.getDepDate()+"T"+flightLegRet.getDepTime())+"</a:STD>");
					priceIternaryXMLReq.append("<a:DepartureStation>"+flightLegRet.getOrigin()+"</a:DepartureStation>");
					priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLegRet.getDestination()+"</a:ArrivalStation>");

					priceIternaryXMLReq.append("<a:PaxSSRs>");

					for( int i=0;i<flightSearchRequestBean.getNoOfInfants();i++){
						priceIternaryXMLReq.append("<a:PaxSSR>");
						priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");

						priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						priceIternaryXMLReq.append("<a:ArrivalStation>"+flightLegRet.getDestination()+"</a:ArrivalStation>");
						priceIternaryXMLReq.append("<a:DepartureStation>"+flightLegRet.getOrigin()+"</a:DepartureStation>");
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

				}

				priceIternaryXMLReq.append("</a:SegmentSSRRequests>");
				priceIternaryXMLReq.append("<a:CurrencyCode>"+supplierDetailsMap.get("supplierCurrency")+"</a:CurrencyCode>");
				priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
				priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
				priceIternaryXMLReq.append("</a:SSRRequest>");
			}
		}else{
			priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		}


		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+jourSellKey+"</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>"+fareSellKey+"</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");

		priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+jourSellKeyRet+"</a:JourneySellKey>");
		priceIternaryXMLReq.append("<a:FareSellKey>"+fareSellKeyRet+"</a:FareSellKey>");
		priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		priceIternaryXMLReq.append("</a:SellKeyList>");

		priceIternaryXMLReq.append("</a:JourneySellKeys>");

		priceIternaryXMLReq.append("<a:PaxPriceType>");

		for( int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}

		for( int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");



		priceIternaryXMLReq.append("<a:CurrencyCode>"+supplierDetailsMap.get("supplierCurrency")+"</a:CurrencyCode>");

		priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");

		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>"+supplierDetailsMap.get("indigoAgentName")+"</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>"+supplierDetailsMap.get("indigoDomainCode")+"</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");

		priceIternaryXMLReq.append("<a:PaxCount>"+(flightSearchRequestBean.getNoOfAdults()+flightSearchRequestBean.getNoOfChilds())+"</a:PaxCount>");

	    if(flightSearchRequestBean.getPromocode()!=null && !flightSearchRequestBean.getPromocode().equals("")){
            priceIternaryXMLReq.append("<a:TypeOfSale>");

            priceIternaryXMLReq.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
            priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil=\"true\" />");
            priceIternaryXMLReq.append("<a:PromotionCode>"+flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")+"</a:PromotionCode>");

            priceIternaryXMLReq.append("<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
            priceIternaryXMLReq.append("<b:string>F</b:string>");
            priceIternaryXMLReq.append("</a:FareTypes>");

            priceIternaryXMLReq.append("</a:TypeOfSale>");
        }else{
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


		priceIternaryXMLReq.append("</s:Body>");
		priceIternaryXMLReq.append("</s:Envelope>");

		return priceIternaryXMLReq.toString();

	}
}
