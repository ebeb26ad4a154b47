package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.config.GDSDealCodeModel;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

public class AmadeusWSUtil {

	
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();
	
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
					infantPxnFareAmountList = getFareAmountList("IN", pricingGroupList);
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

}
