package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.Map;

// Builds the SOAP request XML strings for the price-itinerary and sell calls,
// using values from the booking request beans.
public class SpiceRequestUtil {
	String className = "[SpiceRequestUtil]";
	
    /**
     * Builds a price-itinerary SOAP envelope for one adult and one journey/fare sell key pair; the
     * signature and both keys are escaped, every other field is fixed text.
     */
    public StringBuilder  preparePriceItinararyRequest(String sig , String jourSellKey , String fareSellKey){
   	 	
    	String logStr = className+"[preparePriceItinararyRequest]";
    	
   	 	StringBuilder priceIternaryXMLReq = null;
   	 	
   	 	try{
   	 	
	   	   priceIternaryXMLReq = new StringBuilder ("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		   priceIternaryXMLReq.append("<s:Header>");
		   priceIternaryXMLReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		   priceIternaryXMLReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>"+escapeXml(sig)+"</h:Signature>");
		   priceIternaryXMLReq.append("</s:Header>");
		   priceIternaryXMLReq.append("<s:Body>");
		   priceIternaryXMLReq.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		   priceIternaryXMLReq.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
		   priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		   priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		   priceIternaryXMLReq.append("<a:TypeOfSale>");
		   priceIternaryXMLReq.append("<State xmlns='http://schemas.navitaire.com/WebServices/DataContracts/Common'>New</State>");
		   priceIternaryXMLReq.append("<a:PaxResidentCountry i:nil='true'></a:PaxResidentCountry>");
		   priceIternaryXMLReq.append("<a:PromotionCode i:nil='true'></a:PromotionCode>");
		   priceIternaryXMLReq.append("<a:FareTypes i:nil='true' xmlns:b='http://schemas.microsoft.com/2003/10/Serialization/Arrays'></a:FareTypes>");
		   priceIternaryXMLReq.append("</a:TypeOfSale>");
		   priceIternaryXMLReq.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		   priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		   priceIternaryXMLReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
		   priceIternaryXMLReq.append("<a:JourneySellKeys>");
		   priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>"+escapeXml(jourSellKey)+"</a:JourneySellKey>");
		   priceIternaryXMLReq.append("<a:FareSellKey>"+escapeXml(fareSellKey)+"</a:FareSellKey>");
		   priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
		   priceIternaryXMLReq.append("</a:SellKeyList>");
		   priceIternaryXMLReq.append("</a:JourneySellKeys>");
		   // The price request always prices a single adult, matching PaxCount 1 below, regardless
		   // of the booking's passenger counts.
		   priceIternaryXMLReq.append("<a:PaxPriceType><a:PaxPriceType><a:PaxType>ADT</a:PaxType>");
		   priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
		   priceIternaryXMLReq.append("</a:PaxPriceType></a:PaxPriceType>");
		   priceIternaryXMLReq.append("<a:CurrencyCode>INR</a:CurrencyCode>");
		   priceIternaryXMLReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		   priceIternaryXMLReq.append("<b:State>New</b:State>");
		   priceIternaryXMLReq.append("<b:AgentCode>Agenttest</b:AgentCode>");
		   priceIternaryXMLReq.append("<b:OrganizationCode>99999999</b:OrganizationCode>");
		   priceIternaryXMLReq.append("<b:DomainCode>www</b:DomainCode>");
		   priceIternaryXMLReq.append("<b:LocationCode>www</b:LocationCode>");
		   priceIternaryXMLReq.append("</a:SourcePOS>");
		   priceIternaryXMLReq.append("<a:PaxCount>1</a:PaxCount>");
		   priceIternaryXMLReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
		   priceIternaryXMLReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		   priceIternaryXMLReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		   priceIternaryXMLReq.append("</a:SellByKeyRequest>");
		   priceIternaryXMLReq.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		   priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");
		   priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		   priceIternaryXMLReq.append("</PriceItineraryRequest>");
		   priceIternaryXMLReq.append("</s:Body></s:Envelope>");
   	 	}catch(Exception e){
   	 		System.out.println(logStr+"Error while creating iternary request xml :: error cause = "+e);
   	 		e.printStackTrace();
   	 	}
   	 	
   	 	// May be null or a partial envelope when building failed, so callers should not assume a
   	 	// complete document.
   	 	return priceIternaryXMLReq;
   }
    
    /**
     * Builds a sell envelope from the booking bean's onward option and, for round trips, its
     * return option; credentialsMap must hold supplierCurrency, agent_id and agent_domain, or
     * "null" is sent in their place. Nothing here catches exceptions, so a null bean field
     * propagates to the caller.
     */
    public  String  getSellRequestData(Map<String,String> credentialsMap,String signature,FlightBookingRequestBean request){
        	
        	StringBuilder XMLSellReq = new StringBuilder ("");
        	String log = "[SpiceRequestUtil]getSellRequestData>>";
         
       	    CallLog.info(2,log);
      	   
      	    XMLSellReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
      	    XMLSellReq.append("<s:Header>");
      	    XMLSellReq.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
			XMLSellReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
			XMLSellReq.append(escapeXml(signature));

			XMLSellReq.append("</h:Signature>");
			XMLSellReq.append("</s:Header>");
			XMLSellReq.append("<s:Body>");
			XMLSellReq.append("<SellRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
			XMLSellReq.append("<SellRequestData xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
			XMLSellReq.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
			XMLSellReq.append("<a:SellJourneyByKeyRequest>");
			XMLSellReq.append("<a:SellJourneyByKeyRequestData>");
			XMLSellReq.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			XMLSellReq.append("<a:JourneySellKeys>");
			XMLSellReq.append("<a:SellKeyList>");
			XMLSellReq.append("<a:JourneySellKey>");
			XMLSellReq.append(escapeXml(request.getOnwardFlightOption().getJourneySellKey()));
			XMLSellReq.append("</a:JourneySellKey>");
			XMLSellReq.append("<a:FareSellKey>");
			XMLSellReq.append(escapeXml(request.getOnwardFlightOption().getFlightFare().getFareSellKey()));
			XMLSellReq.append("</a:FareSellKey>");
			XMLSellReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			XMLSellReq.append("</a:SellKeyList>");
			
			// A return journey is added only when the trip type matches RoundTrip by name,
			// ignoring case; getTripType() must not be null or this throws, and no catch here
			// stops it.
			if(request.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
				XMLSellReq.append("<a:SellKeyList>");
				XMLSellReq.append("<a:JourneySellKey>");
				XMLSellReq.append(escapeXml(request.getReturnFlightOption().getJourneySellKey()));
				XMLSellReq.append("</a:JourneySellKey>");
				XMLSellReq.append("<a:FareSellKey>");
				XMLSellReq.append(escapeXml(request.getReturnFlightOption().getFlightFare().getFareSellKey()));
				XMLSellReq.append("</a:FareSellKey>");
				XMLSellReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				XMLSellReq.append("</a:SellKeyList>");
			}
			
			XMLSellReq.append("</a:JourneySellKeys>");
			XMLSellReq.append("<a:PaxPriceType>");
			// One PaxPriceType entry per adult, then one per child below; a count of zero or less
			// adds no entries, leaving the outer PaxPriceType empty.
			for(int i=0; i < request.getNoOfAdults();i++){
				XMLSellReq.append("<a:PaxPriceType>");
				XMLSellReq.append("<a:PaxType>ADT</a:PaxType>");
				XMLSellReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				XMLSellReq.append("</a:PaxPriceType>");
			}
			for(int i=0; i < request.getNoOfChilds();i++){
				XMLSellReq.append("<a:PaxPriceType>");
				XMLSellReq.append("<a:PaxType>CHD</a:PaxType>");
				XMLSellReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
				XMLSellReq.append("</a:PaxPriceType>");
			}
			
			XMLSellReq.append("</a:PaxPriceType>");
			// Currency comes from the credentials map here, whereas prepareSpiceSellRequest takes
			// it from the onward fare.
			XMLSellReq.append("<a:CurrencyCode>"+escapeXml(credentialsMap.get("supplierCurrency"))+"</a:CurrencyCode>");
			XMLSellReq.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
			XMLSellReq.append("<b:State>New</b:State>");
			XMLSellReq.append("<b:AgentCode>AG</b:AgentCode>");
			XMLSellReq.append("<b:OrganizationCode>").append(escapeXml(credentialsMap.get("agent_id"))).append("</b:OrganizationCode>");
			XMLSellReq.append("<b:DomainCode>").append(escapeXml(credentialsMap.get("agent_domain"))).append("</b:DomainCode>");
			// LocationCode is sent as an empty element rather than nil.
			XMLSellReq.append("<b:LocationCode></b:LocationCode>");
			XMLSellReq.append("</a:SourcePOS>");
			// PaxCount is the sum of adults and children, e.g. 2 adults and 1 child give 3,
			// matching the three PaxPriceType entries written above.
			XMLSellReq.append("<a:PaxCount>").append(request.getNoOfAdults()+request.getNoOfChilds()).append("</a:PaxCount>");
			XMLSellReq.append("<a:TypeOfSale i:nil='true'></a:TypeOfSale>");
			XMLSellReq.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
			XMLSellReq.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
			XMLSellReq.append("</a:SellJourneyByKeyRequestData>");
			XMLSellReq.append("</a:SellJourneyByKeyRequest>");
			XMLSellReq.append("<a:SellJourneyRequest i:nil='true'></a:SellJourneyRequest>");
			XMLSellReq.append("<a:SellSSR i:nil='true'></a:SellSSR>");
			XMLSellReq.append("<a:SellFee i:nil='true'></a:SellFee>");
			XMLSellReq.append("</SellRequestData>");
			XMLSellReq.append("</SellRequest>");
			XMLSellReq.append("</s:Body>");
			XMLSellReq.append("</s:Envelope>");
			
         	return XMLSellReq.toString();
         	
    }
   
    /**
     * Builds a sell envelope like getSellRequestData but reads the sell keys from the
     * Spice-specific option details and the signature from the bean; exceptions are logged and the
     * text built so far is returned.
     */
    public String  prepareSpiceSellRequest(Map<String , String> spiceCredentials, FlightBookingRequestBean flightBRequestBean){
   	 
    	String logStr = className+"[prepareSpiceSellRequest]";
    	
    	StringBuilder requestXML = new StringBuilder();

	 		try{
	 			
				// The extra spaces around tags here are whitespace between elements, not part of
				// any element value.
				requestXML.append("<s:Envelope  xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'> ");
				requestXML.append("<s:Header>");
				requestXML.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0");
				requestXML.append("</h:ContractVersion>");
				requestXML.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
				
				requestXML.append(escapeXml(flightBRequestBean.getSignature()));
				
				requestXML.append("</h:Signature>");
				requestXML.append(" </s:Header>");
				requestXML.append(" <s:Body>");
				requestXML.append("<SellRequest  xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
				requestXML.append("<SellRequestData  xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking'   xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");
				requestXML.append("<a:SellBy>JourneyBySellKey</a:SellBy>");
				requestXML.append("<a:SellJourneyByKeyRequest>");
				requestXML.append("<a:SellJourneyByKeyRequestData>");
				requestXML.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
				requestXML.append("<a:JourneySellKeys>");
				requestXML.append("<a:SellKeyList>");
				requestXML.append("<a:JourneySellKey>").append(escapeXml(flightBRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getJourneySellKey())).append("</a:JourneySellKey>");
				requestXML.append("<a:FareSellKey>").append(escapeXml(flightBRequestBean.getOnwardFlightOption().getSpiceFlightOptionDetails().getFareSellKey())).append("</a:FareSellKey>");
				requestXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
				requestXML.append("</a:SellKeyList>");
				// This method decides the return leg by a null check on the return option, not by
				// trip type as getSellRequestData does, so a non-null return option always adds a
				// second sell key.
				if(flightBRequestBean.getReturnFlightOption() != null) {
					requestXML.append("<a:SellKeyList>");
					requestXML.append("<a:JourneySellKey>").append(escapeXml(flightBRequestBean.getReturnFlightOption().getSpiceFlightOptionDetails().getJourneySellKey())).append("</a:JourneySellKey>");
					requestXML.append("<a:FareSellKey>").append(escapeXml(flightBRequestBean.getReturnFlightOption().getSpiceFlightOptionDetails().getFareSellKey())).append("</a:FareSellKey>");
					requestXML.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
					requestXML.append("</a:SellKeyList>");
				}
				requestXML.append("</a:JourneySellKeys>");
				requestXML.append("<a:PaxPriceType>");			   
				
				// The guard is redundant with the loop condition; a count of zero writes nothing
				// either way.
				if(flightBRequestBean.getNoOfAdults()>0) {
					 for(int i=0; i<flightBRequestBean.getNoOfAdults(); i++){
						requestXML.append("<a:PaxPriceType>");
						requestXML.append("<a:PaxType>ADT</a:PaxType>");
						requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
						requestXML.append("</a:PaxPriceType>");
				     }	 
				}
					   
			   if(flightBRequestBean.getNoOfChilds()>0) {
					 for(int i=0; i<flightBRequestBean.getNoOfChilds(); i++){
						requestXML.append("<a:PaxPriceType>");
						requestXML.append("<a:PaxType>CHD</a:PaxType>");
						requestXML.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
						requestXML.append("</a:PaxPriceType>");
				   	}
			   }
				   
			    requestXML.append("</a:PaxPriceType>");
			    // Currency is taken from the onward fare only; a return leg in a different
			    // currency is not reflected.
			    requestXML.append("<a:CurrencyCode>").append(escapeXml(flightBRequestBean.getOnwardFlightOption().getFlightFare().getCurrency())).append("</a:CurrencyCode>");
				requestXML.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
				requestXML.append(" <b:State>New</b:State>");
				requestXML.append(" <b:AgentCode>AG</b:AgentCode>");
				requestXML.append("<b:OrganizationCode>").append(escapeXml(spiceCredentials.get("agent_id"))).append("</b:OrganizationCode>");
				requestXML.append("<b:DomainCode>").append(escapeXml(spiceCredentials.get("agent_domain"))).append("</b:DomainCode>");
				requestXML.append(" <b:LocationCode></b:LocationCode>");
				requestXML.append("</a:SourcePOS>");
				// Must equal the number of PaxPriceType entries written above, e.g. 2 adults and 1
				// child give 3; both come from the same two getters.
				requestXML.append("<a:PaxCount>").append(flightBRequestBean.getNoOfAdults()+flightBRequestBean.getNoOfChilds()).append("</a:PaxCount>");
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
	 		  
	 		}catch(Exception e){
	 			CallLog.info(2,logStr+"Error while creating request xml :: error cause = "+e);
	 			CallLog.printStackTrace(2, e);
	 		}
	 		
	 		return requestXML.toString();
    }

    /**
     * Turns any value into text safe to put inside an element body; String.valueOf means a null
     * argument becomes the four characters "null" rather than throwing, so a missing key or map
     * entry is sent as that literal text. Every caller-supplied value in this class goes through
     * here before it reaches the XML.
     */
    private static String escapeXml(Object value) {
    	String text = String.valueOf(value);
    	// Sized to the input length as a starting capacity; each escaped character grows the
    	// output, e.g. "a&b" (3 chars) becomes "a&amp;b" (7 chars).
    	StringBuilder out = new StringBuilder(text.length());
    	for (char c : text.toCharArray()) {
    		switch (c) {
    			case '&': out.append("&amp;"); break;
    			case '<': out.append("&lt;"); break;
    			case '>': out.append("&gt;"); break;
    			// Quotes are escaped too, so the result stays valid if a value is ever moved into
    			// an attribute delimited by either quote style, as the namespace attributes here
    			// are.
    			case '"': out.append("&quot;"); break;
    			case '\'': out.append("&apos;"); break;
    			default: out.append(c);
    		}
    	}
    	return out.toString();
    }
	
}
