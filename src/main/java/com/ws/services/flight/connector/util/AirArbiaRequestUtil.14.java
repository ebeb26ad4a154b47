package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.booking.SpecialSeviceOptionMulticity;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the SOAP price request sent before booking. It gathers itinerary legs and per-passenger
 * baggage, meal and seat selections, matching each selection to a segment by its
 * origin-destination route.
 */
public class AirArbiaRequestUtil {
	public String className = "[AirArbiaRequestUtil]";

    /**
	 * Method prepare Air Arabia price before book request bean in xml format.
	 *
	 * @param airArabiaCredentials
	 *            the air arabia credentials
	 * @param requestBean
	 *            the request bean
	 * @return the string
	 */
	@SuppressWarnings("unchecked")
	public String prepareAirArabiaPriceBeforeBookRequestXmlMulticity(
			Map<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean) {
		String logStr = className + "[prepareAirArabiaPriceBeforeBookRequestXml]";
		CallLog.info(
				9,
				logStr
						+ "in flight search request bean prepareFareQuoteRequestXml no. of Adult==>"
						+ requestBean.getNoOfAdults());
		CallLog.info(
				9,
				logStr
						+ "in flight search request bean prepareFareQuoteRequestXml no. of Child==>"
						+ requestBean.getNoOfChilds());
		CallLog.info(
				9,
				logStr
						+ "in flight search request bean prepareFareQuoteRequestXml no. of Infant==>"
						+ requestBean.getNoOfInfants());
		String adultCode = "";
		String childCode = "";
		String infantCode = "";
		String directionInd = "";
		String flightRefNumberRPHList = "";
		String flightNumber = "";
		String departureDate = "";
		List<Passenger> passengerList = requestBean.getPassengerList();
		// Any trip type other than exactly "RoundTrip" is sent as "OneWay"; the comparison is
		// case-sensitive.
		if ("RoundTrip".equals(requestBean
				.getTripType())) {
			directionInd = "Return";
		} else {
			directionInd = "OneWay";
		}
		// The type codes are set only for non-zero counts. A PassengerTypeQuantity element is
		// written only under the same condition, so an empty code is never emitted.
		if (null != requestBean && requestBean.getNoOfAdults() != 0) {
			adultCode = "ADT";
		}
		if (null != requestBean && requestBean.getNoOfChilds() != 0) {
			childCode = "CHD";
		}
		if (null != requestBean && requestBean.getNoOfInfants() != 0) {
			infantCode = "INF";
		}
		StringBuilder requestXml = new StringBuilder("");
		requestXml.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		requestXml
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
		requestXml.append("<soap:Header>");
		requestXml
				.append("<wsse:Security soap:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">");
		requestXml
				.append("<wsse:UsernameToken  wsu:Id=\"UsernameToken-17855236\"  xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
		// The credential map must hold "Username" and "Password" entries. A missing entry throws
		// NullPointerException at trim. The values are trimmed and escaped before being placed in
		// the WS-Security header.
		requestXml.append(" <wsse:Username>"
				+ escapeXml(airArabiaCredentials.get("Username").trim())
				+ "</wsse:Username>");
		requestXml
				.append("<wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">");
		requestXml.append(escapeXml(airArabiaCredentials.get("Password").trim()));
		requestXml.append("</wsse:Password>");
		requestXml.append("</wsse:UsernameToken>");
		requestXml.append("</wsse:Security>");
		requestXml.append("</soap:Header>");
		requestXml.append("<soap:Body  xmlns:ns1=\"http://www.opentravel.org/OTA/2003/05\">");
		requestXml
				.append("<ns1:OTA_AirPriceRQ EchoToken=\"11868765275150-1300257933\"  PrimaryLangID=\"en-us\" SequenceNmbr=\"1\"  TimeStamp=\"2010-02-15T10:20:06\" TransactionIdentifier=\""
						+ escapeXml(requestBean.getOnwardFlightOption().getAirAirarabiaFlightOptionDetails()
								.getTransactionIdentifier())
						+ "\"  Version=\"20061.00\">");
		requestXml.append("<ns1:POS>");
		requestXml.append("<ns1:Source   TerminalID=\"TestUser/Test Runner\">");
		// The requestor ID repeats the username from the security header.
		requestXml.append("<ns1:RequestorID ID=\""
				+ escapeXml(airArabiaCredentials.get("Username").trim())
				+ "\" Type=\"4\" />");
		requestXml.append("<ns1:BookingChannel Type=\"12\"/>");
		requestXml.append("</ns1:Source>");
		requestXml.append("</ns1:POS>");
		requestXml.append("<ns1:AirItinerary  DirectionInd=\""
				+ directionInd.trim() + "\">");
		requestXml.append("<ns1:OriginDestinationOptions>");
		FlightLegs flightLegs = null;
		List<FlightLegs> fllightLegList = new ArrayList<FlightLegs>();
		String flightArrival = null;
		String flightDepart = null;
		Map<String, List<Baggage>> baggageMap = new HashMap<String, List<Baggage>>();
		Map<String, List<MealOption>> mealMap = new HashMap<String, List<MealOption>>();
		Map<String, List<SeatAvailabilityMatrix>> seatMap = new HashMap<String, List<SeatAvailabilityMatrix>>();
		// Only the onward flight option is read, for the itinerary here and for the
		// special-request segments below. For a round trip, DirectionInd is "Return" but no return
		// option is added by this method.
		if (requestBean.getOnwardFlightOption().getOptionSegmentBean() != null
				&& !requestBean.getOnwardFlightOption()
						.getOptionSegmentBean().isEmpty()) {
			List<OptionSegmentBean> optionSegmentBeans = requestBean.getOnwardFlightOption()
					.getOptionSegmentBean();
			for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
				// This variable is reassigned for every segment. All legs of all onward segments
				// are written in order, each as its own OriginDestinationOption.
				fllightLegList = optionSegmentBean2.getFlightlegs();
				
			if (fllightLegList != null && !fllightLegList.isEmpty()) {
				for (FlightLegs flightLeg : fllightLegList) {
					requestXml.append("<ns1:OriginDestinationOption>");
					// Arrival and departure are sent as the leg's date and time joined with "T",
					// in the form date "T" time. No reformatting is done, so the bean must already
					// hold values in the layout the service expects.
					flightArrival = flightLeg.getArrDate() + "T"
							+ flightLeg.getArrTime();
					flightDepart = flightLeg.getDepDate() + "T"
							+ flightLeg.getDepTime();
					requestXml
							.append("<ns1:FlightSegment ArrivalDateTime=\""
									+ escapeXml(flightArrival.trim())
									+ "\"  DepartureDateTime=\""
									+ escapeXml(flightDepart.trim())
									+ "\" FlightNumber=\""
									+ "G9"
									+ escapeXml(flightLeg.getFlightNumber()) + "\"  RPH=\""
									+ escapeXml(flightLeg.getRph()) + "\" >");
					requestXml
							.append("<ns1:DepartureAirport LocationCode=\""
									+ escapeXml(flightLeg.getOrigin().trim())
									+ "\" Terminal=\""
									+ escapeXml(flightLeg.getArrTerminal()) + "\" />");
					requestXml
							.append("<ns1:ArrivalAirport LocationCode=\""
									+ escapeXml(flightLeg.getDestination().trim())
									+ "\" Terminal=\""
									+ escapeXml(flightLeg.getDepTerminal()) + "\" />");
					requestXml
							.append("</ns1:FlightSegment>");
					requestXml.append("</ns1:OriginDestinationOption>");
				}
			}
			}
		}
		requestXml.append("</ns1:OriginDestinationOptions>");
		requestXml.append("</ns1:AirItinerary>");
		requestXml.append("<ns1:TravelerInfoSummary>");
		requestXml.append("<ns1:AirTravelerAvail>");
		// Quantities are written as plain integers in the fixed order adult, child, infant.
		if (requestBean.getNoOfAdults() != 0) {
			requestXml
					.append("<ns1:PassengerTypeQuantity Code=\""
							+ adultCode + "\" Quantity=\"" + requestBean.getNoOfAdults()
							+ "\"  />");
		}
		if (requestBean.getNoOfChilds() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""
					+ childCode + "\" Quantity=\"" + requestBean.getNoOfChilds()
					+ "\"  />");
		}
		if (requestBean.getNoOfInfants() != 0) {
			requestXml.append("<ns1:PassengerTypeQuantity Code=\""
					+ infantCode + "\" Quantity=\""
					+ requestBean.getNoOfInfants() + "\"  />");
		}
		requestXml.append("</ns1:AirTravelerAvail>");
		requestXml.append("<ns1:SpecialReqDetails>");
		// The BaggageRequests, MealRequests and SeatRequests wrappers are always written, even
		// when empty. This keeps the SpecialReqDetails structure constant.
		requestXml.append("<ns1:BaggageRequests>");
		// This list is taken again from the onward option and shared by all three service sections
		// below. It is checked for null before use.
		List<OptionSegmentBean> optionSegmentBeans = requestBean.getOnwardFlightOption().getOptionSegmentBean();
		if (passengerList != null && passengerList.size() > 0
				&& !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				// Each of the three sections runs only for passengers who opted into that service.
				// Each also needs a non-empty special-service list; otherwise the section stays an
				// empty element.
				if (passengerList.get(i).isBaggageServiceOpted()
						&& passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i)
							.getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0
							&& !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							SpecialServiceOption specialServiceOption = serviceOptionList.get(j);
							List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities = specialServiceOption
									.getSpecialSeviceOptionMulticities();
							// The maps are filled cumulatively across passengers and are never
							// cleared. A later passenger whose option lacks a route still finds
							// the earlier passenger's entry for that route.
							for (SpecialSeviceOptionMulticity specialSeviceOptionMulticity : specialSeviceOptionMulticities) {
								// Keys are "origin-destination". They must match the key built
								// from each OptionSegmentBean below, or that segment gets no
								// baggage request. If two entries share a route, the later one
								// overwrites the earlier one.
								String mapKey = specialSeviceOptionMulticity.getOrigin() + "-" + specialSeviceOptionMulticity.getDestination();
								baggageMap.put(mapKey, specialSeviceOptionMulticity.getBaggageList());
							}
							// Segments are walked in the order of the onward option. Each matching
							// segment emits one request per flight leg, so a two-leg segment sends
							// the same baggage code twice, once per leg RPH.
							if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
								for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
									String opnMap = optionSegmentBean2.getOrigin() + "-" + optionSegmentBean2.getDestination();
									if (baggageMap != null && baggageMap.containsKey(opnMap)) {
										List<Baggage> baggages = baggageMap.get(opnMap);
										List<FlightLegs> legs = optionSegmentBean2.getFlightlegs();
										// departureDate is rebuilt for each leg, so every request
										// carries the date and time of its own leg.
										for (int k = 0; k < legs.size(); k++) {
											departureDate = legs.get(k).getDepDate() + "T"
											+ legs.get(k).getDepTime();
											// Only ADT and CHD passengers get special-service
											// requests. An infant or an untyped passenger is
											// skipped silently in the baggage, meal and seat
											// sections. The type match ignores case.
											if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
													&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")    ) {
												// Only the first baggage option of the first Baggage
												// entry is sent, and only when its charge is
												// non-null and above zero. A zero-charge option
												// produces no BaggageRequest at all.
												if (baggages.get(0).getBaggageOptionsList() != null && !baggages.get(0).getBaggageOptionsList().isEmpty() 
														&& baggages.get(0).getBaggageOptionsList().get(0) != null && baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() != null
														&& baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() > 0 ) {
													requestXml
													.append("<ns1:BaggageRequest baggageCode=\""
															+ escapeXml(baggages.get(0).getBaggageOptionsList().get(0).getBaggageCode())
															+ "\" TravelerRefNumberRPHList=\"A"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDate=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
												}
											}
											if (requestBean.getPassengerList()
													.get(i).getType() != null
													&& !requestBean
															.getPassengerList()
															.get(i).getType()
															.isEmpty()
													&& requestBean
															.getPassengerList()
															.get(i).getType()
															.equalsIgnoreCase(
																	"CHD")) {
												if (baggages.get(0).getBaggageOptionsList() != null && !baggages.get(0).getBaggageOptionsList().isEmpty() 
														&& baggages.get(0).getBaggageOptionsList().get(0) != null && baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() != null
														&& baggages.get(0).getBaggageOptionsList().get(0).getBaggageCharge() > 0 ) {
													requestXml
													.append("<ns1:BaggageRequest baggageCode=\""
															+ escapeXml(baggages.get(0).getBaggageOptionsList().get(0).getBaggageCode())
															+ "\" TravelerRefNumberRPHList=\"C"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDate=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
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
		requestXml.append("</ns1:BaggageRequests>");
		requestXml.append("<ns1:MealRequests>");
		if (passengerList != null && passengerList.size() > 0
				&& !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isMealServiceOpted()
						&& passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i)
							.getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0
							&& !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							SpecialServiceOption specialServiceOption = serviceOptionList.get(j);
							List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities = specialServiceOption
									.getSpecialSeviceOptionMulticities();
							for (SpecialSeviceOptionMulticity specialSeviceOptionMulticity : specialSeviceOptionMulticities) {
								String mapKey = specialSeviceOptionMulticity.getOrigin() + "-" + specialSeviceOptionMulticity.getDestination();
								mealMap.put(mapKey, specialSeviceOptionMulticity.getMealOptionList());
							}
							if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
								for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
									String opnMap = optionSegmentBean2.getOrigin() + "-" + optionSegmentBean2.getDestination();
									if (baggageMap != null && mealMap.containsKey(opnMap)) {
										List<MealOption> mealList = mealMap.get(opnMap);
										List<FlightLegs> legs = optionSegmentBean2.getFlightlegs();
										// Each meal in the route's list is paired with every leg.
										// The flight-number test then keeps only the matching
										// pairs, so the output holds one request per meal per
										// matching leg.
										for (MealOption meal : mealList) {
											for (int k = 0; k < legs.size(); k++) {
												departureDate = legs.get(k).getDepDate() + "T"
												+ legs.get(k).getDepTime();
												if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
														&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")
														&& legs.get(k).getFlightNumber().equalsIgnoreCase(meal.getFlightNumber())) {
													requestXml
													.append("<ns1:MealRequest mealCode=\""
															+ escapeXml(meal.getMealCode())
															+ "\"  mealQuantity =\""
															+ escapeXml(meal.getAllocatedMeals())
															+ "\" TravelerRefNumberRPHList=\"A"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDateTime=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
												}
												if (requestBean.getPassengerList()
														.get(i).getType() != null
														&& !requestBean
																.getPassengerList()
																.get(i).getType()
																.isEmpty()
														&& requestBean
																.getPassengerList()
																.get(i).getType()
																.equalsIgnoreCase(
																		"CHD")
														&& legs.get(k).getFlightNumber().equalsIgnoreCase(meal.getFlightNumber())) {
													requestXml
													.append("<ns1:MealRequest mealCode=\""
															+ escapeXml(meal.getMealCode())
															+ "\"  mealQuantity =\""
															+ escapeXml(meal.getAllocatedMeals())
															+ "\" TravelerRefNumberRPHList=\"C"
															+ (i + 1)
															+ "\" FlightRefNumberRPHList=\""
															+ escapeXml(legs.get(k).getRph())
															+ "\" DepartureDateTime=\""
															+ escapeXml(departureDate)
															+ "\"  FlightNumber=\""
															+ escapeXml(legs.get(k).getFlightNumber())
															+ "\"  />");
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
		requestXml.append("</ns1:MealRequests>");
		requestXml.append("<ns1:SeatRequests>");
		if (passengerList != null && passengerList.size() > 0
				&& !passengerList.isEmpty()) {
			for (int i = 0; i < passengerList.size(); i++) {
				if (passengerList.get(i).isSeatMapOpted()
						&& passengerList.get(i).getSpecialServiceOption() != null && !passengerList.get(i).getSpecialServiceOption().isEmpty() 
						&& passengerList.get(i).getSpecialServiceOption().size() > 0) {
					List<SpecialServiceOption> serviceOptionList = requestBean.getPassengerList().get(i)
							.getSpecialServiceOption();
					if (serviceOptionList != null && serviceOptionList.size() > 0
							&& !serviceOptionList.isEmpty()) {
						for (int j = 0; j < serviceOptionList.size(); j++) {
							SpecialServiceOption specialServiceOption = serviceOptionList.get(j);
							List<SpecialSeviceOptionMulticity> specialSeviceOptionMulticities = specialServiceOption
									.getSpecialSeviceOptionMulticities();
							for (SpecialSeviceOptionMulticity specialSeviceOptionMulticity : specialSeviceOptionMulticities) {
								String mapKey = specialSeviceOptionMulticity.getOrigin() + "-" + specialSeviceOptionMulticity.getDestination();
								seatMap.put(mapKey, specialSeviceOptionMulticity.getSeatMatrixList());
							}
							if (optionSegmentBeans != null && !optionSegmentBeans.isEmpty()) {
								for (OptionSegmentBean optionSegmentBean2 : optionSegmentBeans) {
									String opnMap = optionSegmentBean2.getOrigin() + "-" + optionSegmentBean2.getDestination();
									if (seatMap != null && seatMap.containsKey(opnMap)) {
										List<SeatAvailabilityMatrix> seatAvailabilityMatrixs = seatMap.get(opnMap);
										List<FlightLegs> legs = optionSegmentBean2.getFlightlegs();
										for (int k = 0; k < legs.size(); k++) {
											// Seats follow the same route-key lookup. Every seat
											// row in every map entry of the matrix is requested
											// for each leg whose flight number equals the matrix's
											// flight number, ignoring case.
											if (seatAvailabilityMatrixs != null && !seatAvailabilityMatrixs.isEmpty()) {
												for (SeatAvailabilityMatrix seatAvailabilityMatrix : seatAvailabilityMatrixs) {
													List<Map<String, List<SeatRows>>> seatMapRowsList = seatAvailabilityMatrix.getSeatRowsList();
													for (int k2 = 0; k2 < seatMapRowsList.size(); k2++) {
														Map<String, List<SeatRows>> mapRowsListObj = seatMapRowsList.get(k2);
														// Iteration order over these keys follows the map's
														// own ordering, so seat requests within a matrix may
														// not come out in row order.
														Set<String> keySet = mapRowsListObj.keySet();
														for (String key : keySet) {
															List<SeatRows> seatRowsList = mapRowsListObj.get(key);
															for (SeatRows seatRows : seatRowsList) {
																if (requestBean.getPassengerList().get(i).getType() != null && !requestBean.getPassengerList().get(i).getType().isEmpty()
																		&& requestBean.getPassengerList().get(i).getType().equalsIgnoreCase("ADT")
																		&& legs.get(k).getFlightNumber().equalsIgnoreCase(seatAvailabilityMatrix.getFlightNumber())) {
																	requestXml
																	.append("<ns1:SeatRequest SeatNumber=\""
																			+ escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber())
																			+ "\" TravelerRefNumberRPHList=\"A"														
																			+ (i + 1)
																			+ "\" FlightRefNumberRPHList=\""
																			+ escapeXml(legs.get(k).getRph())
																			+ "\" />");
																}
																if (requestBean.getPassengerList()
																		.get(i).getType() != null
																		&& !requestBean
																				.getPassengerList()
																				.get(i).getType()
																				.isEmpty()
																		&& requestBean
																				.getPassengerList()
																				.get(i).getType()
																				.equalsIgnoreCase(
																						"CHD")
																		&& legs.get(k).getFlightNumber().equalsIgnoreCase(seatAvailabilityMatrix.getFlightNumber())) {
																	requestXml
																	.append("<ns1:SeatRequest SeatNumber=\""
																			+ escapeXml(seatRows.getRowNumber()) + escapeXml(seatRows.getSeatNumber())
																			+ "\" TravelerRefNumberRPHList=\"C"
																			+ (i + 1)
																			+ "\" FlightRefNumberRPHList=\""
																			+ escapeXml(legs.get(k).getRph())
																			+ "\"  />");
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

			}
		}
		// Closing tags are appended in the reverse order of opening. Any element added above needs
		// its close placed at the matching depth here.
		requestXml.append("</ns1:SeatRequests>");
		requestXml.append("</ns1:SpecialReqDetails>");
		requestXml.append("</ns1:TravelerInfoSummary>");
		requestXml.append("</ns1:OTA_AirPriceRQ>");
		requestXml.append("</soap:Body>");
		requestXml.append("</soap:Envelope>");
		return requestXml.toString();
}

	/**
	 * Escapes the five XML-special characters so any value can sit inside element text or a
	 * double-quoted attribute. Input goes through String.valueOf first, so a null value becomes
	 * the four letters "null" rather than throwing; an empty string returns empty.
	 */
	private static String escapeXml(Object value) {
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
