package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {

	/**
	 * Parses the round-trip master pricer reply and adds the resulting round-trip options
	 * (fares, legs, taxes, baggage and corporate codes) to the search response.
	 */
	public FlightSearchResponseBean parseMasterPricerAvailabiltyRoundTripResponse(FlightSearchResponseBean flightSearchResBean,Document fmptsRespJdoc,FlightSearchRequestBean flightSearchRequestBean,Map<String,String> credentials) {
    	String pccId = credentials.get("PCC_ID"); 
    	String amadeusOfficeId = credentials.get("office_id");
    	String tripType = flightSearchRequestBean.getTripType();
    	// A missing or non-numeric CURRENCY_RATE throws before the try block, so the exception
    	// reaches the caller.
    	double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
    	
    	String log = new StringBuilder().append("[AmadeusWSUtil]parseMasterPricerAvailabiltyRoundTripResponse[").append(tripType).append("]>>").
			append("").toString();
    	CallLog.error(5, new StringBuilder().append(log).append("<--------------Inside Method ----------------------->").toString());
    	
    	try {
    		boolean isConversionRequired = false;
            // Conversion is applied only when the requested currency differs from the configured
            // supplier currency. The match is case-insensitive.
            if(!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency()))
                isConversionRequired = true;
            int[] PsngList = {
                flightSearchRequestBean.getNoOfAdults(), flightSearchRequestBean.getNoOfChilds(), flightSearchRequestBean.getNoOfInfants()
            };
            boolean isDom = flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic");
            AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
            List<String> corporateCodes = amadeusRequestUtil.getApplicableCorporateCodeList(flightSearchRequestBean,pccId);           
            // A null list of corporate codes is treated as empty, so no APM corporate name is
            // matched.
            if(corporateCodes == null) corporateCodes = new ArrayList<String>();
            String textDescription = null;
            JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);
            String errorStr = getErrorMessageStr(xpRoot,"Fare_MasterPricerTravelBoardSearch");
            CallLog.error(5, new StringBuilder().append(log).append("errorStr=").append(errorStr).toString());
            
            String searchedCabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
            String searchedCabinClassStr = "";
            String searchedCabinClassReturn = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getReturnCabinClass());
            String searchedCabinClassReturnStr = "";
            List<String> differentAvailbleCabinClass = new ArrayList<String>();
           	// These labels are used only for the cabin message. An unmapped searched class leaves
           	// the label empty.
           	if (searchedCabinClass.equalsIgnoreCase("M")) {
           		searchedCabinClassStr = "Economy";            			
           	} else if (searchedCabinClass.equalsIgnoreCase("W")) {
           		searchedCabinClassStr = "Premium Economy";            			
           	} else if (searchedCabinClass.equalsIgnoreCase("C")) {
           		searchedCabinClassStr = "Business";            			
           	} else if (searchedCabinClass.equalsIgnoreCase("F")) {
           		searchedCabinClassStr = "First Class";            			
           	}
           	if (searchedCabinClassReturn.equalsIgnoreCase("M")) {
           		searchedCabinClassReturnStr = "Economy";            			
           	} else if (searchedCabinClassReturn.equalsIgnoreCase("W")) {
           		searchedCabinClassReturnStr = "Premium Economy";            			
           	} else if (searchedCabinClassReturn.equalsIgnoreCase("C")) {
           		searchedCabinClassReturnStr = "Business";            			
           	} else if (searchedCabinClassReturn.equalsIgnoreCase("F")) {
           		searchedCabinClassReturnStr = "First Class";            			
           	}
            // An empty error string means the reply carried no error. Any error returns the
            // response untouched.
            if(errorStr.length() < 1)
            {
                Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
                AmadeusFlightOptionDetails amadeusOptionDetails = null;
                if(headerItr != null)
                {
                	Element headerElement = null;
                    // Only the last Header node is kept. The session fields it yields are shared
                    // by every option built below.
                    while(headerItr.hasNext()) 
                    {
                    	headerElement = (Element)((Pointer)headerItr.next()).getNode();
                    }
                    
                    if(headerElement != null)
                    {
                        amadeusOptionDetails = new AmadeusFlightOptionDetails();
                        amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
                        // A header without TransactionFlowLink/Consumer or Session throws here,
                        // and the outer catch returns the response without options.
                        amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
                        amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
                        amadeusOptionDetails.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
                        amadeusOptionDetails.setSequenceNo(Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
                    }
                }
                Iterator noOfFare = xpRoot.iteratePointers("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/recommendation");
                List flightIndex = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/flightIndex");
                List fareAmadeus = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/conversionRate");
                // The reply currency is read from the first conversionRateDetail. A reply without
                // conversionRate throws and leaves the response unchanged.
                Element conversationRateE = (Element)fareAmadeus.get(0);
                String supplierCurrency = ((Element)conversationRateE.getChildren("conversionRateDetail").get(0)).getChildText("currency");
                // Options are built only when the reply currency matches the configured supplier
                // currency, because the configured rate assumes that currency.
                if(supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency))
                {
                    FlightFare flightFare = null;
                    FlightFare returnFlightFare = null;
                    List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                    List<FlightTaxBreakup> childFlightTaxBreakup = null;
                    List<FlightTaxBreakup> infantFlightTaxBreakup = null;
                    int countF = 0;
                    String legKey = null;
                    String legKeyReturn = null;
                    Set<String> airlineSet = null;
                    List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
                    RoundTripFlightOption roundTripFlightOption = null;
                    String totalJourneyDuration = "";
                    String totalJourneyHourDuration = "";
                    String totalJourneyMinDuration = "";
                    int totalJournyDurationInMin = 0;
                    int totalJournyDurationReturnInMin = 0;
                    String fareBasisCode = "";
                    String plattingCarrier = null;
                    boolean isPlatingCarrierFound = false;
                    while(noOfFare.hasNext())
                    {
                        // countF counts recommendations and is used only in log text.
                        countF++;
                        Pointer farePtr = (Pointer)noOfFare.next();
                        Element fareDetails = (Element)farePtr.getNode();
                        JXPathContext abspath1 = xpRoot.getRelativeContext(farePtr);
                        Iterator fareWRTFlight = abspath1.iteratePointers("segmentFlightRef");
                        FlightOption onwardFlightOption = null;
                        FlightOption returnFlightOption = null;
                        List<FlightLegs> onwardFlightLegList = null;
                        List<FlightLegs> returnFlightLegList = null;
                        while(fareWRTFlight.hasNext())
                        {
                            // These per-option values are reset for every segmentFlightRef. Each
                            // reference under one recommendation becomes its own round-trip option
                            // sharing that recommendation's fares.
                            legKey = null;
                            legKeyReturn = null;
                            plattingCarrier = null;
                            totalJourneyDuration = "";
                            totalJourneyHourDuration = "";
                            totalJourneyMinDuration = "";
                            totalJournyDurationInMin = 0;
                            totalJournyDurationReturnInMin = 0;
                            List<Element> codeShareDetailsList = null;
                            isPlatingCarrierFound = false;
                            roundTripFlightOption = new RoundTripFlightOption();
                            airlineSet = new HashSet<String>();
                            onwardFlightOption = new FlightOption();
                            returnFlightOption = new FlightOption();
                            onwardFlightOption.setSearchPCCId(pccId);
                            returnFlightOption.setSearchPCCId(pccId);
                            onwardFlightOption.setGdsOfficeId(amadeusOfficeId);
                            returnFlightOption.setGdsOfficeId(amadeusOfficeId);
                                                                                    
                            flightFare = new FlightFare();
                            returnFlightFare = new FlightFare();
                            onwardFlightLegList = new ArrayList<FlightLegs>();
                            returnFlightLegList = new ArrayList<FlightLegs>();
                            Pointer fareWRTFlightPtr = (Pointer)fareWRTFlight.next();
                            Element fareRef = (Element)fareWRTFlightPtr.getNode();
                            List refDetailList = fareRef.getChildren("referencingDetail");
                            Element refNumber = (Element)refDetailList.get(0);
                            // The first flightIndex holds the onward groups of flights.
                            Element firstFlightIndex = (Element)flightIndex.get(0);
                            List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
                            // The refNumber in the reply is 1-based while the groupOfFlights list
                            // is 0-based, so refNumber 1 selects the first group under the first
                            // flightIndex.
                            Element flightDetailsSeg1 = (Element)noOfFlightsIndex1.get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);
                            StringBuilder flightDetKey = new StringBuilder();
                            onwardFlightLegList.addAll(addflightLegs(flightDetailsSeg1, fareDetails, flightDetKey,false));
                            Element proposalEle = null;
                            Element proposalChildEle = null;
                            String unitQualifier = "";
                            try
                            {
                            	List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                                    for(int h = 0; h < eft.size(); h++) {
                                    	proposalEle = eft.get(h);
                                        List flightProposal = proposalEle.getChildren("flightProposal");
                                        // The marketing carrier is read from the third
                                        // flightProposal entry (index 2) when its qualifier is
                                        // MCX. A group with fewer than three proposals throws
                                        // here, and the catch below leaves the marketing carrier
                                        // unset.
                                        proposalChildEle = (Element)flightProposal.get(2);
                                        unitQualifier = proposalChildEle.getChildText("unitQualifier");
                                        if(unitQualifier.equalsIgnoreCase("MCX"))
                                        {
                                        	onwardFlightOption.setMarketingCarrier(proposalChildEle.getChildText("ref"));
                                        }
                            }
                            }                            
                            catch(Exception ex)
                            {
                                CallLog.error(5, new StringBuilder().append(log).append("Exception while getting outbound parseMasterPricerAvailabiltyRoundTripResponse :: error cause = ").append(ex).toString());
                                CallLog.printStackTrace(5, ex);
                            }
                            
                            try
                            {
                            	List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            	if(eft != null && !eft.isEmpty()){
                                    for(int h = 0; h < eft.size(); h++) 
                                    {
                                    	proposalEle = eft.get(h);
                                        List flightProposal = proposalEle.getChildren("flightProposal");
                                        // The elapsed flying time is read from the second
                                        // flightProposal entry (index 1) when its qualifier is
                                        // EFT.
                                        Element eftInfo = (Element)flightProposal.get(1);                                        
                                        unitQualifier = eftInfo.getChildText("unitQualifier");
                                        if(unitQualifier.equalsIgnoreCase("EFT"))
                                        {
                                        	totalJourneyDuration = eftInfo.getChildText("ref");
                                        }
                                        // totalJourneyDuration is reset only once per
                                        // segmentFlightRef, not once per propFlightGrDetail. A
                                        // later detail without EFT therefore reuses the value
                                        // found earlier.
                                        if(totalJourneyDuration != null && !totalJourneyDuration.equals("")){
                                            // The EFT reference is read as hours in the first two
                                            // characters and minutes in the rest. For example,
                                            // "0235" is passed to getJourneyTimeInMinutes as hours
                                            // 2 and minutes 35. A value shorter than two
                                            // characters throws, and the catch below leaves the
                                            // duration unset.
                                            totalJourneyHourDuration = totalJourneyDuration.substring(0,2);
                                            totalJourneyMinDuration = totalJourneyDuration.substring(2);
                                            if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) 
                                            {totalJourneyHourDuration = "0";}
                                            if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) 
                                            {totalJourneyMinDuration = "0";}
                                            totalJournyDurationInMin = getJourneyTimeInMinutes(
                                				Integer.parseInt(totalJourneyHourDuration),
                                				Integer.parseInt(totalJourneyMinDuration));
                                            onwardFlightOption.setTotalJourneyDuration(String.valueOf(totalJournyDurationInMin));        
                                        }
                                    }
                                	
                            	}
                            }                            
                            catch(Exception ex)
                            {
                                CallLog.error(5, new StringBuilder().append(log).append("Exception roundtrip while getting total journey duration :: error cause = ").append(ex).toString());
                                CallLog.printStackTrace(5, ex);
                            }
                            
                            // Return legs are parsed only when the reference has a second
                            // referencingDetail and the reply has a second flightIndex. Otherwise
                            // the return leg list stays empty.
                            if(refDetailList.size() > 1 && flightIndex.size() > 1)
                            {
                                refNumber = (Element)refDetailList.get(1);
                                Element secondFlightIndex = (Element)flightIndex.get(1);
                                List noOfFlightsIndex2 = secondFlightIndex.getChildren("groupOfFlights");
                                StringBuilder flightDetKeyRet = new StringBuilder();
                                // The second referencingDetail points into the second flightIndex,
                                // which holds the return groups. Its refNumber is also 1-based.
                                Element flightDetailsSeg2 = (Element)noOfFlightsIndex2.get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);
                                returnFlightLegList.addAll(addflightLegs(flightDetailsSeg2, fareDetails, flightDetKeyRet,false));
                                try
                                {
                                	List<Element> eft = flightDetailsSeg2.getChildren("propFlightGrDetail");
                                    for(int h = 0; h < eft.size(); h++) {
                                    	proposalEle = eft.get(h);
                                        List flightProposal = proposalEle.getChildren("flightProposal");
                                        proposalChildEle = (Element)flightProposal.get(2);
                                        unitQualifier = proposalChildEle.getChildText("unitQualifier");
                                        if(unitQualifier.equalsIgnoreCase("MCX"))
                                        {
                                        	returnFlightOption.setMarketingCarrier(proposalChildEle.getChildText("ref"));
                                        }
                            }
                                }
                                catch(Exception ex)
                                {
                                    CallLog.error(5, new StringBuilder().append(log).append("Exception while getting inbound parseMasterPricerAvailabiltyRoundTripResponse :: error cause = ").append(ex).toString());
                                    CallLog.printStackTrace(5, ex);
                                }
                                
                                try
                                {
                                	List<Element> eft = flightDetailsSeg2.getChildren("propFlightGrDetail");
                                	if(eft != null && !eft.isEmpty()){
                                        for(int h = 0; h < eft.size(); h++) 
                                        {
                                        	proposalEle = eft.get(h);
                                            List flightProposal = proposalEle.getChildren("flightProposal");
                                            Element eftInfo = (Element)flightProposal.get(1);                                        
                                            unitQualifier = eftInfo.getChildText("unitQualifier");
                                            if(unitQualifier.equalsIgnoreCase("EFT"))
                                            {
                                            	totalJourneyDuration = eftInfo.getChildText("ref");
                                            }
                                            if(totalJourneyDuration != null && !totalJourneyDuration.equals("")){
                                                // This follows the same HHMM split as the onward
                                                // leg. For example, "1005" gives hours 10 and
                                                // minutes 5.
                                                totalJourneyHourDuration = totalJourneyDuration.substring(0,2);
                                                totalJourneyMinDuration = totalJourneyDuration.substring(2);
                                                if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) 
                                                {totalJourneyHourDuration = "0";}
                                                if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) 
                                                {totalJourneyMinDuration = "0";}
                                                totalJournyDurationReturnInMin = getJourneyTimeInMinutes(
                                    				Integer.parseInt(totalJourneyHourDuration),
                                    				Integer.parseInt(totalJourneyMinDuration));
                                                returnFlightOption.setTotalJourneyDuration(String.valueOf(totalJournyDurationReturnInMin));        
                                            }
                                        }
                                    	
                                	}
                                }                            
                                catch(Exception ex)
                                {
                                    CallLog.error(5, new StringBuilder().append(log).append("Exception roundtrip while getting total journey duration :: error cause = ").append(ex).toString());
                                    CallLog.printStackTrace(5, ex);
                                }
                                
                            }
                            	
                            // Plating carrier from the validating code share entry
                            try
                            {
                                Element platingCarrierEle = (Element)fareDetails.getChildren("paxFareProduct").get(0);
                                codeShareDetailsList = platingCarrierEle.getChild("paxFareDetail").getChildren("codeShareDetails");
                                if(codeShareDetailsList != null && codeShareDetailsList.size() > 0) {
                                    for(Element eachCodeShareEle : codeShareDetailsList)
                                    {
                                        // The plating carrier is the company on the code share
                                        // entry qualified V. If several entries are qualified V,
                                        // the last one wins.
                                        if(eachCodeShareEle.getChild("transportStageQualifier") != null && eachCodeShareEle.getChildText("transportStageQualifier").equalsIgnoreCase("V"))
                                        {
                                        	plattingCarrier = eachCodeShareEle.getChildText("company");
                                            isPlatingCarrierFound = true;
                                        }
                                    }
                                }
                            }
                            catch(Exception exx)
                            {
                            	CallLog.error(5, new StringBuilder().append(log).append("Exception in roundtrip while getting plating carrier :: error cause = ").append(exx).toString());
                                CallLog.printStackTrace(5, exx);
                            }
                            // If no V entry exists, the onward marketing carrier is used as the
                            // plating carrier, which may itself be null.
                            if(!isPlatingCarrierFound)
                            {
                            	CallLog.info(5, new StringBuilder().append(log).append("Inside roundtrip platingCarrier not found case").toString());
                                plattingCarrier = onwardFlightOption.getMarketingCarrier();
                            }
                            onwardFlightOption.setPlatingCarrier(plattingCarrier);
                            double cbf = 0.0D;
                            double ibf = 0.0D;
                            double cbt = 0.0D;
                            double ibt = 0.0D;
                            Element afd = (Element)fareDetails.getChildren("paxFareProduct").get(0);
                            String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                            // Per-passenger base fare is the total fare minus the tax, and it is
                            // then scaled by the passenger count. For example, a total of 500 with
                            // tax 120 gives a base of 380. With 2 adults that becomes base 760 and
                            // tax 240.
                            double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
                            double abf = baseFare * (double)PsngList[0];
                            double abt = Double.parseDouble(adTT) * (double)PsngList[0];
                            // The onward and return fares both receive the whole-journey amounts.
                            // The price belongs to the recommendation, not to a single direction.
                            flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                            flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                            returnFlightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                            returnFlightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                            List adtaxBreakup = afd.getChild("passengerTaxDetails").getChildren("taxDetails");
                            adultFlightTaxBreakup = getTaxBrakeupList(adtaxBreakup, conversionRate, isConversionRequired);
                            if(PsngList[1] > 0)
                            {
                                // The child product is taken at index 1, after the adult product
                                // at index 0. This is only read when children were requested.
                                Element cfd = (Element)fareDetails.getChildren("paxFareProduct").get(1);
                                String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
                                String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                                double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
                                cbf = chBaseFare * (double)PsngList[1];
                                cbt = Double.parseDouble(chTT) * (double)PsngList[1];
                                flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
                                flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));
                                returnFlightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
                                returnFlightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));
                                List chtaxBreakup = cfd.getChild("passengerTaxDetails").getChildren("taxDetails");
                                childFlightTaxBreakup = getTaxBrakeupList(chtaxBreakup, conversionRate, isConversionRequired);
                            }
                            if(PsngList[2] > 0)
                            {
                                Element infd = null;
                                // paxFareProduct entries are read by position in the order adult,
                                // child, infant. Without children the infant product sits at index
                                // 1, and with children it sits at index 2.
                                if(PsngList[1] == 0) 
                                {
                                    infd = (Element)fareDetails.getChildren("paxFareProduct").get(1);
                                } else
                                {
                                    infd = (Element)fareDetails.getChildren("paxFareProduct").get(2);
                                }
                                String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
                                String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                                double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
                                ibf = infBaseFare * (double)PsngList[2];
                                ibt = Double.parseDouble(infTT) * (double)PsngList[2];
                                flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
                                flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
                                returnFlightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
                                returnFlightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
                                List inftaxBreakup = null;
                                // An infant product may carry no passengerTaxDetails, and then a
                                // null list is passed for the tax breakup.
                                if(infd.getChild("passengerTaxDetails") != null)
                                    inftaxBreakup = infd.getChild("passengerTaxDetails").getChildren("taxDetails");
                                infantFlightTaxBreakup = getTaxBrakeupList(inftaxBreakup, conversionRate, isConversionRequired);
                            }
                            // These totals stay in the supplier currency. The actual* fields
                            // receive them unconverted, while the display fields go through
                            // getConvertedValue.
                            double tt = abt + cbt + ibt;
                            double bp = abf + cbf + ibf;
                            // Total equals base plus tax for all passenger types. For example,
                            // adult base 760 and tax 240 with no children or infants gives 1000.
                            double total = (abf + cbf + ibf) + abt + cbt + ibt;
                            String fareTypeRefNonRef = "";
                            try
                            {
                                fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare").getChild("pricingMessage").getChildText("description");
                                // Both hyphenated and spaced spellings mark a fare as
                                // non-refundable. Any other text counts as refundable. If the
                                // lookup fails, the value stays empty.
                                if(fareTypeRefNonRef.contains("NON-REFUNDABLE"))
                                {
                                    fareTypeRefNonRef = "NON-REFUNDABLE";
                                } else
                                if(fareTypeRefNonRef.contains("NON REFUNDABLE"))
                                {
                                    fareTypeRefNonRef = "NON-REFUNDABLE";
                                } else
                                {
                                    fareTypeRefNonRef = "REFUNDABLE";
                                }
                            }
                            catch(Exception refNonRefEx)
                            {
                                CallLog.error(5, (new StringBuilder()).append(log).append("Exception in finding fare Refundable or Non-Refundable for[").append(countF).append("]****:").append(refNonRefEx).toString());
                            }
                            List fareDetailsList = fareDetails.getChild("paxFareProduct").getChildren("fareDetails");
                            Element fareDetailsT = (Element)fareDetailsList.get(0);
                            List groupOfFaresL = fareDetailsT.getChildren("groupOfFares");
                            for(int gf = 0; gf < groupOfFaresL.size(); gf++)
                            {
                                Element groupOfFaresE = (Element)groupOfFaresL.get(gf);
                                String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                                // The groupOfFares at index gf is assumed to describe the onward
                                // leg at the same index. More fare groups than legs throws, and
                                // the outer catch then drops all remaining options.
                                onwardFlightLegList.get(gf).setBookingClass(rbdT);
                                //Fare Basis Code setting 
                                try 
                                {
                                	fareBasisCode = groupOfFaresE.getChild("productInformation").getChild("fareProductDetail").getChildText("fareBasis");
                                	fareBasisCode = fareBasisCode == null ? "" : fareBasisCode; 
	                                onwardFlightLegList.get(gf).setFareBasisCode(fareBasisCode);
                                }
                                catch(Exception exx)
                                {
                                    CallLog.error(5, (new StringBuilder()).append(log).append("Exception parseMasterPricerAvailabiltyRoundTripResponse while getting Fare Basis Code = ").append(exx).toString());
                                }
                            }
                            
                            String cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails").getChildText("designator");
                            cabin = cabin != null ? cabin : "";
                            // Cabins that differ from the searched cabin are collected once each,
                            // across all options and both directions. They drive the cheaper-cabin
                            // message built after the loop.
                            if (!cabin.equals("") && !cabin.equalsIgnoreCase(searchedCabinClass) && !differentAvailbleCabinClass.contains(cabin)) {
                            	differentAvailbleCabinClass.add(cabin);
                            }
                            String rbd = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                            rbd = rbd != null ? rbd : "";
                            // Any designator other than M, F or C, including an empty one, is
                            // shown as PREMIUM ECONOMY.
                            cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY" : cabin.equalsIgnoreCase("F") ? "FIRST CLASS" : cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
                            String fareTypeCode = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail").getChildText("fareType");
                            fareTypeCode = fareTypeCode != null ? fareTypeCode : "";
                            String fareTypeValue = ParamMappingUtil.getFareTypeValue(fareTypeCode);                            
                            
                            // Corporate deal code for corporate (RB) fares
                            try
                            {
                                if(fareTypeCode != null && fareTypeCode.equalsIgnoreCase("RB"))
                                {
                                    boolean isCorporateCodeFound = false;
                                    String corpCode = "";
                                    List<Element> fareInfoList = fareDetails.getChild("paxFareProduct").getChildren("fare");
                                    if(fareInfoList != null && fareInfoList.size() > 0) {
                                        for(Element eachFareEle : fareInfoList)
                                        {
                                            // A fare without pricingMessage or
                                            // freeTextQualification throws here. The catch then
                                            // leaves the corporate code unset for this direction
                                            // only.
                                            if(eachFareEle.getChild("pricingMessage").getChild("freeTextQualification").getChildText("textSubjectQualifier").equalsIgnoreCase("APM")) {
                                                textDescription = eachFareEle.getChild("pricingMessage").getChildText("description");
                                                if(textDescription != null && textDescription.contains("CORPORATE NAME:")) {
                                                    // The code is the text after the first colon,
                                                    // trimmed. It is only kept when it is one of the
                                                    // codes applicable to this PCC.
                                                    corpCode = textDescription.substring(textDescription.indexOf(":") + 1).trim();
                                                    if(corporateCodes.contains(corpCode)) {
                                                        flightFare.setCorporateDealCode(corpCode);
                                                        isCorporateCodeFound = true;
                                                    }
                                                }
                                            }
                                        }
                                        
                                    }
                                    // If no applicable code is found in the APM text, the
                                    // corporateId from the fare product is used instead when
                                    // present.
                                    if(!isCorporateCodeFound && fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("corporateId") != null)
                                    {
                                        flightFare.setCorporateDealCode(fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChildText("corporateId"));
                                    }
                                    CallLog.info(5, new StringBuilder().append(log).append("inside RoundTrip Onward Corporate Fare CorporateDealCode  : = ").append(flightFare.getCorporateDealCode()).toString());
                                }
                            }
                            catch(Exception exx)
                            {
                                CallLog.error(5, new StringBuilder().append(log).append("parseMasterPricerAvailabiltyRoundTripResponse Exception while getting corporate code  : = ").append(exx).toString());
                                CallLog.printStackTrace(5, exx);
                            }
                            
                            flightFare.setFareType(fareTypeValue);
                            flightFare.setFareTypeCode(fareTypeCode);
                            flightFare.setActualTotalFare(total);
                            flightFare.setActualTotalBaseFare(bp);
                            flightFare.setActualTotalTaxFare(tt);
                            flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                            flightFare.setCabinClass(cabin);
                            flightFare.setFareClass(rbd);
                            flightFare.setRefundableInfo(fareTypeRefNonRef);
                            flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                            flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                            flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                            flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                            flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
                            // The "1" and "2" arguments select onward and return baggage for the
                            // same segment reference.
                            String baggageDetail = getBaggageDetails(refDetailList, xpRoot, log,"1");
                            if(baggageDetail != null && !baggageDetail.isEmpty())
                            {
                            	onwardFlightOption.setBaggageAllowed(true);
                            	onwardFlightOption.setAdultCheckinBaggage(baggageDetail);
                            }                            
                            // The second fareDetails entry describes the return direction. A reply
                            // with only one entry throws here and stops the whole parse.
                            fareDetailsT = (Element)fareDetailsList.get(1);
                            groupOfFaresL = fareDetailsT.getChildren("groupOfFares");
                            for(int gf = 0; gf < groupOfFaresL.size(); gf++)
                            {
                                Element groupOfFaresE = (Element)groupOfFaresL.get(gf);
                                String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                                // The return fare groups align by index with the return legs, in
                                // the same way as on the onward side.
                                returnFlightLegList.get(gf).setBookingClass(rbdT);
                                //Fare Basis Code setting
                                try 
                                {
                                	fareBasisCode = groupOfFaresE.getChild("productInformation").getChild("fareProductDetail").getChildText("fareBasis");
                                	fareBasisCode = fareBasisCode == null ? "" : fareBasisCode; 
                                	returnFlightLegList.get(gf).setFareBasisCode(fareBasisCode);
                                }
                                catch(Exception exx)
                                {
                                    CallLog.error(5, (new StringBuilder()).append(log).append("Exception parseMasterPricerAvailabiltyRoundTripResponse while getting Fare Basis Code = ").append(exx).toString());
                                }
                            }
                            String returnCabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails").getChildText("designator");
                            returnCabin = returnCabin != null ? returnCabin : "";
                            // The return cabin is compared with the searched return cabin, not the
                            // onward one.
                            if (!returnCabin.equals("") && !returnCabin.equalsIgnoreCase(searchedCabinClassReturn) && !differentAvailbleCabinClass.contains(returnCabin)) {
                            	differentAvailbleCabinClass.add(returnCabin);
                            }
                            rbd = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                            rbd = rbd != null ? rbd : "";
                            returnCabin = returnCabin.equalsIgnoreCase("M") ? "ECONOMY" : returnCabin.equalsIgnoreCase("F") ? "FIRST CLASS" : returnCabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
                            fareTypeCode = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail").getChildText("fareType");
                            fareTypeCode = fareTypeCode != null ? fareTypeCode : "";
                            fareTypeValue = ParamMappingUtil.getFareTypeValue(fareTypeCode);
                            
                            // Corporate deal code for corporate (RB) fares
                            try
                            {
                                if(fareTypeCode != null && fareTypeCode.equalsIgnoreCase("RB"))
                                {
                                    boolean isCorporateCodeFound = false;
                                    String corpCode = "";
                                    List<Element> fareInfoList = fareDetails.getChild("paxFareProduct").getChildren("fare");
                                    if(fareInfoList != null && fareInfoList.size() > 0) {
                                        for(Element eachFareEle : fareInfoList)
                                        {
                                            if(eachFareEle.getChild("pricingMessage").getChild("freeTextQualification").getChildText("textSubjectQualifier").equalsIgnoreCase("APM")) {
                                                textDescription = eachFareEle.getChild("pricingMessage").getChildText("description");
                                                if(textDescription != null && textDescription.contains("CORPORATE NAME:")) {
                                                    corpCode = textDescription.substring(textDescription.indexOf(":") + 1).trim();
                                                    if(corporateCodes.contains(corpCode)) {
                                                    	returnFlightFare.setCorporateDealCode(corpCode);
                                                        isCorporateCodeFound = true;
                                                    }
                                                }
                                            }
                                        }
                                        
                                    }
                                    if(!isCorporateCodeFound && fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("corporateId") != null)
                                    {
                                    	returnFlightFare.setCorporateDealCode(fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChildText("corporateId"));
                                    }
                                    CallLog.info(5, new StringBuilder().append(log).append("inside RoundTrip Return Corporate Fare CorporateDealCode  : = ").append(returnFlightFare.getCorporateDealCode()).toString());
                                }
                            }
                            catch(Exception exx)
                            {
                                CallLog.error(5, new StringBuilder().append(log).append("parseMasterPricerAvailabiltyRoundTripResponse Exception while getting corporate code  : = ").append(exx).toString());
                                CallLog.printStackTrace(5, exx);
                            }
                            
                            returnFlightFare.setFareType(fareTypeValue);
                            returnFlightFare.setFareTypeCode(fareTypeCode);
                            returnFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                            returnFlightFare.setCabinClass(returnCabin);
                            returnFlightFare.setFareClass(rbd);
                            returnFlightFare.setRefundableInfo(fareTypeRefNonRef);
                            // The tax breakup lists are the same objects as those set on the
                            // onward fare. A change made through one fare shows in the other.
                            returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                            returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                            returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
                            returnFlightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                            returnFlightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
                            
                            baggageDetail = getBaggageDetails(refDetailList, xpRoot, log,"2");
                            if(baggageDetail != null && !baggageDetail.isEmpty())
                            {
                            	returnFlightOption.setBaggageAllowed(true);
                            	returnFlightOption.setAdultCheckinBaggage(baggageDetail);
                            }
                            
                            int legCount = 0;
                            int totalNoOfOnwardStops = 0;
                            boolean isMultiCarrierForApplyRule = false;
                            try
                            {
                                for(Iterator iterator1 = onwardFlightLegList.iterator(); iterator1.hasNext();)
                                {
                                    FlightLegs eachLeg = (FlightLegs)iterator1.next();
                                    // A leg keeps the rule flag false only when its carrier is
                                    // also the operating carrier and the plating carrier. Code
                                    // shares and foreign carriers set the flag.
                                    if(eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline()) && eachLeg.getCarrier().equalsIgnoreCase(plattingCarrier)) {
                                        airlineSet.add(eachLeg.getCarrier());			         
                                    } else {
                                        isMultiCarrierForApplyRule = true;
                                        airlineSet.add(eachLeg.getCarrier());
                                    } 
                                    if(legCount == 0) {
                                        legKey = (new StringBuilder()).append(eachLeg.getOrigin()).append("|").append(eachLeg.getDepDate()).append("|").append(eachLeg.getCarrier()).append("|").append(eachLeg.getFlightNumber()).append("|").append(eachLeg.getBookingClass()).append("|").append(eachLeg.getArrDate()).append("|").append(eachLeg.getDestination()).toString();
                                    } else {
                                        legKey = (new StringBuilder()).append(legKey).append("_").append(eachLeg.getOrigin()).append("|").append(eachLeg.getDepDate()).append("|").append(eachLeg.getCarrier()).append("|").append(eachLeg.getFlightNumber()).append("|").append(eachLeg.getBookingClass()).append("|").append(eachLeg.getArrDate()).append("|").append(eachLeg.getDestination()).toString();
                                    }			         	
                                    legCount++;
                                    if(eachLeg.getStopover() != null && !eachLeg.getStopover().isEmpty()) {
                                    }                                   
                                }
                            }
                            catch(Exception ex)
                            {
                                CallLog.error(5, (new StringBuilder()).append(log).append("Exception RoundTrip inside calculating total no of stops :: error cause = ").append(ex).toString());
                            }
                            // Stops are counted as connections, which is legs minus one. An empty
                            // leg list gives -1.
                            totalNoOfOnwardStops += onwardFlightLegList.size() - 1;
                            if(airlineSet.size() > 1)
                                onwardFlightOption.setMultiCarrier(true);
			         // Several distinct carriers also set the rule flag, even when each leg passes
			         // the operating and plating check.
			         if(!isMultiCarrierForApplyRule) {
			        	 if(airlineSet.size() > 1) {
			        		 isMultiCarrierForApplyRule = true;
			        	 }                            			         
			         }                            
                            // The set is cleared and rebuilt so that the return direction's
                            // carrier count does not include onward carriers.
                            airlineSet = null;                            
                            onwardFlightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
                            onwardFlightOption.setDomestic(isDom);
                            onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                            onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
                            onwardFlightOption.setLCCFlight(false);
                            onwardFlightOption.setServiceVendor("Amadeus");
                            onwardFlightOption.setFlightlegs(onwardFlightLegList);
                            // Connecting points are also legs minus one, the same as the stop
                            // count.
                            onwardFlightOption.setNoOfConnectingPoints(onwardFlightLegList.size() - 1);
                            onwardFlightOption.setNoOfTotalStops(totalNoOfOnwardStops);
                            onwardFlightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
                            onwardFlightOption.setFlightFare(flightFare);
                            onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                            onwardFlightOption.setSupplierCurrency(supplierCurrency);
                            onwardFlightOption.setCurrencyRate(conversionRate);
                            
                            int totalNoOfReturnStops = 0;
                            airlineSet = new HashSet<String>();
                            legCount = 0;
                            try
                            {
                                for(Iterator iterator1 = returnFlightLegList.iterator(); iterator1.hasNext();)
                                {
                                    FlightLegs eachLeg = (FlightLegs)iterator1.next();
                                    if(eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline()) && eachLeg.getCarrier().equalsIgnoreCase(plattingCarrier)) {
                                        airlineSet.add(eachLeg.getCarrier());			         
                                    } else {
                                        // The rule flag carries over from the onward side, so any
                                        // mixed leg in either direction marks the whole round
                                        // trip.
                                        isMultiCarrierForApplyRule = true;
                                        airlineSet.add(eachLeg.getCarrier());
                                    }  
                                    if(legCount == 0) {
                                        legKeyReturn = (new StringBuilder()).append(eachLeg.getOrigin()).append("|").append(eachLeg.getDepDate()).append("|").append(eachLeg.getCarrier()).append("|").append(eachLeg.getFlightNumber()).append("|").append(eachLeg.getBookingClass()).append("|").append(eachLeg.getArrDate()).append("|").append(eachLeg.getDestination()).toString();
                                    } else {
                                        legKeyReturn = (new StringBuilder()).append(legKeyReturn).append("_").append(eachLeg.getOrigin()).append("|").append(eachLeg.getDepDate()).append("|").append(eachLeg.getCarrier()).append("|").append(eachLeg.getFlightNumber()).append("|").append(eachLeg.getBookingClass()).append("|").append(eachLeg.getArrDate()).append("|").append(eachLeg.getDestination()).toString();
                                    }			         	
                                    legCount++;
                                    if(eachLeg.getStopover() != null && !eachLeg.getStopover().isEmpty()) { 
                                    }                                    		                                    
                                }
                            }
                            catch(Exception ex)
                            {
                                CallLog.error(5, (new StringBuilder()).append(log).append("Exception RoundTrip inside calculating total no of stops :: error cause = ").append(ex).toString());
                            }
                            // An empty return list gives -1 here as well, as it does for the
                            // onward side.
                            totalNoOfReturnStops += returnFlightLegList.size() - 1;
                            if(airlineSet.size() > 1)
                                returnFlightOption.setMultiCarrier(true);
			         if(!isMultiCarrierForApplyRule) {
			        	 if(airlineSet.size() > 1) {
			        		 isMultiCarrierForApplyRule = true;
			        	 }                            			         
			         }                            
			         airlineSet = null;                            
                            returnFlightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
                            returnFlightOption.setDomestic(isDom);
                            returnFlightOption.setOrigin(flightSearchRequestBean.getDestination());
                            returnFlightOption.setDestination(flightSearchRequestBean.getOrigin());
                            returnFlightOption.setLCCFlight(false);
                            returnFlightOption.setServiceVendor("Amadeus");
                            returnFlightOption.setFlightlegs(returnFlightLegList);
                            returnFlightOption.setNoOfConnectingPoints(returnFlightLegList.size() - 1);
                            returnFlightOption.setNoOfTotalStops(totalNoOfReturnStops);
                            returnFlightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
                            returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getReturnDate());
                            returnFlightOption.setFlightFare(returnFlightFare);
                            // The return option shares the plating carrier chosen from the fare,
                            // so both directions carry the same value.
                            returnFlightOption.setPlatingCarrier(plattingCarrier);
                            returnFlightOption.setSupplierCurrency(supplierCurrency);
                            returnFlightOption.setCurrencyRate(conversionRate); 
                            
			         // A null onward marketing carrier throws here, and the outer catch then ends
			         // the parse for every remaining option.
			         if(!onwardFlightOption.getMarketingCarrier().equals(returnFlightOption.getMarketingCarrier())) {
			        	 roundTripFlightOption.setMultiAirline(true);
			         }
			         if(onwardFlightOption.isMultiCarrier() || returnFlightOption.isMultiCarrier()) {
			        	 roundTripFlightOption.setMultiAirline(true); 
			         }
                            // The key has the form tripType|onward legs|return legs. Legs within a
                            // direction are joined by underscores, and each leg is written as
                            // origin|dep|carrier|flight|class|arr|dest. The booking class is part
                            // of the key, so the same flights in different classes give different
                            // keys.
                            roundTripFlightOption.setFlightOptionKey((new StringBuilder()).append(flightSearchRequestBean.getTripType()).append("|").append(legKey).append("|").append(legKeyReturn).toString());
                            roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
                            roundTripFlightOption.setReturnFlightOption(returnFlightOption);
                            // The round-trip cabin class is taken from the return direction.
                            roundTripFlightOption.setCabinClass(returnCabin);
                            roundTripFlightOption.setCurrency(supplierCurrency);
                            roundTripFlightOption.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
                            roundTripFlightOption.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                            roundTripFlightOption.setTotalJourneyFare(getConvertedValue(total, conversionRate, isConversionRequired));
                            roundTripFlightOption.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                            roundTripFlightOption.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));
                            roundTripFlightOption.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
                            roundTripFlightOption.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                            roundTripFlightOption.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
                            roundTripFlightOption.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
                            roundTripFlightOption.setActualTotalFare(total);
                            roundTripFlightOption.setActualTotalBaseFare(bp);
                            roundTripFlightOption.setActualTotalTaxFare(tt);
                            roundTripFlightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
                            // The durations are summed in minutes. A missing EFT or return
                            // direction contributes 0.
                            int totalDuration = totalJournyDurationInMin + totalJournyDurationReturnInMin;
                            roundTripFlightOption.setTotalJourneyDuration(String.valueOf(totalDuration));
                            roundTripFlightOptions.add(roundTripFlightOption);
                            
                        }
                    }
                    
                    CallLog.info(5, new StringBuilder().append(log).append("RoundTrip Size of differentAvailbleCabinClass list : = ").append(differentAvailbleCabinClass.size()).toString());
                    if (differentAvailbleCabinClass.size() > 0) {
                    	flightSearchResBean.setDisplayCabinClassMessage(true);
                    	StringBuffer msgStr = new StringBuffer();
                    	// When the onward and return searched classes share a label, it is named
                    	// once. Otherwise both are named and joined by an ampersand.
                    	if (searchedCabinClassStr.equalsIgnoreCase(searchedCabinClassReturnStr)) {
                    		msgStr.append("You have searched for ").append(searchedCabinClassStr).append(", but we are also displaying results for ");
                    	} else {
                    		msgStr.append("You have searched for ").append(searchedCabinClassStr).append(" & ").append(searchedCabinClassReturnStr).append(", but we are also displaying results for ");
                    	}
                    	for (int k=0; k<differentAvailbleCabinClass.size(); k++) {
                    		if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("M")) {
                    			// Only the first two differing cabins are written into the
                    			// message. Further entries are skipped.
                    			if (k == 0) {
                    				msgStr.append("Ecomony");
                    			} else if (k == 1) {
                    				msgStr.append(" & Ecomony");
                    			}
                    		} else if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("W")) {
                    			if (k == 0) {
                    				msgStr.append("Premium Economy");
                    			} else if (k == 1) {
                    				msgStr.append(" & Premium Economy");
                    			}
                    		} else if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("C")) {
                    			if (k == 0) {
                    				msgStr.append("Business");
                    			} else if (k == 1) {
                    				msgStr.append(" & Business");
                    			}
                    		} else if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("F")) {
                    			if (k == 0) {
                    				msgStr.append("First Class");
                    			} else if (k == 1) {
                    				msgStr.append(" & First Class");
                    			}
                    		}
                    	}
                    	msgStr.append(" as rates are 'Cheaper'.");
                    	flightSearchResBean.setCabinClassMessageStr(msgStr.toString());
                    }
            		                    
                    CallLog.error(5, new StringBuilder().append(log).append("Amadeus Round Trip Options List Size = :").append(roundTripFlightOptions.size()).toString());
                    // Options are appended to the response's existing list rather than replacing
                    // it.
                    flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
                    return flightSearchResBean;
                } else
                {
                    CallLog.info(5, (new StringBuilder()).append(log).append("RECEIVED SUPPLIER CURRENCY [").append(supplierCurrency).append("] AND CONFIGURED SUPPLIER CURRENCY [").append(configuredSupplierCurrency).append("] NOT MATCHED.").toString());
                    // On a currency mismatch no options are added. The received currency is
                    // recorded under Amadeus instead.
                    flightSearchResBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
                    return flightSearchResBean;
                }
            } else
            {
                return flightSearchResBean;
            }
        }
        catch(Exception e)
        {
            CallLog.error(5, (new StringBuilder()).append(log).append("Exception inside parseMasterPricerAvailabiltyRoundTripResponse RoundTrip in setting:").append(e).toString());
            CallLog.printStackTrace(5, e);
        }
        return flightSearchResBean;
    }

}
