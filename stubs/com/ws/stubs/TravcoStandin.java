// Stand-in for Travco's XML server (xmlv5test.travco.co.uk): answers each <BOOKING type=...> request.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TravcoStandin implements Standin {

	/** Country code -> name, then its cities as code:name pairs. */
	static final String[][] COUNTRIES = { { "GB", "United Kingdom", "LON:London", "MAN:Manchester" },
			{ "TH", "Thailand", "BKK:Bangkok" }, { "KEN", "Kenya", "NBO:Nairobi" } };
	/** Booking reference -> its DATA_HOTEL elements as booked. */
	static final Map<String, String> BOOKINGS = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "xmlv5test.travco.co.uk" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String rq = Standin.body(exchange);
		String type = String.valueOf(Standin.attr(rq, "BOOKING", "type"));
		String data;
		switch (type) {
		case "HA": data = search(rq); break;
		// Whatever hotel is asked for, the reply always gives city LON, country GB, breakfast
		// board and the standard category.
		case "HDR": data = "<DATA HOTEL_CODE='" + a(rq, "DATA", "HOTEL_CODE") + "' CITY_CODE='LON' COUNTRY_CODE='GB' BOARD_BASIS_CODE='BB' CATEGORY_CODE='STD' PRINCIPAL_CODE='TVC'>"
				+ hotelText(a(rq, "DATA", "HOTEL_CODE")) + "<BOARD_BASIS_NAME>Bed and Breakfast</BOARD_BASIS_NAME><PRINCIPAL_NAME>Travco</PRINCIPAL_NAME><CATEGORY_NAME>Standard</CATEGORY_NAME>"
				+ "<HOTEL_AMENITY><HOTEL_AMENITY_DATA HOTEL_AMENITY_CODE='WIFI'><HOTEL_AMENITY_NAME>Wi-Fi</HOTEL_AMENITY_NAME></HOTEL_AMENITY_DATA></HOTEL_AMENITY>"
				+ "<ROOM_AMENITY><ROOM_AMENITY_DATA ROOM_AMENITY_CODE='TV'><ROOM_AMENITY_NAME>Television</ROOM_AMENITY_NAME></ROOM_AMENITY_DATA></ROOM_AMENITY></DATA>"; break;
		case "AE": data = enquiry(rq); break;
		case "HCAD": data = "<MESSAGE>Cancellation details</MESSAGE><FULL_CANCELLATION_DETAILS CCHARGES_CODE='" + a(rq, "DATA", "CCHARGES_CODE")
				+ "' CCHARGES_OVERLAP_CODE='' HOTEL_CODE='" + a(rq, "DATA", "HOTEL_CODE") + "' CHECK_IN_DATE='" + a(rq, "DATA", "CHECK_IN_DATE")
				+ "' DURATION='" + a(rq, "DATA", "DURATION") + "'>" + details(a(rq, "DATA", "CHECK_IN_DATE"), "dd/MMM/yyyy") + "</FULL_CANCELLATION_DETAILS>"; break;
		case "HB": data = book(rq); break;
		case "CAD": data = bookedCancel(a(rq, "DATA", "BOOKING_REF_NO")); break;
		case "COR": data = countries(); break;
		case "CIR": data = cities(); break;
		case "HSR": data = "";
			// The star list is fixed at 1 to 5 and ignores the request.
			for (int s = 1; s <= 5; s++)
				data += "<DATA STAR_CODE='" + s + "'>" + s + " Star</DATA>";
			break;
		case "HDFGCR": data = singleCity(a(rq, "DATA", "HOTELS_FOR_A_CITY"), a(rq, "DATA", "STAR_CODE")); break;
		default: data = error("Unknown request type " + type, 1001);
		}
		Standin.reply(exchange, 200, "text/xml; charset=utf-8", "<RETURNDATA type='" + type + "'>" + data + "</RETURNDATA>");
	}

	static String a(String xml, String element, String attribute) {
		return String.valueOf(Standin.attr(xml, element, attribute));
	}

	static String error(String text, int no) {
		return "<MESSAGE>" + text + " (Error No:" + no + ")</MESSAGE>";
	}

	/**
	 * Rates are invented from the hotel code's hash: the remainder modulo 5, made non-negative,
	 * picks 40, 50, 60, 70 or 80 per night for every room of that hotel.
	 */
	static double rate(String hotel) {
		return 40 + Math.abs(hotel.hashCode() % 5) * 10;
	}

	static String hotelText(String code) {
		return "<HOTEL_NAME>Hotel " + code + "</HOTEL_NAME><COUNTRY_NAME>United Kingdom</COUNTRY_NAME><ADDRESS>1 " + code
				+ " Street</ADDRESS><POST_CODE>EC1</POST_CODE><TELEPHONE_NO>0207</TELEPHONE_NO><FAX_NO>0208</FAX_NO><EMAIL_ADDRESS>"
				+ code + "@hotel.example</EMAIL_ADDRESS><STAR_RATE>4 Star</STAR_RATE>";
	}

	/** One free-cancellation step ending three days before arrival, then a one-night fee. */
	static String details(String arrival, String pattern) {
		LocalDate d = LocalDate.parse(arrival, DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)).minusDays(3);
		return "<DETAILS EFFECTIVE_FROM='" + d.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH))
				+ "' NO_OF_DAYS_BEFORE_ARRIVAL='3' TIME_AFTER='12:00'><FULL_CANCELLATION_POLICY>Cnx Fee -1 night</FULL_CANCELLATION_POLICY><MESSAGE LAST_DATE_BY_WHICH_TO_CANCEL='"
				+ d.format(DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH)) + "' TIME_BEFORE='12:00'/></DETAILS>";
	}

	/** Two hotels in the city; a room for each requested occupancy; ADULT_PRICE is per adult for the stay. */
	static String search(String rq) {
		DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MMM/yyyy", Locale.ENGLISH);
		long nights = ChronoUnit.DAYS.between(LocalDate.parse(a(rq, "DATE_DATA", "CHECK_IN_DATE"), f),
				LocalDate.parse(a(rq, "DATE_DATA", "CHECK_OUT_DATE"), f));
		String city = Standin.attr(rq, "DATA", "CITY_CODE") != null ? a(rq, "DATA", "CITY_CODE") : a(rq, "DATA", "EDI_CODE");
		StringBuilder rooms = new StringBuilder();
		String[] types = { "SINGLE", "DOUBLE", "TRIPLE" };
		StringBuilder out = new StringBuilder("<DATA><HOTEL_DATA>");
		for (int i = 1; i <= 2; i++) {
			String code = city + i;
			double r = rate(code) * nights;
			rooms.setLength(0);
			for (int t = 0; t < 3; t++)
				if (Standin.attr(rq, "ROOMS_DATA", types[t] + "_ROOMS") != null)
					for (int beds = 0; beds <= (t == 1 && Standin.attr(rq, "ROOMS_DATA", "DOUBLE_EXTRA_BEDS") != null ? 1 : 0); beds++)
						rooms.append("<ROOM_DATA ROOM_CODE='" + types[t].charAt(0) + "WB' CCHARGES_CODE='C" + code + "' PRICE_CODE='P" + code + t + beds
								+ "' ADULT_PRICE='" + r + "' CHILD_PRICE='" + r / 2 + "' ROOM_PAX='" + (t + 1) + "' EXTRA_BED_INDICATOR='"
								+ (beds > 0 ? "Y" : "N") + "' NO_OF_EXTRA_BEDS='" + beds + "'><ROOM_NAME>" + types[t] + " Room Breakfast</ROOM_NAME></ROOM_DATA>");
			out.append("<SubHotelData STATUS='Available' HOTEL_CODE='" + code + "' HOTEL_NAME='Travco " + city + " Hotel " + i
					+ "' CURRENCY_CODE='GBP'><RatePlanDetails RatePlanCode='RP" + code + "'/>" + rooms + "<HOTEL_STAR>" + (2 + i)
					+ " Star</HOTEL_STAR><STAR_RATE>" + (2 * i + 2) + " Star</STAR_RATE></SubHotelData>");
		}
		return out.append("</HOTEL_DATA></DATA>").toString();
	}

	static String enquiry(String rq) {
		StringBuilder out = new StringBuilder();
		Matcher m = Pattern.compile("<DATA [^>]*>").matcher(rq);
		while (m.find()) {
			String d = m.group(), hotel = a(d, "DATA", "HOTEL_CODE");
			int adults = Integer.parseInt(a(d, "DATA", "ADULTS")), children = Integer.parseInt(a(d, "DATA", "CHILDREN"));
			double r = rate(hotel) * Integer.parseInt(a(d, "DATA", "DURATION"));
			out.append("<DATA ENQUIRY_NO='" + a(d, "DATA", "ENQUIRY_NO") + "' ADULTS='" + adults + "' CHILDREN='" + children + "' DATE='"
					+ a(d, "DATA", "DATE") + "' DURATION='" + a(d, "DATA", "DURATION") + "' HOTEL_CODE='" + hotel + "' ROOM_CODE='DWB' ROOM_PAX='"
					+ adults + "' CCHARGES_CODE='C" + hotel + "' PRICE_CODE='P" + hotel + "' ADULT_PRICE='" + r + "' CHILD_PRICE='" + r / 2
					+ "' TOTAL_ADULT_PRICE='" + r * adults + "' TOTAL_CHILD_PRICE='" + r / 2 * children
					+ "' EXTRA_BED_INDICATOR='" + (children > 0 ? "Y" : "N") + "' NO_OF_EXTRA_BEDS='" + children + "' PRICE_CURRENCY='GBP'>"
					+ "<STATUS>Available</STATUS><ROOM_NAME>Double Room</ROOM_NAME><HOTEL_NAME>Hotel " + hotel
					+ "</HOTEL_NAME><CURRENCY_NAME>Pound Sterling</CURRENCY_NAME></DATA>");
		}
		return out.toString();
	}

	/** STATUS='B' books (one reference for all rooms); STATUS='C' cancels the booking named in REF_NO. */
	static String book(String rq) {
		if (rq.contains("STATUS='C'")) {
			String ref = Standin.text(rq, "REF_NO");
			String booked = ref == null ? null : BOOKINGS.get(ref);
			if (booked == null)
				return error("Booking " + ref + " not found", 1021);
			booked = booked.replace("STATUS='B'", "STATUS='C'").replace("<FULL_CANCELLATION_DETAILS>",
					"<MESSAGE ERROR_CODE='0'><ERROR_DESCRIPTION>Booking cancelled</ERROR_DESCRIPTION></MESSAGE><HotelName>Hotel</HotelName><MainHotelName>Hotel</MainHotelName><FULL_CANCELLATION_DETAILS>");
			BOOKINGS.put(ref, booked);
			return booked;
		}
		String ref = "TV" + Standin.next();
		StringBuilder out = new StringBuilder();
		Matcher m = Pattern.compile("<DATA_HOTEL ([^>]*)>(.*?)</DATA_HOTEL>").matcher(rq);
		while (m.find()) {
			String d = "<DATA_HOTEL " + m.group(1) + ">", hotel = a(d, "DATA_HOTEL", "HOTEL_CODE");
			int adults = Integer.parseInt(a(d, "DATA_HOTEL", "ADULTS")), children = Integer.parseInt(a(d, "DATA_HOTEL", "CHILDREN"));
			double r = rate(hotel) * Integer.parseInt(a(d, "DATA_HOTEL", "DURATION"));
			out.append("<DATA_HOTEL ADULTS='" + adults + "' CHILDREN='" + children + "' ADULT_PRICE='" + r + "' CHILD_PRICE='" + r / 2
					+ "' ARR_DATE='" + a(d, "DATA_HOTEL", "ARR_DATE") + "' DURATION='" + a(d, "DATA_HOTEL", "DURATION") + "' HOTEL_CODE='" + hotel
					+ "' MainHotelCode='" + hotel + "' MainHotelName='Hotel " + hotel + "' ROOM_CODE='" + a(d, "DATA_HOTEL", "ROOM_CODE")
					+ "' PRICE_CODE='" + a(d, "DATA_HOTEL", "PRICE_CODE") + "' NO_OF_ROOMS='1' TOTAL_PRICE='" + (r * adults + r / 2 * children)
					+ "' CURR_CODE='GBP' INTERNAL_CODE2='" + Standin.text(rq, "INTERNAL_CODE2") + "' TRAVCO_REF_NO='" + ref + "' STATUS='B'><PAX_NAME>"
					+ Standin.text(m.group(2), "PAX_NAME") + "</PAX_NAME><AGENTS_REF_NO>" + Standin.text(m.group(2), "OUR_REF_NO")
					+ "</AGENTS_REF_NO><ROOM_NAME>Room " + a(d, "DATA_HOTEL", "ROOM_CODE") + "</ROOM_NAME><PRICE_DISP>GBP " + (r * adults + r / 2 * children)
					+ "</PRICE_DISP><CURRENCY_NAME>Pound Sterling</CURRENCY_NAME><HOTEL_REQUEST>" + Standin.text(m.group(2), "HOTEL_REQUEST")
					+ "</HOTEL_REQUEST><FULL_CANCELLATION_DETAILS><CANCELLATION_DETAILS LAST_POSSIBLE_CANCELLATION_DATE='"
					+ LocalDate.parse(a(d, "DATA_HOTEL", "ARR_DATE"), DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)).minusDays(3)
							.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH))
					+ "' TIME_BEFORE='12:00'><CANCELLATION_CHARGE>Cnx Fee -" + r + "</CANCELLATION_CHARGE></CANCELLATION_DETAILS></FULL_CANCELLATION_DETAILS>"
					+ "<RatePlanDetails RatePlanCode='RP" + hotel + "'><RatePlanDescription>Bed and Breakfast</RatePlanDescription></RatePlanDetails></DATA_HOTEL>");
		}
		if (out.length() == 0)
			return error("No rooms to book", 1010);
		BOOKINGS.put(ref, out.toString());
		return out.toString();
	}

	static String bookedCancel(String ref) {
		String booked = BOOKINGS.get(ref);
		if (booked == null)
			return error("Booking " + ref + " not found", 1021);
		String hotel = a(booked, "DATA_HOTEL", "HOTEL_CODE");
		return "<DATA BOOKING_REF_NO='" + ref + "' MainHotelCode='" + hotel + "' HOTEL_CODE='" + hotel + "'><FULL_CANCELLATION_DETAILS>"
				+ details(a(booked, "DATA_HOTEL", "ARR_DATE"), "dd-MMM-yyyy")
				+ "</FULL_CANCELLATION_DETAILS><RatePlanDetails RatePlanCode='RP" + hotel + "'><RatePlanDescription>Bed and Breakfast</RatePlanDescription></RatePlanDetails></DATA>";
	}

	static String countries() {
		StringBuilder out = new StringBuilder();
		for (String[] c : COUNTRIES) {
			out.append("<DATA COUNTRY_CODE='" + c[0] + "' CURRENCY_CODE='GBP'><COUNTRY_NAME>" + c[1] + "</COUNTRY_NAME><CURRENCY_NAME>Pound Sterling</CURRENCY_NAME><COUNTRY_CITIES>");
			for (int i = 2; i < c.length; i++)
				out.append("<CITY_DATA CITY_CODE='" + c[i].split(":")[0] + "'><CITY_NAME>" + c[i].split(":")[1] + "</CITY_NAME></CITY_DATA>");
			out.append("</COUNTRY_CITIES></DATA>");
		}
		return out.toString();
	}

	static String cities() {
		StringBuilder out = new StringBuilder();
		for (String[] c : COUNTRIES)
			for (int i = 2; i < c.length; i++)
				out.append("<DATA CITY_CODE='" + c[i].split(":")[0] + "' COUNTRY_CODE='" + c[0] + "'><CITY_NAME>" + c[i].split(":")[1] + "</CITY_NAME></DATA>");
		return out.toString();
	}

	static String singleCity(String city, String star) {
		StringBuilder out = new StringBuilder();
		for (int i = 1; i <= 2; i++)
			out.append("<DATA CITY_CODE='" + city + "' COUNTRY_CODE='' HOTEL_CODE='" + city + i + "'>" + hotelText(city + i)
					+ "<HOTEL_ADDITIONAL_DATA><HOTEL_STAR_RATING>" + star + "</HOTEL_STAR_RATING><HOTEL_PICTURE>http://xmlv5test.travco.co.uk/img/" + city + i
					+ ".jpg</HOTEL_PICTURE><HOTEL_AREA>Centre</HOTEL_AREA><HOTEL_TUBE_STATION>Central</HOTEL_TUBE_STATION><HOTEL_AMENITY><HOTEL_AMENITY_DATA HOTEL_AMENITY_CODE='WIFI'><HOTEL_AMENITY_NAME>Wi-Fi</HOTEL_AMENITY_NAME></HOTEL_AMENITY_DATA></HOTEL_AMENITY></HOTEL_ADDITIONAL_DATA></DATA>");
		return out.toString();
	}
}
