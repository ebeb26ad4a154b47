package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.MealOption;
import com.ws.services.flight.bean.booking.SpecialServiceOption;
import com.ws.services.flight.bean.flightsearch.FlightFare;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightTaxBreakup;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;

import java.text.DecimalFormat;
import java.text.NumberFormat;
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

	/**
	 * Sums per-passenger taxes from keys prefixed ADT_, CHD_ or INF_ and multiplies each sum by
	 * that passenger count. For example, ADT_YQ=500 and ADT_GST=120 with 2 adults give an adult
	 * tax of 1240. Keys with any other prefix are ignored. A value that is not a number throws
	 * NumberFormatException.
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

		while (iterator.hasNext()) {
			FlightTaxBreakup flightTaxBreakup = new FlightTaxBreakup();
			String key = (String) iterator.next();
			String value = journyTaxDetails.get(key);
			// Each breakup entry keeps the single-passenger amount. Only the totals are multiplied
			// by the passenger count.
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
					// This value is kept apart from the infant tax and the infant breakup list. If
					// the key appears more than once, the last one read wins.
					infantBaseFareAmt = Double.parseDouble(value);
				}else{
					infTaxBreakupList.add(flightTaxBreakup);
					infantTotalTaxAmt+=Double.parseDouble(value);
				}
			}	
			
		}
		
		// With a count of zero, that passenger type's tax and breakup are left as they were on
		// flightFare.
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
		// This is set even when there are no infants, and it is 0.0 when INF_INFT is absent.
		flightFare.setInfantBaseFare(infantBaseFareAmt);
	
	}
	
	/**
	 * Fills responseBean with meal and excess baggage options for each SSR segment. Any exception,
	 * including a missing child element, is logged and swallowed, so responseBean may be left
	 * partly filled. When the XML does not parse, nothing is set.
	 */
	public void parseSSRAvailabilityForBookingResponse(String ssrAvailabilityForBookingResponse, RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean, double currencyRate) {
		String logStr = "[SpiceResponseUtil][parseSSRAvailabilityForBookingResponse]";
		
		Document doc = ParamMappingUtil.parseXML(ssrAvailabilityForBookingResponse);
		try {
			if(doc != null){
				// The "0.00" pattern gives two decimals. The parse at 210 and 225 depends on this
				// pattern producing a plain number.
				NumberFormat df = new DecimalFormat("0.00");
				String expression = "/Envelope/Body/GetSSRAvailabilityForBookingResponse/SSRAvailabilityForBookingResponse/SSRSegmentList/SSRSegment";
				
				XPath xPath = XPath.newInstance(expression);
				
				List<Element> mealServiceChargeList = xPath.selectNodes(doc);
				
				String origin  = requestBean.getOnwardFlightOption().getOrigin();
				String destination = requestBean.getOnwardFlightOption().getDestination();
				boolean isOnwardSegment = false;
				boolean isReturnSegment = false;
				
				Map<String, String> excessBaggageSSRCodeDescMap = getExcessBaggageSSRCodeDescMap();
				Set<String> baggageSSRCodes = excessBaggageSSRCodeDescMap.keySet();
				Map<String, String> mealSSRCodeDescMap = getMealSSRCodeDescMap();
				Set<String> mealSSRCodes = mealSSRCodeDescMap.keySet();
				
				boolean isBaggageSetForOnward = false;
				boolean isBaggageSetForReturn = false;
				
				for (Element mealServiceChargeEle : mealServiceChargeList) {
					List<MealOption> mealOptionList = new ArrayList<MealOption>();
					List<SpecialServiceOption> baggageOptionsList = new ArrayList<SpecialServiceOption>();
					Element legKeyEle = mealServiceChargeEle.getChild("LegKey");
					legKeyEle.getChildText("CarrierCode");
					String flightNumber = legKeyEle.getChildText("FlightNumber");
					String departureDate = legKeyEle.getChildText("DepartureDate");
					String departureStation = legKeyEle.getChildText("DepartureStation");
					String arrivalStation = legKeyEle.getChildText("ArrivalStation");
					// Direction is found by matching stations against the onward origin and
					// destination.
					if(origin.equalsIgnoreCase(legKeyEle.getChildText("DepartureStation"))){
						isOnwardSegment=true;
					}
					if(destination.equalsIgnoreCase(legKeyEle.getChildText("ArrivalStation"))){
						
					}
					// A segment departing from the destination counts as return and clears onward.
					// The flags are not reset per segment, so a leg departing from neither station
					// keeps the direction set by an earlier segment.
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
							// Passes "0" as the fallback for a missing Available count.
							int availableCount = Integer.parseInt(ParamMappingUtil.getStringParameter(ssrEle.getChildText("Available"), "0"));
							ssrEle.getChildText("NonSeatDependent");
							double mealCharge = 0;
							String chargeDetail = "";
							String currencyCode = "";
							
							Element paxSSRPricebListEle = ssrEle.getChild("PaxSSRPriceList");
							List<Element> paxSSRPriceElementList = paxSSRPricebListEle.getChildren("PaxSSRPrice");
							// mealCharge accumulates across every PaxSSRPrice of this SSR, not
							// just the first one.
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
										for(Element bookingServiceEle : bookingServiceChargeList){
											if(firstBookingServEle==null){
												firstBookingServEle=bookingServiceEle;
											}
											bookingServiceEle.getChildText("ChargeCode");
											bookingServiceEle.getChildText("TicketCode");
											bookingServiceEle.getChildText("CurrencyCode");
											// A missing ChargeType makes the next line throw,
											// which aborts the whole parse.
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

									// The description and currency come from the first charge of
									// the last PaxSSRPrice processed.
									if(firstBookingServEle!=null){
										chargeDetail = firstBookingServEle.getChildText("ChargeDetail");
										currencyCode = firstBookingServEle.getChildText("CurrencyCode");										
									}
								}
							}
							
							// An SSR whose net charge is zero or negative produces no option at
							// all.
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
								
								
								// A code found in neither map is dropped. Baggage is checked
								// before meals, so a code in both maps becomes baggage.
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
									baggageServiceOption.setCurrencyCode(requestBean.getOnwardFlightOption().getFlightFare().getCurrency());
									// The displayed amount is converted with currencyRate, while
									// the actual amount stays in the fare's own units. For
									// example, 250 at a rate of 0.012 gives a display of "3.00"
									// and an actual amount of 250.0. This second setAmount
									// replaces the value set at 199.
									baggageServiceOption.setAmount(df.format(mealCharge*currencyRate));
									// The amount is rounded to two decimals and then parsed back,
									// so the stored double matches the formatted text.
									baggageServiceOption.setActualAmount(Double.parseDouble(df.format(mealCharge)));
									baggageServiceOption.setQuantityAvailable(availableCount);
	
									baggageOptionsList.add(baggageServiceOption);
								}else if(mealSSRCodes.contains(ssrCode)){
									MealOption mealOption = new MealOption();
									mealOption.setArrivalAiport(arrivalStation);
									mealOption.setDepartureAiport(departureStation);
									mealOption.setArrivalDateTime("");
									mealOption.setDepartureDateTime(departureDate);
									// A missing FlightNumber throws here.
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
					
					
					// Each segment adds one wrapper, even when its meal list is empty.
					SpecialServiceOption serviceOption = new SpecialServiceOption();
					serviceOption.setMealOptionList(mealOptionList);
					List<SpecialServiceOption> mealServiceList = new ArrayList<SpecialServiceOption>();
					mealServiceList.add(serviceOption);					
					
					
					// baggage options are taken from the first segment of each direction only
					if(isOnwardSegment){
						// Appends to any existing list, so calling this again on the same
						// responseBean accumulates entries.
						if(responseBean.getOnwardMealServiceList()!=null) {
							responseBean.getOnwardMealServiceList().addAll(mealServiceList);
						}else{
							responseBean.setOnwardMealServiceList(mealServiceList);	
						}	
						
						// Only the first onward segment supplies baggage options. Later onward
						// segments' baggage lists are discarded.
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
						
						// Same rule for return: only the first return segment's baggage list is
						// kept.
						if(!isBaggageSetForReturn){
							responseBean.setReturnBaggageServiceList(baggageOptionsList);
							isBaggageSetForReturn = true;
						}
					}					
				}			
			}			
		} catch (Exception e) {
			CallLog.info(2,logStr + " Exception-"+e.getMessage());
			CallLog.printStackTrace(2, e);
		}
	}
	
	/**
	 * A new map is built on every call. Its keys decide which SSR codes are treated as excess
	 * baggage.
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
	 * A new map is built on every call. Its keys decide which SSR codes become meal options. When
	 * a code is put twice, the later value replaces the earlier one.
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
 

}
