// Stand-in for the 3G Direct Pay server (secure.3gdirectpay.com, API3G v5 and v6).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the 3G Direct Pay API3G server: createToken, verifyToken, GetMobilePaymentOptions,
 * ChargeTokenMobile and chargeTokenCreditCard. A billing service: tokens stay unpaid and charges
 * are declined unless a test calls approve(true).
 */
public class ThreeGStandin implements Standin {

	static volatile boolean approved;
	/** Token -> {amount, currency}. */
	static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

	/** For tests only: true makes charges succeed and tokens verify as paid. */
	public static void approve(boolean on) {
		approved = on;
	}

	@Override
	public String[] hosts() {
		return new String[] { "secure.3gdirectpay.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String req = Standin.body(exchange), op = String.valueOf(Standin.text(req, "Request"));
		String token = Standin.text(req, "TransactionToken"), amount = Standin.text(req, "PaymentAmount");
		String[] tx = token == null ? null : TOKENS.get(token);
		String out;
		if (op.equals("createToken")) {
			if (amount == null || Standin.text(req, "PaymentCurrency") == null)
				out = result("950", "Request missing transaction level mandatory fields");
			else {
				token = "3G" + Standin.next() + "-" + Standin.next();
				TOKENS.put(token, new String[] { amount, Standin.text(req, "PaymentCurrency") });
				out = result("000", "Transaction created") + "<TransToken>" + token + "</TransToken><TransRef>R"
						+ Standin.next() + "</TransRef>";
			}
		} else if (!op.matches("verifyToken|GetMobilePaymentOptions|ChargeTokenMobile|chargeTokenCreditCard"))
			out = result("803", "No request or error in Request type name");
		else if (tx == null)
			out = "<StatusCode>902</StatusCode>" + result("902", "Data mismatch in one of the fields - TransactionToken");
		else if (op.equals("verifyToken"))
			out = (approved ? result("000", "Transaction Paid") + "<TransactionApproval>" + Standin.next()
					+ "</TransactionApproval><TransactionSettlementDate>" + new SimpleDateFormat("dd/MM/yyyy").format(new Date())
					+ "</TransactionSettlementDate>" : result("900", "Transaction not paid yet"))
					+ "<TransactionCurrency>" + tx[1] + "</TransactionCurrency><TransactionAmount>" + tx[0] + "</TransactionAmount>";
		else if (op.equals("GetMobilePaymentOptions")) {
			StringBuilder b = new StringBuilder("<paymentoptions>");
			// The list of mobile options is fixed at these three entries, and each one quotes the
			// token's own amount and currency.
			for (String o : new String[] { "Kenya,KE,mpesa,254", "Kenya,KE,airtel,254", "Tanzania,TZ,tigopesa,255" }) {
				String[] f = o.split(",");
				b.append("<mobileoption><country>" + f[0] + "</country><countryCode>" + f[1] + "</countryCode><paymentname>" + f[2]
						+ "</paymentname><celluarprefix>" + f[3] + "</celluarprefix><amount>" + tx[0] + "</amount><currency>"
						+ tx[1] + "</currency></mobileoption>");
			}
			out = b + "</paymentoptions>";
		} else if (!approved)
			out = "<StatusCode>901</StatusCode>" + result("901", "Transaction declined");
		else if (op.equals("ChargeTokenMobile"))
			out = "<StatusCode>130</StatusCode><ResultExplanation>New invoice</ResultExplanation><instructions>Pay " + tx[1] + " "
					+ tx[0] + " with " + Standin.text(req, "MNO") + "<br>from " + Standin.text(req, "PhoneNumber") + "</instructions>";
		else
			out = result("000", "Transaction charged");
		Standin.reply(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><API3G>" + out + "</API3G>");
	}

	static String result(String code, String text) {
		return "<Result>" + code + "</Result><ResultExplanation>" + text + "</ResultExplanation>";
	}
}
