/*
 * Posts a single fixed createToken XML body to the v5 endpoint through Unirest and prints the
 * reply; nothing is parsed or returned.
 */
package com.ws.payment.util;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;

/**
 * Sends one hard-coded createToken request and prints the reply twice: as the decoded string body
 * and as the text of the raw body stream.
 */
public class PaymentTest {
    public static void main( String[] args )
    {
        try {
            
           HttpResponse<String> response = Unirest.post("https://secure.3gdirectpay.com/API/v5/")
                .header("content-type", "text/plain")
              .header("cache-control", "no-cache")
              .header("postman-token", "7bdd433e-ef73-31e4-1977-b9a0297e8fa5")
              .body("<?xml version='1.0' encoding='utf-8'?><API3G><CompanyToken>YOUR-COMPANY-TOKEN</CompanyToken><Request>createToken</Request><Transaction><PaymentAmount>50.00</PaymentAmount><PaymentCurrency>USD</PaymentCurrency><CompanyRef>49FKEOA</CompanyRef><RedirectURL>http://www.domain.com/payurl.php</RedirectURL><BackURL>http://www.domain.com/backurl.php </BackURL><CompanyRefUnique>0</CompanyRefUnique><PTL>5</PTL></Transaction><Services><Service><ServiceType>3160</ServiceType><ServiceDescription>FlightDiani</ServiceDescription><ServiceDate>2017/03/14</ServiceDate></Service></Services></API3G>\r\n")
              .asString();
            
            
            System.out.println("response"+response.getBody());
            // readAllBytes needs Java 9 or later. The bytes here are decoded explicitly as UTF-8,
            // whereas getBody on the line above relies on Unirest's own decoding.
            System.out.println("response"+new String(response.getRawBody().readAllBytes(), "UTF-8"));
            
            
            
        } catch (Exception e) {
            // Any failure, including Unirest exceptions and the checked encoding exception, is
            // only printed.
            e.printStackTrace();
        }
    }
}
