package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.airarabia.searchresoption.AirAirarabiaFlightOptionDetails;
import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SeatAvailabilityMatrix;
import com.ws.services.flight.bean.booking.SeatRows;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

public class AirArbiaResponseUtil {
	
	public String className = "[AirArbiaResponseUtil]";
	
	public RetrieveServiceQuotesResponseBean parseAirArabiaServiceQuoteResponse(final String responseXml,
			final RetrieveServiceQuotesRequestBean requestBean,
			final RetrieveServiceQuotesResponseBean reponseBean,
			final Boolean isOnward, final HashMap<String, String> airArabiaCredentials) throws JDOMException {
		CallLog.info(9, "inside parseAirArabiaServiceQuoteResponse method");
		final String supplierCurrency = airArabiaCredentials.get("currency");
		final String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		final String currencyRate = airArabiaCredentials.get("currencyRate");
		CallLog.info(9, "inside parseAirArabiaServiceQuoteResponse method currencyRate" + currencyRate);
		FlightOption onwardFlightOption = null;
		FlightOption returnFlightOption = null;
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);
		Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
		Namespace ns2 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEleBaggage = rootBaggageEle.getChild("Body", rootBaggageEle.getNamespace());
		// The Body and response elements are read before the try block, so a response without them
		// throws out of the method instead of being logged.
		subEleBaggage = subEleBaggage.getChild("AA_OTA_AirBaggageDetailsRS", ns2);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
		List<Element> baggageDetailsList = subEleBaggage.getChildren("BaggageDetailsResponses", ns2);
		onwardFlightOption = requestBean.getOnwardFlightOption();
		returnFlightOption = requestBean.getReturnFlightOption();
		List<SpecialServiceOption> onwardBaggageServiceList = new ArrayList<SpecialServiceOption>();
		List<SpecialServiceOption> returnBaggageServiceList = new ArrayList<SpecialServiceOption>();
		// On any parsing error the error is logged and the bean is returned without this leg's
		// baggage list being set.
		try {
			if (baggageDetailsList != null && baggageDetailsList.size() > 0 && !baggageDetailsList.isEmpty()) {
				
				for (int x = 0; x < baggageDetailsList.size(); x++) {
					Element baggageDetailsResponse = (Element) baggageDetailsList.get(x);
					List<Element> onDBagDtlRespoList = baggageDetailsResponse.getChildren("OnDBaggageDetailsResponse", ns2);
					if (onDBagDtlRespoList != null && onDBagDtlRespoList.size() > 0 && !onDBagDtlRespoList.isEmpty()) {
						
						// Only the first OnDBaggageDetailsResponse of each BaggageDetailsResponses
						// is read; any further ones are ignored.
						Element baggageOptionEle = onDBagDtlRespoList.get(0);
						baggageOptionEle.getChildren("OnDFlightSegmentInfo", ns2);
						List<Element> baggageList = baggageOptionEle.getChildren("Baggage", ns2);
						if (baggageList != null && !baggageList.isEmpty()) {
							
							for (int m = 0; m < baggageList.size(); m++) {
								Element baggageOptionsEle = (Element) baggageList.get(m);
								
								SpecialServiceOption baggageOption = new SpecialServiceOption();
								baggageOption.setServiceType("Baggage");
								baggageOption.setCodeType(baggageOptionsEle.getChildText("baggageCode", ns2));
								baggageOption.setSsrCode(baggageOptionsEle.getChildText("baggageCode", ns2));
								baggageOption.setChargeComment(baggageOptionsEle.getChildText("baggageDescription", ns2));
								DecimalFormat df = new DecimalFormat("0.00");
								// The actual amount stays in the supplier currency and is rounded
								// to two decimals by formatting and parsing it back, e.g. 25.456
								// becomes 25.46.
								baggageOption.setActualAmount(
										Double.parseDouble(df.format(Double.parseDouble(baggageOptionsEle.getChildText("baggageCharge", ns2)))));
								// The displayed amount is the supplier charge times currencyRate,
								// formatted with two decimals: a charge of 40 at rate 3.5 gives
								// "140.00". A missing or non-numeric rate or charge throws here
								// and is caught below.
								baggageOption.setAmount(df.format(Double.parseDouble(baggageOptionsEle.getChildText("baggageCharge", ns2)) * Double.parseDouble(currencyRate)));

								// The currency code always comes from the onward flight fare, even
								// when this call parses a return leg.
								baggageOption.setCurrencyCode(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
								baggageOption.setDescription(baggageOptionsEle.getChildText("baggageDescription", ns2));
								
								boolean bundleFare = onwardFlightOption.getBundledServiceName() !=null && !onwardFlightOption.getBundledServiceName().isEmpty()? true:false;
								// With a bundled fare every baggage option is kept; otherwise an
								// option is kept only when both its converted and its supplier
								// amount are non-zero, so free allowances drop out.
								if( (!bundleFare && Double.parseDouble(baggageOption.getAmount()) != 0.0 && baggageOption.getActualAmount() != 0.0)|| bundleFare) {
  								onwardBaggageServiceList.add(baggageOption);
								}
							}
						}
					}
				}
			}
			
			// The same collected list goes into the onward or the return slot, chosen only by
			// isOnward.
			if (isOnward)
				reponseBean.setOnwardBaggageServiceList(onwardBaggageServiceList);
			else
				reponseBean.setReturnBaggageServiceList(onwardBaggageServiceList);
			
		} catch (Exception e) {
			CallLog.error(9, "inside parseAirArabiaServiceQuoteResponse Error while parsing service quote response :: error cause = " + e);
			CallLog.printStackTrace(9, e);
			
		}
		return reponseBean;
	}

	

	/**
	 * parsing response for meal
	 */
	
	public RetrieveServiceQuotesResponseBean parseAirArabiaServiceQuoteResponseForMeal(final HashMap<String, String> airArabiaCredentials, final String responseXml,final RetrieveServiceQuotesRequestBean requestBean,final RetrieveServiceQuotesResponseBean reponseBean, final Boolean isOnward) throws JDOMException { 
		CallLog.info(9, "inside parseAirArabiaServiceQuoteResponse method");
		final String supplierCurrency = airArabiaCredentials.get("currency");
		final String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		final String currencyRate = airArabiaCredentials.get("currencyRate");
		FlightOption onwardFlightOption = null;
		FlightOption returnFlightOption = null;
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);
		Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
		Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
		Element subEleBaggage = rootBaggageEle.getChild("Body", rootBaggageEle.getNamespace());
		subEleBaggage = subEleBaggage.getChild("AA_OTA_AirMealDetailsRS", ns1);
		AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
		airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
		List<Element> mealDetailsList = subEleBaggage.getChildren("MealDetailsResponses", ns1);
		onwardFlightOption = requestBean.getOnwardFlightOption();
		returnFlightOption = requestBean.getReturnFlightOption();
		List<SpecialServiceOption> onwardMealServiceList = new ArrayList<SpecialServiceOption>();
		List<MealOption> mealOptions = new ArrayList<>();
		List<SpecialServiceOption> returnMealServiceList = new ArrayList<SpecialServiceOption>();
		SpecialServiceOption serviceOption = new SpecialServiceOption();
		String arrDateTime = "";
		String departureDateTime = "";
		String flightNumber = "";
		String rPH = "";
		String segmentCode = "";
		String departureAirport = "";
		String arrivalAirport="";
		try {
			if (mealDetailsList != null && mealDetailsList.size() > 0 && !mealDetailsList.isEmpty()) {

				for (int x = 0; x < mealDetailsList.size(); x++) {
					Element mealDetailsResponse = mealDetailsList.get(x);
					List<Element> mealDtlRespoList = mealDetailsResponse.getChildren("MealDetailsResponse", ns1);
					if (mealDtlRespoList != null && mealDtlRespoList.size() > 0 && !mealDtlRespoList.isEmpty()) {

						for (int j = 0; j < mealDtlRespoList.size(); j++) {
							Element mealOptionEle = mealDtlRespoList.get(j);
							List<Element> flightSegmentList = mealOptionEle.getChildren("FlightSegmentInfo", ns1);
							if (flightSegmentList != null && !flightSegmentList.isEmpty()) {
								// Each pass overwrites the segment fields, so only the last
								// FlightSegmentInfo is kept. Those values then apply to every meal
								// below, and they carry over to later responses that have no
								// segment of their own.
								for (int i = 0; i < flightSegmentList.size(); i++) {
									Element fliElement = flightSegmentList.get(i);
									arrDateTime = fliElement.getAttributeValue("ArrivalDateTime");
									departureDateTime = fliElement.getAttributeValue("DepartureDateTime");
									flightNumber = fliElement.getAttributeValue("FlightNumber");
									rPH = fliElement.getAttributeValue("RPH");
									segmentCode = fliElement.getAttributeValue("SegmentCode");
									departureAirport=fliElement.getChild("DepartureAirport", ns1).getAttributeValue("LocationCode");
									arrivalAirport=fliElement.getChild("ArrivalAirport", ns1).getAttributeValue("LocationCode");
									
								}
								

							}

							List<Element> mealList = mealOptionEle.getChildren("Meal", ns1);
							if (mealList != null && !mealList.isEmpty()) {

								for (int m = 0; m < mealList.size(); m++) {
									Element mealOptionsEle = (Element) mealList.get(m);

									MealOption mealOption = new MealOption();
									mealOption.setArrivalDateTime(arrDateTime);
									mealOption.setDepartureDateTime(departureDateTime);
									// The first two characters of the flight number are dropped,
									// e.g. "AB123" becomes "123". A number shorter than two
									// characters throws, and that error is caught below.
									mealOption.setFlightNumber(flightNumber.substring(2));
									mealOption.setRph(rPH);
									mealOption.setSegmentCode(segmentCode);
									mealOption.setDepartureAiport(departureAirport);
									mealOption.setArrivalAiport(arrivalAirport);
									mealOption.setMealCode(mealOptionsEle.getChildText("mealCode", ns1));

									DecimalFormat df = new DecimalFormat("0.00");
									String mealDesc = mealOptionsEle.getChildText("mealDescription", ns1);
									// Apostrophes in the description are turned into "*" before it
									// is stored.
									mealDesc = (mealDesc.contains("'")) ? mealDesc.replaceAll("'", "*") : mealDesc;
									mealOption.setMealDescription(mealDesc);
									mealOption.setActualMealCharge(Double.parseDouble(df.format(Double.parseDouble(mealOptionsEle.getChildText("mealCharge", ns1)))));
									mealOption.setMealCharge(df.format(Double.parseDouble(mealOptionsEle.getChildText("mealCharge", ns1)) * Double.parseDouble(currencyRate)));
									String mealName = mealOptionsEle.getChildText("mealName", ns1);
									// The same apostrophe replacement applies to the meal name.
									mealName = (mealName.contains("'")) ? mealName.replaceAll("'", "*") : mealName;
									mealOption.setMealName(mealName);
									// Meal counts must be integer text; a missing or malformed
									// count aborts parsing of all remaining meals through the
									// catch.
									mealOption.setAvailableMeals(Integer.valueOf(mealOptionsEle.getChildText("availableMeals", ns1)));
									mealOption.setSoldMeals(Integer.valueOf(mealOptionsEle.getChildText("soldMeals", ns1)));
									mealOption.setAllocatedMeals(Integer.valueOf(mealOptionsEle.getChildText("allocatedMeals", ns1)));
									mealOption.setMealImageLink(mealOptionsEle.getChildText("mealImageLink", ns1));
									mealOption.setMealCategoryCode(mealOptionsEle.getChildText("mealCategoryCode", ns1));
									mealOptions.add(mealOption);

								}

							}
							// One shared service option and one meal list build up across all
							// responses, so every meal of every segment ends up in a single "Meal"
							// entry.
							serviceOption.setMealOptionList(mealOptions);
							serviceOption.setServiceType("Meal");
						}
					}
				}
				// The entry is added only when MealDetailsResponses exist; otherwise an empty list
				// is stored.
				onwardMealServiceList.add(serviceOption);
			}

			if (isOnward)
				reponseBean.setOnwardMealServiceList(onwardMealServiceList);
			else
				reponseBean.setReturnMealServiceList(onwardMealServiceList);

		} catch (Exception e) {
			CallLog.error(9, "inside parseAirArabiaServiceQuoteResponseForMeal Error while parsing service quote response :: error cause = " + e);
			CallLog.printStackTrace(9, e);

		}
		return reponseBean;
	} 

	/**
	 * parsing response for seat allocation in flight
	 */
	
	public RetrieveServiceQuotesResponseBean parseAirArabiaServiceQuoteResponseForSeatAvailability(final HashMap<String, String> airArabiaCredentials, final String responseXml,final RetrieveServiceQuotesRequestBean requestBean,final RetrieveServiceQuotesResponseBean responseBean,final Boolean isOnward) throws JDOMException {
		String logStr=className+ "[parseAirArabiaServiceQuoteResponseForSeatAvailability]";
		CallLog.info(9, logStr);
		final String supplierCurrency = airArabiaCredentials.get("currency");
		final String isCurrencyRateFound = airArabiaCredentials.get("isCurrencyRateFound");
		// The rate is parsed before the try block, so a missing or non-numeric rate throws out of
		// the method.
		final double currencyRate = Double.parseDouble(airArabiaCredentials.get("currencyRate"));
		SpecialServiceOption seatOption = new SpecialServiceOption();
		List<SeatAvailabilityMatrix> seatAvailabilityMatrixList=new ArrayList<>();
		// The ".##" pattern drops trailing zeros and the leading zero, e.g. 12.50 becomes "12.5"
		// and 0.5 becomes ".5". Double.parseDouble still reads ".5".
		DecimalFormat df2 = new DecimalFormat(".##");
		Map<String, List<SeatRows>> rowSeatMap;
		List<Map<String, List<SeatRows>>> totalSeatRowsList=new ArrayList<>();
		Document airArbiaBaggageDocument = ParamMappingUtil.parseXML(responseXml);

		try {
		if (airArbiaBaggageDocument != null) {
			Element rootBaggageEle = airArbiaBaggageDocument.getRootElement();
			Namespace ns1 = Namespace.getNamespace("http://www.opentravel.org/OTA/2003/05");
			Element subEleBaggage = rootBaggageEle.getChild("Body", rootBaggageEle.getNamespace());
			subEleBaggage = subEleBaggage.getChild("OTA_AirSeatMapRS", ns1);
			AirAirarabiaFlightOptionDetails airAirarabiaFlightOptionDetails = new AirAirarabiaFlightOptionDetails();
			airAirarabiaFlightOptionDetails.setTransactionIdentifier(subEleBaggage.getAttributeValue("TransactionIdentifier"));
			// A missing SeatMapResponses element throws here, and the error is caught below.
			List<Element> seatMapResponse=subEleBaggage.getChild("SeatMapResponses", ns1).getChildren("SeatMapResponse", ns1);
			List<SpecialServiceOption> onwardSeatAvailList = new ArrayList<SpecialServiceOption>();
			Element seatMapResElememt=null;
			List<Element> airRow;
			List<Element> airSeat;
			String rowNumber;
			List<SeatRows> seatRowsList=new ArrayList<>();
			
			String departureDateAndTime="";
			String arrivalDateAndTime="";
			String flightNumber="";
			String rph="";
			String segmentCode="";
			String departureAirport="";
			String arrivalAirport="";
			String aircraftType="";
			String aircraftTypeSuffix="";
			if(seatMapResponse!=null && seatMapResponse.size()>0 && !seatMapResponse.isEmpty()) {
				SeatAvailabilityMatrix availabilityMatrix=new SeatAvailabilityMatrix();
				for(int k=0;k<seatMapResponse.size();k++) {
					 totalSeatRowsList=new ArrayList<>();
					 availabilityMatrix=new SeatAvailabilityMatrix();
					 seatMapResElememt=seatMapResponse.get(k);
					 Element flightSegmentInfoEle=seatMapResElememt.getChild("FlightSegmentInfo", ns1);
					 departureDateAndTime=flightSegmentInfoEle.getAttributeValue("DepartureDateTime");
					 arrivalDateAndTime=flightSegmentInfoEle.getAttributeValue("ArrivalDateTime");
					 flightNumber=flightSegmentInfoEle.getAttributeValue("FlightNumber");
					 rph=flightSegmentInfoEle.getAttributeValue("RPH");
					 segmentCode=flightSegmentInfoEle.getAttributeValue("SegmentCode");
					 departureAirport=flightSegmentInfoEle.getChild("DepartureAirport", ns1).getAttributeValue("LocationCode");
					 arrivalAirport=flightSegmentInfoEle.getChild("ArrivalAirport", ns1).getAttributeValue("LocationCode");
					 aircraftType="";
					 aircraftTypeSuffix="";
					 
					 //fill bean 
					 availabilityMatrix.setArrivalDateTime(arrivalDateAndTime);;
					 availabilityMatrix.setDepartureDateTime(departureDateAndTime);
					 availabilityMatrix.setFlightNumber(flightNumber);
					 availabilityMatrix.setRph(rph);
					 availabilityMatrix.setSegmentCode(segmentCode);
					 availabilityMatrix.setDepartureAiport(departureAirport);
					 availabilityMatrix.setArrivalAiport(arrivalAirport);
					 availabilityMatrix.setAircraftType(aircraftType+":"+aircraftTypeSuffix);
					 // Row and seat counts are fixed at 28 by 6, whatever the parsed AirRow and
					 // AirSeat counts are.
					 availabilityMatrix.setRowCount(28);
					 availabilityMatrix.setSeatInRow(6);
					 airRow= seatMapResElememt.getChild("SeatMapDetails", ns1).getChild("CabinClass", ns1).getChild("AirRows", ns1).getChildren("AirRow", ns1);
					 double seatAmount=0.0;
					 String currencyCode="";
					 String amount="";
					 String seatAvailability="";
					 String seatDesignator="";
					 String seatNumber="";
					 String seatAvail="";
					  rowNumber="";
					rowSeatMap=new HashMap<>();
					 for(int i=0; i<airRow.size(); i++) {
						 seatRowsList =new ArrayList<>();
						 Element rowNumbers = (Element)airRow.get(i);
						 rowNumber=rowNumbers.getAttributeValue("RowNumber");
						 airSeat=rowNumbers.getChild("AirSeats", ns1).getChildren("AirSeat", ns1);
						 for(int l=0;l<airSeat.size();l++) {
							 Element airSeatEle=airSeat.get(l);
							 SeatRows seatRow=new SeatRows();
							 // The seat price is read from the SeatCharacteristics attribute and
							 // must be numeric, or the whole seat map is abandoned.
							 amount=airSeatEle.getAttributeValue("SeatCharacteristics");
							 seatAvailability=airSeatEle.getAttributeValue("SeatAvailability");
							 seatNumber=airSeatEle.getAttributeValue("SeatNumber");
							 // The designator is the row followed by the seat letter, e.g. "12"
							 // plus "A" gives "12A".
							 seatDesignator=rowNumber+""+seatNumber;
							 
							 seatRow.setSeatCharacteristics(amount);
							 seatAmount=Double.parseDouble(amount);
							 seatRow.setActualSeatPrice(Double.parseDouble(df2.format(seatAmount)));
							 seatRow.setSeatPrice(df2.format(seatAmount * currencyRate));
							 seatAvail="";
							 // Any status other than VAC, compared without regard to case, counts
							 // as occupied. A vacant seat whose designator contains A or F
							 // anywhere is labelled window.
							 if(!seatAvailability.equalsIgnoreCase("VAC")) {
								 seatAvail="occupied";
							 }else if (seatDesignator.contains("A") || seatDesignator.contains("F")) {
								seatAvail="window";
							}else {
								 seatAvail="available";
							 }

							 seatRow.setSeatAvailabiltyType(seatAvail);
							 seatRow.setSeatNumber(seatDesignator);
							// The description is set only when the whole designator occurs inside
							// "_11_12_".
							if("_11_12_".contains(seatDesignator)) {
								seatRow.setSeatDescription("Passengers within the age of 15-60 only should be allowed to sit on the 12th and 13th row,passengers sitting on these rows should be physically fit. Expectant mothers are not permitted to be sitting on the 11th and the 12th row. ");
							}else {
								seatRow.setSeatDescription("");	
							}
							seatRowsList.add(seatRow);	
							
						 }
						 // Rows are keyed by RowNumber, so a repeated row number replaces the
						 // seats stored earlier.
						 rowSeatMap.put(rowNumber, seatRowsList);
						 
					 }
					 
					 // Each matrix gets a fresh list that holds exactly one map of its rows.
					 totalSeatRowsList.add(rowSeatMap);
					 availabilityMatrix.setSeatRowsList(totalSeatRowsList);					 
					 seatAvailabilityMatrixList.add(availabilityMatrix);					 					 
				}
			}
			seatOption.setSeatMatrixList(seatAvailabilityMatrixList);
			seatOption.setServiceType("SeatMap");
			// A single "SeatMap" option holding all segment matrices is always added, even when
			// there are no SeatMapResponse elements.
			onwardSeatAvailList.add(seatOption);
			if (isOnward) {
				responseBean.setOnwardSeatServiceList(onwardSeatAvailList);
			}
			else
				responseBean.setReturnSeatServiceList(onwardSeatAvailList);
		 }
	}catch(Exception e ) {
			// On any error, only the exception and its message are logged. The bean is returned,
			// and this leg's seat list stays unset when the error came before it was stored.
			CallLog.error(9,"Exception "+" ::"+e);
			CallLog.error(9,"Exception Message  "+" ::"+e.getMessage());			
		}
	return responseBean;
	}

}
