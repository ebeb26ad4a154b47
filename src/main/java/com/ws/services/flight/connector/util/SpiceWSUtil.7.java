package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds Navitaire SOAP request bodies as plain strings; no field value is XML-escaped, so sell
 * keys, signature or station codes containing '<' or '&' would produce malformed XML.
 */
public class SpiceWSUtil implements Runnable{
	
	/**
	 * Method to generate the price itinerary request xml for a one way fare
	 * confirmation from the onward flightoption details
	 * 
	 * @param flightBookingRequest
	 * @param credentialsMap
	 * @return getPriceItineraryXML
	 */
	public String getItineraryTaxDataFareConfirmOneway(FlightBookingRequestBean flightBookingRequest,Map<String, String> credentialsMap) {
		StringBuilder getPriceItineraryXML = new StringBuilder("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		getPriceItineraryXML.append("<s:Header>");
		getPriceItineraryXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		getPriceItineraryXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>").append(flightBookingRequest.getSignature()).append("</h:Signature>");
		getPriceItineraryXML.append("</s:Header>");
		getPriceItineraryXML.append("<s:Body>");
		getPriceItineraryXML.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		getPriceItineraryXML.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		getPriceItineraryXML.append("<a:PriceItineraryBy>");
		getPriceItineraryXML.append("JourneyBySellKey</a:PriceItineraryBy>");
		getPriceItineraryXML.append("<a:TypeOfSale i:nil=\"true\">");
		getPriceItineraryXML.append("</a:TypeOfSale>");
		// A zero or negative infant count sends a nil SSRRequest. Any positive count sends one
		// INFT SSR for passenger number 0 only, so a second infant is never requested here.
		if (flightBookingRequest.getNoOfInfants() <= 0) {
			getPriceItineraryXML.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		} else {
			// infant SSR on the first onward leg
			getPriceItineraryXML.append("<a:SSRRequest>");
			getPriceItineraryXML.append("<a:SegmentSSRRequests>");
			getPriceItineraryXML.append("<a:SegmentSSRRequest>");
			getPriceItineraryXML.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			getPriceItineraryXML.append("<b:CarrierCode>6E</b:CarrierCode>");
			// Every infant SSR field reads leg 0 of the onward option. An empty leg list throws
			// IndexOutOfBoundsException, and later legs of a connecting journey get no SSR.
			getPriceItineraryXML.append("<b:FlightNumber>").append(((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getFlightNumber()).append("</b:FlightNumber>");
			getPriceItineraryXML.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			getPriceItineraryXML.append("</a:FlightDesignator>");
			// STD is the leg's departure date and time joined with a literal "T", for example
			// "2020-01-05" and "06:10:00" giving "2020-01-05T06:10:00"; both parts must already be
			// in that form.
			getPriceItineraryXML.append("<a:STD>").append(((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getDepDate() + "T" + ((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getDepTime()).append("</a:STD>");
			getPriceItineraryXML.append("<a:DepartureStation>").append(((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()).append("</a:DepartureStation>");
			getPriceItineraryXML.append("<a:ArrivalStation>").append(((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()).append("</a:ArrivalStation>");
			getPriceItineraryXML.append("<a:PaxSSRs>");
			getPriceItineraryXML.append("<a:PaxSSR>");
			getPriceItineraryXML.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			getPriceItineraryXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			getPriceItineraryXML.append("<a:ArrivalStation>").append(((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()).append("</a:ArrivalStation>");
			getPriceItineraryXML.append("<a:DepartureStation>").append(((FlightLegs) flightBookingRequest.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()).append("</a:DepartureStation>");
			getPriceItineraryXML.append("<a:PassengerNumber>0</a:PassengerNumber>");
			getPriceItineraryXML.append("<a:SSRCode>INFT</a:SSRCode>");
			getPriceItineraryXML.append("<a:SSRNumber>0</a:SSRNumber>");
			getPriceItineraryXML.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			getPriceItineraryXML.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			getPriceItineraryXML.append("<a:Note i:nil=\"true\"></a:Note>");
			getPriceItineraryXML.append("<a:SSRValue>0</a:SSRValue>");
			getPriceItineraryXML.append("</a:PaxSSR>");
			getPriceItineraryXML.append("</a:PaxSSRs>");
			getPriceItineraryXML.append("</a:SegmentSSRRequest>");
			getPriceItineraryXML.append("</a:SegmentSSRRequests>");
			getPriceItineraryXML.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			getPriceItineraryXML.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			getPriceItineraryXML.append("</a:SSRRequest>");
		}
		getPriceItineraryXML.append("<a:SellByKeyRequest>");
		getPriceItineraryXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		getPriceItineraryXML.append("<a:JourneySellKeys>");
		// Only the onward journey's sell key and fare sell key are sent, which limits this request
		// to one-way pricing.
		getPriceItineraryXML.append("<a:SellKeyList><a:JourneySellKey>").append(flightBookingRequest.getOnwardFlightOption().getSpiceFlightOptionDetails().getJourneySellKey()).append("</a:JourneySellKey>");
		getPriceItineraryXML.append("<a:FareSellKey>").append(flightBookingRequest.getOnwardFlightOption().getFlightFare().getFareSellKey()).append("</a:FareSellKey>");
		getPriceItineraryXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		getPriceItineraryXML.append("</a:SellKeyList>");
		getPriceItineraryXML.append("</a:JourneySellKeys>");
		// The outer PaxPriceType element wraps one inner PaxPriceType per passenger. Adults are
		// written first and then children, and infants get no entry.
		getPriceItineraryXML.append("<a:PaxPriceType>");
		for (int i = 0; i < flightBookingRequest.getNoOfAdults(); i++) {
			getPriceItineraryXML.append("<a:PaxPriceType>");
			getPriceItineraryXML.append("<a:PaxType>ADT</a:PaxType>");
			getPriceItineraryXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			getPriceItineraryXML.append("</a:PaxPriceType>");
		}
		for (int i = 0; i < flightBookingRequest.getNoOfChilds(); i++) {
			getPriceItineraryXML.append("<a:PaxPriceType>");
			getPriceItineraryXML.append("<a:PaxType>CHD</a:PaxType>");
			getPriceItineraryXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			getPriceItineraryXML.append("</a:PaxPriceType>");
		}
		getPriceItineraryXML.append("</a:PaxPriceType>");
		getPriceItineraryXML.append("<a:CurrencyCode>").append(flightBookingRequest.getOnwardFlightOption().getFlightFare().getCurrency()).append("</a:CurrencyCode>");
		getPriceItineraryXML.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		getPriceItineraryXML.append("<b:State>New</b:State>");
		getPriceItineraryXML.append("</a:SourcePOS>");
		// PaxCount is adults plus children, for example 2 adults and 1 child give 3. It must match
		// the number of PaxPriceType entries written above, so infants are left out of both.
		getPriceItineraryXML.append("<a:PaxCount>").append(flightBookingRequest.getNoOfAdults() + flightBookingRequest.getNoOfChilds()).append("</a:PaxCount>");
		getPriceItineraryXML.append("<a:TypeOfSale i:nil=\"true\">");
		getPriceItineraryXML.append("</a:TypeOfSale>");
		getPriceItineraryXML.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		getPriceItineraryXML.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		getPriceItineraryXML.append("</a:SellByKeyRequest>");
		getPriceItineraryXML.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		getPriceItineraryXML.append("</a:PriceJourneyWithLegsRequest>");
		getPriceItineraryXML.append("</ItineraryPriceRequest>");
		getPriceItineraryXML.append("</PriceItineraryRequest>");
		getPriceItineraryXML.append("</s:Body>");
		getPriceItineraryXML.append("</s:Envelope>");
		return getPriceItineraryXML.toString();
	}
	/**
	 * Method to check special service requested with meal or baggage selection
	 * 
	 * @param flightBookingRequest
	 * 
	 * @return specialServiceRequest(true/false)
	 */
	public boolean isSpecialServiceRequestRequired(FlightBookingRequestBean flightBookingRequest) {
		boolean specialServiceRequest = false;
		Iterator iterator = flightBookingRequest.getPassengerList().iterator();
		while (iterator.hasNext()) {
			Passenger p = (Passenger) iterator.next();
			// Written as p.getType().equals, so a passenger with a null type throws
			// NullPointerException.
			if (p.getType().equals("INF")) {
				continue;
			} else if (p.isMealServiceOpted() || p.isBaggageServiceOpted()) {
				specialServiceRequest = true;
				break;
			}
		}
		return specialServiceRequest;
	}
	
	
}
