package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.booking.FlyDubaiBookingRequestBean;
import com.ws.services.flight.bean.flydubai.pnrpayment.Address;
import com.ws.services.flight.bean.flydubai.pnrpayment.ContactInfo;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import java.util.HashMap;
import java.util.List;

import org.dom4j.Element;

public class FlyDubaiRequestUtil {

	public String prepareServiceQuoteRequestXml(Element flyDubaiElement, FlightBookingRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder();
		Element credentialElement = flyDubaiElement.element("credentials");
		FlyDubaiBookingRequestBean flyDubaiBookingRequestBean = null;
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		if (requestBean != null) {
			FlightOption flightOption = requestBean.getOnwardFlightOption();

			dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
			flyDubaiBookingRequestBean = requestBean.getFlyDubaiBookingRequestBean();

			dubaiOptionDetails.getFareID();
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Pricing.Request.Service\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveServiceQuotes>");
			requestXml.append("<tem:RetrieveServiceQuotesRequest>");
			requestXml.append(
					"<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			requestXml.append("<rad:CarrierCode>");
			requestXml.append(
					"<rad:AccessibleCarrierCode>" + flyDubaiElement.elementTextTrim("code") + "</rad:AccessibleCarrierCode>");
			requestXml.append("</rad:CarrierCode>");
			requestXml.append("</rad:CarrierCodes>");

			requestXml.append(
					"<rad:HistoricUserName>" + credentialElement.elementTextTrim("HistoricUserName") + "</rad:HistoricUserName>");

			requestXml.append("<rad1:RetrieveServiceQuotes>");
			requestXml.append("<rad1:ServiceQuote>");
			requestXml.append("<rad1:LogicalFlightID>" + (dubaiOptionDetails.getLfid()) + "</rad1:LogicalFlightID>");
			requestXml.append("<rad1:DepartureDate>"+requestBean.getOnwardDate()+"</rad1:DepartureDate>");
			requestXml.append("<rad1:AirportCode>"+flightOption.getOrigin()+"</rad1:AirportCode>");
			requestXml.append(
					"<rad1:ServiceCode></rad1:ServiceCode>");
			requestXml.append("<rad1:Cabin></rad1:Cabin>");
			requestXml.append("<rad1:Category></rad1:Category>");
			requestXml.append(
					"<rad1:Currency>" + credentialElement.elementTextTrim("CurrencyCode") + "</rad1:Currency>");
			requestXml.append("<rad1:UTCOffset>" + 0 + "</rad1:UTCOffset>");
			requestXml.append("<rad1:OperatingCarrierCode>" + flyDubaiElement.elementTextTrim("code")
					+ "</rad1:OperatingCarrierCode>");
			requestXml.append("<rad1:MarketingCarrierCode>" + (flyDubaiElement.elementTextTrim("code"))
					+ "</rad1:MarketingCarrierCode>");
			requestXml.append("<rad1:FareClass></rad1:FareClass>");
			requestXml.append("<rad1:FareBasisCode></rad1:FareBasisCode>");
			requestXml.append("<rad1:ReservationChannel>TPAPI</rad1:ReservationChannel>");
			requestXml.append("<rad1:DestinationAirportCode>" + flightOption.getDestination()
					+ "</rad1:DestinationAirportCode>");
			requestXml.append("</rad1:ServiceQuote>");
			requestXml.append("</rad1:RetrieveServiceQuotes>");

			requestXml.append("</tem:RetrieveServiceQuotesRequest>");
			requestXml.append("</tem:RetrieveServiceQuotes>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}

		return requestXml.toString();
	}

	public String prepareAccessAgencyTransactionRequest(HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean) {

		StringBuilder requestXml = new StringBuilder("");
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		if (requestBean != null) {
			dubaiOptionDetails = requestBean.getOnwardFlightOption().getFlyDubaiFlightOptionDetails();
			if (dubaiOptionDetails != null) {
				requestXml.append(
						"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fees.Request\">");
				requestXml.append("<soapenv:Header/>");
				requestXml.append("<soapenv:Body>");
				requestXml.append("<tem:AssessAgencyTransactionFees>");
				requestXml.append("<tem:AssessAgencyTransactionFeesRequest>");
				requestXml.append(
						"<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
				requestXml.append("<rad:CarrierCodes>");
				requestXml.append("<rad:CarrierCode>");
				requestXml.append("<rad:AccessibleCarrierCode>" + flyDubaiCredentials.get("code")
						+ "</rad:AccessibleCarrierCode>");
				requestXml.append("</rad:CarrierCode>");
				requestXml.append("</rad:CarrierCodes>");
				requestXml.append(
						"<rad:ClientIPAddress>" + flyDubaiCredentials.get("ClientIPAddress") + "</rad:ClientIPAddress>");
				requestXml.append(
						"<rad:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad:HistoricUserName>");
				requestXml.append(
						"<rad1:PaymentMethod>INVC</rad1:PaymentMethod>");
				requestXml.append(
						"<rad1:AgencyCurrency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad1:AgencyCurrency>");

				requestXml.append("</tem:AssessAgencyTransactionFeesRequest>");
				requestXml.append("</tem:AssessAgencyTransactionFees>");
				requestXml.append("</soapenv:Body>");
				requestXml.append("</soapenv:Envelope>");
			}
		}
		return requestXml.toString();
	}

	public String prepareProcessPNRPaymentRequestBookingXml(HashMap<String, String> flyDubaiCredentials,
			FlightBookingRequestBean requestBean, double reservationBal) {

		StringBuilder requestXml = new StringBuilder();
		FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
		if (requestBean != null) {

			List<Passenger> passengerList = requestBean.getPassengerList();
			com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
			List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
			Passenger leadPassenger = null;
			if (passengerList != null && passengerList.size() > 0) {
				for (Passenger passenger : passengerList) {
					if (passenger.isLeadPassenger()) {
						leadPassenger = passenger;
						leadPaxAddress = passenger.getAddress();
						leadPaxContactInfos = passenger.getContactInfos();
					}
				}
			}

			FlightOption flightOption = requestBean.getOnwardFlightOption();

			dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
			requestXml.append(
					"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fulfillment.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad2=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:ProcessPNRPayment>");
			requestXml.append("<tem:PNRPaymentRequest>");

			requestXml.append("<rad:TransactionInfo>");
			if (dubaiOptionDetails != null) {
				requestXml.append(
						"<rad1:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad1:SecurityGUID>");
			}
			requestXml.append("<rad1:CarrierCodes>");
			requestXml.append("<rad1:CarrierCode>");
			requestXml.append("<rad1:AccessibleCarrierCode>" + flyDubaiCredentials.get("code")
					+ "</rad1:AccessibleCarrierCode>");
			requestXml.append("</rad1:CarrierCode>");
			requestXml.append("</rad1:CarrierCodes>");
			requestXml.append("<rad1:ClientIPAddress></rad1:ClientIPAddress>");
			requestXml.append(
					"<rad1:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad1:HistoricUserName>");
			requestXml.append("</rad:TransactionInfo>");

			requestXml.append("<rad:ReservationInfo>");
			requestXml.append(
					"<rad1:SeriesNumber>299</rad1:SeriesNumber>");
			requestXml.append("<rad1:ConfirmationNumber></rad1:ConfirmationNumber>");
			requestXml.append("</rad:ReservationInfo>");

			requestXml.append("<rad:PNRPayments>");
			requestXml.append("<rad:ProcessPNRPayment>");
			requestXml.append(
					"<rad:BaseAmount>" + Double.toString(Math.floor(flightOption.getFlightFare().getActualTotalBaseFare()))
							+ "</rad:BaseAmount>");
			requestXml.append(
					"<rad:BaseCurrency>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:BaseCurrency>");
			requestXml.append("<rad:CardHolder></rad:CardHolder>");
			requestXml
					.append("<rad:CardNumber></rad:CardNumber>");
			requestXml.append("<rad:CheckNumber>1234</rad:CheckNumber>");
			requestXml.append(
					"<rad:CurrencyPaid>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:CurrencyPaid>");
			requestXml.append("<rad:CVCode></rad:CVCode>");
			requestXml.append("<rad:DatePaid>2016-10-16</rad:DatePaid>");
			requestXml.append("<rad:DocumentReceivedBy>ALEX TEST</rad:DocumentReceivedBy>");
			requestXml.append("<rad:ExpirationDate>2015-02-12</rad:ExpirationDate>");
			requestXml.append("<rad:ExchangeRate>1</rad:ExchangeRate>");
			requestXml.append("<rad:ExchangeRateDate>2015-02-12</rad:ExchangeRateDate>");
			requestXml.append("<rad:FFNumber>11</rad:FFNumber>");
			requestXml.append("<rad:PaymentComment>test comments</rad:PaymentComment>");
			requestXml.append("<rad:PaymentAmount>" + reservationBal + "</rad:PaymentAmount>");
			requestXml.append("<rad:PaymentMethod>INVC</rad:PaymentMethod>");
			requestXml.append("<rad:Reference>Test</rad:Reference>");
			requestXml.append("<rad:TerminalID>1</rad:TerminalID>");
			requestXml.append("<rad:UserData></rad:UserData>");
			requestXml.append("<rad:UserID>"+flyDubaiCredentials.get("HistoricUserName")+"</rad:UserID>");
			requestXml.append("<rad:IataNumber>"+flyDubaiCredentials.get("IATANumber")+"</rad:IataNumber>");
			requestXml.append("<rad:ValueCode></rad:ValueCode>");
			requestXml.append("<rad:VoucherNumber>-2147483648</rad:VoucherNumber>");
			requestXml.append("<rad:IsTACreditCard>false</rad:IsTACreditCard>");
			requestXml.append("<rad:GcxID>1</rad:GcxID>");
			requestXml.append("<rad:GcxOptOption>1</rad:GcxOptOption>");
			requestXml.append(
					"<rad:OriginalCurrency>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:OriginalCurrency>");
			requestXml.append("<rad:OriginalAmount>" + reservationBal + "</rad:OriginalAmount>");
			requestXml.append("<rad:TransactionStatus>APPROVED</rad:TransactionStatus>");
			requestXml.append("<rad:AuthorizationCode></rad:AuthorizationCode>");
			requestXml.append("<rad:PaymentReference>na</rad:PaymentReference>");
			requestXml.append("<rad:ResponseMessage>na</rad:ResponseMessage>");
			requestXml.append(
					"<rad:CardCurrency>" + flyDubaiCredentials.get("CurrencyCode") + "</rad:CardCurrency>");
			requestXml.append("<rad:BillingCountry></rad:BillingCountry>");
			requestXml.append(
					"<rad:FingerPrintingSessionID></rad:FingerPrintingSessionID>");
			if (leadPassenger != null) {

				requestXml.append("<rad:Payor>");
				requestXml.append("<rad2:PersonOrgID>" + escapeXml(leadPassenger.getProfileId()) + "</rad2:PersonOrgID>");
				requestXml.append("<rad2:FirstName>" + escapeXml(leadPassenger.getFirstName()) + "</rad2:FirstName>");
				requestXml.append("<rad2:LastName>" + escapeXml(leadPassenger.getLastName()) + "</rad2:LastName>");
				requestXml.append(
						"<rad2:MiddleName xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
				requestXml.append("<rad2:Age>" + escapeXml(leadPassenger.getAge()) + "</rad2:Age>");
				requestXml.append("<rad2:DOB>" + escapeXml(leadPassenger.getDob()) + "</rad2:DOB>");
				requestXml.append("<rad2:Gender>" + escapeXml(leadPassenger.getGender()) + "</rad2:Gender>");
				requestXml.append("<rad2:Title>" + escapeXml(leadPassenger.getTitle().toUpperCase()) + "</rad2:Title>");
				requestXml.append("<rad2:NationalityLaguageID>-214</rad2:NationalityLaguageID>");
				requestXml.append("<rad2:RelationType>Self</rad2:RelationType>");
				requestXml.append("<rad2:WBCID>1</rad2:WBCID>");
				requestXml.append("<rad2:PTCID>1</rad2:PTCID>");
				requestXml.append("<rad2:PTC>1</rad2:PTC>");
				requestXml.append("<rad2:TravelsWithPersonOrgID>" + escapeXml(leadPassenger.getProfileId())
						+ "</rad2:TravelsWithPersonOrgID>");
				requestXml.append("<rad2:RedressNumber>na</rad2:RedressNumber>");
				requestXml.append("<rad2:KnownTravelerNumber>NA</rad2:KnownTravelerNumber>");
				requestXml.append("<rad2:MarketingOptIn>false</rad2:MarketingOptIn>");
				requestXml.append("<rad2:UseInventory>false</rad2:UseInventory>");
				if (leadPaxAddress != null) {
					requestXml.append("<rad2:Address>");
					requestXml.append("<rad2:Address1>" + escapeXml(leadPaxAddress.getAddress1()) + "</rad2:Address1>");
					requestXml.append("<rad2:Address2>" + escapeXml(leadPaxAddress.getAddress2()) + "</rad2:Address2>");
					requestXml.append("<rad2:City>" + escapeXml(leadPaxAddress.getCity()) + "</rad2:City>");
					requestXml.append("<rad2:State>" + escapeXml(leadPaxAddress.getState()) + "</rad2:State>");
					requestXml.append("<rad2:Postal>" + escapeXml(leadPaxAddress.getPostal()) + "</rad2:Postal>");
					requestXml.append("<rad2:Country>" + escapeXml(leadPaxAddress.getCountry()) + "</rad2:Country>");
					requestXml
							.append("<rad2:CountryCode>" + escapeXml(leadPaxAddress.getCountryCode()) + "</rad2:CountryCode>");
					requestXml.append("<rad2:AreaCode>" + escapeXml(leadPaxAddress.getAreaCode()) + "</rad2:AreaCode>");
					requestXml.append("<rad2:PhoneNumber>" + escapeXml(leadPaxAddress.getPhoneNumber()) + "</rad2:PhoneNumber>");
					requestXml.append("<rad2:Display>" + escapeXml(leadPaxAddress.getDisplay()) + "</rad2:Display>");
					requestXml.append("</rad2:Address>");
				}
				requestXml.append("<rad2:Company></rad2:Company>");
				requestXml.append("<rad2:Comments></rad2:Comments>");
				requestXml.append("<rad2:Passport></rad2:Passport>");
				requestXml.append("<rad2:Nationality></rad2:Nationality>");
				requestXml.append("<rad2:ProfileId>" + escapeXml(leadPassenger.getProfileId()) + "</rad2:ProfileId>");
				requestXml.append("<rad2:IsPrimaryPassenger>true</rad2:IsPrimaryPassenger>");
				requestXml.append("<rad2:ContactInfos>");
				if (leadPaxContactInfos != null) {
					leadPaxContactInfos.forEach(contactInfo -> {
						requestXml.append("<rad2:ContactInfo>");
						requestXml.append("<rad2:ContactID>" + escapeXml(contactInfo.getContactID()) + "</rad2:ContactID>");
						requestXml.append("<rad2:PersonOrgID>" + escapeXml(contactInfo.getPersonOrgID()) + "</rad2:PersonOrgID>");
						requestXml.append("<rad2:ContactField>" + escapeXml(contactInfo.getContactField()) + "</rad2:ContactField>");
						requestXml.append("<rad2:ContactType>" + escapeXml(contactInfo.getContactType()) + "</rad2:ContactType>");
						requestXml.append("<rad2:Extension>" + escapeXml(contactInfo.getExtension()) + "</rad2:Extension>");
						requestXml.append("<rad2:CountryCode>" + escapeXml(contactInfo.getCountryCode()) + "</rad2:CountryCode>");
						requestXml.append("<rad2:AreaCode>" + escapeXml(contactInfo.getAreaCode()) + "</rad2:AreaCode>");
						requestXml.append("<rad2:PhoneNumber>" + escapeXml(contactInfo.getPhoneNumber()) + "</rad2:PhoneNumber>");
						requestXml.append("<rad2:Display>" + escapeXml(contactInfo.getDisplay()) + "</rad2:Display>");
						requestXml.append("<rad2:PreferredContactMethod>" + contactInfo.isPreferredContactMethod()
								+ "</rad2:PreferredContactMethod>");
						requestXml.append("</rad2:ContactInfo>");
					});
				}
				requestXml.append("</rad2:ContactInfos>");
				requestXml.append("</rad:Payor>");
			}

			requestXml.append("</rad:ProcessPNRPayment>");
		}
		requestXml.append("</rad:PNRPayments>");
		requestXml.append("</tem:PNRPaymentRequest>");
		requestXml.append("</tem:ProcessPNRPayment>");
		requestXml.append("</soapenv:Body>");
		requestXml.append("</soapenv:Envelope>");

		return requestXml.toString();
	}

	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
