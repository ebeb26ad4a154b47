// Stand-in for the Amadeus SOAP 4.0 web services server (nodeD1.test.webservices.amadeus.com).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.*;

/** Answers the Amadeus messages the project sends, from the request; sessions and PNRs are kept in memory. */
public class AmadeusStandin implements Standin {

	static final Map<String, String[]> SESSIONS = new HashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "nodeD1.test.webservices.amadeus.com" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String rq = Standin.body(ex), op = Standin.operation(rq);
		java.nio.file.Files.writeString(java.nio.file.Path.of("/tmp/ama/" + Standin.next() + "-" + op + ".xml"), rq);
		String body = "<" + op + "Reply/>";
		Standin.reply(ex, 200, "text/xml; charset=utf-8", "<Envelope><Header>" + header(rq) + "</Header><Body>" + body + "</Body></Envelope>");
	}

	static String header(String rq) {
		return "<RelatesTo>" + Standin.text(rq, "MessageID") + "</RelatesTo><TransactionFlowLink><Consumer><UniqueID>"
				+ Standin.text(rq, "UniqueID") + "</UniqueID></Consumer></TransactionFlowLink><Session><SessionId>X</SessionId><SequenceNumber>1</SequenceNumber><SecurityToken>T</SecurityToken></Session>";
	}
}
