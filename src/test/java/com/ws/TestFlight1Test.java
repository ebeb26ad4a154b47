/*
 * Exercises a second airline supplier through FactoryCall with two configs from TestFlight1.
 * setServiceConfiigModel1 serves search, quoting, booking and agent login, while
 * setServiceConfigModel serves PNR sync, whose fares come out scaled by 0.057. quoteBookAndSync
 * chains token, fare quote, PNR summary, commit and sync, and each step passes ids or the PNR on
 * to the next request. bookHoldAndPayLater follows the same pattern through the book and
 * paylaterbooking keys. The helpers trip, searched and booking build a shared one-way trip for two
 * adults and one child. Two tests skip the factory and feed hand-written XML straight to
 * FlyDubaiWSUtil and ParamMappingUtil to check binding.
 */
package com.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ws.flight.flydubai.test.RetrieveTokenTest;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteDetail;
import com.ws.services.flight.bean.flydubai.farequote.FareQuoteRequestInfo;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteResponse;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentRequestBean;
import com.ws.services.flight.bean.flydubai.loginagent.LoginTravelAgentResponseBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrcommit.PNRCommitSummaryResponseBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.PNRSummaryRequestBean;
import com.ws.services.flight.bean.flydubai.pnrsummary.Person;
import com.ws.services.flight.bean.flydubai.pnrsummary.Segment;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.ServiceQuote;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;

/** FlyDubai steps through the factory with TestFlight1's config: quote, summary, commit, then sync of the new PNR. */
public class TestFlight1Test {

	/**
	 * Starts the server once for the class, before any factory call.
	 */
	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/**
	 * The config is passed in because this class switches between two config models from one step
	 * to the next.
	 */
	static AbstractResponseBean call(String service, AbstractRequestBean bean, ServiceConfigModel config) {
		return FactoryCall.call(config, service, bean).getResponseBean();
	}

	@Test
	public void quoteBookAndSync() {
		// The same token is set on the quote, summary and commit requests below.
		String token = RetrieveTokenTest.token();
		RetrieveFareQuoteRequestBean quote = new RetrieveFareQuoteRequestBean();
		quote.setSecurityGUID(token);
		quote.setCurrencyOfFareQuote("AED");
		FareQuoteDetail detail = new FareQuoteDetail();
		detail.setOrigin("DXB");
		detail.setDestination("KWI");
		detail.setCabin("ECONOMY");
		detail.setDateOfDeparture("2030-03-10T00:00:00");
		FareQuoteRequestInfo adults = new FareQuoteRequestInfo();
		// Passenger type 1 with two seats. The tax and base checks below divide by this 2.
		adults.setPassengerTypeID(1);
		adults.setTotalSeatsRequired(2);
		detail.setFareQuoteRequestInfos(Arrays.asList(adults));
		quote.setFareQuoteDetails(Arrays.asList(detail));
		FlightOption option = ((FlightSearchResponseBean) call("farequote", quote, TestFlight1.setServiceConfiigModel1())).getOnwardFlightOptions().get(0);
		// LITE fare: AED 55 tax per adult; two adults at the config's rate 2.0
		assertEquals("DXB", option.getOrigin());
		// The tax is 55 per adult, times two adults, times rate 2.0, which gives 220. The same 220
		// is added to the base in the next check.
		assertEquals(2 * 55 * 2.0, option.getFlightFare().getAdultTax(), 0.01);
		assertEquals(option.getFlightFare().getAdultBaseFare() + 220, option.getTotalFare(), 0.01);
		// Undoes the two adults and the 2.0 rate to get one adult's base; for example, an adult
		// base of 400 gives 100.
		double adultBase = option.getFlightFare().getAdultBaseFare() / 2 / 2.0;

		PNRSummaryRequestBean summary = new PNRSummaryRequestBean();
		summary.setSecurityToken(token);
		summary.setActionType("GetSummary");
		summary.setAccessibleCarrierCode("FZ");
		Person person = new Person();
		// The negative PersonOrgID ties this person to the segment below, which carries the same
		// id.
		person.setPersonOrgID(-214);
		person.setFirstName("John");
		person.setLastName("Test");
		person.setPTCID(1);
		summary.setPassengers(Arrays.asList(person));
		Segment segment = new Segment();
		segment.setPersonOrgID(-214);
		// The option's FareID is parsed to an int, so a non-numeric id would throw
		// NumberFormatException here.
		segment.setFareInformationID(Integer.parseInt(option.getFlyDubaiFlightOptionDetails().getFareID()));
		summary.setSegments(Arrays.asList(segment));
		// The reply is not checked, but the commit request carries only the token and action type,
		// so the passengers and segments it commits can only come from this summary call.
		call("pnrsummary", summary, TestFlight1.setServiceConfiigModel1());
		PNRCommitSummaryRequestBean commit = new PNRCommitSummaryRequestBean();
		commit.setSecurityGUID(token);
		commit.setActionType("CommitSummary");
		com.ws.services.flight.bean.flydubai.pnrcommit.CreatePNRResult created = ((PNRCommitSummaryResponseBean) call("pnrcommit", commit,
				TestFlight1.setServiceConfiigModel1())).getEnvelope().getBody().getCreatePNRResponse().getCreatePNRResult();
		// Exception code 0 is required before the confirmation number is used as the PNR.
		assertEquals("0", created.getExceptions().getExceptionInformation().getExceptionCode());
		String pnr = created.getConfirmationNumber();

		ImportPNRServiceRequestBean sync = new ImportPNRServiceRequestBean();
		sync.setSpPNR(pnr);
		sync.setServiceProvider("FlyDubai");
		sync.setTicketPccId("");
		// Sync uses setServiceConfigModel, not the config used by the steps above, and its fares
		// differ by the 0.057 factor checked next.
		ImportPNRResponseBean synced = (ImportPNRResponseBean) call("syncPNR", sync, TestFlight1.setServiceConfigModel());
		assertEquals("John", synced.getPassengerList().get(0).getFirstName());
		// One adult's quoted base times 0.057; for example, 100 gives 5.7.
		assertEquals(adultBase * 0.057, synced.getAdultBaseFare(), 0.01);
	}

	@Test
	public void unknownTokenGivesFlyDubaiExceptionCode() {
		LoginTravelAgentRequestBean login = new LoginTravelAgentRequestBean();
		login.setSecurityToken("EXPIRED");
		// An unrecognised token comes back as exception code 1001 inside the login result rather
		// than as a thrown error.
		LoginTravelAgentResponseBean bean = (LoginTravelAgentResponseBean) call("agentlogin", login, TestFlight1.setServiceConfiigModel1());
		assertEquals("1001", bean.getEnvelope().getBody().getLoginTravelAgentResponse().getLoginTravelAgentResult().getExceptions()
				.getExceptionInformation().getExceptionCode());
	}

	/** DXB-KWI one way for 2 adults and 1 child, as searched, confirmed and booked with TestFlight1's config. */
	static FlightSearchRequestBean trip(FlightSearchRequestBean q) {
		// Fills in and returns the request it is given, so callers can build the same trip into a
		// fresh bean for each call.
		q.setOrigin("DXB");
		q.setDestination("KWI");
		q.setCabinClass("ECONOMY");
		q.setOnwardDate("2030-03-10");
		q.setTripType("OneWay");
		q.setNoOfAdults(2);
		q.setNoOfChilds(1);
		return q;
	}

	static FlightOption searched() {
		// Takes the first onward option. The booking helper and the calendar test both compare
		// against this choice.
		return ((FlightSearchResponseBean) call("search", trip(new FlightSearchRequestBean()), TestFlight1.setServiceConfiigModel1()))
				.getOnwardFlightOptions().get(0);
	}

	static FlightBookingRequestBean booking(boolean hold) {
		FlightBookingRequestBean b = new FlightBookingRequestBean();
		b.setOrigin("DXB");
		b.setDestination("KWI");
		b.setCabinClass("ECONOMY");
		b.setOnwardDate("2030-03-10");
		b.setTripType("OneWay");
		b.setNoOfAdults(2);
		b.setNoOfChilds(1);
		// Runs a new search on every call, so each booking gets its own option object.
		b.setOnwardFlightOption(searched());
		b.setPassengerList(new java.util.ArrayList<>());
		for (String name : new String[] { "John", "Jane", "Sam" }) {
			Passenger p = new Passenger();
			// The third name becomes the one child (CHD), matching setNoOfChilds(1), and the first
			// name is the lead passenger.
			p.setType(name.equals("Sam") ? "CHD" : "ADT");
			p.setFirstName(name);
			p.setLastName("Test");
			p.setTitle("MR");
			p.setLeadPassenger(name.equals("John"));
			b.getPassengerList().add(p);
		}
		b.setFlyDubaiBookingRequestBean(new com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean());
		b.setPaymentRequest(new com.ws.payment.bean.PaymentRequest());
		// false books and tickets in one call. true only holds the PNR, leaving it for
		// paylaterbooking.
		b.setBookAndHoldFlag(hold);
		return b;
	}

	@Test
	public void searchCalendarFareConfirmAndQuote() {
		FlightOption option = searched();
		// LITE fare: AED 55 tax for each of the 3 passengers, child base 75% of adult, rate 2.0
		assertEquals(3 * 55 * 2.0, option.getFlightFare().getTotalTax(), 0.01);
		// The adult base covers both adults, so the child base is 0.75 of half of it; for example,
		// an adult base of 400 gives 150.
		assertEquals(option.getFlightFare().getAdultBaseFare() * 0.75 / 2, option.getFlightFare().getChildBaseFare(), 0.01);
		// 330 is three taxes of 55 at rate 2.0, the same as the total tax checked above.
		assertEquals(option.getFlightFare().getTotalBaseFare() + 330, option.getTotalFare(), 0.01);

		FlightCalendarFareSearchResponseBean calendar = (FlightCalendarFareSearchResponseBean) call("calenderfare",
				trip(new FlightSearchRequestBean()), TestFlight1.setServiceConfiigModel1());
		assertEquals(option.getTotalFare(), calendar.getOnwardFlightOptions().get(0).getTotalFare(), 0.01);
		// Seven days are expected, and index 3 is the requested day, leaving three days on either
		// side.
		assertEquals(7, calendar.getCalFlightOptions().size());
		// the requested day's one-way flight has its one non-stop leg once
		assertEquals(1, calendar.getCalFlightOptions().get(3).getFlightlegs().size());
		for (FlightCalendarOption day : calendar.getCalFlightOptions())
			assertEquals(day.getFlightFare().getTotalBaseFare() + 330 + ("VALUE".equals(day.getFlightFare().getFareType()) ? 120 : 0), day.getTotalFare(), 0.01);

		FareConfirmRequestBean confirm = new FareConfirmRequestBean();
		confirm.setFlightBookingRequestBean(booking(false));
		FareConfirmResponseBean confirmed = (FareConfirmResponseBean) call("fareConfirm", confirm, TestFlight1.setServiceConfiigModel1());
		// An unchanged booking must come back with both OK and EQUAL.
		assertEquals("OK", confirmed.getErrorCode());
		assertEquals("EQUAL", confirmed.getFareStatus());

		RetrieveServiceQuotesRequestBean quote = new RetrieveServiceQuotesRequestBean();
		quote.setServiceVendor("FlyDubai");
		quote.setOnwardFlightOption(option);
		// The security token for the quote comes from the searched option's details rather than
		// from a new login.
		quote.setSecurityGUID(option.getFlyDubaiFlightOptionDetails().getSecurityToken());
		ServiceQuote leg = new ServiceQuote();
		leg.setLogicalFlightID(Integer.parseInt(option.getFlyDubaiFlightOptionDetails().getLfid()));
		leg.setCurrency("AED");
		quote.setRetrieveServiceQuotes(Arrays.asList(leg));
		java.util.List<SpecialServiceOption> bags = ((RetrieveServiceQuotesResponseBean) call("srvicequote", quote, TestFlight1.setServiceConfiigModel1()))
				.getOnwardBaggageServiceList();
		// The first entry is the no-baggage choice, and only the rest are priced, so the check
		// below starts at index 1.
		assertEquals("No Baggage", bags.get(0).getDescription());
		assertTrue(bags.size() > 1);
		for (SpecialServiceOption bag : bags.subList(1, bags.size()))
			assertEquals(bag.getActualAmount() * 2.0, Double.parseDouble(bag.getAmount()), 0.01);
	}

	@Test
	public void calendarSearchFailureIsReported() {
		FlightSearchRequestBean roundTrip = trip(new FlightSearchRequestBean());
		// a round trip without its return date
		roundTrip.setTripType("RoundTrip");
		FlightCalendarFareSearchResponseBean calendar = (FlightCalendarFareSearchResponseBean) call("calenderfare", roundTrip,
				TestFlight1.setServiceConfiigModel1());
		// The failure is reported as status code 1000 in the response, not as an exception.
		assertEquals("1000", calendar.getStatusCode());
	}

	/**
	 * Builds one passenger element carrying a single baggage charge of the given amount, so that
	 * two passengers can carry different charges.
	 */
	static String person(int id, String name, int bag) {
		return "<AirlinePerson><PersonOrgID>" + id + "</PersonOrgID><FirstName>" + name + "</FirstName><LastName>Test</LastName><Age>30</Age>"
				+ "<DOB>1990-01-01T00:00:00</DOB><PTCID>1</PTCID><FareBasisCode>OLE1AE</FareBasisCode><FareClassCode>E</FareClassCode><Charges>"
				+ "<Charge><CodeType>BAGB</CodeType><Amount>" + bag + "</Amount><CurrencyCode>AED</CurrencyCode><ChargeComment>20kg Baggage</ChargeComment></Charge>"
				+ "</Charges></AirlinePerson>";
	}

	@Test
	public void importedPnrKeepsEachPassengersBaggage() {
		// The same route and times are placed at both the logical and the physical flight level.
		String flight = "<Origin>DXB</Origin><Destination>KWI</Destination><OriginName>DXB</OriginName><DestinationName>KWI</DestinationName>"
				+ "<DepartureTime>2030-03-10T09:30:00</DepartureTime><Arrivaltime>2030-03-10T12:30:00</Arrivaltime>";
		String xml = "<Envelope><Body><RetrievePNRResponse><RetrievePNRResult><ConfirmationNumber>ABC123</ConfirmationNumber><Cabin>ECONOMY</Cabin>"
				+ "<Airlines><Airline><LogicalFlight><LogicalFlight>" + flight + "<PhysicalFlights><PhysicalFlight><FlightNumber>501</FlightNumber>"
				+ "<CarrierCode>FZ</CarrierCode><Key>1</Key>" + flight + "<Customers><Customer><AirlinePersons>" + person(-214, "John", 40)
				+ person(-215, "Jane", 70) + "</AirlinePersons></Customer></Customers></PhysicalFlight></PhysicalFlights>"
				+ "</LogicalFlight></LogicalFlight></Airline></Airlines></RetrievePNRResult></RetrievePNRResponse></Body></Envelope>";
		java.util.HashMap<String, String> credentials = new java.util.HashMap<>();
		// A currencyRate of 1.0 leaves the charges unscaled, so 40 and 70 should come back as they
		// are.
		credentials.put("currencyRate", "1.0");
		// Calls the util directly on the XML, with no factory or server involved.
		java.util.List<Passenger> pax = new com.ws.services.flight.connector.util.FlyDubaiWSUtil().synPNRDetails12(xml, credentials, null).getPassengerList();
		// Each passenger keeps its own charge, 40 for the first and 70 for the second, rather than
		// a single shared value.
		assertEquals(40, pax.get(0).getSpecialServiceOption().get(0).getBaggageList().get(0).getBaggageOptionsList().get(0).getBaggageCharge(), 0.01);
		assertEquals(70, pax.get(1).getSpecialServiceOption().get(0).getBaggageList().get(0).getBaggageOptionsList().get(0).getBaggageCharge(), 0.01);
	}

	@Test
	public void bookHoldAndPayLater() {
		FlightBookingResponseBean paid = (FlightBookingResponseBean) call("book", booking(false), TestFlight1.setServiceConfiigModel1());
		assertTrue(paid.isTicketingDone());
		// the payment and commit steps stay recorded on the booking returned
		assertEquals(Arrays.asList("PnrPayment", "PNRCommitSummary"),
				paid.getErrorList().stream().map(e -> e.getServiceName()).collect(java.util.stream.Collectors.toList()));
		ImportPNRServiceRequestBean sync = new ImportPNRServiceRequestBean();
		sync.setSpPNR(paid.getOnwardFlightBooking().getAirlinePNR());
		sync.setServiceProvider("FlyDubai");
		sync.setTicketPccId("");
		ImportPNRResponseBean synced = (ImportPNRResponseBean) call("syncPNR", sync, TestFlight1.setServiceConfigModel());
		// The sync returns all three passengers and counts the one child.
		assertEquals(3, synced.getPassengerList().size());
		assertEquals(1, synced.getNoOfChild());
		// The total fare is the actual fare minus the actual tax, times 0.057; for example, (1000
		// - 330) * 0.057 gives 38.19.
		assertEquals((synced.getActualTotalFare() - synced.getActualTotalTax()) * 0.057, synced.getTotalFare(), 0.01);

		FlightBookingRequestBean later = booking(true);
		FlightBookingResponseBean held = (FlightBookingResponseBean) call("book", later, TestFlight1.setServiceConfiigModel1());
		assertTrue(held.isTicketingOnHold());
		// Pay-later reads the PNR from the request's flight option, so the held PNR is copied
		// there first.
		later.getOnwardFlightOption().setAirlinePNR(held.getOnwardFlightBooking().getAirlinePNR());
		FlightBookingResponseBean payLater = (FlightBookingResponseBean) call("paylaterbooking", later, TestFlight1.setServiceConfiigModel1());
		assertEquals(held.getOnwardFlightBooking().getAirlinePNR(), payLater.getOnwardFlightBooking().getAirlinePNR());
		assertTrue(payLater.isTicketingDone());

		// an unknown PNR (FlyDubai exception 2001 on RetrievePNR) is neither paid nor saved
		later.getOnwardFlightOption().setAirlinePNR("NOPNR");
		// For an unknown PNR the factory's response bean is null, rather than a bean carrying an
		// error.
		assertNull(call("paylaterbooking", later, TestFlight1.setServiceConfiigModel1()));
	}

	/** Plain replies as FlyDubaiWSUtil binds them: a connection's two legs (commit and payment), a split payment's two maps, a fare quote. */
	@Test
	public void repliesBindEveryRepeatedElement() throws Exception {
		// Two physical flights under one logical flight, so the binding must produce an array of
		// two.
		String created = "<Envelope><Body><CreatePNRResponse><CreatePNRResult><Airlines><Airline><LogicalFlight><LogicalFlight><PhysicalFlights>"
				+ "<PhysicalFlight><FlightNumber>61</FlightNumber></PhysicalFlight><PhysicalFlight><FlightNumber>62</FlightNumber></PhysicalFlight>"
				+ "</PhysicalFlights></LogicalFlight></LogicalFlight></Airline></Airlines></CreatePNRResult></CreatePNRResponse></Body></Envelope>";
		com.ws.services.flight.bean.flydubai.pnrcommit.PhysicalFlight[] legs = ((com.ws.services.flight.bean.flydubai.pnrcommit.Envelope) ParamMappingUtil
				.parseResponseXmlByJAXB(created, null, com.ws.services.flight.bean.flydubai.pnrcommit.Envelope.class)).getBody().getCreatePNRResponse()
				.getCreatePNRResult().getAirlines().getAirline().getLogicalFlight().getLogicalFlights()[0].getPhysicalFlights().getPhysicalFlight();
		assertEquals("62", legs[1].getFlightNumber());
		// The second PhysicalFlight in the payment package's type also binds, as the MCT origin
		// shows.
		assertEquals("MCT", ((com.ws.services.flight.bean.flydubai.pnrpayment.PhysicalFlights) ParamMappingUtil.parseResponseXmlByJAXB(
				"<PhysicalFlights><PhysicalFlight><Origin>DXB</Origin></PhysicalFlight><PhysicalFlight><Origin>MCT</Origin></PhysicalFlight></PhysicalFlights>",
				null, com.ws.services.flight.bean.flydubai.pnrpayment.PhysicalFlights.class)).getPhysicalFlight()[1].getOrigin());
		String charges = "<Charges><Charge><ReservationPaymentMaps><ReservationPaymentMap><AmountApplied>40</AmountApplied></ReservationPaymentMap>"
				+ "<ReservationPaymentMap><AmountApplied>60</AmountApplied></ReservationPaymentMap></ReservationPaymentMaps></Charge></Charges>";
		// Two payment maps inside one charge, where the second map's AmountApplied must read 60.
		assertEquals("60", ((com.ws.services.flight.bean.flydubai.pnrcommit.Charges) ParamMappingUtil.parseResponseXmlByJAXB(charges, null,
				com.ws.services.flight.bean.flydubai.pnrcommit.Charges.class)).getCharge()[0].getReservationPaymentMaps().getReservationPaymentMap()[1].getAmountApplied());
		String quote = "<RetrieveFareQuoteResponse><RetrieveFareQuoteResult><RequestedCurrencyOfFareQuote>AED</RequestedCurrencyOfFareQuote>"
				+ "</RetrieveFareQuoteResult></RetrieveFareQuoteResponse>";
		// The fare quote reply binds from its own root element, without an Envelope wrapper.
		assertEquals("AED", ((RetrieveFareQuoteResponse) ParamMappingUtil.parseResponseXmlByJAXB(quote, null, RetrieveFareQuoteResponse.class))
				.getRetrieveFareQuoteResult().getRequestedCurrencyOfFareQuote());
	}
}
