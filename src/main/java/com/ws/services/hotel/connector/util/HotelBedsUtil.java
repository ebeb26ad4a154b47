/*
 * Builds request XML and request paths for a hotel supplier's XML API and parses its responses
 * into the program's hotel beans with JDOM. The operations covered are availability search, rate
 * check, booking, booking details, cancellation, country and city lists, hotel information and
 * rate comments. Search parsing stores each rate's rateKey on a room category, and the check-rate
 * and booking builders take lists of rateKeys and write one room element per key. Every response
 * parser looks up elements in one fixed messages namespace, and most copy the auditData attributes
 * and stop at an error element. Most methods catch every exception, log it through CallLog and
 * return whatever was built up to the failure.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.CancelPolicyInfoBean;
import com.ws.services.hotel.bean.CityDetails;
import com.ws.services.hotel.bean.CountryDetails;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelOfferBean;
import com.ws.services.hotel.bean.HotelPaxes;
import com.ws.services.hotel.bean.HotelRateCommentReqBean;
import com.ws.services.hotel.bean.HotelRateCommentRespBean;
import com.ws.services.hotel.bean.HotelRateCommentsBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelRoomsDetailsBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.HotelWidgetElement;
import com.ws.services.hotel.bean.RateSupplementBean;
import com.ws.services.hotel.bean.RoomRateInfoBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

/**
 * Has no fields, so every method works only on its arguments and local variables, and calls do not
 * depend on one another through instance state.
 */
public class HotelBedsUtil {

	/** 
	 * This Method Prepares the HotelBeds Search Hotel List
	 * @param hotelBedsCridentials
	 * @param searchHotelListObj
	 * @return
	 */
	public String prepareHotelSearchListReq(Map<String,String> hotelBedsCridentials,HotelSearchRequestBean searchHotelListObj){
		// Created inside the try so that the return below can hand back the partial text. For
		// example, a null request bean fails at the first getter after this builder exists, and
		// the method returns an empty string.
		StringBuilder searchHotelListRequestXML=null;	
		
		try {
			searchHotelListRequestXML= new StringBuilder();
			String checkInDate=searchHotelListObj.getCheckInDate();
			String checkOutDate=searchHotelListObj.getCheckOutDate();
			// Both dates go through DateFormatUtil with the dd/mm/yyyy and yyyy-mm-dd pattern
			// strings, so the stay element carries the reformatted strings, not the caller's raw
			// values.
			checkInDate=DateFormatUtil.changeDateFormat("dd/mm/yyyy","yyyy-mm-dd", checkInDate);
			checkOutDate=DateFormatUtil.changeDateFormat("dd/mm/yyyy","yyyy-mm-dd", checkOutDate);
			
			// The default namespace declared here is the same one every parser in this class
			// passes to getChild, so responses are read against it.
			searchHotelListRequestXML.append("<availabilityRQ xmlns=\"http://www.hotelbeds.com/schemas/messages\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			// Dates are escaped like every other interpolated value, so a stray quote or ampersand
			// cannot break the attribute.
			String stayXML="<stay checkIn=\""+escapeXml(checkInDate)+"\" checkOut=\""+escapeXml(checkOutDate)+"\"/>";
			searchHotelListRequestXML.append(stayXML); 
			searchHotelListRequestXML.append("<occupancies>");
			List<RoomRequestBean> roomList=searchHotelListObj.getRoomList();
			// Writes one occupancy per requested room, each with rooms="1". A null or empty room
			// list leaves an empty occupancies element.
			if(roomList!=null && !roomList.isEmpty()){
				for(int i=0;i<roomList.size();i++){
					RoomRequestBean roomObj=roomList.get(i);
					// The children attribute takes the bean's string as is. A null or empty string
					// falls to the else branch, which writes children="0".
					if(roomObj.getChildren()!=null && !"".equalsIgnoreCase(roomObj.getChildren())){
						searchHotelListRequestXML.append("<occupancy rooms=\"1\" adults=\""+escapeXml(roomObj.getAdults())+"\" children=\""+escapeXml(roomObj.getChildren())+"\">");
					}else{
						searchHotelListRequestXML.append("<occupancy rooms=\"1\" adults=\""+escapeXml(roomObj.getAdults())+"\" children=\"0\">");
					}
					searchHotelListRequestXML.append("<paxes>");
					if(roomObj.getPaxTypeList()!=null){
						for(String paxType:roomObj.getPaxTypeList()){
							// A pax value with a hyphen is split into type and age. For example,
							// "CH-7" becomes type CH with age 7. Only the first two parts are
							// used, and a value without a hyphen gets a type and no age.
							if(paxType.contains("-")){
								String[] spliPaxType=paxType.split("-");
								searchHotelListRequestXML.append("<pax type=\""+escapeXml(spliPaxType[0])+"\"");
								searchHotelListRequestXML.append(" age=\""+escapeXml(spliPaxType[1])+"\"/>");
							}else{
								searchHotelListRequestXML.append("<pax type=\""+escapeXml(paxType)+"\"/>");
							}
						}
					}
					searchHotelListRequestXML.append("</paxes>");
					searchHotelListRequestXML.append("</occupancy>");
				}
			}
			searchHotelListRequestXML.append("</occupancies>");
			// A non-empty city code takes precedence. The hotel code list is used only when no
			// city code is set, and it writes one hotel element per code.
			if(searchHotelListObj.getHbCityCode()!=null && !searchHotelListObj.getHbCityCode().isEmpty()){
				searchHotelListRequestXML.append("<destination code =\""+escapeXml(searchHotelListObj.getHbCityCode())+"\"></destination>");
			}else if(searchHotelListObj.getHotelCodes()!=null && !searchHotelListObj.getHotelCodes().isEmpty()){
				searchHotelListRequestXML.append("<hotels>");
				for(String hotelCode:searchHotelListObj.getHotelCodes()){
					searchHotelListRequestXML.append("<hotel>");
					searchHotelListRequestXML.append(escapeXml(hotelCode));
					searchHotelListRequestXML.append("</hotel>");
				}
				searchHotelListRequestXML.append("</hotels>");
			}else{
			searchHotelListRequestXML.append("</destination>");
			}
			// The filter asks only for non-packaged rates. The search parser below likewise keeps
			// price data only for rates whose packaging attribute is false.
			searchHotelListRequestXML.append("<filter packaging=\"FALSE\" paymentType=\"AT_WEB\" />");
			searchHotelListRequestXML.append("</availabilityRQ>");

		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return searchHotelListRequestXML.toString();
	}
	
	/**
	 * This Method Parses the HotelBeds Search Hotel List response
	 * @param searchResponseXml
	 * @param hotelCommonSearchRespBean
	 * @param searchReqBean
	 * @return
	 * @throws JDOMException
	 */
	public HotelCommonSearchRespBean parseHotelSearchListResponse(String searchResponseXml,
			HotelCommonSearchRespBean hotelCommonSearchRespBean,HotelSearchRequestBean searchReqBean) throws JDOMException {

		HotelsFareRuleRespBean hotelsFareRuleRespBean=null;
		List<HotelsFareRuleRespBean> hotelsFareRuleRespBeansList=null;
		HotelRoomCategoryBean roomCategoryBean=null;
		List<HotelRoomCategoryBean> roomCatList=null;
		RoomRateInfoBean rateInfoBean=null;
		List<RoomRateInfoBean> roomRateList=null;
		CancelPolicyInfoBean cancelPolicyInfoBean=null;
		List<CancelPolicyInfoBean> cancelList=null;
		HotelSearchResponseBean hotelsSearchResponseBeanlst = null;
		List<String> roomOptions = null;
		

		try {
			// Holds header data and, on an error response, the error code and message that get
			// added to the common response list.
			hotelsSearchResponseBeanlst=new HotelSearchResponseBean();
			// Any response text that contains errorCode is not parsed at all. It is logged, and
			// the caller's bean returns unchanged.
			if (searchResponseXml.contains("errorCode")) {
				String [] errorCode=searchResponseXml.split(":");
				String errorMsg ="Error in Fething response XML";
				CallLog.info(1,"****************HotelBeds Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
				return hotelCommonSearchRespBean;
			}
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			Document document = null;

			document = ParamMappingUtil
					.parseXML(searchResponseXml);
			Element rootEle = document.getRootElement();
			// The auditData element must be present. Without it, the first attribute read throws,
			// the outer catch logs it, and the bean returns with nothing from this response added.
			Element auditEle=rootEle.getChild("auditData", ns);
			hotelCommonSearchRespBean.setTimestamp(auditEle.getAttributeValue("timestamp"));
			hotelCommonSearchRespBean.setRequestHost(auditEle.getAttributeValue("requestHost"));
			hotelCommonSearchRespBean.setServerId(auditEle.getAttributeValue("serverId"));
			hotelCommonSearchRespBean.setEnvironment(auditEle.getAttributeValue("environment"));
			hotelCommonSearchRespBean.setInternal(auditEle.getAttributeValue("internal") );
			hotelCommonSearchRespBean.setToken(auditEle.getAttributeValue("token") );
			hotelCommonSearchRespBean.setRelease(auditEle.getAttributeValue("release") );
		
			// An error element ends parsing. Its code and message ride on a
			// HotelSearchResponseBean added to the common search response, and no hotels are read.
			if(rootEle.getChild("error", ns)!=null){
				String errorCode=rootEle.getChild("error", ns).getChildText("code", ns);
				String errorMsg =rootEle.getChild("error", ns).getChildText("message", ns);
				hotelsSearchResponseBeanlst.setErrorCode(errorCode);
				hotelsSearchResponseBeanlst.setErrorMsg(errorMsg);
				hotelCommonSearchRespBean.getCommonSearchResp().add(hotelsSearchResponseBeanlst);
				CallLog.info(1,"****************HOTELBEDS Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
				return hotelCommonSearchRespBean;
			}
			
			Element hotel=rootEle.getChild("hotels", ns);
			
			hotelsSearchResponseBeanlst.setServiceProvider("HotelBeds");
			hotelsSearchResponseBeanlst.setCheckInDate(hotel.getAttributeValue("checkIn"));
			// The total attribute is parsed as an integer. A missing or non-numeric value throws
			// into the outer catch, so no hotel in the response is processed.
			hotelsSearchResponseBeanlst.setDuration(Integer.parseInt(hotel.getAttributeValue("total")));
			hotelsSearchResponseBeanlst.setCheckOutDate(hotel.getAttributeValue("checkOut"));
			
			
			List<Element> hotelSearchList = rootEle.getChild("hotels", ns).getChildren("hotel", ns);
			if(hotelSearchList!=null && !hotelSearchList.isEmpty()){
				hotelsFareRuleRespBeansList = new ArrayList<HotelsFareRuleRespBean>();
				List<String> inclusions = new ArrayList<>();
				
				for(int i=0;i<hotelSearchList.size();i++){
					hotelsFareRuleRespBean = new HotelsFareRuleRespBean();
					Element hotelEle =  hotelSearchList.get(i);
					
					// Keys take the form destinationCode-code, so hotel 123 in destination PMI
					// gives PMI-123. A comma goes in only when the caller's builder already holds
					// text, so two hotels give PMI-123,PMI-456. The builder must be non-null,
					// because the else branch appends to it as well.
					if(((hotelEle.getAttributeValue("destinationCode")+"-"+hotelEle.getAttributeValue("code"))!=null) && (hotelCommonSearchRespBean.getHotelCodes()!= null) && (hotelCommonSearchRespBean.getHotelCodes().length()>0)){
						hotelCommonSearchRespBean.getHotelCodes().append(",");
						hotelCommonSearchRespBean.getHotelCodes().append(hotelEle.getAttributeValue("destinationCode")+"-"+hotelEle.getAttributeValue("code"));
					}else{
						hotelCommonSearchRespBean.getHotelCodes().append(hotelEle.getAttributeValue("destinationCode")+"-"+hotelEle.getAttributeValue("code"));
					}
					
					hotelsFareRuleRespBean.setHotelCode(hotelEle.getAttributeValue("destinationCode")+"-"+hotelEle.getAttributeValue("code"));
					hotelsFareRuleRespBean.setHotelName(hotelEle.getAttributeValue("name"));
					// The star code is the first space-separated word of categoryName, so "4
					// STARS" gives "4". This line sits outside the inner try, so a hotel without
					// categoryName aborts the whole loop through the outer catch.
					hotelsFareRuleRespBean.setStarRatingCode(hotelEle.getAttributeValue("categoryName").split(" ")[0]);
					hotelsFareRuleRespBean.setStarRating(hotelEle.getAttributeValue("categoryName"));
					hotelsSearchResponseBeanlst.setCurrencyCode(searchReqBean.getAgencyCurrCode());
					List<HotelRoomCategoryBean> newHtlListRooms = null; int selectedRoomCount =0;
					

					// From here on, an exception for one hotel is logged and the loop moves on.
					// The check at the end of the loop still decides whether that hotel is kept,
					// based on whatever rooms had matched before the failure.
					try{
					hotelsFareRuleRespBean.setSupplier("HotelBeds");
					hotelsFareRuleRespBean.setSupplierCode("HBD");
					hotelsFareRuleRespBean.setSupplierCurrency(hotelEle.getAttributeValue("currency"));
					hotelsFareRuleRespBean.setDestinationCountry(searchReqBean.getCountryName());				
					hotelsFareRuleRespBean.setDestinationCity(searchReqBean.getCityName());		
					hotelsFareRuleRespBean.setBookingStartDate(searchReqBean.getCheckInDate());
					hotelsFareRuleRespBean.setBookingEndDate(searchReqBean.getCheckOutDate());
					hotelsFareRuleRespBean.setNationality(searchReqBean.getGuestNationality());
					hotelsFareRuleRespBean.setNoOfPax(searchReqBean.getTotalPax());
					hotelsFareRuleRespBean.setNoOfRooms(searchReqBean.getNoOfRooms());
					hotelsFareRuleRespBean.setDuration(searchReqBean.getDuration());
					// Accumulates the net totals of the rooms picked for the requested room mix.
					// This sum becomes both the supplier price and the fare-from value.
					double totalRoomFare=0L;
					String roomOption=null;
					// A set, so an offer name that appears on several rates is listed once for the
					// hotel.
					Set<String> offers = new HashSet<>();
					
					
					List<Element> roomsList = hotelEle.getChild("rooms", ns).getChildren("room", ns);
					
					roomCatList=new ArrayList<HotelRoomCategoryBean>();

					for(int a =0; a < roomsList.size(); a++){
						
						Element roomEle = roomsList.get(a);
						// Each rate of a room yields its own category bean, so a room with three
						// rates gives three entries that share the room code and name.
						List<Element> rateList = roomEle.getChild("rates", ns).getChildren("rate", ns);
						
					
						if(rateList!=null && !rateList.isEmpty()){
							// Created once per room and handed to every category bean of that room
							// at the setRoomRatesInfo call. Each of those beans therefore refers
							// to the same list, which holds the rate beans of all the room's
							// non-packaged rates.
							roomRateList= new ArrayList<RoomRateInfoBean>();
							for(int j=0;j<rateList.size();j++){
								roomCategoryBean =  new HotelRoomCategoryBean();
								roomCategoryBean.setRoomCode(roomEle.getAttributeValue("code"));
								roomCategoryBean.setRoomName(roomEle.getAttributeValue("name"));
								roomCategoryBean.setRoomType(roomEle.getAttributeValue("name"));
								roomOptions = new ArrayList<String>();
								rateInfoBean=new RoomRateInfoBean();
								List<String> cancellationPolicyList=new ArrayList<String>();

								Element rateEle =rateList.get(j);
								// Only rates whose packaging attribute equals false, ignoring
								// case, receive a price. Other rates still produce a category bean
								// with no total, and the filter after the loop removes it.
								if(rateEle.getAttribute("packaging") != null &&  rateEle.getAttributeValue("packaging").equalsIgnoreCase("false")){
									roomCategoryBean.setRateKey(rateEle.getAttributeValue("rateKey"));
									roomCategoryBean.setRateType(rateEle.getAttributeValue("rateType"));
									roomCategoryBean.setPrice(rateEle.getAttributeValue("net"));
									// Price and total both hold the net string. The later sort and
									// fare sum parse this total as a double.
									roomCategoryBean.setTotal(rateEle.getAttributeValue("net"));
									roomCategoryBean.setRateClass(rateEle.getAttributeValue("rateClass"));
									roomCategoryBean.setAdults(rateEle.getAttributeValue("adults"));
									int child=0;
									if(rateEle.getAttributeValue("children")!=null){
										child = Integer.parseInt(rateEle.getAttributeValue("children"));
										roomCategoryBean.setChildren(rateEle.getAttributeValue("children"));
								    }
									
								    if(rateEle.getAttributeValue("childrenAges")!=null){
								    		roomCategoryBean.setChildAges(rateEle.getAttributeValue("childrenAges"));
								    }
									
								    // Adults plus children. For example, adults="2" with
								    // children="1" gives "3". A missing adults attribute throws
								    // NumberFormatException into the inner catch.
								    int maxOccupancy = Integer.parseInt(rateEle.getAttributeValue("adults"))+child;
									roomCategoryBean.setMaxOccupancy(String.valueOf(maxOccupancy));
									if(rateEle.getAttribute("rateCommentsId")!=null && ""!=rateEle.getAttributeValue("rateCommentsId") ){
										roomCategoryBean.setRateCommentsId(rateEle.getAttributeValue("rateCommentsId"));
									}
									roomCategoryBean.setBoardName(rateEle.getAttributeValue("boardName")!=null?rateEle.getAttributeValue("boardName"):"");
									roomOptions.add(rateEle.getAttributeValue("boardName"));
									boolean breakfast=false;
									if(rateEle.getAttributeValue("boardName").contains("BREAKFAST")){
										roomOption= "BREAKFAST";
										breakfast=true;
									}else if(rateEle.getAttributeValue("boardName").contains("INTERNET")){
										if(!breakfast){
											roomOption="WIFI";
										}
									}
									
									// A rate of class NRF gets a single Non-refundable entry
									// whatever policies are listed. Any other rate gets one bean
									// per policy, carrying the amount, the reformatted from value
									// and the hotel currency.
									if(rateEle.getChild("cancellationPolicies", ns)!=null && rateEle.getChild("cancellationPolicies",ns).getChildren("cancellationPolicy",ns)!=null){
										List<Element> cancellationList = rateEle.getChild("cancellationPolicies",ns).getChildren("cancellationPolicy",ns);
										
										if(cancellationList!=null && !cancellationList.isEmpty()){
											cancelList=new ArrayList<CancelPolicyInfoBean>();
											if(rateEle.getAttributeValue("rateClass")!=null && "NRF".equalsIgnoreCase(rateEle.getAttributeValue("rateClass"))){
												cancelPolicyInfoBean=new CancelPolicyInfoBean();
												cancelPolicyInfoBean.setAmount("");
												cancelPolicyInfoBean.setFrom("Non-refundable");
												cancelList.add(cancelPolicyInfoBean);
												cancellationPolicyList.add("Non-refundable");
											}else{
												for(int b=0;b<cancellationList.size();b++){
													cancelPolicyInfoBean=new CancelPolicyInfoBean();
													Element cancellationEle=cancellationList.get(b);
													cancelPolicyInfoBean.setAmount( cancellationEle.getAttributeValue("amount"));
													String fromDate = cancellationEle.getAttributeValue("from");
													String gmtFromDate = getGmtFormattedDate(fromDate);
													cancelPolicyInfoBean.setFrom(gmtFromDate);
													cancelPolicyInfoBean.setCurrencyCode(hotelEle.getAttributeValue("currency"));
													cancelList.add(cancelPolicyInfoBean);
													// The readable line has the form "Cancellation
													// Charge = <currency> <amount>  From Date =
													// <formatted from>". It is collected per rate and
													// stored on the category bean.
													cancellationPolicyList.add("Cancellation Charge = "+hotelEle.getAttributeValue("currency")+" "+cancellationEle.getAttributeValue("amount")+"  From Date = "+gmtFromDate+"");
												}
											}
											roomCategoryBean.setAllCancellationPolicy(cancellationPolicyList);
											rateInfoBean.setCancelPolicyInfoList(cancelList);
										}
									}
									
									// Each offer becomes a HotelOfferBean on this category. Its
									// name also goes into the hotel-wide set, including a null
									// name, which a HashSet accepts.
									if(rateEle.getChild("offers", ns)!=null ){
										List<HotelOfferBean> hotelOfferList = new ArrayList<>();
										List<Element> offerList = rateEle.getChild("offers",ns).getChildren("offer",ns);
										if(offerList!=null && !offerList.isEmpty()){
											for(int b=0;b<offerList.size();b++){
												HotelOfferBean hotelOffer = new HotelOfferBean();
												Element offerEle= offerList.get(b);
												if(offerEle.getAttributeValue("name")!=null){
													hotelOffer.setName(offerEle.getAttributeValue("name"));
												}
												offers.add(offerEle.getAttributeValue("name"));
												hotelOfferList.add(hotelOffer);
											}
											roomCategoryBean.setHotelOfferBean(hotelOfferList);
										}
									}
									// Only non-packaged rates add a rate bean, so the shared room
									// list skips packaged ones.
									roomRateList.add(rateInfoBean);
								}
								
								roomCategoryBean.setRoomRatesInfo(roomRateList);
								roomCategoryBean.setRoomOptions(roomOptions);
								roomCategoryBean.setNoOfRooms(String.valueOf(searchReqBean.getNoOfRooms()));
								roomCatList.add(roomCategoryBean);
							}
						}
					}

					if(roomCatList !=null && !roomCatList.isEmpty()){
						// Drops categories with no total, then sorts by numeric total from lowest
						// to highest. For example, totals 120.5, 99 and 150 come out as 99, 120.5,
						// 150, so the matching below picks the cheapest fit first.
						roomCatList =  roomCatList.stream().filter(obj -> obj.getTotal()!= null && !obj.getTotal().isEmpty()).collect(Collectors.toList());
						roomCatList =  roomCatList.stream().sorted(Comparator.comparingDouble(obj -> Double.parseDouble(obj.getTotal()))).collect(Collectors.toList());
					}
					
					//Getting  the iternary select options(no of rooms)
					selectedRoomCount= searchReqBean.getRoomList().size();
					// Each widget element describes one requested room by its adult and child
					// counts. Each one takes the first sorted category with exactly those counts,
					// and the category stays in the list, so two identical rooms can take the same
					// category. For example, two rooms of 2 adults pick the cheapest 2-adult
					// category at 99 twice, giving 198.
					List<HotelWidgetElement> hotelWdgtElemList = searchReqBean.getHotelWidget().getHotelWidgetElement();
					newHtlListRooms =new ArrayList<>();
					int rCount=0;roomOption ="";

					if(hotelWdgtElemList !=null && !hotelWdgtElemList.isEmpty()){

						for(HotelWidgetElement wdgtElm : hotelWdgtElemList) {
							// Once as many rooms have matched as were requested, any further
							// widget elements are ignored.
							if( rCount < selectedRoomCount) {
							int totalAdults = wdgtElm.getNoOfAdults();
							int totalChildren  = wdgtElm.getNoOfChilds();

								for(HotelRoomCategoryBean roomCatBean : roomCatList){

									// A category without adults or children counts as 0 for that
									// value, so a rate with no children attribute matches a
									// request for 0 children.
									int totalAvilAdults = Integer.parseInt(roomCatBean.getAdults() !=null ? roomCatBean.getAdults() : "0") ;
									int totalAvailChildren = Integer.parseInt(roomCatBean.getChildren() !=null ? roomCatBean.getChildren(): "0") ;

									if(totalAdults == totalAvilAdults &&  totalChildren == totalAvailChildren) {
										totalRoomFare += Double.parseDouble(roomCatBean.getTotal());
										newHtlListRooms.add(roomCatBean);
										boolean breakfast=false;
										// The flag is local to each match. The final option
										// therefore comes from the last matched room whose
										// upper-cased board name contains BREAKFAST or INTERNET,
										// and a later WIFI match replaces an earlier BREAKFAST.
										if(roomCatBean.getBoardName()!=null && !roomCatBean.getBoardName().isEmpty() && roomCatBean.getBoardName().toUpperCase().contains("BREAKFAST")){
											roomOption= "BREAKFAST";
											breakfast=true;
										}else if(roomCatBean.getBoardName()!=null && !roomCatBean.getBoardName().isEmpty() && roomCatBean.getBoardName().toUpperCase().contains("INTERNET")){
											if(!breakfast){
												roomOption="WIFI";
											}
										}
										rCount ++;
										break;
									}
								}

							}else {
								break;
							}
						}

					}
					// The full sorted room list and the matched subset are both stored. Both
					// currency fields take the agency currency from the request, while
					// supplierCurrency above holds the hotel's own currency attribute.
					hotelsFareRuleRespBean.setOffers(offers);
					hotelsFareRuleRespBean.setInclusions(inclusions);
					hotelsFareRuleRespBean.setHotelOption(roomOption);
					hotelsFareRuleRespBean.setRoomList(roomCatList);
					hotelsFareRuleRespBean.setHotelListRoomDetails(newHtlListRooms);
					hotelsFareRuleRespBean.setAgencyCurrency(searchReqBean.getAgencyCurrCode());
					hotelsFareRuleRespBean.setCurrencyCode(searchReqBean.getAgencyCurrCode());
					hotelsFareRuleRespBean.setSupplierPrice(totalRoomFare);
					hotelsFareRuleRespBean.setFareFromTo(totalRoomFare);
					hotelsFareRuleRespBean.setCredentialId(hotelCommonSearchRespBean.getCredentialId());	
		
					}catch(Exception e){
						CallLog.info(1,"Exception Occured into HotelBeds Condition and Exception::"+e.getMessage());
						CallLog.printStackTrace(1,e);
					}
					/**
					 * add the fare rule data into hotels fare rule list,
					 * if roomcatbean which is  present in searchObject is equal to selected option rooms
					 */
					if(newHtlListRooms != null && !newHtlListRooms.isEmpty() && newHtlListRooms.size() ==selectedRoomCount ) {
						hotelsFareRuleRespBeansList.add(hotelsFareRuleRespBean);	
					}
				
				}
			}
			if (!hotelsFareRuleRespBeansList.isEmpty()) {
				// Adds to the caller's fare rule list, so anything already in it stays in front of
				// these hotels.
				hotelCommonSearchRespBean.getFareRuleRespList().addAll(hotelsFareRuleRespBeansList);
			}
			CallLog.info(1,"****************HOTELBEDS parsed JSON prepared*************");
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return hotelCommonSearchRespBean;
	}
	
	
	/**
	 * This Method Prepares the HotelBeds Check Rates request XML
	 * @param hotelBedsCridentials
	 * @param checkRatesObj
	 * @return
	 */
	public String prepareHotelCheckRatesReq(Map<String,String> hotelBedsCridentials,HotelAvailAndPricingReqBean checkRatesObj){
		// Stays null if anything throws before the string is taken, so callers can receive null
		// rather than partial XML.
		StringBuilder searchHotelListRequestXML=null;	
		String respXML=null;
		try {
			
			searchHotelListRequestXML= new StringBuilder();
			
			searchHotelListRequestXML.append("<checkRateRQ  xmlns=\"http://www.hotelbeds.com/schemas/messages\" ");
			// Null upselling or language values pass through escapeXml as the text null and still
			// produce well-formed attributes.
			searchHotelListRequestXML.append("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" upselling=\""+escapeXml(checkRatesObj.getUpselling())+"\" language=\""+escapeXml(checkRatesObj.getLanguage())+"\">");
			searchHotelListRequestXML.append("<rooms>"); 
			
			List<String> rateKeys=checkRatesObj.getRateKey();
			// One room element per rateKey, in list order. A null or empty list sends an empty
			// rooms element.
			if(rateKeys!=null && !rateKeys.isEmpty()){
				for(int i=0;i<rateKeys.size();i++){
					searchHotelListRequestXML.append("<room rateKey=\""+escapeXml(rateKeys.get(i))+"\" />");	
				}
			}
			searchHotelListRequestXML.append("</rooms>"); 
			
			searchHotelListRequestXML.append("</checkRateRQ>");
			respXML = searchHotelListRequestXML.toString();
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return respXML;
	}
	
	/**
	 * This Method Parses the HotelBeds Check Rates response
	 * @param searchResponseXml
	 * @param hotelsAvailAndPricingRespBean
	 * @return
	 * @throws JDOMException
	 */
	public HotelAvailAndPricingRespBean parseHotelCheckRatesResponse(String searchResponseXml,
			HotelAvailAndPricingRespBean hotelsAvailAndPricingRespBean) throws JDOMException {

		Hotel hotel =null;
		HotelRoomCategoryBean roomCategoryBean=null;
		List<HotelRoomCategoryBean> roomCategoryList=null;
		RoomRateInfoBean rateInfoBean=null;
		List<RoomRateInfoBean> roomRateList=null;
		CancelPolicyInfoBean cancelPolicyInfoBean=null;
		List<CancelPolicyInfoBean> cancelList=null;
		Map<String,String> offers = null;
		Map<String,String> rateBreakDown = null;

		try {
			// A fresh Hotel is filled in and attached to the response only when no error element
			// is present.
			hotel = new Hotel();
			Document document = ParamMappingUtil.parseXML(
					searchResponseXml);
			Element rootEle = document.getRootElement();
			roomCategoryList = new ArrayList<HotelRoomCategoryBean>();	
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			Element auditEle=rootEle.getChild("auditData", ns);
			hotelsAvailAndPricingRespBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			hotelsAvailAndPricingRespBean.setTimestamp(auditEle.getAttributeValue("timestamp"));
			hotelsAvailAndPricingRespBean.setRequestHost(auditEle.getAttributeValue("requestHost"));
			hotelsAvailAndPricingRespBean.setServerId(auditEle.getAttributeValue("serverId"));
			hotelsAvailAndPricingRespBean.setEnvironment(auditEle.getAttributeValue("environment"));
			hotelsAvailAndPricingRespBean.setInternal(auditEle.getAttributeValue("internal") );
			hotelsAvailAndPricingRespBean.setToken(auditEle.getAttributeValue("token") );
			hotelsAvailAndPricingRespBean.setRelease(auditEle.getAttributeValue("release") );
			
			// On an error element, only the error code and message are set, and the response
			// carries no hotel.
			if(rootEle.getChild("error", ns)!=null){
				hotelsAvailAndPricingRespBean.setErrorCode(rootEle.getChild("error", ns).getChildText("code", ns));
				hotelsAvailAndPricingRespBean.setMessage(rootEle.getChild("error", ns).getChildText("message", ns));
			}else{
			
			// A rate-check response holds a single hotel element, unlike the search response's
			// hotels wrapper. Its rooms element must exist, or the outer catch ends parsing.
			Element hotels=rootEle.getChild("hotel",ns);
			hotel.setCheckOutDate(hotels.getAttributeValue("checkOut"));
			hotel.setCheckInDate(hotels.getAttributeValue("checkIn"));
			hotel.setHotelCode(hotels.getAttributeValue("code"));
			hotel.setHotelName(hotels.getAttributeValue("name"));
			hotel.setStarRatingCode(hotels.getAttributeValue("categoryCode"));
			hotel.setStarRatingName(hotels.getAttributeValue("categoryName"));
			hotel.setDestCode(hotels.getAttributeValue("destinationCode"));
			hotel.setDestName(hotels.getAttributeValue("destinationName"));
			hotel.setZoneCode(hotels.getAttributeValue("zoneCode"));
			hotel.setZoneName(hotels.getAttributeValue("zoneName"));
			hotel.setLatitude(hotels.getAttributeValue("latitude"));
			hotel.setLongitude(hotels.getAttributeValue("longitude"));
			hotel.setNett(hotels.getAttributeValue("totalNet"));
			hotel.setCurrencyCode(hotels.getAttributeValue("currency"));
			
			List<Element> roomList = hotels.getChild("rooms", ns).getChildren("room", ns);
			
			if(roomList!=null && !roomList.isEmpty()){
				for(int i=0;i<roomList.size();i++){
					roomCategoryBean = new HotelRoomCategoryBean();
					Element roomEle =  roomList.get(i);
					// Room type is the fixed text Normal for every room here, unlike the search
					// parser, which copies the room name.
					roomCategoryBean.setRoomType("Normal");
					roomCategoryBean.setRoomCode(roomEle.getAttributeValue("code"));
					roomCategoryBean.setRoomName( roomEle.getAttributeValue("name"));
					List<Element> rateList = roomEle.getChild("rates",ns).getChildren("rate", ns);
					roomRateList = new ArrayList<RoomRateInfoBean>();
					// One policy-text list per room, filled by every rate of that room, so a room
					// with two priced rates holds the lines of both.
					List<String> cancellationPolicyList=new ArrayList<String>();
					
					
					if(rateList!=null && !rateList.isEmpty()){
						for(int j=0;j<rateList.size();j++){
							rateInfoBean =  new RoomRateInfoBean();
							Element rateEle =rateList.get(j);
							rateInfoBean.setRateKey(rateEle.getAttributeValue("rateKey"));
							rateInfoBean.setRateClass(rateEle.getAttributeValue("rateClass"));
							rateInfoBean.setRateType(rateEle.getAttributeValue("rateType"));
							rateInfoBean.setNet(rateEle.getAttributeValue("net"));
							rateInfoBean.setRateDescription(rateEle.getAttributeValue("rateComments"));
							rateInfoBean.setPaymentType(rateEle.getAttributeValue("paymentType"));
							rateInfoBean.setPackaging(rateEle.getAttributeValue("packaging"));
							rateInfoBean.setBoardCode(rateEle.getAttributeValue("boardCode"));
							rateInfoBean.setBoardName(rateEle.getAttributeValue("boardName"));
							rateInfoBean.setRoom(rateEle.getAttributeValue("rooms"));
							rateInfoBean.setAdults(rateEle.getAttributeValue("adults"));
							rateInfoBean.setChildren(rateEle.getAttributeValue("children"));
							rateInfoBean.setChildrenAges(rateEle.getAttributeValue("childrenAges"));
							
								if(rateEle.getChild("cancellationPolicies", ns)!=null){
									List<Element> cancellationList = rateEle.getChild("cancellationPolicies",ns).getChildren("cancellationPolicy",ns);
									if(cancellationList!=null && !cancellationList.isEmpty()){
										StringBuilder cancelPolicyStr= new StringBuilder();
										cancelList=new ArrayList<CancelPolicyInfoBean>();
										
										// A rate of class NRF is recorded as Non-refundable even
										// when cancellation policies are listed. Its all-policies
										// string stays empty, because nothing is appended to it in
										// that branch.
										if(rateEle.getAttributeValue("rateClass")!=null && "NRF".equalsIgnoreCase(rateEle.getAttributeValue("rateClass"))){
											cancelPolicyInfoBean=new CancelPolicyInfoBean();
											cancelPolicyInfoBean.setAmount("");
											cancelPolicyInfoBean.setFrom("Non-refundable");
											cancelList.add(cancelPolicyInfoBean);
											cancellationPolicyList.add("Non-refundable");
										}else{
											
											for(int b=0;b<cancellationList.size();b++){
												cancelPolicyInfoBean=new CancelPolicyInfoBean();
												Element cancellationEle=cancellationList.get(b);
												cancelPolicyStr.append(" Cancellation Amount ="+hotels.getAttributeValue("currency")+" "+cancellationEle.getAttributeValue("amount"));
												cancelPolicyInfoBean.setAmount(cancellationEle.getAttributeValue("amount"));
												cancelPolicyInfoBean.setCurrencyCode(hotels.getAttributeValue("currency"));
												cancelPolicyStr.append(" From Date ="+getGmtFormattedDate(cancellationEle.getAttributeValue("from")+"<br/>"));
												// The from value is rewritten by
												// getGmtFormattedDate. The date part changes to the
												// dd MMM,yyyy form, and the time after T is kept
												// unchanged.
												cancelPolicyInfoBean.setFrom(getGmtFormattedDate(cancellationEle.getAttributeValue("from")));
												cancelList.add(cancelPolicyInfoBean);
												cancellationPolicyList.add(cancelPolicyStr.toString());
											}
										}
										rateInfoBean.setCancelPolicyInfoList(cancelList);
										rateInfoBean.setAllCancellationPolicies(cancelPolicyStr.toString());
									}
								}
								
								if(rateEle.getChild("rateBreakDown",ns)!=null && rateEle.getChild("rateBreakDown",ns).getChild("rateDiscounts",ns)!=null){
									Element discElem = rateEle.getChild("rateBreakDown",ns).getChild("rateDiscounts",ns);
									List<Element> discElemList = discElem.getChildren("rateDiscount",ns);
									if(discElemList!=null && !discElemList.isEmpty()){
										rateBreakDown = new HashMap<>();
										for(int b=0;b<discElemList.size();b++){
											Element rateBreakDownEle = discElemList.get(b);
											// Discounts are keyed code_name. For example, code X
											// with name Y gives key X_Y. A repeated key keeps the
											// amount of the last element read, since HashMap.put
											// overwrites.
											rateBreakDown.put(rateBreakDownEle.getAttributeValue("code")+"_"+rateBreakDownEle.getAttributeValue("name"), rateBreakDownEle.getAttributeValue("amount"));
										}
										rateInfoBean.setRateBreakDown(rateBreakDown);
									}
								}
								
								if(rateEle.getChild("offers",ns)!=null ){
									List<Element> offerList = rateEle.getChild("offers",ns).getChildren("offer",ns);
									if(offerList!=null && !offerList.isEmpty()){
										offers = new HashMap<>();
										for(int b=0;b<offerList.size();b++){
											Element offerEle= offerList.get(b);
											// Offers use the same code_name keying as the
											// discounts, mapped to the offer amount.
											offers.put(offerEle.getAttributeValue("code")+"_"+offerEle.getAttributeValue("name"), offerEle.getAttributeValue("amount"));
										}
										rateInfoBean.setOffers(offers);
									}
								}
							roomRateList.add(rateInfoBean);

						}
						// Set only when the room has rates. A room without rate elements keeps
						// whatever default its bean has for the rate list.
						roomCategoryBean.setRoomRatesInfo(roomRateList);
					}
					
					roomCategoryBean.setAllCancellationPolicy(cancellationPolicyList);
					roomCategoryList.add(roomCategoryBean);
				}
			}
			hotel.setHotelRooms(roomCategoryList);
			hotelsAvailAndPricingRespBean.setHotel(hotel);
			}
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return hotelsAvailAndPricingRespBean;
	}
	
	

	
	/**
	 * This Method Prepares the HotelBeds Booking XML
	 * @param hotelBedsCridentials
	 * @param bookingRequestObj
	 * @return
	 */
	public String prepareHotelBookingRequest(Map<String,String> hotelBedsCridentials,HotelBookRequestBean bookingRequestObj){
		// Returns null if anything throws, for example a missing rate key, instead of a partly
		// built request.
		StringBuilder hotelBookRequestXML=null;
		String reqXML = null;
		try {
			hotelBookRequestXML = new StringBuilder("");
			hotelBookRequestXML.append("<bookingRQ  xmlns=\"http://www.hotelbeds.com/schemas/messages\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">");
			// The holder is the booking's lead name, taken from the request's first and last name.
			hotelBookRequestXML.append("<holder name=\"" + escapeXml(bookingRequestObj.getFirstName())+ "\" ");
			hotelBookRequestXML.append("surname=\"" + escapeXml(bookingRequestObj.getLastName())+ "\" />");
			hotelBookRequestXML.append("<clientReference>");
			hotelBookRequestXML.append(escapeXml(bookingRequestObj.getClientReferenceNumber()));
			hotelBookRequestXML.append("</clientReference>");
			hotelBookRequestXML.append("<rooms>");
			if (bookingRequestObj != null && bookingRequestObj.getRoomList() != null && !bookingRequestObj.getRoomList().isEmpty()) {
				for (int i=0; i < bookingRequestObj.getRoomList().size(); i++) {
					// Room i takes rate key i, so the rate key list must have at least as many
					// entries as the room list. Otherwise get throws, the catch logs it, and the
					// method returns null.
					hotelBookRequestXML.append("<room rateKey=\"" +escapeXml(bookingRequestObj.getRateKey().get(i))+ "\">");
					hotelBookRequestXML.append("<paxes>");
					
					for(int j=0; j <  bookingRequestObj.getRoomList().get(i).getGuestDetailsList().size(); j++){
						// Every pax element is written with roomId 1, whatever room it sits in.
						// Each room element still lists its own guests.
						hotelBookRequestXML.append("<pax roomId=\"" +1);
						
						String guestType=bookingRequestObj.getRoomList().get(i).getGuestDetailsList().get(j).getGuestType();
						hotelBookRequestXML.append("\" type=\"" + escapeXml(guestType));
						// An age is written only for a non-empty guest type other than AD,
						// ignoring case. Adults, and guests with no type, go out without an age.
						if(guestType !=null && !guestType.isEmpty() && !"AD".equalsIgnoreCase(guestType)) {
							hotelBookRequestXML.append("\" age=\"" +escapeXml(bookingRequestObj.getRoomList().get(i).getGuestDetailsList().get(j).getGuestAge()));
							
						}
						hotelBookRequestXML.append("\" name=\"" +escapeXml(bookingRequestObj.getRoomList().get(i).getGuestDetailsList().get(j).getGuestFirstName()));
						hotelBookRequestXML.append("\" surname=\"" +escapeXml(bookingRequestObj.getRoomList().get(i).getGuestDetailsList().get(j).getGuestLastName())+"\"/>");
					}
					hotelBookRequestXML.append("</paxes>");
					hotelBookRequestXML.append("</room>");
				}
				
			}	
			hotelBookRequestXML.append("</rooms>");
			// AT_WEB adds only a paymentType element, and AT_HOTEL adds a paymentData block with
			// card and contact details. Any other value, or null, adds neither. The elements come
			// out in the order rooms, paymentType, remark, paymentData.
			if(bookingRequestObj.getPaymentType()!=null && bookingRequestObj.getPaymentType().equals("AT_WEB")){
				hotelBookRequestXML.append("<paymentType>");
				hotelBookRequestXML.append(bookingRequestObj.getPaymentType());
				hotelBookRequestXML.append("</paymentType>");
			}
			if(bookingRequestObj.getRemarks()!=null && !bookingRequestObj.getRemarks().isEmpty()){
				hotelBookRequestXML.append("<remark>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getRemarks()));
				hotelBookRequestXML.append("</remark>");
			}

			if(bookingRequestObj.getPaymentType()!=null && bookingRequestObj.getPaymentType().equals("AT_HOTEL")){
				hotelBookRequestXML.append("<paymentData>");
				hotelBookRequestXML.append("<paymentCard>");
				hotelBookRequestXML.append("<cardHolderName>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getCardHolderName()));
				hotelBookRequestXML.append("</cardHolderName>");
				hotelBookRequestXML.append("<cardType>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getCardType()));
				hotelBookRequestXML.append("</cardType>");
				hotelBookRequestXML.append("<cardNumber>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getCardNumber()));
				hotelBookRequestXML.append("</cardNumber>");
				hotelBookRequestXML.append("<expiryDate>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getExpiryDate()));
				hotelBookRequestXML.append("</expiryDate>");
				hotelBookRequestXML.append("<cardCVC>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getCardCVC()));
				hotelBookRequestXML.append("</cardCVC>");
				hotelBookRequestXML.append("</paymentCard>");
				hotelBookRequestXML.append("<contactData>");
				hotelBookRequestXML.append("<email>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getEmail()));
				hotelBookRequestXML.append("</email>");
				hotelBookRequestXML.append("<phoneNumber>");
				hotelBookRequestXML.append(escapeXml(bookingRequestObj.getPhoneNumber()));
				hotelBookRequestXML.append("</phoneNumber>");
				hotelBookRequestXML.append("</contactData>");
				hotelBookRequestXML.append("</paymentData>");
			}
			hotelBookRequestXML.append("</bookingRQ>");
			reqXML = hotelBookRequestXML.toString();	
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return reqXML;
	}
	
	/**
	 * This Method Parses the HotelBeds Booking response
	 * @param responseXML
	 * @param hotelBookResponseBean
	 * @return
	 */
	public HotelBookResponseBean parseHotelBookingResponse(String responseXML,	HotelBookResponseBean hotelBookResponseBean) {
		Hotel hotel=null;
		HotelRoomCategoryBean roomCategoryBean=null;
		HotelPaxes hotelPaxes=null;
		List<HotelPaxes> paxesList=null;
		List<HotelRoomCategoryBean> roomCategoryList=null;
		RoomRateInfoBean rateInfoBean=null;
		List<RoomRateInfoBean> roomRateList=null;
		Map<String,String> rateBreakDown = null;
		RateSupplementBean rateSupplementBean = null;
		List<RateSupplementBean> rateSupplement = null;
		try{
			// A response text containing errorCode: is treated as a status marker and is not
			// parsed. The part after the first colon is the code, so errorCode:504 gives code 504
			// and Timeout Error. Codes not in the lists below get an empty message.
			if (responseXML.contains("errorCode:")) {
				String errorCode1 = responseXML.split(":")[1];
				String errorMsg = "";
				if(errorCode1.equalsIgnoreCase("504")){
					errorMsg ="Timeout Error";		
				}else if(errorCode1.equalsIgnoreCase("503")){
					errorMsg ="Service Temporarily Unavailable";
				}else if(errorCode1.equalsIgnoreCase("400") 
						|| errorCode1.equalsIgnoreCase("401")
						|| errorCode1.equalsIgnoreCase("403") 
						|| errorCode1.equalsIgnoreCase("404") 
						|| errorCode1.equalsIgnoreCase("406") 
						|| errorCode1.equalsIgnoreCase("415") 
						|| errorCode1.equalsIgnoreCase("500") 
						|| errorCode1.equalsIgnoreCase("502") 
						|| errorCode1.equalsIgnoreCase("513") 
						|| errorCode1.equalsIgnoreCase("596")) {
					errorMsg ="Communication Error. Please Try Again.";
				}
				hotelBookResponseBean.setErrorCode(errorCode1);
				hotelBookResponseBean.setErrorMsg(errorMsg);
				return hotelBookResponseBean;
			}
			Document document = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = document.getRootElement();
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			hotel = new Hotel();
			// Booking responses must carry auditData. Without it, the outer catch logs the failure
			// and the bean returns with no booking data.
			Element auditEle=rootEle.getChild("auditData", ns);
			hotelBookResponseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			hotelBookResponseBean.setTimeStamp(auditEle.getAttributeValue("timestamp"));
			hotelBookResponseBean.setServerId(auditEle.getAttributeValue("serverId"));
			hotelBookResponseBean.setEnvironment(auditEle.getAttributeValue("environment"));
			hotelBookResponseBean.setInternal(auditEle.getAttributeValue("internal") );
			hotelBookResponseBean.setRelease(auditEle.getAttributeValue("release") );
			
			// On an error element, only the code and message are set, and the bean gets no hotel.
			if(rootEle.getChild("error", ns)!=null){
				hotelBookResponseBean.setErrorCode(rootEle.getChild("error", ns).getChildText("code", ns));
				hotelBookResponseBean.setErrorMsg(rootEle.getChild("error", ns).getChildText("message", ns));
			}else{
			
			Element bookingEle = rootEle.getChild("booking",ns);
			hotelBookResponseBean.setConfirmationNo(bookingEle.getAttributeValue("reference"));
			hotelBookResponseBean.setClientReference(bookingEle.getAttributeValue("clientReference"));
			hotelBookResponseBean.setCreationDate(bookingEle.getAttributeValue("creationDate"));
			hotelBookResponseBean.setBookingStatus(bookingEle.getAttributeValue("status"));
			hotelBookResponseBean.setCurrencyCode(bookingEle.getAttributeValue("currency"));
			hotelBookResponseBean.setPendingAmount(bookingEle.getAttributeValue("pendingAmount"));
			hotelBookResponseBean.setTotalNet(bookingEle.getAttributeValue("totalNet"));
			hotelBookResponseBean.setCreationUser(bookingEle.getAttributeValue("creationUser"));
			hotelBookResponseBean.setCheckInDate(bookingEle.getAttributeValue("checkIn"));
			hotelBookResponseBean.setCheckOutdate(bookingEle.getAttributeValue("checkOut"));

			bookingEle.getChild("holder", ns).getAttributeValue("name");
			bookingEle.getChild("holder", ns).getAttributeValue("surname");

			Element hotelEle =bookingEle.getChild("hotel", ns);
			hotel.setHotelCode(hotelEle.getAttributeValue("code"));
			hotel.setHotelName(hotelEle.getAttributeValue("name"));
			hotel.setStarRatingCode(hotelEle.getAttributeValue("categoryCode"));
			hotel.setStarRatingName(hotelEle.getAttributeValue("categoryName"));
			hotel.setDestCode(hotelEle.getAttributeValue("destinationCode"));
			hotel.setDestName(hotelEle.getAttributeValue("destinationName"));
			hotel.setZoneCode(hotelEle.getAttributeValue("zoneCode"));
			hotel.setZoneName(hotelEle.getAttributeValue("zoneName"));
			hotel.setLatitude(hotelEle.getAttributeValue("latitude"));
			hotel.setLongitude(hotelEle.getAttributeValue("longitude"));
			hotel.setCurrencyCode(hotelEle.getAttributeValue("currency"));

			roomCategoryList=new ArrayList<>();

			// The rooms element is optional here. A booking without rooms still yields a hotel
			// with an empty room list. Each room that is present must have paxes and rates
			// children.
			if(hotelEle.getChild("rooms", ns) !=null && hotelEle.getChild("rooms", ns).getChildren("room", ns) !=null && !hotelEle.getChild("rooms", ns).getChildren("room", ns).isEmpty()){
				List<Element> roomList = hotelEle.getChild("rooms", ns).getChildren("room", ns);

				for(int a =0; a < roomList.size(); a++){
					roomCategoryBean = new HotelRoomCategoryBean();
					Element roomEle=roomList.get(a);
					roomCategoryBean.setStatus(roomEle.getAttributeValue("status"));
					roomCategoryBean.setRoomCode(roomEle.getAttributeValue("code"));
					roomCategoryBean.setRoomName(roomEle.getAttributeValue("name"));

					List<Element> paxList = roomEle.getChild("paxes", ns).getChildren("pax", ns);
					paxesList = new ArrayList<>();

					for(int b=0; b< paxList.size() ; b++){
						hotelPaxes = new HotelPaxes();
						Element paxEle = paxList.get(b);
						hotelPaxes.setType(paxEle.getAttributeValue("type"));
						// Type, age and surname are copied for each pax. The name attribute is not
						// read.
						hotelPaxes.setAge(paxEle.getAttributeValue("age"));
						hotelPaxes.setSurname(paxEle.getAttributeValue("surname"));
						paxesList.add(hotelPaxes);
					}

					roomCategoryBean.setPaxes(paxesList);

					List<Element> rateList = roomEle.getChild("rates", ns).getChildren("rate", ns);
					roomRateList = new ArrayList<>();

					for(int b=0; b< rateList.size() ; b++){
						rateInfoBean = new RoomRateInfoBean();
						Element rateEle = rateList.get(b);
						
						rateInfoBean.setRateName(rateEle.getAttributeValue("rateName"));
						rateInfoBean.setPaymentType(rateEle.getAttributeValue("paymentType"));
						rateInfoBean.setPackaging(rateEle.getAttributeValue("packaging"));
						rateInfoBean.setBoardCode(rateEle.getAttributeValue("boardCode"));
						rateInfoBean.setBoardName(rateEle.getAttributeValue("boardName"));
						rateInfoBean.setRoom(rateEle.getAttributeValue("rooms"));
						rateInfoBean.setRateClass(rateEle.getAttributeValue("rateClass"));
						rateInfoBean.setNet(rateEle.getAttributeValue("net"));
						
						if(rateEle.getAttributeValue("rateComments")!=null){
							String rateComments=rateEle.getAttributeValue("rateComments");
							// Reads the comment's characters as ISO-8859-1 bytes and decodes those
							// bytes as UTF-8. This turns UTF-8 text that had been read as Latin-1
							// back into its characters. Whitespace runs then collapse to one
							// space, so "a \n  b" becomes "a b".
							byte[] ptext = rateComments.getBytes("ISO_8859_1");
							String value = new String(ptext, "UTF-8").trim().replaceAll("\\s+", " ");
							rateInfoBean.setRateComment(HotelUtil.replaceSpclChars(value));
						}
						
						// The policy text and XML are stored on the room, not on the rate. With
						// several rates, the last one that has a cancellationPolicies element
						// decides what the room holds.
						if(rateEle.getChild("cancellationPolicies", ns)!=null){
							List<Element> cancellationList = rateEle.getChild("cancellationPolicies", ns).getChildren("cancellationPolicy",ns);
							StringBuilder cancelPolicyXml=new StringBuilder();
							cancelPolicyXml.append("<cancellationPolicies>");
							
							List<String> cancellationPolicy=new ArrayList<String>();
							
							// An NRF rate writes a single Non-refundable policy in both the XML
							// and the text list, ignoring any listed charges.
							if(rateEle.getAttributeValue("rateClass")!=null && "NRF".equalsIgnoreCase(rateEle.getAttributeValue("rateClass"))){
								cancelPolicyXml.append("<cancellationPolicy>Non-refundable</cancellationPolicy>");
								StringBuilder cancelPolicyStr=new StringBuilder();
								cancelPolicyStr.append("Non-refundable");
								cancellationPolicy.add(cancelPolicyStr.toString());
							}else{
								for(int c=0; c< cancellationList.size() ; c++){
									cancelPolicyXml.append("<cancellationPolicy>");
									StringBuilder cancelPolicyStr=new StringBuilder();
									Element cancellationEle = cancellationList.get(c);
									// Each charge produces a text line with the hotel currency and
									// amount plus a policy element holding charges, currency and
									// fromDate. Both use the date shape from getGmtFormattedDate.
									cancelPolicyStr.append(" Cancellation Charges = "+hotelEle.getAttributeValue("currency")+" "+cancellationEle.getAttributeValue("amount"));
									cancelPolicyXml.append("<charges>"+cancellationEle.getAttributeValue("amount") +"</charges>");
									cancelPolicyXml.append("<currency>"+hotelEle.getAttributeValue("currency")+"</currency>");
									String fromDate = cancellationEle.getAttributeValue("from");
									cancelPolicyXml.append("<fromDate> "+getGmtFormattedDate(fromDate)+"</fromDate>");
									String gmtFromDate = getGmtFormattedDate(fromDate);
									cancelPolicyStr.append( " From Date = "+gmtFromDate);
									cancellationPolicy.add(HotelUtil.replaceSpclChars(cancelPolicyStr.toString()));
									cancelPolicyXml.append("</cancellationPolicy>");
								}
							}
							cancelPolicyXml.append("</cancellationPolicies>");
							roomCategoryBean.setAllCancellationPolicy(cancellationPolicy);
							roomCategoryBean.setCancelPolicyXml(HotelUtil.replaceSpclChars(cancelPolicyXml.toString()));
						}
						
						if(rateEle.getChild("taxes", ns)!=null){
							// Copies the allIncluded attribute of taxes as a string. It stays
							// unset when the rate has no taxes element.
							rateInfoBean.setTaxIncluded(rateEle.getChild("taxes", ns).getAttributeValue("allIncluded"));
						}
						
						if(rateEle.getChild("rateBreakDown",ns)!=null){
							Element rateBreakDownElem = rateEle.getChild("rateBreakDown",ns);
							// The three commission attributes are copied only when present, so
							// absent ones leave the rate bean's defaults.
							if(rateEle.getChild("rateBreakDown", ns).getAttributeValue("agCommission") !=null){
								rateInfoBean.setAgCommission(rateEle.getChild("rateBreakDown", ns).getAttributeValue("agCommission"));
							}
							if(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionVAT") !=null){
								rateInfoBean.setCommissionVAT(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionVAT"));
							}
							if(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionPCT") !=null){
								rateInfoBean.setCommissionPCT(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionPCT"));
							}
							// Unlike the booking-details parser, this one accepts a rateBreakDown
							// without rateDiscounts. It builds the code_name map only when
							// discount elements exist.
							if(rateBreakDownElem.getChild("rateDiscounts", ns) != null){
								Element rateDiscountsElem=rateBreakDownElem.getChild("rateDiscounts", ns);
								if(rateDiscountsElem.getChildren("rateDiscount", ns) != null && !rateDiscountsElem.getChildren("rateDiscount", ns).isEmpty()){
									rateBreakDown=new HashMap<>();
									List<Element> rateDiscountList = rateDiscountsElem.getChildren("rateDiscount", ns);
									for(int c=0; c< rateDiscountList.size() ; c++){
										Element rateBreakDownEle = rateDiscountList.get(c);
										rateBreakDown.put(rateBreakDownEle.getAttributeValue("code")+"_"+rateBreakDownEle.getAttributeValue("name"), rateBreakDownEle.getAttributeValue("amount"));
									}
									rateInfoBean.setRateBreakDown(rateBreakDown);
								}
							}
						}
						// Each supplement keeps its code, name, date range, amount, nights and pax
						// fields as strings, in response order.
						if(rateEle.getChild("rateSupplements", ns)!=null){
							List<Element> rateSupplementList = rateEle.getChild("rateSupplements",ns).getChildren("rateSupplement",ns);
							rateSupplement = new ArrayList<>();
							for(int c=0; c< rateSupplementList.size() ; c++){
								rateSupplementBean=new RateSupplementBean();
								Element rateSupplementEle = rateSupplementList.get(c);
								rateSupplementBean.setCode(rateSupplementEle.getAttributeValue("code"));
								rateSupplementBean.setName(rateSupplementEle.getAttributeValue("name"));
								rateSupplementBean.setFrom(rateSupplementEle.getAttributeValue("from"));
								rateSupplementBean.setTo(rateSupplementEle.getAttributeValue("to"));
								rateSupplementBean.setAmount(rateSupplementEle.getAttributeValue("amount"));
								rateSupplementBean.setNights(rateSupplementEle.getAttributeValue("nights"));
								rateSupplementBean.setPaxType(rateSupplementEle.getAttributeValue("paxType"));
								rateSupplementBean.setPaxNumber(rateSupplementEle.getAttributeValue("paxNumber"));
								rateSupplement.add(rateSupplementBean);
							}
							rateInfoBean.setRateSupplement(rateSupplement);
						}
						roomRateList.add(rateInfoBean);
					}
					roomCategoryBean.setRoomRatesInfo(roomRateList);
					roomCategoryList.add(roomCategoryBean);
				}
			}
			hotel.setHotelRooms(roomCategoryList);

			// Supplier attributes are read without a namespace. A hotel without a
			// supplier element throws NullPointerException. The rooms are already set on hotel by
			// then, but the hotel is not attached to the response.
			hotel.setSupplierName(hotelEle.getChild("supplier", ns).getAttributeValue("name"));
			hotel.setVatNumber(hotelEle.getChild("supplier", ns).getAttributeValue("vatNumber"));
			hotelBookResponseBean.setHtl(hotel);

			}
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		return hotelBookResponseBean;
	}
	
	
	/**
	 * This method prepares the url to fetch booking details from HotelBeds
	 * @param hotelBedsCridentials
	 * @param hotelReqBean
	 * @return
	 */
	public String prepareHotelBookingDetailsUrl(Map<String,String> hotelBedsCridentials,HotelBookingDetailsReqBean hotelReqBean){
		// The whole returned value is the booking id, with no base address or encoding added.
		return hotelReqBean.getBookingId();
	}
	
	/**
	 * Parses a booking-details response in the same shape as a booking response, with stricter
	 * needs. Rooms, cancellationPolicies on every rate and rateDiscounts under any rateBreakDown
	 * must exist, and any missing one ends parsing through the catch. It also totals cancellation
	 * charges whose start lies in the future across all rooms and rates.
	 */
	public HotelBookingDetailsRespBean parseHotelBookingDetailsResponse(String responseXML, HotelBookingDetailsRespBean hotelBookDetailsBean) {
		Hotel hotel=null;
		HotelRoomCategoryBean roomCategoryBean=null;
		HotelPaxes hotelPaxes=null;
		List<HotelPaxes> paxesList=null;
		List<HotelRoomCategoryBean> roomCategoryList=null;
		RoomRateInfoBean rateInfoBean=null;
		List<RoomRateInfoBean> roomRateList=null;
		CancelPolicyInfoBean cancelPolicyInfoBean=null;
		List<CancelPolicyInfoBean> cancelList=null;
		Map<String,String> rateBreakDown = null;
		
		RateSupplementBean rateSupplementBean = null;
		List<RateSupplementBean> rateSupplement = null;
	
		try{
			// Unlike the booking parser, there is no errorCode: marker check. A non-XML response
			// fails in parseXML and is only logged.
			Document document = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = document.getRootElement();
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			hotel = new Hotel();
			Element auditEle=rootEle.getChild("auditData", ns);
			hotelBookDetailsBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			hotelBookDetailsBean.setTimeStamp(auditEle.getAttributeValue("timestamp"));
			hotelBookDetailsBean.setServerId(auditEle.getAttributeValue("serverId"));
			hotelBookDetailsBean.setEnvironment(auditEle.getAttributeValue("environment"));
			hotelBookDetailsBean.setInternal(auditEle.getAttributeValue("internal") );
			hotelBookDetailsBean.setRelease(auditEle.getAttributeValue("release") );
			
			if(rootEle.getChild("error", ns)!=null){
				hotelBookDetailsBean.setErrorCode(rootEle.getChild("error", ns).getChildText("code", ns));
				hotelBookDetailsBean.setErrorMsg(rootEle.getChild("error", ns).getChildText("message", ns));
			}else{
			
			Element bookingEle = rootEle.getChild("booking",ns);
			hotelBookDetailsBean.setConfirmationNo(bookingEle.getAttributeValue("reference"));
			hotelBookDetailsBean.setClientReference(bookingEle.getAttributeValue("clientReference"));
			hotelBookDetailsBean.setCreationDate(bookingEle.getAttributeValue("creationDate"));
			hotelBookDetailsBean.setBookingStatus(bookingEle.getAttributeValue("status"));
			hotelBookDetailsBean.setCurrencyCode(bookingEle.getAttributeValue("currency"));
			hotelBookDetailsBean.setPendingAmount(bookingEle.getAttributeValue("pendingAmount"));
			hotelBookDetailsBean.setTotalNet(bookingEle.getAttributeValue("totalNet"));
			hotelBookDetailsBean.setCreationUser(bookingEle.getAttributeValue("creationUser"));
			hotelBookDetailsBean.setCheckInDate(bookingEle.getAttributeValue("checkIn"));
			hotelBookDetailsBean.setCheckOutDate(bookingEle.getAttributeValue("checkOut"));
			bookingEle.getChild("holder", ns).getAttributeValue("name");
			bookingEle.getChild("holder", ns).getAttributeValue("surname");

			Element hotelEle =bookingEle.getChild("hotel", ns);
			hotel.setHotelCode(hotelEle.getAttributeValue("code"));
			hotel.setHotelName(hotelEle.getAttributeValue("name"));
			hotel.setStarRatingCode(hotelEle.getAttributeValue("categoryCode"));
			hotel.setStarRatingName(hotelEle.getAttributeValue("categoryName"));
			hotel.setDestCode(hotelEle.getAttributeValue("destinationCode"));
			hotel.setDestName(hotelEle.getAttributeValue("destinationName"));
			hotel.setZoneCode(hotelEle.getAttributeValue("zoneCode"));
			hotel.setZoneName(hotelEle.getAttributeValue("zoneName"));
			hotel.setLatitude(hotelEle.getAttributeValue("latitude"));
			hotel.setLongitude(hotelEle.getAttributeValue("longitude"));
			hotel.setCurrencyCode(hotelEle.getAttributeValue("currency"));

			// A single running total across every room and rate of the booking, stored on the bean
			// once all rooms are read.
			double totalCancellationAmt=0.0;
			List<Element> roomList = hotelEle.getChild("rooms", ns).getChildren("room", ns);
			roomCategoryList=new ArrayList<>();
			
			for(int a =0; a < roomList.size(); a++){
				roomCategoryBean=new HotelRoomCategoryBean();
				Element roomEle=roomList.get(a);
				roomCategoryBean.setStatus(roomEle.getAttributeValue("status"));
				roomCategoryBean.setRoomCode(roomEle.getAttributeValue("code"));
				roomCategoryBean.setRoomName(roomEle.getAttributeValue("name"));

				List<Element> paxList = roomEle.getChild("paxes", ns).getChildren("pax", ns);
				paxesList=new ArrayList<>();
				
				for(int b=0; b< paxList.size() ; b++){
					hotelPaxes= new HotelPaxes();
					Element paxEle= paxList.get(b);
					hotelPaxes.setType(paxEle.getAttributeValue("type"));
					hotelPaxes.setAge(paxEle.getAttributeValue("age"));
					hotelPaxes.setSurname(paxEle.getAttributeValue("surname"));
					paxesList.add(hotelPaxes);
				}
				roomCategoryBean.setPaxes(paxesList);
				
				List<Element> rateList = roomEle.getChild("rates", ns).getChildren("rate", ns);
				roomRateList=new ArrayList<>();
				
					for(int b=0; b< rateList.size() ; b++){
						rateInfoBean =  new RoomRateInfoBean();
						Element rateEle =rateList.get(b);
						
						rateInfoBean.setRateName(rateEle.getAttributeValue("rateName"));
						rateInfoBean.setPaymentType(rateEle.getAttributeValue("paymentType"));
						rateInfoBean.setPackaging(rateEle.getAttributeValue("packaging"));
						rateInfoBean.setBoardCode(rateEle.getAttributeValue("boardCode"));
						rateInfoBean.setBoardName(rateEle.getAttributeValue("boardName"));
						rateInfoBean.setRoom(rateEle.getAttributeValue("rooms"));
						rateInfoBean.setRateClass(rateEle.getAttributeValue("rateClass"));
						rateInfoBean.setNet(rateEle.getAttributeValue("net"));
						
						// Read before the NRF check, so even a non-refundable rate must have a
						// cancellationPolicies element. Otherwise a NullPointerException ends
						// parsing and no hotel is set.
						List<Element> cancellationList = rateEle.getChild("cancellationPolicies", ns).getChildren("cancellationPolicy",ns);
						cancelList = new ArrayList<>();

						if(rateEle.getAttributeValue("rateClass")!=null && "NRF".equalsIgnoreCase(rateEle.getAttributeValue("rateClass"))){
							cancelPolicyInfoBean=new CancelPolicyInfoBean();
							cancelPolicyInfoBean.setAmount("");
							cancelPolicyInfoBean.setFrom("Non-refundable");
							cancelList.add(cancelPolicyInfoBean);
						}else{
							for(int c=0; c< cancellationList.size() ; c++){
								cancelPolicyInfoBean=new CancelPolicyInfoBean();
								Element cancellationEle = cancellationList.get(c);
								cancelPolicyInfoBean.setAmount(cancellationEle.getAttributeValue("amount"));
								cancelPolicyInfoBean.setCurrencyCode(hotelEle.getAttributeValue("currency"));
								
								double roomCancellationAmt = Double.parseDouble(cancellationEle.getAttributeValue("amount"));
								// The raw from value is stored here, unlike the other parsers,
								// which pass it through getGmtFormattedDate.
								cancelPolicyInfoBean.setFrom(cancellationEle.getAttributeValue("from"));
								String fromDateStr = cancellationEle.getAttributeValue("from");
								// The XXX pattern expects an offset such as +01:00 or a Z. A value
								// in another shape throws ParseException into the outer catch.
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
								Date fromDate = sdf.parse(fromDateStr);
								Date todayDate = new Date();
								// only charges that start after today are counted
								if (todayDate.before(fromDate)) {
									// For example, charges of 40.0 from an instant already passed
									// and 80.0 from a future instant add 80.0. NRF rates add
									// nothing, because that branch never reaches this sum.
									totalCancellationAmt = totalCancellationAmt + roomCancellationAmt;
								}
								cancelList.add(cancelPolicyInfoBean);

							}
						}
							rateInfoBean.setCancelPolicyInfoList(cancelList);
							if(rateEle.getChild("taxes", ns)!=null){
								rateInfoBean.setTaxIncluded(rateEle.getChild("taxes", ns).getAttributeValue("allIncluded"));
							}
							
							
							if(rateEle.getChild("rateBreakDown",ns)!=null){
								
								//get agcommission
								if(rateEle.getChild("rateBreakDown", ns).getAttributeValue("agCommission") !=null){
									rateInfoBean.setAgCommission(rateEle.getChild("rateBreakDown", ns).getAttributeValue("agCommission"));
								}
								if(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionVAT") !=null){
									rateInfoBean.setCommissionVAT(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionVAT"));
								}
								if(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionPCT") !=null){
									rateInfoBean.setCommissionPCT(rateEle.getChild("rateBreakDown", ns).getAttributeValue("commissionPCT"));
								}
								
								// Here a rateBreakDown must contain rateDiscounts. The map is
								// created even when there are no discount elements, so the rate
								// then gets an empty map.
								List<Element> rateBreakDownList = rateEle.getChild("rateBreakDown",ns).getChild("rateDiscounts", ns).getChildren("rateDiscount", ns);
								rateBreakDown=new HashMap<>();
								
									for(int c=0; c< rateBreakDownList.size() ; c++){
										Element rateBreakDownEle = rateBreakDownList.get(c);
										rateBreakDown.put(rateBreakDownEle.getAttributeValue("code")+"_"+rateBreakDownEle.getAttributeValue("name"), rateBreakDownEle.getAttributeValue("amount"));	
									}
									rateInfoBean.setRateBreakDown(rateBreakDown);
							}
							if(rateEle.getChild("rateSupplements", ns)!=null){
								List<Element> rateSupplementList = rateEle.getChild("rateSupplements",ns).getChildren("rateSupplement",ns);
								rateSupplement = new ArrayList<>();
								
									for(int c=0; c< rateSupplementList.size() ; c++){
										rateSupplementBean=new RateSupplementBean();
										Element rateSupplementEle = rateSupplementList.get(c);
										rateSupplementBean.setCode(rateSupplementEle.getAttributeValue("code"));
										rateSupplementBean.setName(rateSupplementEle.getAttributeValue("name"));
										rateSupplementBean.setFrom(rateSupplementEle.getAttributeValue("from"));
										rateSupplementBean.setTo(rateSupplementEle.getAttributeValue("to"));
										rateSupplementBean.setAmount(rateSupplementEle.getAttributeValue("amount"));
										rateSupplementBean.setNights(rateSupplementEle.getAttributeValue("nights"));
										rateSupplementBean.setPaxType(rateSupplementEle.getAttributeValue("paxType"));
										rateSupplementBean.setPaxNumber(rateSupplementEle.getAttributeValue("paxNumber"));
										rateSupplement.add(rateSupplementBean);
									}
									rateInfoBean.setRateSupplement(rateSupplement);
							}
							roomRateList.add(rateInfoBean);
					}
					roomCategoryBean.setRoomRatesInfo(roomRateList);
					roomCategoryList.add(roomCategoryBean);
			}
			
			// Stored even when no charge qualified, in which case the total is 0.0.
			hotelBookDetailsBean.setTotalCancellationAmt(totalCancellationAmt);
			hotel.setHotelRooms(roomCategoryList);
			
			hotel.setSupplierName(hotelEle.getChild("supplier", ns).getAttributeValue("name"));
			hotel.setVatNumber(hotelEle.getChild("supplier", ns).getAttributeValue("vatNumber"));
			hotelBookDetailsBean.setHotel(hotel);
			}
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		return hotelBookDetailsBean;
	}

	
	/**
	 * This method prepares the url to cancel a HotelBeds Hotel Booking 
	 * @param requestBean
	 * @return
	 */
	public String prepareHotelCancellationUrl(HotelCancelRequestBean requestBean){
		// The whole returned value is the booking reference, with no base address or encoding
		// added.
		return requestBean.getBookingReference();
	}
	
	
	/**
	 * Parses a cancellation response: header data, the booking and cancellation references, and a
	 * hotel with rooms, pax types and rates. Rooms, paxes, rates and supplier elements must all
	 * exist. The first missing one ends parsing through the catch, and the hotel stays unset.
	 */
	public HotelCancelResponseBean parseHotelCancellationResponse(String responseXML, HotelCancelResponseBean hotelCancelRespBean) {
		Hotel hotel=null;
		HotelRoomCategoryBean roomCategoryBean=null;
		HotelPaxes hotelPaxes=null;
		List<HotelPaxes> paxesList=null;
		List<HotelRoomCategoryBean> roomCategoryList=null;
		RoomRateInfoBean rateInfoBean=null;
		List<RoomRateInfoBean> roomRateList=null;
	
		try{
			Document document = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = document.getRootElement();
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			hotel = new Hotel();
			Element auditEle=rootEle.getChild("auditData", ns);
			hotelCancelRespBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			hotelCancelRespBean.setTimeStamp(auditEle.getAttributeValue("timestamp"));
			hotelCancelRespBean.setServerId(auditEle.getAttributeValue("serverId"));
			hotelCancelRespBean.setEnvironment(auditEle.getAttributeValue("environment"));
			hotelCancelRespBean.setInternal(auditEle.getAttributeValue("internal") );
			hotelCancelRespBean.setRelease(auditEle.getAttributeValue("release") );
			
			if(rootEle.getChild("error", ns)!=null){
				hotelCancelRespBean.setErrorCode(rootEle.getChild("error", ns).getChildText("code", ns));
				hotelCancelRespBean.setErrorMsg(rootEle.getChild("error", ns).getChildText("message", ns));
			}else{
			
			Element bookingEle = rootEle.getChild("booking",ns);
			hotelCancelRespBean.setBookingReference(bookingEle.getAttributeValue("reference"));
			hotelCancelRespBean.setCancellationReference(bookingEle.getAttributeValue("cancellationReference"));
			hotelCancelRespBean.setClientReference(bookingEle.getAttributeValue("clientReference"));
			hotelCancelRespBean.setCreationDate(bookingEle.getAttributeValue("creationDate"));
			hotelCancelRespBean.setStatus(bookingEle.getAttributeValue("status"));
			hotelCancelRespBean.setCurrencyCode(bookingEle.getAttributeValue("currency"));
			hotelCancelRespBean.setPendingAmount(bookingEle.getAttributeValue("pendingAmount"));
			hotelCancelRespBean.setTotalNet(bookingEle.getAttributeValue("totalNet"));
			hotelCancelRespBean.setCreationUser(bookingEle.getAttributeValue("creationUser"));
			hotelCancelRespBean.setCheckInDate(bookingEle.getAttributeValue("checkIn"));
			hotelCancelRespBean.setCheckOutdate(bookingEle.getAttributeValue("checkOut"));
			bookingEle.getChild("holder", ns).getAttributeValue("name");
			bookingEle.getChild("holder", ns).getAttributeValue("surname");

			
			Element hotelEle =bookingEle.getChild("hotel", ns);
			hotel.setHotelCode(hotelEle.getAttributeValue("code"));
			hotel.setHotelName(hotelEle.getAttributeValue("name"));
			hotel.setStarRatingCode(hotelEle.getAttributeValue("categoryCode"));
			hotel.setStarRatingName(hotelEle.getAttributeValue("categoryName"));
			hotel.setDestCode(hotelEle.getAttributeValue("destinationCode"));
			hotel.setDestName(hotelEle.getAttributeValue("destinationName"));
			hotel.setZoneCode(hotelEle.getAttributeValue("zoneCode"));
			hotel.setZoneName(hotelEle.getAttributeValue("zoneName"));
			hotel.setLatitude(hotelEle.getAttributeValue("latitude"));
			hotel.setLongitude(hotelEle.getAttributeValue("longitude"));
			hotel.setCurrencyCode(hotelEle.getAttributeValue("currency"));
			// The cancellation cost is copied only when the hotel element carries
			// cancellationAmount, so otherwise the bean keeps its default.
			if(hotelEle.getAttribute("cancellationAmount") != null) {
				hotelCancelRespBean.setBookingCancelCost(hotelEle.getAttributeValue("cancellationAmount"));
			}
			
			List<Element> roomList = hotelEle.getChild("rooms", ns).getChildren("room", ns);
			roomCategoryList=new ArrayList<>();
			for(int a =0; a < roomList.size(); a++){

				roomCategoryBean=new HotelRoomCategoryBean();
				Element roomEle=roomList.get(a);

				roomCategoryBean.setStatus(roomEle.getAttributeValue("status"));
				roomCategoryBean.setRoomCode(roomEle.getAttributeValue("code"));
				roomCategoryBean.setRoomName(roomEle.getAttributeValue("name"));
				List<Element> paxList = roomEle.getChild("paxes", ns).getChildren("pax", ns);
				paxesList=new ArrayList<>();

				for(int b=0; b< paxList.size() ; b++){
					hotelPaxes= new HotelPaxes();
					Element paxEle= paxList.get(b);
					// Only the pax type is kept here, with no age or surname.
					hotelPaxes.setType(paxEle.getAttributeValue("type"));
					paxesList.add(hotelPaxes);
				}
				roomCategoryBean.setPaxes(paxesList);

				List<Element> rateList = roomEle.getChild("rates", ns).getChildren("rate", ns);
				roomRateList=new ArrayList<>();

				for(int b=0; b< rateList.size() ; b++){
					rateInfoBean =  new RoomRateInfoBean();
					Element rateEle =rateList.get(b);

					rateInfoBean.setRateName(rateEle.getAttributeValue("rateName"));
					rateInfoBean.setPaymentType(rateEle.getAttributeValue("paymentType"));
					rateInfoBean.setPackaging(rateEle.getAttributeValue("packaging"));
					rateInfoBean.setBoardCode(rateEle.getAttributeValue("boardCode"));
					rateInfoBean.setBoardName(rateEle.getAttributeValue("boardName"));
					rateInfoBean.setRoom(rateEle.getAttributeValue("rooms"));
					// The rate comment is stored as received, with none of the re-decoding and
					// character replacement the booking parser applies.
					rateInfoBean.setRateComment(rateEle.getAttributeValue("rateComments"));
					rateInfoBean.setRateClass(rateEle.getAttributeValue("rateClass"));
					rateInfoBean.setNet(rateEle.getAttributeValue("net"));
					roomRateList.add(rateInfoBean);
					roomCategoryBean.setRoomRatesInfo(roomRateList);
				}
				roomCategoryList.add(roomCategoryBean);
			}
			hotel.setHotelRooms(roomCategoryList);
			hotel.setSupplierName(hotelEle.getChild("supplier", ns).getAttributeValue("name"));
			hotel.setVatNumber(hotelEle.getChild("supplier", ns).getAttributeValue("vatNumber"));
			hotelCancelRespBean.setHotel(hotel);

			}
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		return hotelCancelRespBean;
	}

	

	/**
	 * This Method Parses the HotelBeds Country List response
	 * @param responseXML
	 * @param hotelResBean
	 * @return
	 */
	public HotelCountryResponseBean parseHotelCountryListResponse(String responseXML,HotelCountryResponseBean hotelResBean){

		// Built fresh on each call, so the bean's country list is replaced, not extended.
		List<CountryDetails> countryDetailsList= null;
		CountryDetails countryDetails=null;
		try {
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			Document document = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = document.getRootElement();	
			
			Element countries = rootEle.getChild("countries",ns);
			// Takes every child element of countries, whatever its name. Each one must have a
			// description child, or the resulting NullPointerException sends control to the catch
			// and the list is not set.
			List<Element> countryList = countries.getChildren( );
			countryDetailsList= new ArrayList<>();
			
			for(int i=0; i< countryList.size(); i++){

				countryDetails =new CountryDetails();
				Element countryElement =  countryList.get(i);
				countryDetails.setCountryCode(countryElement.getAttributeValue("code"));
				countryDetails.setCountryName( countryElement.getChild("description",ns).getValue());
				countryDetailsList.add(countryDetails);
			}
			hotelResBean.setCountryDetailsList(countryDetailsList);

		} catch (Exception e) {
			CallLog.printStackTrace(1,e); 
			// Any failure, including a missing countries element or non-XML input, leaves the list
			// unset and puts this generic message on the bean.
			hotelResBean.setErrorMsg("Error in reponse parsing.");
		}
		return hotelResBean ;
	}
	
	/**
	 * This Method Parses the HotelBeds City List response
	 * @param responseXML
	 * @param hotelResBean
	 * @return
	 */
	public HotelCityResponseBean parseHotelCityListResponse(String responseXML,HotelCityResponseBean hotelResBean){

			CityDetails cityDetails=null;
			List<CityDetails> cityDetailsList= null;
		
			try {
				Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
				Document document = ParamMappingUtil.parseXML(responseXML);
				Element rootEle = document.getRootElement();	
				Element destinations = rootEle.getChild("destinations",ns);
				// Every child of destinations is read as a city. A missing destinations element
				// throws into the catch, which sets the generic parse error.
				List<Element> destinationList = destinations.getChildren( );

				cityDetailsList= new ArrayList<>();
				for(int i=0; i< destinationList.size(); i++){

					cityDetails = new CityDetails();

					Element destinationElement =  destinationList.get(i);
					// Code, country code and name are each optional. A destination missing all
					// three still adds an empty CityDetails to the list.
					if(destinationElement.getAttributeValue("code")!=null){
						cityDetails.setCityCode(destinationElement.getAttributeValue("code"));
					}
					if(destinationElement.getAttributeValue("countryCode")!=null){
						cityDetails.setCountryId(destinationElement.getAttributeValue("countryCode"));
					}
					if(destinationElement.getChildText("name",ns)!=null){
						cityDetails.setCityName(destinationElement.getChildText("name",ns));
					}
					cityDetailsList.add(cityDetails);
				}
				hotelResBean.setCityDetailsList(cityDetailsList);
			} catch (Exception e) {
				CallLog.printStackTrace(1,e); 
				hotelResBean.setErrorMsg("Error in reponse parsing.");
			}
		return hotelResBean ;
	}
	
	
	/**
	 * This Method prepares the URL to fetch the Hotel Information
	 * @param url
	 * @param hotelCode
	 * @return
	 */
	public String prepareHotelInformationRequest(String url,String hotelCode) {
		String completeUrl = null;
		StringBuilder hotelInfoReqXml=null;
		// Returns null unless both the base URL and the hotel code are non-empty. Otherwise the
		// code is appended directly to the base, so base/ plus 123 gives base/123 followed by the
		// fixed language query.
		if(url != null && !url.isEmpty() && hotelCode !=null && !hotelCode.isEmpty()){
			hotelInfoReqXml=new StringBuilder();
			hotelInfoReqXml.append(url);
			hotelInfoReqXml.append(hotelCode);
			hotelInfoReqXml.append("?language=ENG&useSecondaryLanguage=false");
			completeUrl = hotelInfoReqXml.toString();
		}
		return completeUrl ;
	}
	/**
	 * This Method Parses the HotelBeds HotelInformation response
	 * @param responseXML
	 * @param respBean
	 * @return
	 * @throws JDOMException 
	 */
	public HotelInformationResponseBean parseHotelInformationResponse(String responseXML,HotelInformationResponseBean respBean) throws JDOMException{
		
		List<HotelRoomCategoryBean> roomList = null;
		List<String> phoneList = null;
		HotelRoomCategoryBean roomBean = null;
		
		try{
			Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			Document document = ParamMappingUtil.parseXML(responseXML);
			Element rootEle = document.getRootElement();	
			// An error element sets code and message and returns before success is set, so success
			// keeps the bean's default.
			if(rootEle.getChild("error", ns)!=null){
				String errorCode=rootEle.getChild("error", ns).getChildText("code", ns);
				String errorMsg =rootEle.getChild("error", ns).getChildText("message", ns);
				respBean.setErrorCode(errorCode);
				respBean.setErrorMsg(errorMsg);
				CallLog.info(1,"****************HOTELBEDS Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
				return respBean;
			}
			
			String postalCode = "";
			String fax = "";
			Element hotelElem = rootEle.getChild("hotel", ns);
			// Address and addressString start from the same text and change in step. A postal code
			// is appended with a hyphen, so Main St 1 with 07001 gives Main St 1-07001. A missing
			// address with a postal code gives null-07001.
			String address = hotelElem.getChildText("address", ns);
			String addressString = hotelElem.getChildText("address", ns);
			if(hotelElem.getChildText("postalCode", ns) != null) {
				postalCode = hotelElem.getChildText("postalCode", ns);
			}
			if(postalCode != null && !postalCode.isEmpty()) {
				address = address + "-" + postalCode;
				addressString = addressString + "-" + postalCode;
			}
			// Success is set before phones and rooms are read, so a failure in those parts still
			// leaves it set.
			respBean.setSuccess(true);
			respBean.setHotelDescription(hotelElem.getChildText("description", ns));
			respBean.setAddress(address);
			respBean.setAddressString(addressString);
			respBean.setEmail(hotelElem.getChildText("email", ns));
			if(hotelElem.getChild("phones", ns) != null) {
				List<Element> phoneElemList = hotelElem.getChild("phones", ns).getChildren("phone", ns);
				if(phoneElemList != null && !phoneElemList.isEmpty()) {
					phoneList = new ArrayList<>();
					for(int i=0; i<phoneElemList.size(); i++) {
						Element phoneElem = phoneElemList.get(i);
						String phone = phoneElem.getChildText("phoneNumber", ns);
						String phoneType = phoneElem.getChildText("phoneType", ns);
						// Each phone must have a phoneType, or a NullPointerException ends
						// parsing. PHONEHOTEL numbers are all collected, only the last FAXNUMBER
						// is kept, and other types are ignored.
						if(phoneType.equals("PHONEHOTEL")) {
							phoneList.add(phone);
						}
						if(phoneType.equals("FAXNUMBER")) {
							fax = phoneElem.getChildText("phoneNumber", ns);
						}
					}
				}
			}
			// The phone list stays null when there is no phones element or it has no phone
			// children, while the fax defaults to an empty string.
			respBean.setPhoneList(phoneList);
			respBean.setFax(fax);
			
			if(hotelElem.getChild("rooms", ns) != null) {
				List<Element> roomElemList = hotelElem.getChild("rooms", ns).getChildren("room", ns);
				if(roomElemList != null && !roomElemList.isEmpty()) {
					roomList = new ArrayList<>();
					for(int i=0; i<roomElemList.size(); i++) {
						Element roomElem = roomElemList.get(i);
						roomBean = new HotelRoomCategoryBean();
						// Missing roomCode or description attributes become empty strings rather
						// than null.
						roomBean.setRoomCode(roomElem.getAttributeValue("roomCode") != null ? roomElem.getAttributeValue("roomCode") : "");
						roomBean.setRoomDescription(roomElem.getAttributeValue("description") != null ? roomElem.getAttributeValue("description") : "");
						if(roomElem.getChild("roomFacilities", ns) != null) {
							List<Element> roomFacilityElemList = roomElem.getChild("roomFacilities", ns).getChildren("roomFacility", ns);
							if(roomFacilityElemList != null && !roomFacilityElemList.isEmpty()) {
								List<HotelRoomsDetailsBean> hotelRoomsDetails = new ArrayList<HotelRoomsDetailsBean>();
								HotelRoomsDetailsBean roomDetailsBean = null;
								for(int j=0; j<roomFacilityElemList.size(); j++) {
									Element roomFacilityElem = roomFacilityElemList.get(j);
									roomDetailsBean = new HotelRoomsDetailsBean();
									roomDetailsBean.setAmenityCode(roomFacilityElem.getAttributeValue("facilityCode"));
									roomDetailsBean.setAmenityGroupCode(roomFacilityElem.getAttributeValue("facilityGroupCode"));
									roomDetailsBean.setDescription(roomFacilityElem.getChildText("description", ns));
									hotelRoomsDetails.add(roomDetailsBean);
								}
								roomBean.setHotelRoomsDetails(hotelRoomsDetails);
							}
						}
						roomList.add(roomBean);
					}
					respBean.setRoomList(roomList);
				}
			}
		}catch (Exception e) {
			// Errors are logged under channel 19 with the exception message, and the bean returns
			// with whatever fields were set before the failure.
			CallLog.printStackTrace(19, e);
			CallLog.error(19,"Exception in Hotel Info Parsing for HotelBeds::"+e.getMessage());
		}
		return respBean;
	}
	
	/**
	 * Parses an ISO-like timestamp and prints it in GMT. A value containing Z has a trailing Z
	 * replaced with +0000 and is read with the Z pattern, a value containing +0000 uses the Z
	 * pattern directly, and anything else uses XXX for offsets such as +01:00. The output pattern
	 * prints the GMT instant with offset +0000 and zone label GMT. A parse failure returns null,
	 * and a null input throws.
	 */
	public String getGmtDate(String dateStr){
		SimpleDateFormat sdf = null;
		Date date = null;
		String formattedDate = null;
		try{
			if(dateStr.contains("Z")){
				sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
				dateStr = dateStr.replaceAll("Z$", "+0000");
			}else if(dateStr.contains("+0000")){
				sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			}else{
				sdf= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
			}
			date = sdf.parse(dateStr);
			sdf= new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			
			if(date != null ){ 
				formattedDate = sdf.format(date);
			}			
		}catch(ParseException e){
			CallLog.printStackTrace(19, e);
		}
		return formattedDate;
	}
	/**
	 * No time zone is converted here. The part before T is reparsed from yyyy-MM-dd and printed as
	 * dd MMM,yyyy, and T plus the original time part is appended unchanged, so an offset such as
	 * +01:00 stays in the text. A null or empty input, or one without T, comes back as is, and a
	 * parse failure returns null.
	 */
	public String getGmtFormattedDate(String dateStr){
		SimpleDateFormat sdf = null;
		Date date = null;
		String formattedDate = null;
		try{
			if(dateStr != null && !dateStr.isEmpty() && dateStr.contains("T")){
				String dd = dateStr.split("T")[0];
				String timeStr = dateStr.split("T")[1];
				sdf= new SimpleDateFormat("yyyy-MM-dd");
				date = sdf.parse(dd);
				// Built without a Locale, so the month abbreviation follows the JVM default
				// locale.
				sdf= new SimpleDateFormat("dd MMM,yyyy");
				
				if(date != null ){ 
					formattedDate = sdf.format(date);
				}
				formattedDate = formattedDate+"T"+timeStr;
			}else {
				formattedDate = dateStr;
			}
		}catch(ParseException e){
			CallLog.printStackTrace(19, e);
		}
		return formattedDate;
	}
	
	/**
	 * This Method prepares the url to fetch the HotelBeds Rate Comments
	 * @param requestBean
	 * @return
	 */
	public String prepareRateCommentUrl(HotelRateCommentReqBean requestBean) {
		String url="";
		StringBuilder urlStr= new StringBuilder();
		try {
			String rateCommentId =requestBean.getRateCommentId();
			int from =requestBean.getFrom();
			int to = requestBean.getTo();
		
			// Builds a relative path with the parameters in this order: code, fields=all, date,
			// language=ENG, from, to, useSecondaryLanguage=false. The from and to integers come
			// from the request bean and are printed in decimal.
			StringBuilder urlString = urlStr.append("types/ratecommentdetails?code="+rateCommentId+"");
								urlStr = urlStr.append("&fields=all");
								urlStr = urlStr.append("&date="+requestBean.getChkInDate()+"");
								urlStr = urlStr.append("&language=ENG");
								urlStr = urlStr.append("&from="+from+"");
								urlStr = urlStr.append("&to="+to+"");
								urlStr = urlStr.append("&useSecondaryLanguage=false");
													
			url = URLEncoder.encode(urlString.toString(), "UTF-8");
			

		} catch (UnsupportedEncodingException e) {
			CallLog.printStackTrace(19, e);
		}
		
		// The returned text is the builder's content as built, not the URLEncoder result computed
		// above.
		return urlStr.toString();
	}
	
	/**
	 * Handles the same errorCode: marker text as the booking parser, mapping 504, 503 and a fixed
	 * list of other codes to messages. Otherwise it reads error elements, the root's date,
	 * incoming, code and hotel attributes, and one HotelRateCommentsBean per rateComment element.
	 * A missing rateComments element throws into the catch and leaves the list unset.
	 */
	public HotelRateCommentRespBean parseHotelRateCommentResponse(String responseXML,HotelRateCommentRespBean responseBean){
		
		try {
		if (responseXML.contains("errorCode:")) {
				// The code is the text after the first colon, so errorCode:503 gives 503 and the
				// message Service Temporarily Unavailable.
				String errorCode = responseXML.split(":")[1];
				String errorMsg ="";
				if(errorCode.equalsIgnoreCase("504")){
					errorMsg ="Timeout Error";		
				}else if(errorCode.equalsIgnoreCase("503")){
					errorMsg ="Service Temporarily Unavailable";
				}else if(errorCode.equalsIgnoreCase("400") 
						|| errorCode.equalsIgnoreCase("401")
						|| errorCode.equalsIgnoreCase("403") 
						|| errorCode.equalsIgnoreCase("404") 
						|| errorCode.equalsIgnoreCase("406") 
						|| errorCode.equalsIgnoreCase("415") 
						|| errorCode.equalsIgnoreCase("500") 
						|| errorCode.equalsIgnoreCase("502") 
						|| errorCode.equalsIgnoreCase("513") 
						|| errorCode.equalsIgnoreCase("596")) {
					errorMsg ="Communication Error. Please Try Again.";
				}
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMsg(errorMsg);
			return responseBean;
		}
		
		Namespace ns = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
		Document document = ParamMappingUtil.parseXML(responseXML);
		List<HotelRateCommentsBean> rateCommentsList = new ArrayList<HotelRateCommentsBean>();
		HotelRateCommentsBean rateCommentsBean = null;
		Element rootEle = document.getRootElement();	
		
		if(rootEle.getChild("error", ns)!=null){
			String errorCode=rootEle.getChild("error", ns).getChildText("code", ns);
			String errorMsg =rootEle.getChild("error", ns).getChildText("message", ns);
			responseBean.setErrorCode(errorCode);
			responseBean.setErrorMsg(errorMsg);
			CallLog.info(1,"****************HOTELBEDS Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
			return responseBean;
		}
		
		// These values come from attributes of the root element itself, not from a child element.
		responseBean.setChkInDate(rootEle.getAttributeValue("date"));
		responseBean.setIncoming(rootEle.getAttributeValue("incoming"));
		responseBean.setRateCodes(rootEle.getAttributeValue("code"));
		responseBean.setHotelCode(rootEle.getAttributeValue("hotel"));
		
		Element hotelRateComments = rootEle.getChild("rateComments", ns);
		List<Element> rateComment = hotelRateComments.getChildren("rateComment", ns);
		// Each comment keeps its start and end dates as strings and its description text, in
		// response order.
		for(int i=0; i<rateComment.size(); i++) {
			rateCommentsBean = new HotelRateCommentsBean();
			Element rateCommentEle= rateComment.get(i);
			rateCommentsBean.setDateEnd(rateCommentEle.getAttributeValue("dateEnd"));
			rateCommentsBean.setDateStart(rateCommentEle.getAttributeValue("dateStart"));
			rateCommentsBean.setDescription(rateCommentEle.getChildText("description", ns));
			rateCommentsList.add(rateCommentsBean);
		}
		responseBean.setRateCommentsList(rateCommentsList);
		
		}catch (Exception e) {
			CallLog.printStackTrace(19, e);
		}
		return responseBean;
	}

	/**
	 * Turns any value into text that can sit inside an XML attribute or element body.
	 * String.valueOf means a null argument becomes the four letters "null" rather than failing, so
	 * a missing field still yields well-formed XML. Example: a value of Tom & "Jo" comes out as
	 * Tom &amp; &quot;Jo&quot;.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		// The ampersand must be replaced like every other special character, each written once as
		// an entity, so an input of &lt; becomes &amp;lt; and reads back as the same literal text.
		for (char c : text.toCharArray()) {
			// Each of the five XML special characters is swapped for its predefined entity. Every
			// other character, including control characters, is copied unchanged.
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
}
