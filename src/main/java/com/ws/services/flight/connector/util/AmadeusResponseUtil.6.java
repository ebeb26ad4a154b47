package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Element;

public class AmadeusResponseUtil {

    /**
     * Builds one FlightLegs per "flightDetails" child of flightDetailsSeg, in document order, and
     * appends marketing carrier plus flight number of each leg to flightDetKey. fareDetails is not
     * read. Any exception stops the loop and the legs built so far are returned, so a partial list
     * is possible.
     */
    public List<FlightLegs> addflightLegs(Element flightDetailsSeg,Element fareDetails,StringBuilder flightDetKey,boolean isCalendarSearch){
		String log="[AmadeusUtil]addflightLeg()>>";
		FlightLegs flightLegs = null;
		String dpTerminal=null;
		String apTerminal=null;
		Iterator itDP=null;
		Iterator itAP=null;
		String mac=null;
    	String oac=null;
		Calendar deptCal=null;
		Calendar arrivalCal=null;
		Calendar prevLegArrivalTimeCal=null;
		List<FlightLegs> flightLegList = new ArrayList<FlightLegs>();
		List<Element> stopDetails=null;
		List<FlightLegsStop> technicalStopList=null;
		FlightLegsStop eachTechnicalStop=null;
		String departureAirport=null;
		String arrivalAirport=null;
		Calendar deptItineraryCal=null;
		Calendar arrItineraryCalCal=null;
		Element attributeDetailsEle=null;
		String unitQualifier=null;
		String totalJourneyDuration=null;
		String totalJourneyHourDuration=null;
		String totalJourneyMinDuration=null;
		
		try{
			List<Element> flightDetails = flightDetailsSeg.getChildren("flightDetails");
			int segmentSize=flightDetails.size();
			int segmentCount=0;
			for(int u=0;u<segmentSize;u++){
				Element flightInfo=null;
				Element techInfoTag=null;
				Element technicalStopEle=null;
				stopDetails=null;
				attributeDetailsEle=null;
				unitQualifier=null;
				totalJourneyDuration=null;
				totalJourneyHourDuration=null;
				totalJourneyMinDuration=null;
				
				flightLegs = new FlightLegs();
				
				 technicalStopList=new ArrayList<FlightLegsStop>();
				
				flightInfo= (Element)flightDetails.get(u);
				 List<Element> techInfo = flightInfo.getChildren();
				 
				Element flightInformationEle=flightInfo.getChild("flightInformation");
				Element productDateTimeEle=flightInformationEle.getChild("productDateTime");
				
				String dateOfDeparture=productDateTimeEle.getChildText("dateOfDeparture");
				String timeOfDeparture=productDateTimeEle.getChildText("timeOfDeparture");
				String dateOfArrival=productDateTimeEle.getChildText("dateOfArrival");
				String timeOfArrival=productDateTimeEle.getChildText("timeOfArrival");
				String equipment = flightInformationEle.getChild("productDetail").getChildText("equipmentType");
				
				deptCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfDeparture, timeOfDeparture);
				arrivalCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfArrival, timeOfArrival);
				if(segmentCount==0){
					deptItineraryCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfDeparture, timeOfDeparture);
				}
				// With a single segment, both this and the first-segment check hold, so one leg
				// sets both itinerary departure and arrival.
				if(segmentCount==(segmentSize-1)){
					arrItineraryCalCal=getCalendarObject("ddMMyy HH:mm:ss", dateOfArrival, timeOfArrival);
				}
				// Calendar searches derive duration from the leg's own times; otherwise it comes
				// from the "EFT" attribute, and a leg without it gets no duration.
				if (isCalendarSearch){
					if ((deptCal != null) && (arrivalCal != null)){
						String duration =  getCalculatedJourneyTime(deptCal, arrivalCal);
						flightLegs.setJourneyDuration(duration);
					}
				}else{
					//set total journey duration
					attributeDetailsEle=flightInformationEle.getChild("attributeDetails");
					unitQualifier=attributeDetailsEle.getChildText("attributeType");
					if(unitQualifier.equalsIgnoreCase("EFT")){
						totalJourneyDuration=attributeDetailsEle.getChildText("attributeDescription");
					}
						try{	
							// The EFT value is read as hours in the first two characters and
							// minutes in the rest, e.g. "0245" gives "2h 45m". A value shorter
							// than two characters throws and is only logged, leaving the duration
							// unset.
							if(totalJourneyDuration!=null && !totalJourneyDuration.equals("")){
					          	totalJourneyHourDuration=totalJourneyDuration.substring(0, 2);
					          	totalJourneyMinDuration=totalJourneyDuration.substring(2);
					          	if(totalJourneyHourDuration==null || totalJourneyHourDuration.equals("")){
					          		totalJourneyHourDuration="0";
					          	}if(totalJourneyMinDuration==null || totalJourneyMinDuration.equals("")){
					          		totalJourneyMinDuration="0";
					          	}
								int hours = Integer.parseInt(totalJourneyHourDuration);
					    		int minutes = Integer.parseInt(totalJourneyMinDuration);
					    		String duration =hours+"h "+minutes+"m";
					    		flightLegs.setJourneyDuration(duration);
							}
						}
						catch (Exception ex) {
							CallLog.error(5,
									new StringBuilder().append(log).append("Exception inside addflightLegs in :: error cause = :")
											.append(ex).toString());
							CallLog.printStackTrace(5, ex);
			            }	
					
				}
				
				//set waiting time between the previous leg's arrival and this leg's departure
				if(prevLegArrivalTimeCal!=null){
					flightLegs.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(prevLegArrivalTimeCal, deptCal));
				}
				// The first location is taken as departure and the second as arrival; fewer than
				// two locations throws and ends the whole parse.
				List loc=flightInformationEle.getChildren("location");
				Element dp = (Element) loc.get(0);
				JXPathContext xpRootDp = JXPathContext.newContext(dp );
				departureAirport=dp.getChildText("locationId");
				itDP =  xpRootDp.iteratePointers("terminal");
				// If several terminal nodes exist, the last one wins; none leaves an empty string
				// rather than null.
				dpTerminal="";
				while (itDP.hasNext()) {
					Pointer terminalIfo = (Pointer) itDP.next();
					dpTerminal=(String)terminalIfo.getValue();
				} 
				Element ap = (Element) loc.get(1);
				JXPathContext xpRootAp = JXPathContext.newContext(ap );
				itAP =  xpRootAp.iteratePointers("terminal");
				apTerminal="";
				while (itAP.hasNext()) {
					Pointer terminalIfo = (Pointer) itAP.next();
					apTerminal=(String)terminalIfo.getValue();
				} 
				arrivalAirport=ap.getChildText("locationId");
				oac=flightInformationEle.getChild("companyId").getChildText("operatingCarrier");
				mac=flightInformationEle.getChild("companyId").getChildText("marketingCarrier");
				// A missing operating carrier falls back to the marketing carrier, so the
				// operated-by flag is only set when the two really differ.
				if(oac==null || oac.equals("")){oac=mac;}
				if(!mac.equalsIgnoreCase(oac)){
					flightLegs.setOperatedByFound(true);
					flightLegs.setOperatedByAirline(oac);
				}else{
					flightLegs.setOperatedByAirline(oac);
				}
				String fno=flightInformationEle.getChildText("flightOrtrainNumber");
				
				int techInfoLen=techInfo.size();
				String stopover="0";
				// The stop count is half the children of the technicalStop element, since each
				// stop is an arrival/departure pair; with several technicalStop elements the last
				// one is used.
				if(techInfoLen>1){
					for(int i=0;i<techInfoLen;i++){
						techInfoTag=techInfo.get(i);
						if(techInfoTag.getName().equalsIgnoreCase("technicalStop")){
							technicalStopEle=techInfoTag;
							stopover=(techInfoTag.getChildren().size()/2)+"";
						}
					}
				}else{
					stopover="0";
				}
				Element stopElement=null;
				List<HashMap> stopSegmentList=new ArrayList<HashMap>();
				HashMap eachMap=null;
				HashMap eachMapNext=null;
				if(technicalStopEle!=null){
					stopDetails= technicalStopEle.getChildren("stopDetails");
					Calendar arrStopCal=null;
					Calendar depStopCal=null;
					if(stopDetails!=null && stopDetails.size()>0){	
						for(int v=0;v<stopDetails.size();v++){
							stopElement=stopDetails.get(v);
							// Stop details are read in pairs: even index is the arrival ("AA"),
							// odd index the departure ("AD") at the same stop.
							if(v%2 ==0){
								eachMap=new HashMap();
								 if(stopElement.getChildText("dateQualifier").equalsIgnoreCase("AA")){
									eachMap.put("arrivalDate", AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", stopElement.getChildText("date")));
									eachMap.put("arrivalTime", changeTimeFormatAmadeus("", "", stopElement.getChildText("firstTime")));
									eachMap.put("stopAirPort", stopElement.getChildText("locationId"));
									arrStopCal=getCalendarObject("ddMMyy HH:mm:ss", stopElement.getChildText("date"), stopElement.getChildText("firstTime"));
								 }
							 }if (v%2 ==1) {
								 if(stopElement.getChildText("dateQualifier").equalsIgnoreCase("AD")){
									eachMap.put("deptDate", AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", stopElement.getChildText("date")));
									eachMap.put("deptTime", changeTimeFormatAmadeus("", "", stopElement.getChildText("firstTime")));
									depStopCal=getCalendarObject("ddMMyy HH:mm:ss", stopElement.getChildText("date"), stopElement.getChildText("firstTime"));
								 }
							 }
							// A stop is kept only once both its arrival and departure parsed. The
							// calendars are not reset per pair, so a later pair with a missing
							// qualifier reuses the earlier stop's times.
							if(v%2 ==1 && arrStopCal !=null && depStopCal !=null){
									eachMap.put("layoverTime", getCalculatedJourneyTime(arrStopCal, depStopCal));
									eachMap.put("arrStopCal", arrStopCal);
									eachMap.put("depStopCal", depStopCal);
									stopSegmentList.add(eachMap);
									eachMap=null;
							}
						}
					}
				}
				flightLegs.setOrigin(departureAirport);
				flightLegs.setOriginName(departureAirport);
				flightLegs.setDestination(arrivalAirport);
				flightLegs.setDestinationName(arrivalAirport);
				flightLegs.setArrDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfArrival));
				flightLegs.setArrTime(changeTimeFormatAmadeus("", "", timeOfArrival));
				flightLegs.setDepDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfDeparture));
				flightLegs.setDepTime(changeTimeFormatAmadeus("", "", timeOfDeparture));
				flightLegs.setDepTerminal(dpTerminal);
				flightLegs.setArrTerminal(apTerminal);
				flightLegs.setFlightNumber(fno);
				flightLegs.setCarrier(mac);
				flightLegs.setCarrierName(mac);
				flightLegs.setStopover(stopover);
				flightLegs.setEquipment(equipment);
				flightDetKey.append(mac).append(fno);
				
			    // Only one or two stops are split into sub-segments; three or more leave the
			    // technical stop list empty.
			    if(!stopSegmentList.isEmpty()){
			    	int stopSegSize=stopSegmentList.size();
			    	// One stop gives two sub-segments: origin to stop, then stop to destination,
			    	// with the layover shown on the second.
			    	if(stopSegSize==1){
			    		eachMap=stopSegmentList.get(0);
			    		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin(departureAirport);
						eachTechnicalStop.setDestination((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());
						eachTechnicalStop.setLayOverTime("");
						// The first sub-segment has no layover; its duration runs from leg
						// departure to stop arrival.
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime(deptCal, (Calendar)eachMap.get("arrStopCal")));
						eachTechnicalStop.setArrDate((String)eachMap.get("arrivalDate"));
						eachTechnicalStop.setArrTime((String)eachMap.get("arrivalTime"));
						eachTechnicalStop.setShowLayoverTime(false);
						technicalStopList.add(eachTechnicalStop);
						
	            		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDestination(arrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");
						eachTechnicalStop.setDepDate((String)eachMap.get("deptDate"));
						eachTechnicalStop.setDepTime((String)eachMap.get("deptTime"));
						eachTechnicalStop.setLayOverTime((String)eachMap.get("layoverTime"));
						eachTechnicalStop.setShowLayoverTime(true);
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime((Calendar)eachMap.get("depStopCal"), arrivalCal));
						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());
						technicalStopList.add(eachTechnicalStop); 
			    	}else if(stopSegSize==2){
			    		eachMap=stopSegmentList.get(0);
			    		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin(departureAirport);
						eachTechnicalStop.setDestination((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());
						eachTechnicalStop.setLayOverTime("");
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime(deptCal, (Calendar)eachMap.get("arrStopCal")));
						eachTechnicalStop.setArrDate((String)eachMap.get("arrivalDate"));
						eachTechnicalStop.setArrTime((String)eachMap.get("arrivalTime"));
						eachTechnicalStop.setShowLayoverTime(false);
						technicalStopList.add(eachTechnicalStop);
			    		
			    		eachMapNext=stopSegmentList.get(1);
			    		eachTechnicalStop=new FlightLegsStop();
			    		
						eachTechnicalStop.setOrigin((String)eachMap.get("stopAirPort"));
						eachTechnicalStop.setDestination((String)eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String)eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setDepDate((String)eachMap.get("deptDate"));
						eachTechnicalStop.setDepTime((String)eachMap.get("deptTime"));
						// The middle sub-segment carries the layover of the first stop, while its
						// duration runs from first-stop departure to second-stop arrival.
						eachTechnicalStop.setLayOverTime((String)eachMap.get("layoverTime"));
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime((Calendar)eachMap.get("depStopCal"), (Calendar)eachMapNext.get("arrStopCal")));
						eachTechnicalStop.setArrDate((String)eachMapNext.get("arrivalDate"));
						eachTechnicalStop.setArrTime((String)eachMapNext.get("arrivalTime"));
						eachTechnicalStop.setShowLayoverTime(true);
						technicalStopList.add(eachTechnicalStop); 
						
	            		eachTechnicalStop=new FlightLegsStop();
						eachTechnicalStop.setOrigin((String)eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setDestination(arrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");
						eachTechnicalStop.setDepDate((String)eachMapNext.get("deptDate"));
						eachTechnicalStop.setDepTime((String)eachMapNext.get("deptTime"));
						eachTechnicalStop.setLayOverTime((String)eachMapNext.get("layoverTime"));
						eachTechnicalStop.setTechStopJourneyDuration(getCalculatedJourneyTime((Calendar)eachMapNext.get("depStopCal"), arrivalCal));
						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());
						eachTechnicalStop.setShowLayoverTime(true);
						technicalStopList.add(eachTechnicalStop);
			    	}
			    	
			    }
    		
				flightLegs.setTechnicalStopList(technicalStopList);
				flightLegList.add(flightLegs);
				// Kept so the next leg can compute its connection waiting time.
				prevLegArrivalTimeCal=arrivalCal;
				segmentCount++;		
			} 
			return flightLegList;
	    		
		}catch (Exception e) {
			CallLog.error(5,
					new StringBuilder().append(log).append("addflightLeg Error whiile parsing flight legs data:")
							.append(e).toString());
			CallLog.printStackTrace(5, e);
		}
    	return flightLegList;
    }
	

}
