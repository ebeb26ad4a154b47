// The supplier stand-ins' common type: a plain replacement for a supplier server, used to run the project here.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A supplier stand-in: a plain replacement for one supplier's server, for running the project
 * here. It answers the requests of the hosts it names; StandinServer finds every class of this
 * package that implements it. The static helpers read requests and write replies.
 */
public interface Standin extends HttpHandler {

	/** The host names this stand-in answers for; "host/path" answers only below that path. */
	String[] hosts();

	AtomicInteger SEQUENCE = new AtomicInteger(1000);

	/** A fresh number, for references, tokens and ticket numbers. */
	static int next() {
		return SEQUENCE.incrementAndGet();
	}

	/** The request body as text (gunzipped when it came zipped). */
	static String body(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding")))
			in = new GZIPInputStream(in);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		return bytes.toString("UTF-8");
	}

	static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
		reply(exchange, status, contentType, text.getBytes("UTF-8"), false);
	}

	/** Writes the reply; gzip zips it and says so in Content-Encoding. */
	static void reply(HttpExchange exchange, int status, String contentType, byte[] data, boolean gzip)
			throws IOException {
		if (gzip) {
			ByteArrayOutputStream zipped = new ByteArrayOutputStream();
			try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
				out.write(data);
			}
			data = zipped.toByteArray();
			exchange.getResponseHeaders().set("Content-Encoding", "gzip");
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(data);
		}
	}

	/** The text of the first element with this local name (any prefix), or null. */
	static String text(String xml, String name) {
		// Only an element holding plain text matches. Its text is returned with entities such as
		// &amp; left as they are, where an XML parser would decode them.
		Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</(?:[\\w-]+:)?" + name + ">")
				.matcher(xml);
		return m.find() ? m.group(1).trim() : null;
	}

	/** The value of an attribute of the first element with this local name, or null. */
	static String attr(String xml, String element, String attribute) {
		Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + element + "\\s[^>]*?\\b" + attribute + "\\s*=\\s*[\"']([^\"']*)[\"']")
				.matcher(xml);
		return m.find() ? m.group(1) : null;
	}

	/** The texts of every element with this local name. */
	static List<String> texts(String xml, String name) {
		List<String> values = new ArrayList<String>();
		Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</(?:[\\w-]+:)?" + name + ">")
				.matcher(xml);
		while (m.find())
			values.add(m.group(1).trim());
		return values;
	}

	/** The contents of every element with this local name (any prefix, any attributes). */
	static List<String> blocks(String xml, String name) {
		List<String> values = new ArrayList<String>();
		Matcher m = Pattern.compile("<(?:[\\w-]+:)?" + name + "\\b[^>]*>(.*?)</(?:[\\w-]+:)?" + name + ">", Pattern.DOTALL)
				.matcher(xml);
		while (m.find())
			values.add(m.group(1));
		return values;
	}

	/** The local name of the first element inside the SOAP Body, or of the root element. */
	static String operation(String xml) {
		Matcher m = Pattern.compile("<(?:[\\w-]+:)?Body[^>]*>\\s*<(?:[\\w-]+:)?([\\w-]+)").matcher(xml);
		if (m.find())
			return m.group(1);
		m = Pattern.compile("<(?:[\\w-]+:)?([\\w-]+)[\\s>/]").matcher(xml.replaceFirst("^<\\?xml[^>]*\\?>", "").trim());
		return m.find() ? m.group(1) : null;
	}
}
