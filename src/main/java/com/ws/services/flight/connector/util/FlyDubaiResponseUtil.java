/*
 * Converts XML replies from an airline booking service into the program's search, calendar,
 * booking, service-quote and PNR beans. Most methods start the same way: parseXML builds a JDOM
 * document, an XPath reads the Exceptions node, and the fare parsers go on only when its
 * ExceptionCode is "1". The fare parsers build TaxID lookup lists, walk FlightSegment, FareType
 * and FareInfo nodes to price each passenger type, join legs through PFID and departure date, and
 * split options into onward and return lists by LegCount. Amounts are multiplied by the
 * currencyRate entry of the credentials map. The class has no fields, so calls share no state.
 */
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
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.payment.bean.PaymentResponse;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.Payment;
import com.ws.services.flight.bean.booking.ReturnFlightBooking;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.ServiceQuote;
import java.text.NumberFormat;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import java.text.ParseException;
import java.util.Calendar;

// Parses FlyDubai responses into flight search and calendar fare beans.
@SuppressWarnings("unchecked") public class FlyDubaiResponseUtil
{
	/**
	 * Reads only the exception code and description of a fare-quote reply into a new bean. When
	 * parseXML yields null, the bean comes back with neither field set. Only a JDOMException from
	 * building or evaluating the XPath is caught and printed; any other exception propagates to
	 * the caller.
	 */
	public FlightSearchResponseBean parseFareForException(String responseXML)
	{	
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML); 				
		FlightSearchResponseBean flightSearchResponseBean = new FlightSearchResponseBean();
		
		if( flyDubaiDocument!= null )
		{ 		 
			// The Exceptions block is present on successful quotes as well, so this method copies
			// whatever code and description it finds, whatever the code's value, without deciding
			// success or failure itself.
			String expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions" +
									"/ExceptionInformation.Exception";
			try
			{
				XPath xPath = XPath.newInstance(expression);					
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
	 * Builds calendar fare cells from a fare-quote reply. Each priced fare type becomes a
	 * FlightCalendarOption, the cheapest option per departure date is kept, onward dates are
	 * padded to a seven-day window around the requested onward date, and for RoundTrip searches
	 * onward and return dates are crossed into combined cells. Results are appended to
	 * responseBean's calendar options and that same bean is returned. When the exception code is
	 * not "1", nothing is set or added.
	 */
	public FlightCalendarFareSearchResponseBean parseCalendarFareResponseNew(String responseXML, RetrieveFareQuoteRequestBean requestBean, FlightSearchRequestBean searchRequestBean, FlightCalendarFareSearchResponseBean responseBean, HashMap<String, String> flyDubaiCredentials) throws JDOMException
	{
		Document flyDubaiDocument = ParamMappingUtil.parseXML( responseXML ); 	
		
		String exceptionCode = "";
		String exceptionDesc = "";
		
		// dd-MM-yyyy is the pattern the options' onward dates are written in at the date
		// conversion below, so the filler cells formatted with it look the same as real cells.
		DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		
		// Creates two empty ArrayList objects 
		List<FlightCalendarOption> onwardFlightOptions		  	= new ArrayList<FlightCalendarOption>();
		List<FlightCalendarOption> returnFlightOptions			= new ArrayList<FlightCalendarOption>();
		
		FlightCalendarOption flightOption 	= null;				
		FlightFare flightFare 		= null;		
		
		DecimalFormat numFormat = new DecimalFormat(".##");	
		
		// The currencyRate entry must be present and numeric; a missing entry makes
		// Double.parseDouble throw before any parsing starts. Every converted amount below is the
		// supplier amount times this rate, e.g. 320 at a rate of 0.5 becomes 160.
		double  currencyRate	=	Double.parseDouble(flyDubaiCredentials.get("currencyRate"));		
		
		// These running totals are declared once for the whole method and reset at the top of
		// every fare-type iteration, so figures from one fare type do not flow into the next.
		// baseFareAmt and baseFareAmtNoTaxes are not reset but are always assigned before they are
		// read.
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

		// A missing security GUID becomes an empty string, so each option's details object is
		// given a non-null token.
		String securityToken    	= (requestBean.getSecurityGUID() == null) ? "" : requestBean.getSecurityGUID();

		// Passenger counts come from the search request and multiply the per-passenger amounts; a
		// count of zero makes that passenger type's base fare and tax come out as zero even though
		// its FareInfo is still read.
		int noOfAdult					= searchRequestBean.getNoOfAdults();	
		int noOfChild					= searchRequestBean.getNoOfChilds();
		int noOfInfant					= searchRequestBean.getNoOfInfants();
		
		String destination					= searchRequestBean.getDestination();
		
		// A TreeMap keyed by Date keeps its entries in ascending date order. The return list
		// relies on this when it is rebuilt from entrySet, and the onward list reads it by the
		// window dates.
		Map<Date, FlightCalendarOption> flightCalenderMap = new TreeMap<Date, FlightCalendarOption>();
		
		if( flyDubaiDocument!= null )
		{ 			
			String expressionEx = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions" +
									"/ExceptionInformation.Exception";
			
			XPath xPathEx = XPath.newInstance(expressionEx);					
			// selectSingleNode returns only the first matching exception node; the code and
			// description are read from it directly.
			Element reservationBalEle = (Element)xPathEx.selectSingleNode(flyDubaiDocument);
			
			exceptionCode = reservationBalEle.getChildText("ExceptionCode");
			exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			
			// Only code "1" lets parsing continue; the status code and message are stored on the
			// bean only on this path.
			if(exceptionCode.equals("1")){
			
				responseBean.setStatusCode(exceptionCode);
				responseBean.setStatusMessage(exceptionDesc);
				
				String expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/FlightSegments" +
										"/FlightSegment";
					
				XPath xPath = XPath.newInstance(expression);					
				// Each FlightSegment node carries an LFID, a DepartureDate, a LegCount, its
				// FareTypes and its FlightLegDetails, all read in the segment loop below.
				List<Element> flightSegmentList = xPath.selectNodes(flyDubaiDocument);	
				
				String currencyExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/RequestedCurrencyOfFareQuote";
				XPath currencyXPath = XPath.newInstance(currencyExpression);
				Element curremcyElement = (Element)currencyXPath.selectSingleNode(flyDubaiDocument);
				// The reply's currency is copied to every option as its supplier currency. Unlike
				// the search parser that takes request values as separate arguments, this method
				// does not compare it with the configured supplier currency.
				String currency = curremcyElement.getValue().trim();
					
				String segmentExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails" +
						"/SegmentDetail";				
				XPath segmentXPath = XPath.newInstance(segmentExpression);					
				List<Element> segmentDetailList = segmentXPath.selectNodes(flyDubaiDocument);
					
				// lfidSet gathers the LFID of every SegmentDetail; a FlightSegment whose LFID is
				// not in it is skipped before the per-LFID SegmentDetail lookup, which reads the
				// first match. The LinkedHashSet drops repeated LFIDs.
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
					
				// taxMapList and taxDescriptionList stay null when the reply has no TaxDetail
				// nodes. Every later use tests taxDetailList first with a short-circuit and, so
				// the null lists are not touched on that path.
				List<Map<String, String>> taxMapList = null; 
				List<Map<String, String>> taxDescriptionList = null;
				Map<String, String> taxMap = null;
				Map<String, String> taxDescriptionMap = null;
					
				Element taxElement = null;
				if(!taxDetailList.isEmpty()){
					
				taxMapList = new ArrayList<Map<String, String>>();
				taxDescriptionList = new ArrayList<Map<String, String>>();
							
				for(int i=0; i<taxDetailList.size(); i++){
							
					// Each TaxDetail gets its own one-entry map, so the lists hold one map per
					// node in reply order. getTaxCode and getTaxDescription scan all of them, and
					// with a repeated TaxID the last node's code and description win.
					taxMap = new HashMap<String, String>();
					taxDescriptionMap = new HashMap<String, String>();							
					taxElement = taxDetailList.get(i);				
					taxMap.put( taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxCode").trim() );
					taxDescriptionMap.put( taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxDesc").trim() );							
					taxMapList.add(taxMap);
					taxDescriptionList.add(taxDescriptionMap);
						}
					}
				
				// The start and end timestamps feed only the CallLog timing messages and do not
				// affect the parsed result.
				long startTime  = System.currentTimeMillis();
					// Iterates the member flights list
				if(flightSegmentList.size() > 0){
				CallLog.info(4, "Fly dubai  flight flightSegmentList calender : " + flightSegmentList.size());
				for(int i=0; i<flightSegmentList.size(); i++){								
						Element flightSegmentElement = flightSegmentList.get(i);
								
						String lfid = flightSegmentElement.getChildText("LFID").trim();
						String DepartureDate = flightSegmentElement.getChildText("DepartureDate").trim();						
							// A segment is skipped when its LFID is empty or no SegmentDetail
							// carries that LFID.
							if(lfid == null || lfid.isEmpty() || !( lfidSet.contains(lfid) ) )
								continue;
									
							String legCount = flightSegmentElement.getChildText("LegCount").trim();
							// LegCount "1" marks the option as OneWay and sends it to the onward
							// calendar; any other LegCount text is treated as Return and the
							// option goes to the return calendar.
							String tripType1 = legCount.equals("1") ? "OneWay" : "Return";
													
							// The SegmentDetail is matched on both LFID and DepartureDate, so the
							// same logical flight on different days resolves to its own detail.
							// The values are quoted, which makes both predicates string
							// comparisons.
							String segmentWiseExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails" +
							"/SegmentDetail[LFID='"+ lfid +"']"+ "[DepartureDate='"+ DepartureDate +"']";
									
							XPath segmentWiseXPath = XPath.newInstance(segmentWiseExpression);					
							List<Element> SegmentDetailList = segmentWiseXPath.selectNodes(flyDubaiDocument);
								
							// Only the first matching SegmentDetail is used; it supplies origin,
							// destination, flight time, stops and operating carrier for every fare
							// type of this segment.
							Element segementEle = SegmentDetailList.get(0);
								
							String segmentOrigin 		= segementEle.getChildText("Origin");
							String departureDate 		= segementEle.getChildText("DepartureDate");
							String flightNum 			= segementEle.getChildText("FlightNum");
							String flightTime 			= segementEle.getChildText("FlightTime");
							String segmentDestination 	= segementEle.getChildText("Destination");
							String numStops 			= segementEle.getChildText("Stops");
							String operatingCarrier 	= segementEle.getChildText("OperatingCarrier").trim();
							
							flightFare = null;		
														
							// getChild("FareTypes") is dereferenced directly, so a segment without
							// a FareTypes child throws. Each FareType becomes a separate calendar
							// option for this segment.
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
								
								
							for(int j=0; j<fareTypeList.size(); j++){
									
								// Seat count, duration, baggage flags and all fare totals are
								// reset here, so each fare type is priced from zero.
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
								
								// A new FlightFare and a new option-details object are made for
								// every fare type, holding that fare type's ids and amounts.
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
								
								// Stopover starts as "0" and is replaced after the legs are built
								// by the number of legs minus one.
								flightOption.setStopover("0");
								// The segment's FlightTime is truncated by the int cast, e.g.
								// "135.9" gives 135. This segment-level figure, not a sum of the
								// legs, is the option's journey duration.
								int ttt = (int) Double.parseDouble(flightTime);
								flightOption.setTotalJourneyDuration(ttt);	
								
								flightOption.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
								flightOption.setServiceVendor("FlyDubai");
								
								// Reorders the date part of a "yyyy-MM-ddTHH:mm:ss" value into
								// dd-MM-yyyy by cutting at "T", splitting on "-" and joining the
								// parts in reverse. This text is later parsed with the same
								// pattern to key the calendar map.
								flightOption.setOnwardDate(departureDate.split("T")[0].split("-")[2]+"-"+departureDate.split("T")[0].split("-")[1]+"-"+departureDate.split("T")[0].split("-")[0]);
							
								
								// FareInfos holds one FareInfo per passenger type, identified by
								// PTCID; the loop below prices each one into the shared
								// FlightFare.
								List<Element> inforList = fareTypeElement.getChild("FareInfos").getChildren("FareInfo");
									
								String passengerTypeId = "";
								
								if(inforList.size() > 0){
									
									String cabinClass = "";
									String cabin = "";
									Element fareInfoElement = null;
									
									for(int k=0; k<inforList.size(); k++){
																				
										fareInfoElement = inforList.get(k);
										
										passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();
										
										// cabinClass is overwritten by every FareInfo read,
										// including ones skipped by the BUSINESS filter, so after
										// the loop it holds the Cabin of the last FareInfo in the
										// list.
										cabinClass = fareInfoElement.getChildText("Cabin");							
										
										cabin = fareInfoElement.getChildText("Cabin");													
										
										
										// For a BUSINESS search each FareInfo whose Cabin is not
										// BUSINESS is skipped on its own; other requested cabins
										// filter nothing. The option is still added afterwards
										// with whichever passenger types passed.
										if(searchRequestBean.getCabinClass().trim().equalsIgnoreCase( "BUSINESS".toString() ) ){
											
											if(!( cabin.equalsIgnoreCase( "BUSINESS".toString() ) ))
											continue;
										}
										
										
										// Fare type, zero discount, zero service charge and the
										// preferred currency are written on every FareInfo pass;
										// the values are the same each time.
										flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
										flightFare.setDiscountPrice(0.0);
										flightFare.setServiceChargePrice(0.0);
										flightFare.setCurrency(searchRequestBean.getPreferedCurrency());
										
										// PTCID selects the passenger block: as in the PNR-commit
										// parser, 1 is adult, 6 child and 5 infant. FareInfos with
										// any other PTCID set nothing.
										if(passengerTypeId.equals("1")){
											
											flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
											// The per-adult tax is BaseFareAmt minus
											// BaseFareAmtNoTaxes, e.g. 150 and 120 give 30, while
											// adultBaseFare is already scaled by the adult count,
											// 240 for 2 adults.
											baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
											baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
											adultTax = baseFareAmt - baseFareAmtNoTaxes;
											adultBaseFare = baseFareAmtNoTaxes * noOfAdult;	
											
											
											flightFare.setAdultBaseFare(adultBaseFare * currencyRate);
											// The adult tax is multiplied by the passenger count
											// here. The adultTax variable keeps the per-person
											// value; totalTax below multiplies it by the count.
											flightFare.setAdultTax((adultTax * currencyRate) * noOfAdult);
											
											cabinClass = fareInfoElement.getChildText("Cabin").trim();
											
											flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
											flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());
											// An empty SeatsAvailable counts as 0 seats; a
											// non-numeric value makes Integer.parseInt throw. This
											// adult figure is the seat count later copied to every
											// leg.
											numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().equals("") ? 0 : Integer.parseInt( fareInfoElement.getChildText("SeatsAvailable").trim() );
																						
											// Each ApplicableTaxDetail supplies a TaxID and an
											// Amt; its code and description come from the
											// reply-wide TaxDetail lookups built above.
											List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
											
											adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
											Element applicableTaxDetailElement = null;
											
											String adultBaggageDescription = "";
											
											// The breakup and baggage text are built only when the
											// reply has TaxDetail nodes; without them the fare
											// gets no adult breakup and no baggage text.
											if(!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()){
										
												for(int l=0; l<applicableTaxDetailsList.size(); l++){
													
													flightTaxBreakup = new FlightTaxBreakup();
													applicableTaxDetailElement = applicableTaxDetailsList.get(l);											
													
													// A TaxID with no TaxDetail gets an empty code and
													// description from the lookups instead of failing.
													taxCode = getTaxCode( taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													taxDesc = getTaxDescription( taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim() );
													
													// These four tax codes mark a baggage entry; when
													// several lines match, the last one's description is
													// kept.
													if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
														isAdultBaggageIncluded = true;
														adultBaggageDescription = taxDesc;
													}
												
													flightTaxBreakup.setTaxCode( taxCode );
													// Each breakup amount is the supplier Amt times
													// currencyRate; this method does not round it.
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
													// Without any baggage code among the adult tax lines
													// the allowance text is "No Baggage".
													flightFare.setAdultAllowedCheckinBaggage("No Baggage");
												}
												
												// The adult breakup list is attached to the fare
												// only inside the TaxDetail guard above.
												flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);	
											}
										}
										
										if(passengerTypeId.equals("6")){
											
											flyDubaiFlightOptionDetails.setChildFareID( fareInfoElement.getChildText("FareID").trim() );
											// Same arithmetic as the adult block with the child
											// count: BaseFareAmt 90 and BaseFareAmtNoTaxes 70 with
											// 3 children give a per-child tax of 20, a child base
											// of 210 and a child tax of 60 before conversion.
											baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
											baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
											childTax = baseFareAmt - baseFareAmtNoTaxes;
											childBaseFare = baseFareAmtNoTaxes * noOfChild;										
											
											
											flightFare.setChildBaseFare(childBaseFare * currencyRate);
											flightFare.setChildTax((childTax * currencyRate)  * noOfChild);
											
											List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
											
											childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
											Element applicableTaxDetailElement = null;

											String childBaggageDescription = "";
											
											// The child block tests the lists with size checks
											// instead of isEmpty, with the same effect and the
											// same short-circuit order.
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
											// Infant amounts follow the adult pattern with the
											// infant count; with no infants requested, both infant
											// figures come out as 0.
											baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
											baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
											infantTax = baseFareAmt - baseFareAmtNoTaxes;
											// infantBaseFare is the per-infant amount times the
											// infant count, e.g. 25 for 2 infants gives 50.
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
										
									// Base fares were already scaled by count, while the *Tax
									// variables hold one passenger's tax, so the counts are
									// applied here: adult tax 30 for 2 adults plus child tax 20
									// for 1 child gives a totalTax of 80.
									totalBaseFare = adultBaseFare	+ childBaseFare   + infantBaseFare;
									totalTax	  = adultTax * noOfAdult + childTax * noOfChild + infantTax * noOfInfant;
									flightFare.setTotalBaseFare(totalBaseFare * currencyRate);
									flightFare.setTotalTax(totalTax * currencyRate);
                                    
                                    // With the figures above, a base of 240 and a tax of 80 store
                                    // 320 as the supplier-currency total, beside the converted
                                    // totals just set.
                                    flightFare.setActualTotalBaseFare(totalBaseFare);
                                    flightFare.setActualTotalTaxFare(totalTax);
                                    flightFare.setActualTotalFare(totalBaseFare + totalTax);
								
									flightOption.setFlightFare(flightFare);
									flightOption.setServiceVendor("FlyDubai");
                                    flightOption.setPlatingCarrier("FZ");
									// The option total is converted once from the summed supplier
									// amounts, e.g. (240 + 80) at a rate of 0.5 gives 160; this is
									// the figure the calendar compares per date.
									flightOption.setTotalFare( (totalBaseFare + totalTax) * currencyRate );
								
									
									// Each FlightLegDetail gives a PFID; the matching LegDetail
									// nodes are looked up and kept only when their DepartureDate
									// equals this leg's, so the same PFID on another day is not
									// mixed in.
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
										// The PFID is inserted unquoted, so for a numeric PFID the
										// XPath compares numbers, unlike the quoted LFID and date
										// predicate used for the SegmentDetail.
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
												
												// The PFID is compared again as trimmed strings,
												// together with the departure date; both must match
												// for a leg to be built.
												if(segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate)){
													
													flightLegs = new FlightLegs();
													
													String arrivalDateTime = legDetailElement.getChildText("ArrivalDate").trim();
													
													// Splits the timestamp at the first "T": the text
													// before it is the date, the text after it the time.
													// A value without "T" makes indexOf return -1 and
													// substring throw.
													flightLegs.setDepDate( legDepDate.substring(0, legDepDate.indexOf("T")) );
													flightLegs.setDepTime( legDepDate.substring(legDepDate.indexOf("T")+1) );
													
													flightLegs.setArrDate( arrivalDateTime.substring(0, arrivalDateTime.indexOf("T")) );
													flightLegs.setArrTime( arrivalDateTime.substring(arrivalDateTime.indexOf("T")+1) );
													
													flightLegs.setOrigin( legDetailElement.getChildText("Origin").trim() );
													flightLegs.setDestination( legDetailElement.getChildText("Destination").trim() );
													flightLegs.setFlightNumber( legDetailElement.getChildText("FlightNum").trim() );
													flightLegs.setCarrierName( legDetailElement.getChildText("OperatingCarrier").trim() );
													
													// FlightTime is treated as minutes for display: 95
													// gives 1h 35m; any fraction is cut off by the int
													// cast.
													double tt1 = Double.parseDouble(legDetailElement.getChildText("FlightTime").trim());
													int tt = (int) tt1;
													int hours = tt / 60;
													int minutes = tt % 60;
													
													flightLegs.setJourneyDuration(  hours+"h "+minutes+"m"  );
													flightLegs.setFlightTime(tt);
													
													flightLegs.setDepTerminal( legDetailElement.getChildText("FromTerminal").trim() );
													flightLegs.setArrTerminal( legDetailElement.getChildText("ToTerminal").trim() );
													
													// Every leg gets the adult FareInfo's seat count and
													// the last FareInfo's cabin, so legs of one option
													// all show the same seats and cabin.
													flightLegs.setNumSeatsAvailable( numSeatsAvailable );
													flightLegs.setCabinClass(cabinClass);
													flightLegs.setStopover(numStops);
													flightLegs.setCarrier(operatingCarrier);
													
													// This fixed carrier label replaces the
													// OperatingCarrier text set earlier on the same leg.
													flightLegs.setCarrierName( "Fly Dubai" );
													
													flightLegList.add(flightLegs);												
													
													int flightTimes = legDetailElement.getChildText("FlightTime").trim().equals("") ? 0 : ttt;
													
													// Legs of a Return segment are also added to
													// returnFlightlegs, which the RoundTrip grid later
													// reads from return options.
													if(!tripType1.equalsIgnoreCase("OneWay"))
														returnFlightlegs.add(flightLegs);
														
													totalJourneyDuration = totalJourneyDuration + flightTimes;												
												}	
											}										
										}								
									}
									
									flightOption.setFlightlegs(flightLegList);
									
									if(returnFlightlegs.size() > 0)
										flightOption.setReturnFlightlegs(returnFlightlegs);
									
									// Stopover becomes the number of legs minus one as text: two
									// matched legs give "1", and no matched legs give "-1".
									flightOption.setStopover(( flightLegList.size() -1 )+"");																
									
									// OneWay options feed the onward calendar and all others the
									// return calendar; only the cabin field for that direction is
									// set.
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
			
			// Any exception in this block, such as a date that will not parse or a null window
			// list, is logged and skips the rest of both the onward and the return calendar steps.
			if (onwardFlightOptions != null && onwardFlightOptions.size() > 0) {
			
			// keeps the cheapest onward option per departure date
			for (int o = 0; o < onwardFlightOptions.size(); o++) {
			
				// The three branches together keep the cheapest option per date: a later option
				// replaces the stored one only when it is strictly cheaper, so on a tie the
				// earlier option stays.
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
				
				// getPlusMinusDates reads yyyy-MM-dd, a different pattern from the dd-MM-yyyy
				// keys, but both give midnight dates in the default time zone, so a window date
				// and a map key for the same day are equal.
				List<Date> onwrdDates = getPlusMinusDates(onwardDt); 
				
				// dates around the requested one without a fare get an empty entry
				for(int i=0;i<onwrdDates.size();i++)
					{
					// Window dates with no priced option get a filler cell with fareFound false
					// and the formatted date, so the grid has one cell per day.
					if(!flightCalenderMap.containsKey(onwrdDates.get(i)))
						{
						FlightCalendarOption flightCal = new FlightCalendarOption();
						flightCal.setFareFound(false);
						flightCal.setOnwardDate(dateFormat.format(onwrdDates.get(i)));
						flightCalenderMap.put(onwrdDates.get(i), flightCal);
						}
					}
				// The onward list is rebuilt from the seven window dates only, in ascending order,
				// so fares found more than three days from the requested date are dropped.
				onwardFlightOptions = new ArrayList<FlightCalendarOption>();
				for(int i=0;i<onwrdDates.size();i++)
					{
					onwardFlightOptions.add(flightCalenderMap.get(onwrdDates.get(i)));
					}			
				} 
				endTime  = System.currentTimeMillis();
				CallLog.info(100, "Fly dubai round Onward Calender Map Time taken ===>" + (endTime-startTime));
				
				startTime  = System.currentTimeMillis();
				// A fresh map keeps return dates apart from the onward entries.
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
					
				 // Unlike the onward side, the return list is neither padded nor cut to a window:
				 // it holds every return date found, in ascending order, each with a priced
				 // option.
				 returnFlightOptions =new ArrayList<FlightCalendarOption>() ;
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
			
			// For RoundTrip, each of the first seven onward cells is paired with each of the first
			// seven return cells, giving up to 49 combined cells.
			if(searchRequestBean.getTripType().equalsIgnoreCase("RoundTrip"))
				{
				         // combines the first seven onward and return dates
				         for(int i=0;i<onwardFlightOptions.size() && i < 7;i++)  
				        	 {
				        	 for(int j=0;j<returnFlightOptions.size() && j < 7 ;j++)
				        	 {
				        	 flightOptionForCal	=	new FlightCalendarOption();				        	 
					         // The branch depends on the onward cell alone: filler cells from the
					         // window have fareFound false, while every return entry is a priced
					         // option.
					         if(onwardFlightOptions.get(i).isFareFound())
						         {
					        	 flightOptionForCal.setFareFound(true);						         	 
						         flightOptionForCal.setCheapestOption(true);
						         // The combined fare is the sum of both converted totals, e.g. 160
						         // onward plus 140 return gives 300; journey durations are added
						         // the same way.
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
								 flightOptionForCal.setFlightFare(onwardFlightOptions.get(i).getFlightFare());						
								 flightOptionForCal.setFlightlegs(onwardFlightOptions.get(i).getFlightlegs());
								 // Return legs come from the return option's returnFlightlegs,
								 // which were filled only for Return segments.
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
				        		// Placeholder cells keep both dates so the grid stays complete,
				        		// with zero fare, zero duration and stopover "0".
				        		CallLog.info(4,"FareFound:"+ onwardFlightOptions.get(i).isFareFound() + "----"+onwardFlightOptions.get(i).getOnwardDate() + "-" + returnFlightOptions.get(j).getOnwardDate());	
				        		
				        		 flightOptionForCal.setFareFound(false);	
				        		 flightOptionForCal.setServiceVendor("FlyDubai");
				        		 flightOptionForCal.setOnwardDate(onwardFlightOptions.get(i).getOnwardDate());
					        	 flightOptionForCal.setReturnDate(returnFlightOptions.get(j).getOnwardDate());
					        	 flightOptionForCal.setReturnAirline("FZ");
						    	 flightOptionForCal.setOnwardAirline("FZ");
						    	 flightOptionForCal.setStopover("0");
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
				// Other trip types get the seven onward cells, fillers included.
				responseBean.getCalFlightOptions().addAll(onwardFlightOptions);
				
			}
			endTime  = System.currentTimeMillis();
			CallLog.info(4, "Fly dubai round Calender option Time taken ===>" + (endTime-startTime));
			}
		}
		// The bean passed in is returned; with a null document or a code other than "1" nothing
		// was added to it.
		return responseBean;
	}

	/**
	 * Prices a fare-quote reply for a search whose parameters arrive as separate arguments. Only
	 * fare types whose first FareInfo cabin equals reqCabin are priced, and only when the reply
	 * currency matches the configured supplierCurrency. Amounts are rounded to two decimals
	 * through df2. Options are appended to responseBean's onward or return list by LegCount; a
	 * currency mismatch records the received currency instead, and a code other than "1" stores
	 * the code and message.
	 */
	public FlightSearchResponseBean parseFareResponse_NewFinal(
			String responseXML,
			RetrieveFareQuoteRequestBean requestBean,
			FlightSearchResponseBean responseBean,
			HashMap<String, String> flyDubaiCredentials, 
			int reqNoOfAdt,
			int reqNoOfChd,
			int reqNoOfInf,
			String reqDestination,
			String reqCabin,
			String reqPrefCurrency,
			String reqTrip) throws JDOMException 
			{

		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML); 
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		String exceptionCode = "";
		String exceptionDesc = "";
		List<FlightOption> returnFlightOptions =  new ArrayList<FlightOption>();
		// ".##" rounds to at most two decimals with DecimalFormat's default half-even mode and
		// drops trailing zeros: 10.125 formats as "10.12" and 2.50 as "2.5". The text is parsed
		// back with Double.parseDouble.
		DecimalFormat df2 = new DecimalFormat(".##");
		String securityToken = requestBean.getSecurityGUID()== null ? "":requestBean.getSecurityGUID();
		// A missing or non-numeric currencyRate entry makes Double.parseDouble throw before the
		// reply is read.
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
		int noOfAdult = reqNoOfAdt,noOfChild = reqNoOfChd, noOfInfant = reqNoOfInf;
		String destination = reqDestination;
		String curruenyType = "";

		if(flyDubaiDocument != null){			
			String exceptionExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath = XPath.newInstance(exceptionExpression);
			Element exceptionElement = (Element) xPath.selectSingleNode(flyDubaiDocument); 

			exceptionCode = exceptionElement.getChildText("ExceptionCode");
			exceptionDesc = exceptionElement.getChildText("ExceptionDescription");

			// On code "1" the code and description still go into the error fields before pricing
			// starts.
			if(exceptionCode.equals("1")){				
				responseBean.setErrorCode(exceptionCode);
				responseBean.setErrorMsg(exceptionDesc);
				String expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/FlightSegments/FlightSegment";
				xPath = XPath.newInstance(expression);
				List<Element> flightSegmentList = xPath.selectNodes(flyDubaiDocument);

				//Validating the Response Supplier Currency against the Configured Supplier Currency
				String currencyExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/RequestedCurrencyOfFareQuote";
				xPath = XPath.newInstance(currencyExpression);
				Element curremcyElement = (Element) xPath.selectSingleNode(flyDubaiDocument);
				String currency = curremcyElement.getValue().trim();
				CallLog.error(4, "@@@@Getted Response curruency===" + currency
						+ "\n@@@@@@Configured Supplier Curruency@@@="+flyDubaiCredentials.get("supplierCurrency"));
				// The configured supplierCurrency must be present and equal, ignoring case, to the
				// reply's currency; otherwise no option is built at all.
				if(flyDubaiCredentials.get("supplierCurrency") != null && 
						currency.equalsIgnoreCase(flyDubaiCredentials.get("supplierCurrency"))){

					String segmentExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail";
					xPath = XPath.newInstance(segmentExpression);
					List<Element> segmentDetailList = xPath.selectNodes(flyDubaiDocument);
					
					// Only segments whose LFID has a SegmentDetail are priced; the set removes
					// repeated LFIDs.
					Set<String> lfidSet = new LinkedHashSet<String>();
					if(segmentDetailList.size() > 0){
						for(int s = 0 ; s<segmentDetailList.size();s++){
							Element segmentDetailElement = segmentDetailList.get(s);
							lfidSet.add(segmentDetailElement.getChildText("LFID").trim());
						}
					}
					

					String taxExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/TaxDetails/TaxDetail";
					xPath = XPath.newInstance(taxExpression);
					List<Element> taxDetailList = xPath.selectNodes(flyDubaiDocument);

					List<Map<String, String>> taxMapList = null;
					List<Map<String, String>> taxDescriptionList = null;
					Map<String, String> taxMap = null;
					Map<String, String> taxDescriptionMap = null;
					
					// Without TaxDetail nodes both lookup lists stay null; every use below checks
					// taxDetailList first.
					if(!taxDetailList.isEmpty()){
						taxMapList =  new ArrayList<Map<String, String>>();
						taxDescriptionList =  new ArrayList<Map<String, String>>();
						for(int i=0;i<taxDetailList.size(); i++){
							taxMap =  new HashMap<String, String>();
							taxDescriptionMap =  new HashMap<String, String>();
							Element taxElement = taxDetailList.get(i);
							taxMap.put(taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxCode").trim());
							taxDescriptionMap.put(taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxDesc").trim());
							taxMapList.add(taxMap);
							taxDescriptionList.add(taxDescriptionMap);							
						}						
					}
					// These totals live outside the loops and are reset at the start of each fare
					// type.
					int numSeatsAvailable = 0;
					int totalJourneyDuration = 0;
					double totalFare = 0, totalBaseFare = 0, totalTax = 0;
					double adultBaseFare = 0, adultTax=0, childBaseFare = 0, childTax=0, infantBaseFare = 0, infantTax=0;
					double baseFareAmt =0,baseFareAmtNoTaxes=0;
					if(flightSegmentList.size() > 0){
						List<FlightLegs> flightLegList = null;
						String fccCode = "";						
						for(int i=0;i<flightSegmentList.size();i++){

							Element flightSegmentElement = flightSegmentList.get(i);

							String lfid = flightSegmentElement.getChildText("LFID").trim();
							
							if(lfid != null && !lfid.isEmpty() && lfidSet.contains(lfid)){

								String tripType = flightSegmentElement.getChildText("LegCount").trim().equals("1") ? "OneWay" : "Return";

								// Here the SegmentDetail is matched on LFID alone, unquoted, and
								// the first match supplies origin, destination, stops and
								// operating carrier.
								String segmentWiseExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail[LFID="+lfid+"]";
								xPath = XPath.newInstance(segmentWiseExpression);
								List<Element> SegmentDetailList = xPath.selectNodes(flyDubaiDocument);
								Element segementEle = SegmentDetailList.get(0);
								String segmentOrigin = segementEle.getChildText("Origin");
								String segmentDestination = segementEle.getChildText("Destination");
								String flightStops = segementEle.getChildText("Stops");
								String operatingCarrier = segementEle.getChildText("OperatingCarrier").trim();
								
								FlightOption flightOption = null;
								FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails = null;
								FlightFare flightFare = null;
								List<FlightTaxBreakup> adultFlightTaxBreakup = null, childFlightTaxBreakup = null, infantFlightTaxBreakup = null;
								FlightTaxBreakup flightTaxBreakup = null;
								String passengerTypeId = "";

								// getChild("FareTypes") is dereferenced directly; each FareType
								// that passes the cabin test becomes one FlightOption.
								List<Element> fareTypeList = flightSegmentElement.getChild("FareTypes").getChildren("FareType");

								if(fareTypeList.size() > 0){

									String fareUniqueID = "";
									CallLog.info(4, "Fly dubai  flight fareTypeList normal   : "+fareTypeList.size());
									
									
									for(int j = 0; j<fareTypeList.size();j++){
										
										fareUniqueID = "";
										numSeatsAvailable = 0;
										totalJourneyDuration = 0;
										boolean isAdultBaggageIncluded = false;
										boolean isChildBaggageIncluded = false;
										boolean isInfantBaggageIncluded = false;

										totalFare = 0.0;
										totalBaseFare = 0.0;
										totalTax = 0.0;

										adultBaseFare = 0.0;
										adultTax=0.0;
										childBaseFare = 0.0;
										childTax=0.0;
										infantBaseFare = 0.0;
										infantTax=0.0;

										flightOption = new FlightOption();
										flyDubaiFlightOptionDetails = new FlyDubaiFlightOptionDetails();
										flyDubaiFlightOptionDetails.setSecurityToken(securityToken);
										flyDubaiFlightOptionDetails.setLfid(lfid);
										flightFare =  new FlightFare();

										String cabinClass = "";
										flightOption.setOrigin(segmentOrigin);
										flightOption.setTagFlight("");
										flightOption.setDestination(segmentDestination);
										flightOption.setLCCFlight(true);
										flightOption.setDomestic(true);
										flightOption.setServiceVendor("FlyDubai");

										Element fareTypeElement = fareTypeList.get(j);
										List<Element> inforList =fareTypeElement.getChild("FareInfos").getChildren("FareInfo");
										// Only the first FareInfo's Cabin decides the cabin test
										// for the whole fare type.
										String cabin = inforList.get(0).getChildText("Cabin");

										// Fare types whose cabin differs from reqCabin (ignoring
										// case and the request's surrounding spaces) are skipped
										// entirely: nothing below, including adding the option,
										// runs for them.
										if(reqCabin.trim().equalsIgnoreCase(cabin)){

											flightFare.setDiscountPrice(0.0);
											flightFare.setServiceChargePrice(0.0);
											flightFare.setCurrency(reqPrefCurrency);

											if(inforList.size() > 0){
												for(int k = 0 ; k<inforList.size() ; k++){

													Element fareInfoElement = inforList.get(k);
													// PTCID 1 = adult, 6 = child, 5 = infant
													passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();

													if(passengerTypeId.equals("1")){
														flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
														fareUniqueID = fareUniqueID + fareInfoElement.getChildText("FareID").trim();
														// FCCode from the adult FareInfo becomes each leg's
														// booking class and part of the option key.
														fccCode = fareInfoElement.getChildText("FCCode").trim();
														baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
														baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());

														adultTax = baseFareAmt - baseFareAmtNoTaxes;
														adultBaseFare = baseFareAmtNoTaxes * noOfAdult;
														// Amounts are converted, then rounded: a base of 240
														// at a rate of 0.2722 gives 65.328, stored as 65.33.
														flightFare.setAdultBaseFare(Double.parseDouble(df2.format(adultBaseFare * currencyRate)));
														flightFare.setAdultTax(Double.parseDouble(df2.format(adultTax * noOfAdult * currencyRate)));

														cabinClass = fareInfoElement.getChildText("Cabin").trim();
														flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
														flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());

														// An empty SeatsAvailable counts as 0; the adult
														// figure is copied onto every leg.
														numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().equals("") ? 
																0:Integer.parseInt(fareInfoElement.getChildText("SeatsAvailable").trim());

														List<Element> applicableTaxDetailsList = fareInfoElement
																.getChild("ApplicableTaxDetails")
																.getChildren("ApplicableTaxDetail");
														adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
														String taxCode = "",taxDesc="";
														String adultBaggageDescription = "";

														// The breakup is built only when the reply has
														// TaxDetail nodes; the isEmpty test on taxDetailList
														// must stay first because the description list is
														// null otherwise.
														if(!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty() ){
															for(int m = 0;m<applicableTaxDetailsList.size();m++){

																flightTaxBreakup = new FlightTaxBreakup();

																Element applicableTaxDetailElement = applicableTaxDetailsList.get(m);
																taxCode = getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
																taxDesc=getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
																// baggage allowance comes as a tax entry with one of these codes
																if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																	isAdultBaggageIncluded = true;
																	adultBaggageDescription = taxDesc;
																}
																
																flightTaxBreakup.setTaxCode(taxCode);
																// Each tax line is converted and rounded on its own,
																// so the rounded lines need not add up exactly to
																// the separately rounded tax total.
																flightTaxBreakup.setTaxAmount(Double
																		.parseDouble(df2.format(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())* currencyRate)));
																flightTaxBreakup.setTaxDesc(taxDesc);
																
																adultFlightTaxBreakup.add(flightTaxBreakup);																
															}															
														
														if(isAdultBaggageIncluded)
														  {    
														     if(adultBaggageDescription!=null && adultBaggageDescription.length()>0)
														      {    
														   // Cuts the description just after the first "kg":
														   // "30 kg checked" gives "30 kg", since indexOf
														   // returns 3 and the cut ends at 5. A description
														   // without "kg" is used whole.
														   if(adultBaggageDescription.contains("kg"))
														       {   flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription.substring(0,(adultBaggageDescription.indexOf("kg"))+2));
														       }else
														    	{  flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription); }													
                                                               }													
														   }
														else 
														   {   flightFare.setAdultAllowedCheckinBaggage("No Baggage"); }
														flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
													  } 
													}

													if(passengerTypeId.equals("6")){
														flyDubaiFlightOptionDetails.setChildFareID(fareInfoElement.getChildText("FareID").trim());
														fareUniqueID = fareUniqueID + fareInfoElement.getChildText("FareID").trim();
														baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
														baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());

														// Per-child tax is the difference of the two
														// amounts, and the child base is scaled by the child
														// count, e.g. 90 and 70 with 2 children give 20 and
														// 140.
														childTax = baseFareAmt - baseFareAmtNoTaxes;
														childBaseFare = baseFareAmtNoTaxes * noOfChild;

														flightFare.setChildBaseFare(Double.parseDouble(df2.format(childBaseFare * currencyRate)));
														flightFare.setChildTax(Double.parseDouble(df2.format(childTax * noOfChild * currencyRate)));

														List<Element> applicableTaxDetailsList = fareInfoElement
																.getChild("ApplicableTaxDetails")
																.getChildren("ApplicableTaxDetail");
														childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
														String taxCode = "",taxDesc="";
														String childBaggageDescription = "";

														if(taxDetailList.size() > 0 && taxDescriptionList.size() > 0){

															for(int m = 0;m<applicableTaxDetailsList.size();m++){


																flightTaxBreakup = new FlightTaxBreakup();
																Element applicableTaxDetailElement = applicableTaxDetailsList.get(m);

																taxCode = getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
																
																taxDesc=getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
																// The same four codes mark baggage for the child;
																// the last matching line's description is kept.
																if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																	
																	isChildBaggageIncluded = true;
																	childBaggageDescription = taxDesc;
																}
																
																flightTaxBreakup.setTaxCode(taxCode);
																flightTaxBreakup.setTaxAmount(Double
																		.parseDouble(df2.format(Double
																				.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())* currencyRate)));
																flightTaxBreakup.setTaxDesc(taxDesc);
																
																childFlightTaxBreakup.add(flightTaxBreakup);
															}
															
															if(isChildBaggageIncluded)
															  {
															    if(childBaggageDescription!=null && childBaggageDescription.length()>0)
															       {
																  // "20kg included" is cut to "20kg"; a child
																  // description without "kg" is used as is.
																  if(childBaggageDescription.contains("kg"))
																    {         
																      flightFare.setChildAllowedCheckinBaggage(childBaggageDescription.substring(0,(childBaggageDescription.indexOf("kg"))+2));
																    }else
																       {
																        flightFare.setChildAllowedCheckinBaggage(childBaggageDescription); 
																       }
																  
																       } 
															   }else 
															       {
																     flightFare.setChildAllowedCheckinBaggage("No Baggage");
															       }
 																flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
														}
													}

													if(passengerTypeId.equals("5")){
														flyDubaiFlightOptionDetails.setInfantFareID(fareInfoElement.getChildText("FareID").trim());
														fareUniqueID = fareUniqueID + fareInfoElement.getChildText("FareID").trim();
														baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
														baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
														// With no infants requested, both infant amounts
														// come out as 0 after rounding.
														infantTax = baseFareAmt - baseFareAmtNoTaxes;
														infantBaseFare = baseFareAmtNoTaxes * noOfInfant;

														flightFare.setInfantBaseFare(Double.parseDouble(df2.format(infantBaseFare * currencyRate)));
														flightFare.setInfantTax(Double.parseDouble(df2.format(infantTax * noOfInfant * currencyRate)));

														List<Element> applicableTaxDetailsList = fareInfoElement
																.getChild("ApplicableTaxDetails")
																.getChildren("ApplicableTaxDetail");
														infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
														String taxCode = "",taxDesc="";
														String infantBaggageDescription = "";

														if(!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty() ){

															for(int m = 0;m<applicableTaxDetailsList.size();m++){


																flightTaxBreakup = new FlightTaxBreakup();
																Element applicableTaxDetailElement = applicableTaxDetailsList.get(m);

																taxCode = getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
																taxDesc=getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
																
																if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																  isInfantBaggageIncluded = true;
																  infantBaggageDescription = taxDesc;
																}
																
																flightTaxBreakup.setTaxCode(taxCode);
																flightTaxBreakup.setTaxAmount(Double
																		.parseDouble(df2.format(Double
																				.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())* currencyRate)));
																flightTaxBreakup.setTaxDesc(taxDesc);
																
																infantFlightTaxBreakup.add(flightTaxBreakup);
															}
															
															if(isInfantBaggageIncluded)
															   {
                                                                  if(infantBaggageDescription!=null && infantBaggageDescription.length()>0)
                                                                    {
                                                                     // The infant allowance is cut after "kg" in the same
                                                                     // way; without any baggage code it is "No Baggage".
                                                                     if(infantBaggageDescription.contains("kg"))
                                                                      {    
                                                                       flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription.substring(0,(infantBaggageDescription.indexOf("kg"))+2));
                                                                      }else
                                                                           {
                                                                             flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription);
                                                                           }
                                                                      } 
                                                                      
                                                                  }else 
                                                                      {
                                                                       flightFare.setInfantAllowedCheckinBaggage("No Baggage");															
                                                                      }
															
													
															flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
														}
													}
												}
											}

											// Base fares were scaled by count in the blocks above
											// and the taxes are scaled here, e.g. 240 base for 2
											// adults plus 2 × 30 tax gives 300 before conversion.
											totalBaseFare = adultBaseFare + childBaseFare+ infantBaseFare;
											totalTax = adultTax * noOfAdult + childTax * noOfChild + infantTax * noOfInfant;

											flightFare.setTotalBaseFare(Double.parseDouble(df2.format(totalBaseFare * currencyRate)));
											flightFare.setTotalTax(Double.parseDouble(df2.format(totalTax * currencyRate)));

											//Include Supplier Actual Base Fare,Tax and Total
											flightFare.setActualTotalBaseFare(Double.parseDouble(df2.format(totalBaseFare)));
											flightFare.setActualTotalTaxFare(Double.parseDouble(df2.format(totalTax)));
											flightFare.setActualTotalFare(Double.parseDouble(df2.format(totalBaseFare + totalTax)));

											flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());

											// The fare type code copies whatever setFareClass
											// received from the adult FBCode.
											flightFare.setFareTypeCode(flightFare.getFareClass());
											flightOption.setFlightFare(flightFare);

											totalFare = totalBaseFare + totalTax;

											// The option total converts the summed supplier
											// amounts once and rounds, e.g. 300 at a rate of
											// 0.2722 gives 81.66.
											flightOption.setTotalFare(Double.parseDouble(df2.format(totalFare * currencyRate)));

											List<Element> segmentLegDetailList = flightSegmentElement.getChild("FlightLegDetails").getChildren("FlightLegDetail");
											flightLegList = new ArrayList<FlightLegs>();
											FlightLegs flightLegs = null;
											String segLegDeptDate = "", legDepDate = "";
											String  segLegPFID = "", legPFID = "";

											// Legs are built in FlightLegDetail order; each one's
											// PFID and departure date must both match a LegDetail.
											for(int pf=0; pf < segmentLegDetailList.size(); pf++){

												Element segmentEle = segmentLegDetailList.get(pf);
												segLegPFID = segmentEle.getChildText("PFID").trim();
												// The PFID is inserted unquoted, so a numeric PFID
												// is compared as a number.
												String legDetailExpression ="/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/LegDetails/LegDetail[PFID="+segLegPFID+"]";
												xPath = XPath.newInstance(legDetailExpression);
												List<Element> legDetailList = xPath.selectNodes(flyDubaiDocument);
												
												if(!legDetailList.isEmpty()){

													for(int l=0; l < legDetailList.size();l++){

														Element legDetailElement = legDetailList.get(l);

														legPFID = legDetailElement.getChildText("PFID").trim();

														segLegDeptDate = segmentEle.getChildText("DepartureDate").trim();
														legDepDate = legDetailElement.getChildText("DepartureDate").trim();
														

														if(segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate) ){
															flightLegs = new FlightLegs();
															String arrivalDateTime = legDetailElement.getChildText("ArrivalDate").trim();
															// The date and time are split at the first "T"; a
															// timestamp without "T" makes substring throw.
															flightLegs.setDepDate(legDepDate.substring(0, legDepDate.indexOf("T")));
															flightLegs.setDepTime(legDepDate.substring(legDepDate.indexOf("T") + 1));
															flightLegs.setArrDate(arrivalDateTime.substring(0, arrivalDateTime.indexOf("T")));
															flightLegs.setArrTime(arrivalDateTime.substring(arrivalDateTime.indexOf("T") + 1));
															flightLegs.setOrigin(legDetailElement.getChildText("Origin").trim());
															flightLegs.setDestination(legDetailElement.getChildText("Destination").trim());
															flightLegs.setFlightNumber(legDetailElement.getChildText("FlightNum").trim());
															flightLegs.setCarrierName(legDetailElement.getChildText("OperatingCarrier").trim());

															// FlightTime is cut to whole minutes and shown as
															// hours and minutes, e.g. 185 gives 3h 5m.
															double tt = Double.parseDouble(legDetailElement.getChildText("FlightTime").trim());
															int tt1 = (int)tt;
															int hours = tt1/60;
															int minutes = tt1%60;										

															flightLegs.setJourneyDuration(hours + "h " + minutes + "m");
															flightLegs.setFlightTime(tt1);
															flightLegs.setDepTerminal(legDetailElement.getChildText("FromTerminal").trim());
															flightLegs.setArrTerminal(legDetailElement.getChildText("ToTerminal").trim());
															flightLegs.setNumSeatsAvailable(numSeatsAvailable);
															flightLegs.setCabinClass(cabinClass);
															flightLegs.setStopover(flightStops);
															flightLegs.setCarrier(operatingCarrier);
															flightLegs.setCarrierName("Fly Dubai");
															flightLegs.setBookingClass(fccCode);
															flightLegs.setOperatedByAirline("FZ");
															flightLegs.setOperatedByAirlineName("Fly Dubai");
															flightLegList.add(flightLegs);
															int flightTime = legDetailElement.getChildText("FlightTime").trim().equals("") ? 0:tt1;
															totalJourneyDuration = totalJourneyDuration + flightTime;
														}
													}
												}
											}
											
											// The helper supplies the layover between consecutive
											// legs and the wait text stored on each later leg.
											IndigoUtil indigoUtil = new IndigoUtil();
											
											flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
											flightOption.setFlightlegs(flightLegList);
											// The per-leg sum gathered while building legs is
											// discarded; the duration is rebuilt below from flight
											// times plus layovers.
											totalJourneyDuration = 0 ;
											String legKey = "";
											String stayTime = "";
											
											String flightSwitchingTime = "";
											
											FlightLegs lgFirst = null, lgSecond = null;
											
											// For two legs the key reads
											// "O1|D1|C|N1|F|A1|X_X|D2|C|N2|F|A2|Y": origin,
											// departure date, carrier, flight number, fccCode,
											// arrival date and destination for each leg, joined by
											// "_".
											for(int k = 0; k < flightLegList.size() ; k++){

												
												if(k > 0){
													legKey = legKey+"_";
												}

												legKey = legKey
												+flightLegList.get(k).getOrigin()+"|"
												+flightLegList.get(k).getDepDate()+"|"
												+flightLegList.get(k).getCarrier()+"|"
												+flightLegList.get(k).getFlightNumber()+"|"
												+fccCode+"|"
												+flightLegList.get(k).getArrDate()+"|"
												+flightLegList.get(k).getDestination();

												String arrivalDateTime = flightLegList.get(k).getArrDate() + "T" + flightLegList.get(k).getArrTime();
												int flightTime = flightLegList.get(k).getFlightTime();
												stayTime = "0";
												// Only a leg with a successor gets a stay time; the
												// last leg adds "0". With legs of 90 and 120 and a
												// helper result of "60", the total is 270. The
												// helper's text must be an integer for
												// Integer.parseInt.
												if(k+1 < flightLegList.size()){
													String departDateTime = 
														flightLegList.get(k+1).getDepDate() + "T" + flightLegList.get(k+1).getDepTime();													
													stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");
												}
												
												// lgFirst and lgSecond slide along the list so each
												// later leg stores the waiting time since the
												// previous leg's arrival; the first leg gets none.
												if(k == 0)
												{
													lgFirst= flightLegList.get(k);
													lgSecond= flightLegList.get(k);
												}
												else
												{
													lgFirst= lgSecond;
													lgSecond= flightLegList.get(k);
													flightSwitchingTime = indigoUtil.calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(),
															lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Fly Dubai");
													flightLegList.get(k).setFlightSwitchingWaitingTime(flightSwitchingTime);
												}

												totalJourneyDuration = totalJourneyDuration + flightTime + Integer.parseInt(stayTime);
											}
											

											flightOption.setTotalJourneyDuration(totalJourneyDuration+"");

											// The fare type name ends the key, so two fare types
											// on the same legs get different keys.
											legKey = legKey+"|"+flightOption.getFlightFare().getFareType();

											// OneWay searches prefix the trip type and a bar;
											// other trip types use the bare leg key.
											flightOption.setFlightOptionKey((reqTrip.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) ? 
													reqTrip+"|"	:"")+legKey);

											// Baggage counts as included when any passenger type
											// had a baggage tax code.
											if(isAdultBaggageIncluded || isChildBaggageIncluded|| isInfantBaggageIncluded){                  
												flightFare.setBaggageIncluded(true);   
											} 
									
									
											flightOption.setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
											flightOption.setMarketingCarrier("FZ");
											flightOption.setPlatingCarrier("FZ");
											flightOption.setNoOfTotalStops(flightLegList.size()-1);

											// hazUmarhJed is set for the two destination codes
											// tested here, compared ignoring case.
											if (destination.equalsIgnoreCase("JED")|| destination.equalsIgnoreCase("MED")) {
												flightOption.setHazUmarhJed(true);
											}

											flightOption.setTotalFare(Double.parseDouble(df2.format((totalBaseFare + totalTax) * currencyRate)));
											flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
											flightOption.setSupplierCurrency(flyDubaiCredentials.get("supplierCurrency"));
											flightOption.setCurrencyRate(currencyRate);
											flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
											flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
											
											flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
											
											// Hand baggage is set only when the fare's cabin and
											// the requested cabin agree, both ECONOMY or both
											// BUSINESS; the fare field is written with "kg" while
											// the option fields use "Kg".
											if(flightOption.getFlightFare().getCabinClass().equalsIgnoreCase("ECONOMY")){
												if(reqCabin.equalsIgnoreCase("ECONOMY")){
													flightOption.getFlightFare().setAdultAllowedHandBaggage("7 kg");
													flightOption.setAdultHandBaggage("7 Kg");
													flightOption.setChildHandBaggage("7 Kg");
												}
											}else if(flightOption.getFlightFare().getCabinClass().equalsIgnoreCase("BUSINESS")){
												if(reqCabin.equalsIgnoreCase("BUSINESS")){
													flightOption.getFlightFare().setAdultAllowedHandBaggage("14 kg");
													flightOption.setAdultHandBaggage("14 Kg");
													flightOption.setChildHandBaggage("14 Kg");
												}
											}
											boolean flightAdd = true;
											boolean flightAddReturn = true;

											// LegCount "1" sends the option to the onward list;
											// any other count to the return list.
											if(tripType.equalsIgnoreCase("OneWay")){
												
												
												onwardFlightOptions.add(flightOption);
												
												
											}else{
												
												
												
												returnFlightOptions.add(flightOption);

											}
										}								
									}
								}
							}
						}
						// Options are appended, so entries already on the bean's lists are kept;
						// the bean is returned here whenever FlightSegment nodes existed.
						responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
						responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
						return responseBean;
					}
				}else{
					// On a currency mismatch no option is built; the received currency is stored
					// in the bean's supplier currency map under the vendor key.
					CallLog.info(4, "@@@@@@@@RECEIVED SUPPLIER CURRENCY [" + currency + "] AND @@@@CONFIGURED SUPPLIER CURRENCY [" + flyDubaiCredentials.get("supplierCurrency") +"] NOT MATCHED.");
					responseBean.getSuppSearchResultCurrencyMap().put("FlyDubai", currency);
				}
			}else{
				// Any code other than "1" goes into the error fields and nothing else is parsed.
				responseBean.setErrorCode(exceptionCode);
				responseBean.setErrorMsg(exceptionDesc);
			}
		}
		return responseBean;
	}



    /**
     * Re-prices a fare-quote reply for a booking: passenger counts, destination, cabin and trip
     * type come from the booking request, and the currency from its onward option's fare. Any
     * exception code other than "1" is stored and the bean is returned at once. Options are split
     * into onward and return lists by LegCount; amounts are converted but not rounded, and each
     * fare also gets a TotalNet.
     */
    public FlightSearchResponseBean parseFareResponseNew(String responseXML,
            RetrieveFareQuoteRequestBean requestBean, FlightSearchResponseBean responseBean,
            FlightBookingRequestBean bookRequestBean, HashMap<String, String> flyDubaiCredentials)
            throws JDOMException {
        Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML);

        List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
        String exceptionCode = "";
        String exceptionDesc = "";
        List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
        DecimalFormat df = new DecimalFormat(".##");
        String securityToken = (requestBean.getSecurityGUID() == null) ? "" : requestBean.getSecurityGUID();
        double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
        // Counts come from the booking request, so the priced totals reflect the passengers being
        // booked.
        int noOfAdult = bookRequestBean.getNoOfAdults();
        int noOfChild = bookRequestBean.getNoOfChilds();
        int noOfInfant = bookRequestBean.getNoOfInfants();
        String destination = bookRequestBean.getDestination();
        if (flyDubaiDocument != null) {
            String exceptionExpression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions/ExceptionInformation.Exception";
            XPath exceptionXPath = XPath.newInstance(exceptionExpression);
            Element exceptionElement = (Element) exceptionXPath.selectSingleNode(flyDubaiDocument);
            exceptionCode = exceptionElement.getChildText("ExceptionCode");
            exceptionDesc = exceptionElement.getChildText("ExceptionDescription");
            // The code and description are copied on both branches; only the "1" branch goes on to
            // parse.
            if (exceptionCode.equals("1")) {
                responseBean.setErrorCode(exceptionCode);
                responseBean.setErrorMsg(exceptionDesc);
            } else {
                responseBean.setErrorCode(exceptionCode);
                responseBean.setErrorMsg(exceptionDesc);
                return responseBean;
            }
            String expression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/FlightSegments/FlightSegment";
            XPath xPath = XPath.newInstance(expression);
            List<Element> flightSegmentList = xPath.selectNodes(flyDubaiDocument);

            String currencyExpression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/RequestedCurrencyOfFareQuote";
            XPath currencyXPath = XPath.newInstance(currencyExpression);
            Element curremcyElement = (Element) currencyXPath.selectSingleNode(flyDubaiDocument);
            String currancy = curremcyElement.getValue().trim();

            String segmentExpression =
                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail";
            XPath segmentXPath = XPath.newInstance(segmentExpression);
            List<Element> segmentDetailList = segmentXPath.selectNodes(flyDubaiDocument);

            // Only segments whose LFID has a SegmentDetail are priced.
            Set<String> lfidSet = new LinkedHashSet<String>();

            if (segmentDetailList.size() > 0) {
                for (int s = 0; s < segmentDetailList.size(); s++) {
                    Element segmentDetailElement = segmentDetailList.get(s);
                    lfidSet.add(segmentDetailElement.getChildText("LFID").trim());
                }
            }

            String taxExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/TaxDetails/TaxDetail";
            XPath taxXPath = XPath.newInstance(taxExpression);
            List<Element> taxDetailList = taxXPath.selectNodes(flyDubaiDocument);

            List<Map<String, String>> taxMapList = null;
            List<Map<String, String>> taxDescriptionList = null;
            Map<String, String> taxMap = null;
            Map<String, String> taxDescriptionMap = null;
            // Lookup lists stay null without TaxDetail nodes; each use checks taxDetailList first.
            if (!taxDetailList.isEmpty()) {
                taxMapList = new ArrayList<Map<String, String>>();
                taxDescriptionList = new ArrayList<Map<String, String>>();
                for (int i = 0; i < taxDetailList.size(); i++) {
                    taxMap = new HashMap<String, String>();
                    taxDescriptionMap = new HashMap<String, String>();
                    Element taxElement = taxDetailList.get(i);
                    taxMap.put(taxElement.getChildText("TaxID").trim(),
                            taxElement.getChildText("TaxCode").trim());
                    taxDescriptionMap.put(taxElement.getChildText("TaxID").trim(),
                            taxElement.getChildText("TaxDesc").trim());

                    taxMapList.add(taxMap);
                    taxDescriptionList.add(taxDescriptionMap);
                }
            }

            int numSeatsAvailable = 0;
            int totalJourneyDuration = 0;
            double totalFare = 0;
            double totalBaseFare = 0;
            double totalTax = 0;
            double adultBaseFare = 0;
            double adultTax = 0;
            double childBaseFare = 0;
            double childTax = 0;
            double infantBaseFare = 0;
            double infantTax = 0;
            
            double baseFareAmt = 0d;
            double baseFareAmtNoTaxes = 0d;

            List<FlightLegs> flightLegList = null;
                if (flightSegmentList.size() > 0) {
                    String fccCode = "";
                    CallLog.info(4, "Fly dubai  flight flightSegmentList normal   : " + flightSegmentList.size());
                    for (int i = 0; i < flightSegmentList.size(); i++) {
                        Element flightSegmentElement = flightSegmentList.get(i);
                        String lfid = flightSegmentElement.getChildText("LFID").trim();

                        if ((lfid != null) && !lfid.isEmpty() && lfidSet.contains(lfid)) {
                            // LegCount "1" means OneWay and the onward list; any other value goes
                            // to the return list.
                            String tripType = flightSegmentElement.getChildText("LegCount").trim().equals("1") ? "OneWay" : "Return";
                            // fetch segment detail for segement orgin,destination
                            String segmentWiseExpression =
                                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail[LFID="
                                    + lfid + "]";
                            XPath segmentWiseXPath = XPath.newInstance(segmentWiseExpression);
                            List<Element> SegmentDetailList = segmentWiseXPath.selectNodes(flyDubaiDocument);
                            Element segementEle = SegmentDetailList.get(0);
                            String segmentOrigin = segementEle.getChildText("Origin");
                            String segmentDestination = segementEle.getChildText("Destination");
                            String flightStops = segementEle.getChildText("Stops");
                            String operatingCarrier = segementEle.getChildText("OperatingCarrier").trim();
                            // FlightOption
                            FlightOption flightOption = null;
                            FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails = null;
                            // FlightFare
                            FlightFare flightFare = null;
                            List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                            List<FlightTaxBreakup> childFlightTaxBreakup = null;
                            List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                            FlightTaxBreakup flightTaxBreakup = null;
                            String passengerTypeId = "";
                            List<Element> fareTypeList =
                                    flightSegmentElement.getChild("FareTypes").getChildren("FareType");
                            if (fareTypeList.size() > 0) {
                                CallLog.info(4, "Fly dubai  flight fareTypeList normal   : " + fareTypeList.size());
                                for (int j = 0; j < fareTypeList.size(); j++) {
                                    numSeatsAvailable = 0;
                                    totalJourneyDuration = 0;
                                    boolean isAdultBaggageIncluded = false;
                                    boolean isChildBaggageIncluded = false;
                                    boolean isInfantBaggageIncluded = false;
                                    totalFare = 0d;
                                    totalBaseFare = 0d;
                                    totalTax = 0d;
                                    adultBaseFare = 0d;
                                    adultTax = 0d;
                                    childBaseFare = 0d;
                                    childTax = 0d;
                                    infantBaseFare = 0d;
                                    infantTax = 0d;
                                    flightOption = new FlightOption();
                                    flyDubaiFlightOptionDetails = new FlyDubaiFlightOptionDetails();
                                    flyDubaiFlightOptionDetails.setSecurityToken(securityToken);
                                    flyDubaiFlightOptionDetails.setLfid(lfid);
                                    flightFare = new FlightFare();
                                    String cabinClass = "";
                                    flightOption.setOrigin(segmentOrigin);
                                    flightOption.setTagFlight("");

                                    flightOption.setDestination(segmentDestination);
                                    flightOption.setLCCFlight(true);
                                    flightOption.setDomestic(true);
                                    flightOption.setServiceVendor("FlyDubai");
                                    Element fareTypeElement = fareTypeList.get(j);
                                    List<Element> inforList =
                                            fareTypeElement.getChild("FareInfos").getChildren("FareInfo");
                                    String cabin = inforList.get(0).getChildText("Cabin");
                                    // A fare type is kept unless the booking asks for BUSINESS and
                                    // the first FareInfo's cabin is not BUSINESS; any other
                                    // requested cabin accepts every fare type.
                                    if (!bookRequestBean.getCabinClass().trim().equalsIgnoreCase("BUSINESS".toString()) ||
                                            cabin.equalsIgnoreCase("BUSINESS".toString())) {
                                        flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
                                        flightFare.setDiscountPrice(0.0);
                                        flightFare.setServiceChargePrice(0.0);
                                        // Currency is taken from the booking request's onward
                                        // option, so that option and its fare must be set even
                                        // when a return segment is priced.
                                        flightFare.setCurrency(bookRequestBean.getOnwardFlightOption().
                                                getFlightFare().getCurrency());
                                        if (inforList.size() > 0) {
                                            for (int k = 0; k < inforList.size(); k++) {
                                                Element fareInfoElement = inforList.get(k);
                                                passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();
                                                if (passengerTypeId.equals("1")) {//Adult
                                                    flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
                                                    // FCCode from the adult FareInfo becomes each leg's
                                                    // booking class and part of the key.
                                                    fccCode = fareInfoElement.getChildText("FCCode").trim();
                                                    baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
                                                    baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
                                                    // Per-adult tax is the difference of the two
                                                    // amounts, e.g. 200 and 170 give 30; with 3 adults
                                                    // the base is 510 and the converted tax is 90 times
                                                    // currencyRate.
                                                    adultTax = (baseFareAmt - baseFareAmtNoTaxes);
                                                    adultBaseFare = (baseFareAmtNoTaxes * noOfAdult);
                                                    flightFare.setAdultBaseFare(adultBaseFare * currencyRate);
                                                    flightFare.setAdultTax(adultTax * currencyRate * noOfAdult);

                                                    cabinClass = fareInfoElement.getChildText("Cabin").trim();

                                                    flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
                                                    flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());
                                                    // An empty SeatsAvailable counts as 0 seats.
                                                    numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().
                                                            equals("") ? 0 : Integer.parseInt(fareInfoElement.getChildText("SeatsAvailable").trim());
                                                    List<Element> applicableTaxDetailsList =
                                                            fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
                                                    adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                                                    String taxCode = "";
                                                    String taxDesc = "";
                                                    String adultBaggageDescription = "";
                                                    // The breakup is built only when TaxDetail nodes
                                                    // exist, tested before the possibly null description
                                                    // list.
                                                    if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
                                                        for (int index = 0; index < applicableTaxDetailsList.size(); index++) {
                                                            flightTaxBreakup = new FlightTaxBreakup();
                                                            Element applicableTaxDetailElement = applicableTaxDetailsList.get(index);
                                                            taxCode =
                                                                    getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            taxDesc =
                                                                    getTaxDescription(taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            if (taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")) {
                                                                isAdultBaggageIncluded = true;
                                                                adultBaggageDescription = taxDesc;

                                                            }
                                                            flightTaxBreakup.setTaxCode(taxCode);
                                                            // Tax lines are converted but not rounded in this
                                                            // method.
                                                            flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim()) *
                                                                    currencyRate);
                                                            flightTaxBreakup.setTaxDesc(taxDesc);

                                                            adultFlightTaxBreakup.add(flightTaxBreakup);
                                                        }
                                                        if (isAdultBaggageIncluded) {
                                                            if (adultBaggageDescription != null && adultBaggageDescription.length() > 0) {
                                                                // "25 kg baggage" is cut to "25 kg"; without "kg"
                                                                // the description is used whole.
                                                                if (adultBaggageDescription.contains("kg")) {
                                                                    flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription.substring(0,
                                                                            adultBaggageDescription.indexOf("kg") +
                                                                            2));
                                                                } else {
                                                                    flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription);
                                                                }
                                                            }
                                                        } else {
                                                            flightFare.setAdultAllowedCheckinBaggage("No Baggage");
                                                        }
                                                        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                                                    }
                                                }
                                                if (passengerTypeId.equals("6")) {// Child
                                                    flyDubaiFlightOptionDetails.setChildFareID(fareInfoElement.getChildText("FareID").trim());
                                                    baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
                                                    baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
                                                    // Per-child tax and count-scaled child base, e.g.
                                                    // 110 and 90 with 1 child give 20 and 90.
                                                    childTax = (baseFareAmt - baseFareAmtNoTaxes);
                                                    childBaseFare = (baseFareAmtNoTaxes * noOfChild);
                                                    flightFare.setChildBaseFare(childBaseFare * currencyRate);
                                                    flightFare.setChildTax(childTax * noOfChild  * currencyRate);

                                                    List<Element> applicableTaxDetailsList =
                                                            fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
                                                    childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                                                    String taxCode = "";
                                                    String taxDesc = "";
                                                    String childBaggageDescription = "";
                                                    if (taxDetailList.size() > 0 &&
                                                            taxDescriptionList.size() > 0) {
                                                        for (int index = 0; index < applicableTaxDetailsList.size(); index++) {
                                                            flightTaxBreakup = new FlightTaxBreakup();
                                                            Element applicableTaxDetailElement = applicableTaxDetailsList.get(index);
                                                            taxCode =
                                                                    getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            taxDesc =
                                                                    getTaxDescription(taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            if (taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")) {
                                                                isChildBaggageIncluded = true;
                                                                childBaggageDescription = taxDesc;
                                                            }
                                                            flightTaxBreakup.setTaxCode(taxCode);
                                                            flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim()) *
                                                                    currencyRate);
                                                            flightTaxBreakup.setTaxDesc(taxDesc);

                                                            childFlightTaxBreakup.add(flightTaxBreakup);
                                                        }
                                                        if (isChildBaggageIncluded) {
                                                            if (childBaggageDescription != null && childBaggageDescription.length() > 0) {
                                                                if (childBaggageDescription.contains("kg")) {
                                                                    flightFare.setChildAllowedCheckinBaggage(childBaggageDescription.substring(0,
                                                                            childBaggageDescription.indexOf("kg") +
                                                                            2));
                                                                } else {
                                                                    flightFare.setChildAllowedCheckinBaggage(childBaggageDescription);
                                                                }
                                                            }
                                                        } else {
                                                            flightFare.setChildAllowedCheckinBaggage("No Baggage");
                                                        }
                                                        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                                                    }
                                                }
                                                if (passengerTypeId.equals("5")) {// Infant
                                                    flyDubaiFlightOptionDetails.setInfantFareID(fareInfoElement.getChildText("FareID").trim());
                                                    baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
                                                    baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
                                                    // Infant amounts follow the same pattern and are 0
                                                    // when no infants are booked.
                                                    infantTax = (baseFareAmt - baseFareAmtNoTaxes);
                                                    infantBaseFare = (baseFareAmtNoTaxes * noOfInfant);
                                                    flightFare.setInfantBaseFare(infantBaseFare * currencyRate);
                                                    flightFare.setInfantTax(infantTax * currencyRate * noOfInfant);

                                                    List<Element> applicableTaxDetailsList =
                                                            fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
                                                    infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
                                                    String taxCode = "";
                                                    String taxDesc = "";
                                                    String infantBaggageDescription = "";
                                                    if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
                                                        for (int index = 0; index < applicableTaxDetailsList.size(); index++) {
                                                            flightTaxBreakup = new FlightTaxBreakup();
                                                            Element applicableTaxDetailElement = applicableTaxDetailsList.get(index);
                                                            taxCode =
                                                                    getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            taxDesc =
                                                                    getTaxDescription(taxDescriptionList, applicableTaxDetailElement.getChildText("TaxID").trim());
                                                            if (taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")) {
                                                                isInfantBaggageIncluded = true;
                                                                infantBaggageDescription = taxDesc;
                                                            }
                                                            flightTaxBreakup.setTaxCode(taxCode);
                                                            flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim()) *
                                                                    currencyRate);
                                                            flightTaxBreakup.setTaxDesc(taxDesc);

                                                            infantFlightTaxBreakup.add(flightTaxBreakup);
                                                        }
                                                        if (isInfantBaggageIncluded) {
                                                            if (infantBaggageDescription != null && infantBaggageDescription.length() > 0) {
                                                                if (infantBaggageDescription.contains("kg")) {
                                                                    flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription.substring(0,
                                                                            infantBaggageDescription.indexOf("kg") +
                                                                            2));
                                                                } else {
                                                                    flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription);
                                                                }
                                                            }
                                                        } else {
                                                            flightFare.setInfantAllowedCheckinBaggage("No Baggage");
                                                        }
                                                        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                                                    }
                                                }
                                            }
                                        }
                                        // The base fares were already multiplied by passenger
                                        // count, and the per-passenger taxes are multiplied here.
                                        // Neither includes
                                        // currencyRate, which is applied only below, so the
                                        // Actual* setters keep the supplier-currency amounts.
                                        totalBaseFare = adultBaseFare + childBaseFare + infantBaseFare;
                                        totalTax = adultTax * noOfAdult + childTax * noOfChild + infantTax * noOfInfant;

                                        flightFare.setTotalBaseFare(totalBaseFare * currencyRate);
                                        flightFare.setTotalTax(totalTax * currencyRate);
                                        flightFare.setActualTotalBaseFare(totalBaseFare);
                                        flightFare.setActualTotalTaxFare(totalTax);
                                        flightFare.setActualTotalFare(totalBaseFare + totalTax);
                                        // TotalNet is the converted base plus the converted tax,
                                        // read back through the getters just set.
                                        flightFare.setTotalNet(flightFare.getTotalBaseFare() + flightFare.getTotalTax());
                                        flightOption.setFlightFare(flightFare);
                                        totalFare = (totalBaseFare + totalTax) * currencyRate;
                                        flightOption.setTotalFare(totalFare);

                                        List<Element> segmentLegDetailList =
                                                flightSegmentElement.getChild("FlightLegDetails").getChildren("FlightLegDetail");
                                        flightLegList = new ArrayList<FlightLegs>();

                                        FlightLegs flightLegs = null;
                                        String segLegDeptDate = "";
                                        String legDepDate = "";
                                        String segLegPFID = "";
                                        String legPFID = "";
                                        // Each FlightLegDetail's PFID is looked up among LegDetail
                                        // nodes and kept only when the departure dates match.
                                        for (int pf = 0; pf < segmentLegDetailList.size(); pf++) {
                                            Element segmentEle = segmentLegDetailList.get(pf);
                                            segLegPFID = segmentEle.getChildText("PFID").trim();
                                            // fetch leg details matching the segment leg's PFID
                                            String legDetailExpression =
                                                    "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/LegDetails/LegDetail[PFID="
                                                    + segLegPFID + "]";
                                            XPath legDetailXPath = XPath.newInstance(legDetailExpression);
                                            List<Element> legDetailList = legDetailXPath.selectNodes(flyDubaiDocument);

                                            if (!legDetailList.isEmpty()) {
                                                for (int l = 0; l < legDetailList.size(); l++) {
                                                    Element legDetailElement = legDetailList.get(l);
                                                    legPFID = legDetailElement.getChildText("PFID").trim();
                                                    segLegDeptDate = segmentEle.getChildText("DepartureDate").trim();
                                                    legDepDate = legDetailElement.getChildText("DepartureDate").trim();
                                                    if (segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate)) {
                                                        flightLegs = new FlightLegs();
                                                        String arrivalDateTime =
                                                                legDetailElement.getChildText("ArrivalDate").trim();
                                                        flightLegs.setDepDate(legDepDate.substring(0,
                                                                legDepDate.indexOf("T")));
                                                        flightLegs.setDepTime(legDepDate.substring(legDepDate.indexOf("T") +
                                                                1));
                                                        flightLegs.setArrDate(arrivalDateTime.substring(0,
                                                                arrivalDateTime.indexOf("T")));
                                                        flightLegs.setArrTime(arrivalDateTime.substring(arrivalDateTime.indexOf("T") +
                                                                1));
                                                        flightLegs.setOrigin(legDetailElement.getChildText("Origin").trim());
                                                        flightLegs.setDestination(legDetailElement.getChildText("Destination").trim());
                                                        flightLegs.setFlightNumber(legDetailElement.getChildText("FlightNum").trim());
                                                        flightLegs.setCarrierName(legDetailElement.getChildText("OperatingCarrier").trim());

                                                        // FlightTime is cut to whole minutes, e.g. "135.0"
                                                        // gives 135.
                                                        double tt = Double.parseDouble(legDetailElement.getChildText("FlightTime").trim());

                                                        int tt1 = (int)tt;
                                                        int hours = tt1 / 60;
                                                        int minutes = tt1 % 60;
                                                        // 2h 15m
                                                        flightLegs.setJourneyDuration(hours + "h " + minutes + "m");
                                                        flightLegs.setFlightTime(tt1);
                                                        flightLegs.setDepTerminal(legDetailElement.getChildText("FromTerminal").trim());
                                                        flightLegs.setArrTerminal(legDetailElement.getChildText("ToTerminal").trim());
                                                        flightLegs.setNumSeatsAvailable(numSeatsAvailable);
                                                        flightLegs.setCabinClass(cabinClass);
                                                        flightLegs.setStopover(flightStops);
                                                        flightLegs.setCarrier(operatingCarrier);
                                                        flightLegs.setCarrierName("Fly Dubai");
                                                        flightLegs.setBookingClass(fccCode);
                                                        flightLegList.add(flightLegs);
                                                        int flightTime =
                                                                legDetailElement.getChildText("FlightTime").trim().equals("") ? 0 : tt1;
                                                        totalJourneyDuration += flightTime;
                                                    }
                                                }
                                            }
                                        }
                                        // Unlike the search parsers, this method stores no per-leg
                                        // waiting time; the layovers only count toward the total
                                        // duration.
                                        IndigoUtil indigoUtil = new IndigoUtil();
                                        flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
                                        flightOption.setFlightlegs(flightLegList);
                                        totalJourneyDuration = 0;
                                        String legKey = "";
                                        for (int k = 0; k < flightLegList.size(); k++) {
                                            if (k > 0) {
                                                legKey = (legKey + "_");
                                            }
                                            legKey =
                                                    (legKey + flightLegList.get(k).getOrigin() + "|" +
                                                     flightLegList.get(k).getDepDate() + "|" +
                                                     flightLegList.get(k).getCarrier() + "|" +
                                                     flightLegList.get(k).getFlightNumber() + "|" + fccCode +
                                                     "|" + flightLegList.get(k).getArrDate() + "|" +
                                                     flightLegList.get(k).getDestination());
                                            String arrivalDateTime =
                                                    (flightLegList.get(k).getArrDate() + "T" + flightLegList.get(k).getArrTime());
                                            int flightTime = flightLegList.get(k).getFlightTime();
                                            String stayTime = "0";

                                            if ((k + 1) < flightLegList.size()) {
                                                String departDateTime =
                                                        (flightLegList.get(k + 1).getDepDate() + "T" + flightLegList.get(k + 1).getDepTime());
                                                stayTime =
                                                        indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime,
                                                                "yyyy-MM-dd HH:mm:ss");
                                            }
                                            // Duration is flight minutes plus the layover text
                                            // from the helper, e.g. 90 + 60 + 120 = 270 for two
                                            // legs.
                                            totalJourneyDuration += flightTime + Integer.parseInt(stayTime);
                                        }
                                        flightOption.setTotalJourneyDuration(String.valueOf(totalJourneyDuration));
                                        // The fare type name is reduced to a suffix: a name
                                        // containing "No Change" gives "|NC", one containing "Pay
                                        // To Change" gives "|PC", and any other gives "|FC". "No
                                        // Change" is tested first.
                                        legKey =
                                                (legKey + (flightFare.getFareType().contains("No Change") ? "|NC" : flightFare.getFareType().contains("Pay To Change") ?
                                                        "|PC" : "|FC"));
                                        // The OneWay prefix comes from the booking request's trip
                                        // type.
                                        flightOption.setFlightOptionKey((bookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) ?
                                                (bookRequestBean.getTripType() +
                                                 "|") : "") + legKey);

                                        if (isAdultBaggageIncluded || isChildBaggageIncluded || isInfantBaggageIncluded) {
                                            flightFare.setBaggageIncluded(true);
                                        }
                                        flightOption.setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
                                        flightOption.setMarketingCarrier("FZ");
                                        flightOption.setPlatingCarrier("FZ");
                                        // Supplier currency and rate are taken from the
                                        // credentials map, not from the reply.
                                        flightOption.setSupplierCurrency(flyDubaiCredentials.get("supplierCurrency"));
                                        flightOption.setCurrencyRate(currencyRate);
                                        flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
                                        flightOption.setNoOfTotalStops(flightLegList.size() - 1);
                                        if (destination.equalsIgnoreCase("JED") || destination.equalsIgnoreCase("MED")) {
                                            flightOption.setHazUmarhJed(true);
                                        }
                                        boolean flightAdd = true;
                                        boolean flightAddReturn = true;
                                        if (tripType.equalsIgnoreCase("OneWay")) {
                                            onwardFlightOptions.add(flightOption);
                                        } else {
                                            returnFlightOptions.add(flightOption);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Options are appended and the bean returned whenever FlightSegment nodes
                    // existed.
                    responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
                    responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
                    return responseBean;
                }
        }
        // Reached only with a null document or a reply without FlightSegment nodes.
        return  responseBean;
    }

	/*
	 * Parses a FlyDubai fare quote XML response into flight search options,
	 * including per-passenger fares, tax breakups, baggage allowances and leg details.
	 */
	public FlightSearchResponseBean parseFareResponse(String responseXML, RetrieveFareQuoteRequestBean requestBean,
			FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean,HashMap<String, String> flyDubaiCredentials) throws JDOMException {

		// Differs from the search parser that takes separate arguments: there is no currency
		// comparison, amounts are not rounded, the BUSINESS test skips fare types with continue,
		// and the option key ends with the fare ids.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML);
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		String expression = null;
		String exceptionCode = "";
		String exceptionDesc = "";
		List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
		DecimalFormat dFormat = new DecimalFormat(".##");
		String securityToken = requestBean.getSecurityGUID() == null?"":requestBean.getSecurityGUID(); 
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
		
		int noOfAdult = searchRequestBean.getNoOfAdults();
		int noOfChild = searchRequestBean.getNoOfChilds();
		int noOfInfant = searchRequestBean.getNoOfInfants();
		String destination=searchRequestBean.getDestination();
		
		if (flyDubaiDocument != null) {
			expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath1 = XPath.newInstance(expression);
			Element responseElement = (Element) xPath1.selectSingleNode(flyDubaiDocument);
			exceptionCode = responseElement.getChildText("ExceptionCode");
			exceptionDesc = responseElement.getChildText("ExceptionDescription");
		
			// Only code "1" is parsed further; any other code goes into the error fields.
			if (exceptionCode.equals("1")) {
				responseBean.setErrorCode(exceptionCode);
				responseBean.setErrorMsg(exceptionDesc);
				expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/FlightSegments/FlightSegment";
				XPath xPath = XPath.newInstance(expression);
				List<Element> flightSegmentList = xPath.selectNodes(flyDubaiDocument);

				expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/RequestedCurrencyOfFareQuote";
				XPath xPath2 = XPath.newInstance(expression);
				Element curremcyElement = (Element) xPath2.selectSingleNode(flyDubaiDocument);
				String requestCurrency = curremcyElement.getValue().trim();

				expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail";
				XPath xPath4 = XPath.newInstance(expression);
				List<Element> segmentDetailList = xPath4.selectNodes(flyDubaiDocument);
				Set<String> lfidSet = new LinkedHashSet<String>();
				Element segmentDetailElement = null;
				// Only segments whose LFID has a SegmentDetail are priced.
				if (segmentDetailList.size() > 0) {
					for (int s = 0; s < segmentDetailList.size(); s++) {
						segmentDetailElement = segmentDetailList.get(s);
						lfidSet.add(segmentDetailElement.getChildText("LFID").trim());
					}

				}

				// TaxDetails
				expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/TaxDetails/TaxDetail";
				XPath xPath5 = XPath.newInstance(expression);
				List<Element> taxDetailList = xPath5.selectNodes(flyDubaiDocument);

				List<Map<String, String>> taxMapList = null;
				List<Map<String, String>> taxDescriptionList = null;
				Map<String, String> taxMap = null;
				Map<String, String> taxDescriptionMap = null;
				// Lookup lists stay null without TaxDetail nodes; each use checks taxDetailList
				// first.
				if (!taxDetailList.isEmpty()) {
					taxMapList = new ArrayList<Map<String, String>>();
					taxDescriptionList = new ArrayList<Map<String, String>>();
					for (int i = 0; i < taxDetailList.size(); i++) {
						taxMap = new HashMap<String, String>();
						taxDescriptionMap = new HashMap<String, String>();
						Element taxElement = taxDetailList.get(i);
						taxMap.put(taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxCode").trim());
						taxDescriptionMap.put(taxElement.getChildText("TaxID").trim(), taxElement.getChildText("TaxDesc").trim());
						taxMapList.add(taxMap);
						taxDescriptionList.add(taxDescriptionMap);
					}
				}
				Element flightSegmentElement = null;
				String tripType = "";
				int numSeatsAvailable = 0;
				int totalJourneyDuration = 0;
				double totalFare = 0;
				double totalBaseFare = 0;
				double totalTax = 0;
				double adultBaseFare = 0;
				double adultTax = 0;
				double childBaseFare = 0;
				double childTax = 0;
				double infantBaseFare = 0;
				double infantTax = 0;
				double baseFareAmt=0.0;
				double baseFareAmtNoTaxes=0.0;
				List<FlightLegs> flightLegList = null;
				if (flightSegmentList.size() > 0) {
					String fccCode = "";
					for (int i = 0; i < flightSegmentList.size(); i++) {
						flightSegmentElement = flightSegmentList.get(i);
						String lfid = flightSegmentElement.getChildText("LFID").trim();
						if (lfid != null && !lfid.isEmpty()) {
							if (lfidSet.contains(lfid)) {
								// LegCount "1" means OneWay and the onward list; any other value,
								// Return.
								if (flightSegmentElement.getChildText("LegCount").trim().equals("1")) {
									tripType = "OneWay";
								} else {
									tripType = "Return";
								}
								// The SegmentDetail is matched on LFID alone, unquoted, and the
								// first match is used.
								expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail[LFID=" + lfid + "]";
								XPath path1 = XPath.newInstance(expression);
								List<Element> SegmentDetailList = path1.selectNodes(flyDubaiDocument);
								Element segementEle = SegmentDetailList.get(0);
								String segmentOrigin = segementEle.getChildText("Origin");
								String segmentDestination = segementEle.getChildText("Destination");
								String flightStops = "";
								flightStops=segementEle.getChildText("Stops");
								String operatingCarrier = segementEle.getChildText("OperatingCarrier").trim();
								FlightOption flightOption = null;
								FlyDubaiFlightOptionDetails flyDubaiFlightOptionDetails = null;
								FlightFare flightFare = null;
								
								List<FlightTaxBreakup> adultFlightTaxBreakup = null;
								List<FlightTaxBreakup> childFlightTaxBreakup = null;
								List<FlightTaxBreakup> infantFlightTaxBreakup = null;
								FlightTaxBreakup flightTaxBreakup = null;

								String passengerTypeId = "";

								List<Element> fareTypeList = flightSegmentElement.getChild("FareTypes").getChildren("FareType");
								Element fareTypeElement = null;
								if(fareTypeList.size() > 0){
									CallLog.info(4, "Fly dubai  flight fareTypeList normal   : " + fareTypeList.size());
									
									String fareUniqueID= "";
									for (int j = 0; j < fareTypeList.size(); j++) {
									
										fareUniqueID= "";
										numSeatsAvailable = 0;
										totalJourneyDuration = 0;
										boolean isAdultBaggageIncluded = false, isChildBaggageIncluded = false, isInfantBaggageIncluded = false;

										totalFare = 0;
										totalBaseFare = 0;
										totalTax = 0;
										adultBaseFare = 0;
										adultTax = 0;
										childBaseFare = 0;
										childTax = 0;
										infantBaseFare = 0;
										infantTax = 0;
										flightOption = new FlightOption();
										flyDubaiFlightOptionDetails = new FlyDubaiFlightOptionDetails();
										flyDubaiFlightOptionDetails.setSecurityToken(securityToken);
										flyDubaiFlightOptionDetails.setLfid(lfid);
										flightFare = new FlightFare();

										String cabinClass = "";

										flightOption.setOrigin(segmentOrigin);
										flightOption.setTagFlight("");
										flightOption.setDestination(segmentDestination);
										flightOption.setLCCFlight(true);
										flightOption.setDomestic(true);
										flightOption.setServiceVendor("FlyDubai");
										fareTypeElement = fareTypeList.get(j);
										
											List<Element> inforList = fareTypeElement.getChild("FareInfos")
													.getChildren("FareInfo");
											String cabin = inforList.get(0).getChildText("Cabin");
											// When BUSINESS is requested, fare types whose first
											// FareInfo is not BUSINESS are skipped; for other
											// cabins every fare type is priced.
											if (searchRequestBean.getCabinClass().trim()
													.equalsIgnoreCase("BUSINESS")
													&& !cabin.equalsIgnoreCase("BUSINESS")) {
												continue;
											}
										
										flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
										flightFare.setDiscountPrice(0.0);
										flightFare.setServiceChargePrice(0.0);
										flightFare.setCurrency(searchRequestBean.getPreferedCurrency());
										
										if (inforList.size() > 0) {
											Element fareInfoElement = null;
											for (int k = 0; k < inforList.size(); k++) {
												fareInfoElement = inforList.get(k);
												passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();
												if (passengerTypeId.equals("1")) {
													flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
													// fareUniqueID joins the FareIDs of the adult, child
													// and infant FareInfos in reply order without a
													// separator, e.g. "101" then "102" give "101102"; it
													// ends the option key.
													fareUniqueID=fareUniqueID + fareInfoElement.getChildText("FareID").trim();
													fccCode = fareInfoElement.getChildText("FCCode").trim();
													baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
													baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
													// Per-adult tax is the difference of the two
													// amounts, e.g. 180 and 150 give 30; 2 adults give a
													// base of 300.
													adultTax = (baseFareAmt-baseFareAmtNoTaxes);
													adultBaseFare =  baseFareAmtNoTaxes * noOfAdult;
													flightFare.setAdultBaseFare(adultBaseFare*currencyRate);
													flightFare.setAdultTax((adultTax * noOfAdult)*currencyRate);
													cabinClass = fareInfoElement.getChildText("Cabin").trim();
													flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
													flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());

													// An empty SeatsAvailable counts as 0; the adult
													// figure is copied onto every leg.
													numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().equals("")?0:Integer.parseInt(fareInfoElement.getChildText("SeatsAvailable").trim());

													List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
													Element applicableTaxDetailElement = null;
													adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													String taxCode = "", taxDesc = "",adultBaggageDescription="";
													// The breakup is built only when TaxDetail nodes
													// exist, tested before the possibly null description
													// list.
													if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
														for (int l = 0; l < applicableTaxDetailsList.size(); l++) {
															flightTaxBreakup= new FlightTaxBreakup();
															applicableTaxDetailElement = applicableTaxDetailsList.get(l);
															taxCode = getTaxCode(taxMapList,applicableTaxDetailElement.getChildText("TaxID").trim());
															taxDesc = getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
															if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																isAdultBaggageIncluded = true;
																adultBaggageDescription = taxDesc;
															}
															flightTaxBreakup.setTaxCode(taxCode);
															flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())*currencyRate);
															flightTaxBreakup.setTaxDesc(taxDesc);
															adultFlightTaxBreakup.add(flightTaxBreakup);
														}
														if (isAdultBaggageIncluded) {
															if (adultBaggageDescription != null && adultBaggageDescription.length() > 0) {
																if (adultBaggageDescription.contains("kg")) {
																	// "20 kg per person" is cut to "20 kg"; without "kg"
																	// the description is used whole.
																	flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription.substring(0,adultBaggageDescription.indexOf("kg") + 2));
																} else {
																	flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription);
																}
															}
														} else {
															flightFare.setAdultAllowedCheckinBaggage("No Baggage");
														}
														flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
													}
												} 
												if (passengerTypeId.equals("6")) {
													flyDubaiFlightOptionDetails.setChildFareID(fareInfoElement.getChildText("FareID").trim());
													fareUniqueID=fareUniqueID + fareInfoElement.getChildText("FareID").trim();
													baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
													baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
													// Per-child tax and count-scaled child base, e.g.
													// 130 and 110 with 2 children give 20 and 220.
													childTax =  (baseFareAmt-baseFareAmtNoTaxes);
													childBaseFare =  baseFareAmtNoTaxes * noOfChild;
													flightFare.setChildBaseFare(childBaseFare*currencyRate);
													flightFare.setChildTax((childTax * noOfChild) * currencyRate);

													List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
													Element applicableTaxDetailElement = null;
													childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													String taxCode = "", taxDesc = "",childBaggageDescription="";

													if (taxDetailList.size() > 0 && taxDescriptionList.size() > 0) {
														for (int l = 0; l < applicableTaxDetailsList.size(); l++) {
															flightTaxBreakup= new FlightTaxBreakup();
															applicableTaxDetailElement = applicableTaxDetailsList.get(l);
															taxCode = getTaxCode(taxMapList,applicableTaxDetailElement.getChildText("TaxID").trim());
															taxDesc = getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
															if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																isChildBaggageIncluded = true;
																childBaggageDescription= taxDesc;
															}
															flightTaxBreakup.setTaxCode(taxCode);
															flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())*currencyRate);
															flightTaxBreakup.setTaxDesc(taxDesc);
															childFlightTaxBreakup.add(flightTaxBreakup);
														}
														if (isChildBaggageIncluded) {
															if (childBaggageDescription != null && childBaggageDescription.length() > 0) {
																if (childBaggageDescription.contains("kg")) {
																	flightFare.setChildAllowedCheckinBaggage(childBaggageDescription.substring(0,childBaggageDescription.indexOf("kg") + 2));
																} else {
																	flightFare.setChildAllowedCheckinBaggage(childBaggageDescription);
																}
															}
														} else {
															flightFare.setChildAllowedCheckinBaggage("No Baggage");
														}
														flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
													}
												}
												if (passengerTypeId.equals("5")) {
													flyDubaiFlightOptionDetails.setInfantFareID(fareInfoElement.getChildText("FareID").trim());
													fareUniqueID=fareUniqueID + fareInfoElement.getChildText("FareID").trim();
													baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
													baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
													// Infant amounts follow the same pattern and are 0
													// when the search has no infants.
													infantTax =  (baseFareAmt-baseFareAmtNoTaxes);
													infantBaseFare =  baseFareAmtNoTaxes * noOfInfant;
													flightFare.setInfantBaseFare(infantBaseFare*currencyRate);
													flightFare.setInfantTax((infantTax * noOfInfant) * currencyRate);
													
													List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
													Element applicableTaxDetailElement = null;
													infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													String taxCode = "", taxDesc = "",infantBaggageDescription="";
													if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
														for (int l = 0; l < applicableTaxDetailsList.size(); l++) {
															flightTaxBreakup= new FlightTaxBreakup();
															applicableTaxDetailElement = applicableTaxDetailsList.get(l);
															taxCode = getTaxCode(taxMapList,applicableTaxDetailElement.getChildText("TaxID").trim());
															taxDesc = getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
															if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL") || taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																isInfantBaggageIncluded = true; 
																infantBaggageDescription= taxDesc;
															}
															flightTaxBreakup.setTaxCode(taxCode);
															flightTaxBreakup.setTaxAmount(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())*currencyRate);
															flightTaxBreakup.setTaxDesc(taxDesc);
															infantFlightTaxBreakup.add(flightTaxBreakup);
														}
														if (isInfantBaggageIncluded) {
															if (infantBaggageDescription != null && infantBaggageDescription.length() > 0) {
																if (infantBaggageDescription.contains("kg")) {
																	flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription.substring(0,infantBaggageDescription.indexOf("kg") + 2));
																} else {
																	flightFare.setInfantAllowedCheckinBaggage(infantBaggageDescription);
																}
															}
														} else {
															flightFare.setInfantAllowedCheckinBaggage("No Baggage");
														}
														flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
													}
												}
											}
										}
										// The per-passenger tax is multiplied by the passenger
										// count. The base
										// fares are already multiplied by their counts. For
										// example, 2 adults at base 100 and tax 20 give a
										// totalBaseFare of 200 and a totalTax of 40.
										totalBaseFare=adultBaseFare+childBaseFare+infantBaseFare;
										totalTax = adultTax * noOfAdult + childTax * noOfChild + infantTax * noOfInfant;
										flightFare.setTotalBaseFare(totalBaseFare*currencyRate);
										flightFare.setTotalTax(totalTax*currencyRate);
										flightFare.setActualTotalBaseFare(totalBaseFare);
										flightFare.setActualTotalTaxFare(totalTax);
										flightFare.setActualTotalFare(totalBaseFare+totalTax);
										flightOption.setFlightFare(flightFare);
										
										// The option total adds the unconverted totals and
										// converts once.
										totalFare= totalBaseFare+totalTax;
										flightOption.setTotalFare(totalFare*currencyRate);
											
										List<Element> segmentLegDetailList = flightSegmentElement.getChild("FlightLegDetails").getChildren("FlightLegDetail");
										Element segmentEle = null;
										flightLegList = new ArrayList<FlightLegs>();
										FlightLegs flightLegs = null;
										Element legDetailElement = null;
										String segLegDeptDate = "";
										String legDepDate = "";
										String segLegPFID = "";
										String legPFID = "";
										
										// Legs are built in FlightLegDetail order, each requiring
										// a LegDetail with the same PFID and departure date.
										for (int pf = 0; pf < segmentLegDetailList.size(); pf++) {
											segmentEle = segmentLegDetailList.get(pf);
											segLegPFID = segmentEle.getChildText("PFID").trim();
											expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/LegDetails/LegDetail[PFID="+ segLegPFID +"]";
											XPath path2 = XPath.newInstance(expression);
											List<Element> legDetailList = path2.selectNodes(flyDubaiDocument);
											if (!legDetailList.isEmpty()) {
												for (int l = 0; l < legDetailList.size(); l++) {
													legDetailElement = legDetailList.get(l);
													legPFID = legDetailElement.getChildText("PFID").trim();
													segLegDeptDate = segmentEle.getChildText("DepartureDate").trim();
													legDepDate = legDetailElement.getChildText("DepartureDate").trim();
													if (segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate)) {
														flightLegs = new FlightLegs();
														String arrivalDateTime = legDetailElement.getChildText("ArrivalDate").trim();
														flightLegs.setDepDate(legDepDate.substring(0,legDepDate.indexOf("T")));
														flightLegs.setDepTime(legDepDate.substring(legDepDate.indexOf("T") + 1));
														flightLegs.setArrDate(arrivalDateTime.substring(0,arrivalDateTime.indexOf("T")));
														flightLegs.setArrTime(arrivalDateTime.substring(arrivalDateTime.indexOf("T") + 1));
														flightLegs.setOrigin(legDetailElement.getChildText("Origin").trim());
														flightLegs.setDestination(legDetailElement.getChildText("Destination").trim());
														flightLegs.setFlightNumber(legDetailElement.getChildText("FlightNum").trim());
														flightLegs.setCarrierName(legDetailElement.getChildText("OperatingCarrier").trim());
														
														
														
														String journeyDuration = "";
														// FlightTime is cut to whole minutes, e.g. "185.0"
														// gives 185, shown as 3h 5m.
														double tt=Double.parseDouble(legDetailElement.getChildText("FlightTime").trim());
														int tt1 = (int)tt;
														int hours = tt1/60; //since both are ints, you get an int
														int minutes = tt1%60;
														
														
														journeyDuration = hours + "h " + minutes + "m";
														flightLegs.setJourneyDuration(journeyDuration);
														flightLegs.setFlightTime(tt1);
														flightLegs.setDepTerminal(legDetailElement.getChildText("FromTerminal").trim());
														flightLegs.setArrTerminal(legDetailElement.getChildText("ToTerminal").trim());
														flightLegs.setNumSeatsAvailable(numSeatsAvailable);
														flightLegs.setCabinClass(cabinClass);
														flightLegs.setStopover(flightStops);
														flightLegs.setCarrier(operatingCarrier);
														flightLegs.setCarrierName("Fly Dubai");
														flightLegs.setBookingClass(fccCode);
														flightLegList.add(flightLegs);
														int flightTime = legDetailElement.getChildText("FlightTime").trim().equals("")?0:tt1;
														totalJourneyDuration = totalJourneyDuration + flightTime;
														
													}
												}
											}
										}

										// The helper supplies the layover added to the duration
										// and the wait text stored on later legs.
										IndigoUtil indigoUtil=new IndigoUtil();
										flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
										flightOption.setFlightlegs(flightLegList);
										totalJourneyDuration = 0;
										FlightLegs lgFirst=null;
										FlightLegs lgSecond=null;
										String legKey = "";
										String stayTime="";
										// The leg part of the key joins origin, departure date,
										// carrier, flight number, fccCode, arrival date and
										// destination per leg, with "_" between legs.
										for (int k = 0; k < flightLegList.size(); k++) {
											if (k > 0)
												legKey = legKey + "_";
											legKey = legKey + flightLegList.get(k).getOrigin() + "|" + flightLegList.get(k).getDepDate() + "|"
													+ flightLegList.get(k).getCarrier() + "|" + flightLegList.get(k).getFlightNumber() +"|"+ fccCode +"|"+ flightLegList.get(k).getArrDate() + "|" + flightLegList.get(k).getDestination();

											String arrivalDateTime = flightLegList.get(k).getArrDate() + "T" + flightLegList.get(k).getArrTime();
											int flightTime = flightLegList.get(k).getFlightTime();
											stayTime = "0";
											
											if(k+1 < flightLegList.size()){
												String departDateTime = flightLegList.get(k+1).getDepDate() + "T" + flightLegList.get(k+1).getDepTime();
												stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");
											}
											if(k==0){
												lgFirst=flightLegList.get(k);
												lgSecond=flightLegList.get(k);
												
											}else{
												lgFirst=lgSecond;
												lgSecond=flightLegList.get(k);
												// Waiting time runs from the previous leg's arrival
												// to this leg's departure, both passed as "date
												// time" strings, and is stored on the later leg.
												String waitTime=indigoUtil.calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(), lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "FlyDubai");
												flightLegList.get(k).setFlightSwitchingWaitingTime(waitTime);
												
											}
											// Duration is flight minutes plus each layover, e.g.
											// 90 + 60 + 120 = 270 for two legs.
											totalJourneyDuration = totalJourneyDuration + flightTime + Integer.parseInt(stayTime);
										}
										legKey = legKey + (flightFare.getFareType().contains("No Change") ? "|NC" : (flightFare.getFareType().contains("Pay To Change")) ? "|PC" : "|FC");
										flightOption.setTotalJourneyDuration(totalJourneyDuration+"");
										if (flightOption.getFlightFare().getFareType().contains("No Change")) {
											legKey = legKey + "|NC";
										} else if (flightOption.getFlightFare().getFareType().contains("Free To Change")) {
											legKey = legKey + "|FC";
										} else {
											legKey = legKey + "|PC";
										}
										// OneWay searches prefix the trip type; the key then ends
										// with a bar and the joined fare ids.
										flightOption.setFlightOptionKey((searchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())? searchRequestBean.getTripType() + "|" : "")
												+ legKey + "|" + fareUniqueID);
										if (isAdultBaggageIncluded || isChildBaggageIncluded || isInfantBaggageIncluded) {
											flightFare.setBaggageIncluded(true);
										}
										flightOption.setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
										flightOption.setMarketingCarrier("FZ");
										flightOption.setPlatingCarrier("FZ");
										flightOption.setNoOfTotalStops(flightLegList.size() - 1);
										// hazUmarhJed is set for the two destination codes tested
										// here, ignoring case.
										if(destination.equalsIgnoreCase("JED") || destination.equalsIgnoreCase("MED")){
											flightOption.setHazUmarhJed(true);
										}

										flightOption.setTotalFare((totalBaseFare + totalTax)*currencyRate);
										flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
										flightOption.setSupplierCurrency(flyDubaiCredentials.get("supplierCurrency"));
										flightOption.setCurrencyRate(currencyRate);
										// The option's check-in baggage mirrors the fare's adult
										// and child texts; the infant text stays on the fare only.
										flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
										flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
										
										boolean flightAdd = true;
										boolean flightAddReturn = true; 
										if (tripType.equalsIgnoreCase("OneWay")) {
											onwardFlightOptions.add(flightOption);
										} else {
											returnFlightOptions.add(flightOption);
										}
									
										
									}// end for
								}
							}
						}
					}
					// Options are appended only when FlightSegment nodes existed; otherwise the
					// bean gets just the code and message.
					responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
					responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
				}
			} else {
				responseBean.setErrorCode(exceptionCode);
				responseBean.setErrorMsg(exceptionDesc);
			}

		}
		return responseBean;
	}

	/**
	 * 
	 * @return double
	 * @throws JDOMException 
	 */
	@SuppressWarnings("unchecked")
	public double parseAccessAgencyTransactionResponse(String responseXml) throws JDOMException {

		// Returns the reservation balance from a fee-assessment reply: the first
		// ReservationBalance node's text as a double, or 0.0 when the document is null or has no
		// such node.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		double reservationBal = 0.0;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/AssessAgencyTransactionFeesResponse/AssessAgencyTransactionFeesResult/ReservationBalance";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			List<Element> reservationBalList = xPath.selectNodes(flyDubaiDocument);
			for (int i = 0; i < reservationBalList.size(); i++) {
				// A non-numeric or empty balance text makes Double.parseDouble throw
				// NumberFormatException out of the method.
				reservationBal = Double.parseDouble(reservationBalList.get(0).getValue() != null ? reservationBalList.get(0).getValue() : "0.0");
			}
		}

		return reservationBal;
	}
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightAssessAgencyTransactionFeesException(String responseXml){
		// Formats the fee-assessment reply's exception as "code:description". With a null document
		// both parts stay null and the result is the text "null:null", because string
		// concatenation prints null that way.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/AssessAgencyTransactionFeesResponse/AssessAgencyTransactionFeesResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				// Only a JDOMException from compiling or evaluating the XPath is caught and
				// printed; the method then returns what was read so far.
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}

	/**
	 * Looks a TaxID up in the one-entry maps built from TaxDetail nodes and returns its TaxCode,
	 * or an empty string when no map holds it. Every map is scanned, so a TaxID present in several
	 * maps yields the last one's code. The list must not be null; callers reach this only after
	 * checking that TaxDetail nodes exist.
	 */
	public String getTaxCode(List<Map<String, String>> taxMapList,
			String taxID) {
		String taxCode = "";
		if (!taxMapList.isEmpty()) {
			for (Map<String, String> taxMap : taxMapList) {
				if (taxMap.containsKey(taxID)) {
					taxCode = taxMap.get(taxID);
				}
			}
			return taxCode;
		} else {
			return taxCode;
		}

	}

	/**
	 * Same lookup as getTaxCode over the description maps: the last map holding the TaxID wins,
	 * and an unknown TaxID or an empty list gives an empty string.
	 */
	public String getTaxDescription(List<Map<String, String>> taxDescMapList,
			String taxID) {
		String taxDescription = "";
		if (!taxDescMapList.isEmpty()) {
			for (Map<String, String> taxMap : taxDescMapList) {
				if (taxMap.containsKey(taxID)) {
					taxDescription = taxMap.get(taxID);
				}
			}
			return taxDescription;
		} else {
			return taxDescription;
		}

	}
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightAgencyTransactionResponse(String responseXml){

		// Reads the same fee-assessment exception path as the parser above and returns the same
		// "code:description" string, "null:null" for a null document.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;

		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/AssessAgencyTransactionFeesResponse/AssessAgencyTransactionFeesResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}

		return exceptionCode + ":" + exceptionDesc; 
	}
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightPnrCommitResponse(String responseXml){
		// Formats the create-PNR reply's exception as "code:description"; a null document gives
		// "null:null" and a JDOMException is printed, not thrown.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/CreatePNRResponse/CreatePNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiPnrSavePayLaterResponse(String responseXml){
		// Reads the same create-PNR exception path as the commit parser above, with the same
		// string result.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/CreatePNRResponse/CreatePNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * 
	 * @return String
	 */
	public String parseFlyDubaiFlightPnrPaymentResponse(String responseXml){
		// Formats the PNR-payment reply's exception as "code:description", with the same null and
		// JDOMException handling as the other exception readers.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/ProcessPNRPaymentResponse/ProcessPNRPaymentResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			try {
				xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
				exceptionCode = reservationBalEle.getChildText("ExceptionCode");
				exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
			} catch (JDOMException e) {
				e.printStackTrace();
			}
		}
		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * 
	 * @return FlightBookingResponseBean
	 * @throws JDOMException 
	 */
	@SuppressWarnings("unchecked")
	public FlightBookingResponseBean parsePNRCommitResponse(FlightBookingRequestBean requestBean, String responseXml) throws JDOMException{

		// Builds a booking response from a create-PNR reply. For each CreatePNRResult it reads the
		// confirmation number, PIN, booking date and cabin, the first LogicalFlight as the onward
		// booking and, for RoundTrip, the second as the return booking, with legs and passengers.
		// Each result node replaces the booking objects, so with several nodes the last one is
		// returned. Transaction and order ids are copied from the request's payment request.
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		FlightBookingResponseBean flightBookingResponseBean = null;
		OnwardFlightBooking onwardFlightBooking = null;
		ReturnFlightBooking returnFlightBooking = null;
		List<FlightLegs> legDetails = null;
		FlightLegs legDetail = null;
		List<Passenger> passengers = null;
		Passenger passenger = null;
		Payment payment = null;
		int totalJourneyDuration = 0;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/CreatePNRResponse/CreatePNRResult";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			List<Element> createPNRList = xPath.selectNodes(flyDubaiDocument);

			Element pnrElement = null;
			Element logicalFlightEleonward = null;
			Element logicalFlightElereturn = null;
			String cabinClass = "";
			Element lastHoldAndUpdateTime = null;

			String lastTicketedAllowedDate = "";
			for (int i = 0; i < createPNRList.size(); i++) {
				lastHoldAndUpdateTime = createPNRList.get(i);

				// ReservationFulfillmentRequiredByGMT is split at "T" and rejoined with a space,
				// giving "date time"; a value without "T" makes the [1] index throw
				// ArrayIndexOutOfBoundsException.
				lastTicketedAllowedDate = lastHoldAndUpdateTime.getChildText("ReservationFulfillmentRequiredByGMT").split("T")[0]+" "+(lastHoldAndUpdateTime.getChildText("ReservationFulfillmentRequiredByGMT").split("T")[1]);
				flightBookingResponseBean = new FlightBookingResponseBean();
				onwardFlightBooking = new OnwardFlightBooking();

				onwardFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
				onwardFlightBooking.setServiceProvider("FlyDubai");
				onwardFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
				onwardFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());

				CallLog.info(4, "Fly dubai  requestBean.getTripType() : "+ requestBean.getTripType());

				// The return booking object is created only when the request's trip type is
				// RoundTrip, ignoring case.
				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					returnFlightBooking = new ReturnFlightBooking();
					returnFlightBooking.setNoOfAdults(requestBean.getNoOfAdults());
					returnFlightBooking.setServiceProvider("FlyDubai");
					returnFlightBooking.setNoOfChilds(requestBean.getNoOfChilds());
					returnFlightBooking.setNoOfInfants(requestBean.getNoOfInfants());
				}
				legDetails = new ArrayList<FlightLegs>();
				passengers = new ArrayList<Passenger>();

				Address address = null;

				pnrElement = createPNRList.get(i);
				onwardFlightBooking.setAirlinePNR(pnrElement.getChildText("ConfirmationNumber").trim());
				onwardFlightBooking.setPNRPin(pnrElement.getChildText("PNRPin").trim());
				onwardFlightBooking.setBookingDate(pnrElement.getChildText("BookDate").trim());
				
				//+++++++++++++++++++for round trip all things going to be same except loop index+++++++++++++++++++++++++++++++++++++//

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					returnFlightBooking.setAirlinePNR(pnrElement.getChildText("ConfirmationNumber").trim());
					returnFlightBooking.setServiceProvider("FlyDubai");
					returnFlightBooking.setPNRPin(pnrElement.getChildText("PNRPin").trim());
					returnFlightBooking.setBookingDate(pnrElement.getChildText("BookDate").trim());
				}
				cabinClass = pnrElement.getChildText("Cabin").trim();
				//+++++++++++++++++Logical fight element one way++++++++++++++++++++++++++++++++++++++++++++++++++++++++//
				//+++++++++++++++++fot round trip only index will change rest of the things will same++++++++++++++++++++++++++++//

				logicalFlightEleonward = (Element) pnrElement.getChild("Airlines").getChild("Airline").getChild("LogicalFlight").getChildren("LogicalFlight").get(0);
				onwardFlightBooking.setOrigin(logicalFlightEleonward.getChildText("Origin").trim());
				onwardFlightBooking.setOriginName(logicalFlightEleonward.getChildText("OriginName").trim());
				onwardFlightBooking.setDestination(logicalFlightEleonward.getChildText("Destination").trim());
				onwardFlightBooking.setDestinationName(logicalFlightEleonward.getChildText("DestinationName").trim());
				onwardFlightBooking.setDepartureTime(logicalFlightEleonward.getChildText("DepartureTime").trim());
				onwardFlightBooking.setArrivaltime(logicalFlightEleonward.getChildText("Arrivaltime").trim());

				//++++++++++++++++++++++++++++++++for return flight+++++++++++++++++++++++++++++++++++++++++++++++++++++//

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					// Index 1 is read as the return flight, so a RoundTrip reply must carry at
					// least two LogicalFlight children.
					logicalFlightElereturn = (Element) pnrElement.getChild("Airlines").getChild("Airline").getChild("LogicalFlight").getChildren("LogicalFlight").get(1);
					returnFlightBooking.setDepartureDate(logicalFlightElereturn.getChildText("DepartureDate").trim());
					returnFlightBooking.setOrigin(logicalFlightElereturn.getChildText("Origin").trim());
					returnFlightBooking.setOriginName(logicalFlightElereturn.getChildText("OriginName").trim());
					returnFlightBooking.setDestination(logicalFlightElereturn.getChildText("Destination").trim());
					returnFlightBooking.setDestinationName(logicalFlightElereturn.getChildText("DestinationName").trim());
					returnFlightBooking.setDepartureTime(logicalFlightElereturn.getChildText("DepartureTime").trim());
					returnFlightBooking.setArrivaltime(logicalFlightElereturn.getChildText("Arrivaltime").trim());
					returnFlightBooking.setServiceProvider("FlyDubai");
				}

				//+++++++++++++++++++Logical flight end++++++++++++++++++++++++++++++++++++++++++++++++//

				//++++++++++++++++onward physical flight starts+++++++++++++++++++++++++++++++++++++++++++//

				List<Element> phisicalFlights =null;
				// passengers are read from the first physical flight only
				boolean passengerAdd= true;
				phisicalFlights = logicalFlightEleonward.getChild("PhysicalFlights").getChildren("PhysicalFlight");
				Element physicalFlightEle = null;
				for (int k = 0; k < phisicalFlights.size(); k++) {
					physicalFlightEle = phisicalFlights.get(k);
					legDetail = new FlightLegs();
					legDetail.setFlightNumber(physicalFlightEle.getChildText("FlightNumber").trim());
					legDetail.setOrigin(physicalFlightEle.getChildText("Origin").trim());
					legDetail.setOriginName(physicalFlightEle.getChildText("OriginName").trim());
					legDetail.setDestination(physicalFlightEle.getChildText("Destination").trim());
					legDetail.setDestinationName(physicalFlightEle.getChildText("DestinationName").trim());
					// OperatingFlightNumber replaces the FlightNumber set a few lines above, so
					// each leg keeps the operating number.
					legDetail.setFlightNumber(physicalFlightEle.getChildText("OperatingFlightNumber").trim());
					// A blank FlightDuration counts as 0; any other value must be an integer.
					int flightTime = physicalFlightEle.getChildText("FlightDuration").trim().equals("") ? 0 : Integer.parseInt(physicalFlightEle.getChildText("FlightDuration").trim());
					totalJourneyDuration = totalJourneyDuration + flightTime;
					// OperatingCarrier is overwritten for each physical flight, so the booking
					// keeps the last leg's carrier.
					onwardFlightBooking.setOperatingCarrier(physicalFlightEle.getChildText("OperatingCarrier").trim());
					legDetail.setCabinClass(cabinClass);
					legDetails.add(legDetail);
					onwardFlightBooking.setLegDetails(legDetails);

					// Passengers come from the first Customer element of the physical flight,
					// through its AirlinePersons list.
					List<Element> airlinePersons = physicalFlightEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
					CallLog.info(4, "Fly dubai  flight booking airlinePersons size : " + airlinePersons.size());

					Element airlineEle = null;
					for (int l = 0; l < airlinePersons.size() ; l++) {
						if(passengerAdd){
							passenger = new Passenger();
							airlineEle = airlinePersons.get(l);
							// PTCID 1 sets type ADT, 5 INF and 6 CHD; other values leave the type
							// unset.
							if(Integer.parseInt(airlineEle.getChildText("PTCID").trim())==1){
								passenger.setType("ADT");
							}
							if(Integer.parseInt(airlineEle.getChildText("PTCID").trim())==5){
								passenger.setType("INF");
							}
							if(Integer.parseInt(airlineEle.getChildText("PTCID").trim())==6){
								passenger.setType("CHD");
							}
							passenger.setTitle(airlineEle.getChildText("Title").trim());
							passenger.setFirstName(airlineEle.getChildText("FirstName").trim());
							passenger.setMiddleName(airlineEle.getChildText("MiddleName").trim());
							passenger.setLastName(airlineEle.getChildText("LastName").trim());
							passenger.setAge(airlineEle.getChildText("Age").trim()!=null? Integer.parseInt(airlineEle.getChildText("Age").trim()):0);
							passenger.setDob(airlineEle.getChildText("DOB").trim());
							passenger.setGender(airlineEle.getChildText("Gender").trim());
							address = new Address();
							address.setAddress1(airlineEle.getChildText("Address").trim());
							address.setAddress2(airlineEle.getChildText("Address2").trim());
							address.setCity(airlineEle.getChildText("City").trim());
							address.setState(airlineEle.getChildText("State").trim());
							address.setPostal(airlineEle.getChildText("Postal").trim());
							address.setCountry(airlineEle.getChildText("Country").trim());
							passenger.setPassportNumber(airlineEle.getChildText("Passport").trim());
							passenger.setTicketNumber(airlineEle.getChildText("TicketNumber").trim());
							passenger.setProfileId(airlineEle.getChildText("ProfileId").trim());
							passenger.setAddress(address);
							
							passengers.add(passenger);
						}

					}
					// Cleared after the first physical flight, so later flights of the same
					// booking add legs but no further passengers.
					passengerAdd = false;
					onwardFlightBooking.setPassengerList(passengers);
					onwardFlightBooking.setTotalJourneyDuration(totalJourneyDuration);
				}

				//++++++++++++++++++onward fight end++++++++++++++++++++++++++++++++++++++++++//
				//+++++++++++++++++++for round trip++++++++++++++++++++++++++++++++++++++++//

				if ("RoundTrip".equalsIgnoreCase(requestBean.getTripType())) {
					phisicalFlights = logicalFlightElereturn.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					boolean passengerAddReturn = true;
					legDetails = new ArrayList<FlightLegs>();
					for (int k = 0; k < phisicalFlights.size(); k++) {
						physicalFlightEle = phisicalFlights.get(k);
						legDetail = new FlightLegs();
						legDetail.setFlightNumber(physicalFlightEle.getChildText("FlightNumber").trim());
						legDetail.setOrigin(physicalFlightEle.getChildText("Origin").trim());
						legDetail.setOriginName(physicalFlightEle.getChildText("OriginName").trim());
						legDetail.setDestination(physicalFlightEle.getChildText("Destination").trim());
						legDetail.setDestinationName(physicalFlightEle.getChildText("DestinationName").trim());
						legDetail.setFlightNumber(physicalFlightEle.getChildText("OperatingFlightNumber").trim());
						int flightTime = physicalFlightEle.getChildText("FlightDuration").trim().equals("") ? 0 : Integer.parseInt(physicalFlightEle.getChildText("FlightDuration").trim());
						totalJourneyDuration = totalJourneyDuration + flightTime;
						returnFlightBooking.setOperatingCarrier(physicalFlightEle.getChildText("OperatingCarrier").trim());
						legDetail.setCabinClass(cabinClass);
						// legDetails is a fresh list for the return booking, so each booking holds
						// only its own legs.
						legDetails.add(legDetail);
						returnFlightBooking.setLegDetails(legDetails);


						List<Element> airlinePersons = physicalFlightEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");

						// A new passenger list is started for the return booking on its first
						// physical flight, so the return booking gets its own passenger objects.
						if (passengerAddReturn) {
							passengers = new ArrayList<Passenger>();
						}

						Element airlineEle = null;
						for (int l = 0; l < airlinePersons.size() ; l++) {
							if(passengerAddReturn){
								passenger = new Passenger();
								airlineEle = airlinePersons.get(l);
								passenger.setTitle(airlineEle.getChildText("Title").trim());
								passenger.setFirstName(airlineEle.getChildText("FirstName").trim());
								passenger.setMiddleName(airlineEle.getChildText("MiddleName").trim());
								passenger.setLastName(airlineEle.getChildText("LastName").trim());
								passenger.setAge(airlineEle.getChildText("Age").trim()!=null? Integer.parseInt(airlineEle.getChildText("Age").trim()):0);
								passenger.setDob(airlineEle.getChildText("DOB").trim());
								passenger.setGender(airlineEle.getChildText("Gender").trim());
								address = new Address();
								address.setAddress1(airlineEle.getChildText("Address").trim());
								address.setAddress2(airlineEle.getChildText("Address2").trim());
								address.setCity(airlineEle.getChildText("City").trim());
								address.setState(airlineEle.getChildText("State").trim());
								address.setPostal(airlineEle.getChildText("Postal").trim());
								address.setCountry(airlineEle.getChildText("Country").trim());
								passenger.setPassportNumber(airlineEle.getChildText("Passport").trim());
								passenger.setTicketNumber(airlineEle.getChildText("TicketNumber").trim());
								passenger.setProfileId(airlineEle.getChildText("ProfileId").trim());
								passenger.setAddress(address);
								passengers.add(passenger);
							}

						}
						passengerAddReturn = false;
						returnFlightBooking.setPassengerList(passengers);
						returnFlightBooking.setTotalJourneyDuration(totalJourneyDuration);
					}
				}	
				//++++++++++++++++++return fight end++++++++++++++++++++++++++++++++++++++++++//
			}
			// Set once after the loop, from the last CreatePNRResult read.
			flightBookingResponseBean.setLastTicketedAllowedDate(lastTicketedAllowedDate);
		}
		flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
		flightBookingResponseBean.setReturnFlightBooking(returnFlightBooking);
		PaymentResponse paymentResponse = new PaymentResponse();
		// The booking request must carry a payment request; its transaction and order ids are
		// echoed in the response.
		paymentResponse.setTransactionID(requestBean.getPaymentRequest().getTransactionId());
		paymentResponse.setOrderId(requestBean.getPaymentRequest().getOrderId());
		flightBookingResponseBean.setTransactionResponse(paymentResponse);
		return flightBookingResponseBean;
	}
	
	
	/**
	 * Formats the summary-PNR reply's exception as "code:description", "null:null" for a null
	 * document. Unlike the fee and PNR readers, a JDOMException is thrown to the caller instead of
	 * being printed.
	 */
	public String parseFlyDubaiSummaryPNRResponse(String responseXml) throws JDOMException {
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/SummaryPNRResponse/SummaryPNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
			exceptionCode = reservationBalEle.getChildText("ExceptionCode");
			exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
		}

		return exceptionCode + ":" + exceptionDesc; 
	}
	
	
	/**
	 * Reads the same summary-PNR exception path with the same result and the same thrown
	 * JDOMException.
	 */
	public String parseFlyDubaiSummaryPNRResponseXml(String responseXml) throws JDOMException {
		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String exceptionCode = null;
		String exceptionDesc = null;
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/SummaryPNRResponse/SummaryPNRResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath;
			xPath = XPath.newInstance(expression);
			Element reservationBalEle = (Element) xPath.selectSingleNode(flyDubaiDocument);
			exceptionCode = reservationBalEle.getChildText("ExceptionCode");
			exceptionDesc = reservationBalEle.getChildText("ExceptionDescription");
		}

		return exceptionCode + ":" + exceptionDesc; 
	}
	

    /**
     * Builds a cache key "B2C_city_country_checkIn_checkOut_rooms_adults_children" from a hotel
     * search map. Whitespace is removed from the city and country, e.g. "New York" becomes
     * "NewYork"; dates are appended as given. Values must be String and Integer as cast or a
     * ClassCastException is thrown; a missing city or country throws on replaceAll, while a
     * missing count is appended as "null".
     */
    public String generateMemCacheKey(Map htlDestinationSearch) {
           
        StringBuffer cacheKey = new StringBuffer();
        
        cacheKey.append("B2C"); //user type
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("destinationCityValue")).replaceAll("\\s",""));
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("destinationCountry")).replaceAll("\\s",""));
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("checkInDate")));
        cacheKey.append("_");
        cacheKey.append(((String)htlDestinationSearch.get("checkOutDate")));
        cacheKey.append("_");
        cacheKey.append(((Integer) htlDestinationSearch.get("noOfRooms")));
        cacheKey.append("_");
        cacheKey.append(((Integer) htlDestinationSearch.get("noOfAdult")));
        cacheKey.append("_");
        cacheKey.append(((Integer) htlDestinationSearch.get("noOfChild")));
        CallLog.info(4, "Inside HotelUtils.java ####=== "
                + "Method = generateMemCacheKey ####==== CacheKey Generated ::::" + cacheKey.toString());
        return cacheKey.toString();
    }
    
    /**
     * Builds onward and return baggage choices from a service-quote reply. Each list starts with a
     * zero-amount default, then gets every service quote for that direction's logical flight id
     * with QuantityAvailable above 0: upgrade codes when the fare already includes baggage, plain
     * baggage codes otherwise. Amounts are converted with currencyRate and printed to two
     * decimals. Any exception is logged and the bean is returned with whatever was set.
     */
    public RetrieveServiceQuotesResponseBean parseServiceQuoteResponse(String responseXml, RetrieveServiceQuotesRequestBean requestBean, HashMap<String, String> flyDubaiCredentials) throws JDOMException {
        CallLog.info(4,"inside parseServiceQuoteResponse method>>>");
        double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
        RetrieveServiceQuotesResponseBean retrieveServiceQuotesBean = new RetrieveServiceQuotesResponseBean();
        FlightOption onwardFlightOption = null;
        FlightOption returnFlightOption = null;
        Document flyDubaiServiceDocument = null;
        // "0.00" always prints two decimals with half-even rounding, e.g. 75 at a rate of 1.2
        // gives "90.00".
        NumberFormat nf = new DecimalFormat("0.00");

        try {
            flyDubaiServiceDocument = ParamMappingUtil.parseXML(responseXml);
            
            if(flyDubaiServiceDocument != null) {
                boolean isOnwardBaggageIncluded = false;
                boolean isReturnBaggageIncluded = false;
                // The ids default to "0" when an option or its details object is missing;
                // Integer.parseInt on them below means a non-numeric LFID throws.
                String onwardLogicalFlightID = "0";
                String returnLogicalFlightID = "0";
                
                onwardFlightOption = requestBean.getOnwardFlightOption();
                returnFlightOption = requestBean.getReturnFlightOption();
                
                List<SpecialServiceOption> onwardBaggageServiceList = new ArrayList<SpecialServiceOption>();
                List<SpecialServiceOption> returnBaggageServiceList = new ArrayList<SpecialServiceOption>();
                
                if(onwardFlightOption != null) {
                    if(onwardFlightOption.getFlyDubaiFlightOptionDetails() != null) {
                        // Inclusion comes from the fare flag that the fare parsers set when any
                        // passenger type had a baggage tax code.
                        isOnwardBaggageIncluded = onwardFlightOption.getFlightFare().isBaggageIncluded();
                        onwardLogicalFlightID = onwardFlightOption.getFlyDubaiFlightOptionDetails().getLfid();
                    }
                }
                
                if(returnFlightOption != null) {
                    if(returnFlightOption.getFlyDubaiFlightOptionDetails() != null) {
                        isReturnBaggageIncluded = returnFlightOption.getFlightFare().isBaggageIncluded();
                        returnLogicalFlightID = returnFlightOption.getFlyDubaiFlightOptionDetails().getLfid();
                    }
                }
                
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse isOnwardBaggageIncluded = "+isOnwardBaggageIncluded);
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse isReturnBaggageIncluded = "+isReturnBaggageIncluded);
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse onwardLogicalFlightID = "+onwardLogicalFlightID);
                CallLog.info(4,"FlyDubai parseServiceQuoteResponse returnLogicalFlightID = "+returnLogicalFlightID);

                String expression = "/Envelope/Body/RetrieveServiceQuotesResponse/RetrieveServiceQuotesResult/"
                                    +"ServiceQuotes/ViewServiceQuote";
                Element serviceElement = null;
                XPath xPath = XPath.newInstance(expression);
                List<Element> availableAddonServiceList = (List<Element>) xPath.selectNodes(flyDubaiServiceDocument);
                CallLog.info(4,"inside parseServiceQuoteResponse size of availableAddonServiceList = "+availableAddonServiceList.size());
                SpecialServiceOption eachServiceQuote = null;

                // each list starts with a zero-amount default option
                if(isOnwardBaggageIncluded) {
                	retrieveServiceQuotesBean.setOnwardBaggageUpgrade(true);
                    eachServiceQuote = new SpecialServiceOption();
                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                    eachServiceQuote.setSsrCode("");
                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                    eachServiceQuote.setCodeType("");
                    eachServiceQuote.setDescription("No Upgrade");
                    eachServiceQuote.setServiceValue("No Upgrade");
                    eachServiceQuote.setAmount("0");
                    onwardBaggageServiceList.add(eachServiceQuote);
                } else {
                    eachServiceQuote = new SpecialServiceOption();
                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                    eachServiceQuote.setSsrCode("");
                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                    eachServiceQuote.setCodeType("");
                    eachServiceQuote.setDescription("No Baggage");
                    eachServiceQuote.setServiceValue("No Baggage");
                    eachServiceQuote.setAmount("0");
                    onwardBaggageServiceList.add(eachServiceQuote);
                }

				if(isReturnBaggageIncluded) {
				    // baggage already included: only upgrades are offered
				    retrieveServiceQuotesBean.setReturnBaggageUpgrade(true);
				    retrieveServiceQuotesBean.setOnwardBaggageUpgrade(true);
				    eachServiceQuote = new SpecialServiceOption();
				    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
				    eachServiceQuote.setSsrCode("");
				    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
				    eachServiceQuote.setCodeType("");
				    eachServiceQuote.setDescription("No Upgrade");
				    eachServiceQuote.setServiceValue("No Upgrade");
				    eachServiceQuote.setAmount("0");
				    returnBaggageServiceList.add(eachServiceQuote);
				} else {
					eachServiceQuote = new SpecialServiceOption();
                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
                    eachServiceQuote.setSsrCode("");
                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                    eachServiceQuote.setCodeType("");
                    eachServiceQuote.setDescription("No Baggage");
                    eachServiceQuote.setServiceValue("No Baggage");
                    eachServiceQuote.setAmount("0");
                    returnBaggageServiceList.add(eachServiceQuote);
				}
                
                int quantityAvailable = 0;
                
                for(int i = 0; i < availableAddonServiceList.size(); i++) {
                    serviceElement = availableAddonServiceList.get(i);
                    CallLog.info(4,"LogicalFlightID = "+serviceElement.getChildText("LogicalFlightID").trim());
                    // A quote goes to a direction when its LogicalFlightID text equals that
                    // direction's id; a quote can land in both lists when both ids are equal.
                    if(serviceElement.getChildText("LogicalFlightID").trim().equalsIgnoreCase(onwardLogicalFlightID) && !onwardLogicalFlightID.equals("")) {
                        if(isOnwardBaggageIncluded) {
                            // With baggage included only the three upgrade code types are offered,
                            // and their service value is set only when the adult allowance text
                            // matches the one tested for that code, ignoring case: a "20 kg"
                            // allowance with BUPL gives "+10 Kg". Otherwise the value stays unset.
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    // Amount holds the converted, formatted text, while
                                    // ActualAmount keeps the supplier amount as a double.
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    eachServiceQuote.setQuantityAvailable(quantityAvailable);
                                	if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL")) {
                                		CallLog.info(4,"AdultAllowedCheckinBaggage = "+onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage());
                                		if(onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 Kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                	} else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX")) {
                                		if(onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 Kg")) {
                                			eachServiceQuote.setServiceValue("+20 Kg");	
                                		}
                                	} else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                		if(onwardFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("30 Kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                	}
                                    onwardBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        } else {
                            // Without included baggage the three plain baggage codes get fixed
                            // service values of 20, 30 and 40 Kg.
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(onwardLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    eachServiceQuote.setQuantityAvailable(quantityAvailable);
                                    if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB")) {
                                    	eachServiceQuote.setServiceValue("20 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                    	eachServiceQuote.setServiceValue("30 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX")) {
                                    	eachServiceQuote.setServiceValue("40 Kg");
                                    }
                                    onwardBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        }
                    }
                    // Return quotes follow the same rules against the return id and the return
                    // fare's allowance.
                    if(serviceElement.getChildText("LogicalFlightID").trim().equalsIgnoreCase(returnLogicalFlightID) && !returnLogicalFlightID.equals("")) {
                        if(isReturnBaggageIncluded) {
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPL")) {
                                    	if(returnFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPX")) {
                                    	if(returnFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("20 kg")) {
                                			eachServiceQuote.setServiceValue("+20 Kg");	
                                		}
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BUPZ")) {
                                    	if(returnFlightOption.getFlightFare().getAdultAllowedCheckinBaggage().equalsIgnoreCase("30 kg")) {
                                			eachServiceQuote.setServiceValue("+10 Kg");	
                                		}
                                    }
                                    returnBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        } else {
                            if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB") 
                               || serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                quantityAvailable = Integer.parseInt(serviceElement.getChildText("QuantityAvailable").trim());
                                if(quantityAvailable > 0) {
                                    eachServiceQuote = new SpecialServiceOption();
                                    eachServiceQuote.setLogicalFlightID(Integer.parseInt(returnLogicalFlightID));
                                    eachServiceQuote.setCurrencyCode(requestBean.getRetrieveServiceQuotes().get(0).getCurrency());
                                    eachServiceQuote.setDepartureDate(serviceElement.getChildText("DepartureDate").trim());
                                    eachServiceQuote.setDescription(serviceElement.getChildText("Description").trim());
                                    eachServiceQuote.setAmount(nf.format(Double.parseDouble(serviceElement.getChildText("Amount").trim()) * currencyRate)+"");
                                    eachServiceQuote.setActualAmount(Double.parseDouble(serviceElement.getChildText("Amount").trim()));
                                    eachServiceQuote.setServiceID(serviceElement.getChildText("ServiceID").trim());
                                    eachServiceQuote.setCodeType(serviceElement.getChildText("CodeType").trim());
                                    eachServiceQuote.setSsrCode(serviceElement.getChildText("SSRCode").trim());
                                    eachServiceQuote.setRefundable(Boolean.valueOf(serviceElement.getChildText("Refundable").trim()));
                                    if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGB")) {
                                    	eachServiceQuote.setServiceValue("20 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGL")) {
                                    	eachServiceQuote.setServiceValue("30 Kg");
                                    } else if(serviceElement.getChildText("CodeType").trim().equalsIgnoreCase("BAGX")) {
                                    	eachServiceQuote.setServiceValue("40 Kg");
                                    }
                                    returnBaggageServiceList.add(eachServiceQuote);
                                }
                            }
                        }
                    }
                }
                
                // Lists are attached only after every quote is read; an exception before this
                // point leaves them unset.
                retrieveServiceQuotesBean.setOnwardBaggageServiceList(onwardBaggageServiceList);
                retrieveServiceQuotesBean.setReturnBaggageServiceList(returnBaggageServiceList);
            }
            
        }
        catch(Exception ex) {
            // Any exception, including a missing node or a non-numeric value, is logged with its
            // stack trace and the partly filled bean is still returned.
            CallLog.error(4,"inside parseServiceQuoteResponse Error while parsing service quote response :: error cause = "+ex);
            CallLog.printStackTrace(4, ex);
        }
        finally {
            onwardFlightOption = null;
            returnFlightOption = null;
            flyDubaiServiceDocument = null;
        }

        return retrieveServiceQuotesBean;
    }

	/**
	 * Reads the contact field of a retrieve-PNR reply into the email of a single Passenger when
	 * the reply carries a non-empty exception code. With a null document or an empty code the bean
	 * has no passenger list; a JDOMException is logged.
	 */
	public RetrivePNRResponseBean getRetrivePnrResponseParse(String responseXml) {

		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String contactfield = "";
		RetrivePNRResponseBean retrivePNRResponseBean = new RetrivePNRResponseBean();
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Exceptions/ExceptionInformation.Exception";
			try {
				List<Passenger> passengerList = new ArrayList<>();
				XPath xPath = XPath.newInstance(expression);
				Element reservationBalEle = (Element) xPath
						.selectSingleNode(flyDubaiDocument);
				String exceptionCode = reservationBalEle
						.getChildText("ExceptionCode");
				String exceptionDesc = reservationBalEle
						.getChildText("ExceptionDescription");
				Passenger passenger = new Passenger();

				// Any non-empty code passes here, whereas the fare parsers require "1".
				if (exceptionCode != null && !exceptionCode.isEmpty()) {
					expression = null;
					expression = "/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/ContactInfos/ContactInfo";
					xPath = null;
					xPath = XPath.newInstance(expression);
					// Only the first ContactInfo node is read, so the list holds exactly one
					// passenger.
					Element contactInfoEle = (Element) xPath
							.selectSingleNode(flyDubaiDocument);
					passenger.setEmail(contactInfoEle
							.getChildText("ContactField"));
					passengerList.add(passenger);
					retrivePNRResponseBean.setPassengerList(passengerList);

				}
			} catch (JDOMException e) {
				CallLog.error(5, "Error in RetrivePnrResponse parse===>"
						+ e.getMessage());
				CallLog.error(5, e);
			}

		}
		return retrivePNRResponseBean;
	}

	/**
	 * Parses datestr with the given SimpleDateFormat pattern and returns null, after logging, when
	 * the pattern is invalid or the text does not parse. A new formatter is built on each call.
	 */
	public static Date getDateObject(String from, String datestr) {

		Date date = null;
		SimpleDateFormat dateformat;
		try {
			dateformat = new SimpleDateFormat(from);
			date = dateformat.parse(datestr);
		} catch (Exception ex) {
			CallLog.error(5,"Error in date parsing while getDateObject Amadeus = :" + ex.getMessage());
			CallLog.printStackTrace(5, ex);

		}
		return date;

	}

	/**
	 * checkDateValidity will compare three dates fromDate toDate dateTocheck
	 * dateTocheck should be between fromdate and todate if date is valid
	 * checkDateValidity returns true
	 * 
	 * @param fromDate
	 * @param toDate
	 * @param dateTocheck
	 * @return boolean
	 */
	public boolean checkDateValidity(Date fromDate, Date toDate,
			Date dateTocheck) {
		// Both bounds are inclusive: a date equal to fromDate or toDate is valid, as is any date
		// strictly between them. A null argument throws inside the try, is logged, and false is
		// returned.
		boolean isDateValid = false;
		try {
			// With fromDate after toDate no date is strictly between them, so only dates equal to
			// a bound pass.
			if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(fromDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(toDate)) {
				isDateValid = true;
			}
		} catch (Exception ex) {
			CallLog.error(0,
					"Exception checkDateValidity while comparing dates :: error cause = "
							+ ex);
			CallLog.printStackTrace(0, ex);
		}

		return isDateValid;

	}

	// Returns the dates from three days before to three days after the given yyyy-MM-dd date
	List<Date> getPlusMinusDates(String onwardDate) {
		// dateList stays null until parsing succeeds, so an onward date that does not parse
		// returns null after the stack trace is printed.
		List<Date> dateList = null;
		DateFormat datefr = null;
		Date date1 = null, dt;
		try {
			// DateFormat.parse(String) reads from the start of the text and ignores anything after
			// a valid yyyy-MM-dd prefix.
			datefr = new SimpleDateFormat("yyyy-MM-dd");
			date1 = datefr.parse(onwardDate);
			Calendar c = Calendar.getInstance();
			dateList = new ArrayList<Date>();
			for (int i = -3; i <= 3; i++) {
				// The calendar is reset to the base date before each add, so every offset counts
				// from the requested date rather than from the previous result; offsets -3 through
				// 3 give seven consecutive days.
				c.setTime(date1);
				c.add(Calendar.DATE, i);
				dt = c.getTime();
				dateList.add(dt);
			}
			return dateList;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateList;
	}

}
