/*
 * Runs the four 3G payment mains by reflection, captures what each prints, and checks the text for
 * results and amounts. ThreeGStandin's approval switch is turned on inside some tests and reset to
 * false by decline after every test, so each test starts with approval off. StandinServer starts
 * once for the class.
 */
package com.ws.payment.util;

import static org.junit.Assert.assertTrue;

import com.ws.stubs.StandinServer;
import com.ws.stubs.ThreeGStandin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The 3G mains PaymentTest, Reconcile3G, Payment3GCreditCard and Payment3GMobile. */
public class PaymentMainsTest {

	@BeforeClass
	public static void start() throws Exception {
		StandinServer.start();
	}

	@After
	public void decline() {
		ThreeGStandin.approve(false);
	}

	/**
	 * Invokes the class's static main with System.out sent to a UTF-8 buffer, restored in finally;
	 * the String[] is cast to Object so invoke passes it as the single argument rather than
	 * spreading it as varargs.
	 */
	private static String run(Class<?> main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			main.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(out);
		}
		return buf.toString("UTF-8");
	}

	@Test
	public void paymentTestPrintsTheCreatedTokenReplyAsText() throws Exception {
		String out = run(PaymentTest.class);
		// split gives one more part than there are matches, so length 3 means the created-token
		// reply with Result 000 was printed exactly twice.
		assertTrue(out, out.split("response<\\?xml[^\n]*<Result>000</Result>[^\n]*<TransToken>").length == 3);
	}

	@Test
	public void reconcileVerifiesEachOfItsThreeTokens() throws Exception {
		String out = run(Reconcile3G.class);
		// Length 4 means three mismatch explanations, one for each token it verifies.
		assertTrue(out, out.split("getResultExplanation\\(\\) Data mismatch in one of the fields - TransactionToken").length == 4);
		assertTrue(out, out.contains("TOken ID= F99C9A38-8F13-40B6-9FAC-376089B9FC61"));
	}

	@Test
	public void creditCardChargeIsDeclinedUnlessApproved() throws Exception {
		String out = run(Payment3GCreditCard.class);
		// With approval off the 50.00 charge is declined and the status query reports not paid;
		// the second run after approve(true) is charged and paid.
		assertTrue(out, out.contains("result = Transaction declined") && out.contains("<TransactionAmount>50.00</TransactionAmount>")
				&& out.contains("result = Transaction not paid yet"));
		ThreeGStandin.approve(true);
		out = run(Payment3GCreditCard.class);
		assertTrue(out, out.contains("result = Transaction charged") && out.contains("result = Transaction Paid"));
	}

	@Test
	public void mobileChargesTheFirstOptionItListed() throws Exception {
		// The first run, with approval off, prints the option it chose; the approved run must
		// return status code 130 and the pay prompt for that option.
		assertTrue(run(Payment3GMobile.class).contains("result = mpesa\n OUTPUT = mpesa"));
		ThreeGStandin.approve(true);
		String out = run(Payment3GMobile.class);
		assertTrue(out, out.contains("<StatusCode>130</StatusCode>") && out.contains("Pay USD 50.00 with mpesa<br>from 0700000000"));
	}
}
