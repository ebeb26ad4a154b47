package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class SpiceWSUtil implements Runnable{

	public double roundTwoDecimals(double d) {
    	DecimalFormat twoDForm = new DecimalFormat("#.##");
    	return Double.valueOf(twoDForm.format(d));
    }
	
	/**
	 * Fills the onward option, and for round trips also the return option and the combined
	 * round-trip option, from a price-itinerary response. requestBeanNew is the same object as
	 * requestBean, so the caller's bean is changed in place and also returned. currencyRate
	 * converts supplier amounts into the display amounts; the Actual* fields keep the unconverted
	 * supplier amounts.
	 */
	public FlightBookingRequestBean parseFlightFare_FareConfirmNew(String indigoPriceItineraryResponseXml, FlightBookingRequestBean requestBean, double currencyRate) {
			// This is not a copy. Every set call on requestBeanNew is visible through requestBean,
			// so later reads of requestBean.getOnwardFlightOption() see the new option once line
			// 373 has run.
			FlightBookingRequestBean requestBeanNew = requestBean;
			FlightOption onwardFlightOption = new FlightOption();
	        FlightOption returnFlightOption = new FlightOption();
	        
	        String log = "[SpiceWSUtil][parseFlightFare_FareConfirm]>>";
			CallLog.info(2, log);
			Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
			JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
			Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
	        String taxLevelName = "";
	        String chargeType = "";
	        double tax1 = 0;
	        double interMediateTax = 0;
	        // Keys are the ChargeCode plus a pax suffix (_ADT, _CHD, _INF). Values are
	        // per-passenger Doubles rounded to two places. A charge with no ChargeCode falls back
	        // to the pax type, so ADT_ADT, CHD_CHD and INFT_INF hold the base fare and every other
	        // key is a tax.
	        HashMap taxDetail = new HashMap();
	        List<FlightTaxBreakup> adultFlightTaxBreakup = null;
	        List<FlightTaxBreakup> childFlightTaxBreakup = null;
	        List<FlightTaxBreakup> infantFlightTaxBreakup = null;
	        boolean isConnecting = false;
	        double adultTax = 0.0;
	        double tATax = 0.0;
	        double tCTax = 0.0;
	        double tITax = 0.0;
	        NumberFormat nf = new DecimalFormat("0.00");
	        Double baseFareAdtD = 0.0;
	        Double baseFareChdD = 0.0;
	        Double baseFareInfD = 0.0;
	        FlightFare flightFare = null;
            String currencyCode = "";
            double totalFareD = 0.0;
            // Any exception in this block, such as a missing Amount or an absent element, is only
            // logged. The round-trip block after the catch still runs on whatever the options hold
            // by then.
            try{
            	// The XPath selects Journey[1], the onward journey, for every segment and fare of
            	// the adult pax, so charges from all segments of a connecting journey add into the
            	// same keys.
            	while(serviceChargesADTI.hasNext())
		        {
		            Pointer servPointer = (Pointer)serviceChargesADTI.next();
		            Element servE = (Element)servPointer.getNode();
		            
		            CallLog.info(2, log + "====================servE:"+servE);
		            CallLog.info(2, log + "============>>"+servE.getChildren("BookingServiceCharge").size());
		            for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
		            {
		            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
		            
		            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
		            
		            CallLog.info(2, log + "===========================bookingServcChargeE:"+bookingServcChargeE);
		            currencyCode = bookingServcChargeE.getChildText("CurrencyCode");
		            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
		            // An empty or missing ChargeCode maps to "ADT", giving key ADT_ADT, which is
		            // read later as the adult base fare rather than as a tax.
		            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
		            chargeType = bookingServcChargeE.getChildText("ChargeType");
		            
		            CallLog.info(2, log + "taxLevelName:"+taxLevelName+" tax1:"+tax1+"      chargeType:"+chargeType);
		    		if(taxLevelName != null && !taxLevelName.equals(""))
		    		{
		    			// A repeated code adds to the running total. For example, YQ 250 on
		    			// segment 1 and 300 on segment 2 give YQ_ADT = 550. A repeated IncludedTax
		    			// charge is not added, so only its first amount is kept.
		    			if (taxDetail.containsKey(taxLevelName+"_ADT")) {
		    				// chargeType comes from getChildText and is dereferenced here, so the
		    				// ChargeType element must be present whenever a code repeats.
		    				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
		    					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
		    					interMediateTax = prevVal + tax1;
		    					taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
		    				} 
		    			} else {
		    				taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
		    			}
		    		}
		        }
		            }
		        
		        if(requestBean.getNoOfChilds()>0)
		        {
		            // Child charges are read only when children are booked, which keeps CHD keys
		            // out of the map for adult-only searches.
		            Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
		            while(serviceChargesCHDI.hasNext())
		            {
		                Pointer servPointer = (Pointer)serviceChargesCHDI.next();
		                Element servE = (Element)servPointer.getNode();
		                
		                CallLog.info(2, log + "====================servE:"+servE);
		                
		                CallLog.info(2, log + "============>>"+servE.getChildren("BookingServiceCharge").size());
		                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
			            {
			            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
			            
			            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
			            
			            CallLog.info(2, log + "===========================bookingServcChargeE:"+bookingServcChargeE);
			            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
			            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
			            chargeType = bookingServcChargeE.getChildText("ChargeType");
			            
			            CallLog.info(2, log + "taxLevelName:"+taxLevelName+" tax1:"+tax1+"    chargeType:"+chargeType);
			    		
			    		if(taxLevelName != null && !taxLevelName.equals(""))
			    		{
			    			if (taxDetail.containsKey(taxLevelName+"_CHD")) {
			    				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
			    					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
			    					interMediateTax = prevVal + tax1;
			    					taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
			    				} 
			    			} else {
			    				taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
			    			}
			    		}
			        }
		                
		            }
		        }
		        
		        if(requestBean.getNoOfInfants()>0)
		        {
		        	// Infant charges are not read from the fare. They come from the first
		        	// passenger's first passenger fee, and only when its SSRCode is INFT. The
		        	// return leg uses PassengerFee[2].
		        	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges");
		            while(serviceChargesINFTI.hasNext())
		            {
		                Pointer servPointer = (Pointer)serviceChargesINFTI.next();
		                Element servE = (Element)servPointer.getNode();
		                
		                CallLog.info(2, log + "====================servE:"+servE);
		                
		                CallLog.info(2, log + "============>>"+servE.getChildren("BookingServiceCharge").size());
		                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
			            {
			            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
			            
			            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
			            
			            CallLog.info(2, log + "===========================bookingServcChargeE:"+bookingServcChargeE);
			            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
			            // A missing or empty ChargeCode becomes "INFT", so key INFT_INF holds the
			            // infant base fare.
			            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
			            // When ChargeCode is absent the charge type is forced to "", so the
			            // base-fare charge is never treated as IncludedTax.
			            chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
			            
			            CallLog.info(2, log + "taxLevelName:"+taxLevelName+" tax1:"+tax1);
		    		
		    			if(taxLevelName != null && !taxLevelName.equals(""))
		    			{
		    				// Unlike the adult and child maps, infant IncludedTax amounts are also
		    				// added when a code repeats.
		    				if (taxDetail.containsKey(taxLevelName+"_INF")) {
		    						double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
		    						interMediateTax = prevVal + tax1;
		    						taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
		    				} else {
		    					taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
		    				}
		    				
		    				// included taxes are taken out of the infant base fare
		    				if(chargeType.equalsIgnoreCase("IncludedTax")){
		    					double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
		    					double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
		    					// The stored value here is not rounded through roundTwoDecimals,
		    					// unlike the other puts. It is rounded when read back at line 230.
		    					taxDetail.put("INFT_INF", baseFareD-taxIncludedD);
		    				}
		    			}
			           }
		            }
		        }
		        
		        CallLog.info(2, log + "taxDetail===>" + taxDetail);
		        Set keySet1 = taxDetail.keySet();
		        Iterator iterator1 = keySet1.iterator();
		        String taxCodeName1 = null;
		        double taxAmtValue1 = 0.0;
		       
		        adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		        childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		        infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		        FlightTaxBreakup flightTaxBreakup = null;
		        // HashMap order is unspecified, so the order of entries in each tax-breakup list
		        // is not stable between runs.
		        while (iterator1.hasNext()) {
		        	taxCodeName1 = (String) iterator1.next();
		        	// Codes are matched with contains, not endsWith. A code that contains a suffix
		        	// elsewhere in the string would also fall into that branch.
		        	if(taxCodeName1.contains("_ADT")){
		        		if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
		        			// The base fare stays in supplier currency here. It is multiplied by
		        			// pax count and currencyRate only when set on flightFare.
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			baseFareAdtD = taxAmtValue1;
		        		} else {
		        			flightTaxBreakup = new FlightTaxBreakup();
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			// tATax sums one adult's taxes in supplier currency, while each
		        			// breakup entry holds the converted amount. For example, YQ 550 and K3
		        			// 75 at rate 1.0 give tATax = 625.
		        			tATax+=taxAmtValue1;
		        			// split removes the suffix, so the tax code becomes "YQ" from
		        			// "YQ_ADT".
		        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
		        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		        			adultFlightTaxBreakup.add(flightTaxBreakup);
		        		}
		        	}
		        	if(taxCodeName1.contains("_CHD")){
		        		if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			baseFareChdD = taxAmtValue1;
		        		} else {
		        			flightTaxBreakup = new FlightTaxBreakup();
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			tCTax+=taxAmtValue1;
		        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
		        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		        			childFlightTaxBreakup.add(flightTaxBreakup);
		        		}
		        	}
		        	if(taxCodeName1.contains("_INF")){
		        		// Every _INF key except the base fare is an infant tax.
		        		if(!taxCodeName1.contains("INFT_INF")){
		        			flightTaxBreakup = new FlightTaxBreakup();
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			tITax+=taxAmtValue1;
		        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
		        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		        			infantFlightTaxBreakup.add(flightTaxBreakup);
		        		} else {
		        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		        			baseFareInfD = taxAmtValue1;
		        		}
		        	}
		        }
		        adultTax = Double.parseDouble(nf.format(tATax));
		        flightFare = new FlightFare();
		        // When no children are booked, the child base fare and tax are forced to 0 so they
		        // drop out of bp and tt. The child setters on flightFare are then left untouched.
		        double childTax;
		        if(requestBean.getNoOfChilds()>0)
		        {
		        	childTax = Double.parseDouble(nf.format(tCTax));
		        	flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
			        flightFare.setChildTax(Double.parseDouble(nf.format(childTax*requestBean.getNoOfChilds()*currencyRate)));
		        } else {
		        	baseFareChdD = 0.0;
		        	childTax = 0.0;
		        }
		        double infantTax = 0;
		        if(requestBean.getNoOfInfants()>0)
		        {
		        	infantTax = Double.parseDouble(nf.format(tITax));
		        	flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
		            flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax*requestBean.getNoOfInfants()*currencyRate)));
		        } else {
		        	baseFareInfD = 0.0;
		        	infantTax = 0.0;
		        }
		        
		        // bp is the total base fare for all passengers in supplier currency. For example,
		        // 2 adults at 3000, 1 child at 2500 and 1 infant at 1425 give bp = 9925.
		        double bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
		        // tt is the per-pax tax times the pax count. For example, 2 × 625 + 1 × 600 + 1 ×
		        // 75 = 1925, so the actual total is bp + tt = 11850.
		        double tt = (adultTax*requestBean.getNoOfAdults()) + (childTax*requestBean.getNoOfChilds()) + (infantTax*requestBean.getNoOfInfants()); 
		        // Only the first Journey child of each Journeys node is read here, the onward one.
		        // The return pass reads index 1.
		        Iterator journeysI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
		        String adultFareBasisCode ="";
		        String fareBasis="";
		        String productClass="";
		        String fareClassOfService="";
		        String fareSellKey="";
		        while(journeysI.hasNext())
		        {
		            Pointer journeysPointer = (Pointer)journeysI.next();
		            Element journeysE = (Element)journeysPointer.getNode();
		            
		            List journeyL = journeysE.getChildren("Journey");
		            Element journeyE = (Element)journeyL.get(0);
		            List segmentList = journeyE.getChild("Segments").getChildren("Segment");
		            // More than one segment means a connecting journey, and its fare sell keys
		            // must then be joined.
		            isConnecting = segmentList.size()>1?true:false;
		            Element segmentE = (Element)segmentList.get(0);
		            // Fare class, product class and fare basis are taken from the first fare of
		            // the first segment only.
		            Element fareE = (Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
		            
		            fareBasis = fareE.getChildText("FareBasisCode");
		            // The fare class is the first character of FareBasisCode. FareBasisCode must
		            // be present and non-empty here.
		            adultFareBasisCode = fareBasis.substring(0,1);
		            
		            productClass = fareE.getChildText("ProductClass");
		            fareClassOfService = fareE.getChildText("FareClassOfService");
		            segmentE.getChild("Fares").getChildren("Fare");
		            if(isConnecting){
		            	// connecting journeys join the fare sell keys of all segments with '^'
		            	for (int c=0; c< segmentList.size(); c++) {
		            		Element segmentListElement1 = (Element)segmentList.get(c);
		            		Element fareElement1 = segmentListElement1.getChild("Fares");
		            		List fareElementList1 = fareElement1.getChildren("Fare");
		            		// Several fares in one segment are appended without a separator. Only
		            		// segments are joined with '^', for example "K1" + "^K2" = "K1^K2".
		            		for(int f1=0; f1< fareElementList1.size(); f1++) {
		            			Element fareChildElement1 = (Element)fareElementList1.get(f1);
		            			if (c > 0){
		            				fareSellKey+="^"+fareChildElement1.getChildText("FareSellKey");
		            			} else {
		            				fareSellKey+=fareChildElement1.getChildText("FareSellKey");
		            			}
		            		}
		            	}
		            } else {
		            	fareSellKey=fareE.getChildText("FareSellKey");
		            }
		        }
		        
		        String fareTypeValue = "";
		        
		        // Product class HO maps to the hand-baggage fare, J to the flexi fare and anything
		        // else to the saver fare. The three checks only work in this order.
		        if(!(productClass.equalsIgnoreCase("HO"))){
		        	fareTypeValue = "Saver Fare";
		        }
		        
		        if(productClass.equalsIgnoreCase("J")){
		        	fareTypeValue = "Flexi Fare";
		        }
		        
		        if(productClass.equalsIgnoreCase("HO")){
		        	fareTypeValue = "Only Hand Baggage Fare";
		        }
		        
		        flightFare.setFareType(fareTypeValue);
		        flightFare.setFareTypeCode(productClass);
		        // Baggage allowances are looked up from the product class and the route, onward
		        // from origin to destination.
		        flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
		        flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
		        // The currency is copied from the option already on the request, not from
		        // currencyCode parsed above.
		        flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
		        flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
		        flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax*requestBean.getNoOfAdults()*currencyRate)));
		        flightFare.setCabinClass("ECONOMY");
		        flightFare.setFareClass(adultFareBasisCode);
		        flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasis));
		        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		        // The totals are converted with currencyRate. The Actual* fields just below keep
		        // the unconverted supplier amounts.
		        flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
		        flightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
		        flightFare.setFareSellKey(fareSellKey);
		        flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
		        flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
		        flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
		        totalFareD = Double.parseDouble(nf.format(bp+tt));
		        
		        if (flightFare != null) {
		        	onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
		        	onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
		            onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
		            onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
		            onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
		            onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
		            onwardFlightOption.setLCCFlight(true);
		            onwardFlightOption.setServiceVendor("Spice");
		            onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
		            onwardFlightOption.setFlightlegs(requestBean.getOnwardFlightOption().getFlightlegs());
		            // The option total is the converted bp + tt. For example, 11850 × 1.0 =
		            // 11850.00.
		            onwardFlightOption.setTotalFare(Double.parseDouble(nf.format((totalFareD*currencyRate))));
		            onwardFlightOption.setFlightFare(flightFare);
		            onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());
		            onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
		            onwardFlightOption.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
		            onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
		            onwardFlightOption.setPlatingCarrier("SG");
		            onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
		            onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
		            onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
		            onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
		            onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
		            onwardFlightOption.setSupplierCurrency(requestBean.getOnwardFlightOption().getSupplierCurrency());
		            onwardFlightOption.setCurrencyRate(requestBean.getOnwardFlightOption().getCurrencyRate());
		            onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
		            onwardFlightOption.setAdultHandBaggage(requestBean.getOnwardFlightOption().getAdultHandBaggage());
		            onwardFlightOption.setConnecting(requestBean.getOnwardFlightOption().isConnecting());
		            onwardFlightOption.setViaFlight(requestBean.getOnwardFlightOption().isViaFlight());
		            // The number of connecting points is the leg count minus one, so a single leg
		            // gives 0.
		            onwardFlightOption.setNoOfConnectingPoints(requestBean.getOnwardFlightOption().getFlightlegs().size()-1);
		            onwardFlightOption.setChildCheckinBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedCheckinBaggage());
		            onwardFlightOption.setChildHandBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedHandBaggage());
		            onwardFlightOption.setIncludedServies(requestBean.getOnwardFlightOption().getIncludedServies());
		            onwardFlightOption.setBundledServiceName(requestBean.getOnwardFlightOption().getBundledServiceName());
		            requestBeanNew.setOnwardFlightOption(onwardFlightOption);
		            
		            // Return processing repeats the onward steps against Journey[2], with the same
		            // key rules and the same accumulators reset.
		            if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
		            {
		                returnFlightOption = new FlightOption();
		                serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
		                taxLevelName = "";
		    	        tax1 = 0;
		    	        interMediateTax = 0;
		    	        // A fresh map and zeroed accumulators are needed, or onward charges would
		    	        // add into the return totals.
		    	        taxDetail = new HashMap();
		    	        adultFlightTaxBreakup = null;
		    	        childFlightTaxBreakup = null;
		    	        infantFlightTaxBreakup = null;
		    	        isConnecting = false;
		    	        adultTax = 0.0;
		    	        tATax = 0.0;
		    	        tCTax = 0.0;
		    	        tITax = 0.0;
		    	        nf = new DecimalFormat("0.00");
		    	        baseFareAdtD = 0.0;
		    	        baseFareChdD = 0.0;
		    	        baseFareInfD = 0.0;
		    	        flightFare = null;
		                currencyCode = "";
		                totalFareD = 0.0;
		                
		                while(serviceChargesADTI.hasNext())
		    	        {
		    	            Pointer servPointer = (Pointer)serviceChargesADTI.next();
		    	            Element servE = (Element)servPointer.getNode();
		    	            
		    	            CallLog.info(2, log + "Return ====================servE:"+servE);
		    	            CallLog.info(2, log + "Return ============>>"+servE.getChildren("BookingServiceCharge").size());
		    	            for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
				            {
				            List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
				            
				            Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
				            
				            CallLog.info(2, log + "Return ===========================bookingServcChargeE:"+bookingServcChargeE);
				            currencyCode = bookingServcChargeE.getChildText("CurrencyCode");
				            tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
				            taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
				            chargeType = bookingServcChargeE.getChildText("ChargeType");
				            
				            CallLog.info(2, log + "Return  taxLevelName:"+taxLevelName+" tax1:"+tax1+"         chargeType:"+chargeType);
				    		if(taxLevelName != null && !taxLevelName.equals(""))
				    		{
				    			if (taxDetail.containsKey(taxLevelName+"_ADT")) {
				    				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
				    					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
				    					interMediateTax = prevVal + tax1;
				    					taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
				    				} 
				    			} else {
				    				taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
				    			}
				    		}
				        }
				            }
		    	        
		    	        if(requestBean.getNoOfChilds()>0)
		    	        {
		    	            Iterator serviceChargesCHDI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
		    	            while(serviceChargesCHDI.hasNext())
		    	            {
		    	                Pointer servPointer = (Pointer)serviceChargesCHDI.next();
		    	                Element servE = (Element)servPointer.getNode();
		    	                
		    	                CallLog.info(2, log + "Return ====================servE:"+servE);
		    	                
		    	                CallLog.info(2, log + "Return ============>>"+servE.getChildren("BookingServiceCharge").size());
		    	                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
				                {
				                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
				                
				                Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
				                
				                CallLog.info(2, log + "Return ===========================bookingServcChargeE:"+bookingServcChargeE);
				                tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
				                taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
				                chargeType = bookingServcChargeE.getChildText("ChargeType");
				                
				                CallLog.info(2, log + "Return taxLevelName:"+taxLevelName+" tax1:"+tax1+"       chargeType:"+chargeType);
				        		
				        		if(taxLevelName != null && !taxLevelName.equals(""))
				        		{
				        			if (taxDetail.containsKey(taxLevelName+"_CHD")) {
				        				if(!chargeType.equalsIgnoreCase("IncludedTax") ){
				        					double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
				        					interMediateTax = prevVal + tax1;
				        					taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
				        				} 
				        			} else {
				        				taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
				        			}
				        		}
				            }
		    	                
		    	            }
		    	        }
		    	        
		    	        if(requestBean.getNoOfInfants()>0)
		    	        {
		    	        	// The infant fee for the return journey is the first passenger's
		    	        	// second passenger fee.
		    	        	Iterator serviceChargesINFTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges");
		    	            while(serviceChargesINFTI.hasNext())
		    	            {
		    	                Pointer servPointer = (Pointer)serviceChargesINFTI.next();
		    	                Element servE = (Element)servPointer.getNode();
		    	                
		    	                CallLog.info(2, log + "Return ====================servE:"+servE);
		    	                
		    	                CallLog.info(2, log + "Return ============>>"+servE.getChildren("BookingServiceCharge").size());
		    	                for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++)
				                {
				                List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
				                
				                Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
				                
				                CallLog.info(2, log + "Return ===========================bookingServcChargeE:"+bookingServcChargeE);
				                tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
				                taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
				                chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
				                
				                CallLog.info(2, log + "Return taxLevelName:"+taxLevelName+" tax1:"+tax1);
				    		
				    			if(taxLevelName != null && !taxLevelName.equals(""))
				    			{
				    				if (taxDetail.containsKey(taxLevelName+"_INF")) {
				    						double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
				    						interMediateTax = prevVal + tax1;
				    						taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
				    				} else {
				    					taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
				    				}
				    				
				    				if(chargeType.equalsIgnoreCase("IncludedTax")){
				    					double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
				    					double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
				    					taxDetail.put("INFT_INF", baseFareD-taxIncludedD);
				    				}
				    			}
					           }
		    	            }
		    	        }
		    	        
		    	        CallLog.info(2, log + "Return taxDetail===>" + taxDetail);
		    	        keySet1 = taxDetail.keySet();
		    	        iterator1 = keySet1.iterator();
		    	        taxCodeName1 = null;
		    	        taxAmtValue1 = 0.0;
		    	       
		    	        adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		    	        childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		    	        infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		    	        flightTaxBreakup = null;
		    	        while (iterator1.hasNext()) {
		    	        	taxCodeName1 = (String) iterator1.next();
		    	        	if(taxCodeName1.contains("_ADT")){
		    	        		if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
		    	        			// On the return leg the adult base fare is taken as stored,
		    	        			// without the nf rounding used for the other entries.
		    	        			taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
		    	        			baseFareAdtD = taxAmtValue1;
		    	        		} else {
		    	        			flightTaxBreakup = new FlightTaxBreakup();
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			tATax+=taxAmtValue1;
		    	        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
		    	        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		    	        			adultFlightTaxBreakup.add(flightTaxBreakup);
		    	        		}
		    	        	}
		    	        	if(taxCodeName1.contains("_CHD")){
		    	        		if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			baseFareChdD = taxAmtValue1;
		    	        		} else {
		    	        			flightTaxBreakup = new FlightTaxBreakup();
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			tCTax+=taxAmtValue1;
		    	        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
		    	        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		    	        			childFlightTaxBreakup.add(flightTaxBreakup);
		    	        		}
		    	        	}
		    	        	if(taxCodeName1.contains("_INF")){
		    	        		if(!taxCodeName1.contains("INFT_INF")){
		    	        			flightTaxBreakup = new FlightTaxBreakup();
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			tITax+=taxAmtValue1;
		    	        			flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
		    	        			flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
		    	        			infantFlightTaxBreakup.add(flightTaxBreakup);
		    	        		} else {
		    	        			taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
		    	        			baseFareInfD = taxAmtValue1;
		    	        		}
		    	        	}
		    	        }
		    	        adultTax = Double.parseDouble(nf.format(tATax));
		    	        flightFare = new FlightFare();
		    	        CallLog.info(2, log + "@@@@No Of Childs@@@return  = " + requestBean.getNoOfChilds() + "@@@@CurruenyRate = " + currencyRate + "@@ChildBaseFare==" + baseFareChdD);
		    	        
		    	        if(requestBean.getNoOfChilds()>0)
		    	        {
		    	        	childTax = Double.parseDouble(nf.format(tCTax));
		    	        	flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
		    		        flightFare.setChildTax(Double.parseDouble(nf.format(childTax*requestBean.getNoOfChilds()*currencyRate)));
		    	        } else {
		    	        	baseFareChdD = 0.0;
		    	        	childTax = 0.0;
		    	        }
		    	        if(requestBean.getNoOfInfants()>0)
		    	        {
		    	        	infantTax = Double.parseDouble(nf.format(tITax));
		    	        	flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
		    	            flightFare.setInfantTax(Double.parseDouble(nf.format(infantTax*requestBean.getNoOfInfants()*currencyRate)));
		    	        } else {
		    	        	baseFareInfD = 0.0;
		    	        	infantTax = 0.0;
		    	        }
		    	        
		    	         bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
		    	         tt = (adultTax*requestBean.getNoOfAdults()) + (childTax*requestBean.getNoOfChilds()) + (infantTax*requestBean.getNoOfInfants()); 
		    	        journeysI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
		    	        adultFareBasisCode ="";
		    	        fareBasis="";
		    	        productClass="";
		    	        fareClassOfService="";
		    	        fareSellKey="";
		    	        while(journeysI.hasNext())
		    	        {
		    	            Pointer journeysPointer = (Pointer)journeysI.next();
		    	            Element journeysE = (Element)journeysPointer.getNode();
		    	            
		    	            List journeyL = journeysE.getChildren("Journey");
		    	            // Index 1 is the second Journey, the return leg. A one-way response
		    	            // here would throw, which is caught and logged at line 713.
		    	            Element journeyE = (Element)journeyL.get(1);
		    	            List segmentList = journeyE.getChild("Segments").getChildren("Segment");
		    	            isConnecting = segmentList.size()>1?true:false;
		    	            Element segmentE = (Element)segmentList.get(0);
		    	            Element fareE = (Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
		    	            
		    	            fareBasis = fareE.getChildText("FareBasisCode");
		    	            adultFareBasisCode = fareBasis.substring(0,1);
		    	            
		    	            productClass = fareE.getChildText("ProductClass");
		    	            fareClassOfService = fareE.getChildText("FareClassOfService");
		    	            segmentE.getChild("Fares").getChildren("Fare");
		    	            if(isConnecting){
		    	            	for (int c=0; c< segmentList.size(); c++) {
		    	            		Element segmentListElement1 = (Element)segmentList.get(c);
		    	            		Element fareElement1 = segmentListElement1.getChild("Fares");
		    	            		List fareElementList1 = fareElement1.getChildren("Fare");
		    	            		for(int f1=0; f1< fareElementList1.size(); f1++) {
		    	            			Element fareChildElement1 = (Element)fareElementList1.get(f1);
		    	            			if (c > 0){
		    	            				fareSellKey+="^"+fareChildElement1.getChildText("FareSellKey");
		    	            			} else {
		    	            				fareSellKey+=fareChildElement1.getChildText("FareSellKey");
		    	            			}
		    	            		}
		    	            	}
		    	            } else {
		    	            	fareSellKey=fareE.getChildText("FareSellKey");
		    	            }
		    	        }
		    	        
		    	         fareTypeValue = "";
				        
				        if(!(productClass.equalsIgnoreCase("HO"))){
				        	fareTypeValue = "Saver Fare";
				        }
				        
				        if(productClass.equalsIgnoreCase("J")){
				        	fareTypeValue = "Flexi Fare";
				        }
				        
				        if(productClass.equalsIgnoreCase("HO")){
				        	fareTypeValue = "Only Hand Baggage Fare";
				        }
		    	        
		    	        flightFare.setFareType(fareTypeValue);
		    	        flightFare.setFareTypeCode(productClass);
		    	        // Origin and destination are swapped so that the return-leg baggage is
		    	        // looked up for the reverse route.
		    	        flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
		    	        flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
		    	        // The return currency is taken from the return option on the request.
		    	        flightFare.setCurrency(requestBean.getReturnFlightOption().getFlightFare().getCurrency());
		    	        flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
		    	        flightFare.setAdultTax(Double.parseDouble(nf.format(adultTax*requestBean.getNoOfAdults()*currencyRate)));
		    	        flightFare.setCabinClass("ECONOMY");
		    	        flightFare.setFareClass(adultFareBasisCode);
		    	        flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasis));
		    	        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		    	        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		    	        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		    	        flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp*currencyRate)));
		    	        flightFare.setTotalTax(Double.parseDouble(nf.format(tt*currencyRate)));
		    	        flightFare.setFareSellKey(fareSellKey);
		    	        flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
		    	        flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
		    	        flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp+tt)));
		    	        totalFareD = Double.parseDouble(nf.format(bp+tt));
		    	        
		    	        if (flightFare != null) {
		    	        	returnFlightOption.setFlightOptionKey(requestBean.getReturnFlightOption().getFlightOptionKey());
		    	        	returnFlightOption.setFlightDetKey(requestBean.getReturnFlightOption().getFlightDetKey());
		    	            returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
		    	            returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
		    	            returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
		    	            returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
		    	            returnFlightOption.setLCCFlight(true);
		    	            returnFlightOption.setServiceVendor("Spice");
		    	            returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
		    	            returnFlightOption.setFlightlegs(requestBean.getReturnFlightOption().getFlightlegs());
		    	            returnFlightOption.setTotalFare(Double.parseDouble(nf.format((totalFareD*currencyRate))));
		    	            returnFlightOption.setFlightFare(flightFare);
		    	            returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());
		    	            returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
		    	            returnFlightOption.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
		    	            returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
		    	            returnFlightOption.setPlatingCarrier("SG");
		    	            returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
		    	            returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
		    	            returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
		    	            returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
		    	            returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
		    	            returnFlightOption.setSupplierCurrency(requestBean.getReturnFlightOption().getSupplierCurrency());
		    	            returnFlightOption.setCurrencyRate(requestBean.getReturnFlightOption().getCurrencyRate());
		    	            returnFlightOption.setAdultCheckinBaggage(requestBean.getReturnFlightOption().getAdultCheckinBaggage());
		    	            returnFlightOption.setAdultHandBaggage(requestBean.getReturnFlightOption().getAdultHandBaggage());
		    	            returnFlightOption.setConnecting(requestBean.getReturnFlightOption().isConnecting());
		    	            returnFlightOption.setViaFlight(requestBean.getReturnFlightOption().isViaFlight());
		    	            returnFlightOption.setNoOfConnectingPoints(requestBean.getReturnFlightOption().getFlightlegs().size()-1);
		    	            returnFlightOption.setChildCheckinBaggage(requestBean.getReturnFlightOption().getFlightFare().getChildAllowedCheckinBaggage());
		    	            returnFlightOption.setChildHandBaggage(requestBean.getReturnFlightOption().getFlightFare().getChildAllowedHandBaggage());
		    	            returnFlightOption.setIncludedServies(requestBean.getReturnFlightOption().getIncludedServies());
		    	            returnFlightOption.setBundledServiceName(requestBean.getReturnFlightOption().getBundledServiceName());
		    	            requestBeanNew.setReturnFlightOption(returnFlightOption);
		    	        }
		            }
		        }
            } catch (Exception e){
            	CallLog.info(2, log + "Exception in parsing FareConfirm:"+e);
            }
	        // This runs even if the try block failed. It needs both options to carry a FlightFare
	        // and integer-string journey durations.
	        if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()))
	        {
	            RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
	            roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
	            roundTripFlightOption.setReturnFlightOption(returnFlightOption);
	            // Round-trip fields are the onward and return values added together, rounded to
	            // two places. For example, a 6000 onward adult base and a 5800 return adult base
	            // give 11800.00.
	            roundTripFlightOption.setAdultBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultBaseFare()+returnFlightOption.getFlightFare().getAdultBaseFare())));
	            roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
	            roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(nf.format(onwardFlightOption.getTotalFare()+returnFlightOption.getTotalFare())));
	            roundTripFlightOption.setTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalBaseFare()+returnFlightOption.getFlightFare().getTotalBaseFare())));
	            roundTripFlightOption.setTotalTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalTax()+returnFlightOption.getFlightFare().getTotalTax())));
	            roundTripFlightOption.setAdultTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultTax()+returnFlightOption.getFlightFare().getAdultTax())));
	            roundTripFlightOption.setChildBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildBaseFare()+returnFlightOption.getFlightFare().getChildBaseFare())));
	            roundTripFlightOption.setChildTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildTax()+returnFlightOption.getFlightFare().getChildTax())));
	            roundTripFlightOption.setInfantBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantBaseFare()+returnFlightOption.getFlightFare().getInfantBaseFare())));
	            roundTripFlightOption.setInfantTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantTax()+returnFlightOption.getFlightFare().getInfantTax())));
	            roundTripFlightOption.setPlatingCarrier("SG");
	            // The combined key is "RoundTrip|" + onward key + "|" + return key.
	            roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
	            roundTripFlightOption.setCabinClass("ECONOMY");
	            // The durations must parse as plain integers. Their sum is stored back as a
	            // string, for example "130" + "125" gives "255".
	            roundTripFlightOption.setTotalJourneyDuration(String.valueOf(Integer.parseInt(onwardFlightOption.getTotalJourneyDuration())+Integer.parseInt(returnFlightOption.getTotalJourneyDuration())));
	            roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare()+returnFlightOption.getFlightFare().getActualTotalBaseFare())));
	            roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare()+returnFlightOption.getFlightFare().getActualTotalTaxFare())));
	            roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare()+returnFlightOption.getFlightFare().getActualTotalFare())));
	            requestBeanNew.setRoundTripFlightOption(roundTripFlightOption);
	        }
        return requestBeanNew;
    }

	
}
