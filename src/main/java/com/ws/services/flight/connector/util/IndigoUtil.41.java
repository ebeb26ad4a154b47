package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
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

public class IndigoUtil {

    SOAPCommunicator soapCommunicator = new SOAPCommunicator();

    /*
     * Parses an Indigo availability response, prices each journey through a
     * PriceItinerary call and adds the resulting flight options with their
     * fares and tax breakups to the onward options for one-way trips.
     */
    public FlightSearchResponseBean parseAvailabiltyResponse(FlightSearchResponseBean flightSearchResBean, 
    		Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean, String tripType,
    		Map<String, String> credentials,String signatureS) {
    	
    	String log = new StringBuilder("[IndigoUtil]parseAvailabiltyResponse[")
				.append(tripType).append("]>>").toString();
    	
    	CallLog.info(10, log);
    	  NumberFormat nf = new DecimalFormat("0.00");
          	List<FlightLegs> flightLegT = null;
          	FlightOption flightOption =null;
			FlightFare flightFare =null;
			
    
	       try{
				Element rootElement = fmptsRespJdoc.getRootElement();
				Element childElement = null;
				Element subChildElement = null;
				List flightJourDateMarketList = null;
		
				List childList = rootElement.getChildren();
		
				Iterator childIt = childList.iterator();
		
				childElement = (Element) childIt.next();
			
	
			subChildElement = (Element) childElement.getChild("GetAvailabilityByTripResponse");
			subChildElement = (Element) subChildElement.getChild("GetTripAvailabilityResponse");
			subChildElement = (Element) subChildElement.getChild("Schedules");
		    flightJourDateMarketList = subChildElement.getChildren();
		    subChildElement = (Element) flightJourDateMarketList.get(0);
		    subChildElement = (Element) subChildElement.getChild("JourneyDateMarket");
		    subChildElement = (Element) subChildElement.getChild("Journeys");
		    List scheduleList =null;
		    scheduleList = subChildElement.getChildren();
		    int JourneyListSize = scheduleList.size();
		    String journeySellKey="";
		    Element journeyElement =null;
		    Element segmentElement =null;
		    Element segmentListElement =null;
		    Element segmentLegListElement =null;
		    
		    Element fareChildElement =null;
		    Element fareElement =null;
		    Element paxFareElement =null;
		    Element paxFareSubElement =null;
		    Element flightLegsEle =null;
		    Element flightSingleLegEle =null;
		    Element flightDesignatorEle =null;
		    Element legInfoEle =null;
		    List paxFareList = null;
		    List serviceChargeList = null;
		    List flightLegList =null;
		    List fareElementList = null;
		    Element flightDesignatorEle1 = null;
			List flightDesignatorList1 = null; 
			CallLog.info(10, "JourneyListSize:"+JourneyListSize);
			List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
			
			for (int i = 0; i < JourneyListSize; i++) {
				flightOption = new FlightOption();
				 flightFare = new FlightFare();
				  flightLegT = new ArrayList<FlightLegs>();
			    journeyElement = (Element) scheduleList.get(i);
			    segmentElement=(Element)journeyElement.getChild("Segments");
			    journeySellKey=(String)journeyElement.getChild("JourneySellKey").getText();
			  
			 	
				    List segmentList = segmentElement.getChildren("Segment");
					if(segmentList.size() != 0){
					  boolean isConnecting = segmentList.size() > 1;
			
			//Add segmentList to FG Object
					  StringBuilder totalStops = new StringBuilder();
					  flightLegT.addAll(addflightLegsNew(segmentElement,totalStops));
					  segmentListElement =(Element) segmentList.get(0);
					  fareElement = (Element)segmentListElement.getChild("Fares");
					  fareElementList = (List) fareElement.getChildren("Fare");
					  fareChildElement = (Element) fareElementList.get(0); //For FAre class
					  Element fareAmt =(Element) fareChildElement.getChildren("PaxFares").get(0);
					  fareAmt = (Element) fareAmt.getChildren("PaxFare").get(0);
					  fareAmt = (Element) fareAmt.getChildren("ServiceCharges").get(0);
					  fareAmt = (Element) fareAmt.getChildren("BookingServiceCharge").get(0);
					  String fareClass = fareChildElement.getChild("FareClassOfService").getText();
					  
					  String ruleNum =fareChildElement.getChild("RuleNumber").getText();
					  String fareseq =(String)fareChildElement.getChild("FareSequence").getText();
					  String fareApplicationType =(String)fareChildElement.getChild("FareApplicationType").getText();
					  String classOfService =(String)fareChildElement.getChild("ClassOfService").getText();
					  String productClass =(String)fareChildElement.getChild("ProductClass").getText();
						 if(productClass == null) productClass = "";
					  String fareBasis = (String)fareChildElement.getChild("FareBasisCode").getText();
					  String fareSellKey = "";
					  String adultFareBasisCode = fareBasis.substring(0, 1);
					  paxFareElement = (Element)fareChildElement.getChild("PaxFares");
					  paxFareList =  paxFareElement.getChildren("PaxFare");
					  paxFareSubElement = (Element) paxFareList.get(0);
					  String paxType =paxFareSubElement.getChild("PaxType").getText();
					  Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
					  serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
					 CallLog.info(10, "serviceChargeList size:"+serviceChargeList.size());
					  Element bookingServiceChargeEle = (Element) serviceChargeList.get(0);
					 
					 
					  String departTm = segmentListElement.getChildText("STD");
					  String fno = segmentListElement.getChild("FlightDesignator").getChildText("FlightNumber");
					  String departure = segmentListElement.getChildText("DepartureStation");
					  String arrival = segmentListElement.getChildText("ArrivalStation");
					
					  String priceItineraryReq =getItineraryTaxData(credentials,signatureS,
							  flightSearchRequestBean,flightLegT,departTm,fno,departure,arrival,isConnecting);
				
				//Passing PriceItineraryReq Request to indigo
				SOAPCommunicator soapCommunicator = new SOAPCommunicator();
				CallLog.info(10, log+"<------------------------------------------------------------>");
				CallLog.info(10, log+"<----------"+"3_"+(i+1)+"_PriceItineraryBy REQ"+"---------->");
				CallLog.info(10, log+"<------------------------------------------------------------>");
				CallLog.info(10, log+"\n"+priceItineraryReq);
				CallLog.info(10, log+"------------------------------------------------------------");
				CallLog.logXml(10, "3_"+(i+1)+"_PriceItineraryBy", priceItineraryReq,"");
				
				String bookingEndpointURL = credentials.get("booking_endpoint_URL");
				String indigoPriceItineraryResponseXml = "";
				
				if (priceItineraryReq != null && !priceItineraryReq.isEmpty()) {
					String soapActionUri = credentials.get("priceItinerary_action");

					CallLog.info(10, log + "URL = " + bookingEndpointURL + "  uri = " + soapActionUri);

					try {
						indigoPriceItineraryResponseXml = soapCommunicator.invokeHTTPWebService(bookingEndpointURL,
								soapActionUri, priceItineraryReq);
						

						CallLog.info(10, log + "<------------------------------------------------------------>");
						CallLog.info(10, log + "<----------" + "3_" + (i + 1) + "_PriceItineraryBy RES" + "---------->");
						CallLog.info(10, log + "<------------------------------------------------------------>");
						CallLog.info(10, log + "\n" + indigoPriceItineraryResponseXml);
						CallLog.info(10, log + "------------------------------------------------------------");
						CallLog.logXml(10, "3_" + (i + 1) + "_PriceItineraryByReply", indigoPriceItineraryResponseXml,"");
					} catch (Exception e) {
						CallLog.error(10, log + "Exception in PriceItineraryByReply: = " + e);
						CallLog.printStackTrace(10, e);
					}
					
					//Sum the ADULT and CHILD base fares over all segments of the availability response
					String baseFare = "0";
					String currencyCode = "";
					Double baseFareAdtD =0.0;
					Double baseFareChdD =0.0;
					Double baseFareInfD =0.0;
					for(int s=0;s<segmentList.size();s++) {
						
						Element segmentE = (Element) segmentList.get(s);
						List fareL = segmentE.getChild("Fares").getChildren("Fare");
						Element fareE = (Element) fareL.get(0);
						if(s>0) fareSellKey = fareSellKey+"^";
						fareSellKey = fareSellKey + fareE.getChildText("FareSellKey");
						List paxFareL = ((Element) fareE.getChild("PaxFares")).getChildren("PaxFare");
						for(int p=0;p<paxFareL.size();p++) {
							Element paxFareE = (Element)paxFareL.get(p);
							bookingServiceChargeEle = (Element)paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
							if((paxFareE.getChildText("PaxType")).equalsIgnoreCase("ADT") && bookingServiceChargeEle!=null) {
								baseFare = bookingServiceChargeEle.getChildText("Amount");
								currencyCode =  bookingServiceChargeEle.getChildText("CurrencyCode");
								baseFareAdtD = baseFareAdtD+Double.parseDouble(baseFare);
							}
							if((paxFareE.getChildText("PaxType")).equalsIgnoreCase("CHD") && bookingServiceChargeEle!=null) {
								baseFare = bookingServiceChargeEle.getChildText("Amount");
								currencyCode =  bookingServiceChargeEle.getChildText("CurrencyCode");
								baseFareChdD = baseFareChdD+Double.parseDouble(baseFare);
							}
							}
						
					}
					CallLog.info(10, log+"1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
					
					
					Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
					JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
					 Iterator taxAmountIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
					 Iterator TaxNameIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					    Pointer ptr;
					    String taxLevelName = "";
					    double interMediateTax = 0;
					    HashMap taxDetail = new HashMap();
					    List<FlightTaxBreakup> adultFlightTaxBreakup = null;
					    List<FlightTaxBreakup> childFlightTaxBreakup = null; 
					    List<FlightTaxBreakup> infantFlightTaxBreakup = null;
					    double adultTax = 0;
					    double tATax =0;
					    double tCTax =0;
					    double tITax =0;
					    while(taxAmountIterator.hasNext()) {
					    	ptr = (Pointer) taxAmountIterator.next();
					    	String tax =(String) ptr.getValue().toString();
					    	double tax1 =Double.parseDouble(tax);
					    	ptr = (Pointer) TaxNameIterator.next();
					    	taxLevelName = ptr.getValue().toString().trim();  
					    	CallLog.info(10, log+"taxLevelName:"+taxLevelName+" tax1:"+tax1);
					    	
					    	if (taxLevelName!=null && !taxLevelName.equals("")) {
					    		if (taxDetail.containsKey(taxLevelName+"_ADT")){
					    			double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
					    			
					    			interMediateTax = prevVal + tax1;
					    			taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(interMediateTax) );
					    			
					    		}else {
					    			taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(tax1) );
					    			
					    		}
					    	}
					    }
					    CallLog.info(10, log+"taxDetail:"+taxDetail);
					    if(flightSearchRequestBean.getNoOfChilds() > 0) {
					    	
					         taxAmountIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
					         TaxNameIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					       while(taxAmountIterator.hasNext()) {
					    	ptr = (Pointer) taxAmountIterator.next();
					    	String tax =(String) ptr.getValue().toString();
					    	double tax1 =Double.parseDouble(tax);
					    	ptr = (Pointer) TaxNameIterator.next();
					    	taxLevelName = ptr.getValue().toString().trim();   
					    	
					    	CallLog.info(10, log+"Child taxLevelName:"+taxLevelName+" tax1:"+tax1);
					    	if (taxLevelName!=null && !taxLevelName.equals("")) {
					    		if (taxDetail.containsKey(taxLevelName+"_CHD")){
					    			double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
					    			interMediateTax = prevVal + tax1;
					    			taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(interMediateTax) );
					    			
					    		}else {
					    			taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(tax1) );

					    		}
					    	}
					      }
					       CallLog.info(10, log+"with child taxDetail:"+taxDetail);
					    }
					    
					    if(flightSearchRequestBean.getNoOfInfants() > 0) {
					       taxAmountIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
					       TaxNameIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
					       Iterator ChargeTypeIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");
					       while(taxAmountIterator.hasNext()) {
					    	 ptr = (Pointer) taxAmountIterator.next();
					    	String tax =(String) ptr.getValue().toString();
					    	double tax1 =Double.parseDouble(tax);
					    	ptr = (Pointer) TaxNameIterator.next();
					    	taxLevelName = ptr.getValue().toString().trim();   
					    	
					    	ptr = (Pointer) ChargeTypeIterator.next();
					    	String chargeType = ptr.getValue().toString().trim();  
					    	if (taxLevelName!=null && !taxLevelName.equals("")) {
					    		if (taxDetail.containsKey(taxLevelName+"_INF")){
					    			double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
					    			interMediateTax = prevVal + tax1;
					    			taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(interMediateTax) );
					    			
					    		}else {
					    			taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(tax1) );

					    		}
					    		// Included taxes are taken out of the infant fee
					    		if(chargeType.equalsIgnoreCase("IncludedTax")) {
					    			double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
					    			double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
					    			taxDetail.put("INFT_INF",(baseFareD - taxIncludedD));
					    			
					    		}
					    	}
					      }
					       CallLog.info(10, log+"with Infant taxDetail:"+taxDetail);
					    }
					    Set keySet1 = taxDetail.keySet();
						Iterator iterator1 = keySet1.iterator();
						String taxCodeName1 = null;
						double taxAmtValue1 = 0;
						adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>(); 
					    infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
						FlightTaxBreakup flightTaxBreakup = null;
						while(iterator1.hasNext()){
							taxCodeName1 = (String) iterator1.next();
							if(taxCodeName1.contains("_ADT")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
								tATax=+tATax+taxAmtValue1;
									flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
									flightTaxBreakup.setTaxAmount(taxAmtValue1);
									adultFlightTaxBreakup.add(flightTaxBreakup);
							}
							if(taxCodeName1.contains("_CHD")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
								
								tCTax=tCTax+taxAmtValue1;
									flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
									flightTaxBreakup.setTaxAmount(taxAmtValue1);
									childFlightTaxBreakup.add(flightTaxBreakup);
							}if(taxCodeName1.contains("_INF")){
								flightTaxBreakup = new FlightTaxBreakup();
								taxAmtValue1 = Double.parseDouble(taxDetail.get(taxCodeName1).toString());
								tITax=tITax+taxAmtValue1;
									flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
									flightTaxBreakup.setTaxAmount(taxAmtValue1);
									infantFlightTaxBreakup.add(flightTaxBreakup);
							}
							
							}
					    adultTax =  Double.parseDouble(nf.format(tATax)); 
					    double childTax;
					    if(flightSearchRequestBean.getNoOfChilds() > 0) {
					    	childTax = Double.parseDouble(nf.format(tCTax));
					    	flightFare.setChildBaseFare(baseFareChdD);
					    	flightFare.setChildTax(childTax);
					    }else {
					    	baseFareChdD = 0.0;
					    	childTax=0.0;
					    }
					    double infantTax;
					    if(flightSearchRequestBean.getNoOfInfants() > 0) {
					    	infantTax = Double.parseDouble(nf.format(tITax));
					    	flightFare.setInfantBaseFare(baseFareInfD);
					    	flightFare.setInfantTax(infantTax);
					    	
					    }else {
					    	baseFareInfD = 0.0;
					    	infantTax=0.0;
					    }
					    
					   double  bp = (baseFareAdtD*flightSearchRequestBean.getNoOfAdults()+baseFareChdD*flightSearchRequestBean.getNoOfChilds()+baseFareInfD*flightSearchRequestBean.getNoOfInfants());
					   double  tt = (adultTax*flightSearchRequestBean.getNoOfAdults()+childTax*flightSearchRequestBean.getNoOfChilds()+infantTax*flightSearchRequestBean.getNoOfInfants());
					    flightFare.setFareType("");
						flightFare.setFareTypeCode("");
						flightFare.setCurrency(currencyCode);
						flightFare.setAdultBaseFare(baseFareAdtD * flightSearchRequestBean.getNoOfAdults());
						flightFare.setAdultTax(adultTax * flightSearchRequestBean.getNoOfAdults());
						flightFare.setCabinClass("ECONOMY");
						flightFare.setFareClass(adultFareBasisCode);
						flightFare.setRefundableInfo("");
						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
						flightFare.setTotalBaseFare(bp);
						flightFare.setTotalTax(tt);
						flightFare.setFareSellKey(fareSellKey);
					    flightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic"));
						flightOption.setOrigin(flightSearchRequestBean.getOrigin());
						flightOption.setDestination(flightSearchRequestBean.getDestination());
						flightOption.setLCCFlight(true);
						flightOption.setServiceVendor("Indigo");
						flightOption.setFlightlegs(flightLegT);
						flightOption.setTotalFare(bp+tt);
						flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
						flightOption.setFlightFare(flightFare);
						flightOption.setJourneySellKey(journeySellKey);
						flightOption.setConnecting(isConnecting);
						
						if (flightLegT != null && !flightLegT.isEmpty()) {
							flightOption.setNoOfConnectingPoints((flightLegT.size()-1));
							FlightLegs fgtf = flightLegT.get(0);
							FlightLegs fgtl = flightLegT.get((flightLegT.size() - 1));
							flightOption.setTotalJourneyDuration(calculateTimeDifferenceNew(
									fgtf.getDepDate() + "T" + fgtf.getDepTime(),
									fgtl.getArrDate() + "T" + fgtl.getArrTime(),
									"yyyy-MM-dd HH:mm:ss"));
						}
						
						onwardFlightOptions.add(flightOption);
				}
					
			}
           
				}
			try{
				if(tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
					CallLog.info(10, log+"Before Indigo Response Onward Flight Option:"+flightSearchResBean.getOnwardFlightOptions());
					flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
				}
				
			}   
			catch (Exception e) {
				CallLog.error(10, log+"Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
				CallLog.printStackTrace(10, e);
		}
		
			return flightSearchResBean;
	
		}catch(Exception e){
			CallLog.error(10, log+"Exception inside parseMasterPricerAvailabiltyResponse in setting:"+e);
		}
	       return flightSearchResBean;
	}

}
