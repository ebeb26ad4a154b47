package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Helper that talks to the Spice SOAP services and turns a retrieved booking into an
 * ImportPNRResponseBean.
 */
public class SpiceWSUtil implements Runnable {

	/**
	 * Request builder and SOAP client are shared by every call made on this instance.
	 */
	SpiceRequestUtil	requestUtil			= new SpiceRequestUtil();

	SOAPCommunicator	soapCommunicator	= new SOAPCommunicator();

	/**
	 * Rebuilds an imported booking from the Spice web services in three steps: log on to get a
	 * session signature, fetch the booking by record locator with that signature, then map the
	 * GetBooking XML into passengers, ancillaries, segments and fare totals. Any exception after
	 * the currency rate is read is caught at the end, and the bean is returned as filled so far,
	 * so callers can get a partly populated result rather than an exception.
	 */
	public ImportPNRResponseBean synPNRDetails(ImportPNRServiceRequestBean requestBean, Map<String, String> spiceCredentials) throws ParseException {

		String log = "[SpiceWSUtil]>>synPNRDetails";

		ImportPNRResponseBean pnrReponseBean = new ImportPNRResponseBean();

		 // The rate is read before the try block, so a missing or non-numeric "currencyRate" entry
		 // throws out of this method instead of being caught below. Every converted amount is the
		 // supplier amount times this rate, for example 490.00 at a rate of 1.5 gives 735.00.
		 double currencyRate = Double.parseDouble(spiceCredentials.get("currencyRate"));
		 String currency = requestBean.getCurrency();

		// Endpoint URLs
		String bookingEndpointURL = spiceCredentials.get("Booking_URL");

		SpiceResponseUtil responseUtil = new SpiceResponseUtil();

		try {
			String spiceLoginReqXML = requestUtil.getLogonRequest(spiceCredentials);

			CallLog.info(2, log + "<------------------------------------------------------------>");

			CallLog.info(2, log + "<----------1_Logon REQ---------->");

			CallLog.info(2, log + "<------------------------------------------------------------>");
			CallLog.info(2, log + "------------------------------------------------------------");

			CallLog.logXml(2, "Login Request", spiceLoginReqXML, "");

			String sessionEndpointURL = spiceCredentials.get("session_url");
			String soapActionUri = spiceCredentials.get("SpiceSoapLogon_URI");

			String spiceLoginResponseXml = "";

			SOAPCommunicator soapCommunicator = new SOAPCommunicator();

			if (spiceLoginReqXML != null && !spiceLoginReqXML.isEmpty()) {

				CallLog.info(2, log + "sessionEndpointURL = " + sessionEndpointURL + "  uri = " + soapActionUri);

				try {
					Long startTime = System.currentTimeMillis();
					spiceLoginResponseXml = soapCommunicator.invokeHTTPWebService(sessionEndpointURL, soapActionUri, spiceLoginReqXML);
					Long endTime = System.currentTimeMillis();

					Long difference = endTime - startTime;

					CallLog.info(2, log + "<------------------------------------------------------------>");

					CallLog.info(2, log + "<----------1_Logon RES---------->");

					CallLog.info(2, log + "<------------------------------------------------------------>");
					CallLog.info(2, log + "------------------------------------------------------------");

					CallLog.logXml(2, "Login Response", spiceLoginResponseXml, "");
				} catch (Exception e) {

					// A failed logon sets the interrupt flag on the current thread and logs the
					// error. The login response stays empty, so no signature is parsed and
					// GetBooking is still attempted with an empty signature.
					try {
						Thread.currentThread().interrupt();

					} catch (Exception ex) {
						CallLog.info(2, "inside Spice getAvailabilityResponse thread Interuppted");
						Thread.currentThread().interrupt();
					}

					CallLog.error(2, log + "Exception in spiceLoginResponseXml: = " + e);

					CallLog.printStackTrace(2, e);

				}
			}

			String signature = "";

			if (spiceLoginResponseXml != null && !spiceLoginResponseXml.isEmpty()) {
				try {

					Document spiceLoginRespDocument = ParamMappingUtil.parseXML(spiceLoginResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(spiceLoginRespDocument);
					signature = (String) xpRoot.getValue("/Envelope/Body/LogonResponse/Signature");

				} catch (Exception e) {
					CallLog.error(10, log + "Exception :" + e);
					// If the logon response is unreadable, the literal "Exception" is sent as the
					// signature in the GetBooking request.
					signature = "Exception";
				}
			}

			// the session signature is a credential, so only its presence is logged
			CallLog.info(2, log + "Signature received:" + (signature != null && !signature.isEmpty()));

			String recordLocator = requestBean.getSpPNR();
			// The record locator comes from the caller's request, not from the logon response.
			String spiceGetBookingRequestXML = getBookingRequestPNR(spiceCredentials,signature, recordLocator);

			CallLog.info(2, log + "<------------------------------------------------------------>");

			CallLog.info(2, log + "<----------14_GetBooking REQ---------->");

			CallLog.info(2, log + "<------------------------------------------------------------>");
			CallLog.info(2, log + "\n" + spiceGetBookingRequestXML);

			CallLog.info(2, log + "------------------------------------------------------------");

			CallLog.logXml(2, "Get Booking", spiceGetBookingRequestXML, "");

			soapActionUri = spiceCredentials.get("GetBooking_URI");

			String spiceGetBookingRespXml = "";

			if (spiceGetBookingRequestXML != null && !spiceGetBookingRequestXML.isEmpty()) {

				try {
					spiceGetBookingRespXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL, soapActionUri, spiceGetBookingRequestXML);

					CallLog.info(2, log + "<------------------------------------------------------------>");

					CallLog.info(2, log + "<----------14_GetBooking RES---------->");

					CallLog.info(2, log + "<------------------------------------------------------------>");
					CallLog.info(2, log + "\n" + spiceGetBookingRespXml);

					CallLog.info(2, log + "------------------------------------------------------------");
					CallLog.logXml(2, "1Get Booking Reply", spiceGetBookingRespXml, "");

				} catch (Exception e) {
					CallLog.error(2, log + "Exception in spiceGetBookingRespXml: = " + e);
					CallLog.printStackTrace(10, e);
				}
			}

			String pnr = "";
			String bookingId = "";
			String currencyCode = "";
			String createdDateXML = "";
			String totalCost = "";
			String bookingContactEmail = "";
			String bookingContactPhone = "";

			String companyName = "";
			String address1 = "";
			String address2 = "";

			NumberFormat nf = new DecimalFormat("0.00");
			List<Passenger> passengerList = new ArrayList<>();
			double adlBaseFare = 0.0, adlTaxFare = 0.0, chdBaseFare = 0.0, chdTaxFare = 0.0;
			double infantBaseFare = 0.0, infantTaxFare = 0.0;
			double totalFare = 0.0;

			int countAdault = 0;
			int countChild = 0;
			int countInfant = 0;

			Document getBookingRespDoc = ParamMappingUtil.parseXML(spiceGetBookingRespXml);
			JXPathContext getBookingRespXPRoot = JXPathContext.newContext(getBookingRespDoc);

			pnr = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/RecordLocator");
			currencyCode = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/CurrencyCode");
			bookingId = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingID");
			createdDateXML = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingInfo/CreatedDate");
			// These node lists are all taken from the single parsed GetBooking document, so their
			// order follows the XML.
			List passengersXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger");

			List paymentsXMl = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Passengers/Payments");

			List SegmentList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");
			List JourneyXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey");

			totalCost = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingSum/TotalCost");
			bookingContactEmail = (String) getBookingRespXPRoot
					.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/EmailAddress");
			bookingContactPhone = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/HomePhone");
			companyName = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/CompanyName");
			address1 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine1");
			address2 = (String) getBookingRespXPRoot.getValue("/Envelope/Body/GetBookingResponse/Booking/BookingContacts/BookingContact/AddressLine2");

			Address addr = new Address();
			addr.setAddress1(address1);
			addr.setAddress2(address2);
			
			pnrReponseBean.setServiceProviderPNR(pnr);
			pnrReponseBean.setBookingRefId(bookingId);
			pnrReponseBean.setCurrency(currencyCode);
			pnrReponseBean.setCurrencyRate(0.0);
			// CreatedDate must contain a 'T'. Only the time part after it is stored as the
			// creation time.
			pnrReponseBean.setPnrCreationTime(createdDateXML.split("T")[1]);
			pnrReponseBean.setPnrAgentId("");
			pnrReponseBean.setPnrGeneratedOfficeId("");

			String paxType = null;
			String dob = null;
			Passenger passenger = new Passenger();
			Element passengerDtl = null;
			String passagerNo = null; 
			String firstName, lastName = "";
			String middleName = "";
			String gender, nationality = "";
			String title = "";

			Map<String, List<SeatRows>> seatRowsMap = new HashMap<>();
			List<SpecialServiceOption> specialServiceOptions = new ArrayList<>();
			SpecialServiceOption serviceOption = new SpecialServiceOption();

			for (int i = 0; i < passengersXMlList.size(); i++) {

				int count = 0, k, l, m, d, p, s;
				double bagAmt = 0.0, seatAmt = 0.0, mealAmt = 0.0;

				String baggageAmtXMl = "";
				String mealAmtXMl = "";
				String seatAmtXMl = "";
				passenger = new Passenger();
				passengerDtl = (Element) passengersXMlList.get(i);

				boolean checkinfant = false;

				passagerNo = passengerDtl.getChildText("PassengerNumber");
				firstName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("FirstName");
				lastName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("LastName");
				title = passengerDtl.getChild("Names").getChild("BookingName").getChildText("Title");
				gender = passengerDtl.getChild("PassengerInfo").getChildText("Gender");
				nationality = passengerDtl.getChild("PassengerInfo").getChildText("Nationality");
				paxType = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("PaxType");
				dob = passengerDtl.getChild("PassengerTypeInfos").getChild("PassengerTypeInfo").getChildText("DOB");

				middleName = passengerDtl.getChild("Names").getChild("BookingName").getChildText("MiddleName");

				if (paxType.equalsIgnoreCase("ADT")) {
					countAdault++;
				}
				if (paxType.equalsIgnoreCase("CHD")) {
					countChild++;
				}

				// set values to response object

				passenger.setFirstName(firstName);
				passenger.setMiddleName(middleName);
				passenger.setLastName(lastName);
				passenger.setAge(0);
				passenger.setTitle(title);
				passenger.setPassengerNMNo(bookingContactPhone);
				passenger.setPassportNumber(passagerNo);
				passenger.setGender(gender);
				passenger.setNationality(nationality);
				passenger.setType(paxType);
				// DOB is cut at the 'T', so only the date part is kept.
				passenger.setDob(dob.split("T")[0]);
				passenger.setEmail(bookingContactEmail);
				passenger.setCompanyId("");

				passenger.setAddress(addr);

				passenger.setContactNumber(bookingContactPhone);
				passenger.setPassportDateOfExpiry("");
				passenger.setAddress(null);

				passengerList.add(passenger);
				SeatRows seatrow = new SeatRows();
				SeatAvailabilityMatrix seatAvailabilityMatrix = new SeatAvailabilityMatrix();
				specialServiceOptions = new ArrayList<>();

				for (p = 0; p < JourneyXMLList.size(); p++) {

					serviceOption = new SpecialServiceOption();
					List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList<>();
					List<Map<String, List<SeatRows>>> seatRowsList = new ArrayList<>();
					Map<String, List<SeatRows>> seatRowsMap1 = new HashMap<>();
					List<SeatRows> seatRows = new ArrayList<>();
					Element JourneyXMLEle = (Element) JourneyXMLList.get(p);
					// Segments are read per journey here, so segment index s restarts at 0 for
					// each journey.
					List sigmentList = JourneyXMLEle.getChild("Segments").getChildren("Segment");

					for (s = 0; s < sigmentList.size(); s++) {

						String matchSigment = "";
						String depatureTerminal = "";
						String arrivalTerminal = "";
						int d1 = s;
						Element segmentxml = (Element) sigmentList.get(s);

						String arrivalStn = segmentxml.getChildText("ArrivalStation");
						String courrierCode = segmentxml.getChild("FlightDesignator").getChildText("CarrierCode");
						String flightNo = segmentxml.getChild("FlightDesignator").getChildText("FlightNumber");
						String departureStn = segmentxml.getChildText("DepartureStation");
						String strDate = segmentxml.getChildText("STA");
						String stdDate = segmentxml.getChildText("STD");
						String strDateUpdte = stdDate.split("T")[0].replace("-", "");

						// Builds the key that PassengerFee/FlightReference is matched against. It
						// is the departure date as yyyyMMdd, a space, the carrier code, the flight
						// number right-aligned to four characters with spaces, a space, then
						// departure and arrival station codes. For example, flight "12" becomes "
						// 12", "123" becomes " 123", and "1234" is left as is. The padding has to
						// stay exact or the fee lookups below find nothing.
						matchSigment = strDateUpdte + " " + courrierCode + ((flightNo.length() < 3) ? "  " + flightNo : ((flightNo.length() < 4) ? " " + flightNo : flightNo)) + " "
								+ departureStn + arrivalStn;

						// A segment without PaxSeats, PaxSSRs or Legs makes getChild return null,
						// and the import ends in the outer catch.
						List PaxSeatList = segmentxml.getChild("PaxSeats").getChildren("PaxSeat");

						depatureTerminal = segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("DepartureTerminal");
						arrivalTerminal = segmentxml.getChild("Legs").getChild("Leg").getChild("LegInfo").getChildText("ArrivalTerminal");

						// With more than one journey, options are gathered into the per-journey
						// serviceOption and appended once per segment. With a single journey, the
						// else branch starts a fresh specialServiceOptions for each segment, so
						// only the last segment's options survive into the passenger.
						if (JourneyXMLList.size() > 1) {
							boolean checkSeat = false;
							for (k = 0; k < PaxSeatList.size(); k++) {

								Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
								String PassrangerNo1 = seatPaxXMLEle.getChildText("PassengerNumber");
								if (PassrangerNo1.equalsIgnoreCase(passagerNo)) {
									Iterator taxAmountIterator = null;
									Pointer servPointer;
									double seatAmount = 0.0;
									// XPath positions start at 1, so loop index i selects
									// Passenger[i + 1]. This only lines up because
									// passengersXMlList comes from the same document, in document
									// order.
									taxAmountIterator = getBookingRespXPRoot.iteratePointers(
											"Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1) + "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "']");
									while (taxAmountIterator.hasNext()) {
										servPointer = (Pointer) taxAmountIterator.next();
										Element servE = (Element) servPointer.getNode();
										List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

										String feeCode = servE.getChildText("FeeCode");

										// A fee is counted towards the seat price only when this
										// check accepts its FeeCode. A fee that fails it leaves
										// seatAmount unchanged, so a seat with no matching fee is
										// priced at 0.00.
										checkSeat = responseUtil.getMealSSRCodeDescMapforSpice(feeCode);
										if (checkSeat) {

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");

												// The seat charge rule is: IncludedTax lines are
												// skipped because they are already inside another
												// amount, Discount lines are subtracted, and every
												// other line is added. For example, 500 plus 90 with
												// a Discount of 100 gives 490.
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													if (!chargeType.equalsIgnoreCase("Discount")) {
														String seatAmountXML = bookingCharge.getChildText("Amount");
														seatAmount = seatAmount + Double.parseDouble(seatAmountXML);
													}
												}

												if (chargeType.equalsIgnoreCase("Discount")) {
													seatAmount = seatAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}

											}

										}
									}

									seatrow = new SeatRows();
									seatRowsList = new ArrayList<>();
									seatRowsMap1 = new HashMap<>();
									seatRows = new ArrayList<>();
									seatAvailabilityMatrix = new SeatAvailabilityMatrix();
									seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));

									seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
									seatAvailabilityMatrix.setArrivalDateTime(strDate);
									seatAvailabilityMatrix.setDepartureDateTime(stdDate);
									seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));

									
									seatrow.setSeatPrice(String.valueOf(nf.format(((seatAmount * currencyRate)))));
									seatrow.setActualSeatPrice(seatAmount);

									String seatDesc = seatPaxXMLEle.getChildText("UnitDesignator");

									// Any seat designator containing "12" or "13" gets the
									// exit-row notice, matched by substring and not by row number.
									if ((seatDesc.contains("12")) || (seatDesc.contains("13"))) {

										seatrow.setSeatDescription(
												"Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");

									} else {
										seatrow.setSeatDescription("");

									}

								
									seatRows.add(seatrow);
									// count is never changed, so every per-seat map holds its list
									// under the key "0".
									seatRowsMap1.put(String.valueOf(count), seatRows);

									seatRowsList.add(seatRowsMap1);
									seatMatrixList.add(seatAvailabilityMatrix);
									seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
									serviceOption.setSeatMatrixList(seatMatrixList);

								}
							}

							List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");

							for (m = 0; m < PaxSSRsList.size(); m++) {

								List<BaggageOptions> baggageOptionsList = new ArrayList<>();
								List<Baggage> baggageList = new ArrayList<>();
								List<MealOption> mealOptions = new ArrayList<>();

								Element seatPaxXMLEle1 = (Element) PaxSSRsList.get(m);
								String baggagePassangerNoString = seatPaxXMLEle1.getChildText("PassengerNumber");

								d = m;
								if (baggagePassangerNoString.equalsIgnoreCase(passagerNo)) {

									String checkBaggage = seatPaxXMLEle1.getChildText("SSRCode");
									String desBaggage = "";
									String desMeal = "";
									// Only these five excess-baggage codes get a description and a
									// Baggage entry. Any other SSR code falls through to the meal
									// lookup.
									if (checkBaggage.equalsIgnoreCase("EB05")) {
										desBaggage = "Excess Baggage 5 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB10")) {
										desBaggage = "Excess Baggage 10 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB15")) {
										desBaggage = "Excess Baggage 15 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB20")) {
										desBaggage = "Excess Baggage 20 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB30")) {
										desBaggage = "Excess Baggage 30 Kg";
									}

									if (checkBaggage.equalsIgnoreCase("EB05") || checkBaggage.equalsIgnoreCase("EB10") || checkBaggage.equalsIgnoreCase("EB15")
											|| checkBaggage.equalsIgnoreCase("EB20") || checkBaggage.equalsIgnoreCase("EB30")) {

										double baggageAmount = 0.0;

										Iterator baggageIterator = null;
										Pointer servPointer;
										// Both FlightReference and FeeCode must match, so a
										// baggage SSR is priced only from the fee of the same
										// segment and code. If none matches, the charge stays
										// 0.00.
										baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][FeeCode='" + checkBaggage + "']");
										while (baggageIterator.hasNext()) {

											servPointer = (Pointer) baggageIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {

													if (!chargeType.equalsIgnoreCase("Discount")) {
														String baggageAmountXML = bookingCharge.getChildText("Amount");
														baggageAmount = baggageAmount + Double.parseDouble(baggageAmountXML);
													}
												}

												CallLog.error(10, "@@@@@Sync Pnr Charge Type = " + chargeType);
												if (chargeType.equalsIgnoreCase("Discount")) {
													CallLog.error(10, "@@@Befor Discount Bagge Amount = " + baggageAmount + "\n@@@@Discounted Amount = "
															+ bookingCharge.getChildText("Amount"));

													baggageAmount = baggageAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}
											}

										}

										Baggage baggage = new Baggage();
										BaggageOptions baggageOption = new BaggageOptions();

										
										// Rounding goes through the "0.00" format and is parsed
										// back, so the stored charge has at most two decimals. For
										// example, 333.333 at a rate of 1 is stored as 333.33.
										baggageOption.setBaggageCharge(Double.parseDouble(nf.format(((baggageAmount * currencyRate))).toString()));

										baggageOption.setCurrencyCode(currency);
										baggageOption.setBaggageDescription(desBaggage);

										baggage.setFlightNumber(flightNo);
										baggage.setArrivalDateTime(strDate);
										baggage.setDepartureDateTime(stdDate);
										baggage.setSegmentCode("");
										baggage.setRph("");
										baggage.setDepartureTerminal(depatureTerminal);
										baggage.setArrivalTerminal(arrivalTerminal);
										baggageOption.setBaggageCode(checkBaggage);

										baggageOptionsList.add(baggageOption);

										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
										serviceOption.setBaggageList(baggageList);

									}

									String checkMeal = null;
									String checkMealDesc = null;

									Map<String, String> mealKeyValue = new HashMap<>();
									mealKeyValue = responseUtil.getMealSSRCodeDesc(checkBaggage);

									// Only the last entry of the returned map is kept. A code with
									// no meal mapping leaves checkMeal null, and
									// equalsIgnoreCase(null) is false, so no meal option is built.
									for (Map.Entry<String, String> entry : mealKeyValue.entrySet()) {
										checkMeal = entry.getKey();
										checkMealDesc = entry.getValue();
									}

									if (checkBaggage.equalsIgnoreCase(checkMeal)) {
										desMeal = checkMealDesc;

										double mealAmount = 0.0;
										Iterator mealIterator = null;
										Pointer servPointer;
										// Meal fees are matched on SSRCode rather than FeeCode,
										// along with the same segment reference.
										mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][SSRCode='" + checkBaggage + "'] ");
										while (mealIterator.hasNext()) {

											servPointer = (Pointer) mealIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											// Unlike the seat and baggage totals, every meal
											// charge except IncludedTax is added, and Discount
											// lines are not subtracted here.
											for (l = 0; l < Striele.size(); l++) {
												Element mealCharge = (Element) Striele.get(l);
												String chargeType = mealCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													String mealAmountXML = mealCharge.getChildText("Amount");
													mealAmount = mealAmount + Double.parseDouble(mealAmountXML);

												}

											}

										}

										MealOption mealOption = new MealOption();

										mealOption.setMealCode(checkBaggage);
										
										mealOption.setMealCharge(String.valueOf(nf.format(((mealAmount * currencyRate)))));
										mealOption.setMealDescription(desMeal);
										mealOption.setMealName("");

										mealOption.setMealCategoryCode("");

										mealOption.setArrivalDateTime(strDate);
										mealOption.setDepartureDateTime(stdDate);
										mealOption.setSegmentCode("");
										mealOption.setRph("");
										mealOption.setFlightNumber(flightNo);
										mealOption.setDepartureTerminal(depatureTerminal);

										mealOptions.add(mealOption);
										serviceOption.setMealOptionList(mealOptions);

									}

								}

							}

							specialServiceOptions.add(serviceOption);

						} else {

							boolean checkSeat = false;
							// Starting a new list for each segment discards options built for
							// earlier segments of the same journey.
							specialServiceOptions = new ArrayList<>();

							seatRowsList = new ArrayList<>();
							seatRowsMap1 = new HashMap<>();
							seatRows = new ArrayList<>();

							for (k = 0; k < PaxSeatList.size(); k++) {
								Element seatPaxXMLEle = (Element) PaxSeatList.get(k);
								String PassrangerNo1 = seatPaxXMLEle.getChildText("PassengerNumber");
								if (PassrangerNo1.equalsIgnoreCase(passagerNo)) {
									Iterator taxAmountIterator = null;
									Pointer servPointer;
									double seatAmount = 0.0;

									taxAmountIterator = getBookingRespXPRoot.iteratePointers(
											"Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1) + "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "']");
									while (taxAmountIterator.hasNext()) {
										servPointer = (Pointer) taxAmountIterator.next();
										Element servE = (Element) servPointer.getNode();
										List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

										String feeCode = servE.getChildText("FeeCode");

										checkSeat = responseUtil.getMealSSRCodeDescMapforSpice(feeCode);
										if (checkSeat) {

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													if (!chargeType.equalsIgnoreCase("Discount")) {
														String seatAmountXML = bookingCharge.getChildText("Amount");
														seatAmount = seatAmount + Double.parseDouble(seatAmountXML);
													}
												}

												if (chargeType.equalsIgnoreCase("Discount")) {
													seatAmount = seatAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}

											}

										}
									}

									seatrow = new SeatRows();
									seatAvailabilityMatrix = new SeatAvailabilityMatrix();
									seatAvailabilityMatrix.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));

									seatAvailabilityMatrix.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
									// In the single-journey branch, seat times are left blank,
									// whereas the multi-journey branch copies STA and STD.
									seatAvailabilityMatrix.setArrivalDateTime("");
									seatAvailabilityMatrix.setDepartureDateTime("");
									seatrow.setSeatNumber(seatPaxXMLEle.getChildText("UnitDesignator"));
									
									
									String seatDesc = seatPaxXMLEle.getChildText("UnitDesignator");
									if (seatDesc.contains("12") || seatDesc.contains("13")) {
										seatrow.setSeatDescription(
												"Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");

									} else {
										seatrow.setSeatDescription("");
									}
									
									seatrow.setSeatPrice(String.valueOf(nf.format(((seatAmount * currencyRate)))));
									seatrow.setActualSeatPrice(seatAmount);
									seatRows.add(seatrow);
									seatRowsMap1.put(String.valueOf(count), seatRows);
									seatRowsList.add(seatRowsMap1);
									seatAvailabilityMatrix.setSeatRowsList(seatRowsList);
									seatMatrixList.add(seatAvailabilityMatrix);
									serviceOption.setSeatMatrixList(seatMatrixList);

								}
							}

							List PaxSSRsList = segmentxml.getChild("PaxSSRs").getChildren("PaxSSR");

							for (m = 0; m < PaxSSRsList.size(); m++) {

								List<BaggageOptions> baggageOptionsList = new ArrayList<>();
								List<Baggage> baggageList = new ArrayList<>();
								List<MealOption> mealOptions = new ArrayList<>();

								Element seatPaxXMLEle = (Element) PaxSSRsList.get(m);
								String baggagePassangerNoString = seatPaxXMLEle.getChildText("PassengerNumber");

								d = m;
								if (baggagePassangerNoString.equalsIgnoreCase(passagerNo)) {

									String checkBaggage = seatPaxXMLEle.getChildText("SSRCode");
									String desBaggage = "";
									String desMeal = "";
									if (checkBaggage.equalsIgnoreCase("EB05")) {
										desBaggage = "Excess Baggage 5 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB10")) {
										desBaggage = "Excess Baggage 10 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB15")) {
										desBaggage = "Excess Baggage 15 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB20")) {
										desBaggage = "Excess Baggage 20 Kg";
									} else if (checkBaggage.equalsIgnoreCase("EB30")) {
										desBaggage = "Excess Baggage 30 Kg";
									}

									if (checkBaggage.equalsIgnoreCase("EB05") || checkBaggage.equalsIgnoreCase("EB10") || checkBaggage.equalsIgnoreCase("EB15")
											|| checkBaggage.equalsIgnoreCase("EB20") || checkBaggage.equalsIgnoreCase("EB30")) {

										double baggageAmount = 0.0;

										Iterator baggageIterator = null;
										Pointer servPointer;
										baggageIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][FeeCode='" + checkBaggage + "']");
										while (baggageIterator.hasNext()) {

											servPointer = (Pointer) baggageIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											for (l = 0; l < Striele.size(); l++) {
												Element bookingCharge = (Element) Striele.get(l);
												String chargeType = bookingCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													if (!chargeType.equalsIgnoreCase("Discount")) {
														System.out.println("log" + bookingCharge.getChildText("ChargeDetail") + "     "
																+ bookingCharge.getChildText("CollectType") + "    " + bookingCharge.getChildText("Amount"));
														String baggageAmountXML = bookingCharge.getChildText("Amount");
														baggageAmount = baggageAmount + Double.parseDouble(baggageAmountXML);
													}
												}

												CallLog.error(10, "@@@@@Sync Pnr Charge Type = " + chargeType);
												if (chargeType.equalsIgnoreCase("Discount")) {
													CallLog.error(10, "@@@Befor Discount Bagge Amount = " + baggageAmount + "\n@@@@Discounted Amount = "
															+ bookingCharge.getChildText("Amount"));

													baggageAmount = baggageAmount - Double.parseDouble(bookingCharge.getChildText("Amount"));
												}
											}

										}

										Baggage baggage = new Baggage();
										BaggageOptions baggageOption = new BaggageOptions();
										baggage.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
										baggage.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
										String feeCode = seatPaxXMLEle.getChildText("FeeCode");

										
										baggageOption.setBaggageCharge(Double.parseDouble(nf.format(((baggageAmount * currencyRate))).toString()));

										baggageOption.setCurrencyCode(currency);
										baggageOption.setBaggageDescription(desBaggage);
										baggageOption.setBaggageCode(checkBaggage);

										baggageOptionsList.add(baggageOption);

										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
										serviceOption.setBaggageList(baggageList);
									}

									String checkMeal = null;
									String checkMealDesc = null;
									System.out.println("Check Baggage = " + checkBaggage);
									Map<String, String> mealKeyValue = new HashMap<>();
									mealKeyValue = responseUtil.getMealSSRCodeDesc(checkBaggage);

									for (Map.Entry<String, String> entry : mealKeyValue.entrySet()) {
										checkMeal = entry.getKey();
										checkMealDesc = entry.getValue();
									}

									if (checkBaggage.equalsIgnoreCase(checkMeal)) {
										desMeal = checkMealDesc;

										double mealAmount = 0.0;
										Iterator mealIterator = null;
										Pointer servPointer;
										mealIterator = getBookingRespXPRoot.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger[" + (i + 1)
												+ "]/PassengerFees/PassengerFee[FlightReference='" + matchSigment + "'][SSRCode='" + checkBaggage + "'] ");
										while (mealIterator.hasNext()) {

											servPointer = (Pointer) mealIterator.next();
											Element servE = (Element) servPointer.getNode();
											List Striele = servE.getChild("ServiceCharges").getChildren("BookingServiceCharge");

											for (l = 0; l < Striele.size(); l++) {
												Element mealCharge = (Element) Striele.get(l);
												String chargeType = mealCharge.getChildText("ChargeType");
												if (!chargeType.equalsIgnoreCase("IncludedTax")) {
													String mealAmountXML = mealCharge.getChildText("Amount");
													mealAmount = mealAmount + Double.parseDouble(mealAmountXML);
												}

											}

										}

										MealOption mealOption = new MealOption();
										mealOption.setArrivalAiport(seatPaxXMLEle.getChildText("ArrivalStation"));
										mealOption.setDepartureAiport(seatPaxXMLEle.getChildText("DepartureStation"));
										String feeCode = seatPaxXMLEle.getChildText("FeeCode");

										mealOption.setMealCode(checkBaggage);
										
										mealOption.setMealCharge(String.valueOf(nf.format(((mealAmount * currencyRate)))));
										mealOption.setMealDescription(desMeal);
										mealOptions.add(mealOption);
										serviceOption.setMealOptionList(mealOptions);

									}

								}

							}
							specialServiceOptions.add(serviceOption);

						}

					}

					passenger.setSpecialServiceOption(specialServiceOptions);

				}

				pnrReponseBean.setPassengerList(passengerList);

				// The Infant element must exist on every passenger, or getChild returns null and
				// the whole import ends in the outer catch. An infant is added as its own INF
				// passenger, linked by the carrying passenger's first name.
				if (passengerDtl.getChild("Infant").getChildren("Names").size() > 0 && passengerDtl.getChild("Infant").getChildren("Names") != null) {
					countInfant++;
					passenger = new Passenger();

					passenger.setFirstName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("FirstName"));
					passenger.setLastName(passengerDtl.getChild("Infant").getChild("Names").getChild("BookingName").getChildText("LastName"));
					passenger.setTitle("infant");
					passenger.setGender(passengerDtl.getChild("Infant").getChildText("Gender"));
					passenger.setNationality(passengerDtl.getChild("Infant").getChildText("Nationality"));
					passenger.setDob(passengerDtl.getChild("Infant").getChildText("DOB").split("T")[0]);
					// firstName here is the current adult's name, so the infant is assigned to the
					// passenger whose record holds it.
					passenger.setAssignedTo(firstName);
					passenger.setType("INF");

					passengerList.add(passenger);

					checkinfant = true;

				}

			}

			List taxCalXMlList = getBookingRespXPRoot.selectNodes("/Envelope/Body/GetBookingResponse/Booking/Journeys/Journey/Segments/Segment");

			for (int tx = 0; tx < taxCalXMlList.size(); tx++) {
				Element taxCalxml = (Element) taxCalXMlList.get(tx);
				List taxCalXMlListfare = taxCalxml.getChild("Fares").getChild("Fare").getChild("PaxFares").getChildren("PaxFare");

				for (int l = 0; l < taxCalXMlListfare.size(); l++) {

					Element paxFareXMLAmtDtl = (Element) taxCalXMlListfare.get(l);
					List bookingServiceCharge = paxFareXMLAmtDtl.getChild("ServiceCharges").getChildren("BookingServiceCharge");

					for (int b = 0; b < bookingServiceCharge.size(); b++) {

						// In each PaxFare, a charge with an empty ChargeCode counts as base fare
						// and any coded charge counts as tax. Amounts are summed over every
						// segment, so these are per-passenger totals for the whole booking, which
						// are multiplied by passenger counts later.
						if (paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("ADT")) {
							Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);
							if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {

								String adlBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
								adlBaseFare = adlBaseFare + roundTwoDecimals(Double.parseDouble(adlBaseFareXML));
							} else {
								String adlTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
								adlTaxFare = adlTaxFare + roundTwoDecimals(Double.parseDouble(adlTaxFareXML));
							}
						}

						if (paxFareXMLAmtDtl.getChildText("PaxType").equalsIgnoreCase("CHD")) {
							Element bookingServiceChargeEle = (Element) bookingServiceCharge.get(b);
							if (bookingServiceChargeEle.getChildText("ChargeCode").isEmpty()) {

								String chdBaseFareXML = bookingServiceChargeEle.getChildText("Amount");
								chdBaseFare = chdBaseFare + roundTwoDecimals(Double.parseDouble(chdBaseFareXML));
							} else {
								String chdTaxFareXML = bookingServiceChargeEle.getChildText("Amount");
								chdTaxFare = chdTaxFare + roundTwoDecimals(Double.parseDouble(chdTaxFareXML));
							}

						}
					}
				}

			}

			// BookingServiceCharges for Infant

			JXPathContext root = null;
			Iterator serviceChargesINFTI = null;

			// Infant pricing comes from INFT fees across all passengers, not from PaxFare.
			serviceChargesINFTI = getBookingRespXPRoot
					.iteratePointers("Envelope/Body/GetBookingResponse/Booking/Passengers/Passenger/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");

			String chargeCodeType = "";
			String inftFare = "0";

			boolean includedTax = false;
			String chargeType = "";
			while (serviceChargesINFTI.hasNext()) {
				Pointer servPointer = (Pointer) serviceChargesINFTI.next();
				Element servE = (Element) servPointer.getNode();

				for (int b = 0; b < servE.getChildren("BookingServiceCharge").size(); b++) {

					List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
					Element bookingServcChargeE = (Element) bookingServcChargeL.get(b);

					chargeCodeType = bookingServcChargeE.getChildText("ChargeCode");
					chargeType = bookingServcChargeE.getChildText("ChargeType");
					// An INFT charge adds to the infant base. Any other charge adds to the infant
					// tax, and if it is IncludedTax it is also removed from the base, because the
					// INFT amount already contains it. For example, INFT 1000 with IncludedTax 180
					// gives base 820 and tax 180.
					if (chargeCodeType != null && chargeCodeType.equalsIgnoreCase("INFT")) {
						infantBaseFare = infantBaseFare + roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
					}

					// chargeCodeType is only null-checked on the line above. A charge without a
					// ChargeCode reaches this call with null.
					if (!chargeCodeType.equalsIgnoreCase("INFT")) {
						infantTaxFare = infantTaxFare + Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
						if (chargeType.equalsIgnoreCase("IncludedTax")) {
							infantBaseFare = infantBaseFare - roundTwoDecimals(Double.parseDouble(bookingServcChargeE.getChildText("Amount")));
						}
					}

				}

			}

			List<OptionSegmentBean> optionSegmentList = new ArrayList<>();
			OptionSegmentBean optionSegment;

			for (int w = 0; w < JourneyXMLList.size(); w++) {

				Element segmentJounralDtl = (Element) JourneyXMLList.get(w);
				List segmentDtl = segmentJounralDtl.getChild("Segments").getChildren("Segment");

				String segmentsellKey;
				String cabinClass = "ECONOMY", fareBasisCode, ruleNumber, fareSequesne, productClass;

				// set OPTION SEGMENT values start

				optionSegment = new OptionSegmentBean();

				List<FlightLegs> flightlegs = new ArrayList<>();
				FlightLegs flightLeg;

				if (segmentDtl.size() > 0 && segmentDtl != null) {
					for (int q = 0; q < segmentDtl.size(); q++) {

						Element psgsegmentDtl = (Element) segmentDtl.get(q);
						// The first and last segment of the journey give its origin, destination
						// and scheduled times, whichever segment q is being read.
						Element sigmentDeparture = (Element) segmentDtl.get(0);
						Element sigmentArrival = (Element) segmentDtl.get(segmentDtl.size() - 1);

						String segDeparture = sigmentDeparture.getChildText("DepartureStation");
						String segDepartureTime = sigmentDeparture.getChildText("STD");
						String segArrivalTime = sigmentDeparture.getChildText("STA");

						String segArrival = sigmentArrival.getChildText("ArrivalStation");

						segmentsellKey = psgsegmentDtl.getChildText("SegmentSellKey");

						List legList = psgsegmentDtl.getChild("Legs").getChildren("Leg");
						fareBasisCode = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareBasisCode");

						String bookingClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ClassOfService");
						ruleNumber = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("RuleNumber");
						fareSequesne = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("FareSequence");
						productClass = psgsegmentDtl.getChild("Fares").getChild("Fare").getChildText("ProductClass");

						optionSegment.setDestination(sigmentArrival.getChildText("ArrivalStation"));
						optionSegment.setCabinClass(psgsegmentDtl.getChildText("CabinOfService"));
						optionSegment.setOrigin(sigmentDeparture.getChildText("DepartureStation"));

						// STD and STA must contain a 'T' separating date and time, and they are
						// joined with a space to match the pattern.
						double timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(
								segDepartureTime.split("T")[0] + " " + segDepartureTime.split("T")[1], segArrivalTime.split("T")[0] + " " + segArrivalTime.split("T")[1],
								"yyyy-MM-dd HH:mm:ss", "Spice");

						double arrivalTimeDiffSeg = getTimeZoneDiff(segArrival + ".timezone");
						double departureTimeDiffSeg = getTimeZoneDiff(segDeparture + ".timezone");

						// STD and STA are local station times, so the zone offsets, in hours, are
						// turned into minutes and added. For example, 300 elapsed minutes, a
						// departure offset of 5.5 and an arrival offset of 4 give 90 + 300 = 390,
						// which is 6h 30m.
						double journeyDurSeg = (((departureTimeDiffSeg - arrivalTimeDiffSeg) * 60) + timeDurationforSeg);

						// The cast to int truncates before dividing, so hours are whole and
						// minutes are the remainder.
						long hoursSeg = (long) Math.floor(((int) journeyDurSeg) / 60);
						long minutesSeg = (long) (journeyDurSeg % 60);

						optionSegment.setMarketingCarrier("SG");
						optionSegment.setPlatingCarrier("SG");
						optionSegment.setAirlinePNR(pnr);
						optionSegment.setCabinClass(cabinClass);
						optionSegment.setSegmentTicketed(true);
						optionSegment.setSegmentType("");
						optionSegment.setNoOfConnectingPoints(segmentDtl.size() - 1);
						optionSegment.setTotalJourneyDuration(hoursSeg + "h " + minutesSeg + "m");

						// All four baggage fields get the same value from getHandBaggageInfo.
						optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
						optionSegment.setAdultHandBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
						optionSegment.setChildCheckinBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
						optionSegment.setChildHandBaggage(getHandBaggageInfo(productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));

						// Flign Leg values start

						String atl, Depatl;
						String legArrival;
						String legDestination;

						String legFlight, legCarrierCode, legSTA, legSTD;

						for (int lg = 0; lg < legList.size(); lg++) {
							flightLeg = new FlightLegs();
							Element legxmlDtl = (Element) legList.get(lg);
							atl = legxmlDtl.getChild("LegInfo").getChildText("ArrivalTerminal");
							Depatl = legxmlDtl.getChild("LegInfo").getChildText("DepartureTerminal");

							legArrival = legxmlDtl.getChildText("ArrivalStation");
							legDestination = legxmlDtl.getChildText("DepartureStation");
							legFlight = legxmlDtl.getChild("FlightDesignator").getChildText("FlightNumber");
							legCarrierCode = legxmlDtl.getChild("FlightDesignator").getChildText("CarrierCode");
							legSTA = legxmlDtl.getChildText("STA");
							legSTD = legxmlDtl.getChildText("STD");

							double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(legSTD.split("T")[0] + " " + legSTD.split("T")[1], legSTA.split("T")[0] + " " + legSTA.split("T")[1],
									"yyyy-MM-dd HH:mm:ss", "Spice");

							double arrivalTimeDiff = getTimeZoneDiff(legArrival + ".timezone");
							double departureTimeDiff = getTimeZoneDiff(legDestination + ".timezone");

							double journeyDur = (((departureTimeDiff - arrivalTimeDiff) * 60) + timeDurationforLeg);

							// Same local-time correction as for the segment, applied per leg.
							long hours = (long) Math.floor(((int) journeyDur) / 60);
							long minutes = (long) (journeyDur % 60);

							flightLeg.setFlightNumber(legFlight);
							flightLeg.setCarrier(legCarrierCode);
							flightLeg.setArrTerminal(atl);

							// legArrival and legDestination hold the arrival and departure
							// stations as named by their XML tags, and are passed to these setters
							// as they stand.
							flightLeg.setOrigin(legArrival);
							flightLeg.setDestination(legDestination);
							// Stopovers are counted as legs minus one within the segment. A
							// one-leg segment gives "0".
							flightLeg.setStopover(legList.size() - 1 + "");
							flightLeg.setEquipment(legxmlDtl.getChild("LegInfo").getChildText("EquipmentType"));
							flightLeg.setJourneyDuration(hours + "h " + minutes + "m");

							flightLeg.setSegmentCode("");
							flightLeg.setRph(fareBasisCode);
							flightLeg.setOriginName(legArrival);
							flightLeg.setDestination(legDestination);
							flightLeg.setSegmentSellKey(segmentsellKey);

							flightLeg.setRuleNumber(ruleNumber);

							flightLeg.setFareSequence(fareSequesne);
							flightLeg.setFareBasisCode(fareBasisCode);

							flightLeg.setDepTerminal(Depatl);
							flightLeg.setArrDate(legSTA.split("T")[0]);
							flightLeg.setArrTime((legSTA.split("T")[1]));

							flightLeg.setDepDate(legSTD.split("T")[0]);
							flightLeg.setDepTime((legSTD.split("T")[1]));
							flightLeg.setCabinClass(cabinClass);
							flightLeg.setBookingClass(bookingClass);

							flightLeg.setCarrierName("Spice");
							flightLeg.setOperatedByAirline("SG");
							flightlegs.add(flightLeg);
						}

						// set flight leg values end

						optionSegment.setFlightlegs(flightlegs);

					}

					// Only journeys with at least one segment produce an OptionSegmentBean. The
					// bean and its legs are rebuilt for each journey.
					optionSegmentList.add(optionSegment);
				}

			}

			pnrReponseBean.setOptionSegmentBean(optionSegmentList);
			pnrReponseBean.setNoOfAdult(countAdault);
			pnrReponseBean.setNoOfChild(countChild);
			pnrReponseBean.setNoOfInfant(countInfant);

			// Per-type base and tax totals are converted and multiplied by the number of
			// passengers of that type. Infant totals are already summed across passengers, so they
			// are not multiplied.
			pnrReponseBean.setAdultBaseFare(Double.parseDouble(nf.format(adlBaseFare * currencyRate * countAdault)));
			pnrReponseBean.setAdultTax(Double.parseDouble(nf.format(adlTaxFare * currencyRate * countAdault)));
			pnrReponseBean.setChildBaseFare(Double.parseDouble(nf.format(chdBaseFare * currencyRate * countChild)));
			pnrReponseBean.setChildTax(Double.parseDouble(nf.format(chdTaxFare * currencyRate * countChild)));

			pnrReponseBean.setInfantBaseFare(Double.parseDouble(nf.format(infantBaseFare * currencyRate)));
			pnrReponseBean.setInfantTax(Double.parseDouble(nf.format(infantTaxFare * currencyRate)));

			// The "actual" figures stay in the supplier currency and are not multiplied by
			// passenger counts.
			pnrReponseBean.setActualBaseFare(Double.parseDouble(nf.format(adlBaseFare + chdBaseFare + infantBaseFare)));
			pnrReponseBean.setActualTotalFare(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + adlBaseFare + chdBaseFare + infantBaseFare + infantTaxFare)));
			pnrReponseBean.setActualTotalTax(Double.parseDouble(nf.format(adlTaxFare + chdTaxFare + infantTaxFare)));

			// The total is in the converted currency, with counts applied. For example, an adult
			// base of 1000 and tax of 200, 2 adults, no children or infants, and a rate of 1 give
			// 2400.00.
			totalFare = (adlBaseFare * countAdault + chdBaseFare * countChild + infantBaseFare) * currencyRate;
			totalFare = totalFare + (adlTaxFare * countAdault + chdTaxFare * countChild + infantTaxFare) * currencyRate;

			pnrReponseBean.setTotalFare(Double.parseDouble(nf.format(totalFare)));

			return pnrReponseBean;

		} catch (Exception ex) {
			// Any failure after logon only prints here, and the bean is returned with whatever
			// fields were already set.
			System.out.println("Exception in pnr retreave = " + ex.getMessage());
			ex.printStackTrace();
		}
		return pnrReponseBean;

	}

	/**
	 * Looks up a station's UTC offset in hours from the CallLog bundle under the key
	 * "<code>.timezone". A missing key falls back to "BOM.timezone", and a non-numeric value
	 * throws NumberFormatException.
	 */
	public double getTimeZoneDiff(String timeZone) {

		ResourceBundle bundle = CallLog.getBundle();

		String bundleLogPath = "";

		try {
			bundleLogPath = bundle.getString(timeZone);
		} catch (Exception e) {
			// The fallback key must exist in the bundle, or getString throws
			// MissingResourceException out of this method.
			bundleLogPath = bundle.getString("BOM.timezone");
		}

		return Double.parseDouble(bundleLogPath);
	}
	
	/**
	 * A route is "International" if either end is one of the listed station codes. Every other
	 * pair, including unknown codes, is "Domestic". Comparison ignores case.
	 */
	public String checkDomesticAndInternational(String source, String destination) {

		String status = "";
		if (source.equalsIgnoreCase("KTM") || source.equalsIgnoreCase("MCT") || source.equalsIgnoreCase("DOH") || source.equalsIgnoreCase("SIN") || source.equalsIgnoreCase("CMB")
				|| source.equalsIgnoreCase("BKK") || source.equalsIgnoreCase("DBX") || source.equalsIgnoreCase("SHJ") || source.equalsIgnoreCase("KBL") || source.equalsIgnoreCase("MLE")
				|| source.equalsIgnoreCase("RUK") || destination.equalsIgnoreCase("KTM") || destination.equalsIgnoreCase("MCT") || destination.equalsIgnoreCase("DOH")
				|| destination.equalsIgnoreCase("SIN") || destination.equalsIgnoreCase("CMB") || destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("DBX")
				|| destination.equalsIgnoreCase("SHJ") || destination.equalsIgnoreCase("KBL") || destination.equalsIgnoreCase("MLE") || destination.equalsIgnoreCase("RUK")) {
			status = "International";
		} else {
			status = "Domestic";
		}
		return status;
	}

	/**
	 * Returns "7 KG" unless the origin or destination is IXJ or SXR, in which case it returns an
	 * empty string. Product class "B" gives the same result as any other class, and domOrInt is
	 * not used. A null productClass throws.
	 */
	public String getHandBaggageInfo(String productClass, String origin, String destination, String domOrInt) {

		String baggageInfo = "7 KG";

		if (productClass.equalsIgnoreCase("B")) {

			baggageInfo = "7 KG";

			if (origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}

		} else {

			if (origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")) {
				baggageInfo = "";
			}

		}

		return baggageInfo;

	}

}
