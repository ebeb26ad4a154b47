package com.ws.services.flight.connector.util;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightLegs;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;
import org.jdom.Element;

/**
 * Builds flight options from a Spice trip-availability SOAP response. Results are appended to the
 * onward list when trip is 1 and to the return list otherwise; the same bean is returned.
 */
public class SpiceRequestUtil {
	
	/**
	 * The trip argument is a 1-based XPath index into ArrayOfJourneyDateMarket, so 1 selects the
	 * first date market. Infant SSR prices are read at trip-1.
	 */
	public FlightSearchResponseBean parseAvailabiltyResponse_IncludeTaxesAndFees(
			FlightSearchResponseBean flightSearchResBean,
			Document fmptsRespJdoc, FlightSearchRequestBean flightSearchRequestBean,

			String tripType, Map<String, String> credentials,
			String signatureS, int trip) {

		String log = "[parseAvailabiltyResponse_IncludeTaxesAndFees["
				+ tripType + "]>>";
		CallLog.info(2, log);
		NumberFormat nf = new DecimalFormat("0.00");

		List<FlightLegs> flightLegT = null;
		FlightOption flightOption = null;
		FlightFare flightFare = null;

		List<FlightOption> onwardFlightOptions = new ArrayList<FlightOption>();

		// A missing or non-numeric "currencyRate" entry throws here, before any parsing. Every
		// converted amount below is multiplied by this rate, while the "Actual" totals stay in
		// supplier currency.
		double currencyRate = Double.parseDouble(credentials
				.get("currencyRate"));

		JXPathContext ctx;
		String currencyType ="";
		List ssrPriceList=null;
		boolean isConnecting = false;
		boolean noOfJourneyFound=true;
		List job1=null;
		try{
			ctx = JXPathContext.newContext(fmptsRespJdoc);
			// A failure or an empty result here only sets noOfJourneyFound to false. The method
			// then returns the bean unchanged.
			job1 = ctx
					.selectNodes("Envelope/Body/GetTripAvailabilityWithSSRResponse/TripAvailabilityWithSSRResponse/Schedules/ArrayOfJourneyDateMarket["+trip+"]/JourneyDateMarket/Journeys/Journey");
			CallLog.info(2,log+"Total Journey:"+job1.size());
			if(job1.size()<=0){
				noOfJourneyFound=false;
			}
		}catch(Exception e){
			CallLog.info(2,log+"No Journey:"+e.getCause());
			
			noOfJourneyFound=false;
		}
		if(noOfJourneyFound){
		ctx = JXPathContext.newContext(fmptsRespJdoc);
		 ssrPriceList = ctx
				.selectNodes("Envelope/Body/GetTripAvailabilityWithSSRResponse/TripAvailabilityWithSSRResponse/SSRPriceList/SSRPrice");

		if (job1 != null && !job1.isEmpty()) {

			// The currency code comes only from the first booking service charge of the first
			// journey in date market 1, whatever trip is. If that node is absent, currencyType
			// stays "" and the match test below fails.
			List bookingSrvcCharge=ctx.selectNodes("Envelope/Body/GetTripAvailabilityWithSSRResponse/TripAvailabilityWithSSRResponse/Schedules/ArrayOfJourneyDateMarket[1]/JourneyDateMarket/Journeys/Journey[1]/Segments/Segment[1]/Fares/Fare[1]/PaxFares/PaxFare[1]/ServiceCharges/BookingServiceCharge[1]");
			if(bookingSrvcCharge!=null && bookingSrvcCharge.size()>0){
				Element curruencyElement=(Element)bookingSrvcCharge.get(0);
				currencyType=curruencyElement.getChildText("CurrencyCode");
			}
			
			CallLog.info(2,"@@@Gatted Response Curruency = "+currencyType+"\n@@@@@@Configured Supplier Curruency = "+credentials.get("supplierCurrency"));
			// Options are built only when the response currency equals the configured supplier
			// currency, ignoring case. Otherwise the received currency is recorded under "Spice"
			// in the result-currency map and no options are added.
			if(credentials.get("supplierCurrency")!=null && currencyType.equalsIgnoreCase(credentials.get("supplierCurrency"))){
				for (int j = 0; j < job1.size(); j++) {
					Element jbElementDateMarket = (Element) job1.get(j);
					Element campFeeTaxList = jbElementDateMarket.getChild("Segments");
					String journeySellKey=jbElementDateMarket.getChildText("JourneySellKey");
					List segment = jbElementDateMarket.getChild("Segments").getChildren("Segment");
					// originalSegmentList is never read. Both it and paxType assume the first
					// segment has a Fares/Fare/PaxFares/PaxFare chain, and a missing level throws
					// a NullPointerException.
					List originalSegmentList=jbElementDateMarket.getChild("Segments").getChild("Segment").getChild("Fares").getChild("Fare").getChild("PaxFares").getChild("PaxFare").getChild("ServiceCharges").getChildren("BookingServiceCharge");
					
					String paxType=jbElementDateMarket.getChild("Segments").getChild("Segment").getChild("Fares").getChild("Fare").getChild("PaxFares").getChild("PaxFare").getChildText("PaxType");
					String productClass=null,fareSellKey=null,basicCode=null;
					flightOption = new FlightOption();
					flightLegT = new ArrayList<FlightLegs>();
					flightOption = new FlightOption();
					String adultFareBasisCode = null ,fareClassOfService=null;
					
					StringBuilder totalStops = new StringBuilder();
					// addflightLegsNew fills totalStops as well as returning the legs. The same
					// leg list is shared by every option built for this journey.
					flightLegT.addAll(addflightLegsNew(campFeeTaxList,totalStops));
					
					double baseFareAdt =0.0,baseFareChd=0.0,baseFareInf=0.0,ttTaxAdt=0.0,ttlbaseFareAdt =0.0,ttTaxChd=0.0,ttlbaseFareChd=0.0,ttTaxInf=0.0,ttlbaseFareInf=0.0;
					
					double taxAdt =0.0,taxChd=0.0,taxInf=0.0;
					// A single segment yields one option per fare. Several segments are grouped by
					// product class so that there is one option per class.
					isConnecting = segment.size() > 1;
					
					if(!isConnecting){
						for(int s=0;s<segment.size();s++){
							Element segmentEle =(Element)segment.get(s);
							List fareList=segmentEle.getChild("Fares").getChildren("Fare");
							CallLog.info(2,"Journey No = "+j+"@@@@Segment Size = "+segment.size()+"\n@@@@@Segment no = "+s+"@@No of fare Inside Segment = "+fareList.size());
							for(int seg=0;seg<fareList.size() ;seg++){
								flightOption = new FlightOption();
								  // The adult and child totals are reset for every fare, so
								  // amounts from one fare do not carry into the next option. The
								  // infant totals are not reset here.
								  ttlbaseFareAdt =0.0;
								  ttTaxAdt=0.0;
								  ttlbaseFareChd=0.0;
								  ttTaxChd=0.0;
								Element fareEle=(Element)fareList.get(seg);
								basicCode=fareEle.getChildText("FareBasisCode");
								fareSellKey=fareEle.getChildText("FareSellKey");
								// Only the first character of the fare basis code is kept as the
								// fare class. An empty or missing code throws here.
								adultFareBasisCode=basicCode.substring(0,1);
								fareClassOfService=fareEle.getChildText("FareClassOfService");
								productClass=fareEle.getChildText("ProductClass");
								List paxFareList=fareEle.getChild("PaxFares").getChildren("PaxFare");
									for(int x=0;x<paxFareList.size();x++){
										Element fareE=(Element)paxFareList.get(x);
										
										
										// Charges whose ChargeType is "FarePrice" go to base fare
										// and every other charge type goes to tax. Pax types other
										// than ADT and CHD are ignored.
										if(fareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
											List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
											for(int t=0;t<taxDetailsList.size();t++){
												Element taxDetailsListEle=(Element)taxDetailsList.get(t);
												String chargeType=taxDetailsListEle.getChildText("ChargeType");
												if(chargeType.equalsIgnoreCase("FarePrice")){
													baseFareAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttlbaseFareAdt= ttlbaseFareAdt+baseFareAdt;
												}else{
													taxAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttTaxAdt=ttTaxAdt+taxAdt;
												}
											}
										}
										if(fareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
											List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
											for(int t=0;t<taxDetailsList.size();t++){
												
												Element taxDetailsListEle=(Element)taxDetailsList.get(t);
												String chargeType=taxDetailsListEle.getChildText("ChargeType");
												if(chargeType.equalsIgnoreCase("FarePrice")){
												
												    baseFareChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttlbaseFareChd= ttlbaseFareChd+baseFareChd;
												
												}else{
													taxChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
													ttTaxChd=ttTaxChd+taxChd;
												}
											}
										}
									}
									// The infant price is the first PriceVariation of the SSR
									// entry for this trip. If there is no entry at index trip-1,
									// the first entry is used instead. Any other parse failure is
									// only logged, and infant amounts stay 0.
									if (flightSearchRequestBean.getNoOfInfants() > 0 && ssrPriceList!=null) {
										try{
											if(ssrPriceList.size()>0){
												Element ssrPricefare=null;
												try{
													ssrPricefare = (Element) ssrPriceList.get(trip-1);
												}catch(Exception p){
													CallLog.info(2,"Infant Price List is not available for return trip");
													ssrPricefare = (Element) ssrPriceList.get(0);
												}
											List pricevariaionList = ssrPricefare.getChildren("PriceVariationList");
											Element ssrElem=(Element)pricevariaionList.get(0);
											List priceVariation=ssrElem.getChildren("PriceVariation");
											Element insfssr=(Element) priceVariation.get(0);
											String infSsrFare=insfssr.getChildText("BasePrice");
											String infTax=insfssr.getChildText("TaxTotal");
											
											ttlbaseFareInf= Double.parseDouble(infSsrFare);
											ttTaxInf=Double.parseDouble(infTax);
											}
										}catch(Exception i){
											CallLog.info(2,"can't calculate Infant Price"+i.getCause());
										}
										
									}
									flightFare = new FlightFare();
									CallLog.info(2,"@@@Adult bAse Fare="+ttlbaseFareAdt+"@@@Curruemy Rate = "+currencyRate);

										CallLog.info(2, "Adult Base fare = "+ttlbaseFareAdt+"\n@@Child Base Fare = "+ttlbaseFareChd+"\n@@Infant Base fare = "+ttlbaseFareInf);
										
										// Per-person amounts are scaled by passenger counts. For
										// example, 2 adults at base 3000 plus 1 child at 2500
										// gives bp = 8500.
										double bp = ttlbaseFareAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttlbaseFareChd * flightSearchRequestBean.getNoOfChilds()
												+ ttlbaseFareInf * flightSearchRequestBean.getNoOfInfants();
										
										double tt = ttTaxAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttTaxChd * flightSearchRequestBean.getNoOfChilds()
												+ ttTaxInf * flightSearchRequestBean.getNoOfInfants();
										
										
										// Each figure is rounded to two decimals by formatting
										// through "0.00" and reparsing. If the default locale uses
										// a decimal comma, the reparse would fail.
										flightFare
												.setAdultBaseFare(Double.parseDouble(nf.format(ttlbaseFareAdt
														* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setAdultTax(Double.parseDouble(nf.format(ttTaxAdt
												* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setChildBaseFare(Double.parseDouble(nf.format(ttlbaseFareChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare.setChildTax(Double.parseDouble(nf.format(ttTaxChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare
												.setInfantBaseFare(Double.parseDouble(nf.format(ttlbaseFareInf
														* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setInfantTax(Double.parseDouble(nf.format(ttTaxInf
												* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setCabinClass("ECONOMY");
										
										// The total base fare is converted, so with bp 8500 and
										// rate 0.5 it is 4250.00. The Actual* fields keep the
										// unconverted 8500.00.
										flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
										
										flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
										flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));
										flightFare.setFareSellKey(fareSellKey);
										// The currency is labelled with the requested preferred
										// currency, because the amounts above were converted by
										// currencyRate.
										flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										flightFare.setFareClass(adultFareBasisCode);
										
										flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));

										/**
										 * Setting RefundableInfo
										 * */
										flightFare.setRefundableInfo(getRefundableInfo(
												productClass,fareClassOfService,basicCode));
										
										flightOption
												.setTotalFare(Double.parseDouble(nf
														.format((bp + tt) * currencyRate)));
										flightOption.setDomestic(flightSearchRequestBean
												.getDomOrInt().equalsIgnoreCase("Domestic"));
										flightOption.setOrigin(flightSearchRequestBean
												.getOrigin());
										flightOption.setDestination(flightSearchRequestBean
												.getDestination());

										flightOption.setLCCFlight(true);
										flightOption.setServiceVendor("Spice");
										flightOption.setFlightlegs(flightLegT);
										flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
										flightOption.setFlightFare(flightFare);
										flightOption.setJourneySellKey(journeySellKey);
										flightOption.setConnecting(isConnecting);
										// Set ViaFlight on basis of TechStopList
										flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null);
										if (flightLegT != null && !flightLegT.isEmpty()) {
											String legKey = "";
											for (int k = 0; k < flightLegT.size(); k++) {
												if (k > 0) {
													legKey += "_";
												}
												// Each leg adds
												// origin|depDate|carrier|flightNo|bookingClass|productClass|arrDate|destination,
												// and legs are joined with "_". The product class
												// keeps options of the same flights distinct from
												// one another.
												legKey += flightLegT.get(k).getOrigin()
														+ "|"
														+ flightLegT.get(k).getDepDate()
														+ "|"
														+ flightLegT.get(k).getCarrier()
														+ "|"
														+ flightLegT
																.get(k)
																.getFlightNumber()
																.trim()
														+ "|"
														+ flightLegT.get(k)
																.getBookingClass()
														+"|"
														+productClass
														+"|"
														+ flightLegT.get(k).getArrDate()
														+"|"
														+ flightLegT.get(k)
																.getDestination();
											}
											flightOption
													.setFlightOptionKey(flightSearchRequestBean
															.getTripType()
															+ "|"
															+ legKey);
											flightOption
													.setNoOfConnectingPoints(flightLegT.size() - 1);
											FlightLegs fgtf = flightLegT.get(0);
											FlightLegs fgtl = flightLegT.get(flightLegT
													.size() - 1);
											// This adds the origin-minus-destination time zone
											// offset, in hours times 60, to the local-time
											// difference. Example: a difference of 120, with
											// origin at +5.5 and destination at +4, gives 120 + 90
											// = 210.
											flightOption
													.setTotalJourneyDuration((int) (Double
															.parseDouble(calculateTimeDifferenceNew(
																	fgtf.getDepDate() + "T"
																			+ fgtf.getDepTime(),
																	fgtl.getArrDate() + "T"
																			+ fgtl.getArrTime(),
																	"yyyy-MM-dd HH:mm:ss"))
															+ ((flightSearchRequestBean
																	.getOriginTimeZone() - flightSearchRequestBean
																	.getDestinationTimeZone()) * 60.0))
															+ "");
										}

										flightOption.setNoOfTotalStops(flightLegT.size() - 1);
										flightOption.setMarketingCarrier("SG");
										flightOption.setPlatingCarrier("SG");
										flightOption.setSearchPCCId(credentials.get("PccID"));
										flightOption.setSupplierCurrency(credentials
												.get("supplierCurrency"));
										flightOption.setCurrencyRate(currencyRate);
										flightOption.setAdultCheckinBaggage(flightFare
												.getAdultAllowedCheckinBaggage());
										flightOption.setAdultHandBaggage(flightFare
												.getAdultAllowedHandBaggage());
										flightOption.setChildCheckinBaggage(flightFare
												.getChildAllowedCheckinBaggage());
										flightOption.setChildHandBaggage(flightFare
												.getChildAllowedHandBaggage());
										flightOption.setFlightFare(flightFare);
										flightOption.setFlightlegs(flightLegT);
										// "HO" product classes are presented as a
										// hand-baggage-only lite fare, and all other classes as a
										// regular fare.
										if (!productClass
												.equalsIgnoreCase("HO")) {

											flightOption
													.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
											flightOption
													.setBundledServiceName("Regular Fare");

										}
										if (productClass
												.equalsIgnoreCase("HO")) {
											flightOption
													.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
											flightOption
													.setBundledServiceName("Only Hand Baggage Fare");

										}
										
										onwardFlightOptions.add(flightOption);
										
								}
								
						}
					}else{
						CallLog.info(2,"@@@@@Connecting Start@@@@@");
						boolean hoFlag=true;
						boolean otherFlag=true;
						
						baseFareAdt =0.0;baseFareChd=0.0;baseFareInf=0.0;ttTaxAdt=0.0;ttlbaseFareAdt =0.0;ttTaxChd=0.0;ttlbaseFareChd=0.0;ttTaxInf=0.0;ttlbaseFareInf=0.0;
						
						taxAdt =0.0;taxChd=0.0;taxInf=0.0;
						
						
						// Fares grouped by product class; later segments only join classes offered on the first segment
						Map<String,List<Object>> hoMap=new LinkedHashMap<String,List<Object>>();
						// segmentPriceMap and temList's initial new list are never used beyond
						// assignment.
						Map<String,Double> segmentPriceMap=new HashMap<String,Double>();
						List<Object> temList=null;
						Element fareElement=null;
						
						for(int s=0;s<segment.size();s++){
							Element segmentEle =(Element)segment.get(s);
							List fareList=segmentEle.getChild("Fares").getChildren("Fare");
							
							for(int seg=0;seg<fareList.size() ;seg++){
								Element fareEle=(Element)fareList.get(seg);
								productClass=fareEle.getChildText("ProductClass");
								
								if(s==0){
									temList=new ArrayList<Object>();
									temList.add(fareList.get(seg));
									hoMap.put(productClass, temList);
								}else{
									// A class missing from the first segment is dropped. A class
									// present on the first segment but missing later still yields
									// an option priced on fewer segments.
									if(hoMap.containsKey(productClass)){
										temList=new ArrayList<Object>();
										temList=hoMap.get(productClass);
										temList.add(fareList.get(seg));
										hoMap.put(productClass, temList);
									}
								}
								
								
							}
						
						}
						boolean regularStatus=false;
						boolean hoStatus=false;
						for (Map.Entry<String, List<Object>> entry : hoMap.entrySet()) {
							
						 // At most one regular and one HO option per journey
						 if(!((!entry.getKey().equalsIgnoreCase("HO") && regularStatus) || (entry.getKey().equalsIgnoreCase("HO") && hoStatus) || (regularStatus && hoStatus))){
								 baseFareAdt =0.0;baseFareChd=0.0;baseFareInf=0.0;ttTaxAdt=0.0;ttlbaseFareAdt =0.0;ttTaxChd=0.0;ttlbaseFareChd=0.0;ttTaxInf=0.0;ttlbaseFareInf=0.0;
			
								 taxAdt =0.0;taxChd=0.0;taxInf=0.0;
								 
								flightOption = new FlightOption(); 
								List upFareList=entry.getValue();
								fareSellKey="";
								for(int jk=0;jk<upFareList.size();jk++){
									Element fareEle=(Element)upFareList.get(jk);
									fareSellKey=fareSellKey+fareEle.getChildText("FareSellKey")+"^";
								}
								// The fare sell keys of all segments are joined with "^", for
								// example "k1^k2", and the trailing separator is dropped. An empty
								// list would throw here.
								fareSellKey=fareSellKey.substring(0, fareSellKey.length()-1);
								for(int jk=0;jk<upFareList.size();jk++){
									Element fareEle=(Element)upFareList.get(jk);
									
									CallLog.info(2,log+"Get Key = "+entry.getKey()+"And Value Size = "+entry.getValue().size());
									
									// basicCode and fareClassOfService are overwritten for each
									// segment, so the fare class and refundability use the last
									// segment's fare.
									basicCode=fareEle.getChildText("FareBasisCode");
									adultFareBasisCode=basicCode.substring(0,1);
									fareClassOfService=fareEle.getChildText("FareClassOfService");
									// Amounts accumulate across all segments of the class, so the
									// option is priced as the sum of its segment fares.
									List paxFareList=fareEle.getChild("PaxFares").getChildren("PaxFare");
										for(int x=0;x<paxFareList.size();x++){
											Element fareE=(Element)paxFareList.get(x);
											
											if(fareE.getChildText("PaxType").equalsIgnoreCase("ADT")){
												List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
												for(int t=0;t<taxDetailsList.size();t++){
													Element taxDetailsListEle=(Element)taxDetailsList.get(t);
													String chargeType=taxDetailsListEle.getChildText("ChargeType");
													if(chargeType.equalsIgnoreCase("FarePrice")){
														baseFareAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
														ttlbaseFareAdt= ttlbaseFareAdt+baseFareAdt;
													}else{
														taxAdt=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
														ttTaxAdt=ttTaxAdt+taxAdt;
													}
												}
											}
											if(fareE.getChildText("PaxType").equalsIgnoreCase("CHD")){
												List taxDetailsList=fareE.getChild("ServiceCharges").getChildren("BookingServiceCharge");
												for(int t=0;t<taxDetailsList.size();t++){
													
													Element taxDetailsListEle=(Element)taxDetailsList.get(t);
													String chargeType=taxDetailsListEle.getChildText("ChargeType");
													if(chargeType.equalsIgnoreCase("FarePrice")){
														
														    baseFareChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
															ttlbaseFareChd= ttlbaseFareChd+baseFareChd;
														
														}else{
															taxChd=Double.parseDouble(taxDetailsListEle.getChildText("Amount").toString());
															ttTaxChd=ttTaxChd+taxChd;
														}
													
												}
											}
										}
					
								}
								// Unlike the single-segment path, this has no fallback or catch. A
								// missing SSR entry at trip-1 throws out of the method.
								if (flightSearchRequestBean.getNoOfInfants() > 0 && ssrPriceList!=null && ssrPriceList.size()>0) {
									
									Element ssrPricefare = (Element) ssrPriceList.get(trip-1);
									
									List pricevariaionList = ssrPricefare.getChildren("PriceVariationList");
									Element ssrElem=(Element)pricevariaionList.get(0);
									List priceVariation=ssrElem.getChildren("PriceVariation");
									Element insfssr=(Element) priceVariation.get(0);
									String infSsrFare=insfssr.getChildText("BasePrice");
									String infTax=insfssr.getChildText("TaxTotal");
									
									ttlbaseFareInf= Double.parseDouble(infSsrFare);
									ttTaxInf=Double.parseDouble(infTax);
								}
								CallLog.info(2,"@@@@@Inside Connectinf infant Base faare = "+ttlbaseFareInf+"@@@@@@@Infant Tax Fare = "+ttTaxInf);
								flightFare = new FlightFare();
								
										double bp = ttlbaseFareAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttlbaseFareChd * flightSearchRequestBean.getNoOfChilds()
												+ ttlbaseFareInf * flightSearchRequestBean.getNoOfInfants();
										
										double tt = ttTaxAdt * flightSearchRequestBean.getNoOfAdults()
												+ ttTaxChd * flightSearchRequestBean.getNoOfChilds()
												+ ttTaxInf * flightSearchRequestBean.getNoOfInfants();
										
										
										flightFare
												.setAdultBaseFare(Double.parseDouble(nf.format(ttlbaseFareAdt
														* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setAdultTax(Double.parseDouble(nf.format(ttTaxAdt
												* flightSearchRequestBean.getNoOfAdults() * currencyRate)));
												
										flightFare.setChildBaseFare(Double.parseDouble(nf.format(ttlbaseFareChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare.setChildTax(Double.parseDouble(nf.format(ttTaxChd
												* flightSearchRequestBean.getNoOfChilds() * currencyRate)));
												
										flightFare
												.setInfantBaseFare(Double.parseDouble(nf.format(ttlbaseFareInf
														* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setInfantTax(Double.parseDouble(nf.format(ttTaxInf
												* flightSearchRequestBean.getNoOfInfants() * currencyRate)));
												
										flightFare.setCabinClass("ECONOMY");
										
										flightFare.setTotalBaseFare(Double.parseDouble(nf.format(bp * currencyRate)));
										
										flightFare.setTotalTax(Double.parseDouble(nf.format(tt * currencyRate)));
										flightFare.setActualTotalBaseFare(Double.parseDouble(nf.format(bp)));
										flightFare.setActualTotalTaxFare(Double.parseDouble(nf.format(tt)));
										flightFare.setActualTotalFare(Double.parseDouble(nf.format(bp + tt)));
										flightFare.setFareSellKey(fareSellKey);
										flightFare.setCurrency(flightSearchRequestBean.getPreferedCurrency());
										flightFare.setFareClass(adultFareBasisCode);
										
										// productClass still holds the last class seen while
										// grouping, not entry.getKey(). Baggage and refundability
										// use that value.
										flightFare.setAdultAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setAdultAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedCheckinBaggage(getBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										flightFare.setChildAllowedHandBaggage(getHandBaggageInfo(
												productClass,flightSearchRequestBean.getOrigin(),flightSearchRequestBean.getDestination(),
												flightSearchRequestBean.getDomOrInt()));
										/**
										 * Setting RefundableInfo
										 * */
										flightFare.setRefundableInfo(getRefundableInfo(
												productClass,fareClassOfService,basicCode));
										
										flightOption
												.setTotalFare(Double.parseDouble(nf
														.format((bp + tt) * currencyRate)));
										flightOption.setDomestic(flightSearchRequestBean
												.getDomOrInt().equalsIgnoreCase("Domestic"));
										flightOption.setOrigin(flightSearchRequestBean
												.getOrigin());
										flightOption.setDestination(flightSearchRequestBean
												.getDestination());

										flightOption.setLCCFlight(true);
										flightOption.setServiceVendor("Spice");
										flightOption.setFlightlegs(flightLegT);
										flightOption.setOnwardJourneyDate(flightSearchRequestBean.getOnwardDate());
										flightOption.setFlightFare(flightFare);
										flightOption.setJourneySellKey(journeySellKey);
										flightOption.setConnecting(isConnecting);
										// Set ViaFlight on basis of TechStopList
										flightOption.setViaFlight(flightLegT.get(0).getTechnicalStopList() != null);
										if (flightLegT != null && !flightLegT.isEmpty()) {
											String legKey = "";
											for (int k = 0; k < flightLegT.size(); k++) {
												if (k > 0) {
													legKey += "_";
												}
												legKey += flightLegT.get(k).getOrigin()
														+ "|"
														+ flightLegT.get(k).getDepDate()
														+ "|"
														+ flightLegT.get(k).getCarrier()
														+ "|"
														+ flightLegT
																.get(k)
																.getFlightNumber()
																.trim()
														+ "|"
														+ flightLegT.get(k)
																.getBookingClass()
														+"|"
														+entry.getKey()
														+"|"
														+ flightLegT.get(k).getArrDate()
														+"|"
														+ flightLegT.get(k)
																.getDestination();
											}
											flightOption
													.setFlightOptionKey(flightSearchRequestBean
															.getTripType()
															+ "|"
															+ legKey);
											flightOption
													.setNoOfConnectingPoints(flightLegT.size() - 1);
											FlightLegs fgtf = flightLegT.get(0);
											FlightLegs fgtl = flightLegT.get(flightLegT
													.size() - 1);
											flightOption
													.setTotalJourneyDuration((int) (Double
															.parseDouble(calculateTimeDifferenceNew(
																	fgtf.getDepDate() + "T"
																			+ fgtf.getDepTime(),
																	fgtl.getArrDate() + "T"
																			+ fgtl.getArrTime(),
																	"yyyy-MM-dd HH:mm:ss"))
															+ ((flightSearchRequestBean
																	.getOriginTimeZone() - flightSearchRequestBean
																	.getDestinationTimeZone()) * 60.0))
															+ "");
										}

										flightOption.setNoOfTotalStops(flightLegT.size() - 1);
										flightOption.setMarketingCarrier("SG");
										flightOption.setPlatingCarrier("SG");
										flightOption.setSearchPCCId(credentials.get("PccID"));
										flightOption.setSupplierCurrency(credentials
												.get("supplierCurrency"));
										flightOption.setCurrencyRate(currencyRate);
										flightOption.setAdultCheckinBaggage(flightFare
												.getAdultAllowedCheckinBaggage());
										flightOption.setAdultHandBaggage(flightFare
												.getAdultAllowedHandBaggage());
										flightOption.setChildCheckinBaggage(flightFare
												.getChildAllowedCheckinBaggage());
										flightOption.setChildHandBaggage(flightFare
												.getChildAllowedHandBaggage());
										flightOption.setFlightFare(flightFare);
										flightOption.setFlightlegs(flightLegT);
										if (!entry.getKey()
												.equalsIgnoreCase("HO")) {

											flightOption
													.setIncludedServies(getincludeServiceBeanString("Regular Fare"));
											flightOption
													.setBundledServiceName("Regular Fare");

										}
										if (entry.getKey()
												.equalsIgnoreCase("HO")) {
											flightOption
													.setIncludedServies(getincludeServiceBeanString("Lite Fare"));
											flightOption
													.setBundledServiceName("Only Hand Baggage Fare");

										}
										onwardFlightOptions.add(flightOption);
										// These flags drive the skip test at the top of the loop.
										// The comparison ignores case, so "Ho" matches "HO".
										if(!entry.getKey().equalsIgnoreCase("Ho")){
											regularStatus=true;
										}
										if(entry.getKey().equalsIgnoreCase("Ho")){
											hoStatus=true;
										}
							}
							
							
						}
					
					}
					
				}
			if (trip == 1) {
				CallLog.info(
						0,
						"Before Adding Spice Response Onward Flight Option size:"
								+ flightSearchResBean.getOnwardFlightOptions()
										.size());
				CallLog.info(0,
						"Spice Response Onward Flight Option size:"
								+ onwardFlightOptions.size());
				flightSearchResBean.getOnwardFlightOptions().addAll(
						onwardFlightOptions);

			} else {
				CallLog.info(
						0,
						"Before Adding Spice Response Return Flight Option size:"
								+ flightSearchResBean.getReturnFlightOptions()
										.size());
				CallLog.info(0,
						"Spice Response Return Flight Option size:"
								+ onwardFlightOptions.size());
				flightSearchResBean.getReturnFlightOptions().addAll(
						onwardFlightOptions);

			}
			}else{
				CallLog.info(2,log+"@@@@@@@@RECEIVED SUPPLIER CURRENCY ["+currencyType+"] AND @@@@CONFIGURED SUPPLIER CURRENCY ["+credentials.get("supplierCurrency")+"] NOT MATCHED." );
				// The supplier currency is recorded so the caller can see why Spice returned no
				// options.
				flightSearchResBean.getSuppSearchResultCurrencyMap().put("Spice", currencyType);
				
			}
		}
		}
		return flightSearchResBean;
	}
}
