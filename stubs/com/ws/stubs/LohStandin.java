// Stand-in for the LOH (Juniper) hotel web service server (xml-uh.lotsofhotels.com), SOAP 1.2.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the LOH (Juniper) hotel web service: SOAP 1.2 in the
 * http://www.juniper.es/webservice/2007/ namespace. Replies are built from the request, gzipped when
 * the client accepts gzip (the SAAJ client of SOAPCommunicator always unzips).
 */
public class LohStandin implements Standin {

	static final String NS = "http://www.juniper.es/webservice/2007/";

	@Override
	public String[] hosts() {
		return new String[] { "xml-uh.lotsofhotels.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String request = Standin.body(exchange);
		String operation = Standin.operation(request);
		String currency = Standin.text(request, "UseCurrency") == null ? "USD" : Standin.text(request, "UseCurrency");
		String result;
		if ("HotelAvail".equals(operation))
			result = hotelAvail(request, currency);
		else if ("HotelCheckAvail".equals(operation) || "HotelBookingRules".equals(operation))
			result = check(request, operation, currency);
		else if ("HotelBooking".equals(operation))
			result = book(request, currency);
		else if ("CancelBooking".equals(operation))
			result = cancel(Standin.attr(request, "CancelRequest", "ReservationLocator"));
		else if ("CityList".equals(operation) || "ZoneList".equals(operation) || "HotelContent".equals(operation))
			result = lists(request, operation);
		else
			result = error(operation, "Booking", "UNSUPPORTED", "Unknown operation " + operation);
		boolean gzip = String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip");
		Standin.reply(exchange, 200, "application/soap+xml; charset=utf-8", envelope(result).getBytes("UTF-8"), gzip);
	}

	static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	/** The reply element op + "Response" holding rs + "RS" with the given content. */
	static String response(String op, String rs, String content) {
		return "<" + op + "Response xmlns=\"" + NS + "\"><" + rs + "RS Url=\"http://xml-uh.lotsofhotels.com\" TimeStamp=\"" + LocalDate.now()
				+ "\" IntCode=\"" + Standin.next() + "\">" + content + "</" + rs + "RS></" + op + "Response>";
	}

	static String error(String op, String rs, String code, String text) {
		return response(op, rs, "<Errors><Error Code=\"" + code + "\" Type=\"" + code + "\" Text=\"" + text + "\"/></Errors>");
	}

	/** Nightly rate of a hotel: JP...01 65, JP...02 90, and so on. */
	static double rate(String hotel) {
		// The nightly rate is derived only from the last character of the hotel code, 40 + 25 ×
		// its numeric value with a floor of 1 (JPX01 gives 65, a code ending in 'A' gives 40 + 25
		// × 10 = 290), whereas the real service prices each hotel from its own rate data.
		return 40 + 25 * Math.max(1, Character.getNumericValue(hotel.charAt(hotel.length() - 1)));
	}

	static long nights(String start, String end) {
		return Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end)));
	}

	static String money(double amount) {
		return String.format("%.2f", amount);
	}

	/** Price element: gross = nights x rooms x rate, service 90 % of it, one breakdown item per room. */
	static String price(String hotel, long nights, int rooms, String currency, boolean breakdown) {
		double gross = nights * rooms * rate(hotel);
		StringBuilder items = new StringBuilder();
		for (int r = 0; breakdown && r < rooms; r++)
			items.append("<Item Quantity=\"1\" Days=\"").append(nights).append("\" Amount=\"").append(money(rate(hotel))).append("\" Source=\"1\"/>");
		return "<Prices><Price Type=\"S\" Currency=\"" + currency + "\"><TotalFixAmounts Gross=\"" + money(gross) + "\" Nett=\"" + money(gross)
				+ "\"><Service Amount=\"" + money(gross * 0.9) + "\"/></TotalFixAmounts>"
				+ (breakdown ? "<Breakdown><Concepts><Concept Type=\"BAS\" Name=\"Base price\"><Items>" + items + "</Items></Concept></Concepts></Breakdown>" : "")
				+ "</Price></Prices>";
	}

	static String rooms(int rooms, int paxes) {
		return "<HotelRooms><HotelRoom Units=\"" + rooms + "\" Source=\"1\" AvailRooms=\"" + rooms
				+ "\"><Name>Double Room</Name><Description>Double room, " + paxes + " guests</Description><RoomCategory Type=\"DBL\">Double</RoomCategory>"
				+ "<RelPaxes><RelPax IdPax=\"1\"/></RelPaxes><RoomOccupancy Occupancy=\"" + paxes + "\" Adults=\"" + paxes + "\" Children=\"0\"/></HotelRoom></HotelRooms>";
	}

	/** Free until three days before the start, then the first night. */
	static String policy(String hotel, String start, String currency) {
		String from = LocalDate.parse(start).minusDays(3).toString();
		return "<CancellationPolicy CurrencyCode=\"" + currency + "\"><FirstDayCostCancellation Hour=\"00:00\">" + from
				+ "</FirstDayCostCancellation><Description>From " + from + " the first night (" + money(rate(hotel)) + " " + currency
				+ ") is charged</Description><PolicyRules><Rule From=\"0\" To=\"3\" DateFrom=\"" + from + "\" DateFromHour=\"00:00\" DateTo=\"" + start
				+ "\" DateToHour=\"00:00\" Type=\"V\" FixedPrice=\"0\" PercentPrice=\"0\" Nights=\"1\"/></PolicyRules></CancellationPolicy>";
	}

	/** Two hotels in the requested zone for the requested dates; price = nights x rooms x rate. */
	static String hotelAvail(String request, String currency) {
		String zone = Standin.attr(request, "SearchSegmentHotels", "DestinationZone");
		String start = Standin.attr(request, "SearchSegmentHotels", "Start");
		String end = Standin.attr(request, "SearchSegmentHotels", "End");
		int paxes = Math.max(1, request.split("<Pax ").length - 1);
		int rooms = Math.max(1, request.split("<RelPaxDist>").length - 1);
		StringBuilder results = new StringBuilder();
		// Exactly two hotels are invented for whatever zone is asked, named from the zone code,
		// whereas the real service answers only with hotels that exist in that zone and may return
		// none or many.
		for (int i = 1; i <= 2; i++) {
			String code = "JP" + zone + "0" + i;
			results.append("<HotelResult Code=\"").append(code).append("\" JPCode=\"").append(code)
					.append("\" DestinationZone=\"").append(zone).append("\" Start=\"").append(start)
					.append("\" End=\"").append(end).append("\"><HotelInfo><Name>Hotel ").append(zone).append(" ").append(i)
					.append("</Name><HotelCategory Type=\"").append(2 + i).append("est\">").append(2 + i)
					.append(" Stars</HotelCategory><Address>Zone ").append(zone).append("</Address></HotelInfo>")
					.append("<HotelOptions><HotelOption RatePlanCode=\"RP-").append(code).append("-").append(start)
					.append("\" Status=\"OK\"><Board Type=\"RO\">Room Only</Board>").append(price(code, nights(start, end), rooms, currency, true))
					.append(rooms(rooms, paxes)).append("</HotelOption></HotelOptions></HotelResult>");
		}
		return response("HotelAvail", "Availability", "<Results>" + results + "</Results>");
	}

	/** HotelCheckAvail and HotelBookingRules for the hotel, dates and rate plan asked for. */
	static String check(String request, String op, String currency) {
		String rs = op.equals("HotelCheckAvail") ? "CheckAvail" : "BookingRules";
		String hotel = Standin.text(request, "HotelCode"), rpc = Standin.attr(request, "HotelOption", "RatePlanCode");
		String start = Standin.attr(request, "SearchSegmentHotels", "Start"), end = Standin.attr(request, "SearchSegmentHotels", "End");
		if (hotel == null || hotel.isEmpty() || rpc == null || start == null || end == null)
			return error(op, rs, "REQ_PRACTICE", "HotelCode, RatePlanCode, Start and End are required");
		long n = nights(start, end);
		String option = "<HotelOption RatePlanCode=\"" + rpc + "\" Status=\"OK\"><Board Type=\"RO\">Room Only</Board>";
		if (rs.equals("CheckAvail"))
			option += price(hotel, n, 1, currency, true) + rooms(1, 1);
		else
			option += "<BookingCode>BC-" + hotel + "-" + start + "-" + end + "</BookingCode><HotelRequiredFields><HotelBooking><Paxes><Pax IdPax=\"1\">"
					+ "<Name>Holder</Name><Surname>Name</Surname><Age>30</Age></Pax></Paxes><Holder><RelPax IdPax=\"1\"/></Holder><Elements><HotelElement>"
					+ "<BookingCode>BC-" + hotel + "-" + start + "-" + end + "</BookingCode><RelPaxesDist><RelPaxDist><RelPaxes><RelPax IdPax=\"1\"/></RelPaxes>"
					+ "</RelPaxDist></RelPaxesDist><HotelBookingInfo Start=\"" + start + "\" End=\"" + end + "\"><Price><PriceRange Minimum=\"0\" Maximum=\""
					+ money(n * rate(hotel)) + "\" Currency=\"" + currency + "\"/></Price><HotelCode>" + hotel + "</HotelCode></HotelBookingInfo>"
					+ "</HotelElement></Elements></HotelBooking></HotelRequiredFields>" + policy(hotel, start, currency) + "<PriceInformation>"
					+ "<Board Type=\"RO\">Room Only</Board>" + rooms(1, 1) + price(hotel, n, 1, currency, false) + "<HotelContent Code=\"" + hotel
					+ "\"><HotelName>Hotel " + hotel + "</HotelName><Zone JPDCode=\"JPD" + hotel + "\" Code=\"" + hotel.replaceAll("^JP|\\d\\d$", "")
					+ "\" Searchable=\"true\"><Name>Zone " + hotel + "</Name></Zone><HotelCategory>3 Stars</HotelCategory><Address><Address>" + hotel
					+ " Main Street</Address><Latitude>51.5</Latitude><Longitude>-0.12</Longitude></Address></HotelContent></PriceInformation>";
		return response(op, rs, "<Results><HotelResult Code=\"" + hotel + "\"><HotelOptions>" + option + "</HotelOption></HotelOptions></HotelResult></Results>");
	}

	/** Reservation element of each locator, kept for the cancellation. */
	static final Map<String, String> RESERVATIONS = new ConcurrentHashMap<String, String>();

	static String book(String request, String currency) {
		String hotel = Standin.text(request, "HotelCode"), start = Standin.attr(request, "HotelBookingInfo", "Start");
		String end = Standin.attr(request, "HotelBookingInfo", "End");
		Matcher paxes = Pattern.compile("<(?:\\w+:)?Pax [^>]*?IdPax=\"(\\d+)\"[^>]*>(.*?)</(?:\\w+:)?Pax>").matcher(request);
		StringBuilder pax = new StringBuilder();
		int count = 0;
		for (; paxes.find(); count++)
			pax.append("<Pax IdPax=\"").append(paxes.group(1)).append("\">").append(paxes.group(2).replaceAll("</?\\w+:", "<").replace("<<", "</"))
					.append("<Document Type=\"DNI\"/></Pax>");
		if (hotel == null || start == null || end == null || pax.length() == 0)
			return error("HotelBooking", "Booking", "REQ_PRACTICE", "Paxes, HotelCode, Start and End are required");
		String locator = "LOH" + Standin.next();
		int rooms = Math.max(1, request.split("RelPaxDist>").length / 2);
		String reservation = "<Reservation Locator=\"" + locator + "\" Status=\"PAG\" Language=\"en\"><ExternalBookingReference>"
				+ Standin.text(request, "ExternalBookingReference") + "</ExternalBookingReference><Holder><RelPax IdPax=\"1\"/></Holder><Paxes>" + pax
				+ "</Paxes><AgenciesData><AgencyData><ReferencedAgency>false</ReferencedAgency><AgencyCode>" + Standin.attr(request, "Login", "Email")
				+ "</AgencyCode><AgencyName>" + Standin.attr(request, "Agent", "Name") + "</AgencyName><AgencyHandledBy>standin</AgencyHandledBy>"
				+ "<AgencyEmail>" + Standin.attr(request, "Agent", "Email") + "</AgencyEmail><AgencyReference>" + locator + "</AgencyReference>"
				+ "</AgencyData></AgenciesData><Items><HotelItem ItemId=\"" + Standin.next() + "\" Status=\"OK\" Start=\"" + start + "\" End=\"" + end
				+ "\">" + price(hotel, nights(start, end), rooms, currency, false) + policy(hotel, start, currency)
				+ "<Comments><Comment Type=\"RES\">Booked for " + nights(start, end) + " nights</Comment></Comments><HotelInfo Code=\"" + hotel
				+ "\" JPCode=\"" + hotel + "\" JPDCode=\"JPD" + hotel + "\" DestinationZone=\"" + hotel.replaceAll("^JP|\\d\\d$", "") + "\"><Name>Hotel "
				+ hotel + "</Name><Address>" + hotel + " Main Street</Address></HotelInfo><Board Type=\"RO\">Room Only</Board>" + rooms(rooms, count)
				+ "</HotelItem></Items></Reservation>";
		// Reservations are held only in this process's map, so they are lost on restart and a
		// cancel after it gives RESERVATION_NOT_FOUND, whereas the real service keeps its
		// bookings.
		RESERVATIONS.put(locator, reservation);
		return response("HotelBooking", "Booking", "<Reservations>" + reservation + "</Reservations>");
	}

	/** Cancels the reservation; the cost is the first night once its free period is over. */
	static String cancel(String locator) {
		String reservation = locator == null ? null : RESERVATIONS.get(locator);
		if (reservation == null)
			return error("CancelBooking", "Booking", "RESERVATION_NOT_FOUND", "Reservation " + locator + " not found");
		reservation = reservation.replaceFirst("Status=\"PAG\"", "Status=\"CAN\"");
		RESERVATIONS.put(locator, reservation);
		String from = Standin.text(reservation, "FirstDayCostCancellation"), start = Standin.attr(reservation, "HotelItem", "Start");
		String hotel = Standin.attr(reservation, "HotelInfo", "Code"), currency = Standin.attr(reservation, "Price", "Currency");
		String cost = LocalDate.now().isBefore(LocalDate.parse(from)) ? "0.00" : money(rate(hotel));
		return response("CancelBooking", "Booking", "<Warnings><Warning Code=\"warnCancelledAndCancellationCostRetrieved\" Text=\"Reservation "
				+ locator + " cancelled\"/><CancelInfo><BookingCodeState>CAN</BookingCodeState><BookingCancelCost>" + cost
				+ "</BookingCancelCost><BookingCancelCostCurrency>" + currency + "</BookingCancelCostCurrency></CancelInfo></Warnings><Reservations>"
				+ reservation + "</Reservations>");
	}

	/** CityList, ZoneList (the countries as zones) and HotelContent (images of the hotel asked for). */
	static String lists(String request, String op) {
		StringBuilder s = new StringBuilder();
		if (op.equals("HotelContent")) {
			String hotel = Standin.attr(request, "Hotel", "Code");
			if (hotel == null || hotel.isEmpty())
				return error(op, "Content", "REQ_PRACTICE", "Hotel Code is required");
			return response(op, "Content", "<Contents><HotelContent Code=\"" + hotel + "\"><HotelName>Hotel " + hotel + "</HotelName><Images>"
					+ "<Image Type=\"BIG\"><FileName>http://xml-uh.lotsofhotels.com/images/" + hotel + "_1.jpg</FileName></Image><Image Type=\"BIG\">"
					+ "<FileName>http://xml-uh.lotsofhotels.com/images/" + hotel + "_2.jpg</FileName></Image></Images></HotelContent></Contents>");
		}
		String[] countries = Locale.getISOCountries();
		for (int i = 0; i < countries.length; i++) {
			String name = new Locale("", countries[i]).getDisplayCountry(Locale.ENGLISH).replace("&", "&amp;");
			if (op.equals("ZoneList"))
				s.append("<Zone JPDCode=\"JPD").append(1000 + i).append("\" ParentJPDCode=\"JPD0\" AreaType=\"PAS\" Searchable=\"true\" Code=\"")
						.append(1000 + i).append("\" ParentCode=\"0\"><Name>").append(name).append("</Name></Zone>");
			else
				s.append("<City Id=\"").append(2000 + i).append("\" JPDCode=\"JPC").append(2000 + i).append("\"><Name>").append(name)
						.append(" City</Name><Country Id=\"").append(1000 + i).append("\" JPDCode=\"JPD").append(1000 + i).append("\"><Name>").append(name)
						.append("</Name></Country><Region Id=\"").append(3000 + i).append("\" JPDCode=\"JPR").append(3000 + i).append("\"><Name>")
						.append(name).append(" Region</Name></Region></City>");
		}
		return response(op, op, "<" + op + ">" + s + "</" + op + ">");
	}
}
