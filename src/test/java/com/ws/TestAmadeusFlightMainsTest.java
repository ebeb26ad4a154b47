/*
 * Runs three main methods with null arguments through TestAmadeusFlightJobsTest.run and checks one
 * printed fragment from each.
 */
package com.ws;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The Travelport fare parse, the fare type labels and the Amadeus security header. */
public class TestAmadeusFlightMainsTest {

	@Test
	public void mainsPrintWhatTheyComputed() throws Exception {
		// Each run captures only that main's output, so every check looks at its own text, and
		// that text is the assertion message on failure.
		String out = TestAmadeusFlightJobsTest.run(() -> com.ws.newgal.fare.test.ParseFareResponseTest.main(null));
		assertTrue(out, out.contains("origin=SYD") && out.contains("classOfService=Q"));
		out = TestAmadeusFlightJobsTest.run(() -> com.ws.services.flight.connector.util.ParamMappingUtil.main(null));
		assertTrue(out, out.contains("FareType2RP: Published Fare"));
		out = TestAmadeusFlightJobsTest.run(() -> com.ws.security.util.WSSecurityUtil.main(null));
		assertTrue(out, out.contains("PseudoCityCode=\"OFFICE_ID_PLACEHOLDER\""));
	}
}
