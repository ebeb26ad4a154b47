package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightFeesBreakup;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jdom.Element;
import org.jdom.Namespace;

public class AirArbiaResponseUtil {
	public String className = "[AirArbiaResponseUtil]";



	//////Parsing FareResponse


	public FlightFare parseFlightFare(String priceResponseXml,
			StringBuilder totalfare, HashMap<String, String> airArabiaCredentials,
			FlightSearchRequestBean flightSearchRequestBean) {

		// Everything before the try block runs unguarded, so a missing Body or OTA_AirPriceRS
		// element throws straight to the caller instead of being logged below.
		org.jdom.Document airArbiaFairDocument = ParamMappingUtil
		.parseXML(priceResponseXml);

		org.jdom.Element rootFairEle = airArbiaFairDocument.getRootElement();
		Namespace soapEnNs = Namespace
		.getNamespace("http://schemas.xmlsoap.org/soap/envelope/");

		Namespace soapNs = Namespace
		.getNamespace("http://www.opentravel.org/OTA/2003/05");

		// Body is looked up in the root element's own namespace. The OTA elements below it are
		// looked up in the OTA 2003/05 namespace instead.
		Element subElePrice = rootFairEle.getChild("Body", rootFairEle
				.getNamespace());

		subElePrice = subElePrice.getChild("OTA_AirPriceRS", soapNs);
		// Stays null when there is no PricedItineraries element, and null is then returned.
		FlightFare flightFare = null;

		double totalTimeIn = 0.0;
		double totalFareOf = 0.0;
		double totalBaseFareOf = 0.0;

		DecimalFormat df = new DecimalFormat("#.00");

		// currencyRate is kept as a string and parsed at each use. A missing or non-numeric rate
		// throws inside the try, is only logged, and leaves the fare partly filled.
		String currencyRate = airArabiaCredentials.get("currencyRate");
		String SupplierCurrency = airArabiaCredentials.get("currency");
		String agencyCurrency = flightSearchRequestBean.getPreferedCurrency();
		
		double quantity=0.00;

		List<Element> pricedItinerariesList = subElePrice.getChildren(
				"PricedItineraries", soapNs);

		// Any parse failure below is caught and logged, never rethrown. The caller gets whatever
		// flightFare held at that moment, and totalfare still receives the last parsed total.
		try {
			for (int x = 0; x < pricedItinerariesList.size(); x++) {
				// A new FlightFare is created for each PricedItineraries element, so only the last
				// one is returned.
				flightFare = new FlightFare();

				double totalNet = 0.0;
				Element airItineraryEle = (Element) pricedItinerariesList
						.get(x);

				List<Element> pricedItineraryList = airItineraryEle
						.getChildren("PricedItinerary", soapNs);

				// These lists stay null until a breakdown with the matching passenger code is
				// seen. A search without children or infants therefore passes null, not an empty
				// list, to the setters below.
				List<FlightTaxBreakup> adultPaxTaxBreakup = null;
				List<FlightFeesBreakup> adultPaxFeeBreakup = null;

				List<FlightTaxBreakup> childPaxTaxBreakup = null;
				List<FlightFeesBreakup> childPaxFeeBreakup = null;

				List<FlightTaxBreakup> infantPaxTaxBreakup = null;
				List<FlightFeesBreakup> infantPaxFeeBreakup = null;

				for (int y = 0; y < pricedItineraryList.size(); y++) {
					Element airItineraryPriceEle = pricedItineraryList.get(y);
					List<Element> airItineraryList = airItineraryPriceEle
							.getChildren("AirItinerary", soapNs);
					List<Element> airItineraryPricingInfoList = airItineraryPriceEle
							.getChildren("AirItineraryPricingInfo", soapNs);
					
					for (int z = 0; z < airItineraryPricingInfoList.size(); z++) {
						Element airItineraryPricingInfoEle = airItineraryPricingInfoList
								.get(z);
						List<Element> itinTotalFareList = airItineraryPricingInfoEle
								.getChildren("ItinTotalFare", soapNs);

						for (int a = 0; a < itinTotalFareList.size(); a++) {
							Element itinTotalFareEle = itinTotalFareList.get(a);
							Element baseFare = itinTotalFareEle.getChild(
									"BaseFare", soapNs);
							Element totalFare = itinTotalFareEle.getChild(
									"TotalFare", soapNs);

							CallLog
							.info(9,
									new StringBuilder()
											.append(" inside  Air Arabia Price   totalFare ")
											.append(totalFare).toString());
							CallLog
							.info(9,
									new StringBuilder()
											.append(" inside  Air Arabia Price   baseFare ")
											.append(baseFare).toString());
							Element totalEquivFare = itinTotalFareEle
									.getChild("TotalEquivFare", soapNs);
							Element totalFareWithCCFee = itinTotalFareEle
									.getChild("TotalFareWithCCFee", soapNs);
							Element totalEquivFareWithCCFee = itinTotalFareEle
									.getChild("TotalEquivFareWithCCFee", soapNs);

							flightFare.setCurrency(agencyCurrency);

							// totalFareOf and totalBaseFareOf keep the values from the last
							// ItinTotalFare read. Fare-level totals set further down and the value
							// appended to totalfare come from them.
							totalFareOf = Double.parseDouble(totalFare
									.getAttributeValue("Amount"));
							totalBaseFareOf = Double.parseDouble(baseFare
									.getAttributeValue("Amount"));

							CallLog
							.info(9,
									new StringBuilder()
											.append(" inside  Air Arabia Price   currencyRate==> ")
											.append(
													Double
															.parseDouble(currencyRate))
											.toString());

							CallLog
									.info(
											9,
											new StringBuilder()
													.append(" inside  Air Arabia Price   totalBaseFareOf==> ")
													.append(
															totalBaseFareOf)
													.toString());

							CallLog.info(9,
									new StringBuilder().append(
											" inside  Air Arabia Price   totalFareOf==> ")
											.append(totalFareOf).toString());

							CallLog
									.info(
											9,
											new StringBuilder()
													.append(
															" inside  Air Arabia Price   totalFareOf with currency rate==> ")
													.append(
															Double
																	.parseDouble(baseFare
																			.getAttributeValue("Amount"))
																	* Double
																			.parseDouble(currencyRate))
													.toString());

							flightFare.setCabinClass("ECONOMY");

							String totalNetCurrencyCode = baseFare
									.getAttributeValue("CurrencyCode");
							String totalNetDecimalPlaces = baseFare
									.getAttributeValue("DecimalPlaces");

							String totalFareCurrencyCode = totalFare
									.getAttributeValue("CurrencyCode");
							String totalFareDecimalPlaces = totalFare
									.getAttributeValue("DecimalPlaces");

							String totalEquivFareAmount = totalEquivFare
									.getAttributeValue("Amount");
							String EquivfareCurrencyCode = totalEquivFare
									.getAttributeValue("CurrencyCode");
							String EquivfareDecimalPlaces = totalEquivFare
									.getAttributeValue("DecimalPlaces");

							String totalWithCCAmount = totalFareWithCCFee
									.getAttributeValue("Amount");
							String totalWithCCCurrencyCode = totalFareWithCCFee
									.getAttributeValue("CurrencyCode");
							String CCDecimalPlaces = totalFareWithCCFee
									.getAttributeValue("DecimalPlaces");

							String totalEquivFareWithCCFeeAmount = totalEquivFareWithCCFee
									.getAttributeValue("Amount");
							String totalEquivFareWithCCFeeCurrencyCode = totalEquivFareWithCCFee
									.getAttributeValue("CurrencyCode");
							// The decimal-places values read here are not used to scale any
							// amount. Amounts are taken exactly as the Amount attribute gives
							// them.
							totalFareWithCCFee.getAttributeValue("DecimalPlaces");

						}

						// Totals computed in the loop above are reused by every passenger
						// breakdown of this pricing info.
						List<Element> fareBreakupDownsList = airItineraryPricingInfoEle
								.getChildren("PTC_FareBreakdowns", soapNs);

						double totalBaseFareAdult = 0;
						double totalBaseFareChild = 0;
						double totalBaseFareInfant = 0;

						for (int b = 0; b < fareBreakupDownsList.size(); b++) {
							Element fareBreakupDownsFareEle = fareBreakupDownsList
									.get(b);

							List<Element> fareBreakupDownList = fareBreakupDownsFareEle
									.getChildren("PTC_FareBreakdown", soapNs);
							
							CallLog.info(9,
									new StringBuilder().append(className).append("=======fareBreakupDownList============>").append(
											fareBreakupDownList.size())
											.toString());

							double taxTotalSum = 0;
							double taxTotalActualSum = 0;
							double feeTotalSum = 0;
							Element fareBreakupDownFareEle = null;
							// Becomes true only after an adult breakdown that carries at least one
							// Fee element. An adult breakdown with no fees does not trigger the
							// skip.
							boolean adultFeeAdded = false;
							for (int c = 0; c < fareBreakupDownList.size(); c++) {
								
								CallLog.info(9,
										new StringBuilder().append(className).append("=======aaaa============>").toString());
								
								fareBreakupDownFareEle = fareBreakupDownList
										.get(c);
								Element passengerTypeQuantity = fareBreakupDownFareEle
										.getChild("PassengerTypeQuantity", soapNs);

								String passengerTypeFareQuantity = passengerTypeQuantity
										.getAttributeValue("Quantity");
								String passengerTypeCode = passengerTypeQuantity
										.getAttributeValue("Code");
								
								// once adult fees have been collected, further adult breakdowns are skipped
								if(adultFeeAdded && "ADT".equals(passengerTypeQuantity.getAttributeValue("Code")))
									continue;
								
								if ("ADT".equals(passengerTypeQuantity
										.getAttributeValue("Code"))) {
									
									CallLog.info(9,
											new StringBuilder().append(className).append("=======bbb============>").toString());
									
									adultPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									adultPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("CHD".equals(passengerTypeQuantity
										.getAttributeValue("Code"))) {
									childPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									childPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								if ("INF".equals(passengerTypeQuantity
										.getAttributeValue("Code"))) {
									infantPaxTaxBreakup = new ArrayList<FlightTaxBreakup>();
									infantPaxFeeBreakup = new ArrayList<FlightFeesBreakup>();
								}
								
								CallLog.info(9,
										new StringBuilder().append(className).append("=======ccc============>").toString());
								
								Element fareBasisCodes = fareBreakupDownFareEle
										.getChild("FareBasisCodes", soapNs);
								
								// Only the first FareBasisCode is used as the fare type code, even
								// when several are present.
								String fareBasisCode = fareBasisCodes.getChildTextTrim("FareBasisCode", soapNs);

								CallLog.info(9,
										new StringBuilder().append(className).append("=======ddd=====sdashdg=======>").append(
												fareBasisCodes.getChildTextTrim("FareBasisCode", soapNs))
										.toString());
								
								
								List<Element> fareBasisCodesList = fareBasisCodes
										.getChildren("FareBasisCode", soapNs);
								
								List<Element> passengerFareList = fareBreakupDownFareEle
										.getChildren("PassengerFare", soapNs);

								Element passengerTravelerRefNumber = fareBreakupDownFareEle
										.getChild("TravelerRefNumber", soapNs);
								
								// The fare keeps the RPH of the last breakdown processed, whatever
								// its passenger type.
								String passengerTravelerRefNumbers = passengerTravelerRefNumber
								.getAttributeValue("RPH");

								for (int e = 0; e < passengerFareList.size(); e++) {
									
									flightFare.setCabinClass("ECONOMY");
										
									Element passengerFareChildrenEle = (Element) passengerFareList
											.get(e);

									Element passengerBaseFareChild = passengerFareChildrenEle
											.getChild("BaseFare", soapNs);

									Element passengerTotalFareChild = passengerFareChildrenEle
											.getChild("TotalFare", soapNs);

									Element passengerTaxesChild = passengerFareChildrenEle
											.getChild("Taxes", soapNs);

									Element passengerFeesChild = passengerFareChildrenEle
											.getChild("Fees", soapNs);

									List<Element> passengerFareTaxList = passengerTaxesChild
											.getChildren("Tax", soapNs);

									List<Element> passengerFareFeeList = passengerFeesChild
											.getChildren("Fee", soapNs);

									String passengerBaseFareAmount = passengerBaseFareChild
											.getAttributeValue("Amount");
									String passengerTotalFareAmount = passengerTotalFareChild
											.getAttributeValue("Amount");

							        // totalNet is scaled by quantity, which is 0.00 here. Its
							        // formatted value is not stored on the fare.
							        totalNet = totalNet+ Double.parseDouble(passengerTotalFareAmount)* quantity;
		                            // "#.00" always prints two decimals, e.g. 1234.5 gives
		                            // "1234.50".
		                            String passengerNetAmount =df.format(totalNet);
									

									String passengerBaseFareCCCode = passengerBaseFareChild
									.getAttributeValue("CurrencyCode");

									if ("ADT".equals(passengerTypeQuantity
											.getAttributeValue("Code"))) {
										
										
										
										// Per-passenger amounts are multiplied by the passenger
										// count and the currency rate. For example, base 100,
										// Quantity 2 and rate 3.5 give an adult base fare of 700.
										flightFare
										.setAdultBaseFare(Double
												.parseDouble(passengerBaseFareAmount)
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));
										
										flightFare.setRph(passengerTravelerRefNumbers);
										
										// Tax is derived as total minus base rather than taken
										// from the Tax elements. For example, total 150, base 100,
										// Quantity 2 and rate 3.5 give 350.
										flightFare
										.setAdultTax((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));

										
										// Fees are always reported as zero per passenger type. Fee
										// amounts appear only in the fee breakup lists.
										flightFare.setAdultFees(0);

									}

									if ("CHD".equals(passengerTypeQuantity
											.getAttributeValue("Code"))) {
										
										flightFare
										.setChildBaseFare(Double
												.parseDouble(passengerBaseFareAmount)
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));
								        flightFare.setRph(passengerTravelerRefNumbers);
										
										// This value is unconverted, unlike the child tax below,
										// and it is overwritten after this breakdown by the
										// itinerary-level figure.
										flightFare
										.setActualTotalTaxFare((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity));
										
										flightFare
										.setChildTax((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));

										
										 flightFare.setChildFees(0);

									}
									if ("INF".equals(passengerTypeQuantity
											.getAttributeValue("Code"))) {
										
										flightFare
										.setInfantBaseFare(Double
												.parseDouble(passengerBaseFareAmount)
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));
								        flightFare.setRph(passengerTravelerRefNumbers);
										
										// This is overwritten after this breakdown in the same way
										// as the child value.
										flightFare
										.setActualTotalTaxFare((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity));
										
										flightFare
										.setInfantTax((Double
												.parseDouble(passengerTotalFareAmount) - Double
												.parseDouble(passengerBaseFareAmount))
												* Double
														.parseDouble(passengerTypeFareQuantity)
												* Double
														.parseDouble(currencyRate));

										 flightFare.setInfantFees(0);

									}
									
									// This holds the passenger total fare and is not read again.
									totalBaseFareAdult =Double.parseDouble(passengerTotalFareAmount);
									// This uses the itinerary-level base fare, not the passenger
									// one, so every passenger fare sets the same value.
									flightFare.setTotalBaseFare(totalBaseFareOf * Double.parseDouble(currencyRate));

									FlightTaxBreakup flightTaxBreakup = null;

									double taxSum = 0, taxSumActual = 0;

									for (int f = 0; f < passengerFareTaxList.size(); f++) {
										Element passengerFareTaxEle = passengerFareTaxList
												.get(f);

										String paxtaxAmount = passengerFareTaxEle
												.getAttributeValue("Amount");

										String passengerFareTaxCurrencyCode = passengerFareTaxEle
												.getAttributeValue("CurrencyCode");
										String passengerFareTaxCurrencyDesc = passengerFareTaxEle
												.getAttributeValue("TaxCode");
										String passengerFareTaxName = passengerFareTaxEle
												.getAttributeValue("TaxName");

										flightTaxBreakup = new FlightTaxBreakup();

										// The breakup entry carries the converted amount. taxSum
										// below accumulates the same tax unconverted but
										// multiplied by passenger count.
										flightTaxBreakup
												.setTaxAmount(Double
														.parseDouble(passengerFareTaxEle
																.getAttributeValue("Amount"))
														* Double
																.parseDouble(currencyRate));

										flightTaxBreakup
												.setTaxCode(passengerFareTaxEle
														.getAttributeValue("TaxCode"));

								

										if ("ADT".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {

											taxSum+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											taxSumActual+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											
										
											// Each tax entry is added once per passenger type, not
											// once per passenger. Quantity is applied only to the
											// sums.
											adultPaxTaxBreakup
													.add(flightTaxBreakup);

										}

										if ("CHD".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {

									taxSumActual+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
									taxSum+=Double.parseDouble(paxtaxAmount)
									* Double
											.parseDouble(passengerTypeFareQuantity);
									

											childPaxTaxBreakup
													.add(flightTaxBreakup);

										}
										if ("INF".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {

											taxSumActual+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											taxSum+=Double.parseDouble(paxtaxAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
									
											infantPaxTaxBreakup
													.add(flightTaxBreakup);

										}

									}
									taxTotalSum+=taxSum;
									taxTotalActualSum+=taxSumActual;
									
									flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
									flightFare.setFareTypeCode(fareBasisCode);

									// The same list objects are handed over on every pass, so tax
									// entries added by later breakdowns also appear in the fare.
									flightFare
											.setPaxAdtTaxBreakup(adultPaxTaxBreakup);
									flightFare
											.setPaxChdTaxBreakup(childPaxTaxBreakup);
									flightFare
											.setPaxInfTaxBreakup(infantPaxTaxBreakup);
									
									
									// Baggage is always reported as none for every passenger type.
									flightFare.setAdultAllowedCheckinBaggage("No Baggage");
									flightFare.setChildAllowedCheckinBaggage("No Baggage");
									flightFare.setInfantAllowedCheckinBaggage("No Baggage");
									
									double feeSum=0;
									 double feeActualSum=0;
									
									FlightFeesBreakup flightFeeBreakup = null;
									for (int g = 0; g < passengerFareFeeList.size(); g++) {

										flightFeeBreakup = new FlightFeesBreakup();
										Element passengerFareFeeEle = passengerFareFeeList
												.get(g);

										// The fee amount is converted with the rate, matching the
										// tax breakup entries.
										flightFeeBreakup
												.setFeesAmount(Double
														.parseDouble(passengerFareFeeEle
																.getAttributeValue("Amount"))
														* Double
																.parseDouble(currencyRate));
										flightFeeBreakup
												.setFeesCode(passengerFareFeeEle
														.getAttributeValue("FeeCode"));

										String passengerFareFeeAmount = passengerFareFeeEle
												.getAttributeValue("Amount");

										String passengerFareFeeCurrencyCode = passengerFareFeeEle
												.getAttributeValue("CurrencyCode");

										String passengerFareFeeDecimalPlaces = passengerFareFeeEle
												.getAttributeValue("DecimalPlaces");

										String passengerFareFeeFeeCode = passengerFareFeeEle
												.getAttributeValue("FeeCode");

							

										if ("ADT".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {
											
											feeSum+= Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
											feeActualSum+=Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity);
									
											adultPaxFeeBreakup
													.add(flightFeeBreakup);
											// From here on, later ADT breakdowns are skipped (see
											// the check near the top of this loop).
											adultFeeAdded = true;

										}
										
										if ("CHD".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {
											
											// Child and infant fee sums include the currency rate.
											// The adult fee sum above does not.
											feeSum+=Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity)
											* Double
											.parseDouble(currencyRate);
											
											childPaxFeeBreakup
													.add(flightFeeBreakup);

										}
										
										if ("INF".equals(passengerTypeQuantity
												.getAttributeValue("Code"))) {
											
											feeSum+=Double.parseDouble(passengerFareFeeAmount)
											* Double
													.parseDouble(passengerTypeFareQuantity)
											* Double
											.parseDouble(currencyRate);
											
											infantPaxFeeBreakup
													.add(flightFeeBreakup);

										}
										
										flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
									}
									
									feeTotalSum+=feeSum;

                                    CallLog.info(9,
											new StringBuilder().append(className).append("======feeTotalSum===========>").append(
													feeTotalSum)
											.toString());
                                    
                                    CallLog.info(9,
											new StringBuilder().append(className).append("======taxTotalSum===========>").append(
													taxTotalSum)
											.toString());
									
									CallLog.info(9,
											new StringBuilder().append(className).append("======currencyRate===========>").append(
													Double.parseDouble(currencyRate))
											.toString());
									
									flightFare.setPaxAdtFeesBreakup(adultPaxFeeBreakup);
									flightFare.setPaxChdFeesBreakup(childPaxFeeBreakup);
									flightFare.setPaxInfFeesBreakup(infantPaxFeeBreakup);

								}
								// These fare-level totals are set again after every breakdown.
								// They depend only on the ItinTotalFare values, so the last pass
								// leaves the same result.
								flightFare.setTotalFees(0);
								// Actual values are in the supplier's currency. The two totals
								// after them are converted, e.g. total 500, base 400 and rate 3.5
								// give a converted tax of 350.
								flightFare.setActualTotalTaxFare(totalFareOf-totalBaseFareOf);
                            flightFare.setActualTotalBaseFare(totalBaseFareOf);
                            flightFare.setActualTotalFare(totalFareOf);
                            flightFare.setTotalBaseFare(totalBaseFareOf * Double.parseDouble(currencyRate));
                            flightFare.setTotalTax((totalFareOf-totalBaseFareOf)* Double.parseDouble(currencyRate));

                            
                            
								CallLog.info(9,
										new StringBuilder().append(className).append("======feeTotalSum==after conversion=========>").append(
												feeTotalSum * Double.parseDouble(currencyRate))
										.toString());
								CallLog.info(9,
										new StringBuilder().append(className).append("======taxtotalsum==after conversion=========>").append(
												taxTotalSum * Double.parseDouble(currencyRate))
										.toString());
								CallLog.info(9,
										new StringBuilder().append(className).append("======totalBaseFareOf==after conversion=========>").append(
												totalBaseFareOf * Double.parseDouble(currencyRate))
										.toString());
							}
						}

					}
					

				}
			}
		} catch (Exception e) {
			CallLog.info(9,
					new StringBuilder().append(className).append("=======parseFlightFare==========in exception==>").append(
							e).toString());
			
			CallLog.info(9,
					new StringBuilder().append(className).append("=======parseFlightFare==========in exception==>").append(
							e.getMessage()).toString());
		}
		// totalFareOf is unconverted, and 0.0 if no ItinTotalFare was parsed. It is appended even
		// when parsing failed.
		totalfare.append(totalFareOf);
		return flightFare;
	}
}
