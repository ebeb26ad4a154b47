// Stand-in for the RentalCars XML API server: one endpoint, the request root names the operation.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

public class CarHireStandin implements Standin {

	/** Bookings (and quotes) by id: the request's Booking element with Vehicle name and Price added; status. */
	static final Map<String, String[]> BOOKINGS = new LinkedHashMap<String, String[]>();

	@Override
	public String[] hosts() {
		return new String[] { "xml.rentalcars.com" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String rq = Standin.body(ex), op = Standin.operation(rq), rs = op.replaceFirst("RQ$", "RS");
		Standin.reply(ex, 200, "text/xml; charset=utf-8", answer(rq, op, "<" + rs + ">", "</" + rs + ">"));
	}

	static String error(String id, String message) {
		return "<DefaultRS><Error id=\"" + id + "\"><Message>" + message + "</Message></Error></DefaultRS>";
	}

	/** Days between the two Date elements (year, month, day attributes) of the request, at least 1. */
	static long days(String rq) {
		String[] d = rq.split("<Date ");
		return d.length < 3 ? 1 : Math.max(1, ChronoUnit.DAYS.between(date(d[1]), date(d[2])));
	}

	static LocalDate date(String d) {
		return LocalDate.of(Integer.parseInt(Standin.attr("<D " + d, "D", "year")), Integer.parseInt(Standin.attr("<D " + d, "D", "month")),
				Integer.parseInt(Standin.attr("<D " + d, "D", "day")));
	}

	static String answer(String rq, String op, String open, String close) {
		String loc = Standin.attr(rq, "Location", "id"), country = Standin.text(rq, "Country"), city = Standin.text(rq, "City");
		String id = Standin.attr(rq, "Booking", "id"), vehicle = Standin.attr(rq, "Vehicle", "id");
		StringBuilder s = new StringBuilder(open);
		switch (op) {
		case "PickUpCountryListRQ":
		case "DropOffCountryListRQ":
			s.append("<CountryList>");
			// Only these three countries are offered, and their names come from the JVM's default
			// locale; the real service lists every country it serves.
			for (String c : new String[] { "AE", "GB", "ES" })
				s.append("<Country>").append(new java.util.Locale("", c).getDisplayCountry()).append("</Country>");
			return s.append("</CountryList>").append(close).toString();
		case "PickUpCityListRQ":
		case "DropOffCityListRQ":
			return s.append("<CityList><City>").append(country).append(" City</City><City>").append(country).append(" Airport</City></CityList>").append(close).toString();
		case "PickUpLocationListRQ":
		case "DropOffLocationListRQ":
			s.append("<LocationList>");
			for (int i = 1; i <= 2; i++)
				s.append("<Location id=\"").append(Math.abs((country + city).hashCode() % 10000) * 10 + i).append("\">").append(city).append(" desk ").append(i).append("</Location>");
			return s.append("</LocationList>").append(close).toString();
		case "PickUpOpenTimeRQ":
		case "DropOffOpenTimeRQ":
			return s.append("<OpenTime>").append(date(rq.split("<Date ")[1]).getDayOfWeek()).append(" 08:00-20:00 at ").append(loc).append("</OpenTime>").append(close).toString();
		case "PaymentMethodListRQ":
			return s.append("<PaymentMethodList><PaymentMethod id=\"1\" minimumLeadTime=\"0\" type=\"card\">Card at ").append(loc)
					.append("</PaymentMethod><PaymentMethod id=\"2\" minimumLeadTime=\"48\" type=\"deposit\">Deposit</PaymentMethod></PaymentMethodList>").append(close).toString();
		case "RentalTermsRQ":
			return s.append("<TermsAndConditions><Chapters><Chapter><Title display=\"true\">Terms for vehicle ").append(vehicle)
					.append("</Title><Sections><Section><Title display=\"true\">Fuel</Title><Clauses><Clause><Title display=\"true\">Fuel policy</Title><SubClauses><SubClause><Title display=\"true\">Full to full</Title><ClauseOptions><ClauseOption><Title display=\"true\">Return full</Title><Description>Vehicle ")
					.append(vehicle).append(" is handed over full and returned full.</Description></ClauseOption></ClauseOptions></SubClause></SubClauses></Clause></Clauses></Section></Sections></Chapter></Chapters></TermsAndConditions>").append(close).toString();
		case "ExtrasListRQ":
			s.append("<ExtraInfoList>");
			for (String[] e : new String[][] { { "1", "Child seat", "5" }, { "2", "GPS", "8" } })
				s.append("<ExtraInfo defaultOptIn=\"false\"><Extra id=\"").append(e[0]).append("\" available=\"true\" product=\"").append(vehicle).append("\"><Name>").append(e[1])
						.append("</Name><Comments>For vehicle ").append(vehicle).append("</Comments></Extra><Price currency=\"AED\" baseCurrency=\"AED\" basePrice=\"").append(e[2])
						.append("\" prePayable=\"false\" maxPrice=\"").append(e[2]).append("\" minPrice=\"").append(e[2])
						.append("\" pricePerWhat=\"day\" pricePerRental=\"false\" priceAvailable=\"true\"/></ExtraInfo>");
			return s.append("</ExtraInfoList>").append(close).toString();
		case "SearchRQ":
			String drop = rq.split("<DropOff>")[1];
			String dropLoc = Standin.attr(drop, "Location", "id");
			s.append("<MatchList>");
			for (int i = 1; i <= 2; i++) {
				long price = days(rq) * (30 + 20 * i);
				s.append("<Match><Vehicle id=\"").append(loc).append("-").append(i).append("\" automatic=\"").append(i == 2).append("\" aircon=\"true\" doors=\"")
						.append(2 + 2 * i).append("\" seats=\"").append(3 + i).append("\" group=\"").append(i == 1 ? "Economy" : "SUV")
						.append("\" unlimitedMileage=\"true\"><Name>").append(i == 1 ? "Economy" : "SUV").append(" car</Name><ImageURL>http://xml.rentalcars.com/i/")
						.append(i).append(".jpg</ImageURL><LargeImageURL>http://xml.rentalcars.com/i/").append(i).append("L.jpg</LargeImageURL></Vehicle><Fees/><Price currency=\"AED\" baseCurrency=\"AED\" basePrice=\"")
						.append(price).append("\" deposit=\"").append(price / 10).append("\" baseDeposit=\"").append(price / 10).append("\" discount=\"0\" driveAwayPrice=\"").append(price)
						.append("\" quoteAllowed=\"yes\">").append(price).append("</Price><Route><PickUp><Location id=\"").append(loc).append("\" locCode=\"").append(loc)
						.append("\" locName=\"Desk ").append(loc).append("\" onAirport=\"yes\"/></PickUp><DropOff><Location id=\"").append(dropLoc).append("\" locCode=\"")
						.append(dropLoc).append("\" locName=\"Desk ").append(dropLoc).append("\" onAirport=\"yes\"/></DropOff></Route></Match>");
			}
			return s.append("</MatchList>").append(close).toString();
		case "MakeBookingRQ":
		case "SaveQuoteRQ":
			id = String.valueOf(Standin.next() * 1000 + 7);
			long price = days(rq) * (vehicle.endsWith("-2") ? 70 : 50);
			String booking = rq.substring(rq.indexOf("<Booking>") + 9, rq.indexOf("</Booking>")).replaceFirst("<Vehicle id=\"([^\"]*)\"/>",
					"<Vehicle id=\"$1\"><Name>Vehicle $1</Name><Description>Hire from " + loc + "</Description></Vehicle>")
					+ "<Price currency=\"AED\" deposit=\"" + price / 10 + "\" discount=\"0\">" + price + "</Price>";
			BOOKINGS.put(id, new String[] { booking, op.startsWith("Save") ? "Quote" : "Confirmed", "" + price });
			return s.append("<Booking id=\"").append(id).append("\"/>").append(close).toString();
		}
		String[] b = BOOKINGS.get(id);
		if (b == null)
			return error("B01", "Booking " + id + " not found");
		switch (op) {
		case "ConvertQuoteRQ":
			b[1] = "Confirmed";
			return s.append("<Booking id=\"").append(id).append("\"/>").append(close).toString();
		case "BookingInfoRQ":
			return s.append("<Booking id=\"").append(id).append("\">").append(b[0]).append("</Booking>").append(close).toString();
		case "BookingStatusRQ":
			return s.append("<Booking id=\"").append(id).append("\" status=\"").append(b[1]).append("\" statusCode=\"").append(b[1].length()).append("\"/>").append(close).toString();
		// Nothing from the amendment request is stored: the entry in BOOKINGS stays as it was,
		// although the reply reports the booking amended, unlike the real service, which applies
		// the change.
		case "AmendRQ":
			return s.append("<Status>OK</Status><Message>Booking ").append(id).append(" amended</Message>").append(close).toString();
		case "CancelFeesRQ":
			return s.append("<Breakdown><Total amount=\"").append(b[2]).append("\" currency=\"AED\"/><Paid amount=\"").append(b[2]).append("\" currency=\"AED\"/><Refundable amount=\"")
					.append(Long.parseLong(b[2]) * 9 / 10).append("\" currency=\"AED\"/><Fees amount=\"").append(Long.parseLong(b[2]) / 10).append("\" currency=\"AED\"/></Breakdown>").append(close).toString();
		case "CancelBookingRQ":
			b[1] = "Cancelled";
			return s.append("<Status>Cancelled ").append(id).append("</Status>").append(close).toString();
		}
		return error("E01", "Unknown request " + op);
	}
}
