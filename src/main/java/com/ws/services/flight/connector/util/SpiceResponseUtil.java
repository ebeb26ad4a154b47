/*
 * Turns SOAP XML replies from one carrier's booking service into the shared flight beans, and
 * sends the booking-flow requests whose XML SpiceRequestUtil builds. Search parsing is the central
 * path: journeys are read from an availability reply, and their segment and fare sell keys are
 * joined into segments#fares strings. A price itinerary call returns taxes keyed the same way, and
 * each journey that matches becomes a FlightOption with base fares, taxes and legs from
 * addflightLegsNew. Round trips are paired onward by return and priced pair by pair, while seat
 * map and SSR replies fill seat matrices, meal options and baggage options on the quote response
 * bean. The public get...Result methods read endpoint and SOAP action from the credentials map,
 * post through one shared SOAPCommunicator, and return an empty string when the request is empty
 * or the call throws.
 */
package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;
import com.ws.services.flight.bean.booking.FlightBookingRequestBean;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightLegsStop;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;
import java.util.Set;
import org.jdom.xpath.XPath;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.flight.bean.booking.MealOption;

// Parses Spice flight service responses and sends requests to the booking service:
// seat availability parsing, login response parsing and the price itinerary request.
public class SpiceResponseUtil {

	private static final String CLASS_NAME="[SpiceResponseUtil]";
	/**
	 * Log channel passed to most CallLog calls here; the timing lines use channel 100, and a few
	 * calls pass 2 or 10 directly.
	 */
	private static final int LOG_NO=2;

	/**
	 * Used by addflightLegs to turn airport and carrier codes into display names; addflightLegsNew
	 * stores the raw station codes instead.
	 */
	ParamMappingUtil paramMappingUtil = new ParamMappingUtil();
	/**
	 * Builds every outgoing request XML; the send methods below only log what it returns, check it
	 * is non-empty and post it.
	 */
	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();	
	/**
	 * One communicator per instance, shared by all the get...Result send methods; the round-trip
	 * pricing loop creates its own for each call instead.
	 */
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	/**
	 * Credentials map key for the booking endpoint; the other send methods use the same literal
	 * directly.
	 */
	private static final String BOOKING_URL = "Booking_URL";

 
	/**
	 * Builds one SeatAvailabilityMatrix from one seat availability reply and adds it to the onward
	 * or return seat service list of responseBean, chosen by isOnward. Seat prices are converted
	 * with currencyRate for display and kept unconverted as the actual price. Any exception, from
	 * an unparsable reply to a padded row that is missing, is logged, and responseBean comes back
	 * without this matrix, because it is only touched at the very end. Repeated calls for the same
	 * direction accumulate their matrices under a single SeatMap option.
	 */
	public RetrieveServiceQuotesResponseBean parseSeatAvailabilityForBookingResponseNew(
			String seatAvailabilityForBookingResponse,
			RetrieveServiceQuotesRequestBean requestBean,
			RetrieveServiceQuotesResponseBean responseBean, boolean isOnward, double currencyRate) {
		String logStr = "[SpiceResponseUtil][parseSeatAvailabilityForBookingResponse]";
		Document document = ParamMappingUtil.parseXML(seatAvailabilityForBookingResponse);
		// Two-decimal format for the displayed seat price; an amount of 304 at a rate of 1.0 is
		// shown as 304.00.
		NumberFormat nf = new DecimalFormat("0.00");
		try 
		{
			// An unparsable reply gives a null document, so nothing is built and responseBean is
			// returned as it came in.
			if (document != null) 
			{
				List<SeatRows> seatRowsList = null;
				List<Map<String, List<SeatRows>>> totalSeatRowsList = new ArrayList<Map<String,List<SeatRows>>>();
				List<SeatAvailabilityMatrix> seatAvailabilityMatrixList =  new ArrayList<SeatAvailabilityMatrix>();
				SpecialServiceOption seatOption = new SpecialServiceOption();
				List<SpecialServiceOption> onwardSeatAvailList= new ArrayList<SpecialServiceOption>();
				JXPathContext root = JXPathContext.newContext(document);
				// Every SeatInfo of every compartment and every EquipmentInfo is collected into
				// one flat list, so all seats land in a single matrix whatever the number of
				// equipment entries in the reply.
				List seatInfoOpenList = root.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/EquipmentInfos/EquipmentInfo/Compartments/CompartmentInfo/Seats/SeatInfo");
				
				CallLog.error(LOG_NO,logStr+"seatInfoOpenList size:" + seatInfoOpenList.size());
				
				List seatAvailabilityLegList = root.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/EquipmentInfos/EquipmentInfo");
				CallLog.error(LOG_NO,logStr+"seatAvailabilityLegList size:" + seatAvailabilityLegList.size());
				
				String arrivalStation="";
				String departureStation = "";
				String aircraftType = "";
				String aircraftTypeSuffix = "";
				String carrierCode = "";
				String flightNumber = "";
				String sta ="";
				String std = "";
				
				// SeatAvailabilityLeg entries supply the flight number and scheduled times;
				// stations and equipment come from the EquipmentInfo list instead.
				List flightDetailsXMl = root.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/Legs/SeatAvailabilityLeg");
				
				// Each pass overwrites the same locals, so after these loops the stations and
				// equipment come from the last EquipmentInfo, while the flight number and STD come
				// from the first SeatAvailabilityLeg and STA from the last one.
				for (int i = 0; i < seatAvailabilityLegList.size(); i++) 
				{
					Element seatAvailabilityLegElement = (Element) seatAvailabilityLegList.get(i);
					arrivalStation = seatAvailabilityLegElement.getChildText("ArrivalStation");
					departureStation = seatAvailabilityLegElement.getChildText("DepartureStation");
					aircraftType = seatAvailabilityLegElement.getChildText("EquipmentType");
					aircraftTypeSuffix = seatAvailabilityLegElement.getChildText("EquipmentTypeSuffix");
					carrierCode = "SG";
					for(int fd=0;fd<flightDetailsXMl.size();fd++)
					{
						Element flightDetailsXMlElementFirst = (Element) flightDetailsXMl.get(0);
						Element flightDetailsXMlElementLast = (Element) flightDetailsXMl.get(flightDetailsXMl.size()-1);
						flightNumber = flightDetailsXMlElementFirst.getChild("FlightDesignator").getChildText("FlightNumber");
						sta = flightDetailsXMlElementLast.getChildText("STA");
						std = flightDetailsXMlElementFirst.getChildText("STD");
					}
				}
				
				// One row map per call; it ends up as the only element of totalSeatRowsList and so
				// of the matrix's row list.
				seatRowsList = new ArrayList<SeatRows>();
				Map<String, List<SeatRows>> rowSeatMap= new HashMap<String, List<SeatRows>>();
				SeatAvailabilityMatrix availabilityMatrix = new SeatAvailabilityMatrix();
				availabilityMatrix.setArrivalDateTime(sta);
				availabilityMatrix.setDepartureDateTime(std);
				availabilityMatrix.setFlightNumber(flightNumber);
				// Rph and segment code stay empty for seat maps; only times, flight number,
				// stations and equipment identify the matrix.
				availabilityMatrix.setRph("");
				availabilityMatrix.setSegmentCode("");
				availabilityMatrix.setDepartureAiport(departureStation);
				availabilityMatrix.setArrivalAiport(arrivalStation);
				// Stored as type:suffix, the same joined string that the row and padding checks
				// further down compare against.
				availabilityMatrix.setAircraftType(aircraftType+":"+aircraftTypeSuffix);
				
				
				for (int i = 0; i < seatInfoOpenList.size(); i++) 
				{
					Element seatInfoOpenElement = (Element) seatInfoOpenList.get(i);
					String seatAvailability = seatInfoOpenElement.getChildText("SeatAvailability");
					String seatDesignator = seatInfoOpenElement.getChildText("SeatDesignator");
					// Designators containing $ are skipped entirely, so they get no SeatRows entry
					// and no row in the map.
					if(!seatDesignator.contains("$")){
						String seatType = seatInfoOpenElement.getChildText("SeatType");
						
						// SeatGroup links the seat to its fee entries; SeatType and
						// PremiumSeatIndicator are read here but the seat type below is decided
						// from the designator and availability alone.
						String seatGroup = seatInfoOpenElement.getChildText("SeatGroup");
						String premiumSeatIndicator = seatInfoOpenElement.getChildText("PremiumSeatIndicator");
						
						// The fee lookup matches the seat's SeatGroup inside the XPath predicate
						// and uses only the first matching ServiceCharges block; a seat whose
						// group has no fee entry keeps seatAmount at 0.0.
						List serviceChargesList = root.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/SeatGroupPassengerFees/SeatGroupPassengerFee[SeatGroup='"+seatGroup+"']/PassengerFee/ServiceCharges");
						double seatAmount=0.0;
						String currencyCode ="";
						String chargeDetail ="";
						if(serviceChargesList.size() >0){
							Element serviceChargesElement = (Element) serviceChargesList.get(0);
							List bookingServiceChargeList = serviceChargesElement.getChildren("BookingServiceCharge");
								for (int j = 0; j < bookingServiceChargeList.size(); j++) {
									Element bookingServiceChargeElement = (Element) bookingServiceChargeList.get(j);
									String chargeType = bookingServiceChargeElement.getChildText("ChargeType");
									String chargeCode = bookingServiceChargeElement.getChildText("ChargeCode");
									currencyCode = bookingServiceChargeElement.getChildText("CurrencyCode");									
									String amount = bookingServiceChargeElement.getChildText("Amount");
									chargeDetail = bookingServiceChargeElement.getChildText("ChargeDetail");
									
									// Charges other than IncludedTax and Discount add to the price
									// and Discount subtracts, so IncludedTax is counted nowhere.
									// Example: a 300 fee, 54 tax, 54 IncludedTax and a 50 Discount
									// give 300 + 54 - 50 = 304.
									if(!chargeType.equalsIgnoreCase("IncludedTax") && !chargeType.equalsIgnoreCase("Discount")){
										seatAmount = seatAmount + Double.parseDouble(amount);
									}
									if(chargeType.equalsIgnoreCase("Discount")){
										seatAmount = seatAmount - Double.parseDouble(amount);
									}
								}
							}
						SeatRows seatRow= new SeatRows();
						
						String seatAvail = "";
						// Any availability other than Open, compared without case, marks the seat
						// occupied before the type checks run, so an occupied row 12 seat is still
						// occupied.
						if(!seatAvailability.equalsIgnoreCase("Open")){
							seatAvail = "occupied";
						}else{
							
							// Order matters: 1C to 1F and any designator containing 12 or 13
							// become premium first, so 1F is premium rather than window and 12A is
							// premium too.
							if(seatDesignator.equalsIgnoreCase("1C") || 
								   seatDesignator.equalsIgnoreCase("1D") || 
								   seatDesignator.equalsIgnoreCase("1E") || 
								   seatDesignator.equalsIgnoreCase("1F") ||
								   seatDesignator.contains("12") || seatDesignator.contains("13")){
								seatAvail = "premium";
							}else if(seatDesignator.contains("A") || seatDesignator.contains("F")){
								// Remaining designators containing A or F count as window, so 5A
								// and 5F do while 5C becomes available.
								seatAvail = "window";
							}else{
								seatAvail = "available";
							}
							
						}
						seatRow.setSeatAvailabiltyType(seatAvail);
						seatRow.setSeatNumber(seatDesignator);
						try {
							// Row number is the first two characters when the designator is longer
							// than two, else the first one: 12A gives 12 and 1C gives 1. A
							// non-numeric prefix throws, is logged, and leaves the row number as
							// the bean held it.
							if(seatDesignator.length()>2){
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0,2)));
							}else{
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0,1)));
							}
						} catch (Exception e) {
							CallLog.error(10, logStr+"Unknown Seat"+":seatDesignator="+seatDesignator+"         exception:"+e);
						}
						
						// Displayed price is the converted amount formatted to two decimals; the
						// actual price keeps the unconverted sum for later use.
						seatRow.setSeatPrice(nf.format(seatAmount*currencyRate));
						seatRow.setActualSeatPrice(seatAmount);
						// The row number is checked against the delimited literal, so any seat
						// in row 12 or 13, such as "12A", matches.
						if("_12_13_".contains("_"+seatRow.getRowNumber()+"_")){
							seatRow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,"
									+ "passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");
						}else{
							seatRow.setSeatDescription("");
						}
						// Seats are grouped by row number as a string key and appended in reply
						// order; both branches end with the row's list stored under that key.
						if(rowSeatMap.containsKey(seatRow.getRowNumber()+"")){
							List seatRowsListTemp = new ArrayList<SeatRows>();
							 seatRowsListTemp = rowSeatMap.get(seatRow.getRowNumber()+"");
							 seatRowsListTemp.add(seatRow);
							 rowSeatMap.put(seatRow.getRowNumber()+"", seatRowsListTemp);
						}else{
							List seatRowsListTemp = new ArrayList<SeatRows>();
							seatRowsListTemp.add(seatRow);
							rowSeatMap.put(seatRow.getRowNumber()+"", seatRowsListTemp);
						}
						

					}

				}
				
				// Each equipment check sets the row count and seats per row, and some insert empty
				// SeatRows at given positions of a row's list so the listed seats move to later
				// slots. A row named here but missing from the map makes get return null, so the
				// add throws and the outer catch ends the parse before responseBean changes.
				if("_737:186_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(32);
					availabilityMatrix.setSeatInRow(6);
					
				}
				if("_737:189_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(32);
					availabilityMatrix.setSeatInRow(6);
					
					// Three empty entries go at positions 0 to 2 of row 4, shifting its listed
					// seats to positions 3 onward.
					List seatRowsListTemp = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("4");
					seatRowsListTemp.add(0,new SeatRows());
					seatRowsListTemp.add(1,new SeatRows());
					seatRowsListTemp.add(2,new SeatRows());
					rowSeatMap.put("4", seatRowsListTemp);
					
				}
				if("_737:700_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(26);
					availabilityMatrix.setSeatInRow(6);
					
					// Row 12 gets empty slots at 0, 1, 2 and then 5, and row 26 at 0 to 2. The
					// insert at 5 after the first three needs at least two listed seats in row 12,
					// or add throws IndexOutOfBoundsException.
					List seatRowsListTemp = new ArrayList<SeatRows>();
					List seatRowsListTemp1 = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("12");
					seatRowsListTemp.add(0,new SeatRows());
					seatRowsListTemp.add(1,new SeatRows());
					seatRowsListTemp.add(2,new SeatRows());
					seatRowsListTemp.add(5,new SeatRows());
					rowSeatMap.put("12", seatRowsListTemp);
					
					seatRowsListTemp1 = rowSeatMap.get("26");
					seatRowsListTemp1.add(0,new SeatRows());
					seatRowsListTemp1.add(1,new SeatRows());
					seatRowsListTemp1.add(2,new SeatRows());
					rowSeatMap.put("26", seatRowsListTemp1);
					
				}
				if("_SLG:189_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(32);
					availabilityMatrix.setSeatInRow(6);
					
					List seatRowsListTemp = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("4");
					seatRowsListTemp.add(0,new SeatRows());
					seatRowsListTemp.add(1,new SeatRows());
					seatRowsListTemp.add(2,new SeatRows());
					rowSeatMap.put("4", seatRowsListTemp);
				}
				// DH8 and SUQ are found with contains on the joined string, so any suffix matches;
				// row 1 gets empty slots at 2 and 3, which needs at least two listed seats in that
				// row.
				if((aircraftType+":"+aircraftTypeSuffix).contains("DH8")){
					availabilityMatrix.setRowCount(20);
					availabilityMatrix.setSeatInRow(4);
					
					List seatRowsListTemp = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("1");
					seatRowsListTemp.add(2,new SeatRows());
					seatRowsListTemp.add(3,new SeatRows());
					rowSeatMap.put("1", seatRowsListTemp);
				}
				if((aircraftType+":"+aircraftTypeSuffix).contains("SUQ")){
					availabilityMatrix.setRowCount(20);
					availabilityMatrix.setSeatInRow(4);
					
					List seatRowsListTemp = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("1");
					seatRowsListTemp.add(2,new SeatRows());
					seatRowsListTemp.add(3,new SeatRows());
					rowSeatMap.put("1", seatRowsListTemp);
				}
				// Row 1 gets empty slots at 3, 4 and 5, which needs at least three listed seats
				// there for the first insert to succeed.
				if("_TJO:800_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(33);
					availabilityMatrix.setSeatInRow(6);
					
					List seatRowsListTemp = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("1");
					seatRowsListTemp.add(3,new SeatRows());
					seatRowsListTemp.add(4,new SeatRows());
					seatRowsListTemp.add(5,new SeatRows());
					rowSeatMap.put("1", seatRowsListTemp);
				}
				// Rows 27 and 28 each get an empty slot at 0 and another at 5; the second insert
				// needs at least four listed seats in the row.
				if("_737:212_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(36);
					availabilityMatrix.setSeatInRow(6);
					
					List seatRowsListTemp = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("27");
					seatRowsListTemp.add(0,new SeatRows());
					seatRowsListTemp.add(5,new SeatRows());
					rowSeatMap.put("27", seatRowsListTemp);
					
					List seatRowsListTemp1 = new ArrayList<SeatRows>();
					seatRowsListTemp1 = rowSeatMap.get("28");
					seatRowsListTemp1.add(0,new SeatRows());
					seatRowsListTemp1.add(5,new SeatRows());
					rowSeatMap.put("28", seatRowsListTemp1);
				}
				
				// The matrix holds a list with this one row map, and the option wraps a list with
				// this one matrix, typed SeatMap.
				totalSeatRowsList.add(rowSeatMap);
				availabilityMatrix.setSeatRowsList(totalSeatRowsList);
				seatAvailabilityMatrixList.add(availabilityMatrix);
				seatOption.setSeatMatrixList(seatAvailabilityMatrixList);
				
				seatOption.setServiceType("SeatMap");
				onwardSeatAvailList.add(seatOption);
				if(isOnward){
					
					// When the direction already has a list, the new matrix is appended in place
					// to the matrix list of its first option; otherwise the freshly built
					// one-element list becomes the direction's list.
					if(responseBean.getOnwardSeatServiceList()!= null){
						List<SpecialServiceOption> onwardSeatAvailListTemp= new ArrayList<SpecialServiceOption>();
						List<SeatAvailabilityMatrix> seatAvailabilityMatrixListTemp =  new ArrayList<SeatAvailabilityMatrix>();
						
						onwardSeatAvailListTemp = responseBean.getOnwardSeatServiceList();
						seatAvailabilityMatrixListTemp = onwardSeatAvailListTemp.get(0).getSeatMatrixList();
						seatAvailabilityMatrixListTemp.add(availabilityMatrix);
						
						responseBean.setOnwardSeatServiceList(onwardSeatAvailListTemp);
					}else{
						responseBean.setOnwardSeatServiceList(onwardSeatAvailList);
					}
					
				}else{
					if(responseBean.getReturnSeatServiceList()!= null){
						
						List<SpecialServiceOption> returnSeatAvailListTemp= new ArrayList<SpecialServiceOption>();
						List<SeatAvailabilityMatrix> seatAvailabilityMatrixListTemp =  new ArrayList<SeatAvailabilityMatrix>();
						
						returnSeatAvailListTemp = responseBean.getReturnSeatServiceList();
						seatAvailabilityMatrixListTemp = returnSeatAvailListTemp.get(0).getSeatMatrixList();
						seatAvailabilityMatrixListTemp.add(availabilityMatrix);
						
						responseBean.setReturnSeatServiceList(returnSeatAvailListTemp);
					}else{
						responseBean.setReturnSeatServiceList(onwardSeatAvailList);
					}
				}
				
			}
		} catch (Exception e) {
			CallLog.error(LOG_NO, logStr + "Exception ::" + e);
		}
		CallLog.error(LOG_NO, logStr + "sss" + responseBean.toString());
		
		return responseBean;
		
	}
	
	

	/**
	 * Reads the session signature from a logon reply: the first child of the root element is taken
	 * as the body, then LogonResponse and its Signature text. A null or empty reply returns the
	 * bean unchanged; an absent Signature element sets the signature to null.
	 */
	public FlightLoginResponseBean parseLoginResponse(String loginResponse,FlightLoginResponseBean flightLoginResponseBean) 
	{
		String logStr = "[SpiceResponseUtil][parseLoginResponse]";
		if (loginResponse != null && loginResponse.length() > 0) 
		{
			Document spiceSignDoc = ParamMappingUtil.parseXML(loginResponse);
			Element sigRootElement = spiceSignDoc.getRootElement();
			List<Element> sigChildList = sigRootElement.getChildren();
			Iterator<Element> sigChildIt = sigChildList.iterator();
			CallLog.info(LOG_NO,logStr+"sigChildList size "+ sigChildList.size());
			sigRootElement = sigChildIt.next();
			sigRootElement = sigRootElement.getChild("LogonResponse");
			String signature = sigRootElement.getChildText("Signature");
			// The session signature is a credential, so only its presence is logged
			CallLog.info(LOG_NO,logStr+"Signature received="+(signature != null));
			flightLoginResponseBean.setSignature(signature);
		}
		return flightLoginResponseBean;
	}
	
	/**
	 * Sends the combined price itinerary request for all sell keys and returns the raw reply, or
	 * an empty string when SpiceRequestUtil yields no XML or the call throws. The request XML is
	 * logged before the emptiness check. Endpoint and SOAP action come from the Booking_URL and
	 * Iternary_URI credential keys, and parseFlightSearchResponse reads the reply with
	 * getItenaryTaxDetailForOneway.
	 */
	public String getPriceItineraryRequestResult(Map<String, String> spiceCredentials, List<String> combineSellKeyList, FlightPriceItineraryRequestBean flightPriceItineraryRequestBean, List<FlightPriceItineraryRequestBean> itinearyRequestList)
	{
		String logStr = "[SpiceResponseUtil][getPriceItineraryRequestResult]";
		String responseXML = "";
		String requestXML = spiceRequestUtil.prepareCombinedPriceItinararyRequestXml(flightPriceItineraryRequestBean,combineSellKeyList,itinearyRequestList);
		// Request Log
		CallLog.info(LOG_NO,logStr + "<---------------------------------------->");
		CallLog.info(LOG_NO,logStr + "<------3.PriceItineraryRequest REQ------->");
		CallLog.info(LOG_NO,logStr + "<---------------------------------------->");
		CallLog.info(LOG_NO,logStr + "------------------------------------------");
		CallLog.logXml(LOG_NO, "3.PriceItineraryRequest", requestXML, "");
		
		if (requestXML != null && !requestXML.isEmpty()) 
		{
			String endpointUrl = spiceCredentials.get(BOOKING_URL);
			String soapActionUri = spiceCredentials.get("Iternary_URI");
	        
			CallLog.info(LOG_NO,logStr + "EndpointUrl= " + endpointUrl + "|SoapActionUri=" + soapActionUri);
			try 
			{
				// Elapsed milliseconds of the SOAP call alone are written to log channel 100; a
				// throw skips the timing line and leaves responseXML as the empty string.
				long startTime=System.currentTimeMillis();
				responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
				
				long endTime=System.currentTimeMillis();
				long timeTaken = endTime-startTime;
				CallLog.info(100,new StringBuilder("[SPICEJET][Combined PriseItinerary]Service>>").append(timeTaken).toString());
				
				// Response Log
				CallLog.info(LOG_NO,logStr + "<---------------------------------------->");
				CallLog.info(LOG_NO,logStr + "<------3.PriceItineraryRequest RES------->");
				CallLog.info(LOG_NO,logStr + "<---------------------------------------->");
				CallLog.info(LOG_NO,logStr + "------------------------------------------");
				CallLog.logXml(LOG_NO, "3.PriceItineraryRequestReply", responseXML, "");
			}
			catch (Exception e) 
			{
				CallLog.error(LOG_NO,logStr + "Exception Inside Menthod-"+e.getMessage());
				CallLog.printStackTrace(LOG_NO,e);
			}
		}
		
		return responseXML;

    }


    /**
     * Sends the SSR availability request built from requestBean and the credentials, returning the
     * raw reply or an empty string when the request is empty or the call throws. The SOAP action
     * comes from the GetSSRAvailabilityForBooking_URI key.
     */
    public String getSSRAvailabilityForBookingRequestResult(Map<String, String> spiceCredentialsMap, RetrieveServiceQuotesRequestBean requestBean) {
        String methodName = "[SpiceResponseUtil][getSSRAvailabilityForBookingRequestResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSSRAvailabilityForBookingRequestNew(requestBean, spiceCredentialsMap);
        CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
        CallLog.info(LOG_NO, methodName + "<------6.SSRAvailabilityForBooking REQ------->");
        CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
        CallLog.info(LOG_NO, methodName + "--------------------------------------------");
        // Request XML is logged before the null and empty check, so an empty request still leaves
        // a log entry.
        CallLog.logXml(LOG_NO, "6.SSRAvailabilityForBooking", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("GetSSRAvailabilityForBooking_URI");
            CallLog.info(LOG_NO, methodName + "EndpointUrl=[" + endpointUrl + "]SoapActionUri=" + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
                CallLog.info(LOG_NO, methodName + "<------6.SSRAvailabilityForBooking RES------->");
                CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
                CallLog.info(LOG_NO, methodName + "--------------------------------------------");
                CallLog.logXml(LOG_NO, "6.SSRAvailabilityForBookingReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(LOG_NO, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(LOG_NO, e);
            }
        }
        return responseXML;
    }

    /**
     * Sends a seat availability request for one leg under the given session signature and returns
     * the raw reply, or an empty string when the request is empty or the call throws. The SOAP
     * action comes from the GetSeatAvailabilityRequest_URI key.
     */
    public String getSeatAvailabilityRequestResult(Map<String, String> spiceCredentialsMap, FlightLegs flightLeg, String signature) {
        String methodName = "[SpiceResponseUtil][getSeatAvailabilityRequestResult]";
        String responseXML = "";
        // Prepare the Spice SeatAvailabilityRequest xml
        String requestXML = spiceRequestUtil.prepareSeatAvailabilityRequest(flightLeg, signature);
        CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
        CallLog.info(LOG_NO, methodName + "<------6.2.SeatAvailabilityRequest REQ------->");
        CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
        CallLog.info(LOG_NO, methodName + "--------------------------------------------");
        CallLog.logXml(LOG_NO, "6.2.SeatAvailabilityRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("GetSeatAvailabilityRequest_URI");
            CallLog.info(LOG_NO, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
                CallLog.info(LOG_NO, methodName + "<------6.2.SeatAvailabilityRequest RES------->");
                CallLog.info(LOG_NO, methodName + "<-------------------------------------------->");
                CallLog.info(LOG_NO, methodName + "--------------------------------------------");
                CallLog.logXml(LOG_NO, "6.2.SeatAvailabilityRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(LOG_NO, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(LOG_NO, e);
            }
        }
        return responseXML;
    }

    /**
     * Sends the passenger update built from requestBean alone; the credentials map supplies only
     * the endpoint and the UpdatePassenger_URI action, and responceBean is not read. Returns the
     * raw reply or an empty string.
     */
    public String getFlightUpdatePassengerResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean) {
        String methodName = "[SpiceResponseUtil][getFlightUpdatePassengerResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSpiceUpdatePAXRequest(requestBean);
        CallLog.info(LOG_NO, methodName + "<------------------------------------------>");
        CallLog.info(LOG_NO, methodName + "<------7.UpdatePassengersRequest REQ------->");
        CallLog.info(LOG_NO, methodName + "<------------------------------------------>");
        CallLog.info(LOG_NO, methodName + "--------------------------------------------");
        CallLog.logXml(LOG_NO, "7.UpdatePassengersRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("UpdatePassenger_URI");
            CallLog.info(LOG_NO, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(LOG_NO, methodName + "<------------------------------------------>");
                CallLog.info(LOG_NO, methodName + "<------7.UpdatePassengersRequest RES------->");
                CallLog.info(LOG_NO, methodName + "<------------------------------------------>");
                CallLog.info(LOG_NO, methodName + "--------------------------------------------");
                CallLog.logXml(LOG_NO, "7.UpdatePassengersRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(LOG_NO, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(LOG_NO, e);
            }
        }
        return responseXML;
    }

    /**
     * Sends the add-payment request, passing totalFare and the credentials into the request
     * builder, and returns the raw reply or an empty string. The SOAP action comes from the
     * Addpayment_URI key.
     */
    public String getFlightPaymentBookingResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean, double totalFare) {
        String methodName = "[SpiceResponseUtil][getFlightPaymentBookingResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSpiceAddPaymentRequestXml(spiceCredentialsMap, requestBean, totalFare);
        CallLog.info(LOG_NO, methodName + "<--------------------------------------------->");
        CallLog.info(LOG_NO, methodName + "<------8.AddPaymentToBookingRequest REQ------>");
        CallLog.info(LOG_NO, methodName + "<--------------------------------------------->");
        CallLog.info(LOG_NO, methodName + "--------------------------------------------");
        CallLog.logXml(LOG_NO, "8.AddPaymentToBookingRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("Addpayment_URI");
            CallLog.info(LOG_NO, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(LOG_NO, methodName + "<--------------------------------------------->");
                CallLog.info(LOG_NO, methodName + "<------8.AddPaymentToBookingRequest RES------>");
                CallLog.info(LOG_NO, methodName + "<--------------------------------------------->");
                CallLog.info(LOG_NO, methodName + "--------------------------------------------");
                CallLog.logXml(LOG_NO, "8.AddPaymentToBookingRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(LOG_NO, methodName + " Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(LOG_NO, e);
            }
        }
        return responseXML;
    }

    /**
     * Sends the booking commit request built from the credentials and requestBean and returns the
     * raw reply or an empty string; the SOAP action comes from the BookingCommit_URI key.
     */
    public String getFlightBookingCommitResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean) {
        String methodName = "[SpiceResponseUtil][getFlightBookingCommitResult]";
        String responseXML = "";
        String requestXML = spiceRequestUtil.prepareSpiceBookingCommitRequestXml(spiceCredentialsMap, requestBean);
        CallLog.info(LOG_NO, methodName + "<--------------------------------------->");
        CallLog.info(LOG_NO, methodName + "<------9.BookingCommitRequest REQ------>");
        CallLog.info(LOG_NO, methodName + "<--------------------------------------->");
        CallLog.info(LOG_NO, methodName + "----------------------------------------");
        CallLog.logXml(LOG_NO, "9.BookingCommitRequest", requestXML, "");
        if (requestXML != null && !requestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("BookingCommit_URI");
            CallLog.info(LOG_NO, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
                CallLog.info(LOG_NO, methodName + "<--------------------------------------->");
                CallLog.info(LOG_NO, methodName + "<------9.BookingCommitRequest RES------>");
                CallLog.info(LOG_NO, methodName + "<--------------------------------------->");
                CallLog.info(LOG_NO, methodName + "----------------------------------------");
                CallLog.logXml(LOG_NO, "9.BookingCommitRequestReply", responseXML, "");
            } catch (Exception e) {
                CallLog.error(LOG_NO, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(LOG_NO, e);
            }
        }
        return responseXML;
    }

    /**
     * Sends the sell request and returns its raw reply. After the call it walks the first body
     * child to SellResponse, BookingUpdateResponseData, Success and PNRAmount, and logs BalanceDue
     * beside the onward option's total fare; the two values are only logged, not compared. A reply
     * without that path throws inside the try, is logged, and the raw reply is still returned
     * because it was assigned first.
     */
    public String getFlightSeatSellResult(Map<String, String> spiceCredentialsMap, FlightBookingRequestBean requestBean, FlightBookingResponseBean responceBean) {
        String methodName = "[SpiceResponseUtil][getFlightSeatSellResult]";
        String responseXML = "";
        // requestBean must carry an onward flight option, since its total fare is read here
        // outside the try and a missing option throws from the method.
        CallLog.info(LOG_NO, methodName + "<---------Total Fare-------------------->" + requestBean.getOnwardFlightOption().getTotalFare());
        String seatSellRequestXML = spiceRequestUtil.prepareSpiceSeatSellRequestXml(spiceCredentialsMap, requestBean);
        CallLog.logXml(LOG_NO, "4.SellRequest", seatSellRequestXML, "");
        CallLog.info(LOG_NO, methodName + "<-----------Seat sell request xml------------------->\n" + seatSellRequestXML);
        if (seatSellRequestXML != null && !seatSellRequestXML.isEmpty()) {
            String endpointUrl = spiceCredentialsMap.get("Booking_URL");
            String soapActionUri = spiceCredentialsMap.get("SellRequest_URI");
            CallLog.info(LOG_NO, methodName + "endpointUrl = " + endpointUrl + "  soapActionUri = " + soapActionUri);
            try {
                responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, seatSellRequestXML);
                CallLog.info(LOG_NO, methodName + "<-----------Seat sell responceXML------------------->\n" + responseXML);
                CallLog.logXml(LOG_NO, "4.SellRequestReply", responseXML, "");
                // The parse only feeds the balance log below; nothing parsed here changes the
                // returned string.
                Document doc = ParamMappingUtil.parseXML(responseXML);
                Element rootElement = doc.getRootElement();
                @SuppressWarnings("rawtypes")
                List bodyElements = rootElement.getChildren();
                @SuppressWarnings("rawtypes")
                Iterator bodyElmt = bodyElements.iterator();
                // The first child of the envelope holds the SellResponse
                rootElement = (Element) bodyElmt.next();
                Element sellResponseElement = rootElement.getChild("SellResponse");
                Element bookingUpdateResponseDataElement = sellResponseElement.getChild("BookingUpdateResponseData");
                Element successElement = bookingUpdateResponseDataElement.getChild("Success");
                Element pnrAmountElement = successElement.getChild("PNRAmount");
                String totalCostInSellRequestRes = pnrAmountElement.getChildText("BalanceDue");
                CallLog.info(LOG_NO, methodName + "******************SellRequest price***********************=" + totalCostInSellRequestRes);
                double costOnward = requestBean.getOnwardFlightOption().getTotalFare();
                CallLog.info(LOG_NO, methodName + "******************Booking Request price***********************=" + costOnward);
            } catch (Exception e) {
                CallLog.error(LOG_NO, methodName + "Exception Inside Menthod-" + e.getMessage());
                CallLog.printStackTrace(LOG_NO, e);
            }
        }
        return responseXML;
    }

	
	
	/**
	 * Builds one FlightLegs per Segment of a journey, taking times, stations and fare details from
	 * the segment and terminals and equipment from its Leg elements. Each segment after the first
	 * gets the wait since the previous segment's arrival. When a segment has more than one Leg,
	 * each Leg becomes a FlightLegsStop in that segment's technical stop list. Every segment needs
	 * STA and STD with a T between date and time, a FlightDesignator, at least one Fare and a Legs
	 * element, or the method throws.
	 */
	public List<FlightLegs> addflightLegsNew(Element segmentElement) {
		List<FlightLegs> flightLegsList = new ArrayList<FlightLegs>();//Contains the Legs
		String narriveDt;//Arrival Date
		String narriveTime;//Arrival Time
		String ndepartDt;//Departure Date
		String ndepartTime;//Departure Time
		// Segment order in the reply decides leg order in the result and which segment each wait
		// time is measured from.
		List segmentList = segmentElement.getChildren("Segment");
		
		CallLog.info(LOG_NO,"Going to find connecting:"+segmentList.size());
		// lgFirst and lgSecond roll forward one segment at a time so each segment is compared with
		// the one before it.
		FlightLegs lgFirst=null;
		FlightLegs lgSecond=null;
		List<FlightLegsStop> flightStopList;
		for(int z=0;z<segmentList.size();z++)
		
		{
			FlightLegs flightLegs = new FlightLegs();
			Element segmentLegListElement = (Element) segmentList.get(z);	
						
			List flightDesignatorEleList = segmentLegListElement.getChildren("FlightDesignator");//Flight designator tags
			Element segFlightDesignatorEle = (Element) flightDesignatorEleList.get(0);
			String fno = segFlightDesignatorEle.getChild("FlightNumber").getText();//FlightNo
			String carrierCode = segFlightDesignatorEle.getChild("CarrierCode").getText();//Carrier code
			String segmentSellKey = segmentLegListElement.getChildText("SegmentSellKey");//SegmentSellKey,
			String arrivalStation = segmentLegListElement.getChildText("ArrivalStation");//Arrival Station
			String departureStation = segmentLegListElement.getChildText("DepartureStation");//Departure Station
			String dateTimeA = segmentLegListElement.getChildText("STA");
			
			
			// STA is split at T into the date part and the time part; a value without a T makes
			// the [1] index throw.
			narriveDt = dateTimeA.split("T")[0];//Arrival Date
			narriveTime = dateTimeA.split("T")[1];//Arrival Time

			String dateTimeD = segmentLegListElement.getChildText("STD");
			ndepartDt = dateTimeD.split("T")[0];//Departure Date
			ndepartTime = dateTimeD.split("T")[1];//Departure Time
		
			Element flightLegsEle = segmentLegListElement.getChild("Legs");
			List flightLegList = flightLegsEle.getChildren("Leg");//Leg tags
			
					// Only the first Fare of the segment supplies booking class, fare basis, rule
					// number, fare sequence and application type.
					Element fareElement = segmentLegListElement.getChild("Fares");
					List fareElementList = fareElement.getChildren("Fare");
					
					Element fareChildElement = (Element) fareElementList.get(0);
					
					String productClass = fareChildElement.getChild("ProductClass").getText();
					String bookingClass = fareChildElement.getChild("ClassOfService").getText();
					String fareBasisCode = fareChildElement.getChild("FareBasisCode").getText();
					String ruleNumber = fareChildElement.getChild("RuleNumber").getText();
					String fareSeq = fareChildElement.getChild("FareSequence").getText();
					String fareAppType = fareChildElement.getChild("FareApplicationType").getText();
					
			CallLog.info(LOG_NO,"productClass:"+productClass+"|dateTimeA|"+dateTimeA);
			
			CallLog.info(LOG_NO,"flightLegList size:"+flightLegList.size());
			
			flightLegs.setOrigin(departureStation);
			// Station codes double as names here, unlike addflightLegs which looks the names up
			// through ParamMappingUtil.
			flightLegs.setOriginName(departureStation);
			flightLegs.setDestination(arrivalStation);
			flightLegs.setDestinationName(arrivalStation);
			flightLegs.setArrDate(narriveDt);
			flightLegs.setArrTime(narriveTime);
			flightLegs.setDepDate(ndepartDt);
			flightLegs.setDepTime(ndepartTime);	
			// Date and time are joined with a space to match the yyyy-MM-dd HH:mm:ss pattern;
			// departure 06:10:00 and arrival 08:45:00 on the same day give 2h 35m.
			flightLegs.setJourneyDuration(calculateTimeDifferenceTwoDates(ndepartDt + " " + ndepartTime,narriveDt + " " + narriveTime,"yyyy-MM-dd HH:mm:ss","Spice"));
			CallLog.info(LOG_NO,"setJourneyDurationInFlightLegs:"+calculateTimeDifferenceTwoDates(ndepartDt + " " + ndepartTime,narriveDt + " " + narriveTime,"yyyy-MM-dd HH:mm:ss","Spice"));
			
			flightLegs.setFlightNumber(fno.trim());
			flightLegs.setCarrier(carrierCode);
			flightLegs.setCarrierName("Spice");
			
			flightLegs.setSegmentSellKey(segmentSellKey);
			flightLegs.setBookingClass(bookingClass);
			// The fare basis code is stored in the rph field of the leg.
			flightLegs.setRph(fareBasisCode);
			flightLegs.setRuleNumber(ruleNumber);
			flightLegs.setFareSequence(fareSeq);
			flightLegs.setFareApplicationType(fareAppType);
			//Switching wait time is set below for the following segments
			flightLegs.setFlightSwitchingWaitingTime("");
			// Stopover count is Leg elements minus one: a segment with two Leg elements reports 1,
			// a direct one reports 0.
			flightLegs.setStopover(String.valueOf(flightLegList.size()-1));
			
			//Below code for adding single layover time
			if(z==0){
				lgFirst=flightLegs;//1st lg
				lgSecond=flightLegs;//2nd lg
			}else{
				// lgSecond still holds the previous segment's leg here, so the wait runs from its
				// arrival to this segment's departure: arrival 10:00:00 and departure 11:30:00
				// give 1h 30m.
				lgFirst=lgSecond;//1st lg
				lgSecond=flightLegs;//2nd lg


				String waitTime=calculateTimeDifferenceTwoDates(lgFirst.getArrDate()+" "+lgFirst.getArrTime(),lgSecond.getDepDate()+" "+lgSecond.getDepTime(),"yyyy-MM-dd HH:mm:ss","Spice");
				lgSecond.setFlightSwitchingWaitingTime(waitTime);
				flightLegs = lgSecond;
				CallLog.info(LOG_NO,"cpFlightLegList|flightLegT|waitTime 2:"+waitTime);
			}
			
			// With one Leg, both terminals and the equipment come from it; Terminal is appended
			// with no space, so 1 becomes 1Terminal.
			if(flightLegList.size()== 1){
			Element flightSingleLegEle = (Element) flightLegList.get(0);//Each LEG tag
			Element legInfoEle = flightSingleLegEle.getChild("LegInfo");

			String depTerminal = legInfoEle.getChild("DepartureTerminal").getText();
			String arrTerminal = legInfoEle.getChild("ArrivalTerminal").getText();
			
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

				// With several Legs, the departure terminal comes from the first Leg and the
				// arrival terminal from the last; the equipment set here from the first Leg is
				// replaced below by the last Leg's.
				Element flightSingleLegEle = (Element) flightLegList.get(0);//First LEG tag
				Element legInfoEle = flightSingleLegEle.getChild("LegInfo");

				String depTerminal = legInfoEle.getChild("DepartureTerminal").getText();
				
				flightLegs.setDepTerminal(depTerminal+"Terminal");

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
			// Every Leg of a multi-leg segment becomes a stop record with its own passenger times,
			// so the technical stop list runs in Leg order.
			if(flightLegList.size() > 1){
	// A fresh stop list per segment, so stops of different segments never mix.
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
				
				// PaxSTD and PaxSTA are split at T the same way as the segment times, and throw
				// the same way without one.
				String departDt = departureTime.split("T")[0];
				String departTime = departureTime.split("T")[1];
				
				String arriavalTime = legInfoEle.getChild("PaxSTA").getText();
				String arriveDt = arriavalTime.split("T")[0];
				String arriveTime = arriavalTime.split("T")[1];

				CallLog.info(LOG_NO,"departureTime:"+departureTime+"     departDt:"+departDt+"    departTime:"+departTime+"     arriavalTime:"+arriavalTime+"     arriveDt:"+arriveDt+"     arriveTime:"+arriveTime);
				
				String depTerminal = legInfoEle.getChild("DepartureTerminal").getText();
				// A slash in a terminal is replaced by a hyphen, but these terminal values only
				// reach the log lines.
				if(depTerminal.contains("/")){
					depTerminal = depTerminal.replaceAll("/", "-");
				}
				String arrTerminal = legInfoEle.getChild("ArrivalTerminal").getText();
				
				CallLog.info(LOG_NO,"depTerminal:"+depTerminal+"       arrTerminal:"+arrTerminal);
				
				if(arrTerminal.contains("/")){
					arrTerminal = arrTerminal.replaceAll("/", "-");
				}
				
				
				CallLog.info(LOG_NO,"1     depTerminal:"+depTerminal+"       arrTerminal:"+arrTerminal);
				
				
				// Flying time of the Leg in minutes, used only in the log line below.
				String duration = calculateTimeDifferenceNew(departureTime, arriavalTime, "yyyy-MM-dd HH:mm:ss");
				
				CallLog.info(LOG_NO,"duration:"+duration);

				CallLog.info(LOG_NO,"flightstopLegs|k:"+k);


				flightstopLegs.setArrDate(arriveDt);
				flightstopLegs.setArrTime(arriveTime);
				flightstopLegs.setDepDate(departDt);
				flightstopLegs.setDepTime(departTime);
				flightstopLegs.setOrigin(departureAirport);
				flightstopLegs.setDestination(arrivalAirport);
				
				// Per-Leg flying time in the Xh Ym form from calculateTimeDifferenceTwoDates.
				flightstopLegs.setTechStopJourneyDuration(calculateTimeDifferenceTwoDates(departDt + " " + departTime,arriveDt + " " + arriveTime,"yyyy-MM-dd HH:mm:ss","Spice"));
								
				
				// The first Leg shows no layover and names its arrival as the stop airport; later
				// Legs name their departure airport and carry the wait since the previous Leg's
				// arrival, computed like the segment wait.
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

				// Overwritten on each pass, so the segment ends with the last Leg's equipment type
				// and suffix.
				equipment = legInfoEle.getChild("EquipmentType").getText();
				equipmentSuffix = legInfoEle.getChild("EquipmentTypeSuffix").getText();
				}
			flightLegs.setTechnicalStopList(flightStopList);
			flightLegs.setEquipment(equipment);
			flightLegs.setEquipmentSuffix(equipmentSuffix);
			// Only DH8 or SUQ with an empty suffix gets the first label; every other pair,
			// including DH8 with a suffix, gets the second.
			if((equipment.equalsIgnoreCase("DH8") || equipment.equalsIgnoreCase("SUQ")) && equipmentSuffix.equalsIgnoreCase("")){
				   flightLegs.setEquipmentType("Q400");
				}else{
				   flightLegs.setEquipmentType("Boeing");
				}

			}
		// A direct journey yields one entry; a connection adds one per segment in reply order.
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
			long diff = newNextDate.getTime() - newFirstDate.getTime();
			// Whole days are removed before hours, and minutes are taken from what remains after
			// the hours: 06:10:00 to 08:45:00 is 9,300,000 ms, 0 days, 2 hours and (9,300,000 -
			// 7,200,000) / 60,000 = 35 minutes, giving 2h 35m.
			long diffDays = diff / 86400000L;
			long diffHours = (diff - diffDays * 24L * 60L * 60L * 1000L) / 3600000L;
			long diffMinutes = (diff - diffHours * 60L * 60L * 1000L) / 60000L;
			result = diffHours + "h " + diffMinutes + "m";
			return result;
		} catch (Exception e) {
			// supp only labels the log line; any parse failure, including a null date, yields 0.
			CallLog.info(LOG_NO,"[calculateTimeDifferenceTwoDates][ "+supp+"]Exception:"+e);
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
			// Every T is replaced by a space so values with a T separator fit a space pattern;
			// 06:10:00 to 08:45:00 gives 9,300,000 / 60,000 = 155 minutes.
			newFirstDate = sdf.parse(firstDate.replaceAll("T", " "));
			newNextDate = sdf.parse(nextDate.replaceAll("T", " "));
			long diff = newNextDate.getTime() - newFirstDate.getTime();
			long diffMinutes = diff / 60000L;
			result = Long.toString(diffMinutes);
			return result;
		} catch (Exception e) {
			CallLog.info(LOG_NO,"[calculateTimeDifferenceNew]Exception:"+e);
			return "0";
		}
	}
	
	/**
	 * Builds one FlightLegs per Leg element across all segments, unlike addflightLegsNew which
	 * builds one per segment. Times are cut from PaxSTD and PaxSTA: the first 19 characters, then
	 * the date from 0 to 10 and HH:mm from 11 to 16. Airport and carrier names come from
	 * ParamMappingUtil, and availableCount must parse as an int or the method throws on the first
	 * leg.
	 */
	public List<FlightLegs> addflightLegs(Element segmentElement, String availableCount, String cabinClass) {
		List<FlightLegs> flightLegsList = new ArrayList<FlightLegs>();//Contains the Legs
		List segmentList = segmentElement.getChildren("Segment");
		for(int z=0;z<segmentList.size();z++){
			Element segmentLegListElement = (Element) segmentList.get(z);
			Element flightLegsEle = segmentLegListElement.getChild("Legs");
			List flightLegList = flightLegsEle.getChildren("Leg");//Leg tags
			FlightLegs flightLegs = null;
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
				// PaxSTD or PaxSTA values shorter than 19 characters make substring throw.
				String deptime = legInfoEle.getChild("PaxSTD").getText().substring(0, 19);
				String arrtime = legInfoEle.getChild("PaxSTA").getText().substring(0, 19);
				flightLegs.setOrigin(departureStation);
				flightLegs.setDestination(arrivalStation);
				flightLegs.setOriginName(paramMappingUtil.getAirPortName(departureStation));
				flightLegs.setDestinationName(paramMappingUtil.getAirPortName(arrivalStation));
				flightLegs.setArrDate(arrtime.substring(0, 10));
				flightLegs.setDepDate(deptime.substring(0, 10));
				flightLegs.setDepTime(deptime.substring(11, 16));
				flightLegs.setArrTime(arrtime.substring(11, 16));
				flightLegs.setArrTerminal(arrivalTerminal);
				flightLegs.setDepTerminal(departureTerminal);
				// The schedule service type is stored as the booking class, and the cabin class
				// comes from the caller.
				flightLegs.setBookingClass(scheduleServiceType);
				flightLegs.setCabinClass(cabinClass);
				flightLegs.setCarrier(carrierCode);
				flightLegs.setCarrierName(paramMappingUtil.getCarrierName(carrierCode));
				flightLegs.setFlightNumber(flightNumber.trim());
				// Dates are rebuilt with a space in place of the T before CommonDateUtil computes
				// the journey duration.
				String secondDate = arrtime.substring(0, 10)+" "+arrtime.substring(11, arrtime.length());
				String firstDate = deptime.substring(0, 10)+" "+deptime.substring(11, arrtime.length());
				String format = "yyyy-MM-dd hh:mm:ss";
				flightLegs.setJourneyDuration(CommonDateUtil.calculateJourneyDuration(firstDate, format, secondDate, format));
				// The same availableCount string is stored on every leg of every segment.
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
			// Only the fare whose position equals fareIndex is used, so a segment with fewer fares
			// adds nothing. Keys K1 and K2 from two segments give K1^K2, and an empty key is
			// skipped without a separator.
			for(int j=0;j<segFareElementList.size();j++){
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
					// Each PaxFare contributes the Amount of its first BookingServiceCharge when
					// its type matches; an ADT first charge of 2500 on one segment and 1800 on the
					// next gives 4300.
					if(paxFareList != null && !paxFareList.isEmpty()){
						String baseFare = "";
						for(int z=0;z<paxFareList.size();z++){
							Element paxFareSubElement = (Element) paxFareList.get(z);
							String paxType = paxFareSubElement.getChild("PaxType").getText();
							Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
							List serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
							Element bookingServiceChargeEle = (Element) serviceChargeList.get(0);
							if(bookingServiceChargeEle != null){
								baseFare = bookingServiceChargeEle.getChildText("Amount");
							}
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
	

	//Used for Oneway Flight Itinerary
		public List<String> getSellKeyList(List<Element> journeyList) {
			// Builds one segments#fares string per journey: the segment sell keys joined with ^, a
			// #, then the first fare sell key of each segment joined with ^, so two segments give
			// S1^S2#F1^F2. Journeys without segments are skipped, and a journey whose joined keys
			// come out empty adds nothing, so list positions need not match journey positions.
			Element journeyElement;
			Element segmentElement;
			List<Element> segmentList;
			Element segmentEle;
			String segmentSellKey;
			StringBuilder clubedSegmentSellKey=null;
			StringBuilder clubedFareSellKey=null;
			Element fareElement;
			List<Element> fareElementList;
			Element fareChildElement;
			String fareSellKey;
			List<String> combineSellKeyList = new ArrayList<String>();
			int jrnyCounter;
			// Journey order in the reply decides the order of the returned strings.
			for(int i=0;i<journeyList.size();i++){
				journeyElement = journeyList.get(i);
				segmentElement = journeyElement.getChild("Segments");
				segmentList = segmentElement.getChildren("Segment");
				
				clubedSegmentSellKey=null;
				clubedFareSellKey=null;
				if(segmentList == null || segmentList.isEmpty())
					continue;
				 clubedSegmentSellKey = new StringBuilder();
				 clubedFareSellKey = new StringBuilder();
				jrnyCounter=0;
				
				for(Iterator iterator = segmentList.iterator(); iterator.hasNext();){
					segmentEle=(Element)iterator.next();
					
					segmentSellKey=segmentEle.getChild("SegmentSellKey").getText();
					fareElement=segmentEle.getChild("Fares");
					fareElementList=fareElement.getChildren("Fare");
					fareSellKey="";
					// A segment without fares contributes an empty fare key but still gets its ^
					// separator.
					if(fareElementList!=null && !fareElementList.isEmpty()){
						fareChildElement=fareElementList.get(0);
						fareSellKey=fareChildElement.getChild("FareSellKey").getText();
					}
					if(jrnyCounter==0){
						clubedSegmentSellKey.append(segmentSellKey);
						clubedFareSellKey.append(fareSellKey);
					}else{
						clubedSegmentSellKey.append("^").append(segmentSellKey);
						clubedFareSellKey.append("^").append(fareSellKey);
					}
					jrnyCounter++;
							
				}
				if(!clubedSegmentSellKey.toString().isEmpty()	&& !clubedFareSellKey.toString().isEmpty())
					combineSellKeyList.add(	clubedSegmentSellKey.toString()	+ "#"	+ clubedFareSellKey.toString());
			}
			return combineSellKeyList;
		}
		
	/**
	 * Same key building as getSellKeyList, and for each journey that yields a key also a
	 * FlightPriceItineraryRequestBean with the first segment's departure station, STD, arrival
	 * station and flight number plus both joined keys. Returns a raw map whose combineSellKeyList
	 * and itinearyRequestList entries parseFlightSearchResponse reads back by those names, with
	 * both lists in the same journey order.
	 */
	public Map getKeyAndItinearyReqMap(List<Element> journeyList) {
		Map keyAndItinearyReqMap = new HashMap();
		Element journeyElement;
		Element segmentElement;
		List<Element> segmentList;
		Element segmentEle;
		String segmentSellKey;
		StringBuilder clubedSegmentSellKey=null;
		StringBuilder clubedFareSellKey=null;
		Element fareElement;
		List<Element> fareElementList;
		Element fareChildElement;
		String fareSellKey;
		List<String> combineSellKeyList = new ArrayList<String>();
		List<FlightPriceItineraryRequestBean> itinearyRequestList = new ArrayList<FlightPriceItineraryRequestBean>();
		int jrnyCounter;
		for(int i=0;i<journeyList.size();i++){
			journeyElement = journeyList.get(i);
			
			segmentElement = journeyElement.getChild("Segments");
			segmentList = segmentElement.getChildren("Segment");
			
			clubedSegmentSellKey=null;
			clubedFareSellKey=null;
			if(segmentList == null || segmentList.isEmpty())
				continue;
			 clubedSegmentSellKey = new StringBuilder();
			 clubedFareSellKey = new StringBuilder();
			jrnyCounter=0;
			
			String departureStation = "";
			String departureTime ="";
			String arrivalStation = "";
			String flightNo = "";
			for(Iterator iterator = segmentList.iterator(); iterator.hasNext();){
				segmentEle=(Element)iterator.next();
				
				segmentSellKey=segmentEle.getChild("SegmentSellKey").getText();
				fareElement=segmentEle.getChild("Fares");
				fareElementList=fareElement.getChildren("Fare");
				fareSellKey="";
				if(fareElementList!=null && !fareElementList.isEmpty()){
					fareChildElement=fareElementList.get(0);
					fareSellKey=fareChildElement.getChild("FareSellKey").getText();
				}
				if(jrnyCounter==0){
					clubedSegmentSellKey.append(segmentSellKey);
					clubedFareSellKey.append(fareSellKey);
				}else{
					clubedSegmentSellKey.append("^").append(segmentSellKey);
					clubedFareSellKey.append("^").append(fareSellKey);
				}
				jrnyCounter++;
						
				// Only the first segment fills these, because departureStation stays non-empty
				// once it is set.
				if(departureStation.isEmpty()) {
					departureStation = segmentEle.getChildText("DepartureStation");
					departureTime = segmentEle.getChildText("STD");
					arrivalStation = segmentEle.getChildText("ArrivalStation");
					flightNo = segmentEle.getChild("FlightDesignator").getChildText("FlightNumber");
				}
			}
			// The key string and the request bean are added together, so both lists stay the same
			// length and order.
			if(!clubedSegmentSellKey.toString().isEmpty()	&& !clubedFareSellKey.toString().isEmpty()) {
				combineSellKeyList.add(	clubedSegmentSellKey.toString()	+ "#"	+ clubedFareSellKey.toString());
				FlightPriceItineraryRequestBean priceItineraryRequestBean = new FlightPriceItineraryRequestBean();
				priceItineraryRequestBean.setDepartureStation(departureStation);
				priceItineraryRequestBean.setDepartureTime(departureTime);
				priceItineraryRequestBean.setArrivalStation(arrivalStation);
				priceItineraryRequestBean.setFlightNo(flightNo);
				
				priceItineraryRequestBean.setFareSellKey(clubedFareSellKey.toString());
				priceItineraryRequestBean.setJourneySellKey(clubedSegmentSellKey.toString());
				itinearyRequestList.add(priceItineraryRequestBean);
			}
		}
		keyAndItinearyReqMap.put("combineSellKeyList", combineSellKeyList);
		keyAndItinearyReqMap.put("itinearyRequestList", itinearyRequestList);
		return keyAndItinearyReqMap;
	}

	//Used for One way Search Only
	public List<FlightOption> parseFlightSearchResponse(Map<String, String> spiceCredentials,String signature, String flightSearchResponse,FlightSearchRequestBean flightReqBean) throws Exception{

		// Turns a one-way availability reply into FlightOptions, one per journey that prices. It
		// builds the sell key strings, prices every journey in one price itinerary call, and reads
		// per-journey tax maps with getItenaryTaxDetailForOneway. Each journey then gets its first
		// fare's base fares, taxes multiplied by passenger counts, refund text, legs and an option
		// key; a journey with no matching tax map is dropped. A reply with no journeys gives an
		// empty list.
		String logStr = "[SpiceResponseUtil][parseFlightSearchResponse]";
		List<FlightOption> flightOptionList = null;
		String baseFare = null;
		Document spiceDocument = ParamMappingUtil.parseXML(flightSearchResponse);
		FlightOption flightOption = null;
		
		if(spiceDocument!=null){
			flightOptionList = new ArrayList<FlightOption>();
			String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket/JourneyDateMarket/Journeys/Journey";
			XPath xPath = XPath.newInstance(expression);
			List<Element> journeyList = xPath.selectNodes(spiceDocument);
			// With no journeys no price call is made and the list stays empty.
			if(journeyList!=null && !journeyList.isEmpty()){
				CallLog.info(LOG_NO, logStr + " Journey Size = "+journeyList.size());
			
			List<String> combineSellKeyList = null;
			List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
			// with infants the price itinerary request also needs per journey details
			if(flightReqBean.getNoOfInfants() > 0) {
				Map keyAndItinearyReqMap = getKeyAndItinearyReqMap(journeyList);
				combineSellKeyList = (List<String>) keyAndItinearyReqMap.get("combineSellKeyList");
				itinearyRequestList = (List<FlightPriceItineraryRequestBean>) keyAndItinearyReqMap.get("itinearyRequestList");
			}
			
			// Without infants the plain key list is built here; both paths join the keys
			// identically.
			if(combineSellKeyList == null)
				combineSellKeyList = getSellKeyList(journeyList);
			for(int i=0;i<combineSellKeyList.size();i++)
				CallLog.info(LOG_NO, logStr + (i+1)+ "=" +combineSellKeyList.get(i));
			
			// One request bean carries the signature, passenger counts, an empty promocode and the
			// preferred currency; the sell keys and per-journey beans travel as separate
			// arguments.
			FlightPriceItineraryRequestBean priceItineraryRequestBean = new FlightPriceItineraryRequestBean();
			priceItineraryRequestBean.setSignature(signature);
			
			priceItineraryRequestBean.setNoOfAdult(flightReqBean.getNoOfAdults());
			priceItineraryRequestBean.setNoOfChild(flightReqBean.getNoOfChilds());
			priceItineraryRequestBean.setNoOfInfants(flightReqBean.getNoOfInfants());
			
			priceItineraryRequestBean.setPromocode("");
			priceItineraryRequestBean.setCurrencyCode(flightReqBean.getPreferedCurrency());
			
			// One call prices every journey together; its reply is read once into
			// journeyTaxMapping and reused for every journey below.
			String priceIternaryResponseXml = getPriceItineraryRequestResult(spiceCredentials,combineSellKeyList, priceItineraryRequestBean,itinearyRequestList);
			// Keys of this map are ^-joined SegmentSellKeys, a #, and ^-joined FareSellKeys from
			// the priced reply; an empty or failed reply gives an empty map, so every journey
			// below is skipped.
			Map<String,Map<String,String>> journeyTaxMapping = getItenaryTaxDetailForOneway(priceIternaryResponseXml); 
			
			for(int i=0;i<journeyList.size();i++){
				
				Element journeyElement = journeyList.get(i);
				Element segmentElement = journeyElement.getChild("Segments");
				List segmentList = segmentElement.getChildren("Segment");
				if(segmentList==null || !segmentList.isEmpty()){
				
					String journeySellKey = journeyElement.getChild("JourneySellKey").getText();
					
					// Origin comes from the first segment and destination from the last, so a
					// connection reports its end points rather than the stop.
					Element firstSegmentElement = (Element)segmentList.get(0);
					Element lastSegmentElement = (Element)segmentList.get(segmentList.size()-1);
					
					firstSegmentElement.getChild("SegmentSellKey").getText();
					String origin =firstSegmentElement.getChild("DepartureStation").getText();
					String destination =lastSegmentElement.getChild("ArrivalStation").getText();
					String departure =firstSegmentElement.getChild("STD").getText();
					// The time part of STD after the T is used only for logging here.
					String departureTime =departure.split("T")[1];
					String flightNumber = firstSegmentElement.getChild("FlightDesignator").getChild("FlightNumber").getText();
					
					// The International text goes through getStringParameter with false as its
					// fallback, and the option is marked domestic when the parsed flag is false.
					boolean internationalFlag=Boolean.parseBoolean(ParamMappingUtil.getStringParameter(firstSegmentElement.getChild("International").getText(),"false"));
				
					CallLog.info(LOG_NO,logStr+" departureTime = "+departureTime);
					CallLog.info(LOG_NO,logStr+" flightNumber = "+flightNumber+"|internationalFlag="+internationalFlag);
					
					Element fareElement = firstSegmentElement.getChild("Fares");
					List fareElementList = fareElement.getChildren("Fare");
				
					// A journey whose first segment has no fares produces no option.
					if(fareElementList!=null && !fareElementList.isEmpty()){
						
						Element fareChildElement = (Element)fareElementList.get(0);
						flightOption = new FlightOption();
						/* holds the Spice fareSellKey and JourneySellKey */
						SpiceFlightOptionDetails spiceFlightOptionDetails = new SpiceFlightOptionDetails();
						flightOption.setServiceVendor("Spice");
						flightOption.setOrigin(origin);
						flightOption.setDestination(destination);
						flightOption.setDomestic(!internationalFlag);
					
						FlightFare flightFare = new FlightFare();
					
							double TATax=0.0;
						
						fareChildElement.getChild("CarrierCode").getText();
						fareChildElement.getChild("RuleNumber").getText();
					
						String fareBasisCode = fareChildElement.getChild("FareBasisCode").getText();
						// The first character of the fare basis code becomes the fare type.
						String adultFareBasisCode  = fareBasisCode.substring(0,1);
						fareChildElement.getChild("ClassOfService").getText();
						String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
						fareChildElement.getChild("OriginalClassOfService").getText();
						String productClass = fareChildElement.getChild("ProductClass").getText();
						String fareSellKey = fareChildElement.getChild("FareSellKey").getText();	
						fareChildElement.getChild("AvailableCount").getText();
					
						// y is the fare position used for both the joined fare key and the base
						// fares; it is fixed at 0, the same fare the PaxFares below come from.
						int y = 0;
						// The first fare's own sell key is replaced by the key joined over all
						// segments, which is what the tax lookup and SpiceFlightOptionDetails
						// carry.
						fareSellKey = getClubedFareSellKey(segmentList,y);
					
						Element paxFareElement = fareChildElement.getChild("PaxFares");	
						List paxFareList = paxFareElement.getChildren("PaxFare");
						
						/*Code to add Tax details*/
						CallLog.info(2,"3."+i+"journeySellKey+#+fareSellKey-" + journeySellKey+"#"+fareSellKey);
						// A null result here, when no priced journey matches the key, skips
						// this journey.
						Map<String, String> taxDetailsMap = journeyTaxMapping.get(journeySellKey+"#"+fareSellKey);
						// The lookup pairs the journey's JourneySellKey with the joined fare keys,
						// so a journey is found only when its JourneySellKey text equals the
						// ^-joined SegmentSellKeys that getItenaryTaxDetailForOneway read from the
						// priced reply.
						CallLog.info(2,"3."+i+"taxDetailsMap-" + taxDetailsMap);
						if(taxDetailsMap == null)
							continue;
						
						String taxCodeName = null;
						String taxAmtValue = null;
						
						// Keys look like ADT_ plus a charge code; each per-type total sums its
						// prefix, with INF_INFT held apart as the infant base fare. ADT_X1 500 and
						// ADT_X2 150 make an adult tax of 650 per adult.
						Set keySet = taxDetailsMap.keySet();
						Iterator iterator = keySet.iterator();
						
						FlightTaxBreakup flightTaxBreakup = null;
						
						List<FlightTaxBreakup> adtTaxBreakupList = new ArrayList<FlightTaxBreakup>();
						List<FlightTaxBreakup> chdTaxBreakupList = new ArrayList<FlightTaxBreakup>();
						List<FlightTaxBreakup> infTaxBreakupList = new ArrayList<FlightTaxBreakup>();
						double adultTotalTaxAmt = 0;
						double childTotalTaxAmt = 0;
						double infantTotalTaxAmt = 0;
						
						double infantBaseFareAmt = 0;
						
						while(iterator.hasNext()){
					
							flightTaxBreakup = new FlightTaxBreakup();
							
							taxCodeName = (String) iterator.next();
							taxAmtValue = taxDetailsMap.get(taxCodeName);
							
							flightTaxBreakup.setTaxAmount(Double.parseDouble(taxAmtValue));
							flightTaxBreakup.setTaxCode(taxCodeName);
							
							if(taxCodeName.startsWith("ADT_")){
								adtTaxBreakupList.add(flightTaxBreakup);
								adultTotalTaxAmt = adultTotalTaxAmt + Double.parseDouble(taxAmtValue);
							}
							if(taxCodeName.startsWith("CHD_")){
								chdTaxBreakupList.add(flightTaxBreakup);
								childTotalTaxAmt = childTotalTaxAmt + Double.parseDouble(taxAmtValue);
							}
							if(taxCodeName.startsWith("INF_")){
								// INF_INFT carries the infant base fare, not a tax
								if(taxCodeName.equals("INF_INFT")){
									infantBaseFareAmt = Double.parseDouble(taxAmtValue);
								}else {
									infTaxBreakupList.add(flightTaxBreakup);
									infantTotalTaxAmt = infantTotalTaxAmt + Double.parseDouble(taxAmtValue);
								}
							}
						}
						Element bookingServiceChargeEle;
						String currencyCode = "";
						// Base fares are set per passenger type from getClubedBaseFare over all
						// segments and are not multiplied by the counts, while the tax totals are.
						for(int z=0;z<paxFareList.size();z++){
							
							Element paxFareSubElement = (Element)paxFareList.get(z);
						
							String paxType = paxFareSubElement.getChild("PaxType").getText();
							
							Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
							List serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
							
							bookingServiceChargeEle = (Element)serviceChargeList.get(0);
							
							if(bookingServiceChargeEle!=null)
								baseFare = bookingServiceChargeEle.getChildText("Amount");
							 // The currency of the last PaxFare's first charge is kept for the
							 // fare and for the fallback infant fare.
							 currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
							
							if(paxType.equals("ADT")){
								flightFare.setAdultBaseFare(getClubedBaseFare(segmentList,paxType,y));
								// Example: 650 per adult with 2 adults gives an adult tax of 1300.
								flightFare.setAdultTax(adultTotalTaxAmt*flightReqBean.getNoOfAdults());
								flightFare.setPaxAdtTaxBreakup(adtTaxBreakupList);
							}
							if(paxType.equals("CHD")){
								flightFare.setChildBaseFare(getClubedBaseFare(segmentList,paxType,y));
								flightFare.setChildTax(childTotalTaxAmt*flightReqBean.getNoOfChilds());
								flightFare.setPaxChdTaxBreakup(chdTaxBreakupList);
							}
						}
						
						// Infant amounts are filled only when adults are present. The INF_INFT
						// value is multiplied by the infant count; when it is 0 the fixed fallback
						// from getInfantFare is used, with the currencyRate credential parsed as a
						// double.
						if(flightReqBean.getNoOfAdults() > 0) {
							if(infantBaseFareAmt > 0.0d) {
								flightFare.setInfantBaseFare(infantBaseFareAmt*flightReqBean.getNoOfInfants());
							} else {
								flightFare.setInfantBaseFare(getInfantFare(flightOption.isDomestic(), currencyCode, Double.parseDouble(spiceCredentials.get("currencyRate")))*flightReqBean.getNoOfInfants());
							}
							
							flightFare.setInfantTax(infantTotalTaxAmt*flightReqBean.getNoOfInfants());
							flightFare.setPaxInfTaxBreakup(infTaxBreakupList);
						}
						
						// Example: base 4300 + 0 + 1262 and tax 1300 + 0 + 0 give a net of 6862,
						// which also becomes the option's total fare.
						double totalBaseFare = flightFare.getAdultBaseFare()+ flightFare.getChildBaseFare() + flightFare.getInfantBaseFare();
						flightFare.setTotalBaseFare(totalBaseFare);
						
						flightFare.setTotalTax(flightFare.getAdultTax() + flightFare.getChildTax() + flightFare.getInfantTax());
						
						flightFare.setTotalNet(flightFare.getTotalBaseFare() + flightFare.getTotalTax());
					
						flightFare.setCabinClass(flightReqBean.getCabinClass());
						flightFare.setCurrency(currencyCode);
					
						flightFare.setRefundableInfo(getRefundableInfo(productClass,fareClassOfService,fareBasisCode));
						flightFare.setFareTypeCode(fareBasisCode);
						flightFare.setFareType(adultFareBasisCode);
						flightFare.setFareClass(fareClassOfService);
						flightFare.setFareSellKey(fareSellKey);
						flightOption.setFlightFare(flightFare);
						
						// Legs come from addflightLegsNew over the same Segments element, so a
						// connection has one FlightLegs per segment.
						flightOption.setFlightlegs(addflightLegsNew(segmentElement));
						List<FlightLegs> flightLegT = flightOption.getFlightlegs();
						CallLog.info(LOG_NO,logStr+"addflightLegs|addflightLegs|addflightLegs="+flightOption.getFlightlegs().size());
						
						String legKey="";
						// Each leg adds
						// origin|depDate|carrier|flightNo|fareBasis|arrDate|destination, legs are
						// joined with _, and the option key puts the trip type and a | in front.
						for(int j=0;j<=flightLegT.size()-1;j++){
							if(j>0)
								legKey=legKey+"_";
							legKey=legKey+flightLegT.get(j).getOrigin()+"|"+flightLegT.get(j).getDepDate()+"|"+flightLegT.get(j).getCarrier()+"|"+flightLegT.get(j).getFlightNumber()+"|"+fareBasisCode+"|"+flightLegT.get(j).getArrDate()+"|"+flightLegT.get(j).getDestination();
						}
						
						flightOption.setFlightOptionKey(flightReqBean.getTripType()+"|"+legKey);
						
						flightOption.setTotalFare(flightFare.getTotalNet());
						
						spiceFlightOptionDetails.setFareSellKey(fareSellKey);
						spiceFlightOptionDetails.setJourneySellKey(journeySellKey);
						
						flightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
						
						// Connecting points and stops are both legs minus one; total duration runs
						// from the first departure to the last arrival in minutes, so waits
						// between segments are included.
						if(flightLegT!=null && !flightLegT.isEmpty())
						{
							flightOption.setNoOfConnectingPoints(flightLegT.size()-1);
							FlightLegs fgtf =flightLegT.get(0);
							FlightLegs fgtl =flightLegT.get(flightLegT.size()-1);
							flightOption.setTotalJourneyDuration(calculateTimeDifferenceNew(fgtf.getDepDate()+ " "+fgtf.getDepTime(), fgtl.getArrDate()+ " "+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"));
						}
							// Marketing and plating carrier are a fixed literal rather than values
							// read from the reply.
							flightOption.setMarketingCarrier("SG");
							flightOption.setPlatingCarrier("SG");
							flightOption.setNoOfTotalStops(flightLegT.size()-1);
							// PccID comes from the credentials map and marks which account ran the
							// search.
							flightOption.setSearchPCCId(spiceCredentials.get("PccID"));
							flightOptionList.add(flightOption);
					}	
				}
			}
			
		} 
			
		}
		CallLog.info(LOG_NO,logStr + "Flight Option Size=" + flightOptionList.size());
		
		return flightOptionList;
	}

	/**
	 * 
	 * @param iternaryResponse
	 *            xml response
	 * @return Map containing segmentKey & fareSellKey and tax map
	 */
	public Map<String, Map<String, String>> getItenaryTaxDetailForOneway(
			String iternaryResponse) {
		// For each priced journey, sums every charge of the first Fare of every segment by
		// PAXTYPE_CHARGECODE, then adds the INFT fee charges of the first adult passenger that has
		// one under INF_ codes. Each journey's map is stored under its ^-joined SegmentSellKeys, a
		// #, and its ^-joined FareSellKeys. Amounts are formatted with #.##, so 100.5 plus 20.25
		// is stored as 120.75 and 10.0 as 10. An exception is logged and the mappings built so far
		// are returned.
		String logStr = "[SpiceResponseUtil][getItenaryTaxDetailForOneway]";
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		Map<String, Map<String, String>> journeyTaxMapping = new HashMap<String, Map<String, String>>();
		try {
			// Get iternary response xml and create xml document object
			Document iteneraryDocument = ParamMappingUtil
					.parseXML(iternaryResponse);
			// Expression as string
			String jrnyListExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey";
			XPath jrnyListPath = XPath.newInstance(jrnyListExpression);
			List<Element> journeyList = jrnyListPath
					.selectNodes(iteneraryDocument);
			if (journeyList != null && !journeyList.isEmpty()) {
				for (int i = 0; i < journeyList.size(); i++) {
					// A fresh map per journey keeps one journey's charges from mixing into
					// another's.
					Map<String, String> taxDetail = new HashMap<String, String>();
					Element jrnyElement = journeyList.get(i);
					jrnyElement.getChildText("JourneySellKey");
					Element segmentsEle = jrnyElement.getChild("Segments");
					List<Element> segmentList = segmentsEle
							.getChildren("Segment");
					int segCounter = 0;
					StringBuilder clubedSegmentSellKey = null;
					StringBuilder clubedFareSellKey = null;
					if (segmentList != null && !segmentList.isEmpty()) {
						clubedSegmentSellKey = new StringBuilder();
						clubedFareSellKey = new StringBuilder();
						for (Iterator iterator2 = segmentList.iterator(); iterator2
								.hasNext();) {
							Element segmentEle = (Element) iterator2.next();
							String segmentSellKey = segmentEle
									.getChildText("SegmentSellKey");
							String fareSellKey = "";
							// Only the first Fare of each segment is read, whatever the number of
							// fares it lists.
							if (segmentEle.getChild("Fares").getChild("Fare")
									.getChild("PaxFares").getChildren("PaxFare") != null) {
								List<Element> paxFareList = segmentEle.getChild("Fares")
										.getChild("Fare")
										.getChild("PaxFares")
										.getChildren("PaxFare");
								Element fareEle = segmentEle.getChild("Fares")
										.getChild("Fare");
								fareSellKey = fareEle
										.getChildText("FareSellKey");
								for (Iterator iterator3 = paxFareList
										.iterator(); iterator3.hasNext();) {
									Element paxFareEle = (Element) iterator3.next();
									String paxType = paxFareEle.getChildText("PaxType");
									List<Element> bookingServiceChargeList = paxFareEle
											.getChild("ServiceCharges")
											.getChildren("BookingServiceCharge");
									for (Iterator iterator4 = bookingServiceChargeList
											.iterator(); iterator4.hasNext();) {
										Element serviceChargeEle = (Element) iterator4
												.next();
										String chargeCode = serviceChargeEle
												.getChildText("ChargeCode");
										String taxAmount = serviceChargeEle
												.getChildText("Amount");
										// Charges without a ChargeCode are ignored; a repeated key
										// is summed, so two segments each charging ADT X1 50 give
										// ADT_X1 100.
										if (chargeCode != null
												&& !chargeCode.isEmpty()) {
											String previousKeyValue = taxDetail
													.get(paxType + "_"
															+ chargeCode);
											if (previousKeyValue != null) {
												double interMediateTax = Double
														.parseDouble(previousKeyValue)
														+ Double.parseDouble(ParamMappingUtil
																.getStringParameter(
																		taxAmount,
																		"0"));
												taxDetail
														.put(paxType
																+ "_"
																+ chargeCode,
																twoDForm.format(interMediateTax));
											} else {
												taxDetail
														.put(paxType
																+ "_"
																+ chargeCode,
																twoDForm.format(Double.parseDouble(ParamMappingUtil
																		.getStringParameter(
																				taxAmount,
																				"0"))));
											}
										}
									}

								}

							}

							// Keys are joined in segment order as getSellKeyList joins them, so S1
							// and S2 with fares F1 and F2 give S1^S2#F1^F2.
							if (segCounter == 0) {
								clubedSegmentSellKey.append(segmentSellKey);
								clubedFareSellKey.append(fareSellKey);
							} else {
								clubedSegmentSellKey.append("^").append(
										segmentSellKey);
								clubedFareSellKey.append("^").append(
										fareSellKey);
							}
							segCounter++;
						}

						// Passengers are read from the whole booking on every journey pass, so the
						// same infant fee is added to every journey's map.
						XPath passengerListPath = XPath
								.newInstance("/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger");
						List<Element> passengerList = passengerListPath
								.selectNodes(iteneraryDocument);
						if (passengerList != null && !passengerList.isEmpty()) {
							// infantPaxFeeEle survives across passengers so the outer loop stops
							// as soon as one adult with an INFT fee is found.
							Element infantPaxFeeEle = null;
							for (Iterator iterator1 = passengerList.iterator(); iterator1
									.hasNext();) {
								Element passenger = (Element) iterator1.next();
								String paxType = passenger
										.getChild("PassengerTypeInfos")
										.getChild("PassengerTypeInfo")
										.getChildText("PaxType");
								Element passengerFeeEle;
								List<Element> passengerFeeList = passenger
										.getChild("PassengerFees").getChildren(
												"PassengerFee");
								if (passengerFeeList != null
										&& !passengerFeeList.isEmpty()) {
									for (Iterator iterator = passengerFeeList
											.iterator(); iterator.hasNext();) {
										passengerFeeEle = (Element) iterator
												.next();
										// Only ADT passengers are searched; the first one with an
										// INFT fee supplies every infant charge.
										if (passengerFeeEle.getChildText(
												"FeeCode").equals("INFT")
												&& paxType.equals("ADT")) {
											infantPaxFeeEle = passengerFeeEle;
											break;
										}
									}

								}
								if (infantPaxFeeEle != null)
									break;
							}

							if (infantPaxFeeEle != null) {
								List<Element> serviceFeeList = infantPaxFeeEle
										.getChild("ServiceCharges").getChildren(
												"BookingServiceCharge");
								for (Iterator iterator1 = serviceFeeList
										.iterator(); iterator1.hasNext();) {
									Element serviceFeeEle = (Element) iterator1
											.next();
									String chargeCode = serviceFeeEle
											.getChildText("ChargeCode");
									String paxType = "INF";
									// Infant fee charges are stored as INF_ plus their ChargeCode;
									// the callers treat an INF_INFT entry as the infant base fare
									// and every other INF_ entry as infant tax.
									double taxAmount = Double.parseDouble(ParamMappingUtil
											.getStringParameter(
													serviceFeeEle
															.getChildText("Amount"),
													"0"));
									String previousKeyValue = taxDetail
											.get(paxType + "_" + chargeCode);
									if (previousKeyValue != null) {
										double interMediateTax = Double
												.parseDouble(previousKeyValue)
												+ taxAmount;
										taxDetail
												.put(paxType + "_" + chargeCode,
														twoDForm.format(interMediateTax));
									} else {
										taxDetail.put(
												(paxType + "_" + chargeCode),
												twoDForm.format(taxAmount));
									}
								}

							}
						}
						// A journey without segments gets no entry, so its price lookup misses and
						// the caller drops it.
						journeyTaxMapping.put(clubedSegmentSellKey.toString()
								+ "#" + clubedFareSellKey.toString(), taxDetail);
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(LOG_NO, logStr
					+ "Exception :: error cause = " + e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		CallLog.info(LOG_NO, logStr
				+ "journeyTaxMapping= " + journeyTaxMapping);
		return journeyTaxMapping;
	}

	/**
	 * 
	 * @param iternaryResponse
	 *            xml response
	 * @return taxDetail
	 */
	public Map<String, String> getItenaryTaxDetail(String iternaryResponse) {
		// Builds one flat tax map for the whole priced reply: charges of the first PaxFare of
		// every fare are summed as ADT_, of the second PaxFare as CHD_, and the INFT fee charges
		// of the first passenger as INF_. Amount and ChargeCode nodes are paired by position, so
		// both lists must come in the same order and length. An exception is logged and the map
		// built so far is returned.
		String logStr = "[SpiceResponseUtil][getItenaryTaxDetail]";
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		HashMap<String, String> taxDetail = new HashMap<String, String>();
		List taxAmountList;
		List taxNameList;
		XPath taxNamePath;
		XPath taxAmountPath;
		try {
			// Get iternary response xml and create xml document object
			Document iteneraryDocument = ParamMappingUtil
					.parseXML(iternaryResponse);
			// Expression as string
			String taxAmountExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge/Amount";
			String taxNameExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge/ChargeCode";
			taxAmountPath = XPath.newInstance(taxAmountExpression);
			taxNamePath = XPath.newInstance(taxNameExpression);

			// Select all tax value node
			taxAmountList = taxAmountPath.selectNodes(iteneraryDocument);
			taxNameList = taxNamePath.selectNodes(iteneraryDocument);
			// Traverse Iternary
			for (int i = 0; i <= taxAmountList.size() - 1; i++) {
				Element amountElement = (Element) taxAmountList.get(i);
				Element nameElement = (Element) taxNameList.get(i);
				String tax = amountElement.getText().trim();
				String taxLevelName = nameElement.getText().trim();
				double interMediateTax = 0;
				String previousKeyValue = "";
				// Blank charge codes skip their amount; repeated codes are summed and re-formatted
				// with #.##.
				if (taxLevelName == null || taxLevelName.equals("")) {
					continue;
				}
				// Else fill tax key-pair
				else {
					previousKeyValue = taxDetail.get("ADT_" + taxLevelName);
					if (previousKeyValue != null) {
						interMediateTax = Double.parseDouble(previousKeyValue)
								+ Double.parseDouble(tax);
						taxDetail.put("ADT_" + taxLevelName,
								twoDForm.format(interMediateTax));
					} else {
						taxDetail.put("ADT_" + taxLevelName,
								twoDForm.format(Double.parseDouble(tax)));
					}
				}
			}

			// Expression as string
			taxAmountExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[2]/ServiceCharges/BookingServiceCharge/Amount";
			// The second PaxFare is taken as the child fare by its position, not by its PaxType.
			taxNameExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey/Segments/Segment/Fares/Fare/PaxFares/PaxFare[2]/ServiceCharges/BookingServiceCharge/ChargeCode";
			taxAmountPath = XPath.newInstance(taxAmountExpression);
			taxNamePath = XPath.newInstance(taxNameExpression);

			// Select all tax value node
			taxAmountList = taxAmountPath.selectNodes(iteneraryDocument);
			taxNameList = taxNamePath.selectNodes(iteneraryDocument);
			// Traverse Iternary
			for (int i = 0; i <= taxAmountList.size() - 1; i++) {
				Element amountElement = (Element) taxAmountList.get(i);
				Element nameElement = (Element) taxNameList.get(i);
				String tax = amountElement.getText().trim();
				String taxLevelName = nameElement.getText().trim();
				double interMediateTax = 0;
				String previousKeyValue = "";
				if (taxLevelName == null || taxLevelName.equals("")) {
					continue;
				}
				// Else fill tax key-pair
				else {
					previousKeyValue = taxDetail.get("CHD_" + taxLevelName);
					if (previousKeyValue != null) {
						interMediateTax = Double.parseDouble(previousKeyValue)
								+ Double.parseDouble(tax);
						taxDetail.put("CHD_" + taxLevelName,
								twoDForm.format(interMediateTax));
					} else {
						taxDetail.put("CHD_" + taxLevelName,
								twoDForm.format(Double.parseDouble(tax)));
					}
				}
			}

			// Expression as string
			taxAmountExpression = "/Envelope//Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount";
			taxNameExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode";
			// ChargeType nodes are paired with the amounts by position as well.
			String chargeTypeExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType";
			// Expression as object
			taxAmountPath = XPath.newInstance(taxAmountExpression);
			taxNamePath = XPath.newInstance(taxNameExpression);
			XPath chargeTypePath = XPath.newInstance(chargeTypeExpression);

			// Select all tax value node
			taxAmountList = taxAmountPath.selectNodes(iteneraryDocument);
			taxNameList = taxNamePath.selectNodes(iteneraryDocument);
			List chargeTypeList = chargeTypePath.selectNodes(iteneraryDocument);

			// Traverse Iternary
			for (int i = 0; i <= taxAmountList.size() - 1; i++) {
				Element amountElement = (Element) taxAmountList.get(i);
				Element nameElement = (Element) taxNameList.get(i);
				Element chargeTypeElement = (Element) chargeTypeList.get(i);

				String tax = amountElement.getText().trim();
				String taxLevelName = nameElement.getText().trim();
				String chargeType = chargeTypeElement.getText().trim();

				double interMediateTax = 0;
				String previousKeyValue = "";
				if (taxLevelName == null || taxLevelName.equals("")) {
					continue;
				}
				// Else fill tax key-pair
				else {
					previousKeyValue = taxDetail.get("INF_" + taxLevelName);
					if (previousKeyValue != null) {
						interMediateTax = Double.parseDouble(previousKeyValue)
								+ Double.parseDouble(tax);
						taxDetail.put("INF_" + taxLevelName,
								twoDForm.format(interMediateTax));
					} else {
						taxDetail.put("INF_" + taxLevelName,
								twoDForm.format(Double.parseDouble(tax)));
					}

					// An IncludedTax charge is taken back out of INF_INFT: INF_INFT 1500 with an
					// included charge of 200 becomes 1300. This needs INF_INFT already stored by
					// an earlier charge; otherwise get returns null, toString throws, and the
					// catch ends the loop.
					if (chargeType.equalsIgnoreCase("IncludedTax")) {
						double baseFareD = Double.parseDouble(taxDetail
								.get("INF_INFT").toString());
						double taxIncludedD = Double.parseDouble(taxDetail.get(
								"INF_" + taxLevelName).toString());

						taxDetail.put("INF_INFT",
								twoDForm.format((baseFareD - taxIncludedD)));
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(LOG_NO, logStr
					+ "getItenaryTaxDetail Error while creating iternary request xml :: error cause = "
					+ e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		CallLog.info(LOG_NO, logStr + "taxDetail= "
				+ taxDetail);
		return taxDetail;
	}

	/**
	 * 
	 * @param iternaryResponse
	 *            xml response
	 * @return Map
	 */
	public Map<String, Map<String, String>> getItenaryTaxDetailForRoundTrip(
			String iternaryResponse) {

		// Sums charges per journey as getItenaryTaxDetailForOneway does, but stores the first
		// journey's map under Onward and the second under Return; further journeys are summed and
		// then dropped. Every fare's charges go by PAXTYPE_CHARGECODE, and the first adult INFT
		// fee is added to each map as INF_ entries. A reply with fewer than two journeys leaves
		// Return absent, which makes the pairing step skip that pair.
		String logStr = "[SpiceResponseUtil][getItenaryTaxDetailForRoundTrip]";
		DecimalFormat twoDForm = new DecimalFormat("#.##");
		Map<String, Map<String, String>> roundTripTaxMapping = new HashMap<String, Map<String, String>>();
		try {
			// Create xml document object from iternary response

			Document iteneraryDocument = ParamMappingUtil
					.parseXML(iternaryResponse);
			// Expression as string
			String jrnyListExpression = "/Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey";
			// Expression as object
			XPath jrnyListPath = XPath.newInstance(jrnyListExpression);
			List<Element> journeyList = jrnyListPath
					.selectNodes(iteneraryDocument);
			if (journeyList != null && !journeyList.isEmpty()) {
				for (int i = 0; i < journeyList.size(); i++) {
					Map<String, String> taxDetail = new HashMap<String, String>();
					Element jrnyElement = journeyList.get(i);
					Element segmentsEle = jrnyElement.getChild("Segments");
					List<Element> segmentList = segmentsEle
							.getChildren("Segment");
					// No sell keys are built here; the journey's position alone names its map.
					for (Element segmentEle : segmentList) {
						if (segmentEle.getChild("Fares").getChild("Fare")
								.getChild("PaxFares").getChildren("PaxFare") != null) {
							List<Element> paxFareList = segmentEle
									.getChild("Fares").getChild("Fare")
									.getChild("PaxFares")
									.getChildren("PaxFare");
							for (Element paxFareEle : paxFareList) {
								String paxType = paxFareEle.getChildText("PaxType");
								// Get ServiceCharges
								List<Element> bookingServiceChargeList = paxFareEle
										.getChild("ServiceCharges").getChildren(
												"BookingServiceCharge");
								for (Element serviceChargeEle : bookingServiceChargeList) {
									String chargeCode = serviceChargeEle
											.getChildText("ChargeCode");
									String taxAmount = serviceChargeEle
											.getChildText("Amount");
									if (chargeCode != null
											&& !chargeCode.isEmpty()) {
										String previousKeyValue = taxDetail
												.get(paxType + "_" + chargeCode);
										if (previousKeyValue != null) {
											double interMediateTax = Double
													.parseDouble(previousKeyValue)
													+ Double.parseDouble(ParamMappingUtil
															.getStringParameter(
																	taxAmount,
																	"0"));
											taxDetail
													.put(paxType + "_"
															+ chargeCode,
															twoDForm.format(interMediateTax));
										} else {
											taxDetail
													.put(paxType + "_"
															+ chargeCode,
															twoDForm.format(Double.parseDouble(ParamMappingUtil
																	.getStringParameter(
																			taxAmount,
																			"0"))));
										}
									}
								}
							}
						}
					}

					// Infant fee for adult
					Element infantPaxFeeEle = null;
					// The passenger query runs once per journey, so both Onward and Return receive
					// the same infant charges.
					XPath passengerListPath = XPath
							.newInstance("/Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger");
					List<Element> passengerList = passengerListPath
							.selectNodes(iteneraryDocument);
					if (passengerList != null && !passengerList.isEmpty()) {
						for (Element passenger : passengerList) {
							String paxType = passenger
									.getChild("PassengerTypeInfos")
									.getChild("PassengerTypeInfo")
									.getChildText("PaxType");
							List<Element> passengerFeeList = passenger
									.getChild("PassengerFees").getChildren(
											"PassengerFee");
							if (passengerFeeList != null
									&& !passengerFeeList.isEmpty()) {
								for (Element passengerFeeEle : passengerFeeList) {
									if (passengerFeeEle.getChildText("FeeCode")
											.equals("INFT")
											&& paxType.equals("ADT")) {
										infantPaxFeeEle = passengerFeeEle;
										break;
									}

								}
							}
							if (infantPaxFeeEle != null)
								break;
						}

						if (infantPaxFeeEle != null) {
							// Get service fee
							List<Element> serviceFeeList = infantPaxFeeEle
									.getChild("ServiceCharges").getChildren(
											"BookingServiceCharge");
							for (Element serviceFeeEle : serviceFeeList) {
								String chargeCode = serviceFeeEle
										.getChildText("ChargeCode");
								String paxType = "INF";
								double taxAmount = Double
										.parseDouble(ParamMappingUtil
												.getStringParameter(
														serviceFeeEle
																.getChildText("Amount"),
														"0"));
								String previousKeyValue = taxDetail
										.get(paxType + "_" + chargeCode);
								if (previousKeyValue != null) {
									double interMediateTax = Double
											.parseDouble(previousKeyValue)
											+ taxAmount;
									taxDetail.put(paxType + "_" + chargeCode,
											twoDForm.format(interMediateTax));
								} else {
									taxDetail.put(
											(paxType + "_" + chargeCode),
											twoDForm.format(taxAmount));
								}
							}

						}
					}
					if (i == 0) {
						roundTripTaxMapping.put("Onward", taxDetail);
					}
					if (i == 1) {
						roundTripTaxMapping.put("Return", taxDetail);
					}
				}
			}

		} catch (Exception e) {
			CallLog.error(LOG_NO, logStr
					+ "getItenaryTaxDetail Error while creating iternary request xml :: error cause = "
					+ e);
			CallLog.printStackTrace(LOG_NO, e);
		}
		CallLog.info(LOG_NO, logStr
				+ "roundTripTaxMapping= " + roundTripTaxMapping);
		return roundTripTaxMapping;
	}
	
	/**
	 * Get value is Refundable,changeable,Statutory Taxes Refundable and Non-changeable based on productClass and fareClassofService and fareBasic code
	 * 
	 */
    public String getRefundableInfo(String productClass,String fareClassOfService,String fareBasisCode) {
    	String fareInfo="";
    	// NN needs a fare basis starting with the same letter as the fare class among F, H and J
    	// to T, or the whole basis AP7 or AP14; LXYZ with class L gives the non-refundable text,
    	// while LXYZ with class M gives an empty string.
    	if(productClass.equalsIgnoreCase("NN")) {
    		if((fareBasisCode.startsWith("F") && fareClassOfService.equalsIgnoreCase("F"))||
				(fareBasisCode.startsWith("H") && fareClassOfService.equalsIgnoreCase("H"))||
				(fareBasisCode.startsWith("J") && fareClassOfService.equalsIgnoreCase("J"))||
				(fareBasisCode.startsWith("K") && fareClassOfService.equalsIgnoreCase("K"))||
				(fareBasisCode.startsWith("L") && fareClassOfService.equalsIgnoreCase("L"))||
				(fareBasisCode.startsWith("M") && fareClassOfService.equalsIgnoreCase("M"))||
				(fareBasisCode.startsWith("N") && fareClassOfService.equalsIgnoreCase("N"))||
				(fareBasisCode.startsWith("O") && fareClassOfService.equalsIgnoreCase("O"))||
				(fareBasisCode.startsWith("P") && fareClassOfService.equalsIgnoreCase("P"))||
				(fareBasisCode.startsWith("Q") && fareClassOfService.equalsIgnoreCase("Q"))||
				(fareBasisCode.startsWith("R") && fareClassOfService.equalsIgnoreCase("R"))||
				(fareBasisCode.startsWith("S") && fareClassOfService.equalsIgnoreCase("S"))||
				(fareBasisCode.startsWith("T") && fareClassOfService.equalsIgnoreCase("T"))||
				fareBasisCode.equalsIgnoreCase("AP7")||fareBasisCode.equalsIgnoreCase("AP14")) {
				fareInfo="Non-Refundable and Non-changeable";
    		} else {
    			fareInfo="";
    		} 		
    	} else if(productClass.equalsIgnoreCase("AB")) {
    		// AB needs basis and class both A or both B; anything else gives an empty string.
    		if((fareBasisCode.startsWith("A") && fareClassOfService.equalsIgnoreCase("A")) ||
			(fareBasisCode.startsWith("B") && fareClassOfService.equalsIgnoreCase("B")) ) {
    			fareInfo="Non-Refundable but Changeable";
    		} else {
    			fareInfo="";
    		}
    	} else if(productClass.equalsIgnoreCase("NF")) {
    		if (fareClassOfService.equalsIgnoreCase("P1") || fareClassOfService.equalsIgnoreCase("P2")) {
				fareInfo = "Changeable and Statutory Taxes Refundable";
			} else {
				fareInfo="";
			}

		} else if (fareBasisCode.equalsIgnoreCase("AP7") || fareBasisCode.equalsIgnoreCase("AP14")) {
			fareInfo="Non-Refundable and Non-changeable";
		} else if (productClass.equalsIgnoreCase("HF")) {
			fareInfo="Refundable";
		} else {
			// Refundable for all other product classes
			fareInfo="Refundable";
		}
    	return fareInfo;
    }
	
	/**
	 * Parses a round-trip availability reply into onward and return FlightOptions and hands them
	 * to prepairSpecialRoundTripList, adding the priced pairs to flightSearchResBean. Market 0
	 * feeds the onward list and market 1 the return list; only the first JourneyDateMarket of each
	 * is read, and later markets are parsed and dropped. Options carry base fares and legs but no
	 * taxes, which the pairing step adds. A parse failure is logged and the pairing still runs
	 * with the options gathered so far.
	 */
	public void parseSpecialRoundTripFlightSearchResponse(Map<String, String> spiceCredentials,String signature,String flightSearchResponseReturn,FlightSearchRequestBean flightSearchReqBean,
			FlightSearchResponseBean flightSearchResBean) {
		String logStr = "[SpiceResponseUtil][parseRoundTripFlightSearchResponse]";
		
		List<FlightOption> flightOptionList = null;
		Document spiceDocument = ParamMappingUtil.parseXML(flightSearchResponseReturn);
		FlightOption flightOption = null;
		
		List<FlightOption> onwardFlightOptions = new ArrayList<>();
		List<FlightOption> returnFlightOptions = new ArrayList<>();
		
		List<FlightLegs> flightLegT =null;
		
		try {
			if (spiceDocument != null) {
				String expression = "/Envelope/Body/GetAvailabilityByTripResponse/GetTripAvailabilityResponse/Schedules/ArrayOfJourneyDateMarket";
				XPath xPath = XPath.newInstance(expression);
				List<Element> journeyDateMarkets = xPath.selectNodes(spiceDocument);

				// Iterate Journey Market, element one for onward and one for
				// return
				for (int index = 0; index < journeyDateMarkets.size(); index++) {
					// A fresh list per market, copied into the onward or return list once its
					// journeys are read.
					flightOptionList = new ArrayList<FlightOption>();
					Element arrayMarketElement = journeyDateMarkets.get(index);
					Element subChildElement = null;
					subChildElement = arrayMarketElement.getChild("JourneyDateMarket");
					subChildElement = subChildElement.getChild("Journeys");
					List<Element> journeyList = subChildElement.getChildren("Journey");
					CallLog.info(LOG_NO,logStr + " ::::::::::::::::" + index + "Journey Size = " + journeyList.size());
					
					for (int i = 0; i < journeyList.size(); i++) {

						Element journeyElement = journeyList.get(i);
						Element segmentElement = journeyElement.getChild("Segments");

						List<Element> segmentList = segmentElement.getChildren("Segment");
						if ((segmentList == null) || (!segmentList.isEmpty())) {

							String journeySellKey = journeyElement.getChild("JourneySellKey").getText();
							Element firstSegmentElement = segmentList.get(0);
							Element lastSegmentElement = segmentList.get(segmentList.size() - 1);
							firstSegmentElement.getChild("SegmentSellKey").getText();
							String origin = firstSegmentElement.getChild("DepartureStation").getText();
							String destination = lastSegmentElement.getChild("ArrivalStation").getText();
							String departureTime = firstSegmentElement.getChild("STD").getText();
							String flightNumber = firstSegmentElement.getChild("FlightDesignator").getChild("FlightNumber").getText();
							CallLog.info(LOG_NO,logStr + " departureTime = " + departureTime);
							CallLog.info(LOG_NO,logStr + " flightNumber = " + flightNumber);
							Element fareElement = firstSegmentElement.getChild("Fares");
							List fareElementList = fareElement.getChildren("Fare");
							if ((fareElementList != null) && (fareElementList.size() > 0)) {
								// only the first fare of the journey is used
								for (int y = 0; y < 1; y++) {
									flightOption = new FlightOption();
									SpiceFlightOptionDetails spiceFlightOptionDetails = new SpiceFlightOptionDetails();
									flightOption.setServiceVendor("Spice");
									flightOption.setOrigin(origin);
									flightOption.setDestination(destination);
									flightOption.setDomestic(!Boolean.parseBoolean(ParamMappingUtil.getStringParameter(firstSegmentElement.getChildText("International"),"false")));
									FlightFare flightFare = new FlightFare();
									String currencyCode = "";
									String fareType = "";
									double TATax = 0;
									Element fareChildElement = (Element) fareElementList.get(y);
									fareChildElement.getChild("CarrierCode").getText();
									fareChildElement.getChild("RuleNumber").getText();
									String fareBasisCode = fareChildElement.getChild("FareBasisCode").getText();
									fareBasisCode.substring(0, 1);
									fareChildElement.getChild("ClassOfService").getText();
									String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
									fareChildElement.getChild("OriginalClassOfService").getText();
									String productClass = fareChildElement.getChild("ProductClass").getText();
									String fareSellKey = fareChildElement.getChild("FareSellKey").getText();
									fareChildElement.getChild("AvailableCount").getText();
									// As in the one-way parser, the fare key is rejoined over all
									// segments for position y.
									fareSellKey = getClubedFareSellKey(segmentList, y);
									
									Element paxFareElement = fareChildElement.getChild("PaxFares");
									List<Element> paxFareList = paxFareElement.getChildren("PaxFare");
									// Only base fares and currency are taken here; the currency of
									// the last PaxFare's first charge wins.
									for (int z = 0; z < paxFareList.size(); z++) {
										Element paxFareSubElement = paxFareList.get(z);
										String paxType = paxFareSubElement.getChild("PaxType").getText();
										Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
										List<Element> serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
										Element bookingServiceChargeEle = serviceChargeList.get(0);
										currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");

										if (paxType.equals("ADT")) {
											flightFare.setAdultBaseFare(getClubedBaseFare(segmentList, paxType, y)); // base fare
										}
										if (paxType.equals("CHD")) {
											flightFare.setChildBaseFare(getClubedBaseFare(segmentList, paxType, y));
										}

									}

									flightFare.setCabinClass(flightSearchReqBean.getCabinClass());
									flightFare.setCurrency(currencyCode);
									flightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasisCode));
									flightOption.setFlightFare(flightFare);
									long totalJourneyDuration = 0;
									flightLegT = addflightLegsNew(segmentElement);
										flightOption.setFlightlegs(flightLegT);
									// This key uses the booking class where the one-way key uses
									// the fare basis, and it has no trip type prefix.
									String legKey = "";
									for (int j = 0; j < flightOption.getFlightlegs().size(); j++) {
										if (j > 0) {
											legKey += "_";
										}
										legKey += flightOption.getFlightlegs().get(j).getOrigin() + "|" + flightOption.getFlightlegs().get(j).getDepDate() + "|"
												+ flightOption.getFlightlegs().get(j).getCarrier() + "|" + flightOption.getFlightlegs().get(j).getFlightNumber() + "|"
												+ flightOption.getFlightlegs().get(j).getBookingClass() + "|" + flightOption.getFlightlegs().get(j).getArrDate() + "|"
												+ flightOption.getFlightlegs().get(j).getDestination();
									}
									// Duration sums each leg's own flying time and leaves waits
									// between segments out, unlike the one-way parser.
									for (FlightLegs flightLegs : flightOption.getFlightlegs()) {
										String secondDate = flightLegs.getArrDate() + " " + flightLegs.getArrTime();
										String firstDate = flightLegs.getDepDate() + " " + flightLegs.getDepTime();
										String format = "yyyy-MM-dd HH:mm";
										totalJourneyDuration += CommonDateUtil.calculateTimeDifference(firstDate, format, secondDate, format);
									}
									flightOption.setFlightOptionKey(legKey);
									// The summed value is divided by 60,000 to give minutes.
									long diffMinutes = (totalJourneyDuration / (60 * 1000));
									flightOption.setTotalJourneyDuration(String.valueOf(diffMinutes));
									spiceFlightOptionDetails.setFareSellKey(fareSellKey);
									spiceFlightOptionDetails.setJourneySellKey(journeySellKey);
									flightOption.setSpiceFlightOptionDetails(spiceFlightOptionDetails);
									flightOption.setMarketingCarrier("SG");
									flightOption.setPlatingCarrier("SG");
									flightOption.setNoOfTotalStops(flightLegT.size()-1);
									flightOption.setSearchPCCId(spiceCredentials.get("PccID"));
									flightOptionList.add(flightOption);
								}
							}
						}
					}
					if (index == 0) {
						onwardFlightOptions.addAll(flightOptionList);
					} else if (index == 1) {
						returnFlightOptions.addAll(flightOptionList);
					}
				}
			}
		} catch (Exception e) {
			CallLog.info(LOG_NO," Exception-" + e.getMessage());
			CallLog.printStackTrace(LOG_NO, e);

		}
		List<RoundTripFlightOption> roundTripFlightOptions = prepairSpecialRoundTripList(spiceCredentials,onwardFlightOptions, returnFlightOptions,flightSearchReqBean,signature);
		// flightSearchResBean must already hold a round-trip list, since the priced pairs are
		// added to it.
		flightSearchResBean.getRoundTripFlightOptions().addAll(roundTripFlightOptions);
		CallLog.info(LOG_NO," flightSearchResBean in Spice-" + flightSearchResBean);
	}
	
	/**
	 * Pairs every onward option with every return option and prices each pair with its own price
	 * itinerary call, so 3 onward and 4 return options cost 12 calls. Pairs whose reply lacks
	 * Onward or Return taxes are left out. The same onward and return FlightOption and FlightFare
	 * objects are shared by every pair they join, so their tax and total fields hold the values
	 * from the latest priced pair.
	 */
	private List<RoundTripFlightOption> prepairSpecialRoundTripList(Map<String, String> spiceCredentials, List<FlightOption> onwardFlightOptions, List<FlightOption> returnFlightOptions,
			FlightSearchRequestBean flightSearchReqBean,String signature) {

		List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();
		int i =0;
		int j =0;
		// Endpoint and SOAP action are read once and used for every pair.
		String bookingURL = spiceCredentials.get("Booking_URL");
		String itenaryURI = spiceCredentials.get("Iternary_URI");
		
		for (FlightOption onwardFlightOption : onwardFlightOptions) {
			// i counts onward options and j counts all pairs without resetting, so in the 3 by 4
			// case the log labels run from 3.1.1 to 3.3.12.
			i++;
			for (FlightOption returnFlightOption : returnFlightOptions) {
				j++;
				RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
				roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
				roundTripFlightOption.setReturnFlightOption(returnFlightOption);
				FlightPriceItineraryRequestBean flightPriceItineraryRequestBean = new FlightPriceItineraryRequestBean();
				flightPriceItineraryRequestBean.setSignature(signature);
				// Onward and return sell keys go in separate fields; the request currency is the
				// onward fare's currency.
				flightPriceItineraryRequestBean.setJourneySellKey(onwardFlightOption.getSpiceFlightOptionDetails().getJourneySellKey());
				flightPriceItineraryRequestBean.setFareSellKey(onwardFlightOption.getSpiceFlightOptionDetails().getFareSellKey());
				flightPriceItineraryRequestBean.setCurrencyCode(onwardFlightOption.getFlightFare().getCurrency());
				flightPriceItineraryRequestBean.setReturnJourneySellKey(returnFlightOption.getSpiceFlightOptionDetails().getJourneySellKey());
				flightPriceItineraryRequestBean.setReturnFareSellKey(returnFlightOption.getSpiceFlightOptionDetails().getFareSellKey());
				flightPriceItineraryRequestBean.setNoOfAdult(flightSearchReqBean.getNoOfAdults());
				flightPriceItineraryRequestBean.setNoOfChild(flightSearchReqBean.getNoOfChilds());
				flightPriceItineraryRequestBean.setNoOfInfants(flightSearchReqBean.getNoOfInfants());
				
				String depDateTime = "";
				String departure = "";
				String arrival = "";
				String flightNo = "";
				
				// Station, time and flight number fields hold the first leg of each direction
				// joined with #, onward first, so departure reads onwardOrigin#returnOrigin and
				// each time reads date T time.
				if (onwardFlightOption.getFlightlegs() != null && !onwardFlightOption.getFlightlegs().isEmpty()) {
					FlightLegs onwardFirstLeg = onwardFlightOption.getFlightlegs().get(0);
					depDateTime = onwardFirstLeg.getDepDate() + "T" + onwardFirstLeg.getDepTime();
					departure = onwardFirstLeg.getOrigin();
					arrival = onwardFirstLeg.getDestination();
					flightNo = onwardFirstLeg.getFlightNumber();
				}
				if (returnFlightOption.getFlightlegs() != null && !returnFlightOption.getFlightlegs().isEmpty()) {
					FlightLegs returnFirstLeg = returnFlightOption.getFlightlegs().get(0);
					depDateTime = depDateTime + "#" + returnFirstLeg.getDepDate() + "T" + returnFirstLeg.getDepTime();
					departure = departure + "#" + returnFirstLeg.getOrigin();
					arrival = arrival + "#" + returnFirstLeg.getDestination();
					flightNo = flightNo + "#" + returnFirstLeg.getFlightNumber();
				}

				flightPriceItineraryRequestBean.setPromocode("");
				flightPriceItineraryRequestBean.setDepartureStation(departure);
				flightPriceItineraryRequestBean.setArrivalStation(arrival);
				flightPriceItineraryRequestBean.setDepartureTime(depDateTime);
				flightPriceItineraryRequestBean.setFlightNo(flightNo);

				CallLog.info(2, "flightPriceItineraryRequestBean-" + flightPriceItineraryRequestBean);
				String priceIternaryResponse = "";
				// If the call fails, the response stays empty. The tax maps then stay null and the
				// pair is skipped.
				try {
					String priceIternaryXMLReq = spiceRequestUtil.preparePriceItinararyRequestXml(flightPriceItineraryRequestBean);
					CallLog.logXml(2,"3."+i+"."+j+"PriceItineraryRequest", priceIternaryXMLReq, "");
					long startTime = System.currentTimeMillis();
					// A fresh communicator is created for each pair; the call's elapsed
					// milliseconds go to log channel 100.
					priceIternaryResponse = new SOAPCommunicator().invokeWebService(bookingURL, itenaryURI,priceIternaryXMLReq);
					long endTime = System.currentTimeMillis();
		            long timeTaken = endTime-startTime;
		            CallLog.info(100, "[SPICEJET]PriseItinerary][RoundTrip]Service>>"+timeTaken);
					CallLog.logXml(LOG_NO,"3."+i+"."+j+"PriceItineraryRequestReply", priceIternaryResponse, "");

				} catch (Exception e) {
					CallLog.info(LOG_NO,"3."+i+"."+j+"PriceItineraryRequest Exception-" + e.getMessage());
					CallLog.printStackTrace(LOG_NO, e);
				}
				Map<String, String> onwardJournyTaxDetails = null;
				Map<String, String> returnJournyTaxDetails = null;

				if (priceIternaryResponse != null && !priceIternaryResponse.isEmpty()) {
					Map<String, Map<String, String>> roundTripTaxMapping = getItenaryTaxDetailForRoundTrip(priceIternaryResponse);
					onwardJournyTaxDetails = roundTripTaxMapping.get("Onward");
					returnJournyTaxDetails = roundTripTaxMapping.get("Return");
				}
				if (onwardJournyTaxDetails == null || returnJournyTaxDetails == null) {
					continue;
				}
				FlightFare onwardfare = onwardFlightOption.getFlightFare();
				FlightFare returnfare = returnFlightOption.getFlightFare();
				
				// setTotalTaxAndBreakup resets each fare's infant base fare to that journey's
				// INF_INFT value before the infant step below multiplies it, so pricing a shared
				// fare again does not compound the multiplication.
				setTotalTaxAndBreakup(onwardJournyTaxDetails, onwardfare,flightSearchReqBean); // setting tax details in onward
				setTotalTaxAndBreakup(returnJournyTaxDetails, returnfare,flightSearchReqBean); // setting tax details in return
				//setting infant fare in onward journey
				if (flightSearchReqBean.getNoOfInfants() >0) {
					// Onward infant base fare is the INF_INFT value times the infant count, or the
					// getInfantFare fallback in the preferred currency when INF_INFT is 0.
					if (onwardfare.getInfantBaseFare() > 0) {
						onwardfare.setInfantBaseFare(onwardfare.getInfantBaseFare() * flightSearchReqBean.getNoOfInfants());
					}
					else{
						onwardfare.setInfantBaseFare(getInfantFare(onwardFlightOption.isDomestic(),flightSearchReqBean.getPreferedCurrency(),Double.parseDouble(spiceCredentials.get("currencyRate"))) * flightSearchReqBean.getNoOfInfants());
					}
				}
				
				double totalBaseFare = onwardfare.getAdultBaseFare()+onwardfare.getChildBaseFare()+onwardfare.getInfantBaseFare();
				onwardfare.setTotalBaseFare(totalBaseFare);				// setting total base fare in onward
				onwardfare.setTotalTax(onwardfare.getAdultTax()+onwardfare.getChildTax()+onwardfare.getInfantTax());		//setting total tax in onward
				onwardfare.setTotalNet(onwardfare.getTotalBaseFare()+onwardfare.getTotalTax());		// setting total fare in onward
				onwardFlightOption.setTotalFare(onwardfare.getTotalNet());
				
				// Setting Infant Fare in Return journey
				if (flightSearchReqBean.getNoOfAdults() >0) {
					// The return side takes the same two routes; this block runs when adults are
					// present.
					if (returnfare.getInfantBaseFare() > 0) {
						returnfare.setInfantBaseFare(returnfare.getInfantBaseFare() * flightSearchReqBean.getNoOfInfants());
					}
					else {
						
						returnfare.setInfantBaseFare(getInfantFare(returnFlightOption.isDomestic(),flightSearchReqBean.getPreferedCurrency(),Double.parseDouble(spiceCredentials.get("currencyRate"))) * flightSearchReqBean.getNoOfInfants());	
					}
				}
				
				double totalBaseFareRetrun = returnfare.getAdultBaseFare()+returnfare.getChildBaseFare()+returnfare.getInfantBaseFare();
				returnfare.setTotalBaseFare(totalBaseFareRetrun);				// setting total base fare in return
				returnfare.setTotalTax(returnfare.getAdultTax()+returnfare.getChildTax()+returnfare.getInfantTax());		//setting total tax in return
				returnfare.setTotalNet(returnfare.getTotalBaseFare()+returnfare.getTotalTax());		// setting total fare in return
				returnFlightOption.setTotalFare(returnfare.getTotalNet());
				
				// Pair key is RoundTrip|onwardKey|returnKey; fare parts are sums of both sides, so
				// nets of 5000 and 4500 give a total journey fare of 9500.
				roundTripFlightOption.setFlightOptionKey("RoundTrip|"+onwardFlightOption.getFlightOptionKey()+"|"+ returnFlightOption.getFlightOptionKey());
				roundTripFlightOption.setAdultBaseFare(onwardfare.getAdultBaseFare()+returnfare.getAdultBaseFare());				
				roundTripFlightOption.setAdultTax(onwardfare.getAdultTax()+returnfare.getAdultTax());
				
				roundTripFlightOption.setChildBaseFare(onwardfare.getChildBaseFare()+returnfare.getChildBaseFare());
				roundTripFlightOption.setChildTax(onwardfare.getChildTax()+returnfare.getChildTax());
				
				roundTripFlightOption.setInfantBaseFare(onwardfare.getInfantBaseFare()+returnfare.getInfantBaseFare());
				roundTripFlightOption.setInfantTax(onwardfare.getInfantTax()+returnfare.getInfantTax());
				
				roundTripFlightOption.setTotalJourneyFare(onwardfare.getTotalNet()+returnfare.getTotalNet());
				
				// Pair tax and base totals are summed from the pair's own per-type sums rather
				// than from the fares' totals.
				roundTripFlightOption.setTotalTax(roundTripFlightOption.getAdultTax()+roundTripFlightOption.getChildTax()+roundTripFlightOption.getInfantTax());
				roundTripFlightOption.setTotalBaseFare(roundTripFlightOption.getAdultBaseFare()+roundTripFlightOption.getChildBaseFare()+roundTripFlightOption.getInfantBaseFare());
				
				roundTripFlightOption.setCurrency(onwardfare.getCurrency());
				roundTripFlightOption.setPlatingCarrier("SG");
				roundTripFlightOptions.add(roundTripFlightOption);
			}
		}
		return roundTripFlightOptions;

	}



	/**
	 * Splits one journey's tax map into adult, child and infant breakups and totals by key prefix,
	 * then writes each total times its passenger count onto flightFare, only for types whose count
	 * is above zero. INF_INFT is taken as the infant base fare and always written, as 0.0 when
	 * absent. Example: CHD_X1 400 with 2 children gives a child tax of 800. A value that does not
	 * parse as a double throws.
	 */
	public void setTotalTaxAndBreakup(Map<String,String> journyTaxDetails, FlightFare flightFare, FlightSearchRequestBean bean) {
		Set taxKeySet = journyTaxDetails.keySet();
		Iterator iterator = taxKeySet.iterator();
		List<FlightTaxBreakup> adtTaxBreakupList = new ArrayList<>();
		List<FlightTaxBreakup> chdTaxBreakupList = new ArrayList<>();
		List<FlightTaxBreakup> infTaxBreakupList = new ArrayList<>();
		double adultTotalTaxAmt = 0.0;
		double childTotalTaxAmt = 0.0;
		double infantTotalTaxAmt = 0.0;
		double infantBaseFareAmt = 0.0;

		// Each key is checked against all three prefixes, so a key lands in at most the one list
		// its prefix names.
		while (iterator.hasNext()) {
			FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
			String key = (String) iterator.next();
			String value = journyTaxDetails.get(key);
			flightTaxBreakup.setTaxAmount(Double.parseDouble(value));
			flightTaxBreakup.setTaxCode(key);
			
			if(key.startsWith("ADT_")){
				adtTaxBreakupList.add(flightTaxBreakup);
				adultTotalTaxAmt+=Double.parseDouble(value);
			}
			
			if(key.startsWith("CHD_")){
				chdTaxBreakupList.add(flightTaxBreakup);
				childTotalTaxAmt+=Double.parseDouble(value);
			}
			if(key.startsWith("INF_")){
				// INF_INFT holds the infant base fare, not a tax
				if(key.equals("INF_INFT")){
					infantBaseFareAmt = Double.parseDouble(value);
				}else{
					infTaxBreakupList.add(flightTaxBreakup);
					infantTotalTaxAmt+=Double.parseDouble(value);
				}
			}	
			
		}
		
		// A type with a zero count keeps whatever tax and breakup flightFare already held.
		if(bean.getNoOfAdults()>0){
			flightFare.setAdultTax(adultTotalTaxAmt*bean.getNoOfAdults());
			flightFare.setPaxAdtTaxBreakup(adtTaxBreakupList);
		}
		if(bean.getNoOfChilds()>0){
			flightFare.setChildTax(childTotalTaxAmt*bean.getNoOfChilds());
			flightFare.setPaxChdTaxBreakup(chdTaxBreakupList);
		}
		if(bean.getNoOfInfants()>0){
			flightFare.setInfantTax(infantTotalTaxAmt*bean.getNoOfInfants());
			flightFare.setPaxInfTaxBreakup(infTaxBreakupList);
		}
		// Written unmultiplied; the caller multiplies it by the infant count afterwards.
		flightFare.setInfantBaseFare(infantBaseFareAmt);
	
	}
	
	/**
	 * Reads SSR availability per SSRSegment into meal and baggage options on responseBean. A
	 * segment is onward when its departure station equals the request's origin and return when it
	 * equals the destination; the flags are not reset between segments, so a segment matching
	 * neither keeps the previous direction. Each SSR's price is summed over all its PaxSSRPrice
	 * fees, and only SSRs priced above zero whose code is in the baggage or meal table are kept.
	 * Failures are logged and whatever was already set stays.
	 */
	public void parseSSRAvailabilityForBookingResponse(String ssrAvailabilityForBookingResponse, RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean, double currencyRate) {
		String logStr = "[SpiceResponseUtil][parseSSRAvailabilityForBookingResponse]";
		
		Document doc = ParamMappingUtil.parseXML(ssrAvailabilityForBookingResponse);
		try {
			if(doc != null){
				NumberFormat df = new DecimalFormat("0.00");
				String expression = "/Envelope/Body/GetSSRAvailabilityForBookingResponse/SSRAvailabilityForBookingResponse/SSRSegmentList/SSRSegment";
				
				XPath xPath = XPath.newInstance(expression);
				
				List<Element> mealServiceChargeList = xPath.selectNodes(doc);
				
				// Origin and destination both come from the onward option of the request, so it
				// must be present.
				String origin  = requestBean.getOnwardFlightOption().getOrigin();
				String destination = requestBean.getOnwardFlightOption().getDestination();
				boolean isOnwardSegment = false;
				boolean isReturnSegment = false;
				
				// Both code tables are rebuilt on this call, and only their key sets decide which
				// SSRs are kept.
				Map<String, String> excessBaggageSSRCodeDescMap = getExcessBaggageSSRCodeDescMap();
				Set<String> baggageSSRCodes = excessBaggageSSRCodeDescMap.keySet();
				Map<String, String> mealSSRCodeDescMap = getMealSSRCodeDescMap();
				Set<String> mealSSRCodes = mealSSRCodeDescMap.keySet();
				
				boolean isBaggageSetForOnward = false;
				boolean isBaggageSetForReturn = false;
				
				for (Element mealServiceChargeEle : mealServiceChargeList) {
					List<MealOption> mealOptionList = new ArrayList<MealOption>();
					List<SpecialServiceOption> baggageOptionsList = new ArrayList<SpecialServiceOption>();
					// LegKey gives the flight number, date and stations stored on each meal option
					// of this segment.
					Element legKeyEle = mealServiceChargeEle.getChild("LegKey");
					legKeyEle.getChildText("CarrierCode");
					String flightNumber = legKeyEle.getChildText("FlightNumber");
					String departureDate = legKeyEle.getChildText("DepartureDate");
					String departureStation = legKeyEle.getChildText("DepartureStation");
					String arrivalStation = legKeyEle.getChildText("ArrivalStation");
					if(origin.equalsIgnoreCase(legKeyEle.getChildText("DepartureStation"))){
						isOnwardSegment=true;
					}
					if(destination.equalsIgnoreCase(legKeyEle.getChildText("ArrivalStation"))){
						
					}
					if(destination.equalsIgnoreCase(legKeyEle.getChildText("DepartureStation"))){
						isReturnSegment=true;
						isOnwardSegment=false;
					}
					if(origin.equalsIgnoreCase(legKeyEle.getChildText("ArrivalStation"))){
						
					}
					
					Element availablePaxSSRListEle = mealServiceChargeEle.getChild("AvailablePaxSSRList");
					
					List<Element> availablePaxSSRElementList = availablePaxSSRListEle.getChildren("AvailablePaxSSR");
					if(availablePaxSSRElementList!=null&&(!availablePaxSSRElementList.isEmpty())){
						baggageOptionsList = new ArrayList<SpecialServiceOption>();
						for(Element ssrEle : availablePaxSSRElementList){
							String ssrCode = ssrEle.getChildText("SSRCode");
							// Available is passed through getStringParameter with 0 as its
							// fallback before parsing.
							int availableCount = Integer.parseInt(ParamMappingUtil.getStringParameter(ssrEle.getChildText("Available"), "0"));
							ssrEle.getChildText("NonSeatDependent");
							double mealCharge = 0;
							String chargeDetail = "";
							String currencyCode = "";
							
							Element paxSSRPricebListEle = ssrEle.getChild("PaxSSRPriceList");
							List<Element> paxSSRPriceElementList = paxSSRPricebListEle.getChildren("PaxSSRPrice");
							if(paxSSRPriceElementList!=null&&(!paxSSRPriceElementList.isEmpty())){
								for(Element paxSSRPriceEle : paxSSRPriceElementList){
									Element paxFeeEle = paxSSRPriceEle.getChild("PaxFee");
									paxFeeEle.getChildText("ActionStatusCode");
									paxFeeEle.getChildText("FeeCode");
									paxFeeEle.getChildText("FeeType");
									Element bookingServEle = paxFeeEle.getChild("ServiceCharges");
									List<Element> bookingServiceChargeList = bookingServEle.getChildren("BookingServiceCharge");
									Element firstBookingServEle = null;
									if(bookingServiceChargeList!=null&&(!bookingServiceChargeList.isEmpty())){
										// Prices follow the seat rule: IncludedTax is skipped,
										// Discount subtracts and every other charge adds; fees of
										// 400 and 72 less a 22 discount give 450.
										for(Element bookingServiceEle : bookingServiceChargeList){
											if(firstBookingServEle==null){
												firstBookingServEle=bookingServiceEle;
											}
											bookingServiceEle.getChildText("ChargeCode");
											bookingServiceEle.getChildText("TicketCode");
											bookingServiceEle.getChildText("CurrencyCode");
											String chargeType = bookingServiceEle.getChildText("ChargeType");
											// included taxes are already part of the price; discounts reduce it
											if(!chargeType.equalsIgnoreCase("IncludedTax") && !chargeType.equalsIgnoreCase("Discount")){
												mealCharge+=Double.parseDouble(ParamMappingUtil.getStringParameter(bookingServiceEle.getChildText("Amount"), "0"));
											}
											if(chargeType.equalsIgnoreCase("Discount")){
												mealCharge-=Double.parseDouble(ParamMappingUtil.getStringParameter(bookingServiceEle.getChildText("Amount"), "0"));
											}
											bookingServiceEle.getChildText("ChargeDetail");
											bookingServiceEle.getChildText("ForeignCurrencyCode");
											bookingServiceEle.getChildText("ForeignAmount");
										}
									}

									// Charge detail and currency are taken from the first charge
									// of each fee, so the last PaxSSRPrice's values remain.
									if(firstBookingServEle!=null){
										chargeDetail = firstBookingServEle.getChildText("ChargeDetail");
										currencyCode = firstBookingServEle.getChildText("CurrencyCode");										
									}
								}
							}
							
							// SSRs costing zero or less are dropped, whatever their code.
							if(mealCharge>0){
								SpecialServiceOption specialServiceOption = new SpecialServiceOption();
								specialServiceOption.setAmount(String.valueOf(mealCharge));
								if(isOnwardSegment){
									specialServiceOption.setSegmentType("Onward");
								}
								if(isReturnSegment){
									specialServiceOption.setSegmentType("Return");
								}								
								specialServiceOption.setSsrCode(ssrCode);
								specialServiceOption.setDescription(chargeDetail);
								
								
								// Baggage codes are checked before meal codes and any code in
								// neither table is dropped. Displayed amounts are converted and
								// formatted to two decimals while the actual amount stays
								// unconverted: 450 at a rate of 0.0122 shows 5.49 and keeps 450.0.
								if(baggageSSRCodes.contains(ssrCode)){
									SpecialServiceOption baggageServiceOption = new SpecialServiceOption();
									baggageServiceOption.setAmount(df.format(mealCharge));
									if(isOnwardSegment){
										baggageServiceOption.setSegmentType("Onward");
									}
									if(isReturnSegment){
										baggageServiceOption.setSegmentType("Return");
									}		
									baggageServiceOption.setSsrCode(ssrCode);
									baggageServiceOption.setDescription(excessBaggageSSRCodeDescMap.get(ssrCode));
									// Baggage currency is the onward fare's currency, whatever the
									// SSR's own CurrencyCode says.
									baggageServiceOption.setCurrencyCode(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
									baggageServiceOption.setAmount(df.format(mealCharge*currencyRate));
									baggageServiceOption.setActualAmount(Double.parseDouble(df.format(mealCharge)));
									baggageServiceOption.setQuantityAvailable(availableCount);
	
									baggageOptionsList.add(baggageServiceOption);
								}else if(mealSSRCodes.contains(ssrCode)){
									MealOption mealOption = new MealOption();
									mealOption.setArrivalAiport(arrivalStation);
									mealOption.setDepartureAiport(departureStation);
									mealOption.setArrivalDateTime("");
									// The departure date is stored as the departure time, and the
									// arrival time stays empty.
									mealOption.setDepartureDateTime(departureDate);
									mealOption.setFlightNumber(flightNumber.trim());
									mealOption.setMealCode(ssrCode);
									mealOption.setMealDescription(mealSSRCodeDescMap.get(ssrCode));
									mealOption.setMealName(chargeDetail);
									mealOption.setMealCharge(df.format(mealCharge*currencyRate));
									mealOption.setActualMealCharge(Double.parseDouble(df.format(mealCharge)));
									mealOption.setAvailableMeals(availableCount);
									mealOptionList.add(mealOption);
								}
							}
						
							Element ssrLegElement = ssrEle.getChild("SSRLegList");
							List<Element> ssrLegElementList = ssrLegElement.getChildren("SSRLeg");
							if(ssrLegElementList!=null&&(!ssrLegElementList.isEmpty())){
								for(Element ssrLegEle : ssrLegElementList){
									Element legKeyEL = ssrLegEle.getChild("LegKey");
									legKeyEL.getChildText("CarrierCode");
									legKeyEL.getChildText("FlightNumber");
									legKeyEL.getChildText("DepartureDate");
									legKeyEL.getChildText("DepartureStation");
									legKeyEL.getChildText("ArrivalStation");
									ssrLegEle.getChildText("Available");
								}
							}
						}
					}
					
					
					// Each segment adds one SpecialServiceOption wrapping its meals, even when it
					// has none, so a direction with two segments gets two entries.
					SpecialServiceOption serviceOption = new SpecialServiceOption();
					serviceOption.setMealOptionList(mealOptionList);
					List<SpecialServiceOption> mealServiceList = new ArrayList<SpecialServiceOption>();
					mealServiceList.add(serviceOption);					
					
					
					// baggage options are taken from the first segment of each direction only
					if(isOnwardSegment){
						// Meal lists accumulate across the segments of a direction, appending to
						// any list already on responseBean.
						if(responseBean.getOnwardMealServiceList()!=null) {
							responseBean.getOnwardMealServiceList().addAll(mealServiceList);
						}else{
							responseBean.setOnwardMealServiceList(mealServiceList);	
						}	
						
						// The flag keeps later segments of the same direction from replacing the
						// baggage list within one call.
						if(!isBaggageSetForOnward){
							responseBean.setOnwardBaggageServiceList(baggageOptionsList);
							isBaggageSetForOnward = true;
						}					
					}
					if(isReturnSegment){
						if(responseBean.getReturnMealServiceList()!=null) {
							responseBean.getReturnMealServiceList().addAll(mealServiceList);
						}else{
							responseBean.setReturnMealServiceList(mealServiceList);		
						}	
						
						if(!isBaggageSetForReturn){
							responseBean.setReturnBaggageServiceList(baggageOptionsList);
							isBaggageSetForReturn = true;
						}
					}					
				}			
			}			
		} catch (Exception e) {
			CallLog.info(LOG_NO,logStr + " Exception-"+e.getMessage());
			CallLog.printStackTrace(LOG_NO, e);
		}
	}
	
	/**
	 * Fresh map of the five excess baggage SSR codes and their texts on each call; its key set
	 * selects baggage in the SSR parser.
	 */
	public Map<String, String> getExcessBaggageSSRCodeDescMap(){
		Map<String, String> baggageSSRCodeDescMap = new HashMap<String, String>();
		baggageSSRCodeDescMap.put("EB05", "Excess Baggage 5 Kg");
		baggageSSRCodeDescMap.put("EB10", "Excess Baggage 10 Kg");
		baggageSSRCodeDescMap.put("EB15", "Excess Baggage 15 Kg");
		baggageSSRCodeDescMap.put("EB20", "Excess Baggage 20 Kg");
		baggageSSRCodeDescMap.put("EB30", "Excess Baggage 30 Kg");		
		return baggageSSRCodeDescMap;
		
	}
	
	/**
	 * Fresh code-to-description map for meals on each call; a repeated put keeps the last text, so
	 * FPML ends as Jain Meal.
	 */
	public Map<String, String> getMealSSRCodeDescMap(){
		Map<String, String> mealSSRCodeDescMap = new HashMap<String, String>();
		mealSSRCodeDescMap.put("NBF1","Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2","Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		
		
		
		
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");
		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");
		
		
		mealSSRCodeDescMap.put("VBF1","Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2","Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		
		return mealSSRCodeDescMap;
		
	}	
 


	/**
	 * Checks whether the fee code has no known SSR description.
	 *
	 * @param feeCode the fee code
	 * @return true, if the fee code is not a known SSR code
	 */
	public boolean getMealSSRCodeDescMapforSpice(String feeCode) {
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();

		/* Meals */
		mealSSRCodeDescMap.put("NBF1", "Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2", "Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");

		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");

		mealSSRCodeDescMap.put("VBF1", "Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2", "Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");

		/* Excess baggage */
		mealSSRCodeDescMap.put("EB05", "Excess Baggage 5 Kg");
		mealSSRCodeDescMap.put("EB10", "Excess Baggage 10 Kg");
		mealSSRCodeDescMap.put("EB15", "Excess Baggage 15 Kg");
		mealSSRCodeDescMap.put("EB20", "Excess Baggage 20 Kg");
		mealSSRCodeDescMap.put("EB30", "Excess Baggage 30 Kg");

		mealSSRCodeDescMap.put("INFT", "Infant");

		// A null feeCode also returns true, since HashMap.get(null) finds nothing in this table,
		// while any meal, baggage or INFT code returns false.
		if (mealSSRCodeDescMap.get(feeCode) == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds the map of meal and baggage SSR codes to their descriptions.
	 *
	 * @param feeCode the fee code
	 * @return the map
	 */
	public Map<String, String> getMealSSRCodeDescMapSeat(String feeCode) {
		// feeCode is not read; the result is the full meal and baggage table, built fresh on each
		// call.
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();
		Map<String, String> mealKeyValue = new HashMap<>();

		/* Meals */
		mealSSRCodeDescMap.put("NBF1", "Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2", "Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");

		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");

		mealSSRCodeDescMap.put("VBF1", "Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2", "Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");

		/* Excess baggage */
		mealSSRCodeDescMap.put("EB05", "Excess Baggage 5 Kg");
		mealSSRCodeDescMap.put("EB10", "Excess Baggage 10 Kg");
		mealSSRCodeDescMap.put("EB15", "Excess Baggage 15 Kg");
		mealSSRCodeDescMap.put("EB20", "Excess Baggage 20 Kg");
		mealSSRCodeDescMap.put("EB30", "Excess Baggage 30 Kg");

		return mealSSRCodeDescMap;
	}
	
	/**
	 * Gets the meal description for the fee code, or a "No Meal" entry if the code is unknown.
	 *
	 * @param feeCode the fee code
	 * @return the map
	 */
	public Map<String, String> getMealSSRCodeDesc(String feeCode) {
		Map<String, String> mealSSRCodeDescMap = new HashMap<>();
		Map<String, String> mealKeyValue = new HashMap<>();
		/* *Meals* */
		mealSSRCodeDescMap.put("NBF1", "Masala Omelette with Chicken Nuggets and Hash Brown Potato Tikki");
		mealSSRCodeDescMap.put("NBF2", "Egg Bhurji with Chicken Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("NLD2", "Chicken Tikka Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("NLD1", "Chicken Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("NSX1", "Chilli Chicken with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("NSX2", "Chicken Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("NCC2", "Chicken in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("NCC3", "Chicken Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("NCC1", "Grilled Chicken Breast with Mushroom Sauce, Yellow Rice, Sauté Carrot & Beans Baton");
		mealSSRCodeDescMap.put("NVPL", "Chicken Tikka and Chicken Seekh Kebab with Mint Chutney");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSW1", "Chicken Junglee Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB1", "Angara Chicken Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("NSW2", "Barbeque Chicken Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("NSB2", "Chicken Malai Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("GFNV", "Non-vegetarian");
		mealSSRCodeDescMap.put("GFVG", "Vegetarian");
		mealSSRCodeDescMap.put("DNVL", "Non-vegetarian");
		mealSSRCodeDescMap.put("DBML", "Vegetarian");
		mealSSRCodeDescMap.put("CHML", "Child Meal");
		mealSSRCodeDescMap.put("LCNS", "Low calorie Non veg Salad");
		mealSSRCodeDescMap.put("LCVS", "Low Calorie veg Salad");
		mealSSRCodeDescMap.put("FPML", "Fruit Platter ");
		mealSSRCodeDescMap.put("NVRT", "Navratra");
		mealSSRCodeDescMap.put("FPML", "Jain Meal ");
		mealSSRCodeDescMap.put("NVBF", "Non Veg Breakfast");
		mealSSRCodeDescMap.put("NVML", "Non VEG Meal ");
		mealSSRCodeDescMap.put("NVSW", "Non VEG Sandwich ");
		mealSSRCodeDescMap.put("VGBF", "Veg Breakfast");
		mealSSRCodeDescMap.put("VGML", "VEG Meal");
		mealSSRCodeDescMap.put("VGSW", "VEG Sandwich ");
		mealSSRCodeDescMap.put("BVG", "Beverages");

		mealSSRCodeDescMap.put("VBF1", "Vegetable Upma with Sambhar, Medu Wada & Steamed Idli with Coconut Chutney");
		mealSSRCodeDescMap.put("VBF2", "Paneer Bhurji with Vermicilli Croquette & Aloo Parantha");
		mealSSRCodeDescMap.put("VLD2", "Vegetable Biryani with Mirch ka Salan");
		mealSSRCodeDescMap.put("VLD1", "Paneer Methi Malai with Jeera Rice and Dal Makhani");
		mealSSRCodeDescMap.put("VSX1", "Chilli Paneer with Vegetable Hakka Noodles");
		mealSSRCodeDescMap.put("VSX2", "Vegetable Pasta (Penne) with Tomato Sauce, Sauté Broccoli and Zucchini");
		mealSSRCodeDescMap.put("VCC2", "Vegetables in Red Thai Curry with Steamed Rice");
		mealSSRCodeDescMap.put("VCC3", "Vegetable Stroganoff with Yellow Rice");
		mealSSRCodeDescMap.put("VCC4", "Rajma Masala with Steamed Rice");
		mealSSRCodeDescMap.put("VCC1", "Kadi Pakoda with Steamed Rice");
		mealSSRCodeDescMap.put("VGPL", "Paneer Tikka and Tandoori Aloo with Mint Chutney");
		mealSSRCodeDescMap.put("VSB2", "Grilled vegetable in Barbeque sauce in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSW1", "Cole Slaw Club Sandwich in Marble Bread");
		mealSSRCodeDescMap.put("VSB1", "Angara Paneer Tikka Sub roll in Multigrain Bread");
		mealSSRCodeDescMap.put("VSW2", "Spinach, Corn and Cheese Club sandwich in Marble Bread");

		// Baggage codes are absent from this table, so EB05 yields the No Meal entry; either way
		// the result holds exactly one entry.
		if (mealSSRCodeDescMap.get(feeCode) != null) {
			mealKeyValue.put(feeCode, mealSSRCodeDescMap.get(feeCode));
		} else {
			mealKeyValue.put("No Meal","");
		}
		return mealKeyValue;
	}
	
	/**
	 * Gets the infant fare.
	 *
	 * @param domIntFlag   the dom int flag
	 * @param currencyCode the currency code
	 * @param currencyRate the supplier's rate from INR to that currency
	 * @return the infant fare
	 */
	public double getInfantFare(boolean domIntFlag, String currencyCode, double currencyRate) {

		double infantTaxFare = 0.0;
		// A null currencyCode throws NullPointerException, since a switch on a String dereferences
		// it. INR gives 1262 when domIntFlag is true and 2000 when it is false.
		switch (currencyCode) {
		case "INR":
			if (domIntFlag) {
				infantTaxFare = 1262;
			} else {
				infantTaxFare = 2000;
			}
			return infantTaxFare;
		default:
			// Any other currency gets 1262 whatever domIntFlag is, converted from INR with
			// currencyRate.
			infantTaxFare = 1262 * currencyRate;
		}
		// Example: a rate of 0.012 gives 1262 × 0.012 = 15.144.
		return infantTaxFare;
	}
}
