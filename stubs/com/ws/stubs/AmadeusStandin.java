// Stand-in for the Amadeus SOAP 4.0 web services server (nodeD1.test.webservices.amadeus.com).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.*;
import java.util.regex.*;

/**
 * Answers the Amadeus messages the project sends, built from each request. Replies carry no
 * namespaces (the client strips them anyway). Sessions (SessionId, SequenceNumber,
 * SecurityToken) are issued on Start and checked in series; PNRs are kept in memory.
 */
public class AmadeusStandin implements Standin {

	static final Map<String, String[]> SESSIONS = new HashMap<>();
	static final Map<String, Pnr> WORK = new HashMap<>(), PNRS = new HashMap<>();
	static final Map<String, String> FARES = new HashMap<>();
	static double priceChange;

	/** A PNR: sold segments, passenger elements, its record locator once ended, TST and ticket numbers. */
	static class Pnr {
		String locator, date;
		List<String> segments = new ArrayList<>(), travellers = new ArrayList<>(), tickets = new ArrayList<>();
		boolean tst;
	}

	static Pnr work(String session) {
		return WORK.computeIfAbsent(session, k -> new Pnr());
	}

	/** Tests only: moves every price quoted after this call by the given amount (AED). */
	public static void priceChange(double amount) {
		priceChange = amount;
	}

	@Override
	public String[] hosts() {
		return new String[] { "nodeD1.test.webservices.amadeus.com" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String rq = Standin.body(ex), op = Standin.operation(rq), body;
		String[] s = session(rq);
		if (s == null) {
			s = new String[3];
			body = "<Fault><faultcode>Client</faultcode><faultstring>11|Session|</faultstring></Fault>";
		}
		else if (op.startsWith("Fare_MasterPricer"))
			body = masterPricer(rq, op);
		else if (op.startsWith("Fare_Informative"))
			body = pricing(rq, op, s[0]);
		else if (op.equals("Air_RetrieveSeatMap"))
			body = seatMap(rq);
		else if (op.equals("Fare_CheckRules"))
			body = rules(FARES.get(s[0]));
		else if (op.equals("Air_SellFromRecommendation"))
			body = sell(rq, s[0]);
		else
			body = pnrMessage(rq, op, s[0]);
		Standin.reply(ex, 200, "text/xml; charset=utf-8", "<Envelope><Header><RelatesTo>" + Standin.text(rq, "MessageID")
				+ "</RelatesTo><TransactionFlowLink><Consumer><UniqueID>" + Standin.text(rq, "UniqueID")
				+ "</UniqueID></Consumer></TransactionFlowLink><Session><SessionId>" + s[0] + "</SessionId><SequenceNumber>" + s[1]
				+ "</SequenceNumber><SecurityToken>" + s[2] + "</SecurityToken></Session></Header><Body>" + body + "</Body></Envelope>");
	}

	/** The session of the request: a new one on Start (or for a stateless call), the checked one in series; null if it fails the check. */
	static synchronized String[] session(String rq) {
		String status = Standin.attr(rq, "Session", "TransactionStatusCode");
		if (status == null || "Start".equals(status)) {
			String[] s = { "0" + Standin.next() + "AMA", "1", "TK" + Standin.next() };
			if (status != null)
				SESSIONS.put(s[0], s);
			return s;
		}
		String[] s = SESSIONS.get(Standin.text(rq, "SessionId"));
		if (s == null || !s[2].equals(Standin.text(rq, "SecurityToken"))
				|| Integer.parseInt(s[1]) + 1 != Integer.parseInt(Standin.text(rq, "SequenceNumber")))
			return null;
		s[1] = String.valueOf(Integer.parseInt(s[1]) + 1);
		if ("End".equals(status))
			SESSIONS.remove(s[0]);
		return s;
	}

	/** Base fare (AED, one adult, one segment) of a flight; child 75%, infant 10%; tax 40 a segment (infant 5). */
	static double fare(String ptc, String flightNo) {
		// Real Amadeus prices come from filed fares, but here the base fare comes only from the
		// flight number plus priceChange: for flight 107, 107 % 50 = 7 and 7 × 4 = 28, so an adult
		// pays 278, a child 208.50 and an infant 27.80. Fare_Informative pricing and the search
		// give the same amounts because both call this method.
		double base = 250 + Integer.parseInt(flightNo) % 50 * 4 + priceChange;
		return ptc.startsWith("IN") ? base / 10 : ptc.startsWith("C") ? base * 3 / 4 : base;
	}

	static double tax(String ptc) {
		return ptc.startsWith("IN") ? 5 : 40;
	}

	static String taxes(String ptc) {
		return ptc.startsWith("IN") ? "<taxDetails><rate>5</rate><type>AE</type></taxDetails>"
				: "<taxDetails><rate>25</rate><type>YQ</type></taxDetails><taxDetails><rate>15</rate><type>AE</type></taxDetails>";
	}

	static String amt(double d) {
		return String.format("%.2f", d);
	}

	/** Two flights a requested leg, on the requested date between the requested stations, priced per passenger type. */
	static String masterPricer(String rq, String op) {
		Map<String, Integer> pax = new LinkedHashMap<>();
		for (String p : Standin.blocks(rq, "paxReference"))
			pax.put(Standin.text(p, "ptc"), Standin.blocks(p, "traveller").size());
		List<String> legs = Standin.blocks(rq, "itinerary");
		String cur = Standin.text(rq, "currency");
		StringBuilder r = new StringBuilder("<" + op + "Reply><conversionRate><conversionRateDetail><currency>" + (cur == null ? "AED" : cur)
				+ "</currency></conversionRateDetail></conversionRate>");
		String[][] nos = new String[legs.size()][2];
		String carrier = null;
		for (int i = 0; i < legs.size(); i++)
			if (Standin.text(legs.get(i), "locationId").equals(Standin.text(Standin.blocks(legs.get(i), "arrivalLocalization").get(0), "locationId")))
				return "<" + op + "Reply><errorMessage><applicationError><applicationErrorDetail><error>931</error></applicationErrorDetail></applicationError><errorMessageText><description>NO ITINERARY FOUND FOR REQUESTED SEGMENT "
						+ (i + 1) + "</description></errorMessageText></errorMessage></" + op + "Reply>";
		for (int i = 0; i < legs.size(); i++) {
			String leg = legs.get(i), date = Standin.text(leg, "date");
			List<String> m = Standin.blocks(leg, "companyIdentity");
			carrier = m.isEmpty() ? "EK" : Standin.text(m.get(0), "carrierId");
			r.append("<flightIndex><requestedSegmentRef><segRef>").append(i + 1).append("</segRef></requestedSegmentRef>");
			for (int k = 0; k < 2; k++) {
				// Unlike the real search, which returns actual schedules and availability, every
				// leg here gets exactly two flights. They are numbered 100 × leg + 7 × k, so leg 2
				// gives 200 and 207. They depart at 0800 and 1200 and arrive at 1030 and 1430 on
				// the requested date, with the requested or default carrier.
				nos[i][k] = String.valueOf(100 * (i + 1) + 7 * k);
				String dep = String.format("%02d00", 8 + 4 * k), arr = String.format("%02d30", 10 + 4 * k);
				r.append("<groupOfFlights><propFlightGrDetail><flightProposal><ref>").append(k + 1)
						.append("</ref></flightProposal><flightProposal><ref>0230</ref><unitQualifier>EFT</unitQualifier></flightProposal><flightProposal><ref>")
						.append(carrier).append("</ref><unitQualifier>MCX</unitQualifier></flightProposal></propFlightGrDetail>")
						.append("<flightDetails><flightInformation><productDateTime><dateOfDeparture>").append(date)
						.append("</dateOfDeparture><timeOfDeparture>").append(dep).append("</timeOfDeparture><dateOfArrival>").append(date)
						.append("</dateOfArrival><timeOfArrival>").append(arr).append("</timeOfArrival></productDateTime><location><locationId>")
						.append(Standin.text(Standin.blocks(leg, "departureLocalization").get(0), "locationId"))
						.append("</locationId><terminal>1</terminal></location><location><locationId>")
						.append(Standin.text(Standin.blocks(leg, "arrivalLocalization").get(0), "locationId"))
						.append("</locationId></location><companyId><marketingCarrier>").append(carrier).append("</marketingCarrier><operatingCarrier>")
						.append(carrier).append("</operatingCarrier></companyId><flightOrtrainNumber>").append(nos[i][k])
						.append("</flightOrtrainNumber><productDetail><equipmentType>320</equipmentType></productDetail><attributeDetails><attributeType>EFT</attributeType><attributeDescription>0230</attributeDescription></attributeDetails></flightInformation></flightDetails></groupOfFlights>");
			}
			r.append("</flightIndex>");
		}
		for (int k = 0; k < 2; k++) {
			r.append("<recommendation><itemNumber><itemNumberId><number>").append(k + 1).append("</number></itemNumberId></itemNumber><segmentFlightRef>");
			for (int i = 0; i < legs.size(); i++)
				r.append("<referencingDetail><refNumber>").append(k + 1).append("</refNumber><refQualifier>S</refQualifier></referencingDetail>");
			r.append("</segmentFlightRef>");
			for (Map.Entry<String, Integer> p : pax.entrySet()) {
				double total = 0;
				for (int i = 0; i < legs.size(); i++)
					total += fare(p.getKey(), nos[i][k]) + tax(p.getKey());
				r.append("<paxFareProduct><paxFareDetail><totalFareAmount>").append(amt(total)).append("</totalFareAmount><totalTaxAmount>")
						.append(amt(tax(p.getKey()) * legs.size())).append("</totalTaxAmount><codeShareDetails><transportStageQualifier>V</transportStageQualifier><company>")
						.append(carrier).append("</company></codeShareDetails></paxFareDetail><passengerTaxDetails>").append(taxes(p.getKey()))
						.append("</passengerTaxDetails><fare><pricingMessage><freeTextQualification><textSubjectQualifier>PEN</textSubjectQualifier></freeTextQualification><description>TICKETS ARE NON-REFUNDABLE</description></pricingMessage></fare>");
				for (int i = 0; i < legs.size(); i++)
					r.append("<fareDetails><segmentRef><segRef>").append(i + 1)
							.append("</segRef></segmentRef><groupOfFares><productInformation><cabinProduct><rbd>Y</rbd><cabin>M</cabin></cabinProduct><fareProductDetail><fareBasis>YOW")
							.append(carrier).append("</fareBasis><passengerType>").append(p.getKey())
							.append("</passengerType><fareType>RP</fareType></fareProductDetail></productInformation></groupOfFares><majCabin><bookingClassDetails><designator>M</designator></bookingClassDetails></majCabin></fareDetails>");
				r.append("</paxFareProduct>");
			}
			r.append("</recommendation>");
		}
		return r.append("</" + op + "Reply>").toString();
	}

	/** Prices each passenger group on the requested segments (same fares as the search, moved by priceChange). */
	static String pricing(String rq, String op, String session) {
		List<String> segs = Standin.blocks(rq, "segmentInformation");
		String carrier = Standin.text(segs.get(0), "marketingCompany");
		FARES.put(session, "YOW" + carrier + " " + carrier + " " + Standin.text(Standin.blocks(segs.get(0), "boardPointDetails").get(0), "trueLocationId") + "-"
				+ Standin.text(Standin.blocks(segs.get(segs.size() - 1), "offpointDetails").get(0), "trueLocationId"));
		StringBuilder r = new StringBuilder("<" + op + "Reply><mainGroup>");
		for (String g : Standin.blocks(rq, "passengersGroup")) {
			String ptc = Standin.text(g, "valueQualifier");
			ptc = ptc == null ? "ADT" : ptc;
			double base = 0;
			for (String seg : segs)
				base += fare(ptc, Standin.text(seg, "flightNumber"));
			r.append("<pricingGroupLevelGroup><numberOfPax><segmentControlDetails><quantity>").append(Standin.text(g, "quantity"))
					.append("</quantity><numberOfUnits>").append(Standin.blocks(g, "travellerDetails").size())
					.append("</numberOfUnits></segmentControlDetails></numberOfPax><fareInfoGroup><pricingIndicators><companyDetails><otherCompany>").append(carrier)
					.append("</otherCompany></companyDetails></pricingIndicators><fareAmount><monetaryDetails><typeQualifier>B</typeQualifier><amount>")
					.append(amt(base)).append("</amount><currency>AED</currency></monetaryDetails><otherMonetaryDetails><typeQualifier>712</typeQualifier><amount>")
					.append(amt(base + tax(ptc) * segs.size())).append("</amount><currency>AED</currency></otherMonetaryDetails></fareAmount><surchargesGroup><taxesAmount>")
					.append(taxes(ptc)).append("</taxesAmount></surchargesGroup>");
			for (String seg : segs)
				r.append("<segmentLevelGroup><segmentInformation>").append(seg).append("</segmentInformation><fareBasis><additionalFareDetails><rateClass>YOW")
						.append(Standin.text(seg, "marketingCompany")).append("</rateClass></additionalFareDetails></fareBasis><cabinGroup><cabinSegment><bookingClassDetails><designator>")
						.append(Standin.text(seg, "bookingClass")).append("</designator><option>M</option></bookingClassDetails></cabinSegment></cabinGroup><baggageAllowance><baggageDetails><freeAllowance>30</freeAllowance><quantityCode>W</quantityCode><unitQualifier>K</unitQualifier></baggageDetails></baggageAllowance><ptcSegment><quantityDetails><numberOfUnit>1</numberOfUnit><unitQualifier>")
						.append(ptc).append("</unitQualifier></quantityDetails></ptcSegment></segmentLevelGroup>");
			r.append("</fareInfoGroup></pricingGroupLevelGroup>");
		}
		return r.append("</mainGroup></" + op + "Reply>").toString();
	}

	/** Sells each requested segment (status OK) into the session's PNR in progress. */
	static String sell(String rq, String session) {
		StringBuilder r = new StringBuilder("<Air_SellFromRecommendationReply>");
		for (String it : Standin.blocks(rq, "itineraryDetails")) {
			r.append("<itineraryDetails><originDestination><origin>").append(Standin.text(it, "origin")).append("</origin><destination>")
					.append(Standin.text(it, "destination")).append("</destination></originDestination>");
			for (String seg : Standin.blocks(it, "segmentInformation")) {
				r.append("<segmentInformation><flightDetails>").append(Standin.blocks(seg, "travelProductInformation").get(0))
						.append("</flightDetails><actionDetails><quantity>").append(Standin.text(seg, "quantity")).append("</quantity><statusCode>OK</statusCode></actionDetails></segmentInformation>");
				work(session).segments.add(seg);
			}
			r.append("</itineraryDetails>");
		}
		return r.append("</Air_SellFromRecommendationReply>").toString();
	}

	static String error(String op, String text) {
		return "<" + op + "Reply><errorGroup><errorOrWarningCodeDetails><errorDetails><errorCode>1</errorCode><errorCategory>EC</errorCategory></errorDetails></errorOrWarningCodeDetails><errorWarningDescription><freeText>"
				+ text + "</freeText></errorWarningDescription></errorGroup></" + op + "Reply>";
	}

	/** PNR, pricing record (TST), queue and ticket messages, on the session's PNR or the one the request names. */
	static synchronized String pnrMessage(String rq, String op, String session) {
		String loc = Standin.text(rq, "controlNumber");
		Pnr p = loc != null && !op.equals("Ticket_CancelDocument") ? PNRS.get(loc) : work(session);
		if (p == null)
			return op.startsWith("Queue") ? "<Queue_PlacePNRReply><errorReturn><errorDefinition><errorDetails><errorCode>913</errorCode></errorDetails></errorDefinition><errorText><freeText>ITEM/DATA NOT FOUND OR DATA NOT EXISTING</freeText></errorText></errorReturn></Queue_PlacePNRReply>"
					: "<PNR_Reply><generalErrorInfo><errorOrWarningCodeDetails><errorDetails><errorCode>284</errorCode><errorCategory>EC</errorCategory></errorDetails></errorOrWarningCodeDetails><errorWarningDescription><freeText>INVALID RECORD LOCATOR " + loc
							+ "</freeText></errorWarningDescription></generalErrorInfo></PNR_Reply>";
		switch (op) {
		case "PNR_Retrieve":
			if (Standin.attr(rq, "Session", "TransactionStatusCode") != null)
				WORK.put(session, p);
			return pnr(p);
		case "PNR_AddMultiElements":
			p.travellers.addAll(Standin.blocks(rq, "travellerInfo"));
			if (Standin.texts(rq, "optionCode").contains("11") && p.locator == null) {
				if (p.travellers.isEmpty() || p.segments.isEmpty())
					return "<PNR_Reply><generalErrorInfo><errorOrWarningCodeDetails><errorDetails><errorCode>1</errorCode><errorCategory>EC</errorCategory></errorDetails></errorOrWarningCodeDetails><errorWarningDescription><freeText>NEED NAME AND ITINERARY</freeText></errorWarningDescription></generalErrorInfo></PNR_Reply>";
				// The record locator comes from a counter, not from a reservation system. 60466176
				// is 36 to the power 5, so the base-36 text starts with 1 and has six characters
				// while the sum stays below 36 to the power 6. For example, counter 1 gives
				// 60570905, which is written in base 36 and upper-cased.
				p.locator = Long.toString(60466176L + Standin.next() * 104729L, 36).toUpperCase();
				p.date = new java.text.SimpleDateFormat("ddMMyy").format(new Date());
				PNRS.put(p.locator, p);
			}
			return pnr(p);
		case "PNR_Cancel":
			p.segments.clear();
			return pnr(p);
		case "Fare_PricePNRWithBookingClass":
		case "Ticket_DisplayTST":
			if (p.segments.isEmpty() || op.equals("Ticket_DisplayTST") && !p.tst)
				return "<" + op + "Reply><applicationError><errorOrWarningCodeDetails><errorDetails><errorCode>NO TST</errorCode></errorDetails></errorOrWarningCodeDetails></applicationError></" + op + "Reply>";
			StringBuilder r = new StringBuilder("<" + op + "Reply>");
			for (int i = 1; i <= types(p).size(); i++) {
				r.append("<fareList><fareReference><referenceType>TST</referenceType><uniqueReference>").append(i).append("</uniqueReference></fareReference><lastTktDate><businessSemantic>LT</businessSemantic><dateTime><year>2018</year><month>1</month><day>30</day></dateTime></lastTktDate>");
				for (int j = 1; j <= p.segments.size(); j++)
					r.append("<segmentInformation><segmentReference><refDetails><refQualifier>S</refQualifier><refNumber>").append(j).append("</refNumber></refDetails></segmentReference></segmentInformation>");
				r.append("</fareList>");
			}
			return r.append("</" + op + "Reply>").toString();
		case "Ticket_CreateTSTFromPricing":
			p.tst = true;
			StringBuilder t = new StringBuilder("<Ticket_CreateTSTFromPricingReply>");
			for (String ref : Standin.texts(rq, "uniqueReference"))
				t.append("<tstList><tstReference><referenceType>TST</referenceType><uniqueReference>").append(ref).append("</uniqueReference></tstReference></tstList>");
			return t.append("</Ticket_CreateTSTFromPricingReply>").toString();
		case "Ticket_DeleteTST":
			p.tst = false;
			return "<Ticket_DeleteTSTReply/>";
		case "Queue_PlacePNR":
			return "<Queue_PlacePNRReply><recordLocator><reservation><controlNumber>" + p.locator + "</controlNumber></reservation></recordLocator></Queue_PlacePNRReply>";
		case "DocIssuance_IssueTicket":
			if (!p.tst || p.locator == null)
				return error(op, "NO TST OR PNR TO TICKET");
			p.tickets.clear();
			for (String[] x : types(p))
				p.tickets.add(x[0].startsWith("IN") ? "INF" : "PAX");
			for (int i = 0; i < p.tickets.size(); i++)
				p.tickets.set(i, p.tickets.get(i) + " " + prefix(p) + "-" + (4000000000L + Standin.next()));
			return "<DocIssuance_IssueTicketReply><processingStatus><statusCode>O</statusCode></processingStatus><errorGroup><errorOrWarningCodeDetails><errorDetails><errorCode>OK</errorCode></errorDetails></errorOrWarningCodeDetails><errorWarningDescription><freeText>OK ETICKET</freeText></errorWarningDescription></errorGroup></DocIssuance_IssueTicketReply>";
		case "Ticket_ProcessEDoc":
		case "Ticket_CancelDocument":
			String no = Standin.text(rq, "number");
			for (Pnr q : PNRS.values())
				for (int i = 0; i < q.tickets.size(); i++)
					if (q.tickets.get(i).endsWith(" " + no) || q.tickets.get(i).replace("-", "").endsWith(" " + no))
						return op.equals("Ticket_CancelDocument") ? cancelTicket(q, i, no) : edoc(q, i);
			String e = error("", "TICKET NUMBER NOT FOUND");
			return op.equals("Ticket_CancelDocument") ? "<Ticket_CancelDocumentReply><transactionResults><responseDetails><statusCode>X</statusCode></responseDetails>"
					+ e.substring(7, e.length() - 8) + "</transactionResults></Ticket_CancelDocumentReply>" : error(op, "TICKET NUMBER NOT FOUND");
		case "Service_IntegratedCatalogue":
			return catalogue(p);
		case "Service_IntegratedPricing":
			return p.segments.isEmpty() ? error(op, "NO ITINERARY") : "<Service_IntegratedPricingReply/>";
		case "Ticket_CreateTSMFromPricing":
			return "<Ticket_CreateTSMFromPricingReply><tstList><tsmReference><referenceType>TSM</referenceType><uniqueReference>" + (p.tickets.size() + 1)
					+ "</uniqueReference></tsmReference></tstList></Ticket_CreateTSMFromPricingReply>";
		case "Ticket_DisplayTSMP":
		case "DocIssuance_IssueMiscellaneousDocuments":
			return "<" + op + "Reply/>";
		case "Command_Cryptic":
			// The real service runs a cryptic entry and returns its screen text. Here every entry
			// gets the same IGNORED reply, and only IG has an effect: it drops the session's PNR
			// in progress from WORK, so the next call starts a new empty Pnr.
			if ("IG".equals(Standin.text(rq, "textStringDetails")))
				WORK.remove(session);
			return "<Command_CrypticReply><longTextString><textStringDetails>IGNORED</textStringDetails></longTextString></Command_CrypticReply>";
		case "Security_SignOut":
			WORK.remove(session);
			return "<Security_SignOutReply><processStatus><statusCode>P</statusCode></processStatus></Security_SignOutReply>";
		}
		return error(op, "UNSUPPORTED MESSAGE");
	}

	static String prefix(Pnr p) {
		String c = Standin.text(p.segments.get(0), "marketingCompany");
		// Real e-ticket numbers begin with the validating airline's three-digit accounting code.
		// Here the code is made from the first two characters of the carrier code instead: for EK,
		// 69 × 31 + 75 = 2214, and 2214 % 1000 gives 214. It is then zero-padded to three digits.
		return String.format("%03d", (c.charAt(0) * 31 + c.charAt(1)) % 1000);
	}

	/** Each passenger of the PNR as {type, surname, first name, passenger reference}. */
	static List<String[]> types(Pnr p) {
		List<String[]> l = new ArrayList<>();
		for (String ti : p.travellers)
			for (String pd : Standin.blocks(ti, "passengerData"))
				l.add(new String[] { Standin.text(pd, "type"), Standin.text(pd, "surname"), Standin.text(pd, "firstName"), Standin.text(ti, "number") });
		return l;
	}

	static String cancelTicket(Pnr q, int i, String no) {
		q.tickets.set(i, q.tickets.get(i) + " VOID");
		return "<Ticket_CancelDocumentReply><transactionResults><responseDetails><statusCode>O</statusCode></responseDetails><ticketNumbers><documentDetails><number>" + no
				+ "</number><type>ET</type></documentDetails></ticketNumbers></transactionResults></Ticket_CancelDocumentReply>";
	}

	static String edoc(Pnr q, int i) {
		String[] x = types(q).get(i);
		String seg = q.segments.get(0), last = q.segments.get(q.segments.size() - 1);
		return "<Ticket_ProcessEDocReply><msgActionDetails><messageFunctionDetails><messageFunction>131</messageFunction></messageFunctionDetails><responseType>7</responseType></msgActionDetails><docGroup><paxInfo><paxDetails><surname>"
				+ x[1] + "</surname><type>" + (x[0].startsWith("IN") ? "IN" : x[0].substring(0, 1)) + "</type></paxDetails><otherPaxDetails><givenName>" + x[2]
				+ "</givenName></otherPaxDetails></paxInfo><docDetailsGroup><docInfo><documentDetails><number>" + q.tickets.get(i).split(" ")[1]
				+ "</number><type>ET</type></documentDetails></docInfo></docDetailsGroup><referenceInfo><reservation><companyId>" + Standin.text(seg, "marketingCompany")
				+ "</companyId><controlNumber>" + q.locator.substring(1) + "X</controlNumber></reservation><reservation><companyId>1A</companyId><controlNumber>" + q.locator
				+ "</controlNumber></reservation></referenceInfo><originDestination><origin>" + Standin.text(Standin.blocks(seg, "boardPointDetails").get(0), "trueLocationId")
				+ "</origin><destination>" + Standin.text(Standin.blocks(last, "offpointDetails").get(0), "trueLocationId") + "</destination></originDestination></docGroup></Ticket_ProcessEDocReply>";
	}

	/** The PNR_Reply of a PNR: header, passengers as added, air segments as sold, ticket (FA) elements. */
	static String pnr(Pnr p) {
		StringBuilder r = new StringBuilder("<PNR_Reply>");
		if (p.locator != null)
			r.append("<pnrHeader><reservationInfo><reservation><companyId>1A</companyId><controlNumber>").append(p.locator).append("</controlNumber><date>")
					.append(p.date).append("</date><time>0900</time></reservation></reservationInfo></pnrHeader>");
		r.append("<securityInformation><responsibilityInformation><typeOfPnrElement>RP</typeOfPnrElement><agentId>WSSU</agentId><officeId>OFFICE_ID_PLACEHOLDER</officeId></responsibilityInformation></securityInformation>");
		for (String ti : p.travellers)
			r.append("<travellerInfo>").append(ti.replace("<qualifier>PR</qualifier>", "<qualifier>PT</qualifier>")).append("</travellerInfo>");
		r.append("<originDestinationDetails><originDestination/>");
		for (int i = 0; i < p.segments.size(); i++) {
			String seg = p.segments.get(i), no = Standin.text(seg, "flightNumber"), d = Standin.text(seg, "departureDate");
			// The real PNR_Retrieve returns the times stored with the segment. Here they are
			// worked out again from the flight number, using the same layout as masterPricer.
			// Flight 107 gives 107 % 100 / 7 = 1, so it departs at 1200 and arrives at 1430.
			// Numbers that masterPricer did not issue can give other hours, for example 8 + 4 × 2
			// = 16 for flight 114.
			int k = Integer.parseInt(no) % 100 / 7;
			r.append("<itineraryInfo><elementManagementItinerary><reference><qualifier>ST</qualifier><number>").append(i + 1)
					.append("</number></reference><segmentName>AIR</segmentName></elementManagementItinerary><travelProduct><product><depDate>").append(d)
					.append("</depDate><depTime>").append(String.format("%02d00", 8 + 4 * k)).append("</depTime><arrDate>").append(d).append("</arrDate><arrTime>")
					.append(String.format("%02d30", 10 + 4 * k)).append("</arrTime></product><boardpointDetail><cityCode>")
					.append(Standin.text(Standin.blocks(seg, "boardPointDetails").get(0), "trueLocationId")).append("</cityCode></boardpointDetail><offpointDetail><cityCode>")
					.append(Standin.text(Standin.blocks(seg, "offpointDetails").get(0), "trueLocationId")).append("</cityCode></offpointDetail><companyDetail><identification>")
					.append(Standin.text(seg, "marketingCompany")).append("</identification></companyDetail><productDetails><identification>").append(no)
					.append("</identification><classOfService>").append(Standin.text(seg, "bookingClass"))
					.append("</classOfService></productDetails></travelProduct><relatedProduct><quantity>").append(Standin.text(seg, "quantity"))
					.append("</quantity><status>HK</status></relatedProduct></itineraryInfo>");
		}
		r.append("</originDestinationDetails><dataElementsMaster><marker2/>");
		List<String[]> pax = types(p);
		for (int i = 0; i < p.tickets.size(); i++)
			r.append("<dataElementsIndiv><elementManagementData><reference><qualifier>OT</qualifier><number>").append(10 + i)
					.append("</number></reference><segmentName>FA</segmentName></elementManagementData><otherDataFreetext><freetextDetail><subjectQualifier>3</subjectQualifier><type>P06</type></freetextDetail><longFreetext>")
					.append(p.tickets.get(i).split(" ")[0]).append(" ").append(p.tickets.get(i).split(" ")[1]).append("/ET").append(Standin.text(p.segments.get(0), "marketingCompany"))
					.append("/AED/").append(p.date).append("/OFFICE_ID_PLACEHOLDER</longFreetext></otherDataFreetext><referenceForDataElement><reference><qualifier>PT</qualifier><number>")
					.append(pax.get(i)[3]).append("</number></reference></referenceForDataElement></dataElementsIndiv>");
		return r.append("</dataElementsMaster></PNR_Reply>").toString();
	}

	/** The penalty rules (category 16) of the fare priced in this session. */
	static String rules(String fare) {
		if (fare == null)
			return "<Fare_CheckRulesReply><errorInfo><rejectErrorCode><errorDetails><errorCode>NO FARE PRICED</errorCode></errorDetails></rejectErrorCode></errorInfo></Fare_CheckRulesReply>";
		String[] f = fare.split(" ");
		StringBuilder r = new StringBuilder("<Fare_CheckRulesReply><transactionType><messageFunctionDetails><messageFunction>712</messageFunction></messageFunctionDetails></transactionType><tariffInfo>");
		for (String t : new String[] { "CAT|PE.PENALTIES", "|FARE RULE FOR " + f[0] + " TYPE " + f[1] + " " + f[2], "|CANCELLATIONS",
				"|ANY TIME CHARGE AED 150.00 FOR CANCEL/REFUND.", "|CHANGES", "|ANY TIME CHARGE AED 100.00 FOR REISSUE/REVALIDATION." })
			r.append("<fareRuleText><freeTextQualification><textSubjectQualifier>4</textSubjectQualifier>").append(t.startsWith("CAT") ? "<informationType>CAT</informationType>" : "")
					.append("</freeTextQualification><freeText>").append(t.substring(t.indexOf('|') + 1)).append("</freeText></fareRuleText>");
		return r.append("</tariffInfo></Fare_CheckRulesReply>").toString();
	}

	/** Rows 10-14, seats A-F, of the requested flight; a seat is free (CH first) unless row, column and flight number say taken. */
	static String seatMap(String rq) {
		StringBuilder r = new StringBuilder("<Air_RetrieveSeatMapReply><seatmapInformation><flightDateInformation>").append(Standin.blocks(rq, "travelProductIdent").get(0))
				.append("</flightDateInformation><cabin><compartmentDetails>");
		String cols = "ABCDEF", kinds = "W9AA9W";
		for (int c = 0; c < 6; c++)
			r.append("<columnDetails><seatColumn>").append(cols.charAt(c)).append("</seatColumn><description>").append(kinds.charAt(c)).append("</description></columnDetails>");
		r.append("</compartmentDetails></cabin>");
		int no = Integer.parseInt(Standin.text(rq, "flightNumber"));
		for (int row = 10; row < 15; row++) {
			r.append("<row><rowDetails><seatRowNumber>").append(row).append("</seatRowNumber>");
			for (int c = 0; c < 6; c++)
				r.append("<seatOccupationDetails><seatColumn>").append(cols.charAt(c)).append("</seatColumn>").append((row + c + no) % 3 == 0 ? "" : "<seatCharacteristic>CH</seatCharacteristic>")
						.append("<seatCharacteristic>").append(kinds.charAt(c)).append("</seatCharacteristic></seatOccupationDetails>");
			r.append("</rowDetails></row>");
		}
		return r.append("</seatmapInformation></Air_RetrieveSeatMapReply>").toString();
	}

	/** Extra baggage (10 and 20 kg, AED 100 a 10 kg) for each segment of the PNR. */
	static String catalogue(Pnr p) {
		StringBuilder r = new StringBuilder("<Service_IntegratedCatalogueReply><ssrInformation><serviceRequest><specialRequirementsInfo><ssrCode>XBAG</ssrCode></specialRequirementsInfo></serviceRequest></ssrInformation>");
		for (int i = 0; i < p.segments.size(); i++) {
			String seg = p.segments.get(i);
			r.append("<flightInfo><flightDetails><flightDate><departureDate>").append(Standin.text(seg, "departureDate")).append("</departureDate><arrivalDate>")
					.append(Standin.text(seg, "departureDate")).append("</arrivalDate></flightDate><boardPointDetails>").append(Standin.blocks(seg, "boardPointDetails").get(0))
					.append("</boardPointDetails><offpointDetails>").append(Standin.blocks(seg, "offpointDetails").get(0)).append("</offpointDetails><flightIdentification><flightNumber>")
					.append(Standin.text(seg, "flightNumber")).append("</flightNumber></flightIdentification><itemNumber>").append(i + 1).append("</itemNumber></flightDetails></flightInfo>");
			for (int kg = 10; kg <= 20; kg += 10)
				r.append("<serviceGroup><serviceDetailsGroup><serviceDetails><specialRequirementsInfo><ssrCode>XBAG</ssrCode><serviceType>BG</serviceType></specialRequirementsInfo></serviceDetails></serviceDetailsGroup><serviceAttributes><criteriaDetails><attributeType>CNM</attributeType><attributeDescription>PREPAID BAGGAGE ")
						.append(kg).append(" KG</attributeDescription></criteriaDetails></serviceAttributes><baggageDescriptionGroup><baggageData><baggageDetails><measurement>").append(kg)
						.append("</measurement><quantityCode>KG</quantityCode></baggageDetails></baggageData></baggageDescriptionGroup><pricingGroup><computedTaxSubDetails><monetaryDetails><amount>")
						.append(amt(kg * 10)).append("</amount><currency>AED</currency></monetaryDetails></computedTaxSubDetails></pricingGroup><quotaGroup><segmentReference><referenceDetails><type>SEG</type><value>")
						.append(i + 1).append("</value></referenceDetails></segmentReference></quotaGroup></serviceGroup>");
		}
		return r.append("</Service_IntegratedCatalogueReply>").toString();
	}
}
