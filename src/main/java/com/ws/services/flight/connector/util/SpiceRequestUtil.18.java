package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.spice.bookingRequired.FlightBookingRequiredRequestBean;
import com.ws.services.flight.bean.spice.recordLocator.FlightRecordLocatorRequestBean;
import com.ws.services.util.CallLog;
import java.util.Map;

public class SpiceRequestUtil {

	String className = "[SpiceRequestUtil]";

	private String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (char c : text.toCharArray()) {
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

	public String prepareSpiceBookingCommitRequestXml(Map<String, String> spiceCredentials,
			FlightBookingRequestBean flightBookingRequestBean) {
		String logStr = new StringBuilder(String.valueOf(className)).append("[prepareSpiceBookingCommitRequestXml]").toString();
		String signaturekey = flightBookingRequestBean.getSignature();
		StringBuilder bookingCommitReqXML = new StringBuilder("");
		try {
			bookingCommitReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			bookingCommitReqXML.append("<s:Header>");
			bookingCommitReqXML.append(
					"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			bookingCommitReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			bookingCommitReqXML.append(signaturekey);
			bookingCommitReqXML.append("</h:Signature>");
			bookingCommitReqXML.append("</s:Header>");
			bookingCommitReqXML.append("<s:Body>");
			bookingCommitReqXML.append(
					"<BookingCommitRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			bookingCommitReqXML.append(
					"<BookingCommitRequestData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			bookingCommitReqXML.append("<State>New</State>");
			bookingCommitReqXML.append("<RecordLocator></RecordLocator>");
			bookingCommitReqXML.append(new StringBuilder("<CurrencyCode>")
					.append(flightBookingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency())
					.append("</CurrencyCode>").toString());
			bookingCommitReqXML.append(
					"<PaxCount>" + (flightBookingRequestBean.getNoOfAdults() + flightBookingRequestBean.getNoOfChilds())
							+ "</PaxCount>");
			bookingCommitReqXML.append("<SystemCode i:nil='true'></SystemCode>");
			bookingCommitReqXML.append("<BookingID>0</BookingID>");
			bookingCommitReqXML.append("<BookingParentID>0</BookingParentID>");
			bookingCommitReqXML.append("<ParentRecordLocator i:nil='true'></ParentRecordLocator>");
			bookingCommitReqXML.append("<BookingChangeCode i:nil='true'></BookingChangeCode>");
			bookingCommitReqXML.append("<GroupName i:nil='true'></GroupName>");
			bookingCommitReqXML.append(
					"<SourcePOS xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			bookingCommitReqXML.append("<a:State>New</a:State>");
			bookingCommitReqXML
					.append("<a:AgentCode>" + spiceCredentials.get("agent_id") + "</a:AgentCode>");
			bookingCommitReqXML
					.append("<a:OrganizationCode>" + spiceCredentials.get("agent_id") + "</a:OrganizationCode>");
			bookingCommitReqXML.append(
					"<a:DomainCode>" + spiceCredentials.get("agent_domain")+ "</a:DomainCode>");
			bookingCommitReqXML.append("<a:LocationCode i:nil=\"true\"></a:LocationCode>");
			bookingCommitReqXML.append("</SourcePOS>");
			bookingCommitReqXML.append("<BookingHold i:nil='true'></BookingHold>");
			bookingCommitReqXML.append("<ReceivedBy>");
			bookingCommitReqXML.append(
					"<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			bookingCommitReqXML.append("<ReceivedBy i:nil='true'></ReceivedBy>");
			bookingCommitReqXML.append("<ReceivedReference i:nil='true'></ReceivedReference>");
			bookingCommitReqXML.append("<ReferralCode i:nil='true'></ReferralCode>");
			bookingCommitReqXML.append("<LatestReceivedBy i:nil='true'></LatestReceivedBy>");
			bookingCommitReqXML.append("<LatestReceivedReference i:nil='true'></LatestReceivedReference>");
			bookingCommitReqXML.append("</ReceivedBy>");
			bookingCommitReqXML.append(
					"<RecordLocators i:nil='true' xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			bookingCommitReqXML.append("</RecordLocators>");
			bookingCommitReqXML.append("<Passengers i:nil='true'>");
			bookingCommitReqXML.append("</Passengers>");
			bookingCommitReqXML.append("<BookingComments i:nil='true'></BookingComments>");
			bookingCommitReqXML.append("<BookingContacts>");
			bookingCommitReqXML.append("<BookingContact>");
			bookingCommitReqXML.append(
					"<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			bookingCommitReqXML.append("<TypeCode>p</TypeCode>");
			bookingCommitReqXML.append("<Names>");
			// Contact is the lead passenger, or the first passenger if none is marked as lead
			Passenger leadPassenger = null;
			if (flightBookingRequestBean.getPassengerList() != null
					&& !flightBookingRequestBean.getPassengerList().isEmpty()) {
				for (Passenger passenger : flightBookingRequestBean.getPassengerList()) {
					if (passenger.isLeadPassenger()) {
						leadPassenger = passenger;
						break;
					}
				}
				if (leadPassenger == null) {
					leadPassenger = flightBookingRequestBean.getPassengerList().get(0);
				}
			}
			bookingCommitReqXML.append("<BookingName>");
			bookingCommitReqXML.append(
					"<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
			bookingCommitReqXML.append(
					"<FirstName>" + escapeXml(leadPassenger.getFirstName()) + "</FirstName>");
			if (leadPassenger.getMiddleName() != null && !leadPassenger.getMiddleName().isEmpty()) {
				bookingCommitReqXML.append(
						"<MiddleName>" + escapeXml(leadPassenger.getMiddleName()) + "</MiddleName>");
			} else {
				bookingCommitReqXML.append("<MiddleName i:nil='true'></MiddleName>");
			}
			bookingCommitReqXML.append(
					"<LastName>" + escapeXml(leadPassenger.getLastName()) + "</LastName>");
			bookingCommitReqXML.append("<Suffix i:nil='true'></Suffix>");
			bookingCommitReqXML.append(
					"<Title>" + escapeXml(leadPassenger.getTitle()) + "</Title>");
			bookingCommitReqXML.append("</BookingName>");
			bookingCommitReqXML.append("</Names>");
			bookingCommitReqXML.append(
					"<EmailAddress>" + escapeXml(leadPassenger.getEmail()) + "</EmailAddress>");
			bookingCommitReqXML.append(
					"<HomePhone>" + escapeXml(leadPassenger.getContactNumber()) + "</HomePhone>");
			bookingCommitReqXML.append("<WorkPhone i:nil='true'></WorkPhone> ");
			bookingCommitReqXML.append("<OtherPhone i:nil='true'></OtherPhone>");
			bookingCommitReqXML.append("<Fax i:nil='true'></Fax>");
			bookingCommitReqXML.append("<CompanyName i:nil='true'></CompanyName>");
			bookingCommitReqXML.append(
					"<AddressLine1>" + escapeXml(leadPassenger.getAddress().getAddress1()) + "</AddressLine1>");
			if (leadPassenger.getAddress().getAddress2() != null
					&& !leadPassenger.getAddress().getAddress2().equals("")) {
				bookingCommitReqXML.append(
						"<AddressLine2>" + escapeXml(leadPassenger.getAddress().getAddress2()) + "</AddressLine2>");
			} else {
				bookingCommitReqXML.append("<AddressLine2 i:nil='true'></AddressLine2>");
			}
			bookingCommitReqXML.append("<AddressLine3 i:nil='true'></AddressLine3>");
			
			bookingCommitReqXML.append("<City>" + escapeXml(leadPassenger.getAddress().getCity()) + "</City>");
			bookingCommitReqXML.append("<ProvinceState i:nil='true'></ProvinceState>");
			bookingCommitReqXML.append(
					"<PostalCode>" + escapeXml(leadPassenger.getAddress().getPostal()) + "</PostalCode>");
			
			bookingCommitReqXML.append("<CountryCode>IN</CountryCode>");
			bookingCommitReqXML.append("<CultureCode i:nil='true'></CultureCode>");
			bookingCommitReqXML.append("<DistributionOption>None</DistributionOption>");
			bookingCommitReqXML.append("<CustomerNumber i:nil='true'></CustomerNumber>");
			bookingCommitReqXML.append("<NotificationPreference>None</NotificationPreference>");
			bookingCommitReqXML.append("<SourceOrganization i:nil='true'></SourceOrganization>");
			bookingCommitReqXML.append("</BookingContact>");
			bookingCommitReqXML.append("</BookingContacts>");
			bookingCommitReqXML.append("<NumericRecordLocator i:nil='true'></NumericRecordLocator>");
			bookingCommitReqXML.append("<RestrictionOverride>false</RestrictionOverride>");
			bookingCommitReqXML.append("<ChangeHoldDateTime>false</ChangeHoldDateTime>");
			bookingCommitReqXML.append("<WaiveNameChangeFee>false</WaiveNameChangeFee>");
			bookingCommitReqXML.append("<WaivePenaltyFee>false</WaivePenaltyFee>");
			bookingCommitReqXML.append("<WaiveSpoilageFee>false</WaiveSpoilageFee>");
			bookingCommitReqXML.append("<DistributeToContacts>false</DistributeToContacts>");
			bookingCommitReqXML.append("</BookingCommitRequestData>");
			bookingCommitReqXML.append("</BookingCommitRequest>");
			bookingCommitReqXML.append("</s:Body>");
			bookingCommitReqXML.append("</s:Envelope>");
		} catch (Exception e) {
			CallLog.info(2,
					new StringBuilder(logStr).append("Error while creating request xml :: error cause = ").append(e)
							.toString());
			CallLog.printStackTrace(2, e);
		}
		return bookingCommitReqXML.toString();
	}
	
	public String prepareSpiceGetBookingReqXML(FlightBookingRequiredRequestBean flightBookingRequiredRequestBean) {
		StringBuilder getBookingReqXML = new StringBuilder("");
		if (flightBookingRequiredRequestBean != null) {
			getBookingReqXML.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
			getBookingReqXML
					.append("<s:Header><h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			getBookingReqXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			getBookingReqXML.append(flightBookingRequiredRequestBean.getSignature());
			getBookingReqXML.append("</h:Signature>");
			getBookingReqXML.append("</s:Header>");
			getBookingReqXML.append("<s:Body>");
			getBookingReqXML.append(
					"<GetBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			getBookingReqXML.append(
					"<GetBookingReqData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			getBookingReqXML.append(new StringBuilder("<a:GetBookingBy>")
					.append(flightBookingRequiredRequestBean.getGetBookingBy()).append("</a:GetBookingBy>").toString());
			getBookingReqXML.append("<a:GetByRecordLocator>");
			getBookingReqXML.append("<a:RecordLocator>");
			getBookingReqXML.append(flightBookingRequiredRequestBean.getRecordLocator());
			getBookingReqXML.append("</a:RecordLocator>");
			getBookingReqXML.append("</a:GetByRecordLocator>");
			getBookingReqXML.append("<a:GetByThirdPartyRecordLocator i:nil='true'>");
			getBookingReqXML.append("</a:GetByThirdPartyRecordLocator>");
			getBookingReqXML.append("<a:GetByID i:nil='true'></a:GetByID>");
			getBookingReqXML.append("</GetBookingReqData></GetBookingRequest>");
			getBookingReqXML.append("</s:Body>");
			getBookingReqXML.append("</s:Envelope>");
			System.out.println(getBookingReqXML.toString());
		}
		return getBookingReqXML.toString();

	}
	
	public String prepareSpiceSeatSellRequestXml(Map<String, String> spiceCredentials,
			FlightBookingRequestBean bookingRequestBean) {
		StringBuilder requestXML = new StringBuilder();
		try {
			requestXML.append("<s:Envelope  xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
			requestXML.append("<s:Header>");
			requestXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0");
			requestXML.append("</h:ContractVersion>");
			requestXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			requestXML.append(bookingRequestBean.getSignature());
			requestXML.append("</h:Signature>");
			requestXML.append(" </s:Header>");
			requestXML.append(" <s:Body>");
			requestXML.append(
					"<SellRequest  xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");

			requestXML.append(
					"<SellRequestData  xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking'   xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

			requestXML.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
			requestXML.append("<a:SellJourneyByKeyRequest>");
			requestXML.append("<a:SellJourneyByKeyRequestData>");
			requestXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			requestXML.append("<a:JourneySellKeys>");
			requestXML.append("<a:SellKeyList>");
			requestXML.append(new StringBuilder("<a:JourneySellKey>")
					.append(bookingRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getJourneySellKey())
					.append("</a:JourneySellKey>").toString());
			requestXML.append(new StringBuilder("<a:FareSellKey>")
					.append(bookingRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getFareSellKey())
					.append("</a:FareSellKey>").toString());

			requestXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			requestXML.append("</a:SellKeyList>");
			requestXML.append("</a:JourneySellKeys>");
			requestXML.append("<a:PaxPriceType>");
			requestXML.append("<a:PaxPriceType>");
			requestXML.append("<a:PaxType>ADT</a:PaxType>");
			requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			requestXML.append("</a:PaxPriceType>");
			if (bookingRequestBean.getNoOfChilds() > 0) {
				requestXML.append("<a:PaxPriceType>");
				requestXML.append("<a:PaxType>CHD</a:PaxType>");
				requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				requestXML.append("</a:PaxPriceType>");
			}
			requestXML.append("</a:PaxPriceType>");
			requestXML.append(new StringBuilder("<a:CurrencyCode>")
					.append(bookingRequestBean.getOnwardFlightOption().getFlightFare().getCurrency())
					.append("</a:CurrencyCode>").toString());
			requestXML.append(
					"<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			requestXML.append(" <b:State>New</b:State>");
			requestXML.append(
					" <b:AgentCode>" + spiceCredentials.get("agent_id") + "</b:AgentCode>");

			requestXML.append(
					"<b:OrganizationCode>" + spiceCredentials.get("org_code") + "</b:OrganizationCode>");

			requestXML.append(
					"<b:DomainCode>" + spiceCredentials.get("agent_domain") + "</b:DomainCode>");

			requestXML.append(" <b:LocationCode></b:LocationCode>");
			requestXML.append("</a:SourcePOS>");
			requestXML.append(
					"<a:PaxCount>" + (bookingRequestBean.getNoOfAdults() + bookingRequestBean.getNoOfChilds()) + "</a:PaxCount>");

			requestXML.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
			requestXML.append(" <a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			requestXML.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			requestXML.append("</a:SellJourneyByKeyRequestData>");
			requestXML.append("</a:SellJourneyByKeyRequest>");
			requestXML.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
			requestXML.append("<a:SellSSR i:nil='true'></a:SellSSR>");
			requestXML.append("<a:SellFee i:nil='true'></a:SellFee>");
			requestXML.append("</SellRequestData>");
			requestXML.append("</SellRequest>");
			requestXML.append(" </s:Body>");
			requestXML.append("</s:Envelope>");
		} catch (Exception e) {
			System.out.println(new StringBuilder("SpiceConnector Error while creating request xml :: error cause = ")
					.append(e).toString());
			e.printStackTrace();
		}
		return requestXML.toString();
	}
	
	public String prepareSpiceRecordLocatorRequestXml(Map<String,String> spiceCredentials, FlightRecordLocatorRequestBean requestBean) {
		StringBuffer requestXML = new StringBuffer();
		if(requestBean != null) {
			requestXML.append("<s:Envelope  xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
			requestXML.append("<s:Header>");
			requestXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>");
			requestXML.append("</h:ContractVersion>");
			requestXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			requestXML.append(requestBean.getSignature());
			requestXML.append("</h:Signature>");
			requestXML.append(" </s:Header>");
			requestXML.append("<s:Body>");

			requestXML.append(new StringBuilder("<RecordLocatorReqData xmlns=\"http://schemas.navitaire.com/WebServices\">")
					.append(requestBean.getRecordLocatorReqData()).toString());
			requestXML.append("</RecordLocatorReqData>");
			
			requestXML.append("</s:Body>");
			requestXML.append("</s:Envelope>");
			
		}
		
		return requestXML.toString();
	}

}
