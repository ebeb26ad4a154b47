// Stand-in for the FACTS currency rate service (JSON): the rate between the two currencies asked for.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;

public class CurrencyStandin implements Standin {

	/** Units of each currency per US dollar. */
	static final Map<String, Double> PER_USD = Map.of("USD", 1.0, "EUR", 0.92, "GBP", 0.79, "AED", 3.6725, "INR", 83.2, "SAR", 3.75);

	@Override
	public String[] hosts() {
		return new String[] { "api.facts.travel" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String body = Standin.body(ex);
		String from = body.replaceAll("(?s).*\"from_currency\"\\s*:\\s*\"([^\"]*)\".*", "$1");
		String to = body.replaceAll("(?s).*\"to_currency\"\\s*:\\s*\"([^\"]*)\".*", "$1");
		// These are fixed rates, unlike a live service's current ones.
		String reply = !PER_USD.containsKey(from) || !PER_USD.containsKey(to) ? "{\"Response\":[],\"message\":\"Unknown currency\"}"
				: "{\"Response\":[{\"from_currency\":\"" + from + "\",\"to_currency\":\"" + to + "\",\"currency_rate\":\""
						+ String.format("%.6f", PER_USD.get(to) / PER_USD.get(from)) + "\"}]}";
		Standin.reply(ex, 200, "application/json", reply);
	}
}
