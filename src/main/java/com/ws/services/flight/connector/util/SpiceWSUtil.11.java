package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import java.util.Map;

public class SpiceWSUtil implements Runnable {

	/**
	 * Builds the SOAP envelope for committing a new booking. The first
	 * passenger of the request is used as the booking contact.
	 */
	public String getBookingCommitRequestNew(Map<String, String> credentials,
			String signature, FlightBookingRequestBean requestBean, double totalFare) {
		// Every field is built by plain concatenation, so a null value is written as the text
		// "null" instead of being omitted; values from credentials and the signature are inserted
		// without escaping, unlike passenger fields.
		StringBuilder XMLBookingCommitReq = new StringBuilder("");
		XMLBookingCommitReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		XMLBookingCommitReq
				.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		XMLBookingCommitReq.append(signature);
		XMLBookingCommitReq.append("</h:Signature>");
		XMLBookingCommitReq.append("</s:Header>");
		XMLBookingCommitReq.append("<s:Body>");
		XMLBookingCommitReq
				.append("<BookingCommitRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		XMLBookingCommitReq
				.append("<BookingCommitRequestData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		// The booking is committed as a new record, which is why RecordLocator and the booking IDs
		// are nil or zero.
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq
				.append("<RecordLocator i:nil='true'></RecordLocator>");
		XMLBookingCommitReq.append("<CurrencyCode>"
				+ credentials.get("supplierCurrency") + "</CurrencyCode>");
		// Only adults and children are counted; with 2 adults and 1 child the element reads 3. Any
		// other passenger type in the request is not included.
		XMLBookingCommitReq.append("<PaxCount>"
				+ (requestBean.getNoOfAdults() + requestBean.getNoOfChilds())
				+ "</PaxCount>");
		XMLBookingCommitReq
				.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq
				.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq
				.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq.append("<GroupName i:nil='true'></GroupName>");
		XMLBookingCommitReq
				.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq.append("<a:OrganizationCode>"
				+ credentials.get("org_code") + "</a:OrganizationCode>");
		XMLBookingCommitReq.append("<a:DomainCode>"
				+ credentials.get("agent_domain") + "</a:DomainCode>");
		XMLBookingCommitReq
				.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");
		XMLBookingCommitReq
				.append("<BookingHold i:nil='true'></BookingHold>");
		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		// This inner ReceivedBy is nested inside the outer ReceivedBy block and is a separate
		// element, so the two closing tags must stay paired in this order.
		XMLBookingCommitReq.append("<ReceivedBy i:nil='true'></ReceivedBy>");
		XMLBookingCommitReq
				.append("<ReceivedReference i:nil='true'></ReceivedReference>");
		XMLBookingCommitReq
				.append("<ReferralCode i:nil='true'></ReferralCode>");
		XMLBookingCommitReq
				.append("<LatestReceivedBy i:nil='true'></LatestReceivedBy>");
		XMLBookingCommitReq
				.append("<LatestReceivedReference i:nil='true'></LatestReceivedReference>");
		XMLBookingCommitReq.append("</ReceivedBy>");
		XMLBookingCommitReq
				.append("<RecordLocators i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("</RecordLocators>");
		// Passengers are sent as nil here; only the booking contact is built from the request.
		XMLBookingCommitReq.append("<Passengers i:nil='true'>");
		XMLBookingCommitReq.append("</Passengers>");
		XMLBookingCommitReq
				.append("<BookingComments i:nil='true'></BookingComments>");
		XMLBookingCommitReq.append("<BookingContacts>");
		XMLBookingCommitReq.append("<BookingContact>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq.append("<TypeCode>P</TypeCode>");
		XMLBookingCommitReq.append("<Names>");
		XMLBookingCommitReq.append("<BookingName>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		// Every contact field below reads passenger 0, so the passenger list must be non-empty or
		// get(0) throws IndexOutOfBoundsException before anything is returned.
		XMLBookingCommitReq
				.append("<FirstName>"
						+ escapeXml(requestBean.getPassengerList().get(0).getFirstName())
						+ "</FirstName>");
		XMLBookingCommitReq
				.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq
				.append("<LastName>"
						+ escapeXml(requestBean.getPassengerList().get(0).getLastName())
						+ "</LastName>");
		XMLBookingCommitReq.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq.append("<EmailAddress>"
				+ escapeXml(requestBean.getPassengerList().get(0).getEmail())
				+ "</EmailAddress>");
		XMLBookingCommitReq.append("<HomePhone>"
				+ escapeXml(requestBean.getPassengerList().get(0).getContactNumber())
				+ "</HomePhone>");
		XMLBookingCommitReq
				.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq
				.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");
		XMLBookingCommitReq.append("<CompanyName>SATGURU</CompanyName>");
		// The first passenger must carry an address object; a null address throws
		// NullPointerException here.
		XMLBookingCommitReq
				.append("<AddressLine1>"
						+ escapeXml(requestBean.getPassengerList().get(0).getAddress()
								.getAddress1()) + "</AddressLine1>");
		// A null or empty second address line is sent as an explicit nil element, so the element
		// is always present in one form or the other.
		if (requestBean.getPassengerList().get(0).getAddress().getAddress2() != null &&
				!requestBean.getPassengerList().get(0).getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq
			.append("<AddressLine2>"
					+ escapeXml(requestBean.getPassengerList().get(0).getAddress()
							.getAddress2()) + "</AddressLine2>");
		} else {
			XMLBookingCommitReq.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		XMLBookingCommitReq
				.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City>"
				+ escapeXml(requestBean.getPassengerList().get(0).getAddress().getCity())
				+ "</City>");
		XMLBookingCommitReq
				.append("<ProvinceState i:nil='true'></ProvinceState>");
		XMLBookingCommitReq
				.append("<PostalCode>"
						+ escapeXml(requestBean.getPassengerList().get(0).getAddress()
								.getPostal()) + "</PostalCode>");
		// The nationality is sent as the contact's country code, so it has to be in the form the
		// service accepts for CountryCode.
		XMLBookingCommitReq.append("<CountryCode>"
				+ escapeXml(requestBean.getPassengerList().get(0).getNationality())
				+ "</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq.append(
				"<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq.append(
				"<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq.append(
				"<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq.append("<SourceOrganization>"
				+ credentials.get("agent_id") + "</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq.append(
				"<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
		XMLBookingCommitReq
				.append("<RestrictionOverride>false</RestrictionOverride>");
		XMLBookingCommitReq
				.append("<ChangeHoldDateTime>false</ChangeHoldDateTime>");
		XMLBookingCommitReq
				.append("<WaiveNameChangeFee>false</WaiveNameChangeFee>");
		XMLBookingCommitReq
				.append("<WaivePenaltyFee>false</WaivePenaltyFee>");
		XMLBookingCommitReq
				.append("<WaiveSpoilageFee>false</WaiveSpoilageFee>");
		XMLBookingCommitReq.append(
				"<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");
		// The result is a single string with no XML declaration, ready to post as the SOAP body.
		return XMLBookingCommitReq.toString();
	}

	/**
	 * Replaces the five XML special characters with entities so passenger text cannot break the
	 * element structure. For example "A&B <x>" becomes "A&amp;B &lt;x&gt;". A null input returns
	 * null, which the caller then appends as the literal text "null".
	 */
	private static String escapeXml(Object value) {
		if (value == null) {
			return null;
		}
		// String.valueOf lets non-string values such as numbers be escaped through the same path.
		String text = String.valueOf(value);
		// The buffer is sized to the input length; entities only grow it, so it never needs to
		// shrink.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': escaped.append("&amp;"); break;
			case '<': escaped.append("&lt;"); break;
			case '>': escaped.append("&gt;"); break;
			case '"': escaped.append("&quot;"); break;
			case '\'': escaped.append("&apos;"); break;
			default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
