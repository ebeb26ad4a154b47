package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import org.jdom.Element;

public class IndigoUtil {

	public List<FlightLegs> addflightLegsNew(Element segmentList1, StringBuilder stop) {
		List<FlightLegs> flightCollectionsLegsList = new ArrayList<>();
		List segmentList = segmentList1.getChildren("Segment");
		FlightLegs lgFinal = null;
		FlightLegs lgInstance = null;
		String equipmentType = "";
		for(int z=0;z<segmentList.size();z++){
			FlightLegs flightLegs = new FlightLegs();
			Element segmentElement = (Element) segmentList.get(z);
			List flightDesignatorList1 = segmentElement.getChildren("FlightDesignator");
			Element flightDesignator1 = (Element) flightDesignatorList1.get(0);
			String flightNumber = flightDesignator1.getChild("FlightNumber").getText().trim();
			String segmentSellKey = segmentElement.getChildText("SegmentSellKey");
			String arrAirport = segmentElement.getChildText("ArrivalStation");
			String depAirport = segmentElement.getChildText("DepartureStation");
			String sta = segmentElement.getChildText("STA");
			String arrivalDate = sta.split("T")[0];
			String arrivalTime = sta.split("T")[1];
			String std = segmentElement.getChildText("STD");
			String departureDate = std.split("T")[0];
			String departureTime = std.split("T")[1];
			Element legs = segmentElement.getChild("Legs");
			List legList = legs.getChildren("Leg");

			Element fares = segmentElement.getChild("Fares");
			List fareList = fares.getChildren("Fare");
			Element faresFare = (Element) fareList.get(0);
			String productClass = faresFare.getChild("ProductClass").getText();
			String classOfService = faresFare.getChild("ClassOfService").getText();
			String fareBasisCode = faresFare.getChild("FareBasisCode").getText();
			String ruleNumber = faresFare.getChild("RuleNumber").getText();
			String sequence = faresFare.getChild("FareSequence").getText();
			String applicationType = faresFare.getChild("FareApplicationType").getText();

			flightLegs.setOrigin(depAirport);
			flightLegs.setOriginName(depAirport);
			flightLegs.setDestination(arrAirport);
			flightLegs.setDestinationName(arrAirport);
			flightLegs.setArrDate(arrivalDate);
			flightLegs.setArrTime(arrivalTime);
			flightLegs.setDepDate(departureDate);
			flightLegs.setDepTime(departureTime);
			double timeDuration = calculateTimeDifferenceTwoDatesMinutes(departureDate+" "+departureTime, arrivalDate+" "+arrivalTime,"yyyy-MM-dd HH:mm:ss");
			// Times are local to each station, so correct by the stations' time zone offsets
			double arrAirportDiff = getTimeZoneDiff(arrAirport+".timezone");
			double depAirportDiff = getTimeZoneDiff(depAirport+".timezone");
			double totalDur = (((depAirportDiff - arrAirportDiff)*60) + timeDuration);
			long hours = (long) Math.floor((int) totalDur / 60);
			long minutes = (long) (totalDur % 60);
			flightLegs.setJourneyDuration(new StringBuilder(String.valueOf(hours)).append("h").append(minutes).append("m").toString());
			flightLegs.setFlightNumber(flightNumber.trim());
			flightLegs.setCarrier("6E");
			flightLegs.setCarrierName("Indigo");
			flightLegs.setSegmentSellKey(segmentSellKey);
			flightLegs.setBookingClass(classOfService);
			flightLegs.setRph(fareBasisCode);
			flightLegs.setRuleNumber(ruleNumber);
			flightLegs.setFareSequence(sequence);
			flightLegs.setFareApplicationType(applicationType);
			flightLegs.setFlightSwitchingWaitingTime("");
			flightLegs.setStopover(""+(legList.size()-1));
			if(z==0){
				lgFinal = flightLegs;
				lgInstance = flightLegs;
			} else {
				lgFinal = lgInstance;
				lgInstance = flightLegs;
				String waitingTime = calculateTimeDifferenceTwoDates(lgFinal.getArrDate()+" "+lgFinal.getArrTime(), lgInstance.getDepDate()+" "+lgInstance.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Indigo");
				lgInstance.setFlightSwitchingWaitingTime(waitingTime);
				flightLegs = lgInstance;
			}

			if(legList.size()==1){
				Element flightLegs1 = (Element) legList.get(0);
				Element legsLegInfo = flightLegs1.getChild("LegInfo");
				String depTerm = legsLegInfo.getChild("DepartureTerminal").getText();
				String arrTerm = legsLegInfo.getChild("ArrivalTerminal").getText();
				flightLegs.setDepTerminal(new StringBuilder(String.valueOf(depTerm)).append("Terminal")
						.toString());
				flightLegs.setArrTerminal(new StringBuilder(String.valueOf(arrTerm)).append("Terminal")
						.toString());
				equipmentType = legsLegInfo.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipmentType);
				flightLegs.setEquipmentType(equipmentType.equalsIgnoreCase("AT7")?"AT7":"AirBus");
			} else {
				Element flightLegs1 = (Element) legList.get(0);
				Element legsLegInfo = flightLegs1.getChild("LegInfo");
				String depTerm = legsLegInfo.getChild("DepartureTerminal").getText();
				flightLegs.setDepTerminal(new StringBuilder(String.valueOf(depTerm)).append("Terminal")
						.toString());
				Element flightLegs2 = (Element) legList.get(legList.size()-1);
				Element legsLegInfo2 = flightLegs2.getChild("LegInfo");
				String arrTerm = legsLegInfo2.getChild("ArrivalTerminal").getText();
				flightLegs.setArrTerminal(new StringBuilder(String.valueOf(arrTerm)).append("Terminal")
						.toString());
				equipmentType = legsLegInfo.getChild("EquipmentType").getText();
				flightLegs.setEquipment(equipmentType);
				flightLegs.setEquipmentType(equipmentType.equalsIgnoreCase("AT7")?"AT7":"AirBus");
			}

			if(legList.size()>1){
				List<FlightLegsStop> technicalStops = new ArrayList<>();
				FlightLegsStop lgFinalStd = null;
				FlightLegsStop lgInstanceStd = null;
				for(int k=0;k<legList.size();k++){
					FlightLegsStop ts = new FlightLegsStop();
					Element flightLegs1 = (Element) legList.get(k);
					String inventoryLegId = flightLegs1.getChildText("InventoryLegID");
					Element flightDesignator = flightLegs1.getChild("FlightDesignator");
					String fn = flightDesignator.getChild("FlightNumber").getText();
					fn = fn.trim();
					String depAirport1 = flightLegs1.getChild("DepartureStation").getText();
					String arrAirport1 = flightLegs1.getChild("ArrivalStation").getText();

					String totalTkt = "";
					if (productClass.equalsIgnoreCase("S")) {
						totalTkt = "Non-Refundable and Non-changeable";
					} else {
						totalTkt = "tkt:\"Refundable";
					}

					Element legLegInfo = flightLegs1.getChild("LegInfo");
					String depTimestamp = legLegInfo.getChild("PaxSTD").getText();
					String depDate = depTimestamp.split("T")[0];
					String depTime = depTimestamp.split("T")[1];
					String arrTimestamp = legLegInfo.getChild("PaxSTA").getText();
					String arrDate = arrTimestamp.split("T")[0];
					String arrTime = arrTimestamp.split("T")[1];
					CallLog.info(10, "departureTime:"+depTimestamp +"     departDt:"+depDate +"    departTime:"+ depTime +"     arriavalTime:"+arrTimestamp+" "+
							"    arriveDt:"+arrDate +"     arriveTime:" + arrTime);
					String depTerm = legLegInfo.getChild("DepartureTerminal").getText();
					if (depTerm.contains("/")) {
						depTerm = depTerm.replaceAll("/", "-");
					}
					String arrTerm = legLegInfo.getChild("ArrivalTerminal").getText();
					if (arrTerm.contains("/")) {
						arrTerm = arrTerm.replaceAll("/", "-");
					}
					double timeDur = calculateTimeDifferenceTwoDatesMinutes(depTimestamp.split("T")[0]+" "+depTimestamp.split("T")[1], arrTimestamp.split("T")[0]+" "+arrTimestamp.split("T")[1],"yyyy-MM-dd HH:mm:ss");
					double arrAirportDiff1 = getTimeZoneDiff(arrAirport1+".timezone");
					double depAirportDiff1 = getTimeZoneDiff(depAirport1+".timezone");
					double totalDiff = (((depAirportDiff1 - arrAirportDiff1)*60) + timeDur);
					long hrs = (long) Math.floor((int) totalDiff / 60);
					long mnt = (long) (totalDiff % 60);
					ts.setTechStopJourneyDuration(new StringBuilder(String.valueOf(hrs)).append("h").append(mnt).append("m").toString());
					ts.setArrDate(arrDate);
					ts.setArrTime(arrTime);
					ts.setDepDate(depDate);
					ts.setDepTime(depTime);
					ts.setOrigin(depAirport1);
					ts.setDestination(arrAirport1);
					if(k==0){
						ts.setShowLayoverTime(false);
						ts.setLayOverTime("");
                        ts.setStopOverAirPort(arrAirport1);
						lgFinalStd = ts;
						lgInstanceStd = ts;
					} else {
						ts.setShowLayoverTime(true);
						ts.setStopOverAirPort(depAirport1);
						lgFinalStd = lgInstanceStd;
						lgInstanceStd = ts;
						String waitingTime = calculateTimeDifferenceTwoDates(lgFinalStd.getArrDate()+" "+lgFinalStd.getArrTime(), lgInstanceStd.getDepDate()+" "+lgInstanceStd.getDepTime(), "yyyy-MM-dd HH:mm:ss", "Indigo");
						ts.setLayOverTime(waitingTime);
					}
					technicalStops.add(ts);

					Element legInfo = flightLegs1.getChild("LegInfo");
					equipmentType = legInfo.getChild("EquipmentType").getText();
				}
				flightLegs.setTechnicalStopList(technicalStops);
				flightLegs.setEquipment(equipmentType);
				flightLegs.setEquipmentType(equipmentType.equalsIgnoreCase("AT7")?"AT7":"AirBus");
			}

			stop.append(flightLegs.getStopover());
            flightLegs.setOperatedByAirline("6E");
            flightLegs.setOperatedByAirlineName("Indigo");
			flightCollectionsLegsList.add(flightLegs);
		}
		return flightCollectionsLegsList;
	}

	public List<FlightLegs> addflightLegs(Element segmentList1) {
		List<FlightLegs> flightCollectionsLegsList = new ArrayList<>();
		List segmentList = segmentList1.getChildren("Segment");
		Element segmentElement1 = (Element) segmentList.get(0);
		List flightDesignatorList1 = segmentElement1.getChildren("FlightDesignator");
		Element flightDesignator1 = (Element) flightDesignatorList1.get(0);
		String flightNumber = flightDesignator1.getChild("FlightNumber").getText();
		
		CallLog.info(10, "Going to find connecting:" + segmentList.size());
		for(int z=0;z<segmentList.size();z++){
			Element segmentElement = (Element) segmentList.get(z);
			String segmentSellKey = segmentElement.getChildText("SegmentSellKey");
			Element legs = segmentElement.getChild("Legs");
			List legList = legs.getChildren("Leg");

			Element fares = segmentElement.getChild("Fares");
			List fareList = fares.getChildren("Fare");
			Element faresFare = (Element) fareList.get(0);
			String productClass = faresFare.getChild("ProductClass").getText();
			String classOfService = faresFare.getChild("ClassOfService").getText();
			String fareBasisCode = faresFare.getChild("FareBasisCode").getText();
			String ruleNumber = faresFare.getChild("RuleNumber").getText();
			String sequence = faresFare.getChild("FareSequence").getText();
			String applicationType = faresFare.getChild("FareApplicationType").getText();

			CallLog.info(10, "productClass:" + productClass);
			CallLog.info(10, "flightLegList size:" + legList.size());
			for(int k=0;k<legList.size();k++){
				FlightLegs flightLegs = new FlightLegs();
				Element flightLegs1 = (Element) legList.get(k);
				String inventoryLegId = flightLegs1.getChildText("InventoryLegID");
				Element flightDesignator = flightLegs1.getChild("FlightDesignator");
				String fn = flightDesignator.getChild("FlightNumber").getText();
				fn = fn.trim();
				String depAirport1 = flightLegs1.getChild("DepartureStation").getText();
				String arrAirport1 = flightLegs1.getChild("ArrivalStation").getText();
				
				String totalTkt = "";
				if (productClass.equalsIgnoreCase("S")) {
					totalTkt = "Non-Refundable and Non-changeable";
				} else {
					totalTkt = "tkt:\"Refundable";
				}
				
				Element legLegInfo = flightLegs1.getChild("LegInfo");
				String depTimestamp = legLegInfo.getChild("PaxSTD").getText();
				String depDate = depTimestamp.split("T")[0];
				String depTime = depTimestamp.split("T")[1];
				String arrTimestamp = legLegInfo.getChild("PaxSTA").getText();
				String arrDate = arrTimestamp.split("T")[0];
				String arrTime = arrTimestamp.split("T")[1];
				String depTerm = legLegInfo.getChild("DepartureTerminal").getText();
				if (depTerm.contains("/")) {
					depTerm = depTerm.replaceAll("/", "-");
				}
				String arrTerm = legLegInfo.getChild("ArrivalTerminal").getText();
				if (arrTerm.contains("/")) {
					arrTerm = arrTerm.replaceAll("/", "-");
				}
				String totalMinutes = calculateTimeDifferenceNew(depTimestamp, arrTimestamp, "yyyy-MM-dd HH:mm:ss");
				double timeDur = calculateTimeDifferenceTwoDatesMinutes(depTimestamp.split("T")[0]+" "+depTimestamp.split("T")[1], arrTimestamp.split("T")[0]+" "+arrTimestamp.split("T")[1],"yyyy-MM-dd HH:mm:ss");
				double arrAirportDiff = getTimeZoneDiff(arrTimestamp+".timezone");
				double depAirportDiff = getTimeZoneDiff(depTimestamp+".timezone");
				double totalDiff = (((depAirportDiff - arrAirportDiff)*60) + timeDur);
				long hrs = (long) Math.floor((int) totalDiff / 60);
				long mnt = (long) (totalDiff % 60);
				flightLegs.setOrigin(depAirport1);
				flightLegs.setOriginName(depAirport1);
				flightLegs.setDestination(arrAirport1);
				flightLegs.setDestinationName(arrAirport1);
				flightLegs.setArrDate(arrDate);
				flightLegs.setArrTime(arrTime);
				flightLegs.setDepDate(depDate);
				flightLegs.setDepTime(depTime);
				flightLegs.setDepTerminal(depTerm);
				flightLegs.setArrTerminal(arrTerm);
				flightLegs.setFlightNumber(flightNumber.trim());
				flightLegs.setCarrier("6E");
				flightLegs.setCarrierName("Indigo");
				flightLegs.setJourneyDuration(new StringBuilder(String.valueOf(Integer.parseInt(totalMinutes))).toString());
				flightLegs.setInventoryLegId(inventoryLegId);
				flightLegs.setSegmentSellKey(segmentSellKey);
				flightLegs.setBookingClass(classOfService);
				flightLegs.setRph(fareBasisCode);
				flightLegs.setRuleNumber(ruleNumber);
				flightLegs.setFareSequence(sequence);
				flightLegs.setFareApplicationType(applicationType);
				flightCollectionsLegsList.add(flightLegs);
			}
		}
		return flightCollectionsLegsList;
	}
}
