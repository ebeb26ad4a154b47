// Stand-in for the HotelBeds activities servers (activity-content-api and activity-api, XML).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivitiesStandin implements Standin {

	/** Bookings by reference: holder fields, then "act" entries (code~from~to~unit~paxXml). */
	static final Map<String, Map<String, Object>> BOOKINGS = new LinkedHashMap<String, Map<String, Object>>();

	@Override
	public String[] hosts() {
		return new String[] { "api.test.hotelbeds.com/activity-" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String body = Standin.body(ex), m = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath().replaceFirst("^/activity-(content-)?api/3\\.0", "");
		String[] p = path.split("/");
		boolean content = ex.getRequestURI().getPath().contains("content");
		String out;
		if (content && path.equals("/activities"))
			out = contents(Standin.texts(body, "activityCode"), Standin.text(body, "language"));
		else if (content && p[1].equals("activities"))
			out = contents(List.of(p[3]), p[2]);
		else if (content)
			out = lists(p);
		else if (path.equals("/activities"))
			out = search(body);
		else if (path.equals("/activities/details/full"))
			out = detail(body);
		else if (path.endsWith("retrievePickups"))
			out = pickups(body);
		else
			out = booking(m, p, body);
		Standin.reply(ex, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + out);
	}

	static String wrap(String root, String inner) {
		return "<" + root + "><operationId>" + Standin.next() + "</operationId><auditData processTime=\"3\" timestamp=\""
				+ LocalDate.now() + "\" serverId=\"standin\" environment=\"test\"><time>3</time></auditData>" + inner + "</"
				+ root + ">";
	}

	static int unit(String code) {
		// The price comes from the code's hashCode: hashCode % 50 lies between -49 and 49, so
		// after abs and +20 every unit is between 20 and 69. The same code therefore gets the same
		// price in every run. This differs from the real service, whose prices come from its own
		// rates and not from a Java hash.
		return 20 + Math.abs(code.hashCode() % 50);
	}

	static long days(String from, String to) {
		return ChronoUnit.DAYS.between(LocalDate.parse(from), LocalDate.parse(to)) + 1;
	}

	static String contents(List<String> codes, String lang) {
		StringBuilder s = new StringBuilder();
		for (String c : codes)
			s.append("<activitiesContent><contentId>C-").append(c).append("</contentId><activityFactsheetType>SIMPLE</activityFactsheetType><activityCode>")
					.append(c).append("</activityCode><name>Activity ").append(c).append("</name><description>Activity ").append(c)
					.append(" (").append(lang).append(")</description><detailedInfo>Tour ").append(c)
					.append("</detailedInfo><geolocation latitude=\"28.4\" longitude=\"-81.5\"/><modalityCode>M1</modalityCode>")
					.append("<featureGroups groupCode=\"TICKET\"><included featureType=\"ENTRANCE\"><description>Entrance ").append(c)
					.append("</description></included></featureGroups><location/></activitiesContent>");
		return wrap("ActivityContentResponse", s.toString());
	}

	/** countries, destinations, hotels, segments, languages and currencies, named in the language asked for. */
	static String lists(String[] p) {
		Locale lang = new Locale(p.length > 2 ? p[2] : "en");
		StringBuilder s = new StringBuilder();
		switch (p[1]) {
		case "countries":
			for (String c : List.of(Locale.getISOCountries()).subList(60, 65))
				s.append("<countries code=\"").append(c).append("\" name=\"").append(new Locale("", c).getDisplayCountry(lang)).append("\"/>");
			break;
		case "destinations":
			s.append("<country code=\"").append(p[3]).append("\" name=\"").append(new Locale("", p[3]).getDisplayCountry(lang)).append("\">");
			for (int i = 1; i <= 3; i++)
				s.append("<destinations code=\"").append(p[3]).append("D").append(i).append("\" name=\"Destination ").append(i)
						.append(", ").append(new Locale("", p[3]).getDisplayCountry(lang)).append("\"/>");
			s.append("</country>");
			break;
		case "hotels":
			for (int i = 1; i <= 2; i++)
				s.append("<hotels><categoryCode>").append(2 + i).append("EST</categoryCode><destinationCode>").append(p[3])
						.append("</destinationCode><address>").append(i).append(" Main St, ").append(p[3]).append("</address></hotels>");
			break;
		case "segments":
			s.append("<segmentationGroups code=\"1\" name=\"Activity type\"><segments code=\"11\" name=\"Tours\"/><segments code=\"12\" name=\"Shows\"/></segmentationGroups>");
			break;
		case "languages":
			for (String c : List.of(Locale.getISOLanguages()).subList(30, 35))
				s.append("<languages code=\"").append(c).append("\" name=\"").append(new Locale(c).getDisplayLanguage(lang)).append("\"/>");
			break;
		default:
			for (String c : List.of("EUR", "USD", "GBP", "AED"))
				s.append("<currencies code=\"").append(c).append("\" name=\"").append(Currency.getInstance(c).getDisplayName(lang)).append("\"/>");
		}
		return wrap("ContentListResponse", s.toString());
	}

	static String amounts(String tag, int unit) {
		return "<" + tag + " paxType=\"ADULT\" ageFrom=\"18\" ageTo=\"99\" amount=\"" + unit + "\" boxOfficeAmount=\"" + unit + "\"/><" + tag
				+ " paxType=\"CHILD\" ageFrom=\"2\" ageTo=\"17\" amount=\"" + unit / 2 + "\" boxOfficeAmount=\"" + unit / 2 + "\"/>";
	}

	static String search(String body) {
		String dest = Standin.text(body, "value"), from = Standin.text(body, "from"), to = Standin.text(body, "to");
		// Every search returns the same two activities, built from the requested destination, with
		// paging fixed at one page of two items whatever the request asks. The real service
		// searches its inventory instead.
		StringBuilder s = new StringBuilder("<pagination><itemsPerPage>10</itemsPerPage><page>1</page><totalItems>2</totalItems></pagination>");
		for (int i = 1; i <= 2; i++) {
			String code = "E-" + dest + "-0" + i;
			int unit = unit(code);
			s.append("<activities type=\"TICKET\" code=\"").append(code).append("\" name=\"Activity ").append(code)
					.append("\" currency=\"EUR\"><order>").append(i).append("</order><currencyName>Euro</currencyName>")
					.append(amounts("amountsFrom", unit)).append("<modalities code=\"M1\"><name>Standard</name><duration><value>")
					.append(days(from, to)).append("</value><metric>DAYS</metric></duration>").append(amounts("amountsFrom", unit))
					.append("<cancellationPolicies dateFrom=\"").append(from).append("\" amount=\"").append(unit)
					.append("\"/></modalities><country code=\"").append(dest).append("\" name=\"Country of ").append(dest)
					.append("\"><destinations code=\"").append(dest).append("\" name=\"").append(dest)
					.append("\"/></country><content><contentId>C-").append(code).append("</contentId><name>Activity ").append(code)
					.append("</name><description>From ").append(from).append(" to ").append(to).append("</description></content></activities>");
		}
		return wrap("ActivitySearchResponse", s.toString());
	}

	static String detail(String body) {
		String code = Standin.text(body, "code"), from = Standin.text(body, "from"), to = Standin.text(body, "to");
		int unit = unit(code), total = 0;
		StringBuilder pax = new StringBuilder();
		Matcher m = Pattern.compile("<paxes age=\"(\\d+)\"").matcher(body);
		while (m.find()) {
			boolean adult = Integer.parseInt(m.group(1)) >= 18;
			int a = adult ? unit : unit / 2;
			total += a;
			pax.append("<paxAmounts paxType=\"").append(adult ? "ADULT" : "CHILD").append("\" ageFrom=\"").append(m.group(1))
					.append("\" ageTo=\"").append(m.group(1)).append("\" amount=\"").append(a).append("\"/>");
		}
		return wrap("ActivityDetailResponse", "<activity type=\"TICKET\" code=\"" + code + "\" activityCode=\"" + code + "\" name=\"Activity "
				+ code + "\" currency=\"EUR\"><currencyName>Euro</currencyName>" + amounts("amountsFrom", unit)
				+ "<modalities code=\"M1\" name=\"Standard\"><duration><value>" + days(from, to)
				+ "</value><metric>DAYS</metric></duration><destinationCode>" + code + "</destinationCode>" + amounts("amountsFrom", unit)
				+ "<amountUnitType>PAX</amountUnitType><rates rateCode=\"STANDARD\"><rateDetails rateKey=\"" + code + "~" + from + "~" + to + "~"
				+ unit + "\"><operationDates><from>" + from + "</from><to>" + to + "</to></operationDates><minimumDuration><value>1</value><metric>DAYS</metric></minimumDuration><totalAmount amount=\""
				+ total + "\" boxOfficeAmount=\"" + total + "\"/>" + pax + "<agencyCommission><percentage>10</percentage><amount>" + total / 10.0
				+ "</amount></agencyCommission></rateDetails></rates><supplierInformation><name>Supplier of " + code
				+ "</name><vatNumber>VAT1</vatNumber></supplierInformation></modalities><country code=\"XX\" name=\"Country\"><destinations code=\"D1\" name=\"Destination\"/></country><content><contentId>C-"
				+ code + "</contentId><name>Activity " + code + "</name><description>From " + from + " to " + to + "</description></content></activity>");
	}

	static String pickups(String body) {
		String key = Standin.text(body, "pickupRetrievalKey"), hotel = Standin.attr(body, "hotelCode", "hotel");
		String from = Standin.text(body, "from"), to = Standin.text(body, "to");
		StringBuilder s = new StringBuilder();
		for (int i = 1; i <= 2; i++) {
			int unit = unit(key) + 5 * i;
			s.append("<pickups pickupPointCode=\"P").append(i).append("\" generic=\"false\" hotelCode=\"").append(hotel).append("\" rateKey=\"")
					.append(key).append("~").append(i).append("\" pickupName=\"Hotel ").append(hotel).append(" door ").append(i).append("\"><hotelName>Hotel ")
					.append(hotel).append("</hotelName><time>0").append(7 + i).append(":30</time>").append(amounts("paxAmounts", unit))
					.append("<operationDate><from>").append(from).append("</from><to>").append(to).append("</to><maximum>20</maximum><minimum>1</minimum><totalAmount amount=\"")
					.append(unit).append("\" boxOfficeAmount=\"").append(unit).append("\"/>").append(amounts("paxAmounts", unit))
					.append("</operationDate><validMonday>true</validMonday></pickups>");
		}
		return wrap("RetrieveExcursionPickupsResponse", s.toString());
	}

	/** One act entry per activities/serviceToAdd/serviceToModify block of the request. */
	static List<String> acts(String body, String tag) {
		List<String> acts = new ArrayList<String>();
		Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">").matcher(body);
		while (m.find()) {
			String b = m.group(1), key = Standin.text(b, "rateKey");
			String[] k = key.split("~");
			Matcher px = Pattern.compile("<paxes[^>]*>").matcher(b);
			StringBuilder pax = new StringBuilder();
			while (px.find())
				pax.append("<paxes name=\"").append(Standin.attr(px.group(), "paxes", "name")).append("\" surname=\"")
						.append(Standin.attr(px.group(), "paxes", "surname")).append("\"><age>").append(Standin.attr(px.group(), "paxes", "age"))
						.append("</age><paxType>").append(Standin.attr(px.group(), "paxes", "type")).append("</paxType></paxes>");
			acts.add(k[0] + "~" + Standin.text(b, "from") + "~" + Standin.text(b, "to") + "~" + (k.length > 3 ? k[3] : "" + unit(k[0])) + "~" + pax);
		}
		return acts;
	}

	@SuppressWarnings("unchecked")
	static String booking(String method, String[] p, String body) {
		String ref = p.length > 3 ? p[p.length - 1] : Standin.text(body, "reference"), op = p.length > 2 ? p[2] : "";
		Map<String, Object> b;
		if (op.isEmpty() || op.equals("preconfirm")) {
			ref = "235-" + Standin.next();
			b = new LinkedHashMap<String, Object>();
			for (String a : new String[] { "clientReference", "email", "name", "surname" })
				b.put(a, a.equals("clientReference") ? Standin.text(body, a) : Standin.attr(body, "holder", a));
			b.put("status", op.isEmpty() ? "CONFIRMED" : "PRECONFIRMED");
			b.put("act", acts(body, "activities"));
			BOOKINGS.put(ref, b);
		} else if ((b = BOOKINGS.get(ref)) == null)
			return "<BookingResponse><operationId>" + Standin.next() + "</operationId><errors code=\"BOOKING_NOT_FOUND\"><text>Booking " + ref
					+ " not found</text></errors></BookingResponse>";
		List<String> acts = (List<String>) b.get("act");
		if (op.equals("reconfirm"))
			b.put("status", "CONFIRMED");
		else if (op.equals("add"))
			acts.addAll(acts(body, "serviceToAdd"));
		else if (op.equals("modify"))
			for (String a : acts(body, "serviceToModify"))
				acts.replaceAll(o -> o.startsWith(a.split("~")[0] + "~") ? a : o);
		else if (op.equals("remove"))
			for (String id : Standin.texts(body, "activityId"))
				acts.removeIf(o -> o.startsWith(id + "~"));
		else if (method.equals("DELETE")) {
			b.put("status", "CANCELLED");
			b.put("cancellationDate", LocalDate.now().toString());
		}
		StringBuilder s = new StringBuilder();
		double total = 0;
		int i = 0;
		for (String a : acts) {
			String[] f = a.split("~", 5);
			int paxes = Math.max(1, f[4].split("<paxes").length - 1);
			total += paxes * Double.parseDouble(f[3]);
			s.append("<activities code=\"").append(f[0]).append("\" name=\"Activity ").append(f[0]).append("\"><status>").append(b.get("status"))
					.append("</status><supplier><name>Supplier of ").append(f[0]).append("</name><vatNumber>VAT1</vatNumber></supplier><type>TICKET</type><activityReference>")
					.append(ref).append("-").append(++i).append("</activityReference><modality code=\"M1\" name=\"Standard\"><amountUnitType>PAX</amountUnitType></modality><dateFrom>")
					.append(f[1]).append("</dateFrom><dateTo>").append(f[2]).append("</dateTo><cancellationPolicies dateFrom=\"").append(f[1])
					.append("\" amount=\"").append(paxes * Double.parseDouble(f[3])).append("\"/>")
					.append(f[4]).append("</activities>");
		}
		String cancelled = "CANCELLED".equals(b.get("status")) ? "<cancellationDate>" + b.get("cancellationDate")
				+ "</cancellationDate><cancelValuationAmount>" + total + "</cancelValuationAmount>" : "";
		return wrap("BookingResponse", "<booking><reference>" + ref + "</reference><status>" + b.get("status") + "</status><currency>EUR</currency><pendingAmount>"
				+ total + "</pendingAmount><clientReference>" + b.get("clientReference") + "</clientReference><holder name=\"" + b.get("name")
				+ "\" title=\"\" surname=\"" + b.get("surname") + "\"><mailing>" + b.get("email") + "</mailing></holder><total>" + total
				+ "</total><totalNet>" + Math.round(total * 90) / 100.0 + "</totalNet>" + s
				+ "<agency code=\"1\"><branch>1</branch><sucursal><name>Agency</name><street>Main St</street><zip>1000</zip><city>Palma</city><region>IB</region></sucursal></agency><creationDate>"
				+ LocalDate.now() + "</creationDate><creationUser>standin</creationUser>" + cancelled
				+ "<paymentData><paymentType code=\"AT_WEB\"/><invoicingCompany code=\"IC1\" name=\"Invoicing company\"><registrationNumber>REG1</registrationNumber></invoicingCompany><description>Payable</description></paymentData></booking>");
	}
}
