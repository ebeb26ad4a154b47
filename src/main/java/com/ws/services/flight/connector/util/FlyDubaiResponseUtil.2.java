package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flydubai.farequote.RetrieveFareQuoteRequestBean;
import com.ws.services.flight.bean.flydubai.searchresoption.FlyDubaiFlightOptionDetails;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Turns a fare quote response XML into flight options on the given response bean. It only ever
 * adds to the bean's onward and return lists and its error fields, and returns the same bean it
 * was given.
 */
public class FlyDubaiResponseUtil {

	/**
	 * The adult, child and infant counts multiply the per-passenger amounts in the response. Every
	 * converted amount is multiplied by the "currencyRate" credential. Options are kept only when
	 * the response currency equals the "supplierCurrency" credential and the fare cabin equals
	 * reqCabin.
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
		// Rounds to at most two decimals before parsing back to double, for example 10.0 / 3
		// formats as "3.33". A value below one formats without a leading zero, such as ".5", which
		// Double.parseDouble still accepts.
		DecimalFormat df2 = new DecimalFormat(".##");
		String securityToken = requestBean.getSecurityGUID()== null ? "":requestBean.getSecurityGUID();
		// Parsed before the document is checked, so a missing or non-numeric "currencyRate" entry
		// throws even for an error response.
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
		int noOfAdult = reqNoOfAdt,noOfChild = reqNoOfChd, noOfInfant = reqNoOfInf;
		String destination = reqDestination;
		String curruenyType = "";

		// When the XML cannot be parsed into a document, the bean is returned unchanged, with no
		// error code set.
		if(flyDubaiDocument != null){			
			String exceptionExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath = XPath.newInstance(exceptionExpression);
			Element exceptionElement = (Element) xPath.selectSingleNode(flyDubaiDocument); 

			// This expects the exception element to always be present. Its code decides between
			// the result path and the error path below.
			exceptionCode = exceptionElement.getChildText("ExceptionCode");
			exceptionDesc = exceptionElement.getChildText("ExceptionDescription");

			// Code "1" is the path that carries fares. The code and description are still copied
			// onto the bean here.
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
				// On a currency mismatch no options are built. The received currency is instead
				// recorded under "FlyDubai" in the bean's currency map, in the else branch.
				if(flyDubaiCredentials.get("supplierCurrency") != null && 
						currency.equalsIgnoreCase(flyDubaiCredentials.get("supplierCurrency"))){

					String segmentExpression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail";
					xPath = XPath.newInstance(segmentExpression);
					List<Element> segmentDetailList = xPath.selectNodes(flyDubaiDocument);
					
					// Keeps each LFID listed under SegmentDetails once, in document order. A
					// FlightSegment is used only if its LFID appears in this set.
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

					// These stay null when the response has no TaxDetail entries. The tax breakup
					// blocks below check taxDetailList first, so they never touch them in that
					// case.
					List<Map<String, String>> taxMapList = null;
					List<Map<String, String>> taxDescriptionList = null;
					Map<String, String> taxMap = null;
					Map<String, String> taxDescriptionMap = null;
					
					if(!taxDetailList.isEmpty()){
						// Each list entry is a one-entry map from TaxID to tax code (or
						// description). getTaxCode and getTaxDescription look a TaxID up across
						// these maps.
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
					int numSeatsAvailable = 0;
					int totalJourneyDuration = 0;
					double totalFare = 0, totalBaseFare = 0, totalTax = 0;
					double adultBaseFare = 0, adultTax=0, childBaseFare = 0, childTax=0, infantBaseFare = 0, infantTax=0;
					double baseFareAmt =0,baseFareAmtNoTaxes=0;
					// With no FlightSegment elements, nothing is added and the bean is returned at
					// the end of the method.
					if(flightSegmentList.size() > 0){
						List<FlightLegs> flightLegList = null;
						String fccCode = "";						
						for(int i=0;i<flightSegmentList.size();i++){

							Element flightSegmentElement = flightSegmentList.get(i);

							String lfid = flightSegmentElement.getChildText("LFID").trim();
							
							if(lfid != null && !lfid.isEmpty() && lfidSet.contains(lfid)){

								// LegCount "1" puts the option in the onward list. Any other count
								// puts it in the return list.
								String tripType = flightSegmentElement.getChildText("LegCount").trim().equals("1") ? "OneWay" : "Return";

								// The LFID text is placed into the XPath predicate as is. Only the
								// first matching SegmentDetail supplies origin, destination, stops
								// and carrier.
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

								List<Element> fareTypeList = flightSegmentElement.getChild("FareTypes").getChildren("FareType");

								if(fareTypeList.size() > 0){

									String fareUniqueID = "";
									CallLog.info(4, "Fly dubai  flight fareTypeList normal   : "+fareTypeList.size());
									
									
									// Each FareType becomes its own FlightOption. Fares, seat
									// counts and baggage flags are reset so values from the
									// previous fare type do not carry over.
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
										// The cabin is taken from the first FareInfo only. The
										// whole fare type is skipped when that cabin differs from
										// reqCabin, ignoring case.
										String cabin = inforList.get(0).getChildText("Cabin");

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
														// fareUniqueID concatenates the FareIDs of adult,
														// child and infant in the order the FareInfos
														// appear.
														fareUniqueID = fareUniqueID + fareInfoElement.getChildText("FareID").trim();
														// fccCode is kept outside the loop. A later fare
														// type without an adult FareInfo reuses the previous
														// value in booking class and legKey.
														fccCode = fareInfoElement.getChildText("FCCode").trim();
														baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
														baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());

														// The per-passenger tax is the difference between
														// the two amounts, and only the base fare is
														// multiplied by the passenger count. For example,
														// with BaseFareAmt 500, BaseFareAmtNoTaxes 420, 2
														// adults and a rate of 0.5: the tax per adult is 80,
														// the stored base is 420 for 840, and the stored tax
														// is 80.
														adultTax = baseFareAmt - baseFareAmtNoTaxes;
														adultBaseFare = baseFareAmtNoTaxes * noOfAdult;
														flightFare.setAdultBaseFare(Double.parseDouble(df2.format(adultBaseFare * currencyRate)));
														flightFare.setAdultTax(Double.parseDouble(df2.format(adultTax * noOfAdult * currencyRate)));

														cabinClass = fareInfoElement.getChildText("Cabin").trim();
														flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
														flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());

														// An empty SeatsAvailable counts as 0 seats. Any
														// other value must parse as an integer.
														numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().equals("") ? 
																0:Integer.parseInt(fareInfoElement.getChildText("SeatsAvailable").trim());

														List<Element> applicableTaxDetailsList = fareInfoElement
																.getChild("ApplicableTaxDetails")
																.getChildren("ApplicableTaxDetail");
														adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
														String taxCode = "",taxDesc="";
														String adultBaggageDescription = "";

														// The tax breakup and baggage fields are set only
														// when the response lists TaxDetails. Otherwise the
														// passenger's breakup stays unset.
														if(!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty() ){
															for(int m = 0;m<applicableTaxDetailsList.size();m++){

																flightTaxBreakup = new FlightTaxBreakup();

																Element applicableTaxDetailElement = applicableTaxDetailsList.get(m);
																taxCode = getTaxCode(taxMapList, applicableTaxDetailElement.getChildText("TaxID").trim());
																taxDesc=getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
																// baggage allowance comes as a tax entry with one of these codes
																if(taxCode.equalsIgnoreCase("BAGB") || taxCode.equalsIgnoreCase("BAGL")||taxCode.equalsIgnoreCase("BAGX") || taxCode.equalsIgnoreCase("JBAG")){
																	// When several baggage codes apply, the description
																	// of the last one in ApplicableTaxDetails wins.
																	isAdultBaggageIncluded = true;
																	adultBaggageDescription = taxDesc;
																}
																
																flightTaxBreakup.setTaxCode(taxCode);
																flightTaxBreakup.setTaxAmount(Double
																		.parseDouble(df2.format(Double.parseDouble(applicableTaxDetailElement.getChildText("Amt").trim())* currencyRate)));
																flightTaxBreakup.setTaxDesc(taxDesc);
																
																adultFlightTaxBreakup.add(flightTaxBreakup);																
															}															
														
														// The description is cut right after the first "kg",
														// so "20kg checked bag" becomes "20kg". A baggage
														// code with an empty description leaves the
														// allowance unset, while no baggage code gives "No
														// Baggage".
														if(isAdultBaggageIncluded)
														  {    
														     if(adultBaggageDescription!=null && adultBaggageDescription.length()>0)
														      {    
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

													// The child and infant blocks mirror the adult one,
													// but they do not set cabin, fare class, seat count
													// or fccCode.
													if(passengerTypeId.equals("6")){
														flyDubaiFlightOptionDetails.setChildFareID(fareInfoElement.getChildText("FareID").trim());
														fareUniqueID = fareUniqueID + fareInfoElement.getChildText("FareID").trim();
														baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
														baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());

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

											// The totals are still in supplier currency here. The
											// total fields are converted with currencyRate, while
											// the Actual fields below keep the supplier amounts.
											totalBaseFare = adultBaseFare + childBaseFare+ infantBaseFare;
											// The per-passenger taxes are multiplied here, because
											// the base fares were already multiplied by the
											// passenger counts. In the example above the total tax
											// is 160, the total base fare 840 and the total 1000.
											totalTax = adultTax * noOfAdult + childTax * noOfChild + infantTax * noOfInfant;

											flightFare.setTotalBaseFare(Double.parseDouble(df2.format(totalBaseFare * currencyRate)));
											flightFare.setTotalTax(Double.parseDouble(df2.format(totalTax * currencyRate)));

											//Include Supplier Actual Base Fare,Tax and Total
											flightFare.setActualTotalBaseFare(Double.parseDouble(df2.format(totalBaseFare)));
											flightFare.setActualTotalTaxFare(Double.parseDouble(df2.format(totalTax)));
											flightFare.setActualTotalFare(Double.parseDouble(df2.format(totalBaseFare + totalTax)));

											flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());

											// The fare type code is the adult FBCode, so it is
											// null when no adult FareInfo was read.
											flightFare.setFareTypeCode(flightFare.getFareClass());
											flightOption.setFlightFare(flightFare);

											totalFare = totalBaseFare + totalTax;

											flightOption.setTotalFare(Double.parseDouble(df2.format(totalFare * currencyRate)));

											List<Element> segmentLegDetailList = flightSegmentElement.getChild("FlightLegDetails").getChildren("FlightLegDetail");
											flightLegList = new ArrayList<FlightLegs>();
											FlightLegs flightLegs = null;
											String segLegDeptDate = "", legDepDate = "";
											String  segLegPFID = "", legPFID = "";

											// Each FlightLegDetail is matched to LegDetails by
											// both PFID and departure timestamp. Only matches on
											// both become legs, in the order of the segment's leg
											// details.
											for(int pf=0; pf < segmentLegDetailList.size(); pf++){

												Element segmentEle = segmentLegDetailList.get(pf);
												segLegPFID = segmentEle.getChildText("PFID").trim();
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
															// Timestamps are split at "T" into date and time. A
															// value without "T" makes substring throw.
															flightLegs.setDepDate(legDepDate.substring(0, legDepDate.indexOf("T")));
															flightLegs.setDepTime(legDepDate.substring(legDepDate.indexOf("T") + 1));
															flightLegs.setArrDate(arrivalDateTime.substring(0, arrivalDateTime.indexOf("T")));
															flightLegs.setArrTime(arrivalDateTime.substring(arrivalDateTime.indexOf("T") + 1));
															flightLegs.setOrigin(legDetailElement.getChildText("Origin").trim());
															flightLegs.setDestination(legDetailElement.getChildText("Destination").trim());
															flightLegs.setFlightNumber(legDetailElement.getChildText("FlightNum").trim());
															flightLegs.setCarrierName(legDetailElement.getChildText("OperatingCarrier").trim());

															// FlightTime is in minutes and is truncated to whole
															// minutes, for example 135 becomes "2h 15m".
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
															// This running sum is discarded, because
															// totalJourneyDuration is reset below and computed
															// again from the legs.
															int flightTime = legDetailElement.getChildText("FlightTime").trim().equals("") ? 0:tt1;
															totalJourneyDuration = totalJourneyDuration + flightTime;
														}
													}
												}
											}
											
											IndigoUtil indigoUtil = new IndigoUtil();
											
											// This is legs minus one, so a segment where no leg
											// matched gives -1 here and in the total stops.
											flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
											flightOption.setFlightlegs(flightLegList);
											totalJourneyDuration = 0 ;
											String legKey = "";
											String stayTime = "";
											
											String flightSwitchingTime = "";
											
											FlightLegs lgFirst = null, lgSecond = null;
											
											for(int k = 0; k < flightLegList.size() ; k++){

												
												if(k > 0){
													legKey = legKey+"_";
												}

												// The key joins, for each leg,
												// origin|depDate|carrier|flightNumber|fccCode|arrDate|destination,
												// with "_" between legs. The fare type name is
												// appended after the loop.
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
												if(k+1 < flightLegList.size()){
													String departDateTime = 
														flightLegList.get(k+1).getDepDate() + "T" + flightLegList.get(k+1).getDepTime();													
													// stayTime is the gap until the next leg departs and
													// stays "0" for the last leg. It is parsed as an int
													// below, so the helper must return an integer
													// string.
													stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");
												}
												
												if(k == 0)
												{
													lgFirst= flightLegList.get(k);
													lgSecond= flightLegList.get(k);
												}
												else
												{
													// lgFirst and lgSecond walk pairs of consecutive
													// legs. Only legs after the first get a switching
													// waiting time.
													lgFirst= lgSecond;
													lgSecond= flightLegList.get(k);
													flightSwitchingTime = indigoUtil.calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(),
															lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Fly Dubai");
													flightLegList.get(k).setFlightSwitchingWaitingTime(flightSwitchingTime);
												}

												// The journey duration is the flight minutes of each
												// leg plus each layover. For example, legs of 120
												// and 90 with a 60-minute stay give 270.
												totalJourneyDuration = totalJourneyDuration + flightTime + Integer.parseInt(stayTime);
											}
											

											flightOption.setTotalJourneyDuration(totalJourneyDuration+"");

											legKey = legKey+"|"+flightOption.getFlightFare().getFareType();

											// Only one-way searches prefix the key with reqTrip
											// and "|". Other trip types use the bare legKey.
											flightOption.setFlightOptionKey((reqTrip.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString()) ? 
													reqTrip+"|"	:"")+legKey);

											// The fare is marked as including baggage if any
											// passenger type had a baggage tax code. Otherwise the
											// flag is not set here.
											if(isAdultBaggageIncluded || isChildBaggageIncluded|| isInfantBaggageIncluded){                  
												flightFare.setBaggageIncluded(true);   
											} 
									
									
											flightOption.setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
											flightOption.setMarketingCarrier("FZ");
											flightOption.setPlatingCarrier("FZ");
											flightOption.setNoOfTotalStops(flightLegList.size()-1);

											// Only the requested destination decides this flag,
											// not the segment's destination.
											if (destination.equalsIgnoreCase("JED")|| destination.equalsIgnoreCase("MED")) {
												flightOption.setHazUmarhJed(true);
											}

											// This overwrites the total set earlier with the same
											// converted sum.
											flightOption.setTotalFare(Double.parseDouble(df2.format((totalBaseFare + totalTax) * currencyRate)));
											flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
											flightOption.setSupplierCurrency(flyDubaiCredentials.get("supplierCurrency"));
											flightOption.setCurrencyRate(currencyRate);
											flightOption.setAdultCheckinBaggage(flightFare.getAdultAllowedCheckinBaggage());
											flightOption.setChildCheckinBaggage(flightFare.getChildAllowedCheckinBaggage());
											
											flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
											
											// The hand baggage text is set only for ECONOMY or
											// BUSINESS, and only when the request asked for that
											// same cabin. Other cabins leave it unset.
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
						// Options from every segment are appended to whatever lists the bean
						// already holds, so earlier entries are kept.
						responseBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
						responseBean.getReturnFlightOptions().addAll(returnFlightOptions);
						return responseBean;
					}
				}else{
					CallLog.info(4, "@@@@@@@@RECEIVED SUPPLIER CURRENCY [" + currency + "] AND @@@@CONFIGURED SUPPLIER CURRENCY [" + flyDubaiCredentials.get("supplierCurrency") +"] NOT MATCHED.");
					responseBean.getSuppSearchResultCurrencyMap().put("FlyDubai", currency);
				}
			}else{
				responseBean.setErrorCode(exceptionCode);
				responseBean.setErrorMsg(exceptionDesc);
			}
		}
		return responseBean;
	}


}
