/*
 * Captures TestPGPayment.main's console output, takes the transaction token from it, checks the
 * printed payment URL carries that token, then sends a capture call for the same token and amount
 * through PaymentGatewayTest with ThreeGStandin approving.
 */
package com.ws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ws.payment.bean.PaymentRequest;
import com.ws.services.payment.PaymentGatewayTest;
import com.ws.stubs.StandinServer;
import com.ws.stubs.ThreeGStandin;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/** TestPGPayment main creates a 3G token for its 10.00 INR card payment. */
public class TestPGPaymentTest {

	@Test
	public void mainGetsATokenAndPaymentURLThatVerifiesForItsAmount() throws Exception {
		StandinServer.start();
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.out is swapped for a UTF-8 buffer so the printed response can be parsed; the
		// finally block restores it even if main throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			TestPGPayment.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String printed = buf.toString("UTF-8");
		// The token is the text after "transactionToken=" up to the next comma; m.find() must
		// succeed before group(1) can be read.
		Matcher m = Pattern.compile("transactionToken=([^,]+),").matcher(printed);
		assertTrue(printed, printed.contains("Success null PaymentResponse") && m.find());
		assertTrue(printed, printed.contains("PGPostURL=https://secure.3gdirectpay.com/pay.asp?ID=" + m.group(1) + ","));
		PaymentRequest capture = PaymentGatewayTest.request("3GPay", 1, null, 10);
		capture.setCaptureCall(true);
		capture.setTransactionTOken(m.group(1));
		capture.setDbPGAmount(10);
		// Approval is switched on only for the capture and reset to false in finally, so a failed
		// assertion does not leave it on for other tests.
		ThreeGStandin.approve(true);
		try {
			assertEquals("Transaction Paid", PaymentGatewayTest.call("doCardPayment", capture).getResultExplanation());
		} finally {
			ThreeGStandin.approve(false);
		}
	}
}
