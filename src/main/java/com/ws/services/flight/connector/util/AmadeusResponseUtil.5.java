package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.amadeus.searchresoption.AmadeusFlightOptionDetails;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

@SuppressWarnings("unchecked")
public class AmadeusResponseUtil{
	
	/**Parses an Air_MultiAvailability reply into onward and return flight options
	 * and adds them to the given search response bean.
	 * @param flightSearchResBean
	 * @param fmptsRespJdoc
	 * @param flightSearchRequestBean
	 * @param tripType
	 * @return
	 */

	public FlightSearchResponseBean parseAirMultivailabiltyResponse(FlightSearchResponseBean flightSearchResBean, Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean, String tripType){
		String log = "[AmadeusWSUtil]parseAirMultivailabiltyResponse["+tripType+"]>>";
		CallLog.error(5, log + "<--------------Inside Method ----------------------->");
		try{
			JXPathContext xpRoot = JXPathContext.newContext(fmptsRespJdoc);
			String errorStr = getErrorMessageStr(xpRoot, "Air_MultiAvailability");
			CallLog.error(5, log+"errorStr="+errorStr);
			// Options are parsed only when the reply carries no error text. Otherwise the bean is
			// returned with nothing added.
			if(errorStr.length() < 1){

				Iterator headerItr = xpRoot.iteratePointers("/Envelope/Header");
				Iterator singleCityPairInfoList = null;
				Element singleCityPairInfo = null;
				AmadeusFlightOptionDetails amadeusOptionDetails = null;
				String currency = flightSearchRequestBean.getPreferedCurrency();
				List<FlightLegs> flightLegList = null;
				int countF = 0;

				List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();
				List<FlightOption> returnFlightOptions = new ArrayList<FlightOption>();
				FlightOption flightOption = null;
				List<Element> flightInfoList;
				FlightFare flightFare = null;

				Element headerElement = null;
				// If the header holds several Header nodes, only the last one found is used. The
				// resulting details object is shared by every option built from this reply. It
				// stays null when no header is present.
				if( headerItr!= null){
					while(headerItr.hasNext()){
						Pointer  headerPtr = (Pointer) headerItr.next();
						headerElement = (Element)headerPtr.getNode();
					}
					if(headerElement !=null){
						amadeusOptionDetails = new AmadeusFlightOptionDetails();
						amadeusOptionDetails.setRelatedToMessageId(headerElement.getChildText("RelatesTo"));
						amadeusOptionDetails.setUniqueTransactionId(headerElement.getChild("TransactionFlowLink").getChild("Consumer").getChildText("UniqueID"));
						amadeusOptionDetails.setSessionId(headerElement.getChild("Session").getChildText("SessionId"));
						amadeusOptionDetails.setSecurityToken(headerElement.getChild("Session").getChildText("SecurityToken"));
						// A missing or non-numeric SequenceNumber throws here. The outer catch
						// then logs the error and returns the bean without adding any options.
						amadeusOptionDetails.setSequenceNo(Integer.parseInt(headerElement.getChild("Session").getChildText("SequenceNumber")));
					}
				}
				singleCityPairInfoList = xpRoot.iteratePointers("/Envelope/Body/Air_MultiAvailabilityReply/singleCityPairInfo");

				while(singleCityPairInfoList.hasNext()){
					countF++;
					CallLog.error(5, log + " singleCityPairInfo ["+countF+"]");
					Pointer singleCityPairInfoPtr = (Pointer) singleCityPairInfoList.next();
					singleCityPairInfo = (Element) singleCityPairInfoPtr.getNode();
					String origin="";
					String destination = "";
					FlightLegs eachLeg = null;
					String marketingCarrier="";

					if(singleCityPairInfo != null){ 
						flightInfoList = singleCityPairInfo.getChildren("flightInfo");
						origin = singleCityPairInfo.getChild("locationDetails").getChildText("origin");
						destination = singleCityPairInfo.getChild("locationDetails").getChildText("destination");
						CallLog.error(5, log + " origin = "+origin );
						CallLog.error(5, log + " destination = "+ destination);


						if(flightInfoList != null && flightInfoList.size()>0){

							for(Element flightInfo : flightInfoList){
								// A null leg list marks the start of a new option. The carrier of
								// the first flightInfo in each run of legs becomes the option's
								// marketing carrier, and later legs in the same run do not change
								// it.
								if(flightLegList == null ){
									flightLegList = new ArrayList<FlightLegs>();
									marketingCarrier = flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier");
								}
								eachLeg = new FlightLegs();

								flightInfo.getChild("basicFlightInfo").getChild("departureLocation").getChildText("cityAirport");
								
								String dateOfDeparture = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("departureDate");
								String timeOfDeparture = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("departureTime");
								String dateOfArrival = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("arrivalDate");
								String timeOfArrival = flightInfo.getChild("basicFlightInfo").getChild("flightDetails").getChildText("arrivalTime");
								eachLeg.setArrDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfArrival));
								eachLeg.setArrTime(changeTimeFormatAmadeus("", "", timeOfArrival));
								eachLeg.setDepDate(AmadeusRequestUtil.changeDateFormat("ddMMyy", "yyyy-MM-dd", dateOfDeparture));
								eachLeg.setDepTime(changeTimeFormatAmadeus("", "", timeOfDeparture));

								/*Calculate Journey Duration time*/
								Calendar deptCal = getCalendarObject("ddMMyy HH:mm:ss", dateOfDeparture, timeOfDeparture);
								Calendar arrivalCal = getCalendarObject("ddMMyy HH:mm:ss", dateOfArrival, timeOfArrival);
								if(deptCal != null && arrivalCal != null){
									eachLeg.setJourneyDuration(getCalculatedJourneyTime(deptCal,arrivalCal));
								}

								eachLeg.setOrigin(flightInfo.getChild("basicFlightInfo").getChild("departureLocation").getChildText("cityAirport"));
								eachLeg.setOriginName(flightInfo.getChild("basicFlightInfo").getChild("departureLocation").getChildText("cityAirport"));
								eachLeg.setDestination(flightInfo.getChild("basicFlightInfo").getChild("arrivalLocation").getChildText("cityAirport"));
								eachLeg.setDestinationName(flightInfo.getChild("basicFlightInfo").getChild("arrivalLocation").getChildText("cityAirport"));
								eachLeg.setFlightNumber(flightInfo.getChild("basicFlightInfo").getChild("flightIdentification").getChildText("number"));
								eachLeg.setCarrier(flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier"));
								eachLeg.setCarrierName(flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier"));
								// When no operating company is given, the marketing carrier is
								// also recorded as the operating airline.
								if(flightInfo.getChild("basicFlightInfo").getChild("operatingCompany") != null){
									eachLeg.setOperatedByAirline(flightInfo.getChild("basicFlightInfo").getChild("operatingCompany").getChildText("identifier"));
								}
								else{
									eachLeg.setOperatedByAirline(flightInfo.getChild("basicFlightInfo").getChild("marketingCompany").getChildText("identifier"));
								}

								if(flightInfo.getChild("additionalFlightInfo").getChild("flightDetails").getChildText("numberOfStops") != null){
									eachLeg.setStopover(flightInfo.getChild("additionalFlightInfo").getChild("flightDetails").getChildText("numberOfStops"));
								}

								if(flightInfo.getChild("additionalFlightInfo").getChild("departureStation") != null){
									eachLeg.setDepTerminal(flightInfo.getChild("additionalFlightInfo").getChild("departureStation").getChildText("terminal"));
								}
								if(flightInfo.getChild("additionalFlightInfo").getChild("arrivalStation") != null){
									eachLeg.setArrTerminal(flightInfo.getChild("additionalFlightInfo").getChild("arrivalStation").getChildText("terminal"));
								}

								//availabilityStatus -- status of available seats
								eachLeg.setBookingClass(flightInfo.getChild("infoOnClasses").getChild("productClassDetail").getChildText("serviceClass"));
								// A non-numeric availabilityStatus is ignored, and the seat count
								// keeps its default.
								try{
									eachLeg.setNumSeatsAvailable(Integer.parseInt(flightInfo.getChild("infoOnClasses").getChild("productClassDetail").getChildText("availabilityStatus")));
								}
								catch(Exception e){

								}
								//check for arrival destination and construct FlightOption object
								if(destination.equalsIgnoreCase(flightInfo.getChild("basicFlightInfo").getChild("arrivalLocation").getChildText("cityAirport").trim())){
									{
										flightLegList.add(eachLeg);

										flightFare = new FlightFare();
										flightFare.setFareType("Published");
										flightFare.setFareTypeCode("RP");
										flightFare.setFareClass("");
										flightFare.setCabinClass(flightSearchRequestBean.getCabinClass());
										flightFare.setCurrency(currency);

										flightOption = new FlightOption();
										flightOption.setLCCFlight(false);
										flightOption.setAirMultiAvailabilityResp(true);
										flightOption.setMarketingCarrier(marketingCarrier);
										flightOption.setOrigin(origin);
										flightOption.setDestination(destination);
										flightOption.setTotalFare(0.0);
										flightOption.setServiceVendor("Amadeus");
										flightOption.setFlightFare(flightFare);
										flightOption.setAmadeusFlightOptionDetails(amadeusOptionDetails);
										/**To calculate total number of stops**/
										int totalNoOfStops = 0;
										try{
											for(FlightLegs leg : flightLegList){
												if(leg.getStopover() != null){
													leg.getStopover().isEmpty();
												}
											}
										}catch(Exception ex){
											CallLog.error(5, log + "Exception RoundTrip inside calculating total no of stops :: error cause = "+ex);
										}

										// Stops are counted as legs minus one, so a direct flight
										// gives zero. The numberOfStops read into each leg does
										// not change this total.
										totalNoOfStops = totalNoOfStops + (flightLegList.size()-1);
										flightOption.setNoOfTotalStops(totalNoOfStops);
										flightOption.setFlightlegs(flightLegList);
										flightOption.setNoOfConnectingPoints(flightLegList.size()-1);
										// countF is the 1-based position of the singleCityPairInfo
										// block, so the first block fills onward options and the
										// second fills return options. Options built from a third
										// or later block are constructed but added to neither
										// list.
										if(countF ==1 ){//onward leg
											onwardFlightOptions.add(flightOption);
										}
										else if(countF ==2 ){//return leg
											returnFlightOptions.add(flightOption);
										} 
										// The list is released rather than cleared because the
										// option just built keeps a reference to it. Clearing it
										// would empty that option's legs.
										flightLegList = null;
									}

								}
								else{
									// Legs whose arrival is short of the block destination build
									// up here until a leg reaching the destination closes the
									// option.
									flightLegList.add(eachLeg);
								}
							}
						}	
					}
				}
				CallLog.info(5, log + "size of onward flight options = "+onwardFlightOptions.size());
				CallLog.info(5, log + "size of return flight options = "+returnFlightOptions.size());

				// The parsed options are appended to the lists already in the bean, so options
				// from earlier calls are kept.
				flightSearchResBean.getOnwardFlightOptions().addAll(onwardFlightOptions);
				flightSearchResBean.getReturnFlightOptions().addAll(returnFlightOptions);
				return flightSearchResBean;
			}
		}catch(Exception e){
			// Any parse failure lands here. Options parsed before the failure are discarded,
			// because they are added to the bean only at the end.
			CallLog.error(5, log + "Exception inside parseAirMultivailabiltyResponse in setting:"+e);
			CallLog.printStackTrace(5, e);
		}
		return flightSearchResBean;
	}

}
