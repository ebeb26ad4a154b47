/*
 * Checks the status of a fixed list of transaction tokens one at a time. Each token is wrapped in
 * a VerifyTokenInputBean, marshalled to XML with JAXB and posted to the v5 endpoint. The reply is
 * unmarshalled into a SatGuruPayBean, whose result and explanation are printed. The token list is
 * a comma-separated literal split by StringTokenizer, and a failure for one token is swallowed so
 * the loop moves on to the next.
 */
package com.ws.payment.util;

import com.mashape.unirest.http.HttpResponse;
import com.mashape.unirest.http.Unirest;
import com.ws.payment.bean.SatGuruPayBean;
import com.ws.payment.bean.VerifyTokenInputBean;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class Reconcile3G {
    public static void main( String[] args )
    {
        System.out.println("HI");
        JAXBContext jaxbContext = null;
        Marshaller marshaller=null;
        Unmarshaller unmarshaller=null;
        StringWriter writer=null;
        StringReader reader=null;
        String verifyToken="";
        String verifyTokenoup="";
        String payPayVerifyOutput="";
        SatGuruPayBean satGuruPayBean=null;
        SatGuruPayBean satGuruPayBeanpushPay=null;
        
        String companyID="YOUR-COMPANY-TOKEN";
        String DBQuery="Select amount,transactionID,TokenID,paystatus from Payment_Table WHERE date='sysdate-1'";
        String TOkenIDs="A3CE0B7B-654E-4098-8561-5A46C1EAB126"
                + ",66DE4CF0-DD05-4C9C-92A0-9DD020FCD739"
                + ",F99C9A38-8F13-40B6-9FAC-376089B9FC61";
        String TOKenID=null;
        
        StringTokenizer st = new StringTokenizer(TOkenIDs, ",");
        // With the three IDs shown, this prints 3 and the next line prints true.
        System.out.println(st.countTokens());
        System.out.println(st.hasMoreElements());
        // The loop runs while tokens remain, so every token is read exactly once.
        for (int i = -1; st.hasMoreTokens(); i++) {
        
        
        // i starts at -1, so the printed index runs -1, 0, 1 for the three tokens; it appears only
        // in this log line.
        TOKenID=st.nextToken();
        System.out.println("\n  TOken ID= "+TOKenID+" : i = "+i);
        
        
        try {
             System.out.println("111");
            VerifyTokenInputBean verifyTokenInputBean=new VerifyTokenInputBean();
                verifyTokenInputBean.setCompanyToken(companyID);
                verifyTokenInputBean.setRequest("verifyToken");
                verifyTokenInputBean.setTransactionToken(TOKenID);
                
                
                // A new JAXBContext is built on every pass. Formatted output adds indentation and
                // line breaks to the request XML, which is sent as is, without the CRLF suffix the
                // other classes append.
                jaxbContext = JAXBContext.newInstance(VerifyTokenInputBean.class);
		marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		writer = new StringWriter();
		marshaller.marshal(verifyTokenInputBean, writer);
                verifyToken=writer.toString();
                System.out.println(" : INPUT to Verify 3G = "+verifyToken);
               

                
                HttpResponse<String> response3 = Unirest.post("https://secure.3gdirectpay.com/API/v5/")
                            .header("content-type", "text/plain")
                          .header("cache-control", "no-cache")
                          .body(verifyToken)
                          .asString();
                  payPayVerifyOutput=response3.getBody();
                  System.out.println(" : OUTPUT to Verify 3G = "+response3.getBody());
                  
                
                // The reply must unmarshal as a SatGuruPayBean; otherwise unmarshal throws, and
                // the empty catch below skips to the next token.
                jaxbContext = JAXBContext.newInstance(SatGuruPayBean.class);
		unmarshaller = jaxbContext.createUnmarshaller();
                reader=new StringReader(payPayVerifyOutput);
                satGuruPayBean=(SatGuruPayBean) unmarshaller.unmarshal(reader);
                System.out.println(" : getResult from 3G "+satGuruPayBean.getResult());
                System.out.println(" : getResult from getResultExplanation() "+satGuruPayBean.getResultExplanation());
                
        } catch (Exception e) {
        }
        
        }
    
    
        
    }
    
}
