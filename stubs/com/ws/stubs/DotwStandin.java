// Stand-in for the DOTW (dotwconnect) hotel XML gateway, for running the project here: not the supplier's server.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests are &lt;customer&gt;...&lt;request command="..."&gt;; replies are &lt;result&gt; ending in
 * successful TRUE, or request/error (code, details) with successful FALSE. Prices are nights x
 * rooms x the rate of hotel and room type; bookings live in memory for details, amendment and
 * cancellation.
 */
public class DotwStandin implements Standin {

	static class Booking {
		String code, hotel, currency, custRef, status = "1666";
		LocalDate from, to;
		List<String[]> rooms = new ArrayList<>(); // roomTypeCode, adults, children, passengers
	}

	/**
	 * Bookings are kept in memory only and are lost when the process restarts, whereas DOTW keeps
	 * them on its server.
	 */
	static final Map<String, Booking> BOOKINGS = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "xmldev.dotwconnect.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// The ip, version and elapsedTime attributes are fixed text. DOTW reports the caller's
		// address and the real processing time.
		String req = Standin.body(exchange), command = Standin.attr(req, "request", "command"), head = "<result command=\"" + command + "\" tID=\""
				+ Standin.next() + "\" ip=\"127.0.0.1\" date=\"" + LocalDate.now() + "\" version=\"2.0\" elapsedTime=\"0.01\">", body;
		try {
			body = head + answer(String.valueOf(command), req) + "<successful>TRUE</successful></result>";
		} catch (RuntimeException e) {
			body = head + "<request><error><code>" + (e instanceof IllegalStateException ? 150 : 10) + "</code><details>" + e.getMessage()
					+ "</details></error><successful>FALSE</successful></request></result>";
		}
		Standin.reply(exchange, 200, "text/xml; charset=utf-8", body);
	}

	static String value(String req, String name) {
		String v = Standin.text(req, name);
		if (v == null || v.isEmpty() || v.equals("null"))
			throw new IllegalArgumentException(name + " is required");
		return v;
	}

	/**
	 * Rates come from a hash of hotel and room type, giving one of 80, 95, 110, 125 or 140 per
	 * night for every date. DOTW's rates come from its suppliers and vary by date.
	 */
	public static int rate(String hotel, String type) {
		return 80 + 15 * Math.floorMod((hotel + type).hashCode(), 5);
	}

	/** DOTW names currencies by number (366 is USD); replies give the short code beside it. */
	static String currencyShort(String currency) {
		return currency.equals("366") ? "USD" : currency;
	}

	static String money(double amount) {
		return String.format("%.2f", amount);
	}

	static String priced(double amount) {
		return money(amount) + "<formatted>" + money(amount) + "</formatted>";
	}

	/** Free until three days before arrival, then the first night. */
	static String rules(String hotel, String type, LocalDate from) {
		return "<cancellationRules count=\"1\"><rule runno=\"0\"><fromDate>" + from.minusDays(3) + " 00:00:00</fromDate><amendCharge>" + priced(rate(hotel, type))
				+ "</amendCharge><cancelCharge>" + priced(rate(hotel, type)) + "</cancelCharge><charge>" + priced(rate(hotel, type)) + "</charge></rule></cancellationRules>";
	}

	static String dates(String hotel, String type, LocalDate from, LocalDate to) {
		StringBuilder s = new StringBuilder();
		for (LocalDate d = from; d.isBefore(to); d = d.plusDays(1))
			s.append("<date runno=\"").append(ChronoUnit.DAYS.between(from, d)).append("\" datetime=\"").append(d).append("\" day=\"").append(d.getDayOfMonth())
					.append("\" wday=\"").append(d.getDayOfWeek()).append("\"><price>").append(money(rate(hotel, type))).append("</price><freeStay>no</freeStay>")
					.append("<dayOnRequest>0</dayOnRequest><including count=\"1\"><includedMeal runno=\"0\"><mealName>Breakfast</mealName><mealType>Breakfast</mealType>")
					.append("<type code=\"1331\">Breakfast</type></includedMeal></including></date>");
		return "<dates count=\"" + ChronoUnit.DAYS.between(from, to) + "\">" + s + "</dates>";
	}

	static String roomInfo() {
		return "<roomInfo><maxOccupancy>3</maxOccupancy><maxAdultWithChildren>2</maxAdultWithChildren><minChildAge>2</minChildAge><maxChildAge>12</maxChildAge>"
				+ "<maxAdult>3</maxAdult><maxExtraBed>1</maxExtraBed><maxChildren>2</maxChildren></roomInfo>";
	}

	/** A room type with its bed-and-breakfast rate for the stay, as searchhotels and getrooms give it. */
	static String roomType(String hotel, String type, int runno, String currency, LocalDate from, LocalDate to) {
		long nights = ChronoUnit.DAYS.between(from, to);
		return "<roomType runno=\"" + runno + "\" roomtypecode=\"" + type + "\"><name>" + (runno == 0 ? "Standard" : "Superior") + " Double</name><twin>no</twin>"
				+ roomInfo() + "<specials count=\"0\"/><rateBases count=\"1\"><rateBasis runno=\"0\" id=\"1331\" description=\"Bed and Breakfast\"><status>checked</status>"
				+ "<rateType currencyid=\"" + currency + "\" currencyshort=\"" + currencyShort(currency) + "\" description=\"DOTW\">1</rateType><allowsExtraMeals>false</allowsExtraMeals>"
				+ "<allowsSpecialRequests>true</allowsSpecialRequests><allowsBeddingPreference>true</allowsBeddingPreference><passengerNamesRequiredForBooking>1"
				+ "</passengerNamesRequiredForBooking><allocationDetails>AL" + hotel + "-" + type + "-" + from + "-" + to + "</allocationDetails>"
				+ rules(hotel, type, from) + dates(hotel, type, from, to) + "<withinCancellationDeadline>" + (LocalDate.now().isBefore(from.minusDays(3)) ? "no" : "yes")
				+ "</withinCancellationDeadline><tariffNotes>Rate for " + nights + " nights</tariffNotes><isBookable>yes</isBookable><onRequest>0</onRequest><total>"
				+ priced(nights * rate(hotel, type)) + "</total><leftToSell>5</leftToSell></rateBasis></rateBases></roomType>";
	}

	static String types(String hotel, String currency, LocalDate from, LocalDate to) {
		return roomType(hotel, "STD", 0, currency, from, to) + roomType(hotel, "SUP", 1, currency, from, to);
	}

	static double total(Booking b) {
		double sum = 0;
		for (String[] r : b.rooms)
			sum += ChronoUnit.DAYS.between(b.from, b.to) * rate(b.hotel, r[0]);
		return sum;
	}

	static String answer(String command, String req) {
		switch (command) {
		case "searchhotels":
		case "getrooms":
			LocalDate from = LocalDate.parse(value(req, "fromDate")), to = LocalDate.parse(value(req, "toDate"));
			String currency = value(req, "currency");
			List<String> adults = Standin.texts(req, "adultsCode");
			if (!to.isAfter(from) || adults.isEmpty())
				throw new IllegalArgumentException("A stay of at least one night and one room are required");
			StringBuilder rooms = new StringBuilder();
			Matcher kids = Pattern.compile("<children no=\"([^\"]*)\"").matcher(req);
			for (int k = 0; k < adults.size(); k++) {
				String children = kids.find() ? kids.group(1) : "0";
				rooms.append("<room runno=\"").append(k).append("\" count=\"2\" extrabeds=\"0\" adults=\"").append(adults.get(k)).append("\" children=\"")
						.append(children).append("\" childrenages=\"\" lookedForText=\"").append(adults.get(k)).append(" adults, ").append(children).append(" children\"></room>");
			}
			if (command.equals("getrooms")) {
				String hotel = value(req, "productId");
				return "<currencyShort>" + currencyShort(currency) + "</currencyShort><hotel id=\"" + hotel + "\" name=\"Hotel " + hotel + "\"><allowBook>yes</allowBook><rooms count=\""
						+ adults.size() + "\">" + rooms.toString().replace("\">", "\">" + types(hotel, currency, from, to)) + "</rooms></hotel>";
			}
			String city = value(req, "city");
			StringBuilder hotels = new StringBuilder();
			for (int i = 1; i <= 2; i++)
				hotels.append("<hotel hotelid=\"").append(city + "0" + i).append("\" cityname=\"").append(city).append("\"><rooms count=\"").append(adults.size())
						.append("\">").append(rooms.toString().replace("\">", "\">" + types(city + "0" + i, currency, from, to))).append("</rooms></hotel>");
			return "<currencyShort>" + currencyShort(currency) + "</currencyShort><hotels count=\"2\">" + hotels + "</hotels>";
		case "confirmbooking":
			Booking b = new Booking();
			b.hotel = value(req, "productId");
			b.from = LocalDate.parse(value(req, "fromDate"));
			b.to = LocalDate.parse(value(req, "toDate"));
			b.currency = value(req, "currency");
			b.custRef = Standin.text(req, "customerReference");
			Matcher m = Pattern.compile("<roomTypeCode>([^<]*)</roomTypeCode>.*?<adultsCode>([^<]*)</adultsCode>.*?<children no=\"([^\"]*)\".*?<passengersDetails>(.*?)</passengersDetails>").matcher(req);
			while (m.find())
				b.rooms.add(new String[] { m.group(1), m.group(2), m.group(3), m.group(4) });
			if (b.rooms.isEmpty() || !b.to.isAfter(b.from))
				throw new IllegalArgumentException("Rooms with passengers and a stay of at least one night are required");
			b.code = String.valueOf(Standin.next() * 1000 + 7);
			BOOKINGS.put(b.code, b);
			return "<confirmationText>Booking " + b.code + " confirmed for " + b.from + " to " + b.to + "</confirmationText><returnedCode>" + b.code + "</returnedCode>"
					+ "<bookings><booking runno=\"0\"><bookingCode>" + b.code + "</bookingCode><bookingReferenceNumber>HTL-" + b.code + "</bookingReferenceNumber>"
					+ "<bookingStatus>2</bookingStatus><servicePrice>" + money(total(b)) + "</servicePrice><mealsPrice>0.00</mealsPrice><price>" + money(total(b))
					+ "</price><currency>" + b.currency + "</currency><type>hotel</type><voucher>Voucher " + b.code + "</voucher><emergencyContacts><emergencyContact>"
					+ "<salutation>Mr</salutation><fullName>Hotel " + b.hotel + " front desk</fullName><phone>+44 20 7946 0000</phone></emergencyContact>"
					+ "</emergencyContacts></booking></bookings>";
		case "getallcountries":
		case "getallcities":
			StringBuilder s = new StringBuilder();
			// Country and city codes are 1000 or 2000 plus the position in the JVM's ISO country
			// list, so they can shift with the JVM. DOTW uses its own fixed codes.
			String[] codes = Locale.getISOCountries();
			for (int i = 0; i < codes.length; i++) {
				String name = new Locale("", codes[i]).getDisplayCountry(Locale.ENGLISH).replace("&", "&amp;");
				// Each country gets exactly one invented city named after it, whereas DOTW's
				// getallcities lists the real cities of each country.
				s.append(command.equals("getallcities") ? "<city><name>" + name + " City</name><code>" + (2000 + i) + "</code><countryName>" + name
						+ "</countryName><countryCode>" + (1000 + i) + "</countryCode></city>" : "<country><name>" + name + "</name><code>" + (1000 + i) + "</code></country>");
			}
			return command.equals("getallcities") ? "<cities>" + s + "</cities>" : "<countries>" + s + "</countries>";
		}
		Booking b = BOOKINGS.get(String.valueOf(Standin.text(req, "bookingCode")));
		if (b == null || b.status.equals("1667"))
			throw new IllegalStateException("Booking " + Standin.text(req, "bookingCode") + (b == null ? " not found" : " is cancelled"));
		value(req, "bookingType"); // a booking's commands name its kind (1 confirmed, 2 saved)
		String type = b.rooms.get(0)[0];
		switch (command) {
		case "getbookingdetails":
			return "<dotwProduct><rateBases><option runno=\"0\" value=\"1331\">Bed and Breakfast</option></rateBases><beddingPreferences><option runno=\"0\" value=\"1\">"
					+ "Double bed</option></beddingPreferences><specialRequests/><salutations><option runno=\"0\" value=\"147\">Mr.</option></salutations><booked>yes</booked>"
					+ "<code>" + b.code + "</code><bookingReferenceNumber>HTL-" + b.code + "</bookingReferenceNumber><supplierConfirmation>SC" + b.code + "</supplierConfirmation>"
					+ "<servicePrice>" + money(total(b)) + "</servicePrice><currency>" + b.currency + "</currency><currencyShort>" + currencyShort(b.currency) + "</currencyShort>"
					+ "<paymentGuaranteedBy>Agent</paymentGuaranteedBy><invoiced>no</invoiced><status>" + b.status + "</status><service>hotel</service><serviceId>" + b.hotel
					+ "</serviceId><serviceName>Hotel " + b.hotel + "</serviceName><adults>" + b.rooms.get(0)[1] + "</adults><children no=\"" + b.rooms.get(0)[2]
					+ "\"/><beddingPreference>1</beddingPreference><actualAdults>" + b.rooms.get(0)[1] + "</actualAdults><actualChildren no=\"" + b.rooms.get(0)[2]
					+ "\"/><productSpecialRequests count=\"0\"/>" + rules(b.hotel, type, b.from) + "<serviceLocation>Hotel " + b.hotel + "</serviceLocation><cancel>yes</cancel>"
					+ "<allowAmmend>yes</allowAmmend><onRequest>no</onRequest><customerReference>" + b.custRef + "</customerReference><passengersDetails>"
					+ b.rooms.get(0)[3].replace("</passenger>", "<passengerNationality code=\"20\">20</passengerNationality></passenger>") + "</passengersDetails>"
					+ "<extraMeals count=\"0\"/><rateType>1</rateType><from>" + b.from + "</from><to>" + b.to + "</to><numberOfNights>" + ChronoUnit.DAYS.between(b.from, b.to)
					+ "</numberOfNights><fromShort>" + b.from + "</fromShort><toShort>" + b.to + "</toShort><roomTypeCode>" + type + "</roomTypeCode><rateBasis>1331"
					+ "</rateBasis><roomName>Room " + type + "</roomName><extraBed>0</extraBed><selectedExtraMeals/>" + roomInfo() + "<roomCapacityInfo><roomPaxCapacity>3"
					+ "</roomPaxCapacity><allowedAdultsWithoutChildren>3</allowedAdultsWithoutChildren><allowedAdultsWithChildren>2</allowedAdultsWithChildren>"
					+ "<allowedChildren>2</allowedChildren><maxExtraBed>1</maxExtraBed><allowTwin>no</allowTwin></roomCapacityInfo><roomCategory>Double</roomCategory>"
					+ dates(b.hotel, type, b.from, b.to) + "</dotwProduct>";
		case "updatebooking":
			LocalDate from = LocalDate.parse(value(req, "fromDate")), to = LocalDate.parse(value(req, "toDate"));
			double price = b.rooms.size() * ChronoUnit.DAYS.between(from, to) * rate(b.hotel, type);
			String adults = value(req, "adultsCode"), children = Standin.attr(req, "children", "no"), alloc = "AM" + b.code + "-" + from + "-" + to;
			String common = "<servicePrice>" + priced(price) + "</servicePrice><mealsPrice>" + priced(0) + "</mealsPrice><allocationDetails>" + alloc
					+ "</allocationDetails><fromShort>" + from + "</fromShort><toShort>" + to + "</toShort><onRequest>no</onRequest><available>yes</available>";
			if ("yes".equals(Standin.text(req, "confirm"))) {
				b.from = from;
				b.to = to;
				b.status = "1669";
				Matcher pax = Pattern.compile("<passengersDetails>(.*?)</passengersDetails>").matcher(req);
				b.rooms.set(0, new String[] { type, adults, children, pax.find() ? pax.group(1) : b.rooms.get(0)[3] });
				return "<currencyShort>" + currencyShort(b.currency) + "</currencyShort>" + common + "<price>" + priced(price) + "</price>";
			}
			Matcher details = Pattern.compile("<bookingDetails>.*</bookingDetails>").matcher(req);
			return (details.find() ? details.group().replace("<customerReference />", "<customerReference>" + b.custRef + "</customerReference>")
					.replace("</bookingDetails>", "<specialRequests/></bookingDetails>") : "") + "<rateTypes><rateType runno=\"0\"><withinCancellationDeadline>no"
					+ "</withinCancellationDeadline><service>hotel</service>" + dates(b.hotel, type, from, to) + rules(b.hotel, type, from) + common
					+ "<validForOccupancy><adults>" + adults + "</adults><children>" + children + "</children><childrenAges/><extraBed>0</extraBed>"
					+ "<extraBedOccupant/></validForOccupancy><price>" + priced(price) + "</price></rateType></rateTypes>";
		case "cancelbooking":
			double charge = LocalDate.now().isBefore(b.from.minusDays(3)) ? 0 : rate(b.hotel, type);
			boolean confirm = "yes".equals(Standin.text(req, "confirm"));
			if (confirm)
				b.status = "1667";
			return "<services><service runno=\"0\" code=\"" + b.code + "\"><cancellationPenalty><charge>" + priced(charge) + "</charge>"
					+ (confirm ? "<penaltyApplied>" + priced(charge) + "</penaltyApplied>" : "") + "<currency>" + b.currency + "</currency><currencyShort>"
					+ currencyShort(b.currency) + "</currencyShort></cancellationPenalty></service></services>";
		}
		throw new IllegalArgumentException("Unknown command " + command);
	}
}
