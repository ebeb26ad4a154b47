package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class AmadeusWSUtil {

	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();

	/**
	 * Fills and returns the same responseBean that was passed in. Errors are appended to its
	 * existing error list, never replacing it.
	 */
	public RetrieveServiceQuotesResponseBean airRetrieveSeatMapResponse(Map<String, String> credentials, RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean){

		String logStr = "[AmadeusWSUtil]>>airRetrieveSeatMapResopnse[]::";

		CallLog.info(5, logStr + "<-----------Inside Method ----------->");

		SOAPCommunicator soapCommunicator		= new SOAPCommunicator();
		String endpointURL						= credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		List<SpecialServiceOption> onwardSeatAvailList	= new ArrayList<SpecialServiceOption>();
		SpecialServiceOption specialServiceOption = new SpecialServiceOption();
		List<SeatAvailabilityMatrix> seatAvailabilityMatrixList  	= new  ArrayList<SeatAvailabilityMatrix>();
		try{

			// Without this action URI no request is sent, and the bean is returned with neither
			// errors nor a seat list added.
			if(credentials.get("Air_RetrieveSeatMap_action") != null){

				CallLog.info(5, logStr + "<---------------------------------->");
				CallLog.info(5, logStr + "<----1.Air_RetrieveSeatMap REQ----->");
				CallLog.info(5, logStr + "<---------------------------------->");

				String airRetrieveSeatMapRequest = amadeusRequestUtil.prepareAirRetrieveSeatMapRequest(credentials, requestBean);

				CallLog.info(5, logStr + "<------------------------------------------>");
				CallLog.logXml("1.Air_RetrieveSeatMap", airRetrieveSeatMapRequest, "");

				String airRetrieveSeatMapResponse = "";
				String soapActionUri = credentials.get("Air_RetrieveSeatMap_action");

				try{
					// On any transport failure the exception is logged and the response stays
					// empty. Parsing is then skipped and the onward seat list is set to an empty
					// list rather than to an error.
					airRetrieveSeatMapResponse = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, airRetrieveSeatMapRequest);

					CallLog.info(5, logStr + "<---------------------------------->");
					CallLog.info(5, logStr + "<----1.Air_RetrieveSeatMap RES----->");
					CallLog.info(5, logStr + "<---------------------------------->");
					CallLog.info(5, logStr + "<------------------------------------------>");
					CallLog.logXml("1.Air_RetrieveSeatMapReply", airRetrieveSeatMapResponse, "");
				}catch(Exception e){

					CallLog.error(5, logStr + "Exception in Air_RetrieveSeatMap Response: = " + e);
					CallLog.printStackTrace(5, e);
				}

				// The empty check matters because a failed call leaves the initial "" rather than
				// null.
				if(airRetrieveSeatMapResponse != null && !airRetrieveSeatMapResponse.isEmpty()){

					Document airRetrieveSeatMapRespDocument 		= ParamMappingUtil.parseXML(airRetrieveSeatMapResponse);
					JXPathContext xpRoot 					= JXPathContext.newContext(airRetrieveSeatMapRespDocument);

					// errorDetails is checked before any seat data is read, so an error reply
					// never produces a partial seat map.
					Element errorDetailsEle = (Element)xpRoot.selectSingleNode("/Envelope/Body/Air_RetrieveSeatMapReply/errorInformation/errorDetails");


					if(errorDetailsEle != null){

						// The code comes from the reply, but the message is fixed and does not use
						// the reply's own text.
						String errorCode = errorDetailsEle.getChildText("code");
						String errorMsg ="Received Error In Air_RetrieveSeatMapReply";
						responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList(errorCode, errorMsg,"AddMultiElementsOption_11","Amadeus"));
						CallLog.info(5, logStr + "Air_RetrieveSeatMapReply Response Have Error errorCode="+errorCode+"|errorMsg-"+errorMsg);
						// Returning here skips the seat map entirely. The caller sees only the
						// error list entry and no onward seat list is set.
						return responseBean;
					}

					List<Element> columnDetailsList  = xpRoot.selectNodes("/Envelope/Body/Air_RetrieveSeatMapReply/seatmapInformation/cabin/compartmentDetails/columnDetails");	
					Map<String,String> resColumnDescMap = new HashMap<String,String>();
					Map<String,String> amaColumnCodeDescMap = this.getSeatCoumnCodeDescMap();
					Map<String,String> amaSeatCharCodeDescMap = this.getSeatCharacteristicCodeDescMap();

					if(columnDetailsList != null && !columnDetailsList.isEmpty()){
						for(Element columnDetailsEle : columnDetailsList){
							// Keys are the reply's column letters and values are readable
							// descriptions. A description code outside 9, A, W maps to null, so
							// seats in that column get a null description.
							resColumnDescMap.put(columnDetailsEle.getChildText("seatColumn"),amaColumnCodeDescMap.get(columnDetailsEle.getChildText("description")));
						}
					} 

					CallLog.error(5, logStr + "amaColumnCodeDescMap-" + amaColumnCodeDescMap);
					CallLog.error(5, logStr + "resColumnDescMap-" + resColumnDescMap);

					List<Element> flightList = xpRoot.selectNodes("/Envelope/Body/Air_RetrieveSeatMapReply/seatmapInformation/flightDateInformation");
					// Only the first flightDateInformation is read. If the reply has none, get(0)
					// throws, and the outer catch turns that into the generic ERROR_NPE000 entry.
					Element flightEle = flightList.get(0);
					
					
					
					SeatAvailabilityMatrix seatAvailabilityMatrix = new SeatAvailabilityMatrix();
					seatAvailabilityMatrix.setFlightNumber(flightEle.getChild("flightIdentification").getChildText("flightNumber"));
					seatAvailabilityMatrix.setCabinClass(flightEle.getChild("flightIdentification").getChildText("bookingClass"));
					seatAvailabilityMatrix.setArrivalAiport(flightEle.getChild("offpointDetails").getChildText("trueLocationId"));
					seatAvailabilityMatrix.setDepartureAiport(flightEle.getChild("boardPointDetails").getChildText("trueLocationId"));
					List<Map<String,List<SeatRows>>> seatRowsList = new ArrayList<>();

					// The maps are built just above and never null, so in practice this block
					// always runs. That holds as long as getSeatCoumnCodeDescMap returns entries.
					if(resColumnDescMap != null && !amaColumnCodeDescMap.isEmpty()){
						
						List<Element> rowList = xpRoot.selectNodes("/Envelope/Body/Air_RetrieveSeatMapReply/seatmapInformation/row");
						
						if(rowList != null && !rowList.isEmpty()){
							int rowNo =0;
							for(Element rowEle : rowList){
								Map<String,List<SeatRows>> rowSeatMap = new HashMap<>();
								String rowNumber = rowEle.getChild("rowDetails").getChildText("seatRowNumber");
								
								List<Element> sOccDtlsList = rowEle.getChild("rowDetails").getChildren("seatOccupationDetails");
								List<SeatRows> seatRowColumnList = new ArrayList<>();

								// A row without seatOccupationDetails still gets an entry, mapped
								// to an empty seat list, so row positions stay contiguous.
								if(sOccDtlsList != null && !sOccDtlsList.isEmpty()){
									
									SeatRows seatRows = null;
									for(Element sOccDtlsEle : sOccDtlsList){
										seatRows = new SeatRows();
										StringBuilder seatCharBuilder = new StringBuilder();
										String seatColumn = sOccDtlsEle.getChildText("seatColumn");
										
										List<Element> seatCharList = sOccDtlsEle.getChildren("seatCharacteristic");

										if(seatCharList != null && !seatCharList.isEmpty()){
											
											// the first characteristic decides availability, the rest are descriptions
											Element seatCharEle = seatCharList.get(0);
											// Only a leading "CH" (chargeable) marks the seat
											// vacant. Any other first code, including an unknown
											// one, makes it "RES".
											if(seatCharEle != null && seatCharEle.getText() !=null && seatCharEle.getText().equals("CH")){
												seatRows.setSeatAvailabiltyType("VAC");
											}else{
												seatRows.setSeatAvailabiltyType("RES");
											}
											
											// Starts at index 1 because index 0 was used for
											// availability. Each description gets a trailing
											// comma, e.g. codes CH, W, E give "Window seat,Exit
											// row seat,".
											for(int i=1; i<seatCharList.size();i++){
												seatCharEle = seatCharList.get(i);
												// A code missing from the characteristic map makes
												// get return null, which StringBuilder appends as
												// the text "null".
												seatCharBuilder.append(amaSeatCharCodeDescMap.get(seatCharEle.getText()));
												seatCharBuilder.append(",");
											}
										}
										// seatRowNumber must be numeric. A missing or non-numeric
										// value throws, and the whole seat map is reported through
										// the outer catch as a technical error.
										seatRows.setRowNumber(Integer.parseInt(rowNumber));
										seatRows.setSeatNumber(seatColumn);
										seatRows.setSeatCharacteristics(seatCharBuilder.toString());
										// Looked up by the seat's column letter. A column not
										// listed in columnDetails gets a null description.
										seatRows.setSeatDescription(resColumnDescMap.get(seatColumn));
										seatCharBuilder = null;
										seatRowColumnList.add(seatRows);
									}

								}
								// The map key is the 0-based position of the row in the reply, not
								// seatRowNumber. The third row element gets key "2" even if its
								// seat row number is 14.
								rowSeatMap.put(String.valueOf(rowNo),seatRowColumnList);
								seatRowsList.add(rowSeatMap);
								rowNo++;
							}
						}
						
						seatAvailabilityMatrix.setSeatRowsList(seatRowsList); 
						seatAvailabilityMatrixList.add(seatAvailabilityMatrix);
						specialServiceOption.setSeatMatrixList(seatAvailabilityMatrixList);
						specialServiceOption.setServiceType("SeatMap");
					}

					// The option is added even when the block above did not fill it, so the list
					// holds exactly one option per successful reply.
					onwardSeatAvailList.add(specialServiceOption);
				}

				responseBean.setOnwardSeatServiceList(onwardSeatAvailList);

			}
			return responseBean;

		}catch(Exception e){

			CallLog.error(5, logStr + "Exception-" + e.getMessage());
			CallLog.printStackTrace(5, e);

			// Every unexpected failure in parsing or mapping ends here with one fixed code and
			// message. The bean may already carry a partly set seat list.
			responseBean.getErrorList().addAll(FlightUtil.createErrorCodeList("ERROR_NPE000", "Sorry !! There Are Some Technical Problem, Please Try Again.", "SeatMap","Amadeus"));

			return responseBean;
		}
	}

	/**
	 * Keys are the column description codes expected in columnDetails/description. A new map is
	 * built on each call, so callers may modify it.
	 */
	public Map<String,String> getSeatCoumnCodeDescMap(){

		Map<String,String> columnCodeDescMap = new HashMap<String,String>();
		columnCodeDescMap.put("9","Center seat (not window, not aisle)");
		columnCodeDescMap.put("A","Aisle seat");
		columnCodeDescMap.put("W","Window seat");

		return columnCodeDescMap;
	}

	/**
	 * Keys are seatCharacteristic codes. Only "CH" also drives availability in
	 * airRetrieveSeatMapResponse; the other entries are used only for descriptive text.
	 */
	public Map<String,String> getSeatCharacteristicCodeDescMap(){

		Map<String,String> seatCharCodeDescMap = new HashMap<String,String>();
		seatCharCodeDescMap.put("1","Restricted seat - General");
		seatCharCodeDescMap.put("10",	"Seat designated for RBD \"A\"");
		seatCharCodeDescMap.put("11",	"Seat designated for RBD \"B\"");
		seatCharCodeDescMap.put("12",	"Seat designated for RBD \"C\"");
		seatCharCodeDescMap.put("13",	"Seat designated for RBD \"D\"");
		seatCharCodeDescMap.put("14",	"Seat designated for RBD \"F\"");
		seatCharCodeDescMap.put("15",	"Seat designated for RBD \"H\"");
		seatCharCodeDescMap.put("16",	"Seat designated for RBD \"J\"");
		seatCharCodeDescMap.put("17",	"Seat designated for RBD \"K\"");
		seatCharCodeDescMap.put("18",	"Seat designated for RBD \"L\"");
		seatCharCodeDescMap.put("19",	"Seat designated for RBD \"M\"");
		seatCharCodeDescMap.put("1A",	"Seat not allowed for infant");
		seatCharCodeDescMap.put("1B",	"Seat not allowed for medical");
		seatCharCodeDescMap.put("1C",	"Seat not allowed for unaccompanied minor");
		seatCharCodeDescMap.put("1D",	"Restricted recline seat");
		seatCharCodeDescMap.put("1M",	"Seat with movie view");
		seatCharCodeDescMap.put("1W",	"Window seat without window");
		seatCharCodeDescMap.put("2",	"Leg rest available");
		seatCharCodeDescMap.put("20",	"Seat designated for RBD \"P\"");
		seatCharCodeDescMap.put("21",	"Seat designated for RBD \"Q\"");
		seatCharCodeDescMap.put("22",	"Seat designated for RBD \"R\"");
		seatCharCodeDescMap.put("23",	"Seat designated for RBD \"S\"");
		seatCharCodeDescMap.put("24",	"Seat designated for RBD \"T\"");
		seatCharCodeDescMap.put("25",	"Seat designated for RBD \"V\"");
		seatCharCodeDescMap.put("26",	"Seat designated for RBD \"W\"");
		seatCharCodeDescMap.put("27",	"Seat designated for RBD \"Y\"");
		seatCharCodeDescMap.put("3",	"Individual video screen - Choice of movies");
		seatCharCodeDescMap.put("3A",	"Individual video screen - No choice of movie");
		seatCharCodeDescMap.put("3B",	"Individual video screen-Choice of movies, games, information, etc");
		seatCharCodeDescMap.put("4",	"Not a window seat");
		seatCharCodeDescMap.put("5",	"Not an aisle seat");
		seatCharCodeDescMap.put("6",	"Near galley seat");
		seatCharCodeDescMap.put("6A",	"In front of galley seat");
		seatCharCodeDescMap.put("6B",	"Behind galley seat");
		seatCharCodeDescMap.put("7",	"Near toilet seat");
		seatCharCodeDescMap.put("7A",	"In front of toilet seat");
		seatCharCodeDescMap.put("7B",	"Behind toilet seat");
		seatCharCodeDescMap.put("8",	"No seat at this location");
		seatCharCodeDescMap.put("9",	"Center seat (not window, not aisle)");
		seatCharCodeDescMap.put("A",	"Aisle seat");
		seatCharCodeDescMap.put("AA",	"All available aisle seats");
		seatCharCodeDescMap.put("AB",	"Seat adjacent to bar");
		seatCharCodeDescMap.put("AC",	"Seat adjacent to - closet");
		seatCharCodeDescMap.put("AG",	"Seat adjacent to galley");
		seatCharCodeDescMap.put("AJ",	"Adjacent aisle seats");
		seatCharCodeDescMap.put("AL",	"Seat adjacent to lavatory");	
		seatCharCodeDescMap.put("AM",	"Individual movie screen - No choice of movie selection");	
		seatCharCodeDescMap.put("AR",	"No seat - airphone");
		seatCharCodeDescMap.put("AS",	"Individual airphone");
		seatCharCodeDescMap.put("AT",	"Seat adjacent to table");
		seatCharCodeDescMap.put("AU",	"Seat adjacent to stairs to upper deck");
		seatCharCodeDescMap.put("AV",	"Only available seats");
		seatCharCodeDescMap.put("AW",	"All available window seats");
		seatCharCodeDescMap.put("B",	"Seat with bassinet facility");
		seatCharCodeDescMap.put("BA",	"No seat - bar");	
		seatCharCodeDescMap.put("BK",	"Blocked Seat for preferred passenger in adjacent seat");
		seatCharCodeDescMap.put("C",	"Crew seat");
		seatCharCodeDescMap.put("CC",	"Center section seat(s)");
		seatCharCodeDescMap.put("CH",	"Chargeable seats");
		seatCharCodeDescMap.put("CL",	"No seat - closet");
		seatCharCodeDescMap.put("CS",	"Conditional seat-contact airline");
		seatCharCodeDescMap.put("D",	"No seat - exit door");
		seatCharCodeDescMap.put("DE",	"Deportee");
		seatCharCodeDescMap.put("E",	"Exit row seat");
		seatCharCodeDescMap.put("EA",	"Not on exit seat");
		seatCharCodeDescMap.put("EC",	"Electronic connection for lap top or FAX machine");
		seatCharCodeDescMap.put("EK",	"Economy comfort seat");
		seatCharCodeDescMap.put("EX",	"No seat - emergency Exit");
		seatCharCodeDescMap.put("F",	"Added seat");
		seatCharCodeDescMap.put("FC",	"Front of cabin class/compartment");
		seatCharCodeDescMap.put("G",	"Seat at forward end of cabin");
		seatCharCodeDescMap.put("GF",	"General facility");
		seatCharCodeDescMap.put("GN",	"No seat - galley");
		seatCharCodeDescMap.put("GR",	"Group seat - offered to travellers belonging to a group");
		seatCharCodeDescMap.put("H",	"Seat with facilities for handicapped/incapacitated passenger");
		seatCharCodeDescMap.put("I",	"Seat suitable for adult with an infant");
		seatCharCodeDescMap.put("IA",	"Inside aisle seats");
		seatCharCodeDescMap.put("IE",	"Seat not suitable for child");
		seatCharCodeDescMap.put("J",	"Rear facing seat");
		seatCharCodeDescMap.put("K",	"Bulkhead seat");
		seatCharCodeDescMap.put("KA",	"Bulkhead seat with movie screen");
		seatCharCodeDescMap.put("KN",	"Bulkhead, no seat");	
		seatCharCodeDescMap.put("L",	"Leg space seat");
		seatCharCodeDescMap.put("LA",	"No seat - lavatory");
		seatCharCodeDescMap.put("LG",	"No seat - luggage storage");
		seatCharCodeDescMap.put("LH",	"Restricted seat - offered on long-haul segments");
		seatCharCodeDescMap.put("LS",	"Left side of aircraft");
		seatCharCodeDescMap.put("M",	"Seat without a movie view");
		seatCharCodeDescMap.put("MA",	"Medically OK to travel");	
		seatCharCodeDescMap.put("N",	"No smoking seat");
		seatCharCodeDescMap.put("O",	"Preferential seat");
		seatCharCodeDescMap.put("OW",	"Overwing seat(s)");
		seatCharCodeDescMap.put("PC",	"Pet cabin");
		seatCharCodeDescMap.put("Q",	"Seat in a quiet zone");
		seatCharCodeDescMap.put("RS",	"Right side of aircraft");
		seatCharCodeDescMap.put("S",	"Smoking seat");
		seatCharCodeDescMap.put("SO",	"No seat - storage space");
		seatCharCodeDescMap.put("ST",	"No seat - stairs to upper deck");
		seatCharCodeDescMap.put("T",	"Rear/Tail section of aircraft");
		seatCharCodeDescMap.put("TA",	"No seat - table");
		seatCharCodeDescMap.put("U",	"Seat suitable for unaccompanied minors");
		seatCharCodeDescMap.put("UP",	"Upper deck");
		seatCharCodeDescMap.put("V",	"Seat to be left vacant or offered last");
		seatCharCodeDescMap.put("W",	"Window seat");
		seatCharCodeDescMap.put("WA",	"Window and aisle together");
		seatCharCodeDescMap.put("X",	"No facility seat (indifferent seat)");
		seatCharCodeDescMap.put("Z",	"Buffer zone seat");

		return seatCharCodeDescMap;
	}

	/**
	 * Returns "" when either pattern is invalid or datestr does not match the from pattern, so
	 * callers must treat "" as a failure. A new SimpleDateFormat is created on every call because
	 * that class is not thread-safe.
	 */
	public static String changeDateFormat(String from, String to, String datestr){
		String newdate = "";
		try{

			// With lenient parsing by default, out-of-range fields such as month 13 roll over
			// instead of failing.
			SimpleDateFormat dateformat = new SimpleDateFormat(from);

			//parsing the string into Date
			Date date = dateformat.parse(datestr);

			//creating DateFormat for the target format
			dateformat = new SimpleDateFormat(to);

			//Formatting the given Date to the specified format 
			newdate = dateformat.format(date);


		}catch(Exception ex){

			CallLog.error(5, "Error in parsing" + ex.getMessage());
			CallLog.printStackTrace(5, ex);
		}
		return newdate;
	}
}
