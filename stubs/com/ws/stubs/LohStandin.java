package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * Stand-in for the LOH (Juniper) hotel web service: SOAP 1.2 in the
 * http://www.juniper.es/webservice/2007/ namespace. Replies are built from the request.
 */
public class LohStandin implements Standin {

	static final String NS = "http://www.juniper.es/webservice/2007/";

	@Override
	public String[] hosts() {
		return new String[] { "xml-uh.lotsofhotels.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String request = Standin.body(exchange);
		String operation = Standin.operation(request);
		String result;
		if ("HotelAvail".equals(operation))
			result = hotelAvail(request);
		else
			result = "<" + operation + "Response xmlns=\"" + NS + "\"><Errors><Error Code=\"UNSUPPORTED\" Text=\"Unknown operation "
					+ operation + "\"/></Errors></" + operation + "Response>";
		boolean gzip = String.valueOf(exchange.getRequestHeaders().getFirst("Accept-Encoding")).contains("gzip");
		Standin.reply(exchange, 200, "application/soap+xml; charset=utf-8", envelope(result).getBytes("UTF-8"), gzip);
	}

	static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
	}

	/** Two hotels in the requested zone for the requested dates; price = nights x rooms x rate. */
	static String hotelAvail(String request) {
		String zone = Standin.attr(request, "SearchSegmentHotels", "DestinationZone");
		String start = Standin.attr(request, "SearchSegmentHotels", "Start");
		String end = Standin.attr(request, "SearchSegmentHotels", "End");
		int paxes = Math.max(1, request.split("<Pax ").length - 1);
		int rooms = Math.max(1, request.split("<RelPaxDist>").length - 1);
		long nights = Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(start), LocalDate.parse(end)));
		StringBuilder results = new StringBuilder();
		for (int i = 1; i <= 2; i++) {
			double rate = 40 + 25 * i;
			String code = "JP" + zone + "0" + i;
			results.append("<HotelResult Code=\"").append(code).append("\" JPCode=\"").append(code)
					.append("\" DestinationZone=\"").append(zone).append("\" Start=\"").append(start)
					.append("\" End=\"").append(end).append("\"><HotelInfo><Name>Hotel ").append(zone).append(" ").append(i)
					.append("</Name><HotelCategory Type=\"").append(2 + i).append("est\">").append(2 + i)
					.append(" Stars</HotelCategory><Address>Zone ").append(zone).append("</Address></HotelInfo>")
					.append("<HotelOptions><HotelOption RatePlanCode=\"RP-").append(code).append("-").append(start)
					.append("\" Status=\"OK\"><Board Type=\"RO\">Room Only</Board><Prices><Price Type=\"S\" Currency=\"USD\"><TotalFixAmounts Gross=\"")
					.append(String.format("%.2f", nights * rooms * rate)).append("\" Nett=\"")
					.append(String.format("%.2f", nights * rooms * rate)).append("\"/></Price></Prices><HotelRooms>")
					.append("<HotelRoom Units=\"").append(rooms).append("\" Source=\"1\"><Name>Double Room</Name><RoomCategory Type=\"DBL\">Double</RoomCategory><RoomOccupancy Occupancy=\"")
					.append(paxes).append("\" Adults=\"").append(paxes).append("\" Children=\"0\"/></HotelRoom></HotelRooms></HotelOption></HotelOptions></HotelResult>");
		}
		return "<HotelAvailResponse xmlns=\"" + NS + "\"><AvailabilityRS Url=\"http://xml-uh.lotsofhotels.com\" TimeStamp=\""
				+ LocalDate.now() + "\" IntCode=\"" + Standin.next() + "\"><Results>" + results
				+ "</Results></AvailabilityRS></HotelAvailResponse>";
	}
}
