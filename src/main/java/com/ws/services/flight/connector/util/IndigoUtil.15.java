package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flightsearch.RoundTripFlightOption;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Document;
import org.jdom.Element;

public class IndigoUtil {
	SOAPCommunicator soapCommunicator = new SOAPCommunicator() ;

	// Parses an Indigo round-trip availability reply, prices each onward/return combination
	// and adds the resulting round-trip options to the search response.
	@SuppressWarnings({"null","unused"})
	public FlightSearchResponseBean parseAvailabiltyRoundTripResponseSVCTNew(
			FlightSearchResponseBean flightSearchResBean,
			Document fmptsRespJdoc,
			FlightSearchRequestBean flightSearchRequestBean, String tripType,
			Map<String, String> credentials,String signatureS) {
		String log = "[IndigoUtil]parseAvailabiltyRoundTripResponseSVCTNew["+tripType+"]>>" ;
		CallLog.info(10, log);
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		NumberFormat nf = new DecimalFormat("0.00"); // for rounding purposes

		List<FlightLegs> flightLegT=null;
		List<FlightLegs> flightLegTRet=null;
		FlightOption onwardFlightOption = null;
		FlightOption returnFlightOption = null;
		FlightFare onwardFlightFare = null;
		FlightFare returnFlightFare = null;

		double currencyRate =Double.parseDouble(credentials.get("currencyRate"));

		try {
			Element rootElement = fmptsRespJdoc.getRootElement();
			Element childElement = null;
			Element subChildElement = null;
			Element subChildElementReturn = null;
			Iterator itr = null;
			List flightJourDateMarketList=null;
			List childList = rootElement.getChildren();
			itr = childList.iterator();
			childElement = (Element)itr.next();
			subChildElement = (Element)childElement.getChild("GetAvailabilityByTripResponse");
			subChildElement=(Element)subChildElement.getChild("GetTripAvailabilityResponse");
			subChildElement=(Element)subChildElement.getChild("Schedules");

			//onward searches

			flightJourDateMarketList=((Element)subChildElement).getChildren();
			CallLog.info(10,"flightJourDateMarketList size:"+flightJourDateMarketList.size());

			// For Onward cases
			subChildElement = (Element)flightJourDateMarketList.get(0);
			subChildElement=(Element)subChildElement.getChild("JourneyDateMarket");
			subChildElement=(Element)subChildElement.getChild("Journeys");
			List scheduleList=null;
			scheduleList=((Element)subChildElement).getChildren();

			int JourneyListSize=scheduleList.size();

			//for RoundTrip CASE
			subChildElementReturn = (Element)flightJourDateMarketList.get(1);
			subChildElementReturn=(Element)subChildElementReturn.getChild("JourneyDateMarket");
			subChildElementReturn=(Element)subChildElementReturn.getChild("Journeys");
			List scheduleReturnList=null;
			scheduleReturnList=((Element)subChildElementReturn).getChildren();

			int JourneyListReturnSize=scheduleReturnList.size();

			/*for general use for onward and return*/
			String journeySellKeyOnw="";
			String journeySellKeyRet="";
			String fareSellKeyOnw="";
			String fareSellKeyOnwFlexi="";
			String fareSellKeyOnwHB="";
			String adultFareBasisCode="";

			String fareSellKeyRet="";
			String fareSellKeyRetFlexi="";
			String fareSellKeyRetHB="";
			String adultFareBasisCodeRet="";

			boolean isConnecting=false;
			String currencyCode="";

			Element journeyElement=null;
			Element journeyElementRet=null;

			Element segmentElement=null;

			StringBuilder noOfStops = new StringBuilder();

			Element segmentListElement=null;
			
			Element segmentLegListElement=null;

			Element paxFareElement=null;

			Element fareChildElement=null;
			Element fareElement=null;
			Element paxFareSubElement = null;
			Element flightLegsEle = null;
			Element flightSingleLegEle = null;
			Element flightDesignatorEle = null;
			Element legInfoEle = null;
			List paxFareList = null;	
			List serviceChargeList = null;
			List flightLegList = null;
			List fareElementList=null;
			List selctedSegmentList=null;
			Element flightDesignatorEle1 = null;
			List flightDesignatorList1 = null;

			//for round trip
			Map<String,String> onwardMap=new HashMap<String,String>();
			Map<String,String> returnwardMap=new HashMap<String,String>();


			CallLog.info(10,"JourneyListSize:"+JourneyListSize);
			CallLog.info(10,"Return JourneyListSize:"+JourneyListReturnSize);

			List<String> onwardFareKey=new ArrayList<String>();
			List<String> returnFareKey=new ArrayList<String>();

			RoundTripFlightOption roundTripFlightOption = new RoundTripFlightOption();
			List<RoundTripFlightOption> roundTripFlightOptions = new ArrayList<RoundTripFlightOption>();

			for(int i = 0 ; i < JourneyListSize && i<5; i++){
				onwardFlightOption = new FlightOption();
				onwardFlightFare = new FlightFare();
				flightLegT=new ArrayList<FlightLegs>();

				journeyElement=(Element) scheduleList.get(i);
				segmentElement=(Element) journeyElement.getChild("Segments");
				journeySellKeyOnw = journeyElement.getChild("JourneySellKey").getText();
				List segmentList=segmentElement.getChildren("Segment");

				if(segmentList.size()!=0){

					isConnecting = segmentList.size() > 1 ? true : false;
					noOfStops = new StringBuilder();

					flightLegT.addAll(addflightLegsNew(segmentElement, noOfStops));

					fareSellKeyOnw="";
					fareSellKeyOnwFlexi="";
					fareSellKeyOnwHB="";
					adultFareBasisCode="";

					boolean retailFare=false;
					boolean hbFare=false;
					boolean flexiFare=false;

					for(int s=0;s<segmentList.size();s++){
						retailFare=false;
						hbFare=false;
						flexiFare=false;

						segmentListElement=(Element) segmentList.get(s);

						fareElement=segmentListElement.getChild("Fares");
						fareElementList=fareElement.getChildren("Fare");
						CallLog.info(10,"fare  fareElementList:"+fareElementList.size());
						for(int j=0;j<fareElementList.size() && (!hbFare || !retailFare || !flexiFare) ;j++){
							fareChildElement=(Element) fareElementList.get(j);
							// get productClass//
							String productClass = fareChildElement.getChild("ProductClass").getText();
							
							if(productClass==null) productClass="";
							
							if(productClass.equalsIgnoreCase("B") && !hbFare){
								hbFare=true;
								if(s>0) fareSellKeyOnwHB+="^";
								fareSellKeyOnwHB+=((Element) fareElementList.get(j)).getChildText("FareSellKey");
							}
							if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J") && !retailFare){
								retailFare=true;
								if(s>0) fareSellKeyOnw+="^";
								fareSellKeyOnw+=((Element) fareElementList.get(j)).getChildText("FareSellKey");
							}
							if(productClass.equalsIgnoreCase("J") && !flexiFare){
								flexiFare=true;
								if(s>0) fareSellKeyOnwFlexi+="^";
								fareSellKeyOnwFlexi+=((Element) fareElementList.get(j)).getChildText("FareSellKey");
							}
						}	
					}
					onwardMap.put("HB", fareSellKeyOnwHB);
					onwardMap.put("Flexi", fareSellKeyOnwFlexi);
					onwardMap.put("Normal", fareSellKeyOnw);


					/*RETURN CASE */

					for(int j=0;j<JourneyListReturnSize && j<5 ;j++){
						retailFare=false;
						hbFare=false;
						flexiFare=false;			

						flightLegTRet=new ArrayList<FlightLegs>();

						journeyElementRet=(Element) scheduleReturnList.get(j);
						journeySellKeyRet = journeyElementRet.getChild("JourneySellKey").getText();
						Element segmentElementRet=journeyElementRet.getChild("Segments");
						List segmentListRet=segmentElementRet.getChildren("Segment");

						if(segmentListRet.size()!=0){

							boolean isConnectingRet = segmentListRet.size() > 1 ? true : false;
							StringBuilder noOfStopsRet = new StringBuilder();

							flightLegTRet.addAll(addflightLegsNew(segmentElementRet, noOfStopsRet));

							fareSellKeyRet="";
							fareSellKeyRetFlexi="";
							fareSellKeyRetHB="";
							adultFareBasisCodeRet="";

							for(int s=0;s<segmentListRet.size();s++){
								retailFare=false;
								hbFare=false;
								flexiFare=false;

								Element segmentListElementRet=(Element) segmentListRet.get(s);

								Element fareElementRet=segmentListElementRet.getChild("Fares");
								List fareElementListRet=fareElementRet.getChildren("Fare");
								Element fareChildElementRet=null;

								for(int k=0;k<fareElementListRet.size() && (!hbFare || !retailFare || !flexiFare);k++){
									fareChildElementRet=(Element) fareElementListRet.get(k);
									String productClass=fareChildElementRet.getChild("ProductClass").getText();
								     productClass=fareChildElementRet.getChild("ProductClass").getText();

									if(productClass==null) productClass="";
									
									if(productClass.equalsIgnoreCase("B") && !hbFare){
										hbFare=true;
										if(s>0) fareSellKeyRetHB+="^";
										fareSellKeyRetHB+=fareChildElementRet.getChildText("FareSellKey");
									}
									if(!productClass.equalsIgnoreCase("B") && !productClass.equalsIgnoreCase("J")  && !retailFare){
										retailFare=true;
										if(s>0) fareSellKeyRet+="^";
										fareSellKeyRet+=fareChildElementRet.getChildText("FareSellKey");
									}
									if(productClass.equalsIgnoreCase("J") && !flexiFare){
										flexiFare=true;
										if(s>0) fareSellKeyRetFlexi+="^";
										fareSellKeyRetFlexi+=fareChildElementRet.getChildText("FareSellKey");
									}
								}
							}

							if(sdf.parse(flightSearchRequestBean.getOnwardDate()).compareTo(sdf.parse(flightSearchRequestBean.getReturnDate()))==0){
								CallLog.info(10,"Onward Flight last arrival Time:"+flightLegT.get(flightLegT.size()-1).getArrDate()+":"+flightLegT.get(flightLegT.size()-1).getArrTime()+	"    Return flight Departure Time:"+flightLegTRet.get(flightLegTRet.size()-1).getDepDate()+":"+flightLegTRet.get(flightLegTRet.size()-1).getDepTime());

								CallLog.info(10,"compare time:"+sdf1.parse(flightLegT.get(flightLegT.size()-1).getArrDate()+" "+flightLegT.get(flightLegT.size()-1).getArrTime()).compareTo(sdf1.parse(flightLegTRet.get(flightLegTRet.size()-1).getDepDate()+" "+flightLegTRet.get(flightLegTRet.size()-1).getDepTime())));
								if(sdf1.parse(flightLegT.get(flightLegT.size()-1).getArrDate()+" "+flightLegT.get(flightLegT.size()-1).getArrTime()).compareTo(sdf1.parse(flightLegTRet.get(flightLegTRet.size()-1).getDepDate()+" "+flightLegTRet.get(flightLegTRet.size()-1).getDepTime()))>0){
									continue;
								}
							}

							returnwardMap.put("HB", fareSellKeyRetHB);
							returnwardMap.put("Flexi", fareSellKeyRetFlexi);
							returnwardMap.put("Normal", fareSellKeyRet);

							String fareProductClass="";
							for(Map.Entry<String,String> entry : onwardMap.entrySet()) {
								for (Map.Entry<String, String> entry1 : returnwardMap.entrySet()) {
									
									if(entry.getKey().equalsIgnoreCase("HB") && entry1.getKey().equalsIgnoreCase("HB")){
										if(entry.getValue()!=null && !entry.getValue().isEmpty()){
											fareSellKeyOnw=entry.getValue();
											fareSellKeyRet=entry1.getValue();
											fareProductClass="HB";
										}
										continue;
									}
									if(entry.getKey().equalsIgnoreCase("Normal") && entry1.getKey().equalsIgnoreCase("Normal")){
										if(entry.getValue()!=null && !entry.getValue().isEmpty()){
											fareSellKeyOnw=entry.getValue();
											fareSellKeyRet=entry1.getValue();
											fareProductClass="Normal";
										}
										continue;
									}
									if(entry.getKey().equalsIgnoreCase("Flexi") && entry1.getKey().equalsIgnoreCase("Flexi")){
										if(entry.getValue()!=null && !entry.getValue().isEmpty()){
											fareSellKeyOnw=entry.getValue();
											fareSellKeyRet=entry1.getValue();
											fareProductClass="Flexi";
										}										
									}
								}
								if(fareSellKeyOnw!=null && !fareSellKeyOnw.isEmpty() && fareSellKeyRet!=null && !fareSellKeyRet.isEmpty()){									
									/*Create Onward Option*/
									onwardFlightOption = new FlightOption();
									onwardFlightFare = new FlightFare();

									//parse airfare for onward
									String priceItineraryReq = getItineraryTaxDataRound_V4(credentials,signatureS,flightSearchRequestBean,flightLegT,isConnecting,journeySellKeyOnw,fareSellKeyOnw,journeySellKeyRet,fareSellKeyRet, flightLegTRet);

									SOAPCommunicator soapCommunicator = new SOAPCommunicator();
									CallLog.logXml(10,"3_"+i+"_"+j+"_"+fareProductClass+"_PriceItineraryBy", priceItineraryReq, "");
									String bookingEndpointURL =  credentials.get("booking_endpoint_URL");
									String indigoPriceItineraryResponseXml="";
									if(priceItineraryReq != null && !priceItineraryReq.isEmpty()){
										String uri =  credentials.get("priceItinerary_action");
										CallLog.info(10,log+"URL = "+bookingEndpointURL+"  uri = "+uri);
										try{
											long startTime = System.currentTimeMillis();
											indigoPriceItineraryResponseXml  = soapCommunicator.invokeHTTPWebService(bookingEndpointURL,uri,priceItineraryReq) ;
											long endTime = System.currentTimeMillis();
											long timeTaken = (endTime - startTime);
											CallLog.logXml(10, "3_"+i+"_"+j+"_"+fareProductClass+"_PriceItineraryByReply", indigoPriceItineraryResponseXml, "");
										}catch(Exception e){
											CallLog.error(10,log+"Exception in PriceItineraryByReply: = "+e);
											CallLog.printStackTrace(10, e);
										}

										String baseFare="0";
										currencyCode="";
										Double baseFareAdtD=0.00;
										Double baseFareChdD=0.00;
										Double baseFareInfD=0.00;
										String productClass="";
										String fareClassOfService="";
										String fareBasisM="";

										Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
										JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);

										Iterator segmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments");
										while (segmentsIterator.hasNext()) {
											Pointer ptr = (Pointer) segmentsIterator.next();
											Element segmentsE=(Element)ptr.getNode();
											selctedSegmentList=segmentsE.getChildren("Segment");
											for(int s=0;s<selctedSegmentList.size();s++){
												Element segmentE=(Element) selctedSegmentList.get(s);
												List fareL=segmentE.getChild("Fares").getChildren("Fare");
												Element fareE=(Element) fareL.get(0);
												//Fare Basis
												String fareBasis=fareE.getChild("FareBasisCode").getText();
												fareBasisM=fareBasis;
												//Product class
												productClass=fareE.getChild("ProductClass").getText();
												fareClassOfService = fareE.getChild("FareClassOfService").getText();
												//Fare Type
												adultFareBasisCode=fareBasis.substring(0,1);

												List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
												for(int p=0;p<paxFareL.size();p++){
													Element paxFareE=(Element) paxFareL.get(p);
													Element bookingServiceChargeEle=(Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);


													if( paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT") && bookingServiceChargeEle!=null){
														baseFare = bookingServiceChargeEle.getChildText("Amount");
														currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
														baseFareAdtD=baseFareAdtD+Double.parseDouble(baseFare);
													}

													if( paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD") && bookingServiceChargeEle!=null){
														baseFare = bookingServiceChargeEle.getChildText("Amount");
														currencyCode = bookingServiceChargeEle.getChildText("CurrencyCode");
														baseFareChdD=baseFareChdD+Double.parseDouble(baseFare);
													}
												}
											}
										}
										CallLog.info(10,log+"Onward 1. baseFareAdtD from Availability reply:"+baseFareAdtD+"            baseFareChdD:"+baseFareChdD+"     baseFareInfD:"+baseFareInfD);
										String taxLevelName="";
										double interMediateTax=0.00;
										HashMap taxDetail=new HashMap();
										List<FlightTaxBreakup> adultFlightTaxBreakup=null;
										List<FlightTaxBreakup> childFlightTaxBreakup=null;
										List<FlightTaxBreakup> infantFlightTaxBreakup=null;
										double adultTax =0.00;
										double tATax=0.00;
										double tCTax=0.00;
										double tITax=0.00;

										Iterator iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
										Iterator iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");

										while (iterator.hasNext()) {
											Pointer ptr = (Pointer) iterator.next();
											String tax = (String) ptr.getValue().toString();
											double tax1 = Double.parseDouble(tax);
											ptr = (Pointer) iteratorChargeCode.next();
											taxLevelName =  ptr.getValue().toString().trim();
											if((taxLevelName != null && !taxLevelName.equals(""))){
												if(taxDetail.containsKey(taxLevelName+"_ADT")){
													double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_ADT").toString());
													interMediateTax=prevVal+tax1;
													taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(interMediateTax));
												}
												else
													taxDetail.put(taxLevelName+"_ADT",roundTwoDecimals(tax1));
											}
										}
										CallLog.info(10,log+"Onward taxDetail:"+taxDetail);

										/*if child search*/
										if(flightSearchRequestBean.getNoOfChilds() > 0){
											iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
											iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[1]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

											while (iterator.hasNext()) {
												Pointer ptr = (Pointer) iterator.next();
												String tax = (String) ptr.getValue().toString();
												double tax1 = Double.parseDouble(tax);
												ptr = (Pointer) iteratorChargeCode.next();
												taxLevelName =  ptr.getValue().toString().trim();
												if((taxLevelName != null && !taxLevelName.equals(""))){
													if(taxDetail.containsKey(taxLevelName+"_CHD")){
														double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_CHD").toString());
														interMediateTax=prevVal+tax1;
														taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(interMediateTax));
													}
													else
														taxDetail.put(taxLevelName+"_CHD",roundTwoDecimals(tax1));
												}
											}
											CallLog.info(10,log+"Onward with child taxDetail:"+taxDetail);
										}
										
										/*if infant search*/
										if(flightSearchRequestBean.getNoOfInfants() > 0){
											iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
											iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
											Iterator iteratorTaxClass = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[1][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");

											while (iterator.hasNext()) {
												Pointer ptr = (Pointer) iterator.next();
												String tax = (String) ptr.getValue().toString();
												double tax1 = Double.parseDouble(tax);
												ptr = (Pointer) iteratorChargeCode.next();
												taxLevelName =  ptr.getValue().toString().trim();
												
												ptr = (Pointer) iteratorTaxClass.next();
												String TaxClassName =  ptr.getValue().toString().trim();
												
												if((taxLevelName != null && !taxLevelName.equals(""))){
													if(taxDetail.containsKey(taxLevelName+"_INF")){
														double prevVal = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
														interMediateTax=prevVal+tax1;
														taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(interMediateTax));
													}
													else
														taxDetail.put(taxLevelName+"_INF",roundTwoDecimals(tax1));
													
													// For Other taxes in Infant Base Fare
													if(TaxClassName.equalsIgnoreCase("IncludedTax")){
														double baseFareD = Double.parseDouble(taxDetail.get("INFT_INF").toString());
														double taxIncludedD = Double.parseDouble(taxDetail.get(taxLevelName+"_INF").toString());
														taxDetail.put("INFT_INF",baseFareD-taxIncludedD);
													}
												}
											}
											CallLog.info(10,log+"Onward with Infant taxDetail:"+taxDetail);
										}
										
										Set keySet1 = taxDetail.keySet();
										Iterator iterator1 = keySet1.iterator();
										String taxCodeName1= null;
										double taxAmtValue1=0.0;
										adultFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
										childFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
										infantFlightTaxBreakup=new ArrayList<FlightTaxBreakup>();
										FlightTaxBreakup flightTaxBreakup=null;
										while (iterator1.hasNext()) {
											taxCodeName1 = (String) iterator1.next();
											if(taxCodeName1.contains("_ADT")){
												flightTaxBreakup=new FlightTaxBreakup();
												taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												tATax+=taxAmtValue1;
												flightTaxBreakup.setTaxCode(taxCodeName1.split("_ADT")[0]);
												flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
												adultFlightTaxBreakup.add(flightTaxBreakup);
											}
											if(taxCodeName1.contains("_CHD")){
												flightTaxBreakup=new FlightTaxBreakup();
												taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
												tCTax+=taxAmtValue1;
												flightTaxBreakup.setTaxCode(taxCodeName1.split("_CHD")[0]);
												flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
												childFlightTaxBreakup.add(flightTaxBreakup);
											}
											if(taxCodeName1.contains("_INF")){
												if(!taxCodeName1.contains("INFT_INF")){
													flightTaxBreakup=new FlightTaxBreakup();
													taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
													tITax+=taxAmtValue1;
													flightTaxBreakup.setTaxCode(taxCodeName1.split("_INF")[0]);
													flightTaxBreakup.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue1 * currencyRate)));
													infantFlightTaxBreakup.add(flightTaxBreakup);
												}else{
													taxAmtValue1 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail.get(taxCodeName1).toString())));
													baseFareInfD = taxAmtValue1;
												}
											}
										}

										adultTax=Double.parseDouble(nf.format(tATax));

										double childTax = 0.0;
										double infantTax= 0.0;
										if(flightSearchRequestBean.getNoOfChilds() > 0){
											childTax=Double.parseDouble(nf.format(tCTax));
											onwardFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
											onwardFlightFare.setChildTax(Double.parseDouble(nf.format((childTax * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
										}else{
											baseFareChdD = 0.0;
											childTax = 0.0;
										}

										if(flightSearchRequestBean.getNoOfInfants() > 0){
											infantTax=Double.parseDouble(nf.format(tITax));
											onwardFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
											onwardFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
										}else{
											baseFareInfD = 0.0;
											infantTax = 0.0;
										}


										double bp=(baseFareAdtD*flightSearchRequestBean.getNoOfAdults()) + (baseFareChdD*flightSearchRequestBean.getNoOfChilds()) + (baseFareInfD*flightSearchRequestBean.getNoOfInfants()) ;
										double tt=(adultTax*flightSearchRequestBean.getNoOfAdults()) + (childTax*flightSearchRequestBean.getNoOfChilds())  + (infantTax*flightSearchRequestBean.getNoOfInfants()) ;
										//set onward FlightFare

										String fareTypeValue = "";
										if(productClass.equalsIgnoreCase("B") || productClass.equalsIgnoreCase("J")){
										}else{
											fareTypeValue = "Saver Fare";
										}

										if(productClass.equalsIgnoreCase("J")){
											fareTypeValue = "Flexi Fare";
										}

										if(productClass.equalsIgnoreCase("B")){
											fareTypeValue = "Only Hand Baggage Fare";
										}

										onwardFlightFare.setFareType(fareTypeValue);
										onwardFlightFare.setFareTypeCode(productClass);
										onwardFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										onwardFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass, flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDestination(), flightSearchRequestBean.getDomOrInt()));
										onwardFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										onwardFlightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
										onwardFlightFare.setAdultTax(Double.parseDouble(nf.format(adultTax * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
										onwardFlightFare.setCabinClass("ECONOMY");
										onwardFlightFare.setFareClass(adultFareBasisCode);
										onwardFlightFare.setRefundableInfo(getRefundableInfo(productClass, fareClassOfService, fareBasisM));
										onwardFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup);
										onwardFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup);
										onwardFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup);
										onwardFlightFare.setTotalBaseFare(Double.parseDouble(nf.format((bp * currencyRate))));
										onwardFlightFare.setTotalTax(Double.parseDouble(nf.format((tt * currencyRate))));
										onwardFlightFare.setFareSellKey(fareSellKeyOnw);
										onwardFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										onwardFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										onwardFlightFare.setActualTotalFare(Double.parseDouble(nf.format((bp+tt))));

										//set onward Flight Option
										onwardFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
										onwardFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
										onwardFlightOption.setDestination(flightSearchRequestBean.getDestination());
										onwardFlightOption.setLCCFlight(true);
										onwardFlightOption.setServiceVendor("Indigo");
										onwardFlightOption.setSearchPCCId(credentials.get("PccID"));
										onwardFlightOption.setFlightlegs(flightLegT);
										onwardFlightOption.setTotalFare(Double.parseDouble(nf.format(((bp + tt) * currencyRate))));
										onwardFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
										onwardFlightOption.setFlightFare(onwardFlightFare);
										onwardFlightOption.setJourneySellKey(journeySellKeyOnw);
										onwardFlightOption.setConnecting(isConnecting);
										onwardFlightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null);
										onwardFlightOption.setMarketingCarrier("6E");
										onwardFlightOption.setPlatingCarrier("6E");
										onwardFlightOption.setNoOfTotalStops(flightLegT.size() - 1);

										if (flightLegT != null && !flightLegT.isEmpty()) {

											String legKey = "";

											for (int k = 0; k < flightLegT.size(); k++) {
												if (k > 0) {
													legKey = legKey + "_";
												}
												legKey = legKey + flightLegT.get(k).getOrigin()
														+ "|" + flightLegT.get(k).getDepDate()
														+ "|" + flightLegT.get(k).getCarrier()
														+ "|" + flightLegT.get(k).getFlightNumber().trim()
														+ "|" + flightLegT.get(k).getBookingClass()
														+ "|" + productClass
														+ "|" + flightLegT.get(k).getArrDate()
														+ "|" + flightLegT.get(k).getDestination();

											}

											onwardFlightOption.setFlightOptionKey(legKey);
											onwardFlightOption.setNoOfConnectingPoints(flightLegT.size() - 1);									

											FlightLegs fgtf = flightLegT.get(0);
											FlightLegs fgtl = flightLegT.get(flightLegT.size() - 1);

											onwardFlightOption.setTotalJourneyDuration(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(),"yyyy-MM-dd HH:mm:ss"))+ (flightSearchRequestBean.getOriginTimeZone() - flightSearchRequestBean.getDestinationTimeZone()) * 60.0)));
											onwardFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
											onwardFlightOption.setCurrencyRate(currencyRate);
											onwardFlightOption.setAdultCheckinBaggage(onwardFlightFare.getAdultAllowedCheckinBaggage());
											onwardFlightOption.setAdultHandBaggage(onwardFlightFare.getAdultAllowedHandBaggage());
											onwardFlightOption.setChildCheckinBaggage(onwardFlightFare.getChildAllowedCheckinBaggage());
											onwardFlightOption.setChildHandBaggage(onwardFlightFare.getChildAllowedHandBaggage());
													
											onwardFlightOption.setIncludedServies(productClass.equalsIgnoreCase("B")?getincludeServiceBeanString("Lite Fare"):productClass.equalsIgnoreCase("J")?getincludeServiceBeanString("Flexible Fare"):getincludeServiceBeanString("Return Fare"));
											onwardFlightOption.setBundledServiceName("Return Fare");
											onwardFlightOption.setBundledServiceId("");
										}										
									}							

									/*end of Onward Option*/

									/* create return flight Option*/
									returnFlightOption = new FlightOption();
									returnFlightFare = new FlightFare();

									String baseFare = "0";
									String currencyCode1 = "";
									Double baseFareAdtD1 = 0.00;
									Double baseFareChdD1 = 0.00;
									Double baseFareInfD1 = 0.00;
									String productClass1 = "";
									String fareClassOfService1 = "";
									String fareBasisM1 = "";

									Document parseItineraryRespDocument = ParamMappingUtil.parseXML(indigoPriceItineraryResponseXml);
									JXPathContext root = JXPathContext.newContext(parseItineraryRespDocument);
									
									Iterator itinarySegmentsIterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments");
									while (itinarySegmentsIterator.hasNext()) {
										Pointer ptr = (Pointer) itinarySegmentsIterator.next();
										Element segmentsE=(Element)ptr.getNode();
										selctedSegmentList=segmentsE.getChildren("Segment");
										for(int s=0;s<selctedSegmentList.size();s++){
											Element segmentE=(Element) selctedSegmentList.get(s);
											List fareL=segmentE.getChild("Fares").getChildren("Fare");
											Element fareE=(Element) fareL.get(0);
											
											//Fare Basis
											String fareBasis = fareE.getChild("FareBasisCode").getText();
											fareBasisM1=fareBasis;
											
											//Fare Type Code
											adultFareBasisCodeRet=fareBasis.substring(0,1);
											//Product class
											productClass1 = fareE.getChild("ProductClass").getText();
											fareClassOfService1 = fareE.getChild("FareClassOfService").getText();

											List paxFareL=fareE.getChild("PaxFares").getChildren("PaxFare");
											for(int p=0;p<paxFareL.size();p++){
												Element paxFareE=(Element) paxFareL.get(p);
												Element bookingServiceChargeEle=(Element) paxFareE.getChild("ServiceCharges").getChildren("BookingServiceCharge").get(0);
												
												if( paxFareE.getChildText("PaxType").equalsIgnoreCase("ADT") && bookingServiceChargeEle!=null){
													baseFare = bookingServiceChargeEle.getChildText("Amount");
													currencyCode1 = bookingServiceChargeEle.getChildText("CurrencyCode");
													baseFareAdtD1=baseFareAdtD1+Double.parseDouble(baseFare);
												}

												if( paxFareE.getChildText("PaxType").equalsIgnoreCase("CHD") && bookingServiceChargeEle!=null){
													baseFare = bookingServiceChargeEle.getChildText("Amount");
													currencyCode1 = bookingServiceChargeEle.getChildText("CurrencyCode");
													baseFareChdD1=baseFareChdD1+Double.parseDouble(baseFare);
												}
											}
										}
									}
									CallLog.info(10,log+"Return 1. baseFareAdtD from Availability reply:"+baseFareAdtD1+"            baseFareChdD:"+baseFareChdD1+"     baseFareInfD:"+baseFareInfD1);
									String taxLevelName1="";
									double interMediateTax1=0.00;
									HashMap taxDetail1=new HashMap();
									List<FlightTaxBreakup> adultFlightTaxBreakup1=null;
									List<FlightTaxBreakup> childFlightTaxBreakup1=null;
									List<FlightTaxBreakup> infantFlightTaxBreakup1=null;
									double adultTax1 =0.00;
									double tATax1=0.00;
									double tCTax1=0.00;
									double tITax1=0.00;

									Iterator iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/Amount");
									Iterator iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='ADT']/ServiceCharges/BookingServiceCharge/ChargeCode");

									while (iterator.hasNext()) {
										Pointer ptr = (Pointer) iterator.next();
										String tax = (String) ptr.getValue().toString();
										double tax1 = Double.parseDouble(tax);
										ptr = (Pointer) iteratorChargeCode.next();
										taxLevelName1 =  ptr.getValue().toString().trim();
										if((taxLevelName1 != null && !taxLevelName1.equals(""))){
											if(taxDetail1.containsKey(taxLevelName1+"_ADT")){
												double prevVal = Double.parseDouble(taxDetail1.get(taxLevelName1+"_ADT").toString());
												interMediateTax1=prevVal+tax1;
												taxDetail1.put(taxLevelName1+"_ADT",roundTwoDecimals(interMediateTax1));
											}
											else
												taxDetail1.put(taxLevelName1+"_ADT",roundTwoDecimals(tax1));
										}
									}
									CallLog.info(10,log+"Return taxDetail:"+taxDetail1);

									if(flightSearchRequestBean.getNoOfChilds() > 0){
										iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/Amount");
										iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Journeys/Journey[2]/Segments/Segment/Fares/Fare/PaxFares/PaxFare[PaxType='CHD']/ServiceCharges/BookingServiceCharge/ChargeCode");

										while (iterator.hasNext()) {
											Pointer ptr = (Pointer) iterator.next();
											String tax = (String) ptr.getValue().toString();
											double tax1 = Double.parseDouble(tax);
											ptr = (Pointer) iteratorChargeCode.next();
											taxLevelName1 =  ptr.getValue().toString().trim();
											if((taxLevelName1 != null && !taxLevelName1.equals(""))){
												if(taxDetail1.containsKey(taxLevelName1+"_CHD")){
													double prevVal = Double.parseDouble(taxDetail1.get(taxLevelName1+"_CHD").toString());
													interMediateTax1=prevVal+tax1;
													taxDetail1.put(taxLevelName1+"_CHD",roundTwoDecimals(interMediateTax1));
												}
												else
													taxDetail1.put(taxLevelName1+"_CHD",roundTwoDecimals(tax1));
											}
										}
										CallLog.info(10,log+"Return with child taxDetail:"+taxDetail1);
									}
									
									///For Infant
									if(flightSearchRequestBean.getNoOfInfants() > 0){
										iterator = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/Amount");
										iteratorChargeCode = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeCode");
										Iterator iteratorTaxClass = root.iteratePointers("Envelope/Body/PriceItineraryResponse/Booking/Passengers/Passenger[1]/PassengerFees/PassengerFee[2][SSRCode='INFT']/ServiceCharges/BookingServiceCharge/ChargeType");

										while (iterator.hasNext()) {
											Pointer ptr = (Pointer) iterator.next();
											String tax = (String) ptr.getValue().toString();
											double tax1 = Double.parseDouble(tax);
											ptr = (Pointer) iteratorChargeCode.next();
											taxLevelName1 =  ptr.getValue().toString().trim();
											
											ptr = (Pointer) iteratorTaxClass.next();
											String TaxClassName =  ptr.getValue().toString().trim();
											
											if((taxLevelName1 != null && !taxLevelName1.equals(""))){
												if(taxDetail1.containsKey(taxLevelName1+"_INF")){
													double prevVal = Double.parseDouble(taxDetail1.get(taxLevelName1+"_INF").toString());
													interMediateTax1=prevVal+tax1;
													taxDetail1.put(taxLevelName1+"_INF",roundTwoDecimals(interMediateTax1));
												}
												else
													taxDetail1.put(taxLevelName1+"_INF",roundTwoDecimals(tax1));
												
												// For Other taxes in Infant Base Fare
												if(TaxClassName.equalsIgnoreCase("IncludedTax")){
													double baseFareD = Double.parseDouble(taxDetail1.get("INFT_INF").toString());
													double taxIncludedD = Double.parseDouble(taxDetail1.get(taxLevelName1+"_INF").toString());
													taxDetail1.put("INFT_INF",baseFareD-taxIncludedD);
												}
											}
										}
										CallLog.info(10,log+"Return with Infant taxDetail:"+taxDetail1);
									}

									Set keySet11 = taxDetail1.keySet();
									Iterator iterator11 = keySet11.iterator();
									String taxCodeName11= null;
									double taxAmtValue11=0.0;
									adultFlightTaxBreakup1=new ArrayList<FlightTaxBreakup>();
									childFlightTaxBreakup1=new ArrayList<FlightTaxBreakup>();
									infantFlightTaxBreakup1=new ArrayList<FlightTaxBreakup>();
									FlightTaxBreakup flightTaxBreakup11=null;
									while (iterator11.hasNext()) {
										taxCodeName11 = (String) iterator11.next();
										if(taxCodeName11.contains("_ADT")){
											flightTaxBreakup11=new FlightTaxBreakup();
											taxAmtValue11 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail1.get(taxCodeName11).toString())));
											tATax1+=taxAmtValue11;
											flightTaxBreakup11.setTaxCode(taxCodeName11.split("_ADT")[0]);
											flightTaxBreakup11.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue11 * currencyRate)));
											adultFlightTaxBreakup1.add(flightTaxBreakup11);
										}
										if(taxCodeName11.contains("_CHD")){
											flightTaxBreakup11=new FlightTaxBreakup();
											taxAmtValue11 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail1.get(taxCodeName11).toString())));
											tCTax1+=taxAmtValue11;
											flightTaxBreakup11.setTaxCode(taxCodeName11.split("_CHD")[0]);
											flightTaxBreakup11.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue11 * currencyRate)));
											childFlightTaxBreakup1.add(flightTaxBreakup11);
										}
										if(taxCodeName11.contains("_INF")){
											flightTaxBreakup11=new FlightTaxBreakup();
											taxAmtValue11 = Double.parseDouble(nf.format(Double.parseDouble(taxDetail1.get(taxCodeName11).toString())));
											tITax1+=taxAmtValue11;
											flightTaxBreakup11.setTaxCode(taxCodeName11.split("_INF")[0]);
											flightTaxBreakup11.setTaxAmount(Double.parseDouble(nf.format(taxAmtValue11 * currencyRate)));
											infantFlightTaxBreakup1.add(flightTaxBreakup11);
										}
									}

									adultTax1=Double.parseDouble(nf.format(tATax1));

									double childTax1 = 0.0;
									double infantTax1= 0.0;
									if(flightSearchRequestBean.getNoOfChilds() > 0){
										childTax1=Double.parseDouble(nf.format(tCTax1));
										returnFlightFare.setChildBaseFare(Double.parseDouble(nf.format((baseFareChdD1 * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
										returnFlightFare.setChildTax(Double.parseDouble(nf.format((childTax1 * currencyRate) * flightSearchRequestBean.getNoOfChilds())));
									}else{
										baseFareChdD1 = 0.0;
										childTax1 = 0.0;
									}
									
									if(flightSearchRequestBean.getNoOfInfants() > 0){
										infantTax1=Double.parseDouble(nf.format(tITax1));
										returnFlightFare.setInfantBaseFare(Double.parseDouble(nf.format((baseFareInfD1 * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
										returnFlightFare.setInfantTax(Double.parseDouble(nf.format((infantTax1 * currencyRate) * flightSearchRequestBean.getNoOfInfants())));
									}else{
										baseFareInfD1 = 0.0;
										infantTax1 = 0.0;
									}


									double bp1=(baseFareAdtD1*flightSearchRequestBean.getNoOfAdults()) + (baseFareChdD1*flightSearchRequestBean.getNoOfChilds()) + (baseFareInfD1*flightSearchRequestBean.getNoOfInfants()) ;
									double tt1=(adultTax1*flightSearchRequestBean.getNoOfAdults()) + (childTax1*flightSearchRequestBean.getNoOfChilds()) + (infantTax1*flightSearchRequestBean.getNoOfInfants()) ;
									//set return FlightFare

									String fareTypeValue1 = "";
									if(productClass1.equalsIgnoreCase("B") || productClass1.equalsIgnoreCase("J")){
									}else{
										fareTypeValue1 = "Saver Fare";
									}

									if(productClass1.equalsIgnoreCase("J")){
										fareTypeValue1 = "Flexi Fare";
									}

									if(productClass1.equalsIgnoreCase("B")){
										fareTypeValue1 = "Only Hand Baggage Fare";
									}

									returnFlightFare.setFareType(fareTypeValue1);
									returnFlightFare.setFareTypeCode(productClass1);
									returnFlightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(productClass1, flightSearchRequestBean.getDestination(), flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDomOrInt()));
									returnFlightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(productClass1, flightSearchRequestBean.getDestination(), flightSearchRequestBean.getOrigin(), flightSearchRequestBean.getDomOrInt()));
									returnFlightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
									returnFlightFare.setAdultBaseFare(Double.parseDouble(nf.format(baseFareAdtD1 * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
									returnFlightFare.setAdultTax(Double.parseDouble(nf.format(adultTax1 * flightSearchRequestBean.getNoOfAdults() * currencyRate)));
									returnFlightFare.setCabinClass("ECONOMY");
									returnFlightFare.setFareClass(adultFareBasisCodeRet);
									returnFlightFare.setRefundableInfo(getRefundableInfo(productClass1, fareClassOfService1, fareBasisM1));
									returnFlightFare.setPaxAdtTaxBreakup(adultFlightTaxBreakup1);
									returnFlightFare.setPaxChdTaxBreakup(childFlightTaxBreakup1);
									returnFlightFare.setPaxInfTaxBreakup(infantFlightTaxBreakup1);
									returnFlightFare.setTotalBaseFare(Double.parseDouble(nf.format((bp1 * currencyRate))));
									returnFlightFare.setTotalTax(Double.parseDouble(nf.format((tt1 * currencyRate))));
									returnFlightFare.setFareSellKey(fareSellKeyRet);
									returnFlightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp1)));
									returnFlightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt1)));
									returnFlightFare.setActualTotalFare(Double.parseDouble(nf.format((bp1+tt1))));

									//set return Flight Option
									returnFlightOption.setSearchPCCId(credentials.get("PccID"));
									returnFlightOption.setDomestic(flightSearchRequestBean.getDomOrInt().equalsIgnoreCase("Domestic") ? true : false);
									returnFlightOption.setOrigin(flightSearchRequestBean.getOrigin());
									returnFlightOption.setDestination(flightSearchRequestBean.getDestination());
									returnFlightOption.setLCCFlight(true);
									returnFlightOption.setServiceVendor("Indigo");
									returnFlightOption.setFlightlegs(flightLegTRet);
									returnFlightOption.setTotalFare(Double.parseDouble(nf.format(((bp1+tt1) * currencyRate) )));
									returnFlightOption.setOnwardJourneyDate(flightSearchRequestBean.getReturnDate());
									returnFlightOption.setFlightFare(returnFlightFare);
									returnFlightOption.setJourneySellKey(journeySellKeyRet);
									returnFlightOption.setConnecting(isConnectingRet);
									returnFlightOption.setViaFlight(flightLegTRet.get(0).getTechnicalStopList() != null);
									returnFlightOption.setMarketingCarrier("6E");
									returnFlightOption.setPlatingCarrier("6E");
									returnFlightOption.setNoOfTotalStops(flightLegTRet.size()-1);
									if (flightLegTRet != null && !flightLegTRet.isEmpty()) {

										String retlegKey = "";

										for (int k = 0; k < flightLegTRet.size(); k++) {
											if (k > 0) {
												retlegKey = retlegKey + "_";
											}
											retlegKey = retlegKey + flightLegTRet.get(k).getOrigin() 
													+ "|" + flightLegTRet.get(k).getDepDate()
													+ "|" + flightLegTRet.get(k).getCarrier()
													+ "|" + flightLegTRet.get(k).getFlightNumber().trim()
													+ "|" + flightLegTRet.get(k).getBookingClass()
													+ "|" + productClass1
													+ "|" + flightLegTRet.get(k).getArrDate()
													+ "|" + flightLegTRet.get(k).getDestination();

										}					

										returnFlightOption.setFlightOptionKey(retlegKey);
										returnFlightOption.setNoOfConnectingPoints(flightLegTRet.size()-1);

										//Calculation for DEP date-time & ARR date_time //
										FlightLegs fgtf = flightLegTRet.get(0);
										FlightLegs fgtl = flightLegTRet.get(flightLegTRet.size() - 1);

										returnFlightOption.setTotalJourneyDuration(String.valueOf((int) (Double.parseDouble(calculateTimeDifferenceNew(fgtf.getDepDate() + "T" + fgtf.getDepTime(), fgtl.getArrDate() + "T" + fgtl.getArrTime(), "yyyy-MM-dd HH:mm:ss"))+ (flightSearchRequestBean.getDestinationTimeZone() - flightSearchRequestBean.getOriginTimeZone()) * 60.0)));

										returnFlightOption.setSupplierCurrency(credentials.get("supplierCurrency"));
										returnFlightOption.setCurrencyRate(currencyRate);
										returnFlightOption.setAdultCheckinBaggage(returnFlightFare.getAdultAllowedCheckinBaggage());
										returnFlightOption.setAdultHandBaggage(returnFlightFare.getAdultAllowedHandBaggage());
										returnFlightOption.setChildCheckinBaggage(returnFlightFare.getChildAllowedCheckinBaggage());
										returnFlightOption.setChildHandBaggage(returnFlightFare.getChildAllowedHandBaggage());
										returnFlightOption.setIncludedServies(productClass1.equalsIgnoreCase("B")?getincludeServiceBeanString("Lite Fare"):productClass1.equalsIgnoreCase("J")?getincludeServiceBeanString("Flexible Fare"):getincludeServiceBeanString("Return Fare"));
										returnFlightOption.setBundledServiceName("Return Fare");
										returnFlightOption.setBundledServiceId("");
									}
									/*end of return Option*/

									//create Round Trip Flight Option
									roundTripFlightOption = new RoundTripFlightOption();
									roundTripFlightOption.setOnwardFlightOption(onwardFlightOption);
									roundTripFlightOption.setReturnFlightOption(returnFlightOption);
									roundTripFlightOption.setFlightOptionKey("RoundTrip" + "|"
											+ onwardFlightOption.getFlightOptionKey() + "|"
											+ returnFlightOption.getFlightOptionKey());
									roundTripFlightOption.setTotalJourneyFare(Double.parseDouble(nf.format(onwardFlightOption.getTotalFare() + returnFlightOption.getTotalFare())));
									roundTripFlightOption.setCabinClass("ECONOMY");
									roundTripFlightOption.setTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalBaseFare() + returnFlightOption.getFlightFare().getTotalBaseFare())));
									roundTripFlightOption.setTotalJourneyDuration(String.valueOf(Integer.parseInt(onwardFlightOption.getTotalJourneyDuration()) + Integer.parseInt(returnFlightOption.getTotalJourneyDuration())));
									roundTripFlightOption.setTotalTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getTotalTax() + returnFlightOption.getFlightFare().getTotalTax())));
									roundTripFlightOption.setAdultBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultBaseFare() + returnFlightOption.getFlightFare().getAdultBaseFare())));
									roundTripFlightOption.setChildBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildBaseFare() + returnFlightOption.getFlightFare().getChildBaseFare())));
									roundTripFlightOption.setInfantBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantBaseFare() + returnFlightOption.getFlightFare().getInfantBaseFare())));
									roundTripFlightOption.setAdultTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getAdultTax() + returnFlightOption.getFlightFare().getAdultTax())));
									roundTripFlightOption.setChildTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getChildTax() + returnFlightOption.getFlightFare().getChildTax())));
									roundTripFlightOption.setInfantTax(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getInfantTax() + returnFlightOption.getFlightFare().getInfantTax())));
									roundTripFlightOption.setCurrency(onwardFlightOption.getFlightFare().getCurrency());
									roundTripFlightOption.setPlatingCarrier("6E");
									roundTripFlightOption.setActualTotalBaseFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalBaseFare() + returnFlightOption.getFlightFare().getActualTotalBaseFare())));
									roundTripFlightOption.setActualTotalTaxFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalTaxFare() + returnFlightOption.getFlightFare().getActualTotalTaxFare())));
									roundTripFlightOption.setActualTotalFare(Double.parseDouble(nf.format(onwardFlightOption.getFlightFare().getActualTotalFare() + returnFlightOption.getFlightFare().getActualTotalFare())));

									roundTripFlightOptions.add(roundTripFlightOption);
								}
							}
						}
					}
				}
			}

			CallLog.error(0,
					"Before Adding Indigo Round Trip Options List Size = :"
							+ flightSearchResBean.getRoundTripFlightOptions()
							.size());
			CallLog.error(0,
					"Indigo Round Trip Options List Size = :"
							+ roundTripFlightOptions.size());
			flightSearchResBean.getRoundTripFlightOptions().addAll(
					roundTripFlightOptions);
		}catch(Exception e){
		}
		return flightSearchResBean;
	}

}
