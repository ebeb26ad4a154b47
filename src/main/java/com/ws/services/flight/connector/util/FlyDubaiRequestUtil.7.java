package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;
import java.util.HashMap;
import java.util.List;

/**
 * Builds SOAP request envelopes as plain strings. Only values passed through escapeXml are
 * escaped. Credential values and security tokens are inserted as given, and a missing map key
 * becomes the text "null".
 */
public class FlyDubaiRequestUtil {

    /**
     * Escapes the five XML special characters in a single pass, so "&lt;" already in the input
     * becomes "&amp;lt;". A null argument becomes the four-character text "null", not an empty
     * string.
     */
    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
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

    /**
     * Builds a ProcessPNRPayment request for the onward PNR. retrivePNRResponseBean must be
     * non-null and hold at least one passenger, because its first passenger is read both for the
     * log line and for the payor e-mail.
     */
    public String prepareProcessPNRPaymentRequestXml(
            HashMap<String, String> flyDubaiCredentials,
            FlightBookingRequestBean requestBean, double reservationBal,RetrivePNRResponseBean retrivePNRResponseBean) {
        StringBuilder requestXml = new StringBuilder();
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        if (requestBean != null) {
            // This throws before any XML is built if the retrieved PNR has no passengers.
            CallLog.info(4,"prepareProcessPNRPaymentRequestXml email"+((Passenger) retrivePNRResponseBean.getPassengerList().get(0)).getEmail());
            List<Passenger> passengerList = requestBean.getPassengerList();
            com.ws.services.flight.bean.booking.Address leadPaxAddress = null;
            List<com.ws.services.flight.bean.booking.ContactInfo> leadPaxContactInfos = null;
            Passenger leadPassenger = null;
            // If more than one passenger is flagged as lead, the last one in the list is kept.
            if (passengerList != null) {
                if (passengerList != null && passengerList.size() > 0) {
                    for (Passenger passenger : passengerList) {
                        if (passenger.isLeadPassenger()) {
                            leadPassenger = passenger;
                            leadPaxAddress = passenger.getAddress();
                            leadPaxContactInfos = passenger.getContactInfos();
                        }
                    }
                }
            }
            // The onward flight option must be non-null here, although its FlyDubai details may be
            // null.
            FlightOption flightOption = requestBean.getOnwardFlightOption();
            dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
           
            // The prefixes bind differently from the other methods. Here rad is the Fulfillment
            // request namespace, rad1 the general request namespace and rad2 the reservation
            // namespace. Element lines copied between methods must have their prefixes adjusted.
            requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
			"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/" +
			"Radixx.ConnectPoint.Fulfillment.Request\" xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" " +
			"xmlns:rad2=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
            requestXml.append("<soapenv:Header/>");
            requestXml.append("<soapenv:Body>");
            
            requestXml.append("<tem:ProcessPNRPayment>");
            requestXml.append("<tem:PNRPaymentRequest>");
            requestXml.append("<rad:TransactionInfo>");
            // When the FlyDubai details are null, SecurityGUID is left out and the rest of the
            // request is still built. The other CreatePNR builders return an empty string in that
            // case instead.
            if (dubaiOptionDetails != null) {
            requestXml.append("<rad1:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad1:SecurityGUID>");
            }
            requestXml.append("<rad1:CarrierCodes>");
            requestXml.append("<rad1:CarrierCode>");
            requestXml.append("<rad1:AccessibleCarrierCode>" + flyDubaiCredentials.get("code") + "</rad1:AccessibleCarrierCode>");
            requestXml.append("</rad1:CarrierCode>");
            requestXml.append("</rad1:CarrierCodes>");
            requestXml.append("<rad1:ClientIPAddress></rad1:ClientIPAddress>");
            requestXml.append("<rad1:HistoricUserName>" + flyDubaiCredentials.get("HistoricUserName") + "</rad1:HistoricUserName>");
            requestXml.append("</rad:TransactionInfo>");
            
            requestXml.append("<rad:ReservationInfo>");
            requestXml.append("<rad1:SeriesNumber>299</rad1:SeriesNumber>");
            // The PNR is read again through requestBean rather than through the local
            // flightOption, so both must refer to the same onward option.
            requestXml.append("<rad1:ConfirmationNumber>"+escapeXml(requestBean.getOnwardFlightOption().getAirlinePNR())+"</rad1:ConfirmationNumber>");
            requestXml.append("</rad:ReservationInfo>");
            
            requestXml.append("<rad:PNRPayments>");
            
            // Math.floor keeps a double, so a base fare of 1234.56 is sent as "1234.0", not
            // "1234".
            requestXml.append("<rad:ProcessPNRPayment>");
            // base fare is sent rounded down to a whole amount
            requestXml.append("<rad:BaseAmount>" + Double.toString(Math.floor(flightOption.getFlightFare().getTotalBaseFare())) + "</rad:BaseAmount>");           
            // BaseCurrency, CurrencyPaid and OriginalCurrency use the "supplierCurrency" key,
            // while CardCurrency below uses "CurrencyCode". The two keys must be set consistently
            // in the credentials map.
            requestXml.append("<rad:BaseCurrency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad:BaseCurrency>");
            requestXml.append("<rad:CardHolder></rad:CardHolder>");
            requestXml.append("<rad:CardNumber></rad:CardNumber>");
            requestXml.append("<rad:CheckNumber>1234</rad:CheckNumber>");
            requestXml.append("<rad:CurrencyPaid>" + flyDubaiCredentials.get("supplierCurrency") + "</rad:CurrencyPaid>");
            requestXml.append("<rad:CVCode></rad:CVCode>");
            requestXml.append("<rad:DatePaid>2016-10-16</rad:DatePaid>");
            requestXml.append("<rad:DocumentReceivedBy>ALEX TEST</rad:DocumentReceivedBy>");
            requestXml.append("<rad:ExpirationDate>2015-02-12</rad:ExpirationDate>");
            requestXml.append("<rad:ExchangeRate>1</rad:ExchangeRate>");
            requestXml.append("<rad:ExchangeRateDate>2015-02-12</rad:ExchangeRateDate>");
            requestXml.append("<rad:FFNumber>11</rad:FFNumber>");
            requestXml.append("<rad:PaymentComment>test comments</rad:PaymentComment>");
            // reservationBal goes through Java's default double-to-text conversion: 350.5 is sent
            // as "350.5", 0 as "0.0", and 10000000 as "1.0E7". PaymentAmount and OriginalAmount
            // always carry the same text.
            requestXml.append("<rad:PaymentAmount>" + reservationBal + "</rad:PaymentAmount>");
            requestXml.append("<rad:PaymentMethod>" + "INVC" + "</rad:PaymentMethod>");
            requestXml.append("<rad:Reference>Test</rad:Reference>");
            requestXml.append("<rad:TerminalID>1</rad:TerminalID>");
            requestXml.append("<rad:UserData></rad:UserData>");
            // UserID repeats the HistoricUserName credential sent in TransactionInfo.
            requestXml.append("<rad:UserID>" + flyDubaiCredentials.get("HistoricUserName") + "</rad:UserID>");
            requestXml.append("<rad:IataNumber>" + flyDubaiCredentials.get("IATANumber") + "</rad:IataNumber>");
            requestXml.append("<rad:ValueCode></rad:ValueCode>");
            requestXml.append("<rad:VoucherNumber>-2147483648</rad:VoucherNumber>");
            requestXml.append("<rad:IsTACreditCard>false</rad:IsTACreditCard>");
            requestXml.append("<rad:GcxID>1</rad:GcxID>");
            requestXml.append("<rad:GcxOptOption>1</rad:GcxOptOption>");
            requestXml.append("<rad:OriginalCurrency>" + flyDubaiCredentials.get("supplierCurrency") + "</rad:OriginalCurrency>");
            requestXml.append("<rad:OriginalAmount>" + reservationBal + "</rad:OriginalAmount>");
            requestXml.append("<rad:TransactionStatus>" + "APPROVED" + "</rad:TransactionStatus>");
            requestXml.append("<rad:AuthorizationCode></rad:AuthorizationCode>");
            requestXml.append("<rad:PaymentReference>"+"na"+"</rad:PaymentReference>");
            requestXml.append("<rad:ResponseMessage>"+"na"+"</rad:ResponseMessage>");            
            requestXml.append("<rad:CardCurrency>"+flyDubaiCredentials.get("CurrencyCode")+"</rad:CardCurrency>");
            requestXml.append("<rad:BillingCountry></rad:BillingCountry>");
            requestXml.append("<rad:FingerPrintingSessionID></rad:FingerPrintingSessionID>");
            
            // fixed payor details; only the contact e-mail comes from the retrieved PNR
            requestXml.append("<rad:Payor>");
            requestXml.append("<rad2:PersonOrgID>-2147483648</rad2:PersonOrgID>");
            requestXml.append("<rad2:FirstName>acmetravel</rad2:FirstName>");
            requestXml.append("<rad2:LastName>Dubai</rad2:LastName>");
            // The envelope does not declare the xsi prefix, so it is declared on this element for
            // the nil attribute.
            requestXml.append("<rad2:MiddleName xsi:nil=\"true\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"/>");
            requestXml.append("<rad2:Age>55</rad2:Age>");
            requestXml.append("<rad2:DOB>1900-09-16</rad2:DOB>");
            requestXml.append("<rad2:Gender>Male</rad2:Gender>");
            requestXml.append("<rad2:Title>MR</rad2:Title>");
            requestXml.append("<rad2:NationalityLaguageID>-214</rad2:NationalityLaguageID>");
            requestXml.append("<rad2:RelationType>Self</rad2:RelationType>");
            requestXml.append("<rad2:WBCID>1</rad2:WBCID>");
            requestXml.append("<rad2:PTCID>1</rad2:PTCID>");
            requestXml.append("<rad2:PTC>1</rad2:PTC>");
            requestXml.append("<rad2:TravelsWithPersonOrgID>-214</rad2:TravelsWithPersonOrgID>");
            requestXml.append("<rad2:RedressNumber>na</rad2:RedressNumber>");
            requestXml.append("<rad2:KnownTravelerNumber>NA</rad2:KnownTravelerNumber>");
            requestXml.append("<rad2:MarketingOptIn>false</rad2:MarketingOptIn>");
            requestXml.append("<rad2:UseInventory>false</rad2:UseInventory>");
            requestXml.append("<rad2:Address>");
            requestXml.append("<rad2:Address1>acmetravel</rad2:Address1>");
            requestXml.append("<rad2:Address2>dubai</rad2:Address2>");
            requestXml.append("<rad2:City>dubai</rad2:City>");
            requestXml.append("<rad2:State>uae</rad2:State>");
            requestXml.append("<rad2:Postal>111111</rad2:Postal>");
            requestXml.append("<rad2:Country>UAE</rad2:Country>");
            requestXml.append("<rad2:CountryCode>UAE</rad2:CountryCode>");
            requestXml.append("<rad2:AreaCode>1</rad2:AreaCode>");
            requestXml.append("<rad2:PhoneNumber>2345432</rad2:PhoneNumber>");
             requestXml.append("<rad2:Display>na</rad2:Display>");
            
            requestXml.append("</rad2:Address>");
            
            requestXml.append("<rad2:Company></rad2:Company>");
            requestXml.append("<rad2:Comments></rad2:Comments>");
            requestXml.append("<rad2:Passport></rad2:Passport>");
            requestXml.append("<rad2:Nationality></rad2:Nationality>");
            requestXml.append("<rad2:ProfileId>-214</rad2:ProfileId>");
            requestXml.append("<rad2:IsPrimaryPassenger>true</rad2:IsPrimaryPassenger>");
            requestXml.append("<rad2:ContactInfos>");
            requestXml.append("<rad2:ContactInfo>");
            requestXml.append("<rad2:ContactID>-2141</rad2:ContactID>");
            requestXml.append("<rad2:PersonOrgID>-2141</rad2:PersonOrgID>");
            // The e-mail comes from the first passenger of the retrieved PNR, not from the booking
            // request's lead passenger.
            requestXml.append("<rad2:ContactField>"+escapeXml(((Passenger) retrivePNRResponseBean.getPassengerList().get(0)).getEmail())+"</rad2:ContactField>");
            requestXml.append("<rad2:ContactType>Email</rad2:ContactType>");
            requestXml.append("<rad2:Extension></rad2:Extension>");
            requestXml.append("<rad2:CountryCode></rad2:CountryCode>");
            requestXml.append("<rad2:AreaCode></rad2:AreaCode>");
            requestXml.append("<rad2:PhoneNumber></rad2:PhoneNumber>");
            requestXml.append("<rad2:Display>na</rad2:Display>");
            
            requestXml.append("<rad2:PreferredContactMethod>true</rad2:PreferredContactMethod>");
            requestXml.append("</rad2:ContactInfo>");
            requestXml.append("</rad2:ContactInfos>");
            
            requestXml.append("</rad:Payor>");
            
            requestXml.append("</rad:ProcessPNRPayment>");
            
            
        }
        // These closing tags are appended outside the null check, so a null requestBean yields
        // only the closing tags from here down.
        requestXml.append("</rad:PNRPayments>");
        requestXml.append("</tem:PNRPaymentRequest>");
        requestXml.append("</tem:ProcessPNRPayment>");
        requestXml.append("</soapenv:Body>");
        requestXml.append("</soapenv:Envelope>");
        return requestXml.toString();
    }
    
    /**
     * Builds a CreatePNR request with ActionType CommitSummary. It returns an empty string when
     * requestBean or its FlyDubai details are null. A non-null requestBean must have a non-null
     * onward flight option.
     */
    public String preparePNRCommitSummaryRequestXml(
            HashMap<String, String> flyDubaiCredentials,
            FlightBookingRequestBean requestBean) {
        StringBuilder requestXml = new StringBuilder("");
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        if (requestBean != null) {
            FlightOption flightOption = requestBean.getOnwardFlightOption();
            dubaiOptionDetails = flightOption.getFlyDubaiFlightOptionDetails();
            if(dubaiOptionDetails != null){
                // Here rad is the general request namespace and rad1 the reservation namespace,
                // the reverse of how the payment request uses rad1.
                requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        +"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
                        +"xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
             requestXml.append("<soapenv:Header/>");
             requestXml.append("<soapenv:Body>");
             requestXml.append("<tem:CreatePNR>");
             requestXml.append("<tem:CreatePnrRequest>");
             requestXml.append("<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
             requestXml.append("<rad:CarrierCodes>");
             requestXml.append("<rad:CarrierCode>");
             requestXml.append("<rad:AccessibleCarrierCode>"+flyDubaiCredentials.get("code")+"</rad:AccessibleCarrierCode>");
             requestXml.append("</rad:CarrierCode>");
             requestXml.append("</rad:CarrierCodes>");
             requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
             requestXml.append("<rad:HistoricUserName>"+flyDubaiCredentials.get("HistoricUserName")+"</rad:HistoricUserName>");
             requestXml.append("<rad1:ActionType>CommitSummary</rad1:ActionType>");
             requestXml.append("<rad1:ReservationInfo>");
             requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
             // CommitSummary sends an empty ConfirmationNumber, unlike SaveReservation, which
             // sends the airline PNR.
             requestXml.append("<rad:ConfirmationNumber></rad:ConfirmationNumber>");
             requestXml.append("</rad1:ReservationInfo>");
             
             requestXml.append("</tem:CreatePnrRequest>");
             requestXml.append("</tem:CreatePNR>");
             requestXml.append("</soapenv:Body>");
             requestXml.append("</soapenv:Envelope>");
            }
            
        }
        return requestXml.toString();
    }
    
    /**
     * Builds a RetrievePNR request with ActionType GetReservation. The caller supplies the
     * security token, which is inserted unescaped. It returns an empty string only when
     * requestBean is null.
     */
    public String pnrRetrieveRequestXml(HashMap<String, String> flyDubaiCredentials,
            ImportPNRServiceRequestBean requestBean,String securityToken) {
        StringBuilder requestXml = new StringBuilder("");
        if (requestBean != null) {
            requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                    +"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
                    +"xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
         requestXml.append("<soapenv:Header/>");
         requestXml.append("<soapenv:Body>");
         requestXml.append("<tem:RetrievePNR>");
         requestXml.append("<tem:RetrievePnrRequest>");
         requestXml.append("<rad:SecurityGUID>" + securityToken + "</rad:SecurityGUID>");
         requestXml.append("<rad:CarrierCodes>");
         requestXml.append("<rad:CarrierCode>");
         requestXml.append("<rad:AccessibleCarrierCode>"+flyDubaiCredentials.get("code")+"</rad:AccessibleCarrierCode>");
         requestXml.append("</rad:CarrierCode>");
         requestXml.append("</rad:CarrierCodes>");
         requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
         requestXml.append("<rad:HistoricUserName>"+flyDubaiCredentials.get("HistoricUserName")+"</rad:HistoricUserName>");
         requestXml.append("<rad1:ActionType>GetReservation</rad1:ActionType>");
         requestXml.append("<rad1:ReservationInfo>");
         requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
         // The supplier PNR is escaped, and a null value is sent as the text "null".
         requestXml.append("<rad:ConfirmationNumber>"+escapeXml(requestBean.getSpPNR())+"</rad:ConfirmationNumber>");
         requestXml.append("</rad1:ReservationInfo>");
         
         requestXml.append("</tem:RetrievePnrRequest>");
         requestXml.append("</tem:RetrievePNR>");
         requestXml.append("</soapenv:Body>");
         requestXml.append("</soapenv:Envelope>");
        }
        return requestXml.toString();
    }
    
    /**
     * Builds a CreatePNR request with ActionType SaveReservation. It returns an empty string when
     * requestBean or its FlyDubai details are null. requestBean must have a non-null onward flight
     * option.
     */
    public String preparePNRSavePayLaterRequestXml(
            HashMap<String, String> flyDubaiCredentials,
            FlightBookingRequestBean requestBean) {
        StringBuilder requestXml = new StringBuilder("");
        FlyDubaiFlightOptionDetails dubaiOptionDetails = null;
        if (requestBean != null) {
            dubaiOptionDetails = requestBean.getOnwardFlightOption().getFlyDubaiFlightOptionDetails();
            if(dubaiOptionDetails != null){
                requestXml.append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                        +"xmlns:tem=\"http://tempuri.org/\" xmlns:rad=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Request\" "
                        +"xmlns:rad1=\"http://schemas.datacontract.org/2004/07/Radixx.ConnectPoint.Reservation.Request\">");
             requestXml.append("<soapenv:Header/>");
             requestXml.append("<soapenv:Body>");
             requestXml.append("<tem:CreatePNR>");
             requestXml.append("<tem:CreatePnrRequest>");
             requestXml.append("<rad:SecurityGUID>" + dubaiOptionDetails.getSecurityToken() + "</rad:SecurityGUID>");
             requestXml.append("<rad:CarrierCodes>");
             requestXml.append("<rad:CarrierCode>");
             // Unlike the other builders, this one trims the credentials. A missing "code" or
             // "HistoricUserName" key therefore throws here instead of being sent as "null".
             requestXml.append("<rad:AccessibleCarrierCode>"+flyDubaiCredentials.get("code").trim()+"</rad:AccessibleCarrierCode>");
             requestXml.append("</rad:CarrierCode>");
             requestXml.append("</rad:CarrierCodes>");
             requestXml.append("<rad:ClientIPAddress></rad:ClientIPAddress>");
             requestXml.append("<rad:HistoricUserName>"+flyDubaiCredentials.get("HistoricUserName").trim()+"</rad:HistoricUserName>");
             requestXml.append("<rad1:ActionType>SaveReservation</rad1:ActionType>");
             requestXml.append("<rad1:ReservationInfo>");
             requestXml.append("<rad:SeriesNumber>299</rad:SeriesNumber>");
             // The confirmation number is the onward option's airline PNR, escaped the same way as
             // in the payment request.
             requestXml.append("<rad:ConfirmationNumber>"+escapeXml(requestBean.getOnwardFlightOption().getAirlinePNR())+"</rad:ConfirmationNumber>");
             requestXml.append("</rad1:ReservationInfo>");
             
             requestXml.append("</tem:CreatePnrRequest>");
             requestXml.append("</tem:CreatePNR>");
             requestXml.append("</soapenv:Body>");
             requestXml.append("</soapenv:Envelope>");
            }
            
        }
        return requestXml.toString();
    }
}
