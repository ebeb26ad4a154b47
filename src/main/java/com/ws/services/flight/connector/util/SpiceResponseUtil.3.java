package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.util.CallLog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.jdom.Element;

/**
 * Builds FlightLegs beans from Spice XML segment elements and combines fare keys and amounts
 * across segments.
 */
public class SpiceResponseUtil {
	
	ParamMappingUtil paramMappingUtil = new ParamMappingUtil();
	
	/**
	 * Builds one FlightLegs per Segment. Legs inside a segment become technical stops when there
	 * is more than one. Any missing required child element throws a NullPointerException.
	 */
	public List<FlightLegs> addflightLegsNew(Element segmentElement) {
		List<FlightLegs> flightLegsList = new ArrayList<FlightLegs>();//Contains the Legs
		String narriveDt;//Arrival Date
		String narriveTime;//Arrival Time
		String ndepartDt;//Departure Date
		String ndepartTime;//Departure Time
		List segmentList = segmentElement.getChildren("Segment");
		
		CallLog.info(2,"Going to find connecting:"+segmentList.size());
		FlightLegs lgFirst=null;
		FlightLegs lgSecond=null;
		List<FlightLegsStop> flightStopList;
		for(int z=0;z<segmentList.size();z++)
		
		{
			FlightLegs flightLegs = new FlightLegs();
			Element segmentLegListElement = (Element) segmentList.get(z);	
						
			List flightDesignatorEleList = segmentLegListElement.getChildren("FlightDesignator");//Flight designator tags
			// Only the first FlightDesignator is read. An empty list throws
			// IndexOutOfBoundsException.
			Element segFlightDesignatorEle = (Element) flightDesignatorEleList.get(0);
			String fno = segFlightDesignatorEle.getChild("FlightNumber").getText();//FlightNo
			String carrierCode = segFlightDesignatorEle.getChild("CarrierCode").getText();//Carrier code
			String segmentSellKey = segmentLegListElement.getChildText("SegmentSellKey");//SegmentSellKey,
			String arrivalStation = segmentLegListElement.getChildText("ArrivalStation");//Arrival Station
			String departureStation = segmentLegListElement.getChildText("DepartureStation");//Departure Station
			String dateTimeA = segmentLegListElement.getChildText("STA");
			
			
			// STA and STD must have the form "date T time", for example yyyy-MM-ddTHH:mm:ss.
			// Without a "T", index 1 throws ArrayIndexOutOfBoundsException.
			narriveDt = dateTimeA.split("T")[0];//Arrival Date
			narriveTime = dateTimeA.split("T")[1];//Arrival Time

			String dateTimeD = segmentLegListElement.getChildText("STD");
			ndepartDt = dateTimeD.split("T")[0];//Departure Date
			ndepartTime = dateTimeD.split("T")[1];//Departure Time
		
			Element flightLegsEle = segmentLegListElement.getChild("Legs");
			List flightLegList = flightLegsEle.getChildren("Leg");//Leg tags
			
					Element fareElement = segmentLegListElement.getChild("Fares");
					List fareElementList = fareElement.getChildren("Fare");
					
					// Only the first Fare of the segment supplies the class, basis and rule
					// fields.
					Element fareChildElement = (Element) fareElementList.get(0);
					
					String productClass = fareChildElement.getChild("ProductClass").getText();
					String bookingClass = fareChildElement.getChild("ClassOfService").getText();
					String fareBasisCode = fareChildElement.getChild("FareBasisCode").getText();
					String ruleNumber = fareChildElement.getChild("RuleNumber").getText();
					String fareSeq = fareChildElement.getChild("FareSequence").getText();
					String fareAppType = fareChildElement.getChild("FareApplicationType").getText();
					
			CallLog.info(2,"productClass:"+productClass+"|dateTimeA|"+dateTimeA);
			
			CallLog.info(2,"flightLegList size:"+flightLegList.size());
			
			flightLegs.setOrigin(departureStation);
			flightLegs.setOriginName(departureStation);
			flightLegs.setDestination(arrivalStation);
			flightLegs.setDestinationName(arrivalStation);
			flightLegs.setArrDate(narriveDt);
			flightLegs.setArrTime(narriveTime);
			flightLegs.setDepDate(ndepartDt);
			flightLegs.setDepTime(ndepartTime);	
			// The date and time are joined again with a space so that they match the pattern
			// passed in.
			flightLegs.setJourneyDuration(calculateTimeDifferenceTwoDates(ndepartDt + " " + ndepartTime,narriveDt + " " + narriveTime,"yyyy-MM-dd HH:mm:ss","Spice"));
			CallLog.info(2,"setJourneyDurationInFlightLegs:"+calculateTimeDifferenceTwoDates(ndepartDt + " " + ndepartTime,narriveDt + " " + narriveTime,"yyyy-MM-dd HH:mm:ss","Spice"));
			
			flightLegs.setFlightNumber(fno.trim());
			flightLegs.setCarrier(carrierCode);
			flightLegs.setCarrierName("Spice");
			
			flightLegs.setSegmentSellKey(segmentSellKey);
			flightLegs.setBookingClass(bookingClass);
			flightLegs.setRph(fareBasisCode);
			flightLegs.setRuleNumber(ruleNumber);
			flightLegs.setFareSequence(fareSeq);
			flightLegs.setFareApplicationType(fareAppType);
			//Switching wait time is set below for the following segments
			flightLegs.setFlightSwitchingWaitingTime("");
			// The stop count is the number of legs minus one. For example, 3 legs gives "2" and 1
			// leg gives "0".
			flightLegs.setStopover(String.valueOf(flightLegList.size()-1));
			
			//Below code for adding single layover time
			if(z==0){
				// The first segment has no predecessor, so both references point to it and its
				// wait time stays "".
				lgFirst=flightLegs;//1st lg
				lgSecond=flightLegs;//2nd lg
			}else{
				// Slides the pair forward so lgFirst is the previous segment and lgSecond is this
				// one. The wait time runs from the previous arrival to this departure, for example
				// 10:00 to 11:30 gives "1h 30m".
				lgFirst=lgSecond;//1st lg
				lgSecond=flightLegs;//2nd lg


				String waitTime=calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(),lgSecond.getDepDate()+" "+lgSecond.getDepTime(),"yyyy-MM-dd HH:mm:ss","Spice");
				lgSecond.setFlightSwitchingWaitingTime(waitTime);
				// lgSecond already refers to flightLegs, so this assignment keeps the same object.
				flightLegs = lgSecond;
				CallLog.info(2,"cpFlightLegList|flightLegT|waitTime 2:"+waitTime);
			}
			
			// With one leg, both terminals and the equipment come from that leg.
			if(flightLegList.size()== 1){
			Element flightSingleLegEle = (Element) flightLegList.get(0);//Each LEG tag
			Element legInfoEle = flightSingleLegEle.getChild("LegInfo");

			String depTerminal = legInfoEle.getChild("DepartureTerminal").getText();
			String arrTerminal = legInfoEle.getChild("ArrivalTerminal").getText();
			
			// "Terminal" is appended with no space, so "1" becomes "1Terminal".
			flightLegs.setDepTerminal(depTerminal+"Terminal");
			flightLegs.setArrTerminal(arrTerminal+"Terminal");
			
			flightLegs.setEquipment(legInfoEle.getChild("EquipmentType").getText());
			flightLegs.setEquipmentSuffix(legInfoEle.getChild("EquipmentTypeSuffix").getText());
			   //DH8 or SUQ without a suffix is a Q400
			   if((legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("DH8") || legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("SUQ")) && legInfoEle.getChild("EquipmentTypeSuffix").getText().equalsIgnoreCase("")){
				      flightLegs.setEquipmentType("Q400");
				   }else{
				      flightLegs.setEquipmentType("Boeing");
				   }
			
			
			}else{

				Element flightSingleLegEle = (Element) flightLegList.get(0);//First LEG tag
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");

				String depTerminal = legInfoEle.getChild("DepartureTerminal").getText();
				
				flightLegs.setDepTerminal(depTerminal+"Terminal");

				// With several legs, the departure terminal comes from the first leg and the
				// arrival terminal from the last leg.
				Element flightSingleLegEle_1 = (Element) flightLegList.get(flightLegList.size()-1);//Last LEG tag
				Element legInfoEle_1 = flightSingleLegEle_1.getChild("LegInfo");

				String arrTerminal_1 = legInfoEle_1.getChild("ArrivalTerminal").getText();

				
				flightLegs.setArrTerminal(arrTerminal_1+"Terminal");
				
				flightLegs.setEquipment(legInfoEle.getChild("EquipmentType").getText());
				flightLegs.setEquipmentSuffix(legInfoEle.getChild("EquipmentTypeSuffix").getText());
				   if((legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("DH8") || legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("SUQ")) && legInfoEle.getChild("EquipmentTypeSuffix").getText().equalsIgnoreCase("")){
					      flightLegs.setEquipmentType("Q400");
					   }else{
					      flightLegs.setEquipmentType("Boeing");
					   }
			}
			// The stop list is built only for multi-leg segments. The equipment set in the branch
			// above is overwritten after the loop.
			if(flightLegList.size() > 1){
	flightStopList = new ArrayList<FlightLegsStop>();// this contains the Stops
			FlightLegsStop firstFlightstopLegs =null;
			FlightLegsStop SecondFlightstopLegs = null;
			String equipment = "";
			String equipmentSuffix = "";
			
			for(int k=0;k<flightLegList.size();k++){

				FlightLegsStop flightstopLegs = new FlightLegsStop();
				Element flightSingleLegEle = (Element) flightLegList.get(k);
				 
				flightSingleLegEle.getChildText("InventoryLegID");
				
				Element flightDesignatorEle = flightSingleLegEle.getChild("FlightDesignator");
				
				flightDesignatorEle.getChild("FlightNumber").getText().trim();
								
				String departureAirport = flightSingleLegEle.getChild("DepartureStation").getText();
				String arrivalAirport = flightSingleLegEle.getChild("ArrivalStation").getText();
				
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
				
				String departureTime = legInfoEle.getChild("PaxSTD").getText();
				
				// PaxSTD and PaxSTA must contain "T", otherwise the split throws.
				String departDt = departureTime.split("T")[0];
				String departTime = departureTime.split("T")[1];
				
				String arriavalTime = legInfoEle.getChild("PaxSTA").getText();
				String arriveDt = arriavalTime.split("T")[0];
				String arriveTime = arriavalTime.split("T")[1];

				CallLog.info(2,"departureTime:"+departureTime+"     departDt:"+departDt+"    departTime:"+departTime+"     arriavalTime:"+arriavalTime+"     arriveDt:"+arriveDt+"     arriveTime:"+arriveTime);
				
				String depTerminal = legInfoEle.getChild("DepartureTerminal").getText();
				// Slashes in terminal names become dashes, so "1/2" becomes "1-2".
				if(depTerminal.contains("/")){
					depTerminal = depTerminal.replaceAll("/", "-");
				}
				String arrTerminal = legInfoEle.getChild("ArrivalTerminal").getText();
				
				CallLog.info(2,"depTerminal:"+depTerminal+"       arrTerminal:"+arrTerminal);
				
				if(arrTerminal.contains("/")){
					arrTerminal = arrTerminal.replaceAll("/", "-");
				}
				
				
				CallLog.info(2,"1     depTerminal:"+depTerminal+"       arrTerminal:"+arrTerminal);
				
				
				// This duration, in whole minutes, is only logged and is not stored on the stop.
				String duration = calculateTimeDifferenceNew(departureTime, arriavalTime, "yyyy-MM-dd HH:mm:ss");
				
				CallLog.info(2,"duration:"+duration);

				CallLog.info(2,"flightstopLegs|k:"+k);


				flightstopLegs.setArrDate(arriveDt);
				flightstopLegs.setArrTime(arriveTime);
				flightstopLegs.setDepDate(departDt);
				flightstopLegs.setDepTime(departTime);
				flightstopLegs.setOrigin(departureAirport);
				flightstopLegs.setDestination(arrivalAirport);
				
				flightstopLegs.setTechStopJourneyDuration(calculateTimeDifferenceTwoDates(departDt + " " + departTime,arriveDt + " " + arriveTime,"yyyy-MM-dd HH:mm:ss","Spice"));
								
				
				// On the first leg, the stop airport is where it lands and no layover is shown. On
				// later legs, the stop airport is where they depart from, and the layover runs
				// from the previous leg's arrival to this leg's departure.
				if(k==0){
					flightstopLegs.setShowLayoverTime(false);
					flightstopLegs.setLayOverTime("");
					flightstopLegs.setStopOverAirPort(arrivalAirport);
					firstFlightstopLegs=flightstopLegs;//1st lg
					SecondFlightstopLegs=flightstopLegs;//2nd lg
				}else{
					flightstopLegs.setShowLayoverTime(true);
					flightstopLegs.setStopOverAirPort(departureAirport);
					firstFlightstopLegs=SecondFlightstopLegs;//1st lg
					SecondFlightstopLegs=flightstopLegs;//2nd lg

					String waitTime=calculateTimeDifferenceTwoDates(firstFlightstopLegs.getArrDate()+" "+firstFlightstopLegs.getArrTime(),SecondFlightstopLegs.getDepDate()+" "+SecondFlightstopLegs.getDepTime(),"yyyy-MM-dd HH:mm:ss","Spice");
					
					flightstopLegs.setLayOverTime(waitTime);
				}
				
				flightStopList.add(flightstopLegs);

				// These are reassigned on every pass, so the last leg's equipment ends up on the
				// segment.
				equipment = legInfoEle.getChild("EquipmentType").getText();
				equipmentSuffix = legInfoEle.getChild("EquipmentTypeSuffix").getText();
				}
			flightLegs.setTechnicalStopList(flightStopList);
			flightLegs.setEquipment(equipment);
			flightLegs.setEquipmentSuffix(equipmentSuffix);
			// DH8 or SUQ with an empty suffix maps to Q400. Everything else maps to "Boeing".
			if((equipment.equalsIgnoreCase("DH8") || equipment.equalsIgnoreCase("SUQ")) && equipmentSuffix.equalsIgnoreCase("")){
				   flightLegs.setEquipmentType("Q400");
				}else{
				   flightLegs.setEquipmentType("Boeing");
				}

			}
		flightLegsList.add(flightLegs);
	}
		return flightLegsList;
	}
	
	//Returns the difference as "Xh Ym", or "0" when a date cannot be parsed
	public String calculateTimeDifferenceTwoDates(String firstDate, String nextDate, String sdformat, String supp) {
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		Date newNextDate = null;
		String result = "";
		try {
			newFirstDate = sdf.parse(firstDate);
			newNextDate = sdf.parse(nextDate);
			// Example: a gap of 5,400,000 ms is 1 hour, 30 minutes. The hours are the remainder
			// after whole days are removed.
			long diff = newNextDate.getTime() - newFirstDate.getTime();
			long diffDays = diff / 86400000L;
			long diffHours = (diff - diffDays * 24L * 60L * 60L * 1000L) / 3600000L;
			long diffMinutes = (diff - diffHours * 60L * 60L * 1000L) / 60000L;
			result = diffHours + "h " + diffMinutes + "m";
			return result;
		} catch (Exception e) {
			CallLog.info(2,"[calculateTimeDifferenceTwoDates][ "+supp+"]Exception:"+e);
			// "0" has a different shape from the usual "Xh Ym" result, so callers cannot parse
			// both the same way.
			return "0";
		}
	}
	
	//Returns the difference in minutes, or "0" when a date cannot be parsed
	public String calculateTimeDifferenceNew(String firstDate, String nextDate, String sdformat) {
		SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		Date newFirstDate = null;
		Date newNextDate = null;
		String result = "";
		try {
			// Replacing "T" with a space lets ISO-style timestamps match a space-separated
			// pattern. Example: a 2-hour gap gives "120".
			newFirstDate = sdf.parse(firstDate.replaceAll("T", " "));
			newNextDate = sdf.parse(nextDate.replaceAll("T", " "));
			long diff = newNextDate.getTime() - newFirstDate.getTime();
			long diffMinutes = diff / 60000L;
			result = Long.toString(diffMinutes);
			return result;
		} catch (Exception e) {
			CallLog.info(2,"[calculateTimeDifferenceNew]Exception:"+e);
			return "0";
		}
	}
	
	/**
	 * Produces one FlightLegs for every Leg of every Segment in a flat list. It does not group
	 * legs by segment.
	 */
	public List<FlightLegs> addflightLegs(Element segmentElement, String availableCount, String cabinClass) {
		List<FlightLegs> flightLegsList = new ArrayList<FlightLegs>();//Contains the Legs
		List segmentList = segmentElement.getChildren("Segment");
		for(int z=0;z<segmentList.size();z++){
			Element segmentLegListElement = (Element) segmentList.get(z);
			Element flightLegsEle = segmentLegListElement.getChild("Legs");
			List flightLegList = flightLegsEle.getChildren("Leg");//Leg tags
			FlightLegs flightLegs = null;
			// A new bean is created for each leg, so no stop list or layover is set here.
			for(int k=0;k<flightLegList.size();k++){
				flightLegs = new FlightLegs();
				Element flightSingleLegEle = (Element) flightLegList.get(k);//Each LEG tag
				String departureStation = flightSingleLegEle.getChild("DepartureStation").getText();
				String arrivalStation = flightSingleLegEle.getChild("ArrivalStation").getText();
				Element flightDesignatorEle = flightSingleLegEle.getChild("FlightDesignator");
				flightSingleLegEle.getChild("FlightDesignator").getText();
				String flightNumber = flightDesignatorEle.getChild("FlightNumber").getText();
				String carrierCode = flightDesignatorEle.getChild("CarrierCode").getText();
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
				legInfoEle.getChild("AdjustedCapacity").getText();
				String arrivalTerminal = legInfoEle.getChild("ArrivalTerminal").getText();
				String departureTerminal = legInfoEle.getChild("DepartureTerminal").getText();
				legInfoEle.getChild("OperatingFlightNumber").getText();
				legInfoEle.getChild("OperatingCarrier").getText();
				String scheduleServiceType = legInfoEle.getChild("ScheduleServiceType").getText();
				legInfoEle.getChild("PaxSTA").getText();
				legInfoEle.getChild("PaxSTD").getText();
				// Keeps the first 19 characters (yyyy-MM-ddTHH:mm:ss) and drops anything after
				// them. A shorter value throws StringIndexOutOfBoundsException.
				String deptime = legInfoEle.getChild("PaxSTD").getText().substring(0, 19);
				String arrtime = legInfoEle.getChild("PaxSTA").getText().substring(0, 19);
				flightLegs.setOrigin(departureStation);
				flightLegs.setDestination(arrivalStation);
				flightLegs.setOriginName(paramMappingUtil.getAirPortName(departureStation));
				flightLegs.setDestinationName(paramMappingUtil.getAirPortName(arrivalStation));
				// Characters 0 to 10 give the date. Characters 11 to 16 give HH:mm, with no
				// seconds.
				flightLegs.setArrDate(arrtime.substring(0, 10));
				flightLegs.setDepDate(deptime.substring(0, 10));
				flightLegs.setDepTime(deptime.substring(11, 16));
				flightLegs.setArrTime(arrtime.substring(11, 16));
				flightLegs.setArrTerminal(arrivalTerminal);
				flightLegs.setDepTerminal(departureTerminal);
				// The booking class here is filled from ScheduleServiceType, not from a fare.
				flightLegs.setBookingClass(scheduleServiceType);
				flightLegs.setCabinClass(cabinClass);
				flightLegs.setCarrier(carrierCode);
				flightLegs.setCarrierName(paramMappingUtil.getCarrierName(carrierCode));
				flightLegs.setFlightNumber(flightNumber.trim());
				String secondDate = arrtime.substring(0, 10)+" "+arrtime.substring(11, arrtime.length());
				String firstDate = deptime.substring(0, 10)+" "+deptime.substring(11, arrtime.length());
				String format = "yyyy-MM-dd hh:mm:ss";
				flightLegs.setJourneyDuration(CommonDateUtil.calculateJourneyDuration(firstDate, format, secondDate, format));
				// The same seat count is applied to every leg. A non-numeric or null value throws.
				flightLegs.setNumSeatsAvailable(Integer.parseInt(availableCount));
				flightLegsList.add(flightLegs);
			}
		}
		return flightLegsList;
	}
	
	//Joins the FareSellKey of the fare at fareIndex of every segment with "^"
	public String getClubedFareSellKey(List segmentList, int fareIndex) {
		StringBuilder combinedFareSellKey = new StringBuilder();
		for(int i=0;i<segmentList.size();i++){
			Element segmentEle = (Element) segmentList.get(i);
			List segFareElementList = segmentEle.getChild("Fares").getChildren("Fare");
			for(int j=0;j<segFareElementList.size();j++){
				// Only the fare at the given position in each segment is used.
				if(fareIndex == j){
					Element fareChildEle = (Element) segFareElementList.get(j);
					String fareSellKey = fareChildEle.getChild("FareSellKey").getText();
					if(fareSellKey != null && !fareSellKey.isEmpty()){
						if(combinedFareSellKey.toString().isEmpty()){
							combinedFareSellKey.append(fareSellKey);
						}else{
							combinedFareSellKey.append("^").append(fareSellKey);
						}
					}
				}
			}
		}
		return combinedFareSellKey.toString();
	}
	
	//Sums the first booking service charge of the given passenger type over the fare at fareElementIndex of every segment
	public double getClubedBaseFare(List segmentList, String passengerType, int fareElementIndex) {
		double baseFareAmount = 0.0;
		for(int i=0;i<segmentList.size();i++){
			Element segmentEle = (Element) segmentList.get(i);
			List segFareElementList = segmentEle.getChild("Fares").getChildren("Fare");
			for(int j=0;j<segFareElementList.size();j++){
				if(j == fareElementIndex){
					Element fareChildEle = (Element) segFareElementList.get(j);
					Element paxFareElement = fareChildEle.getChild("PaxFares");
					List paxFareList = paxFareElement.getChildren("PaxFare");
					if(paxFareList != null && !paxFareList.isEmpty()){
						String baseFare = "";
						for(int z=0;z<paxFareList.size();z++){
							Element paxFareSubElement = (Element) paxFareList.get(z);
							String paxType = paxFareSubElement.getChild("PaxType").getText();
							Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
							List serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
							// Only the first BookingServiceCharge is read. An empty list throws
							// IndexOutOfBoundsException.
							Element bookingServiceChargeEle = (Element) serviceChargeList.get(0);
							if(bookingServiceChargeEle != null){
								baseFare = bookingServiceChargeEle.getChildText("Amount");
							}
							// Only PaxFare entries whose PaxType exactly equals passengerType are
							// added. The match is case-sensitive. A non-numeric amount throws
							// NumberFormatException.
							if(paxType.equals(passengerType)){
								baseFareAmount += Double.parseDouble(baseFare);
							}
						}
					}
				}
			}
		}
		return baseFareAmount;
	}
	
}
