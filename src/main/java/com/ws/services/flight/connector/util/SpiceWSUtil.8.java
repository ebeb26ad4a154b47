package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

/**
 * Builds SOAP request text for SSR selling. Every value taken from the booking bean or the
 * parameter map goes through xmlEscape before it is placed into the XML.
 */
public class SpiceWSUtil implements Runnable{
	/**
	 * Builds the SOAP SSR sell request for meals and baggage on the onward and return flights.
	 * The summed SSR charges are appended to totalSSRValueS.
	 */
	public String prepareIndigoSpecialSSRSellRequest(FlightBookingRequestBean flightBookingRequestBean,StringBuilder totalSSRValueS,Map<String, String> paramMap){
		double totalSSRValue = 0.0;
		String className ="SpiceWsUtil";
		String message = className + "prepareSpiceSpecialSSRSellRequest>>";

		StringBuilder ssrSellRequest = new StringBuilder("");
		
		CallLog.info(2,message+"<---------------> in spice");
		List< FlightLegs> segmentList =  flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
		CallLog.info(2,message+"segmentList size:"+segmentList.size());
		boolean specialServcOptedOnw = false;
		boolean specialServcOptedRet = false;
		SpecialServiceOption specialServiceOptionOnw = null;
		SpecialServiceOption specialServiceOptionRet = null;
		// Pre-scan over all passengers. A direction gets a SegmentSSRRequest block only if at
		// least one passenger has an option whose segment type matches "Onward" or "Return",
		// ignoring case. When several options match, the last one seen wins. An option whose
		// segment type is anything else is ignored.
		for(int i=0;i< flightBookingRequestBean.getPassengerList().size();i++){
			List<SpecialServiceOption> specialServiceOptionsList =  flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption();
			if(specialServiceOptionsList != null){
				for(int j=0;j<specialServiceOptionsList.size();j++){
					SpecialServiceOption specialServiceOption = specialServiceOptionsList.get(j);
					if(specialServiceOption != null){
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
							specialServcOptedOnw = true;
							specialServiceOptionOnw = specialServiceOption;
						}
							
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
					}
				}
			}
		}
		CallLog.info(2,message+"specialServcOptedOnw:"+specialServcOptedOnw+"     specialServiceOptionOnw:"+specialServiceOptionOnw);
		CallLog.info(2,message+"specialServcOptedRet:"+specialServcOptedRet+"     specialServiceOptionRet:"+specialServiceOptionRet);
		ssrSellRequest.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		ssrSellRequest.append("<s:Header>");
		ssrSellRequest.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		ssrSellRequest.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// The signature goes into the SOAP header unchanged apart from escaping.
		ssrSellRequest.append(xmlEscape(flightBookingRequestBean.getSignature()));
		ssrSellRequest.append("</h:Signature>");
		ssrSellRequest.append("</s:Header>");
		ssrSellRequest.append("<s:Body>");
		ssrSellRequest.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		ssrSellRequest.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		ssrSellRequest.append("<a:SellBy>SSR</a:SellBy>");
		ssrSellRequest.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		ssrSellRequest.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");
		ssrSellRequest.append("<a:SellSSR>");
		ssrSellRequest.append("<a:SSRRequest>");
		ssrSellRequest.append("<a:SegmentSSRRequests>");
        if(specialServcOptedOnw){
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			// The carrier code is fixed as "SG". The flight number is trimmed, because padding
			// would not match the booked flight.
			ssrSellRequest.append("<b:FlightNumber>"+xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getFlightNumber().trim())+"</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			// STD is the leg's date and time joined with "T", giving one combined date-time value.
			// Both parts are passed through as given, so they must already be in the form the
			// service expects.
			ssrSellRequest.append("<a:STD>"+xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepDate())+"T"+xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepTime())+"</a:STD>");
			ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
			// For a connecting journey the segment ends at the first leg's destination. Otherwise
			// it ends at the last leg's destination, so it covers the whole journey. Departure and
			// flight number always come from the first leg.
			if(flightBookingRequestBean.getOnwardFlightOption().isConnecting())
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
			else
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size()-1)).getDestination()) + "</a:ArrivalStation>");
			ssrSellRequest.append("<a:PaxSSRs>");
			// Zero-based position in the passenger list, sent as PassengerNumber. It is
			// incremented for every passenger, infants included, so the numbers always match list
			// order even when an infant gets no SSR.
			int passNo = 0;
			for(Passenger passenger:flightBookingRequestBean.getPassengerList()){
				CallLog.info(2,message+"passenger.isMealServiceOpted():"+passenger.isMealServiceOpted()+"    passenger.getType().equals(\"INF\"):"+passenger.getType().equals("INF"));
				
				// Rescans this passenger's options. If the passenger has no onward option, the
				// option found earlier stays in use: first the one from the pre-scan, later the
				// one from a previous passenger. Meals and baggage are then charged from that
				// option.
				List<SpecialServiceOption> specialServiceOptionsList =  flightBookingRequestBean.getPassengerList().get(passNo).getSpecialServiceOption();
				if(specialServiceOptionsList != null){
					for(int j=0;j<specialServiceOptionsList.size();j++){
						SpecialServiceOption specialServiceOption = specialServiceOptionsList.get(j);
						if(specialServiceOption != null){
							if(specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")){
								specialServcOptedOnw = true;
								specialServiceOptionOnw = specialServiceOption;
							}
						}
					}
				}
				CallLog.info(2,message+"passenger wise specialServcOptedOnw:"+specialServiceOptionOnw);
				// Infants ("INF", case-sensitive) never get a meal or baggage SSR, even when they
				// opted in.
				if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF") ){
					if(specialServiceOptionOnw.getMealOptionList()!= null && !specialServiceOptionOnw.getMealOptionList().isEmpty()){
						CallLog.info(2,message+"specialServiceOptionOnw.getMealOptionList()::"+specialServiceOptionOnw.getMealOptionList());
						// One PaxSSR is written per meal option, so a passenger with two meals
						// gets two entries on this segment.
						for(MealOption mealOption : specialServiceOptionOnw.getMealOptionList()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							// Via flights take their arrival from the first technical stop of the
							// first leg. Connecting flights end at the first leg's destination.
							// Otherwise the meal option's own airports are used.
							if(flightBookingRequestBean.getOnwardFlightOption().isViaFlight()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0).getDestination()) + "</a:ArrivalStation>");
							}else if(flightBookingRequestBean.getOnwardFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((mealOption).getArrivalAiport()) + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((mealOption).getDepartureAiport()) + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>" + xmlEscape((mealOption).getMealCode()) + "</a:SSRCode>");
							// SSRNumber and SSRValue are always sent as 0. Prices are not sent in
							// the request and are only summed locally into totalSSRValue.
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							// Charges are parsed as text, so a value like "12.50" is accepted. A
							// non-numeric charge makes Double.parseDouble throw
							// NumberFormatException, and the whole request is lost. For example,
							// meals of "250" and "300" plus baggage of "1500" add up to 2050.0.
							totalSSRValue = totalSSRValue + Double.parseDouble(mealOption.getMealCharge());
						}
					}
				}
				CallLog.info(2,message+"passenger.isBaggageServiceOpted():"+passenger.isBaggageServiceOpted() + "    passenger.getType().equals(\"INF\"):" + passenger.getType().equals("INF"));
				if(passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")){
					if(specialServiceOptionOnw != null){
						CallLog.info(2,message+"specialServiceOptionOnw.getSsrCode():"+specialServiceOptionOnw.getSsrCode());
						// A baggage SSR is written only when the option carries a non-empty SSR
						// code. Its amount is then added to the running total.
						if(specialServiceOptionOnw.getSsrCode() != null && !specialServiceOptionOnw.getSsrCode().isEmpty()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							// Baggage always spans the same stations as the segment header: first
							// leg origin to either the first leg's or the last leg's destination.
							if(flightBookingRequestBean.getOnwardFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size()-1)).getDestination()) + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>"+xmlEscape(specialServiceOptionOnw.getSsrCode())+"</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							totalSSRValue = totalSSRValue + Double.parseDouble(specialServiceOptionOnw.getAmount());
						}
					}
				}
				passNo++;
			}
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}

		if(specialServcOptedRet){
			ssrSellRequest.append("<a:SegmentSSRRequest>");
			ssrSellRequest.append("<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			ssrSellRequest.append("<b:CarrierCode>SG</b:CarrierCode>");
			ssrSellRequest.append("<b:FlightNumber>"+xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getFlightNumber().trim())+"</b:FlightNumber>");
			ssrSellRequest.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			ssrSellRequest.append("</a:FlightDesignator>");
			ssrSellRequest.append("<a:STD>"+xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepDate())+"T"+xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepTime())+"</a:STD>");
			ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
			if(flightBookingRequestBean.getReturnFlightOption().isConnecting())
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
			else
				ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size()-1)).getDestination()) + "</a:ArrivalStation>");
			ssrSellRequest.append("<a:PaxSSRs>");
			// Restarts numbering at 0 so the return segment refers to passengers by the same
			// positions as the onward segment.
			int passNo = 0;
			for(Passenger passenger:flightBookingRequestBean.getPassengerList()){
				// Same per-passenger rescan as the onward block, here for "Return" options.
				List<SpecialServiceOption> specialServiceOptionsList =  flightBookingRequestBean.getPassengerList().get(passNo).getSpecialServiceOption();
				if(specialServiceOptionsList != null){
					for(int j=0;j<specialServiceOptionsList.size();j++){
						SpecialServiceOption specialServiceOption = specialServiceOptionsList.get(j);
						if(specialServiceOption.getSegmentType().equalsIgnoreCase("Return")){
							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;
						}
					}
				}
				CallLog.info(2,message+"passenger wise specialServiceOptionRet:"+specialServiceOptionRet);
				if(passenger.isMealServiceOpted() && !passenger.getType().equals("INF") ){
					if(specialServiceOptionRet.getMealOptionList()!= null && !specialServiceOptionRet.getMealOptionList().isEmpty()){
						for(MealOption mealOption : specialServiceOptionRet.getMealOptionList()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							// Arrival is chosen by the same rule as onward meals, applied to the
							// return flight option.
							if(flightBookingRequestBean.getReturnFlightOption().isViaFlight()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0).getDestination()) + "</a:ArrivalStation>");	
							}else if(flightBookingRequestBean.getReturnFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((mealOption).getArrivalAiport()) + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((mealOption).getDepartureAiport()) + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>" + xmlEscape((mealOption).getMealCode())+ "</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							totalSSRValue = totalSSRValue + Double.parseDouble(mealOption.getMealCharge());
						}
					}
				}
				if(passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")){
					if(specialServiceOptionRet != null){
						if(specialServiceOptionRet.getSsrCode() != null && !specialServiceOptionRet.getSsrCode().isEmpty()){
							ssrSellRequest.append("<a:PaxSSR>");
							ssrSellRequest.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
							ssrSellRequest.append("");
							ssrSellRequest.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
							if(flightBookingRequestBean.getReturnFlightOption().isConnecting()){
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getDestination())  + "</a:ArrivalStation>");
							}else{
								ssrSellRequest.append("<a:ArrivalStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size()-1)).getDestination())  + "</a:ArrivalStation>");
							}
							ssrSellRequest.append("<a:DepartureStation>" + xmlEscape((flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin())  + "</a:DepartureStation>");
							ssrSellRequest.append("<a:PassengerNumber>"+passNo+"</a:PassengerNumber>");
							ssrSellRequest.append("<a:SSRCode>"+xmlEscape(specialServiceOptionRet.getSsrCode())+"</a:SSRCode>");
							ssrSellRequest.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
							ssrSellRequest.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
							ssrSellRequest.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
							ssrSellRequest.append("<a:Note i:nil=\"true\"></a:Note>");
							ssrSellRequest.append("<a:SSRValue>0</a:SSRValue>");
							ssrSellRequest.append("</a:PaxSSR>");
							totalSSRValue = totalSSRValue + Double.parseDouble(specialServiceOptionRet.getAmount());
						}
					}
				}

				passNo++;
			}
			ssrSellRequest.append("</a:PaxSSRs>");
			ssrSellRequest.append("</a:SegmentSSRRequest>");
		}
		// The SegmentSSRRequests element is always closed and sent. If no option matched either
		// direction, it is sent empty.
		ssrSellRequest.append("</a:SegmentSSRRequests>");
		// The currency comes from the "supplierCurrency" entry in paramMap. If the key is absent,
		// the literal text "null" is sent.
		ssrSellRequest.append("<a:CurrencyCode>"+xmlEscape(paramMap.get("supplierCurrency"))+"</a:CurrencyCode>");
		ssrSellRequest.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		ssrSellRequest.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		ssrSellRequest.append("</a:SSRRequest>");
		ssrSellRequest.append("</a:SellSSR>");
		ssrSellRequest.append("<a:SellFee i:nil=\"true\" />");
		ssrSellRequest.append("</SellRequestData>");
		ssrSellRequest.append("</SellRequest>");
		ssrSellRequest.append("</s:Body>");
		ssrSellRequest.append("</s:Envelope>");
		
		// The total is appended, not assigned, so the caller should pass an empty builder. A
		// double is appended in its Java text form: 2050 becomes "2050.0", and no SSRs gives
		// "0.0".
		totalSSRValueS.append(totalSSRValue);
		return ssrSellRequest.toString();
	}

	/**
	 * Escapes the five XML special characters, so the result can go into element text or into an
	 * attribute quoted with either quote mark. For example, "A&B<C" becomes "A&amp;B&lt;C". A null
	 * value becomes the text "null" through String.valueOf, and other objects use their toString.
	 */
	private static String xmlEscape(Object value){
		String text = String.valueOf(value);
		// The builder starts at the input length. It grows automatically when entities make the
		// result longer.
		StringBuilder escaped = new StringBuilder(text.length());
		for(int i = 0; i < text.length(); i++){
			char c = text.charAt(i);
			switch(c){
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
