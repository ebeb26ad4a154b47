package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import java.util.Map;

public class IndigoUtil {

	public String getBookingCommitRequest(Map<String, String> credentials,
			String signature, FlightBookingRequestBean flightbookingrequestbean,
			double totalFare) {

		StringBuilder XMLBookingCommitReq = new StringBuilder("");

		XMLBookingCommitReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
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
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq
				.append("<RecordLocator i:nil='true'></RecordLocator>");
		XMLBookingCommitReq
				.append("<CurrencyCode>"
						+ credentials.get("supplierCurrency")
						+ "</CurrencyCode>");
		XMLBookingCommitReq.append("<PaxCount>"
				+ (flightbookingrequestbean.getNoOfAdults() + flightbookingrequestbean.getNoOfChilds())
				+ "</PaxCount>");
		XMLBookingCommitReq
				.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq
				.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq
				.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq
				.append("<GroupName i:nil='true'></GroupName>");
		XMLBookingCommitReq
				.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq
				.append("<a:OrganizationCode>"
						+ credentials.get("indigoAgentName")
						+ "</a:OrganizationCode>");
		XMLBookingCommitReq
				.append("<a:DomainCode>"
						+ credentials.get("indigoDomainCode")
						+ "</a:DomainCode>");
		XMLBookingCommitReq
				.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");
		XMLBookingCommitReq
				.append("<BookingHold i:nil='true'></BookingHold>");
		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq
				.append("<ReceivedBy i:nil='true'></ReceivedBy>");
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
		XMLBookingCommitReq
				.append("<FirstName>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getFirstName())
						+ "</FirstName>");
		XMLBookingCommitReq
				.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq
				.append("<LastName>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getLastName())
						+ "</LastName>");
		XMLBookingCommitReq
				.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq
				.append("<EmailAddress>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getEmail())
						+ "</EmailAddress>");
		XMLBookingCommitReq
				.append("<HomePhone>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getContactNumber())
						+ "</HomePhone>");
		XMLBookingCommitReq
				.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq
				.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");
		XMLBookingCommitReq
				.append("<CompanyName>EXAMPLE TRAVEL AGENCY</CompanyName>");
		XMLBookingCommitReq
				.append("<AddressLine1>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getAddress()
								.getAddress1()) + "</AddressLine1>");
		if (((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getAddress()
				.getAddress2() != null
				&& !((Passenger) flightbookingrequestbean.getPassengerList().get(0))
						.getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq.append("<AddressLine2>"
					+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getAddress()
							.getAddress2()) + "</AddressLine2>");
		} else {
			XMLBookingCommitReq
					.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		XMLBookingCommitReq
				.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City>"
				+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getAddress().getCity())
				+ "</City>");
		XMLBookingCommitReq
				.append("<ProvinceState i:nil='true'></ProvinceState>");
		XMLBookingCommitReq
				.append("<PostalCode>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getAddress().getPostal())
						+ "</PostalCode>");
		XMLBookingCommitReq.append("<CountryCode>IN</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq
				.append("<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq
				.append("<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq
				.append("<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq
				.append("<SourceOrganization>"
						+ credentials.get("indigoAgentName")
						+ "</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq
				.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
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
		XMLBookingCommitReq
				.append("<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");

		return XMLBookingCommitReq.toString();
	}

	public String getBookingCommitRequest_V4(Map<String, String> credentials,
			String signature, FlightBookingRequestBean flightbookingrequestbean,
			double totalFare) {

		StringBuilder XMLBookingCommitReq = new StringBuilder("");

		XMLBookingCommitReq
				.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLBookingCommitReq.append("<s:Header>");
		XMLBookingCommitReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
		XMLBookingCommitReq
				.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
		XMLBookingCommitReq
				.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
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
		XMLBookingCommitReq.append("<State>New</State>");
		XMLBookingCommitReq
				.append("<RecordLocator i:nil='true'></RecordLocator>");
		XMLBookingCommitReq
				.append("<CurrencyCode>"
						+ credentials.get("supplierCurrency")
						+ "</CurrencyCode>");
		XMLBookingCommitReq.append("<PaxCount>"
				+ (flightbookingrequestbean.getNoOfAdults() + flightbookingrequestbean.getNoOfChilds())
				+ "</PaxCount>");
		XMLBookingCommitReq
				.append("<SystemCode i:nil='true'></SystemCode>");
		XMLBookingCommitReq.append("<BookingID>0</BookingID>");
		XMLBookingCommitReq.append("<BookingParentID>0</BookingParentID>");
		XMLBookingCommitReq
				.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
		XMLBookingCommitReq
				.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
		XMLBookingCommitReq
				.append("<GroupName i:nil='true'></GroupName>");
		XMLBookingCommitReq
				.append("<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		XMLBookingCommitReq.append("<a:State>New</a:State>");
		XMLBookingCommitReq.append("<a:AgentCode>AG</a:AgentCode>");
		XMLBookingCommitReq
				.append("<a:OrganizationCode>"
						+ credentials.get("indigoAgentName")
						+ "</a:OrganizationCode>");
		XMLBookingCommitReq
				.append("<a:DomainCode>"
						+ credentials.get("indigoDomainCode")
						+ "</a:DomainCode>");
		XMLBookingCommitReq
				.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
		XMLBookingCommitReq.append("</SourcePOS>");
		XMLBookingCommitReq
				.append("<BookingHold i:nil='true'></BookingHold>");
		XMLBookingCommitReq.append("<ReceivedBy>");
		XMLBookingCommitReq
				.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		XMLBookingCommitReq
				.append("<ReceivedBy i:nil='true'></ReceivedBy>");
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
		XMLBookingCommitReq
				.append("<FirstName>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getFirstName())
						+ "</FirstName>");
		XMLBookingCommitReq
				.append("<MiddleName i:nil='true'></MiddleName>");
		XMLBookingCommitReq
				.append("<LastName>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getLastName())
						+ "</LastName>");
		XMLBookingCommitReq
				.append("<Suffix i:nil='true'></Suffix>");
		XMLBookingCommitReq.append("<Title>MR</Title>");
		XMLBookingCommitReq.append("</BookingName>");
		XMLBookingCommitReq.append("</Names>");
		XMLBookingCommitReq
				.append("<EmailAddress>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getEmail())
						+ "</EmailAddress>");
		XMLBookingCommitReq
				.append("<HomePhone>"
						+ escapeXml(((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getContactNumber())
						+ "</HomePhone>");
		XMLBookingCommitReq
				.append("<WorkPhone i:nil='true'></WorkPhone> ");
		XMLBookingCommitReq
				.append("<OtherPhone i:nil='true'></OtherPhone>");
		XMLBookingCommitReq.append("<Fax i:nil='true'></Fax>");

		XMLBookingCommitReq
				.append("<CompanyName>EXAMPLE TRAVEL AGENCY</CompanyName>");
		// The contact address is fixed here instead of taken from the passenger
		XMLBookingCommitReq
				.append("<AddressLine1 i:nil='true'>Suite 100, Example Building,"
						+ "Example Street,</AddressLine1>");
		if (((Passenger) flightbookingrequestbean.getPassengerList().get(0)).getAddress()
				.getAddress2() != null
				&& !((Passenger) flightbookingrequestbean.getPassengerList().get(0))
						.getAddress().getAddress2().equals("")) {
			XMLBookingCommitReq
					.append("<AddressLine2 i:nil='true'></AddressLine2>");
		} else {
			XMLBookingCommitReq
					.append("<AddressLine2 i:nil='true'></AddressLine2>");
		}
		XMLBookingCommitReq
				.append("<AddressLine3 i:nil='true'></AddressLine3>");
		XMLBookingCommitReq.append("<City i:nil='true'>Abu Dhabi</City>");
		XMLBookingCommitReq
				.append("<ProvinceState i:nil='true'>Ras Al Khaimah RAK</ProvinceState>");
		XMLBookingCommitReq
				.append("<PostalCode i:nil='true'>00000</PostalCode>");
		XMLBookingCommitReq.append("<CountryCode i:nil='true'>UAE</CountryCode>");
		XMLBookingCommitReq.append("<CultureCode>en-GB</CultureCode>");
		XMLBookingCommitReq
				.append("<DistributionOption>Email</DistributionOption>");
		XMLBookingCommitReq
				.append("<CustomerNumber i:nil='true'></CustomerNumber>");
		XMLBookingCommitReq
				.append("<NotificationPreference>None</NotificationPreference>");
		XMLBookingCommitReq
				.append("<SourceOrganization>"
						+ credentials.get("indigoAgentName")
						+ "</SourceOrganization>");
		XMLBookingCommitReq.append("</BookingContact>");
		XMLBookingCommitReq.append("</BookingContacts>");
		XMLBookingCommitReq
				.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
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
		XMLBookingCommitReq
				.append("<DistributeToContacts>true</DistributeToContacts>");
		XMLBookingCommitReq.append("</BookingCommitRequestData>");
		XMLBookingCommitReq.append("</BookingCommitRequest>");
		XMLBookingCommitReq.append("</s:Body>");
		XMLBookingCommitReq.append("</s:Envelope>");

		return XMLBookingCommitReq.toString();
	}

	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
