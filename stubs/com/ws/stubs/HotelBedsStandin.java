// Stand-in for the HotelBeds hotel servers (hotel-api 1.0 booking API and hotel-content-api 1.0, XML).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HotelBedsStandin implements Standin {

	static final String NS = "http://www.hotelbeds.com/schemas/messages";
	/** Booking element by reference. */
	static final Map<String, String> BOOKINGS = new ConcurrentHashMap<String, String>();
	static final String[] CITIES = { "LON GB London", "PAR FR Paris", "BCN ES Barcelona", "DXB AE Dubai", "NYC US New York" };

	@Override
	public String[] hosts() {
		return new String[] { "api.test.hotelbeds.com" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		// The Api-key and X-Signature headers are never checked, although the real HotelBeds API
		// needs them on every call.
		String path = ex.getRequestURI().getPath();
		String body = Standin.body(ex), query = URLDecoder.decode(String.valueOf(ex.getRequestURI().getRawQuery()), "UTF-8");
		String[] p = path.split("/");
		String out;
		if (path.startsWith("/hotel-content-api"))
			out = p[3].equals("hotels") ? content(p[4]) : p[3].equals("locations") ? lists(p[4]) : rateComments(query);
		else if (p[3].equals("hotels"))
			out = avail(body);
		else if (p[3].equals("checkrates"))
			out = checkRate(body);
		else if (p.length == 4)
			out = book(body);
		else
			out = booking(p[4], ex.getRequestMethod().equals("DELETE"));
		// The status is 200 even when the body holds an error element, whereas the real API
		// reports such errors with a 4xx status.
		Standin.reply(ex, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + out);
	}

	static String wrap(String root, String inner) {
		return "<" + root + " xmlns=\"" + NS + "\"><auditData processTime=\"4\" timestamp=\"" + LocalDate.now()
				+ "\" requestHost=\"127.0.0.1\" serverId=\"standin\" environment=\"[test]\" release=\"1\" internal=\"0\"/>" + inner
				+ "</" + root + ">";
	}

	static String error(String root, String code, String message) {
		return wrap(root, "<error><code>" + code + "</code><message>" + message + "</message></error>");
	}

	/** Nightly rate of a room for one occupancy. */
	static int rate(String hotel, String room, int adults, int children) {
		return 40 + Math.abs(hotel.hashCode() % 30) + (room.endsWith("SU") ? 35 : 0) + 20 * adults + 10 * children;
	}

	/** A rate from its key checkIn|checkOut|hotel|room|adults~children; net = nights x nightly rate. */
	static String rate(String key, boolean booked) {
		String[] k = key.split("\\|"), occ = k[4].split("~");
		long nights = ChronoUnit.DAYS.between(LocalDate.parse(k[0]), LocalDate.parse(k[1]));
		int night = rate(k[2], k[3], Integer.parseInt(occ[0]), Integer.parseInt(occ[1]));
		String board = k[3].endsWith("SU") ? "BB\" boardName=\"BED AND BREAKFAST" : "RO\" boardName=\"ROOM ONLY";
		return "<rate rateKey=\"" + key + "\" rateClass=\"NOR\" rateType=\"BOOKABLE\" net=\"" + nights * night + ".00\" paymentType=\"AT_WEB\""
				+ " packaging=\"false\" boardCode=\"" + board + "\" rooms=\"1\" adults=\"" + occ[0] + "\" children=\"" + occ[1]
				+ "\" rateCommentsId=\"" + k[2] + "|" + k[3] + "|0\"" + (booked ? " rateName=\"" + k[3] + "\"" : "")
				+ "><cancellationPolicies><cancellationPolicy amount=\"" + night + ".00\" from=\"" + LocalDate.parse(k[0]).minusDays(3)
				+ "T23:59:00+00:00\"/></cancellationPolicies></rate>";
	}

	static String hotelAttrs(String code) {
		return " code=\"" + code + "\" name=\"Standin Hotel " + code + "\" categoryCode=\"3EST\" categoryName=\"3 STARS\" destinationCode=\"LON\""
				+ " destinationName=\"London\" zoneCode=\"1\" zoneName=\"Centre\" latitude=\"51.5\" longitude=\"-0.12\" currency=\"EUR\"";
	}

	static String avail(String body) {
		String in = Standin.attr(body, "stay", "checkIn"), out = Standin.attr(body, "stay", "checkOut");
		String dest = Standin.attr(body, "destination", "code");
		StringBuilder occupancies = new StringBuilder(), hotels = new StringBuilder();
		Matcher m = Pattern.compile("<occupancy[^>]*adults=\"(\\d+)\" children=\"(\\d+)\"").matcher(body);
		while (m.find())
			occupancies.append(occupancies.length() > 0 ? "," : "").append(m.group(1)).append('~').append(m.group(2));
		if (in == null || out == null || occupancies.length() == 0)
			return error("availabilityRS", "INVALID_REQUEST", "stay and occupancies are required");
		for (int h = 1; h <= 2; h++) {
			String code = String.valueOf(Math.abs(String.valueOf(dest).hashCode() % 9000) + 1000 + h);
			hotels.append("<hotel").append(hotelAttrs(code).replace("LON", String.valueOf(dest))).append("><rooms>");
			for (String room : new String[] { "DBL.ST", "DBL.SU" }) {
				hotels.append("<room code=\"").append(room).append("\" name=\"DOUBLE ").append(room.substring(4)).append("\"><rates>");
				for (String occ : occupancies.toString().split(","))
					hotels.append(rate(in + "|" + out + "|" + code + "|" + room + "|" + occ, false));
				hotels.append("</rates></room>");
			}
			hotels.append("</rooms></hotel>");
		}
		return wrap("availabilityRS", "<hotels checkIn=\"" + in + "\" checkOut=\"" + out + "\" total=\"2\">" + hotels + "</hotels>");
	}

	static boolean valid(String key) {
		return key.matches("[\\d-]{10}\\|[\\d-]{10}\\|\\d+\\|DBL\\.S[TU]\\|\\d+~\\d+");
	}

	/** Rooms of the rate keys (all of one hotel); totals[0] gets the sum of nets. */
	static String rooms(java.util.List<String> keys, String[] paxes, double[] totals) {
		StringBuilder rooms = new StringBuilder();
		for (int i = 0; i < keys.size(); i++) {
			String r = rate(keys.get(i), paxes != null);
			totals[0] += Double.parseDouble(Standin.attr(r, "rate", "net"));
			String code = keys.get(i).split("\\|")[3];
			rooms.append("<room code=\"").append(code).append("\" name=\"DOUBLE ").append(code.substring(4)).append("\" status=\"CONFIRMED\">")
					.append(paxes == null ? "" : "<paxes>" + paxes[i] + "</paxes>").append("<rates>").append(r).append("</rates></room>");
		}
		return "<rooms>" + rooms + "</rooms>";
	}

	static String checkRate(String body) {
		java.util.List<String> keys = new java.util.ArrayList<String>();
		Matcher m = Pattern.compile("rateKey=\"([^\"]*)\"").matcher(body);
		while (m.find())
			keys.add(m.group(1));
		if (keys.isEmpty() || !keys.stream().allMatch(HotelBedsStandin::valid))
			return error("checkRateRS", "INVALID_DATA", "Invalid rateKey " + keys);
		String[] k = keys.get(0).split("\\|");
		double[] total = { 0 };
		String rooms = rooms(keys, null, total);
		return wrap("checkRateRS", "<hotel checkIn=\"" + k[0] + "\" checkOut=\"" + k[1] + "\"" + hotelAttrs(k[2]) + " totalNet=\""
				+ String.format("%.2f", total[0]) + "\">" + rooms + "</hotel>");
	}

	static String book(String body) {
		java.util.List<String> keys = new java.util.ArrayList<String>();
		Matcher m = Pattern.compile("<room rateKey=\"([^\"]*)\">(.*?)</room>").matcher(body);
		StringBuilder paxes = new StringBuilder();
		while (m.find()) {
			keys.add(m.group(1));
			paxes.append(m.group(2).replaceAll("</?paxes>", "")).append('\n');
		}
		if (keys.isEmpty() || !keys.stream().allMatch(HotelBedsStandin::valid))
			return error("bookingRS", "INVALID_DATA", "Invalid rateKey " + keys);
		String[] k = keys.get(0).split("\\|");
		double[] total = { 0 };
		String rooms = rooms(keys, paxes.toString().split("\n"), total);
		String ref = "102-" + Standin.next();
		String booking = "<booking reference=\"" + ref + "\" clientReference=\"" + Standin.text(body, "clientReference")
				+ "\" creationDate=\"" + LocalDate.now() + "\" status=\"CONFIRMED\" creationUser=\"standin\" currency=\"EUR\" pendingAmount=\""
				+ String.format("%.2f", total[0]) + "\" totalNet=\"" + String.format("%.2f", total[0]) + "\" checkIn=\"" + k[0]
				+ "\" checkOut=\"" + k[1] + "\"><holder name=\"" + Standin.attr(body, "holder", "name") + "\" surname=\""
				+ Standin.attr(body, "holder", "surname") + "\"/><hotel checkIn=\"" + k[0] + "\" checkOut=\"" + k[1] + "\"" + hotelAttrs(k[2])
				+ ">" + rooms + "<supplier name=\"HOTELBEDS\" vatNumber=\"ESB28916765\"/></hotel></booking>";
		BOOKINGS.put(ref, booking);
		return wrap("bookingRS", booking);
	}

	/** The holder's name and surname of a kept booking, as its booking request gave them (null for an unknown reference). */
	public static String holder(String reference) {
		String booking = BOOKINGS.get(reference);
		return booking == null ? null : Standin.attr(booking, "holder", "name") + " " + Standin.attr(booking, "holder", "surname");
	}

	/** Booking detail (GET) or cancellation (DELETE); the charge is the first night once its date has passed. */
	static String booking(String ref, boolean cancel) {
		String booking = BOOKINGS.get(ref), root = cancel ? "bookingCancellationRS" : "bookingDetailRS";
		if (booking == null)
			return error(root, "INVALID_REQUEST", "Booking " + ref + " not found");
		if (cancel && booking.contains("status=\"CONFIRMED\"")) {
			String from = Standin.attr(booking, "cancellationPolicy", "from").substring(0, 10);
			String charge = LocalDate.now().isBefore(LocalDate.parse(from)) ? "0.00" : Standin.attr(booking, "cancellationPolicy", "amount");
			booking = booking.replaceFirst("status=\"CONFIRMED\"", "status=\"CANCELLED\" cancellationReference=\"C" + Standin.next() + "\"")
					.replaceFirst("<hotel ", "<hotel cancellationAmount=\"" + charge + "\" ");
			BOOKINGS.put(ref, booking);
		}
		return wrap(root, booking);
	}

	static String content(String code) {
		if (!code.matches("\\d+"))
			return error("hotelDetailsRS", "INVALID_REQUEST", "Hotel " + code + " not found");
		return wrap("hotelDetailsRS", "<hotel code=\"" + code + "\"><name>Standin Hotel " + code + "</name><description>Hotel " + code
				+ " in the centre</description><address>" + code + " High Street</address><postalCode>EC" + code.charAt(0)
				+ "</postalCode><email>hotel" + code + "@example.com</email><phones><phone><phoneNumber>+44 20 " + code
				+ "</phoneNumber><phoneType>PHONEHOTEL</phoneType></phone><phone><phoneNumber>+44 21 " + code
				+ "</phoneNumber><phoneType>FAXNUMBER</phoneType></phone></phones><rooms><room roomCode=\"DBL.ST\" description=\"DOUBLE STANDARD\">"
				+ "<roomFacilities><roomFacility facilityCode=\"220\" facilityGroupCode=\"60\"><description>Air conditioning</description>"
				+ "</roomFacility></roomFacilities></room><room roomCode=\"DBL.SU\" description=\"DOUBLE SUPERIOR\"/></rooms></hotel>");
	}

	static String lists(String type) {
		StringBuilder s = new StringBuilder();
		if (type.equals("countries"))
			for (String c : Locale.getISOCountries())
				s.append("<country code=\"").append(c).append("\"><description>").append(new Locale("", c).getDisplayCountry(Locale.ENGLISH).replace("&", "&amp;"))
						.append("</description></country>");
		else
			for (String c : CITIES)
				s.append("<destination code=\"").append(c.substring(0, 3)).append("\" countryCode=\"").append(c.substring(4, 6))
						.append("\"><name>").append(c.substring(7)).append("</name></destination>");
		return wrap(type + "RS", "<" + type + ">" + s + "</" + type + ">");
	}

	/** code incoming|hotel|rate, comments valid from the date asked for. */
	static String rateComments(String query) {
		String code = query.replaceAll(".*code=([^&]*).*", "$1"), date = query.replaceAll(".*date=([^&]*).*", "$1");
		String[] c = code.split("\\|");
		if (c.length != 3 || !date.matches("\\d{4}-\\d\\d-\\d\\d"))
			return error("rateCommentDetailsRS", "INVALID_REQUEST", "Invalid rate comment code " + code);
		return wrap("rateCommentDetailsRS", "<rateComments><rateComment dateStart=\"" + date + "\" dateEnd=\""
				+ LocalDate.parse(date).plusMonths(6) + "\"><description>Hotel " + c[1] + " (incoming " + c[0] + "), rate " + c[2]
				+ ": check-in from 14:00.</description></rateComment></rateComments>").replaceFirst(">", " date=\"" + date
				+ "\" code=\"" + code + "\" hotel=\"" + c[1] + "\" incoming=\"" + c[0] + "\">");
	}
}
