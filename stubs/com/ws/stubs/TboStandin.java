// Stand-in for TBO's HotelBookingApi SOAP 1.2 service (api.tbotechnology.in): answers each <Op>Request.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TboStandin implements Standin {

	static final String[][] COUNTRIES = { { "IN", "India", "130443:New Delhi", "144306:Mumbai" }, { "GB", "United Kingdom", "LON:London" },
			{ "AE", "United Arab Emirates", "115936:Dubai" } };

	/** What a search fixed: check-in, check-out, currency, rooms, city. */
	static final Map<String, String[]> SESSIONS = new ConcurrentHashMap<>();

	static class Booking {
		String id, conf, client, hotel, currency, in, out, rooms, guests, status = "Confirmed", amend = "NotRequested";
		int count;
		double total;
	}

	static final Map<String, Booking> BOOKINGS = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "api.tbotechnology.in" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String rq = Standin.body(exchange);
		String op = String.valueOf(Standin.operation(rq)).replaceFirst("Request$", "");
		String body;
		try {
			body = answer(op, rq);
		} catch (RuntimeException e) {
			body = fail("Failed: " + e.getMessage());
		}
		Standin.reply(exchange, 200, "application/soap+xml; charset=utf-8", "<s:Envelope xmlns:s=\"http://www.w3.org/2003/05/soap-envelope\"><s:Body><"
				+ op + "Response xmlns=\"http://TekTravel/HotelBookingApi\">" + body + "</" + op + "Response></s:Body></s:Envelope>");
	}

	static String ok(String op) {
		return "<Status><StatusCode>01</StatusCode><Description>Successful: " + op + " Successful</Description></Status>";
	}

	static String fail(String text) {
		return "<Status><StatusCode>02</StatusCode><Description>" + text + "</Description></Status>";
	}

	/**
	 * Prices are invented from the hotel code's hash rather than looked up: the remainder modulo
	 * 4, made non-negative, picks 60, 75, 90 or 105 per room night, so the same code always gets
	 * the same price.
	 */
	static double rate(String hotel) {
		return 60 + Math.abs(hotel.hashCode() % 4) * 15;
	}

	/** The session's values, or for a session this stand-in did not issue: today, one night, one room. */
	static String[] session(String rq) {
		String[] s = SESSIONS.get(String.valueOf(Standin.text(rq, "SessionId")));
		return s != null ? s : new String[] { LocalDate.now().toString(), LocalDate.now().plusDays(1).toString(), "USD", "1", "" };
	}

	static long nights(String[] s) {
		return Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(s[0]), LocalDate.parse(s[1])));
	}

	static Booking booking(String id) {
		Booking b = id == null ? null : BOOKINGS.get(id);
		if (b == null)
			for (Booking x : BOOKINGS.values())
				if (x.conf.equals(id) || x.client.equals(id))
					b = x;
		if (b == null)
			throw new IllegalArgumentException("Booking " + id + " not found");
		return b;
	}

	static String policies(String in, String currency, double charge, List<String> rooms) {
		String from = LocalDate.parse(in).minusDays(3).toString();
		StringBuilder p = new StringBuilder("<CancelPolicies PolicyFormat=\"Text\">");
		for (String r : rooms)
			p.append("<CancelPolicy RoomIndex=\"" + r + "\" RoomTypeName=\"Room " + r + "\" FromDate=\"" + from + "\" ToDate=\"" + in
					+ "\" ChargeType=\"Fixed\" CancellationCharge=\"" + charge + "\" Currency=\"" + currency + "\"/>");
		return p + "<LastCancellationDeadline>" + from + "T00:00:00</LastCancellationDeadline><DefaultPolicy>Free cancellation until " + from
				+ "</DefaultPolicy></CancelPolicies>";
	}

	static String answer(String op, String rq) {
		String hotel = String.valueOf(Standin.text(rq, "HotelCode"));
		switch (op) {
		case "HotelSearch": {
			String[] s = { Standin.text(rq, "CheckInDate"), Standin.text(rq, "CheckOutDate"), Standin.text(rq, "PreferredCurrencyCode"),
					Standin.text(rq, "NoOfRooms"), Standin.text(rq, "CityId") };
			String id = "TBOS" + Standin.next();
			SESSIONS.put(id, s);
			StringBuilder out = new StringBuilder(ok(op) + "<SessionId>" + id + "</SessionId><NoOfRoomsRequested>" + s[3] + "</NoOfRoomsRequested>"
					+ rq.replaceAll("(?s).*(<hot:RoomGuests>.*</hot:RoomGuests>).*", "$1").replace("hot:", "") + "<HotelResultList>");
			for (int i = 1; i <= 2; i++) {
				String code = s[4] + "TBO" + i;
				out.append("<HotelResult><ResultIndex>" + i + "</ResultIndex><HotelInfo><HotelCode>" + code + "</HotelCode><HotelName>TBO " + s[4]
						+ " Hotel " + i + "</HotelName><HotelDescription>Hotel in city " + s[4] + "</HotelDescription><Rating>" + (i == 1 ? "Three" : "Four")
						+ "Star</Rating></HotelInfo><MinHotelPrice TotalPrice=\"" + rate(code) * nights(s) * Integer.parseInt(s[3]) + "\" Currency=\"" + s[2]
						+ "\"/></HotelResult>");
			}
			return out + "</HotelResultList>";
		}
		case "HotelDetails":
			// The details are fixed text built around the requested hotel code, so every hotel
			// gets the same rating, country, coordinates and facilities.
			return ok(op) + "<HotelDetails HotelCode=\"" + hotel + "\" HotelName=\"Hotel " + hotel + "\" HotelRating=\"FourStar\"><Address>1 " + hotel
					+ " Road</Address><CountryName>India</CountryName><Description>Hotel " + hotel + "</Description><Email>" + hotel
					+ "@hotel.example</Email><FaxNumber>011</FaxNumber><Image>http://api.tbotechnology.in/img/" + hotel + ".jpg</Image><Map>28.6|77.2</Map><PhoneNumber>012</PhoneNumber>"
					+ "<Attractions><Attraction>Old Town</Attraction></Attractions><ImageUrls><ImageUrl>http://api.tbotechnology.in/img/" + hotel
					+ "-1.jpg</ImageUrl></ImageUrls><HotelFacilities><HotelFacility>Pool</HotelFacility></HotelFacilities><RoomFacilities><RoomFacility>Wi-Fi</RoomFacility></RoomFacilities>"
					+ "<HotelWebsiteUrl>http://" + hotel + ".example</HotelWebsiteUrl></HotelDetails>";
		case "HotelRoomAvailability": {
			String[] s = session(rq);
			int n = Integer.parseInt(s[3]);
			long nights = nights(s);
			StringBuilder rooms = new StringBuilder(), std = new StringBuilder(), dlx = new StringBuilder();
			for (int k = 1; k <= 2 * n; k++) {
				double fare = (rate(hotel) + (k % 2 == 0 ? 30 : 0)) * nights;
				rooms.append("<HotelRoom><RoomIndex>" + k + "</RoomIndex><RoomTypeName>" + (k % 2 == 0 ? "Deluxe" : "Standard") + " Room</RoomTypeName><RoomTypeCode>"
						+ (k % 2 == 0 ? "DLX" : "STD") + "</RoomTypeCode><RatePlanCode>RP" + k + "</RatePlanCode><RoomRate Currency=\"" + s[2] + "\" RoomFare=\"" + fare
						+ "\" RoomTax=\"0\" TotalFare=\"" + fare + "\" AgentMarkUp=\"0\" IsPackageRate=\"false\" B2CRates=\"false\"><DayRates>");
				for (int d = 0; d < nights; d++)
					rooms.append("<DayRate Date=\"" + LocalDate.parse(s[0]).plusDays(d) + "T00:00:00\" BaseFare=\"" + fare / nights + "\"/>");
				rooms.append("</DayRates></RoomRate><Inclusion>Breakfast</Inclusion></HotelRoom>");
				(k % 2 == 0 ? dlx : std).append("<RoomIndex>" + k + "</RoomIndex>");
			}
			return ok(op) + "<ResultIndex>" + Standin.text(rq, "ResultIndex") + "</ResultIndex><HotelRooms>" + rooms
					+ "</HotelRooms><OptionsForBooking><FixedFormat>true</FixedFormat><RoomCombination>" + std + "</RoomCombination><RoomCombination>" + dlx
					+ "</RoomCombination></OptionsForBooking>";
		}
		case "HotelCancellationPolicy": {
			String[] s = session(rq);
			return ok(op) + "<HotelNorms><string>Check-in from 14:00</string></HotelNorms>"
					+ policies(s[0], s[2], rate(hotel), Standin.texts(rq, "RoomIndex"));
		}
		case "AvailabilityAndPricing": {
			String[] s = session(rq);
			return ok(op) + "<ResultIndex>" + Standin.text(rq, "ResultIndex") + "</ResultIndex><AvailableForBook>true</AvailableForBook><AvailableForConfirmBook>true</AvailableForConfirmBook>"
					+ "<CancellationPoliciesAvailable>true</CancellationPoliciesAvailable><HotelCancellationPolicies><HotelNorms><string>Check-in from 14:00</string></HotelNorms>"
					+ policies(s[0], s[2], 50, Standin.texts(rq, "RoomIndex")) + "</HotelCancellationPolicies>"
					+ "<PriceVerification Status=\"Successful\" PriceChanged=\"false\" AvailbaleOnNewPrice=\"false\"/><AccountInfo AgencyBalance=\"100000\" AgencyBlocked=\"false\"/>"
					+ "<HotelDetailsVerification Status=\"Successful\" Remarks=\"\"/>";
		}
		case "HotelBook": {
			String[] s = session(rq);
			Booking b = new Booking();
			b.id = String.valueOf(Standin.next());
			b.conf = "TBOC" + b.id;
			b.client = String.valueOf(Standin.text(rq, "ClientReferenceNumber"));
			b.hotel = hotel;
			b.in = s[0];
			b.out = s[1];
			b.currency = String.valueOf(Standin.attr(rq, "RoomRate", "Currency"));
			b.count = Standin.texts(rq, "RoomIndex").size();
			for (String fare : rq.split("TotalFare=\"")) // fares as quoted at pricing
				if (fare.matches("(?s)[\\d.]+\".*"))
					b.total += Double.parseDouble(fare.substring(0, fare.indexOf('"')));
			b.guests = rq.replaceAll("(?s).*<hot:Guests>(.*)</hot:Guests>.*", "$1").replace("hot:", "");
			b.rooms = rq.replaceAll("(?s).*<hot:HotelRooms>(.*)</hot:HotelRooms>.*", "$1").replace("hot:", "");
			BOOKINGS.put(b.id, b);
			return ok(op) + "<BookingStatus>" + b.status + "</BookingStatus><BookingId>" + b.id + "</BookingId><ConfirmationNo>" + b.conf
					+ "</ConfirmationNo><TripId>T" + b.id + "</TripId><SupplierReferenceNo>SR" + b.id + "</SupplierReferenceNo><PriceChange Status=\"false\"/>";
		}
		case "HotelCancel": {
			Booking b = booking(Standin.text(rq, "ConfirmationNo"));
			if ("Cancelled".equals(b.status))
				return fail("Failed: Booking " + b.id + " already cancelled");
			b.status = "Cancelled";
			// The charge is one room's share of the stored total once today is past three days
			// before check-in, otherwise zero; for example, a total of 210 over 2 rooms charges
			// 105 and refunds 105.
			double charge = LocalDate.now().isAfter(LocalDate.parse(b.in).minusDays(3)) ? b.total / b.count : 0;
			return ok(op) + "<BookingId>" + b.id + "</BookingId><RequestStatus>Processed</RequestStatus><CancellationCharge>" + charge
					+ "</CancellationCharge><RefundAmount>" + (b.total - charge) + "</RefundAmount>";
		}
		case "GenerateInvoice":
			return ok(op) + "<InvoiceNo>INV" + booking(Standin.text(rq, "BookingId")).id + "</InvoiceNo>";
		case "HotelBookingDetail": {
			String id = Standin.text(rq, "BookingId");
			Booking b = booking(id != null ? id : Standin.text(rq, "ConfirmationNo") != null ? Standin.text(rq, "ConfirmationNo")
					: Standin.text(rq, "ClientReferenceNumber"));
			StringBuilder rooms = new StringBuilder();
			for (String room : b.rooms.split("</HotelRoom>"))
				if (room.contains("RoomRate")) {
					String idx = Standin.text(room, "RoomIndex");
					rooms.append("<RoomDetails><AdultCount>" + (b.guests.split("GuestInRoom=\"" + idx + "\"").length - 1) + "</AdultCount><ChildCount>0</ChildCount><RoomName>"
							+ Standin.text(room, "RoomTypeName") + "</RoomName><Ameneties>Breakfast</Ameneties>" + room.replaceAll("(?s).*(<RoomRate[^>]*>).*", "$1").replace("/>", ">")
							+ "</RoomRate><GuestInfo>" + b.guests + "</GuestInfo></RoomDetails>");
				}
			return ok(op) + "<BookingDetail BookingId=\"" + b.id + "\" VoucherStatus=\"true\" BookingStatus=\"" + b.status + "\" BookingRefNo=\"" + b.client
					+ "\" ConfirmationNo=\"" + b.conf + "\"><HotelName>Hotel " + b.hotel + "</HotelName><Rating>FourStar</Rating><AddressLine1>1 " + b.hotel
					+ " Road</AddressLine1><AddressLine2/><City>New Delhi</City><CheckInDate>" + b.in + "</CheckInDate><CheckOutDate>" + b.out
					+ "</CheckOutDate><BookingDate>" + LocalDate.now() + "</BookingDate><HotelCancelPolicies PolicyFormat=\"Text\"><LastCancellationDeadline>"
					+ LocalDate.parse(b.in).minusDays(3) + "T00:00:00</LastCancellationDeadline><TextPolicy>Free cancellation until "
					+ LocalDate.parse(b.in).minusDays(3) + "</TextPolicy></HotelCancelPolicies><Roomtype>" + rooms + "</Roomtype><Currency>" + b.currency
					+ "</Currency><NoOfRooms>" + b.count + "</NoOfRooms><AgencyDetails><Name>Agency</Name><AddressLine1>1 Agency Street</AddressLine1><AddressLine2/>"
					+ "<Phone>013</Phone><Fax>014</Fax><City>New Delhi</City><PIN>110001</PIN></AgencyDetails></BookingDetail>";
		}
		case "CountryList": {
			StringBuilder out = new StringBuilder(ok(op) + "<CountryList>");
			for (String[] c : COUNTRIES)
				out.append("<Country CountryCode=\"" + c[0] + "\" CountryName=\"" + c[1] + "\"/>");
			return out + "</CountryList>";
		}
		case "DestinationCityList": {
			String code = Standin.text(rq, "CountryCode");
			for (String[] c : COUNTRIES)
				if (c[0].equals(code)) {
					StringBuilder out = new StringBuilder(ok(op) + "<CountryName>" + c[1] + "</CountryName><CityList>");
					for (int i = 2; i < c.length; i++)
						out.append("<City CityCode=\"" + c[i].split(":")[0] + "\" CityName=\"" + c[i].split(":")[1] + "\"/>");
					return out + "</CityList>";
				}
			return fail("Failed: Invalid CountryCode " + code);
		}
		case "Amendment": {
			Booking b = booking(Standin.text(rq, "BookingId"));
			String type = Standin.attr(rq, "Request", "Type");
			String extra = "";
			if ("OfflineAmendment".equals(type)) {
				b.amend = "AgentApprovalPending";
				b.in = Standin.attr(rq, "CheckIn", "Date");
				b.out = Standin.attr(rq, "CheckOut", "Date");
				double after = rate(b.hotel) * b.count * nights(new String[] { b.in, b.out });
				extra = "<ApprovalInformation><TotalPrice BeforeAmendmentPrice=\"" + b.total + "\" AfterAmendmentPrice=\"" + after + "\"/><Rooms/></ApprovalInformation>";
				b.total = after;
			} else if ("PriceApproved".equals(type) && "AgentApprovalPending".equals(b.amend)) {
				b.amend = "Amended";
				b.conf = "TBOC" + Standin.next();
				extra = "<NewConfirmatioNo>" + b.conf + "</NewConfirmatioNo>";
			} else if ("Withdraw".equals(type))
				b.amend = "Withdrawn";
			return ok(op) + "<RequestStatus>" + b.amend + "</RequestStatus><BookingId>" + b.id + "</BookingId><AmendmentMessage>" + type + " for booking " + b.id
					+ ": " + b.amend + "</AmendmentMessage>" + extra;
		}
		default:
			return fail("Failed: Unknown operation " + op);
		}
	}
}
