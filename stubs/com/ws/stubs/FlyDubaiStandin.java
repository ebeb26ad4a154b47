// Stand-in for FlyDubai's ConnectPoint (Radixx) SOAP server, for running the project here.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the ConnectPoint operations in the namespace-free shape the project reads. A security
 * token must be carried by every later call; fares quoted are kept by FareID, the last SummaryPNR
 * per token, and created PNRs by confirmation number.
 */
public class FlyDubaiStandin implements Standin {

	static final Map<String, String> SUMMARIES = new ConcurrentHashMap<>(), PNRS = new ConcurrentHashMap<>();
	/** FareID -> lfid|origin|destination|departure|arrival|flight|base|tax|fbcode|cabin */
	static final Map<String, String[]> FARES = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "devapi.flydubai.com", "uat.ops.connectpoint.flydubai.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String req = Standin.body(exchange), op = Standin.operation(req), guid = Standin.text(req, "SecurityGUID");
		String code = "0", desc = "Successful", res = "";
		if ("RetrieveSecurityToken".equals(op)) {
			// Tokens stay in SUMMARIES for as long as the process runs, so a token never expires
			// here, although the error text below speaks of expiry.
			String token = "FZT" + Standin.next() + Long.toHexString(System.nanoTime());
			SUMMARIES.put(token, "");
			res = "<SecurityToken>" + token + "</SecurityToken>";
		} else if (guid == null || !SUMMARIES.containsKey(guid)) {
			code = "1001";
			desc = "Security token is invalid or has expired";
		} else if ("LoginTravelAgent".equals(op))
			res = "<LoggedIn>true</LoggedIn>";
		else if ("RetrieveAgencyCommission".equals(op))
			res = "<TravelAgencyCommissions><TravelAgencyCommission><Amount>5</Amount><MinAmount>0</MinAmount><AssessAsFee>false</AssessAsFee><IsPercentage>true</IsPercentage><PaymentMethod>INVC</PaymentMethod><MaxAmount>0</MaxAmount></TravelAgencyCommission></TravelAgencyCommissions>";
		else if ("RetrieveFareQuote".equals(op)) {
			code = "1";
			res = fareQuote(req);
		} else if ("RetrieveServiceQuotes".equals(op))
			res = serviceQuotes(req);
		else if ("SummaryPNR".equals(op)) {
			SUMMARIES.put(guid, req);
			res = "<ReservationBalance>" + balance(req) + "</ReservationBalance>";
		} else if ("AssessAgencyTransactionFees".equals(op) || "ProcessPNRPayment".equals(op))
			res = "<ReservationBalance>" + ("ProcessPNRPayment".equals(op) ? "0" : balance(SUMMARIES.get(guid)))
					+ "</ReservationBalance><ReservationCurrency>AED</ReservationCurrency>";
		else if ("CreatePNR".equals(op) || "RetrievePNR".equals(op)) {
			String conf = Standin.text(req, "ConfirmationNumber");
			if (conf != null && !conf.isEmpty() && !"null".equals(conf)) {
				if (!PNRS.containsKey(conf)) {
					code = "2001";
					desc = "Reservation " + conf + " not found";
				}
			} else if ("CreatePNR".equals(op) && !SUMMARIES.get(guid).isEmpty()) {
				conf = Integer.toString(Standin.next() * 7919, 36).toUpperCase();
				PNRS.put(conf, SUMMARIES.get(guid));
			} else {
				code = "2000";
				desc = "No reservation in session";
			}
			if ("0".equals(code)) {
				res = pnr(conf, PNRS.get(conf));
				if ("RetrievePNR".equals(op))
					SUMMARIES.put(guid, PNRS.get(conf));
			}
		} else {
			code = "9999";
			desc = "Unsupported operation " + op;
		}
		String xml = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + op + "Response><" + op
				+ "Result><Exceptions><ExceptionInformation.Exception><ExceptionCode>" + code
				+ "</ExceptionCode><ExceptionDescription>" + desc + "</ExceptionDescription></ExceptionInformation.Exception></Exceptions>"
				+ res + "</" + op + "Result></" + op + "Response></s:Body></s:Envelope>";
		Standin.reply(exchange, 200, "text/xml; charset=utf-8", xml);
	}

	static String el(String name, Object value) {
		return "<" + name + ">" + value + "</" + name + ">";
	}

	/** One flight per requested day (date +- NumberOfDaysBefore/After) per FareQuoteDetail, two fare types. */
	static String fareQuote(String req) {
		StringBuilder segs = new StringBuilder(), details = new StringBuilder(), legs = new StringBuilder();
		int dir = 0;
		for (String d : Standin.blocks(req, "FareQuoteDetail")) {
			dir++;
			String from = Standin.text(d, "Origin"), to = Standin.text(d, "Destination"), cabin = Standin.text(d, "Cabin");
			cabin = cabin == null || cabin.isEmpty() ? "ECONOMY" : cabin.toUpperCase();
			LocalDate day = LocalDate.parse(Standin.text(d, "DateOfDeparture").substring(0, 10));
			int before = Integer.parseInt(Standin.text(d, "NumberOfDaysBefore")), after = Integer.parseInt(Standin.text(d, "NumberOfDaysAfter"));
			for (int k = -before; k <= after; k++) {
				LocalDate date = day.plusDays(k);
				if (date.isBefore(LocalDate.now()) && k != 0)
					continue;
				// Flight ids, times and base fares are computed from hashes of the route and date
				// rather than taken from a real schedule. The same route and day always give the
				// same LFID. Departures are at 09:30 for the first FareQuoteDetail and 12:30 for
				// the second.
				int lfid = Math.abs((from + to + date).hashCode() % 900000) + 100000, pfid = lfid + 1;
				String dep = date + "T" + String.format("%02d", 6 + dir * 3) + ":30:00", arr = date + "T" + String.format("%02d", 9 + dir * 3) + ":30:00";
				String flight = "" + (400 + Math.abs((from + to).hashCode() % 500));
				double base = 250 + Math.abs((from + to).hashCode() % 300) + 10 * Math.abs(k);
				segs.append("<FlightSegment>").append(el("LFID", lfid)).append(el("LegCount", dir)).append(el("DepartureDate", dep)).append("<FareTypes>");
				for (int t = 0; t < 2; t++) {
					segs.append("<FareType>").append(el("FareTypeName", t == 0 ? "LITE" : "VALUE")).append("<FareInfos>");
					for (String info : Standin.blocks(d, "FareQuoteRequestInfo")) {
						String ptc = Standin.text(info, "PassengerTypeID");
						double b = base * ("5".equals(ptc) ? 0.1 : "6".equals(ptc) ? 0.75 : 1) + 100 * t, yq = 55, bag = t == 1 ? 20 : 0;
						String id = lfid + "" + t + ptc, fb = (t == 0 ? "OL" : "OV") + cabin.charAt(0) + "1AE";
						FARES.put(id, new String[] { "" + lfid, from, to, dep, arr, flight, "" + b, "" + (yq + bag), fb, cabin });
						segs.append("<FareInfo>").append(el("FareID", id)).append(el("Cabin", cabin)).append(el("PTCID", ptc))
								.append(el("BaseFareAmt", b + yq + bag)).append(el("BaseFareAmtNoTaxes", b)).append(el("FCCode", cabin.charAt(0)))
								.append(el("FBCode", fb)).append(el("SeatsAvailable", 9)).append("<ApplicableTaxDetails><ApplicableTaxDetail><TaxID>1</TaxID>")
								.append(el("Amt", yq)).append("</ApplicableTaxDetail>")
								.append(bag > 0 ? "<ApplicableTaxDetail><TaxID>2</TaxID>" + el("Amt", bag) + "</ApplicableTaxDetail>" : "")
								.append("</ApplicableTaxDetails></FareInfo>");
					}
					segs.append("</FareInfos></FareType>");
				}
				segs.append("</FareTypes><FlightLegDetails><FlightLegDetail>").append(el("PFID", pfid)).append(el("DepartureDate", dep))
						.append("</FlightLegDetail></FlightLegDetails></FlightSegment>");
				details.append("<SegmentDetail>").append(el("LFID", lfid)).append(el("Origin", from)).append(el("Destination", to))
						.append(el("DepartureDate", dep)).append(el("ArrivalDate", arr)).append(el("FlightTime", 180)).append(el("Stops", 0))
						.append(el("OperatingCarrier", "FZ")).append("</SegmentDetail>");
				legs.append("<LegDetail>").append(el("PFID", pfid)).append(el("DepartureDate", dep)).append(el("ArrivalDate", arr))
						.append(el("Origin", from)).append(el("Destination", to)).append(el("FlightNum", flight)).append(el("OperatingCarrier", "FZ"))
						.append(el("FlightTime", 180)).append(el("FromTerminal", 2)).append(el("ToTerminal", 1)).append("</LegDetail>");
			}
		}
		return el("RequestedCurrencyOfFareQuote", Standin.text(req, "CurrencyOfFareQuote")) + "<FlightSegments>" + segs
				+ "</FlightSegments><SegmentDetails>" + details + "</SegmentDetails><TaxDetails><TaxDetail><TaxID>1</TaxID><TaxCode>YQ</TaxCode><TaxDesc>Fuel surcharge</TaxDesc></TaxDetail>"
				+ "<TaxDetail><TaxID>2</TaxID><TaxCode>BAGB</TaxCode><TaxDesc>20kg Baggage</TaxDesc></TaxDetail></TaxDetails><LegDetails>" + legs + "</LegDetails>";
	}

	/** Baggage offers for each logical flight asked about. */
	static String serviceQuotes(String req) {
		StringBuilder sb = new StringBuilder("<ServiceQuotes>");
		Set<String> flights = new LinkedHashSet<>(Standin.texts(req, "LogicalFlightID"));
		String[] codes = { "BAGB", "BAGL", "BUPL", "BUPX" };
		for (String lfid : flights)
			for (int i = 0; i < codes.length; i++)
				sb.append("<ViewServiceQuote>").append(el("ServiceID", lfid + i)).append(el("CodeType", codes[i])).append(el("SSRCode", codes[i]))
						.append(el("Description", (20 + 10 * (i % 2)) + "kg Baggage")).append(el("Amount", 40.0 + 30 * i))
						.append(el("QuantityAvailable", 50)).append(el("Refundable", false)).append(el("LogicalFlightID", lfid))
						.append(el("DepartureDate", Standin.text(req, "DepartureDate"))).append("</ViewServiceQuote>");
		return sb + "</ServiceQuotes>";
	}

	/** A segment's fare for one passenger: the same flight and fare type at the passenger's PTCID. */
	static String[] fare(String seg, String person) {
		String id = String.valueOf(Standin.text(seg, "FareInformationID"));
		String[] f = FARES.get(id.substring(0, id.length() - 1) + Standin.text(person, "PTCID"));
		return f != null ? f : FARES.get(id);
	}

	/** Fares of the segments booked, for every passenger, plus the special services. */
	static double balance(String summary) {
		double total = 0;
		for (String seg : Standin.blocks(summary, "Segment"))
			for (String p : FARES.containsKey(String.valueOf(Standin.text(seg, "FareInformationID"))) ? Standin.blocks(summary, "Person") : List.<String>of())
				total += Double.parseDouble(fare(seg, p)[6]) + Double.parseDouble(fare(seg, p)[7]);
		for (String ss : Standin.blocks(summary, "SpecialService"))
			total += Double.parseDouble(Standin.text(ss, "Amount"));
		return total;
	}

	static String pnr(String conf, String summary) {
		Map<String, StringBuilder> flights = new java.util.LinkedHashMap<>();
		List<String> persons = Standin.blocks(summary, "Person");
		String cabin = "ECONOMY";
		for (String seg : Standin.blocks(summary, "Segment")) {
			String[] f = FARES.get(String.valueOf(Standin.text(seg, "FareInformationID")));
			if (f == null)
				continue;
			cabin = f[9];
			for (String p : persons) {
					StringBuilder sb = flights.computeIfAbsent(f[0], k -> new StringBuilder("<LogicalFlight>" + el("Key", f[0])
							+ el("CarrierCode", "FZ") + el("FlightNumber", f[5]) + el("Origin", f[1]) + el("OriginName", f[1])
							+ el("Destination", f[2]) + el("DestinationName", f[2]) + el("DepartureDate", f[3].substring(0, 10))
							+ el("DepartureTime", f[3]) + el("Arrivaltime", f[4]) + el("FareBasisCode", f[8]) + el("FareClassCode", f[9].charAt(0))
							+ "<PhysicalFlights><PhysicalFlight>" + el("Key", f[0] + 1) + el("FlightNumber", f[5]) + el("CarrierCode", "FZ")
							+ el("CarrierName", "flydubai") + el("OperatingCarrier", "FZ") + el("OperatingFlightNumber", f[5]) + el("Origin", f[1])
							+ el("OriginName", f[1]) + el("Destination", f[2]) + el("DestinationName", f[2]) + el("DepartureTime", f[3])
							+ el("Arrivaltime", f[4]) + el("FlightDuration", 180) + el("DestinationDefaultTerminal", 1)
							+ "<Customers><Customer><AirlinePersons>"));
					sb.append("<AirlinePerson>");
					for (String n : new String[] { "PersonOrgID", "Title", "FirstName", "MiddleName", "LastName", "Age", "DOB", "Gender",
							"Nationality", "Address", "City", "State", "Postal", "Country", "Passport", "PTCID", "ProfileId" })
						sb.append(el(n, Standin.text(p, n) == null ? "" : Standin.text(p, n)));
					sb.append(el("Address2", "")).append(el("TicketNumber", conf + Standin.text(p, "PersonOrgID").replace("-", "")))
							.append(el("FareBasisCode", f[8])).append(el("FareClassCode", f[9].charAt(0))).append("<Charges>")
							.append("<Charge><CodeType>AIR</CodeType>" + el("Amount", fare(seg, p)[6]) + "<CurrencyCode>AED</CurrencyCode><ChargeComment>Fare</ChargeComment></Charge>")
							.append("<Charge><CodeType>TAX</CodeType>" + el("Amount", fare(seg, p)[7]) + "<CurrencyCode>AED</CurrencyCode><ChargeComment>Taxes</ChargeComment></Charge>");
					for (String ss : Standin.blocks(summary, "SpecialService"))
						if (f[0].equals(Standin.text(ss, "LogicalFlightID")) && String.valueOf(Standin.text(p, "PersonOrgID")).equals(Standin.text(ss, "PersonOrgID")))
							sb.append("<Charge>" + el("CodeType", Standin.text(ss, "CodeType")) + el("Amount", Standin.text(ss, "Amount"))
									+ "<CurrencyCode>AED</CurrencyCode>" + el("ChargeComment", Standin.text(ss, "ChargeComment")) + "</Charge>");
					sb.append("</Charges></AirlinePerson>");
				}
		}
		StringBuilder air = new StringBuilder();
		for (StringBuilder sb : flights.values())
			air.append(sb).append("</AirlinePersons></Customer></Customers></PhysicalFlight></PhysicalFlights></LogicalFlight>");
		String email = null;
		for (String c : Standin.blocks(summary, "ContactInfo"))
			if (c.contains("@") && email == null)
				email = Standin.text(c, "ContactField");
		return el("ConfirmationNumber", conf) + el("PNRPin", Math.abs(conf.hashCode() % 9000) + 1000) + el("BookDate", LocalDate.now() + "T10:00:00")
				+ el("Cabin", cabin)
				+ el("ReservationFulfillmentRequiredByGMT", LocalDate.now().plusDays(1) + "T10:00:00") + el("ReservationBalance", balance(summary))
				+ "<ContactInfos><ContactInfo>" + el("ContactField", email == null ? "" : email) + "</ContactInfo></ContactInfos>"
				+ "<Airlines><Airline><LogicalFlight>" + air + "</LogicalFlight></Airline></Airlines>";
	}
}
