package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.util.CallLog;
import java.util.List;

/**
 * Builds the SOAP SSR sell request for meals and baggage. Nothing in the class reads or writes
 * fields, so the method holds no state between calls.
 */
public class SpiceWSUtil implements Runnable {

	// Builds the SOAP SSR sell request XML for onward and return segments, covering meals and
	// baggage, and appends the total SSR charge to totalSSRValueS.
	@SuppressWarnings({ "rawtypes", "unused" })
	public String prepareSpiceSpecialSSRSellRequest(FlightBookingRequestBean requestBean, StringBuilder totalSSRValueS) {
		double totalSSRValue = 0.0;
		String className = "SpiceWSUtil";
		StringBuilder request = new StringBuilder("");
		String Class = className + "prepareSpiceSpecialSSRSellRequest>>";
		CallLog.info(2, Class + "<--------------->");
		List segmentList = requestBean.getOnwardFlightOption().getFlightlegs();

		CallLog.info(2, Class + "segmentList size:" + segmentList.size());

		boolean specialServcOptedOnw = false;
		boolean specialServcOptedRet = false;

		SpecialServiceOption specialServiceOptionOnw = null;
		SpecialServiceOption specialServiceOptionRet = null;

		// Scans every passenger's service options. A later option of the same segment type
		// overwrites an earlier one, so the last non-null "Onward" and "Return" options found are
		// used for all passengers. Segment type is matched case-insensitively, and a null segment
		// type throws.
		for (int j = 0; j < requestBean.getPassengerList().size(); j++) {

			List listSpecialService = requestBean.getPassengerList().get(j).getSpecialServiceOption();
			if (listSpecialService != null) {
				for (int i = 0; i < listSpecialService.size(); i++) {
					SpecialServiceOption specialServiceOption = ((SpecialServiceOption) listSpecialService.get(i));
					if (specialServiceOption != null) {
						if (specialServiceOption.getSegmentType().equalsIgnoreCase("Onward")) {

							specialServcOptedOnw = true;
							specialServiceOptionOnw = specialServiceOption;

						}

						if (specialServiceOption.getSegmentType().equalsIgnoreCase("Return")) {

							specialServcOptedRet = true;
							specialServiceOptionRet = specialServiceOption;

						}

					}
				}
			}

		}

		CallLog.info(2,
				Class + "specialServcOptedOnw:" + specialServcOptedOnw + "     specialServiceOptionOnw:"
						+ specialServiceOptionOnw);
		CallLog.info(2,
				Class + "specialServcOptedRet:" + specialServcOptedRet + "     specialServiceOptionRet:"
						+ specialServiceOptionRet);

		// Fixed SOAP envelope. The session value goes in the Signature header, escaped like every
		// other dynamic value.
		request.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		request.append("<s:Header>");
		request.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");

		request.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		request.append(escapeXml(requestBean.getIndigoSession()));
		request.append("</h:Signature>");
		request.append("</s:Header>");

		request.append("<s:Body>");
		request.append(
				"<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		request.append(
				"<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

		request.append("<a:SellBy>SSR</a:SellBy>");
		request.append("<a:SellJourneyByKeyRequest i:nil=\"true\"></a:SellJourneyByKeyRequest>");
		request.append("<a:SellJourneyRequest i:nil=\"true\"></a:SellJourneyRequest>");

		request.append("<a:SellSSR>");
		request.append("<a:SSRRequest>");

		request.append("<a:SegmentSSRRequests>");

		if (specialServcOptedOnw) {

			request.append("<a:SegmentSSRRequest>");

			request.append(
					"<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			// The carrier code is hard-coded as "SG" for both segments.
			request.append("<b:CarrierCode>SG</b:CarrierCode>");
			request.append("<b:FlightNumber>")
					.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getFlightNumber()))
					.append("</b:FlightNumber>");
			request.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			request.append("</a:FlightDesignator>");

			// STD is built as the departure date, then a literal "T", then the departure time, for
			// example "2020-01-05" + "T" + "10:30:00". The fields must already be in that form.
			request.append("<a:STD>")
					.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepDate()))
					.append("T")
					.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getDepTime()))
					.append("</a:STD>");
			request.append("<a:DepartureStation>")
					.append(escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0)).getOrigin()))
					.append("</a:DepartureStation>");

			// For a connecting onward flight the segment ends at the first leg's destination.
			// Otherwise it ends at the last leg's destination. The flight number and STD always
			// come from the first leg.
			if (requestBean.getOnwardFlightOption().isConnecting()) {
				request.append(
						"<a:ArrivalStation>" + escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs().get(0))
								.getDestination()) + "</a:ArrivalStation>");
			} else {
				request.append("<a:ArrivalStation>"
						+ escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
								.get(requestBean.getOnwardFlightOption().getFlightlegs().size() - 1)).getDestination())
						+ "</a:ArrivalStation>");
			}
			
			request.append("<a:PaxSSRs>");
			int passNo = 0;
			for (Passenger passenger : requestBean.getPassengerList()) {

				CallLog.info(2,
						Class + "passenger.isMealServiceOpted():" + passenger.isMealServiceOpted()
								+ "    passenger.getType().equals(\"INF\"):" + passenger.getType().equals("INF"));

				// Infants never get meal SSRs. If the flag is set, specialServiceOptionOnw is
				// non-null here, so only the meal list needs a null and empty check.
				if (passenger.isMealServiceOpted() && !passenger.getType().equals("INF")
						&& specialServiceOptionOnw.getMealOptionList() != null
						&& !specialServiceOptionOnw.getMealOptionList().isEmpty()) {

					CallLog.info(2,
							Class + "specialServcOptedOnw:" + specialServcOptedOnw + "  Onward Meal Opted");

					CallLog.info(2, Class + "specialServiceOptionOnw.getMealOptionList()::"
							+ specialServiceOptionOnw.getMealOptionList());

					// Each meal in the shared onward option becomes one PaxSSR for every eligible
					// passenger. For example, 2 adults who opted meals with 3 meals in the list
					// give 6 PaxSSR entries and add each meal charge twice.
					for (MealOption meal : specialServiceOptionOnw.getMealOptionList()) {
						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						// The arrival for a meal depends on the flight. A via flight uses its
						// first technical stop, a connecting flight uses the first leg's
						// destination, and any other flight uses the airport stored on the meal
						// itself.
						if (requestBean.getOnwardFlightOption().isViaFlight()) {

							request.append("<a:ArrivalStation>" + escapeXml(((FlightLegsStop) ((FlightLegs) requestBean
									.getOnwardFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0))
											.getDestination()) + "</a:ArrivalStation>");

						} else if (requestBean.getOnwardFlightOption().isConnecting()) {
							request.append("<a:ArrivalStation>" + escapeXml(((FlightLegs) requestBean.getOnwardFlightOption()
									.getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
						} else {
							request.append(
									"<a:ArrivalStation>" + escapeXml(meal.getArrivalAiport()) + "</a:ArrivalStation>");
						}

						request.append(
								"<a:DepartureStation>" + escapeXml(meal.getDepartureAiport()) + "</a:DepartureStation>");
						// passNo counts every passenger in list order, including infants and
						// passengers who opted nothing. This keeps the number aligned with the
						// passenger's position in the list.
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(meal.getMealCode())).append("</a:SSRCode>");

						// SSRNumber and SSRValue are always sent as 0. The charge is only added to
						// the local total and is never placed in the XML.
						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						// Charges are strings parsed as doubles. A null value or a non-numeric
						// value throws and aborts the whole request, and the sum carries ordinary
						// floating-point rounding.
						totalSSRValue += Double.parseDouble(meal.getMealCharge());

					}
				}
				CallLog.info(2,
						Class + "passenger.isBaggageServiceOpted():" + passenger.isBaggageServiceOpted()
								+ "    passenger.getType().equals(\"INF\"):" + passenger.getType().equals("INF"));

				// Baggage is sold once per eligible passenger for the whole segment. The segment
				// runs from the first leg's origin to the first leg's destination when connecting,
				// and to the last leg's destination otherwise.
				if (passenger.isBaggageServiceOpted() && !passenger.getType().equals("INF")
						&& specialServiceOptionOnw != null) {

					CallLog.info(2, Class + "specialServiceOptionOnw.getSsrCode():"
							+ specialServiceOptionOnw.getSsrCode());

					// An empty SSR code means no bag was chosen. A null code throws.
					if (!specialServiceOptionOnw.getSsrCode().isEmpty()) {

						CallLog.info(2,
								Class + "specialServcOptedOnw:" + specialServcOptedOnw + "  Onward Bag Opted");

						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getOnwardFlightOption().isConnecting()) {
							request.append("<a:ArrivalStation>" + escapeXml(((FlightLegs) requestBean.getOnwardFlightOption()
									.getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");
						} else {

							request.append("<a:ArrivalStation>"
									+ escapeXml(((FlightLegs) requestBean.getOnwardFlightOption().getFlightlegs()
											.get(requestBean.getOnwardFlightOption().getFlightlegs().size() - 1))
													.getDestination())
									+ "</a:ArrivalStation>");

						}

						request.append("<a:DepartureStation>" + escapeXml(((FlightLegs) requestBean.getOnwardFlightOption()
								.getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(specialServiceOptionOnw.getSsrCode()))
								.append("</a:SSRCode>");

						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(specialServiceOptionOnw.getAmount());

					}
				}

				// The counter advances whether or not any SSR was written, so passenger numbers
				// match list positions.
				passNo = passNo + 1;
			}
			request.append("</a:PaxSSRs>");
			request.append("</a:SegmentSSRRequest>");

		}

		// The return block mirrors the onward block but reads getReturnFlightOption(). It is only
		// reached when some passenger has an option tagged "Return".
		if (specialServcOptedRet) {

			request.append("<a:SegmentSSRRequest>");
			request.append(
					"<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			request.append("<b:CarrierCode>SG</b:CarrierCode>");
			request.append(
					"<b:FlightNumber>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0))
							.getFlightNumber())).append("</b:FlightNumber>");
			request.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			request.append("</a:FlightDesignator>");
			request.append("<a:STD>").append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0))
					.getDepDate())).append("T").append(
							escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getDepTime()))
					.append("</a:STD>");
			request.append("<a:DepartureStation>")
					.append(escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0)).getOrigin()))
					.append("</a:DepartureStation>");

			if (requestBean.getReturnFlightOption().isConnecting()) {
				request.append(
						"<a:ArrivalStation>" + escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs().get(0))
								.getDestination()) + "</a:ArrivalStation>");
			} else {
				request.append("<a:ArrivalStation>"
						+ escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs()
								.get(requestBean.getReturnFlightOption().getFlightlegs().size() - 1)).getDestination())
						+ "</a:ArrivalStation>");
			}
			// Opening the PaxSSRs and SegmentSSRRequest elements and closing them after the loop
			// must stay paired. A segment is emitted even if no passenger qualifies, and in that
			// case it carries an empty PaxSSRs element.
			request.append("<a:PaxSSRs>");
			int passNo = 0;
			for (Passenger passenger : requestBean.getPassengerList()) {

				if (passenger.isMealServiceOpted() && !passenger.getType().equals("INF")
						&& specialServiceOptionRet.getMealOptionList() != null
						&& !specialServiceOptionRet.getMealOptionList().isEmpty()) {

					CallLog.info(2,
							Class + "specialServcOptedRet:" + specialServcOptedRet + "  Return Meal Opted");

					for (MealOption meal : specialServiceOptionRet.getMealOptionList()) {
						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isViaFlight()) {

							request.append("<a:ArrivalStation>" + escapeXml(((FlightLegsStop) ((FlightLegs) requestBean
									.getReturnFlightOption().getFlightlegs().get(0)).getTechnicalStopList().get(0))
											.getDestination()) + "</a:ArrivalStation>");

						} else if (requestBean.getReturnFlightOption().isConnecting()) {

							request.append("<a:ArrivalStation>" + escapeXml(((FlightLegs) requestBean.getReturnFlightOption()
									.getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");

						} else {
							request.append(
									"<a:ArrivalStation>" + escapeXml(meal.getArrivalAiport()) + "</a:ArrivalStation>");
						}

						request.append(
								"<a:DepartureStation>" + escapeXml(meal.getDepartureAiport()) + "</a:DepartureStation>");
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(meal.getMealCode())).append("</a:SSRCode>");

						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(meal.getMealCharge());

					}
				}

				// Unlike the onward block, the baggage flag is tested before the infant and null
				// checks. The outcome is the same.
				if (passenger.isBaggageServiceOpted()) {
					if (!passenger.getType().equals("INF") && specialServiceOptionRet != null
							&& !specialServiceOptionRet.getSsrCode().isEmpty()) {

						CallLog.info(2,
								Class + "specialServcOptedRet:" + specialServcOptedRet + "  Return Bag Opted");

						request.append("<a:PaxSSR>");
						request.append(
								"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
						request.append("");
						request.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");

						if (requestBean.getReturnFlightOption().isConnecting()) {

							request.append("<a:ArrivalStation>" + escapeXml(((FlightLegs) requestBean.getReturnFlightOption()
									.getFlightlegs().get(0)).getDestination()) + "</a:ArrivalStation>");

						} else {
							request.append("<a:ArrivalStation>"
									+ escapeXml(((FlightLegs) requestBean.getReturnFlightOption().getFlightlegs()
											.get(requestBean.getReturnFlightOption().getFlightlegs().size() - 1))
													.getDestination())
									+ "</a:ArrivalStation>");
						}

						request.append("<a:DepartureStation>" + escapeXml(((FlightLegs) requestBean.getReturnFlightOption()
								.getFlightlegs().get(0)).getOrigin()) + "</a:DepartureStation>");
						request.append("<a:PassengerNumber>" + passNo + "</a:PassengerNumber>");
						request.append("<a:SSRCode>").append(escapeXml(specialServiceOptionRet.getSsrCode()))
								.append("</a:SSRCode>");

						request.append("<a:SSRNumber>" + 0 + "</a:SSRNumber>");
						request.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
						request.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
						request.append("<a:Note i:nil=\"true\"></a:Note>");
						request.append("<a:SSRValue>0</a:SSRValue>");
						request.append("</a:PaxSSR>");
						totalSSRValue += Double.parseDouble(specialServiceOptionRet.getAmount());

					}
				}
				passNo = passNo + 1;
			}
			request.append("</a:PaxSSRs>");
			request.append("</a:SegmentSSRRequest>");

		}

		// The currency always comes from the onward fare, even for return SSRs.
		request.append("</a:SegmentSSRRequests>");
		request.append(
				"<a:CurrencyCode>" + escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency()) + "</a:CurrencyCode>");
		request.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
		request.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
		request.append("</a:SSRRequest>");
		request.append("</a:SellSSR>");
		request.append("<a:SellFee i:nil=\"true\" />");
		request.append("</SellRequestData>");
		request.append("</SellRequest>");
		request.append("</s:Body>");
		request.append("</s:Envelope>");

		// The total is returned through the caller's builder and is appended, not replaced. For
		// example, a 250.0 meal plus a 500.0 bag appends "750.0". A builder reused without
		// clearing would join totals together.
		totalSSRValueS.append("" + totalSSRValue + "");
		return request.toString();
	}

	/**
	 * Escapes the five XML special characters so that values placed in element text or attributes
	 * cannot break the markup. String.valueOf turns a null value into the text "null" rather than
	 * throwing.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}

}
