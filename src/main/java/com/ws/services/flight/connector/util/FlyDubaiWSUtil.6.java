package com.ws.services.flight.connector.util;
import com.ws.interaction.beans.ServiceResponseBean;
import com.ws.services.flight.bean.booking.Address;
import com.ws.services.flight.bean.booking.Baggage;
import com.ws.services.flight.bean.booking.BaggageOptions;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

/**
 * Maps a FlyDubai RetrievePNR SOAP response into an ImportPNRResponseBean with segments,
 * passengers, baggage charges and fare totals.
 */
public class FlyDubaiWSUtil implements Runnable {

	/**
	 * @Method Name : synPNRDetails
	 * @Description : syncs the PNR details from a retrieved PNR response
	 *              and returns the bean.
	 * 
	 * @return : ImportPNRResponseBean.
	 */
	public ImportPNRResponseBean synPNRDetails(String PNRRequestXML, HashMap<String, String> flyDubaiCredentials,
			ServiceResponseBean serviceResponseBean) {
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();

		// currency conversion rate
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));

		// Used to round amounts to two decimals before they are parsed back into doubles. For
		// example, 10.5 * 3.6712 = 38.5476 becomes 38.55.
		NumberFormat nf = new DecimalFormat("0.00");

		// calculate tax and fare amount

		double adltTaxAmt = 0.0;
		double childTaxAmt = 0.0;
		double infantTaxAmt = 0.0;

		int countAdault = 0;
		int countChild = 0;
		int infant = 0;

		double adltBaseFareAmt = 0.0;
		double childBaseFareAmt = 0.0;
		double infantBaseFareAmt = 0.0;

		// calculating Baggage
		org.jdom.Element listElement = null;

		List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();

		List<Baggage> baggageList = new ArrayList<Baggage>();

		String codeType = "";
		List physicalFlightList = null;
		String arrivalAriprot = "";
		String departureAriprot = "";
		List airlinePersonList = null;
		String currencyCode = "";
		String description = "";
		String flightNumber = "";
		String departureTime = "";
		String arrivaltime = "";
		double baggageAmt = 0.0;

		List chargeList = null;

		if (PNRRequestXML != null) {

			Document getBookingRespDoc = ParamMappingUtil.parseXML(PNRRequestXML);
			JXPathContext getBookingRespXPRoot = JXPathContext
					.newContext(getBookingRespDoc);

			List optionSeg = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline");
			List logicalFlightXMLList = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");

			getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight/PhysicalFlights/PhysicalFlight/Customers/Customer/AirlinePersons/AirlinePerson");
			
			// Passengers are read only from the first physical flight of the first logical flight.
			// Each person appears once here, while the same person repeats under every physical
			// flight elsewhere.
			List separatepassangerList = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight[1]/PhysicalFlights/PhysicalFlight[1]/Customers/Customer/AirlinePersons/AirlinePerson");
	
			List logicalFlightList = getBookingRespXPRoot
					.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			
			String cabinClass = (String) getBookingRespXPRoot
					.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Cabin");
			String prnNumber = (String) getBookingRespXPRoot
					.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/ConfirmationNumber");

			// One Airline element is expected. Each pass replaces the segment list set on the
			// bean, so only the last Airline's segments are kept.
			for (int seg = 0; seg < optionSeg.size(); seg++) {
				org.jdom.Element segmentxml = (org.jdom.Element) optionSeg.get(seg);
				// LogicalFlight tag start
				List logicalFlt = segmentxml.getChild("LogicalFlight").getChildren("LogicalFlight");
				
				List<OptionSegmentBean> optionSegmentBean = new ArrayList<OptionSegmentBean>();

				for (int lf = 0; lf < logicalFlt.size(); lf++) {
					org.jdom.Element segmentLg = (org.jdom.Element) logicalFlt.get(lf);
					// PhysicalFlight tag start
					List physicalFlt = segmentLg.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					
					OptionSegmentBean optionSegment = new OptionSegmentBean();

					// retrive the segment details
					String segDepartureTime = segmentLg.getChildText("DepartureTime");
					String productClass = "Q";
					String segArrivalTime = segmentLg.getChildText("Arrivaltime");
					String segArrival = segmentLg.getChildText("Destination");
					String segDeparture = segmentLg.getChildText("Origin");
					String segOriginName = segmentLg.getChildText("OriginName");
					String segDestName = segmentLg.getChildText("DestinationName");

					// fill the option Segment Bean
					optionSegment.setOrigin(segDeparture);
					optionSegment.setDestination(segArrival);
					optionSegment.setDestinationCity(segDestName);
					optionSegment.setOriginCity(segOriginName);
					optionSegment.setMarketingCarrier("FZ");
					optionSegment.setPlatingCarrier("FZ");
					optionSegment.setAirlinePNR(prnNumber);
					optionSegment.setCabinClass(cabinClass);
					optionSegment.setSegmentTicketed(true);
					// Times arrive as "yyyy-MM-ddTHH:mm:ss" and are rejoined with a space. A value
					// with no "T" throws ArrayIndexOutOfBoundsException from split.
					double timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(segDepartureTime.split("T")[0] + " " + segDepartureTime.split("T")[1], segArrivalTime.split("T")[0] + " " + segArrivalTime.split("T")[1], "yyyy-MM-dd HH:mm:ss", "FLYDUBAI");
					double arrivalTimeDiffSeg = getTimeZoneDiff(segArrival + ".timezone");
					double departureTimeDiffSeg = getTimeZoneDiff(segDeparture + ".timezone");

					// journey duration adjusted for the time zone difference
					double journeyDurSeg = (departureTimeDiffSeg - arrivalTimeDiffSeg) * 60 + timeDurationforSeg;

					// The int cast truncates toward zero before the division, so the result is
					// whole hours. For 210 minutes, the hours are 3 and the remainder is 30.
					long hoursSeg = (long) Math.floor(((int) (journeyDurSeg) / 60));
					long minutesSeg = (long) (journeyDurSeg % 60);

					// The count of logical flights in the Airline, minus one, is stored on every
					// segment. It is not the number of physical legs in this segment.
					optionSegment.setNoOfConnectingPoints(logicalFlt.size() - 1);
					optionSegment.setTotalJourneyDuration(hoursSeg + "h " + minutesSeg + "m");
					// All four baggage fields get the same value from getHandBaggageInfo, using
					// the fixed product class "Q".
					optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
					optionSegment.setAdultHandBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
					optionSegment.setChildCheckinBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));
					optionSegment.setChildHandBaggage(getHandBaggageInfo(
							productClass, segDeparture, segArrival, checkDomesticAndInternational(segDeparture, segArrival)));

					// fill the flight leg bean start
					List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();
					for (int pf = 0; pf < physicalFlt.size(); pf++) {
						org.jdom.Element physicalFltEle = (org.jdom.Element) physicalFlt.get(pf);
						String flightNo = physicalFltEle.getChildText("FlightNumber");
						physicalFltEle.getChildText("CarrierName");
						String carrierCode = physicalFltEle.getChildText("CarrierCode");
						String origin = physicalFltEle.getChildText("Origin");
						String destination = physicalFltEle.getChildText("Destination");
						 departureTime = physicalFltEle.getChildText("DepartureTime");
						 arrivaltime = physicalFltEle.getChildText("Arrivaltime");
						String destinationName = physicalFltEle.getChildText("DestinationName");
						String originName = physicalFltEle.getChildText("OriginName");
						String segmentKey = physicalFltEle.getChildText("Key");
						
						// The fare basis and booking class come from the first AirlinePerson of
						// each leg only, so they are taken as shared by all passengers on that
						// leg.
						String fareBasisCode = physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareBasisCode");
										
						String fareClassCode = physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareClassCode");
						String destinationDefaultTerminal = physicalFltEle.getChildText("DestinationDefaultTerminal");
						

						FlightLegs flightLeg = new FlightLegs();

						// flight leg value
						flightLeg.setFlightNumber(flightNo);
						flightLeg.setCarrier(carrierCode);
						flightLeg.setArrTerminal(destinationDefaultTerminal);
						flightLeg.setOrigin(origin);
						flightLeg.setDestination(destination);
						flightLeg.setStopover("");
						// calculate time difference for leg
						
						double timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(departureTime.split("T")[0] + " " + departureTime.split("T")[1], arrivaltime.split("T")[0] + " " + arrivaltime.split("T")[1], "yyyy-MM-dd HH:mm:ss", "FLYDUBAI");

						// calculate time duration in hours to minutes using
						// timezone

						double arrivalTimeDiffLeg = getTimeZoneDiff(destination + ".timezone");
						double departureTimeDiffLeg = getTimeZoneDiff(origin + ".timezone");

						// fill time duration and rph(row character id)
						double journeyDurLeg = (departureTimeDiffLeg - arrivalTimeDiffLeg) * 60
								+ timeDurationforLeg;
						long hoursLeg = (long) Math.floor(((int) (journeyDurLeg) / 60));
						long minutesLeg = (long) (journeyDurLeg % 60);


						flightLeg.setJourneyDuration(hoursLeg + "h " + minutesLeg + "m");
						flightLeg.setRph("");

						// flight leg
						flightLeg.setOriginName(originName);
						flightLeg.setDestinationName(destinationName);
						flightLeg.setSegmentSellKey(segmentKey);
						flightLeg.setFareBasisCode(fareBasisCode);
						flightLeg.setDepTerminal("");
						flightLeg.setArrDate(arrivaltime.split("T")[0]);
						flightLeg.setArrTime(arrivaltime.split("T")[1]);
						flightLeg.setDepDate(departureTime.split("T")[0]);
						flightLeg.setDepTime(departureTime.split("T")[1]);
						flightLeg.setBookingClass(fareClassCode);
						flightLeg.setCabinClass("ECONOMY");

						flightLeg.setCarrierName("FlyDubai");
						flightLeg.setOperatedByAirline(carrierCode);
						flightlegs.add(flightLeg);
					}// flightleg end here
					optionSegment.setFlightlegs(flightlegs);
					optionSegmentBean.add(optionSegment);
				}
				importPNRResponseBean.setOptionSegmentBean(optionSegmentBean);
			}

			String firstName = "";
			String personOrganizationId = "";
			String lastName = "";
			String nationality = "";
			String gender = "";
			String title = "";
			String dOB = "";
			String middleName = "";
			String address1 = "";
			String address2 = "";
			String ptcid = "";

			// Initialised so that a passenger reference exists before the loop. Each iteration
			// replaces it with a new Passenger.
			Passenger passenger = new Passenger();
			List<Passenger> passengerList = new ArrayList<Passenger>();

			for (int p = 0; p < separatepassangerList.size(); p++) {
				org.jdom.Element passangerEle = (org.jdom.Element) separatepassangerList.get(p);
				 personOrganizationId = passangerEle.getChildText("PersonOrgID");
				 firstName = passangerEle.getChildText("FirstName");
				 lastName = passangerEle.getChildText("LastName");
				 middleName = passangerEle.getChildText("MiddleName");
				String age = passangerEle.getChildText("Age");
				 dOB = passangerEle.getChildText("DOB");
				 title = passangerEle.getChildText("Title");
				 gender = passangerEle.getChildText("Gender");
				 nationality = passangerEle.getChildText("Nationality");
				 address1 = passangerEle.getChildText("Address");
				 address2 = passangerEle.getChildText("Address2");
				 ptcid = passangerEle.getChildText("PTCID");

				passenger = new Passenger();
				Address address = new Address();
				address.setAddress1(address1);
				address.setAddress2(address2);
			
				passenger.setTitle(title);
				// The PTCID codes map as follows: 1 is adult, 6 is child and 5 is infant. Any
				// other code leaves the type unset and counts toward no total. A null PTCID throws
				// a NullPointerException.
				if (ptcid.equalsIgnoreCase("1")) {
					countAdault++;
					passenger.setType("ADT");
					
				} 
				if (ptcid.equalsIgnoreCase("6")) {
					countChild++;
					passenger.setType("CHD");
					
				} 
				if (ptcid.equalsIgnoreCase("5")) {
					infant++;
					passenger.setType("INF");
					// The title of an infant is always overwritten with "infant", whatever the
					// response carries.
					passenger.setTitle("infant");
					
				} 
				
				passenger.setFirstName(firstName);
				passenger.setMiddleName(middleName);
				passenger.setLastName(lastName);
				passenger.setAge(0);
				// Age must be a numeric string. An empty or missing Age throws here. The setAge(0)
				// on the line above is overridden by this call.
				passenger.setAge(Integer.parseInt(age));
				passenger.setPassengerNMNo("");
				passenger.setPassportNumber("");
				passenger.setGender(gender);
				passenger.setNationality(nationality);
				// Only the date part of DOB is kept. A DOB with no "T" is kept whole.
				passenger.setDob(dOB.split("T")[0]);
				passenger.setEmail("");
				passenger.setCompanyId("");
				passenger.setAddress(address);
				passenger.setContactNumber("");
				passenger.setPassportDateOfExpiry("");
				passengerList.add(passenger);
				
				
				List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
				SpecialServiceOption serviceOption = new SpecialServiceOption();
				
				CallLog.info(4, "@@@logicalFlightXMLListSize = "+logicalFlightXMLList.size());
				
				// With more than one logical flight, such as a return trip, baggage is gathered
				// across all of them. With one, only the first logical flight is read, in the else
				// branch.
				if(logicalFlightXMLList.size() > 1){
				
				
				CallLog.info(4, "@@@Inside LogicAL Flights SSR = "+logicalFlightList.size()+"====>>>>>>>@@@Logical FlightSize = "+logicalFlightList.size());
				for(int ssr=0; ssr<logicalFlightList.size(); ssr++){
					listElement = (org.jdom.Element) logicalFlightList.get(ssr);
					 physicalFlightList = listElement.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					CallLog.info(4, "@@@Physical Flights Size = "+physicalFlightList.size()+"==>>>>>>>Logical Flight No ="+ssr);
					for(int bg=0; bg<physicalFlightList.size(); bg++){
						serviceOption = new SpecialServiceOption();
						listElement = (org.jdom.Element) physicalFlightList.get(bg);
						arrivalAriprot = listElement.getChildText("Destination");
						 departureAriprot = listElement.getChildText("Origin");
						airlinePersonList = listElement.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
						CallLog.info(4, "@@@Inside Physical Flight Iteration no ="+bg+"===>>>>>>>>PsernNo = "+p);
						// find the airline person matching this passenger
						for(int k=0; k<airlinePersonList.size(); k++){
							listElement = (org.jdom.Element) airlinePersonList.get(k);
							if(personOrganizationId.equalsIgnoreCase(listElement.getChildText("PersonOrgID"))) {
								listElement = (org.jdom.Element) airlinePersonList.get(k);
								break;
							}
						}
						CallLog.info(4, "Outer Passenger OrganizationId = "+personOrganizationId+"@@@@===>Matched PsgnOrganizationId = "+listElement.getChildText("PersonOrgID"));
						
						chargeList = listElement.getChild("Charges").getChildren("Charge");
						CallLog.info(4, "@@@ChargeList == "+chargeList.size());
						
							for(int c=0; c<chargeList.size(); c++){
								listElement = (org.jdom.Element) chargeList.get(c);
								codeType = listElement.getChildText("CodeType");
								
								CallLog.info(4, "@@@Inloop codeType = "+codeType);
									codeType = listElement.getChildText("CodeType");
									CallLog.info(4, "=========>>>>>>>codeType ="+codeType);	
							// These code types count as paid baggage. Charges with a zero or
							// negative amount are skipped.
							if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") || codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX") || codeType.trim().equalsIgnoreCase("BUPZ")) {
									baggageAmt= Double.parseDouble(listElement.getChildText("Amount"));	
									if(baggageAmt > 0){
										CallLog.info(4, "=========>>>>>>>Matched Baggage with baggage Amount ="+baggageAmt+"With Passenger Name = "+passenger.getFirstName()+"@@Passenger Type= "+passenger.getType()+"@@Departure = "+departureAriprot+"@@Arrival Airport = "+arrivalAriprot+"@@CurruencuRate = "+currencyRate);
										Baggage baggage = new Baggage();
										// Each charge that qualifies gets its own Baggage, options
										// list and list wrapper. The SpecialServiceOption created
										// per leg is added again for every qualifying charge on
										// that leg.
										baggageOptionsList = new ArrayList<BaggageOptions>();
										BaggageOptions	baggageOption = new BaggageOptions();
										baggageList = new ArrayList<Baggage>();
											// In this branch the converted amount is not rounded
											// to two decimals, unlike the single-flight branch.
											baggageAmt = baggageAmt * currencyRate;
											CallLog.info(4, "=========>>>>>>>BaggaegAmount With Curruency = "+baggageAmt);
										currencyCode = listElement.getChildText("CurrencyCode");
										 description = listElement.getChildText("ChargeComment");
										 // Flight number and times are read from the Charge
										 // element here, whereas the single-flight branch reads
										 // them from the physical flight.
										 flightNumber = listElement.getChildText("FlightNumber");
										departureTime = listElement.getChildText("DepartureTime");
										arrivaltime = listElement.getChildText("Arrivaltime");
										
										baggage.setArrivalAiport(arrivalAriprot);
										baggage.setDepartureAiport(departureAriprot);
										baggage.setFlightNumber(flightNumber);
										baggage.setArrivalDateTime(arrivaltime);
										baggage.setDepartureDateTime(departureTime);
										
										baggageOption.setBaggageCharge(baggageAmt);
										baggageOption.setCurrencyCode(currencyCode);
										baggageOption.setBaggageDescription(description);
										baggageOption.setBaggageCode(codeType);
										
										baggageOptionsList.add(baggageOption);
										
										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
								
										serviceOption.setBaggageList(baggageList);
									
										specialServiceOptions.add(serviceOption);
									}
								}
							}//Charge list Loop ends here
								
							
					}//End of physical Flight loop Here
					
				}//End of Logical Flight Loop
				// The bean's passenger list is reset to the same growing list on every passenger
				// pass. After the loop, it holds every passenger.
				passenger.setSpecialServiceOption(specialServiceOptions);
				importPNRResponseBean.setPassengerList(passengerList);
				}else{
					CallLog.info(4, "=======>>>Inside else block onward only-----SSRList Size = "+logicalFlightList.size());
					
					specialServiceOptions = new ArrayList<SpecialServiceOption>();
					 // This branch expects at least one logical flight. An empty list throws
					 // IndexOutOfBoundsException.
					 listElement = (org.jdom.Element) logicalFlightList.get(0);
					 physicalFlightList= listElement.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					for(int bg=0; bg<physicalFlightList.size(); bg++){
						serviceOption = new SpecialServiceOption();
						listElement = (org.jdom.Element) physicalFlightList.get(bg);
						arrivalAriprot = listElement.getChildText("Destination");
						 departureAriprot = listElement.getChildText("Origin");
						 flightNumber = listElement.getChildText("FlightNumber");
						departureTime = listElement.getChildText("DepartureTime");
						arrivaltime = listElement.getChildText("Arrivaltime");
						airlinePersonList = listElement.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
						CallLog.info(4,"=================>>>>>AirlinePerson Size = "+airlinePersonList.size());
						for(int k=0; k<airlinePersonList.size(); k++){
							 listElement = (org.jdom.Element) airlinePersonList.get(k);
							if(personOrganizationId.equalsIgnoreCase(listElement.getChildText("PersonOrgID"))) {
								listElement = (org.jdom.Element) airlinePersonList.get(k);
								break;
							}
						}
						CallLog.info(4, "Inside Onward Trip Only Outer Passenger OrganizationId = "+personOrganizationId+"@@@@===>Matched PsgnOrganizationId = "+listElement.getChildText("PersonOrgID"));
						
						chargeList = listElement.getChild("Charges").getChildren("Charge");
						CallLog.info(4, "============>>>ChargeList Size ="+chargeList.size()+" for airline Person = "+p);
						for(int ch=0; ch<chargeList.size(); ch++){
							listElement = (org.jdom.Element) chargeList.get(ch);
							codeType = listElement.getChildText("CodeType");
							
							CallLog.info(4, "@@@Inloop codeType = "+codeType);
								if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") ||codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX") || codeType.trim().equalsIgnoreCase("BUPZ")) {
									baggageAmt= Double.parseDouble(listElement.getChildText("Amount"));	
									if(baggageAmt > 0){
										baggageList = new ArrayList<Baggage>();
										
										CallLog.info(4,"====>>>CodeType="+codeType+"=====>>>BaggageAmount = "+baggageAmt+"@@@=======>>Arrival="+arrivalAriprot+"=====>>>Departure Air port=="+departureAriprot);
										Baggage baggage = new Baggage();
										baggageOptionsList = new ArrayList<BaggageOptions>();
										BaggageOptions	baggageOption = new BaggageOptions();
										
											baggageAmt = baggageAmt * currencyRate;
											// The rate-converted amount is rounded to two
											// decimals. Example: 25 * 3.6712 = 91.78.
											baggageAmt = Double.parseDouble(nf.format(baggageAmt));
											CallLog.info(4, "After multiply curruency Baggage Rate = "+baggageAmt +"====>>Curruency Rate = "+currencyRate);
										currencyCode = listElement.getChildText("CurrencyCode");
										 description = listElement.getChildText("ChargeComment");
										
										baggage.setArrivalAiport(arrivalAriprot);
										baggage.setDepartureAiport(departureAriprot);
										baggage.setFlightNumber(flightNumber);
										baggage.setArrivalDateTime(arrivaltime);
										baggage.setDepartureDateTime(departureTime);
										
										baggageOption.setBaggageCharge(baggageAmt);
										baggageOption.setCurrencyCode(currencyCode);
										baggageOption.setBaggageDescription(description);
										baggageOption.setBaggageCode(codeType);
										
										baggageOptionsList.add(baggageOption);
										
										baggage.setBaggageOptionsList(baggageOptionsList);
										baggageList.add(baggage);
								
										serviceOption.setBaggageList(baggageList);
									
										specialServiceOptions.add(serviceOption);
									}
								}
							}//Charge list Loop ends here
								
					}//Physical Flight Loop
							passenger.setSpecialServiceOption(specialServiceOptions);
									importPNRResponseBean.setPassengerList(passengerList);
				}
				
			}//End of passenger loop here

			// Retriving the Tax And Fare Charge here
			System.out.println("---------");
			// This is the same node set as logicalFlightList. The fare totals are accumulated over
			// every physical flight and every AirlinePerson, so a passenger's charges add up
			// across all legs.
			List taxCalculationXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			
			int l = 0;
			
			// The bean is filled inside this loop, on each logical-flight pass. The sums keep
			// growing, so the values set on the last pass cover all flights.
			for(l=0; l<taxCalculationXMLList.size();l++){
					org.jdom.Element paxFareXMLAmtDtl = (org.jdom.Element) taxCalculationXMLList.get(l);
				List physicaltax = paxFareXMLAmtDtl.getChild("PhysicalFlights").getChildren("PhysicalFlight");
				for(int tf = 0; tf<physicaltax.size(); tf++){
				org.jdom.Element physicaltaxEle = (org.jdom.Element) physicaltax.get(tf);
				List physicaltaxEle1= physicaltaxEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
				for(int chtax=0;chtax<physicaltaxEle1.size();chtax++){
					org.jdom.Element chargetaxEle = (org.jdom.Element) physicaltaxEle1.get(chtax);
					chargeList= chargetaxEle.getChild("Charges").getChildren("Charge");
					// Totals are split by the AirlinePerson's own PTCID, using the same 1/6/5
					// codes as the passenger loop. A null PTCID throws a NullPointerException.
					String ptcidTax = chargetaxEle.getChildText("PTCID");
					
					for(int r=0; r<chargeList.size(); r++){
						org.jdom.Element chargeListEle = (org.jdom.Element) chargeList.get(r);
						
						codeType= chargeListEle.getChildText("CodeType");
						chargeListEle.getChildText("Amount");
						// Only the "TAX" and "AIR" code types feed the totals. Baggage and other
						// charge types are left out.
						if(codeType.trim().equalsIgnoreCase("TAX")){
								if (ptcidTax.trim().equalsIgnoreCase("1")) {
									String adltAmountStr1 = chargeListEle.getChildText("Amount");
									adltTaxAmt +=  Double.parseDouble(adltAmountStr1);
								}
								if (ptcidTax.trim().equalsIgnoreCase("6")) {
									String childAmountStr = chargeListEle.getChildText("Amount");
									childTaxAmt +=  Double.parseDouble(childAmountStr);
								}
								if (ptcidTax.trim().equalsIgnoreCase("5")) {
									String infantAmountStr = chargeListEle.getChildText("Amount");
									infantTaxAmt +=  Double.parseDouble(infantAmountStr);
								}
							}
						
						if(codeType.trim().equalsIgnoreCase("AIR")){
							if (ptcidTax.trim().equalsIgnoreCase("1")) {
								String adltBaseFareAmtStr = chargeListEle.getChildText("Amount");
								adltBaseFareAmt +=  Double.parseDouble(adltBaseFareAmtStr);
							}
							if (ptcidTax.trim().equalsIgnoreCase("6")) {
								String childBaseFareAmtStr = chargeListEle.getChildText("Amount");
								childBaseFareAmt += Double.parseDouble(childBaseFareAmtStr);
							}
							if(ptcidTax.trim().equalsIgnoreCase("5")){
								String infantBaseFareAmtStr = chargeListEle.getChildText("Amount");
								infantBaseFareAmt += Double.parseDouble(infantBaseFareAmtStr);
							}
						}
					}//Tax Charge loop ends here
						
					
					
				}//Air Person Passanger						
					
				}//Physical Flight Loop Ebd Here
				
			CallLog.info(4, "Final Addult base Fare = "+adltBaseFareAmt+"Child Base Fare = "+childBaseFareAmt+"Infant Base Fare = "+infantBaseFareAmt);
			CallLog.info(4, "Final Addult Tax = "+adltTaxAmt+"Child Tax = "+childTaxAmt+"Infant Tax = "+infantTaxAmt+"\n@@@@@Currueny Rate By Multiply="+currencyRate);
			
			// calculate sum
			double actualBaseFare = adltBaseFareAmt + childBaseFareAmt + infantBaseFareAmt;
			// here calculate actual total tax
			double actualtotalTax = adltTaxAmt + childTaxAmt + infantTaxAmt;
			
			// return actual tax and base Fare Total
			importPNRResponseBean.setNoOfAdult(countAdault);
			importPNRResponseBean.setNoOfChild(countChild);
			importPNRResponseBean.setNoOfInfant(infant);
			// Each per-type amount is converted and then rounded. Example: a tax of 120 at a rate
			// of 0.2723 gives 32.676, which becomes 32.68.
			importPNRResponseBean.setAdultTax(Double.parseDouble(nf.format(adltTaxAmt * currencyRate)));
			importPNRResponseBean.setChildTax(Double.parseDouble(nf.format(childTaxAmt * currencyRate)));
			importPNRResponseBean.setInfantTax(Double.parseDouble(nf.format(infantTaxAmt * currencyRate)));

			
			importPNRResponseBean.setAdultBaseFare(Double.parseDouble(nf.format(adltBaseFareAmt * currencyRate)));
			importPNRResponseBean.setChildBaseFare(Double.parseDouble(nf.format(childBaseFareAmt * currencyRate)));
			importPNRResponseBean.setInfantBaseFare(Double.parseDouble(nf.format(infantBaseFareAmt * currencyRate)));
			// here set actual base fare now
			importPNRResponseBean.setActualBaseFare(Double.parseDouble(nf.format(actualBaseFare)));// here set actualbase fare
			// The actual total fare is the unconverted base fare plus the unconverted tax, rounded
			// to two decimals.
			importPNRResponseBean.setActualTotalFare(Double.parseDouble(nf.format(actualBaseFare + actualtotalTax))); // set actual Total Faree here

			importPNRResponseBean.setActualTotalTax(Double.parseDouble(nf.format(actualtotalTax)));// here set actual toatal tax value
			// The total fare is the converted base fare only; tax is not included.
			importPNRResponseBean.setTotalFare(Double.parseDouble(nf.format(actualBaseFare * currencyRate)));
			}
				
			// This return is reached whenever PNRRequestXML is non-null. The final return is
			// reached only for null input.
			return importPNRResponseBean;// retunring this bean
		}
		return importPNRResponseBean;
	}// end synPNRDetails method here

}
