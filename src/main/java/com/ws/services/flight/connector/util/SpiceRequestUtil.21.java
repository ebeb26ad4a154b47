package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.util.CallLog;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.jdom.Element;

/*
 * Builds flight legs and their stops from segment XML elements and provides helpers that
 * compute elapsed time between two date strings.
 */
public class SpiceRequestUtil {
	/**
	 * Builds one FlightLegs per Segment child, in document order, and appends each segment's stop
	 * count to totalStops. Missing elements or malformed times throw out of this method; only the
	 * date helpers catch parse errors.
	 */
	public List<FlightLegs> addflightLegsNew(
			Element segmentElement, StringBuilder totalStops) {
		
		
		
		List<FlightLegs> flightLegsList = new ArrayList<FlightLegs>();			
				
		
		
		List segmentList = segmentElement.getChildren("Segment");
		CallLog.info(2, "Going to find connecting:"+segmentList.size());
		
		FlightLegs lgFirst = null; 
		FlightLegs lgSecond = null; 
		String equipment = "";
		
		String equipmentTypeSuffix = "";
		for (int z = 0; z < segmentList.size(); z++) {
			FlightLegs flightLegs = new FlightLegs();	
			Element segmentLegListElement = (Element) segmentList.get(z);
			
			List flightDesignatorList1 = segmentLegListElement.getChildren("FlightDesignator");
			// Only the first designator is read, and the same holds for the first Fare below. An
			// empty list throws.
			Element flightDesignatorEle1 = (Element)flightDesignatorList1.get(0);
			String fno= flightDesignatorEle1.getChild("FlightNumber").getText().trim();
			
			String segmentSellKey = segmentLegListElement.getChildText("SegmentSellKey");
			String arrivalStation = segmentLegListElement.getChildText("ArrivalStation");
			String departureStation = segmentLegListElement.getChildText("DepartureStation");
			
			String dateTimeA = segmentLegListElement.getChildText("STA");
			// STA and STD must contain "T" between date and time. Without it the index access
			// throws, and nothing here catches that.
			String narriveDt=dateTimeA.split("T")[0];			
			String narriveTime=dateTimeA.split("T")[1];
			
			String dateTimeD = segmentLegListElement.getChildText("STD");
			String ndepartDt = dateTimeD.split("T")[0];			
			String ndepartTime = dateTimeD.split("T")[1];
			
	
			Element flightLegsEle = segmentLegListElement.getChild("Legs");
			List flightLegList = flightLegsEle.getChildren("Leg");
			
			Element fareElement = segmentLegListElement.getChild("Fares");
			List fareElementList = fareElement.getChildren("Fare");
			Element fareChildElement = (Element)fareElementList.get(0);			
			String productClass= fareChildElement.getChild("ProductClass").getText();
			String bookingClass = fareChildElement.getChild("ClassOfService").getText();
			String fareBasisCode= fareChildElement.getChild("FareBasisCode").getText();
			String ruleNumber=fareChildElement.getChild("RuleNumber").getText();
			String fareSeq=fareChildElement.getChild("FareSequence").getText();
			String fareAppType=fareChildElement.getChild("FareApplicationType").getText();
			
			flightLegs.setOrigin(departureStation);
			flightLegs.setOriginName(departureStation);			
			flightLegs.setDestination(arrivalStation);
			flightLegs.setDestinationName(arrivalStation);
			
			flightLegs.setArrDate(narriveDt);
			flightLegs.setArrTime(narriveTime);
			flightLegs.setDepDate(ndepartDt);
			flightLegs.setDepTime(ndepartTime);
			
			// local elapsed minutes, corrected by the time zone offset between the two stations
			double timeDurationforLegs=calculateTimeDifferenceTwoDatesInMinutes(ndepartDt+" "+ndepartTime, narriveDt+" "+narriveTime, "yyyy-MM-dd HH:mm:ss", "Spice");
			// Offsets are looked up by the key "<station>.timezone".
			double arrivalTimeDiffs=getTimeZoneDiff(arrivalStation+".timezone");
			double departureTimeDiffs=getTimeZoneDiff(departureStation+".timezone");
			// The local elapsed time is shifted by the zone offset difference, with offsets
			// treated as hours. For example, 10:00 departure at offset 5.5 and 12:00 arrival at
			// offset 4 gives 120 + (5.5 - 4) * 60 = 210 minutes, shown as "3h30m".
			double journeyDurss =((departureTimeDiffs-arrivalTimeDiffs)*60)+timeDurationforLegs;
			// The int cast truncates toward zero before the division, so floor changes nothing
			// here.
			long hourss   =  (long) Math.floor((int)journeyDurss / 60);
			long minutess= (long) (journeyDurss % 60);
			
			flightLegs.setJourneyDuration(String.valueOf(hourss)+"h"+String.valueOf(minutess)+"m");
			flightLegs.setFlightNumber(fno);
			flightLegs.setCarrier("SG");
			flightLegs.setCarrierName("Spice");
			
			
			flightLegs.setSegmentSellKey(segmentSellKey);		
			
			flightLegs.setBookingClass(bookingClass);
			flightLegs.setRph(fareBasisCode);
			flightLegs.setRuleNumber(ruleNumber);
			flightLegs.setFareSequence(fareSeq);
			flightLegs.setFareApplicationType(fareAppType);
			
			flightLegs.setFlightSwitchingWaitingTime("");
			
			// The stop count is the number of legs minus one, so a segment with three Leg elements
			// records "2".
			flightLegs.setStopover(""+(flightLegList.size()-1));
			
			// The first segment has no predecessor, so both references point at it and it keeps an
			// empty waiting time. After that they slide as a pair. The wait runs from the previous
			// segment's arrival to this one's departure, for example arriving 10:00 and leaving
			// 12:30 gives "2h 30m".
			if (z == 0) {
				lgFirst =  flightLegs;
				lgSecond =  flightLegs;
			} else {
				lgFirst =  lgSecond;
				lgSecond = flightLegs;
				
				String waitTime = calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(), lgSecond.getDepDate()+" "+lgSecond.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Spice");		
												
				lgSecond.setFlightSwitchingWaitingTime(waitTime);
				flightLegs=lgSecond;
				
			}
			
			
			if(flightLegList.size()==1){
				Element flightSingleLegEle = (Element) flightLegList.get(0);
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
				String depTerminal=legInfoEle.getChild("DepartureTerminal").getText();
				String arrTerminal=legInfoEle.getChild("ArrivalTerminal").getText();
				flightLegs.setDepTerminal(depTerminal+"Terminal");
				flightLegs.setArrTerminal(arrTerminal+"Terminal");
			
				equipment = legInfoEle.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipment);
				
				
				flightLegs.setEquipmentSuffix(legInfoEle.getChild("EquipmentTypeSuffix").getText());
				// The type is Q400 only when the equipment is DH8 or SUQ, ignoring case, and the
				// suffix is empty. Every other combination is labelled Boeing.
				if((legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("DH8") || legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("SUQ"))  && legInfoEle.getChild("EquipmentTypeSuffix").getText().equalsIgnoreCase("")){
					flightLegs.setEquipmentType("Q400");
				} else {
					flightLegs.setEquipmentType("Boeing");
				}
			}else{
				// For a multi-leg segment, the departure terminal comes from the first leg and the
				// arrival terminal from the last leg.
				Element flightSingleLegEle = (Element) flightLegList.get(0);
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
				
				String depTerminal=legInfoEle.getChild("DepartureTerminal").getText();
				flightLegs.setDepTerminal(depTerminal+"Terminal");
				
				
				Element flightSingleLegEle1 = (Element) flightLegList.get(flightLegList.size()-1);
				Element legInfoEle1 = flightSingleLegEle1.getChild("LegInfo");				
				String arrTerminal=legInfoEle1.getChild("ArrivalTerminal").getText();
				
				flightLegs.setArrTerminal(arrTerminal+"Terminal");
			
				equipment = legInfoEle.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipment);
				
				
				flightLegs.setEquipmentSuffix(legInfoEle.getChild("EquipmentTypeSuffix").getText());
				if((legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("DH8") || legInfoEle.getChild("EquipmentType").getText().equalsIgnoreCase("SUQ"))  && legInfoEle.getChild("EquipmentTypeSuffix").getText().equalsIgnoreCase("")){
					flightLegs.setEquipmentType("Q400");
				} else {
					flightLegs.setEquipmentType("Boeing");
				}
			}		
			// Multi-leg segments also get a technical stop list with one entry per leg.
			if(flightLegList.size()>1){
				
								
				List <FlightLegsStop> flightStopList= new ArrayList<FlightLegsStop>();
				FlightLegsStop firstFlightstopLegs=null;
				FlightLegsStop SecondFlightstopLegs=null;
				for (int k = 0; k < flightLegList.size(); k++) {		
					FlightLegsStop flightstopLegs = new FlightLegsStop();		
					
					Element flightSingleLegEle = (Element) flightLegList.get(k);
					
					
					flightSingleLegEle.getChildText("InventoryLegID");
					Element flightDesignatorEle = (Element) flightSingleLegEle.getChild("FlightDesignator");
					String flightNO = flightDesignatorEle.getChild("FlightNumber").getText(); 
					flightNO=flightNO.trim();
					String departureAirport = flightSingleLegEle.getChild("DepartureStation").getText();
					String arrivalAirport = flightSingleLegEle.getChild("ArrivalStation").getText();
					
					String tktType="";
					if(productClass.equalsIgnoreCase("S")){
						tktType="Non-Refundable and Non-changeable";
					}else {
						tktType="tkt:\"Refundable";
					}
					
					Element legInfoEle = flightSingleLegEle.getChild("LegInfo");
					
					String departureTime = legInfoEle.getChild("PaxSTD").getText();
					String departDt=departureTime.split("T")[0];
					String departTime=departureTime.split("T")[1];
					
					String arriavalTime = legInfoEle.getChild("PaxSTA").getText();
					String arriveDt=arriavalTime.split("T")[0];
					String arriveTime=arriavalTime.split("T")[1];
					
					CallLog.info(2, "departureTime:"+departureTime+"     departDt:"+departDt+"    departTime:"+departTime+"     arriavalTime:"+arriavalTime+"     arriveDt:"+arriveDt+"     arriveTime:"+arriveTime);
					
					String depTerminal=legInfoEle.getChild("DepartureTerminal").getText();
					// Slashes in terminal names are turned into dashes.
					if(depTerminal.contains("/")){
						depTerminal=depTerminal.replaceAll("/", "-");
					}
					
					String arrTerminal=legInfoEle.getChild("ArrivalTerminal").getText();
					if(arrTerminal.contains("/")){
						arrTerminal=arrTerminal.replaceAll("/", "-");
					}
					
					
					calculateTimeDifferenceNew(departureTime, arriavalTime, "yyyy-MM-dd HH:mm:ss");
					
						
					flightstopLegs.setArrDate(arriveDt);
					flightstopLegs.setArrTime(arriveTime);
					flightstopLegs.setDepDate(departDt);
					flightstopLegs.setDepTime(departTime);
					flightstopLegs.setOrigin(departureAirport);
					flightstopLegs.setDestination(arrivalAirport);
					
					double timeDurationforLeg=calculateTimeDifferenceTwoDatesInMinutes(departDt+" "+departTime, arriveDt+" "+arriveTime, "yyyy-MM-dd HH:mm:ss", "Spice");
					double arrivalTimeDiff=getTimeZoneDiff(arrivalStation+".timezone");
					double departureTimeDiff=getTimeZoneDiff(departureStation+".timezone");
					// The offsets come from the segment's stations, not this leg's airports.
					// Because the setter below runs on every pass, the segment keeps the duration
					// computed for its last leg.
					double journeyDur =((departureTimeDiff-arrivalTimeDiff)*60)+timeDurationforLeg;
					long hours   =  (long) Math.floor((int)journeyDur / 60);
					long minutes = (long) (journeyDur % 60);
					
					flightLegs.setJourneyDuration(String.valueOf(hours)+"h"+String.valueOf(minutes)+"m");
					
					// The first leg has no layover, and its stop airport is where it lands. Each
					// later leg names its departure airport and gets the wait since the previous
					// leg arrived.
					if((k==0  && flightLegList.size()>1)){
							flightstopLegs.setShowLayoverTime(false);
							flightstopLegs.setLayOverTime("");
						 	flightstopLegs.setStopOverAirPort(arrivalAirport);
						 	firstFlightstopLegs =  flightstopLegs;
							SecondFlightstopLegs =  flightstopLegs;
					}else{
								flightstopLegs.setShowLayoverTime(true);
								flightstopLegs.setStopOverAirPort(departureAirport);
								firstFlightstopLegs =  SecondFlightstopLegs;
								SecondFlightstopLegs = flightstopLegs;
								
								String waitTimes = calculateTimeDifferenceTwoDates(firstFlightstopLegs.getArrDate()+" "+firstFlightstopLegs.getArrTime(), SecondFlightstopLegs.getDepDate()+" "+SecondFlightstopLegs.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Spice");		
								
								flightstopLegs.setLayOverTime(waitTimes);
						}
					
					flightStopList.add(flightstopLegs);
					
				
					
					 // After the loop, these hold the last leg's values. Those values then replace
					 // the first-leg equipment set above.
					 equipment = legInfoEle.getChild("EquipmentType").getText();

					 equipmentTypeSuffix = legInfoEle.getChild("EquipmentTypeSuffix").getText();
				}				
				flightLegs.setTechnicalStopList(flightStopList); 
				flightLegs.setEquipment(equipment);				
				flightLegs.setEquipmentSuffix(equipmentTypeSuffix);
				if((equipment.equalsIgnoreCase("DH8") || equipment.equalsIgnoreCase("SUQ"))  && equipmentTypeSuffix.equalsIgnoreCase("")){
					flightLegs.setEquipmentType("Q400");
				} else {
					flightLegs.setEquipmentType("Boeing");
				}
			}
			
			// One stop count is appended per segment with no separator. For example, segments with
			// 0 and 1 stops yield "01".
			totalStops.append(flightLegs.getStopover());
			flightLegs.setOperatedByAirline("SG");
			flightLegs.setOperatedByAirlineName("Spice Jet");
			
			flightLegsList.add(flightLegs);
						
		} // end segment
		return flightLegsList;
	}	

	/**
	 * Returns the gap as "Xh Ym", with a space, or "0" if either date fails to parse with the
	 * given pattern. The supp value is used only in the log line.
	 */
	public String calculateTimeDifferenceTwoDates(final String firstDate, final String nextDate, final String sdformat, String supp){
		
		   SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		   Date newFirstDate = null;
		   Date newNextDate = null;
		   String result="";
		   try {
				newFirstDate = sdf.parse(firstDate);
				newNextDate = sdf.parse(nextDate);
		
				long diff = newNextDate.getTime() - newFirstDate.getTime();
		
				// Whole days are removed before the hours are taken. A 26-hour gap gives diffDays
				// 1 and diffHours 2, and days are not part of the result.
				long diffDays = diff / (24 * 60 * 60 * 1000);
				long diffHours = (diff - (diffDays * 24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
				long diffMinutes = (diff - (diffHours * 60 * 60 * 1000)) / (60 * 1000);
				result=String.valueOf(diffHours)+"h "+String.valueOf(diffMinutes)+"m";
				return result;
		   }catch(Exception e){
				CallLog.info(2, "["+"calculateTimeDifferenceTwoDates"+"] ["+supp+"]"+ "Exception:"+e);
		   	return "0";
		   }
		}

	/**
	 * Returns whole minutes between the two dates, truncated toward zero, and negative if the
	 * second date is earlier. A parse failure returns 0, which looks the same as no elapsed time.
	 */
	public long calculateTimeDifferenceTwoDatesInMinutes(final String firstDate, final String nextDate, final String sdformat, String supp){
		
		   SimpleDateFormat sdf = new SimpleDateFormat(sdformat);
		   Date newFirstDate = null;
		   Date newNextDate = null;
		   long diffMinutes=0;
		   String result="";
		   try {
				newFirstDate = sdf.parse(firstDate);
				newNextDate = sdf.parse(nextDate);
		
				long diff = newNextDate.getTime() - newFirstDate.getTime();
		
	
				diffMinutes = diff / (60 * 1000);
				return diffMinutes;
		   }catch(Exception e){
				CallLog.info(2, "["+"calculateTimeDifferenceTwoDates"+"] ["+supp+"]"+ " Exception:"+e);
		   	return 0;
		   }
		}
}
