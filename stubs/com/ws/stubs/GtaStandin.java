// Stand-in for GTA's XML server (interface.demo.gta-travel.com): answers each <RequestDetails> operation.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GtaStandin implements Standin {

	/** API booking reference -> the BookingResponse content as booked. */
	static final Map<String, String> BOOKINGS = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "interface.demo.gta-travel.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// Any request is answered without checking the requestor's client credentials, which the
		// real GTA server authenticates before it answers.
		String rq = Standin.body(exchange);
		Matcher m = Pattern.compile("<RequestDetails>\\s*<(\\w+)").matcher(rq);
		String op = m.find() ? m.group(1) : "Request";
		String cur = Standin.attr(rq, "RequestorPreferences", "Currency");
		String body;
		try {
			switch (op) {
			case "SearchHotelPriceRequest": body = search(rq, cur); break;
			case "SearchItemInformationRequest": body = info(rq); break;
			case "HotelPriceBreakdownRequest": body = breakdown(rq, cur); break;
			case "SearchAOTNumberRequest": body = aot(Standin.text(rq, "Destination")); break;
			case "AddBookingRequest": body = book(rq, cur); break;
			case "CancelBookingRequest": body = cancel(Standin.text(rq, "BookingReference")); break;
			case "SearchChargeConditionsRequest": body = charges(rq, cur); break;
			case "SearchCountryRequest": body = countries(String.valueOf(Standin.text(rq, "CountryName"))); break;
			case "SearchCityRequest": body = cities(Standin.attr(rq, "SearchCityRequest", "CountryCode")); break;
			default: body = error(op.replace("Request", "Response"), "Unknown request " + op);
			}
		} catch (RuntimeException e) {
			body = error(op.replaceFirst("^(Add|Cancel)", "").replace("Request", "Response"), "Invalid request: " + e.getMessage());
		}
		Standin.reply(exchange, 200, "text/xml; charset=utf-8", "<?xml version='1.0' encoding='UTF-8'?><Response ResponseReference='REF_"
				+ Standin.next() + "'><ResponseDetails Language='en'>" + body + "</ResponseDetails></Response>");
	}

	static String error(String response, String text) {
		return "<" + response + "><Errors><Error><ErrorId>GRE0001</ErrorId><ErrorText>" + text + "</ErrorText></Error></Errors></" + response + ">";
	}

	public static double rate(String hotel) {
		// The nightly price here is a fixed figure chosen by the hotel code's hash, not a
		// supplier's live rate: floorMod gives 0 to 4, so the price is 50, 60, 70, 80 or 90. The
		// same code always gets the same price.
		return 50 + Math.floorMod(hotel.hashCode(), 5) * 10;
	}

	static String money(double amount) {
		return String.format(Locale.ROOT, "%.2f", amount);
	}

	static int number(String value) {
		return value == null || value.isEmpty() ? 1 : Integer.parseInt(value);
	}

	/** An attribute of the element a rooms() matcher stands on. */
	static String a(Matcher room, String name) {
		return Standin.attr("<R " + room.group(1), "R", name);
	}

	/** The Room (or HotelRoom) elements of a request, each with its attributes and content. */
	static Matcher rooms(String rq, String tag) {
		return Pattern.compile("<" + tag + "\\s([^>]*?)(/>|>(.*?)</" + tag + ">)").matcher(rq);
	}

	/** Free cancellation until four days before arrival, then the given charge. */
	static String conditions(LocalDate in, String charge, String cur) {
		return "<ChargeConditions><ChargeCondition Type='cancellation'><Condition Charge='false' FromDay='4' FromDate='"
				+ in.minusDays(10) + "' ToDate='" + in.minusDays(4) + "'/><Condition Charge='true' ChargeAmount='" + charge + "' Currency='" + cur
				+ "' FromDay='0' ToDay='3' FromDate='" + in.minusDays(3) + "' ToDate='" + in + "'/></ChargeCondition>"
				+ "<ChargeCondition Type='amendment'><Condition Charge='false' FromDay='2' FromDate='" + in.minusDays(10) + "' ToDate='"
				+ in.minusDays(2) + "'/></ChargeCondition></ChargeConditions>";
	}

	/** Two hotels per city asked for (or the one hotel named), each with two room categories. */
	static String search(String rq, String cur) {
		StringBuilder out = new StringBuilder("<SearchHotelPriceResponse><HotelDetails>");
		// Hotels are made up from the city code plus 1 or 2, and every room category is AVAILABLE.
		// The real search returns the supplier's actual hotels and availability instead.
		for (String one : rq.split("<SearchHotelPriceRequest>")) {
			String city = Standin.attr(one, "ItemDestination", "DestinationCode");
			if (city == null)
				continue;
			LocalDate in = LocalDate.parse(Standin.text(one, "CheckInDate"));
			int nights = number(Standin.text(one, "Duration"));
			StringBuilder hotelRooms = new StringBuilder();
			int units = 0;
			for (Matcher r = rooms(one, "Room"); r.find();) {
				int count = number(a(r, "NumberOfRooms"));
				int beds = String.valueOf(r.group(3)).split("<Age>").length - 1;
				units += count;
				hotelRooms.append("<HotelRoom Code='").append(a(r, "Code")).append("' NumberOfRooms='")
						.append(count).append("' NumberOfCots='").append(a(r, "NumberOfCots") == null ? "0" : a(r, "NumberOfCots"))
						.append(beds > 0 ? "' ExtraBed='true' NumberOfExtraBeds='" + beds : "").append("'/>");
			}
			if (units == 0)
				return error("SearchHotelPriceResponse", "No rooms requested");
			String named = Standin.text(one, "ItemCode");
			for (int i = 1; i <= (named == null ? 2 : 1); i++) {
				String code = named == null ? city + i : named;
				out.append("<Hotel HasExtraInfo='true'><City Code='").append(city).append("'>").append(city).append("</City><Item Code='")
						.append(code).append("'>Hotel ").append(code).append("</Item><StarRating>").append(2 + i)
						.append("</StarRating><HotelRooms>").append(hotelRooms).append("</HotelRooms><RoomCategories>");
				for (int k = 0; k < 2; k++) {
					double perRoom = nights * (rate(code) + 25 * k);
					out.append("<RoomCategory Id='001:").append(code).append(':').append(in).append(':').append(k).append("'><Description>")
							.append(k == 0 ? "Standard" : "Superior").append(" Room</Description><ItemPrice CommissionPercentage='0.00' Currency='")
							.append(cur).append("'>").append(money(perRoom * units)).append("</ItemPrice><Confirmation Code='IM'>AVAILABLE</Confirmation>")
							.append("<Meals><Basis Code='B'>Breakfast</Basis><Breakfast Code='F'>Full</Breakfast></Meals><HotelRoomPrices>");
					for (Matcher r = rooms(hotelRooms.toString(), "HotelRoom"); r.find();)
						out.append("<HotelRoom Code='").append(a(r, "Code")).append("'><RoomPrice Gross='")
								.append(money(perRoom * number(a(r, "NumberOfRooms")))).append("'/></HotelRoom>");
					out.append("</HotelRoomPrices>").append(conditions(in, money(perRoom * units), cur)).append("</RoomCategory>");
				}
				out.append("</RoomCategories></Hotel>");
			}
		}
		return out.append("</HotelDetails></SearchHotelPriceResponse>").toString();
	}

	static String info(String rq) {
		String city = Standin.attr(rq, "ItemDestination", "DestinationCode"), code = Standin.text(rq, "ItemCode");
		int h = Math.floorMod(code.hashCode(), 1000);
		return "<SearchItemInformationResponse ItemsFound='1'><ItemDetails><ItemDetail><City Code='" + city + "'>" + city + "</City><Item Code='"
				+ code + "'>Hotel " + code + "</Item><LocationDetails><Location Code='G1'>" + city + " centre</Location></LocationDetails>"
				+ "<HotelInformation><AddressLines><AddressLine1>" + (1 + h % 90) + " " + code + " Street</AddressLine1><AddressLine2>" + city
				+ "</AddressLine2><Telephone>+1 555 0" + h + "</Telephone></AddressLines><StarRating>" + (3 + h % 3) + "</StarRating><Category>Hotel</Category>"
				+ "<AreaDetails><AreaDetail>" + city + " centre</AreaDetail></AreaDetails><Reports><Report Type='general'>Hotel " + code + " in " + city
				+ "</Report></Reports><RoomCategories><RoomCategory Id='001:" + code + ":0'><Description>Standard Room</Description><RoomDescription>"
				+ "Standard room of Hotel " + code + "</RoomDescription></RoomCategory></RoomCategories><RoomTypes><RoomType Code='SB'>Single</RoomType>"
				+ "<RoomType Code='DB'>Double</RoomType></RoomTypes><RoomFacilities><Facility Code='*TV'>Television</Facility></RoomFacilities>"
				+ "<Facilities><Facility Code='*WF'>Wi-Fi</Facility></Facilities><Links><MapLinks><MapPageLink>http://maps.gta.example/" + code
				+ "</MapPageLink></MapLinks><ImageLinks><ImageLink><Text>Hotel " + code + "</Text><ThumbNail>http://images.gta.example/" + code
				+ "-t.jpg</ThumbNail><Image>http://images.gta.example/" + code + ".jpg</Image></ImageLink></ImageLinks></Links><GeoCodes><Latitude>"
				+ (h / 20.0) + "</Latitude><Longitude>" + (h / 10.0) + "</Longitude></GeoCodes></HotelInformation><Copyright>GTA</Copyright>"
				+ "</ItemDetail></ItemDetails></SearchItemInformationResponse>";
	}

	static String breakdown(String rq, String cur) {
		String city = Standin.text(rq, "City"), code = Standin.text(rq, "Item");
		LocalDate in = LocalDate.parse(Standin.text(rq, "CheckInDate"));
		int nights = number(Standin.text(rq, "Duration")), count = 0;
		StringBuilder rooms = new StringBuilder();
		for (Matcher r = rooms(rq, "Room"); r.find(); count++)
			rooms.append("<HotelRoom Code='").append(a(r, "Code")).append("' Id='")
					.append(a(r, "Id")).append("'><RoomPrice Gross='").append(money(nights * rate(code)))
					.append("'/></HotelRoom>");
		return "<HotelPriceBreakdownResponse><ItemCity Code='" + city + "'>" + city + "</ItemCity><Item Code='" + code + "'>Hotel " + code
				+ "</Item><ItemPrice Currency='" + cur + "' Gross='" + money(nights * count * rate(code)) + "'/><HotelItem><PeriodOfStay><CheckInDate>"
				+ in + "</CheckInDate><CheckOutDate>" + in.plusDays(nights) + "</CheckOutDate></PeriodOfStay><HotelRooms>" + rooms
				+ "</HotelRooms></HotelItem></HotelPriceBreakdownResponse>";
	}

	static String aot(String country) {
		String name = new Locale("", country).getDisplayCountry(Locale.ENGLISH);
		int dial = Math.floorMod(country.hashCode(), 900) + 10;
		return "<SearchAOTNumberResponse><ContactDetails><Destination Code='" + country + "'><Description>" + name
				+ "</Description><Offices><Office><OfficeLocation>" + name + "</OfficeLocation><AssistanceLanguages><AssistanceLanguage>"
				+ "<Language>English</Language><OfficeHours>09:00-18:00</OfficeHours><AOTNumbers><International>+" + dial + " 20 7000 0000</International>"
				+ "<National>020 7000 0000</National><Local>7000 0000</Local><OutOfOffice>+" + dial + " 20 7000 0001</OutOfOffice></AOTNumbers>"
				+ "</AssistanceLanguage></AssistanceLanguages></Office></Offices></Destination></ContactDetails></SearchAOTNumberResponse>";
	}

	static String book(String rq, String cur) {
		String city = Standin.attr(rq, "ItemCity", "Code"), code = Standin.attr(rq, "Item", "Code");
		if (code == null || code.isEmpty() || "null".equals(code))
			return error("BookingResponse", "Item code is required");
		LocalDate in = LocalDate.parse(Standin.text(rq, "CheckInDate")), out = LocalDate.parse(Standin.text(rq, "CheckOutDate"));
		long nights = Math.max(1, out.toEpochDay() - in.toEpochDay());
		StringBuilder rooms = new StringBuilder();
		int count = 0;
		for (Matcher r = rooms(rq, "HotelRoom"); r.find(); count++)
			rooms.append("<HotelRoom Code='").append(a(r, "Code")).append("' Id='")
					.append(a(r, "Id")).append("'><Description>Room ").append(count + 1).append("</Description>")
					.append(r.group(3)).append("</HotelRoom>");
		String ref = "041/" + Standin.next(), gross = money(nights * count * rate(code));
		Matcher pax = Pattern.compile("<PaxNames>.*</PaxNames>").matcher(rq), remarks = Pattern.compile("<ItemRemarks>.*</ItemRemarks>").matcher(rq);
		String body = "<BookingReferences><BookingReference ReferenceSource='client'>" + Standin.text(rq, "BookingReference")
				+ "</BookingReference><BookingReference ReferenceSource='api'>" + ref + "</BookingReference></BookingReferences><BookingCreationDate>"
				+ LocalDate.now() + "</BookingCreationDate><BookingDepartureDate>" + in + "</BookingDepartureDate><BookingName>"
				+ Standin.text(rq, "PaxName") + "</BookingName><BookingPrice Commission='0.00' Currency='" + cur + "' Gross='" + gross + "' Nett='"
				+ gross + "'/><BookingStatus Code='C'>Confirmed</BookingStatus>" + (pax.find() ? pax.group() : "<PaxNames/>")
				+ "<BookingItems><BookingItem ItemType='hotel'><ItemReference>1</ItemReference><ItemCity Code='" + city + "'>" + city
				+ "</ItemCity><Item Code='" + code + "'>Hotel " + code + "</Item><ItemConfirmationReference>" + code + "-" + Standin.next()
				+ "</ItemConfirmationReference><ItemStatus Code='C'>Confirmed</ItemStatus>" + (remarks.find() ? remarks.group() : "")
				+ "<HotelItem><PeriodOfStay><CheckInDate>" + in + "</CheckInDate><CheckOutDate>" + out + "</CheckOutDate></PeriodOfStay><HotelRooms>"
				+ rooms + "</HotelRooms><Meals><Basis Code='B'>Breakfast</Basis></Meals></HotelItem>" + conditions(in, gross, cur)
				+ "</BookingItem></BookingItems>";
		BOOKINGS.put(ref, body);
		return "<BookingResponse>" + body + "</BookingResponse>";
	}

	static String cancel(String ref) {
		String body = ref == null ? null : BOOKINGS.get(ref);
		if (body == null)
			return error("BookingResponse", "Booking " + ref + " not found");
		body = body.replaceAll("(Booking|Item)Status Code='C'>Confirmed", "$1Status Code='X'>Cancelled");
		BOOKINGS.put(ref, body);
		return "<BookingResponse>" + body + "</BookingResponse>";
	}

	static String charges(String rq, String cur) {
		String code = Standin.text(rq, "Item");
		LocalDate in = LocalDate.parse(Standin.text(rq, "CheckInDate"));
		String to = Standin.text(rq, "CheckOutDate");
		long nights = to == null ? number(Standin.text(rq, "Duration")) : LocalDate.parse(to).toEpochDay() - in.toEpochDay();
		int count = 0;
		for (Matcher r = rooms(rq, "Room"); r.find();)
			count += number(a(r, "NumberOfRooms"));
		double night = Math.max(1, count) * rate(code);
		return "<SearchChargeConditionsResponse><ChargeConditions><ChargeCondition Type='cancellation'><Condition Charge='false' FromDay='4'/>"
				+ "<Condition Charge='true' ChargeAmount='" + money(nights * night) + "' Currency='" + cur + "' FromDay='0' ToDay='3' FromDate='"
				+ in.minusDays(3) + "' ToDate='" + in + "'/></ChargeCondition><ChargeCondition Type='amendment'><Condition Charge='true' ChargeAmount='"
				+ money(night) + "' Currency='" + cur + "' FromDay='0' ToDay='2' FromDate='" + in.minusDays(2) + "' ToDate='" + in
				+ "'/></ChargeCondition></ChargeConditions></SearchChargeConditionsResponse>";
	}

	/** The ISO countries whose English name contains the name asked for (all for an empty name). */
	static String countries(String name) {
		StringBuilder out = new StringBuilder("<SearchCountryResponse><CountryDetails>");
		for (String code : Locale.getISOCountries()) {
			String country = new Locale("", code).getDisplayCountry(Locale.ENGLISH).replace("&", "and");
			if (country.toLowerCase().contains(name.trim().toLowerCase()))
				out.append("<Country Code='").append(code).append("'>").append(country).append("</Country>");
		}
		return out.append("</CountryDetails></SearchCountryResponse>").toString();
	}

	static String cities(String country) {
		String code = country == null ? "GB" : country, name = new Locale("", code).getDisplayCountry(Locale.ENGLISH);
		StringBuilder out = new StringBuilder("<SearchCityResponse><CityDetails>");
		for (int i = 1; i <= 3; i++)
			out.append("<City Code='").append(code).append(i).append("'>").append(name).append(" City ").append(i).append("</City>");
		return out.append("</CityDetails></SearchCityResponse>").toString();
	}
}
