package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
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
 * Turns a FlyDubai RetrieveFareQuote XML response into FlightOption objects. It creates one option
 * per fare type per flight segment and returns the response bean it was given.
 */
public class FlyDubaiResponseUtil {

	/*
	 * Parses a FlyDubai fare quote XML response into flight search options,
	 * including per-passenger fares, tax breakups, baggage allowances and leg details.
	 */
	public FlightSearchResponseBean parseFareResponse(String responseXML, RetrieveFareQuoteRequestBean requestBean,
			FlightSearchRequestBean searchRequestBean, FlightSearchResponseBean responseBean,HashMap<String, String> flyDubaiCredentials) throws JDOMException {

		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXML);
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		String expression = null;
		String exceptionCode = "";
		String exceptionDesc = "";
		List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
		DecimalFormat dFormat = new DecimalFormat(".##");
		// A missing security GUID is stored as an empty token on every option.
		String securityToken = requestBean.getSecurityGUID() == null?"":requestBean.getSecurityGUID(); 
		// currencyRate must be present and numeric in the credentials. Otherwise parsing throws
		// before the document is read.
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
		
		int noOfAdult = searchRequestBean.getNoOfAdults();
		int noOfChild = searchRequestBean.getNoOfChilds();
		int noOfInfant = searchRequestBean.getNoOfInfants();
		String destination=searchRequestBean.getDestination();
		
		if (flyDubaiDocument != null) {
			expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/Exceptions/ExceptionInformation.Exception";
			XPath xPath1 = XPath.newInstance(expression);
			Element responseElement = (Element) xPath1.selectSingleNode(flyDubaiDocument);
			// This assumes the Exception node is always present. If it is absent, responseElement
			// is null and this line throws.
			exceptionCode = responseElement.getChildText("ExceptionCode");
			exceptionDesc = responseElement.getChildText("ExceptionDescription");
		
			// ExceptionCode "1" is the only value treated as a usable quote. The code and
			// description are still copied onto the response, so callers see them in both
			// branches.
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
				if (segmentDetailList.size() > 0) {
					for (int s = 0; s < segmentDetailList.size(); s++) {
						segmentDetailElement = (Element) segmentDetailList.get(s);
						lfidSet.add(segmentDetailElement.getChildText("LFID").trim());
					}

				}

				// TaxDetails
				expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/TaxDetails/TaxDetail";
				XPath xPath5 = XPath.newInstance(expression);
				List<Element> taxDetailList = xPath5.selectNodes(flyDubaiDocument);

				// Each TaxDetail becomes its own one-entry map keyed by TaxID. getTaxCode and
				// getTaxDescription search these lists.
				List<Map<String, String>> taxMapList = null;
				List<Map<String, String>> taxDescriptionList = null;
				Map<String, String> taxMap = null;
				Map<String, String> taxDescriptionMap = null;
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
						flightSegmentElement = (Element) flightSegmentList.get(i);
						String lfid = flightSegmentElement.getChildText("LFID").trim();
						if (lfid != null && !lfid.isEmpty()) {
							// Segments whose LFID has no SegmentDetail are skipped.
							if (lfidSet.contains(lfid)) {
								// LegCount decides which list the options go to. "1" goes to
								// onward and anything else goes to return.
								if (flightSegmentElement.getChildText("LegCount").trim().equals("1")) {
									tripType = "OneWay";
								} else {
									tripType = "Return";
								}
								// The LFID is inserted into the XPath without quotes, so it is
								// compared as a number. Only the first matching SegmentDetail
								// supplies the origin, destination, stops and carrier.
								expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/SegmentDetails/SegmentDetail[LFID=" + lfid + "]";
								XPath path1 = XPath.newInstance(expression);
								List<Element> SegmentDetailList = path1.selectNodes(flyDubaiDocument);
								Element segementEle = (Element) SegmentDetailList.get(0);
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
									
										// All per-fare counters and totals are reset for each fare
										// type, so values never carry over between options. The
										// exception is fccCode.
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
										fareTypeElement = (Element) fareTypeList.get(j);
										
											List<Element> inforList = fareTypeElement.getChild("FareInfos")
													.getChildren("FareInfo");
											// The cabin of the first FareInfo decides the filter.
											// A BUSINESS search skips any fare type whose first
											// cabin is not BUSINESS; other searched cabins keep
											// every fare type.
											String cabin = inforList.get(0).getChildText("Cabin");
											if (searchRequestBean.getCabinClass().trim()
													.equalsIgnoreCase("BUSINESS")
													&& !cabin.equalsIgnoreCase("BUSINESS")) {
												// Skipping here leaves this fare type's flightOption
												// unadded, even though its fields were already set
												// above.
												continue;
											}
										
										flightFare.setFareType(fareTypeElement.getChildText("FareTypeName").trim());
										flightFare.setDiscountPrice(0.0);
										flightFare.setServiceChargePrice(0.0);
										flightFare.setCurrency(searchRequestBean.getPreferedCurrency());
										
										if (inforList.size() > 0) {
											Element fareInfoElement = null;
											for (int k = 0; k < inforList.size(); k++) {
												fareInfoElement = (Element) inforList.get(k);
												passengerTypeId = fareInfoElement.getChildText("PTCID").toString().trim();
												if (passengerTypeId.equals("1")) {
													flyDubaiFlightOptionDetails.setFareID(fareInfoElement.getChildText("FareID").trim());
													// fareUniqueID concatenates the FareIDs of each
													// passenger type in FareInfo order. It ends the
													// flight option key, so fares that share the same
													// legs still get distinct keys.
													fareUniqueID=fareUniqueID + fareInfoElement.getChildText("FareID").trim();
													// fccCode is taken from the adult FareInfo only. It
													// is declared outside the segment loop, so when no
													// adult fare is present it keeps the value from an
													// earlier fare or segment and that value goes into
													// the booking class and legKey.
													fccCode = fareInfoElement.getChildText("FCCode").trim();
													baseFareAmt = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmt").trim());
													baseFareAmtNoTaxes = Double.parseDouble(fareInfoElement.getChildText("BaseFareAmtNoTaxes").trim());
													// Tax is derived as BaseFareAmt minus
													// BaseFareAmtNoTaxes for one passenger. For example,
													// 350.00 minus 300.00 gives 50.00, which is then
													// multiplied by noOfAdult and currencyRate for the
													// fare.
													adultTax = (baseFareAmt-baseFareAmtNoTaxes);
													adultBaseFare =  baseFareAmtNoTaxes * noOfAdult;
													// adultBaseFare already includes noOfAdult, so only
													// the currency conversion is applied here.
													flightFare.setAdultBaseFare(adultBaseFare*currencyRate);
													flightFare.setAdultTax((adultTax * noOfAdult)*currencyRate);
													cabinClass = fareInfoElement.getChildText("Cabin").trim();
													flightFare.setCabinClass(fareInfoElement.getChildText("Cabin").trim());
													flightFare.setFareClass(fareInfoElement.getChildText("FBCode").trim());

													// An empty SeatsAvailable becomes 0. The adult value
													// is later copied onto every leg of this option.
													numSeatsAvailable = fareInfoElement.getChildText("SeatsAvailable").trim().equals("")?0:Integer.parseInt(fareInfoElement.getChildText("SeatsAvailable").trim());

													List<Element> applicableTaxDetailsList = fareInfoElement.getChild("ApplicableTaxDetails").getChildren("ApplicableTaxDetail");
													Element applicableTaxDetailElement = null;
													adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
													String taxCode = "", taxDesc = "",adultBaggageDescription="";
													// Tax breakups and baggage are filled only when the
													// response has TaxDetails. When it has none,
													// taxDescriptionList is null and this check is never
													// reached safely, because taxDetailList.isEmpty()
													// short-circuits it. No breakup and no baggage text
													// is then set.
													if (!taxDetailList.isEmpty() && !taxDescriptionList.isEmpty()) {
														for (int l = 0; l < applicableTaxDetailsList.size(); l++) {
															flightTaxBreakup= new FlightTaxBreakup();
															applicableTaxDetailElement = (Element) applicableTaxDetailsList.get(l);
															taxCode = getTaxCode(taxMapList,applicableTaxDetailElement.getChildText("TaxID").trim());
															taxDesc = getTaxDescription(taxDescriptionList,applicableTaxDetailElement.getChildText("TaxID").trim());
															// These tax codes mark a checked baggage allowance,
															// and their TaxDesc becomes the baggage text.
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
																	// The text is cut after the first "kg". For example,
																	// "20kg Baggage Allowance" becomes "20kg".
																	flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription.substring(0,adultBaggageDescription.indexOf("kg") + 2));
																} else {
																	flightFare.setAdultAllowedCheckinBaggage(adultBaggageDescription);
																}
															}
														} else {
															// "No Baggage" is set only when tax details exist
															// and none of the baggage codes appear.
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
															applicableTaxDetailElement = (Element) applicableTaxDetailsList.get(l);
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
															applicableTaxDetailElement = (Element) applicableTaxDetailsList.get(l);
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
										// The per-passenger tax is added once per passenger type
										// and is not multiplied by the passenger count. The base
										// fares are already multiplied by their counts. For
										// example, 2 adults at base 100 and tax 20 give a
										// totalBaseFare of 200 and a totalTax of 20.
										totalBaseFare=adultBaseFare+childBaseFare+infantBaseFare;
										totalTax = adultTax+childTax+infantTax;
										// Totals are converted with currencyRate. The "Actual"
										// values below keep the supplier amounts unconverted.
										flightFare.setTotalBaseFare(totalBaseFare*currencyRate);
										flightFare.setTotalTax(totalTax*currencyRate);
										flightFare.setActualTotalBaseFare(totalBaseFare);
										flightFare.setActualTotalTaxFare(totalTax);
										flightFare.setActualTotalFare(totalBaseFare+totalTax);
										flightOption.setFlightFare(flightFare);
										
										totalFare= totalBaseFare+totalTax;
										// This value is overwritten later by the same product at
										// setTotalFare((totalBaseFare + totalTax)*currencyRate).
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
										
										for (int pf = 0; pf < segmentLegDetailList.size(); pf++) {
											segmentEle = (Element) segmentLegDetailList.get(pf);
											segLegPFID = segmentEle.getChildText("PFID").trim();
											expression = "/Envelope/Body/RetrieveFareQuoteResponse/RetrieveFareQuoteResult/LegDetails/LegDetail[PFID="+ segLegPFID +"]";
											XPath path2 = XPath.newInstance(expression);
											List<Element> legDetailList = path2.selectNodes(flyDubaiDocument);
											if (!legDetailList.isEmpty()) {
												for (int l = 0; l < legDetailList.size(); l++) {
													legDetailElement = (Element) legDetailList.get(l);
													legPFID = legDetailElement.getChildText("PFID").trim();
													segLegDeptDate = segmentEle.getChildText("DepartureDate").trim();
													legDepDate = legDetailElement.getChildText("DepartureDate").trim();
													// A LegDetail is used only when both its PFID and
													// its DepartureDate match the segment leg. This
													// keeps out legs of the same flight on other dates.
													if (segLegPFID.equals(legPFID) && segLegDeptDate.equals(legDepDate)) {
														flightLegs = new FlightLegs();
														String arrivalDateTime = legDetailElement.getChildText("ArrivalDate").trim();
														// Dates are expected as date, "T", then time. The
														// part before "T" becomes the date and the part
														// after becomes the time.
														flightLegs.setDepDate(legDepDate.substring(0,legDepDate.indexOf("T")));
														flightLegs.setDepTime(legDepDate.substring(legDepDate.indexOf("T") + 1));
														flightLegs.setArrDate(arrivalDateTime.substring(0,arrivalDateTime.indexOf("T")));
														flightLegs.setArrTime(arrivalDateTime.substring(arrivalDateTime.indexOf("T") + 1));
														flightLegs.setOrigin(legDetailElement.getChildText("Origin").trim());
														flightLegs.setDestination(legDetailElement.getChildText("Destination").trim());
														flightLegs.setFlightNumber(legDetailElement.getChildText("FlightNum").trim());
														flightLegs.setCarrierName(legDetailElement.getChildText("OperatingCarrier").trim());
														
														
														
														String journeyDuration = "";
														// FlightTime is taken as minutes and truncated to an
														// int. For example, 135.0 gives "2h 15m".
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
														// tt1 has already been parsed above, so an empty
														// FlightTime would have thrown before this check
														// could yield 0.
														int flightTime = legDetailElement.getChildText("FlightTime").trim().equals("")?0:tt1;
														totalJourneyDuration = totalJourneyDuration + flightTime;
														
													}
												}
											}
										}

										IndigoUtil indigoUtil=new IndigoUtil();
										// With no matching legs the list is empty, and the
										// connecting-point and stop counts become -1.
										flightOption.setNoOfConnectingPoints(flightLegList.size() - 1);
										flightOption.setFlightlegs(flightLegList);
										// The running total gathered in the leg loop above is
										// discarded here. Only the value recomputed below, which
										// includes layovers, reaches setTotalJourneyDuration.
										totalJourneyDuration = 0;
										FlightLegs lgFirst=null;
										FlightLegs lgSecond=null;
										String legKey = "";
										String stayTime="";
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
												// stayTime is the layover before the next leg. It
												// stays "0" for the last leg.
												stayTime = indigoUtil.calculateTimeDifferenceNew(arrivalDateTime, departDateTime, "yyyy-MM-dd HH:mm:ss");
											}
											if(k==0){
												lgFirst=flightLegList.get(k);
												lgSecond=flightLegList.get(k);
												
											}else{
												lgFirst=lgSecond;
												lgSecond=flightLegList.get(k);
												// The wait time is stored on the later leg of each
												// pair. The first leg never gets one.
												String waitTime=indigoUtil.calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(), lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "FlyDubai");
												flightLegList.get(k).setFlightSwitchingWaitingTime(waitTime);
												
											}
											// totalJourneyDuration is rebuilt here as the sum of
											// every leg's flight minutes plus every layover
											// returned by calculateTimeDifferenceNew. For example,
											// legs of 120 and 90 minutes with a stayTime of "45"
											// give 255. Integer.parseInt throws if stayTime is not
											// a whole number.
											totalJourneyDuration = totalJourneyDuration + flightTime + Integer.parseInt(stayTime);
										}
										// The fare-type suffix is appended twice: this line adds
										// one of NC/PC/FC with "Pay To Change" checked second, and
										// the block below adds another with "Free To Change"
										// checked second. A fare name matching neither phrase gets
										// "|FC" here and "|PC" below, so both suffixes are part of
										// the key as it stands.
										legKey = legKey + (flightFare.getFareType().contains("No Change") ? "|NC" : (flightFare.getFareType().contains("Pay To Change")) ? "|PC" : "|FC");
										flightOption.setTotalJourneyDuration(totalJourneyDuration+"");
										if (flightOption.getFlightFare().getFareType().contains("No Change")) {
											legKey = legKey + "|NC";
										} else if (flightOption.getFlightFare().getFareType().contains("Free To Change")) {
											legKey = legKey + "|FC";
										} else {
											legKey = legKey + "|PC";
										}
										// Only one-way searches prefix the key with the trip type.
										flightOption.setFlightOptionKey((searchRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())? searchRequestBean.getTripType() + "|" : "")
												+ legKey + "|" + fareUniqueID);
										if (isAdultBaggageIncluded || isChildBaggageIncluded || isInfantBaggageIncluded) {
											flightFare.setBaggageIncluded(true);
										}
										flightOption.setFlyDubaiFlightOptionDetails(flyDubaiFlightOptionDetails);
										flightOption.setMarketingCarrier("FZ");
										flightOption.setPlatingCarrier("FZ");
										flightOption.setNoOfTotalStops(flightLegList.size() - 1);
										// A destination of JED or MED flags the option through
										// setHazUmarhJed.
										if(destination.equalsIgnoreCase("JED") || destination.equalsIgnoreCase("MED")){
											flightOption.setHazUmarhJed(true);
										}

										flightOption.setTotalFare((totalBaseFare + totalTax)*currencyRate);
										flightOption.setSearchPCCId(flyDubaiCredentials.get("PccID"));
										flightOption.setSupplierCurrency(flyDubaiCredentials.get("supplierCurrency"));
										flightOption.setCurrencyRate(currencyRate);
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
					// Options are appended to the lists already held by responseBean, not
					// replacing them, so results from earlier calls are kept.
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
}
