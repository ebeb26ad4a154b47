package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.booking.OnwardFlightBooking;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Methods that read Amadeus PNR retrieve and ticket e-document responses and map
 * passenger references, segment references and ticket details onto the booking beans.
 */
public class AmadeusResponseUtil
{
	/**
	 * Builds a map from the upper-cased first word of each passenger's first name to that
	 * passenger's reference number. Two passengers whose first names start with the same word
	 * collapse into one entry, the later one winning.
	 */
	public Map<String, String> parseAmadeusPnrRetreiveForPassengerRef(String amadeusPNRRetrieveResponseXml) {
		String logStr = "[AmadeusResponseUtil]parseAmadeusPNR_RetreivePTRef>>";
		String airlinePNRSt = "";
		String typeSt = null;
		HashMap<String, String> refMap = new HashMap<String, String>();

		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);

		Iterator passengerNoItr = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/passengerData/travellerInformation/passenger/firstName");

		Iterator type = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/passengerData/travellerInformation/passenger/type");
		Iterator ptNumberItr = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/travellerInfo/elementManagementPassenger/reference/number");

		while (passengerNoItr.hasNext()) {
			// The iterator is never null here, so type.next() runs once per first name and throws
			// if the PNR has fewer type nodes than first names.
			if (type != null) {
				Pointer typePointer = (Pointer)type.next();
				typeSt = typePointer.getValue().toString();
				CallLog.info(5, logStr + "typeSt:" + typeSt);
			}

			// Infants share the reference number of the accompanying adult
			if ((typeSt != null) && (!typeSt.equalsIgnoreCase("INF"))) {
				Pointer p = (Pointer)ptNumberItr.next();
				airlinePNRSt = p.getValue().toString();
			}
			CallLog.info(5, logStr + "PTNumber:" + airlinePNRSt);

			Pointer passenger = (Pointer)passengerNoItr.next();
			String passengerW = passenger.getValue().toString();
			// Only the first space-separated word is used as the key, e.g. "JOHN MR" becomes
			// "JOHN".
			String passengerSt = passengerW.split(" ")[0].toUpperCase();
			CallLog.info(5, logStr + "passengerSt:" + passengerSt);

			refMap.put(passengerSt, airlinePNRSt);
			CallLog.info(5, logStr + "PTNumber:" + airlinePNRSt);
		}

		return refMap;
	}

	/**
	 * Builds a map from "board-off" city pair (e.g. "DEL-BOM") to the segment reference number.
	 * Reference and travelProduct pointers are walked in step, so each itineraryInfo must carry
	 * both; a repeated city pair keeps only the last segment's number.
	 */
	public Map<String, String> parseAmadeusPnrRetreiveForSegmentRef(String amadeusPNRRetrieveResponseXml) {
		HashMap<String, String> refMap = new HashMap<String, String>();

		Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
		JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);

		Iterator<Element> stNoItr = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo/elementManagementItinerary/reference");

		Iterator<Element> travelProduct = xpRoot
				.iteratePointers("Envelope/Body/PNR_Reply/originDestinationDetails/itineraryInfo/travelProduct");

		while (stNoItr.hasNext()) {
			Element referenceE = (Element)((Pointer)stNoItr.next()).getNode();
			String stNo = referenceE.getChildText("number");
			CallLog.info(5, "stNo:" + stNo);

			// Advanced once per reference without a hasNext check, so a reference with no matching
			// travelProduct throws NoSuchElementException.
			Element travelProductE = (Element)((Pointer)travelProduct.next()).getNode();

			String departArrive = travelProductE.getChild("boardpointDetail").getChildText("cityCode") + "-"
					+ travelProductE.getChild("offpointDetail").getChildText("cityCode");

			refMap.put(departArrive, stNo);
		}

		return refMap;
	}
	
	/**
	 * Maps each docGroup of the e-document reply onto a single Passenger. Every docGroup
	 * overwrites the same Passenger, so only the last docGroup's name, type and ticket survive and
	 * exactly one passenger is added per call. Any exception is logged and reported through the
	 * bean's error code, message and list instead of being rethrown.
	 */
	public void parseTicketProcessEDocResponse(FlightBookingResponseBean flightBookingResponseBean,
			String ticketProcessEDocResponse, boolean parsingFirstTime, List<Passenger> passengerList)
	{
		String logStr = "[AmadeusWSUtil]parseTicketProcessEDocResponse>>";

		try
			{
				CallLog.info(5, logStr + "------->parsing will start for parseTicketProcessEDocResponse");
				
				Document ticketProcessEDocRespDocument = ParamMappingUtil.parseXML(ticketProcessEDocResponse);
				JXPathContext xpRoot = JXPathContext.newContext(ticketProcessEDocRespDocument);

				Iterator docGroupItr = xpRoot.iteratePointers("/Envelope/Body/Ticket_ProcessEDocReply/docGroup");

				OnwardFlightBooking onwardFlightBooking = null;

				if (flightBookingResponseBean.getOnwardFlightBooking() == null)
					onwardFlightBooking = new OnwardFlightBooking();
				else
					onwardFlightBooking = flightBookingResponseBean.getOnwardFlightBooking();

				Passenger passenger = new Passenger();
				// Never reset between docGroups, so once one ticket matches, later unmatched
				// tickets still count as found; matchedPax is reset and guards the copy.
				boolean isPaxFound = false;

				while (docGroupItr.hasNext())
					{
						Pointer docGroupPtr = (Pointer)docGroupItr.next();
						Element docGroupPtrE = (Element)docGroupPtr.getNode();

						Element paxInfoElement = docGroupPtrE.getChild("paxInfo");
						String pxnType = paxInfoElement.getChild("paxDetails").getChildText("type");
						
						if(pxnType == null)
							pxnType = "";
						
						String surname = paxInfoElement.getChild("paxDetails").getChildText("surname");
						String givenName = paxInfoElement.getChild("otherPaxDetails").getChildText("givenName");
						
						String givenNameFromRes = givenName;
						String ticketNumber = docGroupPtrE.getChild("docDetailsGroup").getChild("docInfo")
								.getChild("documentDetails").getChildText("number");

						String firstNameWithoutSpace = "";
						// Spaces are stripped on both sides so a given name that carries the
						// title, e.g. "JOHN MR" -> "JOHNMR", can be checked with contains for both
						// first name and title.
						givenName = givenName.replace(" ", "");
						givenName = givenName.replace("  ", "");
						
						Passenger matchedPax = null;
						
						for(Passenger eachPax : passengerList)
							{
								firstNameWithoutSpace = eachPax.getFirstName();
								firstNameWithoutSpace = firstNameWithoutSpace.replace(" ", "");
								firstNameWithoutSpace = firstNameWithoutSpace.replace("  ", "");
								firstNameWithoutSpace = firstNameWithoutSpace.toUpperCase();
								
								// Reply type "A" matches ADT and "C" matches CHD, and both also
								// require the title inside the given name. Any other type,
								// including a missing one, is tried as an infant, where no title
								// is checked.
								if(pxnType.equals("A"))
									{
										if(eachPax.getType().equalsIgnoreCase("ADT") && eachPax.getLastName().equalsIgnoreCase(surname)
												&& givenName.contains(firstNameWithoutSpace) && givenName.contains(eachPax.getTitle().toUpperCase()))
											{
												CallLog.info(5, logStr + "Adult Title = " + eachPax.getTitle() + " | firstNameWithoutSpace = " + firstNameWithoutSpace
														+ " | givenName = " + givenName + " | pxnType = " + pxnType + " | eachPax.getType() = " + eachPax.getType());
												isPaxFound = true;
												matchedPax = eachPax;
												break;
											}
									}
								else if(pxnType.equals("C"))
									{
										if(eachPax.getType().equalsIgnoreCase("CHD") && eachPax.getLastName().equalsIgnoreCase(surname)
												&& givenName.contains(firstNameWithoutSpace) && givenName.contains(eachPax.getTitle().toUpperCase()))
											{
												CallLog.info(5, logStr + "Child Title = " + eachPax.getTitle() + " | firstNameWithoutSpace = " + firstNameWithoutSpace
														+ " | givenName = " + givenName + " | pxnType = " + pxnType + " | eachPax.getType() = " + eachPax.getType());
												
												isPaxFound = true;
												matchedPax = eachPax;
												break;
											}
									}
								else
									{
										// The contains test already covers equality. An empty
										// first name matches any infant with the same surname.
										if(eachPax.getType().equalsIgnoreCase("INF") && eachPax.getLastName().equalsIgnoreCase(surname)
												&& (givenName.equalsIgnoreCase(firstNameWithoutSpace) || givenName.contains(firstNameWithoutSpace)))
											{
												CallLog.info(5, logStr + "Infant Title = " + eachPax.getTitle() + " | firstNameWithoutSpace = " + firstNameWithoutSpace
														+ " | givenName = " + givenName + " | pxnType = " + pxnType + " | eachPax.getType() = " + eachPax.getType());
												isPaxFound = true;
												matchedPax = eachPax;
												break;
											}
									}
							}
						
						CallLog.info(5, logStr + "Ticket Number = " + ticketNumber + " | isPaxFound = " + isPaxFound);
						
						if(isPaxFound && matchedPax != null)
							{
								passenger.setFirstName(matchedPax.getFirstName());
								passenger.setTitle(matchedPax.getTitle());
							}
						else
							{
								passenger.setTitle("");
								passenger.setFirstName(givenNameFromRes);
							}
						
						passenger.setLastName(surname);
						passenger.setType(pxnType);
						passenger.setTicketNumber(docGroupPtrE.getChild("docDetailsGroup").getChild("docInfo").getChild("documentDetails").getChildText("number"));

						Element referenceInfoElement = docGroupPtrE.getChild("referenceInfo");
						List reservationList = referenceInfoElement.getChildren("reservation");

						// First reservation is the airline's, second the service provider's
						if ((reservationList != null) && (!reservationList.isEmpty()) && (reservationList.size() >= 2))
							{
								Element airlineReservationElement = (Element)reservationList.get(0);
								Element spReservationElement = (Element)reservationList.get(1);
								onwardFlightBooking.setAirlinePNR(airlineReservationElement.getChildText("controlNumber"));
								onwardFlightBooking.setOperatingCarrier(airlineReservationElement.getChildText("companyId"));
								flightBookingResponseBean.setServiceProviderPNR(spReservationElement.getChildText("controlNumber"));
							}

						String origin = docGroupPtrE.getChild("originDestination").getChildText("origin");
						String destination = docGroupPtrE.getChild("originDestination").getChildText("destination");

						// Each docGroup overwrites origin and destination, so the last docGroup
						// decides them; the names get the plain city codes.
						onwardFlightBooking.setOrigin(origin);
						onwardFlightBooking.setOriginName(origin);
						onwardFlightBooking.setDestination(destination);
						onwardFlightBooking.setDestinationName(destination);
					}

				// On the first parse a new list is created and the booking is attached to the
				// bean. Later calls append to the existing list, which throws if the bean had no
				// onward booking or passenger list yet.
				if (parsingFirstTime)
					{
						ArrayList<Passenger> passList = new ArrayList<Passenger>();
						
						passList.add(passenger);
						onwardFlightBooking.setPassengerList(passList);

						flightBookingResponseBean.setOnwardFlightBooking(onwardFlightBooking);
					}
				else
					onwardFlightBooking.getPassengerList().add(passenger);
			}
		catch (Exception e)
			{
				CallLog.error(5, logStr + "Exception-" + e.getMessage());
				CallLog.printStackTrace(5, e);
				flightBookingResponseBean.setErrorCode("ERROR_NPE000");
				flightBookingResponseBean.setErrorMessage("Sorry !! There Are Some Technical Problem, Please Try Again.");
				flightBookingResponseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(
						flightBookingResponseBean.getErrorCode(), flightBookingResponseBean.getErrorMessage(), "ProcessEDoc",
						"Amadeus"));
			}
	}
}
