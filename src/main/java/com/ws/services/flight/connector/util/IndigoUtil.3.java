package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import java.util.Map;

public class IndigoUtil {

    // AddPaymentToBooking request for contract version 340, paid from the agency account
    public String getAddPaymentRequest(Map<String, String> supplierMap,String tokenValue,FlightBookingRequestBean flightBookingRequestBean,double totalPrice)
    {
        StringBuilder XMLAddPaymentReq = new StringBuilder("");
        XMLAddPaymentReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
        	XMLAddPaymentReq.append("<s:Header>");
	        	XMLAddPaymentReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
	        	XMLAddPaymentReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		        	XMLAddPaymentReq.append(tokenValue);
	        	XMLAddPaymentReq.append("</h:Signature>");
        	XMLAddPaymentReq.append("</s:Header>");
        	XMLAddPaymentReq.append("<s:Body>");
	        	XMLAddPaymentReq.append("<AddPaymentToBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
	        		XMLAddPaymentReq.append("<addPaymentToBookingReqData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		        		XMLAddPaymentReq.append("<MessageState>");
		        			XMLAddPaymentReq.append("New");
		        		XMLAddPaymentReq.append("</MessageState>");
		        		XMLAddPaymentReq.append("<WaiveFee>false</WaiveFee>");
		        		XMLAddPaymentReq.append("<ReferenceType>Default</ReferenceType>");
		        		XMLAddPaymentReq.append("<PaymentMethodType>AgencyAccount</PaymentMethodType>");
		        		XMLAddPaymentReq.append("<PaymentMethodCode>AG</PaymentMethodCode>");
		        		XMLAddPaymentReq.append("<QuotedCurrencyCode>").append(supplierMap.get("supplierCurrency")).append("</QuotedCurrencyCode>");
		        		XMLAddPaymentReq.append("<QuotedAmount>").append(totalPrice).append("</QuotedAmount>");
		        		XMLAddPaymentReq.append("<Status>New</Status>");
		        		XMLAddPaymentReq.append("<AccountNumberID>").append("0").append("</AccountNumberID>");
		        		XMLAddPaymentReq.append("<AccountNumber>").append(supplierMap.get("indigoAgentName")).append("</AccountNumber>");
		        		XMLAddPaymentReq.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
		        		XMLAddPaymentReq.append("<ParentPaymentID>0</ParentPaymentID>");
		        		XMLAddPaymentReq.append("<Installments>1</Installments>");
		        		XMLAddPaymentReq.append("<PaymentText i:nil='true'></PaymentText>");
		        		XMLAddPaymentReq.append("<Deposit>false</Deposit>");
		        		XMLAddPaymentReq.append("<PaymentFields i:nil='true'></PaymentFields>");
		        		XMLAddPaymentReq.append("<PaymentAddresses i:nil='true'></PaymentAddresses>");
		        		XMLAddPaymentReq.append("<AgencyAccount i:nil='true'></AgencyAccount>");
		        		XMLAddPaymentReq.append("<CreditShell i:nil='true'></CreditShell>");
		        		XMLAddPaymentReq.append("<CreditFile i:nil='true'></CreditFile>");
		        		XMLAddPaymentReq.append("<PaymentVoucher i:nil='true'></PaymentVoucher>");
		        		XMLAddPaymentReq.append("<ThreeDSecureRequest i:nil='true'></ThreeDSecureRequest>");
		        		XMLAddPaymentReq.append("<MCCRequest i:nil='true'></MCCRequest>");
		        		XMLAddPaymentReq.append("<AuthorizationCode i:nil='true'></AuthorizationCode>");
	        		XMLAddPaymentReq.append("</addPaymentToBookingReqData>");
	        	XMLAddPaymentReq.append("</AddPaymentToBookingRequest>");
        	XMLAddPaymentReq.append("</s:Body>");
        XMLAddPaymentReq.append("</s:Envelope>");
        return XMLAddPaymentReq.toString();
    }
    
    // Same request for contract version 420, with the extra header elements it expects
    public String getAddPaymentRequest_V4(Map<String, String> supplierMap,String tokenValue,FlightBookingRequestBean flightBookingRequestBean,double totalPrice)
    {
        StringBuilder XMLAddPaymentReq = new StringBuilder("");
        XMLAddPaymentReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
        	XMLAddPaymentReq.append("<s:Header>");
	        	XMLAddPaymentReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>420</h:ContractVersion>");
	        	XMLAddPaymentReq.append("<h:EnableExceptionStackTrace xmlns:h=\"http://schemas.navitaire.com/WebServices\">false</h:EnableExceptionStackTrace>");
	        	XMLAddPaymentReq.append("<h:MessageContractVersion i:nil=\"true\" xmlns:h=\"http://schemas.navitaire.com/WebServices\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"></h:MessageContractVersion>");
	        	XMLAddPaymentReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		        	XMLAddPaymentReq.append(tokenValue);
	        	XMLAddPaymentReq.append("</h:Signature>");
        	XMLAddPaymentReq.append("</s:Header>");
        	XMLAddPaymentReq.append("<s:Body>");
	        	XMLAddPaymentReq.append("<AddPaymentToBookingRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
	        		XMLAddPaymentReq.append("<addPaymentToBookingReqData xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		        		XMLAddPaymentReq.append("<MessageState>");
		        			XMLAddPaymentReq.append("New");
		        		XMLAddPaymentReq.append("</MessageState>");
		        		XMLAddPaymentReq.append("<WaiveFee>false</WaiveFee>");
		        		XMLAddPaymentReq.append("<ReferenceType>Default</ReferenceType>");
		        		XMLAddPaymentReq.append("<PaymentMethodType>AgencyAccount</PaymentMethodType>");
		        		XMLAddPaymentReq.append("<PaymentMethodCode>AG</PaymentMethodCode>");
		        		XMLAddPaymentReq.append("<QuotedCurrencyCode>").append(supplierMap.get("supplierCurrency")).append("</QuotedCurrencyCode>");
		        		XMLAddPaymentReq.append("<QuotedAmount>").append(totalPrice).append("</QuotedAmount>");
		        		XMLAddPaymentReq.append("<Status>New</Status>");
		        		XMLAddPaymentReq.append("<AccountNumberID>").append("0").append("</AccountNumberID>");
		        		XMLAddPaymentReq.append("<AccountNumber>").append(supplierMap.get("indigoAgentName")).append("</AccountNumber>");
		        		XMLAddPaymentReq.append("<Expiration>").append("0001-01-01T00:00:00").append("</Expiration>");
		        		XMLAddPaymentReq.append("<ParentPaymentID>0</ParentPaymentID>");
		        		XMLAddPaymentReq.append("<Installments>1</Installments>");
		        		XMLAddPaymentReq.append("<PaymentText i:nil='true'></PaymentText>");
		        		XMLAddPaymentReq.append("<Deposit>false</Deposit>");
		        		XMLAddPaymentReq.append("<PaymentFields i:nil='true'></PaymentFields>");
		        		XMLAddPaymentReq.append("<PaymentAddresses i:nil='true'></PaymentAddresses>");
		        		XMLAddPaymentReq.append("<AgencyAccount i:nil='true'></AgencyAccount>");
		        		XMLAddPaymentReq.append("<CreditShell i:nil='true'></CreditShell>");
		        		XMLAddPaymentReq.append("<CreditFile i:nil='true'></CreditFile>");
		        		XMLAddPaymentReq.append("<PaymentVoucher i:nil='true'></PaymentVoucher>");
		        		XMLAddPaymentReq.append("<ThreeDSecureRequest i:nil='true'></ThreeDSecureRequest>");
		        		XMLAddPaymentReq.append("<MCCRequest i:nil='true'></MCCRequest>");
		        		XMLAddPaymentReq.append("<AuthorizationCode i:nil='true'></AuthorizationCode>");
	        		XMLAddPaymentReq.append("</addPaymentToBookingReqData>");
	        	XMLAddPaymentReq.append("</AddPaymentToBookingRequest>");
        	XMLAddPaymentReq.append("</s:Body>");
        XMLAddPaymentReq.append("</s:Envelope>");
        return XMLAddPaymentReq.toString();
    }
}
