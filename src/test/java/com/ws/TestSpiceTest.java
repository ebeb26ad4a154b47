/*
 * Runs a third airline supplier through FactoryCall with TestSpice's config: round-trip search,
 * fare confirm and booking, a forced price rise, and a session fault. One further test checks
 * SpiceResponseUtil's infant fare directly. pick searches and copies the first option into a
 * booking request, and confirm wraps that request in a fare confirm call. Each flow test starts
 * from these two helpers. The search's passenger counts come from the types of the passengers
 * passed in, so the search and the booking agree.
 */
package com.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.payment.bean.PaymentRequest;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.config.ServiceConfigModel;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;

/** Spice (Navitaire) round trip through the factory with TestSpice's config: fare confirm, price change, fault, booking. */
public class TestSpiceTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/**
	 * Sends the bean to the service key with the given config and unwraps the response bean.
	 */
	static AbstractResponseBean call(String service, AbstractRequestBean bean, ServiceConfigModel config) {
		return FactoryCall.call(config, service, bean).getResponseBean();
	}

	/** Searches and returns a booking bean for the first option (first pairing for a round trip). */
	static FlightBookingRequestBean pick(ServiceConfigModel config, String trip, String from, String to, Passenger... pax) {
		FlightSearchRequestBean search = new FlightSearchRequestBean();
		search.setOrigin(from);
		search.setDestination(to);
		search.setCabinClass("ECONOMY");
		search.setReturnCabinClass("ECONOMY");
		search.setOnwardDate("2030-05-10");
		search.setReturnDate("2030-05-14");
		search.setTripType(trip);
		search.setDomOrInt("Domestic");
		// The counts come from the passenger types; for example, a single ADT passenger gives 1
		// adult, 0 children and 0 infants.
		search.setNoOfAdults(count(pax, "ADT"));
		search.setNoOfChilds(count(pax, "CHD"));
		search.setNoOfInfants(count(pax, "INF"));
		FlightSearchResponseBean found = (FlightSearchResponseBean) call("search", search, config);
		FlightBookingRequestBean booking = new FlightBookingRequestBean();
		booking.setOrigin(from);
		booking.setDestination(to);
		booking.setCabinClass("ECONOMY");
		// The dates are copied from the search so that the booking asks for the same days.
		booking.setOnwardDate(search.getOnwardDate());
		booking.setReturnDate(search.getReturnDate());
		booking.setTripType(trip);
		booking.setDomOrInt("Domestic");
		booking.setNoOfAdults(search.getNoOfAdults());
		booking.setNoOfChilds(search.getNoOfChilds());
		booking.setNoOfInfants(search.getNoOfInfants());
		if ("RoundTrip".equals(trip)) {
			// For a round trip, the pairing and its two halves are all set, so both the pair and
			// the single legs can be read from the request.
			booking.setRoundTripFlightOption(found.getRoundTripFlightOptions().get(0));
			booking.setOnwardFlightOption(booking.getRoundTripFlightOption().getOnwardFlightOption());
			booking.setReturnFlightOption(booking.getRoundTripFlightOption().getReturnFlightOption());
		} else
			booking.setOnwardFlightOption(found.getOnwardFlightOptions().get(0));
		booking.setPassengerList(Arrays.asList(pax));
		booking.setPaymentRequest(new PaymentRequest());
		return booking;
	}

	static int count(Passenger[] pax, String type) {
		int n = 0;
		for (Passenger p : pax)
			n += type.equals(p.getType()) ? 1 : 0;
		return n;
	}

	static FareConfirmResponseBean confirm(FlightBookingRequestBean booking, ServiceConfigModel config) {
		FareConfirmRequestBean request = new FareConfirmRequestBean();
		request.setFlightBookingRequestBean(booking);
		return (FareConfirmResponseBean) call("fareConfirm", request, config);
	}

	@Test
	public void roundTripConfirmAndBook() {
		ServiceConfigModel config = TestSpice.setServiceConfiigModel();
		FlightBookingRequestBean booking = pick(config, "RoundTrip", "DEL", "SXR", TestAmadeusFlight.addAdultOnePassenger());
		assertEquals("SXR", booking.getReturnFlightOption().getFlightlegs().get(0).getOrigin());
		// The shown price is the onward plus the return total fare, and confirm must report it
		// unchanged.
		double shown = booking.getOnwardFlightOption().getTotalFare() + booking.getReturnFlightOption().getTotalFare();
		FareConfirmResponseBean confirmed = confirm(booking, config);
		assertEquals("EQUAL", confirmed.getFareStatus());
		assertEquals(shown, confirmed.getCurrentPrice(), 0.001);
		// Books the request returned by confirm, not the one built by pick.
		FlightBookingResponseBean booked = (FlightBookingResponseBean) call("book", confirmed.getFlightBookingRequestBean(), config);
		assertTrue(booked.isTicketingDone());
		// The PNR must be at least four uppercase letters or digits.
		assertTrue(booked.getOnwardFlightBooking().getAirlinePNR().matches("[A-Z0-9]{4,}"));
	}

	@Test
	public void priceRiseSinceSearchIsReportedAtSell() {
		ServiceConfigModel config = TestSpice.setServiceConfiigModel();
		FlightBookingRequestBean booking = pick(config, "OneWay", "DEL", "BOM", TestAmadeusFlight.addAdultOnePassenger());
		FlightOption shown = booking.getOnwardFlightOption();
		// Lowering both the displayed total and the actual base by 100 leaves the current price
		// 100 above what the booking carries, hence UP and a difference of 100.
		shown.setTotalFare(shown.getTotalFare() - 100);
		shown.getFlightFare().setActualTotalBaseFare(shown.getFlightFare().getActualTotalBaseFare() - 100);
		FareConfirmResponseBean confirmed = confirm(booking, config);
		assertEquals("UP", confirmed.getFareStatus());
		assertEquals(100, confirmed.getPriceDiffernce(), 0.001);
	}

	@Test
	public void infantFareFallbackIsConvertedFromInr() {
		// the INR fallback (1262) at a rate of 0.05 from INR to AED
		assertEquals(63.1, new com.ws.services.flight.connector.util.SpiceResponseUtil().getInfantFare(true, "AED", 0.05), 0.001);
	}

	@Test
	public void navitaireFaultBecomesTheErrorMessage() {
		ServiceConfigModel config = TestSpice.setServiceConfiigModel();
		FlightBookingRequestBean booking = pick(config, "OneWay", "DEL", "BOM", TestAmadeusFlight.addAdultOnePassenger());
		// This signature is expected to draw a session fault, whose text becomes the error message
		// and is also printed if the assertion fails.
		booking.setSignature("expired-session");
		FareConfirmResponseBean confirmed = confirm(booking, config);
		assertTrue(confirmed.getErrorMessage(), confirmed.getErrorMessage().startsWith("Session token authentication failure"));
	}
}
