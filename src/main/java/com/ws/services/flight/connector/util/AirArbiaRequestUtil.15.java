package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Builds Air Arabia SOAP request strings by hand with string concatenation. Values are inserted
 * without XML escaping.
 */
public class AirArbiaRequestUtil {
	/**
	 * Prefix for log lines written by this class.
	 */
	public String className = "[AirArbiaRequestUtil]";

	/**
	 * Builds the modify-reservation request XML from the retrieved PNR response.
	 * 
	 * @param airArabiaCredentials
	 * @param requestBean
	 * @param flightBookingResponseBean
	 * @param responsePNRRetrieve
	 * @return the request XML, or an empty string on failure
	 */
	public String prepareAirArabiaModifyReservationRequestXml(HashMap<String, String> airArabiaCredentials,
			FlightBookingRequestBean requestBean, FlightBookingResponseBean flightBookingResponseBean,
			String responsePNRRetrieve) {

		// Every log line in this method starts with this tag, so one call's entries can be picked
		// out of the shared log.
		String logStr = className + "[prepareAirArabiaModifyReservationRequestXml]";
		StringBuilder modifyReservationRequestXml = new StringBuilder("");
		CallLog.info(9, logStr);
		CallLog.info(9, logStr);
		Element subEle = null;
		Document airArbiaDocument = null;
		// This runs before the try block, so a missing or non-numeric "currencyRate" or a null
		// credentials map throws to the caller instead of producing an empty string.
		double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));
		double totalfareForBookingwithBagage = requestBean.getOnwardFlightOption().getTotalFare();

		// Double.toString plus a trailing "0" gives the amount string, e.g. 150.5 becomes "150.50"
		// and 150.0 becomes "150.00". A fare such as 150.25 becomes "150.250". This string, not
		// the converted amount, is what goes into PaymentAmount.
		String pr = (totalfareForBookingwithBagage) + "0";
		CallLog.info(9, logStr + "====ModifyReservation=pr=>" + pr);
		CallLog.info(9, logStr + "====ModifyReservation=currencyRate=>" + currencyRate);
		double amount = (Double.parseDouble(pr) / currencyRate);
		CallLog.info(9, logStr + "===ModifyReservation==amount=>" + amount);
		try {
			// Any exception from here on is caught and logged. Whatever was already appended is
			// still returned, so a failure partway through the envelope yields truncated XML, not
			// an empty string.
			airArbiaDocument = ParamMappingUtil.parseXML(responsePNRRetrieve);
			Element rootEle = airArbiaDocument.getRootElement();

			Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

			// If Body or OTA_AirBookRS is missing, getChild returns null and the next call throws.
			// Nothing has been appended yet, so the result is an empty string.
			subEle = rootEle.getChild("Body", rootEle.getNamespace());
			subEle = subEle.getChild("OTA_AirBookRS", ns2);

			// These four attributes are copied from the retrieve response into the modify request
			// header. A missing attribute comes back as null and is written as the text "null".
			String transactionIdentifier = subEle.getAttributeValue("TransactionIdentifier");
			String echoToken = subEle.getAttributeValue("EchoToken");
			String sequenceNmbr = subEle.getAttributeValue("SequenceNmbr");
			String version = subEle.getAttributeValue("Version");

			// With a null map, nothing is appended and an empty string is returned.
			if (airArabiaCredentials != null) {

				String agentCode = airArabiaCredentials.get("AgentCode");

				modifyReservationRequestXml.append(
						"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
				modifyReservationRequestXml.append("<soapenv:Header>");
				modifyReservationRequestXml.append(
						"<ns2:Security  xmlns:ns2=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\" xmlns:ns3=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">");
				modifyReservationRequestXml.append("<ns2:UsernameToken ns3:Id=\"UsernameToken-17855236\">");
				modifyReservationRequestXml.append("<ns2:Username>");
				// A missing "Username" or "Password" entry throws here, after the envelope and
				// header openings have already been appended.
				modifyReservationRequestXml.append(airArabiaCredentials.get("Username").trim());
				modifyReservationRequestXml.append("</ns2:Username>");
				modifyReservationRequestXml.append("<ns2:Password>");
				modifyReservationRequestXml.append(airArabiaCredentials.get("Password").trim());
				modifyReservationRequestXml.append("</ns2:Password>");
				modifyReservationRequestXml.append("</ns2:UsernameToken>");
				modifyReservationRequestXml.append("</ns2:Security>");
				modifyReservationRequestXml.append("</soapenv:Header>");
				modifyReservationRequestXml.append("<soapenv:Body>");
				modifyReservationRequestXml.append("<ns8:OTA_AirBookModifyRQ  EchoToken=\"" + echoToken
						+ "\" SequenceNmbr=\"" + sequenceNmbr + "\"  TransactionIdentifier=\""
						+ transactionIdentifier + "\" Version=\"" + version + "\" "
						+ "xmlns:ns8=\"http://www.opentravel.org/OTA/2003/05\" xmlns=\"http://www.isaaviation.com/thinair/webservices/api/airinventory\""
						+ "  xmlns:ns2=\"http://www.isaaviation.com/thinair/webservices/api/airreservation\" xmlns:ns4=\"http://www.isaaviation.com/thinair/webservices/api/commons\""
						+ " xmlns:ns3=\"http://www.isaaviation.com/thinair/webservices/api/airschedules\" xmlns:ns5=\"http://www.isaaviation.com/thinair/webservices/api/eticketupdate\""
						+ " xmlns:ns6=\"http://www.isaaviation.com/thinair/webservices/api/updatepfs\""
						+ " xmlns:ns7=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" "
						+ " >");
				modifyReservationRequestXml.append("<ns8:POS>");
				modifyReservationRequestXml.append("<ns8:Source>");
				// The requestor ID reuses the login username.
				modifyReservationRequestXml.append("<ns8:RequestorID  ID=\"" + airArabiaCredentials.get("Username").trim()
						+ "\" Type=\"4\" />");
				modifyReservationRequestXml.append("<ns8:BookingChannel   Type=\"12\" />");
				modifyReservationRequestXml.append("</ns8:Source>");
				modifyReservationRequestXml.append("</ns8:POS>");
				modifyReservationRequestXml.append("<ns8:AirBookModifyRQ ModificationType=\"9\">");
				modifyReservationRequestXml.append("<ns8:Fulfillment>");
				modifyReservationRequestXml.append("<ns8:PaymentDetails>");
				modifyReservationRequestXml.append("<ns8:PaymentDetail>");
				modifyReservationRequestXml.append("<ns8:DirectBill>");
				modifyReservationRequestXml.append("<ns8:CompanyName Code=\"" + agentCode + "\" />");
				modifyReservationRequestXml.append("</ns8:DirectBill>");
				// The currency code is always AED and DecimalPlaces is always 2, whatever currency
				// the fare came in.
				modifyReservationRequestXml.append("<ns8:PaymentAmount Amount=\"" + pr + "\" CurrencyCode=\""
						+ "AED" + "\" DecimalPlaces=\"2\" />");
				modifyReservationRequestXml.append("</ns8:PaymentDetail>");
				modifyReservationRequestXml.append("</ns8:PaymentDetails>");
				modifyReservationRequestXml.append("</ns8:Fulfillment>");
				// The PNR comes from the request bean's onward option, not from the parsed
				// retrieve response.
				modifyReservationRequestXml.append("<ns8:BookingReferenceID ID=\""
						+ requestBean.getOnwardFlightOption().getAirlinePNR() + "\"  Type=\"14\" />");
				modifyReservationRequestXml.append("</ns8:AirBookModifyRQ>");
				modifyReservationRequestXml.append("</ns8:OTA_AirBookModifyRQ>");
				modifyReservationRequestXml.append(
						"<ns7:AAAirBookModifyRQExt xmlns:ns7=\"http://www.isaaviation.com/thinair/webservices/OTA/Extensions/2003/05\" xmlns=\"http://www.isaaviation.com/thinair/webservices/api/airinventory\" xmlns:ns2=\"http://www.isaaviation.com/thinair/webservices/api/airreservation\" xmlns:ns4=\"http://www.isaaviation.com/thinair/webservices/api/commons\" xmlns:ns3=\"http://www.isaaviation.com/thinair/webservices/api/airschedules\" xmlns:ns5=\"http://www.isaaviation.com/thinair/webservices/api/eticketupdate\" xmlns:ns6=\"http://www.isaaviation.com/thinair/webservices/api/updatepfs\" xmlns:ns8=\"http://www.opentravel.org/OTA/2003/05\">");
				modifyReservationRequestXml.append("<ns7:AALoadDataOptions>");
				modifyReservationRequestXml.append("<ns7:LoadTravelerInfo>");
				// StringBuilder.append(boolean) writes the literal "true". Every load option below
				// is always requested.
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadTravelerInfo>");
				modifyReservationRequestXml.append("<ns7:LoadAirItinery>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadAirItinery>");
				modifyReservationRequestXml.append("<ns7:LoadPriceInfoTotals>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPriceInfoTotals>");
				modifyReservationRequestXml.append("<ns7:LoadFullFilment>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadFullFilment>");
				modifyReservationRequestXml.append("<ns7:LoadPTCPriceInfo>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPTCPriceInfo>");
				modifyReservationRequestXml.append("<ns7:LoadPTCFullFilment>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPTCFullFilment>");
				modifyReservationRequestXml.append("<ns7:LoadAccSummary>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadAccSummary>");
				modifyReservationRequestXml.append("<ns7:LoadPTCAccSummary>");
				modifyReservationRequestXml.append(true);
				modifyReservationRequestXml.append("</ns7:LoadPTCAccSummary>");
				modifyReservationRequestXml.append("</ns7:AALoadDataOptions>");
				modifyReservationRequestXml.append("</ns7:AAAirBookModifyRQExt>");
				modifyReservationRequestXml.append("</soapenv:Body>");
				modifyReservationRequestXml.append("</soapenv:Envelope>");

			}

		} catch (Exception e) {
			CallLog.info(9, logStr + ":prepareAirArabiaModifyReservationRequestXml Exception ==>" + e.getMessage());
			CallLog.info(9, logStr + ":prepareAirArabiaModifyReservationRequestXml Exception ==>" + e);

		}
		return modifyReservationRequestXml.toString();

	}

}
