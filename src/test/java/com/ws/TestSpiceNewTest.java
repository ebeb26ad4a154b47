/*
 * Books a two-adult one-way flight with TestSpiceNew's config, then reads it back through syncPNR,
 * and checks that a PNR the supplier does not hold syncs to no provider PNR. The sync helper is
 * shared with TestIndigoFlightTest; booking follows the same pick, confirm, book order, with the
 * PNR from book feeding sync.
 */
package com.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.config.ServiceConfigModel;
import org.junit.BeforeClass;
import org.junit.Test;

/** Spice one-way booking with TestSpiceNew's config, then syncPNR of the new PNR and of an unknown one. */
public class TestSpiceNewTest {

	@BeforeClass
	public static void start() throws Exception {
		com.ws.stubs.StandinServer.start();
	}

	/**
	 * Builds a one-way INR import request for the given supplier and PNR and sends it as "syncPNR"
	 * through TestSpiceTest.call; trip type and currency are fixed, so callers vary only the
	 * supplier and the PNR.
	 */
	static ImportPNRResponseBean sync(String supplier, String pnr, ServiceConfigModel config) {
		ImportPNRServiceRequestBean request = new ImportPNRServiceRequestBean();
		request.setServiceProvider(supplier);
		request.setTripType("OneWay");
		request.setSpPNR(pnr);
		request.setCurrency("INR");
		return (ImportPNRResponseBean) TestSpiceTest.call("syncPNR", request, config);
	}

	@Test
	public void bookThenSync() {
		ServiceConfigModel config = TestSpiceNew.setServiceConfigModel();
		FlightBookingRequestBean booking = TestSpiceTest.pick(config, "OneWay", "DEL", "IXC", TestSpiceNew.addAdultOnePassenger(), TestSpiceNew.addAdultTwoPassenger());
		FareConfirmResponseBean confirmed = TestSpiceTest.confirm(booking, config);
		assertEquals("EQUAL", confirmed.getFareStatus());
		FlightBookingResponseBean booked = (FlightBookingResponseBean) TestSpiceTest.call("book", confirmed.getFlightBookingRequestBean(), config);
		String pnr = booked.getOnwardFlightBooking().getAirlinePNR();
		ImportPNRResponseBean synced = sync("Spice", pnr, config);
		assertEquals(pnr, synced.getServiceProviderPNR());
		// The synced booking must report both adults that were booked.
		assertEquals(2, synced.getNoOfAdult());
		// Index 1 is the second passenger in the synced list.
		assertEquals("ALEX", synced.getPassengerList().get(1).getFirstName());
		// An unknown PNR gives a response whose provider PNR is null, not an exception.
		assertNull(sync("Spice", "Z3RWML", config).getServiceProviderPNR());
	}
}
