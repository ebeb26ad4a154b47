package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Element;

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
	
}
