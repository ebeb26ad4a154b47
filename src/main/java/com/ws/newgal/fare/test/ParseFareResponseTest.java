/*
 * Parses a fixed air-pricing XML reply into a tree of bean objects with JDOM and XPath, then
 * prints the filled bean to standard error. parseFareResponse first selects the itinerary segments
 * and copies their attributes into AirSegment and FlightDetails. It then selects the price result
 * and walks AirPricingSolution, AirPricingInfo, FareInfo, BookingInfo, TaxInfo, FareNote and the
 * baggage elements into the matching beans, linking each child bean to its parent by setters. The
 * reads follow the sample's known tree shape, so the elements and most attributes they name must
 * be present. The bean is printed twice: once after the itinerary step and once after pricing.
 */
package com.ws.newgal.fare.test;

import com.ws.services.flight.connector.util.ParamMappingUtil;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Runnable holder for the parsing routine; it keeps no state, and every bean is created fresh
 * inside each call to parseFareResponse.
 */
public class ParseFareResponseTest {

	/**
	 * Runs one parse of the built-in sample and lets any XPath failure escape as a JDOMException.
	 */
	public static void main(String[] args) throws JDOMException {
		parseFareResponse();
	}
	
	/**
	 * Builds a FareResponseBean from the sample string in two passes over the same parsed
	 * Document: itinerary first, pricing second. Values are copied as trimmed strings with no
	 * numeric conversion, so an amount such as "AUD131.15" keeps its currency prefix.
	 */
	public static void parseFareResponse() throws JDOMException {
		// The sample has one AirSegment, one AirPriceResult with one AirPricingSolution, three
		// TaxInfo, six FareNote and two BagDetails elements. The elements carry no default
		// namespace (only prefixed ones are declared on AirPriceRsp), so the unprefixed XPath
		// steps and getChild names below match them, while the prefixed ResponseMessage and
		// Endorsement elements are never read.
		String fareResponseXML = "<Envelope><Body><AirPriceRsp xmlns:air=\"http://www.travelport.com/schema/air_v34_0\" xmlns:common_v34_0=\"http://www.travelport.com/schema/common_v34_0\" ResponseTime=\"7227\" TraceId=\"trace\" TransactionId=\"2685B9430A07761FBEB4470F1E3E5368\"> <common_v34_0:ResponseMessage Code=\"4400\" Type=\"Warning\">No Merchandising optional service returned for Flight(s) [QF][405].</common_v34_0:ResponseMessage> <AirItinerary> <AirSegment ArrivalTime=\"2015-09-24T08:05:00.000+10:00\" AvailabilityDisplayType=\"Fare Specific Fare Quote Unbooked\" AvailabilitySource=\"S\" Carrier=\"QF\" ChangeOfPlane=\"false\" ClassOfService=\"Q\" DepartureTime=\"2015-09-24T06:30:00.000+10:00\" Destination=\"MEL\" Distance=\"456\" Equipment=\"332\" FlightNumber=\"405\" FlightTime=\"95\" Group=\"0\" Key=\"WOMIafkiRkSvAyJ/EI5AUw==\" LinkAvailability=\"true\" OptionalServicesIndicator=\"false\" Origin=\"SYD\" ParticipantLevel=\"Secure Sell\" PolledAvailabilityOption=\"Polled avail used\" ProviderCode=\"1G\" TravelTime=\"95\"> <FlightDetails ArrivalTime=\"2015-09-24T08:05:00.000+10:00\" DepartureTime=\"2015-09-24T06:30:00.000+10:00\" Destination=\"MEL\" Distance=\"456\" FlightTime=\"95\" Key=\"5C7ppAaiRkycL7EXBQqAXg==\" Origin=\"SYD\" TravelTime=\"95\"/> </AirSegment> </AirItinerary> <AirPriceResult> <AirPricingSolution ApproximateBasePrice=\"USD95.90\" ApproximateTotalPrice=\"USD116.38\" BasePrice=\"AUD131.15\" Key=\"zyyEKk6DQnCiRIrcGb4Igw==\" Taxes=\"AUD28.01\" TotalPrice=\"AUD159.16\"> <AirSegmentRef Key=\"WOMIafkiRkSvAyJ/EI5AUw==\"/> <AirPricingInfo ApproximateBasePrice=\"USD95.90\" ApproximateTotalPrice=\"USD116.38\" BasePrice=\"AUD131.15\" ETicketability=\"Yes\" IncludesVAT=\"false\" Key=\"vELJvFMaQhKIq27WqAMeZg==\" LatestTicketingTime=\"2015-08-13T23:59:00.000-07:00\" PlatingCarrier=\"QF\" PricingMethod=\"GuaranteedUsingAirlinePrivateFare\" ProviderCode=\"1G\" Taxes=\"AUD28.01\" TotalPrice=\"AUD159.16\"> <FareInfo Amount=\"AUD131.15\" DepartureDate=\"2015-09-24\" Destination=\"MEL\" EffectiveDate=\"2015-08-13T03:05:00.000-07:00\" FareBasis=\"QDEAL\" Key=\"bKZf58eKRSGdhdkYa6P8+g==\" NotValidAfter=\"2015-09-24\" NotValidBefore=\"2015-09-24\" Origin=\"SYD\" PassengerTypeCode=\"ADT\" PrivateFare=\"AirlinePrivateFare\" PseudoCityCode=\"PCC\"> <common_v34_0:Endorsement Value=\"NON-REF/NON-END\"/> <common_v34_0:Endorsement Value=\"SPECIAL FARE CONDITIONS\"/> <FareRuleKey FareInfoRef=\"bKZf58eKRSGdhdkYa6P8+g==\" ProviderCode=\"1G\">2Bu5hAWKGDdz5/dxhKAqjjRiQQAz451n7rv3p2LEiQGiqVTcvPTJ9Dx5tSjD3oSQYm2FWpBFjO0SLnnHexW8n99aC5/szs5rSvbTqtEX31A6C3wHta0DMY1/EU8XC2oF900p+11Yzf8GfNW9RSMn91kS6YU8Ct8ZtAn8LvfQgEqriOVB7MAQBja7znsf+Pte0FocWuH2KHch8bDjQV0zhzDjYl4p4Sq6+yaOxU9PhJOv9gFsUGZLtcaZTZ1RfvznjXI9aCBdfSusIbNGhAMOIPRFs8k4lQgmZOJp2qZmScAewePL1Li6Y+EHYeTksNfFt9sx5aBBGNOl81BlIaH3TmJXjbIA7SglNAMdCKtcaHr9KbUrUWTreiKkjb2jJgPMIqSNvaMmA8wipI29oyYDzCKkjb2jJgPMIqSNvaMmA8ye7nzj8vIDJLtLLNwFbzB0+RR/YasoL0oShajQeSMg0d/s0I7ZEryCspbvxAGfLlgFbDGc9vX+Rg==</FareRuleKey> </FareInfo> <BookingInfo BookingCode=\"Q\" CabinClass=\"Economy\" FareInfoRef=\"bKZf58eKRSGdhdkYa6P8+g==\" SegmentRef=\"WOMIafkiRkSvAyJ/EI5AUw==\"/> <TaxInfo Amount=\"AUD8.01\" Category=\"QR\" Key=\"AFYBRvVUQp2JizjYeiVtOA==\"/> <TaxInfo Amount=\"AUD5.53\" Category=\"WG\" Key=\"2hw1IIsERRq8HaxBt0O1OA==\"/> <TaxInfo Amount=\"AUD14.47\" Category=\"UO\" Key=\"J1/1PbhOT0KICaHiDBVHJQ==\"/> <FareCalc>SYD QF MEL 131.15QDEAL AUD131.15END</FareCalc> <PassengerType Code=\"ADT\"/> <ChangePenalty> <Amount>AUD88.00</Amount> </ChangePenalty> <BaggageAllowances> <BaggageAllowanceInfo Carrier=\"QF\" Destination=\"MEL\" Origin=\"SYD\" TravelerType=\"ADT\"> <URLInfo> <URL>MYTRIPANDMORE.COM/BAGGAGEDETAILSQF.BAGG</URL> </URLInfo> <TextInfo> <Text>1P</Text> <Text>BAGGAGE DISCOUNTS MAY APPLY BASED ON FREQUENT FLYER STATUS/ ONLINE CHECKIN/FORM OF PAYMENT/MILITARY/ETC.</Text> </TextInfo> <BagDetails ApplicableBags=\"1stChecked\"> <BaggageRestriction> <TextInfo> <Text>BAGGAGE CHARGES DATA NOT AVAILABLE</Text> </TextInfo> </BaggageRestriction> </BagDetails> <BagDetails ApplicableBags=\"2ndChecked\" ApproximateBasePrice=\"USD29.25\" ApproximateTotalPrice=\"USD29.25\" BasePrice=\"AUD40.00\" TotalPrice=\"AUD40.00\"> <BaggageRestriction> <TextInfo> <Text>UPTO50LB/23KG AND UPTO55LI/140LCM</Text> </TextInfo> </BaggageRestriction> </BagDetails> </BaggageAllowanceInfo> <CarryOnAllowanceInfo Carrier=\"QF\" Destination=\"MEL\" Origin=\"SYD\"/> <EmbargoInfo Carrier=\"QF\" Destination=\"MEL\" Origin=\"SYD\"> <URLInfo> <URL>MYTRIPANDMORE.COM/BAGGAGEDETAILSQF.BAGG</URL> </URLInfo> <TextInfo> <Text>888</Text> </TextInfo> </EmbargoInfo> </BaggageAllowances> </AirPricingInfo> <FareNote Key=\"18B603IBQiaH6hKjlA74Pw==\">LAST DATE TO PURCHASE TICKET: 13AUG15</FareNote> <FareNote Key=\"q+XaJSIwTQSd+xjqKUSBAA==\">TICKETING AGENCY 5X19</FareNote> <FareNote Key=\"waWS9fwjRbeNDRL5FzK6dA==\">DEFAULT PLATING CARRIER QF</FareNote> <FareNote Key=\"K+STie9EQDCgg1UMa1v0Bg==\">FARE HAS A PLATING CARRIER RESTRICTION</FareNote> <FareNote Key=\"vvq/KC3fRCe0q2Sl+mDYLg==\">E-TKT REQUIRED</FareNote> <FareNote Key=\"gnMsrbeaSoOdpLScGXX3zw==\">TICKETING FEES MAY APPLY</FareNote> </AirPricingSolution> </AirPriceResult> </AirPriceRsp> </Body></Envelope>";
		 Document galDocument = ParamMappingUtil.parseXML(fareResponseXML);
		 FareResponseBean responseBean = new FareResponseBean();
		 // When parseXML returns null, nothing is parsed and nothing is printed; the empty bean is
		 // simply dropped.
		 if(galDocument!=null){
			 // Absolute path from the document root; it matches only when Envelope is the root and
			 // each step is an unqualified element name.
			 String expression = "/Envelope/Body/AirPriceRsp/AirItinerary/AirSegment";
			 XPath xPath = XPath.newInstance(expression);
			 // Returns a raw List of matched nodes in document order; for this path every entry is
			 // an Element, which the cast inside the loop relies on.
			 List airSegmentList = xPath.selectNodes(galDocument);
			 // One itinerary object is created whether or not any segment matches, so
			 // setAirItinerary below always receives a non-null value.
			 AirItinerary airIteAirItinerary = new AirItinerary();
			 AirSegment airSegment = null;
			 if(airSegmentList.size()>0){
				 for(int i=0;i<airSegmentList.size();i++){
					 // A new AirSegment is built on each pass, and the variable keeps only the
					 // most recently built one.
					 airSegment = new AirSegment();
					 Element airSegmentElement = (Element)airSegmentList.get(i);
					 // getAttributeValue returns null for an absent attribute, so each named
					 // attribute must exist or the trim call throws a NullPointerException.
					 airSegment.setArrivalTime(airSegmentElement.getAttributeValue("ArrivalTime").trim());
					 airSegment.setAvailabilityDisplayType(airSegmentElement.getAttributeValue("AvailabilityDisplayType").trim());
					 airSegment.setAvailabilitySource(airSegmentElement.getAttributeValue("AvailabilitySource").trim());
					 airSegment.setCarrier(airSegmentElement.getAttributeValue("Carrier").trim());
					 airSegment.setChangeOfPlane(airSegmentElement.getAttributeValue("ChangeOfPlane").trim());
					 airSegment.setClassOfService(airSegmentElement.getAttributeValue("ClassOfService").trim());
					 airSegment.setDepartureTime(airSegmentElement.getAttributeValue("DepartureTime").trim());
					 airSegment.setDestination(airSegmentElement.getAttributeValue("Destination").trim());
					 airSegment.setDistance(airSegmentElement.getAttributeValue("Distance").trim());
					 airSegment.setEquipment(airSegmentElement.getAttributeValue("Equipment").trim());
					 airSegment.setFlightNumber(airSegmentElement.getAttributeValue("FlightNumber").trim());
					 airSegment.setFlightTime(airSegmentElement.getAttributeValue("FlightTime").trim());
					 airSegment.setGroup(airSegmentElement.getAttributeValue("Group").trim());
					 airSegment.setKey(airSegmentElement.getAttributeValue("Key").trim());
					 airSegment.setLinkAvailability(airSegmentElement.getAttributeValue("LinkAvailability").trim());
					 airSegment.setOptionalServicesIndicator(airSegmentElement.getAttributeValue("OptionalServicesIndicator").trim());
					 airSegment.setOrigin(airSegmentElement.getAttributeValue("Origin").trim());
					 airSegment.setParticipantLevel(airSegmentElement.getAttributeValue("ParticipantLevel").trim());
					 airSegment.setPolledAvailabilityOption(airSegmentElement.getAttributeValue("PolledAvailabilityOption").trim());
					 airSegment.setProviderCode(airSegmentElement.getAttributeValue("ProviderCode").trim());
					 airSegment.setTravelTime(airSegmentElement.getAttributeValue("TravelTime").trim());
					 FlightDetails flightDetails = new FlightDetails();
					 // getChild returns the first FlightDetails child or null; the reads below
					 // assume it exists.
					 Element flightElement = airSegmentElement.getChild("FlightDetails");
					 flightDetails.setArrivalTime(flightElement.getAttributeValue("ArrivalTime").trim());
					 flightDetails.setDepartureTime(flightElement.getAttributeValue("DepartureTime").trim());
					 flightDetails.setDistance(flightElement.getAttributeValue("Distance").trim());
					 flightDetails.setFlightTime(flightElement.getAttributeValue("FlightTime").trim());
					 flightDetails.setKey(flightElement.getAttributeValue("Key").trim());
					 flightDetails.setOrigin(flightElement.getAttributeValue("Origin").trim());
					 flightDetails.setTravelTime(flightElement.getAttributeValue("TravelTime").trim());
					 flightDetails.setDestination(flightElement.getAttributeValue("Destination").trim());
					 airSegment.setFlightDetails(flightDetails);
				 }
				 // Called once after the loop, with the segment built on the final pass; with the
				 // single segment in the sample, that is the SYD to MEL one.
				 airIteAirItinerary.setAirSegment(airSegment);
			 }
			 responseBean.setAirItinerary(airIteAirItinerary);
			 
			 // Printed before pricing is parsed, so this output shows the itinerary while the
			 // price result is still unset.
			 System.err.println("Response bean values "+responseBean.toString());
			 String priceExpression = "/Envelope/Body/AirPriceRsp/AirPriceResult";
			 XPath priceXPath = XPath.newInstance(priceExpression);
			 // The sample has one AirPriceResult, so this loop runs once.
			 List airPriceList = priceXPath.selectNodes(galDocument);
			 AirPriceResult airPriceResult = new AirPriceResult();
			 if(airPriceList.size()>0){
				 for(int j=0;j<airPriceList.size();j++){
					 Element priceElement = (Element)airPriceList.get(j);
					 AirPricingSolution airPricingSolution = new AirPricingSolution();
					 // getChild yields only the first AirPricingSolution of each result, so any
					 // further solutions in the same result are not read.
					 Element airPriceSolElement = priceElement.getChild("AirPricingSolution");
					 airPricingSolution.setApproximateBasePrice(airPriceSolElement.getAttributeValue("ApproximateBasePrice").trim());
					 airPricingSolution.setApproximateTotalPrice(airPriceSolElement.getAttributeValue("ApproximateTotalPrice").trim());
					 airPricingSolution.setBasePrice(airPriceSolElement.getAttributeValue("BasePrice").trim());
					 airPricingSolution.setKey(airPriceSolElement.getAttributeValue("Key").trim());
					 airPricingSolution.setTaxes(airPriceSolElement.getAttributeValue("Taxes").trim());
					 airPricingSolution.setTotalPrice(airPriceSolElement.getAttributeValue("TotalPrice").trim());
					 // Likewise only the first AirPricingInfo of the solution is read; its price
					 // attributes repeat the solution's values in the sample, for example
					 // TotalPrice "AUD159.16".
					 Element airPriceInfoElement = airPriceSolElement.getChild("AirPricingInfo");
					 AirPricingInfo airPricingInfo = new AirPricingInfo();
					 airPricingInfo.setApproximateBasePrice(airPriceInfoElement.getAttributeValue("ApproximateBasePrice").trim());
					 airPricingInfo.setApproximateTotalPrice(airPriceInfoElement.getAttributeValue("ApproximateTotalPrice").trim());
					 airPricingInfo.setBasePrice(airPriceInfoElement.getAttributeValue("BasePrice").trim());
					 airPricingInfo.seteTicketability(airPriceInfoElement.getAttributeValue("ETicketability").trim());
					 airPricingInfo.setIncludesVAT(airPriceInfoElement.getAttributeValue("IncludesVAT").trim());
					 airPricingInfo.setKey(airPriceInfoElement.getAttributeValue("Key").trim());
					 airPricingInfo.setLatestTicketingTime(airPriceInfoElement.getAttributeValue("LatestTicketingTime").trim());
					 airPricingInfo.setPlatingCarrier(airPriceInfoElement.getAttributeValue("PlatingCarrier").trim());
					 airPricingInfo.setPricingMethod(airPriceInfoElement.getAttributeValue("PricingMethod").trim());
					 airPricingInfo.setProviderCode(airPriceInfoElement.getAttributeValue("ProviderCode").trim());
					 airPricingInfo.setTaxes(airPriceInfoElement.getAttributeValue("Taxes").trim());
					 airPricingInfo.setTotalPrice(airPriceInfoElement.getAttributeValue("TotalPrice").trim());
					 // FareNote elements are children of AirPricingSolution, not AirPricingInfo,
					 // which is why the lookup below uses airPriceSolElement.
					 List<FareNote> fareNotes = new ArrayList<FareNote>();
					 List<Element> fareNoteList = airPriceSolElement.getChildren("FareNote");
					 if(fareNoteList.size()>0){
						 for(int f=0;f<fareNoteList.size();f++){
							 FareNote fareNote = new FareNote();
							 Element fareNoteElement = fareNoteList.get(f);
							 fareNote.setKey(fareNoteElement.getAttributeValue("Key").trim());
							 // getValue concatenates all descendant text; a FareNote holds only
							 // text, so this is the note, for example "E-TKT REQUIRED".
							 fareNote.setContent(fareNoteElement.getValue().trim());
							 fareNotes.add(fareNote);
						 }
						 // The note list is attached only when at least one note exists; with the
						 // six sample notes, six FareNote beans are stored in document order.
						 airPricingSolution.setFareNote(fareNotes);
					 }
					 FareInfo fareInfo = new FareInfo();
					 // FareInfo is read from AirPricingInfo; its Endorsement children are in the
					 // prefixed namespace and are skipped.
					 Element fareInfoElement = airPriceInfoElement.getChild("FareInfo");
					 fareInfo.setAmount(fareInfoElement.getAttributeValue("Amount").trim());
					 fareInfo.setDepartureDate(fareInfoElement.getAttributeValue("DepartureDate").trim());
					 fareInfo.setDestination(fareInfoElement.getAttributeValue("Destination").trim());
					 fareInfo.setEffectiveDate(fareInfoElement.getAttributeValue("EffectiveDate").trim());
					 fareInfo.setFareBasis(fareInfoElement.getAttributeValue("FareBasis").trim());
					 fareInfo.setKey(fareInfoElement.getAttributeValue("Key").trim());
					 fareInfo.setNotValidAfter(fareInfoElement.getAttributeValue("NotValidAfter").trim());
					 fareInfo.setNotValidBefore(fareInfoElement.getAttributeValue("NotValidBefore").trim());
					 fareInfo.setOrigin(fareInfoElement.getAttributeValue("Origin").trim());
					 fareInfo.setPassengerTypeCode(fareInfoElement.getAttributeValue("PassengerTypeCode").trim());
					 fareInfo.setPrivateFare(fareInfoElement.getAttributeValue("PrivateFare").trim());
					 fareInfo.setPseudoCityCode(fareInfoElement.getAttributeValue("PseudoCityCode").trim());
					 FareRuleKey fareRuleKey = new FareRuleKey();
					 // getChildText returns the element's text, here the long FareRuleKey body,
					 // which is stored unchanged apart from trimming; the two lines below look the
					 // same child up again for its attributes.
					 fareRuleKey.setContent(fareInfoElement.getChildText("FareRuleKey").trim());
					 fareRuleKey.setFareInfoRef(fareInfoElement.getChild("FareRuleKey").getAttributeValue("FareInfoRef").trim());
					 fareRuleKey.setProviderCode(fareInfoElement.getChild("FareRuleKey").getAttributeValue("ProviderCode").trim());
					 fareInfo.setFareRuleKey(fareRuleKey);
					 airPricingInfo.setFareInfo(fareInfo);
					 // Only the first BookingInfo is read; its FareInfoRef and SegmentRef keys are
					 // copied as strings and not matched against the FareInfo or AirSegment keys.
					 Element bookingInfoElement = airPriceInfoElement.getChild("BookingInfo");
					 BookingInfo bookingInfo = new BookingInfo();
					 bookingInfo.setBookingCode(bookingInfoElement.getAttributeValue("BookingCode").trim());
					 bookingInfo.setCabinClass(bookingInfoElement.getAttributeValue("CabinClass").trim());
					 bookingInfo.setFareInfoRef(bookingInfoElement.getAttributeValue("FareInfoRef").trim());
					 bookingInfo.setSegmentRef(bookingInfoElement.getAttributeValue("SegmentRef").trim());
					 airPricingInfo.setBookingInfo(bookingInfo);
					 // The tax list is set even when empty, so setTaxInfo always receives a list
					 // rather than null.
					 List<TaxInfo> taxInfos = new ArrayList<TaxInfo>();
					 List<Element> taxInfoList = airPriceInfoElement.getChildren("TaxInfo");
					 if(taxInfoList.size()>0){
						 for(int k=0;k<taxInfoList.size();k++){
							 TaxInfo taxInfo = new TaxInfo();
							 Element taxInfoElement = taxInfoList.get(k);
							 taxInfo.setAmount(taxInfoElement.getAttributeValue("Amount").trim());
							 taxInfo.setCategory(taxInfoElement.getAttributeValue("Category").trim());
							 taxInfo.setKey(taxInfoElement.getAttributeValue("Key").trim());
							 // Each TaxInfo keeps its own amount string; in the sample the three
							 // amounts 8.01 + 5.53 + 14.47 equal the Taxes total of 28.01, but the
							 // code does not sum or compare them.
							 taxInfos.add(taxInfo);
						 }
					 }
					 airPricingInfo.setTaxInfo(taxInfos);
					 // FareCalc and the ChangePenalty Amount are read as child text; getChildText
					 // gives null for a missing child, which the trim would reject.
					 airPricingInfo.setFareCalc(airPriceInfoElement.getChildText("FareCalc").trim());
					 airPricingInfo.setPassengerTypeCode(airPriceInfoElement.getChild("PassengerType").getAttributeValue("Code").trim());
					 airPricingInfo.setChangePenaltyAmount(airPriceInfoElement.getChild("ChangePenalty").getChildText("Amount").trim());
					 // BaggageAllowances is required here; its CarryOnAllowanceInfo and
					 // EmbargoInfo children are read after this loop.
					 List<Element> baggageAllowanceInfoList = airPriceInfoElement.getChild("BaggageAllowances").getChildren("BaggageAllowanceInfo");
					 BaggageAllowances baggageAllowances = new BaggageAllowances();
					 // A single BaggageAllowanceInfo is created before the loop, so each
					 // BaggageAllowanceInfo element overwrites the same object's fields and the
					 // final element's values remain.
					 BaggageAllowanceInfo baggageAllowanceInfo = new BaggageAllowanceInfo();
					 if(baggageAllowanceInfoList.size()>0){
						 for(int b=0;b<baggageAllowanceInfoList.size();b++){
							 Element baggageElement = baggageAllowanceInfoList.get(b);
							 baggageAllowanceInfo.setCarrier(baggageElement.getAttributeValue("Carrier").trim());
							 baggageAllowanceInfo.setDestination(baggageElement.getAttributeValue("Destination").trim());
							 baggageAllowanceInfo.setOrigin(baggageElement.getAttributeValue("Origin").trim());
							 baggageAllowanceInfo.setTravelerType(baggageElement.getAttributeValue("TravelerType").trim());
							 URLInfo urlInfo = new URLInfo();
							 // Only the first URL under URLInfo is taken.
							 urlInfo.setURL(baggageElement.getChild("URLInfo").getChildText("URL").trim());
							 baggageAllowanceInfo.setURLInfo(urlInfo);
							 List<Element> textList = baggageElement.getChild("TextInfo").getChildren("Text");
							 TextInfo textInfo = new TextInfo();
							 List<String> textsList = new ArrayList<String>();
							 // For the sample this gathers two strings, "1P" and the long discount
							 // note, in document order.
							 if(textList.size()>0){
								 for(int t=0;t<textList.size();t++){
									 Element textElement = textList.get(t);
									 textsList.add(textElement.getValue().trim());
									 // The same list instance is set on every pass, so repeating
									 // the call changes nothing beyond the first pass.
									 textInfo.setTextList(textsList);
								 }
								 // TextInfo is attached only when at least one Text exists.
								 baggageAllowanceInfo.setTextInfo(textInfo);
							 }
							 List<Element> bagDetailList = baggageElement.getChildren("BagDetails");
							 List<BagDetails> bagDetailsList = new ArrayList<BagDetails>();
							 // a new list for the bag-detail texts, so the baggage TextInfo keeps its own
							 textsList = new ArrayList<String>();
							 // Each BaggageRestriction in this loop gets its own TextInfo and
							 // list, so each restriction refers only to the texts of its own
							 // bag detail.
							 TextInfo teInfo = new TextInfo();
							 if(bagDetailList.size()>0){
								 for(int bag =0; bag < bagDetailList.size();bag++){
									 BagDetails bagDetails = new BagDetails();
									 BaggageRestriction baggageRestriction = new BaggageRestriction();
									 teInfo = new TextInfo();
									 textsList = new ArrayList<String>();
									 Element bagElement = bagDetailList.get(bag);
									 // ApplicableBags is the only BagDetails attribute copied; the
									 // price attributes on the second bag detail are not read.
									 bagDetails.setApplicableBags(bagElement.getAttributeValue("ApplicableBags").trim());
									 // getChildText takes only the first Text under each
									 // restriction and, unlike other reads, is not trimmed; the
									 // sample yields "BAGGAGE CHARGES DATA NOT AVAILABLE" for
									 // 1stChecked and the size limit text for 2ndChecked.
									 textsList.add(bagElement.getChild("BaggageRestriction").getChild("TextInfo").getChildText("Text"));
									 teInfo.setTextList(textsList);
									 baggageRestriction.setTextInfo(teInfo);
									 bagDetails.setBaggageRestriction(baggageRestriction);
									 bagDetailsList.add(bagDetails);
								 }
								 // The bag-detail list is attached only when the element had
								 // BagDetails children.
								 baggageAllowanceInfo.setBagDetails(bagDetailsList);
							 }
							 // The same reused info object is passed on each pass.
							 baggageAllowances.setBaggageAllowanceInfo(baggageAllowanceInfo);
						 }
					 }
					 CarryOnAllowanceInfo carryOnAllowanceInfo = new CarryOnAllowanceInfo();
					 Element carryOnElement = airPriceInfoElement.getChild("BaggageAllowances").getChild("CarryOnAllowanceInfo");
					 // These attributes are not trimmed, so an absent one is stored as null
					 // instead of throwing; the sample's CarryOnAllowanceInfo has no TravelerType
					 // and none is read.
					 carryOnAllowanceInfo.setCarrier(carryOnElement.getAttributeValue("Carrier"));
					 carryOnAllowanceInfo.setDestination(carryOnElement.getAttributeValue("Destination"));
					 carryOnAllowanceInfo.setOrigin(carryOnElement.getAttributeValue("Origin"));
					 baggageAllowances.setCarryOnAllowanceInfo(carryOnAllowanceInfo);
					 EmbargoInfo embargoInfo = new EmbargoInfo();
					 // Only Carrier, Destination and Origin of EmbargoInfo are copied; its URLInfo
					 // and TextInfo children are ignored.
					 Element embargoInfoElement = airPriceInfoElement.getChild("BaggageAllowances").getChild("EmbargoInfo");
					 embargoInfo.setCarrier(embargoInfoElement.getAttributeValue("Carrier"));
					 embargoInfo.setDestination(embargoInfoElement.getAttributeValue("Destination"));
					 embargoInfo.setOrigin(embargoInfoElement.getAttributeValue("Origin"));
					 baggageAllowances.setEmbargoInfo(embargoInfo);
					 airPricingInfo.setBaggageAllowances(baggageAllowances);
					 airPricingSolution.setAirPricingInfo(airPricingInfo);
					 // One AirPriceResult object is shared by all passes of the outer loop, so
					 // each pass replaces its solution and the final pass's solution is kept.
					 airPriceResult.setAirPricingSolution(airPricingSolution);
				 }
				 // The price result is attached only when the XPath matched at least one
				 // AirPriceResult; otherwise the bean keeps whatever its own default is.
				 responseBean.setAirPriceResult(airPriceResult);
			 }
			 // Second print, now with both the itinerary and the price result filled in.
			 System.err.println("Response bean values "+responseBean.toString());
		 }
	}

}
