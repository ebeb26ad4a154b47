package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorRequestBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class SpiceWSUtil implements Runnable {

	private String requestXml;
	private String responseXml;
	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
	SpiceResponseUtil spiceResponseUtil = new SpiceResponseUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();

	public FlightRecordLocatorResponseBean getFlightRecordLocator(Map<String, String> spiceCredentials, FlightRecordLocatorRequestBean requestBean, FlightRecordLocatorResponseBean flightRecordLocatorResponseBean) {
		// The credentials map is appended to every log line from this method, so whatever it holds
		// ends up in the log.
		String logStr = new StringBuilder("[SpiceWSUtil][getFlightRecordLocator][").append(spiceCredentials).append("]").toString();

		// Log in first when no session signature is available yet
		if(requestBean.getSignature()==null || requestBean.getSignature().length()==0) {
			FlightLoginResponseBean loginResponseBean = this.loginResponse(spiceCredentials, new FlightLoginResponseBean(), 1);
			requestBean.setSignature(loginResponseBean.getSignature()); 
		}
		
		String requestXML = spiceRequestUtil.prepareSpiceRecordLocatorRequestXml(spiceCredentials, requestBean);

		CallLog.info(2, new StringBuilder(logStr).append("<--- request Xml ---------------->\n").append(requestXML).toString());
		if (requestXML != null && !requestXML.isEmpty()) {

			// Only Booking_URL is used as the endpoint. The session_url value read just above is
			// not passed to the call.
			String endpointURL = spiceCredentials.get("session_url");
			String endpointUrl = spiceCredentials.get("Booking_URL");
			String soapActionUri = spiceCredentials.get("GetRecordLocatorList");

			CallLog.info(2, new StringBuilder(logStr).append("<--- request Xml GetRecordLocatorList ---------------->\n").append(soapActionUri).toString());
			try {
				String responseXML = "";

				// Any failure here is printed to stderr and swallowed. The response XML is only
				// logged, never parsed, so the caller always gets back the bean it passed in,
				// unchanged by this call.
				responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);

				if (responseXML != null && !responseXML.isEmpty()) {
					 CallLog.info(2,new StringBuilder("Response xml::: ").append(responseXML).toString());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return flightRecordLocatorResponseBean;
	}

	public String getRequestXml() {
		return requestXml;
	}

	public void setRequestXml(String requestXml) {
		this.requestXml = requestXml;
	}

	public String getResponseXml() {
		return responseXml;
	}

	public void setResponseXml(String responseXml) {
		this.responseXml = responseXml;
	}

	
	/**
	 * Needs a non-empty signature. Without one, an error entry is added instead of any call being
	 * made. It fetches SSR availability first, then seat maps for each leg of the onward option,
	 * and for round trips of the return option too. Legs are processed in order, and each parse
	 * call returns the bean used by the next.
	 */
	public RetrieveServiceQuotesResponseBean getSSRAvailabilityForBooking(Map<String, String> spiceCredentials, RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {

		String logStr = "[SpiceWSUtil][getSSRAvailabilityForBooking][Spice]";
		try {

			// currencyRate must be present and numeric. A missing or bad value throws before any
			// call and is reported through the generic technical-error entry.
			double currencyRate = Double.parseDouble(spiceCredentials.get("currencyRate"));
			CallLog.info(2, new StringBuilder(logStr).append("Signature:").append(requestBean.getSignature()).toString());

			if (requestBean.getSignature() != null && !requestBean.getSignature().isEmpty()) {
				String ssrAvailabilityForBookingResponseXML = spiceResponseUtil.getSSRAvailabilityForBookingRequestResult(spiceCredentials, requestBean);
				if (ssrAvailabilityForBookingResponseXML != null && !ssrAvailabilityForBookingResponseXML.isEmpty()) {
					spiceResponseUtil.parseSSRAvailabilityForBookingResponse(ssrAvailabilityForBookingResponseXML, requestBean, responseBean,currencyRate);
				}
					
				//Onward Seat
				if (requestBean.getTripType().equals(ParamMappingUtil.TripType.OneWay.toString())) {
					for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(i);
						String seatAvailabilityResponseXml = spiceResponseUtil.getSeatAvailabilityRequestResult(spiceCredentials, flightLeg, requestBean.getSignature());
						// The boolean true marks onward legs and false marks return legs for the
						// seat parser.
						responseBean = spiceResponseUtil.parseSeatAvailabilityForBookingResponseNew(seatAvailabilityResponseXml, requestBean, responseBean, true,currencyRate);
						CallLog.error(2,new StringBuilder(logStr).append("Spice in Seat responseBean: = ").append(responseBean).toString());
					}
				}
				
				if (requestBean.getTripType().equals(ParamMappingUtil.TripType.RoundTrip.toString())) {
					
					for (int i = 0; i < requestBean.getOnwardFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLeg = requestBean.getOnwardFlightOption().getFlightlegs().get(i);
						String seatAvailabilityResponseXml = spiceResponseUtil.getSeatAvailabilityRequestResult(spiceCredentials, flightLeg, requestBean.getSignature());
						responseBean = spiceResponseUtil.parseSeatAvailabilityForBookingResponseNew(seatAvailabilityResponseXml, requestBean, responseBean, true,currencyRate);
					}
					//Return Seat
					for (int i = 0; i < requestBean.getReturnFlightOption().getFlightlegs().size(); i++) {
						FlightLegs flightLegRet = requestBean.getReturnFlightOption().getFlightlegs().get(i);

						String seatAvailabilityResponseXml = spiceResponseUtil.getSeatAvailabilityRequestResult(spiceCredentials, flightLegRet, requestBean.getSignature());
						responseBean = spiceResponseUtil.parseSeatAvailabilityForBookingResponseNew(seatAvailabilityResponseXml, requestBean, responseBean, false,currencyRate);
					}
					
					CallLog.error(104, new StringBuilder(logStr).append("Seat responseBean return:==").append(responseBean.toString()).toString());
					// The round-trip path returns early. The one-way path and the no-seat path
					// fall through to the shared return below.
					return responseBean;
				}
			} else {

				responseBean.getErrorList()
						.addAll(FlightUtil.createErrorCodeList("ERROR_BLANK_EPTY_000", "SSRAvailabilityForBooking  Response Is Empty OR Not Received, Please Try Again.", "SSRAvailabilityForBooking", "SPICE"));

			}

		} catch (Exception e) {
			CallLog.error(2, new StringBuilder(logStr).append("Exception in getFareConfirm: = ").append(e).toString());
			CallLog.printStackTrace(2, e);
			
			// Any exception, including one from a remote call, is turned into a single generic
			// error entry, and the partly filled bean is still returned.
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("ERROR_NPE000", "Sorry !! There Are Some Technical Problem, Please Try Again.", "SSRAvailabilityForBooking", "SPICE"));
		}

		return responseBean;
	}
	
	/**
	 * Builds the envelope that commits a new booking with the session signature. totalFare is
	 * accepted but no line of the XML uses it. Organization and source come from the
	 * indigoAgentName credential, and the domain from indigoDomainCode.
	 */
	public String getBookingCommitRequest(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean, double totalFare) {

		StringBuilder XMLBookingCommitReq = new StringBuilder("");

		XMLBookingCommitReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLBookingCommitReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// The signature is inserted without escaping, unlike the passenger fields, so it must
		// already be a plain token with no markup characters.
		XMLBookingCommitReq.append(signature);
		XMLBookingCommitReq.append("</h:Signature>");
		XMLBookingCommitReq.append("</s:Header>");
		XMLBookingCommitReq.append("<s:Body>");
		XMLBookingCommitReq.append("<BookingCommitRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLBookingCommitReq.append("<BookingCommitRequestData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq.append("<RecordLocator i:nil='true'></RecordLocator>");
		//FLightSearch currency
		XMLBookingCommitReq.append("<CurrencyCode>").append(requestBean.getOnwardFlightOption().getFlightFare().getCurrency()).append("</CurrencyCode>");
		// PaxCount is adults plus children only. Any other passenger type the bean may carry is
		// not counted here.
		XMLBookingCommitReq.append("<PaxCount>").append(requestBean.getNoOfAdults() + requestBean.getNoOfChilds()).append("</PaxCount>");
		XMLBookingCommitReq.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq.append("<GroupName i:nil='true'></GroupName>");

		XMLBookingCommitReq.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq.append("<a:OrganizationCode>").append(credentials.get("indigoAgentName")).append("</a:OrganizationCode>");
		XMLBookingCommitReq.append("<a:DomainCode>").append(credentials.get("indigoDomainCode")).append("</a:DomainCode>");
		XMLBookingCommitReq.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");

		XMLBookingCommitReq.append("<BookingHold i:nil='true'></BookingHold>");

		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq.append("<ReceivedBy i:nil='true'></ReceivedBy>");
		XMLBookingCommitReq.append("<ReceivedReference i:nil='true'></ReceivedReference>");
		XMLBookingCommitReq.append("<ReferralCode i:nil='true'></ReferralCode>");
		XMLBookingCommitReq.append("<LatestReceivedBy i:nil='true'></LatestReceivedBy>");
		XMLBookingCommitReq.append("<LatestReceivedReference i:nil='true'></LatestReceivedReference>");
		XMLBookingCommitReq.append("</ReceivedBy>");

		XMLBookingCommitReq.append("<RecordLocators i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("</RecordLocators>");

		XMLBookingCommitReq.append("<Passengers i:nil='true'>");
		XMLBookingCommitReq.append("</Passengers>");

		XMLBookingCommitReq.append("<BookingComments i:nil='true'></BookingComments>");
		XMLBookingCommitReq.append("<BookingContacts>");
		XMLBookingCommitReq.append("<BookingContact>");
		XMLBookingCommitReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq.append("<TypeCode>P</TypeCode>");
		XMLBookingCommitReq.append("<Names>");
		XMLBookingCommitReq.append("<BookingName>");
		XMLBookingCommitReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		// Every contact field reads passenger 0, so the passenger list must be non-empty and its
		// first entry must have an address. Otherwise get(0) or getAddress() throws, because this
		// method catches nothing.
		XMLBookingCommitReq.append("<FirstName>").append(escapeXml(requestBean.getPassengerList().get(0).getFirstName())).append("</FirstName>");
		XMLBookingCommitReq.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq.append("<LastName>").append(escapeXml(requestBean.getPassengerList().get(0).getLastName())).append("</LastName>");
		XMLBookingCommitReq.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq.append("<EmailAddress>").append(escapeXml(requestBean.getPassengerList().get(0).getEmail())).append("</EmailAddress>");
		// A literal plus sign is put in front of the contact number, so the stored number is
		// expected to have the country code but no leading plus. A number that already has one is
		// sent as "++".
		XMLBookingCommitReq.append("<HomePhone>+").append(escapeXml(requestBean.getPassengerList().get(0).getContactNumber())).append("</HomePhone>");
		XMLBookingCommitReq.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");
		XMLBookingCommitReq.append("<CompanyName>EXAMPLECORP</CompanyName>");
		XMLBookingCommitReq.append("<AddressLine1>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getAddress1())).append("</AddressLine1>");
		
		// A null or empty second address line is sent as an explicit nil element instead of an
		// empty string. The first address line has no such check.
		if(requestBean.getPassengerList().get(0).getAddress().getAddress2()!=null && !requestBean.getPassengerList().get(0).getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq.append("<AddressLine2>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getAddress2())).append("</AddressLine2>");
		}else {
			XMLBookingCommitReq.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		
		XMLBookingCommitReq.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getCity())).append("</City>");
		XMLBookingCommitReq.append("<ProvinceState i:nil='true'></ProvinceState>");
		XMLBookingCommitReq.append("<PostalCode>").append(escapeXml(requestBean.getPassengerList().get(0).getAddress().getPostal())).append("</PostalCode>");
		XMLBookingCommitReq.append("<CountryCode>IN</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq.append("<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq.append("<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq.append("<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq.append("<SourceOrganization>").append(credentials.get("indigoAgentName")).append("</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
		XMLBookingCommitReq.append("<RestrictionOverride>false</RestrictionOverride>");
		XMLBookingCommitReq.append("<ChangeHoldDateTime>false</ChangeHoldDateTime>");
		XMLBookingCommitReq.append("<WaiveNameChangeFee>false</WaiveNameChangeFee>");
		XMLBookingCommitReq.append("<WaivePenaltyFee>false</WaivePenaltyFee>");
		XMLBookingCommitReq.append("<WaiveSpoilageFee>false</WaiveSpoilageFee>");
		XMLBookingCommitReq.append("<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");

		return XMLBookingCommitReq.toString();
	}

	/**
	 * Builds a GetBooking request that finds a booking by record locator. credentials and
	 * requestBean are not read, and the output is the same as getBookingRequestPNR for the same
	 * signature and locator.
	 */
	public String getBookingRequest(Map<String, String> credentials, String signature, FlightBookingRequestBean requestBean, String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");

		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append(
				"<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		// The locator is escaped, so a null locator is sent as the text "null".
		XMLGetBookingReq.append(escapeXml(recordLocator));
		XMLGetBookingReq.append("</a:RecordLocator>");
		XMLGetBookingReq.append("</a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
		XMLGetBookingReq.append("</a:GetByThirdPartyRecordLocator>");
		XMLGetBookingReq.append("<a:GetByID i:nil='true'></a:GetByID>");
		XMLGetBookingReq.append("</GetBookingReqData></GetBookingRequest>");
		XMLGetBookingReq.append("</s:Body>");
		XMLGetBookingReq.append("</s:Envelope>");

		return XMLGetBookingReq.toString();
	}
	
	/**
	 * Same envelope as getBookingRequest, without needing a booking bean.
	 */
	public String getBookingRequestPNR(Map<String, String> credentials, String signature,  String recordLocator) {

		StringBuilder XMLGetBookingReq = new StringBuilder("");

		XMLGetBookingReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLGetBookingReq.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLGetBookingReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLGetBookingReq.append(signature);
		XMLGetBookingReq.append("</h:Signature>");
		XMLGetBookingReq.append("</s:Header>");
		XMLGetBookingReq.append("<s:Body>");
		XMLGetBookingReq.append("<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLGetBookingReq.append(
				"<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		XMLGetBookingReq.append("<a:GetBookingBy>RecordLocator</a:GetBookingBy>");
		XMLGetBookingReq.append("<a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:RecordLocator>");
		XMLGetBookingReq.append(escapeXml(recordLocator));
		XMLGetBookingReq.append("</a:RecordLocator>");
		XMLGetBookingReq.append("</a:GetByRecordLocator>");
		XMLGetBookingReq.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
		XMLGetBookingReq.append("</a:GetByThirdPartyRecordLocator>");
		XMLGetBookingReq.append("<a:GetByID i:nil='true'></a:GetByID>");
		XMLGetBookingReq.append("</GetBookingReqData></GetBookingRequest>");
		XMLGetBookingReq.append("</s:Body>");
		XMLGetBookingReq.append("</s:Envelope>");

		return XMLGetBookingReq.toString();
	}
	
	public double calculateTimeDifferenceTwoDatesMinutes(String firstDate, String nextDate,String sdformat, String supp) {
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		// Ordered by how much they matter, the least obvious first. The result is whole minutes
		// truncated toward zero, because the long division runs before the widening to double: 150
		// seconds gives 2.0, not 2.5. A parse failure, or a null format, is caught and 0 is
		// returned, which can't be told apart from two equal times.
		Date newNextDate = null;
		String result = "";
		double diffMinutes = 0;

		try {
			newFirstDate = sdf.parse(firstDate);
			newNextDate = sdf.parse(nextDate);

			long diff = newNextDate.getTime() - newFirstDate.getTime();

			diffMinutes = (diff / (60 * 1000));
		} catch (Exception e) {
			CallLog.info(2, new StringBuilder("[calculateTimeDifferenceTwoDates]Exception:").append(e).toString());
		}
		return diffMinutes;
	}

	private static String escapeXml(Object value) {
		// String.valueOf turns a null passenger field into the four letters "null", so a missing
		// name, email or phone is sent as that text instead of failing or becoming an empty
		// element.
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
			// All five XML special characters are replaced, so the value is safe both as element
			// text and inside single- or double-quoted attributes. Example: O'Brien & Co becomes
			// O&apos;Brien &amp; Co.
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
}
