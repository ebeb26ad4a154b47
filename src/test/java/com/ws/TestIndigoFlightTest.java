/*
 * Runs a one-way flight end to end with TestIndigoFlight's config and passengers, using the pick,
 * confirm and call helpers of TestSpiceTest and the sync helper of TestSpiceNewTest. The steps
 * depend on each other in order: pick yields the booking request, confirm re-prices it and returns
 * a fare status plus a request bean, only that returned bean is sent to "book", and the airline
 * PNR from the booking feeds syncPNR. Each test builds its own config, and StandinServer is
 * started once for the class before any call.
 */
package com.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.config.ServiceConfigModel;
import org.junit.BeforeClass;
import org.junit.Test;

/** Indigo one-way search, fare confirm and booking with TestIndigoFlight's config, then syncPNR of the new PNR. */
public class TestIndigoFlightTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	@Test
	public void bookThenSync() {
		ServiceConfigModel config = TestIndigoFlight.setServiceConfigModel();
		FlightBookingRequestBean booking = TestSpiceTest.pick(config, "OneWay", "DEL", "BOM", TestIndigoFlight.addAdultOnePassenger());
		assertEquals("Indigo", booking.getOnwardFlightOption().getServiceVendor());
		FareConfirmResponseBean confirmed = TestSpiceTest.confirm(booking, config);
		assertEquals("EQUAL", confirmed.getFareStatus());
		// Books the request bean that confirm returned, not the one pick built, and casts the
		// untyped response to FlightBookingResponseBean.
		FlightBookingResponseBean booked = (FlightBookingResponseBean) TestSpiceTest.call("book", confirmed.getFlightBookingRequestBean(), config);
		String pnr = booked.getOnwardFlightBooking().getAirlinePNR();
		// Round trip: syncing the new PNR must report the same PNR as the service provider PNR.
		assertEquals(pnr, TestSpiceNewTest.sync("Indigo", pnr, config).getServiceProviderPNR());
	}

	@Test
	public void priceFallSinceSearchIsReportedAtSell() {
		ServiceConfigModel config = TestIndigoFlight.setServiceConfigModel();
		FlightBookingRequestBean booking = TestSpiceTest.pick(config, "OneWay", "DEL", "BOM", TestIndigoFlight.addAdultOnePassenger());
		FlightOption shown = booking.getOnwardFlightOption();
		// Both the total and the actual base fare are raised by 100 on the shown option, so the
		// price confirm finds is 100 below what was shown; confirm must report "DOWN" with a
		// difference of -100 (found 100 less than shown).
		shown.setTotalFare(shown.getTotalFare() + 100);
		shown.getFlightFare().setActualTotalBaseFare(shown.getFlightFare().getActualTotalBaseFare() + 100);
		FareConfirmResponseBean confirmed = TestSpiceTest.confirm(booking, config);
		assertEquals("DOWN", confirmed.getFareStatus());
		assertEquals(-100, confirmed.getPriceDiffernce(), 0.001);
	}

	@Test
	public void infantIsPricedAtSearchAndBooked() {
		ServiceConfigModel config = TestIndigoFlight.setServiceConfigModel();
		// Two adults, one child and one infant on another route, so infant pricing is carried from
		// search through booking.
		FlightBookingRequestBean booking = TestSpiceTest.pick(config, "OneWay", "MAA", "CCU", TestIndigoFlight.addAdultOnePassenger(),
				TestIndigoFlight.addAdultTwoPassenger(), TestIndigoFlight.addChildOnePassenger(), TestIndigoFlight.addInfantOnePassenger());
		FareConfirmResponseBean confirmed = TestSpiceTest.confirm(booking, config);
		assertEquals("EQUAL", confirmed.getFareStatus());
		FlightBookingResponseBean booked = (FlightBookingResponseBean) TestSpiceTest.call("book", confirmed.getFlightBookingRequestBean(), config);
		String pnr = booked.getOnwardFlightBooking().getAirlinePNR();
		// The PNR is only checked for form: four or more upper-case letters or digits, so "AB12"
		// passes and "ab1" fails; the PNR itself is the failure message.
		assertTrue(pnr, pnr.matches("[A-Z0-9]{4,}"));
		// only the adult carrying the infant pays the infant fee
		assertEquals(booking.getOnwardFlightOption().getFlightFare().getInfantBaseFare(), TestSpiceNewTest.sync("Indigo", pnr, config).getInfantBaseFare(), 0.001);
	}
}
