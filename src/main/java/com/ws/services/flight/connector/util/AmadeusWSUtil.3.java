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

/**
 * Builds Amadeus pricing requests, sends them over SOAP and turns the replies into
 * fare-confirmation results; the request and response helpers are created once per instance and
 * reused across calls.
 */
public class AmadeusWSUtil {
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil	amadeusResponseUtil	= new AmadeusResponseUtil();
	/**
	 * Reprices the selected flight without a PNR and compares the new fare with the old one.
	 **/
	public FareConfirmResponseBean getFareInformativeBestPricingWithoutPNR(Map<String, String> credentials,
			FareConfirmRequestBean reqBean, FareConfirmResponseBean responseBean) {
		String logStr = "[AmadeusWSUtil][getFareInformativeBestPricingWithoutPNR][Amadeus]";
		try {
			FlightBookingRequestBean requestBean = reqBean.getFlightBookingRequestBean();
			// A missing or non-numeric CURRENCY_RATE throws here, and the outer catch turns that
			// into the generic ERROR_NPE000 result before any call is made.
			double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
			String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
			boolean isConversionRequired = false;
			// Conversion is switched on only when the agency currency is set and differs from
			// SUPPLIER_CURRENCY, ignoring case. If the agency currency is set but
			// SUPPLIER_CURRENCY is absent, the comparison throws and the outer catch handles it.
			if (requestBean.getAgencyCurrency() != null) {
				if (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
					isConversionRequired = true;
				}
			}
			CallLog.info(5,
					logStr + "getFareInformativeBestPricingWithoutPNR" + " configuredSupplierCurrency = "
							+ configuredSupplierCurrency);
			CallLog.info(5,
					logStr + "getFareInformativeBestPricingWithoutPNR" + " conversionRate = " + conversionRate
							+ " || isConversionRequired = " + isConversionRequired);
			CallLog.info(5, logStr + "<--------------------------+---------------------------------->");
			CallLog.info(5, logStr + "<----------3:FareInformativeBestPricingWithoutPNR REQ----------------->");
			CallLog.info(5, logStr + "<--------------------------~---------------------------------->");
			String amadeusFareInformativeBestPriceWithoutPNRXml = "";
			String pccId = credentials.get("PCC_ID");
			String amadeusOfficeId = credentials.get("office_id");
			
			CallLog.info(5, "------------getFareInformativeBestPricingWithoutPNR--------------------pccId---- "+pccId);
			CallLog.info(5, "---------------------getFareInformativeBestPricingWithoutPNR----------amadeusOfficeId---- "+amadeusOfficeId);
			//For MultiCity
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
				amadeusFareInformativeBestPriceWithoutPNRXml = amadeusRequestUtil
						.getFareInformativeBestPricingWithoutPNRMultictyWithSearch_TicketPCC(credentials, requestBean, false,pccId);
			}else{
				amadeusFareInformativeBestPriceWithoutPNRXml = amadeusRequestUtil
						.getFareInformativeBestPricingWithoutPNRWithSearch_TicketPCC(credentials, requestBean, false,pccId);
			}
			// The response carries the same booking request object, so later updates through
			// responseBean.getFlightBookingRequestBean() (the new total fare and baggage) land on
			// it.
			responseBean.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
			CallLog.info(5,
					logStr + " ---------------------------_---------------------------------");
			// The log name combines trip type, route and onward date so that the request and reply
			// XML of one search can be paired in the logs.
			String callName = "3_InformativeBestPriceWithoutPNR_" + requestBean.getTripType() + "_"
					+ requestBean.getOrigin() + "_" + requestBean.getDestination() + "_" + requestBean.getOnwardDate();
			CallLog.logXml(callName, amadeusFareInformativeBestPriceWithoutPNRXml, "");
			// The endpoint is endpoint_URL and WSAP joined by a single slash.
			String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			String amadeusFareInformativeBestPricingWithoutPNRResponseXml = "";
			String soapActionUri = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
			// Transport failures are logged and swallowed here. The reply then stays empty and the
			// method returns ERROR_BLANK_EPTY_000 instead of the generic technical error.
			try {
				amadeusFareInformativeBestPricingWithoutPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusFareInformativeBestPriceWithoutPNRXml);				
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "<----------3:InformativePricingWithoutPNR RES---------------->");
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + " ------------------------------------------------------------");
				String callNameReply = "3_InformativeBestPriceWithoutPNRReply_" + requestBean.getTripType() + "_"
						+ requestBean.getOrigin() + "_" + requestBean.getDestination() + "_"
						+ requestBean.getOnwardDate();
				CallLog.logXml(callNameReply, amadeusFareInformativeBestPricingWithoutPNRResponseXml, "");
			} catch (Exception e) {
				CallLog.error(5,
						logStr + "Exception in getFareInformativeBestPricingWithoutPNR: = " + e);
				CallLog.printStackTrace(5, e);
			}
			if ((amadeusFareInformativeBestPricingWithoutPNRResponseXml != null)
					&& (!amadeusFareInformativeBestPricingWithoutPNRResponseXml.isEmpty())) {
				double baseFarePricing = 0.0;
				String basePricingCurrency = "";
				double totalFarePricing = 0.0;
				String totalPricingCurrency = "";
				double oldTotalPrice = 0.0;
				Document amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativeBestPricingWithoutPNRResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusSearchRespDocument);
				List adultPxnFareAmountList = null;
				List childPxnFareAmountList = null;
				List infantPxnFareAmountList = null;
				String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(xpRoot, logStr);
				String errorText = getErrorTextFromFareInformativeBestPricingResponse(xpRoot, logStr);
				CallLog.error(5, "getErrorCodeFromFareInformativeBestPricingWithoutPnr errorCode = " + errorCode);
				CallLog.error(5, "getErrorTextFromFareInformativeBestPricingWithoutPnr errorText = " + errorText);
				// Fares are read only when both the error code and the error text are present and
				// empty. If either helper returns null, the else branch copies that null into the
				// response as the error.
				if ((errorCode != null) && (errorCode.length()) <= 0 && (errorText != null) && (errorText.length()<=0)) {
					List pricingGroupList = xpRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
					if ((pricingGroupList != null) && (!pricingGroupList.isEmpty())) {
						CallLog.info(5, logStr + "Size Of pricingGroupList:" + pricingGroupList.size());
						if (requestBean.getNoOfAdults() > 0) {
							// Passenger types are matched by the codes "ADT", "CH" and "IN", and a
							// list is looked up only for types that have at least one traveller in
							// the request.
							adultPxnFareAmountList = getFareAmountList("ADT", pricingGroupList);
						}
						if (requestBean.getNoOfChilds() > 0) {
							childPxnFareAmountList = getFareAmountList("CH", pricingGroupList);
						}
						if (requestBean.getNoOfInfants() > 0) {
							infantPxnFareAmountList = getFareAmountList("IN", pricingGroupList);
						}
					}
					// Infants alone do not count as a priced result. If neither an adult nor a
					// child fare was found, including when no pricing group came back, the outcome
					// is ERR_01.
					if ((adultPxnFareAmountList == null) && (childPxnFareAmountList == null)) {
						CallLog.info(5, logStr + "***********InformativeBestPricingWithoutPNR Call Response Not Received Or Blank........");
						responseBean.setErrorCode("ERR_01");
						responseBean.setErrorMessage("InformativeBestPricingWithoutPNR , No Fare Found !");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativeBestPricingWithoutPNR","Amadeus"));
						return responseBean;
					}
					List noOfFareAmtL = adultPxnFareAmountList;
					if ((requestBean.getNoOfAdults() > 0) && (noOfFareAmtL != null)) {
						CallLog.info(5, logStr + "noOfFareAmtL size:" + noOfFareAmtL.size());
						Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, logStr + "Adult fareAndCurrencyMap:" + fareAndCurrencyMap);
						// Amounts in the reply are per passenger and are multiplied by the head
						// count of each type. For example, an adult total of 100 with 2 adults
						// plus a child total of 80 with 1 child gives 280.
						baseFarePricing = Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing"))* requestBean.getNoOfAdults();
						basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
						totalFarePricing = Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing"))* requestBean.getNoOfAdults();
						totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
					}
					if ((requestBean.getNoOfChilds() > 0) && (childPxnFareAmountList != null)) {
						noOfFareAmtL = childPxnFareAmountList;
						CallLog.info(5, logStr + "child noOfFareAmtL size:" + noOfFareAmtL.size());
						Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, logStr + "Child fareAndCurrencyMap:" + fareAndCurrencyMap);
						baseFarePricing += Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing"))
								* requestBean.getNoOfChilds();
						// Each later passenger type overwrites the currency, so the logged
						// currency is the one from the last type that was priced.
						basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
						totalFarePricing += Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing"))
								* requestBean.getNoOfChilds();
						totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
					}
					if ((requestBean.getNoOfInfants() > 0) && (infantPxnFareAmountList != null)) {
						noOfFareAmtL = infantPxnFareAmountList;
						CallLog.info(5, logStr + "Infants noOfFareAmtL size:" + noOfFareAmtL.size());
						Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
						CallLog.info(5, logStr + "Infants fareAndCurrencyMap:" + fareAndCurrencyMap);
						baseFarePricing += Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing"))* requestBean.getNoOfInfants();
						basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
						totalFarePricing += Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing"))* requestBean.getNoOfInfants();
						totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
					}
					CallLog.info(5, logStr + "baseFarePricing=" + baseFarePricing	+ "|basePricingCurrency:" + basePricingCurrency + "|totalPricingCurrency="+ totalPricingCurrency);
					// Only the total is converted. The base fare stays in the supplier currency
					// and is used only for logging.
					totalFarePricing = amadeusResponseUtil.getConvertedValue(totalFarePricing, conversionRate, isConversionRequired);
					CallLog.info(5, logStr + "New Fare = " + totalFarePricing	+ " || Old Fare = "	+ requestBean.getOnwardFlightOption().getTotalFare());
					responseBean.setCurrentPrice((totalFarePricing));
					responseBean.setOldPrice((requestBean.getOnwardFlightOption().getTotalFare()));
					oldTotalPrice = requestBean.getOnwardFlightOption().getTotalFare();
					// The comparison uses exact double values, so any nonzero difference, however
					// small, is reported as UP or DOWN. For example, an old fare of 280.0 against
					// a new one of 280.00001 gives UP.
					double priceDifference = totalFarePricing - oldTotalPrice;
					AmadeusUtil amadeusUtil = new AmadeusUtil(); 
					// Reply parsing and baggage extraction run in every branch. Only the equal
					// branch leaves the stored total fare unchanged.
					if (priceDifference == 0.0) {
						CallLog.info(5, logStr + "***************************** Fare is OK........");
						responseBean.setErrorCode("OK");
						responseBean.setErrorMessage("");
						responseBean.setFareStatus("EQUAL");
						responseBean.setPriceDiffernce(priceDifference);
						//For MultiCity	
						if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
							// The parser returns the bean used from here on, so responseBean is
							// reassigned rather than assumed to be changed in place.
							responseBean = amadeusResponseUtil.parsingFareInformativeBestPricingForUpDownFareMulticity(amadeusFareInformativeBestPricingWithoutPNRResponseXml, requestBean, responseBean,credentials);
						}else{
							responseBean = amadeusResponseUtil.parsingFareInformativeBestPricingForUpDownFare(amadeusFareInformativeBestPricingWithoutPNRResponseXml, requestBean, responseBean,credentials);
						}						
						amadeusUtil.parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing(amadeusFareInformativeBestPricingWithoutPNRResponseXml, responseBean.getFlightBookingRequestBean());
						amadeusUtil = null;
						return responseBean;
					}
					if (priceDifference > 0.0) {
						CallLog.info(5, logStr + "***************************** Fare(UP) is not OK........");
						responseBean.setErrorCode("ERRFARE_MISMATCH01");
						CallLog.info(5,logStr+"Selectd Fare has been changed from [" + oldTotalPrice + "] to [" + totalFarePricing + "]");
						responseBean.setErrorMessage("Selectd Fare has been changed from [" + oldTotalPrice + "] to [" + totalFarePricing + "]");
						responseBean.setPriceDiffernce(priceDifference);
						// For multi-availability requests the fare status is reported as EQUAL,
						// even though the error code and message still show the mismatch.
						if(requestBean.isAirMultiAvailability()){
							responseBean.setFareStatus("EQUAL");
						}else{
							responseBean.setFareStatus("UP");
						}
						//For MultiCity	
						if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
							responseBean = amadeusResponseUtil.parsingFareInformativeBestPricingForUpDownFareMulticity(amadeusFareInformativeBestPricingWithoutPNRResponseXml, requestBean, responseBean,credentials);
						}else{
							responseBean = amadeusResponseUtil.parsingFareInformativeBestPricingForUpDownFare(amadeusFareInformativeBestPricingWithoutPNRResponseXml, requestBean, responseBean,credentials);
						}
						// The new fare is written into the request's onward option only after
						// parsing, so the parser still sees the old total.
						responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(totalFarePricing);
						// When the updated booking class cannot be booked, the message is
						// replaced, but the mismatch code and fare status stay as they are.
						if(!responseBean.isRbdBookingAllowed()){
							responseBean.setErrorMessage("Selectd Fare has been changed from [" + oldTotalPrice+ "] to [" + totalFarePricing + "] but Updated fare class is not allowed for booking.");
						}
						//Parsing Baggage Details
						amadeusUtil.parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing(amadeusFareInformativeBestPricingWithoutPNRResponseXml, responseBean.getFlightBookingRequestBean());
						amadeusUtil = null;
						return responseBean;
					}
					if (priceDifference < 0.0) {
						CallLog.info(5,logStr+ "\n***************************** Fare(DOWN) is not OK........");
						responseBean.setErrorCode("ERRFARE_MISMATCH02");

						CallLog.info(5,logStr+ "Selected Fare has been changed from [" + oldTotalPrice + "] to [" + totalFarePricing + "]");
						responseBean.setErrorMessage("Selected Fare has been changed from [" + oldTotalPrice+ "] to [" + totalFarePricing + "]");
						if(requestBean.isAirMultiAvailability()){
							responseBean.setFareStatus("EQUAL");
						}else{
							responseBean.setFareStatus("DOWN");
						}
						responseBean.setPriceDiffernce(priceDifference);
						//For MultiCity
						if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
							responseBean = amadeusResponseUtil.parsingFareInformativeBestPricingForUpDownFareMulticity(amadeusFareInformativeBestPricingWithoutPNRResponseXml, requestBean, responseBean,credentials);
						}else{
							responseBean = amadeusResponseUtil.parsingFareInformativeBestPricingForUpDownFare(amadeusFareInformativeBestPricingWithoutPNRResponseXml, requestBean, responseBean,credentials);
						}
						// Like the UP branch, this writes the lower fare onto the onward option
						// after parsing.
						responseBean.getFlightBookingRequestBean().getOnwardFlightOption().setTotalFare(totalFarePricing);
						if(!responseBean.isRbdBookingAllowed()){
							responseBean.setErrorMessage("Selectd Fare has been changed from [" + oldTotalPrice+ "] to [" + totalFarePricing + "] but Updated fare class is not allowed for booking.");
						}
						//Parsing Baggage Details
						amadeusUtil.parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing(amadeusFareInformativeBestPricingWithoutPNRResponseXml, responseBean.getFlightBookingRequestBean());
						
						amadeusUtil = null;
						return responseBean;
					}
					// Reached only when the difference is NaN, for example from a NaN rate or
					// fare, because NaN fails all three comparisons. The response is then returned
					// without a fare status.
					return responseBean;
				} else {
					responseBean.setErrorCode(errorCode);
					responseBean.setErrorMessage(errorText);
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_InformativePricingWithoutPNRReply", "Amadeus"));
					return responseBean;
				}
			} else {
				CallLog.info(5,logStr+ "\n****************************InformativeBestPricingWithoutPNR Call Response Not Received Or Blank........");
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage("InformativeBestPricingWithoutPNR  Response Is Empty OR Not Received, Please Try Again.");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
				return responseBean;
			}
		} catch (Exception e) {
			CallLog.error(5,	logStr + "Exception in getFareInformativeBestPricingWithoutPNR: = " + e);
			CallLog.printStackTrace(5, e);
			responseBean.setErrorCode("ERROR_NPE000");
			responseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			return responseBean;
		}
	}	
}
