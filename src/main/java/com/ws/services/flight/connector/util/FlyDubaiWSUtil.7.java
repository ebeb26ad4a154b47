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

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.dom4j.Element;
import org.jdom.Document;

public class FlyDubaiWSUtil implements Runnable {
	
	/******************************************* PNR Import **********************************************************/
	
	public ImportPNRResponseBean synPNRDetails12(String PNRRequestXML, HashMap<String, String> flyDubaiCredentials, ServiceResponseBean serviceResponseBean) {
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		// The rate is read from the credentials map and must be present and numeric; a missing
		// "currencyRate" key makes parseDouble throw before any parsing starts. Every converted
		// amount below is multiplied by this rate.
		double currencyRate = Double.parseDouble(flyDubaiCredentials.get("currencyRate"));
		// Fare values are formatted to two decimals and then parsed back with Double.parseDouble.
		// This round trip assumes the default locale writes '.' as the decimal separator. The
		// default rounding mode of DecimalFormat is HALF_EVEN.
		NumberFormat decfor = new DecimalFormat("0.00");
		if (PNRRequestXML != null) {
			Document getBookingRespDoc = null;
			JXPathContext getBookingRespXPRoot = null;

			List optionSeg = null;List baggageXML = null,baggareChrg = null;
			List logicalFlt = null,logicalFlightXMLList = null,paxFairAmt = null;String codeType = null;
			
			List logicalFltTax = null;
			List physicalFltTax = null;
			
			List physicalFlt = null,separatepassangerList = null,ssrList =null;
			org.jdom.Element segmentLg = null,ssrListEle=null,segmentxml= null ,physicalFltTaxEle = null,logicalFltTaxEle=null,baggareChrgEle= null,baggageEle= null,passangerEle = null,physicalFltEle= null;
			String segDepartureTime=null,segArrivalTime=null,segArrival=null,segDeparture=null;
			
			String flightNo=null,carrierCode=null,destination=null,origin=null,departureTime=null,arrivaltime=null,destinationName=null,originName=null,segmentKey=null,fareBasisCode=null,destinationDefaultTerminal=null,fareClassCode = null;
			String firstName =null,lastName=null,middleName=null,age=null,dOB=null,title=null,gender=null,nationality=null,address1=null,address2=null;

			double timeDurationforSeg=0.0,timeDurationforLeg=0.0;
			long hours=0,minutes=0;
			double arrivalTimeDiffSeg,departureTimeDiffSeg,journeyDurSeg;
			double arrivalTimeDiffLeg, departureTimeDiffLeg,journeyDurLeg,adltBaseFareAmt=0.0, childBaseFareAmt=0.0, infantBaseFareAmt = 0.0,actualBaseFare=0,actualtotalTax=0;
			
			
			double adltTaxAmt=0.0,childTaxAmt=0.0,infantTaxAmt=0.0;
			int countAdault =0,countChild =0,infant =0;
			Passenger passenger = null;

			getBookingRespDoc = ParamMappingUtil.parseXML(PNRRequestXML);
			getBookingRespXPRoot = JXPathContext.newContext(getBookingRespDoc);
			optionSeg = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline");
			logicalFlightXMLList = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			paxFairAmt = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight/PhysicalFlights/PhysicalFlight/Customers/Customer/AirlinePersons/AirlinePerson");
			// Passengers are read only from the first physical flight of the first logical flight.
			// A passenger then appears once, not once per leg.
			separatepassangerList  = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight[1]/PhysicalFlights/PhysicalFlight[1]/Customers/Customer/AirlinePersons/AirlinePerson");
			ssrList = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			
			String cabinClass = (String) getBookingRespXPRoot.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Cabin");
			String prnNumber = (String) getBookingRespXPRoot.getValue("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/ConfirmationNumber");

			// bean mapping for booking
			for (int seg = 0; seg < optionSeg.size(); seg++) {
				segmentxml = (org.jdom.Element) optionSeg.get(seg);

				logicalFlt = segmentxml.getChild("LogicalFlight").getChildren("LogicalFlight");
				List<OptionSegmentBean> optionSegmentBean = new ArrayList<OptionSegmentBean>();
				for (int lf = 0; lf < logicalFlt.size(); lf++) {
					segmentLg = (org.jdom.Element) logicalFlt.get(lf);
					physicalFlt = segmentLg.getChild("PhysicalFlights").getChildren("PhysicalFlight");
					OptionSegmentBean optionSegment = new OptionSegmentBean();
					
					segDepartureTime = segmentLg.getChildText("DepartureTime");
					// A fixed product class "Q" is passed to every baggage lookup. The allowance
					// therefore depends only on the route and on whether it is domestic or
					// international.
					String productClass = "Q";
					segArrivalTime = segmentLg.getChildText("Arrivaltime");
					segArrival = segmentLg.getChildText("Destination");
					segDeparture = segmentLg.getChildText("Origin");
					String segOriginName=segmentLg.getChildText("OriginName");
					String segDestName=segmentLg.getChildText("DestinationName");

					optionSegment.setOrigin(segDeparture);
					optionSegment.setDestination(segArrival);
					optionSegment.setDestinationCity(segDestName);
					optionSegment.setOriginCity(segOriginName);
					optionSegment.setMarketingCarrier("FZ");
					optionSegment.setPlatingCarrier("FZ");
					optionSegment.setAirlinePNR(prnNumber);
					optionSegment.setCabinClass(cabinClass);
					optionSegment.setSegmentTicketed(true);

					// DepartureTime and Arrivaltime must be ISO-style "date T time-with-seconds"
					// strings. A value without 'T' makes split(...)[1] throw
					// ArrayIndexOutOfBoundsException.
					timeDurationforSeg = calculateTimeDifferenceTwoDatesMinutes(segDepartureTime.split("T")[0]+" "+segDepartureTime.split("T")[1], segArrivalTime.split("T")[0]+" "+ segArrivalTime.split("T")[1],"yyyy-MM-dd HH:mm:ss","FLYDUBAI");

					// local times are corrected by the timezone offsets of both airports
					arrivalTimeDiffSeg = getTimeZoneDiff(segArrival + ".timezone"); // arrival
					departureTimeDiffSeg = getTimeZoneDiff(segDeparture + ".timezone");
					// Both times are local to their airports, so the offset difference converts
					// the local gap into real flying time. Example: departing at UTC+4 and
					// arriving at UTC+5.5 with a local gap of 270 minutes gives (4 - 5.5) * 60 +
					// 270 = 180 minutes, which is 3h 0m.
					journeyDurSeg = (departureTimeDiffSeg - arrivalTimeDiffSeg) * 60 + timeDurationforSeg;
					// The (int) cast truncates before the integer division by 60, so any fraction
					// of a minute is dropped from the hours. Math.floor does not change the
					// result.
					hours = (long) Math.floor((int) journeyDurSeg / 60);
					minutes = (long) (journeyDurSeg % 60);

					// The connecting-point count is the number of logical flights under this
					// airline minus one. It is the same for every segment of that airline.
					optionSegment.setNoOfConnectingPoints(logicalFlt.size() - 1);
					optionSegment.setTotalJourneyDuration(hours + "h " + minutes + "m");
					// All four allowance fields, check-in and hand baggage for adults and
					// children, come from the same getHandBaggageInfo call with the same
					// arguments.
					optionSegment.setAdultCheckinBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					optionSegment.setAdultHandBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					optionSegment.setChildCheckinBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					optionSegment.setChildHandBaggage(getHandBaggageInfo(productClass,segDeparture, segArrival,checkDomesticAndInternational(segDeparture,segArrival)));
					List<FlightLegs> flightlegs = new ArrayList<FlightLegs>();
					for (int pf = 0; pf < physicalFlt.size(); pf++) {
						physicalFltEle= (org.jdom.Element) physicalFlt.get(pf);
						flightNo = physicalFltEle.getChildText("FlightNumber");
						String carriarName = physicalFltEle.getChildText("CarrierName");
						carrierCode  = physicalFltEle.getChildText("CarrierCode");
						origin= physicalFltEle.getChildText("Origin"); 
						destination= physicalFltEle.getChildText("Destination");
						 departureTime= physicalFltEle.getChildText("DepartureTime"); 
						arrivaltime = physicalFltEle.getChildText("Arrivaltime");
						destinationName = physicalFltEle.getChildText("DestinationName");
						originName= physicalFltEle.getChildText("OriginName"); 
						segmentKey = physicalFltEle.getChildText("Key");
						// The fare basis and fare class are taken from the first AirlinePerson of
						// the leg and applied to the whole leg.
						fareBasisCode= physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareBasisCode");
						fareClassCode= physicalFltEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChildText("FareClassCode");
						destinationDefaultTerminal= physicalFltEle.getChildText("DestinationDefaultTerminal");
						FlightLegs flightLeg = new FlightLegs();
						flightLeg.setFlightNumber(flightNo);
						flightLeg.setCarrier(carrierCode);
						flightLeg.setArrTerminal(destinationDefaultTerminal);						
						flightLeg.setOrigin(origin);
						flightLeg.setDestination(destination);
						flightLeg.setStopover("");

						timeDurationforLeg = calculateTimeDifferenceTwoDatesMinutes(departureTime.split("T")[0]+" "+departureTime.split("T")[1],arrivaltime.split("T")[0]+" "+ arrivaltime.split("T")[1], "yyyy-MM-dd HH:mm:ss","FLYDUBAI");

						arrivalTimeDiffLeg = getTimeZoneDiff(destination + ".timezone"); // arrival
						departureTimeDiffLeg = getTimeZoneDiff(origin	+ ".timezone");
						journeyDurLeg = (departureTimeDiffLeg - arrivalTimeDiffLeg)	* 60 + timeDurationforLeg;
						hours = (long) Math.floor((int) journeyDurLeg / 60);
						minutes = (long) (journeyDurLeg % 60);

						flightLeg.setJourneyDuration(hours + "h " + minutes + "m");
						flightLeg.setRph("");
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
					}
					optionSegment.setFlightlegs(flightlegs);
					optionSegmentBean.add(optionSegment);
				}
				// This assignment runs once per Airline element and replaces the list each time.
				// With several airlines, only the segments of the last one remain on the bean.
				importPNRResponseBean.setOptionSegmentBean(optionSegmentBean);
			}
			// PassangerMapping

			passenger = new Passenger();
			List<Passenger> passengerList = new ArrayList<Passenger>();
			for (int p = 0; p < separatepassangerList.size(); p++) {
				passangerEle = (org.jdom.Element) separatepassangerList.get(p);
				firstName = passangerEle.getChildText("FirstName");
				lastName = passangerEle.getChildText("LastName");
				middleName = passangerEle.getChildText("MiddleName"); 
				age = passangerEle.getChildText("Age");
				dOB = passangerEle.getChildText("DOB");
				title  = passangerEle.getChildText("Title"); 
				gender = passangerEle.getChildText("Gender");
				nationality = passangerEle.getChildText("Nationality"); 
				address1 = passangerEle.getChildText("Address");
				address2 = passangerEle.getChildText("Address2");
				String ptcid = passangerEle.getChildText("PTCID");
				
				// PTCID 1 = adult, 6 = child, 5 = infant
				if(ptcid.equalsIgnoreCase("1"))
					countAdault++;
				if(ptcid.equalsIgnoreCase("6"))
					countChild++;
				if(ptcid.equalsIgnoreCase("5"))
					infant++;
				passenger = new Passenger();
				Address address = new Address();
				address.setAddress1(address1);
				address.setAddress2(address2);
				passenger.setFirstName(firstName);
				passenger.setMiddleName(middleName);
				passenger.setLastName(lastName);
				passenger.setAge(0);
				passenger.setTitle(title);
				// Age must be a plain integer string. An empty or absent Age makes parseInt throw,
				// and the earlier setAge(0) is overwritten here.
				passenger.setAge(Integer.parseInt(age));
				passenger.setPassengerNMNo("");
				passenger.setPassportNumber("");
				passenger.setGender(gender);
				passenger.setNationality(nationality);
				passenger.setDob(dOB);
				passenger.setEmail("");
				passenger.setCompanyId("");
				passenger.setAddress(address);
				passenger.setContactNumber("");
				passenger.setPassportDateOfExpiry("");
				passengerList.add(passenger);
			}
			
			
			// With more than one logical flight, baggage charges are read only from the first
			// AirlinePerson of each physical flight. With one logical flight, the else branch
			// walks every AirlinePerson.
			if(logicalFlightXMLList.size()>1){
			List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
			SpecialServiceOption serviceOption = new SpecialServiceOption();
			for(int ssr=0;ssr<ssrList.size();ssr++){
				serviceOption = new SpecialServiceOption();
				ssrListEle = (org.jdom.Element) ssrList.get(ssr);
				List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
				List<Baggage> baggageList = new ArrayList<Baggage>();

				baggageXML = ssrListEle.getChild("PhysicalFlights").getChildren("PhysicalFlight");	
				for(int bg=0;bg<baggageXML.size();bg++){
					baggageEle = (org.jdom.Element) baggageXML.get(bg);
					String arrivalAriprot=baggageEle.getChildText("Destination");
					String departureAriprot=baggageEle.getChildText("Origin");
					
					baggareChrg = baggageEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChild("AirlinePerson").getChild("Charges").getChildren("Charge");
					for(int z=0;z<baggareChrg.size();z++){
						baggareChrgEle=(org.jdom.Element) baggareChrg.get(z);
						codeType = baggareChrgEle.getChildText("CodeType");
						// Only these six charge codes count as baggage. The comparison is trimmed
						// and case-insensitive.
						if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") || codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX")|| codeType.trim().equalsIgnoreCase("BUPZ")){
							
							// Zero and negative baggage amounts are skipped. A missing Amount
							// makes parseDouble throw.
							double baggageAmt = Double.parseDouble(baggareChrgEle.getChildText("Amount"));if(baggageAmt>0){
							// A new options list is made for each accepted charge, so each Baggage
							// entry carries exactly one option.
							Baggage baggage = new Baggage();baggageOptionsList = new ArrayList<BaggageOptions>();
							BaggageOptions baggageOption = new BaggageOptions();
							// The baggage charge is converted with currencyRate, but CurrencyCode
							// is copied unchanged from the XML.
							baggageAmt = baggageAmt * currencyRate;
							
								String currencyCode = baggareChrgEle.getChildText("CurrencyCode");
								String description = baggareChrgEle.getChildText("ChargeComment");
								String flightNumber=baggageEle.getChildText("FlightNumber");
								departureTime = baggageEle.getChildText("DepartureTime");
								arrivaltime=baggageEle.getChildText("Arrivaltime");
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
								// The baggage list is set on the service option only when at least
								// one positive baggage charge exists. Otherwise the option is
								// added with its baggage list never set.
								serviceOption.setBaggageList(baggageList);
							}
						
					}
					}
					 

				
				}
				specialServiceOptions.add(serviceOption);
			}
			// The special service options are attached to whichever Passenger object 'passenger'
			// last refers to: the final passenger mapped, or the blank one from line 170 when
			// there are none. This object is also the last entry of passengerList.
			passenger.setSpecialServiceOption(specialServiceOptions);
			importPNRResponseBean.setPassengerList(passengerList);
			
		}else{
				// This loop mirrors the one above but collects charges from every AirlinePerson of
				// each physical flight.
				List<SpecialServiceOption> specialServiceOptions = new ArrayList<SpecialServiceOption>();
				SpecialServiceOption serviceOption = new SpecialServiceOption();
				for(int ssr=0;ssr<ssrList.size();ssr++){
					serviceOption = new SpecialServiceOption();
					ssrListEle = (org.jdom.Element) ssrList.get(ssr);
					List<BaggageOptions> baggageOptionsList = new ArrayList<BaggageOptions>();
					List<Baggage> baggageList = new ArrayList<Baggage>();String arrivalDateTime=null;String departureDateTime=null;
					String flightNumber=null;
					baggageXML = ssrListEle.getChild("PhysicalFlights").getChildren("PhysicalFlight");	
					for(int bg=0;bg<baggageXML.size();bg++){
						baggageEle = (org.jdom.Element) baggageXML.get(bg);
						String arrivalAriprot=baggageEle.getChildText("Destination");
						String departureAriprot=baggageEle.getChildText("Origin");
						 flightNumber=baggageEle.getChildText("FlightNumber");
						 departureDateTime = baggageEle.getChildText("DepartureTime");
						 arrivalDateTime=baggageEle.getChildText("Arrivaltime");
						
						baggareChrg = baggageEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
						for(int z=0;z<baggareChrg.size();z++){
							baggareChrgEle=(org.jdom.Element) baggareChrg.get(z);
							List chargeEle = baggareChrgEle.getChild("Charges").getChildren("Charge");
							for(int ch =0;ch<chargeEle.size();ch++){
								org.jdom.Element chargeEleEle = (org.jdom.Element) chargeEle.get(ch);
								codeType = chargeEleEle.getChildText("CodeType");
								
								if(codeType.trim().equalsIgnoreCase("BUPL") || codeType.trim().equalsIgnoreCase("BAGB") || codeType.trim().equalsIgnoreCase("BAGL") ||codeType.trim().equalsIgnoreCase("BAGX") ||codeType.trim().equalsIgnoreCase("BUPX")|| codeType.trim().equalsIgnoreCase("BUPZ")){
									
									double baggageAmt = Double.parseDouble(chargeEleEle.getChildText("Amount"));
									if(baggageAmt>0){
									Baggage baggage = new Baggage();baggageOptionsList = new ArrayList<BaggageOptions>();
									BaggageOptions baggageOption = new BaggageOptions();
									baggageAmt = baggageAmt * currencyRate;
									String currencyCode = chargeEleEle.getChildText("CurrencyCode");
									String description = chargeEleEle.getChildText("ChargeComment");
									
									baggage.setArrivalAiport(arrivalAriprot);
									baggage.setDepartureAiport(departureAriprot);
									baggage.setFlightNumber(flightNumber);
									baggage.setArrivalDateTime(arrivalDateTime);
									baggage.setDepartureDateTime(departureDateTime);
									baggageOption.setBaggageCharge(baggageAmt);
									baggageOption.setCurrencyCode(currencyCode);
									baggageOption.setBaggageDescription(description);
									baggageOption.setBaggageCode(codeType);
									baggageOptionsList.add(baggageOption);
									baggage.setBaggageOptionsList(baggageOptionsList);
									baggageList.add(baggage);
									serviceOption.setBaggageList(baggageList);
									}
								}
							}
						}
						 					
					}
					specialServiceOptions.add(serviceOption);
				}
				passenger.setSpecialServiceOption(specialServiceOptions);
				importPNRResponseBean.setPassengerList(passengerList);
		}
			
	
	String chargeType =null,ptcidTax="";
	System.out.println("---------");
			// Taxes and base fares are summed over every logical flight, physical flight and
			// AirlinePerson. A multi-leg or multi-passenger booking therefore adds up all of its
			// legs and people.
			logicalFltTax = getBookingRespXPRoot.selectNodes("/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Airlines/Airline/LogicalFlight/LogicalFlight");
			for (int l = 0; l < logicalFltTax.size(); l++) {
				logicalFltTaxEle = (org.jdom.Element) logicalFltTax.get(l);
				physicalFltTax = logicalFltTaxEle.getChild("PhysicalFlights").getChildren("PhysicalFlight");
				
				for(int tf = 0;tf<physicalFltTax.size();tf++){
					physicalFltTaxEle = (org.jdom.Element) physicalFltTax.get(tf);
				List physicaltaxEle = physicalFltTaxEle.getChild("Customers").getChild("Customer").getChild("AirlinePersons").getChildren("AirlinePerson");
				
				for(int c =0; c<physicaltaxEle.size();c++){
					org.jdom.Element chargetaxEle =(org.jdom.Element) physicaltaxEle.get(c);
					List chargeList = chargetaxEle.getChild("Charges").getChildren("Charge");
					 ptcidTax = chargetaxEle.getChildText("PTCID");
					for(int r=0; r<chargeList.size();r++){
						org.jdom.Element chargeListEle = (org.jdom.Element) chargeList.get(r);
						 chargeType = chargeListEle.getChildText("CodeType");
						 String amount = chargeListEle.getChildText("Amount");
						// Only CodeType "TAX" counts toward tax and only "AIR" toward base fare.
						// Other charge types, including baggage, are ignored in these totals.
						if (chargeType.trim().equalsIgnoreCase("TAX")) {
							 if(ptcidTax.trim().equalsIgnoreCase("1")){
									String adltAmountStr1 = chargeListEle.getChildText("Amount");adltTaxAmt=adltTaxAmt+Double.parseDouble(adltAmountStr1);
									
								}
							 if(ptcidTax.trim().equalsIgnoreCase("6")){
									String childAmountStr = chargeListEle.getChildText("Amount");childTaxAmt=childTaxAmt+Double.parseDouble(childAmountStr);
									
								}
							 if(ptcidTax.trim().equalsIgnoreCase("5")){
									String infantAmountStr = chargeListEle.getChildText("Amount");infantTaxAmt = infantTaxAmt +Double.parseDouble(infantAmountStr);
									
								}
						} 
						if (chargeType.trim().equalsIgnoreCase("AIR")) {
							if(ptcidTax.trim().equalsIgnoreCase("1")){
								String adltBaseFareAmtStr = chargeListEle.getChildText("Amount");adltBaseFareAmt = adltBaseFareAmt+Double.parseDouble(adltBaseFareAmtStr);
								
							}
							if(ptcidTax.trim().equalsIgnoreCase("6")){
								String childBaseFareAmtStr = chargeListEle.getChildText("Amount");childBaseFareAmt = childBaseFareAmt+Double.parseDouble(childBaseFareAmtStr);
								
							}
							if(ptcidTax.trim().equalsIgnoreCase("5")){
								String infantBaseFareAmtStr = chargeListEle.getChildText("Amount");infantBaseFareAmt = infantBaseFareAmt+Double.parseDouble(infantBaseFareAmtStr);	
							}
						} 
						
					}
				}
			}
			}
			actualBaseFare =adltBaseFareAmt+ childBaseFareAmt+ infantBaseFareAmt;
			actualtotalTax = adltTaxAmt+childTaxAmt+infantTaxAmt;
			importPNRResponseBean.setNoOfAdult(countAdault);
			importPNRResponseBean.setNoOfChild(countChild);
			importPNRResponseBean.setNoOfInfant(infant);
			// Each per-type figure is the summed amount multiplied by the rate and by the
			// passenger count of that type. Example: an adult tax sum of 100, a rate of 0.27 and 2
			// adults give 54.00.
			importPNRResponseBean.setAdultTax(Double.parseDouble(decfor.format(adltTaxAmt*currencyRate*countAdault)));
			importPNRResponseBean.setChildTax(Double.parseDouble(decfor.format(childTaxAmt*currencyRate*countChild)));
			importPNRResponseBean.setInfantTax(Double.parseDouble(decfor.format(infantTaxAmt*currencyRate*infant)));
			importPNRResponseBean.setAdultBaseFare(Double.parseDouble(decfor.format(adltBaseFareAmt*currencyRate*countAdault)));
			importPNRResponseBean.setChildBaseFare(Double.parseDouble(decfor.format(childBaseFareAmt*currencyRate*countChild)));
			importPNRResponseBean.setInfantBaseFare(Double.parseDouble(decfor.format(infantBaseFareAmt*currencyRate*infant)));
			// The "actual" base fare, tax and total are the unconverted sums in the source
			// currency, rounded to two decimals.
			importPNRResponseBean.setActualBaseFare(Double.parseDouble(decfor.format(actualBaseFare)));
			importPNRResponseBean.setActualTotalFare(Double.parseDouble(decfor.format(actualBaseFare+actualtotalTax)));
			importPNRResponseBean.setActualTotalTax(Double.parseDouble(decfor.format(actualtotalTax)));
			// The total fare is the base fare converted by currencyRate. Tax is not added here.
			importPNRResponseBean.setTotalFare(Double.parseDouble(decfor.format(actualBaseFare*currencyRate)));

			return importPNRResponseBean;
		}
		// When the request XML is null, an empty bean is returned and no counts or fares are set.
		return importPNRResponseBean;

	
	}
}
