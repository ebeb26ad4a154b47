/*
 * Drives Amadeus flight flows end to end. Each test runs TestAmadeusFlight methods or sends
 * request beans through FactoryCall, captures what they print, and asserts on that text and on the
 * returned beans. TestAmadeusFlight.lastPNR and lastTicket are static values that each booking
 * flow overwrites, so every test sets them before reading them. AmadeusStandin.priceChange alters
 * the replies to every later call until it is reset.
 */
package com.ws;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.stubs.AmadeusStandin;

/** The Amadeus flows of TestAmadeusFlight and the factory calls, against the stand-in. */
public class TestAmadeusFlightJobsTest {

	/**
	 * Starts StandinServer once, before any test of the class runs.
	 */
	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/**
	 * Unlike Runnable, a Flow may throw checked exceptions, so flow methods and mains that declare
	 * them can be passed as method references.
	 */
	interface Flow {
		void run() throws Exception;
	}

	/**
	 * Returns everything the flow printed, decoded as UTF-8. If the flow throws, the streams are
	 * still restored in finally, but the captured text is dropped and the exception propagates.
	 */
	static String run(Flow flow) throws Exception {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		// This must follow setOut, because System.out then already names the buffer's stream, so
		// error output lands in the same text in print order.
		System.setErr(System.out);
		try {
			flow.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buf.toString("UTF-8");
	}

	/**
	 * Takes the config from TestAmadeusFlight.setServiceConfigModel on every call.
	 */
	static ServiceResponseBean call(String service, AbstractRequestBean bean) {
		return FactoryCall.call(TestAmadeusFlight.setServiceConfigModel(), service, bean);
	}

	/**
	 * Builds a one-adult economy one-way search preferring airline WY with the shared deal codes;
	 * only the airports and the child count vary.
	 */
	static FlightSearchRequestBean search(String origin, String destination, int children) {
		FlightSearchRequestBean rq = new FlightSearchRequestBean();
		rq.setOrigin(origin);
		rq.setDestination(destination);
		rq.setCabinClass("ECONOMY");
		rq.setOnwardDate("2018-01-31");
		rq.setTripType("OneWay");
		rq.setDomOrInt("Domestic");
		rq.setNoOfAdults(1);
		rq.setNoOfChilds(children);
		rq.setPrefAirlines(Arrays.asList("WY"));
		rq.setDealCodes(TestAmadeusFlight.getDealCodeList());
		return rq;
	}

	/** Search, fare check, seats, book, ticket; then pnrretrieve and the ticket cancel. */
	@Test
	public void oneWayIsBookedTicketedAndCancelled() throws Exception {
		// The expected total is (250+40)+(187.50+40)+(25+5) = 547.50 AED, and 547.50 × 18.30 =
		// 10019.25.
		String out = run(TestAmadeusFlight::testOneWay);
		// adult 250+40, child 187.50+40, infant 25+5 AED on flight 100, at 18.30 INR
		assertTrue(out.contains("totalFare=10019.25"));
		assertTrue(out.contains("fareStatus=EQUAL"));
		// The PNR must be six uppercase letters or digits, and the ticket must be three digits, a
		// dash and ten digits. Out is the message, so a failure shows the flow's output.
		assertTrue(out, TestAmadeusFlight.lastPNR.matches("[0-9A-Z]{6}") && TestAmadeusFlight.lastTicket.matches("\\d{3}-\\d{10}"));
		assertTrue(out.contains("JOHN DOE ticket " + TestAmadeusFlight.lastTicket));
		// Retrieves the PNR just booked, with the same three passengers, an empty payment request
		// and a flight option naming the vendor Amadeus.
		FlightBookingRequestBean retrieve = new FlightBookingRequestBean();
		retrieve.setServiceProviderPNR(TestAmadeusFlight.lastPNR);
		retrieve.setTripType("OneWay");
		retrieve.setPaymentRequest(new com.ws.payment.bean.PaymentRequest());
		retrieve.setPassengerList(Arrays.asList(TestAmadeusFlight.addAdultOnePassenger(), TestAmadeusFlight.addChildOnePassenger(), TestAmadeusFlight.addInfantOnePassenger()));
		retrieve.setOnwardFlightOption(new FlightOption());
		retrieve.getOnwardFlightOption().setServiceVendor("Amadeus");
		FlightBookingResponseBean pnr = (FlightBookingResponseBean) call("pnrretrieve", retrieve).getResponseBean();
		assertEquals(TestAmadeusFlight.lastPNR, pnr.getServiceProviderPNR());
		// The first passenger in the retrieved list must carry the ticket that the booking flow
		// recorded.
		assertEquals(TestAmadeusFlight.lastTicket, pnr.getOnwardFlightBooking().getPassengerList().get(0).getTicketNumber());
		out = run(TestAmadeusFlight::testCancelTicket);
		assertTrue(out, out.contains("Cancel status OK"));
	}

	/** Hold, import and ticket it, seat on it, sync; hold, pay and ticket; hold and release. */
	@Test
	public void heldPnrIsImportedSeatedSyncedTicketedAndReleased() throws Exception {
		String out = run(TestAmadeusFlight::testRoundTrip);
		// The PNR is kept locally because each later testRoundTrip overwrites lastPNR.
		String pnr = TestAmadeusFlight.lastPNR;
		assertTrue(out, out.contains("PNR =" + pnr + " Sucessfully placed in Hold Queue."));
		out = run(TestAmadeusFlight::testImportPNR);
		assertTrue(out, out.contains("Imported " + pnr + " fare EQUAL") && out.contains("isTicketingDone=true"));
		out = run(TestAmadeusFlight::bookSeat);
		assertTrue(out, out.contains("of flight 500 on " + pnr));
		out = run(TestAmadeusFlight::testSycPNR);
		assertTrue(out, out.contains("PNR " + pnr + " null: 2 passengers, 2 segments"));
		// A second hold gives the pay-and-ticket step a PNR of its own, which it reads back
		// through lastPNR.
		run(TestAmadeusFlight::testRoundTrip);
		out = run(TestAmadeusFlight::testPayAndTicketHoldPNR);
		assertTrue(out, out.contains("serviceProviderPNR=" + TestAmadeusFlight.lastPNR) && out.contains("isTicketingDone=true"));
		// A third hold is made for the release; the sync after the release must then find 2
		// passengers but 0 segments.
		run(TestAmadeusFlight::testRoundTrip);
		out = run(TestAmadeusFlight::releasePNR);
		assertTrue(out, out.contains("PNR " + TestAmadeusFlight.lastPNR + ": PNR Released Successfully."));
		out = run(TestAmadeusFlight::testSycPNR);
		assertTrue(out, out.contains("2 passengers, 0 segments"));
	}

	/** Multi-city booking; fare rules one way and round trip. */
	@Test
	public void multiCityIsBookedAndRulesAreRead() throws Exception {
		String out = run(TestAmadeusFlight::testMulticity);
		assertTrue(out, out.contains("serviceProviderPNR=" + TestAmadeusFlight.lastPNR) && out.contains("isBookingDone=true"));
		// The two rule outputs are joined, so each fragment may come from either flow.
		out = run(TestAmadeusFlight::testFlightRule) + run(TestAmadeusFlight::testFlightRuleRoundTrip);
		assertTrue(out, out.contains("FARE RULE FOR <strong>YOWAI</strong> TYPE AI DEL-BOM") && out.contains("ANY TIME CHARGE AED 150.00 FOR CANCEL/REFUND."));
	}

	/** Calendar fares and the baggage quote of a PNR. */
	@Test
	public void calendarFaresAndBaggageQuote() throws Exception {
		FlightCalendarFareSearchResponseBean cal = (FlightCalendarFareSearchResponseBean) call("calenderfare", search("DXB", "MCT", 0)).getResponseBean();
		// flight 100 on the asked date: adult 250 + 40 tax AED at 18.30
		assertEquals(290 * 18.3, cal.getCalFlightOptions().stream().filter(o -> o.getTotalFare() > 0).mapToDouble(o -> o.getTotalFare()).min().getAsDouble(), 0.001);
		// This hold gives the baggage quote below a locator to read.
		run(TestAmadeusFlight::testRoundTrip);
		RetrieveServiceQuotesRequestBean bag = new RetrieveServiceQuotesRequestBean();
		bag.setServiceVendor("Amadeus");
		bag.setServiceType("BAG");
		// The PNR travels in the securityGUID field of the quote request.
		bag.setSecurityGUID(TestAmadeusFlight.lastPNR);
		bag.setTripType("OneWay");
		RetrieveServiceQuotesResponseBean quote = (RetrieveServiceQuotesResponseBean) call("srvicequote", bag).getResponseBean();
		// 10 kg at AED 100, at 18.30
		assertEquals(1830, quote.getOnwardBaggageServiceList().get(0).getBaggageList().get(0).getBaggageOptionsList().get(0).getBaggageCharge(), 0.001);
	}

	/** An Amadeus error reply, a price moved since search (UP, DOWN), an unknown PNR. */
	@Test
	public void errorReplyPriceChangeAndUnknownPnr() throws Exception {
		// Origin and destination are the same; the reply counts as empty whether its options come
		// back null or as an empty list.
		ServiceResponseBean none = call("search", search("DXB", "DXB", 0));
		FlightSearchResponseBean empty = (FlightSearchResponseBean) none.getResponseBean();
		assertTrue(empty.getOnwardFlightOptions() == null || empty.getOnwardFlightOptions().isEmpty());
		FlightSearchResponseBean found = (FlightSearchResponseBean) call("search", search("DXB", "MCT", 0)).getResponseBean();
		FlightOption option = found.getOnwardFlightOptions().get(0);
		FlightBookingRequestBean book = new FlightBookingRequestBean();
		book.setOrigin("DXB");
		book.setDestination("MCT");
		book.setCabinClass("ECONOMY");
		book.setOnwardDate("2018-01-31");
		book.setTripType("OneWay");
		book.setDomOrInt("Domestic");
		book.setNoOfAdults(1);
		book.setDealCodes(TestAmadeusFlight.getDealCodeList());
		book.setOnwardFlightOption(option);
		book.setPassengerList(Arrays.asList(TestAmadeusFlight.addAdultOnePassenger()));
		FareConfirmRequestBean confirm = new FareConfirmRequestBean();
		confirm.setFlightBookingRequestBean(book);
		try {
			// priceChange applies to every later reply, so it is reset in finally even if an
			// assert fails.
			AmadeusStandin.priceChange(10);
			FareConfirmResponseBean up = (FareConfirmResponseBean) call("fareConfirm", confirm).getResponseBean();
			assertEquals("UP", up.getFareStatus());
			// 183 is the 10 passed to priceChange times the 18.30 rate.
			assertEquals(183, up.getCurrentPrice() - up.getOldPrice(), 0.001);
			AmadeusStandin.priceChange(-10);
			FareConfirmResponseBean down = (FareConfirmResponseBean) call("fareConfirm", confirm).getResponseBean();
			assertEquals("DOWN", down.getFareStatus());
		} finally {
			AmadeusStandin.priceChange(0);
		}
		// This overwrites the shared lastPNR with a locator that gets no match, so later tests
		// must set their own.
		TestAmadeusFlight.lastPNR = "ZZZ999";
		String out = run(TestAmadeusFlight::releasePNR);
		assertTrue(out, out.contains("PNR null: NO MATCH FOR RECORD LOCATOR"));
	}
}
