/*
 * Drives one airline supplier's whole flow through FactoryCall with the config built by
 * AirArabiaTest: search, fare confirm, baggage quote, hold booking, then pay-later ticketing. Each
 * response is checked before the next request is built from it. searchAndPick builds the booking
 * request that both flow tests start from. The pay-later steps reuse that same mutable request,
 * writing the held PNR into its flight option. A separate test captures the Content-Type header
 * that SOAPCommunicator sends, using a JDK HttpServer of its own.
 */
package com.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.ws.client.SOAPCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** AirArabiaTest's flow through the factory with the driver's config, against the stand-in. */
public class AirArabiaTestTest {

	/**
	 * Runs once for the class, before the first test, so every factory call below finds the server
	 * started by StandinServer.
	 */
	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/**
	 * Sends the bean to the named service key with a fresh config from AirArabiaTest and unwraps
	 * the response bean. Callers cast it to the type that key returns, so a mismatched key fails
	 * with ClassCastException.
	 */
	static Object call(String service, AbstractRequestBean bean) {
		return FactoryCall.call(AirArabiaTest.setServiceConfiigModel(), service, bean).getResponseBean();
	}

	/** Searches DEL-AHB for one adult and returns the hold booking request of the basic fare. */
	static FlightBookingRequestBean searchAndPick() {
		// One adult, one way. The preferred-airline and sub-request lists are set to empty lists
		// rather than left unset.
		FlightSearchRequestBean search = new FlightSearchRequestBean();
		search.setOrigin("DEL");
		search.setDestination("AHB");
		search.setOriginCountryCode("IN");
		search.setCabinClass("ECONOMY");
		search.setOnwardDate("2018-03-05");
		search.setTripType("OneWay");
		search.setDomOrInt("Domestic");
		search.setNoOfAdults(1);
		search.setPrefAirlines(new ArrayList<String>());
		search.setFlightSearchRequestList(new ArrayList<FlightSearchRequestBean>());
		FlightSearchResponseBean found = (FlightSearchResponseBean) call("search", search);
		// Index 0 is taken as the basic fare and index 2 as the bundle named Extra, so the order
		// of the six options matters to every later check.
		assertEquals(6, found.getOnwardFlightOptions().size());
		FlightOption basic = found.getOnwardFlightOptions().get(0), extra = found.getOnwardFlightOptions().get(2);
		assertEquals("AirArbia", basic.getServiceVendor());
		// The actual total must be the base plus 55 plus 20; for example, base 300 gives 375.
		assertEquals(basic.getFlightFare().getActualTotalBaseFare() + 55 + 20, basic.getFlightFare().getActualTotalFare(), 0.001);
		// The displayed total is the actual total times 3.67, rounded to two places: 375 * 367 =
		// 137625, which divided by 100 gives 1376.25.
		assertEquals(Math.round(basic.getFlightFare().getActualTotalFare() * 367) / 100.0, basic.getTotalFare(), 0.001);
		assertEquals("Extra", extra.getBundledServiceName());
		// The Extra bundle costs exactly 90 more than the basic option's actual total.
		assertEquals(basic.getFlightFare().getActualTotalFare() + 90, extra.getFlightFare().getActualTotalFare(), 0.001);
		FlightBookingRequestBean booking = new FlightBookingRequestBean();
		booking.setOrigin("DEL");
		booking.setDestination("AHB");
		booking.setTripType("OneWay");
		booking.setOnwardDate("2018-03-05");
		booking.setNoOfAdults(1);
		// The request holds the searched option object itself, so a later setAirlinePNR on that
		// option changes what this request carries.
		booking.setOnwardFlightOption(basic);
		booking.setPassengerList(Arrays.asList(AirArabiaTest.addAdultOnePassenger()));
		booking.setPaymentRequest(new PaymentRequest());
		// true asks the book service to hold the PNR without ticketing, which the
		// isTicketingOnHold check depends on.
		booking.setBookAndHoldFlag(true);
		return booking;
	}

	@Test
	public void searchConfirmQuoteHoldAndPayLater() {
		FlightBookingRequestBean booking = searchAndPick();
		// Captured before booking so that the held amount can be compared with the fare seen at
		// search.
		double fare = booking.getOnwardFlightOption().getFlightFare().getActualTotalFare();
		FareConfirmRequestBean confirm = new FareConfirmRequestBean();
		confirm.setFlightBookingRequestBean(booking);
		FareConfirmResponseBean confirmed = (FareConfirmResponseBean) call("fareConfirm", confirm);
		assertEquals("EQUAL", confirmed.getFareStatus());
		// Confirm is compared with the displayed total fare, not the actual one.
		assertEquals(booking.getOnwardFlightOption().getTotalFare(), confirmed.getCurrentPrice(), 0.001);

		RetrieveServiceQuotesRequestBean quote = new RetrieveServiceQuotesRequestBean();
		quote.setOnwardFlightOption(booking.getOnwardFlightOption());
		quote.setTripType("OneWay");
		quote.setServiceVendor("AirArbia");
		RetrieveServiceQuotesResponseBean quotes = (RetrieveServiceQuotesResponseBean) call("srvicequote", quote);
		// Three baggage choices are expected. The amount is a string, so the first one is compared
		// as the text 220.20.
		assertEquals(3, quotes.getOnwardBaggageServiceList().size());
		assertEquals("220.20", quotes.getOnwardBaggageServiceList().get(0).getAmount());

		FlightBookingResponseBean held = (FlightBookingResponseBean) call("book", booking);
		String pnr = held.getOnwardFlightBooking().getAirlinePNR();
		assertNotNull(pnr);
		assertTrue(held.isTicketingOnHold());
		// The held amount equals the actual total fare, not the converted displayed total.
		assertEquals(fare, held.getOnwardFlightBooking().getTotalAmount(), 0.001);
		assertEquals("JOHN", held.getOnwardFlightBooking().getPassengerList().get(0).getFirstName());

		// Pay-later finds the held booking by the PNR on the flight option, so this write must
		// come before the call.
		booking.getOnwardFlightOption().setAirlinePNR(pnr);
		FlightBookingResponseBean paid = (FlightBookingResponseBean) call("paylaterbooking", booking);
		assertEquals(pnr, paid.getOnwardFlightBooking().getAirlinePNR());
		assertTrue(paid.isTicketingDone());
		assertNotNull(paid.getOnwardFlightBooking().getPassengerList().get(0).getTicketNumber());

		// a PNR the supplier does not know is neither paid nor ticketed
		booking.getOnwardFlightOption().setAirlinePNR("99999999");
		assertFalse(((FlightBookingResponseBean) call("paylaterbooking", booking)).isTicketingDone());
	}

	@Test
	public void supplierErrorStopsTheBooking() {
		FlightBookingRequestBean booking = searchAndPick();
		// A flight number of 999 on the first leg is expected to make the book service return
		// ERR_FLIGHT, with neither booking nor ticketing done.
		booking.getOnwardFlightOption().getFlightlegs().get(0).setFlightNumber("999");
		FlightBookingResponseBean failed = (FlightBookingResponseBean) call("book", booking);
		assertEquals("ERR_FLIGHT", failed.getErrorCode());
		assertFalse(failed.isBookingDone());
		assertFalse(failed.isTicketingDone());
	}

	@Test
	public void soapRequestIsSentAsXml() throws Exception {
		// A one-element array, because the handler lambda can only capture effectively final
		// locals and still has to hand the header back.
		String[] contentType = new String[1];
		// Port 0 lets the OS pick a free port. The host comes from the standin.address system
		// property and defaults to 127.0.0.1.
		HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), 0), 0);
		server.createContext("/", exchange -> {
			contentType[0] = exchange.getRequestHeaders().getFirst("Content-Type");
			// A length of -1 sends the 200 status with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try {
			new SOAPCommunicator().invokeHTTPWebService2("http://" + System.getProperty("standin.address", "127.0.0.1") + ":"
					+ server.getAddress().getPort() + "/", "getPrice", "<soap:Envelope/>");
		} finally {
			// Stopped in finally so that a failing call does not leave the port bound. The header
			// is asserted only after that.
			server.stop(0);
		}
		assertEquals("text/xml; charset=utf-8", contentType[0]);
	}
}
