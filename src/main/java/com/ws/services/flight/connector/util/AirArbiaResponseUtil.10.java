package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Parses Air Arabia OTA_AirPriceRS pricing responses that arrive inside a SOAP envelope. Element
 * names are looked up in the OTA 2003/05 namespace.
 */
public class AirArbiaResponseUtil {

	public String className = "[AirArbiaResponseUtil]";
	
	//parser for error
	public FlightBookingResponseBean parseErrorCodeinParsePriceResponseBeforeBooking(String responseXml, FlightBookingResponseBean responseBean){
		try {

			CallLog.info(9, className+"====parsePriceResponseBeforeBooking responseXml====>"+responseXml);
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
			 // A Body element is assumed to exist. If it is missing, this line throws and the bean
			 // is returned unchanged.
			 subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);
			if(subElePrice != null){
				 subElePrice = subElePrice.getChild("Errors", ns4);
			}
			if(subElePrice != null){
				 subElePrice = subElePrice.getChild("Error", ns4);
			}
			// Only the first Error under Errors is read, and a response without one leaves the
			// bean's earlier values as they were.
			if(subElePrice!=null){
				 responseBean.setErrorCode(subElePrice.getAttributeValue("Code"));
			responseBean.setErrorMessage(subElePrice.getAttributeValue("ShortText"));
			responseBean.setBookingDone(false);
			}
			// The error list is filled only when an error code is present. Either this parse set
			// it, or the bean already held one before the call.
			if(responseBean.getErrorCode() != null && !responseBean.getErrorCode().isEmpty())
				responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "OTA_AirPriceRS", "Air Arabia "));
		
			
		} catch (Exception e) {
			CallLog.error(9, className+"Exception while  parse Price ResponseBefore Booking response :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}

		return responseBean;
	
	
	}
	
	@SuppressWarnings("unchecked")
	public List<Element> parsePriceResponseBeforeBooking(String responseXml, FlightBookingRequestBean requestBean,
			FlightBookingResponseBean responseBean) {

		String AttributeValueAmount = null;
		List<Element> pricedItinerariesList = null;
		try {

			CallLog.info(9, className+"====parsePriceResponseBeforeBooking responseXml====>"+responseXml);
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());

			 subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);
			 pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);
			 for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				CallLog.info(9, className+"===airItineraryEle===>"+airItineraryEle);
					List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);
					for (int y = 0; y < pricedItineraryList.size(); y++) {
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",
								ns4);
						for (int i = 0; i < airItineraryInfoList.size(); i++) {
							Element airItineraryPricingInfoEle = airItineraryInfoList.get(i);
							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",
									ns4);
							for (int fareIdx = 0; fareIdx < itinTotalFareList.size(); fareIdx++) {
								Element itinTotalFareEle = itinTotalFareList.get(fareIdx);
								itinTotalFareEle.getChild("BaseFare", ns4);
								Element totalFareEle = itinTotalFareEle.getChild("TotalFare", ns4);
								AttributeValueAmount = totalFareEle.getAttributeValue("Amount");
								CallLog.info(9, className+"===Total Fare Amount===>" + totalFareEle.getAttributeValue("Amount"));
							}}}
				}
			
			
		} catch (Exception e) {
			CallLog.error(9, className+"Exception while  parse Price ResponseBefore Booking response :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}
		CallLog.info(9, className+"===Total Fare Amount===>" + AttributeValueAmount);
		// This runs even after a parse failure, so it throws if requestBean or its onward flight
		// option is null.
		CallLog.info(9, className+"===Total Fare getTotalFare===>" + requestBean.getOnwardFlightOption().getTotalFare());
		// The return value is null when parsing failed before the list was read. The fare amount
		// is only logged and never stored in responseBean.
		return  pricedItinerariesList;
		
	}

	// returns the last TotalFare amount and appends the response's TransactionIdentifier
	@SuppressWarnings("unchecked")
	public double parsePriceResponseBeforeBooking_new(String responseXml, FareConfirmResponseBean responseBean,StringBuilder transactionIdentifier) {
		

		String AttributeValueAmount = null;
		List<Element> pricedItinerariesList = null;
		try {

			CallLog.info(9, className+"====parsePriceResponseBeforeBooking_new responseXml====>");
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(responseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subElePrice = rootFairEle.getChild("Body", rootFairEle.getNamespace());
			// If the response has no OTA_AirPriceRS element, the next line throws. The catch below
			// logs the error and the amount stays null.
			subElePrice = subElePrice.getChild("OTA_AirPriceRS", ns4);
			pricedItinerariesList = subElePrice.getChildren("PricedItineraries", ns4);
			// Appends to the caller's builder instead of replacing its content. If the attribute
			// is missing, StringBuilder.append(String) adds the text "null".
			transactionIdentifier.append(subElePrice.getAttributeValue("TransactionIdentifier"));
			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				Element airItineraryEle = pricedItinerariesList.get(x);
				CallLog.info(9, className+"===airItineraryEle===>"+airItineraryEle);
					List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary", ns4);
					for (int y = 0; y < pricedItineraryList.size(); y++) {
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",
								ns4);
						for (int i = 0; i < airItineraryInfoList.size(); i++) {
							Element airItineraryPricingInfoEle = airItineraryInfoList.get(i);
							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",
									ns4);
							for (int fareIdx = 0; fareIdx < itinTotalFareList.size(); fareIdx++) {
								Element itinTotalFareEle = itinTotalFareList.get(fareIdx);
								itinTotalFareEle.getChild("BaseFare", ns4);
								Element totalFareEle = itinTotalFareEle.getChild("TotalFare", ns4);
								// Each TotalFare found overwrites this value, so the method
								// returns the amount from the last ItinTotalFare in document
								// order. Earlier amounts only reach the log.
								AttributeValueAmount = totalFareEle.getAttributeValue("Amount");
								CallLog.info(9, className+"===Total Fare Amount===>" + totalFareEle.getAttributeValue("Amount"));

							}}}
				}
		} catch (Exception e) {
			CallLog.error(9, className+"Exception while  parse Price ResponseBefore Booking response :: error cause = "+e);
			CallLog.printStackTrace(9, e);
		}
		// Throws when no TotalFare Amount was read, for example when the response has no priced
		// itineraries or parsing failed above. Double.parseDouble(null) raises
		// NullPointerException and a non-numeric amount raises NumberFormatException, and both
		// happen outside the try block.
		return Double.parseDouble(AttributeValueAmount);
	}

	
	
}
