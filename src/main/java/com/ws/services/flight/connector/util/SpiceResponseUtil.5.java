package com.ws.services.flight.connector.util;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class SpiceResponseUtil {

	/**
	 * 
	 * @param iternaryResponse
	 *            xml response
	 * @return Map containing segmentKey & fareSellKey and tax map
	 */
	public Map<String, Map<String, String>> getItenaryTaxDetailForOneway(
			String iternaryResponse) {
		String logStr = "[SpiceResponseUtil][getItenaryTaxDetailForOneway]";
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		Map<String, Map<String, String>> journeyTaxMapping = new HashMap<String, Map<String, String>>();
		try {
			// Get iternary response xml and create xml document object
			Document iteneraryDocument = ParamMappingUtil
					.parseXML(iternaryResponse);
			// Expression as string
			String jrnyListExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey";
			XPath jrnyListPath = XPath.newInstance(jrnyListExpression);
			List<Element> journeyList = jrnyListPath
					.selectNodes(iteneraryDocument);
			if (journeyList != null && !journeyList.isEmpty()) {
				for (int i = 0; i < journeyList.size(); i++) {
					Map<String, String> taxDetail = new HashMap<String, String>();
					Element jrnyElement = journeyList.get(i);
					jrnyElement.getChildText("JourneySellKey");
					Element segmentsEle = jrnyElement.getChild("Segments");
					List<Element> segmentList = segmentsEle
							.getChildren("Segment");
					int segCounter = 0;
					StringBuilder clubedSegmentSellKey = null;
					StringBuilder clubedFareSellKey = null;
					if (segmentList != null && !segmentList.isEmpty()) {
						clubedSegmentSellKey = new StringBuilder();
						clubedFareSellKey = new StringBuilder();
						for (Iterator iterator2 = segmentList.iterator(); iterator2
								.hasNext();) {
							Element segmentEle = (Element) iterator2.next();
							String segmentSellKey = segmentEle
									.getChildText("SegmentSellKey");
							String fareSellKey = "";
							if (segmentEle.getChild("Fares").getChild("Fare")
									.getChild("PaxFares").getChildren("PaxFare") != null) {
								List<Element> paxFareList = segmentEle.getChild("Fares")
										.getChild("Fare")
										.getChild("PaxFares")
										.getChildren("PaxFare");
								Element fareEle = segmentEle.getChild("Fares")
										.getChild("Fare");
								fareSellKey = fareEle
										.getChildText("FareSellKey");
								for (Iterator iterator3 = paxFareList
										.iterator(); iterator3.hasNext();) {
									Element paxFareEle = (Element) iterator3.next();
									String paxType = paxFareEle.getChildText("PaxType");
									List<Element> bookingServiceChargeList = paxFareEle
											.getChild("ServiceCharges")
											.getChildren("BookingServiceCharge");
									for (Iterator iterator4 = bookingServiceChargeList
											.iterator(); iterator4.hasNext();) {
										Element serviceChargeEle = (Element) iterator4
												.next();
										String chargeCode = serviceChargeEle
												.getChildText("ChargeCode");
										String taxAmount = serviceChargeEle
												.getChildText("Amount");
										// Service charges without a ChargeCode are skipped and
										// never create a key.
										if (chargeCode != null
												&& !chargeCode.isEmpty()) {
											// Charges are summed per "paxType_chargeCode" key
											// across all segments of this journey, so the same
											// code on two segments yields one combined amount.
											String previousKeyValue = taxDetail
													.get(paxType + "_"
															+ chargeCode);
											if (previousKeyValue != null) {
												double interMediateTax = Double
														.parseDouble(previousKeyValue)
														+ Double.parseDouble(ParamMappingUtil
																.getStringParameter(
																		taxAmount,
																		"0"));
												// Running totals are stored as formatted strings and
												// parsed back on each addition, so every sum is
												// rounded to two decimals as it goes; "#.##" also
												// drops trailing zeros, so 10.5 + 2 is stored as
												// "12.5" and 10 + 2 as "12".
												taxDetail
														.put(paxType
																+ "_"
																+ chargeCode,
																twoDForm.format(interMediateTax));
											} else {
												taxDetail
														.put(paxType
																+ "_"
																+ chargeCode,
																twoDForm.format(Double.parseDouble(ParamMappingUtil
																		.getStringParameter(
																				taxAmount,
																				"0"))));
											}
										}
									}

								}

							}

							// The first segment is appended without a separator so the joined keys
							// never start with "^".
							if (segCounter == 0) {
								clubedSegmentSellKey.append(segmentSellKey);
								clubedFareSellKey.append(fareSellKey);
							} else {
								clubedSegmentSellKey.append("^").append(
										segmentSellKey);
								clubedFareSellKey.append("^").append(
										fareSellKey);
							}
							segCounter++;
						}

						XPath passengerListPath = XPath
								.newInstance("/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger");
						List<Element> passengerList = passengerListPath
								.selectNodes(iteneraryDocument);
						if (passengerList != null && !passengerList.isEmpty()) {
							// Only the first INFT fee found on an ADT passenger is used; both
							// loops stop as soon as one is found, so infant charges on later
							// adults are not added.
							Element infantPaxFeeEle = null;
							for (Iterator iterator1 = passengerList.iterator(); iterator1
									.hasNext();) {
								Element passenger = (Element) iterator1.next();
								String paxType = passenger
										.getChild("PassengerTypeInfos")
										.getChild("PassengerTypeInfo")
										.getChildText("PaxType");
								Element passengerFeeEle;
								List<Element> passengerFeeList = passenger
										.getChild("PassengerFees").getChildren(
												"PassengerFee");
								if (passengerFeeList != null
										&& !passengerFeeList.isEmpty()) {
									for (Iterator iterator = passengerFeeList
											.iterator(); iterator.hasNext();) {
										passengerFeeEle = (Element) iterator
												.next();
										if (passengerFeeEle.getChildText(
												"FeeCode").equals("INFT")
												&& paxType.equals("ADT")) {
											infantPaxFeeEle = passengerFeeEle;
											break;
										}
									}

								}
								if (infantPaxFeeEle != null)
									break;
							}

							if (infantPaxFeeEle != null) {
								List<Element> serviceFeeList = infantPaxFeeEle
										.getChild("ServiceCharges").getChildren(
												"BookingServiceCharge");
								for (Iterator iterator1 = serviceFeeList
										.iterator(); iterator1.hasNext();) {
									Element serviceFeeEle = (Element) iterator1
											.next();
									String chargeCode = serviceFeeEle
											.getChildText("ChargeCode");
									// Infant charges come from the adult's INFT passenger fee
									// rather than from a PaxFare, and are stored under "INF_" keys
									// alongside this journey's fare taxes.
									String paxType = "INF";
									double taxAmount = Double.parseDouble(ParamMappingUtil
											.getStringParameter(
													serviceFeeEle
															.getChildText("Amount"),
													"0"));
									String previousKeyValue = taxDetail
											.get(paxType + "_" + chargeCode);
									if (previousKeyValue != null) {
										double interMediateTax = Double
												.parseDouble(previousKeyValue)
												+ taxAmount;
										taxDetail
												.put(paxType + "_" + chargeCode,
														twoDForm.format(interMediateTax));
									} else {
										taxDetail.put(
												(paxType + "_" + chargeCode),
												twoDForm.format(taxAmount));
									}
								}

							}
						}
						// Key is the segment sell keys joined by "^", then "#", then the fare sell
						// keys joined the same way; two segments S1/F1 and S2/F2 give
						// "S1^S2#F1^F2". Journeys with no Segment children add no entry.
						journeyTaxMapping.put(clubedSegmentSellKey.toString()
								+ "#" + clubedFareSellKey.toString(), taxDetail);
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(2, logStr
					+ "Exception :: error cause = " + e);
			CallLog.printStackTrace(2, e);
		}
		CallLog.info(2, logStr
				+ "journeyTaxMapping= " + journeyTaxMapping);
		return journeyTaxMapping;
	}

	/**
	 * 
	 * @param iternaryResponse
	 *            xml response
	 * @return taxDetail
	 */
	public Map<String, String> getItenaryTaxDetail(String iternaryResponse) {
		String logStr = "[SpiceResponseUtil][getItenaryTaxDetail]";
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		HashMap<String, String> taxDetail = new HashMap<String, String>();
		List taxAmountList;
		List taxNameList;
		XPath taxNamePath;
		XPath taxAmountPath;
		try {
			// Get iternary response xml and create xml document object
			Document iteneraryDocument = ParamMappingUtil
					.parseXML(iternaryResponse);
			// Expression as string
			String taxAmountExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge/Amount";
			String taxNameExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge/ChargeCode";
			taxAmountPath = XPath.newInstance(taxAmountExpression);
			taxNamePath = XPath.newInstance(taxNameExpression);

			// Select all tax value node
			taxAmountList = taxAmountPath.selectNodes(iteneraryDocument);
			taxNameList = taxNamePath.selectNodes(iteneraryDocument);
			// Traverse Iternary
			for (int i = 0; i <= taxAmountList.size() - 1; i++) {
				Element amountElement = (Element) taxAmountList.get(i);
				Element nameElement = (Element) taxNameList.get(i);
				String tax = amountElement.getText().trim();
				String taxLevelName = nameElement.getText().trim();
				double interMediateTax = 0;
				String previousKeyValue = "";
				// Charges with a blank ChargeCode are skipped.
				if (taxLevelName == null || taxLevelName.equals("")) {
					continue;
				}
				// Else fill tax key-pair
				else {
					previousKeyValue = taxDetail.get("ADT_" + taxLevelName);
					if (previousKeyValue != null) {
						interMediateTax = Double.parseDouble(previousKeyValue)
								+ Double.parseDouble(tax);
						taxDetail.put("ADT_" + taxLevelName,
								twoDForm.format(interMediateTax));
					} else {
						taxDetail.put("ADT_" + taxLevelName,
								twoDForm.format(Double.parseDouble(tax)));
					}
				}
			}

			// Expression as string
			taxAmountExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[2]/ServiceCharges/BookingServiceCharge/Amount";
			taxNameExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[2]/ServiceCharges/BookingServiceCharge/ChargeCode";
			taxAmountPath = XPath.newInstance(taxAmountExpression);
			taxNamePath = XPath.newInstance(taxNameExpression);

			// Select all tax value node
			taxAmountList = taxAmountPath.selectNodes(iteneraryDocument);
			taxNameList = taxNamePath.selectNodes(iteneraryDocument);
			// Traverse Iternary
			for (int i = 0; i <= taxAmountList.size() - 1; i++) {
				Element amountElement = (Element) taxAmountList.get(i);
				Element nameElement = (Element) taxNameList.get(i);
				String tax = amountElement.getText().trim();
				String taxLevelName = nameElement.getText().trim();
				double interMediateTax = 0;
				String previousKeyValue = "";
				if (taxLevelName == null || taxLevelName.equals("")) {
					continue;
				}
				// Else fill tax key-pair
				else {
					previousKeyValue = taxDetail.get("CHD_" + taxLevelName);
					if (previousKeyValue != null) {
						interMediateTax = Double.parseDouble(previousKeyValue)
								+ Double.parseDouble(tax);
						taxDetail.put("CHD_" + taxLevelName,
								twoDForm.format(interMediateTax));
					} else {
						taxDetail.put("CHD_" + taxLevelName,
								twoDForm.format(Double.parseDouble(tax)));
					}
				}
			}

			// Expression as string
			taxAmountExpression = "/Envelope//Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount";
			taxNameExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode";
			String chargeTypeExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType";
			// Expression as object
			taxAmountPath = XPath.newInstance(taxAmountExpression);
			taxNamePath = XPath.newInstance(taxNameExpression);
			XPath chargeTypePath = XPath.newInstance(chargeTypeExpression);

			// Select all tax value node
			taxAmountList = taxAmountPath.selectNodes(iteneraryDocument);
			taxNameList = taxNamePath.selectNodes(iteneraryDocument);
			List chargeTypeList = chargeTypePath.selectNodes(iteneraryDocument);

			// Traverse Iternary
			for (int i = 0; i <= taxAmountList.size() - 1; i++) {
				Element amountElement = (Element) taxAmountList.get(i);
				Element nameElement = (Element) taxNameList.get(i);
				// Charge types are paired with amounts by the same index.
				Element chargeTypeElement = (Element) chargeTypeList.get(i);

				String tax = amountElement.getText().trim();
				String taxLevelName = nameElement.getText().trim();
				String chargeType = chargeTypeElement.getText().trim();

				double interMediateTax = 0;
				String previousKeyValue = "";
				if (taxLevelName == null || taxLevelName.equals("")) {
					continue;
				}
				// Else fill tax key-pair
				else {
					previousKeyValue = taxDetail.get("INF_" + taxLevelName);
					if (previousKeyValue != null) {
						interMediateTax = Double.parseDouble(previousKeyValue)
								+ Double.parseDouble(tax);
						taxDetail.put("INF_" + taxLevelName,
								twoDForm.format(interMediateTax));
					} else {
						taxDetail.put("INF_" + taxLevelName,
								twoDForm.format(Double.parseDouble(tax)));
					}

					// An IncludedTax charge is already inside the infant fee, so it is subtracted
					// from INF_INFT; with INF_INFT at 1500 and an included tax of 250, INF_INFT
					// becomes 1250. This needs the INFT charge to appear before the included tax
					// in the list, since INF_INFT is read here.
					if (chargeType.equalsIgnoreCase("IncludedTax")) {
						double baseFareD = Double.parseDouble(taxDetail
								.get("INF_INFT").toString());
						double taxIncludedD = Double.parseDouble(taxDetail.get(
								"INF_" + taxLevelName).toString());

						taxDetail.put("INF_INFT",
								twoDForm.format((baseFareD - taxIncludedD)));
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(2, logStr
					+ "getItenaryTaxDetail Error while creating iternary request xml :: error cause = "
					+ e);
			CallLog.printStackTrace(2, e);
		}
		CallLog.info(2, logStr + "taxDetail= "
				+ taxDetail);
		return taxDetail;
	}

	/**
	 * 
	 * @param iternaryResponse
	 *            xml response
	 * @return Map
	 */
	public Map<String, Map<String, String>> getItenaryTaxDetailForRoundTrip(
			String iternaryResponse) {

		String logStr = "[SpiceResponseUtil][getItenaryTaxDetailForRoundTrip]";
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		Map<String, Map<String, String>> roundTripTaxMapping = new HashMap<String, Map<String, String>>();
		try {
			// Create xml document object from iternary response

			Document iteneraryDocument = ParamMappingUtil
					.parseXML(iternaryResponse);
			// Expression as string
			String jrnyListExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey";
			// Expression as object
			XPath jrnyListPath = XPath.newInstance(jrnyListExpression);
			List<Element> journeyList = jrnyListPath
					.selectNodes(iteneraryDocument);
			if (journeyList != null && !journeyList.isEmpty()) {
				for (int i = 0; i < journeyList.size(); i++) {
					Map<String, String> taxDetail = new HashMap<String, String>();
					Element jrnyElement = journeyList.get(i);
					Element segmentsEle = jrnyElement.getChild("Segments");
					List<Element> segmentList = segmentsEle
							.getChildren("Segment");
					// Unlike the one-way method, no sell keys are collected here; journeys are
					// identified only by their position.
					for (Element segmentEle : segmentList) {
						if (segmentEle.getChild("Fares").getChild("Fare")
								.getChild("PaxFares").getChildren("PaxFare") != null) {
							List<Element> paxFareList = segmentEle
									.getChild("Fares").getChild("Fare")
									.getChild("PaxFares")
									.getChildren("PaxFare");
							for (Element paxFareEle : paxFareList) {
								String paxType = paxFareEle.getChildText("PaxType");
								// Get ServiceCharges
								List<Element> bookingServiceChargeList = paxFareEle
										.getChild("ServiceCharges").getChildren(
												"BookingServiceCharge");
								for (Element serviceChargeEle : bookingServiceChargeList) {
									String chargeCode = serviceChargeEle
											.getChildText("ChargeCode");
									String taxAmount = serviceChargeEle
											.getChildText("Amount");
									if (chargeCode != null
											&& !chargeCode.isEmpty()) {
										String previousKeyValue = taxDetail
												.get(paxType + "_" + chargeCode);
										if (previousKeyValue != null) {
											double interMediateTax = Double
													.parseDouble(previousKeyValue)
													+ Double.parseDouble(ParamMappingUtil
															.getStringParameter(
																	taxAmount,
																	"0"));
											taxDetail
													.put(paxType + "_"
															+ chargeCode,
															twoDForm.format(interMediateTax));
										} else {
											taxDetail
													.put(paxType + "_"
															+ chargeCode,
															twoDForm.format(Double.parseDouble(ParamMappingUtil
																	.getStringParameter(
																			taxAmount,
																			"0"))));
										}
									}
								}
							}
						}
					}

					// Infant fee for adult
					Element infantPaxFeeEle = null;
					XPath passengerListPath = XPath
							.newInstance("/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger");
					List<Element> passengerList = passengerListPath
							.selectNodes(iteneraryDocument);
					if (passengerList != null && !passengerList.isEmpty()) {
						for (Element passenger : passengerList) {
							String paxType = passenger
									.getChild("PassengerTypeInfos")
									.getChild("PassengerTypeInfo")
									.getChildText("PaxType");
							List<Element> passengerFeeList = passenger
									.getChild("PassengerFees").getChildren(
											"PassengerFee");
							if (passengerFeeList != null
									&& !passengerFeeList.isEmpty()) {
								for (Element passengerFeeEle : passengerFeeList) {
									if (passengerFeeEle.getChildText("FeeCode")
											.equals("INFT")
											&& paxType.equals("ADT")) {
										infantPaxFeeEle = passengerFeeEle;
										break;
									}

								}
							}
							if (infantPaxFeeEle != null)
								break;
						}

						if (infantPaxFeeEle != null) {
							// Get service fee
							List<Element> serviceFeeList = infantPaxFeeEle
									.getChild("ServiceCharges").getChildren(
											"BookingServiceCharge");
							for (Element serviceFeeEle : serviceFeeList) {
								String chargeCode = serviceFeeEle
										.getChildText("ChargeCode");
								String paxType = "INF";
								double taxAmount = Double
										.parseDouble(ParamMappingUtil
												.getStringParameter(
														serviceFeeEle
																.getChildText("Amount"),
														"0"));
								String previousKeyValue = taxDetail
										.get(paxType + "_" + chargeCode);
								if (previousKeyValue != null) {
									double interMediateTax = Double
											.parseDouble(previousKeyValue)
											+ taxAmount;
									taxDetail.put(paxType + "_" + chargeCode,
											twoDForm.format(interMediateTax));
								} else {
									taxDetail.put(
											(paxType + "_" + chargeCode),
											twoDForm.format(taxAmount));
								}
							}

						}
					}
					// Only the first two journeys are kept, as "Onward" and "Return"; any further
					// journey is processed but dropped, and a single journey yields only "Onward".
					if (i == 0) {
						roundTripTaxMapping.put("Onward", taxDetail);
					}
					if (i == 1) {
						roundTripTaxMapping.put("Return", taxDetail);
					}
				}
			}

		} catch (Exception e) {
			CallLog.error(2, logStr
					+ "getItenaryTaxDetail Error while creating iternary request xml :: error cause = "
					+ e);
			CallLog.printStackTrace(2, e);
		}
		CallLog.info(2, logStr
				+ "roundTripTaxMapping= " + roundTripTaxMapping);
		return roundTripTaxMapping;
	}
	
	/**
	 * Get value is Refundable,changeable,Statutory Taxes Refundable and Non-changeable based on productClass and fareClassofService and fareBasic code
	 * 
	 */
    public String getRefundableInfo(String productClass,String fareClassOfService,String fareBasisCode) {
    	String fareInfo="";
    	// For NN, a fare counts as non-refundable when the class of service is one of the listed
    	// letters and the fare basis code starts with that same letter, or when the basis code is
    	// AP7 or AP14.
    	if(productClass.equalsIgnoreCase("NN")) {
    		if((fareBasisCode.startsWith("F") && fareClassOfService.equalsIgnoreCase("F"))||
				(fareBasisCode.startsWith("H") && fareClassOfService.equalsIgnoreCase("H"))||
				(fareBasisCode.startsWith("J") && fareClassOfService.equalsIgnoreCase("J"))||
				(fareBasisCode.startsWith("K") && fareClassOfService.equalsIgnoreCase("K"))||
				(fareBasisCode.startsWith("L") && fareClassOfService.equalsIgnoreCase("L"))||
				(fareBasisCode.startsWith("M") && fareClassOfService.equalsIgnoreCase("M"))||
				(fareBasisCode.startsWith("N") && fareClassOfService.equalsIgnoreCase("N"))||
				(fareBasisCode.startsWith("O") && fareClassOfService.equalsIgnoreCase("O"))||
				(fareBasisCode.startsWith("P") && fareClassOfService.equalsIgnoreCase("P"))||
				(fareBasisCode.startsWith("Q") && fareClassOfService.equalsIgnoreCase("Q"))||
				(fareBasisCode.startsWith("R") && fareClassOfService.equalsIgnoreCase("R"))||
				(fareBasisCode.startsWith("S") && fareClassOfService.equalsIgnoreCase("S"))||
				(fareBasisCode.startsWith("T") && fareClassOfService.equalsIgnoreCase("T"))||
				fareBasisCode.equalsIgnoreCase("AP7")||fareBasisCode.equalsIgnoreCase("AP14")) {
				fareInfo="Non-Refundable and Non-changeable";
    		} else {
    			fareInfo="";
    		} 		
    	} else if(productClass.equalsIgnoreCase("AB")) {
    		if((fareBasisCode.startsWith("A") && fareClassOfService.equalsIgnoreCase("A")) ||
			(fareBasisCode.startsWith("B") && fareClassOfService.equalsIgnoreCase("B")) ) {
    			fareInfo="Non-Refundable but Changeable";
    		} else {
    			fareInfo="";
    		}
    	} else if(productClass.equalsIgnoreCase("NF")) {
    		// For NF only the class of service is checked; the fare basis code is ignored.
    		if (fareClassOfService.equalsIgnoreCase("P1") || fareClassOfService.equalsIgnoreCase("P2")) {
				fareInfo = "Changeable and Statutory Taxes Refundable";
			} else {
				fareInfo="";
			}

		} else if (fareBasisCode.equalsIgnoreCase("AP7") || fareBasisCode.equalsIgnoreCase("AP14")) {
			fareInfo="Non-Refundable and Non-changeable";
		} else if (productClass.equalsIgnoreCase("HF")) {
			fareInfo="Refundable";
		} else {
			// Refundable for all other product classes
			fareInfo="Refundable";
		}
    	return fareInfo;
    }
}
