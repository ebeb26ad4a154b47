package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.util.CallLog;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Helper that reads fare pricing response XML and copies per-passenger baggage allowances onto a
 * booking request bean.
 */
public class AmadeusUtil {

	/*
	 * Reads the adult, child and infant baggage allowances from a fare best-pricing
	 * response and stores them on the booking request for the request's trip type.
	 */
	public void parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing(String amadeusFareInformativePricingWithoutPNRResponseXml, 
			FlightBookingRequestBean flightBookRequestBean){
		String logStr = "[AmadeusUtil]parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing>>";
		// Parsing and context creation sit outside the try. Anything they throw reaches the caller
		// instead of being logged here.
		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		try{
			Element fareAdultE = null;
			Element fareChildE = null;
			Element fareInfantE = null;
			List <Element> segmentLevelGroupEleList = null;
			Element segmentLevelElement = null;
			Element returnSegmentLevelElement = null;
			Element baggageDetailsEle = null;
			String baggageDetails = "";
			String pxnType = "";
			// Both error values are read before any field of the bean is changed, so an error
			// reply leaves the bean as it was.
			String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			CallLog.error(5,"parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing errorCode = "+errorCode);
			CallLog.error(5,"parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing errorText = "+errorText);
			// Parsing proceeds only when both the error code and the error text are non-null and
			// empty. A null from either getter skips the response just as a reported error does.
			if(errorCode!=null && errorCode.length()<=0){
				if(errorText!=null && errorText.length()<=0){
					// If no pricing groups are found, all three fare elements stay null and
					// nothing is stored on the bean.
					List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");
					for (int i = 0; i < pricingGroupList.size(); i++) {
						Element pricingGroupEle = (Element) pricingGroupList.get(i); 
						// The passenger type comes from the first segmentLevelGroup of each
						// pricing group. A group with none throws to the outer catch before
						// anything is stored.
						Element segmentLevelGroupEle = (Element) pricingGroupEle.getChild("fareInfoGroup").getChildren("segmentLevelGroup").get(0);
						pxnType = segmentLevelGroupEle.getChild("ptcSegment").getChild("quantityDetails").getChildText("unitQualifier");
						// Matching is case-sensitive here, unlike the quantity codes below. Any
						// type other than ADT, CH or IN is ignored.
						if(pxnType.equals("ADT")){
							// Only the first pricing group of each passenger type is kept; later
							// groups of the same type are ignored.
							if(fareAdultE==null){
								fareAdultE=pricingGroupEle;
							}
						}else if(pxnType.equals("CH")){
							if(fareChildE==null){
								fareChildE=pricingGroupEle;
							}
						}else if(pxnType.equals("IN")){
							if(fareInfantE==null){
								fareInfantE=pricingGroupEle;
							}
						}
	                }
					// The trip type is compared ignoring case. A value matching none of the three
					// types stores nothing.
					if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())){
						if(fareAdultE!=null){
							//find the baggage allowance details of onward segment
							baggageDetails = "";
			                // One-way reads only the first segmentLevelGroup, however many
			                // segments the fare holds.
			                segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            segmentLevelElement = segmentLevelGroupEleList.get(0);
				            // Without a baggageAllowance the one-way branch still stores the empty
				            // string. The round-trip and multi-city branches store nothing and
				            // keep the bean's earlier value.
				            if(segmentLevelElement.getChild("baggageAllowance")!=null){
	                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
	                    		// The code is read outside the inner try. A baggageAllowance
	                    		// without baggageDetails therefore throws to the outer catch,
	                    		// which skips every later passenger type. A missing quantityCode
	                    		// instead throws inside the try and gives "No Info".
	                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
	                    		try{
		                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    			// Example: code 700 with freeAllowance 20 gives "Weight 20
		                    			// Kilograms Allowed.", and code 701 with 44 gives "Weight
		                    			// 44 Pounds Allowed."
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("W")){
		                    			// Any unitQualifier other than L, in either case, is shown
		                    			// as kilograms; a missing one gives "No Info". Example:
		                    			// freeAllowance 23 with qualifier K gives "Weight 23
		                    			// Kilograms Allowed.", with two spaces before the unit.
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("N")){
		                    			// Example: freeAllowance 2 gives "Number 2 Piece Allowed."
		                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    		}else{
		                    			// Any other code is shown as received. Code X with
		                    			// freeAllowance 1 gives "X 1 Piece Allowed.", and a
		                    			// missing freeAllowance is printed as "null".
		                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    		}
	                    		}catch(Exception bx){
	                    			// A failure inside the formatting stores "No Info" for this
	                    			// passenger and the method carries on with the next one.
	                    			baggageDetails = "No Info";
	                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
	                    		}
	                    	}
				            CallLog.error(5,"Oneway Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
				            flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage( baggageDetails);
						}
						// Child and infant allowances are read only when the request has such
						// passengers and the response priced that passenger type.
						if(flightBookRequestBean.getNoOfChilds()>0 && fareChildE!=null){
			        		baggageDetails = "";
			                segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            segmentLevelElement = segmentLevelGroupEleList.get(0);
				            if(segmentLevelElement.getChild("baggageAllowance")!=null){
	                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
	                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
	                    		try{
		                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("W")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("N")){
		                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    		}else{
		                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    		}
	                    		}catch(Exception bx){
	                    			baggageDetails = "No Info";
	                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
	                    		}
	                    	}
				            CallLog.error(5,"Oneway Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
				            flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
						}
						if(flightBookRequestBean.getNoOfInfants()>0 && fareInfantE!=null){
			        		baggageDetails = "";
			                segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            segmentLevelElement = segmentLevelGroupEleList.get(0);
				            if(segmentLevelElement.getChild("baggageAllowance")!=null){
	                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
	                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
	                    		try{
		                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("W")){
		                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    		}else if(quantityCode.equalsIgnoreCase("N")){
		                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    		}else{
		                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    		}
	                    		}catch(Exception bx){
	                    			baggageDetails = "No Info";
	                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
	                    		}
	                    	}
				            CallLog.error(5,"Oneway Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
				            flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
						}
					}else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())){
						// Both segment elements are still null here because the one-way branch did
						// not run, so no reset is needed for adults.
						if(fareAdultE!=null){
			                //find the onward and return segments by their board points
			                segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
			                if(segmentLevelGroupEleList.size()>0){
			                	// A fare with no segments skips the matching loop, and both
			                	// elements stay null.
			                	CallLog.error(5,"RoundTrip parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
			                	for(Element eachSegment:segmentLevelGroupEleList){
			                		// Segments are told apart by comparing the trimmed board point
			                		// with each option's origin, ignoring case. Onward is tested
			                		// first, so if both origins are equal every matching segment
			                		// counts as onward. Of several segments boarding at the same
			                		// point, the last one wins. A segment lacking trueLocationId
			                		// throws to the outer catch.
			                		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())){
						            	segmentLevelElement = eachSegment;
						            }else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())){
						            	returnSegmentLevelElement = eachSegment;
						            }
			                	}
			                }
			                // If no segment boarded at the onward origin, the onward allowance for
			                // this passenger type is left untouched.
			                if(segmentLevelElement!=null){
			                	// The setter runs only when an allowance exists, so a missing
			                	// allowance keeps whatever the bean already held.
			                	if(segmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Onward Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
		                    	}
			                }
			                // Return allowances go to the return option, and onward allowances go
			                // to the onward option.
			                if(returnSegmentLevelElement!=null){
			                	if(returnSegmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Return Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getReturnFlightOption().setAdultCheckinBaggage(baggageDetails);
		                    	}
			                }
						}
						if(flightBookRequestBean.getNoOfChilds()>0 && fareChildE!=null){
			        		
			                //find the onward and return segments by their board points
							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            // Reset before matching so that a child fare lacking an onward or
				            // return segment cannot reuse the element found for adults. Otherwise
				            // the adult allowance would be copied onto the child.
				            segmentLevelElement = null;
				            returnSegmentLevelElement = null;
			                if(segmentLevelGroupEleList.size()>0){
			                	CallLog.error(5,"RoundTrip parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
			                	for(Element eachSegment:segmentLevelGroupEleList){
			                		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())){
						            	segmentLevelElement = eachSegment;
						            }else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())){
						            	returnSegmentLevelElement = eachSegment;
						            }
			                	}
			                }
			                if(segmentLevelElement!=null){
			                	if(segmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
		                    				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
		                    			}else if(quantityCode.equalsIgnoreCase("W")){
		                    				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
		                    			}else if(quantityCode.equalsIgnoreCase("N")){
		                    				baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
		                    			}else{
		                    				baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
		                    			}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Onward Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
					            	flightBookRequestBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
		                    	}
			                }
			                if(returnSegmentLevelElement!=null){
			                	if(returnSegmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Return Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getReturnFlightOption().setChildCheckinBaggage(baggageDetails);
		                    	}
			                }
						}
			        	
						if(flightBookRequestBean.getNoOfInfants()>0 && fareInfantE!=null){
			        		
			                //find the onward and return segments by their board points
							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            // Reset for the same reason as for children, so infants never inherit
				            // the child's segments.
				            segmentLevelElement = null;
				            returnSegmentLevelElement = null;
			                if(segmentLevelGroupEleList.size()>0){
			                	CallLog.error(5,"RoundTrip parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
			                	for(Element eachSegment:segmentLevelGroupEleList){
			                		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getOnwardFlightOption().getOrigin())){
						            	segmentLevelElement = eachSegment;
						            }else if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(flightBookRequestBean.getReturnFlightOption().getOrigin())){
						            	returnSegmentLevelElement = eachSegment;
						            }
			                	}
			                }
			                if(segmentLevelElement!=null){
			                	if(segmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Onward Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
		                    	}
			                }
			                if(returnSegmentLevelElement!=null){
			                	if(returnSegmentLevelElement.getChild("baggageAllowance")!=null){
									baggageDetails = "";
		                    		baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
		                    		String quantityCode = baggageDetailsEle.getChildText("quantityCode");
		                    		try{
			                    		if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("W")){
			                    			baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
			                    		}else if(quantityCode.equalsIgnoreCase("N")){
			                    			baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
			                    		}else{
			                    			baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
			                    		}
		                    		}catch(Exception bx){
		                    			baggageDetails = "No Info";
		                    			CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
		                    		}
		                    		CallLog.error(5,"RoundTrip Return Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
		                    		flightBookRequestBean.getReturnFlightOption().setInfantCheckinBaggage(baggageDetails);
		                    	}
			                }
						}
			        	

					}else if(flightBookRequestBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.MultiCity.toString())){
						if(fareAdultE!=null){
							// Each passenger type restarts from the first request segment. All
							// multi-city results go onto the onward option's segment list.
							int segmentCount = 0;
			                //find the baggage allowance details of each segment
			                segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            if(segmentLevelGroupEleList.size()>0){
				            	CallLog.error(5,"Multicity parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
				                for(Element eachSegment:segmentLevelGroupEleList){
					            	segmentLevelElement = null;
					            	// Response segments are matched in order against the request's
					            	// segments. segmentCount moves on only after a match that
					            	// carried an allowance, so a response segment that does not
					            	// match is skipped without advancing. Example: request origins
					            	// A, B and response segments boarding at A, C, B. A fills
					            	// index 0. C is compared with B and skipped. B fills index 1.
					            	// Once every request segment is filled, this check makes the
					            	// remaining response segments no-ops.
					            	if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size()>segmentCount){
					            		// Only the board point of the response segment is compared
					            		// with the request segment's origin; arrival points are
					            		// not checked.
					            		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(((OptionSegmentBean) flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).getOrigin())){
							            	segmentLevelElement = eachSegment;
							            }
					            		if(segmentLevelElement!=null){
							                if(segmentLevelElement.getChild("baggageAllowance")!=null){
							                	baggageDetails = "";
							                	baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
							                	String quantityCode = baggageDetailsEle.getChildText("quantityCode");
							                	try{
								                	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("W")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("N")){
								                		baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
								                	}else{
								                		baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
								                	}
							                	}catch(Exception bx){
							                		baggageDetails = "No Info";
							                		CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
							                	}
							                	CallLog.error(5,"Multicity Adult Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
							                	((OptionSegmentBean) flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).setAdultCheckinBaggage( baggageDetails);
							                	// A matched segment with no baggageAllowance leaves
							                	// segmentCount unchanged. The next response segment
							                	// is then tested against the same request segment,
							                	// and later request segments may stay unset.
							                	segmentCount++;
							                }
					            		}
					            	}
				                }
				            }
						}
						
						if(flightBookRequestBean.getNoOfChilds()>0 && fareChildE!=null){
							int segmentCount = 0;
			                //find the baggage allowance details of each segment
							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            if(segmentLevelGroupEleList.size()>0){
				            	CallLog.error(5,"Multicity parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
				                for(Element eachSegment:segmentLevelGroupEleList){
					            	segmentLevelElement = null;
					            	if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size()>segmentCount){
					            		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(((OptionSegmentBean) flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).getOrigin())){
							            	segmentLevelElement = eachSegment;
							            }
					            		if(segmentLevelElement!=null){
							                if(segmentLevelElement.getChild("baggageAllowance")!=null){
							                	baggageDetails = "";
							                	baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
							                	String quantityCode = baggageDetailsEle.getChildText("quantityCode");
							                	try{
								                	if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("W")){
								                		baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
								                	}else if(quantityCode.equalsIgnoreCase("N")){
								                		baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
								                	}else{
								                		baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
								                	}
							                	}catch(Exception bx){
							                		baggageDetails = "No Info";
							                		CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
							                	}
						                		CallLog.error(5,"Multicity Child Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
							                	((OptionSegmentBean) flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).setChildCheckinBaggage(baggageDetails);
							                	segmentCount++;
							                }
					            		}
					            	}
				                }
				            }
						}
						
						if(flightBookRequestBean.getNoOfInfants()>0 && fareInfantE!=null){
							int segmentCount = 0;
			                //find the baggage allowance details of each segment
							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
				            if(segmentLevelGroupEleList.size()>0){
				            	// Infants follow the same in-order matching as adults and
				            	// children, with their own counter.
				            	CallLog.error(5,"Multicity parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing segmentLevelGroupEleList Size = " + segmentLevelGroupEleList.size());
				                for(Element eachSegment:segmentLevelGroupEleList){
					            	segmentLevelElement = null;
					            	if(flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().size()>segmentCount){
					            		if(eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(((OptionSegmentBean) flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).getOrigin())){
							            	segmentLevelElement = eachSegment;
							            }
					            		if(segmentLevelElement!=null){
							                if(segmentLevelElement.getChild("baggageAllowance")!=null){
							                	baggageDetails = "";
							                	baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
							                	String quantityCode = baggageDetailsEle.getChildText("quantityCode");
							                	try{
								        			if(quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
								        				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
								        			}else if(quantityCode.equalsIgnoreCase("W")){
								        				baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+ (baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms") + " Allowed.";
								        			}else if(quantityCode.equalsIgnoreCase("N")){
								        				baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
								        			}else{
								        				baggageDetails = quantityCode + " "+ baggageDetailsEle.getChildText("freeAllowance") + " Piece Allowed." ;
								        			}
							                	}catch(Exception bx){
							                		baggageDetails = "No Info";
							                		CallLog.error(5,"Exception parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing in finding Baggage Details:"+bx);
							                	}
						                		CallLog.error(5,"Multicity Infant Baggage parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing = "+baggageDetails);
							                	((OptionSegmentBean) flightBookRequestBean.getOnwardFlightOption().getOptionSegmentBean().get(segmentCount)).setInfantCheckinBaggage( baggageDetails);
							                	segmentCount++;
							                }
					            		}
					            	}
				                }
				            }
						}
					}
			}
			}
		}catch(Exception ex){
			// Any failure during the walk lands here and is only logged. This includes a missing
			// element, null text or a null trip type. Values already written to the bean stay,
			// later ones are not written, and the caller is not told.
			CallLog.error(5,logStr+"Exception inside parseSegmentAndPassengerWiseBaggageDetailsFromBestPricing - "+ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
	}

}
