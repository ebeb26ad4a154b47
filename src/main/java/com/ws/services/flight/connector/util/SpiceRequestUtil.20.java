package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import java.util.Map;

public class SpiceRequestUtil {
	/**
	 * This generates ssr availability request based on return/oneway
	 * 
	 * @param requestBean
	 * @param credentials
	 * @return
	 */
	public String prepareSSRAvailabilityForBookingRequestNew(
			RetrieveServiceQuotesRequestBean requestBean,
			Map<String, String> credentials) {
		// A null requestBean returns an empty string, not an envelope, so callers must check for
		// an empty result before sending it.
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if (requestBean != null) {
			// This replaces the initial empty builder, so the envelope always starts at the first
			// character.
			ssrAvailRequestForBkg = new StringBuilder(
					"<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			ssrAvailRequestForBkg.append("<s:Header>");
			ssrAvailRequestForBkg
					.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			ssrAvailRequestForBkg
					.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
					.append(escapeXml(requestBean.getSignature()))
					.append("</h:Signature>");
			ssrAvailRequestForBkg
					.append("</s:Header>");
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg
					.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg
					.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			// The trailing space inside the opening tag is sent as part of the element content.
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");

			if (requestBean.getOnwardFlightOption() != null) {
				// Only the first leg of the onward option is sent, so on a multi-leg itinerary the
				// later legs get no SSR availability. An empty leg list throws
				// IndexOutOfBoundsException.
				FlightLegs flightLeg = requestBean.getOnwardFlightOption()
						.getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg
						.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
				ssrAvailRequestForBkg
						.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
						.append(escapeXml(flightLeg.getFlightNumber()))
						.append("</FlightNumber>");
				ssrAvailRequestForBkg
						.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg
						.append("<DepartureDate>").append(escapeXml(flightLeg.getDepDate()))
						.append("</DepartureDate>");
				ssrAvailRequestForBkg
						.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin()))
						.append("</DepartureStation>");
				ssrAvailRequestForBkg
						.append("<ArrivalStation>").append(escapeXml(flightLeg.getDestination()))
						.append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}

			if (requestBean.getReturnFlightOption() != null) {
				// As with the onward option, only the first return leg is used.
				FlightLegs flightLeg = requestBean.getReturnFlightOption()
						.getFlightlegs().get(0);
				ssrAvailRequestForBkg.append("<LegKey>");
				ssrAvailRequestForBkg
						.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
				ssrAvailRequestForBkg
						.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
						.append(escapeXml(flightLeg.getFlightNumber()))
						.append("</FlightNumber>");
				ssrAvailRequestForBkg
						.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
				ssrAvailRequestForBkg
						.append("<DepartureDate>").append(escapeXml(flightLeg.getDepDate()))
						.append("</DepartureDate>");
				ssrAvailRequestForBkg
						.append("<DepartureStation>").append(escapeXml(flightLeg.getOrigin()))
						.append("</DepartureStation>");
				ssrAvailRequestForBkg
						.append("<ArrivalStation>")
						.append(escapeXml(flightLeg.getDestination()))
						.append("</ArrivalStation>");
				ssrAvailRequestForBkg.append("</LegKey>");
			}
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg
					.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");

			ssrAvailRequestForBkg
					.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg
					.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg
					.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg
					.append("<NonSeatDependent>true</NonSeatDependent>");

			// The currency comes from the credentials map key "supplierCurrency"; a missing key
			// yields the text "null" inside the element. A null credentials map throws here.
			ssrAvailRequestForBkg.append(new StringBuilder("<CurrencyCode>")
					.append(escapeXml(credentials.get("supplierCurrency")))
					.append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}

	/**
	 * This generates spice ssr availability request for every leg of the
	 * onward flight and, if present, of the return flight
	 * 
	 * @param requestBean
	 * @return
	 */
	public String prepareSSRAvailabilityForBookingRequest(RetrieveServiceQuotesRequestBean requestBean) {
		StringBuilder ssrAvailRequestForBkg = new StringBuilder("");
		if (requestBean != null) {
			// The header, including the opening Envelope tag, comes from getHeaderXml with
			// contract version "340". The method that takes credentials writes its own header with
			// version "0". Closing Body and Envelope here must match what that header opens.
			ssrAvailRequestForBkg.append(getHeaderXml(requestBean.getSignature(), "340"));
			ssrAvailRequestForBkg.append("<s:Body>");
			ssrAvailRequestForBkg.append("<GetSSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			ssrAvailRequestForBkg.append("<SSRAvailabilityForBookingRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			ssrAvailRequestForBkg.append("<SegmentKeyList> ");

			if (requestBean.getOnwardFlightOption() != null) {
				// Every onward leg becomes its own LegKey, in list order, followed by every return
				// leg. If neither option is set, the SegmentKeyList is sent empty.
				for (FlightLegs flightLeg : requestBean.getOnwardFlightOption().getFlightlegs()) {

					ssrAvailRequestForBkg.append("<LegKey>");
					ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
					ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
										.append(escapeXml(flightLeg.getFlightNumber()))
										.append("</FlightNumber>");
					ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
					ssrAvailRequestForBkg.append("<DepartureDate>")
										.append(escapeXml(flightLeg.getDepDate()))
										.append("</DepartureDate>");
					ssrAvailRequestForBkg.append("<DepartureStation>")
										.append(escapeXml(flightLeg.getOrigin()))
										.append("</DepartureStation>");
					ssrAvailRequestForBkg.append("<ArrivalStation>")
										.append(escapeXml(flightLeg.getDestination()))
										.append("</ArrivalStation>");
					ssrAvailRequestForBkg.append("</LegKey>");

				}
			}

			if (requestBean.getReturnFlightOption() != null) {
				for (FlightLegs flightLeg : requestBean.getReturnFlightOption().getFlightlegs()) {
						ssrAvailRequestForBkg.append("<LegKey>");
						ssrAvailRequestForBkg.append("<CarrierCode xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>SG</CarrierCode>");
						ssrAvailRequestForBkg.append("<FlightNumber xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>")
											.append(escapeXml(flightLeg.getFlightNumber()))
											.append("</FlightNumber>");
						ssrAvailRequestForBkg.append("<OpSuffix i:nil='true' xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'></OpSuffix>");
						ssrAvailRequestForBkg.append("<DepartureDate>")
											.append(escapeXml(flightLeg.getDepDate()))
											.append("</DepartureDate>");
						ssrAvailRequestForBkg.append("<DepartureStation>")
											.append(escapeXml(flightLeg.getOrigin()))
											.append("</DepartureStation>");
						ssrAvailRequestForBkg.append("<ArrivalStation>")
											.append(escapeXml(flightLeg.getDestination()))
											.append("</ArrivalStation>");
						ssrAvailRequestForBkg.append("</LegKey>");
				}
			}
			ssrAvailRequestForBkg.append("</SegmentKeyList>");
			ssrAvailRequestForBkg.append("<PassengerNumberList i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerNumberList>");
			ssrAvailRequestForBkg.append("<InventoryControlled>true</InventoryControlled>");
			ssrAvailRequestForBkg.append("<NonInventoryControlled>true</NonInventoryControlled>");
			ssrAvailRequestForBkg.append("<SeatDependent>true</SeatDependent>");
			ssrAvailRequestForBkg.append("<NonSeatDependent>true</NonSeatDependent>");
			// The currency always comes from the onward option's fare, even when a return option
			// is present. A request with only a return option throws NullPointerException here,
			// after all the leg keys have been built.
			ssrAvailRequestForBkg.append(
					new StringBuilder("<CurrencyCode>")
					.append(escapeXml(requestBean.getOnwardFlightOption().getFlightFare().getCurrency()))
					.append("</CurrencyCode>").toString());
			ssrAvailRequestForBkg.append("</SSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</GetSSRAvailabilityForBookingRequest>");
			ssrAvailRequestForBkg.append("</s:Body>");
			ssrAvailRequestForBkg.append("</s:Envelope>");
		}
		return ssrAvailRequestForBkg.toString();
	}

	/**
	 * @param flightLeg
	 * @param signature
	 * @return
	 */
	public String prepareSeatAvailabilityRequest(FlightLegs flightLeg,
			String signature) {
		StringBuilder seatAvailRequest = new StringBuilder("");
		if (flightLeg != null) {
			// The seat request uses contract version "0" through the same header helper. A null
			// flightLeg returns an empty string.
			seatAvailRequest.append(getHeaderXml(signature, "0"));
			seatAvailRequest.append("<s:Body>");
			seatAvailRequest
					.append("<GetSeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			seatAvailRequest
					.append("<SeatAvailabilityRequest xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			// Combines date and time as "date T time", for example "2020-01-01" and "10:30:00"
			// give "2020-01-01T10:30:00". A null date or time appears as "null" in the text rather
			// than failing.
			seatAvailRequest.append("<STD>")
					.append(escapeXml(new StringBuilder(String.valueOf(flightLeg
							.getDepDate())).append("T")
							.append(flightLeg.getDepTime()).toString()))
					.append("</STD>");
			seatAvailRequest.append("<DepartureStation>")
					.append(escapeXml(flightLeg.getOrigin())).append("</DepartureStation>");
			seatAvailRequest.append("<ArrivalStation>")
					.append(escapeXml(flightLeg.getDestination())).append("</ArrivalStation>");
			seatAvailRequest.append("<IncludeSeatFees>true</IncludeSeatFees>");
			seatAvailRequest
					.append("<SeatAssignmentMode>AutoDetermine</SeatAssignmentMode>");
			// flight number is left-padded with spaces to four characters
			seatAvailRequest
					.append("<FlightNumber>")
					.append(escapeXml(flightLeg.getFlightNumber().length() < 3 ? new StringBuilder(
							"  ").append(flightLeg.getFlightNumber())
							.toString() : flightLeg.getFlightNumber().length() < 4 ? new StringBuilder(
							" ").append(flightLeg.getFlightNumber()).toString()
							: flightLeg.getFlightNumber())).append(
							"</FlightNumber>");
			seatAvailRequest.append("<CarrierCode>SG</CarrierCode>");
			seatAvailRequest
					.append("<OpSuffix i:nil='true'></OpSuffix>");
			seatAvailRequest
					.append("<CompressProperties>false</CompressProperties>");
			seatAvailRequest
					.append("<EnforceSeatGroupRestrictions>false</EnforceSeatGroupRestrictions>");
			seatAvailRequest
					.append("<PassengerIDs i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></PassengerIDs>");
			seatAvailRequest
					.append("<PassengerSeatPreferences i:nil='true'></PassengerSeatPreferences>");
			seatAvailRequest.append("<SeatGroup>0</SeatGroup>");
			seatAvailRequest
					.append("<SeatGroupSettings i:nil='true' xmlns:a='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></SeatGroupSettings>");
			seatAvailRequest
					.append("<EquipmentDeviations i:nil='true'></EquipmentDeviations>");
			seatAvailRequest
					.append("<IncludePropertyLookup>false</IncludePropertyLookup>");
			seatAvailRequest
					.append("<OverrideCarrierCode i:nil='true'></OverrideCarrierCode>");
			seatAvailRequest
					.append("<OverrideFlightNumber i:nil='true'></OverrideFlightNumber>");
			seatAvailRequest
					.append("<OverrideOpSuffix i:nil='true'></OverrideOpSuffix>");
			// OverrideSTD carries a fixed minimum date-time rather than nil, while the other
			// override fields are nil.
			seatAvailRequest
					.append("<OverrideSTD>0001-01-01T00:00:00</OverrideSTD>");
			seatAvailRequest
					.append("<OverrideDepartureStation i:nil='true'></OverrideDepartureStation>");
			seatAvailRequest
					.append("<OverrideArrivalStation i:nil='true'></OverrideArrivalStation>");
			seatAvailRequest
					.append("<CollectedCurrencyCode i:nil='true'></CollectedCurrencyCode>");
			seatAvailRequest
					.append("<ExcludeEquipmentConfiguration>false</ExcludeEquipmentConfiguration>");
			seatAvailRequest.append("<SeatAvailabilityFilter>");
			seatAvailRequest
					.append("<ExcludeFacilities>false</ExcludeFacilities>");
			seatAvailRequest
					.append("<IncludeOpenSeatsOnly>false</IncludeOpenSeatsOnly>");
			seatAvailRequest
					.append("<SeatPropertyList xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			// The seat property list holds a single nil string entry rather than being empty or
			// nil.
			seatAvailRequest.append("<a:string i:nil=\"true\"/>");
			seatAvailRequest.append("</SeatPropertyList>");
			seatAvailRequest.append("</SeatAvailabilityFilter>");
			seatAvailRequest
					.append("<OptimizationInputParameterList i:nil='true'></OptimizationInputParameterList>");
			seatAvailRequest.append("</SeatAvailabilityRequest>");
			seatAvailRequest.append("</GetSeatAvailabilityRequest>");
			seatAvailRequest.append("</s:Body>");
			seatAvailRequest.append("</s:Envelope>");

		}
		return seatAvailRequest.toString();
	}

	/**
	 * Escapes the five XML special characters, with ampersand replaced first so the entities added
	 * by the later replacements are not escaped twice. String.valueOf turns a null value into the
	 * text "null", so a missing field is sent as that literal word rather than an empty element.
	 */
	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;")
				.replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
