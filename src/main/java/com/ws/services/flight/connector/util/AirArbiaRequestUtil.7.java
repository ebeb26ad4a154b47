package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds Air Arabia pricing request XML by string concatenation. Every variable value passes
 * through escapeXml, while fixed literals are appended as they are.
 */
public class AirArbiaRequestUtil {

	/**
	 * Prefix used in log lines written by this class.
	 */
	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Builds the OTA_AirPriceRQ SOAP request that prices the selected itinerary, with the
	 * passengers' baggage, meal and seat requests, before booking.
	 */
	public String prepareAirArabiaPriceBeforeBookRequestXml(Map<String, String> airArabiaCredentials, FlightBookingRequestBean requestBean,
			boolean fareConfirm) {
		String logStr = className + "[prepareAirArabiaPriceBeforeBookRequestXml]";
		// These logs dereference the onward option and its details, so both must be non-null on
		// entry.
		CallLog.info(9, logStr + "in flight search request bean DestinationCountryCode==>" + requestBean.getOnwardFlightOption().getDestinationCountryCode());
		CallLog.info(9, logStr + "in flight search request bean  OriginCountryCode==>" + requestBean.getOnwardFlightOption().getOriginCountryCode());
		CallLog.info(9, logStr + "in flight search request TransactionIdentifier===>"
				+ requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier());
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		String directionInd = "";
		// These values are taken from the first onward leg. The method therefore throws if the
		// onward option has no legs, before anything is built.
		String flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getRph();
		String flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber();
		String departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(0).getDepTime();
		List<Passenger> passengerList = requestBean.getPassengerList();

		// Only the exact, case-sensitive "RoundTrip" yields DirectionInd "Return". The return-leg,
		// bundle and tax checks further down compare ignoring case instead.
		if ("RoundTrip".equals(requestBean.getTripType())) {
			directionInd = "Return";
		} else {
			directionInd = "OneWay";
		}
		// requestBean has already been dereferenced above, so these codes are set whenever the
		// matching passenger count is non-zero.
		if (requestBean != null && requestBean.getNoOfAdults() != 0) {
			adultCode = "ADT";
		}
		if (requestBean != null && requestBean.getNoOfChilds() != 0) {
			childCode = "CHD";
		}
		if (requestBean != null && requestBean.getNoOfInfants() != 0) {
			infantCode = "INF";
		}
		StringBuilder requestXml = new StringBuilder("");
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		// The credentials map must hold non-null "Username" and "Password" entries. Otherwise trim
		// throws. Both values are trimmed before escaping.
		requestXml.append(" <wsse:Username>" + escapeXml(airArabiaCredentials.get("Username").trim()) + "</wsse:Username>");
		requestXml.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(escapeXml(airArabiaCredentials.get("Password").trim()));
		requestXml.append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		// EchoToken, SequenceNmbr, TimeStamp and Version are fixed literals. Only
		// TransactionIdentifier varies, and it is taken from the onward option's details.
		requestXml.append("<ns1:OTA_AirPriceRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""
				+ escapeXml(requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails().getTransactionIdentifier()) + "\"  Version=\"20061.00\">");
		requestXml.append("<ns1:POS>");
		requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		// The same trimmed username is sent as the RequestorID.
		requestXml.append("<ns1:RequestorID ID=\"" + escapeXml(airArabiaCredentials.get("Username").trim()) + "\" Type=\"4\" />");
		requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns1:Source>");
		requestXml.append("</ns1:POS>");
		requestXml.append("<ns1:AirItinerary  DirectionInd=\"" + directionInd.trim() + "\">");
		requestXml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs = null;
		String flightArrival = null;
		String flightDepart = null;
		CallLog.info(9, logStr + "in request flightLegList=====>" + requestBean.getOnwardFlightOption().getFlightlegs().size());
		for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
			flightLegs = requestBean.getOnwardFlightOption().getFlightlegs().get(i);
			requestXml.append("<ns1:OriginDestinationOption>");
			flightArrival = flightLegs.getArrDate() + "T" + flightLegs.getArrTime();
			flightDepart = flightLegs.getDepDate() + "T" + flightLegs.getDepTime();
			// The flight number is sent with "G9" prepended to the leg's number. The bare number
			// is used in baggage and meal requests and in the matching checks.
			requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(flightLegs.getFlightNumber())
					+ "\"  RPH=\"" + escapeXml(flightLegs.getRph()) + "\" >");
			requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(flightLegs.getOrigin().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getArrTerminal()) + "\" />");
			requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(flightLegs.getDestination().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getDepTerminal()) + "\" />");
			requestXml.append("</ns1:FlightSegment>");
			requestXml.append("</ns1:OriginDestinationOption>");
		}

		// Return legs are appended after all onward legs, in list order. This happens only when
		// the trip type equals "RoundTrip" ignoring case, and the return option must then be
		// non-null.
		if (requestBean.getTripType() != null && !requestBean.getTripType().isEmpty() && requestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
			for (int i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
				flightLegs = requestBean.getReturnFlightOption().getFlightlegs().get(i);
				requestXml.append("<ns1:OriginDestinationOption>");
				flightArrival = flightLegs.getArrDate() + "T" + flightLegs.getArrTime();
				flightDepart = flightLegs.getDepDate() + "T" + flightLegs.getDepTime();
				requestXml.append("<ns1:FlightSegment ArrivalDateTime=\"" + escapeXml(flightArrival.trim()) + "\"  DepartureDateTime=\"" + escapeXml(flightDepart.trim()) + "\" FlightNumber=\"" + "G9" + escapeXml(flightLegs.getFlightNumber())
						+ "\"  RPH=\"" + escapeXml(flightLegs.getRph()) + "\" >");
				requestXml.append("<ns1:DepartureAirport LocationCode=\"" + escapeXml(flightLegs.getOrigin().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getArrTerminal()) + "\" />");
				requestXml.append("<ns1:ArrivalAirport LocationCode=\"" + escapeXml(flightLegs.getDestination().trim()) + "\" Terminal=\"" + escapeXml(flightLegs.getDepTerminal()) + "\" />");
				requestXml.append("</ns1:FlightSegment>");
				requestXml.append("</ns1:OriginDestinationOption>");
			}
		}
		requestXml.append("</ns1:OriginDestinationOptions>");
		requestXml.append("</ns1:AirItinerary>");
		requestXml.append("<ns1:TravelerInfoSummary>");
		requestXml.append("<ns1:AirTravelerAvail>");
		// A passenger type with a count of zero gets no PassengerTypeQuantity element.
		if (requestBean.getNoOfAdults() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\"" + adultCode + "\" Quantity=\"" + requestBean.getNoOfAdults() + "\"  />");
		}
		if (requestBean.getNoOfChilds() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\"" + childCode + "\" Quantity=\"" + requestBean.getNoOfChilds() + "\"  />");
		}
		if (requestBean.getNoOfInfants() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\"" + infantCode + "\" Quantity=\"" + requestBean.getNoOfInfants() + "\"  />");
		}
		requestXml.append("</ns1:AirTravelerAvail>");
		// The BaggageRequests, MealRequests and SeatRequests wrappers are always written, even
		// when empty. So are SpecialReqDetails and TravelerInfoSummary.
		requestXml.append("<ns1:SpecialReqDetails>");
		requestXml.append("<ns1:BaggageRequests>");
		// Baggage requests. For each passenger with baggage opted and a non-empty option list,
		// every option tagged "Onward" or "Return" (case ignored) yields one request per leg of
		// that direction. An option with any other segment type yields nothing.
		if (passengerList != null && passengerList.size() > 0 && !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isBaggageServiceOpted() == true && passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty()
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getOnwardFlightOption().getFlightlegs().size(); j2++) {
									// This reuses and overwrites the RPH, flight number and
									// departure values first set from leg 0. Each inner leg
									// iteration therefore emits that leg's own values.
									flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();
									// Only ADT and CHD passengers get requests, and infants get
									// none. An option whose amount is null or exactly the string
									// "0" is skipped. Other zero forms, such as "0.00", are still
									// sent.
									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										// The traveler reference is the type letter plus the
										// passenger's 1-based position in the whole passenger
										// list, not a per-type counter. Example: an adult at index
										// 0 gives "A1", and a child at index 2 gives "C3".
										// Reordering passengerList changes these references.
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
								}
							}
							// This check runs independently of the "Onward" check. An option
							// matches at most one of them, because both compare the same segment
							// type.
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								// This loop needs a non-null return option even for a one-way
								// trip, whenever a passenger option is tagged "Return".
								for (int j2 = 0; j2 < requestBean.getReturnFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();

									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
									}
									if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
											&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount() != null
											&& !requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getAmount().equals("0")) {
										requestXml.append("<ns1:BaggageRequest baggageCode=\"" + escapeXml(requestBean.getPassengerList().get(i).getSpecialServiceOption().get(j).getCodeType())
												+ "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" DepartureDate=\"" + escapeXml(departureDate) + "\"  FlightNumber=\""
												+ escapeXml(flightNumber) + "\"  />");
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
		if (passengerList != null && passengerList.size() > 0 && !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isMealServiceOpted() == true && passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty()
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getOnwardFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();
									// Meal requests. A meal option is sent for a leg only when its
									// flight number equals that leg's flight number, so meals on
									// other flights are dropped. The meal option's flight number
									// must be non-null, because equals is called on it.
									if (serviceOptionList.get(j).getMealOptionList() != null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()) {
										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												// The meal quantity comes from getAllocatedMeals.
												// The reference letters follow the same A/C plus
												// passenger-position rule as baggage.
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
										}
									}
								}
							}
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getReturnFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();
									if (serviceOptionList.get(j).getMealOptionList() != null && serviceOptionList.get(j).getMealOptionList().size() > 0 && !serviceOptionList.get(j).getMealOptionList().isEmpty()) {
										for (int k = 0; k < serviceOptionList.get(j).getMealOptionList().size(); k++) {
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
											}
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && serviceOptionList.get(j).getMealOptionList().get(k).getFlightNumber().equals(flightNumber)) {
												requestXml.append("<ns1:MealRequest mealCode=\"" + escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getMealCode()) + "\"  mealQuantity =\""
														+ escapeXml(serviceOptionList.get(j).getMealOptionList().get(k).getAllocatedMeals()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1) + "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList)
														+ "\" DepartureDateTime=\"" + escapeXml(departureDate) + "\"  FlightNumber=\"" + escapeXml(flightNumber) + "\"  />");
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
		if (passengerList != null && passengerList.size() > 0 && !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isSeatMapOpted() == true && passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty()
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i).getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0 && !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Onward".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getOnwardFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getOnwardFlightOption().getFlightlegs().get(j2).getDepTime();

									// Seat requests. A seat is sent only when its matrix's flight
									// number equals the current leg's flight number. That matrix
									// flight number must be non-null, and the seat matrix list
									// must be non-null.
									for (int k1 = 0; k1 < serviceOptionList.get(j).getSeatMatrixList().size(); k1++) {
										SeatAvailabilityMatrix seatAvailabilityMatrix = serviceOptionList.get(j).getSeatMatrixList().get(k1);
										for (int k = 0; k < seatAvailabilityMatrix.getSeatRowsList().size(); k++) {
											List<Map<String, List<SeatRows>>> seatMapRowsList = seatAvailabilityMatrix.getSeatRowsList();
											for (int k2 = 0; k2 < seatMapRowsList.size(); k2++) {
												Map<String, List<SeatRows>> mapRowsListObj = seatMapRowsList.get(k2);
												Set<String> keySet = mapRowsListObj.keySet();
												// Seats are emitted in the key order of the row map.
												// With an unordered Map implementation, that order
												// is not fixed.
												for (String key : keySet) {
													List<SeatRows> seatRowsList = mapRowsListObj.get(key);
													for (SeatRows seatRows : seatRowsList) {
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															// The seat number is the row and seat concatenated
															// with no separator. Example: row "12" and seat "A"
															// give "12A".
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" />");
														}
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\"  />");
														}
													}
												}
											}
										}
									}
								}
							}
							if (serviceOptionList.get(j).getSegmentType() != null && !serviceOptionList.get(j).getSegmentType().isEmpty()
									&& "Return".equalsIgnoreCase(serviceOptionList.get(j).getSegmentType())) {
								for (int j2 = 0; j2 < requestBean.getReturnFlightOption().getFlightlegs().size(); j2++) {
									flightRefNumberRPHList = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getRph();
									flightNumber = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getFlightNumber();
									departureDate = requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepDate() + "T" + requestBean.getReturnFlightOption().getFlightlegs().get(j2).getDepTime();

									for (int k1 = 0; k1 < serviceOptionList.get(j).getSeatMatrixList().size(); k1++) {
										SeatAvailabilityMatrix seatAvailabilityMatrix = serviceOptionList.get(j).getSeatMatrixList().get(k1);
										for (int k = 0; k < seatAvailabilityMatrix.getSeatRowsList().size(); k++) {
											List<Map<String, List<SeatRows>>> seatMapRowsList = seatAvailabilityMatrix.getSeatRowsList();
											for (int k2 = 0; k2 < seatMapRowsList.size(); k2++) {
												Map<String, List<SeatRows>> mapRowsListObj = seatMapRowsList.get(k2);
												Set<String> keySet = mapRowsListObj.keySet();
												for (String key : keySet) {
													List<SeatRows> seatRowsList = mapRowsListObj.get(key);
													for (SeatRows seatRows : seatRowsList) {
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"A" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\" />");
														}
														if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("CHD") && seatAvailabilityMatrix.getFlightNumber().equals(flightNumber)) {
															requestXml.append("<ns1:SeatRequest SeatNumber=\"" + escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber()) + "\" TravelerRefNumberRPHList=\"C" + (i + 1)
																	+ "\" FlightRefNumberRPHList=\"" + escapeXml(flightRefNumberRPHList) + "\"  />");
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
				}
			}
		}
		requestXml.append("</ns1:SeatRequests>");
		requestXml.append("</ns1:SpecialReqDetails>");
		requestXml.append("</ns1:TravelerInfoSummary>");
		// The bundled-service block is written only when fareConfirm is true. Each id inside it is
		// added only when non-null.
		if (fareConfirm) {
			requestXml.append("<ns1:BundledServiceSelectionOptions>");
			if (requestBean.getOnwardFlightOption().getBundledServiceId() != null) {
				requestXml.append("<ns1:OutBoundBunldedServiceId>" + escapeXml(requestBean.getOnwardFlightOption().getBundledServiceId()) + "</ns1:OutBoundBunldedServiceId>");
			}
			// The inbound bundle id is considered only for a round trip, ignoring case.
			if (requestBean.getTripType() != null && requestBean.getTripType().equalsIgnoreCase("RoundTrip") && requestBean.getReturnFlightOption().getBundledServiceId() != null) {
				requestXml.append("<ns1:InBoundBunldedServiceId>" + escapeXml(requestBean.getReturnFlightOption().getBundledServiceId()) + "</ns1:InBoundBunldedServiceId>");
			}
			requestXml.append("</ns1:BundledServiceSelectionOptions>");
		}

		// The service tax block is added for a one-way trip whose onward origin country is "IN",
		// ignoring case. For a round trip, it is added when either direction starts in "IN". Any
		// other trip type gets no tax block.
		if (requestBean.getTripType() != null && requestBean.getTripType().equalsIgnoreCase("oneway")) {
			if (requestBean.getOnwardFlightOption() != null && requestBean.getOnwardFlightOption().getOriginCountryCode() != null
					&& !requestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty() && requestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN")) {
				requestXml.append("<ns1:ServiceTaxCriteriaOptions>");
				requestXml.append("<ns1:CountryCode>");
				requestXml.append("IN");
				requestXml.append("</ns1:CountryCode>");
				requestXml.append("<ns1:StateCode>");
				requestXml.append("07");
				requestXml.append("</ns1:StateCode>");
				requestXml.append("</ns1:ServiceTaxCriteriaOptions>");
			}
		} else if (requestBean.getTripType() != null && requestBean.getTripType().equalsIgnoreCase("RoundTrip")) {
			// These logs dereference the return option, so a round trip must carry one.
			CallLog.info(9, className + "===getOriginCode= getOnwardFlightOption==>" + requestBean.getOnwardFlightOption().getOriginCountryCode());
			CallLog.info(9, className + "===getOriginCode=getReturnFlightOption ==>" + requestBean.getReturnFlightOption().getOriginCountryCode());
			if ((requestBean.getOnwardFlightOption() != null && requestBean.getOnwardFlightOption().getOriginCountryCode() != null && !requestBean.getOnwardFlightOption().getOriginCountryCode().isEmpty()
					&& requestBean.getOnwardFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))
					|| (requestBean.getReturnFlightOption() != null && requestBean.getReturnFlightOption().getOriginCountryCode() != null && !requestBean.getReturnFlightOption().getOriginCountryCode().isEmpty()
							&& requestBean.getReturnFlightOption().getOriginCountryCode().equalsIgnoreCase("IN"))) {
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
		// Closing tags are appended in the reverse order of opening, so the document stays well
		// formed.
		requestXml.append("</ns1:OTA_AirPriceRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
	}

	/**
	 * Converts any value to text and escapes the five XML special characters, so it can go into
	 * both attribute values and element text. String.valueOf turns a null into the literal text
	 * "null" rather than failing, so a missing field is sent as "null". Example: "A&B<1>" becomes
	 * "A&amp;B&lt;1&gt;".
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
