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
 * Turns an OTA_AirPriceRS SOAP response into a FlightFare. Per-passenger amounts are multiplied by
 * currencyRate, while the "actual" fields keep the response's own currency.
 */
public class AirArbiaResponseUtil {
	
	public String className="[AirArbiaResponseUtil]";
	
	@SuppressWarnings({ "rawtypes", "unused" })
	public FlightFare parseFlightFareNew(String strResponse, StringBuilder totalfare, double currencyRate) {
		
		Document document = ParamMappingUtil.parseXML(strResponse);

		Element rootElement = document.getRootElement();

		Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
		Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");

		Namespace ns = rootElement.getNamespace();
		
		// These lookups sit outside the try block. If Body or OTA_AirPriceRS is absent, the
		// NullPointerException reaches the caller instead of producing a null result.
		Element ePData = rootElement.getChild("Body", ns);
		ePData = ePData.getChild("OTA_AirPriceRS", ns4);
		
		FlightFare flightFare = null;
		double totalTimeIn = 0.0;
		double totalFareOf = 0.0;
		double totalBaseFareOf = 0.0;
		DecimalFormat df = new DecimalFormat("#.00");
		double quantity = 0.0;
		
		List<Element> rootChildList = ePData.getChildren("PricedItineraries", ns4);
		
		// Any exception inside this block stops parsing. Whatever was already set on flightFare is
		// still returned, and totalfare still gets the last parsed total.
		try {
			
				for (int x = 0; x < rootChildList.size(); x++) {
					// A fresh FlightFare is made for each PricedItineraries element. Only the one
					// from the last iteration is returned.
					flightFare = new FlightFare();
					Element rootAirItineraryElement;
					double totalNet = 0.0;
					rootAirItineraryElement = rootChildList.get(x);
					CallLog.info(9,className + "===airItineraryEle===>" + rootAirItineraryElement);
					List<Element> airItineraryPricingElementList;
					airItineraryPricingElementList  = rootAirItineraryElement.getChildren("PricedItinerary", ns4);

							// These lists are declared outside the PricedItinerary loop. A list
							// built for one itinerary stays attached to the fare until a later
							// breakdown of the same passenger type replaces it.
							List<FlightTaxBreakup> adultPaxTaxBreakup = null;
							List<FlightFeesBreakup> adultPaxFeeBreakup = null;
							
							List<FlightTaxBreakup> childPaxTaxBreakup = null;
							List<FlightFeesBreakup> childPaxFeeBreakup = null;
							
							List<FlightTaxBreakup> infantPaxTaxBreakup = null;
							List<FlightFeesBreakup> infantPaxFeeBreakup = null;
							
							for(int y=0;y<airItineraryPricingElementList.size();y++) {
							Element airItineraryPricingElement = airItineraryPricingElementList.get(y);
							List<Element> pricingInfoElemList = airItineraryPricingElement.getChildren("AirItineraryPricingInfo", ns4);
							
							for(int z=0;z<pricingInfoElemList.size();z++) {
							Element airItineraryPricingInfoElement = pricingInfoElemList.get(z);
							List<Element> itinTotalFareElementList  = airItineraryPricingInfoElement.getChildren("ItinTotalFare", ns4);
						
							for(int a=0;a<itinTotalFareElementList.size();a++) {
							Element itinTotalFareElement = itinTotalFareElementList.get(a);
							
							Element baseFareElement = itinTotalFareElement.getChild("BaseFare", ns4);
							Element totalFareElement = itinTotalFareElement.getChild("TotalFare", ns4);
							CallLog.info(9," inside  Air Arabia Price   totalFare "+totalFareElement);
							CallLog.info(9," inside  Air Arabia Price   baseFare "+baseFareElement);
							Element totalEquivFareElement = itinTotalFareElement.getChild("TotalEquivFare", ns4);
							Element totalFareWithCCFeeElement = itinTotalFareElement.getChild("TotalFareWithCCFee", ns4);
							Element totalEquivFareWithCCFeeElement = itinTotalFareElement.getChild("TotalEquivFareWithCCFee", ns4);
							// Only the amounts from the last ItinTotalFare are kept. A missing
							// Amount attribute makes parseDouble throw, which ends parsing.
							totalFareOf = Double.parseDouble(totalFareElement.getAttributeValue("Amount"));
							totalBaseFareOf = Double.parseDouble(baseFareElement.getAttributeValue("Amount"));
							
					        flightFare.setCabinClass("ECONOMY");
					        
					        CallLog.info(9," inside  Air Arabia Price   totalFareOf "+totalFareOf);
					        CallLog.info(9," inside  Air Arabia Price   totalBaseFareOf "+totalBaseFareOf);
							
							String baseCurrencyCode = baseFareElement.getAttributeValue("CurrencyCode");
							String baseDecimalPlaces = baseFareElement.getAttributeValue("DecimalPlaces");

							String totalCurrencyCode = totalFareElement.getAttributeValue("CurrencyCode");
							String totalDecimalPlaces = totalFareElement.getAttributeValue("DecimalPlaces");

							String totalEquivFareAmount = totalEquivFareElement.getAttributeValue("Amount");
							String totalEquivFareCurrencyCode = totalEquivFareElement.getAttributeValue("CurrencyCode");
							String totalEquivFareDecimalPlaces = totalEquivFareElement.getAttributeValue("DecimalPlaces");

							String totalFareWithCCFeeAmount = totalFareWithCCFeeElement.getAttributeValue("Amount");
							String totalFareWithCCFeeCurrencyCode = totalFareWithCCFeeElement.getAttributeValue("CurrencyCode");
							String totalFareWithCCFeeDecimalPlaces = totalFareWithCCFeeElement.getAttributeValue("DecimalPlaces");

							String totalEquivFareWithCCFeeAmount = totalEquivFareWithCCFeeElement.getAttributeValue("Amount"); 
							String totalEquivFareWithCCFeeCurrencyCode = totalEquivFareWithCCFeeElement.getAttributeValue("CurrencyCode");
							String totalEquivFareWithCCFeeDecimalPlaces = totalFareWithCCFeeElement.getAttributeValue("DecimalPlaces"); 
							}
						// Uses the same pricing-info element as the ItinTotalFare loop above, so
						// itinerary totals and passenger breakdowns come from one
						// AirItineraryPricingInfo.
						List<Element> ptcFareBreakDownElementList= pricingInfoElemList.get(z).getChildren("PTC_FareBreakdowns",ns4);
						double totalBaseFareAdult=0.0;
						double totalBaseFareChild=0.0;
						double totalBaseFareInfant=0.0;
						for(int b=0;b<ptcFareBreakDownElementList.size();b++) {
							Element ptcFareBreakDownElement = ptcFareBreakDownElementList.get(b);
							List<Element> ptcFareBreakDownSupList= ptcFareBreakDownElement.getChildren("PTC_FareBreakdown",ns4);
							CallLog.info(9,className + "=======fareBreakupDownList============>" + ptcFareBreakDownSupList.size());
							// These sums restart for each PTC_FareBreakdowns group. The totals set
							// below therefore reflect only the group processed last.
							double taxTotalSum=0.0;
							double feeTotalSum=0.0;
							for(int c=0;c<ptcFareBreakDownSupList.size();c++) {
								CallLog.info(9,className + "=======aaaa============>");
								Element ptcFareBreakDownSupListElement = ptcFareBreakDownSupList.get(c);
								Element passengerTypeQuantityElement = ptcFareBreakDownSupListElement.getChild("PassengerTypeQuantity", ns4);
								String passengerTypeFareQuantity = passengerTypeQuantityElement.getAttributeValue("Quantity");
								String passengerTypeFareCode = passengerTypeQuantityElement.getAttributeValue("Code");
								// The lists are recreated for each breakdown of this type. A
								// second ADT breakdown replaces the first one's tax and fee
								// entries rather than adding to them.
								if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
									CallLog.info(9,className + "=======bbb============>");
									adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
									childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
									infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								CallLog.info(9,className + "=======ccc============>");
								Element fareBasisElement = ptcFareBreakDownSupListElement.getChild("FareBasisCodes", ns4);
								// getChildTextTrim gives only the first FareBasisCode, and that
								// becomes the fare type code.
								String fareBasisCode = fareBasisElement.getChildTextTrim("FareBasisCode", ns4);
								
								CallLog.info(9,className + "=======ddd=====sdashdg=======>" + fareBasisElement.getChildTextTrim("FareBasisCode", ns4));
								List<Element> fareBasisCodesList = fareBasisElement.getChildren("FareBasisCode", ns4);
								
								List<Element> passengerFareListChildren = ptcFareBreakDownSupListElement.getChildren("PassengerFare", ns4);
								Element passengerTravellerRefElement = ptcFareBreakDownSupListElement.getChild("TravelerRefNumber", ns4);
								// Every passenger type writes its RPH to the same field, so the
								// fare keeps the RPH of the last breakdown processed.
								String passengerTravelerRefNumbers = passengerTravellerRefElement.getAttributeValue("RPH");
								CallLog.info(9,className + "=======eee============>");
								
								for(int e=0;e<passengerFareListChildren.size();e++) {
									flightFare.setCabinClass("ECONOMY");
									CallLog.info(9,className + "=======fff============>");
									Element passengerFareChildrenEle = passengerFareListChildren.get(e);
									Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare", ns4);
									Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare", ns4);
									Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes", ns4);
									Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees", ns4);
									
									List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax", ns4);
									List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee", ns4);
									
									String passengerBaseFareAmount = passengerBaseFareChild.getAttributeValue("Amount");
									CallLog.info(9,className + "=======ggg============>");
									String passengerTotalFareAmount = passengerTotalFareChild.getAttributeValue("Amount");
									CallLog.info(9,className + "=======hhhh============>");
									totalNet = totalNet + Double.parseDouble(passengerTotalFareAmount)*quantity;
									df.format(totalNet);
									String passengerBaseFareCurrencyCode = passengerBaseFareChild.getAttributeValue("CurrencyCode");
									CallLog.info(9,className + "=======111============>");
									if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
										// The base fare is the per-passenger amount × Quantity ×
										// currencyRate. For example, 100 × 2 passengers × 3.5
										// gives 700.
										flightFare.setAdultBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setRph(passengerTravelerRefNumbers);
										// The tax is derived as total minus base, so it includes
										// any fees. That is why the fees field is set to 0. For
										// example, (150 − 100) × 2 × 1.0 gives 100.
										flightFare.setAdultTax( (Double.parseDouble(passengerTotalFareAmount)-Double.parseDouble(passengerBaseFareAmount)) *Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setAdultFees(0);
									}
									if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
										flightFare.setChildBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setRph(passengerTravelerRefNumbers);
										flightFare.setChildTax((Double.parseDouble(passengerTotalFareAmount)-Double.parseDouble(passengerBaseFareAmount))*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setChildFees(0);
									}
									if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
										flightFare.setInfantBaseFare(Double.parseDouble(passengerBaseFareAmount)*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setRph(passengerTravelerRefNumbers);
										flightFare.setInfantTax((Double.parseDouble(passengerTotalFareAmount)-Double.parseDouble(passengerBaseFareAmount))*Double.parseDouble(passengerTypeFareQuantity)*currencyRate);
										flightFare.setInfantFees(0);
									}
									totalBaseFareAdult = Double.parseDouble(passengerTotalFareAmount);
									// Both values come from the itinerary-level BaseFare, not the
									// passenger one. The first is converted and the second keeps
									// the response currency.
									flightFare.setTotalBaseFare(totalBaseFareOf*currencyRate);
									flightFare.setActualTotalBaseFare(totalBaseFareOf);
									FlightTaxBreakup flightTaxBreakup = null;
									double taxSum=0.0;
									for(int f=0;f<passengerFareTaxList.size();f++)
									{
										CallLog.info(9,className + "=======222============>");
										Element passengerFareTaxEle = passengerFareTaxList.get(f);
										
										String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
										String paxtaxCurrencyCode = passengerFareTaxEle.getAttributeValue("CurrencyCode");
										String paxtaxCode = passengerFareTaxEle.getAttributeValue("TaxCode");
										String paxtaxName = passengerFareTaxEle.getAttributeValue("TaxName");
										
										flightTaxBreakup=new FlightTaxBreakup();
										// Each breakup entry holds the converted per-passenger
										// amount and is not multiplied by Quantity.
										flightTaxBreakup.setTaxAmount(Double.parseDouble(passengerFareTaxEle.getAttributeValue("Amount"))*currencyRate);
										flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));
										if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											// This sum stays in the response currency and is
											// scaled by Quantity. For example, a tax of 20 for 3
											// adults adds 60. Conversion happens when the total is
											// set.
											taxSum+=Double.parseDouble(paxtaxAmount)*Double.parseDouble(passengerTypeFareQuantity);
											adultPaxTaxBreakup.add(flightTaxBreakup);
										}
										if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											taxSum+=Double.parseDouble(paxtaxAmount)*Double.parseDouble(passengerTypeFareQuantity);
											childPaxTaxBreakup.add(flightTaxBreakup);
										}
										if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											 taxSum+=Double.parseDouble(paxtaxAmount)*Double.parseDouble(passengerTypeFareQuantity);
											infantPaxTaxBreakup.add(flightTaxBreakup);
										}
									}
									taxTotalSum+=taxSum;
									flightFare.setFareTypeCode(fareBasisCode);
									// The same list objects are handed to the fare on every pass,
									// so entries added later still show up through these
									// references.
									flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
									flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
									flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);
									// Baggage is always reported as "No Baggage", whatever the
									// response contains.
									flightFare.setAdultAllowedCheckinBaggage("No Baggage");
									flightFare.setChildAllowedCheckinBaggage("No Baggage");
									flightFare.setInfantAllowedCheckinBaggage("No Baggage");
									double feeSum=0.0;
									FlightFeesBreakup flightFeeBreakup = null;
									for(int g=0; g<passengerFareFeeList.size();g++)
									{
										flightFeeBreakup = new FlightFeesBreakup();
										Element passengerFareFeeEle = passengerFareFeeList.get(g);
										// As with taxes, the per-passenger fee is converted and
										// Quantity is not applied to the breakup entry.
										flightFeeBreakup.setFeesAmount(Double.parseDouble(passengerFareFeeEle.getAttributeValue("Amount"))*currencyRate);
										flightFeeBreakup.setFeesCode(passengerFareFeeEle.getAttributeValue("FeeCode"));
										String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
										String passengerFareFeeCurrencyCode = passengerFareFeeEle.getAttributeValue("CurrencyCode");
										String passengerFareFeeDecimalPlaces = passengerFareFeeEle.getAttributeValue("DecimalPlaces");
										String passengerFareFeeCode = passengerFareFeeEle.getAttributeValue("FeeCode");
										if ("ADT".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
												feeSum+=Double.parseDouble(passengerFareFeeAmount)*Double.parseDouble(passengerTypeFareQuantity);
												adultPaxFeeBreakup.add(flightFeeBreakup);
										}
										if ("CHD".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
												 feeSum+=Double.parseDouble(passengerFareFeeAmount)*Double.parseDouble(passengerTypeFareQuantity);
												childPaxFeeBreakup.add(flightFeeBreakup);
										}
										if ("INF".equals(passengerTypeQuantityElement.getAttributeValue("Code"))) {
											 feeSum+=Double.parseDouble(passengerFareFeeAmount)*Double.parseDouble(passengerTypeFareQuantity);
											infantPaxFeeBreakup.add(flightFeeBreakup);
										}
										// The fare currency comes from the last fee's
										// CurrencyCode. If a passenger fare has no fees, the
										// currency is left as it was.
										flightFare.setCurrency(passengerFareFeeCurrencyCode);									
									}
									feeTotalSum+=feeSum;
									flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
									flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
									flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
								}
								
									// Both totals are converted by currencyRate and overwritten
									// after each PTC_FareBreakdown.
									flightFare.setTotalFees(feeTotalSum*currencyRate);
									CallLog.info(9,className + "=======333=======taxTotalSum=====>" + taxTotalSum);
									flightFare.setTotalTax(taxTotalSum*currencyRate);
									// The actual total combines fees and taxes, unconverted. For
									// example, fees of 10 and taxes of 60 give 70.
									flightFare.setActualTotalTaxFare(feeTotalSum+taxTotalSum);
									CallLog.info(9,className + "=======444==========feeTotalSum==>" + feeTotalSum);
								
							}
						}	
						}
							}
				}
		} catch (Exception e) {
		}
		// This is the TotalFare of the last ItinTotalFare, in the response currency and without
		// currencyRate. It stays 0.0 if none was parsed.
		totalfare.append(totalFareOf);
		return flightFare;
	}
}
