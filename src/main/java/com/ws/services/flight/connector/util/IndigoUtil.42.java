package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jdom.Element;

public class IndigoUtil {

	public Map getKeyAndItinearyReqMap(List<Element> journeyList, Map journeyFareMap) {
		Map keyAndItinearyReqMap = new HashMap();
		List itinearyRequestList = new ArrayList();
		Map journeySellKeyMap = (HashMap)(journeyFareMap.get("journeySellKey"));
		for(int i=0; i<journeyList.size(); i++) {
			Element journeyElement = (Element)journeyList.get(i);
			String journeySellKey = journeyElement.getChildText("JourneySellKey");
			if(!journeySellKey.contains("^")) {
				Element segmentElement = journeyElement.getChild("Segments");
				List<Element> segmentList = segmentElement.getChildren("Segment");
				if(segmentList != null && !segmentList.isEmpty()) {
					Element segmentEle = (Element)segmentList.get(0);
					Element fareElement = segmentEle.getChild("Fares");
					List<Element> fareElementList = fareElement.getChildren("Fare");
					String fareSellKey = "";
					if(fareElementList != null && !fareElementList.isEmpty()) {
						Element fareChildElement = (Element)fareElementList.get(0);
						fareSellKey = fareChildElement.getChild("FareSellKey").getText();
					}
					String departureStation = segmentEle.getChildText("DepartureStation");
					String departureTime = segmentEle.getChildText("STD");
					String arrivalStation = segmentEle.getChildText("ArrivalStation");
					String flightNo = segmentEle.getChild("FlightDesignator").getChildText("FlightNumber");
					FlightPriceItineraryRequestBean priceItineraryRequestBean = new FlightPriceItineraryRequestBean();
					priceItineraryRequestBean.setDepartureStation(departureStation);
					priceItineraryRequestBean.setDepartureTime(departureTime);
					priceItineraryRequestBean.setArrivalStation(arrivalStation);
					priceItineraryRequestBean.setFlightNo(flightNo);
					priceItineraryRequestBean.setFareSellKey(fareSellKey);
					priceItineraryRequestBean.setJourneySellKey(journeySellKey);
					if(journeySellKeyMap.containsValue(journeySellKey)) itinearyRequestList.add(priceItineraryRequestBean);
				}
			}
		}
		keyAndItinearyReqMap.put("itinearyRequestList", itinearyRequestList);
		return keyAndItinearyReqMap;		
	}
	
	public String getRefundableInfo(String productClass, String fareClassOfService, String fareBasisCode) {
		String fareInfo = "";
		if(productClass.equalsIgnoreCase("S")) {
			fareInfo = "Non-Refundable and Non-changeable";
		} else if(productClass.equalsIgnoreCase("B")) {
			fareInfo = "Only Hand Baggage";
		} else if(productClass.equalsIgnoreCase("J")) {
			fareInfo = "Flexi Fare";
		} else {
			fareInfo = "Refundable";
		}
		return fareInfo;
	}
	
	public String getBaggageInfo(String productClass, String origin, String destination, String domOrInt) {
		String baggageInfo = "15 KG";
		if(productClass.equalsIgnoreCase("B")) {
			baggageInfo = "";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "7 KG";
			}
		} else if(domOrInt.equalsIgnoreCase("Domestic")) {
			baggageInfo = "15 KG";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "22 KG";
			}
		} else {
			if(origin.equalsIgnoreCase("BKK") || origin.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("KTM")) {
				baggageInfo = "20 KG";
			} else {
				baggageInfo = "30 KG";
			}
		}
		return baggageInfo;
	}
	
	public String getHandBaggageInfo(String productClass, String origin, String destination, String domOrInt) {
		String baggageInfo = "7 KG";
		if(productClass.equalsIgnoreCase("B")) {
			baggageInfo = "7 KG";
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}
		} else {
			if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}
		}
		return baggageInfo;
	}
	
	private String escapeXml(Object value) {
		if(value == null) return null;
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for(int i=0; i<text.length(); i++) {
			char c = text.charAt(i);
			switch(c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '\'': escaped.append("&apos;"); break;
				case '"': escaped.append("&quot;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	public String prepareSeatAvailabilityRequest(FlightLegs flightLeg, RetrieveServiceQuotesRequestBean requestBean, Map<String, String> credentials) {
		String signature = escapeXml(requestBean.getSignature());
		StringBuilder seatAvailRequest = new StringBuilder("");
		if(flightLeg != null) {
			seatAvailRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			seatAvailRequest.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			seatAvailRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			seatAvailRequest.append(signature);
			seatAvailRequest.append("</h:Signature>");
			seatAvailRequest.append("</s:Header>");
			seatAvailRequest.append("<s:Body>");
			seatAvailRequest.append("<GetSeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			seatAvailRequest.append("<SeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			seatAvailRequest.append("<STD>").append(escapeXml(flightLeg.getDepDate())).append("T00:00:00").append("</STD>");
			seatAvailRequest.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</DepartureStation>");
			seatAvailRequest.append("<ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</ArrivalStation>");
			seatAvailRequest.append("<IncludeSeatFees>true</IncludeSeatFees>");
			seatAvailRequest.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
			// flight number is left-padded with spaces to four characters
			seatAvailRequest.append("<FlightNumber>").append(escapeXml(flightLeg.getFlightNumber().length()<3 ? ("  "+flightLeg.getFlightNumber()) : (flightLeg.getFlightNumber().length()<4 ? (" "+flightLeg.getFlightNumber()) : flightLeg.getFlightNumber()))).append("</FlightNumber>");
			seatAvailRequest.append("<CarrierCode>6E</CarrierCode>");
			seatAvailRequest.append("<OpSuffix i:nil='true'></OpSuffix>");
			seatAvailRequest.append("<CompressProperties>false</CompressProperties>");
			seatAvailRequest.append("<EnforceSeatGroupRestrictions>false</EnforceSeatGroupRestrictions>");
			seatAvailRequest.append("<PassengerIDs i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
			seatAvailRequest.append("<a:long>0</a:long>");
			seatAvailRequest.append("</PassengerIDs>");
			seatAvailRequest.append("<PassengerSeatPreferences i:nil='true'></PassengerSeatPreferences>");
			seatAvailRequest.append("<SeatGroup>0</SeatGroup>");
			seatAvailRequest.append("<SeatGroupSettings i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></SeatGroupSettings>");
			seatAvailRequest.append("<EquipmentDeviations i:nil='true'></EquipmentDeviations>");
			seatAvailRequest.append("<IncludePropertyLookup>false</IncludePropertyLookup>");
			seatAvailRequest.append("<OverrideCarrierCode i:nil='true'></OverrideCarrierCode>");
			seatAvailRequest.append("<OverrideFlightNumber i:nil='true'></OverrideFlightNumber>");
			seatAvailRequest.append("<OverrideOpSuffix i:nil='true'></OverrideOpSuffix>");
			seatAvailRequest.append("<OverrideSTD>0001-01-01T00:00:00</OverrideSTD>");
			seatAvailRequest.append("<OverrideDepartureStation i:nil='true'></OverrideDepartureStation>");
			seatAvailRequest.append("<OverrideArrivalStation i:nil='true'></OverrideArrivalStation>");
			seatAvailRequest.append("<CollectedCurrencyCode>").append(escapeXml(credentials.get("supplierCurrency"))).append("</CollectedCurrencyCode>");
			seatAvailRequest.append("<ExcludeEquipmentConfiguration>false</ExcludeEquipmentConfiguration>");
			seatAvailRequest.append("<SeatAvailabilityFilter i:nil='true'></SeatAvailabilityFilter>");
			seatAvailRequest.append("</SeatAvailabilityRequest>");
			seatAvailRequest.append("</GetSeatAvailabilityRequest>");
			seatAvailRequest.append("</s:Body>");
			seatAvailRequest.append("</s:Envelope>");
		}
		return 	seatAvailRequest.toString();	
	}
	
	public String prepareSeatAvailabilityRequestBooking(FlightLegs flightLeg, FlightBookingRequestBean requestBean) {
		String signature = escapeXml(requestBean.getSignature());
		StringBuilder seatAvailRequest = new StringBuilder("");
		if(flightLeg != null) {
			seatAvailRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			seatAvailRequest.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
			seatAvailRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			seatAvailRequest.append(signature);
			seatAvailRequest.append("</h:Signature>");
			seatAvailRequest.append("</s:Header>");
			seatAvailRequest.append("<s:Body>");
			seatAvailRequest.append("<GetSeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			seatAvailRequest.append("<SeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			seatAvailRequest.append("<STD>").append(escapeXml(flightLeg.getDepDate())).append("T00:00:00").append("</STD>");
			seatAvailRequest.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin())).append("</DepartureStation>");
			seatAvailRequest.append("<ArrivalStation>").append(escapeXml(flightLeg.getDestination())).append("</ArrivalStation>");
			seatAvailRequest.append("<IncludeSeatFees>true</IncludeSeatFees>");
			seatAvailRequest.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
			seatAvailRequest.append("<FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</FlightNumber>");
			seatAvailRequest.append("<CarrierCode>6E</CarrierCode>");
			seatAvailRequest.append("<OpSuffix i:nil='true'></OpSuffix>");
			seatAvailRequest.append("<CompressProperties>false</CompressProperties>");
			seatAvailRequest.append("<EnforceSeatGroupRestrictions>false</EnforceSeatGroupRestrictions>");
			seatAvailRequest.append("<PassengerIDs i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'>");
			seatAvailRequest.append("<a:long>0</a:long>");
			seatAvailRequest.append("</PassengerIDs>");
			seatAvailRequest.append("<PassengerSeatPreferences i:nil='true'></PassengerSeatPreferences>");
			seatAvailRequest.append("<SeatGroup>0</SeatGroup>");
			seatAvailRequest.append("<SeatGroupSettings i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></SeatGroupSettings>");
			seatAvailRequest.append("<EquipmentDeviations i:nil='true'></EquipmentDeviations>");
			seatAvailRequest.append("<IncludePropertyLookup>false</IncludePropertyLookup>");
			seatAvailRequest.append("<OverrideCarrierCode i:nil='true'></OverrideCarrierCode>");
			seatAvailRequest.append("<OverrideFlightNumber i:nil='true'></OverrideFlightNumber>");
			seatAvailRequest.append("<OverrideOpSuffix i:nil='true'></OverrideOpSuffix>");
			seatAvailRequest.append("<OverrideSTD>0001-01-01T00:00:00</OverrideSTD>");
			seatAvailRequest.append("<OverrideDepartureStation i:nil='true'></OverrideDepartureStation>");
			seatAvailRequest.append("<OverrideArrivalStation i:nil='true'></OverrideArrivalStation>");
			seatAvailRequest.append("<CollectedCurrencyCode>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())).append("</CollectedCurrencyCode>");
			seatAvailRequest.append("<ExcludeEquipmentConfiguration>false</ExcludeEquipmentConfiguration>");
			seatAvailRequest.append("<SeatAvailabilityFilter i:nil='true'></SeatAvailabilityFilter>");
			seatAvailRequest.append("</SeatAvailabilityRequest>");
			seatAvailRequest.append("</GetSeatAvailabilityRequest>");
			seatAvailRequest.append("</s:Body>");
			seatAvailRequest.append("</s:Envelope>");
		}
		return 	seatAvailRequest.toString();	
	}

}
