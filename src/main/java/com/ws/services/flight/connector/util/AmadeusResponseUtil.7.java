package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import com.ws.services.flight.bean.flightsearch.OptionSegmentBean;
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
	 * Builds one FlightLegs per flightDetails child of flightDetailsSeg, in document order. It
	 * also splits each leg into sub-legs around its technical stops and sets the option segment's
	 * origin and destination. It returns an empty list when there are no flightDetails.
	 */
	@SuppressWarnings("unchecked")
	public List<FlightLegs> addflightLegsMultiCity(
			Element flightDetailsSeg, Element fareDetails,
			OptionSegmentBean eachOptionSegment, boolean isCalendarSearch) {

		String methodName = "[AmadeusUtil]addflightLeg()>>";
		FlightLegs flightLegs = new FlightLegs();
		String dpTerminal = "";
		String apTerminal = "";
		Iterator itDP = null;
		Iterator itAP = null;
		Calendar deptCal = null;
		Calendar arrivalCal = null;

		List<FlightLegs> flightLegList = new ArrayList<FlightLegs>();
		List<Element> stopDetails = null;

		List<FlightLegsStop> technicalStopList = null;
		FlightLegsStop eachTechnicalStop = null;

		Calendar prevLegArrivalTimeCal = null;
		Calendar deptItineraryCal = null;
		Calendar arrItineraryCalCal = null;

		Element attributeDetailsEle = null;
		String unitQualifier = null;
		String totalJourneyDuration = null;
		String totalJourneyHourDuration = null;
		String totalJourneyMinDuration = null;

		try {

			// The result of this call is not used.
			flightDetailsSeg.getChildren("propFlightGrDetail");
			List<Element> flightDetails = null;

			flightDetails = flightDetailsSeg.getChildren("flightDetails");

			int segmentSize = flightDetails.size();
			int segmentCount = 0;

			for (int u = 0; u < segmentSize; u++) {

				flightLegs = new FlightLegs();

				Element technicalStopEle = null;
				technicalStopList = new ArrayList<FlightLegsStop>();

				attributeDetailsEle = null;
				unitQualifier = null;
				totalJourneyDuration = null;
				totalJourneyHourDuration = null;
				totalJourneyMinDuration = null;

				Element flightInfo = flightDetails.get(u);

				List<Element> techInfo = flightInfo.getChildren();

				// getting departure date info

				String dateOfDeparture = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime")
						.getChildText("dateOfDeparture");
				String timeOfDeparture = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime")
						.getChildText("timeOfDeparture");

				// getting arrival date info

				String dateOfArrival = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime").getChildText("dateOfArrival");
				String timeOfArrival = flightInfo
						.getChild("flightInformation")
						.getChild("productDateTime").getChildText("timeOfArrival");
				
				//getting equipment type
				String equipment = flightInfo.getChild("flightInformation")
						.getChild("productDetail").getChildText("equipmentType");

				deptCal = getCalendarObject("ddMMyy HH:mm:ss",
						dateOfDeparture, timeOfDeparture);
				arrivalCal = getCalendarObject("ddMMyy HH:mm:ss",
						dateOfArrival, timeOfArrival);

				// Calendar searches work out leg duration from the departure and arrival
				// timestamps. Other searches take it from the EFT attribute.
				if (isCalendarSearch) {
					// calculating journey duration

					if (deptCal != null && arrivalCal != null) {
						flightLegs.setJourneyDuration(getCalculatedJourneyTime(
								deptCal, arrivalCal));
					}
				} else {

					attributeDetailsEle = flightInfo
							.getChild("flightInformation").getChild(
									"attributeDetails");

					unitQualifier = attributeDetailsEle
							.getChildText("attributeType");

					// Only an "EFT" attribute supplies the flying time. A missing attributeType
					// throws here and is caught by the outer catch, which stops the whole loop.
					if (unitQualifier.equalsIgnoreCase("EFT")) {
						totalJourneyDuration = attributeDetailsEle
								.getChildText("attributeDescription");
					}
					try {
						if (totalJourneyDuration != null
								&& !totalJourneyDuration.equals("")) {
							// The EFT value is read as HHMM: "0235" becomes "2h 35m". Fewer than
							// two characters makes substring throw, and the inner catch only logs
							// it, so the leg keeps no duration.
							totalJourneyHourDuration = (String) totalJourneyDuration
									.substring(0, 2);
							totalJourneyMinDuration = (String) totalJourneyDuration
									.substring(2);

							if (totalJourneyHourDuration == null
									|| totalJourneyHourDuration.equals("")) {
								totalJourneyHourDuration = "0";
							}

							if (totalJourneyMinDuration == null
									|| totalJourneyMinDuration.equals("")) {
								totalJourneyMinDuration = "0";
							}

							int hours = Integer
									.parseInt(totalJourneyHourDuration);
							int minutes = Integer
									.parseInt(totalJourneyMinDuration);

							flightLegs.setJourneyDuration((hours) + "h "
									+ (minutes) + "m");
						}

					} catch (Exception ex) {
						CallLog.error(5, methodName
								+ "Exception inside addflightLegs in :: "
								+ "error cause = :" + ex);
						CallLog.printStackTrace(5, ex);
					}
				}
				// if prevLegArrivalTimeCal is not null then calculate
				// connection wait time
				if (prevLegArrivalTimeCal != null) {
					flightLegs
							.setFlightSwitchingWaitingTime(getCalculatedJourneyTime(
									prevLegArrivalTimeCal, deptCal));
				}

				// segmentCount always equals u, so these two checks mark the first and last leg of
				// the itinerary.
				if (segmentCount == 0) {
					deptItineraryCal = getCalendarObject(
							"ddMMyy HH:mm:ss", dateOfDeparture,
							timeOfDeparture);
				}

				if (segmentCount == (segmentSize - 1)) {
					arrItineraryCalCal = getCalendarObject(
							"ddMMyy HH:mm:ss", dateOfArrival,
							timeOfArrival);
				}

				// getting departure airport inforamtion and its
				// terminal

				List loc = flightInfo.getChild("flightInformation")
						.getChildren("location");
				// The first location is the departure airport and the second is the arrival
				// airport. Fewer than two locations throws and ends processing.
				Element dp = (Element) loc.get(0);
				JXPathContext xpRootDp = JXPathContext.newContext(dp);

				String DepartureAirport = dp.getChildText("locationId");
				itDP = xpRootDp.iteratePointers("terminal");
				// dpTerminal and apTerminal are declared outside the loop and only change when a
				// terminal element is present. A leg with no terminal therefore inherits the
				// previous leg's terminal.
				while (itDP.hasNext()) {
					Pointer terminalIfo = (Pointer) itDP.next();
					// When several terminal elements are present, the last one wins.
					dpTerminal = (String) terminalIfo.getValue();

				}

				// getting arrival airport and its terminal information

				Element ap = (Element) loc.get(1);
				JXPathContext xpRootAp = JXPathContext.newContext(ap);
				itAP = xpRootAp.iteratePointers("terminal");
				while (itAP.hasNext()) {
					Pointer terminalIfo = (Pointer) itAP.next();
					apTerminal = (String) terminalIfo.getValue();
				}
				String ArrivalAirport = ap.getChildText("locationId");

				// getting carrier and flight number info

				String oac = flightInfo.getChild("flightInformation")
						.getChild("companyId").getChildText("operatingCarrier");
				String mac = flightInfo.getChild("flightInformation")
						.getChild("companyId").getChildText("marketingCarrier");

				// An empty or absent operating carrier falls back to the marketing carrier, so the
				// leg is treated as self-operated.
				if (oac == null || oac.equals("")) {
					oac = mac;
				}

				// The "operated by" flag is set only when the two carriers differ. The operating
				// airline is stored in both cases.
				if (!(mac.equalsIgnoreCase(oac))) {
					flightLegs.setOperatedByFound(true);
					flightLegs.setOperatedByAirline(oac);
				} else {
					flightLegs.setOperatedByAirline(oac);
				}

				String fno = flightInfo.getChild("flightInformation")
						.getChildText("flightOrtrainNumber");

				// ****************************************
				// Technical stop information
				// ***************************************

				// this abstract level will give total technical stop
				// elements
				// count

				int techInfoLen = techInfo.size();
				String stopover = "0";
				// A flightDetails element with a single child cannot contain a technicalStop, so
				// the scan is skipped.
				if (techInfoLen > 1) {
					for (int i = 0; i < techInfoLen; i++) {
						Element techInfoTag = techInfo.get(i);
						if (techInfoTag.getName().equalsIgnoreCase(
								"technicalStop")) {
							technicalStopEle = techInfoTag;
							// Each stop is expected as an arrival/departure pair of child
							// elements, so the stop count is half the children: four children give
							// "2". An odd count rounds down.
							stopover = (techInfoTag.getChildren().size() / 2)
									+ "";
						}
					}
				} else {
					stopover = "0";
				}

				// Finding out the information of each technical stop
				// element

				Element stopElement = null;
				int stopCount = 0;

				List<HashMap> stopSegmentList = new ArrayList<HashMap>();
				HashMap eachMap = null;
				HashMap eachMapNext = null;

				if (technicalStopEle != null) {
					stopDetails = technicalStopEle.getChildren("stopDetails");

					Calendar arrStopCal = null;
					Calendar depStopCal = null;

					if (stopDetails != null && stopDetails.size() > 0) {
						for (int v = 0; v < stopDetails.size(); v++) {
							stopElement = stopDetails.get(v);

							// Even-indexed stopDetails open a new stop map. Only an "AA" arrival
							// fills it, so a non-"AA" entry at an even index leaves a map with no
							// arrival data.
							if (v % 2 == 0) {
								eachMap = new HashMap();

								if (stopElement.getChildText("dateQualifier")
										.equalsIgnoreCase("AA")) {
									eachMap.put("arrivalDate", stopElement
											.getChildText("date"));
									eachMap.put("arrivalTime", stopElement
											.getChildText("firstTime"));
									eachMap.put("stopAirPort",stopElement
											.getChildText("locationId"));
									arrStopCal = getCalendarObject(
											"ddMMyy HH:mm:ss",
											stopElement.getChildText("date"),
											stopElement
													.getChildText("firstTime"));
								}
							}
							// Odd-indexed entries add the departure to the map opened just before.
							// This relies on the arrival/departure order; an odd entry with no
							// preceding even one would find eachMap null and abort the whole
							// option through the outer catch.
							if ((v % 2 == 1)
									&& stopElement.getChildText("dateQualifier")
											.equalsIgnoreCase("AD")) {
								eachMap.put("deptDate", stopElement
										.getChildText("date"));
								eachMap.put("deptTime", stopElement
										.getChildText("firstTime"));

								depStopCal = getCalendarObject(
										"ddMMyy HH:mm:ss",
										stopElement.getChildText("date"),
										stopElement.getChildText("firstTime"));
							}

							// A stop is kept only once both its arrival and departure calendars
							// are parsed. arrStopCal and depStopCal are not reset between pairs,
							// so a later pair that fails to parse can reuse an earlier stop's
							// times.
							if ((v % 2 == 1) && (arrStopCal != null)
									&& (depStopCal != null)) {
								eachMap.put(
										"layoverTime",
										getCalculatedJourneyTime(arrStopCal,
												depStopCal));
								eachMap.put("arrStopCal", arrStopCal);
								eachMap.put("depStopCal", depStopCal);
								stopSegmentList.add(eachMap);
								// Cleared so the next pair must open its own map and cannot add to
								// a stop that is already stored in the list.
								eachMap = null;
							}
						}

					}
				}
				// End of Technical stop Information

				if (u == 0) {
					eachOptionSegment.setOrigin(DepartureAirport);
				}
				if ((u + 1) == segmentSize) {
					eachOptionSegment.setDestination(ArrivalAirport);
				}
				// putting the information in flightlegs element

				flightLegs.setOrigin(DepartureAirport);
				flightLegs.setOriginName(DepartureAirport);
				flightLegs.setDestination(ArrivalAirport);
				flightLegs.setDestinationName(ArrivalAirport);

				flightLegs.setArrDate(AmadeusRequestUtil.changeDateFormat(
						"ddMMyy",
						"yyyy-MM-dd", dateOfArrival));
		
				flightLegs.setArrTime(changeTimeFormatAmadeus("", "",
						timeOfArrival));
					
				flightLegs.setDepDate(AmadeusRequestUtil.changeDateFormat(
						"ddMMyy",
						"yyyy-MM-dd", dateOfDeparture));
				
				flightLegs.setDepTime(changeTimeFormatAmadeus("", "",
						timeOfDeparture));

				flightLegs.setDepTerminal(dpTerminal);
				flightLegs.setArrTerminal(apTerminal);
				flightLegs.setFlightNumber(fno);
				flightLegs.setCarrier(mac);
				flightLegs.setCarrierName(mac);
				flightLegs.setStopover(stopover);
				flightLegs.setEquipment(equipment);
				
				String dateStr = "";
				String timeStr = "";

				// get all stop details
				if (!(stopSegmentList.isEmpty())) {

					// Only one or two technical stops are split into sub-legs. With three or more,
					// stopSegmentList is filled but technicalStopList stays empty.
					if (stopSegmentList.size() == 1) {
						eachMap = (HashMap) stopSegmentList.get(0);

						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin(DepartureAirport);
						eachTechnicalStop.setDestination((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String) eachMap
								.get("stopAirPort"));
						

						// The first sub-leg starts when the whole leg starts, so it reuses the
						// leg's own formatted departure values.
						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());

						// setting the layover time
						eachTechnicalStop.setLayOverTime("");

						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										deptCal, ((Calendar) eachMap
												.get("arrStopCal"))));

						dateStr = (String) eachMap.get("arrivalDate");
						timeStr = (String) eachMap.get("arrivalTime");

						// An empty stop date or time is passed through unchanged instead of being
						// reformatted. A missing value (null) would throw here.
						if (!dateStr.equals("")) {
							eachTechnicalStop.setArrDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setArrDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setArrTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setArrTime(timeStr);
						}

						eachTechnicalStop.setShowLayoverTime(false);

						technicalStopList.add(eachTechnicalStop);

						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setDestination(ArrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");

						dateStr = (String) eachMap.get("deptDate");
						timeStr = (String) eachMap.get("deptTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setDepDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setDepDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setDepTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setDepTime(timeStr);
						}

						// The layover of the second sub-leg is the ground time at the stop it
						// departs from. That time is the arrival-to-departure gap computed when
						// the stop pair was read.
						eachTechnicalStop.setLayOverTime((String) eachMap
								.get("layoverTime"));

						eachTechnicalStop.setShowLayoverTime(true);

						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										((Calendar) eachMap.get("depStopCal")),
										arrivalCal));

						// The last sub-leg ends when the whole leg ends, so it copies the leg's
						// arrival values.
						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());

						technicalStopList.add(eachTechnicalStop);

					} else if (stopSegmentList.size() == 2) {
						eachMap = (HashMap) stopSegmentList.get(0);

						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin(DepartureAirport);
						eachTechnicalStop.setDestination((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setStopOverAirPort((String) eachMap
								.get("stopAirPort"));
						

						eachTechnicalStop.setDepDate(flightLegs.getDepDate());
						eachTechnicalStop.setDepTime(flightLegs.getDepTime());

						// setting the layover time
						eachTechnicalStop.setLayOverTime("");
						
						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										deptCal, ((Calendar) eachMap
												.get("arrStopCal"))));

						dateStr = (String) eachMap.get("arrivalDate");
						timeStr = (String) eachMap.get("arrivalTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setArrDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setArrDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setArrTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setArrTime(timeStr);
						}
						eachTechnicalStop.setShowLayoverTime(false);
						technicalStopList.add(eachTechnicalStop);

						// --------------
						// Next tech stop info
						// --------------
						eachMapNext = (HashMap) stopSegmentList.get(1);
						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop.setOrigin((String) eachMap
								.get("stopAirPort"));
						eachTechnicalStop.setDestination((String) eachMapNext
								.get("stopAirPort"));
						eachTechnicalStop
								.setStopOverAirPort((String) eachMapNext
										.get("stopAirPort"));

						// The middle sub-leg departs the first stop and arrives at the second. Its
						// departure comes from eachMap and its arrival from eachMapNext.
						dateStr = (String) eachMap.get("deptDate");
						timeStr = (String) eachMap.get("deptTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setDepDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setDepDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setDepTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setDepTime(timeStr);
						}

						eachTechnicalStop.setLayOverTime((String) eachMap
								.get("layoverTime"));

						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										((Calendar) eachMap.get("depStopCal")),
										((Calendar) eachMapNext
												.get("arrStopCal"))));

						dateStr = (String) eachMapNext.get("arrivalDate");
						timeStr = (String) eachMapNext.get("arrivalTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setArrDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setArrDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setArrTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setArrTime(timeStr);
						}

						eachTechnicalStop.setShowLayoverTime(true);

						technicalStopList.add(eachTechnicalStop);

						// --------------
						// LAST tech stop info
						// --------------
						eachTechnicalStop = new FlightLegsStop();
						eachTechnicalStop
								.setOrigin((String) eachMapNext.get("stopAirPort"));
						eachTechnicalStop.setDestination(ArrivalAirport);
						eachTechnicalStop.setStopOverAirPort("");

						dateStr = (String) eachMapNext.get("deptDate");
						timeStr = (String) eachMapNext.get("deptTime");

						if (!dateStr.equals("")) {
							eachTechnicalStop.setDepDate(AmadeusRequestUtil.changeDateFormat(
									"ddMMyy",
									"yyyy-MM-dd", dateStr));
						} else {
							eachTechnicalStop.setDepDate(dateStr);
						}

						if (!timeStr.equals("")) {
							eachTechnicalStop.setDepTime(changeTimeFormatAmadeus("","",timeStr));
						} else {
							eachTechnicalStop.setDepTime(timeStr);
						}

						eachTechnicalStop.setLayOverTime((String) eachMapNext
								.get("layoverTime"));
						// calculate duration of TechnicalStop
						eachTechnicalStop
								.setTechStopJourneyDuration(getCalculatedJourneyTime(
										((Calendar) eachMapNext
												.get("depStopCal")), arrivalCal));

						eachTechnicalStop.setArrDate(flightLegs.getArrDate());
						eachTechnicalStop.setArrTime(flightLegs.getArrTime());

						eachTechnicalStop.setShowLayoverTime(true);
						technicalStopList.add(eachTechnicalStop);
					}
				}
				// set technical stop array list in flight leg object
				flightLegs.setTechnicalStopList(technicalStopList);
				// Adding the flight leg segment in to the list
				flightLegList.add(flightLegs);
				// setting the prev leg arrival time for calculation of connection wait time
				prevLegArrivalTimeCal = arrivalCal;
				segmentCount++;
			}

		} catch (Exception e) {
			CallLog.error(5,
					methodName + "addflightLeg Error whiile parsing "
							+ "flight legs data:" + e);
			CallLog.printStackTrace(5, e);
		}
		return flightLegList;
	}

}
