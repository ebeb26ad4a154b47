/*
 * Runs a three-step card payment exchange against the 3G direct-pay XML API from main. It builds a
 * createToken request and posts it through Pay3GBank, then feeds the returned transaction token
 * into a card charge request and a verifyToken request. Each request string comes from one of the
 * builder methods, and Pay3GBank picks which reply tag to extract by its payType argument. The
 * token from the first call is the only value carried between steps, so createToken must run
 * first; if that call fails, the string "null" becomes the token in the later requests.
 */
package com.ws.payment.util;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;

public class Payment3GCreditCard {
    public static void main( String[] args )
    {
        try {
            String createToken=createTokenInput();
            // The returned value is the text between the TransToken tags, or the string "null" if
            // the call or the parsing threw.
            String createTokenoutput=Pay3GBank(createToken, "createToken");
            System.out.println(" OUTPUT = "+createTokenoutput);
            
            // The charge and verify requests both carry the same token, so verification reports on
            // the transaction just charged.
            String payto3G=makePaymentInput(createTokenoutput);
            String payto3Goutput=Pay3GBank(payto3G, "payment");
            System.out.println(" OUTPUT = "+payto3Goutput);
            String verifyToken=verifyTokenInput(createTokenoutput);
            String verifyTokenoup=Pay3GBank(verifyToken, "verifyToken");
            System.out.println(" OUTPUT = "+verifyTokenoup);
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Posts iop as a plain-text body with CRLF appended and returns one tag's text from the reply,
     * chosen by a case-insensitive match on payType. An unmatched payType returns Java null, while
     * any caught exception, network or parsing, is printed and yields the four-letter string
     * "null".
     */
    public static String Pay3GBank(String iop, String payType) {
		try {
                    String createTokenINPUT =iop;
                    System.out.println(" \n \n INPUT to 3G" + iop);
                    HttpResponse<String> response = Unirest.post("https://secure.3gdirectpay.com/API/v5/")
                            .header("content-type", "text/plain")
                          .header("cache-control", "no-cache")
                          
                          .body(createTokenINPUT+"\r\n")
                          
                             
                          .asString();
                    if (payType.equalsIgnoreCase("createToken")) {
                      // Extraction takes two steps. Starting at indexOf of the opening tag plus
                      // one skips only the '<', so a body containing <TransToken>ABC</TransToken>
                      // gives "TransToken>ABC". The next line cuts after the first '>' at index
                      // 10, giving "ABC". If either tag is missing, indexOf returns -1,
                      // subSequence throws and control lands in the catch.
                      String TOken =response.getBody().subSequence(response.getBody().indexOf("<TransToken>") + 1, response.getBody().indexOf("</TransToken>")).toString();
                      TOken =response.getBody().subSequence(response.getBody().indexOf("<TransToken>") + 1, response.getBody().indexOf("</TransToken>")).toString().substring(TOken.indexOf(">") + 1);
                      System.out.println("Token Created = " + response.getBody());
                      System.out.println("TOken = " + TOken);
                      return TOken;
                    } else if (payType.equalsIgnoreCase("payment")) {
                      // Same two-step cut as the token branch, applied to the first
                      // ResultExplanation element; the next line strips "ResultExplanation>".
                      String result =response.getBody().subSequence(response.getBody().indexOf("<ResultExplanation>") + 1, response.getBody().indexOf("</ResultExplanation>")).toString();
                      result =response.getBody().subSequence(response.getBody().indexOf("<ResultExplanation>") + 1, response.getBody().indexOf("</ResultExplanation>")).toString().substring(result.indexOf(">") + 1);
                      System.out.println("Payment DONE = " + response.getBody());
                      System.out.println("result = " + result);
                      return result;
                    }else if (payType.equalsIgnoreCase("verifyToken")) {
                      // Parsing is identical to the payment branch; only the log label differs.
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
     * Builds the createToken request with a fixed amount, currency, company reference, redirect
     * and back URLs, and a single service entry; no value is a parameter.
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
     * Wraps the token from createToken in a chargeTokenCreditCard request with fixed card details.
     * The token is concatenated without escaping, so it must not contain XML markup characters.
     */
    public static String makePaymentInput(String createTokenoutput){
        return "<?xml version='1.0' encoding='utf-8'?>"
                +"<API3G>"
                +"<CompanyToken>YOUR-COMPANY-TOKEN</CompanyToken>"
                +"<Request>chargeTokenCreditCard</Request>"
                +"<TransactionToken>"+createTokenoutput+"</TransactionToken>"
                 +"<CreditCardNumber>5424000000000015</CreditCardNumber>"
    +"<CreditCardExpiry>1218</CreditCardExpiry>"
    +"<CreditCardCVV>123</CreditCardCVV>"
    +"<CardHolderName>Jane Q Sample</CardHolderName>"
    +"<CardHolderID>00000000X00</CardHolderID>"
                +"</API3G>";
    }
    
    /**
     * Minimal verifyToken request carrying only the company token and the transaction token.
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
