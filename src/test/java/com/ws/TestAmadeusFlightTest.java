/*
 * Checks that a conjunction ticket number prints as the full list of numbers it covers.
 */
package com.ws;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** TestAmadeusFlight.test and main2 expand a conjunction ticket number into the numbers of its range. */
public class TestAmadeusFlightTest {

	private static String expand(String ticketNumber) throws Exception {
		return print(() -> TestAmadeusFlight.test(ticketNumber));
	}

	/**
	 * Only System.out is swapped, so error output is not captured. A Runnable cannot throw checked
	 * exceptions, and the stream is restored in finally.
	 */
	private static String print(Runnable run) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	@Test
	public void conjunctionTicketGivesEveryNumberOfTheRange() throws Exception {
		// The suffix 03 ends the range that begins at ...201, giving 201, 202 and 203 with the
		// dash dropped.
		String out = expand("098-1162140201-03");
		assertTrue(out, out.contains("[0981162140201, 0981162140202, 0981162140203]"));
		// The suffix 01 is below the 99 it follows, so the range rolls past 299 into 300 and 301.
		out = expand("098-1162140299-01");
		assertTrue(out, out.contains("[0981162140299, 0981162140300, 0981162140301]"));
		out = print(() -> TestAmadeusFlight.main2(null));
		assertTrue(out, out.contains("[0981162140201, 0981162140202]"));
	}
}
