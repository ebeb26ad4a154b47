/*
 * Runs a mobile-money payment sequence against the 3G direct-pay XML API from main: createToken,
 * then GetMobilePaymentOptions for that token, then ChargeTokenMobile for the same token. Builder
 * methods return the XML request strings, and Pay3GBank posts each one. Pay3GBank chooses both the
 * endpoint and the reply tag to extract from its payType argument. The transaction token returned
 * by the first call is the only value passed between steps, so the token request must come first;
 * a failed first call leaves the string "null" as the token in the later requests.
 */
package com.ws.payment.util;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;

public class Payment3GMobile {
    public static void main( String[] args )
    {
        try {
            String createToken=createTokenInput();
            String createTokenoutput=Pay3GBank(createToken, "createToken");
            System.out.println(" OUTPUT = "+createTokenoutput);
            
            String getMobilePaymentOptions=GetMobilePaymentOptions(createTokenoutput);
            // Only the first payment option name in the reply comes back here; the full list
            // appears only in the printed body.
            String MobilePaymentOptionslist=Pay3GBank(getMobilePaymentOptions, "mobileOptionsList");
            System.out.println(" OUTPUT = "+MobilePaymentOptionslist);
            
            
            
            String ChargeTokenMobilePayment=ChargeTokenMobile(createTokenoutput);
            // The "mobilepayment" type is what routes this request to the v6 endpoint; any other
            // type label would send it to v5.
            String ChargeTokenMobileInVoiceoutput=Pay3GBank(ChargeTokenMobilePayment, "mobilepayment");
            System.out.println(" OUTPUT = "+ChargeTokenMobileInVoiceoutput);
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Same contract as the credit-card version: posts iop with CRLF appended and returns the text
     * of one tag chosen by a case-insensitive payType match. It returns Java null for an
     * unrecognised payType and the string "null" when any exception is caught.
     */
    public static String Pay3GBank(String iop, String payType) {
		try {
                    String createTokenINPUT =iop;
                    System.out.println(" \n \n INPUT to 3G" + iop);
                    
                    // mobile charges go to the v6 API
                    String postURL = "https://secure.3gdirectpay.com/API/v5/";
                    // The match is case-insensitive, so "MobilePayment" also selects the v6 URL;
                    // "mobileOptionsList" and "createToken" stay on v5.
                    if (payType.equalsIgnoreCase("mobilepayment")) {
                           postURL = "https://secure.3gdirectpay.com/API/v6/";
                    }
                    System.out.println("URL = "+postURL);
                    HttpResponse<String> response = Unirest.post(postURL)
                            .header("content-type", "text/plain")
                          .header("cache-control", "no-cache")
                          
                          .body(createTokenINPUT+"\r\n")
                          
                             
                          .asString();
                    if (payType.equalsIgnoreCase("createToken")) {
                      // Two-step cut: starting one past the opening '<' gives "TransToken>VALUE",
                      // and the next line drops everything up to the first '>'. A missing tag
                      // makes indexOf return -1, subSequence throws and the method returns "null".
                      String TOken =response.getBody().subSequence(response.getBody().indexOf("<TransToken>") + 1, response.getBody().indexOf("</TransToken>")).toString();
                      TOken =response.getBody().subSequence(response.getBody().indexOf("<TransToken>") + 1, response.getBody().indexOf("</TransToken>")).toString().substring(TOken.indexOf(">") + 1);
                      System.out.println("Token Created = " + response.getBody());
                      System.out.println("TOken = " + TOken);
                      return TOken;
                    } else if (payType.equalsIgnoreCase("mobileOptionsList")) {
                        System.out.println("mobileOptionsList DONE = " + response.getBody());
                      // indexOf finds the first paymentname element, so with several options only
                      // the first is returned. The tag match is case-sensitive, so a reply with
                      // different capitalisation makes this line throw.
                      String result =response.getBody().subSequence(response.getBody().indexOf("<paymentname>") + 1, response.getBody().indexOf("</paymentname>")).toString();
                      result =response.getBody().subSequence(response.getBody().indexOf("<paymentname>") + 1, response.getBody().indexOf("</paymentname>")).toString().substring(result.indexOf(">") + 1);
                      System.out.println("mobileOptionsList DONE = " + response.getBody());
                      System.out.println("result = " + result);
                      return result;
                    }else if (payType.equalsIgnoreCase("mobilepayment")) {
                      // The charge result is read from the first ResultExplanation element with
                      // the same two-step cut.
                      String result =response.getBody().subSequence(response.getBody().indexOf("<ResultExplanation>") + 1, response.getBody().indexOf("</ResultExplanation>")).toString();
                      result =response.getBody().subSequence(response.getBody().indexOf("<ResultExplanation>") + 1, response.getBody().indexOf("</ResultExplanation>")).toString().substring(result.indexOf(">") + 1);
                      System.out.println("ChargeTokenMobile DONE = " + response.getBody());
                      System.out.println("result = " + result);
                      return result;
                    }else if (payType.equalsIgnoreCase("verifyToken")) {
                      // Parsed like the mobilepayment branch, but posted to the v5 endpoint.
                      String result =response.getBody().subSequence(response.getBody().indexOf("<ResultExplanation>") + 1, response.getBody().indexOf("</ResultExplanation>")).toString();
                      result =response.getBody().subSequence(response.getBody().indexOf("<ResultExplanation>") + 1, response.getBody().indexOf("</ResultExplanation>")).toString().substring(result.indexOf(">") + 1);
                      System.out.println("VERIFIED TOken = " + response.getBody());
                      System.out.println("result = " + result);
                      return result;
                    }
                    return null;
		} catch (Exception e) {
                    e.printStackTrace();
                    System.out.println(" - : e = " + e);
		}
		return "null";
	}

    
    
    /**
     * Same fixed createToken request as the card flow; the amount, currency and references are
     * literals.
     */
    public static String createTokenInput(){
        return "<?xml version='1.0' encoding='utf-8'?>"
                +"<API3G>"
                +"<CompanyToken>YOUR-COMPANY-TOKEN</CompanyToken>"
                    +"<Request>createToken</Request>"
                    +"<Transaction>"
                    +"<PaymentAmount>50.00</PaymentAmount>"
                    +"<PaymentCurrency>USD</PaymentCurrency>"
                    +"<CompanyRef>49FKEOA</CompanyRef>"
                    +"<RedirectURL>http://www.domain.com/payurl.php</RedirectURL>"
                    +"<BackURL>http://www.domain.com/backurl.php </BackURL>"
                    +"<CompanyRefUnique>0</CompanyRefUnique>"
                    +"<PTL>5</PTL>"
                +"</Transaction>"
                        +"<Services>"
                        +"<Service>"
                        +"<ServiceType>3160</ServiceType>"
                        +"<ServiceDescription>FlightDiani</ServiceDescription>"
                        +"<ServiceDate>2017/03/14</ServiceDate>"
                        +"</Service>"
                        +"</Services>"
                
        +"</API3G>";
    }
    /**
     * Asks for the mobile payment options available to the given transaction token.
     */
    public static String GetMobilePaymentOptions(String createTokenoutput){
        return "<?xml version='1.0' encoding='utf-8'?>"
                +"<API3G>"
                +"<CompanyToken>YOUR-COMPANY-TOKEN</CompanyToken>"
                +"<Request>GetMobilePaymentOptions</Request>"
                +"<TransactionToken>"+createTokenoutput+"</TransactionToken>"
                +"</API3G>";
    }
    
    /**
     * Charges the token through a mobile network operator. The phone number, operator and country
     * are literals, and the token is inserted without escaping.
     */
    public static String ChargeTokenMobile(String createTokenoutput){
        return "<?xml version='1.0' encoding='UTF-8'?>"
                +"<API3G>"
                +"<CompanyToken>YOUR-COMPANY-TOKEN</CompanyToken>"
               +"<Request>ChargeTokenMobile</Request>"
               +"<TransactionToken>"+createTokenoutput+"</TransactionToken>"
               +"<PhoneNumber>0700000000</PhoneNumber>"
               +"<MNO>mpesa</MNO>"
               +"<MNOcountry>kenya</MNOcountry>"
               +"</API3G>";
    }
    
    
    
    /**
     * Builds a verifyToken request; posting it with payType "verifyToken" sends it to the v5
     * endpoint.
     */
    public static String verifyTokenInput(String createTokenoutput){
        return "<?xml version='1.0' encoding='utf-8'?>"
                +"<API3G>"
                +"<CompanyToken>YOUR-COMPANY-TOKEN</CompanyToken>"
                +"<Request>verifyToken</Request>"
                +"<TransactionToken>"+createTokenoutput+"</TransactionToken>"
                +"</API3G>";
    }
}
