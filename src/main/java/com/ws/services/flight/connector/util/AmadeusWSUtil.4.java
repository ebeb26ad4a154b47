package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

public class AmadeusWSUtil {

	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	/*
	 * Re-prices the selected itinerary with Fare_InformativePricingWithoutPNR,
	 * totals the fare per passenger type and compares it with the fare
	 * quoted earlier, setting the fare status (EQUAL / UP / DOWN) on the
	 * response.
	 */
	public FareConfirmResponseBean getFareInformativePricingWithoutPNR(
			Map<String, String> credentials, FareConfirmRequestBean reqBean,
			FareConfirmResponseBean responseBean) {
		String logStr = "[AmadeusWSUtil][getFareInformativePricingWithoutPnr][Amadeus]";
		try {
			FlightBookingRequestBean requestBean = reqBean
					.getFlightBookingRequestBean();

			// A missing or non-numeric CURRENCY_RATE throws here, and the outer catch turns it
			// into ERROR_NPE000 before any request is sent.
			double conversionRate = Double.valueOf(credentials
					.get("CURRENCY_RATE"));

			String configuredSupplierCurrency = credentials
					.get("SUPPLIER_CURRENCY");

			boolean isConversionRequired = false;
			// Conversion is needed only when the agency currency is set and differs from
			// SUPPLIER_CURRENCY, ignoring case. If no agency currency is given, the supplier
			// amounts are used unchanged.
			if ((requestBean.getAgencyCurrency() != null)
					&& (!configuredSupplierCurrency
							.equalsIgnoreCase(requestBean.getAgencyCurrency()))) {
				isConversionRequired = true;
			}

			CallLog.info(5, logStr
					+ "getFareInformativePricingWithoutPnr conversionRate = "
					+ conversionRate + " || isConversionRequired = "
					+ isConversionRequired);

			CallLog.info(5, logStr
					+ "getFareInformativePricingWithoutPnr configuredSupplierCurrency = "
					+ configuredSupplierCurrency);

			CallLog.info(5, logStr
							+ "<--------------------------+---------------------------------->");
			CallLog.info(5, logStr
							+ "<----------2:InformativePricingWithoutPNR REQ----------------->");
			CallLog.info(5, logStr
							+ "<--------------------------~---------------------------------->");

			String amadeusFareInformativePriceWithoutPNRXml = "";

			String pccId = credentials.get("PCC_ID");
			String amadeusOfficeId = credentials.get("office_id");

			CallLog.info(5,
					"------------getFareInformativePricingWithoutPnr-----====================-pccId---- "
							+ pccId);
			CallLog.info(5,
					"---------------------getFareInformativePricingWithoutPnr----------amadeusOfficeId---- "
							+ amadeusOfficeId);

			// Multi-city itineraries need their own request builder. All other trip types share
			// the standard one.
			if (requestBean.getTripType().equalsIgnoreCase(
					ParamMappingUtil.TripType.MultiCity.toString())) {
				// **********************Only For MulitiCity ********************
				amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil
						.getFareInformativePricingWithoutPNRMultiCity(
								credentials, requestBean, false, pccId,
								"PriceConfirm");

			} else {
				amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil
						.getFareInformativePricingWithoutPNR(credentials,
								requestBean, false, pccId, "PriceConfirm");
			}

			// The booking request is attached before the call, so it is present on the response
			// even on error paths. The post-pricing steps below read from it and update it.
			responseBean.setFlightBookingRequestBean(reqBean
					.getFlightBookingRequestBean());

			CallLog.info(5, logStr
							+ " ---------------------------_---------------------------------");
			CallLog.logXml(
					"2_PayClickInformativePricingWithoutPNR",
					amadeusFareInformativePriceWithoutPNRXml, "");
			// The endpoint is the base URL joined to the WSAP path with a slash.
			String endpointURL = (String) credentials.get("endpoint_URL")
					+ "/" + credentials.get("WSAP");

			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			String amadeusFareInformativePricingWithoutPNRResponseXml = "";
			String soapActionUri = credentials
					.get("Fare_InformativePricingWithoutPNR_action");

			// Transport failures are logged and swallowed here. The response then stays empty and
			// ends in the ERROR_BLANK_EPTY_000 path below, not in the generic exception path.
			try {
				amadeusFareInformativePricingWithoutPNRResponseXml = soapCommunicator
						.invokeHTTPWebService(endpointURL, soapActionUri,
								amadeusFareInformativePriceWithoutPNRXml);
				CallLog.info(5, logStr
								+ "<------------------------------------------------------------>");
				CallLog.info(5, logStr
								+ "<----------2:InformativePricingWithoutPNR RES---------------->");
				CallLog.info(5, logStr
								+ "<------------------------------------------------------------>");
				CallLog.info(5, logStr
								+ " ------------------------------------------------------------");
				CallLog.logXml("2_PayClickInformativePricingWithoutPNReply",
						amadeusFareInformativePricingWithoutPNRResponseXml, "");
			} catch (Exception e) {
				CallLog.error(5, logStr
						+ "Exception in Fare_InformativePricingWithoutPNR: = "
						+ e);
				CallLog.printStackTrace(5, e);

			}

			// A null or empty reply skips all parsing and falls through to the blank-response
			// error.
			if ((amadeusFareInformativePricingWithoutPNRResponseXml != null)
					&& !(amadeusFareInformativePricingWithoutPNRResponseXml
							.isEmpty())) {

				double baseFarePricing = 0;
				String basePricingCurrency = "";
				double totalFarePricing = 0;
				String totalPricingCurrency = "";
				double oldTotalPrice = 0;

				Document amadeusSearchRespDocument = ParamMappingUtil
						.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);

				JXPathContext xpRoot = JXPathContext
						.newContext(amadeusSearchRespDocument);

				List adultPxnFareAmountList = null, childPxnFareAmountList = null, infantPxnFareAmountList = null;

				String errorCode = getErrorCodeFromFareInformativePricingResp(
						xpRoot, logStr);

				String errorText = getErrorTextFromFareInformativePricingResp(
						xpRoot, logStr);

				CallLog.error(5,
						"getFareInformativePricingWithoutPnr errorCode = "
								+ errorCode);
				CallLog.error(5,
						"getFareInformativePricingWithoutPnr errorText = "
								+ errorText);

				// Both helpers must return empty, non-null strings for the reply to count as a
				// success. If either returns null, the branch is skipped and the null code and
				// text are copied into the error response below.
				if ((errorCode != null) && (errorCode.length() <= 0)
						&& (errorText != null) && (errorText.length() <= 0)) {

					/************************* Start PNR Level Fare Block ************************************/

					List pricingGroupList = xpRoot
							.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");

					// If the reply has no pricing groups, all the fare lists stay null and the
					// no-fare check below returns ERR_01.
					if ((pricingGroupList != null)
							&& !pricingGroupList.isEmpty()) {
						CallLog.info(5, logStr + "Size Of pricingGroupList:"
								+ pricingGroupList.size());

						// Lists are only read for passenger types actually in the request. "ADT",
						// "CH" and "IN" are the type codes searched for in the pricing groups.
						if (requestBean.getNoOfAdults() > 0) {
							adultPxnFareAmountList = getFareAmountList("ADT",
									pricingGroupList);
						}

						if (requestBean.getNoOfChilds() > 0) {
							childPxnFareAmountList = getFareAmountList("CH",
									pricingGroupList);
						}

						if (requestBean.getNoOfInfants() > 0) {
							infantPxnFareAmountList = getFareAmountList("IN",
									pricingGroupList);
						}
					}

					// Infants are not part of this check. A reply that prices only infants still
					// counts as "no fare", and the method returns ERR_01 before any totals are
					// built.
					if ((adultPxnFareAmountList == null)
							&& (childPxnFareAmountList == null)) {
						CallLog.info(5,
								logStr
										+ "***********InformativePricingWithoutPNR Call Response Not Received Or Blank........");

						responseBean.setErrorCode("ERR_01");
						responseBean
								.setErrorMessage("InformativePricingWithoutPNR , No Fare Found !");

						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(
										responseBean.getErrorCode(),
										responseBean.getErrorMessage(),
										"InformativePricingWithoutPNR",
										"Amadeus"));
						return responseBean;
					}

					// Adult amounts are taken first and assigned, and child and infant amounts are
					// added on top. If adults are zero or missing, the child totals start from 0
					// instead of being overwritten.
					List noOfFareAmtL = adultPxnFareAmountList;

					if ((requestBean.getNoOfAdults() > 0)
							&& (noOfFareAmtL != null)) {

						CallLog.info(5, logStr + "noOfFareAmtL size:"
								+ noOfFareAmtL.size());
						Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, logStr + "Adult fareAndCurrencyMap:"
								+ fareAndCurrencyMap);

						// The per-passenger amount from the reply is multiplied by the head count.
						// For example, a total of 120.50 per adult with 2 adults gives 241.00.
						baseFarePricing = (Double
								.parseDouble(fareAndCurrencyMap
										.get("baseFarePricing")) * requestBean
								.getNoOfAdults());
						basePricingCurrency = fareAndCurrencyMap
								.get("basePricingCurrency");

						totalFarePricing = (Double
								.parseDouble(fareAndCurrencyMap
										.get("totalFarePricing")) * requestBean
								.getNoOfAdults());
						totalPricingCurrency = fareAndCurrencyMap
								.get("totalPricingCurrency");

					}

					if ((requestBean.getNoOfChilds() > 0)
							&& (childPxnFareAmountList != null)) {
						noOfFareAmtL = childPxnFareAmountList;
						CallLog.info(5, logStr + "child noOfFareAmtL size:"
								+ noOfFareAmtL.size());
						Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, logStr + "Child fareAndCurrencyMap:"
								+ fareAndCurrencyMap);

						baseFarePricing += (Double
								.parseDouble(fareAndCurrencyMap
										.get("baseFarePricing")) * requestBean
								.getNoOfChilds());
						// Each passenger block overwrites the currency, so the currency logged is
						// the one from the last type priced. The amounts are summed on the
						// assumption that all types share one currency.
						basePricingCurrency = fareAndCurrencyMap
								.get("basePricingCurrency");

						totalFarePricing += (Double
								.parseDouble(fareAndCurrencyMap
										.get("totalFarePricing")) * requestBean
								.getNoOfChilds());
						totalPricingCurrency = fareAndCurrencyMap
								.get("totalPricingCurrency");
					}

					if ((requestBean.getNoOfInfants() > 0)
							&& (infantPxnFareAmountList != null)) {
						noOfFareAmtL = infantPxnFareAmountList;
						CallLog.info(5, logStr + "Infants noOfFareAmtL size:"
								+ noOfFareAmtL.size());
						Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, logStr + "Infants fareAndCurrencyMap:"
								+ fareAndCurrencyMap);

						baseFarePricing += (Double
								.parseDouble(fareAndCurrencyMap
										.get("baseFarePricing")) * requestBean
								.getNoOfInfants());
						basePricingCurrency = fareAndCurrencyMap
								.get("basePricingCurrency");

						totalFarePricing += (Double
								.parseDouble(fareAndCurrencyMap
										.get("totalFarePricing")) * requestBean
								.getNoOfInfants());
						totalPricingCurrency = fareAndCurrencyMap
								.get("totalPricingCurrency");
					}

					CallLog.info(5, logStr + "baseFarePricing="
							+ baseFarePricing + "|basePricingCurrency:"
							+ basePricingCurrency + "|totalPricingCurrency="
							+ totalPricingCurrency);
					CallLog.info(5, logStr + "totalFarePricing="
							+ totalFarePricing
							+ "  requestBean.getOnwardFlightOption().getTotalFare():"
							+ requestBean.getOnwardFlightOption().getTotalFare());

					// Only the total is converted; the base fare stays in supplier currency. The
					// converted total is what gets compared with the stored fare, so the old fare
					// must already be in agency currency.
					totalFarePricing = amadeusResponseUtil.getConvertedValue(
							totalFarePricing, conversionRate,
							isConversionRequired);

					/************************* End PNR Level Fare Block ************************************/

					// Comparing Fare And Prepar Response Object //

					responseBean.setCurrentPrice(totalFarePricing);
					responseBean.setOldPrice(requestBean.getOnwardFlightOption()
							.getTotalFare());

					oldTotalPrice = requestBean.getOnwardFlightOption()
							.getTotalFare();
					// The comparison is exact on doubles, so any rounding difference after
					// conversion is treated as a fare change (UP or DOWN) rather than EQUAL.
					double priceDifference = totalFarePricing - oldTotalPrice;

					AmadeusUtil amadeusUtil = new AmadeusUtil();

					// The EQUAL, UP and DOWN branches each re-parse the reply for fare details and
					// baggage and set the ticketing PCC. If one branch changes, keep the others
					// consistent.
					if (priceDifference == 0) {

						CallLog.info(5,
								logStr
										+ "***************************** Fare is OK........");
						responseBean.setErrorCode("OK");
						responseBean.setErrorMessage("");
						responseBean.setFareStatus("EQUAL");
						responseBean.setPriceDiffernce(priceDifference);

						if (requestBean.getTripType().equalsIgnoreCase(
								ParamMappingUtil.TripType.MultiCity.toString())) {

							responseBean = amadeusResponseUtil
									.parsingFareInformativePricingForUpDownFareMulticity(
											amadeusFareInformativePricingWithoutPNRResponseXml,
											requestBean, responseBean,
											credentials);

						} else {
							responseBean = amadeusResponseUtil
									.parsingFareInformativePricingForUpDownFare(
											amadeusFareInformativePricingWithoutPNRResponseXml,
											requestBean, responseBean,
											credentials);
						}

						// Baggage details are parsed into the booking request held by the
						// response. That request may have been replaced by the up/down parser just
						// above, so this call must stay after it.
						amadeusUtil.parseSegmentAndPassengerWiseBaggageDetails(
								amadeusFareInformativePricingWithoutPNRResponseXml,
								responseBean.getFlightBookingRequestBean());

						amadeusUtil = null;

						// For round trips the ticketing PCC is placed on the onward option nested
						// inside the round-trip option. Every other trip type uses the top-level
						// onward option.
						if (requestBean.getTripType().equalsIgnoreCase(
								ParamMappingUtil.TripType.RoundTrip.toString())) {
							responseBean.getFlightBookingRequestBean()
									.getRoundTripFlightOption()
									.getOnwardFlightOption()
									.setTicketingPCCId(pccId);
						} else {
							responseBean.getFlightBookingRequestBean()
									.getOnwardFlightOption()
									.setTicketingPCCId(pccId);
						}

					} else if (priceDifference > 0) {
						CallLog.info(
								5,
								logStr
										+ "***************************** Fare(UP) is not OK........");
						responseBean.setErrorCode("ERRFARE_MISMATCH01");

						CallLog.info(5, logStr
								+ "Selectd Fare has been changed from ["
								+ oldTotalPrice + "] to [" + totalFarePricing
								+ "]");
						responseBean
								.setErrorMessage("Selectd Fare has been changed from ["
										+ oldTotalPrice
										+ "] to ["
										+ totalFarePricing
										+ "]");
						responseBean.setPriceDiffernce(priceDifference);
						// For multi-availability requests the status is reported as EQUAL even
						// though the price moved. The mismatch code, message and difference are
						// still set.
						if (requestBean.isAirMultiAvailability()) {
							responseBean.setFareStatus("EQUAL");
						} else {
							responseBean.setFareStatus("UP");
						}
						if (requestBean.getTripType().equalsIgnoreCase(
								ParamMappingUtil.TripType.MultiCity.toString())) {
							responseBean = amadeusResponseUtil
									.parsingFareInformativePricingForUpDownFareMulticity(
											amadeusFareInformativePricingWithoutPNRResponseXml,
											requestBean, responseBean,
											credentials);
						} else {
							responseBean = amadeusResponseUtil
									.parsingFareInformativePricingForUpDownFare(
											amadeusFareInformativePricingWithoutPNRResponseXml,
											requestBean, responseBean,
											credentials);
						}

						// On UP or DOWN the new total is written back into the carried booking
						// request, so a later booking step uses the re-priced amount. In the EQUAL
						// branch the stored fare is left as it was.
						responseBean.getFlightBookingRequestBean()
								.getOnwardFlightOption()
								.setTotalFare(totalFarePricing);

						// The parser call above decides isRbdBookingAllowed, so this check must
						// come after it. The message is extended, but the error code and fare
						// status stay the same.
						if (!responseBean.isRbdBookingAllowed()) {
							responseBean
									.setErrorMessage("Selectd Fare has been changed from ["
											+ oldTotalPrice
											+ "] to ["
											+ totalFarePricing
											+ "] but Updated fare class is not allowed for booking.");
						}

						amadeusUtil.parseSegmentAndPassengerWiseBaggageDetails(
								amadeusFareInformativePricingWithoutPNRResponseXml,
								responseBean.getFlightBookingRequestBean());

						amadeusUtil = null;

						if (requestBean.getTripType().equalsIgnoreCase(
								ParamMappingUtil.TripType.RoundTrip.toString())) {
							responseBean.getFlightBookingRequestBean()
									.getRoundTripFlightOption()
									.getOnwardFlightOption()
									.setTicketingPCCId(pccId);
						} else {
							responseBean.getFlightBookingRequestBean()
									.getOnwardFlightOption()
									.setTicketingPCCId(pccId);
						}

					} else if (priceDifference < 0) {
						CallLog.info(
								5,
								logStr
										+ "\n***************************** Fare(DOWN) is not OK........");
						responseBean.setErrorCode("ERRFARE_MISMATCH02");

						CallLog.info(5, logStr
								+ "Selectd Fare has been changed from ["
								+ oldTotalPrice + "] to [" + totalFarePricing
								+ "]");
						responseBean
								.setErrorMessage("Selectd Fare has been changed from ["
										+ oldTotalPrice
										+ "] to ["
										+ totalFarePricing
										+ "]");
						if (requestBean.isAirMultiAvailability()) {
							responseBean.setFareStatus("EQUAL");
						} else {
							responseBean.setFareStatus("DOWN");
						}
						responseBean.setPriceDiffernce(priceDifference);

						if (requestBean.getTripType().equalsIgnoreCase(
								ParamMappingUtil.TripType.MultiCity.toString())) {
							responseBean = amadeusResponseUtil
									.parsingFareInformativePricingForUpDownFareMulticity(
											amadeusFareInformativePricingWithoutPNRResponseXml,
											requestBean, responseBean,
											credentials);
						} else {
							responseBean = amadeusResponseUtil
									.parsingFareInformativePricingForUpDownFare(
											amadeusFareInformativePricingWithoutPNRResponseXml,
											requestBean, responseBean,
											credentials);

						}

						responseBean.getFlightBookingRequestBean()
								.getOnwardFlightOption()
								.setTotalFare(totalFarePricing);

						if (!responseBean.isRbdBookingAllowed()) {
							responseBean
									.setErrorMessage("Selectd Fare has been changed from ["
											+ oldTotalPrice
											+ "] to ["
											+ totalFarePricing
											+ "] but Updated fare class is not allowed for booking.");
						}
						amadeusUtil.parseSegmentAndPassengerWiseBaggageDetails(
								amadeusFareInformativePricingWithoutPNRResponseXml,
								responseBean.getFlightBookingRequestBean());

						amadeusUtil = null;

						if (requestBean.getTripType().equalsIgnoreCase(
								ParamMappingUtil.TripType.RoundTrip.toString())) {
							responseBean.getFlightBookingRequestBean()
									.getRoundTripFlightOption()
									.getOnwardFlightOption()
									.setTicketingPCCId(pccId);
						} else {
							responseBean.getFlightBookingRequestBean()
									.getOnwardFlightOption()
									.setTicketingPCCId(pccId);
						}

					}
					return responseBean;

				}

				// This point is reached when the reply parsed but carried an error code or text.
				// The supplier's own values are passed through as the response error.
				responseBean.setErrorCode(errorCode);
				responseBean.setErrorMessage(errorText);
				responseBean.getErrorList()
						.addAll(FlightUtil
								.createErrorCodeList(
										responseBean.getErrorCode(),
										responseBean.getErrorMessage(),
										"Fare_InformativePricingWithoutPNRReply",
										"Amadeus"));
				return responseBean;

			}

			CallLog.info(5, logStr
							+ "\n****************************InformativePricingWithoutPNR Call Response Not Received Or Blank........");
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean
					.setErrorMessage("InformativePricingWithoutPNR  Response Is Empty OR Not Received, Please Try Again.");
			responseBean.getErrorList().addAll(
					FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
							responseBean.getErrorMessage(),
							"InformativePricingWithoutPNR", "Amadeus"));
			return responseBean;
		} catch (Exception e) {
			CallLog.error(5, logStr
					+ "Exception in getFareInformativePricingWithoutPNR: = "
					+ e);
			CallLog.printStackTrace(5, e);
			responseBean.setErrorCode("ERROR_NPE000");
			responseBean
					.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
			responseBean.getErrorList().addAll(
					FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
							responseBean.getErrorMessage(),
							"InformativePricingWithoutPNR", "Amadeus"));
		}

		return responseBean;
	}

}
