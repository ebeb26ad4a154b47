// Stand-in for the AirArabia (G9) reservation web service: OTA messages over SOAP 1.1, a session
// in the JSESSIONID cookie, replies without an XML declaration (the client prepends its own).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AirArabiaStandin implements Standin {

	static final String OTA = "http://www.opentravel.org/OTA/2003/05";
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	/** session id -> {transaction id, last quoted total} */
	static final Map<String, String[]> SESSIONS = new ConcurrentHashMap<>();
	/** PNR -> {reservation content, total, ticketing status} */
	static final Map<String, String[]> PNRS = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "reservations.airarabia.com", "airarabia.isaaviations.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String rq = Standin.body(exchange), op = Standin.operation(rq);
		String id = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).replaceAll(".*JSESSIONID=([^;]*).*", "$1");
		String[] session = SESSIONS.get(id);
		if (session == null && ("OTA_AirAvailRQ".equals(op) || "OTA_ReadRQ".equals(op))) {
			id = "G9S" + Standin.next();
			session = new String[] { "TX" + Standin.next(), "0" };
			SESSIONS.put(id, session);
			exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/webservices; HttpOnly");
		}
		String rs = op.startsWith("OTA_Read") || op.startsWith("OTA_AirBook") ? "OTA_AirBookRS" : op.replaceAll("RQ$", "RS");
		String body;
		if (session == null)
			body = error(rs, "", "ERR_SESSION", "Session expired or not started");
		else if (op.equals("OTA_AirAvailRQ"))
			body = avail(rq, session[0]);
		else if (op.equals("OTA_AirPriceRQ"))
			body = price(rq, session);
		else if (op.equals("OTA_AirBookRQ"))
			body = book(rq, session);
		else if (op.equals("OTA_ReadRQ"))
			body = retrieve(Standin.attr(rq, "UniqueID", "ID"), session[0]);
		else if (op.equals("OTA_AirBookModifyRQ"))
			body = pay(Standin.attr(rq, "BookingReferenceID", "ID"), Standin.attr(rq, "PaymentAmount", "Amount"), session[0]);
		else
			body = ancillary(rq, op, rs, session[0]);
		Standin.reply(exchange, 200, "text/xml; charset=ISO-8859-1", "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>");
	}

	static String open(String rs, String tid) {
		return "<" + rs + " xmlns=\"" + OTA + "\" EchoToken=\"" + Standin.next() + "\" SequenceNmbr=\"1\" TransactionIdentifier=\"" + tid
				+ "\" Version=\"20061.00\">";
	}

	static String error(String rs, String tid, String code, String text) {
		return open(rs, tid) + "<Errors><Error Code=\"" + code + "\" ShortText=\"" + text + "\" Type=\"1\"/></Errors></" + rs + ">";
	}

	static String strip(String xml) {
		return xml == null ? "" : xml.replaceAll("<(/?)[\\w-]+:", "<$1").replaceAll("\\s+>", ">");
	}

	static String block(String xml, String name) {
		Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "[\\s>].*?</(?:[\\w-]+:)?" + name + "\\s*>", Pattern.DOTALL).matcher(xml);
		return m.find() ? strip(m.group()) : "";
	}

	static String money(String name, int amount) {
		return "<" + name + " Amount=\"" + amount + ".00\" CurrencyCode=\"AED\" DecimalPlaces=\"2\"/>";
	}

	/** The two daily flights of a route: G9 + a number taken from the station codes, and the next. */
	static List<String> flights(String from, String to) {
		// Each route gets the same two flights every day, departing at 06:10 and 15:40 with a
		// fixed 205-minute trip, where the real service uses its schedule. The number comes from a
		// hash of the station codes: floorMod gives 0 to 399, doubled and offset by 100 that is an
		// even number from 100 to 898, and the second flight is the next odd number.
		int n = 100 + Math.floorMod((from + to).hashCode(), 400) * 2;
		return List.of("G9" + n, "G9" + (n + 1));
	}

	/** Adult base fare of a flight: 300 AED plus 40 per step of its number mod 5. */
	static int fare(String flight) {
		return 300 + Integer.parseInt(flight.substring(2)) % 5 * 40;
	}

	static String avail(String rq, String tid) {
		StringBuilder out = new StringBuilder(open("OTA_AirAvailRS", tid) + "<Errors/>");
		Matcher od = Pattern.compile("<(?:\\w+:)?OriginDestinationInformation>(.*?)</(?:\\w+:)?OriginDestinationInformation>", Pattern.DOTALL).matcher(rq);
		int first = 0;
		while (od.find()) {
			String info = od.group(1), date = Standin.text(info, "DepartureDateTime").replaceAll("T.*", "");
			if (!date.matches("\\d{4}-\\d\\d-\\d\\d"))
				return error("OTA_AirAvailRS", tid, "ERR_DATE", "Invalid departure date " + date);
			String from = Standin.attr(info, "OriginLocation", "LocationCode"), to = Standin.attr(info, "DestinationLocation", "LocationCode");
			List<String> flights = flights(from, to);
			for (int i = 0; i < 2; i++) {
				LocalDateTime dep = LocalDateTime.parse(date + (i == 0 ? "T06:10:00" : "T15:40:00"));
				out.append("<OriginDestinationInformation><DepartureDateTime>" + date + "T00:00:00</DepartureDateTime><OriginLocation LocationCode=\""
						+ from + "\"/><DestinationLocation LocationCode=\"" + to + "\"/><OriginDestinationOptions><OriginDestinationOption>"
						+ "<FlightSegment FlightNumber=\"" + flights.get(i) + "\" DepartureDateTime=\"" + TIME.format(dep) + "\" ArrivalDateTime=\""
						+ TIME.format(dep.plusMinutes(205)) + "\" RPH=\"" + flights.get(i) + date.replace("-", "") + "\" JourneyDuration=\"PT3H25M\">"
						+ "<DepartureAirport LocationCode=\"" + from + "\" Terminal=\"T1\"/><ArrivalAirport LocationCode=\"" + to
						+ "\" Terminal=\"T2\"/></FlightSegment></OriginDestinationOption></OriginDestinationOptions></OriginDestinationInformation>");
			}
			if (first == 0)
				first = fare(flights.get(0));
		}
		if (first == 0)
			return error("OTA_AirAvailRS", tid, "25", "No availability for the requested journey");
		return out + "<AAAirAvailRSExt><PricedItineraries><PricedItinerary><AirItineraryPricingInfo><ItinTotalFare>" + money("BaseFare", first)
				+ "</ItinTotalFare></AirItineraryPricingInfo></PricedItinerary></PricedItineraries></AAAirAvailRSExt></OTA_AirAvailRS>";
	}

	/** {flight number, origin, destination} of each FlightSegment of the request. */
	static List<String[]> segments(String rq) {
		List<String[]> segments = new ArrayList<>();
		Matcher m = Pattern.compile("<(?:\\w+:)?FlightSegment(?:Info)?\\s[^>]*FlightNumber=\"(\\w+)\".*?LocationCode=\"(\\w+)\".*?LocationCode=\"(\\w+)\"",
				Pattern.DOTALL).matcher(rq);
		while (m.find())
			segments.add(new String[] { m.group(1), m.group(2), m.group(3) });
		return segments;
	}

	static String price(String rq, String[] session) {
		List<String[]> segments = segments(rq);
		int base = 0;
		for (String[] s : segments)
			if (flights(s[1], s[2]).contains(s[0]))
				base += fare(s[0]);
			else
				return error("OTA_AirPriceRS", session[0], "ERR_FLIGHT", "Flight " + s[0] + " is not operated on " + s[1] + "-" + s[2]);
		String bundle = Standin.text(rq, "OutBoundBunldedServiceId");
		int bundleFee = "101".equals(bundle) ? 45 : "102".equals(bundle) ? 90 : 0, totalBase = 0, total = 0;
		StringBuilder ptc = new StringBuilder();
		Matcher pax = Pattern.compile("PassengerTypeQuantity Code=\"(\\w+)\" Quantity=\"(\\d+)\"").matcher(rq);
		while (pax.find()) {
			String type = pax.group(1);
			int count = Integer.parseInt(pax.group(2)), b = type.equals("INF") ? base / 10 : type.equals("CHD") ? base * 3 / 4 : base;
			int tax = type.equals("INF") ? 0 : 55 * segments.size(), fee = type.equals("INF") ? 0 : 20 + bundleFee;
			totalBase += b * count;
			total += (b + tax + fee) * count;
			ptc.append("<PTC_FareBreakdown PricingSource=\"Published\"><PassengerTypeQuantity Code=\"" + type + "\" Quantity=\"" + count
					+ "\"/><FareBasisCodes><FareBasisCode>" + (bundleFee > 0 ? "B" : "Y") + "OW" + type + "</FareBasisCode></FareBasisCodes><PassengerFare>"
					+ money("BaseFare", b) + "<Taxes>" + (tax > 0 ? money("Tax TaxCode=\"YQ\" TaxName=\"Fuel surcharge\"", tax) : "") + "</Taxes><Fees>"
					+ (fee > 0 ? money("Fee FeeCode=\"SC\"", fee) : "") + "</Fees>" + money("TotalFare", b + tax + fee) + "</PassengerFare><TravelerRefNumber RPH=\""
					+ type.charAt(0) + "1\"/></PTC_FareBreakdown>");
		}
		session[1] = total + ".00";
		return open("OTA_AirPriceRS", session[0]) + "<Errors/><PricedItineraries><PricedItinerary SequenceNumber=\"1\"><AirItinerary><OriginDestinationOptions>"
				+ block(rq, "OriginDestinationOptions").replaceAll("</?OriginDestinationOptions>", "")
				+ "<AABundledServiceExt applicableOndSequence=\"0\">" + bundle("101", "Value", 45, "Seat,Meal,30 Kg baggage")
				+ bundle("102", "Extra", 90, "Seat,Meal,40 Kg baggage,Flexibility") + "</AABundledServiceExt></OriginDestinationOptions></AirItinerary>"
				+ "<AirItineraryPricingInfo PricingSource=\"Published\"><ItinTotalFare>" + money("BaseFare", totalBase) + money("TotalFare", total)
				+ money("TotalEquivFare", total) + money("TotalFareWithCCFee", total) + money("TotalEquivFareWithCCFee", total) + "</ItinTotalFare><PTC_FareBreakdowns>"
				+ ptc + "</PTC_FareBreakdowns></AirItineraryPricingInfo></PricedItinerary></PricedItineraries></OTA_AirPriceRS>";
	}

	static String bundle(String id, String name, int fee, String services) {
		return "<bundledService><bunldedServiceId>" + id + "</bunldedServiceId><bundledServiceName>" + name + "</bundledServiceName><perPaxBundledFee>"
				+ fee + "</perPaxBundledFee><bookingClasses>Y</bookingClasses><description>" + name + " bundle</description><includedServies>"
				+ services.replace(",", "</includedServies><includedServies>") + "</includedServies></bundledService>";
	}

	/** Books the itinerary at the price last quoted in the session; without Fulfillment it is held. */
	static String book(String rq, String[] session) {
		String quoted = Standin.attr(block(rq, "PriceInfo"), "TotalFare", "Amount");
		if (quoted == null || Double.parseDouble(quoted) != Double.parseDouble(session[1]))
			return error("OTA_AirBookRS", session[0], "ERR_PRICE", "Price not quoted in this session");
		String pnr = String.valueOf(10000000 + Standin.next());
		PNRS.put(pnr, new String[] { block(rq, "AirItinerary") + "<PriceInfo><ItinTotalFare>" + money("TotalFare", (int) Double.parseDouble(quoted))
				+ "</ItinTotalFare></PriceInfo>" + block(rq, "TravelerInfo"), session[1], "1" });
		return rq.contains("Fulfillment>") ? pay(pnr, session[1], session[0]) : retrieve(pnr, session[0]);
	}

	static String retrieve(String pnr, String tid) {
		String[] booking = pnr == null ? null : PNRS.get(pnr);
		if (booking == null)
			return error("OTA_AirBookRS", tid, "ERR_PNR", "Reservation " + pnr + " not found");
		return open("OTA_AirBookRS", tid) + "<AirReservation>" + booking[0] + "<Ticketing TicketTimeLimit=\"" + TIME.format(LocalDateTime.now().plusDays(1))
				+ "\" TicketingStatus=\"" + booking[2] + "\"/><BookingReferenceID ID=\"" + pnr + "\" Type=\"14\"/></AirReservation></OTA_AirBookRS>";
	}

	/** Pays a held reservation in full and issues one e-ticket per traveler. */
	static String pay(String pnr, String amount, String tid) {
		String[] booking = pnr == null ? null : PNRS.get(pnr);
		if (booking == null || amount == null || Double.parseDouble(amount) != Double.parseDouble(booking[1]))
			return booking == null ? retrieve(pnr, tid) : error("OTA_AirBookRS", tid, "ERR_PAYMENT", "Payment " + amount + " does not match balance " + booking[1]);
		if (!booking[2].equals("3")) {
			Matcher m = Pattern.compile("<TravelerRefNumber[^>]*/>").matcher(booking[0]);
			StringBuffer ticketed = new StringBuffer();
			while (m.find())
				m.appendReplacement(ticketed, m.group() + "<ETicketInfo><ETicketInfomation eTicketNo=\"514" + (2100000000L + Standin.next()) + "\"/></ETicketInfo>");
			booking[0] = m.appendTail(ticketed).toString();
			booking[2] = "3";
		}
		return retrieve(pnr, tid);
	}

	/** Baggage, meal and seat offers per requested segment; charges per segment count. */
	static String ancillary(String rq, String op, String rs, String tid) {
		List<String> infos = new ArrayList<>();
		Matcher m = Pattern.compile("<(?:\\w+:)?FlightSegmentInfo\\s.*?</(?:\\w+:)?FlightSegmentInfo>", Pattern.DOTALL).matcher(rq);
		while (m.find())
			infos.add(strip(m.group()));
		StringBuilder out = new StringBuilder(open(rs, tid));
		if (op.equals("AA_OTA_AirBaggageDetailsRQ")) {
			out.append("<BaggageDetailsResponses><OnDBaggageDetailsResponse><OnDFlightSegmentInfo/>");
			for (int kg = 20; kg <= 40; kg += 10)
				out.append("<Baggage><baggageCode>" + kg + " Kg</baggageCode><baggageDescription>" + kg + " Kg checked baggage</baggageDescription><baggageCharge>"
						+ kg * 3 * infos.size() + "</baggageCharge></Baggage>");
			out.append("</OnDBaggageDetailsResponse></BaggageDetailsResponses>");
		} else if (op.equals("AA_OTA_AirMealDetailsRQ")) {
			out.append("<MealDetailsResponses>");
			for (String info : infos)
				out.append("<MealDetailsResponse>" + info + meal("BLBF", "Breakfast", 25) + meal("CTBF", "Chicken tikka", 30) + "</MealDetailsResponse>");
			out.append("</MealDetailsResponses>");
		} else if (op.equals("OTA_AirSeatMapRQ")) {
			out.append("<SeatMapResponses>");
			for (String info : infos) {
				out.append("<SeatMapResponse>" + info + "<SeatMapDetails><CabinClass><AirRows>");
				for (int row = 1; row <= 3; row++) {
					out.append("<AirRow RowNumber=\"" + row + "\"><AirSeats>");
					for (char seat = 'A'; seat <= 'F'; seat++)
						out.append("<AirSeat SeatNumber=\"" + seat + "\" SeatAvailability=\"VAC\" SeatCharacteristics=\"" + (row == 1 ? 60 : 25) + "\"/>");
					out.append("</AirSeats></AirRow>");
				}
				out.append("</AirRows></CabinClass></SeatMapDetails></SeatMapResponse>");
			}
			out.append("</SeatMapResponses>");
		} else
			return error(rs, tid, "ERR_OPERATION", "Unknown operation " + op);
		return out + "</" + rs + ">";
	}

	static String meal(String code, String name, int charge) {
		return "<Meal><mealCode>" + code + "</mealCode><mealName>" + name + "</mealName><mealDescription>" + name + "</mealDescription><mealCharge>" + charge
				+ "</mealCharge><availableMeals>20</availableMeals><soldMeals>0</soldMeals><allocatedMeals>20</allocatedMeals><mealImageLink/><mealCategoryCode>M</mealCategoryCode></Meal>";
	}
}
