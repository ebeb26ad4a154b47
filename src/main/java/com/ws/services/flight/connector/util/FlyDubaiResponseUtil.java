package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarOption;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.util.CallLog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

// Parses FlyDubai responses into flight search and calendar fare beans.
@SuppressWarnings("unchecked") public class FlyDubaiResponseUtil
{
	/**
	 * Reads the first exception block of a fare quote response into the error code and message.
	 * When the document does not parse, the bean is returned with no error fields set.
	 */
	public FlightSearchResponseBean parseFareForException(String responseXML)
	{	
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML); 				
		FlightSearchResponseBean flightSearchResponseBean = new FlightSearchResponseBean();
		
		if( flyDubaiDocument!= null )
		{ 		 
			String expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions" +
									"/ExceptionInformation.Exception";
			try
			{
				XPath xPath = XPath.newInstance(expression);					
				// selectSingleNode returns only the first matching exception element.
				Element reservationBalEle = (Element)xPath.selectSingleNode(flyDubaiDocument);
				
				String exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				String exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
				
				flightSearchResponseBean.setErrorCode(exceptionCode);
				flightSearchResponseBean.setErrorMsg(exceptionDesc);														 						   			
			}
			catch (JDOMException e) {
				e.printStackTrace();
			}
			
		}
		return flightSearchResponseBean;
	}
	
	
	/**
	 * Builds calendar fare options from a fare quote response. It keeps the cheapest option per
	 * departure date, pads the onward dates from getPlusMinusDates with empty entries, and pairs
	 * up to seven onward dates with up to seven return dates for a round trip. It parses
	 * currencyRate from the credentials map, so that entry must hold a number.
	 */
	public FlightCalendarFareSearchResponseBean parseCalendarFareResponseNew(String responseXML, RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean, FlightCalendarFareSearchResponseBean responseBean, HashMap<String, String> flyDubaiCredentials) throws JDOMException
	{
		Document flyDubaiDocument = ParamMappingUtil.parseXML( responseXML ); 	
		
		String exceptionCode = "";
		String exceptionDesc = "";
		
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		
		// Creates two empty ArrayList objects 
		List<FlightCalendarOption> onwardFlightOptions		  	= new ArrayList<FlightCalendarOption>();
		List<FlightCalendarOption> returnFlightOptions			= new ArrayList<FlightCalendarOption>();
		
		FlightCalendarOption flightOption 	= null;				
		FlightFare flightFare 		= null;		
		
		DecimalFormat numFormat = new DecimalFormat(".##");	
		
		// Every supplier amount is multiplied by this rate before it is exposed. For example, a
		// 100.0 tax at a rate of 0.5 is shown as 50.0.
		double  currencyRate	=	Double.parseDouble(flyDubaiCredentials.get("currencyRate"));		
		
		int numSeatsAvailable   	= 0;
		int totalJourneyDuration	= 0;

		double totalFare 	= 0.0;	
		double totalBaseFare= 0.0;
        double totalTax		= 0.0;

        double adultBaseFare= 0.0;
        double adultTax		= 0.0;
        double childBaseFare= 0.0;
        double childTax		= 0.0;
        double infantBaseFare= 0.0;
        double infantTax	= 0.0;
        double baseFareAmt  = 0.0;
        double baseFareAmtNoTaxes  = 0.0;
        
        List<FlightLegs> flightLegList = null;
		List<FlightLegs> returnFlightlegs = null;

		// A missing security GUID is stored as an empty token on each option.
		String securityToken    	= (requestBean.getSecurityGUID() == null) ? "" : requestBean.getSecurityGUID();

		int noOfAdult					= searchRequestBean.getNoOfAdults();	
		int noOfChild					= searchRequestBean.getNoOfChilds();
		int noOfInfant					= searchRequestBean.getNoOfInfants();
		
		String destination					= searchRequestBean.getDestination();
		
		// TreeMap keeps the dates in ascending order, so the return options built from it come out
		// sorted by date.
		Map<Date, FlightCalendarOption> flightCalenderMap = new TreeMap<Date, FlightCalendarOption>();
		
		if( flyDubaiDocument!= null )
		{ 			
			String expressionEx = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions" +
									"/ExceptionInformation.Exception";
			
			XPath xPathEx = XPath.newInstance(expressionEx);					
			Element reservationBalEle = (Element)xPathEx.selectSingleNode(flyDubaiDocument);
			
			exceptionCode = reservationBalEle.getChildText("ExceptionCode");
			exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			
			// Fares are parsed only when the exception code is "1". Otherwise the response bean is
			// returned unchanged.
			if(exceptionCode.equals("1")){
			
				responseBean.setStatusCode(exceptionCode);
				responseBean.setStatusMessage(exceptionDesc);
				
				String expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/FlightSegments" +
										"/FlightSegment";
					
				XPath xPath = XPath.newInstance(expression);					
				List<Element> flightSegmentList = xPath.selectNodes(flyDubaiDocument);	
				
				String currencyExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/RequestedCurrencyOfFareQuote";
				XPath currencyXPath = XPath.newInstance(currencyExpression);
				Element curremcyElement = (Element)currencyXPath.selectSingleNode(flyDubaiDocument);
				String currency = curremcyElement.getValue().trim();
					
				String segmentExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails" +
						"/SegmentDetail";				
				XPath segmentXPath = XPath.newInstance(segmentExpression);					
				List<Element> segmentDetailList = segmentXPath.selectNodes(flyDubaiDocument);
					
				// The LFIDs in SegmentDetails, in document order. A flight segment whose LFID is
				// not in this set is skipped.
				Set<String> lfidSet = new LinkedHashSet<String>(); 
					
				if(segmentDetailList.size() > 0){						
					for(int s=0; s<segmentDetailList.size(); s++){						
						Element segmentDetailElement = segmentDetailList.get(s);
						lfidSet.add(segmentDetailElement.getChildText("LFID").trim());
						}
					}						
					
				String taxExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/TaxDetails" +
											"/TaxDetail";
					
				XPath taxXPath = XPath.newInstance(taxExpression);					
				List<Element> taxDetailList = taxXPath.selectNodes(flyDubaiDocument);
					
				// These lists stay null when the response has no TaxDetail. The tax loops below
				// check taxDetailList first, so the null lists are not read in that case.
				List<Map<String, String>> taxMapList = null; 
				List<Map<String, String>> taxDescriptionList = null;
				Map<String, String> taxMap = null;
				Map<String, String> taxDescriptionMap = null;
					
				Element taxElement = null;
				if(!taxDetailList.isEmpty()){
					
				taxMapList = new ArrayList<Map<String, String>>();
				taxDescriptionList = new ArrayList<Map<String, String>>();
							
				for(int i=0; i<taxDetailList.size(); i++){
							
					taxMap = new HashMap<String, String>();
					taxDescriptionMap = new HashMap<String, String>();							
					taxElement = taxDetailList.get(i);				
					// Each map holds one TaxID. getTaxCode and getTaxDescription look up a TaxID
					// across these maps.
					taxMap.put( taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxCode").trim() );
					taxDescriptionMap.put( taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxDesc").trim() );							
					taxMapList.add(taxMap);
					taxDescriptionList.add(taxDescriptionMap);
						}
					}
				
				long startTime  = System.currentTimeMillis();
					// Iterates the member flights list
				if(flightSegmentList.size() > 0){
				CallLog.info(4, "Fly dubai  flight flightSegmentList calender : " + flightSegmentList.size());
				for(int i=0; i<flightSegmentList.size(); i++){								
						Element flightSegmentElement = flightSegmentList.get(i);
								
						String lfid = flightSegmentElement.getChildText("LFID").trim();
						String DepartureDate = flightSegmentElement.getChildText("DepartureDate").trim();						
							// Skips segments that have no LFID or that have no matching
							// SegmentDetail.
							if(lfid == null || lfid.isEmpty() || !( lfidSet.contains(lfid) ) )
								continue;
									
							String legCount = flightSegmentElement.getChildText("LegCount").trim();
							// A LegCount of "1" routes the options to the onward list. Any other
							// count routes them to the return list.
							String tripType1 = legCount.equals("1") ? "OneWay" : "Return";
													
							// Picks the SegmentDetail that matches both this LFID and this
							// departure date. Only the first match is used.
							String segmentWiseExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails" +
							"/SegmentDetail[LFID='"+ lfid +"']"+ "[DepartureDate='"+ DepartureDate +"']";
									
							XPath segmentWiseXPath = XPath.newInstance(segmentWiseExpression);					
							List<Element> SegmentDetailList = segmentWiseXPath.selectNodes(flyDubaiDocument);
								
							Element segementEle = SegmentDetailList.get(0);
								
							String segmentOrigin 		= segementEle.getChildText("Origin");
							String departureDate 		= segementEle.getChildText("DepartureDate");
							String flightNum 			= segementEle.getChildText("FlightNum");
							String flightTime 			= segementEle.getChildText("FlightTime");
							String segmentDestination 	= segementEle.getChildText("Destination");
							String numStops 			= segementEle.getChildText("Stops");
							String operatingCarrier 	= segementEle.getChildText("OperatingCarrier").trim();
							
							flightFare = null;		
														
							List<Element> fareTypeList = flightSegmentElement.getChild("FareTypes").getChildren("FareType");
							
							List<FlightTaxBreakup> adultFlightTaxBreakup = null;
							List<FlightTaxBreakup> childFlightTaxBreakup = null;
							List<FlightTaxBreakup> infantFlightTaxBreakup = null;
							FlightTaxBreakup flightTaxBreakup = null;
							Element fareTypeElement = null;
							
							FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails = null;		
							
							String taxCode = "";
							String taxDesc = "";
						
						
							if(fareTypeList.size() > 0){
								
								
							// Each FareType becomes its own calendar option. The per-option
							// counters and fares are reset here so that no values carry over from
							// the previous fare type.
							for(int j=0; j<fareTypeList.size(); j++){
									
								numSeatsAvailable   	= 0;
	
								totalJourneyDuration	= 0;
	
								boolean isAdultBaggageIncluded = false;
								boolean isChildBaggageIncluded = false;
								boolean isInfantBaggageIncluded = false;
								
								totalFare 	= 0.0;
								totalBaseFare= 0.0;
								totalTax	= 0.0;
								adultBaseFare= 0.0;
								adultTax	= 0.0;
								childBaseFare= 0.0;
								childTax	= 0.0;
								infantBaseFare= 0.0;
								infantTax	= 0.0;
								
								flightFare 	= new FlightFare();		
								flyDubaiFlightOptionDetails		= new FlyDubaiFlightOptionDetails();		
														
								flyDubaiFlightOptionDetails.setSecurityToken(securityToken);
																
								flyDubaiFlightOptionDetails.setLfid(lfid);										
								
								fareTypeElement = fareTypeList.get(j);
															
								flightOption = new FlightCalendarOption();
								flightOption.setSupplierCurrency(currency);
								flightOption.setDestination(segmentDestination);
								flightOption.setOrigin(segmentOrigin);
								flightOption.setFareFound(true);
								
								flightOption.setStopover("0");
								// FlightTime is read as minutes and truncated to an int. For
								// example, 135.0 becomes 135.
								int ttt = (int) Double.parseDouble(flightTime);
								flightOption.setTotalJourneyDuration(ttt);	
								
								flightOption.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
								flightOption.setServiceVendor("FlyDubai");
								
								// Reorders the date part of "yyyy-MM-ddThh:mm:ss" into
								// "dd-MM-yyyy". This is the same pattern that dateFormat1 parses
								// when the options are grouped by date below.
								flightOption.setOnwardDate(departureDate.split("T")[0].split("-")[2]+"-"+departureDate.split("T")[0].split("-")[1]+"-"+departureDate.split("T")[0].split("-")[0]);
							
								
								List<Element> inforList = fareTypeElement.getChild("FareInfos").getChildren("FareInfo");
									
								String passengerTypeId = "";
								
								if(inforList.size() > 0){
									
									String cabinClass = "";
									String cabin = "";
									Element fareInfoElement = null;
									
									for(int k=0; k<inforList.size(); k++){
																				
										fareInfoElement = inforList.get(k);
										
										passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();
										
										cabinClass = fareInfoElement.getChildText("Cabin");							
										
										cabin = fareInfoElement.getChildText("Cabin");													
										
										
										// For a business search, FareInfos in any other cabin are
										// skipped. For other searches, every cabin is kept.
										if(searchRequestBean.getCabinClass().trim().equalsIgnoreCase( "BUSINESS".toString() ) ){
											
											if(!( cabin.equalsIgnoreCase( "BUSINESS".toString() ) ))
											continue;
										}
										
										
										flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
										flightFare.setDiscountPrice(0.0);
										flightFare.setServiceChargePrice(0.0);
										flightFare.setCurrency(searchRequestBean.getPreferedCurrency());
										
										// PTCID "1" fills the adult fields, "6" fills the child
										// fields and "5" fills the infant fields. Any other PTCID
										// sets only the shared fare fields.
										if(passengerTypeId.equals("1")){
											
											flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
											baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
											baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
											// The per-person tax is the gross amount minus the net
											// amount. For example, 500 - 400 = 100. The base fare
											// is the net amount times the passenger count, so 400
											// * 2 adults = 800.
											adultTax = baseFareAmt - baseFareAmtNoTaxes;
											adultBaseFare = baseFareAmtNoTaxes * noOfAdult;	
											
											
											flightFare.setAdultBaseFare(adultBaseFare * currencyRate);
											// The adult tax is multiplied by the passenger count
											// here. The adultTax variable keeps the per-person
											// value, and that value is what feeds totalTax below.
											flightFare.setAdultTax((adultTax * currencyRate) * noOfAdult);
											
											cabinClass = fareInfoElement.getChildText("Cabin").trim();
											
											flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
											flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());
											// An empty SeatsAvailable is read as 0. This value is
											// copied onto every leg built for this fare type.
											numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().equals("") ? 0 : Integer.parseInt( fareInfoElement.getChildText("SeatsAvailable").trim() );
																						
											List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
											
											adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
											Element applicableTaxDetailElement = null;
											
											String adultBaggageDescription = "";
											
											if(!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()){
										
												for(int l=0; l<applicableTaxDetailsList.size(); l++){
													
													flightTaxBreakup = new FlightTaxBreakup();
													applicableTaxDetailElement = applicableTaxDetailsList.get(l);											
													
													taxCode = getTaxCode( taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													taxDesc = getTaxDescription( taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													
													// A tax code of BAGB, BAGL, BAGX or JBAG marks
													// checked baggage as included. When none of these
													// codes appears, the fare is labelled "No Baggage".
													// The baggage fields are only set when the response
													// has tax details.
													if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
														isAdultBaggageIncluded = true;
														adultBaggageDescription = taxDesc;
													}
												
													flightTaxBreakup.setTaxCode( taxCode );
													// Each tax line is converted with currencyRate. The
													// stored code and description come from the
													// TaxDetail with the same TaxID.
													flightTaxBreakup.setTaxAmount( Double.parseDouble( applicableTaxDetailElement.getChildText("Amt").trim() ) * currencyRate);
													flightTaxBreakup.setTaxDesc(taxDesc);
													
													adultFlightTaxBreakup.add(flightTaxBreakup);
												}
												
												if(isAdultBaggageIncluded){
													
													
													if(adultBaggageDescription != null && adultBaggageDescription.length() > 0){
														
														adultBaggageDescription.contains("kg");
													}
												}
												else{
													flightFare.setAdultAllowedCheckinBaggage("No Baggage");
												}
												
												flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);	
											}
										}
										
										if(passengerTypeId.equals("6")){
											
											flyDubaiFlightOptionDetails.setChildFareID( fareInfoElement.getChildText("FareID").trim() );
											baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
											baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
											// This follows the adult rule with the child count.
											// The tax is the gross amount minus the net amount per
											// child, and the base fare is the net amount times
											// noOfChild.
											childTax = baseFareAmt - baseFareAmtNoTaxes;
											childBaseFare = baseFareAmtNoTaxes * noOfChild;										
											
											
											flightFare.setChildBaseFare(childBaseFare * currencyRate);
											flightFare.setChildTax((childTax * currencyRate)  * noOfChild);
											
											List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
											
											childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
											Element applicableTaxDetailElement = null;

											String childBaggageDescription = "";
											
											if(taxDetailList.size() > 0 && taxDescriptionList.size() > 0){
										
												for(int l=0; l<applicableTaxDetailsList.size(); l++){
													
													flightTaxBreakup = new FlightTaxBreakup();
													applicableTaxDetailElement = applicableTaxDetailsList.get(l);											
													
													taxCode = getTaxCode( taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													taxDesc = getTaxDescription( taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													
													if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
														isChildBaggageIncluded = true;
														childBaggageDescription = taxDesc;
													}
																									
													flightTaxBreakup.setTaxCode( taxCode );
													flightTaxBreakup.setTaxAmount( Double.parseDouble( applicableTaxDetailElement.getChildText("Amt").trim() ) * currencyRate);
													flightTaxBreakup.setTaxDesc(taxDesc);
													
													childFlightTaxBreakup.add(flightTaxBreakup);
												}
												
												if(isChildBaggageIncluded){
													
													
													if(childBaggageDescription != null && childBaggageDescription.length() > 0){
														
														childBaggageDescription.contains("kg");
													}
												}
												else{
													flightFare.setChildAllowedCheckinBaggage("No Baggage");
												}
												
												flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
											}
										}
										
										if(passengerTypeId.equals("5")){
											
											flyDubaiFlightOptionDetails.setInfantFareID( fareInfoElement.getChildText("FareID").trim() );
											baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
											baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
											// This follows the adult rule with the infant count.
											// The tax is the gross amount minus the net amount per
											// infant, and the base fare is the net amount times
											// noOfInfant.
											infantTax = baseFareAmt - baseFareAmtNoTaxes;
											infantBaseFare = baseFareAmtNoTaxes * noOfInfant;
											
											flightFare.setInfantBaseFare(infantBaseFare * currencyRate);
											flightFare.setInfantTax((infantTax * currencyRate) * noOfInfant);
											
											List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
											
											infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
											Element applicableTaxDetailElement = null;
											
											String infantBaggageDescription = "";
											
											if(!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()){
										
												for(int l=0; l<applicableTaxDetailsList.size(); l++){
													
													flightTaxBreakup = new FlightTaxBreakup();
													applicableTaxDetailElement = applicableTaxDetailsList.get(l);											
													
													taxCode = getTaxCode( taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													taxDesc = getTaxDescription( taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													
													if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
														isInfantBaggageIncluded = true;
														infantBaggageDescription = taxDesc;
													}
												
													flightTaxBreakup.setTaxCode( taxCode );
													flightTaxBreakup.setTaxAmount( Double.parseDouble( applicableTaxDetailElement.getChildText("Amt").trim() ) * currencyRate);
													flightTaxBreakup.setTaxDesc(taxDesc);
													
													infantFlightTaxBreakup.add(flightTaxBreakup);
												}
												if(isInfantBaggageIncluded){
													
													
													if(infantBaggageDescription != null && infantBaggageDescription.length() > 0){
														
														infantBaggageDescription.contains("kg");
													}
												}
												else{
													flightFare.setInfantAllowedCheckinBaggage("No Baggage");
												}
												
												flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
											}
										}			
									}
										
									// Sums the three passenger types as computed above. The shown
									// totals are scaled by currencyRate, while the "actual" totals
									// keep the supplier currency. For example, a base fare of 800
									// and a tax of 100 at a rate of 0.5 give a shown total of 450
									// and an actual total of 900.
									totalBaseFare = adultBaseFare	+ childBaseFare   + infantBaseFare;
									totalTax	  = adultTax	+ childTax		  + infantTax;
									flightFare.setTotalBaseFare(totalBaseFare * currencyRate);
									flightFare.setTotalTax(totalTax * currencyRate);
                                    
                                    flightFare.setActualTotalBaseFare(totalBaseFare);
                                    flightFare.setActualTotalTaxFare(totalTax);
                                    flightFare.setActualTotalFare(totalBaseFare + totalTax);
								
									flightOption.setFlightFare(flightFare);
									flightOption.setServiceVendor("FlyDubai");
                                    flightOption.setPlatingCarrier("FZ");
									flightOption.setTotalFare( (totalBaseFare + totalTax) * currencyRate );
								
									
									List<Element> segmentLegDetailList = flightSegmentElement.getChild("FlightLegDetails").getChildren("FlightLegDetail");
									
									flightLegList = new ArrayList<FlightLegs>();
									returnFlightlegs = new ArrayList<FlightLegs>();
									FlightLegs flightLegs = null;
									
									String segLegDeptDate = "";
									String legDepDate = "";
									String segLegPFID = "";
									String legPFID = "";
									
									for(int pf=0; pf<segmentLegDetailList.size(); pf++){
										
										Element segmentEle = segmentLegDetailList.get(pf);										
										
										segLegPFID = segmentEle.getChildText("PFID").trim();
										// Looks up LegDetail by PFID. The departure date check
										// below then picks the leg for this date, because one PFID
										// can appear on several dates.
										String legDetailExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/LegDetails" +
										"/LegDetail[PFID="+ segLegPFID +"]";
										
										XPath legDetailXPath = XPath.newInstance(legDetailExpression);					
										List<Element> legDetailList = legDetailXPath.selectNodes(flyDubaiDocument);
										
										Element legDetailElement = null;
										
										if(!legDetailList.isEmpty()){
											
											for(int l=0; l<legDetailList.size(); l++){
																																			
												legDetailElement = legDetailList.get(l);
												legPFID = legDetailElement.getChildText("PFID").trim();
												segLegDeptDate = segmentEle.getChildText("DepartureDate").trim();
												legDepDate = legDetailElement.getChildText("DepartureDate").trim();
												
												if(segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate)){
													
													flightLegs = new FlightLegs();
													
													String arrivalDateTime = legDetailElement.getChildText("ArrivalDate").trim();
													
													// Splits the ISO date-time at "T" into a date part
													// and a time part. A value with no "T" would make
													// substring fail.
													flightLegs.setDepDate( legDepDate.substring(0, legDepDate.indexOf("T")) );
													flightLegs.setDepTime( legDepDate.substring(legDepDate.indexOf("T")+1) );
													
													flightLegs.setArrDate( arrivalDateTime.substring(0, arrivalDateTime.indexOf("T")) );
													flightLegs.setArrTime( arrivalDateTime.substring(arrivalDateTime.indexOf("T")+1) );
													
													flightLegs.setOrigin( legDetailElement.getChildText("Origin").trim() );
													flightLegs.setDestination( legDetailElement.getChildText("Destination").trim() );
													flightLegs.setFlightNumber( legDetailElement.getChildText("FlightNum").trim() );
													flightLegs.setCarrierName( legDetailElement.getChildText("OperatingCarrier").trim() );
													
													double tt1 = Double.parseDouble(legDetailElement.getChildText("FlightTime").trim());
													int tt = (int) tt1;
													// Minutes are shown as hours and minutes. For
													// example, 135 is shown as "2h 15m".
													int hours = tt / 60;
													int minutes = tt % 60;
													
													flightLegs.setJourneyDuration(  hours+"h "+minutes+"m"  );
													flightLegs.setFlightTime(tt);
													
													flightLegs.setDepTerminal( legDetailElement.getChildText("FromTerminal").trim() );
													flightLegs.setArrTerminal( legDetailElement.getChildText("ToTerminal").trim() );
													
													flightLegs.setNumSeatsAvailable( numSeatsAvailable );
													flightLegs.setCabinClass(cabinClass);
													flightLegs.setStopover(numStops);
													flightLegs.setCarrier(operatingCarrier);
													
													flightLegs.setCarrierName( "Fly Dubai" );
													
													flightLegList.add(flightLegs);												
													
													// An empty leg FlightTime adds 0 to
													// totalJourneyDuration. A non-empty one adds the
													// segment FlightTime (ttt), not the leg's own time.
													int flightTimes = legDetailElement.getChildText("FlightTime").trim().equals("") ? 0 : ttt;
													
													if(tripType1.equalsIgnoreCase("OneWay"))
														flightLegList.add(flightLegs);	
													else
														returnFlightlegs.add(flightLegs);
														
													totalJourneyDuration = totalJourneyDuration + flightTimes;												
												}	
											}										
										}								
									}
									
									flightOption.setFlightlegs(flightLegList);
									
									if(returnFlightlegs.size() > 0)
										flightOption.setReturnFlightlegs(returnFlightlegs);
									
									// The stopover count is the number of legs in the list minus
									// one.
									flightOption.setStopover(( flightLegList.size() -1 )+"");																
									
									if(tripType1.equalsIgnoreCase("OneWay")){									
										flightOption.setOnwardCabinClass(cabinClass);
										onwardFlightOptions.add(flightOption);								
									}
									else{
										flightOption.setReturnCabinClass(cabinClass);
										returnFlightOptions.add(flightOption);										
									}
								}
							}			
						}						
					}
				}
			long endTime  = System.currentTimeMillis();
			CallLog.info(100, "Fly dubai round parsing Time taken ===>" + (endTime-startTime));
			 
			startTime  = System.currentTimeMillis();
			DateFormat dateFormat1 = new SimpleDateFormat("dd-MM-yyyy");			
			try {
			
			// Grouping by date uses dateFormat1 to parse the "dd-MM-yyyy" onward date. A
			// ParseException lands in the catch below and ends the grouping early.
			if (onwardFlightOptions != null && onwardFlightOptions.size() > 0) {
			
			// keeps the cheapest onward option per departure date
			for (int o = 0; o < onwardFlightOptions.size(); o++) {
			
				// On equal fares, the option seen first is kept, because only a strictly lower
				// fare replaces it.
				if (flightCalenderMap.size() == 0) {
					flightCalenderMap.put(dateFormat1.parse(onwardFlightOptions.get(o).getOnwardDate()),onwardFlightOptions.get(o));
					} 
				else if (flightCalenderMap.containsKey(dateFormat1.parse(onwardFlightOptions.get(o).getOnwardDate()))) {
					if (onwardFlightOptions.get(o).getTotalFare() < (flightCalenderMap.get(dateFormat1.parse(onwardFlightOptions.get(o).getOnwardDate()))).getTotalFare()	) 
							{
							flightCalenderMap.put(dateFormat1.parse(onwardFlightOptions.get(o).getOnwardDate()),onwardFlightOptions.get(o));
							}
						}	
					else {
						flightCalenderMap.put(dateFormat1.parse(onwardFlightOptions.get(o).getOnwardDate()),onwardFlightOptions.get(o));
						}
					}
				String onwardDt = searchRequestBean.getOnwardDate();
				
				// The onward list is rebuilt in the order of these dates. Options on dates outside
				// this range are dropped.
				List<Date> onwrdDates = getPlusMinusDates(onwardDt); 
				
				// dates around the requested one without a fare get an empty entry
				for(int i=0;i<onwrdDates.size();i++)
					{
					if(!flightCalenderMap.containsKey(onwrdDates.get(i)))
						{
						FlightCalendarOption flightCal = new FlightCalendarOption();
						flightCal.setFareFound(false);
						// The placeholder entry uses the same "dd-MM-yyyy" format as the real
						// options.
						flightCal.setOnwardDate(dateFormat.format(onwrdDates.get(i)));
						flightCalenderMap.put(onwrdDates.get(i), flightCal);
						}
					}
				onwardFlightOptions = new ArrayList<FlightCalendarOption>();
				for(int i=0;i<onwrdDates.size();i++)
					{
					onwardFlightOptions.add(flightCalenderMap.get(onwrdDates.get(i)));
					}			
				} 
				endTime  = System.currentTimeMillis();
				CallLog.info(100, "Fly dubai round Onward Calender Map Time taken ===>" + (endTime-startTime));
				
				startTime  = System.currentTimeMillis();
				// The map is cleared so that return options are grouped separately from the onward
				// ones.
				flightCalenderMap = new TreeMap<Date, FlightCalendarOption>();
				if (returnFlightOptions != null && returnFlightOptions.size() > 0) {
					// keeps the cheapest return option per departure date
					for (int r = 0; r < returnFlightOptions.size(); r++) {
						if (flightCalenderMap.size() == 0) {
							flightCalenderMap.put(dateFormat1.parse(returnFlightOptions.get(r).getOnwardDate()),returnFlightOptions.get(r));
							} 
						else if (flightCalenderMap.containsKey(dateFormat1.parse(returnFlightOptions.get(r).getOnwardDate()))) {
							if (returnFlightOptions.get(r).getTotalFare() < (flightCalenderMap.get(dateFormat1.parse(returnFlightOptions.get(r).getOnwardDate()))).getTotalFare())
								{
								flightCalenderMap.put(dateFormat1.parse(returnFlightOptions.get(r).getOnwardDate()),returnFlightOptions.get(r));
								}
							} 
						else {														
								flightCalenderMap.put(dateFormat1.parse(returnFlightOptions.get(r).getOnwardDate()),returnFlightOptions.get(r));
							}
						}
					
				 returnFlightOptions =new ArrayList<FlightCalendarOption>() ;
					// Unlike the onward list, the return list keeps every fared date in ascending
					// order, with no padding to a date range.
					for(Map.Entry entry:flightCalenderMap.entrySet()){
						returnFlightOptions.add((FlightCalendarOption)entry.getValue());
					}
				}
			}
			catch (Exception e) 
			{
				CallLog.info(4, "Fly dubai calender call  ===>"+e);
				}
			
			endTime  = System.currentTimeMillis();
			CallLog.info(100, "Fly dubai round Return Calender Map Time taken ===>" + (endTime-startTime));
			
			startTime  = System.currentTimeMillis();
			List<FlightCalendarOption> calenderList =new ArrayList<FlightCalendarOption>();
			FlightCalendarOption flightOptionForCal	=	null;
			
			// Builds the cross product of up to 7 onward and 7 return dates, so at most 49
			// options. Only the onward option's fareFound flag decides whether a pair is priced.
			if(searchRequestBean.getTripType().equalsIgnoreCase("RoundTrip"))
				{
				         // combines the first seven onward and return dates
				         for(int i=0;i<onwardFlightOptions.size() && i < 7;i++)  
				        	 {
				        	 for(int j=0;j<returnFlightOptions.size() && j < 7 ;j++)
				        	 {
				        	 flightOptionForCal	=	new FlightCalendarOption();				        	 
					         if(onwardFlightOptions.get(i).isFareFound())
						         {
					        	 flightOptionForCal.setFareFound(true);						         	 
						         flightOptionForCal.setCheapestOption(true);
						         // The combined price is the sum of the onward and return totals,
						         // both already converted by currencyRate.
						         flightOptionForCal.setTotalFare(onwardFlightOptions.get(i).getTotalFare() + returnFlightOptions.get(j).getTotalFare());
						         flightOptionForCal.setOrigin(onwardFlightOptions.get(i).getOrigin());
						         flightOptionForCal.setDestination(onwardFlightOptions.get(i).getDestination());
						         flightOptionForCal.setSupplierCurrency(onwardFlightOptions.get(i).getSupplierCurrency());
						         flightOptionForCal.setOnwardDate(onwardFlightOptions.get(i).getOnwardDate());
						         flightOptionForCal.setReturnDate(returnFlightOptions.get(j).getOnwardDate());
						         flightOptionForCal.setLCCFlight(true);
						         flightOptionForCal.setStopover(onwardFlightOptions.get(i).getStopover());
								 flightOptionForCal.setTotalJourneyDuration(onwardFlightOptions.get(i).getTotalJourneyDuration() +returnFlightOptions.get(j).getTotalJourneyDuration());
								 flightOptionForCal.setReturnAirline("FZ");
								 flightOptionForCal.setOnwardAirline("FZ");
								 // The fare breakdown comes from the onward option only. The
								 // return fare is counted in totalFare but not in this breakdown.
								 flightOptionForCal.setFlightFare(onwardFlightOptions.get(i).getFlightFare());						
								 flightOptionForCal.setFlightlegs(onwardFlightOptions.get(i).getFlightlegs());
								 // The return legs come from the return option's returnFlightlegs.
								 // Those are filled only for segments whose LegCount is not "1".
								 flightOptionForCal.setReturnFlightlegs(returnFlightOptions.get(j).getReturnFlightlegs());
								 flightOptionForCal.setFareType(onwardFlightOptions.get(i).getFareType());
								 flightOptionForCal.setOnwardCabinClass(onwardFlightOptions.get(i).getOnwardCabinClass());
								 flightOptionForCal.setReturnCabinClass(returnFlightOptions.get(j).getReturnCabinClass());								 
								 flightOptionForCal.setServiceVendor(onwardFlightOptions.get(i).getServiceVendor());
								 flightOptionForCal.setPlatingCarrier("FZ");
				        	 
				        	 
				        	 calenderList.add(flightOptionForCal);
				        		 }
				        	
				        	else
				        	{
				        		CallLog.info(4,"FareFound:"+ onwardFlightOptions.get(i).isFareFound() + "----"+onwardFlightOptions.get(i).getOnwardDate() + "-" + returnFlightOptions.get(j).getOnwardDate());	
				        		
				        		 flightOptionForCal.setFareFound(false);	
				        		 flightOptionForCal.setServiceVendor("FlyDubai");
				        		 flightOptionForCal.setOnwardDate(onwardFlightOptions.get(i).getOnwardDate());
					        	 flightOptionForCal.setReturnDate(returnFlightOptions.get(j).getOnwardDate());
					        	 flightOptionForCal.setReturnAirline("FZ");
						    	 flightOptionForCal.setOnwardAirline("FZ");
						    	 flightOptionForCal.setStopover("0");
						    	 // An unpriced pair carries a total fare of 0.0 and a duration of
						    	 // 0, with fareFound set to false.
						    	 flightOptionForCal.setTotalFare(0.0);
						    	 flightOptionForCal.setPlatingCarrier("FZ");
								 flightOptionForCal.setTotalJourneyDuration(0);
					        	 calenderList.add(flightOptionForCal);
				        		}
				        	 }
				        	 
				        	 }
				         
				        responseBean.getCalFlightOptions().addAll(calenderList);				         
				         
				}
			else
			{			
				// For trips other than a round trip, the date-padded onward list is returned as it
				// is.
				responseBean.getCalFlightOptions().addAll(onwardFlightOptions);
				
			}
			endTime  = System.currentTimeMillis();
			CallLog.info(4, "Fly dubai round Calender option Time taken ===>" + (endTime-startTime));
			}
		}
		return responseBean;
	}
}
