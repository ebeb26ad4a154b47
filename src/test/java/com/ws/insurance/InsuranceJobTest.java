/*
 * Exercises the insurance services end to end through InsuranceTest.call, with StandinServer
 * started once before any test runs. The tests chain their calls: a policy number from an issue
 * reply feeds the later cancel, amend, resend and schedule calls. The amend test also reads back
 * the PDF schedule written to the system temp directory. The helpers issue, byPolicy and cancel
 * build the requests the tests share, and the last test calls HepStarUtil's parser directly on a
 * hand-written reply.
 */
package com.ws.insurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ws.insurance.test.InsuranceTest;
import com.ws.services.insurance.connector.util.HepStarUtil;
import com.ws.services.insurance.bean.policy.*;
import com.ws.services.insurance.bean.product.*;
import com.ws.stubs.StandinServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** HepStar through the driver's factory call and config. */
public class InsuranceJobTest {

	/**
	 * Runs once for the whole class, and every test needs the server up before its first call.
	 */
	@BeforeClass
	public static void standins() throws Exception {
		StandinServer.start();
	}

	/**
	 * Returns the number of the first policy in the issue reply; if the reply carries no policies
	 * list (as for an unknown product), get(0) fails with an exception instead of returning null.
	 */
	static String issue(String product) throws Exception {
		PolicyIssueResponseBean issued = (PolicyIssueResponseBean) InsuranceTest.call("policyissue", InsuranceTest.issueRequest(product));
		return issued.getPolicies().get(0).getPolicyInformation().getPolicyNumber();
	}

	/**
	 * The same bean serves both policyresend and schedule calls. The location is the temp
	 * directory with a trailing separator, so the schedule file is found at location + policy
	 * number + ".pdf".
	 */
	static PolicyResendRequestBean byPolicy(String policy) {
		PolicyResendRequestBean bean = new PolicyResendRequestBean();
		bean.setPolicyNumber(policy);
		bean.setPolicyNumberList(Arrays.asList(policy));
		bean.setEmail("john@example.com");
		bean.setLocation(System.getProperty("java.io.tmpdir") + File.separator);
		return bean;
	}

	static PolicyCancelRequestBean cancel(String policy) {
		PolicyCancelRequestBean bean = new PolicyCancelRequestBean();
		bean.setPolicyNumber(policy);
		return bean;
	}

	@Test
	public void searchPriceIssueCancel() throws Exception {
		// The third product in the search reply, at index 2, must have id GAD001.
		assertEquals("GAD001", ((ProductResponseBean) InsuranceTest.call("search", new ProductDeatilsRequestBean())).getProduct().get(2).getId());
		// All three price services must return the same reply shape, so each one is checked with
		// identical assertions against the second product of the family.
		for (String service : new String[] { "price", "familyprice", "pricecrosssell" }) {
			FProduct plus = ((ProductFamilyPriceResponseBean) InsuranceTest.call(service, InsuranceTest.priceRequest())).getFfackage().getfProduct().get(1);
			assertEquals(67, plus.getInsurances().get(1).getAge());
			assertEquals(72.5f, plus.getTotalPriceDetail().getfBasePrice().get(1).getBaseAmount(), 0.001);
			assertEquals(108.75, plus.getConsolidatedPriceDetail().get(0).getBaseAmount(), 0.001);
			assertEquals("FR", plus.getTravelInformation().getCoverCountries().get(1).getCountryCode());
		}
		// The second policy in the issue reply must belong to the second insured, whose id is "2".
		PolicyIssueResponseBean issued = (PolicyIssueResponseBean) InsuranceTest.call("policyissue", InsuranceTest.issueRequest("TRV001"));
		Policy mary = issued.getPolicies().get(1);
		assertEquals("2", mary.getInsured().get(0).getId());
		assertEquals("45.00", mary.getPolicyInformation().getTotalPrice());
		assertEquals("Mobile", mary.getPhone().getPhoneType());
		// Cancelling must refund the full issued price: 45.00 is both the issued total and the
		// cancellation amount.
		PolicyCancelResponseBean cancelled = (PolicyCancelResponseBean) InsuranceTest.call("policycancel", cancel(mary.getPolicyInformation().getPolicyNumber()));
		assertEquals("45.00", cancelled.getCancellationAmount());
		assertEquals("true", cancelled.getCancelled());
	}

	@Test
	public void productAmendResendSchedule() throws Exception {
		ProductDeatilsRequestBean product = new ProductDeatilsRequestBean();
		product.setProductId("TRV002");
		assertEquals(7.25, ((ProductDetailsResponseBean) InsuranceTest.call("product", product)).getProduct().getPriceDetail().getBaseAmount(), 0.001);
		// Amending the issued TRV001 policy to TRV002 for the price request's insureds must give a
		// total of 108.75.
		String policy = issue("TRV001");
		PolicyAmendRequestBean amend = new PolicyAmendRequestBean();
		amend.setPolicyNumber(policy);
		amend.setProductID("TRV002");
		amend.setInsureds(InsuranceTest.priceRequest().getInsured());
		amend.setTravelInformation(InsuranceTest.priceRequest().getTravelInformation());
		ContactInformation contact = new ContactInformation();
		contact.setEmail("john@example.com");
		amend.setContactInformation(contact);
		PolicyAmendResponseBean amended = (PolicyAmendResponseBean) InsuranceTest.call("policyamend", amend);
		assertEquals("108.75", amended.getPolicyInformation().getTotalPrice());
		assertEquals("2", amended.getInsured().get(1).getId());
		// The amend reply carries its own policy number, and that number, not the original, is
		// used for resend and schedule.
		String renewed = amended.getPolicyInformation().getPolicyNumber();
		assertEquals("Sent", ((PolicyResendResponseBean) InsuranceTest.call("policyresend", byPolicy(renewed))).getStatus());
		assertTrue(((DoenloadResponseSuccess) InsuranceTest.call("schedule", byPolicy(renewed))).isMailSent());
		// byPolicy is called again only to reuse its location, where the schedule call is expected
		// to have written renewed.pdf.
		File saved = new File(byPolicy(renewed).getLocation() + renewed + ".pdf");
		// ISO-8859-1 maps every byte to one char, so the binary PDF decodes without error and its
		// header and text can be matched.
		String pdf = new String(Files.readAllBytes(saved.toPath()), "ISO-8859-1");
		// The file is deleted before the assertion, so a failing check still leaves no file behind
		// in the temp directory.
		saved.delete();
		assertTrue(pdf.startsWith("%PDF") && pdf.contains("John Smith, Mary Smith, product TRV002, 108.75 AED, Issued"));
	}

	@Test
	public void supplierErrors() throws Exception {
		String policy = issue("TRV001");
		// The first cancel must succeed; the second cancel of the same policy must give a 404 that
		// names the policy as not active.
		InsuranceTest.call("policycancel", cancel(policy));
		ErrorResponseMsg error = ((PolicyCancelResponseBean) InsuranceTest.call("policycancel", cancel(policy))).getErrorResponseMsg();
		assertEquals(404, error.getCode());
		assertEquals("Policy " + policy + " is not active", error.getError().get(0));
		// An unknown product must give an error message and a null policies list, not an empty
		// one.
		PolicyIssueResponseBean issued = (PolicyIssueResponseBean) InsuranceTest.call("policyissue", InsuranceTest.issueRequest("XYZ"));
		assertEquals("Product XYZ not found", issued.getErrorResponseMsg().getError().get(0));
		assertNull(issued.getPolicies());
		// Resend and schedule for HP1 must both report failure: the status text "Policy not found"
		// and no mail sent.
		assertEquals("Policy not found", ((PolicyResendResponseBean) InsuranceTest.call("policyresend", byPolicy("HP1"))).getStatus());
		assertTrue(!((DoenloadResponseSuccess) InsuranceTest.call("schedule", byPolicy("HP1"))).isMailSent());
	}

	@Test
	public void issuedPolicyWithoutAgeIsAnError() throws Exception {
		// The reply has status 200 and one insured with only a first name and no age; the parser
		// must treat this as an error instead of returning a partial policy.
		String reply = "<Response><Status><Code>200</Code></Status><ResponseParameters><Policies><Policy><Insureds><Insured ID=\"1\">"
				+ "<Firstname>John</Firstname></Insured></Insureds></Policy></Policies></ResponseParameters></Response>";
		PolicyIssueResponseBean issued = new HepStarUtil().parseProductIssueResponse(reply, new PolicyIssueResponseBean());
		assertNull(issued.getPolicies());
		assertEquals("Error while parsing policy", issued.getErrorResponseMsg().getDescription());
	}
}
