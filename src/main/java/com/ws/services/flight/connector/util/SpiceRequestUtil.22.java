package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.IncludedServiesBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class SpiceRequestUtil {
	 
	/**
	 * Builds the SOAP PriceItinerary request that prices a single journey by its journey and fare
	 * sell keys. The carrier code is fixed to SG and the agent code to AG. The flightLegT and
	 * isConnecting parameters are not read.
	 */
	public String getItineraryTaxDataBySellKey(Map<String, String> credentials,
			String signatureS,
			FlightSearchRequestBean flightSearchRequestBean,
			List flightLegT, String departTm, String fno,
			String departure, String arrival, boolean isConnecting,String journeySellKey,String fareSellKey) {
		StringBuilder priceIternaryXMLReq = new StringBuilder(
				"<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		priceIternaryXMLReq.append("<s:Header>");
		priceIternaryXMLReq
				.append("<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>0</h:ContractVersion>");
		priceIternaryXMLReq
				.append(
						"<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>")
				.append(signatureS)
				.append(
						"</h:Signature>");
		priceIternaryXMLReq.append("</s:Header>");
		priceIternaryXMLReq.append("<s:Body>");
		priceIternaryXMLReq
				.append("<PriceItineraryRequest xmlns='http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService'>");
		priceIternaryXMLReq
				.append("<ItineraryPriceRequest xmlns:a='http://schemas.navitaire.com/WebServices/DataContracts/Booking' xmlns:i='http://www.w3.org/2001/XMLSchema-instance'>");

		priceIternaryXMLReq.append("<a:PriceItineraryBy>");
		priceIternaryXMLReq.append("JourneyBySellKey</a:PriceItineraryBy>");
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			// A non-empty promotion code produces a filled TypeOfSale with fare type F; a null or
			// empty code produces a nil element. Both branches leave the element open, and the
			// shared closing tag after the if closes it.
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq
					.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq
					.append("<a:PaxResidentCountry i:nil=\"true\" />");
			// the promotion code is user input, so it is escaped before going into the XML
			priceIternaryXMLReq.append("<a:PromotionCode>"
					+ flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					+ "</a:PromotionCode>");
			priceIternaryXMLReq
					.append(
							"<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			// The nil form still gets a separate closing tag below, so the element is written open
			// here rather than self-closed.
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}
		priceIternaryXMLReq.append("</a:TypeOfSale>");
		// INFANT SSR
		if (flightSearchRequestBean.getNoOfInfants() <= 0) {
			priceIternaryXMLReq
					.append("<a:SSRRequest i:nil='true'></a:SSRRequest>");
		} else {
			priceIternaryXMLReq.append("<a:SSRRequest>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequests>");
			priceIternaryXMLReq.append("<a:SegmentSSRRequest>");
			priceIternaryXMLReq
					.append(
							"<a:FlightDesignator xmlns:b=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
			priceIternaryXMLReq.append("<b:CarrierCode>SG</b:CarrierCode>");
			priceIternaryXMLReq.append("<b:FlightNumber>" + escapeXml(fno)
					+ "</b:FlightNumber>");
			priceIternaryXMLReq.append("<b:OpSuffix i:nil=\"true\"></b:OpSuffix>");
			priceIternaryXMLReq.append("</a:FlightDesignator>");

			priceIternaryXMLReq
					.append("<a:STD>" + escapeXml(departTm) + "</a:STD>");
			priceIternaryXMLReq
					.append("<a:DepartureStation>" + escapeXml(departure)
							+ "</a:DepartureStation>");
			priceIternaryXMLReq
					.append("<a:ArrivalStation>" + escapeXml(arrival)
							+ "</a:ArrivalStation>");
			priceIternaryXMLReq.append("<a:PaxSSRs>");
			priceIternaryXMLReq.append("<a:PaxSSR>");
			priceIternaryXMLReq.append(
					"<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq
					.append("<a:ActionStatusCode>NN</a:ActionStatusCode>");
			priceIternaryXMLReq
					.append("<a:ArrivalStation>" + escapeXml(arrival)
							+ "</a:ArrivalStation>");
			priceIternaryXMLReq
					.append("<a:DepartureStation>" + escapeXml(departure)
							+ "</a:DepartureStation>");
			priceIternaryXMLReq
					.append("<a:PassengerNumber>0</a:PassengerNumber>");
			priceIternaryXMLReq
					.append("<a:SSRCode>INFT</a:SSRCode>");
			priceIternaryXMLReq
					.append("<a:SSRNumber>0</a:SSRNumber>");
			priceIternaryXMLReq
					.append("<a:SSRDetail i:nil=\"true\"></a:SSRDetail>");
			priceIternaryXMLReq
					.append("<a:FeeCode i:nil=\"true\"></a:FeeCode>");
			priceIternaryXMLReq
					.append("<a:Note i:nil=\"true\"></a:Note>");
			priceIternaryXMLReq
					.append("<a:SSRValue>0</a:SSRValue>");
			priceIternaryXMLReq.append("</a:PaxSSR>");
			priceIternaryXMLReq.append("</a:PaxSSRs>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequest>");
			priceIternaryXMLReq.append("</a:SegmentSSRRequests>");

			priceIternaryXMLReq.append("<a:CancelFirstSSR>false</a:CancelFirstSSR>");
			priceIternaryXMLReq.append("<a:SSRFeeForceWaiveOnSell>false</a:SSRFeeForceWaiveOnSell>");
			priceIternaryXMLReq.append("</a:SSRRequest>");

		}
		priceIternaryXMLReq.append("<a:SellByKeyRequest>");
		
		priceIternaryXMLReq
		.append("<a:ActionStatusCode>NN</a:ActionStatusCode>" );
		priceIternaryXMLReq.append("<a:JourneySellKeys>");
		
			priceIternaryXMLReq.append("<a:SellKeyList><a:JourneySellKey>" + escapeXml(journeySellKey)
					+ "</a:JourneySellKey>");
			priceIternaryXMLReq.append("<a:FareSellKey>" + escapeXml(fareSellKey)
					+ "</a:FareSellKey>");
			priceIternaryXMLReq.append("<a:StandbyPriorityCode i:nil='true'></a:StandbyPriorityCode>");
			priceIternaryXMLReq.append("</a:SellKeyList>");
	
		
	
		priceIternaryXMLReq.append("</a:JourneySellKeys>");

		priceIternaryXMLReq.append("<a:PaxPriceType>");
		
		// The outer PaxPriceType element wraps one inner PaxPriceType per adult, then one per
		// child, so two adults and one child give three entries; infants get no entry here and are
		// not counted in PaxCount.
		for(int i=0;i<flightSearchRequestBean.getNoOfAdults();i++){
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>ADT</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		for(int i=0;i<flightSearchRequestBean.getNoOfChilds();i++){	
			priceIternaryXMLReq.append("<a:PaxPriceType>");
			priceIternaryXMLReq.append("<a:PaxType>CHD</a:PaxType>");
			priceIternaryXMLReq.append("<a:PaxDiscountCode i:nil='true'></a:PaxDiscountCode>");
			priceIternaryXMLReq.append("</a:PaxPriceType>");
		}
		priceIternaryXMLReq.append("</a:PaxPriceType>");
		// Credential values go into the XML without escaping, and a missing key is written as the
		// text "null".
		priceIternaryXMLReq.append("<a:CurrencyCode>" + credentials.get("supplierCurrency")
				+ "</a:CurrencyCode>");

		priceIternaryXMLReq
				.append("<a:SourcePOS xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("<b:State>New</b:State>");
		priceIternaryXMLReq.append("<b:AgentCode>AG</b:AgentCode>");
		priceIternaryXMLReq.append("<b:OrganizationCode>" + credentials.get("org_code")
				+ "</b:OrganizationCode>");
		priceIternaryXMLReq.append("<b:DomainCode>"
				+ credentials.get("agent_domain") + "</b:DomainCode>");
		priceIternaryXMLReq.append("<b:LocationCode i:nil=\"true\"></b:LocationCode>");
		priceIternaryXMLReq.append("</a:SourcePOS>");

		// Adults plus children, e.g. 2 + 1 gives 3. This must match the number of PaxPriceType
		// entries written above.
		priceIternaryXMLReq.append("<a:PaxCount>"
				+ (flightSearchRequestBean.getNoOfAdults() + flightSearchRequestBean
						.getNoOfChilds()) + "</a:PaxCount>");

		// The TypeOfSale block is built a second time here, inside SellByKeyRequest, with the same
		// promo-code rule as the one under ItineraryPriceRequest; a change to one copy needs the
		// same change in the other.
		if (flightSearchRequestBean.getPromocode() != null
				&& !flightSearchRequestBean.getPromocode().equals("")) {
			priceIternaryXMLReq.append("<a:TypeOfSale>");
			priceIternaryXMLReq
					.append("<State xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">New</State>");
			priceIternaryXMLReq
					.append("<a:PaxResidentCountry i:nil=\"true\" />");
			priceIternaryXMLReq.append("<a:PromotionCode>"
					+ flightSearchRequestBean.getPromocode().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
					+ "</a:PromotionCode>");
			priceIternaryXMLReq
					.append(
							"<a:FareTypes xmlns:b=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
			priceIternaryXMLReq.append("<b:string>F</b:string>");
			priceIternaryXMLReq.append("</a:FareTypes>");
		} else {
			priceIternaryXMLReq.append("<a:TypeOfSale i:nil=\"true\">");
		}

		priceIternaryXMLReq.append("</a:TypeOfSale>");

		priceIternaryXMLReq
				.append("<a:LoyaltyFilter>MonetaryOnly</a:LoyaltyFilter>");
		priceIternaryXMLReq
				.append("<a:IsAllotmentMarketFare>false</a:IsAllotmentMarketFare>");
		priceIternaryXMLReq
				.append(
						"<a:SourceBookingPOS i:nil='true' xmlns:b='http://schemas.navitaire.com/WebServices/DataContracts/Common'>");
		priceIternaryXMLReq.append("</a:SourceBookingPOS>");
		priceIternaryXMLReq
		.append("<a:PreventOverLap>false</a:PreventOverLap>");
		priceIternaryXMLReq.append("</a:SellByKeyRequest>");

		priceIternaryXMLReq
				.append("<a:PriceJourneyWithLegsRequest i:nil='true'>");
		priceIternaryXMLReq.append("</a:PriceJourneyWithLegsRequest>");

		priceIternaryXMLReq.append("</ItineraryPriceRequest>");
		priceIternaryXMLReq.append("</PriceItineraryRequest>");

		priceIternaryXMLReq.append("</s:Body>");
		priceIternaryXMLReq.append("</s:Envelope>");
		return priceIternaryXMLReq.toString();
	}
	/**
	 * Returns the whole minutes from firstDate to nextDate as a string. A T separator is replaced
	 * by a space before parsing, so sdformat must describe the space form, e.g. "yyyy-MM-dd
	 * HH:mm:ss". For 10:00 to 12:30 on the same day the result is "150"; when nextDate is earlier
	 * the result is negative.
	 */
	public String calculateTimeDifferenceNew(String firstDate, String nextDate,
			String sdformat) {
		      SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		      java.util.Date newFirstDate = null;
		      java.util.Date newNextDate = null;
		      String result = "";
		      try {
 		        newFirstDate = sdf.parse(firstDate.replaceAll("T", " "));
		        newNextDate = sdf.parse(nextDate.replaceAll("T", " "));
		        long diff = newNextDate.getTime() - newFirstDate.getTime();
		        // Integer division truncates toward zero, so 90 seconds gives 1 and minus 90
		        // seconds gives -1.
		        long diffMinutes = diff / (60 * 1000);
		        result = diffMinutes + "";
		      } catch (Exception e) {
		    	  CallLog.info(2, "[calculateTimeDifferenceNew]Exception:"+e);
		    	  result = "0";
		      } 
		      return result;
		    }

		    /**
		     * Rounds through the text form, e.g. 3.14159 gives 3.14. Under a default locale whose
		     * decimal separator is a comma, Double.valueOf cannot parse the formatted text and
		     * throws.
		     */
		    public double roundTwoDecimals(double d) {
		        DecimalFormat twoDForm = new DecimalFormat("#.##");
		        return Double.valueOf(twoDForm.format(d));
		    }
	/**
	 * Defining Baggage info as per airports 
	 * 
	 * 
	 * */
		    public String getBaggageInfo(String productClass,String origin,String destination,String domOrInt)
			    {
			    	String baggageInfo="15 KG";
			    	if(productClass.equalsIgnoreCase("HO"))
			    	{
			    		baggageInfo="";
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
			    			baggageInfo="7 KG";
			    		}
			    	}
			    	else if(domOrInt.equalsIgnoreCase("Domestic"))
			    	{
			    		baggageInfo="15 KG";
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR")){
			    			baggageInfo="22 KG";
			    		}
			    	}
			    	else{
			    		if(origin.equalsIgnoreCase("BKK") || origin.equalsIgnoreCase("MLE") || origin.equalsIgnoreCase("DAC")|| destination.equalsIgnoreCase("BKK") || destination.equalsIgnoreCase("MLE") || destination.equalsIgnoreCase("DAC")){
			    			baggageInfo="20 KG";
			    		}
			    		else
			    		{
			    			baggageInfo="30 KG";
			    		}
			    	}
			    	return baggageInfo;
			    }

		    /**
		     * Cabin baggage is 7 KG except on routes touching IXJ or SXR, where it is empty; the
		     * HO and other branches give the same result.
		     */
		    public String getHandBaggageInfo(String productClass,String origin,String destination,String domOrInt)
			    {
			    	String baggageInfo="7 KG";
			    	if(productClass.equalsIgnoreCase("HO"))
			    	{
			    		baggageInfo="7 KG";
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR"))
			    		{
			    			baggageInfo="";
			    		}
			    	}
			    	else
			    	{
			    		if(origin.equalsIgnoreCase("IXJ") || origin.equalsIgnoreCase("SXR") || destination.equalsIgnoreCase("IXJ") || destination.equalsIgnoreCase("SXR"))
			    		{
			    			baggageInfo="";
			    		}
			    		else
			    			baggageInfo="7 KG";
			    	}
			    	return baggageInfo;
			    }

		  /**
		   * Only productClass decides the text; fareClassOfService and fareBasisCode are not read.
		   */
		  public String getRefundableInfo(String productClass,String fareClassOfService,String fareBasisCode)
		    {
		    	String fareInfo="";
		    	if(productClass.equalsIgnoreCase("S"))
		    	{
		    	  fareInfo ="Non-Refundable and Non-changeable";
		    	 
		    	}
		    	else if(productClass.equalsIgnoreCase("HO"))
		    	{
		    	  fareInfo ="Only Hand Baggage";
		    	}
		    	else{
		    	  fareInfo ="Refundable";
		    	}
		    	 	
		    	return fareInfo;
		    	
		    }
		  /**
		   * Looks up timeZone as a key in the shared bundle and falls back to the BOM.timezone key
		   * when the lookup fails. The value must parse as a double, for example "5.5", or
		   * parseDouble throws.
		   */
		  public double getTimeZoneDiff(String timeZone)  {
				
				
				ResourceBundle bundle = CallLog.getBundle();
				String bundleLogPath="";
					try{
						bundleLogPath =  bundle.getString(timeZone);
						
					}catch(Exception e){
						bundleLogPath =  bundle.getString("BOM.timezone");
					}
				
				return Double.parseDouble(bundleLogPath) ;
			}
		  
		  /**
		   * Builds the list of included-service entries shown for a fare name. "Lite Fare" and
		   * "Flexible Fare" are matched case-insensitively, and every other name gets the default
		   * texts. The list always has six entries in a fixed order: hand baggage, check-in
		   * baggage, change fee, cancellation fee, seating, applicability.
		   */
		  public List<IncludedServiesBean> getincludeServiceBeanString(
					String serviceName) {
				
				
				IncludedServiesBean  includeServiceBean=new IncludedServiesBean ();
				 List includedServicesList  = new ArrayList();
				
				
				 includeServiceBean.setIncludedServies("Hand Baggage");
				 includeServiceBean.setIncludeServiceDesc("1 bag of up to 7kg. Due to airport security regulations, no Cabin Baggage is allowed on any flights originating from Jammu and Srinagar airports. However, the same can be checked-in, in addition to the usual check-in allowance of 15 kg (the total weight of the checked-in baggage should not exceed the limit of 22 Kg )");
				 includedServicesList.add(includeServiceBean);
				
			
				
				if(serviceName.equalsIgnoreCase("Lite Fare")){
					
					includeServiceBean=new IncludedServiesBean (); 
					 includeServiceBean.setIncludedServies("Check-in Baggage");
					 includeServiceBean.setIncludeServiceDesc("NIL. In case the Customer reports with baggage at the airport, a fee of INR 200 will be charged at the airport for 15 Kg baggage allowance. For Baggage above 15 Kg excess baggage charges as per policy will be applicable.  ");
					 includedServicesList.add(includeServiceBean);
				}else{
					includeServiceBean=new IncludedServiesBean (); 
					 includeServiceBean.setIncludedServies("Check-in Baggage");
					 includeServiceBean.setIncludeServiceDesc("15/ 20 kg for Domestic/ International Bangkok and Kathmandu only (30kg for Colombo, Doha, Dubai, Muscat, Sharjah and Singapore Flights)");
					 includedServicesList.add(includeServiceBean);
					
				}
				// A new bean is created before each entry because the list holds references;
				// reusing one bean would make every entry show the last text set.
				includeServiceBean=new IncludedServiesBean (); 
				 includeServiceBean.setIncludedServies("Change Fee");
				if(serviceName.equalsIgnoreCase("Lite Fare")){
					 includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250 or Airfare charges, whichever is lower.");
				}else if(serviceName.equalsIgnoreCase("Flexible Fare"))
				{
					 includeServiceBean.setIncludeServiceDesc("Nil for any number of changes.");
				}			
				else{
					 includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 2250/ Rs. 2500 (Domestic/ International) or Airfare charges, whichever is lower.");
				}
				 includedServicesList.add(includeServiceBean);
			
				includeServiceBean=new IncludedServiesBean (); 
			
				includeServiceBean.setIncludedServies("Cancellation Fee");
				 includeServiceBean.setIncludeServiceDesc("equivalent to Rs. 3000/ Rs. 3500 or Airfare charges, whichever is lower. (Domestic/ International)");
				 includedServicesList.add(includeServiceBean);
		
				 includeServiceBean=new IncludedServiesBean (); 
			
				 includeServiceBean.setIncludedServies("Seating");
				  includeServiceBean.setIncludeServiceDesc("Paid");  
				 includedServicesList.add( includeServiceBean);
				 
				 includeServiceBean=new IncludedServiesBean (); 
					
				  includeServiceBean.setIncludedServies("Applicability");	
					if(serviceName.equalsIgnoreCase("Lite Fare")){	
						includeServiceBean.setIncludeServiceDesc("Domestic only, subject to availability. Available on all non-stop, connecting and via flights. Travel date should be at least 15 days from the date of booking");		
					}else if(serviceName.equalsIgnoreCase("Flexible Fare")){
						includeServiceBean.setIncludeServiceDesc("Domestic and International. Not available on connections.");		
					}else{
						 includeServiceBean.setIncludeServiceDesc("Domestic and International.");
					}
					includedServicesList.add(includeServiceBean);
			
				return includedServicesList;
			}	
			
		  
		  /**
		   * Returns 1250 for "Domestic" in any case and 2350 for every other value; a null
		   * argument throws.
		   */
		  public double getInfantFareHardCoaded(String domOrInt)
			{
				double infantFare=0;
				if(domOrInt.equalsIgnoreCase("Domestic"))
				{
					infantFare=1250;
				}else
				{
					infantFare=2350;
				}
				
				return infantFare;
				
			}

		  /**
		   * String.valueOf turns a null argument into the text "null", so a missing sell key or
		   * station is sent as that literal word instead of failing here. Quotes and apostrophes
		   * are escaped too, which makes the result usable inside attribute values as well as
		   * element text.
		   */
		  private static String escapeXml(String value) {
				return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
						.replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
			}
}
