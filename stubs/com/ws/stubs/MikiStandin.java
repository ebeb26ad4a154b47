// Stand-in for the Miki (mikinet) hotel XML service, for running the project here: not the supplier's server.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SOAP 1.2 envelopes whose body holds an unqualified &lt;op&gt;Request; the reply holds &lt;op&gt;Response
 * with responseAuditInfo and either the result or errors/error (code, description). Prices are
 * nights x rate per room; bookings live in memory for booking search, costs, modification and
 * cancellation (found by bookingReference or tourReference).
 */
public class MikiStandin implements Standin {

	static class Booking {
		String ref, tour, clientRef, currency, product, first, last, item, status = "confirmed", cancelRef, charge;
		LocalDate in, created = LocalDate.now();
		int nights;
		List<String[]> rooms = new ArrayList<>(); // roomNo, roomTypeCode, guests
	}

	/**
	 * Bookings and download requests are held only in these in-memory maps, so a restart forgets
	 * every booking reference, tour reference and download uuid, whereas the real service keeps
	 * them.
	 */
	static final Map<String, Booking> BOOKINGS = new ConcurrentHashMap<>();
	static final Map<String, List<String>> DOWNLOADS = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "xml.mikinet.co.uk" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String req = Standin.body(exchange), op = String.valueOf(Standin.operation(req)).replace("Request", ""), body;
		try {
			body = answer(op, req);
		} catch (RuntimeException e) {
			body = errors("101", "Invalid request: " + e.getMessage());
		}
		Standin.reply(exchange, 200, "application/soap+xml; charset=utf-8", "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><"
				+ op + "Response><responseAuditInfo><agentCode>" + Standin.text(req, "agentCode") + "</agentCode><responseID>" + Standin.next()
				+ "</responseID><responseDateTime>" + LocalDate.now() + "T00:00:00</responseDateTime><transactionID>" + Standin.next()
				+ "</transactionID></responseAuditInfo>" + body + "</" + op + "Response></soap:Body></soap:Envelope>");
	}

	static String errors(String code, String text) {
		return "<errors><error><code>" + code + "</code><description>" + text + "</description></error></errors>";
	}

	static String value(String req, String name) {
		String v = Standin.text(req, name);
		if (v == null || v.isEmpty() || v.equals("null"))
			throw new IllegalArgumentException(name + " is required");
		return v;
	}

	public static int rate(String product) {
		// The rate is derived only from the product code's hash, one of 60, 80, 100, 120 or 140
		// per night, whereas the real service prices each room from its own rate data.
		return 60 + 20 * Math.floorMod(product.hashCode(), 5);
	}

	static String money(double amount) {
		return String.format("%.2f", amount);
	}

	/** The priced part of a room: description, total, status, one date per night, cancellation policy. */
	static String room(String product, LocalDate in, int nights) {
		StringBuilder dates = new StringBuilder();
		for (int d = 0; d < nights; d++)
			dates.append("<date serviceDate=\"").append(in.plusDays(d)).append("\"><dailyAvailabilityStatus>available</dailyAvailabilityStatus>")
					.append("<dailyPrice priceType=\"NET\"><price>").append(money(rate(product))).append("</price></dailyPrice><mealBasis mealBasisCode=\"B\">")
					.append("<includedMeals><includedMeal><mealID>1</mealID><mealType>B</mealType><description>Breakfast</description></includedMeal>")
					.append("</includedMeals></mealBasis></date>");
		return "<roomDescription>Double Room</roomDescription><roomTotalPrice priceType=\"NET\"><price>" + money(nights * rate(product))
				+ "</price></roomTotalPrice><availabilityStatus>available</availabilityStatus><dates>" + dates + "</dates>"
				+ "<cancellationPolicies refundable=\"true\"><cancellationPolicy><appliesFrom>" + in.minusDays(3) + "T00:00:00</appliesFrom>"
				+ "<fullStay>false</fullStay><cancellationCharge><percentage>100</percentage></cancellationCharge></cancellationPolicy></cancellationPolicies>";
	}

	static String answer(String op, String req) {
		switch (op) {
		case "hotelSearch": return search(req);
		case "hotelBooking": return book(req);
		case "bookingSearch": return bookingSearch(req);
		case "hotelData":
			List<String> codes = Standin.texts(req, "productCode");
			if (codes.isEmpty() || codes.contains("null"))
				return errors("105", "productCode is required");
			String uuid = "DL" + Standin.next();
			DOWNLOADS.put(uuid, codes);
			return "<downloadReference>" + uuid + "</downloadReference><estimatedResponseTime>1</estimatedResponseTime>";
		case "hotelDataDownload":
			List<String> hotels = DOWNLOADS.get(String.valueOf(Standin.text(req, "uuid")));
			if (hotels == null)
				return errors("106", "Download " + Standin.text(req, "uuid") + " not found");
			StringBuilder s = new StringBuilder("<hotels>");
			for (String h : hotels)
				s.append("<hotel><productCode>").append(h).append("</productCode><hotelName>Hotel ").append(h).append("</hotelName></hotel>");
			return s + "</hotels>";
		}
		String ref = Standin.text(req, "tourReference") != null ? Standin.text(req, "tourReference")
				: Standin.text(req, "bookingReference") != null ? Standin.text(req, "bookingReference") : Standin.attr(req, "modifyItem", "tourReference");
		Booking b = null;
		for (Booking x : BOOKINGS.values())
			if (x.tour.equals(ref) || x.ref.equals(ref))
				b = x;
		if (b == null || op.equals("cancellation") && b.cancelRef != null)
			return errors("201", "Booking " + ref + (b == null ? " not found" : " already cancelled"));
		switch (op) {
		case "cancellationCost":
		case "cancellation":
			boolean charged = !LocalDate.now().isBefore(b.in.minusDays(3));
			StringBuilder rooms = new StringBuilder();
			for (String[] r : b.rooms)
				rooms.append("<roomCancellationChargeDetail roomNo=\"").append(r[0]).append("\" roomTypeCode=\"").append(r[1])
						.append("\"><roomTotalCancellationCharge>").append(money(charged ? b.nights * rate(b.product) : 0)).append("</roomTotalCancellationCharge></roomCancellationChargeDetail>");
			String charge = money(charged ? total(b) : 0), tag = op.equals("cancellation") ? "cancelledTour" : "tour", extra = "";
			if (op.equals("cancellation")) {
				b.status = "cancelled";
				b.cancelRef = "MC" + Standin.next();
				b.charge = charge;
				extra = "<status>cancelled</status><cancellationReference>" + b.cancelRef + "</cancellationReference>";
			}
			return "<" + tag + "s><" + tag + "><tourReference>" + b.tour + "</tourReference><bookingReference>" + b.ref + "</bookingReference><currencyCode>"
					+ b.currency + "</currencyCode><tourTotalCancellationCharge>" + charge + "</tourTotalCancellationCharge><roomCancellationChargeDetails>"
					+ rooms + "</roomCancellationChargeDetails>" + extra + "</" + tag + "></" + tag + "s>";
		case "hotelBookingModification":
		case "hotelBookingModificationCost":
			Booking n = new Booking();
			n.ref = b.ref; n.tour = b.tour; n.clientRef = b.clientRef; n.currency = b.currency; n.product = b.product; n.first = b.first; n.last = b.last; n.item = b.item; n.rooms = b.rooms;
			n.in = LocalDate.parse(value(req, "checkindate"));
			n.nights = Integer.parseInt(value(req, "numberOfNights"));
			String attrs = " bookingReference=\"" + b.ref + "\" clientRef=\"" + b.clientRef + "\" currencyCode=\"" + b.currency + "\"";
			if (op.equals("hotelBookingModificationCost"))
				return "<modificationCost tourReference=\"" + b.tour + "\"><currentTotalPrice><price>" + money(total(b)) + "</price></currentTotalPrice><newTotalPrice><price>"
						+ money(total(n)) + "</price></newTotalPrice><tourDetail" + attrs + ">" + item(n) + "</tourDetail></modificationCost>";
			BOOKINGS.put(b.ref, n);
			return "<status>confirmed</status><modifiedItem" + attrs + " paymentDueDate=\"" + n.in.minusDays(3) + "\">" + item(n) + "</modifiedItem>";
		}
		return errors("100", "Unknown request " + op);
	}

	static double total(Booking b) {
		return b.rooms.size() * b.nights * rate(b.product);
	}

	static String item(Booking b) {
		StringBuilder rooms = new StringBuilder();
		for (String[] r : b.rooms)
			rooms.append("<room roomNo=\"").append(r[0]).append("\" roomTypeCode=\"").append(r[1]).append("\"><rateIdentifier>").append(b.product).append("-")
					.append(r[0]).append("</rateIdentifier>").append(room(b.product, b.in, b.nights)).append(r[2]).append("<transactionID>").append(b.tour)
					.append("</transactionID></room>");
		return "<item itemNumber=\"" + b.item + "\" allowModifications=\"true\" paymentStatus=\"unpaid\" status=\"" + b.status + "\" tourReference=\"" + b.tour
				+ "\"><productCode>" + b.product + "</productCode><itemTotalPrice><price>" + money(total(b)) + "</price></itemTotalPrice>" + lead(b)
				+ "<hotel>" + stay(b.in, b.nights) + "<preferences><roomPreferences/><paxPreferences/></preferences><rooms>" + rooms + "</rooms></hotel></item>";
	}

	static String lead(Booking b) {
		return "<leadPaxName><firstName>" + b.first + "</firstName><lastName>" + b.last + "</lastName></leadPaxName>";
	}

	static String stay(LocalDate in, int nights) {
		return "<stayPeriod><checkinDate>" + in + "</checkinDate><checkoutDate>" + in.plusDays(nights) + "</checkoutDate><numberOfNights>" + nights
				+ "</numberOfNights></stayPeriod>";
	}

	/** Two hotels per city asked for (or the hotels named), one room option per room asked for. */
	static String search(String req) {
		LocalDate in = LocalDate.parse(value(req, "checkinDate"));
		int nights = Integer.parseInt(value(req, "numberOfNights")), rooms = Standin.texts(req, "roomNo").size();
		String currency = Standin.attr(req, "hotelSearchCriteria", "currencyCode");
		List<String> codes = new ArrayList<>(Standin.texts(req, "productCode"));
		// Two hotel codes are invented for each city number, MIK + city + 01 and 02, whereas the
		// real service returns only hotels that exist in that city.
		for (String city : Standin.texts(req, "cityNumber"))
			if (!city.equals("null"))
				for (int i = 1; i <= 2; i++)
					codes.add("MIK" + city + "0" + i);
		if (codes.isEmpty() || rooms == 0)
			return errors("102", "A destination and at least one room are required");
		StringBuilder s = new StringBuilder();
		for (String code : codes) {
			s.append("<hotel><productCode>").append(code).append("</productCode><currencyCode>").append(currency).append("</currencyCode><hotelInfo><hotelName>Hotel ")
					.append(code).append("</hotelName><starRating>").append(3 + rate(code) % 3).append("</starRating></hotelInfo><roomOptions>");
			for (int r = 1; r <= rooms; r++)
				s.append("<roomOption allowModifications=\"true\" roomTypeCode=\"DBL\"><rateIdentifier>").append(code).append("-").append(r).append("</rateIdentifier>")
						.append(room(code, in, nights)).append("<roomNumbers><roomNumber>").append(r).append("</roomNumber></roomNumbers></roomOption>");
			s.append("</roomOptions></hotel>");
		}
		return "<availabilitySummary><totalAvailable>" + codes.size() + "</totalAvailable><totalOnRequest>0</totalOnRequest></availabilitySummary><hotels>"
				+ stay(in, nights) + s + "</hotels>";
	}

	static String book(String req) {
		Booking b = new Booking();
		b.product = value(req, "productCode");
		b.in = LocalDate.parse(value(req, "checkinDate"));
		b.nights = Integer.parseInt(value(req, "numberOfNights"));
		b.first = value(req, "firstName");
		b.last = value(req, "lastName");
		b.item = Standin.attr(req, "item", "itemNumber");
		if (b.item == null || !b.item.matches("\\d+"))
			throw new IllegalArgumentException("itemNumber is required");
		b.currency = Standin.attr(req, "booking", "currencyCode");
		b.clientRef = Standin.text(req, "clientRef");
		Matcher m = Pattern.compile("<room roomTypeCode=\"([^\"]*)\" roomNo=\"([^\"]*)\">.*?(<guests>.*?</guests>)").matcher(req);
		while (m.find())
			b.rooms.add(new String[] { m.group(2), m.group(1), m.group(3) });
		if (b.rooms.isEmpty())
			return errors("103", "At least one room is required");
		b.ref = "MB" + Standin.next();
		b.tour = "E00" + Standin.next();
		BOOKINGS.put(b.ref, b);
		return "<booking bookingReference=\"" + b.ref + "\" clientRef=\"" + b.clientRef + "\" currencyCode=\"" + b.currency + "\"><bookingTotalPrice><price>"
				+ money(total(b)) + "</price></bookingTotalPrice><departureDate>" + b.in + "</departureDate><items>" + item(b) + "</items></booking>";
	}

	/** Bookings matching every criterion given: references, lead name, service, cancellation-deadline and booking dates. */
	static String bookingSearch(String req) {
		StringBuilder s = new StringBuilder();
		for (Booking b : BOOKINGS.values()) {
			String lead = Standin.text(req, "leadPassengerName");
			if (!same(req, "bookingReference", b.ref) || !same(req, "tourReference", b.tour) || !same(req, "cancellationReference", b.cancelRef)
					|| lead != null && !lead.equalsIgnoreCase(b.first + " " + b.last) || !within(req, "serviceDate", b.in)
					|| !within(req, "cancellationDeadlineDate", b.in.minusDays(3)) || !within(req, "bookingDate", b.created))
				continue;
			s.append("<bookingItem allowModifications=\"true\" bookingReference=\"").append(b.ref).append("\" clientRef=\"").append(b.clientRef)
					.append("\" currencyCode=\"").append(b.currency).append("\" status=\"").append(b.status).append("\" tourReference=\"").append(b.tour)
					.append("\"><productCode>").append(b.product).append("</productCode><productType>hotel</productType><itemTotalPrice><price>")
					.append(money(total(b))).append("</price></itemTotalPrice>").append(lead(b)).append("<serviceDate><startDate>").append(b.in)
					.append("</startDate><endDate>").append(b.in.plusDays(b.nights)).append("</endDate></serviceDate><departureDate>").append(b.in)
					.append("</departureDate><createdBy createDateTime=\"").append(b.created).append("T00:00:00\"><userName>INTERFACE</userName></createdBy>")
					.append("<lastUpdated lastUpdatedDateTime=\"").append(LocalDate.now()).append("T00:00:00\"><userName>INTERFACE</userName></lastUpdated>")
					.append(b.cancelRef == null ? "" : "<cancellationDetail><cancellationDate>" + LocalDate.now() + "</cancellationDate><cancellationReference>"
							+ b.cancelRef + "</cancellationReference><cancellationCharge>" + b.charge + "</cancellationCharge></cancellationDetail>")
					.append("<hotel>").append(stay(b.in, b.nights)).append("</hotel></bookingItem>");
		}
		return s.length() == 0 ? errors("202", "No bookings found") : "<bookingItems>" + s + "</bookingItems>";
	}

	static boolean same(String req, String name, String value) {
		return Standin.text(req, name) == null || Standin.text(req, name).equals(value);
	}

	static boolean within(String req, String range, LocalDate date) {
		Matcher m = Pattern.compile("<" + range + "><startDate>([^<]*)</startDate><endDate>([^<]*)</endDate>").matcher(req);
		return !m.find() || !date.isBefore(LocalDate.parse(m.group(1))) && !date.isAfter(LocalDate.parse(m.group(2)));
	}
}
