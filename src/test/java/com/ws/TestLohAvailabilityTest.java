/*
 * Runs com.ws.Test's main and checks the reply XML it writes to
 * jboss.home.dir/logs/Hotels/Search/LOHSearchResp.xml for a hotel result, the requested zone and
 * dates, and a gross price.
 */
package com.ws;

import static org.junit.Assert.assertTrue;

import com.ws.stubs.StandinServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;

/** com.ws.Test posts an LOH HotelAvail request and writes the reply it gets. */
public class TestLohAvailabilityTest {

	@Test
	public void replyHoldsHotelsForTheRequestedZoneAndDates() throws Exception {
		StandinServer.start();
		Path reply = Paths.get(System.getProperty("jboss.home.dir"), "logs", "Hotels", "Search", "LOHSearchResp.xml");
		// Deleting the file first makes sure the assertions read the reply from this run; if main
		// writes nothing, readAllBytes throws instead of passing on a leftover file.
		Files.deleteIfExists(reply);
		com.ws.Test.main(new String[0]);
		String xml = new String(Files.readAllBytes(reply), "UTF-8");
		assertTrue(xml, xml.contains("<HotelResult Code=\"JP109201\""));
		assertTrue(xml, xml.contains("DestinationZone=\"1092\" Start=\"2018-07-30\" End=\"2018-08-01\""));
		assertTrue(xml, xml.contains("Gross=\"130.00\""));
	}
}
