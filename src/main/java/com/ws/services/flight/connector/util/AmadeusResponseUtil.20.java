package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusResponseUtil {
	
	/**
	 * Builds an import-PNR bean from a PNR_Reply XML: header and creator office, passengers with
	 * attached infants, flight options grouped by CNX connections, ticketing status, payment form,
	 * contacts and passport data. Passengers must be parsed before the data elements, because AP
	 * and SSR entries are matched to them by tattoo.
	 */
	public ImportPNRResponseBean parseAmadeusPNR_RetreiveImportPNR(String amadeusPNRRetrieveResponseXml){
		
		String logStr = "[AmadeusWSUtil]parseAmadeusPNR_RetreivePTRef>>";
		
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
		
		try{
			
			Element pnrHeader = null;
			Pointer paxPointer = null;
			Pointer segmentGroupingPointer = null;
			List<Passenger> passengerList = new ArrayList<Passenger>();
			Passenger eachPassenger = null;
			Element passengerEle = null;
			Element psgrEle = null;
			Element travellerInformationEle = null;
			Element travelInfoEle = null;
			List<Element> passengerDataList = null;
			List<Element> passengerEleList = null;
			List<Element> pnrHeaderList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/pnrHeader");
			
			if(pnrHeaderList != null && !pnrHeaderList.isEmpty()){
				pnrHeader = pnrHeaderList.get(0);
				importPNRResponseBean.setServiceProviderPNR(pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("controlNumber"));
				String creationDate = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("date");
				String creationTime = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("time");
				// Empty or missing creation date and time leave the bean fields unset instead of
				// passing blanks to the converters.
				if(creationDate != null && !creationDate.equals(""))
					importPNRResponseBean.setPnrCreationDate(AmadeusUtil.getDateObject("ddMMyy", creationDate));
				if(creationTime != null && !creationTime.equals(""))
					importPNRResponseBean.setPnrCreationTime(AmadeusUtil.changeTimeFormatAmadeus("", "", creationTime));
			}
			
			List<Element> pnrSecurityList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/securityInformation");
			if(pnrSecurityList != null && !pnrSecurityList.isEmpty()){
				pnrHeader = pnrSecurityList.get(0);
				importPNRResponseBean.setPnrAgentId(pnrHeader.getChild("responsibilityInformation").getChildText("agentId"));
				importPNRResponseBean.setPnrGeneratedOfficeId(pnrHeader.getChild("responsibilityInformation").getChildText("officeId"));
			}
			
			Iterator passengerItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo");
			boolean isInfantAssociated = false;
			int count = 0;
			int noOfAdults = 0, noOfChilds = 0, noOfInfants = 0;
			boolean isLeadPassenger = false;
			String passengerTatto = "";
			
			while(passengerItr.hasNext()){
				
				passengerTatto = "";
				paxPointer = (Pointer)passengerItr.next();
				eachPassenger = new Passenger();
				travelInfoEle = (Element)paxPointer.getNode();
				
				count++;
				isInfantAssociated = false;
				String assignedTo = "";
				
				passengerDataList = travelInfoEle.getChildren("passengerData");
				CallLog.info(5,logStr+"passengerDataList size for count "+count+" - "+passengerDataList.size());
				
				if(passengerDataList != null && passengerDataList.size() > 0){
				
					passengerEle = passengerDataList.get(0);
					
					// A passenger without a type is counted as an adult. The first adult seen,
					// typed or defaulted, becomes the lead passenger, and only one lead is ever
					// set.
					if(passengerEle.getChild("travellerInformation").getChild("passenger").getChild("type") != null) {
						eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
						if(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("ADT")) {
							noOfAdults++;
							if(!isLeadPassenger) {
								isLeadPassenger = true;
								eachPassenger.setLeadPassenger(true);
							}
						}
						else if(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("CHD")) {
							noOfChilds++;
						}
					}
					else {
						eachPassenger.setType("ADT");
						noOfAdults++;
						if(!isLeadPassenger) {
							isLeadPassenger = true;
							eachPassenger.setLeadPassenger(true);
						}
					}
					
					String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
					CallLog.info(5,logStr+"firstName_Title "+firstName_Title);
					// The first-name field can carry a trailing title separated by a space; "JOHN
					// MR" gives first name "JOHN" and title "MR". A name with no space keeps the
					// title unset rather than empty.
					if(firstName_Title.contains(" ")) {
						
						String[] name_title = firstName_Title.split(" ");
						if(name_title.length > 0) {
							eachPassenger.setFirstName(name_title[0]);
						}
						if(name_title.length > 1) {
							eachPassenger.setTitle(name_title[1]);
						}
						else {
							eachPassenger.setTitle("");
						}
					}
					else {
						eachPassenger.setFirstName(firstName_Title);
					}
					
					
					eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
					
					if(passengerEle.getChild("travellerInformation").getChild("passenger").getChild("infantIndicator") != null) {
						CallLog.info(5,logStr+"Passenger Type Infant Found -");
						String infantIndicator = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("infantIndicator");
						CallLog.info(5,logStr+"infantIndicator -"+infantIndicator);
						// Only the indicator value "1" marks an attached infant. The adult's full
						// name is then stored as the infant's assignedTo.
						if(infantIndicator.equalsIgnoreCase("1")) {
							isInfantAssociated = true;
							assignedTo = eachPassenger.getFirstName()+" "+eachPassenger.getLastName();
						}
					}
					
					CallLog.info(5,logStr+"assignedTo -"+assignedTo);
					CallLog.info(5,logStr+"isInfantAssociated -"+isInfantAssociated);
					
					// The tattoo read here is kept in passengerTatto so the infant built below
					// gets the same reference as its adult; AP and SSR elements are later matched
					// against it.
					passengerTatto = travelInfoEle.getChild("elementManagementPassenger").getChild("reference").getChildText("number");
					if(!passengerTatto.equals("")) {
						eachPassenger.setPassengerTattoNo(passengerTatto);
					}
					
					eachPassenger.setPassengerNMNo(travelInfoEle.getChild("elementManagementPassenger").getChildText("lineNumber"));
					
					passengerList.add(eachPassenger);
				
				}
				
				// An attached infant is read from a second passengerData block when there is one.
				// Otherwise it is read from a second passenger node inside the single block, which
				// shares the adult's traveller surname.
				if(isInfantAssociated) {
					
					// The first size test is implied by the second; the branch needs at least two
					// passengerData blocks.
					if(passengerDataList.size() > 0 && passengerDataList.size() > 1) {
						
						eachPassenger = new Passenger();
						passengerEle = passengerDataList.get(1);
						
						eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
						if(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("INF")) {
							noOfInfants++;
						}
						
						String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
						if(firstName_Title.contains(" ")) {
							
							String[] name_title = firstName_Title.split(" ");
							if(name_title.length > 0) {
								eachPassenger.setFirstName(name_title[0]);
							}
							if(name_title.length > 1) {
								eachPassenger.setTitle(name_title[1]);
							}
							else {
								eachPassenger.setTitle("");
							}
						}
						else {
							eachPassenger.setFirstName(firstName_Title);
						}
						eachPassenger.setAssignedTo(assignedTo);
						eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
						try {
							// The date of birth is read as raw text without reformatting. A
							// malformed dateOfBirth branch is logged and skipped so that the
							// infant is still added.
							if(passengerEle.getChild("dateOfBirth")!=null)
							eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
						}catch(Exception ee){
							CallLog.error(5,logStr+"Exception while getting date of birth :: error cause = "+ee);
						}
						if(!passengerTatto.equals("")) {
							eachPassenger.setPassengerTattoNo(passengerTatto);
						}
						
						passengerList.add(eachPassenger);
					
					}
					else if(passengerDataList.size() == 1) {
					
						passengerEle = passengerDataList.get(0);
						travellerInformationEle = passengerEle.getChild("travellerInformation");
						passengerEleList = travellerInformationEle.getChildren("passenger");
						if(passengerEleList != null && passengerEleList.size() > 1) {
						
							psgrEle = passengerEleList.get(1);
							
							eachPassenger = new Passenger();
							
							eachPassenger.setType(psgrEle.getChildText("type"));
							// Only a type of INF is counted as an infant. Any other type is still
							// added to the list but is left out of all three counts.
							if(psgrEle.getChildText("type").equalsIgnoreCase("INF")) {
								noOfInfants++;
							}
							
							String firstName_Title = psgrEle.getChildText("firstName");
													
							if(firstName_Title.contains(" ")) {
								
								String[] name_title = firstName_Title.split(" ");
								if(name_title.length > 0) {
									eachPassenger.setFirstName(name_title[0]);
								}
								if(name_title.length > 1) {
									eachPassenger.setTitle(name_title[1]);
								}
								else {
									eachPassenger.setTitle("");
								}
							}
							else {
								eachPassenger.setFirstName(firstName_Title);
							}
							eachPassenger.setAssignedTo(assignedTo);
							eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
							try {
								if(passengerEle.getChild("dateOfBirth")!=null)
								eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
							}catch(Exception ee){
								CallLog.error(5,logStr+"Exception ##### while getting date of birth :: error cause = "+ee);
							}
							if(!passengerTatto.equals("")) {
								eachPassenger.setPassengerTattoNo(passengerTatto);
							}
							
							passengerList.add(eachPassenger);
						}
					}					
				}
			}
			CallLog.info(5,logStr+"noOfAdults = "+noOfAdults);
			CallLog.info(5,logStr+"noOfChilds = "+noOfChilds);
			CallLog.info(5,logStr+"noOfInfants = "+noOfInfants);
			importPNRResponseBean.setPassengerList(passengerList);
			importPNRResponseBean.setNoOfAdult(noOfAdults);
			importPNRResponseBean.setNoOfChild(noOfChilds);
			importPNRResponseBean.setNoOfInfant(noOfInfants);
			
			List<Element> segmentList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo");
			CallLog.info(5,logStr+"segmentList size -"+segmentList.size());
			
			Iterator segmentGroupingtItr = null;
			// A failure to iterate the grouping nodes is logged and treated as "no groups", so
			// every segment falls through to the single-leg branch below.
			try {
				
				segmentGroupingtItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/segmentGroupingInfo");
			}catch(Exception exx) {
				CallLog.error(5,logStr+"Exception while getting list of segmentGroupingInfo :: error cause = "+exx);
			}
			
			Element segmentGroupingEle = null;
			List<String> connectingSegmentList = new ArrayList<String>();
			List<Element> marriageList = null;
			Set<String> allConnectedSegment = new HashSet<String>();
			Set<String> alreadySegment = new HashSet<String>();
			StringBuffer connected_Set = null;
			
			if(segmentGroupingtItr != null) {
				while(segmentGroupingtItr.hasNext()) {
					
					segmentGroupingPointer = (Pointer)segmentGroupingtItr.next();
					segmentGroupingEle = (Element)segmentGroupingPointer.getNode();
					String groupingCode = "";
					if(segmentGroupingEle.getChild("groupingCode") != null) {
						groupingCode = segmentGroupingEle.getChildText("groupingCode");
					}
					
					// a CNX group joins the tattoo numbers of the segments that make up one connecting journey
					if(groupingCode.equalsIgnoreCase("CNX")) {
						// A fresh buffer for each group keeps journeys apart; the tattoos are
						// appended in document order with no separator.
						connected_Set  = new StringBuffer();
						marriageList = segmentGroupingEle.getChildren("marriageDetail");
						if(marriageList != null) {
							for(int v=0;v<marriageList.size();v++) {
								connected_Set.append(marriageList.get(v).getChildText("tatooNum"));
								// The union of all connected tattoos decides later whether a
								// segment goes through the connecting branch or the standalone
								// branch.
								allConnectedSegment.add(marriageList.get(v).getChildText("tatooNum"));
							}
						}
						
						connectingSegmentList.add(connected_Set.toString());
												
					}
				}
			}
			
			CallLog.info(5,logStr+"connectingSegmentList -"+connectingSegmentList);
			CallLog.info(5,logStr+"allConnectedSegment -"+allConnectedSegment);
			
			List<OptionSegmentBean> optionSegmentBeanList = new ArrayList<OptionSegmentBean>();
			OptionSegmentBean segmentBean = null;
			List<FlightLegs> flightlegs = null;
			FlightLegs eachLeg = null;
			String origin = null;
			Calendar deptCal = null;
			Calendar arrivalCal = null;
			Calendar previousArrCal = null;
			String totalJourneyDuration = "";
			String totalJourneyHourDuration = "";
			String totalJourneyMinDuration = "";
			int totalJournyDurationInMin = 0;
			
			// With no CNX groups, each itinerary segment is mapped one-to-one to an option with a
			// single leg and zero connecting points.
			if(!connectingSegmentList.isEmpty()) {
				
				CallLog.info(5,logStr+"inside connectingSegmentList is NOT empty");
				
				for(String segStr : connectingSegmentList) {
					
					// The journey string joins tattoo numbers with no separator, so only its final
					// character marks the closing leg; for a group built from tattoos 3 and 4,
					// segStr is "34" and lastSegment is "4". When that segment is reached the
					// collected legs are closed into one option.
					String lastSegment = new Character(segStr.charAt(segStr.length()-1)).toString();
					int itineraryJourneyDuration = 0;
					
					CallLog.info(5,logStr+"segStr -"+segStr);
					CallLog.info(5,logStr+"lastSegment -"+lastSegment);
					
					for(Element segmentEle : segmentList) {
						
						String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");				
						String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
						
						CallLog.info(5,logStr+"segmentNo = "+segmentNo);
						
						totalJourneyDuration = "";
						totalJourneyHourDuration = "";
						totalJourneyMinDuration = "";
						totalJournyDurationInMin = 0;
						
						// Only connected segments not yet placed in an option are taken here;
						// alreadySegment keeps a segment from being emitted again when the outer
						// loop moves on to the next connecting group.
						if(allConnectedSegment.contains(segmentNo) && !alreadySegment.contains(segmentNo)) {
							
							CallLog.info(5,logStr+"segmentNo = "+segmentNo+" inside ConnectedSegment");
							
							// Containment is tested on the joined string, not on a list, so a
							// segment number that appears as a substring of segStr is treated as
							// part of this journey.
							if(segStr.contains(segmentNo)) {
								
								if(flightlegs == null) {
									flightlegs = new ArrayList<FlightLegs>();
								}
								
								eachLeg = new FlightLegs();
								eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
								CallLog.info(5,logStr+"booing class 1111111111111111111 -"+ segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								
								try {
									// Cabin details are optional. Any failure while reading them
									// leaves the cabin class unset instead of aborting the
									// segment.
									if(segmentEle.getChild("cabinDetails")!=null && segmentEle.getChild("cabinDetails").getChild("cabinDetails")!=null){
										String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
										legCabinClass=legCabinClass==null?"":legCabinClass;
										// Only M, F and C have their own names. Every other
										// designator, including an empty one, maps to PREMIUM
										// ECONOMY.
										legCabinClass=legCabinClass.equalsIgnoreCase("M")?"ECONOMY":(legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : (legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY") );
										eachLeg.setCabinClass(legCabinClass);
									}
								}catch(Exception e){}
								
								eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								
								if(origin == null)
									origin = eachLeg.getOrigin();
								
								String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
								String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
								
								// Stops, equipment and terminals are optional. Each lookup sits in
								// its own empty catch so that a missing flightDetail branch skips
								// just that field.
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops")!=null)
									eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment")!=null)
									eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal")!=null)
									eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal")!=null)
									eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
								}catch(Exception e){}
								
								String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
								String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
								
								if(deptDate != null && !deptDate.equals("")) {
									eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
								}
								if(arrivalDate != null && !arrivalDate.equals("")) {
									eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
								}
								if(deptTime != null && !deptTime.equals("")) {
									eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("","",deptTime));
								}
								if(arrivalTime != null && !arrivalTime.equals("")) {
									eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("","",arrivalTime));
								}
								eachLeg.setSegmentCode(segmentNo);
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
										totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
										CallLog.info(5,logStr+"each leg EFT duration = "+totalJourneyDuration);
										if(totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
											// The duration text is read as hours in the first two
											// characters and minutes in the rest, so "0230" gives
											// "2h 30m". Input shorter than two characters throws,
											// and the empty catch leaves the leg without a
											// duration.
											totalJourneyHourDuration =  totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											
											if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
												totalJourneyHourDuration = "0";
											}
											if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
												totalJourneyMinDuration = "0";
											}
											
											int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
											int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
											
											eachLeg.setJourneyDuration(String.valueOf(journeyHourDuration)+"h "+journeyMinDuration+"m");
											
											// The per-leg minutes added to the itinerary total
											// come from getJourneyTimeInMinutes. They stay at 0
											// when the duration is missing or cannot be parsed,
											// because the value is reset at the top of each
											// segment.
											totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
										}
									}
								}catch(Exception e){}
								
								// The option total covers flight minutes only; waiting time
								// between legs is stored on each leg but is not added here.
								itineraryJourneyDuration = itineraryJourneyDuration + totalJournyDurationInMin;
								
								CallLog.info(5,logStr+"itineraryJourneyDuration = "+itineraryJourneyDuration);
								
								deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
								arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
								
								// The time computed from calendars is used only when the reply
								// carried no usable duration, so a supplied duration always wins.
								if(eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) {
									if(deptCal != null && arrivalCal != null) {
										eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
									}
								}
								
								// The connection wait runs from the previous leg's arrival to this
								// leg's departure. It is left unset on the first leg because
								// previousArrCal is cleared whenever an option is closed.
								if(previousArrCal != null && deptCal != null) {
									eachLeg.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(previousArrCal, deptCal));
								}
								
								// The arrival is kept even when it is null, so a leg with an
								// unparsable arrival also leaves no wait time on the leg that
								// follows it.
								previousArrCal = arrivalCal;
								
								flightlegs.add(eachLeg);
								
								if(lastSegment.equalsIgnoreCase(segmentNo)) {
									
									segmentBean = new OptionSegmentBean();
									segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
									// The number of connecting points is the number of legs minus
									// one; a three-leg journey reports 2.
									segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
									segmentBean.setFlightlegs(flightlegs);
									// The segment type is taken from the closing segment's
									// qualifier; the origin comes from the first leg and the
									// destination from the last.
									segmentBean.setSegmentType(qualifier);
									segmentBean.setOrigin(origin);
									segmentBean.setDestination(eachLeg.getDestination());
									
									segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
									segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
									segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
									optionSegmentBeanList.add(segmentBean);
									
									// Resetting these makes the next CNX group start a new leg
									// list rather than appending to the option just stored.
									flightlegs = null;
									origin = null;
									previousArrCal = null;
								}
								alreadySegment.add(segmentNo);
							}
						}
						else {
							itineraryJourneyDuration = 0;
							// Without this check a standalone segment would be emitted once for
							// every CNX group, because the inner loop runs over all segments for
							// each group.
							if(!alreadySegment.contains(segmentNo)) {
								
								CallLog.info(5,logStr+"segmentNo = "+segmentNo+" inside NOT ConnectedSegment");
								
								eachLeg = new FlightLegs();
								segmentBean = new OptionSegmentBean();
								flightlegs = new ArrayList<FlightLegs>();
								
								eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
								CallLog.info(5,logStr+"booing class 222222222222 -"+ segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								
								
								segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								
								String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
								String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
								
								try {
									if(segmentEle.getChild("cabinDetails")!=null && segmentEle.getChild("cabinDetails").getChild("cabinDetails")!=null){
										String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
										legCabinClass=legCabinClass==null?"":legCabinClass;
										legCabinClass=legCabinClass.equalsIgnoreCase("M")?"ECONOMY":(legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : (legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY") );
										eachLeg.setCabinClass(legCabinClass);
									}
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops")!=null)
									eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment")!=null)
									eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal")!=null)
									eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal")!=null)
									eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
								}catch(Exception e){}
								
								try {
									if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
										totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
										CallLog.info(5,logStr+"NOT ConnectedSegment each leg EFT duration = "+totalJourneyDuration);
										if(totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
											totalJourneyHourDuration =  totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											
											if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
												totalJourneyHourDuration = "0";
											}
											if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
												totalJourneyMinDuration = "0";
											}
											
											int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
											int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
											
											eachLeg.setJourneyDuration(String.valueOf(journeyHourDuration)+"h "+journeyMinDuration+"m");
											
											totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
										}
									}
								}catch(Exception e){}
								
								itineraryJourneyDuration = itineraryJourneyDuration + totalJournyDurationInMin;
								
								CallLog.info(5,logStr+"NOT ConnectedSegment itineraryJourneyDuration = "+itineraryJourneyDuration);
								
								String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
								String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
								
								if(deptDate != null && !deptDate.equals("")) {
									eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
								}
								if(arrivalDate != null && !arrivalDate.equals("")) {
									eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
								}
								if(deptTime != null && !deptTime.equals("")) {
									eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("","",deptTime));
								}
								if(arrivalTime != null && !arrivalTime.equals("")) {
									eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("","",arrivalTime));
								}
								eachLeg.setSegmentCode(segmentNo);
								
								deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
								arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
								
								if(eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) {
									if(deptCal != null && arrivalCal != null) {
										eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
									}
								}
							
								flightlegs.add(eachLeg);
								segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
								
								CallLog.info(5,logStr+"segmentNo = "+segmentNo + " flightlegs size = "+flightlegs.size());
								
								segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
								segmentBean.setFlightlegs(flightlegs);
								segmentBean.setSegmentType(qualifier);
								
								segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
								segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
								segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
								
								optionSegmentBeanList.add(segmentBean);
								alreadySegment.add(segmentNo);
								
								// Clearing the shared leg list, origin and previous arrival here
								// means a connecting journey that is still being assembled starts
								// over at its next leg. A standalone segment that falls between
								// two legs of a connection therefore splits that connection.
								flightlegs = null;
								origin = null;
								previousArrCal = null;
							}
						}
					}
				}
			}
			else {
				
				CallLog.info(5,logStr+"inside connectingSegmentList is empty");
				
				for(Element segmentEle : segmentList) {
					
					String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");				
					String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
					
					totalJourneyDuration = "";
					totalJourneyHourDuration = "";
					totalJourneyMinDuration = "";
					totalJournyDurationInMin = 0;
					int itineraryJourneyDuration = 0;
					
					eachLeg = new FlightLegs();
					segmentBean = new OptionSegmentBean();
					flightlegs = new ArrayList<FlightLegs>();
					
					eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
					CallLog.info(5,logStr+"booing class 3333333333333 -"+ segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
					eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
					eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					
					
					segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					
					String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
					String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
					
					try {
						if(segmentEle.getChild("cabinDetails")!=null && segmentEle.getChild("cabinDetails").getChild("cabinDetails")!=null){
							String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
							legCabinClass=legCabinClass==null?"":legCabinClass;
							legCabinClass=legCabinClass.equalsIgnoreCase("M")?"ECONOMY":(legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : (legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY") );
							eachLeg.setCabinClass(legCabinClass);
						}
					}catch(Exception e){}
					
					try {
						
						if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops")!=null)
						eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
						
						if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment")!=null)
						eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
					}catch(Exception e){}
					
					try {
						if(segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal")!=null)
						eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
					}catch(Exception e){}
					
					try {
						if(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal")!=null)
						eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
					}catch(Exception e){}
					
					try {
						if(segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration")!=null) {
							totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
							CallLog.info(5,logStr+"each leg EFT duration = "+totalJourneyDuration);
							if(totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
								totalJourneyHourDuration =  totalJourneyDuration.substring(0, 2);
								totalJourneyMinDuration = totalJourneyDuration.substring(2);
								
								if(totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) {
									totalJourneyHourDuration = "0";
								}
								if(totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) {
									totalJourneyMinDuration = "0";
								}
								
								int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
								int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
								
								eachLeg.setJourneyDuration(String.valueOf(journeyHourDuration)+"h "+journeyMinDuration+"m");
								
								totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
							}
						}
					}catch(Exception e){}
					
					itineraryJourneyDuration = itineraryJourneyDuration + totalJournyDurationInMin;
					
					CallLog.info(5,logStr+"itineraryJourneyDuration = "+itineraryJourneyDuration);
					
					String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
					String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
					
					if(deptDate != null && !deptDate.equals("")) {
						eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
					}
					if(arrivalDate != null && !arrivalDate.equals("")) {
						eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
					}
					if(deptTime != null && !deptTime.equals("")) {
						eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("","",deptTime));
					}
					if(arrivalTime != null && !arrivalTime.equals("")) {
						eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("","",arrivalTime));
					}
					eachLeg.setSegmentCode(segmentNo);
					
					deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
					arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
					
					if(eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) {
						if(deptCal != null && arrivalCal != null) {
							eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
						}
					}
				
					flightlegs.add(eachLeg);
					segmentBean.setOnwardJourneyDate(flightlegs.get(0).getDepDate());
					segmentBean.setFlightlegs(flightlegs);
					segmentBean.setSegmentType(qualifier);
					segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
					
					segmentBean.setMarketingCarrier(flightlegs.get(0).getCarrier());
					segmentBean.setCabinClass(flightlegs.get(0).getCabinClass());
					segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
					optionSegmentBeanList.add(segmentBean);
					alreadySegment.add(segmentNo);
				}
			}
			
			CallLog.info(5,logStr+"size of optionSegmentBeanList -"+optionSegmentBeanList);
			CallLog.info(5,logStr+"size of optionSegmentBeanList size -"+optionSegmentBeanList.size());
			
			Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
			Pointer dataElementsMasterPtr = null;
			Element dataElementsMasterPtrE = null;
			Set<String> ticketedSegment = new HashSet<String>();
			
			while(dataElementsMasterItr.hasNext()){
				
				dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
				dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
				List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
				
				if(dataElementsIndivList!=null && !dataElementsIndivList.isEmpty()){
					for(int i=0; i<dataElementsIndivList.size(); i++){
						
						Element FAElement = null;
						Element element = (Element)dataElementsIndivList.get(i);
						
						// An element with segment name FA lists the segments it tickets. Only
						// references with qualifier ST are collected, and a segment counts as
						// ticketed if any FA element names it.
						if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("FA")){
							
							FAElement = element.getChild("referenceForDataElement");
							List<Element> referenceEleList = FAElement.getChildren("reference");
							CallLog.info(5,logStr+"size of referenceEleList -"+referenceEleList.size());
							
							if(referenceEleList != null && !referenceEleList.isEmpty()) {
								for(Element refElement : referenceEleList) {
									if(refElement.getChildText("qualifier").equalsIgnoreCase("ST")) {
										ticketedSegment.add(refElement.getChildText("number"));
									}
								}
							}
							
						}
						else if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("FP")){
							FAElement = element.getChild("otherDataFreetext");
							if(FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CASH")) {
								importPNRResponseBean.setFormOfPaymentExist(true);
								importPNRResponseBean.setFormOfPaymentMode("Cash");
							}
							else if(FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CC")) {
								importPNRResponseBean.setFormOfPaymentExist(true);
								importPNRResponseBean.setFormOfPaymentMode("CreditCard");
							}
						}
						else if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("AP")){
							try {
								
								// The reference node is assigned only when present. Otherwise
								// FAElement stays null for this element and the AP data is
								// skipped.
								if(element.getChild("referenceForDataElement")!=null){
									FAElement = element.getChild("referenceForDataElement");
								}		
								if(FAElement != null && element.getChild("otherDataFreetext")!=null){
									List<Element> paxRefList = FAElement.getChildren("reference");
									Passenger matchedPax = null;
									
									for(Element eachRef : paxRefList) {
										// Contacts attach to adults and children only. When
										// several PT references are listed, the last one that
										// matches a passenger wins, since the outer loop is not
										// stopped.
										if(eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
											for(Passenger eachPax : passengerList) {
												if ((eachRef.getChildText("number").trim()).equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
													matchedPax = eachPax;
													break;
												}
											}
										}
									}
									if(matchedPax != null) {
										
										// Free-text type P02 is stored as the email and type 7 as
										// the contact number, with every "+" removed.
										if(element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("P02")) {
											matchedPax.setEmail(element.getChild("otherDataFreetext").getChildText("longFreetext"));
										}
										else if(element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("7")) {
											String contactNumber = element.getChild("otherDataFreetext").getChildText("longFreetext");
											contactNumber = contactNumber.replace("+", "");
											matchedPax.setContactNumber(contactNumber);
										}
									}
								}			
							}catch(Exception exx) {
								CallLog.error(5,logStr+"Exception inside parsing AP element - "+exx.getMessage());
								CallLog.printStackTrace(5,exx);
							}
						}
						else if(element.getChild("elementManagementData").getChild("segmentName").getText().equals("SSR")){
							try {
								
								if(element.getChild("referenceForDataElement")!=null){
									FAElement = element.getChild("referenceForDataElement");
								}		
								// Only DOCS service requests are parsed for passport data. Other
								// SSR types pass through untouched.
								if(FAElement != null && element.getChild("serviceRequest")!=null && element.getChild("serviceRequest").getChild("ssr")!=null && element.getChild("serviceRequest").getChild("ssr").getChildText("type").equalsIgnoreCase("DOCS")){
									List<Element> paxRefList = FAElement.getChildren("reference");
									Passenger matchedPax = null;
									String passportInfoStr = element.getChild("serviceRequest").getChild("ssr").getChildText("freeText");
									CallLog.info(5,logStr+"passportInfoStr - "+passportInfoStr);
									String gender = "";
									String[] passportTextArray = null;
									if(passportInfoStr != null && passportInfoStr.contains("/")) {
										passportTextArray = passportInfoStr.split("/");
										CallLog.info(5,logStr+"passportTextArray length - "+passportTextArray.length);
										// The DOCS text is split on "/" and needs at least nine
										// fields. Field 1 is the issuing country, 2 the passport
										// number, 3 the nationality, 4 the birth date, 5 the
										// gender and 6 the expiry date.
										if(passportTextArray.length > 8) {
											gender = passportTextArray[5];
										}
									}
									
									if(!gender.equals("") && passportTextArray != null) {
										
										for(Element eachRef : paxRefList) {
											if(eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
												for(Passenger eachPax : passengerList) {
													// A gender of M or F matches only adults and
													// children, and MI or FI matches only infants. This
													// lets an adult and an infant that share one tattoo
													// get separate documents.
													if(gender.equals("M") || gender.equals("F")) {
														if ((eachRef.getChildText("number").trim()).equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
															matchedPax = eachPax;
															break;
														}
													}
													else if(gender.equals("MI") || gender.equals("FI")) {
														if ((eachRef.getChildText("number").trim()).equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("INF"))) {
															matchedPax = eachPax;
															break;
														}
													}
												}
											}
										}
										
										if(matchedPax != null) {
											
											// Gender is stored as "0" for male and "1" for female,
											// with the infant variants folded into the same codes.
											if(gender.equals("M") || gender.equals("MI")) {
												matchedPax.setGender("0");
											}
											else if(gender.equals("F") || gender.equals("FI")) {
												matchedPax.setGender("1");
											}
											
											matchedPax.setPassportNumber(passportTextArray[2]);
											matchedPax.setNationality(passportTextArray[3]);
											matchedPax.setPassportIssuingCountry(passportTextArray[1]);
											try {
												String dateOfBirth = passportTextArray[4];
												// The DOCS dates use a month-name pattern (ddMMMyy),
												// unlike the numeric ddMMyy of itinerary dates. Each
												// date fails on its own without dropping the rest of
												// the document data.
												dateOfBirth = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", dateOfBirth);
												matchedPax.setDob(dateOfBirth);
											}catch(Exception ex) {
												CallLog.error(5,logStr+"Exception while getting date of birth - "+ex.getMessage());
											}
											try {
												String passportExpDate = passportTextArray[6];
												passportExpDate = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", passportExpDate);
												matchedPax.setPassportDateOfExpiry(passportExpDate);
											}catch(Exception ex) {
												CallLog.error(5,logStr+"Exception while getting passport expiry date - "+ex.getMessage());
											}
										}
									}
								}			
							}catch(Exception exx) {
								CallLog.error(5,logStr+"Exception inside parsing SSR element - "+exx.getMessage());
								CallLog.printStackTrace(5,exx);
							}
						}
					}
				}
			}
			
			CallLog.info(5,logStr+"finally ticketedSegment -"+ticketedSegment);
					
			// An option is marked ticketed only when every one of its legs appears in the FA
			// references. Otherwise the flag keeps whatever default the bean has.
			boolean isSegmentTicketed = true;
			
			for(OptionSegmentBean eachSegmentBean : optionSegmentBeanList) {
				
				isSegmentTicketed = true;
				List<FlightLegs> flightLegList = eachSegmentBean.getFlightlegs();
				
				for(FlightLegs segmentLeg : flightLegList) {
					if(!ticketedSegment.contains(segmentLeg.getSegmentCode())) {
						isSegmentTicketed = false;
					}
				}
				
				if(isSegmentTicketed) {
					eachSegmentBean.setSegmentTicketed(true);
				}
			}
		
			importPNRResponseBean.setOptionSegmentBean(optionSegmentBeanList);
		
		}catch(Exception ex) {
			CallLog.error(5,logStr+"Exception inside parseAmadeusPNR_RetreiveImportPNR -"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return importPNRResponseBean;
	}
	
	/**
	 * Reads a release or cancel reply. A present pnrHeader means success, and the success text is
	 * placed in the error-message field. A missing header and any exception both produce the same
	 * no-match error entry.
	 */
	public ImportPNRResponseBean parseReleaseHoldPNRResponse(String amadeusPNRRetrieveResponseXml){
		
		String logStr = "[AmadeusWSUtil]parseReleaseHoldPNRResponse>>";
		
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
		
		try {
			
			Element pnrHeader = null;
			List<Element> pnrHeaderList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/pnrHeader");
			
			if(pnrHeaderList != null && !pnrHeaderList.isEmpty()){
				
				pnrHeader = pnrHeaderList.get(0);
				importPNRResponseBean.setServiceProviderPNR(pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("controlNumber"));
				importPNRResponseBean.setErrorMessage("PNR Released Successfully.");
			}
			else {
				// The no-match error is added to the error list as well as the code and message
				// fields, so callers that read only the list still see it.
				importPNRResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
				importPNRResponseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
				importPNRResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(importPNRResponseBean.getErrorCode(), importPNRResponseBean.getErrorMessage(), "PNR_Cancel","Amadeus"));
			}
		}
		catch(Exception ex) {
			importPNRResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			importPNRResponseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
			importPNRResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(importPNRResponseBean.getErrorCode(), importPNRResponseBean.getErrorMessage(), "PNR_Cancel","Amadeus"));
			CallLog.error(5,logStr+"Exception inside parseReleaseHoldPNRResponse -"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return importPNRResponseBean;
	}

}
