/*
 * Builds XML request strings for the Travco hotel supplier and parses its XML replies into the
 * application's hotel beans. It covers availability search, hotel details, allocation enquiry,
 * cancellation-charge lookup, booking, cancel lookup and cancel confirmation, plus country, city,
 * star and per-city hotel lists. Operations come as prepare/parse pairs: a prepare method
 * concatenates a BOOKING document whose type attribute picks the operation and whose agent code
 * and password come from the credential map, and the matching parser reads the reply with JDOM and
 * an XPath on /RETURNDATA. Most parsers first look for a MESSAGE child containing "Error No:" and
 * split it into a message and a code. Every parser fills and returns the bean it is handed; the
 * date helpers and escapeXml at the end serve the prepare and parse methods.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.AmenityBean;
import com.ws.services.hotel.bean.CancellationChargesDetailsBean;
import com.ws.services.hotel.bean.CityDetails;
import com.ws.services.hotel.bean.CountryDetails;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelAddressLine;
import com.ws.services.hotel.bean.HotelAllocationEnquiryRequestBean;
import com.ws.services.hotel.bean.HotelAllocationEnquiryResponseBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingBean;
import com.ws.services.hotel.bean.HotelCancelConfirmRequestBean;
import com.ws.services.hotel.bean.HotelCancelConfirmResponseBean;
import com.ws.services.hotel.bean.HotelCancelDetails;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsRequestBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsResponsetBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.HotelStarRatingBean;
import com.ws.services.hotel.bean.HotelStarRequestBean;
import com.ws.services.hotel.bean.HotelStarResponseBean;
import com.ws.services.hotel.bean.HotelWidgetElement;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.hotel.bean.SubHotel;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

public class TravcoUtil {
	/**
	 * XML declaration placed at the start of every request document built by the prepare methods,
	 * ahead of the BOOKING element.
	 */
	public static final String header ="<?xml version='1.0' encoding='UTF-8'?>";
	public static final String XMLString = "XMLString=";
	/**
	 * This field is static, so every instance and thread shares it. parseSearchListResponse
	 * resets it to 0 at the end. The number of requested rooms used to filter hotels is held in a
	 * local variable of each call.
	 */
	public static  int NO_OF_REQ_ROOMS = 0;
	String logStr = "[TravcoUtil]";
	/**
	 * Hotel Search request string preparation for Travco
	 * @param travcoCredentials
	 * @param requestBean
	 * @return
	 */
	public String prepareHotelSearchRequest(Map<String,String> travcoCredentials, HotelSearchRequestBean requestBean) {
				
		StringBuilder hotelSearchRequestXml = null;
		String starRating = null;
		String checkInDate = null;
		String checkOutDate = null;
		int noOfAdult = 0;
		int noOfChild = 0;
		int travcoStarRating = 0;
		String noAdultStr = null;
		String noChildStr = null;
		List<RoomRequestBean> roomList = null;
		Map<String,Integer> tempRoomCombMap = null;
		try {
			tempRoomCombMap = new HashMap<String, Integer>();
			// The star value is compared as text, so the getter's result is first turned into a
			// String. The chain maps 1→0, 2→2, 3→4, 4→6 and 5→8; any other value, including a null
			// star that becomes the text "null", leaves travcoStarRating at 0.
			starRating = String.valueOf(requestBean.getHotelStar());
			hotelSearchRequestXml = new StringBuilder();
			
			if(starRating.equals("1")) {
				travcoStarRating = 0;
			}else if(starRating.equals("2")) {
				travcoStarRating = 2;
			}else if(starRating.equals("3")) {
				travcoStarRating = 4;
			}else if(starRating.equals("4")) {
				travcoStarRating = 6;
			}else if(starRating.equals("5")) {
				travcoStarRating = 8;
			}
			
			checkInDate = requestBean.getCheckInDate();
			checkOutDate = requestBean.getCheckOutDate();
			
			// Dates go through two conversions: DateFormatUtil with the patterns shown, then
			// changeTravcoDateFormat, which parses the result with the legacy Date(String)
			// constructor and prints it as dd/MMM/yyyy with an English month abbreviation. That
			// last form is what DATE_DATA carries. If the second step cannot parse its input it
			// returns an empty string, and the CHECK_IN_DATE or CHECK_OUT_DATE attribute is then
			// sent empty.
			checkInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkInDate);
			checkOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkOutDate);
			
			checkInDate = changeTravcoDateFormat(checkInDate, "dd/MMM/yyyy");
			checkOutDate = changeTravcoDateFormat(checkOutDate, "dd/MMM/yyyy");
			
			roomList = requestBean.getRoomList();
			
			hotelSearchRequestXml.append(header);
			// Opens the availability request (type HA). The agent code and password are written as
			// they are, without escaping. The "availabilityRequest" credential value is inserted
			// verbatim inside the opening tag, so it must hold attribute text; a missing key makes
			// Java concatenate the word null there.
			hotelSearchRequestXml.append("<BOOKING type='HA' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='" + travcoCredentials.get("agentPassword") + "'  "+travcoCredentials.get("availabilityRequest")+">");
			// A hotel code narrows the search to one property through EDI_CODE. Without it, the
			// supplier country and city codes are sent instead, and the whole city is searched.
			if(requestBean.getHotelCode() != null) {
				hotelSearchRequestXml.append("<DATA EDI_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"'>");
			}else {
				hotelSearchRequestXml.append("<DATA COUNTRY_CODE='"+escapeXml(String.valueOf(requestBean.getTvcCountryCode()))+"' CITY_CODE='"+escapeXml(String.valueOf(requestBean.getTvcCityCode()))+"'>");
			}
			
			Map<String,Integer> roomCombMap = new HashMap<String, Integer>();
			String occupancyCode = null;
			int noOfRoomsPerOccupancy;
			int totalChlid = 0;
			// Each requested room becomes one occupancy code. The adult strings "2T" and "2D" both
			// count as two adults; any other value must parse as an integer. A non-numeric value
			// throws, the catch below logs it, and the partly built XML is returned.
			for(RoomRequestBean roomRequestBean : roomList) {
				noAdultStr = roomRequestBean.getAdults();
				if(noAdultStr.equals("2T") || noAdultStr.equals("2D")) {
					noOfAdult = 2;
				}else {
					noOfAdult = Integer.parseInt(noAdultStr);
				}
				noChildStr = roomRequestBean.getChildren();
				noOfChild = Integer.parseInt(noChildStr);
				occupancyCode = getOccupancyCode(noOfAdult, noOfChild);
				
				// getOccupancyCode returns "TYPE,count" for supported combinations and an empty
				// string otherwise. An unsupported room (no comma) makes the whole method return
				// null, so callers must treat null as "nothing to send". Counts add up per type:
				// rooms of 2+0 and 2+1 adults+children both give DOUBLE_ROOMS,1, so roomCombMap
				// ends with DOUBLE_ROOMS=2 and totalChlid=1.
				if(occupancyCode != null && occupancyCode.contains(",")){
					totalChlid += noOfChild;
					String[] occupancyCodeArr = occupancyCode.split(",");
					Integer roomType = roomCombMap.get(occupancyCodeArr[0]);
					noOfRoomsPerOccupancy = Integer.parseInt(occupancyCodeArr[1]);
					if(roomType==null) {
						roomCombMap.put(occupancyCodeArr[0],noOfRoomsPerOccupancy);
						tempRoomCombMap.put(occupancyCodeArr[0], noOfRoomsPerOccupancy);
					}else{
						roomCombMap.put(occupancyCodeArr[0], roomType+noOfRoomsPerOccupancy);
						tempRoomCombMap.put(occupancyCodeArr[0], noOfRoomsPerOccupancy); //As per room occupancy combination.
					}
				}else {
					return null;
				}
			}
			// Writes one attribute per room type with the summed count, for example
			// DOUBLE_ROOMS='2' TRIPLE_ROOMS='1'. The attribute order follows HashMap iteration,
			// not the order of the requested rooms.
			hotelSearchRequestXml.append("<ROOMS_DATA ");
			for (Iterator<String> itr = roomCombMap.keySet().iterator(); itr.hasNext();) {
				String roomType = itr.next();
				hotelSearchRequestXml.append(roomType);
				hotelSearchRequestXml.append("='");
				hotelSearchRequestXml.append(roomCombMap.get(roomType));
				hotelSearchRequestXml.append("' ");
			}
			// Children from all rooms are summed into a single DOUBLE_EXTRA_BEDS attribute. The
			// only combination with a child that getOccupancyCode accepts is two adults plus one
			// child, so two such rooms give DOUBLE_EXTRA_BEDS='2'. With no children the attribute
			// is left out entirely.
			if(totalChlid > 0) {
				hotelSearchRequestXml.append("DOUBLE_EXTRA_BEDS='"+totalChlid+"' ");
			}
			hotelSearchRequestXml.append("/>");
			hotelSearchRequestXml.append("<DATE_DATA CHECK_IN_DATE='"+checkInDate+"' CHECK_OUT_DATE='"+checkOutDate+"'/>");
			// Both optional-data elements ask the supplier to leave out messages, reductions, free
			// nights, pictures, amenities, addresses and descriptions, which keeps the
			// availability reply limited to prices and room data.
			hotelSearchRequestXml.append("<OPTIONAL_DATA NeedReductionAmount='NO' NeedHotelMessages='NO' NeedFreeNightDetails='NO'/>");
			hotelSearchRequestXml.append("<ADDITIONAL_DATA PICTURE_NEED='NO' AMENITY_NEED='NO' HOTEL_ADDRESS_NEED='NO' TELEPHONE_NO_NEED='NO' FAX_NO_NEED='NO' EMAIL_NEED='NO' HotelDescription='NO' HotelCity='NO' HotelArrivalPointOther='NO' HotelArrivalPoint='NO' GeoCodes='NO' HotelProperties='NO' Location='NO' CityArea='NO' EnglishTextNeed='NO'/>");
			hotelSearchRequestXml.append("</DATA>");
			hotelSearchRequestXml.append("</BOOKING>");
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return hotelSearchRequestXml.toString();
	}
	
	/**
	 * Parse the Travco search response XML
	 * @param searchResponseXml
	 * @param hotelCommonRespBean
	 * @param searchReqBean 
	 * @return
	 * @throws JDOMException 
	 */
	public HotelCommonSearchRespBean parseSearchListResponse(String searchResponseXml, HotelCommonSearchRespBean hotelCommonRespBean, HotelSearchRequestBean searchReqBean) throws JDOMException {
		List<HotelsFareRuleRespBean> respList = null;
		HotelsFareRuleRespBean respBean = null;
		Document travcoDocument = null ;
		String expression = null;
		HotelSearchResponseBean responseBean = null;
		XPath xPath =null;
		List<Element> returnDataList = null;
		String errorMsg = null;
		List<Element> subHotelList = null;
		List<HotelRoomCategoryBean> hotelDetailRoomList = null;
		int noOfReqRooms = 0;
		try {
			// The whole reply is parsed first. Every top-level RETURNDATA element is then scanned,
			// and a single HotelSearchResponseBean is created to carry an error if one is
			// reported.
			travcoDocument = ParamMappingUtil.parseXML(searchResponseXml);
			expression = "/RETURNDATA";
			xPath = XPath.newInstance(expression);
			returnDataList = xPath.selectNodes(travcoDocument);
			responseBean = new HotelSearchResponseBean();
			respList = new ArrayList<>();
			
			if(returnDataList != null && !returnDataList.isEmpty())
			{
				for(int t=0; t<returnDataList.size(); t++)
				{
					// An error reply looks like "text (Error No:123)". Splitting on "Error No:"
					// gives "text (" as the message and "123)", which becomes "123" once the ")"
					// is removed. The error bean is added to the shared response and the method
					// returns at once, so no hotels are added and NO_OF_REQ_ROOMS is not reset on
					// this path.
					if(!(returnDataList.get(t).getChildren("MESSAGE").isEmpty()) && returnDataList.get(t).getChildText("MESSAGE").contains("Error No:")) {
						errorMsg = returnDataList.get(t).getChildText("MESSAGE");
						String[] errorString = errorMsg.split("Error No:");
						String errorMesg = errorString[0];
						String errorCode = errorString[1].replace(")", ""); 
						responseBean.setErrorMsg(errorMesg);
						responseBean.setErrorCode(errorCode);
						hotelCommonRespBean.getCommonSearchResp().add(responseBean);
						CallLog.info(1, "****************TRAVCO Error Code::" +errorCode+" || Error Msg::" +errorMesg+" *************");
						return hotelCommonRespBean;
					}else {
						
						List<Element> dataList = returnDataList.get(t).getChildren("DATA");
						if(dataList != null && !dataList.isEmpty()){
							for(int i=0; i<dataList.size(); i++) {
								
								// Hotels sit at RETURNDATA/DATA/HOTEL_DATA/SubHotelData. A
								// SubHotelData is considered only when it has at least one
								// ROOM_DATA child, and noOfRoomCount fixes how many room elements
								// are scanned for each requested room.
								List<Element> hotelList = dataList.get(i).getChildren("HOTEL_DATA");
								if(hotelList != null && !hotelList.isEmpty()){
									
									for(int k=0; k<hotelList.size(); k++) {
										subHotelList = hotelList.get(k).getChildren("SubHotelData");
										if(subHotelList != null && !subHotelList.isEmpty()){
											
											for(int j=0; j<subHotelList.size(); j++) {
												Element subHotelElem = subHotelList.get(j);
												List<String> roomOptions = new ArrayList<>();
												String roomOption = "";
												String hotelStatus = subHotelElem.getAttributeValue("STATUS");
												int noOfRoomCount=0;
												List<Element> roomDataList = null;
												if(subHotelElem.getChildren("ROOM_DATA") != null && !subHotelElem.getChildren("ROOM_DATA").isEmpty()) {
													 roomDataList = subHotelElem.getChildren("ROOM_DATA");
													if(roomDataList != null && !roomDataList.isEmpty()) {
														noOfRoomCount = roomDataList.size();
													}
													
													//Hotel Header Details
													if(hotelStatus != null && !hotelStatus.isEmpty() && "Available".equalsIgnoreCase(hotelStatus)) {
														double totalRoomPrice = 0.0;
														double suppHotelPrice = 0.0;
														respBean = new HotelsFareRuleRespBean();
														respBean.setSupplier("Travco");
														respBean.setSupplierCode("TVC");
														respBean.setHotelCode(subHotelElem.getAttributeValue("HOTEL_CODE") != null ? subHotelElem.getAttributeValue("HOTEL_CODE") :"");
														// Builds a comma-separated list of hotel codes in
														// the shared response. The comma goes in only when
														// something is already there: an empty buffer
														// becomes "A", and a later hotel turns it into
														// "A,B". The else branch also assumes
														// getHotelCodes() returns a non-null buffer.
														if(subHotelElem.getAttributeValue("HOTEL_CODE") != null && hotelCommonRespBean.getHotelCodes() != null && hotelCommonRespBean.getHotelCodes().length() > 0) {
															hotelCommonRespBean.getHotelCodes().append(",");
															hotelCommonRespBean.getHotelCodes().append(subHotelElem.getAttributeValue("HOTEL_CODE") != null ? subHotelElem.getAttributeValue("HOTEL_CODE") :"");
														}else {
															hotelCommonRespBean.getHotelCodes().append(subHotelElem.getAttributeValue("HOTEL_CODE") != null ? subHotelElem.getAttributeValue("HOTEL_CODE") :"");
														}
														respBean.setHotelName(subHotelElem.getAttributeValue("HOTEL_NAME") != null ? subHotelElem.getAttributeValue("HOTEL_NAME") :"");
														respBean.setSupplierCurrency(subHotelElem.getAttributeValue("CURRENCY_CODE") != null ? subHotelElem.getAttributeValue("CURRENCY_CODE") : "");
														
														List<Element> ratePlanList = subHotelElem.getChildren("RatePlanDetails");
														if(ratePlanList != null && !ratePlanList.isEmpty()) {
															// With several RatePlanDetails elements, each one
															// overwrites the rate key, so the last RatePlanCode
															// in document order is kept.
															for(int l=0; l<ratePlanList.size(); l++) {
																respBean.setRateKey(ratePlanList.get(l).getAttributeValue("RatePlanCode") != null ? ratePlanList.get(l).getAttributeValue("RatePlanCode") : "");
															}
														}
													
													
														// The request's widget elements (one per requested
														// room, each with adult and child counts) drive room
														// matching. getHotelWidget() must not be null, or
														// the exception goes to the outer catch. The widget
														// count is kept in noOfReqRooms for the filter that
														// runs after all hotels are read.
														List<HotelWidgetElement> widgetElem = searchReqBean.getHotelWidget().getHotelWidgetElement();
														hotelDetailRoomList = new ArrayList<>();
														if(widgetElem != null && !widgetElem.isEmpty()) {
															noOfReqRooms  = widgetElem.size();
															for(HotelWidgetElement widget: widgetElem) {
										
																int adults = widget.getNoOfAdults();
																int children = widget.getNoOfChilds();
																List<HotelRoomCategoryBean> pricesBeanList = new ArrayList<>();
																
																// A supplier room matches a requested room only when
																// its ROOM_PAX equals the requested adults and its
																// child count equals the requested children. The
																// child count is NO_OF_EXTRA_BEDS when
																// EXTRA_BED_INDICATOR is "Y", otherwise 0. For
																// example, a 2-adult, 1-child request matches
																// ROOM_PAX='2' with EXTRA_BED_INDICATOR='Y' and
																// NO_OF_EXTRA_BEDS='1'.
																for(int roomCount=0;roomCount<noOfRoomCount;roomCount++) {
																	Element roomElem = roomDataList.get(roomCount);
																	int roomChildren = 0;
																	String extraBedIndicator = roomElem.getAttributeValue("EXTRA_BED_INDICATOR") != null ? roomElem.getAttributeValue("EXTRA_BED_INDICATOR") : "";
																	if(extraBedIndicator != null && !extraBedIndicator.isEmpty() && "Y".equalsIgnoreCase(extraBedIndicator))
																	{
																		roomChildren = Integer.parseInt(roomElem.getAttributeValue("NO_OF_EXTRA_BEDS"));
																	}
																	int roomAdults = Integer.parseInt(roomElem.getAttributeValue("ROOM_PAX"));
																	//group the room list basis on adult and child combinatgion
																	if(roomAdults == adults && roomChildren == children) {
																		// Room price is the per-person adult price times
																		// adults plus the child price times children. With
																		// ADULT_PRICE 50 and CHILD_PRICE 20 for 2 adults and
																		// 1 child, the total is 100 + 20 = 120.0. The same
																		// figure goes into both price and total, and each
																		// matched room counts as one room.
																		double adultPrice = (Double.parseDouble(roomElem.getAttributeValue("ADULT_PRICE"))) * adults;
																		double childPrice = (Double.parseDouble(roomElem.getAttributeValue("CHILD_PRICE"))) * children;
																		totalRoomPrice = adultPrice + childPrice;
																		
																		HotelRoomCategoryBean roomBean = new HotelRoomCategoryBean();
																		roomBean.setRoomName(roomElem.getChildText("ROOM_NAME"));
																		roomBean.setRoomType(roomElem.getChildText("ROOM_NAME"));		
																		roomOptions.add(roomElem.getChildText("ROOM_NAME"));
																		roomBean.setRoomCode(roomElem.getAttributeValue("ROOM_CODE"));
																		roomBean.setcChargesCode(roomElem.getAttributeValue("CCHARGES_CODE"));
																		roomBean.setPriceCode(roomElem.getAttributeValue("PRICE_CODE"));
																		roomBean.setPrice(String.valueOf(totalRoomPrice)); //Individual Room Price
																		roomBean.setTotal(String.valueOf(totalRoomPrice));
																		roomBean.setAdultPrice(roomElem.getAttributeValue("ADULT_PRICE"));
																		roomBean.setNoOfRooms("1");
																		pricesBeanList.add(roomBean);
																	}
																}
																if(pricesBeanList != null && !pricesBeanList.isEmpty()) {
																	// From the rooms that match one requested room, the
																	// one with the lowest total is kept and added to the
																	// hotel's supplier price. If two requested rooms
																	// match cheapest totals of 120 and 80,
																	// suppHotelPrice becomes 200. Two identical
																	// requested rooms can pick the same supplier room,
																	// and a requested room with no match adds nothing to
																	// the list.
																	HotelRoomCategoryBean minPriceObj = pricesBeanList.stream().min(Comparator.comparingDouble(obj-> Double.parseDouble(obj.getTotal()))).get();
																	suppHotelPrice += Double.parseDouble(minPriceObj.getTotal()); 
																	hotelDetailRoomList.add(minPriceObj);
																}																
														 }
															
															// The hotel option becomes "BREAKFAST" when any
															// matched room name contains "Breakfast" (the check
															// is case-sensitive); otherwise it stays an empty
															// string. Room names come from every requested
															// room's matches, not only from the cheapest rooms.
															if(!roomOptions.isEmpty()) {
																for(int bfastCount=0;bfastCount<roomOptions.size();bfastCount++) {
																	if(roomOptions.get(bfastCount).contains("Breakfast")) {
																		roomOption = "BREAKFAST";	
																		}
																}
																
															}
															respBean.setHotelOption(roomOption);
														
															if(hotelDetailRoomList != null && !hotelDetailRoomList.isEmpty()) {
																respBean.setHotelListRoomDetails(hotelDetailRoomList);
															}
															// The first space-separated word is kept, so "4
															// Star" becomes "4". STAR_RATE is read only when
															// HOTEL_STAR is present; if STAR_RATE is then
															// missing, the split throws and the outer catch ends
															// parsing.
															if(subHotelElem.getChildText("HOTEL_STAR") != null) {
																respBean.setStarRating(subHotelElem.getChildText("HOTEL_STAR").split(" ")[0]);
																respBean.setStarRatingCode(subHotelElem.getChildText("STAR_RATE").split(" ")[0]);
															}
															respBean.setCredentialId(hotelCommonRespBean.getCredentialId());
															respBean.setAgencyCurrency(searchReqBean.getAgencyCurrCode());
															respBean.setCurrencyCode(searchReqBean.getAgencyCurrCode());
															// The price fields get the sum of the cheapest
															// matched room per requested room. The currency
															// fields are set from the agency currency in the
															// request, while the supplier currency was recorded
															// separately above.
															respBean.setSupplierPrice(suppHotelPrice);
															respBean.setFareFromTo(suppHotelPrice);
														}
														respList.add(respBean);
													}													
												}
											}
										}	
									}	
								}
							}
						}
					}	
				}
			}
			
			// Keeps only hotels that returned a cheapest room for every requested room. With three
			// requested rooms, a hotel that matched only two is dropped, and so is a hotel whose
			// room list was never set. The survivors are appended to the shared fare-rule list
			// rather than replacing it.
			if(respList != null && !respList.isEmpty()) {
				//Keep only hotels that offer a room for every requested room
				final int reqRooms = noOfReqRooms;
				respList = (respList.stream().filter(hotelObj -> hotelObj.getHotelListRoomDetails() != null && reqRooms == hotelObj.getHotelListRoomDetails().size()).collect(Collectors.toList()));
				hotelCommonRespBean.getFareRuleRespList().addAll(respList);
			}
			NO_OF_REQ_ROOMS = 0;
			CallLog.info(1, "****************TRAVCO parsed JSON prepared*************");
		} catch (Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return hotelCommonRespBean;
	}
	
	/**
	 * Hotel Details Request string preparation for Travco
	 * @param travcoCredentials
	 * @param requestBean
	 * @return
	 */
	public String prepareHotelDetailsRequest(Map<String, String> travcoCredentials,
			HotelInformationRequestBean requestBean) {
		// Returns an empty string when the request bean is null; otherwise it sends a type HDR
		// request with a single escaped HOTEL_CODE.
		StringBuilder hotelDetailsReqXml = new StringBuilder();
		if(requestBean != null) {
			hotelDetailsReqXml.append(header);
			hotelDetailsReqXml.append("<BOOKING type='HDR' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='" + travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelDetailsRequest")+">");
			hotelDetailsReqXml.append("<DATA HOTEL_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"'/>");
			hotelDetailsReqXml.append("</BOOKING>");
		}
		return hotelDetailsReqXml.toString();
	}
	
	/**
	 * Travco Hotel details response parsing
	 * @param hotelInfoRespXML
	 * @param responseBean
	 * @return
	 * @throws JDOMException 
	 */
	public HotelInformationResponseBean parseHotelDetailsResponse(String hotelInfoRespXML,
			HotelInformationResponseBean responseBean) throws JDOMException {
		// There is no catch here: a JDOMException is declared, and runtime exceptions such as a
		// missing HOTEL_AMENITY or ROOM_AMENITY element reach the caller. An error MESSAGE is
		// recorded, but the loop carries on through later RETURNDATA elements.
		Document travcoDocument = ParamMappingUtil.parseXML(hotelInfoRespXML);
		String expression = "/RETURNDATA";
		XPath xPath = XPath.newInstance(expression);
		List<Element> returnDataList = xPath.selectNodes(travcoDocument);
		Hotel hotel = null;
		if(returnDataList != null && !returnDataList.isEmpty())
		{
			for(int t=0; t<returnDataList.size(); t++)
			{
				if(!(returnDataList.get(t).getChildren("MESSAGE").isEmpty()) && returnDataList.get(t).getChildText("MESSAGE").contains("Error No:")) {
						String errorMsg = returnDataList.get(t).getChildText("MESSAGE");
						String[] errorString = errorMsg.split("Error No:");
						String errorMesg = errorString[0];
						String errorCode = errorString[1].replace(")", ""); 
						responseBean.setErrorMsg(errorMesg);
						responseBean.setErrorCode(errorCode);
				}else {
					List<Element> dataList = returnDataList.get(t).getChildren("DATA");
					
					if(dataList != null && !dataList.isEmpty()){
						// A single Hotel and address object is reused for every DATA element, so
						// with several DATA entries the last one's fields overwrite the earlier
						// ones. Board basis, category and principal codes and names go straight
						// onto the response bean.
						hotel = new Hotel();
						HotelAddressLine hotelAddress = new HotelAddressLine();
						for(int i=0; i<dataList.size(); i++) {
							responseBean.setBoardBasisCode(dataList.get(i).getAttributeValue("BOARD_BASIS_CODE"));
							responseBean.setCatCode(dataList.get(i).getAttributeValue("CATEGORY_CODE"));
							responseBean.setPrincipalCode(dataList.get(i).getAttributeValue("PRINCIPAL_CODE"));
							hotel.setCityCode(dataList.get(i).getAttributeValue("CITY_CODE"));
							hotel.setCountryCode(dataList.get(i).getAttributeValue("COUNTRY_CODE"));
							hotel.setHotelCode(dataList.get(i).getAttributeValue("HOTEL_CODE"));
							hotel.setHotelName(dataList.get(i).getChildText("HOTEL_NAME"));
							hotel.setCountryName(dataList.get(i).getChildText("COUNTRY_NAME"));
							hotelAddress.setAddressLine1(dataList.get(i).getChildText("ADDRESS"));
							hotelAddress.setPostalCode(dataList.get(i).getChildText("POST_CODE"));
							hotelAddress.setTelephone(dataList.get(i).getChildText("TELEPHONE_NO"));
							hotelAddress.setFax(dataList.get(i).getChildText("FAX_NO"));
							hotelAddress.setEmail(dataList.get(i).getChildText("EMAIL_ADDRESS"));
							hotel.setAddressLines(hotelAddress);
							responseBean.setBoardBasisName(dataList.get(i).getChildText("BOARD_BASIS_NAME"));
							responseBean.setPrincipalName(dataList.get(i).getChildText("PRINCIPAL_NAME"));
							responseBean.setCatName(dataList.get(i).getChildText("CATEGORY_NAME"));
							hotel.setStarRatingCode(dataList.get(i).getChildText("STAR_RATE"));
							hotel.setHotelImage(dataList.get(i).getChildText("HOTEL_FRONT_IMAGE_PATH"));
							hotel.setHotelBedRoomImage(dataList.get(i).getChildText("HOTEL_BED_ROOM_IMAGE_PATH"));
							hotel.setHotelMapImage(dataList.get(i).getChildText("HOTEL_MAP_IMAGE_PATH"));
							
							// HOTEL_AMENITY and ROOM_AMENITY must both be present under DATA. Each
							// amenity list is turned into a map from amenity code to amenity name,
							// and a repeated code keeps the last name seen.
							Element hotelAmenity = dataList.get(i).getChild("HOTEL_AMENITY");
							List<Element> hotelAmenityList = hotelAmenity.getChildren("HOTEL_AMENITY_DATA");
							if(hotelAmenityList != null && !hotelAmenityList.isEmpty()){
								Map<String, String> hotelAmenityMap = new HashMap<>();
								for(int k=0; k<hotelAmenityList.size(); k++) {
									hotelAmenityMap.put(hotelAmenityList.get(k).getAttributeValue("HOTEL_AMENITY_CODE"), hotelAmenityList.get(k).getChildText("HOTEL_AMENITY_NAME"));
								}
								responseBean.setHotelAmenities(hotelAmenityMap);
							}
							
							Element roomAmenity = dataList.get(i).getChild("ROOM_AMENITY");
							List<Element> roomAmenityList = roomAmenity.getChildren("ROOM_AMENITY_DATA");
							if(roomAmenityList != null && !roomAmenityList.isEmpty()){
								Map<String, String> roomAmenityMap = new HashMap<>();
								for(int k=0; k<roomAmenityList.size(); k++) {
									roomAmenityMap.put(roomAmenityList.get(k).getAttributeValue("ROOM_AMENITY_CODE"), roomAmenityList.get(k).getChildText("ROOM_AMENITY_NAME"));
								}
								responseBean.setRoomAmenities(roomAmenityMap);
							}							
						}						
					}
				}
			}
			// hotel stays null when the reply held only errors or no DATA. In that case the
			// response bean gets a null hotel next to the error fields.
			responseBean.setHotel(hotel);
			return responseBean;
		}
		return responseBean;
	}
	
	/**
	 * Hotel allocation request preparation
	 * @param travcoCredentials
	 * @param requestBean
	 * @return
	 */
	public String prepareAllocationEnquiryRequest(Map<String, String> travcoCredentials,
			HotelAllocationEnquiryRequestBean requestBean) {
		StringBuilder travcoAllocationEnqReq = new StringBuilder();
		String checkInDate = null;
		String duration = "";
		// Writes one DATA element per requested room with ENQUIRY_NO counting up from 1. Duration,
		// date and hotel code are shared by all rooms, the date is passed through unformatted, and
		// PAX_IN_ROOM repeats the adult count. "2D" and "2T" count as two adults, as in the search
		// request.
		if(requestBean != null) {
			checkInDate = requestBean.getCheckindate();
			duration = requestBean.getDuration();
			travcoAllocationEnqReq.append(header);
			travcoAllocationEnqReq.append("<BOOKING type='AE' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='"
					+ travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("allocationEnquery")+">");
			travcoAllocationEnqReq.append("<HEADER>");
			travcoAllocationEnqReq.append("<INTERNAL_CODE1>DWEBCN</INTERNAL_CODE1>");
			travcoAllocationEnqReq.append("<INTERNAL_CODE2>ENQUIRE</INTERNAL_CODE2>");
			travcoAllocationEnqReq.append("<INTERNAL_CODE3>VB</INTERNAL_CODE3>");
			travcoAllocationEnqReq.append("</HEADER>");
			int noOfAdult = 0;
			int noOfChild = 0;
			int counter = 1;
			List<RoomRequestBean> roomList = requestBean.getRoomRequestDetails();
			for(RoomRequestBean roomBean : roomList) { 
				String noAdultStr = roomBean.getAdults();
				if(noAdultStr.equalsIgnoreCase("2D")|| noAdultStr.equalsIgnoreCase("2T")) {
					noOfAdult = 2;
				} else {
					noOfAdult = Integer.parseInt(noAdultStr);
				}
				noOfChild = Integer.parseInt(roomBean.getChildren());
				
				travcoAllocationEnqReq.append("<DATA ENQUIRY_NO='"+counter+"' ADULTS='"+noOfAdult+"' CHILDREN='"+noOfChild+"' DURATION='"+escapeXml(String.valueOf(duration))+"' DATE='"+escapeXml(String.valueOf(checkInDate))+"' HOTEL_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"' PAX_IN_ROOM='"+noOfAdult+"'/>");
				counter++;
			}	
			travcoAllocationEnqReq.append("</BOOKING>");
		}
		return travcoAllocationEnqReq.toString();
	}
	
	/**
	 * Parse the hotel allocation response
	 * @param responseXML
	 * @param hotelResBean
	 * @return
	 */
	public HotelAllocationEnquiryResponseBean parseHotelAllocationEnquiryResponse(String responseXML, HotelAllocationEnquiryResponseBean hotelResBean) {
		Hotel hotel = null;
		String errorMsg = null;
		List<HotelRoomCategoryBean> hotelRoomCategoryBeanList = null;
		HotelRoomCategoryBean hotelRoomCategoryBean = null;
		try {
			Document document = ParamMappingUtil.parseXML(responseXML);
			String expression = "/RETURNDATA";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelRetrunDataList = xPath.selectNodes(document);
			if (hotelRetrunDataList != null && !hotelRetrunDataList.isEmpty()) {
				for (int i = 0; i < hotelRetrunDataList.size(); i++) {
					Element hotelRetrunDataElement = hotelRetrunDataList.get(i);
					// An error message is recorded, but later RETURNDATA elements are still read.
					// For a non-error element, its type attribute is stored on the response bean.
					if(!(hotelRetrunDataElement.getChildren("MESSAGE").isEmpty()) && hotelRetrunDataElement.getChildText("MESSAGE").contains("Error No:")) {
						    errorMsg = hotelRetrunDataElement.getChildText("MESSAGE");
							String[] errorString = errorMsg.split("Error No:");
							String errorMesg = errorString[0];
							String errorCode = errorString[1].replace(")", ""); 
							hotelResBean.setErrorMsg(errorMesg);
							hotelResBean.setErrorCode(errorCode);
					}else {
						hotelResBean.setReturnDataType(hotelRetrunDataElement.getAttributeValue("type"));
						List<Element> hotelDataList = hotelRetrunDataElement.getChildren("DATA");
						if (hotelDataList != null && !hotelDataList.isEmpty()) {
							hotelRoomCategoryBeanList = new ArrayList<>();
							for (int j = 0; j < hotelDataList.size(); j++) {
								// A new Hotel is made for each DATA element, but only the last one
								// is attached: it gets the full room list and the date, duration,
								// code and name of the final DATA element. Each DATA element
								// becomes one room-category bean in that list.
								hotel = new Hotel();
								Element hotelDataElement = hotelDataList.get(j);
								hotelRoomCategoryBean = new HotelRoomCategoryBean();
								hotelRoomCategoryBean.setAdults(hotelDataElement.getAttributeValue("ADULTS"));
								hotelRoomCategoryBean.setAdultPrice(hotelDataElement.getAttributeValue("ADULT_PRICE"));
								hotelRoomCategoryBean.setcChargesCode(hotelDataElement.getAttributeValue("CCHARGES_CODE"));
								hotelRoomCategoryBean.setChildren(hotelDataElement.getAttributeValue("CHILDREN"));
								hotelRoomCategoryBean.setChildPrice(hotelDataElement.getAttributeValue("CHILD_PRICE"));
								hotelRoomCategoryBean.setEnquiryNo(hotelDataElement.getAttributeValue("ENQUIRY_NO"));
								hotelRoomCategoryBean.setExtraBedIndicator(hotelDataElement.getAttributeValue("EXTRA_BED_INDICATOR"));
								hotelRoomCategoryBean.setNoOfExtraBeds(hotelDataElement.getAttributeValue("NO_OF_EXTRA_BEDS"));
								hotelRoomCategoryBean.setPriceCode(hotelDataElement.getAttributeValue("PRICE_CODE"));
								hotelRoomCategoryBean.setRoomPax(hotelDataElement.getAttributeValue("ROOM_PAX"));
								hotelRoomCategoryBean.setTotalAdultPrice(hotelDataElement.getAttributeValue("TOTAL_ADULT_PRICE"));
								hotelRoomCategoryBean.setTotalChildPrice(hotelDataElement.getAttributeValue("TOTAL_CHILD_PRICE"));

								//calculate total
								String total = String.valueOf(Double.parseDouble(hotelDataElement.getAttributeValue("TOTAL_ADULT_PRICE") != null ? hotelDataElement.getAttributeValue("TOTAL_ADULT_PRICE") : "0") + Double.parseDouble(hotelDataElement.getAttributeValue("TOTAL_CHILD_PRICE") != null ? hotelDataElement.getAttributeValue("TOTAL_CHILD_PRICE") : "0"));
								hotelRoomCategoryBean.setTotal(total);
								hotelRoomCategoryBean.setStatus(hotelDataElement.getChildText("STATUS"));
								hotelRoomCategoryBean.setAdultPriceDetails(hotelDataElement.getChildText("ADULT_PRICE_DETAILS"));
								hotelRoomCategoryBean.setChildPriceDetails(hotelDataElement.getChildText("CHILD_PRICE_DETAILS"));
								// Reduction and free-night details are optional. Each attribute is
								// read only when its element exists; otherwise the related bean
								// fields stay unset.
								if (hotelDataElement.getChild("ReducedPriceDetailsAdultReduction") != null) {
									hotelRoomCategoryBean.setAdultReducedAmt((hotelDataElement.getChild("ReducedPriceDetailsAdultReduction").getAttributeValue("Amount")));
									hotelRoomCategoryBean.setAdultReducedPercentage((hotelDataElement
											.getChild("ReducedPriceDetailsAdultReduction").getAttributeValue("AdultReductionPercentage")));
									hotelRoomCategoryBean.setChildReducedAmt((hotelDataElement.getChild("ReducedPriceDetailsAdultReduction")
											.getAttributeValue("ChildReductionAmount")));
									hotelRoomCategoryBean.setChildReducedPercentage((hotelDataElement.getChild("ReducedPriceDetailsAdultReduction")
											.getAttributeValue("ChildReductionPercentage")));
								}
								if (hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights") != null) {
									hotelRoomCategoryBean.setAdultFreeNightsPrice((hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights")
											.getAttributeValue("Price")));
									hotelRoomCategoryBean.setChildFreeNightsPrice((hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights")
											.getAttributeValue("ChildFreeNightsPrice")));
									hotelRoomCategoryBean.setMinimumAdultDuration((hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights")
											.getAttributeValue("MinimumAdultDuration")));
									hotelRoomCategoryBean.setMinimumChildDuration((hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights")
											.getAttributeValue("MinimumChildDuration")));
									hotelRoomCategoryBean.setNoOfAdultFreeNights((hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights")
											.getAttributeValue("NoOfAdultFreeNights")));
									hotelRoomCategoryBean.setNoOfChildFreeNights((hotelDataElement.getChild("FreeNightsDetailsAdultFreeNights")
											.getAttributeValue("NoOfChildFreeNights")));
								}
								hotelRoomCategoryBean.setHotelRoomStarRatingImg(hotelDataElement.getChildText("HOTEL_STAR"));
								hotelRoomCategoryBean.setHotelRiimStarRatingCode(hotelDataElement.getChildText("Hotel_Star_Code"));
								hotelRoomCategoryBean.setCurrency(hotelDataElement.getAttributeValue("PRICE_CURRENCY"));
								hotelRoomCategoryBean.setRoomCode(hotelDataElement.getAttributeValue("ROOM_CODE"));
								hotelRoomCategoryBean.setRoomType(hotelDataElement.getChildText("ROOM_NAME"));
								hotelRoomCategoryBean.setCurrencyName(hotelDataElement.getChildText("CURRENCY_NAME"));

								// Maximum occupancy is adults plus children, with missing children
								// counted as 0: "2" and "1" give "3". A missing ADULTS attribute
								// makes Integer.valueOf throw, which the catch below logs, and the
								// partly filled bean is returned.
								hotelRoomCategoryBean.setMaxOccupancy(String.valueOf(
										Integer.valueOf(hotelRoomCategoryBean.getAdults())
												+ Integer.valueOf(hotelRoomCategoryBean.getChildren() != null? hotelRoomCategoryBean.getChildren(): "0")));
								hotel.setCheckInDate(hotelDataElement.getAttributeValue("DATE"));
								hotel.setDuration((hotelDataElement.getAttributeValue("DURATION")));
								hotel.setHotelCode((hotelDataElement.getAttributeValue("HOTEL_CODE")));
								hotel.setHotelName((hotelDataElement.getChildText("HOTEL_NAME")));
								hotelRoomCategoryBeanList.add(hotelRoomCategoryBean);
							}
							hotel.setHotelRooms(hotelRoomCategoryBeanList);
							hotelResBean.setHotel(hotel);
						}
					}
				}
				return hotelResBean;
			}
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return hotelResBean;
	}
	
	/**
	 * Hotel cancellation details request preparation
	 * @param travcoCredentials
	 * @param requestBean
	 * @param cChargesCode
	 * @param reqUrl
	 * @return
	 */
	public String prepareHotelCancellationDetailsRequest(Map<String, String> travcoCredentials,
			HotelCancellationDetailsRequestBean requestBean, String cChargesCode, String reqUrl) {
		StringBuilder requestXml = new StringBuilder("");
		if(requestBean != null) {
			
			// The request's check-in date, expected as dd/MM/yyyy, is rewritten by getDateFormat
			// into dd/MMM/yyyy for CHECK_IN_DATE. An unparsable date becomes an empty string.
			String checkOutDate = getDateFormat(requestBean.getCheckInDate());
			requestXml.append(header);
			// The type HCAD request carries the supplied return URL, escaped, and the
			// "hotelCancelDetails" credential value inserted verbatim into the opening tag.
			requestXml.append("<BOOKING type='HCAD' lang='en-GB' NeedDTD='yes' returnURLNeed='no' returnURL='"+escapeXml(String.valueOf(reqUrl))+"' AGENTCODE='" + travcoCredentials.get("agentCode") + "' "
					+ "AGENTPASSWORD='" + travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelCancelDetails")+">");
			requestXml.append("<HEADER>");
			requestXml.append("<INTERNAL_CODE1>DWEBCN</INTERNAL_CODE1>");
			requestXml.append("<INTERNAL_CODE2>ENQCANX</INTERNAL_CODE2>");
			requestXml.append("<INTERNAL_CODE3>VB</INTERNAL_CODE3>");
			requestXml.append("</HEADER>");
			
			// The tab after DATA is ordinary XML whitespace between the element name and its first
			// attribute. The cancellation-charges code passed in by the caller, not one from the
			// bean, picks the charge rules to look up.
			requestXml.append("<DATA\tHOTEL_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"' "
					+ "CHECK_IN_DATE='"+escapeXml(String.valueOf(checkOutDate))+"' DURATION='"+escapeXml(String.valueOf(requestBean.getDuration()))+"' CCHARGES_CODE='"+escapeXml(String.valueOf(cChargesCode))+"'/>");
			requestXml.append("</BOOKING>");
		}
		return requestXml.toString();
	}
	
	/**
	 * Parse the cancellation details response
	 * @param responseXML
	 * @param hotelResBean
	 * @return
	 */
	public HotelCancellationDetailsResponsetBean parseHotelCancellationDetailsResponse(String responseXML, HotelCancellationDetailsResponsetBean hotelResBean) {
		Hotel hotel = null;
		String errorMsg = null;
		List<CancellationChargesDetailsBean> cancellationChargesDetailsBeanList = null;
		CancellationChargesDetailsBean cancellationChargesDetailsBean = null;
		HotelRoomCategoryBean roomCatBean = null;
		try {
			Document document = ParamMappingUtil.parseXML(responseXML);
			String expression = "/RETURNDATA";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelRetrunDataList = xPath.selectNodes(document);
			if (hotelRetrunDataList != null && !hotelRetrunDataList.isEmpty()) {
				for (int i = 0; i < hotelRetrunDataList.size(); i++) {
					Element hotelRetrunDataElement = hotelRetrunDataList.get(i);
					if(!(hotelRetrunDataElement.getChildren("MESSAGE").isEmpty()) && hotelRetrunDataElement.getChildText("MESSAGE").contains("Error No:")) {
						    errorMsg = hotelRetrunDataElement.getChildText("MESSAGE");
							String[] errorString = errorMsg.split("Error No:");
							String errorMesg = errorString[0];
							String errorCode = errorString[1].replace(")", ""); 
							hotelResBean.setErrorMsg(errorMesg);
							hotelResBean.setErrorCode(errorCode);
					}else {
						// Each non-error RETURNDATA replaces the hotel and room data on the
						// response bean. FULL_CANCELLATION_DETAILS must exist, because it is
						// dereferenced directly; if it is missing, the catch logs the exception
						// and the bean is returned as filled so far.
						hotel = new Hotel();
						roomCatBean = new HotelRoomCategoryBean();
						hotelResBean.setReturnDataType(hotelRetrunDataElement.getAttributeValue("type"));
						hotelResBean.setMessage(hotelRetrunDataElement.getChildText("MESSAGE"));
						roomCatBean.setcChargesCode(hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getAttributeValue("CCHARGES_CODE"));
						roomCatBean.setcChargesOverlapCode(hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getAttributeValue("CCHARGES_OVERLAP_CODE"));
						hotel.setHotelCode(hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getAttributeValue("HOTEL_CODE"));
						hotel.setCheckInDate(hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getAttributeValue("CHECK_IN_DATE"));
						hotel.setDuration(hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getAttributeValue("DURATION"));
						hotelResBean.setHotel(hotel);
						hotelResBean.setRoomData(roomCatBean);
						List<Element> cancellationDetailsList = hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getChildren("DETAILS");
						if(cancellationDetailsList != null && !cancellationDetailsList.isEmpty()) {
							cancellationChargesDetailsBeanList = new ArrayList<>();
							for(int j=0; j<cancellationDetailsList.size(); j++) {
								// Each DETAILS element becomes one charge bean and a readable
								// policy line made of days before arrival, time after, the charge
								// text and the last free-cancellation time.
								StringBuilder cancelPolictStr = new StringBuilder();
								Element cancellationDetailsElement = cancellationDetailsList.get(j);
								cancellationChargesDetailsBean = new CancellationChargesDetailsBean();
								cancellationChargesDetailsBean.setcChargesCode(hotelRetrunDataElement.getChild("FULL_CANCELLATION_DETAILS").getAttributeValue("CCHARGES_CODE"));
								cancellationChargesDetailsBean.setEffectiveFrom(cancellationDetailsElement.getAttributeValue("EFFECTIVE_FROM"));
								cancellationChargesDetailsBean.setNoOfDaysBeforeArrival(cancellationDetailsElement.getAttributeValue("NO_OF_DAYS_BEFORE_ARRIVAL"));
								cancelPolictStr.append(" No. of Days Before Arriaval = "+ cancellationDetailsElement.getAttributeValue("NO_OF_DAYS_BEFORE_ARRIVAL"));
								cancellationChargesDetailsBean.setTimeAfter(cancellationDetailsElement.getAttributeValue("TIME_AFTER"));
								cancelPolictStr.append(" Time After = "+ cancellationDetailsElement.getAttributeValue("TIME_AFTER"));
								cancellationChargesDetailsBean.setFullCancellationPolicy(cancellationDetailsElement.getChildText("FULL_CANCELLATION_POLICY"));
								String cancelCharges =cancellationDetailsElement.getChildText("FULL_CANCELLATION_POLICY");
								// When the policy text contains "Cnx Fee ", the prefix "Cnx Fee -"
								// is removed so only the charge remains. A text with no such
								// prefix passes through unchanged, and a missing
								// FULL_CANCELLATION_POLICY child throws and ends parsing in the
								// catch.
								if (cancelCharges.contains("Cnx Fee ")) {
									cancelCharges = cancelCharges.replace("Cnx Fee -", "");
								}
								cancelPolictStr.append(" Cancellation Charges = "+cancelCharges);
								// The date attribute and the time attribute are joined with a
								// space and passed to getGmtDate, which expects the form
								// dd/MMM/yyyy HH:mm. Any other shape makes getGmtDate return an
								// empty string in the policy text. The date and time are also
								// stored unconverted on the bean.
								String lastCancelDateTime = cancellationDetailsElement.getChild("MESSAGE").getAttributeValue("LAST_DATE_BY_WHICH_TO_CANCEL")+" "+ cancellationDetailsElement.getChild("MESSAGE").getAttributeValue("TIME_BEFORE");
								cancellationChargesDetailsBean.setLastCancellationDate(cancellationDetailsElement.getChild("MESSAGE").getAttributeValue("LAST_DATE_BY_WHICH_TO_CANCEL"));
								cancelPolictStr.append(" Last Cancellation Date & Time Without Any Cancellation Charges = "+ getGmtDate(lastCancelDateTime));
								cancellationChargesDetailsBean.setLastCancellationTime(cancellationDetailsElement.getChild("MESSAGE").getAttributeValue("TIME_BEFORE"));
								cancellationChargesDetailsBean.setCancellationPolicy(cancelPolictStr.toString());
								
								cancellationChargesDetailsBeanList.add(cancellationChargesDetailsBean);
							}
							// The new charges are appended to the bean's existing list, so that
							// list must already exist; appending keeps entries from earlier
							// RETURNDATA elements.
							if(cancellationChargesDetailsBeanList != null && !cancellationChargesDetailsBeanList.isEmpty()) {
								hotelResBean.getCancellationChargesDetailsList().addAll(cancellationChargesDetailsBeanList);
							}else {
								hotelResBean.setCancellationChargesDetailsList(cancellationChargesDetailsBeanList);
							}
						}						
					}
				}
				return hotelResBean;
			}
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return hotelResBean;
	}
	
	/**
	 * HotelBook request preparation
	 * @param travcoCredentials
	 * @param requestBean
	 * @return
	 */
	public String prepareHotelBookRequest(Map<String, String> travcoCredentials, HotelBookRequestBean requestBean) {
		StringBuilder travcoHotelBookRequestXml = new StringBuilder();
		int noOfInfants=0;
		int noOfChildren=0;
		String adultFirstName = "";
		String adultLastName = "";
		String title = "";
		String comment = null;
		String  checkInDate = null;
		String duration = null;
		if(requestBean != null) {
			// The check-in date arrives as dd/MM/yyyy and is sent in ARR_DATE as dd-MMM-yyyy. The
			// request's transaction date and unique id are written into the header's internal
			// codes.
			checkInDate = DateFormatUtil.changeDateFormat("dd/MM/yyyy", "dd-MMM-yyyy", requestBean.getCheckInDate());
			duration = requestBean.getDuration();
			String transactionDate = requestBean.getTransactionDate();
			
			travcoHotelBookRequestXml.append(header);
			travcoHotelBookRequestXml.append("<BOOKING type='HB' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='"
					+ travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelBooking")+">");
			
			travcoHotelBookRequestXml.append("<HEADER NeedHotelMessages='YES' ClerkCode='AAA'>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE1>DWEBCN</INTERNAL_CODE1>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE2>"+ escapeXml(String.valueOf(requestBean.getUniqueId()))+"</INTERNAL_CODE2>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE3></INTERNAL_CODE3>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE4>"+escapeXml(String.valueOf(transactionDate))+"</INTERNAL_CODE4>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE5>DWEBRS</INTERNAL_CODE5>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE6></INTERNAL_CODE6>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE7>1</INTERNAL_CODE7>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE8>VB</INTERNAL_CODE8>");
			travcoHotelBookRequestXml.append("<INTERNAL_CODE9>travel system</INTERNAL_CODE9>");
			travcoHotelBookRequestXml.append("</HEADER>");
			
			String ourRefNo = null;
			String roomCode = null;
			String priceCode = null;
			List<Map<String, String>> paxTableDetails = requestBean.getHotelRoomDetails();
			
			int noOfAdult = 0;
			int noOfChild = 0;
		    String childAges="";
		    String comments = "";
		    // The request-level remarks become the COMMENTS element of every room below. The
		    // per-room comment read from the room map is not written in this request.
		    if(requestBean.getRemarks() != null && !requestBean.getRemarks().isEmpty()) {
		    	comments = requestBean.getRemarks();
		    }
			
		    if(paxTableDetails != null && !paxTableDetails.isEmpty()) {
		    	
		    	int roomListSize = paxTableDetails.size();
				for(int i=0; i<roomListSize; i++) {
					 // Infant and child counts are reset for each room, so they count only that
					 // room's children.
					 noOfInfants=0;
					 noOfChildren=0;
					Map<String, String> roomMap = paxTableDetails.get(i);
					adultFirstName = roomMap.get("adultFirstName");
					adultLastName = roomMap.get("adultLastName");
					title = roomMap.get("title");
					comment = roomMap.get("comment");
					noOfAdult = Integer.parseInt(roomMap.get("ADULTS").toString());
					noOfChild = Integer.parseInt(roomMap.get("CHILDREN").toString());
					
					// Child ages come as a comma-separated list. Ages of two or less count as
					// infants and older ones as children, so "1,5,9" gives 1 infant and 2
					// children. Without ages both counts stay 0, and the CHILDREN attribute sent
					// is this age-based count, not the room map's CHILDREN value.
					if(roomMap.get("CHILDREN_AGES") !=null && !"".equalsIgnoreCase(roomMap.get("CHILDREN_AGES").toString())) {
						childAges = roomMap.get("CHILDREN_AGES").toString();
						String ages[] = childAges.split(",");
					
						//Children aged 2 or less are counted as infants
						for (int a =0; a < ages.length;a++) {
							if(Integer.parseInt(ages[a])<=2) {
								noOfInfants += 1;
							}else {
								noOfChildren += 1;
							}
						}
					}
					
					// OUR_REF_NO, ROOM_CODE and SP_REF_NO must be in every room map, because
					// toString() is called on each. SP_REF_NO is sent as the PRICE_CODE. There is
					// no catch in this method, so a missing key throws to the caller.
					ourRefNo = roomMap.get("OUR_REF_NO").toString();
					roomCode = roomMap.get("ROOM_CODE").toString();
					priceCode = roomMap.get("SP_REF_NO").toString();
					
					// The two branches differ only in the INFANTS attribute, which is written only
					// when the room has at least one infant. STATUS 'B' marks the line as a
					// booking.
					if(noOfInfants >0) {
						travcoHotelBookRequestXml.append("<DATA_HOTEL ADULTS='"+noOfAdult+"' CHILDREN='"+noOfChildren+"' "
								+ "DURATION='"+escapeXml(String.valueOf(duration))+"' ARR_DATE='"+escapeXml(String.valueOf(checkInDate))+"' HOTEL_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"' "
								+ "ROOM_CODE='"+escapeXml(roomCode)+"' PRICE_CODE='"+escapeXml(priceCode)+"' INTERNAL_CODE10='1' INTERNAL_CODE11='1' INFANTS='"+noOfInfants+"' STATUS='B'>");
					}else {
						travcoHotelBookRequestXml.append("<DATA_HOTEL ADULTS='"+noOfAdult+"' CHILDREN='"+noOfChildren+"' "
								+ "DURATION='"+escapeXml(String.valueOf(duration))+"' ARR_DATE='"+escapeXml(String.valueOf(checkInDate))+"' HOTEL_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"' "
								+ "ROOM_CODE='"+escapeXml(roomCode)+"' PRICE_CODE='"+escapeXml(priceCode)+"' INTERNAL_CODE10='1' INTERNAL_CODE11='1' STATUS='B'>");
					}
					 
					// The lead passenger is sent as LAST/FIRST/TITLE in upper case; for example,
					// last "Doe", first "Jan" and title "Mr" give "DOE/JAN/MR". The name and title
					// keys must be present, because toUpperCase is called on them.
					travcoHotelBookRequestXml.append("<PAX_NAME>"+escapeXml(adultLastName.toUpperCase())+"/"+escapeXml(adultFirstName.toUpperCase())+"/"+escapeXml(title.toUpperCase())+"</PAX_NAME>");
					travcoHotelBookRequestXml.append("<REF_NO></REF_NO>");
					travcoHotelBookRequestXml.append("<OUR_REF_NO>"+escapeXml(ourRefNo)+"</OUR_REF_NO>");
					if(comments != null && !comments.isEmpty()) {
						travcoHotelBookRequestXml.append("<COMMENTS>"+escapeXml(comments)+"</COMMENTS>");
					}
					
					travcoHotelBookRequestXml.append("<HOTEL_REQUEST>"+escapeXml(roomMap.get("hotelRequest"))+"</HOTEL_REQUEST>");
					travcoHotelBookRequestXml.append("<AGENT_COMMENTS>"+escapeXml(roomMap.get("AGENT_COMMENTS"))+"</AGENT_COMMENTS>");
					travcoHotelBookRequestXml.append("</DATA_HOTEL>");
				}
		    }
		travcoHotelBookRequestXml.append("</BOOKING>");
		}
		return travcoHotelBookRequestXml.toString();
	}
	
	/**
	 * Parse the confirm booking response
	 * @param travcoBookHotelResponseXml
	 * @param hotelBookResp
	 * @return
	 * @throws JDOMException 
	 */
	public HotelBookResponseBean parseTravcoHotelBookingConfirmResponse(String travcoBookHotelResponseXml, HotelBookResponseBean hotelBookResp) throws JDOMException {
		// Parsing is not wrapped in a catch, so a JDOMException, or a runtime exception from a
		// missing required child, reaches the caller. Error messages are recorded without stopping
		// the loop.
		Document travcoDocument = ParamMappingUtil.parseXML(travcoBookHotelResponseXml);
		String expression = "/RETURNDATA";
		XPath xPath = XPath.newInstance(expression);
		List<Element> returnDataList = xPath.selectNodes(travcoDocument);
		Hotel hotel = null;
		if(returnDataList != null && !returnDataList.isEmpty())
		{
			for(int t=0; t<returnDataList.size(); t++)
			{
				if(!(returnDataList.get(t).getChildren("MESSAGE").isEmpty()) && returnDataList.get(t).getChildText("MESSAGE").contains("Error No:")) {
						String errorMsg = returnDataList.get(t).getChildText("MESSAGE");
						String[] errorString = errorMsg.split("Error No:");
						String errorMesg = errorString[0];
						String errorCode = errorString[1].replace(")", ""); 
						hotelBookResp.setErrorMsg(errorMesg);
						hotelBookResp.setErrorCode(errorCode);
				}else {
					List<Element> dataList = returnDataList.get(t).getChildren("DATA_HOTEL");
					if(dataList != null && !dataList.isEmpty()){
						List<Hotel> hotelsList = new ArrayList<>();
						List<HotelRoomCategoryBean> roomCatBeanList = new ArrayList<>();
						// One Hotel gathers every DATA_HOTEL element of a RETURNDATA: each element
						// adds a room bean, while hotel-level fields such as check-in date,
						// currency, duration, code, name and cancel details are overwritten, so
						// the last element's values win. Booking status likewise comes from the
						// last DATA_HOTEL.
						hotel = new Hotel();
						for(int i=0; i<dataList.size(); i++) {
							HotelRoomCategoryBean roomCatBean = new HotelRoomCategoryBean();
							roomCatBean.setAdults(dataList.get(i).getAttributeValue("ADULTS"));
							roomCatBean.setAdultPrice(dataList.get(i).getAttributeValue("ADULT_PRICE"));
							hotel.setCheckInDate(dataList.get(i).getAttributeValue("ARR_DATE"));
							roomCatBean.setChildren(dataList.get(i).getAttributeValue("CHILDREN"));
							roomCatBean.setChildPrice(dataList.get(i).getAttributeValue("CHILD_PRICE"));
							hotel.setCurrencyCode(dataList.get(i).getAttributeValue("CURR_CODE"));
							hotel.setDuration(dataList.get(i).getAttributeValue("DURATION"));
					   		hotel.setHotelCode(dataList.get(i).getAttributeValue("MainHotelCode"));
							roomCatBean.setNoOfRooms(dataList.get(i).getAttributeValue("NO_OF_ROOMS"));
							roomCatBean.setPriceCode(dataList.get(i).getAttributeValue("PRICE_CODE"));
							roomCatBean.setRoomCode(dataList.get(i).getAttributeValue("ROOM_CODE"));
							roomCatBean.setTotalPrice(dataList.get(i).getAttributeValue("TOTAL_PRICE"));
							roomCatBean.setInternalCode2(dataList.get(i).getAttributeValue("INTERNAL_CODE2"));
							roomCatBean.setTravcoRefNo(dataList.get(i).getAttributeValue("TRAVCO_REF_NO"));
							roomCatBean.setStatus(dataList.get(i).getAttributeValue("STATUS"));
							roomCatBean.setPaxName(dataList.get(i).getChildText("PAX_NAME"));
							roomCatBean.setAgentRefNo(dataList.get(i).getChildText("AGENTS_REF_NO"));
							roomCatBean.setRoomName(dataList.get(i).getChildText("ROOM_NAME"));
							roomCatBean.setPriceDisp(dataList.get(i).getChildText("PRICE_DISP"));
							hotel.setCurrencyName(dataList.get(i).getChildText("CURRENCY_NAME"));
							hotel.setHotelRequest(dataList.get(i).getChildText("HOTEL_REQUEST"));
							HotelCancelDetails hotelCancelDetails = new HotelCancelDetails();
							List<String> cancelPolicyList = new ArrayList<>(); 
							// When cancellation details are present, CANCELLATION_DETAILS and its
							// CANCELLATION_CHARGE child are both required. A readable policy line
							// and a small XML fragment are built side by side and attached to the
							// room.
							if(dataList.get(i).getChild("FULL_CANCELLATION_DETAILS") != null) {
								StringBuilder cancelPolicyStr = new StringBuilder();
								StringBuilder cancelPolicyXml = new StringBuilder();
								cancelPolicyXml.append("<FULL_CANCELLATION_DETAILS>");
								Element fullCancelDetails = dataList.get(i).getChild("FULL_CANCELLATION_DETAILS");
								Element cancelDetails = fullCancelDetails.getChild("CANCELLATION_DETAILS");
								cancelPolicyXml.append("<CANCELLATION_DETAILS>");
								hotelCancelDetails.setLastPosCancelDate(cancelDetails.getAttributeValue("LAST_POSSIBLE_CANCELLATION_DATE"));
								hotelCancelDetails.setTimeBefore(cancelDetails.getAttributeValue("TIME_BEFORE"));
								
								/******************************************************* Cancellation Policy ****************************************************************/
								String LastCancellationDateTime = cancelDetails.getAttributeValue("LAST_POSSIBLE_CANCELLATION_DATE")+" "+cancelDetails.getAttributeValue("TIME_BEFORE");
								cancelPolicyStr.append(" Last Cancellation Date & Time Without Any Cancellation Charges = "+getBookingGmtDate(LastCancellationDateTime));
								cancelPolicyXml.append(" <LAST_POSSIBLE_CANCELLATION_DATETIME>"+getBookingGmtDate(LastCancellationDateTime)+"</LAST_POSSIBLE_CANCELLATION_DATETIME>");
						
								hotelCancelDetails.setCancelCharge(cancelDetails.getChildText("CANCELLATION_CHARGE"));
								String cancelCharges =cancelDetails.getChildText("CANCELLATION_CHARGE");
							
								// As in the cancellation-details parser, the "Cnx Fee -" prefix is
								// removed so only the charge is shown. The original text stays on
								// the HotelCancelDetails object.
								if (cancelCharges.contains("Cnx Fee ")) {
									cancelCharges = cancelCharges.replace("Cnx Fee -", "");
								}
								cancelPolicyXml.append("<CANCELLATION_CHARGE> "+cancelCharges+"</CANCELLATION_CHARGE>");
								cancelPolicyStr.append(" Cancellation Charges = "+cancelCharges);
								cancelPolicyList.add(HotelUtil.replaceSpclChars(cancelPolicyStr.toString()));
								cancelPolicyXml.append("</CANCELLATION_DETAILS>");
								cancelPolicyXml.append("</FULL_CANCELLATION_DETAILS>");
								roomCatBean.setAllCancellationPolicy(cancelPolicyList);
								roomCatBean.setCancelPolicyXml(HotelUtil.replaceSpclChars(cancelPolicyXml.toString()));
							}
							List<Element> ratePlanDetailsList = dataList.get(i).getChildren("RatePlanDetails");
							if(ratePlanDetailsList != null && !ratePlanDetailsList.isEmpty()){
								// Rate plans map RatePlanCode to RatePlanDescription. Each
								// DATA_HOTEL that has plans replaces the map on the response, so
								// the last such element's plans are kept.
								Map<String, String> ratePlanDetails = new HashMap<>();
								for(int k=0; k<ratePlanDetailsList.size(); k++) {
									ratePlanDetails.put(ratePlanDetailsList.get(k).getAttributeValue("RatePlanCode"), ratePlanDetailsList.get(k).getChildText("RatePlanDescription"));
								}
								hotelBookResp.setRatePlans(ratePlanDetails);
							}
							hotel.setHotelName(dataList.get(i).getAttributeValue("MainHotelName"));
							roomCatBeanList.add(roomCatBean);
							hotelBookResp.setBookingStatus(dataList.get(i).getAttributeValue("STATUS"));
							hotel.setHotelCancelDetails(hotelCancelDetails);
						}
						hotel.setHotelRooms(roomCatBeanList);
						hotelsList.add(hotel);
						hotelBookResp.setHotel(hotelsList);
					}
				}
			}
			return hotelBookResp;
		}
		return hotelBookResp;
	}
	
	/**
	 * Cancel booking request preparation
	 * @param travcoCredentials
	 * @param requestBean
	 * @return
	 */
	public String prepareHotelCancelRequest(Map<String, String> travcoCredentials, HotelCancelRequestBean requestBean) {
		StringBuilder travcoHotelCancReqXml = new StringBuilder(); 
		// Returns an empty string for a null bean. Otherwise it sends a type CAD request
		// identified only by the booking reference.
		if(requestBean != null) {
			String bookingRefNo = requestBean.getHotelReferenceID();
			requestBean.getHotelRoomDetails();
			travcoHotelCancReqXml.append(header);
			// The opening tag has a fixed return URL and inserts the "hotelCancelBook" credential
			// value verbatim, like the other requests.
			travcoHotelCancReqXml.append("<BOOKING type='CAD' lang='en-GB' NeedDTD='yes' returnURLNeed='no' returnURL='http://xmlv5test.travco.co.uk/trlink/link1/trlink' "
					+ "AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='"
					+ travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelBookCancel")+">");
			travcoHotelCancReqXml.append("<HEADER><INTERNAL_CODE1>DWEBCN</INTERNAL_CODE1><INTERNAL_CODE2>GETCANX</INTERNAL_CODE2><INTERNAL_CODE3>VB</INTERNAL_CODE3></HEADER>");
			travcoHotelCancReqXml.append("<DATA BOOKING_REF_NO='"+escapeXml(String.valueOf(bookingRefNo))+"'/>");
			travcoHotelCancReqXml.append("</BOOKING>");
		}
		return travcoHotelCancReqXml.toString();
	}
	
	/**
	 * Parse the cancel details response
	 * @param travcoCancelHotelResponseXml
	 * @param hotelResBean
	 * @return
	 * @throws JDOMException 
	 */
	public HotelCancelResponseBean parseTravcoCancelDetailsResponse(String travcoCancelHotelResponseXml,
			HotelCancelResponseBean hotelResBean) throws JDOMException  {
		
		Hotel hotel = null;
		HotelBookingBean hotelBookingBean = null;
		SubHotel subHotel = null;
		HotelCancelDetails hotelCancelDetails = null;
		Map<String, String> ratePlans = null;
		String errorMsg = null;
		try {
			Document document = ParamMappingUtil.parseXML(travcoCancelHotelResponseXml);
			String expression = "/RETURNDATA";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelRetrunDataList = xPath.selectNodes(document);
			if (hotelRetrunDataList != null && !hotelRetrunDataList.isEmpty()) {
				// One rate-plan map is shared by all DATA elements. Its two fixed keys are
				// overwritten each time, so after the loop it holds the last element's plan.
				ratePlans = new HashMap<>();
				for (int i = 0; i < hotelRetrunDataList.size(); i++) {
					Element hotelRetrunDataElement = hotelRetrunDataList.get(i);
					if(!(hotelRetrunDataElement.getChildren("MESSAGE").isEmpty()) && hotelRetrunDataElement.getChildText("MESSAGE").contains("Error No:")) {
						    errorMsg = hotelRetrunDataElement.getChildText("MESSAGE");
							String[] errorString = errorMsg.split("Error No:");
							String errorMesg = errorString[0];
							String errorCode = errorString[1].replace(")", ""); 
							hotelResBean.setErrorMsg(errorMesg);
							hotelResBean.setErrorCode(errorCode);
							// An error MESSAGE stops parsing and returns at once with the message
							// text and code split as in the other parsers.
							return hotelResBean;
					}else {
						hotelResBean.setApiCallType(hotelRetrunDataElement.getAttributeValue("type"));
						// The error message is overwritten with the ERROR_MESSAGE child's text,
						// which is null when the child is absent.
						hotelResBean.setErrorMsg(hotelRetrunDataElement.getChildText("ERROR_MESSAGE"));
						List<Element> hotelDataList = hotelRetrunDataElement.getChildren("DATA");
						if (hotelDataList != null && !hotelDataList.isEmpty()) {
							hotelBookingBean = new HotelBookingBean();
							hotel = new Hotel();
							subHotel = new SubHotel();
							// With several DATA elements, the booking, hotel and sub-hotel codes
							// of the last one are kept. The booking confirmation number is set on
							// a bean that is not attached to the response here.
							for (int j = 0; j < hotelDataList.size(); j++) {
								Element hotelDataListElement = hotelDataList.get(j);
								hotelBookingBean.setProductBookingConfirmationNo((hotelDataListElement.getAttributeValue("BOOKING_REF_NO")));
								hotel.setHotelCode((hotelDataListElement.getAttributeValue("MainHotelCode")));
								subHotel.setHotelCode((hotelDataListElement.getAttributeValue("HOTEL_CODE")));
								hotelResBean.setSubHotel(subHotel);
								hotelResBean.setHotel(hotel);
								// FULL_CANCELLATION_DETAILS must be present under each DATA
								// element, and each DETAILS entry needs a MESSAGE child. Every
								// DETAILS entry writes into the same HotelCancelDetails, so the
								// last entry's values are the ones set on the response.
								List<Element> cancelDetailsList = hotelDataListElement.getChild("FULL_CANCELLATION_DETAILS").getChildren("DETAILS");
								if(cancelDetailsList != null && !cancelDetailsList.isEmpty() ) {
									hotelCancelDetails = new HotelCancelDetails();
									for (int k = 0; k < cancelDetailsList.size(); k++) {
										Element cancelDetailsElement = cancelDetailsList.get(k);
										hotelCancelDetails.setCancelEffectiveFrom(cancelDetailsElement.getAttributeValue("EFFECTIVE_FROM"));
										hotelCancelDetails.setNoOfDaysBeforeArrival(cancelDetailsElement.getAttributeValue("NO_OF_DAYS_BEFORE_ARRIVAL"));
										hotelCancelDetails.setTimeAfter(cancelDetailsElement.getAttributeValue("TIME_AFTER"));
										hotelCancelDetails.setFullCancellationPolicy(cancelDetailsElement.getChildText("FULL_CANCELLATION_POLICY"));
										hotelCancelDetails.setLastPosCancelDate(cancelDetailsElement.getChild("MESSAGE").getAttributeValue("LAST_DATE_BY_WHICH_TO_CANCEL"));
										hotelCancelDetails.setTimeBefore(cancelDetailsElement.getChild("MESSAGE").getAttributeValue("TIME_BEFORE"));									
									}
									hotelResBean.setHotelCancelDetails(hotelCancelDetails);
								}
								
								// RatePlanDetails must be present under each DATA element; if it
								// is missing, the resulting exception is logged by the catch and
								// the bean is returned partly filled.
								ratePlans.put("ratePlanCode", hotelDataListElement.getChild("RatePlanDetails").getAttributeValue("RatePlanCode"));
								ratePlans.put("ratePlanDescription", hotelDataListElement.getChild("RatePlanDetails").getChildText("RatePlanDescription"));
								hotelResBean.setRatePlans(ratePlans);
					  		}
						}
					}
				}
			}
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return hotelResBean;
	}
	
	/**
	 * Confirm cancel request preparation
	 * @param travcoCredentials
	 * @param requestBean
	 * @return
	 */
	public String prepareCancelConfirmRequest(Map<String, String> travcoCredentials, HotelCancelConfirmRequestBean requestBean) {
		StringBuilder travcoCancelConfirmReqXml = new StringBuilder();
		String adultFirstName = "";
		String adultLastName = "";
		String title = "";
		String comment = null;
		String hotelRequest = null;
		String checkInDate = null;
		String duration = null;
		try {
			// Builds a second type HB request with the same header internal codes as the booking
			// request. Here each room line carries STATUS 'C', and REF_NO holds the supplier
			// booking reference so the existing booking is referenced.
			if(requestBean != null) {
				checkInDate = requestBean.getCheckInDate();
				duration = requestBean.getDuration();
				String transactionDate = requestBean.getTransactionDate();
				
				travcoCancelConfirmReqXml.append(header);
				travcoCancelConfirmReqXml.append("<BOOKING type='HB' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='"
						+ travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelBooking")+">");
				
				travcoCancelConfirmReqXml.append("<HEADER NeedHotelMessages='YES' ClerkCode='AAA'>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE1>DWEBCN</INTERNAL_CODE1>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE2>"+ escapeXml(String.valueOf(requestBean.getUniqueId()))+"</INTERNAL_CODE2>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE3></INTERNAL_CODE3>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE4>"+escapeXml(String.valueOf(transactionDate))+"</INTERNAL_CODE4>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE5>DWEBRS</INTERNAL_CODE5>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE6></INTERNAL_CODE6>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE7>1</INTERNAL_CODE7>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE8>VB</INTERNAL_CODE8>");
				travcoCancelConfirmReqXml.append("<INTERNAL_CODE9>travel system</INTERNAL_CODE9>");
				travcoCancelConfirmReqXml.append("</HEADER>");
				
				String ourRefNo = null;
				String roomCode = null;
				String priceCode = null;
				String bookingRefNo = null;
				List<Map<String, String>> paxTableDetails = requestBean.getHotelRoomDetails();
				
				int noOfAdult = 0;
				int noOfChild = 0;
				
				if(paxTableDetails != null && !paxTableDetails.isEmpty()) {
					
					int roomListSize = paxTableDetails.size();
					for(int i=0; i<roomListSize; i++) {
						Map<String, String> roomMap = paxTableDetails.get(i);
						// Every room map must hold ADULTS, CHILDREN, OUR_REF_NO, BOOKING_REF_NO,
						// ROOM_CODE and PRICE_CODE. A missing key throws, and the catch below
						// makes the method return null instead of partial XML.
						noOfAdult = Integer.parseInt(roomMap.get("ADULTS").toString());
						noOfChild = Integer.parseInt(roomMap.get("CHILDREN").toString());
						ourRefNo = roomMap.get("OUR_REF_NO").toString();
						bookingRefNo = roomMap.get("BOOKING_REF_NO").toString();
						roomCode = roomMap.get("ROOM_CODE").toString();
						priceCode = roomMap.get("PRICE_CODE").toString();
						adultFirstName = roomMap.get("adultFirstName");
						adultLastName = roomMap.get("adultLastName");
						title = roomMap.get("title");
						comment = roomMap.get("comment");
						hotelRequest = roomMap.get("hotelRequest");
						
						// The check-in date is passed through unchanged here, unlike the booking
						// request, which reformats it to dd-MMM-yyyy. CHILDREN is the room map's
						// count, and no infant split is made.
						travcoCancelConfirmReqXml.append("<DATA_HOTEL ADULTS='"+noOfAdult+"' CHILDREN='"+noOfChild+"' "
								+ "DURATION='"+escapeXml(String.valueOf(duration))+"' ARR_DATE='"+escapeXml(String.valueOf(checkInDate))+"' HOTEL_CODE='"+escapeXml(String.valueOf(requestBean.getHotelCode()))+"' "
								+ "ROOM_CODE='"+escapeXml(roomCode)+"' PRICE_CODE='"+escapeXml(priceCode)+"' INTERNAL_CODE10='1' INTERNAL_CODE11='1' STATUS='C'>");
						travcoCancelConfirmReqXml.append("<PAX_NAME>"+escapeXml(adultLastName.toUpperCase())+"/"+escapeXml(adultFirstName.toUpperCase())+"/"+escapeXml(title.toUpperCase())+"</PAX_NAME>");
						travcoCancelConfirmReqXml.append("<REF_NO>"+escapeXml(bookingRefNo)+"</REF_NO>");
						travcoCancelConfirmReqXml.append("<OUR_REF_NO>"+escapeXml(ourRefNo)+"</OUR_REF_NO>");
						// The per-room comment, not the request remarks, becomes COMMENTS, and
						// only when it is non-empty. AGENT_COMMENTS is always sent empty.
						if(comment != null && !"".equalsIgnoreCase(comment)) {
							travcoCancelConfirmReqXml.append("<COMMENTS>"+escapeXml(comment)+"</COMMENTS>");
						}
						travcoCancelConfirmReqXml.append("<HOTEL_REQUEST>"+escapeXml(hotelRequest)+"</HOTEL_REQUEST>");
						travcoCancelConfirmReqXml.append("<AGENT_COMMENTS></AGENT_COMMENTS>");
						travcoCancelConfirmReqXml.append("</DATA_HOTEL>");
					}
			 	}
				travcoCancelConfirmReqXml.append("</BOOKING>");
			}
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
			return null;
		}
		return travcoCancelConfirmReqXml.toString();
	}
	
	/**
	 * Parse the cancel confirm response
	 * @param travcoCancelConfirmResponseXml
	 * @param hotelResBean
	 * @return
	 * @throws JDOMException 
	 */
	public HotelCancelConfirmResponseBean parseTravcoCancelConfirmResponse(String travcoCancelConfirmResponseXml,
			HotelCancelConfirmResponseBean hotelResBean) throws JDOMException {
		List<HotelRoomCategoryBean> hotelRoomCategoryBeanList = null;
		HotelRoomCategoryBean hotelRoomCategoryBean = null;
		Map<String, String> ratePlanDetailsMap = null;
		String errorMsg = null;
	try {	
		Document document = ParamMappingUtil.parseXML(travcoCancelConfirmResponseXml);
		String expression = "/RETURNDATA";
		XPath xPath = XPath.newInstance(expression);
		List<Element> hotelRetrunDataList = xPath.selectNodes(document);
		if (hotelRetrunDataList != null && !hotelRetrunDataList.isEmpty()) {
			for (int i = 0; i < hotelRetrunDataList.size(); i++) {
				Element hotelRetrunDataElement = hotelRetrunDataList.get(i);
				if(!(hotelRetrunDataElement.getChildren("MESSAGE").isEmpty()) && hotelRetrunDataElement.getChildText("MESSAGE").contains("Error No:")) {
					    errorMsg = hotelRetrunDataElement.getChildText("MESSAGE");
						String[] errorString = errorMsg.split("Error No:");
						String errorMesg = errorString[0];
						String errorCode = errorString[1].replace(")", ""); 
						hotelResBean.setErrorMsg(errorMesg);
						hotelResBean.setErrorCode(errorCode);
						return hotelResBean;
				}else {
					// A non-error RETURNDATA stores its type. Each DATA_HOTEL then adds one
					// room-category bean to the list on the response bean.
					hotelResBean.setApiCallType(hotelRetrunDataElement.getAttributeValue("type"));
					List<Element> hotelDataList = hotelRetrunDataElement.getChildren("DATA_HOTEL");
					if (hotelDataList != null && !hotelDataList.isEmpty()) {
						hotelRoomCategoryBeanList = new ArrayList<>();
						for (int j = 0; j < hotelDataList.size(); j++) {
							ratePlanDetailsMap = new HashMap<>();
							Element hotelDataListElement = hotelDataList.get(j);
							hotelRoomCategoryBean = new HotelRoomCategoryBean();
							hotelRoomCategoryBean.setAdults(hotelDataListElement.getAttributeValue("ADULTS"));
							hotelRoomCategoryBean.setAdultPrice(hotelDataListElement.getAttributeValue("ADULT_PRICE"));
							hotelRoomCategoryBean.setArrDate(hotelDataListElement.getAttributeValue("ARR_DATE"));
							hotelRoomCategoryBean.setChildren(hotelDataListElement.getAttributeValue("CHILDREN"));
							hotelRoomCategoryBean.setChildPrice(hotelDataListElement.getAttributeValue("CHILD_PRICE"));
							hotelRoomCategoryBean.setNoOfRooms(hotelDataListElement.getAttributeValue("NO_OF_ROOMS"));
							hotelRoomCategoryBean.setPriceCode(hotelDataListElement.getAttributeValue("PRICE_CODE"));
							hotelRoomCategoryBean.setRoomCode(hotelDataListElement.getAttributeValue("ROOM_CODE"));
							hotelRoomCategoryBean.setStatus(hotelDataListElement.getAttributeValue("STATUS"));
							hotelRoomCategoryBean.setTravcoRefNo(hotelDataListElement.getAttributeValue("TRAVCO_REF_NO"));
							
							hotelRoomCategoryBean.setAgentRefNo((hotelDataListElement.getChildText("AGENTS_REF_NO")));
							hotelRoomCategoryBean.setRoomName((hotelDataListElement.getChildText("ROOM_NAME")));
							hotelRoomCategoryBean.setPriceDisp((hotelDataListElement.getChildText("PRICE_DISP")));

							hotelRoomCategoryBean.setCurrency((hotelDataListElement.getAttributeValue("CURR_CODE")));
							hotelRoomCategoryBean.setCurrencyName((hotelDataListElement.getChildText("CURRENCY_NAME")));
							// The DURATION attribute is stored through setDescription. Bean-level
							// fields such as passenger name, error code and message, hotel
							// request, rate plans and hotel names are overwritten for each
							// DATA_HOTEL, so the last one wins.
							hotelRoomCategoryBean.setDescription((hotelDataListElement.getAttributeValue("DURATION")));
							hotelRoomCategoryBean.setHotelCode((hotelDataListElement.getAttributeValue("HOTEL_CODE")));
							hotelRoomCategoryBean.setMainHotelCode((hotelDataListElement.getAttributeValue("MainHotelCode")));
							hotelRoomCategoryBeanList.add(hotelRoomCategoryBean);
							hotelResBean.setHotelRoomCategoryBeanList(hotelRoomCategoryBeanList);
							hotelResBean.setPaxFullName((hotelDataListElement.getChildText("PAX_NAME")));
							// Each DATA_HOTEL must have MESSAGE and RatePlanDetails children.
							// Their ERROR_CODE and ERROR_DESCRIPTION replace any error fields set
							// earlier on the bean.
							hotelResBean.setErrorCode(hotelDataListElement.getChild("MESSAGE").getAttributeValue("ERROR_CODE"));
							hotelResBean.setErrorMsg(hotelDataListElement.getChild("MESSAGE").getChildText("ERROR_DESCRIPTION"));
							hotelResBean.setHotelRequest(hotelDataListElement.getChildText("HOTEL_REQUEST"));
							
			               ratePlanDetailsMap.put("ratePlanCode", hotelDataListElement.getChild("RatePlanDetails").getAttributeValue("RatePlanCode"));
			               ratePlanDetailsMap.put("ratePlanDescription", hotelDataListElement.getChild("RatePlanDetails").getChildText("RatePlanDescription"));
						   hotelResBean.setRatePlans(ratePlanDetailsMap);
							
							hotelResBean.setHotelName((hotelDataListElement.getChildText("HotelName")));
							hotelResBean.setMainHotelName((hotelDataListElement.getChildText("MainHotelName")));
						}
					}
				}
			}
			return hotelResBean;
			}
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return hotelResBean;
	}
	
	/**
	 * Travco country request prepartion
	 * @param travcoCredentials
	 * @return
	 */
	public String prepareHotelCountryRequest(Map<String, String> travcoCredentials) {
		logStr = logStr+"[prepareHotelCountryRequest]";
		StringBuilder countryRequestXml = new StringBuilder();
		try {
			countryRequestXml.append(header);
			// Requests every country (type COR, ALL_COUNTRIES='YES'), with the "countryRequest"
			// credential value inserted verbatim into the opening tag.
			countryRequestXml.append("<BOOKING type='COR' returnURLNeed='no'  AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='" + travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("countryRequest")+">");
			countryRequestXml.append("<DATA ALL_COUNTRIES='YES'/>");
			countryRequestXml.append("</BOOKING>");
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return countryRequestXml.toString();
	}
	
	/**
	 * Parse the travco country/city list response 
	 * @param responseXML
	 * @param hotelResBean
	 * @return
	 */
	public HotelCountryResponseBean parseHotelCountryListResponse(String responseXML, HotelCountryResponseBean hotelResBean) {
		String errorCode = "";
		String errorMsg = "";
		List<CountryDetails> countryDetailsList = null;
		CountryDetails countryDetails = null;
		List<CityDetails> cityDetailsList = null;
		CityDetails cityDetails = null;
		
		try {
			String expression = null;
			XPath xPath = null;
			Document gtaDocument = ParamMappingUtil.parseXML(responseXML);
			// The XPath goes straight to /RETURNDATA/DATA, and no "Error No:" MESSAGE check is
			// made here. A reply without DATA elements produces an empty country list.
			expression = "/RETURNDATA/DATA";
			xPath = XPath.newInstance(expression);
			List<Element> chargeConditionsList = xPath.selectNodes(gtaDocument);
			countryDetailsList = new ArrayList<>();
			for(int i = 0; i < chargeConditionsList.size(); i++) {
				countryDetails = new CountryDetails();
				Element chargeConditionsListElem = chargeConditionsList.get(i);
				countryDetails.setCountryCode(chargeConditionsListElem.getAttributeValue("COUNTRY_CODE"));
				countryDetails.setCurrencyCode(chargeConditionsListElem.getAttributeValue("CURRENCY_CODE"));
				countryDetails.setCountryName(chargeConditionsListElem.getChildText("COUNTRY_NAME"));
				countryDetails.setCurrencyName(chargeConditionsListElem.getChildText("CURRENCY_NAME"));
				// Each country's cities are read from COUNTRY_CITIES/CITY_DATA. If a country has
				// no COUNTRY_CITIES element, the exception is caught, the fixed error message is
				// set, and the country list is never stored on the bean.
				Element COUNTRY_CITIES = chargeConditionsListElem.getChild("COUNTRY_CITIES");
				List<Element> cityList = COUNTRY_CITIES.getChildren("CITY_DATA");
				cityDetailsList = new ArrayList<>();
				for(int j=0; j<cityList.size(); j++) {
					cityDetails = new CityDetails();
					Element cityListElem = cityList.get(j);
					cityDetails.setCityCode(cityListElem.getAttributeValue("CITY_CODE"));
					cityDetails.setCityName(cityListElem.getChildText("CITY_NAME"));
					cityDetailsList.add(cityDetails);
				}
				countryDetails.setCityDetailsList(cityDetailsList);
				countryDetailsList.add(countryDetails);
			}
			hotelResBean.setCountryDetailsList(countryDetailsList);
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
			hotelResBean.setErrorMsg("Error in reponse parsing.");
		}		
		return hotelResBean;
	}
	
	/**
	 * Travco COUNTRY CITY REQUEST request preparatio
	 * @param travcoCredentials
	 * @param hotelReqBean
	 * @return
	 */
	public String prepareHotelCityRequest(Map<String, String> travcoCredentials, HotelCityRequestBean hotelReqBean) {
		StringBuilder cityRequestXml = new StringBuilder();
		if(hotelReqBean != null) {
			cityRequestXml.append(header);
			// Unlike the other requests, no credential-supplied attribute text is added to the
			// opening tag. The bean only has to be non-null; none of its values are sent.
			cityRequestXml.append("<BOOKING type='CIR' returnURLNeed='no'  AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='" + travcoCredentials.get("agentPassword") + "'>");
			cityRequestXml.append("<DATA ALL_CITIES='YES'/>");
			cityRequestXml.append("</BOOKING>");
		}
		return cityRequestXml.toString();
	}
	
	/**
	 * Travco city list response parsing
	 * @param responseXML
	 * @param hotelResBean
	 * @return
	 */
	public HotelCityResponseBean parseHotelCityListResponse(String responseXML, HotelCityResponseBean hotelResBean) {
		String errorCode = "";
		String errorMsg = "";
		List<CountryDetails> countryDetailsList = null;
		CountryDetails countryDetails = null;
		List<CityDetails> cityDetailsList = null;
		CityDetails cityDetails = null;
		
		try {
			String expression = null;
			XPath xPath = null;
			Document gtaDocument = ParamMappingUtil.parseXML(responseXML);
			// Each DATA element directly under RETURNDATA becomes one city with its name and code.
			// An empty reply gives an empty list, and a parse failure sets the fixed error message
			// instead.
			expression = "/RETURNDATA/DATA";
			xPath = XPath.newInstance(expression);
			List<Element> chargeConditionsList = xPath.selectNodes(gtaDocument);
			cityDetailsList = new ArrayList<>();
			for(int i = 0; i < chargeConditionsList.size(); i++) {
				cityDetails = new CityDetails();
				Element chargeConditionsListElem = chargeConditionsList.get(i);
				cityDetails.setCityName(chargeConditionsListElem.getChildText("CITY_NAME"));
				cityDetails.setCityCode(chargeConditionsListElem.getAttributeValue("CITY_CODE"));
				cityDetailsList.add(cityDetails);
			}
			hotelResBean.setCityDetailsList(cityDetailsList);
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
			hotelResBean.setErrorMsg("Error in reponse parsing.");
		}		
		return hotelResBean;
	}
	
	/**
	 * Hotel star request preparation
	 * @param travcoCredentials
	 * @return
	 */
	public String prepareHotelStarRequest(Map<String, String> travcoCredentials, HotelStarRequestBean requestBean) {
		logStr = logStr+"[prepareHotelStarRequest]";
		StringBuilder hotelStarRequestXml = new StringBuilder();
		try {
			hotelStarRequestXml.append(header);
			// Requests all star categories (type HSR) with the "hotelStarRequest" credential value
			// inserted verbatim. On an exception the method returns null instead of a partial
			// document.
			hotelStarRequestXml.append("<BOOKING type='HSR' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='" + travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelStarRequest")+">");
			hotelStarRequestXml.append("<DATA ALL_HOTEL_STAR='YES'/>");
			hotelStarRequestXml.append("</BOOKING>");
		}catch(Exception e) {
			CallLog.printStackTrace(1,e);
			return null;
		}
		return hotelStarRequestXml.toString();
	}
	
    /**
	 * Parse the response for hotel star
	 * @param travcoHotelStarResponseXml
	 * @param hotelStarResp
	 * @return
     * @throws JDOMException 
	 */
	public HotelStarResponseBean parseTravcoStarResponse(String travcoHotelStarResponseXml, HotelStarResponseBean hotelStarResp) throws JDOMException {
		
		
        HotelStarRatingBean starRating = null;
        
		try {
			Document document = ParamMappingUtil.parseXML(travcoHotelStarResponseXml);
			String expression = "/RETURNDATA";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelRetrunDataList = xPath.selectNodes(document);
			
			if (hotelRetrunDataList != null && !hotelRetrunDataList.isEmpty()) {
				for (int i = 0; i < hotelRetrunDataList.size(); i++) {
				
						Element hotelRetrunDataElement = hotelRetrunDataList.get(i);
						hotelStarResp.setReturnDataType(hotelRetrunDataElement.getAttributeValue("type"));
						
						List<Element> hotelDataList = hotelRetrunDataElement.getChildren("DATA");
						// A new star list is started for each RETURNDATA but stored only when that
						// element has DATA children, so the last RETURNDATA with data sets the
						// ratings. No error MESSAGE check is made here.
						List<HotelStarRatingBean> starRatingList = new ArrayList<>();
						if (hotelDataList != null && !hotelDataList.isEmpty()) {
			
							for(int j=0; j<hotelDataList.size(); j++) {
								
								starRating = new HotelStarRatingBean();
								Element hotelDataElement = hotelDataList.get(j);
								starRating.setHotelStarCode(hotelDataElement.getAttributeValue("STAR_CODE"));
								// JDOM getValue returns the text of the element together with all
								// its descendants, which is used here as the star description.
								starRating.setHotelStarDesc(hotelDataElement.getValue());
								starRatingList.add(starRating);
							
							}
						hotelStarResp.setStarRatings(starRatingList);
			          }
				   }
				return hotelStarResp;
			   }
			
			}catch(Exception e) {
				CallLog.printStackTrace(1,e);
		       }
	      return hotelStarResp;
      }

      /**
	  * Travco hotel request based on city code.
	  * @param travcoCredentials
	  * @param hotelReqBean
	  * @return
	  */
      public String prepareHotelsForSingleCityRequest(Map<String, String> travcoCredentials, HotelCityRequestBean hotelReqBean) {
		StringBuilder hotelsForACityReqXml = new StringBuilder();
		if(hotelReqBean != null) {
			hotelsForACityReqXml.append(header);
			hotelsForACityReqXml.append("<BOOKING type='HDFGCR' returnURLNeed='no' AGENTCODE='" + travcoCredentials.get("agentCode") + "' AGENTPASSWORD='"+ travcoCredentials.get("agentPassword") + "' "+travcoCredentials.get("hotelCityRequest")+">");
			// Asks for every hotel in one city, filtered by star code, together with descriptions,
			// pictures, star rating, area, tube station, arrival point and amenities. A null city
			// or star code from the getters is sent as the text "null".
			hotelsForACityReqXml.append("<DATA HOTELS_FOR_A_CITY='"+escapeXml(String.valueOf(hotelReqBean.getCityCode()))+"' STAR_CODE='"+escapeXml(String.valueOf(hotelReqBean.getStarCode()))+"'>");
			hotelsForACityReqXml.append("<ADDITIONAL_DATA DESCRIPTION_NEED='YES' PICTURE_NEED='YES' STAR_RATING_NEED='YES' AREA_NEED='YES' TUBE_STATION_NEED='YES' ARRIVAL_POINT_NEED='YES' AMENITY_NEED='YES'/>");
			hotelsForACityReqXml.append("</DATA>");
			hotelsForACityReqXml.append("</BOOKING>");
		}
		return hotelsForACityReqXml.toString();
	}	
		
	
	/**
	 * Travco Hotel list details response parsing
	 * @param responseXML
	 * @param responseBean
	 * @return
	 */
	public HotelCityResponseBean parseTravcoSingleCityResponse(String responseXML, HotelCityResponseBean responseBean) {
		try {
			Document travcoDocument = ParamMappingUtil.parseXML(responseXML);
			String expression = "/RETURNDATA";
			XPath xPath = XPath.newInstance(expression);
			List<Element> returnDataList = xPath.selectNodes(travcoDocument);
			List<Hotel> hotelDataList = new ArrayList<>();
			if(returnDataList != null && !returnDataList.isEmpty())
			{
				for(int t=0; t<returnDataList.size(); t++)
				{
					
					// Error messages are recorded, but the loop continues. Each DATA element of a
					// non-error RETURNDATA becomes one Hotel added to a list shared by all
					// RETURNDATA elements.
					if(!(returnDataList.get(t).getChildren("MESSAGE").isEmpty()) && returnDataList.get(t).getChildText("MESSAGE").contains("Error No:")) {
							String errorMsg = returnDataList.get(t).getChildText("MESSAGE");
							String[] errorString = errorMsg.split("Error No:");
							String errorMesg = errorString[0];
							String errorCode = errorString[1].replace(")", ""); 
							responseBean.setErrorMsg(errorMesg);
							responseBean.setErrorCode(errorCode);
					}else {
						List<Element> dataList = returnDataList.get(t).getChildren("DATA");
						if(dataList != null && !dataList.isEmpty()){
							for(int i=0; i<dataList.size(); i++) {
								Hotel hotel = new Hotel();
								HotelAddressLine hotelAddress = new HotelAddressLine();
								hotel.setCityCode(dataList.get(i).getAttributeValue("CITY_CODE"));
								hotel.setCountryCode(dataList.get(i).getAttributeValue("COUNTRY_CODE"));
								hotel.setHotelCode(dataList.get(i).getAttributeValue("HOTEL_CODE"));
								hotel.setHotelName(dataList.get(i).getChildText("HOTEL_NAME"));
								hotel.setCountryName(dataList.get(i).getChildText("COUNTRY_NAME"));
								hotelAddress.setAddressLine1(dataList.get(i).getChildText("ADDRESS"));
								hotelAddress.setPostalCode(dataList.get(i).getChildText("POST_CODE"));
								hotelAddress.setTelephone(dataList.get(i).getChildText("TELEPHONE_NO"));
								hotelAddress.setFax(dataList.get(i).getChildText("FAX_NO"));
								hotelAddress.setEmail(dataList.get(i).getChildText("EMAIL_ADDRESS"));
								hotel.setAddressLines(hotelAddress);
								
								// HOTEL_ADDITIONAL_DATA and its HOTEL_AMENITY child must be
								// present. Only JDOMException is caught, so a NullPointerException
								// from a missing element reaches the caller. Area and tube station
								// sit on the response bean, not on the hotel, so the last hotel's
								// values are what remain.
								Element hotelAditionalData = dataList.get(i).getChild("HOTEL_ADDITIONAL_DATA");
								hotel.setStarRatingCode(hotelAditionalData.getChildText("HOTEL_STAR_RATING"));
								hotel.setHotelImage(hotelAditionalData.getChildText("HOTEL_PICTURE"));
								responseBean.setHotelArea(hotelAditionalData.getChildText("HOTEL_AREA"));
								responseBean.setHotelTubeStation(hotelAditionalData.getChildText("HOTEL_TUBE_STATION"));								
								
								Element hotelAmenity = hotelAditionalData.getChild("HOTEL_AMENITY");
								List<Element> hotelAmenityList = hotelAmenity.getChildren("HOTEL_AMENITY_DATA");
								if(hotelAmenityList != null && !hotelAmenityList.isEmpty()){
									List<AmenityBean> amenityList = new ArrayList<>();
									for(int k=0; k<hotelAmenityList.size(); k++) {
										AmenityBean amenityBean = new AmenityBean();
										amenityBean.setAmenityId(hotelAmenityList.get(k).getAttributeValue("HOTEL_AMENITY_CODE"));
										amenityBean.setAmenity(hotelAmenityList.get(k).getChildText("HOTEL_AMENITY_NAME"));
										amenityList.add(amenityBean);										
									}
									hotel.setAmenityBean(amenityList);
								}							
							hotelDataList.add(hotel);
							}
							responseBean.setHotels(hotelDataList);
						}
					}	
				}
				return responseBean;
			}
		} catch (JDOMException e) {
			CallLog.printStackTrace(1,e);
		}
		return responseBean;
	}	
	
	/**
	 * Get the occupancy combination
	 * @param noOfAdult
	 * @param noOfChild
	 * @return
	 */
	public String getOccupancyCode(int noOfAdult, int noOfChild) {
		
		String occupancyCode = "";
		try {
			// The adult and child counts are joined as decimal text and parsed back, so 2 adults
			// and 1 child give "21", which is 21. Only 10, 20, 21 and 30 are recognised. Every
			// other combination, such as 1 adult with 1 child (11), leaves the empty string, which
			// makes prepareHotelSearchRequest return null.
			String combinationStr = String.valueOf(noOfAdult) + noOfChild;
			int combination = Integer.parseInt(combinationStr);
			switch (combination) {
			case 10: // Single and No child
				occupancyCode = "SINGLE_ROOMS,1";
				break;
			case 20: // 2 adults and No child
				occupancyCode = "DOUBLE_ROOMS,1";
				break;
			case 21: // 2 adults and 1 child
				occupancyCode = "DOUBLE_ROOMS,1";
				break;
			case 30: // 3 adults and No child
				occupancyCode = "TRIPLE_ROOMS,1";
				break;
			default:
				break;
			}
			return occupancyCode;
		} catch (Exception e) {
			CallLog.printStackTrace(1,e);
		}
		return null;
	}
	
	/**
	 * Generate unique id for each search
	 * @param visitorID
	 * @return
	 */
	public static synchronized String generateUniqueID(long visitorID) {

		long currentmillis = System.currentTimeMillis();
		// The visitor id is made non-negative before its digits are joined with the current time
		// in milliseconds, so -42 and 42 both lead with "42". Long.MIN_VALUE stays negative after
		// negation because of overflow, so its result keeps a leading minus sign.
		if (visitorID < 0)
			visitorID *= -1;
		String currentmillisStr = String.valueOf(currentmillis);
		String visIDStr = String.valueOf(visitorID);
		return new StringBuilder(String.valueOf(visIDStr)).append(currentmillisStr).toString();
	}
	
	public static String changeTravcoDateFormat(String datestr, String requiredFormat) {
		String newdate = "";
		try {
			// The legacy Date(String) constructor parses the text with Date.parse rules in the
			// default time zone, reading slash dates month first. The English locale makes the
			// month abbreviation independent of the server's locale. Any parse failure is logged
			// and an empty string is returned.
			Date date = new Date(datestr);
			SimpleDateFormat sdf = new SimpleDateFormat(requiredFormat, Locale.ENGLISH);
			newdate = sdf.format(date);
		} catch (Exception e) {
			CallLog.printStackTrace(6,e);
		}
		return newdate;
	}
	
	public String getGmtDate(String date){
		
		// The input must look like dd/MMM/yyyy HH:mm and is read in the JVM's default time zone,
		// using the default locale for month names. The result is the same instant shown in GMT
		// with the pattern "dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'", ending with "GMT+0000 (GMT)". An
		// unparsable input gives an empty string.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm");
		Date dd = null;
		try {
			dd = sdf.parse(date);
		} catch (ParseException e) {
			CallLog.printStackTrace(1,e);
		}
		SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
		gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		if(dd != null){
			return gmtDateFormat.format(dd);
		}
		return "";
	}
	
	public String getBookingGmtDate(String date) {
		// Works like getGmtDate, but the input uses hyphens (dd-MMM-yyyy HH:mm), which is the date
		// form in booking replies. It produces the same GMT output pattern and an empty string on
		// failure.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm");
		Date dd = null;
		try {
			dd = sdf.parse(date);
		} catch (ParseException e) {
			CallLog.printStackTrace(1,e);
		}
		SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
		gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		if(dd != null){
			return gmtDateFormat.format(dd).toString();
		}
		return "";
	}
	
	public String getDateFormat(String date) {
		// Turns dd/MM/yyyy into dd/MMM/yyyy with the default locale's month abbreviation. Input
		// that cannot be parsed is logged, and an empty string is returned.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date dd = null;
		try {
			dd = sdf.parse(date);
		} catch (ParseException e) {
			CallLog.printStackTrace(1,e);
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
		if(dd != null){
			return dateFormat.format(dd);
		}
		return "";
	}
	
	/**
	 * Escapes XML special characters in free text written into request XML
	 * @param value
	 * @return
	 */
	private static String escapeXml(String value) {
		if(value == null) {
			return null;
		}
		// The ampersand is replaced first; if it came later, the "&" inside entities added by
		// earlier replacements would be escaped again. For example, "a<b&c" becomes
		// "a&lt;b&amp;c", and "O'Neil" becomes "O&apos;Neil". A null input returns null, and
		// string concatenation then writes it as the word null.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

}
