package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
import com.ws.services.flight.bean.flightsearch.PassengerSegmentTicketBean;
import com.ws.services.flight.bean.importpnr.ImportPNRResponseBean;
import com.ws.services.flight.bean.importpnr.ImportPNRServiceRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Stateless helper that turns the XML replies of the reservation system into the booking beans
 * used by the flight service. Every method builds a fresh result and keeps no state between calls.
 */
public class AmadeusResponseUtil {
	/*
	 * Parses a synchronised PNR retrieve response: reads passengers, itinerary
	 * segments, ticketing, form of payment, contact and document details and
	 * fare/tax totals into an ImportPNRResponseBean.
	 */
	public ImportPNRResponseBean parseAmadeusPNR_RetreiveSyncPNR(Map<String, String> credentials, ImportPNRServiceRequestBean requestImportPNRBean, 
			String amadeusPNRRetrieveResponseXml, String fbBookingRef) {
		String logStr = "[AmadeusWSUtil]parseAmadeusPNR_RetreiveSyncPNR>>";
		ImportPNRResponseBean importPNRResponseBean = new ImportPNRResponseBean();
		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
		try {
			Element pnrHeader = null;
			Pointer paxPointer = null;
			Pointer segmentGroupingPointer = null;
			List<Passenger> passengerList = new ArrayList<>();
			Passenger eachPassenger = null;
			Element passengerEle = null;
			Element psgrEle = null;
			Element travellerInformationEle = null;
			Element travelInfoEle = null;
			List<Element> passengerDataList = null;
			List<Element> passengerEleList = null;
			List<Element> pnrHeaderList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/pnrHeader");
			// CURRENCY_RATE must be present and numeric. Otherwise parsing fails here and the
			// whole response becomes the record-not-found error.
			double conversionRate = Double.valueOf(credentials.get("CURRENCY_RATE"));
			String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
			importPNRResponseBean.setCurrency(requestImportPNRBean.getCurrency());
			importPNRResponseBean.setCurrencyRate(conversionRate);
			boolean isConversionRequired = false;
			// Conversion applies only when the request names a currency that differs, ignoring
			// case, from the configured supplier currency. The rate is then used as a multiplier
			// or divisor inside getConvertedValue.
			if (requestImportPNRBean.getCurrency() != null && !configuredSupplierCurrency.equalsIgnoreCase(requestImportPNRBean.getCurrency())) {
				isConversionRequired = true;
			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("parseAmadeusPNR_RetreiveSyncPNR Agency Currency ").append(requestImportPNRBean.getCurrency()).append(" || configuredSupplierCurrency ").append(configuredSupplierCurrency).append(" || isConversionRequired ").append(isConversionRequired).append(" || conversionRate = ").append(conversionRate).toString());
			// Only the first pnrHeader is read. It gives the record locator and the creation date
			// (ddMMyy) and time.
			if (pnrHeaderList != null && !pnrHeaderList.isEmpty()) {
				pnrHeader = pnrHeaderList.get(0);
				importPNRResponseBean.setServiceProviderPNR(pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("controlNumber"));
				String creationDate = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("date");
				String creationTime = pnrHeader.getChild("reservationInfo").getChild("reservation").getChildText("time");
				if (creationDate != null && !creationDate.equals("")) importPNRResponseBean.setPnrCreationDate(AmadeusUtil.getDateObject("ddMMyy", creationDate));
				if (creationTime != null && !creationTime.equals("")) importPNRResponseBean.setPnrCreationTime(AmadeusUtil.changeTimeFormatAmadeus("", "", creationTime));
			}
			// The security block gives the agent and office that own the record. Only the first
			// occurrence is used.
			List<Element> pnrSecurityList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/securityInformation");
			if (pnrSecurityList != null && !pnrSecurityList.isEmpty()) {
				pnrHeader = pnrSecurityList.get(0);
				importPNRResponseBean.setPnrAgentId(pnrHeader.getChild("responsibilityInformation").getChildText("agentId"));
				importPNRResponseBean.setPnrGeneratedOfficeId(pnrHeader.getChild("responsibilityInformation").getChildText("officeId"));
			}
			Iterator passengerItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo");
			boolean isInfantAssociated = false;
			int count = 0;
			int noOfAdults = 0;
			int noOfChilds = 0;
			int noOfInfants = 0;
			boolean isLeadPassenger = false;
			String passengerTatto = "";
			while (passengerItr.hasNext()) {
				passengerTatto = "";
				paxPointer = (Pointer) passengerItr.next();
				eachPassenger = new Passenger();
				travelInfoEle = (Element) paxPointer.getNode();
				count++;
				isInfantAssociated = false;
				String assignedTo = "";
				passengerDataList = travelInfoEle.getChildren("passengerData");
				CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passengerDataList size for count ").append(count).append(" - ").append(passengerDataList.size()).toString());
				if (passengerDataList != null && passengerDataList.size() > 0) {
					passengerEle = (Element) passengerDataList.get(0);
					if (passengerEle.getChild("travellerInformation").getChild("passenger").getChild("type") != null) {
						eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
						// The first ADT passenger in document order becomes the lead passenger.
						// Later adults are counted but not flagged.
						if (passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("ADT")) {
							noOfAdults++;
							if (!isLeadPassenger) {
								isLeadPassenger = true;
								eachPassenger.setLeadPassenger(true);
							}
						} else if (passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("CHD")) {
							noOfChilds++;
						}
					} else {
						eachPassenger.setType("ADT");
						noOfAdults++;
						if (!isLeadPassenger) {
							isLeadPassenger = true;
							eachPassenger.setLeadPassenger(true);
						}
					}
					String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("firstName_Title ").append(firstName_Title).toString());
					// The given name may carry a trailing title separated by a space. For example,
					// "JOHN MR" gives first name "JOHN" and title "MR". Without a space the whole
					// text is the first name and the title is left unset.
					if (firstName_Title.contains(" ")) {
						String name_title[] = firstName_Title.split(" ");
						if (name_title.length > 0) eachPassenger.setFirstName(name_title[0]);
						if (name_title.length > 1) eachPassenger.setTitle(name_title[1]); else eachPassenger.setTitle("");
					} else {
						eachPassenger.setFirstName(firstName_Title);
					}
					eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
					if (passengerEle.getChild("travellerInformation").getChild("passenger").getChild("infantIndicator") != null) {
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Passenger Type Infant Found -").toString());
						String infantIndicator = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("infantIndicator");
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("infantIndicator -").append(infantIndicator).toString());
						// The indicator "1" means an infant travels on this passenger's record.
						// The infant is then tied to the holder's full name through assignedTo.
						if (infantIndicator.equalsIgnoreCase("1")) {
							isInfantAssociated = true;
							assignedTo = (new StringBuilder(String.valueOf(eachPassenger.getFirstName()))).append(" ").append(eachPassenger.getLastName()).toString();
						}
					}
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("assignedTo -").append(assignedTo).toString());
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("isInfantAssociated -").append(isInfantAssociated).toString());
					// The passenger tattoo is the key that ticket, contact, document and fare
					// references use to find this passenger later. An infant reuses its holder's
					// tattoo.
					passengerTatto = travelInfoEle.getChild("elementManagementPassenger").getChild("reference").getChildText("number");
					if (!passengerTatto.equals("")) eachPassenger.setPassengerTattoNo(passengerTatto);
					eachPassenger.setPassengerNMNo(travelInfoEle.getChild("elementManagementPassenger").getChildText("lineNumber"));
					passengerList.add(eachPassenger);
				}
				// An infant can appear in two shapes. One is as a second passengerData block when
				// the indicator is set. The other is as a second passenger element inside the
				// first block's travellerInformation. Only the passenger type INF increments the
				// infant count.
				if (isInfantAssociated && passengerDataList.size() > 0) if (passengerDataList.size() > 1) {
					eachPassenger = new Passenger();
					passengerEle = (Element) passengerDataList.get(1);
					eachPassenger.setType(passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type"));
					if (passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("type").equalsIgnoreCase("INF")) noOfInfants++;
					String firstName_Title = passengerEle.getChild("travellerInformation").getChild("passenger").getChildText("firstName");
					if (firstName_Title.contains(" ")) {
						String name_title[] = firstName_Title.split(" ");
						if (name_title.length > 0) eachPassenger.setFirstName(name_title[0]);
						if (name_title.length > 1) eachPassenger.setTitle(name_title[1]); else eachPassenger.setTitle("");
					} else {
						eachPassenger.setFirstName(firstName_Title);
					}
					eachPassenger.setAssignedTo(assignedTo);
					eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
					try {
						// The date of birth is read only in the infant branches. A failure there
						// is logged and does not stop passenger parsing.
						if (passengerEle.getChild("dateOfBirth") != null) eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
					} catch (Exception ee) {
						CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting date of birth :: error cause = ").append(ee).toString());
					}
					if (!passengerTatto.equals("")) eachPassenger.setPassengerTattoNo(passengerTatto);
					passengerList.add(eachPassenger);
				} else {
					passengerEle = (Element) passengerDataList.get(0);
					travellerInformationEle = passengerEle.getChild("travellerInformation");
					passengerEleList = travellerInformationEle.getChildren("passenger");
					if (passengerEleList != null && passengerEleList.size() > 1) {
						psgrEle = (Element) passengerEleList.get(1);
						eachPassenger = new Passenger();
						eachPassenger.setType(psgrEle.getChildText("type"));
						if (psgrEle.getChildText("type").equalsIgnoreCase("INF")) noOfInfants++;
						String firstName_Title = psgrEle.getChildText("firstName");
						if (firstName_Title.contains(" ")) {
							String name_title[] = firstName_Title.split(" ");
							if (name_title.length > 0) eachPassenger.setFirstName(name_title[0]);
							if (name_title.length > 1) eachPassenger.setTitle(name_title[1]); else eachPassenger.setTitle("");
						} else {
							eachPassenger.setFirstName(firstName_Title);
						}
						eachPassenger.setAssignedTo(assignedTo);
						eachPassenger.setLastName(passengerEle.getChild("travellerInformation").getChild("traveller").getChildText("surname"));
						try {
							if (passengerEle.getChild("dateOfBirth") != null) eachPassenger.setDob(passengerEle.getChild("dateOfBirth").getChild("dateAndTimeDetails").getChildText("date"));
						} catch (Exception ee) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception ##### while getting date of birth :: error cause = ").append(ee).toString());
						}
						if (!passengerTatto.equals("")) eachPassenger.setPassengerTattoNo(passengerTatto);
						passengerList.add(eachPassenger);
					}
				}
			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("noOfAdults = ").append(noOfAdults).toString());
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("noOfChilds = ").append(noOfChilds).toString());
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("noOfInfants = ").append(noOfInfants).toString());
			// The counts set here drive the fare multiplication later, so passengers must be
			// parsed before the TST records.
			importPNRResponseBean.setPassengerList(passengerList);
			importPNRResponseBean.setNoOfAdult(noOfAdults);
			importPNRResponseBean.setNoOfChild(noOfChilds);
			importPNRResponseBean.setNoOfInfant(noOfInfants);
			List<Element> segmentList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo");
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentList size -").append(segmentList.size()).toString());
			Iterator segmentGroupingtItr = null;
			// A failing XPath here is logged and treated as having no segment groupings.
			try {
				segmentGroupingtItr = xpRoot.iteratePointers("Envelope/Body/PNR_Reply/segmentGroupingInfo");
			} catch (Exception exx) {
				CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting list of segmentGroupingInfo :: error cause = ").append(exx).toString());
			}
			Element segmentGroupingEle = null;
			List<String> connectingSegmentList = new ArrayList<>();
			List<Element> marriageList = null;
			Set<String> allConnectedSegment = new HashSet<>();
			Set<String> alreadySegment = new HashSet<>();
			StringBuffer connected_Set = null;
			// The grouping iterator stays null if the XPath lookup failed. In that case no
			// connections are known and every segment is treated as standalone.
			if (segmentGroupingtItr != null) while (segmentGroupingtItr.hasNext()) {
				segmentGroupingPointer = (Pointer) segmentGroupingtItr.next();
				segmentGroupingEle = (Element) segmentGroupingPointer.getNode();
				String groupingCode = "";
				if (segmentGroupingEle.getChild("groupingCode") != null) groupingCode = segmentGroupingEle.getChildText("groupingCode");
				// Only CNX groupings are treated as connections. Each one contributes its
				// marriageDetail tattoo numbers, concatenated in order, as one group string. The
				// same numbers also go into allConnectedSegment, so that the segment loops can
				// tell connected segments from standalone ones.
				if (groupingCode.equalsIgnoreCase("CNX")) {
					connected_Set = new StringBuffer();
					marriageList = segmentGroupingEle.getChildren("marriageDetail");
					if (marriageList != null) for (int v = 0; v < marriageList.size(); v++) {
						connected_Set.append(((Element) marriageList.get(v)).getChildText("tatooNum"));
						allConnectedSegment.add(((Element) marriageList.get(v)).getChildText("tatooNum"));
					}
					connectingSegmentList.add(connected_Set.toString());
				}
			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("connectingSegmentList -").append(connectingSegmentList).toString());
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("allConnectedSegment -").append(allConnectedSegment).toString());
			List<OptionSegmentBean> optionSegmentBeanList = new ArrayList<>();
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
			// When there are connection groups, each group string makes a full pass over all
			// itinerary segments. alreadySegment keeps a segment from being emitted twice across
			// passes. A standalone segment is emitted during the first pass that reaches it.
			if (!connectingSegmentList.isEmpty()) {
				CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("inside connectingSegmentList is NOT empty").toString());
				for (String segStr : connectingSegmentList) {
					// The closing leg of a connected group is found by comparing the last
					// character of the concatenated tattoo numbers with the segment number. For
					// example, the group "12" closes on segment "2". The group bean is emitted
					// only when that leg is reached.
					String lastSegment = (new StringBuilder(String.valueOf(segStr.charAt(segStr.length() - 1)))).toString();
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segStr -").append(segStr).toString());
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("lastSegment -").append(lastSegment).toString());
					for (Element segmentEle : segmentList) {
						String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");
						String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
						int itineraryJourneyDuration = 0;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).toString());
						if (allConnectedSegment.contains(segmentNo) && !alreadySegment.contains(segmentNo)) {
							totalJourneyDuration = "";
							totalJourneyHourDuration = "";
							totalJourneyMinDuration = "";
							totalJournyDurationInMin = 0;
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).append(" inside ConnectedSegment").toString());
							// Segment membership in the current group is a substring test on the
							// concatenated tattoo string, not an exact match on each number.
							if (segStr.contains(segmentNo)) {
								if (flightlegs == null) flightlegs = new ArrayList<>();
								eachLeg = new FlightLegs();
								eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
								eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
								eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("booking class 1111111111111111111 -").append(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService")).toString());
								eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
								// Cabin parsing errors are swallowed, so a bad cabin element never
								// drops the leg.
								try {
									if (segmentEle.getChild("cabinDetails") != null && segmentEle.getChild("cabinDetails").getChild("cabinDetails") != null) {
										String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
										legCabinClass = legCabinClass != null ? legCabinClass : "";
										// Only M, F and C are mapped to named cabins. Every other
										// designator, including a missing one, becomes "PREMIUM
										// ECONOMY". The cabin is set only when the nested
										// cabinDetails element exists.
										legCabinClass = legCabinClass.equalsIgnoreCase("M") ? "ECONOMY" : legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
										eachLeg.setCabinClass(legCabinClass);
									}
								} catch (Exception e) {}
								eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
								// The group origin is taken from the first leg added after a
								// reset. The group destination is taken from the closing leg.
								if (origin == null) origin = eachLeg.getOrigin();
								try {
									if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
										totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
										CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("each leg EFT duration = ").append(totalJourneyDuration).toString());
										if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
											// The elapsed flying time arrives as HHMM. For
											// example, "0215" is split into "02" and "15", shown
											// as "2h 15m", and counted as 135 minutes. A value
											// shorter than two characters makes substring throw.
											// The exception is swallowed, so the leg keeps no
											// duration and the minute total stays 0.
											totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
											totalJourneyMinDuration = totalJourneyDuration.substring(2);
											if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) totalJourneyHourDuration = "0";
											if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) totalJourneyMinDuration = "0";
											int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
											int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
											eachLeg.setJourneyDuration((new StringBuilder(String.valueOf(journeyHourDuration))).append("h ").append(journeyMinDuration).append("m").toString());
											totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
										}
									}
								} catch (Exception e) {}
								// itineraryJourneyDuration is local to one segment element, so a
								// connected group reports only the closing leg's minutes, not the
								// sum of all its legs.
								itineraryJourneyDuration += totalJournyDurationInMin;
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR itineraryJourneyDuration = ").append(itineraryJourneyDuration).toString());
								String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
								String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
								// Stops, equipment and terminals are optional. A missing parent
								// element throws inside these guards and simply leaves the field
								// unset.
								try {
									if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops") != null) eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
									if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment") != null) eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
								} catch (Exception e) {}
								try {
									if (segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal") != null) eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
								} catch (Exception e) {}
								try {
									if (segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal") != null) eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
								} catch (Exception e) {}
								String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
								String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
								// Itinerary dates arrive as ddMMyy and are stored as yyyy-MM-dd.
								// For example, "150324" becomes "2024-03-15".
								if (deptDate != null && !deptDate.equals("")) eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
								if (arrivalDate != null && !arrivalDate.equals("")) eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
								if (deptTime != null && !deptTime.equals("")) eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("", "", deptTime));
								if (arrivalTime != null && !arrivalTime.equals("")) eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("", "", arrivalTime));
								eachLeg.setSegmentCode(segmentNo);
								// The calendars are built only for the duration fallback and the
								// layover figures. They are null when the date or time is missing.
								deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
								arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
								// If the supplier gave no flying time, the duration falls back to
								// the gap between the departure and arrival date-times. That needs
								// both the date and the time of each end to parse.
								if ((eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) && deptCal != null && arrivalCal != null) eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
								// The layover is the gap from the previous leg's arrival to this
								// leg's departure. The first leg of a group has no previous
								// arrival, so it gets no waiting time.
								if (previousArrCal != null && deptCal != null) eachLeg.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(previousArrCal, deptCal));
								previousArrCal = arrivalCal;
								flightlegs.add(eachLeg);
								if (lastSegment.equalsIgnoreCase(segmentNo)) {
									segmentBean = new OptionSegmentBean();
									try {
										// The airline record locator and the carrier come from
										// itineraryReservationInfo when it is present. Otherwise
										// the plating and marketing carriers fall back to the
										// first leg's operating carrier and no airline PNR is set.
										if (segmentEle.getChild("itineraryReservationInfo") != null) {
											segmentBean.setPlatingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
											segmentBean.setMarketingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
											segmentBean.setAirlinePNR(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("controlNumber"));
										} else {
											segmentBean.setPlatingCarrier(((FlightLegs) flightlegs.get(0)).getCarrier());
											segmentBean.setMarketingCarrier(((FlightLegs) flightlegs.get(0)).getCarrier());
										}
									} catch (Exception ex) {
										CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while fetching Airline PNR - ").append(ex).toString());
										CallLog.printStackTrace(5, ex);
									}
									// The onward journey date is the first leg's departure date in
									// yyyy-MM-dd form.
									segmentBean.setOnwardJourneyDate(((FlightLegs) flightlegs.get(0)).getDepDate());
									// A connected group of n legs reports n-1 connecting points. A
									// standalone segment always reports 0.
									segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
									segmentBean.setFlightlegs(flightlegs);
									// The segment type is the reference qualifier of the closing
									// leg's element.
									segmentBean.setSegmentType(qualifier);
									segmentBean.setOrigin(origin);
									segmentBean.setDestination(eachLeg.getDestination());
									segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
									segmentBean.setCabinClass(((FlightLegs) flightlegs.get(0)).getCabinClass());
									optionSegmentBeanList.add(segmentBean);
									// Clearing these ends the current group. The next connected
									// leg then starts a fresh leg list, a fresh origin and no
									// waiting time.
									flightlegs = null;
									origin = null;
									previousArrCal = null;
								}
								alreadySegment.add(segmentNo);
							}
							// A connected segment never falls through to the standalone handling
							// below, even when it belongs to a different group than the current
							// one. It is picked up later, in its own group's pass.
							continue;
						}
						if (alreadySegment.contains(segmentNo)) continue;
						// Reset the per-segment duration values so that a standalone segment does
						// not inherit figures from the previously handled segment.
						itineraryJourneyDuration = 0;
						totalJourneyDuration = "";
						totalJourneyHourDuration = "";
						totalJourneyMinDuration = "";
						totalJournyDurationInMin = 0;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).append(" inside NOT ConnectedSegment").toString());
						eachLeg = new FlightLegs();
						segmentBean = new OptionSegmentBean();
						flightlegs = new ArrayList<>();
						eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
						eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
						eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("booing class 222222222222 -").append(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService")).toString());
						eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
						eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
						eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
						eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
						segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
						segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
						String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
						String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
						try {
							if (segmentEle.getChild("cabinDetails") != null && segmentEle.getChild("cabinDetails").getChild("cabinDetails") != null) {
								String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
								legCabinClass = legCabinClass != null ? legCabinClass : "";
								legCabinClass = legCabinClass.equalsIgnoreCase("M") ? "ECONOMY" : legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
								eachLeg.setCabinClass(legCabinClass);
							}
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops") != null) eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
							if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment") != null) eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal") != null) eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal") != null) eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
						} catch (Exception e) {}
						try {
							if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
								totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("each leg EFT duration = ").append(totalJourneyDuration).toString());
								if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
									totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
									totalJourneyMinDuration = totalJourneyDuration.substring(2);
									if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) totalJourneyHourDuration = "0";
									if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) totalJourneyMinDuration = "0";
									int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
									int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
									eachLeg.setJourneyDuration((new StringBuilder(String.valueOf(journeyHourDuration))).append("h ").append(journeyMinDuration).append("m").toString());
									totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
								}
							}
						} catch (Exception e) {}
						itineraryJourneyDuration += totalJournyDurationInMin;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR itineraryJourneyDuration = ").append(itineraryJourneyDuration).toString());
						String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
						String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
						if (deptDate != null && !deptDate.equals("")) eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
						if (arrivalDate != null && !arrivalDate.equals("")) eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
						if (deptTime != null && !deptTime.equals("")) eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("", "", deptTime));
						if (arrivalTime != null && !arrivalTime.equals("")) eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("", "", arrivalTime));
						eachLeg.setSegmentCode(segmentNo);
						deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
						arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
						if ((eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) && deptCal != null && arrivalCal != null) eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
						flightlegs.add(eachLeg);
						segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
						try {
							if (segmentEle.getChild("itineraryReservationInfo") != null) {
								segmentBean.setPlatingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
								segmentBean.setMarketingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
								segmentBean.setAirlinePNR(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("controlNumber"));
							} else {
								segmentBean.setPlatingCarrier(((FlightLegs) flightlegs.get(0)).getCarrier());
								segmentBean.setMarketingCarrier(((FlightLegs) flightlegs.get(0)).getCarrier());
							}
						} catch (Exception ex) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while fetching Airline PNR - ").append(ex).toString());
							CallLog.printStackTrace(5, ex);
						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("segmentNo = ").append(segmentNo).append(" flightlegs size = ").append(flightlegs.size()).toString());
						segmentBean.setOnwardJourneyDate(((FlightLegs) flightlegs.get(0)).getDepDate());
						segmentBean.setFlightlegs(flightlegs);
						segmentBean.setSegmentType(qualifier);
						segmentBean.setCabinClass(((FlightLegs) flightlegs.get(0)).getCabinClass());
						segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
						optionSegmentBeanList.add(segmentBean);
						alreadySegment.add(segmentNo);
						flightlegs = null;
						origin = null;
						previousArrCal = null;
					}
				}
			} else {
				Element segmentEle;
				CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("inside connectingSegmentList is empty").toString());
				// The update clause adds segmentBean after each body run, so every itinerary
				// segment becomes its own one-leg option when no connections exist.
				for (Iterator segmentItr = segmentList.iterator(); segmentItr.hasNext(); optionSegmentBeanList.add(segmentBean)) {
					segmentEle = (Element) segmentItr.next();
					String segmentNo = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("number");
					String qualifier = segmentEle.getChild("elementManagementItinerary").getChild("reference").getChildText("qualifier");
					int itineraryJourneyDuration = 0;
					totalJourneyDuration = "";
					totalJourneyHourDuration = "";
					totalJourneyMinDuration = "";
					totalJournyDurationInMin = 0;
					eachLeg = new FlightLegs();
					segmentBean = new OptionSegmentBean();
					flightlegs = new ArrayList<>();
					eachLeg.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					eachLeg.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					eachLeg.setFlightNumber(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("identification"));
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("booing class 3333333333333 -").append(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService")).toString());
					eachLeg.setBookingClass(segmentEle.getChild("travelProduct").getChild("productDetails").getChildText("classOfService"));
					eachLeg.setCarrier(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setCarrierName(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					eachLeg.setOperatedByAirline(segmentEle.getChild("travelProduct").getChild("companyDetail").getChildText("identification"));
					segmentBean.setOrigin(segmentEle.getChild("travelProduct").getChild("boardpointDetail").getChildText("cityCode"));
					segmentBean.setDestination(segmentEle.getChild("travelProduct").getChild("offpointDetail").getChildText("cityCode"));
					String deptDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("depDate");
					String arrivalDate = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrDate");
					try {
						if (segmentEle.getChild("cabinDetails") != null && segmentEle.getChild("cabinDetails").getChild("cabinDetails") != null) {
							String legCabinClass = segmentEle.getChild("cabinDetails").getChild("cabinDetails").getChildText("classDesignator");
							legCabinClass = legCabinClass != null ? legCabinClass : "";
							legCabinClass = legCabinClass.equalsIgnoreCase("M") ? "ECONOMY" : legCabinClass.equalsIgnoreCase("F") ? "FIRST CLASS" : legCabinClass.equalsIgnoreCase("C") ? "BUSINESS" : "PREMIUM ECONOMY";
							eachLeg.setCabinClass(legCabinClass);
						}
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("numOfStops") != null) eachLeg.setStopover(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("numOfStops"));
						if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("equipment") != null) eachLeg.setEquipment(segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("equipment"));
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("departureInformation").getChild("departTerminal") != null) eachLeg.setDepTerminal(segmentEle.getChild("flightDetail").getChild("departureInformation").getChildText("departTerminal"));
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChild("terminal") != null) eachLeg.setArrTerminal(segmentEle.getChild("flightDetail").getChild("arrivalStationInfo").getChildText("terminal"));
					} catch (Exception e) {}
					try {
						if (segmentEle.getChild("flightDetail").getChild("productDetails").getChild("duration") != null) {
							totalJourneyDuration = segmentEle.getChild("flightDetail").getChild("productDetails").getChildText("duration");
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("each leg EFT duration = ").append(totalJourneyDuration).toString());
							if (totalJourneyDuration != null && !totalJourneyDuration.equals("")) {
								totalJourneyHourDuration = totalJourneyDuration.substring(0, 2);
								totalJourneyMinDuration = totalJourneyDuration.substring(2);
								if (totalJourneyHourDuration == null || totalJourneyHourDuration.equals("")) totalJourneyHourDuration = "0";
								if (totalJourneyMinDuration == null || totalJourneyMinDuration.equals("")) totalJourneyMinDuration = "0";
								int journeyHourDuration = Integer.parseInt(totalJourneyHourDuration);
								int journeyMinDuration = Integer.parseInt(totalJourneyMinDuration);
								eachLeg.setJourneyDuration((new StringBuilder(String.valueOf(journeyHourDuration))).append("h ").append(journeyMinDuration).append("m").toString());
								totalJournyDurationInMin = getJourneyTimeInMinutes(Integer.parseInt(totalJourneyHourDuration), Integer.parseInt(totalJourneyMinDuration));
							}
						}
					} catch (Exception e) {}
					itineraryJourneyDuration += totalJournyDurationInMin;
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("sync PNR itineraryJourneyDuration = ").append(itineraryJourneyDuration).toString());
					String deptTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("depTime");
					String arrivalTime = segmentEle.getChild("travelProduct").getChild("product").getChildText("arrTime");
					if (deptDate != null && !deptDate.equals("")) eachLeg.setDepDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", deptDate));
					if (arrivalDate != null && !arrivalDate.equals("")) eachLeg.setArrDate(AmadeusUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", arrivalDate));
					if (deptTime != null && !deptTime.equals("")) eachLeg.setDepTime(AmadeusUtil.changeTimeFormatAmadeus("", "", deptTime));
					if (arrivalTime != null && !arrivalTime.equals("")) eachLeg.setArrTime(AmadeusUtil.changeTimeFormatAmadeus("", "", arrivalTime));
					eachLeg.setSegmentCode(segmentNo);
					deptCal = getCalendarObject("ddMMyy HH:mm:ss", deptDate, deptTime);
					arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", arrivalDate, arrivalTime);
					if ((eachLeg.getJourneyDuration() == null || eachLeg.getJourneyDuration().equals("")) && deptCal != null && arrivalCal != null) eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal, arrivalCal));
					flightlegs.add(eachLeg);
					try {
						if (segmentEle.getChild("itineraryReservationInfo") != null) {
							segmentBean.setPlatingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
							segmentBean.setMarketingCarrier(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("companyId"));
							segmentBean.setAirlinePNR(segmentEle.getChild("itineraryReservationInfo").getChild("reservation").getChildText("controlNumber"));
						} else {
							segmentBean.setPlatingCarrier(((FlightLegs) flightlegs.get(0)).getCarrier());
							segmentBean.setMarketingCarrier(((FlightLegs) flightlegs.get(0)).getCarrier());
						}
					} catch (Exception ex) {
						CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while fetching Airline PNR - ").append(ex).toString());
						CallLog.printStackTrace(5, ex);
					}
					segmentBean.setOnwardJourneyDate(((FlightLegs) flightlegs.get(0)).getDepDate());
					segmentBean.setFlightlegs(flightlegs);
					segmentBean.setSegmentType(qualifier);
					segmentBean.setNoOfConnectingPoints(flightlegs.size() - 1);
					segmentBean.setCabinClass(((FlightLegs) flightlegs.get(0)).getCabinClass());
					segmentBean.setTotalJourneyDuration(String.valueOf(itineraryJourneyDuration));
					alreadySegment.add(segmentNo);
				}

			}
			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of optionSegmentBeanList size -").append(optionSegmentBeanList.size()).toString());
			Iterator dataElementsMasterItr = xpRoot.iteratePointers("/Envelope/Body/PNR_Reply/dataElementsMaster");
			// ticketedSegment collects ST tattoos across all FA elements. It is read after the
			// loop to flag fully ticketed options.
			Set<String> ticketedSegment = new HashSet<>();
			List<String> eachPaxTicketedSegment = null;
			Passenger ticketedPassenger = null;
			for (; dataElementsMasterItr.hasNext(); ) {
				Pointer dataElementsMasterPtr = (Pointer) dataElementsMasterItr.next();
				Element dataElementsMasterPtrE = (Element) dataElementsMasterPtr.getNode();
				List dataElementsIndivList = dataElementsMasterPtrE.getChildren("dataElementsIndiv");
				boolean isInfantCase = false;
				String passengerTattoRef = "0";
				PassengerSegmentTicketBean passengerSegmentTicketBean = null;
				// Data-element groups with no individual entries are skipped.
				if (dataElementsIndivList == null || dataElementsIndivList.isEmpty()) continue;
				for (int i = 0; i < dataElementsIndivList.size(); i++) {
					Element FAElement = null;
					Element element = (Element) dataElementsIndivList.get(i);
					// FA elements hold issued ticket numbers. Each FA element resets the
					// per-ticket state so that segments and the passenger from one ticket do not
					// leak into the next.
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FA")) {
						isInfantCase = false;
						eachPaxTicketedSegment = new ArrayList<>();
						passengerTattoRef = "0";
						ticketedPassenger = null;
						String ticketNumberText = element.getChild("otherDataFreetext").getChild("longFreetext").getText();
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("ticketNumberText : ").append(ticketNumberText).toString());
						String paxTicketNumber = "";
						if (!ticketNumberText.isEmpty()) {
							String ticketNumber = "";
							if (ticketNumberText.contains("PAX")) {
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR inside Adult or Child Ticket Case").toString());
								// The ticket text begins after the "PAX" marker and one separator
								// character, hence the +4, and runs up to the first "/". For
								// example, "PAX 123-4567890/ETXX" gives "123-4567890".
								ticketNumber = ticketNumberText.substring(ticketNumberText.indexOf("PAX") + 4, ticketNumberText.indexOf("/"));
							} else if (ticketNumberText.contains("INF")) {
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("Sync PNR inside Infant Ticket Case").toString());
								// Infant tickets carry "INF" instead of "PAX". The flag makes the
								// passenger match below pick the INF passenger that shares the
								// holder's tattoo.
								ticketNumber = ticketNumberText.substring(ticketNumberText.indexOf("INF") + 4, ticketNumberText.indexOf("/"));
								isInfantCase = true;
							} else {
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("inside else Case").toString());
								// Text that has neither marker is still cut at "PAX"+4. indexOf
								// then returns -1, so the cut starts at index 3.
								ticketNumber = ticketNumberText.substring(ticketNumberText.indexOf("PAX") + 4, ticketNumberText.indexOf("/"));
							}
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("ticketNumber : ").append(ticketNumber).toString());
							if (ticketNumber.contains("-")) {
								String tickNoArr[] = ticketNumber.split("-");
								String ticketNumber1 = tickNoArr[1];
								// A range such as "123-4567890-92" (prefix, first number, closing
								// digits) is expanded into every ticket in the range. The first
								// ticket is the prefix plus the first number. The number is then
								// incremented until its trailing digits equal the closing digits.
								// For this example endL starts as "90", so the loop adds 4567891
								// and then 4567892, where it stops. The result is
								// "1234567890,1234567891,1234567892".
								if (tickNoArr == null || tickNoArr.length >= 3) {
									String lastDgt = tickNoArr[2];
									String endL = ticketNumber1.substring(ticketNumber1.length() - lastDgt.length());
									paxTicketNumber = (new StringBuilder(String.valueOf(tickNoArr[0]))).append(tickNoArr[1]).toString();
									do {
										if (endL.equalsIgnoreCase(lastDgt)) break;
										long tckt1 = Long.parseLong(ticketNumber1);
										tckt1++;
										paxTicketNumber = (new StringBuilder(String.valueOf(paxTicketNumber))).append(",").append(tickNoArr[0]).append(tckt1).toString();
										endL = (new StringBuilder(String.valueOf(tckt1))).toString().substring((new StringBuilder(String.valueOf(tckt1))).toString().length() - lastDgt.length());
										ticketNumber1 = (new StringBuilder(String.valueOf(tckt1))).toString();
									} while (true);
								} else {
									// With only two parts, as in "123-4567890", the ticket is just
									// prefix plus number ("1234567890") and no range is expanded.
									paxTicketNumber = (new StringBuilder(String.valueOf(tickNoArr[0]))).append(tickNoArr[1]).toString();
								}
							} else {
								paxTicketNumber = ticketNumber;
							}
						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("paxTicketNumber : ").append(paxTicketNumber).toString());
						FAElement = element.getChild("referenceForDataElement");
						List<Element> referenceEleList = FAElement.getChildren("reference");
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of referenceEleList -").append(referenceEleList.size()).toString());
						if (referenceEleList != null && !referenceEleList.isEmpty()) {
							Element refElement;
							for (Iterator refItr = referenceEleList.iterator(); refItr.hasNext(); ) {
								refElement = (Element) refItr.next();
								// ST references name the ticketed segment tattoos and PT
								// references name the passenger tattoo. The segment tattoos go
								// both into the global ticketed set and into the list for this
								// ticket.
								if (refElement.getChildText("qualifier").equalsIgnoreCase("ST")) {
									ticketedSegment.add(refElement.getChildText("number"));
									eachPaxTicketedSegment.add(refElement.getChildText("number"));
								} else if (refElement.getChildText("qualifier").equalsIgnoreCase("PT")) {
									passengerTattoRef = refElement.getChildText("number").trim();
								}
							}

						}
						// A ticket that yields no number is not attached to any option, but its
						// segments still count as ticketed.
						if (!paxTicketNumber.equals("")) {
							boolean isTicktedOptionSegment = true;
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("eachPaxTicketedSegment -").append(eachPaxTicketedSegment).toString());
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passengerTattoRef -").append(passengerTattoRef).toString());
							Iterator segmentBeanItr = optionSegmentBeanList.iterator();
							do {
								if (!segmentBeanItr.hasNext()) break;
								OptionSegmentBean eachSegmentBean = (OptionSegmentBean) segmentBeanItr.next();
								isTicktedOptionSegment = true;
								FlightLegs eachSegmentLeg;
								for (Iterator legItr = eachSegmentBean.getFlightlegs().iterator(); legItr.hasNext(); ) {
									eachSegmentLeg = (FlightLegs) legItr.next();
									// A ticket is attached to an option only when every leg of
									// that option appears in this ticket's segment references. A
									// partly covered connection gets nothing.
									if (!eachPaxTicketedSegment.contains(eachSegmentLeg.getSegmentCode())) {
										isTicktedOptionSegment = false;
										break;
									}
								}

								if (isTicktedOptionSegment && !passengerTattoRef.equals("")) {
									Iterator paxItr;
									Passenger eachPax;
									for (paxItr = passengerList.iterator(); paxItr.hasNext(); ) {
										eachPax = (Passenger) paxItr.next();
										if (!passengerTattoRef.equals(eachPax.getPassengerTattoNo())) continue;
										// For an adult or child ticket, the first passenger with
										// the tattoo wins. For an infant ticket, the INF passenger
										// sharing the holder's tattoo is chosen instead.
										if (!isInfantCase) {
											ticketedPassenger = eachPax;
											break;
										}
										if (eachPax.getType().equalsIgnoreCase("INF")) {
											ticketedPassenger = eachPax;
											break;
										}
									}

								}
								// ticketedPassenger is not reset between options. Once one option
								// matches, later options in the same ticket also receive this
								// ticket.
								if (ticketedPassenger != null) {
									if (eachSegmentBean.getPassengerSegmentTicketList() == null) {
										List<PassengerSegmentTicketBean> passengerSegmentTicketList = new ArrayList<>();
										passengerSegmentTicketBean = new PassengerSegmentTicketBean();
										passengerSegmentTicketBean.setPassengerTattoRef(ticketedPassenger.getPassengerTattoNo());
										passengerSegmentTicketBean.setFirstName(ticketedPassenger.getFirstName());
										passengerSegmentTicketBean.setLastName(ticketedPassenger.getLastName());
										passengerSegmentTicketBean.setPaxType(ticketedPassenger.getType());
										passengerSegmentTicketBean.setTitle(ticketedPassenger.getTitle());
										passengerSegmentTicketBean.setTicketNumber(paxTicketNumber);
										passengerSegmentTicketList.add(passengerSegmentTicketBean);
										eachSegmentBean.setPassengerSegmentTicketList(passengerSegmentTicketList);
									} else {
										passengerSegmentTicketBean = new PassengerSegmentTicketBean();
										passengerSegmentTicketBean.setPassengerTattoRef(ticketedPassenger.getPassengerTattoNo());
										passengerSegmentTicketBean.setFirstName(ticketedPassenger.getFirstName());
										passengerSegmentTicketBean.setLastName(ticketedPassenger.getLastName());
										passengerSegmentTicketBean.setPaxType(ticketedPassenger.getType());
										passengerSegmentTicketBean.setTitle(ticketedPassenger.getTitle());
										passengerSegmentTicketBean.setTicketNumber(paxTicketNumber);
										eachSegmentBean.getPassengerSegmentTicketList().add(passengerSegmentTicketBean);
									}
								}
							} while (true);
						}
						continue;
					}
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("FP")) {
						FAElement = element.getChild("otherDataFreetext");
						// "CASH" is tested before "CC". Free text that contains both is recorded
						// as cash.
						if (FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CASH")) {
							importPNRResponseBean.setFormOfPaymentExist(true);
							importPNRResponseBean.setFormOfPaymentMode("Cash");
						} else if (FAElement.getChildText("longFreetext") != null && FAElement.getChildText("longFreetext").contains("CC")) {
							importPNRResponseBean.setFormOfPaymentExist(true);
							importPNRResponseBean.setFormOfPaymentMode("CreditCard");
						}
						continue;
					}
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("AP")) {
						try {
							// FAElement keeps its value from an earlier branch of the same element
							// if this element has no referenceForDataElement.
							if (element.getChild("referenceForDataElement") != null) FAElement = element.getChild("referenceForDataElement");
							if (FAElement != null && element.getChild("otherDataFreetext") != null) {
								List<Element> paxRefList = FAElement.getChildren("reference");
								Passenger matchedPax = null;
								Element eachRef;
								for (Iterator refItr = paxRefList.iterator(); refItr.hasNext(); ) {
									eachRef = (Element) refItr.next();
									if (eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
										Iterator paxItr = passengerList.iterator();
										do {
											if (!paxItr.hasNext()) break;
											Passenger eachPax = (Passenger) paxItr.next();
											// Contact details are attached only to an adult or
											// child whose tattoo matches a PT reference. Infants
											// sharing the tattoo are skipped.
											if (eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
												matchedPax = eachPax;
												break;
											}
										} while (true);
									}
								}

								// Free-text type P02 is stored as the e-mail address and type 7 as
								// the phone number. The plus sign is stripped from phone numbers,
								// so "+441234" is stored as "441234".
								if (matchedPax != null) if (element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("P02")) matchedPax.setEmail(element.getChild("otherDataFreetext").getChildText("longFreetext")); else if (element.getChild("otherDataFreetext").getChild("freetextDetail").getChildText("type").equalsIgnoreCase("7")) {
									String contactNumber = element.getChild("otherDataFreetext").getChildText("longFreetext");
									contactNumber = contactNumber.replace("+", "");
									matchedPax.setContactNumber(contactNumber);
								}
							}
						} catch (Exception exx) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parsing AP element - ").append(exx.getMessage()).toString());
							CallLog.printStackTrace(5, exx);
						}
						continue;
					}
					if (element.getChild("elementManagementData").getChild("segmentName").getText().equals("SSR")) try {
						if (element.getChild("referenceForDataElement") != null) FAElement = element.getChild("referenceForDataElement");
						if (FAElement != null && element.getChild("serviceRequest") != null) if (element.getChild("serviceRequest").getChild("ssr") != null && element.getChild("serviceRequest").getChild("ssr").getChildText("type").equalsIgnoreCase("DOCS")) {
							List<Element> paxRefList = FAElement.getChildren("reference");
							Passenger matchedPax = null;
							String passportInfoStr = element.getChild("serviceRequest").getChild("ssr").getChildText("freeText");
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passportInfoStr - ").append(passportInfoStr).toString());
							String gender = "";
							String passportTextArray[] = null;
							if (passportInfoStr != null && passportInfoStr.contains("/")) {
								passportTextArray = passportInfoStr.split("/");
								CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("passportTextArray length - ").append(passportTextArray.length).toString());
								// DOCS free text is slash-separated, and gender is read only when
								// there are more than 8 fields. For example, in
								// "P/GBR/123456/GBR/01JAN80/M/01JAN30/DOE/JOHN", index 1 is the
								// issuing country, 2 the passport number, 3 the nationality, 4 the
								// date of birth, 5 the gender and 6 the expiry date.
								if (passportTextArray.length > 8) gender = passportTextArray[5];
							}
							if (!gender.equals("") && passportTextArray != null) {
								Element eachRef;
								for (Iterator refItr = paxRefList.iterator(); refItr.hasNext(); ) {
									eachRef = (Element) refItr.next();
									if (eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
										Passenger eachPax;
										Iterator paxItr = passengerList.iterator();
										do {
											if (!paxItr.hasNext()) break;
											eachPax = (Passenger) paxItr.next();
											// Genders MI and FI mark an infant document and match
											// only INF passengers. M and F match only adults and
											// children. Any other gender value matches nobody.
											if (!gender.equals("M") && !gender.equals("F")) {
												if ((gender.equals("MI") || gender.equals("FI")) && eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && eachPax.getType().equals("INF")) {
													matchedPax = eachPax;
													break;
												}
											} else if (eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
												matchedPax = eachPax;
												break;
											}
										} while (true);
									}
								}

								if (matchedPax != null) {
									// Gender is stored as "0" for male (M or MI) and "1" for
									// female (F or FI).
									if (gender.equals("M") || gender.equals("MI")) matchedPax.setGender("0"); else if (gender.equals("F") || gender.equals("FI")) matchedPax.setGender("1");
									matchedPax.setPassportNumber(passportTextArray[2]);
									matchedPax.setNationality(passportTextArray[3]);
									matchedPax.setPassportIssuingCountry(passportTextArray[1]);
									try {
										String dateOfBirth = passportTextArray[4];
										// Both document dates use the ddMMMyy form, such as
										// 01JAN80. A date that fails to parse is logged and left
										// unset, while the passport fields already set are kept.
										dateOfBirth = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", dateOfBirth);
										matchedPax.setDob(dateOfBirth);
									} catch (Exception ex) {
										CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting date of birth - ").append(ex.getMessage()).toString());
									}
									try {
										String passportExpDate = passportTextArray[6];
										passportExpDate = AmadeusRequestUtil.changeDateFormat("ddMMMyy", "yyyy-MM-dd", passportExpDate);
										matchedPax.setPassportDateOfExpiry(passportExpDate);
									} catch (Exception ex) {
										CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception while getting passport expiry date - ").append(ex.getMessage()).toString());
									}
								}
							}
						} else if (element.getChild("serviceRequest").getChild("ssr") != null && element.getChild("serviceRequest").getChild("ssr").getChildText("type").equalsIgnoreCase("FQTV")) {
							List<Element> paxRefList = FAElement.getChildren("reference");
							Element frequentFlyerInformationElement = element.getChild("frequentFlyerInformationGroup");
							Passenger matchedPax = null;
							Element eachRef;
							for (Iterator refItr = paxRefList.iterator(); refItr.hasNext(); ) {
								eachRef = (Element) refItr.next();
								if (eachRef.getChildText("qualifier").equalsIgnoreCase("PT")) {
									Iterator paxItr = passengerList.iterator();
									do {
										if (!paxItr.hasNext()) break;
										Passenger eachPax = (Passenger) paxItr.next();
										if (eachRef.getChildText("number").trim().equals(eachPax.getPassengerTattoNo()) && (eachPax.getType().equals("ADT") || eachPax.getType().equals("CHD"))) {
											matchedPax = eachPax;
											break;
										}
									} while (true);
								}
							}

							// Frequent-flyer numbers are keyed by airline code. A second FQTV for
							// the same airline replaces the first.
							if (matchedPax != null) if (matchedPax.getFrequentFlyerNumberMap() != null) matchedPax.getFrequentFlyerNumberMap().put(frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("company"), frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("membershipNumber")); else {
								Map<String, String> ffnMap = new HashMap<>();
								ffnMap.put(frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("company"), frequentFlyerInformationElement.getChild("frequentTravellerInfo").getChild("frequentTraveler").getChildText("membershipNumber"));
								matchedPax.setFrequentFlyerNumberMap(ffnMap);
							}
						}
					} catch (Exception exx) {
						CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parsing SSR element - ").append(exx.getMessage()).toString());
						CallLog.printStackTrace(5, exx);
					}
				}

			}

			CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("finally ticketedSegment -").append(ticketedSegment).toString());
			boolean isSegmentTicketed = true;
			OptionSegmentBean eachSegmentBean;
			for (Iterator segmentBeanItr = optionSegmentBeanList.iterator(); segmentBeanItr.hasNext(); ) {
				eachSegmentBean = (OptionSegmentBean) segmentBeanItr.next();
				isSegmentTicketed = true;
				List<FlightLegs> flightLegList = eachSegmentBean.getFlightlegs();
				FlightLegs segmentLeg;
				for (Iterator legItr = flightLegList.iterator(); legItr.hasNext(); ) {
					segmentLeg = (FlightLegs) legItr.next();
					// An option is marked ticketed only when all of its legs were referenced by
					// some FA element. The legs may come from different tickets.
					if (!ticketedSegment.contains(segmentLeg.getSegmentCode())) isSegmentTicketed = false;
				}

				if (isSegmentTicketed) eachSegmentBean.setSegmentTicketed(true);
			}

			try {
				List<Element> tstList = xpRoot.selectNodes("/Envelope/Body/PNR_Reply/tstData");
				Element fareDataElement = null;
				Element fareBasisInfoElement = null;
				Element referenceForTstDataElement = null;
				double baseFare = 0.0D;
				double totalFare = 0.0D;
				double tax = 0.0D;
				double flightTotalFare = 0.0D;
				double flightTotalBaseFare = 0.0D;
				double flightTotalTax = 0.0D;
				double adultTotalBaseFare = 0.0D;
				double adultTotalTax = 0.0D;
				double childTotalBaseFare = 0.0D;
				double childTotalTax = 0.0D;
				double infantTotalBaseFare = 0.0D;
				double infantTotalTax = 0.0D;
				String currency = "";
				int tstCount = 1;
				boolean isAdultFare = false;
				boolean isChildFare = false;
				boolean isInfantFare = false;
				boolean isInfantCase = false;
				boolean isFareBasisAdded = false;
				// Fares come from TST records. Without any TST the fare totals stay unset and only
				// the TST-found flag stays false.
				if (tstList != null && tstList.size() > 0) {
					importPNRResponseBean.setTSTDataFound(true);
					CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstList size = ").append(tstList.size()).toString());
					// The per-TST amounts and flags are reset at the top of each pass, while the
					// running totals carry over.
					for (Iterator tstItr = tstList.iterator(); tstItr.hasNext();) {
						Element tstEle = (Element) tstItr.next();
						baseFare = 0.0D;
						totalFare = 0.0D;
						tax = 0.0D;
						isAdultFare = false;
						isChildFare = false;
						isInfantFare = false;
						isInfantCase = false;
						fareDataElement = tstEle.getChild("fareData");
						fareBasisInfoElement = tstEle.getChild("fareBasisInfo");
						referenceForTstDataElement = tstEle.getChild("referenceForTstData");
						List<Element> tstFreetextList = tstEle.getChildren("tstFreetext");
						List monetoryInfoList = fareDataElement.getChildren("monetaryInfo");
						List taxFieldsList = fareDataElement.getChildren("taxFields");
						try {
							Element tstFreetextEle;
							for (Iterator freetextItr = tstFreetextList.iterator(); freetextItr.hasNext(); ) {
								tstFreetextEle = (Element) freetextItr.next();
								// Free text of type 41 reading "INF" marks this TST as an infant
								// fare. The holder's PT reference then resolves to the INF
								// passenger instead of the adult.
								if (tstFreetextEle.getChild("freetextDetail").getChildText("type").equalsIgnoreCase("41") && tstFreetextEle.getChildText("longFreetext").trim().equalsIgnoreCase("INF")) isInfantCase = true;
							}

						} catch (Exception ep) {
							CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception cause - ").append(ep.getMessage()).toString());
							CallLog.printStackTrace(5, ep);
						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("isInfantCase = ").append(isInfantCase).toString());
						for (int i = 0; i < monetoryInfoList.size(); i++) {
							Element element = (Element) monetoryInfoList.get(i);
							// Qualifier E supplies the base fare and T the total. The currency is
							// fixed by the first T amount of the first TST and is reused for all
							// of them.
							if (element.getChildText("qualifier").equalsIgnoreCase("E")) {
								baseFare = Double.parseDouble(element.getChildText("amount"));
								continue;
							}
							if (!element.getChildText("qualifier").equalsIgnoreCase("T")) continue;
							totalFare = Double.parseDouble(element.getChildText("amount"));
							if (currency.equals("")) currency = element.getChildText("currencyCode");
						}

						// When no E amount is present, the F amount is used as the base fare.
						if (baseFare == 0.0D) {
							for (int j = 0; j < monetoryInfoList.size(); j++) {
								Element element = (Element) monetoryInfoList.get(j);
								if (element.getChildText("qualifier").equalsIgnoreCase("F")) baseFare = Double.parseDouble(element.getChildText("amount"));
							}

						}
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || currency = ").append(currency).toString());
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstCount = ").append(tstCount).append(" || totalFare = ").append(totalFare).toString());
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstCount = ").append(tstCount).append(" || baseFare = ").append(baseFare).toString());
						// Tax is whatever the total exceeds the base by. For example, total 250.00
						// with base 200.00 gives tax 50.00.
						tax = totalFare - baseFare;
						CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("for Booking Ref = ").append(fbBookingRef).append(" || tstCount = ").append(tstCount).append(" || tax = ").append(tax).toString());
						List referenceList = referenceForTstDataElement.getChildren("reference");
						ArrayList<String> segmentTattoList = new ArrayList<String>();
						for (int i = 0; i < referenceList.size(); i++) {
							Element element = (Element) referenceList.get(i);
							// An ST reference numbered "0" is ignored when collecting the segments
							// that this TST prices.
							if (element.getChildText("qualifier").equalsIgnoreCase("ST") && !element.getChildText("number").equals("0")) segmentTattoList.add(element.getChildText("number"));
						}

						for (int i = 0; i < referenceList.size(); i++) {
							Element element = (Element) referenceList.get(i);
							if (element.getChildText("qualifier").equalsIgnoreCase("PT")) {
								Iterator paxItr = passengerList.iterator();
								do {
									if (!paxItr.hasNext()) break;
									Passenger eachPax = (Passenger) paxItr.next();
									// Each TST is classified by the type of the passenger its PT
									// reference points at. Adult wins over child, and child over
									// infant. An ADT match is ignored for an infant TST, and an
									// INF match counts only for an infant TST.
									if (element.getChildText("number").equals(eachPax.getPassengerTattoNo())) if (eachPax.getType().equalsIgnoreCase("ADT") && !isInfantCase) isAdultFare = true; else if (eachPax.getType().equalsIgnoreCase("CHD")) isChildFare = true; else if (eachPax.getType().equalsIgnoreCase("INF") && isInfantCase) isInfantFare = true;
								} while (true);
							}
						}

						FlightLegs leg = null;
						Element fareEle = null;
						if (fareBasisInfoElement != null) {
							List fareElementList = fareBasisInfoElement.getChildren("fareElement");
							List<FlightLegs> allSegmentLegList = new ArrayList<FlightLegs>();
							for (OptionSegmentBean eachOption : optionSegmentBeanList) {
								for (FlightLegs eachSegLeg : eachOption.getFlightlegs()) {
									if (segmentTattoList.contains(eachSegLeg.getSegmentCode())) allSegmentLegList.add(eachSegLeg);
								}
							}

							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of fareElementList ").append(fareElementList.size()).toString());
							CallLog.info(5, (new StringBuilder(String.valueOf(logStr))).append("size of allSegmentLegList ").append(allSegmentLegList.size()).toString());
							if (fareElementList != null && fareElementList.size() > 0) {
								// fare basis codes are taken from the first TST that has fare elements
								if (!isFareBasisAdded) {
									// When there are as many fare elements as priced legs, they
									// are paired by position. Otherwise the first fare element's
									// code is applied to every leg.
									if (fareElementList.size() == allSegmentLegList.size()) {
										for (int v = 0; v < fareElementList.size(); v++) {
											leg = (FlightLegs) allSegmentLegList.get(v);
											fareEle = (Element) fareElementList.get(v);
											leg.setFareBasisCode(fareEle.getChildText("primaryCode"));
										}

									} else {
										fareEle = (Element) fareElementList.get(0);
										for (int v = 0; v < allSegmentLegList.size(); v++) {
											leg = (FlightLegs) allSegmentLegList.get(v);
											leg.setFareBasisCode(fareEle.getChildText("primaryCode"));
										}

									}
									isFareBasisAdded = true;
								}
								if (fareElementList.size() == allSegmentLegList.size()) {
									String baggageText = "";
									for (int v = 0; v < fareElementList.size(); v++) {
										leg = (FlightLegs) allSegmentLegList.get(v);
										fareEle = (Element) fareElementList.get(v);
										baggageText = "";
										// Baggage codes are turned into text. For example, "2PC"
										// becomes "Number 2 Piece Allowed.", "23K" becomes "Weight
										// 23 Kilograms Allowed." and "50P" becomes "Weight 50
										// Pounds Allowed.". Any other code is copied as it is.
										if (fareEle.getChildText("baggageAllowance") != null && !fareEle.getChildText("baggageAllowance").equals("")) if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("1PC")) baggageText = "Number 1 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("2PC")) baggageText = "Number 2 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("3PC")) baggageText = "Number 3 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").contains("K")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("K"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Kilograms Allowed.").toString();
										} else if (fareEle.getChildText("baggageAllowance").contains("P")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("P"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Pounds Allowed.").toString();
										} else {
											baggageText = fareEle.getChildText("baggageAllowance");
										}
										if (!baggageText.equals("")) {
											Iterator optionItr = optionSegmentBeanList.iterator();
											do {
												if (!optionItr.hasNext()) break;
												OptionSegmentBean eachOption = (OptionSegmentBean) optionItr.next();
												Iterator legItr = eachOption.getFlightlegs().iterator();
												do {
													if (!legItr.hasNext()) break;
													FlightLegs eachSegLeg = (FlightLegs) legItr.next();
													// The allowance is stored on the option holding the
													// leg, under the passenger type of the current TST.
													if (leg.getSegmentCode().equals(eachSegLeg.getSegmentCode())) if (isAdultFare) eachOption.setAdultCheckinBaggage(baggageText); else if (isChildFare) eachOption.setChildCheckinBaggage(baggageText); else if (isInfantFare) eachOption.setInfantCheckinBaggage(baggageText);
												} while (true);
											} while (true);
										}
									}

								} else {
									fareEle = (Element) fareElementList.get(0);
									String baggageText = "";
									int v = 0;
									do {
										if (v >= allSegmentLegList.size()) break;
										leg = (FlightLegs) allSegmentLegList.get(v);
										baggageText = "";
										if (fareEle.getChildText("baggageAllowance") != null && !fareEle.getChildText("baggageAllowance").equals("")) if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("1PC")) baggageText = "Number 1 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("2PC")) baggageText = "Number 2 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").equalsIgnoreCase("3PC")) baggageText = "Number 3 Piece Allowed."; else if (fareEle.getChildText("baggageAllowance").contains("K")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("K"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Kilograms Allowed.").toString();
										} else if (fareEle.getChildText("baggageAllowance").contains("P")) {
											String weight = fareEle.getChildText("baggageAllowance").substring(0, fareEle.getChildText("baggageAllowance").indexOf("P"));
											baggageText = (new StringBuilder("Weight ")).append(weight).append(" Pounds Allowed.").toString();
										} else {
											baggageText = fareEle.getChildText("baggageAllowance");
										}
										if (!baggageText.equals("")) for (Iterator optionItr = optionSegmentBeanList.iterator(); optionItr.hasNext();) {
											OptionSegmentBean eachOption = (OptionSegmentBean) optionItr.next();
											Iterator legItr = eachOption.getFlightlegs().iterator();
											while (legItr.hasNext()) {
												FlightLegs eachSegLeg = (FlightLegs) legItr.next();
												if (leg.getSegmentCode().equals(eachSegLeg.getSegmentCode())) if (isAdultFare) eachOption.setAdultCheckinBaggage(baggageText); else if (isChildFare) eachOption.setChildCheckinBaggage(baggageText); else if (isInfantFare) eachOption.setInfantCheckinBaggage(baggageText);
											}
										}
										v++;
									} while (true);
								}
							}
						}
						if (isAdultFare) {
							if (taxFieldsList != null) {
								List<FlightTaxBreakup> adultFlightTaxBreakup = getTaxBrakeupListForSyncPNR(taxFieldsList, conversionRate, isConversionRequired);
								// Tax breakups from every TST of the same type are appended, not
								// replaced.
								if (importPNRResponseBean.getPaxAdtTaxBreakup() != null) importPNRResponseBean.getPaxAdtTaxBreakup().addAll(adultFlightTaxBreakup); else importPNRResponseBean.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
							}
							// TST amounts are per passenger and are multiplied by the head count
							// of that type. For example, a base of 100.00 with 2 adults adds
							// 200.00. The per-type totals are converted to the agency currency,
							// while the flight totals stay in the supplier currency.
							baseFare *= noOfAdults;
							tax *= noOfAdults;
							flightTotalTax += tax;
							flightTotalBaseFare += baseFare;
							adultTotalBaseFare += getConvertedValue(baseFare, conversionRate, isConversionRequired);
							adultTotalTax += getConvertedValue(tax, conversionRate, isConversionRequired);
							flightTotalFare += totalFare * noOfAdults;
						} else if (isChildFare) {
							if (taxFieldsList != null) {
								List<FlightTaxBreakup> childFlightTaxBreakup = getTaxBrakeupListForSyncPNR(taxFieldsList, conversionRate, isConversionRequired);
								if (importPNRResponseBean.getPaxChdTaxBreakup() != null) importPNRResponseBean.getPaxChdTaxBreakup().addAll(childFlightTaxBreakup); else importPNRResponseBean.setPaxChdTaxBreakup(childFlightTaxBreakup);
							}
							baseFare *= noOfChilds;
							tax *= noOfChilds;
							flightTotalTax += tax;
							flightTotalBaseFare += baseFare;
							childTotalBaseFare += getConvertedValue(baseFare, conversionRate, isConversionRequired);
							childTotalTax += getConvertedValue(tax, conversionRate, isConversionRequired);
							flightTotalFare += totalFare * noOfChilds;
						} else if (isInfantFare) {
							if (taxFieldsList != null) {
								List<FlightTaxBreakup> infantFlightTaxBreakup = getTaxBrakeupListForSyncPNR(taxFieldsList, conversionRate, isConversionRequired);
								if (importPNRResponseBean.getPaxInfTaxBreakup() != null) importPNRResponseBean.getPaxInfTaxBreakup().addAll(infantFlightTaxBreakup); else importPNRResponseBean.setPaxInfTaxBreakup(infantFlightTaxBreakup);
							}
							baseFare *= noOfInfants;
							tax *= noOfInfants;
							flightTotalTax += tax;
							flightTotalBaseFare += baseFare;
							infantTotalBaseFare += getConvertedValue(baseFare, conversionRate, isConversionRequired);
							infantTotalTax += getConvertedValue(tax, conversionRate, isConversionRequired);
							flightTotalFare += totalFare * noOfInfants;
						}
						// tstCount appears only in the log lines that tie amounts to their TST.
						tstCount++;
					}

					importPNRResponseBean.setAdultBaseFare(adultTotalBaseFare);
					importPNRResponseBean.setAdultTax(adultTotalTax);
					importPNRResponseBean.setChildBaseFare(childTotalBaseFare);
					importPNRResponseBean.setChildTax(childTotalTax);
					importPNRResponseBean.setInfantBaseFare(infantTotalBaseFare);
					importPNRResponseBean.setInfantTax(infantTotalTax);
					importPNRResponseBean.setActualBaseFare(flightTotalBaseFare);
					importPNRResponseBean.setActualTotalTax(flightTotalTax);
					importPNRResponseBean.setActualTotalFare(flightTotalFare);
					// Only the final total fare is converted. The actual base, tax and total
					// fields keep the supplier amounts.
					importPNRResponseBean.setTotalFare(getConvertedValue(flightTotalFare, conversionRate, isConversionRequired));
					importPNRResponseBean.setSupplierCurrency(currency);
				}
			} catch (Exception ex) {
				CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parseAmadeusPNR_RetreiveSyncPNR while getting TST List -").append(ex.getMessage()).toString());
				CallLog.printStackTrace(5, ex);
			}
			// The options are attached last so that tickets, baggage and fare basis added after
			// they were built are included.
			importPNRResponseBean.setOptionSegmentBean(optionSegmentBeanList);
		} catch (Exception ex) {
			CallLog.error(5, (new StringBuilder(String.valueOf(logStr))).append("Exception inside parseAmadeusPNR_RetreiveSyncPNR -").append(ex.getMessage()).toString());
			CallLog.printStackTrace(5, ex);
			importPNRResponseBean.setErrorCode("ERROR_BLANK_EPTY_000");
			importPNRResponseBean.setErrorMessage("NO MATCH FOR RECORD LOCATOR");
			importPNRResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(importPNRResponseBean.getErrorCode(), importPNRResponseBean.getErrorMessage(), "PNR_Retrieve", "Amadeus"));
		}
		return importPNRResponseBean;
	}

}
