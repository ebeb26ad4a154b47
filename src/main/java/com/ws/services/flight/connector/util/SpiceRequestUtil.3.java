package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Builds round-trip flight options from availability and price-itinerary responses in SOAP XML
 * parsed as JDOM documents.
 */
public class SpiceRequestUtil {
	
	
	/**
	 * Parses a round-trip availability response and prices onward/return pairs. Schedule 0 holds
	 * the onward journeys and schedule 1 the return journeys. Each pair of an onward journey (up
	 * to five) and a return journey (up to five) sends one PriceItinerary call. Every pair that
	 * gets through builds one RoundTripFlightOption. Results are added to flightSearchResBean only
	 * at the end of the try block. So any exception during parsing or pricing adds nothing from
	 * this call, and the bean comes back as it was passed in.
	 */
	public FlightSearchResponseBean parseAvailabiltyRoundTripResponseSVCTNew(FlightSearchResponseBean flightSearchResBean,Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean, String tripType, Map<String, String> credentials, String signatureS) {

		String log = "[SPiceUtil]parseAvailabiltyRoundTripResponseSVCTNew["+tripType+"]>>";
		CallLog.info(2, log); 
		
		NumberFormat nf = new DecimalFormat("0.00");
		
		List<FlightLegs> flightLegT=null;
		List<FlightLegs> flightLegTRet=null;
		
		FlightOption onwardFlightOption=null;
		FlightOption returnFlightOption=null;
		FlightFare onwardFlightFare=null;
		FlightFare returnFlightFare=null;
		
		// This is parsed outside the try block, so a missing or non-numeric "currencyRate" entry
		// throws to the caller. The rate converts supplier-currency amounts into the currency
		// shown in every converted field below.
		double currencyRate=Double.parseDouble(credentials.get("currencyRate"));
	
		try{
		Element rootElement=null;
		Element childElement=null;
		Element subChildElement=null;
		Element subChildElementReturn=null;
		
		List flightJourDateMarketList=null; 
		rootElement=fmptsRespJdoc.getRootElement();
		List childList=null;
		childList=rootElement.getChildren();

		// Only the first child of the root element is read; the availability result must sit under
		// it.
		Iterator childIt=childList.iterator(); 
			childElement=(Element) childIt.next();
			subChildElement=childElement.getChild("GetAvailabilityByTripResponse");
			subChildElement=subChildElement.getChild("GetTripAvailabilityResponse");
			subChildElement=subChildElement.getChild("Schedules");
			flightJourDateMarketList=subChildElement.getChildren(); 
		
		CallLog.info(2, "flightJourDateMarketList size:"+flightJourDateMarketList.size());	
		
		// Index 0 is the onward schedule and index 1 the return schedule. A response with fewer
		// than two schedules throws here and ends the method with nothing added.
		subChildElement=(Element) flightJourDateMarketList.get(0);
		subChildElement=subChildElement.getChild("JourneyDateMarket");
		subChildElement=subChildElement.getChild("Journeys");
		List scheduleList=null;
		scheduleList=subChildElement.getChildren();
		int JourneyListSize=scheduleList.size();
		
		subChildElementReturn=(Element) flightJourDateMarketList.get(1);
		subChildElementReturn=subChildElementReturn.getChild("JourneyDateMarket");
		subChildElementReturn=subChildElementReturn.getChild("Journeys");
		List scheduleReturnList=null;
		scheduleReturnList=subChildElementReturn.getChildren();
		int JourneyListReturnSize=scheduleReturnList.size();
		String journeySellKeyOnw="";
		Element journeyElement=null;
		Element journeyElementRet=null; 
		Element segmentElement = null;
		Element segmentListElement = null;
		Element segmentLegListElement = null;
		Element fareChildElement=null;
		Element fareElement=null;
		
		Element paxFareElement=null;
		Element paxFareSubElement=null;
		Element flightLegsEle=null;
		Element flightSingleLegEle=null;
		Element flightDesignatorEle=null;
		Element legInfoEle=null;
		List paxFareList=null;
		List serviceChargeList=null;
		List flightLegList=null;
		List fareElementList = null;
		Element flightDesignatorEle1=null;
		List flightDesignatorList1=null;
		
		Map<String,String> onwardMap= new HashMap<String,String>();
		Map<String,String> returnwardMap= new HashMap<String,String>();
		    
		
		CallLog.info(2, "JourneyListSize:"+JourneyListSize);
		CallLog.info(2, "Return JourneyListSize:"+JourneyListReturnSize);
		
		List onwardList=new ArrayList();
		List returnList=new ArrayList();
		
		
		 RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
		 List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
	
		// only the first five onward and first five return journeys are priced
		for(int i=0;i<JourneyListSize&&i<5;i++){
			
			onwardFlightOption = new FlightOption();
			onwardFlightFare=new FlightFare();
			
			flightLegT=new ArrayList<FlightLegs>();
			journeyElement=(Element) scheduleList.get(i);
			segmentElement=journeyElement.getChild("Segments");
			
			journeySellKeyOnw=journeyElement.getChild("JourneySellKey").getText();
			
			List segmentList=segmentElement.getChildren("Segment");
			
			// A journey with no segments cannot be priced and is skipped.
			if(segmentList.size()==0){
				continue;
			}
			boolean isConnecting = false;
			if(segmentList.size() > 1)
				isConnecting = true;
			StringBuilder totalStops = new StringBuilder();
			// totalStops is filled by addflightLegsNew but is not read again in this method.
			flightLegT.addAll(addflightLegsNew(segmentElement, totalStops));
			String fareSellKeyOnw="";
			String fareSellKeyOnwHB="";
			String adultFareBasisCode = "";
			boolean retailFare=false;
			boolean hbFare=false;
			// For each segment, this picks the first "HO" fare and the first fare of any other
			// product class. Their FareSellKeys are joined across segments with "^". For example,
			// segment 0 key A and segment 1 key B give "A^B". The flags are reset per segment, so
			// after the loop they reflect only the last segment.
			for(int s=0;s<segmentList.size();s++){
				retailFare=false;
				hbFare=false;
			 segmentListElement=(Element) segmentList.get(s);
			 fareElement=segmentListElement.getChild("Fares");
			 fareElementList= fareElement.getChildren("Fare");
			 
			// The scan stops as soon as both an HO fare and a non-HO fare have been found for this
			// segment.
			for(int j=0;j<fareElementList.size()&&!(hbFare&&retailFare);j++) {
				
				fareChildElement=(Element) fareElementList.get(j);
				
				String productClass = fareChildElement.getChild("ProductClass").getText();
				
				 // A missing ProductClass text is treated as a non-HO fare.
				 if(productClass==null){
					productClass="";
				  }
				 
				 if(productClass.equalsIgnoreCase("HO")&&!hbFare){
					 hbFare=true;
					 if(s>0)
						fareSellKeyOnwHB=fareSellKeyOnwHB+"^";
					 fareSellKeyOnwHB=fareSellKeyOnwHB+((Element) fareElementList.get(j)).getChildText("FareSellKey");
				 }
				 if(!productClass.equalsIgnoreCase("HO")&&!retailFare){
					 retailFare=true;
					 if(s>0)
						 fareSellKeyOnw=fareSellKeyOnw+"^";
					 fareSellKeyOnw=fareSellKeyOnw+((Element) fareElementList.get(j)).getChildText("FareSellKey");
				 }
		  }
	   }	
		
			// onwardMap holds at most two entries, "HB" and "Normal". It is created once for the
			// method, so an entry written for an earlier onward journey stays in the map unless
			// overwritten.
			if(hbFare)
				 onwardMap.put("HB",fareSellKeyOnwHB);
		
			if(retailFare)
				 onwardMap.put("Normal",fareSellKeyOnw);
		
	
	// The return loop is nested inside the onward loop, so every priced onward journey is paired
	// with each of the first five return journeys.
	for(int j=0;j<JourneyListReturnSize&&j<5;j++){
		
		 retailFare=false;
		 hbFare=false;
			
		 flightLegTRet = new ArrayList<FlightLegs>();
		journeyElementRet=(Element) scheduleReturnList.get(j);
		 String journeySellKeyRet=journeyElementRet.getChild("JourneySellKey").getText();
		Element segmentElementRet=journeyElementRet.getChild("Segments");
		List segmentListRet=segmentElementRet.getChildren("Segment");
		
		if(segmentListRet.size()==0){
			continue;
		}
		
		boolean isConnectingRet = false;
		if(segmentListRet.size() > 1)
			isConnectingRet = true;
		
		StringBuilder totalStopsRet = new StringBuilder();
		flightLegTRet.addAll(addflightLegsNew(segmentElementRet, totalStopsRet));
		String fareSellKeyRet="";
		 String fareSellKeyRetHB="";
		 String adultFareBasisCodeRet = "";
		 // Same per-segment fare selection as the onward leg, joined with "^" across return
		 // segments.
		 for(int s=0;s<segmentListRet.size();s++){
			 retailFare=false;
			 hbFare=false;
				
			 Element segmentListElementRet =(Element) segmentListRet.get(s); 
			 Element fareElementRet =segmentListElementRet.getChild("Fares");        
			 List fareElementListRet= fareElementRet.getChildren("Fare");
			 Element fareChildElementRet=null;
		       
		 for(int k=0;k<fareElementListRet.size()&&!(hbFare&&retailFare);k++)	  { 
			 
			 fareChildElementRet=(Element) fareElementListRet.get(k);
			 
			 String productClass = fareChildElementRet.getChild("ProductClass").getText();
		     productClass = fareChildElementRet.getChild("ProductClass").getText();
		  
		     if(productClass==null){
				productClass="";
			 }
		     
		     if(productClass.equalsIgnoreCase("HO")&&!hbFare){
				 hbFare=true;
				 if(s>0)
					 fareSellKeyRetHB=fareSellKeyRetHB+"^";
				 fareSellKeyRetHB=fareSellKeyRetHB+fareChildElementRet.getChildText("FareSellKey");
			   }
			 if(!productClass.equalsIgnoreCase("HO")&&!retailFare){
				 retailFare=true;
				 if(s>0)
					 fareSellKeyRet=fareSellKeyRet+"^";
				 fareSellKeyRet=fareSellKeyRet+fareChildElementRet.getChildText("FareSellKey");
			   }
			
		  }
		 }
		 // returnwardMap is also shared across iterations and keyed "HB" / "Normal".
		 if(hbFare)
			 returnwardMap.put("HB",fareSellKeyRetHB);
	
		 if(retailFare)
			 returnwardMap.put("Normal",fareSellKeyRet);
		 
		 CallLog.info(2,"journeySellKeyOnw:"+ journeySellKeyOnw + "    "+"FareSellKeyOnw:"+fareSellKeyOnw+"     "+"journeySellKeyRet:"+journeySellKeyRet + "       "+"fareSellKeyRet:"+fareSellKeyRet);
		 CallLog.info(2,"returnwardMap:"+returnwardMap);
		 CallLog.info(2,"onwardMap:"+onwardMap);
		
		 // Pairs each onward fare kind with the return fare stored under the same key. The last
		 // matching return entry wins, and HBFare records which kind was paired (it is used only
		 // in the timing log).
		 Iterator itOnw=onwardMap.entrySet().iterator();
		  while(itOnw.hasNext()){
			  boolean HBFare = false;
			 Map.Entry<String,String> pairs = (Map.Entry<String,String>)itOnw.next();
			 Iterator itRet=returnwardMap.entrySet().iterator();
			 while(itRet.hasNext()){
				 Map.Entry<String,String> pairsRet=(Map.Entry<String,String>)itRet.next();
				 if(pairs.getKey().contains("HO")&&pairsRet.getKey().contains("HO")){
					 fareSellKeyOnw = pairs.getValue();
					 fareSellKeyRet =pairsRet.getValue();
					 HBFare = true;
				 }
				 else if(pairs.getKey().equals(pairsRet.getKey())){
					 fareSellKeyOnw = pairs.getValue();
					 fareSellKeyRet = pairsRet.getValue();
					 HBFare = false;
				 }
				 	
			 }
		 // A pair is skipped when either side has no sell key, so no request is built for it.
		 if(fareSellKeyOnw==null||fareSellKeyOnw.isEmpty()||fareSellKeyRet==null||fareSellKeyRet.isEmpty())
		 continue;
			 
		 onwardFlightOption = new FlightOption();
		 onwardFlightFare=new FlightFare();
		 
		 // One PriceItinerary request carries both journeys. The response therefore holds the
		 // onward journey as Journey[1] and the return journey as Journey[2].
		 String priceItineraryReq=getItineraryTaxDataRound(credentials,signatureS, flightSearchRequestBean, flightLegT,isConnecting,
						journeySellKeyOnw, fareSellKeyOnw, journeySellKeyRet, fareSellKeyRet, flightLegTRet);

		SOAPCommunicator soapCommunicator =new SOAPCommunicator();
		
		CallLog.info(2,log+"<------------------------------------------------------------>");
		CallLog.info(2,log+"<----------3_"+i+"_"+j+"_PriceItineraryBy REQ---------->");
		CallLog.info(2, log+"<------------------------------------------------------------>");
		
		CallLog.info(2,log+"------------------------------------------------------------");
		CallLog.logXml(2,"3_"+i+"_"+j+"_PriceItineraryBy",priceItineraryReq, "");
		
		String bookingEndpointURL = credentials.get("Booking_URL");
		
		String spicePriceItineraryResponseXml="";
		// The response is parsed only when a request was built. If the HTTP call throws, the
		// exception is logged and parsing continues on an empty response.
		if(priceItineraryReq!=null && !priceItineraryReq.isEmpty())
		{ 
			
			String soapActionUri=credentials.get("Iternary_URI");
			CallLog.info(2,log + "URL = " + bookingEndpointURL+"  uri = "+soapActionUri);
			 
			try {
			 	long startTime = System.currentTimeMillis();
		
				//Spice changes for connecting PriceItinerary
				spicePriceItineraryResponseXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL, soapActionUri, priceItineraryReq);			 	
			 	long endTime = System.currentTimeMillis();
				long timeTaken = endTime-startTime;
				CallLog.info(100, "[SPICE][" + (HBFare?"HandBaggage ":"Normal ") + "connecting PriseItinerary][" +flightSearchRequestBean.getOrigin()+" To "+flightSearchRequestBean.getDestination()
				+"]["+ flightSearchRequestBean.getTripType() + "]Service>>"+ timeTaken );
				CallLog.info(2,log+"<------------------------------------------------------------>");
				CallLog.info(2,log+"<----------3_"+i+"_"+j+"_PriceItineraryBy RES---------->");
				CallLog.info(2, log+"<------------------------------------------------------------>");
				
				CallLog.info(2,log+"------------------------------------------------------------");
				
				CallLog.logXml(2,"3_"+i+"_"+j+"_PriceItineraryByReply", spicePriceItineraryResponseXml, "");
				
				
			 } catch (Exception e) {
					CallLog.error(2, log+"Exception in PriceItineraryByReply: = " +e);
				CallLog.printStackTrace(2,e);
			 } 
			 			 
		    	String baseFare="0";
				String currencyCode="";
				Double baseFareAdtD = 0.00;
				Double baseFareChdD = 0.00;
				Double baseFareInfD = 0.00;
				String productClass="";
				String fareClassOfService="";
				String fareBasisM="";				
			       
		        Document parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryResponseXml);
		        JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
		        
		        // Onward prices come from Journey[1] only.
		        Iterator segmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments");
		        while (segmentsIterator.hasNext()) {
		            Pointer ptr = (Pointer) segmentsIterator.next();
		            Element segmentsE = (Element) ptr.getNode();
		            segmentList = segmentsE.getChildren("Segment");
		            for(int s1=0; s1<segmentList.size(); s1++){
		            	Element segmentE = (Element) segmentList.get(s1);
		            	List fareL = segmentE.getChild("Fares").getChildren("Fare");
		            	// Only the first Fare of each segment is read. productClass,
		            	// fareClassOfService and fareBasisM end up holding the values from the
		            	// last segment.
		            	Element fareE =(Element) fareL.get(0);
		            	String fareBasis=fareE.getChild("FareBasisCode").getText();
		            	
		            	fareBasisM=fareBasis ;
						
		            	productClass = fareE.getChild("ProductClass").getText();
		            	fareClassOfService = fareE.getChild("FareClassOfService").getText();
		            	adultFareBasisCode = fareBasis.substring(0, 1);
		            	
		            	List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
		            	for(int p1=0;p1<paxFareL.size(); p1++) {
		            		Element paxFareE = (Element) paxFareL.get(p1);
		            		// The first BookingServiceCharge of each pax fare is taken as that
		            		// passenger type's base fare. It is summed over segments, so segment
		            		// amounts of 1500 and 2000 give an adult base of 3500.
		            		Element bookingServiceChargeEle= (Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
		            		if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")&&bookingServiceChargeEle!=null){ 
		            			baseFare=bookingServiceChargeEle.getChildText("Amount");
		            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
		            			baseFareAdtD+= Double.parseDouble(baseFare);
		                    	}
		            
		            		if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")&&bookingServiceChargeEle!=null){ 
		            			baseFare=bookingServiceChargeEle.getChildText("Amount");
		            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
		            			baseFareChdD +=Double.parseDouble(baseFare);
		            			}
		            		}  
		            	}
		            }
		          
		        CallLog.info(2, log + "Onward 1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
		        
		        // These three iterators walk the same BookingServiceCharge nodes in document order
		        // and are advanced together. Each charge must carry Amount, ChargeCode and
		        // ChargeType for the positions to stay aligned.
		        Iterator taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
		        Iterator TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
		        Iterator ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeType");
		        
		        
		      	String TaxLevelName="";
		      	String ChargeTypeName="";
		      	double InterMediateTax=0;
		      	HashMap taxDetail= new HashMap();
		      	List<FlightTaxBreakup> adultFlightTaxBreakup = null;
		      	List<FlightTaxBreakup> childFlightTaxBreakup= null;
		      	List<FlightTaxBreakup> infantFlightTaxBreakup = null;
		      	
		      	double adultTax=0.00;
				double TATax=0.00;
				double TCTax=0.00;
				double TITax=0.00;
				double childTax =0.00;
				double infantTax =0.00;
				
		        
		        // taxDetail keys are ChargeCode plus a pax suffix, for example "YQ_ADT". The first
		        // charge of a code is stored whatever its type. Later charges with the same code
		        // are added, except those of type IncludedTax, which are not added again.
		        while(taxAmountIterator.hasNext()){
		        	  Pointer ptr = (Pointer)taxAmountIterator.next();
		        	  String tax=ptr.getValue().toString();
		        	  double tax1=Double.parseDouble(tax);
		        	  ptr = (Pointer)TaxNameIterator.next();
		        	  TaxLevelName=ptr.getValue().toString().trim();
		        	  ptr = (Pointer)ChargeTypeIterator.next();
		        	  ChargeTypeName=ptr.getValue().toString().trim();
		        	  
		        	  
		        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
		        	  {
		                   
		        		  if(taxDetail.containsKey(TaxLevelName+"_ADT")){
		        				  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
		        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_ADT").toString())); 
		        				  InterMediateTax=prevVal+tax1;
		        				  taxDetail.put( TaxLevelName+"_ADT", roundTwoDecimals(InterMediateTax));
		        				 }
		          		  }else{
		        			  taxDetail.put(TaxLevelName+"_ADT", roundTwoDecimals(tax1));
		        		  }        
		        	  }
		        	       	  
		          }
		            CallLog.info(2, log + "Onward taxDetail:" + taxDetail);
		            
		            	//Child Taxes
		            	if(flightSearchRequestBean.getNoOfChilds()>0){
		            		taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
					        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");
					        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeType");
					        
					        while(taxAmountIterator.hasNext()){
					        	  Pointer ptr = (Pointer)taxAmountIterator.next();
					        	  String tax=ptr.getValue().toString();
					        	  double tax1=Double.parseDouble(tax);
					        	  ptr = (Pointer)TaxNameIterator.next();
					        	  TaxLevelName=ptr.getValue().toString().trim();
					        	  ptr = (Pointer)ChargeTypeIterator.next();
					        	  ChargeTypeName=ptr.getValue().toString().trim();
					        	  
					        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
					        	  {
					                   if(taxDetail.containsKey(TaxLevelName+"_CHD"))
					        				  {
					        					  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
							        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_CHD").toString())); 
							        				  InterMediateTax=prevVal+tax1;
							        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(InterMediateTax));
							        				 }
					        				  
                                  }else{
					        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(tax1));
					        			  }     
					        	  }			        	       	  
					          }
					            CallLog.info(2, log + "Onward with child taxDetail:" + taxDetail);
		            	}		            	
		            	
		            	//Infant Taxes
		            	if(flightSearchRequestBean.getNoOfInfants()>0){
		            		// Infant charges come from the first passenger's first PassengerFee,
		            		// and only when its SSRCode is "INFT". The return leg reads
		            		// PassengerFee[2].
		            		taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
					        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
					        
					        while(taxAmountIterator.hasNext()){
					        	  Pointer ptr = (Pointer)taxAmountIterator.next();
					        	  String tax=ptr.getValue().toString();
					        	  double tax1=Double.parseDouble(tax);
					        	  ptr = (Pointer)TaxNameIterator.next();
					        	  TaxLevelName=ptr.getValue().toString().trim();
					        	  ptr = (Pointer)ChargeTypeIterator.next();
					        	  ChargeTypeName=ptr.getValue().toString().trim();
					        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
					        	  {
					                   
					        		  // Infant charges with the same code are always summed,
					        		  // including IncludedTax ones, unlike the adult and child
					        		  // loops.
					        		  if(taxDetail.containsKey(TaxLevelName+"_INF")){
							        				 
							        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString())); 
							        				  InterMediateTax=prevVal+tax1;
							        				  taxDetail.put( TaxLevelName+"_INF", roundTwoDecimals(InterMediateTax));
							        				 

					        		  }else{
					        			  taxDetail.put(TaxLevelName+"_INF", roundTwoDecimals(tax1));
					        		  } 
					        		  
					        		  // included taxes are taken out of the infant base fare (INFT)
					        		  if(ChargeTypeName.equalsIgnoreCase("IncludedTax")){
				        				 double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
				        				 double taxIncludedD=Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString());
				        				 taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
				        			  }
					         	  }			        	       	  
					          }
					            CallLog.info(2, log + "Onward with Infant taxDetail:" + taxDetail);
					          }
		            	
		            	 Set keySet1=taxDetail.keySet();
                         Iterator iterator1=keySet1.iterator();
                         String taxCodeName1=null;
                         double taxAmtValue1=0.00;
                         adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                         childFlightTaxBreakup= new ArrayList<FlightTaxBreakup>();
                         infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                         FlightTaxBreakup flightTaxBreakup=null;
                         
                         
			           	 // Splits taxDetail by suffix into per-pax tax breakups. "INFT_INF" is not
			           	 // a tax; it becomes the infant base fare.
			           	 while(iterator1.hasNext())
			           	    {
			           			taxCodeName1=(String) iterator1.next();
			           			if(taxCodeName1.contains("_ADT"))
			           			{
			           				flightTaxBreakup = new FlightTaxBreakup();
			           			// Formatting with "0.00" and re-parsing rounds to two decimals, so
			           			// 12.3456 becomes 12.35. Breakup amounts are converted with
			           			// currencyRate, while TATax/TCTax/TITax stay in supplier currency.
			           			taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			                   	TATax +=taxAmtValue1;
			                   	flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
			                   	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
			                   	adultFlightTaxBreakup.add(flightTaxBreakup);
			           			}
			           			if(taxCodeName1.contains("_CHD"))
			           			{
			           				flightTaxBreakup = new FlightTaxBreakup();
			           			taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			           			TCTax +=taxAmtValue1;
			                   	flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
			                   	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
			                   	childFlightTaxBreakup.add(flightTaxBreakup);
			           			}
			           			if(taxCodeName1.contains("_INF"))
			           			{
			           				if(!taxCodeName1.contains("INFT_INF"))
			           				{
			           					flightTaxBreakup = new FlightTaxBreakup();
			           					taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			           					TITax +=taxAmtValue1;
			           					flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
			           					flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
			           					infantFlightTaxBreakup.add(flightTaxBreakup);
			           				}
			           				else
			           				{
			           					taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
			           					baseFareInfD = taxAmtValue1;
			           				}
			           			}
			                   	
			           	   }
			           	    
			                   // adultTax, childTax and infantTax are per passenger. They are
			                   // multiplied by passenger counts below.
			                   adultTax=Double.parseDouble(nf.format(TATax));
			                   //Base fare calculation and various charges calculation
			           	
		            	if(flightSearchRequestBean.getNoOfChilds()>0){
		            		childTax = Double.parseDouble(nf.format(TCTax));
		            		// Child and infant fields are set only when that passenger type is
		            		// present. Otherwise their base and tax are zeroed, so they add
		            		// nothing to bp and tt. For example, a childTax of 250.50 for 2
		            		// children at rate 1.0 gives 501.00.
		            		onwardFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
		            		onwardFlightFare.setChildTax(Double.parseDouble(nf.format((childTax*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
		            	}
		            	else{
		            		baseFareChdD=0.00;
		            		childTax=0.00;
		            	}
		            	if(flightSearchRequestBean.getNoOfInfants()>0){
		            		infantTax = Double.parseDouble(nf.format(TITax));
		            		onwardFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
		            		onwardFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
		            	}
		            	else{
		            		baseFareInfD=0.00;
		            		infantTax=0.00;
		            	}
		        	   
		        	   // bp and tt are totals in supplier currency. The Actual* fields keep them
		        	   // unconverted, while the other totals are multiplied by currencyRate.
		        	   double bp=(baseFareAdtD*flightSearchRequestBean.getNoOfAdults())+(baseFareChdD*flightSearchRequestBean.getNoOfChilds())+(baseFareInfD*flightSearchRequestBean.getNoOfInfants());
		        	   double tt=(adultTax*flightSearchRequestBean.getNoOfAdults())+(childTax*flightSearchRequestBean.getNoOfChilds())+(infantTax*flightSearchRequestBean.getNoOfInfants());
		    
		        	   String fareTypeValue="";
		        	   
		        	// Order matters here: "J" overrides "Saver Fare", and "HO" is labelled as a
		        	// hand-baggage-only fare.
		        	if(!productClass.equalsIgnoreCase("HO")){
		        		fareTypeValue="Saver Fare";
		        	}
		        	if(productClass.equalsIgnoreCase("J"))
		        	{
		        		fareTypeValue="Flexi Fare";
		        	}
		        	if(productClass.equalsIgnoreCase("HO"))
		        	{
		        		fareTypeValue="Only Hand Baggage Fare";
		        	}
		        	
		        	onwardFlightFare.setFareType(fareTypeValue);
		        	onwardFlightFare.setFareTypeCode(productClass);
		        	onwardFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),flightSearchRequestBean.getDomOrInt()));
		        	onwardFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),flightSearchRequestBean.getDomOrInt()));
		        	
		        	onwardFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
		        	onwardFlightFare.setAdultBaseFare(Double.parseDouble(nf.format( (baseFareAdtD*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
		        	onwardFlightFare.setAdultTax(Double.parseDouble(nf.format((adultTax*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
		        	
		        	onwardFlightFare.setCabinClass("ECONOMY");
		        	onwardFlightFare.setFareClass(adultFareBasisCode);
		        	onwardFlightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasisM));
		        	 
		        	onwardFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		 			onwardFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		 			onwardFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		 			
		        	onwardFlightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
		        	onwardFlightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
		        	onwardFlightFare.setFareSellKey(fareSellKeyOnw);
		        	
		        	onwardFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
		        	onwardFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
		        	onwardFlightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
		        	
		        	
			onwardFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")? true: false);		
			onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
			onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
			onwardFlightOption.setLCCFlight(true);
			onwardFlightOption.setServiceVendor("Spice");
			onwardFlightOption.setSearchPCCId(credentials.get("PccID"));
			onwardFlightOption.setFlightlegs(flightLegT);
			onwardFlightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt)*currencyRate)));
			onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
			onwardFlightOption.setFlightFare(onwardFlightFare);
			onwardFlightOption.setJourneySellKey(journeySellKeyOnw); // journey sell key for the price itinerary request
			onwardFlightOption.setConnecting(isConnecting);
			// The first leg decides whether the option is marked as a via flight.
			onwardFlightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList()!=null?true:false);
			onwardFlightOption.setMarketingCarrier("SG");
			onwardFlightOption.setPlatingCarrier("SG");
			onwardFlightOption.setNoOfTotalStops(flightLegT.size() - 1);
			String legKey = "";
    		if(flightLegT==null || flightLegT.isEmpty()) {
    			
    		} else {
    			for(int k=0; k < flightLegT.size(); k++)
    	    	{
    	    		if(k > 0)
    					legKey+="_";
    				
    	    		// Each leg key is
    	    		// origin|depDate|carrier|flightNumber|bookingClass|productClass|arrDate|destination,
    	    		// and legs are joined with "_". For example:
    	    		// "DEL|2020-01-01|SG|123|T|R|2020-01-01|BOM".
    	    		legKey+=flightLegT.get(k).getOrigin()+"|"+
    						flightLegT.get(k).getDepDate()+"|"+
    						flightLegT.get(k).getCarrier()+"|"+
    						flightLegT.get(k).getFlightNumber().trim()+"|"+
    						flightLegT.get(k).getBookingClass() +"|" +
    						productClass+"|"+
    						flightLegT.get(k).getArrDate()+"|"+
    						flightLegT.get(k).getDestination();
    		    		
    	    			
    	    	}
    			onwardFlightOption.setFlightOptionKey(legKey);
    			
    			onwardFlightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
    			FlightLegs fgtf = (FlightLegs)flightLegT.get(0);
    			FlightLegs fgtl = (FlightLegs)flightLegT.get(flightLegT.size()-1);
    			// The duration is the first departure to last arrival, plus (origin zone −
    			// destination zone) × 60. For example, a 150 difference with zones 5.5 and 4.0
    			// gives 150 + 90 = 240.
    			int journeyDur = (int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getOriginTimeZone()-flightSearchRequestBean.getDestinationTimeZone())*60.0);
    			onwardFlightOption.setTotalJourneyDuration(journeyDur+"");
    			onwardFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
    			onwardFlightOption.setCurrencyRate(currencyRate);
    			
    			onwardFlightOption.setAdultCheckinBaggage(onwardFlightFare.getAdultAllowedCheckinBaggage());
    			onwardFlightOption.setAdultHandBaggage(onwardFlightFare.getAdultAllowedHandBaggage());
    			onwardFlightOption.setChildCheckinBaggage(onwardFlightFare.getChildAllowedCheckinBaggage());
    			onwardFlightOption.setChildHandBaggage(onwardFlightFare.getChildAllowedHandBaggage());
    					
    		}
		      
		} 
		
		// The return option is read from the same PriceItinerary response, under Journey[2].
		returnFlightOption = new FlightOption();
		returnFlightFare=new FlightFare();
	
	
	    String baseFare="0";
		String currencyCode="";
		Double baseFareAdtD = 0.00;
		Double baseFareChdD = 0.00;
	    Double baseFareInfD = 0.00;
	    String productClass="";
	    String fareClassOfService="";
		String fareBasisM="";
       
        Document parseItineraryRespDocument = ParamMappingUtil.parseXML(spicePriceItineraryResponseXml);
        JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
        Iterator segmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments");
        while (segmentsIterator.hasNext()) {
            Pointer ptr = (Pointer)segmentsIterator.next();
            Element segmentsE = (Element)ptr.getNode();
            segmentListRet = segmentsE.getChildren("Segment");
            for(int s1=0; s1<segmentListRet.size(); s1++){
            	Element segmentE = (Element) segmentListRet.get(s1);
            	List fareL = segmentE.getChild("Fares").getChildren("Fare");
            	Element fareE =(Element) fareL.get(0);
            	String fareBasis=fareE.getChild("FareBasisCode").getText();
            	fareBasisM=fareBasis;
            	adultFareBasisCodeRet = fareBasis.substring(0, 1);
            	productClass = fareE.getChild("ProductClass").getText();
            	fareClassOfService = fareE.getChild("FareClassOfService").getText();
            	List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
            	for(int p1=0;p1<paxFareL.size(); p1++) {
            		Element paxFareE = (Element) paxFareL.get(p1);
            		Element bookingServiceChargeEle= (Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
         	         if(paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT")&&bookingServiceChargeEle!=null){ 
            			baseFare=bookingServiceChargeEle.getChildText("Amount");
            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
            			baseFareAdtD += Double.parseDouble(baseFare);
                    	}
            
            		if(paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD")&&bookingServiceChargeEle!=null){ 
            			baseFare=bookingServiceChargeEle.getChildText("Amount");
            			currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
            			baseFareChdD += Double.parseDouble(baseFare);
            			}
            		}  
            	}
            }
          
        CallLog.info(2, log + "Return 1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
        
        Iterator taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
        Iterator TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
        Iterator ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeType");
        
        String TaxLevelName="";
      	String ChargeTypeName="";
      	double InterMediateTax=0;
        HashMap taxDetail= new HashMap();
        
        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
        List<FlightTaxBreakup> childFlightTaxBreakup= null;
    	List<FlightTaxBreakup> infantFlightTaxBreakup = null;
    	
    	double adultTax=0.00;
		double TATax=0.00;
		double TCTax=0.00;
		double TITax=0.00;
		double childTax =0.00;
		double infantTax =0.00;
		
		
        while(taxAmountIterator.hasNext()){
        	  Pointer ptr = (Pointer)taxAmountIterator.next();
        	  String tax=ptr.getValue().toString();
        	  double tax1=Double.parseDouble(tax);
        	  ptr = (Pointer)TaxNameIterator.next();
        	  TaxLevelName=ptr.getValue().toString().trim();
        	  ptr = (Pointer)ChargeTypeIterator.next();
        	  ChargeTypeName=ptr.getValue().toString().trim();
        	  
        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
        	  {
                   
        		  if(taxDetail.containsKey(TaxLevelName+"_ADT")){
        				  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_ADT").toString())); 
        				  InterMediateTax=prevVal+tax1;
        				  taxDetail.put( TaxLevelName+"_ADT", roundTwoDecimals(InterMediateTax));
        				 }
          		  }else{
        			  taxDetail.put(TaxLevelName+"_ADT", roundTwoDecimals(tax1));
        		  }        
        	  }
        	       	  
          }
            CallLog.info(2, log + "Return taxDetail:" + taxDetail);
        if(flightSearchRequestBean.getNoOfChilds()>0){
        taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");
        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeType");
        
        while(taxAmountIterator.hasNext()){
        	  Pointer ptr = (Pointer)taxAmountIterator.next();
        	  String tax=ptr.getValue().toString();
        	  double tax1=Double.parseDouble(tax);
        	  ptr = (Pointer)TaxNameIterator.next();
        	  TaxLevelName=ptr.getValue().toString().trim();
        	  ptr = (Pointer)ChargeTypeIterator.next();
        	  ChargeTypeName=ptr.getValue().toString().trim();
        	  
        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
        	  {
                   if(taxDetail.containsKey(TaxLevelName+"_CHD"))
        				  {
        					  if(!ChargeTypeName.equalsIgnoreCase("IncludedTax")){
		        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_CHD").toString())); 
		        				  InterMediateTax=prevVal+tax1;
		        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(InterMediateTax));
		        				 }
        				  
          }else{
        				  taxDetail.put( TaxLevelName+"_CHD", roundTwoDecimals(tax1));
        			  }     
        	  }			        	       	  
          }
            CallLog.info(2, log + "Return with child taxDetail:" + taxDetail);
      		}
      		            	
      				//Infant Taxes
    if(flightSearchRequestBean.getNoOfInfants()>0){
      	// Return infant charges are read from the second PassengerFee of the first passenger.
      	taxAmountIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
        TaxNameIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
        ChargeTypeIterator=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
        
        while(taxAmountIterator.hasNext()){
        	  Pointer ptr = (Pointer)taxAmountIterator.next();
        	  String tax=ptr.getValue().toString();
        	  double tax1=Double.parseDouble(tax);
        	  ptr = (Pointer)TaxNameIterator.next();
        	  TaxLevelName=ptr.getValue().toString().trim();
        	  ptr = (Pointer)ChargeTypeIterator.next();
        	  ChargeTypeName=ptr.getValue().toString().trim();
        	  if(TaxLevelName!=null && !TaxLevelName.equals(""))
        	  {
                   
        		  if(taxDetail.containsKey(TaxLevelName+"_INF")){
						        				 
						        				  double prevVal=(Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString())); 
						        				  InterMediateTax=prevVal+tax1;
						        				  taxDetail.put( TaxLevelName+"_INF", roundTwoDecimals(InterMediateTax));
		        				 

        		  }else{
        			  taxDetail.put(TaxLevelName+"_INF", roundTwoDecimals(tax1));
        		  } 
        		  
        		  // included taxes are taken out of the infant base fare (INFT)
        		  if(ChargeTypeName.equalsIgnoreCase("IncludedTax")){
    				 double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
    				 double taxIncludedD=Double.parseDouble(taxDetail.get(TaxLevelName+"_INF").toString());
    				 taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
    			  }
         	  }			        	       	  
          }
            CallLog.info(2, log + "Return with Infant taxDetail:" + taxDetail);
         }
	  
     Set keySet1=taxDetail.keySet();
     Iterator iterator1=keySet1.iterator();
     String taxCodeName1=null;
     double taxAmtValue1=0.00;
     adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
     childFlightTaxBreakup= new ArrayList<FlightTaxBreakup>();
     infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
     FlightTaxBreakup flightTaxBreakup=null;
     
  	 while(iterator1.hasNext())
  	    {
  			taxCodeName1=(String) iterator1.next();
  			if(taxCodeName1.contains("_ADT"))
  			{
  				flightTaxBreakup = new FlightTaxBreakup();
  			taxAmtValue1=Double.parseDouble(taxDetail.get(taxCodeName1).toString());
          	TATax +=taxAmtValue1;
          	flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
          	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
          	adultFlightTaxBreakup.add(flightTaxBreakup);
  			}
  			if(taxCodeName1.contains("_CHD"))
  			{
  				flightTaxBreakup = new FlightTaxBreakup();
  			taxAmtValue1=Double.parseDouble(taxDetail.get(taxCodeName1).toString());
  			TCTax +=taxAmtValue1;
          	flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
          	flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
          	childFlightTaxBreakup.add(flightTaxBreakup);
  			}
  			if(taxCodeName1.contains("_INF"))
  			{
  				if(!taxCodeName1.contains("INFT_INF"))
  				{
  					flightTaxBreakup = new FlightTaxBreakup();
  					taxAmtValue1=Double.parseDouble(taxDetail.get(taxCodeName1).toString());
  					TITax +=taxAmtValue1;
  					flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
  					flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
  					infantFlightTaxBreakup.add(flightTaxBreakup);
  				}
  				else
  				{
  					taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
  					baseFareInfD = taxAmtValue1;
  				}
  			}
          	
  	   }
  	    
          adultTax=Double.parseDouble(nf.format(TATax));
          //Base fare calculation and various charges calculation
  	
    if(flightSearchRequestBean.getNoOfChilds()>0){
    	 childTax = Double.parseDouble(nf.format(TCTax));
   		returnFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
   		returnFlightFare.setChildTax(Double.parseDouble(nf.format((childTax*currencyRate)*flightSearchRequestBean.getNoOfChilds())));
   	}
   	else{
   		baseFareChdD=0.00;
   		childTax=0.00;
   	}
    if(flightSearchRequestBean.getNoOfInfants()>0){
       infantTax = Double.parseDouble(nf.format(TITax));
       returnFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
       returnFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*currencyRate)*flightSearchRequestBean.getNoOfInfants())));
       }
    else{
       baseFareInfD=0.00;
       infantTax=0.00;
       }
	
       double bp=(baseFareAdtD*flightSearchRequestBean.getNoOfAdults())+(baseFareChdD*flightSearchRequestBean.getNoOfChilds())+(baseFareInfD*flightSearchRequestBean.getNoOfInfants());
   	   double tt=(adultTax*flightSearchRequestBean.getNoOfAdults())+(childTax*flightSearchRequestBean.getNoOfChilds())+(infantTax*flightSearchRequestBean.getNoOfInfants());

   	  	String fareTypeValue="";
   	  	if(!productClass.equalsIgnoreCase("HO")){
  		fareTypeValue="Saver Fare";
   	  	}
   	  	if(productClass.equalsIgnoreCase("J"))
   	  	{
   	  	fareTypeValue="Flexi Fare";
   	  	}
   	  	if(productClass.equalsIgnoreCase("HO"))
   	  	{
   	  	fareTypeValue="Only Hand Baggage Fare";
   	  	}
   	  	
   	  	returnFlightFare.setFareType(fareTypeValue);
   	  returnFlightFare.setFareTypeCode(productClass);
   	  // Origin and destination are swapped so that the baggage lookup follows the return
   	  // direction.
   	  returnFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,flightSearchRequestBean.getDestination(),flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDomOrInt()));
  	  returnFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,flightSearchRequestBean.getDestination(),flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDomOrInt()));
  	  
   	  returnFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
   	  returnFlightFare.setAdultBaseFare(Double.parseDouble(nf.format((baseFareAdtD*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
   	  returnFlightFare.setAdultTax( Double.parseDouble(nf.format((adultTax*flightSearchRequestBean.getNoOfAdults()) *currencyRate)));
   	  
   	  returnFlightFare.setCabinClass("ECONOMY");
   	  returnFlightFare.setFareClass(adultFareBasisCodeRet);
   	  returnFlightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasisM));
   	 
   	  returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
	  returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
	  returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
	  
   	  returnFlightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
   	  returnFlightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
   	  returnFlightFare.setFareSellKey(fareSellKeyRet);
   	  
   	  returnFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
  	  returnFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
  	  returnFlightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
   	  
	  returnFlightOption.setSearchPCCId(credentials.get("PccID"));
      returnFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic")? true: false);		
      returnFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
      returnFlightOption.setDestination(flightSearchRequestBean.getDestination());
      returnFlightOption.setLCCFlight(true);
      returnFlightOption.setServiceVendor("Spice");
      returnFlightOption.setFlightlegs(flightLegTRet);
      returnFlightOption.setTotalFare(Double.parseDouble(nf.format((bp+tt)*currencyRate)));
      // The return date is stored through the onward-date setter of the return option.
      returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getReturnDate());
      returnFlightOption.setFlightFare(returnFlightFare);
      returnFlightOption.setJourneySellKey(journeySellKeyRet); // journey sell key for the price itinerary request
      returnFlightOption.setConnecting(isConnectingRet);
      returnFlightOption.setViaFlight(flightLegTRet.get(0).getTechnicalStopList()!=null?true:false);
	  returnFlightOption.setMarketingCarrier("SG");
	  returnFlightOption.setPlatingCarrier("SG");
	  returnFlightOption.setNoOfTotalStops(flightLegTRet.size() - 1);
	
      String retlegKey = "";
    	if(flightLegTRet==null || flightLegTRet.isEmpty()) {
    			
    		} else {
    			for(int k=0; k < flightLegTRet.size(); k++)
    	    	{
    	    		if(k > 0)
    					retlegKey+="_";
    				
    	    		retlegKey+=flightLegTRet.get(k).getOrigin()+"|"+
    						flightLegTRet.get(k).getDepDate()+"|"+
    						flightLegTRet.get(k).getCarrier()+"|"+
    						flightLegTRet.get(k).getFlightNumber().trim()+"|"+
    						flightLegTRet.get(k).getBookingClass() +"|" +
    						productClass+"|"+
    						flightLegTRet.get(k).getArrDate()+"|"+
    						flightLegTRet.get(k).getDestination();
    		    		
    	    			
    	    	}
    			returnFlightOption.setFlightOptionKey(retlegKey);
    			
    			returnFlightOption.setNoOfConnectingPoints(flightLegTRet.size() - 1);
    			FlightLegs fgtf = (FlightLegs)flightLegTRet.get(0);
    			FlightLegs fgtl = (FlightLegs)flightLegTRet.get(flightLegTRet.size()-1);
    			// The time-zone term has the opposite sign from the onward leg because the
    			// direction is reversed.
    			int journeyDur = (int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate()+"T"+fgtf.getDepTime(), fgtl.getArrDate()+"T"+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+(flightSearchRequestBean.getDestinationTimeZone()-flightSearchRequestBean.getOriginTimeZone())*60.0);
    			returnFlightOption.setTotalJourneyDuration(journeyDur+"");
    			returnFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
    			returnFlightOption.setCurrencyRate(currencyRate);
    			
    			returnFlightOption.setAdultCheckinBaggage(returnFlightFare.getAdultAllowedCheckinBaggage());
    			returnFlightOption.setAdultHandBaggage(returnFlightFare.getAdultAllowedHandBaggage());
    			returnFlightOption.setChildCheckinBaggage(returnFlightFare.getChildAllowedCheckinBaggage());
    			returnFlightOption.setChildHandBaggage(returnFlightFare.getChildAllowedHandBaggage());
    	
    		}
    
    	// Round-trip totals are the sums of the two legs' already converted and rounded values,
    	// rounded again to two decimals.
    	roundTripFlightOption = new RoundTripFlightOption();
    	roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
    	roundTripFlightOption.setReturnFlightOption(returnFlightOption);
    	// Key format is "RoundTrip|" + onward key + "|" + return key. This assumes both legs
    	// produced a key.
    	roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
    	
    	roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(nf.format(onwardFlightOption.getTotalFare()+returnFlightOption.getTotalFare())));
    	roundTripFlightOption.setCabinClass("ECONOMY");
    	roundTripFlightOption.setTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalBaseFare() + returnFlightOption.getFlightFare().getTotalBaseFare())));
    	// Both leg durations must be integer strings. They are always set when the leg lists are
    	// non-empty.
    	roundTripFlightOption.setTotalJourneyDuration((Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration())) +"");
    	roundTripFlightOption.setTotalTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalTax() + returnFlightOption.getFlightFare().getTotalTax())));
    	roundTripFlightOption.setAdultBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultBaseFare() + returnFlightOption.getFlightFare().getAdultBaseFare())));
    	
    	roundTripFlightOption.setChildBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildBaseFare() + returnFlightOption.getFlightFare().getChildBaseFare())));
    	roundTripFlightOption.setInfantBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantBaseFare() + returnFlightOption.getFlightFare().getInfantBaseFare())));
    	roundTripFlightOption.setAdultTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultTax() + returnFlightOption.getFlightFare().getAdultTax())));
    	roundTripFlightOption.setChildTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildTax() + returnFlightOption.getFlightFare().getChildTax())));
    	
    	roundTripFlightOption.setInfantTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantTax() + returnFlightOption.getFlightFare().getInfantTax())));
    	roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
    	roundTripFlightOption.setPlatingCarrier("SG");
    	
    	roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare() + returnFlightOption.getFlightFare().getActualTotalBaseFare())));
    	roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare() + returnFlightOption.getFlightFare().getActualTotalTaxFare())));
    	roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare() + returnFlightOption.getFlightFare().getActualTotalFare())));
    	
    	roundTripFlightOptions.add(roundTripFlightOption);
			}
		}
	 }
		CallLog.error(0,"Before adding Spice Round Trip Options List Size = :"+flightSearchResBean.getRoundTripFlightOptions().size());
		CallLog.error(0,"Spice Round Trip Options List Size = :"+roundTripFlightOptions.size());
		// The new options are appended to any already present; this is the only place results
		// reach the response bean.
		flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
		
	}catch(Exception e){
		
	}
		
		return flightSearchResBean;
		
	}	
		
}
