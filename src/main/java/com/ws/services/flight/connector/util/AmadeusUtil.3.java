package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Helpers that turn pricing replies into values stored on flight booking beans.
 */
public class AmadeusUtil {

	// Reads a fare informative pricing reply and records per-passenger checked baggage
	// allowances on the booking's one-way, round-trip or multi-city flight options.
	public void parseSegmentAndPassengerWiseBaggageDetails(String amadeusFareInformativePricingWithoutPNRResponseXml, FlightBookingRequestBean flightBookRequestBean) {
		String logStr = "[AmadeusUtil]parseSegmentAndPassengerWiseBaggageDetails>>";
		// Parsing and context creation happen before the try, so any exception they throw reaches
		// the caller instead of being logged here.
		Document amadeusFareInformativePricingWithoutPNRRespDocument  = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		try {
			Element fareAdultE = null;
			Element fareChildE = null;
			Element fareInfantE = null;
			String errorCode = this.getErrorCodeFromFareInformativePricingResponse(addEleRoot, logStr);        
			String errorText = this.getErrorTextFromFareInformativePricingResponse(addEleRoot, logStr);
			CallLog.error(5, "parseSegmentAndPassengerWiseBaggageDetails errorCode = " + errorCode);
			CallLog.error(5, "parseSegmentAndPassengerWiseBaggageDetails errorText = " + errorText);
			// Baggage parsing runs only when both lookups return an empty string; a null from
			// either, or any error text, skips everything below and leaves the booking bean
			// untouched.
			if (errorCode != null && errorCode.length() <= 0 && errorText != null && errorText.length() <= 0) {
				// Each pricingGroupLevelGroup holds the fare for one passenger type. An empty
				// result simply leaves all three type groups null.
				List pricingGroupList =  addEleRoot.selectNodes("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");				
				for(int i=0;i<pricingGroupList.size();i++) {
					Element pricingGroupEle = (Element) pricingGroupList.get(i);
					// The passenger type is taken from the first segmentLevelGroup of the pricing
					// group. A group without fareInfoGroup or segments throws here, and the outer
					// catch then ends the method before any bean is updated.
					Element segmentLevelGroupEle = (Element)pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
					String pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");					
					// Only the first pricing group of each passenger type is kept; later groups
					// with the same type are ignored. Types other than ADT, CH and IN are skipped
					// entirely.
					if (pxnType.equals("ADT")) {
						// ADULT Pax type
						if (fareAdultE == null)
							fareAdultE = pricingGroupEle;
					} else if (pxnType.equals("CH")) {
						// CHILD Pax type
						if (fareChildE == null)
							fareChildE = pricingGroupEle;
					} else if (pxnType.equals("IN")) {
						// INFANT Pax type
						if (fareInfantE == null)
							fareInfantE = pricingGroupEle;
					}
				}
				List<Element> segmentLevelGroupEleList = null;
				Element segmentLevelElement = null;
				Element returnSegmentLevelElement = null;
				Element baggageDetailsEle = null;				
				String baggageDetails="";				
				// The trip type is compared case-insensitively with the enum's toString. A type
				// that matches none of the three branches leaves the bean unchanged, and a null
				// trip type ends the method through the outer catch.
				if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {					
					// Onward Adult Baggage Details Start
					if(fareAdultE != null) {
						// Reset so that a segment without baggageAllowance stores an empty string
						// rather than the text built for the previous passenger type.
						baggageDetails="";
						segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// One-way reads only the first segmentLevelGroup of the pricing group, so
						// later legs of a connecting one-way journey never contribute baggage
						// text.
						segmentLevelElement = segmentLevelGroupEleList.get(0);
						if(segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    // This read sits outside the inner try. If baggageAllowance has no
						    // baggageDetails child, the exception reaches the outer catch and ends
						    // the whole method, so passenger types and legs not yet processed get
						    // no baggage text.
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	// Codes 700 and 701 carry the unit in the code itself:
						    	// quantityCode 700 with freeAllowance 23 gives "Weight 23
						    	// Kilograms Allowed.", and 701 gives Pounds. Code W reads the unit
						    	// from unitQualifier, where L means Pounds and any other value
						    	// means Kilograms; W, 20, L gives "Weight 20  Pounds Allowed."
						    	// with two spaces. Code N with 2 gives "Number 2 Piece Allowed.".
						    	// Any other code is echoed, so X with 1 gives "X 1 Piece
						    	// Allowed.".
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	// A missing quantityCode, or a W code without unitQualifier,
						    	// throws inside the try and is stored as "No Info" rather than
						    	// aborting the other passenger types.
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
						}
						CallLog.error(5, "Oneway Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
						flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
					}
					// Onward Adult Baggage Details ENd
					// Onward Child Baggage Details Start
					if(flightBookRequestBean.getNoOfChilds() > 0 && fareChildE != null) {
						baggageDetails="";
						segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						segmentLevelElement = segmentLevelGroupEleList.get(0);
						if(segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
						}
						CallLog.error(5, "Oneway Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
						flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
					}
					// Onward Child Baggage Details ENd
					// Onward Infant Baggage Details Start
					if(flightBookRequestBean.getNoOfInfants() > 0 && fareInfantE != null) {
						baggageDetails="";
						segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						segmentLevelElement = segmentLevelGroupEleList.get(0);
						if(segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
						}
						CallLog.error(5, "Oneway Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
						flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
					}
					// Onward Infant Baggage Details End
				} else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {					
					// RoundTrip Adult Baggage Details Start
					if(fareAdultE != null) {
						segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// An empty segment list leaves both onward and return elements null, so
						// neither setter below runs.
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "RoundTrip parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
									.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								// A segment is taken as onward when it boards at the onward
								// origin, otherwise as return when it boards at the return origin.
								// Intermediate legs match neither and are skipped. If several
								// segments board at the same origin, the last one wins.
								if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())) {
									segmentLevelElement = eachSegment;
								} else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())) {
									returnSegmentLevelElement = eachSegment;
								}
							}							
						}
						// Onward Adult RoundTrip Baggage Details Start
						if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Onward Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
						}
						// Onward Adult RoundTrip Baggage Details End
						// Return Adult RoundTrip Baggage Details Start
						if(returnSegmentLevelElement != null && returnSegmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Return Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getReturnFlightOption().setAdultCheckinBaggage(baggageDetails);							
						}
						// Return Adult RoundTrip Baggage Details End						
					}
					// RoundTrip Adult Baggage Details END
					// RoundTrip Child Baggage Details Start
					if(flightBookRequestBean.getNoOfChilds() > 0 && fareChildE != null) {
						segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// Cleared so segments matched for the adult pass cannot be reused when the
						// child pricing group has no segment boarding at either origin. The adult
						// pass relies on the nulls from the declarations instead.
						segmentLevelElement = null;
						returnSegmentLevelElement = null;					
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "RoundTrip parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())) {
									segmentLevelElement = eachSegment;
								} else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())) {
									returnSegmentLevelElement = eachSegment;
								}
							}							
						}
						// Onward Child RoundTrip Baggage Details Start
						if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Onward Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
						}
						// Onward Child RoundTrip Baggage Details End
						// Return Child RoundTrip Baggage Details Start
						if(returnSegmentLevelElement != null && returnSegmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Return Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getReturnFlightOption().setChildCheckinBaggage(baggageDetails);
						}					
						// Return Child RoundTrip Baggage Details End
					}
					// RoundTrip Child Baggage Details END					
					// RoundTrip Infant Baggage Details Start
					if(flightBookRequestBean.getNoOfInfants() > 0 && fareInfantE != null) {
						segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						segmentLevelElement = null;
						returnSegmentLevelElement = null;					
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "RoundTrip parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())) {
									segmentLevelElement = eachSegment;
								} else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())) {
									returnSegmentLevelElement = eachSegment;
								}
							}							
						}
						// Onward Infant RoundTrip Baggage Details Start
						if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Onward Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
						}
						// Onward Infant RoundTrip Baggage Details End
						// Return Infant RoundTrip Baggage Details Start
						if(returnSegmentLevelElement != null && returnSegmentLevelElement.getChild("baggageAllowance")!=null) {
							baggageDetails="";
							baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
						    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
						    try {
						    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
						    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
						    	else
						    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
						    } catch(Exception bx) {
						    	baggageDetails="No Info";
						    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
						    }						
							CallLog.error(5, "RoundTrip Return Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
							flightBookRequestBean.getReturnFlightOption().setInfantCheckinBaggage(baggageDetails);
						}										
						// Return Infant RoundTrip Baggage Details End
					}
					// RoundTrip Infant Baggage Details End
				} else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())) {
					// Multicity Adult Baggage Start
					if(fareAdultE != null) {
						segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						// Counts booked segments already filled for this passenger type. It
						// restarts at zero for each type, so child and infant are matched from the
						// first booked segment again.
						int segmentCount = 0;
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "Multicity parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								// Cleared each pass so a previous iteration's match cannot be
								// written into the current booked segment.
								segmentLevelElement = null;
								// Guards the get(segmentCount) calls: once every booked segment
								// has been filled, remaining response segments are ignored instead
								// of indexing past the end of the list.
								if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size() > segmentCount) {
									// Multi-city segments are paired by position and origin
									// together: response segment k must board at the origin of
									// booked segment segmentCount. Results go into the onward
									// option's segment list, never into the return option.
									if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(((OptionSegmentBean)flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									// Onward Adult Multicity Baggage Details Start
									if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
										baggageDetails="";
										baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
									    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									    try {
									    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
									    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
									    	else
									    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
									    } catch(Exception bx) {
									    	baggageDetails="No Info";
									    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
									    }						
										CallLog.error(5, "Multicity Adult Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
										((OptionSegmentBean)flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).setAdultCheckinBaggage(baggageDetails);
										// The index into the booked segments advances only after a
										// response segment both matched the expected origin and
										// carried a baggageAllowance. An unmatched segment, or a
										// matched one without allowance, is passed over, and the
										// next response segment is compared against the same
										// booked segment.
										segmentCount++;
									}
									// Onward Adult Multicity Baggage Details End
								}
							}							
						}										
					}
					// Multicity Adult Baggage End
					// Multicity Child Baggage Start
					if(flightBookRequestBean.getNoOfChilds() > 0 && fareChildE != null) {
						segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						int segmentCount = 0;
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "Multicity parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								segmentLevelElement = null;
								if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size() > segmentCount) {
									if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(((OptionSegmentBean)flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									// Onward Child Multicity Baggage Details Start
									if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
										baggageDetails="";
										baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
									    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									    try {
									    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
									    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
									    	else
									    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
									    } catch(Exception bx) {
									    	baggageDetails="No Info";
									    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
									    }						
										CallLog.error(5, "Multicity Child Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
										((OptionSegmentBean)flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).setChildCheckinBaggage(baggageDetails);
										segmentCount++;
									}
									// Onward Child Multicity Baggage Details End
								}								
							}							
						}
					}
					// Multicity Child Baggage End
					// Multicity Infant Baggage Start
					if(flightBookRequestBean.getNoOfInfants() > 0 && fareInfantE != null) {
						segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");						
						int segmentCount = 0;
						if(segmentLevelGroupEleList.size() > 0) {
							CallLog.error(5, "Multicity parseSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
							for (Iterator iterator = segmentLevelGroupEleList
								.iterator(); iterator.hasNext();) {
								Element eachSegment = (Element) iterator.next();
								segmentLevelElement = null;
								if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size() > segmentCount) {
									if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(((OptionSegmentBean)flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									// Onward Infant Multicity Baggage Details Start
									if(segmentLevelElement != null && segmentLevelElement.getChild("baggageAllowance")!=null) {
										baggageDetails="";
										baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");										    	
									    String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									    try {
									    	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")) 						    		
									    		baggageDetails = "Weight " + baggageDetailsEle.getChildText("freeAllowance") + (quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":"")) + " Allowed.";
									    	else
									    		baggageDetails = (quantityCode.equalsIgnoreCase("W") ? "Weight " + baggageDetailsEle.getChildText("freeAllowance") + " " + (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L") ? " Pounds" : " Kilograms") + " Allowed." : (quantityCode.equalsIgnoreCase("N")  ? "Number " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." : quantityCode + " " + baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed."));
									    } catch(Exception bx) {
									    	baggageDetails="No Info";
									    	CallLog.error(5, "Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:" + bx);
									    }						
										CallLog.error(5, "Multicity Infant Baggage parseSegmentAndPassengerWiseBaggageDetails = " + baggageDetails);
										((OptionSegmentBean)flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).setInfantCheckinBaggage(baggageDetails);
										segmentCount++;
									}
									// Onward Infant Multicity Baggage Details End
								}								
							}							
						}
					}
					// Multicity Infant Baggage End
				}				
			}
		} catch(Exception ex) {
			// Swallows every failure, so the caller cannot tell success from failure. Setters
			// already called before the exception keep their values, which can leave the bean
			// partly updated.
			CallLog.error(5, logStr + "Exception inside parseSegmentAndPassengerWiseBaggageDetails - " + ex.getMessage() );
			CallLog.printStackTrace(5, ex);
		}
	}

}
