package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.jdom.Element;
import com.ws.services.flight.config.GDSDealCodeModel;
import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import com.ws.services.util.FlightUtil;
import com.ws.payment.bean.PaymentRequest;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import java.util.Iterator;
import org.apache.commons.jxpath.Pointer;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmRequestBean;
import com.ws.services.flight.bean.amadeus.fareconfirm.SeatConfirmResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import com.ws.services.flight.bean.booking.FlightCancelRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import java.util.Set;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleRequestBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.booking.FlightBookAncillaryServiceRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;

/**
 * Handles Amadeus web service calls.
 */
public class AmadeusWSUtil {

	/**
	 * Action key for PNR_AddMultiElements, looked up in the credentials map like the other action
	 * keys.
	 */
	private static final String PNR_ADD_MULTI_ELEMENTS_ACTION = "PNR_AddMultiElements_action";

	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	public static final String CLASS_NAME = "[AmadeusWSUtil]";
	public static final String END_POINT_URL = "endpoint_URL";
	public static final String SESSION_ID = "SessionId";
	public static final String SEQUENCE_NUMBER = "SequenceNumber";
	public static final String SECURITY_TOKEN = "SecurityToken";
	public static final String VENDOR_NAME = "Amadeus";
	public static final String VENDOR_NAME_3GPAY = "3G PAY";
	public static final String VENDOR_NAME_CYBERSOURCE = "Cyber Source";

	/**
	 * Sends the sign-out request and logs the reply; an empty or null request makes no call, and
	 * failures are logged, not thrown.
	 */
	public void securitySignout(String signOutRequestXml, SOAPCommunicator soapCommunicator, Map<String, String> credentials, String bookingReference) {

		CallLog.info(5, CLASS_NAME+"[securitySignout]"
				+ "<------------------------------------------------------->");
		CallLog.logXml("Security_SignOut", signOutRequestXml, bookingReference);

		// The endpoint is the configured base URL joined with the WSAP value by a slash; a missing
		// key yields the text "null" in the URL.
		String endpointURL = credentials.get(END_POINT_URL) + "/"
				+ credentials.get("WSAP");
		if (signOutRequestXml != null && !signOutRequestXml.isEmpty()) {
			String SOAP_ACTION_URI = credentials.get("Security_Signout_action");
			try {
				String signOutResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, SOAP_ACTION_URI, signOutRequestXml);
				CallLog.info(5, CLASS_NAME+"[securitySignout]"
						+ "<---------------------------------------------------->");
				CallLog.logXml("Security_SignOutReply", signOutResponseXml, bookingReference);
			} catch (Exception e) {
				CallLog.error(5, CLASS_NAME+"[securitySignout]Exception in securitySignout: = " + e);
				CallLog.printStackTrace(5, e);
			}

		}
	}

	/**
	 * Asks for an upgraded fare and returns it only when the reply parses and reports an upgrade
	 * as available; in every other case, including a failed call or empty request, the original
	 * responseBean is returned unchanged.
	 */
	public FareConfirmResponseBean getUpgradeFare(Map<String, String> credentials, FareConfirmRequestBean reqBean, FareConfirmResponseBean responseBean) {
				String logStr = CLASS_NAME+"[getUpgradeFare][Amadeus]";
				FareConfirmResponseBean responseBeanUp = null;
				FlightBookingRequestBean requestBean= reqBean.getFlightBookingRequestBean();
				String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
				CallLog.info(5, logStr+"<---------------------------------------------------------------->");
				CallLog.info(5, logStr+"<--2.1:Fare_InformativeBestPricingWithoutPNR UpgradeFare REQ----->");
				CallLog.info(5, logStr+"<------------------------configuredSupplierCurrency----------->"+configuredSupplierCurrency);
				String amadeusFareInformativeBestPriceWithoutPNRXml = amadeusRequestUtil.getFareInformativeBestPricingWithoutPNRUpgradeFare(credentials, requestBean);
				CallLog.info(5, logStr+"------------------------------------------------------------");
				CallLog.logXml("2.1_Fare_InformativeBestPricingWithoutPNRUpgradeFare", amadeusFareInformativeBestPriceWithoutPNRXml, "");
				String amadeusFareInformativeBestPriceWithoutPNRResponseXml = "";
				String endpointURL = credentials.get(END_POINT_URL) + "/"+ credentials.get("WSAP");
				SOAPCommunicator soapCommunicator = new SOAPCommunicator();
				if (amadeusFareInformativeBestPriceWithoutPNRXml != null && !amadeusFareInformativeBestPriceWithoutPNRXml.isEmpty()) {
					String SOAP_ACTION_URI = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");
					try {
						// A failed call is only logged; the response stays empty, so parsing is
						// skipped and the original response is returned.
						amadeusFareInformativeBestPriceWithoutPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, SOAP_ACTION_URI, amadeusFareInformativeBestPriceWithoutPNRXml);
						CallLog.info(5, logStr+"<---------------------------------------------------------------->");
						CallLog.info(5, logStr+"<--2.1:Fare_InformativeBestPricingWithoutPNR UpgradeFare RES----->");
						CallLog.info(5, logStr+"<---------------------------------------------------------------->");
						CallLog.info(5, logStr+"------------------------------------------------------------");
						CallLog.logXml("2.1_:Fare_InformativeBestPricingWithoutPNRUpgradeFareReply", amadeusFareInformativeBestPriceWithoutPNRResponseXml, "");

					} catch (Exception e) {
						CallLog.error(5, logStr+"Exception in amadeusFareInformativeBestPriceWithoutPNRResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
				}
				AmadeusUtil amadeusUtil = new AmadeusUtil();
				if (amadeusFareInformativeBestPriceWithoutPNRResponseXml != null && !amadeusFareInformativeBestPriceWithoutPNRResponseXml.isEmpty()) {
						responseBeanUp = amadeusResponseUtil.parsingBestPricingUpgradeFare(amadeusFareInformativeBestPriceWithoutPNRResponseXml, requestBean, credentials) ;
						if (responseBeanUp != null && responseBeanUp.isUpgradeFareAvl()) {
							amadeusUtil.parseUpgradeSegmentAndPassengerWiseBaggageDetails(amadeusFareInformativeBestPriceWithoutPNRResponseXml, responseBeanUp.getUpgradeFlightBookingRequestBean());
							CallLog.info(5, logStr+"inside UpgradeFareAvl");
							// Pricing, status and error fields are copied from the original
							// response so callers see the same ticketing and price state on
							// whichever bean is returned.
							responseBeanUp.setTicketingPCCId(responseBean.getTicketingPCCId());
							responseBeanUp.setTicketUsingSearchPCC(responseBean.isTicketUsingSearchPCC());
							responseBeanUp.setErrorMessage(responseBean.getErrorMessage());
							responseBeanUp.setErrorCode(responseBean.getErrorCode());
							responseBeanUp.setFareStatus(responseBean.getFareStatus());
							responseBeanUp.setCurrentPrice(responseBean.getCurrentPrice());
							responseBeanUp.setOldPrice(responseBean.getOldPrice());
							responseBeanUp.setPriceDiffernce(responseBean.getPriceDiffernce());
							// The original booking request is kept alongside the upgrade request
							// so both the old and new fares can be compared.
							responseBeanUp.setFlightBookingRequestBean(reqBean.getFlightBookingRequestBean());
							double upgradePrice=0.0;
							if(reqBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
								CallLog.info(5, logStr+"In Return Old Price:"
										+responseBeanUp.getFlightBookingRequestBean().getReturnFlightOption().getTotalFare()
										+"   new Upgraded Fare:"
										+responseBeanUp.getUpgradeFlightBookingRequestBean().getRoundTripFlightOption().getOnwardFlightOption().getTotalFare());
								
								// For a round trip the upgraded total is read from the onward
								// option of the round-trip option, while the old price logged
								// above comes from the return option.
								upgradePrice = responseBeanUp.getUpgradeFlightBookingRequestBean().getRoundTripFlightOption().getOnwardFlightOption().getTotalFare();	
							}
							if(reqBean.getFlightBookingRequestBean().getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
								CallLog.info(5, logStr+"In Oneway Old Price:"
										+responseBeanUp.getFlightBookingRequestBean().getOnwardFlightOption().getTotalFare());
								CallLog.info(5, logStr+"new Upgraded Fare:"
										+responseBeanUp.getUpgradeFlightBookingRequestBean().getOnwardFlightOption().getTotalFare());
								upgradePrice = responseBeanUp.getUpgradeFlightBookingRequestBean().getOnwardFlightOption().getTotalFare();	
							}
							// Difference is the upgraded total minus the current price carried
							// over from the original response, e.g. 540.0 - 500.0 = 40.0. When the
							// trip type is neither RoundTrip nor OneWay, upgradePrice stays 0.0
							// and the difference comes out negative.
							responseBeanUp.setPriceDiffernceUpgrade(upgradePrice - responseBeanUp.getCurrentPrice());
						} else {
							// Clearing the parsed bean makes the method fall back to the original
							// response when no upgrade is offered.
							responseBeanUp=null;
						}
						
				} 
				if(responseBeanUp!=null)
					return responseBeanUp;
				else
					return responseBean;
	}

	/**
	 * Returns the fareAmount elements of the first pricing group whose first segmentLevelGroup's
	 * unitQualifier equals paxCode, or null when no group matches or the list is empty. A group
	 * lacking fareInfoGroup, segmentLevelGroup, ptcSegment or quantityDetails throws instead of
	 * being skipped.
	 */
	public List getFareAmountList(String paxCode,List pricingGroupList){
		List fareAmountList = null;
		for(int i=0;i<pricingGroupList.size();i++){
			Element pricingGroupEle = (Element) pricingGroupList.get(i);
			Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
			String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
			if(pxnType.equals(paxCode)){
				fareAmountList = pricingGroupEle.getChild("fareInfoGroup").getChildren("fareAmount");
				break;
			}
		}
		return fareAmountList;
	}

	/**
	 * Builds a flat map from fareAmount elements: qualifier B gives baseFarePricing and
	 * basePricingCurrency, qualifier 712 gives totalFarePricing and totalPricingCurrency. With
	 * several elements, later matches overwrite earlier ones; an empty list gives an empty map.
	 */
	public Map<String,String> getFareAndCurrencyMap(List pxnFareAmtList){
		Map<String,String> fareAndCurrencyMap = new HashMap<String,String>();
		for(int i=0;i<pxnFareAmtList.size();i++){
			Element firstFareAmtIndex=(Element) pxnFareAmtList.get(i);
			List firstFareAmtIndex1= firstFareAmtIndex.getChildren("monetaryDetails");
			for(int f=0;f<firstFareAmtIndex1.size();f++){
				String typeQualifier= ((Element) firstFareAmtIndex1.get(f)).getChildText("typeQualifier");
				String amount = ((Element) firstFareAmtIndex1.get(f)).getChildText("amount");
				String currency = ((Element) firstFareAmtIndex1.get(f)).getChildText("currency");
				// A monetaryDetails entry with no typeQualifier throws here rather than being
				// ignored.
				if(typeQualifier.equalsIgnoreCase("B")){
					fareAndCurrencyMap.put("baseFarePricing", amount);
					fareAndCurrencyMap.put("basePricingCurrency", currency);
				}
			}
			List firstFareAmtIndex2= firstFareAmtIndex.getChildren("otherMonetaryDetails");
			for(int f=0; f<firstFareAmtIndex2.size(); f++){
				String typeQualifier= ((Element) firstFareAmtIndex2.get(f)).getChildText("typeQualifier");
				String amount = ((Element) firstFareAmtIndex2.get(f)).getChildText("amount");
				String currency = ((Element) firstFareAmtIndex2.get(f)).getChildText("currency");
				if(typeQualifier.equalsIgnoreCase("712")){
					fareAndCurrencyMap.put("totalFarePricing", amount);
					fareAndCurrencyMap.put("totalPricingCurrency", currency);
				}
			}
			
		}
		return fareAndCurrencyMap;
	}

	
	
	/**
	 * Prices the booking request without a PNR and returns the total fare for all passengers,
	 * converted to the agency currency when needed. Any failure, or a missing or empty reply,
	 * yields 0.
	 */
	public double getFareInformativeBestPricingAmountWithoutPNR(Map<String, String> credentials, FareConfirmRequestBean reqBean, List<GDSDealCodeModel> dealCodes){
		String logStr = "[AmadeusWSUtil][getFareBestInformativePricingAmountWithoutPNR][Amadeus]";
		double totalPricingAmount = 0;
		try{
			FlightBookingRequestBean requestBean = reqBean.getFlightBookingRequestBean();
			// A missing or non-numeric CURRENCY_RATE throws here. The outer catch handles it and
			// the method returns 0.
			double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
			String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
			boolean isConversionRequired = false;
			// Conversion happens only when the agency currency is set and differs from the
			// supplier currency, ignoring case. A missing SUPPLIER_CURRENCY throws at that
			// comparison, and the outer catch returns 0.
			if(requestBean.getAgencyCurrency() != null)
				if(!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency()))
					isConversionRequired = true;

			CallLog.info(5, logStr+"getFareInformativeBestPricingAmountWithoutPNR conversionRate = "+conversionRate+" || isConversionRequired = "+isConversionRequired);
			CallLog.info(5, logStr+"getFareInformativeBestPricingAmountWithoutPNR configuredSupplierCurrency = "+configuredSupplierCurrency);
			CallLog.info(5, logStr+"<--------------------------+---------------------------------->");
			CallLog.info(5, logStr+"<----------2:getFareInformativeBestPricingAmountWithoutPNR REQ---->");
			CallLog.info(5, logStr+"<--------------------------~---------------------------------->");

			String amadeusFareInformativeBestPriceWithoutPNRXml = "";
			String pccId = credentials.get("PCC_ID");
			String amadeusOfficeId = credentials.get("office_id");
			CallLog.info(5, "------------getFareInformativeBestPricingWithoutPnr--------------------pccId---- "+pccId);
			CallLog.info(5, "---------------------getFareInformativeBestPricingWithoutPnr----------amadeusOfficeId---- "+amadeusOfficeId);

			// Multi-city trips need a different request layout. All other trip types share the
			// standard builder.
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
				amadeusFareInformativeBestPriceWithoutPNRXml = amadeusRequestUtil.getFareInformativeBestPricingMulticityRequestWithoutPNR(credentials, requestBean,false, pccId, dealCodes);
			}else{
				amadeusFareInformativeBestPriceWithoutPNRXml = amadeusRequestUtil.getFareInformativeBestPricingRequestWithoutPNR(credentials, requestBean,false, pccId, dealCodes);
			}
			CallLog.info(5, logStr+" ---------------------------_---------------------------------");

			// The trip, route, date and office make up the log file name, so the request and reply
			// logs can be paired.
			String fileName = "2_InformativeBestPriceWithoutPNR_"+requestBean.getTripType()+"_"+requestBean.getOrigin()+"_"+requestBean.getDestination()+"_"+requestBean.getOnwardDate()+"_"+amadeusOfficeId;

			CallLog.logXml(fileName, amadeusFareInformativeBestPriceWithoutPNRXml, "");

			
			// The endpoint is the configured base URL followed by the WSAP path segment.
			String endpointURL =credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");

			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
			String amadeusFareInformativeBestPricingWithoutPNRResponseXml="";

			String soapActionUri = credentials.get("Fare_InformativeBestPricingWithoutPNR_action");

			// This call has its own try block, so a transport failure leaves the reply empty and
			// the empty-reply check below returns 0.
			try {
			amadeusFareInformativeBestPricingWithoutPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusFareInformativeBestPriceWithoutPNRXml);
			
			CallLog.info(5, logStr+"<------------------------------------------------------------>");
			CallLog.info(5, logStr+"<----------2:getFareInformativeBestPricingAmountWithoutPNR RES---------------->");
			CallLog.info(5, logStr+"<------------------------------------------------------------>");
			CallLog.info(5, logStr+ " ------------------------------------------------------------");
			String fileNameReply = "2_InformativeBestPriceWithoutPNRReply_"+requestBean.getTripType()+"_"+requestBean.getOrigin()+"_"+requestBean.getDestination()+"_"+requestBean.getOnwardDate()+"_"+amadeusOfficeId;
			CallLog.logXml(fileNameReply, amadeusFareInformativeBestPricingWithoutPNRResponseXml, "");

			}catch(Exception e) {
				CallLog.error(5, logStr+"Exception in Fare_InformativeBestPricingWithoutPNR: = "+e);
				CallLog.printStackTrace(5, e);
			}
			
			
			// Both null and empty are treated as no reply.
			if(amadeusFareInformativeBestPricingWithoutPNRResponseXml == null || amadeusFareInformativeBestPricingWithoutPNRResponseXml.isEmpty())
				return totalPricingAmount;

			double baseFarePricing = 0.0;
			String basePricingCurrency = "";
			String totalPricingCurrency = "";

			Document amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativeBestPricingWithoutPNRResponseXml);
			JXPathContext xpRoot = JXPathContext.newContext(amadeusSearchRespDocument);

			List adultPxnFareAmountList = null;
			List childPxnFareAmountList = null;
			List infantPxnFareAmountList = null;

			// Each pricingGroupLevelGroup node holds the fares for one passenger type. They are
			// matched below by the codes ADT, CH and IN.
			List pricingGroupList = xpRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			if(pricingGroupList != null && !pricingGroupList.isEmpty()){
				CallLog.info(5, logStr+"Size Of pricingGroupList:"+pricingGroupList.size());

				// Fare lists are looked up only for passenger types present in the request. A null
				// list means that type is skipped.
				if(requestBean.getNoOfAdults() > 0){
					adultPxnFareAmountList = getFareAmountList("ADT", pricingGroupList);
				}

				if(requestBean.getNoOfChilds() > 0){
					childPxnFareAmountList = getFareAmountList("CH", pricingGroupList);
				}

				if(requestBean.getNoOfInfants() > 0){
					infantPxnFareAmountList = getFareAmountList("INF", pricingGroupList);
				}
			}

			// Unless an adult or child fare list was found, the method returns 0, even if infant
			// fares exist.
			if(adultPxnFareAmountList == null && childPxnFareAmountList == null){
				CallLog.info(5, logStr+"***********Fare_InformativeBestPricingWithoutPNRReply Call Response Not Received Or Blank........");
				return totalPricingAmount;
			}

			List noOfFareAmtL = adultPxnFareAmountList;

			if(requestBean.getNoOfAdults() > 0 && noOfFareAmtL != null){
				CallLog.info(5, logStr+"noOfFareAmtL size:"+noOfFareAmtL.size());
				Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
				CallLog.info(5, logStr+"Adult fareAndCurrencyMap:"+fareAndCurrencyMap);
				// Reply amounts are per passenger, so each is multiplied by that passenger count.
				// For example, an adult total of 250.00 with 2 adults gives 500.00, and a child
				// total of 180.00 with 1 child brings it to 680.00.
				baseFarePricing = Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing")) * requestBean.getNoOfAdults();
				basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
				totalPricingAmount = Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing")) * requestBean.getNoOfAdults();
				totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
			}

			if(requestBean.getNoOfChilds() > 0 && childPxnFareAmountList != null){
				noOfFareAmtL = childPxnFareAmountList;
				CallLog.info(5, logStr+"child noOfFareAmtL size:"+noOfFareAmtL.size());
				Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
				CallLog.info(5, logStr+"Child fareAndCurrencyMap:"+fareAndCurrencyMap);
				baseFarePricing += Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing")) * requestBean.getNoOfChilds();
				// Each passenger type overwrites the currencies, so the last type processed
				// decides the logged values.
				basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
				totalPricingAmount += Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing")) * requestBean.getNoOfChilds();
				totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
			}

			if(requestBean.getNoOfInfants() > 0 && infantPxnFareAmountList != null){
				noOfFareAmtL = infantPxnFareAmountList;
				CallLog.info(5, logStr+"Infants noOfFareAmtL size:"+noOfFareAmtL.size());
				Map<String, String> fareAndCurrencyMap = getFareAndCurrencyMap(noOfFareAmtL);
				CallLog.info(5, logStr+"Infants fareAndCurrencyMap:"+fareAndCurrencyMap);
				baseFarePricing += Double.parseDouble(fareAndCurrencyMap.get("baseFarePricing")) * requestBean.getNoOfInfants();
				basePricingCurrency = fareAndCurrencyMap.get("basePricingCurrency");
				totalPricingAmount += Double.parseDouble(fareAndCurrencyMap.get("totalFarePricing")) * requestBean.getNoOfInfants();
				totalPricingCurrency = fareAndCurrencyMap.get("totalPricingCurrency");
			}

			CallLog.info(5, logStr+" totalPricingAmount = "+ totalPricingAmount +" | totalPricingCurrency: "+totalPricingCurrency);

			// Only the total is converted and returned. baseFarePricing and the currency values
			// are used for logging only.
			totalPricingAmount = amadeusResponseUtil.getConvertedValue(totalPricingAmount, conversionRate, isConversionRequired);


		}catch(Exception e){
			CallLog.error(5, logStr+"Exception in getFareInformativeBestPricingAmountWithoutPNR: = "+e);
			CallLog.printStackTrace(5, e);
		}
		return totalPricingAmount;
	}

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
							// Passenger types are matched by the codes "ADT", "CH" and "INF", and a
							// list is looked up only for types that have at least one traveller in
							// the request.
							adultPxnFareAmountList = getFareAmountList("ADT", pricingGroupList);
						}
						if (requestBean.getNoOfChilds() > 0) {
							childPxnFareAmountList = getFareAmountList("CH", pricingGroupList);
						}
						if (requestBean.getNoOfInfants() > 0) {
							infantPxnFareAmountList = getFareAmountList("INF", pricingGroupList);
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
			String endpointURL = credentials.get("endpoint_URL")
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
						// "CH" and "INF" are the type codes searched for in the pricing groups.
						if (requestBean.getNoOfAdults() > 0) {
							adultPxnFareAmountList = getFareAmountList("ADT",
									pricingGroupList);
						}

						if (requestBean.getNoOfChilds() > 0) {
							childPxnFareAmountList = getFareAmountList("CH",
									pricingGroupList);
						}

						if (requestBean.getNoOfInfants() > 0) {
							infantPxnFareAmountList = getFareAmountList("INF",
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


	/**
	 * Sells the seats, adds the PNR elements, prices the PNR, creates the TST
	 * and commits the PNR; the session is signed out before returning.
	 * 
	 * @param creds
	 * @param requestBean
	 * @param responseBean
	 * @return
	 */
	public FlightBookingResponseBean bookTicket(Map<String,String> creds,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		PaymentResponse paymentResponse = null;
		String logStr="[AmadeusWSUtil][bookTicket][Amadeus]";
		CallLog.info(5,logStr+"Booking Reference ====>"+requestBean.getFbBookingReference());
		CallLog.info(5,logStr+"isAirMultiAvailability->"+requestBean.isAirMultiAvailability());
		 // A missing booking reference becomes an empty string so it can be logged and passed to
		 // logXml without null checks.
		 String bookingReference = requestBean.getFbBookingReference()==null?"":requestBean.getFbBookingReference();
		 PaymentRequest paymentRequest = requestBean.getPaymentRequest();
		 CallLog.info(5,logStr+"BookAndHoldFlag-> "+requestBean.isBookAndHoldFlag());
		 CallLog.info(5,logStr+"Booking Reference = "+bookingReference+" || paymentRequest-> "
		 		+paymentRequest);
		// PCC_ID is stored as the ticketing office on the response and passed into pricing;
		// office_id is only logged here.
		String pccId = creds.get("PCC_ID");
		String amadeusOfficeId = creds.get("office_id");
		
		CallLog.info(5,
				"------------bookTicket--------------------pccId---- " + pccId);
		CallLog.info(5,
				"---------------------bookTicket----------amadeusOfficeId---- " + amadeusOfficeId);
		
		// With no payment request supplied, a default with mode 2, a zero amount, gateway 0, an
		// empty transaction id and no supplier card payment is attached to the request bean, so
		// every later step can read payment fields without null checks.
		if(paymentRequest==null)
		{
			paymentRequest = new PaymentRequest();
			paymentRequest.setModeOfPayment(2);
			paymentRequest.setPayAmount(0.0);
			paymentRequest.setPaymentGatewayId(0);
			paymentRequest.setTransactionId("");
			paymentRequest.setSupplierCardPayment(false);
			requestBean.setPaymentRequest(paymentRequest);
		}
		AmadeusUtil amadeusUtil = new AmadeusUtil();
		// The BSP commission check runs on the request bean, and the payment request is read back
		// from it afterwards so the copies below pick up any values the check sets.
		amadeusUtil.checkBSPCommissionApplicable(requestBean, creds);
		paymentRequest = requestBean.getPaymentRequest();
		paymentRequest.setOrderId(requestBean.getOrderId());
		responseBean.setModeOfPayment(paymentRequest.getModeOfPayment());
		responseBean.setPgId(paymentRequest.getPaymentGatewayId());
		responseBean.setTransactionId(paymentRequest.getTransactionId());
		responseBean.setOrderId(paymentRequest.getOrderId());
		// The payment currency is taken from the onward option's fare, so the onward flight option
		// and its fare must be present on every booking request.
		paymentRequest.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
		// A transaction response already on the response bean is reused and updated in place;
		// otherwise a new one is created and attached below.
		if(responseBean.getTransactionResponse()!=null)
		{
			paymentResponse = responseBean.getTransactionResponse();
		}
		else
		{
			paymentResponse = new PaymentResponse();
		}
		paymentResponse.setTransactionID(paymentRequest.getTransactionId());
		paymentResponse.setUCCFPayment(paymentRequest.isUCCFPayment());
		paymentResponse.setUccfTxnCharge(paymentRequest.getUccfTxnCharge());
		paymentResponse.setUccfTxnOn(paymentRequest.getUccfTxnOn());
		paymentResponse.setMarkDownCase(paymentRequest.isMarkDownCase());
		paymentResponse.setAdultBSPApplicable(paymentRequest.isAdultBSPApplicable());
		paymentResponse.setBspAdultComssionOn(paymentRequest.getBspAdultComssionOn());
		paymentResponse.setBspAdultComssionPercentage(paymentRequest.getBspAdultComssionPercentage());
		paymentResponse.setBspAdultComssionAmount(paymentRequest.getBspAdultComssionAmount());
		paymentResponse.setChildBSPApplicable(paymentRequest.isChildBSPApplicable());
		paymentResponse.setBspChildComssionOn(paymentRequest.getBspChildComssionOn());
		paymentResponse.setBspChildComssionPercentage(paymentRequest.getBspChildComssionPercentage());
		paymentResponse.setBspChildComssionAmount(paymentRequest.getBspChildComssionAmount());
		// The pay amount is a double and is stored as text, so a zero amount becomes "0.0".
		paymentResponse.setPaymentAmount(String.valueOf(paymentRequest.getPayAmount()));
		paymentResponse.setSupplierCardPayment(paymentRequest.isSupplierCardPayment());
		paymentResponse.setOrderId(requestBean.getOrderId());
		responseBean.setTransactionResponse(paymentResponse);
		responseBean.setTicketingPCCId(pccId);
		
		responseBean.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
		responseBean.setServiceVendor("Amadeus");
		CallLog.info(5,logStr+"<-------------T3Price---------->"+requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
		CallLog.info(5,logStr+"<-------------TotalFare---------->"+requestBean.getOnwardFlightOption().getTotalFare());
		
		// The endpoint is built as endpoint_URL, a slash and WSAP from the credentials; a missing
		// key shows up in the URL as the text "null".
		String endpointURL = creds.get("endpoint_URL")+"/"+creds.get("WSAP");

		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String soapActionUri = "";
		// ****************************************Going To
		// amadeusAirSellFromReccomendation api********************************************
		CallLog.info(5, 
				logStr+"<------------------------------------------------------------>");
		CallLog.info(5, logStr+
				"<----------3:Air_SellFromRecomendation REQ------------------->");
		CallLog.info(5, 
				logStr+"<------------------------------------------------------------>");

		String amadeusAirSellFromRecomendationXml = "";
		// Multi city trips use their own sell and PNR builders; every other trip type, compared
		// without regard to case, goes through the standard builders.
		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.MultiCity.toString())) {

			amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendationMultiCity(creds, requestBean);
			
		} else {

			amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendation(creds, requestBean);
			
		}
		
		CallLog.info(5, 
				logStr+"------------------------------------------------------------");
		CallLog.logXml("3_Air_SellFromRecommendation",amadeusAirSellFromRecomendationXml, bookingReference);
		
		String amadeusAirSellFromRecomendationResponseXml = "";
		soapActionUri = creds.get("Air_SellFromRecomendation_action");
		// A transport failure is logged and swallowed, leaving the reply empty so the blank reply
		// branch at the end reports it.
		try {
			amadeusAirSellFromRecomendationResponseXml = soapCommunicator.invokeHTTPWebService(
					endpointURL, soapActionUri,
					amadeusAirSellFromRecomendationXml);
			CallLog.info(5, 
					logStr+"<------------------------------------------------------------>");
			CallLog.info(5,
					logStr+ "<----------3:Air_SellFromRecomendation RES------------------->");
			CallLog.info(5, 
					logStr+"<------------------------------------------------------------>");

			
			CallLog.info(5, 
					logStr+"------------------------------------------------------------");
			CallLog.logXml("3_Air_SellFromRecommendationReply",amadeusAirSellFromRecomendationResponseXml, bookingReference);
		} catch (Exception e) {
			CallLog.error(5, 
					logStr+"Exception in amadeusAir_SellFromRecomendationXMLResponseXml: = "+ e);
			CallLog.printStackTrace(5, e);
		}
		// Every step from here on is nested inside the success of the previous one, and each
		// failure branch signs the session out before returning so no session is left open.
		if (amadeusAirSellFromRecomendationResponseXml != null
				&& !amadeusAirSellFromRecomendationResponseXml.isEmpty()) {
			Document amadeusAirSellFromRecomendationRespDocument = ParamMappingUtil
					.parseXML(amadeusAirSellFromRecomendationResponseXml);
			JXPathContext xpRoot = JXPathContext
					.newContext(amadeusAirSellFromRecomendationRespDocument);
			Map<String, String> sessionMap = getSessionMap(xpRoot);
			CallLog.info(5, 
					logStr+"amadeusAir_SellFromRecomendation Response Header sessionMap:"+ sessionMap);
			HashMap<String, String> statusMap = new HashMap<String, String>();
			
			// seg is the 1-based XPath index of the itineraryDetails node that matches the current
			// origin, so itineraryDetails[seg] lines up with the seg-th origin returned by the
			// iterator below.
			int seg = 1;
			boolean seatSell = false;
			Iterator itin = xpRoot
					.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails/originDestination/origin");
			while (itin.hasNext()) {
				Pointer oriItr = (Pointer) itin.next();
				String ori = oriItr.getValue().toString();

				Iterator segInfoItr = xpRoot
						.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails"
								+ "[" + seg + "]" + "/segmentInformation");
				int count = 0;

				while (segInfoItr.hasNext()) {
					CallLog.info(5, logStr+"Inside segInfoItr count=" + count);
					Pointer segInfoItrPtr = (Pointer) segInfoItr.next();
					Element segInfoItrPtrE = (Element) segInfoItrPtr.getNode();
					String orig = segInfoItrPtrE.getChild("flightDetails")
							.getChild("boardPointDetails")
							.getChildText("trueLocationId");
					String dest = segInfoItrPtrE.getChild("flightDetails")
							.getChild("offpointDetails")
							.getChildText("trueLocationId");
					String statusCode = segInfoItrPtrE
							.getChild("actionDetails").getChildText("statusCode");
					CallLog.info(5,
							logStr+"******************* [count="
									+ count + "] orignation:" + orig
									+ "   destination:" + dest + " for "
									+ statusCode + ":statusCode");
					if (!"OK".equalsIgnoreCase(statusCode)) {
						CallLog.info(5,
								logStr+"=============>>>>>>>>>>>>      " + count+ " ");
						CallLog.info(5,
								 logStr+count + " In if condition :" + statusCode);
						// Only segments whose status is not OK are recorded, keyed by the origin
						// of their itinerary, so the map stays empty when every segment sells and
						// is logged and reported in the seat sell error message.
						statusMap.put(ori, statusCode);
						seatSell = false;
					} else {
						// seatSell stays false once any segment has failed.
						seatSell = statusMap.isEmpty();
					}
					count++;
				}
				seg++;
			}
			CallLog.info(5, logStr+"******"+bookingReference+"**** statusMap:"+statusMap);
			CallLog.info(5, logStr+"********"+bookingReference+"********seatSell:"+seatSell);
			// No itinerary in the reply: read the message level error
			if(seg==1){
				List errorDtls = xpRoot.selectNodes("/Envelope/Body/Air_SellFromRecommendationReply/errorAtMessageLevel/errorSegment/errorDetails");
				Element errorElement =  (Element)errorDtls.get(0);
				String errorCode = errorElement.getChildText("errorCode");
				String errorCategory = errorElement.getChildText("errorCategory");
				String errorText="";
				
				// Codes 288 and 390 get a fixed text; every other code gets a generic sell error
				// text, and the error code sent back joins the prefix, the code and its category.
				if(errorCode.equals("288"))		
					errorText="UNABLE TO SATISFY, NEED CONFIRMED FLIGHT STATUS";
				else if(errorCode.equals("390"))
					errorText="UNABLE TO REFORMAT";
				else
					errorText="Error In Air_SellFromRecommendationReply ";
					
					CallLog.info(5, 
							logStr+"3_Air_SellFromRecommendation Error"
							+ ":errorCode="		+ errorCode 
							+"|errorCategory="	+ errorCategory
							+"|errorText="		+ errorText);
								
					responseBean.setErrorCode("ERR_RES_"+errorCode+errorCategory);
					responseBean.setErrorMessage(errorText);
					responseBean.getErrorList().addAll(FlightUtil
							.createErrorCodeList(responseBean.getErrorCode(), 
									responseBean.getErrorMessage(),
									"Air_SellFromRecommendation", "Amadeus"));
					
					securitySignout(
							amadeusRequestUtil.getSessionSignoutRequest(
									creds, sessionMap), soapCommunicator,
									creds, bookingReference);
					
					return responseBean;
					
			}else if(seatSell){

				// ****************************************Going To
				// amadeusPNR_AddMultiElementsXML api********************************************

				 String amadeusPNRAddMultiElementsXML = "";
				
				// Note the negated test: non multi city trips take the standard builder here, the
				// reverse layout of the sell step above.
				if (!requestBean.getTripType().equalsIgnoreCase(
						ParamMappingUtil.TripType.MultiCity.toString()))
				{
					
					amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElements(creds,requestBean, sessionMap);
					

				} else {
					amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElementsMultiCity(creds,
					requestBean, sessionMap);
					
				}
				
				CallLog.info(5, 
						logStr+"<------------------------------------------------------------>");
				CallLog.info(5, 
						logStr+"<----------4:PNR_AddMultiElements_Option0 REQ---------------->");
				CallLog.info(5, 
						logStr+"<------------------------------------------------------------>");
				
				CallLog.info(5, 
						logStr+"------------------------------------------------------------");
				CallLog.logXml("4_PNR_AddMultiElements_Option0", amadeusPNRAddMultiElementsXML, bookingReference);
				
				String amadeusPNRAddMultiElementsXMLResponseXml = "";
				soapActionUri = creds.get("PNR_AddMultiElements_action");
				try {
					amadeusPNRAddMultiElementsXMLResponseXml = soapCommunicator
							.invokeHTTPWebService(endpointURL, soapActionUri,
									amadeusPNRAddMultiElementsXML);
					
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					CallLog.info(5, 
							logStr+"<----------4:PNR_AddMultiElements_Option0 RES---------------->");
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					
					CallLog.info(5, 
							logStr+"------------------------------------------------------------");
					CallLog.logXml("4_PNR_AddMultiElements_Option0Reply", amadeusPNRAddMultiElementsXMLResponseXml, bookingReference);
				} catch (Exception e) {
					CallLog.error(5, logStr+
							"Exception in amadeusPNR_AddMultiElementsXMLResponseXml: = "
							+ e);
					CallLog.printStackTrace(5, e);
				}
				if (amadeusPNRAddMultiElementsXMLResponseXml != null
						&& !amadeusPNRAddMultiElementsXMLResponseXml.isEmpty()) {
					Document amadeusPNRAddMultiElementsXMLRespDocument = ParamMappingUtil
							.parseXML(amadeusPNRAddMultiElementsXMLResponseXml);
					JXPathContext addEleRoot = JXPathContext
							.newContext(amadeusPNRAddMultiElementsXMLRespDocument);
					// Each reply carries updated session header values, so sessionMap is replaced
					// after every call and the next request and any signout use the values from
					// the latest reply.
					sessionMap = getSessionMap(addEleRoot);
					CallLog.info(5, 
							logStr+"amadeusPNR_AddMultiElementsXMLResponseXml sessionMap:"+ sessionMap);
					
					// If the response holds an error, sign out and return
					if (amadeusResponseUtil.isPnrAddMultiElementResponseContainError(addEleRoot, responseBean, logStr)) {
						securitySignout(
								amadeusRequestUtil.getSessionSignoutRequest(
										creds, sessionMap), soapCommunicator,
										creds, bookingReference);
						return responseBean;
					}

					// ****************************************Going
					// To
					// amadeusFare_PricePNRWithBookingClass api********************************************
					CallLog.info(5, logStr+
							"\n****************************Going to Fare_PricePNRWithBookingClass****************************");
						// The ticketing office id from the credentials is passed into pricing so
						// the fare is computed for that office.
						String amadeusFarePricePNRWithBookingClassXML = amadeusRequestUtil.getFarePricePNRWithBookingClass(creds,requestBean, sessionMap,pccId);
					
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					CallLog.info(5, 
							logStr+"<----------5:Fare_PricePNRWithBookingClass REQ--------------->");
					CallLog.info(5, 
							logStr+"<------------------------------------------------------------>");
					
					CallLog.info(5, 
							logStr+"------------------------------------------------------------");
					CallLog.logXml("5_Fare_PricePNRWithBookingClass", amadeusFarePricePNRWithBookingClassXML, bookingReference);
					
					String amadeusFarePricePNRWithBookingClassXMLResponseXml = "";
					soapActionUri = creds.get("Fare_PricePNRWithBookingClass_action");
					try {
						amadeusFarePricePNRWithBookingClassXMLResponseXml = soapCommunicator
								.invokeHTTPWebService(endpointURL, soapActionUri,
										amadeusFarePricePNRWithBookingClassXML);
						
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						CallLog.info(5, 
								logStr+"<----------5:Fare_PricePNRWithBookingClass RES--------------->");
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						
						CallLog.info(5, 
								logStr+"------------------------------------------------------------");
						CallLog.logXml("5_Fare_PricePNRWithBookingClassReply", amadeusFarePricePNRWithBookingClassXMLResponseXml, bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr+
								"Exception in amadeusFare_PricePNRWithBookingClassXMLResponseXml: = "
								+ e);
						CallLog.printStackTrace(5, e);
					}
					if (amadeusFarePricePNRWithBookingClassXMLResponseXml != null
							&& !amadeusFarePricePNRWithBookingClassXMLResponseXml
									.isEmpty()) {
						Document amadeusFarePricePNRWithBookingClassXMLRespDocument = ParamMappingUtil
								.parseXML(amadeusFarePricePNRWithBookingClassXMLResponseXml);
						xpRoot = JXPathContext
								.newContext(amadeusFarePricePNRWithBookingClassXMLRespDocument);

						Iterator fareListItr = null;
						if (xpRoot != null) {
							// sessionMap is refreshed here before fare parsing, so a failure while
							// reading the ticketing date below still leaves the newest session
							// values available for the error check and the signout.
							sessionMap = getSessionMap(xpRoot);
							fareListItr = xpRoot.iteratePointers("/Envelope/Body/Fare_PricePNRWithBookingClassReply/fareList");
							
							// Any exception while reading the ticketing date is logged and
							// swallowed, so a malformed fareList never stops pricing; the date is
							// then just left unset.
							try{
								if (fareListItr != null) {
									// The first fare with an "LT" last ticketing date sets it
									while (fareListItr.hasNext()) {
										Pointer fareListPtr = (Pointer) fareListItr.next();
										Element fareListPtrItrPtrE = (Element) fareListPtr.getNode();
										CallLog.error(5, 
												"fareListPtrItrPtrE = "+fareListPtrItrPtrE);
										if (fareListPtrItrPtrE.getChild("lastTktDate") != null) {
											if (fareListPtrItrPtrE
													.getChild("lastTktDate")
													.getChildText("businessSemantic")
													.equals("LT")) {
												CallLog.error(5, 
														"Setting last ticketing date = "+fareListPtrItrPtrE
														.getChild("lastTktDate")
														.getChild("dateTime")
														.getChildText("year")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"month")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"day"));
												responseBean
												.setLastTicketedAllowedDate(fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"year")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"month")
														+ "-"
														+ fareListPtrItrPtrE
														.getChild(
																"lastTktDate")
														.getChild(
																"dateTime")
														.getChildText(
																"day")
														+ " 00:00:00");
												break;
											}
										}
									}
								}
							}catch(Exception exx){
								CallLog.error(5,
										logStr
												+ "Exception while getting last ticketing date :: error cause = "
												+ exx);
								CallLog.printStackTrace(
										5, exx);
							}
						}

						
						
						CallLog.info(5, 
								logStr+"amadeusFare_PricePNRWithBookingClassXMLResponseXml sessionMap:"+ sessionMap);
						
						// If the response holds an error, sign out and return
						if(amadeusResponseUtil.isFarePricePnrWithBookingClassResponseContainError(xpRoot, responseBean, logStr)){
							securitySignout(
									amadeusRequestUtil.getSessionSignoutRequest(
											creds, sessionMap), soapCommunicator,
											creds, bookingReference);
							return responseBean;
						}
						
						// ****************************************Going
						// To
						// amadeusTicket_CreateTSTFromPricingXML api********************************************
						CallLog.info(5, logStr+
								"\n*******************Going to amadeusTicket_CreateTSTFromPricingXML*************************");
							String amadeusTicketCreateTSTFromPricingXML = amadeusRequestUtil.getTicketCreateTSTFromPricing(creds,requestBean,sessionMap);
						
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						CallLog.info(5, 
								logStr+"<----------6:Ticket_CreateTSTFromPricing REQ----------------->");
						CallLog.info(5, 
								logStr+"<------------------------------------------------------------>");
						
						CallLog.info(5, 
								logStr+"------------------------------------------------------------");
						CallLog.logXml("6_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
						String amadeusTicketCreateTSTFromPricingXMLResponseXml = "";
						soapActionUri = creds.get("CreateTSTFromPricing_action");
						try {
							amadeusTicketCreateTSTFromPricingXMLResponseXml = soapCommunicator
									.invokeHTTPWebService(endpointURL, soapActionUri,
											amadeusTicketCreateTSTFromPricingXML);
							
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							CallLog.info(5, 
									logStr+"<----------6:Ticket_CreateTSTFromPricing RES----------------->");
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							
							CallLog.info(5, 
									logStr+"\n"+amadeusTicketCreateTSTFromPricingXMLResponseXml);
							CallLog.info(5, 
									logStr+"------------------------------------------------------------");
							CallLog.logXml("6_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingXMLResponseXml, bookingReference);
						} catch (Exception e) {
							CallLog.error(5, logStr+
									"Exception in amadeusTicket_CreateTSTFromPricingXMLResponseXml: = "
									+ e);
							CallLog.printStackTrace(5, e);
						}
						if (amadeusTicketCreateTSTFromPricingXMLResponseXml != null
								&& !amadeusTicketCreateTSTFromPricingXMLResponseXml
										.isEmpty()) {
							Document amadeusTicketCreateTSTFromPricingXMLRespDocument = ParamMappingUtil
									.parseXML(amadeusTicketCreateTSTFromPricingXMLResponseXml);
							xpRoot = JXPathContext
									.newContext(amadeusTicketCreateTSTFromPricingXMLRespDocument);
							sessionMap = getSessionMap(xpRoot);
							CallLog.info(5, 
									logStr+"amadeusTicket_CreateTSTFromPricingXMLResponseXml sessionMap:"+ sessionMap);
							
							// If the response holds an error, sign out and return
							if (amadeusResponseUtil.isTicketCreateTstFromPricingResponseContainError(xpRoot, responseBean, logStr)) {
								securitySignout(
										amadeusRequestUtil.getSessionSignoutRequest(
												creds, sessionMap), soapCommunicator,
												creds, bookingReference);
								return responseBean;
							}
							
							// ****************************************Going
							// To
							// amadeusPNR_AddMultiElements Option11 api********************************************
								String amadeusPNRAddMultiElementsOption10XML = amadeusRequestUtil.getPNRAddMultiOption11(creds,sessionMap);
								
							
							
							
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							CallLog.info(5, 
									logStr+"<---------7:PNR_AddMultiElementsOption_Option11 REQ---------->");
							CallLog.info(5, 
									logStr+"<------------------------------------------------------------>");
							CallLog.info(5, 
									logStr+"------------------------------------------------------------");
							CallLog.logXml("7_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption10XML, bookingReference);
							
							String amadeusPNRAddMultiElementsOption10ResponseXml = "";
							// Option11 uses the same SOAP action as the first PNR_AddMultiElements
							// call; only the request body differs.
							soapActionUri = creds
									.get("PNR_AddMultiElements_action");
							try {
								amadeusPNRAddMultiElementsOption10ResponseXml = soapCommunicator
										.invokeHTTPWebService(endpointURL,
												soapActionUri,
												amadeusPNRAddMultiElementsOption10XML);
								
								CallLog.info(5, 
										logStr+"<------------------------------------------------------------>");
								CallLog.info(5, 
										logStr+"<--------7:PNR_AddMultiElementsOption_Option11 RES----------->");
								CallLog.info(5, 
										logStr+"<------------------------------------------------------------>");
								CallLog.info(5, 
										logStr+"------------------------------------------------------------");
								CallLog.logXml("7_PNR_AddMultiElements_Option11Reply", amadeusPNRAddMultiElementsOption10ResponseXml, bookingReference);
							} catch (Exception e) {
								CallLog.error(5, logStr+
										"Exception in amadeusPNR_AddMultiElementsOption_10XMLResponseXml: = "
										+ e);
								CallLog.printStackTrace(5, e);
							}
							
							CallLog.info(5, logStr+
									"\n********************parsing will start for amadeusPNR_AddMultiElementsOption_10XMLResponseXml **************************");
							if (amadeusPNRAddMultiElementsOption10ResponseXml != null
									&& !amadeusPNRAddMultiElementsOption10ResponseXml
											.isEmpty()) {
								Document amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
										.parseXML(amadeusPNRAddMultiElementsOption10ResponseXml);
								xpRoot = JXPathContext
										.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
								sessionMap = getSessionMap(xpRoot);
								CallLog.info(5, 
										logStr+"amadeusPNRAddMultiElementsOption10Response sessionMap:"+ sessionMap);
								
								String errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								String errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								String controlNumber = "";
								// The control number is read only when the first reply carries no
								// error code, so a reply with an error code leaves controlNumber
								// empty and goes down the retry path below.
								if(errorCode!=null && errorCode.length() <= 0){
									controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								}
								// An error code or a missing control number triggers exactly one
								// resend of the same request; the first reply's error code and
								// text are cleared so only the retry result decides the outcome.
								if(!errorCode.isEmpty() || controlNumber == null || controlNumber.isEmpty()){
									errorCode = "";
									errorText = "";
									CallLog.info(5, 
											logStr+"Resend the Request and try to reterive controlNumber");
									// ****************************************Going
									// To
									// amadeusPNR_AddMultiElements Option11 api (retry)********************************************
									amadeusPNRAddMultiElementsOption10XML = "";
									// The request is rebuilt from the latest sessionMap, which was
									// refreshed from the first Option11 reply, so the retry
									// carries the session values returned by that reply.
									amadeusPNRAddMultiElementsOption10XML = amadeusRequestUtil.getPNRAddMultiOption11(creds,sessionMap);
									
									CallLog.info(5, 
											logStr+"<------------------------------------------------------------>");
									CallLog.info(5, 
											logStr+"<----7.1:PNR_AddMultiElementsOption_Option11 REQ------------->");
									CallLog.info(5, 
											logStr+"<------------------------------------------------------------>");
									CallLog.info(5, 
											logStr+"------------------------------------------------------------");
									CallLog.logXml("7.1_PNR_AddMultiElements_Option11_Retry", amadeusPNRAddMultiElementsOption10XML, bookingReference);
									
									amadeusPNRAddMultiElementsOption10ResponseXml = "";
									soapActionUri = creds
											.get("PNR_AddMultiElements_action");
									try {
										amadeusPNRAddMultiElementsOption10ResponseXml = soapCommunicator
												.invokeHTTPWebService(endpointURL,
														soapActionUri,
														amadeusPNRAddMultiElementsOption10XML);
										
										CallLog.info(5, 
												logStr+"<------------------------------------------------------------>");
										CallLog.info(5, 
												logStr+"<----7.1:PNR_AddMultiElementsOption_Option11 RES------------->");
										CallLog.info(5, 
												logStr+"<------------------------------------------------------------>");
										CallLog.info(5, 
												logStr+"\n"+amadeusPNRAddMultiElementsOption10ResponseXml);
										CallLog.info(5, 
												logStr+"------------------------------------------------------------");
										CallLog.logXml("7.1_PNR_AddMultiElements_Option11Reply_Retry", amadeusPNRAddMultiElementsOption10ResponseXml, bookingReference);
									} catch (Exception e) {
										CallLog.error(5, logStr+
												"Exception in amadeusPNR_AddMultiElementsOption_10XMLResponseXml: = "
												+ e);
										CallLog.printStackTrace(5, e);
									}
									
									
									// An empty retry reply ends the booking with the same blank
									// reply error used for the first Option11 call.
									if(amadeusPNRAddMultiElementsOption10ResponseXml==null || 
											amadeusPNRAddMultiElementsOption10ResponseXml.isEmpty()){
										CallLog.info(5, 
												logStr+"\n******************AddMultiElementsOption_11 Call Response Not Received Or Blank........");
										
										responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
										responseBean.setErrorMessage("AddMultiElementsOption_11 Response Is Empty OR Not Received.");
										responseBean.getErrorList().addAll(FlightUtil
												.createErrorCodeList(responseBean.getErrorCode(), 
														responseBean.getErrorMessage(),
														"AddMultiElementsOption_11", "Amadeus"));
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									}
									amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
											.parseXML(amadeusPNRAddMultiElementsOption10ResponseXml);
									xpRoot = JXPathContext
											.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
									sessionMap = getSessionMap(xpRoot);
									CallLog.info(5, 
											logStr+"amadeusPNRAddMultiElementsOption11Response sessionMap:"+ sessionMap);
									
									errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									
									// After the retry an error code ends the booking with that
									// code and text; there is no further attempt.
									if(errorCode.length()>0){
										CallLog.info(5, 
												logStr+"\n*****************PNR_AddMultiElementsOption_11 error Text:"+errorText);
										
										responseBean.setErrorCode(errorCode);
										responseBean.setErrorMessage(errorText);
										responseBean.getErrorList().addAll(FlightUtil
												.createErrorCodeList(responseBean.getErrorCode(), 
														responseBean.getErrorMessage(),
														"AddMultiElementsOption_11", "Amadeus"));
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									}
									controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								}
								
								CallLog.info(5, logStr+
										"booking reference = "+requestBean.getFbBookingReference()+" || controlNumber = "+controlNumber);
								// Reaching this point with no control number is reported as
								// ERR_BLANK_RES_061, which is distinct from the blank reply error
								// ERROR_BLANK_EPTY_000.
								if (controlNumber != null && !controlNumber.isEmpty()&& controlNumber.length() > 0) {
									responseBean
											.setServiceProviderPNR(controlNumber);
									
									// With book and hold set, the PNR is queued and retrieved and
									// the response is marked as ticketing on hold; bookingDone
									// stays unchanged in this case.
									if (requestBean.isBookAndHoldFlag()) {
										CallLog.info(5, 
												logStr+"<-------------------------- Inside Booking & Hold Case -------------------------------------->");
										CallLog.info(5, 
												logStr+"<----Going To Queue SPPNR["+responseBean.getServiceProviderPNR()+"]  ----------------->");
										CallLog.info(5, 
												logStr+"<------------------------------------------------------------------------------------------------>");
										pushPNRInQueue(creds,sessionMap,responseBean,true);
										responseBean.setTicketingOnHold(true);
										// In the hold case the PNR is retrieved after queuing, so
										// the response reflects the queued PNR before the session
										// is closed.
										getPNR_RetrieveAfterTicketingResponse(creds, requestBean, responseBean,true);
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									} else {
										
										// Without book and hold, the booking is marked done once
										// the control number is stored as the service provider
										// PNR.
										responseBean.setBookingDone(true);
										securitySignout(
												amadeusRequestUtil.getSessionSignoutRequest(
														creds, sessionMap), soapCommunicator,
														creds, bookingReference);
										return responseBean;
									}
								} else {
									CallLog.info(5, logStr+
											"\n******************PNR_RetrieveXMLResponse Call Response Not Received Or Blank........");
									
									responseBean.setErrorCode("ERR_BLANK_RES_061");
									responseBean.setErrorMessage("Control Number Not Received");
									responseBean.getErrorList().addAll(FlightUtil
											.createErrorCodeList(responseBean.getErrorCode(), 
													responseBean.getErrorMessage(),
													"AddMultiElementsOption_11", "Amadeus"));
									securitySignout(
											amadeusRequestUtil.getSessionSignoutRequest(
													creds, sessionMap), soapCommunicator,
													creds, bookingReference);
									return responseBean;
								}

							} else {
								CallLog.info(5, logStr+
										"\n******************AddMultiElementsOption_10 Call Response Not Received Or Blank........");
								
								responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
								responseBean.setErrorMessage("AddMultiElementsOption_11 Response Is Empty OR Not Received.");
								responseBean.getErrorList().addAll(FlightUtil
										.createErrorCodeList(responseBean.getErrorCode(), 
												responseBean.getErrorMessage(),
												"AddMultiElementsOption_11", "Amadeus"));
								securitySignout(
										amadeusRequestUtil.getSessionSignoutRequest(
												creds, sessionMap), soapCommunicator,
												creds, bookingReference);
								return responseBean;
							}
						} else {
							CallLog.info(5, logStr+
									"\n******************Ticket_CreateTSTFromPricing Call Response Not Received Or Blank........");
							
							responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
							responseBean.setErrorMessage("Ticket_CreateTSTFromPricing Response Is Empty OR Not Received.");
							responseBean.getErrorList().addAll(FlightUtil
									.createErrorCodeList(responseBean.getErrorCode(), 
											responseBean.getErrorMessage(),
											"Ticket_CreateTSTFromPricing", "Amadeus"));
							securitySignout(
									amadeusRequestUtil.getSessionSignoutRequest(
											creds, sessionMap), soapCommunicator,
											creds, bookingReference);
							return responseBean;
						}
					} else {
						CallLog.info(5, logStr+
								"\n******************Fare_PricePNRWithBookingClass Call Response Not Received Or Blank........");
						
						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("Fare_PricePNRWithBookingClass  Response Is Empty OR Not Received.");
						responseBean.getErrorList().addAll(FlightUtil
								.createErrorCodeList(responseBean.getErrorCode(), 
										responseBean.getErrorMessage(),
										"Fare_PricePNRWithBookingClass", "Amadeus"));
						securitySignout(
								amadeusRequestUtil.getSessionSignoutRequest(
										creds, sessionMap), soapCommunicator,
										creds, bookingReference);
						return responseBean;
					}
				} else {
					CallLog.info(5, logStr+
							"\n******************PNR_AddMultiElements Call Response Not Received Or Blank........");
					
					responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					responseBean.setErrorMessage("PNR_AddMultiElements  Response Is Empty OR Not Received.");
					responseBean.getErrorList().addAll(FlightUtil
							.createErrorCodeList(responseBean.getErrorCode(), 
									responseBean.getErrorMessage(),
									"PNR_AddMultiElements", "Amadeus"));
					securitySignout(
							amadeusRequestUtil.getSessionSignoutRequest(
									creds, sessionMap), soapCommunicator,
									creds, bookingReference);
					return responseBean;
				}
			}
			
			else {
				CallLog.info(5, logStr+
						"\n******************Sell Sell Status is not valid Status are "+statusMap+"........");
				
				responseBean.setErrorCode("SEAT_SELL_ERROR_000");
				responseBean.setErrorMessage("Error In Seat Sell - Itinerary Is No More Available.");
				responseBean.getErrorList().addAll(FlightUtil
						.createErrorCodeList(responseBean.getErrorCode(), 
								responseBean.getErrorMessage(),
								"SellFromRecomendation", "Amadeus"));
				securitySignout(
						amadeusRequestUtil.getSessionSignoutRequest(
								creds, sessionMap), soapCommunicator,
								creds, bookingReference);	
				return responseBean;
			}
		} else {

			// A blank sell reply returns without a signout because no reply was parsed and so no
			// session values are known.
			CallLog.info(5, logStr+
					"\n******************SellFromRecomendation Call Response Not Received Or Blank........");
					
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean.setErrorMessage("SellFromRecomendation  Response Is Empty OR Not Received.");
			responseBean.getErrorList().addAll(FlightUtil
					.createErrorCodeList(responseBean.getErrorCode(), 
							responseBean.getErrorMessage(),
							"SellFromRecomendation", "Amadeus"));
			
			return responseBean;
		}
	
	}
	
	
	/*
	 * Sells the itinerary, reads the returned segment statuses, sends a
	 * cryptic command when the seats are sold, and signs out.
	 */
	public SeatConfirmResponseBean checkSeatAvailability(Map<String,String> credentials,SeatConfirmRequestBean requestBean,SeatConfirmResponseBean responseBean){
	   String logStr="[AmadeusWSUtil][checkSeatAvailability][Amadeus]";
	   String pccId=credentials.get("PCC_ID");
	   String amadeusOfficeId=credentials.get("office_id");
	
	   CallLog.info(5,"------------checkSeatAvailability--------------------pccId---- "+pccId);
	   CallLog.info(5,"---------------------checkSeatAvailability----------amadeusOfficeId---- "+amadeusOfficeId);
	  
	   String endpointURL = credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");
	   SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	   FlightBookingRequestBean bookingRequestBean=requestBean.getFlightBookingRequestBean();
	   
	  
	   CallLog.info(5,logStr+"<------------------------------------------------------------>");
	   CallLog.info(5, logStr+"<----------1:Air_SellFromRecomendation REQ------------------->");
	   CallLog.info(5,logStr+"<------------------------------------------------------------>");
	   
	   
		try {
			String amadeusAirSellFromRecomendationXml = "";
			Map<String,String> sessionMap = null;
			
			
			// The trip type decides the request shape; multi-city itineraries need their own sell
			// request builder.
			if(bookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
				amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendationMultiCity(credentials, bookingRequestBean);
			} else {
				amadeusAirSellFromRecomendationXml = amadeusRequestUtil.getAirSellFromRecomendation(credentials, bookingRequestBean);
			}

			
			// Used only as a suffix for the logged XML file names so request and reply logs of one
			// itinerary can be matched.
			String itineraryStr = bookingRequestBean.getTripType()+"_"+bookingRequestBean.getOrigin()+"_"+bookingRequestBean.getDestination()+"_"+bookingRequestBean.getOnwardDate();
			CallLog.logXml("1_Air_SellFromRecommendation_"+itineraryStr, amadeusAirSellFromRecomendationXml, "");
			
			String amadeusAirSellFromRecomendationResponseXml = "";
			String soapActionUri = credentials.get("Air_SellFromRecomendation_action");
			try{
				amadeusAirSellFromRecomendationResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusAirSellFromRecomendationXml);
				CallLog.info(5, logStr+"<------------------------------------------------------------>");
				CallLog.info(5, logStr+"<----------1:Air_SellFromRecomendation RES------------------->");
				CallLog.info(5, logStr+"<------------------------------------------------------------>");
				CallLog.logXml("1_Air_SellFromRecommendationReply_"+itineraryStr, amadeusAirSellFromRecomendationResponseXml, "");
			}catch(Exception e){
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage("SellFromRecomendation  Response Is Empty OR Not Received.");
				CallLog.error(5,logStr+"Exception in amadeusAir_SellFromRecomendationXMLResponseXml: = "+e);
				CallLog.printStackTrace(5, e);
			}

			// An exception from the sell call leaves the response string empty, so control falls
			// to the else branch, which replaces the ERROR_BLANK_EPTY_000 code set in the catch
			// with ERROR_NPE000.
			if(amadeusAirSellFromRecomendationResponseXml!=null && !amadeusAirSellFromRecomendationResponseXml.isEmpty()){
				Document amadeusAirSellFromRecomendationRespDocument = ParamMappingUtil.parseXML(amadeusAirSellFromRecomendationResponseXml);
				
				JXPathContext xpRoot = JXPathContext.newContext(amadeusAirSellFromRecomendationRespDocument);
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5, logStr+"amadeusAir_SellFromRecomendation Response Header sessionMap:"+sessionMap);
				int seg =1;
				String ori="";
				String dest="";
				String statusCode="";
				boolean seatSell = false;
				 HashMap<String, String> statusMap1 = new HashMap<String, String>();
			    Iterator itin=xpRoot.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails/originDestination/origin");
			    while(itin.hasNext()) {
			     Pointer oriItr=(Pointer)itin.next();
			     ori=oriItr.getValue().toString();
			     // The seg counter pairs each originDestination with the itineraryDetails element
			     // at the same 1-based position, so the reply must list them in the same order;
			     // starting seg at 0 or incrementing it before this line would read the wrong
			     // group.
			     Iterator segInfoItr=xpRoot.iteratePointers("/Envelope/Body/Air_SellFromRecommendationReply/itineraryDetails["+seg+"]/segmentInformation");
				  int count =0;
				  while(segInfoItr.hasNext()) {
					  CallLog.info(5,logStr+"Inside segInfoItr count="+count);
					  Pointer segInfoItrPtr=(Pointer)segInfoItr.next();
					  Element segInfoItrPtrE=(Element)segInfoItrPtr.getNode();
					  String orig=segInfoItrPtrE.getChild("flightDetails").getChild("boardPointDetails").getChildText("trueLocationId");
					  dest=segInfoItrPtrE.getChild("flightDetails").getChild("offpointDetails").getChildText("trueLocationId");
					  statusCode=segInfoItrPtrE.getChild("actionDetails").getChildText("statusCode");
					  CallLog.info(5,logStr+"******************* [count="+count+"] orignation:"+orig+"   destination:"+dest+" for "+statusCode+":statusCode");
					  // seatSell stays false once any segment has failed (recorded in statusMap1).
					  if(!"OK".equalsIgnoreCase(statusCode)){
					   CallLog.info(5,logStr+"=============>>>>>>>>>>>>      "+count+" ");
					   CallLog.info(5,logStr+count+" In if condition :"+statusCode);
					   // The map is keyed by the group origin, so when several segments of one
					   // group fail, only the last failing status code for that origin is kept.
					   statusMap1.put(ori, statusCode);
					   seatSell=false;
					  }else
					   seatSell=statusMap1.isEmpty();
					  count++;
					 }
			      seg++;    // this seg is maintain segment count for next itenary 
			    }
			    
			    CallLog.info(5,logStr+"*****checkSeatAvailability*** statusMap:"+statusMap1);
			    CallLog.info(5, logStr+"*******checkSeatAvailability******seatSell: "+seatSell);
			    // seg still being 1 means the origin loop never ran, i.e. the reply had no
			    // itineraryDetails; the error block is then read instead. errorDtls.get(0) throws
			    // if that block is also absent, and the outer catch skips the signout call.
			    if(seg == 1){//no segments in response
			  	  	List errorDtls=xpRoot.selectNodes("/Envelope/Body/Air_SellFromRecommendationReply/errorAtMessageLevel/errorSegment/errorDetails");
					Element errorElement=(Element)errorDtls.get(0);
					String errorCode=errorElement.getChildText("errorCode");
					String errorCategory=errorElement.getChildText("errorCategory");
					String errorText="";
					if(errorCode.equals("288")){
						errorText="UNABLE TO SATISFY, NEED CONFIRMED FLIGHT STATUS";
					}else if(errorCode.equals("390")){
						errorText="UNABLE TO REFORMAT";
					}else{
						errorText="Error In Air_SellFromRecommendationReply ";
					}
					CallLog.info(5, logStr+"3_Air_SellFromRecommendation Error:errorCode="+errorCode+"|errorCategory="+errorCategory+"|errorText="+errorText);
				
					responseBean.setErrorCode("ERROR_NPE000");
			   	    responseBean.setErrorMessage(errorText);
			   	  }
			   // When seg stayed 1, seatSell is false, so the else branch below overwrites the
			   // error code and message set from errorAtMessageLevel with the seat-sell error.
			   if(seatSell) {
			    responseBean.setErrorCode("OK");
			    // The session map from the sell reply is passed on so the cryptic command runs in
			    // the same Amadeus session as the sold segments.
			    String crypticCommandRequestXML = amadeusRequestUtil.getCrypticCommandRequest(credentials, sessionMap);
			    
			    CallLog.info(5,logStr+"<------------------------------------------------------------>");
			    CallLog.info(5, logStr+"<----------2:crypticCommandRequestXML REQ---------------->");
			    CallLog.info(5,logStr+"<------------------------------------------------------------>");
			    CallLog.info(5,logStr+"------------------------------------------------------------");
			    CallLog.logXml("2_CrypticCommandRequest_"+itineraryStr, crypticCommandRequestXML, "");
			    String crypticCommandResponseXml = "";
			    soapActionUri = credentials.get("cryptic_command_action");
		
				try{
					crypticCommandResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, crypticCommandRequestXML);
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
				    CallLog.info(5, logStr+"<----------2:crypticCommandRequestXML RES---------------->");
				    CallLog.info(5,logStr+"<------------------------------------------------------------>");
				    CallLog.info(5,logStr+"------------------------------------------------------------");
				    CallLog.logXml("2_CrypticCommandReply_"+itineraryStr, crypticCommandResponseXml, "");
				    
				    if(crypticCommandResponseXml!=null && !crypticCommandResponseXml.isEmpty()){
						Document crypticCommandRespDocument = ParamMappingUtil.parseXML(crypticCommandResponseXml);
						
						xpRoot = JXPathContext.newContext(crypticCommandRespDocument);
						// The session map is refreshed from the cryptic reply so the signout below
						// uses the latest session header; if this call fails or returns nothing,
						// the sell reply's session map is kept.
						sessionMap = getSessionMap(xpRoot);
					 }
				}catch(Exception e){
					CallLog.error(5, logStr+"Exception in crypticCommandResponseXml: = "+e);
					CallLog.printStackTrace(5, e);
				}
			   }else{
			    CallLog.info(5,logStr+"\n******************Sell Sell Status is not valid Status are "+statusMap1+"........");
			    responseBean.setErrorCode("SEAT_SELL_ERROR_000");
			    responseBean.setErrorMessage("Sorry! No more seats available, Please select another flight.");
			   }
			  }
			  else{
			   CallLog.info(5,logStr+"\n******************SellFromRecomendation Call Response Not Received Or Blank........");
			   responseBean.setErrorCode("ERROR_NPE000");
			  	responseBean.setErrorMessage(" Response Is Empty OR Not Received.");
			  }
			  
			  
		  
			//Signout request
			String amadeusSessionSignoutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
			securitySignout(amadeusSessionSignoutRequestXml, soapCommunicator, credentials,"");
		
		} catch (Exception e) {
			CallLog.error(5,logStr+"checkSeatAvailability Exception in crypticCommandResponseXml: = "+e);
			CallLog.printStackTrace(5, e);
		}
		CallLog.info(5,"---------------------checkSeatAvailability :: response---- "+responseBean);
		return responseBean;
		
	}
	

	/**
	 * Returns the same responseBean it was given, except on success, where it returns whatever
	 * issueETicket returns. The outcome is reported through the error code, message and error list
	 * on the bean, never through a thrown exception. Each exit point sets its own error code, so
	 * the code alone shows which step stopped the flow.
	 */
	public FlightBookingResponseBean issueTicketForBookAndHoldCase(Map<String, String> credentials, FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
		String logStr = "[AmadeusWSUtil][issueTicketForBookAndHoldCase][Amadeus]";
		
		CallLog.info(5, logStr + "issueTicketForBookAndHoldCase Booking Reference ====>" + requestBean.getFbBookingReference());
		CallLog.info(5, logStr + "issueTicketForBookAndHoldCase GDS PNR ====>" + requestBean.getServiceProviderPNR());
		CallLog.info(5, logStr + "issueTicketForBookAndHoldCase isAirMultiAvailability->" + requestBean.isAirMultiAvailability());

		// A null booking reference becomes "", so the guard below rejects it the same way as an
		// empty one.
		String bookingReference = requestBean.getFbBookingReference() == null ? "" : requestBean.getFbBookingReference();
		
		CallLog.info(5, logStr + "<-------------T3Price---------->" + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());

		CallLog.info(5, logStr + "<-------------TotalFare---------->" + requestBean.getOnwardFlightOption().getTotalFare());

		// The endpoint is the base URL joined to the WSAP value with one slash, e.g. "base" and
		// "ap" give "base/ap". Every call below uses this same endpoint.
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

		// Ticketing starts only when both the supplier PNR and the booking reference are
		// non-empty. Otherwise no session is opened and the method falls through to the generic
		// "GDS PNR Not Found" error at the end.
		if ((requestBean != null) && (requestBean.getServiceProviderPNR() != null) && (!requestBean.getServiceProviderPNR().equals("")) && (!bookingReference.equals(""))) {
			SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		
			responseBean.setServiceProviderPNR(requestBean.getServiceProviderPNR());
			responseBean.setFbBookingReference(bookingReference);
			responseBean.setOrderId(requestBean.getOrderId());
			responseBean.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
			// String.valueOf turns a missing PCC_ID entry into the text "null" rather than a null
			// value.
			responseBean.setTicketingPCCId(String.valueOf(credentials.get("PCC_ID")));
			
			PaymentRequest paymentRequest = requestBean.getPaymentRequest();
			CallLog.info(5, logStr + "issueTicketForBookAndHoldCase Booking Reference = " + bookingReference + " || paymentRequest-> " + paymentRequest);
			String pccId = credentials.get("PCC_ID");
			
			String amadeusOfficeId = credentials.get("office_id");
			
			CallLog.info(5, "-------issueTicketForBookAndHoldCase-----bookTicket--------------------pccId---- " + pccId);

			CallLog.info(5, "---------------issueTicketForBookAndHoldCase------bookTicket----------amadeusOfficeId---- " + amadeusOfficeId);
			
			// With no payment request on the bean, a default one is built and stored back on the
			// bean. It uses mode 2, a zero amount, gateway 0, an empty transaction id and no
			// supplier card payment. Later steps read it from the bean, so storing it there is
			// required.
			if (paymentRequest == null) {
				paymentRequest = new PaymentRequest();
				paymentRequest.setModeOfPayment(2);
				paymentRequest.setPayAmount(0D);
				paymentRequest.setPaymentGatewayId(0);
				paymentRequest.setTransactionId("");
				paymentRequest.setSupplierCardPayment(false);

				requestBean.setPaymentRequest(paymentRequest);
			}
			
			AmadeusUtil amadeusUtil=new AmadeusUtil();
			
			amadeusUtil.checkBSPCommissionApplicable(requestBean, credentials);

			// The payment request is read again from the bean after the commission check.
			// Everything below then uses the object the bean holds at that point.
			paymentRequest = requestBean.getPaymentRequest();

			paymentRequest.setOrderId(requestBean.getOrderId());
			responseBean.setModeOfPayment(paymentRequest.getModeOfPayment());
			responseBean.setPgId(paymentRequest.getPaymentGatewayId());
			responseBean.setTransactionId(paymentRequest.getTransactionId());

			// The payment currency is taken from the onward fare, so it follows the priced
			// itinerary rather than any earlier value.
			paymentRequest.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
			
			PaymentResponse paymentResponse = null;
			// An existing transaction response is reused, so fields set on it earlier are kept.
			// Only the fields copied below are overwritten.
			if (responseBean.getTransactionResponse() != null) {
				paymentResponse = responseBean.getTransactionResponse();
			} else {
				paymentResponse = new PaymentResponse();
			}
			paymentResponse.setTransactionID(paymentRequest.getTransactionId());
			paymentResponse.setUCCFPayment(paymentRequest.isUCCFPayment());
			paymentResponse.setUccfTxnCharge(paymentRequest.getUccfTxnCharge());
			paymentResponse.setUccfTxnOn(paymentRequest.getUccfTxnOn());
			paymentResponse.setMarkDownCase(paymentRequest.isMarkDownCase());
			paymentResponse.setAdultBSPApplicable(paymentRequest.isAdultBSPApplicable());
			paymentResponse.setBspAdultComssionOn(paymentRequest.getBspAdultComssionOn());
			paymentResponse.setBspAdultComssionPercentage(paymentRequest.getBspAdultComssionPercentage());
			paymentResponse.setBspAdultComssionAmount(paymentRequest.getBspAdultComssionAmount());

			paymentResponse.setChildBSPApplicable(paymentRequest.isChildBSPApplicable());
			paymentResponse.setBspChildComssionOn(paymentRequest.getBspChildComssionOn());
			paymentResponse.setBspChildComssionPercentage(paymentRequest.getBspChildComssionPercentage());
			paymentResponse.setBspChildComssionAmount(paymentRequest.getBspChildComssionAmount());

			paymentResponse.setOrderId(requestBean.getOrderId());
			// The amount is stored as text; a zero amount becomes "0.0".
			paymentResponse.setPaymentAmount(String.valueOf(paymentRequest.getPayAmount()));
			paymentResponse.setSupplierCardPayment(paymentRequest.isSupplierCardPayment());
			responseBean.setTransactionResponse(paymentResponse);
			
			CallLog.info(5, logStr + "issueTicketForBookAndHoldCase <-------------T3Price---------->" + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
			CallLog.info(5, logStr + "issueTicketForBookAndHoldCase <-------------TotalFare---------->" + requestBean.getOnwardFlightOption().getTotalFare());


			CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");

			CallLog.info(5, logStr + "<----issueTicketForBookAndHoldCase Going For Ticketing for SPPNR [" + requestBean.getServiceProviderPNR() + "]  ----------------->");

			CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");

			// -----------------pnr_retrieve START the session -----------------------------

			
			Map<String, String> sessionMap = null;
			// Any exception not caught by an inner call, such as an XML parse failure, lands in
			// the catch at the end. That catch reports ERR_TKT_FAILED_064 and signs out with
			// whatever sessionMap holds then. If the failure happens before the first reply is
			// read, sessionMap is still null at that point.
			try {
				// -----------------pnr_retrieve START the session Amadeus Code ----------

				String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials, requestBean.getServiceProviderPNR());
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.logXml("7_1_PNR_Retrieve_StartSession_PNRGeneration", amadeusPNRRetreiveXml, bookingReference);
				String soapActionUri = credentials.get("PNR_Retrieve_action");
				String amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRRetreiveXml);
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.info(5, logStr + "issueTicketForBookAndHoldCase <----------1:PNR_Retrieve RES----------------------->");
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.info(5, logStr + "<--------------------------------------------------->");
				CallLog.logXml("7_1_PNR_RetrieveReply_StartSession_PNRGeneration", amadeusPNRRetreiveResponseXml, bookingReference);
				// From here on, sessionMap is replaced after every reply. This keeps each next
				// request built from the latest session header. Reordering the calls or skipping a
				// replacement would send a stale header.
				sessionMap = new HashMap<String, String>();
				// An empty or missing first reply skips every later step and leads to
				// ERR_TKT_FAILED_063.
				if ((amadeusPNRRetreiveResponseXml != null) && (!amadeusPNRRetreiveResponseXml.isEmpty())) {

					Document amadeusPNRRetreiveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);
					sessionMap = getSessionMap(xpRoot);
					CallLog.info(5, logStr + " issueTicket amadeusPNRRetreiveRespDocument Header sessionMap:" + sessionMap);


					// --------------- ticket display TST Start and Parsing --------------------

					String ticketDisplayTSTRequestXml = amadeusRequestUtil.getTicketDisplayTSTRequestXmlInSeries(credentials, sessionMap);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					
					CallLog.info(5, logStr + "<----------2_Book & Hold Ticketing Case Ticket_DisplayTST REQ------------------>");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + ticketDisplayTSTRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.logXml("BookAndHoldCase_2_Ticket_DisplayTST", ticketDisplayTSTRequestXml, bookingReference);

					soapActionUri = credentials.get("Ticket_Display_TST_action");
					String ticketDisplayTSTResponseXml = "";
					// Each supplier call catches its own exception and leaves the reply as "". The
					// emptiness check that follows then sends the flow to that step's
					// blank-response error instead of aborting the method.
					try {

						ticketDisplayTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, ticketDisplayTSTRequestXml);
						CallLog.info(5, logStr + "<--------------------------------------------------->");
						CallLog.info(5, logStr + "<----------2_Book & Hold Ticketing Case Ticket_DisplayTST RES------------------>");
						CallLog.info(5, logStr + "<--------------------------------------------------->");
						CallLog.info(5, logStr + "\n" + ticketDisplayTSTResponseXml);
						CallLog.info(5, logStr + "<--------------------------------------------------->");
						CallLog.logXml("BookAndHoldCase_2_Ticket_DisplayTSTReply", ticketDisplayTSTResponseXml, bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in amadeusTicket_DisplayTSTResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
					
					List<String> createTSTList = null;

					// This flag only shifts the step numbers in the log labels below (3/4 versus
					// 4/5). The requests themselves are identical either way.
					boolean isDeleteTSTFound = false;
				
					if ((ticketDisplayTSTResponseXml != null) && (!ticketDisplayTSTResponseXml.isEmpty())) {
						Document ticketDisplayTSTResponsDoc = ParamMappingUtil.parseXML(ticketDisplayTSTResponseXml);
						xpRoot = JXPathContext.newContext(ticketDisplayTSTResponsDoc);
						sessionMap = getSessionMap(xpRoot);
						CallLog.info(5, logStr + " BookAndHoldCase ticketDisplayTSTResponsDoc Header sessionMap:" + sessionMap);
						
						List<String> tstListTotDelete = amadeusResponseUtil.parseAndPrepareTSTListToDeleteForBooknHoldCase(ticketDisplayTSTResponseXml,requestBean);

						CallLog.info(5, logStr + "<----------3_BookAndHoldCase tstListTotDelete ------------------> "+tstListTotDelete);
						// The delete call is made only when parsing found stored fares to remove.
						// With an empty or null list, the flow goes straight to pricing.
						if ((tstListTotDelete != null) && (!tstListTotDelete.isEmpty())) {
							isDeleteTSTFound = true;
							// --------------- ticket delete TST start--------------------------
						
							String tstDeleteRequestXml = amadeusRequestUtil.getDeleteTSTRequestXmlInSeries(credentials, sessionMap, tstListTotDelete);
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "<----------3_BookAndHoldCase Ticket_DeleteTST REQ------------------>");
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "\n" + tstDeleteRequestXml);
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.logXml("BookAndHoldCase_3_Ticket_DeleteTST", tstDeleteRequestXml, bookingReference);
							
							soapActionUri = credentials.get("Ticket_Delete_TST_action");
							String ticketDeleteTSTResponseXml = "";
							try {

								ticketDeleteTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, tstDeleteRequestXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "<----------3_BookAndHoldCase Ticket_DeleteTST RES------------------>");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + ticketDeleteTSTResponseXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.logXml("BookAndHoldCase_3_Ticket_DeleteTSTReply", ticketDeleteTSTResponseXml, bookingReference);
							} catch (Exception e) {

								CallLog.error(5, logStr + "Exception in amadeusFare_PricePNRWithBookingClassXMLResponseXml: = " + e);
								CallLog.printStackTrace(5, e);
							}

							// A blank delete reply is not treated as an error. The flow continues
							// to pricing with the previous sessionMap.
							if ((ticketDeleteTSTResponseXml != null) && (!ticketDeleteTSTResponseXml.isEmpty())) {
								Document ticketDeleteTSTResponsDoc = ParamMappingUtil.parseXML(ticketDeleteTSTResponseXml);
								xpRoot = JXPathContext.newContext(ticketDeleteTSTResponsDoc);
								sessionMap = getSessionMap(xpRoot);
							}
						
						}

						// -------------------------- Sleep For 2 Second Before Pricing -----------

						try {
							CallLog.info(5, logStr + "<-- issueTicketForBookAndHoldCase SLEEPING FOR 2 SEC BEFORE Ticketing for SPPNR[" + requestBean.getServiceProviderPNR() + "] -->");
							// Pricing waits two seconds after the display/delete steps. An
							// interruption is only logged, and pricing still goes ahead.
							Thread.sleep(2000);
						} catch (Exception e) {
							CallLog.error(5, logStr + " InterruptedException Exception: = " + e);
							CallLog.printStackTrace(5, e);
						}
						
						String fareInformativePricingWithPNRRequestXml = amadeusRequestUtil.getFarePricePNRWithBookingClass(credentials, requestBean, sessionMap, pccId);
						if (isDeleteTSTFound) {
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "<-------4_BookAndHoldCase Fare_PricePNRWithBookingClass REQ--------->");
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.logXml("BookAndHoldCase_4_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);
						} else {

							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "<-------3_BookAndHoldCase Fare_PricePNRWithBookingClass REQ--------->");
							CallLog.info(5, logStr + "<--------------------------------------------------->");
							CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
							CallLog.info(5, logStr + "<--------------------------------------------------->");

							CallLog.logXml("BookAndHoldCase_3_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);
						}

						soapActionUri = credentials.get("Fare_PricePNRWithBookingClass_action");
						String fareInformativePricingWithPNRResponseXml = "";
						try {
							fareInformativePricingWithPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, fareInformativePricingWithPNRRequestXml);
							if (isDeleteTSTFound) {
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.info(5, logStr + "<-------4_BookAndHoldCase Fare_PricePNRWithBookingClass RES--------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRResponseXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.logXml("BookAndHoldCase_4_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);
							} else {
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.info(5, logStr + "<-------3_BookAndHoldCase Fare_PricePNRWithBookingClass RES--------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRResponseXml);
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.logXml("BookAndHoldCase_3_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);
							}

						} catch (Exception e) {
							CallLog.error(5, logStr + "Exception in amadeusFare_PricePNRWithBookingClassXMLResponseXml: = " + e);
							CallLog.printStackTrace(5, e);
						}

						// -----------Parse And Find Error code and Text

						if ((fareInformativePricingWithPNRResponseXml != null) && (!fareInformativePricingWithPNRResponseXml.isEmpty())) {
							Document fareInformativePricingResponseDoc = ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponseXml);
							xpRoot = JXPathContext.newContext(fareInformativePricingResponseDoc);
							sessionMap = getSessionMap(xpRoot);

							String errorText = getErrorTextFromFare_PricePNRWithBookingClass(xpRoot, logStr);
							
							String errorCode = getErrorCodeFromFromFare_PricePNRWithBookingClass(xpRoot, logStr);

							CallLog.error(5, "BookAndHoldCase_Fare_PricePNRWithBookingClass errorCode = " + errorCode);
							CallLog.error(5, "BookAndHoldCase_Fare_PricePNRWithBookingClass errorText = " + errorText);
							// A code or text of one character or less is treated as no error. Only
							// values longer than one character stop the flow.
							if (((errorCode != null) && (errorCode.length() > 1)) || ((errorText != null) && (errorText.length() > 1))) {

								CallLog.error(5, "Inside error found while Fare_PricePNRWithBookingClass case for Booking Reference = " + bookingReference);
								// This signout passes an empty reference where the other exits
								// pass bookingReference.
								securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, "");
								responseBean.setErrorCode(errorCode);
								responseBean.setErrorMessage(errorText);
								responseBean.setTicketingDone(false);
								// Errors are appended to the existing error list, so entries
								// already on the bean are kept.
								responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_PricePNRWithBookingClassReply", "Amadeus"));
								return responseBean;
							}

						// ******************************Create TST From Pricing (With Error Handling)************************************
							
							
							String amadeusTicketCreateTSTFromPricingXML = amadeusRequestUtil.getTicketCreateTSTFromPricing(credentials, requestBean, sessionMap);
							
							soapActionUri = credentials.get("CreateTSTFromPricing_action");
							if (isDeleteTSTFound) {
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "<-------5_BookAndHoldCase Ticket_CreateTSTFromPricing REQ----------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.logXml("BookAndHoldCase_5_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
							} else {
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "<-------4_BookAndHoldCase Ticket_CreateTSTFromPricing REQ----------->");
								CallLog.info(5, logStr + "<--------------------------------------------------->");
								CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
								CallLog.info(5, logStr + "<--------------------------------------------------->");

								CallLog.logXml("BookAndHoldCase_4_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
							}
							String amadeusTicketCreateTSTFromPricingXMLResponseXml = "";
							try {
								amadeusTicketCreateTSTFromPricingXMLResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusTicketCreateTSTFromPricingXML);
								if (isDeleteTSTFound) {

									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "<-------5_BookAndHoldCase Ticket_CreateTSTFromPricing RES----------->");

									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXMLResponseXml);
									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.logXml("BookAndHoldCase_5_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingXMLResponseXml, bookingReference);
								} else {

									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "<-------4_BookAndHoldCase Ticket_CreateTSTFromPricing RES----------->");
									CallLog.info(5, logStr + "<--------------------------------------------------->");
									CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXMLResponseXml);
									CallLog.info(5, logStr + "<--------------------------------------------------->");

									CallLog.logXml("BookAndHoldCase_4_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingXMLResponseXml, bookingReference);
								}

							} catch (Exception e) {
								CallLog.error(5, logStr + "Exception in BookAndHoldCase_CreateTSTFromPricingXMLResponseXml: = " + e);
								CallLog.printStackTrace(5, e);
							}

							if ((amadeusTicketCreateTSTFromPricingXMLResponseXml != null) && (!amadeusTicketCreateTSTFromPricingXMLResponseXml.isEmpty())) {
								Document ticketCreateTSTFromPricingResponseDoc = ParamMappingUtil.parseXML(amadeusTicketCreateTSTFromPricingXMLResponseXml);
								xpRoot = JXPathContext.newContext(ticketCreateTSTFromPricingResponseDoc);
								
								sessionMap = getSessionMap(xpRoot);
								
								// The check fills responseBean with its error details itself, so
								// this branch only signs out and returns.
								boolean isErrorResponse = amadeusResponseUtil.isTicketCreateTstFromPricingResponseContainError(xpRoot, responseBean,logStr);

								if (isErrorResponse) {
									securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
									return responseBean;
								}

								String amadeusPNRAddMultiElementsXML = "";

								// The hold-PNR elements are added only after the stored fare was
								// created successfully.
								amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElementsHoldPNR(credentials, requestBean, sessionMap);
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 REQ---------------->");
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "------------------------------------------------------------");
								CallLog.logXml("4_PNR_AddMultiElements_Option0", amadeusPNRAddMultiElementsXML, bookingReference);

								String amadeusPNRAddMultiElementsXMLResponseXml = "";
								soapActionUri = credentials.get("PNR_AddMultiElements_action");
								try {
									amadeusPNRAddMultiElementsXMLResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRAddMultiElementsXML);
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 RES---------------->");
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "------------------------------------------------------------");
									CallLog.logXml("4_PNR_AddMultiElements_Option0Reply", amadeusPNRAddMultiElementsXMLResponseXml, bookingReference);

								} catch (Exception e) {
									CallLog.error(5, logStr + "Exception in amadeusPNR_AddMultiElementsXMLResponseXml: = " + e);
									CallLog.printStackTrace(5, e);

								}

								// A blank reply here is not treated as an error. The flow
								// continues to option 11 with the previous sessionMap.
								if ((amadeusPNRAddMultiElementsXMLResponseXml != null) && (!amadeusPNRAddMultiElementsXMLResponseXml.isEmpty())) {
									Document amadeusPNRAddMultiElementsXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementsXMLResponseXml);
									JXPathContext addEleRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsXMLRespDocument);
									sessionMap = getSessionMap(addEleRoot);
									CallLog.info(5, logStr + "amadeusPNR_AddMultiElementsXMLResponseXml sessionMap:" + sessionMap);
									// ---------------error handling-----------

									boolean isErrorResponsePnrAddMultiElement = amadeusResponseUtil.isPnrAddMultiElementResponseContainError(addEleRoot, responseBean,logStr);

									if (isErrorResponsePnrAddMultiElement) {
										securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
										return responseBean;
									}
								}

								// ------------------- PNR_AddMultiElements option 11 -----------------

								String amadeusPNRAddMultiElementsOption11XML = "";
								// The last argument is false on the first attempt and true on the
								// single retry below.
								amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap, false);
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "<---------5:PNR_AddMultiElementsOption_Option11 REQ---------->");
								CallLog.info(5, logStr + "<------------------------------------------------------------>");
								CallLog.info(5, logStr + "------------------------------------------------------------");
								CallLog.logXml("5_ImportPNR_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption11XML, bookingReference);

								String amadeusPNRAddMultiElementsOption11ResponseXml = "";
								soapActionUri = credentials.get("PNR_AddMultiElements_action");
								try {
									amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRAddMultiElementsOption11XML);
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "<--------6:PNR_AddMultiElementsOption_Option11 RES----------->");
									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "------------------------------------------------------------");
									CallLog.logXml("6_ImportPNR_PNR_AddMultiElements_Option11Reply", amadeusPNRAddMultiElementsOption11ResponseXml, bookingReference);

								} catch (Exception e) {
									CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
									CallLog.printStackTrace(5, e);
								}

								CallLog.info(5, logStr + "\n********************parsing will start for amadeusPNRAddMultiElementsOption11ResponseXml **************************");

								// ---------------Parsing-------------------------

								if ((amadeusPNRAddMultiElementsOption11ResponseXml != null) && (!amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty())) {
									Document amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);
									xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
									sessionMap = getSessionMap(xpRoot);
									CallLog.info(5, logStr + "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:" + sessionMap);

									String errorCode1 = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									
									String errorText1 = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									
									String controlNumber = "";

									// A control number is read only when the first attempt
									// returned no error code.
									if (errorCode1.length() <= 0) {
										controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									}

									CallLog.info(5, logStr + "Amadeus controlNumber:" + controlNumber);

									// One retry is made when the first attempt reported an error
									// or gave no control number. The first attempt's error values
									// are cleared so only the retry's outcome counts.
									if ((!errorCode1.isEmpty()) || (controlNumber == null) || (controlNumber.isEmpty())) {
										
										errorCode1 = "";
										errorText1 = "";

										CallLog.info(5, logStr + "Resend the Request and try to reterive controlNumber");

										amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap, true);
										CallLog.info(5, logStr + "<------------------------------------------------------------>");

										CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 REQ------------->");

										CallLog.info(5, logStr + "<------------------------------------------------------------>");
										CallLog.info(5, logStr + "------------------------------------------------------------");

										CallLog.logXml("7.1_PNR_AddMultiElements_Option11_Retry", amadeusPNRAddMultiElementsOption11XML, bookingReference);

										// If no retry request could be built, the first attempt's
										// reply is parsed again below.
										if ((amadeusPNRAddMultiElementsOption11XML != null) && (!amadeusPNRAddMultiElementsOption11XML.isEmpty())) {

											soapActionUri = credentials.get("PNR_AddMultiElements_action");
											try {
												amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRAddMultiElementsOption11XML);

												CallLog.info(5, logStr + "<------------------------------------------------------------>");
												CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 RES------------->");
												CallLog.info(5, logStr + "<------------------------------------------------------------>");
												CallLog.info(5, logStr + "------------------------------------------------------------");
												CallLog.logXml("7.1_ImportPNR_PNR_AddMultiElements_Option11Reply_Retry", amadeusPNRAddMultiElementsOption11ResponseXml, bookingReference);

											} catch (Exception e) {
												CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
												CallLog.printStackTrace(5, e);
											}
										}

										// An empty retry reply returns ERR_BLANK_RES_06.2
										// directly, with no signout call and no error-list entry.
										if ((amadeusPNRAddMultiElementsOption11ResponseXml == null) || (amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty())) {
											CallLog.info(5, logStr + "\n******************AddMultiElementsOption_11 Call Response Not Received Or Blank........");
											responseBean.setErrorCode("ERR_BLANK_RES_06.2");
											responseBean.setErrorMessage("AddMultiElementsOption -  Response Is Empty OR Not Received.");
											return responseBean;
										}

										amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);
										xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
										sessionMap = getSessionMap(xpRoot);
										CallLog.info(5, logStr + "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:" + sessionMap);

										errorCode1 = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
										errorText1 = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
										// A retry that still reports an error returns its code and
										// text as they are, with no signout call.
										if (errorCode1.length() > 0) {
											CallLog.info(5, logStr + "\n*****************PNR_AddMultiElementsOption_11 error Text:" + errorText1);
											responseBean.setErrorCode(errorCode1);
											responseBean.setErrorMessage(errorText1);
											return responseBean;
										}

										controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
										CallLog.info(5, logStr + "Service Provider controlNumber:" + controlNumber);
									}

									// Ticket issuance is attempted only with a non-empty control
									// number. Any other outcome ends in ERR_TKT_FAILED_061 with a
									// signout.
									if ((controlNumber != null) && (!controlNumber.isEmpty()) && (controlNumber.length() > 0)) {

										// The bean returned by issueETicket replaces the current
										// one. Its ticketing flag decides whether
										// ERR_TKT_FAILED_060 is added.
										responseBean = issueETicket(credentials, sessionMap, responseBean, requestBean);

										if (!responseBean.isTicketingDone()) {
											responseBean.setErrorCode("ERR_TKT_FAILED_060");
											responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
											responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
										}
										return responseBean;

									} else {

										responseBean.setErrorCode("ERR_TKT_FAILED_061");
										responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
										responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
										securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
										return responseBean;
									}
								}

								// Reached when the option 11 reply was blank.
								responseBean.setErrorCode("ERR_TKT_FAILED_062");
								responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
								responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
								securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
								return responseBean;
							}

							// Reached when Ticket_CreateTSTFromPricing returned nothing or failed.
							CallLog.info(5, logStr + "\n******************Ticket_CreateTSTFromPricing Call Response Not Received Or Blank........");
							responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
							responseBean.setErrorMessage("Ticket_CreateTSTFromPricing Response Is Empty OR Not Received.");
							responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Ticket_CreateTSTFromPricing", "Amadeus"));
							securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
							return responseBean;

						}

						// Reached when pricing returned nothing or failed. The display/delete
						// steps may already have changed the stored fares by then.
						CallLog.info(5, logStr + "\n******************Fare_PricePNRWithBookingClass Call Response Not Received Or Blank........");
						responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						responseBean.setErrorMessage("Fare_PricePNRWithBookingClass  Response Is Empty OR Not Received.");
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_PricePNRWithBookingClass", "Amadeus"));
						securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
						return responseBean;

					}

					// Reached when Ticket_DisplayTST returned nothing or failed.
					CallLog.info(5, logStr + "\n******************Ticket_DisplayTST Call Response Not Received Or Blank........");
					responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					responseBean.setErrorMessage("Ticket_DisplayTST  Response Is Empty OR Not Received.");
					responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Ticket_DisplayTST", "Amadeus"));
					securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
					return responseBean;

				}

				responseBean.setErrorCode("ERR_TKT_FAILED_063");
				responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
				securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
				return responseBean;

			} catch (Exception e) {
				CallLog.printStackTrace(5, e);
				responseBean.setErrorCode("ERR_TKT_FAILED_064");
				responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Error_In_PNRRetrieve", "Amadeus"));
				securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap), soapCommunicator, credentials, bookingReference);
				return responseBean;
			}

		}

		// --------------ServiceProviderPNR or BookingReference Blank Or Empty-----------------

		CallLog.info(5, logStr + "\n******issueTicketForBookAndHoldCase****GDS PNR either Empty Or Blank....**** For Booking Reference = " + bookingReference);

		// Reached only when the guard above failed. No supplier call has been made, so there is no
		// session to sign out.
		responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
		responseBean.setErrorMessage("GDS PNR Not Found Sorry !! There Are Some Technical Problem, Please Try Again.");
		responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "GDS PNR Not Found", "Amadeus"));
		return responseBean;

	}

  /**
   * Issues the ticket for an already created PNR. The PNR is first retrieved in a new session so
   * that issueETicket gets live session headers. Failures are reported through the error code,
   * error message and error list of responseBean rather than by throwing. An error code is added
   * when isTicketingDone() is false after the ticketing call.
   */
  public FlightBookingResponseBean issueTicket(Map<String, String> credentials,
      FlightBookingRequestBean requestBean, FlightBookingResponseBean responseBean) {
    final String logStr = "[AmadeusWSUtil][issueTicket][Amadeus]";

    CallLog.info(5, logStr + "issueTicket Booking Reference ====>"
        + requestBean.getFbBookingReference());

    CallLog.info(5, logStr + "issueTicket GDS PNR ====>"
        + responseBean.getServiceProviderPNR());

    CallLog.info(5, logStr + "issueTicket isAirMultiAvailability->"
        + requestBean.isAirMultiAvailability());

    // Normalised to "" so the emptiness check below and the log file names never see null.
    String bookingReference =
        requestBean.getFbBookingReference() == null ? "" : requestBean.getFbBookingReference();

    // Requires the onward flight option and its fare to be present, since both are dereferenced
    // here just for logging.
    CallLog.info(5, logStr + "<-------------T3Price---------->"
        + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
    CallLog.info(5, logStr + "<-------------TotalFare---------->"
        + requestBean.getOnwardFlightOption().getTotalFare());

    String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

    // The null test on responseBean comes too late to protect anything. getServiceProviderPNR()
    // was already called on it for logging, and the error branch writes to it. Both PNR and
    // booking reference must be non-empty before any remote call is made.
    if (responseBean == null || responseBean.getServiceProviderPNR().equals("")
        || bookingReference.equals("")) {
      CallLog.info(5, logStr
          + "\n**********GDS PNR either Empty Or Blank....**** For Booking Reference = "
          + bookingReference);
      responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
      responseBean
          .setErrorMessage("GDS PNR Not Found Sorry !! There Are Some Technical Problem, Please Try Again.");
      responseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
              responseBean.getErrorMessage(), "GDS PNR Not Found",
              "Amadeus"));
      return responseBean;
    }

    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    try {
      // code to add sleep for 10sec bfore issuing ticket
      CallLog.info(5, logStr
          + "<-- SLEEPING FOR 10 SEC BEFORE Ticketing for SPPNR["
          + responseBean.getServiceProviderPNR() + "] -->");
      // Blocks the calling thread for 10 seconds on every ticketing attempt. If the sleep is
      // interrupted, ticketing still goes ahead after the error is logged.
      Thread.sleep(10000);
    } catch (Exception e) {
      CallLog.error(5, logStr + " InterruptedException Exception: = " + e);
      CallLog.printStackTrace(5, e);
    }

    CallLog.info(5,
        logStr
            + "<------------------------------------------------------------------------------------------------>");
    CallLog.info(5, logStr + "<----Going For Ticketing for SPPNR ["
        + responseBean.getServiceProviderPNR() + "]  ----------------->");
    CallLog.info(5,
        logStr
            + "<------------------------------------------------------------------------------------------------>");
    // Stays null if building or sending the retrieve request throws before line 108. In that case
    // the signout request and issueETicket both receive a null map.
    Map<String, String> sessionMap = null;
    try {
      String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials,
          responseBean.getServiceProviderPNR());

      CallLog.info(5,
          logStr + "<--------------------------------------------------->");
      CallLog.logXml("7_1_PNR_Retrieve_StartSession_PNRGeneration", amadeusPNRRetreiveXml,
          bookingReference);

      String soapActionUri = credentials.get("PNR_Retrieve_action");

      String amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,
          soapActionUri, amadeusPNRRetreiveXml);

      CallLog.info(5,
          logStr + "<--------------------------------------------------->");

      CallLog.info(5,
          logStr + "<----------1:PNR_Retrieve RES----------------------->");

      CallLog.info(5,
          logStr + "<--------------------------------------------------->");
      CallLog.info(5,
          logStr + "<--------------------------------------------------->");
      CallLog.logXml("7_1_PNR_RetrieveReply_StartSession_PNRGeneration", amadeusPNRRetreiveResponseXml,
          bookingReference);

      // Empty unless the reply has content. An empty reply yields an empty session map, and
      // ticketing is still attempted with it.
      sessionMap = new HashMap<String, String>();

      if (amadeusPNRRetreiveResponseXml != null && !amadeusPNRRetreiveResponseXml.isEmpty()) {
        // Parse the response XML String and creates JDOM Document Object
        Document amadeusPNRRetreiveRespDocument =
            ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
        // Iterate the JDOM Document Object using XPath to get the desired Value
        JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);
        sessionMap = getSessionMap(xpRoot);
      }
      CallLog.info(5, logStr
          + " issueTicket amadeusPNRRetreiveRespDocument Header sessionMap:" + sessionMap);
    } catch (Exception e) {

      responseBean.setErrorCode("ERR_TKT_FAILED_062");
      responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
      responseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
              responseBean.getErrorMessage(), "AddMultiElementsOption_11",
              "Amadeus"));

      // The session is signed out on failure, but execution still falls through to issueETicket
      // with the same session map.
      securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
          soapCommunicator, credentials, bookingReference);
    }

    responseBean = issueETicket(credentials, sessionMap, responseBean, requestBean);

    // Overwrites any more specific error code that issueETicket may have set with the generic
    // ticketing failure code. The entry is appended to the error list, so earlier entries are
    // kept.
    if (!responseBean.isTicketingDone()) {
      responseBean.setErrorCode("ERR_TKT_FAILED_062");
      responseBean.setErrorMessage("Ticketing Failed - Please Try Again..!");
      responseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(responseBean.getErrorCode(),
              responseBean.getErrorMessage(), "AddMultiElementsOption_11",
              "Amadeus"));
    }

    return responseBean;
  }

  /**
   * PNR will be added in Queue either in HoldQueue or Ticketed queue. If there is any error that is part of response than respective Error Code
   * and Error Message will be set in flightBookingResponseBean. Once a response is received the PNR Queue id is set in flightBookingResponseBean.
   * 
   * @param credentials
   * @param sessionMap
   * @param flightBookingResponseBean
   * @param holdPnr
   */
  public void pushPNRInQueue(Map<String, String> credentials, Map<String, String> sessionMap,
      FlightBookingResponseBean flightBookingResponseBean, boolean holdPnr) {
    final String logStr =
        "[AmadeusWSUtil]>>pushPnrInQueue["
            + flightBookingResponseBean.getServiceProviderPNR() + "]HOLDPNR[" + holdPnr + "]::";

    String bookingReference =
        flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean
            .getFbBookingReference();
    CallLog.info(5, logStr + "<-----------Inside Method ----------->");

    // Create the SOAPCommunicator object
    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    // Collect the info from the Credentials Map
    String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

    try {

      // Used only to tell apart the logged request and reply file names for the two queue kinds.
      String requestPostFixText = "";

      if (holdPnr) {
        requestPostFixText = "HoldingQueue";
      } else {
        requestPostFixText = "TicketingQueue";
      }

      CallLog.info(5,
          logStr + "<------------------------------------------>");
      CallLog.info(5,
          logStr + "<----8:Queue_PlacePNR REQ ----------------->");
      CallLog.info(5,
          logStr + "<------------------------------------------>");

      String queuePlacePNRRequest =
          amadeusRequestUtil.getQueuePlacePNRRequest(credentials, sessionMap,
              flightBookingResponseBean.getServiceProviderPNR(), holdPnr);

      CallLog.info(5,
          logStr + "<------------------------------------------>");
      CallLog.logXml("Queue_PlacePNR_In_" + requestPostFixText, queuePlacePNRRequest,
          bookingReference);

      String queuePlacePNRResponse = "";

      String soapActionUri = credentials.get("Queue_PlacePNR_action");
      // A transport failure is only logged here. The empty response that results is then handled
      // by the "Did Not Received Response" branch below.
      try {

        queuePlacePNRResponse =
            soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, queuePlacePNRRequest);

        CallLog.info(5,
            logStr + "<------------------------------------------>");
        CallLog.info(5,
            logStr + "<----8:Queue_PlacePNR RES ----------------->");
        CallLog.info(5,
            logStr + "<------------------------------------------>");

        CallLog.info(5,
            logStr + "<------------------------------------------>");
        CallLog.logXml("Queue_PlacePNRReply_In_" + requestPostFixText, queuePlacePNRResponse,
            bookingReference);
      } catch (Exception e) {

        CallLog.error(5, logStr + "Exception in queuePlacePNRResponse: = " + e);
        CallLog.printStackTrace(5, e);
      }
      if (queuePlacePNRResponse != null && !queuePlacePNRResponse.isEmpty()) {
        // Parse the response XML String and creates JDOM Document Object
        Document queuePlacePNRRespDocument = ParamMappingUtil.parseXML(queuePlacePNRResponse);
        // Iterate the JDOM Document Object using XPath to get the desired Value
        JXPathContext xpRoot = JXPathContext.newContext(queuePlacePNRRespDocument);

        // Replaces the caller's session map with the headers from this reply. The signout calls
        // below therefore use the values the server returned most recently.
        sessionMap = getSessionMap(xpRoot);

        // The queue id is recorded as soon as any reply arrives, before the reply is checked for
        // errors. It can therefore be set even when placement failed.
        if (holdPnr) {
          flightBookingResponseBean.setPnrHoldQueueId(credentials.get("PNR_HOLD_OR_TKT_FAILED_QUEUE"));
        } else {
          flightBookingResponseBean.setPnrTicketedQueueId(credentials.get("PNR_POST_TKT_QUEUE"));
        }

        // In case the queuePlacePNRResponse contains an error, sign out of the session and return
        if (amadeusResponseUtil.isPnrQueueResponseContainError(xpRoot, flightBookingResponseBean,
            logStr)) {
          CallLog.info(5, logStr + "Unable to place PNR ="
              + flightBookingResponseBean.getServiceProviderPNR()
              + " in Queue Due To Error In Response.");
          securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
              soapCommunicator, credentials, bookingReference);
          return;
        }



        // Assumes at least one reservation node is present. If the list is empty, get(0) throws,
        // and the outer catch reports ERROR_NPE000.
        List reservationList =
            xpRoot.selectNodes("/Envelope/Body/Queue_PlacePNRReply/recordLocator/reservation");
        Element element = (Element) reservationList.get(0);
        // Can be null if the element has no controlNumber child. The equalsIgnoreCase call below
        // would then throw and land in the outer catch.
        String controlNumber = element.getChildText("controlNumber");

        CallLog.info(5, logStr + "**queuePlacePNRResponse sessionMap:" + sessionMap
            + "||controlNumber=" + controlNumber);

        // Placement counts as successful only when the locator echoed back matches the PNR that
        // was sent, compared without regard to case.
        if (controlNumber.equalsIgnoreCase(flightBookingResponseBean.getServiceProviderPNR())) {
          CallLog.info(5, logStr + "PNR =" + controlNumber
              + " Sucessfully placed in Queue.");

          if (holdPnr) {
            // On success, "OK" goes into the error code field, and nothing is added to the error
            // list.
            flightBookingResponseBean.setErrorCode("OK");
            flightBookingResponseBean.setErrorMessage("PNR =" + controlNumber
                + " Sucessfully placed in Hold Queue.");
          } else {
            flightBookingResponseBean.setErrorCode("OK");
            flightBookingResponseBean.setErrorMessage("PNR =" + controlNumber
                + " Sucessfully placed in Ticketing Queue.");
          }
          securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
              soapCommunicator, credentials, bookingReference);
        } else {
          CallLog.info(5, logStr + "Unable to place PNR =" + controlNumber
              + " in Queue.");
          if (holdPnr) {
            flightBookingResponseBean.setErrorCode("ERROR_PNR_QUEUE_FAILED");
            flightBookingResponseBean.setErrorMessage("Unable to place PNR =" + controlNumber
                + " in Hold Queue.");
            flightBookingResponseBean.getErrorList().addAll(
                FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
                    flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
                    "Amadeus"));
          } else {
            flightBookingResponseBean.setErrorCode("ERROR_PNR_QUEUE_FAILED");
            flightBookingResponseBean.setErrorMessage("Unable to place PNR =" + controlNumber
                + " in Ticketing Queue.");
            flightBookingResponseBean.getErrorList().addAll(
                FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
                    flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
                    "Amadeus"));
          }
          securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
              soapCommunicator, credentials, bookingReference);
        }

      } else {
        CallLog.error(5, logStr + "Did Not Received Response ");
        securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
            soapCommunicator, credentials, bookingReference);
        flightBookingResponseBean.setErrorCode("ERROR_NPE000");
        flightBookingResponseBean
            .setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
        flightBookingResponseBean.getErrorList().addAll(
            FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
                flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
                "Amadeus"));
      }
    } catch (Exception e) {
      CallLog.error(5, logStr + "Exception-" + e.getMessage());
      CallLog.printStackTrace(5, e);
      // Reached for failures in request building, parsing, or the lookups above. The signout may
      // use the map that was passed in, or the one refreshed at line 229, depending on where the
      // failure happened.
      securitySignout(amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
          soapCommunicator, credentials, bookingReference);
      flightBookingResponseBean.setErrorCode("ERROR_NPE000");
      flightBookingResponseBean
          .setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
      flightBookingResponseBean.getErrorList().addAll(
          FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
              flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
              "Amadeus"));
    }
  }

	

	public FlightBookingResponseBean issueETicket (Map<String,String> configurationMap, Map<String, String> sessionMap, FlightBookingResponseBean flightBookingResponseBean, FlightBookingRequestBean flightBookingRequestBean){
		String logstring = "[AmadeusWSUtil] bookingReference = "+flightBookingResponseBean.getFbBookingReference()+" >>" +"issueTicket" +"["+flightBookingResponseBean.getServiceProviderPNR()+"]"+"::";
		String bookingReference = flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean.getFbBookingReference();
		
		CallLog.info(5,logstring+"<-----------Inside issueETicket Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = configurationMap.get("endpoint_URL")+"/"+configurationMap.get("WSAP");
		try {
			// 8:docIssuance_IssueTicket
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			CallLog.info(5,logstring+"<----8:docIssuance_IssueTicket REQ ----------------->");
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			String docIssuanceIssueTicketRequest = amadeusRequestUtil.getDocIssuanceIssueTicketRequest(configurationMap, sessionMap);
			
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			CallLog.logXml("8_DocIssuance_IssueTicket",docIssuanceIssueTicketRequest, bookingReference);
			
			String docIssuanceIssueTicketResponse = "";
			
			// When the request builder returns null or empty, no call is made. The response stays
			// "", so the empty-response branch sets ERROR_BLANK_EPTY_000 and signs out.
			if(docIssuanceIssueTicketRequest != null && !docIssuanceIssueTicketRequest.isEmpty()){
				String soapActionUri = configurationMap.get("DocIssuance_IssueTicket_action");
				try {
					// A failed call is only logged here. The response stays "" and is handled as
					// an empty reply below, not by the outer catch.
					docIssuanceIssueTicketResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, docIssuanceIssueTicketRequest);
					
					CallLog.info(5,logstring+"<--------------------------------------------------->");
					CallLog.info(5,logstring+"<----8:docIssuance_IssueTicket RES ----------------->");
					CallLog.info(5,logstring+"<--------------------------------------------------->");
					CallLog.info(5,logstring+"----------------------------------------------------");
					CallLog.logXml("8_DocIssuance_IssueTicketReply",docIssuanceIssueTicketResponse, bookingReference);
				} catch (Exception e) {
					CallLog.error(5,logstring+"Exception in docIssuance_IssueTicket: = "+e);
					CallLog.printStackTrace(5, e);
				}
			}


			if(docIssuanceIssueTicketResponse != null && !docIssuanceIssueTicketResponse.isEmpty()){

				Document docIssuanceIssueTicketRespDocument = ParamMappingUtil.parseXML(docIssuanceIssueTicketResponse);
				JXPathContext xpRoot = JXPathContext.newContext(docIssuanceIssueTicketRespDocument);
				// The reply's own session values replace the sessionMap passed in, so the queue
				// push below runs on the session returned by the issue call.
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5,logstring+"**docIssuance_IssueTicket_Response sessionMap:"+sessionMap);
				//below steps used to check error from docIssuance_IssueTicket
				List errorDtls = xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
				// get(0) throws when the reply has no errorDetails node. The outer catch then
				// reports ERROR_NPE000 with no queue push, no retrieve and no signout.
				Element element = (Element) errorDtls.get(0);
				String errorCode = element.getChildText("errorCode");
				
				errorDtls = xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorWarningDescription");
				// The same rule applies to errorWarningDescription: when the node is absent, the
				// outer catch takes over.
				element = (Element) errorDtls.get(0);
				String freeText = element.getChildText("freeText");
				
				CallLog.info(5,logstring+"DocIssuance_IssueTicketReply errorCode="+errorCode+"|freeText-"+freeText);
				// Ticketing counts as done only when errorCode is "OK" (any case) and freeText
				// contains "OK ETICKET". Any other pair, including a null value, takes the else
				// branch.
				if(isStringValid(errorCode) && isStringValid(freeText) && errorCode.equalsIgnoreCase("OK") && freeText.contains("OK ETICKET")){
					CallLog.info(5,logstring+"Ticket Issued Successfully");
					flightBookingResponseBean.setTicketingDone(true);
					flightBookingResponseBean.setTicketingGDSOfficeId(configurationMap.get("office_id"));
					//Call here to Queue pushpnr
					pushPNRInQueue(configurationMap, sessionMap, flightBookingResponseBean, false);
					//Retrieve pnr after issue ticket service to set ticketing number
					flightBookingRequestBean.setServiceProviderPNR(flightBookingResponseBean.getServiceProviderPNR());
					getPNR_RetrieveAfterTicketingResponse(configurationMap, flightBookingRequestBean, flightBookingResponseBean,false);

					flightBookingResponseBean.setErrorCode(errorCode);
					flightBookingResponseBean.setErrorMessage(freeText);
				}else {
					// The Amadeus errorCode is kept after the "ERR_01:" prefix. For example, a
					// reply code of 123 gives "ERR_01:123".
					flightBookingResponseBean.setErrorCode("ERR_01"+":"+errorCode);
					flightBookingResponseBean.setErrorMessage(freeText);
					flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR", "Amadeus"));
					//push PNR in queue on hold
					pushPNRInQueue(configurationMap, sessionMap, flightBookingResponseBean, true);
					//Retrieve pnr after issue request to set ticketing number
					getPNR_RetrieveAfterTicketingResponse(configurationMap, flightBookingRequestBean, flightBookingResponseBean,false);
				}

			}else {
				// The signout below runs only on this path. The success and failure branches leave
				// the session open for the queue push and the PNR retrieve.
				flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				flightBookingResponseBean.setErrorMessage("DocIssuance_IssueTicket Response Is Empty OR Not Received.");
				flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR", "Amadeus"));

				String sessionSignoutRequest = amadeusRequestUtil.getSessionSignoutRequest(configurationMap, sessionMap);
				securitySignout(sessionSignoutRequest, soapCommunicator, configurationMap, bookingReference);
			}
		} catch (Exception e) {
			CallLog.error(5,logstring+"Exception-"+e.getMessage());
			CallLog.printStackTrace(5, e);
			flightBookingResponseBean.setErrorCode("ERROR_NPE000");
			flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");  
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "IssueTicket", "Amadeus"));						
		}

		return flightBookingResponseBean;

	}


	/**
	 * Retrieves the PNR after issuance, fills OnwardFlightBooking from the request when it is
	 * still missing, and, unless isBookAndHold, fetches each ticket's e-document. Errors are
	 * recorded on the response bean and never thrown.
	 */
	public void getPNR_RetrieveAfterTicketingResponse(Map<String, String> configurationMap, FlightBookingRequestBean flightBookingRequestBean,  FlightBookingResponseBean flightBookingResponseBean, boolean isBookAndHold)
	{
		String bookingReference = flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean.getFbBookingReference();
		//getting updated RLOC
		flightBookingRequestBean.setServiceProviderPNR(flightBookingResponseBean.getServiceProviderPNR());
		CallLog.info(5,"<-------Booking Reference = "+bookingReference+" | isBookAndHold = "+isBookAndHold);
		String logstring = "[AmadeusWSUtil]"+">>"+"getPNR_RetrieveAfterTicketingResponse" +"["+flightBookingRequestBean.getServiceProviderPNR()+"]"+"::";
		CallLog.info(5,logstring+"<-----------Inside Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = configurationMap.get("endpoint_URL")+"/"+configurationMap.get("WSAP");

		try {
			// 9:PNR_RetrieveAfterTicketing
			CallLog.info(5,logstring+"<--------------------------------------------------->");
			CallLog.info(5,logstring+"<-----------9:PNR_RetrieveAfterTicketing REQ ------->");
			String pnrRetrieveRequest = "";

			// Air multi-availability flows use a retrieve request that also starts a session.
			// Other flows use the plain after-ticketing retrieve.
			if(flightBookingRequestBean.isAirMultiAvailability()){
				//air multi availability case so we add SessionStart parameter in request
				pnrRetrieveRequest = amadeusRequestUtil.getPNRRetrieveWithSessionStart(configurationMap,flightBookingRequestBean.getServiceProviderPNR());
			}else{
				pnrRetrieveRequest = amadeusRequestUtil.preparePNRRetrieveAfterTicketingRequest(configurationMap, flightBookingRequestBean.getServiceProviderPNR());
			}
			CallLog.info(5,logstring+"<-----------------------------------AirMultiAvailability--------------->>>>>>>"+flightBookingRequestBean.isAirMultiAvailability());
			CallLog.logXml("9_PNR_RetrieveAfterTicketingRequest", pnrRetrieveRequest, bookingReference);

			String pnrRetrieveResponse = "";
			String soapActionUri;
			soapActionUri = configurationMap.get("PNR_Retrieve_action");
			try {
				// A failed call leaves pnrRetrieveResponse as "". The whole block below is then
				// skipped and no error code is set.
				pnrRetrieveResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, pnrRetrieveRequest);
				CallLog.info(5,logstring+"<--------------------------------------------------->");
				CallLog.info(5,logstring+"<-----------9:PNR_RetrieveAfterTicketing RES ------->");
				CallLog.info(5,logstring+"<--------------------------------------------------->");
				CallLog.info(5,logstring+"----------------------------------------------------");
				CallLog.logXml("9_PNR_RetrieveAfterTicketingReply", pnrRetrieveResponse, bookingReference);
			} catch (Exception e) {
				CallLog.error(5,logstring+"Exception in PNR_Retrieve: = "+e);
				CallLog.printStackTrace(5, e);
			}


			if(pnrRetrieveResponse != null && !pnrRetrieveResponse.isEmpty()){
				Document amadeusPNRRetrieveXMLResDocument = ParamMappingUtil.parseXML(pnrRetrieveResponse);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLResDocument);
				// Only the multi-availability case reads the session out of this reply and adds
				// the limo service with it.
				if(flightBookingRequestBean.isAirMultiAvailability()){
					Map<String, String> sessionMap = getSessionMap(xpRoot);
					CallLog.error(5,logstring+"This is AirMultiAvailabilityTicketing case statefull");
					parseAmadeusPNRRetreiveResponseAndAddLimoService(configurationMap, pnrRetrieveResponse, flightBookingRequestBean, sessionMap);
				}

				// The booking details are built from the request only when nothing has set them
				// yet. An existing OnwardFlightBooking is never overwritten.
				if(flightBookingResponseBean.getOnwardFlightBooking() == null){
					CallLog.error(5,logstring+"Inside still onward flight booking is not found");
					OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
					onwardFlightBooking.setBookingPCCId(String.valueOf(configurationMap.get("PCC_ID")));
					onwardFlightBooking.setSearchPCCId(flightBookingRequestBean.getOnwardFlightOption().getSearchPCCId());
					onwardFlightBooking.setFlightFare(flightBookingRequestBean.getOnwardFlightOption().getFlightFare());
					onwardFlightBooking.setAdultCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getAdultCheckinBaggage());
					onwardFlightBooking.setChildCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getChildCheckinBaggage());
					onwardFlightBooking.setInfantCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getInfantCheckinBaggage());
					// The passenger list is copied only for book-and-hold.
					if(isBookAndHold){
						onwardFlightBooking.setPassengerList(flightBookingRequestBean.getPassengerList());
					}
					//leg details
					if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						onwardFlightBooking.setLegDetails(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs());
					}else if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
						// a copy of the onward legs, so the return legs are not added to the onward option's own list
						List<FlightLegs> allLegs = new ArrayList<FlightLegs>(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs());
						if(flightBookingRequestBean.getReturnFlightOption() != null){
							allLegs.addAll(flightBookingRequestBean.getReturnFlightOption().getFlightlegs());
						}
						onwardFlightBooking.setLegDetails(allLegs);
					}
					flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					CallLog.error(5,logstring+"Updated all request details in booking bean");

				}
				// Book-and-hold stops here: no approval code is read and no e-documents are
				// fetched.
				if(!isBookAndHold){
					//call get supplier approval code if UCCF payment
					if(flightBookingRequestBean.getPaymentRequest().isUCCFPayment() && flightBookingRequestBean.getPaymentRequest().isSupplierCardPayment()){
						amadeusResponseUtil.setSupplierApprovalCodeForCreditCardPayment(flightBookingResponseBean, pnrRetrieveResponse);
					}

					//below line used to parse pnr retrieve response after ticketing
					List<String> ticketNumberList = amadeusResponseUtil.parseAmadeusPNRRetreiveResponseAfterTicketing(pnrRetrieveResponse);
					CallLog.info(5,logstring+"<------------------------ticketNumberList---------------------->"+ticketNumberList);
					if(ticketNumberList != null && !ticketNumberList.isEmpty()){
						// The counter continues the numbered step sequence in the logs after step
						// 9, so the first ticket is logged as 10_Ticket_ProcessEDoc, the next as
						// 11, and so on.
						int reqCounter = 10;
						boolean parsingFirstTime = true;
						for(String ticketNo : ticketNumberList){
							//remove all '-' from ticket number
							ticketNo = ticketNo.replaceAll("-", "");
							// Ticket_ProcessEDoc per ticket number
							CallLog.info(5,logstring+"<---------------------------------------------->");
							CallLog.info(5,logstring+"<-----"+reqCounter+":Ticket_ProcessEDoc REQ --->");
							CallLog.info(5,logstring+"<---------------------------------------------->");
							String ticketProcessEDocRequest = amadeusRequestUtil.prepareTicketProcessEDocRequest(configurationMap, ticketNo.trim());
							CallLog.info(5,logstring+"<--------------------------------------------------->");
							CallLog.logXml(reqCounter+"_Ticket_ProcessEDoc", ticketProcessEDocRequest, bookingReference);

							String ticketProcessEDocResponse = "";
							// soapActionUri is reused from the retrieve step and switched to the
							// e-doc action here.
							soapActionUri = configurationMap.get("Ticket_ProcessEDoc_action");
							try {
								ticketProcessEDocResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, ticketProcessEDocRequest);
								CallLog.info(5,logstring+"<------------------------------------------------>");
								CallLog.info(5,logstring+"<-------"+reqCounter+":Ticket_ProcessEDoc RES --->");
								CallLog.info(5,logstring+"<------------------------------------------------>");
								CallLog.info(5,logstring+"----------------------------------------------------");
								CallLog.logXml(reqCounter+"_Ticket_ProcessEDocReply", ticketProcessEDocResponse, bookingReference);
							} catch (Exception e) {
								CallLog.error(5,logstring+"Exception in Ticket_ProcessEDoc: = "+e);
								CallLog.printStackTrace(5, e);
							}
							// A failed or empty e-doc reply is skipped. The loop goes on with the
							// next ticket, and parsingFirstTime stays true until one reply has
							// actually been parsed.
							if(ticketProcessEDocResponse != null && !ticketProcessEDocResponse.isEmpty()){
								//below line used to parse ticket process e doc response
								amadeusResponseUtil.parseTicketProcessEDocResponse(flightBookingResponseBean,ticketProcessEDocResponse, parsingFirstTime, flightBookingRequestBean.getPassengerList());
								// Only the first reply that parses is handled with the first-time
								// flag.
								parsingFirstTime = false;
							}
							reqCounter++;
						}
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(5,logstring+"Exception getPNR_RetrieveAfterTicketingResponse -"+e.getMessage());
			CallLog.printStackTrace(5, e);
			// The booking details are rebuilt on failure so the caller still gets them. This block
			// repeats the normal path and must be kept in step with it.
			if(flightBookingResponseBean.getOnwardFlightBooking() == null){
				CallLog.error(5,logstring+"Inside still onward flight booking is not found");
				OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
				onwardFlightBooking.setBookingPCCId(String.valueOf(configurationMap.get("PCC_ID")));
				onwardFlightBooking.setSearchPCCId(flightBookingRequestBean.getOnwardFlightOption().getSearchPCCId());
				onwardFlightBooking.setFlightFare(flightBookingRequestBean.getOnwardFlightOption().getFlightFare());
				onwardFlightBooking.setAdultCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getAdultCheckinBaggage());
				onwardFlightBooking.setChildCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getChildCheckinBaggage());
				onwardFlightBooking.setInfantCheckinBaggage(flightBookingRequestBean.getOnwardFlightOption().getInfantCheckinBaggage());
				if(isBookAndHold){
					onwardFlightBooking.setPassengerList(flightBookingRequestBean.getPassengerList());
				}
				//leg details
				if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
					onwardFlightBooking.setLegDetails(flightBookingRequestBean.getOnwardFlightOption().getFlightlegs());
				}else if(flightBookingRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
					// This is the same in-place list merge as the normal path, so the onward
					// option's leg list grows here too.
					List<FlightLegs> allLegs = flightBookingRequestBean.getOnwardFlightOption().getFlightlegs();
					if(flightBookingRequestBean.getReturnFlightOption() != null){
						allLegs.addAll(flightBookingRequestBean.getReturnFlightOption().getFlightlegs());
					}
					onwardFlightBooking.setLegDetails(allLegs);
				}
				flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
				CallLog.error(5,logstring+"Updated all request details in booking bean in exception case");
			}
			// Any failure here overwrites the error code and message already on the bean,
			// including the "OK" values set after a successful issue.
			flightBookingResponseBean.setErrorCode("ERROR_NPE000");
			flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");	
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "PNRResponseAfterTicketing", "Amadeus"));	
		}
	}


	HashMap getPaxNumber(JXPathContext addEleRoot,String funcType){
		String log = "AmadeusWSUtil.java>>getPaxNumber>>";
		CallLog.info(5, log);
 		Iterator paxNoItr = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/elementManagementPassenger/reference/number");
 		// XPath positions start at 1. q picks the travellerInfo that matches the current reference
 		// number, so the two lists must come in the same order.
 		int q=1;
 		HashMap<String, String> paxTypeMap = new HashMap<String, String>(); 
	 	// Each reference number adds one map entry per passenger type found under its
	 	// travellerInfo. What goes into the entry depends on funcType.
	 	while(paxNoItr.hasNext()){
			Pointer p = (Pointer) paxNoItr.next();
			String paxNovalue = p.getValue().toString();
			Iterator paxTypeItr = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo["+q+"]/passengerData/travellerInformation/passenger/type");
			Iterator paxFirstName = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo["+q+"]/passengerData/travellerInformation/passenger/firstName");
			Iterator paxLastName = addEleRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo["+q+"]/passengerData/travellerInformation/traveller/surname");

				while(paxTypeItr.hasNext()){
					Pointer ptr = (Pointer) paxTypeItr.next();
					String paxTypeValue = ptr.getValue().toString();
					
					CallLog.info(5,log+"Inside Amadeus Parser ::getPaxNumber:: PaxNovalue ==:"+paxNovalue+" paxTypeValue ==:"+paxTypeValue);
					// In PNR mode the key is only the passenger type. Two travellers of the same
					// type share a key, so the later one overwrites the earlier. The map then
					// holds one reference number per type.
					if("PNR".equalsIgnoreCase(funcType)){
						CallLog.info(5,log+" Inside Amadeus Parser ::getPaxNumber::"+funcType);
						paxTypeMap.put(paxTypeValue, paxNovalue);
						continue;
					}else if("SSR".equalsIgnoreCase(funcType)){
						CallLog.info(5,log+" Inside Amadeus Parser ::getPaxNumber::"+funcType);
						// In SSR mode the key is type plus reference number, e.g. "ADT" and "2"
						// give "ADT2". Each traveller gets its own entry.
						String pax=paxTypeValue+paxNovalue;   //TODO Check whether to use "pax"+paxNoValue or ADT+paxNoValue
						paxTypeMap.put(pax, paxNovalue);
						
						continue;
					}
					// Any other funcType builds name entries. Non-infants are keyed "PAX"+number
					// and infants "INF"+number.
					if(!"INF".equalsIgnoreCase(paxTypeValue)){

						// next() is called without hasNext(). If a travellerInfo has fewer first
						// names than passenger types, this throws.
						Pointer ptr1 = (Pointer) paxFirstName.next();
						String firstName = ptr1.getValue().toString();
						// The firstName field carries the title as its last word. For "JOHN PAUL
						// MR" the title is "MR", firstName becomes "JOHN_PAUL", and the stored
						// value is "MRJOHN_PAUL"+surname. A single word such as "JOHN" is taken
						// entirely as the title, leaving firstName empty.
						String [] firstnametemp= firstName.split(" ");
						CallLog.info(5,log+"length @#:"+firstnametemp.length);
						String title = "";
						firstName="";
						// The last word of the first name is taken as the title
						for(int i=0;i<firstnametemp.length;i++){
							if(i==firstnametemp.length-1){
								title=firstnametemp[i];
							}
							else{
								if(i==0){
									firstName+=firstnametemp[i];
								}
								else{
									firstName+="_"+firstnametemp[i];
								}
							}
						}
						// Surnames are consumed in step with first names. A missing surname node
						// makes next() throw.
						Pointer ptr2 = (Pointer) paxLastName.next();
						String lastName = ptr2.getValue().toString();
						paxTypeMap.put("PAX"+paxNovalue, title+firstName+lastName);
						CallLog.info(5,log+"Inside Amadeus Parser ::getPaxNumber::Not In INF::PaxNo::  "+paxNovalue+" Name ==:"+title+firstName+lastName);	
					}else{
						// Infant entries store the raw first name only, with no title split and no
						// surname.
						Pointer ptr1 = (Pointer) paxFirstName.next();
						String firstName = ptr1.getValue().toString();
						paxTypeMap.put("INF"+paxNovalue, firstName);
						CallLog.info(5,log+"Inside Amadeus Parser ::getPaxNumber::In INF::PaxNo::"+paxNovalue+" Name ==:"+firstName);
					}
				}
				q++;
		  	}//End while p
	 	
	 	
	 	CallLog.info(5,log+"paxTypeMap:"+paxTypeMap);
		return paxTypeMap;
	}
	
	/**
	 * FMPTSBReq(Fare_MasterPricerTravelBoardSearch(Evoke Operation)) 
	 * to get the available flights
	 * 
	 * @param credentials
	 * @param flightSearchRequestBean
	 * @param flightSearchResBean
	 * @return FlightSearchResponseBean
	 */
	public FlightSearchResponseBean masterPricerSearchResponse(Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean,FlightSearchResponseBean flightSearchResBean){
		
		String tripType = flightSearchRequestBean.getTripType();
		
		// The trip type is read once here. The same value drives the request builder and the
		// response parser below.
		String log = ("[AmadeusWSUtil]>>masterPriceSearchResponse["+tripType+"]::");
		String amadeusAvailRequestXML = "";
		String pccId = credentials.get("PCC_ID");
		String amadeusOfficeId = credentials.get("office_id");
		
		CallLog.info(5,log+"--------------------------------pccId---- "+pccId);
		CallLog.info(5,log+"--------------------------------amadeusOfficeId---- "+amadeusOfficeId);
		CallLog.info(5,log+"--------------------------------Configured Supplier Currency ---- "+credentials.get("SUPPLIER_CURRENCY"));
		//Checking for trip type
		if(flightSearchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
			
			// MultiCity is matched ignoring case, but the builder always receives the literal
			// "MultiCity" rather than the caller's spelling.
			amadeusAvailRequestXML = amadeusRequestUtil.prepareFMPTSBRequestMultiCity(
					credentials,flightSearchRequestBean,"MultiCity",pccId);
			
		}else {
			//Preparing the master price request
			amadeusAvailRequestXML = amadeusRequestUtil.prepareFMPTSBRequest(
					credentials,flightSearchRequestBean,tripType,pccId);
		}
		
		
		CallLog.info(5,log+"<------------------------------------------------------------>");
		CallLog.info(5,log+"<----------1_Fare_MasterPricerTravelBoardSearch REQ---------->");
		CallLog.info(5,log+"<------------------------------------------------------------>");
		CallLog.info(5,log+"------------------------------------------------------------");
		// The log name includes trip, route and onward date so each search's XML can be told apart
		// in the call log.
		String service_name = "1_Fare_MasterPricer_"+flightSearchRequestBean.getTripType()+"_"
										+flightSearchRequestBean.getOrigin()+"_"+flightSearchRequestBean.getDestination()
										+"_"+flightSearchRequestBean.getOnwardDate();
		CallLog.logXml(service_name, amadeusAvailRequestXML, "");

		String endpointURL=credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");// Setting the endpoint url of the supplier
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String amadeusAvailResponseXml = "";
		// An empty or null request skips the supplier call. The response then stays "", parsing is
		// skipped and the bean comes back unchanged.
		if(amadeusAvailRequestXML!=null && !amadeusAvailRequestXML.isEmpty()){
			String soapActionUri=credentials.get("master_pricer_action");//Setting the action uri of the request.
			CallLog.info(5,log+"URL = "+endpointURL+"  uri = "+soapActionUri);
			try{
				//Calling AmadeusWebService
				Long startTime =System.currentTimeMillis();
				// Supplier call time in milliseconds, logged at level 100 apart from the detailed
				// level-5 trace.
				amadeusAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri,amadeusAvailRequestXML);
				Long endTime =System.currentTimeMillis();
				Long timeTaken=endTime-startTime;
				CallLog.info(100,"[AMADEUS]["+flightSearchRequestBean.getOrigin()+" To "+ flightSearchRequestBean.getDestination()+"]["
						+ flightSearchRequestBean.getTripType()+ "]Service>>"+timeTaken);
				
				CallLog.info(5,log+"<------------------------------------------------------------>");
				CallLog.info(5,log+"<----------1_Fare_MasterPricerTravelBoardSearch RES---------->");
				CallLog.info(5,log+"<------------------------------------------------------------>");
				CallLog.info(5,log+"------------------------------------------------------------");
				String service_name_reply = "1_Fare_MasterPricerReply_"+flightSearchRequestBean.getTripType()+"_"
						+flightSearchRequestBean.getOrigin()+"_"
						+flightSearchRequestBean.getDestination()+"_"
						+flightSearchRequestBean.getOnwardDate();
				CallLog.logXml(service_name_reply, amadeusAvailResponseXml, "");
				
			}catch (Exception e) {
				CallLog.error(5,log+"Exception in masterPriceSearchResponse: = "+e);
				CallLog.printStackTrace(5, e);
			}
		}
		// Only a non-empty reply is parsed. Each parser returns the bean that replaces the one
		// passed in.
		if(amadeusAvailResponseXml!=null && !amadeusAvailResponseXml.isEmpty()){
			Document amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusAvailResponseXml);	
			Long startTime =System.currentTimeMillis();
			//Parsing the Amadeus Response
			if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
				
				flightSearchResBean=amadeusResponseUtil.parseMasterPricerAvailabiltyResponseMultiCity(
						flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean, credentials);
				
			}
			else if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				flightSearchResBean = amadeusResponseUtil.parseMasterPricerAvailabiltyRoundTripResponse(
						flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean, credentials);
			}else{
				flightSearchResBean = amadeusResponseUtil.parseMasterPricerAvailabiltyResponse(
						flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean, credentials);
			}
			// Parse time is logged separately from call time so supplier latency and local parsing
			// can be compared.
			Long endTime =System.currentTimeMillis();
			Long timeTaken=endTime-startTime;
			CallLog.info(100,"[AMADEUS]["+flightSearchRequestBean.getOrigin()+" To "+ flightSearchRequestBean.getDestination()+"]["
					+ flightSearchRequestBean.getTripType()+ "]Parsing>>"+timeTaken);
		}
			return flightSearchResBean;
	}
	
	
	/**
	 * SATRQTAReq(Air_MultiAvailability(Evoke Operation)) for getting availability of seat alloted to 
	 * each flight
	 * 
	 * @param credentials
	 * @param flightSearchRequestBean
	 * @param flightSearchResBean
	 * @return flightSearchResBean
	 */
	public FlightSearchResponseBean airMultiAvailabilityResponse(Map<String, String> credentials,
			FlightSearchRequestBean flightSearchRequestBean,FlightSearchResponseBean flightSearchResBean){
		
		//Setting Trip type
		String tripType = flightSearchRequestBean.getTripType();
		
		String log = ("[AmadeusWSUtil]>>airMultiAvailabilityResponse["+tripType+"]::");
		String amadeusAirMultiAvailRequestXML = "";
		// Unlike the master pricer, the same request builder is used for every trip type, and the
		// trip type is passed through to the parser.
		amadeusAirMultiAvailRequestXML = amadeusRequestUtil.prepareSATRQTARequest(credentials,flightSearchRequestBean, tripType);
		CallLog.info(5,log+"<----------------------------------------------->");
		CallLog.info(5,log+"<----------1_Air_MultiAvailability REQ---------->");
		CallLog.info(5,log+"<----------------------------------------------->");
		CallLog.info(5,log+"-------------------------------------------------");
		CallLog.logXml("1_Air_MultiAvailability", amadeusAirMultiAvailRequestXML, "");
		
		String endpointURL=credentials.get("endpoint_URL")+"/"+credentials.get("WSAP");// Setting the endpoint url of the supplier
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String amadeusAirMultiAvailResponseXml = "";
		// As in the master pricer, an empty request means no call, and the bean is returned
		// unchanged.
		if(amadeusAirMultiAvailRequestXML!=null && !amadeusAirMultiAvailRequestXML.isEmpty()){
			String soapActionUri=credentials.get("air_multiavailability_action");//Setting the action uri of the request.
			CallLog.info(5,log+"URL = "+endpointURL+"  uri = "+soapActionUri);
			try{
				//Calling AmadeusWebService
				amadeusAirMultiAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri,amadeusAirMultiAvailRequestXML);
				CallLog.info(5,log+"<----------------------------------------------->");
				CallLog.info(5,log+"<----------1_Air_MultiAvailability RES---------->");
				CallLog.info(5,log+"<----------------------------------------------->");
				CallLog.info(5,log+"-------------------------------------------------");
				CallLog.logXml("1_Air_MultiAvailabilityReply", amadeusAirMultiAvailResponseXml, "");
				
			}
			catch (Exception e) {
				CallLog.error(5,log+"Exception in airMultiAvailabilityResponse: = "+e);
				CallLog.printStackTrace(5, e);
			}
		}
		
		// The parser gets tripType directly instead of branching here.
		if(amadeusAirMultiAvailResponseXml!=null && !amadeusAirMultiAvailResponseXml.isEmpty()){
			Document amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusAirMultiAvailResponseXml);
			//Parsing the Amadeus Response
			flightSearchResBean = amadeusResponseUtil.parseAirMultivailabiltyResponse(
					flightSearchResBean,amadeusSearchRespDocument,flightSearchRequestBean,tripType);
		}

			return flightSearchResBean;
	}


	/**
	 * Calendar fare search. Round trips are answered from the calendar reply alone. Other trip
	 * types also send a travel board search and pass its parsed result into the calendar parser.
	 * If the calendar call returns nothing, the bean passed in is returned unchanged.
	 */
	public FlightCalendarFareSearchResponseBean masterPricerCalendarSearchResponse(
			Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean,
			FlightCalendarFareSearchResponseBean flightCalSearchResBean) {
		// tripType is dereferenced below without a null check, so a request with no trip type
		// throws NullPointerException at the equalsIgnoreCase call.
		String tripType = flightSearchRequestBean.getTripType();
		String log = "[AmadeusWSUtil]>>masterPricerCalendarSearchResponse" + "[" + tripType + "]" + "::";
		CallLog.info(5, log + "<--------------------------------------------------->");
		CallLog.info(5, log + "<----------0_Fare_MasterPricerCalendar REQ---------->");
		CallLog.info(5, log + "<--------------------------------------------------->");
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		CallLog.info(5, log + "----------------------------configuredSupplierCurrency------"
				+ configuredSupplierCurrency);
		String amadeusCalendarAvailRequestXML = this.amadeusRequestUtil.prepareFMPCAQRequest(credentials,
				flightSearchRequestBean, tripType);
		// The log name joins trip type, origin, destination and onward date, so each search's XML
		// is logged under its own name. For example, RoundTrip, DXB, LHR and a date give
		// 0_Fare_MasterPricerCalendar_RoundTrip_DXB_LHR_<date>.
		String service_name = "0_Fare_MasterPricerCalendar_" + flightSearchRequestBean.getTripType() + "_"
				+ flightSearchRequestBean.getOrigin() + "_" + flightSearchRequestBean.getDestination() + "_"
				+ flightSearchRequestBean.getOnwardDate();
		CallLog.logXml(service_name, amadeusCalendarAvailRequestXML, "");
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		// This starts as an empty string so that a failed call falls through to the isEmpty check
		// below and skips parsing.
		String amadeusCalendarAvailResponseXml = "";
		FlightSearchResponseBean flightSearchResBean = new FlightSearchResponseBean();
		String pccId = credentials.get("PCC_ID");
		String amadeusOfficeId = credentials.get("office_id");
		CallLog.info(5, log + "--------------masterPricerCalendarSearch-----------------pccId---- " + pccId);
		CallLog.info(5, log + "--------------masterPricerCalendarSearch-----------------amadeusOfficeId---- "
				+ amadeusOfficeId);
		String soapActionUri = credentials.get("master_pricer_calender_action");
		try {
			amadeusCalendarAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
					amadeusCalendarAvailRequestXML);
			CallLog.info(5, log + "<--------------------------------------------------->");
			CallLog.info(5, log + "<----------0_Fare_MasterPricerCalendar RES---------->");
			CallLog.info(5, log + "<--------------------------------------------------->");
			CallLog.info(5, log + "-----------------------------------------------------");
			String service_name_reply = "0_Fare_MasterPricerCalendarReply_" + flightSearchRequestBean.getTripType()
					+ "_" + flightSearchRequestBean.getOrigin() + "_" + flightSearchRequestBean.getDestination() + "_"
					+ flightSearchRequestBean.getOnwardDate();
			CallLog.logXml(service_name_reply, amadeusCalendarAvailResponseXml, "");
		} catch (Exception e) {
			CallLog.error(5, log + "Exception in masterPricerCalendarSearchResponse: = " + e);
			CallLog.printStackTrace(5, e);
		}
		if ((amadeusCalendarAvailResponseXml != null) && (!amadeusCalendarAvailResponseXml.isEmpty())) {
			Document amadeusCalendarSearchRespDocument = ParamMappingUtil.parseXML(amadeusCalendarAvailResponseXml);
			// The trip type is compared case-insensitively against the enum constant's name, so
			// "roundtrip" also takes this branch.
			if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
				flightCalSearchResBean = this.amadeusResponseUtil.parseMasterPricerAvailabiltyRoundTripCalendarResponse(
						flightCalSearchResBean, amadeusCalendarSearchRespDocument, flightSearchRequestBean,
						credentials);
			} else {
				// This second call reuses the same endpoint and SOAPCommunicator, but its own
				// action key, master_pricer_action, and the PCC id.
				String amadeusAvailRequestXML = this.amadeusRequestUtil.prepareFMPTSBRequest(credentials,
						flightSearchRequestBean, tripType, pccId);
				CallLog.info(5, log + "<--------------------------------------------------->");
				CallLog.info(5, log + "<-------1_Fare_MasterPricerTravelBoardSearch REQ---->");
				CallLog.info(5, log + "<--------------------------------------------------->");
				CallLog.info(5, log + "-----------------------------------------------------");
				CallLog.logXml("1_Fare_MasterPricerTravelBoardSearch", amadeusAvailRequestXML, "");
				String amadeusAvailCalResponseXml = "";
				String soapMPActionUri = credentials.get("master_pricer_action");
				CallLog.info(5, log + "URL = " + endpointURL + "  uri = " + soapMPActionUri);
				try {
					amadeusAvailCalResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapMPActionUri,
							amadeusAvailRequestXML);
					CallLog.info(5, log + "<--------------------------------------------------->");
					CallLog.info(5, log + "<-------1_Fare_MasterPricerTravelBoardSearch RES---->");
					CallLog.info(5, log + "<--------------------------------------------------->");
					CallLog.info(5, log + "-----------------------------------------------------");
					CallLog.logXml("1_Fare_MasterPricerTravelBoardSearchReply", amadeusAvailCalResponseXml, "");
				} catch (Exception e) {
					CallLog.error(5, log + "Exception in masterPricerCalendarSearchResponse>>>>>>>>>>>>>: = " + e);
					CallLog.printStackTrace(5, e);
				}
				Document amadeusSearchRespDocument = null;
				if ((amadeusAvailCalResponseXml != null) && (!amadeusAvailCalResponseXml.isEmpty())) {
					amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusAvailCalResponseXml);
					// The travel board reply is parsed only for one-way trips. For any other
					// non-round-trip type, the empty flightSearchResBean is passed to the calendar
					// parser.
					if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
						flightSearchResBean = this.amadeusResponseUtil.parseMasterPricerAvailabiltyResponse(
								flightSearchResBean, amadeusSearchRespDocument, flightSearchRequestBean, credentials);
					}
				}
				// This runs even when the travel board call failed. In that case the calendar
				// document is combined with an empty flightSearchResBean.
				flightCalSearchResBean = this.amadeusResponseUtil.parseMasterPricerCalendarAvailabiltyResponse(
						flightCalSearchResBean, amadeusCalendarSearchRespDocument, flightSearchRequestBean, tripType,
						flightSearchResBean, credentials);
			}
		}
		return flightCalSearchResBean;
	}

	/**
	 * Ancillary service quotes take three calls in order: a PNR retrieve that starts a session,
	 * Service_IntegratedCatalogue in that session, then a sign-out. Each step depends on the
	 * previous reply, so reordering them breaks the session chain. If PNR_Retrieve_action is not
	 * configured, nothing is sent and responseBean is returned as passed.
	 */
	public RetrieveServiceQuotesResponseBean serviceIntegratedCatalogueResopnse(Map<String, String> credentials,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {
		String logStr = "[AmadeusWSUtil]>>serviceIntegratedCatalogueResopnse[]::";
		CallLog.info(5, logStr + "<-----------Inside Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		try {
			if (credentials.get("PNR_Retrieve_action") != null) {
				CallLog.info(5, logStr + "\n********************* Going to PNR_Retrieve"
						+ "********************************");
				// The request carries the security GUID from the caller. Its reply supplies the
				// session values read by getSessionMap.
				String amadeusPNRRetrieveXML = this.amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials,
						requestBean.getSecurityGUID());
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "<------1.1:PNR_Retrieve_ForAncillaryService_StartSession REQ--->");
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "------------------------------------------------------------");
				CallLog.logXml("1.1_PNR_Retrieve_ForAncillaryService_StartSession", amadeusPNRRetrieveXML, "");
				String amadeusPNRRetrieveResponseXml = "";
				String soapActionUri = credentials.get("PNR_Retrieve_action");
				try {
					amadeusPNRRetrieveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
							amadeusPNRRetrieveXML);
					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "<------1.1:PNR_Retrieve_ForAncillaryService_StartSession REQ--->");
					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "------------------------------------------------------------");
					CallLog.logXml("1.1_PNR_RetrieveReply_ForAncillaryService_StartSession",
							amadeusPNRRetrieveResponseXml, "");
				} catch (Exception e) {
					CallLog.error(5, logStr + "Exception in amadeusPNR_RetrieveXMLResponseXml: = " + e);
					CallLog.printStackTrace(5, e);
				}
				if ((amadeusPNRRetrieveResponseXml != null) && (!amadeusPNRRetrieveResponseXml.isEmpty())) {
					Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
					Map<String, String> sessionMap = getSessionMap(xpRoot);
					CallLog.info(5, logStr + "**amadeusPNRRetrieveResponse sessionMap:" + sessionMap);
					CallLog.info(5, logStr + "<-------------------------------------------->");
					CallLog.info(5, logStr + "<----1.2:Service_IntegratedCatalogue REQ----->");
					CallLog.info(5, logStr + "<-------------------------------------------->");
					String serviceIntegratedCatalogueRequest = this.amadeusRequestUtil
							.prepareServiceIntegratedCatalogue(credentials, sessionMap);
					CallLog.info(5, logStr + "<------------------------------------------>");
					CallLog.logXml("1.2_Service_IntegratedCatalogue", serviceIntegratedCatalogueRequest, "");
					String serviceIntegratedCatalogueResponse = "";
					// This reassigns the shared variable, so the action used from here on is the
					// catalogue action, not the retrieve action.
					soapActionUri = credentials.get("Service_IntegratedCatalogue_action");
					try {
						serviceIntegratedCatalogueResponse = soapCommunicator
								.invokeHTTPWebService(endpointURL, soapActionUri, serviceIntegratedCatalogueRequest);
						CallLog.info(5, logStr + "<-------------------------------------------->");
						CallLog.info(5, logStr + "<----1.2:Service_IntegratedCatalogue RES----->");
						CallLog.info(5, logStr + "<-------------------------------------------->");
						CallLog.info(5, logStr + "<-------------------------------------------->");
						CallLog.logXml("1.2_Service_IntegratedCatalogueReply", serviceIntegratedCatalogueResponse,
								"");
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in queuePlacePNRResponse: = " + e);
						CallLog.printStackTrace(5, e);
					}
					if ((serviceIntegratedCatalogueResponse != null) && (!serviceIntegratedCatalogueResponse.isEmpty())) {
						Document serviceIntegratedCatalogueRespDocument = ParamMappingUtil
								.parseXML(serviceIntegratedCatalogueResponse);
						xpRoot = JXPathContext.newContext(serviceIntegratedCatalogueRespDocument);
						// The session map is refreshed from the catalogue reply, because sign-out
						// must use the latest session values.
						sessionMap = getSessionMap(xpRoot);
						responseBean = this.amadeusResponseUtil.parseAncillaryService(xpRoot, responseBean,
								requestBean, credentials);
						// Sign-out is reached only when the catalogue reply is non-empty. If the
						// catalogue call fails, the session opened by the PNR retrieve is not
						// signed out here.
						securitySignout(
								this.amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
								soapCommunicator, credentials, "");
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Exception-" + e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return responseBean;
	}


	/**
	 * Fills and returns the same responseBean that was passed in. Errors are appended to its
	 * existing error list, never replacing it.
	 */
	public RetrieveServiceQuotesResponseBean airRetrieveSeatMapResponse(Map<String, String> credentials, RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean){

		String logStr = "[AmadeusWSUtil]>>airRetrieveSeatMapResopnse[]::";

		CallLog.info(5, logStr + "<-----------Inside Method ----------->");

		SOAPCommunicator soapCommunicator		= new SOAPCommunicator();
		String endpointURL						= credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		List<SpecialServiceOption> onwardSeatAvailList	= new ArrayList<SpecialServiceOption>();
		SpecialServiceOption specialServiceOption = new SpecialServiceOption();
		List<SeatAvailabilityMatrix> seatAvailabilityMatrixList  	= new  ArrayList<SeatAvailabilityMatrix>();
		try{

			// Without this action URI no request is sent, and the bean is returned with neither
			// errors nor a seat list added.
			if(credentials.get("Air_RetrieveSeatMap_action") != null){

				CallLog.info(5, logStr + "<---------------------------------->");
				CallLog.info(5, logStr + "<----1.Air_RetrieveSeatMap REQ----->");
				CallLog.info(5, logStr + "<---------------------------------->");

				String airRetrieveSeatMapRequest = amadeusRequestUtil.prepareAirRetrieveSeatMapRequest(credentials, requestBean);

				CallLog.info(5, logStr + "<------------------------------------------>");
				CallLog.logXml("1.Air_RetrieveSeatMap", airRetrieveSeatMapRequest, "");

				String airRetrieveSeatMapResponse = "";
				String soapActionUri = credentials.get("Air_RetrieveSeatMap_action");

				try{
					// On any transport failure the exception is logged and the response stays
					// empty. Parsing is then skipped and the onward seat list is set to an empty
					// list rather than to an error.
					airRetrieveSeatMapResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, airRetrieveSeatMapRequest);

					CallLog.info(5, logStr + "<---------------------------------->");
					CallLog.info(5, logStr + "<----1.Air_RetrieveSeatMap RES----->");
					CallLog.info(5, logStr + "<---------------------------------->");
					CallLog.info(5, logStr + "<------------------------------------------>");
					CallLog.logXml("1.Air_RetrieveSeatMapReply", airRetrieveSeatMapResponse, "");
				}catch(Exception e){

					CallLog.error(5, logStr + "Exception in Air_RetrieveSeatMap Response: = " + e);
					CallLog.printStackTrace(5, e);
				}

				// The empty check matters because a failed call leaves the initial "" rather than
				// null.
				if(airRetrieveSeatMapResponse != null && !airRetrieveSeatMapResponse.isEmpty()){

					Document airRetrieveSeatMapRespDocument 		= ParamMappingUtil.parseXML(airRetrieveSeatMapResponse);
					JXPathContext xpRoot 					= JXPathContext.newContext(airRetrieveSeatMapRespDocument);
					// lenient: a reply without errorInformation gives null below instead of throwing
					xpRoot.setLenient(true);

					// errorDetails is checked before any seat data is read, so an error reply
					// never produces a partial seat map.
					Element errorDetailsEle = (Element)xpRoot.selectSingleNode("/Envelope/Body/Air_RetrieveSeatMapReply/errorInformation/errorDetails");


					if(errorDetailsEle != null){

						// The code comes from the reply, but the message is fixed and does not use
						// the reply's own text.
						String errorCode = errorDetailsEle.getChildText("code");
						String errorMsg ="Received Error In Air_RetrieveSeatMapReply";
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(errorCode, errorMsg,"AddMultiElementsOption_11","Amadeus"));
						CallLog.info(5, logStr + "Air_RetrieveSeatMapReply Response Have Error errorCode="+errorCode+"|errorMsg-"+errorMsg);
						// Returning here skips the seat map entirely. The caller sees only the
						// error list entry and no onward seat list is set.
						return responseBean;
					}

					List<Element> columnDetailsList  = xpRoot.selectNodes("/Envelope/Body/Air_RetrieveSeatMapReply/seatmapInformation/cabin/compartmentDetails/columnDetails");	
					Map<String,String> resColumnDescMap = new HashMap<String,String>();
					Map<String,String> amaColumnCodeDescMap = this.getSeatCoumnCodeDescMap();
					Map<String,String> amaSeatCharCodeDescMap = this.getSeatCharacteristicCodeDescMap();

					if(columnDetailsList != null && !columnDetailsList.isEmpty()){
						for(Element columnDetailsEle : columnDetailsList){
							// Keys are the reply's column letters and values are readable
							// descriptions. A description code outside 9, A, W maps to null, so
							// seats in that column get a null description.
							resColumnDescMap.put(columnDetailsEle.getChildText("seatColumn"),amaColumnCodeDescMap.get(columnDetailsEle.getChildText("description")));
						}
					} 

					CallLog.error(5, logStr + "amaColumnCodeDescMap-" + amaColumnCodeDescMap);
					CallLog.error(5, logStr + "resColumnDescMap-" + resColumnDescMap);

					List<Element> flightList = xpRoot.selectNodes("/Envelope/Body/Air_RetrieveSeatMapReply/seatmapInformation/flightDateInformation");
					// Only the first flightDateInformation is read. If the reply has none, get(0)
					// throws, and the outer catch turns that into the generic ERROR_NPE000 entry.
					Element flightEle = flightList.get(0);
					
					
					
					SeatAvailabilityMatrix seatAvailabilityMatrix = new SeatAvailabilityMatrix();
					seatAvailabilityMatrix.setFlightNumber(flightEle.getChild("flightIdentification").getChildText("flightNumber"));
					seatAvailabilityMatrix.setCabinClass(flightEle.getChild("flightIdentification").getChildText("bookingClass"));
					seatAvailabilityMatrix.setArrivalAiport(flightEle.getChild("offpointDetails").getChildText("trueLocationId"));
					seatAvailabilityMatrix.setDepartureAiport(flightEle.getChild("boardPointDetails").getChildText("trueLocationId"));
					List<Map<String,List<SeatRows>>> seatRowsList = new ArrayList<>();

					// The maps are built just above and never null, so in practice this block
					// always runs. That holds as long as getSeatCoumnCodeDescMap returns entries.
					if(resColumnDescMap != null && !amaColumnCodeDescMap.isEmpty()){
						
						List<Element> rowList = xpRoot.selectNodes("/Envelope/Body/Air_RetrieveSeatMapReply/seatmapInformation/row");
						
						if(rowList != null && !rowList.isEmpty()){
							int rowNo =0;
							for(Element rowEle : rowList){
								Map<String,List<SeatRows>> rowSeatMap = new HashMap<>();
								String rowNumber = rowEle.getChild("rowDetails").getChildText("seatRowNumber");
								
								List<Element> sOccDtlsList = rowEle.getChild("rowDetails").getChildren("seatOccupationDetails");
								List<SeatRows> seatRowColumnList = new ArrayList<>();

								// A row without seatOccupationDetails still gets an entry, mapped
								// to an empty seat list, so row positions stay contiguous.
								if(sOccDtlsList != null && !sOccDtlsList.isEmpty()){
									
									SeatRows seatRows = null;
									for(Element sOccDtlsEle : sOccDtlsList){
										seatRows = new SeatRows();
										StringBuilder seatCharBuilder = new StringBuilder();
										String seatColumn = sOccDtlsEle.getChildText("seatColumn");
										
										List<Element> seatCharList = sOccDtlsEle.getChildren("seatCharacteristic");

										if(seatCharList != null && !seatCharList.isEmpty()){
											
											// the first characteristic decides availability, the rest are descriptions
											Element seatCharEle = seatCharList.get(0);
											// Only a leading "CH" (chargeable) marks the seat
											// vacant. Any other first code, including an unknown
											// one, makes it "RES".
											if(seatCharEle != null && seatCharEle.getText() !=null && seatCharEle.getText().equals("CH")){
												seatRows.setSeatAvailabiltyType("VAC");
											}else{
												seatRows.setSeatAvailabiltyType("RES");
											}
											
											// Starts at index 1 because index 0 was used for
											// availability. Each description gets a trailing
											// comma, e.g. codes CH, W, E give "Window seat,Exit
											// row seat,".
											for(int i=1; i<seatCharList.size();i++){
												seatCharEle = seatCharList.get(i);
												// A code missing from the characteristic map makes
												// get return null, which StringBuilder appends as
												// the text "null".
												seatCharBuilder.append(amaSeatCharCodeDescMap.get(seatCharEle.getText()));
												seatCharBuilder.append(",");
											}
										}
										// seatRowNumber must be numeric. A missing or non-numeric
										// value throws, and the whole seat map is reported through
										// the outer catch as a technical error.
										seatRows.setRowNumber(Integer.parseInt(rowNumber));
										seatRows.setSeatNumber(seatColumn);
										seatRows.setSeatCharacteristics(seatCharBuilder.toString());
										// Looked up by the seat's column letter. A column not
										// listed in columnDetails gets a null description.
										seatRows.setSeatDescription(resColumnDescMap.get(seatColumn));
										seatCharBuilder = null;
										seatRowColumnList.add(seatRows);
									}

								}
								// The map key is the 0-based position of the row in the reply, not
								// seatRowNumber. The third row element gets key "2" even if its
								// seat row number is 14.
								rowSeatMap.put(String.valueOf(rowNo),seatRowColumnList);
								seatRowsList.add(rowSeatMap);
								rowNo++;
							}
						}
						
						seatAvailabilityMatrix.setSeatRowsList(seatRowsList); 
						seatAvailabilityMatrixList.add(seatAvailabilityMatrix);
						specialServiceOption.setSeatMatrixList(seatAvailabilityMatrixList);
						specialServiceOption.setServiceType("SeatMap");
					}

					// The option is added even when the block above did not fill it, so the list
					// holds exactly one option per successful reply.
					onwardSeatAvailList.add(specialServiceOption);
				}

				responseBean.setOnwardSeatServiceList(onwardSeatAvailList);

			}
			return responseBean;

		}catch(Exception e){

			CallLog.error(5, logStr + "Exception-" + e.getMessage());
			CallLog.printStackTrace(5, e);

			// Every unexpected failure in parsing or mapping ends here with one fixed code and
			// message. The bean may already carry a partly set seat list.
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("ERROR_NPE000", "Sorry !! There Are Some Technical Problem, Please Try Again.", "SeatMap","Amadeus"));

			return responseBean;
		}
	}

	/**
	 * Keys are the column description codes expected in columnDetails/description. A new map is
	 * built on each call, so callers may modify it.
	 */
	public Map<String,String> getSeatCoumnCodeDescMap(){

		Map<String,String> columnCodeDescMap = new HashMap<String,String>();
		columnCodeDescMap.put("9","Center seat (not window, not aisle)");
		columnCodeDescMap.put("A","Aisle seat");
		columnCodeDescMap.put("W","Window seat");

		return columnCodeDescMap;
	}

	/**
	 * Keys are seatCharacteristic codes. Only "CH" also drives availability in
	 * airRetrieveSeatMapResponse; the other entries are used only for descriptive text.
	 */
	public Map<String,String> getSeatCharacteristicCodeDescMap(){

		Map<String,String> seatCharCodeDescMap = new HashMap<String,String>();
		seatCharCodeDescMap.put("1","Restricted seat - General");
		seatCharCodeDescMap.put("10",	"Seat designated for RBD \"A\"");
		seatCharCodeDescMap.put("11",	"Seat designated for RBD \"B\"");
		seatCharCodeDescMap.put("12",	"Seat designated for RBD \"C\"");
		seatCharCodeDescMap.put("13",	"Seat designated for RBD \"D\"");
		seatCharCodeDescMap.put("14",	"Seat designated for RBD \"F\"");
		seatCharCodeDescMap.put("15",	"Seat designated for RBD \"H\"");
		seatCharCodeDescMap.put("16",	"Seat designated for RBD \"J\"");
		seatCharCodeDescMap.put("17",	"Seat designated for RBD \"K\"");
		seatCharCodeDescMap.put("18",	"Seat designated for RBD \"L\"");
		seatCharCodeDescMap.put("19",	"Seat designated for RBD \"M\"");
		seatCharCodeDescMap.put("1A",	"Seat not allowed for infant");
		seatCharCodeDescMap.put("1B",	"Seat not allowed for medical");
		seatCharCodeDescMap.put("1C",	"Seat not allowed for unaccompanied minor");
		seatCharCodeDescMap.put("1D",	"Restricted recline seat");
		seatCharCodeDescMap.put("1M",	"Seat with movie view");
		seatCharCodeDescMap.put("1W",	"Window seat without window");
		seatCharCodeDescMap.put("2",	"Leg rest available");
		seatCharCodeDescMap.put("20",	"Seat designated for RBD \"P\"");
		seatCharCodeDescMap.put("21",	"Seat designated for RBD \"Q\"");
		seatCharCodeDescMap.put("22",	"Seat designated for RBD \"R\"");
		seatCharCodeDescMap.put("23",	"Seat designated for RBD \"S\"");
		seatCharCodeDescMap.put("24",	"Seat designated for RBD \"T\"");
		seatCharCodeDescMap.put("25",	"Seat designated for RBD \"V\"");
		seatCharCodeDescMap.put("26",	"Seat designated for RBD \"W\"");
		seatCharCodeDescMap.put("27",	"Seat designated for RBD \"Y\"");
		seatCharCodeDescMap.put("3",	"Individual video screen - Choice of movies");
		seatCharCodeDescMap.put("3A",	"Individual video screen - No choice of movie");
		seatCharCodeDescMap.put("3B",	"Individual video screen-Choice of movies, games, information, etc");
		seatCharCodeDescMap.put("4",	"Not a window seat");
		seatCharCodeDescMap.put("5",	"Not an aisle seat");
		seatCharCodeDescMap.put("6",	"Near galley seat");
		seatCharCodeDescMap.put("6A",	"In front of galley seat");
		seatCharCodeDescMap.put("6B",	"Behind galley seat");
		seatCharCodeDescMap.put("7",	"Near toilet seat");
		seatCharCodeDescMap.put("7A",	"In front of toilet seat");
		seatCharCodeDescMap.put("7B",	"Behind toilet seat");
		seatCharCodeDescMap.put("8",	"No seat at this location");
		seatCharCodeDescMap.put("9",	"Center seat (not window, not aisle)");
		seatCharCodeDescMap.put("A",	"Aisle seat");
		seatCharCodeDescMap.put("AA",	"All available aisle seats");
		seatCharCodeDescMap.put("AB",	"Seat adjacent to bar");
		seatCharCodeDescMap.put("AC",	"Seat adjacent to - closet");
		seatCharCodeDescMap.put("AG",	"Seat adjacent to galley");
		seatCharCodeDescMap.put("AJ",	"Adjacent aisle seats");
		seatCharCodeDescMap.put("AL",	"Seat adjacent to lavatory");	
		seatCharCodeDescMap.put("AM",	"Individual movie screen - No choice of movie selection");	
		seatCharCodeDescMap.put("AR",	"No seat - airphone");
		seatCharCodeDescMap.put("AS",	"Individual airphone");
		seatCharCodeDescMap.put("AT",	"Seat adjacent to table");
		seatCharCodeDescMap.put("AU",	"Seat adjacent to stairs to upper deck");
		seatCharCodeDescMap.put("AV",	"Only available seats");
		seatCharCodeDescMap.put("AW",	"All available window seats");
		seatCharCodeDescMap.put("B",	"Seat with bassinet facility");
		seatCharCodeDescMap.put("BA",	"No seat - bar");	
		seatCharCodeDescMap.put("BK",	"Blocked Seat for preferred passenger in adjacent seat");
		seatCharCodeDescMap.put("C",	"Crew seat");
		seatCharCodeDescMap.put("CC",	"Center section seat(s)");
		seatCharCodeDescMap.put("CH",	"Chargeable seats");
		seatCharCodeDescMap.put("CL",	"No seat - closet");
		seatCharCodeDescMap.put("CS",	"Conditional seat-contact airline");
		seatCharCodeDescMap.put("D",	"No seat - exit door");
		seatCharCodeDescMap.put("DE",	"Deportee");
		seatCharCodeDescMap.put("E",	"Exit row seat");
		seatCharCodeDescMap.put("EA",	"Not on exit seat");
		seatCharCodeDescMap.put("EC",	"Electronic connection for lap top or FAX machine");
		seatCharCodeDescMap.put("EK",	"Economy comfort seat");
		seatCharCodeDescMap.put("EX",	"No seat - emergency Exit");
		seatCharCodeDescMap.put("F",	"Added seat");
		seatCharCodeDescMap.put("FC",	"Front of cabin class/compartment");
		seatCharCodeDescMap.put("G",	"Seat at forward end of cabin");
		seatCharCodeDescMap.put("GF",	"General facility");
		seatCharCodeDescMap.put("GN",	"No seat - galley");
		seatCharCodeDescMap.put("GR",	"Group seat - offered to travellers belonging to a group");
		seatCharCodeDescMap.put("H",	"Seat with facilities for handicapped/incapacitated passenger");
		seatCharCodeDescMap.put("I",	"Seat suitable for adult with an infant");
		seatCharCodeDescMap.put("IA",	"Inside aisle seats");
		seatCharCodeDescMap.put("IE",	"Seat not suitable for child");
		seatCharCodeDescMap.put("J",	"Rear facing seat");
		seatCharCodeDescMap.put("K",	"Bulkhead seat");
		seatCharCodeDescMap.put("KA",	"Bulkhead seat with movie screen");
		seatCharCodeDescMap.put("KN",	"Bulkhead, no seat");	
		seatCharCodeDescMap.put("L",	"Leg space seat");
		seatCharCodeDescMap.put("LA",	"No seat - lavatory");
		seatCharCodeDescMap.put("LG",	"No seat - luggage storage");
		seatCharCodeDescMap.put("LH",	"Restricted seat - offered on long-haul segments");
		seatCharCodeDescMap.put("LS",	"Left side of aircraft");
		seatCharCodeDescMap.put("M",	"Seat without a movie view");
		seatCharCodeDescMap.put("MA",	"Medically OK to travel");	
		seatCharCodeDescMap.put("N",	"No smoking seat");
		seatCharCodeDescMap.put("O",	"Preferential seat");
		seatCharCodeDescMap.put("OW",	"Overwing seat(s)");
		seatCharCodeDescMap.put("PC",	"Pet cabin");
		seatCharCodeDescMap.put("Q",	"Seat in a quiet zone");
		seatCharCodeDescMap.put("RS",	"Right side of aircraft");
		seatCharCodeDescMap.put("S",	"Smoking seat");
		seatCharCodeDescMap.put("SO",	"No seat - storage space");
		seatCharCodeDescMap.put("ST",	"No seat - stairs to upper deck");
		seatCharCodeDescMap.put("T",	"Rear/Tail section of aircraft");
		seatCharCodeDescMap.put("TA",	"No seat - table");
		seatCharCodeDescMap.put("U",	"Seat suitable for unaccompanied minors");
		seatCharCodeDescMap.put("UP",	"Upper deck");
		seatCharCodeDescMap.put("V",	"Seat to be left vacant or offered last");
		seatCharCodeDescMap.put("W",	"Window seat");
		seatCharCodeDescMap.put("WA",	"Window and aisle together");
		seatCharCodeDescMap.put("X",	"No facility seat (indifferent seat)");
		seatCharCodeDescMap.put("Z",	"Buffer zone seat");

		return seatCharCodeDescMap;
	}

	/**
	 * Returns "" when either pattern is invalid or datestr does not match the from pattern, so
	 * callers must treat "" as a failure. A new SimpleDateFormat is created on every call because
	 * that class is not thread-safe.
	 */
	public static String changeDateFormat(String from, String to, String datestr){
		String newdate = "";
		try{

			// With lenient parsing by default, out-of-range fields such as month 13 roll over
			// instead of failing.
			SimpleDateFormat dateformat = new SimpleDateFormat(from);

			//parsing the string into Date
			Date date = dateformat.parse(datestr);

			//creating DateFormat for the target format
			dateformat = new SimpleDateFormat(to);

			//Formatting the given Date to the specified format 
			newdate = dateformat.format(date);


		}catch(Exception ex){

			CallLog.error(5, "Error in parsing" + ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
		return newdate;
	}

	/**
	 * Cancels tickets or a whole PNR. When the request is not a PNR cancel,
	 * each ticket in the ticket number list is cancelled and its reply parsed
	 * into the response bean. Otherwise the PNR is retrieved, every ticket
	 * number found in its 'P06' freetext elements is cancelled, and then the
	 * PNR itself is cancelled.
	 * 
	 * @param credentialMap
	 *            Credentials MAP
	 * @param flightCancelTicketRequestBean
	 *            GDS PNR, ticket number list and booking reference
	 * @param cancelTicketResponseBean
	 *            bean that receives the parsed ticket cancel results
	 * 
	 * @return the given response bean
	 */

	public FlightCancelResponseBean cancelTicket(
			Map<String, String> credentialMap,
			FlightCancelRequestBean flightCancelTicketRequestBean,
			FlightCancelResponseBean cancelTicketResponseBean) {

		String logStrAmd = "[AmadeusWSUtil][cancelTicket][Amadeus]";

		SOAPCommunicator soapCommunicator =null;
		String endpointURL;
		String soapActionURI;

		Document amadeusTicketCancelRespDocument;
		Document amadeusPNRCancelRespDocument;

		String amadeusTicketCancelXml;
		String amadeusTicketCancelResponseXml;

		List<Element> ticketItr;

		Document amadeusPNRRetreiveCancelRespDocument;

		String amadeusPNRRetreiveCancelXml;
		String amadeusPNRRetreiveCancelResponseXml;


		String amadeusPNRCancelXml;
		String amadeusPNRCancelResponseXml;

		// Every call in this method, whether ticket cancel, PNR retrieve or PNR cancel, goes to
		// this one endpoint. Only the SOAP action taken from credentialMap changes.
		endpointURL = credentialMap.get("endpoint_URL") + "/" + credentialMap.get("WSAP");
		soapCommunicator = new SOAPCommunicator();

		String spPNR = flightCancelTicketRequestBean.getSpPNR();
		CallLog.info(
				5,
				logStrAmd + "<----------cancelTicket GDS PNR ------------------->"
						+ spPNR);
		List<String> ticketNumberList = flightCancelTicketRequestBean.getTicketNumberList();
		// In this branch a null or empty ticket list means no call is made, and the bean is
		// returned as given.
		if(!flightCancelTicketRequestBean.isPnrCancel() ) {
			if (ticketNumberList != null && ticketNumberList.size() > 0) {
				CallLog.info(5,logStrAmd + "<-----ticketNumberList size------>" +ticketNumberList.size());
				for(String ticketNumber : ticketNumberList) {
					try {
						CallLog.info(
								5,
								logStrAmd
								+ "<---------------------------------------------->");
						CallLog.info(5, logStrAmd
								+ "<----------Ticket_Cancel REQ---------------->");
						CallLog.info(
								5,
								logStrAmd
								+ "<---------------------------------------------->");
						amadeusTicketCancelXml = amadeusRequestUtil.getCancelTicket(
								credentialMap, ticketNumber,
								flightCancelTicketRequestBean);
						CallLog.info(
								5,
								logStrAmd
								+ "------------------------------------------------");
						CallLog.logXml("Ticket_Cancel", amadeusTicketCancelXml,
								flightCancelTicketRequestBean.getFbBookingReference());


						amadeusTicketCancelResponseXml = "";

						// An empty or null request XML skips the call for this ticket, and nothing
						// is recorded in the response bean.
						if (amadeusTicketCancelXml != null
								&& !amadeusTicketCancelXml.isEmpty()) {
							soapActionURI = credentialMap.get("Ticket_cancel_action");
							try{
								CallLog.info(
										5,
										logStrAmd
										+ "<---SLEEPING FOR 5 SC BEFORE Cancelling Ticket for ticketNumber["+ticketNumber+"]  ----------------->"); 
								// Waits five seconds before each ticket cancel, so a list of n
								// tickets blocks the caller for at least 5*n seconds.
								Thread.sleep(5000);

								amadeusTicketCancelResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionURI, amadeusTicketCancelXml);

								CallLog.info(5,
										logStrAmd
										+ "<------------------------------------------------------------>");
								CallLog.info(5,
										logStrAmd
										+ "<----------Ticket_Cancel RES------------------->");
								CallLog.info(5,
										logStrAmd
										+ "<------------------------------------------------------------>");
								CallLog.info(5,
										logStrAmd
										+ "------------------------------------------------------------");
								CallLog.logXml("Ticket_CancelReply",
										amadeusTicketCancelResponseXml,
										flightCancelTicketRequestBean.getFbBookingReference());
							}
							catch(Exception e){
								CallLog.error(5,logStrAmd+"Exception in amadeusTicketCancelResponseXml: = "+e);
								CallLog.printStackTrace(5, e);
							}

							// The reply stays "" when the call throws, so a failed call leaves the
							// bean unchanged for this ticket.
							if (amadeusTicketCancelResponseXml != null
									&& !amadeusTicketCancelResponseXml.equals("")) {
								CallLog.info(5, "inside amadeusTicketCancelResponseXml not empty");
								
								amadeusTicketCancelRespDocument = ParamMappingUtil
										.parseXML(amadeusTicketCancelResponseXml);
								// Response parser
								amadeusResponseUtil
								.parseTicketDocumentCancelResponseXml(amadeusTicketCancelRespDocument,cancelTicketResponseBean,ticketNumber);

							}
						}

					}
					catch (Exception ex) {
						CallLog.error(5,logStrAmd+"Exception in cancelTicket for ticket = "+ticketNumber+" Error Cause = " + ex);
						CallLog.printStackTrace(5, ex);
					}
				}
			}

		}
		else {
			// PNR Retrieve Session Less

			amadeusPNRRetreiveCancelXml = amadeusRequestUtil.getPNRRetrieveSessionLess(credentialMap, spPNR);
			CallLog.info(
					5,
					logStrAmd
					+ "------------------------------------------------------------");
			CallLog.logXml("25_PNR_RetrieveCancel", amadeusPNRRetreiveCancelXml,
					flightCancelTicketRequestBean.getFbBookingReference());

			amadeusPNRRetreiveCancelResponseXml = "";

			if (amadeusPNRRetreiveCancelXml != null
					&& !amadeusPNRRetreiveCancelXml.isEmpty()) {
				soapActionURI = credentialMap.get("PNR_Retrieve_action");
				try {

					amadeusPNRRetreiveCancelResponseXml = soapCommunicator
							.invokeHTTPWebService(endpointURL, soapActionURI,
									amadeusPNRRetreiveCancelXml);

					CallLog.info(
							5,
							logStrAmd
							+ "<------------------------------------------------------------>");
					CallLog.info(5, logStrAmd
							+ "<----------25:PNR_RetrieveCancel RES------------------->");
					CallLog.info(
							5,
							logStrAmd
							+ "<------------------------------------------------------------>");

					CallLog.info(
							5,
							logStrAmd
							+ "------------------------------------------------------------");
					CallLog.logXml("25_PNR_RetrieveCancelReply",
							amadeusPNRRetreiveCancelResponseXml,
							flightCancelTicketRequestBean.getFbBookingReference());

				}catch(Exception e){
					CallLog.error(5,logStrAmd+"Exception in amadeusPNRRetreiveResponseXml: = "+e);
					CallLog.printStackTrace(5, e);
				}
			}

			// If the retrieve fails or returns nothing, no ticket and no PNR cancel is sent.
			if (amadeusPNRRetreiveCancelResponseXml != null
					&& !amadeusPNRRetreiveCancelResponseXml.isEmpty()) {
				amadeusPNRRetreiveCancelRespDocument = ParamMappingUtil
						.parseXML(amadeusPNRRetreiveCancelResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveCancelRespDocument);

				
	          // fetch ticket number freetext where type equals 'P06'
				ticketItr = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/dataElementsMaster/dataElementsIndiv/otherDataFreetext[freetextDetail[type='P06']]");

				CallLog.info(5, logStrAmd + "ticketItr size:"+ ticketItr.size());

				HashMap<String, String> ticketNumberMap = new HashMap<String,String>();
				Element ticketNEle = null;
				for(int t = 0; t < ticketItr.size();t++){
					ticketNEle = ticketItr.get(t);
					// Key and value are the same string, so the map only drops duplicate ticket
					// numbers. The number is the second space-separated token before the first
					// '/', with hyphens removed; for "PAX 123-4567890123/ETAI" that gives
					// "1234567890123". Text with no space before the '/' throws
					// ArrayIndexOutOfBoundsException, and nothing inside the PNR branch catches
					// it.
					ticketNumberMap.put(ticketNEle.getChildText("longFreetext").split("/")[0].split(" ")[1].replaceAll("-", ""),
							ticketNEle.getChildText("longFreetext").split("/")[0].split(" ")[1].replaceAll("-", ""));
				}
				CallLog.info(5, logStrAmd + "ticketNumberMap:"+ ticketNumberMap);
				CallLog.info(5, logStrAmd + "ticketNumberMap.isEmpty():"+ ticketNumberMap.isEmpty());
				if(!ticketNumberMap.isEmpty()) {
			          String ticketNumber = null;
					  // HashMap gives no order, so the ticket cancels, and the 26_<count> log
					  // labels, need not follow the order the elements had in the PNR.
					  Set keySet = ticketNumberMap.keySet();
			          Iterator it = keySet.iterator();
			          int count = -1;
			          while (it.hasNext()) {
			            count++;
			            ticketNumber = it.next().toString();

			            try
			            {
			              CallLog.info(5, logStrAmd + "<---SLEEPING FOR 10 SC BEFORE Cancelling Ticket for ticketNumber[" + ticketNumber + "]  ----------------->");

			              // Waits ten seconds before each ticket cancel. With n tickets, the PNR
			              // branch blocks for at least 10*(n+1) seconds, counting the wait before
			              // the PNR cancel.
			              Thread.sleep(10000L);
			            }
			            catch (Exception e)
			            {
			              // An interrupt is only logged. The thread's interrupt flag is not
			              // restored, and the cancel goes ahead without the wait.
			              CallLog.error(5, logStrAmd + "InterruptedException Exception: = " + e);
			              CallLog.printStackTrace(5, e);
			            }

			            CallLog.info(5, logStrAmd + "<------------------------------------------------------------>");
			            CallLog.info(5, logStrAmd + "<----------26_" + count + ":Ticket_Cancel REQ-------------------->");
			            CallLog.info(5, logStrAmd + "<------------------------------------------------------------>");
						amadeusTicketCancelXml = amadeusRequestUtil.getCancelTicket(
								credentialMap, ticketNumber,
								flightCancelTicketRequestBean);

						CallLog.info(
								5,
								logStrAmd
								+ "------------------------------------------------------------");
						CallLog.logXml("26_" + count + "_Ticket_Cancel",
								amadeusTicketCancelXml,
								flightCancelTicketRequestBean.getFbBookingReference());

						amadeusTicketCancelResponseXml = "";

						if (amadeusTicketCancelXml != null
								&& !amadeusTicketCancelXml.isEmpty()) {
							soapActionURI = credentialMap.get("Ticket_cancel_action");
							try{
								// Replies to ticket cancels in the PNR branch are only logged.
								// They are never parsed into cancelTicketResponseBean, so a PNR
								// cancel returns the bean with no ticket results added.
								amadeusTicketCancelResponseXml = soapCommunicator
										.invokeHTTPWebService(endpointURL, soapActionURI,
												amadeusTicketCancelXml);

								CallLog.info(
										5,
										logStrAmd
										+ "<------------------------------------------------------------>");
								CallLog.info(5, logStrAmd
										+ "<----------26_" + count + ":Ticket_Cancel RES------------------->");
								CallLog.info(
										5,
										logStrAmd
										+ "<------------------------------------------------------------>");

								CallLog.info(
										5,
										logStrAmd
										+ "------------------------------------------------------------");
								CallLog.logXml("26_" + count + "_Ticket_CancelReply",
										amadeusTicketCancelResponseXml,
										flightCancelTicketRequestBean.getFbBookingReference());
							}catch(Exception e){
								CallLog.error(5, logStrAmd+"Exception in amadeusTicketCancelResponseXml: = "+e);
								CallLog.printStackTrace(5, e);
							}
						}


					}
				}
				// The PNR cancel runs whether or not any ticket was found or any ticket cancel
				// succeeded. It is skipped only when the retrieve gave no response.
				try
				{
					CallLog.info(5, logStrAmd + "<---SLEEPING FOR 10 SC BEFORE Cancelling PNR for PNR[" + spPNR + "]  ----------------->");

					Thread.sleep(10000L);
				}
				catch (Exception e)
				{
					CallLog.error(5, logStrAmd + "InterruptedException Exception: = " + e);
					CallLog.printStackTrace(5, e);
				}



				CallLog.info(5, logStrAmd + "<---------------------------------------------->");
				CallLog.info(5, logStrAmd + "<----------26:PNR_Cancel REQ------------------->");
				CallLog.info(5, logStrAmd + "<---------------------------------------------->");
				amadeusPNRCancelXml = amadeusRequestUtil.getPNRCancelTicket(
						credentialMap, flightCancelTicketRequestBean);

				CallLog.info(5, logStrAmd + "------------------------------------------------");
				CallLog.logXml("26_PNR_Cancel", amadeusPNRCancelXml,
						flightCancelTicketRequestBean.getFbBookingReference());

				amadeusPNRCancelResponseXml = "";

				if (amadeusPNRCancelXml != null && !amadeusPNRCancelXml.isEmpty()) {
					soapActionURI = credentialMap.get("PNR_cancel_action");
					try{
						amadeusPNRCancelResponseXml = soapCommunicator
								.invokeHTTPWebService(endpointURL, soapActionURI,
										amadeusPNRCancelXml);

						CallLog.info(5, logStrAmd
								+ "<------------------------------------------------------------>");
						CallLog.info(5, logStrAmd
								+ "<----------27:PNR_Cancel RES------------------->");
						CallLog.info(5, logStrAmd
								+ "<------------------------------------------------------------>");

						CallLog.info(5, logStrAmd
								+ "------------------------------------------------------------");
						CallLog.logXml("27_PNR_CancelReply",
								amadeusPNRCancelResponseXml,
								flightCancelTicketRequestBean.getFbBookingReference());
					}catch(Exception e){
						CallLog.error(5,logStrAmd+"Exception in amadeusPNRCancelResponseXml: = "+e);
						CallLog.printStackTrace(5, e);
					}

					// If the cancel call threw, the response is still the empty string set above,
					// and it is parsed anyway. The parsed document only seeds xpRoot, which is not
					// read again.
					amadeusPNRCancelRespDocument = ParamMappingUtil
							.parseXML(amadeusPNRCancelResponseXml);
					xpRoot = JXPathContext.newContext(amadeusPNRCancelRespDocument);

				}
			}

		}
		// The bean is returned even when every step failed. Errors show only in the log, never to
		// the caller.
		CallLog.info(5, logStrAmd
				+ "For GDS PNR = "
				+ spPNR
				+ "  cancelTicketResponseBean == "
				+ cancelTicketResponseBean);

		return cancelTicketResponseBean;

	}
	
	
/**
 * Two-step call: an informative pricing request opens a session, then a MINI or FULL rule request
 * runs in that session. Failures never throw. They are logged and written into resBean as an error
 * code, message and error list entry, and the same resBean is returned.
 */
public FareRuleResponseBean getFareRuleDetails(Map<String , String> credentials , FareRuleRequestBean reqBean, FareRuleResponseBean resBean){
		
		String logStr = "[AmadeusWSUtil][getFareRuleDetails][Amadeus]";
			
			try {
					FlightBookingRequestBean requestBean = reqBean.getFlightBookingRequestBean();
					String ruleType = reqBean.getRuleType();
					
					CallLog.info(5, logStr +"<------------------------------------------------------------->");
					CallLog.info(5, logStr +"<----2:InformativePricingWithoutPNR_"+ruleType+" REQ---------->");
					CallLog.info(5, logStr +"<------------------------------------------------------------->");
					
					String amadeusFareInformativePriceWithoutPNRXml = "";
					// Create Amadeus InformativePricingWithoutPNR Request
					String pccId = credentials.get("PCC_ID");
					String amadeusOfficeId = credentials.get("office_id");

					
					CallLog.info(5, "------------getFareRuleDetails--------------------pccId---- " + pccId );
					CallLog.info(5, "---------------------getFareRuleDetails----------amadeusOfficeId---- " + amadeusOfficeId );

					
					// getTripType() is called without a null check, so a null trip type throws
					// here and ends in the outer catch as ERROR_NPE000.
					if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
					
						amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil.getFareInformativePricingWithoutPNRMultiCity(credentials, requestBean, true, pccId, "FareRule");
					}else
					{
					
						amadeusFareInformativePriceWithoutPNRXml = amadeusRequestUtil.getFareInformativePricingWithoutPNR(credentials, requestBean, true, pccId, "FareRule");
					}
					
				
					CallLog.info(5, logStr +" ------------------------------------------------------------");
					
					// The service name is built from ruleType, trip type, origin, destination and
					// onward date, so each logged XML can be matched to its search.
					String service_name = "2_Fare_InformativePricing_"+ruleType+"_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
							+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
					CallLog.logXml( service_name ,amadeusFareInformativePriceWithoutPNRXml,"");
					
					// Get Endpoint URL with WSAP
					String endpointURL = credentials.get("endpoint_URL")+"/"+ credentials.get("WSAP") ;
					
					SOAPCommunicator soapCommunicator = new SOAPCommunicator();
					String amadeusFareInformativePricingWithoutPNRResponseXml = "";
					String soapActionUri = credentials.get("Fare_InformativePricingWithoutPNR_action");
					
					// A transport failure is caught here so the response stays "", and the
					// blank-response check below records the error instead of the outer catch.
					try{

						amadeusFareInformativePricingWithoutPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusFareInformativePriceWithoutPNRXml);

						CallLog.info(5, logStr +"<------------------------------------------------------------>");
						CallLog.info(5, logStr +"<----2:InformativePricingWithoutPNR_"+ruleType+" RES--------->");
						CallLog.info(5, logStr +"<------------------------------------------------------------>");
						CallLog.info(5, logStr +" ------------------------------------------------------------");

						String service_name_reply = "2_Fare_InformativePricingReply_"+ruleType+"_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
								+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
						CallLog.logXml( service_name_reply , amadeusFareInformativePricingWithoutPNRResponseXml,"");
					}
					catch(Exception e){
						CallLog.error(5, logStr +"Exception in 2_Fare_InformativePricingWithoutPNR__action: = " + e);
						CallLog.printStackTrace(5, e);
					}
					
					
					// Null or empty means no session was opened, so this branch skips the rule
					// call and the signout.
					if(amadeusFareInformativePricingWithoutPNRResponseXml == null || amadeusFareInformativePricingWithoutPNRResponseXml.isEmpty()){
						CallLog.info(5, logStr +"\n****************************InformativePricingWithoutPNR Call Response Not Received Or Blank........");
						resBean.setErrorCode("ERROR_BLANK_EPTY_000");
						resBean.setErrorMessage("InformativePricingWithoutPNR Response Is Empty OR Not Received, Please Try Again.");
						resBean.getErrorList().addAll(FlightUtil.createErrorCodeList(resBean.getErrorCode(), resBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
					}
					else{
						Document amadeusAirSellFromRecomendationRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
						JXPathContext xpRoot = JXPathContext.newContext(amadeusAirSellFromRecomendationRespDocument);
						
						// Session id, sequence number and security token from the pricing reply
						// header. The rule request must carry them to run in the same session.
						Map<String, String> sessionMap = getSessionMap(xpRoot);
						CallLog.info(5, logStr +"InformativePricingWithoutPNR Response Header sessionMap:"+sessionMap);
						String fareRuleRequest = "";
						// Cleared so the rule request never reuses the pricing action. With a
						// ruleType other than MINI or FULL, the request and action both stay empty
						// and the call below still goes out with them.
						soapActionUri = "";
						if(ruleType != null && ruleType.equals("MINI")) 
						{
							CallLog.info(5, logStr +"<------------------------------------------->");
							CallLog.info(5, logStr +"<----3:MiniRule_GetFromPricing REQ---------->");
							CallLog.info(5, logStr +"<------------------------------------------->");
							fareRuleRequest = amadeusRequestUtil.getFareRuleRequestXml(credentials, reqBean, sessionMap);
							
							
							CallLog.info(5, logStr +" --------------------------------------------");
							
							String service_name_fare = "3_MiniRule_GetFromPricing_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
									+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
							CallLog.logXml( service_name_fare ,fareRuleRequest,"");
							soapActionUri = credentials.get("MiniRule_GetFromPricing_action");
							
						}
				
						if(ruleType != null && ruleType.equals("FULL")) 
						{
							CallLog.info(5, logStr +"<----------------------------------->");
							CallLog.info(5, logStr +"<----3:Fare_CheckRules REQ---------->");
							CallLog.info(5, logStr +"<----------------------------------->");
							fareRuleRequest = amadeusRequestUtil.getFareRuleRequestXml(credentials, reqBean, sessionMap);
							
							
							CallLog.info(5, logStr +" -----------------------------------");
							
							String service_name_fare = "3_Fare_CheckRules_"+requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
									+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
							CallLog.logXml( service_name_fare ,fareRuleRequest,"");
							soapActionUri = credentials.get("Fare_CheckRules_action");
							
						}
						
						String fareRuleRsponse = "";
						// Rule call failures are caught here and do not set an error code in
						// resBean, so the signout below still runs.
						try {
							//Create SOAP Connection 
							fareRuleRsponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, fareRuleRequest);
							
							if(ruleType != null && ruleType.equals("MINI")) 
							{
								CallLog.info(5, logStr +"<------------------------------------------->");
								CallLog.info(5, logStr +"<----3:MiniRule_GetFromPricing RES---------->");
								CallLog.info(5, logStr +"<------------------------------------------->");
								
								
								CallLog.info(5, logStr +" --------------------------------------------");
								
								String service_name_fare_reply = "3_MiniRule_GetFromPricingReply_" + requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
										+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
								CallLog.logXml( service_name_fare_reply , fareRuleRsponse ,"");
								
								if(fareRuleRsponse != null && !fareRuleRsponse.isEmpty()) {
									Document fareRuleRespDocument = ParamMappingUtil.parseXML(fareRuleRsponse);
									xpRoot = JXPathContext.newContext(fareRuleRespDocument);
									// The session map is refreshed from the rule reply. The
									// signout then uses the header state of the last reply, not
									// the pricing reply.
									sessionMap = getSessionMap(xpRoot);
									
									amadeusResponseUtil.parseMiniFareRuleResponseXml(fareRuleRespDocument, requestBean, resBean);
								}
								
							}
							
							if(ruleType != null && ruleType.equals("FULL")) 
							{
								CallLog.info(5, logStr +"<----------------------------------->");
								CallLog.info(5, logStr +"<----3:Fare_CheckRules RES---------->");
								CallLog.info(5, logStr +"<----------------------------------->");
								
								
								CallLog.info(5, logStr +" -----------------------------------");
								
								String service_name_fare_reply = "3_Fare_CheckRulesReply_" + requestBean.getTripType()+ "_"+requestBean.getOnwardFlightOption().getOrigin()
										+"_"+requestBean.getOnwardFlightOption().getDestination()+"_"+requestBean.getOnwardDate();
								CallLog.logXml( service_name_fare_reply , fareRuleRsponse ,"");
								
								if(fareRuleRsponse != null && !fareRuleRsponse.isEmpty()) {
									Document fareRuleRespDocument = ParamMappingUtil.parseXML(fareRuleRsponse);
									xpRoot = JXPathContext.newContext(fareRuleRespDocument);
									sessionMap = getSessionMap(xpRoot);
									
									amadeusResponseUtil.parseFullFareRuleResponseXml(fareRuleRespDocument, requestBean, resBean);
								}
								
							}
							
						} catch (Exception e) {
							CallLog.error(5, logStr +"Exception in Fare_InformativeBestPricingWithoutPNR_action: = " + e);
							CallLog.printStackTrace(5, e);
						}
						
						CallLog.info(5, logStr +"fareRuleRsponse Response Header sessionMap:"+sessionMap);
						
						// Signout runs whenever pricing returned a reply, even if the rule call
						// failed or was skipped, so the session opened by pricing gets closed.
						String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
						securitySignout(signOutRequestXml, soapCommunicator, credentials, "");

					}
					
			}
			
			catch(Exception e){
				CallLog.error(5, logStr +"Exception in Fare_InformativeBestPricingWithoutPNR_action: = " + e);
				CallLog.printStackTrace(5, e);					
				resBean.setErrorCode("ERROR_NPE000");
				resBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
				resBean.getErrorList().addAll(FlightUtil.createErrorCodeList(resBean.getErrorCode(), resBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			}
				
		return resBean;
	}
	
	/**
	 * Walks every itinerary segment in a retrieved PNR and sends a limo service request for
	 * segments whose airline code is "EK". The session is threaded through each reply and signed
	 * out on every path, including after an exception.
	 */
	public void parseAmadeusPNRRetreiveResponseAndAddLimoService(Map<String, String> credentials, String amadeusPNRRetrieveXMLResponseXml, FlightBookingRequestBean requestBean, Map<String, String> sessionMap){
		SOAPCommunicator soapCommunicator1 = null;
		Map<String, String> newSessionMap = null;
		
		// A null booking reference becomes "" so the signout calls below always get a non-null
		// reference.
		String bookingReference = requestBean.getFbBookingReference() == null ? "" : requestBean.getFbBookingReference();
		
		try {
			String logStr = "[AmadeusWSUtil]parseAmadeusPNRRetreiveResponseAndAddLimoService>>";
			
			 Document amadeusPNRRetrieveXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveXMLResponseXml);
			 int noOfAdult = requestBean.getNoOfAdults();
			 
			 String limoServiceRequestXml = "";
			 String limoServiceResponseXml = "";
			 soapCommunicator1 = new SOAPCommunicator();
			 // Starts from the caller's session. It is replaced after each limo reply so the next
			 // request uses the latest header state.
			 newSessionMap = sessionMap;
			 
			 JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLRespDocument);
			 List<Element> itinerayDetailsList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo");
			 
			 if(itinerayDetailsList != null && !itinerayDetailsList.isEmpty()) {
				 
				 
				 for(int i=0; i<itinerayDetailsList.size(); i++ ) {
					 // Per-segment counter passed to getLimoServiceResponse, starting at 10. For
					 // example, the third segment (i = 2) passes 12.
					 int count = 10 + i;
					 
					 Element element = itinerayDetailsList.get(i);
					 // getChild returns null when a child element is absent, so a segment without
					 // these elements throws a NullPointerException. The catch below then signs
					 // out.
					 String segmentNo = element.getChild("elementManagementItinerary").getChildText("lineNumber");
					 String deptAirPort = element.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode");
					 String airlineCode = element.getChild("travelProduct").getChild("companyDetail").getChildText("identification");
					 String deptDate = element.getChild("travelProduct").getChild("product").getChildText("depDate");
					 
					 CallLog.info(5, logStr + "Limo segmentNo = "+segmentNo);
					 CallLog.info(5, logStr + "Limo deptAirPort = "+deptAirPort);
					 CallLog.info(5, logStr + "Limo airlineCode = "+airlineCode);
					 CallLog.info(5, logStr + "Limo deptDate = "+deptDate);
					 
					 if(airlineCode != null && airlineCode.equals("EK")) {
						 
						 limoServiceRequestXml = amadeusRequestUtil.getLimoServiceRequest(credentials, newSessionMap, segmentNo, airlineCode, deptAirPort, deptDate, noOfAdult);
						 
						 if(limoServiceRequestXml != null && !limoServiceRequestXml.isEmpty()) {
							 
							 limoServiceResponseXml = amadeusResponseUtil.getLimoServiceResponse(limoServiceRequestXml, soapCommunicator1, credentials,count);
							 
							 // Only a non-empty reply refreshes the session map. An empty reply
							 // keeps the previous map.
							 if(limoServiceResponseXml != null && !limoServiceResponseXml.isEmpty()) {
								 
								 Document crypticCommandRespDocument = ParamMappingUtil.parseXML(limoServiceResponseXml);
								 xpRoot = JXPathContext.newContext(crypticCommandRespDocument);
								 newSessionMap = getSessionMap(xpRoot);
							 }
							 else {
									
									// An empty limo reply triggers a signout here, but the loop
									// continues with the same session map, and another signout
									// follows after the loop.
									String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
									securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
								}
							 
						 }
						 
					 }
					 
				 }
				 
					// Signout after all segments, using the session from the last limo reply that
					// was not empty.
					String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
					securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
			 }
			 else {
					String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
					securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
					
			 }
		}
		catch(Exception ex) {
			CallLog.error(5, "Exception in parseAmadeusPNRRetreiveResponseAndAddLimoService: = " + ex);
			CallLog.printStackTrace(5, ex);
			
			// newSessionMap is null when the exception happens before it is assigned, for example
			// while parsing the PNR reply. The signout request is then built from a null map.
			String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials,newSessionMap);
			securitySignout(signOutRequestXml, soapCommunicator1, credentials, bookingReference);
		}
	}
	
	
	
	// to get the Session map from Header tag .
	public Map<String,String> getSessionMap(JXPathContext xpRoot){
		Map<String,String> sessionMap = new HashMap<String, String>();
		List headerI = xpRoot.selectNodes("/Envelope/Header");
		
		for(int i=0; i < headerI.size(); i++ ){

			Element sessionE = (Element)headerI.get(i);
			List sessionL = sessionE.getChildren("Session");
			
			for(int s=0; s < sessionL.size(); s++ ){
				
				// getChildText gives null for a missing child, so a key can map to null.
				String sessionID =((Element)sessionL.get(s)).getChildText("SessionId");
				String sequenceNumber =((Element)sessionL.get(s)).getChildText("SequenceNumber");
				String securityToken =((Element)sessionL.get(s)).getChildText("SecurityToken");
					
				sessionMap.put("SessionId", sessionID);
				sessionMap.put("SequenceNumber",sequenceNumber);
				sessionMap.put("SecurityToken",securityToken);
			}
		}
	
		return sessionMap;
	}
	

	/**
	 * Books an ancillary service through a sequence of Amadeus web service calls,
	 * logging each step and signing out of the session at the end.
	 */
	public FlightBookingResponseBean bookAncillaryService(
			Map<String, String> mapAccountsInfo,
			FlightBookAncillaryServiceRequestBean flightBookAncillaryServiceRequestBean,
			FlightBookingResponseBean flightBookingResponseBean)
	{
		String logStr = "[AmadeusWSUtil][bookAncillaryService][Amadeus]";
		// A null booking reference becomes "". The log prefix and every logXml call then get a
		// non-null key.
		String bookingReference = flightBookingResponseBean.getFbBookingReference() == null ? "" : flightBookingResponseBean.getFbBookingReference();
		CallLog.info(5,logStr+"<--------------------------------------------bookingReference----> "+bookingReference);

		// The endpoint is built once from two account entries joined by "/". All seven steps and
		// the sign-out post to this same URL and differ only in their SOAP action.
		String endpointURL = mapAccountsInfo.get("endpoint_URL")+"/"+mapAccountsInfo.get("WSAP");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();

		// The first request also opens the session. Every later request depends on the header
		// returned by this call.
		String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(mapAccountsInfo
				,flightBookAncillaryServiceRequestBean.getSpPNR());
		
		CallLog.info(5,logStr+"<------------------------------------------------>");
		CallLog.info(5,logStr+"<-----------1ACC_PNR_Retrieve REQ---------------->");
		CallLog.info(5,logStr+"<------------------------------------------------>");
		CallLog.info(5,logStr+"--------------------------------------------------");
		CallLog.logXml("1ACC_PNR_Retrieve", amadeusPNRRetreiveXml, bookingReference);
		
		String amadeusPNRRetreiveResponseXml = "";
		// Each step reads its SOAP action from the account map under its own key. A missing key
		// passes null to the communicator.
		String soapActionUri = mapAccountsInfo.get("PNR_Retrieve_action") ;
		
		try
		{
			// Any exception from the call is logged and swallowed. The response then stays "", and
			// the empty check below turns it into the "no response" error. Network failures and
			// empty bodies therefore look the same to the caller.
			amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(
					endpointURL, soapActionUri, amadeusPNRRetreiveXml);
			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.info(5,logStr+"<--------1ACC_PNR_Retrieve RES------------------->");
			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.info(5,logStr+"--------------------------------------------------");
			CallLog.logXml("1ACC_PNR_RetrieveReply", amadeusPNRRetreiveResponseXml, bookingReference);
		}
		catch (Exception exception)
		{
			CallLog.error(5,logStr+"Exception in amadeusPNRRetreiveResponseXml: = "+exception);
			CallLog.printStackTrace(5,  exception);
		}
		// Null and empty replies are treated alike. Either one takes the else branch, which fills
		// the error fields instead of throwing.
		if(amadeusPNRRetreiveResponseXml != null && !amadeusPNRRetreiveResponseXml.isEmpty())
		{
			Document amadeusPNRRetreiveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
			JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);

			// Each reply's session header replaces sessionMap before the next request is built.
			// The next step and the final sign-out therefore always carry the header from the most
			// recent reply. Building a request before this reassignment would send the previous
			// step's session values.
			Map<String, String> sessionMap = getSessionMap(xpRoot);
			CallLog.info(5,logStr+"amadeusPNRRetreiveRespDocument Header sessionMap:"+sessionMap);

			// Passenger and segment references are parsed from the raw step 1 reply. They are
			// taken from the XML text rather than from the parsed document above.
			Map<String, String> refPTMap = amadeusResponseUtil.parseAmadeusPnrRetreiveForPassengerRef(amadeusPNRRetreiveResponseXml);
			CallLog.info(5,logStr+"refPTMap:"+refPTMap);

			Map<String, String> refSTMap = amadeusResponseUtil.parseAmadeusPnrRetreiveForSegmentRef(amadeusPNRRetreiveResponseXml);
			CallLog.info(5,logStr+"refSTMap:"+refSTMap);

			// The option 0 add request needs the passenger and segment reference maps from step 1.
			// This is why it cannot run before the PNR is retrieved.
			String amadeusPNRAddMultiElementRequestXml = amadeusRequestUtil.getPNRAddMultiElementsAncillaryService(
					mapAccountsInfo, flightBookAncillaryServiceRequestBean, 
					sessionMap, refPTMap, refSTMap);

			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.info(5,logStr+"<------------2ACC_PNR_AddMultiElements0 REQ------>");
			CallLog.info(5,logStr+"<------------------------------------------------>");
			CallLog.logXml("2ACC_PNR_AddMultiElementsOption0", amadeusPNRAddMultiElementRequestXml, bookingReference);
			CallLog.info(5,logStr+"--------------------------------------------------");

			String amadeusPNRAddMultiElementResponseXml = "";

			soapActionUri = mapAccountsInfo.get("PNR_AddMultiElements_action");

			try 
			{
				amadeusPNRAddMultiElementResponseXml = soapCommunicator.invokeHTTPWebService(
						endpointURL, soapActionUri, amadeusPNRAddMultiElementRequestXml);
				CallLog.info(5,logStr+"<------------------------------------------------>");
				CallLog.info(5,logStr+"<------------2ACC_PNR_AddMultiElements0 RES------>");
				CallLog.info(5,logStr+"<------------------------------------------------>");
				CallLog.info(5,logStr+"-------------------------------------------------");
				CallLog.logXml("2ACC_PNR_AddMultiElementsOption0Reply", amadeusPNRAddMultiElementResponseXml, bookingReference);
			}
			catch (Exception exception)
			{
				CallLog.error(5,logStr+"Exception in 16_PNR_AddMultiElementsOption0Reply: = "+exception);
				CallLog.printStackTrace(5,  exception);
			}

			if(amadeusPNRAddMultiElementResponseXml != null && !amadeusPNRAddMultiElementResponseXml.isEmpty())
			{
				Document amadeusPNRAddMultiElementResDocument = ParamMappingUtil.parseXML(amadeusPNRAddMultiElementResponseXml);
				xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementResDocument);
				
				sessionMap = getSessionMap(xpRoot);
				
				CallLog.info(5,logStr+"amadeusPNR_AddMultielementsResponseXml Header sessionMap:"+sessionMap);
				
				// On an error in the step 2 reply, the session is closed with the header from this
				// reply, and the bean is returned at once. The outer sign-out at the end of the
				// step 1 branch is skipped. isPnrAddMultiElementResponseContainError is expected
				// to fill the bean's error fields itself.
				if(amadeusResponseUtil.isPnrAddMultiElementResponseContainError(xpRoot, flightBookingResponseBean, logStr))
				{
					securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),soapCommunicator,mapAccountsInfo,bookingReference);
					return flightBookingResponseBean;
				}

				/*********************************************************************/
				/***********ACC_Service_IntegratedPricing XML Request*******************/

				String amadeusServiceIntegratedPricingXML = amadeusRequestUtil.getServiceIntegratedPricing(mapAccountsInfo, sessionMap);

				CallLog.info(5,logStr+"<------------------------------------------------------------>");
				CallLog.info(5,logStr+"<----------3ACC_Service_IntegratedPricing REQ---------------->");
				CallLog.info(5,logStr+"<------------------------------------------------------------>");
				CallLog.info(5,logStr+"------------------------------------------------------------");
				CallLog.logXml("3ACC_Service_IntegratedPricing", amadeusServiceIntegratedPricingXML, bookingReference);
				
				/*********************************************************************/
				/**************ACC_Service_IntegratedPricing XML Response***************/

				String amadeusServiceIntegratedPricingResponseXml = "";

				soapActionUri = mapAccountsInfo.get("Air_ServiceIntegratedPricing_action");
				
				try 
				{
					amadeusServiceIntegratedPricingResponseXml = soapCommunicator.invokeHTTPWebService(
							endpointURL, soapActionUri, amadeusServiceIntegratedPricingXML);
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"<----------3ACC_Service_IntegratedPricing RES---------------->");
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"------------------------------------------------------------");
					CallLog.logXml("3ACC_Service_IntegratedPricingReply", amadeusServiceIntegratedPricingResponseXml, bookingReference);
				}
				catch (Exception exception)
				{
					CallLog.error(5,logStr+"Exception in amadeusServiceIntegratedPricingResponseXml: = "+exception);
					CallLog.printStackTrace(5,  exception);
				}

				if(amadeusServiceIntegratedPricingResponseXml != null && !amadeusServiceIntegratedPricingResponseXml.isEmpty())
				{
					Document amadeusServiceIntegratedPricingRespDocument = ParamMappingUtil.parseXML(amadeusServiceIntegratedPricingResponseXml);
					xpRoot = JXPathContext.newContext(amadeusServiceIntegratedPricingRespDocument);
					
					sessionMap = getSessionMap(xpRoot);
					
					CallLog.info(5,logStr+"amadeusServiceIntegratedPricingRespDocument Header sessionMap:"+sessionMap);
					
					// Any exception while reading the error group is only logged. The flow then
					// goes on to step 4 as if no error was found. With JDOM, a missing child
					// element makes getChild return null, so a partial errorGroup ends up here.
					try 
					{
						List<Element> errorGroupList = xpRoot.selectNodes("/Envelope/Body/Service_IntegratedPricingReply/errorGroup");
						if(errorGroupList != null && !errorGroupList.isEmpty())
						{
							// Only the first errorGroup is reported, even if the reply lists
							// several.
							Element errorGroupEle = errorGroupList.get(0);

							String errorCode = errorGroupEle.getChild("errorOrWarningCodeDetails").getChild("errorDetails").getChildText("errorCode");
							String errorText = errorGroupEle.getChild("errorWarningDescription").getChildText("freeText");
							CallLog.info(5, logStr+"3ACC_Service_IntegratedPricing Error:errorCode="+errorCode+"|errorText="+ errorText);
							// An error is acted on only when its free text is non-empty. A reply
							// with an errorCode but blank text does not stop the flow.
							if(errorText != null && !errorText.isEmpty())
							{
								flightBookingResponseBean.setErrorCode(errorCode);
								flightBookingResponseBean.setErrorMessage(errorText);
								// The source label passed here names the step 2 request, not this
								// pricing step. Callers that filter the error list by source will
								// see it under that label.
								flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
										flightBookingResponseBean.getErrorCode(), 
										flightBookingResponseBean.getErrorMessage(), "PNR_AddMultiElements_Option0", "Amadeus"));
								securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),
										soapCommunicator, mapAccountsInfo, bookingReference);
								return flightBookingResponseBean;
							}
						}
					} 
					catch (Exception exception) 
					{
						CallLog.info(5, logStr+"3ACC_Service_IntegratedPricing:Exception in Error Handling Block "+exception.getMessage());
						CallLog.printStackTrace(5, exception);
					}


					/********************************************************/
					/*********Ticket_CreateTSMFromPricing REQ ***************/

					String amadeusTicketCreateTSMFromPricingXML = amadeusRequestUtil.
							getTicketCreateTSMFromPricing(mapAccountsInfo, sessionMap);

					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"<----------4ACC_Ticket_CreateTSMFromPricing REQ-------------->");
					CallLog.info(5,logStr+"<------------------------------------------------------------>");
					CallLog.info(5,logStr+"------------------------------------------------------------");
					CallLog.logXml("4ACC_Ticket_CreateTSMFromPricing", amadeusTicketCreateTSMFromPricingXML, bookingReference);
					
					
					String amadeusTicketCreateTSMFromPricingResponseXml = "";
					soapActionUri = mapAccountsInfo.get("Air_TicketCreateTSMFromPricing_action");
					
					try 
					{
						amadeusTicketCreateTSMFromPricingResponseXml = soapCommunicator.invokeHTTPWebService(
								endpointURL, soapActionUri, amadeusTicketCreateTSMFromPricingXML);

						CallLog.info(5,logStr+"<------------------------------------------------------------>");
						CallLog.info(5,logStr+"<----------4ACC_Ticket_CreateTSMFromPricing RES-------------->");
						CallLog.info(5,logStr+"<------------------------------------------------------------>");
						CallLog.info(5,logStr+"------------------------------------------------------------");
						CallLog.logXml("4ACC_Ticket_CreateTSMFromPricingReply", amadeusTicketCreateTSMFromPricingResponseXml, bookingReference);
					}
					catch (Exception exception)
					{
						CallLog.error(5,logStr+"Exception in amadeusServiceIntegratedPricingResponseXml: = "+exception);
						CallLog.printStackTrace(5,  exception);
					}

					if(amadeusTicketCreateTSMFromPricingResponseXml != null && !amadeusTicketCreateTSMFromPricingResponseXml.isEmpty())
					{
						Document amadeusTicketCreateTSMFromPricingResponseXmlRespDocument = ParamMappingUtil.parseXML(amadeusTicketCreateTSMFromPricingResponseXml);
						xpRoot = JXPathContext.newContext(amadeusTicketCreateTSMFromPricingResponseXmlRespDocument);
						
						sessionMap = getSessionMap(xpRoot);
						
						CallLog.info(5,logStr+"amadeusTicketCreateTSMFromPricingResponseXmlResp Header sessionMap:"+sessionMap);

						String tattoo = "";

						// Only the last tstList entry's uniqueReference survives the loop. With
						// three entries, the third one's reference is kept. With none, tattoo
						// stays "" and that empty value is still passed to the display request. A
						// tstList without a tsmReference child makes getChild return null, and the
						// following call throws. No catch covers that throw, so it leaves the
						// method without signing out.
						List tstList = xpRoot.selectNodes("/Envelope/Body/Ticket_CreateTSMFromPricingReply/tstList");
						for(int t=0;t<tstList.size();t++)
						{
							Element tstListE = (Element) tstList.get(t);
							tattoo = tstListE.getChild("tsmReference").getChildText("uniqueReference");
						}

						CallLog.info(5,logStr+"tattoo="+tattoo);

						/**************************************************************/
						/************Ticket_DisplayTSMP REQUEST XML********************/

						String amadeusTicketDisplayTSMPXML = amadeusRequestUtil.getTicketDisplayTSMP(mapAccountsInfo, sessionMap, tattoo);

						CallLog.info(5,logStr+"<-------------------------------------------------------->");
						CallLog.info(5,logStr+"<----------5ACC_Ticket_DisplayTSMP REQ------------------->");
						CallLog.info(5,logStr+"<-------------------------------------------------------->");
						CallLog.info(5,logStr+"---------------------------------------------------------");
						CallLog.logXml("5ACC_Ticket_DisplayTSMP", amadeusTicketDisplayTSMPXML, bookingReference);
						
						/***********************************************************************/
						/*********************Ticket_DisplayTSMP RESPONSE XML************************/

						String amadeusTicketDisplayTSMPResponseXml = "";
						soapActionUri = mapAccountsInfo.get("Air_TicketDisplayTSMP_action"); 
						
						try 
						{
							amadeusTicketDisplayTSMPResponseXml = soapCommunicator.invokeHTTPWebService(
									endpointURL, soapActionUri, amadeusTicketDisplayTSMPXML);

							CallLog.info(5,logStr+"<-------------------------------------------------------->");
							CallLog.info(5,logStr+"<----------5ACC_Ticket_DisplayTSMP RES------------------->");
							CallLog.info(5,logStr+"<-------------------------------------------------------->");
							CallLog.info(5,logStr+"------------------------------------------------------------");
							CallLog.logXml("5ACC_Ticket_DisplayTSMPReply", amadeusTicketDisplayTSMPResponseXml, bookingReference);
						}
						catch (Exception exception)
						{
							CallLog.error(5,logStr+"Exception in amadeusTicketDisplayTSMPResponseXml: = "+exception);
							CallLog.printStackTrace(5,  exception);
						}

						if(amadeusTicketDisplayTSMPResponseXml != null && !amadeusTicketDisplayTSMPResponseXml.isEmpty())
						{
							Document amadeusTicketDisplayTSMPRespDocument = ParamMappingUtil.parseXML(amadeusTicketDisplayTSMPResponseXml);
							xpRoot = JXPathContext.newContext(amadeusTicketDisplayTSMPRespDocument);
							
							sessionMap = getSessionMap(xpRoot);
							
							CallLog.info(5,logStr+"amadeusTicketDisplayTSMPRespDocument Header sessionMap:"+sessionMap);
							
							/********************************************************************/
							/***********************PNR_AddMultiElements Option11 ************************/

							String amadeusPNRAddOption11XML = amadeusRequestUtil.getPNRAddMultiOption11 (mapAccountsInfo, sessionMap);

							CallLog.info(5,logStr+"<------------------------------------------------------------>");
							CallLog.info(5,logStr+"<----------6ACC_PNR_AddMultiElementsOption11 REQ------------->");
							CallLog.info(5,logStr+"<------------------------------------------------------------>");
							CallLog.info(5,logStr+"------------------------------------------------------------");
							CallLog.logXml("6ACC_PNR_AddMultiElementsOption11", amadeusPNRAddOption11XML, bookingReference);
							
							/**********************************************************************/
							/************************PNR_AddMultiElements Option11 RESPONSE XML*************/

							String amadeusPNRAddOption11ResponseXml = "";
							// This step reuses the action key from step 2, because both are
							// PNR_AddMultiElements calls with different options.
							soapActionUri = mapAccountsInfo.get("PNR_AddMultiElements_action");
							
							try 
							{
								amadeusPNRAddOption11ResponseXml = soapCommunicator.invokeHTTPWebService(
										endpointURL, soapActionUri, amadeusPNRAddOption11XML);

								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"<----------6ACC_PNR_AddMultiElementsOption11 RES------------->");
								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"------------------------------------------------------------");
								CallLog.logXml("6ACC_PNR_AddMultiElementsOption11Reply", amadeusPNRAddOption11ResponseXml, bookingReference);
							}
							catch (Exception exception)
							{
								CallLog.error(5,logStr+"Exception in amadeusPNRAddOption11ResponseXml: = "+exception);
								CallLog.printStackTrace(5,  exception);
							}

							if(amadeusPNRAddOption11ResponseXml != null && !amadeusPNRAddOption11ResponseXml.isEmpty())
							{
								Document amadeusPNRAddOption11RespDocument = ParamMappingUtil.parseXML(amadeusPNRAddOption11ResponseXml);
								xpRoot = JXPathContext.newContext(amadeusPNRAddOption11RespDocument);
								
								sessionMap = getSessionMap(xpRoot);
								
								CallLog.info(5,logStr+"amadeusPNRAddOption11RespDocument Header sessionMap:"+sessionMap);
								
								// This is the same early exit as after step 2. It uses the session
								// header just read from the step 6 reply.
								if(amadeusResponseUtil.isPnrAddMultiElementResponseContainError(xpRoot, flightBookingResponseBean, logStr))
								{
									securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),soapCommunicator,mapAccountsInfo,bookingReference);
									return flightBookingResponseBean;
								}

								/********************************************************************/
								/***********DocIssuance_IssueMiscellaneousDocuments REQUEST XML********/

								String amadeusDocIssuanceIssueMiscellaneousDocumentsXML = amadeusRequestUtil.getDocIssuanceIssueMiscellaneousDocuments(mapAccountsInfo, sessionMap);

								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"<----7ACC_DocIssuance_IssueMiscellaneousDocuments REQ-------->");
								CallLog.info(5,logStr+"<------------------------------------------------------------>");
								CallLog.info(5,logStr+"------------------------------------------------------------");
								CallLog.logXml("7ACC_DocIssuance_IssueMiscellaneousDocuments", amadeusDocIssuanceIssueMiscellaneousDocumentsXML, bookingReference);

								/********************************************************************/
								/***********DocIssuance_IssueMiscellaneousDocuments RESPONSE XML*******/

								String amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml = "";
								soapActionUri = mapAccountsInfo.get("Air_DocIssuance_IssueMiscellaneousDocuments_action");

								try 
								{
									amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml = soapCommunicator.invokeHTTPWebService(
											endpointURL, soapActionUri, amadeusDocIssuanceIssueMiscellaneousDocumentsXML);

									CallLog.info(5,logStr+"<------------------------------------------------------------>");
									CallLog.info(5,logStr+"<----7ACC_DocIssuance_IssueMiscellaneousDocuments RES-------->");
									CallLog.info(5,logStr+"<------------------------------------------------------------>");
									CallLog.info(5,logStr+"------------------------------------------------------------");
									CallLog.logXml("7ACC_DocIssuance_IssueMiscellaneousDocumentsReply", amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml, bookingReference);
								}
								catch (Exception exception)
								{
									CallLog.error(5,logStr+"Exception in amadeusPNRAddOption11ResponseXml: = "+exception);
									CallLog.printStackTrace(5,  exception);
								}

								// The step 7 reply is parsed only to refresh the session header
								// for the sign-out. Its content is not checked for errors, and
								// nothing from it is copied into the bean.
								if(amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml != null && !amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml.isEmpty())
								{
									Document amadeusDocIssuanceIssueMiscellaneousDocumentsRespDocument = ParamMappingUtil.parseXML(amadeusDocIssuanceIssueMiscellaneousDocumentsResponseXml);
									xpRoot = JXPathContext.newContext(amadeusDocIssuanceIssueMiscellaneousDocumentsRespDocument);

									sessionMap = getSessionMap(xpRoot);

									CallLog.info(5,logStr+"amadeusDocIssuanceIssueMiscellaneousDocumentsRespDocument Header sessionMap:"+sessionMap);
								}
							}
							else
							{
								CallLog.info(5,logStr+" Did Not Received Response Of 6ACC_PNR_AddMultiElementsOption11 Request ");

								// Each missing-reply branch records its error and then falls
								// through to the common sign-out. Later steps are not attempted.
								flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
								flightBookingResponseBean.setErrorMessage("6ACC_PNR_AddMultiElementsOption11 Response Is Empty OR Not Received, Please Try Again.");
								flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
										flightBookingResponseBean.getErrorCode(), 
										flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
							}
						}
						else
						{
							CallLog.info(5,logStr+" Did Not Received Response Of 5ACC_Ticket_DisplayTSMP Request ");

							flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
							flightBookingResponseBean.setErrorMessage("5ACC_Ticket_DisplayTSMP Response Is Empty OR Not Received, Please Try Again.");
							flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
									flightBookingResponseBean.getErrorCode(), 
									flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
						}
					}
					else
					{
						CallLog.info(5,logStr+" Did Not Received Response Of 4ACC_Ticket_CreateTSMFromPricing Request ");

						flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
						flightBookingResponseBean.setErrorMessage("4ACC_Ticket_CreateTSMFromPricing Response Is Empty OR Not Received, Please Try Again.");
						flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
								flightBookingResponseBean.getErrorCode(), 
								flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
					}
				}
				else
				{
					CallLog.info(5,logStr+" Did Not Received Response Of 3ACC_Service_IntegratedPricing Request ");

					flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
					flightBookingResponseBean.setErrorMessage("3ACC_Service_IntegratedPricing Response Is Empty OR Not Received, Please Try Again.");
					flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
							flightBookingResponseBean.getErrorCode(), 
							flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
				}

			}
			else
			{
				CallLog.info(5,logStr+" Did Not Received Response Of 2ACC_PNR_AddMultiElements0 Request ");

				flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				flightBookingResponseBean.setErrorMessage("2ACC_PNR_AddMultiElements0  Response Is Empty OR Not Received, Please Try Again.");
				flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
						flightBookingResponseBean.getErrorCode(), 
						flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			}

			/********Session Signout Request & Response**********/

			securitySignout(amadeusRequestUtil.getSessionSignoutRequest(mapAccountsInfo,sessionMap),soapCommunicator,mapAccountsInfo,bookingReference);
		}
		else
		{
			CallLog.info(5,logStr+" Did Not Received Response Of 1ACC_PNR_Retrieve Request ");

			// A missing step 1 reply sets a fixed code and message on the bean. It also appends a
			// matching entry to the bean's error list. The error list accumulates entries, while
			// errorCode and errorMessage hold only the latest values.
			flightBookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			flightBookingResponseBean.setErrorMessage("1ACC_PNR_Retrieve  Response Is Empty OR Not Received, Please Try Again.");
			flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
					flightBookingResponseBean.getErrorCode(), 
					flightBookingResponseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
		}
		
		// The same bean passed in is always returned. Any outcome, success or error, is reported
		// through its fields.
		return flightBookingResponseBean;
	}


	/**
	 * These helpers are created once per instance and shared by all three flows.
	 */
	
	/**
	 * Retrieves a PNR for import and fills the response bean. Errors are put on the bean and never
	 * thrown to the caller.
	 */
	public ImportPNRResponseBean importPNRRetrieveResponse(Map<String, String> credentials, ImportPNRServiceRequestBean requestImportPNRBean, ImportPNRResponseBean responseBean) {
	
		String logStr = "[AmadeusWSUtil][importPNRRetrieveResponse]"+ "[Amadeus]";	
	
		String endpointURL = credentials.get("endpoint_URL") +"/"+ credentials.get("WSAP");
		
		SOAPCommunicator soapCommunicator  = new SOAPCommunicator();
		
		CallLog.info(5, logStr + "<----------------------------------------------->");
		CallLog.info(5, logStr + "<----------1:PNR_Retrieve REQ------------------->");
		CallLog.info(5, logStr + "<----------------------------------------------->");
		
		String amadeusPNRRetreiveXml = "";
		String spPNR = requestImportPNRBean.getSpPNR();
		String pccId = credentials.get("PCC_ID");
		CallLog.info(5, logStr + "spPNR->" + spPNR);
		CallLog.info(5, logStr + "Import PNR pccId-> "+pccId);
		// The PCC id is recorded on the bean up front so it is present even when an error path
		// returns this same bean.
		responseBean.setImportPCCId(pccId);
		
		amadeusPNRRetreiveXml = amadeusRequestUtil.preparePNRRetrieveAfterTicketingRequest(credentials,spPNR);
		
		
		CallLog.info(5, logStr + "---------------------------------------------------");
		// The log name carries the PNR, e.g. PNR ABC123 gives "1_ImportPNR_PNR_Retrieve_ABC123".
		String request_file_Name = "1_ImportPNR_PNR_Retrieve_" + spPNR;
		// The request is logged before the empty check, so a null or empty request is still logged
		// under this name.
		CallLog.logXml(request_file_Name, amadeusPNRRetreiveXml, "");				
		
		String amadeusPNRRetreiveResponseXml = "";
		// If no request XML was built, no call is made and the response stays "". The
		// empty-response branch below then reports the error.
		if(amadeusPNRRetreiveXml == null || amadeusPNRRetreiveXml.isEmpty() ){
			//do nothing
		}else{
			String soapActionUri = credentials.get("PNR_Retrieve_action");
			try{			
				amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusPNRRetreiveXml);
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "<----------1:PNR_Retrieve RES------------------->");
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "---------------------------------------------------");
				String request_file_Name_reply = "1_ImportPNR_PNR_RetrieveReply_" + spPNR;
				CallLog.logXml(request_file_Name_reply, amadeusPNRRetreiveResponseXml, "");	
			}catch(Exception e){
				CallLog.error(5, logStr + "Exception in importPNRRetrieveResponse: = " + e); 
				CallLog.printStackTrace(5, e);
				responseBean.setServiceProviderPNR(spPNR);
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage(" SECURED PNR - Please Queue The PNR And Try Again.!");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
			}
		}
		
		// Both a missing reply and a call that was never made end here. The caller's bean is
		// returned with the PNR and an error set, not a parsed result.
		if(amadeusPNRRetreiveResponseXml == null || amadeusPNRRetreiveResponseXml.isEmpty()){
			responseBean.setServiceProviderPNR(spPNR);
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean.setErrorMessage(" SECURED PNR - Please Queue The PNR And Try Again.!");
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "InformativePricingWithoutPNR", "Amadeus"));
		}else{
			// The parser returns a new bean, so the PCC id set earlier is lost and has to be set
			// again on the parsed result.
			responseBean = amadeusResponseUtil.parseAmadeusPNR_RetreiveImportPNR(amadeusPNRRetreiveResponseXml);
			// The PCC id comes from the credentials, not from the reply, so the parsed bean keeps
			// the office that made the call.
			responseBean.setImportPCCId(pccId);
		}
		
		return responseBean;
	}
	
	/**
	 * Retrieves a PNR for sync. A failed call returns at once with "NO MATCH FOR RECORD LOCATOR";
	 * an empty reply gets its own message.
	 */
	public ImportPNRResponseBean syncPNRRetrieveResponse(Map<String, String> credentials, ImportPNRServiceRequestBean requestImportPNRBean, ImportPNRResponseBean responseBean) {
	
		String logStr = "[AmadeusWSUtil][syncPNRRetrieveResponse]"+ "[Amadeus]";	
	
		// Same endpoint rule as the import flow: endpoint_URL + "/" + WSAP.
		String endpointURL = credentials.get("endpoint_URL") +"/"+ credentials.get("WSAP");
		
		SOAPCommunicator soapCommunicator  = new SOAPCommunicator();
		
		CallLog.info(5, logStr + "<----------------------------------------------->");
		CallLog.info(5, logStr + "<----------1:PNR_Retrieve REQ------------------->");
		CallLog.info(5, logStr + "<----------------------------------------------->");
		
		String amadeusPNRRetreiveXml = "";
		String spPNR = requestImportPNRBean.getSpPNR();
		String pccId = credentials.get("PCC_ID");
		// Null is turned into "" because the booking ref is passed to every logXml call as its
		// third argument.
		String bookingRef = requestImportPNRBean.getFbBookingRefId()== null ? "" : requestImportPNRBean.getFbBookingRefId();
		CallLog.info(5, logStr + "spPNR->" + spPNR);
		CallLog.info(5, logStr + "Import PNR pccId-> "+pccId);
		responseBean.setImportPCCId(pccId);
		
		amadeusPNRRetreiveXml = amadeusRequestUtil.preparePNRRetrieveAfterTicketingRequest(credentials,spPNR);
	
		CallLog.info(5, logStr + "---------------------------------------------------");
		// The "SyncPNR" prefix keeps these logs apart from the import flow's logs for the same
		// PNR.
		String request_file_Name = "1_SyncPNR_PNR_Retrieve_" + spPNR;
		CallLog.logXml(request_file_Name, amadeusPNRRetreiveXml, bookingRef);				
		
		String amadeusPNRRetreiveResponseXml = "";
		// If no request XML was built, no call is made and the response stays "". The
		// empty-response branch below then reports the error.
		if(amadeusPNRRetreiveXml == null || amadeusPNRRetreiveXml.isEmpty() ){
			//do nothing
		}else{
			String soapActionUri = credentials.get("PNR_Retrieve_action");
			try{			
				amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusPNRRetreiveXml);
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "<----------1:PNR_Retrieve RES------------------->");
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "---------------------------------------------------");
				String request_file_Name_reply = "1_SyncPNR_PNR_RetrieveReply_" + spPNR;
				CallLog.logXml(request_file_Name_reply, amadeusPNRRetreiveResponseXml, bookingRef);	
			}catch(Exception e){
				CallLog.error(5, logStr + "Exception in importPNRRetrieveResponse: = " + e); 
				CallLog.printStackTrace(5, e);
				responseBean.setServiceProviderPNR(spPNR);
				responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				responseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "PNR_Retrieve", "Amadeus"));
				// Return early so the empty-response branch below does not add a second error or
				// replace the message on this path.
				return responseBean;
				
			}
		}
		
		// The message here differs from the exception path, so callers can tell an empty reply
		// from a failed call.
		if(amadeusPNRRetreiveResponseXml == null || amadeusPNRRetreiveResponseXml.isEmpty()){
			responseBean.setServiceProviderPNR(spPNR);
			responseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			responseBean.setErrorMessage(" Response Is Empty OR Not Received, Please Try Again.");
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "PNR_Retrieve", "Amadeus"));
		}else{
			// The parsed bean replaces the caller's bean, and the PCC id set above stays only if
			// the parser copies it. The credentials, request and booking ref are passed so the
			// parser can build the sync result itself.
			responseBean = amadeusResponseUtil.parseAmadeusPNR_RetreiveSyncPNR(credentials,requestImportPNRBean,amadeusPNRRetreiveResponseXml, bookingRef);
		}
		
		return responseBean;
	}
	
	/**
	 * Cancels the given PNR to release a hold. Both a failed call and an empty reply report "NO
	 * MATCH FOR RECORD LOCATOR".
	 */
	public ImportPNRResponseBean releaseHoldPNRResponse(Map<String, String> credentials, ImportPNRServiceRequestBean releaseHoldPNRBean, ImportPNRResponseBean releaseHoldPNRResBean){

		String logStr = "[AmadeusWSUtil][releaseHoldPNRResponse]"+ "[Amadeus]";	
	
		// Same endpoint rule as the import flow: endpoint_URL + "/" + WSAP.
		String endpointURL = credentials.get("endpoint_URL") +"/"+ credentials.get("WSAP");
		
		SOAPCommunicator soapCommunicator  = new SOAPCommunicator();
		
		CallLog.info(5, logStr + "<----------------------------------------------->");
		CallLog.info(5, logStr + "<----------1:PNR_Cancel REQ------------------->");
		CallLog.info(5, logStr + "<----------------------------------------------->");
	
		String amadeusPNRCancelRequestXml = "";
		String spPNR = releaseHoldPNRBean.getSpPNR();
		String pccId = credentials.get("PCC_ID");
		// Null is turned into "" because the booking ref is passed to every logXml call as its
		// third argument.
		String bookingRef = releaseHoldPNRBean.getFbBookingRefId() == null ? "" : releaseHoldPNRBean.getFbBookingRefId();
		CallLog.info(5, logStr + "spPNR->" + spPNR);
		CallLog.info(5, logStr + "Import PNR pccId-> "+pccId);
		releaseHoldPNRResBean.setImportPCCId(pccId);
		
		// Cancelling needs only the credentials and the PNR; the booking ref is used only for
		// logging.
		amadeusPNRCancelRequestXml = amadeusRequestUtil.preparePNRCancelRequest(credentials,spPNR);
	
		CallLog.info(5, logStr + "---------------------------------------------------");
		String request_file_Name = "1_PNRCancelRequest_" + spPNR;
		CallLog.logXml(request_file_Name, amadeusPNRCancelRequestXml, bookingRef);				
	
		String amadeusPNRCancelResponseXml = "";
		// If no cancel XML was built, no call is made and the response stays "". The
		// empty-response branch below then reports the error.
		if(amadeusPNRCancelRequestXml == null || amadeusPNRCancelRequestXml.isEmpty() ){
			//do nothing
		}else{
			// The SOAP action key here is "PNR_cancel_action", with a lower-case "cancel", unlike
			// "PNR_Retrieve_action".
			String soapActionUri = credentials.get("PNR_cancel_action");
			try{			
				amadeusPNRCancelResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL,soapActionUri, amadeusPNRCancelRequestXml);
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "<----------1:PNR_Cancel RES------------------->");
				CallLog.info(5, logStr + "<----------------------------------------------->");
				CallLog.info(5, logStr + "---------------------------------------------------");
				String request_file_Name_reply = "1_PNRCancelReply_" + spPNR;
				CallLog.logXml(request_file_Name_reply, amadeusPNRCancelResponseXml, bookingRef);	
			}catch(Exception e){
				CallLog.error(5, logStr + "Exception in releaseHoldPNRResponse: = " + e); 
				CallLog.printStackTrace(5, e);
				releaseHoldPNRResBean.setServiceProviderPNR(spPNR);
				releaseHoldPNRResBean.setErrorCode("ERROR_BLANK_EPTY_000");
				releaseHoldPNRResBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
				releaseHoldPNRResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(releaseHoldPNRResBean.getErrorCode(), releaseHoldPNRResBean.getErrorMessage(), "PNR_Cancel", "Amadeus"));
				// Return early so a failed call records only this one error entry and does not
				// fall into the empty-response check.
				return releaseHoldPNRResBean;
			}
		}
		if(amadeusPNRCancelResponseXml == null || amadeusPNRCancelResponseXml.isEmpty()){
			releaseHoldPNRResBean.setServiceProviderPNR(spPNR);
			releaseHoldPNRResBean.setErrorCode("ERROR_BLANK_EPTY_000");
			releaseHoldPNRResBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
			releaseHoldPNRResBean.getErrorList().addAll(FlightUtil.createErrorCodeList(releaseHoldPNRResBean.getErrorCode(), releaseHoldPNRResBean.getErrorMessage(), "PNR_Cancel", "Amadeus"));
		}else{
			releaseHoldPNRResBean = amadeusResponseUtil.parseReleaseHoldPNRResponse(amadeusPNRCancelResponseXml);
		}
		
		return releaseHoldPNRResBean;
	}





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
						infantPxnFareAmountList = getFareAmountList("INF", pricinggroupL);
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


	/**
	 * Instance fields, so each AmadeusWSUtil carries its own builder and parser. The method itself
	 * keeps all per-call state in locals.
	 */

	/**
	 * Issuing Ticket in Series
	 * 1. PNR_Retrieve - --> Pass by PNR
	 * 2. Ticket_DisplayTST --> Extract TST Element for Delete TST
	 * 3. Ticket_DeleteTST --> Only If Deleting Required
	 * 4. Fare_PricePNRWithBookingClass --> Revalidation 
	 * 5. Ticket_CreateTSTFromPricing --> Extract TST Number
	 * 6. PNR_AddMultiElements --> Add Ticketing Element
	 *
	 * @param credentials supplier credentials and SOAP actions
	 * @param requestBean the booking request of the imported PNR
	 * @param bookingResponseBean the response to fill
	 * @return the filled booking response
	 */
	public FlightBookingResponseBean issueTicketForSegmentAfterImportPnr(Map<String, String> credentials, FlightBookingRequestBean requestBean,
			FlightBookingResponseBean bookingResponseBean) {
		String logStr = "[AmadeusWSUtil][issueTicketForSegmentAfterImportPnr][Amadeus]";
		// The endpoint is the base URL joined with "/" and the WSAP value. If either key is
		// missing, the literal "null" becomes part of the URL.
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		try {

			String spPNR = requestBean.getServiceProviderPNR();
			String bookingReference = requestBean.getFbBookingReference();
			// A null reference is normalised to "" so that log names and the response bean never
			// hold null.
			if (bookingReference == null) {
				bookingReference = "";
			}
			bookingResponseBean.setFbBookingReference(bookingReference);
			bookingResponseBean.setOrderId(requestBean.getOrderId());
			PaymentRequest paymentRequest = requestBean.getPaymentRequest();
			// String.valueOf turns a missing PCC_ID into the string "null". That string is what is
			// stored on the response and passed to repricing.
			String ticketPccId = String.valueOf(credentials.get("PCC_ID"));
			CallLog.info(5, logStr + "issueTicketForSegmentAfterImportPnr Booking Reference = " + bookingReference + " || paymentRequest-> "
					+ paymentRequest);

			// ---------------------- START OF : Set Paymet Request & Response --------------
			if (paymentRequest == null) {
				// When no payment came with the request, a default one is built: mode 2, zero
				// amount, gateway 0, empty transaction id, and no supplier card. It is stored back
				// on the request so the commission check below sees it.
				paymentRequest = new PaymentRequest();
				paymentRequest.setModeOfPayment(2);
				paymentRequest.setPayAmount(0.0);
				paymentRequest.setPaymentGatewayId(0);
				paymentRequest.setTransactionId("");
				paymentRequest.setSupplierCardPayment(false);
				requestBean.setPaymentRequest(paymentRequest);
			}
			AmadeusUtil amadeusUtil = new AmadeusUtil();
			// This check receives the request bean and may change its payment data, so the payment
			// request is read again from the bean afterwards rather than reusing the local.
			amadeusUtil.checkBSPCommissionApplicable(requestBean, credentials);

			paymentRequest = requestBean.getPaymentRequest();

			paymentRequest.setOrderId(requestBean.getOrderId());
			bookingResponseBean.setModeOfPayment(paymentRequest.getModeOfPayment());
			bookingResponseBean.setPgId(paymentRequest.getPaymentGatewayId());
			bookingResponseBean.setTransactionId(paymentRequest.getTransactionId());
			// Currency is taken from the onward option's fare. A request without an onward option
			// or fare fails here and ends up in the outer catch.
			paymentRequest.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());

			PaymentResponse paymentResponse = null;
			// An existing transaction response is reused and only these fields are overwritten.
			// Any other fields it already held are kept.
			if (bookingResponseBean.getTransactionResponse() != null) {
				paymentResponse = bookingResponseBean.getTransactionResponse();
			} else {
				paymentResponse = new PaymentResponse();
			}
			paymentResponse.setTransactionID(paymentRequest.getTransactionId());
			paymentResponse.setUCCFPayment(paymentRequest.isUCCFPayment());
			paymentResponse.setUccfTxnCharge(paymentRequest.getUccfTxnCharge());
			paymentResponse.setUccfTxnOn(paymentRequest.getUccfTxnOn());
			paymentResponse.setMarkDownCase(paymentRequest.isMarkDownCase());

			paymentResponse.setAdultBSPApplicable(paymentRequest.isAdultBSPApplicable());
			paymentResponse.setBspAdultComssionOn(paymentRequest.getBspAdultComssionOn());
			paymentResponse.setBspAdultComssionPercentage(paymentRequest.getBspAdultComssionPercentage());
			paymentResponse.setBspAdultComssionAmount(paymentRequest.getBspAdultComssionAmount());
			paymentResponse.setChildBSPApplicable(paymentRequest.isChildBSPApplicable());
			paymentResponse.setBspChildComssionOn(paymentRequest.getBspChildComssionOn());
			paymentResponse.setBspChildComssionPercentage(paymentRequest.getBspChildComssionPercentage());
			paymentResponse.setBspChildComssionAmount(paymentRequest.getBspChildComssionAmount());
			paymentResponse.setOrderId(requestBean.getOrderId());
			// The amount is stored as text. The default payment gives "0.0".
			paymentResponse.setPaymentAmount(String.valueOf(paymentRequest.getPayAmount()));
			paymentResponse.setSupplierCardPayment(paymentRequest.isSupplierCardPayment());

			bookingResponseBean.setTransactionResponse(paymentResponse);
			bookingResponseBean.setTicketingPCCId(ticketPccId);
			// ---------------------- END OF : Set Paymet Request --------------

			CallLog.info(5, logStr + "<-------------T3Price---------->" + requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
			CallLog.info(5, logStr + "<-------------TotalFare---------->" + requestBean.getOnwardFlightOption().getFlightFare().getTotalNet());

			CallLog.info(5, logStr + "spPNR->" + spPNR);
			CallLog.info(5, logStr + "<-------issueTicketForSegmentAfterImportPNR---Booking Reference ------> " + bookingReference);

			//1 Call For PNR-RT
			CallLog.info(5, logStr + "<----------1:PNR_Retrieve REQ----------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			String amadeusPNRRetreiveXml = amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials, spPNR);
			CallLog.info(5, logStr + "\n importPNRRetrieve Request = " + amadeusPNRRetreiveXml);
			CallLog.info(5, logStr + "<--------------------------------------------------->");

			//Call For logging XML
			CallLog.logXml("2_ImportPNR_PNR_Retrieve", amadeusPNRRetreiveXml, bookingReference);
			String soapActionUri = credentials.get("PNR_Retrieve_action");
			String amadeusPNRRetreiveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, amadeusPNRRetreiveXml);

			//Call For logging XML
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----------1:PNR_Retrieve RES----------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.logXml("2_ImportPNR_PNR_RetrieveReply", amadeusPNRRetreiveResponseXml, bookingReference);

			Map<String, String> sessionMap = new HashMap<String, String>();
			// If the retrieve reply is null or empty, sessionMap stays an empty map. The
			// DisplayTST request is still built and sent with it.
			if (amadeusPNRRetreiveResponseXml != null && !amadeusPNRRetreiveResponseXml.isEmpty()) {
				org.jdom.Document amadeusPNRRetreiveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetreiveResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetreiveRespDocument);

				// Every later request is built from sessionMap, and sessionMap is replaced after
				// each reply. The calls must therefore stay in this order, and each one must read
				// the map taken from the reply just before it. Moving a call, or building a
				// request from an older map, sends session header values that are not the latest
				// ones received.
				sessionMap = getSessionMap(xpRoot);
			}
			CallLog.info(5, logStr + " importPNRRetrieve amadeusPNRRetreiveRespDocument Header sessionMap:" + sessionMap);

			// ------------------------ START OF : 2 Call For Ticket_DisplayTST ------------------------ 
			String ticketDisplayTSTRequestXml = amadeusRequestUtil.getTicketDisplayTSTRequestXmlInSeries(credentials, sessionMap);
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----------2_Ticket_DisplayTST REQ------------------>");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "\n" + ticketDisplayTSTRequestXml);
			CallLog.info(5, logStr + "<--------------------------------------------------->");

			//Call For logging XML
			CallLog.logXml("2_Ticket_DisplayTST", ticketDisplayTSTRequestXml, bookingReference);
			soapActionUri = credentials.get("Ticket_Display_TST_action");

			// Call For a Service
			String ticketDisplayTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, ticketDisplayTSTRequestXml);

			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----------2_Ticket_DisplayTST RES------------------>");
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<--------------------------------------------------->");

			CallLog.logXml("2_Ticket_DisplayTSTReply", ticketDisplayTSTResponseXml, bookingReference);
			// ------------------------ END OF : Call For Ticket_DisplayTST ------------------------ 

			// ------------------------ START OF : 3 Call For Ticket_DeleteTST ------------------------
			if (ticketDisplayTSTResponseXml != null && !ticketDisplayTSTResponseXml.isEmpty()) {

				org.jdom.Document ticketDisplayTSTResponsDoc = ParamMappingUtil.parseXML(ticketDisplayTSTResponseXml);
				JXPathContext xpRoot = JXPathContext.newContext(ticketDisplayTSTResponsDoc);
				// The session is refreshed from the DisplayTST reply before the delete list is
				// parsed, so the delete request is built from this latest header.
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5, logStr + " importPNRRetrieve ticketDisplayTSTResponsDoc Header sessionMap:" + sessionMap);

				List<String> tstListTotDelete = amadeusResponseUtil.parseAndPrepareListOfToDeleteTST(ticketDisplayTSTResponseXml,
						requestBean);

				// This flag only changes the step numbers in log lines and logXml names: 4/5/6
				// when a delete call was sent, and 3/4/5 when it was not. The requests themselves
				// are built the same way in both cases.
				boolean isDeleteTSTFound = false;

				if (tstListTotDelete != null && !tstListTotDelete.isEmpty()) {

					String tstDeleteRequestXml = amadeusRequestUtil.getDeleteTSTRequestXmlInSeries(credentials, sessionMap, tstListTotDelete);

					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<----------3_Ticket_DeleteTST REQ------------------>");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + tstDeleteRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("3_Ticket_DeleteTST", tstDeleteRequestXml, bookingReference);
					soapActionUri = credentials.get("Ticket_Delete_TST_action");
					// The flag is set before the delete call is sent, so it stays true even if
					// that call throws and control jumps to the outer catch.
					isDeleteTSTFound = true;
					// Call For a Service
					String ticketDeleteTSTResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, tstDeleteRequestXml);

					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<----------3_Ticket_DeleteTST RES------------------>");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					CallLog.logXml("3_Ticket_DeleteTSTReply", ticketDeleteTSTResponseXml, bookingReference);

					// When the delete reply is empty, the previous sessionMap (from DisplayTST) is
					// kept and used to build the repricing request.
					if (ticketDeleteTSTResponseXml != null && !ticketDeleteTSTResponseXml.isEmpty()) {
						org.jdom.Document ticketDeleteTSTResponsDoc = ParamMappingUtil.parseXML(ticketDeleteTSTResponseXml);
						xpRoot = JXPathContext.newContext(ticketDeleteTSTResponsDoc);
						sessionMap = getSessionMap(xpRoot);
					}
				}
				// ------------------------ END OF : Call For Ticket_DeleteTST ------------------------

				// ------------------------ START OF : 4 Call For Fare_PricePNRWithBookingClass ------------------------
				String fareInformativePricingWithPNRRequestXml = amadeusRequestUtil.getFareRePricingPNRWithBookingClassInSeries(credentials,
						requestBean, ticketPccId, sessionMap);

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Fare_PricePNRWithBookingClass REQ--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);

				} else {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------3_Fare_PricePNRWithBookingClass REQ--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRRequestXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					//Call For logging XML
					CallLog.logXml("3_ImportPNR_Fare_PricePNRWithBookingClass", fareInformativePricingWithPNRRequestXml, bookingReference);
				}
				soapActionUri = credentials.get("Fare_PricePNRWithBookingClass_action");

				// Call For a Service
				String fareInformativePricingWithPNRResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
						fareInformativePricingWithPNRRequestXml);

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Fare_PricePNRWithBookingClass RES--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);

				} else {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------3_Fare_PricePNRWithBookingClass RES--------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + fareInformativePricingWithPNRResponseXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					//Call For logging XML
					CallLog.logXml("3_ImportPNR_Fare_PricePNRWithBookingClassReply", fareInformativePricingWithPNRResponseXml, bookingReference);
				}

				if (fareInformativePricingWithPNRResponseXml != null && !fareInformativePricingWithPNRResponseXml.isEmpty()) {

					org.jdom.Document fareInformativePricingResponseDoc = ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponseXml);
					xpRoot = JXPathContext.newContext(fareInformativePricingResponseDoc);
					sessionMap = getSessionMap(xpRoot);

					String errorText = getErrorTextFromFare_PricePNRWithBookingClass(xpRoot, logStr);
					String errorCode = getErrorCodeFromFromFare_PricePNRWithBookingClass(xpRoot, logStr);

					// These values are logged at error level even when they are empty.
					CallLog.error(5, "ImportPNR_Fare_PricePNRWithBookingClass errorCode = " + errorCode);
					CallLog.error(5, "ImportPNR_Fare_PricePNRWithBookingClass errorText = " + errorText);

					// Only a code or text longer than one character counts as an error. A
					// single-character code or text is ignored and the flow goes on to create
					// TSTs.
					if ((errorCode != null && errorCode.length() > 1) || (errorText != null && errorText.length() > 1)) {
						CallLog.error(5, "Inside error found while Fare_PricePNRWithBookingClass case for Booking Reference = "
								+ bookingReference);

						//SignOut
						String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
						// On a pricing error the session is signed out before returning. The log
						// reference passed here is "" instead of the booking reference.
						securitySignout(signOutRequestXml, soapCommunicator, credentials, "");

						bookingResponseBean.setErrorCode(errorCode);
						bookingResponseBean.setErrorMessage(errorText);
						bookingResponseBean.setTicketingDone(false);
						bookingResponseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(),
										"Fare_PricePNRWithBookingClassReply", "Amadeus"));

						// This early return skips the shared sign-out near the end of the block,
						// because sign-out has already been done above.
						return bookingResponseBean;
					}
				}
				// ------------------------ END OF : 4 Call For Fare_PricePNRWithBookingClass ------------------------

				// ------------------------ START OF : 5 Call For Ticket_CreateTSTFromPricing ------------------------
				List<String> createTSTList = amadeusResponseUtil.parseAndPrepareListCreatedTST(fareInformativePricingWithPNRResponseXml);

				String amadeusTicketCreateTSTFromPricingXML = amadeusRequestUtil.getTicketCreateTSTFromPricingImportPNR(credentials, createTSTList,
						sessionMap);
				soapActionUri = credentials.get("CreateTSTFromPricing_action");

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------5_Ticket_CreateTSTFromPricing REQ----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("5_ImportPNR_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);

				} else {

					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Ticket_CreateTSTFromPricing REQ----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingXML);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Ticket_CreateTSTFromPricing", amadeusTicketCreateTSTFromPricingXML, bookingReference);
				}

				// Call For a Service
				String amadeusTicketCreateTSTFromPricingResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
						amadeusTicketCreateTSTFromPricingXML);

				if (isDeleteTSTFound) {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------5_Ticket_CreateTSTFromPricing RES----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingResponseXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("5_ImportPNR_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingResponseXml, bookingReference);

				} else {
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "<-------4_Ticket_CreateTSTFromPricing RES----------->");
					CallLog.info(5, logStr + "<--------------------------------------------------->");
					CallLog.info(5, logStr + "\n" + amadeusTicketCreateTSTFromPricingResponseXml);
					CallLog.info(5, logStr + "<--------------------------------------------------->");

					//Call For logging XML
					CallLog.logXml("4_ImportPNR_Ticket_CreateTSTFromPricingReply", amadeusTicketCreateTSTFromPricingResponseXml, bookingReference);
				}

				if (amadeusTicketCreateTSTFromPricingResponseXml != null && !amadeusTicketCreateTSTFromPricingResponseXml.isEmpty()) {
					org.jdom.Document ticketCreateTSTFromPricingResponseDoc = ParamMappingUtil.parseXML(amadeusTicketCreateTSTFromPricingResponseXml);
					xpRoot = JXPathContext.newContext(ticketCreateTSTFromPricingResponseDoc);
					sessionMap = getSessionMap(xpRoot);

					// The list is replaced with the TST numbers taken from the create reply. That
					// list is what the ticket-issue step receives later.
					createTSTList = amadeusResponseUtil.parseAndPrepareListNewlyCreatedTST(amadeusTicketCreateTSTFromPricingResponseXml);

					// ------------------------ END OF : 5 Call For Ticket_CreateTSTFromPricing ------------------------

					// ------------------------ START OF : 6 Call For PNR_AddMultiElements ------------------------
					String amadeusPNRAddMultiElementsXML = "";

					// The ticketing element is added to the PNR using the session from the
					// create-TST reply.
					amadeusPNRAddMultiElementsXML = amadeusRequestUtil.getPNRAddMultiElementsImportPNR(credentials, requestBean, sessionMap);

					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 REQ---------------->");
					CallLog.info(5, logStr + "<------------------------------------------------------------>");

					CallLog.info(5, logStr + "------------------------------------------------------------");

					//Call For logging XML
					CallLog.logXml("4_PNR_AddMultiElements_Option0", amadeusPNRAddMultiElementsXML, bookingReference);

					String amadeusPNRAddMultiElementsXMLResponseXml = "";
					soapActionUri = credentials.get("PNR_AddMultiElements_action");
					// A failure of this call is logged and swallowed, so the response string stays
					// "". An empty reply is not treated as an error here, and the flow continues
					// to the Option11 call with the previous sessionMap.
					try {
						// Call For a Service
						amadeusPNRAddMultiElementsXMLResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
								amadeusPNRAddMultiElementsXML);

						CallLog.info(5, logStr + "<------------------------------------------------------------>");
						CallLog.info(5, logStr + "<----------4:PNR_AddMultiElements_Option0 RES---------------->");
						CallLog.info(5, logStr + "<------------------------------------------------------------>");

						CallLog.info(5, logStr + "------------------------------------------------------------");

						//Call For logging XML
						CallLog.logXml("4_PNR_AddMultiElements_Option0Reply", amadeusPNRAddMultiElementsXMLResponseXml, bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in amadeusPNR_AddMultiElementsXMLResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
					if (amadeusPNRAddMultiElementsXMLResponseXml != null && !amadeusPNRAddMultiElementsXMLResponseXml.isEmpty()) {
						org.jdom.Document amadeusPNRAddMultiElementsXMLRespDocument = ParamMappingUtil
								.parseXML(amadeusPNRAddMultiElementsXMLResponseXml);

						JXPathContext addEleRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsXMLRespDocument);

						sessionMap = getSessionMap(addEleRoot);
						CallLog.info(5, logStr + "amadeusPNR_AddMultiElementsXMLResponseXml sessionMap:" + sessionMap);

						// This helper decides on an error and is passed the response bean, so any
						// error details it records end up in the returned bean. The session is
						// signed out before returning early.
						if (amadeusResponseUtil.isPnrAddMultiElementResponseContainError(addEleRoot, bookingResponseBean, logStr)) {

							//SignOut
							String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
							securitySignout(signOutRequestXml, soapCommunicator, credentials, bookingReference);

							return bookingResponseBean;
						}
					}
					// ------------------------ END OF : 6 Call For PNR_AddMultiElements ------------------------

					// ------------------------ START OF : 7 Call For PNR_AddMultiElementsOption11XML   ------------------------
					String amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap,
							false);

					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "<---------5:PNR_AddMultiElementsOption_Option11 REQ---------->");
					CallLog.info(5, logStr + "<------------------------------------------------------------>");

					CallLog.info(5, logStr + "------------------------------------------------------------");

					//Call For logging XML
					if (isDeleteTSTFound) {
						CallLog.logXml("6_ImportPNR_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption11XML, bookingReference);
					} else {
						CallLog.logXml("5_ImportPNR_PNR_AddMultiElements_Option11", amadeusPNRAddMultiElementsOption11XML, bookingReference);

					}
					String amadeusPNRAddMultiElementsOption11ResponseXml = "";
					soapActionUri = credentials.get("PNR_AddMultiElements_action");

					try {
						// Call For a Service
						amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
								amadeusPNRAddMultiElementsOption11XML);

						CallLog.info(5, logStr + "<------------------------------------------------------------>");
						CallLog.info(5, logStr + "<--------6:PNR_AddMultiElementsOption_Option11 RES----------->");
						CallLog.info(5, logStr + "<------------------------------------------------------------>");

						CallLog.info(5, logStr + "------------------------------------------------------------");

						//Call For logging XML
						CallLog.logXml("6_ImportPNR_PNR_AddMultiElements_Option11Reply", amadeusPNRAddMultiElementsOption11ResponseXml,
								bookingReference);
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
						CallLog.printStackTrace(5, e);
					}
					CallLog.info(5, logStr
							+ "\n********************parsing will start for amadeusPNRAddMultiElementsOption11ResponseXml **************************");
					if (amadeusPNRAddMultiElementsOption11ResponseXml != null && !amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty()) {
						org.jdom.Document amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
								.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);

						xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
						sessionMap = getSessionMap(xpRoot);
						CallLog.info(5, logStr + "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:"
								+ sessionMap);

						String errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
						String errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);

						String controlNumber = "";
						if (errorCode.length() <= 0) {
							controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
						}
						CallLog.info(5, logStr + "Amadeus controlNumber:" + controlNumber);
						// A retry is sent when an error code came back or no control number was
						// found. The error code and text are cleared first, so a retry that
						// succeeds leaves no stale error in them.
						if (!errorCode.isEmpty() || controlNumber == null || controlNumber.isEmpty()) {

							errorCode = "";
							errorText = "";
							CallLog.info(5, logStr + "Resend the Request and try to reterive controlNumber");
							// The retry request is built from the session of the first Option11
							// reply.
							amadeusPNRAddMultiElementsOption11XML = amadeusRequestUtil.getPNRAddMultiElementsOption11(credentials, sessionMap, true);

							CallLog.info(5, logStr + "<------------------------------------------------------------>");
							CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 REQ------------->");
							CallLog.info(5, logStr + "<------------------------------------------------------------>");

							CallLog.info(5, logStr + "------------------------------------------------------------");

							//Call For logging XML
							CallLog.logXml("7.1_PNR_AddMultiElements_Option11_Retry", amadeusPNRAddMultiElementsOption11XML, bookingReference);

							// The retry is only sent if a non-empty request was built. Otherwise
							// the previous response string is parsed again below.
							if (amadeusPNRAddMultiElementsOption11XML != null && !amadeusPNRAddMultiElementsOption11XML.isEmpty()) {
								soapActionUri = credentials.get("PNR_AddMultiElements_action");

								try {
									// Call For a Service
									amadeusPNRAddMultiElementsOption11ResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
											amadeusPNRAddMultiElementsOption11XML);

									CallLog.info(5, logStr + "<------------------------------------------------------------>");
									CallLog.info(5, logStr + "<----7.1:PNR_AddMultiElementsOption_Option11 RES------------->");
									CallLog.info(5, logStr + "<------------------------------------------------------------>");

									CallLog.info(5, logStr + "------------------------------------------------------------");
									
									//Call For logging XML
									CallLog.logXml("7.1_ImportPNR_PNR_AddMultiElements_Option11Reply_Retry", amadeusPNRAddMultiElementsOption11ResponseXml,
											bookingReference);
								} catch (Exception e) {
									CallLog.error(5, logStr + "Exception in amadeusPNRAddMultiElementsOption11ResponseXml: = " + e);
									CallLog.printStackTrace(5, e);
								}
							}
							if (amadeusPNRAddMultiElementsOption11ResponseXml != null && !amadeusPNRAddMultiElementsOption11ResponseXml.isEmpty()) {
								amadeusPNRAddMultiElementsOption10XMLRespDocument = ParamMappingUtil
										.parseXML(amadeusPNRAddMultiElementsOption11ResponseXml);

								xpRoot = JXPathContext.newContext(amadeusPNRAddMultiElementsOption10XMLRespDocument);
								sessionMap = getSessionMap(xpRoot);
								CallLog.info(5, logStr
										+ "***********************amadeusPNR_AddMultiElementsOption_10XMLRespDocument sessionMap:" + sessionMap);

								errorCode = amadeusResponseUtil.getErrorCodeFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
								errorText = amadeusResponseUtil.getErrorTextFromPnrAddMultiElementsOption11Response(xpRoot, logStr);

								// After the retry, an empty error code means the control number is
								// read again. A non-empty code is recorded on the bean, and the
								// control number is left as it was, which is "" if the first reply
								// carried an error.
								if (errorCode.length() <= 0) {
									controlNumber = amadeusResponseUtil.getControlNumberFromPnrAddMultiElementsOption11Response(xpRoot, logStr);
									CallLog.info(5, logStr + "Service Provider controlNumber:" + controlNumber);

								} else {
									CallLog.info(5, logStr + "\n*****************PNR_AddMultiElementsOption_11 error Text:" + errorText);

									bookingResponseBean.setErrorCode(errorCode);
									bookingResponseBean.setErrorMessage(errorText);

									bookingResponseBean.getErrorList().addAll(
											FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(),
													bookingResponseBean.getErrorMessage(), "AddMultiElementsOption11", "Amadeus"));
								}
							} else {
								CallLog.info(5,
										logStr + "\n******************AddMultiElementsOption_11 Call Response Not Received Or Blank........");

								// This code is for an empty reply after the retry. It differs from
								// ERR_BLANK_RES_06, which is for an empty first Option11 reply.
								bookingResponseBean.setErrorCode("ERR_BLANK_RES_06.2");
								bookingResponseBean.setErrorMessage("AddMultiElementsOption11 -  Response Is Empty OR Not Received.");

								bookingResponseBean.getErrorList().addAll(
										FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(),
												"AddMultiElementsOption11", "Amadeus"));
							}

						}
						CallLog.info(5, logStr + "controlNumber:" + controlNumber);
						// The service provider PNR is overwritten with the control number before
						// it is checked, so an empty or null value also replaces whatever the bean
						// held.
						bookingResponseBean.setServiceProviderPNR(controlNumber);

						if (controlNumber != null && !controlNumber.isEmpty() && controlNumber.length() > 0) {
							bookingResponseBean.setServiceProviderPNR(controlNumber);
							// ------------------------ START OF : 7 Call For Issue Ticket Nos ------------------------

							CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");
							CallLog.info(5, logStr + "<----Going For Ticketing for SPPNR[" + bookingResponseBean.getServiceProviderPNR()
									+ "]  ----------------->");
							CallLog.info(5, logStr + "<------------------------------------------------------------------------------------------------>");

							try {
								CallLog.info(5, logStr + "<---SLEEPING FOR 20 SC BEFORE Ticketing for SPPNR[" + bookingResponseBean.getServiceProviderPNR()
										+ "]  ----------------->");
								// Fixed 20000 ms (20 s) pause before ticketing. An interrupt is
								// only logged, and ticketing still goes ahead.
								Thread.sleep(20000L);
							} catch (Exception e) {
								CallLog.error(5, logStr + "InterruptedException Exception: = " + e);
								CallLog.printStackTrace(5, e);
							}
							// Ticketing uses the session from the latest Option11 reply and the
							// TST numbers from the create-TST reply.
							issueTicketAfterImportPNR(credentials, sessionMap, createTSTList, requestBean, bookingResponseBean);
						} else {
							// This branch runs when no control number was obtained. It reports a
							// PNR_Retrieve code and message even though the failing step was
							// Option11.
							CallLog.info(5,
									logStr + "\n******************PNR_RetrieveXMLResponse Call Response Not Received Or Blank........");

							bookingResponseBean.setErrorCode("ERR_BLANK_RES_061");
							bookingResponseBean.setErrorMessage("PNR Retrieve Response Not Received.");

							bookingResponseBean.getErrorList().addAll(
									FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(),
											"PNR_Retrieve", "Amadeus"));
						}
					} else {
						CallLog.info(5,
								logStr + "\n******************AddMultiElementsOption_10 Call Response Not Received Or Blank........");

						// This code means the first Option11 reply was empty. In that case no
						// retry is attempted and no ticketing is done.
						bookingResponseBean.setErrorCode("ERR_BLANK_RES_06");
						bookingResponseBean.setErrorMessage("AddMultiElementsOption -  Response Is Empty OR Not Received.");

						bookingResponseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(), bookingResponseBean.getErrorMessage(), "PNR_Retrieve",
										"Amadeus"));
					}
				}
				//SignOut
				String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
				securitySignout(signOutRequestXml, soapCommunicator, credentials, "");

			} else {
				//SignOut
				String signOutRequestXml = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
				securitySignout(signOutRequestXml, soapCommunicator, credentials, "");
			}

		} catch (Exception e) {
			CallLog.error(5, logStr + "Exception in issueTicketForSegmentAfterImportPNR: = " + e);
			CallLog.printStackTrace(5, e);
		}

		return bookingResponseBean;
	}

	
	/**
	 * A whitespace-only string counts as valid, because only null and "" are rejected.
	 */
	public boolean isStringValid(String strParam) {
		if (strParam == null || strParam.isEmpty()) {
			return false;
		}

		return true;
	}

	/**
	 * Ticketing
	 */
	public void issueTicketAfterImportPNR(Map<String, String> credentials,
			Map<String, String> sessionMap, List<String> tstList,
			FlightBookingRequestBean issueRequestBean,
			FlightBookingResponseBean bookingResponseBean) {

		String logStr = "[AmadeusWSUtil]>>issueTicketAfterImportPNR::";
		CallLog.info(5, logStr + "<-----------Inside Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");

		try {
			String bookingReference = bookingResponseBean.getFbBookingReference();
			// Blank rather than null keeps the log labels and file names for this call from
			// carrying "null".
			if (bookingReference == null) {
				bookingReference = "";
			}

			OnwardFlightBooking onwardFlightBooking = new OnwardFlightBooking();
			onwardFlightBooking.setBookingPCCId(String.valueOf(credentials
					.get("PCC_ID")));
			onwardFlightBooking.setSearchPCCId(issueRequestBean
					.getOnwardFlightOption().getSearchPCCId());
			onwardFlightBooking.setFlightFare(issueRequestBean
					.getOnwardFlightOption().getFlightFare());
			onwardFlightBooking.setPassengerList(issueRequestBean
					.getPassengerList());

			// Only OneWay and MultiCity set leg details. Any other trip type leaves the booking
			// without legs. A null trip type throws and is caught by the outer catch.
			if (issueRequestBean.getTripType().equalsIgnoreCase(
					ParamMappingUtil.TripType.OneWay.toString())) {
				onwardFlightBooking.setLegDetails(issueRequestBean
						.getOnwardFlightOption().getFlightlegs());
			} else if (issueRequestBean.getTripType().equalsIgnoreCase(
					ParamMappingUtil.TripType.MultiCity.toString())) {
				List<FlightLegs> allLegs = new ArrayList<FlightLegs>();
				for (OptionSegmentBean optionSegmentBean : issueRequestBean
						.getOnwardFlightOption().getOptionSegmentBean()) {
					// Segments with null or empty leg lists are skipped, so allLegs holds legs in
					// segment order with no gaps.
					if (optionSegmentBean.getFlightlegs() != null
							&& optionSegmentBean.getFlightlegs().size() > 0) {
						allLegs.addAll(optionSegmentBean.getFlightlegs());
					}
				}
				onwardFlightBooking.setLegDetails(allLegs);
			}
			bookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);

			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.info(5, logStr + "<----8:docIssuance_IssueTicket REQ -----bookingReference -> " + bookingReference);
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			String docIssuanceIssueTicketRequest = amadeusRequestUtil.getDocIssuanceIssueTicketRequestImportPNR(credentials, sessionMap, tstList);
			CallLog.info(5, logStr + "<--------------------------------------------------->");
			CallLog.logXml("8_DocIssuance_IssueTicket",docIssuanceIssueTicketRequest, bookingReference);
			String docIssuanceIssueTicketResponse = "";

			// An empty or null request skips the call entirely, which also ends in the
			// empty-response branch below.
			if (docIssuanceIssueTicketRequest != null	&& !docIssuanceIssueTicketRequest.isEmpty()) {
				String soapActionUri = credentials.get("DocIssuance_IssueTicket_action");
				try {
					docIssuanceIssueTicketResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, docIssuanceIssueTicketRequest);
					CallLog.info(5, logStr	+ "<--------------------------------------------------->");
					CallLog.info(5, logStr	+ "<----8:docIssuance_IssueTicket RES ----------------->");
					CallLog.info(5, logStr	+ "<--------------------------------------------------->");
					CallLog.info(5, logStr
							+ "----------------------------------------------------");
					CallLog.logXml("8_DocIssuance_IssueTicketReply", docIssuanceIssueTicketResponse, bookingReference);
				} catch (Exception e) {
					CallLog.error(5, logStr + "Exception in docIssuance_IssueTicket: = " + e);
					CallLog.printStackTrace(5, e);
				}
			}

			String errorCode="";
			String freeText="";
			
			if (docIssuanceIssueTicketResponse != null && !docIssuanceIssueTicketResponse.isEmpty()) {
				Document docIssuanceIssueTicketRespDocument = ParamMappingUtil.parseXML(docIssuanceIssueTicketResponse);
				JXPathContext xpRoot = JXPathContext.newContext(docIssuanceIssueTicketRespDocument);
				// The session values from this reply replace the caller's map, so the queue push
				// and sign-out below use the session state returned by the ticketing call.
				sessionMap = getSessionMap(xpRoot);
				CallLog.info(5, logStr + "**docIssuance_IssueTicket_Response sessionMap:" + sessionMap);

				List errorDtls= xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
				// Both lookups read only the first match, so the reply is expected to carry these
				// elements. When a list is empty, get(0) throws and the outer catch only logs it,
				// so no error code is set on the bean.
				Element errorElement=(Element)errorDtls.get(0);
				 errorCode = errorElement.getChildText("errorCode");
				
				errorDtls= xpRoot.selectNodes("/Envelope/Body/DocIssuance_IssueTicketReply/errorGroup/errorWarningDescription");
				errorElement=(Element)errorDtls.get(0);
				freeText = errorElement.getChildText("freeText");
				
				CallLog.info(5,logStr	+ "DocIssuance_IssueTicketReply errorCode="+errorCode+"|freeText-"+freeText);

				// Success needs both checks: errorCode "OK" and freeText containing "OK ETICKET".
				// Anything else, including a null child text, takes the failure branch.
				if (isStringValid(errorCode) && isStringValid(freeText)
						&& errorCode.equalsIgnoreCase("OK")
						&& freeText.contains("OK ETICKET")) {

					CallLog.info(5, logStr	+ "Ticket Issued Successfully");

					bookingResponseBean.setTicketingDone(true);
					bookingResponseBean.setTicketingGDSOfficeId(credentials.get("office_id"));
					pushPNRInQueue(credentials, sessionMap,bookingResponseBean, false);
					getPNR_RetrieveAfterTicketingResponse(credentials, issueRequestBean,bookingResponseBean, false);
					bookingResponseBean.setErrorCode(errorCode);
					bookingResponseBean.setErrorMessage(freeText);
				} else {
					
					// The "ERR_01:" prefix tells a ticketing reply that came back with a non-OK
					// result apart from the empty-reply code set below.
					bookingResponseBean.setErrorCode("ERR_01:"+errorCode);
					bookingResponseBean.setErrorMessage(freeText);
					bookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(),bookingResponseBean.getErrorMessage(),"DocIssuance_IssueTicket","Amadeus"));
						// The queue push runs on both outcomes. Only the last flag differs, true
						// here and false after success. The PNR is then retrieved in both cases.
						pushPNRInQueue(credentials, sessionMap,	bookingResponseBean, true);
						getPNR_RetrieveAfterTicketingResponse(credentials, issueRequestBean, bookingResponseBean, false);
				}

			} else {
				// This branch also runs when the SOAP call threw, because the inner catch leaves
				// the response as "". The session is signed out only here, not after a parsed
				// reply.
				bookingResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				bookingResponseBean.setErrorMessage(" Response Is Empty OR Not Received.");

				bookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(bookingResponseBean.getErrorCode(),bookingResponseBean.getErrorMessage(),
					"DocIssuance_IssueTicket","Amadeus"));

				String strLogOutRequest = amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap);
				securitySignout(strLogOutRequest, soapCommunicator,credentials, bookingReference);
			}
		} catch (Exception e) {
			CallLog.error(5, logStr+ "issueTicketAfterImportPNR Exception-" + e.getMessage());
			CallLog.printStackTrace(5, e);
		}

	}

	/**
	 * The check is inclusive at both ends. A date equal to fromDate or toDate counts as valid. A
	 * null argument throws inside the try, is logged, and the method returns false.
	 */
	public boolean compareDateValidity(Date fromDate, Date toDate, Date dateTocheck) {
		boolean isDateValid = false;
		try {
			if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(fromDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(toDate)) {
				isDateValid = true;
			}
		} catch (Exception ex) {
			CallLog.error(5,"Exception compareDateValidity while comparing dates :: error cause = " + ex);
			CallLog.printStackTrace(5, ex);
		}

		return isDateValid;
	}

	/**
	 * @param flightLegs
	 * @return
	 */
	public boolean isOperating_MarketingCarrierSameForItinerary(List<FlightLegs> flightLegs) {

		boolean isOperating_Marketing_Same = true;
		try {

			for (FlightLegs lefInfo : flightLegs) {
				// Both codes are trimmed and compared ignoring case, so "ai " and "AI" match.
				if (!lefInfo.getCarrier().trim().equalsIgnoreCase(lefInfo.getOperatedByAirline().trim())) {
					isOperating_Marketing_Same = false;
					break;
				}

			}
		} catch (Exception ex) {
			CallLog.error(5,"Exception isOperating_MarketingCarrierSameForItinerary:: error cause = " + ex);
			CallLog.printStackTrace(5, ex);
		}

		return isOperating_Marketing_Same;
	}

	

	/**
	 * Each freeText value is followed by a comma, so two messages give "A,B," with a trailing
	 * comma. If there are no matches the result is "".
	 */
	public String getErrorTextFromFareInformativePricingResp(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorText= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				CallLog.info(5,logStr + "errorText:"+errorItrPtr.getValue());
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"AmadeusWSUtil getErrorTextFromFareInformativePricingResp in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorText.toString();
	}
	
	/**
	 * The output format is the same as for the text: codes joined with a trailing comma. A missing
	 * errorCode child appends "null".
	 */
	public String getErrorCodeFromFareInformativePricingResp(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorCodes= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
		
			
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				Element errorItrPtrE = (Element) errorItrPtr.getNode();
				errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
				
				
				CallLog.info(5,logStr + "errorCode:"+errorItrPtrE.getChildText("errorCode"));
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"AmadeusWSUtil getErrorCodeFromFareInformativePricingResp in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorCodes.toString();
	}
	
	/**
	 * This reads the same paths as the informative pricing variant, but under the best-pricing
	 * reply element.
	 */
	public String getErrorCodeFromFareInformativeBestPricingResponse(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorCodes= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");
		
			
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				Element errorItrPtrE = (Element) errorItrPtr.getNode();
				errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
				
				
				CallLog.info(5,logStr + "errorCode:"+errorItrPtrE.getChildText("errorCode"));
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"getErrorCodeFromFareInformativeBestPricingResponse in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorCodes.toString();
	}
	
public String getErrorTextFromFareInformativeBestPricingResponse(JXPathContext xpRoot,String logStr) {
		
		StringBuilder errorText= new StringBuilder();
		
		try {
			
			Iterator errorItr = xpRoot
					.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");
		
			
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr
						.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				
				
				CallLog.info(5,logStr + "errorText:"+errorItrPtr.getValue());
			}
		
		} catch (Exception e) {
			CallLog.info(5,logStr+"getErrorTextFromFareInformativeBestPricingResponse in Error Handling Block "+e.getMessage());
			CallLog.printStackTrace(5, e);
		}

			
		return errorText.toString();
	}


/**
 * Only replies that have an applicationError child add text. Values from several reply elements
 * are joined with no separator. A missing errorWarningDescription throws, and the text gathered so
 * far is returned.
 */
public String getErrorTextFromFare_PricePNRWithBookingClass(JXPathContext xpRoot,String logStr) {
	
	StringBuilder errorText= new StringBuilder();
	
	try {
		
		Iterator errorItr = xpRoot
				.iteratePointers("/Envelope/Body/Fare_PricePNRWithBookingClassReply");
	
		Element PricePNRWithBookingClassPtrE = null;
		
		while (errorItr.hasNext()) {
			Pointer errorItrPtr = (Pointer) errorItr
					.next();
			 PricePNRWithBookingClassPtrE = (Element) errorItrPtr.getNode();
			 
			 if(PricePNRWithBookingClassPtrE.getChild("applicationError")!=null){
					errorText.append(PricePNRWithBookingClassPtrE.getChild("applicationError").getChild("errorWarningDescription").getChildText("freeText"));	
		}
		}
		
		CallLog.info(5,logStr + "errorText: "+errorText);
		
	} catch (Exception e) {
		CallLog.info(5,logStr+"AmadeusWSUtil getErrorTextFromFare_PricePNRWithBookingClass in Error Handling Block "+e.getMessage());
		CallLog.printStackTrace(5, e);
	}

		
	return errorText.toString();
}

/**
 * Codes from several reply elements are joined with no separator. If any level under
 * applicationError is missing, the exception stops the loop and the codes gathered so far are
 * returned.
 */
public String getErrorCodeFromFromFare_PricePNRWithBookingClass(JXPathContext xpRoot,String logStr) {
	
	StringBuilder errorCodes= new StringBuilder();
	
	try {
		
		Iterator errorItr = xpRoot
				.iteratePointers("/Envelope/Body/Fare_PricePNRWithBookingClassReply");
	
		Element PricePNRWithBookingClassPtrE = null;
		while (errorItr.hasNext()) {
			Pointer errorItrPtr = (Pointer) errorItr
					.next();
		 PricePNRWithBookingClassPtrE = (Element) errorItrPtr.getNode();
		 
		 
		 if(PricePNRWithBookingClassPtrE.getChild("applicationError")!=null){
		 errorCodes.append(PricePNRWithBookingClassPtrE.getChild("applicationError").getChild("errorOrWarningCodeDetails").getChild("errorDetails").getChildText("errorCode"));	
		}
		}
		
		CallLog.info(5,logStr + "errorCodes: "+errorCodes);
		
	} catch (Exception e) {
		CallLog.info(5,logStr+"AmadeusWSUtil getErrorCodeFromFromFare_PricePNRWithBookingClass in Error Handling Block "+e.getMessage());
		CallLog.printStackTrace(5, e);
	}

		
	return errorCodes.toString();
}

}
