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
 * Turns an Air Arabia OTA price response into one FlightFare. Amounts arrive in the response
 * currency and are multiplied by currencyRate; the Actual* fields stay in the response currency.
 */
public class AirArbiaResponseUtil {

		public String className= "["+AirArbiaResponseUtil.class.getSimpleName()+"]";
	//------------------------------------------------------------------------------------
		/**
		 * Converts an Air Arabia price response XML into a FlightFare, including per-passenger
		 * tax and fee breakdowns scaled by the currency rate.
		 */
		public FlightFare parseFlightFare_new(String priceResponseXml,String currencyRate,int noOfAdt, int noOfChd, int noOfInf,String agencyCurrency)
		{
			Document airArbiaFairDocument = ParamMappingUtil.parseXML(priceResponseXml);
			Element rootFairEle = airArbiaFairDocument.getRootElement();
			Namespace ns1 = Namespace.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");
			Namespace ns4 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");	
			
			// Body is looked up in the root element's own namespace. OTA_AirPriceRS and everything
			// below it use the OTA namespace ns4.
			Element subElePrice = rootFairEle.getChild("Body",rootFairEle.getNamespace());
			subElePrice = subElePrice.getChild("OTA_AirPriceRS",ns4);
			FlightFare flightFare=null;
			double totalFareOf=0;
			double totalBaseFareOf=0;
			// "#.00" rounds to two decimals and drops a leading zero: 0.5 becomes ".50", and
			// Double.parseDouble still reads that. The decimal separator follows the default
			// locale, so parsing back only works where that separator is '.'.
			DecimalFormat df = new DecimalFormat("#.00");
			
			List<Element> pricedItinerariesList = subElePrice.getChildren("PricedItineraries",ns4);
			try
			{
				// A new FlightFare is created for each PricedItineraries element, so only the last
				// one is returned.
				for (int x = 0; x < pricedItinerariesList.size(); x++) {

					flightFare = new FlightFare();
					double totalNet = 0;
					double adultBaseFare = 0;
					double adultTotalFare = 0;
					double adultTotalTax = 0;
					double adultTotalTaxFees = 0;
					double adultTotalFee = 0;
					double childBaseFare = 0;
					double childTotalFare = 0;
					double childTotalTax = 0;
					double childTotalTaxFees = 0;
					double childTotalFee = 0;
					double infBaseFare = 0;
					double infTotalFare = 0;
					double infTotalTax = 0;
					double infTotalFee = 0;
					double infTotalTaxFees = 0;
					String adtRPH = "";
					String chdRPH = "";
					String infRPH = "";
					String fareBasisCode = "";
					Element airItineraryEle = pricedItinerariesList.get(x);
					List<Element> pricedItineraryList = airItineraryEle.getChildren("PricedItinerary",ns4);
					
					List<FlightTaxBreakup> adultPaxTaxBreakup = null;
					List<FlightFeesBreakup> adultPaxFeeBreakup = null;
					List<FlightTaxBreakup> childPaxTaxBreakup = null;
					List<FlightFeesBreakup> childPaxFeeBreakup = null;
					List<FlightTaxBreakup> infantPaxTaxBreakup = null;
					List<FlightFeesBreakup> infantPaxFeeBreakup = null;

					for (int y = 0; y < pricedItineraryList.size(); y++) {
						Element airItineraryPriceEle = pricedItineraryList.get(y);
						List<Element> airItineraryList = airItineraryPriceEle.getChildren("AirItinerary",ns4);
						List<Element> airItineraryPricingInfoList = airItineraryPriceEle.getChildren("AirItineraryPricingInfo",ns4);

						for (int z = 0; z < airItineraryPricingInfoList.size(); z++) {

							Element airItineraryPricingInfoEle = airItineraryPricingInfoList
									.get(z);

							List<Element> itinTotalFareList = airItineraryPricingInfoEle.getChildren("ItinTotalFare", ns4);
							
							List<Element> fareBreakupDownsList = airItineraryPricingInfoEle.getChildren("PTC_FareBreakdowns", ns4);
							// These flags are reset for each AirItineraryPricingInfo. They only
							// become true once at least one Fee of that passenger type has been
							// added.
							boolean adultFeeAdded = false;
							boolean childFeeAdded = false;
							boolean infFeeAdded = false;
							for (int b = 0; b < fareBreakupDownsList.size(); b++) {
								Element fareBreakupDownsFareEle = fareBreakupDownsList.get(b);
								List<Element> fareBreakupDownList = fareBreakupDownsFareEle.getChildren("PTC_FareBreakdown",ns4);
								
								CallLog.info(9,className+"=======fareBreakupDownList============>"+fareBreakupDownList.size());
								
								for(int c = 0; c < fareBreakupDownList.size() ; c++) {
									Element fareBreakupDownFareEle = fareBreakupDownList.get(c);
									Element passengerTravelerRefNumber = fareBreakupDownFareEle.getChild("TravelerRefNumber",ns4);
									Element passengerTypeQuantity = fareBreakupDownFareEle.getChild("PassengerTypeQuantity",ns4);
									String passengerTypeQuantityValue = passengerTypeQuantity.getAttributeValue("Quantity");
									String passengerTypeFareCode = passengerTypeQuantity.getAttributeValue("Code");
									
									// a passenger type whose fees were already collected is skipped
									if((adultFeeAdded && "ADT".equals(passengerTypeFareCode)) || (childFeeAdded && "CHD".equals(passengerTypeFareCode)) || (infFeeAdded && "INF".equals(passengerTypeFareCode))) {
										continue;
									}
									
									if("ADT".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
										CallLog.info(9,className+"=======bbb============>");
										// Each breakdown of a type replaces that type's tax and
										// fee lists. Entries from an earlier breakdown of the same
										// type are dropped.
										adultPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
										adultPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();
									}
									if("CHD".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
										childPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
										childPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();
									}
									if("INF".equals(passengerTypeQuantity.getAttributeValue("Code"))) {
										infantPaxTaxBreakup=new ArrayList<FlightTaxBreakup>();
										infantPaxFeeBreakup=new ArrayList<FlightFeesBreakup>();
									}
									List<Element> passengerFareList = fareBreakupDownFareEle.getChildren("PassengerFare",ns4);
									Element fareBasisCodes = fareBreakupDownFareEle.getChild("FareBasisCodes", ns4);
									// Only the last breakdown's fare basis code is kept and
									// becomes the fare class.
									fareBasisCode = fareBasisCodes.getChildTextTrim("FareBasisCode", ns4);
									
									// Base and total fare are overwritten by each PassengerFare.
									// Taxes and fees accumulate over all of them.
									for (int e = 0; e < passengerFareList.size(); e++) {
										
										Element passengerFareChildrenEle = passengerFareList.get(e);
										Element passengerBaseFareChild = passengerFareChildrenEle.getChild("BaseFare", ns4);
										Element passengerTotalFareChild = passengerFareChildrenEle.getChild("TotalFare", ns4);
										Element passengerTaxesChild = passengerFareChildrenEle.getChild("Taxes", ns4);
										Element passengerFeesChild = passengerFareChildrenEle.getChild("Fees", ns4);
										
										List<Element> passengerFareTaxList = passengerTaxesChild.getChildren("Tax", ns4);
										List<Element> passengerFareFeeList = passengerFeesChild.getChildren("Fee", ns4);
										
										if("ADT".equals(passengerTypeFareCode)) {
											adultBaseFare = Double.parseDouble(passengerBaseFareChild.getAttributeValue("Amount"));
											adultTotalFare = Double
													.parseDouble(passengerTotalFareChild.getAttributeValue("Amount"));
											adtRPH = passengerTravelerRefNumber.getAttributeValue("RPH");
											
											adultTotalTaxFees = adultTotalFare - adultBaseFare;
										}
										if("CHD".equals(passengerTypeFareCode)) {
											childBaseFare = Double.parseDouble(passengerBaseFareChild.getAttributeValue("Amount"));
											childTotalFare = Double
													.parseDouble(passengerTotalFareChild.getAttributeValue("Amount"));
											chdRPH = passengerTravelerRefNumber.getAttributeValue("RPH");
											childTotalTaxFees = childTotalFare - childBaseFare;
										}
										if("INF".equals(passengerTypeFareCode)) {
											infBaseFare = Double.parseDouble(passengerBaseFareChild.getAttributeValue("Amount"));
											infTotalFare = Double
													.parseDouble(passengerTotalFareChild.getAttributeValue("Amount"));
											infRPH = passengerTravelerRefNumber.getAttributeValue("RPH");
											infTotalTaxFees = infTotalFare - infBaseFare;
										}
										
										FlightTaxBreakup flightTaxBreakup = null;
										
										double taxSum = 0;
										double taxSumActual = 0;
										for (int f = 0; f < passengerFareTaxList.size(); f++) {
											
											Element passengerFareTaxEle = passengerFareTaxList.get(f);
											String paxtaxAmount = passengerFareTaxEle.getAttributeValue("Amount");
											String paxtaxCurrencyCode = passengerFareTaxEle.getAttributeValue("CurrencyCode");
											String paxtaxCode = passengerFareTaxEle.getAttributeValue("TaxCode");
											String paxtaxName = passengerFareTaxEle.getAttributeValue("TaxName");
											
											flightTaxBreakup = new FlightTaxBreakup();
											// Each breakup item is converted with currencyRate and
											// rounded. For example, a tax of 10 at rate 0.25
											// becomes 2.5.
											flightTaxBreakup.setTaxAmount(Double.parseDouble(df.format((Double
													.parseDouble(passengerFareTaxEle.getAttributeValue("Amount")) * Double
											.parseDouble(currencyRate)))));
											flightTaxBreakup.setTaxCode(passengerFareTaxEle.getAttributeValue("TaxCode"));

											if ("ADT"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												CallLog.info(9,className+"Adult-->paxtaxAmount:"+paxtaxAmount+"   adultTotalTax:"+adultTotalTax);
												// Running totals stay per passenger in the response
												// currency, with each item rounded to two decimals.
												// The count and the rate are applied later when the
												// fare is filled.
												adultTotalTax += Double.parseDouble(df.format( Double.parseDouble(paxtaxAmount) ) );
												adultPaxTaxBreakup.add(flightTaxBreakup);
												
											}
											if ("CHD"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												CallLog.info(9,className+"Child-->paxtaxAmount:"+paxtaxAmount+"   childTotalTax:"+childTotalTax);
												childTotalTax += Double.parseDouble(df.format( Double.parseDouble(paxtaxAmount) ) );
												childPaxTaxBreakup.add(flightTaxBreakup);
											}
											if ("INF"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												CallLog.info(9,className+"Infant-->paxtaxAmount:"+paxtaxAmount+"   infTotalTax:"+infTotalTax);
												infTotalTax +=Double.parseDouble(df.format( Double.parseDouble(paxtaxAmount) ) );
												infantPaxTaxBreakup.add(flightTaxBreakup);
											}
											
										}
										
										double feeSum = 0;
										double feeActualSum = 0;
										FlightFeesBreakup flightFeeBreakup = null;
										for (int g = 0; g < passengerFareFeeList.size(); g++) {
											flightFeeBreakup = new FlightFeesBreakup();
											Element passengerFareFeeEle = passengerFareFeeList.get(g);
											
											flightFeeBreakup.setFeesAmount(Double.parseDouble(df.format((Double
															.parseDouble(passengerFareFeeEle
																	.getAttributeValue("Amount")) * Double
													.parseDouble(currencyRate)))));
											flightFeeBreakup.setFeesCode(passengerFareFeeEle
													.getAttributeValue("FeeCode"));
											
											
											String passengerFareFeeAmount = passengerFareFeeEle.getAttributeValue("Amount");
											
											if ("ADT"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												// The flag is set only after a fee is added. Without
												// it, a repeated breakdown for the same type would
												// be counted again.
												adultTotalFee += Double.parseDouble(df.format( Double.parseDouble(passengerFareFeeAmount) ) );
												adultPaxFeeBreakup.add(flightFeeBreakup);
												adultFeeAdded = true;
											}
											if ("CHD"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												childPaxFeeBreakup.add(flightFeeBreakup);
												childTotalFee += Double.parseDouble(df.format( Double.parseDouble(passengerFareFeeAmount) ) );
												childFeeAdded = true;
											}
											if ("INF"
													.equals(passengerTypeQuantity
															.getAttributeValue("Code"))) {
												infantPaxFeeBreakup.add(flightFeeBreakup);
												infTotalFee += Double.parseDouble(df.format( Double.parseDouble(passengerFareFeeAmount) ) );
												infFeeAdded = true;
											}
										}
									}
								}
							}

							// If there are several ItinTotalFare elements, the last one supplies
							// totalFareOf and totalBaseFareOf. Both stay in the response currency
							// here.
							for (int a = 0; a < itinTotalFareList.size(); a++) {

								Element itinTotalFareEle = itinTotalFareList.get(a);

								Element baseFare = itinTotalFareEle.getChild("BaseFare",ns4);
								Element totalFare = itinTotalFareEle.getChild("TotalFare",ns4);
								
								CallLog.info(9, " inside  Air Arabia Price   totalFare " + totalFare);
								CallLog.info(9, " inside  Air Arabia Price   baseFare " + baseFare);
								
								Element totalEquivFare = itinTotalFareEle.getChild("TotalEquivFare",ns4);
								Element totalFareWithCCFee = itinTotalFareEle.getChild("TotalFareWithCCFee",ns4);
								Element totalEquivFareWithCCFee = itinTotalFareEle.getChild("TotalEquivFareWithCCFee",ns4);
								flightFare.setCurrency(agencyCurrency);
								
								totalFareOf = Double.parseDouble(totalFare.getAttributeValue("Amount"));
								totalBaseFareOf = Double.parseDouble(baseFare.getAttributeValue("Amount"));
								
								CallLog.info(9, " inside  Air Arabia Price   currencyRate==> " + Double.parseDouble(currencyRate));
								CallLog.info(9, " inside  Air Arabia Price   totalBaseFareOf==> " + totalBaseFareOf);
								CallLog.info(9, " inside  Air Arabia Price   totalFareOf==> " + totalFareOf);
								CallLog.info(9, " inside  Air Arabia Price   totalFareOf with currency rate==> " + (Double.parseDouble(baseFare.getAttributeValue("Amount")) * Double.parseDouble(currencyRate)));
							}
							// Everything below runs once per pricing info and overwrites the
							// previous values, so the last AirItineraryPricingInfo wins.
							flightFare.setFareTypeCode("Regular Fare");
							flightFare.setFareType("Regular Fare");
							flightFare.setFareClass(fareBasisCode);
							flightFare.setCurrency(agencyCurrency);
							
							// Per-type amounts are per-passenger value × passenger count × rate,
							// rounded once. For example, a base of 100 with 2 adults at rate 0.25
							// gives 50.00. A count of 0 gives 0.
							flightFare
									.setAdultBaseFare(Double.parseDouble(df.format(adultBaseFare * noOfAdt * Double
											.parseDouble(currencyRate))));
							flightFare.setAdultTax(Double.parseDouble(df.format(adultTotalTax * noOfAdt * Double
									.parseDouble(currencyRate))));
							
							flightFare.setAdultFees(Double.parseDouble(df.format(adultTotalFee * noOfAdt * Double
									.parseDouble(currencyRate))));
							
							flightFare.setChildBaseFare(Double.parseDouble(df.format(childBaseFare * noOfChd * Double
									.parseDouble(currencyRate))));
							flightFare.setChildTax(Double.parseDouble(df.format(childTotalTax
									* noOfChd * Double.parseDouble(currencyRate))));
							flightFare.setChildFees(Double.parseDouble(df.format(childTotalFee * noOfChd * Double
									.parseDouble(currencyRate))));
							
							flightFare.setInfantBaseFare(Double.parseDouble(df.format(infBaseFare
									* noOfInf * Double.parseDouble(currencyRate))));
							flightFare.setInfantTax(Double.parseDouble(df.format(infTotalTax
									* noOfInf * Double.parseDouble(currencyRate))));
							flightFare.setInfantFees(Double.parseDouble(df.format(infTotalFee
									* noOfInf * Double.parseDouble(currencyRate))));
							
							// Baggage, cabin and refund values are fixed here and are not read
							// from the response.
							flightFare.setAdultAllowedCheckinBaggage("No Baggage");
							flightFare.setChildAllowedCheckinBaggage("No Baggage");
							flightFare.setInfantAllowedCheckinBaggage("No Baggage");

							flightFare.setAdultAllowedHandBaggage("10 Kg");
							flightFare.setChildAllowedHandBaggage("10 Kg");
							flightFare.setInfantAllowedHandBaggage("10 Kg");
							
							flightFare.setCabinClass("ECONOMY");

							// The fare carries the adult RPH only. The child and infant RPH values
							// are not set on it.
							flightFare.setRph(adtRPH);
				
							flightFare.setRefundableInfo("Basic");
							flightFare.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
							flightFare.setPaxChdTaxBreakup(childPaxTaxBreakup);
							flightFare.setPaxInfTaxBreakup(infantPaxTaxBreakup);

							// Total base fare and total net come from ItinTotalFare, not from the
							// per-type sums. The two can therefore differ from the adult, child
							// and infant parts added up.
							flightFare.setTotalBaseFare(Double.parseDouble(df.format(totalBaseFareOf * Double
									.parseDouble(currencyRate))));
							CallLog.info(9,className+"=======parseFlightFare"+flightFare.getAdultTax()+"--"+flightFare.getChildTax()+"-----"+flightFare.getInfantTax());
							// Total tax is the sum of the already rounded, rate-converted per-type
							// taxes, rounded again.
							flightFare.setTotalTax(Double.parseDouble(df.format(flightFare.getAdultTax()+flightFare.getChildTax()+flightFare.getInfantTax())));
							// Total fees sums the rounded per-type fees and is not rounded a
							// second time.
							flightFare.setTotalFees((flightFare.getAdultFees()+flightFare.getChildFees()+flightFare.getInfantFees()));
							flightFare.setTotalNet(Double.parseDouble(df.format(totalFareOf * Double
									.parseDouble(currencyRate))));
							// Actual totals use passenger counts but no currency rate, so they
							// stay in the response currency. For example, base 100 × 2 adults plus
							// 50 × 1 child gives 250.00.
							flightFare.setActualTotalBaseFare(Double.parseDouble(df.format((adultBaseFare * noOfAdt)+(childBaseFare * noOfChd)+(infBaseFare * noOfInf))));
							flightFare.setActualTotalTaxFare(Double.parseDouble(df.format((adultTotalTax * noOfAdt)+(childTotalTax * noOfChd)+(infTotalTax * noOfInf))));
							flightFare.setActualTotalFee(Double.parseDouble(df.format((adultTotalFee * noOfAdt)+(childTotalFee * noOfChd)+(infTotalFee * noOfInf))));
							// Actual total fare is the ItinTotalFare amount as returned, only
							// rounded.
							flightFare.setActualTotalFare(Double.parseDouble(df.format((totalFareOf))));
							flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
							flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
							flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);
						}
					}
				}
			
				return flightFare;
			}catch(Exception e)
			{
				CallLog.info(9,className+"=======parseFlightFare==========in exception==>"+e);
				CallLog.info(9,className+"=======parseFlightFare==========in exception==>"+e.getMessage());
			}
			return flightFare;
			
		}
}
