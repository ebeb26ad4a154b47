package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Element;
import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import java.util.Calendar;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import java.util.HashMap;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightCalendarOption;
import java.util.Collections;
import java.util.Date;
import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.FlightUtil;
import java.text.SimpleDateFormat;
import com.ws.services.flight.bean.amadeus.fareconfirm.FareConfirmResponseBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.UpgradeFlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.flightsearch.PassengerSegmentTicketBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingRequestBean;
import com.ws.services.flight.bean.importpnr.ImportPNRPricingResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseLabelBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;

public class AmadeusResponseUtil {
	
	public final static String CLASS_NAME = "[AmadeusResponseUtil]";
	
	



	/**
	 * Reads the "rate" and "type" children; a null or empty list gives an empty result, and a
	 * missing child throws from trim().
	 */
	public List<FlightTaxBreakup> getTaxBrakeupList(List taxBreakupEleList, double conversionRate, boolean isConversionRequired) {

		List<FlightTaxBreakup>  taxBreakupList = new ArrayList<FlightTaxBreakup>();
		if(taxBreakupEleList != null && !taxBreakupEleList.isEmpty()) {
			for(int t=0; t < taxBreakupEleList.size(); t++) {
				FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
				Element taxDetails = (Element) taxBreakupEleList.get(t);
				double taxAmt  = Double.parseDouble(taxDetails.getChildText("rate").trim());
				String taxName = taxDetails.getChildText("type").trim();
				flightTaxBreakup.setTaxCode(taxName);
				flightTaxBreakup.setTaxAmount(getConvertedValue(taxAmt, conversionRate, isConversionRequired));
				taxBreakupList.add(flightTaxBreakup);
			}
		}
		return taxBreakupList;
	}
	
	/**
	 * Same as getTaxBrakeupList but reads the "taxAmount" and "taxCountryCode" children.
	 */
	public List<FlightTaxBreakup> getTaxBrakeupListForSyncPNR(List taxBreakupEleList, double conversionRate, boolean isConversionRequired) {

		List<FlightTaxBreakup>  taxBreakupList = new ArrayList<FlightTaxBreakup>();
		if(taxBreakupEleList != null && !taxBreakupEleList.isEmpty()) {
			for(int t=0; t < taxBreakupEleList.size(); t++) {
				FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
				Element taxDetails = (Element) taxBreakupEleList.get(t);
				double taxAmt  = Double.parseDouble(taxDetails.getChildText("taxAmount").trim());
				String taxName = taxDetails.getChildText("taxCountryCode").trim();
				flightTaxBreakup.setTaxCode(taxName);
				flightTaxBreakup.setTaxAmount(getConvertedValue(taxAmt, conversionRate, isConversionRequired));
				taxBreakupList.add(flightTaxBreakup);
			}
		}
		return taxBreakupList;
	}

	
	
	// Resolves the free baggage allowance text for the given segment reference via the "B" reference
	public String getBaggageDetails(List refDetailList, JXPathContext xpRoot,String log, String refNo) {
		// Stays null when there is no "B" reference, no matching segment, or an outer exception
		// occurs.
		String baggageDetails=null;
		List<Element> serviceCovInfoGrpList=null;
		List<Element> coveragePerFlightsInfoList=null;
		String refNumberF=null;
		try {
			if(refDetailList!=null && !refDetailList.isEmpty())
			for(int b=0;b<refDetailList.size();b++) {
				Element refQual=(Element)refDetailList.get(b);
				String refQualS=refQual.getChildText("refQualifier");
					// Only the first "B" reference is used; the loop ends after handling it.
					if(refQualS.equalsIgnoreCase("B")) {
					String refNumberB=refQual.getChildText("refNumber");
					List  serviceCoverageInfoGrpL =xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/serviceFeesGrp/serviceCoverageInfoGrp");
					// refNumber is 1-based, so "2" selects the second serviceCoverageInfoGrp node.
					Element servicenfoGrpE=(Element)serviceCoverageInfoGrpL.get(Integer.parseInt(refNumberB)-1);
					  serviceCovInfoGrpList=servicenfoGrpE.getChildren("serviceCovInfoGrp");
					if(serviceCovInfoGrpList!=null && serviceCovInfoGrpList.size()>0) {
						for(Element serviceCovInfoGrp:serviceCovInfoGrpList) {
							 coveragePerFlightsInfoList=serviceCovInfoGrp.getChildren("coveragePerFlightsInfo");
							if(coveragePerFlightsInfoList!=null && coveragePerFlightsInfoList.size()>0) {
							for(Element coveragePerFlightsInfo:coveragePerFlightsInfoList) {
								// A coverage entry matches only when its qualifier is "RS" and its
								// trimmed refNum equals refNo.
								if(coveragePerFlightsInfo.getChild("numberOfItemsDetails").getChildText("referenceQualifier").equals("RS")&&
										coveragePerFlightsInfo.getChild("numberOfItemsDetails").getChildText("refNum").trim().equals(refNo)) {
									refNumberF=serviceCovInfoGrp.getChild("refInfo").getChild("referencingDetail").getChildText("refNumber");
									// This leaves only the inner loop, so a match in a later
									// serviceCovInfoGrp overwrites refNumberF.
									break;
								}
							  }
							}
						}
					}break;
				}
			}
			if(refNumberF!=null && !refNumberF.equals("")) {
			List freeBagAllowanceGrpL=xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/serviceFeesGrp/freeBagAllowanceGrp");
			// This is also a 1-based index, here into the freeBagAllowanceGrp nodes.
			Element freeBagAllownceInfoE=(Element)freeBagAllowanceGrpL.get(Integer.parseInt(refNumberF)-1);
			Element baggageDetailsEle=freeBagAllownceInfoE.getChild("freeBagAllownceInfo").getChild("baggageDetails");
			String quantityCode=baggageDetailsEle.getChildText("quantityCode");
			try {
				// "W" gives a weight, in pounds for unit "L" and kilograms otherwise; "N" gives a
				// piece count; any other code is printed before the allowance.
				baggageDetails=quantityCode.equalsIgnoreCase("W")?"Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
			(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.":
				(quantityCode.equalsIgnoreCase("N")?"Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.":
					quantityCode+" "+ baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed." );
			  }catch(Exception bx){
					// A malformed baggage element yields "No Info" instead of null.
					baggageDetails="No Info";
					CallLog.error(5,log+"Exception in finding Baggage Details:"+bx);
				}
			}
		}catch(Exception ex){
			CallLog.error(5, log+"Error while getting baggage details :: error cause = " + ex);
			CallLog.printStackTrace(5, ex);
		}
	return baggageDetails;
	}

	
	
	 //returns the value, converted if required, rounded to two decimals
 	  public double getConvertedValue(double inputValue, double conversionRate, boolean isConversionRequired) {
 		  // The pattern keeps two decimals, so 100 * 0.01234 = 1.234 becomes 1.23.
 		  DecimalFormat df = new DecimalFormat("#.00");
 		  
 		  if(isConversionRequired) {
 			  return Double.parseDouble(df.format(inputValue*conversionRate));
 		  }else {
 			  return Double.parseDouble(df.format(inputValue));
 		  }
 	  }
	

    /**
     * The credentials map must hold PCC_ID, office_id, CURRENCY_RATE and SUPPLIER_CURRENCY. A
     * missing SUPPLIER_CURRENCY throws on the equalsIgnoreCase call below. A missing or
     * non-numeric CURRENCY_RATE throws in Double.valueOf before any parsing begins.
     */
    public FlightSearchResponseBean parseMasterPricerAvailabiltyResponse(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, Map<String, String> credentials) {
        String pccId = credentials.get("PCC_ID");
        String amadeusOfficeId = credentials.get("office_id");
        String tripType = flightSearchRequestBean.getTripType();
        double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
        String log = new StringBuilder("[AmadeusWSUtil]").
                append("parseMasterPricerAvailabiltyResponse[").
                append(tripType).append("]>>").toString();
        boolean isConversionRequired = false;

        // Conversion is needed whenever the configured supplier currency differs from the agency's
        // preferred currency, ignoring case. Each getConvertedValue call below is passed this flag
        // together with conversionRate.
        if (!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency())) { // If Supplier Currency is not same as required Agency Prefered Currency
            isConversionRequired = true;
        }

        CallLog.info(5, log + "pccId::" + pccId + "||amadeusOfficeId=" + amadeusOfficeId + "||tripType=" + tripType + "||AgencyCurrency=" + flightSearchRequestBean.getPreferedCurrency());
        CallLog.info(5, log + "conversionRate::" + conversionRate + "||configuredSupplierCurrency=" + configuredSupplierCurrency + "||isConversionRequired=" + isConversionRequired);

        String cabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
        String searchedCabinClassStr = "";
        List<String> differentAvailbleCabinClass = new ArrayList<String>();//for error message for different cabin class result
        AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();

        /**** check for corporate code *******/
        List<String> corporateCodes = amadeusRequestUtil.getApplicableCorporateCodeList(flightSearchRequestBean, pccId);
        // An absent corporate-code list becomes empty so the contains() check in the corporate
        // fare block can run without a null test.
        if (corporateCodes == null) {
            corporateCodes = new ArrayList<String>();
        }

        // Any cabin code other than M, W, C or F leaves searchedCabinClassStr empty. The "You have
        // searched for" message then names no cabin.
        if (cabinClass.equalsIgnoreCase("M")) {
            searchedCabinClassStr = "Economy";
        } else if (cabinClass.equalsIgnoreCase("W")) {
            searchedCabinClassStr = "Premium Economy";
        } else if (cabinClass.equalsIgnoreCase("C")) {
            searchedCabinClassStr = "Business";
        } else if (cabinClass.equalsIgnoreCase("F")) {
            searchedCabinClassStr = "First Class";
        }

        boolean isDom = flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic");
        JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);

        /******* Check for error if found then return *******/
        String errorStr = getErrorMessageStr(xpRoot, "Fare_MasterPricerTravelBoardSearch");
        // Parsing only happens when getErrorMessageStr returns an empty string. Any non-empty
        // error text skips everything and returns the bean unchanged.
        if (errorStr.length() < 1) {

            /*****when response is in correct format we will get fare attribute *******/
            Iterator noOfFare = xpRoot.iteratePointers("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/recommendation");
            List flightIndex = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/flightIndex");
            List fareAmadeus = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/conversionRate");

            //get the supplier currency from response
            Element conversationRateE = (Element) fareAmadeus.get(0);
            Element conversionRateDetailEle = (Element) conversationRateE.getChildren("conversionRateDetail").get(0);
            String supplierCurrency = conversionRateDetailEle.getChildText("currency");
            //will proceed only when the supplier currency is same as configured
            if (supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) {
                CallLog.info(5, log + "Inside If When currency is same supplierCurrency::" + supplierCurrency + "||configuredSupplierCurrency=" + configuredSupplierCurrency + "||isConversionRequired = " + isConversionRequired);

                List<FlightTaxBreakup> adultFlightTaxBreakup = null;
                List<FlightTaxBreakup> childFlightTaxBreakup = null;
                List<FlightTaxBreakup> infantFlightTaxBreakup = null;

                List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
                AmadeusFlightOptionDetails amadeusOptionDetails = null;
                FlightOption flightOption = null;
                String textDescription = null;
                String totalJourneyDuration = "";
                String totalJourneyHourDuration = "";
                String totalJourneyMinDuration = "";
                int totalJournyDurationInMin = 0;

                Set<String> airlineSet = null;
                List<FlightLegs> flightLegT = null;
                FlightFare flightFare = null;
                String fareBasisCode = "";
                int totalNoOfStops = 0;
                int legCount = 0;
                boolean isCorporateCodeFound = false;
                String corpCode = "";
                boolean isPlatingCarrierFound = false;

                /***** create object of amadeus flight option details here *******/
                Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
                Element headerElement = null;
                if (headerItr != null) {
                    // If several Header nodes are found, only the last one is kept. One
                    // AmadeusFlightOptionDetails instance is then shared by every option built
                    // from this reply.
                    while (headerItr.hasNext()) {
                        Pointer pHead = (Pointer) headerItr.next();
                        Element headerChildElement = (Element) pHead.getNode();
                        headerElement = headerChildElement;
                    }
                    if (headerElement != null) {
                        amadeusOptionDetails = new AmadeusFlightOptionDetails();
                        amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
                        // The chained getChild calls throw if TransactionFlowLink, Consumer or
                        // Session is missing. SequenceNumber must be an integer string. Nothing
                        // catches these failures here.
                        amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
                        amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
                        amadeusOptionDetails.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
                        amadeusOptionDetails.setSequenceNo(Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
                    }
                }

                Pointer farePtr, fareWRTFlightPtr;
                Element fareDetails, fareRef;
                Iterator fareWRTFlight;
                StringBuilder legsBuilder;

                /*****first we will get the fares wise flight *******/
                int countF = 0;
                String platingCarrier = null;
                String legKey = null;
                while (noOfFare.hasNext()) {
                    countF++;

                    farePtr = (Pointer) noOfFare.next();

                    fareDetails = (Element) farePtr.getNode();
                    /*****from here we will get segment's wise reference to set the flight wise fare ********/
                    JXPathContext abspath1 = xpRoot.getRelativeContext(farePtr);
                    // A single recommendation, which is one fare, can price several itineraries.
                    // Each segmentFlightRef inside it produces its own FlightOption that shares
                    // this fare's pax data.
                    fareWRTFlight = abspath1.iteratePointers("segmentFlightRef");
                    while (fareWRTFlight.hasNext()) {

                        // These per-option values are reset on every pass so nothing carries over
                        // from the previous segmentFlightRef. legKey, platingCarrier and the
                        // duration strings in particular would otherwise leak.
                        legKey = null;
                        airlineSet = new HashSet<String>();
                        platingCarrier = null;
                        List<Element> codeShareDetailsList = null;
                        isPlatingCarrierFound = false;
                        flightOption = new FlightOption();
                        flightOption.setSearchPCCId(pccId);
                        flightOption.setGdsOfficeId(amadeusOfficeId);
                        flightOption.setSupplierCurrency(supplierCurrency);
                        flightFare = new FlightFare();
                        flightLegT = new ArrayList<FlightLegs>();

                        totalJourneyDuration = "";
                        totalJourneyHourDuration = "";
                        totalJourneyMinDuration = "";
                        totalJournyDurationInMin = 0;

                        fareWRTFlightPtr = (Pointer) fareWRTFlight.next();
                        fareRef = (Element) fareWRTFlightPtr.getNode();
                        List refDetailList = fareRef.getChildren("referencingDetail");
                        Element refNumber = (Element) refDetailList.get(0);
                        /*****now by reference fare ref number we get all flight indexes ********/
                        Element firstFlightIndex = (Element) flightIndex.get(0);
                        List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
                        // refNumber is 1-based and indexes groupOfFlights under the first
                        // flightIndex, so refNumber 3 selects groupOfFlights.get(2). Only the
                        // first referencingDetail is read, which means only the onward flight
                        // index is used.
                        Element flightDetailsSeg1 = (Element) noOfFlightsIndex1.get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);

                        /*****from here logic for get leg details ********/
                        legsBuilder = new StringBuilder();
                        flightLegT.addAll(addflightLegs(flightDetailsSeg1, fareDetails, legsBuilder, false));
                        /****Marketing carrier Start *****/

                        Element proposalEle = null;
                        Element proposalChildEle = null;
                        String unitQualifier = "";

                        try {

                            List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            if (eft != null && !eft.isEmpty()) {
                                for (int h = 0; h < eft.size(); h++) {
                                    proposalEle = eft.get(h);
                                    List flightProposal = proposalEle.getChildren("flightProposal");
                                    // This assumes the third flightProposal carries the
                                    // marketing-carrier qualifier MCX. If the list is shorter, the
                                    // catch below logs the error and the marketing carrier stays
                                    // unset.
                                    proposalChildEle = (Element) flightProposal.get(2);

                                    unitQualifier = proposalChildEle.getChildText("unitQualifier");
                                    if (unitQualifier.equalsIgnoreCase("MCX")) {
                                        flightOption.setMarketingCarrier(proposalChildEle.getChildText("ref"));
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, log + "Exception while getting parseMasterPricerAvailabiltyResponse :: error cause = " + ex);
                            CallLog.printStackTrace(5, ex);
                        }
                        /****Marketing carrier End *****/

                        //calculating total journey duration start
                        try {
                            List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            if (eft != null && !eft.isEmpty()) {
                                for (int h = 0; h < eft.size(); h++) {
                                    proposalEle = eft.get(h);
                                    List flightProposal = proposalEle.getChildren("flightProposal");
                                    // This assumes the second flightProposal carries the elapsed
                                    // flying time, qualifier EFT, as an HHMM string. For example,
                                    // "0235" splits into hours "02" and minutes "35". A value
                                    // shorter than two characters makes substring throw, which the
                                    // catch logs, and the duration stays 0.
                                    Element eftInfo = (Element) flightProposal.get(1);

                                    unitQualifier = eftInfo.getChildText("unitQualifier");
                                    if (unitQualifier.equalsIgnoreCase("EFT")) {
                                        totalJourneyDuration = eftInfo.getChildText("ref");
                                    }
                                    // This check sits inside the loop, so the duration is
                                    // recomputed on each propFlightGrDetail pass. The last EFT
                                    // value read wins.
                                    if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
                                        totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
                                        totalJourneyMinDuration = totalJourneyDuration.substring(2);
                                        if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
                                            totalJourneyHourDuration = "0";
                                        }
                                        if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
                                            totalJourneyMinDuration = "0";
                                        }
                                        totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration),
                                                        Integer.parseInt(totalJourneyMinDuration));
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, log + "Exception oneway while getting total journey duration :: error cause = " + ex);
                            CallLog.printStackTrace(5, ex);
                        }
                        //calculating total journey duration end

                        Element fareDetailsT = fareDetails.getChild("paxFareProduct").getChild("fareDetails");
                        /***** getting platicng carrier code here start *****/
                        try {
                            Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                            codeShareDetailsList = platingCarrierEle.
                                    getChild("paxFareDetail").
                                    getChildren("codeShareDetails");
                            if (codeShareDetailsList != null && codeShareDetailsList.size() > 0) {

                                for (Element eachCodeShareEle : codeShareDetailsList) {
                                    // The plating carrier is the company on the codeShareDetails
                                    // entry with transportStageQualifier V. If several entries
                                    // qualify, the last one wins.
                                    if (eachCodeShareEle.getChild("transportStageQualifier") != null && eachCodeShareEle.getChildText("transportStageQualifier").equalsIgnoreCase("V")) {
                                        platingCarrier = eachCodeShareEle.getChildText("company");
                                        isPlatingCarrierFound = true;
                                    }
                                }
                            }
                        } catch (Exception exx) {
                            CallLog.error(5, log + "Exception in oneway while getting plating carrier :: error cause = " + exx);
                            CallLog.printStackTrace(5, exx);
                        }
                        // When no V entry exists, or its lookup threw, the plating carrier falls
                        // back to the marketing carrier. That value may itself be null if MCX was
                        // not found.
                        if (!isPlatingCarrierFound) {
                            CallLog.info(5, log + "Inside oneway platingCarrier not found case");
                            platingCarrier = flightOption.getMarketingCarrier();
                        }
                        flightOption.setPlatingCarrier(platingCarrier);
                        /***** plating carrier code end *****/

                        /*****Add BookingClass Start ****/
                        List groupOfFaresL = fareDetailsT.getChildren("groupOfFares");

                        // groupOfFares entries are matched to legs by position. More fare groups
                        // than legs makes flightLegT.get(gf) throw. There is no catch around the
                        // booking-class part.
                        for (int gf = 0; gf < groupOfFaresL.size(); gf++) {
                            Element groupOfFaresE = (Element) groupOfFaresL.get(gf);
                            String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                            flightLegT.get(gf).setBookingClass(rbdT);

                            //getting FareBasisCode Start
                            try {
                                fareBasisCode = groupOfFaresE.getChild("productInformation").getChild("fareProductDetail").getChildText("fareBasis");
                                fareBasisCode = (fareBasisCode != null) ? fareBasisCode : "";
                                flightLegT.get(gf).setFareBasisCode(fareBasisCode);
                            } catch (Exception exx) {
                                CallLog.error(5, log + "Exception parseMasterPricerAvailabiltyResponse while getting Fare Basis Code = " + exx);
                            }
                            //getting FareBasisCode End
                        }

                        /*****Add BookingClass End ***/

                        /*****Add Taxes Start *******/
                        double abf = 0;
                        double cbf = 0;
                        double ibf = 0;
                        double abt = 0;
                        double cbt = 0;
                        double ibt = 0;

                        //------Adult Pax TaxBrakeup
                        Element afd = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                        String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
                        String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");

                        // The per-pax base fare is total minus tax, then multiplied by the pax
                        // count. For example, a total of 5500 with tax 500 for 2 adults gives base
                        // 10000 and tax 1000.
                        double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
                        abf = baseFare * flightSearchRequestBean.getNoOfAdults();
                        abt = Double.parseDouble(adTT) * flightSearchRequestBean.getNoOfAdults();
                        List adtaxBreakup = afd.getChild("passengerTaxDetails").getChildren("taxDetails");

                        adultFlightTaxBreakup = getTaxBrakeupList(adtaxBreakup, conversionRate, isConversionRequired);

                        //------Child Pax TaxBrakeup
                        if (flightSearchRequestBean.getNoOfChilds() > 0) {

                            Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
                            String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");

                            double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
                            cbf = chBaseFare * flightSearchRequestBean.getNoOfChilds();
                            cbt = Double.parseDouble(chTT) * flightSearchRequestBean.getNoOfChilds();
                            flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
                            flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));

                            List chtaxBreakup = cfd.getChild("passengerTaxDetails").getChildren("taxDetails");

                            childFlightTaxBreakup = getTaxBrakeupList(chtaxBreakup, conversionRate, isConversionRequired);

                        }
                        //------Infant Pax TaxBrakeup
                        if (flightSearchRequestBean.getNoOfInfants() > 0) {

                            Element infd = null;
                            // The infant fare sits right after the adult when no child fare is
                            // present. This follows the pax order described above.
                            if (flightSearchRequestBean.getNoOfChilds() == 0) {
                                infd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
                            } else {
                                infd = (Element) fareDetails.getChildren("paxFareProduct").get(2);
                            }

                            String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");

                            double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
                            ibf = infBaseFare * flightSearchRequestBean.getNoOfInfants();
                            ibt = Double.parseDouble(infTT) * flightSearchRequestBean.getNoOfInfants();
                            flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
                            flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
                            Element infTaxDetails = infd.getChild("passengerTaxDetails");
                            // The infant tax breakup is optional: without passengerTaxDetails
                            // this option has none.
                            infantFlightTaxBreakup = null;
                            if (infTaxDetails != null) {
                                List inftaxBreakup = infd.getChild("passengerTaxDetails").getChildren("taxDetails");

                                infantFlightTaxBreakup = getTaxBrakeupList(inftaxBreakup, conversionRate, isConversionRequired);
                            }
                        }
                        // tt, bp and total stay in the supplier currency. They are stored as the
                        // actual amounts. The converted versions are set separately through
                        // getConvertedValue.
                        double tt = abt + cbt + ibt;
                        double bp = abf + cbf + ibf;

                        double total = abf + cbf + ibf + abt + cbt + ibt;
                        /*****Add Taxes End *******/

                        String fareTypeRefNonRef = "";
                        try {
                            fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare").getChild("pricingMessage").getChildText("description");
                            // Any description without NON-REFUNDABLE is treated as refundable. If
                            // the lookup throws, the value stays an empty string.
                            fareTypeRefNonRef = (fareTypeRefNonRef.contains("NON-REFUNDABLE")) ? "NON-REFUNDABLE" : "REFUNDABLE";

                        } catch (Exception refNonRefEx) {
                            CallLog.error(5, log + "Exception in finding fare Refundable or Non-Refundable for[" + countF + "]****:" + refNonRefEx);
                        }

                        String cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails").getChildText("designator");
                        cabin = (cabin != null) ? cabin : "";
                        // Cabin codes that differ from the searched cabin are collected once each.
                        // Only the first two are spelled out in the message built below.
                        if (!cabin.equals("")) {
                            if (!cabin.equalsIgnoreCase(cabinClass)) {
                                if (!(differentAvailbleCabinClass.contains(cabin))) {
                                    differentAvailbleCabinClass.add(cabin);
                                }
                            }
                        }

                        String rbd = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct").getChildText("rbd");
                        rbd = (rbd != null) ? rbd : "";

                        String fareTypeCode = fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail").getChildText("fareType");
                        fareTypeCode = (fareTypeCode != null) ? fareTypeCode : "";
                        String fareTypeValue = ParamMappingUtil.getFareTypeValue(fareTypeCode);

                        try {

                            // Corporate deal codes are only looked for on fare types RB and RW.
                            if (fareTypeCode != null && (fareTypeCode.equalsIgnoreCase("RB") || fareTypeCode.equalsIgnoreCase("RW"))) {
                                isCorporateCodeFound = false;
                                corpCode = "";
                                List<Element> fareInfoList = fareDetails.getChild("paxFareProduct").getChildren("fare");
                                if (fareInfoList != null && fareInfoList.size() > 0) {

                                    for (Element eachFareEle : fareInfoList) {
                                        // Among APM pricing messages, a "CORPORATE NAME:"
                                        // description gives the text after the first colon. That
                                        // code is used only if it appears in the applicable
                                        // corporate codes. Otherwise the corporateId under
                                        // productInformation, if present, is used.
                                        if (eachFareEle.getChild("pricingMessage").getChild("freeTextQualification").getChildText("textSubjectQualifier").equalsIgnoreCase("APM")) {

                                            textDescription = eachFareEle.getChild("pricingMessage").getChildText("description");
                                            if (textDescription != null && textDescription.contains("CORPORATE NAME:")) {
                                                corpCode = textDescription.substring(textDescription.indexOf(":") + 1).trim();
                                                if (corporateCodes.contains(corpCode)) {

                                                    flightFare.setCorporateDealCode(corpCode);
                                                    isCorporateCodeFound = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (!isCorporateCodeFound && fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChild("corporateId") != null) {
                                    flightFare.setCorporateDealCode(
                                            fareDetailsT.getChild("groupOfFares").getChild("productInformation").getChildText("corporateId"));
                                }

                                CallLog.info(5, log + "inside Oneway Corporate Fare CorporateDealCode  : = " + flightFare.getCorporateDealCode());
                            }

                        } catch (Exception exx) {
                            CallLog.error(5, log + "parseMasterPricerAvailabiltyResponse Exception while getting corporate code  : = " + exx);
                            CallLog.printStackTrace(5, exx);
                        }
                        // Any code other than M, F or C, including an empty one, is labelled
                        // PREMIUM ECONOMY.
                        cabin = (cabin.equalsIgnoreCase("M")) ? "ECONOMY" : (cabin.equalsIgnoreCase("F")) ? "FIRST CLASS" : (cabin.equalsIgnoreCase("C")) ? "BUSINESS" : "PREMIUM ECONOMY";

                        flightFare.setActualTotalFare(total);
                        flightFare.setActualTotalBaseFare(bp);
                        flightFare.setActualTotalTaxFare(tt);

                        flightFare.setFareType(fareTypeValue);
                        flightFare.setFareTypeCode(fareTypeCode);
                        flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                        flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                        flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                        flightFare.setCabinClass(cabin);
                        flightFare.setFareClass(rbd);
                        flightFare.setRefundableInfo(fareTypeRefNonRef);
                        flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
                        flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
                        flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);

                        flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                        flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));

                        /*****add baggage allowence start *********/
                        String baggageDetail = getBaggageDetails(refDetailList, xpRoot, log, "1");
                        if (baggageDetail != null && !baggageDetail.isEmpty()) {
                            flightOption.setBaggageAllowed(true);
                            flightOption.setAdultCheckinBaggage(baggageDetail);
                        }
                        /*****add baggage allowence end ******/

                        /*****create flight option start*******/
                        flightOption.setFlightDetKey(legsBuilder.toString());
                        flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
                        flightOption.setDomestic(isDom);
                        flightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        flightOption.setDestination(flightSearchRequestBean.getDestination());
                        flightOption.setLCCFlight(false);
                        flightOption.setServiceVendor("Amadeus");
                        flightOption.setTotalJourneyDuration(String.valueOf(totalJournyDurationInMin));

                        /***** calculate total number of stops start *******/
                        totalNoOfStops = 0;
                        legCount = 0;
                        boolean isMultiCarrierForApplyRule = false;// for apply rule purpose

                        try {
                            for (FlightLegs eachLeg : flightLegT) {

                                // A leg counts as single-carrier only when its marketing carrier,
                                // operating airline and plating carrier all match. Any leg that
                                // fails this check marks the option as multi-carrier for rule
                                // purposes, even if there is only one airline.
                                if (eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline()) && eachLeg.getCarrier().equalsIgnoreCase(platingCarrier)) {
                                    airlineSet.add(eachLeg.getCarrier());
                                } else {
                                    isMultiCarrierForApplyRule = true;
                                    airlineSet.add(eachLeg.getCarrier());
                                }

                                /* flight leg key, built from all legs of the option */
                                if (legCount == 0) {
                                    // The leg key joins each leg as
                                    // origin|depDate|carrier|flightNumber|bookingClass|arrDate|destination,
                                    // separated by "_". It is prefixed with the trip type to form
                                    // the option key, so two options with identical legs get the
                                    // same key.
                                    legKey = eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
                                } else {
                                    legKey = legKey + "_" + eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
                                }
                                legCount++;
                                if (eachLeg.getStopover() != null) {
                                    eachLeg.getStopover().isEmpty();
                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, log + "Exception inside calculating total no of stops :: error cause = " + ex);
                        }

                        if (airlineSet.size() > 1) {
                            flightOption.setMultiCarrier(true);
                        }
                        //setting isMultiCarrierForApplyRule
                        if (!isMultiCarrierForApplyRule && airlineSet.size() > 1) {
                            isMultiCarrierForApplyRule = true;
                        }
                        flightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);

                        airlineSet = null;
                        // The stop count is the number of connections, legs minus one. Stopovers
                        // inside a leg do not add to it.
                        totalNoOfStops = totalNoOfStops + (flightLegT.size() - 1);

                        flightOption.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + legKey);
                        flightOption.setFlightlegs(flightLegT);
                        flightOption.setNoOfConnectingPoints(flightLegT.size() - 1);
                        flightOption.setNoOfTotalStops(totalNoOfStops);

                        /***** calculate total number of stops end *******/

                        flightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
                        flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
                        flightOption.setFlightFare(flightFare);
                        flightOption.setCurrencyRate(conversionRate);

                        onwardFlightOptions.add(flightOption);

                    }
                }

                CallLog.info(5, log + "Oneway Total Amadeus Flight Result List Size : = " + onwardFlightOptions.size());
                CallLog.info(5, log + "Oneway Size of differentAvailbleCabinClass list : = " + differentAvailbleCabinClass.size());

                try {
                    // Options are only added for a one-way trip type. Other trip types return the
                    // bean without these options.
                    if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
                        CallLog.info(0, log + "Before Amadeus Response Onward Flight Option:" + flightSearchResBean.getOnwardFlightOptions().size());
                        flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
                        if (differentAvailbleCabinClass.size() > 0) {
                            flightSearchResBean.setDisplayCabinClassMessage(true);

                            StringBuffer msgStr = new StringBuffer();
                            msgStr.append("You have searched for " + searchedCabinClassStr + ", but we are also displaying results for ");
                            for (int k = 0; k < differentAvailbleCabinClass.size(); k++) {

                                if (differentAvailbleCabinClass.get(k).equalsIgnoreCase("M")) {

                                    // Only the first two different cabins are written into the
                                    // message. Any later entries are ignored.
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
                    }

                    amadeusRequestUtil = null;

                    return flightSearchResBean;
                } catch (Exception e) {
                    CallLog.error(5, log + "Exception inside parseMasterPricerAvailabiltyResponse in setting:" + e);
                    CallLog.printStackTrace(5, e);
                    amadeusRequestUtil = null;

                }
            } else {
                CallLog.info(5, log + "RECEIVED SUPPLIER CURRECNY [" + supplierCurrency + "] AND CONFIGURED SUPPLIER CURRENCY [" + configuredSupplierCurrency + "] NOT MATCHED.");
                flightSearchResBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
            }
        }

        return flightSearchResBean;
    }

	/**
	 * Handle Multi City Parsing
	 * 
	 * @param flightSearchResultBean
	 * @param fmptsRespJdoc
	 * @param flightSearchRequestBean
	 * @param aggreCredenntialMap
	 * @return the response bean holding the parsed onward flight options
	 */
	public FlightSearchResponseBean parseMasterPricerAvailabiltyResponseMultiCity(
			FlightSearchResponseBean flightSearchResultBean,
			Document fmptsRespJdoc,
			FlightSearchRequestBean flightSearchRequestBean,
			Map<String, String> aggreCredenntialMap) {
		String pccId = aggreCredenntialMap.get("PCC_ID");
		String amadeusOfficeId = aggreCredenntialMap.get("office_id");
		String tripType = flightSearchRequestBean.getTripType();
		// CURRENCY_RATE and SUPPLIER_CURRENCY must both be present in the map. A missing or
		// non-numeric rate throws before any parsing starts.
		double conversionRate = Double.valueOf(aggreCredenntialMap.get("CURRENCY_RATE")).doubleValue();
		String configuredSupplierCurrency = aggreCredenntialMap.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;

		// Conversion applies whenever the preferred currency differs from the configured supplier
		// currency, ignoring case.
		if (!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency())) {
			isConversionRequired = true;
		}
		String log = new StringBuilder("[AmadeusWSUtil]parseMasterPricerAvailabiltyResponseMultiCity[").append(tripType)
				.append("]>>").toString();

		CallLog.info(5, log + "------->parsing will start ");

		JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);
		String errorStr = getErrorMessageStr(xpRoot, "Fare_MasterPricerTravelBoardSearch");
		AmadeusFlightOptionDetails amadeusOptionDetails = null;

		int[] PsngList = new int[3];

		List<FlightSearchRequestBean> flightSearchRequestList = flightSearchRequestBean.getFlightSearchRequestList();

		// Passenger counts come only from the first leg request and are applied to every fare.
		PsngList[0] = flightSearchRequestList.get(0).getNoOfAdults();
		PsngList[1] = flightSearchRequestList.get(0).getNoOfChilds();
		PsngList[2] = flightSearchRequestList.get(0).getNoOfInfants();

		AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
		List<String> corporateCodes = amadeusRequestUtil.getApplicableCorporateCodeList(flightSearchRequestBean,
				pccId);

		// A null list from the request util is replaced with an empty one, so the contains check
		// further down never meets null.
		if (corporateCodes == null) {
			corporateCodes = new ArrayList();
		}
		String textDescription = null;

		boolean isDom = flightSearchRequestList.get(0).getDomOrInt()
				.equalsIgnoreCase("Domestic");
		String totalJourneyDuration = "";
		String totalJourneyHourDuration = "";
		String totalJourneyMinDuration = "";
		int itineraryJourneyDuration = 0;
		int totalJournyDurationInMin = 0;
		int segmentCount;
		Set<String> airlineSet = null;
		String fareBasisCode = "";
		String legKey = null;
		String segmentLegKey = null;
		boolean isPlatingCarrierFound = false;

		// Options are parsed only when the error lookup returns an empty string. Otherwise the
		// bean is returned unchanged.
		if (errorStr.length() < 1) {
			Element headerElement = null;

			// If several Header elements match, only the last one is kept. All of its Session and
			// TransactionFlowLink children must be present, and SequenceNumber must be numeric, or
			// this throws.
			Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
			if (headerItr != null) {
				while (headerItr.hasNext()) {
					Pointer headerPtr = (Pointer) headerItr.next();
					headerElement = (Element) headerPtr.getNode();
				}
				if (headerElement != null) {
					amadeusOptionDetails = new AmadeusFlightOptionDetails();
					amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
					amadeusOptionDetails.setUniqueTransactionId(
							headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
					amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
					amadeusOptionDetails
							.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
					amadeusOptionDetails.setSequenceNo(
							Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
				}
			}
			List flightIndex = xpRoot
					.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/flightIndex");

			Iterator noOfFare = xpRoot
					.iteratePointers("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/recommendation");

			List fareAmadeus = xpRoot
					.selectNodes("/Envelope/Body/Fare_MasterPricerTravelBoardSearchReply/conversionRate");
			// Only the first conversionRate and its first conversionRateDetail are read. If either
			// is missing, an exception is thrown that is not caught here.
			Element conversationRateE = (Element) fareAmadeus.get(0);
			String supplierCurrency = ((Element) conversationRateE.getChildren("conversionRateDetail").get(0))
					.getChildText("currency");

			// When the reply currency differs from the configured one, no options are produced.
			// Instead the received currency is recorded under "Amadeus" in the result's currency
			// map.
			if (supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) {
				int fareNo = 0;
				List<FlightOption> onwardFlightOptions = new ArrayList();
				FlightOption flightOption = null;
				FlightFare flightFare = null;
				List<FlightTaxBreakup> adultFlightTaxBreakup = null;
				List<FlightTaxBreakup> childFlightTaxBreakup = null;
				List<FlightTaxBreakup> infantFlightTaxBreakup = null;
				List<FlightLegs> flightLegsMultiL;
				String platingCarrier = null;
				String baggageDetail = null;

				while (noOfFare.hasNext()) {
					fareNo++;
					Pointer farePtr = (Pointer) noOfFare.next();
					Element fareDetails = (Element) farePtr.getNode();
					int s = 0;
					// Each segmentFlightRef inside one recommendation becomes its own
					// FlightOption. All options built from the same recommendation share that
					// recommendation's fare, cabin, plating carrier and corporate code.
					for (; s < fareDetails.getChildren("segmentFlightRef").size(); s++) {
						// The per-option state is reset here because these variables live outside
						// the loop and would otherwise carry over from the previous option.
						itineraryJourneyDuration = 0;
						flightOption = new FlightOption();
						flightOption.setSearchPCCId(pccId);
						flightOption.setGdsOfficeId(amadeusOfficeId);
						airlineSet = new HashSet();
						segmentLegKey = null;
						platingCarrier = null;
						List<Element> codeShareDetailsList = null;
						isPlatingCarrierFound = false;

						List<OptionSegmentBean> segmentListInfo = new ArrayList();
						OptionSegmentBean eachOptionSegment = null;
						List refrencingDetailL = ((Element) fareDetails.getChildren("segmentFlightRef").get(s))
								.getChildren("referencingDetail");
						int totalNoOfStops = 0;
						segmentCount = 0;
						// Each referencingDetail at position r is paired with the flightIndex at
						// position r and the request leg at position r. The reply must therefore
						// list one referencingDetail and one flightIndex for every requested city
						// pair, in request order.
						for (int r = 0; r < flightSearchRequestList.size(); r++) {
							legKey = null;
							// The stop count restarts for every segment, so each segment reports
							// only its own connections.
							totalNoOfStops = 0;
							String refNumber = ((Element) refrencingDetailL.get(r)).getChildText("refNumber");

							Element firstFlightIndex = (Element) flightIndex.get(r);
							List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
							// refNumber is 1-based while the list is 0-based. For example,
							// refNumber "3" selects groupOfFlights.get(2).
							Element flightDetailsSeg1 = (Element) noOfFlightsIndex1
									.get(Integer.parseInt(refNumber) - 1);

							totalJourneyDuration = "";
							totalJourneyHourDuration = "";
							totalJourneyMinDuration = "";
							totalJournyDurationInMin = 0;

							eachOptionSegment = new OptionSegmentBean();

							eachOptionSegment.setOnwardJourneyDate(
									flightSearchRequestList.get(r).getOnwardDate());
							flightLegsMultiL = addflightLegsMultiCity(flightDetailsSeg1, fareDetails,
									eachOptionSegment, false);

							Element proposalEle = null;
							Element proposalChildEle = null;
							String unitQualifier = "";
							try {
								List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
								for (int h = 0; h < eft.size(); h++) {

									proposalEle = eft.get(h);

									List flightProposal = proposalEle.getChildren("flightProposal");
									// The marketing carrier is read from the third flightProposal,
									// and only when its unitQualifier is MCX. If several
									// propFlightGrDetail elements match, the last one wins. Any
									// failure here is logged and the segment keeps no marketing
									// carrier.
									proposalChildEle = (Element) flightProposal.get(2);

									unitQualifier = proposalChildEle.getChildText("unitQualifier");

									if (unitQualifier.equalsIgnoreCase("MCX")) {
										eachOptionSegment.setMarketingCarrier(proposalChildEle.getChildText("ref"));
									}
								}
							} catch (Exception ex) {
								CallLog.error(5,
										log + "Exception while getting outbound "
												+ "parseMasterPricerAvailabiltyResponseMultiCity1 :: error cause = "
												+ ex);

								CallLog.printStackTrace(5, ex);
							}
							try {
								List<Element> eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
								if ((eft != null) && (!eft.isEmpty())) {
									for (int h = 0; h < eft.size(); h++) {
										proposalEle = eft.get(h);
										List flightProposal = proposalEle.getChildren("flightProposal");

										// Elapsed flying time is read from the second
										// flightProposal when it is tagged EFT, in HHMM form. For
										// example, "0245" splits into hours "02" and minutes "45",
										// which gives getJourneyTimeInMinutes(2, 45). A value
										// shorter than two characters throws, and the exception is
										// caught below, so the duration stays 0 for this segment.
										Element eftInfo = (Element) flightProposal.get(1);
										unitQualifier = eftInfo.getChildText("unitQualifier");

										if (unitQualifier.equalsIgnoreCase("EFT")) {
											totalJourneyDuration = eftInfo.getChildText("ref");
										}

										// The conversion runs on every pass, not only on an EFT
										// match. A value found on an earlier propFlightGrDetail is
										// therefore parsed again.
										if ((totalJourneyDuration != null) && (!totalJourneyDuration.equals(""))) {
											totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);

											if ((totalJourneyHourDuration == null) || (totalJourneyHourDuration.equals(
													""))) {
												totalJourneyHourDuration = "0";
											}
											if ((totalJourneyMinDuration == null) || (totalJourneyMinDuration.equals(
													""))) {
												totalJourneyMinDuration = "0";
											}

											totalJournyDurationInMin = getJourneyTimeInMinutes(
													Integer.parseInt(totalJourneyHourDuration),
													Integer.parseInt(totalJourneyMinDuration));
										}
									}
								}
							} catch (Exception ex) {
								CallLog.error(5,
										log + "Exception multicity while getting total journey duration"
												+ " :: error cause = " + ex);
								CallLog.printStackTrace(5, ex);
							}

							Element fareDetailsLEle = null;
							List fareDetailsL = fareDetails.getChild("paxFareProduct").getChildren("fareDetails");
							// The segment cabin is only set when the reply has exactly one
							// fareDetails per requested leg, so that index r lines up with this
							// segment.
							if (fareDetailsL.size() == flightSearchRequestList.size()) {
								fareDetailsLEle = (Element) fareDetailsL.get(r);

								String segmentCabinClass = "";
								if (fareDetailsLEle != null) {
									segmentCabinClass = fareDetailsLEle.getChild("majCabin")
											.getChild("bookingClassDetails").getChildText("designator");
									segmentCabinClass = segmentCabinClass == null ? ""
											: segmentCabinClass;

									segmentCabinClass = segmentCabinClass.equalsIgnoreCase("M") ? "ECONOMY"
											: segmentCabinClass.equalsIgnoreCase("F")
													? "FIRST CLASS"
													: segmentCabinClass.equalsIgnoreCase("C") ? "BUSINESS"
															: "PREMIUM ECONOMY";

									eachOptionSegment.setCabinClass(segmentCabinClass);
								}

							}

							// This read does not check the count, so fareDetails must reach at
							// least index r. Otherwise the exception is not caught and parsing
							// stops.
							Element fareDetailsLE = (Element) fareDetailsL.get(r);
							List groupOfFaresL = fareDetailsLE.getChildren("groupOfFares");
							// groupOfFares r1 is matched by position to flight leg r1 of this
							// segment. That needs at least as many legs as fare groups.
							for (int r1 = 0; r1 < groupOfFaresL.size(); r1++) {
								Element groupOfFaresE = (Element) groupOfFaresL.get(r1);
								String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct")
										.getChildText("rbd");
								flightLegsMultiL.get(r1).setBookingClass(rbdT);
								try {
									fareBasisCode = groupOfFaresE.getChild("productInformation")
											.getChild("fareProductDetail").getChildText("fareBasis");
									fareBasisCode = fareBasisCode == null ? ""
											: fareBasisCode;
									flightLegsMultiL.get(r1).setFareBasisCode(fareBasisCode);

								} catch (Exception exx) {
									CallLog.error(5,
											log + "Exception parseMasterPricerAvailabiltyResponseMultiCity1 "
													+ "while getting Fare Basis Code = " + exx);
								}
							}
							// The itinerary duration is the sum of the per-segment elapsed times
							// in minutes. A segment whose duration failed to parse adds 0.
							itineraryJourneyDuration += totalJournyDurationInMin;

							eachOptionSegment.setFlightlegs(flightLegsMultiL);
							eachOptionSegment.setNoOfConnectingPoints(flightLegsMultiL.size() - 1);
							eachOptionSegment.setTotalJourneyDuration(String.valueOf(totalJournyDurationInMin));

							int legCount = 0;
							try {
								// A leg key is built as
								// origin|depDate|carrier|flightNumber|bookingClass|arrDate|destination.
								// Legs within a segment are joined with "_". Booking class must
								// already be set by the loop above, or it appears as null.
								for (FlightLegs leg : flightLegsMultiL) {
									if (legCount == 0) {
										legKey = leg.getOrigin() + "|" + leg.getDepDate()
												+ "|" + leg.getCarrier() + "|" + leg.getFlightNumber()
												+ "|" + leg.getBookingClass() + "|" + leg.getArrDate()
												+ "|" + leg.getDestination();
									} else {
										legKey = legKey + "_" + leg.getOrigin() + "|" + leg.getDepDate()
												+ "|" + leg.getCarrier() + "|" + leg.getFlightNumber()
												+ "|" + leg.getBookingClass() + "|" + leg.getArrDate()
												+ "|" + leg.getDestination();
									}
									legCount++;

									if (leg.getStopover() != null) {
										if (!leg.getStopover().isEmpty()) {
										}
									}
								}
							} catch (Exception ex) {
								CallLog.error(5,
										log + "Exception RoundTrip inside calculating total no of stops"
												+ " :: error cause = " + ex);
							}

							// Segment keys are joined with "||" in request order. The result
							// becomes part of the option key, so identical itineraries get
							// identical keys.
							if (segmentCount == 0) {
								segmentLegKey = legKey;
							} else {
								segmentLegKey = segmentLegKey + "||" + legKey;
							}
							totalNoOfStops += flightLegsMultiL.size() - 1;

							eachOptionSegment.setNoOfTotalStops(totalNoOfStops);
							segmentCount++;

							// segmentCount has already been incremented, so baggage is looked up
							// with the 1-based segment number as a string.
							baggageDetail = getBaggageDetails(refrencingDetailL, xpRoot, log,
									String.valueOf(segmentCount));
							if ((baggageDetail != null) && (!baggageDetail.isEmpty())) {
								eachOptionSegment.setBaggageAllowed(true);
								eachOptionSegment.setAdultCheckinBaggage(baggageDetail);
							}
							
							segmentListInfo.add(eachOptionSegment);
						}
						flightOption.setOptionSegmentBean(segmentListInfo);
						flightOption.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
						flightOption.setMarketingCarrier(segmentListInfo.get(0)
								.getMarketingCarrier());

						flightFare = new FlightFare();
						double abf = 0.0D;
						double cbf = 0.0D;
						double ibf = 0.0D;
						double abt = 0.0D;
						double cbt = 0.0D;
						double ibt = 0.0D;
						
//////////////////////////////// Plating Carrier Identifier start ///////////////////////////////////////
						
						try {
							// The plating carrier is the company of a codeShareDetails entry whose
							// transportStageQualifier is V. If several match, the last one wins.
							Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0);
							codeShareDetailsList = platingCarrierEle.getChild("paxFareDetail")
									.getChildren("codeShareDetails");
							if ((codeShareDetailsList != null) && (codeShareDetailsList.size() > 0)) {
								for (Element eachCodeShareEle : codeShareDetailsList) {
									if (((eachCodeShareEle.getChild("transportStageQualifier") != null)
											&& (eachCodeShareEle.getChildText("transportStageQualifier")
													.equalsIgnoreCase("V")))) {
										platingCarrier = eachCodeShareEle.getChildText("company");
										isPlatingCarrierFound = true;
									}
								}
							}
						} catch (Exception exx) {
							CallLog.error(5,
									log + "Exception in multicity while getting plating carrier :: error cause = "
											+ exx);
							CallLog.printStackTrace(5, exx);
						}

						// When no V entry exists, or reading it failed, the option falls back to
						// the marketing carrier of the first segment. That carrier may itself be
						// null.
						if (!isPlatingCarrierFound) {
							CallLog.info(5,
									log + "Inside multicity platingCarrier not found case");
							platingCarrier = flightOption.getMarketingCarrier();
						}
						flightOption.setPlatingCarrier(platingCarrier);
						
//////////////////////////////// Plating Carrier Identifier end ///////////////////////////////////////

						boolean isMultiCarrierForApplyRule = false;

						for (OptionSegmentBean eachSegment : segmentListInfo) {
							for (FlightLegs leg : eachSegment.getFlightlegs()) {
								// Any leg whose carrier differs from its operating airline or from
								// the plating carrier marks the option as multi-carrier for rule
								// application. This applies even when only one airline is
								// involved.
								if ((!leg.getCarrier().equalsIgnoreCase(leg.getOperatedByAirline()))
										|| (!leg.getCarrier().equalsIgnoreCase(platingCarrier))) {
									isMultiCarrierForApplyRule = true;
								}
								airlineSet.add(leg.getCarrier());
							}
						}
						if (airlineSet.size() > 1) {
							flightOption.setMultiCarrier(true);
						}
						// Having more than one distinct carrier also forces the apply-rule flag.
						// The plain multi-carrier flag depends only on the carrier count.
						if ((!isMultiCarrierForApplyRule) && (airlineSet.size() > 1)) {
							isMultiCarrierForApplyRule = true;
						}

						flightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
						// The set is recreated for each option at the top of the loop.
						airlineSet = null;

						// The paxFareProduct entries are expected in the order adult, child,
						// infant. Amounts are per passenger, and the base fare is total minus tax.
						// For example, with total 5000, tax 1200 and 2 adults, abf = 7600 and abt
						// = 2400.
						Element afd = (Element) fareDetails.getChildren("paxFareProduct").get(0);
						String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
						String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");

						double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
						abf = baseFare * PsngList[0];
						abt = Double.parseDouble(adTT) * PsngList[0];
						List adtaxBreakup = afd.getChild("passengerTaxDetails").getChildren("taxDetails");

						adultFlightTaxBreakup = getTaxBrakeupList(adtaxBreakup, conversionRate, isConversionRequired);

						if (PsngList[1] > 0) {
							Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
							String chTF = cfd.getChild("paxFareDetail").getChildText("totalFareAmount");
							String chTT = cfd.getChild("paxFareDetail").getChildText("totalTaxAmount");
							double chBaseFare = Double.parseDouble(chTF) - Double.parseDouble(chTT);
							cbf = chBaseFare * PsngList[1];
							cbt = Double.parseDouble(chTT) * PsngList[1];
							flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
							flightFare.setChildTax(getConvertedValue(cbt, conversionRate, isConversionRequired));

							List chtaxBreakup = cfd.getChild("passengerTaxDetails").getChildren("taxDetails");
							childFlightTaxBreakup = getTaxBrakeupList(chtaxBreakup, conversionRate, isConversionRequired);
						}

						// When there are no children, the infant fare sits at position 1 instead
						// of position 2.
						if (PsngList[2] > 0) {
							Element infd = null;
							if (PsngList[1] == 0) {
								infd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
							} else {
								infd = (Element) fareDetails.getChildren("paxFareProduct").get(2);
							}
							String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
							String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");
							double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
							ibf = infBaseFare * PsngList[2];
							ibt = Double.parseDouble(infTT) * PsngList[2];
							flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
							flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));

							List inftaxBreakup = infd.getChild("passengerTaxDetails").getChildren("taxDetails");
							infantFlightTaxBreakup = getTaxBrakeupList(inftaxBreakup, conversionRate,
									isConversionRequired);
						}
						// These sums stay in supplier currency. Only the values passed through
						// getConvertedValue are converted. The setActual* fields therefore stay
						// unconverted, while setCurrency records the preferred currency.
						double tt = abt + cbt + ibt;
						double bp = abf + cbf + ibf;
						double total = abf + cbf + ibf + abt + cbt + ibt;

						String fareTypeRefNonRef = "";

						try {
							fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare")
									.getChild("pricingMessage").getChildText("description");
							// Any description containing NON-REFUNDABLE is classed as
							// non-refundable, and everything else as refundable. If the lookup
							// throws, the value stays empty.
							fareTypeRefNonRef = fareTypeRefNonRef.contains("NON-REFUNDABLE") ? "NON-REFUNDABLE"
									: "REFUNDABLE";
						} catch (Exception refNonRefEx) {
							CallLog.error(5,
									log + "Exception in finding fare Refundable or Non-Refundable" + " for["
											+ fareNo + "]****:" + refNonRefEx);
						}
						// Cabin, rbd and fare type are taken only from the first fareDetails and
						// first groupOfFares. They describe the option as a whole, not each
						// segment.
						String cabin = fareDetails.getChild("paxFareProduct").getChild("fareDetails")
								.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct")
								.getChildText("cabin");
						cabin = cabin != null ? cabin : "";
						String rbd = fareDetails.getChild("paxFareProduct").getChild("fareDetails")
								.getChild("groupOfFares").getChild("productInformation").getChild("cabinProduct")
								.getChildText("rbd");
						rbd = rbd != null ? rbd : "";

						String fareTypeCode = fareDetails.getChild("paxFareProduct").getChild("fareDetails")
								.getChild("groupOfFares").getChild("productInformation").getChild("fareProductDetail")
								.getChildText("fareType");
						fareTypeCode = fareTypeCode != null ? fareTypeCode : "";

						String fareTypeValue = ParamMappingUtil.getFareTypeValue(fareTypeCode);
						
						try {
							// Corporate codes are only looked for on RB or RW fare types.
							if ((fareTypeCode != null)
									&& ((fareTypeCode.equalsIgnoreCase("RB")) || (fareTypeCode.equalsIgnoreCase("RW")))) {
								
									boolean isCorporateCodeFound = false;
									String corpCode = "";

									List<Element> fareInfoList = fareDetails.getChild("paxFareProduct")
											.getChildren("fare");
									if ((fareInfoList != null) && (fareInfoList.size() > 0)) {
										for (Element eachFareEle : fareInfoList) {
											// Only APM pricing messages are checked. A message
											// missing freeTextQualification throws, and the whole
											// corporate lookup is abandoned by the catch below.
											if (eachFareEle.getChild("pricingMessage").getChild("freeTextQualification")
													.getChildText("textSubjectQualifier").equalsIgnoreCase("APM")) {

												textDescription = eachFareEle.getChild("pricingMessage")
														.getChildText("description");
												if ((textDescription != null)
														&& (textDescription.contains("CORPORATE NAME:"))) {
													// The code is the text after the first colon,
													// trimmed. For example, "CORPORATE NAME: ABC" gives
													// "ABC". It is accepted only if it is in the
													// applicable corporate code list for this PCC.
													corpCode = textDescription
															.substring(textDescription.indexOf(":") + 1).trim();

													if (corporateCodes.contains(corpCode)) {
														flightFare.setCorporateDealCode(corpCode);
														isCorporateCodeFound = true;
													}

												}
											}
										}
									}

									// When no listed code matched, the corporateId from the first
									// fare group is used as-is, without checking it against the
									// list.
									if ((!isCorporateCodeFound) && (fareDetails.getChild("paxFareProduct")
											.getChild("fareDetails").getChild("groupOfFares")
											.getChild("productInformation").getChild("corporateId") != null)) {
										flightFare.setCorporateDealCode(fareDetails.getChild("paxFareProduct")
												.getChild("fareDetails").getChild("groupOfFares")
												.getChild("productInformation").getChildText("corporateId"));
									}

									CallLog.info(5, log
											+ "inside Multicity Corporate Fare CorporateDealCode  : = "
											+ flightFare.getCorporateDealCode());
							}
						} catch (Exception exx) {
							CallLog.error(5,
									log + "parseMasterPricerAvailabiltyResponseMultiCity1 "
											+ "Exception while getting corporate code  : = " + exx);
							CallLog.printStackTrace(5, exx);
						}

						flightFare.setActualTotalFare(total);
						flightFare.setActualTotalBaseFare(bp);
						flightFare.setActualTotalTaxFare(tt);
						flightFare.setFareType(fareTypeValue);
						flightFare.setFareTypeCode(fareTypeCode);
						flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
						flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
						flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
						flightFare.setCabinClass(cabin.equalsIgnoreCase("M") ? "ECONOMY"
								: cabin.equalsIgnoreCase("F") ? "FIRST CLASS" : cabin.equalsIgnoreCase("C") ? "BUSINESS"
										: "PREMIUM ECONOMY");
						flightFare.setFareClass(rbd);
						flightFare.setRefundableInfo(fareTypeRefNonRef);

						flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
						flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
						flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);

						flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
						flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));

						// Option-level baggage always uses segment "1".
						baggageDetail = getBaggageDetails(refrencingDetailL, xpRoot, log, "1");

						if ((baggageDetail != null) && (!baggageDetail.isEmpty())) {
							flightOption.setBaggageAllowed(true);
							flightOption.setAdultCheckinBaggage(baggageDetail);
						}

						flightOption.setFlightFare(flightFare);
						flightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
						flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
						flightOption.setDomestic(isDom);
						flightOption.setOrigin(flightSearchRequestList.get(0).getOrigin());
						flightOption.setDestination(flightSearchRequestList
								.get(flightSearchRequestList.size() - 1).getDestination());
						flightOption.setLCCFlight(false);
						flightOption.setServiceVendor("Amadeus");
						flightOption.setSupplierCurrency(supplierCurrency);
						flightOption.setCurrencyRate(conversionRate);
						// The option key is the trip type followed by the joined segment leg keys.
						flightOption
								.setFlightOptionKey(flightSearchRequestBean.getTripType() + "|" + segmentLegKey);
						onwardFlightOptions.add(flightOption);
					}
					// This is logged once per recommendation and shows the running total of
					// options built so far.
					CallLog.info(5,
							log + "Multicity onwardFlightOptions size from 1A = " + onwardFlightOptions.size());
				}

				flightSearchResultBean.setOnwardFlightOptions(onwardFlightOptions);
				amadeusRequestUtil = null;
			} else {
				CallLog.info(5,
						log + "RECEIVED SUPPLIER CURRECNY [" + supplierCurrency + "] AND CONFIGURED SUPPLIER CURRENCY ["
								+ configuredSupplierCurrency + "] NOT MATCHED.");
				flightSearchResultBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
			}
		}
		return flightSearchResultBean; 
	}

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

	
	/**Parses an Air_MultiAvailability reply into onward and return flight options
	 * and adds them to the given search response bean.
	 * @param flightSearchResBean
	 * @param fmptsRespJdoc
	 * @param flightSearchRequestBean
	 * @param tripType
	 * @return
	 */

	public FlightSearchResponseBean parseAirMultivailabiltyResponse(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType){
		String log = "[AmadeusWSUtil]parseAirMultivailabiltyResponse["+tripType+"]>>";
		CallLog.error(5, log + "<--------------Inside Method ----------------------->");
		try{
			JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);
			String errorStr = getErrorMessageStr(xpRoot, "Air_MultiAvailability");
			CallLog.error(5, log+"errorStr="+errorStr);
			// Options are parsed only when the reply carries no error text. Otherwise the bean is
			// returned with nothing added.
			if(errorStr.length() < 1){

				Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
				Iterator singleCityPairInfoList = null;
				Element singleCityPairInfo = null;
				AmadeusFlightOptionDetails amadeusOptionDetails = null;
				String currency = flightSearchRequestBean.getPreferedCurrency();
				List<FlightLegs> flightLegList = null;
				int countF = 0;

				List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
				List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
				FlightOption flightOption = null;
				List<Element> flightInfoList;
				FlightFare flightFare = null;

				Element headerElement = null;
				// If the header holds several Header nodes, only the last one found is used. The
				// resulting details object is shared by every option built from this reply. It
				// stays null when no header is present.
				if( headerItr!= null){
					while(headerItr.hasNext()){
						Pointer  headerPtr = (Pointer) headerItr.next();
						headerElement = (Element)headerPtr.getNode();
					}
					if(headerElement !=null){
						amadeusOptionDetails = new AmadeusFlightOptionDetails();
						amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
						amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
						amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
						amadeusOptionDetails.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
						// A missing or non-numeric SequenceNumber throws here. The outer catch
						// then logs the error and returns the bean without adding any options.
						amadeusOptionDetails.setSequenceNo(Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
					}
				}
				singleCityPairInfoList = xpRoot.iteratePointers("/Envelope/Body/Air_MultiAvailabilityReply/singleCityPairInfo");

				while(singleCityPairInfoList.hasNext()){
					countF++;
					CallLog.error(5, log + " singleCityPairInfo ["+countF+"]");
					Pointer singleCityPairInfoPtr = (Pointer) singleCityPairInfoList.next();
					singleCityPairInfo = (Element) singleCityPairInfoPtr.getNode();
					String origin="";
					String destination = "";
					FlightLegs eachLeg = null;
					String marketingCarrier="";

					if(singleCityPairInfo != null){ 
						flightInfoList = singleCityPairInfo.getChildren("flightInfo");
						origin = singleCityPairInfo.getChild("locationDetails").getChildText("origin");
						destination = singleCityPairInfo.getChild("locationDetails").getChildText("destination");
						CallLog.error(5, log + " origin = "+origin );
						CallLog.error(5, log + " destination = "+ destination);


						if(flightInfoList != null && flightInfoList.size()>0){

							for(Element flightInfo : flightInfoList){
								// A null leg list marks the start of a new option. The carrier of
								// the first flightInfo in each run of legs becomes the option's
								// marketing carrier, and later legs in the same run do not change
								// it.
								if(flightLegList == null ){
									flightLegList = new ArrayList<FlightLegs>();
									marketingCarrier = flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier");
								}
								eachLeg = new FlightLegs();

								flightInfo.getChild("basicFlightInfo").getChild("departureLocation").getChildText("cityAirport");
								
								String dateOfDeparture = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("departureDate");
								String timeOfDeparture = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("departureTime");
								String dateOfArrival = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("arrivalDate");
								String timeOfArrival = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("arrivalTime");
								eachLeg.setArrDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfArrival));
								eachLeg.setArrTime(changeTimeFormatAmadeus("", "", timeOfArrival));
								eachLeg.setDepDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfDeparture));
								eachLeg.setDepTime(changeTimeFormatAmadeus("", "", timeOfDeparture));

								/*Calculate Journey Duration time*/
								Calendar deptCal = getCalendarObject("ddMMyy HH:mm:ss", dateOfDeparture, timeOfDeparture);
								Calendar arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", dateOfArrival, timeOfArrival);
								if(deptCal != null && arrivalCal != null){
									eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal,arrivalCal));
								}

								eachLeg.setOrigin(flightInfo.getChild("basicFlightInfo").getChild("departureLocation").getChildText("cityAirport"));
								eachLeg.setOriginName(flightInfo.getChild("basicFlightInfo").getChild("departureLocation").getChildText("cityAirport"));
								eachLeg.setDestination(flightInfo.getChild("basicFlightInfo").getChild("arrivalLocation").getChildText("cityAirport"));
								eachLeg.setDestinationName(flightInfo.getChild("basicFlightInfo").getChild("arrivalLocation").getChildText("cityAirport"));
								eachLeg.setFlightNumber(flightInfo.getChild("basicFlightInfo").getChild("flightIdentification").getChildText("number"));
								eachLeg.setCarrier(flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier"));
								eachLeg.setCarrierName(flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier"));
								// When no operating company is given, the marketing carrier is
								// also recorded as the operating airline.
								if(flightInfo.getChild("basicFlightInfo").getChild("operatingCompany") != null){
									eachLeg.setOperatedByAirline(flightInfo.getChild("basicFlightInfo").getChild("operatingCompany").getChildText("identifier"));
								}
								else{
									eachLeg.setOperatedByAirline(flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier"));
								}

								if(flightInfo.getChild("additionalFlightInfo").getChild("flightDetails").getChildText("numberOfStops") != null){
									eachLeg.setStopover(flightInfo.getChild("additionalFlightInfo").getChild("flightDetails").getChildText("numberOfStops"));
								}

								if(flightInfo.getChild("additionalFlightInfo").getChild("departureStation") != null){
									eachLeg.setDepTerminal(flightInfo.getChild("additionalFlightInfo").getChild("departureStation").getChildText("terminal"));
								}
								if(flightInfo.getChild("additionalFlightInfo").getChild("arrivalStation") != null){
									eachLeg.setArrTerminal(flightInfo.getChild("additionalFlightInfo").getChild("arrivalStation").getChildText("terminal"));
								}

								//availabilityStatus -- status of available seats
								eachLeg.setBookingClass(flightInfo.getChild("infoOnClasses").getChild("productClassDetail").getChildText("serviceClass"));
								// A non-numeric availabilityStatus is ignored, and the seat count
								// keeps its default.
								try{
									eachLeg.setNumSeatsAvailable(Integer.parseInt(flightInfo.getChild("infoOnClasses").getChild("productClassDetail").getChildText("availabilityStatus")));
								}
								catch(Exception e){

								}
								//check for arrival destination and construct FlightOption object
								if(destination.equalsIgnoreCase(flightInfo.getChild("basicFlightInfo").getChild("arrivalLocation").getChildText("cityAirport").trim())){
									{
										flightLegList.add(eachLeg);

										flightFare = new FlightFare();
										flightFare.setFareType("Published");
										flightFare.setFareTypeCode("RP");
										flightFare.setFareClass("");
										flightFare.setCabinClass(flightSearchRequestBean.getCabinClass());
										flightFare.setCurrency(currency);

										flightOption = new FlightOption();
										flightOption.setLCCFlight(false);
										flightOption.setAirMultiAvailabilityResp(true);
										flightOption.setMarketingCarrier(marketingCarrier);
										flightOption.setOrigin(origin);
										flightOption.setDestination(destination);
										flightOption.setTotalFare(0.0);
										flightOption.setServiceVendor("Amadeus");
										flightOption.setFlightFare(flightFare);
										flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
										/**To calculate total number of stops**/
										int totalNoOfStops = 0;
										try{
											for(FlightLegs leg : flightLegList){
												if(leg.getStopover() != null){
													leg.getStopover().isEmpty();
												}
											}
										}catch(Exception ex){
											CallLog.error(5, log + "Exception RoundTrip inside calculating total no of stops :: error cause = "+ex);
										}

										// Stops are counted as legs minus one, so a direct flight
										// gives zero. The numberOfStops read into each leg does
										// not change this total.
										totalNoOfStops = totalNoOfStops + (flightLegList.size()-1);
										flightOption.setNoOfTotalStops(totalNoOfStops);
										flightOption.setFlightlegs(flightLegList);
										flightOption.setNoOfConnectingPoints(flightLegList.size()-1);
										// countF is the 1-based position of the singleCityPairInfo
										// block, so the first block fills onward options and the
										// second fills return options. Options built from a third
										// or later block are constructed but added to neither
										// list.
										if(countF ==1 ){//onward leg
											onwardFlightOptions.add(flightOption);
										}
										else if(countF ==2 ){//return leg
											returnFlightOptions.add(flightOption);
										} 
										// The list is released rather than cleared because the
										// option just built keeps a reference to it. Clearing it
										// would empty that option's legs.
										flightLegList = null;
									}

								}
								else{
									// Legs whose arrival is short of the block destination build
									// up here until a leg reaching the destination closes the
									// option.
									flightLegList.add(eachLeg);
								}
							}
						}	
					}
				}
				CallLog.info(5, log + "size of onward flight options = "+onwardFlightOptions.size());
				CallLog.info(5, log + "size of return flight options = "+returnFlightOptions.size());

				// The parsed options are appended to the lists already in the bean, so options
				// from earlier calls are kept.
				flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
				flightSearchResBean.getReturnFlightOptions().addAll(returnFlightOptions);
				return flightSearchResBean;
			}
		}catch(Exception e){
			// Any parse failure lands here. Options parsed before the failure are discarded,
			// because they are added to the bean only at the end.
			CallLog.error(5, log + "Exception inside parseAirMultivailabiltyResponse in setting:"+e);
			CallLog.printStackTrace(5, e);
		}
		return flightSearchResBean;
	}


    /**
     * Builds one FlightLegs per "flightDetails" child of flightDetailsSeg, in document order, and
     * appends marketing carrier plus flight number of each leg to flightDetKey. fareDetails is not
     * read. Any exception stops the loop and the legs built so far are returned, so a partial list
     * is possible.
     */
    public List<FlightLegs> addflightLegs(Element flightDetailsSeg,Element fareDetails,StringBuilder flightDetKey,boolean isCalendarSearch){
		String log="[AmadeusUtil]addflightLeg()>>";
		FlightLegs flightLegs = null;
		String dpTerminal=null;
		String apTerminal=null;
		Iterator itDP=null;
		Iterator itAP=null;
		String mac=null;
    	String oac=null;
		Calendar deptCal=null;
		Calendar arrivalCal=null;
		Calendar prevLegArrivalTimeCal=null;
		List<FlightLegs> flightLegList = new ArrayList<FlightLegs>();
		List<Element> stopDetails=null;
		List<FlightLegsStop> technicalStopList=null;
		FlightLegsStop eachTechnicalStop=null;
		String departureAirport=null;
		String arrivalAirport=null;
		Calendar deptItineraryCal=null;
		Calendar arrItineraryCalCal=null;
		Element attributeDetailsEle=null;
		String unitQualifier=null;
		String totalJourneyDuration=null;
		String totalJourneyHourDuration=null;
		String totalJourneyMinDuration=null;
		
		try{
			List<Element> flightDetails = flightDetailsSeg.getChildren("flightDetails");
			int segmentSize=flightDetails.size();
			int segmentCount=0;
			for(int u=0;u<segmentSize;u++){
				Element flightInfo=null;
				Element techInfoTag=null;
				Element technicalStopEle=null;
				stopDetails=null;
				attributeDetailsEle=null;
				unitQualifier=null;
				totalJourneyDuration=null;
				totalJourneyHourDuration=null;
				totalJourneyMinDuration=null;
				
				flightLegs = new FlightLegs();
				
				 technicalStopList=new ArrayList<FlightLegsStop>();
				
				flightInfo= flightDetails.get(u);
				 List<Element> techInfo = flightInfo.getChildren();
				 
				Element flightInformationEle=flightInfo.getChild("flightInformation");
				Element productDateTimeEle=flightInformationEle.getChild("productDateTime");
				
				String dateOfDeparture=productDateTimeEle.getChildText("dateOfDeparture");
				String timeOfDeparture=productDateTimeEle.getChildText("timeOfDeparture");
				String dateOfArrival=productDateTimeEle.getChildText("dateOfArrival");
				String timeOfArrival=productDateTimeEle.getChildText("timeOfArrival");
				String equipment = flightInformationEle.getChild("productDetail").getChildText("equipmentType");
				
				deptCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfDeparture, timeOfDeparture);
				arrivalCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfArrival, timeOfArrival);
				if(segmentCount==0){
					deptItineraryCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfDeparture, timeOfDeparture);
				}
				// With a single segment, both this and the first-segment check hold, so one leg
				// sets both itinerary departure and arrival.
				if(segmentCount==(segmentSize-1)){
					arrItineraryCalCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfArrival, timeOfArrival);
				}
				// Calendar searches derive duration from the leg's own times; otherwise it comes
				// from the "EFT" attribute, and a leg without it gets no duration.
				if (isCalendarSearch){
					if ((deptCal != null) && (arrivalCal != null)){
						String duration =  getCalculatedJourneyTime(deptCal, arrivalCal);
						flightLegs.setJourneyDuration(duration);
					}
				}else{
					//set total journey duration
					attributeDetailsEle=flightInformationEle.getChild("attributeDetails");
					unitQualifier=attributeDetailsEle.getChildText("attributeType");
					if(unitQualifier.equalsIgnoreCase("EFT")){
						totalJourneyDuration=attributeDetailsEle.getChildText("attributeDescription");
					}
						try{	
							// The EFT value is read as hours in the first two characters and
							// minutes in the rest, e.g. "0245" gives "2h 45m". A value shorter
							// than two characters throws and is only logged, leaving the duration
							// unset.
							if(totalJourneyDuration!=null && !totalJourneyDuration.equals("")){
					          	totalJourneyHourDuration=totalJourneyDuration.substring(0, 2);
					          	totalJourneyMinDuration=totalJourneyDuration.substring(2);
					          	if(totalJourneyHourDuration==null || totalJourneyHourDuration.equals("")){
					          		totalJourneyHourDuration="0";
					          	}if(totalJourneyMinDuration==null || totalJourneyMinDuration.equals("")){
					          		totalJourneyMinDuration="0";
					          	}
								int hours = Integer.parseInt(totalJourneyHourDuration);
					    		int minutes = Integer.parseInt(totalJourneyMinDuration);
					    		String duration =hours+"h "+minutes+"m";
					    		flightLegs.setJourneyDuration(duration);
							}
						}
						catch (Exception ex) {
							CallLog.error(5,
									new StringBuilder().append(log).append("Exception inside addflightLegs in :: error cause = :")
											.append(ex).toString());
							CallLog.printStackTrace(5, ex);
			            }	
					
				}
				
				//set waiting time between the previous leg's arrival and this leg's departure
				if(prevLegArrivalTimeCal!=null){
					flightLegs.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(prevLegArrivalTimeCal, deptCal));
				}
				// The first location is taken as departure and the second as arrival; fewer than
				// two locations throws and ends the whole parse.
				List loc=flightInformationEle.getChildren("location");
				Element dp = (Element) loc.get(0);
				JXPathContext xpRootDp = JXPathContext.newContext(dp );
				departureAirport=dp.getChildText("locationId");
				itDP =  xpRootDp.iteratePointers("terminal");
				// If several terminal nodes exist, the last one wins; none leaves an empty string
				// rather than null.
				dpTerminal="";
				while (itDP.hasNext()) {
					Pointer terminalIfo = (Pointer) itDP.next();
					dpTerminal=(String)terminalIfo.getValue();
				} 
				Element ap = (Element) loc.get(1);
				JXPathContext xpRootAp = JXPathContext.newContext(ap );
				itAP =  xpRootAp.iteratePointers("terminal");
				apTerminal="";
				while (itAP.hasNext()) {
					Pointer terminalIfo = (Pointer) itAP.next();
					apTerminal=(String)terminalIfo.getValue();
				} 
				arrivalAirport=ap.getChildText("locationId");
				oac=flightInformationEle.getChild("companyId").getChildText("operatingCarrier");
				mac=flightInformationEle.getChild("companyId").getChildText("marketingCarrier");
				// A missing operating carrier falls back to the marketing carrier, so the
				// operated-by flag is only set when the two really differ.
				if(oac==null || oac.equals("")){oac=mac;}
				if(!mac.equalsIgnoreCase(oac)){
					flightLegs.setOperatedByFound(true);
					flightLegs.setOperatedByAirline(oac);
				}else{
					flightLegs.setOperatedByAirline(oac);
				}
				String fno=flightInformationEle.getChildText("flightOrtrainNumber");
				
				int techInfoLen=techInfo.size();
				String stopover="0";
				// The stop count is half the children of the technicalStop element, since each
				// stop is an arrival/departure pair; with several technicalStop elements the last
				// one is used.
				if(techInfoLen>1){
					for(int i=0;i<techInfoLen;i++){
						techInfoTag=techInfo.get(i);
						if(techInfoTag.getName().equalsIgnoreCase("technicalStop")){
							technicalStopEle=techInfoTag;
							stopover=(techInfoTag.getChildren().size()/2)+"";
						}
					}
				}else{
					stopover="0";
				}
				Element stopElement=null;
				List<HashMap> stopSegmentList=new ArrayList<HashMap>();
				HashMap eachMap=null;
				HashMap eachMapNext=null;
				if(technicalStopEle!=null){
					stopDetails= technicalStopEle.getChildren("stopDetails");
					Calendar arrStopCal=null;
					Calendar depStopCal=null;
					if(stopDetails!=null && stopDetails.size()>0){	
						for(int v=0;v<stopDetails.size();v++){
							stopElement=stopDetails.get(v);
							// Stop details are read in pairs: even index is the arrival ("AA"),
							// odd index the departure ("AD") at the same stop.
							if(v%2 ==0){
								eachMap=new HashMap();
								 if(stopElement.getChildText("dateQualifier").equalsIgnoreCase("AA")){
									eachMap.put("arrivalDate", AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", stopElement.getChildText("date")));
									eachMap.put("arrivalTime", changeTimeFormatAmadeus("", "", stopElement.getChildText("firstTime")));
									eachMap.put("stopAirPort", stopElement.getChildText("locationId"));
									arrStopCal=getCalendarObject("ddMMyy HH:mm:ss", stopElement.getChildText("date"), stopElement.getChildText("firstTime"));
								 }
							 }if (v%2 ==1) {
								 if(stopElement.getChildText("dateQualifier").equalsIgnoreCase("AD")){
									eachMap.put("deptDate", AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", stopElement.getChildText("date")));
									eachMap.put("deptTime", changeTimeFormatAmadeus("", "", stopElement.getChildText("firstTime")));
									depStopCal=getCalendarObject("ddMMyy HH:mm:ss", stopElement.getChildText("date"), stopElement.getChildText("firstTime"));
								 }
							 }
							// A stop is kept only once both its arrival and departure parsed. The
							// calendars are not reset per pair, so a later pair with a missing
							// qualifier reuses the earlier stop's times.
							if(v%2 ==1 && arrStopCal !=null && depStopCal !=null){
									eachMap.put("layoverTime", getCalculatedJourneyTime(arrStopCal, depStopCal));
									eachMap.put("arrStopCal", arrStopCal);
									eachMap.put("depStopCal", depStopCal);
									stopSegmentList.add(eachMap);
									eachMap=null;
							}
						}
					}
				}
				flightLegs.setOrigin(departureAirport);
				flightLegs.setOriginName(departureAirport);
				flightLegs.setDestination(arrivalAirport);
				flightLegs.setDestinationName(arrivalAirport);
				flightLegs.setArrDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfArrival));
				flightLegs.setArrTime(changeTimeFormatAmadeus("", "", timeOfArrival));
				flightLegs.setDepDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfDeparture));
				flightLegs.setDepTime(changeTimeFormatAmadeus("", "", timeOfDeparture));
				flightLegs.setDepTerminal(dpTerminal);
				flightLegs.setArrTerminal(apTerminal);
				flightLegs.setFlightNumber(fno);
				flightLegs.setCarrier(mac);
				flightLegs.setCarrierName(mac);
				flightLegs.setStopover(stopover);
				flightLegs.setEquipment(equipment);
				flightDetKey.append(mac).append(fno);
				
			    // Only one or two stops are split into sub-segments; three or more leave the
			    // technical stop list empty.
			    if(!stopSegmentList.isEmpty()){
			    	int stopSegSize=stopSegmentList.size();
			    	// One stop gives two sub-segments: origin to stop, then stop to destination,
			    	// with the layover shown on the second.
			    	if(stopSegSize==1){
			    		eachMap=stopSegmentList.get(0);
			    		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin(departureAirport);
						eachTechnicalStop.setDestination((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());
						eachTechnicalStop.setLayOverTime("");
						// The first sub-segment has no layover; its duration runs from leg
						// departure to stop arrival.
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime(deptCal, (Calendar)eachMap.get("arrStopCal")));
						eachTechnicalStop.setArrDate((String)eachMap.get("arrivalDate"));
						eachTechnicalStop.setArrTime((String)eachMap.get("arrivalTime"));
						eachTechnicalStop.setShowLayoverTime(false);
						technicalStopList.add(eachTechnicalStop);
						
	            		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDestination(arrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");
						eachTechnicalStop.setDepDate((String)eachMap.get("deptDate"));
						eachTechnicalStop.setDepTime((String)eachMap.get("deptTime"));
						eachTechnicalStop.setLayOverTime((String)eachMap.get("layoverTime"));
						eachTechnicalStop.setShowLayoverTime(true);
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime((Calendar)eachMap.get("depStopCal"), arrivalCal));
						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());
						technicalStopList.add(eachTechnicalStop); 
			    	}else if(stopSegSize==2){
			    		eachMap=stopSegmentList.get(0);
			    		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin(departureAirport);
						eachTechnicalStop.setDestination((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());
						eachTechnicalStop.setLayOverTime("");
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime(deptCal, (Calendar)eachMap.get("arrStopCal")));
						eachTechnicalStop.setArrDate((String)eachMap.get("arrivalDate"));
						eachTechnicalStop.setArrTime((String)eachMap.get("arrivalTime"));
						eachTechnicalStop.setShowLayoverTime(false);
						technicalStopList.add(eachTechnicalStop);
			    		
			    		eachMapNext=stopSegmentList.get(1);
			    		eachTechnicalStop=new FlightLegsStop();
			    		
						eachTechnicalStop.setOrigin((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDestination((String)eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String)eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setDepDate((String)eachMap.get("deptDate"));
						eachTechnicalStop.setDepTime((String)eachMap.get("deptTime"));
						// The middle sub-segment carries the layover of the first stop, while its
						// duration runs from first-stop departure to second-stop arrival.
						eachTechnicalStop.setLayOverTime((String)eachMap.get("layoverTime"));
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime((Calendar)eachMap.get("depStopCal"), (Calendar)eachMapNext.get("arrStopCal")));
						eachTechnicalStop.setArrDate((String)eachMapNext.get("arrivalDate"));
						eachTechnicalStop.setArrTime((String)eachMapNext.get("arrivalTime"));
						eachTechnicalStop.setShowLayoverTime(true);
						technicalStopList.add(eachTechnicalStop); 
						
	            		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin((String)eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setDestination(arrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");
						eachTechnicalStop.setDepDate((String)eachMapNext.get("deptDate"));
						eachTechnicalStop.setDepTime((String)eachMapNext.get("deptTime"));
						eachTechnicalStop.setLayOverTime((String)eachMapNext.get("layoverTime"));
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime((Calendar)eachMapNext.get("depStopCal"), arrivalCal));
						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());
						eachTechnicalStop.setShowLayoverTime(true);
						technicalStopList.add(eachTechnicalStop);
			    	}
			    	
			    }
    		
				flightLegs.setTechnicalStopList(technicalStopList);
				flightLegList.add(flightLegs);
				// Kept so the next leg can compute its connection waiting time.
				prevLegArrivalTimeCal=arrivalCal;
				segmentCount++;		
			} 
			return flightLegList;
	    		
		}catch (Exception e) {
			CallLog.error(5,
					new StringBuilder().append(log).append("addflightLeg Error whiile parsing flight legs data:")
							.append(e).toString());
			CallLog.printStackTrace(5, e);
		}
    	return flightLegList;
    }
	


	/**
	 * Builds one FlightLegs per flightDetails child of flightDetailsSeg, in document order. It
	 * also splits each leg into sub-legs around its technical stops and sets the option segment's
	 * origin and destination. It returns an empty list when there are no flightDetails.
	 */
	@SuppressWarnings("unchecked")
	public List<FlightLegs> addflightLegsMultiCity(
			Element flightDetailsSeg, Element fareDetails,
			OptionSegmentBean eachOptionSegment, boolean isCalendarSearch) {

		String methodName = "[AmadeusUtil]addflightLeg()>>";
		FlightLegs flightLegs = new FlightLegs();
		String dpTerminal = "";
		String apTerminal = "";
		Iterator itDP = null;
		Iterator itAP = null;
		Calendar deptCal = null;
		Calendar arrivalCal = null;

		List<FlightLegs> flightLegList = new ArrayList<FlightLegs>();
		List<Element> stopDetails = null;

		List<FlightLegsStop> technicalStopList = null;
		FlightLegsStop eachTechnicalStop = null;

		Calendar prevLegArrivalTimeCal = null;
		Calendar deptItineraryCal = null;
		Calendar arrItineraryCalCal = null;

		Element attributeDetailsEle = null;
		String unitQualifier = null;
		String totalJourneyDuration = null;
		String totalJourneyHourDuration = null;
		String totalJourneyMinDuration = null;

		try {

			// The result of this call is not used.
			flightDetailsSeg.getChildren("propFlightGrDetail");
			List<Element> flightDetails = null;

			flightDetails = flightDetailsSeg.getChildren("flightDetails");

			int segmentSize = flightDetails.size();
			int segmentCount = 0;

			for (int u = 0; u < segmentSize; u++) {

				flightLegs = new FlightLegs();

				Element technicalStopEle = null;
				technicalStopList = new ArrayList<FlightLegsStop>();

				attributeDetailsEle = null;
				unitQualifier = null;
				totalJourneyDuration = null;
				totalJourneyHourDuration = null;
				totalJourneyMinDuration = null;

				Element flightInfo = flightDetails.get(u);

				List<Element> techInfo = flightInfo.getChildren();

				// getting departure date info

				String dateOfDeparture = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime")
						.getChildText("dateOfDeparture");
				String timeOfDeparture = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime")
						.getChildText("timeOfDeparture");

				// getting arrival date info

				String dateOfArrival = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime").getChildText("dateOfArrival");
				String timeOfArrival = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime").getChildText("timeOfArrival");
				
				//getting equipment type
				String equipment = flightInfo.getChild("flightInformation")
						.getChild("productDetail").getChildText("equipmentType");

				deptCal = getCalendarObject("ddMMyy HH:mm:ss",
						dateOfDeparture, timeOfDeparture);
				arrivalCal = getCalendarObject("ddMMyy HH:mm:ss",
						dateOfArrival, timeOfArrival);

				// Calendar searches work out leg duration from the departure and arrival
				// timestamps. Other searches take it from the EFT attribute.
				if (isCalendarSearch) {
					// calculating journey duration

					if (deptCal != null && arrivalCal != null) {
						flightLegs.setJourneyDuration(getCalculatedJourneyTime(
								deptCal, arrivalCal));
					}
				} else {

					attributeDetailsEle = flightInfo
							.getChild("flightInformation").getChild(
									"attributeDetails");

					unitQualifier = attributeDetailsEle
							.getChildText("attributeType");

					// Only an "EFT" attribute supplies the flying time. A missing attributeType
					// throws here and is caught by the outer catch, which stops the whole loop.
					if (unitQualifier.equalsIgnoreCase("EFT")) {
						totalJourneyDuration = attributeDetailsEle
								.getChildText("attributeDescription");
					}
					try {
						if (totalJourneyDuration != null
								&& !totalJourneyDuration.equals("")) {
							// The EFT value is read as HHMM: "0235" becomes "2h 35m". Fewer than
							// two characters makes substring throw, and the inner catch only logs
							// it, so the leg keeps no duration.
							totalJourneyHourDuration = totalJourneyDuration
									.substring(0, 2);
							totalJourneyMinDuration = totalJourneyDuration
									.substring(2);

							if (totalJourneyHourDuration == null
									|| totalJourneyHourDuration.equals("")) {
								totalJourneyHourDuration = "0";
							}

							if (totalJourneyMinDuration == null
									|| totalJourneyMinDuration.equals("")) {
								totalJourneyMinDuration = "0";
							}

							int hours = Integer
									.parseInt(totalJourneyHourDuration);
							int minutes = Integer
									.parseInt(totalJourneyMinDuration);

							flightLegs.setJourneyDuration((hours) + "h "
									+ (minutes) + "m");
						}

					} catch (Exception ex) {
						CallLog.error(5, methodName
								+ "Exception inside addflightLegs in :: "
								+ "error cause = :" + ex);
						CallLog.printStackTrace(5, ex);
					}
				}
				// if prevLegArrivalTimeCal is not null then calculate
				// connection wait time
				if (prevLegArrivalTimeCal != null) {
					flightLegs
							.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(
									prevLegArrivalTimeCal, deptCal));
				}

				// segmentCount always equals u, so these two checks mark the first and last leg of
				// the itinerary.
				if (segmentCount == 0) {
					deptItineraryCal = getCalendarObject(
							"ddMMyy HH:mm:ss", dateOfDeparture,
							timeOfDeparture);
				}

				if (segmentCount == (segmentSize - 1)) {
					arrItineraryCalCal = getCalendarObject(
							"ddMMyy HH:mm:ss", dateOfArrival,
							timeOfArrival);
				}

				// getting departure airport inforamtion and its
				// terminal

				List loc = flightInfo.getChild("flightInformation")
						.getChildren("location");
				// The first location is the departure airport and the second is the arrival
				// airport. Fewer than two locations throws and ends processing.
				Element dp = (Element) loc.get(0);
				JXPathContext xpRootDp = JXPathContext.newContext(dp);

				String DepartureAirport = dp.getChildText("locationId");
				itDP = xpRootDp.iteratePointers("terminal");
				// dpTerminal and apTerminal are declared outside the loop and only change when a
				// terminal element is present. A leg with no terminal therefore inherits the
				// previous leg's terminal.
				while (itDP.hasNext()) {
					Pointer terminalIfo = (Pointer) itDP.next();
					// When several terminal elements are present, the last one wins.
					dpTerminal = (String) terminalIfo.getValue();

				}

				// getting arrival airport and its terminal information

				Element ap = (Element) loc.get(1);
				JXPathContext xpRootAp = JXPathContext.newContext(ap);
				itAP = xpRootAp.iteratePointers("terminal");
				while (itAP.hasNext()) {
					Pointer terminalIfo = (Pointer) itAP.next();
					apTerminal = (String) terminalIfo.getValue();
				}
				String ArrivalAirport = ap.getChildText("locationId");

				// getting carrier and flight number info

				String oac = flightInfo.getChild("flightInformation")
						.getChild("companyId").getChildText("operatingCarrier");
				String mac = flightInfo.getChild("flightInformation")
						.getChild("companyId").getChildText("marketingCarrier");

				// An empty or absent operating carrier falls back to the marketing carrier, so the
				// leg is treated as self-operated.
				if (oac == null || oac.equals("")) {
					oac = mac;
				}

				// The "operated by" flag is set only when the two carriers differ. The operating
				// airline is stored in both cases.
				if (!(mac.equalsIgnoreCase(oac))) {
					flightLegs.setOperatedByFound(true);
					flightLegs.setOperatedByAirline(oac);
				} else {
					flightLegs.setOperatedByAirline(oac);
				}

				String fno = flightInfo.getChild("flightInformation")
						.getChildText("flightOrtrainNumber");

				// ****************************************
				// Technical stop information
				// ***************************************

				// this abstract level will give total technical stop
				// elements
				// count

				int techInfoLen = techInfo.size();
				String stopover = "0";
				// A flightDetails element with a single child cannot contain a technicalStop, so
				// the scan is skipped.
				if (techInfoLen > 1) {
					for (int i = 0; i < techInfoLen; i++) {
						Element techInfoTag = techInfo.get(i);
						if (techInfoTag.getName().equalsIgnoreCase(
								"technicalStop")) {
							technicalStopEle = techInfoTag;
							// Each stop is expected as an arrival/departure pair of child
							// elements, so the stop count is half the children: four children give
							// "2". An odd count rounds down.
							stopover = (techInfoTag.getChildren().size() / 2)
									+ "";
						}
					}
				} else {
					stopover = "0";
				}

				// Finding out the information of each technical stop
				// element

				Element stopElement = null;
				int stopCount = 0;

				List<HashMap> stopSegmentList = new ArrayList<HashMap>();
				HashMap eachMap = null;
				HashMap eachMapNext = null;

				if (technicalStopEle != null) {
					stopDetails = technicalStopEle.getChildren("stopDetails");

					Calendar arrStopCal = null;
					Calendar depStopCal = null;

					if (stopDetails != null && stopDetails.size() > 0) {
						for (int v = 0; v < stopDetails.size(); v++) {
							stopElement = stopDetails.get(v);

							// Even-indexed stopDetails open a new stop map. Only an "AA" arrival
							// fills it, so a non-"AA" entry at an even index leaves a map with no
							// arrival data.
							if (v % 2 == 0) {
								eachMap = new HashMap();

								if (stopElement.getChildText("dateQualifier")
										.equalsIgnoreCase("AA")) {
									eachMap.put("arrivalDate", stopElement
											.getChildText("date"));
									eachMap.put("arrivalTime", stopElement
											.getChildText("firstTime"));
									eachMap.put("stopAirPort",stopElement
											.getChildText("locationId"));
									arrStopCal = getCalendarObject(
											"ddMMyy HH:mm:ss",
											stopElement.getChildText("date"),
											stopElement
													.getChildText("firstTime"));
								}
							}
							// Odd-indexed entries add the departure to the map opened just before.
							// This relies on the arrival/departure order; an odd entry with no
							// preceding even one would find eachMap null and abort the whole
							// option through the outer catch.
							if ((v % 2 == 1)
									&& stopElement.getChildText("dateQualifier")
											.equalsIgnoreCase("AD")) {
								eachMap.put("deptDate", stopElement
										.getChildText("date"));
								eachMap.put("deptTime", stopElement
										.getChildText("firstTime"));

								depStopCal = getCalendarObject(
										"ddMMyy HH:mm:ss",
										stopElement.getChildText("date"),
										stopElement.getChildText("firstTime"));
							}

							// A stop is kept only once both its arrival and departure calendars
							// are parsed. arrStopCal and depStopCal are not reset between pairs,
							// so a later pair that fails to parse can reuse an earlier stop's
							// times.
							if ((v % 2 == 1) && (arrStopCal != null)
									&& (depStopCal != null)) {
								eachMap.put(
										"layoverTime",
										getCalculatedJourneyTime(arrStopCal,
												depStopCal));
								eachMap.put("arrStopCal", arrStopCal);
								eachMap.put("depStopCal", depStopCal);
								stopSegmentList.add(eachMap);
								// Cleared so the next pair must open its own map and cannot add to
								// a stop that is already stored in the list.
								eachMap = null;
							}
						}

					}
				}
				// End of Technical stop Information

				if (u == 0) {
					eachOptionSegment.setOrigin(DepartureAirport);
				}
				if ((u + 1) == segmentSize) {
					eachOptionSegment.setDestination(ArrivalAirport);
				}
				// putting the information in flightlegs element

				flightLegs.setOrigin(DepartureAirport);
				flightLegs.setOriginName(DepartureAirport);
				flightLegs.setDestination(ArrivalAirport);
				flightLegs.setDestinationName(ArrivalAirport);

				flightLegs.setArrDate(AmadeusRequestUtil.changeDateFormat(
						"ddMMyy",
						"yyyy-MM-dd", dateOfArrival));
		
				flightLegs.setArrTime(changeTimeFormatAmadeus("", "",
						timeOfArrival));
					
				flightLegs.setDepDate(AmadeusRequestUtil.changeDateFormat(
						"ddMMyy",
						"yyyy-MM-dd", dateOfDeparture));
				
				flightLegs.setDepTime(changeTimeFormatAmadeus("", "",
						timeOfDeparture));

				flightLegs.setDepTerminal(dpTerminal);
				flightLegs.setArrTerminal(apTerminal);
				flightLegs.setFlightNumber(fno);
				flightLegs.setCarrier(mac);
				flightLegs.setCarrierName(mac);
				flightLegs.setStopover(stopover);
				flightLegs.setEquipment(equipment);
				
				String dateStr = "";
				String timeStr = "";

				// get all stop details
				if (!(stopSegmentList.isEmpty())) {

					// Only one or two technical stops are split into sub-legs. With three or more,
					// stopSegmentList is filled but technicalStopList stays empty.
					if (stopSegmentList.size() == 1) {
						eachMap = stopSegmentList.get(0);

						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin(DepartureAirport);
						eachTechnicalStop.setDestination((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String) eachMap
								.get("stopAirPort"));
						

						// The first sub-leg starts when the whole leg starts, so it reuses the
						// leg's own formatted departure values.
						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());

						// setting the layover time
						eachTechnicalStop.setLayOverTime("");

						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										deptCal, ((Calendar) eachMap
												.get("arrStopCal"))));

						dateStr = (String) eachMap.get("arrivalDate");
						timeStr = (String) eachMap.get("arrivalTime");

						// An empty stop date or time is passed through unchanged instead of being
						// reformatted. A missing value (null) would throw here.
						if (!dateStr.equals("")) {
							eachTechnicalStop.setArrDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setArrDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setArrTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setArrTime(timeStr);
						}

						eachTechnicalStop.setShowLayoverTime(false);

						technicalStopList.add(eachTechnicalStop);

						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setDestination(ArrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");

						dateStr = (String) eachMap.get("deptDate");
						timeStr = (String) eachMap.get("deptTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setDepDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setDepDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setDepTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setDepTime(timeStr);
						}

						// The layover of the second sub-leg is the ground time at the stop it
						// departs from. That time is the arrival-to-departure gap computed when
						// the stop pair was read.
						eachTechnicalStop.setLayOverTime((String) eachMap
								.get("layoverTime"));

						eachTechnicalStop.setShowLayoverTime(true);

						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										((Calendar) eachMap.get("depStopCal")),
										arrivalCal));

						// The last sub-leg ends when the whole leg ends, so it copies the leg's
						// arrival values.
						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());

						technicalStopList.add(eachTechnicalStop);

					} else if (stopSegmentList.size() == 2) {
						eachMap = stopSegmentList.get(0);

						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin(DepartureAirport);
						eachTechnicalStop.setDestination((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String) eachMap
								.get("stopAirPort"));
						

						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());

						// setting the layover time
						eachTechnicalStop.setLayOverTime("");
						
						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										deptCal, ((Calendar) eachMap
												.get("arrStopCal"))));

						dateStr = (String) eachMap.get("arrivalDate");
						timeStr = (String) eachMap.get("arrivalTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setArrDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setArrDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setArrTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setArrTime(timeStr);
						}
						eachTechnicalStop.setShowLayoverTime(false);
						technicalStopList.add(eachTechnicalStop);

						// --------------
						// Next tech stop info
						// --------------
						eachMapNext = stopSegmentList.get(1);
						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setDestination((String) eachMapNext
								.get("stopAirPort"));
						eachTechnicalStop
								.setStopOverAirPort((String) eachMapNext
										.get("stopAirPort"));

						// The middle sub-leg departs the first stop and arrives at the second. Its
						// departure comes from eachMap and its arrival from eachMapNext.
						dateStr = (String) eachMap.get("deptDate");
						timeStr = (String) eachMap.get("deptTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setDepDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setDepDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setDepTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setDepTime(timeStr);
						}

						eachTechnicalStop.setLayOverTime((String) eachMap
								.get("layoverTime"));

						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										((Calendar) eachMap.get("depStopCal")),
										((Calendar) eachMapNext
												.get("arrStopCal"))));

						dateStr = (String) eachMapNext.get("arrivalDate");
						timeStr = (String) eachMapNext.get("arrivalTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setArrDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setArrDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setArrTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setArrTime(timeStr);
						}

						eachTechnicalStop.setShowLayoverTime(true);

						technicalStopList.add(eachTechnicalStop);

						// --------------
						// LAST tech stop info
						// --------------
						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop
								.setOrigin((String) eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setDestination(ArrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");

						dateStr = (String) eachMapNext.get("deptDate");
						timeStr = (String) eachMapNext.get("deptTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setDepDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setDepDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setDepTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setDepTime(timeStr);
						}

						eachTechnicalStop.setLayOverTime((String) eachMapNext
								.get("layoverTime"));
						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										((Calendar) eachMapNext
												.get("depStopCal")), arrivalCal));

						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());

						eachTechnicalStop.setShowLayoverTime(true);
						technicalStopList.add(eachTechnicalStop);
					}
				}
				// set technical stop array list in flight leg object
				flightLegs.setTechnicalStopList(technicalStopList);
				// Adding the flight leg segment in to the list
				flightLegList.add(flightLegs);
				// setting the prev leg arrival time for calculation of connection wait time
				prevLegArrivalTimeCal = arrivalCal;
				segmentCount++;
			}

		} catch (Exception e) {
			CallLog.error(5,
					methodName + "addflightLeg Error whiile parsing "
							+ "flight legs data:" + e);
			CallLog.printStackTrace(5, e);
		}
		return flightLegList;
	}


    /**
     * Raw types are used because JDOM getChildren and JXPath selectNodes return untyped lists and
     * iterators, so each element is cast on the way out.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public FlightCalendarFareSearchResponseBean parseMasterPricerCalendarAvailabiltyResponse(
            FlightCalendarFareSearchResponseBean flightSearchResBean, Document fmpcaqRespJdoc,
            FlightSearchRequestBean flightSearchRequestBean, String tripType,
            FlightSearchResponseBean flightSearchReBean, Map<String, String> credentials) {

        String log = new StringBuilder("[AmadeusWSUtil]parseMasterPricerCalendarAvailabiltyResponse[").append(tripType)
                .append("]").append(">>").toString();
        // Passenger counts are indexed by position: 0 adults, 1 children, 2 infants. Later lookups
        // of paxFareProduct depend on this order.
        int[] PsngList = new int[3];

        PsngList[0] = flightSearchRequestBean.getNoOfAdults();
        PsngList[1] = flightSearchRequestBean.getNoOfChilds();
        PsngList[2] = flightSearchRequestBean.getNoOfInfants();

        List<FlightOption> calendarJourneyDateFltOptionList = null;

        // When a plain search response was passed in, its onward options are sorted now and
        // appended to the calendar result at the end. Sorting happens in place on the caller's
        // list.
        if (flightSearchReBean != null) {
            CallLog.info(5, new StringBuilder(log).append("Onward calendarJourneyDateFltOptionList.size() : = ")
                    .append(flightSearchReBean.getOnwardFlightOptions().size()).toString());

            calendarJourneyDateFltOptionList = flightSearchReBean.getOnwardFlightOptions();

            Collections.sort(calendarJourneyDateFltOptionList, FlightOption.sortedFlightOptions);
        }
        // CURRENCY_RATE and SUPPLIER_CURRENCY must both be present in credentials. A missing rate
        // makes Double.valueOf fail, and a missing supplier currency makes the next comparison
        // fail, before any parsing starts.
        double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
        String pccId = credentials.get("PCC_ID");
        boolean isConversionRequired = false;

        // Conversion is wanted only when the configured supplier currency differs from the
        // customer's preferred currency, ignoring case.
        if (!configuredSupplierCurrency.equalsIgnoreCase(flightSearchRequestBean.getPreferedCurrency())) {
            isConversionRequired = true;
        }

        JXPathContext xpRoot = JXPathContext.newContext(fmpcaqRespJdoc);
        String errorStr = getErrorCalendarMessageStr(xpRoot, "Fare_MasterPricerCalendar");

        // An empty error string means the reply carries no error. Anything else skips all parsing
        // and returns the bean untouched.
        if (errorStr.length() < 1) {
            Iterator noOfFare = xpRoot.iteratePointers("/Envelope/Body/Fare_MasterPricerCalendarReply/recommendation");
            List flightIndex = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerCalendarReply/flightIndex");
            List fareAmadeus = xpRoot.selectNodes("/Envelope/Body/Fare_MasterPricerCalendarReply/conversionRate");

            // The reply is expected to hold at least one conversionRate with a
            // conversionRateDetail. Its currency is the one the amounts in the reply are quoted
            // in.
            Element conversationRateE = (Element) fareAmadeus.get(0);
            String supplierCurrency = ((Element) conversationRateE.getChildren("conversionRateDetail").get(0))
                    .getChildText("currency");
            Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");

            // Options are built only when the reply currency matches the configured supplier
            // currency. Otherwise the mismatch is logged and recorded below, and no calendar
            // options are added.
            if (supplierCurrency.equalsIgnoreCase(configuredSupplierCurrency)) {
                FlightFare flightFare = null;
                int countF = 0;
                List<FlightLegs> flightLegT = null;
                // Starts as a large sentinel so the first option's total always replaces it. It is
                // compared against unconverted totals.
                double cheapestFare = 10000000.0D;
                String totalJourneyDuration = "";
                String totalJourneyHourDuration = "";
                String totalJourneyMinDuration = "";
                int totalJournyDurationInMin = 0;
                List<FlightCalendarOption> onwardCalFlightOptions = new ArrayList();
                FlightCalendarOption claFlightOption = null;
                AmadeusFlightOptionDetails amadeusOptionDetails = null;
                boolean isPlatingCarrierFound = false;
                String platingCarrier = null;

                if (headerItr != null) {
                    Element headerElement = null;

                    // Only the last Header node is kept when several match.
                    while (headerItr.hasNext()) {
                        headerElement = (Element) ((Pointer) headerItr.next()).getNode();
                    }

                    // Session id, security token and sequence number from the reply header are
                    // shared by every option built below. A later booking step can then continue
                    // the same session. A missing Session or TransactionFlowLink child throws
                    // here.
                    if (headerElement != null) {
                        amadeusOptionDetails = new AmadeusFlightOptionDetails();
                        amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
                        amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink")
                                .getChild("Consumer").getChildText("UniqueID"));
                        amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
                        amadeusOptionDetails
                                .setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
                        amadeusOptionDetails.setSequenceNo(
                                Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
                    }
                }

                // Each recommendation carries one fare, and each segmentFlightRef inside it makes
                // one calendar option with that fare.
                while (noOfFare.hasNext()) {
                    ++countF;
                    Pointer farePtr = (Pointer) noOfFare.next();
                    Element fareDetails = (Element) farePtr.getNode();
                    JXPathContext abspath1 = xpRoot.getRelativeContext(farePtr);
                    Iterator fareWRTFlight = abspath1.iteratePointers("segmentFlightRef");

                    while (fareWRTFlight.hasNext()) {
                        // Per-option state is reset here because these variables live outside the
                        // loop. Without the reset, one option's carrier or duration would carry
                        // over into the next.
                        platingCarrier = null;
                        List codeShareDetailsList = null;
                        isPlatingCarrierFound = false;
                        totalJourneyDuration = "";
                        totalJourneyHourDuration = "";
                        totalJourneyMinDuration = "";
                        totalJournyDurationInMin = 0;
                        claFlightOption = new FlightCalendarOption();
                        claFlightOption.setFareFound(true);
                        claFlightOption.setPccId(pccId);
                        flightFare = new FlightFare();
                        flightLegT = new ArrayList();
                        Pointer fareWRTFlightPtr = (Pointer) fareWRTFlight.next();
                        Element fareRef = (Element) fareWRTFlightPtr.getNode();
                        List refDetailList = fareRef.getChildren("referencingDetail");
                        Element refNumber = (Element) refDetailList.get(0);
                        // Only the first flightIndex is read, so only onward groups are resolved.
                        // refNumber is one-based: a refNumber of 1 selects groupOfFlights index 0.
                        Element firstFlightIndex = (Element) flightIndex.get(0);
                        List noOfFlightsIndex1 = firstFlightIndex.getChildren("groupOfFlights");
                        Element flightDetailsSeg1 = (Element) noOfFlightsIndex1
                                .get(Integer.parseInt(refNumber.getChildText("refNumber")) - 1);
                        Element proposalEle = null;
                        Element proposalChildEle = null;
                        String unitQualifier = null;

                        try {
                            List eft = flightDetailsSeg1.getChildren("propFlightGrDetail");

                            // The third flightProposal (index 2) holds the marketing carrier when
                            // its qualifier is MCX. A failure here is logged and leaves the onward
                            // airline unset.
                            for (int h = 0; h < eft.size(); ++h) {
                                proposalEle = (Element) eft.get(h);
                                List flightProposal = proposalEle.getChildren("flightProposal");
                                proposalChildEle = (Element) flightProposal.get(2);
                                unitQualifier = proposalChildEle.getChildText("unitQualifier");
                                if (unitQualifier.equalsIgnoreCase("MCX")) {
                                    claFlightOption.setOnwardAirline(proposalChildEle.getChildText("ref"));
                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5, new StringBuilder(log)
                                    .append("Exception while getting onwarAirline :: error cause = ").append(ex)
                                    .toString());
                            CallLog.printStackTrace(5, ex);
                        }

                        try {
                            List eft = flightDetailsSeg1.getChildren("propFlightGrDetail");
                            if (eft != null && !eft.isEmpty()) {
                                for (int h = 0; h < eft.size(); ++h) {
                                    proposalEle = (Element) eft.get(h);
                                    List flightProposal = proposalEle.getChildren("flightProposal");
                                    // The second flightProposal (index 1) holds the elapsed flying
                                    // time when its qualifier is EFT, written as hhmm.
                                    Element eftInfo = (Element) flightProposal.get(1);
                                    unitQualifier = eftInfo.getChildText("unitQualifier");
                                    if (unitQualifier.equalsIgnoreCase("EFT")) {
                                        totalJourneyDuration = eftInfo.getChildText("ref");
                                    }

                                    CallLog.info(5,
                                            new StringBuilder("totalJourneyDuration = ").append(totalJourneyDuration)
                                                    .toString());
                                    if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
                                        // The first two digits are hours and the rest are minutes.
                                        // For example, "0245" gives 2 h and 45 min, which
                                        // getJourneyTimeInMinutes turns into 165. A value shorter
                                        // than two characters throws and is logged, leaving the
                                        // duration at 0.
                                        totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
                                        totalJourneyMinDuration = totalJourneyDuration.substring(2);
                                        if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
                                            totalJourneyHourDuration = "0";
                                        }

                                        if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
                                            totalJourneyMinDuration = "0";
                                        }

                                        totalJournyDurationInMin = getJourneyTimeInMinutes(
                                                Integer.parseInt(totalJourneyHourDuration),
                                                Integer.parseInt(totalJourneyMinDuration));
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            CallLog.error(5,
                                    new StringBuilder(log)
                                            .append("Exception oneway calendar while getting total journey duration :: error cause = ")
                                            .append(ex).toString());
                            CallLog.printStackTrace(5, ex);
                        }

                        // Legs come back in segment order. Later, groupOfFares entry gf is written
                        // onto leg gf, so the two lists must line up.
                        flightLegT.addAll(addflightLegs(flightDetailsSeg1, fareDetails, new StringBuilder(), true));
                        CallLog.info(5, new StringBuilder(log).append("Onward refDetailList.size() : = ")
                                .append(refDetailList.size()).toString());

                        try {
                            Element platingCarrierEle = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                            codeShareDetailsList = platingCarrierEle.getChild("paxFareDetail")
                                    .getChildren("codeShareDetails");
                            if (codeShareDetailsList != null && codeShareDetailsList.size() > 0) {
                                Iterator codeShareItr = codeShareDetailsList.iterator();

                                while (codeShareItr.hasNext()) {
                                    Element eachCodeShareEle = (Element) codeShareItr.next();
                                    // The codeShareDetails entry with transport stage qualifier V
                                    // names the plating carrier. If several match, the last one
                                    // wins.
                                    if (eachCodeShareEle.getChild("transportStageQualifier") != null
                                            && eachCodeShareEle.getChildText("transportStageQualifier")
                                            .equalsIgnoreCase("V")) {
                                        platingCarrier = eachCodeShareEle.getChildText("company");
                                        isPlatingCarrierFound = true;
                                    }
                                }
                            }
                        } catch (Exception exx) {
                            CallLog.error(5, new StringBuilder(log)
                                    .append("Exception in oneway calendar while getting plating carrier :: error cause = ")
                                    .append(exx).toString());
                            CallLog.printStackTrace(5, exx);
                        }

                        // Without a V entry, the marketing carrier from MCX stands in as the
                        // plating carrier. That value may itself be null if MCX was not found.
                        if (!isPlatingCarrierFound) {
                            CallLog.info(5, new StringBuilder(log)
                                    .append("Inside oneway calendar platingCarrier not found case").toString());
                            platingCarrier = claFlightOption.getOnwardAirline();
                        }

                        claFlightOption.setPlatingCarrier(platingCarrier);
                        double cbf = 0.0D;
                        double ibf = 0.0D;
                        double cbt = 0.0D;
                        double ibt = 0.0D;
                        // The first paxFareProduct is taken as the adult fare. Its amounts are per
                        // passenger, and base fare is total minus tax. For example, a total of
                        // 5000 with tax 800 gives a base of 4200; for two adults that is 8400 base
                        // and 1600 tax.
                        Element afd = (Element) fareDetails.getChildren("paxFareProduct").get(0);
                        String adTF = afd.getChild("paxFareDetail").getChildText("totalFareAmount");
                        String adTT = afd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                        double baseFare = Double.parseDouble(adTF) - Double.parseDouble(adTT);
                        double abf = baseFare * PsngList[0];
                        double abt = Double.parseDouble(adTT) * PsngList[0];
                        if (PsngList[1] > 0) {
                            // The child fare sits at index 1 only when children were requested.
                            Element cfd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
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
                            // The infant fare follows the child fare. It is at index 1 with no
                            // children and at index 2 with children, so the reply order must match
                            // the request's passenger types.
                            if (PsngList[1] == 0) {
                                infd = (Element) fareDetails.getChildren("paxFareProduct").get(1);
                            } else {
                                infd = (Element) fareDetails.getChildren("paxFareProduct").get(2);
                            }

                            String infTF = infd.getChild("paxFareDetail").getChildText("totalFareAmount");
                            String infTT = infd.getChild("paxFareDetail").getChildText("totalTaxAmount");
                            double infBaseFare = Double.parseDouble(infTF) - Double.parseDouble(infTT);
                            ibf = infBaseFare * PsngList[2];
                            ibt = Double.parseDouble(infTT) * PsngList[2];
                            flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
                            flightFare.setInfantTax(getConvertedValue(ibt, conversionRate, isConversionRequired));
                        }

                        // These sums stay in the supplier currency and are stored as the actual
                        // totals. The display fields below get the converted values.
                        double tt = abt + cbt + ibt;
                        double bp = abf + cbf + ibf;
                        double total = abf + cbf + ibf + abt + cbt + ibt;
                        String fareTypeRefNonRef = "";

                        try {
                            // Any description without either NON-REFUNDABLE spelling counts as
                            // refundable. If the path is missing, the value stays empty and only a
                            // log line is written.
                            fareTypeRefNonRef = fareDetails.getChild("paxFareProduct").getChild("fare")
                                    .getChild("pricingMessage").getChildText("description");
                            if (fareTypeRefNonRef.contains("NON-REFUNDABLE")) {
                                fareTypeRefNonRef = "NON-REFUNDABLE";
                            } else if (fareTypeRefNonRef.contains("NON REFUNDABLE")) {
                                fareTypeRefNonRef = "NON-REFUNDABLE";
                            } else {
                                fareTypeRefNonRef = "REFUNDABLE";
                            }
                        } catch (Exception refNonRefEx) {
                            CallLog.error(5, new StringBuilder(log).append(
                                    "Exception in finding fare Refundable or Non-Refundable for[" + countF + "]****:")
                                    .append(refNonRefEx).toString());
                        }

                        Element fareDetailsT = fareDetails.getChild("paxFareProduct").getChild("fareDetails");
                        List groupOfFaresL = fareDetailsT.getChildren("groupOfFares");

                        // If there are more groupOfFares than legs, get throws an
                        // IndexOutOfBoundsException. That exception is not caught here and aborts
                        // the whole parse.
                        for (int gf = 0; gf < groupOfFaresL.size(); ++gf) {
                            Element groupOfFaresE = (Element) groupOfFaresL.get(gf);
                            String rbdT = groupOfFaresE.getChild("productInformation").getChild("cabinProduct")
                                    .getChildText("rbd");
                            flightLegT.get(gf).setBookingClass(rbdT);
                        }

                        String cabin = fareDetailsT.getChild("majCabin").getChild("bookingClassDetails")
                                .getChildText("designator");
                        cabin = cabin != null ? cabin : "";
                        String fareType = fareDetailsT.getChild("groupOfFares").getChild("productInformation")
                                .getChild("fareProductDetail").getChildText("fareType");
                        fareType = fareType != null ? fareType : "";
                        // Any cabin code other than M, F or C, including an empty one, maps to
                        // PREMIUM ECONOMY.
                        cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY"
                                : (cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
                                : (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY"));
                        // Only fare type RP is reported as a published fare. Every other value,
                        // including an empty one, becomes a uni fare.
                        fareType = fareType.equalsIgnoreCase("RP") ? "Published Fare" : "Uni Fare";
                        flightFare.setFareType(fareType);
                        flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
                        flightFare.setActualTotalBaseFare(bp);
                        flightFare.setActualTotalTaxFare(tt);
                        flightFare.setActualTotalFare(total);
                        flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
                        flightFare.setAdultTax(getConvertedValue(abt, conversionRate, isConversionRequired));
                        flightFare.setCabinClass(cabin);
                        flightFare.setRefundableInfo(fareTypeRefNonRef);
                        flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
                        flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
                        flightFare.setTotalNet(getConvertedValue(total, conversionRate, isConversionRequired));
                        String onwardDate = "";
                        int totalStopOver = 0;
                        int v = 0;
                        Set<String> airlineSet = new HashSet();
                        boolean isMultiCarrierForApplyRule = false;
                        if (!flightLegT.isEmpty()) {
                            Iterator legItr = flightLegT.iterator();

                            while (legItr.hasNext()) {
                                FlightLegs eachLeg = (FlightLegs) legItr.next();
                                // A leg counts as single-carrier only when its marketing carrier,
                                // operating carrier and plating carrier all match. The set then
                                // catches options that mix different carriers across legs.
                                if (eachLeg.getCarrier().equalsIgnoreCase(eachLeg.getOperatedByAirline())
                                        && eachLeg.getCarrier().equalsIgnoreCase(platingCarrier)) {
                                    airlineSet.add(eachLeg.getCarrier());
                                } else {
                                    isMultiCarrierForApplyRule = true;
                                    airlineSet.add(eachLeg.getCarrier());
                                }

                                // The first leg's departure date, in yyyy-MM-dd, is the option's
                                // onward date. It is compared below against the dd-MM-yyyy window
                                // dates.
                                if (v == 0) {
                                    onwardDate = eachLeg.getDepDate();
                                }

                                try {
                                    // A stopover value that is not numeric is logged and counted
                                    // as zero.
                                    totalStopOver += Integer.parseInt(eachLeg.getStopover());
                                } catch (Exception e) {
                                    CallLog.error(5, new StringBuilder(log).append(
                                            "Exception while getting total stop over :: error cause = ").append(e)
                                            .toString());
                                    CallLog.printStackTrace(5, e);
                                }

                                ++v;
                            }
                        }

                        if (!isMultiCarrierForApplyRule && airlineSet.size() > 1) {
                            isMultiCarrierForApplyRule = true;
                        }

                        claFlightOption.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
                        claFlightOption.setStopover(String.valueOf(totalStopOver));
                        claFlightOption.setOnwardDateFormat(getDateObject("yyyy-MM-dd", onwardDate));
                        claFlightOption.setOnwardDate(
                                AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy", onwardDate));
                        claFlightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
                        claFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
                        claFlightOption.setDestination(flightSearchRequestBean.getDestination());
                        claFlightOption.setSupplierCurrency(supplierCurrency);
                        claFlightOption.setCurrencyRate(conversionRate);
                        claFlightOption.setLCCFlight(false);
                        claFlightOption.setServiceVendor("Amadeus");
                        claFlightOption.setTotalJourneyDuration(totalJournyDurationInMin);
                        claFlightOption.setCheapestOption(false);
                        claFlightOption.setFlightFare(flightFare);
                        claFlightOption.setFlightlegs(flightLegT);
                        // cheapestFare tracks the lowest unconverted total. The cheapest test
                        // below compares it with converted totals, which only agree when no
                        // conversion was applied.
                        if (total < cheapestFare) {
                            cheapestFare = total;
                        }

                        claFlightOption.setTotalFare(getConvertedValue(total, conversionRate, isConversionRequired));
                        onwardCalFlightOptions.add(claFlightOption);
                    }
                }

                try {
                    // The trip type is compared ignoring case. Only OneWay builds the calendar;
                    // Return falls through to an empty branch.
                    if (tripType.equalsIgnoreCase("OneWay")) {
                        CallLog.info(5, new StringBuilder(log)
                                .append("Before Amadeus Response Calendar Onward Flight Option:")
                                .append(flightSearchResBean.getCalFlightOptions().size()).toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("finally cheapestFare = ").append(cheapestFare).toString());
                        String onwardJourneyDate = flightSearchRequestBean.getOnwardDate();
                        CallLog.info(5,
                                new StringBuilder(log).append("onwardJourneyDate = ").append(onwardJourneyDate).toString());
                        // The requested onward date must be yyyy-MM-dd. The seven window dates,
                        // from three days before to three days after, are rendered as dd-MM-yyyy
                        // to match option onward dates.
                        Date onwardDateObj = getDateObject("yyyy-MM-dd", onwardJourneyDate);
                        String previousThreeOnward = getPreviousORNextFormat(onwardDateObj, -3, "dd-MM-yyyy");
                        String previousTwoOnward = getPreviousORNextFormat(onwardDateObj, -2, "dd-MM-yyyy");
                        String previousOneOnward = getPreviousORNextFormat(onwardDateObj, -1, "dd-MM-yyyy");
                        String journeyDateOnward = AmadeusRequestUtil.changeDateFormat("yyyy-MM-dd", "dd-MM-yyyy",
                                onwardJourneyDate);
                        String nextOneOnward = getPreviousORNextFormat(onwardDateObj, 1, "dd-MM-yyyy");
                        String nextTwoOnward = getPreviousORNextFormat(onwardDateObj, 2, "dd-MM-yyyy");
                        String nextThreeOnward = getPreviousORNextFormat(onwardDateObj, 3, "dd-MM-yyyy");
                        CallLog.info(5,
                                new StringBuilder(log).append("previousThreeOnward = ").append(previousThreeOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("previousTwoOnward = ").append(previousTwoOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("previousOneOnward = ").append(previousOneOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("journeyDateOnward = ").append(journeyDateOnward)
                                        .toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("nextOneOnward = ").append(nextOneOnward).toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("nextTwoOnward = ").append(nextTwoOnward).toString());
                        CallLog.info(5,
                                new StringBuilder(log).append("nextThreeOnward = ").append(nextThreeOnward).toString());
                        // Each slot stands for one day of the window, from minus three at index 0
                        // to plus three at index 6. It records whether any priced option landed on
                        // that day.
                        Boolean[] fareFoundFlag = new Boolean[]{false, false, false, false, false, false, false};
                        if (onwardCalFlightOptions != null && onwardCalFlightOptions.size() > 0) {
                            Iterator calOptionItr = onwardCalFlightOptions.iterator();

                            while (calOptionItr.hasNext()) {
                                FlightCalendarOption eachCalOption = (FlightCalendarOption) calOptionItr.next();
                                // Uses <= so every option tied at the lowest fare is flagged
                                // cheapest.
                                if (eachCalOption.getTotalFare() <= cheapestFare) {
                                    eachCalOption.setCheapestOption(true);
                                }

                                if (eachCalOption.getOnwardDate().equalsIgnoreCase(previousThreeOnward)) {
                                    fareFoundFlag[0] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(previousTwoOnward)) {
                                    fareFoundFlag[1] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(previousOneOnward)) {
                                    fareFoundFlag[2] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(journeyDateOnward)) {
                                    fareFoundFlag[3] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(nextOneOnward)) {
                                    fareFoundFlag[4] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(nextTwoOnward)) {
                                    fareFoundFlag[5] = true;
                                } else if (eachCalOption.getOnwardDate().equalsIgnoreCase(nextThreeOnward)) {
                                    fareFoundFlag[6] = true;
                                }
                            }
                        }

                        CallLog.info(5,
                                new StringBuilder(log).append("previousThreeReturn Fare Found Flags = ")
                                        .append(fareFoundFlag[0]).append(" ").append(fareFoundFlag[1]).append(" ")
                                        .append(fareFoundFlag[2]).append(" ").append(fareFoundFlag[3]).append(" ")
                                        .append(fareFoundFlag[4]).append(" ").append(fareFoundFlag[5]).append(" ")
                                        .append(fareFoundFlag[6]).toString());
                        // Every day in the window with no priced option gets a placeholder marked
                        // fare-not-found. The calendar therefore always shows all seven days.
                        if (!fareFoundFlag[0]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(previousThreeOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousThreeOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[1]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(previousTwoOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousTwoOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[2]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(previousOneOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", previousOneOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[3]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(journeyDateOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", journeyDateOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[4]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(nextOneOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextOneOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[5]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(nextTwoOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextTwoOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        if (!fareFoundFlag[6]) {
                            claFlightOption = new FlightCalendarOption();
                            claFlightOption.setFareFound(false);
                            claFlightOption.setCheapestOption(false);
                            claFlightOption.setOnwardDate(nextThreeOnward);
                            claFlightOption.setOnwardDateFormat(getDateObject("dd-MM-yyyy", nextThreeOnward));
                            onwardCalFlightOptions.add(claFlightOption);
                        }

                        // Options are sorted after the placeholders are added, so empty days fall
                        // into date order alongside priced ones.
                        Collections.sort(onwardCalFlightOptions, FlightCalendarOption.sortedFlightCalOptions);
                        if (calendarJourneyDateFltOptionList != null) {
                            // The plain search options are appended to the response's onward list
                            // only on this OneWay path.
                            flightSearchResBean.getOnwardFlightOptions().addAll(calendarJourneyDateFltOptionList);
                        }

                        flightSearchResBean.getCalFlightOptions().addAll(onwardCalFlightOptions);
                        CallLog.info(5,
                                new StringBuilder(log).append("After Adding Amadeus Response Calendar Onward Flight Option:")
                                        .append(flightSearchResBean.getCalFlightOptions().size()).toString());
                        CallLog.info(5, new StringBuilder(log)
                                .append("After Adding Amadeus Response Onward Flight Option:")
                                .append(flightSearchResBean.getOnwardFlightOptions().size()).toString());
                    } else if (tripType.equalsIgnoreCase("Return")) {
                    }
                    return flightSearchResBean;
                } catch (Exception e) {
                    CallLog.error(5,
                            new StringBuilder(log)
                                    .append("Exception inside Oneway parseMasterPricerCalendarAvailabiltyResponse in setting:")
                                    .append(e).toString());
                    CallLog.printStackTrace(5, e);
                    e.printStackTrace();
                    return flightSearchResBean;
                }
            }

            CallLog.info(5, new StringBuilder(log)
                    .append("ONEWAY CALENDAR SEARCH RECEIVED SUPPLIER CURRECNY [").append(supplierCurrency)
                    .append("] AND CONFIGURED SUPPLIER CURRENCY [").append(configuredSupplierCurrency)
                    .append("] NOT MATCHED.").toString());
            // Records the currency the supplier actually answered in, keyed by vendor, so the
            // mismatch is visible to the caller.
            flightSearchResBean.getSuppSearchResultCurrencyMap().put("Amadeus", supplierCurrency);
        }

        return flightSearchResBean;
    }
	/**
	 * This method is to parse Master Pricer Calendar Reply with Round Trip response.
	 */
    @SuppressWarnings("unchecked")
	public FlightCalendarFareSearchResponseBean parseMasterPricerAvailabiltyRoundTripCalendarResponse(FlightCalendarFareSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, Map < String, String > credentials) 
	{
		String tripType = flightSearchRequestBean.getTripType();
		String pccId = credentials.get("PCC_ID");
		String amadeusOfficeId = credentials.get("office_id");
		// This runs before the try block, so a missing or non-numeric CURRENCY_RATE throws out of
		// the method instead of being logged.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		// The configured currency must be present. Line 42 dereferences it inside the try, so a
		// null here ends parsing through the outer catch.
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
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
				String supplierCurrency = ((Element) conversationRateE.getChildren("conversionRateDetail").get(0)).getChildText("currency");
				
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
								proposalEle = eft.get(h);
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
								proposalEle = eft.get(h);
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
									proposalEle = eft.get(h);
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
										proposalEle = eft.get(h);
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

	// parse a date string with the given pattern
	public static Date getDateObject(String from,String datestr)
	{
		// On a parse failure or a null argument, the error is logged and null is returned, so
		// callers must check for null.
		Date date = null;
		try
		{
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			date = dateformat.parse(datestr);
		}
		catch(Exception ex)
		{
			CallLog.error(5,"Error in date parsing while getDateObject Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		return date;
	}
	
	//change time format
	public static String  changeTimeFormatAmadeus(String from,String to,String timestr)
	{
		
		String newtime = "";
		try {
			 // Conversion happens only when both patterns are empty; any other pattern pair
			 // returns "". With empty patterns, "0930" becomes "09:30:00".
			 if(from.length() == 0 && to.length() == 0)
			{newtime = new StringBuilder(String.valueOf(timestr.substring(0, 2))).append(":").append(timestr.substring(2, 4)).append(":00").toString();}
 		}
		 catch(Exception ex)
		{
			CallLog.error(5,"Error in newtime parsing while getting availability in Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		 return newtime;
	}
	
	// build a calendar from a date string and an HHmm time string
	public static Calendar getCalendarObject(String fromDateFormat,String datestr, String timeStr)
	{
		Calendar cal = null;
		Date date = null;
		String newTimeStr = "";
		String newDateStr = "";
		try
		{
			// A time needs at least four characters (HHmm). Otherwise newDateStr stays empty,
			// nothing is parsed and null is returned.
			if(timeStr!=null && !timeStr.equals("") && timeStr.length() > 3){
				newTimeStr = new StringBuilder(String.valueOf(timeStr.substring(0, 2))).append(":").append(timeStr.substring(2, 4)).append(":00").toString();
				// The combined string is "<datestr> HH:mm:00", so fromDateFormat must describe the
				// date part followed by a space and HH:mm:ss. For example, time "1405" is appended
				// as " 14:05:00".
				newDateStr = datestr+" "+newTimeStr;
			}
			if(!newDateStr.equals("")){
				SimpleDateFormat dateformat = new SimpleDateFormat(fromDateFormat);
				date = dateformat.parse(newDateStr);
				// A fresh Calendar is built only after a successful parse, so a parse failure also
				// yields null.
				cal = Calendar.getInstance();
				cal.setTime(date);
			}
		}
		catch(Exception ex)
		{
			CallLog.error(5,"Error in date parsing while getCalendarObject Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		return cal;
	}
	
	// get Journey Time
	public static String getCalculatedJourneyTime(Calendar deptCal, Calendar arrivalCal) {
		
		String journeyTimeStr="";
		
		try {
			
			// Integer division truncates toward zero. A gap of 135 minutes gives hours 2 and
			// minutes 135 - 120 = 15, i.e. "2h 15m". Seconds are dropped.
			long hours = ((arrivalCal.getTimeInMillis() - deptCal.getTimeInMillis()) / (60 * 60 * 1000));
	        // If arrival is before departure, both parts come out negative, e.g. -90 minutes gives
	        // "-1h -30m".
	        long minutes = (arrivalCal.getTimeInMillis() - deptCal.getTimeInMillis()) / (60 * 1000) - (hours * 60);
	        
	        journeyTimeStr=String.valueOf(hours)+"h "+String.valueOf(minutes)+"m";
		} catch (Exception ex) {
			CallLog.error(5,"Error in date parsing while getCalculatedJourneyTime Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return journeyTimeStr;
	}
	
	// GET JOURNEY TIME IN MINUTES
	public static String getCalculatedJourneyTimeInMinutes(Calendar deptCal, Calendar arrivalCal) {
		
		// "0" is what callers get when a calendar is null, not an empty string.
		String journeyTimeStr="0";
		
		try {
			
			// Truncated whole minutes; 59 seconds of difference count as 0.
			long minutes = (arrivalCal.getTimeInMillis() - deptCal.getTimeInMillis()) / (60 * 1000);
	        journeyTimeStr=String.valueOf(minutes);
		} catch (Exception ex) {
			CallLog.error(5,"Error in date parsing while getCalculatedJourneyTimeInMinutes Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return journeyTimeStr;
	}
    
	public String getErrorMessageStr(JXPathContext xpRoot, String xmlRoot ){
		
		String errorStr = "";
		
		try {
			
			// Every description is logged, but errorStr is overwritten each time, so only the last
			// one is returned. If there is none, the result is "".
			Iterator errItr = xpRoot.iteratePointers("/Envelope/Body/"+xmlRoot+"Reply/errorMessage/errorMessageText/description");
			
			while (errItr.hasNext()) {
				Pointer errPtr = (Pointer) errItr.next();
				errorStr = errPtr.getValue().toString();
				CallLog.error(5, "ERROR IN Fare_MasterPricerTravelBoardSearchReply :" + errorStr);
			}
			
		} catch (Exception e) {
			CallLog.error(5, "ERROR IN Fare_MasterPricerTravelBoardSearchReply :"+"Exception: " + e);
			// Any failure, including a null value on a matched node, returns this fixed text
			// instead of an empty string.
			errorStr = "Some Response is Missing";
		}
		
		return errorStr;
		
	}
	
	public String getErrorCalendarMessageStr(JXPathContext xpRoot, String xmlRoot ){
		
		// Prefix added to every log line from this method.
		String log = "AmadeusParser.java>>getErrorCalendarMessageStr>>";
		String errorStr = "";
		try {
			
			// Same path shape as getErrorMessageStr; only the last description survives the loop.
			Iterator errItr = xpRoot.iteratePointers("/Envelope/Body/"+xmlRoot+"Reply/errorMessage/errorMessageText/description");
			
			while (errItr.hasNext()) {
				Pointer errPtr = (Pointer) errItr.next();
				errorStr = errPtr.getValue().toString();
				CallLog.error(5, new StringBuilder(String.valueOf(log)).append("ERROR IN Fare_MasterPricerTravelBoardSearchReply :").append(errorStr).toString());
			}
		} catch (Exception e) {
			CallLog.error(5, new StringBuilder(String.valueOf(log)).append("ERROR IN Fare_MasterPricerCalendarReply :Exception: ").append(e).toString());
			errorStr = "Some Response is Missing";
		}
		return errorStr;
	}

	// shift the date by noOfDay days and format it with requiredFormat
		public static String getPreviousORNextFormat(Date inputDate, int noOfDay, String requiredFormat)
		{
			String newdate = "";
			try{
				SimpleDateFormat dateformat = new SimpleDateFormat(requiredFormat);

			    Calendar cal = Calendar.getInstance();  
			    cal.setTime(inputDate);  
			    // A negative noOfDay moves the date backwards. Calendar carries across month and
			    // year ends, e.g. day 31 plus 1 lands on day 1 of the next month.
			    cal.add(Calendar.DATE, noOfDay); 
			    Date outputDate = cal.getTime();
			    // A null inputDate or an invalid requiredFormat is caught and gives "".
			    newdate = dateformat.format(outputDate);
			}
			catch (Exception ex) {
				CallLog.error(5,"Error in date getPreviousORNextFormat Amadeus = :"+ex.getMessage());
				CallLog.printStackTrace(5,ex);
			}
			return newdate;
		}
	
		
		public static int daysBetween(Date d1, Date d2) {
		    // Date.getDate returns the day of the month, so this is the difference of the two
		    // day-of-month values. For example, days 3 and 28 give -25 whatever the months are.
		    return d1.getDate() - d2.getDate();
		}
		
		
		public String getLimoServiceResponse(String crypticRequestXml,SOAPCommunicator soapCommunicator , Map<String,String> credentials, int Sequence) {
			// The request is logged before the empty check, so even a null or empty request is
			// logged.
			CallLog.info(5,"[getLimoServiceResponse]<----------crypticRequestXml REQ------------------------>\n"+crypticRequestXml);
			CallLog.logXml(String.valueOf(Sequence)+"_Command_Cryptic", crypticRequestXml,"");
			String crypticCommandResponseXml = "";
			String endpointURL= credentials.get("endpoint_URL");
			// A null or empty request skips the call and returns "". The endpoint and action come
			// from the credentials map keys shown.
			if(crypticRequestXml != null && !crypticRequestXml.isEmpty())
			{
				String soapActionUri = credentials.get("cryptic_command_action");
				
				try
				{
					crypticCommandResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, crypticRequestXml);
					CallLog.info(5,"[Command_Cryptic]<----------Command_Cryptic RES------------------------>\n"+crypticCommandResponseXml);
					CallLog.info(5,"[Command_Cryptic]<---------------------------------------------------->");
					CallLog.logXml(String.valueOf(Sequence)+"_Command_CrypticReply", crypticCommandResponseXml,"");
				}
				catch(Exception e){
					CallLog.error(5,"Exception in getLimoServiceResponse: = "+e);
					CallLog.printStackTrace(5,e);
				}
			}
			return crypticCommandResponseXml;
	}

	
		public boolean isPnrAddMultiElementResponseContainError(JXPathContext addEleRoot, FlightBookingResponseBean responseBean, String logStr) {

			boolean status = false;

			try {
				// Only the first generalErrorInfo node is inspected; further ones are ignored.
				List<Element> generalErrorInfoList = addEleRoot.selectNodes("/Envelope/Body/PNR_Reply/generalErrorInfo");
				if (generalErrorInfoList != null && !generalErrorInfoList.isEmpty()) {

					Element generalErrorInfoEle = generalErrorInfoList.get(0);
					// A missing child element throws a NullPointerException. It is caught below,
					// and the method then returns false.
					Element errorDetailsEle = generalErrorInfoEle.getChild("errorOrWarningCodeDetails").getChild("errorDetails");
					String errorCode = errorDetailsEle.getChildText("errorCode");
					String errorCategory = errorDetailsEle.getChildText("errorCategory");

					String errorText = generalErrorInfoEle.getChild("errorWarningDescription").getChildText("text");

					CallLog.info(5, logStr + "4:PNR_AddMultiElements_Option0 Error:" + "errorCode=" + errorCode + "|errorCategory=" + errorCategory
							+ "|errorText=" + errorText);

					// A reply counts as an error only when the text is non-empty and the category
					// contains "EC". Other categories are logged and otherwise ignored.
					if (errorText != null && !errorText.isEmpty() && errorCategory.contains("EC")) {

						// The stored code is the code and category concatenated with no separator.
						responseBean.setErrorCode(errorCode + errorCategory);
						responseBean.setErrorMessage(errorText);

						// Entries are appended to the bean's existing list, so repeated calls
						// accumulate errors.
						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
										"PNR_AddMultiElements0", "Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "4_PNR_AddMultiElements_Option0Reply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public boolean isFarePricePnrWithBookingClassResponseContainError(JXPathContext xpRoot, FlightBookingResponseBean responseBean,
				String logStr) {

			boolean status = false;

			try {
				List<Element> applicationErrorList = xpRoot
						.selectNodes("/Envelope/Body/Fare_PricePNRWithBookingClassReply/applicationError");

				// Only the first applicationError node is inspected.
				if (applicationErrorList != null && !applicationErrorList.isEmpty()) {

					Element applicationErrorEle = applicationErrorList.get(0);
					Element errorDetailsEle = applicationErrorEle.getChild("errorOrWarningCodeDetails").getChild("errorDetails");
					String errorCode = errorDetailsEle.getChildText("errorCode");
					String errorCategory = errorDetailsEle.getChildText("errorCategory");

					String errorText = applicationErrorEle.getChild("errorWarningDescription").getChildText("freeText");

					CallLog.info(5, logStr + "5:Fare_PricePNRWithBookingClass Error:" + "errorCode=" + errorCode + "|errorCategory=" + errorCategory
							+ "|errorText=" + errorText);

					// Unlike the PNR check, any non-empty text flags an error, whatever the
					// category.
					if (errorText != null && !errorText.isEmpty()) {

						responseBean.setErrorCode(errorCode + errorCategory);
						responseBean.setErrorMessage(errorText);

						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
										"Fare_PricePNRWithBookingClass", "Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "5:Fare_PricePNRWithBookingClassReply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public boolean isTicketCreateTstFromPricingResponseContainError(JXPathContext xpRoot, FlightBookingResponseBean responseBean,
				String logStr) {

			boolean status = false;

			try {
				List<Element> applicationErrorList = xpRoot
						.selectNodes("/Envelope/Body/Ticket_CreateTSTFromPricingReply/applicationError");

				if (applicationErrorList != null && !applicationErrorList.isEmpty()) {

					Element applicationErrorEle = applicationErrorList.get(0);

					// This reply nests the details under applicationErrorInfo and keeps the text
					// under errorText, not errorWarningDescription.
					Element errorDetailsEle = applicationErrorEle.getChild("applicationErrorInfo").getChild("errorDetails");
					String errorCode = errorDetailsEle.getChildText("errorCode");
					String errorCategory = errorDetailsEle.getChildText("errorCategory");

					String errorText = applicationErrorEle.getChild("errorText").getChildText("freeText");

					CallLog.info(5, logStr + "6_Ticket_CreateTSTFromPricing Error:" + "errorCode=" + errorCode + "|errorCategory=" + errorCategory
							+ "|errorText=" + errorText);

					if (errorText != null && !errorText.isEmpty()) {

						responseBean.setErrorCode(errorCode + errorCategory);
						responseBean.setErrorMessage(errorText);

						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
										"Ticket_CreateTSTFromPricing", "Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "6_Ticket_CreateTSTFromPricingReply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public boolean isPnrQueueResponseContainError(JXPathContext xpRoot, FlightBookingResponseBean flightBookingResponseBean, String logStr) {

			boolean status = false;

			try {
				List<Element> applicationErrorList = xpRoot
						.selectNodes("/Envelope/Body/Queue_PlacePNRReply/errorReturn");

				if (applicationErrorList != null && !applicationErrorList.isEmpty()) {

					Element applicationErrorEle = applicationErrorList.get(0);

					Element errorDetailsEle = applicationErrorEle.getChild("errorDefinition").getChild("errorDetails");
					// The queue reply carries no category, so the stored code is the bare
					// errorCode.
					String errorCode = errorDetailsEle.getChildText("errorCode");

					String errorText = applicationErrorEle.getChild("errorText").getChildText("freeText");

					CallLog.info(5, logStr + "Queue_PlacePNR Error:" + "errorCode=" + errorCode + "|errorText=" + errorText);

					if (errorText != null && !errorText.isEmpty()) {

						// A missing errorDefinition or errorText element throws a
						// NullPointerException, which is caught below and gives false.
						flightBookingResponseBean.setErrorCode(errorCode);
						flightBookingResponseBean.setErrorMessage(errorText);

						flightBookingResponseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
										flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
										"Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "6_Ticket_CreateTSTFromPricingReply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public String getErrorCodeFromPnrAddMultiElementsOption11Response(JXPathContext xpRoot, String logStr) {

			StringBuilder errorCodes = new StringBuilder();

			try {

				// Every errorDetails node is collected, not just the first.
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/PNR_Reply/generalErrorInfo/errorOrWarningCodeDetails/errorDetails");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					Element errorItrPtrE = (Element) errorItrPtr.getNode();
					// Each code is followed by a comma, so the result ends with one, e.g. "A,B,".
					// A missing errorCode child appends "null".
					errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");

					CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorCodeFromPnrAddMultiElementsOption11Response:"
						+ "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			// An empty string means no error nodes were found, or the lookup failed before the
			// first append.
			return errorCodes.toString();
		}
		
		public String getErrorCodeFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorCodes = new StringBuilder();
			
			try {

				// Codes are joined with a trailing comma, e.g. "A,B,". Codes appended before an
				// exception are still returned.
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					Element errorItrPtrE = (Element) errorItrPtr.getNode();
					errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");

					CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
				
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorCodeFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorCodes.toString();
		}
		
		public String getErrorTextFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorText = new StringBuilder();
			
			try {

				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					// Texts are comma-joined with a trailing comma. Texts that themselves contain
					// commas cannot be split back apart.
					errorText.append(errorItrPtr.getValue()).append(",");

					CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorTextFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorText.toString();
		}
		
		public String getErrorTextFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorText = new StringBuilder();
			
			try {

				// Same as the best-pricing variant, but reads the
				// Fare_InformativePricingWithoutPNRReply body.
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					errorText.append(errorItrPtr.getValue()).append(",");

					CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorTextFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorText.toString();
		}
		
		public String getErrorCodeFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorCodes = new StringBuilder();
			
			try {

				// Codes from each errorDetails node are joined with a trailing comma. A missing
				// code appears as "null".
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					Element errorItrPtrE = (Element) errorItrPtr.getNode();
					errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");

					CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
				
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorCodeFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorCodes.toString();
		}

	/**
	 * Returns every errorCode followed by a trailing comma, for example "A,B,". It returns "" when
	 * there are no errors or when parsing fails. Exceptions are logged and swallowed, so a partial
	 * result can be returned.
	 */
	public String getErrorCodeFromTicket_CancelDocumentResponse(JXPathContext xpRoot, String logStr) {
		StringBuilder errorCodes = new StringBuilder();
		try {
			Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Ticket_CancelDocumentReply/transactionResults/errorGroup/errorOrWarningCodeDetails/errorDetails");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr.next();
				Element errorItrPtrE = (Element) errorItrPtr.getNode();
				// getChildText is called separately for the append and for the log. An element
				// with no errorCode appends the text "null".
				errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");
				CallLog.info(5, logStr+"errorCode:"+errorItrPtrE.getChildText("errorCode"));
			}
		} catch (Exception e) {
			CallLog.info(5, logStr+"getErrorCodeFromTicket_CancelDocumentResponse in Error Handling Block "
					+e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return errorCodes.toString();
	}

	/**
	 * Uses the same trailing-comma format as the error codes. Any failure is logged and the text
	 * built so far is returned.
	 */
	public String getErrorTextFromTicket_CancelDocumentResponse(JXPathContext xpRoot, String logStr) {
		StringBuilder errorText = new StringBuilder();
		try {
			Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/Ticket_CancelDocumentReply/transactionResults/errorGroup/errorWarningDescription/freeText");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				CallLog.info(5, logStr+"errorText:"+errorItrPtr.getValue());
			}
		} catch (Exception e) {
			CallLog.info(5, logStr+"getErrorTextFromTicket_CancelDocumentResponse in Error Handling Block "
					+e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return errorText.toString();
	}

	/**
	 * Reads only the general error text of PNR_Reply, with a trailing comma after each entry. It
	 * returns "" when none is found or when an error occurs.
	 */
	public String getErrorTextFromPnrAddMultiElementsOption11Response(JXPathContext xpRoot, String logStr) {
		StringBuilder errorText = new StringBuilder();
		try {
			Iterator errorItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/generalErrorInfo/errorWarningDescription/freeText");
			while (errorItr.hasNext()) {
				Pointer errorItrPtr = (Pointer) errorItr.next();
				errorText.append(errorItrPtr.getValue()).append(",");
				CallLog.info(5, logStr+"errorText:"+errorItrPtr.getValue());
			}
		} catch (Exception e) {
			CallLog.info(5, logStr+"getErrorTextFromPnrAddMultiElementsOption11Response:Exception in Error Handling Block "
					+e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return errorText.toString();
	}

	/**
	 * Only the first pnrHeader is searched. If several reservation nodes match, the last
	 * controlNumber wins. The method returns "" when nothing matches, and it can also return null
	 * when a node has no controlNumber child.
	 */
	public String getControlNumberFromPnrAddMultiElementsOption11Response(JXPathContext xpRoot ,String logStr) 
	{
		String controlNumber = "";
		try {
			Iterator reservationItr = xpRoot.iteratePointers
			("/Envelope/Body/PNR_Reply/pnrHeader[1]/reservationInfo/reservation");

			while (reservationItr.hasNext()) {
				Pointer reservationItrPtr = (Pointer) reservationItr.next();
				Element reservationItrPtrE = (Element) reservationItrPtr
				.getNode();
				controlNumber = reservationItrPtrE.getChildText("controlNumber");
				CallLog.info(5, logStr	+ "Amadeus controlNumber:"	+ controlNumber);
			}
		} catch (Exception e) {
			CallLog
			.info(
					5,
					logStr
					+ "getErrorTextFromPnrAddMultiElementsOption11Response:Exception in Error Handling Block "
					+ e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return controlNumber;
	}	

	/**
	 * Builds two keys per segment from the concatenation board + off + marketing carrier + flight
	 * number. For example, segment fields A, B, C and 1 give the key "ABC1" for the booking class
	 * and "ABC1FareBasis" for the rate class. The parts are joined with no separator, so two
	 * different segments can produce the same key, and a later segment overwrites an earlier one.
	 * A null or empty list returns an empty map.
	 */
	public Map<String, String> getBookingClassFlightMap(List segmentLevelGroup, String logStr) {
		Map<String, String> bookingClassFlMap = new HashMap();

		if ((segmentLevelGroup == null) || (segmentLevelGroup.isEmpty()))
			return bookingClassFlMap;
		for (int s = 0; s < segmentLevelGroup.size(); s++) {
			Element segmentLevelGroupE = (Element)segmentLevelGroup.get(s);
			Element segmentInformationEle = segmentLevelGroupE.getChild("segmentInformation");
			Element fareBasisEle = segmentLevelGroupE.getChild("fareBasis");
			// Every child along these chains is assumed to exist. A missing element throws a
			// NullPointerException, which this method does not catch.
			String boardPointDet = segmentInformationEle.getChild("boardPointDetails").getChildText("trueLocationId");
			String offPointDet = segmentInformationEle.getChild("offpointDetails").getChildText("trueLocationId");
			String companyDet = segmentInformationEle.getChild("companyDetails").getChildText("marketingCompany");
			String flightIdentificationDet = segmentInformationEle.getChild("flightIdentification").getChildText("flightNumber");
			String bookingClassDet = segmentInformationEle.getChild("flightIdentification").getChildText("bookingClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " bookingClassDet:" + bookingClassDet);
			String fareBasisCode=fareBasisEle.getChild("additionalFareDetails").getChildText("rateClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " fareBasisCode:" + fareBasisCode);

			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet, bookingClassDet);
			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet+"FareBasis", fareBasisCode);
		}

		return bookingClassFlMap;
	}


	/**
	 * Works like getBookingClassFlightMap and also adds a "CabinClass" key for each segment.
	 */
	public Map<String, String> getBookingClassFlightMapImportPNR(List segmentLevelGroup, String logStr) {
		Map<String, String> bookingClassFlMap = new HashMap();
		// This is declared outside the loop, so a segment without cabinSegment inherits the cabin
		// of the previous segment. "M" is used only until the first cabinSegment is seen.
		String cabinClass = "M";

		if ((segmentLevelGroup == null) || (segmentLevelGroup.isEmpty()))
			return bookingClassFlMap;
		for (int s = 0; s < segmentLevelGroup.size(); s++) {
			Element segmentLevelGroupE = (Element)segmentLevelGroup.get(s);
			Element segmentInformationEle = segmentLevelGroupE.getChild("segmentInformation");
			Element fareBasisEle = segmentLevelGroupE.getChild("fareBasis");
			Element cabinGroupEle = null;
			if(segmentLevelGroupE.getChild("cabinGroup") != null){
				cabinGroupEle = segmentLevelGroupE.getChild("cabinGroup");
			}
			if((cabinGroupEle != null) && (cabinGroupEle.getChild("cabinSegment") != null)){
			cabinClass = cabinGroupEle.getChild("cabinSegment").getChild("bookingClassDetails").getChildText("option");
			}
			String boardPointDet = segmentInformationEle.getChild("boardPointDetails").getChildText("trueLocationId");
			String offPointDet = segmentInformationEle.getChild("offpointDetails").getChildText("trueLocationId");
			String companyDet = segmentInformationEle.getChild("companyDetails").getChildText("marketingCompany");
			String flightIdentificationDet = segmentInformationEle.getChild("flightIdentification").getChildText("flightNumber");
			String bookingClassDet = segmentInformationEle.getChild("flightIdentification").getChildText("bookingClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " bookingClassDet:" + bookingClassDet);
			String fareBasisCode=fareBasisEle.getChild("additionalFareDetails").getChildText("rateClass");
			CallLog.info(5, logStr+ "boardPointDet:" + boardPointDet + " offPointDet:" + offPointDet + " companyDet:" + companyDet + " flightIdentificationDet:" + flightIdentificationDet + " fareBasisCode:" + fareBasisCode);

			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet, bookingClassDet);
			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet+"FareBasis", fareBasisCode);
			bookingClassFlMap.put(boardPointDet+offPointDet+companyDet+flightIdentificationDet+"CabinClass", cabinClass);
		}

		return bookingClassFlMap;
	}
	
	/**
	 * Builds a map with the keys "base", "total" and "currency", always all three. When there are
	 * two or more otherMonetaryDetails children, the qualifier "E" picks the base amount and "712"
	 * picks the total and currency. Otherwise the base comes from monetaryDetails and the total
	 * from the single otherMonetaryDetails. Any key with no match stays "".
	 */
	public Map<String, String> getFareAndCurrencyMap(Element fareAmountEle) {
		Map<String, String> fareAndCurrencyMap = new HashMap();
		String base = "";
		String total = "";
		String currency = "";
		List otherMonetriDetailsL = fareAmountEle.getChildren("otherMonetaryDetails");
		if(otherMonetriDetailsL.size() > 1){
			for(int o=0; o < otherMonetriDetailsL.size(); o++){
				Element otherMonetryE = (Element) otherMonetriDetailsL.get(o);
				// getChildText returns null when typeQualifier is absent, and this call would then
				// throw. Nothing in this method catches it, so the exception reaches the caller.
				if(otherMonetryE.getChildText("typeQualifier").equalsIgnoreCase("E")){
					base = ParamMappingUtil.getStringParameter(otherMonetryE.getChildText("amount"),"0");
				}
				// This is a separate if rather than an else, so one entry is tested against both
				// qualifiers. If several entries share a qualifier, the last one wins.
				if(otherMonetryE.getChildText("typeQualifier").equalsIgnoreCase("712")){
					total = ParamMappingUtil.getStringParameter(otherMonetryE.getChildText("amount"),"0");
					currency = ParamMappingUtil.getStringParameter(otherMonetryE.getChildText("currency"),"");
				}
			}
		}else{
			// This branch also runs when there are zero otherMonetaryDetails. In that case
			// getChild returns null on the next line and the call throws.
			base = ParamMappingUtil.getStringParameter(fareAmountEle.getChild("monetaryDetails").getChildText("amount"),"0");
			total = ParamMappingUtil.getStringParameter(fareAmountEle.getChild("otherMonetaryDetails").getChildText("amount"),"0");
			currency = ParamMappingUtil.getStringParameter(fareAmountEle.getChild("otherMonetaryDetails").getChildText("currency"),"");
		}
		fareAndCurrencyMap.put("base", base);
		fareAndCurrencyMap.put("total", total);
		fareAndCurrencyMap.put("currency", currency);
		return fareAndCurrencyMap;
	}

	/**
	 * Parses a Fare_InformativeBestPricingWithoutPNR reply into an upgrade fare response.
	 * Returns an empty response bean when the reply carries an error, and null when parsing fails.
	 */
	public FareConfirmResponseBean parsingBestPricingUpgradeFare(String amadeusFareInformativeBestPriceWithoutPNRResponseXml, FlightBookingRequestBean requestBean, Map<String, String> credentials) {
		String logStr = "[AmadeusResponseUtil][Amadeus]parsingBestPricing>>";
		FareConfirmResponseBean responseBean = null;
		RoundTripFlightOption upgradeRoundTripFlightOption = null;

		// Both credential reads run outside the try block. A missing or non-numeric CURRENCY_RATE,
		// or a missing SUPPLIER_CURRENCY, throws to the caller instead of producing the null
		// return below.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;

		// Conversion is switched on only when the supplier and agency currencies differ, ignoring
		// case. All later getConvertedValue calls depend on this flag.
		if (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
			isConversionRequired = true;
		}

		try {
			responseBean = new FareConfirmResponseBean();
			Document amadeusFareInformativeBestPriceWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativeBestPriceWithoutPNRResponseXml);
			JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativeBestPriceWithoutPNRRespDocument);
			String errorCode = this.getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			String errorText = this.getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);

			CallLog.error(5, "parsingBestPricingUpgradeFare errorCode = " + errorCode);
			CallLog.error(5, "parsingBestPricingUpgradeFare errorText = " + errorText);

			// The reply is treated as a valid fare only when both error helpers return non-null,
			// empty strings. A null from either helper also falls to the else branch, which
			// returns the empty bean with the upgrade flag left unset.
			if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
				List segmentLevelGroup = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/" + "mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");

				CallLog.info(5, logStr + "segmentLevelGroup size:" + segmentLevelGroup.size());
				Map<String, String> bookingClassFlMap = this.getBookingClassFlightMap(segmentLevelGroup, logStr);
				
				// Cabin and booking class come only from the first segment of the first pricing
				// group. They apply to the whole fare and are not read per leg.
				String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
						.getChild("bookingClassDetails").getChildText("option");
				String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
						.getChild("bookingClassDetails").getChildText("designator");
				CallLog.info(5,
						logStr + "cabin=" + cabin + "    rbd:" + rbd + "     bookingClassFlMap:" + bookingClassFlMap);
				
				String baggageDetails = null;
				boolean onwardOriginFound = false;
				boolean onwardDestinationFound = false;
				// Both flags latch and are never reset. Baggage is read from the segment where the
				// second of the two becomes true. With origin DEL, destination BOM and segments
				// DEL-X and X-BOM, the first segment sets the origin flag and baggage is read from
				// X-BOM.
				try {
					for (int s = 0; s < segmentLevelGroup.size(); s++) {
						Element segmentLevelGroupE = (Element) segmentLevelGroup.get(s);
						if (segmentLevelGroupE.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equals(requestBean.getOrigin())) {
							onwardOriginFound = true;
						}

						if (segmentLevelGroupE.getChild("segmentInformation").getChild("offpointDetails").getChildText("trueLocationId").trim().equals(requestBean.getDestination())) {
							onwardDestinationFound = true;
						}

						if (onwardOriginFound && onwardDestinationFound) {
							String quantityCode = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails").getChildText("quantityCode");
							Element baggageDetailsEle = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails");
							try {
								// Code 700 means kilograms and 701 means pounds. The innermost ""
								// branch is unreachable because this test already limits the code
								// to those two values.
								if (quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) {
									baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700") ? " Kilograms" : (quantityCode.equalsIgnoreCase("701") ? " Pounds" : "")) + " Allowed.";
								} else if (quantityCode.equalsIgnoreCase("W")) {
									baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + ((baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")) ? " Pounds" : " Kilograms") + " Allowed.";
								} else if (quantityCode.equalsIgnoreCase("N")) {
									baggageDetails = "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed.";
								} else {
									baggageDetails = quantityCode + " " +baggageDetailsEle.getChildText("freeAllowance")+ " Piece Allowed.";
								}
							} catch (Exception bx) {
								baggageDetails = "No Info";
								CallLog.error(5, "Exception in finding Baggage Details:" + bx);
							}
						}
						if (onwardOriginFound && onwardDestinationFound) {
							break;
						}

					}
				} catch (Exception bx) {
					CallLog.error(5, "Exception in finding Baggage Details:" + bx);
				}
				CallLog.info(5, logStr + "Baggage details:" + baggageDetails);
				
				double abf = 0.0;
				double adt = 0.0;

				FlightFare flightFare = new FlightFare();
				upgradeRoundTripFlightOption = new RoundTripFlightOption();
				FlightOption onwardFlightOption = new FlightOption();
				FlightOption returnFlightOption = new FlightOption();

				String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
				String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
				String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();

				Element fareAmountAdultE = null;
				Element fareAmountChildE = null;
				Element fareAmountInfantE = null;
				List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
				// Each pricing group is classified by the passenger qualifier of its first
				// segment. Only the first group seen for each ADT, CH and IN type is kept. Later
				// groups of the same type and any other qualifier are ignored.
				for (int i = 0; i < pricingGroupList.size(); i++) {
					Element pricingGroupEle = (Element) pricingGroupList.get(i);
					Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
					String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
					if (pxnType.equals("ADT")) {
						if (fareAmountAdultE == null) {
							fareAmountAdultE = pricingGroupEle;
						}
					} else if (pxnType.equals("CH")) {
						if (fareAmountChildE == null) {
							fareAmountChildE = pricingGroupEle;
						}
					} else if (pxnType.equals("INF")) {
						if (fareAmountInfantE == null) {
							fareAmountInfantE = pricingGroupEle;
						}
					}
				}

				List fareAmount = null;
				List taxDetailsL = null;
				Element fareAmountE = null;
				Map<String, String> fareAndCurrencyMap = null;
				String currency = "";
				List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();

				// Without an adult group the adult base and tax stay 0.0 and the tax breakup stays
				// empty, yet the fare is still built and returned.
				if (fareAmountAdultE != null) {
					fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
					CallLog.info(5, logStr + "fareAmount size: >>>>>>>>>>>> " + fareAmount.size());
					fareAmountE = (Element) fareAmount.get(0);
					fareAndCurrencyMap = this.getFareAndCurrencyMap(fareAmountE);
					String base = fareAndCurrencyMap.get("base");
					String total = fareAndCurrencyMap.get("total");
					// The currency read here is only logged. The fare currency set later is the
					// agency currency.
					currency = fareAndCurrencyMap.get("currency");
					// Per-passenger amounts are scaled by the passenger count. Tax is the total
					// minus the base. Base 100 and total 130 with 2 adults gives abf 200 and adt
					// 60.
					abf = (Double.parseDouble(base) * requestBean.getNoOfAdults());
					adt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfAdults());

					CallLog.info(5, logStr + "currency=" + currency + " abf=" + abf + "  adt:" + adt);
					taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
					CallLog.info(5, logStr + "taxDetailsL size:" + taxDetailsL.size());
					adultFlightTaxBreakup = this.getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
					CallLog.info(5, logStr + "adultFlightTaxBreakup:" + adultFlightTaxBreakup.toString());
				}

				double cbf = 0.0;
				double cdt = 0.0;

				List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
				// Child amounts need both a positive child count in the request and a CH group in
				// the reply. Otherwise they stay 0.0 with an empty breakup. The infant block below
				// follows the same rule.
				if (requestBean.getNoOfChilds() > 0) {
					if (fareAmountChildE != null) {
						fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
						CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
						fareAmountE = (Element) fareAmount.get(0);
						fareAndCurrencyMap = this.getFareAndCurrencyMap(fareAmountE);
						String base = fareAndCurrencyMap.get("base");
						String total = fareAndCurrencyMap.get("total");
						currency = fareAndCurrencyMap.get("currency");

						cbf = (Double.parseDouble(base) * requestBean.getNoOfChilds());
						cdt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfChilds());

						CallLog.info(5, logStr + "Child currency=" + currency + " cbf=" + cbf + "  cdt:" + cdt);

						taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
						CallLog.info(5, logStr + "Child taxDetailsL size: >>>>>>>> " + taxDetailsL.size());
						childFlightTaxBreakup = this.getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
						CallLog.info(5, logStr + "childFlightTaxBreakup:" + childFlightTaxBreakup.toString());
					}
				}

				double ibf = 0.0;
				double idt = 0.0;
				List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
				if (requestBean.getNoOfInfants() > 0) {
					if (fareAmountInfantE != null) {
						fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
						CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
						fareAmountE = (Element) fareAmount.get(0);
						fareAndCurrencyMap = this.getFareAndCurrencyMap(fareAmountE);
						String base = fareAndCurrencyMap.get("base");
						String total = fareAndCurrencyMap.get("total");
						currency = fareAndCurrencyMap.get("currency");

						ibf = (Double.parseDouble(base) * requestBean.getNoOfInfants());
						idt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfInfants());

						CallLog.info(5, logStr + "Infants currency=" + currency + " ibf=" + ibf + "  idt:" + idt);

						taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
						CallLog.info(5, logStr + "Infant taxDetailsL size: >>>>>>>>> " + taxDetailsL.size());
						infantFlightTaxBreakup = this.getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
						CallLog.info(5, logStr + "infantFlightTaxBreakup:" + infantFlightTaxBreakup.toString());
					}
				}

				// These sums stay in supplier currency and feed the actual totals. The per-type
				// and total fields set below go through getConvertedValue.
				double tt = adt + cdt + idt;
				double bp = abf + cbf + ibf;
				double totalD = abf + cbf + ibf + adt + cdt + idt;
				// M maps to economy, F to first class and C to business. Any other cabin code,
				// including an empty one, becomes premium economy. The mapped name is also the
				// cabin class of the upgrade request.
				cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY"
						: (cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
						: (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY"));
				flightFare.setFareType(fareType);
				flightFare.setFareTypeCode(fareTypeCode);
				// The fare is labelled with the agency currency, while the option currencies below
				// carry the configured supplier currency.
				flightFare.setCurrency(requestBean.getAgencyCurrency());
				flightFare.setActualTotalFare(totalD);
				flightFare.setActualTotalBaseFare(bp);
				flightFare.setActualTotalTaxFare(tt);
				flightFare.setAdultBaseFare(this.getConvertedValue(abf, conversionRate, isConversionRequired));
				flightFare.setAdultTax(this.getConvertedValue(adt, conversionRate, isConversionRequired));
				flightFare.setCabinClass(cabin);
				flightFare.setFareClass(rbd);
				flightFare.setRefundableInfo(fareTypeRefNonRef);
				flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
				flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
				flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);

				flightFare.setTotalBaseFare(
						this.getConvertedValue(bp, conversionRate, isConversionRequired));

				flightFare.setTotalTax(
						this.getConvertedValue(tt, conversionRate, isConversionRequired));
				// Baggage is flagged only when a text was produced. "No Info" counts as a text.
				if (baggageDetails != null && !baggageDetails.isEmpty()) {
					onwardFlightOption.setBaggageAllowed(true);
					onwardFlightOption.setAdultCheckinBaggage(baggageDetails);
				}
				flightFare.setChildBaseFare(
						this.getConvertedValue(cbf, conversionRate, isConversionRequired));
				flightFare.setChildTax(
						this.getConvertedValue(cdt, conversionRate, isConversionRequired));
				flightFare.setInfantBaseFare(
						this.getConvertedValue(ibf, conversionRate, isConversionRequired));
				flightFare.setInfantTax(
						this.getConvertedValue(idt, conversionRate, isConversionRequired));
				CallLog.info(5, logStr + "flightFare:::>>" + flightFare.toString());

				// Each request leg is rebuilt as a new object with its schedule fields carried
				// over. Only booking class and fare basis are taken from the reply.
				List<FlightLegs> flightLegT = requestBean.getOnwardFlightOption().getFlightlegs();
				List<FlightLegs> flightLegOnwNew = new ArrayList<FlightLegs>();

				CallLog.info(5, logStr + "flightLegT size:" + flightLegT.size());
				FlightLegs upgratedFlightLeg = null;
				for (int f = 0; f < flightLegT.size(); f++) {
					FlightLegs flightLegs = flightLegT.get(f);
					upgratedFlightLeg = new FlightLegs();
					upgratedFlightLeg.setJourneyDuration(flightLegs.getJourneyDuration());
					upgratedFlightLeg.setFlightSwitchingWaitingTime(flightLegs.getFlightSwitchingWaitingTime());
					upgratedFlightLeg.setOperatedByFound(flightLegs.isOperatedByFound());
					upgratedFlightLeg.setOperatedByAirline(flightLegs.getOperatedByAirline());
					upgratedFlightLeg.setOrigin(flightLegs.getOrigin());
					upgratedFlightLeg.setOriginCityName(flightLegs.getOriginCityName());
					upgratedFlightLeg.setOriginName(flightLegs.getOriginName());
					upgratedFlightLeg.setDestination(flightLegs.getDestination());
					upgratedFlightLeg.setDestinationCityName(flightLegs.getDestinationCityName());
					upgratedFlightLeg.setDestinationName(flightLegs.getDestinationName());
					upgratedFlightLeg.setDepDate(flightLegs.getDepDate());
					upgratedFlightLeg.setDepTime(flightLegs.getDepTime());
					upgratedFlightLeg.setArrDate(flightLegs.getArrDate());
					upgratedFlightLeg.setArrTime(flightLegs.getArrTime());
					upgratedFlightLeg.setDepTerminal(flightLegs.getDepTerminal());
					upgratedFlightLeg.setArrTerminal(flightLegs.getArrTerminal());
					upgratedFlightLeg.setFlightNumber(flightLegs.getFlightNumber());
					upgratedFlightLeg.setCarrier(flightLegs.getCarrier());
					upgratedFlightLeg.setCarrierName(flightLegs.getCarrierName());
					upgratedFlightLeg.setStopover(flightLegs.getStopover());
					upgratedFlightLeg.setEquipment(flightLegs.getEquipment());
					upgratedFlightLeg.setTechnicalStopList(flightLegs.getTechnicalStopList());

					CallLog.info(5, logStr + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber());

					// The lookup key is origin, destination, carrier and flight number joined with
					// no separator. It must match the keys built by getBookingClassFlightMap.
					String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber();

					CallLog.info(5, logStr + "cabin rbd :>>>>>" + flightLegs.getBookingClass());
					CallLog.info(5, logStr + "bookingClassFlMap cabin:" + bookingClassFlMap.get(key));
					String fareBasisCodeKey = key + "FareBasis";
					// The booking class is set even when the map has no entry, which leaves it
					// null. The fare basis is set only when a key with the "FareBasis" suffix
					// exists.
					upgratedFlightLeg.setBookingClass(bookingClassFlMap.get(key));
					if(bookingClassFlMap.get(fareBasisCodeKey) != null){
						upgratedFlightLeg.setFareBasisCode(bookingClassFlMap.get(fareBasisCodeKey));
					}
					CallLog.error(5, "flightLegs old booking class = " + flightLegs.getBookingClass());
					flightLegOnwNew.add(upgratedFlightLeg);
				}

				upgradeRoundTripFlightOption.setCurrency(configuredSupplierCurrency);
				upgradeRoundTripFlightOption.setTotalTax(flightFare.getTotalTax());
				upgradeRoundTripFlightOption.setTotalBaseFare(flightFare.getTotalBaseFare());
				// Every option total is the converted whole-journey total. It is not split between
				// onward and return.
				upgradeRoundTripFlightOption.setTotalJourneyFare(this.getConvertedValue(totalD, conversionRate, isConversionRequired));
				upgradeRoundTripFlightOption.setAdultTax(flightFare.getAdultTax());
				upgradeRoundTripFlightOption.setChildTax(flightFare.getChildTax());
				upgradeRoundTripFlightOption.setInfantTax(flightFare.getInfantTax());
				upgradeRoundTripFlightOption.setAdultBaseFare(flightFare.getAdultBaseFare());
				upgradeRoundTripFlightOption.setChildBaseFare(flightFare.getChildBaseFare());
				upgradeRoundTripFlightOption.setInfantBaseFare(flightFare.getInfantBaseFare());
				upgradeRoundTripFlightOption.setActualTotalFare(totalD);
				upgradeRoundTripFlightOption.setActualTotalBaseFare(bp);
				upgradeRoundTripFlightOption.setActualTotalTaxFare(tt);

				onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
				onwardFlightOption.setNoOfTotalStops(requestBean.getOnwardFlightOption().getNoOfTotalStops());
				onwardFlightOption.setNoOfConnectingPoints(requestBean.getOnwardFlightOption().getNoOfConnectingPoints());
				onwardFlightOption.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
				onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
				onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
				onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
				onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
				onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
				onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
				onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
				onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
				onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
				onwardFlightOption.setCurrencyRate(conversionRate);
				// Options built here are always marked as non-LCC with Amadeus as the vendor.
				onwardFlightOption.setLCCFlight(false);
				onwardFlightOption.setServiceVendor("Amadeus");
				onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
				onwardFlightOption.setFlightlegs(flightLegOnwNew);
				onwardFlightOption.setTotalFare(this.getConvertedValue(totalD, conversionRate, isConversionRequired));
				onwardFlightOption.setFlightFare(flightFare);

				onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
				onwardFlightOption.setOnwardJourneyDate(requestBean.getOnwardFlightOption().getOnwardJourneyDate());
				onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
				onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
				onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
				onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
				onwardFlightOption.setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());

				// Legs are joined with "_" and their fields with "|". Two legs give a key like
				// "DEL|d1|AI|101|Y|d1|BOM_BOM|d2|AI|102|Y|d2|CCU". The booking class in each leg
				// is the upgraded one, so the key differs from the original option key.
				int legCount = 0;
				String legKey = "";
				try {
					for (FlightLegs eachLeg : flightLegOnwNew) {
						if (legCount == 0) {
							legKey = eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
						} else {
							legKey += "_" + eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
						}
						legCount++;
					}
				} catch (Exception ex) {
					CallLog.error(5, "Exception RoundTrip inside calculating total no of stops :: error cause = " + ex);
				}
				CallLog.error(5, "Upgrade Fight Onward Option Key = " + requestBean.getTripType() + "|" + legKey);
				// The onward key is prefixed with the trip type. For round trips the combined key
				// is set on the round-trip option further down.
				onwardFlightOption.setFlightOptionKey(requestBean.getTripType() + "|" + legKey);

				// The return side is filled only when the request has a return option and the trip
				// type is RoundTrip, ignoring case.
				if (requestBean.getReturnFlightOption() != null && requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					flightLegT = requestBean.getReturnFlightOption().getFlightlegs();
					List<FlightLegs> flightLegRetNew = new ArrayList<FlightLegs>();

					for (int f = 0; f < flightLegT.size(); f++) {
						FlightLegs flightLegs = flightLegT.get(f);
						upgratedFlightLeg = new FlightLegs();
						upgratedFlightLeg.setJourneyDuration(flightLegs.getJourneyDuration());
						upgratedFlightLeg.setFlightSwitchingWaitingTime(flightLegs.getFlightSwitchingWaitingTime());
						upgratedFlightLeg.setOperatedByFound(flightLegs.isOperatedByFound());
						upgratedFlightLeg.setOperatedByAirline(flightLegs.getOperatedByAirline());
						upgratedFlightLeg.setOrigin(flightLegs.getOrigin());
						upgratedFlightLeg.setOriginCityName(flightLegs.getOriginCityName());
						upgratedFlightLeg.setOriginName(flightLegs.getOriginName());
						upgratedFlightLeg.setDestination(flightLegs.getDestination());
						upgratedFlightLeg.setDestinationCityName(flightLegs.getDestinationCityName());
						upgratedFlightLeg.setDestinationName(flightLegs.getDestinationName());
						upgratedFlightLeg.setDepDate(flightLegs.getDepDate());
						upgratedFlightLeg.setDepTime(flightLegs.getDepTime());
						upgratedFlightLeg.setArrDate(flightLegs.getArrDate());
						upgratedFlightLeg.setArrTime(flightLegs.getArrTime());
						upgratedFlightLeg.setDepTerminal(flightLegs.getDepTerminal());
						upgratedFlightLeg.setArrTerminal(flightLegs.getArrTerminal());
						upgratedFlightLeg.setFlightNumber(flightLegs.getFlightNumber());
						upgratedFlightLeg.setCarrier(flightLegs.getCarrier());
						upgratedFlightLeg.setCarrierName(flightLegs.getCarrierName());
						upgratedFlightLeg.setStopover(flightLegs.getStopover());
						upgratedFlightLeg.setEquipment(flightLegs.getEquipment());
						upgratedFlightLeg.setTechnicalStopList(flightLegs.getTechnicalStopList());

						CallLog.info(5, logStr + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber());

						String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier() + flightLegs.getFlightNumber();

						CallLog.info(5, logStr + "return cabin:" + flightLegs.getBookingClass());
						CallLog.info(5, logStr + "return bookingClassFlMap cabin:" + bookingClassFlMap.get(key));

						String fareBasisCodeKey = key + "FareBasis";
						// Unlike the onward loop, fare basis is set before booking class here. The
						// two fields are independent, so the order has no effect.
						if(bookingClassFlMap.get(fareBasisCodeKey) != null){
							upgratedFlightLeg.setFareBasisCode(bookingClassFlMap.get(fareBasisCodeKey));
						}
						upgratedFlightLeg.setBookingClass(bookingClassFlMap.get(key));
						flightLegRetNew.add(upgratedFlightLeg);
					}

					legCount = 0;
					String legKeyReturn = "";
					try {
						for (FlightLegs eachLeg : flightLegRetNew) {
							if (legCount == 0) {
								legKeyReturn = eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
							} else {
								legKeyReturn += "_" + eachLeg.getOrigin() + "|" + eachLeg.getDepDate() + "|" + eachLeg.getCarrier() + "|" + eachLeg.getFlightNumber() + "|" + eachLeg.getBookingClass() + "|" + eachLeg.getArrDate() + "|" + eachLeg.getDestination();
							}
							legCount++;
						}
					} catch (Exception ex) {
						CallLog.error(5, "Exception RoundTrip inside calculating total no of stops :: error cause = " + ex);
					}
					CallLog.error(5, "Upgrade Fight Onward+Return Option Key = " + requestBean.getTripType() + "|" + legKey + "|" + legKeyReturn);
					// The combined key is trip type, then onward leg key, then return leg key, all
					// separated by "|".
					upgradeRoundTripFlightOption.setFlightOptionKey(requestBean.getTripType() + "|" + legKey + "|" + legKeyReturn);

					returnFlightOption.setNoOfTotalStops(requestBean.getReturnFlightOption().getNoOfTotalStops());
					returnFlightOption.setNoOfConnectingPoints(requestBean.getReturnFlightOption().getNoOfConnectingPoints());
					returnFlightOption.setAmadeusFlightOptionDetails(requestBean.getReturnFlightOption().getAmadeusFlightOptionDetails());
					returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
					returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
					returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
					returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
					returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
					returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
					returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
					returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
					returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
					returnFlightOption.setCurrencyRate(conversionRate);
					returnFlightOption.setLCCFlight(false);
					returnFlightOption.setServiceVendor("Amadeus");
					returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
					returnFlightOption.setFlightlegs(flightLegRetNew);
					// The return option gets the same journey total and the same FlightFare
					// instance as the onward option. Changing one fare object changes both.
					returnFlightOption.setTotalFare(this.getConvertedValue(totalD, conversionRate, isConversionRequired));
					returnFlightOption.setFlightFare(flightFare);

					returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
					returnFlightOption.setOnwardJourneyDate(requestBean.getReturnFlightOption().getOnwardJourneyDate());
					returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
					returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
					returnFlightOption.setPlatingAirlineType(requestBean.getReturnFlightOption().getPlatingAirlineType());
					returnFlightOption.setMultiCarrier(requestBean.getReturnFlightOption().isMultiCarrier());
					returnFlightOption.setMultiCarrierForApplyRule(requestBean.getReturnFlightOption().isMultiCarrierForApplyRule());

					String returnBaggageDetails = null;
					boolean returnOriginFound = false;
					boolean returnDestinationFound = false;
					// Return baggage is searched in the same segment list with origin and
					// destination swapped. It uses the same latching rule and the same error
					// handling as the onward search.
					try {
						for (int s = 0; s < segmentLevelGroup.size(); s++) {
							Element segmentLevelGroupE = (Element) segmentLevelGroup.get(s);
							if (segmentLevelGroupE.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equals(requestBean.getDestination())) {
								returnOriginFound = true;
							}

							if (segmentLevelGroupE.getChild("segmentInformation").getChild("offpointDetails").getChildText("trueLocationId").trim().equals(requestBean.getOrigin())) {
								returnDestinationFound = true;
							}

							if (returnOriginFound && returnDestinationFound) {
								String quantityCode = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails").getChildText("quantityCode");
								Element baggageDetailsEle = segmentLevelGroupE.getChild("baggageAllowance").getChild("baggageDetails");
								try {
									if (quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) {
										returnBaggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700") ? " Kilograms" : (quantityCode.equalsIgnoreCase("701") ? " Pounds" : "")) + " Allowed.";
									} else if (quantityCode.equalsIgnoreCase("W")) {
										returnBaggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + ((baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")) ? " Pounds" : " Kilograms") + " Allowed.";
									} else if (quantityCode.equalsIgnoreCase("N")) {
										returnBaggageDetails = "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed.";
									} else {
										returnBaggageDetails = quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed.";
									}
								} catch (Exception bx) {
									returnBaggageDetails = "No Info";
									CallLog.error(5, "Exception in finding Baggage Details:" + bx);
								}
							}
							if (returnOriginFound && returnDestinationFound) {
								break;
							}

						}
					} catch (Exception bx) {
						CallLog.error(5, "Exception in return finding Baggage Details:" + bx);
					}
					CallLog.info(5, logStr + "returnBaggageDetails Baggage details:" + returnBaggageDetails);
					if (returnBaggageDetails != null && !returnBaggageDetails.isEmpty()) {
						returnFlightOption.setBaggageAllowed(true);
						returnFlightOption.setAdultCheckinBaggage(returnBaggageDetails);
					}
				}
				UpgradeFlightBookingRequestBean upgradeFlRequestBean = new UpgradeFlightBookingRequestBean();

				upgradeFlRequestBean.setDomOrInt(requestBean.getDomOrInt());
				upgradeFlRequestBean.setOrigin(requestBean.getOrigin());
				upgradeFlRequestBean.setDestination(requestBean.getDestination());
				upgradeFlRequestBean.setTripType(requestBean.getTripType());
				upgradeFlRequestBean.setOnwardDate(requestBean.getOnwardDate());
				upgradeFlRequestBean.setReturnDate(requestBean.getReturnDate());
				upgradeFlRequestBean.setNoOfAdults(requestBean.getNoOfAdults());
				upgradeFlRequestBean.setNoOfChilds(requestBean.getNoOfChilds());
				upgradeFlRequestBean.setNoOfInfants(requestBean.getNoOfInfants());
				upgradeFlRequestBean.setCabinClass(cabin);
				upgradeFlRequestBean.setTicketUsingSearchPCC(requestBean.isTicketUsingSearchPCC());

				// For a round trip the return option is attached even when it was never filled,
				// which happens when the request has no return option. getRoundTripFlightOption
				// must be non-null here, or the catch returns null.
				if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					CallLog.info(5, logStr + "setting Roundtrip");
					upgradeRoundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
					upgradeRoundTripFlightOption.setReturnFlightOption(returnFlightOption);
					responseBean.setUpgradeFareAvl(true);
					upgradeRoundTripFlightOption.setMultiAirline(requestBean.getRoundTripFlightOption().isMultiAirline());
					upgradeRoundTripFlightOption.setMultiCarrierForApplyRule(requestBean.getRoundTripFlightOption().isMultiCarrierForApplyRule());
					upgradeFlRequestBean.setRoundTripFlightOption(upgradeRoundTripFlightOption);
					responseBean.setUpgradeFlightBookingRequestBean(upgradeFlRequestBean);
					return responseBean;
				} else {
					CallLog.info(5, logStr + "setting Oneway");
					upgradeFlRequestBean.setOnwardFlightOption(onwardFlightOption);
					responseBean.setUpgradeFareAvl(true);
					responseBean.setUpgradeFlightBookingRequestBean(upgradeFlRequestBean);
					return responseBean;
				}
			} else {
				return responseBean;
			}
		} catch (Exception ex) {
			CallLog.info(5, "Exception inside parsingBestPricingUpgradeFare : = " + ex);
			CallLog.printStackTrace(5, ex);
			return null;
		}
	}

    // Parses an Amadeus fare informative pricing response for up/down fares and fills in the fare, tax
    // and flight option details of the booking request.
    public FareConfirmResponseBean parsingFareInformativePricingForUpDownFare(String amadeusFareInformativePricingWithoutPNRResponseXml,
            FlightBookingRequestBean requestBean,
            FareConfirmResponseBean responseBean,
            Map<String, String> supplierConfigValueMap) {

        String methodNm = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativePricingForUpDownFare>>";
        Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
        JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);

        // CURRENCY_RATE must be present and numeric, because a missing key or a non-numeric value
        // throws here, before the reply is looked at.
        double conversionRate = Double.valueOf(supplierConfigValueMap.get("CURRENCY_RATE"));
        String configuredSupplierCurrency = supplierConfigValueMap.get("SUPPLIER_CURRENCY");
        boolean isConversionRequired = false;
        // Conversion is switched on only when an agency currency is set and differs, ignoring
        // case, from SUPPLIER_CURRENCY. With no agency currency, every amount stays in supplier
        // currency.
        if (requestBean.getAgencyCurrency() != null && !configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
            isConversionRequired = true;
        }
        //Variables declare for ADT CDT and IDT fare calculation
        double totalD = 0D;
        double bp = 0D;
        double tt = 0D;
        //Adult
        double abf = 0D;
        double adt = 0D;
        //Child
        double cbf = 0D;
        double cdt = 0D;
        //Infant
        double ibf = 0D;
        double idt = 0D;

        FlightFare flightFare = new FlightFare();
        String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
        String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
        String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();
        Element fareAmountAdultE = null;
        Element fareAmountChildE = null;
        Element fareAmountInfantE = null;
        String errorCode = getErrorCodeFromFareInformativePricingResponse(addEleRoot, methodNm);
        String errorText = getErrorTextFromFareInformativePricingResponse(addEleRoot, methodNm);
        CallLog.error(5, "parsingFareInformativePricingForUpDownFare errorCode = " + errorCode);
        CallLog.error(5, "parsingFareInformativePricingForUpDownFare errorText = " + errorText);
        // Pricing proceeds only when the error code and error text are both non-null and empty. A
        // null from either lookup sends the reply down the error branch just like a real error.
        if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
            //Take the first pricingGroupLevelGroup found for each passenger type
            List pricingGroupList = addEleRoot
                    .selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
            // Each pricing group is classified by the unitQualifier of the first segment in its
            // fareInfoGroup. Only the first group seen for ADT, CH and IN is kept, later
            // duplicates are ignored, and any other qualifier is skipped.
            for (int i = 0; i < pricingGroupList.size(); i++) {
                Element pricingGroupEle = (Element) pricingGroupList.get(i);
                Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup")
                        .getChildren("segmentLevelGroup").get(0);
                String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails")
                        .getChildText("unitQualifier");
                if (pxnType.equals("ADT")) {
                    if (fareAmountAdultE == null) {
                        fareAmountAdultE = pricingGroupEle;
                    }
                } else if (pxnType.equals("CH")) {
                    if (fareAmountChildE == null) {
                        fareAmountChildE = pricingGroupEle;
                    }
                } else if (pxnType.equals("INF")) {
                    if (fareAmountInfantE == null) {
                        fareAmountInfantE = pricingGroupEle;
                    }
                }
            }
            //Segment level groups of the first pricing group
            List segmentLevelGroup = addEleRoot
                    .selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");

            CallLog.info(5, methodNm + "segmentLevelGroup size:" + segmentLevelGroup.size());

            Map<String, String> bookingClassFlMap = getBookingClassFlightMap(segmentLevelGroup, methodNm);

            // The overall cabin and fare class are taken from the first segment, so a journey that
            // mixes cabins reports only the first segment's cabin.
            String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
                    .getChild("bookingClassDetails").getChildText("option");
            String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
                    .getChild("bookingClassDetails").getChildText("designator");
            CallLog.info(5, methodNm + "cabin=" + cabin + "    rbd:" + rbd + "     bookingClassFlMap:"
                    + bookingClassFlMap);
            List fareAmount = null;
            List taxDetailsL = null;
            Element fareAmountE = null;
            Map<String, String> fareAndCurrencyMap = null;
            String currency = "";
            List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
            // The adult block runs whenever an ADT group exists, without checking getNoOfAdults().
            // With zero adults, the product below comes out as 0.
            if (fareAmountAdultE != null) {
                fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
                CallLog.info(5, methodNm + "fareAmount size:" + fareAmount.size());
                // Only the first fareAmount element of the group is used for base, total and
                // currency.
                fareAmountE = (Element) fareAmount.get(0);
                fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
                String base = fareAndCurrencyMap.get("base");
                String total = fareAndCurrencyMap.get("total");
                currency = fareAndCurrencyMap.get("currency");
                // Fares in the reply are per passenger, so they are multiplied by the head count
                // of that passenger type.
                abf = (Double.parseDouble(base) * requestBean.getNoOfAdults());
                // Tax is not read as a single figure: it is total minus base, times the count. For
                // example, base 100 and total 130 with 2 adults give abf = 200 and adt = 60.
                adt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfAdults());
                CallLog.info(5, methodNm + "currency=" + currency + " abf=" + abf + "  adt:" + adt);
                taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup")
                        .getChild("taxesAmount").getChildren("taxDetails");
                CallLog.info(5, methodNm + "taxDetailsL size:" + taxDetailsL.size());
                // The tax breakup list is converted inside getTaxBrakeupList with the same rate
                // and flag as the fare amounts, so the breakup and the totals share one currency.
                adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
                CallLog.info(5, methodNm + "adultFlightTaxBreakup:" + adultFlightTaxBreakup.toString());
            }
            // Child and infant groups are priced only when the request has passengers of that
            // type, so a CH or IN group in the reply is ignored for a zero count.
            if (requestBean.getNoOfChilds() > 0 && fareAmountChildE != null) {
                fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
                CallLog.info(5, methodNm + "Child fareAmount size:" + fareAmount.size());
                fareAmountE = (Element) fareAmount.get(0);
                fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
                String base = fareAndCurrencyMap.get("base");
                String total = fareAndCurrencyMap.get("total");
                // currency is overwritten by each passenger block, so after the three blocks it
                // holds the currency of the last group priced.
                currency = fareAndCurrencyMap.get("currency");
                cbf = (Double.parseDouble(base) * requestBean.getNoOfChilds());
                cdt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfChilds());
                CallLog.info(5, methodNm + "Child currency=" + currency + " cbf=" + cbf + "  cdt:" + cdt);
                taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup")
                        .getChild("taxesAmount").getChildren("taxDetails");
                CallLog.info(5, methodNm + "Child taxDetailsL size:" + taxDetailsL.size());
                childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
                CallLog.info(5, methodNm + "childFlightTaxBreakup:" + childFlightTaxBreakup.toString());
            }
            if (requestBean.getNoOfInfants() > 0 && fareAmountInfantE != null) {
                fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
                CallLog.info(5, methodNm + "Child fareAmount size:" + fareAmount.size());
                fareAmountE = (Element) fareAmount.get(0);
                fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
                String base = fareAndCurrencyMap.get("base");
                String total = fareAndCurrencyMap.get("total");
                currency = fareAndCurrencyMap.get("currency");
                ibf = (Double.parseDouble(base) * requestBean.getNoOfInfants());
                idt = ((Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfInfants());
                CallLog.info(5, methodNm + "Infants currency=" + currency + " ibf=" + ibf + "  idt:" + idt);
                taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup")
                        .getChild("taxesAmount").getChildren("taxDetails");
                CallLog.info(5, methodNm + "Infant taxDetailsL size:" + taxDetailsL.size());
                infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
                CallLog.info(5, methodNm + "infantFlightTaxBreakup:" + infantFlightTaxBreakup.toString());
            }
            //Total Tax
            tt = adt + cdt + idt;
            //Total Base Fare
            bp = abf + cbf + ibf;
            //Total Fare
            totalD = abf + cbf + ibf + adt + cdt + idt;

            flightFare.setFareType(fareType);
            flightFare.setFareTypeCode(fareTypeCode);
            flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode());
            // The fare is labelled with the agency currency even when no conversion happens, for
            // instance when it equals the supplier currency.
            flightFare.setCurrency(requestBean.getAgencyCurrency());
            flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
            flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
            // Cabin codes are mapped to names: M is ECONOMY, F is FIRST CLASS and C is BUSINESS.
            // Every other code, including an unknown one, becomes PREMIUM ECONOMY.
            cabin = (cabin.equalsIgnoreCase("M") ? "ECONOMY"
                    : (cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
                            : (cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY")));
            CallLog.info(5, methodNm + "cabin str = :" + cabin);
            flightFare.setCabinClass(cabin);
            flightFare.setFareClass(rbd);
            flightFare.setRefundableInfo(fareTypeRefNonRef);
            flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
            flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
            flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
            // The actual totals are stored unconverted (supplier currency), while TotalBaseFare
            // and TotalTax below are converted. Anything comparing them must allow for the rate.
            flightFare.setActualTotalFare(totalD);
            flightFare.setActualTotalBaseFare(bp);
            flightFare.setActualTotalTaxFare(tt);
            flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
            flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
            flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
            flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
            flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
            flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));

            //For Markup and T3------start----
            flightFare.setT3Price(requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
            flightFare.setMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getMarkupPrice());
            flightFare.setDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getDiscountPrice());
            flightFare.setServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getServiceChargePrice());

            flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgencyMarkup());
            flightFare.setAgentMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgentMarkup());

            flightFare.setAdultDiscountPrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
            flightFare.setChildDiscountPrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
            flightFare.setInfantDiscountPrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
            flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
            flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
            flightFare
                    .setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
            flightFare.setAdultServiceChargePrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
            flightFare.setChildServiceChargePrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
            flightFare.setInfantServiceChargePrice(
                    requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());

            if (requestBean.getOnwardFlightOption().getFlightFare() != null) {
                flightFare.setBranchMarkup(requestBean.getOnwardFlightOption().getFlightFare().getBranchMarkup());
                flightFare.setMarkup(requestBean.getOnwardFlightOption().getFlightFare().isMarkup());
                flightFare.setMarkdown(requestBean.getOnwardFlightOption().getFlightFare().isMarkdown());
            }
            //For Markup and T3------end----
            CallLog.info(5, methodNm + "flightFare:::>>" + flightFare.toString());
            List<FlightLegs> flightLegT = requestBean.getOnwardFlightOption().getFlightlegs();
            List<FlightLegs> flightLegOnwNew = new ArrayList<FlightLegs>();
            FlightLegs flightLegs;
            String key = "";
            CallLog.info(5, methodNm + "flightLegT size:" + flightLegT.size());
            // Legs are the same objects as in the request list, so changing their booking class
            // and fare basis here also changes the original request's legs.
            for (int f = 0; f < flightLegT.size(); f++) {

                flightLegs = flightLegT.get(f);
                CallLog.info(5,
                        methodNm + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                                + flightLegs.getFlightNumber());
                // Legs are matched to the reply by origin, destination, carrier and flight number
                // joined with no separator. For example, DEL, BOM, AI and 101 give "DELBOMAI101".
                // getBookingClassFlightMap must build its keys the same way.
                key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                        + flightLegs.getFlightNumber();
                CallLog.info(5, methodNm + "old booking class:" + flightLegs.getBookingClass());
                CallLog.info(5, methodNm + "new booking class:" + bookingClassFlMap.get(key));
                CallLog.info(5, methodNm + "old fare basis code : " + flightLegs.getFareBasisCode());
                // The fare basis is stored in the same map under the leg key plus "FareBasis". It
                // replaces the leg's value only when the reply has one.
                String fareBasisKey = key + "FareBasis";
                if (bookingClassFlMap.get(fareBasisKey) != null) {
                    CallLog.info(5, methodNm + "new fare basis code : " + bookingClassFlMap.get(fareBasisKey));
                    flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
                }
                // The booking class is always overwritten, so a leg with no matching key in the
                // map ends up with a null booking class.
                flightLegs.setBookingClass(bookingClassFlMap.get(key));
                flightLegOnwNew.add(flightLegs);
            }
            FlightOption onwardFlightOption = new FlightOption();
            FlightOption returnFlightOption = new FlightOption();
            onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
            onwardFlightOption
                    .setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
            onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
            onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
            onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
            onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
            onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
            onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
            onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
            onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
            onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
            onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
            onwardFlightOption
                    .setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());
            // The option is rebuilt from selected fields of the request's onward option. Fields
            // not copied here are lost when it replaces the request's option further down.
            onwardFlightOption.setLCCFlight(false);
            onwardFlightOption.setServiceVendor("Amadeus");
            onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
            onwardFlightOption.setFlightlegs(flightLegOnwNew);
            // The onward option carries the converted total of the whole priced journey, not just
            // the onward part.
            onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
            onwardFlightOption.setFlightFare(flightFare);
            onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
            onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
            onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
            onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
            onwardFlightOption.setBaggageAllowed(requestBean.getOnwardFlightOption().isBaggageAllowed());
            onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
            onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
            onwardFlightOption.setCurrencyRate(conversionRate);
            // A return option is built only for a round trip that already has a return option.
            // Otherwise returnFlightOption stays an empty FlightOption.
            if (requestBean.getReturnFlightOption() != null && requestBean.getTripType()
                    .equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
                FlightFare returnFlightFare = new FlightFare();
                returnFlightFare.setCabinClass(requestBean.getReturnFlightOption().getFlightFare().getCabinClass());
                returnFlightFare.setFareType(requestBean.getReturnFlightOption().getFlightFare().getFareType());
                returnFlightFare.setFareTypeCode(requestBean.getReturnFlightOption().getFlightFare().getFareTypeCode());
                returnFlightFare.setRefundableInfo(
                        requestBean.getReturnFlightOption().getFlightFare().getRefundableInfo());

                // The return fare copies the onward fare's amounts and tax breakups, because one
                // informative pricing reply prices the whole journey. Both options therefore show
                // the full journey price.
                returnFlightFare.setAdultBaseFare(flightFare.getAdultBaseFare());
                returnFlightFare.setAdultTax(flightFare.getAdultTax());
                returnFlightFare.setChildBaseFare(flightFare.getChildBaseFare());
                returnFlightFare.setChildTax(flightFare.getChildTax());
                returnFlightFare.setInfantBaseFare(flightFare.getInfantBaseFare());
                returnFlightFare.setInfantTax(flightFare.getInfantTax());
                returnFlightFare.setTotalNet(flightFare.getTotalNet());

                returnFlightFare.setActualTotalFare(flightFare.getActualTotalFare());
                returnFlightFare.setActualTotalBaseFare(flightFare.getActualTotalBaseFare());
                returnFlightFare.setActualTotalTaxFare(flightFare.getActualTotalTaxFare());
                returnFlightFare.setCurrency(flightFare.getCurrency());
                returnFlightFare.setPaxAdtTaxBreakup(flightFare.getPaxAdtTaxBreakup());
                returnFlightFare.setPaxChdTaxBreakup(flightFare.getPaxChdTaxBreakup());
                returnFlightFare.setPaxInfTaxBreakup(flightFare.getPaxInfTaxBreakup());
                returnFlightFare.setTotalBaseFare(flightFare.getTotalBaseFare());
                returnFlightFare.setTotalTax(flightFare.getTotalTax());
                //For Markup---Start----
                if (requestBean.getOnwardFlightOption().getFlightFare() != null) {
                    returnFlightFare
                            .setBranchMarkup(requestBean.getOnwardFlightOption().getFlightFare().getBranchMarkup());
                    returnFlightFare.setMarkup(requestBean.getOnwardFlightOption().getFlightFare().isMarkup());
                    returnFlightFare.setMarkdown(requestBean.getOnwardFlightOption().getFlightFare().isMarkdown());
                }
                //For Markup---end------
                flightLegT = requestBean.getReturnFlightOption().getFlightlegs();
                List<FlightLegs> flightLegRetNew = new ArrayList<FlightLegs>();
                // The same booking class map is used for return legs, which works because the keys
                // come from every segment of the first pricing group.
                for (int f = 0; f < flightLegT.size(); f++) {

                    flightLegs = flightLegT.get(f);
                    CallLog.info(5,
                            methodNm + flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                                    + flightLegs.getFlightNumber());
                    key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
                            + flightLegs.getFlightNumber();
                    CallLog.info(5, methodNm + "return old booking class:" + flightLegs.getBookingClass());
                    CallLog.info(5, methodNm + "return new booking class:" + bookingClassFlMap.get(key));
                    CallLog.info(5, methodNm + "return old fare basis code : " + flightLegs.getFareBasisCode());
                    String fareBasisKey = key + "FareBasis";
                    if (bookingClassFlMap.get(fareBasisKey) != null) {
                        CallLog.info(5, methodNm + "return new fare basis code : " + bookingClassFlMap.get(fareBasisKey));
                        flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
                    }
                    flightLegs.setBookingClass(bookingClassFlMap.get(key));
                    flightLegRetNew.add(flightLegs);
                    // The return fare class ends up as the booking class of the last return leg,
                    // unlike the onward fare class, which comes from the first segment.
                    returnFlightFare.setFareClass(flightLegs.getBookingClass());
                }
                returnFlightOption
                        .setAmadeusFlightOptionDetails(requestBean.getReturnFlightOption().getAmadeusFlightOptionDetails());
                returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
                returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
                returnFlightOption.setOrigin(requestBean.getReturnFlightOption().getOrigin());
                returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
                returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
                returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
                returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
                returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
                returnFlightOption.setMultiCarrier(requestBean.getReturnFlightOption().isMultiCarrier());
                returnFlightOption.setMultiCarrierForApplyRule(
                        requestBean.getReturnFlightOption().isMultiCarrierForApplyRule());
                returnFlightOption.setLCCFlight(false);
                returnFlightOption.setServiceVendor("Amadeus");
                returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
                returnFlightOption.setFlightlegs(flightLegRetNew);
                // The return option's total is the same converted journey total as the onward
                // option's, so the two must not be added together.
                returnFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
                returnFlightOption.setFlightFare(returnFlightFare);
                returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
                returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
                returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
                returnFlightOption.setPlatingAirlineType(requestBean.getReturnFlightOption().getPlatingAirlineType());
                returnFlightOption.setBaggageAllowed(requestBean.getReturnFlightOption().isBaggageAllowed());
                returnFlightOption.setAdultCheckinBaggage(requestBean.getReturnFlightOption().getAdultCheckinBaggage());
                returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
                returnFlightOption.setCurrencyRate(conversionRate);
            }
            // cabin already holds the mapped cabin name here
            requestBean.setCabinClass(
                    (cabin.equalsIgnoreCase("ECONOMY")) ? "Economy"
                            : ((cabin.equalsIgnoreCase("FIRST CLASS")) ? "First"
                                    : ((cabin.equalsIgnoreCase("BUSINESS")) ? "Business" : "Premium Economy")));
            // getTripType() must be non-null here. The round trip branch also reads
            // getRoundTripFlightOption() from the request, so that must be set too.
            if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
                RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
                // The round trip currency is the supplier currency, while the converted amounts
                // copied next may be in the agency currency.
                roundTripFlightOption.setCurrency(configuredSupplierCurrency);
                roundTripFlightOption.setTotalTax(flightFare.getTotalTax());
                roundTripFlightOption.setTotalBaseFare(flightFare.getTotalBaseFare());
                roundTripFlightOption.setFlightOptionKey(requestBean.getRoundTripFlightOption().getFlightOptionKey());

                // As on the fare, the actual totals stay unconverted and only the journey fare is
                // converted.
                roundTripFlightOption.setActualTotalFare(totalD);
                roundTripFlightOption.setActualTotalBaseFare(bp);
                roundTripFlightOption.setActualTotalTaxFare(tt);

                roundTripFlightOption.setTotalJourneyFare(getConvertedValue(totalD, conversionRate, isConversionRequired));

                roundTripFlightOption.setAdultTax(flightFare.getAdultTax());
                roundTripFlightOption.setChildTax(flightFare.getChildTax());
                roundTripFlightOption.setInfantTax(flightFare.getInfantTax());
                roundTripFlightOption.setAdultBaseFare(flightFare.getAdultBaseFare());
                roundTripFlightOption.setChildBaseFare(flightFare.getChildBaseFare());
                roundTripFlightOption.setInfantBaseFare(flightFare.getInfantBaseFare());
                roundTripFlightOption
                        .setMultiCarrierForApplyRule(requestBean.getRoundTripFlightOption().isMultiCarrierForApplyRule());
                //For Markup and T3------start----
                roundTripFlightOption.setT3Price(flightFare.getT3Price());
                roundTripFlightOption.setMarkupPrice(flightFare.getMarkupPrice());
                roundTripFlightOption.setDiscountPrice(flightFare.getDiscountPrice());
                roundTripFlightOption.setServiceChargePrice(flightFare.getServiceChargePrice());
                roundTripFlightOption.setAdultDiscountPrice(flightFare.getAdultDiscountPrice());
                roundTripFlightOption.setChildDiscountPrice(flightFare.getChildDiscountPrice());
                roundTripFlightOption.setInfantDiscountPrice(flightFare.getInfantDiscountPrice());
                roundTripFlightOption.setAdultMarkupPrice(flightFare.getAdultMarkupPrice());
                roundTripFlightOption.setChildMarkupPrice(flightFare.getChildMarkupPrice());
                roundTripFlightOption.setInfantMarkupPrice(flightFare.getInfantMarkupPrice());
                roundTripFlightOption.setAdultServiceChargePrice(flightFare.getAdultServiceChargePrice());
                roundTripFlightOption.setChildServiceChargePrice(flightFare.getChildServiceChargePrice());
                roundTripFlightOption.setInfantServiceChargePrice(flightFare.getInfantServiceChargePrice());
                //For Markup and T3------end----
                roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
                roundTripFlightOption.setReturnFlightOption(returnFlightOption);
                requestBean.setOnwardFlightOption(onwardFlightOption);
                requestBean.setReturnFlightOption(returnFlightOption);
                requestBean.setRoundTripFlightOption(roundTripFlightOption);
            } else {
                // For a non-round trip only the onward option is replaced, and any return option
                // on the request is left untouched.
                requestBean.setOnwardFlightOption(onwardFlightOption);
            }
            responseBean.setFlightBookingRequestBean(requestBean);
        } else {
            responseBean.setErrorCode(errorCode);
            responseBean.setErrorMessage(errorText);
            responseBean.getErrorList()
                    .addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
                            "Fare_InformativePricingWithoutPNRReply", "Amadeus"));
        }
        return responseBean;
    }


	/**
	 * Parsing method for FareInformativeBestPricing Response
	 */

	@SuppressWarnings({ "rawtypes", "unchecked", "static-access" })
	public FareConfirmResponseBean parsingFareInformativeBestPricingForUpDownFare(
			String amadeusFareInformativePricingWithoutPNRResponseXml,
			FlightBookingRequestBean requestBean,
			FareConfirmResponseBean responseBean,
			Map<String, String> credentials) {

		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativeBestPricingForUpDownFare>>";

		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil
				.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext
				.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);

		List pricingGroupList = null;
		List segmentLevelGroup = null;
		List fareAmount = null;
		List taxDetailsL = null;
		List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<>();
		List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<>();

		double conversionRate = Double.valueOf(credentials
				.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials
				.get("SUPPLIER_CURRENCY");

		boolean isConversionRequired = false;
		if (requestBean.getAgencyCurrency() != null) {
			if (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())) {
				isConversionRequired = true;
			}
		}


		double abf = 0.00;
		double adt = 0.00;
		double cbf = 0.00;
		double cdt = 0.00;
		double ibf = 0.00;
		double idt = 0.00;
		double tt = 0.00;
		double bp = 0.00;
		double totalD = 0.00;
		FlightFare flightFare = new FlightFare();
		String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo(); // Refundable_Info
		String currency = "";
		Element fareAmountAdultE = null;
		Element fareAmountChildE = null;
		Element fareAmountInfantE = null;
		Element fareAmountE = null;
		Map<String, String> fareAndCurrencyMap = null;  // for holding currency , base and total information, keys are currency, base, total.
		List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<>();


		String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		CallLog.error(5,"parsingFareInformativeBestPricingForUpDownFare errorCode = "+errorCode );

		CallLog.error(5,"parsingFareInformativeBestPricingForUpDownFare errorText = "+errorText );

		// Success is recognised only when both lookups return non-null, zero-length strings. A
		// null code or null text takes the error branch, and so does any non-empty value, so a
		// reply whose error lookups return null is treated as an error.
		if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
			pricingGroupList = addEleRoot
					.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");

			// Only the first pricing group seen for each passenger type is kept, and later groups
			// of the same type are ignored. A type other than ADT, CH or IN is skipped entirely. A
			// group with no fareInfoGroup, no segmentLevelGroup, or no unitQualifier fails here
			// with an exception instead of being skipped.
			for (int i = 0; i < pricingGroupList.size(); i++) {
				Element pricingGroupEle = (Element) pricingGroupList.get(i);
				Element segmentLevelGroupEle = (Element) pricingGroupEle
						.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails")
						.getChildText("unitQualifier");

				
				if(pxnType.equals("ADT")){
					if(fareAmountAdultE == null){
						fareAmountAdultE = pricingGroupEle;
					}
					
				}else if(pxnType.equals("CH")){
					if(fareAmountChildE == null){
						fareAmountChildE = pricingGroupEle;
					}
				}else if(pxnType.equals("INF")){
					if(fareAmountInfantE == null){
						fareAmountInfantE = pricingGroupEle;
					}
				}
			}

			// The segments are always taken from the first pricing group, whatever passenger type
			// it prices. The booking classes, fare basis codes, cabin and RBD applied to every leg
			// below all come from that one group.
			segmentLevelGroup = addEleRoot
					.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");

			CallLog.info(5,logStr+"segmentLevelGroup size:"+segmentLevelGroup.size());
			// fetching flight and its linked booking class from the first pricing group.

			Map<String, String> bookingClassFlMap = getBookingClassFlightMap(
					segmentLevelGroup, logStr);

			// The cabin and RBD come only from the first segment of the first group, so they
			// describe the first flight of the journey. If the XPath matches no segment, get(0)
			// throws.
			String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup")
					.getChild("cabinSegment").getChild("bookingClassDetails")
					.getChildText("option");
			String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup")
					.getChild("cabinSegment").getChild("bookingClassDetails")
					.getChildText("designator");

			CallLog.info(5,logStr+"cabin="+cabin+"    rbd:"+rbd+"     bookingClassFlMap:"+bookingClassFlMap);

			// If no ADT group was found, abf and adt stay 0.0, but the totals below are still
			// built from whatever child and infant amounts were found.
			if(fareAmountAdultE != null){
				fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"fareAmount size:"+fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				currency = fareAndCurrencyMap.get("currency");
				// The reply amounts are per passenger and are multiplied by the passenger count
				// here. The tax is derived as total minus base, not read from the reply. For
				// example, base 100.00 and total 130.50 with 2 adults gives abf 200.00 and adt
				// 61.00.
				abf = Double.parseDouble(base)*requestBean.getNoOfAdults(); // base amount
				adt = (Double.parseDouble(total)- Double.parseDouble(base))* requestBean.getNoOfAdults();
				CallLog.info(5,logStr+"currency="+currency+" abf="+abf+"  adt:"+adt);

				// Code to parse tax breakup for adult passenger
				taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"taxDetailsL size:"+taxDetailsL.size());
				// The adult tax breakup is read from the same group but is not multiplied by
				// passenger count. Unlike the fare figures, it is converted at parse time, so
				// breakup entries and fare fields may not line up when there is more than one
				// adult.
				adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5,logStr+"adultFlightTaxBreakup:"+adultFlightTaxBreakup.toString());

			}

			// Child and infant amounts are read only when the request has such passengers and the
			// reply contains a group for that type. Otherwise they stay 0.0 and the breakup stays
			// an empty list, never null.
			if (requestBean.getNoOfChilds() > 0 && fareAmountChildE != null) {
				fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				// currency is overwritten by each passenger block that runs, so it ends up holding
				// the currency of the last block read. It is only logged, and the fare currency is
				// taken from the agency currency instead.
				currency = fareAndCurrencyMap.get("currency");
				cbf = Double.parseDouble(base)*requestBean.getNoOfChilds();  // child base amount
				cdt = (Double.parseDouble(total)- Double.parseDouble(base))* requestBean.getNoOfChilds();
				CallLog.info(5,logStr+"Child currency="+currency+" cbf="+cbf+"  cdt:"+cdt);

				// Code to parse tax breakup for child passenger
				taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Child taxDetailsL size:"+taxDetailsL.size());
				childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5,logStr+"childFlightTaxBreakup:"+childFlightTaxBreakup.toString());

			}

			if(requestBean.getNoOfInfants() > 0 && fareAmountInfantE != null){
				fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");

				currency = fareAndCurrencyMap.get("currency");
				ibf = Double.parseDouble(base)*requestBean.getNoOfInfants(); // infant base amount
				idt = (Double.parseDouble(total)- Double.parseDouble(base))* requestBean.getNoOfInfants();
				CallLog.info(5,logStr+"Infants currency="+currency+" ibf="+ibf+"  idt:"+idt);

				// Code to parse tax breakup for infant passenger
				taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Infant taxDetailsL size:"+taxDetailsL.size());
				infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5,logStr+"infantFlightTaxBreakup:"+infantFlightTaxBreakup.toString());
			}

			

			// These sums are in supplier currency. They are stored unconverted as the actual
			// totals and converted separately for the display fields, so actual and converted
			// values should not be mixed.
			tt = adt + cdt + idt;
			bp = abf + cbf + ibf;
			totalD = abf + cbf + ibf + adt + cdt + idt;

			flightFare.setFareType(fareType);
			flightFare.setFareTypeCode(fareTypeCode);
			flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption()
					.getFlightFare().getCorporateDealCode());
			// The fare is labelled with the agency currency even when no conversion applies. When
			// the agency currency is null, the label is null and isConversionRequired stays false.
			flightFare.setCurrency(requestBean.getAgencyCurrency());
			
			flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
			flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
			
			// Any code other than M, F or C, including an empty option, is mapped to PREMIUM
			// ECONOMY. A null option throws here.
			cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY": cabin.equalsIgnoreCase("F") ? "FIRST CLASS": cabin.equalsIgnoreCase("C") ? "BUSINESS": "PREMIUM ECONOMY";
			CallLog.info(5,logStr+"cabin str = :"+cabin); 
					
			flightFare.setCabinClass(cabin);
			flightFare.setFareClass(rbd);
			flightFare.setRefundableInfo(fareTypeRefNonRef);
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setActualTotalFare(totalD);
			flightFare.setActualTotalBaseFare(bp);
			flightFare.setActualTotalTaxFare(tt);
			flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
			flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
			flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
			flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
			flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
			flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));

			// Pricing adjustments such as T3, markup, discount and service charge are carried over
			// unchanged from the onward fare in the request. They are not recalculated from the
			// new best-pricing amounts.
			flightFare.setT3Price(requestBean.getOnwardFlightOption()
					.getFlightFare().getT3Price());
			flightFare.setMarkupPrice(requestBean.getOnwardFlightOption()
					.getFlightFare().getMarkupPrice());
			flightFare.setDiscountPrice(requestBean.getOnwardFlightOption()
					.getFlightFare().getDiscountPrice());
			flightFare.setServiceChargePrice(requestBean
					.getOnwardFlightOption().getFlightFare()
					.getServiceChargePrice());
			flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption()
					.getFlightFare().getAgencyMarkup());
			flightFare.setAgentMarkup(requestBean.getOnwardFlightOption()
					.getFlightFare().getAgentMarkup());
			
			flightFare.setAdultDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
			flightFare.setChildDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
			flightFare.setInfantDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
			
			flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
			flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
			flightFare.setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
			
			flightFare.setAdultServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
			flightFare.setChildServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
			flightFare.setInfantServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());
			
			

			CallLog.info(5,logStr+"flightFare:::>>"+flightFare.toString());

			// Onward Flight leg.
			List<FlightLegs> flightLegT = requestBean
					.getOnwardFlightOption().getFlightlegs();
			List<FlightLegs> flightLegOnwNew = new ArrayList<>();

			CallLog.info(5,logStr+"flightLegT size:"+flightLegT.size());
			
			// Legs are updated in place, so the request's original FlightLegs objects receive the
			// new booking class and fare basis. The key is origin, destination, carrier and flight
			// number concatenated with no separator, so it must match the key built by
			// getBookingClassFlightMap exactly.
			for (int f = 0; f < flightLegT.size(); f++) {
				FlightLegs f1 = flightLegT.get(f);
				CallLog.info(5,logStr+f1.getOrigin()+f1.getDestination() 
								+f1.getCarrier()+f1.getFlightNumber());
				
				String key = f1.getOrigin()+f1.getDestination()
						+ f1.getCarrier() + f1.getFlightNumber();
				CallLog.info(5,logStr+"best pricing old booking class:"+f1.getBookingClass());
				CallLog.info(5,logStr+"best pricing new booking class:"+ bookingClassFlMap.get(key));
				CallLog.info(5,logStr+"best pricing old fare basis code : "+f1.getFareBasisCode());
				String fareBasisKey = key +"FareBasis";
				if(bookingClassFlMap.get(fareBasisKey) != null){
					CallLog.info(5,logStr+"best pricing new fare basis code : "+ bookingClassFlMap.get(fareBasisKey));
					// The fare basis is replaced only when the map has an entry for it. The
					// booking class, however, is always replaced and becomes null when the leg's
					// key is not found in the map.
					f1.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
				}
				
				f1.setBookingClass(bookingClassFlMap.get(key));
				flightLegOnwNew.add(f1);
				
			}

			FlightOption onwardFlightOption = new FlightOption();
			FlightOption returnFlightOption = new FlightOption();
			
			onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption()
					.getFlightDetKey());
			onwardFlightOption.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption()
					.getAmadeusFlightOptionDetails());
			onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption()
					.getSearchPCCId());
			onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
			onwardFlightOption.setOrigin((requestBean.getOnwardFlightOption()
					.getOrigin()));
			onwardFlightOption.setOriginCity(requestBean
					.getOnwardFlightOption().getOriginCity());
			onwardFlightOption.setOriginCountry(requestBean
					.getOnwardFlightOption().getOriginCountry());
			onwardFlightOption.setDestination(requestBean
					.getOnwardFlightOption().getDestination());
			onwardFlightOption.setDestinationCity(requestBean
					.getOnwardFlightOption().getDestinationCity());
			onwardFlightOption.setDestinationCountry(requestBean
					.getOnwardFlightOption().getDestinationCountry());
			onwardFlightOption.setLCCFlight(false);
			onwardFlightOption.setServiceVendor("Amadeus");
			onwardFlightOption.setTotalJourneyDuration(requestBean
					.getOnwardFlightOption().getTotalJourneyDuration());
			onwardFlightOption.setFlightlegs(flightLegOnwNew);
			// Onward and return options each receive the full journey total, totalD. Neither
			// carries only its own share of the fare.
			onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));

			onwardFlightOption.setFlightFare(flightFare);

			onwardFlightOption.setMarketingCarrier(requestBean
					.getOnwardFlightOption().getMarketingCarrier());
			onwardFlightOption.setPlatingCarrier(requestBean
					.getOnwardFlightOption().getPlatingCarrier());
			onwardFlightOption.setFlightOptionKey(requestBean
					.getOnwardFlightOption().getFlightOptionKey());
			onwardFlightOption.setPlatingCarrierName(requestBean
					.getOnwardFlightOption().getPlatingCarrierName());
			onwardFlightOption.setPlatingAirlineType(requestBean
					.getOnwardFlightOption().getPlatingAirlineType());
			onwardFlightOption.setBaggageAllowed(requestBean
					.getOnwardFlightOption().isBaggageAllowed());
			onwardFlightOption.setAdultCheckinBaggage(requestBean
					.getOnwardFlightOption().getAdultCheckinBaggage());

			onwardFlightOption.setMultiCarrier(requestBean
					.getOnwardFlightOption().isMultiCarrier());
			onwardFlightOption.setMultiCarrierForApplyRule(requestBean
					.getOnwardFlightOption().isMultiCarrierForApplyRule());
			
			onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			onwardFlightOption.setCurrencyRate(conversionRate);
			
			
			// Return data is rebuilt only when a return option exists and the trip type is
			// RoundTrip. Otherwise returnFlightOption stays an empty FlightOption.
			if (requestBean.getReturnFlightOption() != null
					&& requestBean
							.getTripType()
							.equalsIgnoreCase(
									ParamMappingUtil.TripType.RoundTrip
											.toString())) {

				flightLegT = requestBean
						.getReturnFlightOption().getFlightlegs();
				List<FlightLegs> flightLegRetNew = new ArrayList<>();
				FlightFare returnFlightFare = new FlightFare();
				returnFlightFare.setCabinClass(requestBean.getReturnFlightOption().getFlightFare().getCabinClass());
				returnFlightFare.setFareType(requestBean.getReturnFlightOption().getFlightFare().getFareType());
				returnFlightFare.setFareTypeCode(requestBean.getReturnFlightOption().getFlightFare().getFareTypeCode());
				returnFlightFare.setRefundableInfo(requestBean.getReturnFlightOption().getFlightFare().getRefundableInfo());
				// The return fare reuses the onward fare's converted amounts and breakup lists.
				// These are the same list objects, so changing one fare's breakup also changes the
				// other's.
				returnFlightFare.setAdultBaseFare(flightFare.getAdultBaseFare());
				returnFlightFare.setAdultTax(flightFare.getAdultTax());
				returnFlightFare.setChildBaseFare(flightFare.getChildBaseFare());
				returnFlightFare.setChildTax(flightFare.getChildTax());
				returnFlightFare.setInfantBaseFare(flightFare.getInfantBaseFare());
				returnFlightFare.setInfantTax(flightFare.getInfantTax());
				returnFlightFare.setTotalNet(flightFare.getTotalNet());
				returnFlightFare.setActualTotalFare(flightFare.getActualTotalFare());
				returnFlightFare.setActualTotalBaseFare(flightFare.getActualTotalBaseFare());
				returnFlightFare.setActualTotalTaxFare(flightFare.getActualTotalTaxFare());
				returnFlightFare.setCurrency(flightFare.getCurrency());
				returnFlightFare.setPaxAdtTaxBreakup(flightFare.getPaxAdtTaxBreakup());
				returnFlightFare.setPaxChdTaxBreakup(flightFare.getPaxChdTaxBreakup());
				returnFlightFare.setPaxInfTaxBreakup(flightFare.getPaxInfTaxBreakup());
				returnFlightFare.setTotalBaseFare(flightFare.getTotalBaseFare());
				returnFlightFare.setTotalTax(flightFare.getTotalTax());

				
				
				
				
				for (int f = 0; f < flightLegT.size(); f++) {
					FlightLegs f1 = flightLegT.get(f);
					CallLog.info(5,logStr+f1.getOrigin()+f1.getDestination() 
									+f1.getCarrier()+f1.getFlightNumber());
					
					String key = f1.getOrigin()+f1.getDestination()
							+ f1.getCarrier() + f1.getFlightNumber();
					CallLog.info(5,logStr+"best pricing return old booking class:"+f1.getBookingClass());
					CallLog.info(5,logStr+"best pricing return new booking class:"+ bookingClassFlMap.get(key));
					CallLog.info(5,logStr+"best pricing return old fare basis code : "+f1.getFareBasisCode());
					String fareBasisKey = key +"FareBasis";
					if(bookingClassFlMap.get(fareBasisKey) != null){
						CallLog.info(5,logStr+"best pricing return new fare basis code : "+ bookingClassFlMap.get(fareBasisKey));
						f1.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
					}
					
					f1.setBookingClass(bookingClassFlMap.get(key));
					flightLegRetNew.add(f1);
					
					// The return fare class ends up as the booking class of the last return leg,
					// which may be null if that leg had no match in the map.
					returnFlightFare.setFareClass(f1.getBookingClass());
				}

				returnFlightOption.setAmadeusFlightOptionDetails(requestBean.getReturnFlightOption().getAmadeusFlightOptionDetails());
				returnFlightOption.setSearchPCCId(requestBean.getReturnFlightOption().getSearchPCCId());
				returnFlightOption.setDomestic(requestBean.getReturnFlightOption().isDomestic());
				returnFlightOption.setOrigin((requestBean.getReturnFlightOption().getOrigin()));
				returnFlightOption.setOriginCity(requestBean.getReturnFlightOption().getOriginCity());
				returnFlightOption.setOriginCountry(requestBean.getReturnFlightOption().getOriginCountry());
				returnFlightOption.setDestination(requestBean.getReturnFlightOption().getDestination());
				returnFlightOption.setDestinationCity(requestBean.getReturnFlightOption().getDestinationCity());
				returnFlightOption.setDestinationCountry(requestBean.getReturnFlightOption().getDestinationCountry());
				returnFlightOption.setLCCFlight(false);
				returnFlightOption.setServiceVendor("Amadeus");
				returnFlightOption.setTotalJourneyDuration(requestBean.getReturnFlightOption().getTotalJourneyDuration());
				returnFlightOption.setFlightlegs(flightLegRetNew);
				returnFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
				returnFlightOption.setFlightFare(returnFlightFare);
				returnFlightOption.setMarketingCarrier(requestBean.getReturnFlightOption().getMarketingCarrier());
				returnFlightOption.setPlatingCarrier(requestBean.getReturnFlightOption().getPlatingCarrier());
				returnFlightOption.setPlatingCarrierName(requestBean.getReturnFlightOption().getPlatingCarrierName());
				// The plating airline type is taken from the onward option, not from the return
				// option.
				returnFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
				returnFlightOption.setBaggageAllowed(requestBean.getReturnFlightOption().isBaggageAllowed());
				returnFlightOption.setAdultCheckinBaggage(requestBean.getReturnFlightOption().getAdultCheckinBaggage());
				returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
				returnFlightOption.setCurrencyRate(conversionRate);
				returnFlightOption.setMultiCarrier(requestBean.getReturnFlightOption().isMultiCarrier());
				returnFlightOption.setMultiCarrierForApplyRule(requestBean.getReturnFlightOption().isMultiCarrierForApplyRule());

				
				
			}
			
			// cabin already holds the mapped cabin name at this point
			requestBean.setCabinClass(cabin.equalsIgnoreCase("ECONOMY") ? "Economy" : (cabin.equalsIgnoreCase("FIRST CLASS") ? "First" : (cabin.equalsIgnoreCase("BUSINESS")? "Business": "Premium Economy")) );

			// A RoundTrip request without a return option still reaches this branch. In that case
			// the request's return option is replaced with the empty returnFlightOption, and
			// getRoundTripFlightOption() must be non-null or this branch throws.
			if (requestBean
					.getTripType()
					.equalsIgnoreCase(
							ParamMappingUtil.TripType.RoundTrip
									.toString())) {

				RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
				// The round-trip currency is the supplier currency, while the amounts beside it
				// come from flightFare, which is already converted to agency currency.
				roundTripFlightOption.setCurrency(configuredSupplierCurrency);
				roundTripFlightOption.setTotalTax(flightFare.getTotalTax());
				roundTripFlightOption.setTotalBaseFare(flightFare.getTotalBaseFare());
				roundTripFlightOption.setFlightOptionKey(requestBean.getRoundTripFlightOption().getFlightOptionKey());
				roundTripFlightOption.setActualTotalFare(totalD);								
				roundTripFlightOption.setActualTotalBaseFare(bp);
				roundTripFlightOption.setActualTotalTaxFare(tt);
				roundTripFlightOption.setTotalJourneyFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
				
				
				roundTripFlightOption.setAdultTax(flightFare.getAdultTax()); 
				roundTripFlightOption.setChildTax(flightFare.getChildTax()); 
				roundTripFlightOption.setInfantTax(flightFare.getInfantTax()); 
				roundTripFlightOption.setAdultBaseFare(flightFare.getAdultBaseFare()); 
				roundTripFlightOption.setChildBaseFare(flightFare.getChildBaseFare()); 
				roundTripFlightOption.setInfantBaseFare(flightFare.getInfantBaseFare()); 
				
				
				// Because flightFare copied these adjustment values from the onward request fare,
				// the round-trip option also receives the onward values.
				roundTripFlightOption.setT3Price(flightFare.getT3Price());									
				roundTripFlightOption.setMarkupPrice(flightFare.getMarkupPrice());
				roundTripFlightOption.setDiscountPrice(flightFare.getDiscountPrice());
				roundTripFlightOption.setServiceChargePrice(flightFare.getServiceChargePrice());
				
				
				roundTripFlightOption.setAdultDiscountPrice(flightFare.getAdultDiscountPrice());
				roundTripFlightOption.setChildDiscountPrice(flightFare.getChildDiscountPrice());
				roundTripFlightOption.setInfantDiscountPrice(flightFare.getInfantDiscountPrice());
				
				roundTripFlightOption.setAdultMarkupPrice(flightFare.getAdultMarkupPrice());
				roundTripFlightOption.setChildMarkupPrice(flightFare.getChildMarkupPrice());
				roundTripFlightOption.setInfantMarkupPrice(flightFare.getInfantMarkupPrice());
				
				roundTripFlightOption.setAdultServiceChargePrice(flightFare.getAdultServiceChargePrice());
				roundTripFlightOption.setChildServiceChargePrice(flightFare.getChildServiceChargePrice());
				roundTripFlightOption.setInfantServiceChargePrice(flightFare.getInfantServiceChargePrice());
								
				roundTripFlightOption.setMultiCarrierForApplyRule(requestBean.getRoundTripFlightOption().isMultiCarrierForApplyRule());
				
				roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
				roundTripFlightOption.setReturnFlightOption(returnFlightOption);

				requestBean.setOnwardFlightOption(onwardFlightOption);
				requestBean.setReturnFlightOption(returnFlightOption);
				requestBean.setRoundTripFlightOption(roundTripFlightOption);
				
				
			}else{
				requestBean.setOnwardFlightOption(onwardFlightOption);
			}

			// On success the same requestBean, now holding the replaced flight options, is
			// attached to the response. Callers that still hold the old options will not see the
			// new legs' owning option, though the leg objects themselves have been updated.
			responseBean.setFlightBookingRequestBean(requestBean);
		} else {
			// On failure the request is not attached, and its legs and options are left exactly as
			// they were passed in.
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);

			responseBean.getErrorList()
					.addAll(FlightUtil
							.createErrorCodeList(
									responseBean.getErrorCode(),
									responseBean.getErrorMessage(),
									"Fare_InformativeBestPricingWithoutPNRReply",
									"Amadeus"));

		}

		return responseBean;
	}
	
	/**
	 * Prices the onward multicity option from a Fare_InformativePricingWithoutPNR reply, writes
	 * the fares, cabin and per-leg booking classes back into requestBean, and returns responseBean
	 * carrying it; on a supplier error it fills the error fields instead.
	 */
	public FareConfirmResponseBean parsingFareInformativePricingForUpDownFareMulticity(String amadeusFareInformativePricingWithoutPNRResponseXml,
    		FlightBookingRequestBean requestBean,FareConfirmResponseBean responseBean,Map<String, String> credentials) {

		String logStr ="[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativePricingForUpDownFareMulticity>>";
		
		Document amadeusFareInformativePricingWithoutPNRRespDocument =ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		
		// CURRENCY_RATE must be present and numeric; a missing key makes Double.valueOf throw
		// before any parsing.
		double conversionRate=Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency= credentials.get("SUPPLIER_CURRENCY");
		
		boolean isConversionRequired=false;
		// Conversion is applied only when the agency currency is set and differs from the
		// configured supplier currency, compared without case.
		if(requestBean.getAgencyCurrency()!=null && !configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency()))
			isConversionRequired=true;
		
		double abf=0.0, adt=0.0;
		FlightFare flightFare=new FlightFare();
		
		String fareType=requestBean.getOnwardFlightOption().getFlightFare().getFareType();
  		String fareTypeCode=requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
  		String fareTypeRefNonRef=requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();
  		
  		Element fareAmountAdultE=null, fareAmountChildE=null, fareAmountInfantE=null;
  		
		String errorCode=getErrorCodeFromFareInformativePricingResponse(addEleRoot, logStr);
		String errorText=getErrorTextFromFareInformativePricingResponse(addEleRoot, logStr);
		
		CallLog.error(5,"parsingFareInformativePricingForUpDownFareMulticity errorCode = "+errorCode);
		CallLog.error(5,"parsingFareInformativePricingForUpDownFareMulticity errorText = "+errorText);
		
		// Success is taken only when both error code and text are non-null and empty; a null from
		// either getter sends the reply down the error branch.
		if (errorCode!=null && errorCode.length()<=0 && errorText!=null && errorText.length()<=0) {
			
			List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			
			// Keep the first pricing group found for each passenger type
			for(int i=0;i<pricingGroupList.size();i++){

				Element pricingGroupEle=(Element) pricingGroupList.get(i);
				// Passenger type is read from the first segment group of each pricing group; a
				// group without fareInfoGroup or segments throws here.
				Element segmentLevelGroupEle=(Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
				
				// Only ADT, CH and IN are recognised; any other qualifier is ignored and
				// contributes no fare.
				if(pxnType.equals("ADT")){
					if(fareAmountAdultE==null)
						fareAmountAdultE=pricingGroupEle;
				}else if(pxnType.equals("CH")){
					if(fareAmountChildE==null)
						fareAmountChildE=pricingGroupEle;
				}else if(pxnType.equals("INF")){
					if(fareAmountInfantE==null)
						fareAmountInfantE=pricingGroupEle;
				}
	  		}
			
			// Booking classes, cabin and RBD are read only from the first pricing group, so every
			// passenger type is assumed to fly the same classes as that group.
			List segmentLevelGroup=addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");
			
			CallLog.info(5,logStr+"segmentLevelGroup size:"+segmentLevelGroup.size());
			
			Map<String,String> bookingClassFlMap= getBookingClassFlightMap(segmentLevelGroup,logStr);
			// Cabin and RBD come from the first segment only; an empty segment list makes get(0)
			// throw.
			String cabin=((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("option");
			String rbd=((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("designator");
			
			CallLog.info(5,logStr+"cabin="+cabin+"    rbd:"+rbd+"     bookingClassFlMap:"+bookingClassFlMap);
			
			String base="",total="",currency="";
			
			List fareAmount=null,taxDetailsL=null;
			Element fareAmountE=null;
			Map<String,String> fareAndCurrencyMap=null;
			
			/* Adult Fare */
			
			List<FlightTaxBreakup> adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			
			// Without an adult pricing group the adult amounts stay 0.0 and the adult breakup
			// stays empty rather than failing.
			if(fareAmountAdultE!=null) {
				fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"fareAmount size:"+fareAmount.size());
				
				// Only the first fareAmount element is used for each passenger type.
				fareAmountE=(Element) fareAmount.get(0);
				
				fareAndCurrencyMap=getFareAndCurrencyMap(fareAmountE);
				base=fareAndCurrencyMap.get("base");
				total=fareAndCurrencyMap.get("total");
				currency=fareAndCurrencyMap.get("currency");
				
				// The reply gives per-passenger amounts, so they are multiplied by the head count,
				// e.g. base 100.0 and total 130.0 for 2 adults give abf 200.0 and adt 60.0.
				abf=Double.parseDouble(base)*requestBean.getNoOfAdults();
				// Tax is derived as total minus base rather than summed from taxDetails, so the
				// breakup list and this figure can differ.
				adt= (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfAdults();
				
				CallLog.info(5,logStr+"currency="+currency+" abf="+abf+"  adt:"+adt);
				
				taxDetailsL=fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"taxDetailsL size:"+taxDetailsL.size());
				
				adultFlightTaxBreakup= getTaxBrakeupList(taxDetailsL,conversionRate,isConversionRequired);
				CallLog.info(5,logStr+"adultFlightTaxBreakup:"+adultFlightTaxBreakup.toString());
				
			}
			
			/* *************** Child Fare ***************** */
			double cbf=0.0,cdt=0.0;
			List<FlightTaxBreakup> childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			// Child fares are counted only when children were requested and the reply priced them;
			// otherwise they stay zero.
			if(requestBean.getNoOfChilds()>0 && fareAmountChildE!=null){
				fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				
				fareAmountE=(Element) fareAmount.get(0);
				
				fareAndCurrencyMap=getFareAndCurrencyMap(fareAmountE);
				base=fareAndCurrencyMap.get("base");
				total=fareAndCurrencyMap.get("total");
				currency=fareAndCurrencyMap.get("currency");
				
				cbf=Double.parseDouble(base)*requestBean.getNoOfChilds();
				cdt= (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfChilds();
				
				CallLog.info(5,logStr+"Child currency="+currency+" cbf="+cbf+"  cdt:"+cdt);
				
				taxDetailsL=fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Child taxDetailsL size:"+taxDetailsL.size());
				
				childFlightTaxBreakup= getTaxBrakeupList(taxDetailsL,conversionRate,isConversionRequired);
				CallLog.info(5,logStr+"childFlightTaxBreakup:"+childFlightTaxBreakup.toString());
				
			}
			
			/* ******************** Infant Fare *********************** */
			
			double ibf=0.0,idt=0.0;
			List<FlightTaxBreakup> infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
			// Same rule as for children, applied to infants.
			if(requestBean.getNoOfInfants()>0 && fareAmountInfantE!=null){
				fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5,logStr+"Child fareAmount size:"+fareAmount.size());
				
				fareAmountE=(Element) fareAmount.get(0);
				
				fareAndCurrencyMap=getFareAndCurrencyMap(fareAmountE);
				base=fareAndCurrencyMap.get("base");
				total=fareAndCurrencyMap.get("total");
				currency=fareAndCurrencyMap.get("currency");
				
				ibf=Double.parseDouble(base)*requestBean.getNoOfInfants();
				idt= (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfInfants();
				
				CallLog.info(5,logStr+"Infants currency="+currency+" ibf="+ibf+"  idt:"+idt);
				
				taxDetailsL=fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5,logStr+"Infant taxDetailsL size:"+taxDetailsL.size());
				
				infantFlightTaxBreakup= getTaxBrakeupList(taxDetailsL,conversionRate,isConversionRequired);
				CallLog.info(5,logStr+"infantFlightTaxBreakup:"+infantFlightTaxBreakup.toString());
			}
  		    
  		    // These sums stay in supplier currency; the actual totals below keep them unconverted
  		    // while the display totals are converted.
  		    double tt=adt+cdt+idt;
  		    double bp=abf+cbf+ibf;
  		    double totalD=abf+cbf+ibf+adt+cdt+idt;
  		  
  		    flightFare.setFareType(fareType);
  		    flightFare.setFareTypeCode(fareTypeCode);
  		    flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode());
  		    // The fare is labelled in agency currency even when no conversion happened, so the two
  		    // currencies must match in that case.
  		    flightFare.setCurrency(requestBean.getAgencyCurrency());
  		    flightFare.setAdultBaseFare(getConvertedValue(abf,conversionRate,isConversionRequired));
  		    flightFare.setAdultTax(getConvertedValue(adt,conversionRate,isConversionRequired));
  		    
  		    // The raw code is kept because the request bean later needs a differently spelt label
  		    // than the fare bean.
  		    String cabinCode=cabin;
  		    // Any code other than M, F or C, including an unknown one, maps to premium economy; a
  		    // null cabin throws here.
  		    cabin =cabin.equalsIgnoreCase("M")?"ECONOMY"
                    :cabin.equalsIgnoreCase("F")?"FIRST CLASS"
                            :cabin.equalsIgnoreCase("C")?"BUSINESS":"PREMIUM ECONOMY";
  		    CallLog.info(5,logStr+"cabin str = :"+cabin);
  		    flightFare.setCabinClass(cabin);
  		    flightFare.setFareClass(rbd);
  		    flightFare.setRefundableInfo(fareTypeRefNonRef);
  		    flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
  		    flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
  		    flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
  		  
  		    flightFare.setActualTotalBaseFare(bp);
  		    flightFare.setActualTotalTaxFare(tt);
  		    flightFare.setTotalBaseFare(getConvertedValue(bp,conversionRate,isConversionRequired));
  		    flightFare.setTotalTax(getConvertedValue(tt,conversionRate,isConversionRequired));
  		    flightFare.setActualTotalFare(totalD);
  		    
  		    flightFare.setChildBaseFare(getConvertedValue(cbf,conversionRate,isConversionRequired));
  		    flightFare.setChildTax(getConvertedValue(cdt,conversionRate,isConversionRequired));
  		    flightFare.setInfantBaseFare(getConvertedValue(ibf,conversionRate,isConversionRequired));
  		    flightFare.setInfantTax(getConvertedValue(idt,conversionRate,isConversionRequired));
  		    flightFare.setT3Price(requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
  		    flightFare.setMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getMarkupPrice());
  		    flightFare.setDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getDiscountPrice());
  		    flightFare.setServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getServiceChargePrice());
  		    flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgencyMarkup());
  		    flightFare.setAgentMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgentMarkup());
  		    flightFare.setAdultDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
  		    flightFare.setChildDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
  		    flightFare.setInfantDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
  		    flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
  		    flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
  		    flightFare.setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
  		    flightFare.setAdultServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
  		    flightFare.setChildServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
  		    flightFare.setInfantServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());
  		  
  		    // This null check comes after the same fare object has already been dereferenced many
  		    // times above, so it never changes the outcome.
  		    if(requestBean.getOnwardFlightOption().getFlightFare()!=null){
  		    	flightFare.setBranchMarkup(requestBean.getOnwardFlightOption().getFlightFare().getBranchMarkup());
  		    	flightFare.setMarkup(requestBean.getOnwardFlightOption().getFlightFare().isMarkup());
  		    	flightFare.setMarkdown(requestBean.getOnwardFlightOption().getFlightFare().isMarkdown());
  		    }
  		    
  		    CallLog.info(5,logStr+"flightFare:::>>"+flightFare.toString());
  		    List<OptionSegmentBean> optionSegmentList= requestBean.getOnwardFlightOption().getOptionSegmentBean();
		 
  		    List<FlightLegs> flightLegT=null;
  		    List<FlightLegs> flightLegOnwNew=null;
		 
		    // Update each leg with the booking class and fare basis returned by the pricing reply
		    for(OptionSegmentBean eachOptionSegment:optionSegmentList){
		    	
		    	flightLegT=eachOptionSegment.getFlightlegs();
		    	flightLegOnwNew=new ArrayList<FlightLegs>();
				
				CallLog.info(5,logStr+"multicity flightLegT size:"+flightLegT.size());
				
				for(int f=0;f<flightLegT.size();f++){
					FlightLegs flightLegs=flightLegT.get(f);
					CallLog.info(5,logStr+flightLegs.getOrigin()+flightLegs.getDestination()+""+flightLegs.getCarrier()+flightLegs.getFlightNumber());
					
					// The key is origin, destination, carrier and flight number concatenated, and
					// must be built exactly as in getBookingClassFlightMap for the lookup to hit.
					String key=""+flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getCarrier()+flightLegs.getFlightNumber();
					CallLog.info(5,logStr+"multicity old booking class:"+flightLegs.getBookingClass());
					CallLog.info(5,logStr+"multicity new booking class:"+bookingClassFlMap.get(key));
					CallLog.info(5,logStr+"multicity old fare basis code : "+flightLegs.getFareBasisCode());
					
					String bookingClassFareBasis=key+"FareBasis";
					// The fare basis is replaced only when the reply supplied one for this leg,
					// keeping the old value otherwise.
					if(bookingClassFlMap.get(bookingClassFareBasis)!=null) {
						CallLog.info(5,logStr+"multicity new fare basis code : "+bookingClassFlMap.get(bookingClassFareBasis));
						flightLegs.setFareBasisCode(bookingClassFlMap.get(bookingClassFareBasis));
					}
					// The booking class is overwritten unconditionally, so a leg missing from the
					// map ends up with a null booking class.
					flightLegs.setBookingClass(bookingClassFlMap.get(key));
					flightLegOnwNew.add(flightLegs);
				}
				// The legs list is rebuilt with the same leg objects, so the changes are also
				// visible through the request's original option.
				eachOptionSegment.setFlightlegs(flightLegOnwNew);
		   }
  		    
  		    // A fresh option is built from the request's onward option so that only the listed
  		    // fields carry over, along with the updated segments and new fare.
  		    FlightOption onwardFlightOption=new FlightOption();
	    	onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
	    	onwardFlightOption.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
    		onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
    		onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
    		onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
    		onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
    		onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
    		onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
    		onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
    		onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
    		onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
    		onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
    		onwardFlightOption.setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());
    		// Options priced here are always marked as non-LCC and served by Amadeus.
    		onwardFlightOption.setLCCFlight(false);
    		onwardFlightOption.setServiceVendor("Amadeus");
    		onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
    		onwardFlightOption.setOptionSegmentBean(optionSegmentList);
    		// The option total is the converted sum of all base and tax amounts, matching the
    		// actual total before conversion.
    		onwardFlightOption.setTotalFare(getConvertedValue(totalD,conversionRate,isConversionRequired));
    		
    		onwardFlightOption.setFlightFare(flightFare);
    		
    		onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
    		onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
    		onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
    		onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
    		
    		onwardFlightOption.setBaggageAllowed(requestBean.getOnwardFlightOption().isBaggageAllowed());
    		onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
    		onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			// Supplier currency and rate are stored so later steps can convert back from the
			// displayed amounts.
			onwardFlightOption.setCurrencyRate(conversionRate);
    		
			// The request bean takes mixed-case cabin names, unlike the upper-case names set on
			// the fare bean.
			cabin=cabinCode.equalsIgnoreCase("M")?"Economy"
                    :cabinCode.equalsIgnoreCase("F")?"First"
                            :cabinCode.equalsIgnoreCase("C")?"Business":"Premium Economy";
			
			requestBean.setCabinClass(cabin);
  		    requestBean.setOnwardFlightOption(onwardFlightOption);
			responseBean.setFlightBookingRequestBean(requestBean);
			return responseBean;
			
		} else {
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);
			// The supplier error is also appended to the response's error list, tagged with the
			// reply name and supplier, so it must already hold a list.
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(), "Fare_InformativePricingWithoutPNRReply", "Amadeus"));
			return responseBean;
		}
  }


	// Reads an informative best-pricing response for up/down and multicity fares, works out the
	// per-passenger fares and taxes, and rewrites the booking request with the results.
	public FareConfirmResponseBean parsingFareInformativeBestPricingForUpDownFareMulticity(
			String amadeusFareInformativePricingWithoutPNRResponseXml, FlightBookingRequestBean requestBean,
			FareConfirmResponseBean responseBean, Map<String, String> credentials) {

		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingFareInformativeBestPricingForUpDownFareMulticity>>";

		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil
				.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);

		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");

		boolean isConversionRequired = false;
		if (requestBean.getAgencyCurrency() != null
				&& !configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency()))
			isConversionRequired = true;
		double abf = 0d, adt = 0d;
		FlightFare flightFare = new FlightFare();
		String fareType = requestBean.getOnwardFlightOption().getFlightFare().getFareType();
		String fareTypeCode = requestBean.getOnwardFlightOption().getFlightFare().getFareTypeCode();
		String fareTypeRefNonRef = requestBean.getOnwardFlightOption().getFlightFare().getRefundableInfo();
		Element fareAmountAdultE = null, fareAmountChildE = null, fareAmountInfantE = null;

		String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
		CallLog.error(5, "parsingFareInformativeBestPricingForUpDownFareMulticity errorCode = " + errorCode);
		CallLog.error(5, "parsingFareInformativeBestPricingForUpDownFareMulticity errorText = " + errorText);
		// Pricing is used only when both the error code and the error text come back non-null and
		// empty; a null from either lookup falls through to the error branch with that null copied
		// onto the response.
		if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {

			// Only adult,child and infant fare will be on below node.
			// Depends on the number of requested pax
			List pricingGroupList = addEleRoot.selectNodes(
					"/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			// Only the first pricing group seen for each passenger type is kept, so a later group
			// with the same unitQualifier is ignored. Types other than ADT, CH and IN are skipped.
			for (int i = 0; i < pricingGroupList.size(); i++) {

				Element pricingGroupEle = (Element) pricingGroupList.get(i);
				// The passenger type is read from the first segment of the group only; a group
				// with no segmentLevelGroup throws here.
				Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup")
						.getChildren("segmentLevelGroup").get(0);

				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails")
						.getChildText("unitQualifier");

				if (pxnType.equals("ADT")) {

					if (fareAmountAdultE == null)
						fareAmountAdultE = pricingGroupEle;
				} else if (pxnType.equals("CH")) {

					if (fareAmountChildE == null)
						fareAmountChildE = pricingGroupEle;
				} else if (pxnType.equals("INF")) {

					if (fareAmountInfantE == null)
						fareAmountInfantE = pricingGroupEle;
				}
			}

			// Booking classes, cabin and RBD all come from the first pricing group alone, whatever
			// passenger type it holds, and are applied to every passenger type.
			List segmentLevelGroup = addEleRoot.selectNodes(
					"/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");
			CallLog.info(5, logStr + "segmentLevelGroup size:" + segmentLevelGroup.size());
			Map<String, String> bookingClassFlMap = getBookingClassFlightMap(segmentLevelGroup, logStr);
			// Cabin and RBD come from the first segment only; a multicity itinerary whose later
			// segments differ still gets the first segment's values.
			String cabin = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
					.getChild("bookingClassDetails").getChildText("option");
			String rbd = ((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment")
					.getChild("bookingClassDetails").getChildText("designator");

			CallLog.info(5, logStr + "cabin=" + cabin + "    rbd:" + rbd + "     bookingClassFlMap:" + bookingClassFlMap);

			List fareAmount = null, taxDetailsL = null;
			Element fareAmountE = null;
			Map<String, String> fareAndCurrencyMap = null;
			String currency = "";

			List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			if (fareAmountAdultE != null) {

				fareAmount = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "fareAmount size:" + fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				currency = fareAndCurrencyMap.get("currency");

				// The reply amounts are per passenger, so they are multiplied by the requested
				// count. Tax is total minus base, e.g. base 100 and total 130 for 2 adults gives
				// abf 200 and adt 60.
				abf = Double.parseDouble(base) * requestBean.getNoOfAdults();
				adt = (Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfAdults();
				CallLog.info(5, logStr + "currency=" + currency + " abf=" + abf + "  adt:" + adt);

				taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup")
						.getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "taxDetailsL size:" + taxDetailsL.size());
				adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "adultFlightTaxBreakup:" + adultFlightTaxBreakup.toString());
			}

			double cbf = 0d, cdt = 0d;
			List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			// Child and infant fares are priced only when that passenger type was both requested
			// and returned; otherwise they stay 0 and the tax breakup list stays empty.
			if (requestBean.getNoOfChilds() > 0 && fareAmountChildE != null) {

				fareAmount = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				// currency is overwritten by each priced type and is only logged; the fare
				// currency set below is the agency currency.
				currency = fareAndCurrencyMap.get("currency");

				cbf = Double.parseDouble(base) * requestBean.getNoOfChilds();
				cdt = (Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfChilds();
				CallLog.info(5, logStr + "Child currency=" + currency + " cbf=" + cbf + "  cdt:" + cdt);

				taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup")
						.getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Child taxDetailsL size:" + taxDetailsL.size());
				childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "childFlightTaxBreakup:" + childFlightTaxBreakup.toString());
			}

			double ibf = 0d, idt = 0d;
			List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			if (requestBean.getNoOfInfants() > 0 && fareAmountInfantE != null) {

				fareAmount = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:" + fareAmount.size());
				fareAmountE = (Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				String base = fareAndCurrencyMap.get("base");
				String total = fareAndCurrencyMap.get("total");
				currency = fareAndCurrencyMap.get("currency");

				ibf = Double.parseDouble(base) * requestBean.getNoOfInfants();
				idt = (Double.parseDouble(total) - Double.parseDouble(base)) * requestBean.getNoOfInfants();
				CallLog.info(5, logStr + "Infants currency=" + currency + " ibf=" + ibf + "  idt:" + idt);

				taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup")
						.getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Infant taxDetailsL size:" + taxDetailsL.size());
				infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "infantFlightTaxBreakup:" + infantFlightTaxBreakup.toString());
			}

			// tt, bp and totalD stay in supplier currency and are stored as the "actual" figures;
			// the plain totals and per-type amounts go through getConvertedValue.
			double tt = adt + cdt + idt;
			double bp = abf + cbf + ibf;
			// totalD equals bp + tt, e.g. bp 300 and tt 90 give 390.
			double totalD = (abf + cbf + ibf) + (adt + cdt + idt);

			flightFare.setFareType(fareType);
			flightFare.setFareTypeCode(fareTypeCode);
			// Corporate deal code, T3, markup, discount and service charge values are copied
			// unchanged from the onward option the caller sent, not taken from this reply.
			flightFare.setCorporateDealCode(requestBean.getOnwardFlightOption().getFlightFare().getCorporateDealCode());
			flightFare.setCurrency(requestBean.getAgencyCurrency());
			flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
			flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
			// Any cabin code other than M, F or C, including a null-free unknown letter, maps to
			// PREMIUM ECONOMY. A null cabin throws here.
			cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY"
					: cabin.equalsIgnoreCase("F") ? "FIRST CLASS"
							: cabin.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
			CallLog.info(5, logStr + "cabin str = :" + cabin);
			flightFare.setCabinClass(cabin);
			flightFare.setFareClass(rbd);
			flightFare.setRefundableInfo(fareTypeRefNonRef);
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setActualTotalBaseFare(bp);
			flightFare.setActualTotalTaxFare(tt);
			flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
			flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
			flightFare.setActualTotalFare(totalD);
			flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
			flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
			flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
			flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));
			flightFare.setT3Price(requestBean.getOnwardFlightOption().getFlightFare().getT3Price());
			flightFare.setMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getMarkupPrice());
			flightFare.setDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getDiscountPrice());
			flightFare.setServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getServiceChargePrice());
			flightFare.setAgencyMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgencyMarkup());
			flightFare.setAgentMarkup(requestBean.getOnwardFlightOption().getFlightFare().getAgentMarkup());
			flightFare.setAdultDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultDiscountPrice());
			flightFare.setChildDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildDiscountPrice());
			flightFare.setInfantDiscountPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantDiscountPrice());
			flightFare.setAdultMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultMarkupPrice());
			flightFare.setChildMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getChildMarkupPrice());
			flightFare.setInfantMarkupPrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantMarkupPrice());
			flightFare.setAdultServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getAdultServiceChargePrice());
			flightFare.setChildServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getChildServiceChargePrice());
			flightFare.setInfantServiceChargePrice(requestBean.getOnwardFlightOption().getFlightFare().getInfantServiceChargePrice());
			
			CallLog.info(5, logStr + "flightFare:::>>" + flightFare.toString());
			
			// The onward option's segment beans are rewritten in place, so the caller's request
			// objects change too, not only the new option built below.
			List<OptionSegmentBean> optionSegmentList = requestBean.getOnwardFlightOption().getOptionSegmentBean();
			List<FlightLegs> flightLegT = null;
			List<FlightLegs> flightLegOnwNew = null;

			for (OptionSegmentBean eachOptionSegment : optionSegmentList) {

				flightLegT = eachOptionSegment.getFlightlegs();
				flightLegOnwNew = new ArrayList<FlightLegs>();

				CallLog.info(5, logStr + "multicity flightLegT size:" + flightLegT.size());
				for (int f = 0; f < flightLegT.size(); f++) {

					FlightLegs flightLegs = flightLegT.get(f);

					CallLog.info(5, logStr + flightLegs.getOrigin() + flightLegs.getDestination()
							+ flightLegs.getCarrier() + flightLegs.getFlightNumber());
					// The lookup key joins origin, destination, carrier and flight number with no
					// separator; it must match the keys built by getBookingClassFlightMap.
					String key = flightLegs.getOrigin() + flightLegs.getDestination() + flightLegs.getCarrier()
							+ flightLegs.getFlightNumber();
					CallLog.info(5, logStr + "best pricing multicity old booking class:"
							+ flightLegs.getBookingClass());
					CallLog.info(5, logStr + "best pricing multicity new booking class:" + bookingClassFlMap.get(key));
					CallLog.info(5, logStr + "best pricing multicity old fare basis code : "
							+ flightLegs.getFareBasisCode());
					String fareBasisKey = key + "FareBasis";
					// The fare basis code is replaced only when the map has one, so a leg with no
					// entry keeps its old code.
					if (bookingClassFlMap.get(fareBasisKey) != null) {
						CallLog.info(5, logStr + "best pricing multicity new fare basis code : "
								+ bookingClassFlMap.get(fareBasisKey));
						flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
					}
					// The booking class is set even when the key is absent, which leaves the leg's
					// booking class null.
					flightLegs.setBookingClass(bookingClassFlMap.get(key));
					flightLegOnwNew.add(flightLegs);
				}
				eachOptionSegment.setFlightlegs(flightLegOnwNew);

			}

			// A fresh FlightOption is built rather than updating the old one, so any onward-option
			// field not copied here is dropped from the request.
			FlightOption onwardFlightOption = new FlightOption();
			onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption().getFlightDetKey());
			onwardFlightOption
					.setAmadeusFlightOptionDetails(requestBean.getOnwardFlightOption().getAmadeusFlightOptionDetails());
			onwardFlightOption.setSearchPCCId(requestBean.getOnwardFlightOption().getSearchPCCId());
			onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption().isDomestic());
			onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption().getOrigin());
			onwardFlightOption.setOriginCity(requestBean.getOnwardFlightOption().getOriginCity());
			onwardFlightOption.setOriginCountry(requestBean.getOnwardFlightOption().getOriginCountry());
			onwardFlightOption.setDestination(requestBean.getOnwardFlightOption().getDestination());
			onwardFlightOption.setDestinationCity(requestBean.getOnwardFlightOption().getDestinationCity());
			onwardFlightOption.setDestinationCountry(requestBean.getOnwardFlightOption().getDestinationCountry());
			onwardFlightOption.setFlightOptionKey(requestBean.getOnwardFlightOption().getFlightOptionKey());
			onwardFlightOption.setMultiCarrier(requestBean.getOnwardFlightOption().isMultiCarrier());
			onwardFlightOption
					.setMultiCarrierForApplyRule(requestBean.getOnwardFlightOption().isMultiCarrierForApplyRule());
			// Options priced through this path are always marked non-LCC with Amadeus as the
			// vendor.
			onwardFlightOption.setLCCFlight(false);
			onwardFlightOption.setServiceVendor("Amadeus");
			onwardFlightOption.setTotalJourneyDuration(requestBean.getOnwardFlightOption().getTotalJourneyDuration());
			onwardFlightOption.setOptionSegmentBean(optionSegmentList);
			// The option total is converted with the same rate as the fare components, so it
			// matches convertedBase plus convertedTax only up to rounding inside
			// getConvertedValue.
			onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
			onwardFlightOption.setFlightFare(flightFare);
			onwardFlightOption.setMarketingCarrier(requestBean.getOnwardFlightOption().getMarketingCarrier());
			onwardFlightOption.setPlatingCarrier(requestBean.getOnwardFlightOption().getPlatingCarrier());
			onwardFlightOption.setPlatingCarrierName(requestBean.getOnwardFlightOption().getPlatingCarrierName());
			onwardFlightOption.setPlatingAirlineType(requestBean.getOnwardFlightOption().getPlatingAirlineType());
			onwardFlightOption.setBaggageAllowed(requestBean.getOnwardFlightOption().isBaggageAllowed());
			onwardFlightOption.setAdultCheckinBaggage(requestBean.getOnwardFlightOption().getAdultCheckinBaggage());
			onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			onwardFlightOption.setCurrencyRate(conversionRate);

			// cabin already holds the mapped name here, not the one-letter code
			requestBean.setCabinClass(cabin.equalsIgnoreCase("ECONOMY") ? "Economy"
					: cabin.equalsIgnoreCase("FIRST CLASS") ? "First"
							: cabin.equalsIgnoreCase("BUSINESS") ? "Business" : "Premium Economy");
			requestBean.setOnwardFlightOption(onwardFlightOption);
			responseBean.setFlightBookingRequestBean(requestBean);

			return responseBean;
		} else {
			// On error the booking request is left off the response and the code and text are also
			// turned into error list entries tagged with the reply name.
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);
			responseBean.getErrorList()
					.addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
							"Fare_InformativeBestPricingWithoutPNRReply", "Amadeus"));
			return responseBean;
		}
	}

	/**
	 * Parses an Amadeus best-pricing response into a booking response, building fares,
	 * tax breakups and flight options.
	 */
	public FlightBookingResponseBean parsingBestPricing(String amadeusFareInformativeBestPriceWithoutPNRResponseXml, FlightBookingRequestBean requestBean, Map<String, String> credentials) {
		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parsingBestPricing>>";
		Document amadeusFareInformativeBestPriceWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativeBestPriceWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativeBestPriceWithoutPNRRespDocument);
		FlightBookingResponseBean responseBean = new FlightBookingResponseBean();
		// CURRENCY_RATE must be present and numeric, or Double.valueOf throws before any parsing.
		// The rate is still read and stored on the options when no conversion happens.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;
		// Conversion applies only when the agency currency is set and differs, ignoring case, from
		// the configured supplier currency. A null agency currency leaves every amount in the
		// supplier currency.
		if (requestBean.getAgencyCurrency() != null &&
			      (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())))
		{
		        isConversionRequired = true;
		}
		// Any errorGroup ends parsing at once, so no fare is returned alongside an error. Only the
		// first group is reported, and its code gets the ERR_RES_ prefix.
		List errorDtls = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup");
		if ((errorDtls != null) && (!errorDtls.isEmpty())) {
			Element errorElement = (Element) errorDtls.get(0);
			String errorCode = errorElement.getChild("errorOrWarningCodeDetails")
					.getChild("errorDetails").getChildText("errorCode");
			String errorMsg = errorElement.getChild("errorWarningDescription").getChildText("freeText");
			CallLog.info(5, new StringBuilder()
					.append(logStr)
					.append("Fare_InformativeBestPricingWithoutPNRReply Response Have Error errorCode=")
					.append(errorCode).append("|errorMsg-")
					.append(errorMsg).toString());
			responseBean.setErrorCode(new StringBuilder().append("ERR_RES_")
					.append(errorCode).toString());
			responseBean.setErrorMessage(new StringBuilder()
					.append("Fare_InformativeBestPricingWithoutPNRReply Error ")
					.append(errorMsg).toString());
			return responseBean;
		}
		// Segments come from the first pricing group only. They feed both the booking class map
		// and the cabin, so every passenger type shares those values.
		List segmentLevelGroup = addEleRoot.selectNodes(new StringBuilder()
				.append("/Envelope/Body")
				.append("/Fare_InformativeBestPricingWithoutPNRReply")
				.append("/mainGroup/pricingGroupLevelGroup[1]")
				.append("/fareInfoGroup/segmentLevelGroup").toString());
		CallLog.info(5,
				new StringBuilder().append(logStr)
						.append("segmentLevelGroup size:")
						.append(segmentLevelGroup.size()).toString());
		Map<String, String> bookingClassFlMap = getBookingClassFlightMap(
				segmentLevelGroup, logStr);
		// Cabin and RBD come from the first segment and apply to the whole fare. An empty segment
		// list makes get(0) throw here.
		String cabin = ((Element) segmentLevelGroup.get(0))
				.getChild("cabinGroup").getChild("cabinSegment")
				.getChild("bookingClassDetails").getChildText("option");
		String rbd = ((Element) segmentLevelGroup.get(0))
				.getChild("cabinGroup").getChild("cabinSegment")
				.getChild("bookingClassDetails").getChildText("designator");
		CallLog.info(5,
				new StringBuilder().append(logStr).append("cabin=")
						.append(cabin)
						.append("    rbd:")
						.append(rbd)
						.append("     bookingClassFlMap:")
						.append(bookingClassFlMap).toString());
		double abf = 0.0D;
		double adt = 0.0D;
		FlightFare flightFare = new FlightFare();
		String fareType = requestBean.getOnwardFlightOption().getFlightFare()
				.getFareType();
		String fareTypeCode = requestBean.getOnwardFlightOption()
				.getFlightFare().getFareTypeCode();
		String fareTypeRefNonRef = requestBean.getOnwardFlightOption()
				.getFlightFare().getRefundableInfo();
		Element fareAmountAdultE = null;
		Element fareAmountChildE = null;
		Element fareAmountInfantE = null;
		List pricingGroupList = addEleRoot
				.selectNodes(new StringBuilder()
						.append("/Envelope/Body")
						.append("/Fare_InformativeBestPricingWithoutPNRReply")
						.append("/mainGroup/pricingGroupLevelGroup").toString());
		// Keeps the first pricing group seen for each of ADT, CH and IN. Later groups of the same
		// type, and any other qualifier, are ignored.
		for (int i = 0; i < pricingGroupList.size(); i++) {
			Element pricingGroupEle = (Element) pricingGroupList.get(i);
			Element segmentLevelGroupEle = (Element) pricingGroupEle
					.getChild("fareInfoGroup")
					.getChildren("segmentLevelGroup").get(0);
			String pxnType = segmentLevelGroupEle.getChild("ptcSegment")
					.getChild("quantityDetails").getChildText("unitQualifier");
			if (pxnType.equals("ADT")) {
				if (fareAmountAdultE == null)
					fareAmountAdultE = pricingGroupEle;
			} else if (pxnType.equals("CH")) {
				if (fareAmountChildE == null)
					fareAmountChildE = pricingGroupEle;
			} else if ((pxnType.equals("INF")) && 
					(fareAmountInfantE == null)) {
				fareAmountInfantE = pricingGroupEle;
			}
		}
		List fareAmount = null;
		List taxDetailsL = null;
		Element fareAmountE = null;
		Map<String, String> fareAndCurrencyMap = null;
		// Each passenger block overwrites currency, so it ends up holding the last block's value.
		// It is only logged and never set on the fare.
		String currency = "";
		List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		// The adult block runs whenever an ADT group exists, with no check on the adult count. The
		// child and infant blocks also need a count above zero.
		if (fareAmountAdultE != null) {
			fareAmount = fareAmountAdultE.getChild("fareInfoGroup")
					.getChildren("fareAmount");
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("fareAmount size: >>>>>>>>>>>> ")
					.append(fareAmount.size()).toString());
			fareAmountE = (Element) fareAmount.get(0);
			fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
			String base = fareAndCurrencyMap.get("base");
			String total = fareAndCurrencyMap.get("total");
			currency = fareAndCurrencyMap.get("currency");
			// Reply amounts are per passenger: base times count gives the base fare, and (total
			// minus base) times count gives the tax. For example, base 100, total 130 and 2 adults
			// give abf 200 and adt 60.
			abf = Double.parseDouble(base) * requestBean.getNoOfAdults();
			adt = (Double.parseDouble(total) - Double.parseDouble(base))
					* requestBean.getNoOfAdults();

			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("currency=").append(currency)
							.append(" abf=").append(abf)
							.append("  adt:").append(adt).toString());

			taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup")
					.getChild("surchargesGroup").getChild("taxesAmount")
					.getChildren("taxDetails");
			CallLog.info(
					5,
					new StringBuilder().append(logStr)
							.append("taxDetailsL size:")
							.append(taxDetailsL.size()).toString());
			adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL,
					conversionRate, isConversionRequired);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("adultFlightTaxBreakup:")
					.append(adultFlightTaxBreakup.toString()).toString());
		}
		double cbf = 0.0D;
		double cdt = 0.0D;
		List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		if ((requestBean.getNoOfChilds() > 0) && (fareAmountChildE != null)) {
			fareAmount = fareAmountChildE.getChild("fareInfoGroup")
					.getChildren("fareAmount");
			CallLog.info(
					5,
					new StringBuilder().append(logStr)
							.append("Child fareAmount size:")
							.append(fareAmount.size()).toString());
			fareAmountE = (Element) fareAmount.get(0);
			fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
			String base = fareAndCurrencyMap.get("base");
			String total = fareAndCurrencyMap.get("total");
			currency = fareAndCurrencyMap.get("currency");
			cbf = Double.parseDouble(base) * requestBean.getNoOfChilds();
			cdt = (Double.parseDouble(total) - Double.parseDouble(base))
					* requestBean.getNoOfChilds();

			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Child currency=").append(currency)
							.append(" cbf=").append(cbf)
							.append("  cdt:").append(cdt).toString());

			taxDetailsL = fareAmountChildE.getChild("fareInfoGroup")
					.getChild("surchargesGroup").getChild("taxesAmount")
					.getChildren("taxDetails");
			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Child taxDetailsL size: >>>>>>>> ")
							.append(taxDetailsL.size()).toString());
			childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL,
					conversionRate, isConversionRequired);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("childFlightTaxBreakup:")
					.append(childFlightTaxBreakup.toString()).toString());
		}
		double ibf = 0.0D;
		double idt = 0.0D;
		List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
		if ((requestBean.getNoOfInfants() > 0)
				&& (fareAmountInfantE != null)) {
			fareAmount = fareAmountInfantE.getChild("fareInfoGroup")
					.getChildren("fareAmount");
			CallLog.info(
					5,
					new StringBuilder().append(logStr)
							.append("Child fareAmount size:")
							.append(fareAmount.size()).toString());
			fareAmountE = (Element) fareAmount.get(0);
			fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
			String base = fareAndCurrencyMap.get("base");
			String total = fareAndCurrencyMap.get("total");
			currency = fareAndCurrencyMap.get("currency");
			ibf = Double.parseDouble(base) * requestBean.getNoOfInfants();
			idt = (Double.parseDouble(total) - Double.parseDouble(base))
					* requestBean.getNoOfInfants();

			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Infants currency=").append(currency)
							.append(" ibf=").append(ibf)
							.append("  idt:").append(idt).toString());

			taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup")
					.getChild("surchargesGroup").getChild("taxesAmount")
					.getChildren("taxDetails");
			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("Infant taxDetailsL size: >>>>>>>>> ")
							.append(taxDetailsL.size()).toString());
			infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL,
					conversionRate, isConversionRequired);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("infantFlightTaxBreakup:")
					.append(infantFlightTaxBreakup.toString()).toString());
		}
		// These sums stay in the supplier currency. The actual-total setters below store them raw,
		// and every other amount goes through getConvertedValue.
		double tt = adt + cdt + idt;
		double bp = abf + cbf + ibf;
		double totalD = abf + cbf + ibf + adt + cdt + idt;

		flightFare.setFareType(fareType);
		flightFare.setFareTypeCode(fareTypeCode);
		// The fare currency is always the agency currency, even when no conversion took place, and
		// may be null.
		flightFare.setCurrency(requestBean.getAgencyCurrency());
		flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
		flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
		// Only M, F and C are mapped. Any other cabin code, including an empty one, becomes
		// PREMIUM ECONOMY.
		cabin = cabin.equalsIgnoreCase("M") ? "ECONOMY" : cabin
				.equalsIgnoreCase("F") ? "FIRST CLASS" : cabin
				.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
		CallLog.info(5, new StringBuilder().append(logStr)
				.append("cabin str = :").append(cabin).toString());
		flightFare.setCabinClass(cabin);
		flightFare.setFareClass(rbd);
		flightFare.setRefundableInfo(fareTypeRefNonRef);
		flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
		flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
		flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
		flightFare.setActualTotalBaseFare(bp);
		flightFare.setActualTotalTaxFare(tt);
		flightFare.setActualTotalFare(totalD);
		flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
		flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
		flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
		flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
		flightFare.setTotalNet(getConvertedValue(totalD, conversionRate, isConversionRequired));
		flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
		flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));
		CallLog.info(
				5,
				new StringBuilder().append(logStr)
						.append("flightFare:::>>")
						.append(flightFare.toString()).toString());

		List<FlightLegs> flightLegT = requestBean.getOnwardFlightOption()
				.getFlightlegs();
		List<FlightLegs> flightLegOnwNew = new ArrayList<FlightLegs>();
		CallLog.info(
				5,
				new StringBuilder().append(logStr)
						.append("flightLegT size:")
						.append(flightLegT.size()).toString());
		for (int f = 0; f < flightLegT.size(); f++) {
			FlightLegs flightLegs = flightLegT.get(f);
			CallLog.info(5, new StringBuilder().append(logStr)
					.append(flightLegs.getOrigin())
					.append(flightLegs.getDestination())
					.append(flightLegs.getCarrier())
					.append(flightLegs.getFlightNumber()).toString());
			// Origin, destination, carrier and flight number are concatenated with no separator.
			// The result must match the keys built by getBookingClassFlightMap, or no lookup hits.
			String key = new StringBuilder()
					.append(flightLegs.getOrigin())
					.append(flightLegs.getDestination())
					.append(flightLegs.getCarrier())
					.append(flightLegs.getFlightNumber()).toString();
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("best pricing old booking class:")
					.append(flightLegs.getBookingClass()).toString());
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("best pricing new booking class:")
					.append(bookingClassFlMap.get(key)).toString());
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("best pricing old fare basis code : ")
					.append(flightLegs.getFareBasisCode()).toString());

			String fareBasisKey = new StringBuilder().append(key)
					.append("FareBasis").toString();
			// The fare basis is replaced only when the map holds one for this leg; otherwise the
			// request's code is kept.
			if (bookingClassFlMap.get(fareBasisKey) != null) {
				CallLog.info(5, new StringBuilder().append(logStr)
						.append("best pricing new fare basis code : ")
						.append(bookingClassFlMap.get(fareBasisKey))
						.toString());
				flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
			}
			// The booking class is always overwritten, with null if the leg key is missing from
			// the map. The request's leg objects are changed in place and reused in the response.
			flightLegs.setBookingClass(bookingClassFlMap.get(key));
			flightLegOnwNew.add(flightLegs);
		}
		FlightOption onwardFlightOption = new FlightOption();
		FlightOption returnFlightOption = new FlightOption();
		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
		onwardFlightOption.setFlightDetKey(requestBean.getOnwardFlightOption()
				.getFlightDetKey());
		onwardFlightOption.setAmadeusFlightOptionDetails(requestBean
				.getOnwardFlightOption().getAmadeusFlightOptionDetails());
		onwardFlightOption.setDomestic(requestBean.getOnwardFlightOption()
				.isDomestic());
		onwardFlightOption.setOrigin(requestBean.getOnwardFlightOption()
				.getOrigin());
		onwardFlightOption.setDestination(requestBean.getOnwardFlightOption()
				.getDestination());
		onwardFlightOption.setLCCFlight(false);
		onwardFlightOption.setServiceVendor("Amadeus");
		onwardFlightOption.setTotalJourneyDuration(requestBean
				.getOnwardFlightOption().getTotalJourneyDuration());
		onwardFlightOption.setFlightlegs(flightLegOnwNew);
		onwardFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
		onwardFlightOption.setFlightFare(flightFare);
		onwardFlightOption.setMarketingCarrier(requestBean
				.getOnwardFlightOption().getMarketingCarrier());

		onwardFlightOption.setPlatingCarrier(requestBean
				.getOnwardFlightOption().getPlatingCarrier());

		onwardFlightOption.setBaggageAllowed(requestBean
				.getOnwardFlightOption().isBaggageAllowed());
		onwardFlightOption.setAdultCheckinBaggage(requestBean
				.getOnwardFlightOption().getAdultCheckinBaggage());

		// The option goes into the list before its currency fields are set. The list holds the
		// same object, so the later setters still show in the response.
		onwardFlightOptions.add(onwardFlightOption);
		onwardFlightOption.setSupplierCurrency(configuredSupplierCurrency);
		onwardFlightOption.setCurrencyRate(conversionRate);
		List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
		// A return option is built only when the request has one and the trip type is RoundTrip.
		// Return legs get a new booking class but keep their fare basis code.
		if ((requestBean.getReturnFlightOption() != null)
				&& (requestBean.getTripType().equalsIgnoreCase(
						ParamMappingUtil.TripType.RoundTrip.toString()))) {
			flightLegT = requestBean.getReturnFlightOption().getFlightlegs();
			List<FlightLegs> flightLegRetNew = new ArrayList<FlightLegs>();
			for (int f = 0; f < flightLegT.size(); f++) {
				FlightLegs flightLegs = flightLegT.get(f);
				CallLog.info(5, new StringBuilder().append(logStr)
						.append(flightLegs.getOrigin())
						.append(flightLegs.getDestination())
						.append(flightLegs.getCarrier())
						.append(flightLegs.getFlightNumber()).toString());
				String key = new StringBuilder()
						.append(flightLegs.getOrigin())
						.append(flightLegs.getDestination())
						.append(flightLegs.getCarrier())
						.append(flightLegs.getFlightNumber()).toString();
				CallLog.info(5, new StringBuilder().append(logStr)
						.append("return cabin:")
						.append(flightLegs.getBookingClass()).toString());
				CallLog.info(5, new StringBuilder().append(logStr)
						.append("return bookingClassFlMap cabin:")
						.append(bookingClassFlMap.get(key)).toString());
				flightLegs.setBookingClass(bookingClassFlMap.get(key));
				flightLegRetNew.add(flightLegs);
			}
			returnFlightOption.setAmadeusFlightOptionDetails(requestBean
					.getReturnFlightOption().getAmadeusFlightOptionDetails());
			returnFlightOption.setDomestic(requestBean.getReturnFlightOption()
					.isDomestic());
			returnFlightOption.setOrigin(requestBean.getReturnFlightOption()
					.getOrigin());
			returnFlightOption.setDestination(requestBean
					.getReturnFlightOption().getDestination());
			returnFlightOption.setLCCFlight(false);
			returnFlightOption.setServiceVendor("Amadeus");
			returnFlightOption.setTotalJourneyDuration(requestBean
					.getReturnFlightOption().getTotalJourneyDuration());
			returnFlightOption.setFlightlegs(flightLegRetNew);
			// The return option carries the whole-trip total and the same FlightFare instance as
			// the onward option, so a change to one fare shows in both.
			returnFlightOption.setTotalFare(getConvertedValue(totalD, conversionRate, isConversionRequired));
			returnFlightOption.setFlightFare(flightFare);
			returnFlightOption.setMarketingCarrier(requestBean
					.getReturnFlightOption().getMarketingCarrier());

			returnFlightOption.setPlatingCarrier(requestBean
					.getReturnFlightOption().getPlatingCarrier());

			returnFlightOption.setBaggageAllowed(requestBean
					.getReturnFlightOption().isBaggageAllowed());
			returnFlightOption.setAdultCheckinBaggage(requestBean
					.getReturnFlightOption().getAdultCheckinBaggage());
			returnFlightOption.setSupplierCurrency(configuredSupplierCurrency);
			returnFlightOption.setCurrencyRate(conversionRate);
			RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
			roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
			roundTripFlightOption.setReturnFlightOption(returnFlightOption);
			roundTripFlightOptions.add(roundTripFlightOption);
		}

		FlightSearchResponseBean flightSearchResponseBean = new FlightSearchResponseBean();
		// A RoundTrip request without a return option falls through to an empty round-trip list,
		// and its onward option is not returned.
		if (requestBean.getTripType().equalsIgnoreCase(
				ParamMappingUtil.TripType.RoundTrip.toString())) {
			CallLog.info(5,
					new StringBuilder().append(logStr)
							.append("setting Roundtrip").toString());
			flightSearchResponseBean.getRoundTripFlightOptions().addAll(
					roundTripFlightOptions);
			responseBean.setFlightSearchResponseBean(flightSearchResponseBean);
		} else {
			CallLog.info(5, new StringBuilder().append(logStr)
					.append("setting Oneway").toString());
			flightSearchResponseBean.getOnwardFlightOptions().addAll(
					onwardFlightOptions);
			responseBean.setFlightSearchResponseBean(flightSearchResponseBean);
		}
		return responseBean;
	}

	/**
	 * @param amadeusPNRRetrieveXMLResponseXml contains PNR retrieve response after the ticket got issued -
	 * this response is from the Amadeus PNR Retrieve response after ticketing retrived by PNR reference number.
	 * @return the ticket numbers found in the FA elements
	 */
	public List<String> parseAmadeusPNRRetreiveResponseAfterTicketing(String amadeusPNRRetrieveXMLResponseXml) {
		String logStr = "[AmadeusWSUtil]parseAmadeusPNRRetreiveResponseAfterTicketing>>";

		List<String> ticketNumberList = new ArrayList<String>();
		CallLog.info(5, logStr + "------->parsing will start for amadeusPNRRetrieveXMLResponseXml");
		Document amadeusPNRRetrieveXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveXMLResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLRespDocument);

		// A PNR_Reply can hold several dataElementsMaster blocks, and each one is scanned for FA
		// elements.
		Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
		while (dataElementsMasterItr.hasNext()) {
			Pointer dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
			Element dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
			List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
			if (dataElementsIndivList != null && !dataElementsIndivList.isEmpty()) {
				for (int i = 0; i < dataElementsIndivList.size(); i++) {
					Element element = (Element) dataElementsIndivList.get(i);
					// Only FA elements carry ticket numbers. Every other segment name is skipped.
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FA")) {
						String ticketNumberText = element.getChild("otherDataFreetext").getChild("longFreetext")
								.getText();
						CallLog.info(5, logStr + "ticketNumberText : " + ticketNumberText);
						if (!ticketNumberText.isEmpty()) {
							String ticketNumber = "";
							// The number starts 4 characters after the marker, which skips the
							// marker and the separator that follows it. It ends at the first "/"
							// anywhere in the text.
							if (ticketNumberText.contains("PAX")){
								CallLog.info(5, logStr + "inside Adult or Child Ticket Case");
								ticketNumber = ticketNumberText.substring(
										ticketNumberText.indexOf("PAX") + 4,
										ticketNumberText.indexOf("/"));
							} else if (ticketNumberText.contains("INF")){
								CallLog.info(5, logStr + "inside Infant Ticket Case");
								ticketNumber = ticketNumberText.substring(
										ticketNumberText.indexOf("INF") + 4,
										ticketNumberText.indexOf("/"));
							}else {
								CallLog.info(5, logStr + "inside else Case");
								ticketNumber = ticketNumberText.substring(
										ticketNumberText.indexOf("PAX") + 4,
										ticketNumberText.indexOf("/"));
							}

							CallLog.info(5, logStr + "ticketNumber : " + ticketNumber);
							// A number without "-" is logged but never added to the list.
							if (ticketNumber.contains("-")) {
								// The format is prefix-number or prefix-number-lastDigits. For
								// example, "176-1234567890" yields "1761234567890".
								String[] tickNoArr = ticketNumber.split("-");
								String ticketNumber1 = tickNoArr[1];
								if (tickNoArr == null || tickNoArr.length < 3) {
									// single ticket
									ticketNumberList
											.add(tickNoArr[0] + tickNoArr[1]);
								} else {
									String lastDgt = tickNoArr[2];
									// The trailing digits are compared at the same length as the
									// third part, so "92" is checked against the last two digits
									// of the number.
									String endL = ticketNumber1.substring(
											ticketNumber1.length()
													- lastDgt.length());

									ticketNumberList
											.add(tickNoArr[0] + tickNoArr[1]);
									while (!endL.equalsIgnoreCase(lastDgt)) {
										// The middle part must parse as a long. A non-numeric
										// value throws NumberFormatException out of this method,
										// because there is no catch here.
										long tckt1 = Long
												.parseLong(ticketNumber1);
										tckt1 = tckt1 + 1;
										ticketNumberList.add(tickNoArr[0]
												+ tckt1);
										endL = String.valueOf(tckt1).substring(
												String.valueOf(tckt1).length()
														- lastDgt.length());
										// The next increment starts from the value just added.
										ticketNumber1 = String.valueOf(tckt1);
									}
								}
							}

							CallLog.info(5, logStr + "ticketNumber:"
									+ ticketNumber + "|ticketNumberList="
									+ ticketNumberList);
						}
					}
				}
			}
		}
		
		CallLog.info(5, logStr + "ticketNumberList: "+ ticketNumberList);
		return ticketNumberList;
	}

	/**
	 * @param responseBean contains FlightBookingResponseBean created.
	 * @param amadeusPNRRetrieveXMLResponseXml contains PNR retrieve response after the ticket got issued -
	 */
	public void setSupplierApprovalCodeForCreditCardPayment(
			FlightBookingResponseBean responseBean,
			String amadeusPNRRetrieveXMLResponseXml) {
		
		String logStr = "[AmadeusWSUtil]setSupplierApprovalCodeForCreditCardPayment>>";
		
		CallLog.info(5, logStr + "------->parsing will start for amadeusPNRRetrieveXMLResponseXml");
		Document amadeusPNRRetrieveXMLRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveXMLResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveXMLRespDocument);
		
		Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
		try {
			while (dataElementsMasterItr.hasNext()) {
				Pointer dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
				Element dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
				List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
				// The code is reset for each dataElementsMaster block, so a block without an FP
				// element cannot carry over a code from an earlier block.
				String approvalCode = "";
				if (dataElementsIndivList != null && !dataElementsIndivList.isEmpty()) {
					for (int i = 0; i < dataElementsIndivList.size(); i++) {
						Element element = (Element) dataElementsIndivList.get(i);
						// Only FP elements carry the approval code. Every other segment name is
						// skipped.
						if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FP")) {
							String creditCardFOPText = element.getChild("otherDataFreetext").getChild("longFreetext").getText();
							CallLog.info(5, logStr + "For Booking Ref = "+responseBean.getFbBookingReference()+ " ticketNumberText : " + creditCardFOPText);
							if (!creditCardFOPText.isEmpty()) {
								// The approval code is the trimmed text after the last "/". If
								// there is no "/", this is the whole trimmed text.
								approvalCode = creditCardFOPText.substring(creditCardFOPText.lastIndexOf("/") + 1).trim();
							}
						}
						
						CallLog.info(5, logStr + "For Booking Ref = "+responseBean.getFbBookingReference()+ " || approvalCode = " + approvalCode);
						if (!approvalCode.equals("")) {
							responseBean.setSupplierApprovalCode(approvalCode);
							// The break leaves only the inner loop. A later dataElementsMaster
							// block with its own FP code overwrites the value set here.
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any parsing failure is logged and swallowed. The bean keeps whatever approval code
			// it had before.
			CallLog.error(5, "Exception setSupplierApprovalCodeForCreditCardPayment : error cause = " + ex);CallLog.printStackTrace(5, ex);
		}
	}
	
	/**
	 * @param xpRoot contains ancillary SSR data.
	 * @return the response bean filled with meal and baggage options
	 */
	public RetrieveServiceQuotesResponseBean parseAncillaryService(
			JXPathContext xpRoot, RetrieveServiceQuotesResponseBean responseBean,RetrieveServiceQuotesRequestBean requestBean,Map<String,String> credentials) {
		String logStr = "[AmadeusWSUtil]>>parseAncillaryService[]>>";

		CallLog.info(5, logStr);

		List ssrInformationL = xpRoot.selectNodes("/Envelope/Body/Service_IntegratedCatalogueReply/ssrInformation");
		CallLog.info(5, logStr + "------------------------");
		
		List<MealOption> mealOptions = new ArrayList<MealOption>();
		SpecialServiceOption serviceOption = new SpecialServiceOption();
		List<Baggage> baggages = new ArrayList<Baggage>();
		String description = "";
		
		// CURRENCY_RATE must be present and numeric, otherwise this throws before any parsing
		// starts.
		double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired = false;
		// Charges are converted only when the configured supplier currency differs from the agency
		// currency. The comparison ignores case.
		if(!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getAgencyCurrency())){
			isConversionRequired = true;
		}
		//Code to create sectors
		Map<String, Baggage> sectorMap = new HashMap<String, Baggage>();
		// Sectors are keyed by the itemNumber text. Meal and baggage quotas are matched to sectors
		// through this map.
		List flightInfoList = xpRoot.selectNodes("/Envelope/Body/Service_IntegratedCatalogueReply/flightInfo");
		if (flightInfoList != null && !flightInfoList.isEmpty()) {
			CallLog.info(5, logStr + "flightInfoList Size:"+ flightInfoList.size());
			for (int j = 0; j < flightInfoList.size(); j++) {
				Element flightInfoEle = (Element) flightInfoList.get(j);
				Element flightDetailsEle = flightInfoEle.getChild("flightDetails");

				String departureDateTime = flightDetailsEle.getChild("flightDate").getChildText("departureDate");
				String arrivalDateTime = flightDetailsEle.getChild("flightDate").getChildText("arrivalDate");
				String departureAiport = flightDetailsEle.getChild("boardPointDetails").getChildText("trueLocationId");
				String arrivalAiport = flightDetailsEle.getChild("offpointDetails").getChildText("trueLocationId");
				String flightNumber = flightDetailsEle.getChild("flightIdentification").getChildText("flightNumber");
				String segmentNumber =  flightDetailsEle.getChildText("itemNumber");
				
				Baggage baggage = new Baggage();
				baggage.setArrivalAiport(arrivalAiport);
				baggage.setDepartureAiport(departureAiport);
				baggage.setArrivalDateTime(arrivalDateTime);
				baggage.setDepartureDateTime(departureDateTime);
				baggage.setFlightNumber(flightNumber);
				// each sector keeps its own list of baggage options
				baggage.setBaggageOptionsList(new ArrayList<BaggageOptions>());
				// If two flightInfo elements have the same itemNumber, the later one replaces the
				// earlier.
				sectorMap.put(segmentNumber, baggage);
			}
		}
		
		CallLog.info(5, logStr + "Total Sectors:"+ sectorMap);
		//End of sector creation
		
		if (ssrInformationL != null && !ssrInformationL.isEmpty()) {
			CallLog.info(5, logStr + "ssrInformationL size:"+ ssrInformationL.size());
			for (int s = 0; s < ssrInformationL.size(); s++) {
				Element ssrInformationE = (Element) ssrInformationL.get(s);
				String ssrCode = ssrInformationE.getChild("serviceRequest").getChild("specialRequirementsInfo").getChildText("ssrCode");
				CallLog.info(5, logStr + "ssrCode:"+ ssrCode);
				// The first serviceGroup containing this ssrCode is used. If several groups share
				// the code, only that first group is read.
				Pointer serviceGroupP = xpRoot.getPointer("/Envelope/Body/Service_IntegratedCatalogueReply/serviceGroup[serviceDetailsGroup[serviceDetails[specialRequirementsInfo[ssrCode='" + ssrCode + "']]]]");
				Element serviceGroupE = (Element) serviceGroupP.getNode();
				CallLog.info(5, logStr + "serviceType:"+ serviceGroupE.getChild("serviceDetailsGroup").getChild("serviceDetails").getChild("specialRequirementsInfo").getChildText("serviceType"));
				String serviceType = serviceGroupE.getChild("serviceDetailsGroup").getChild("serviceDetails")
						.getChild("specialRequirementsInfo").getChildText("serviceType");

				List serviceAttrL = serviceGroupE.getChildren("serviceAttributes");
				for (int a = 0; a < serviceAttrL.size(); a++) {
					Element serviceAttrE = (Element) serviceAttrL.get(a);
					// The description is declared outside the loop. An SSR without a CNM attribute
					// keeps the description from the previous SSR.
					if (serviceAttrE.getChild("criteriaDetails").getChildText("attributeType").equalsIgnoreCase("CNM")) {
						description = serviceAttrE.getChild("criteriaDetails").getChildText("attributeDescription");
					}
				}
				String baggageDesc = "";
				if (serviceType.equalsIgnoreCase("BG")) {
					if (serviceGroupE.getChild("baggageDescriptionGroup") != null) {
						// This value is only logged. It is not stored on any option.
						baggageDesc = serviceGroupE.getChild("baggageDescriptionGroup").getChild("baggageData").getChild("baggageDetails").getChildText("measurement") + " "	+ serviceGroupE.getChild("baggageDescriptionGroup").getChild("baggageData").getChild("baggageDetails").getChildText("quantityCode");
						CallLog.info(5, logStr + "baggageDesc:"+ baggageDesc);
					}
				}
				
				String charge = "";
				String currency = "";
				List pricingGroupL = serviceGroupE.getChildren("pricingGroup");
				// Only the first pricingGroup is read, so a serviceGroup without one throws
				// IndexOutOfBoundsException.
				Element pricingGroupE = (Element) pricingGroupL.get(0);
				charge = pricingGroupE.getChild("computedTaxSubDetails").getChild("monetaryDetails").getChildText("amount");
				currency = pricingGroupE.getChild("computedTaxSubDetails").getChild("monetaryDetails").getChildText("currency");
				
				int segNo = 0;
				List quotaGroupL = serviceGroupE.getChildren("quotaGroup");
				for (int a = 0; a < quotaGroupL.size(); a++) {
					Element quotaGroupLE = (Element) quotaGroupL.get(a);
					// The segment reference is parsed as an int and turned back into a string for
					// the lookup. An itemNumber written with leading zeros, such as "01", will not
					// match.
					segNo = Integer.parseInt(quotaGroupLE.getChild("segmentReference").getChild("referenceDetails").getChildText("value"));
					if (serviceType.equalsIgnoreCase("ML")) {
						// A quota pointing to a segment missing from flightInfo gives null here,
						// and the next line throws.
						Baggage sector = sectorMap.get(String.valueOf(segNo));
						MealOption mealOption = new MealOption();
						mealOption.setArrivalAiport(sector.getArrivalAiport());
						mealOption.setDepartureAiport(sector.getDepartureAiport());
						mealOption.setArrivalDateTime(sector.getArrivalDateTime());
						mealOption.setDepartureDateTime(sector.getDepartureDateTime());
						mealOption.setFlightNumber(sector.getFlightNumber());
						mealOption.setMealCode(ssrCode);
						mealOption.setMealDescription(description);
						// Meal charges are stored as text, while baggage charges are stored as the
						// value returned by getConvertedValue.
						mealOption.setMealCharge(getConvertedValue(Double.parseDouble(charge), conversionRate, isConversionRequired) + "");
						mealOptions.add(mealOption);
					}
					if (serviceType.equalsIgnoreCase("BG")) {
						BaggageOptions baggageOption = new BaggageOptions();
						baggageOption.setBaggageCharge(getConvertedValue(Double.parseDouble(charge), conversionRate, isConversionRequired));
						baggageOption.setBaggageCode(ssrCode);
						baggageOption.setBaggageDescription(description);
						// The currency code comes from the response, even when the charge has been
						// converted.
						baggageOption.setCurrencyCode(currency);
						sectorMap.get(String.valueOf(segNo)).getBaggageOptionsList().add(baggageOption);
					}
				}
			}
		}

		// Sectors without any baggage option are left out. HashMap iteration does not keep the
		// segment order.
		Set<String> keySet = sectorMap.keySet();
		for (Iterator iterator = keySet.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			if (!sectorMap.get(key).getBaggageOptionsList().isEmpty()) {
				baggages.add(sectorMap.get(key));
			}
		}

		serviceOption.setBaggageList(baggages);
		serviceOption.setMealOptionList(mealOptions);
		List<SpecialServiceOption> onwardMealServiceList = new ArrayList<SpecialServiceOption>();
		// The same one-element list is set as both the meal list and the baggage list below.
		onwardMealServiceList.add(serviceOption);

		// Any trip type other than OneWay fills the return lists, and the onward lists are left
		// untouched.
		if (requestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
			responseBean.setOnwardMealServiceList(onwardMealServiceList);
			responseBean.setOnwardBaggageServiceList(onwardMealServiceList);
		} else {
			responseBean.setReturnMealServiceList(onwardMealServiceList);
			responseBean.setReturnBaggageServiceList(onwardMealServiceList);
		}

		return responseBean;
	}
	
	/**
	 * @param fareInformativePricingWithPNRResponse contains the Ticket_CreateTSTFromPricing reply.
	 * @return the references of the TSTs listed in the reply
	 */
	public List<String> parseAndPrepareListNewlyCreatedTST(String fareInformativePricingWithPNRResponse) {
		String logStr = "[AmadeusWSUtil]parseAndPrepareListNewlyCreatedTST>>"; 
		
		Document fareInformativePricingWithPNRRespDocument =  ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponse);
		JXPathContext xpRoot = JXPathContext.newContext(fareInformativePricingWithPNRRespDocument);
		
		List<String> tstList = new ArrayList<String>();
		try{
			Iterator tstItr;
			Pointer tstPointer = null;
			Element tstEle = null;
			// The path has no leading "/". It is resolved from the document root context.
			tstItr = xpRoot.iteratePointers("Envelope/Body/Ticket_CreateTSTFromPricingReply/tstList");
			
				while (tstItr.hasNext()) {
					tstPointer = (Pointer) tstItr.next();
					tstEle = (Element) tstPointer.getNode();
					// Only entries whose referenceType is TST are collected, in document order.
					if (tstEle.getChild("tstReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
						tstList.add(tstEle.getChild("tstReference").getChildText("uniqueReference"));
					}
				}
		}catch(Exception ex){
			CallLog.error(5, logStr + "Exception inside parseAndPrepareListNewlyCreatedTST -" + ex.getMessage());CallLog.printStackTrace(5, ex);
		}
			
		CallLog.info(5, logStr + "finally newly tstList >>>>>>>>= " + tstList);
		
		return tstList;
		
	}

	/**
	 * @param fareInformativePricingWithPNRResponse contains the Fare_PricePNRWithBookingClass response.
	 * @return the references of the TSTs listed in the reply
	 */
	public List<String> parseAndPrepareListCreatedTST(String fareInformativePricingWithPNRResponse) {
		String logStr = "[AmadeusWSUtil]parseAndPrepareListCreatedTST>>"; 
		
		Document fareInformativePricingWithPNRRespDocument =  ParamMappingUtil.parseXML(fareInformativePricingWithPNRResponse);
		JXPathContext xpRoot = JXPathContext.newContext(fareInformativePricingWithPNRRespDocument);
		
		List<String> tstList = new ArrayList<String>();
		try{
			Iterator tstItr;
			Pointer tstPointer = null;
			Element tstEle = null;
			// The path has no leading "/". It is resolved from the document root context.
			tstItr = xpRoot.iteratePointers("Envelope/Body/Fare_PricePNRWithBookingClassReply/fareList");
				while (tstItr.hasNext()) {
					tstPointer = (Pointer) tstItr.next();
					tstEle = (Element) tstPointer.getNode();
					// Only fareList entries whose referenceType is TST are collected, in document
					// order.
					if (tstEle.getChild("fareReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
						tstList.add(tstEle.getChild("fareReference").getChildText("uniqueReference"));
					}
				}
		}catch(Exception ex){
			CallLog.error(5, logStr + "Exception inside parseAndPrepareListCreatedTST -" + ex.getMessage());CallLog.printStackTrace(5, ex);
		}
			
		CallLog.info(5, logStr + "finally Created tstList >>>>>>>>= " + tstList);
		
		return tstList;
		
	}
	

	/**
	 * Reads a ticket display TST response and gathers the TST references whose
	 * segment references match the segments of the onward flight option.
	 */
	@SuppressWarnings("unchecked")
	public List<String> parseAndPrepareListOfToDeleteTST(String amadeusTicketDisplayTSTResponseXml, FlightBookingRequestBean importRequestBean) {
		String logStr = "[AmadeusWSUtil]parseAndPrepareListOfToDeleteTST>>";
		// Parsing happens before the try block, so a parse failure propagates to the caller.
		Document amadeusDisplayTSTRespDocument = ParamMappingUtil.parseXML(amadeusTicketDisplayTSTResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusDisplayTSTRespDocument);
		List<String> tstList = new ArrayList<String>();
		try {
			Pointer tstPointer = null;
			Element tstEle = null;
			List<Element> segmentInfoList = null;
			List<Element> fareComponentDetailsList = null;

			List<OptionSegmentBean> optionSegmentBeanList = importRequestBean.getOnwardFlightOption().getOptionSegmentBean();
			// A set, so legs sharing a segment code count once; membership is compared with the
			// trimmed refNumber text, so codes must match exactly.
			Set<String> uniqueSegmentTattoList = new HashSet<String>();
			List<FlightLegs> legList = null;
			for (OptionSegmentBean eachSegment : optionSegmentBeanList) {
				legList = eachSegment.getFlightlegs();
				CallLog.info(5, logStr + "size of legList = " + legList.size());
				if (legList.size() > 0) {
					for (FlightLegs eachLeg : legList) {
						uniqueSegmentTattoList.add(eachLeg.getSegmentCode());
					}
				}
			}

			CallLog.info(5, logStr + "uniqueSegmentTattoList " + uniqueSegmentTattoList);
			Iterator tstItr = xpRoot.iteratePointers("Envelope/Body/Ticket_DisplayTSTReply/fareList");
			int count = 0;
			boolean isTSTFound = false;
			while (tstItr.hasNext()) {
				// Reset per fareList so one TST's match never carries over to the next; any single
				// matching segment is enough to select it.
				isTSTFound = false;
				tstPointer = (Pointer) tstItr.next();
				tstEle = (Element) tstPointer.getNode();
				segmentInfoList = tstEle.getChildren("segmentInformation");
				CallLog.info(5, logStr + "segmentInfoList size - " + segmentInfoList.size());
				// Fare component details are read only from the first fareList; the list is logged
				// and not used further.
				if (count == 0) {
					fareComponentDetailsList = tstEle.getChildren("fareComponentDetailsGroup");
					CallLog.info(5, logStr + "fareComponentDetailsList size - " + fareComponentDetailsList.size());
				}

				if (segmentInfoList != null && segmentInfoList.size() > 0) {
					for (Element segmentEle : segmentInfoList) {
						if (segmentEle.getChild("segmentReference") != null) {
							// Only references qualified "S" are compared against the segment
							// codes; a segmentReference lacking refDetails or refQualifier throws
							// here, which ends the whole scan and returns only the TSTs gathered
							// so far.
							if (segmentEle.getChild("segmentReference").getChild("refDetails").getChildText("refQualifier").equals("S")) {
								String refNo = segmentEle.getChild("segmentReference").getChild("refDetails").getChildText("refNumber").trim();
								CallLog.info(5, logStr + "refNo - " + refNo);
								if (uniqueSegmentTattoList.contains(refNo)) {
									isTSTFound = true;
								}
							}
						}
					}
				}
				CallLog.info(5, logStr + "isTSTFound - " + isTSTFound);

				if (isTSTFound) {
					// A matched fareList is added only when its fareReference type is TST,
					// compared ignoring case; the uniqueReference text is what gets collected, so
					// a duplicate reference appears twice.
					if (tstEle.getChild("fareReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
						tstList.add(tstEle.getChild("fareReference").getChildText("uniqueReference"));
					}
				}
				count++;
			}
		} catch (Exception ex) {
			CallLog.error(5, logStr + "Exception inside parseAndPrepareListOfToDeleteTST -" + ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
		CallLog.info(5, logStr + "finally tstList = " + tstList);
		return tstList;
	}
	
	/**
	 * Builds an import-PNR bean from a PNR_Reply XML: header and creator office, passengers with
	 * attached infants, flight options grouped by CNX connections, ticketing status, payment form,
	 * contacts and passport data. Passengers must be parsed before the data elements, because AP
	 * and SSR entries are matched to them by tattoo.
	 */
	public ImportPNRResponseBean parseAmadeusPNR_RetreiveImportPNR(String amadeusPNRRetrieveResponseXml){
		
		String logStr = "[AmadeusWSUtil]parseAmadeusPNR_RetreivePTRef>>";
		
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
		
		try{
			
			Element pnrHeader = null;
			Pointer paxPointer = null;
			Pointer segmentGroupingPointer = null;
			List<Passenger> passengerList = new ArrayList<Passenger>();
			Passenger eachPassenger = null;
			Element passengerEle = null;
			Element psgrEle = null;
			Element travellerInformationEle = null;
			Element travelInfoEle = null;
			List<Element> passengerDataList = null;
			List<Element> passengerEleList = null;
			List<Element> pnrHeaderList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/pnrHeader");
			
			if(pnrHeaderList != null && !pnrHeaderList.isEmpty()){
				pnrHeader = pnrHeaderList.get(0);
				importPNRResponseBean.setServiceProviderPNR(pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("controlNumber"));
				String creationDate = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("date");
				String creationTime = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("time");
				// Empty or missing creation date and time leave the bean fields unset instead of
				// passing blanks to the converters.
				if(creationDate != null && !creationDate.equals(""))
					importPNRResponseBean.setPnrCreationDate(AmadeusUtil.getDateObject("ddMMyy", creationDate));
				if(creationTime != null && !creationTime.equals(""))
					importPNRResponseBean.setPnrCreationTime(AmadeusUtil.changeTimeFormatAmadeus("", "", creationTime));
			}
			
			List<Element> pnrSecurityList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/securityInformation");
			if(pnrSecurityList != null && !pnrSecurityList.isEmpty()){
				pnrHeader = pnrSecurityList.get(0);
				importPNRResponseBean.setPnrAgentId(pnrHeader.getChild("responsibilityInformation").getChildText("agentId"));
				importPNRResponseBean.setPnrGeneratedOfficeId(pnrHeader.getChild("responsibilityInformation").getChildText("officeId"));
			}
			
			Iterator passengerItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo");
			boolean isInfantAssociated = false;
			int count = 0;
			int noOfAdults = 0, noOfChilds = 0, noOfInfants = 0;
			boolean isLeadPassenger = false;
			String passengerTatto = "";
			
			while(passengerItr.hasNext()){
				
				passengerTatto = "";
				paxPointer = (Pointer)passengerItr.next();
				eachPassenger = new Passenger();
				travelInfoEle = (Element)paxPointer.getNode();
				
				count++;
				isInfantAssociated = false;
				String assignedTo = "";
				
				passengerDataList = travelInfoEle.getChildren("passengerData");
				CallLog.info(5,logStr+"passengerDataList size for count "+count+" - "+passengerDataList.size());
				
				if(passengerDataList != null && passengerDataList.size() > 0){
				
					passengerEle = passengerDataList.get(0);
					
					// A passenger without a type is counted as an adult. The first adult seen,
					// typed or defaulted, becomes the lead passenger, and only one lead is ever
					// set.
					if(passengerEle.getChild("travellerInformation").getChild("passenger").getChild("type") != null) {
						eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
						if(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("ADT")) {
							noOfAdults++;
							if(!isLeadPassenger) {
								isLeadPassenger = true;
								eachPassenger.setLeadPassenger(true);
							}
						}
						else if(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("CHD")) {
							noOfChilds++;
						}
					}
					else {
						eachPassenger.setType("ADT");
						noOfAdults++;
						if(!isLeadPassenger) {
							isLeadPassenger = true;
							eachPassenger.setLeadPassenger(true);
						}
					}
					
					String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
					CallLog.info(5,logStr+"firstName_Title "+firstName_Title);
					// The first-name field can carry a trailing title separated by a space; "JOHN
					// MR" gives first name "JOHN" and title "MR". A name with no space keeps the
					// title unset rather than empty.
					if(firstName_Title.contains(" ")) {
						
						String[] name_title = firstName_Title.split(" ");
						if(name_title.length > 0) {
							eachPassenger.setFirstName(name_title[0]);
						}
						if(name_title.length > 1) {
							eachPassenger.setTitle(name_title[1]);
						}
						else {
							eachPassenger.setTitle("");
						}
					}
					else {
						eachPassenger.setFirstName(firstName_Title);
					}
					
					
					eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
					
					if(passengerEle.getChild("travellerInformation").getChild("passenger").getChild("infantIndicator") != null) {
						CallLog.info(5,logStr+"Passenger Type Infant Found -");
						String infantIndicator = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("infantIndicator");
						CallLog.info(5,logStr+"infantIndicator -"+infantIndicator);
						// Only the indicator value "1" marks an attached infant. The adult's full
						// name is then stored as the infant's assignedTo.
						if(infantIndicator.equalsIgnoreCase("1")) {
							isInfantAssociated = true;
							assignedTo = eachPassenger.getFirstName()+" "+eachPassenger.getLastName();
						}
					}
					
					CallLog.info(5,logStr+"assignedTo -"+assignedTo);
					CallLog.info(5,logStr+"isInfantAssociated -"+isInfantAssociated);
					
					// The tattoo read here is kept in passengerTatto so the infant built below
					// gets the same reference as its adult; AP and SSR elements are later matched
					// against it.
					passengerTatto = travelInfoEle.getChild("elementManagementPassenger").getChild("reference").getChildText("number");
					if(!passengerTatto.equals("")) {
						eachPassenger.setPassengerTattoNo(passengerTatto);
					}
					
					eachPassenger.setPassengerNMNo(travelInfoEle.getChild("elementManagementPassenger").getChildText("lineNumber"));
					
					passengerList.add(eachPassenger);
				
				}
				
				// An attached infant is read from a second passengerData block when there is one.
				// Otherwise it is read from a second passenger node inside the single block, which
				// shares the adult's traveller surname.
				if(isInfantAssociated) {
					
					// The first size test is implied by the second; the branch needs at least two
					// passengerData blocks.
					if(passengerDataList.size() > 0 && passengerDataList.size() > 1) {
						
						eachPassenger = new Passenger();
						passengerEle = passengerDataList.get(1);
						
						eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
						if(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("INF")) {
							noOfInfants++;
						}
						
						String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
						if(firstName_Title.contains(" ")) {
							
							String[] name_title = firstName_Title.split(" ");
							if(name_title.length > 0) {
								eachPassenger.setFirstName(name_title[0]);
							}
							if(name_title.length > 1) {
								eachPassenger.setTitle(name_title[1]);
							}
							else {
								eachPassenger.setTitle("");
							}
						}
						else {
							eachPassenger.setFirstName(firstName_Title);
						}
						eachPassenger.setAssignedTo(assignedTo);
						eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
						try {
							// The date of birth is read as raw text without reformatting. A
							// malformed dateOfBirth branch is logged and skipped so that the
							// infant is still added.
							if(passengerEle.getChild("dateOfBirth")!=null)
							eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
						}catch(Exception ee){
							CallLog.error(5,logStr+"Exception while getting date of birth :: error cause = "+ee);
						}
						if(!passengerTatto.equals("")) {
							eachPassenger.setPassengerTattoNo(passengerTatto);
						}
						
						passengerList.add(eachPassenger);
					
					}
					else if(passengerDataList.size() == 1) {
					
						passengerEle = passengerDataList.get(0);
						travellerInformationEle = passengerEle.getChild("travellerInformation");
						passengerEleList = travellerInformationEle.getChildren("passenger");
						if(passengerEleList != null && passengerEleList.size() > 1) {
						
							psgrEle = passengerEleList.get(1);
							
							eachPassenger = new Passenger();
							
							eachPassenger.setType(psgrEle.getChildText("type"));
							// Only a type of INF is counted as an infant. Any other type is still
							// added to the list but is left out of all three counts.
							if(psgrEle.getChildText("type").equalsIgnoreCase("INF")) {
								noOfInfants++;
							}
							
							String firstName_Title = psgrEle.getChildText("firstName");
													
							if(firstName_Title.contains(" ")) {
								
								String[] name_title = firstName_Title.split(" ");
								if(name_title.length > 0) {
									eachPassenger.setFirstName(name_title[0]);
								}
								if(name_title.length > 1) {
									eachPassenger.setTitle(name_title[1]);
								}
								else {
									eachPassenger.setTitle("");
								}
							}
							else {
								eachPassenger.setFirstName(firstName_Title);
							}
							eachPassenger.setAssignedTo(assignedTo);
							eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
							try {
								if(passengerEle.getChild("dateOfBirth")!=null)
								eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
							}catch(Exception ee){
								CallLog.error(5,logStr+"Exception ##### while getting date of birth :: error cause = "+ee);
							}
							if(!passengerTatto.equals("")) {
								eachPassenger.setPassengerTattoNo(passengerTatto);
							}
							
							passengerList.add(eachPassenger);
						}
					}					
				}
			}
			CallLog.info(5,logStr+"noOfAdults = "+noOfAdults);
			CallLog.info(5,logStr+"noOfChilds = "+noOfChilds);
			CallLog.info(5,logStr+"noOfInfants = "+noOfInfants);
			importPNRResponseBean.setPassengerList(passengerList);
			importPNRResponseBean.setNoOfAdult(noOfAdults);
			importPNRResponseBean.setNoOfChild(noOfChilds);
			importPNRResponseBean.setNoOfInfant(noOfInfants);
			
			List<Element> segmentList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo");
			CallLog.info(5,logStr+"segmentList size -"+segmentList.size());
			
			Iterator segmentGroupingtItr = null;
			// A failure to iterate the grouping nodes is logged and treated as "no groups", so
			// every segment falls through to the single-leg branch below.
			try {
				
				segmentGroupingtItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/segmentGroupingInfo");
			}catch(Exception exx) {
				CallLog.error(5,logStr+"Exception while getting list of segmentGroupingInfo :: error cause = "+exx);
			}
			
			Element segmentGroupingEle = null;
			List<String> connectingSegmentList = new ArrayList<String>();
			List<Element> marriageList = null;
			Set<String> allConnectedSegment = new HashSet<String>();
			Set<String> alreadySegment = new HashSet<String>();
			StringBuffer connected_Set = null;
			
			if(segmentGroupingtItr != null) {
				while(segmentGroupingtItr.hasNext()) {
					
					segmentGroupingPointer = (Pointer)segmentGroupingtItr.next();
					segmentGroupingEle = (Element)segmentGroupingPointer.getNode();
					String groupingCode = "";
					if(segmentGroupingEle.getChild("groupingCode") != null) {
						groupingCode = segmentGroupingEle.getChildText("groupingCode");
					}
					
					// a CNX group joins the tattoo numbers of the segments that make up one connecting journey
					if(groupingCode.equalsIgnoreCase("CNX")) {
						// A fresh buffer for each group keeps journeys apart; the tattoos are
						// appended in document order with no separator.
						connected_Set  = new StringBuffer();
						marriageList = segmentGroupingEle.getChildren("marriageDetail");
						if(marriageList != null) {
							for(int v=0;v<marriageList.size();v++) {
								connected_Set.append(marriageList.get(v).getChildText("tatooNum"));
								// The union of all connected tattoos decides later whether a
								// segment goes through the connecting branch or the standalone
								// branch.
								allConnectedSegment.add(marriageList.get(v).getChildText("tatooNum"));
							}
						}
						
						connectingSegmentList.add(connected_Set.toString());
												
					}
				}
			}
			
			CallLog.info(5,logStr+"connectingSegmentList -"+connectingSegmentList);
			CallLog.info(5,logStr+"allConnectedSegment -"+allConnectedSegment);
			
			List<OptionSegmentBean> optionSegmentBeanList = new ArrayList<OptionSegmentBean>();
			OptionSegmentBean segmentBean = null;
			List<FlightLegs> flightlegs = null;
			FlightLegs eachLeg = null;
			String origin = null;
			Calendar deptCal = null;
			Calendar arrivalCal = null;
			Calendar previousArrCal = null;
			String totalJourneyDuration = "";
			String totalJourneyHourDuration = "";
			String totalJourneyMinDuration = "";
			int totalJournyDurationInMin = 0;
			
			// With no CNX groups, each itinerary segment is mapped one-to-one to an option with a
			// single leg and zero connecting points.
			if(!connectingSegmentList.isEmpty()) {
				
				CallLog.info(5,logStr+"inside connectingSegmentList is NOT empty");
				
				for(String segStr : connectingSegmentList) {
					
					// The journey string joins tattoo numbers with no separator, so only its final
					// character marks the closing leg; for a group built from tattoos 3 and 4,
					// segStr is "34" and lastSegment is "4". When that segment is reached the
					// collected legs are closed into one option.
					String lastSegment = new Character(segStr.charAt(segStr.length()-1)).toString();
					int itineraryJourneyDuration = 0;
					
					CallLog.info(5,logStr+"segStr -"+segStr);
					CallLog.info(5,logStr+"lastSegment -"+lastSegment);
					
					for(Element segmentEle : segmentList) {
						
						String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");				
						String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
						
						CallLog.info(5,logStr+"segmentNo = "+segmentNo);
						
						totalJourneyDuration = "";
						totalJourneyHourDuration = "";
						totalJourneyMinDuration = "";
						totalJournyDurationInMin = 0;
						
						// Only connected segments not yet placed in an option are taken here;
						// alreadySegment keeps a segment from being emitted again when the outer
						// loop moves on to the next connecting group.
						if(allConnectedSegment.contains(segmentNo) && !alreadySegment.contains(segmentNo)) {
							
							CallLog.info(5,logStr+"segmentNo = "+segmentNo+" inside ConnectedSegment");
							
							// Containment is tested on the joined string, not on a list, so a
							// segment number that appears as a substring of segStr is treated as
							// part of this journey.
							if(segStr.contains(segmentNo)) {
								
								if(flightlegs == null) {
									flightlegs = new ArrayList<FlightLegs>();
								}
								
								eachLeg = new FlightLegs();
								eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
								CallLog.info(5,logStr+"booing class 1111111111111111111 -"+ segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								
								try {
									// Cabin details are optional. Any failure while reading them
									// leaves the cabin class unset instead of aborting the
									// segment.
									if(segmentEle.getChild("cabinDetails")!=null && segmentEle.getChild("cabinDetails").getChild("cabinDetails")!=null){
										String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
										legCabinClass=legCabinClass==null?"":legCabinClass;
										// Only M, F and C have their own names. Every other
										// designator, including an empty one, maps to PREMIUM
										// ECONOMY.
										legCabinClass=legCabinClass.equalsIgnoreCase("M")?"ECONOMY":(legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : (legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY") );
										eachLeg.setCabinClass(legCabinClass);
									}
								}catch(Exception e){}
								
								eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								
								if(origin == null)
									origin = eachLeg.getOrigin();
								
								String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
								String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
								
								// Stops, equipment and terminals are optional. Each lookup sits in
								// its own empty catch so that a missing flightDetail branch skips
								// just that field.
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops")!=null)
									eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment")!=null)
									eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal")!=null)
									eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal")!=null)
									eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
								}catch(Exception e){}
								
								String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
								String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
								
								if(deptDate != null && !deptDate.equals("")) {
									eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
								}
								if(arrivalDate != null && !arrivalDate.equals("")) {
									eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
								}
								if(deptTime != null && !deptTime.equals("")) {
									eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("","",deptTime));
								}
								if(arrivalTime != null && !arrivalTime.equals("")) {
									eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("","",arrivalTime));
								}
								eachLeg.setSegmentCode(segmentNo);
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
										totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
										CallLog.info(5,logStr+"each leg EFT duration = "+totalJourneyDuration);
										if(totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
											// The duration text is read as hours in the first two
											// characters and minutes in the rest, so "0230" gives
											// "2h 30m". Input shorter than two characters throws,
											// and the empty catch leaves the leg without a
											// duration.
											totalJourneyHourDuration =  totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											
											if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
												totalJourneyHourDuration = "0";
											}
											if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
												totalJourneyMinDuration = "0";
											}
											
											int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
											int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
											
											eachLeg.setJourneyDuration(String.valueOf(journeyHourDuration)+"h "+journeyMinDuration+"m");
											
											// The per-leg minutes added to the itinerary total
											// come from getJourneyTimeInMinutes. They stay at 0
											// when the duration is missing or cannot be parsed,
											// because the value is reset at the top of each
											// segment.
											totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
										}
									}
								}catch(Exception e){}
								
								// The option total covers flight minutes only; waiting time
								// between legs is stored on each leg but is not added here.
								itineraryJourneyDuration = itineraryJourneyDuration + totalJournyDurationInMin;
								
								CallLog.info(5,logStr+"itineraryJourneyDuration = "+itineraryJourneyDuration);
								
								deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
								arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
								
								// The time computed from calendars is used only when the reply
								// carried no usable duration, so a supplied duration always wins.
								if(eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) {
									if(deptCal != null && arrivalCal != null) {
										eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
									}
								}
								
								// The connection wait runs from the previous leg's arrival to this
								// leg's departure. It is left unset on the first leg because
								// previousArrCal is cleared whenever an option is closed.
								if(previousArrCal != null && deptCal != null) {
									eachLeg.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(previousArrCal, deptCal));
								}
								
								// The arrival is kept even when it is null, so a leg with an
								// unparsable arrival also leaves no wait time on the leg that
								// follows it.
								previousArrCal = arrivalCal;
								
								flightlegs.add(eachLeg);
								
								if(lastSegment.equalsIgnoreCase(segmentNo)) {
									
									segmentBean = new OptionSegmentBean();
									segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
									// The number of connecting points is the number of legs minus
									// one; a three-leg journey reports 2.
									segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
									segmentBean.setFlightlegs(flightlegs);
									// The segment type is taken from the closing segment's
									// qualifier; the origin comes from the first leg and the
									// destination from the last.
									segmentBean.setSegmentType(qualifier);
									segmentBean.setOrigin(origin);
									segmentBean.setDestination(eachLeg.getDestination());
									
									segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
									segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
									segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
									optionSegmentBeanList.add(segmentBean);
									
									// Resetting these makes the next CNX group start a new leg
									// list rather than appending to the option just stored.
									flightlegs = null;
									origin = null;
									previousArrCal = null;
								}
								alreadySegment.add(segmentNo);
							}
						}
						else {
							itineraryJourneyDuration = 0;
							// Without this check a standalone segment would be emitted once for
							// every CNX group, because the inner loop runs over all segments for
							// each group.
							if(!alreadySegment.contains(segmentNo)) {
								
								CallLog.info(5,logStr+"segmentNo = "+segmentNo+" inside NOT ConnectedSegment");
								
								eachLeg = new FlightLegs();
								segmentBean = new OptionSegmentBean();
								flightlegs = new ArrayList<FlightLegs>();
								
								eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
								CallLog.info(5,logStr+"booing class 222222222222 -"+ segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								
								
								segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								
								String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
								String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
								
								try {
									if(segmentEle.getChild("cabinDetails")!=null && segmentEle.getChild("cabinDetails").getChild("cabinDetails")!=null){
										String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
										legCabinClass=legCabinClass==null?"":legCabinClass;
										legCabinClass=legCabinClass.equalsIgnoreCase("M")?"ECONOMY":(legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : (legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY") );
										eachLeg.setCabinClass(legCabinClass);
									}
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops")!=null)
									eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment")!=null)
									eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal")!=null)
									eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal")!=null)
									eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
										totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
										CallLog.info(5,logStr+"NOT ConnectedSegment each leg EFT duration = "+totalJourneyDuration);
										if(totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
											totalJourneyHourDuration =  totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											
											if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
												totalJourneyHourDuration = "0";
											}
											if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
												totalJourneyMinDuration = "0";
											}
											
											int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
											int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
											
											eachLeg.setJourneyDuration(String.valueOf(journeyHourDuration)+"h "+journeyMinDuration+"m");
											
											totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
										}
									}
								}catch(Exception e){}
								
								itineraryJourneyDuration = itineraryJourneyDuration + totalJournyDurationInMin;
								
								CallLog.info(5,logStr+"NOT ConnectedSegment itineraryJourneyDuration = "+itineraryJourneyDuration);
								
								String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
								String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
								
								if(deptDate != null && !deptDate.equals("")) {
									eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
								}
								if(arrivalDate != null && !arrivalDate.equals("")) {
									eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
								}
								if(deptTime != null && !deptTime.equals("")) {
									eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("","",deptTime));
								}
								if(arrivalTime != null && !arrivalTime.equals("")) {
									eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("","",arrivalTime));
								}
								eachLeg.setSegmentCode(segmentNo);
								
								deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
								arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
								
								if(eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) {
									if(deptCal != null && arrivalCal != null) {
										eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
									}
								}
							
								flightlegs.add(eachLeg);
								segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
								
								CallLog.info(5,logStr+"segmentNo = "+segmentNo + " flightlegs size = "+flightlegs.size());
								
								segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
								segmentBean.setFlightlegs(flightlegs);
								segmentBean.setSegmentType(qualifier);
								
								segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
								segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
								segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
								
								optionSegmentBeanList.add(segmentBean);
								alreadySegment.add(segmentNo);
								
								// Clearing the shared leg list, origin and previous arrival here
								// means a connecting journey that is still being assembled starts
								// over at its next leg. A standalone segment that falls between
								// two legs of a connection therefore splits that connection.
								flightlegs = null;
								origin = null;
								previousArrCal = null;
							}
						}
					}
				}
			}
			else {
				
				CallLog.info(5,logStr+"inside connectingSegmentList is empty");
				
				for(Element segmentEle : segmentList) {
					
					String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");				
					String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
					
					totalJourneyDuration = "";
					totalJourneyHourDuration = "";
					totalJourneyMinDuration = "";
					totalJournyDurationInMin = 0;
					int itineraryJourneyDuration = 0;
					
					eachLeg = new FlightLegs();
					segmentBean = new OptionSegmentBean();
					flightlegs = new ArrayList<FlightLegs>();
					
					eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
					CallLog.info(5,logStr+"booing class 3333333333333 -"+ segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
					eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
					eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					
					
					segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					
					String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
					String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
					
					try {
						if(segmentEle.getChild("cabinDetails")!=null && segmentEle.getChild("cabinDetails").getChild("cabinDetails")!=null){
							String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
							legCabinClass=legCabinClass==null?"":legCabinClass;
							legCabinClass=legCabinClass.equalsIgnoreCase("M")?"ECONOMY":(legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : (legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY") );
							eachLeg.setCabinClass(legCabinClass);
						}
					}catch(Exception e){}
					
					try {
						
						if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops")!=null)
						eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
						
						if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment")!=null)
						eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
					}catch(Exception e){}
					
					try {
						if(segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal")!=null)
						eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
					}catch(Exception e){}
					
					try {
						if(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal")!=null)
						eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
					}catch(Exception e){}
					
					try {
						if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration")!=null) {
							totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
							CallLog.info(5,logStr+"each leg EFT duration = "+totalJourneyDuration);
							if(totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
								totalJourneyHourDuration =  totalJourneyDuration.substring(0, 2);
								totalJourneyMinDuration = totalJourneyDuration.substring(2);
								
								if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
									totalJourneyHourDuration = "0";
								}
								if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
									totalJourneyMinDuration = "0";
								}
								
								int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
								int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
								
								eachLeg.setJourneyDuration(String.valueOf(journeyHourDuration)+"h "+journeyMinDuration+"m");
								
								totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
							}
						}
					}catch(Exception e){}
					
					itineraryJourneyDuration = itineraryJourneyDuration + totalJournyDurationInMin;
					
					CallLog.info(5,logStr+"itineraryJourneyDuration = "+itineraryJourneyDuration);
					
					String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
					String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
					
					if(deptDate != null && !deptDate.equals("")) {
						eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
					}
					if(arrivalDate != null && !arrivalDate.equals("")) {
						eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
					}
					if(deptTime != null && !deptTime.equals("")) {
						eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("","",deptTime));
					}
					if(arrivalTime != null && !arrivalTime.equals("")) {
						eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("","",arrivalTime));
					}
					eachLeg.setSegmentCode(segmentNo);
					
					deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
					arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
					
					if(eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) {
						if(deptCal != null && arrivalCal != null) {
							eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
						}
					}
				
					flightlegs.add(eachLeg);
					segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
					segmentBean.setFlightlegs(flightlegs);
					segmentBean.setSegmentType(qualifier);
					segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
					
					segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
					segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
					segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
					optionSegmentBeanList.add(segmentBean);
					alreadySegment.add(segmentNo);
				}
			}
			
			CallLog.info(5,logStr+"size of optionSegmentBeanList -"+optionSegmentBeanList);
			CallLog.info(5,logStr+"size of optionSegmentBeanList size -"+optionSegmentBeanList.size());
			
			Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
			Pointer dataElementsMasterPtr = null;
			Element dataElementsMasterPtrE = null;
			Set<String> ticketedSegment = new HashSet<String>();
			
			while(dataElementsMasterItr.hasNext()){
				
				dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
				dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
				List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
				
				if(dataElementsIndivList!=null && !dataElementsIndivList.isEmpty()){
					for(int i=0; i<dataElementsIndivList.size(); i++){
						
						Element FAElement = null;
						Element element = (Element)dataElementsIndivList.get(i);
						
						// An element with segment name FA lists the segments it tickets. Only
						// references with qualifier ST are collected, and a segment counts as
						// ticketed if any FA element names it.
						if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("FA")){
							
							FAElement = element.getChild("referenceForDataElement");
							List<Element> referenceEleList = FAElement.getChildren("reference");
							CallLog.info(5,logStr+"size of referenceEleList -"+referenceEleList.size());
							
							if(referenceEleList != null && !referenceEleList.isEmpty()) {
								for(Element refElement : referenceEleList) {
									if(refElement.getChildText("qualifier").equalsIgnoreCase("ST")) {
										ticketedSegment.add(refElement.getChildText("number"));
									}
								}
							}
							
						}
						else if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("FP")){
							FAElement = element.getChild("otherDataFreetext");
							if(FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CASH")) {
								importPNRResponseBean.setFormOfPaymentExist(true);
								importPNRResponseBean.setFormOfPaymentMode("Cash");
							}
							else if(FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CC")) {
								importPNRResponseBean.setFormOfPaymentExist(true);
								importPNRResponseBean.setFormOfPaymentMode("CreditCard");
							}
						}
						else if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("AP")){
							try {
								
								// The reference node is assigned only when present. Otherwise
								// FAElement stays null for this element and the AP data is
								// skipped.
								if(element.getChild("referenceForDataElement")!=null){
									FAElement = element.getChild("referenceForDataElement");
								}		
								if(FAElement != null && element.getChild("otherDataFreetext")!=null){
									List<Element> paxRefList = FAElement.getChildren("reference");
									Passenger matchedPax = null;
									
									for(Element eachRef : paxRefList) {
										// Contacts attach to adults and children only. When
										// several PT references are listed, the last one that
										// matches a passenger wins, since the outer loop is not
										// stopped.
										if(eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
											for(Passenger eachPax : passengerList) {
												if ((eachRef.getChildText("number").trim()).equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
													matchedPax = eachPax;
													break;
												}
											}
										}
									}
									if(matchedPax != null) {
										
										// Free-text type P02 is stored as the email and type 7 as
										// the contact number, with every "+" removed.
										if(element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("P02")) {
											matchedPax.setEmail(element.getChild("otherDataFreetext").getChildText("longFreetext"));
										}
										else if(element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("7")) {
											String contactNumber = element.getChild("otherDataFreetext").getChildText("longFreetext");
											contactNumber = contactNumber.replace("+", "");
											matchedPax.setContactNumber(contactNumber);
										}
									}
								}			
							}catch(Exception exx) {
								CallLog.error(5,logStr+"Exception inside parsing AP element - "+exx.getMessage());
								CallLog.printStackTrace(5,exx);
							}
						}
						else if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("SSR")){
							try {
								
								if(element.getChild("referenceForDataElement")!=null){
									FAElement = element.getChild("referenceForDataElement");
								}		
								// Only DOCS service requests are parsed for passport data. Other
								// SSR types pass through untouched.
								if(FAElement != null && element.getChild("serviceRequest")!=null && element.getChild("serviceRequest").getChild("ssr")!=null && element.getChild("serviceRequest").getChild("ssr").getChildText("type").equalsIgnoreCase("DOCS")){
									List<Element> paxRefList = FAElement.getChildren("reference");
									Passenger matchedPax = null;
									String passportInfoStr = element.getChild("serviceRequest").getChild("ssr").getChildText("freeText");
									CallLog.info(5,logStr+"passportInfoStr - "+passportInfoStr);
									String gender = "";
									String[] passportTextArray = null;
									if(passportInfoStr != null && passportInfoStr.contains("/")) {
										passportTextArray = passportInfoStr.split("/");
										CallLog.info(5,logStr+"passportTextArray length - "+passportTextArray.length);
										// The DOCS text is split on "/" and needs at least nine
										// fields. Field 1 is the issuing country, 2 the passport
										// number, 3 the nationality, 4 the birth date, 5 the
										// gender and 6 the expiry date.
										if(passportTextArray.length > 8) {
											gender = passportTextArray[5];
										}
									}
									
									if(!gender.equals("") && passportTextArray != null) {
										
										for(Element eachRef : paxRefList) {
											if(eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
												for(Passenger eachPax : passengerList) {
													// A gender of M or F matches only adults and
													// children, and MI or FI matches only infants. This
													// lets an adult and an infant that share one tattoo
													// get separate documents.
													if(gender.equals("M") || gender.equals("F")) {
														if ((eachRef.getChildText("number").trim()).equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
															matchedPax = eachPax;
															break;
														}
													}
													else if(gender.equals("MI") || gender.equals("FI")) {
														if ((eachRef.getChildText("number").trim()).equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("INF"))) {
															matchedPax = eachPax;
															break;
														}
													}
												}
											}
										}
										
										if(matchedPax != null) {
											
											// Gender is stored as "0" for male and "1" for female,
											// with the infant variants folded into the same codes.
											if(gender.equals("M") || gender.equals("MI")) {
												matchedPax.setGender("0");
											}
											else if(gender.equals("F") || gender.equals("FI")) {
												matchedPax.setGender("1");
											}
											
											matchedPax.setPassportNumber(passportTextArray[2]);
											matchedPax.setNationality(passportTextArray[3]);
											matchedPax.setPassportIssuingCountry(passportTextArray[1]);
											try {
												String dateOfBirth = passportTextArray[4];
												// The DOCS dates use a month-name pattern (ddMMMyy),
												// unlike the numeric ddMMyy of itinerary dates. Each
												// date fails on its own without dropping the rest of
												// the document data.
												dateOfBirth = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", dateOfBirth);
												matchedPax.setDob(dateOfBirth);
											}catch(Exception ex) {
												CallLog.error(5,logStr+"Exception while getting date of birth - "+ex.getMessage());
											}
											try {
												String passportExpDate = passportTextArray[6];
												passportExpDate = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", passportExpDate);
												matchedPax.setPassportDateOfExpiry(passportExpDate);
											}catch(Exception ex) {
												CallLog.error(5,logStr+"Exception while getting passport expiry date - "+ex.getMessage());
											}
										}
									}
								}			
							}catch(Exception exx) {
								CallLog.error(5,logStr+"Exception inside parsing SSR element - "+exx.getMessage());
								CallLog.printStackTrace(5,exx);
							}
						}
					}
				}
			}
			
			CallLog.info(5,logStr+"finally ticketedSegment -"+ticketedSegment);
					
			// An option is marked ticketed only when every one of its legs appears in the FA
			// references. Otherwise the flag keeps whatever default the bean has.
			boolean isSegmentTicketed = true;
			
			for(OptionSegmentBean eachSegmentBean : optionSegmentBeanList) {
				
				isSegmentTicketed = true;
				List<FlightLegs> flightLegList = eachSegmentBean.getFlightlegs();
				
				for(FlightLegs segmentLeg : flightLegList) {
					if(!ticketedSegment.contains(segmentLeg.getSegmentCode())) {
						isSegmentTicketed = false;
					}
				}
				
				if(isSegmentTicketed) {
					eachSegmentBean.setSegmentTicketed(true);
				}
			}
		
			importPNRResponseBean.setOptionSegmentBean(optionSegmentBeanList);
		
		}catch(Exception ex) {
			CallLog.error(5,logStr+"Exception inside parseAmadeusPNR_RetreiveImportPNR -"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return importPNRResponseBean;
	}
	
	/**
	 * Reads a release or cancel reply. A present pnrHeader means success, and the success text is
	 * placed in the error-message field. A missing header and any exception both produce the same
	 * no-match error entry.
	 */
	public ImportPNRResponseBean parseReleaseHoldPNRResponse(String amadeusPNRRetrieveResponseXml){
		
		String logStr = "[AmadeusWSUtil]parseReleaseHoldPNRResponse>>";
		
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
		
		try {
			
			Element pnrHeader = null;
			List<Element> pnrHeaderList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/pnrHeader");
			
			if(pnrHeaderList != null && !pnrHeaderList.isEmpty()){
				
				pnrHeader = pnrHeaderList.get(0);
				importPNRResponseBean.setServiceProviderPNR(pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("controlNumber"));
				importPNRResponseBean.setErrorMessage("PNR Released Successfully.");
			}
			else {
				// The no-match error is added to the error list as well as the code and message
				// fields, so callers that read only the list still see it.
				importPNRResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				importPNRResponseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
				importPNRResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(importPNRResponseBean.getErrorCode(), importPNRResponseBean.getErrorMessage(), "PNR_Cancel","Amadeus"));
			}
		}
		catch(Exception ex) {
			importPNRResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			importPNRResponseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
			importPNRResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(importPNRResponseBean.getErrorCode(), importPNRResponseBean.getErrorMessage(), "PNR_Cancel","Amadeus"));
			CallLog.error(5,logStr+"Exception inside parseReleaseHoldPNRResponse -"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return importPNRResponseBean;
	}

	/*
	 * Parses a synchronised PNR retrieve response: reads passengers, itinerary
	 * segments, ticketing, form of payment, contact and document details and
	 * fare/tax totals into an ImportPNRResponseBean.
	 */
	public ImportPNRResponseBean parseAmadeusPNR_RetreiveSyncPNR(Map<String, String> credentials, ImportPNRServiceRequestBean requestImportPNRBean, 
			String amadeusPNRRetrieveResponseXml, String fbBookingRef) {
		String logStr = "[AmadeusWSUtil]parseAmadeusPNR_RetreiveSyncPNR>>";
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
		try {
			Element pnrHeader = null;
			Pointer paxPointer = null;
			Pointer segmentGroupingPointer = null;
			List<Passenger> passengerList = new ArrayList<>();
			Passenger eachPassenger = null;
			Element passengerEle = null;
			Element psgrEle = null;
			Element travellerInformationEle = null;
			Element travelInfoEle = null;
			List<Element> passengerDataList = null;
			List<Element> passengerEleList = null;
			List<Element> pnrHeaderList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/pnrHeader");
			// CURRENCY_RATE must be present and numeric. Otherwise parsing fails here and the
			// whole response becomes the record-not-found error.
			double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
			String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
			importPNRResponseBean.setCurrency(requestImportPNRBean.getCurrency());
			importPNRResponseBean.setCurrencyRate(conversionRate);
			boolean isConversionRequired = false;
			// Conversion applies only when the request names a currency that differs, ignoring
			// case, from the configured supplier currency. The rate is then used as a multiplier
			// or divisor inside getConvertedValue.
			if (requestImportPNRBean.getCurrency() != null && !configuredSupplierCurrency.equalsIgnoreCase(requestImportPNRBean.getCurrency())) {
				isConversionRequired = true;
			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("parseAmadeusPNR_RetreiveSyncPNR Agency Currency ").append(requestImportPNRBean.getCurrency()).append(" || configuredSupplierCurrency ").append(configuredSupplierCurrency).append(" || isConversionRequired ").append(isConversionRequired).append(" || conversionRate = ").append(conversionRate).toString());
			// Only the first pnrHeader is read. It gives the record locator and the creation date
			// (ddMMyy) and time.
			if (pnrHeaderList != null && !pnrHeaderList.isEmpty()) {
				pnrHeader = pnrHeaderList.get(0);
				importPNRResponseBean.setServiceProviderPNR(pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("controlNumber"));
				String creationDate = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("date");
				String creationTime = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("time");
				if (creationDate != null && !creationDate.equals("")) importPNRResponseBean.setPnrCreationDate(AmadeusUtil.getDateObject("ddMMyy", creationDate));
				if (creationTime != null && !creationTime.equals("")) importPNRResponseBean.setPnrCreationTime(AmadeusUtil.changeTimeFormatAmadeus("", "", creationTime));
			}
			// The security block gives the agent and office that own the record. Only the first
			// occurrence is used.
			List<Element> pnrSecurityList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/securityInformation");
			if (pnrSecurityList != null && !pnrSecurityList.isEmpty()) {
				pnrHeader = pnrSecurityList.get(0);
				importPNRResponseBean.setPnrAgentId(pnrHeader.getChild("responsibilityInformation").getChildText("agentId"));
				importPNRResponseBean.setPnrGeneratedOfficeId(pnrHeader.getChild("responsibilityInformation").getChildText("officeId"));
			}
			Iterator passengerItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo");
			boolean isInfantAssociated = false;
			int count = 0;
			int noOfAdults = 0;
			int noOfChilds = 0;
			int noOfInfants = 0;
			boolean isLeadPassenger = false;
			String passengerTatto = "";
			while (passengerItr.hasNext()) {
				passengerTatto = "";
				paxPointer = (Pointer) passengerItr.next();
				eachPassenger = new Passenger();
				travelInfoEle = (Element) paxPointer.getNode();
				count++;
				isInfantAssociated = false;
				String assignedTo = "";
				passengerDataList = travelInfoEle.getChildren("passengerData");
				CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passengerDataList size for count ").append(count).append(" - ").append(passengerDataList.size()).toString());
				if (passengerDataList != null && passengerDataList.size() > 0) {
					passengerEle = passengerDataList.get(0);
					if (passengerEle.getChild("travellerInformation").getChild("passenger").getChild("type") != null) {
						eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
						// The first ADT passenger in document order becomes the lead passenger.
						// Later adults are counted but not flagged.
						if (passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("ADT")) {
							noOfAdults++;
							if (!isLeadPassenger) {
								isLeadPassenger = true;
								eachPassenger.setLeadPassenger(true);
							}
						} else if (passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("CHD")) {
							noOfChilds++;
						}
					} else {
						eachPassenger.setType("ADT");
						noOfAdults++;
						if (!isLeadPassenger) {
							isLeadPassenger = true;
							eachPassenger.setLeadPassenger(true);
						}
					}
					String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("firstName_Title ").append(firstName_Title).toString());
					// The given name may carry a trailing title separated by a space. For example,
					// "JOHN MR" gives first name "JOHN" and title "MR". Without a space the whole
					// text is the first name and the title is left unset.
					if (firstName_Title.contains(" ")) {
						String name_title[] = firstName_Title.split(" ");
						if (name_title.length > 0) eachPassenger.setFirstName(name_title[0]);
						if (name_title.length > 1) eachPassenger.setTitle(name_title[1]); else eachPassenger.setTitle("");
					} else {
						eachPassenger.setFirstName(firstName_Title);
					}
					eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
					if (passengerEle.getChild("travellerInformation").getChild("passenger").getChild("infantIndicator") != null) {
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Passenger Type Infant Found -").toString());
						String infantIndicator = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("infantIndicator");
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("infantIndicator -").append(infantIndicator).toString());
						// The indicator "1" means an infant travels on this passenger's record.
						// The infant is then tied to the holder's full name through assignedTo.
						if (infantIndicator.equalsIgnoreCase("1")) {
							isInfantAssociated = true;
							assignedTo = (new StringBuilder(String.valueOf(eachPassenger.getFirstName()))).append(" ").append(eachPassenger.getLastName()).toString();
						}
					}
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("assignedTo -").append(assignedTo).toString());
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("isInfantAssociated -").append(isInfantAssociated).toString());
					// The passenger tattoo is the key that ticket, contact, document and fare
					// references use to find this passenger later. An infant reuses its holder's
					// tattoo.
					passengerTatto = travelInfoEle.getChild("elementManagementPassenger").getChild("reference").getChildText("number");
					if (!passengerTatto.equals("")) eachPassenger.setPassengerTattoNo(passengerTatto);
					eachPassenger.setPassengerNMNo(travelInfoEle.getChild("elementManagementPassenger").getChildText("lineNumber"));
					passengerList.add(eachPassenger);
				}
				// An infant can appear in two shapes. One is as a second passengerData block when
				// the indicator is set. The other is as a second passenger element inside the
				// first block's travellerInformation. Only the passenger type INF increments the
				// infant count.
				if (isInfantAssociated && passengerDataList.size() > 0) if (passengerDataList.size() > 1) {
					eachPassenger = new Passenger();
					passengerEle = passengerDataList.get(1);
					eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
					if (passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("INF")) noOfInfants++;
					String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
					if (firstName_Title.contains(" ")) {
						String name_title[] = firstName_Title.split(" ");
						if (name_title.length > 0) eachPassenger.setFirstName(name_title[0]);
						if (name_title.length > 1) eachPassenger.setTitle(name_title[1]); else eachPassenger.setTitle("");
					} else {
						eachPassenger.setFirstName(firstName_Title);
					}
					eachPassenger.setAssignedTo(assignedTo);
					eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
					try {
						// The date of birth is read only in the infant branches. A failure there
						// is logged and does not stop passenger parsing.
						if (passengerEle.getChild("dateOfBirth") != null) eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
					} catch (Exception ee) {
						CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting date of birth :: error cause = ").append(ee).toString());
					}
					if (!passengerTatto.equals("")) eachPassenger.setPassengerTattoNo(passengerTatto);
					passengerList.add(eachPassenger);
				} else {
					passengerEle = passengerDataList.get(0);
					travellerInformationEle = passengerEle.getChild("travellerInformation");
					passengerEleList = travellerInformationEle.getChildren("passenger");
					if (passengerEleList != null && passengerEleList.size() > 1) {
						psgrEle = passengerEleList.get(1);
						eachPassenger = new Passenger();
						eachPassenger.setType(psgrEle.getChildText("type"));
						if (psgrEle.getChildText("type").equalsIgnoreCase("INF")) noOfInfants++;
						String firstName_Title = psgrEle.getChildText("firstName");
						if (firstName_Title.contains(" ")) {
							String name_title[] = firstName_Title.split(" ");
							if (name_title.length > 0) eachPassenger.setFirstName(name_title[0]);
							if (name_title.length > 1) eachPassenger.setTitle(name_title[1]); else eachPassenger.setTitle("");
						} else {
							eachPassenger.setFirstName(firstName_Title);
						}
						eachPassenger.setAssignedTo(assignedTo);
						eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
						try {
							if (passengerEle.getChild("dateOfBirth") != null) eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
						} catch (Exception ee) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception ##### while getting date of birth :: error cause = ").append(ee).toString());
						}
						if (!passengerTatto.equals("")) eachPassenger.setPassengerTattoNo(passengerTatto);
						passengerList.add(eachPassenger);
					}
				}
			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("noOfAdults = ").append(noOfAdults).toString());
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("noOfChilds = ").append(noOfChilds).toString());
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("noOfInfants = ").append(noOfInfants).toString());
			// The counts set here drive the fare multiplication later, so passengers must be
			// parsed before the TST records.
			importPNRResponseBean.setPassengerList(passengerList);
			importPNRResponseBean.setNoOfAdult(noOfAdults);
			importPNRResponseBean.setNoOfChild(noOfChilds);
			importPNRResponseBean.setNoOfInfant(noOfInfants);
			List<Element> segmentList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo");
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentList size -").append(segmentList.size()).toString());
			Iterator segmentGroupingtItr = null;
			// A failing XPath here is logged and treated as having no segment groupings.
			try {
				segmentGroupingtItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/segmentGroupingInfo");
			} catch (Exception exx) {
				CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting list of segmentGroupingInfo :: error cause = ").append(exx).toString());
			}
			Element segmentGroupingEle = null;
			List<String> connectingSegmentList = new ArrayList<>();
			List<Element> marriageList = null;
			Set<String> allConnectedSegment = new HashSet<>();
			Set<String> alreadySegment = new HashSet<>();
			StringBuffer connected_Set = null;
			// The grouping iterator stays null if the XPath lookup failed. In that case no
			// connections are known and every segment is treated as standalone.
			if (segmentGroupingtItr != null) while (segmentGroupingtItr.hasNext()) {
				segmentGroupingPointer = (Pointer) segmentGroupingtItr.next();
				segmentGroupingEle = (Element) segmentGroupingPointer.getNode();
				String groupingCode = "";
				if (segmentGroupingEle.getChild("groupingCode") != null) groupingCode = segmentGroupingEle.getChildText("groupingCode");
				// Only CNX groupings are treated as connections. Each one contributes its
				// marriageDetail tattoo numbers, concatenated in order, as one group string. The
				// same numbers also go into allConnectedSegment, so that the segment loops can
				// tell connected segments from standalone ones.
				if (groupingCode.equalsIgnoreCase("CNX")) {
					connected_Set = new StringBuffer();
					marriageList = segmentGroupingEle.getChildren("marriageDetail");
					if (marriageList != null) for (int v = 0; v < marriageList.size(); v++) {
						connected_Set.append(marriageList.get(v).getChildText("tatooNum"));
						allConnectedSegment.add(marriageList.get(v).getChildText("tatooNum"));
					}
					connectingSegmentList.add(connected_Set.toString());
				}
			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("connectingSegmentList -").append(connectingSegmentList).toString());
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("allConnectedSegment -").append(allConnectedSegment).toString());
			List<OptionSegmentBean> optionSegmentBeanList = new ArrayList<>();
			OptionSegmentBean segmentBean = null;
			List<FlightLegs> flightlegs = null;
			FlightLegs eachLeg = null;
			String origin = null;
			Calendar deptCal = null;
			Calendar arrivalCal = null;
			Calendar previousArrCal = null;
			String totalJourneyDuration = "";
			String totalJourneyHourDuration = "";
			String totalJourneyMinDuration = "";
			int totalJournyDurationInMin = 0;
			// When there are connection groups, each group string makes a full pass over all
			// itinerary segments. alreadySegment keeps a segment from being emitted twice across
			// passes. A standalone segment is emitted during the first pass that reaches it.
			if (!connectingSegmentList.isEmpty()) {
				CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("inside connectingSegmentList is NOT empty").toString());
				for (String segStr : connectingSegmentList) {
					// The closing leg of a connected group is found by comparing the last
					// character of the concatenated tattoo numbers with the segment number. For
					// example, the group "12" closes on segment "2". The group bean is emitted
					// only when that leg is reached.
					String lastSegment = (new StringBuilder(String.valueOf(segStr.charAt(segStr.length() - 1)))).toString();
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segStr -").append(segStr).toString());
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("lastSegment -").append(lastSegment).toString());
					for (Element segmentEle : segmentList) {
						String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");
						String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
						int itineraryJourneyDuration = 0;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).toString());
						if (allConnectedSegment.contains(segmentNo) && !alreadySegment.contains(segmentNo)) {
							totalJourneyDuration = "";
							totalJourneyHourDuration = "";
							totalJourneyMinDuration = "";
							totalJournyDurationInMin = 0;
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).append(" inside ConnectedSegment").toString());
							// Segment membership in the current group is a substring test on the
							// concatenated tattoo string, not an exact match on each number.
							if (segStr.contains(segmentNo)) {
								if (flightlegs == null) flightlegs = new ArrayList<>();
								eachLeg = new FlightLegs();
								eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("booking class 1111111111111111111 -").append(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService")).toString());
								eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								// Cabin parsing errors are swallowed, so a bad cabin element never
								// drops the leg.
								try {
									if (segmentEle.getChild("cabinDetails") != null && segmentEle.getChild("cabinDetails").getChild("cabinDetails") != null) {
										String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
										legCabinClass = legCabinClass != null ? legCabinClass : "";
										// Only M, F and C are mapped to named cabins. Every other
										// designator, including a missing one, becomes "PREMIUM
										// ECONOMY". The cabin is set only when the nested
										// cabinDetails element exists.
										legCabinClass = legCabinClass.equalsIgnoreCase("M") ? "ECONOMY" : legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
										eachLeg.setCabinClass(legCabinClass);
									}
								} catch (Exception e) {}
								eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								// The group origin is taken from the first leg added after a
								// reset. The group destination is taken from the closing leg.
								if (origin == null) origin = eachLeg.getOrigin();
								try {
									if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
										totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
										CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("each leg EFT duration = ").append(totalJourneyDuration).toString());
										if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
											// The elapsed flying time arrives as HHMM. For
											// example, "0215" is split into "02" and "15", shown
											// as "2h 15m", and counted as 135 minutes. A value
											// shorter than two characters makes substring throw.
											// The exception is swallowed, so the leg keeps no
											// duration and the minute total stays 0.
											totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) totalJourneyHourDuration = "0";
											if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) totalJourneyMinDuration = "0";
											int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
											int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
											eachLeg.setJourneyDuration((new StringBuilder(String.valueOf(journeyHourDuration))).append("h ").append(journeyMinDuration).append("m").toString());
											totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
										}
									}
								} catch (Exception e) {}
								// itineraryJourneyDuration is local to one segment element, so a
								// connected group reports only the closing leg's minutes, not the
								// sum of all its legs.
								itineraryJourneyDuration += totalJournyDurationInMin;
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR itineraryJourneyDuration = ").append(itineraryJourneyDuration).toString());
								String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
								String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
								// Stops, equipment and terminals are optional. A missing parent
								// element throws inside these guards and simply leaves the field
								// unset.
								try {
									if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops") != null) eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
									if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment") != null) eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
								} catch (Exception e) {}
								try {
									if (segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal") != null) eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
								} catch (Exception e) {}
								try {
									if (segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal") != null) eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
								} catch (Exception e) {}
								String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
								String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
								// Itinerary dates arrive as ddMMyy and are stored as yyyy-MM-dd.
								// For example, "150324" becomes "2024-03-15".
								if (deptDate != null && !deptDate.equals("")) eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
								if (arrivalDate != null && !arrivalDate.equals("")) eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
								if (deptTime != null && !deptTime.equals("")) eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("", "", deptTime));
								if (arrivalTime != null && !arrivalTime.equals("")) eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("", "", arrivalTime));
								eachLeg.setSegmentCode(segmentNo);
								// The calendars are built only for the duration fallback and the
								// layover figures. They are null when the date or time is missing.
								deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
								arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
								// If the supplier gave no flying time, the duration falls back to
								// the gap between the departure and arrival date-times. That needs
								// both the date and the time of each end to parse.
								if ((eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) && deptCal != null && arrivalCal != null) eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
								// The layover is the gap from the previous leg's arrival to this
								// leg's departure. The first leg of a group has no previous
								// arrival, so it gets no waiting time.
								if (previousArrCal != null && deptCal != null) eachLeg.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(previousArrCal, deptCal));
								previousArrCal = arrivalCal;
								flightlegs.add(eachLeg);
								if (lastSegment.equalsIgnoreCase(segmentNo)) {
									segmentBean = new OptionSegmentBean();
									try {
										// The airline record locator and the carrier come from
										// itineraryReservationInfo when it is present. Otherwise
										// the plating and marketing carriers fall back to the
										// first leg's operating carrier and no airline PNR is set.
										if (segmentEle.getChild("itineraryReservationInfo") != null) {
											segmentBean.setPlatingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
											segmentBean.setMarketingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
											segmentBean.setAirlinePNR(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("controlNumber"));
										} else {
											segmentBean.setPlatingCarrier(flightlegs.get(0).getCarrier());
											segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
										}
									} catch (Exception ex) {
										CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while fetching Airline PNR - ").append(ex).toString());
										CallLog.printStackTrace(5, ex);
									}
									// The onward journey date is the first leg's departure date in
									// yyyy-MM-dd form.
									segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
									// A connected group of n legs reports n-1 connecting points. A
									// standalone segment always reports 0.
									segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
									segmentBean.setFlightlegs(flightlegs);
									// The segment type is the reference qualifier of the closing
									// leg's element.
									segmentBean.setSegmentType(qualifier);
									segmentBean.setOrigin(origin);
									segmentBean.setDestination(eachLeg.getDestination());
									segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
									segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
									optionSegmentBeanList.add(segmentBean);
									// Clearing these ends the current group. The next connected
									// leg then starts a fresh leg list, a fresh origin and no
									// waiting time.
									flightlegs = null;
									origin = null;
									previousArrCal = null;
								}
								alreadySegment.add(segmentNo);
							}
							// A connected segment never falls through to the standalone handling
							// below, even when it belongs to a different group than the current
							// one. It is picked up later, in its own group's pass.
							continue;
						}
						if (alreadySegment.contains(segmentNo)) continue;
						// Reset the per-segment duration values so that a standalone segment does
						// not inherit figures from the previously handled segment.
						itineraryJourneyDuration = 0;
						totalJourneyDuration = "";
						totalJourneyHourDuration = "";
						totalJourneyMinDuration = "";
						totalJournyDurationInMin = 0;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).append(" inside NOT ConnectedSegment").toString());
						eachLeg = new FlightLegs();
						segmentBean = new OptionSegmentBean();
						flightlegs = new ArrayList<>();
						eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
						eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
						eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("booing class 222222222222 -").append(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService")).toString());
						eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
						eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
						eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
						eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
						segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
						segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
						String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
						String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
						try {
							if (segmentEle.getChild("cabinDetails") != null && segmentEle.getChild("cabinDetails").getChild("cabinDetails") != null) {
								String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
								legCabinClass = legCabinClass != null ? legCabinClass : "";
								legCabinClass = legCabinClass.equalsIgnoreCase("M") ? "ECONOMY" : legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
								eachLeg.setCabinClass(legCabinClass);
							}
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops") != null) eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
							if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment") != null) eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal") != null) eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal") != null) eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
								totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("each leg EFT duration = ").append(totalJourneyDuration).toString());
								if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
									totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
									totalJourneyMinDuration = totalJourneyDuration.substring(2);
									if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) totalJourneyHourDuration = "0";
									if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) totalJourneyMinDuration = "0";
									int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
									int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
									eachLeg.setJourneyDuration((new StringBuilder(String.valueOf(journeyHourDuration))).append("h ").append(journeyMinDuration).append("m").toString());
									totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
								}
							}
						} catch (Exception e) {}
						itineraryJourneyDuration += totalJournyDurationInMin;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR itineraryJourneyDuration = ").append(itineraryJourneyDuration).toString());
						String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
						String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
						if (deptDate != null && !deptDate.equals("")) eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
						if (arrivalDate != null && !arrivalDate.equals("")) eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
						if (deptTime != null && !deptTime.equals("")) eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("", "", deptTime));
						if (arrivalTime != null && !arrivalTime.equals("")) eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("", "", arrivalTime));
						eachLeg.setSegmentCode(segmentNo);
						deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
						arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
						if ((eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) && deptCal != null && arrivalCal != null) eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
						flightlegs.add(eachLeg);
						segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
						try {
							if (segmentEle.getChild("itineraryReservationInfo") != null) {
								segmentBean.setPlatingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
								segmentBean.setMarketingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
								segmentBean.setAirlinePNR(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("controlNumber"));
							} else {
								segmentBean.setPlatingCarrier(flightlegs.get(0).getCarrier());
								segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
							}
						} catch (Exception ex) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while fetching Airline PNR - ").append(ex).toString());
							CallLog.printStackTrace(5, ex);
						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).append(" flightlegs size = ").append(flightlegs.size()).toString());
						segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
						segmentBean.setFlightlegs(flightlegs);
						segmentBean.setSegmentType(qualifier);
						segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
						segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
						optionSegmentBeanList.add(segmentBean);
						alreadySegment.add(segmentNo);
						flightlegs = null;
						origin = null;
						previousArrCal = null;
					}
				}
			} else {
				Element segmentEle;
				CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("inside connectingSegmentList is empty").toString());
				// The update clause adds segmentBean after each body run, so every itinerary
				// segment becomes its own one-leg option when no connections exist.
				for (Iterator segmentItr = segmentList.iterator(); segmentItr.hasNext(); optionSegmentBeanList.add(segmentBean)) {
					segmentEle = (Element) segmentItr.next();
					String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");
					String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
					int itineraryJourneyDuration = 0;
					totalJourneyDuration = "";
					totalJourneyHourDuration = "";
					totalJourneyMinDuration = "";
					totalJournyDurationInMin = 0;
					eachLeg = new FlightLegs();
					segmentBean = new OptionSegmentBean();
					flightlegs = new ArrayList<>();
					eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("booing class 3333333333333 -").append(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService")).toString());
					eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
					eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
					String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
					try {
						if (segmentEle.getChild("cabinDetails") != null && segmentEle.getChild("cabinDetails").getChild("cabinDetails") != null) {
							String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
							legCabinClass = legCabinClass != null ? legCabinClass : "";
							legCabinClass = legCabinClass.equalsIgnoreCase("M") ? "ECONOMY" : legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
							eachLeg.setCabinClass(legCabinClass);
						}
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops") != null) eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
						if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment") != null) eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal") != null) eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal") != null) eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
							totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("each leg EFT duration = ").append(totalJourneyDuration).toString());
							if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
								totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
								totalJourneyMinDuration = totalJourneyDuration.substring(2);
								if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) totalJourneyHourDuration = "0";
								if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) totalJourneyMinDuration = "0";
								int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
								int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
								eachLeg.setJourneyDuration((new StringBuilder(String.valueOf(journeyHourDuration))).append("h ").append(journeyMinDuration).append("m").toString());
								totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
							}
						}
					} catch (Exception e) {}
					itineraryJourneyDuration += totalJournyDurationInMin;
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("sync PNR itineraryJourneyDuration = ").append(itineraryJourneyDuration).toString());
					String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
					String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
					if (deptDate != null && !deptDate.equals("")) eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
					if (arrivalDate != null && !arrivalDate.equals("")) eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
					if (deptTime != null && !deptTime.equals("")) eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("", "", deptTime));
					if (arrivalTime != null && !arrivalTime.equals("")) eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("", "", arrivalTime));
					eachLeg.setSegmentCode(segmentNo);
					deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
					arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
					if ((eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) && deptCal != null && arrivalCal != null) eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
					flightlegs.add(eachLeg);
					try {
						if (segmentEle.getChild("itineraryReservationInfo") != null) {
							segmentBean.setPlatingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
							segmentBean.setMarketingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
							segmentBean.setAirlinePNR(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("controlNumber"));
						} else {
							segmentBean.setPlatingCarrier(flightlegs.get(0).getCarrier());
							segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
						}
					} catch (Exception ex) {
						CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while fetching Airline PNR - ").append(ex).toString());
						CallLog.printStackTrace(5, ex);
					}
					segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
					segmentBean.setFlightlegs(flightlegs);
					segmentBean.setSegmentType(qualifier);
					segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
					segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
					segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
					alreadySegment.add(segmentNo);
				}

			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of optionSegmentBeanList size -").append(optionSegmentBeanList.size()).toString());
			Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
			// ticketedSegment collects ST tattoos across all FA elements. It is read after the
			// loop to flag fully ticketed options.
			Set<String> ticketedSegment = new HashSet<>();
			List<String> eachPaxTicketedSegment = null;
			Passenger ticketedPassenger = null;
			for (; dataElementsMasterItr.hasNext(); ) {
				Pointer dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
				Element dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
				List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
				boolean isInfantCase = false;
				String passengerTattoRef = "0";
				PassengerSegmentTicketBean passengerSegmentTicketBean = null;
				// Data-element groups with no individual entries are skipped.
				if (dataElementsIndivList == null || dataElementsIndivList.isEmpty()) continue;
				for (int i = 0; i < dataElementsIndivList.size(); i++) {
					Element FAElement = null;
					Element element = (Element) dataElementsIndivList.get(i);
					// FA elements hold issued ticket numbers. Each FA element resets the
					// per-ticket state so that segments and the passenger from one ticket do not
					// leak into the next.
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FA")) {
						isInfantCase = false;
						eachPaxTicketedSegment = new ArrayList<>();
						passengerTattoRef = "0";
						ticketedPassenger = null;
						String ticketNumberText = element.getChild("otherDataFreetext").getChild("longFreetext").getText();
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("ticketNumberText : ").append(ticketNumberText).toString());
						String paxTicketNumber = "";
						if (!ticketNumberText.isEmpty()) {
							String ticketNumber = "";
							if (ticketNumberText.contains("PAX")) {
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR inside Adult or Child Ticket Case").toString());
								// The ticket text begins after the "PAX" marker and one separator
								// character, hence the +4, and runs up to the first "/". For
								// example, "PAX 123-4567890/ETXX" gives "123-4567890".
								ticketNumber = ticketNumberText.substring(ticketNumberText.indexOf("PAX") + 4, ticketNumberText.indexOf("/"));
							} else if (ticketNumberText.contains("INF")) {
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR inside Infant Ticket Case").toString());
								// Infant tickets carry "INF" instead of "PAX". The flag makes the
								// passenger match below pick the INF passenger that shares the
								// holder's tattoo.
								ticketNumber = ticketNumberText.substring(ticketNumberText.indexOf("INF") + 4, ticketNumberText.indexOf("/"));
								isInfantCase = true;
							} else {
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("inside else Case").toString());
								// Text that has neither marker is still cut at "PAX"+4. indexOf
								// then returns -1, so the cut starts at index 3.
								ticketNumber = ticketNumberText.substring(ticketNumberText.indexOf("PAX") + 4, ticketNumberText.indexOf("/"));
							}
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("ticketNumber : ").append(ticketNumber).toString());
							if (ticketNumber.contains("-")) {
								String tickNoArr[] = ticketNumber.split("-");
								String ticketNumber1 = tickNoArr[1];
								// A range such as "123-4567890-92" (prefix, first number, closing
								// digits) is expanded into every ticket in the range. The first
								// ticket is the prefix plus the first number. The number is then
								// incremented until its trailing digits equal the closing digits.
								// For this example endL starts as "90", so the loop adds 4567891
								// and then 4567892, where it stops. The result is
								// "1234567890,1234567891,1234567892".
								if (tickNoArr == null || tickNoArr.length >= 3) {
									String lastDgt = tickNoArr[2];
									String endL = ticketNumber1.substring(ticketNumber1.length() - lastDgt.length());
									paxTicketNumber = (new StringBuilder(String.valueOf(tickNoArr[0]))).append(tickNoArr[1]).toString();
									do {
										if (endL.equalsIgnoreCase(lastDgt)) break;
										long tckt1 = Long.parseLong(ticketNumber1);
										tckt1++;
										paxTicketNumber = (new StringBuilder(String.valueOf(paxTicketNumber))).append(",").append(tickNoArr[0]).append(tckt1).toString();
										endL = (new StringBuilder(String.valueOf(tckt1))).toString().substring((new StringBuilder(String.valueOf(tckt1))).toString().length() - lastDgt.length());
										ticketNumber1 = (new StringBuilder(String.valueOf(tckt1))).toString();
									} while (true);
								} else {
									// With only two parts, as in "123-4567890", the ticket is just
									// prefix plus number ("1234567890") and no range is expanded.
									paxTicketNumber = (new StringBuilder(String.valueOf(tickNoArr[0]))).append(tickNoArr[1]).toString();
								}
							} else {
								paxTicketNumber = ticketNumber;
							}
						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("paxTicketNumber : ").append(paxTicketNumber).toString());
						FAElement = element.getChild("referenceForDataElement");
						List<Element> referenceEleList = FAElement.getChildren("reference");
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of referenceEleList -").append(referenceEleList.size()).toString());
						if (referenceEleList != null && !referenceEleList.isEmpty()) {
							Element refElement;
							for (Iterator refItr = referenceEleList.iterator(); refItr.hasNext(); ) {
								refElement = (Element) refItr.next();
								// ST references name the ticketed segment tattoos and PT
								// references name the passenger tattoo. The segment tattoos go
								// both into the global ticketed set and into the list for this
								// ticket.
								if (refElement.getChildText("qualifier").equalsIgnoreCase("ST")) {
									ticketedSegment.add(refElement.getChildText("number"));
									eachPaxTicketedSegment.add(refElement.getChildText("number"));
								} else if (refElement.getChildText("qualifier").equalsIgnoreCase("PT")) {
									passengerTattoRef = refElement.getChildText("number").trim();
								}
							}

						}
						// A ticket that yields no number is not attached to any option, but its
						// segments still count as ticketed.
						if (!paxTicketNumber.equals("")) {
							boolean isTicktedOptionSegment = true;
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("eachPaxTicketedSegment -").append(eachPaxTicketedSegment).toString());
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passengerTattoRef -").append(passengerTattoRef).toString());
							Iterator segmentBeanItr = optionSegmentBeanList.iterator();
							do {
								if (!segmentBeanItr.hasNext()) break;
								OptionSegmentBean eachSegmentBean = (OptionSegmentBean) segmentBeanItr.next();
								isTicktedOptionSegment = true;
								FlightLegs eachSegmentLeg;
								for (Iterator legItr = eachSegmentBean.getFlightlegs().iterator(); legItr.hasNext(); ) {
									eachSegmentLeg = (FlightLegs) legItr.next();
									// A ticket is attached to an option only when every leg of
									// that option appears in this ticket's segment references. A
									// partly covered connection gets nothing.
									if (!eachPaxTicketedSegment.contains(eachSegmentLeg.getSegmentCode())) {
										isTicktedOptionSegment = false;
										break;
									}
								}

								if (isTicktedOptionSegment && !passengerTattoRef.equals("")) {
									Iterator paxItr;
									Passenger eachPax;
									for (paxItr = passengerList.iterator(); paxItr.hasNext(); ) {
										eachPax = (Passenger) paxItr.next();
										if (!passengerTattoRef.equals(eachPax.getPassengerTattoNo())) continue;
										// For an adult or child ticket, the first passenger with
										// the tattoo wins. For an infant ticket, the INF passenger
										// sharing the holder's tattoo is chosen instead.
										if (!isInfantCase) {
											ticketedPassenger = eachPax;
											break;
										}
										if (eachPax.getType().equalsIgnoreCase("INF")) {
											ticketedPassenger = eachPax;
											break;
										}
									}

								}
								// ticketedPassenger is not reset between options. Once one option
								// matches, later options in the same ticket also receive this
								// ticket.
								if (ticketedPassenger != null) {
									if (eachSegmentBean.getPassengerSegmentTicketList() == null) {
										List<PassengerSegmentTicketBean> passengerSegmentTicketList = new ArrayList<>();
										passengerSegmentTicketBean = new PassengerSegmentTicketBean();
										passengerSegmentTicketBean.setPassengerTattoRef(ticketedPassenger.getPassengerTattoNo());
										passengerSegmentTicketBean.setFirstName(ticketedPassenger.getFirstName());
										passengerSegmentTicketBean.setLastName(ticketedPassenger.getLastName());
										passengerSegmentTicketBean.setPaxType(ticketedPassenger.getType());
										passengerSegmentTicketBean.setTitle(ticketedPassenger.getTitle());
										passengerSegmentTicketBean.setTicketNumber(paxTicketNumber);
										passengerSegmentTicketList.add(passengerSegmentTicketBean);
										eachSegmentBean.setPassengerSegmentTicketList(passengerSegmentTicketList);
									} else {
										passengerSegmentTicketBean = new PassengerSegmentTicketBean();
										passengerSegmentTicketBean.setPassengerTattoRef(ticketedPassenger.getPassengerTattoNo());
										passengerSegmentTicketBean.setFirstName(ticketedPassenger.getFirstName());
										passengerSegmentTicketBean.setLastName(ticketedPassenger.getLastName());
										passengerSegmentTicketBean.setPaxType(ticketedPassenger.getType());
										passengerSegmentTicketBean.setTitle(ticketedPassenger.getTitle());
										passengerSegmentTicketBean.setTicketNumber(paxTicketNumber);
										eachSegmentBean.getPassengerSegmentTicketList().add(passengerSegmentTicketBean);
									}
								}
							} while (true);
						}
						continue;
					}
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FP")) {
						FAElement = element.getChild("otherDataFreetext");
						// "CASH" is tested before "CC". Free text that contains both is recorded
						// as cash.
						if (FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CASH")) {
							importPNRResponseBean.setFormOfPaymentExist(true);
							importPNRResponseBean.setFormOfPaymentMode("Cash");
						} else if (FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CC")) {
							importPNRResponseBean.setFormOfPaymentExist(true);
							importPNRResponseBean.setFormOfPaymentMode("CreditCard");
						}
						continue;
					}
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("AP")) {
						try {
							// FAElement keeps its value from an earlier branch of the same element
							// if this element has no referenceForDataElement.
							if (element.getChild("referenceForDataElement") != null) FAElement = element.getChild("referenceForDataElement");
							if (FAElement != null && element.getChild("otherDataFreetext") != null) {
								List<Element> paxRefList = FAElement.getChildren("reference");
								Passenger matchedPax = null;
								Element eachRef;
								for (Iterator refItr = paxRefList.iterator(); refItr.hasNext(); ) {
									eachRef = (Element) refItr.next();
									if (eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
										Iterator paxItr = passengerList.iterator();
										do {
											if (!paxItr.hasNext()) break;
											Passenger eachPax = (Passenger) paxItr.next();
											// Contact details are attached only to an adult or
											// child whose tattoo matches a PT reference. Infants
											// sharing the tattoo are skipped.
											if (eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
												matchedPax = eachPax;
												break;
											}
										} while (true);
									}
								}

								// Free-text type P02 is stored as the e-mail address and type 7 as
								// the phone number. The plus sign is stripped from phone numbers,
								// so "+441234" is stored as "441234".
								if (matchedPax != null) if (element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("P02")) matchedPax.setEmail(element.getChild("otherDataFreetext").getChildText("longFreetext")); else if (element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("7")) {
									String contactNumber = element.getChild("otherDataFreetext").getChildText("longFreetext");
									contactNumber = contactNumber.replace("+", "");
									matchedPax.setContactNumber(contactNumber);
								}
							}
						} catch (Exception exx) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parsing AP element - ").append(exx.getMessage()).toString());
							CallLog.printStackTrace(5, exx);
						}
						continue;
					}
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("SSR")) try {
						if (element.getChild("referenceForDataElement") != null) FAElement = element.getChild("referenceForDataElement");
						if (FAElement != null && element.getChild("serviceRequest") != null) if (element.getChild("serviceRequest").getChild("ssr") != null && element.getChild("serviceRequest").getChild("ssr").getChildText("type").equalsIgnoreCase("DOCS")) {
							List<Element> paxRefList = FAElement.getChildren("reference");
							Passenger matchedPax = null;
							String passportInfoStr = element.getChild("serviceRequest").getChild("ssr").getChildText("freeText");
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passportInfoStr - ").append(passportInfoStr).toString());
							String gender = "";
							String passportTextArray[] = null;
							if (passportInfoStr != null && passportInfoStr.contains("/")) {
								passportTextArray = passportInfoStr.split("/");
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passportTextArray length - ").append(passportTextArray.length).toString());
								// DOCS free text is slash-separated, and gender is read only when
								// there are more than 8 fields. For example, in
								// "P/GBR/123456/GBR/01JAN80/M/01JAN30/DOE/JOHN", index 1 is the
								// issuing country, 2 the passport number, 3 the nationality, 4 the
								// date of birth, 5 the gender and 6 the expiry date.
								if (passportTextArray.length > 8) gender = passportTextArray[5];
							}
							if (!gender.equals("") && passportTextArray != null) {
								Element eachRef;
								for (Iterator refItr = paxRefList.iterator(); refItr.hasNext(); ) {
									eachRef = (Element) refItr.next();
									if (eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
										Passenger eachPax;
										Iterator paxItr = passengerList.iterator();
										do {
											if (!paxItr.hasNext()) break;
											eachPax = (Passenger) paxItr.next();
											// Genders MI and FI mark an infant document and match
											// only INF passengers. M and F match only adults and
											// children. Any other gender value matches nobody.
											if (!gender.equals("M") && !gender.equals("F")) {
												if ((gender.equals("MI") || gender.equals("FI")) && eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && eachPax.getType().equals("INF")) {
													matchedPax = eachPax;
													break;
												}
											} else if (eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
												matchedPax = eachPax;
												break;
											}
										} while (true);
									}
								}

								if (matchedPax != null) {
									// Gender is stored as "0" for male (M or MI) and "1" for
									// female (F or FI).
									if (gender.equals("M") || gender.equals("MI")) matchedPax.setGender("0"); else if (gender.equals("F") || gender.equals("FI")) matchedPax.setGender("1");
									matchedPax.setPassportNumber(passportTextArray[2]);
									matchedPax.setNationality(passportTextArray[3]);
									matchedPax.setPassportIssuingCountry(passportTextArray[1]);
									try {
										String dateOfBirth = passportTextArray[4];
										// Both document dates use the ddMMMyy form, such as
										// 01JAN80. A date that fails to parse is logged and left
										// unset, while the passport fields already set are kept.
										dateOfBirth = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", dateOfBirth);
										matchedPax.setDob(dateOfBirth);
									} catch (Exception ex) {
										CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting date of birth - ").append(ex.getMessage()).toString());
									}
									try {
										String passportExpDate = passportTextArray[6];
										passportExpDate = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", passportExpDate);
										matchedPax.setPassportDateOfExpiry(passportExpDate);
									} catch (Exception ex) {
										CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting passport expiry date - ").append(ex.getMessage()).toString());
									}
								}
							}
						} else if (element.getChild("serviceRequest").getChild("ssr") != null && element.getChild("serviceRequest").getChild("ssr").getChildText("type").equalsIgnoreCase("FQTV")) {
							List<Element> paxRefList = FAElement.getChildren("reference");
							Element frequentFlyerInformationElement = element.getChild("frequentFlyerInformationGroup");
							Passenger matchedPax = null;
							Element eachRef;
							for (Iterator refItr = paxRefList.iterator(); refItr.hasNext(); ) {
								eachRef = (Element) refItr.next();
								if (eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
									Iterator paxItr = passengerList.iterator();
									do {
										if (!paxItr.hasNext()) break;
										Passenger eachPax = (Passenger) paxItr.next();
										if (eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
											matchedPax = eachPax;
											break;
										}
									} while (true);
								}
							}

							// Frequent-flyer numbers are keyed by airline code. A second FQTV for
							// the same airline replaces the first.
							if (matchedPax != null) if (matchedPax.getFrequentFlyerNumberMap() != null) matchedPax.getFrequentFlyerNumberMap().put(frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("company"), frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("membershipNumber")); else {
								Map<String, String> ffnMap = new HashMap<>();
								ffnMap.put(frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("company"), frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("membershipNumber"));
								matchedPax.setFrequentFlyerNumberMap(ffnMap);
							}
						}
					} catch (Exception exx) {
						CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parsing SSR element - ").append(exx.getMessage()).toString());
						CallLog.printStackTrace(5, exx);
					}
				}

			}

			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("finally ticketedSegment -").append(ticketedSegment).toString());
			boolean isSegmentTicketed = true;
			OptionSegmentBean eachSegmentBean;
			for (Iterator segmentBeanItr = optionSegmentBeanList.iterator(); segmentBeanItr.hasNext(); ) {
				eachSegmentBean = (OptionSegmentBean) segmentBeanItr.next();
				isSegmentTicketed = true;
				List<FlightLegs> flightLegList = eachSegmentBean.getFlightlegs();
				FlightLegs segmentLeg;
				for (Iterator legItr = flightLegList.iterator(); legItr.hasNext(); ) {
					segmentLeg = (FlightLegs) legItr.next();
					// An option is marked ticketed only when all of its legs were referenced by
					// some FA element. The legs may come from different tickets.
					if (!ticketedSegment.contains(segmentLeg.getSegmentCode())) isSegmentTicketed = false;
				}

				if (isSegmentTicketed) eachSegmentBean.setSegmentTicketed(true);
			}

			try {
				List<Element> tstList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/tstData");
				Element fareDataElement = null;
				Element fareBasisInfoElement = null;
				Element referenceForTstDataElement = null;
				double baseFare = 0.0D;
				double totalFare = 0.0D;
				double tax = 0.0D;
				double flightTotalFare = 0.0D;
				double flightTotalBaseFare = 0.0D;
				double flightTotalTax = 0.0D;
				double adultTotalBaseFare = 0.0D;
				double adultTotalTax = 0.0D;
				double childTotalBaseFare = 0.0D;
				double childTotalTax = 0.0D;
				double infantTotalBaseFare = 0.0D;
				double infantTotalTax = 0.0D;
				String currency = "";
				int tstCount = 1;
				boolean isAdultFare = false;
				boolean isChildFare = false;
				boolean isInfantFare = false;
				boolean isInfantCase = false;
				boolean isFareBasisAdded = false;
				// Fares come from TST records. Without any TST the fare totals stay unset and only
				// the TST-found flag stays false.
				if (tstList != null && tstList.size() > 0) {
					importPNRResponseBean.setTSTDataFound(true);
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstList size = ").append(tstList.size()).toString());
					// The per-TST amounts and flags are reset at the top of each pass, while the
					// running totals carry over.
					for (Iterator tstItr = tstList.iterator(); tstItr.hasNext();) {
						Element tstEle = (Element) tstItr.next();
						baseFare = 0.0D;
						totalFare = 0.0D;
						tax = 0.0D;
						isAdultFare = false;
						isChildFare = false;
						isInfantFare = false;
						isInfantCase = false;
						fareDataElement = tstEle.getChild("fareData");
						fareBasisInfoElement = tstEle.getChild("fareBasisInfo");
						referenceForTstDataElement = tstEle.getChild("referenceForTstData");
						List<Element> tstFreetextList = tstEle.getChildren("tstFreetext");
						List monetoryInfoList = fareDataElement.getChildren("monetaryInfo");
						List taxFieldsList = fareDataElement.getChildren("taxFields");
						try {
							Element tstFreetextEle;
							for (Iterator freetextItr = tstFreetextList.iterator(); freetextItr.hasNext(); ) {
								tstFreetextEle = (Element) freetextItr.next();
								// Free text of type 41 reading "INF" marks this TST as an infant
								// fare. The holder's PT reference then resolves to the INF
								// passenger instead of the adult.
								if (tstFreetextEle.getChild("freetextDetail").getChildText("type").equalsIgnoreCase("41") && tstFreetextEle.getChildText("longFreetext").trim().equalsIgnoreCase("INF")) isInfantCase = true;
							}

						} catch (Exception ep) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception cause - ").append(ep.getMessage()).toString());
							CallLog.printStackTrace(5, ep);
						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("isInfantCase = ").append(isInfantCase).toString());
						for (int i = 0; i < monetoryInfoList.size(); i++) {
							Element element = (Element) monetoryInfoList.get(i);
							// Qualifier E supplies the base fare and T the total. The currency is
							// fixed by the first T amount of the first TST and is reused for all
							// of them.
							if (element.getChildText("qualifier").equalsIgnoreCase("E")) {
								baseFare = Double.parseDouble(element.getChildText("amount"));
								continue;
							}
							if (!element.getChildText("qualifier").equalsIgnoreCase("T")) continue;
							totalFare = Double.parseDouble(element.getChildText("amount"));
							if (currency.equals("")) currency = element.getChildText("currencyCode");
						}

						// When no E amount is present, the F amount is used as the base fare.
						if (baseFare == 0.0D) {
							for (int j = 0; j < monetoryInfoList.size(); j++) {
								Element element = (Element) monetoryInfoList.get(j);
								if (element.getChildText("qualifier").equalsIgnoreCase("F")) baseFare = Double.parseDouble(element.getChildText("amount"));
							}

						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || currency = ").append(currency).toString());
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstCount = ").append(tstCount).append(" || totalFare = ").append(totalFare).toString());
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstCount = ").append(tstCount).append(" || baseFare = ").append(baseFare).toString());
						// Tax is whatever the total exceeds the base by. For example, total 250.00
						// with base 200.00 gives tax 50.00.
						tax = totalFare - baseFare;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstCount = ").append(tstCount).append(" || tax = ").append(tax).toString());
						List referenceList = referenceForTstDataElement.getChildren("reference");
						ArrayList<String> segmentTattoList = new ArrayList<String>();
						for (int i = 0; i < referenceList.size(); i++) {
							Element element = (Element) referenceList.get(i);
							// An ST reference numbered "0" is ignored when collecting the segments
							// that this TST prices.
							if (element.getChildText("qualifier").equalsIgnoreCase("ST") && !element.getChildText("number").equals("0")) segmentTattoList.add(element.getChildText("number"));
						}

						for (int i = 0; i < referenceList.size(); i++) {
							Element element = (Element) referenceList.get(i);
							if (element.getChildText("qualifier").equalsIgnoreCase("PT")) {
								Iterator paxItr = passengerList.iterator();
								do {
									if (!paxItr.hasNext()) break;
									Passenger eachPax = (Passenger) paxItr.next();
									// Each TST is classified by the type of the passenger its PT
									// reference points at. Adult wins over child, and child over
									// infant. An ADT match is ignored for an infant TST, and an
									// INF match counts only for an infant TST.
									if (element.getChildText("number").equals(eachPax.getPassengerTattoNo())) if (eachPax.getType().equalsIgnoreCase("ADT") && !isInfantCase) isAdultFare = true; else if (eachPax.getType().equalsIgnoreCase("CHD")) isChildFare = true; else if (eachPax.getType().equalsIgnoreCase("INF") && isInfantCase) isInfantFare = true;
								} while (true);
							}
						}

						FlightLegs leg = null;
						Element fareEle = null;
						if (fareBasisInfoElement != null) {
							List fareElementList = fareBasisInfoElement.getChildren("fareElement");
							List<FlightLegs> allSegmentLegList = new ArrayList<FlightLegs>();
							for (OptionSegmentBean eachOption : optionSegmentBeanList) {
								for (FlightLegs eachSegLeg : eachOption.getFlightlegs()) {
									if (segmentTattoList.contains(eachSegLeg.getSegmentCode())) allSegmentLegList.add(eachSegLeg);
								}
							}

							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of fareElementList ").append(fareElementList.size()).toString());
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of allSegmentLegList ").append(allSegmentLegList.size()).toString());
							if (fareElementList != null && fareElementList.size() > 0) {
								// fare basis codes are taken from the first TST that has fare elements
								if (!isFareBasisAdded) {
									// When there are as many fare elements as priced legs, they
									// are paired by position. Otherwise the first fare element's
									// code is applied to every leg.
									if (fareElementList.size() == allSegmentLegList.size()) {
										for (int v = 0; v < fareElementList.size(); v++) {
											leg = allSegmentLegList.get(v);
											fareEle = (Element) fareElementList.get(v);
											leg.setFareBasisCode(fareEle.getChildText("primaryCode"));
										}

									} else {
										fareEle = (Element) fareElementList.get(0);
										for (int v = 0; v < allSegmentLegList.size(); v++) {
											leg = allSegmentLegList.get(v);
											leg.setFareBasisCode(fareEle.getChildText("primaryCode"));
										}

									}
									isFareBasisAdded = true;
								}
								if (fareElementList.size() == allSegmentLegList.size()) {
									String baggageText = "";
									for (int v = 0; v < fareElementList.size(); v++) {
										leg = allSegmentLegList.get(v);
										fareEle = (Element) fareElementList.get(v);
										baggageText = "";
										// Baggage codes are turned into text. For example, "2PC"
										// becomes "Number 2 Piece Allowed.", "23K" becomes "Weight
										// 23 Kilograms Allowed." and "50P" becomes "Weight 50
										// Pounds Allowed.". Any other code is copied as it is.
										if (fareEle.getChildText("baggageAllowance") != null && !fareEle.getChildText("baggageAllowance").equals("")) if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("1PC")) baggageText = "Number 1 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("2PC")) baggageText = "Number 2 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("3PC")) baggageText = "Number 3 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").contains("K")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("K"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Kilograms Allowed.").toString();
										} else if (fareEle.getChildText("baggageAllowance").contains("P")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("P"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Pounds Allowed.").toString();
										} else {
											baggageText = fareEle.getChildText("baggageAllowance");
										}
										if (!baggageText.equals("")) {
											Iterator optionItr = optionSegmentBeanList.iterator();
											do {
												if (!optionItr.hasNext()) break;
												OptionSegmentBean eachOption = (OptionSegmentBean) optionItr.next();
												Iterator legItr = eachOption.getFlightlegs().iterator();
												do {
													if (!legItr.hasNext()) break;
													FlightLegs eachSegLeg = (FlightLegs) legItr.next();
													// The allowance is stored on the option holding the
													// leg, under the passenger type of the current TST.
													if (leg.getSegmentCode().equals(eachSegLeg.getSegmentCode())) if (isAdultFare) eachOption.setAdultCheckinBaggage(baggageText); else if (isChildFare) eachOption.setChildCheckinBaggage(baggageText); else if (isInfantFare) eachOption.setInfantCheckinBaggage(baggageText);
												} while (true);
											} while (true);
										}
									}

								} else {
									fareEle = (Element) fareElementList.get(0);
									String baggageText = "";
									int v = 0;
									do {
										if (v >= allSegmentLegList.size()) break;
										leg = allSegmentLegList.get(v);
										baggageText = "";
										if (fareEle.getChildText("baggageAllowance") != null && !fareEle.getChildText("baggageAllowance").equals("")) if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("1PC")) baggageText = "Number 1 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("2PC")) baggageText = "Number 2 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("3PC")) baggageText = "Number 3 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").contains("K")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("K"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Kilograms Allowed.").toString();
										} else if (fareEle.getChildText("baggageAllowance").contains("P")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("P"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Pounds Allowed.").toString();
										} else {
											baggageText = fareEle.getChildText("baggageAllowance");
										}
										if (!baggageText.equals("")) for (Iterator optionItr = optionSegmentBeanList.iterator(); optionItr.hasNext();) {
											OptionSegmentBean eachOption = (OptionSegmentBean) optionItr.next();
											Iterator legItr = eachOption.getFlightlegs().iterator();
											while (legItr.hasNext()) {
												FlightLegs eachSegLeg = (FlightLegs) legItr.next();
												if (leg.getSegmentCode().equals(eachSegLeg.getSegmentCode())) if (isAdultFare) eachOption.setAdultCheckinBaggage(baggageText); else if (isChildFare) eachOption.setChildCheckinBaggage(baggageText); else if (isInfantFare) eachOption.setInfantCheckinBaggage(baggageText);
											}
										}
										v++;
									} while (true);
								}
							}
						}
						if (isAdultFare) {
							if (taxFieldsList != null) {
								List<FlightTaxBreakup> adultFlightTaxBreakup = getTaxBrakeupListForSyncPNR(taxFieldsList, conversionRate, isConversionRequired);
								// Tax breakups from every TST of the same type are appended, not
								// replaced.
								if (importPNRResponseBean.getPaxAdtTaxBreakup() != null) importPNRResponseBean.getPaxAdtTaxBreakup().addAll(adultFlightTaxBreakup); else importPNRResponseBean.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
							}
							// TST amounts are per passenger and are multiplied by the head count
							// of that type. For example, a base of 100.00 with 2 adults adds
							// 200.00. The per-type totals are converted to the agency currency,
							// while the flight totals stay in the supplier currency.
							baseFare *= noOfAdults;
							tax *= noOfAdults;
							flightTotalTax += tax;
							flightTotalBaseFare += baseFare;
							adultTotalBaseFare += getConvertedValue(baseFare, conversionRate, isConversionRequired);
							adultTotalTax += getConvertedValue(tax, conversionRate, isConversionRequired);
							flightTotalFare += totalFare * noOfAdults;
						} else if (isChildFare) {
							if (taxFieldsList != null) {
								List<FlightTaxBreakup> childFlightTaxBreakup = getTaxBrakeupListForSyncPNR(taxFieldsList, conversionRate, isConversionRequired);
								if (importPNRResponseBean.getPaxChdTaxBreakup() != null) importPNRResponseBean.getPaxChdTaxBreakup().addAll(childFlightTaxBreakup); else importPNRResponseBean.setPaxChdTaxBreakup(childFlightTaxBreakup);
							}
							baseFare *= noOfChilds;
							tax *= noOfChilds;
							flightTotalTax += tax;
							flightTotalBaseFare += baseFare;
							childTotalBaseFare += getConvertedValue(baseFare, conversionRate, isConversionRequired);
							childTotalTax += getConvertedValue(tax, conversionRate, isConversionRequired);
							flightTotalFare += totalFare * noOfChilds;
						} else if (isInfantFare) {
							if (taxFieldsList != null) {
								List<FlightTaxBreakup> infantFlightTaxBreakup = getTaxBrakeupListForSyncPNR(taxFieldsList, conversionRate, isConversionRequired);
								if (importPNRResponseBean.getPaxInfTaxBreakup() != null) importPNRResponseBean.getPaxInfTaxBreakup().addAll(infantFlightTaxBreakup); else importPNRResponseBean.setPaxInfTaxBreakup(infantFlightTaxBreakup);
							}
							baseFare *= noOfInfants;
							tax *= noOfInfants;
							flightTotalTax += tax;
							flightTotalBaseFare += baseFare;
							infantTotalBaseFare += getConvertedValue(baseFare, conversionRate, isConversionRequired);
							infantTotalTax += getConvertedValue(tax, conversionRate, isConversionRequired);
							flightTotalFare += totalFare * noOfInfants;
						}
						// tstCount appears only in the log lines that tie amounts to their TST.
						tstCount++;
					}

					importPNRResponseBean.setAdultBaseFare(adultTotalBaseFare);
					importPNRResponseBean.setAdultTax(adultTotalTax);
					importPNRResponseBean.setChildBaseFare(childTotalBaseFare);
					importPNRResponseBean.setChildTax(childTotalTax);
					importPNRResponseBean.setInfantBaseFare(infantTotalBaseFare);
					importPNRResponseBean.setInfantTax(infantTotalTax);
					importPNRResponseBean.setActualBaseFare(flightTotalBaseFare);
					importPNRResponseBean.setActualTotalTax(flightTotalTax);
					importPNRResponseBean.setActualTotalFare(flightTotalFare);
					// Only the final total fare is converted. The actual base, tax and total
					// fields keep the supplier amounts.
					importPNRResponseBean.setTotalFare(getConvertedValue(flightTotalFare, conversionRate, isConversionRequired));
					importPNRResponseBean.setSupplierCurrency(currency);
				}
			} catch (Exception ex) {
				CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parseAmadeusPNR_RetreiveSyncPNR while getting TST List -").append(ex.getMessage()).toString());
				CallLog.printStackTrace(5, ex);
			}
			// The options are attached last so that tickets, baggage and fare basis added after
			// they were built are included.
			importPNRResponseBean.setOptionSegmentBean(optionSegmentBeanList);
		} catch (Exception ex) {
			CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parseAmadeusPNR_RetreiveSyncPNR -").append(ex.getMessage()).toString());
			CallLog.printStackTrace(5, ex);
			importPNRResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			importPNRResponseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
			importPNRResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(importPNRResponseBean.getErrorCode(), importPNRResponseBean.getErrorMessage(), "PNR_Retrieve", "Amadeus"));
		}
		return importPNRResponseBean;
	}

	/**
	 * Builds a map from the upper-cased first word of each passenger's first name to that
	 * passenger's reference number. Two passengers whose first names start with the same word
	 * collapse into one entry, the later one winning.
	 */
	public Map<String, String> parseAmadeusPnrRetreiveForPassengerRef(String amadeusPNRRetrieveResponseXml) {
		String logStr = "[AmadeusResponseUtil]parseAmadeusPNR_RetreivePTRef>>";
		String airlinePNRSt = "";
		String typeSt = null;
		HashMap<String, String> refMap = new HashMap<String, String>();

		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);

		Iterator passengerNoItr = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/passengerData/travellerInformation/passenger/firstName");

		Iterator type = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/passengerData/travellerInformation/passenger/type");
		Iterator ptNumberItr = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/elementManagementPassenger/reference/number");

		while (passengerNoItr.hasNext()) {
			// The iterator is never null here, so type.next() runs once per first name and throws
			// if the PNR has fewer type nodes than first names.
			if (type != null) {
				Pointer typePointer = (Pointer)type.next();
				typeSt = typePointer.getValue().toString();
				CallLog.info(5, logStr + "typeSt:" + typeSt);
			}

			// Infants share the reference number of the accompanying adult
			if ((typeSt != null) && (!typeSt.equalsIgnoreCase("INF"))) {
				Pointer p = (Pointer)ptNumberItr.next();
				airlinePNRSt = p.getValue().toString();
			}
			CallLog.info(5, logStr + "PTNumber:" + airlinePNRSt);

			Pointer passenger = (Pointer)passengerNoItr.next();
			String passengerW = passenger.getValue().toString();
			// Only the first space-separated word is used as the key, e.g. "JOHN MR" becomes
			// "JOHN".
			String passengerSt = passengerW.split(" ")[0].toUpperCase();
			CallLog.info(5, logStr + "passengerSt:" + passengerSt);

			refMap.put(passengerSt, airlinePNRSt);
			CallLog.info(5, logStr + "PTNumber:" + airlinePNRSt);
		}

		return refMap;
	}

	/**
	 * Builds a map from "board-off" city pair (e.g. "DEL-BOM") to the segment reference number.
	 * Reference and travelProduct pointers are walked in step, so each itineraryInfo must carry
	 * both; a repeated city pair keeps only the last segment's number.
	 */
	public Map<String, String> parseAmadeusPnrRetreiveForSegmentRef(String amadeusPNRRetrieveResponseXml) {
		HashMap<String, String> refMap = new HashMap<String, String>();

		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);

		Iterator<Element> stNoItr = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo/elementManagementItinerary/reference");

		Iterator<Element> travelProduct = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo/travelProduct");

		while (stNoItr.hasNext()) {
			Element referenceE = (Element)((Pointer)stNoItr.next()).getNode();
			String stNo = referenceE.getChildText("number");
			CallLog.info(5, "stNo:" + stNo);

			// Advanced once per reference without a hasNext check, so a reference with no matching
			// travelProduct throws NoSuchElementException.
			Element travelProductE = (Element)((Pointer)travelProduct.next()).getNode();

			String departArrive = travelProductE.getChild("boardpointDetail").getChildText("cityCode") + "-"
					+ travelProductE.getChild("offpointDetail").getChildText("cityCode");

			refMap.put(departArrive, stNo);
		}

		return refMap;
	}
	
	/**
	 * Maps each docGroup of the e-document reply onto a single Passenger. Every docGroup
	 * overwrites the same Passenger, so only the last docGroup's name, type and ticket survive and
	 * exactly one passenger is added per call. Any exception is logged and reported through the
	 * bean's error code, message and list instead of being rethrown.
	 */
	public void parseTicketProcessEDocResponse(FlightBookingResponseBean flightBookingResponseBean,
			String ticketProcessEDocResponse, boolean parsingFirstTime, List<Passenger> passengerList)
	{
		String logStr = "[AmadeusWSUtil]parseTicketProcessEDocResponse>>";

		try
			{
				CallLog.info(5, logStr + "------->parsing will start for parseTicketProcessEDocResponse");
				
				Document ticketProcessEDocRespDocument = ParamMappingUtil.parseXML(ticketProcessEDocResponse);
				JXPathContext xpRoot = JXPathContext.newContext(ticketProcessEDocRespDocument);

				Iterator docGroupItr = xpRoot.iteratePointers("/Envelope/Body/Ticket_ProcessEDocReply/docGroup");

				OnwardFlightBooking onwardFlightBooking = null;

				if (flightBookingResponseBean.getOnwardFlightBooking() == null)
					onwardFlightBooking = new OnwardFlightBooking();
				else
					onwardFlightBooking = flightBookingResponseBean.getOnwardFlightBooking();

				Passenger passenger = new Passenger();
				// Never reset between docGroups, so once one ticket matches, later unmatched
				// tickets still count as found; matchedPax is reset and guards the copy.
				boolean isPaxFound = false;

				while (docGroupItr.hasNext())
					{
						Pointer docGroupPtr = (Pointer)docGroupItr.next();
						Element docGroupPtrE = (Element)docGroupPtr.getNode();

						Element paxInfoElement = docGroupPtrE.getChild("paxInfo");
						String pxnType = paxInfoElement.getChild("paxDetails").getChildText("type");
						
						if(pxnType == null)
							pxnType = "";
						
						String surname = paxInfoElement.getChild("paxDetails").getChildText("surname");
						String givenName = paxInfoElement.getChild("otherPaxDetails").getChildText("givenName");
						
						String givenNameFromRes = givenName;
						String ticketNumber = docGroupPtrE.getChild("docDetailsGroup").getChild("docInfo")
								.getChild("documentDetails").getChildText("number");

						String firstNameWithoutSpace = "";
						// Spaces are stripped on both sides so a given name that carries the
						// title, e.g. "JOHN MR" -> "JOHNMR", can be checked with contains for both
						// first name and title.
						givenName = givenName.replace(" ", "");
						givenName = givenName.replace("  ", "");
						
						Passenger matchedPax = null;
						
						for(Passenger eachPax : passengerList)
							{
								firstNameWithoutSpace = eachPax.getFirstName();
								firstNameWithoutSpace = firstNameWithoutSpace.replace(" ", "");
								firstNameWithoutSpace = firstNameWithoutSpace.replace("  ", "");
								firstNameWithoutSpace = firstNameWithoutSpace.toUpperCase();
								
								// Reply type "A" matches ADT and "C" matches CHD, and both also
								// require the title inside the given name. Any other type,
								// including a missing one, is tried as an infant, where no title
								// is checked.
								if(pxnType.equals("A"))
									{
										if(eachPax.getType().equalsIgnoreCase("ADT") && eachPax.getLastName().equalsIgnoreCase(surname)
												&& givenName.contains(firstNameWithoutSpace) && givenName.contains(eachPax.getTitle().toUpperCase()))
											{
												CallLog.info(5, logStr + "Adult Title = " + eachPax.getTitle() + " | firstNameWithoutSpace = " + firstNameWithoutSpace
														+ " | givenName = " + givenName + " | pxnType = " + pxnType + " | eachPax.getType() = " + eachPax.getType());
												isPaxFound = true;
												matchedPax = eachPax;
												break;
											}
									}
								else if(pxnType.equals("C"))
									{
										if(eachPax.getType().equalsIgnoreCase("CHD") && eachPax.getLastName().equalsIgnoreCase(surname)
												&& givenName.contains(firstNameWithoutSpace) && givenName.contains(eachPax.getTitle().toUpperCase()))
											{
												CallLog.info(5, logStr + "Child Title = " + eachPax.getTitle() + " | firstNameWithoutSpace = " + firstNameWithoutSpace
														+ " | givenName = " + givenName + " | pxnType = " + pxnType + " | eachPax.getType() = " + eachPax.getType());
												
												isPaxFound = true;
												matchedPax = eachPax;
												break;
											}
									}
								else
									{
										// The contains test already covers equality. An empty
										// first name matches any infant with the same surname.
										if(eachPax.getType().equalsIgnoreCase("INF") && eachPax.getLastName().equalsIgnoreCase(surname)
												&& (givenName.equalsIgnoreCase(firstNameWithoutSpace) || givenName.contains(firstNameWithoutSpace)))
											{
												CallLog.info(5, logStr + "Infant Title = " + eachPax.getTitle() + " | firstNameWithoutSpace = " + firstNameWithoutSpace
														+ " | givenName = " + givenName + " | pxnType = " + pxnType + " | eachPax.getType() = " + eachPax.getType());
												isPaxFound = true;
												matchedPax = eachPax;
												break;
											}
									}
							}
						
						CallLog.info(5, logStr + "Ticket Number = " + ticketNumber + " | isPaxFound = " + isPaxFound);
						
						if(isPaxFound && matchedPax != null)
							{
								passenger.setFirstName(matchedPax.getFirstName());
								passenger.setTitle(matchedPax.getTitle());
							}
						else
							{
								passenger.setTitle("");
								passenger.setFirstName(givenNameFromRes);
							}
						
						passenger.setLastName(surname);
						passenger.setType(pxnType);
						passenger.setTicketNumber(docGroupPtrE.getChild("docDetailsGroup").getChild("docInfo").getChild("documentDetails").getChildText("number"));

						Element referenceInfoElement = docGroupPtrE.getChild("referenceInfo");
						List reservationList = referenceInfoElement.getChildren("reservation");

						// First reservation is the airline's, second the service provider's
						if ((reservationList != null) && (!reservationList.isEmpty()) && (reservationList.size() >= 2))
							{
								Element airlineReservationElement = (Element)reservationList.get(0);
								Element spReservationElement = (Element)reservationList.get(1);
								onwardFlightBooking.setAirlinePNR(airlineReservationElement.getChildText("controlNumber"));
								onwardFlightBooking.setOperatingCarrier(airlineReservationElement.getChildText("companyId"));
								flightBookingResponseBean.setServiceProviderPNR(spReservationElement.getChildText("controlNumber"));
							}

						String origin = docGroupPtrE.getChild("originDestination").getChildText("origin");
						String destination = docGroupPtrE.getChild("originDestination").getChildText("destination");

						// Each docGroup overwrites origin and destination, so the last docGroup
						// decides them; the names get the plain city codes.
						onwardFlightBooking.setOrigin(origin);
						onwardFlightBooking.setOriginName(origin);
						onwardFlightBooking.setDestination(destination);
						onwardFlightBooking.setDestinationName(destination);
					}

				// On the first parse a new list is created and the booking is attached to the
				// bean. Later calls append to the existing list, which throws if the bean had no
				// onward booking or passenger list yet.
				if (parsingFirstTime)
					{
						ArrayList<Passenger> passList = new ArrayList<Passenger>();
						
						passList.add(passenger);
						onwardFlightBooking.setPassengerList(passList);

						flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					}
				else
					onwardFlightBooking.getPassengerList().add(passenger);
			}
		catch (Exception e)
			{
				CallLog.error(5, logStr + "Exception-" + e.getMessage());
				CallLog.printStackTrace(5, e);
				flightBookingResponseBean.setErrorCode("ERROR_NPE000");
				flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
				flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
						flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "ProcessEDoc",
						"Amadeus"));
			}
	}

	/**
	 * Parses a Fare_InformativePricingWithoutPNRReply into a fare, per-segment baggage, per-leg
	 * booking classes and a flight option key. It writes baggage, booking class, fare basis and
	 * cabin into the option segments of requestBean, and fills and returns the given responseBean.
	 * On an error reply only the error fields and error list are filled.
	 */
	public ImportPNRPricingResponseBean parseFareInformativePricingForImportPNR(String amadeusFareInformativePricingWithoutPNRResponseXml,
			ImportPNRPricingRequestBean requestBean,ImportPNRPricingResponseBean responseBean,Map<String,String> credentials) {
		
		String logStr = "[AmadeusResponseUtil][bookTicket][Amadeus]parseFareInformativePricingForImportPNR>>";
		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		
		String pccIId=credentials.get("PCC_ID");
		
		AmadeusRequestUtil amadeusRequestUtil=new AmadeusRequestUtil();
		// The corporate codes found later in the reply are matched against this list. A null list
		// is replaced with an empty one so that contains() can be called.
		List<String>	corporateCodes=amadeusRequestUtil.getApplicableCorporateCodeListImportPNR(requestBean,pccIId,requestBean.getDealCodes());
		if (corporateCodes==null)
			corporateCodes=new ArrayList<String>();
		
		// The rate is applied only when conversion is required. The unconverted "actual" totals
		// are kept alongside the converted ones.
		double conversionRate=Double.valueOf(credentials.get("CURRENCY_RATE")); 
		String configuredSupplierCurrency=credentials.get("SUPPLIER_CURRENCY");
		boolean isConversionRequired=false;
		
		// Conversion happens only when the request names a currency that differs from the
		// configured supplier currency. The comparison ignores case. With no request currency,
		// amounts stay in supplier currency.
		if(requestBean.getCurrency()!=null && (!configuredSupplierCurrency.equalsIgnoreCase(requestBean.getCurrency())) ){
			isConversionRequired=true;
		}  
		
		double abf = 0;//Adult Base Fare
		double adt = 0;//Adult Tax
		FlightFare flightFare = new FlightFare();			
		
		// Published fare by default. It switches to "RB" only when a corporate code in the reply
		// is one of the applicable codes.
		String fareTypeCode = "RP";
		String fareTypeRefNonRef = "";
		
		Element fareAmountAdultE = null;
		Element fareAmountChildE = null;
		Element fareAmountInfantE = null;
				
		String platingCarrier = "";
		String errorCode = getErrorCodeFromFareInformativePricingResponse(addEleRoot,logStr);
		String errorText = getErrorTextFromFareInformativePricingResponse(addEleRoot,logStr);
		
		
		CallLog.error(5,
				"parseFareInformativePricingForImportPNR errorCode = "
						+ errorCode);
		CallLog.error(5,
				"parseFareInformativePricingForImportPNR errorText = "
						+ errorText);

		// Fares are parsed only when the reply carries neither an error code nor an error text
		if (errorCode != null && errorCode.length() <= 0 && errorText != null
				&& errorText.length() <= 0) {

			List pricingGroupList = addEleRoot
			.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
			
			// Only the first pricing group of each passenger type is kept. Later groups of the
			// same type, and any other type, are ignored. The plating carrier is taken from the
			// first group read.
			for(int i=0;i < pricingGroupList.size();i++){
				
				Element pricingGroupEle = (Element)pricingGroupList.get(i);		
				Element segmentLevelGroupEle = (Element)pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
				if(pricingGroupEle != null && platingCarrier.equals(""))
					platingCarrier = pricingGroupEle.getChild("fareInfoGroup").getChild("pricingIndicators").getChild("companyDetails").getChildText("otherCompany");
				
				String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
				
				if(pxnType.equals("ADT")){
					if(fareAmountAdultE == null)
						fareAmountAdultE = pricingGroupEle;
				}else if(pxnType.equals("CH")){
					if(fareAmountChildE == null)
						fareAmountChildE = pricingGroupEle;
				}else if(pxnType.equals("INF")){
					if(fareAmountInfantE == null)
						fareAmountInfantE = pricingGroupEle;
				}
			}
			
			// Booking classes, fare basis, cabin and rbd all come from the first pricing group
			// only. They are applied to every leg, whatever passenger type that group holds.
			List segmentLevelGroup = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/segmentLevelGroup");
			
			CallLog.info(5, logStr + "segmentLevelGroup size:"+segmentLevelGroup.size());
		
			Map<String, String> bookingClassFlMap=getBookingClassFlightMapImportPNR(segmentLevelGroup,logStr);
			// Cabin and rbd of the whole fare are those of the first segment group.
			String cabin   =((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("option");
			String rbd   =((Element) segmentLevelGroup.get(0)).getChild("cabinGroup").getChild("cabinSegment").getChild("bookingClassDetails").getChildText("designator");
			
			
			
			CallLog.info(5, logStr + "cabin="+cabin+"    rbd:"+rbd+"     bookingClassFlMap:"+bookingClassFlMap);
		
			
			List fareAmount = null;
			List taxDetailsL = null;
			
			Element fareAmountE = null;
			Map<String, String> fareAndCurrencyMap = null;
			String base = null;
			String total = null;
			String currency = "";
			
			List<FlightTaxBreakup> adultFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
			
			// With no adult group in the reply, the adult amounts stay 0 and the adult tax list
			// stays empty.
			if(fareAmountAdultE != null){
			
				fareAmount  = fareAmountAdultE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "fareAmount size:"+fareAmount.size());
				fareAmountE  =(Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				base =fareAndCurrencyMap.get("base");
				total =fareAndCurrencyMap.get("total");
				currency =fareAndCurrencyMap.get("currency");
				
				// Per-passenger amounts times passenger count. With base 100, total 130 and 2
				// adults: abf = 200 and adt = (130 - 100) * 2 = 60. The tax is derived as total
				// minus base, not summed from taxDetails.
				abf = (Double.parseDouble(base))* requestBean.getNoOfAdult();
				adt = (Double.parseDouble(total)-Double.parseDouble(base))*requestBean.getNoOfAdult();
				CallLog.info(5, logStr + "currency="+currency+" abf="+abf+"  adt:"+adt);
				
				taxDetailsL = fareAmountAdultE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "taxDetailsL size:"+taxDetailsL.size());
				// The tax breakup list is per passenger and converted here. The abf and adt sums
				// are converted later, when set on the fare.
				adultFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "adultFlightTaxBreakup:"+adultFlightTaxBreakup.toString());
			}
			
			double cbf = 0;//Child Base Fare
			double cdt = 0;//Child Tax
			List<FlightTaxBreakup> childFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
			// Child amounts are read only when children were requested and the reply has a child
			// group. Otherwise they stay 0.
			if(requestBean.getNoOfChild() > 0 && fareAmountChildE != null){
				
				fareAmount  = fareAmountChildE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:"+fareAmount.size());
				
				fareAmountE  =(Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				base =fareAndCurrencyMap.get("base");
				total =fareAndCurrencyMap.get("total");
				currency =fareAndCurrencyMap.get("currency");
				
				cbf = (Double.parseDouble(base))*requestBean.getNoOfChild();
				cdt = (Double.parseDouble(total) - Double.parseDouble(base))*requestBean.getNoOfChild();
				CallLog.info(5, logStr + "Child currency="+currency+" cbf="+cbf+"  cdt:"+cdt);
				taxDetailsL = fareAmountChildE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Child taxDetailsL size:"+taxDetailsL.size());
				childFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "childFlightTaxBreakup:"+childFlightTaxBreakup.toString());
			}
			
			double ibf = 0;//Infant Base Fare
			double idt = 0;//Infant Tax
			List<FlightTaxBreakup> infantFlightTaxBreakup = new ArrayList<FlightTaxBreakup>();
											
			// Same rule for infants: they need a requested count and an infant group in the reply.
			if(requestBean.getNoOfInfant() > 0 && fareAmountInfantE != null){
				
				fareAmount  = fareAmountInfantE.getChild("fareInfoGroup").getChildren("fareAmount");
				CallLog.info(5, logStr + "Child fareAmount size:"+fareAmount.size());
				
				fareAmountE  =(Element) fareAmount.get(0);
				fareAndCurrencyMap = getFareAndCurrencyMap(fareAmountE);
				base =fareAndCurrencyMap.get("base");
				total =fareAndCurrencyMap.get("total");
				currency =fareAndCurrencyMap.get("currency");
				
				ibf = (Double.parseDouble(base))*requestBean.getNoOfInfant();
				idt = (Double.parseDouble(total) - Double.parseDouble(base))*requestBean.getNoOfInfant();
				CallLog.info(5, logStr + "Infants currency="+currency+" ibf="+ibf+"  idt:"+idt);
				taxDetailsL = fareAmountInfantE.getChild("fareInfoGroup").getChild("surchargesGroup").getChild("taxesAmount").getChildren("taxDetails");
				CallLog.info(5, logStr + "Infant taxDetailsL size:"+taxDetailsL.size());
				infantFlightTaxBreakup = getTaxBrakeupList(taxDetailsL, conversionRate, isConversionRequired);
				CallLog.info(5, logStr + "infantFlightTaxBreakup:"+infantFlightTaxBreakup.toString());
			}
			//Adult ,Child, Infant Baggage Details code Start Here
			List<Element> segmentLevelGroupEleList = null;
			int segmentCount = 0;
			Element segmentLevelElement = null;
			String baggageDetails = "";
			Element baggageDetailsEle = null;
			String quantityCode	= "";
		// Baggage is best effort. Any exception here ends the remaining baggage parsing, but fare
		// building below still runs.
		try {
			if(fareAmountAdultE != null){
			
				
				segmentLevelGroupEleList = fareAmountAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				segmentCount = 0;
				if(segmentLevelGroupEleList.size()>0){
					CallLog.error(5, "parseFareInformativePricingForImportPNR segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
					for(Element eachSegment :segmentLevelGroupEleList){
						
						segmentLevelElement = null;
						// Segment groups are paired with option segments in order. segmentCount
						// advances only when a group's board point matches the origin of the
						// current option segment and the group has a baggage allowance. A
						// non-matching group is skipped and the same option segment is tried
						// against the next group.
						if(requestBean.getOptionSegmentBeanList().size() > segmentCount){
							if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim()
									.equalsIgnoreCase(requestBean.getOptionSegmentBeanList().get(segmentCount).getOrigin())){
								segmentLevelElement = eachSegment; 
							}
							if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance") != null){
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									quantityCode	= baggageDetailsEle.getChildText("quantityCode");
									
									try{
										// Code 700 is read as kilograms and 701 as pounds. "W"
										// uses unitQualifier, "L" meaning pounds and anything else
										// kilograms. "N" is a piece count. Any other code is
										// printed as-is in front of the allowance.
										if(quantityCode.equalsIgnoreCase("700")||quantityCode.equalsIgnoreCase("701") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+
													(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("W")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
													(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+
													" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("N")){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5, "Exception parseFareInformativePricingForImportPNR in finding Baggage Details:"+bx);
									}
									
									CallLog.error(5, "parseFareInformativePricingForImportPNR Adult Baggage = "+baggageDetails);
									requestBean.getOptionSegmentBeanList().get(segmentCount).setAdultCheckinBaggage(baggageDetails);
									segmentCount++;
							}
							
						}
					}
				}
			}
												
			// Child baggage follows the same pairing rules, with its own counter starting at 0.
			if(requestBean.getNoOfChild() > 0 && fareAmountChildE != null){
				
				segmentLevelGroupEleList = fareAmountChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				segmentCount = 0;
				if(segmentLevelGroupEleList.size()>0){
					CallLog.error(5, "parseFareInformativePricingForImportPNR segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
					for(Element eachSegment :segmentLevelGroupEleList){
						
						segmentLevelElement = null;
						if(requestBean.getOptionSegmentBeanList().size() > segmentCount){
							if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim()
									.equalsIgnoreCase(requestBean.getOptionSegmentBeanList().get(segmentCount).getOrigin())){
								segmentLevelElement = eachSegment; 
							}
							if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance") != null){
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									quantityCode	= baggageDetailsEle.getChildText("quantityCode");
									
									try{
										if(quantityCode.equalsIgnoreCase("700")||quantityCode.equalsIgnoreCase("701") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+
													(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("W")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
													(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+
													" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("N")){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5, "Exception parseFareInformativePricingForImportPNR in finding Baggage Details:"+bx);
									}
									
									CallLog.error(5, "parseFareInformativePricingForImportPNR Child Baggage = "+baggageDetails);
									requestBean.getOptionSegmentBeanList().get(segmentCount).setChildCheckinBaggage(baggageDetails);
									segmentCount++;
							}
							
						}
					}
				}
			}
																
			// Infant baggage follows the same pairing rules, with its own counter starting at 0.
			if(requestBean.getNoOfInfant() > 0 && fareAmountInfantE != null){
				
				segmentLevelGroupEleList = fareAmountInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				segmentCount = 0;
				if(segmentLevelGroupEleList.size()>0){
					CallLog.error(5, "parseFareInformativePricingForImportPNR segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
					for(Element eachSegment :segmentLevelGroupEleList){
						
						segmentLevelElement = null;
						if(requestBean.getOptionSegmentBeanList().size() > segmentCount){
							if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim()
									.equalsIgnoreCase(requestBean.getOptionSegmentBeanList().get(segmentCount).getOrigin())){
								segmentLevelElement = eachSegment; 
							}
							if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance") != null){
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									quantityCode	= baggageDetailsEle.getChildText("quantityCode");
									
									try{
										if(quantityCode.equalsIgnoreCase("700")||quantityCode.equalsIgnoreCase("701") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+
													(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("W")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+
													(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+
													" Allowed.";
										}else if(quantityCode.equalsIgnoreCase("N")){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5, "Exception parseFareInformativePricingForImportPNR in finding Baggage Details:"+bx);
									}
									
									CallLog.error(5, "parseFareInformativePricingForImportPNR Infant Baggage = "+baggageDetails);
									requestBean.getOptionSegmentBeanList().get(segmentCount).setInfantCheckinBaggage(baggageDetails);
									segmentCount++;
							}
							
						}
					}
				}
			}
		}catch(Exception bx){
			CallLog.error(5, logStr + "Exception parseFareInformativePricingForImportPNR in finding Baggage Details -"+bx.getMessage());
			CallLog.printStackTrace(5, bx);
		}
			//Adult ,Child, Infant Baggage Details code End Here					
			double tt=( adt+cdt+idt);
			double bp=( abf+cbf+ibf);
			double totalD =(abf+cbf+ibf+adt+cdt+idt);
			
			
			List freeTextDataGroup = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/textData");
			
			Element freeTextEle = null;
			Element corpGroupEle=null;
			boolean ifNonRefFlagFound = false;
			
			// The fare is non-refundable if any free text of the first pricing group contains
			// either spelling. The match is case-sensitive. Without such text the fare is marked
			// refundable.
			if(freeTextDataGroup != null){
				for(int i=0; i < freeTextDataGroup.size(); i++){					
					freeTextEle=(Element) freeTextDataGroup.get(i);
					if(freeTextEle.getChildText("freeText").contains("NON-REFUNDABLE")){
						ifNonRefFlagFound=true;
						break;
					}else if(freeTextEle.getChildText("freeText").contains("NON REFUNDABLE")){
						ifNonRefFlagFound=true;
						break;
					}
				}
			}
			
			if(ifNonRefFlagFound){
				fareTypeRefNonRef = "NON-REFUNDABLE";				
			}else{
				fareTypeRefNonRef = "REFUNDABLE";
			}
			CallLog.info(5, logStr + "fareTypeRefNonRef: "+fareTypeRefNonRef);
			
			// Every corporate code in the reply is checked. When several are applicable, the last
			// one wins as the deal code. A failure here leaves the fare type as it was set before
			// the failure.
			try{
				List corporateGroupElement = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup[1]/fareInfoGroup/corporateGroup");
				if(corporateGroupElement != null){
					for(int j=0; j < corporateGroupElement.size(); j++)
					{				
						corpGroupEle=(Element) corporateGroupElement.get(j);						
						if(corpGroupEle!=null)
						{
							if(corpGroupEle.getChild("corporateData") != null)
							{
								String corpCode=corpGroupEle.getChild("corporateData").getChildText("locationCode");
								CallLog.info(5, logStr + "parseFareInformativePricingForImportPNR corpCode: "+corpCode);
								if(corporateCodes.contains(corpCode))
								{
									fareTypeCode = "RB";					
									flightFare.setCorporateDealCode(corpCode);
								}
							}
						}
					}
				}
			}
			catch(Exception ex)
			{
				CallLog.error(5, "Exception parseFareInformativePricingForImportPNR error while getting corporate code :"+ex);
				CallLog.printStackTrace(5, ex);
			}
			
			String fareTypeValue=ParamMappingUtil.getFareTypeValue(fareTypeCode);
			
			flightFare.setFareType(fareTypeValue);
			flightFare.setFareTypeCode(fareTypeCode);			
			// The fare is labelled with the request currency, which can be null when no conversion
			// took place.
			flightFare.setCurrency(requestBean.getCurrency());
			flightFare.setAdultBaseFare(getConvertedValue(abf, conversionRate, isConversionRequired));
			flightFare.setAdultTax(getConvertedValue(adt, conversionRate, isConversionRequired));
			// M, F and C map to named cabins. Any other value, including an empty one, is shown as
			// premium economy.
			flightFare.setCabinClass(cabin.equalsIgnoreCase("M")?"ECONOMY":cabin.equalsIgnoreCase("F")?"FIRST CLASS":cabin.equalsIgnoreCase("C")?"BUSINESS":"PREMIUM ECONOMY");	
			flightFare.setFareClass(rbd);
			flightFare.setRefundableInfo(fareTypeRefNonRef);
			flightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
			flightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
			flightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
			flightFare.setActualTotalFare(totalD);
			flightFare.setActualTotalBaseFare(bp);
			flightFare.setActualTotalTaxFare(tt);
			flightFare.setTotalBaseFare(getConvertedValue(bp, conversionRate, isConversionRequired));
			flightFare.setTotalTax(getConvertedValue(tt, conversionRate, isConversionRequired));
			flightFare.setTotalNet(getConvertedValue(totalD, conversionRate, isConversionRequired));
			flightFare.setChildBaseFare(getConvertedValue(cbf, conversionRate, isConversionRequired));
			flightFare.setChildTax(getConvertedValue(cdt, conversionRate, isConversionRequired));
			flightFare.setInfantBaseFare(getConvertedValue(ibf, conversionRate, isConversionRequired));
			flightFare.setInfantTax(getConvertedValue(idt, conversionRate, isConversionRequired));
			
			// Markup settings carry over from the request fare so that they are applied after
			// repricing.
			if(requestBean.getFlightFare() != null){
				flightFare.setBranchMarkup(requestBean.getFlightFare().getBranchMarkup());
				flightFare.setMarkup(requestBean.getFlightFare().isMarkup());
				flightFare.setMarkdown(requestBean.getFlightFare().isMarkdown());
			}
			
			CallLog.info(5, logStr + "flightFare:::>>" + flightFare.toString());  
			
			List<OptionSegmentBean> optionSegmentBeanList =  requestBean.getOptionSegmentBeanList();
			segmentCount = 0;
			int legCount = 0;
			String legKey = "";
			String segmentLegKey = "";
			FlightLegs flightLegs = null;
			boolean  isMultiCarrierForApplyRule=false;
			Set<String>  airlineSet =  new HashSet<String>();
			
			// Each option segment's legs are looked up in the booking-class map by origin +
			// destination + carrier + flight number. A leg absent from that map gets null values,
			// and the cabin lookup then fails.
			for(OptionSegmentBean eachOptionSegment : optionSegmentBeanList){
				
				List<FlightLegs> flightLegT = eachOptionSegment.getFlightlegs();
				CallLog.info(5, logStr + "flightLegT size:"+flightLegT.size());
				
				String legCabin = "";
				legKey = "";
				legCount = 0;
				for(int f=0; f < flightLegT.size(); f++)
				{
					flightLegs = flightLegT.get(f);
					CallLog.info(5, logStr+flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getCarrier()+
						flightLegs.getFlightNumber());
					String key = flightLegs.getOrigin()+flightLegs.getDestination()+flightLegs.getCarrier()+flightLegs.getFlightNumber();
					String fareBasisKey = key+"FareBasis";
					String cabinClassKey = key+"CabinClass";
					
					CallLog.info(5, logStr + "previous booking class :"+flightLegs.getBookingClass());
					CallLog.info(5, logStr + "final booking class :"+bookingClassFlMap.get(key));
					CallLog.info(5, logStr + "final fare basis code :"+bookingClassFlMap.get(fareBasisKey));
					CallLog.info(5, logStr + "bookingClassFlMap cabin: "+bookingClassFlMap.get(cabinClassKey));
					

					legCabin = bookingClassFlMap.get(cabinClassKey);
					legCabin = legCabin.equalsIgnoreCase("M")?"ECONOMY":legCabin.equalsIgnoreCase("F")?"FIRST CLASS":legCabin.equalsIgnoreCase("C")?"BUSINESS":"PREMIUM ECONOMY";
					
					flightLegs.setBookingClass(bookingClassFlMap.get(key));
					flightLegs.setFareBasisCode(bookingClassFlMap.get(fareBasisKey));
					flightLegs.setCabinClass(legCabin);
					
					// The fare counts as multi-carrier as soon as any leg is marketed by a carrier
					// other than its operating carrier, or by one other than the plating carrier.
					if(flightLegs.getCarrier().equalsIgnoreCase(flightLegs.getOperatedByAirline()) && flightLegs.getCarrier().equalsIgnoreCase(platingCarrier)){						
						airlineSet.add(flightLegs.getCarrier());						
					} else{						
						isMultiCarrierForApplyRule=true;
						airlineSet.add(flightLegs.getCarrier());							
					}
					
					// Legs of one segment are joined with "_", segments with "||"
					if(legCount == 0)
					{
						legKey = flightLegs.getOrigin() + "|" + flightLegs.getDepDate() + "|" +
						flightLegs.getCarrier() + "|"	+ flightLegs.getFlightNumber() + "|" + flightLegs.getBookingClass() +
						"|" + flightLegs.getArrDate() + "|" + flightLegs.getDestination();
					}
					else
					{
						legKey += "_" + flightLegs.getOrigin() + "|" + flightLegs.getDepDate() + "|" + flightLegs.getCarrier() + 
						"|" + flightLegs.getFlightNumber() + "|" + flightLegs.getBookingClass() + "|" + flightLegs.getArrDate()+
						"|" + flightLegs.getDestination();
					}
					legCount++;
				}

				if(segmentCount == 0)
					segmentLegKey = legKey;
				else
					segmentLegKey += "||" + legKey;
				
				// The segment cabin is the cabin of its last leg. It stays empty if the segment
				// has no legs.
				eachOptionSegment.setCabinClass(legCabin);
				
				
				segmentCount++;
			}
			
			// A set of more than one marketing carrier also marks the fare as multi-carrier, even
			// when each leg passed the check above.
			if(!isMultiCarrierForApplyRule && airlineSet.size() > 1){
				isMultiCarrierForApplyRule=true;				
			}
			
			CallLog.info(5, logStr + "Plating Carrier = "+platingCarrier);
			CallLog.info(5, logStr + "parseFareInformativePricingForImportPNR segmentLegKey :"+segmentLegKey);
			
			responseBean.setMultiCarrierForApplyRule(isMultiCarrierForApplyRule);
			responseBean.setFlightOptionKey(segmentLegKey);
			
			responseBean.setPlatingCarrier(platingCarrier);
			// The plating carrier name holds the carrier code; no name lookup is done here.
			responseBean.setPlatingCarrierName(platingCarrier);
			responseBean.setOptionSegmentBeanList(optionSegmentBeanList);
			responseBean.setFlightFare(flightFare);
			responseBean.setSupplierCurrency(configuredSupplierCurrency);
			responseBean.setCurrencyRate(conversionRate);
			
		}else {			
			
			// An error code or error text from the reply skips all parsing. The error is recorded
			// on the response together with an error list entry tagged with the reply name and
			// supplier.
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMessage(errorText);			
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
					"Fare_InformativePricingWithoutPNRReply","Amadeus"));			
		}
				
		return responseBean;			
		
	}	
	



	/**
	 * Converts an hour and minute pair to total minutes, for example 2 hours 35 minutes gives 155.
	 * Minutes above 59 are added as given, so 1 hour 75 minutes gives 135.
	 */
	public static int getJourneyTimeInMinutes(int hours,int mins) {
		int minutes=0;

		try {
			minutes = (hours*60)+mins;
		}catch(Exception ex) {
			CallLog.error(5,"Error in getJourneyTimeInMinutes Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}

		return minutes;
	}

	/**
	 * Reads a Ticket_CancelDocumentReply and fills responseBean. The error code "OK" is set only
	 * when at least one responseDetails element carries status "O". Any exception is logged and
	 * swallowed, so the bean is left as far as it got.
	 */
	public void parseTicketDocumentCancelResponseXml(Document amadeusTicketCancelDocument, FlightCancelResponseBean responseBean, String ticketNumber) {
		CallLog.error(5," inside parseTicketDocumentCancelResponseXml method");
		String logStr = "[AmadeusWSUtil]parseTicketDocumentCancelResponseXml";
		JXPathContext xpRoot = JXPathContext.newContext(amadeusTicketCancelDocument);
		try {
			String errorCode = getErrorCodeFromTicket_CancelDocumentResponse(xpRoot,logStr);
			String errorText = getErrorTextFromTicket_CancelDocumentResponse(xpRoot, logStr);

			// Parsing goes on only when both the error code and the error text are non-null empty
			// strings. A null or any text is copied into the bean as the error, and the method
			// stops.
			if(errorCode==null || errorCode.length()>0 || errorText==null || errorText.length()>0) {
				responseBean.setErrorCode(errorCode);
				responseBean.setErrorDesc(errorText);
				return;
			}



			Pointer statusPointer = null;
			Pointer ticketPointer = null;
			Element responseDetailsEle = null;
			Element responseTicketEle = null;
			Iterator respItr = xpRoot.iteratePointers("Envelope/Body/Ticket_CancelDocumentReply/transactionResults/responseDetails");
			Iterator respTicketItr =xpRoot.iteratePointers("Envelope/Body/Ticket_CancelDocumentReply/transactionResults/ticketNumbers");
			boolean isStatusOk = false;
			// Status is true if any responseDetails has statusCode "O", matched
			// case-insensitively, even when other entries differ. A responseDetails without
			// statusCode throws and ends in the catch block.
			while(respItr.hasNext()) {
				statusPointer = (Pointer)respItr.next();
				responseDetailsEle = (Element)statusPointer.getNode();
				if(responseDetailsEle.getChildText("statusCode").equalsIgnoreCase("O"))
					isStatusOk = true;
			}

			CallLog.info(5,logStr+" || isStatusOk = "+isStatusOk);	

			if(isStatusOk) {
				responseBean.setErrorCode("OK");
				// Each ticketNumbers element appends the ticketNumber argument, not text read from
				// the element. So three elements put three copies of the same number in the list,
				// and none leaves the list untouched.
				while(respTicketItr.hasNext()) {
					ticketPointer = (Pointer)respTicketItr.next();
					responseTicketEle = (Element)ticketPointer.getNode();
					// The list is created lazily, so a list already on the bean is appended to
					// rather than replaced.
					if(responseBean.getTicketNumberList()==null) {
						List<String> ticketNumberList = new ArrayList<String>();
						ticketNumberList.add(ticketNumber);
						responseBean.setTicketNumberList(ticketNumberList);
					}
					else {
						responseBean.getTicketNumberList().add(ticketNumber);
					}
				}
			}

		}catch(Exception ex) {
			CallLog.error(5,logStr+"Exception inside parseTicketDocumentCancelResponseXml - " +ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}

	}

	/**
	 * Builds the "Cancellation Fee" (category 33) and "Change Fee" (category 31) sections from a
	 * MiniRule_GetFromPricingReply into respBean. The onward flight fare is read first, so a
	 * request without an onward option fails into ER002. The headings list is always set at the
	 * end, even after an exception, and then holds whatever sections were added before the
	 * failure.
	 */
	public void parseMiniFareRuleResponseXml(Document miniFareRuleRespDocument, FlightBookingRequestBean requestBean, FareRuleResponseBean respBean) {

		String logStr = "[AmadeusWSUtil]parseMiniFareRuleResponseXml";
		JXPathContext xpRoot = JXPathContext.newContext(miniFareRuleRespDocument);
		List<FareRuleResponseLabelBean> penalityList = new ArrayList<FareRuleResponseLabelBean>();

		try {
			Pointer statusPointer = null;
			Element responseDetailsEle = null;
			Pointer mnrByFareRecommendationPointer= null;
			Element mnrByFareRecommendationEle = null;
			List<Element> elementList = null;
			List<Element> mnrMonInfoList = null;
			Element mnrMonInfoGrpEle = null;
			List<Element> monetaryDetailsList =null;
			Element monetaryInfoEle = null;		
			FlightFare flightFare = requestBean.getOnwardFlightOption().getFlightFare();

			Iterator respItr = xpRoot.iteratePointers("Envelope/Body/MiniRule_GetFromPricingReply/responseDetails");
			Iterator respRecommenationItr =null;
			boolean isStatusOk = false;
			// Any responseDetails with statusCode "O" counts as success. Otherwise the else branch
			// reports ER002.
			while(respItr.hasNext()) {
				statusPointer = (Pointer)respItr.next();
				responseDetailsEle = (Element)statusPointer.getNode();
				if(responseDetailsEle.getChildText("statusCode").equalsIgnoreCase("O"))
					isStatusOk = true;
			}

			if(isStatusOk) {
				respBean.setErrorCode("OK");
				respRecommenationItr = xpRoot.iteratePointers("Envelope/Body/MiniRule_GetFromPricingReply/mnrByFareRecommendation");
				boolean isFareBasisCodeMatched = true;

				// the last recommendation element is the one used below
				while(respRecommenationItr.hasNext()) {
					mnrByFareRecommendationPointer = (Pointer)respRecommenationItr.next();
					mnrByFareRecommendationEle = (Element)mnrByFareRecommendationPointer.getNode();
				}
				CallLog.info(5,logStr+"value of isFareBasisCodeMatched -" + isFareBasisCodeMatched);	
				FareRuleResponseLabelBean fareRuleResponseLabelBean = null;
				double cancellationAmtBeforeDept = 0d;
				double cancellationAmtBeforeDeptNoShow = 0d;
				double cancellationAmtAfterDept = 0d;
				double cancellationAmtAfterDeptNoShow = 0d;
				double changeAmtBeforeDept =0d;
				double changeAmtBeforeDeptNoShow =0d;
				double changeAmtAfterDept = 0d;
				double changeAmtAfterDeptNoShow = 0d;
				String cancellationCurrency = "";
				double currentAmt = 0d;
				HashMap<String, String> vm = null;
				// With no mnrByFareRecommendation element, status stays "OK" and the headings list
				// is empty.
				if(isFareBasisCodeMatched && mnrByFareRecommendationEle!=null) {
					elementList = mnrByFareRecommendationEle.getChildren("mnrRulesInfoGrp");
					CallLog.info(5,logStr+"value of mnrRulesInfoGrp size -" + elementList.size());	
					// Section  for Cancellation Fee (category 33) 
					for(Element ruleInfoGrpEle: elementList) {
						// Cancellation amounts are gathered only when the fare's refundable info
						// is not "NON-REFUNDABLE". A rule group missing mnrCatInfo,
						// descriptionInfo or number throws, as does a null refundable info.
						if((ruleInfoGrpEle.getChild("mnrCatInfo").getChild("descriptionInfo").getChildText("number")).equals("33") &&
								(!flightFare.getRefundableInfo().equalsIgnoreCase("NON-REFUNDABLE"))) {
							mnrMonInfoList = ruleInfoGrpEle.getChildren("mnrMonInfoGrp");
							if(mnrMonInfoList!=null && mnrMonInfoList.size()>0) {

								for(int v=0;v<mnrMonInfoList.size();v++) {
									mnrMonInfoGrpEle = mnrMonInfoList.get(v);
									monetaryInfoEle = mnrMonInfoGrpEle.getChild("monetaryInfo");
									if(monetaryInfoEle!=null) {
										monetaryDetailsList = monetaryInfoEle.getChildren("monetaryDetails");
										for(Element monetaryDetailsEle: monetaryDetailsList) {
											// For each qualifier the largest amount across all
											// groups wins. For example, BDM amounts 1500, 2000 and
											// 1800 give 2000. Only values above zero replace the
											// running value, so zero or negative amounts are never
											// shown. A non-numeric amount throws
											// NumberFormatException and ends in ER002.
											if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("BDM")) {
												// The currency is taken from the first matching
												// entry only, and this one value is shared by both
												// categories. Amounts in other currencies are
												// compared and shown under it without conversion.
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value cancellationAmtBeforeDept = " + cancellationAmtBeforeDept);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>cancellationAmtBeforeDept) {
													cancellationAmtBeforeDept = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}else if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("BNM")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value cancellationAmtBeforeDeptNoShow = " + cancellationAmtBeforeDeptNoShow);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>cancellationAmtBeforeDeptNoShow) {
													cancellationAmtBeforeDeptNoShow = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}else if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("ADM")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value cancellationAmtAfterDept = " + cancellationAmtAfterDept);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>cancellationAmtAfterDept) {
													cancellationAmtAfterDept = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}else if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("ANM")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value cancellationAmtBeforeDeptNoShow = " + cancellationAmtAfterDeptNoShow);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>cancellationAmtAfterDeptNoShow) {
													cancellationAmtAfterDeptNoShow = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}

										}
									}
								}
							}
						}

					}

					// A section is added only when at least one of its four amounts is positive.
					// Each line is a one-entry map, added in the fixed order before, no-show,
					// after, no-show.
					if(cancellationAmtBeforeDept>0 || cancellationAmtBeforeDeptNoShow>0 ||
							cancellationAmtAfterDept>0 || cancellationAmtAfterDeptNoShow>0) {
						fareRuleResponseLabelBean = new FareRuleResponseLabelBean();
						fareRuleResponseLabelBean.setHeading("Cancellation Fee");
						List<HashMap<String, String>> penalityL = new ArrayList<HashMap<String,String>>();
						if(cancellationAmtBeforeDept>0) {
							vm = new HashMap<String, String>();
							vm.put("Before Departure: ", cancellationCurrency+" "+cancellationAmtBeforeDept);
							penalityL.add(vm);
						}
						if(cancellationAmtBeforeDeptNoShow>0) {
							vm = new HashMap<String, String>();
							// Both no-show lines use the same "No-Show: " key. They are separate
							// maps, so neither overwrites the other.
							vm.put("No-Show: ", cancellationCurrency+" "+cancellationAmtBeforeDeptNoShow);
							penalityL.add(vm);
						}
						if(cancellationAmtAfterDept>0) {
							vm = new HashMap<String, String>();
							vm.put("After Departure: ", cancellationCurrency+" "+cancellationAmtAfterDept);
							penalityL.add(vm);
						}
						if(cancellationAmtAfterDeptNoShow>0) {
							vm = new HashMap<String, String>();
							vm.put("No-Show: ", cancellationCurrency+" "+cancellationAmtAfterDeptNoShow);
							penalityL.add(vm);
						}
						fareRuleResponseLabelBean.setPenalityList(penalityL);
						penalityList.add(fareRuleResponseLabelBean);
					}
					//31 Change Fee
					for(Element ruleInfoGrpEle: elementList) {
						if(ruleInfoGrpEle.getChild("mnrCatInfo").getChild("descriptionInfo").getChildText("number").equals("31")) {
							mnrMonInfoList = ruleInfoGrpEle.getChildren("mnrMonInfoGrp");
							if(mnrMonInfoList!=null && mnrMonInfoList.size()>0) {

								for(int v=0;v<mnrMonInfoList.size();v++) {
									mnrMonInfoGrpEle = mnrMonInfoList.get(v);
									monetaryInfoEle = mnrMonInfoGrpEle.getChild("monetaryInfo");
									if(monetaryInfoEle!=null) {
										monetaryDetailsList = monetaryInfoEle.getChildren("monetaryDetails");
										for(Element monetaryDetailsEle: monetaryDetailsList) {
											if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("BDM")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value changeAmtBeforeDept = " + changeAmtBeforeDept);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>changeAmtBeforeDept) {
													changeAmtBeforeDept = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}else if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("BNX")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value changeAmtBeforeDeptNoShow = " + changeAmtBeforeDeptNoShow);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>changeAmtBeforeDeptNoShow) {
													changeAmtBeforeDeptNoShow = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}else if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("ADM")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value changeAmtAfterDept = " + changeAmtAfterDept);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>changeAmtAfterDept) {
													changeAmtAfterDept = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}else if(monetaryDetailsEle.getChildText("typeQualifier").equalsIgnoreCase("ANX")) {
												if(cancellationCurrency.equals("")) {
													cancellationCurrency = monetaryDetailsEle.getChildText("currency");
												}
												currentAmt = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												CallLog.info(5,logStr+"value changeAmtAfterDeptNoShow = " + changeAmtAfterDeptNoShow);	
												CallLog.info(5,logStr+"value currentAmt = " + currentAmt);	
												if(currentAmt>changeAmtAfterDeptNoShow) {
													changeAmtAfterDeptNoShow = Double.parseDouble(monetaryDetailsEle.getChildText("amount"));
												}
											}

										}
									}
								}
							}
						}

					}

					if(changeAmtBeforeDept>0 || changeAmtBeforeDeptNoShow>0 ||
							changeAmtAfterDept>0 || changeAmtAfterDeptNoShow>0) {
						fareRuleResponseLabelBean = new FareRuleResponseLabelBean();
						fareRuleResponseLabelBean.setHeading("Change Fee");
						fareRuleResponseLabelBean.setRuleDescription("(modification of date/flight no./same city airports or transporting airlines)");
						List<HashMap<String, String>> penalityL = new ArrayList<HashMap<String,String>>();
						if(changeAmtBeforeDept>0) {
							vm = new HashMap<String, String>();
							vm.put("Before Departure: ", cancellationCurrency+" "+changeAmtBeforeDept);
							penalityL.add(vm);
						}
						if(changeAmtBeforeDeptNoShow>0) {
							vm = new HashMap<String, String>();
							vm.put("No-Show: ", cancellationCurrency+" "+changeAmtBeforeDeptNoShow);
							penalityL.add(vm);
						}
						if(changeAmtAfterDept>0) {
							vm = new HashMap<String, String>();
							vm.put("After Departure: ", cancellationCurrency+" "+changeAmtAfterDept);
							penalityL.add(vm);
						}
						if(changeAmtAfterDeptNoShow>0) {
							vm = new HashMap<String, String>();
							vm.put("No-Show: ", cancellationCurrency+" "+changeAmtAfterDeptNoShow);
							penalityL.add(vm);
						}

						fareRuleResponseLabelBean.setPenalityList(penalityL);
						penalityList.add(fareRuleResponseLabelBean);
					}

				}


			}else {
				// A reply with no "O" status gets the same code and message as a parse failure, so
				// callers cannot tell the two apart.
				respBean.setErrorCode("ER002");
				respBean.setErrorMessage("Unable to get fare rules, Please try later..");
			}

		}catch(Exception ex) {
			respBean.setErrorCode("ER002");
			respBean.setErrorMessage("Unable to get fare rules, Please try later..");
			CallLog.error(5,logStr+"Exception inside parseMiniFareRuleResponseXml - " +ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
		// Always runs, so respBean never ends up with a null headings list from this method.
		respBean.setHeadingWiseList(penalityList);
	}


    public void parseFullFareRuleResponseXml(Document miniFareRuleRespDocument,
                                             FlightBookingRequestBean requestBean,
                                             FareRuleResponseBean respBean) {
        String logStr = "[AmadeusWSUtil]parseFullFareRuleResponseXml";
        // XPath instance is created
        JXPathContext xpRoot = JXPathContext.newContext(miniFareRuleRespDocument);
        // PenalityListLabelBean
        List<FareRuleResponseLabelBean> penalityList = new ArrayList<FareRuleResponseLabelBean>();

        try {
            // XPATH
            String xapthTarrifInfo = "Envelope/Body/Fare_CheckRulesReply/tariffInfo";
            Pointer tarrifInroPointer = null;
            Element tariffInfoEle = null;
            List<Element> elementList = null;
            FareRuleResponseLabelBean fareRuleResponseLabelBean = null;
            StringBuffer sb = null;
            String fareRuleDesc = null;
            String fareText = null;
            Iterator respItr = xpRoot.iteratePointers(xapthTarrifInfo);
            while (respItr.hasNext()) {// tarrifInfo Loop
                tarrifInroPointer = (Pointer) respItr.next();
                tariffInfoEle = (Element) tarrifInroPointer.getNode();

                //tariffInfo check start
                if (tariffInfoEle != null) {
                    //get all fareRuleText with list
                    elementList = tariffInfoEle.getChildren("fareRuleText");

                    CallLog.info(5,
                            logStr + "value of fareRuleText List size -" + elementList.size());
                    int fareRuleCount = 0;
                    // Each tariffInfo starts a fresh description buffer and a fresh position
                    // counter.
                    sb = new StringBuffer("");

                    for (Element ruleInfoGrpEle : elementList) {

                        // A fareRuleText with informationType "CAT" opens a new label bean whose
                        // heading is its freeText. A missing freeTextQualification child throws a
                        // NullPointerException here and ends parsing of all remaining tariffInfo
                        // elements.
                        if (ruleInfoGrpEle.getChild("freeTextQualification").getChild("informationType") != null && ruleInfoGrpEle
                                .getChild("freeTextQualification").getChildText("informationType").equalsIgnoreCase("CAT")) {

                            fareRuleResponseLabelBean = new FareRuleResponseLabelBean();

                            fareRuleResponseLabelBean.setHeading(ruleInfoGrpEle.getChildText("freeText"));

                        } else {
                            // Past the first fareRuleText of a tariffInfo, only the second one
                            // (count 1) gets this header treatment; every later text goes through
                            // the NOTE/section formatting below.
                            if (fareRuleCount == 1) {

                                if (ruleInfoGrpEle.getChildText("freeText").contains("FOR") && ruleInfoGrpEle.getChildText("freeText")
                                        .contains("TYPE")) {

                                    // The fare basis code is the text between "FOR" and the first
                                    // "TYPE" after it; if "TYPE" comes before "FOR", substring
                                    // throws and the whole parse falls to the catch block.
                                    String fbcode = ruleInfoGrpEle.getChildText("freeText")
                                            .substring(ruleInfoGrpEle.getChildText("freeText").indexOf("FOR") + 3,
                                                    ruleInfoGrpEle.getChildText("freeText").indexOf("TYPE"));

                                    // The code is located again with indexOf, so if the same
                                    // characters also appear earlier in the line, the split
                                    // happens at that earlier spot.
                                    sb.append(ruleInfoGrpEle.getChildText("freeText")
                                            .substring(0, ruleInfoGrpEle.getChildText("freeText").indexOf(fbcode)) + " ");
                                    sb.append("<strong>" + fbcode.trim() + "</strong> ");

                                    sb.append(ruleInfoGrpEle.getChildText("freeText")
                                            .substring(ruleInfoGrpEle.getChildText("freeText").indexOf(fbcode) + fbcode.length()));

                                    sb.append("\n");
                                } else {
                                    sb.append(" " + ruleInfoGrpEle.getChildText("freeText").trim());
                                    sb.append("\n");
                                }

                            } else {
                                fareText = ruleInfoGrpEle.getChildText("freeText");

                                // A bare NOTE header starts on its own line, followed by an indent
                                // for the note body.
                                if (fareText.equals("  NOTE -") || fareText.equals(" NOTE-") || fareText.equals("NOTE-")) {
                                    sb.append("\n" + fareText + "\n" + "      ");
                                } else if (fareText.contains("NOTE -")) {

                                    // For "XNOTE - body" this writes "NOTE - body", a blank line,
                                    // then " body" again, so the note body shows up twice.
                                    sb.append("\n" + fareText.substring(fareText.indexOf("NOTE -")) + "\n\n" + "   ");
                                    sb.append(fareText.substring((fareText.indexOf("NOTE -")) + 6));

                                } else if (fareText.contains("NOTE - ")) {
                                    sb.append("\n" + fareText.substring(fareText.indexOf("NOTE - ")) + "\n\n" + "   ");

                                    sb.append(fareText.substring((fareText.indexOf("NOTE - ")) + 7));

                                } else if (fareText.equals("  CHANGES") || fareText.equals(" CHANGES") || fareText.equals("CHANGES")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.contains("WAIVERS")) {
                                    sb.append("\n" + fareText + "\n");

                                } else if (fareText.equals("  CANCELLATIONS") || fareText.equals(" CANCELLATIONS") || fareText
                                        .equals("CANCELLATIONS")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.equals("  CANCELLATIONS") || fareText.equals(" CANCELLATIONS") || fareText
                                        .equals("CANCELLATIONS")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.equals("  REFUND") || fareText.equals(" REFUND") || fareText.equals("REFUND")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else if (fareText.contains("GENERAL RULE FOLLOWS")) {
                                    sb.append("\n" + fareText + "\n\n");

                                } else {

                                    // Empty or single-space lines are dropped. Dashed separator
                                    // lines shrink to "--". Other lines are joined with a leading
                                    // space, and a line break is added only after a line ending in
                                    // ".".
                                    if (!fareText.equals("") && !fareText.equals(" ")) {
                                        if (fareText.contains("-----------------------------") || fareText
                                                .contains(" -------------")) {
                                            sb.append("--");
                                        } else {

                                            if (fareText.endsWith(".")) {
                                                sb.append(" " + fareText.trim() + "\n");
                                            } else {
                                                sb.append(" " + fareText.trim());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        fareRuleCount++;
                    }
                    fareRuleDesc = sb.toString();
                    // Only the bean from the last "CAT" text is kept, and it gets all text of this
                    // tariffInfo. With no "CAT" text yet, this throws and the catch sets ER002.
                    // With a bean left over from an earlier tariffInfo, that same bean is updated
                    // and added again.
                    fareRuleResponseLabelBean.setRuleDescription(fareRuleDesc);
                    penalityList.add(fareRuleResponseLabelBean);

                }
                //tariffInfo check end
            }

        } catch (Exception ex) {
            //error set to bean
            respBean.setErrorCode("ER002");
            respBean.setErrorMessage("Unable to get fare rules, Please try later..");
            CallLog.error(5,
                    logStr + "Exception inside parseFullFareRuleResponseXml - " + ex.getMessage());
            CallLog.printStackTrace(5, ex);
        }
        // Runs even after an exception, so the bean always gets a non-null list, which may be
        // empty or partial.
        respBean.setHeadingWiseList(penalityList);
    }

    /**
     * Collects the uniqueReference of every fareList whose referenceType is "TST", ignoring case,
     * in document order.
     */
    public List<String> parseAndPrepareTSTListToDeleteForBooknHoldCase(String amadeusTicketDisplayTSTResponseXml,
                                                                       FlightBookingRequestBean importRequestBean) {
        String logStr = "[AmadeusWSUtil]parseAndPrepareTSTListToDeleteForBooknHoldCase>>";
        Document amadeusDisplayTSTRespDocument = ParamMappingUtil.parseXML(amadeusTicketDisplayTSTResponseXml);
        // XPath instance is created
        JXPathContext xpRoot = JXPathContext.newContext(amadeusDisplayTSTRespDocument);
        List<String> tstList = new ArrayList<String>();
        try {

            // XPATH
            String tstRootEleXpth = "Envelope/Body/Ticket_DisplayTSTReply/fareList";
            Pointer tstPointer = null;
            Element tstEle = null;
            Iterator tstItr = xpRoot.iteratePointers(tstRootEleXpth);
            while (tstItr.hasNext()) {
                tstPointer = (Pointer) tstItr.next();
                tstEle = (Element) tstPointer.getNode();
                // A fareList without fareReference or referenceType throws, which stops
                // collecting; any references gathered before that are still returned.
                if (tstEle.getChild("fareReference").getChildText("referenceType").equalsIgnoreCase("TST")) {
                    tstList.add(tstEle.getChild("fareReference").getChildText("uniqueReference"));
                }


            }
        } catch (Exception ex) {
            CallLog.error(5, logStr
                    + "Exception inside parseAndPrepareTSTListToDeleteForBooknHoldCase -" + ex.getMessage());
            CallLog.printStackTrace(5, ex);
        }
        CallLog.info(5,
                logStr + "finally parseAndPrepareTSTListToDeleteForBooknHoldCase tstList = " + tstList);
        // Never null: an empty list means no TST references were found or parsing failed before
        // the first one.
        return tstList;
    }

}
