package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.flight.bean.spice.searchresoption.SpiceFlightOptionDetails;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.xpath.XPath;

public class SpiceResponseUtil {

	//Used for Oneway Flight Itinerary
		public List<String> getSellKeyList(List<Element> journeyList) {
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
			for(int i=0;i<journeyList.size();i++){
				journeyElement = (Element)journeyList.get(i);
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
					// A segment with no Fare still adds an empty slot between the separators. This
					// keeps the fare half the same length as the segment half.
					fareSellKey="";
					if(fareElementList!=null && !fareElementList.isEmpty()){
						fareChildElement=(Element)fareElementList.get(0);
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
	 * Does the same key building as getSellKeyList. For each kept journey it also builds a price
	 * itinerary request carrying the first segment's station, time and flight details.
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
		// Sell keys from every segment of a journey are joined in segment order with "^". Segment
		// keys and fare keys get the same separator so the two halves line up position by
		// position. Example: segments A and B with fares F and G give "A^B#F^G".
		int jrnyCounter;
		for(int i=0;i<journeyList.size();i++){
			journeyElement = (Element)journeyList.get(i);
			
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
					fareChildElement=(Element)fareElementList.get(0);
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
						
				// Departure station, time, arrival station and flight number come only from the
				// first segment that gives a non-empty departure station. Later segments of a
				// connecting journey do not overwrite them.
				if(departureStation.isEmpty()) {
					departureStation = segmentEle.getChildText("DepartureStation");
					departureTime = segmentEle.getChildText("STD");
					arrivalStation = segmentEle.getChildText("ArrivalStation");
					flightNo = segmentEle.getChild("FlightDesignator").getChildText("FlightNumber");
				}
			}
			// An entry is added to the key list and to the request list together. Entry n of one
			// list therefore describes the same journey as entry n of the other.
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
		// The caller reads the lists back under these exact two keys, so renaming a key here
		// breaks the lookup there.
		keyAndItinearyReqMap.put("combineSellKeyList", combineSellKeyList);
		keyAndItinearyReqMap.put("itinearyRequestList", itinearyRequestList);
		return keyAndItinearyReqMap;
	}

	//Used for One way Search Only
	public List<FlightOption> parseFlightSearchResponse(Map<String, String> spiceCredentials,String signature, String flightSearchResponse,FlightSearchRequestBean flightReqBean) throws Exception{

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
			if(journeyList!=null && !journeyList.isEmpty()){
				CallLog.info(2, logStr + " Journey Size = "+journeyList.size());
			
			List<String> combineSellKeyList = null;
			List<FlightPriceItineraryRequestBean> itinearyRequestList = null;
			// with infants the price itinerary request also needs per journey details
			if(flightReqBean.getNoOfInfants() > 0) {
				Map keyAndItinearyReqMap = getKeyAndItinearyReqMap(journeyList);
				combineSellKeyList = (List<String>) keyAndItinearyReqMap.get("combineSellKeyList");
				itinearyRequestList = (List<FlightPriceItineraryRequestBean>) keyAndItinearyReqMap.get("itinearyRequestList");
			}
			
			// Without infants, or if the map gave no key list, the keys come from getSellKeyList.
			// The key list is never null from here on.
			if(combineSellKeyList == null)
				combineSellKeyList = getSellKeyList(journeyList);
			for(int i=0;i<combineSellKeyList.size();i++)
				CallLog.info(2, logStr + (i+1)+ "=" +combineSellKeyList.get(i));
			
			FlightPriceItineraryRequestBean priceItineraryRequestBean = new FlightPriceItineraryRequestBean();
			priceItineraryRequestBean.setSignature(signature);
			
			priceItineraryRequestBean.setNoOfAdult(flightReqBean.getNoOfAdults());
			priceItineraryRequestBean.setNoOfChild(flightReqBean.getNoOfChilds());
			priceItineraryRequestBean.setNoOfInfants(flightReqBean.getNoOfInfants());
			
			priceItineraryRequestBean.setPromocode("");
			priceItineraryRequestBean.setCurrencyCode(flightReqBean.getPreferedCurrency());
			
			String priceIternaryResponseXml = getPriceItineraryRequestResult(spiceCredentials,combineSellKeyList, priceItineraryRequestBean,itinearyRequestList);
			// Tax details are looked up by "journeySellKey#fareSellKey". The fare half must be
			// built the same way as the clubbed fare key below, or the lookup returns null.
			Map<String,Map<String,String>> journeyTaxMapping = getItenaryTaxDetailForOneway(priceIternaryResponseXml); 
			
			for(int i=0;i<journeyList.size();i++){
				
				Element journeyElement = (Element)journeyList.get(i);
				Element segmentElement = journeyElement.getChild("Segments");
				List segmentList = segmentElement.getChildren("Segment");
				// This test lets through any non-empty segment list. A null list would pass the
				// test and then fail at get(0).
				if(segmentList==null || !segmentList.isEmpty()){
				
					String journeySellKey = journeyElement.getChild("JourneySellKey").getText();
					
					Element firstSegmentElement = (Element)segmentList.get(0);
					Element lastSegmentElement = (Element)segmentList.get(segmentList.size()-1);
					
					firstSegmentElement.getChild("SegmentSellKey").getText();
					String origin =firstSegmentElement.getChild("DepartureStation").getText();
					String destination =lastSegmentElement.getChild("ArrivalStation").getText();
					String departure =firstSegmentElement.getChild("STD").getText();
					// STD is expected in the form "date'T'time". Example: "2020-01-05T06:30:00"
					// gives "06:30:00". A value without "T" throws ArrayIndexOutOfBounds.
					String departureTime =departure.split("T")[1];
					String flightNumber = firstSegmentElement.getChild("FlightDesignator").getChild("FlightNumber").getText();
					
					// Falls back to "false" when the International text is missing. The flight is
					// then treated as domestic.
					boolean internationalFlag=Boolean.parseBoolean(ParamMappingUtil.getStringParameter(firstSegmentElement.getChild("International").getText(),"false"));
				
					CallLog.info(2,logStr+" departureTime = "+departureTime);
					CallLog.info(2,logStr+" flightNumber = "+flightNumber+"|internationalFlag="+internationalFlag);
					
					Element fareElement = firstSegmentElement.getChild("Fares");
					List fareElementList = fareElement.getChildren("Fare");
				
					// Journeys whose first segment has no Fare produce no option.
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
						// The fare type is the first character of the fare basis code. An empty
						// code throws here.
						String adultFareBasisCode  = fareBasisCode.substring(0,1);
						fareChildElement.getChild("ClassOfService").getText();
						String fareClassOfService = fareChildElement.getChild("FareClassOfService").getText();
						fareChildElement.getChild("OriginalClassOfService").getText();
						String productClass = fareChildElement.getChild("ProductClass").getText();
						String fareSellKey = fareChildElement.getChild("FareSellKey").getText();	
						fareChildElement.getChild("AvailableCount").getText();
					
						int y = 0;
						// The first fare's FareSellKey read just above is replaced by the clubbed
						// key over all segments (index y = 0). This is the key used for the tax
						// lookup and stored on the option.
						fareSellKey = getClubedFareSellKey(segmentList,y);
					
						Element paxFareElement = fareChildElement.getChild("PaxFares");	
						List paxFareList = paxFareElement.getChildren("PaxFare");
						
						/*Code to add Tax details*/
						CallLog.info(2,"3."+i+"journeySellKey+#+fareSellKey-" + journeySellKey+"#"+fareSellKey);
						// A null result here, when no priced journey matches the key, fails at
						// keySet() below and ends the whole search with an exception.
						Map<String, String> taxDetailsMap = journeyTaxMapping.get(journeySellKey+"#"+fareSellKey);
						CallLog.info(2,"3."+i+"taxDetailsMap-" + taxDetailsMap);
						
						String taxCodeName = null;
						String taxAmtValue = null;
						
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
							
							// Tax codes are grouped by their prefix: ADT_, CHD_ or INF_. Codes
							// with any other prefix are dropped. The totals computed here are per
							// passenger and are multiplied by the passenger counts below.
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
						for(int z=0;z<paxFareList.size();z++){
							
							Element paxFareSubElement = (Element)paxFareList.get(z);
						
							String paxType = paxFareSubElement.getChild("PaxType").getText();
							
							Element serviceChargeEle = paxFareSubElement.getChild("ServiceCharges");
							List serviceChargeList = serviceChargeEle.getChildren("BookingServiceCharge");
							
							// Only the first BookingServiceCharge is read. If the list is empty,
							// get(0) throws before the null check runs.
							bookingServiceChargeEle = (Element)serviceChargeList.get(0);
							
							if(bookingServiceChargeEle!=null)
								baseFare = bookingServiceChargeEle.getChildText("Amount");
							 // The currency of the last PaxFare processed is the one kept for the
							 // whole fare.
							 currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
							
							if(paxType.equals("ADT")){
								// The base fare comes from summing the pax type's charges across
								// all segments. The single Amount read into baseFare above is not
								// used for it.
								flightFare.setAdultBaseFare(getClubedBaseFare(segmentList,paxType,y));
								// The tax is multiplied by the passenger count here, so AdultTax
								// and ChildTax are totals for the whole party.
								flightFare.setAdultTax(adultTotalTaxAmt*flightReqBean.getNoOfAdults());
								flightFare.setPaxAdtTaxBreakup(adtTaxBreakupList);
							}
							if(paxType.equals("CHD")){
								flightFare.setChildBaseFare(getClubedBaseFare(segmentList,paxType,y));
								flightFare.setChildTax(childTotalTaxAmt*flightReqBean.getNoOfChilds());
								flightFare.setPaxChdTaxBreakup(chdTaxBreakupList);
							}
						}
						
						// Infant fare and tax are set only when there is at least one adult. If
						// the infant base fare is zero or absent, a fixed infant fare is taken by
						// domestic flag and currency.
						if(flightReqBean.getNoOfAdults() > 0) {
							if(infantBaseFareAmt > 0.0d) {
								flightFare.setInfantBaseFare(infantBaseFareAmt*flightReqBean.getNoOfInfants());
							} else {
								flightFare.setInfantBaseFare(getInfantFare(flightOption.isDomestic(), currencyCode)*flightReqBean.getNoOfInfants());
							}
							
							flightFare.setInfantTax(infantTotalTaxAmt*flightReqBean.getNoOfInfants());
							flightFare.setPaxInfTaxBreakup(infTaxBreakupList);
						}
						
						// TotalNet is the base fare sum plus the tax sum. Example: adult 1000,
						// child 800, infant 0 base, with taxes 300, 200 and 0, gives 1800 + 500 =
						// 2300.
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
						
						flightOption.setFlightlegs(addflightLegsNew(segmentElement));
						List<FlightLegs> flightLegT = flightOption.getFlightlegs();
						CallLog.info(2,logStr+"addflightLegs|addflightLegs|addflightLegs="+flightOption.getFlightlegs().size());
						
						String legKey="";
						// The option key has one block per leg joined with "_". Inside each block,
						// fields are joined with "|", and the fare basis code is repeated in every
						// block. The trip type is prefixed to the whole key.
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
						
						// The connecting-point count and the duration are computed only when there
						// are legs. NoOfTotalStops below reads the leg list size with no such
						// guard.
						if(flightLegT!=null && !flightLegT.isEmpty())
						{
							flightOption.setNoOfConnectingPoints(flightLegT.size()-1);
							FlightLegs fgtf =flightLegT.get(0);
							FlightLegs fgtl =flightLegT.get(flightLegT.size()-1);
							// The duration runs from the first leg's departure to the last leg's
							// arrival, parsed as "yyyy-MM-dd HH:mm:ss".
							flightOption.setTotalJourneyDuration(calculateTimeDifferenceNew(fgtf.getDepDate()+ " "+fgtf.getDepTime(), fgtl.getArrDate()+ " "+fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"));
						}
							flightOption.setMarketingCarrier("SG");
							flightOption.setPlatingCarrier("SG");
							flightOption.setNoOfTotalStops(flightLegT.size()-1);
							flightOption.setSearchPCCId(spiceCredentials.get("PccID"));
							flightOptionList.add(flightOption);
					}	
				}
			}
			
		} 
			
		}
		CallLog.info(2,logStr + "Flight Option Size=" + flightOptionList.size());
		
		return flightOptionList;
	}
}
