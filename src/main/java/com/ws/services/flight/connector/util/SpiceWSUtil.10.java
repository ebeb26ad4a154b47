package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SpiceWSUtil implements Runnable{
	
	// Builds the assign-seat SOAP request from the booking request and appends the summed seat prices to totalSSRValuestr.
	public String getAssignSeatRequest(Map<String, String> credentials,FlightBookingRequestBean reqBean,StringBuilder totalSSRValuestr) {
		StringBuilder XMLAssignSeatReq = new StringBuilder("");
		String className = "[IndigoUtil]getAssignSeatRequest>>";
		CallLog.info(2, className);
		double totalSSRValue = 0.0;
		CallLog.info(2, className + "<-----***-Inside-***-------->");
		// The result of this call is discarded, so this line has no effect beyond requiring a
		// non-null onward flight option.
		reqBean.getOnwardFlightOption().getFlightlegs();
		String prsID="0";
		boolean seatServcOptedOnw = false;
		boolean seatServcOptedRet = false;
		List OnwardSeatAvailabilityMatrixList = new ArrayList();
		List OnwardSeatList = new ArrayList();
		for (int i = 0; i < reqBean.getPassengerList().size(); i++) {
			List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList();
			// Only the first special service option of each passenger is read for onward seats. It
			// counts as onward only when its segment type equals "Onward", ignoring case.
			if (((Passenger) reqBean.getPassengerList().get(i)).getSpecialServiceOption() != null)
				seatMatrixList = ((SpecialServiceOption) ((Passenger) reqBean.getPassengerList().get(i))
						.getSpecialServiceOption().get(0)).getSeatMatrixList();
			if (seatMatrixList != null) {
				for (int j = 0; j < seatMatrixList.size(); j++) {
					SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);

					if (seatAvailMatrix != null && ((SpecialServiceOption) ((Passenger) reqBean.getPassengerList().get(i))
							.getSpecialServiceOption().get(0)).getSegmentType().equalsIgnoreCase("Onward")) {
						if (seatAvailMatrix.getSeatRowsList() != null && seatAvailMatrix.getSeatRowsList().size() > 0) {
							List seatRowsList = seatAvailMatrix.getSeatRowsList();
							// A matrix is kept even if its first row map turns out to be empty.
							// The write loop below then builds a segment request for it, with an
							// empty-string row key.
							OnwardSeatAvailabilityMatrixList.add(seatAvailMatrix);
							Map<String, List<SeatRows>> seatRow = new HashMap<>();
							seatRow = (HashMap) seatRowsList.get(0);
							if (!seatRow.isEmpty()) {
								seatServcOptedOnw = true;
								Set keySet1 = seatRow.keySet();
								Iterator iterator1 = keySet1.iterator();
								String rowNumber = "";
								while (iterator1.hasNext()) {
									rowNumber = (String) iterator1.next();
									OnwardSeatList.add(seatRow.get(rowNumber));
								}
							}
						}
					}
				}
			}
		}
		List returnSeatAvailabilityMatrixList = new ArrayList();
		List returnSeatList = new ArrayList();
		// Return seats are gathered only for round trips; for any other trip type both return
		// lists stay empty and no return segment requests are written.
		if (reqBean.getTripType().equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
			for (int i = 0; i < reqBean.getPassengerList().size(); i++) {
				List<SeatAvailabilityMatrix> seatMatrixList = new ArrayList();
				// Return seats come from the second special service option, so round-trip
				// passengers with a non-null option list need at least two entries. With fewer,
				// get(1) throws.
				if (((Passenger) reqBean.getPassengerList().get(i)).getSpecialServiceOption() != null)
					seatMatrixList = ((SpecialServiceOption) ((Passenger) reqBean.getPassengerList().get(i))
							.getSpecialServiceOption().get(1)).getSeatMatrixList();
				if (seatMatrixList != null) {
					for (int j = 0; j < seatMatrixList.size(); j++) {
						SeatAvailabilityMatrix seatAvailMatrix = seatMatrixList.get(j);
						if (seatAvailMatrix != null
								&& ((SpecialServiceOption) ((Passenger) reqBean.getPassengerList().get(i))
										.getSpecialServiceOption().get(1)).getSegmentType()
										.equalsIgnoreCase("Return")) {
							if (seatAvailMatrix.getSeatRowsList() != null
									&& seatAvailMatrix.getSeatRowsList().size() > 0) {
								List seatRowsList = seatAvailMatrix.getSeatRowsList();
								returnSeatAvailabilityMatrixList.add(seatAvailMatrix);
								Map<String, List<SeatRows>> seatRow = new HashMap<>();
								seatRow = (HashMap) seatRowsList.get(0);
								if (!seatRow.isEmpty()) {
									seatServcOptedRet = true;
									Set keySet1 = seatRow.keySet();
									Iterator iterator1 = keySet1.iterator();
									String rowNumber = "";
									while (iterator1.hasNext()) {
										rowNumber = (String) iterator1.next();
										returnSeatList.add(seatRow.get(rowNumber));
									}
								}
							}
						}
					}
				}
			}
		}
		// Onward segment requests are written before return ones, and all of them go inside the
		// single SegmentSeatRequests element.
		XMLAssignSeatReq.append("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'>");
		XMLAssignSeatReq.append("<s:Header>");
		XMLAssignSeatReq.append(
				"<h:ContractVersion xmlns:h='http://schemas.navitaire.com/WebServices'>340</h:ContractVersion>");
		XMLAssignSeatReq.append("<h:Signature xmlns:h='http://schemas.navitaire.com/WebServices'>");
		// All caller-supplied values pass through escapeXml, so markup characters cannot break the
		// envelope structure.
		XMLAssignSeatReq.append( escapeXml(reqBean.getSignature()));
		XMLAssignSeatReq.append("</h:Signature>");
		XMLAssignSeatReq.append("</s:Header>");
		XMLAssignSeatReq.append("<s:Body>");
		XMLAssignSeatReq.append(
				"<AssignSeatsRequest xmlns=\"http://schemas.navitaire.com/WebServices/ServiceContracts/BookingService\">");
		XMLAssignSeatReq.append(
				"<SellSeatRequest xmlns=\"http://schemas.navitaire.com/WebServices/DataContracts/Booking\" xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\">");
		XMLAssignSeatReq.append("<BlockType>Session</BlockType>");
		XMLAssignSeatReq.append("<SameSeatRequiredOnThruLegs>false</SameSeatRequiredOnThruLegs>");
		XMLAssignSeatReq.append("<AssignNoSeatIfAlreadyTaken>false</AssignNoSeatIfAlreadyTaken>");
		XMLAssignSeatReq.append("<AllowSeatSwappingInPNR>false</AllowSeatSwappingInPNR>");
		XMLAssignSeatReq.append("<WaiveFee>false</WaiveFee>");
		XMLAssignSeatReq.append("<ReplaceSpecificSeatRequest>false</ReplaceSpecificSeatRequest>");
		XMLAssignSeatReq.append("<SeatAssignmentMode>PreSeatAssignment</SeatAssignmentMode>");
		XMLAssignSeatReq.append("<IgnoreSeatSSRs>false</IgnoreSeatSSRs>");
		XMLAssignSeatReq.append("<SegmentSeatRequests>");
		// Segment requests are written per collected matrix, not per entry in OnwardSeatList; that
		// list only decides whether any onward block is written at all.
		if (!OnwardSeatList.isEmpty()) {
			for (int i = 0; i < OnwardSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix = (SeatAvailabilityMatrix) OnwardSeatAvailabilityMatrixList
						.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append(
						"<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>SG</a:CarrierCode>");
				XMLAssignSeatReq.append(
						"<a:FlightNumber>" + escapeXml(seatavalMatrix.getFlightNumber()) + "</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq
						.append("<STD>" + escapeXml(seatavalMatrix.getDepartureDateTime()) + "</STD>");
				XMLAssignSeatReq.append(
						"<DepartureStation>" + escapeXml(seatavalMatrix.getDepartureAiport()) + "</DepartureStation>");
				XMLAssignSeatReq
						.append("<ArrivalStation>" + escapeXml(seatavalMatrix.getArrivalAiport()) + "</ArrivalStation>");
				List seatRowsList = seatavalMatrix.getSeatRowsList();
				Map<String, List<SeatRows>> seatRowMap = new HashMap<>();
				// Only the first map in the seat rows list is read here, matching the collection
				// loop, which also looked only at element 0.
				seatRowMap = (HashMap) seatRowsList.get(0);
				String rowNumber = "";
				// Walking the whole key set leaves rowNumber holding the last key in HashMap
				// iteration order, so with several keys the choice is not fixed by insertion
				// order. If the map is empty, the lookup below uses the empty string and gets
				// null.
				if (!seatRowMap.isEmpty()) {
					Set keySet1 = seatRowMap.keySet();
					Iterator iterator1 = keySet1.iterator();
					while (iterator1.hasNext()) {
						rowNumber = (String) iterator1.next();
					}
				}
				// The cast assumes the map value is a java.util.ArrayList, and get(0) assumes it
				// holds at least one entry. Any other List type or an empty list throws.
				java.util.ArrayList seatRowsMapList = (java.util.ArrayList) seatRowMap.get(rowNumber);
				SeatRows seatRow = (SeatRows) seatRowsMapList.get(0);
				XMLAssignSeatReq.append(
						"<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				// The map key is sent as the passenger number, so it must be text the service
				// accepts as a short.
				XMLAssignSeatReq.append("<a:short>" + escapeXml(rowNumber) + "</a:short>");
				XMLAssignSeatReq.append("</PassengerNumbers>");
				XMLAssignSeatReq
						.append("<UnitDesignator>" + escapeXml(seatRow.getSeatNumber()) + "</UnitDesignator>");
				
				// Each segment request adds the price of only the first seat under the chosen key,
				// parsed as a double; a null or non-numeric price throws before the total is
				// written. Two onward matrices priced 450.0 and 300.5 give 750.5.
				totalSSRValue = totalSSRValue + Double.parseDouble(seatRow.getSeatPrice());
				XMLAssignSeatReq
						.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
				XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
				XMLAssignSeatReq.append(
						"<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				// prsID is always "0" here, so every segment request carries the same passenger
				// ID.
				XMLAssignSeatReq.append("<a:long>" + prsID + "</a:long>");
				XMLAssignSeatReq.append("</PassengerIDs>");
				XMLAssignSeatReq.append(
						"<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
				XMLAssignSeatReq.append("</SegmentSeatRequest>");
			}
		}

		if (!returnSeatList.isEmpty()) {
			for (int i = 0; i < returnSeatAvailabilityMatrixList.size(); i++) {
				SeatAvailabilityMatrix seatavalMatrix = (SeatAvailabilityMatrix) returnSeatAvailabilityMatrixList.get(i);
				XMLAssignSeatReq.append("<SegmentSeatRequest>");
				XMLAssignSeatReq.append(
						"<FlightDesignator xmlns:a=\"http://schemas.navitaire.com/WebServices/DataContracts/Common\">");
				XMLAssignSeatReq.append("<a:CarrierCode>SG</a:CarrierCode>");
				XMLAssignSeatReq.append(
						"<a:FlightNumber>" + escapeXml(seatavalMatrix.getFlightNumber()) + "</a:FlightNumber>");
				XMLAssignSeatReq.append("<a:OpSuffix i:nil=\"true\"></a:OpSuffix>");
				XMLAssignSeatReq.append("</FlightDesignator>");
				XMLAssignSeatReq
						.append("<STD>" + escapeXml(seatavalMatrix.getDepartureDateTime()) + "</STD>");
				XMLAssignSeatReq.append(
						"<DepartureStation>" + escapeXml(seatavalMatrix.getDepartureAiport()) + "</DepartureStation>");
				XMLAssignSeatReq
						.append("<ArrivalStation>" + escapeXml(seatavalMatrix.getArrivalAiport()) + "</ArrivalStation>");
				List seatRowsList = seatavalMatrix.getSeatRowsList();
				Map<String, List<SeatRows>> seatRowMap = new HashMap<>();
				seatRowMap = (HashMap) seatRowsList.get(0);
				String rowNumber = "";
				if (!seatRowMap.isEmpty()) {
					Set keySet1 = seatRowMap.keySet();
					Iterator iterator1 = keySet1.iterator();
					while (iterator1.hasNext()) {
						rowNumber = (String) iterator1.next();
					}
				}
				java.util.ArrayList seatRowsMapList = (java.util.ArrayList) seatRowMap.get(rowNumber);
				SeatRows seatRow = (SeatRows) seatRowsMapList.get(0);
				XMLAssignSeatReq.append(
						"<PassengerNumbers xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				XMLAssignSeatReq.append("<a:short>" + escapeXml(rowNumber) + "</a:short>");
				XMLAssignSeatReq.append("</PassengerNumbers>");
				XMLAssignSeatReq
						.append("<UnitDesignator>" + escapeXml(seatRow.getSeatNumber()) + "</UnitDesignator>");
				
				totalSSRValue = totalSSRValue + Double.parseDouble(seatRow.getSeatPrice());
				XMLAssignSeatReq
						.append("<CompartmentDesignator i:nil=\"true\"></CompartmentDesignator>");
				XMLAssignSeatReq.append("<PassengerSeatPreferences i:nil=\"true\"></PassengerSeatPreferences>");
				XMLAssignSeatReq.append(
						"<PassengerIDs xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\">");
				XMLAssignSeatReq.append("<a:long>" + prsID + "</a:long>");
				XMLAssignSeatReq.append("</PassengerIDs>");
				XMLAssignSeatReq.append(
						"<RequestedSSRs i:nil=\"true\" xmlns:a=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"></RequestedSSRs>");
				XMLAssignSeatReq.append("</SegmentSeatRequest>");
			}
		}

		XMLAssignSeatReq.append("</SegmentSeatRequests>");
		XMLAssignSeatReq.append("<EquipmentDeviations i:nil=\"true\"></EquipmentDeviations>");
		// The currency is read from the supplierCurrency credential. If that key is absent,
		// escapeXml writes the text "null".
		XMLAssignSeatReq
				.append("<CollectedCurrencyCode>" + escapeXml(credentials.get("supplierCurrency")) + "</CollectedCurrencyCode>");
		XMLAssignSeatReq.append("<IncludeSeatData>false</IncludeSeatData>");
		XMLAssignSeatReq.append("</SellSeatRequest>");
		XMLAssignSeatReq.append("</AssignSeatsRequest>");
		XMLAssignSeatReq.append("</s:Body>");
		XMLAssignSeatReq.append("</s:Envelope>");
		CallLog.info(2, className + "totalSSRValue:" + totalSSRValue);
		// The total is appended rather than assigned, so the caller should pass an empty builder.
		// With no seats selected it receives "0.0".
		totalSSRValuestr.append(totalSSRValue);

		return XMLAssignSeatReq.toString();
	}

	/**
	 * Replaces the five XML special characters with entity references. A null value becomes the
	 * four-character text "null" via String.valueOf, so a null field is never sent as an empty
	 * element.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			switch (c) {
			case '&': out.append("&amp;"); break;
			case '<': out.append("&lt;"); break;
			case '>': out.append("&gt;"); break;
			case '"': out.append("&quot;"); break;
			case '\'': out.append("&apos;"); break;
			default: out.append(c);
			}
		}
		return out.toString();
	}
	
	
}
