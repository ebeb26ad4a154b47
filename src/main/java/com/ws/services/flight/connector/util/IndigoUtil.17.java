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

public class IndigoUtil {	
	
	public FlightBookingRequestBean parseFlightFare_FareConfirm(String indigoPriceItineraryResponseXml,FlightBookingRequestBean requestBean,double currencyRate){
		FlightBookingRequestBean requestBeanNew=requestBean;
		FlightOption onwardFlightOption=new FlightOption();
		FlightOption returnFlightOption=new FlightOption();
		String log="[IndigoWSUtil][parseFlightFare_FareConfirm]>>";
		CallLog.info(10, log);
		Document parseItineraryRespDocument=ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
		JXPathContext root=JXPathContext.newContext(parseItineraryRespDocument);
		Iterator serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
		String taxLevelName="";
		double interMediateTax=0.0;
		HashMap taxDetail=new HashMap();
		List<FlightTaxBreakup> adultFlightTaxBreakup=null,childFlightTaxBreakup=null,infantFlightTaxBreakup=null;	
		boolean isConnecting=false;
		double adultTax=0.0,tATax=0.0,tCTax=0.0,tITax=0.0;
		NumberFormat nf=new DecimalFormat("0.00");
		Double baseFareAdtD=0.0;
		Double baseFareChdD=0.0;	
		Double baseFareInfD=0.0;	
		FlightFare flightFare=null;
		String currencyCode="";
		double totalFareD=0.0;	
		try{
			while(serviceChargesADTI.hasNext()){
				Pointer servPointer=(Pointer)serviceChargesADTI.next();
				Element servE=(Element)servPointer.getNode();
				CallLog.info(10, log+"====================servE:"+servE);
				CallLog.info(10, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
				for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
					List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
					Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
					CallLog.info(10, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
					currencyCode=bookingServcChargeE.getChildText("CurrencyCode");
					double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
					taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
					CallLog.info(10, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
					if(taxLevelName!=null && !taxLevelName.equals("")){
						if(taxDetail.containsKey(taxLevelName+"_"+"ADT")){
							double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"ADT").toString());
							interMediateTax=prevVal+tax1;
							taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(interMediateTax));
						}else{
							taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(tax1));
						}
					}
				}
			}
			if(requestBean.getNoOfChilds()>0){
				serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
				while(serviceChargesADTI.hasNext()){
					Pointer servPointer=(Pointer)serviceChargesADTI.next();
					Element servE=(Element)servPointer.getNode();
					CallLog.info(10, log+"====================servE:"+servE);
					CallLog.info(10, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
						List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
						Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
						CallLog.info(10, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
						double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
						taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
						CallLog.info(10, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);						
						if(taxLevelName!=null && !taxLevelName.equals("")){
							if(taxDetail.containsKey(taxLevelName+"_"+"CHD")){
								double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"CHD").toString());
								interMediateTax=prevVal+tax1;
								taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(interMediateTax));
							}else{
								taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(tax1));
							}
						}
					}
				}
			}	
			if(requestBean.getNoOfInfants()>0){
				serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges");
				while(serviceChargesADTI.hasNext()){
					Pointer servPointer=(Pointer)serviceChargesADTI.next();
					Element servE=(Element)servPointer.getNode();
					CallLog.info(10, log+"====================servE:"+servE);
					CallLog.info(10, log+"============>>"+servE.getChildren("BookingServiceCharge").size());
					for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
						List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
						Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
						CallLog.info(10, log+"===========================bookingServcChargeE:"+bookingServcChargeE);
						double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
						taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
						String chargeType=bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
						CallLog.info(10, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);						
						if(taxLevelName!=null && !taxLevelName.equals("")){
							if(taxDetail.containsKey(taxLevelName+"_"+"INF")){
								double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
								interMediateTax=prevVal+tax1;
								taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(interMediateTax));
							}else{
								taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(tax1));
							}
							// included taxes are part of the infant fee, so take them off the infant base fare
							if(chargeType.equalsIgnoreCase("IncludedTax")){
								double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
								double taxIncludedD=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
								taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
							}
						}
					}
				}
			}	
			CallLog.info(10, log+"taxDetail===>"+taxDetail);
			Set keySet1=taxDetail.keySet();
			Iterator iterator1=keySet1.iterator();
			String taxCodeName1=null;
			double taxAmtValue1=0.0;
			adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
			childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
			infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
			FlightTaxBreakup flightTaxBreakup=null;
			while(iterator1.hasNext()){
				taxCodeName1=(String)iterator1.next();
				if(taxCodeName1.contains("_ADT")){
					if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						baseFareAdtD=taxAmtValue1;
					}else{
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						tATax=tATax+taxAmtValue1;
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
						flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
						adultFlightTaxBreakup.add(flightTaxBreakup);
					}
				}
				if(taxCodeName1.contains("_CHD")){
					if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						baseFareChdD=taxAmtValue1;
					}else{
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						tCTax=tCTax+taxAmtValue1;
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
						flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
						childFlightTaxBreakup.add(flightTaxBreakup);
					}
				}
				if(taxCodeName1.contains("_INF")){
					if(!taxCodeName1.contains("INFT_INF")){
						flightTaxBreakup = new FlightTaxBreakup();
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						tITax=tITax+taxAmtValue1;
						flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
						flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
						infantFlightTaxBreakup.add(flightTaxBreakup);
					}else{
						taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
						baseFareInfD=taxAmtValue1;
					}
				}
			}
			adultTax=Double.parseDouble(nf.format(tATax));
			flightFare = new FlightFare();
			double childTax=0.0,infantTax=0.0;
			if(requestBean.getNoOfChilds()>0){
				childTax=Double.parseDouble(nf.format(tCTax));	
				flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
				flightFare.setChildTax(Double.parseDouble(nf.format((childTax*requestBean.getNoOfChilds())*currencyRate)));
			}else{
				baseFareChdD=0.0;
				childTax=0.0;
			}
			if(requestBean.getNoOfInfants()>0){
				infantTax=Double.parseDouble(nf.format(tITax));	
				flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
				flightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*requestBean.getNoOfInfants())*currencyRate)));
			}else{
				baseFareInfD=0.0;
				infantTax=0.0;
			}
			double bp=(baseFareAdtD*requestBean.getNoOfAdults())+(baseFareChdD*requestBean.getNoOfChilds())+(baseFareInfD*requestBean.getNoOfInfants());
			double tt=(adultTax*requestBean.getNoOfAdults())+(childTax*requestBean.getNoOfChilds())+(infantTax*requestBean.getNoOfInfants());	
			Iterator journeysI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
			String adultFareBasisCode="",fareBasis="",productClass="",fareClassOfService="";
			String fareSellKey="";
			while(journeysI.hasNext()){
				Pointer journeysPointer=(Pointer)journeysI.next();
				Element journeysE=(Element)journeysPointer.getNode();
				List journeyL=journeysE.getChildren("Journey");
				Element journeyE=(Element)journeyL.get(0);
				List segmentList=journeyE.getChild("Segments").getChildren("Segment");
				isConnecting=segmentList.size()>1?true:false;
				Element segmentE=(Element)segmentList.get(0);
				Element fareE=(Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
				fareBasis=fareE.getChildText("FareBasisCode");
				adultFareBasisCode=fareBasis.substring(0,1);	
				productClass=fareE.getChildText("ProductClass");	
				fareClassOfService=fareE.getChildText("FareClassOfService");
				segmentE.getChild("Fares").getChildren("Fare");
				if(isConnecting){
					for(int c=0;c<segmentList.size();c++)
					{	 Element segmentListElement1=(Element)segmentList.get(c);
					Element fareElement1= segmentListElement1.getChild("Fares");
					List fareElementList1=fareElement1.getChildren("Fare");
					for (int f=0;f<fareElementList1.size();f++){
						Element fareChildElement1=(Element)fareElementList1.get(f);
						if(c>0){
							fareSellKey=fareSellKey+"^"+fareChildElement1.getChildText("FareSellKey");
						}else{
							fareSellKey=fareSellKey+fareChildElement1.getChildText("FareSellKey");					
						}
					}
					}
				}else{
					fareSellKey=fareE.getChildText("FareSellKey");
				}
			}
			String fareTypeValue="";
			if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")){
				fareTypeValue="Saver Fare";
			}
			if(productClass.equalsIgnoreCase("J")){
				fareTypeValue="Flexi Fare";			
			}
			if(productClass.equalsIgnoreCase("B")){	
				fareTypeValue="Only Hand Baggage Fare";			
			}			
			flightFare.setFareType(fareTypeValue);
			flightFare.setFareTypeCode(productClass);
			flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
			flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getOrigin(),requestBean.getDestination(),requestBean.getDomOrInt()));
			flightFare.setCurrency(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
			flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
			flightFare.setAdultTax(Double.parseDouble(nf.format((adultTax*requestBean.getNoOfAdults())*currencyRate)));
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
			totalFareD=Double.parseDouble(nf.format(bp+tt));	
			if(flightFare!=null){
				onwardFlightOption.setConnecting(requestBean.getOnwardFlightOption().isConnecting());
				onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());	
				onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());			
				onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
				onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
				onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
				onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());	
				onwardFlightOption.setLCCFlight(true);			
				onwardFlightOption.setServiceVendor("Indigo");	
				onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());	
				onwardFlightOption.setFlightlegs(requestBean.getOnwardFlightOption().getFlightlegs());			
				onwardFlightOption.setTotalFare(Double.parseDouble(nf.format(totalFareD*currencyRate)));
				onwardFlightOption.setFlightFare(flightFare);
				onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());	
				onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
				onwardFlightOption.setJourneySellKey(requestBean.getOnwardFlightOption().getJourneySellKey());
				onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
				onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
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
				onwardFlightOption.setNoOfConnectingPoints(requestBean.getOnwardFlightOption().getFlightlegs().size()-1);
				onwardFlightOption.setChildCheckinBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedCheckinBaggage());
				onwardFlightOption.setChildHandBaggage(requestBean.getOnwardFlightOption().getFlightFare().getChildAllowedHandBaggage());
				onwardFlightOption.setIncludedServies(requestBean.getOnwardFlightOption().getIncludedServies());
				onwardFlightOption.setBundledServiceName(requestBean.getOnwardFlightOption().getBundledServiceName());
				requestBeanNew.setOnwardFlightOption(onwardFlightOption);
				if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
					returnFlightOption=new FlightOption();	
					serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges");
					taxLevelName="";
					interMediateTax=0.0;
					taxDetail=new HashMap();
					adultFlightTaxBreakup=null;childFlightTaxBreakup=null;infantFlightTaxBreakup=null;	
					isConnecting=false;
					adultTax=0.0;tATax=0.0;tCTax=0.0;tITax=0.0;
					nf=new DecimalFormat("0.00");
					baseFareAdtD=0.0;
					baseFareChdD=0.0;	
					baseFareInfD=0.0;	
					flightFare=null;
					currencyCode="";
					totalFareD=0.0;			
					while(serviceChargesADTI.hasNext()){
						Pointer servPointer=(Pointer)serviceChargesADTI.next();
						Element servE=(Element)servPointer.getNode();
						CallLog.info(10, log+"Return ====================servE:"+servE);
						CallLog.info(10, log+"Return ============>>"+servE.getChildren("BookingServiceCharge").size());
						for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
							List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
							Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
							CallLog.info(10, log+"Return ===========================bookingServcChargeE:"+bookingServcChargeE);
							currencyCode=bookingServcChargeE.getChildText("CurrencyCode");
							double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
							taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"ADT";
							CallLog.info(10, log+"Return  taxLevelName:"+taxLevelName+" tax1:"+tax1);
							if(taxLevelName!=null && !taxLevelName.equals("")){
								if(taxDetail.containsKey(taxLevelName+"_"+"ADT")){
									double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"ADT").toString());
									interMediateTax=prevVal+tax1;
									taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(interMediateTax));
								}else{
									taxDetail.put(taxLevelName+"_"+"ADT",roundTwoDecimals(tax1));
								}
							}
						}
					}
					if(requestBean.getNoOfChilds()>0){
						serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges");
						while(serviceChargesADTI.hasNext()){
							Pointer servPointer=(Pointer)serviceChargesADTI.next();
							Element servE=(Element)servPointer.getNode();
							CallLog.info(10, log+"Return ====================servE:"+servE);
							CallLog.info(10, log+"Return ============>>"+servE.getChildren("BookingServiceCharge").size());
							for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
								List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
								Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
								CallLog.info(10, log+"Return ===========================bookingServcChargeE:"+bookingServcChargeE);
								double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
								taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"CHD";
								CallLog.info(10, log+"Return taxLevelName:"+taxLevelName+" tax1:"+tax1);
								if(taxLevelName!=null && !taxLevelName.equals("")){
									if(taxDetail.containsKey(taxLevelName+"_"+"CHD")){
										double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"CHD").toString());
										interMediateTax=prevVal+tax1;
										taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(interMediateTax));
									}else{
										taxDetail.put(taxLevelName+"_"+"CHD",roundTwoDecimals(tax1));
									}
								}
							}
						}
					}	
					if(requestBean.getNoOfInfants()>0){
						serviceChargesADTI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges");
						while(serviceChargesADTI.hasNext()){
							Pointer servPointer=(Pointer)serviceChargesADTI.next();
							Element servE=(Element)servPointer.getNode();
							CallLog.info(10, log+"Return ====================servE:"+servE);
							CallLog.info(10, log+"Return ============>>"+servE.getChildren("BookingServiceCharge").size());
							for(int b=0;b<servE.getChildren("BookingServiceCharge").size();b++){
								List bookingServcChargeL=servE.getChildren("BookingServiceCharge");
								Element bookingServcChargeE=(Element)bookingServcChargeL.get(b);
								CallLog.info(10, log+"Return ===========================bookingServcChargeE:"+bookingServcChargeE);
								double tax1=Double.parseDouble(bookingServcChargeE.getChildText("Amount"));
								taxLevelName=(bookingServcChargeE.getChildText("ChargeCode")!=null && !bookingServcChargeE.getChildText("ChargeCode").isEmpty())?bookingServcChargeE.getChildText("ChargeCode"):"INFT";
								String chargeType=bookingServcChargeE.getChildText("ChargeCode")!=null?bookingServcChargeE.getChildText("ChargeType"):"";
								CallLog.info(10, log+"Return taxLevelName:"+taxLevelName+" tax1:"+tax1);			
								if(taxLevelName!=null && !taxLevelName.equals("")){
									if(taxDetail.containsKey(taxLevelName+"_"+"INF")){
										double prevVal=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
										interMediateTax=prevVal+tax1;
										taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(interMediateTax));
									}else{
										taxDetail.put(taxLevelName+"_"+"INF",roundTwoDecimals(tax1));
									}
									if(chargeType.equalsIgnoreCase("IncludedTax")){
										double baseFareD=Double.parseDouble(taxDetail.get("INFT_INF").toString());
										double taxIncludedD=Double.parseDouble(taxDetail.get(taxLevelName+"_"+"INF").toString());
										taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
									}
								}
							}
						}
					}	
					CallLog.info(10, log+"Return taxDetail===>"+taxDetail);
					keySet1=taxDetail.keySet();
					iterator1=keySet1.iterator();
					taxCodeName1=null;
					taxAmtValue1=0.0;
					adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
					childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
					infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();	
					flightTaxBreakup=null;
					while(iterator1.hasNext()){
						taxCodeName1=(String)iterator1.next();
						if(taxCodeName1.contains("_ADT")){
							if(taxCodeName1.equalsIgnoreCase("ADT_ADT")){
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								baseFareAdtD=taxAmtValue1;
							}else{
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								tATax=tATax+taxAmtValue1;
								flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
								flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
								adultFlightTaxBreakup.add(flightTaxBreakup);
							}
						}
						if(taxCodeName1.contains("_CHD")){
							if(taxCodeName1.equalsIgnoreCase("CHD_CHD")){
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								baseFareChdD=taxAmtValue1;
							}else{
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								tCTax=tCTax+taxAmtValue1;
								flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
								flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
								childFlightTaxBreakup.add(flightTaxBreakup);
							}
						}
						if(taxCodeName1.contains("_INF")){
							if(!taxCodeName1.contains("INFT_INF")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								tITax=tITax+taxAmtValue1;
								flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
								flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1*currencyRate)));
								infantFlightTaxBreakup.add(flightTaxBreakup);
							}else{
								taxAmtValue1=Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
								baseFareInfD=taxAmtValue1;
							}
						}
					}
					adultTax=Double.parseDouble(nf.format(tATax));
					flightFare = new FlightFare();
					if(requestBean.getNoOfChilds()>0){
						childTax=Double.parseDouble(nf.format(tCTax));	
						flightFare.setChildBaseFare(Double.parseDouble(nf.format(baseFareChdD*requestBean.getNoOfChilds()*currencyRate)));
						flightFare.setChildTax(Double.parseDouble(nf.format((childTax*requestBean.getNoOfChilds())*currencyRate)));
					}else{
						baseFareChdD=0.0;
						childTax=0.0;
					}
					if(requestBean.getNoOfInfants()>0){
						infantTax=Double.parseDouble(nf.format(tITax));	
						flightFare.setInfantBaseFare(Double.parseDouble(nf.format(baseFareInfD*requestBean.getNoOfInfants()*currencyRate)));
						flightFare.setInfantTax(Double.parseDouble(nf.format((infantTax*requestBean.getNoOfInfants())*currencyRate)));
					}else{
						baseFareInfD=0.0;
						infantTax=0.0;
					}
					bp=(baseFareAdtD*requestBean.getNoOfAdults())+(baseFareChdD*requestBean.getNoOfChilds())+(baseFareInfD*requestBean.getNoOfInfants());
					tt=(adultTax*requestBean.getNoOfAdults())+(childTax*requestBean.getNoOfChilds())+(infantTax*requestBean.getNoOfInfants());	
					journeysI=root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys");
					adultFareBasisCode="";fareBasis="";productClass="";fareClassOfService="";fareSellKey="";
					while(journeysI.hasNext()){
						Pointer journeysPointer=(Pointer)journeysI.next();
						Element journeysE=(Element)journeysPointer.getNode();
						List journeyL=journeysE.getChildren("Journey");
						Element journeyE=(Element)journeyL.get(1);
						List segmentList=journeyE.getChild("Segments").getChildren("Segment");
						isConnecting=segmentList.size()>1?true:false;
						Element segmentE=(Element)segmentList.get(0);
						Element fareE=(Element)segmentE.getChild("Fares").getChildren("Fare").get(0);
						fareBasis=fareE.getChildText("FareBasisCode");
						adultFareBasisCode=fareBasis.substring(0,1);	
						productClass=fareE.getChildText("ProductClass");	
						fareClassOfService=fareE.getChildText("FareClassOfService");
						segmentE.getChild("Fares").getChildren("Fare");
						if(isConnecting){
							for(int c=0;c<segmentList.size();c++)
							{	
								Element segmentListElement1=(Element)segmentList.get(c);
								Element fareElement1= segmentListElement1.getChild("Fares");
								List fareElementList1=fareElement1.getChildren("Fare");
								for (int f=0;f<fareElementList1.size();f++){
									Element fareChildElement1=(Element)fareElementList1.get(f);
									if(c>0) {				 
										fareSellKey=fareSellKey+"^"+fareChildElement1.getChildText("FareSellKey");
									}else{
										fareSellKey=fareSellKey+fareChildElement1.getChildText("FareSellKey");					
									}
								}
							}
						}else{
							fareSellKey=fareE.getChildText("FareSellKey");
						}
					}
					fareTypeValue="";
					if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")){
						fareTypeValue="Saver Fare";
					}	
					if(productClass.equalsIgnoreCase("J")){
						fareTypeValue="Flexi Fare";			
					}
					if(productClass.equalsIgnoreCase("B")){	
						fareTypeValue="Only Hand Baggage Fare";			
					}	
					flightFare.setFareType(fareTypeValue);
					flightFare.setFareTypeCode(productClass);
					flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
					flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass,requestBean.getDestination(),requestBean.getOrigin(),requestBean.getDomOrInt()));
					flightFare.setCurrency(requestBean.getReturnFlightOption().getFlightFare().getCurrency());
					flightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD*requestBean.getNoOfAdults()*currencyRate)));
					flightFare.setAdultTax(Double.parseDouble(nf.format((adultTax*requestBean.getNoOfAdults())*currencyRate)));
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
					totalFareD=Double.parseDouble(nf.format(bp+tt));
					if(flightFare!=null){
						returnFlightOption.setConnecting(requestBean.getReturnFlightOption().isConnecting());
						returnFlightOption.setFlightOptionKey(requestBean.getReturnFlightOption().getFlightOptionKey());	
						returnFlightOption.setFlightDetKey(requestBean.getReturnFlightOption().getFlightDetKey());			
						returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
						returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
						returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
						returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());	
						returnFlightOption.setLCCFlight(true);			
						returnFlightOption.setServiceVendor("Indigo");	
						returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());	
						returnFlightOption.setFlightlegs(requestBean.getReturnFlightOption().getFlightlegs());			
						returnFlightOption.setTotalFare(Double.parseDouble(nf.format(totalFareD*currencyRate)));
						returnFlightOption.setFlightFare(flightFare);
						returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());	
						returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
						returnFlightOption.setJourneySellKey(requestBean.getReturnFlightOption().getJourneySellKey());
						returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
						returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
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
		}catch(Exception e){
			CallLog.info(10, log+"Exception in parsing FareConfirm:"+e);
		}
		if(requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
			RoundTripFlightOption roundTripFlightOption=new RoundTripFlightOption();
			roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
			roundTripFlightOption.setReturnFlightOption(returnFlightOption);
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
			roundTripFlightOption.setPlatingCarrier("6E");
			roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+returnFlightOption.getFlightOptionKey());
			roundTripFlightOption.setCabinClass("ECONOMY");
			roundTripFlightOption.setTotalJourneyDuration(String.valueOf(Integer.parseInt(onwardFlightOption.getTotalJourneyDuration())+Integer.parseInt(returnFlightOption.getTotalJourneyDuration())));
			roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare()+returnFlightOption.getFlightFare().getActualTotalBaseFare())));
			roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare()+returnFlightOption.getFlightFare().getActualTotalTaxFare())));
			roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare()+returnFlightOption.getFlightFare().getActualTotalFare())));
			requestBeanNew.setRoundTripFlightOption(roundTripFlightOption);
		}
		return requestBeanNew;
	}
}
