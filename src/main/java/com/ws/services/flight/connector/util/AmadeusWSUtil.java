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
}
