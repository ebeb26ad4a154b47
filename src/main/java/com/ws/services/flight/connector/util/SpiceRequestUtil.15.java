package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.List;

public class SpiceRequestUtil {

	String className = "[SpiceRequestUtil]";

	/**
	 * String.valueOf turns null into the text "null", so a missing value is sent as that literal
	 * rather than an empty or nil element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int c = 0; c < text.length(); c++) {
			char ch = text.charAt(c);
			switch (ch) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(ch);
			}
		}
		return escaped.toString();
	}
	
	
	/*
	 * Builds the SOAP envelope that sells special service requests (meals and baggage)
	 * for the onward flight legs and, when present, the return flight legs.
	 */
	public String prepareSpiceSpecialSSRSellRequest(final FlightBookingRequestBean requestBean){
		StringBuilder ssrSellRequest = new StringBuilder("");
		String log = className+"prepareSpiceSpecialSSRSellRequest>>";
		CallLog.info(2, log+"<--------------->");
		List<FlightLegs> segmentList = requestBean.getOnwardFlightOption().getFlightlegs();
		CallLog.info(2, log+"segmentList size:"+segmentList.size());
		
		
		ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		ssrSellRequest.append(escapeXml(requestBean.getSignature()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		// Journey-sell elements are sent as explicit nil because SellBy is SSR and only the
		// SellSSR block carries data.
		ssrSellRequest.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
		// Each onward leg becomes one SegmentSSRRequest; all onward segments are written before
		// any return segments, in list order.
		for (int i = 0; i < segmentList.size(); i++) {
			FlightLegs flightLeg = segmentList.get(i);
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			// The carrier code is fixed; the flight number is taken from the leg without a carrier
			// prefix.
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			ssrSellRequest.append("<b:FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			
			String std = flightLeg.getDepDate();
			String stdT = flightLeg.getDepTime();

			String departure = flightLeg.getOrigin();
			String arrival = flightLeg.getDestination();
			// An 8-character time such as 14:30:00 is used as is; any other length is assumed to
			// lack seconds, so 14:30 becomes 2024-05-01T14:30:00 style output by appending ":00".
			if(stdT.length() == 8){
			ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append("</a:STD>");
			}else{
				ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append(":00").append("</a:STD>");
			}
			ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
			ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
			
			
					ssrSellRequest.append("<a:PaxSSRs>");
					
					// PassengerNumber restarts at 0 for every segment and is the running count of
					// passengers who received an SSR on this segment, not the passenger's index in
					// the list.
					int passengerNo = 0;
					for(Passenger passenger:requestBean.getPassengerList()) {
						
						// A passenger counts toward PassengerNumber only when at least one PaxSSR
						// was written for them on this segment, so numbering skips passengers with
						// nothing sold here; infants never advance it.
						boolean increasePaxNo = false;
						 
						
						//check meal in a loop
						if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF")) {
							// Only the first SpecialServiceOption is read; an empty list throws
							// IndexOutOfBoundsException for a passenger who opted for a meal.
							SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
							if(specialServiceOption.getMealOptionList()!=null && !specialServiceOption.getMealOptionList().isEmpty()) {
								for(MealOption mealOption:specialServiceOption.getMealOptionList()) {
									// A meal is sold on this segment only when both its departure
									// and arrival airports equal the leg's origin and destination;
									// a passenger may get several meals on one segment if several
									// options match.
									if(mealOption.getArrivalAiport().equals(arrival) && mealOption.getDepartureAiport().equals(departure)) {
										ssrSellRequest.append("<a:PaxSSR>");
										ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
										ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
										ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(mealOption.getArrivalAiport())).append("</a:ArrivalStation>");
										ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(mealOption.getDepartureAiport())).append("</a:DepartureStation>");
										ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
										ssrSellRequest.append("<a:SSRCode>").append(escapeXml(mealOption.getMealCode())).append("</a:SSRCode>");
										ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
										ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
										ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
										ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
										ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
										ssrSellRequest.append("</a:PaxSSR>");
										increasePaxNo = true;
									}
								}
							}
						}

						// Baggage is written only on the first leg of each journey (i == 0), so a
						// multi-leg journey carries one baggage SSR per passenger, placed on its
						// first segment.
						if(i==0 && passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")) {
							SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
							ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>").append(escapeXml(specialServiceOption.getSsrCode())).append("</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							increasePaxNo = true;
						}
						
						if(increasePaxNo) {
							passengerNo = passengerNo +1;
						}
						
					}  
					
					ssrSellRequest.append("</a:PaxSSRs>");
					
					ssrSellRequest.append("</a:SegmentSSRRequest>");
					
		}
		
		// The return section is skipped when the return option, its legs, or an empty leg list is
		// present; the onward legs have no such guard and getFlightlegs() must not be null.
		if(requestBean.getReturnFlightOption()!=null && requestBean.getReturnFlightOption().getFlightlegs()!=null 
				&& !requestBean.getReturnFlightOption().getFlightlegs().isEmpty()) {
			

			List<FlightLegs> returnSegmentList = requestBean.getReturnFlightOption().getFlightlegs();
			// The loop index i restarts at 0 here, so the return journey's first leg also carries
			// its own baggage SSR.
			for (int i = 0; i < returnSegmentList.size(); i++) {
				FlightLegs flightLeg = returnSegmentList.get(i);
				ssrSellRequest.append("<a:SegmentSSRRequest>");
				ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
				ssrSellRequest.append("<b:FlightNumber>").append(escapeXml(flightLeg.getFlightNumber())).append("</b:FlightNumber>");
				ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
				ssrSellRequest.append("</a:FlightDesignator>");
				
				String std = flightLeg.getDepDate();
				String stdT = flightLeg.getDepTime();

				String departure = flightLeg.getOrigin();
				String arrival = flightLeg.getDestination();
				if(stdT.length() == 8){
				ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append("</a:STD>");
				}else{
					ssrSellRequest.append("<a:STD>").append(escapeXml(std)).append("T").append(escapeXml(stdT)).append(":00").append("</a:STD>");
				}
				ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
				ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
				
				
				ssrSellRequest.append("<a:PaxSSRs>");
				
				int passengerNo = 0;
				for(Passenger passenger:requestBean.getPassengerList()) {
					
					 boolean increasePaxNo = false;
					
					
					//check meal in a loop
					if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF")) {
						SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
						if(specialServiceOption.getMealOptionList()!=null && !specialServiceOption.getMealOptionList().isEmpty()) {
							for(MealOption mealOption:specialServiceOption.getMealOptionList()) {
								if(mealOption.getArrivalAiport().equals(arrival) && mealOption.getDepartureAiport().equals(departure)) {
									ssrSellRequest.append("<a:PaxSSR>");
									ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
									ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
									ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(mealOption.getArrivalAiport())).append("</a:ArrivalStation>");
									ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(mealOption.getDepartureAiport())).append("</a:DepartureStation>");
									ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
									ssrSellRequest.append("<a:SSRCode>").append(escapeXml(mealOption.getMealCode())).append("</a:SSRCode>");
									ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
									ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
									ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
									ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
									ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
									ssrSellRequest.append("</a:PaxSSR>");
									increasePaxNo = true;
								}
							}
						}
					}

					// Same first-leg-only baggage rule as the onward loop, applied to the return
					// journey.
					if(i==0 && passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")) {
						SpecialServiceOption specialServiceOption = passenger.getSpecialServiceOption().get(0);
						ssrSellRequest.append("<a:PaxSSR>");
						ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
						ssrSellRequest.append("<a:ArrivalStation>").append(escapeXml(arrival)).append("</a:ArrivalStation>");
						ssrSellRequest.append("<a:DepartureStation>").append(escapeXml(departure)).append("</a:DepartureStation>");
						ssrSellRequest.append("<a:PassengerNumber>").append(passengerNo).append("</a:PassengerNumber>");
						ssrSellRequest.append("<a:SSRCode>").append(escapeXml(specialServiceOption.getSsrCode())).append("</a:SSRCode>");
						ssrSellRequest.append("<a:SSRNumber>").append(0).append("</a:SSRNumber>");
						ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>"); 
						ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
						ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
						ssrSellRequest.append("</a:PaxSSR>");
						increasePaxNo = true;
					}
					
					if(increasePaxNo) {
						passengerNo = passengerNo +1;
					}
					
				}  
				
				ssrSellRequest.append("</a:PaxSSRs>");
				
				ssrSellRequest.append("</a:SegmentSSRRequest>");
			}
			
		}
		
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		// Add Paymentcurrency
		ssrSellRequest.append("<a:CurrencyCode>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency())).append("</a:CurrencyCode>");
		
		// Existing SSRs are not cancelled first and fees are not waived, so the sell adds to what
		// the booking already holds.
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");	
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
		

		return ssrSellRequest.toString();
		
	}


	
	
	
}
