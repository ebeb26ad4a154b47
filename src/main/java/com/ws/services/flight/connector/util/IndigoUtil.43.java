package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {

	public RetrieveServiceQuotesResponseBean parseSeatAvailabilityForBookingResponse(String seatAvailabilityForBookingResponse,RetrieveServiceQuotesRequestBean requestBean,RetrieveServiceQuotesResponseBean responseBean,boolean isOnward,double currencyRate)
	{
		String logStr = "[IndigoUtil][parseSeatAvailabilityForBookingResponse]";
		Document seatAvailabilityForBookingResponseDoc = ParamMappingUtil.parseXML(seatAvailabilityForBookingResponse);
		NumberFormat nf = new DecimalFormat("0.00");
		try{
			if(seatAvailabilityForBookingResponseDoc!=null){
				List<SeatRows> seatRowsList = null;
				List<Map<String,List<SeatRows>>> totalSeatRowsList = new ArrayList<Map<String,List<SeatRows>>>();
				List<SeatAvailabilityMatrix> seatAvailabilityMatrixList = new ArrayList<SeatAvailabilityMatrix>();
				SpecialServiceOption seatOption = new SpecialServiceOption();
				List<SpecialServiceOption> onwardSeatAvailList = new ArrayList<SpecialServiceOption>();
				JXPathContext seatAvailabilityForBookingResponseJXPathContext = JXPathContext.newContext(seatAvailabilityForBookingResponseDoc);
				List seatInfoOpenList = seatAvailabilityForBookingResponseJXPathContext.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/EquipmentInfos/EquipmentInfo/Compartments/CompartmentInfo/Seats/SeatInfo");
				CallLog.error(10, logStr + "seatInfoOpenList size:"+seatInfoOpenList.size());
				List seatAvailabilityLegList = seatAvailabilityForBookingResponseJXPathContext.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/Legs/SeatAvailabilityLeg");
				CallLog.error(10, logStr + "seatAvailabilityLegList size:"+seatAvailabilityLegList.size());
				String arrivalStation = "";
				String departureStation = "";
				String aircraftType = "";
				String carrierCode = "";
				String flightNumber = "";
				String sta = "";
				String std = "";
				for(int i = 0 ; i < seatAvailabilityLegList.size() ; i++){
					Element seatAvailabilityLegElement = (Element)seatAvailabilityLegList.get(i);
					arrivalStation = seatAvailabilityLegElement.getChildText("ArrivalStation");
					departureStation = seatAvailabilityLegElement.getChildText("DepartureStation");
					aircraftType = seatAvailabilityLegElement.getChildText("AircraftType");
					carrierCode = seatAvailabilityLegElement.getChild("FlightDesignator").getChildText("CarrierCode");
					flightNumber = seatAvailabilityLegElement.getChild("FlightDesignator").getChildText("FlightNumber");
					sta = seatAvailabilityLegElement.getChildText("STA");
					std = seatAvailabilityLegElement.getChildText("STD");
				}
				seatRowsList = new ArrayList<SeatRows>();
				Map<String, List<SeatRows>> rowSeatMap = new HashMap<String, List<SeatRows>>();
				SeatAvailabilityMatrix availabilityMatrix = new SeatAvailabilityMatrix();
				availabilityMatrix.setArrivalDateTime(sta);
				availabilityMatrix.setDepartureDateTime(std);
				availabilityMatrix.setFlightNumber(flightNumber);
				availabilityMatrix.setRph("");
				availabilityMatrix.setSegmentCode("");
				availabilityMatrix.setDepartureAiport(departureStation);
				availabilityMatrix.setArrivalAiport(arrivalStation);
				availabilityMatrix.setAircraftType(aircraftType);
				if("_320_".contains(aircraftType)){
					availabilityMatrix.setRowCount(30);
					availabilityMatrix.setSeatInRow(6);
				}
				if("_AT7_".contains(aircraftType)){
					availabilityMatrix.setRowCount(19);
					availabilityMatrix.setSeatInRow(4);
				}
				for(int i = 0 ; i < seatInfoOpenList.size() ; i++){
					Element seatInfoOpenElement = (Element)seatInfoOpenList.get(i);
					String seatAvailability = seatInfoOpenElement.getChildText("SeatAvailability");
					String seatDesignator = seatInfoOpenElement.getChildText("SeatDesignator");
					if(!seatDesignator.contains("$"))
					{
						String seatType = seatInfoOpenElement.getChildText("SeatType");
						String seatGroup = seatInfoOpenElement.getChildText("SeatGroup");
						String premiumSeatIndicator = seatInfoOpenElement.getChildText("PremiumSeatIndicator");
						List serviceChargesList = seatAvailabilityForBookingResponseJXPathContext.selectNodes("Envelope/Body/GetSeatAvailabilityResponse/SeatAvailabilityResponse/SeatGroupPassengerFees/SeatGroupPassengerFee[SeatGroup='"+seatGroup+"']/PassengerFee/ServiceCharges");
						double seatAmount = 0.0;
						String currencyCode = "";
						String chargeDetail = "";
						if(serviceChargesList.size()>0){
							Element serviceChargesElement = (Element)serviceChargesList.get(0);
							List bookingServiceChargeList = serviceChargesElement.getChildren("BookingServiceCharge");
							for(int j = 0 ; j < bookingServiceChargeList.size() ; j++){
								Element bookingServiceChargeElement = (Element)bookingServiceChargeList.get(j);
								String chargeType = bookingServiceChargeElement.getChildText("ChargeType");
								String chargeCode = bookingServiceChargeElement.getChildText("ChargeCode");
								currencyCode = bookingServiceChargeElement.getChildText("CurrencyCode");
								String amount = bookingServiceChargeElement.getChildText("Amount");
								chargeDetail = bookingServiceChargeElement.getChildText("ChargeDetail");
								if(!chargeType.equalsIgnoreCase("IncludedTax") && !chargeType.equalsIgnoreCase("Discount")){
									seatAmount = seatAmount + Double.parseDouble(amount);
								}
								if(chargeType.equalsIgnoreCase("Discount")){
									seatAmount = seatAmount - Double.parseDouble(amount);
								}
							}
						}
						SeatRows seatRow = new SeatRows();
						String seatAvail = "";
						if(!seatAvailability.equalsIgnoreCase("Open")){
							seatAvail = "occupied";
						}else{
							if(seatDesignator.equalsIgnoreCase("1C") || seatDesignator.equalsIgnoreCase("1D") || seatDesignator.equalsIgnoreCase("1E") || seatDesignator.equalsIgnoreCase("1F") || seatDesignator.contains("12") || seatDesignator.contains("13"))
							{
								seatAvail = "premium";
							}else{
								if(seatDesignator.contains("A") || seatDesignator.contains("F"))
								{
									seatAvail = "window";
								}else{
									seatAvail = "available";
								}
							}
						}
						seatRow.setSeatAvailabiltyType(seatAvail);
						seatRow.setSeatNumber(seatDesignator);
						try{
							if(seatDesignator.length()>2)
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0, 2)));
							else
								seatRow.setRowNumber(Integer.valueOf(seatDesignator.substring(0, 1)));
						}
						catch (Exception e) {
							CallLog.error(10, logStr + "Unknown Seat:seatDesignator="+seatDesignator+"         exception:"+ e);
						}

						seatRow.setSeatPrice(nf.format(seatAmount*currencyRate));
						seatRow.setActualSeatPrice(Double.parseDouble(nf.format(seatAmount)));
						if("_12_13_".contains("_"+seatRow.getRowNumber()+"_")){
							seatRow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 12th and the 13th row. ");
						}else{
							seatRow.setSeatDescription("");
						}
						if(rowSeatMap.containsKey(seatRow.getRowNumber()+"")){
							List seatRowsListTemp = new ArrayList();
							seatRowsListTemp = rowSeatMap.get(seatRow.getRowNumber()+"");
							seatRowsListTemp.add(seatRow);
							rowSeatMap.put(seatRow.getRowNumber()+"", seatRowsListTemp);
						}
						else{
							List seatRowsListTemp = new ArrayList();
							seatRowsListTemp.add(seatRow);
							rowSeatMap.put(seatRow.getRowNumber()+"", seatRowsListTemp);
						}
					}
				}
				if("_AT7_".contains(aircraftType)){
					// pad the first row with two empty seats
					List seatRowsListTemp = new ArrayList();
					seatRowsListTemp = rowSeatMap.get("1");
					seatRowsListTemp.add(0, new SeatRows());
					seatRowsListTemp.add(1, new SeatRows());
					rowSeatMap.put("1", seatRowsListTemp);
				}
				totalSeatRowsList.add(rowSeatMap);
				availabilityMatrix.setSeatRowsList(totalSeatRowsList);
				seatAvailabilityMatrixList.add(availabilityMatrix);
				seatOption.setSeatMatrixList(seatAvailabilityMatrixList);
				seatOption.setServiceType("SeatMap");
				onwardSeatAvailList.add(seatOption);
				if(isOnward)
				{
					if(responseBean.getOnwardSeatServiceList()!=null){
						List<SpecialServiceOption> onwardSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						onwardSeatAvailListTemp = responseBean.getOnwardSeatServiceList();
						List<SeatAvailabilityMatrix> seatAvailabilityMatrixListTemp = new ArrayList<SeatAvailabilityMatrix>();
						seatAvailabilityMatrixListTemp = onwardSeatAvailListTemp.get(0).getSeatMatrixList();
						seatAvailabilityMatrixListTemp.add(availabilityMatrix);
						seatOption.setSeatMatrixList(seatAvailabilityMatrixListTemp);
						onwardSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						onwardSeatAvailListTemp.add(seatOption);
						responseBean.setOnwardSeatServiceList(onwardSeatAvailListTemp);
						return responseBean;
					}else{
						responseBean.setOnwardSeatServiceList(onwardSeatAvailList);
						return responseBean;
					}
				}
				else
				{
					if(responseBean.getReturnSeatServiceList()!=null){
						List<SpecialServiceOption> returnSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						returnSeatAvailListTemp = responseBean.getReturnSeatServiceList();
						List<SeatAvailabilityMatrix> seatAvailabilityMatrixListTemp = new ArrayList<SeatAvailabilityMatrix>();
						seatAvailabilityMatrixListTemp = returnSeatAvailListTemp.get(0).getSeatMatrixList();
						seatAvailabilityMatrixListTemp.add(availabilityMatrix);
						seatOption.setSeatMatrixList(seatAvailabilityMatrixListTemp);
						returnSeatAvailListTemp = new ArrayList<SpecialServiceOption>();
						returnSeatAvailListTemp.add(seatOption);
						responseBean.setReturnSeatServiceList(returnSeatAvailListTemp);
						return responseBean;
					}else{
						responseBean.setReturnSeatServiceList(onwardSeatAvailList);
						return responseBean;
					}
				}
			}
		}catch(Exception e){
			CallLog.error(10,logStr + "Exception ::"+ e);
		}
		return responseBean;
	}

	public double getTimeZoneDiff(String timeZone){
		ResourceBundle bundle = CallLog.getBundle();
		String bundleLogPath = "";
		try{
			bundleLogPath = bundle.getString(timeZone);
		}catch(Exception e){
			bundleLogPath = bundle.getString("BOM.timezone");
		}
		return Double.parseDouble(bundleLogPath);
	}
	public String checkDomesticAndInternational(String source,String destination)
	{
		String status="";
		if(!source.equalsIgnoreCase("KTM")&&!source.equalsIgnoreCase("MCT")&&!source.equalsIgnoreCase("DOH")&&!source.equalsIgnoreCase("SIN")&&!source.equalsIgnoreCase("CMB")&&!source.equalsIgnoreCase("BKK")&&!source.equalsIgnoreCase("DBX")&&!source.equalsIgnoreCase("SHJ")&&!source.equalsIgnoreCase("KBL")&&!source.equalsIgnoreCase("MLE")&&!source.equalsIgnoreCase("RUK")&&!destination.equalsIgnoreCase("KTM")&&!destination.equalsIgnoreCase("MCT")&&!destination.equalsIgnoreCase("DOH")&&!destination.equalsIgnoreCase("SIN")&&!destination.equalsIgnoreCase("CMB")&&!destination.equalsIgnoreCase("BKK")&&!destination.equalsIgnoreCase("DBX")&&!destination.equalsIgnoreCase("SHJ")&&!destination.equalsIgnoreCase("KBL")&&!destination.equalsIgnoreCase("MLE")&&!destination.equalsIgnoreCase("RUK"))
		{
			status="Domestic";
		}
		else
		{
			status="International";
		}

		return status;
	}

	/**
	 * Groups the fare sell keys of each journey into saver, flexi and baggage maps,
	 * joining the keys of the journey's segments with "^".
	 */
	public Map<String, Map<String, String>> getAllFaresByJourneySellKeyFromMapByConnecting(List journeyList,Document indigoSearchRespDocument) {

		List fareSellKeyList = new ArrayList();
		Element journeyElementt = null;
		Element segmentElement = null;
		Element fareSegment = null;
		Element fareElement = null;
		List segmentListt = null;
		List fareList = null;
		Element fareChildSegment = null;
		Map<String,String> baggageMap = new HashMap<String,String>();
		Map<String,String> flexiMap = new HashMap<String,String>();
		Map<String,String> saverMap = new HashMap<String,String>();

		for(int i=0;i < journeyList.size();i++)
		{
			String journeySellKey = "";
			boolean baggagePut = true;
			boolean flexiPut = true;
			boolean saverPut = true;
			journeyElementt = (Element)journeyList.get(i);
			segmentElement = journeyElementt.getChild("Segments");
			segmentListt = segmentElement.getChildren("Segment");
			journeySellKey = journeyElementt.getChildText("JourneySellKey");
			if(segmentListt !=null && segmentListt.size() > 0)
			{
				for(int j=0;j<segmentListt.size();j++)
				{

					baggagePut = true;
					flexiPut = true;
					saverPut = true;

					fareSegment = (Element)segmentListt.get(j);
					fareElement = fareSegment.getChild("Fares");

					fareList = fareElement.getChildren("Fare");
					if(fareList != null && fareList.size() > 0 )
					{
						for(int k=0;k<fareList.size();k++)
						{
							fareChildSegment = (Element)fareList.get(k);
							String productClass = fareChildSegment.getChildText("ProductClass");
							if(productClass.equalsIgnoreCase("b") && baggagePut)
							{
								if(baggageMap.get(journeySellKey) == null)
								{
									baggageMap.put(journeySellKey, fareChildSegment.getChildText("FareSellKey"));
								}
								else
								{
									String faresellKey = baggageMap.get(journeySellKey);
									faresellKey = faresellKey+"^"+fareChildSegment.getChildText("FareSellKey");
									baggageMap.put(journeySellKey, faresellKey);
								}
								baggagePut = false;
							}
							if(productClass.equalsIgnoreCase("J") && flexiPut)
							{
								if(flexiMap.get(journeySellKey) == null)
								{
									flexiMap.put(journeySellKey, fareChildSegment.getChildText("FareSellKey"));
								}
								else
								{
									String faresellKey = flexiMap.get(journeySellKey);
									faresellKey = faresellKey+"^"+fareChildSegment.getChildText("FareSellKey");
									flexiMap.put(journeySellKey, faresellKey);
								}
								flexiPut = false;
							}
							if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J") && saverPut)
							{
								if(saverMap.get(journeySellKey) == null)
								{
									saverMap.put(journeySellKey, fareChildSegment.getChildText("FareSellKey"));
								}
								else
								{
									String faresellKey = saverMap.get(journeySellKey);
									faresellKey = faresellKey+"^"+fareChildSegment.getChildText("FareSellKey");
									saverMap.put(journeySellKey, faresellKey);
								}
								saverPut = false;
							}
						}
					}
				}
			}
		}
		CallLog.info(10, "saverMap ::"+saverMap.toString());
		CallLog.info(10, "flexiMap ::"+flexiMap.toString());
		CallLog.info(10, "baggageMap ::"+baggageMap.toString());
		Map<String,Map<String,String>> dataMap = new HashMap<String,Map<String,String>>();

		if(saverMap!=null && saverMap.size()>0)
			dataMap.put("saverMap", saverMap);
		if(flexiMap!=null && flexiMap.size()>0)
			dataMap.put("flexiMap", flexiMap);
		if(baggageMap!=null && baggageMap.size()>0)
			dataMap.put("baggageMap", baggageMap);
		return dataMap;
	}

	public static long getHour(String deptDate, String ArrDate)
			throws Exception {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");

		long diffHours = 0;
		try {
			Date onwardArrdate = formatter.parse(ArrDate.replace("T", " "));
			Date returnDepttdate = formatter.parse(deptDate.replace("T", " "));
			long diff = returnDepttdate.getTime() - onwardArrdate.getTime();

			diffHours = diff / (60 * 60 * 1000);

		} catch (Exception ex) {

			CallLog.info(10, "@@@@@@Exception in Date Parsing=" + ex);
		}
		return diffHours;
	}
}
