// Stand-in for the CyberSource SOAP transaction processor (ics2wstesta.ic3.com).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the CyberSource SOAP transaction processor: payer-auth enrol and validate, card
 * authorization, fraud check (afs), capture, authorization reversal and credit. Cards starting
 * with 4 are 3-D Secure enrolled. A billing service: authorizations, fraud checks, captures,
 * reversals and credits are declined unless a test calls approve(true).
 */
public class CybersourceStandin implements Standin {

	/**
	 * This flag is shared by every request. While it is false, all authorizations, fraud checks,
	 * captures, reversals and credits are declined whatever the card or amount, whereas
	 * CyberSource's test server decides each request from its own data.
	 */
	static volatile boolean approved;
	/** requestID of an authorization or a capture -> amount; PaReq values issued by enrol. */
	static final Map<String, String> AUTHS = new ConcurrentHashMap<>(), CAPTURES = new ConcurrentHashMap<>(),
			PAREQS = new ConcurrentHashMap<>();

	/** For tests only: true makes the billing operations accept. */
	public static void approve(boolean on) {
		approved = on;
	}

	@Override
	public String[] hosts() {
		return new String[] { "ics2wstesta.ic3.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String req = Standin.body(exchange), amount = Standin.text(req, "grandTotalAmount");
		String id = "60" + Standin.next() + "0" + Standin.next(), ref = Standin.text(req, "authRequestID");
		String decision = "REJECT", code, parts;
		if (has(req, "payerAuthEnrollService")) {
			// Any card number beginning with 4 counts as 3-D Secure enrolled here. Real enrolment
			// is decided by the card's issuer, not by its first digit.
			boolean enrolled = String.valueOf(Standin.text(req, "accountNumber")).startsWith("4");
			String xid = "X" + id;
			if (enrolled)
				PAREQS.put("PAREQ" + xid, amount);
			else
				decision = "ACCEPT";
			code = enrolled ? "475" : "100";
			parts = "<c:payerAuthEnrollReply><c:reasonCode>" + code + "</c:reasonCode>" + (enrolled
					? "<c:acsURL>https://ics2wstesta.ic3.com/acs</c:acsURL><c:paReq>PAREQ" + xid + "</c:paReq><c:xid>" + xid
							+ "</c:xid><c:veresEnrolled>Y</c:veresEnrolled><c:authenticationPath>ENROLLED</c:authenticationPath>"
					: "<c:eci>07</c:eci><c:veresEnrolled>N</c:veresEnrolled><c:authenticationPath>NOREDIRECT</c:authenticationPath>")
					+ "</c:payerAuthEnrollReply>";
		} else if (has(req, "ccAuthService")) {
			boolean validate = has(req, "payerAuthValidateService");
			boolean ok = approved && (!validate || PAREQS.containsKey(String.valueOf(Standin.text(req, "signedPARes"))));
			code = ok ? "100" : validate ? "476" : "203";
			if (ok) {
				decision = "ACCEPT";
				AUTHS.put(id, amount);
			}
			parts = "<c:ccAuthReply><c:reasonCode>" + code + "</c:reasonCode>" + (ok ? "<c:amount>" + amount
					+ "</c:amount><c:authorizationCode>" + Standin.next() + "</c:authorizationCode>" : "") + "</c:ccAuthReply>"
					+ (validate ? "<c:payerAuthValidateReply><c:reasonCode>" + code + "</c:reasonCode><c:paresStatus>"
							+ (ok ? "Y" : "N") + "</c:paresStatus><c:authenticationResult>" + (ok ? "0" : "9")
							+ "</c:authenticationResult><c:eciRaw>05</c:eciRaw></c:payerAuthValidateReply>" : "");
		} else if (has(req, "afsService")) {
			code = approved ? "100" : "481";
			decision = approved ? "ACCEPT" : decision;
			parts = "<c:afsReply><c:reasonCode>100</c:reasonCode><c:afsResult>" + (approved ? 12 : 95) + "</c:afsResult></c:afsReply>";
		} else {
			String service = has(req, "ccCaptureService") ? "ccCaptureReply"
					: has(req, "ccAuthReversalService") ? "ccAuthReversalReply" : has(req, "ccCreditService") ? "ccCreditReply" : null;
			boolean credit = "ccCreditReply".equals(service);
			Map<String, String> refs = credit ? CAPTURES : AUTHS;
			if (credit)
				ref = Standin.text(req, "captureRequestID");
			boolean known = service != null && ref != null && refs.containsKey(ref);
			code = !known ? "102" : approved ? "100" : "203";
			parts = "";
			if (known && approved) {
				decision = "ACCEPT";
				if ("ccCaptureReply".equals(service))
					CAPTURES.put(id, amount);
				else
					refs.remove(ref);
				parts = "<c:" + service + "><c:reasonCode>100</c:reasonCode><c:amount>" + amount
						+ "</c:amount><c:reconciliationID>" + Standin.next() + "</c:reconciliationID></c:" + service + ">";
			}
		}
		Standin.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
				+ "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header>"
				+ "<wsse:Security xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">"
				+ "<wsu:Timestamp xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">"
				+ "<wsu:Created>" + Instant.now() + "</wsu:Created></wsu:Timestamp></wsse:Security></soap:Header><soap:Body>"
				+ "<c:replyMessage xmlns:c=\"urn:schemas-cybersource-com:transaction-data-1.109\"><c:merchantReferenceCode>"
				+ Standin.text(req, "merchantReferenceCode") + "</c:merchantReferenceCode><c:requestID>" + id
				+ "</c:requestID><c:decision>" + decision + "</c:decision><c:reasonCode>" + code + "</c:reasonCode><c:requestToken>Ahj"
				+ id + "</c:requestToken><c:purchaseTotals><c:currency>" + Standin.text(req, "currency")
				+ "</c:currency></c:purchaseTotals>" + parts + "</c:replyMessage></soap:Body></soap:Envelope>");
	}

	static boolean has(String req, String service) {
		// Only the exact text run='true' with single quotes is recognised. An XML parser, such as
		// the real server's, would also accept double quotes or other spacing.
		return req.contains("<" + service + " run='true'");
	}
}
