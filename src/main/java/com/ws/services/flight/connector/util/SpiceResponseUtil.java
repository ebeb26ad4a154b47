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

// Parses Spice flight service responses and sends requests to the booking service:
// seat availability parsing, login response parsing and the price itinerary request.
public class SpiceResponseUtil {

	private static final String CLASS_NAME="[SpiceResponseUtil]";
	private static final int LOG_NO=2;

	ParamMappingUtil paramMappingUtil = new ParamMappingUtil();
	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();	
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();
	private static final String BOOKING_URL = "Booking_URL";

 
	/**
	 * Builds one SeatAvailabilityMatrix from a seat availability response and attaches it to the
	 * onward or return seat list of responseBean. Prices are converted with currencyRate and
	 * formatted to two decimals: 250.0 at rate 0.5 gives "125.00", while the unconverted amount is
	 * kept as the actual price.
	 */
	public RetrieveServiceQuotesResponseBean parseSeatAvailabilityForBookingResponseNew(
			String seatAvailabilityForBookingResponse,
			RetrieveServiceQuotesRequestBean requestBean,
			RetrieveServiceQuotesResponseBean responseBean, boolean isOnward, double currencyRate) {
		String logStr = "[SpiceResponseUtil][parseSeatAvailabilityForBookingResponse]";
		Document document = ParamMappingUtil.parseXML(seatAvailabilityForBookingResponse);
		NumberFormat nf = new DecimalFormat("0.00");
		try 
		{
			if (document != null) 
			{
				List<SeatRows> seatRowsList = null;
				List<Map<String, List<SeatRows>>> totalSeatRowsList = new ArrayList<Map<String,List<SeatRows>>>();
				List<SeatAvailabilityMatrix> seatAvailabilityMatrixList =  new ArrayList<SeatAvailabilityMatrix>();
				SpecialServiceOption seatOption = new SpecialServiceOption();
				List<SpecialServiceOption> onwardSeatAvailList= new ArrayList<SpecialServiceOption>();
				JXPathContext root = JXPathContext.newContext(document);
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
				
				List flightDetailsXMl = root.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/Legs/SeatAvailabilityLeg");
				
				for (int i = 0; i < seatAvailabilityLegList.size(); i++) 
				{
					Element seatAvailabilityLegElement = (Element) seatAvailabilityLegList.get(i);
					arrivalStation = seatAvailabilityLegElement.getChildText("ArrivalStation");
					departureStation = seatAvailabilityLegElement.getChildText("DepartureStation");
					aircraftType = seatAvailabilityLegElement.getChildText("EquipmentType");
					aircraftTypeSuffix = seatAvailabilityLegElement.getChildText("EquipmentTypeSuffix");
					// The carrier is fixed and never placed on the matrix.
					carrierCode = "SG";
					// Each pass reads the same first and last legs, so flight number and departure
					// time come from the first leg and arrival time from the last; with several
					// EquipmentInfo entries only the last one's stations and type survive the
					// outer loop.
					for(int fd=0;fd<flightDetailsXMl.size();fd++)
					{
						Element flightDetailsXMlElementFirst = (Element) flightDetailsXMl.get(0);
						Element flightDetailsXMlElementLast = (Element) flightDetailsXMl.get(flightDetailsXMl.size()-1);
						flightNumber = flightDetailsXMlElementFirst.getChild("FlightDesignator").getChildText("FlightNumber");
						sta = flightDetailsXMlElementLast.getChildText("STA");
						std = flightDetailsXMlElementFirst.getChildText("STD");
					}
				}
				
				seatRowsList = new ArrayList<SeatRows>();
				Map<String, List<SeatRows>> rowSeatMap= new HashMap<String, List<SeatRows>>();
				SeatAvailabilityMatrix availabilityMatrix = new SeatAvailabilityMatrix();
				availabilityMatrix.setArrivalDateTime(sta);
				availabilityMatrix.setDepartureDateTime(std);
				availabilityMatrix.setFlightNumber(flightNumber);
				availabilityMatrix.setRph("");
				availabilityMatrix.setSegmentCode("");
				availabilityMatrix.setDepartureAiport(departureStation);
				availabilityMatrix.setArrivalAiport(arrivalStation);
				availabilityMatrix.setAircraftType(aircraftType+":"+aircraftTypeSuffix);
				
				
				for (int i = 0; i < seatInfoOpenList.size(); i++) 
				{
					Element seatInfoOpenElement = (Element) seatInfoOpenList.get(i);
					String seatAvailability = seatInfoOpenElement.getChildText("SeatAvailability");
					String seatDesignator = seatInfoOpenElement.getChildText("SeatDesignator");
					// Designators containing "$" are skipped and never reach the seat map.
					if(!seatDesignator.contains("$")){
						String seatType = seatInfoOpenElement.getChildText("SeatType");
						
						String seatGroup = seatInfoOpenElement.getChildText("SeatGroup");
						String premiumSeatIndicator = seatInfoOpenElement.getChildText("PremiumSeatIndicator");
						
						// The seat group is spliced into the XPath unquoted-escaped, so a group
						// containing a quote breaks the expression; only the first matching
						// ServiceCharges node is priced.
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
									
									// Every charge type except IncludedTax and Discount adds to
									// the price and Discount subtracts, so a non-numeric Amount
									// throws and abandons the whole parse through the outer catch.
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
						// Any status other than Open, including a missing one, throws or marks the
						// seat occupied; a null SeatAvailability throws here.
						if(!seatAvailability.equalsIgnoreCase("Open")){
							seatAvail = "occupied";
						}else{
							
							// Row 12 and 13 tests use contains, so designators like "112A" or
							// "13C" are premium too; this branch wins over the window check below.
							if(seatDesignator.equalsIgnoreCase("1C") || 
								   seatDesignator.equalsIgnoreCase("1D") || 
								   seatDesignator.equalsIgnoreCase("1E") || 
								   seatDesignator.equalsIgnoreCase("1F") ||
								   seatDesignator.contains("12") || seatDesignator.contains("13")){
								seatAvail = "premium";
							}else if(seatDesignator.contains("A") || seatDesignator.contains("F")){
								seatAvail = "window";
							}else{
								seatAvail = "available";
							}
							
						}
						seatRow.setSeatAvailabiltyType(seatAvail);
						seatRow.setSeatNumber(seatDesignator);
						try {
							// Designators longer than two characters take two digits as the row:
							// "12C" gives 12, but "1CX" fails Integer parsing, is logged, and
							// leaves the row unset.
							if(seatDesignator.length()>2){
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0,2)));
							}else{
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0,1)));
							}
						} catch (Exception e) {
							CallLog.error(10, logStr+"Unknown Seat"+":seatDesignator="+seatDesignator+"         exception:"+e);
						}
						
						seatRow.setSeatPrice(nf.format(seatAmount*currencyRate));
						seatRow.setActualSeatPrice(seatAmount);
						// The check is substring containment in the literal, so designators such
						// as "12", "13", "2", "_" or "" match, while "12A" does not.
						if("_12_13_".contains(seatDesignator)){
							seatRow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,"
									+ "passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");
						}else{
							seatRow.setSeatDescription("");
						}
						// Rows are keyed by the row number as a string, so seats of one row
						// accumulate in designator order within the same list.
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
				
				// Each layout check uses containment in a delimited literal, so only an exact
				// "type:suffix" (or a fragment of it) matches; blocks are independent and a later
				// match overrides row and seat counts.
				if("_737:186_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(32);
					availabilityMatrix.setSeatInRow(6);
					
				}
				if("_737:189_".contains(aircraftType+":"+aircraftTypeSuffix)){
					availabilityMatrix.setRowCount(32);
					availabilityMatrix.setSeatInRow(6);
					
					// Blank SeatRows are inserted at fixed positions to pad rows with fewer
					// physical seats up to SeatInRow, so the grid columns line up; a missing row
					// key gives null and the outer catch drops the result.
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
					
					List seatRowsListTemp = new ArrayList<SeatRows>();
					List seatRowsListTemp1 = new ArrayList<SeatRows>();
					seatRowsListTemp = rowSeatMap.get("12");
					seatRowsListTemp.add(0,new SeatRows());
					seatRowsListTemp.add(1,new SeatRows());
					seatRowsListTemp.add(2,new SeatRows());
					// Position 5 is valid only after the three inserts at 0 to 2 and at least two
					// real seats; a shorter row throws IndexOutOfBounds.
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
				// DH8 and SUQ use contains, so any suffix matches and both pad row 1 at positions
				// 2 and 3.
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
				
				totalSeatRowsList.add(rowSeatMap);
				availabilityMatrix.setSeatRowsList(totalSeatRowsList);
				seatAvailabilityMatrixList.add(availabilityMatrix);
				seatOption.setSeatMatrixList(seatAvailabilityMatrixList);
				
				seatOption.setServiceType("SeatMap");
				onwardSeatAvailList.add(seatOption);
				// When a list already exists the matrix is appended to the first option's matrix
				// list in place, so repeated calls for multi-segment journeys build one SeatMap
				// option per direction.
				if(isOnward){
					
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
		// Parse failures are only logged, so the caller always gets the bean back, unchanged if
		// parsing failed before the final assignment.
		CallLog.error(LOG_NO, logStr + "sss" + responseBean.toString());
		
		return responseBean;
		
	}
	
	

	/**
	 * Takes the Signature from the LogonResponse under the first child of the root element; an
	 * empty response leaves the bean untouched, while a missing element throws.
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
	 * Builds the combined price itinerary request and posts it to the booking URL; returns an
	 * empty string when no request is built or the call fails.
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
				long startTime=System.currentTimeMillis();
				responseXML = soapCommunicator.invokeWebService(endpointUrl, soapActionUri, requestXML);
				
				long endTime=System.currentTimeMillis();
				long timeTaken = endTime-startTime;
				// Elapsed time is logged separately under its own log channel for service timing.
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
}
