package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flydubai.pnrpayment.Address;
import com.ws.services.flight.bean.flydubai.pnrpayment.Person;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPayment;
import com.ws.services.flight.bean.flydubai.pnrpayment.ProcessPNRPaymentRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import java.util.HashMap;

import org.dom4j.Element;

public class FlyDubaiRequestUtil {

	public String prepareServiceQuoteRequestXml(HashMap<String, String> flyDubaiCredentials, RetrieveServiceQuotesRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder();
		if (requestBean != null) {
			requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Pricing.Request.Service\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:RetrieveServiceQuotes>");
			requestXml.append("<tem:RetrieveServiceQuotesRequest>");
			requestXml.append("<rad:SecurityGUID>" + requestBean.getSecurityGUID() + "</rad:SecurityGUID>");
			requestXml.append("<rad:CarrierCodes>");
			if (requestBean.getCarrierCodes() != null && requestBean.getCarrierCodes().size() > 0) {
				requestBean.getCarrierCodes().forEach(carrierCode -> {
					requestXml.append("<rad:CarrierCode>");
					requestXml.append("<rad:AccessibleCarrierCode>" + carrierCode.getAccessibleCarrierCode()
							+ "</rad:AccessibleCarrierCode>");
					requestXml.append("</rad:CarrierCode>");
				});
			}
			requestXml.append("</rad:CarrierCodes>");
			requestXml.append("<rad:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad:HistoricUserName>");
			requestXml.append("<rad1:RetrieveServiceQuotes>");
			if (requestBean.getRetrieveServiceQuotes() != null && requestBean.getRetrieveServiceQuotes().size() > 0) {
				requestBean.getRetrieveServiceQuotes().forEach(serviceRequest -> {
					requestXml.append("<rad1:ServiceQuote>");
					requestXml.append("<rad1:LogicalFlightID>" + serviceRequest.getLogicalFlightID()
							+ "</rad1:LogicalFlightID>");
					requestXml.append("<rad1:DepartureDate>" + serviceRequest.getDepartureDate()
							+ "</rad1:DepartureDate>");
					requestXml.append("<rad1:AirportCode>" + serviceRequest.getAirportCode() + "</rad1:AirportCode>");
					requestXml.append("<rad1:ServiceCode>" + serviceRequest.getServiceCode() + "</rad1:ServiceCode>");
					requestXml.append("<rad1:Cabin>" + serviceRequest.getCabin() + "</rad1:Cabin>");
					requestXml.append("<rad1:Category>" + serviceRequest.getCategory() + "</rad1:Category>");
					requestXml.append("<rad1:Currency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad1:Currency>");
					requestXml.append("<rad1:UTCOffset>" + serviceRequest.getUTCOffset() + "</rad1:UTCOffset>");
					requestXml.append("<rad1:OperatingCarrierCode>" + serviceRequest.getOperatingCarrierCode()
							+ "</rad1:OperatingCarrierCode>");
					requestXml.append("<rad1:MarketingCarrierCode>" + serviceRequest.getMarketingCarrierCode()
							+ "</rad1:MarketingCarrierCode>");
					requestXml.append("<rad1:FareClass>" + serviceRequest.getFareClass() + "</rad1:FareClass>");
					requestXml.append(
							"<rad1:FareBasisCode>" + serviceRequest.getFareBasisCode() + "</rad1:FareBasisCode>");
					requestXml.append("<rad1:ReservationChannel>" + serviceRequest.getReservationChannel()
							+ "</rad1:ReservationChannel>");
					requestXml.append("<rad1:DestinationAirportCode>" + serviceRequest.getDestinationAirportCode()
							+ "</rad1:DestinationAirportCode>");
					requestXml.append("</rad1:ServiceQuote>");
				});
			}
			requestXml.append("</rad1:RetrieveServiceQuotes>");
			requestXml.append("</tem:RetrieveServiceQuotesRequest>");
			requestXml.append("</tem:RetrieveServiceQuotes>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}
	
	
	public String prepareProcessPNRPaymentRequestXml(Element serviceProviderElement, ProcessPNRPaymentRequestBean requestBean) {
		StringBuilder requestXml = new StringBuilder("");
		if (requestBean != null) {
			requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Fulfillment.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" xmlns:rad2=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
			requestXml.append("<soapenv:Header/>");
			requestXml.append("<soapenv:Body>");
			requestXml.append("<tem:ProcessPNRPayment>");
			requestXml.append("<tem:PNRPaymentRequest>");
			requestXml.append("<rad:TransactionInfo>");
			requestXml.append("<rad1:SecurityGUID>" + requestBean.getSecurityGUID() + "</rad1:SecurityGUID>");
			requestXml.append("<rad1:CarrierCodes>");
			if (requestBean.getCarrierCode() != null && requestBean.getCarrierCode().size() > 0) {
				requestBean.getCarrierCode().forEach(careerCode -> {
					requestXml.append("<rad1:CarrierCode>");
					requestXml.append(
							"<rad1:AccessibleCarrierCode>" + careerCode.getAccessibleCarrierCode() + "</rad1:AccessibleCarrierCode>");
					requestXml.append("</rad1:CarrierCode>");
				});
			}
			requestXml.append("</rad1:CarrierCodes>");
			requestXml.append("<rad1:ClientIPAddress>" + requestBean.getClientIPAddress() + "</rad1:ClientIPAddress>");
			requestXml.append("<rad1:HistoricUserName>" + requestBean.getHistoricUserName() + "</rad1:HistoricUserName>");
			requestXml.append("</rad:TransactionInfo>");
			requestXml.append("<rad:ReservationInfo>");
			requestXml.append("<rad1:SeriesNumber>" + requestBean.getReservationInfo().getSeriesNumber() + "</rad1:SeriesNumber>");
			requestXml.append("</rad1:ConfirmationNumber>");
			requestXml.append("</rad:ReservationInfo>");
			requestXml.append("<rad:PNRPayments>");
			requestXml.append("<rad:ProcessPNRPayment>");
			ProcessPNRPayment processPNRPayment = requestBean.getProcessPNRPayment();
			if (processPNRPayment != null) {
				requestXml.append("<rad:BaseAmount>" + processPNRPayment.getBaseAmount() + "</rad:BaseAmount>");
				requestXml.append("<rad:BaseCurrency>" + processPNRPayment.getBaseCurrency() + "</rad:BaseCurrency>");
				requestXml.append("<rad:CardHolder>" + processPNRPayment.getCardHolder() + "</rad:CardHolder>");
				requestXml.append("<rad:CardNumber>" + processPNRPayment.getCardNumber() + "</rad:CardNumber>");
				requestXml.append("<rad:CheckNumber>" + processPNRPayment.getCheckNumber() + "</rad:CheckNumber>");
				requestXml.append("<rad:CurrencyPaid>" + processPNRPayment.getCurrencyPaid() + "</rad:CurrencyPaid>");
				requestXml.append("<rad:CVCode>" + processPNRPayment.getCVCode() + "</rad:CVCode>");
				requestXml.append("<rad:DatePaid>" + processPNRPayment.getDatePaid() + "</rad:DatePaid>");
				requestXml.append("<rad:DocumentReceivedBy>" + processPNRPayment.getDocumentReceivedBy() + "</rad:DocumentReceivedBy>");
				requestXml.append("<rad:ExpirationDate>" + processPNRPayment.getExpirationDate() + "</rad:ExpirationDate>");
				requestXml.append("<rad:ExchangeRate>" + processPNRPayment.getExchangeRate() + "</rad:ExchangeRate>");
				requestXml.append("<rad:ExchangeRateDate>" + processPNRPayment.getExchangeRateDate() + "</rad:ExchangeRateDate>");
				requestXml.append("<rad:FFNumber>" + processPNRPayment.getFFNumber() + "</rad:FFNumber>");
				requestXml.append("<rad:PaymentComment>" + processPNRPayment.getPaymentComment() + "</rad:PaymentComment>");
				requestXml.append("<rad:PaymentAmount>" + processPNRPayment.getPaymentAmount() + "</rad:PaymentAmount>");
				requestXml.append("<rad:PaymentMethod>" + processPNRPayment.getPaymentMethod() + "</rad:PaymentMethod>");
				requestXml.append("<rad:Reference>" + processPNRPayment.getReference() + "</rad:Reference>");
				requestXml.append("<rad:TerminalID>" + processPNRPayment.getTerminalID() + "</rad:TerminalID>");
				requestXml.append("<rad:UserData>" + processPNRPayment.getUserData() + "</rad:UserData>");
				requestXml.append("<rad:UserID>" + processPNRPayment.getUserID() + "</rad:UserID>");
				requestXml.append("<rad:IataNumber>" + processPNRPayment.getIataNumber() + "</rad:IataNumber>");
				requestXml.append("<rad:ValueCode>" + processPNRPayment.getValueCode() + "</rad:ValueCode>");
				requestXml.append("<rad:VoucherNumber>" + processPNRPayment.getVoucherNumber() + "</rad:VoucherNumber>");
				requestXml.append("<rad:IsTACreditCard>" + processPNRPayment.isTACreditCard() + "</rad:IsTACreditCard>");
				requestXml.append("<rad:GcxID>" + processPNRPayment.getGcxID() + "</rad:GcxID>");
				requestXml.append("<rad:GcxOptOption>" + processPNRPayment.getGcxOptOption() + "</rad:GcxOptOption>");
				requestXml.append("<rad:OriginalCurrency>" + processPNRPayment.getOriginalCurrency() + "</rad:OriginalCurrency>");
				requestXml.append("<rad:OriginalAmount>" + processPNRPayment.getOriginalAmount() + "</rad:OriginalAmount>");
				requestXml.append("<rad:TransactionStatus>" + processPNRPayment.getTransactionStatus() + "</rad:TransactionStatus>");
				requestXml.append("<rad:AuthorizationCode>" + processPNRPayment.getAuthorizationCode() + "</rad:AuthorizationCode>");
				requestXml.append("<rad:PaymentReference>" + processPNRPayment.getPaymentReference() + "</rad:PaymentReference>");
				requestXml.append("<rad:ResponseMessage>" + processPNRPayment.getResponseMessage() + "</rad:ResponseMessage>");
				requestXml.append("<rad:CardCurrency>" + processPNRPayment.getCardCurrency() + "</rad:CardCurrency>");
				requestXml.append("<rad:BillingCountry>" + processPNRPayment.getBillingCountry() + "</rad:BillingCountry>");
				requestXml.append("<rad:FingerPrintingSessionID>" + processPNRPayment.getFingerPrintingSessionID()
								+ "</rad:FingerPrintingSessionID>");
				Person person = processPNRPayment.getPerson();
				if (person != null) {
					requestXml.append("<rad:Payor>");
					requestXml.append("<rad2:PersonOrgID>" + person.getPersonOrgID() + "</rad2:PersonOrgID>");
					requestXml.append("<rad2:FirstName>" + person.getFirstName() + "</rad2:FirstName>");
					requestXml.append("<rad2:LastName>" + person.getLastName() + "</rad2:LastName>");
					requestXml.append(
							"<rad2:MiddleName xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
					requestXml.append("<rad2:Age>" + person.getAge() + "</rad2:Age>");
					requestXml.append("<rad2:DOB>" + person.getDOB() + "</rad2:DOB>");
					requestXml.append("<rad2:Gender>" + person.getGender() + "</rad2:Gender>");
					requestXml.append("<rad2:Title>" + person.getTitle().toUpperCase() + "</rad2:Title>");
					requestXml.append("<rad2:NationalityLaguageID>" + person.getNationalityLaguageID()
							+ "</rad2:NationalityLaguageID>");
					requestXml.append("<rad2:RelationType>" + person.getRelationType() + "</rad2:RelationType>");
					requestXml.append("<rad2:WBCID>" + person.getWBCID() + "</rad2:WBCID>");
					requestXml.append("<rad2:PTCID>" + person.getPTCID() + "</rad2:PTCID>");
					requestXml.append("<rad2:PTC>" + person.getPTC() + "</rad2:PTC>");
					requestXml.append("<rad2:TravelsWithPersonOrgID>" + person.getTravelsWithPersonOrgID()
							+ "</rad2:TravelsWithPersonOrgID>");
					requestXml.append("<rad2:RedressNumber>" + person.getRedressNumber() + "</rad2:RedressNumber>");
					requestXml.append(
							"<rad2:KnownTravelerNumber>" + person.getKnownTravelerNumber() + "</rad2:KnownTravelerNumber>");
					requestXml.append("<rad2:MarketingOptIn>" + person.isMarketingOptIn() + "</rad2:MarketingOptIn>");
					requestXml.append("<rad2:UseInventory>" + person.isUseInventory() + "</rad2:UseInventory>");
					Address address = person.getAddress();
					if (address != null) {
						requestXml.append("<rad2:Address>");
						requestXml.append("<rad2:Address1>" + address.getAddress1() + "</rad2:Address1>");
						requestXml.append("<rad2:Address2>" + address.getAddress2() + "</rad2:Address2>");
						requestXml.append("<rad2:City>" + address.getCity() + "</rad2:City>");
						requestXml.append("<rad2:State>" + address.getState() + "</rad2:State>");
						requestXml.append("<rad2:Postal>" + address.getPostal() + "</rad2:Postal>");
						requestXml.append("<rad2:Country>" + address.getCountry() + "</rad2:Country>");
						requestXml.append("<rad2:CountryCode>" + address.getCountryCode() + "</rad2:CountryCode>");
						requestXml.append("<rad2:AreaCode>" + address.getAreaCode() + "</rad2:AreaCode>");
						requestXml.append("<rad2:PhoneNumber>" + address.getPhoneNumber() + "</rad2:PhoneNumber>");
						requestXml.append("<rad2:Display>" + address.getDisplay() + "</rad2:Display>");
						requestXml.append("</rad2:Address>");
					}
					requestXml.append("<rad2:Company>" + person.getCompany() + "</rad2:Company>");
					requestXml.append("<rad2:Comments>" + person.getComments() + "</rad2:Comments>");
					requestXml.append("<rad2:Passport>" + person.getPassport() + "</rad2:Passport>");
					requestXml.append("<rad2:Nationality>" + person.getNationality() + "</rad2:Nationality>");
					requestXml.append("<rad2:ProfileId>" + person.getProfileId() + "</rad2:ProfileId>");
					requestXml.append("<rad2:IsPrimaryPassenger>" + person.isPrimaryPassenger()
							+ "</rad2:IsPrimaryPassenger>");
					if (person.getContactInfors() != null && person.getContactInfors().size() > 0) {
						requestXml.append("<rad2:ContactInfos>");
						person.getContactInfors().forEach(contactInfo -> {
							requestXml.append("<rad2:ContactInfo>");
							requestXml.append("<rad2:ContactID>" + contactInfo.getContactID() + "</rad2:ContactID>");
							requestXml.append(
									"<rad2:PersonOrgID>" + contactInfo.getPersonOrgID() + "</rad2:PersonOrgID>");
							requestXml.append("<rad2:ContactField>" + contactInfo.getContactField()
									+ "</rad2:ContactField>");
							requestXml.append(
									"<rad2:ContactType>" + contactInfo.getContactType() + "</rad2:ContactType>");
							requestXml.append("<rad2:Extension>" + contactInfo.getExtension() + "</rad2:Extension>");
							requestXml.append("<rad2:CountryCode>" + contactInfo.getCountryCode()
									+ "</rad2:CountryCode>");
							requestXml.append("<rad2:AreaCode>" + contactInfo.getAreaCode() + "</rad2:AreaCode>");
							requestXml.append(
									"<rad2:PhoneNumber>" + contactInfo.getPhoneNumber() + "</rad2:PhoneNumber>");
							requestXml.append("<rad2:Display>" + contactInfo.getDisplay() + "</rad2:Display>");
							requestXml.append("<rad2:PreferredContactMethod>"
									+ contactInfo.isPreferredContactMethod() + "</rad2:PreferredContactMethod>");
							requestXml.append("</rad2:ContactInfo>");
						});
						requestXml.append("</rad2:ContactInfos>");
					}
					requestXml.append("</rad:Payor>");
				}
				requestXml.append("</rad:ProcessPNRPayment>");
			}
			requestXml.append("</rad:PNRPayments>");
			requestXml.append("</tem:PNRPaymentRequest>");
			requestXml.append("</tem:ProcessPNRPayment>");
			requestXml.append("</soapenv:Body>");
			requestXml.append("</soapenv:Envelope>");
		}
		return requestXml.toString();
	}
    
}
