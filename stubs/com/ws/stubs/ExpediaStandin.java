// Stand-in for Expedia's EAN hotel API v3 (v3.hotel.wsapi.ean.com): list, info, avail, res, cancel and deals.
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpediaStandin implements Standin {

	static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy");
	/** Itinerary id -> "email confirmationNumber..." of each reservation made. */
	static final Map<String, String> ITINERARIES = new ConcurrentHashMap<>();
	/** Hotel id -> city, for the hotels a list reply named. */
	static final Map<String, String> CITIES = new ConcurrentHashMap<>();

	@Override
	public String[] hosts() {
		return new String[] { "v3.hotel.wsapi.ean.com" };
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = params(Standin.body(exchange));
		String path = exchange.getRequestURI().getPath(), op = path.substring(path.lastIndexOf('/') + 1);
		String rq = String.valueOf(form.get("xml")), cur = form.get("currencyCode"), sid = String.valueOf(form.get("customerSessionId"));
		if ("deals".equals(op)) {
			Standin.reply(exchange, 200, "application/json", deals(params(rq)));
			return;
		}
		String root = Map.of("list", "HotelListResponse", "info", "HotelInformationResponse", "avail", "HotelRoomAvailabilityResponse", "res",
				"HotelRoomReservationResponse", "cancel", "HotelRoomCancellationResponse").getOrDefault(op, "EanWsResponse");
		String body;
		try {
			switch (op) {
			case "list": body = list(rq, cur); break;
			case "info": body = info(Standin.text(rq, "hotelId")); break;
			case "avail": body = avail(rq, cur); break;
			case "res": body = reserve(rq, cur); break;
			case "cancel": body = cancel(rq); break;
			default: body = error("Unknown operation " + op);
			}
		} catch (RuntimeException e) {
			body = error("Invalid request: " + e);
		}
		Standin.reply(exchange, 200, "application/xml", "<ns2:" + root + " xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\"><customerSessionId>" + sid
				+ "</customerSessionId>" + body + "</ns2:" + root + ">");
	}

	static Map<String, String> params(String text) throws IOException {
		Map<String, String> map = new HashMap<>();
		for (String pair : text.split("&"))
			if (pair.contains("="))
				map.put(pair.substring(0, pair.indexOf('=')), URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
		return map;
	}

	static String error(String message) {
		return "<EanWsError><itineraryId>-1</itineraryId><handling>RECOVERABLE</handling><category>DATA_VALIDATION</category>"
				+ "<exceptionConditionId>-1</exceptionConditionId><presentationMessage>" + message + "</presentationMessage><verboseMessage>" + message
				+ "</verboseMessage><ErrorAttributes><errorAttributesMap><entry><key>SUPPLIER_ERROR_CODE</key><value>-1</value></entry>"
				+ "</errorAttributesMap></ErrorAttributes></EanWsError>";
	}

	public static double rate(String hotel) {
		// Prices come from the hotel id's hash, not from any inventory: floorMod of the hash by 5
		// gives 0 to 4, so every hotel costs 80, 90, 100, 110 or 120 a night. The live service
		// quotes each hotel's real rates instead.
		return 80 + Math.floorMod(hotel.hashCode(), 5) * 10;
	}

	static String money(double amount) {
		return String.format(Locale.ROOT, "%.2f", amount);
	}

	static String hotelText(String id) {
		return "<hotelName>Hotel " + id + "</hotelName><hotelAddress>" + id.length() + " " + id + " Street</hotelAddress><hotelCity>"
				+ CITIES.getOrDefault(id, "City " + id) + "</hotelCity>";
	}

	/** The RateInfos of a stay: each room's nightly rates, the total over all rooms with a 10% tax. */
	static String rateInfos(String rq, String id, String cur) {
		LocalDate in = LocalDate.parse(Standin.text(rq, "arrivalDate"), US), out = LocalDate.parse(Standin.text(rq, "departureDate"), US);
		long nights = out.toEpochDay() - in.toEpochDay();
		if (nights < 1)
			throw new IllegalArgumentException("departureDate must follow arrivalDate");
		String[] rooms = rq.split("<Room>");
		double r = rate(id), total = nights * (rooms.length - 1) * r;
		StringBuilder nightly = new StringBuilder(), group = new StringBuilder();
		for (int n = 0; n < nights; n++)
			nightly.append("<NightlyRate baseRate='").append(money(r)).append("' rate='").append(money(r)).append("' promo='false' fenced='false'/>");
		for (int i = 1; i < rooms.length; i++)
			group.append("<Room>").append(rooms[i].replaceAll("</Room>.*", "").replaceAll("<bedTypeId>.*", ""))
					.append("<rateKey>RK-").append(id).append('-').append(in).append('-').append(i).append("</rateKey><ChargeableNightlyRates>")
					.append(nightly).append("</ChargeableNightlyRates></Room>");
		// Tax is always a flat 10% of the room total, and the cancellation policy and allotment
		// are fixed. The live service returns each rate's own surcharges, policy and availability.
		return "<RateInfos size='1'><RateInfo priceBreakdown='true' promo='false' rateChange='false'><RoomGroup>" + group
				+ "</RoomGroup><ChargeableRateInfo averageBaseRate='" + money(r) + "' averageRate='" + money(r) + "' commissionableUsdTotal='"
				+ money(total) + "' currencyCode='" + cur + "' maxNightlyRate='" + money(r) + "' nightlyRateTotal='" + money(total)
				+ "' surchargeTotal='" + money(total / 10) + "' total='" + money(total * 1.1) + "'><NightlyRatesPerRoom size='" + nights + "'>"
				+ nightly + "</NightlyRatesPerRoom><Surcharges size='1'><Surcharge type='TaxAndServiceFee' amount='" + money(total / 10)
				+ "'/></Surcharges></ChargeableRateInfo><cancellationPolicy>Free cancellation until 72 hours before " + in
				+ "; later the first night is charged.</cancellationPolicy><CancelPolicyInfoList><CancelPolicyInfo><versionId>1</versionId>"
				+ "<cancelTime>18:00:00</cancelTime><startWindowHours>72</startWindowHours><nightCount>1</nightCount><currencyCode>" + cur
				+ "</currencyCode><timeZoneDescription>(GMT) London</timeZoneDescription></CancelPolicyInfo></CancelPolicyInfoList>"
				+ "<nonRefundable>false</nonRefundable><rateType>MerchantStandard</rateType><currentAllotment>5</currentAllotment><taxRate>"
				+ money(total / 10) + "</taxRate><depositRequired>false</depositRequired></RateInfo></RateInfos>";
	}

	static String valueAdds() {
		return "<ValueAdds size='1'><ValueAdd id='2048'><description>Free Wireless Internet</description></ValueAdd></ValueAdds>";
	}

	/** Two hotels in the city asked for (or the hotels named), priced for the stay and rooms asked for. */
	static String list(String rq, String cur) {
		String city = Standin.text(rq, "city"), ids = Standin.text(rq, "hotelIdList");
		if (ids == null)
			ids = (Math.floorMod(city.hashCode(), 90000) * 10 + 100001) + "," + (Math.floorMod(city.hashCode(), 90000) * 10 + 100002);
		StringBuilder out = new StringBuilder("<numberOfRoomsRequested>" + (rq.split("<Room>").length - 1) + "</numberOfRoomsRequested><HotelList>");
		for (String id : ids.split(",")) {
			if (city != null)
				CITIES.put(id, city);
			out.append("<HotelSummary><hotelId>").append(id).append("</hotelId><name>Hotel ").append(id).append("</name><city>")
					.append(CITIES.getOrDefault(id, "")).append("</city><hotelRating>").append(3 + id.charAt(id.length() - 1) % 2)
					.append("</hotelRating><rateCurrencyCode>").append(cur).append("</rateCurrencyCode><RoomRateDetailsList><RoomRateDetails><roomTypeCode>")
					.append(id).append("1</roomTypeCode><rateCode>").append(id).append("2</rateCode><roomDescription>Deluxe Room</roomDescription>")
					.append(rateInfos(rq, id, cur)).append(valueAdds()).append("</RoomRateDetails></RoomRateDetailsList></HotelSummary>");
		}
		return out.append("</HotelList>").toString();
	}

	static String info(String id) {
		return "<HotelSummary><hotelId>" + id + "</hotelId><name>Hotel " + id + "</name><address1>" + id.length() + " " + id + " Street</address1><city>"
				+ CITIES.getOrDefault(id, "City " + id) + "</city><postalCode>" + id.substring(0, Math.min(3, id.length())) + "</postalCode>"
				+ "<countryCode>GB</countryCode><propertyCategory>1</propertyCategory><hotelRating>4</hotelRating><locationDescription>Near the centre"
				+ "</locationDescription><highRate>" + money(rate(id) + 40) + "</highRate><lowRate>" + money(rate(id)) + "</lowRate></HotelSummary>"
				+ "<HotelDetails><numberOfRooms>" + (50 + id.length()) + "</numberOfRooms><numberOfFloors>5</numberOfFloors><propertyDescription>Hotel "
				+ id + "</propertyDescription><checkInInstructions>Photo ID required</checkInInstructions></HotelDetails><Suppliers><Supplier id='14' "
				+ "chainCode='EAN'/></Suppliers><RoomTypes><RoomType roomTypeId='" + id + "1' roomCode='" + id + "1'><description>Deluxe Room</description>"
				+ "<descriptionLong>Deluxe Room of Hotel " + id + "</descriptionLong><roomAmenities><RoomAmenity amenityId='1'><amenity>Television</amenity>"
				+ "</RoomAmenity></roomAmenities></RoomType></RoomTypes><PropertyAmenities><PropertyAmenity><amenityId>2048</amenityId><amenity>Wi-Fi"
				+ "</amenity></PropertyAmenity></PropertyAmenities><HotelImages><HotelImage><hotelImageId>1</hotelImageId><name>Front</name><url>"
				+ "http://images.ean.example/" + id + ".jpg</url></HotelImage></HotelImages>";
	}

	static String avail(String rq, String cur) {
		String id = Standin.text(rq, "hotelId"), room = Standin.text(rq, "roomTypeCode"), rateCode = Standin.text(rq, "rateCode");
		return "<hotelId>" + id + "</hotelId><arrivalDate>" + Standin.text(rq, "arrivalDate") + "</arrivalDate><departureDate>"
				+ Standin.text(rq, "departureDate") + "</departureDate>" + hotelText(id) + "<hotelCountry>GB</hotelCountry><numberOfRoomsRequested>"
				+ (rq.split("<Room>").length - 1) + "</numberOfRoomsRequested><checkInInstructions>Photo ID required</checkInInstructions>"
				+ "<HotelRoomResponse><rateCode>" + (rateCode == null ? id + "2" : rateCode) + "</rateCode><roomTypeCode>" + (room == null ? id + "1" : room)
				+ "</roomTypeCode><rateDescription>Deluxe Room</rateDescription><roomTypeDescription>Deluxe Room</roomTypeDescription><supplierType>E"
				+ "</supplierType><propertyId>" + id + "</propertyId><BedTypes size='1'><BedType id='14'><description>1 King Bed</description></BedType>"
				+ "</BedTypes><smokingPreferences>NS</smokingPreferences><rateOccupancyPerRoom>2</rateOccupancyPerRoom><quotedOccupancy>2</quotedOccupancy>"
				+ "<minGuestAge>0</minGuestAge>" + rateInfos(rq, id, cur) + valueAdds() + "<deepLink>http://travel.ean.example/" + id
				+ "</deepLink></HotelRoomResponse>";
	}

	static String reserve(String rq, String cur) {
		String id = Standin.text(rq, "hotelId"), key = Standin.text(rq, "rateKey");
		if (id == null || id.isEmpty() || key == null || key.isEmpty() || "null".equals(key))
			return error("hotelId and rateKey are required");
		String itinerary = String.valueOf(Standin.next()), numbers = "";
		for (int i = 1; i < rq.split("<Room>").length; i++)
			numbers += "<confirmationNumbers>" + itinerary + i + "</confirmationNumbers>";
		ITINERARIES.put(itinerary, Standin.text(rq, "email") + numbers.replaceAll("<confirmationNumbers>(\\w+)</confirmationNumbers>", " $1"));
		return "<itineraryId>" + itinerary + "</itineraryId>" + numbers + "<processedWithConfirmation>true</processedWithConfirmation><supplierType>E"
				+ "</supplierType><reservationStatusCode>CF</reservationStatusCode><numberOfRoomsBooked>" + (rq.split("<Room>").length - 1)
				+ "</numberOfRoomsBooked><checkInInstructions>Photo ID required</checkInInstructions><arrivalDate>" + Standin.text(rq, "arrivalDate")
				+ "</arrivalDate><departureDate>" + Standin.text(rq, "departureDate") + "</departureDate>" + hotelText(id)
				+ "<hotelCountryCode>GB</hotelCountryCode><hotelPostalCode>" + id.substring(0, Math.min(3, id.length())) + "</hotelPostalCode>"
				+ "<roomDescription>Deluxe Room</roomDescription><rateOccupancyPerRoom>2</rateOccupancyPerRoom><nonRefundable>false</nonRefundable>"
				+ rateInfos(rq, id, cur) + valueAdds();
	}

	static String cancel(String rq) {
		// Itineraries are held only in this process's memory, so only bookings made through this
		// class since start-up can be cancelled, and each only once. The live service can cancel
		// any booking it holds.
		String itinerary = Standin.text(rq, "itineraryId"), booked = ITINERARIES.get(String.valueOf(itinerary));
		if (booked == null || !(" " + booked + " ").contains(" " + Standin.text(rq, "email") + " ")
				|| !(booked + " ").contains(" " + Standin.text(rq, "confirmationNumber") + " "))
			return error("Itinerary " + itinerary + " with confirmation " + Standin.text(rq, "confirmationNumber") + " not found");
		ITINERARIES.remove(itinerary);
		return "<cancellationNumber>" + Standin.next() + itinerary + "</cancellationNumber>";
	}

	/** One deal for each hotel named, or for the two hotels of the destination, over the travel dates asked for. */
	static String deals(Map<String, String> q) {
		String ids = q.get("hotelIdList"), city = String.valueOf(q.get("destinationString"));
		if (ids == null)
			ids = (Math.floorMod(city.hashCode(), 90000) * 10 + 100001) + "," + (Math.floorMod(city.hashCode(), 90000) * 10 + 100002);
		StringBuilder out = new StringBuilder("[");
		for (String id : ids.split(","))
			out.append(out.length() > 1 ? "," : "").append("{\"promoId\":").append(Standin.next()).append(",\"travelStartDate\":\"")
					.append(q.getOrDefault("travelStartDate", "")).append("\",\"travelEndDate\":\"").append(q.getOrDefault("travelEndDate", ""))
					.append("\",\"createDate\":\"").append(LocalDate.now()).append("\",\"promoDescription\":\"Save on Hotel ").append(id)
					.append("\",\"promoType\":\"PercentOff\",\"promoValue\":\"").append((int) rate(id) / 8).append("\",\"nightOfStayApply\":1,")
					.append("\"nightOfStayApplyRecurring\":false,\"stayMinimumDurationDays\":1,\"rateType\":\"").append(q.getOrDefault("rateType", "MerchantStandard"))
					.append("\",\"hotelId\":\"").append(id).append("\",\"expediaHotelId\":\"").append(id).append("\",\"ratePlans\":[{\"roomTypeCode\":")
					.append(id).append("1,\"rateCode\":").append(id).append("2}]}");
		return out.append("]").toString();
	}
}
