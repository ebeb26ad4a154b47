package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;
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

	/**
	 * Builds the confirmed fare from a PriceItineraryResponse and copies it onto new onward and,
	 * for round trips, return options of the given request bean. Charges are totalled per code and
	 * passenger type in taxDetail under keys such as "TAX_ADT", then split into base fares and tax
	 * lists.
	 */
	public FlightBookingRequestBean parseFlightFare_FareConfirm(String indigoPriceItineraryResponseXml, FlightBookingRequestBean requestBean) {
		
		FlightOption onwardFlightOption = new FlightOption();
		FlightOption returnFlightOption = new FlightOption();
		FlightBookingRequestBean requestBeanNew = requestBean;
		FlightTaxBreakup flightTaxBreakup = null;
		String log = "[SpiceWSUtil][parseFlightFare_FareConfirm]>>";	
		CallLog.info(2, log);
		Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
		JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);			
		String currencyCode = ""; 
		String adultFareBasisCode = "";
		String productClass = "";
		boolean isConnecting = false;
		CallLog.info(2, log+"JourneySell Key Not Match #######################>");
		String taxLevelName = "";		
		Iterator serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");			
		double tax1 = 0.0;
		
		double interMediateTax = 0.0;
		HashMap<String,Object> taxDetail= new HashMap<String, Object>();
		List<FlightTaxBreakup> adultFlightTaxBreakup = null;
		List<FlightTaxBreakup> childFlightTaxBreakup = null;
		List<FlightTaxBreakup> infantFlightTaxBreakup = null;
		Pointer servPointer=null;
		Element servE = null;
		
		double adultTax = 0.0;
		String fareBasis = "";
		double bp = 0.0;
		double tt = 0.0;
		
		double totalFareD = 0.0;
		double tATax = 0.0;
		double tCTax = 0.0;
		double tITax = 0.0;
		NumberFormat nf = new DecimalFormat("0.00");
		Double baseFareAdtD= 0.0;
		Double baseFareChdD = 0.0;
		Double baseFareInfD = 0.0;
		FlightFare flightFare =null;
		try {		
			
			while(serviceChargesADTI.hasNext()){
				servPointer= (Pointer)serviceChargesADTI.next();
				servE = (Element)servPointer.getNode();
				CallLog.info(2, log+"====================servE:"+servE);
				CallLog.info(2, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
				
				for(int b = 0;b<servE.getChildren("BookingServiceCharge").size();b++){							
					List bookingServcChargeL = servE.getChildren("BookingServiceCharge");
					
					Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
					CallLog.info(2, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
					currencyCode = bookingServcChargeE.getChildText("CurrencyCode");								
					tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
					
					// A charge with no ChargeCode is treated as the fare itself, stored as
					// "ADT_ADT", and later becomes the adult base fare instead of a tax line.
					taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()? bookingServcChargeE.getChildText("ChargeCode"):"ADT";
					
					
					
					CallLog.info(2, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
					
					if(taxLevelName != null && !taxLevelName.equals("")){
						
						// Charges with the same code from every segment and journey are added into
						// one entry, so multi-segment and round-trip fares give combined
						// per-passenger amounts. For example, 2500.00 plus 1800.50 stores 4300.5.
						if(taxDetail.containsKey(taxLevelName+"_ADT")){
							double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
							interMediateTax = prevVal+tax1;							
							taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(interMediateTax));
							
						}else
							taxDetail.put(taxLevelName+"_ADT", roundTwoDecimals(tax1));
					}		
					
				}//End For
				
				
			}//End While
			
			//For Child
			
			if(requestBean.getNoOfChilds()>0){
				// Child charges are read from the PaxType 'ADT' fares here, so the child figures
				// copy the adult charges but are stored under "_CHD" keys.
				serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");	
				while(serviceChargesADTI.hasNext()){
					servPointer= (Pointer)serviceChargesADTI.next();
					servE = (Element)servPointer.getNode();
					CallLog.info(2, log+"====================servE:"+servE);
					CallLog.info(2, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					
					for(int b = 0;b<servE.getChildren("BookingServiceCharge").size();b++){							
						List bookingServcChargeL = servE.getChildren("BookingServiceCharge");					
						Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
						CallLog.info(2, log+"===========================bookingServcChargeE:"+bookingServcChargeE);						
						tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));						
						taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()? bookingServcChargeE.getChildText("ChargeCode"):"CHD";
						CallLog.info(2, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
						
						if(taxLevelName != null && !taxLevelName.equals("")){						
							if(taxDetail.containsKey(taxLevelName+"_CHD")){
								double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
								interMediateTax = prevVal+tax1;							
								taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(interMediateTax));
								
							}else
								taxDetail.put(taxLevelName+"_CHD", roundTwoDecimals(tax1));
						}		
						
						
					}//End For
					
					
				}
			}//End IF
			
			//For Infant
			if(requestBean.getNoOfInfants()>0){
				// Infant charges come only from the first passenger's INFT fee, so one infant's
				// figures are used and then multiplied by the infant count.
				serviceChargesADTI = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges");	
				while(serviceChargesADTI.hasNext()){
					servPointer= (Pointer)serviceChargesADTI.next();
					servE = (Element)servPointer.getNode();
					CallLog.info(2, log+"====================servE:"+servE);
					CallLog.info(2, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					
					for(int b = 0;b<servE.getChildren("BookingServiceCharge").size();b++){							
						List bookingServcChargeL = servE.getChildren("BookingServiceCharge");					
						Element bookingServcChargeE = (Element)bookingServcChargeL.get(b);
						CallLog.info(2, log+"===========================bookingServcChargeE:"+bookingServcChargeE);						
						tax1 = Double.parseDouble(bookingServcChargeE.getChildText("Amount"));						
						taxLevelName = bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty()? bookingServcChargeE.getChildText("ChargeCode"):"INFT";
						// Charge type is read only when the charge has a ChargeCode element;
						// otherwise it is left empty and the included-tax step is skipped.
						String chargeType = bookingServcChargeE.getChildText("ChargeCode")!=null ? bookingServcChargeE.getChildText("ChargeType"):"";
						CallLog.info(2, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
						
						if(taxLevelName != null && !taxLevelName.equals("")){						
							if(taxDetail.containsKey(taxLevelName+"_INF")){
								double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
								interMediateTax = prevVal+tax1;							
								taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(interMediateTax));
								
							}else
								taxDetail.put(taxLevelName+"_INF", roundTwoDecimals(tax1));
							
							// an included tax is part of the infant fee, so it is taken out of the infant base fare
							if(chargeType.equalsIgnoreCase("IncludedTax")){
								// Reads the running "INFT_INF" total, so the INFT fee charge must
								// come before its IncludedTax charges in the response; if none has
								// been stored yet, the get returns null and the call throws.
								double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
								double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
								// The infant base fare is reduced by the whole running total for
								// this tax code, not only by the latest charge. For example, a fee
								// of 1000 followed by an included tax of 150 leaves 850.
								taxDetail.put("INFT_INF", baseFareD-taxIncludedD );
							}
						}		
						
						
					}//End For
					
				}
			}//End IF
			
			
			CallLog.info(2, log+"taxDetail===>"+taxDetail);
			Set keySet1 = taxDetail.keySet();
			Iterator iterator1 = keySet1.iterator();
			String taxCodeName1 = null;
			double taxAmtValue1 =0;
			adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			
			
			while(iterator1.hasNext()){					
				taxCodeName1 = (String)iterator1.next();
				
				// Keys are matched by substring, so a charge code that itself contains "_ADT",
				// "_CHD" or "_INF" would be counted in more than one passenger type.
				if(taxCodeName1.contains("_ADT")){
					
					// "ADT_ADT", "CHD_CHD" and "INFT_INF" carry base fares and are kept out of the
					// tax breakup lists and tax sums.
					if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						baseFareAdtD = taxAmtValue1;
						
					}else{
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());						
						tATax+=taxAmtValue1;					
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);					
						flightTaxBreakup.setTaxAmount(taxAmtValue1);					
						adultFlightTaxBreakup.add(flightTaxBreakup);					
					}
				}
				
				if(taxCodeName1.contains("_CHD")){
					if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						baseFareChdD = taxAmtValue1;
					}else{	
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						tCTax+=taxAmtValue1;					
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);					
						flightTaxBreakup.setTaxAmount(taxAmtValue1);					
						childFlightTaxBreakup.add(flightTaxBreakup);
					}
				}
				
				if(taxCodeName1.contains("_INF")){
					if(!taxCodeName1.contains("INFT_INF")){
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						tITax+=taxAmtValue1;					
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);					
						flightTaxBreakup.setTaxAmount(taxAmtValue1);					
						infantFlightTaxBreakup.add(flightTaxBreakup);	
					}else{
						taxAmtValue1 =Double.parseDouble(taxDetail.get(taxCodeName1).toString());
						baseFareInfD = taxAmtValue1;
					}
					
				}
				
			}
			
			// Per-passenger taxes are rounded to two places through the "0.00" format before they
			// are multiplied by passenger counts.
			adultTax = Double.parseDouble(nf.format(tATax));
			double childTax;			
			if(requestBean.getNoOfChilds()>0){
				childTax = Double.parseDouble(nf.format(tCTax));				
				
			}else{
				// Base fare and tax for a passenger type with no passengers are forced to zero, so
				// stray charges cannot reach the totals.
				baseFareChdD=0.0;
				childTax = 0;
			}
			
			double infantTax;			
			if(requestBean.getNoOfInfants()>0){
				infantTax = Double.parseDouble(nf.format(tITax));				
				
			}else{
				baseFareInfD=0.0;
				infantTax = 0;
			}
			// Total base fare is each per-passenger base fare times its passenger count. For
			// example, 2 adults at 3000 plus 1 child at 2500 gives 8500.
			bp = (baseFareAdtD * requestBean.getNoOfAdults()) + (baseFareChdD * requestBean.getNoOfChilds()) + (baseFareInfD * requestBean.getNoOfInfants());
			// Total tax follows the same rule. For example, 2 adults at 450.25 plus 1 infant at 0
			// gives 900.5.
			tt = (adultTax * requestBean.getNoOfAdults()) + (childTax * requestBean.getNoOfChilds()) + (infantTax * requestBean.getNoOfInfants());
			
			Iterator journeysI= root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");		
				
			Pointer journeysPointer=null;			
			Element journeysE = null;
			Element journeyE = null;				
			Element segmentE=null;
			Element fareE=null;
			List segmentList = null;
			List journeyL = null;
			
			adultFareBasisCode = "";
			fareBasis = "";
			productClass = "";
			String fareClassOfService = "";
			String fareSellKey="";
			// Each pass overwrites the fare details, so when there are several Journeys elements
			// only the last one's fare basis, product class and sell key are kept, except that the
			// sell key text for connecting journeys keeps building up across passes.
			while(journeysI.hasNext()){
				journeysPointer = (Pointer)journeysI.next();
				journeysE = (Element)journeysPointer.getNode();
				journeyL= journeysE.getChildren("Journey");					
				
				// Only the first Journey and its first Segment's first Fare give the fare basis,
				// product class and class of service.
				journeyE = (Element)journeyL.get(0);
				segmentList = journeyE.getChild("Segments").getChildren("Segment");
				isConnecting = segmentList.size()>1 ? true : false;					
				segmentE = (Element)segmentList.get(0);
				fareE = (Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
				fareBasis = fareE.getChildText("FareBasisCode");
				// The fare type is the first character of the fare basis code; an empty code
				// throws here.
				adultFareBasisCode = fareBasis.substring(0,1);
				productClass = fareE.getChildText("ProductClass");
				fareClassOfService = fareE.getChildText("FareClassOfService");
				segmentE.getChild("Fares").getChildren("Fare");	
				
				if(isConnecting){
					for(int c=0;c<segmentList.size();c++){
						Element segmentListElement1 = (Element)segmentList.get(c);
						Element fareElement1 = segmentListElement1.getChild("Fares");
						List fareElementList1 = fareElement1.getChildren("Fare");	
						for(int f1=0;f1<fareElementList1.size();f1++){
							Element fareChildElement1 = (Element)fareElementList1.get(f1);
							// Fare sell keys of a connecting journey are joined with "^" between
							// segments. Several fares within the first segment are joined with no
							// separator.
							if(c>0)
								fareSellKey = fareSellKey+"^"+fareChildElement1.getChildText("FareSellKey");
							else	
								fareSellKey = fareSellKey+fareChildElement1.getChildText("FareSellKey");
						}
					}
				}else{	
					fareSellKey = fareE.getChildText("FareSellKey");
				}
			}
				
			
			flightFare = new FlightFare();
			
			if(requestBean.getNoOfChilds()>0){
				flightFare.setChildBaseFare(baseFareChdD);
				flightFare.setChildTax(childTax);
			}
			if(requestBean.getNoOfInfants()>0){
				flightFare.setInfantBaseFare(baseFareInfD);
				flightFare.setInfantTax(infantTax);
			}
			
			flightFare.setFareType(adultFareBasisCode);
			flightFare.setFareTypeCode(fareBasis);
			flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, requestBean.getOrigin(), requestBean.getDestination(), requestBean.getDomOrInt()));				
			
			flightFare.setCurrency(currencyCode);
			// The adult base fare and adult tax are stored as totals for all adults, while the
			// child and infant fields stay per passenger.
			flightFare.setAdultBaseFare(baseFareAdtD * requestBean.getNoOfAdults());
			flightFare.setAdultTax(adultTax * requestBean.getNoOfAdults());
			flightFare.setCabinClass("ECONOMY");
			flightFare.setFareClass(adultFareBasisCode);
			flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasis));
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setTotalBaseFare(bp);
			flightFare.setTotalTax(tt);				
			flightFare.setFareSellKey(fareSellKey);
			
			totalFareD = bp+tt;
			flightFare.setTotalNet(totalFareD);	
			
			
			
		} catch (Exception e) {
			CallLog.info(2, log+"Exception in parsing FareConfirm:"+e);
		}
		
		if(flightFare != null){
			SpiceFlightOptionDetails spiceFlightOptionDetails = new SpiceFlightOptionDetails();
			spiceFlightOptionDetails.setFareSellKey(flightFare.getFareSellKey());
			spiceFlightOptionDetails.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
			onwardFlightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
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
			onwardFlightOption.setTotalFare(totalFareD);
			onwardFlightOption.setFlightFare(flightFare);
			onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());
			onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
			onwardFlightOption.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
			onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
			onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
			
			requestBeanNew.setOnwardFlightOption(onwardFlightOption);
			
			if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){						
				// The return option reuses the same SpiceFlightOptionDetails object, so this
				// overwrites the onward option's journey sell key with the return one.
				spiceFlightOptionDetails.setFareSellKey(flightFare.getFareSellKey());
				spiceFlightOptionDetails.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
				returnFlightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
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
				returnFlightOption.setTotalFare(totalFareD);
				// The return option is given the same fare object and the same total as the onward
				// option.
				returnFlightOption.setFlightFare(flightFare);
				returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());
				returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
				returnFlightOption.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
				returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
				returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
				
				requestBeanNew.setReturnFlightOption(returnFlightOption);	
			}
			
		}
		
		// This block runs even when fare parsing failed; the round-trip sums then fail because
		// neither option has a fare.
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){		
			RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
			roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
			roundTripFlightOption.setReturnFlightOption(returnFlightOption);
			roundTripFlightOption.setAdultBaseFare(onwardFlightOption.getFlightFare().getAdultBaseFare()+returnFlightOption.getFlightFare().getAdultBaseFare());
			roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
			// Onward and return share one fare, so every round-trip figure is that fare counted
			// twice.
			roundTripFlightOption.setTotalJourneyFare(onwardFlightOption.getTotalFare()+returnFlightOption.getTotalFare());
			roundTripFlightOption.setTotalBaseFare(onwardFlightOption.getFlightFare().getTotalBaseFare()+returnFlightOption.getFlightFare().getTotalBaseFare());
			roundTripFlightOption.setTotalTax(onwardFlightOption.getFlightFare().getTotalTax()+returnFlightOption.getFlightFare().getTotalTax());
			roundTripFlightOption.setAdultTax(onwardFlightOption.getFlightFare().getAdultTax()+returnFlightOption.getFlightFare().getAdultTax());
			roundTripFlightOption.setChildBaseFare(onwardFlightOption.getFlightFare().getChildBaseFare()+returnFlightOption.getFlightFare().getChildBaseFare());
			roundTripFlightOption.setChildTax(onwardFlightOption.getFlightFare().getChildTax()+returnFlightOption.getFlightFare().getChildTax());
			roundTripFlightOption.setInfantBaseFare(onwardFlightOption.getFlightFare().getInfantBaseFare()+returnFlightOption.getFlightFare().getInfantBaseFare());
			roundTripFlightOption.setInfantTax(onwardFlightOption.getFlightFare().getInfantTax()+returnFlightOption.getFlightFare().getInfantTax());
			roundTripFlightOption.setPlatingCarrier("SG");
			requestBeanNew.setRoundTripFlightOption(roundTripFlightOption);
		}
			
		// The bean that is returned is the same object that was passed in, now changed in place.
		return requestBeanNew;
	}
}
