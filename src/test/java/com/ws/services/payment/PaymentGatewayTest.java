/*
 * Runs the payment services end to end. request() fills a PaymentRequest, and call() wraps it in a
 * ServiceRequestBean with the config model PaymentUtil builds from it, then returns the
 * PaymentResponse that ServiceResolverFactory resolves. Each test reuses one mutable request
 * across several calls and changes capture, release, refund or verify fields between them, so
 * later steps depend on tokens and request IDs taken from earlier responses. The ThreeGStandin and
 * CybersourceStandin approval flags are static state shared by all tests: a test sets them to true
 * where it needs an approval, and decline() sets both back to false after every test.
 */
package com.ws.services.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ws.interaction.beans.ServiceRequestBean;
import com.ws.interaction.factory.ServiceResolverFactory;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.util.PaymentUtil;
import com.ws.stubs.CybersourceStandin;
import com.ws.stubs.StandinServer;
import com.ws.stubs.ThreeGStandin;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** doCardPayment, authenticateCard and doRefund through ServiceResolverFactory. */
public class PaymentGatewayTest {

	@BeforeClass
	public static void start() throws Exception {
		StandinServer.start();
	}

	@After
	public void decline() {
		// Resetting after each test stops one test's approval from leaking into the next.
		// cybersourceHoldIsReleasedAndDeclinedOrUnknownOnesFail depends on this, because it
		// expects its first authorization to be declined.
		ThreeGStandin.approve(false);
		CybersourceStandin.approve(false);
	}

	/** A request for the named gateway (3GPay 1, CyberSource 2, 3GPaymobile 3), with a billing address. */
	public static PaymentRequest request(String pgName, int gatewayId, String card, double amount) {
		PaymentRequest r = new PaymentRequest();
		r.setPgName(pgName);
		r.setPaymentGatewayId(gatewayId);
		r.setEnvironment("Development");
		r.setProductType("0");
		// The id depends only on the gateway id, so TX2 is used for gateway 2 and every request
		// built for one gateway shares the same id.
		r.setTransactionId("TX" + gatewayId);
		r.setCardNumber(card);
		r.setExpMonth("11");
		r.setExpYear("2030");
		r.setCvvNumber("111");
		r.setCardHolderName("Jane");
		// Gateways 1 and 3 pass no card, so no card type is set. Otherwise a card starting with 4
		// gets 001 and any other card gets 002: 5424000000000015 gives 002 and 4000000000000002
		// gives 001. The gateway 2 tests expect the held path for the first card and the enrolled
		// path for the second.
		if (card != null)
			r.setCardType(card.startsWith("4") ? "001" : "002");
		r.setAddress("1 Main St");
		r.setStreet("1 Main St");
		r.setCity("Austin");
		r.setState("TX");
		r.setZip("78701");
		r.setIPAddress("10.1.2.3");
		r.setCurrency("USD");
		r.setPgPaymentAmount(amount);
		return r;
	}

	public static PaymentResponse call(String service, PaymentRequest r) {
		// The instance is not kept, so this line matters only through what its constructor does
		// before the static config lookup below.
		new PaymentUtil("Development");
		ServiceRequestBean outer = new ServiceRequestBean();
		outer.setServiceName(service);
		outer.setServiceConfigModel(PaymentUtil.setPaymentServiceConfigModel(r));
		outer.setRequestBean(r);
		return (PaymentResponse) new ServiceResolverFactory(outer).getServiceResponse().getResponseBean();
	}

	@Test
	public void threeGCaptureIsPaidOnlyOnceTheGatewayApproves() {
		PaymentRequest r = request("3GPay", 1, null, 12.5);
		r.setRedirectURL("https://agency.example/3g/return");
		// The first call, made without the capture flag, yields the transaction token that every
		// later capture in this test sends.
		String token = call("doCardPayment", r).getTransactionToken();
		r.setCaptureCall(true);
		r.setTransactionTOken(token);
		r.setDbPGAmount(12.5);
		PaymentResponse p = call("doCardPayment", r);
		assertEquals("Failed Transaction not paid yet " + token, p.getTransactionStatus() + " " + p.getResultExplanation() + " " + p.getTransactionToken());
		ThreeGStandin.approve(true);
		p = call("doCardPayment", r);
		assertEquals("Success Transaction Paid", p.getTransactionStatus() + " " + p.getResultExplanation());
		assertNotNull(p.getTxnSettlementDate());
		// The stored amount is now 13 while the request amount stays 12.5. The test expects the
		// capture to be refused with Amount mismatch even though the gateway now approves.
		r.setDbPGAmount(13);
		assertEquals("Amount mismatch", call("doCardPayment", r).getResultExplanation());
		r.setTransactionTOken("NO-SUCH-TOKEN");
		p = call("doCardPayment", r);
		assertEquals("Failed 902", p.getTransactionStatus() + " " + p.getResult());
	}

	@Test
	public void cybersourceNotEnrolledCardIsHeldCapturedAndRefunded() {
		CybersourceStandin.approve(true);
		PaymentRequest r = request("CyberSource", 2, "5424000000000015", 25.5);
		// With approval on and a card that is not enrolled, the first call only holds the amount.
		// Setting the capture flag below turns the same request into a capture.
		PaymentResponse p = call("doCardPayment", r);
		assertEquals("Success Amount Blocked Successfully", p.getTransactionStatus() + " " + p.getResultExplanation());
		assertNotNull(p.getTxnSettlementDate());
		r.setCaptureCall(true);
		p = call("doCardPayment", r);
		assertEquals("Success Transaction PAID", p.getTransactionStatus() + " " + p.getResultExplanation());
		assertNotNull(p.getReconciliationID());
		r.setCaptureReplyRequestID(p.getRequestID());
		p = call("doRefund", r);
		assertEquals("Success Refund Successful", p.getTransactionStatus() + " " + p.getResultExplanation());
		// Refunding the same capture request ID a second time is expected to be rejected.
		p = call("doRefund", r);
		assertEquals("Failed RefundFailed REJECT", p.getTransactionStatus() + " " + p.getResultExplanation() + " " + p.getResult());
		// A fresh hold and capture produce a second request ID. The refund then receives both IDs
		// joined with a comma, and the test expects that combined value to fail.
		r.setCaptureCall(false);
		call("doCardPayment", r);
		r.setCaptureCall(true);
		r.setCaptureReplyRequestID(r.getCaptureReplyRequestID() + "," + call("doCardPayment", r).getRequestID());
		assertEquals("Failed", call("doRefund", r).getTransactionStatus());
	}

	@Test
	public void cybersourceHoldIsReleasedAndDeclinedOrUnknownOnesFail() {
		PaymentRequest r = request("CyberSource", 2, "5424000000000015", 40);
		PaymentResponse p = call("doCardPayment", r);
		assertEquals("Failed AuthorizationFailed 203", p.getTransactionStatus() + " " + p.getResultExplanation() + " " + p.getResult());
		CybersourceStandin.approve(true);
		// The result of this authorization is not checked; it only creates the hold that the
		// release below frees. Capturing after that release is expected to fail with 102.
		call("doCardPayment", r);
		r.setReleseAmount(true);
		p = call("doCardPayment", r);
		assertEquals("Success Blocked Amount Released", p.getTransactionStatus() + " " + p.getResultExplanation());
		r.setReleseAmount(false);
		r.setCaptureCall(true);
		p = call("doCardPayment", r);
		assertEquals("Failed CaptureFailed 102", p.getTransactionStatus() + " " + p.getResultExplanation() + " " + p.getResult());
	}

	@Test
	public void cybersourceEnrolledCardAuthenticatesThenCaptures() {
		CybersourceStandin.approve(true);
		PaymentRequest r = request("CyberSource", 2, "4000000000000002", 99);
		PaymentResponse p = call("doCardPayment", r);
		assertEquals("fromENROLLED https://ics2wstesta.ic3.com/acs", p.getResultExplanation() + " " + p.getPGPostURL());
		// The Xid and PGParams from the enrolled response are sent back as Md and Pares for the
		// authenticateCard step.
		r.setMd(p.getXid());
		r.setPares(p.getPGParams());
		p = call("authenticateCard", r);
		assertEquals("Success Amount Blocked Successfully", p.getTransactionStatus() + " " + p.getResultExplanation());
		r.setCaptureCall(true);
		p = call("doCardPayment", r);
		assertEquals("Success Transaction PAID", p.getTransactionStatus() + " " + p.getResultExplanation());
		// The capture flag is cleared so that authenticateCard runs again with a tampered Pares,
		// which must fail validation.
		r.setCaptureCall(false);
		r.setPares("FORGED");
		assertEquals("checkAndValidateAuthFailed", call("authenticateCard", r).getResultExplanation());
	}

	@Test
	public void threeGMobileListsTheCountrysOptionsChargesAndVerifies() {
		PaymentRequest r = request("3GPaymobile", 3, null, 50);
		r.setCountry("KE");
		// With an empty mobile number, the first call returns the payment options instead of a
		// charge result. For country KE exactly one country, Kenya, is expected, and its second
		// mobile option must be airtel.
		r.setPayMobileNumber("");
		PaymentResponse p = call("doCardPayment", r);
		assertEquals("Kenya", p.getCountryOption().get(0).getCountry());
		assertEquals(1, p.getCountryOption().size());
		assertEquals("airtel", p.getCountryOption().get(0).getMobileOptionBean().get(1).getPaymentname());
		r.setTransactionTOken(p.getTransactionToken());
		r.setPayMobileNumber("712345678");
		r.setCellularPrefix("254");
		r.setMNO("mpesa");
		r.setMNOCountry("kenya");
		p = call("doCardPayment", r);
		assertEquals("Failed Transaction declined", p.getTransactionStatus() + " " + p.getResultExplanation());
		// The verify request is a separate one with amount 0 and the verify flag set; it shares
		// only the token with the charge request.
		PaymentRequest verify = request("3GPaymobile", 3, null, 0);
		verify.setPayMobileNumber("");
		verify.setVerifyMobilePayment(true);
		verify.setTransactionTOken(r.getTransactionTOken());
		p = call("doCardPayment", verify);
		assertEquals("Failed 900 Transaction not paid yet", p.getTransactionStatus() + " " + p.getResult() + " " + p.getResultExplanation());
		ThreeGStandin.approve(true);
		p = call("doCardPayment", r);
		// The message shows the amount with two decimals, so 50 becomes 50.00. The number is built
		// as plus, prefix and number, so 254 and 712345678 give +254712345678.
		assertEquals("Success Pay USD 50.00 with mpesa<br>from +254712345678", p.getTransactionStatus() + " " + p.getResultExplanation());
		p = call("doCardPayment", verify);
		assertEquals("Success 000 Transaction Paid " + r.getTransactionTOken(), p.getTransactionStatus() + " " + p.getResult() + " "
				+ p.getResultExplanation() + " " + p.getTransactionToken());
	}
}
