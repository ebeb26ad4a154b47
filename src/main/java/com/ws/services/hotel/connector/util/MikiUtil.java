/*
 * Builds SOAP 1.2 request documents for a hotel supplier's version 7.0 interface and maps its
 * responses onto the program's hotel beans, for search, booking, booking lookup, cancellation
 * cost, cancellation, modification cost, modification and static hotel data download. Each prepare
 * method appends tags by hand into a StringBuilder, starting with a requestAuditInfo block that
 * carries the agent code and password from the credentials map. Each parse method reads the text
 * with JDOM through ParamMappingUtil.parseXML and walks from Envelope to Body to the operation's
 * response element. It then keeps the first error's code and description when an errors element
 * exists, or copies the payload otherwise. The request and response methods catch exceptions, log
 * them through CallLog and still return their builder text or the bean passed in. The hotel data
 * download needs parseHotelDataResp to have filled the download reference that
 * prepareHotelDataDownloadReq sends.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.CancelPolicyInfoBean;
import com.ws.services.hotel.bean.CancelPolicyInfoListBean;
import com.ws.services.hotel.bean.GuestDetails;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelCostReqBean;
import com.ws.services.hotel.bean.HotelCancelCostRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelMealBean;
import com.ws.services.hotel.bean.HotelModifyBookingCostReqBean;
import com.ws.services.hotel.bean.HotelModifyBookingCostRespBean;
import com.ws.services.hotel.bean.HotelOfferBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.Items;
import com.ws.services.hotel.bean.RoomPreferencesBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Verifier;

/**
 * Holds no instance fields, so nothing carries over between calls except what lives in the
 * caller-owned beans passed in, such as the hotel code builder and the fare rule list of the
 * common search bean.
 */
public class MikiUtil {
	
	/**
	 * Element names inside a room option's per-date breakdown: dates holds date children, and each
	 * date may carry a mealBasis with includedMeals/includedMeal entries whose description text is
	 * read for amenities and inclusions.
	 */
	private static final String DATES = "dates";
	private static final String DATE = "date";
	private static final String MEAL_BASIS = "mealBasis";
	private static final String INCLUDED_MEALS = "includedMeals";
	private static final String INCLUDED_MEAL = "includedMeal";
	private static final String DESCRIPTION = "description";
	private static final String ALERTS = "alerts";
	private static final String ALERT = "alert";
	private static final String TITLE = "title";
	private static final String ALERT_DESC = "description";
	private static final String FROM_DATE = "fromDate";
	private static final String TO_DATE = "toDate";
	
	/**
	 * Builds the hotelSearchRequest envelope for one search from the request bean and the
	 * credentials map; destination, stay period and room occupancy are the parts that vary between
	 * calls.
	 */
	public String prepareMikiSearchListReq( Map<String, String> mikiCredentials,
			HotelSearchRequestBean requestBean) {

		StringBuilder 	searchHotelListRequestXML = null;
		String			reqXml				= null;
		try {

			searchHotelListRequestXML = new StringBuilder();
			String checkInDate = requestBean.getCheckInDate();
			// Converts the check-in value from the caller's day-first slash form into the
			// year-first dash form, and this converted local, not the bean's value, is what the
			// stayPeriod element receives.
			checkInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", checkInDate);

			searchHotelListRequestXML.append("<soap:Envelope "
					+ "xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			searchHotelListRequestXML.append("<soap:Header/>");
			searchHotelListRequestXML.append("<soap:Body>");
			searchHotelListRequestXML.append("<hotelSearchRequest versionNumber=\"7.0\">");
			searchHotelListRequestXML.append("<requestAuditInfo>");
			searchHotelListRequestXML.append("<agentCode>");
			searchHotelListRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			searchHotelListRequestXML.append("</agentCode>");
			searchHotelListRequestXML.append("<requestPassword>");
			searchHotelListRequestXML.append(mikiCredentials.get("mikiPassword"));
			searchHotelListRequestXML.append("</requestPassword>");
			searchHotelListRequestXML.append("<requestID>");
			searchHotelListRequestXML.append(requestBean.getRequestId());
			searchHotelListRequestXML.append("</requestID>");
			// The request timestamp is the current time in the JVM default time zone, with no
			// offset in the pattern; a local SimpleDateFormat is used, which avoids sharing that
			// non-thread-safe class across calls.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String currentFormatedDate = sdf.format(new Date());
			searchHotelListRequestXML.append("<requestDateTime>" + currentFormatedDate + "</requestDateTime>");
			searchHotelListRequestXML.append("</requestAuditInfo>");
			// Currency and pax nationality come from the request bean, while the language code
			// comes from the credentials map, so the language is fixed per credential set rather
			// than chosen per search.
			searchHotelListRequestXML.append("<hotelSearchCriteria "
					+ "currencyCode=\""+requestBean.getCurrencyCode()+"\" "
					+ "paxNationality=\""+requestBean.getPaxNationality()+"\" "
					+ "languageCode=\""+mikiCredentials.get("mikiLangCode")+"\">");
			searchHotelListRequestXML.append("<destination>");
			// A non-empty product code narrows the search to that single hotel through hotelRefs,
			// and the city fields are then not written at all; otherwise the destination is
			// expressed as city numbers.
			if (requestBean.getProductCode() != null && !requestBean.getProductCode().isEmpty()) {
				searchHotelListRequestXML.append("<hotelRefs>");
				searchHotelListRequestXML.append("<productCodes>");
				searchHotelListRequestXML.append("<productCode>" + requestBean.getProductCode() + "</productCode>");
				searchHotelListRequestXML.append("</productCodes>");
				searchHotelListRequestXML.append("</hotelRefs>");
			} else {
				searchHotelListRequestXML.append("<cityNumbers>");
				List<String> citiesList = requestBean.getMikCitiesList();
				// The multi-city list wins whenever it has entries, giving one cityNumber per
				// entry in list order; only when it is null or empty is the bean's single city
				// number written.
				if (citiesList != null && !citiesList.isEmpty()) {
					for (String obj : citiesList) {
						searchHotelListRequestXML.append("<cityNumber>" + obj + "</cityNumber>");
					}
				} else {
					searchHotelListRequestXML
							.append("<cityNumber>" + requestBean.getCityNumber() + "</cityNumber>");
				}

				searchHotelListRequestXML.append("</cityNumbers>");
			}
			searchHotelListRequestXML.append("</destination>");
			searchHotelListRequestXML.append("<stayPeriod>");
			searchHotelListRequestXML.append("<checkinDate>");
			searchHotelListRequestXML.append(checkInDate);
			searchHotelListRequestXML.append("</checkinDate>");
			searchHotelListRequestXML.append("<numberOfNights>");
			searchHotelListRequestXML.append(requestBean.getDuration());
			searchHotelListRequestXML.append("</numberOfNights>");
			searchHotelListRequestXML.append("</stayPeriod>");

			 List<RoomRequestBean> roomReqBeanList = requestBean.getRoomList();
			searchHotelListRequestXML.append("<rooms>");
			if (roomReqBeanList != null && !roomReqBeanList.isEmpty()) {
				// Room numbers are 1-based positions in the request room list, so the first room
				// is 1. parseSearchListResponse depends on this when it maps each returned
				// roomNumber back to the request room at that position to learn its adults and
				// children.
				int i=0;
				for (RoomRequestBean roomBean : roomReqBeanList ) {
					
					searchHotelListRequestXML.append("<room>");
					searchHotelListRequestXML.append("<roomNo>");
					searchHotelListRequestXML.append(i+1);
					searchHotelListRequestXML.append("</roomNo>");
					searchHotelListRequestXML.append("<guests>");
					List<String> guestList = roomBean.getGuestType();
					if (guestList != null && !guestList.isEmpty()) {
						for (int j = 0; j < guestList.size(); j++) {
							searchHotelListRequestXML.append("<guest>");
							// A guest entry may carry an age after a hyphen: CHD-7 splits into
							// type CHD and age 7, while an entry with no hyphen, such as ADT,
							// writes only the type element. Anything after a second hyphen is
							// dropped, since only parts 0 and 1 are used.
							if (guestList.get(j).contains("-")) {
								String[] spliGuestType = guestList.get(j).split("-");
								searchHotelListRequestXML.append("<type>");
								searchHotelListRequestXML.append(spliGuestType[0]);
								searchHotelListRequestXML.append("</type>");
								searchHotelListRequestXML.append("<age>");
								searchHotelListRequestXML.append(spliGuestType[1]);
								searchHotelListRequestXML.append("</age>");
							}else{
								searchHotelListRequestXML.append("<type>");
								searchHotelListRequestXML.append(guestList.get(j));
								searchHotelListRequestXML.append("</type>");
							}
							searchHotelListRequestXML.append("</guest>");
						
						}
					
					}
					searchHotelListRequestXML.append("</guests>");
					searchHotelListRequestXML.append("</room>");
					i++;
				}
				
			}
			searchHotelListRequestXML.append("</rooms>");

			searchHotelListRequestXML.append("<priceCriteria>");
			// Daily prices are requested so that each returned room option carries the dates/date
			// breakdown parseSearchListResponse reads for the service date, daily price and meals;
			// the best-price indicator is sent as false.
			searchHotelListRequestXML.append("<returnBestPriceIndicator>false</returnBestPriceIndicator>");
			searchHotelListRequestXML.append("</priceCriteria>");
			searchHotelListRequestXML.append("<resultDetails>");
			searchHotelListRequestXML.append("<returnDailyPrices>true</returnDailyPrices>");
			searchHotelListRequestXML.append("</resultDetails>");
			searchHotelListRequestXML.append("</hotelSearchCriteria>");
			searchHotelListRequestXML.append("</hotelSearchRequest>");
			searchHotelListRequestXML.append("</soap:Body>");
			searchHotelListRequestXML.append("</soap:Envelope>");

			// reqXml is assigned only here, after the last closing tag, so an exception anywhere
			// above makes the method return null rather than a truncated document; callers must
			// handle null.
			reqXml = searchHotelListRequestXML.toString();
	
		} catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return reqXml;
	}
	
	/**
	 * Reads one search response and appends one fare-rule bean per usable hotel to
	 * hotelCommonRespBean, which the caller owns and may pass through several calls; hotel codes
	 * and currency failures accumulate in it as well. The search request supplies the room list
	 * used to filter hotels and to map returned room numbers to occupancy. The same bean that came
	 * in is returned on every path.
	 */
	public HotelCommonSearchRespBean parseSearchListResponse(String searchResponseXml,HotelCommonSearchRespBean hotelCommonRespBean,
			HotelSearchRequestBean searchReqBean)throws JDOMException{
		
		HotelSearchResponseBean		responseBean		= null;
		List<HotelSearchResponseBean> hotelSearchList 	= null;
		HotelsFareRuleRespBean		hotel				= null;
		List<HotelsFareRuleRespBean>	hotelList		= null;
		HotelRoomCategoryBean 		roomBean			= null;
		List<HotelRoomCategoryBean> roomList 			= null;
		CancelPolicyInfoBean 		cancelPolicyBean	= null;
		List<CancelPolicyInfoBean> 	cancelPolicy		= null;
		List<String>				roomOptions			= null;
		List<String>				roomvalue			= null;
		List<String>				roomvalueId			= null;
		List<String>				roomNumbers			= null;
		List<HotelOfferBean> 		hotelOfferList		= null;
		HotelOfferBean				offerBean			= null;
		
		try{
			
			responseBean = new HotelSearchResponseBean();
			// A transport-level failure is handed in as plain text containing errorCode rather
			// than XML; the piece between the first and second colon is kept as the code. Nothing
			// is added to hotelCommonRespBean in this case: the bean holding the code and message
			// is only logged, so the caller gets its bean back unchanged.
			if(searchResponseXml.contains("errorCode")){
				String errorCode = searchResponseXml.split(":")[1];
				responseBean.setErrorCode(errorCode);
				responseBean.setErrorMsg("Forbidden: You don't have permission to access [directory] on this server");
				CallLog.info(1, "****************MIKI Error Code::"+responseBean.getErrorCode()+" || Error Msg::"+responseBean.getErrorMsg()+" *************");
				return hotelCommonRespBean;
			}else{
				
				hotelSearchList = new ArrayList<HotelSearchResponseBean>();
				
				Document	document   = ParamMappingUtil.parseXML(searchResponseXml);
				Element		rootEle    = document.getRootElement();
				// The SOAP Body is looked up in the root element's namespace, while
				// hotelSearchResponse and every element below it are looked up by name with no
				// namespace, so the payload elements must be unqualified for these lookups to find
				// them.
				Element		subEle	   = rootEle.getChild("Body", rootEle.getNamespace());
				Element		hotelSearchEle = subEle.getChild("hotelSearchResponse");
				// Supplier-reported errors: only the first error element is read. Its code and
				// description go into a response bean that is added to the common search list, so
				// this case shows up in that list while the fare rule list gets no new entries.
				if (hotelSearchEle.getChild("errors") != null) {
					String errorCode = hotelSearchEle.getChild("errors").getChild("error").getChildText("code");
					String errorMsg = hotelSearchEle.getChild("errors").getChild("error").getChildText("description");
					responseBean.setErrorCode(errorCode);
					responseBean.setErrorMsg(errorMsg);
					hotelCommonRespBean.getCommonSearchResp().add(responseBean);
					hotelSearchEle.getChild("errors").getChild("error").getChildText("Solution");
					CallLog.info(1, "****************MIKI Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
					return hotelCommonRespBean;
				}else{
				
					// Audit and availability figures are copied onto the shared bean before any
					// hotel is examined, so they are present even when every hotel is filtered out
					// later.
					Element		responseAuditEle = hotelSearchEle.getChild("responseAuditInfo");
					hotelCommonRespBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
					hotelCommonRespBean.setResponseId(responseAuditEle.getChildText("responseID"));
					hotelCommonRespBean.setRequestDateTime(responseAuditEle.getChildText("responseDateTime"));
					hotelCommonRespBean.setTransactionId(responseAuditEle.getChildText("transactionID"));
					
					Element	availabilityEle     = hotelSearchEle.getChild("availabilitySummary");
					hotelCommonRespBean.setTotalAvailable(availabilityEle.getChildText("totalAvailable"));
					hotelCommonRespBean.setTotalOnRequest(availabilityEle.getChildText("totalOnRequest"));
					
					responseBean.setServiceProvider("MIKI");
					
					StringBuilder	alertBuilder = null;
					
					// Hotels are processed in response order; a hotel yields a result only after
					// it passes the option-count check, the currency check and the per-room
					// occupancy match further down.
					List<Element> hotelListElem = hotelSearchEle.getChild("hotels").getChildren("hotel");
					if(hotelListElem != null && !hotelListElem.isEmpty()){
						hotelList = new ArrayList<HotelsFareRuleRespBean>();
						//Preparing the Response
						
						for(int i=0; i< hotelListElem.size(); i++){
							
							Element		 hotelEle = hotelListElem.get(i);
							
							// checking the roomoptions
							List<Element>  roomOptionList = hotelEle.getChild("roomOptions").getChildren("roomOption");
							
							// A hotel needs at least as many room options as rooms requested,
							// otherwise it cannot supply one option per room: with 3 rooms
							// requested, a hotel returning 2 options is skipped without touching
							// the shared bean.
							if(roomOptionList != null && !roomOptionList.isEmpty() && roomOptionList.size() >= searchReqBean.getRoomList().size()){
								hotel = new HotelsFareRuleRespBean();
								double totalRoomFare = 0;
								List<Double> minPriceList = new ArrayList<>();
								hotel.setDestinationCountry(searchReqBean.getCountryName());
								hotel.setDestinationCity(searchReqBean.getCityName());
								hotel.setBookingStartDate(searchReqBean.getCheckInDate());
								hotel.setBookingEndDate(searchReqBean.getCheckOutDate());
								hotel.setNationality(searchReqBean.getGuestNationality());
								hotel.setNoOfPax(searchReqBean.getTotalPax());
								hotel.setNoOfRooms(searchReqBean.getNoOfRooms());
								hotel.setDuration(searchReqBean.getDuration());
								
								String hotelCode = hotelEle.getChildText("productCode");
								hotel.setHotelCode(hotelCode);
								
								// Every hotel that passes the option-count check adds its product
								// code to the shared comma-separated list, even if it is later
								// dropped for lack of matching rooms. The first code goes in
								// without a comma: H1 then H2 gives H1,H2, and codes left by
								// earlier calls on the same bean stay in front.
								if(hotelCode != null && hotelCommonRespBean != null && hotelCommonRespBean.getHotelCodes().length() > 0){
									hotelCommonRespBean.getHotelCodes().append(",");
									hotelCommonRespBean.getHotelCodes().append(hotelCode);
								}else{
									hotelCommonRespBean.getHotelCodes().append(hotelCode);
								}
								
								// The hotel's currency must equal the configured supplier
								// currency, ignoring case. On a mismatch a marker built from the
								// supplier prefix, the expected currency and the received one is
								// recorded, and break leaves the hotel loop, so no later hotel in
								// this response is examined; hotels already accepted stay in
								// hotelList.
								if(!searchReqBean.getMikCurCode().equalsIgnoreCase(hotelEle.getChildText("currencyCode"))){
									String currStr = "MIK_"+searchReqBean.getMikCurCode()+"_"+hotelEle.getChildText("currencyCode");
									hotelCommonRespBean.getSuppCurrencyFail().add(currStr);
									break;
								
								
								}
								
								hotel.setCurrencyCode(hotelEle.getChildText("currencyCode"));
								responseBean.setCurrencyCode(hotelEle.getChildText("currencyCode"));
								
								// Alerts are flattened into one string in which each alert
								// contributes title__description__fromDate__toDate followed by
								// ###, so two alerts give a__b__c__d###e__f__g__h###. After
								// HotelUtil.replaceSpclChars that text becomes the hotel
								// description, or empty text when there are no alerts or the
								// cleaned result is empty.
								alertBuilder = new StringBuilder("");
								//Setting the Hotel alerts
								if(hotelEle.getChild("alerts") != null && hotelEle.getChild("alerts").getChildren("alert") != null 
										&& !hotelEle.getChild("alerts").getChildren("alert").isEmpty()){
									
									List<Element> alertElemList = hotelEle.getChild("alerts").getChildren("alert");
									for(Element alertElem:alertElemList){
										alertBuilder.append(alertElem.getChildText("title")+"__"+alertElem.getChildText("description")+"__"+alertElem.getChildText("fromDate")+"__"+alertElem.getChildText("toDate")+"###");
									}
								}
								
								if(HotelUtil.replaceSpclChars(alertBuilder.toString()) != null && !HotelUtil.replaceSpclChars(alertBuilder.toString()).isEmpty()){
									hotel.setHotelDesc(HotelUtil.replaceSpclChars(alertBuilder.toString()));
								}else{
									hotel.setHotelDesc("");
								}
								
								// inclusions and offers are created once per hotel and shared by
								// all its room options, so meal descriptions gathered from each
								// option pile up in one list, while offer texts merge into one set
								// with duplicates removed.
								roomList = new ArrayList<HotelRoomCategoryBean>();
								List<String> inclusions = new ArrayList<String>();
								
								String roomOption = "";
								Set<String> offers = new HashSet<>();
								for(int j=0;j<roomOptionList.size();j++){
									
									// These collections are fresh for each room option;
									// roomOptions gathers the option-level meal descriptions that
									// later decide the hotel's BREAKFAST flag.
									roomOptions = new ArrayList<String>(); 
									
									roomBean = new HotelRoomCategoryBean();
									cancelPolicyBean = new CancelPolicyInfoBean();
									cancelPolicy = new ArrayList<CancelPolicyInfoBean>();
									
									Element roomOptionEle = roomOptionList.get(j);
									roomBean.setAllowModification(roomOptionEle.getAttributeValue("allowModifications"));
									roomBean.setRoomCode(roomOptionEle.getAttributeValue("roomTypeCode"));
									roomBean.setRateIdentifier(roomOptionEle.getChildText("rateIdentifier"));
									roomBean.setRoomDescription(roomOptionEle.getChildText("roomDescription"));
									roomBean.setRoomName(roomOptionEle.getChildText("roomDescription"));
									roomBean.setRoomType(roomOptionEle.getChildText("roomDescription"));
									roomBean.setPriceType(roomOptionEle.getChild("roomTotalPrice").getAttributeValue("priceType"));
									roomBean.setPrice(roomOptionEle.getChild("roomTotalPrice").getChildText("price"));
									roomBean.setTotal(roomOptionEle.getChild("roomTotalPrice").getChildText("price"));
									// The total price text must parse as a double; a non-numeric
									// value throws NumberFormatException, which ends processing of
									// the whole response at the outer catch. The same figure feeds
									// the price, total and surcharge-inclusive fields that the
									// sort and the fare sum below rely on.
									roomBean.setPerRoomTotalWithSurcharges(Double.parseDouble(roomOptionEle.getChild("roomTotalPrice").getChildText("price")));
									minPriceList.add(Double.parseDouble(roomOptionEle.getChild("roomTotalPrice").getChildText("price")));									
									roomBean.setStatus(roomOptionEle.getChildText("availabilityStatus"));
									//Setting for dates element
									Element dateEle = roomOptionEle.getChild(DATES).getChild(DATE);
									
									roomBean.setServiceDate(dateEle.getAttributeValue("serviceDate"));
									roomBean.setDailyAvailabilityStatus(dateEle.getChildText("dailyAvailabilityStatus"));
									dateEle.getChild("dailyPrice").getAttributeValue("priceType");
									roomBean.setDailyPrice(dateEle.getChild("dailyPrice").getChildText("price"));
									
									// Every included meal of every date becomes an HTML paragraph
									// in the amenities string, in date order, so a three-date stay
									// with breakfast each day gives three identical paragraph
									// entries. The string is set only when at least one date
									// element exists.
									if(roomOptionEle.getChild("dates") != null)
									{
										List<Element> dateEleList = roomOptionEle.getChild("dates").getChildren("date");
										if(dateEleList != null && !dateEleList.isEmpty())
										{
											StringBuilder builder = new StringBuilder();
											for (Element dateElems : dateEleList) 
											{
												if(dateElems.getChild(MEAL_BASIS)!=null && dateElems.getChild(MEAL_BASIS).getChild(INCLUDED_MEALS)!=null)
												{
													List<Element> includedMealList = dateElems.getChild(MEAL_BASIS).getChild(INCLUDED_MEALS).getChildren(INCLUDED_MEAL);
													if(includedMealList!= null && !includedMealList.isEmpty())
													{
														for (Element mealElems : includedMealList) 
														{
															builder.append("<p>"+mealElems.getChildText(DESCRIPTION)+ "</p>");
														}
													}
												}
											}
											roomBean.setRoomAmenitiesStr(builder.toString());
										}
									}
									
									// Hotel-level inclusions come from the first date's meal
									// basis, and only when it has a mealBasisCode attribute; each
									// time, the hotel's inclusions are set to the shared list,
									// which by then also holds entries added while reading earlier
									// options.
									if(dateEle.getChild(MEAL_BASIS) != null){
										Element mealBasicEle = dateEle.getChild(MEAL_BASIS);
										if(mealBasicEle.getAttributeValue("mealBasisCode")!= null && mealBasicEle.getChild(INCLUDED_MEALS)!=null){
											List<Element> includedMealEle = mealBasicEle.getChild(INCLUDED_MEALS).getChildren(INCLUDED_MEAL);
												if(includedMealEle != null && !includedMealEle.isEmpty()){
													for(int mealIdx=0;mealIdx<includedMealEle.size();mealIdx++){
														Element mealEle = includedMealEle.get(mealIdx);
														inclusions.add(mealEle.getChildText(DESCRIPTION));
													}
													hotel.setInclusions(inclusions);
												}
										}
									}
									
									// Only the first cancellationPolicy is turned into text,
									// giving at most one list entry such as ' From Date = <GMT
									// date> Cancellation Charge (In percentage) = 50% '.
									// appliesFrom passes through getGmtDate, and a
									// cancellationCharge child is expected whenever a policy
									// exists. The refundable flag goes into a per-option
									// CancelPolicyInfoBean.
									if(roomOptionEle.getChild("cancellationPolicies")!= null){
										StringBuilder cancelPolicyStr = new StringBuilder();
										List<String> allCancellationPolicy = new ArrayList<String>();
										cancelPolicyBean.setRefundalble(roomOptionEle.getChild("cancellationPolicies").getAttributeValue("refundable"));
										if(roomOptionEle.getChild("cancellationPolicies").getChild("cancellationPolicy") != null){
											Element cancellationEle = roomOptionEle.getChild("cancellationPolicies").getChild("cancellationPolicy");
											if(cancellationEle.getChildText("appliesFrom") != null){
												cancelPolicyStr.append(" From Date = "+getGmtDate(cancellationEle.getChildText("appliesFrom")));
											}
											if(cancellationEle.getChildText("fullStay") != null){
												cancellationEle.getChildText("fullStay");
											}
											if(cancellationEle.getChild("cancellationCharge").getChildText("percentage") != null){
												cancelPolicyStr.append(" Cancellation Charge (In percentage) = "+cancellationEle.getChild("cancellationCharge").getChildText("percentage")+"% ");
											}
											allCancellationPolicy.add(cancelPolicyStr.toString());
										}
										roomBean.setAllCancellationPolicy(allCancellationPolicy);
									}
									// Offers are read only when offersPresent equals true,
									// ignoring case; a specialOffers element without that
									// attribute throws. Each offer's value text becomes both an
									// offer bean description on the room and an entry in the
									// hotel's shared offer set, and the id attribute is copied
									// only when present.
									if(roomOptionEle.getChild("specialOffers") != null){
										Element specialOfferEle = roomOptionEle.getChild("specialOffers");
										roomBean.setOfferPresent(specialOfferEle.getAttributeValue("offersPresent"));
										if(specialOfferEle.getAttributeValue("offersPresent").equalsIgnoreCase("true")){
											hotelOfferList = new ArrayList<HotelOfferBean>();
											List<Element> offerList = specialOfferEle.getChildren("offer");
											for(int x=0;x<offerList.size();x++){
												offerBean = new HotelOfferBean();
												Element offerEle = offerList.get(x);
												offerBean.setDescription(offerEle.getChildText("value"));
												offers.add(offerEle.getChildText("value"));
												if(offerEle.getChild("value").getAttributeValue("id")!= null){
													offerBean.setOfferId(offerEle.getChild("value").getAttributeValue("id"));
												}
												hotelOfferList.add(offerBean);
											}
											hotel.setOffers(offers);
											roomBean.setHotelOfferBean(hotelOfferList);
										}
									}
									// From the first roomRestriction, typeId becomes the room type
									// id, and each value child adds its text and its id attribute
									// at the same index of two parallel lists, so roomValue.get(i)
									// pairs with roomValueId.get(i).
									Element roomRestrict = roomOptionEle.getChild("roomRestrictions");
									if(roomRestrict!= null){
										roomBean.setRoomTypeId(roomRestrict.getChild("roomRestriction").getAttributeValue("typeId"));
										List<Element> roomValueList = roomOptionEle.getChild("roomRestrictions").getChild("roomRestriction").getChildren("value");
										if(roomValueList !=null && !roomValueList.isEmpty())
										{
											roomvalue = new ArrayList<>();
											roomvalueId = new ArrayList<>();
											for(int valueIdx=0; valueIdx<roomValueList.size(); valueIdx++)
											{
												Element roomValueEle = roomValueList.get(valueIdx);
												roomvalue.add(roomValueEle.getText());
												roomvalueId.add(roomValueEle.getAttributeValue("id"));
											}
											
											roomBean.setRoomValue(roomvalue);
											roomBean.setRoomValueId(roomvalueId);
										}
									}
									
									// Meal descriptions from the option-level mealBasis fill
									// roomOptions; the summing loop further down scans these texts
									// for Breakfast or All Inclusive to set the hotel's meal
									// option.
									if(roomOptionEle.getChild(MEAL_BASIS) != null)
									{
										roomOptionEle.getChild(MEAL_BASIS).getAttributeValue("mealBasisCode");
										roomOptionEle.getChild(MEAL_BASIS).getAttributeValue("multipleMealBasis");
										if(roomOptionEle.getChild(MEAL_BASIS).getChild(INCLUDED_MEALS)!= null)
										{
											List<Element> roomIncludedMealList = roomOptionEle.getChild(MEAL_BASIS).getChild(INCLUDED_MEALS).getChildren(INCLUDED_MEAL);
											if(roomIncludedMealList != null && !roomIncludedMealList.equals(""))
											{
												for(int mealIdx=0;mealIdx<roomIncludedMealList.size();mealIdx++)
												{
													Element mealEle = roomIncludedMealList.get(mealIdx);
													mealEle.getChildText("mealType");
													mealEle.getChildText(DESCRIPTION);
													roomOptions.add(mealEle.getChildText(DESCRIPTION));
												}
											}
										}
									}
									// Works out the occupancy this option covers. Each returned
									// roomNumber is matched to the request room at the same
									// 1-based position, and that room's adults and children are
									// recorded, blank values as 0; the maxima become maxAdult and
									// maxChildren. Example: an option for rooms 1 and 2, where
									// room 1 has 2 adults and 0 children and room 2 has 1 adult
									// and 1 child, gets maxAdult 2 and maxChildren 1. A roomNumber
									// matching no position adds nothing.
									List<Integer> adultsList = new ArrayList<Integer>();
									List<Integer> childrenList = new ArrayList<Integer>();
									List<Element> roomNumberList = roomOptionEle.getChild("roomNumbers").getChildren("roomNumber");
									if(roomNumberList != null && !roomNumberList.isEmpty()){
										roomNumbers = new ArrayList<String>();
										for(int roomNoIdx=0;roomNoIdx<roomNumberList.size();roomNoIdx++){
											Element roomNoEle = roomNumberList.get(roomNoIdx);
											roomNumbers.add(roomNoEle.getText());
											List<RoomRequestBean> hotelRoomsList = searchReqBean.getRoomList();
											if(hotelRoomsList != null && !hotelRoomsList.isEmpty()){
												int roomCount = 0;
												for(RoomRequestBean roomBeanObj: hotelRoomsList){
													if((roomCount+1) == Integer.parseInt(roomNoEle.getText())){
														if(roomBeanObj.getAdults() != null && !roomBeanObj.getAdults().isEmpty()){
															adultsList.add(Integer.parseInt(roomBeanObj.getAdults()));
														}else{
															adultsList.add(0);
														}
														
														if(roomBeanObj.getChildren() != null && !roomBeanObj.getChildren().isEmpty()){
															childrenList.add(Integer.parseInt(roomBeanObj.getChildren()));
														}else{
															childrenList.add(0);
														}
														
													}
													roomCount++;
													
												}
											}
										}
										roomBean.setRoomNumbers(roomNumbers);
									}
									// With no usable roomNumbers both lists stay empty, maxAdult
									// and maxChildren stay unset, and the option cannot match any
									// requested room in the occupancy filter below.
									if (adultsList != null && !adultsList.isEmpty()) {
										roomBean.setMaxAdult(String.valueOf(Collections.max(adultsList)));
									}
									if (childrenList != null && !childrenList.isEmpty()) {
										roomBean.setMaxChildren(String.valueOf(Collections.max(childrenList)));
									}
									roomBean.setRoomOptions(roomOptions);
									roomList.add(roomBean);
									cancelPolicy.add(cancelPolicyBean);
								}
								// Supplier name and short code mark where the result came from.
								// The hotel keeps the full option list in response order; the
								// sorted copy made next and the occupancy filter produce the
								// separate per-room selection.
								hotel.setSupplier("MIKI");
								hotel.setSupplierCode("MIK");
								hotel.setRoomList(roomList);
								if(hotelEle.getChild("hotelInfo") != null){
									hotel.setHotelName(hotelEle.getChild("hotelInfo").getChildText("hotelName"));
									hotel.setStarRatingCode(hotelEle.getChild("hotelInfo").getChildText("starRating"));
								}
								
								
								
								/*Filter 1*/
								roomList=roomList.stream()
						  		 .sorted(Comparator.comparingDouble(obj->Double.parseDouble(obj.getTotal()))).collect(Collectors.toList());
								/*End filter 1*/
								
								/*Filter 2*/
								List<HotelRoomCategoryBean> subList = new ArrayList<>();
								// roomList has just been replaced by a copy sorted by ascending
								// total price. For each requested room, in request order, the
								// cheapest option whose maxAdult and maxChildren equal that room's
								// adults and children strings is added to subList, unless an
								// option with the same rateIdentifier, ignoring case, is already
								// there; the search then moves to the next option. Example: two
								// rooms of 2 adults with options 100/R1, 120/R1 and 150/R2 pick
								// 100/R1, then 150/R2. Comparison is on text, so 2 and 02 differ.
								if(searchReqBean.getRoomList()!= null && !searchReqBean.getRoomList().isEmpty() && roomList!= null && !roomList.isEmpty()){
									
									for(RoomRequestBean obj:searchReqBean.getRoomList()){
										for(HotelRoomCategoryBean objInner: roomList){
											
											if(obj.getAdults().equals(objInner.getMaxAdult()) && obj.getChildren().equals(objInner.getMaxChildren())){
												
												if(subList != null && !subList.isEmpty()){
													
													List<HotelRoomCategoryBean> filteredRoomList = subList.stream()
											  		 .filter(objT->objT.getRateIdentifier().equalsIgnoreCase(objInner.getRateIdentifier())).collect(Collectors.toList());
													if(filteredRoomList != null && !filteredRoomList.isEmpty()){
														
													}else{
														subList.add(objInner);
														break;
													}
												}else{
													subList.add(objInner);
													break;
												}
												
												
											}
											
										}
									}
									
																
								}
								
								/*End Filter 2*/
								
								if(subList != null && !subList.isEmpty()){
									// Sums the chosen options' totals into the supplier price, and
									// sets the meal option to BREAKFAST when any chosen option
									// lists a meal containing Breakfast or All Inclusive, matched
									// case-sensitively; otherwise it stays empty text.
									for(HotelRoomCategoryBean roomObj:subList){
										totalRoomFare += Double.parseDouble(roomObj.getTotal());
										if(roomObj.getRoomOptions() != null){
											List<String> optionArray = roomObj.getRoomOptions();
											
											for(String optStr:optionArray){
												if(optStr != null && !optStr.isEmpty() && (optStr.contains("Breakfast") || optStr.contains("All Inclusive"))){
													roomOption = "BREAKFAST";
												}
											}
										}
									}
								}
								hotel.setHotelListRoomDetails(subList);
								hotel.setCredentialId(hotelCommonRespBean.getCredentialId());
								hotel.setHotelOption(roomOption);
								hotel.setSupplierCurrency(searchReqBean.getMikCurCode());
								hotel.setAgencyCurrency(searchReqBean.getAgencyCurrCode());
								hotel.setCurrConvertRate(searchReqBean.getMikCurrConRate());
								// The currency code set earlier from the response is replaced by
								// the agency currency, matching fareFromTo, which is the supplier
								// total times the configured rate: a total of 200 at rate 1.5
								// gives 300. supplierPrice keeps the unconverted sum in supplier
								// currency.
								hotel.setCurrencyCode(searchReqBean.getAgencyCurrCode());
								hotel.setSupplierPrice(totalRoomFare);
								hotel.setFareFromTo(totalRoomFare*searchReqBean.getMikCurrConRate());
								// A hotel is kept only when each requested room got its own
								// option; with 3 rooms requested and 2 matched, the hotel is
								// dropped even though its code is already in the shared code list.
								if(subList != null && !subList.isEmpty() && subList.size() == searchReqBean.getRoomList().size()){
									hotelList.add(hotel);
								}
								
							}
						}
						
						// The stay period is read from the hotels element once per response, after
						// the loop, and only when at least one hotel element was present; it fills
						// the local response bean, which goes into a local list rather than into
						// the shared bean.
						if(hotelSearchEle.getChild("hotels").getChild("stayPeriod").getChildText("checkinDate") != null){
							responseBean.setCheckInDate(hotelSearchEle.getChild("hotels").getChild("stayPeriod").getChildText("checkinDate"));
						}
						if(hotelSearchEle.getChild("hotels").getChild("stayPeriod").getChildText("checkoutDate") != null){
							responseBean.setCheckOutDate(hotelSearchEle.getChild("hotels").getChild("stayPeriod").getChildText("checkoutDate"));
						}
						
						responseBean.setNumberOfNights(hotelSearchEle.getChild("hotels").getChild("stayPeriod").getChildText("numberOfNights"));
						hotelSearchList.add(responseBean);
						// Accepted hotels are appended to the shared fare rule list after any
						// entries left there by earlier calls.
						if(!hotelList.isEmpty()){
							hotelCommonRespBean.getFareRuleRespList().addAll(hotelList);
						}
						CallLog.info(1, "****************MIKI JSON prepared*************");
					}
				}
			}
			
			
		}catch(Exception e){
			// Any failure, such as a missing element or an unparsable number, is logged and the
			// shared bean is returned holding whatever was already appended; a hotel being built
			// when the failure happens is not added.
			CallLog.printStackTrace(1, e);
		}
		return hotelCommonRespBean;
	}
	
	
	/**
	 * Builds the hotelBookingRequest for a single item. Free-text values such as the client
	 * reference, names, rate identifier, room codes, ages and remarks go through escapeXml, while
	 * currency, nationality, product code, stay values and prices are appended as given. On an
	 * exception the text built so far is still returned, so the result can be an unfinished
	 * document.
	 */
	public String prepareMikiHotelBookingRequest( Map<String, String> mikiCredentials,
			HotelBookRequestBean requestBean) {

		StringBuilder 	searchHotelListRequestXML = null;
		List<GuestDetails> roomsGuestList = null;
		List<RoomRequestBean>	roomsList			=	null;
		try {

			searchHotelListRequestXML = new StringBuilder();
			String checkInDate = requestBean.getCheckInDate();
			checkInDate = DateFormatUtil.changeDateFormat("yyyy-mm-dd", "dd/mm/yyyy", checkInDate);
			searchHotelListRequestXML.append("<soap:Envelope "
					+ "xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			searchHotelListRequestXML.append("<soap:Header/>");
			searchHotelListRequestXML.append("<soap:Body>");
			searchHotelListRequestXML.append("<hotelBookingRequest versionNumber=\"7.0\">");
			searchHotelListRequestXML.append("<requestAuditInfo>");
			searchHotelListRequestXML.append("<agentCode>");
			searchHotelListRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			searchHotelListRequestXML.append("</agentCode>");
			searchHotelListRequestXML.append("<requestPassword>");
			searchHotelListRequestXML.append(mikiCredentials.get("mikiPassword"));
			searchHotelListRequestXML.append("</requestPassword>");
			searchHotelListRequestXML.append("<requestID>");
			searchHotelListRequestXML.append(requestBean.getRequestId());
			searchHotelListRequestXML.append("</requestID>");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String currentFormatedDate = sdf.format(new Date());			
			searchHotelListRequestXML.append("<requestDateTime>" + currentFormatedDate + "</requestDateTime>");
			searchHotelListRequestXML.append("</requestAuditInfo>");
			searchHotelListRequestXML.append("<booking "
					+ "currencyCode=\""+requestBean.getCurrencyCode()+"\" "
					+ "paxNationality=\""+requestBean.getPaxNationality()+"\">");
			// mustBeUnique and the client reference pass through escapeXml, so a reference such as
			// A&B is sent as A&amp;B and a double quote cannot close the attribute early.
			searchHotelListRequestXML.append("<clientRef mustBeUnique=\""+escapeXml(requestBean.getMustBeUnique())+"\">");
			searchHotelListRequestXML.append(escapeXml(requestBean.getClientReferenceNumber()));
			searchHotelListRequestXML.append("</clientRef>");
			
			searchHotelListRequestXML.append("<items>");
			searchHotelListRequestXML.append("<item itemNumber=\""+requestBean.getItemNumber()+"\">");
			searchHotelListRequestXML.append("<immediateConfirmationRequired>");
			// Confirmation is requested as non-immediate: the flag is sent as 0 for every booking
			// built here.
			searchHotelListRequestXML.append("0");
			searchHotelListRequestXML.append("</immediateConfirmationRequired>");
			searchHotelListRequestXML.append("<productCode>");
			searchHotelListRequestXML.append(requestBean.getProductCode());
			searchHotelListRequestXML.append("</productCode>");
			searchHotelListRequestXML.append("<leadPaxName>");
			searchHotelListRequestXML.append("<firstName>");
			searchHotelListRequestXML.append(escapeXml(requestBean.getFirstName()));
			searchHotelListRequestXML.append("</firstName>");
			searchHotelListRequestXML.append("<lastName>");
			searchHotelListRequestXML.append(escapeXml(requestBean.getLastName()));
			searchHotelListRequestXML.append("</lastName>");
			searchHotelListRequestXML.append("</leadPaxName>");
			searchHotelListRequestXML.append("<hotel>");
			searchHotelListRequestXML.append("<stayPeriod>");
			searchHotelListRequestXML.append("<checkinDate>");
			searchHotelListRequestXML.append(requestBean.getCheckInDate());
			searchHotelListRequestXML.append("</checkinDate>");
			searchHotelListRequestXML.append("<numberOfNights>");
			searchHotelListRequestXML.append(requestBean.getNumberOfNights());
			searchHotelListRequestXML.append("</numberOfNights>");
			searchHotelListRequestXML.append("</stayPeriod>");
			searchHotelListRequestXML.append("<rooms>");
			
			 // Each request room becomes one room element carrying its room type code, room number
			 // and rate identifier, escaped, with roomTotalPrice taken from the room's total fare.
			 roomsList = requestBean.getRoomList();
			if (roomsList != null && !roomsList.isEmpty())
			 {
				for(RoomRequestBean roomBean : roomsList)
				 {
					 searchHotelListRequestXML.append("<room roomTypeCode=\""+escapeXml(roomBean.getRoomTypeCode())+"\"");
					 searchHotelListRequestXML.append( " roomNo=\""+escapeXml(roomBean.getRoomNo())+"\">");
					 searchHotelListRequestXML.append("<rateIdentifier>");
					 searchHotelListRequestXML.append(escapeXml(roomBean.getRateIdentifier()));
					 searchHotelListRequestXML.append("</rateIdentifier>");
					 searchHotelListRequestXML.append("<roomTotalPrice>");
					 searchHotelListRequestXML.append(roomBean.getTotalFare());
					 searchHotelListRequestXML.append("</roomTotalPrice>");
					 searchHotelListRequestXML.append("<guests>");
					 roomsGuestList = roomBean.getGuestDetailsList();
					 if (roomsGuestList != null && !roomsGuestList.isEmpty()) 
					 {
						 for(GuestDetails guest: roomsGuestList)
						 {
							String guestType = guest.getGuestType();
							CallLog.info(20,"guestType"+guestType);
							searchHotelListRequestXML.append("<guest>");
							// Adults, marked by the exact type ADT, are sent without an age; any
							// other type also sends the escaped age. guestType must be non-null,
							// or equals throws and the whole request ends in the catch.
							if(guestType.equals("ADT"))
							{
								searchHotelListRequestXML.append("<type>");
								searchHotelListRequestXML.append(guest.getGuestType());
									searchHotelListRequestXML.append("</type>");
							}
							else
							{
								 searchHotelListRequestXML.append("<type>");
								 searchHotelListRequestXML.append(guest.getGuestType());
								 searchHotelListRequestXML.append("</type>");
								searchHotelListRequestXML.append("<age>");
								searchHotelListRequestXML.append(escapeXml(guest.getGuestAge()));
								searchHotelListRequestXML.append("</age>");
							}
							searchHotelListRequestXML.append("<paxName>");
							searchHotelListRequestXML.append("<firstName>");
							searchHotelListRequestXML.append(escapeXml(guest.getGuestFirstName()));
							searchHotelListRequestXML.append("</firstName>");
							searchHotelListRequestXML.append("<lastName>");
							searchHotelListRequestXML.append(escapeXml(guest.getGuestLastName()));
							searchHotelListRequestXML.append("</lastName>");
							searchHotelListRequestXML.append("</paxName>");
							searchHotelListRequestXML.append("</guest>");
						}
						
					}
					searchHotelListRequestXML.append("</guests>");
				searchHotelListRequestXML.append("</room>");
				}
				
			}
			searchHotelListRequestXML.append("</rooms>");
			
			// Room preferences come from the first room's special services only and are written
			// once inside the hotel element. Each service name that JDOM's Verifier accepts as an
			// element name, shown by checkElementName returning null, becomes an element with
			// value 1, so nonSmoking gives <nonSmoking>1</nonSmoking>; names with spaces or other
			// invalid characters are skipped.
			if(requestBean.getRoomList().get(0).getSpecialService()!=null &&
					requestBean.getRoomList().get(0).getSpecialService().length>0)
			{
			searchHotelListRequestXML.append("<preferences>");
			searchHotelListRequestXML.append("<roomPreferences>");
			String[] selectedServices=requestBean.getRoomList().get(0).getSpecialService();
			for(int j=0;j<selectedServices.length;j++)
			{
				if(selectedServices[j] != null && Verifier.checkElementName(selectedServices[j]) == null)
				{
					searchHotelListRequestXML.append("<"+selectedServices[j]+">"+"1"+"</"+selectedServices[j]+">");
				}
			}
			searchHotelListRequestXML.append("</roomPreferences>");
			searchHotelListRequestXML.append("</preferences>");
			}
			searchHotelListRequestXML.append("</hotel>");
			// The specialRequest element is written only for non-empty remarks, escaped like the
			// other free text, and sits after the hotel element inside the item.
			if(requestBean.getRemarks() != null && !requestBean.getRemarks().isEmpty()){
				searchHotelListRequestXML.append("<specialRequest>"+escapeXml(requestBean.getRemarks())+"</specialRequest>");
			}
			
			searchHotelListRequestXML.append("</item>");
			searchHotelListRequestXML.append("</items>");
			searchHotelListRequestXML.append("</booking>");
			
			searchHotelListRequestXML.append("</hotelBookingRequest>");
			searchHotelListRequestXML.append("</soap:Body>");
			searchHotelListRequestXML.append("</soap:Envelope>");

			}
		catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return searchHotelListRequestXML.toString();
	}
	
	/**
	 * Parses a booking confirmation into the caller's response bean. Two failure shapes are
	 * handled: a plain errorCode: string and a supplier errors element. On success only the first
	 * item, room, date and included meal are read, and the bean is returned holding whatever was
	 * set before any exception.
	 */
	public HotelBookResponseBean parseMikiHotelBookingResponse(String searchResponseXml,HotelBookResponseBean responseBean)
			throws JDOMException {
		
		HotelBookingBean bookingBean = null;
		Items items = null;
		Hotel hotel = null;
		RoomPreferencesBean preferencesBean = null;
		HotelRoomCategoryBean roomBean = null;
		List<HotelRoomCategoryBean> roomList = null;
		HotelMealBean			mealBean = null;
		GuestDetails guest = null;
		List<GuestDetails> guestDetails = null;
		CancelPolicyInfoBean cancelPolicyInfoBean = null;
		List<CancelPolicyInfoBean> policyRuleList =  null;
		CancelPolicyInfoListBean canInfoListBean = null;
		
		try {
			
			// Transport failures arrive as text such as errorCode:504; splitting on colons keeps
			// 504, which maps to Timeout Error. 503 maps to a service-unavailable message and the
			// listed client and server codes to a generic retry message; any other code keeps an
			// empty message. Nothing else is parsed in this case.
			if (searchResponseXml.contains("errorCode:")) {
				String errorCode = searchResponseXml.split(":")[1];
				String errorMsg = "";
				if (errorCode.equalsIgnoreCase("504")) {
					errorMsg = "Timeout Error";
				} else if (errorCode.equalsIgnoreCase("503")) {
					errorMsg = "Service Temporarily Unavailable";
				} else if (errorCode.equalsIgnoreCase("400") || errorCode.equalsIgnoreCase("401")
						|| errorCode.equalsIgnoreCase("403") || errorCode.equalsIgnoreCase("404")
						|| errorCode.equalsIgnoreCase("406") || errorCode.equalsIgnoreCase("415")
						|| errorCode.equalsIgnoreCase("500") || errorCode.equalsIgnoreCase("502")
						|| errorCode.equalsIgnoreCase("513") || errorCode.equalsIgnoreCase("596")) {
					errorMsg = "Communication Error. Please Try Again.";
				}

				responseBean.setErrorCode(errorCode);
				responseBean.setErrorMsg(errorMsg);
			}else{
			
			bookingBean = new HotelBookingBean();
			items = new Items();
			hotel = new Hotel();
			preferencesBean = new RoomPreferencesBean();
			roomBean = new HotelRoomCategoryBean();
			mealBean = new HotelMealBean();
			roomList = new ArrayList<HotelRoomCategoryBean>();
			guestDetails = new ArrayList<GuestDetails>();
			policyRuleList = new ArrayList<>();
			cancelPolicyInfoBean = new CancelPolicyInfoBean();
			canInfoListBean = new CancelPolicyInfoListBean();
			
			Document document = ParamMappingUtil.parseXML(searchResponseXml);
			Element rootEle = document.getRootElement();
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			Element hotelSearchEle = subEle.getChild("hotelBookingResponse");
			// Audit fields are copied before the errors check, so they are present on both the
			// error path and the success path.
			Element responseAuditEle = hotelSearchEle.getChild("responseAuditInfo");
			responseBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
			responseBean.setResponseID(responseAuditEle.getChildText("responseID"));
			responseBean.setResponseDateTime(responseAuditEle.getChildText("responseDateTime"));
			responseBean.setTransactionID(responseAuditEle.getChildText("transactionID"));
			// Only the first error's code and description are kept; bookingId and the hotel stay
			// unset on this path.
			if(hotelSearchEle.getChild("errors") != null){
				responseBean.setErrorCode(hotelSearchEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(hotelSearchEle.getChild("errors").getChild("error").getChildText("description"));
			}else{
			
				Element bookingEle = hotelSearchEle.getChild("booking");
				
				// The supplier's bookingReference becomes the booking id, the clientRef echoed
				// back goes to the booking bean, and the item's tourReference is stored as the
				// response's client reference. The cancel, cancel-cost and lookup builders in this
				// class take tour and booking references.
				responseBean.setBookingId(bookingEle.getAttributeValue("bookingReference"));
				bookingBean.setClientBookingConfirmationNo(bookingEle.getAttributeValue("clientRef"));
				bookingBean.setBookingCurrency(bookingEle.getAttributeValue("currencyCode"));
				bookingBean.setBookingPrice(bookingEle.getChild("bookingTotalPrice").getChildText("price"));
				
				// Only the first item is read; its status attribute becomes the booking status on
				// the response.
				Element itemElem = bookingEle.getChild("items").getChild("item");
				
				items.setAllowModifications(itemElem.getAttributeValue("allowModifications"));
				items.setItemNumber(itemElem.getAttributeValue("itemNumber"));
				items.setPaymentStatus(itemElem.getAttributeValue("paymentStatus"));
				responseBean.setBookingStatus(itemElem.getAttributeValue("status"));
				responseBean.setClientReference(itemElem.getAttributeValue("tourReference"));
				items.setProductCode(itemElem.getChildText("productCode"));
				items.setItemPrice(itemElem.getChild("itemTotalPrice").getChildText("price"));
				items.setLeadFirstName(itemElem.getChild("leadPaxName").getChildText("firstName"));
				items.setLeadLastName(itemElem.getChild("leadPaxName").getChildText("lastName"));
				
				Element	stayPeriodElem = itemElem.getChild("hotel").getChild("stayPeriod");
				hotel.setCheckInDate(stayPeriodElem.getChildText("checkinDate"));
				hotel.setCheckOutDate(stayPeriodElem.getChildText("checkoutDate"));
				hotel.setNumberOfNights(stayPeriodElem.getChildText("numberOfNights"));
				
				// The preferences element and both its roomPreferences and paxPreferences children
				// are read without null checks, so a confirmation lacking any of them ends parsing
				// in the catch before the hotel is attached to the response.
				Element preferenceElem = itemElem.getChild("hotel").getChild("preferences");
				 Element roomPreferenceElem = preferenceElem.getChild("roomPreferences");
				 preferencesBean.setFloor(roomPreferenceElem.getChildText("floor"));
				 preferencesBean.setAdjoiningRooms(roomPreferenceElem.getChildText("adjoiningRooms"));
				 preferencesBean.setNonSmoking(roomPreferenceElem.getChildText("nonSmoking"));
				 preferencesBean.setSmokingRoom(roomPreferenceElem.getChildText("smokingRoom"));
				 preferencesBean.setBathTub(roomPreferenceElem.getChildText("bathTub"));
				 preferencesBean.setSeparateBeds(roomPreferenceElem.getChildText("separateBeds"));
				 preferencesBean.setAircon(roomPreferenceElem.getChildText("aircon"));
				 
				 Element paxPreferenceElem = preferenceElem.getChild("paxPreferences");
				 preferencesBean.setVipPax(paxPreferenceElem.getChildText("vipPax"));
				 preferencesBean.setPaxOnHoneymoon(paxPreferenceElem.getChildText("paxOnHoneymoon"));
				 
				 //Setting of the rooms component
	
				 Element roomsElem = itemElem.getChild("hotel").getChild("rooms").getChild("room");
				 
				 // Only the first room element is mapped, and its roomTypeCode attribute is stored
				 // as the room type id.
				 roomBean.setRoomNo(roomsElem.getAttributeValue("roomNo"));
				 roomBean.setRoomTypeId(roomsElem.getAttributeValue("roomTypeCode"));
				 roomBean.setRateIdentifier(roomsElem.getChildText("rateIdentifier"));
				 roomBean.setAvailabilityStatus(roomsElem.getChildText("availabilityStatus"));
				 roomBean.setPrice(roomsElem.getChild("roomTotalPrice").getChildText("price"));
				 
				 //Setting the date details
				 Element dateElem = roomsElem.getChild("dates").getChild("date");
				 // Daily details and the meal bean come from the first date and its first included
				 // meal only; a mealBasis with includedMeals must be present there.
				 roomBean.setServiceDate(dateElem.getAttributeValue("serviceDate"));
				 roomBean.setPriceType(dateElem.getChild("dailyPrice").getAttributeValue("priceType"));
				 roomBean.setDailyPrice(dateElem.getChild("dailyPrice").getChildText("price"));
				 mealBean.setMealCode(dateElem.getChild("mealBasis").getAttributeValue("mealBasisCode"));
				 Element includedMealElem = dateElem.getChild("mealBasis").getChild("includedMeals").getChild("includedMeal");
				 mealBean.setMealId(includedMealElem.getChildText("mealID"));
				 mealBean.setMealType(includedMealElem.getChildText("mealType"));
				 mealBean.setMealDescription(includedMealElem.getChildText("description"));
				 
				 //Setting the guest list
				 List<Element> guestList = roomsElem.getChild("guests").getChildren("guest");
				 // Guest type and names are copied for each guest element, while ages are not read
				 // back; a guests element with no children gives an empty list.
				 if(guestList != null){
					 for(int i=0; i<guestList.size(); i++){
						 guest = new GuestDetails();
						 Element	guestElem = guestList.get(i);
						 guest.setGuestType(guestElem.getChildText("type"));
						 guest.setGuestFirstName(guestElem.getChild("paxName").getChildText("firstName"));
						 guest.setGuestLastName(guestElem.getChild("paxName").getChildText("lastName"));
						 
						 guestDetails.add(guest);
					 }
				 }
				 roomBean.setRoomDescription(roomsElem.getChildText("roomDescription"));
				// The first cancellation policy is kept twice: as readable text and as a small XML
				// fragment rebuilt from the GMT-formatted appliesFrom, fullStay and percentage,
				// each passed through HotelUtil.replaceSpclChars. A cancellationPolicies element
				// with no policy child gives an empty text list.
				if (roomsElem.getChild("cancellationPolicies") != null) {
					StringBuilder cancelPolicyXml = new StringBuilder();
					StringBuilder cancelPolicyStr = new StringBuilder();
					List<String> allCancellationPolicy = new ArrayList<String>();
					if(roomsElem.getChild("cancellationPolicies").getChild("cancellationPolicy") != null){
						cancelPolicyXml.append("<cancellationPolicies>");
						
						Element cancellationElem = roomsElem.getChild("cancellationPolicies").getChild("cancellationPolicy");
						cancelPolicyXml.append("<cancellationPolicy>");
						  if(cancellationElem.getChildText("appliesFrom") != null){   
							  cancelPolicyStr.append(" From Date = "+getGmtDate(cancellationElem.getChildText("appliesFrom")));  cancelPolicyXml.append("<appliesFrom>"+getGmtDate(cancellationElem.getChildText("appliesFrom"))+"</appliesFrom>"); 
						  }
						  if(cancellationElem.getChildText("fullStay") != null){
							  cancelPolicyXml.append("<fullStay>"+cancellationElem.getChildText("fullStay")+"</fullStay>");
							  cancellationElem.getChildText("fullStay"); 
						  } 
						  if(cancellationElem.getChild("cancellationCharge").getChildText("percentage") != null)
						  { cancelPolicyStr.append(" Cancellation Charge (In percentage) = "+cancellationElem.getChild("cancellationCharge").getChildText("percentage")+"% ");
						  cancelPolicyXml.append("<cancellationCharge><percentage>"+cancellationElem.getChild("cancellationCharge").getChildText("percentage")+"</percentage></cancellationCharge>"); 
						  } 
						  allCancellationPolicy.add(HotelUtil.replaceSpclChars(cancelPolicyStr.toString()));

						cancelPolicyXml.append("</cancellationPolicy>");
						cancelPolicyXml.append("</cancellationPolicies>");
					}
					roomBean.setAllCancellationPolicy(allCancellationPolicy);
					roomBean.setCancelPolicyXml(HotelUtil.replaceSpclChars(cancelPolicyXml.toString()));

				}
				 
				 roomBean.setTransactionId(roomsElem.getChildText("transactionID"));
				 responseBean.setDepartureDate(bookingEle.getChildText("departureDate"));
				 // Assembles the hotel from one room, the guest list, preferences, the booking
				 // bean, the meal bean and a cancel policy list holding a single
				 // CancelPolicyInfoBean with no fields set; the room's cancellation data lives on
				 // the room bean instead.
				 hotel.setRoomPreferences(preferencesBean);
				 hotel.setBookingBean(bookingBean);
				 roomList.add(roomBean);
				 hotel.setHotelRooms(roomList);
				 hotel.setGuestDetails(guestDetails);
				 policyRuleList.add(cancelPolicyInfoBean);
				 canInfoListBean.setCancelPolicyInfo(policyRuleList);
				 hotel.setCancelPolicyInfo(canInfoListBean);
				 hotel.setMealBean(mealBean);
				 responseBean.setHtl(hotel);
			}
				}
			}catch(Exception e)
	    {
	    	CallLog.printStackTrace(1, e);
	    }
		return responseBean;
	}
	/**
	 * Builds a bookingSearchRequest. Unlike the search and booking builders, the request time
	 * comes from the bean rather than the clock. The criteria are assembled from the is...NotEmpty
	 * predicates, so a bean with nothing filled in yields an empty SearchCriteria element.
	 */
	public String prepareHotelBookingDetailsRequest( Map<String, String> mikiCredentials,
			HotelBookingDetailsReqBean requestBean) {

		StringBuilder 	searchBookingRequestXML = null;

		try {

			searchBookingRequestXML = new StringBuilder();

			searchBookingRequestXML.append("<soap:Envelope "
					+ "xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			searchBookingRequestXML.append("<soap:Header/>");
			searchBookingRequestXML.append("<soap:Body>");
			searchBookingRequestXML.append("<bookingSearchRequest versionNumber=\"7.0\">");
			searchBookingRequestXML.append("<requestAuditInfo>");
			searchBookingRequestXML.append("<agentCode>");
			searchBookingRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			searchBookingRequestXML.append("</agentCode>");
			searchBookingRequestXML.append("<requestPassword>");
			searchBookingRequestXML.append(mikiCredentials.get("mikiPassword"));
			searchBookingRequestXML.append("</requestPassword>");
			searchBookingRequestXML.append("<requestID>");
			searchBookingRequestXML.append(requestBean.getRequestId());
			searchBookingRequestXML.append("</requestID>");
			searchBookingRequestXML.append("<requestDateTime>");
			searchBookingRequestXML.append(requestBean.getRequestDateTime());
			searchBookingRequestXML.append("</requestDateTime>");
			searchBookingRequestXML.append("</requestAuditInfo>");
			searchBookingRequestXML.append("<SearchCriteria>");
			// bookingSearchCriteria is written only when there is a reference, a lead name or at
			// least one complete date pair; isValidStartEndDate counts only pairs whose start and
			// end are both set, because each start predicate also checks its end.
			if(isBookingIdNotEmpty(requestBean)	||isTourRefNoNotEmpty(requestBean)	|| isValidStartEndDate(requestBean)	||
					isLeadPaxNameNotEmpty(requestBean)	|| isCancelRefNoNotEmpty(requestBean)){
				searchBookingRequestXML.append("<bookingSearchCriteria>");
				searchBookingRequestXML.append("<basicCriteria>");
				if(isValidStartEndDate(requestBean) ){
					searchBookingRequestXML.append("<dateRange>");
					// Each of the three date ranges is written only when both ends are present, so
					// a lone start or end date is left out; dates are appended as given, with no
					// format conversion.
					if(isServiceStartDateNotEmpty(requestBean) && isServiceEndDateNotEmpty(requestBean)){
						searchBookingRequestXML.append("<serviceDate>");
						searchBookingRequestXML.append("<startDate>"+requestBean.getServiceStartDate()+"</startDate>");
						searchBookingRequestXML.append("<endDate>"+requestBean.getServiceEndDate()+"</endDate>");
						searchBookingRequestXML.append("</serviceDate>");
					}
					
					if(isCancelDeadlineStartNotEmpty(requestBean) && isCancelDeadlineEndNotEmpty(requestBean) ){
						searchBookingRequestXML.append("<cancellationDeadlineDate>");
						searchBookingRequestXML.append("<startDate>"+requestBean.getCancelDeadlineStartDate()+"</startDate>");
						searchBookingRequestXML.append("<endDate>"+requestBean.getCancelDeadlineEndDate()+"</endDate>");
						searchBookingRequestXML.append("</cancellationDeadlineDate>");
					}
			
					if(isBookingStartDateNotEmpty(requestBean) && isBookingEndDateNotEmpty(requestBean)){
						searchBookingRequestXML.append("<bookingDate>");
						searchBookingRequestXML.append("<startDate>"+requestBean.getBookingStartDate()+"</startDate>");
						searchBookingRequestXML.append("<endDate>"+requestBean.getBookingEndDate()+"</endDate>");
						searchBookingRequestXML.append("</bookingDate>");
					}
					searchBookingRequestXML.append("</dateRange>");
				}
				if(isLeadPaxNameNotEmpty(requestBean)){
					searchBookingRequestXML.append("<leadPassengerName>");
					searchBookingRequestXML.append(escapeXml(requestBean.getLeadPaxName()));
					searchBookingRequestXML.append("</leadPassengerName>");
				}
				// referencePoint appears when at least one reference is given and holds each
				// non-empty one, escaped, so several references can be sent together.
				if(isBookingIdNotEmpty(requestBean)	||isTourRefNoNotEmpty(requestBean)	|| isCancelRefNoNotEmpty(requestBean)){
					searchBookingRequestXML.append("<referencePoint>");
					if(isBookingIdNotEmpty(requestBean)){
						searchBookingRequestXML.append("<bookingReference>"+escapeXml(requestBean.getBookingId())+"</bookingReference>");
					}
					if(isTourRefNoNotEmpty(requestBean)){
						searchBookingRequestXML.append("<tourReference>"+escapeXml(requestBean.getTourRefNo())+"</tourReference>");
					}
					if(isCancelRefNoNotEmpty(requestBean)){
						searchBookingRequestXML.append("<cancellationReference>"+escapeXml(requestBean.getCancellationRef())+"</cancellationReference>");
					}
					searchBookingRequestXML.append("</referencePoint>");
				}
				searchBookingRequestXML.append("</basicCriteria>");
				searchBookingRequestXML.append("</bookingSearchCriteria>");
			}
			
			// The product filter does not depend on the booking criteria above and can be sent on
			// its own.
			if(requestBean.getProdCode()!=null && !"".equalsIgnoreCase(requestBean.getProdCode())){
				searchBookingRequestXML.append("<productSearchCriteria>");
				searchBookingRequestXML.append("<productCode>"+requestBean.getProdCode()+"</productCode>");
				searchBookingRequestXML.append("</productSearchCriteria>");
			}
			searchBookingRequestXML.append("</SearchCriteria>");
			searchBookingRequestXML.append("</bookingSearchRequest>");
			searchBookingRequestXML.append("</soap:Body>");
			searchBookingRequestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return searchBookingRequestXML.toString();
	}
	
	/**
	 * Parses a booking lookup response. There is no plain-text errorCode check here; the input
	 * goes straight to the XML parser. Audit fields are copied before the errors check, and on
	 * success the booking and item beans are filled from the response.
	 */
	public HotelBookingDetailsRespBean parseHotelBookingDetailsResponse(String searchResponseXml,HotelBookingDetailsRespBean responseBean)
			throws JDOMException {
		
		HotelBookingBean bookingBean = null;
		Items items = null;
		Hotel hotel = null;
		
		try {
			
			bookingBean = new HotelBookingBean();
			items = new Items();
			hotel = new Hotel();
			Document	document	 = ParamMappingUtil.parseXML(searchResponseXml);
			Element		rootEle		 = document.getRootElement();
			Element		subEle		 = rootEle.getChild("Body", rootEle.getNamespace());
			Element		hotelSearchEle = subEle.getChild("bookingSearchResponse");
			Element		responseAuditEle = hotelSearchEle.getChild("responseAuditInfo");
			responseBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
			responseBean.setResponseID(responseAuditEle.getChildText("responseID"));
			responseBean.setResponseDateTime(responseAuditEle.getChildText("responseDateTime"));
			if(hotelSearchEle.getChild("errors") != null){
				responseBean.setErrorCode(hotelSearchEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(hotelSearchEle.getChild("errors").getChild("error").getChildText("description"));
				hotelSearchEle.getChild("errors").getChild("error").getChildText("Solution");
			}else{
			
				// Only the first bookingItem is mapped: status, references, creation and
				// last-update details go onto the booking bean, while price, lead name and service
				// dates go onto the items bean.
				Element		bookingEle = hotelSearchEle.getChild("bookingItems");
				Element		bookingItemEle =  bookingEle.getChild("bookingItem");
				bookingBean.setAllowModifications(bookingItemEle.getAttributeValue("allowModifications"));
				bookingBean.setSupplierBookingConfirmationNo(bookingItemEle.getAttributeValue("bookingReference"));
				bookingBean.setClientBookingConfirmationNo(bookingItemEle.getAttributeValue("clientRef"));
				bookingBean.setBookingCurrency(bookingItemEle.getAttributeValue("currencyCode"));
				bookingBean.setBookingStatusCode(bookingItemEle.getAttributeValue("status"));
				bookingBean.setTourReference(bookingItemEle.getAttributeValue("tourReference"));
				bookingBean.setProductCode(bookingItemEle.getChildText("productCode"));
				bookingBean.setProductType(bookingItemEle.getChildText("productType"));
				items.setItemPrice(bookingItemEle.getChild("itemTotalPrice").getChildText("price"));
				items.setLeadFirstName(bookingItemEle.getChild("leadPaxName").getChildText("firstName"));
				items.setLeadLastName(bookingItemEle.getChild("leadPaxName").getChildText("lastName"));
				items.setStartDate(bookingItemEle.getChild("serviceDate").getChildText("startDate"));
				items.setEndDate(bookingItemEle.getChild("serviceDate").getChildText("endDate"));
				
				bookingBean.setBookingDepartureDate(bookingItemEle.getChildText("departureDate"));
				
				Element		createdByEle = bookingItemEle.getChild("createdBy");
				bookingBean.setBookingCreationDate(createdByEle.getAttributeValue("createDateTime"));
				bookingBean.setCreatedByClientCode(createdByEle.getChildText("clientCode"));
				bookingBean.setCreatedByBranchCode(createdByEle.getChildText("branchCode"));
				bookingBean.setCreatedByUserName(createdByEle.getChildText("userName"));
				bookingBean.setCreatedByProfitCenter(createdByEle.getChildText("profitCenter"));
				
				Element		lastUpdatedEle = bookingItemEle.getChild("lastUpdated");
				bookingBean.setLastUpdatedDateTime(lastUpdatedEle.getAttributeValue("lastUpdatedDateTime"));
				bookingBean.setLastUpdatedClientCode(lastUpdatedEle.getChildText("clientCode"));
				bookingBean.setLastUpdatedBranchCode(lastUpdatedEle.getChildText("branchCode"));
				bookingBean.setLastUpdatedUserName(lastUpdatedEle.getChildText("userName"));
				bookingBean.setLastUpdatedProfitCenter(lastUpdatedEle.getChildText("profitCenter"));
				
				// The cancellationDetail element is optional; when it is absent the cancellation
				// date, reference and charge on the booking bean stay unset.
				if(bookingItemEle.getChild("cancellationDetail") != null){
					
					Element		cancellationEle = bookingItemEle.getChild("cancellationDetail");
					bookingBean.setCancellationDate(cancellationEle.getChildText("cancellationDate"));
					bookingBean.setCancellationReference(cancellationEle.getChildText("cancellationReference"));
					
					bookingBean.setCancellationCharge(cancellationEle.getChildText("cancellationCharge"));
				}
				
				// Check-in, check-out and number of nights come from the hotel's stayPeriod, and
				// both the hotel and stayPeriod elements are required.
				Element		hotelEle = bookingItemEle.getChild("hotel").getChild("stayPeriod");
				bookingBean.setCheckInDate(hotelEle.getChildText("checkinDate"));
				bookingBean.setCheckOutDate(hotelEle.getChildText("checkoutDate"));
				bookingBean.setNumberOfNights(hotelEle.getChildText("numberOfNights"));
				
				// The beans are attached only at the end, so an exception anywhere above leaves
				// the response without booking or item data.
				responseBean.setHotelBookingBean(bookingBean);
				responseBean.setItems(items);
				
			}
			
		}catch(Exception e){
			CallLog.printStackTrace(1, e);
		}
		
		return responseBean;
	}
	/**
	 * Builds a cancellationCostRequest; the request id and timestamp come from the bean rather
	 * than from the clock.
	 */
	public String prepareHotelCancelCostRequest( Map<String, String> mikiCredentials,
			HotelCancelCostReqBean requestBean) {

		StringBuilder 	searchBookingRequestXML = null;

		try {

			searchBookingRequestXML = new StringBuilder();

			searchBookingRequestXML.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			searchBookingRequestXML.append("<soap:Header/>");
			searchBookingRequestXML.append("<soap:Body>");
			searchBookingRequestXML.append("<cancellationCostRequest versionNumber=\"7.0\">");
			searchBookingRequestXML.append("<requestAuditInfo>");
			searchBookingRequestXML.append("<agentCode>");
			searchBookingRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			searchBookingRequestXML.append("</agentCode>");
			searchBookingRequestXML.append("<requestPassword>");
			searchBookingRequestXML.append(mikiCredentials.get("mikiPassword"));
			searchBookingRequestXML.append("</requestPassword>");
			searchBookingRequestXML.append("<requestID>");
			searchBookingRequestXML.append(requestBean.getRequestId());
			searchBookingRequestXML.append("</requestID>");
			searchBookingRequestXML.append("<requestDateTime>");
			searchBookingRequestXML.append(requestBean.getRequestDateTime());
			searchBookingRequestXML.append("</requestDateTime>");
			searchBookingRequestXML.append("</requestAuditInfo>");
			
			// A non-empty tour reference takes precedence; the booking reference is sent only when
			// the tour reference is null or empty, and a null booking reference is then written as
			// the text null by escapeXml.
			if(requestBean.getTourReference() != null && !requestBean.getTourReference().isEmpty()){
				searchBookingRequestXML.append("<tourReference>");
				searchBookingRequestXML.append(escapeXml(requestBean.getTourReference()));
				searchBookingRequestXML.append("</tourReference>");
			}else{
				searchBookingRequestXML.append("<bookingReference>");
				searchBookingRequestXML.append(escapeXml(requestBean.getBookingReference()));
				searchBookingRequestXML.append("</bookingReference>");
			}
			
			
			searchBookingRequestXML.append("</cancellationCostRequest>");
			searchBookingRequestXML.append("</soap:Body>");
			searchBookingRequestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return searchBookingRequestXML.toString();
	}
	
	/**
	 * Parses a cancellation cost quote. Only the first tour and its first
	 * roomCancellationChargeDetail are read, so the room number, type code and room charge
	 * describe one room, while the tour charge is the tour-level figure.
	 */
	public HotelCancelCostRespBean parseHotelCancelCostResponse(String searchResponseXml,HotelCancelCostRespBean responseBean)
			throws JDOMException {
		
		try {
			Document	document	 = ParamMappingUtil.parseXML(searchResponseXml);
			Element		rootEle		 = document.getRootElement();
			Element		subEle		 = rootEle.getChild("Body", rootEle.getNamespace());
			Element		cancelCostEle = subEle.getChild("cancellationCostResponse");
			Element		responseAuditEle = cancelCostEle.getChild("responseAuditInfo");
			responseBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
			responseBean.setResponseID(responseAuditEle.getChildText("responseID"));
			responseBean.setResponseDateTime(responseAuditEle.getChildText("responseDateTime"));
			if(cancelCostEle.getChild("errors") != null){
				responseBean.setErrorCode(cancelCostEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(cancelCostEle.getChild("errors").getChild("error").getChildText("description"));
				cancelCostEle.getChild("errors").getChild("error").getChildText("Solution");
			}else{
				
				Element		toursEle = cancelCostEle.getChild("tours").getChild("tour");
				responseBean.setTourReference(toursEle.getChildText("tourReference"));
				responseBean.setBookingReference(toursEle.getChildText("bookingReference"));
				responseBean.setCurrencyCode(toursEle.getChildText("currencyCode"));
				responseBean.setTourCancellationChargeAmount(toursEle.getChildText("tourTotalCancellationCharge"));
				
				Element		roomCancelEle = toursEle.getChild("roomCancellationChargeDetails").getChild("roomCancellationChargeDetail");
				
				responseBean.setRoomNo(roomCancelEle.getAttributeValue("roomNo"));
				responseBean.setRoomTypeCode(roomCancelEle.getAttributeValue("roomTypeCode"));
				
				responseBean.setRoomTotalChargeAmount(roomCancelEle.getChildText("roomTotalCancellationCharge"));
			}	
		}catch(Exception e){
			CallLog.printStackTrace(1, e);
		}
		return responseBean;
	}
	
	/**
	 * Builds a cancellationRequest with the same audit block and the same tour-over-booking
	 * reference choice as prepareHotelCancelCostRequest, differing in the root element and in
	 * reading the id through getRequestID.
	 */
	public String prepareMikiHotelCancelRequest( Map<String, String> mikiCredentials,
			HotelCancelRequestBean requestBean) {

		StringBuilder 	searchBookingRequestXML = null;

		try {

			searchBookingRequestXML = new StringBuilder();

			searchBookingRequestXML.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			searchBookingRequestXML.append("<soap:Header/>");
			searchBookingRequestXML.append("<soap:Body>");
			searchBookingRequestXML.append("<cancellationRequest versionNumber=\"7.0\">");
			searchBookingRequestXML.append("<requestAuditInfo>");
			searchBookingRequestXML.append("<agentCode>");
			searchBookingRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			searchBookingRequestXML.append("</agentCode>");
			searchBookingRequestXML.append("<requestPassword>");
			searchBookingRequestXML.append(mikiCredentials.get("mikiPassword"));
			searchBookingRequestXML.append("</requestPassword>");
			searchBookingRequestXML.append("<requestID>");
			searchBookingRequestXML.append(requestBean.getRequestID());
			searchBookingRequestXML.append("</requestID>");
			searchBookingRequestXML.append("<requestDateTime>");
			searchBookingRequestXML.append(requestBean.getRequestDateTime());
			searchBookingRequestXML.append("</requestDateTime>");
			searchBookingRequestXML.append("</requestAuditInfo>");
			
			if(requestBean.getTourReference() != null && !requestBean.getTourReference().isEmpty()){
				searchBookingRequestXML.append("<tourReference>");
				searchBookingRequestXML.append(escapeXml(requestBean.getTourReference()));
				searchBookingRequestXML.append("</tourReference>");
			}else{
				searchBookingRequestXML.append("<bookingReference>");
				searchBookingRequestXML.append(escapeXml(requestBean.getBookingReference()));
				searchBookingRequestXML.append("</bookingReference>");
			}
			
			
			searchBookingRequestXML.append("</cancellationRequest>");
			searchBookingRequestXML.append("</soap:Body>");
			searchBookingRequestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return searchBookingRequestXML.toString();
	}
	
	/**
	 * Parses a cancellation response with the same first-tour, first-room reading as the cost
	 * parser, and adds the tour status and the cancellation reference.
	 */
	public HotelCancelResponseBean parseMikiHotelCancelResponse(String searchResponseXml,HotelCancelResponseBean responseBean)
			throws JDOMException {
		
		try {
			Document	document	 = ParamMappingUtil.parseXML(searchResponseXml);
			Element		rootEle		 = document.getRootElement();
			Element		subEle		 = rootEle.getChild("Body", rootEle.getNamespace());
			Element		cancellationEle = subEle.getChild("cancellationResponse");
			Element		responseAuditEle = cancellationEle.getChild("responseAuditInfo");
			responseBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
			responseBean.setResponseID(responseAuditEle.getChildText("responseID"));
			responseBean.setResponseDateTime(responseAuditEle.getChildText("responseDateTime"));
			if(cancellationEle.getChild("errors") != null){
				responseBean.setErrorCode(cancellationEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(cancellationEle.getChild("errors").getChild("error").getChildText("description"));
				cancellationEle.getChild("errors").getChild("error").getChildText("Solution");
			}else{
				
				Element		toursEle = cancellationEle.getChild("cancelledTours").getChild("cancelledTour");
				responseBean.setTourReference(toursEle.getChildText("tourReference"));
				responseBean.setBookingReference(toursEle.getChildText("bookingReference"));
				responseBean.setCurrencyCode(toursEle.getChildText("currencyCode"));
				responseBean.setTourCancellationChargeAmount(toursEle.getChildText("tourTotalCancellationCharge"));
				
				Element		roomCancelEle = toursEle.getChild("roomCancellationChargeDetails").getChild("roomCancellationChargeDetail");
				
				responseBean.setRoomNo(roomCancelEle.getAttributeValue("roomNo"));
				responseBean.setRoomTypeCode(roomCancelEle.getAttributeValue("roomTypeCode"));
				
				responseBean.setRoomTotalChargeAmount(roomCancelEle.getChildText("roomTotalCancellationCharge"));
				responseBean.setStatus(toursEle.getChildText("status"));
				responseBean.setCancellationReference(toursEle.getChildText("cancellationReference"));
			}	
		}catch(Exception e){
			CallLog.printStackTrace(1, e);
		}
		return responseBean;
	}
	
	/**
	 * Builds a hotelBookingModificationRequest that changes only the stay period of the item named
	 * by the tour reference. The timestamp comes from the clock, and immediateConfirmationRequired
	 * is taken from the bean, unlike the booking request, which sends 0.
	 */
	public String prepareModifyBookingReq( Map<String, String> mikiCredentials,
			HotelAmendRequestBean requestBean) {

		StringBuilder 	modifyBookingRequestXML = null;

		try {

			modifyBookingRequestXML = new StringBuilder();

			modifyBookingRequestXML.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			modifyBookingRequestXML.append("<soap:Header/>");
			modifyBookingRequestXML.append("<soap:Body>");
			modifyBookingRequestXML.append("<hotelBookingModificationRequest xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" versionNumber=\"7.0\" xsi:noNamespaceSchemaLocation=\"hotelBookingModificationCostRequest.xsd\">");
			modifyBookingRequestXML.append("<requestAuditInfo>");
			modifyBookingRequestXML.append("<agentCode>");
			modifyBookingRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			modifyBookingRequestXML.append("</agentCode>");
			modifyBookingRequestXML.append("<requestPassword>");
			modifyBookingRequestXML.append(mikiCredentials.get("mikiPassword"));
			modifyBookingRequestXML.append("</requestPassword>");
			modifyBookingRequestXML.append("<requestID>");
			modifyBookingRequestXML.append(requestBean.getRequestID());
			modifyBookingRequestXML.append("</requestID>");
			modifyBookingRequestXML.append("<requestDateTime>");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String currentFormatedDate = sdf.format(new Date());			
			modifyBookingRequestXML.append(currentFormatedDate);
			modifyBookingRequestXML.append("</requestDateTime>");
			modifyBookingRequestXML.append("</requestAuditInfo>");
			// The tour reference identifies the booking being changed; it is escaped because it
			// sits inside a double-quoted attribute.
			modifyBookingRequestXML.append("<modifyItem tourReference=\"");
			modifyBookingRequestXML.append(escapeXml(requestBean.getTourReference())+"\">");
			modifyBookingRequestXML.append("<hotel>");
			modifyBookingRequestXML.append("<changeStayPeriod>");
			modifyBookingRequestXML.append("<checkindate>");
			modifyBookingRequestXML.append(requestBean.getCheckInDate());
			modifyBookingRequestXML.append("</checkindate>");
			modifyBookingRequestXML.append("<numberOfNights>");
			modifyBookingRequestXML.append(requestBean.getNoOfNights());
			modifyBookingRequestXML.append("</numberOfNights>");
			modifyBookingRequestXML.append("</changeStayPeriod>");
			modifyBookingRequestXML.append("</hotel>");
			modifyBookingRequestXML.append("<immediateConfirmationRequired>");
			modifyBookingRequestXML.append(requestBean.getImmediateConfirmationReq());
			modifyBookingRequestXML.append("</immediateConfirmationRequired>");
			modifyBookingRequestXML.append("</modifyItem>");
			modifyBookingRequestXML.append("</hotelBookingModificationRequest>");
			modifyBookingRequestXML.append("</soap:Body>");
			modifyBookingRequestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return modifyBookingRequestXML.toString();
	}
	
	/**
	 * Parses a modification response. After the audit and error handling it reads the modified
	 * item, its first room, one meal bean per date, the guests and the first cancellation policy,
	 * which here fills the CancelPolicyInfoBean fields directly.
	 */
	public HotelAmendResponseBean parseModifyBookingResponse(String searchResponseXml,HotelAmendResponseBean responseBean)
			throws JDOMException {
		Hotel hotel = null;
		RoomPreferencesBean preferencesBean = null;
		HotelRoomCategoryBean roomBean = null;
		List<HotelRoomCategoryBean> roomList = null;
		HotelMealBean			mealBean = null;
		List<HotelMealBean>		mealList = null;
		GuestDetails guest = null;
		List<GuestDetails> guestDetails = null;
		CancelPolicyInfoBean cancelPolicyInfoBean = null;
		List<CancelPolicyInfoBean> policyRuleList =  null;
		CancelPolicyInfoListBean canInfoListBean = null;
		
		try {
			
			
			Document document = ParamMappingUtil.parseXML(searchResponseXml);
			Element rootEle = document.getRootElement();
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			Element modifyEle = subEle.getChild("hotelBookingModificationResponse");
			Element responseAuditEle = modifyEle.getChild("responseAuditInfo");
			responseBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
			responseBean.setResponseID(responseAuditEle.getChildText("responseID"));
			responseBean.setResponseDateTime(responseAuditEle.getChildText("responseDateTime"));
			if(modifyEle.getChild("errors") != null){
				responseBean.setErrorCode(modifyEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(modifyEle.getChild("errors").getChild("error").getChildText("description"));
				modifyEle.getChild("errors").getChild("error").getChildText("Solution");
			}else{
			
			
				responseBean.setStatus(modifyEle.getChildText("status"));
				
				// Booking reference, client reference, currency and payment due date are
				// attributes of modifiedItem, while price, lead name and product code come from
				// its item child.
				Element modifiedItemEle = modifyEle.getChild("modifiedItem");
				responseBean.setBookingId(modifiedItemEle.getAttributeValue("bookingReference"));
				responseBean.setClientRef(modifiedItemEle.getAttributeValue("clientRef"));
				responseBean.setCurrencyCode(modifiedItemEle.getAttributeValue("currencyCode"));
				responseBean.setPaymentDueDate(modifiedItemEle.getAttributeValue("paymentDueDate"));
									
				Element itemEle = modifiedItemEle.getChild("item");
				
				responseBean.setAllowModifications(itemEle.getAttributeValue("allowModifications"));
				itemEle.getAttributeValue("status");
				responseBean.setTourReference(itemEle.getAttributeValue("tourReference"));
				responseBean.setProductCode(itemEle.getChildText("productCode"));
				responseBean.setPrice(itemEle.getChild("itemTotalPrice").getChildText("price"));
				responseBean.setLeadFirstName(itemEle.getChild("leadPaxName").getChildText("firstName"));
				responseBean.setLeadLastName(itemEle.getChild("leadPaxName").getChildText("lastName"));
				
				policyRuleList = new ArrayList<>();
				hotel = new Hotel();
				cancelPolicyInfoBean = new CancelPolicyInfoBean();
				canInfoListBean = new CancelPolicyInfoListBean();
				preferencesBean = new RoomPreferencesBean();
				roomBean = new HotelRoomCategoryBean();
				roomList = new ArrayList<HotelRoomCategoryBean>();
				
				itemEle.getChild("hotel");
				Element	stayPeriodElem = itemEle.getChild("hotel").getChild("stayPeriod");
				hotel.setCheckInDate(stayPeriodElem.getChildText("checkinDate"));
				hotel.setCheckOutDate(stayPeriodElem.getChildText("checkoutDate"));
				hotel.setNumberOfNights(stayPeriodElem.getChildText("numberOfNights"));
				
				Element preferenceElem = itemEle.getChild("hotel").getChild("preferences");
				 Element roomPreferenceElem = preferenceElem.getChild("roomPreferences");
				 preferencesBean.setFloor(roomPreferenceElem.getChildText("floor"));
				 preferencesBean.setAdjoiningRooms(roomPreferenceElem.getChildText("adjoiningRooms"));
				 preferencesBean.setNonSmoking(roomPreferenceElem.getChildText("nonSmoking"));
				 preferencesBean.setSmokingRoom(roomPreferenceElem.getChildText("smokingRoom"));
				 preferencesBean.setBathTub(roomPreferenceElem.getChildText("bathTub"));
				 preferencesBean.setSeparateBeds(roomPreferenceElem.getChildText("separateBeds"));
				 preferencesBean.setAircon(roomPreferenceElem.getChildText("aircon"));
				 
				 Element paxPreferenceElem = preferenceElem.getChild("paxPreferences");
				 preferencesBean.setVipPax(paxPreferenceElem.getChildText("vipPax"));
				 preferencesBean.setPaxOnHoneymoon(paxPreferenceElem.getChildText("paxOnHoneymoon"));
				 
				 //Setting of the rooms component
	
				 Element roomsElem = itemEle.getChild("hotel").getChild("rooms").getChild("room");
				 roomBean.setRoomNo(roomsElem.getAttributeValue("roomNo"));
				 roomBean.setRoomTypeId(roomsElem.getAttributeValue("roomTypeCode"));
				 roomBean.setAvailabilityStatus(roomsElem.getChildText("availabilityStatus"));
				 roomBean.setPrice(roomsElem.getChild("roomTotalPrice").getChildText("price"));
				 
				 //Setting the date details
				 if(roomsElem.getChild("dates") != null)
				 {
					 // One meal bean is built per date; after the loop mealBean still refers to
					 // the last date's bean, and that bean also becomes the hotel's single meal
					 // bean. With no date elements mealBean stays null and no meal list is set.
					 List<Element> dateList = roomsElem.getChild("dates").getChildren("date");
					 if(dateList != null && dateList.size() > 0)
					 {
						 mealList = new ArrayList<HotelMealBean>();
						 for(int i=0;i<dateList.size();i++)
						 {
							 mealBean = new HotelMealBean();
							Element	dateElem = dateList.get(i);
							mealBean.setServiceDate(dateElem.getAttributeValue("serviceDate"));
							mealBean.setPriceType(dateElem.getChild("dailyPrice").getAttributeValue("priceType"));
							 mealBean.setDailyPrice(dateElem.getChild("dailyPrice").getChildText("price"));
							 mealBean.setMealCode(dateElem.getChild("mealBasis").getAttributeValue("mealBasisCode"));
							 Element includedMealElem = dateElem.getChild("mealBasis").getChild("includedMeals").getChild("includedMeal");
							 mealBean.setMealId(includedMealElem.getChildText("mealID"));
							 mealBean.setMealType(includedMealElem.getChildText("mealType"));
							 mealBean.setMealDescription(includedMealElem.getChildText("description"));
							 mealList.add(mealBean);
						 }
						 hotel.setMealList(mealList);
					 }
				 }
				 //Setting the guest list
				 List<Element> guestList = roomsElem.getChild("guests").getChildren("guest");
				 if(guestList != null){
					 guestDetails = new ArrayList<GuestDetails>();
					 for(int i=0; i<guestList.size(); i++){
						 guest = new GuestDetails();
						 Element	guestElem = guestList.get(i);
						 guest.setGuestType(guestElem.getChildText("type"));
						 guest.setGuestFirstName(guestElem.getChild("paxName").getChildText("firstName"));
						 guest.setGuestLastName(guestElem.getChild("paxName").getChildText("lastName"));
						 guestDetails.add(guest);
					 }
				 }
				 roomBean.setRoomDescription(roomsElem.getChildText("roomDescription"));
				 // cancellationPolicies and a cancellationPolicy child are required here, unlike
				 // the booking parser, which checks for them; appliesFrom is stored as received,
				 // with no GMT conversion.
				 Element cancellationElem = roomsElem.getChild("cancellationPolicies").getChild("cancellationPolicy");
				 cancelPolicyInfoBean.setAppliesFrom(cancellationElem.getChildText("appliesFrom"));
				 cancelPolicyInfoBean.setFullStay(cancellationElem.getChildText("fullStay"));
				 cancelPolicyInfoBean.setPercentageCharge(cancellationElem.getChild("cancellationCharge").getChildText("percentage"));
				 hotel.setRoomPreferences(preferencesBean);
				 roomList.add(roomBean);
				 hotel.setHotelRooms(roomList);
				 hotel.setGuestDetails(guestDetails);
				 policyRuleList.add(cancelPolicyInfoBean);
				 canInfoListBean.setCancelPolicyInfo(policyRuleList);
				 hotel.setCancelPolicyInfo(canInfoListBean);
				 hotel.setMealBean(mealBean);
				 responseBean.setHotel(hotel);
			}	
		}catch(Exception e){
			CallLog.printStackTrace(1, e);
		}
		return responseBean;
	}
	/**
	 * Builds a hotelBookingModificationCostRequest with the same body as prepareModifyBookingReq,
	 * under a different root element and without the schema location attributes.
	 */
	public String prepareModifyBookingCostReq( Map<String, String> mikiCredentials,
			HotelModifyBookingCostReqBean requestBean) {

		StringBuilder 	modifyBookingCostRequestXML = null;

		try {

			modifyBookingCostRequestXML = new StringBuilder();

			modifyBookingCostRequestXML.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			modifyBookingCostRequestXML.append("<soap:Header/>");
			modifyBookingCostRequestXML.append("<soap:Body>");
			modifyBookingCostRequestXML.append("<hotelBookingModificationCostRequest versionNumber=\"7.0\">");
			modifyBookingCostRequestXML.append("<requestAuditInfo>");
			modifyBookingCostRequestXML.append("<agentCode>");
			modifyBookingCostRequestXML.append(mikiCredentials.get("mikiAgentCode"));
			modifyBookingCostRequestXML.append("</agentCode>");
			modifyBookingCostRequestXML.append("<requestPassword>");
			modifyBookingCostRequestXML.append(mikiCredentials.get("mikiPassword"));
			modifyBookingCostRequestXML.append("</requestPassword>");
			modifyBookingCostRequestXML.append("<requestID>");
			modifyBookingCostRequestXML.append(requestBean.getRequestID());
			modifyBookingCostRequestXML.append("</requestID>");
			modifyBookingCostRequestXML.append("<requestDateTime>");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String currentFormatedDate = sdf.format(new Date());			
			modifyBookingCostRequestXML.append(currentFormatedDate);
			modifyBookingCostRequestXML.append("</requestDateTime>");
			modifyBookingCostRequestXML.append("</requestAuditInfo>");
			modifyBookingCostRequestXML.append("<modifyItem tourReference=\"");
			modifyBookingCostRequestXML.append(escapeXml(requestBean.getTourReference())+"\">");
			modifyBookingCostRequestXML.append("<hotel>");
			modifyBookingCostRequestXML.append("<changeStayPeriod>");
			modifyBookingCostRequestXML.append("<checkindate>");
			modifyBookingCostRequestXML.append(requestBean.getCheckInDate());
			modifyBookingCostRequestXML.append("</checkindate>");
			modifyBookingCostRequestXML.append("<numberOfNights>");
			modifyBookingCostRequestXML.append(requestBean.getNoOfNights());
			modifyBookingCostRequestXML.append("</numberOfNights>");
			modifyBookingCostRequestXML.append("</changeStayPeriod>");
			modifyBookingCostRequestXML.append("</hotel>");
			modifyBookingCostRequestXML.append("<immediateConfirmationRequired>");
			modifyBookingCostRequestXML.append(requestBean.getImmediateConfirmationReq());
			modifyBookingCostRequestXML.append("</immediateConfirmationRequired>");
			modifyBookingCostRequestXML.append("</modifyItem>");
			modifyBookingCostRequestXML.append("</hotelBookingModificationCostRequest>");
			modifyBookingCostRequestXML.append("</soap:Body>");
			modifyBookingCostRequestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			
			CallLog.printStackTrace(1, e);
		}
		return modifyBookingCostRequestXML.toString();
	}
	
	/**
	 * Parses a modification cost quote: the current and new total prices come from
	 * modificationCost, and the tourDetail item is then mapped the same way as in the modification
	 * response.
	 */
	public HotelModifyBookingCostRespBean parseModifyBookingCostResponse(String searchResponseXml,HotelModifyBookingCostRespBean responseBean)
			throws JDOMException {
		Hotel hotel = null;
		RoomPreferencesBean preferencesBean = null;
		HotelRoomCategoryBean roomBean = null;
		List<HotelRoomCategoryBean> roomList = null;
		HotelMealBean			mealBean = null;
		List<HotelMealBean>		mealList = null;
		GuestDetails guest = null;
		List<GuestDetails> guestDetails = null;
		CancelPolicyInfoBean cancelPolicyInfoBean = null;
		List<CancelPolicyInfoBean> policyRuleList =  null;
		CancelPolicyInfoListBean canInfoListBean = null;
		
		try {
			
			
			Document document = ParamMappingUtil.parseXML(searchResponseXml);
			Element rootEle = document.getRootElement();
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			Element modifyEle = subEle.getChild("hotelBookingModificationCostResponse");
			Element responseAuditEle = modifyEle.getChild("responseAuditInfo");
			responseBean.setAgentCode(responseAuditEle.getChildText("agentCode"));
			responseBean.setResponseID(responseAuditEle.getChildText("responseID"));
			responseBean.setResponseDateTime(responseAuditEle.getChildText("responseDateTime"));
			if(modifyEle.getChild("errors") != null){
				responseBean.setErrorCode(modifyEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(modifyEle.getChild("errors").getChild("error").getChildText("description"));
				modifyEle.getChild("errors").getChild("error").getChildText("Solution");
			}else{
			
				Element modificationCostEle = modifyEle.getChild("modificationCost");
				
				// This tourReference is overwritten further down by the item's own tourReference
				// attribute.
				responseBean.setTourReference(modificationCostEle.getAttributeValue("tourReference"));
				responseBean.setCurrentTotalPrice(modificationCostEle.getChild("currentTotalPrice").getChildText("price"));
				responseBean.setNewTotalPrice(modificationCostEle.getChild("newTotalPrice").getChildText("price"));
				
				Element modifiedItemEle = modificationCostEle.getChild("tourDetail");
				responseBean.setBookingId(modifiedItemEle.getAttributeValue("bookingReference"));
				responseBean.setClientRef(modifiedItemEle.getAttributeValue("clientRef"));
				responseBean.setCurrencyCode(modifiedItemEle.getAttributeValue("currencyCode"));
									
				Element itemEle = modifiedItemEle.getChild("item");
				
				responseBean.setAllowModifications(itemEle.getAttributeValue("allowModifications"));
				itemEle.getAttributeValue("status");
				responseBean.setTourReference(itemEle.getAttributeValue("tourReference"));
				responseBean.setProductCode(itemEle.getChildText("productCode"));
				responseBean.setPrice(itemEle.getChild("itemTotalPrice").getChildText("price"));
				responseBean.setLeadFirstName(itemEle.getChild("leadPaxName").getChildText("firstName"));
				responseBean.setLeadLastName(itemEle.getChild("leadPaxName").getChildText("lastName"));
				
				policyRuleList = new ArrayList<>();
				hotel = new Hotel();
				cancelPolicyInfoBean = new CancelPolicyInfoBean();
				canInfoListBean = new CancelPolicyInfoListBean();
				preferencesBean = new RoomPreferencesBean();
				roomBean = new HotelRoomCategoryBean();
				roomList = new ArrayList<HotelRoomCategoryBean>();
				
				itemEle.getChild("hotel");
				Element	stayPeriodElem = itemEle.getChild("hotel").getChild("stayPeriod");
				hotel.setCheckInDate(stayPeriodElem.getChildText("checkinDate"));
				hotel.setCheckOutDate(stayPeriodElem.getChildText("checkoutDate"));
				hotel.setNumberOfNights(stayPeriodElem.getChildText("numberOfNights"));
				
				Element preferenceElem = itemEle.getChild("hotel").getChild("preferences");
				 Element roomPreferenceElem = preferenceElem.getChild("roomPreferences");
				 preferencesBean.setFloor(roomPreferenceElem.getChildText("floor"));
				 preferencesBean.setAdjoiningRooms(roomPreferenceElem.getChildText("adjoiningRooms"));
				 preferencesBean.setNonSmoking(roomPreferenceElem.getChildText("nonSmoking"));
				 preferencesBean.setSmokingRoom(roomPreferenceElem.getChildText("smokingRoom"));
				 preferencesBean.setBathTub(roomPreferenceElem.getChildText("bathTub"));
				 preferencesBean.setSeparateBeds(roomPreferenceElem.getChildText("separateBeds"));
				 preferencesBean.setAircon(roomPreferenceElem.getChildText("aircon"));
				 
				 Element paxPreferenceElem = preferenceElem.getChild("paxPreferences");
				 preferencesBean.setVipPax(paxPreferenceElem.getChildText("vipPax"));
				 preferencesBean.setPaxOnHoneymoon(paxPreferenceElem.getChildText("paxOnHoneymoon"));
				 
				 //Setting of the rooms component
	
				 Element roomsElem = itemEle.getChild("hotel").getChild("rooms").getChild("room");
				 roomBean.setRoomNo(roomsElem.getAttributeValue("roomNo"));
				 roomBean.setRoomTypeId(roomsElem.getAttributeValue("roomTypeCode"));
				 roomBean.setAvailabilityStatus(roomsElem.getChildText("availabilityStatus"));
				 roomBean.setPrice(roomsElem.getChild("roomTotalPrice").getChildText("price"));
				 
				 //Setting the date details
				 if(roomsElem.getChild("dates") != null)
				 {
					 List<Element> dateList = roomsElem.getChild("dates").getChildren("date");
					 if(dateList != null && !dateList.isEmpty())
					 {
						 mealList = new ArrayList<HotelMealBean>();
						 for(int i=0;i<dateList.size();i++)
						 {
							 mealBean = new HotelMealBean();
							Element	dateElem = dateList.get(i);
							mealBean.setServiceDate(dateElem.getAttributeValue("serviceDate"));
							mealBean.setPriceType(dateElem.getChild("dailyPrice").getAttributeValue("priceType"));
							 mealBean.setDailyPrice(dateElem.getChild("dailyPrice").getChildText("price"));
							 mealBean.setMealCode(dateElem.getChild("mealBasis").getAttributeValue("mealBasisCode"));
							 Element includedMealElem = dateElem.getChild("mealBasis").getChild("includedMeals").getChild("includedMeal");
							 mealBean.setMealId(includedMealElem.getChildText("mealID"));
							 mealBean.setMealType(includedMealElem.getChildText("mealType"));
							 mealBean.setMealDescription(includedMealElem.getChildText("description"));
							 mealList.add(mealBean);
						 }
						 hotel.setMealList(mealList);
					 }
				 }
				 //Setting the guest list
				 List<Element> guestList = roomsElem.getChild("guests").getChildren("guest");
				 if(guestList != null){
					 guestDetails = new ArrayList<GuestDetails>();
					 for(int i=0; i<guestList.size(); i++){
						 guest = new GuestDetails();
						 Element	guestElem = guestList.get(i);
						 guest.setGuestType(guestElem.getChildText("type"));
						 guest.setGuestFirstName(guestElem.getChild("paxName").getChildText("firstName"));
						 guest.setGuestLastName(guestElem.getChild("paxName").getChildText("lastName"));
						 guestDetails.add(guest);
					 }
				 }
				 roomBean.setRoomDescription(roomsElem.getChildText("roomDescription"));
				 Element cancellationElem = roomsElem.getChild("cancellationPolicies").getChild("cancellationPolicy");
				 cancelPolicyInfoBean.setAppliesFrom(cancellationElem.getChildText("appliesFrom"));
				 cancelPolicyInfoBean.setFullStay(cancellationElem.getChildText("fullStay"));
				 cancelPolicyInfoBean.setPercentageCharge(cancellationElem.getChild("cancellationCharge").getChildText("percentage"));
				 hotel.setRoomPreferences(preferencesBean);
				 roomList.add(roomBean);
				 hotel.setHotelRooms(roomList);
				 hotel.setGuestDetails(guestDetails);
				 policyRuleList.add(cancelPolicyInfoBean);
				 canInfoListBean.setCancelPolicyInfo(policyRuleList);
				 hotel.setCancelPolicyInfo(canInfoListBean);
				 hotel.setMealBean(mealBean);
				 responseBean.setHotel(hotel);
			}	
		}catch(Exception e){
			CallLog.printStackTrace(1, e);
		}
		return responseBean;
	}
	/**
	 * Builds a hotelDataRequest for static hotel information. The comma-separated code string
	 * becomes one hotel/productCode element per piece, so H1,H2 gives two hotel elements;
	 * String.split returns at least one element, so an empty string yields one empty productCode.
	 * infoLevel, language and userName are fixed values.
	 */
	public String prepareHotelDataReq(Map<String, String> mikiCredentials,HotelDetailsRequestBean requestBean) {

		StringBuilder requestXML = null;
		try {

			requestXML = new StringBuilder();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String currentFormatedDate = sdf.format(new Date());
			requestXML.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			requestXML.append("<soap:Header/>");
			requestXML.append("<soap:Body>");
			requestXML.append("<hotelDataRequest versionNumber=\"7.0\">");
			requestXML.append("<requestAuditInfo>");
			requestXML.append("<agentCode>") .append(mikiCredentials.get("mikiAgentCode")).append("</agentCode>");
			requestXML.append("<userName>INTERFACE</userName>");
			requestXML.append("<requestPassword>") .append(mikiCredentials.get("mikiPassword")).append("</requestPassword>");
			requestXML.append("<requestID>") .append(requestBean.getRequestID()).append("</requestID>");
			requestXML.append("<requestDateTime>") .append(currentFormatedDate).append("</requestDateTime>");
			requestXML.append("</requestAuditInfo>");
			requestXML.append("<hotelDataCriteria infoLevel=\"2\" language=\"en\">");
			requestXML.append("<hotelFilterCriteria>");
			
			requestXML.append("<hotels>");
			String[] hotelCodesArr =requestBean.getHotelcode().split(",");
			if(hotelCodesArr != null && hotelCodesArr.length > 0){
				for(int i=0; i<hotelCodesArr.length; i++){
					requestXML.append("<hotel>");
					requestXML.append(new StringBuilder("<productCode>").append(hotelCodesArr[i]).append("</productCode>").toString());
					requestXML.append("</hotel>");
				}
				
			}
			requestXML.append("</hotels>");
			
			requestXML.append("</hotelFilterCriteria>");
			requestXML.append("</hotelDataCriteria>");
			requestXML.append("</hotelDataRequest>");
			
			requestXML.append("</soap:Body>");
			requestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			CallLog.printStackTrace(20, e);
		}
		// requestXML is created before anything can throw, so the null branch applies only if the
		// builder itself was never created; otherwise even a failed build returns its partial
		// text.
		return  requestXML !=null ? requestXML.toString():null;
	}



	/**
	 * Reads the hotel data response, which carries a download reference and an estimated response
	 * time; each is set only when its element exists. prepareHotelDataDownloadReq sends that
	 * reference as its uuid, so this parse must come first. Unlike the other parsers, no audit
	 * info is read.
	 */
	public HotelDetailsResponseBean parseHotelDataResp(String responseXml,
			HotelDetailsResponseBean responseBean) throws JDOMException {

		try {

			Document document = ParamMappingUtil.parseXML(responseXml);
			Element rootEle = document.getRootElement();
			Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
			Element modifyEle = subEle.getChild("hotelDataResponse");
			if (modifyEle.getChild("errors") != null) {
				responseBean.setErrorCode(modifyEle.getChild("errors").getChild("error").getChildText("code"));
				responseBean.setErrorMsg(modifyEle.getChild("errors").getChild("error").getChildText("description"));
				modifyEle.getChild("errors").getChild("error").getChildText("Solution");
			} else {
				
				if(modifyEle.getChild("downloadReference") != null) {
					responseBean.setDownloadRefNo(modifyEle.getChildText("downloadReference") );
				}
				if(modifyEle.getChild("estimatedResponseTime") != null) {
					responseBean.setEstimatedRespTime(modifyEle.getChildText("estimatedResponseTime"));
				}
				

			}
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		return responseBean;
	}
	
	/**
	 * Builds a hotelDataDownloadRequest for the reference stored by parseHotelDataResp; the
	 * requestID element carries a fixed literal.
	 */
	public String prepareHotelDataDownloadReq(Map<String, String> mikiCredentials,HotelDetailsResponseBean responseBean,String requestId) {

		StringBuilder requestXML = null;
		try {

			requestXML = new StringBuilder();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			String currentFormatedDate = sdf.format(new Date());
			requestXML.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\">");
			requestXML.append("<soap:Header/>");
			requestXML.append("<soap:Body>");
			requestXML.append("<hotelDataDownloadRequest versionNumber=\"7.0\">");
			requestXML.append("<requestAuditInfo>");
			requestXML.append("<agentCode>") .append(mikiCredentials.get("mikiAgentCode")).append("</agentCode>");
			requestXML.append("<requestPassword>") .append(mikiCredentials.get("mikiPassword")).append("</requestPassword>");
			requestXML.append("<requestID>") .append("12312").append("</requestID>");
			requestXML.append("<requestDateTime>") .append(currentFormatedDate).append("</requestDateTime>");
			requestXML.append("</requestAuditInfo>");
			// The uuid is the download reference from the earlier hotel data response; when that
			// response had none, StringBuilder writes the text null.
			requestXML.append("<uuid>").append(responseBean.getDownloadRefNo()).append("</uuid>");
			requestXML.append("</hotelDataDownloadRequest>");
			
			requestXML.append("</soap:Body>");
			requestXML.append("</soap:Envelope>");

		} catch (Exception e) {
			
			CallLog.printStackTrace(20, e);
		}
		return  requestXML != null ? requestXML.toString():null;
	}
	
	/**
	 * The reference and name predicates treat only null and the empty string as missing, so
	 * whitespace counts as present; equalsIgnoreCase against empty text is true only for empty
	 * text.
	 */
	public boolean isBookingIdNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getBookingId() != null && !("").equalsIgnoreCase(requestBean.getBookingId())) {
			return true;
		}
		return false;

	}

	public boolean isTourRefNoNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getTourRefNo() != null && !("").equalsIgnoreCase(requestBean.getTourRefNo())) {
			return true;
		}
		return false;

	}
	
	public boolean isLeadPaxNameNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getLeadPaxName() != null && !("").equalsIgnoreCase(requestBean.getLeadPaxName())) {
			return true;
		}
		return false;

	}
	
	public boolean isCancelRefNoNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getCancellationRef() != null && !("").equalsIgnoreCase(requestBean.getCancellationRef())) {
			return true;
		}
		return false;

	}
	
	/**
	 * True when any of the three date ranges is complete; each start predicate already requires
	 * its end, so a range with only a start date does not count.
	 */
	public boolean isValidStartEndDate(HotelBookingDetailsReqBean requestBean) {
		if (isServiceStartDateNotEmpty(requestBean) || isCancelDeadlineStartNotEmpty(requestBean) || isBookingStartDateNotEmpty(requestBean)) {
			return true;
		}
		return false;

	}
	
	/**
	 * Folds the end-date check into the start check, so this returns true only for a complete
	 * service date pair; the end predicate on its own does not look at the start.
	 */
	public boolean isServiceStartDateNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getServiceStartDate() != null && !("").equalsIgnoreCase(requestBean.getServiceStartDate()) && isServiceEndDateNotEmpty(requestBean)) {
			return true;
		}
		return false;

	}
	
	public boolean isServiceEndDateNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getServiceEndDate() != null && !("").equalsIgnoreCase(requestBean.getServiceEndDate())) {
			return true;
		}
		return false;

	}
	
	/**
	 * Same pairing rule for the cancellation deadline range: true only when both its start and end
	 * are non-empty.
	 */
	public boolean isCancelDeadlineStartNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getCancelDeadlineStartDate() != null && !("").equalsIgnoreCase(requestBean.getCancelDeadlineStartDate()) && isCancelDeadlineEndNotEmpty(requestBean)) {
			return true;
		}
		return false;

	}
	
	public boolean isCancelDeadlineEndNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getCancelDeadlineEndDate() != null && !("").equalsIgnoreCase(requestBean.getCancelDeadlineEndDate())) {
			return true;
		}
		return false;

	}
	
	/**
	 * Same pairing rule for the booking date range: true only when both its start and end are
	 * non-empty.
	 */
	public boolean isBookingStartDateNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getBookingStartDate() != null && !("").equalsIgnoreCase(requestBean.getBookingStartDate()) && isBookingEndDateNotEmpty(requestBean)) {
			return true;
		}
		return false;

	}
	
	public boolean isBookingEndDateNotEmpty(HotelBookingDetailsReqBean requestBean) {
		if (requestBean.getBookingEndDate() != null && !("").equalsIgnoreCase(requestBean.getBookingEndDate())) {
			return true;
		}
		return false;

	}
	
	/**
	 * Replaces the five XML special characters with entity references, so free text can sit in
	 * element content or in double-quoted attributes. String.valueOf turns null into the text
	 * null. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&apos;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
	
	/**
	 * Reformats a supplier timestamp for the cancellation text. The input has no zone, so it is
	 * parsed in the JVM default zone and then printed in GMT, and the trailing (GMT) that z
	 * produces is cut off at the last space. Example: 10:30:00 read in a default zone two hours
	 * ahead of GMT prints as 08:30:00 GMT+0000 after the day, month and year. A null input or a
	 * parse failure gives null.
	 */
	public String getGmtDate(String dateStr){
		
		SimpleDateFormat sdf = null;
		Date date = null;
		String formattedDate = null;
		
		try{
			sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			if(dateStr != null){
				date = sdf.parse(dateStr);
			}
			sdf = new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
			if(date != null){
				formattedDate = sdf.format(date);
				formattedDate = formattedDate.substring(0,formattedDate.lastIndexOf(" "));
			}
		}catch(ParseException e){
			CallLog.printStackTrace(1, e);
		}
		return formattedDate;
	}
}
