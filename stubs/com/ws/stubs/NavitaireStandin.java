// Stand-in for the Navitaire servers of SpiceJet (SG) and IndiGo (6E): SessionManager.svc and
// BookingManager.svc SOAP 1.1 operations, answered from the request and in-memory sessions/bookings.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NavitaireStandin implements Standin {

	static class Session {
		String carrier, currency = "INR", passengers = "", contacts = "", locator;
		List<String> journeys = new ArrayList<String>();
		int adults = 1, children;
		double extras;
	}

	static final Map<String, Session> SESSIONS = new ConcurrentHashMap<String, Session>();
	static final Map<String, Session> BOOKINGS = new ConcurrentHashMap<String, Session>();
	static final String[] SLOTS = { "06:00", "08:15", "17:30", "19:45" };
	static final Pattern KEY = Pattern.compile("(\\w\\w)~ *(\\d+)~ ~~(\\w{3})~(\\d\\d)/(\\d\\d)/(\\d{4}) (\\d\\d:\\d\\d)~(\\w{3})~[^~]* (\\d\\d:\\d\\d)~~");

	@Override
	public String[] hosts() {
		return new String[] { "sgtestr3xapi.navitaire.com", "6etestr3xapi.navitaire.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String req = Standin.body(exchange), op = Standin.operation(req), body = null;
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).toLowerCase();
		Session s = SESSIONS.get(String.valueOf(Standin.text(req, "Signature")));
		if ("LogonRequest".equals(op)) {
			String sig = Standin.next() + "|" + Long.toHexString(System.nanoTime());
			s = new Session();
			s.carrier = host.startsWith("sg") ? "SG" : "6E";
			SESSIONS.put(sig, s);
			body = "<LogonResponse><Signature>" + sig + "</Signature></LogonResponse>";
		} else if (s == null)
			body = fault("Session token authentication failure. : No such session: " + Standin.text(req, "Signature"));
		else if ("LogoutRequest".equals(op)) {
			SESSIONS.remove(Standin.text(req, "Signature"));
			body = "<LogoutResponse/>";
		} else if (op.startsWith("GetTripAvailability") || "GetAvailabilityRequest".equals(op))
			body = availability(req, s, op);
		else if ("PriceItineraryRequest".equals(op))
			body = "<PriceItineraryResponse><Booking>" + booking(s, keys(req), count(req, "CHD") > 0, Standin.texts(req, "SSRCode").contains("INFT")) + "</Booking></PriceItineraryResponse>";
		else if ("SellRequest".equals(op)) {
			List<String> keys = keys(req), fares = Standin.texts(req, "FareSellKey");
			for (int i = 0; i < keys.size(); i++)
				if (!fareKey(keys.get(i)).equals(fares.get(i)))
					keys = null;
			if (keys == null)
				body = fault("No fare available for the requested journey. FareSellKey: " + fares);
			else if (!keys.isEmpty()) {
				s.journeys = keys;
				s.adults = count(req, "ADT");
				s.children = count(req, "CHD");
				s.currency = Standin.text(req, "CurrencyCode");
				s.extras = 0;
			}
			for (String code : keys == null ? new ArrayList<String>() : Standin.texts(req, "SSRCode"))
				s.extras += code.isEmpty() ? 0 : fee(code);
			body = keys == null ? body : update("SellResponse", s);
		} else if ("UpdatePassengersRequest".equals(op)) {
			s.passengers = chunk(req, "Passengers").replaceAll("<Infant>\\s*</Infant>", "<Infant/>").replaceAll("(?s)<Passenger>((?:(?!<Infant>|</Passenger>).)*)</Passenger>", "<Passenger>$1<Infant/></Passenger>");
			String inft = "<PassengerFees><PassengerFee><FeeCode>INFT</FeeCode><SSRCode>INFT</SSRCode><ServiceCharges>"
					+ String.join("", java.util.Collections.nCopies(s.journeys.size(), charge("ServiceCharge", "INFT", fee("INFT"), s.currency))) + "</ServiceCharges></PassengerFee></PassengerFees>";
			s.passengers = s.passengers.replace("<Infant><", inft + "<Infant><");
			body = update("UpdatePassengerResponse", s);
		} else if ("AssignSeatsRequest".equals(op)) {
			for (String seat : Standin.texts(req, "UnitDesignator"))
				s.extras += seat.startsWith("1") ? 400 : 200;
			body = update("AssignSeatsResponse", s);
		} else if ("AddPaymentToBookingRequest".equals(op))
			body = "<AddPaymentToBookingResponse><BookingPaymentResponse><ValidationPayment><Payment><QuotedAmount>" + total(s)
					+ "</QuotedAmount></Payment></ValidationPayment></BookingPaymentResponse></AddPaymentToBookingResponse>";
		else if ("BookingCommitRequest".equals(op)) {
			if (s.locator == null) {
				s.locator = Integer.toString(Standin.next() * 7919, 36).toUpperCase();
				s.contacts = chunk(req, "BookingContacts");
				BOOKINGS.put(s.locator, s);
			}
			body = update("BookingCommitResponse", s).replace("<PNRAmount>", "<RecordLocator>" + s.locator + "</RecordLocator><PNRAmount><BalanceDue>0</BalanceDue>");
		} else if ("GetBookingRequest".equals(op)) {
			Session b = BOOKINGS.get(String.valueOf(Standin.text(req, "RecordLocator")));
			// CreatedDate here is the moment of this read, so it changes on every call, whereas a
			// real booking server reports when the booking was created.
			body = b == null ? fault("No such booking: record locator " + Standin.text(req, "RecordLocator") + " not found.")
					: "<GetBookingResponse><Booking><RecordLocator>" + b.locator + "</RecordLocator><BookingID>" + b.locator.hashCode()
							+ "</BookingID><CurrencyCode>" + b.currency + "</CurrencyCode><BookingInfo><BookingStatus>Confirmed</BookingStatus><CreatedDate>"
							+ java.time.LocalDateTime.now().withNano(0) + "</CreatedDate></BookingInfo><BookingSum><TotalCost>" + total(b)
							+ "</TotalCost><BalanceDue>0</BalanceDue></BookingSum>" + b.contacts + b.passengers
							+ booking(b, b.journeys, b.children > 0, false).replaceFirst("<Passengers>.*", "") + "</Booking></GetBookingResponse>";
		} else if ("GetSSRAvailabilityForBookingRequest".equals(op)) {
			StringBuilder seg = new StringBuilder();
			for (String leg : req.split("<(?:\\w+:)?LegKey>")) {
				if (Standin.text(leg, "DepartureStation") == null)
					continue;
				String key = "<LegKey>" + leg.split("</(?:\\w+:)?LegKey>")[0].replaceAll("<(/?)\\w+:", "<$1").replaceAll("\\s[\\w:]+=(['\"])[^'\"]*\\1", "") + "</LegKey>";
				StringBuilder ssr = new StringBuilder();
				for (String code : new String[] { "VGML", "NVML", "EB05", "EB10" })
					ssr.append("<AvailablePaxSSR><SSRCode>").append(code).append("</SSRCode><Available>20</Available><PaxSSRPriceList><PaxSSRPrice><PaxFee><FeeCode>")
							.append(code).append("</FeeCode><ServiceCharges>").append(charge("ServiceCharge", code, fee(code), s.currency))
							.append("</ServiceCharges></PaxFee></PaxSSRPrice></PaxSSRPriceList><SSRLegList><SSRLeg>").append(key)
							.append("<Available>20</Available></SSRLeg></SSRLegList></AvailablePaxSSR>");
				seg.append("<SSRSegment>").append(key).append("<AvailablePaxSSRList>").append(ssr).append("</AvailablePaxSSRList></SSRSegment>");
			}
			body = "<GetSSRAvailabilityForBookingResponse><SSRAvailabilityForBookingResponse><SSRSegmentList>" + seg
					+ "</SSRSegmentList></SSRAvailabilityForBookingResponse></GetSSRAvailabilityForBookingResponse>";
		} else if ("GetSeatAvailabilityRequest".equals(op)) {
			StringBuilder seats = new StringBuilder();
			// Every flight gets the same nine-seat map: three rows of seats A to C, with row 1 in
			// the 400 seat group. A real server returns the seat map of the aircraft actually
			// flying the leg.
			for (int row = 1; row <= 3; row++)
				for (String col : new String[] { "A", "B", "C" })
					seats.append("<SeatInfo><SeatDesignator>").append(row).append(col).append("</SeatDesignator><SeatAvailability>Open</SeatAvailability><SeatGroup>")
							.append(row == 1 ? 1 : 2).append("</SeatGroup><SeatType>").append(col.equals("B") ? "Middle" : col.equals("A") ? "Window" : "Aisle")
							.append("</SeatType><PremiumSeatIndicator>").append(row == 1).append("</PremiumSeatIndicator></SeatInfo>");
			// The leg's STA repeats its STD, so the returned leg arrives at the moment it departs,
			// unlike a real schedule.
			String std = Standin.text(req, "STD");
			body = "<GetSeatAvailabilityResponse><SeatAvailabilityResponse><EquipmentInfos><EquipmentInfo><Compartments><CompartmentInfo><Seats>" + seats
					+ "</Seats></CompartmentInfo></Compartments></EquipmentInfo></EquipmentInfos><SeatGroupPassengerFees>" + seatFee(1, 400, s) + seatFee(2, 200, s)
					+ "</SeatGroupPassengerFees><Legs><SeatAvailabilityLeg><DepartureStation>" + Standin.text(req, "DepartureStation") + "</DepartureStation><ArrivalStation>"
					+ Standin.text(req, "ArrivalStation") + "</ArrivalStation><AircraftType>737</AircraftType><EquipmentType>737</EquipmentType><EquipmentTypeSuffix>800</EquipmentTypeSuffix><FlightDesignator><CarrierCode>"
					+ s.carrier + "</CarrierCode><FlightNumber>" + Standin.text(req, "FlightNumber") + "</FlightNumber></FlightDesignator><STD>" + std + "</STD><STA>" + std
					+ "</STA></SeatAvailabilityLeg></Legs></SeatAvailabilityResponse></GetSeatAvailabilityResponse>";
		} else
			body = fault("Operation not supported: " + op);
		Standin.reply(exchange, 200, "text/xml; charset=utf-8",
				"<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"><s:Body>" + body
						+ "</s:Body></s:Envelope>");
	}

	static String fault(String message) {
		return "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + message + "</faultstring></s:Fault>";
	}

	/** Two flights a day per requested market; the journey's data travels in its sell key. */
	static String availability(String req, Session s, String op) {
		StringBuilder markets = new StringBuilder();
		for (String r : req.split("<(?:\\w+:)?AvailabilityRequest>")) {
			String dep = Standin.text(r, "DepartureStation"), arr = Standin.text(r, "ArrivalStation"), day = Standin.text(r, "BeginDate");
			if (dep == null || day == null)
				continue;
			s.currency = Standin.text(r, "CurrencyCode");
			// Flight numbers come from a hash of the two stations, so they are invented rather
			// than read from a timetable. Each market always gets exactly two flights, at the
			// fixed SLOTS times.
			int flight = 100 + Math.floorMod((dep + arr).hashCode(), 800) * 2;
			String d = day.substring(5, 7) + "/" + day.substring(8, 10) + "/" + day.substring(0, 4);
			StringBuilder journeys = new StringBuilder();
			for (int i = 0; i < 2; i++)
				journeys.append(journey(s.carrier + "~" + (flight + i) + "~ ~~" + dep + "~" + d + " " + SLOTS[2 * i] + "~" + arr + "~" + d + " " + SLOTS[2 * i + 1] + "~~",
						count(r, "CHD") > 0, s.currency));
			markets.append("<ArrayOfJourneyDateMarket><JourneyDateMarket><DepartureDate>").append(day.substring(0, 10)).append("T00:00:00</DepartureDate><DepartureStation>")
					.append(dep).append("</DepartureStation><ArrivalStation>").append(arr).append("</ArrivalStation><Journeys>").append(journeys)
					.append("</Journeys></JourneyDateMarket></ArrayOfJourneyDateMarket>");
		}
		String schedules = "<Schedules>" + markets + "</Schedules>";
		if ("GetAvailabilityRequest".equals(op))
			return "<GetAvailabilityByTripResponse><GetTripAvailabilityResponse>" + schedules + "</GetTripAvailabilityResponse></GetAvailabilityByTripResponse>";
		String infant = "<SSRPrice><SSRCode>INFT</SSRCode><PriceVariationList><PriceVariation><BasePrice>" + fee("INFT")
				+ "</BasePrice><TaxTotal>0</TaxTotal></PriceVariation></PriceVariationList></SSRPrice>";
		return "<GetTripAvailabilityWithSSRResponse><TripAvailabilityWithSSRResponse>" + schedules + "<SSRPriceList>" + infant + infant
				+ "</SSRPriceList></TripAvailabilityWithSSRResponse></GetTripAvailabilityWithSSRResponse>";
	}

	static String journey(String key, boolean child, String currency) {
		Matcher m = match(key);
		String cc = m.group(1), fn = m.group(2), std = date(m) + "T" + m.group(7) + ":00", sta = date(m) + "T" + m.group(9) + ":00";
		String designator = "<FlightDesignator><CarrierCode>" + cc + "</CarrierCode><FlightNumber>" + fn + "</FlightNumber></FlightDesignator>";
		StringBuilder pax = new StringBuilder();
		for (String type : child ? new String[] { "ADT", "CHD" } : new String[] { "ADT" })
			pax.append("<PaxFare><PaxType>").append(type).append("</PaxType><ServiceCharges>").append(charge("FarePrice", "", fare(key, type), currency))
					.append(charge("Tax", "YQ", 250, currency)).append(charge("TravelFee", "UDF", 150, currency)).append("</ServiceCharges></PaxFare>");
		return "<Journey><Segments><Segment><ActionStatusCode>NN</ActionStatusCode><DepartureStation>" + m.group(3) + "</DepartureStation><ArrivalStation>"
				+ m.group(8) + "</ArrivalStation><STD>" + std + "</STD><STA>" + sta + "</STA><SegmentSellKey>" + key + "</SegmentSellKey><PaxSeats/><PaxSSRs/>" + designator
				+ "<Fares><Fare><CarrierCode>" + cc + "</CarrierCode><ClassOfService>R</ClassOfService><FareClassOfService>R</FareClassOfService><FareBasisCode>RSAVER"
				+ fn + "</FareBasisCode><ProductClass>R</ProductClass><RuleNumber>1000</RuleNumber><FareSequence>1</FareSequence><FareApplicationType>Route</FareApplicationType><FareSellKey>"
				+ fareKey(key) + "</FareSellKey><PaxFares>" + pax + "</PaxFares></Fare></Fares><Legs><Leg><DepartureStation>" + m.group(3) + "</DepartureStation><ArrivalStation>"
				+ m.group(8) + "</ArrivalStation><STD>" + std + "</STD><STA>" + sta + "</STA>" + designator + "<InventoryLegID>" + (key.hashCode() & 0xffff)
				+ "</InventoryLegID><LegInfo><DepartureTerminal>1</DepartureTerminal><ArrivalTerminal>2</ArrivalTerminal><EquipmentType>737</EquipmentType><EquipmentTypeSuffix>800</EquipmentTypeSuffix><PaxSTD>"
				+ std + "</PaxSTD><PaxSTA>" + sta + "</PaxSTA></LegInfo></Leg></Legs></Segment></Segments><JourneySellKey>" + key + "</JourneySellKey></Journey>";
	}

	static String booking(Session s, List<String> keys, boolean child, boolean infant) {
		StringBuilder journeys = new StringBuilder();
		for (String k : keys)
			journeys.append(journey(k, child, s.currency));
		StringBuilder fees = new StringBuilder();
		for (int i = 0; infant && i < keys.size(); i++)
			fees.append("<PassengerFee><FeeNumber>").append(i).append("</FeeNumber><FeeCode>INFT</FeeCode><SSRCode>INFT</SSRCode><ServiceCharges>").append(charge("ServiceCharge", "INFT", fee("INFT"), s.currency))
					.append("</ServiceCharges></PassengerFee>");
		return "<CurrencyCode>" + s.currency + "</CurrencyCode><Journeys>" + journeys + "</Journeys><Passengers><Passenger><PassengerFees>" + fees
				+ "</PassengerFees></Passenger></Passengers>";
	}

	static String update(String response, Session s) {
		return "<" + response + "><BookingUpdateResponseData><Success><PNRAmount><TotalCost>" + total(s) + "</TotalCost></PNRAmount></Success></BookingUpdateResponseData></"
				+ response + ">";
	}

	static String charge(String type, String code, double amount, String currency) {
		return "<BookingServiceCharge><ChargeType>" + type + "</ChargeType><ChargeCode>" + code + "</ChargeCode><ChargeDetail>" + code + "</ChargeDetail><Amount>"
				+ amount + "</Amount><CurrencyCode>" + currency + "</CurrencyCode></BookingServiceCharge>";
	}

	static String seatFee(int group, double amount, Session s) {
		return "<SeatGroupPassengerFee><SeatGroup>" + group + "</SeatGroup><PassengerFee><FeeCode>SEAT</FeeCode><ServiceCharges>"
				+ charge("ServiceCharge", "SEAT", amount, s.currency) + "</ServiceCharges></PassengerFee></SeatGroupPassengerFee>";
	}

	/** Base fare per passenger: set by flight number, slot and day; a child pays 300 less. */
	static double fare(String key, String type) {
		Matcher m = match(key);
		// Fares follow this fixed formula rather than any fare table. Example: flight 104 at 17:30
		// on the 12th gives 2500 + 104 % 7 × 100 (600) + 400 + 12 × 5 (60), so an adult pays 3560
		// and a child pays 3260.
		return 2500 + Integer.parseInt(m.group(2)) % 7 * 100 + (m.group(7).startsWith("17") ? 400 : 0) + Integer.parseInt(m.group(5)) * 5 - ("CHD".equals(type) ? 300 : 0);
	}

	static double total(Session s) {
		double total = s.extras;
		for (String k : s.journeys)
			total += s.adults * (fare(k, "ADT") + 400) + s.children * (fare(k, "CHD") + 400);
		return total;
	}

	static double fee(String code) {
		return code.equals("INFT") ? 1250 : code.startsWith("EB") ? 300 * Integer.parseInt(code.substring(2)) : 350;
	}

	static String fareKey(String key) {
		Matcher m = match(key);
		return "0~R~~RSAVER" + m.group(2) + "~" + m.group(1) + "~" + m.group(6) + m.group(4) + m.group(5) + "~X";
	}

	static Matcher match(String key) {
		Matcher m = KEY.matcher(key);
		m.find();
		return m;
	}

	static String date(Matcher m) {
		return m.group(6) + "-" + m.group(4) + "-" + m.group(5);
	}

	static List<String> keys(String req) {
		List<String> keys = new ArrayList<String>();
		for (String k : Standin.texts(req, "JourneySellKey"))
			if (KEY.matcher(k).find())
				keys.add(k);
		return keys;
	}

	static int count(String req, String type) {
		int n = 0;
		for (String t : Standin.texts(req, "PaxType"))
			n += t.equals(type) ? 1 : 0;
		return n;
	}

	/** The content of the first element with this local name, element prefixes dropped. */
	static String chunk(String req, String name) {
		Matcher m = Pattern.compile("<((?:\\w+:)?" + name + ")[^>]*>(.*?)</\\1>", Pattern.DOTALL).matcher(req);
		return m.find() ? "<" + name + ">" + m.group(2).replaceAll("<(/?)\\w+:", "<$1").replaceAll("\\s\\w+:\\w+=(['\"])[^'\"]*\\1", "") + "</" + name + ">" : "";
	}
}
