package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

public class AmadeusWSUtil {

	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();

	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();



	/**
	 * Prices the imported PNR segments with an informative pricing call. The caller's response
	 * bean is filled and returned in every path, errors included. With fareConfirm set, the new
	 * total net is compared with the request's fare and the result is recorded as EQUAL, UP or
	 * DOWN.
	 */
	public ImportPNRPricingResponseBean getImportPNRSegmentPricingDetails(Map<String, String> credentials,
			ImportPNRPricingRequestBean requestBean, ImportPNRPricingResponseBean responseBean1, boolean fareConfirm) {
		String logStr = "[AmadeusWSUtil][getImportPNRSegmentPricingDetails][Amadeus]";

		try {
			// Copied before the call so that error responses still carry the passengers, segments
			// and PNR.
			responseBean1.setPassengerList(requestBean.getPassengerList());
			responseBean1.setOptionSegmentBeanList(requestBean.getOptionSegmentBeanList());
			responseBean1.setSpPNR(requestBean.getSpPNR());
			String pccIId = credentials.get("PCC_ID");
			String amadeusOfficeId = credentials.get("office_id");
			responseBean1.setTicketingPCCId(pccIId);

			CallLog.info(5,
					"------------getImportPNRSegmentPricingDetails------>>>>>>>>>>>>>>>>-----pccIId---- " + pccIId);
			CallLog.info(5, "---------------------getImportPNRSegmentPricingDetails----------amadeusOfficeId---- "
					+ amadeusOfficeId);

			CallLog.info(5, logStr + "<--------------------------+---------------------------------->");
			CallLog.info(5, logStr + "<----------2:InformativePricingWithoutPNR REQ----------------->");
			CallLog.info(5, logStr + "<--------------------------~---------------------------------->");
			String amadeusFareInformativePriceWithoutPNRXml = "";
			amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil
					.getFareInformativePricingWithoutPNRForImporPNR(credentials, requestBean, false, pccIId,
							requestBean.getDealCodes());
			CallLog.info(5, logStr + " ---------------------------_---------------------------------");
			CallLog.logXml("2_Fare_InformativePricingWithoutPNR_" + requestBean.getSpPNR(),
					amadeusFareInformativePriceWithoutPNRXml, "");

			String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			String amadeusFareInformativePricingWithoutPNRResponseXml = "";

			String soapActionUri = credentials.get("Fare_InformativePricingWithoutPNR_action");

			// InformativePricingWithoutPNR Request call
			try {
				amadeusFareInformativePricingWithoutPNRResponseXml = soapCommunicator
						.invokeHTTPWebService(endpointURL, soapActionUri, amadeusFareInformativePriceWithoutPNRXml);

				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "<----------2:InformativePricingWithoutPNR RES---------------->");
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + " ------------------------------------------------------------");
				CallLog.logXml("2_Fare_InformativePricingWithoutPNRReply_" + requestBean.getSpPNR(),
						amadeusFareInformativePricingWithoutPNRResponseXml, "");
			} catch (Exception e) {
				CallLog.error(5, logStr + "Exception in getImportPNRSegmentPricingDetails: = " + e);
				CallLog.printStackTrace(5, e);
				responseBean1.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean1.setErrorMessage(
						"InformativePricingWithoutPNR  Response Is Empty OR Not Received, Please Try Again.");
				responseBean1.getErrorList()
						.addAll(FlightUtil.createErrorCodeList(responseBean1.getErrorCode(),
								responseBean1.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
				return responseBean1;
			}
			if (amadeusFareInformativePricingWithoutPNRResponseXml != null
					&& (!"".equals(amadeusFareInformativePricingWithoutPNRResponseXml))) {
				// The parse runs in both branches; only the fare-confirm branch keeps the caller's
				// ticketing PCC and search-PCC flag, replacing the PCC_ID value set earlier, and
				// compares prices.
				if (!fareConfirm) {
					responseBean1 = amadeusResponseUtil.parseFareInformativePricingForImportPNR(
							amadeusFareInformativePricingWithoutPNRResponseXml, requestBean, responseBean1, credentials);
					return responseBean1;
				} else {
					responseBean1 = amadeusResponseUtil.parseFareInformativePricingForImportPNR(
							amadeusFareInformativePricingWithoutPNRResponseXml, requestBean, responseBean1, credentials);
					responseBean1.setTicketingPCCId(requestBean.getTicketingPCCId());
					responseBean1.setTicketUsingSearchPCC(requestBean.isTicketUsingSearchPCC());

					CallLog.info(5,
							"ImportPNRSegmentPricingDetails old Price = " + requestBean.getFlightFare().getTotalNet());
					CallLog.info(5, "ImportPNRSegmentPricingDetails latest Price = "
							+ responseBean1.getFlightFare().getTotalNet());
					// Exact equality of totalNet decides EQUAL; any difference at all, however
					// small, is reported as UP or DOWN.
					if (requestBean.getFlightFare().getTotalNet() == responseBean1.getFlightFare().getTotalNet()) {// if
																													// Equal
						CallLog.info(5, "ImportPNRSegmentPricingDetails Fare is OK");
						responseBean1.setCurrentPrice(responseBean1.getFlightFare().getTotalNet());
						responseBean1.setOldPrice(requestBean.getFlightFare().getTotalNet());
						responseBean1.setPriceDiffernce(0.0);
						responseBean1.setFareStatus("EQUAL");
						return responseBean1;
					} else if (requestBean.getFlightFare().getTotalNet() < responseBean1.getFlightFare()
							.getTotalNet()) {//// FareUp
						CallLog.info(5, "ImportPNRSegmentPricingDetails Fare is UP");
						responseBean1.setCurrentPrice(responseBean1.getFlightFare().getTotalNet());
						responseBean1.setOldPrice(requestBean.getFlightFare().getTotalNet());
						responseBean1.setPriceDiffernce(
								responseBean1.getFlightFare().getTotalNet() - requestBean.getFlightFare().getTotalNet());
						responseBean1.setFareStatus("UP");
						return responseBean1;
					} else if (requestBean.getFlightFare().getTotalNet() > responseBean1.getFlightFare()
							.getTotalNet()) {//// FareDown
						CallLog.info(5, "ImportPNRSegmentPricingDetails Fare is DOWN");
						responseBean1.setCurrentPrice(responseBean1.getFlightFare().getTotalNet());
						responseBean1.setOldPrice(requestBean.getFlightFare().getTotalNet());
						responseBean1.setPriceDiffernce(
								requestBean.getFlightFare().getTotalNet() - responseBean1.getFlightFare().getTotalNet());
						responseBean1.setFareStatus("DOWN");
					}
				}
			} else {
				CallLog.info(5,
						logStr
								+ "\n****************************InformativePricingWithoutPNR Call Response Not Received Or Blank........");
				responseBean1.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean1.setErrorMessage(
						"InformativePricingWithoutPNR  Response Is Empty OR Not Received, Please Try Again.");
				responseBean1.getErrorList()
						.addAll(FlightUtil.createErrorCodeList(responseBean1.getErrorCode(),
								responseBean1.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
				return responseBean1;
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Exception in getImportPNRSegmentPricingDetails Fare_InformativeBestPricingWithoutPNR_action: = " + e);
			CallLog.printStackTrace(5, e);
			responseBean1.setErrorCode("ERROR_NPE000");
			responseBean1.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
			responseBean1.getErrorList()
					.addAll(FlightUtil.createErrorCodeList(responseBean1.getErrorCode(),
							responseBean1.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			return responseBean1;
		}

		return responseBean1;
	}



	/**
	 * Returns the total fare for all passengers from an informative pricing call, converted with
	 * the configured rate when currencies differ. Returns 0.0 on a blank reply, when no adult or
	 * child fares are found, or on any exception.
	 */
	public double getImportPNRSegmentPricingAmountDetails(Map<String, String> credentials,
			ImportPNRPricingRequestBean requestBean, List<GDSDealCodeModel> dealCodes) {

		String logStr = "[AmadeusWSUtil][getImportPNRSegmentPricingAmountDetails][Amadeus]";
		double totalPricingAmount = 0.0;

		try {
			// Throws when CURRENCY_RATE is missing or not numeric; the outer catch then makes the
			// method return 0.0.
			double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
			String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
			boolean isConversionRequired = false;

			// A null request currency means no conversion. A missing SUPPLIER_CURRENCY with a
			// non-null request currency throws and yields 0.0.
			if (requestBean.getCurrency() != null
					&& !(configuredSupplierCurrency.equalsIgnoreCase(requestBean.getCurrency()))) {
				isConversionRequired = true;
			}

			CallLog.info(5, logStr + "<--------------------------+---------------------------------->");
			CallLog.info(5, logStr + "<----------2:InformativePricingWithoutPNR REQ----------------->");
			CallLog.info(5, logStr + "<--------------------------~---------------------------------->");
			String amadeusFareInformativePriceWithoutPNRXml = "";

			String pccId = credentials.get("PCC_ID");
			String amadeusOfficeId = credentials.get("office_id");

			CallLog.info(5,
					"------------getImportPNRSegmentPricingAmountDetails--------------------pccId---- " + pccId);
			CallLog.info(5, "---------------------getImportPNRSegmentPricingAmountDetails----------amadeusOfficeId---- "
					+ amadeusOfficeId);

			String fileName = "2_Fare_InformativePricingWithoutPNR_" + amadeusOfficeId + "_" + requestBean.getSpPNR();

			amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil
					.getFareInformativePricingWithoutPNRForImporPNR(credentials, requestBean, false, pccId, dealCodes);
			CallLog.info(5, logStr + " ---------------------------_---------------------------------");
			CallLog.logXml(fileName, amadeusFareInformativePriceWithoutPNRXml, "");

			String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			String amadeusFareInformativePricingWithoutPNRResponseXml = "";

			String soapActionUri = credentials.get("Fare_InformativePricingWithoutPNR_action");

			// InformativePricingWithoutPNR Request call
			try {
				amadeusFareInformativePricingWithoutPNRResponseXml = soapCommunicator
						.invokeHTTPWebService(endpointURL, soapActionUri, amadeusFareInformativePriceWithoutPNRXml);

				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "<----------2:InformativePricingWithoutPNR RES---------------->");
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + " ------------------------------------------------------------");

				String fileNameReply = "2_Fare_InformativePricingWithoutPNRReply" + amadeusOfficeId + "_"
						+ requestBean.getSpPNR();
				CallLog.logXml(fileNameReply, amadeusFareInformativePricingWithoutPNRResponseXml, "");
			} catch (Exception e) {
				CallLog.error(5, logStr + "Exception in getImportPNRSegmentPricingAmountDetails: = " + e);
				CallLog.printStackTrace(5, e);
			}

			Document amadeusSearchRespDocument = null;
			JXPathContext xpRoot = null;

			if (amadeusFareInformativePricingWithoutPNRResponseXml != null
					&& (!"".equals(amadeusFareInformativePricingWithoutPNRResponseXml))) {

				// The base fare total is accumulated alongside the total fare but is never
				// returned.
				double baseFarePricing = 0.0;
				String basePricingCurrency = "";
				String totalPricingCurrency = "";
				amadeusSearchRespDocument = ParamMappingUtil
						.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
				xpRoot = JXPathContext.newContext(amadeusSearchRespDocument);

				List adultPxnFareAmountList = null;
				List childPxnFareAmountList = null;
				List infantPxnFareAmountList = null;

				// Fetch pax-type.....for each pxn....
				List pricinggroupL = xpRoot.selectNodes(
						"/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
				if (pricinggroupL != null && !pricinggroupL.isEmpty()) {
					CallLog.info(5, logStr + "Size Of pricingGroupList:" + pricinggroupL.size());

					// A pax type is looked up only when the request holds at least one passenger
					// of that type.
					if (requestBean.getNoOfAdult() > 0) {
						adultPxnFareAmountList = getFareAmountList("ADT", pricinggroupL);
					}
					if (requestBean.getNoOfChild() > 0) {
						childPxnFareAmountList = getFareAmountList("CH", pricinggroupL);
					}
					if (requestBean.getNoOfInfant() > 0) {
						infantPxnFareAmountList = getFareAmountList("IN", pricinggroupL);
					}

				}
				// Infant fares alone do not count: with no adult or child list found, the method
				// returns 0.0 even if infant fares exist.
				if (adultPxnFareAmountList != null || childPxnFareAmountList != null) {
					Map<String, String> fareAndCurrencyMap;
					List noOfFareAmtL = adultPxnFareAmountList;
					if (requestBean.getNoOfAdult() > 0 && noOfFareAmtL != null) {
						CallLog.info(5, "" + logStr + "noOfFareAmtL size:" + noOfFareAmtL.size());
						fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, "" + logStr + "Adult fareAndCurrencyMap:" + fareAndCurrencyMap);

						// Each type's fare is per passenger, so it is multiplied by that type's
						// count. Example: 2 adults at 100.0 and 1 child at 75.0 give 275.0.
						baseFarePricing = Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing"))
								* requestBean.getNoOfAdult();
						basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
						totalPricingAmount = Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing"))
								* requestBean.getNoOfAdult();
						totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
					}
					if (requestBean.getNoOfChild() > 0 && childPxnFareAmountList != null) {
						noOfFareAmtL = childPxnFareAmountList;
						CallLog.info(5, "" + logStr + "child noOfFareAmtL size:" + noOfFareAmtL.size());

						fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, "" + logStr + "Child fareAndCurrencyMap:" + fareAndCurrencyMap);

						baseFarePricing += Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing"))
								* requestBean.getNoOfChild();
						// Currencies are overwritten by each later pax type; the last type
						// processed wins and only feeds the log.
						basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
						totalPricingAmount += Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing"))
								* requestBean.getNoOfChild();
						totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
					}
					if (requestBean.getNoOfInfant() > 0 && infantPxnFareAmountList != null) {
						noOfFareAmtL = infantPxnFareAmountList;
						CallLog.info(5, "" + logStr + "Infants noOfFareAmtL size:" + noOfFareAmtL.size());
						fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, "" + logStr + "Infants fareAndCurrencyMap:" + fareAndCurrencyMap);

						baseFarePricing += Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing"))
								* requestBean.getNoOfInfant();
						basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
						totalPricingAmount += Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing"))
								* requestBean.getNoOfInfant();
						totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
					}

					CallLog.info(5, "" + logStr + " totalPricingAmount = " + totalPricingAmount
							+ " | totalPricingCurrency: " + totalPricingCurrency);

					// Conversion is applied once to the summed total, after all pax types are
					// added.
					totalPricingAmount = amadeusResponseUtil.getConvertedValue(totalPricingAmount,
							conversionRate, isConversionRequired);
				} else {
					CallLog.info(5, logStr
							+ "***********getImportPNRSegmentPricingAmountDetails InformativePricingWithoutPNR Call Response Not Received Or Blank........");

					return totalPricingAmount;
				}

			} else {
				return totalPricingAmount;
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Exception in getImportPNRSegmentPricingAmountDetails: = " + e);
			CallLog.printStackTrace(5, e);
		}

		return totalPricingAmount;
	}

}
