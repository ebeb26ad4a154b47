package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarOption;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Turns supplier calendar-search SOAP replies into FlightCalendarOption rows on the caller's
 * response bean. It holds no state, so one instance can serve any number of calls.
 */
public class AmadeusResponseUtil 
{
	/**
	 * This method is to parse Master Pricer Calendar Reply with Round Trip response.
	 */
    @SuppressWarnings("unchecked")
	public FlightCalendarFareSearchResponseBean parseMasterPricerAvailabiltyRoundTripCalendarResponse(FlightCalendarFareSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, Map < String, String > credentials) 
	{
		String tripType = flightSearchRequestBean.getTripType();
		String pccId = (String) credentials.get("PCC_ID");
		String amadeusOfficeId = (String) credentials.get("office_id");
		// This runs before the try block, so a missing or non-numeric CURRENCY_RATE throws out of
		// the method instead of being logged.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		// The configured currency must be present. Line 42 dereferences it inside the try, so a
		// null here ends parsing through the outer catch.
		String configuredSupplierCurrency = (String) credentials.get("SUPPLIER_CURRENCY");
		String log = "[AmadeusWSUtil]parseMasterPricerAvailabiltyRoundTripCalendarResponse[" + tripType + "]>>";
		CallLog.error(5,log+"<--------------Inside Method ----------------------->");
		try 
		{
			boolean isConversionRequired = false;
			// Conversion applies only when the currency the user prefers differs, ignoring case,
			// from the configured supplier currency. Every getConvertedValue call below depends on
			// this flag.
			if(!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency()))
				isConversionRequired = true;
			
			// The index order (0 adults, 1 children, 2 infants) matches the order of
			// paxFareProduct elements read in the fare section. Reordering these slots breaks the
			// child and infant lookups.
			int[] PsngList = new int[3];
			PsngList[0] = flightSearchRequestBean.getNoOfAdults();
			PsngList[1] = flightSearchRequestBean.getNoOfChilds();
			PsngList[2] = flightSearchRequestBean.getNoOfInfants();
			// XPath context over the JDOM response document
			JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);
			// Any non-empty error text makes the method return the bean untouched. The search then
			// shows no calendar at all rather than an empty grid.
			String errorStr = getErrorCalendarMessageStr(xpRoot, "Fare_MasterPricerCalendar");
			CallLog.error(5,log+"errorStr="+errorStr);
			if (errorStr.length() >= 1) 
			{
				return flightSearchResBean;
			} 
			else 
			{
				// Session info from the SOAP header
				Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
				AmadeusFlightOptionDetails amadeusOptionDetails = null;
				if (headerItr != null) 
				{
					Element headerElement = null;
					// Only the last matched header element is kept. With a single SOAP header this
					// is simply that header.
					while (headerItr.hasNext()) 
					{
						headerElement = (Element) ((Pointer) headerItr.next()).getNode();
					}
					if (headerElement != null) 
					{
						amadeusOptionDetails = new AmadeusFlightOptionDetails();
						amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
						// The chain assumes TransactionFlowLink/Consumer and Session are present.
						// If either is missing, the whole parse ends in the outer catch.
						amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
						amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
						amadeusOptionDetails.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
						// A missing or non-numeric SequenceNumber also aborts the whole parse
						// here.
						amadeusOptionDetails.setSequenceNo(Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
					}
				}

				// Fare recommendations
				Iterator noOfFare = xpRoot.iteratePointers("/Envelope/Body/Fare_MasterPricerCalendarReply/recommendation");
	
				// Flight indexes
				List flightIndex = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerCalendarReply/flightIndex");
				
				// Get the Currency..
				List fareAmadeus = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerCalendarReply/conversionRate");
				// Only the first conversionRate and its first conversionRateDetail decide the
				// supplier currency. Line 91 compares that value with the configured one.
				Element conversationRateE = (Element) fareAmadeus.get(0);
				String supplierCurrency = (String) ((Element) conversationRateE.getChildren("conversionRateDetail").get(0)).getChildText("currency");
				
				// Options are built only when the reply's currency equals the configured supplier
				// currency, ignoring case. Otherwise the else branch records the received currency
				// and no options are added.
				if(supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) 
				{
				
				String totalJourneyDuration = "";
				
				String totalJourneyHourDuration = "";
				String totalJourneyMinDuration = "";
				
				int totalJournyDurationInMin = 0;
				int totalJournyDurationInReturnMin = 0;
				
				boolean isPlatingCarrierFound = false;
				String platingCarrier = null; 
				
				int countF = 0;
				
				// This is the starting value for the minimum total. Any real total below it
				// replaces it at line 563.
				double cheapestFare = 10000000;
				// Holds one option per recommendation and segmentFlightRef pair, in reply order,
				// until the grid is built.
				List<FlightCalendarOption> onwardFlightOptions = new ArrayList<FlightCalendarOption>();
				List<FlightCalendarOption> finalListFlightOptions = new ArrayList<FlightCalendarOption>();
		
				FlightCalendarOption flightOption = null;
	
				List<FlightLegs> onwardFlightLegList = null;
				List<FlightLegs> returnFlightLegList = null;
	
				FlightFare flightFare = null;
	
				// One recommendation can price several flight combinations. Each segmentFlightRef
				// under it becomes its own option, and all of them share the same fare figures.
				while (noOfFare.hasNext()) 
				{
					// This counter is used only in the refundability log message to identify the
					// recommendation.
					countF++;
					Pointer farePtr = (Pointer) noOfFare.next(); // Get Single Fare
					Element fareDetails = (Element) farePtr.getNode();
					JXPathContext abspath1 = xpRoot.getRelativeContext(farePtr); // Context relative to the current recommendation
					Iterator fareWRTFlight = abspath1.iteratePointers("segmentFlightRef");
					while (fareWRTFlight.hasNext()) 
					{
						// Per-option state is reset here because these variables live outside the
						// loop. Without the reset, a plating carrier or duration from the previous
						// option would carry over when the current reply lacks one.
						platingCarrier = null;
						List<Element> codeShareDetailsList = null;
						isPlatingCarrierFound = false;
						
						totalJourneyDuration = "";
						
						totalJourneyHourDuration = "";
						totalJourneyMinDuration = "";
						
						totalJournyDurationInMin = 0;
						totalJournyDurationInReturnMin = 0;
						
						
						// FlightOptions
						flightOption = new FlightCalendarOption();
						flightOption.setFareFound(true);
						flightOption.setPccId(pccId);
						
						flightFare = new FlightFare();
	
						onwardFlightLegList = new ArrayList<FlightLegs>();
						returnFlightLegList = new ArrayList<FlightLegs>();
	
						Pointer fareWRTFlightPtr = (Pointer) fareWRTFlight.next();
	
						Element fareRef = (Element) fareWRTFlightPtr.getNode();
	
						// Get All referencingDetail to the relative context
						List refDetailList = fareRef.getChildren("referencingDetail");
						// This is 0 for Onward Journey and 1 for Return Journey.
						// The FlightIndex = 0 for Onward and 1 for Return.
						Element refNumber = (Element) refDetailList.get(0);
	
						// Onward = FlightIndex[0]
						Element firstFlightIndex = (Element) flightIndex.get(0);
	
						// Returns the number of groupOfFlights for Onward
						List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
						// Get the Number of FlightDetails to the index which is
						// refNumber.
						Element flightDetailsSeg1 = (Element) noOfFlightsIndex1.get(
								Integer.parseInt(refNumber.getChildText("refNumber")) - 1);
	
						// The onward legs must be filled before the booking-class loop at line
						// 413. That loop addresses them by the same position as the groupOfFares.
						onwardFlightLegList.addAll(addflightLegs(flightDetailsSeg1, fareDetails, new StringBuilder(), true));
						
						Element proposalEle = null;
						Element proposalChildEle = null;
						
						String unitQualifier = null;
						
						// Onward airline
						try
						{
							List<Element>  eft=flightDetailsSeg1.getChildren("propFlightGrDetail");
							// Reads the marketing carrier from the third flightProposal (index 2)
							// when its unitQualifier is MCX. If several propFlightGrDetail match,
							// the last one wins. A failure only leaves the onward airline unset.
							for (int h = 0; h < eft.size(); h++) {
								proposalEle = (Element)eft.get(h);
								List flightProposal=proposalEle.getChildren("flightProposal");
								proposalChildEle = (Element)flightProposal.get(2);
								unitQualifier = proposalChildEle.getChildText("unitQualifier");
								
								
								if(unitQualifier.equalsIgnoreCase("MCX")) {
								flightOption.setOnwardAirline(proposalChildEle.getChildText("ref"));
								}
							} 
						}catch (Exception ex) {
							CallLog.error(5,log+ "Exception while getting onwarAirline :: error cause = "+ex);
							CallLog.printStackTrace(5,ex);
						}
						
						
						// Onward journey duration
						try
						{
							List<Element>  eft=flightDetailsSeg1.getChildren("propFlightGrDetail");
							if(eft != null && !eft.isEmpty()) {
							// Reads the elapsed flying time from the second flightProposal (index
							// 1) when its qualifier is EFT. A later matching group overwrites an
							// earlier one.
							for (int h = 0; h < eft.size(); h++) {
								proposalEle = (Element)eft.get(h);
								List flightProposal=proposalEle.getChildren("flightProposal");
								Element eftInfo = (Element)flightProposal.get(1);
								unitQualifier = eftInfo.getChildText("unitQualifier");
								if(unitQualifier.equalsIgnoreCase("EFT")) {
									totalJourneyDuration = eftInfo.getChildText("ref");
								}
								CallLog.info(5,"totalJourneyDuration = "+totalJourneyDuration);
								
								
								if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) 
								{
									// The first two characters are hours and the rest are minutes.
									// For example, "0230" gives 2 and 30. A value shorter than two
									// characters throws, which is caught below; the duration for
									// this direction then stays 0.
									totalJourneyHourDuration = totalJourneyDuration.substring(0,2);
									totalJourneyMinDuration = totalJourneyDuration.substring(2);
									
									if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
										totalJourneyHourDuration = "0";
									}
	
									if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) 
									{
										totalJourneyMinDuration = "0";
									}
	
									// This is recomputed on every loop pass. The last EFT value
									// seen decides the onward minutes.
									totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration),Integer.parseInt(totalJourneyMinDuration));
								}
							} 
						    }					
						}catch (Exception ex) {
							CallLog.error(5,log+ "Exception round trip calendar while getting total journey duration :: error cause = "+ex);
							CallLog.printStackTrace(5,ex);
						}
						
						
						// The return half is parsed only when this fare references a second flight
						// group and the reply has a second flightIndex. Otherwise
						// returnFlightLegList stays empty and the return date stays "".
						if (refDetailList.size() > 1 && flightIndex.size() > 1) 
						{
							// Return = FlightIndex[1]
							refNumber = (Element) refDetailList.get(1);
	
							Element secondFlightIndex = (Element) flightIndex.get(1);
	
							// Returns the number of groupOfFlights for Return
							List noOfFlightsIndex2 = secondFlightIndex.getChildren("groupOfFlights");
							// Get the Number of FlightDetails to the index which
							// is refNumber.
							Element flightDetailsSeg2 = (Element) noOfFlightsIndex2.get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);
	
							// Return legs must be filled before the return booking-class loop at
							// line 451, which indexes them by position.
							returnFlightLegList.addAll(addflightLegs(flightDetailsSeg2, fareDetails, new StringBuilder(), true));
							
							// Return airline
							try
							{
								List<Element>  eft=flightDetailsSeg2.getChildren("propFlightGrDetail");
								// Uses the same MCX rule as the onward airline; failures are
								// logged and the return airline stays unset.
								for (int h = 0; h < eft.size(); h++) {
									proposalEle = (Element)eft.get(h);
									List flightProposal=proposalEle.getChildren("flightProposal");
									proposalChildEle = (Element)flightProposal.get(2);
									unitQualifier = proposalChildEle.getChildText("unitQualifier");
									
									
									if(unitQualifier.equalsIgnoreCase("MCX")) {
									flightOption.setReturnAirline(proposalChildEle.getChildText("ref"));
									}
								} 
							}catch (Exception ex) {
								CallLog.error(5,log+ "Exception while getting setReturnAirline :: error cause = "+ex);
								CallLog.printStackTrace(5,ex);
							}
							
							// Return journey duration
							try
							{
								List<Element>  eft=flightDetailsSeg2.getChildren("propFlightGrDetail");
								
								if(eft != null && !eft.isEmpty()) {
									// Uses the same EFT rule as the onward duration.
									// totalJourneyDuration is shared, so after this block it holds
									// the return value.
									for (int h = 0; h < eft.size(); h++) {
										proposalEle = (Element)eft.get(h);
										List flightProposal=proposalEle.getChildren("flightProposal");
										Element eftInfo = (Element)flightProposal.get(1);
										unitQualifier = eftInfo.getChildText("unitQualifier");
										if(unitQualifier.equalsIgnoreCase("EFT")) {
											totalJourneyDuration = eftInfo.getChildText("ref");
										}
										CallLog.info(5,"totalJourneyDuration = "+totalJourneyDuration);
										
										
										if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) 
										{
											totalJourneyHourDuration = totalJourneyDuration.substring(0,2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											
											if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
												totalJourneyHourDuration = "0";
											}
			
											if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) 
											{
												totalJourneyMinDuration = "0";
											}
			
											// The return minutes are kept apart from the onward
											// minutes, and the two are added at line 588.
											totalJournyDurationInReturnMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration),Integer.parseInt(totalJourneyMinDuration));
										}
									} 
								}					
							}catch (Exception ex) {
								CallLog.error(5,log+ "Exception round trip calendar while getting total journey duration :: error cause = "+ex);
								CallLog.printStackTrace(5,ex);
							}
						}
	
						double cbf = 0.00; // ChildBaseFare
						double ibf = 0.00; // InfantBaseFare
						double cbt = 0.00; // ChildTax
						double ibt = 0.00; // InfantBaseTax
						
						
						// Plating carrier from the adult code share details
						try
						{
							// The plating carrier comes only from the first paxFareProduct, which
							// the code treats as the adult fare. It is the company of a
							// codeShareDetails entry whose transportStageQualifier is V; if
							// several match, the last one wins.
							Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0); // Adult
							
							codeShareDetailsList = platingCarrierEle.getChild("paxFareDetail").getChildren("codeShareDetails");
							if(codeShareDetailsList != null && codeShareDetailsList.size() > 0)
							{
								for(Element eachCodeShareEle : codeShareDetailsList) {
									// This null check matters because getChildText on the missing
									// child would return null, and equalsIgnoreCase would then
									// throw.
									if(eachCodeShareEle.getChild("transportStageQualifier") != null) {
									if(eachCodeShareEle.getChildText("transportStageQualifier").equalsIgnoreCase("V"))
									{
										platingCarrier = eachCodeShareEle.getChildText("company");
										isPlatingCarrierFound = true; 
									}
									}
								}
							} 
						}catch (Exception exx) {
							CallLog.error(5,log+ "Exception in roundtrip calendar while getting plating carrier :: error cause = "+exx);
							CallLog.printStackTrace(5,exx);
						}
						
						
						
						// With no V entry, or if reading it failed, the onward marketing airline
						// stands in as plating carrier. That value can itself be null if MCX was
						// not found.
						if(!isPlatingCarrierFound)
						{
							CallLog.info(5,log+ "Inside roundtrip calendar platingCarrier not found case");
							platingCarrier = flightOption.getOnwardAirline();
						}
						
						flightOption.setPlatingCarrier(platingCarrier);
						
						Element afd = null;
						afd = (Element) fareDetails.getChildren("paxFareProduct").get(0); // Adult
						String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
						String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");
						// Base fare excluding tax
						double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
	
						// Basic Fare
						double abf = baseFare * PsngList[0];
					
						// Total Tax amount.
						double abt = Double.parseDouble(adTT) * PsngList[0];
						
						// Children, when present, are always the second paxFareProduct. With no
						// children their fields stay at 0 and the child setters are not called.
						if (PsngList[1] > 0) {
							Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1); // Child
							String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
							String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");
							double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
							cbf = chBaseFare * PsngList[1];
							cbt = Double.parseDouble(chTT) * PsngList[1];
							
							flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
							flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));
						}
	
						if (PsngList[2] > 0) {
							Element infd = null;
							// Infants take the second product when there are no children, and the
							// third otherwise. This follows the adult, child, infant order of
							// PsngList.
							if (PsngList[1] == 0)
								infd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
							// Infant
							else
								infd = (Element) fareDetails.getChildren("paxFareProduct").get(2); // Infant
							String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
							String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");
							double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
							ibf = infBaseFare * PsngList[2];
							ibt = Double.parseDouble(infTT) * PsngList[2];
							
							flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
							flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
						}
						// Totals are in the supplier currency. For example, 2 adults at base 120
						// and tax 30 plus 1 child at base 90 and tax 20 give bp 330, tt 80 and
						// total 410.
						double tt = abt + cbt + ibt;
						double bp = abf + cbf + ibf;
						double total = abf + cbf + ibf + abt + cbt + ibt;
						
						String fareTypeRefNonRef = "";
						try {
							// Uses the first paxFareProduct's pricing message. Any description
							// without NON-REFUNDABLE counts as REFUNDABLE. If reading fails, the
							// value stays "".
							fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare").getChild("pricingMessage").getChildText("description");
							fareTypeRefNonRef = fareTypeRefNonRef.contains("NON-REFUNDABLE") ? "NON-REFUNDABLE" : "REFUNDABLE";
						} catch (Exception refNonRefEx) {
							CallLog.error(5,log+"Exception in finding fare Refundable or Non-Refundable for["+countF+"]****:"+refNonRefEx);
						}
	
						// fareDetails index 0 is onward and index 1 is return. Line 447 assumes a
						// second entry exists; without it the exception aborts the whole parse.
						List fareDetailsList = fareDetails.getChild("paxFareProduct").getChildren("fareDetails");
						Element fareDetailsT = null;
	
						fareDetailsT = (Element) fareDetailsList.get(0); // Onward
						List groupOfFaresL = fareDetailsT.getChildren("groupOfFares");
						
						// Booking class per onward leg
						for (int gf = 0; gf < groupOfFaresL.size(); gf++) 
						{
							Element groupOfFaresE = (Element) groupOfFaresL.get(gf);
							String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
							onwardFlightLegList.get(gf).setBookingClass(rbdT);
						}
						
						String cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails").getChildText("designator");
						cabin = (cabin != null ? cabin : "");
						
						String fareType = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail").getChildText("fareType");
						fareType = (fareType != null ? fareType : "");
						// Only M, F and C have names of their own. Every other designator,
						// including a missing one, is labelled PREMIUM ECONOMY.
						cabin = (cabin.equalsIgnoreCase("M") ? "ECONOMY" : (cabin.equalsIgnoreCase("F") ? "FIRST CLASS" : (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY")));
						// Only fare type RP is labelled Published Fare; everything else, including
						// empty, becomes Uni Fare.
						fareType = fareType.equalsIgnoreCase("RP") ? "Published Fare" : "Uni Fare";
						
						flightOption.setOnwardCabinClass(cabin);
						flightOption.setFareType(fareType);
						
						// The fare object keeps the onward fare type, while the option's fare type
						// is overwritten by the return value at line 468.
						flightFare.setFareType(fareType);
						
						flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
						flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
						flightFare.setCabinClass(cabin);
						flightFare.setRefundableInfo(fareTypeRefNonRef);
						
						// The actual amounts stay in the supplier currency. The converted amounts
						// set just below are in the user's preferred currency.
						flightFare.setActualTotalBaseFare(bp);
						flightFare.setActualTotalTaxFare(tt);
						flightFare.setActualTotalFare(total);
						
						flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
						flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
						// The currency label is always the preferred currency, even when
						// isConversionRequired is false and the amounts were left as they were.
						flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
						flightFare.setTotalNet(getConvertedValue(total, conversionRate, isConversionRequired));
	
						fareDetailsT = (Element) fareDetailsList.get(1); // Return
						groupOfFaresL = fareDetailsT.getChildren("groupOfFares");

						
						// The return booking classes follow the same rule as the onward ones:
						// group gf belongs to return leg gf.
						for (int gf = 0; gf < groupOfFaresL.size(); gf++) 
						{
							Element groupOfFaresE = (Element) groupOfFaresL.get(gf);
							String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
							returnFlightLegList.get(gf).setBookingClass(rbdT);
					
						}
						
						cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails").getChildText("designator");
						cabin = (cabin != null ? cabin : "");
						
						fareType = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail").getChildText("fareType");
						fareType = (fareType != null ? fareType : "");
						cabin = (cabin.equalsIgnoreCase("M") ? "ECONOMY" : (cabin.equalsIgnoreCase("F") ? "FIRST CLASS" : (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY")));
						fareType = fareType.equalsIgnoreCase("RP") ? "Published Fare" : "Uni Fare";
						
						flightOption.setReturnCabinClass(cabin);
						// This overwrites the onward fare type set at line 429, so the option
						// reports the return direction's fare type.
						flightOption.setFareType(fareType);
						
						String onwardDate = "";
						String returnDate = "";
						
						
						int totalStopOver = 0;	
						Set<String> airlineSet = new HashSet<String>();
						boolean isMultiCarrierForApplyRule = false;
						
						int onwardLegIdx = 0;
						// The onward date is taken from the first leg's departure date. Stopovers
						// are added up over all legs in both directions.
						if(onwardFlightLegList.size() > 0) 
						{
							for(FlightLegs eachLeg: onwardFlightLegList) 
							{
								
								// Multi airline handling
								
								if(eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline()) && eachLeg.getCarrier().equalsIgnoreCase(platingCarrier)) 
								{
									airlineSet.add(eachLeg.getCarrier());
								}
								else
								{
									isMultiCarrierForApplyRule = true;
									airlineSet.add(eachLeg.getCarrier());
								}
											
								if(onwardLegIdx == 0)
								onwardDate = eachLeg.getDepDate(); 
								
								try {
								// A non-numeric stopover is logged and counts as 0 without
								// stopping the loop.
								totalStopOver = totalStopOver + Integer.parseInt(eachLeg.getStopover());
								}catch (Exception e) {
									CallLog.error(5,log+ "Exception roundtrip onward case while getting total stop over :: error cause = "+e);
									CallLog.printStackTrace(5,e);
								}
								onwardLegIdx++;
							}
						}
						
						if(!isMultiCarrierForApplyRule) 
						{
							// Even when every leg matches the plating carrier, more than one
							// distinct carrier in the onward direction still marks the option
							// multi-carrier.
							if(airlineSet.size() > 1)
								isMultiCarrierForApplyRule = true;
						}
						
						
						
						int k = 0;
						
						if(returnFlightLegList.size() > 0)
						{
							// The carrier set is rebuilt for the return direction, so line 550
							// tests each direction's airlines on their own, never the two
							// directions combined.
							airlineSet = new HashSet<String>();
							for(FlightLegs eachLeg : returnFlightLegList) {
								
								// Multi airline handling
								
								if(eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline()) && eachLeg.getCarrier().equalsIgnoreCase(platingCarrier)) 
								{
									airlineSet.add(eachLeg.getCarrier());
								}
								else
								{
									isMultiCarrierForApplyRule = true;
									airlineSet.add(eachLeg.getCarrier());
								}
								if(k == 0)
								returnDate = eachLeg.getDepDate();
								
								try {
									totalStopOver = totalStopOver + Integer.parseInt(eachLeg.getStopover());
									}catch (Exception e) {
										CallLog.error(5,log+ "Exception roundtrip return case while getting total stop over :: error cause = "+e);
										CallLog.printStackTrace(5,e);
									}
								k++;
							}
						} 
						
						if(!isMultiCarrierForApplyRule) 
						{
							if(airlineSet.size() > 1)
								isMultiCarrierForApplyRule = true;
						}
						
						flightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
						flightOption.setStopover(String.valueOf(totalStopOver));
						
	                    
						// Leg dates arrive as yyyy-MM-dd. The display string is dd-MM-yyyy, which
						// is the format the grid compares against below; for example "2024-06-10"
						// becomes "10-06-2024".
						flightOption.setOnwardDateFormat(getDateObject("yyyy-MM-dd", onwardDate));
						flightOption.setOnwardDate(AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", onwardDate));
						flightOption.setReturnDateFormat(getDateObject("yyyy-MM-dd", returnDate));
						flightOption.setReturnDate(AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", returnDate));
						
						// The minimum is taken over unconverted supplier-currency totals.
						if(total < cheapestFare) 
						{
							cheapestFare = total;
						}
						
						flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
						flightOption.setOrigin(flightSearchRequestBean.getOrigin());
						flightOption.setDestination(flightSearchRequestBean.getDestination());
						flightOption.setSupplierCurrency(supplierCurrency);
	
						flightOption.setLCCFlight(false);
						flightOption.setServiceVendor("Amadeus");
						// A missing EFT value makes this parseInt throw, which ends the whole
						// parse in the outer catch. When it succeeds, the value is replaced at
						// line 590 by onward plus return minutes.
						flightOption.setTotalJourneyDuration(Integer.parseInt(totalJourneyDuration.toString()));
						flightOption.setCheapestOption(false);
	
						flightOption.setFlightFare(flightFare);
						flightOption.setFlightlegs(onwardFlightLegList);
						flightOption.setReturnFlightlegs(returnFlightLegList);
	
						// This converted total is what line 659 compares with cheapestFare.
						flightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
	
						flightOption.setCurrencyRate(conversionRate);
						
						// Total onward and return travel duration
						
						int onward_return_journey_dutation = totalJournyDurationInMin + totalJournyDurationInReturnMin;
						CallLog.info(5,log+ "onward_return_journey_dutation= "+onward_return_journey_dutation);
						flightOption.setTotalJourneyDuration(onward_return_journey_dutation);
						
						onwardFlightOptions.add(flightOption);
					}
					
					
	
				}

				// The grid is built only for round trips. For any other trip type the parsed
				// options are not added to the response.
				if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) 
				{
					
					CallLog.info(5,log+ "Before Sorting Response Calendar RoundTrip Flight Option:" + onwardFlightOptions.size());
					CallLog.info(5,log+ "finally cheapestFare = "+cheapestFare);
					
					// This reorders the options before they are split into rows. Within a row,
					// insertion order follows this sort until the row is sorted again at line
					// 1878.
					Collections.sort(onwardFlightOptions,FlightCalendarOption.sortedFlightCalOptionsRoundTrip);
					
					String onwardJourneyDate = flightSearchRequestBean.getOnwardDate();
					String returnJourneyDate = flightSearchRequestBean.getReturnDate();
					
					CallLog.info(5,log+ "onwardJourneyDate = "+onwardJourneyDate);
					CallLog.info(5,log+ "returnJourneyDate = "+returnJourneyDate);
					
					Date onwardDateObj = getDateObject("yyyy-MM-dd", onwardJourneyDate);
					Date returnDateObj = getDateObject("yyyy-MM-dd", returnJourneyDate);
					
					int dayDiffCurrDate_OndJrnyDate = 0;
					int dayDiffCurrDate_RtnJrnyDate = 0;
					
					Date currentDate = new Date();
					
					// These day differences are only logged. Nothing below reads them.
					dayDiffCurrDate_OndJrnyDate = daysBetween(onwardDateObj, currentDate);
					dayDiffCurrDate_RtnJrnyDate = daysBetween(returnDateObj, currentDate);	
					
					
					CallLog.info(5,log+ "onwardDateObj = "+onwardDateObj);
					CallLog.info(5,log+ "returnDateObj = "+returnDateObj);
					
					CallLog.info(5,log+ "Day difference between onward journey date and current date = "+dayDiffCurrDate_OndJrnyDate);
					CallLog.info(5,log+ "Day difference between return journey date and current date = "+dayDiffCurrDate_RtnJrnyDate);					
					
					// Builds seven return-date keys, three days either side of the requested
					// return date. For example, 10-06-2024 gives 07-06 through 13-06. They must
					// use dd-MM-yyyy to match getReturnDate().
					String previousThreeReturn = getPreviousORNextFormat(returnDateObj, -3, "dd-MM-yyyy");
					String previousTwoReturn = getPreviousORNextFormat(returnDateObj, -2, "dd-MM-yyyy");
					String previousOneReturn = getPreviousORNextFormat(returnDateObj, -1, "dd-MM-yyyy");
					String journeyDateReturn = AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", returnJourneyDate);
					String nextOneReturn = getPreviousORNextFormat(returnDateObj, 1, "dd-MM-yyyy");
					String nextTwoReturn = getPreviousORNextFormat(returnDateObj, 2, "dd-MM-yyyy");
					String nextThreeReturn = getPreviousORNextFormat(returnDateObj, 3, "dd-MM-yyyy");
					
					CallLog.info(5,log+ "previousThreeReturn = "+previousThreeReturn);
					CallLog.info(5,log+ "previousTwoReturn = "+previousTwoReturn);
					CallLog.info(5,log+ "previousOneReturn = "+previousOneReturn);
					CallLog.info(5,log+ "journeyDateReturn = "+journeyDateReturn);
					CallLog.info(5,log+ "nextOneReturn = "+nextOneReturn);
					CallLog.info(5,log+ "nextTwoReturn = "+nextTwoReturn);
					CallLog.info(5,log+ "nextThreeReturn = "+nextThreeReturn);
					
					List<FlightCalendarOption> previousThreeReturnDate = new ArrayList<FlightCalendarOption>();
					List<FlightCalendarOption> previousTwoReturnDate = new ArrayList<FlightCalendarOption>();
					List<FlightCalendarOption> previousOneReturnDate = new ArrayList<FlightCalendarOption>();
					List<FlightCalendarOption> journeyReturnDate = new ArrayList<FlightCalendarOption>();
					List<FlightCalendarOption> nextOneReturnDate = new ArrayList<FlightCalendarOption>();
					List<FlightCalendarOption> nextTwoReturnDate = new ArrayList<FlightCalendarOption>();
					List<FlightCalendarOption> nextThreeReturnDate = new ArrayList<FlightCalendarOption>();

					if (onwardFlightOptions != null && onwardFlightOptions.size() > 0) 
					{
						for (FlightCalendarOption eachCalOption : onwardFlightOptions) 
						{
							// Every option whose converted total is at or below cheapestFare is
							// flagged, so ties are all marked cheapest.
							if(eachCalOption.getTotalFare() <= cheapestFare)
								eachCalOption.setCheapestOption(true);
							
							// Each option goes into the row for its return date. Options whose
							// return date falls outside the seven-day window are not placed in any
							// row and so never reach the response.
							if (eachCalOption.getReturnDate().equals(previousThreeReturn)) {
								previousThreeReturnDate.add(eachCalOption);
							} else if (eachCalOption.getReturnDate().equals(
									previousTwoReturn)) {
								previousTwoReturnDate.add(eachCalOption);
							} else if (eachCalOption.getReturnDate().equals(
									previousOneReturn)) {
								previousOneReturnDate.add(eachCalOption);
							} else if (eachCalOption.getReturnDate().equals(
									journeyDateReturn)) {
								journeyReturnDate.add(eachCalOption);
							} else if (eachCalOption.getReturnDate().equals(
									nextOneReturn)) {
								nextOneReturnDate.add(eachCalOption);
							} else if (eachCalOption.getReturnDate().equals(
									nextTwoReturn)) {
								nextTwoReturnDate.add(eachCalOption);
							} else if (eachCalOption.getReturnDate().equals(
									nextThreeReturn)) {
								nextThreeReturnDate.add(eachCalOption);
							}

						}
					}

					// These seven onward-date keys form the columns of every row and use the same
					// dd-MM-yyyy format as getOnwardDate().
					String previousThreeOnward = getPreviousORNextFormat(onwardDateObj, -3, "dd-MM-yyyy");
					String previousTwoOnward = getPreviousORNextFormat(onwardDateObj, -2, "dd-MM-yyyy");
					String previousOneOnward = getPreviousORNextFormat(onwardDateObj, -1, "dd-MM-yyyy");
					String journeyDateOnward = AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", onwardJourneyDate);
					String nextOneOnward = getPreviousORNextFormat(onwardDateObj, 1, "dd-MM-yyyy");
					String nextTwoOnward = getPreviousORNextFormat(onwardDateObj, 2, "dd-MM-yyyy");
					String nextThreeOnward = getPreviousORNextFormat(onwardDateObj, 3, "dd-MM-yyyy");
					
					CallLog.info(5,log+ "previousThreeOnward = "+previousThreeOnward);
					CallLog.info(5,log+ "previousTwoOnward = "+previousTwoOnward);
					CallLog.info(5,log+ "previousOneOnward = "+previousOneOnward);
					CallLog.info(5,log+ "journeyDateOnward = "+journeyDateOnward);
					CallLog.info(5,log+ "nextOneOnward = "+nextOneOnward);
					CallLog.info(5,log+ "nextTwoOnward = "+nextTwoOnward);
					CallLog.info(5,log+ "nextThreeOnward = "+nextThreeOnward);
					
					// Slot i is true once any fare exists for onward column i, in order from three
					// days before to three days after. The array is reset before each row.
					Boolean[] fareFoundFlag = { false, false, false, false, false, false, false};
					
					boolean allowedToAdd = false;
					
					
					// Fill the 7x7 calendar grid with "no fare" options for missing date pairs
					if(previousThreeReturnDate.size() < 1) 
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd)
							{
								flightOption.setReturnDate(previousThreeReturn);
								previousThreeReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// A row with fares records which onward columns are covered. Options whose
						// onward date is outside the window set no flag but stay in the row.
						for (int x = 0; x < previousThreeReturnDate.size(); x++) 
						{
							if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (previousThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
						
						CallLog.info(5,log+ "previousThreeReturn Fare Found Flags = " + fareFoundFlag[0] + " "
								+ fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						// Each uncovered column gets one placeholder, so the row ends with at
						// least one option per onward date. Several real fares for the same date
						// are all kept.
						if (fareFoundFlag[0] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							flightOption.setReturnDate(previousThreeReturn);
							previousThreeReturnDate.add(flightOption);
						}	
					}
					
					// The flags are reset so coverage from the previous row does not hide gaps in
					// this one.
					fareFoundFlag = new Boolean[] { false, false, false, false, false, false, false};
					
					// This row is filled the same way as the previousThreeReturn row, keyed by the
					// return date two days before the requested one.
					if(previousTwoReturnDate.size() < 1)
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd) 
							{
								flightOption.setReturnDate(previousTwoReturn);
								previousTwoReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// Marks which onward columns already have a real fare in this row, using
						// the same column order as line 703.
						for (int x = 0; x < previousTwoReturnDate.size(); x++) {
							if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (previousTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
						
						CallLog.info(5,log+ "previousTwoReturn Fare Found Flags = " + fareFoundFlag[0] + " "
								+ fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						
						
						if (fareFoundFlag[0] == false)  
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							
							flightOption.setReturnDate(previousTwoReturn);
							previousTwoReturnDate.add(flightOption);
						}	
					}
					
					// The flags are reset so coverage from the previous row does not hide gaps in
					// this one.
					fareFoundFlag = new Boolean[] { false, false, false, false, false, false, false};
					
					// This row holds the return date one day before the requested one and is
					// filled the same way.
					if(previousOneReturnDate.size() < 1) 
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd)
							{
								flightOption.setReturnDate(previousOneReturn);
								previousOneReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// Marks which onward columns already have a real fare in this row.
						for (int x = 0; x < previousOneReturnDate.size(); x++) 
						{
							if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (previousOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
							
						CallLog.info(5,log+ "previousOneReturn Fare Found Flags = " + fareFoundFlag[0] + " "
								+ fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						
						if (fareFoundFlag[0] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							flightOption.setReturnDate(previousOneReturn);
							previousOneReturnDate.add(flightOption);
						}
					}
					
					// The flags are reset so coverage from the previous row does not hide gaps in
					// this one.
					fareFoundFlag = new Boolean[] { false, false, false, false, false, false, false};
					
					// This row is the requested return date itself and is filled the same way.
					if(journeyReturnDate.size() < 1)
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd)
							{
								flightOption.setReturnDate(journeyDateReturn);
								journeyReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// Marks which onward columns already have a real fare in this row.
						for (int x = 0; x < journeyReturnDate.size(); x++) 
						{
							if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (journeyReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
						
						CallLog.info(5,log+ "journeyReturnDate Fare Found Flags = " + fareFoundFlag[0]
								+ " " + fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						if (fareFoundFlag[0] == false)   
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							
							flightOption.setReturnDate(journeyDateReturn);
							journeyReturnDate.add(flightOption);
						}
					}
					
					// The flags are reset so coverage from the previous row does not hide gaps in
					// this one.
					fareFoundFlag = new Boolean[] { false, false, false, false, false, false, false};
					
					// This row holds the return date one day after the requested one.
					if(nextOneReturnDate.size() < 1) 
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd) 
							{
								flightOption.setReturnDate(nextOneReturn);
								nextOneReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// Marks which onward columns already have a real fare in this row.
						for (int x = 0; x < nextOneReturnDate.size(); x++) 
						{
							if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (nextOneReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
							
						CallLog.info(5,log+ "nextOneReturnDate Fare Found Flags = " + fareFoundFlag[0] + " "
								+ fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						
						if (fareFoundFlag[0] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							
							flightOption.setReturnDate(nextOneReturn);
							nextOneReturnDate.add(flightOption);
						}
					}
					
					// The flags are reset so coverage from the previous row does not hide gaps in
					// this one.
					fareFoundFlag = new Boolean[] { false, false, false, false, false, false, false};
					
					// This row holds the return date two days after the requested one.
					if(nextTwoReturnDate.size() < 1)
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd) 
							{
								flightOption.setReturnDate(nextTwoReturn);
								nextTwoReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// Marks which onward columns already have a real fare in this row.
						for (int x = 0; x < nextTwoReturnDate.size(); x++) 
						{
							if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (nextTwoReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
						
						CallLog.info(5,log+ "nextTwoReturnDate Fare Found Flags = " + fareFoundFlag[0] + " "
								+ fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						if (fareFoundFlag[0] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false) 
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							
							flightOption.setReturnDate(nextTwoReturn);
							nextTwoReturnDate.add(flightOption);
						}
					}
					// The flags are reset so coverage from the previous row does not hide gaps in
					// this one.
					fareFoundFlag = new Boolean[] { false, false, false, false, false, false, false};
					
					// This row holds the return date three days after the requested one.
					if(nextThreeReturnDate.size() < 1)
					{
						for(int v=0;v<7;v++)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							allowedToAdd = true;
							
							if(v==0) 
							{
								flightOption.setOnwardDate(previousThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							}
							else if(v==1) 
							{
								flightOption.setOnwardDate(previousTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							}
							else if(v==2) 
							{
								flightOption.setOnwardDate(previousOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							}
							else if(v==3) 
							{
								flightOption.setOnwardDate(journeyDateOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							}
							else if(v==4) 
							{
								flightOption.setOnwardDate(nextOneOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							}
							else if(v==5) 
							{
								flightOption.setOnwardDate(nextTwoOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							}
							else if(v==6) 
							{
								flightOption.setOnwardDate(nextThreeOnward);
								flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							}
							
							if(allowedToAdd)
							{
								flightOption.setReturnDate(nextThreeReturn);
								nextThreeReturnDate.add(flightOption);
							}
						}
					}
					else 
					{
						// Marks which onward columns already have a real fare in this row.
						for (int x = 0; x < nextThreeReturnDate.size(); x++) 
						{
							if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
								fareFoundFlag[0] = true;
							} 
							else if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
								fareFoundFlag[1] = true;
							} 
							else if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
								fareFoundFlag[2] = true;
							} 
							else if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
								fareFoundFlag[3] = true;
							} 
							else if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
								fareFoundFlag[4] = true;
							} 
							else if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
								fareFoundFlag[5] = true;
							} 
							else if (nextThreeReturnDate.get(x).getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
								fareFoundFlag[6] = true;
							}	
						}
						
						CallLog.info(5,log+ "nextThreeReturnDate Fare Found Flags = " + fareFoundFlag[0] + " "
								+ fareFoundFlag[1] + " " + fareFoundFlag[2] + " " + fareFoundFlag[3] + " "
								+ fareFoundFlag[4] + " " + fareFoundFlag[5] + " " + fareFoundFlag[6]);
						
						if (fareFoundFlag[0] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[1] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[2] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(previousOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[3] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(journeyDateOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[4] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextOneOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[5] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextTwoOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
						if (fareFoundFlag[6] == false)
						{
							flightOption = new FlightCalendarOption();
							flightOption.setFareFound(false);
							flightOption.setCheapestOption(false);
							
							flightOption.setOnwardDate(nextThreeOnward);
							flightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
							
							flightOption.setReturnDate(nextThreeReturn);
							nextThreeReturnDate.add(flightOption);
						}
					}

					// Each row is sorted on its own with the row comparator, so the order of cells
					// within a row is independent of the earlier round-trip sort.
					Collections.sort(previousThreeReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					Collections.sort(previousTwoReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					Collections.sort(previousOneReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					Collections.sort(journeyReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					Collections.sort(nextOneReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					Collections.sort(nextTwoReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					Collections.sort(nextThreeReturnDate,FlightCalendarOption.sortedFlightCalOptions);
					
					// Rows are appended from the earliest to the latest return date. This gives at
					// least 49 cells, with more when a date has several fares.
					finalListFlightOptions.addAll(previousThreeReturnDate);
					finalListFlightOptions.addAll(previousTwoReturnDate);
					finalListFlightOptions.addAll(previousOneReturnDate);
					finalListFlightOptions.addAll(journeyReturnDate);
					finalListFlightOptions.addAll(nextOneReturnDate);
					finalListFlightOptions.addAll(nextTwoReturnDate);
					finalListFlightOptions.addAll(nextThreeReturnDate);
					
					for(FlightCalendarOption eachCalOption: finalListFlightOptions) 
					{
						CallLog.info(5,log+ " Option Onward Date = "+eachCalOption.getOnwardDate()+"  Return Date = "+eachCalOption.getReturnDate());
					}
					
					CallLog.info(5,log+ "After Sorting Response Calendar RoundTrip Flight Option : = "+ finalListFlightOptions.size()); 
					// Options are appended to the bean's existing list and nothing is cleared. An
					// exception raised before this point leaves the list as it was.
					flightSearchResBean.getCalFlightOptions().addAll(finalListFlightOptions);
				}
			 }
			// Configured and received supplier currency not matched - Calendar Search
				else
				{
					CallLog.info(5,log+ "CALENDAR SEARCH RECEIVED SUPPLIER CURRECNY ["+supplierCurrency+"] AND CONFIGURED SUPPLIER CURRENCY ["+configuredSupplierCurrency+"] NOT MATCHED.");
					// The mismatched currency is recorded under the key Amadeus so the caller can
					// see why no calendar options came back.
					flightSearchResBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
				}
			 }
		} catch (Exception e) {
			// Any failure while parsing, including a missing required element, ends here. The bean
			// is returned with whatever it held before the call.
			CallLog.error(5,log+ "Exception inside parseMasterPricerAvailabiltyRoundTripCalendarResponse RoundTrip in setting:"+ e);
			CallLog.printStackTrace(5,e);
			e.printStackTrace();
		}
		return flightSearchResBean;
	}
}
