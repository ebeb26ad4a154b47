package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseBean;
import com.ws.services.flight.bean.amadeus.farerule.FareRuleResponseLabelBean;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightCancelResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {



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
						if((((Element)ruleInfoGrpEle.getChild("mnrCatInfo")).getChild("descriptionInfo").getChildText("number")).equals("33") &&
								(!flightFare.getRefundableInfo().equalsIgnoreCase("NON-REFUNDABLE"))) {
							mnrMonInfoList = ruleInfoGrpEle.getChildren("mnrMonInfoGrp");
							if(mnrMonInfoList!=null && mnrMonInfoList.size()>0) {

								for(int v=0;v<mnrMonInfoList.size();v++) {
									mnrMonInfoGrpEle = (Element)mnrMonInfoList.get(v);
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
						if(((Element)ruleInfoGrpEle.getChild("mnrCatInfo")).getChild("descriptionInfo").getChildText("number").equals("31")) {
							mnrMonInfoList = ruleInfoGrpEle.getChildren("mnrMonInfoGrp");
							if(mnrMonInfoList!=null && mnrMonInfoList.size()>0) {

								for(int v=0;v<mnrMonInfoList.size();v++) {
									mnrMonInfoGrpEle = (Element)mnrMonInfoList.get(v);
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

}
