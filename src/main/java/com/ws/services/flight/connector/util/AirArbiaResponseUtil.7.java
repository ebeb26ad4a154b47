package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.Namespace;

/**
 * Reads air price response XML and builds fare, tax and fee details from it.
 */
public class AirArbiaResponseUtil {

	public String className 	= "[AirArbiaResponseUtil]";

	/**
	 * Parses an OTA_AirPriceRS inside a SOAP Body and returns the FlightFare built for the last
	 * PassengerFare element read. The response total (TotalFare Amount of the last ItinTotalFare
	 * seen) is appended to totalfare, or 0.0 if none was parsed.
	 */
	public FlightFare parseFlightFare(String priceResponseXml,StringBuilder totalfare)
	{
		Document 	airArbiaFairDocument 	= ParamMappingUtil.parseXML(priceResponseXml);
		Element 	rootFairEle 	= airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace 	ns4 			= Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		// Body is looked up in the root element's own namespace, so any SOAP envelope prefix
		// works; a missing Body or OTA_AirPriceRS throws here, before the try block.
		Element subElePrice=rootFairEle.getChild("Body", rootFairEle.getNamespace());
		subElePrice=subElePrice.getChild("OTA_AirPriceRS",ns4);

		FlightFare  flightFare 				= null;
		double totalTimeIn 					= 0;
        double totalFareOf 					= 0;
        double totalBaseFareOf               = 0;
        DecimalFormat df = new DecimalFormat("#.00");
		double quantity = 0 ;
		
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries",ns4);
		// Any exception inside this block ends parsing silently; the method still appends
		// totalFareOf and returns whatever flightFare holds at that point.
		try{
			for(int x=0;x<pricedItinerariesList.size();x++){
				// This instance is replaced again for every PassengerFare below, so it survives
				// only when no PassengerFare element is present.
				flightFare                                    				= new FlightFare();
				double totalNet = 0.0;
				Element airItineraryEle = pricedItinerariesList.get(x);
				CallLog.info(9,className+"===airItineraryEle===>"+airItineraryEle);
	    		List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary",ns4);
	    		
	    		List<FlightTaxBreakup> adultPaxTaxBreakup = null;
	    		List<FlightFeesBreakup> adultPaxFeeBreakup = null;
	    		List<FlightTaxBreakup> childPaxTaxBreakup = null;
	    		List<FlightFeesBreakup> childPaxFeeBreakup = null;
	    		List<FlightTaxBreakup> infantPaxTaxBreakup = null;
	    		List<FlightFeesBreakup> infantPaxFeeBreakup = null;
					for(int y=0;y<pricedItineraryList.size();y++){
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",ns4);
						for(int z=0;z<airItineraryPricingInfoList.size();z++)
						{
							Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(z);
							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",ns4);
							for(int a=0;a<itinTotalFareList.size();a++){
								Element itinTotalFareEle = itinTotalFareList.get(a);
								Element baseFare = itinTotalFareEle.getChild("BaseFare",ns4);
								Element totalFare = itinTotalFareEle.getChild("TotalFare",ns4);
								CallLog.info(9," inside  Air Arabia Price   totalFare "+totalFare);
								CallLog.info(9," inside  Air Arabia Price   baseFare "+baseFare);
								Element totalEquivFare = itinTotalFareEle.getChild("TotalEquivFare",ns4);
								Element totalFareWithCCFee = itinTotalFareEle.getChild("TotalFareWithCCFee",ns4);
								Element totalEquivFareWithCCFee = itinTotalFareEle.getChild("TotalEquivFareWithCCFee",ns4);
								// Only the last ItinTotalFare's TotalFare and BaseFare values are
								// kept; earlier ones are overwritten.
								totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
								totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
								
								flightFare.setCabinClass("ECONOMY");
								
								CallLog.info(9," inside  Air Arabia Price   totalFareOf "+totalFareOf);
								CallLog.info(9," inside  Air Arabia Price   totalBaseFareOf "+totalBaseFareOf);
								
								baseFare.getAttributeValue("CurrencyCode");
								baseFare.getAttributeValue("DecimalPlaces");
								totalFare.getAttributeValue("CurrencyCode");
								totalFare.getAttributeValue("DecimalPlaces");
								totalEquivFare.getAttributeValue("Amount");
								totalEquivFare.getAttributeValue("CurrencyCode");
								totalEquivFare.getAttributeValue("DecimalPlaces");
								totalFareWithCCFee.getAttributeValue("Amount");
								totalFareWithCCFee.getAttributeValue("CurrencyCode");
								totalFareWithCCFee.getAttributeValue("DecimalPlaces");
								totalEquivFareWithCCFee.getAttributeValue("Amount");
								totalEquivFareWithCCFee.getAttributeValue("CurrencyCode");
								totalFareWithCCFee.getAttributeValue("DecimalPlaces");
							
							}	
							List<Element> fareBreakupDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns",ns4);
							
							double totalBaseFareAdult = 0.0;
							double totalBaseFareChild = 0.0;
							double totalBaseFareInfant = 0.0;
							
							// These tax and fee sums reset for each PTC_FareBreakdowns group and
							// accumulate across its PTC_FareBreakdown children.
							for(int b=0;b<fareBreakupDownsList.size();b++){
								Element fareBreakupDownsFareEle = fareBreakupDownsList.get(b);
								List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",ns4);
								CallLog.info(9,className+"=======fareBreakupDownList============>"+fareBreakupDownList.size());
								
								double taxTotalSum=0.0;
								double feeTotalSum=0.0;
								
								
								for(int c=0;c<fareBreakupDownList.size();c++){
									
									CallLog.info(9,className+"=======aaaa============>");
									
									Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
									Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity",ns4);
									String passengerTypeFareQuantity = passengerTypeQuantity.getAttributeValue("Quantity");
									passengerTypeQuantity.getAttributeValue("Code");
									
									
									// A new breakup list is created each time a breakdown with
									// this passenger code appears, so a repeated ADT breakdown
									// discards taxes and fees gathered for the earlier one. Codes
									// other than ADT, CHD and INF leave the lists untouched.
									if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code")))
									{
										CallLog.info(9,className+"=======bbb============>");
										adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
										adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
							    	}
									if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code")))
									{
										childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
										childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
							    	}
									if("INF".equals(passengerTypeQuantity.getAttributeValue("Code")))
									{
										infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
										infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
							    	}
									
									CallLog.info(9,className+"=======ccc============>");
									
									Element fareBasisCodes = fareBreakupDownFareEle.getChild("FareBasisCodes",ns4);
									// Only the text of the first FareBasisCode is used as the fare
									// type code.
									String fareBasisCode =fareBasisCodes.getChildTextTrim("FareBasisCode",ns4);
									
									CallLog.info(9,className+"=======ddd=====sdashdg=======>"+fareBasisCodes.getChildTextTrim("FareBasisCode",ns4));
									
									fareBasisCodes.getChildren("FareBasisCode",ns4);
									List<Element> passengerFareList = fareBreakupDownFareEle.getChildren("PassengerFare",ns4);
									Element passengerTravelerRefNumber = fareBreakupDownFareEle.getChild("TravelerRefNumber",ns4);
									String passengerTravelerRefNumbers = passengerTravelerRefNumber.getAttributeValue("RPH");
									CallLog.info(9,className+"=======eee============>");
									for(int e=0;e<passengerFareList.size();e++){
										
										// A fresh FlightFare per PassengerFare means only fields
										// set in this iteration, plus the shared breakup lists,
										// reach the returned object.
										flightFare = new FlightFare();
										
										flightFare.setCabinClass("ECONOMY");
										
										CallLog.info(9,className+"=======fff============>");
										
										Element passengerFareChildrenEle = passengerFareList.get(e);
										Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare",ns4);
										Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare",ns4);
										Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes",ns4);
										Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees",ns4);
										List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax",ns4);
										List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee",ns4);
										String passengerBaseFareAmount = passengerBaseFareChild.getAttributeValue("Amount");
										CallLog.info(9,className+"=======ggg============>");
										String passengerTotalFareAmount = passengerTotalFareChild.getAttributeValue("Amount");
										CallLog.info(9,className+"=======hhhh============>");
										
										 totalNet += (Double.parseDouble(passengerTotalFareAmount))*quantity;
										df.format(totalNet);
										 
										passengerBaseFareChild.getAttributeValue("CurrencyCode");
										CallLog.info(9,className+"=======111============>");
										if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											// Per-passenger amount times Quantity gives the type
											// total, for example Amount 100 with Quantity 2 gives
											// an adult base fare of 200.
											flightFare.setAdultBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity));
											flightFare.setRph(passengerTravelerRefNumbers);
										
										}
										if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											
											flightFare.setChildBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity));
											flightFare.setRph(passengerTravelerRefNumbers);
										
										}
										if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											flightFare.setInfantBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity));
											flightFare.setRph(passengerTravelerRefNumbers);
											
										}
										totalBaseFareAdult = Double.parseDouble(passengerTotalFareAmount) ;
										// Total base fare comes from the itinerary-level BaseFare,
										// not from the per-passenger sums.
										flightFare.setTotalBaseFare(totalBaseFareOf);

										FlightTaxBreakup  flightTaxBreakup = null;
	                                 	double taxSum = 0.0;
											for(int f=0;f<passengerFareTaxList.size();f++){
												CallLog.info(9,className+"=======222============>");
												Element passengerFareTaxEle = passengerFareTaxList.get(f);
												String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
												passengerFareTaxEle.getAttributeValue("CurrencyCode");
												passengerFareTaxEle.getAttributeValue("TaxCode");
												passengerFareTaxEle.getAttributeValue("TaxName");
												
												 flightTaxBreakup = new FlightTaxBreakup();
												 // The breakup entry keeps the per-passenger amount,
												 // while taxSum adds amount times Quantity; a tax of
												 // 15 for 2 adults stores 15 here and adds 30 to the
												 // sum.
												 flightTaxBreakup.setTaxAmount(Double.parseDouble(passengerFareTaxEle.getAttributeValue("Amount")));
												 flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));
												if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
											    	taxSum += Double.parseDouble(paxtaxAmount) * Double.parseDouble(passengerTypeFareQuantity);
											    	// Adding to the list assumes a matching code was
											    	// seen at line 118 for this breakdown, which is what
											    	// created the list.
											    	adultPaxTaxBreakup.add(flightTaxBreakup);
											    	
											    }
												if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													taxSum += Double.parseDouble(paxtaxAmount) * Double.parseDouble(passengerTypeFareQuantity);
													childPaxTaxBreakup.add(flightTaxBreakup);
													
											    }
												if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													taxSum += Double.parseDouble(paxtaxAmount) * Double.parseDouble(passengerTypeFareQuantity);
													infantPaxTaxBreakup.add(flightTaxBreakup);
											    	
											    }
												
										}
											taxTotalSum +=taxSum;
											
											flightFare.setFareTypeCode(fareBasisCode);
											
											// The same list instances are shared by every
											// FlightFare built from this breakdown, so later
											// additions show up in all of them.
											flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
					      	  				flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
					      	  				flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);
											
											flightFare.setAdultAllowedCheckinBaggage("No Baggage");
											flightFare.setChildAllowedCheckinBaggage("No Baggage");
											flightFare.setInfantAllowedCheckinBaggage("No Baggage");
											
											
											double feeSum = 0.0;
											FlightFeesBreakup flightFeeBreakup = null;
											for(int g=0;g<passengerFareFeeList.size();g++){
												flightFeeBreakup = new FlightFeesBreakup();
												Element passengerFareFeeEle = passengerFareFeeList.get(g);
												flightFeeBreakup.setFeesAmount(Double.parseDouble(passengerFareFeeEle.getAttributeValue("Amount")));
												flightFeeBreakup.setFeesCode(passengerFareFeeEle.getAttributeValue("FeeCode"));
												String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
												String passengerFareFeeCurrencyCode = passengerFareFeeEle.getAttributeValue("CurrencyCode");
												passengerFareFeeEle.getAttributeValue("DecimalPlaces");
												passengerFareFeeEle.getAttributeValue("FeeCode");
												
												
												
												if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													feeSum += Double.parseDouble(passengerFareFeeAmount) * Double.parseDouble(passengerTypeFareQuantity);
													adultPaxFeeBreakup.add(flightFeeBreakup);
												}
												if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													feeSum += Double.parseDouble(passengerFareFeeAmount) * Double.parseDouble(passengerTypeFareQuantity);
													childPaxFeeBreakup.add(flightFeeBreakup);
												}
												if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
													feeSum += Double.parseDouble(passengerFareFeeAmount) * Double.parseDouble(passengerTypeFareQuantity);
													infantPaxFeeBreakup.add(flightFeeBreakup);
												}
												
												// Currency is taken from the last fee element; a
												// PassengerFare with no fees leaves it unset.
												flightFare.setCurrency(passengerFareFeeCurrencyCode);
											}
											feeTotalSum += feeSum;
										flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
										flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
										flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
										
									}
									// Fee and tax totals are set after all PassengerFare elements
									// of the breakdown are read, and they cover every passenger
									// type in the group, each multiplied by its Quantity.
									flightFare.setTotalFees(feeTotalSum);
			      	  				
			      	  				CallLog.info(9,className+"=======333=======taxTotalSum=====>"+taxTotalSum);
									flightFare.setTotalTax(taxTotalSum);
									CallLog.info(9,className+"=======444==========feeTotalSum==>"+feeTotalSum);
								
									
								}
					
							}
							
						}	
		}
		}
		}catch(Exception e){}
		
		totalfare.append(totalFareOf);
		return flightFare;
	}
	
	
	// Converted amounts use currencyRate; the "actual" totals keep the response currency.
	public FlightFare parseFlightFareNew1(String priceResponseXml,StringBuilder totalfare,double currencyRate){
	
		FlightFare  flightFare 				= null;
		try{
		Document 	airArbiaFairDocument 	= ParamMappingUtil.parseXML(priceResponseXml);
		Element 	rootFairEle 	= airArbiaFairDocument.getRootElement();
		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace 	ns4 			= Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		Element subElePrice=rootFairEle.getChild("Body", rootFairEle.getNamespace());
		subElePrice=subElePrice.getChild("OTA_AirPriceRS",ns4);

		double totalTimeIn 					= 0;
        double totalFareOf 					= 0;
        double totalBaseFareOf               = 0;
        new DecimalFormat("#.00");
		
		List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries",ns4);
		
		flightFare = new FlightFare();
		for(int i=0;i<pricedItinerariesList.size();i++){
			
			Element airItineraryEle = pricedItinerariesList.get(i);
			
			List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary",ns4);
			
			for(int j=0;j<pricedItineraryList.size();j++){
				
				Element airItineraryPriceEle = pricedItineraryList.get(j);
				
				List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",ns4);
				
				for(int k=0;k<airItineraryPricingInfoList.size();k++){
					
					Element airItineraryPricingInfoEle = airItineraryPricingInfoList.get(k);
					
					List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare",ns4);
					
					List<Element> PTC_FareBreakdownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns",ns4);
					
					for(int a=0;a<itinTotalFareList.size();a++){
						
						Element itinTotalFareEle = itinTotalFareList.get(a);
						
						Element baseFare = itinTotalFareEle.getChild("BaseFare",ns4);
						
						Element totalFare = itinTotalFareEle.getChild("TotalFare",ns4);
						
						totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
						
						totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
						
						// Converted amounts are the response amounts times currencyRate, while the
						// actual totals keep the response currency unchanged.
						flightFare.setTotalBaseFare(totalBaseFareOf*currencyRate);
						
						flightFare.setTotalNet(totalFareOf*currencyRate);
						
						// Tax is derived as total minus base, and fees are reported as zero, so
						// any fee inside TotalFare is counted as tax. Example: total 500, base
						// 380, rate 0.27 gives converted tax 32.4 and actual tax 120.
						flightFare.setTotalTax((totalFareOf-totalBaseFareOf)*currencyRate);
						
						flightFare.setTotalFees(0d);
						
						flightFare.setActualTotalFare(totalFareOf);
						
						flightFare.setActualTotalBaseFare(totalBaseFareOf);
						
						flightFare.setActualTotalTaxFare(totalFareOf-totalBaseFareOf);
					}
					
					double baseFarePax = 0.0d;
					
					double totalFarePax = 0.0d;
					
					double totalFareTaxPax = 0.0d;
					
					// Each matching passenger code overwrites its base fare and tax, so the last
					// breakdown for a code wins.
					for(int l=0;l<PTC_FareBreakdownsList.size();l++){
						
						Element fareBreakupDownsFareEle = PTC_FareBreakdownsList.get(l);
						
						List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",ns4);
						
						for(int c=0;c<fareBreakupDownList.size();c++){
							
							Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
							
							Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity",ns4);
							
							// Only the first PassengerFare of each breakdown is read.
							Element passengerFare = fareBreakupDownFareEle.getChild("PassengerFare",ns4);
							
							Element passengerBaseFare = passengerFare.getChild("BaseFare",ns4);
							
							Element passengerTotalFare = passengerFare.getChild("TotalFare",ns4);
							
							baseFarePax = Double.parseDouble(passengerBaseFare.getAttributeValue("Amount"));
							
							totalFarePax = Double.parseDouble(passengerTotalFare.getAttributeValue("Amount"));
							
							String passengerTypeFareQuantity = passengerTypeQuantity.getAttributeValue("Quantity");
							
							passengerTypeQuantity.getAttributeValue("Code");
							
							if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))){
								
								flightFare.setAdultBaseFare((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate);
								
								// Per-type tax is the converted total for all passengers of the
								// type minus the converted base. Example: total 250, base 190,
								// Quantity 2, rate 1 gives 500 minus 380, a tax of 120.
								flightFare.setAdultTax(((totalFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate)-((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate));
							
							}
							if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))){
								
								flightFare.setChildBaseFare((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate);
								
								flightFare.setChildTax(((totalFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate)-((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate));
							
							}
							if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))){
					    		
								flightFare.setInfantBaseFare((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate);
								
								flightFare.setInfantTax(((totalFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate)-((baseFarePax*(Double.parseDouble(passengerTypeFareQuantity)))*currencyRate));	
							}
						}
					}
			  	}
			}
		}
		}catch(Exception e)
		{
			CallLog.info(9,className+"===parseFlightFareNew1===>"+e.getMessage());
		}
		return flightFare;
	}
	
	 
}
