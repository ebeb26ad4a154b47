package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds Air Arabia SOAP request strings by concatenating text, so element order and nesting in
 * the output follow exactly the order of the append calls.
 */
public class AirArbiaRequestUtil {

	public String className = "[AirArbiaRequestUtil]";

	// Builds the SOAP OTA_AirPriceRQ request for the Air Arabia price-before-book call,
	// including baggage, meal and seat requests of the passengers.
	@SuppressWarnings("unused")
	public String prepareAirArabiaPriceBeforeBookRequestXml1(Map<String, String> AirArabiaCredentials,FlightBookingRequestBean flightBookingRequestBean){
		String logStr = className+"[prepareAirArabiaPriceBeforeBookRequestXml1]";
		CallLog.info(9, logStr+"in flight booking request bean DestinationCountryCode==>"+ flightBookingRequestBean.getOnwardFlightOption().getDestinationCountryCode());
		CallLog.info(9, logStr+"in flight booking request bean  OriginCountryCode==>"+ flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode());
		CallLog.info(9, logStr+"in flight booking request TransactionIdentifier===>"+flightBookingRequestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier());
		

		boolean isLFFareType=false;
		if(null!=flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getFareType() 
				&& flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getFareType().equalsIgnoreCase("Extra")){
			isLFFareType=true;
		}
		// The type codes stay empty for a zero count. They are only used inside blocks that are
		// themselves skipped for a zero count.
		String adultCode="",childCode="",infantCode="";
		String directionInd ="";
		// These three defaults come from the first onward leg. Seat requests reuse them when no
		// leg matches a seat matrix's airports, or else keep whatever leg was matched last.
		String flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getRph();
		String flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber();
		String departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime();
		List<Passenger> passengerList = flightBookingRequestBean.getPassengerList();

		// This comparison is case-sensitive. The round-trip checks further down use
		// equalsIgnoreCase, so "roundtrip" adds the return legs but still sends DirectionInd
		// OneWay.
		if("RoundTrip".equals(flightBookingRequestBean.getTripType())){
			directionInd = "Return";
		}else{
			directionInd = "OneWay";
		}

		if(null!=flightBookingRequestBean && (0!=flightBookingRequestBean.getNoOfAdults())){
			adultCode = "ADT";
		}
		if(null!=flightBookingRequestBean && 0!=flightBookingRequestBean.getNoOfChilds()){
			childCode = "CHD";
		}
		if(null!=flightBookingRequestBean && 0!=flightBookingRequestBean.getNoOfInfants()){
			infantCode = "INF";
		}

		StringBuilder requestXml = new StringBuilder("");
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		// The credentials map must contain "Username" and "Password". A missing key makes trim()
		// throw before any XML is returned.
		requestXml.append(" <wsse:Username>"+AirArabiaCredentials.get("Username").trim()+"</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(AirArabiaCredentials.get("Password").trim());
		requestXml.append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		// Only TransactionIdentifier varies per call. The other attributes of this element are
		// fixed literals sent on every request.
		requestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""+flightBookingRequestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier()+"\"  Version=\"20061.00\">");
		requestXml.append("<ns1:POS>");
		requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		requestXml.append("<ns1:RequestorID ID=\""+AirArabiaCredentials.get("Username").trim()+"\" Type=\"4\" />");
		requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns1:Source>");
		requestXml.append("</ns1:POS>");
		requestXml.append("<ns1:AirItinerary  DirectionInd=\""+directionInd.trim()+"\">");
		requestXml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs =null;
		String flightArrival=null;
		String flightDepart=null;
		CallLog.info(9, logStr+"in request flightLegList=====>"+ flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size());
		for (int i = 0; i < flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
			flightLegs=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(i);
			requestXml.append("<ns1:OriginDestinationOption>");
			flightArrival=flightLegs.getArrDate()+"T"+flightLegs.getArrTime();
			flightDepart=flightLegs.getDepDate()+"T"+flightLegs.getDepTime();
			// "G9" is prepended to every flight number. The leg data holds the number without that
			// prefix, and the meal matching below compares against the unprefixed value.
			requestXml.append("<ns1:FlightSegment ArrivalDateTime=\""+flightArrival.trim()+"\"  DepartureDateTime=\""+flightDepart.trim()+"\" FlightNumber=\""+"G9"+flightLegs.getFlightNumber()+"\"  RPH=\""+flightLegs.getRph()+"\" >");
			requestXml.append("<ns1:DepartureAirport LocationCode=\""+flightLegs.getOrigin().trim()+"\" Terminal=\""+flightLegs.getArrTerminal()+"\" />");
			requestXml.append("<ns1:ArrivalAirport LocationCode=\""+flightLegs.getDestination().trim()+"\" Terminal=\""+flightLegs.getDepTerminal()+"\" />");
			requestXml.append("</ns1:FlightSegment>");
			requestXml.append("</ns1:OriginDestinationOption>");
		}

		// ROUND TRIP
		if(null!=flightBookingRequestBean.getTripType() && !flightBookingRequestBean.getTripType().isEmpty() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip")){
			for (int i = 0; i < flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
				flightLegs=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(i);
				requestXml.append("<ns1:OriginDestinationOption>");
				flightArrival=flightLegs.getArrDate()+"T"+flightLegs.getArrTime();
				flightDepart=flightLegs.getDepDate()+"T"+flightLegs.getDepTime();
				requestXml.append("<ns1:FlightSegment ArrivalDateTime=\""+flightArrival.trim()+"\"  DepartureDateTime=\""+flightDepart.trim()+"\" FlightNumber=\""+"G9"+flightLegs.getFlightNumber()+"\"  RPH=\""+flightLegs.getRph()+"\" >");
				requestXml.append("<ns1:DepartureAirport LocationCode=\""+flightLegs.getOrigin().trim()+"\" Terminal=\""+flightLegs.getArrTerminal()+"\" />");
				requestXml.append("<ns1:ArrivalAirport LocationCode=\""+flightLegs.getDestination().trim()+"\" Terminal=\""+flightLegs.getDepTerminal()+"\" />");
				requestXml.append("</ns1:FlightSegment>");
				requestXml.append("</ns1:OriginDestinationOption>");
			}
		}
		requestXml.append("</ns1:OriginDestinationOptions>");
		requestXml.append("</ns1:AirItinerary>");
		requestXml.append("<ns1:TravelerInfoSummary>");
		requestXml.append("<ns1:AirTravelerAvail>");
		if(0!=flightBookingRequestBean.getNoOfAdults()){
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""+adultCode+"\" Quantity=\""+flightBookingRequestBean.getNoOfAdults()+"\"  />");    
		} 
		if(0!=flightBookingRequestBean.getNoOfChilds()){
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""+childCode+"\" Quantity=\""+flightBookingRequestBean.getNoOfChilds()+"\"  />");    
		}
		if(0!=flightBookingRequestBean.getNoOfInfants()){
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""+infantCode+"\" Quantity=\""+flightBookingRequestBean.getNoOfInfants()+"\"  />");    
		}
		requestXml.append("</ns1:AirTravelerAvail>");
		// The BaggageRequests, MealRequests and SeatRequests wrappers are always written, even
		// when no passenger opted in, so the output can contain empty elements.
		requestXml.append("<ns1:SpecialReqDetails>");
		requestXml.append("<ns1:BaggageRequests>");

		if(passengerList!=null && passengerList.size() > 0 && !passengerList.isEmpty()){
			for(int i =0;i<passengerList.size();i++){

				// The passenger's opted flag alone is not enough; the passenger also needs a
				// non-empty service option list. Both conditions are required for every request
				// type.
				if(passengerList.get(i).isBaggageServiceOpted() && (passengerList.get(i).getSpecialServiceOption()!=null && !passengerList.get(i).getSpecialServiceOption().isEmpty() && passengerList.get(i).getSpecialServiceOption().size() > 0)){
					List<SpecialServiceOption> serviceOptionList =flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption();
					if(serviceOptionList!=null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()){
						for (int j = 0; j < serviceOptionList.size(); j++) {
							// A service option applies to a whole direction. One BaggageRequest is
							// written for every leg of that direction with the same baggage code,
							// so a two-leg onward trip produces two requests per option.
							if((serviceOptionList.get(j).getSegmentType()!=null && !serviceOptionList.get(j).getSegmentType().isEmpty()) && "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){
								for(int j2 =0;j2<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();
									// Options whose amount is null or exactly "0" are skipped. The
									// comparison is textual, so "0.00" is still sent.
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
											!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")
											&& (null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){

										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");

									}
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
											!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") &&
											(null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){

										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");
									}

								}
							} 
							// These are separate if statements, not an else branch. An option
							// whose segment type is neither Onward nor Return produces nothing.
							if((serviceOptionList.get(j).getSegmentType()!=null && 
									!serviceOptionList.get(j).getSegmentType().isEmpty()) && "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){
								// Return-segment options require a non-null return option even on
								// a one-way trip, because its legs are read here.
								for(int j2 =0;j2<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() 
											&& flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")  &&
											(null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){

										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");
									}
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
											!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") 
											&& (null!=flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() 
											&& !flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0"))){
										requestXml.append("<ns1:BaggageRequest baggageCode=\""+escapeXml(flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())+"\" " +
												"TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" " +
												"FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" " +
												"DepartureDate=\""+departureDate+"\"  " +
												"FlightNumber=\""+"G9"+flightNumber+"\"  />");
									}
								}
							}
						}
					}
				}
			}
		}

		requestXml.append("</ns1:BaggageRequests>");
		requestXml.append("<ns1:MealRequests>");

		if(passengerList!=null && passengerList.size() > 0 && !passengerList.isEmpty()){    
			for(int i =0;i<passengerList.size();i++){

				if(passengerList.get(i).isMealServiceOpted() && (
						passengerList.get(i).getSpecialServiceOption()!=null 
						&& !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0)){
					List<SpecialServiceOption> serviceOptionList =flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption();
					if(serviceOptionList!=null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()){
						for (int j = 0; j < serviceOptionList.size(); j++) {

							if((serviceOptionList.get(j).getSegmentType()!=null && !serviceOptionList.get(j).getSegmentType().isEmpty()) && "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){
								for(int j2 =0;j2<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();

									// Only meal options whose flight number equals this leg's
									// unprefixed flight number are written. This prevents a meal
									// chosen for one leg being repeated on every leg of the
									// direction.
									if(serviceOptionList.get(j).getMealOptionList()!=null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()){

										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {

											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
													!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() 
													&& flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") &&
													serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber))
											{

												// Both mealCode and mealQuantity go through
												// escapeXml. A null allocated-meals value is sent as
												// the text "null".
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");

											}
											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && 
													!flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty()  
													&& flightBookingRequestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") &&
													serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");

											}

										}
									}	

								}
							}

							if((serviceOptionList.get(j).getSegmentType()!=null && !serviceOptionList.get(j).getSegmentType().isEmpty()) && "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())){

								for(int j2 =0;j2<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();j2++){
									flightRefNumberRPHList=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate()+"T"+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();



									if(serviceOptionList.get(j).getMealOptionList()!= null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()){

										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {

											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() &&
													(flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("ADT") &&
													serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)){
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");
											}


											if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() &&
													(flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("CHD")
													&& serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)){
												requestXml.append("<ns1:MealRequest mealCode=\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode())+"\"  mealQuantity =\""+escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals())+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDateTime=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\"  />");
											}

										}
									}

								}
							}
						}
					}
				}
			}
		}

		requestXml.append("</ns1:MealRequests>");
		requestXml.append("<ns1:SeatRequests>");

		if(passengerList!=null && passengerList.size() > 0 && !passengerList.isEmpty()){    
			// The seat block assumes a fixed layout of the passenger's service option list. Index
			// 0 holds the onward seat matrices and index 1 the return seat matrices, and each is
			// indexed by leg position.
			List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<SeatAvailabilityMatrix>();
			for(int i =0;i<passengerList.size();i++){ 

				if(passengerList.get(i).isSeatMapOpted() && (passengerList.get(i).getSpecialServiceOption()!=null && !passengerList.get(i).getSpecialServiceOption().isEmpty() && passengerList.get(i).getSpecialServiceOption().size() > 0)){    
					// Onward
					for(int j2 =0;j2<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();j2++){

						// seatMatrixList needs at least as many entries as there are onward legs,
						// and get(j2) pairs matrix j2 with the leg loop position. The leg data
						// actually sent is chosen below by airport match, not by j2.
						seatMatrixList = flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(0).getSeatMatrixList();
						if(seatMatrixList.get(j2).getSeatRowsList()!= null && seatMatrixList.get(j2).getSeatRowsList().size() >0){
							// The loop index k is not used inside the body. One identical
							// SeatRequest is written per element of the seat rows list.
							for (int k = 0; k < seatMatrixList.get(j2).getSeatRowsList().size(); k++) {
								List<SeatRows> seatNumber=null;
								List<Map<String,List<SeatRows>>> getseatMapped=seatMatrixList.get(j2).getSeatRowsList();
								// Every map and entry is visited, but only the last entry's list
								// survives. The seat sent is therefore the first SeatRows of the
								// last entry in the last map.
								for(Map<String,List<SeatRows>> map: getseatMapped){
									for (Map.Entry<String, List<SeatRows>> entry : map
											.entrySet()) {
										seatNumber=entry.getValue();   
									}
								}
								// Throws if no entry was found or that list is empty. Selected
								// seats are expected to be present whenever the seat map is opted.
								String getseatNumber =seatNumber.get(0).getSeatNumber();
								// Legs are matched to the seat matrix by origin and destination,
								// compared case-insensitively. If several legs match, the last one
								// wins.
								for(int l=0;l<flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().size();l++){
									if(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getOrigin().equalsIgnoreCase(seatMatrixList.get(j2).getDepartureAiport()) && flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getDestination().equalsIgnoreCase(seatMatrixList.get(j2).getArrivalAiport())){
										flightRefNumberRPHList=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getRph();
										flightNumber=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getFlightNumber();
										departureDate=flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getDepDate()+"T"+flightBookingRequestBean.getOnwardFlightOption().getFlightlegs().get(l).getDepTime();
									}

								}

								if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty()
										&& (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("ADT")){

									requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
								}
								if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("CHD")){
									requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\"  DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
								}
							}
						}
					}
					// return
					if(null != flightBookingRequestBean.getReturnFlightOption()){
						for(int j2 =0;j2<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();j2++){

							// Index 1 must exist whenever a return option is present and the
							// passenger opted for seats.
							seatMatrixList = flightBookingRequestBean.getPassengerList().get(i).getSpecialServiceOption().get(1).getSeatMatrixList();
							if(seatMatrixList.get(j2).getSeatRowsList() != null && seatMatrixList.get(j2).getSeatRowsList().size()>0){
								for (int k = 0; k < seatMatrixList.get(j2).getSeatRowsList().size(); k++) {
									List<SeatRows> seatNumber=null;
									List<Map<String,List<SeatRows>>> getseatMapped=seatMatrixList.get(j2).getSeatRowsList();
									for(Map<String,List<SeatRows>> map: getseatMapped){
										for (Map.Entry<String, List<SeatRows>> entry : map
												.entrySet()) {
											seatNumber=entry.getValue();   
										}
									}
									String getseatNumber =seatNumber.get(0).getSeatNumber();
									for(int l=0;l<flightBookingRequestBean.getReturnFlightOption().getFlightlegs().size();l++){
										if(flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getOrigin().equalsIgnoreCase(seatMatrixList.get(j2).getDepartureAiport()) && flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getDestination().equalsIgnoreCase(seatMatrixList.get(j2).getArrivalAiport())){
											flightRefNumberRPHList=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getRph();
											flightNumber=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getFlightNumber();
											departureDate=flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getDepDate()+"T"+flightBookingRequestBean.getReturnFlightOption().getFlightlegs().get(l).getDepTime();
										}
									}   
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("ADT")){

										requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"A"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\" DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
									}
									if(null!=flightBookingRequestBean.getPassengerList().get(i).getType() && !flightBookingRequestBean.getPassengerList().get(i).getType().isEmpty() && (flightBookingRequestBean.getPassengerList().get(i).getType()).equalsIgnoreCase("CHD")){
										requestXml.append("<ns1:SeatRequest SeatNumber=\""+escapeXml(getseatNumber)+"\" TravelerRefNumberRPHList=\""+"C"+(i+1)+"\" FlightRefNumberRPHList=\""+flightRefNumberRPHList+"\"  DepartureDate=\""+departureDate+"\"  FlightNumber=\""+"G9"+flightNumber+"\" />");
									}

								}
							}
						}
					}
				} 
			}
		}

		requestXml.append("</ns1:SeatRequests>");
		requestXml.append("</ns1:SpecialReqDetails>");
		requestXml.append("</ns1:TravelerInfoSummary>");

		requestXml.append("<ns1:BundledServiceSelectionOptions>");
		// On a one-way trip only the outbound bundle id is written. On a round trip only the
		// inbound id is written; the onward bundle id is not sent in that case.
		if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("OneWay") && flightBookingRequestBean.getOnwardFlightOption().getBundledServiceId() != null){
			requestXml.append("<ns1:OutBoundBunldedServiceId>"+flightBookingRequestBean.getOnwardFlightOption().getBundledServiceId()+"</ns1:OutBoundBunldedServiceId>");
		}
		// getReturnFlightOption() must be non-null for round trips, since it is dereferenced
		// without a check.
		if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip") && flightBookingRequestBean.getReturnFlightOption().getBundledServiceId() != null){
			requestXml.append("<ns1:InBoundBunldedServiceId>"+flightBookingRequestBean.getReturnFlightOption().getBundledServiceId()+"</ns1:InBoundBunldedServiceId>");
		}
		requestXml.append("</ns1:BundledServiceSelectionOptions>");

		// Service tax criteria are added only when travel starts in country code IN. For one-way
		// trips the onward origin country code must be non-null, because isEmpty() is called on it
		// directly.
		if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("oneway")){

			// The country and state values in this block are fixed literals. They are sent
			// unchanged whenever the condition holds.
			if(null!=flightBookingRequestBean.getOnwardFlightOption() && !flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN")){

				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");

			}
		}else if(null!=flightBookingRequestBean.getTripType() && flightBookingRequestBean.getTripType().equalsIgnoreCase("RoundTrip")){

			// These logging calls dereference both options before the null checks in the condition
			// below.
			CallLog.info(9, className+"===getOriginCode= getOnwardFlightOption==>"+ flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode());
			CallLog.info(9, className+"===getOriginCode=getReturnFlightOption ==>"+ flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode());

			// On a round trip, either direction originating in IN is enough to add the block once.
			if((null!=flightBookingRequestBean.getOnwardFlightOption() && null!= flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode() && !flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && flightBookingRequestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))
					|| (null!=flightBookingRequestBean.getReturnFlightOption() && null!= flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode() && !flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode().isEmpty() && flightBookingRequestBean.getReturnFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))){

				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");
			}
		}
		requestXml.append("</ns1:OTA_AirPriceRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
	}

	/**
	 * Replaces the five XML special characters with entities so values can sit inside
	 * double-quoted attributes. String.valueOf turns null into the four-letter text "null" rather
	 * than throwing. For example, A&B becomes A&amp;B.
	 */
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
