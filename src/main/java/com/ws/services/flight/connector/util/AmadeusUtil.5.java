package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.UpgradeFlightBookingRequestBean;
import com.ws.services.util.CallLog;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusUtil {

	/**
	 * Fills the check-in baggage text on the given bean from a
	 * Fare_InformativeBestPricingWithoutPNRReply. Nothing is returned; the bean is changed in
	 * place. Any exception after parsing is logged and swallowed, so the bean can be left partly
	 * filled.
	 */
	public void parseUpgradeSegmentAndPassengerWiseBaggageDetails(String amadeusFareInformativePricingWithoutPNRResponseXml, UpgradeFlightBookingRequestBean upgradeFlightBookingBean){
		String logStr = "[AmadeusUtil]parseUpgradeSegmentAndPassengerWiseBaggageDetails>>";
		
		// Parsing and context creation sit outside the try, so a failure here reaches the caller
		// instead of the catch below.
		Document amadeusFareInformativePricingWithoutPNRRespDocument = ParamMappingUtil.parseXML(amadeusFareInformativePricingWithoutPNRResponseXml);
		JXPathContext addEleRoot = JXPathContext.newContext(amadeusFareInformativePricingWithoutPNRRespDocument);
		
		try{
			String errorCode = getErrorCodeFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			String errorText = getErrorTextFromFareInformativeBestPricingResponse(addEleRoot, logStr);
			CallLog.error(5,"parseUpgradeSegmentAndPassengerWiseBaggageDetails errorCode = "+errorCode);
			CallLog.error(5,"parseUpgradeSegmentAndPassengerWiseBaggageDetails errorText = "+errorText);
			// Parsing goes ahead only when both the error code and the error text are non-null and
			// empty. A null from either helper skips parsing just as a real error does, and no
			// baggage field is touched.
			if(errorCode!=null && errorCode.length()<=0 && (errorText!=null && errorText.length()<=0)){
				Element fareAdultE = null;
				Element fareChildE = null;
				Element fareInfantE = null;

				// Get pricingGroupLevelGroup details from the Fare_InformativeBestPricingWithoutPNRReply
				List pricingGroupList = addEleRoot.selectNodes("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/mainGroup/pricingGroupLevelGroup");

				// Only the first pricing group of each passenger type is kept; later groups of the
				// same type are ignored. Types other than ADT, CH and IN are dropped.
				for (int i = 0; i < pricingGroupList.size(); i++) {
					Element pricingGroupEle = (Element) pricingGroupList.get(i);

					// get(0) needs at least one segmentLevelGroup. An empty list, a missing child,
					// or a missing unitQualifier text throws here, and the outer catch stops the
					// whole method.
					Element segmentLevelGroupEle = (Element) pricingGroupEle
							.getChild("fareInfoGroup")
							.getChildren("segmentLevelGroup").get(0);
					String pxnType = segmentLevelGroupEle
							.getChild("ptcSegment")
							.getChild("quantityDetails")
							.getChildText("unitQualifier");
					// ADT
					if (pxnType.equals("ADT")) {
						if (fareAdultE == null) {
							fareAdultE = pricingGroupEle;
						}

					}
					// CH
					else if (pxnType.equals("CH")) {
						if (fareChildE == null) {
							fareChildE = pricingGroupEle;
						}
					}
					// IN
					else if (pxnType.equals("IN")) {
						if (fareInfantE == null) {
							fareInfantE = pricingGroupEle;
						}
					}

				}
				List<Element> segmentLevelGroupEleList = null;
				Element segmentLevelElement = null;
				Element returnSegmentLevelElement = null;
				Element baggageDetailsEle = null;
				String baggageDetails = "";
				CallLog.error(5,"parseUpgradeSegmentAndPassengerWiseBaggageDetails TripType = "+upgradeFlightBookingBean.getTripType());
				// A trip type that is neither OneWay nor RoundTrip writes nothing. The match
				// ignores case.
				if (upgradeFlightBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {

					// Adult baggage depends only on an adult group being present. Child and infant
					// baggage also need a passenger count above zero.
					if(fareAdultE!=null){
							// Reset so one passenger type's text does not carry into the next.
							baggageDetails = "";
							segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							segmentLevelElement = (Element) segmentLevelGroupEleList.get(0);
							
							// With no baggageAllowance the one-way setter still runs, with an
							// empty string. The round-trip blocks skip the setter instead.
							if (segmentLevelElement.getChild("baggageAllowance") != null ) {
								baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
								// This read is outside the inner try. A missing baggageDetails
								// element throws to the outer catch and skips the remaining
								// passenger types. A null quantityCode fails inside the inner try
								// and gives "No Info".
								String quantityCode = baggageDetailsEle.getChildText("quantityCode");
								try{
									// 700 reads as kilograms and 701 as pounds, for example 700
									// with freeAllowance 20 gives "Weight 20 Kilograms Allowed.".
									if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("W") ){
										// For W, unitQualifier L means pounds and any other value
										// means kilograms. The extra space gives two blanks, as in
										// "Weight 23  Kilograms Allowed.". A missing unitQualifier
										// ends in "No Info".
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("N") ){
										// For N the allowance is a piece count, as in "Number 2
										// Piece Allowed.".
										baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
									else{
										// Any other code is put in front as it is, as in "X 1
										// Piece Allowed.".
										baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
								}
								catch(Exception bx){
									baggageDetails = "No Info";
									CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
								}
							}
							CallLog.error(5,"Oneway Adult Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
							upgradeFlightBookingBean.getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
					}
					
					// A child group without any children counted, or children without a child
					// group, leaves the child field untouched.
					if(upgradeFlightBookingBean.getNoOfChilds() > 0 && fareChildE!=null){

							baggageDetails = "";
							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							segmentLevelElement = (Element) segmentLevelGroupEleList.get(0);
							
							if (segmentLevelElement.getChild("baggageAllowance") != null ) {
								baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
								String quantityCode = baggageDetailsEle.getChildText("quantityCode");
								try{
									if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("W") ){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("N") ){
										baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
									else{
										baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
								}
								catch(Exception bx){
									baggageDetails = "No Info";
									CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
								}
							}
							CallLog.error(5,"Oneway Child Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
							upgradeFlightBookingBean.getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
					}
					
					if(upgradeFlightBookingBean.getNoOfInfants() > 0 && fareInfantE!=null){

							baggageDetails = "";
							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							segmentLevelElement = (Element) segmentLevelGroupEleList.get(0);
							
							if (segmentLevelElement.getChild("baggageAllowance") != null ) {
								baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
								String quantityCode = baggageDetailsEle.getChildText("quantityCode");
								try{
									if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("W") ){
										baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
									}
									else if( quantityCode.equalsIgnoreCase("N") ){
										baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
									else{
										baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
									}
								}
								catch(Exception bx){
									baggageDetails = "No Info";
									CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
								}
							} 
							CallLog.error(5,"Oneway Infant Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
							upgradeFlightBookingBean.getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
					}
				}
				//Round Trip Baggage Details.
				else if (upgradeFlightBookingBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
					// Round trip fills getRoundTripFlightOption(), not the top-level onward option
					// that one-way uses.
					if(fareAdultE!=null){
							segmentLevelGroupEleList = fareAdultE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							if(segmentLevelGroupEleList.size()>0){
								CallLog.error(5,"RoundTrip parseUpgradeSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
								for(Element eachSegment : segmentLevelGroupEleList){
									// A segment is matched by its board point against each leg's
									// origin, ignoring case. Only the board point is trimmed. If
									// several segments board at the same origin, the last one
									// wins. If both legs share an origin, the onward match is
									// tried first and takes the segment. A segment matching
									// neither origin is ignored. A missing segmentInformation,
									// boardPointDetails or trueLocationId throws to the outer
									// catch.
									if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									else if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().getOrigin())) {
										returnSegmentLevelElement = eachSegment;
									}
								}//For Ends
							}
							// When no segment matched the onward origin, or it has no
							// baggageAllowance, the onward field is left as it was.
							if (segmentLevelElement!=null && segmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Onward Adult Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().setAdultCheckinBaggage(baggageDetails);
							}
							
							// Same rule for the return leg. The onward and return legs are filled
							// independently, so one can be set while the other is not.
							if (returnSegmentLevelElement!=null && returnSegmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Return Adult Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().setAdultCheckinBaggage(baggageDetails);
							}
					}
					
					if(upgradeFlightBookingBean.getNoOfChilds() > 0 && fareChildE!=null){		

							segmentLevelGroupEleList = fareChildE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							// Cleared so the matches found for adults do not stand in for a child
							// leg that has no matching segment.
							segmentLevelElement = null;
							returnSegmentLevelElement = null;
							if(segmentLevelGroupEleList.size()>0){
								CallLog.error(5,"RoundTrip parseUpgradeSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
								for(Element eachSegment : segmentLevelGroupEleList){
									if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									else if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().getOrigin())) {
										returnSegmentLevelElement = eachSegment;
									}
								}//For Ends
							}
							if (segmentLevelElement!=null && segmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Onward Child Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().setChildCheckinBaggage(baggageDetails);
							}
							
							if (returnSegmentLevelElement!=null && returnSegmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Return Child Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().setChildCheckinBaggage(baggageDetails);
							}
					}
					if(upgradeFlightBookingBean.getNoOfInfants() > 0 && fareInfantE!=null){

							segmentLevelGroupEleList = fareInfantE.getChild("fareInfoGroup").getChildren("segmentLevelGroup");
							// Cleared for the same reason, so earlier adult or child matches are
							// not reused for infants.
							segmentLevelElement = null;
							returnSegmentLevelElement = null;
							if(segmentLevelGroupEleList.size()>0){
								CallLog.error(5,"RoundTrip parseUpgradeSegmentAndPassengerWiseBaggageDetails segmentLevelGroupEleList Size = "+segmentLevelGroupEleList.size());
								for(Element eachSegment : segmentLevelGroupEleList){
									if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().getOrigin())) {
										segmentLevelElement = eachSegment;
									}
									else if (eachSegment.getChild("segmentInformation").getChild("boardPointDetails").getChildText("trueLocationId").trim().equalsIgnoreCase(upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().getOrigin())) {
										returnSegmentLevelElement = eachSegment;
									}
								}//For Ends
							}
							if (segmentLevelElement!=null && segmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = segmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Onward Infant Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getOnwardFlightOption().setInfantCheckinBaggage(baggageDetails);
							}
							
							if (returnSegmentLevelElement!=null && returnSegmentLevelElement.getChild("baggageAllowance") != null ) {
									baggageDetails = "";
									baggageDetailsEle = returnSegmentLevelElement.getChild("baggageAllowance").getChild("baggageDetails");
									String quantityCode = baggageDetailsEle.getChildText("quantityCode");
									try{
										if( quantityCode.equalsIgnoreCase("700") || quantityCode.equalsIgnoreCase("701")){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+(quantityCode.equalsIgnoreCase("700")?" Kilograms":(quantityCode.equalsIgnoreCase("701")?" Pounds":""))+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("W") ){
											baggageDetails = "Weight "+baggageDetailsEle.getChildText("freeAllowance")+" "+(baggageDetailsEle.getChildText("unitQualifier").equalsIgnoreCase("L")?" Pounds":" Kilograms")+" Allowed.";
										}
										else if( quantityCode.equalsIgnoreCase("N") ){
											baggageDetails = "Number "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
										else{
											baggageDetails = quantityCode+" "+baggageDetailsEle.getChildText("freeAllowance")+" Piece Allowed.";
										}
									}
									catch(Exception bx){
										baggageDetails = "No Info";
										CallLog.error(5,"Exception parseUpgradeSegmentAndPassengerWiseBaggageDetails in finding Baggage Details:"+bx);
									}
									CallLog.error(5,"RoundTrip Return Infant Baggage parseUpgradeSegmentAndPassengerWiseBaggageDetails = "+baggageDetails);
									upgradeFlightBookingBean.getRoundTripFlightOption().getReturnFlightOption().setInfantCheckinBaggage(baggageDetails);
							}
					}										
				}
			}
		}
		catch(Exception ex){
			// Reached on any failure after parsing. Fields already set stay set, and the passenger
			// types not yet processed are left untouched.
			CallLog.error(5,logStr+"Exception inside parseUpgradeSegmentAndPassengerWiseBaggageDetails - "+ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
	}
}
