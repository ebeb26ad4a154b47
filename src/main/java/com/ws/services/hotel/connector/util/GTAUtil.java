/*
 * Builds XML request strings for a hotel supplier's API and turns its XML replies into the
 * program's hotel beans. It covers search, hotel details, price breakdown, emergency contacts,
 * booking, availability and pricing, cancellation, charge conditions, and country and city lists.
 * All requests but the SOAP city list start with the Source block from headerSourceXML and then
 * concatenate the operation's elements by hand, passing most caller text through escapeXml. Every
 * parser hands the reply to ParamMappingUtil.parseXML, selects nodes with a JDOM XPath expression,
 * fills the bean it was given and returns that same bean. Guest counts per room are reduced to
 * short occupancy codes, and the search request groups rooms by those codes.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.CityDetails;
import com.ws.services.hotel.bean.CountryDetails;
import com.ws.services.hotel.bean.EmergencyAssistantDetail;
import com.ws.services.hotel.bean.EmergencyContactDetail;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelAddressLine;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelChargeConditionRequestBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberRequestBean;
import com.ws.services.hotel.bean.HotelEmergencyNumberResponseBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelMealBean;
import com.ws.services.hotel.bean.HotelPassengerDetailsBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownRequestBean;
import com.ws.services.hotel.bean.HotelPriceBreakDownResponseBean;
import com.ws.services.hotel.bean.HotelRemarksBean;
import com.ws.services.hotel.bean.HotelReport;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.ImageLink;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.hotel.bean.expedia.hotelSearch.RoomRateDetails;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.xml.soap.SOAPException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Prepare methods only build text and parse methods only read it, and no method here sends
 * anything, so pairing a request with its reply is left to the caller. Apart from className, the
 * fields are fixed strings: element and attribute names, map keys and occupancy codes. Methods
 * take everything else as arguments and keep nothing between calls, except what they write into
 * the beans they are given.
 */
public class GTAUtil {
	/**
	 * Prefix for log lines. parseHotelPriceBreakDownResponse and parseHotelBookingResponse append
	 * a bracketed method name to this field on every call, so on a reused instance the prefix
	 * keeps growing. It is the only field that any method writes.
	 */
	String className = "[GTAUtil]";
	
	static final String USERNAME = "UserName";
	/**
	 * Used as the attribute name next to UserName in the SOAP credentials element that
	 * prepareHotelCityListRequest writes.
	 */
	static final String PASSWORD = "Password";
	/**
	 * XML declaration placed first in most request documents. prepareHotelPriceBreakDownRequest
	 * and prepareHotelEmergencyNumberRequest write the same text as a literal instead of using
	 * this field.
	 */
	public static final String header = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	String hot="http://TekTravel/HotelBookingApi";
	/**
	 * Element name that prepareHotelCountryRequest writes, empty, inside SearchCountryRequest.
	 */
	String countryName ="CountryName";
	
	/**
	 * Returned by both occupancy mappers when the numeric key they build matches no case.
	 * prepareHotelSearchRequest compares it case-insensitively and returns null for the whole
	 * request as soon as any room maps to it.
	 */
	static final String UNSUPPORTED = "Unsupported";
	/**
	 * Source and target patterns handed to DateFormatUtil.changeDateFormat for check-in and
	 * check-out dates in the search, booking, availability and charge-condition requests. The
	 * price breakdown request converts its date with getDate and different patterns instead, and
	 * the amendment request writes its dates unconverted.
	 */
	static final String GIVEN_FORMAT = "dd/mm/yyyy";
	static final String REQUESTED_FORMAT = "yyyy-mm-dd";
	
	/**
	 * Keys of the booking request's shipping details map, matched case-insensitively in
	 * prepareHotelBookRequest. Each key's list is read with a running index across all rooms, so
	 * entry n belongs to the nth adult or nth child of the whole booking, not of one room.
	 */
	static final String ADULT_FNAME = "adultFirstName";
	static final String ADULT_LNAME = "adultLastName";
	static final String ADULT_TITLE = "title";
	static final String CHILD_FNAME = "childFirstName";
	static final String CHILD_LNAME = "childLastName";
	static final String CHILD_AGES = "childAge";
	static final String PAX_IDS = "PaxIds";
	/**
	 * Used only as the closing tag name of each PaxId element in the booking request.
	 */
	static final String PAX_ID = "PaxId";
	static final String HTL_ROOM = "HotelRoom";
	
	/**
	 * TWO is the adult count as the room beans carry it. Search and booking code rewrite it to
	 * TWO_D before going further, so getRoomOccupancyCode sees two adults only as "2D". TWO_T is
	 * recognised only where the booking request turns the adult text into a count.
	 */
	static final String TWO_D = "2D";
	static final String TWO_T = "2T";
	static final String TWO = "2";
	static final String TB_C = "TB_C";
	static final String TB_2C = "TB_2C";
	static final String SB = "SB";
	static final String TB = "TB";
	static final String TB_I = "TB_I";
	static final String TB_CI = "TB_CI";
	static final String TB_2I = "TB_2I";
	static final String DB_C = "DB_C";
	static final String DB_I = "DB_I";
	static final String DB = "DB";
	static final String DB_CI = "DB_CI";
	static final String DB_2C = "DB_2C";
	static final String DB_2I = "DB_2I";
	static final String TR = "TR";
	static final String Q = "Q";
	static final String TS_ONE_C = "TS_ONE_C";
	static final String DB_ONE_EB = "DB_ONE_EB";
	static final String DB_ONE_C_ONE_EB = "DB_ONE_C_ONE_EB";
	static final String DB_TWO_EB = "DB_TWO_EB";
	
	/**
	 * Element and attribute names used when writing Room elements in the search and availability
	 * requests.
	 */
	static final String NO_OF_ROOMS = "NumberOfRooms";
	static final String NO_OF_COTS = "NumberOfCots";
	static final String ID = "Id";
	static final String EXTRA_BEDS = "ExtraBeds";
	static final String AGES ="Age";
	static final String ROOM = "Room";
	
	/**
	 * Builds the Source block that all requests except the SOAP city list share: a RequestorID
	 * element with client, email and password attributes, then RequestorPreferences with language,
	 * the given currency and country attributes and a RequestMode child. The values come from the
	 * map under the keys clientId, emailId, gtaPassword, language, country and requestMode.
	 * Attributes are single-quoted, which is why escapeXml also escapes the apostrophe. A key the
	 * map lacks reaches escapeXml as null and is written as the text null.
	 */
	public String headerSourceXML(Map<String, String> gtaCredentials,String currencyCode) {

		StringBuilder headerSourceXML = new StringBuilder("");
		headerSourceXML.append("<Source>");
		headerSourceXML.append(new StringBuilder("<RequestorID Client='")
				.append(escapeXml(gtaCredentials.get("clientId"))).append("'")
				.append(" EMailAddress='").append(escapeXml(gtaCredentials.get("emailId")))
				.append("'").append(" Password='")
				.append(escapeXml(gtaCredentials.get("gtaPassword"))).append("'/>").toString());
		headerSourceXML.append(new StringBuilder("<RequestorPreferences Language='")
					.append(escapeXml(gtaCredentials.get("language")))
					.append("'").append(" Currency='").append(escapeXml(currencyCode)).append("'").append(" Country='")
					.append(escapeXml(gtaCredentials.get("country"))).append("'>")
				.toString());
		headerSourceXML.append(new StringBuilder("<RequestMode>").append(escapeXml(gtaCredentials.get("requestMode"))).append("</RequestMode>").toString());		
		headerSourceXML.append("</RequestorPreferences>");
		headerSourceXML.append("</Source>");
		return headerSourceXML.toString();
	}
	
	/**
	 * Escapes the five XML special characters. The ampersand is replaced first so that entities
	 * produced by the later replacements are not escaped again: "a<b" becomes "a&lt;b", whereas
	 * replacing & last would turn it into "a&amp;lt;b". String.valueOf turns null into the text
	 * null and numbers into their decimal text, so counts can pass through here too.
	 */
	private static String escapeXml(Object value) {
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
	
	/**
	 * Returns the GTA room code that covers the given requested room position, counting each code
	 * as many times as its NumberOfRooms. Past the end, the last code is returned.
	 */
	private static String gtaRoomCodeForIndex(List<String> codes, List<String> counts, int roomIndex) {
		// Worked example: codes [DB, SB] with counts ["2", "1"]. Position 0 is below 2 and gives
		// DB. Position 1 is below 2 and gives DB. Position 2 drops to 0 after DB and is below 1,
		// giving SB. Position 3 runs off the end and gives SB.
		int remaining = roomIndex;
		for (int i = 0; i < codes.size(); i++) {
			// A missing NumberOfRooms attribute counts as one room. Text that is not a number
			// throws NumberFormatException to the caller, where parseHotelSearchResponse's catch
			// ends the parse.
			int count = counts.get(i) != null ? Integer.parseInt(counts.get(i)) : 1;
			if (remaining < count) {
				return codes.get(i);
			}
			remaining -= count;
		}
		// Reached only for positions beyond the total room count. An empty codes list makes this
		// index -1 and throws IndexOutOfBoundsException.
		return codes.get(codes.size() - 1);
	}
	
	
	/**
	 * Builds the price search document. It returns an empty string for a null bean, and null when
	 * any room has more than three adults or maps to no supported occupancy code, discarding the
	 * text already built. For each comma-separated city code it writes one SearchHotelPriceRequest
	 * and walks the rooms twice. The first pass counts rooms per occupancy code and gathers every
	 * child age in room order. The second writes one Room element per distinct code with that
	 * count, reading ages from the gathered list. A null city code leaves RequestDetails empty.
	 */
	public String prepareHotelSearchRequest(Map<String, String> gtaCredentials,HotelSearchRequestBean hotelSearchReqBean) {
		StringBuilder requestXML = new StringBuilder("");
		if(hotelSearchReqBean != null){
			// Converted once and reused in the PeriodOfStay of every city's request.
			String checkInDate = DateFormatUtil.changeDateFormat(GIVEN_FORMAT,REQUESTED_FORMAT, hotelSearchReqBean.getCheckInDate());
			requestXML.append(header);
			
			requestXML.append("<Request>");
			requestXML.append(headerSourceXML(gtaCredentials,hotelSearchReqBean.getCurrencyCode()));
			requestXML.append("<RequestDetails>");
			if(hotelSearchReqBean.getGtaCityCode()!=null){
			// Example: "C1, C2" yields two search requests, for C1 and C2, because the city branch
			// trims each part.
			String[] cityCodes =hotelSearchReqBean.getGtaCityCode().split(",");
			for(int i=0;i<cityCodes.length;i++){
			requestXML.append("<SearchHotelPriceRequest>");

			if(hotelSearchReqBean.getDestType().equalsIgnoreCase("C")){
			requestXML.append(new StringBuilder("<ItemDestination DestinationType='city' DestinationCode='")
					.append(escapeXml(cityCodes[i].trim())).append("'/>").toString());
			}else if(hotelSearchReqBean.getDestType().equalsIgnoreCase("A")){
			// For an area search every iteration writes the whole unsplit code string, not the
			// current part. Destination types other than C and A write no ItemDestination at all.
			requestXML.append(new StringBuilder("<ItemDestination DestinationType='area' DestinationCode='")
					.append(escapeXml(hotelSearchReqBean.getGtaCityCode())).append("'/>").toString());
			}
			// An optional hotel code narrows the search to one item name. A null or empty code
			// omits the element.
			if(hotelSearchReqBean.getHotelCode()!=null && !"".equals(hotelSearchReqBean.getHotelCode())){
			requestXML.append(new StringBuilder("<ItemName>")
					.append(escapeXml(hotelSearchReqBean.getHotelCode())).append("</ItemName>").toString());
			}
			
			requestXML.append("<ImmediateConfirmationOnly/>");
			
			requestXML.append("<PeriodOfStay>");
			requestXML.append(new StringBuilder("<CheckInDate>").append(checkInDate).append("</CheckInDate>").toString());
			requestXML.append(new StringBuilder("<Duration>").append(hotelSearchReqBean.getDuration()).append("</Duration>").toString());
			requestXML.append("</PeriodOfStay>");
			
			requestXML.append("<IncludePriceBreakdown/>");
			requestXML.append("<IncludeChargeConditions DateFormatResponse = \"true\"/>");

			List<RoomRequestBean> roomList = hotelSearchReqBean.getRoomList();
			// State for this city's request, rebuilt for every city. roomCombMap counts rooms per
			// occupancy code, tempRoomCombMap maps each code to its description, and agesList
			// holds every child age of every room in room order, infants included. The second pass
			// below consumes agesList through the childAgeCount cursor.
			Map<String,Integer> roomCombMap = new HashMap<String, Integer>();
			Map<String,String> tempRoomCombMap = new HashMap<String, String>();
			List<Integer> agesList = new ArrayList<Integer>();
			String occupancyCode ="";
			
			if (roomList != null && !roomList.isEmpty()) {
				for(RoomRequestBean roomRequestBean : roomList){
					String noAdultStr = roomRequestBean.getAdults();
					
					// More than three adults in any room abandons the whole request with null.
					if(noAdultStr !=null && !"".equalsIgnoreCase(noAdultStr) && Integer.parseInt(noAdultStr)>3) {
						return null;
					}
					
					// "2" becomes "2D" so that getRoomOccupancyCode takes its two-adult branch.
					// Every other adult count is passed through as given.
					if(noAdultStr.equalsIgnoreCase(TWO)){
						noAdultStr = TWO_D;
					}
					String noChildStr = roomRequestBean.getChildren();
					int infantCount =0;
					int[] agesArr = null;
					if(roomRequestBean.getChildrenAge()!=null && roomRequestBean.getChildrenAge().length>0){
						agesArr = roomRequestBean.getChildrenAge();
						
						// Ages of two or less count as infants. Example: children "2" with ages
						// [1, 7] gives one infant, and after the subtraction below, one older
						// child.
						for(int arrCnt=0; arrCnt<agesArr.length; arrCnt++){
							if(agesArr[arrCnt] <=2){
								infantCount++;
							}
							agesList.add(agesArr[arrCnt]);
						}
					}
					String noInfantStr = String.valueOf(infantCount);
					// The children field counts infants too, so subtracting the infants leaves
					// only the older children that the occupancy key uses.
					noChildStr = String.valueOf(Integer.valueOf(noChildStr)-infantCount);
					CallLog.info(23, "GTA Supplier::::noAdultStr:::"+noAdultStr+" noChildStr::"+noChildStr+" noInfantStr=::"+noInfantStr);
					occupancyCode = getRoomOccupancyCode(noAdultStr, noChildStr, noInfantStr, agesArr);
					CallLog.info(23,"**********GTAUtil.java prepareHotelSearchRequest(): occupancyCode::"+occupancyCode);
					
					if(occupancyCode == null || UNSUPPORTED.equalsIgnoreCase(occupancyCode)){
						CallLog.info(23,"**********GTAUtil.java prepareHotelSearchRequest(): Requested room combination not supported for GTA**********");
						return null;
					} else {
						Integer newNoOfRoomsInt = null;
						// Counts the rooms that share a code. Example: rooms with 2 adults, 2
						// adults and 1 adult, and no children, leave DB mapped to 2 and SB mapped
						// to 1.
						Integer noOfRoomsInt = roomCombMap.get(occupancyCode);
						if(noOfRoomsInt == null ){
							newNoOfRoomsInt = 1;
							roomCombMap.put(occupancyCode, newNoOfRoomsInt);
							tempRoomCombMap.put(occupancyCode, getOccupancyCodeDesc(occupancyCode));

						} else {
							newNoOfRoomsInt = noOfRoomsInt+1;
							roomCombMap.put(occupancyCode, newNoOfRoomsInt);
						}
					}
					
				}
				
				
				requestXML.append("<Rooms>");
				int childAgeCount = 0;
				int totalChildren = 0 ;
				// Second pass. Each room's code is recomputed exactly as in the first pass. The
				// first room carrying a code writes the Room element for all rooms of that code
				// and removes the code from roomCombMap. Later rooms with the same code find no
				// entry and are skipped. Room elements therefore appear in the order of each
				// code's first room.
				for(RoomRequestBean roomRequestBean : roomList){
					String noAdultStr = roomRequestBean.getAdults();
					
					if(noAdultStr.equalsIgnoreCase(TWO)){
						noAdultStr = TWO_D;
					}
					String noChildStr = roomRequestBean.getChildren();
					int perRoomChildren = Integer.parseInt(noChildStr);
					
					int infantCount =0;
					int[] agesArr = null;
					if(roomRequestBean.getChildrenAge()!=null && roomRequestBean.getChildrenAge().length>0){
						agesArr = roomRequestBean.getChildrenAge();
						
						for(int arrCnt=0; arrCnt<agesArr.length; arrCnt++){
							if(agesArr[arrCnt] <=2){
								infantCount++;
							}
						}
					}
					String noInfantStr = String.valueOf(infantCount);
					noChildStr = String.valueOf(Integer.valueOf(noChildStr)-infantCount);
					occupancyCode = getRoomOccupancyCode(noAdultStr, noChildStr, noInfantStr, agesArr);

					if(occupancyCode == null || UNSUPPORTED.equalsIgnoreCase(occupancyCode)){
						CallLog.info(1,"**********GTAUtil.java prepareHotelSearchRequest(): Requested room combination not supported for GTA**********");
						return null;
					} 
					
					Integer newNoOfRoomsInt = null;
					Integer noOfRoomsInt = roomCombMap.get(occupancyCode);
					if(noOfRoomsInt == null ){
						continue;
					}
					// Children of this room, infants included, times the number of rooms with this
					// code. This is how many ages the branch below takes from agesList. Example:
					// two DB_C rooms with children "1" each give 2.
					totalChildren = perRoomChildren * noOfRoomsInt.intValue();
					roomCombMap.remove(occupancyCode);
					newNoOfRoomsInt = noOfRoomsInt;
					
					
					if(occupancyCode != null && !"".equals(occupancyCode)){
						
						// Twin codes with children are written as Code TB with no cots. Each age
						// above two in the consumed range becomes an Age element under ExtraBeds,
						// while infant ages are passed over but still consumed.
						if((occupancyCode.equals(TB_C) || occupancyCode.equals(TB_2C))){

							if(Integer.parseInt(noChildStr)>0){

				                requestXML.append("<"+ROOM+" Code='TB' ");
								
								requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
								requestXML.append(NO_OF_COTS+"='0'>");
								requestXML.append("<"+EXTRA_BEDS+">");
								
								// childAgeCount is one cursor into agesList shared by every
								// branch, so each branch must advance it by the ages it covers or
								// later rooms read the wrong ages. Example: agesList [1, 7, 4],
								// cursor 0 and totalChildren 3 write Age 7 and Age 4 and leave the
								// cursor at 3.
								if(agesList !=null && !agesList.isEmpty()){
									for(int k=0;k<totalChildren; k++){
										if(agesList.get(childAgeCount)>2){
											requestXML.append(new StringBuilder("<"+AGES+">").append(agesList.get(childAgeCount)).append("</"+AGES+">").toString());
										}
										childAgeCount++;
									}
								}
								
								requestXML.append("</"+EXTRA_BEDS+">");
								requestXML.append("</"+ROOM+">");
								
							}
							
						}
						else if(occupancyCode.equals(TB_CI))
						{
							// Same layout as the twin-with-children case, but with one cot for the
							// infant and the older children's ages as extra beds.
							if(Integer.parseInt(noChildStr)>0){
				                requestXML.append("<"+ROOM+" Code='TB' ");
								
								requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
								requestXML.append(NO_OF_COTS+"='1'>");
								requestXML.append("<"+EXTRA_BEDS+">");
								
								if(agesList !=null && !agesList.isEmpty()){
									for(int k=0;k<totalChildren; k++){
										if(agesList.get(childAgeCount)>2){
											requestXML.append(new StringBuilder("<"+AGES+">").append(agesList.get(childAgeCount)).append("</"+AGES+">").toString());
										}
										childAgeCount++;
									}
								}
								
								requestXML.append("</"+EXTRA_BEDS+">");
								requestXML.append("</"+ROOM+">");
								
							}
							
						}
						
						else if(occupancyCode.equals(DB_C) || occupancyCode.equals(DB_2C) || occupancyCode.equals(DB_ONE_EB) ||
								occupancyCode.equals(DB_TWO_EB))
						{
							// Double codes with children, the two extra-bed codes included, are
							// written as Code DB with no cots. Each consumed age above two becomes
							// an extra bed.
							if(Integer.parseInt(noChildStr)>0){
								 requestXML.append("<"+ROOM+" Code='DB' ");
									
									requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
									requestXML.append(NO_OF_COTS+"='0'>");
									requestXML.append("<"+EXTRA_BEDS+">");
									
									if(agesList !=null && !agesList.isEmpty()){
										for(int k=0;k<totalChildren; k++){
											if(agesList.get(childAgeCount)>2){
												requestXML.append(new StringBuilder("<"+AGES+">").append(agesList.get(childAgeCount)).append("</"+AGES+">").toString());
											}
											childAgeCount++;
										}
									}
									
									requestXML.append("</"+EXTRA_BEDS+">");
									requestXML.append("</"+ROOM+">");
							}
							
						}
						else if(occupancyCode.equals(DB_CI))
						{
							// Double room with a child and an infant: Code DB, one cot, and the
							// older children's ages as extra beds.
							if(Integer.parseInt(noChildStr)>0){
				                requestXML.append("<"+ROOM+" Code='DB' ");
									
									requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
									requestXML.append(NO_OF_COTS+"='1'>");
									requestXML.append("<"+EXTRA_BEDS+">");
									
									if(agesList !=null && !agesList.isEmpty()){
										for(int k=0;k<totalChildren; k++){
											if(agesList.get(childAgeCount)>2){
												requestXML.append(new StringBuilder("<"+AGES+">").append(agesList.get(childAgeCount)).append("</"+AGES+">").toString());
											}
											childAgeCount++;
										}
									}
									
									requestXML.append("</"+EXTRA_BEDS+">");
									requestXML.append("</"+ROOM+">");
								
							}
							
						}
						else if(occupancyCode.equals(TS_ONE_C)) {
							// Written as Code TS with one cot and no ExtraBeds element. The cursor
							// moves by exactly one age, whatever the number of rooms sharing the
							// code.
							if(Integer.parseInt(noInfantStr)>0){
				                requestXML.append("<"+ROOM+" Code='TS' ");
								
								requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
								requestXML.append(NO_OF_COTS+"='1'>");
								
								requestXML.append("</"+ROOM+">");
							}
							childAgeCount++;
							
						} else if(occupancyCode.equals(DB_ONE_C_ONE_EB)) {
							// Needs both an older child and an infant. It is written as Code DB
							// with one cot and the older children's ages as extra beds.
							if(Integer.parseInt(noChildStr) > 0 && Integer.parseInt(noInfantStr) > 0){
				                requestXML.append("<"+ROOM+" Code='DB' ");
									
									requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
									requestXML.append(NO_OF_COTS+"='1'>");
									requestXML.append("<"+EXTRA_BEDS+">");
									
									if(agesList !=null && !agesList.isEmpty()){
										for(int k=0;k<totalChildren; k++){
											if(agesList.get(childAgeCount)>2){
												requestXML.append(new StringBuilder("<"+AGES+">").append(agesList.get(childAgeCount)).append("</"+AGES+">").toString());
											}
											childAgeCount++;
										}
									}
									
									requestXML.append("</"+EXTRA_BEDS+">");
									requestXML.append("</"+ROOM+">");
								
							}
							
						} else {
							
							// Codes without a branch of their own, such as SB, TB, DB, TR and Q.
							// Without infants the code itself is written with no cots, and the
							// cursor skips every age of these rooms.
							if(Integer.parseInt(noInfantStr)==0)
							{
								requestXML.append(new StringBuilder("<"+ROOM+" Code='").append(occupancyCode).append("' ").toString());
								
								requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
								requestXML.append(NO_OF_COTS+"='0'>");
								requestXML.append("</"+ROOM+">");
								childAgeCount += totalChildren;
								
							}
							
							else if(Integer.parseInt(noChildStr)==0 && Integer.parseInt(noInfantStr)>0)
							{
								// Infants only: infant codes fall back to their base room code and
								// the infant count becomes NumberOfCots. Example: 2 adults and one
								// child aged 1 map to DB and are written as Code DB, NumberOfCots
								// 1. The cursor moves by one age.
								if(occupancyCode.equals(DB_I) || occupancyCode.equals(DB_2I))
									occupancyCode = DB;
								if(occupancyCode.equals(TB_I) || occupancyCode.equals(TB_2I))
									occupancyCode = TB;
								
								requestXML.append(new StringBuilder("<"+ROOM+" Code='").append(occupancyCode).append("' ").toString());
								requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(newNoOfRoomsInt).append("' ").toString());
								requestXML.append(NO_OF_COTS+"='").append(noInfantStr).append("'>");
								requestXML.append("</"+ROOM+">");
								childAgeCount++;
								
							}
							else
							{
								// Older children together with infants under one of these codes
								// write no Room element. Only the cursor moves, by one age.
								if(occupancyCode.equals(DB_C) || occupancyCode.equals(DB_2C))
									{occupancyCode = DB;}
								if(occupancyCode.equals(TB_C) || occupancyCode.equals(TB_2C))
									{occupancyCode = TB;}
								
								childAgeCount++;
							}
						}
						
						 
					}
						
				}
				
				requestXML.append("</Rooms>");
				
			}
			
			// Asks for results ordered from lowest price. It is written once per city request.
			requestXML.append("<OrderBy>pricelowtohigh</OrderBy>");
			 requestXML.append("</SearchHotelPriceRequest>");
		}
			}
			
			 // Closed only when the bean was non-null. A null bean returns the empty string.
			 requestXML.append("</RequestDetails>");
			 requestXML.append("</Request>");
		}
		
		
		return requestXML.toString();
	}
	
	/**
	 * Reads a search reply into hotel fare beans added to hotelCommonRespBean. For each Hotel node
	 * it records codes, name and star rating, builds one room category per RoomCategory, and sorts
	 * the categories by price. From the cheapest category it builds one detail room per requested
	 * room, then multiplies the fare by the requested conversion rate. A currency mismatch stops
	 * the hotel loop. No Hotel node adds a failure bean to commonSearchResp. Any exception is
	 * logged, and the hotels finished so far are still added.
	 */
	public HotelCommonSearchRespBean parseHotelSearchResponse(
			String searchResponseXML, HotelSearchRequestBean hotelSearchReqBean, HotelCommonSearchRespBean hotelCommonRespBean) throws JDOMException {

		List<HotelSearchResponseBean> responseBeanList = null;
		HotelSearchResponseBean responseBean = null;
		String expression = null;
		Document gtaDocument = null;
		XPath xPath = null;
		List<Element> hotelList = null;	
		List<HotelsFareRuleRespBean> hotels = null;
		List<HotelRoomCategoryBean> hotelDetailRoomList = null;
		HotelRoomCategoryBean hotelRoomCategoryBean = null;
		List<Element> hotelRoomList = null;
		try {
			responseBeanList = new ArrayList<HotelSearchResponseBean>();
			responseBean = new HotelSearchResponseBean();
			String errorCode;
			String errorMsg;
		
			
			// A response that holds "errorCode" is treated as a transport error, not XML. The text
			// after "errorCode:" is taken as the code. The method then returns
			// hotelCommonRespBean unchanged, so responseBean is never attached to it.
			if(searchResponseXML.contains("errorCode")) {
				errorCode = searchResponseXML.substring(10);
				errorMsg = "Error in Fetching response XML";
				responseBean.setErrorMsg(errorMsg);
				responseBean.setErrorCode(errorCode);
				responseBean.setSuccess(false);
				
				CallLog.info(1,"****************GTA Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
				return hotelCommonRespBean;
			}
			
			// Each selected Hotel element yields at most one fare bean; the rest of the reply is
			// not read.
			gtaDocument = ParamMappingUtil.parseXML(searchResponseXML);
			expression = "/Response/ResponseDetails/SearchHotelPriceResponse/HotelDetails/Hotel";
			xPath = XPath.newInstance(expression);
			hotelList = xPath.selectNodes(gtaDocument);
			
			hotels = new ArrayList<>();
			// Comma-separated "city;hotel" pairs, for example "C1;H1,C1;H2". A pair is appended
			// before the currency check, so a hotel that stops the loop still has its pair here.
			StringBuilder hotelCodesBuilder = new StringBuilder("");
			if(hotelList != null && !hotelList.isEmpty()){
				hotelLoop:
				for (int i = 0; i < hotelList.size(); i++) {
					HotelsFareRuleRespBean hotel = new HotelsFareRuleRespBean();
					hotel.setSupplier("GTA");
					hotel.setSupplierCode("GTA,GDI");
					Element hotelElement = hotelList.get(i);
					Element cityElement = hotelElement.getChild("City");
					Element itemElement = hotelElement.getChild("Item");
					hotel.setCityCode(cityElement.getAttributeValue("Code"));
					String hotelCode = itemElement.getAttributeValue("Code");
					hotel.setHotelCode(hotelCode);		
					
					if(hotelCodesBuilder!= null && hotelCodesBuilder.length()>0){
						hotelCodesBuilder.append(",");
						hotelCodesBuilder.append(hotel.getCityCode());
						hotelCodesBuilder.append(";");
						hotelCodesBuilder.append(hotel.getHotelCode());
					}else{
						hotelCodesBuilder.append(hotel.getCityCode());
						hotelCodesBuilder.append(";");
						hotelCodesBuilder.append(hotel.getHotelCode());
					}
					hotel.setHotelName((itemElement.getValue()));
					hotel.setStarRatingCode(hotelElement.getChildText("StarRating"));

					/*---getting GTAroomCodes--*/
					Element hotelRoomsElement = hotelElement.getChild("HotelRooms");
					hotelRoomList = (List<Element>) hotelRoomsElement.getChildren("HotelRoom");

					StringBuilder roomCodes = new StringBuilder();
					List<String> gtaRoomCode = new ArrayList<>();
					List<String> gtaNoOfRooms = new ArrayList<>();
					if(hotelRoomList != null && !hotelRoomList.isEmpty()){
						for (int l = 0; l < hotelRoomList.size(); l++) {
							Element roomElement = hotelRoomList.get(l);
							roomCodes.append(new StringBuilder(String.valueOf(roomElement.getAttributeValue("Code"))).append(",").toString());
							
							// Each room code is stored as Code_ExtraBed_cots_extraBeds, using
							// false for a missing ExtraBed and 0 for missing counts. Example: Code
							// DB with ExtraBed true and one cot gives "DB_true_1_0". gtaNoOfRooms
							// runs parallel to it with the NumberOfRooms text, which may be null,
							// for gtaRoomCodeForIndex.
							String noOfExtraBeds = roomElement.getAttributeValue("NumberOfExtraBeds")!=null ? roomElement.getAttributeValue("NumberOfExtraBeds"):"0";
							String noOfCots = roomElement.getAttributeValue("NumberOfCots")!=null ? roomElement.getAttributeValue("NumberOfCots"):"0";

							if(roomElement.getAttributeValue("ExtraBed") != null){
								gtaRoomCode.add(new StringBuilder(String.valueOf(roomElement.getAttributeValue("Code"))).append("_").append(roomElement.getAttributeValue("ExtraBed")).append("_").append(noOfCots).append("_").append(noOfExtraBeds).toString());
								gtaNoOfRooms.add(roomElement.getAttributeValue("NumberOfRooms"));
							}else{
								gtaRoomCode.add(new StringBuilder(String.valueOf(roomElement.getAttributeValue("Code"))).append("_false").append("_").append(noOfCots).append("_").append(noOfExtraBeds).toString());
								gtaNoOfRooms.add(roomElement.getAttributeValue("NumberOfRooms"));
							}
						}
					}
					hotel.setGtaNoOfRooms(gtaNoOfRooms);
					hotel.setGtaRoomCode(gtaRoomCode);

					List<HotelRoomCategoryBean> roomCatList = new ArrayList<HotelRoomCategoryBean>();

					Element roomCategoriesElement = hotelElement.getChild("RoomCategories");
					List<Element> roomCategoryList = (List<Element>) roomCategoriesElement.getChildren("RoomCategory");

					if(roomCategoryList != null && !roomCategoryList.isEmpty()){

						// Per-hotel collections. priceList feeds the minimum fare. roomOptions is
						// a single list that every detail room of this hotel receives. Each
						// requested room adds its meal type to it, so with two rooms both beans
						// see two entries, and the BREAKFAST test further down reads the same
						// list.
						Set<String> offers =new HashSet<String>();
						
						List<Double> priceList = new ArrayList<Double>();
						List<String> roomOptions = new ArrayList<String>();

						for (int j = 0; j < roomCategoryList.size(); j++) {
							hotelRoomCategoryBean = new HotelRoomCategoryBean();
							List<String> roomFacilities = new ArrayList<String>();
							List<String> inclusions = new ArrayList<String>();
							Element roomElement = roomCategoryList.get(j);

							hotelRoomCategoryBean.setRoomCatId(roomElement.getAttributeValue("Id"));
							hotelRoomCategoryBean.setRoomDescription(roomElement.getChildText("Description"));

							hotelRoomCategoryBean.setCommissionPercentage(roomElement.getChild("ItemPrice").getAttributeValue("CommissionPercentage"));
							// The returned currency must equal the requested supplier currency,
							// compared case-insensitively. On a mismatch, a string built from both
							// codes goes to suppCurrencyFail and the labelled break leaves the
							// hotel loop entirely. This hotel is not added and no later hotel is
							// read. Execution resumes at the hotel codes check.
							if(!hotelSearchReqBean.getGtaCurCode().equalsIgnoreCase(roomElement.getChild("ItemPrice").getAttributeValue("Currency"))){
								String currStr = "GDI_"+hotelSearchReqBean.getGtaCurCode()+"_"+roomElement.getChild("ItemPrice").getAttributeValue("Currency");
								hotelCommonRespBean.getSuppCurrencyFail().add(currStr);
								break hotelLoop;
								}
							hotelRoomCategoryBean.setCurrency(roomElement.getChild("ItemPrice").getAttributeValue("Currency"));
							responseBean.setCurrencyCode(roomElement.getChild("ItemPrice").getAttributeValue("Currency"));
							hotel.setCurrencyCode(roomElement.getChild("ItemPrice").getAttributeValue("Currency"));
							// The ItemPrice text serves as both price and total. Text that is not
							// numeric fails parseDouble and ends parsing through the outer catch.
							hotelRoomCategoryBean.setPrice(roomElement.getChildText("ItemPrice"));
							hotelRoomCategoryBean.setTotal(roomElement.getChildText("ItemPrice"));

							priceList.add(Double.parseDouble(hotelRoomCategoryBean.getPrice()));

							if(roomElement.getChildren("Offer")!=null){
								List<Element> offerList = (List<Element>) roomElement.getChildren("Offer");
								for(int k=0;k<offerList.size();k++){
									Element offerElement = offerList.get(k);
									offers.add(offerElement.getText());
								}
							}

							String roomConfirmationCode = roomElement.getChildText("Confirmation");
							// AVAILABLE in any case sets available to "true" and the code to
							// "Available". Any other confirmation text is kept as sent and leaves
							// available at "false".
							hotelRoomCategoryBean.setAvailable((roomConfirmationCode.equalsIgnoreCase("AVAILABLE")) ? "true": "false");
							if(roomConfirmationCode.equalsIgnoreCase("AVAILABLE")){
								hotelRoomCategoryBean.setRoomConfiramtionCode("Available");
							}else{
								hotelRoomCategoryBean.setRoomConfiramtionCode(roomConfirmationCode);
							}
							// A missing SharingBedding element gives null through getChildText.
							if(roomElement.getChildren("SharingBedding")!= null){
								hotelRoomCategoryBean.setSharingBed(roomElement.getChildText("SharingBedding"));
							}else{
								hotelRoomCategoryBean.setSharingBed(null);
							}

							Element mealsElement = roomElement.getChild("Meals");
							HotelMealBean mealBean = new HotelMealBean();
							
							if(mealsElement != null && mealsElement.getChild("Basis") != null){
								mealBean.setMealCode(mealsElement.getChild("Basis").getAttributeValue("Code"));
								mealBean.setMealType(mealsElement.getChildText("Basis"));
							}
							if(mealsElement != null && mealsElement.getChild("Breakfast") != null){
								mealBean.setBrakfastCode(mealsElement.getChild("Breakfast").getAttributeValue("Code"));
								mealBean.setBreakfastType(mealsElement.getChildText("Breakfast"));
							}
							
							// With a meal code other than N, the meal type becomes an inclusion,
							// meal types containing Breakfast also become room options, and the
							// room type gets the breakfast and meal types appended in brackets.
							// Example: description "Standard", breakfast "Full", basis "Breakfast"
							// gives "Standard(Full Breakfast)". Otherwise the room type is the
							// bare description.
							if(mealsElement != null && !mealBean.getMealCode().equalsIgnoreCase("N")){
								 inclusions.add(mealBean.getMealType());
								 if(mealBean.getMealType().contains("Breakfast")){
									 roomFacilities.add(mealBean.getMealType());
								 }
								 String roomName = hotelRoomCategoryBean.getRoomDescription()+"("+mealBean.getBreakfastType()+" "+mealBean.getMealType()+")";
								 hotelRoomCategoryBean.setRoomType(roomName);
							}else{
								hotelRoomCategoryBean.setRoomType(hotelRoomCategoryBean.getRoomDescription());
							}
							hotelRoomCategoryBean.setMealBean(mealBean);

							
							// The room code comes from the first HotelRoom listed under
							// HotelRoomPrices.
							Element roomPricesElement = roomElement.getChild("HotelRoomPrices");
							Element hotelRoomElement = roomPricesElement.getChild("HotelRoom");
							hotelRoomCategoryBean.setRoomCode(hotelRoomElement.getAttributeValue("Code"));
							
							// Charge conditions become policy text on the category. In a
							// cancellation block, each condition with Charge true adds one line of
							// amount, currency and dates formatted by getFormattedDate. A charged
							// condition without ToDate adds Non-Refundable and stops reading that
							// block. Conditions without a charge add nothing.
							if(roomElement.getChild("ChargeConditions")!=null
									&& roomElement.getChild("ChargeConditions").getChildren("ChargeCondition")!=null){
								
							
							List<Element> cancelPolicyList = roomElement.getChild("ChargeConditions").getChildren("ChargeCondition");
							for(int k=0; k<cancelPolicyList.size(); k++){
								
								Element cancelEle = cancelPolicyList.get(k);
								if(cancelEle.getAttributeValue("Type").equalsIgnoreCase("cancellation")){
	
									List<String> cancellationPolicy = new ArrayList<String>();

									List<Element> conditionList = cancelEle.getChildren("Condition");
									for (int m = 0; m < conditionList.size(); m++) {
										Element conditionEle = conditionList
												.get(m);
										if(conditionEle.getAttributeValue("Charge") != null
												&& conditionEle.getAttributeValue("Charge").equalsIgnoreCase("true"))
										{
											StringBuilder cancelPolicyStr = new StringBuilder();
											// For Non refundable
											if(conditionEle.getAttribute("ToDate") == null){
												cancellationPolicy.add("Non-Refundable");
												break;
											}
											if(conditionEle.getAttribute("Charge")!=null)
											{											
												String charge = conditionEle
														.getAttributeValue("Charge");
											}
											if(conditionEle.getAttribute("ChargeAmount")!=null)
											{	
												cancelPolicyStr.append(new StringBuilder(" Cancellation Charges = ").append(conditionEle.getAttributeValue("ChargeAmount")).toString());
											}
											if(conditionEle.getAttribute("Currency")!=null)
											{
												cancelPolicyStr.append(new StringBuilder(" Currency = ").append(conditionEle.getAttributeValue("Currency")).toString());
											}
											if(conditionEle.getAttribute("FromDate")!=null)
											{	
												cancelPolicyStr.append(new StringBuilder(" From Date = ").append(getFormattedDate(conditionEle.getAttributeValue("FromDate"))).toString());
											}
											if(conditionEle.getAttribute("ToDate")!=null)
											{
												cancelPolicyStr.append(new StringBuilder(" To Date = ").append(getFormattedDate(conditionEle.getAttributeValue("ToDate"))).toString());
											}
											
											cancellationPolicy.add(cancelPolicyStr.toString());
										}
									}

									// Set once per cancellation block, so a later block replaces
									// an earlier block's list.
									hotelRoomCategoryBean.setAllCancellationPolicy(cancellationPolicy);
								}

								// Amendment conditions with Charge true are joined into one
								// string, their dates left as sent.
								if (cancelEle.getAttributeValue("Type")
										.equalsIgnoreCase("amendment")) {

									StringBuilder amendmentStr = new StringBuilder();

									List<Element> conditionList = cancelEle.getChildren("Condition");
									for (int m = 0; m < conditionList.size(); m++) {
										Element conditionEle = conditionList.get(m);
										if(conditionEle.getAttributeValue("Charge") != null
												&& conditionEle.getAttributeValue("Charge").equalsIgnoreCase("true"))
										{
											if(conditionEle.getAttribute("Charge")!=null)
											{											
												String charge = conditionEle
														.getAttributeValue("Charge");
											}
											if(conditionEle.getAttribute("ChargeAmount")!=null)
											{	
												amendmentStr.append(new StringBuilder(" Amendment Charges = ").append(conditionEle.getAttributeValue("ChargeAmount")).toString());
											}
											if(conditionEle.getAttribute("Currency")!=null)
											{
												amendmentStr.append(new StringBuilder(" Currency = ").append(conditionEle.getAttributeValue("Currency")).toString());
											}
											if(conditionEle.getAttribute("FromDate")!=null)
											{	
												amendmentStr.append(new StringBuilder(" From Date = ").append(conditionEle.getAttributeValue("FromDate")).toString());
											}
											if(conditionEle.getAttribute("ToDate")!=null)
											{
												amendmentStr.append(new StringBuilder(" To Date = ").append(conditionEle.getAttributeValue("ToDate")).toString());
											}
										}
									}
									hotelRoomCategoryBean.setAmendment(amendmentStr.toString());
								}
							}
						}

							// Each Information text gets a full stop appended unless it already
							// contains one anywhere. DateRange dates are appended in
							// getFormattedDate form, and the line passes through
							// HotelUtil.replaceSpclChars before it is stored.
							if(roomElement.getChild("EssentialInformation")!= null){
								List<Element> essentialInfoList = roomElement.getChild("EssentialInformation").getChildren("Information");
								List<String> infoList = new ArrayList<String>();
								for(int m=0;m<essentialInfoList.size();m++){
									StringBuilder infoStr = new StringBuilder();
									Element essentialInfo = essentialInfoList.get(m);
									String infoText = essentialInfo.getChildText("Text");
									if(infoText.contains(".")){
										infoStr.append(infoText);
									}else{
										infoStr.append(infoText).append(".");
									}

									if(essentialInfo.getChild("DateRange")!=null){
										if(essentialInfo.getChild("DateRange").getChild("FromDate")!=null){
											String fromDate = getFormattedDate(essentialInfo.getChild("DateRange").getChildText("FromDate")); 
											infoStr.append(new StringBuilder(" From Date = ").append(fromDate).toString());
										}
										if(essentialInfo.getChild("DateRange").getChild("ToDate")!=null){
											String toDate = getFormattedDate(essentialInfo.getChild("DateRange").getChildText("ToDate")); 
											infoStr.append(new StringBuilder(" To Date = ").append(toDate).toString());
										}
									}
									infoList.add(HotelUtil.replaceSpclChars(infoStr.toString()));
								}
								hotelRoomCategoryBean.setEssentialInfomation(infoList);
							}

							// One rate detail per HotelRoom price, holding that room's Gross
							// value.
							List<Element> roomsPriceList = roomElement.getChild("HotelRoomPrices").getChildren("HotelRoom");
							if(roomsPriceList!=null && !roomsPriceList.isEmpty()){
								List<RoomRateDetails> roomRateDetails = new ArrayList<RoomRateDetails>();
								RoomRateDetails rateDetails = null;
								for (Element roomsPriceObj : roomsPriceList){
									rateDetails =new RoomRateDetails();
									rateDetails.setTotalPrice(roomsPriceObj.getChild("RoomPrice").getAttributeValue("Gross"));
									roomRateDetails.add(rateDetails);
								}
								hotelRoomCategoryBean.setRoomRateDetails(roomRateDetails);
							}			
							hotelRoomCategoryBean.setRoomOptions(roomFacilities);
							roomCatList.add(hotelRoomCategoryBean);
						}
					
					// Sorted by total ascending, so the first category at the minimum price is the
					// one chosen below.
					roomCatList = roomCatList
							.stream()
							.sorted(Comparator.comparingDouble(obj -> Double
									.parseDouble(obj.getTotal())))
							.collect(Collectors.toList());
					hotel.setRoomList(roomCatList);
					hotel.setCredentialId(hotelCommonRespBean.getCredentialId());
					// The count of HotelRoom elements of the hotel being read. Each hotel
					// overwrites the value.
					if (hotelRoomList != null && !hotelRoomList.isEmpty()) {
						responseBean.setNoOfRoomsRequested(String.valueOf(hotelRoomList.size()));
					}

					// This block runs only for a non-empty category list, and every category
					// either adds a price or leaves the method path, so priceList is not empty and
					// Collections.min has a value to return.
					double minPrice = Collections.min(priceList);
					hotel.setFareFromTo(minPrice);

					boolean isRoomAvailable = true;
					HotelRoomCategoryBean roomBean = null;
					
					int noOfRooms = hotelSearchReqBean.getNoOfRooms();
					hotelDetailRoomList = new ArrayList<>();
					// Builds the detail rooms from the first sorted category whose price equals
					// the minimum, one per requested room, then stops. Each copy takes its room
					// code by position through gtaRoomCodeForIndex. Example: 3 rooms requested,
					// with codes DB_false_0_0 and SB_false_0_0 counted 2 and 1, give DB, DB, SB.
					for (int k = 0; k < hotel.getRoomList().size(); k++) {
						HotelRoomCategoryBean roomRatesInfoObj = hotel.getRoomList().get(k);

						if(roomRatesInfoObj.getPrice() != null && Double.parseDouble(roomRatesInfoObj.getPrice()) == minPrice){

							for(int roomIndex=0; roomIndex<noOfRooms; roomIndex++){
								roomBean = new HotelRoomCategoryBean();
								roomBean.setPrice(roomRatesInfoObj.getPrice());
								roomBean.setTotal(roomRatesInfoObj.getPrice());

								roomBean.setRoomCatId(roomRatesInfoObj.getRoomCatId());

								//ExtraBed change
								String gtaCode = gtaRoomCodeForIndex(gtaRoomCode, gtaNoOfRooms, roomIndex);
								// Keeps the text before the first underscore. Every stored entry
								// contains one, because the room loop above always joins four
								// parts with underscores.
								String roomCode = gtaCode.substring(0, gtaCode.indexOf("_"));
								roomBean.setRoomCode(roomCode);

								if(roomRatesInfoObj.getMealBean() != null){
									HotelMealBean mealBeanObj = roomRatesInfoObj.getMealBean();
									String mealCode = mealBeanObj.getMealCode();
										roomOptions.add(mealBeanObj.getMealType());
										roomBean.setRoomOptions(roomOptions);
										if(!"N".equalsIgnoreCase(mealCode)) {
											String roomName = roomRatesInfoObj.getRoomDescription()+"("+roomRatesInfoObj.getMealBean().getBreakfastType()+" "+roomRatesInfoObj.getMealBean().getMealType()+")";
											 roomBean.setRoomType(roomName);
											}else{
											roomBean.setRoomType(roomRatesInfoObj.getRoomDescription());
										}
								}else{
									roomBean.setRoomType(roomRatesInfoObj.getRoomDescription());
								}
								if(roomRatesInfoObj.getCommissionPercentage()!=null)
								{
									roomBean.setCommissionPercentage(roomRatesInfoObj.getCommissionPercentage());
								}	

								String roomConfirmationCode = null;
								if(roomRatesInfoObj.getRoomConfiramtionCode() != null){	
									roomConfirmationCode = roomRatesInfoObj.getRoomConfiramtionCode();
									roomBean.setRoomConfiramtionCode(roomConfirmationCode);
								}

								// A chosen category whose code reads On Request, in any case,
								// marks the whole hotel On Request below.
								if(roomConfirmationCode != null && ("On Request").equalsIgnoreCase(roomConfirmationCode)){
									isRoomAvailable = false;							
								}
								roomBean.setAvailable(roomRatesInfoObj.getAvailable());
								roomBean.setNoOfRooms("1");

								if (roomRatesInfoObj.getEssentialInfomation() != null
										&& !roomRatesInfoObj
												.getEssentialInfomation().equals("")) {
									roomBean.setEssentialInfomation(roomRatesInfoObj.getEssentialInfomation());
								}
								if(roomRatesInfoObj.getSharingBed()!=null && !roomRatesInfoObj.getSharingBed().equals("")){
									roomBean.setSharingBed(roomRatesInfoObj.getSharingBed());
								}
								if(roomRatesInfoObj.getAllCancellationPolicy()!=null){
									roomBean.setAllCancellationPolicy(roomRatesInfoObj.getAllCancellationPolicy());
								}
								if(!roomRatesInfoObj.getRoomRateDetails().isEmpty()){
									roomBean.setRoomRateDetails(roomRatesInfoObj.getRoomRateDetails());
								}

								hotelDetailRoomList.add(roomBean);
							}
							break;
						}
					}							
					String roomOption = "";
					
					
					if (isRoomAvailable) {
						hotel.setRoomAvailStatus("Available");
					} else {
						hotel.setRoomAvailStatus("On Request");
					}
					// The hotel option becomes BREAKFAST when any collected meal type contains
					// "Breakfast", and stays empty otherwise.
					for (int l = 0; l < roomOptions.size(); l++) {
						if (roomOptions.get(l).contains("Breakfast"))
							roomOption = "BREAKFAST";
					}
					
					hotel.setSupplierCurrency(hotelSearchReqBean.getGtaCurCode());//Requested GTA Supplier Currency Code
					hotel.setAgencyCurrency(hotelSearchReqBean.getAgencyCurrCode());
					hotel.setCurrConvertRate(hotelSearchReqBean.getGtaCurrConRate());
					// currencyCode, set from the reply earlier, is replaced here by the agency
					// currency.
					hotel.setCurrencyCode(hotelSearchReqBean.getAgencyCurrCode());
					// Order matters: the supplier-currency minimum is saved before fareFromTo is
					// overwritten. Example: a minimum of 100.0 at rate 1.5 leaves supplierPrice
					// 100.0 and fareFromTo 150.0.
					hotel.setSupplierPrice(hotel.getFareFromTo());
					hotel.setFareFromTo(hotel.getFareFromTo()*hotelSearchReqBean.getGtaCurrConRate()); // convert fare to agency currency
					
					hotel.setHotelOption(roomOption);
					hotel.setHotelListRoomDetails(hotelDetailRoomList);
					}
					// Reached by every hotel that passes the currency check, even one without room
					// categories, which then carries no prices or rooms.
					hotels.add(hotel);	
				    }
				// The hotel codes string is handed over only when at least one hotel was read.
				if(!hotels.isEmpty()){
					hotelCommonRespBean.setHotelCodes(hotelCodesBuilder);
				}
			} else {
				// No Hotel node at all: a failure bean is added to commonSearchResp and no hotels
				// are added.
				responseBean.setSuccess(false);
				responseBean
						.setErrorMsg("There is some error in fetching hotels,Please check for other details ");
				hotelCommonRespBean.getCommonSearchResp().add(responseBean);
			}
			responseBeanList.add(responseBean);
			if(!hotels.isEmpty()){
				hotelCommonRespBean.getFareRuleRespList().addAll(hotels);
			}
			CallLog.info(1,"****************GTA parsed JSON prepared*************");
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
			// Hotels completed before the exception are still delivered to the caller's bean.
			if(hotels != null && !hotels.isEmpty()){
				hotelCommonRespBean.getFareRuleRespList().addAll(hotels);
			}
		}
		return hotelCommonRespBean;
	}

	/**
	 * Builds an item information request for one hotel, identified by city code and hotel code. A
	 * null bean gives an empty string.
	 */
	public String prepareHotelInformationRequest(Map<String, String> gtaCredentials,
			HotelInformationRequestBean hotelReqBean) {

		StringBuilder createHotelInfoReqXml = new StringBuilder("");
		if(hotelReqBean!=null){
			createHotelInfoReqXml.append(header);
			createHotelInfoReqXml.append("<Request>");
			createHotelInfoReqXml.append(headerSourceXML(gtaCredentials,hotelReqBean.getCurrencyCode()));
			createHotelInfoReqXml.append("<RequestDetails>");
			createHotelInfoReqXml.append("<SearchItemInformationRequest ItemType='hotel'>");
			createHotelInfoReqXml.append(new StringBuilder("<ItemDestination DestinationCode='").append(escapeXml(hotelReqBean.getCityCode())).append("' DestinationType='city'></ItemDestination>").toString());
			createHotelInfoReqXml.append(new StringBuilder("<ItemCode>").append(escapeXml(hotelReqBean.getHotelCode())).append("</ItemCode>").toString());
			createHotelInfoReqXml.append("</SearchItemInformationRequest>");
			createHotelInfoReqXml.append("</RequestDetails>");
			createHotelInfoReqXml.append("</Request>");
		}
		return createHotelInfoReqXml.toString();			

	}

	/**
	 * Reads hotel details into one Hotel set on responseBean. An ItemDetails element with Errors
	 * sets the first error's id and text. Otherwise ItemDetail is required, and nearly every
	 * section under HotelInformation is reached through chained getChild calls. The method has no
	 * try block, so a missing section throws out to the caller. With several ItemDetails, each
	 * later one overwrites the bean's fields.
	 */
	public HotelInformationResponseBean parseHotelInformationResponse(
			String hotelInfoXML, HotelInformationResponseBean responseBean) throws JDOMException {
 
		Document gtaDocument = ParamMappingUtil.parseXML(hotelInfoXML);
		String expression = "/Response/ResponseDetails/SearchItemInformationResponse/ItemDetails";
			XPath xPath = XPath.newInstance(expression);
			List<Element> contactList = xPath.selectNodes(gtaDocument);
			CallLog.info(23,"contactList.size()=>"+contactList.size());
			for(int i = 0; i < contactList.size(); i++){
				if(contactList.get(i).getChild("Errors")!=null){
					Element errors = contactList.get(i).getChild("Errors");
					Element error = errors.getChild("Error");
					if(error != null){
						responseBean.setErrorCode(error.getChildText("ErrorId"));
						responseBean.setErrorMsg(error.getChildText("ErrorText"));
						responseBean.setSuccess(false);
					}
				}else{
					Hotel hotel = new Hotel();
					Element contactElement = contactList.get(i);
					if(contactElement.getChild("ItemDetail")!= null){
						hotel.setCityName(contactElement.getChild("ItemDetail").getChildText("City"));
						hotel.setHotelName(contactElement.getChild("ItemDetail").getChildText("Item"));
						hotel.setStarRatingCode(contactElement.getChild("ItemDetail").getChild(
									"HotelInformation").getChildText("StarRating"));
						hotel.setHotelCategory(contactElement.getChild("ItemDetail").getChild(
									"HotelInformation").getChildText("Category"));
						Map<String, String> locationDetails = null;
						locationDetails = new HashMap<String, String>();
						Element locationElement = contactElement.getChild("ItemDetail"). 
									getChild("LocationDetails").getChild("Location");
							// Only the first Location element is read, and it is stored under its
							// Code attribute.
							locationDetails.put(locationElement.getAttributeValue("Code"), locationElement.getValue());
							hotel.setLocationDetails(locationDetails);
							List<Element> addressList = contactElement.getChild("ItemDetail").getChild(
										"HotelInformation").getChildren("AddressLines");
							HotelAddressLine hotelAddressLine = null;
							// Each AddressLines element replaces the previous hotelAddressLine, so
							// only the last one reaches the hotel. With none, null is set.
							for (int j = 0; j < addressList.size(); j++) {
								hotelAddressLine=new HotelAddressLine();
								Element addressElement = addressList.get(j);
								hotelAddressLine.setAddressLine1(addressElement.getChildText("AddressLine1"));
								hotelAddressLine.setAddressLine2(addressElement.getChildText("AddressLine2"));
								hotelAddressLine.setAddressLine3(addressElement.getChildText("AddressLine3"));
								hotelAddressLine.setAddressLine4(addressElement.getChildText("AddressLine4"));
								hotelAddressLine.setTelephone(addressElement.getChildText("Telephone"));
								hotelAddressLine.setFax(addressElement.getChildText("Fax"));
								hotelAddressLine.setEmail(addressElement.getChildText("EmailAddress"));
							}
							hotel.setAddressLines(hotelAddressLine);
							List<Element> areaList = contactElement.getChild("ItemDetail").getChild(
									"HotelInformation").getChild("AreaDetails").getChildren("AreaDetail");
							List<String> areaDetails = new ArrayList<>();
							for (int k = 0; k < areaList.size(); k++) {
								Element areaElement = areaList.get(k);
								areaDetails.add(areaElement.getValue());
							}
							hotel.setAreaDetails(areaDetails);
							List<Element> reportList = contactElement.getChild(
											"ItemDetail").getChild("HotelInformation").getChild("Reports").getChildren("Report");
							List<HotelReport> hotelReports = new ArrayList<>();
							for (int l = 0; l< reportList.size(); l++) {
								HotelReport report = new HotelReport();
								Element reportElement = reportList.get(l);
								report.setReportType(reportElement.getAttributeValue("Type"));
								report.setReportDescription(reportElement.getValue());
								hotelReports.add(report);
							}
							hotel.setReports(hotelReports);
							List<Element> roomCategoriesList = contactElement.getChild("ItemDetail").
									getChild("HotelInformation").getChild("RoomCategories").getChildren("RoomCategory");
							List<HotelRoomCategoryBean> roomCatList = new ArrayList<>();
							for (int m = 0; m < roomCategoriesList.size(); m++)
							{
								HotelRoomCategoryBean roomCat = new HotelRoomCategoryBean();
								Element roomCatElement = roomCategoriesList.get(m);
								roomCat.setDescription(roomCatElement.getChildText("Description"));
								roomCat.setRoomDescription(roomCatElement.getChildText("RoomDescription"));
								
								// The Id keeps its first two colon-separated parts. Example:
								// "A:B:C" gives "A:B", and "A:B" stays "A:B". An Id without a
								// colon fails at index 1 with ArrayIndexOutOfBoundsException.
								String roomIdStr = roomCatElement.getAttributeValue("Id");
								String first = roomIdStr.split(":", 2)[0];
								String second = roomIdStr .split(":", 2)[1] .split(":", 2)[0];
								String combined = first + ":" + second;
								roomCat.setRoomCatId(combined);
								
								roomCatList.add(roomCat);
							}
							hotel.setHotelRooms(roomCatList);
							List<Element> roomTypesList = contactElement.getChild("ItemDetail").getChild(
										"HotelInformation").getChild("RoomTypes").getChildren("RoomType");
							Map<String, String> hotelRoomTypes = new HashMap<String, String>();
							for (int o = 0; o < roomTypesList.size(); o++) {
								Element roomTypeElement = roomTypesList.get(o);
								hotelRoomTypes.put(roomTypeElement.getAttributeValue("Code"), roomTypeElement.getValue());
							}
							hotel.setRoomTypes(hotelRoomTypes);
							List<Element> roomFacilitiesList = contactElement.getChild("ItemDetail").getChild(
										"HotelInformation").getChild("RoomFacilities").getChildren("Facility");
							Map<String, String> roomFacilities = new HashMap<String, String>();
							for (int p = 0; p < roomFacilitiesList.size(); p++) {		
								Element roomFacilityElement = roomFacilitiesList.get(p);
								roomFacilities.put(roomFacilityElement.getAttributeValue("Code"), roomFacilityElement.getValue());
							}
							hotel.setRoomFacilities(roomFacilities);
							List<Element> otherFacilitiesList = contactElement.getChild("ItemDetail").getChild(
										"HotelInformation").getChild("Facilities").getChildren("Facility");
							Map<String, String> otherFacilities = new HashMap<String, String>();
							for (int q = 0; q < otherFacilitiesList.size(); q++) {	
								Element otherFacilityElement = otherFacilitiesList.get(q);
								otherFacilities.put(otherFacilityElement.getAttributeValue("Code"),
											otherFacilityElement.getValue());
							}
							hotel.setFacilities(otherFacilities);
							List<Element> mapLinksList = contactElement.getChild("ItemDetail").getChild(
										"HotelInformation").getChild("Links").getChildren("MapLinks");								
							List<String> mapPageLinkList = new ArrayList<>();
							for (int r = 0; r < mapLinksList.size(); r++) {
								Element mapLinksElement = mapLinksList.get(r);
								mapPageLinkList.add(mapLinksElement.getChildText("MapPageLink"));
							}
							hotel.setMapPageLink(mapPageLinkList);
							List<Element> imageLinksList = contactElement.getChild("ItemDetail").getChild(
										"HotelInformation").getChild("Links").getChild("ImageLinks").getChildren("ImageLink");
							List<ImageLink> imgLinkList = new ArrayList<>();
							for (int s = 0; s < imageLinksList.size(); s++) {
								ImageLink imageLink = new ImageLink();
								Element imgLinksElement = imageLinksList.get(s);
								imageLink.setCaption(imgLinksElement.getChildText("Text"));
								imageLink.setThumbNailUrl(imgLinksElement.getChildText("ThumbNail"));
								imageLink.setImageUrl(imgLinksElement.getChildText("Image"));
								imgLinkList.add(imageLink);
							}
							hotel.setImageLinks(imgLinkList);
							// Latitude and longitude are stored as the text sent.
							hotel.setLatitude(contactElement.getChild("ItemDetail").getChild("HotelInformation"). 
									getChild("GeoCodes").getChildText("Latitude"));
							hotel.setLongitude(contactElement.getChild("ItemDetail").getChild("HotelInformation"). 
									getChild("GeoCodes").getChildText("Longitude"));
							hotel.setCopyright(contactElement.getChild("ItemDetail").getChildText("Copyright"));
							// Success is set for each ItemDetails read, so a later element with
							// Errors can still turn it false.
							responseBean.setHotel(hotel);
							responseBean.setSuccess(true);
						}else{
							responseBean.setSuccess(false);
							responseBean.setErrorMsg("There is some error in fetching hotels Information");
							}
				}
			}
		return responseBean;
	}

	

	/**
	 * Builds a price breakdown request for one hotel. Child room codes map to their base code with
	 * fixed extra-bed ages: 9 for one child, 5 and 9 for two. Other codes are written as given
	 * with no extra beds. Every room carries the same Id from getGtaDynamicProperty, and each list
	 * entry gives its own Room element. A null bean gives an empty string.
	 */
	public String prepareHotelPriceBreakDownRequest(
			Map<String, String> gtaCredentials,HotelPriceBreakDownRequestBean hotelReqBean) {

		StringBuilder hotelPriceBreakdownReqXml = new StringBuilder("");
		if(hotelReqBean != null){
			// The bean's date is read as dd-MM-yyyy and written as yyyy-MM-dd. An empty date makes
			// getDate format the current time.
			String checkInDate = getDate(hotelReqBean.getCheckInDate(), "dd-MM-yyyy", "yyyy-MM-dd");
			hotelPriceBreakdownReqXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			hotelPriceBreakdownReqXml.append("<Request>");
			hotelPriceBreakdownReqXml.append(headerSourceXML(gtaCredentials,hotelReqBean.getCurrencyCode()));
			hotelPriceBreakdownReqXml.append("<RequestDetails>");
			hotelPriceBreakdownReqXml.append("<HotelPriceBreakdownRequest>");
			hotelPriceBreakdownReqXml.append(new StringBuilder("<City>").append(escapeXml(hotelReqBean.getCityCode())).append("</City>").toString());
			hotelPriceBreakdownReqXml.append(new StringBuilder("<Item>").append(escapeXml(hotelReqBean.getHotelCode())).append("</Item>").toString());
			hotelPriceBreakdownReqXml.append("<PeriodOfStay>");
			hotelPriceBreakdownReqXml.append(new StringBuilder("<CheckInDate>").append(checkInDate).append("</CheckInDate>").toString());
			hotelPriceBreakdownReqXml.append(new StringBuilder("<Duration>").append(hotelReqBean.getDuration()).append("</Duration>").toString());
			hotelPriceBreakdownReqXml.append("</PeriodOfStay>");
			
			hotelPriceBreakdownReqXml.append("<Rooms>");
			List<String> roomCodes = hotelReqBean.getRoomCodes();
			for(String roomCode: roomCodes){
				if(roomCode.equalsIgnoreCase("TB_C")){
					hotelPriceBreakdownReqXml.append(new StringBuilder("<Room Code='TB' NumberOfCots='0' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("'>").toString());
					hotelPriceBreakdownReqXml.append("<ExtraBeds>");
					hotelPriceBreakdownReqXml.append("<Age>9</Age>");
					hotelPriceBreakdownReqXml.append("</ExtraBeds>");
					hotelPriceBreakdownReqXml.append("</Room>");
				}else if(roomCode.equalsIgnoreCase("TB_2C")){
					hotelPriceBreakdownReqXml.append(new StringBuilder("<Room Code='TB' NumberOfCots='0' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("'>").toString());
					hotelPriceBreakdownReqXml.append("<ExtraBeds>");
					hotelPriceBreakdownReqXml.append("<Age>5</Age>");
					hotelPriceBreakdownReqXml.append("<Age>9</Age>");
					hotelPriceBreakdownReqXml.append("</ExtraBeds>");
					hotelPriceBreakdownReqXml.append("</Room>");
				}else if(roomCode.equalsIgnoreCase("DB_C")){
					hotelPriceBreakdownReqXml.append(new StringBuilder("<Room Code='DB' NumberOfCots='0' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("'>").toString());
					hotelPriceBreakdownReqXml.append("<ExtraBeds>");
					hotelPriceBreakdownReqXml.append("<Age>9</Age>");
					hotelPriceBreakdownReqXml.append("</ExtraBeds>");
					hotelPriceBreakdownReqXml.append("</Room>");
				}else if(roomCode.equalsIgnoreCase("DB_2C")){
					hotelPriceBreakdownReqXml.append(new StringBuilder("<Room Code='DB' NumberOfCots='0' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("'>").toString());
					hotelPriceBreakdownReqXml.append("<ExtraBeds>");
					hotelPriceBreakdownReqXml.append("<Age>5</Age>");
					hotelPriceBreakdownReqXml.append("<Age>9</Age>");
					hotelPriceBreakdownReqXml.append("</ExtraBeds>");
					hotelPriceBreakdownReqXml.append("</Room>");
				}else {
					hotelPriceBreakdownReqXml.append(new StringBuilder("<Room Code='").append(escapeXml(roomCode)).append("' NumberOfCots='0' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("'></Room>").toString());
				}
				
			}
			
			hotelPriceBreakdownReqXml.append("</Rooms>");
			hotelPriceBreakdownReqXml.append("</HotelPriceBreakdownRequest>");
			hotelPriceBreakdownReqXml.append("</RequestDetails>");
			hotelPriceBreakdownReqXml.append("</Request>");
		}
		return hotelPriceBreakdownReqXml.toString();
	}
	
	
	/**
	 * Parse HotelPriceBreakDown XML
	 * @param priceBreakUpResponseXML
	 * @param responseBean
	 * @return
	 * @throws JDOMException
	 */
	public HotelPriceBreakDownResponseBean parseHotelPriceBreakDownResponse(
			String priceBreakUpResponseXML, HotelPriceBreakDownResponseBean responseBean) throws JDOMException {
		className=className+"[parseHotelPriceBreakDownResponse]";
		// Parsing and XPath setup run before the try, so failures there reach the caller as
		// exceptions. Failures while reading nodes are only logged, and the bean is returned as
		// filled so far.
		Document gtaDocument = ParamMappingUtil.parseXML(priceBreakUpResponseXML);
		String expression = "/Response/ResponseDetails/HotelPriceBreakdownResponse";
		XPath xPath = XPath.newInstance(expression);
		try {
		List<Element> contactList = xPath.selectNodes(gtaDocument);
		CallLog.info(23,className+" contactList===>>"+contactList.size());					
		for (int i = 0; i < contactList.size(); i++) {
			Hotel hotel = new Hotel();
			Element hotelPriceBreakUpElement = contactList.get(i);
			Element itemCity = hotelPriceBreakUpElement.getChild("ItemCity");
			Element itemHotel = hotelPriceBreakUpElement.getChild("Item");
			Element itemPrice = hotelPriceBreakUpElement.getChild("ItemPrice");
			// HotelItem only decides the branch; city, item and price come from elements beside
			// it. Each response element overwrites the bean's hotel and success values.
			if (hotelPriceBreakUpElement.getChild("HotelItem") != null) {
				hotel.setCityCode(itemCity.getAttributeValue("Code"));
				hotel.setCityName(itemCity.getValue());
				hotel.setHotelCode(itemHotel.getAttributeValue("Code"));
				hotel.setHotelName(itemHotel.getValue());
				hotel.setCurrencyCode(itemPrice.getAttributeValue("Currency"));
				hotel.setGrossPrice(itemPrice.getAttributeValue("Gross"));
				Element peroidOfStay = hotelPriceBreakUpElement.getChild("HotelItem").getChild("PeriodOfStay");
				Element checkInDate = peroidOfStay.getChild("CheckInDate");
				Element checkOutDate = peroidOfStay.getChild("CheckOutDate");
				hotel.setCheckInDate(checkInDate.getValue());
				hotel.setCheckOutDate(checkOutDate.getValue());
				Element hotelRoomsElement = hotelPriceBreakUpElement.getChild("HotelItem").getChild("HotelRooms");
				List<Element> hotelRoomList = (List<Element>)hotelRoomsElement.getChildren("HotelRoom");

				List<HotelRoomCategoryBean> hotelRooms = null;
				if(hotelRoomList!=null && !hotelRoomList.isEmpty()){
					hotelRooms = new ArrayList<>();
					for(int l=0; l<hotelRoomList.size();l++){
						HotelRoomCategoryBean hotelRoom =new HotelRoomCategoryBean();
						Element roomElement = hotelRoomList.get(l);		
						hotelRoom.setRoomCode(roomElement.getAttributeValue("Code"));
						hotelRoom.setRoomCatId(roomElement.getAttributeValue("Id"));
						hotelRooms.add(hotelRoom);			
					}
				}
				hotel.setHotelRooms(hotelRooms);
				responseBean.setHotel(hotel);
				responseBean.setSuccess(true);
				}else{	
					// Without HotelItem, the first Error under Errors supplies code and text. A
					// missing Errors element throws and is logged by the catch.
					List<Element> errorElemList = hotelPriceBreakUpElement.getChild("Errors").getChildren("Error");
					Element errorElem = errorElemList.get(0);
					responseBean.setSuccess(false);
				responseBean.setErrorCode(errorElem.getChildText("ErrorId"));
				responseBean.setErrorMsg(errorElem.getChildText("ErrorText"));
			}
		}	
		} catch (Exception e) {
		CallLog.printStackTrace(23, e);
		}
		return responseBean;
	}

	/**
	 * Builds an emergency number search for a destination country and nationality, with the
	 * service type fixed to hotel. A null bean gives an empty string.
	 */
	public String prepareHotelEmergencyNumberRequest(
			Map<String, String> gtaCredentials, HotelEmergencyNumberRequestBean hotelReqBean) {

		StringBuilder createEmergencyNoReqXml = new StringBuilder("");
		if(hotelReqBean != null){
			createEmergencyNoReqXml.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
			createEmergencyNoReqXml.append("<Request>");
			createEmergencyNoReqXml.append(headerSourceXML(gtaCredentials,hotelReqBean.getCurrencyCode()));
			createEmergencyNoReqXml.append("<RequestDetails>");
			createEmergencyNoReqXml.append("<SearchAOTNumberRequest>");
			createEmergencyNoReqXml.append(new StringBuilder("<Destination>").append(escapeXml(hotelReqBean.getCountryCode())).append("</Destination>").toString());
			createEmergencyNoReqXml.append(new StringBuilder("<Nationality>").append(escapeXml(hotelReqBean.getNationality())).append("</Nationality>").toString());
			createEmergencyNoReqXml.append("<ServiceType>hotel</ServiceType>");
			createEmergencyNoReqXml.append("</SearchAOTNumberRequest>");
			createEmergencyNoReqXml.append(" </RequestDetails>");
			createEmergencyNoReqXml.append("</Request>");
		}
		return createEmergencyNoReqXml.toString();
	}

	/**
	 * Reads emergency contacts, one detail per ContactDetails with country code and name. There is
	 * no try block, so a missing nested element throws to the caller.
	 */
	public HotelEmergencyNumberResponseBean parseEmergencyNumberResponse(
			String emergencyNumberResponseXML, HotelEmergencyNumberResponseBean responseBean) throws JDOMException {

		Document gtaDocument = ParamMappingUtil.parseXML(emergencyNumberResponseXML);
		String expression = "/Response/ResponseDetails/SearchAOTNumberResponse/ContactDetails";
		XPath xPath = XPath.newInstance(expression);
		List<Element> contactList = xPath.selectNodes(gtaDocument);
		List<EmergencyContactDetail> emergencyContactDetails = new ArrayList<>();
		// An empty selection sets failure instead of storing an empty list.
		if(contactList != null && !contactList.isEmpty()){
			for(int i = 0; i < contactList.size(); i++){
				EmergencyContactDetail emergencyContactDetail = new EmergencyContactDetail();
				Element contactElement = contactList.get(i);

				emergencyContactDetail.setCountryCode(contactElement.getChild("Destination").getAttributeValue("Code"));
				emergencyContactDetail.setCountryName(contactElement.getChild("Destination").getChildText("Description"));

				
				List<Element> officeList = contactElement.getChild("Destination").getChild("Offices").getChildren("Office");

				// Each office overwrites the location and assistance list on the same detail, so
				// only the last office's values remain.
				for(int j=0; j<officeList.size();j++){
					Element officeElement = officeList.get(j);
					emergencyContactDetail.setOfficeLocation(officeElement.getChildText("OfficeLocation"));

					List<Element> assistantLanguageList = officeElement.getChild("AssistanceLanguages").getChildren("AssistanceLanguage");
					List<EmergencyAssistantDetail> emergencyAssistantDetails = new ArrayList<>();

					for(int k=0; k<assistantLanguageList.size();k++){
						EmergencyAssistantDetail emergencyAssistantDetail = new EmergencyAssistantDetail();
						Element assistantElement = assistantLanguageList.get(k);

						emergencyAssistantDetail.setAssistanceLanguage(assistantElement.getChildText("Language"));
						emergencyAssistantDetail.setOfficeHours(assistantElement.getChildText("OfficeHours"));
						emergencyAssistantDetail.setInternationalNumber(assistantElement.getChild("AOTNumbers").getChildText("International"));
						emergencyAssistantDetail.setNationalNumber(assistantElement.getChild("AOTNumbers").getChildText("National"));
						emergencyAssistantDetail.setLocalNumber(assistantElement.getChild("AOTNumbers").getChildText("Local"));
						emergencyAssistantDetail.setOutOfOffice(assistantElement.getChild("AOTNumbers").getChildText("OutOfOffice"));

						emergencyAssistantDetails.add(emergencyAssistantDetail);
					}
					emergencyContactDetail.setAssistDetails(emergencyAssistantDetails);
				}
				emergencyContactDetails.add(emergencyContactDetail);
			}
			responseBean.setEmergencyContactDetails(emergencyContactDetails);
			responseBean.setSuccess(true);
		}else{
			responseBean.setSuccess(false);
			responseBean
			.setErrorMsg("There is some error in fetching hotels,Please check for other details");
		}
		return responseBean;

	}

	/**
	 * Set node and attributes for Hotel booking to be sent to GTA
	 * @param gtaCredentials
	 * @param hotelReqBean
	 * @return
	 */
	public String prepareHotelBookRequest(
			Map<String, String> gtaCredentials,
			HotelBookRequestBean hotelReqBean) {

		// Adult and older-child names are numbered 1, 2, and so on in room order by counter.
		// HotelRooms later assigns PaxIds by counting each room's total guests from 1 again. The
		// two sequences line up only when each room's getPerRoomTotalGuests equals the PaxName
		// entries written for it. Any exception is logged and the text built so far is returned.
		StringBuilder createBookHotelReqXml = null;
		int noOfAdult = 0;
		int noOfChild = 0;
		int adultIndex = 0;
		int childIndex = 0;
		int counter = 1;

		if(hotelReqBean!=null)
		{
			Map<String, List<String>> shippingDetailsMap = hotelReqBean.getShippingDetailsMap();
			Map<String, String> reqRemarkMap = hotelReqBean.getRequestedRemarkMap();
			List<String> adultFirstNames = new ArrayList<>();
			List<String> adultLastNames = new ArrayList<>();
			List<String> titles = new ArrayList<String>();
			List<String> childFirstNames = new ArrayList<>();
			List<String> childLastNames = new ArrayList<>();
			List<String> childAges = new ArrayList<>();

			List<RoomRequestBean> roomList = hotelReqBean.getRoomList();

			try{
				createBookHotelReqXml = new StringBuilder();
				String checkInDate = hotelReqBean.getCheckInDate();
				String checkOutDate = hotelReqBean.getCheckOutDate();

				checkInDate = DateFormatUtil.changeDateFormat(GIVEN_FORMAT,REQUESTED_FORMAT, checkInDate);
				checkOutDate = DateFormatUtil.changeDateFormat(GIVEN_FORMAT,REQUESTED_FORMAT, checkOutDate);
				String cityCode = hotelReqBean.getCityCode();
				String hotelCode = hotelReqBean.getHotelCode();
				
				// Each list is replaced by the map's list for its key. A key that is absent leaves
				// an empty list, and indexing that list later throws into the catch.
				if(shippingDetailsMap != null && shippingDetailsMap.size()>0){

					Set<String> shipDtlSet = shippingDetailsMap.keySet();
					for(String shipDetailKey : shipDtlSet){
						if(shipDetailKey.equalsIgnoreCase(ADULT_FNAME)){
							adultFirstNames = shippingDetailsMap.get(shipDetailKey);
						}else if(shipDetailKey.equalsIgnoreCase(ADULT_LNAME)){
							adultLastNames = shippingDetailsMap.get(shipDetailKey);
						}else if(shipDetailKey.equalsIgnoreCase(ADULT_TITLE)){
							titles = shippingDetailsMap.get(shipDetailKey);
						}else if(shipDetailKey.equalsIgnoreCase(CHILD_FNAME)){
							childFirstNames = shippingDetailsMap.get(shipDetailKey);
						}else if(shipDetailKey.equalsIgnoreCase(CHILD_LNAME)){
							childLastNames = shippingDetailsMap.get(shipDetailKey);
						}else if(shipDetailKey.equalsIgnoreCase(CHILD_AGES)){
							childAges = shippingDetailsMap.get(shipDetailKey);
						}
					}
				}

				createBookHotelReqXml.append(header);
				createBookHotelReqXml.append("<Request>");	
				createBookHotelReqXml.append(headerSourceXML(gtaCredentials, hotelReqBean.getCurrencyCode()));
				createBookHotelReqXml.append("<RequestDetails>");
				createBookHotelReqXml.append(new StringBuilder("<AddBookingRequest Currency='")
				.append(escapeXml(hotelReqBean.getCurrencyCode())).append("'>")
				.toString());
				createBookHotelReqXml.append(new StringBuilder("<BookingReference>").append(escapeXml(hotelReqBean.getBookingReference())).append("</BookingReference>").toString());
				createBookHotelReqXml.append("<PaxNames>");

				if(roomList != null && !roomList.isEmpty()){

					for(RoomRequestBean roomRequestBean : roomList){
						String noAdultStr = roomRequestBean.getAdults();
						if(noAdultStr.equalsIgnoreCase(TWO)){
							noAdultStr = TWO_D;
						}
						String noChildStr = roomRequestBean.getChildren();					
						// "2" is first rewritten to "2D". Both "2D" and "2T" count as two adults;
						// anything else is parsed as a number.
						if(noAdultStr.equals(TWO_T) || noAdultStr.equals(TWO_D)){
							noOfAdult = 2;
						}
						else{
							noOfAdult = Integer.parseInt(noAdultStr);
						}

						if(noOfAdult>0){
							for(int ctr=0; ctr<noOfAdult; ctr++){
								createBookHotelReqXml.append(new StringBuilder("<PaxName PaxId='").append(counter).append("'>").toString());
								// Adults are written as title, first name and last name from the
								// lists at adultIndex, which keeps counting across rooms.
								createBookHotelReqXml.append(new StringBuilder(escapeXml(titles.get(adultIndex))).append(" ").append(escapeXml(adultFirstNames.get(adultIndex))).append(" ").append(escapeXml(adultLastNames.get(adultIndex))).toString());
								createBookHotelReqXml.append("</PaxName>");
								adultIndex++;
								counter++;
							}

						}
						if(!"".equalsIgnoreCase(noChildStr)){

							int infantCount =0;
							if(roomRequestBean.getChildrenAge()!=null && roomRequestBean.getChildrenAge().length>0){
								int[] agesArr = roomRequestBean.getChildrenAge();


								for(int arrCnt=0; arrCnt<agesArr.length; arrCnt++){
									if(agesArr[arrCnt] <=2){
										infantCount++;
									}
								}
							}

							// Older children are the children count minus the room's ages of two
							// or less, taken from the room bean's age array.
							noChildStr = String.valueOf(Integer.valueOf(noChildStr)-infantCount);
							noOfChild = Integer.parseInt(noChildStr);
						}

						if(noOfChild>0){
							// Loops over the full children count, infants included. It advances
							// childIndex every time but writes only ages above two, so the child
							// lists must hold one entry per child, infants included. Example:
							// children "2" with ages ["1", "8"] writes one child PaxName aged 8,
							// and childIndex ends at 2. Infants get no PaxName.
							for(int ctr=0; ctr<Integer.valueOf(roomRequestBean.getChildren()); ctr++){
								if(Integer.parseInt(childAges.get(childIndex)) > 2){
									createBookHotelReqXml.append(new StringBuilder("<PaxName PaxId='").append(counter).append("' PaxType='child' ChildAge='").append(escapeXml(childAges.get(childIndex))).append("'>").toString());
									createBookHotelReqXml.append(new StringBuilder(escapeXml(childFirstNames.get(childIndex))).append(" ").append(escapeXml(childLastNames.get(childIndex))).toString());
									createBookHotelReqXml.append("</PaxName>");
									counter++;
								}
								childIndex++;
							}
						}
					}
				}

				createBookHotelReqXml.append("</PaxNames>");
				createBookHotelReqXml.append("<BookingItems>");
				createBookHotelReqXml.append("<BookingItem ItemType='hotel'>");
				createBookHotelReqXml.append("<ItemReference>1</ItemReference>");
				createBookHotelReqXml.append(new StringBuilder("<ItemCity Code='").append(escapeXml(cityCode)).append("'></ItemCity>").toString());
				createBookHotelReqXml.append(new StringBuilder("<Item Code='").append(escapeXml(hotelCode)).append("'></Item>").toString());

				// Coded remarks take priority: each key of the requested remark map becomes an
				// ItemRemark Code, and its value is not written. Only with an empty map is the
				// free-text remark written.
				if(reqRemarkMap.size()>0){
					Iterator<String> itr;
					String remarkCode ="";
				createBookHotelReqXml.append("<ItemRemarks>");
					itr = reqRemarkMap.keySet().iterator();  
					while(itr.hasNext())  
					{  
						remarkCode= itr.next();  
						createBookHotelReqXml.append(new StringBuilder("<ItemRemark Code='").append(escapeXml(remarkCode)).append("'/>").toString());
					}
				createBookHotelReqXml.append("</ItemRemarks>");
				}else{
					if (hotelReqBean.getGtaRemark() != null
							&& !hotelReqBean.getGtaRemark().isEmpty()) {
						createBookHotelReqXml.append("<ItemRemarks>");
						createBookHotelReqXml.append(new StringBuilder("<ItemRemark>").append(escapeXml(hotelReqBean.getGtaRemark())).append("</ItemRemark>").toString());
						createBookHotelReqXml.append("</ItemRemarks>");
					}
				}

				createBookHotelReqXml.append("<HotelItem>");
				createBookHotelReqXml.append("<PeriodOfStay>");
				createBookHotelReqXml.append(new StringBuilder("<CheckInDate>").append(escapeXml(checkInDate)).append("</CheckInDate>").toString());
				createBookHotelReqXml.append(new StringBuilder("<CheckOutDate>").append(escapeXml(checkOutDate)).append("</CheckOutDate>").toString());
				createBookHotelReqXml.append("</PeriodOfStay>");

				createBookHotelReqXml.append("<HotelRooms>");
				if(roomList != null && !roomList.isEmpty()){
					int paxIds = 1;
					for(RoomRequestBean roomBean : roomList){

						// The room code is the text before the first underscore of the room type
						// code, so "DB_true_1_0" gives "DB". NumberOfCots appears only when it is
						// positive.
						createBookHotelReqXml.append(new StringBuilder("<HotelRoom Code='").append(escapeXml(roomBean.getRoomTypeCode().split("_")[0])).append("' ").toString());
						if(roomBean.getNoCots()>0){
							createBookHotelReqXml.append(new StringBuilder("NumberOfCots='").append(roomBean.getNoCots()).append("' ").toString());
						}
						//ExtraBed Change
						if("true".equalsIgnoreCase(roomBean.getExtraBed())) {
							// ExtraBed and NumberOfExtraBeds appear only when the room's extra bed
							// flag is "true" in any case.
							createBookHotelReqXml.append(new StringBuilder("Id='").append(escapeXml(roomBean.getGtaDynamicProperty())).append("'  ExtraBed='").append(escapeXml(roomBean.getExtraBed()))
									.append("' NumberOfExtraBeds='").append(escapeXml(roomBean.getNoOfExtraBeds())).append("'  >").toString());
						} else {
							createBookHotelReqXml.append(new StringBuilder("Id='").append(escapeXml(roomBean.getGtaDynamicProperty())).append("' >").toString());
						}

						createBookHotelReqXml.append("<PaxIds>");

						// PaxIds continue across rooms. Example: totals 2 and 3 give 1 and 2 for
						// the first room, and 3, 4 and 5 for the second.
						for(int ctr=0; ctr<Integer.parseInt(roomBean.getPerRoomTotalGuests()); ctr++){
							createBookHotelReqXml.append(new StringBuilder("<PaxId>").append(paxIds).append("</").append(PAX_ID).append(">").toString());
							paxIds++;
						}

						createBookHotelReqXml.append("</PaxIds>");
						createBookHotelReqXml.append("</HotelRoom>");
					}
				}
				createBookHotelReqXml.append("</HotelRooms>");

				createBookHotelReqXml.append("</HotelItem>");
				createBookHotelReqXml.append("</BookingItem>");
				createBookHotelReqXml.append("</BookingItems>");
				createBookHotelReqXml.append("</AddBookingRequest>");
				createBookHotelReqXml.append("</RequestDetails>");
				createBookHotelReqXml.append("</Request>");
			}
			catch(Exception e){
				CallLog.printStackTrace(23, e);
			}	
		}

		return createBookHotelReqXml.toString();
	}

	/**
	 * To prepare the request for availability & pricing service
	 * @param gtaCredentials
	 * @param hotelReqBean
	 * @return
	 */
	public String prepareAvailAndPricingReq(Map<String, String> gtaCredentials,
			HotelAvailAndPricingReqBean hotelReqBean) {
		// Builds an availability and pricing request for one hotel. Each room gets its code
		// prefix, room count, cot count and Id, then an ExtraBeds element. A null bean gives an
		// empty string.
		StringBuilder requestXML = new StringBuilder("");
		if(hotelReqBean != null){
			String checkInDate = DateFormatUtil.changeDateFormat(GIVEN_FORMAT,REQUESTED_FORMAT, hotelReqBean.getCheckInDate());
			requestXML.append(header);
			requestXML.append("<Request>");
			requestXML.append(headerSourceXML(gtaCredentials, hotelReqBean.getCurrencyCode()));
			requestXML.append("<RequestDetails>");
			requestXML.append("<SearchHotelPriceRequest>");
			requestXML.append(new StringBuilder("<ItemDestination DestinationType='city' DestinationCode='").append(escapeXml(hotelReqBean.getCityCode())).append("'/>").toString());
			requestXML.append("<ImmediateConfirmationOnly/>");
			requestXML.append(new StringBuilder("<ItemCode>").append(escapeXml(hotelReqBean.getHotelCode())).append("</ItemCode>").toString());
			requestXML.append("<PeriodOfStay>");
			requestXML.append(new StringBuilder("<CheckInDate>").append(checkInDate).append("</CheckInDate>").toString());
			requestXML.append(new StringBuilder("<Duration>").append(hotelReqBean.getDuration()).append("</Duration>").toString());
			requestXML.append("</PeriodOfStay>");
			requestXML.append("<IncludeChargeConditions/>");
			
			requestXML.append("<Rooms>");

			List<RoomRequestBean> roomList = hotelReqBean.getRoomList();
			if(roomList != null && !roomList.isEmpty()){
				for(RoomRequestBean roomBean : roomList){
					requestXML.append(new StringBuilder("<Room Code='").append(escapeXml(roomBean.getRoomTypeCode().split("_")[0])).append("' ").toString());
					// The room count text is escaped; the cot count is written as a number.
					requestXML.append(new StringBuilder(NO_OF_ROOMS+"='").append(escapeXml(roomBean.getRoomCount())).append("' ").toString());
					requestXML.append(new StringBuilder(NO_OF_COTS+"='").append(roomBean.getNoCots()).append("' ").toString());
					requestXML.append(new StringBuilder(ID+"='").append(escapeXml(roomBean.getGtaDynamicProperty())).append("'>").toString());
					
					if((roomBean.getChildren()!=null && Integer.parseInt(roomBean.getChildren()) > 0) ){
						int childAges[] = roomBean.getChildrenAge();
						requestXML.append("<"+EXTRA_BEDS+">");
						for (int i = 0; i < childAges.length; i++) {
							// Ages above two become extra beds only when the room's extra bed flag
							// is "true". Otherwise ExtraBeds is written with no ages.
							if((childAges[i]>2) && ("true".equalsIgnoreCase(roomBean.getExtraBed())))
								requestXML.append(new StringBuilder("<"+AGES+">").append(childAges[i]).append("</"+AGES+">").toString());
						}
						requestXML.append("</"+EXTRA_BEDS+">");
					} else {
						// No children, or a null count, gives a self-closed ExtraBeds element.
						requestXML.append("<"+EXTRA_BEDS+"/>");
					}
					requestXML.append("</"+ROOM+">");
				}
			}
			
			requestXML.append("</Rooms>");
			requestXML.append("</SearchHotelPriceRequest>");
			requestXML.append("</RequestDetails>");
			requestXML.append("</Request>");
		}

		return requestXML.toString();
	}


	/**
	 * Parsing the hotel availability & pricing response
	 * @param responseXML
	 * @param roomAvailResp 
	 * @return
	 * @throws JDOMException 
	 */
	public HotelAvailAndPricingRespBean parseAvailAndPricingResp(
			String responseXML, HotelAvailAndPricingRespBean roomAvailResp) throws JDOMException {
		// Only the category Id and ItemPrice text of each RoomCategory are read. Exceptions are
		// logged and the bean is returned as filled so far.
		String expression = null;
		Document gtaDocument = null;
		XPath xPath = null;
		List<Element> hotelList = null;
		List<HotelRoomCategoryBean> roomList = null;

		try{
			String errorCode;
			String errorMsg;

			// A transport error marker ("errorCode:" followed by the code) is reported as room
			// not available.
			if(responseXML.contains("errorCode")) {
				errorCode = responseXML.substring(10);
				errorMsg = "Room Not available.";
				roomAvailResp.setErrorMsg(errorMsg);
				roomAvailResp.setErrorCode(errorCode);
				roomAvailResp.setSuccess(false);
				
				CallLog.info(1,"****************GTA Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
				return roomAvailResp;
			}

			gtaDocument = ParamMappingUtil.parseXML(responseXML);
			expression = "/Response/ResponseDetails/SearchHotelPriceResponse/HotelDetails/Hotel";
			xPath = XPath.newInstance(expression);
			hotelList = xPath.selectNodes(gtaDocument);
			
			if(hotelList != null && !hotelList.isEmpty()){
				
				HotelRoomCategoryBean roomBean = null;
				for(int i=0;i<hotelList.size();i++ ){
					Element hotelElement = hotelList.get(i);
					
					Element roomCategoriesElement = hotelElement.getChild("RoomCategories");
					List<Element> roomCategoryList = roomCategoriesElement.getChildren("RoomCategory");
					if(roomCategoryList != null && !roomCategoryList.isEmpty()){
						
						// The list is rebuilt for each hotel, so with several hotels the last one
						// with categories wins. Success is set true only by a hotel with at least
						// one category.
						roomList = new ArrayList<HotelRoomCategoryBean>();
						for(int j=0; j<roomCategoryList.size();j++){
							
							roomBean = new HotelRoomCategoryBean();
							Element roomElement = roomCategoryList.get(j);
							roomBean.setRoomCatId((roomElement.getAttributeValue("Id")));
							roomBean.setTotalPrice(roomElement.getChildText("ItemPrice"));
							roomList.add(roomBean);
						}
						roomAvailResp.setSuccess(true);
						roomAvailResp.setHotelRoomsList(roomList);
					}
				}

			}else {
				// No Hotel node gives failure with "Room Not available.".
				roomAvailResp.setSuccess(false);
				roomAvailResp.setErrorMsg("Room Not available.");
			}

		}catch (Exception e) {
			CallLog.printStackTrace(23, e);

		}
		return roomAvailResp;
	}

	/**
	 * This method is a part of cancel hotel.Creating cancel hotel request XML
	 * from gtaCredentials, hotelReqBean.
	 * 
	 * @param gtaCredentials
	 * @param hotelReqBean
	 * @return Request XML created
	 */

	public String prepareHotelCancelRequest(Map<String, String> gtaCredentials,
			HotelCancelRequestBean hotelReqBean) {
		// Builds a cancellation request carrying the booking reference with ReferenceSource api. A
		// null bean throws inside the try, and null is returned.
		StringBuilder createCancelHotelReqXml = null;
		try {
			createCancelHotelReqXml = new StringBuilder();
			createCancelHotelReqXml.append(header);
			createCancelHotelReqXml.append("<Request>");
			createCancelHotelReqXml.append(headerSourceXML(gtaCredentials, hotelReqBean.getCurrencyCode()));
			createCancelHotelReqXml.append("<RequestDetails>");
			createCancelHotelReqXml.append("<CancelBookingRequest>");
			createCancelHotelReqXml.append("<BookingReference ReferenceSource=\"api\">");
			createCancelHotelReqXml.append(escapeXml(hotelReqBean.getHotelReferenceID()));
			createCancelHotelReqXml.append("</BookingReference>");
			createCancelHotelReqXml.append("</CancelBookingRequest>");
			createCancelHotelReqXml.append("</RequestDetails>");
			createCancelHotelReqXml.append("</Request>");

		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
			return null;
		}
		return createCancelHotelReqXml.toString();
	}

	/**
	 * This method is a part of Amendment Cancellation.Creating cancellation
	 * amendment request XML from gtaCredentials, hotelReqBean.
	 * 
	 * @param gtaCredentials
	 * @param hotelReqBean
	 * @return Request XML created
	 */

	public String prepareHotelAmendRequest(Map<String, String> gtaCredentials,
			HotelAmendRequestBean hotelReqBean) {
		StringBuilder getAmendmentCancellationReqXml = null;
		if (hotelReqBean != null) {
			try {

				getAmendmentCancellationReqXml = new StringBuilder();
				getAmendmentCancellationReqXml.append(header);
				getAmendmentCancellationReqXml.append("<Request>");
				getAmendmentCancellationReqXml.append(headerSourceXML(gtaCredentials, hotelReqBean.getCurrencyCode()));
				getAmendmentCancellationReqXml.append("<RequestDetails>");
				getAmendmentCancellationReqXml.append("<SearchChargeConditionsRequest>");
				getAmendmentCancellationReqXml.append("<ChargeConditionsHotel>");
				getAmendmentCancellationReqXml.append(new StringBuilder("<City>").append(escapeXml(hotelReqBean.getCityCode())).append("</City>").toString());
				getAmendmentCancellationReqXml.append(new StringBuilder("<Item>").append(escapeXml(hotelReqBean.getHotelCode())).append("</Item>").toString());
				getAmendmentCancellationReqXml.append("<PeriodOfStay>");
				getAmendmentCancellationReqXml.append(new StringBuilder("<CheckInDate>").append(escapeXml(hotelReqBean.getCheckInDate())).append("</CheckInDate>").toString());
				getAmendmentCancellationReqXml.append(new StringBuilder("<CheckOutDate>").append(escapeXml(hotelReqBean.getCheckOutDate())).append("</CheckOutDate>").toString());
				getAmendmentCancellationReqXml.append("</PeriodOfStay>");
				getAmendmentCancellationReqXml.append("<Rooms>");

				Map<String, Integer> roomCodes = hotelReqBean.getRoomCodesMap();
				if (roomCodes != null && !roomCodes.isEmpty()) {
					for (Map.Entry<String, Integer> roomCode : roomCodes
							.entrySet()) {

						if (roomCode.getKey().equalsIgnoreCase(SB)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='").append(escapeXml(roomCode.getKey())).append("' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("'></Room>").toString());
						}
						else if (roomCode.getKey().equalsIgnoreCase(TB) || roomCode.getKey().equalsIgnoreCase(TB_C) || roomCode.getKey().equalsIgnoreCase(TB_2C)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='TB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(TB_I) || roomCode.getKey().equalsIgnoreCase(TB_CI)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='TB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' NumberOfCots='1' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(TB_2I)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='TB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' NumberOfCots='2' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(DB)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='DB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(DB_C)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='DB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(DB_I)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='DB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' NumberOfCots='1' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(DB_2C)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='DB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(DB_CI)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='DB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' NumberOfCots='1' ></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(DB_2I)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='DB' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("' NumberOfCots='2' ></Room>").toString());
						}
						else if (roomCode.getKey().equalsIgnoreCase(TR)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='").append(escapeXml(roomCode.getKey())).append("' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("'></Room>").toString());
						}else if (roomCode.getKey().equalsIgnoreCase(Q)) {
							getAmendmentCancellationReqXml.append(new StringBuilder("<Room Code='").append(escapeXml(roomCode.getKey())).append("' Id='").append(escapeXml(hotelReqBean.getGtaDynamicProperty())).append("' NumberOfRooms='").append(roomCode.getValue()).append("'></Room>").toString());
						}
					}
				}

				getAmendmentCancellationReqXml.append("</Rooms>");
				getAmendmentCancellationReqXml.append("</ChargeConditionsHotel>");
				getAmendmentCancellationReqXml.append("</SearchChargeConditionsRequest>");
				getAmendmentCancellationReqXml.append("</RequestDetails>");
				getAmendmentCancellationReqXml.append("</Request>");

			} catch (Exception e) {
				CallLog.printStackTrace(23, e);
			}
		}
		return getAmendmentCancellationReqXml.toString();
	}

	/**
	 * This method is a part of Charge Condition for Hotel.Creating Charge
	 * Condition request XML from gtaCredentials, hotelReqBean.
	 * 
	 * @param gtaCredentials
	 * @param hotelReqBean
	 * @return Request XML created
	 */
	public String prepareHotelChargeRequest(Map<String, String> gtaCredentials,
			HotelChargeConditionRequestBean hotelReqBean) {
		// Builds a charge-conditions request for the chosen rooms, with a converted check-in date
		// and a duration. TB_C and TB_2C become TB, and DB_C and DB_2C become DB. Other codes are
		// written as given, each with its category Id. A null bean returns null, and any exception
		// is logged and returns null.
		StringBuilder createChargeConditionReqXml = null;
		String respXML = null;

		if (hotelReqBean != null) {
			try {
				String checkInDate = DateFormatUtil.changeDateFormat(
						GIVEN_FORMAT, REQUESTED_FORMAT,
						hotelReqBean.getCheckInDate());
				createChargeConditionReqXml = new StringBuilder();
				createChargeConditionReqXml.append(header);
				createChargeConditionReqXml.append("<Request>");
				createChargeConditionReqXml.append(headerSourceXML(gtaCredentials, hotelReqBean.getCurrencyCode()));
				createChargeConditionReqXml.append("<RequestDetails>");
				createChargeConditionReqXml.append("<SearchChargeConditionsRequest>");
				createChargeConditionReqXml.append("<ChargeConditionsHotel>");
				createChargeConditionReqXml.append(new StringBuilder("<City>").append(escapeXml(hotelReqBean.getCityCode())).append("</City>").toString());
				createChargeConditionReqXml.append(new StringBuilder("<Item>").append(escapeXml(hotelReqBean.getHotelCode())).append("</Item>").toString());
				createChargeConditionReqXml.append("<PeriodOfStay>");
				createChargeConditionReqXml.append(new StringBuilder("<CheckInDate>").append(checkInDate).append("</CheckInDate>").toString());
				createChargeConditionReqXml.append(new StringBuilder("<Duration>").append(hotelReqBean.getDuration()).append("</Duration>").toString());
				createChargeConditionReqXml.append("</PeriodOfStay>");
				createChargeConditionReqXml.append("<Rooms>");
				if (hotelReqBean.getRoomBean() != null && !hotelReqBean.getRoomBean().isEmpty()) {
					for (HotelRoomCategoryBean roomBean : hotelReqBean
							.getRoomBean()) {
						if(roomBean.getRoomCode().equalsIgnoreCase("TB_C")||roomBean.getRoomCode().equalsIgnoreCase("TB_2C")){
							createChargeConditionReqXml.append(new StringBuilder("<Room Code='").append("TB").append("' Id='").append(escapeXml(roomBean.getRoomCatId())).append("'></Room>").toString());
						}
						else if(roomBean.getRoomCode().equalsIgnoreCase("DB_C") || roomBean.getRoomCode().equalsIgnoreCase("DB_2C")){
							createChargeConditionReqXml.append(new StringBuilder("<Room Code='").append("DB").append("' Id='").append(escapeXml(roomBean.getRoomCatId())).append("'></Room>").toString());
						}
						else{
							createChargeConditionReqXml.append(new StringBuilder("<Room Code='").append(escapeXml(roomBean.getRoomCode())).append("' Id='").append(escapeXml(roomBean.getRoomCatId())).append("'></Room>").toString());
						}
					}
					
				}
				createChargeConditionReqXml.append("</Rooms>");
				createChargeConditionReqXml.append("</ChargeConditionsHotel>");
				createChargeConditionReqXml.append("</SearchChargeConditionsRequest>");
				createChargeConditionReqXml.append("</RequestDetails>");
				createChargeConditionReqXml.append("</Request>");
				respXML = createChargeConditionReqXml.toString();

			} catch (Exception e) {
				CallLog.printStackTrace(23, e);
				return null;
			}
		}
		return respXML;
	}

	/**
	 * This method is used for getting no. Of duration Like Check-in, check-out.
	 * 
	 * @param checkIn
	 * @param checkOut
	 * @return Duration between checkIn-checkOut.
	 */
	public static Integer getDuration(String checkIn, String checkOut) {
		// The millisecond difference is divided by 86,400,000 and truncated toward zero. If either
		// date fails to parse, the date is null, the subtraction throws, and 0 is returned after
		// logging. A check-out before check-in gives a negative count.
		int duration = 0;
		Date checkInDate = null;
		Date checkOutDate = null;
		try {
			checkInDate = getParsedDate("yyyy-MM-dd", checkIn);
			checkOutDate = getParsedDate("yyyy-MM-dd", checkOut);
			duration = (int) ((checkOutDate.getTime() - checkInDate.getTime()) / (1000 * 60 * 60 * 24));
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
		return duration;
	}

	/**
	 * This method is used for getting day like Sunday, Monday...
	 * 
	 * @param date
	 * @return dayName like Monday
	 */
	public static String getDay(Date date) {
		// A null date gives the name of today's weekday. The name follows the default locale.
		String dayName = "";
		SimpleDateFormat simpleDateformat = null;
		try {
			simpleDateformat = new SimpleDateFormat("EEEE");
			dayName = simpleDateformat.format(date != null ? date : new Date());

		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
		return dayName;
	}

	/**
	 * This method is used for changing date format.
	 * 
	 * @param from
	 * @param to
	 * @param datestr
	 * @return newdate
	 */
	public String changeDateFormat(String from, String to, String datestr) {
		// Returns an empty string when parsing fails.
		SimpleDateFormat dateformat = null;
		String newdate = "";
		try {
			dateformat = new SimpleDateFormat(from);
			Date date = dateformat.parse(datestr);
			dateformat = new SimpleDateFormat(to);
			newdate = dateformat.format(date);
		} catch (Exception ex) {
			CallLog.printStackTrace(23, ex);
		}
		return newdate;
	}

	/**
	 * This method is used for Parsing the date.
	 * 
	 * @param format
	 * @param datestr
	 * @return date
	 */
	public static Date getParsedDate(String format, String datestr) {
		// Returns null when parsing fails, after logging, so callers must test the result.
		SimpleDateFormat dateformat = null;
		Date date = null;
		try {
			dateformat = new SimpleDateFormat(format);
			date = dateformat.parse(datestr);
		} catch (Exception ex) {
			CallLog.printStackTrace(23, ex);
		}
		return date;
	}

	/**
	 * This method is used for getting date from given date, given format,
	 * required format.
	 * 
	 * @param dtStr
	 * @param givenFormat
	 * @param reqFormat
	 * @return date
	 */
	public String getDate(String dtStr, String givenFormat, String reqFormat) {

		// An empty date string formats the current time. Empty patterns fall back to the two
		// defaults below. One formatter is reused, switching its pattern between parsing and
		// formatting.
		SimpleDateFormat formatter = new SimpleDateFormat();
		Date date = null;
		if (dtStr == null || "".equals(dtStr)) {
			date = new Date();
		}

		if (givenFormat.equals("")) {
			givenFormat = "dd/MM/yyyy hh:mm:ss a";
		}
		try {
			formatter.applyPattern(givenFormat);
			if (!"".equals(dtStr)) {
				date = formatter.parse(dtStr);
			}
		} catch (ParseException e) {
			CallLog.printStackTrace(23, e);
		}

		if (reqFormat.equals("")) {
			reqFormat = "MM/dd/yyyy hh:mm:ss a";
		}
		formatter.applyPattern(reqFormat);

		return formatter.format(date);
	}

	/**
	 * Builds a numeric key by joining the adult, child and infant counts as text, with "2D"
	 * standing for "22", and switches on it. Examples: "2D","1","0" gives 2210, DB_C; "3","0","0"
	 * gives 300, TR; "2D","0","1" gives 2201, DB_I. A key with no case gives Unsupported. A key
	 * that is not a number, such as one from "2T", throws and returns null.
	 */
	public String getOccupancyCode(String noOfAdult, String noOfChild,
			String noInfantStr) {
		String occupancyCode = null;
		String combinationStr = null;
		try {

			if (noOfAdult.equals(TWO_D)) {
				combinationStr = "22" + noOfChild + noInfantStr;
			} else {
				combinationStr = noOfAdult + noOfChild + noInfantStr;
			}

			int combination = Integer.parseInt(combinationStr);

			switch (combination) {

			case 100:
				occupancyCode = SB;
				break;
			case 2100:
				occupancyCode = TB;
				break;
			case 2200:
				occupancyCode = DB;
				break;

			// Twin room With Child/Infant
			case 2110:
				occupancyCode = TB_C;
				break;
			case 2120:
				occupancyCode = TB_2C;
				break;
			case 2101:
				occupancyCode = TB_I;
				break;
			case 2111:
				occupancyCode = TB_CI;
				break;
			case 2102:
				occupancyCode = TB_2I;
				break;

			// Double room with child/infant
			case 2210:
				occupancyCode = DB_C;
				break;
			case 2201:
				occupancyCode = DB_I;
				break;
			case 2220:
				occupancyCode = DB_2C;
				break;
			case 2202:
				occupancyCode = DB_2I;
				break;
			case 2211:
				occupancyCode = DB_CI;
				break;

			case 300:
				occupancyCode = TR;
				break;
			case 400:
				occupancyCode = Q;
				break;
			default:
				occupancyCode = UNSUPPORTED;
			}
			return occupancyCode;
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
			return null;
		}
	}

	/**
	 * Returns a readable name for the base codes and the child and infant codes, and an empty
	 * string for any other code. A null argument makes the string switch throw
	 * NullPointerException.
	 */
	public String getOccupancyCodeDesc(String occupancyCode) {
		String occupancyCodeDesc = "";

		switch (occupancyCode) {
		case TB:
			occupancyCodeDesc = "Twin room";
			break;
		case SB:
			occupancyCodeDesc = "Single room";
			break;
		case DB:
			occupancyCodeDesc = "Double room";
			break;
		case Q:
			occupancyCodeDesc = "Quad room";
			break;
		case TR:
			occupancyCodeDesc = "Triple room";
			break;

		// Twin room With Child/Infant
		case TB_C:
			occupancyCodeDesc = "Twin room with one child";
			break;
		case TB_2C:
			occupancyCodeDesc = "Twin room with two children";
			break;
		case TB_I:
			occupancyCodeDesc = "Twin room with one infant";
			break;
		case TB_CI:
			occupancyCodeDesc = "Twin room with one child and one infant";
			break;
		case TB_2I:
			occupancyCodeDesc = "Twin room with two infants";
			break;

		// Double room with child/infant
		case DB_C:
			occupancyCodeDesc = "Double room with one child";
			break;
		case DB_I:
			occupancyCodeDesc = "Double room with one infant";
			break;
		case DB_2C:
			occupancyCodeDesc = "Double room with two children";
			break;
		case DB_2I:
			occupancyCodeDesc = "Double room with two infants";
			break;
		case DB_CI:
			occupancyCodeDesc = "Double room with one child and one infant";
			break;
		}
		return occupancyCodeDesc;
	}
	
	/**
	 * Reads a booking reply. An "errorCode:" marker sets the code and an HTTP message and returns
	 * without touching success. For each BookingResponse, Errors set the first error. When
	 * BookingReferences exist, references, passengers, price, item details, remarks, rooms and
	 * charge conditions fill a booking bean and hotel, and success becomes true. Without
	 * BookingReferences the first Error is read. Any exception sets a retry message and is logged.
	 */
	public HotelBookResponseBean parseHotelBookingResponse(String hotelBookRespXML,
			HotelBookResponseBean responseBean) throws JDOMException {
		className=className+"[prepareHotelBookRequest]";
		try {
			
				if(hotelBookRespXML != null) {
					if(!hotelBookRespXML.isEmpty() && hotelBookRespXML.contains("errorCode:")) {

						// The code is the text between the first and second colons:
						// "errorCode:503" gives "503".
						String errorCode = hotelBookRespXML.split(":")[1];
				
						responseBean.setErrorCode(errorCode);
						responseBean.setErrorMsg("Server returned HTTP response code: "+errorCode);	
						return responseBean;
					}
				}
				Document gtaDocument = ParamMappingUtil.parseXML(hotelBookRespXML);
				String expression = "/Response/ResponseDetails/BookingResponse";
				XPath xPath = XPath.newInstance(expression);
				List<Element> bookingRespList = xPath.selectNodes(gtaDocument);		
				if(bookingRespList != null && !bookingRespList.isEmpty()){
					for(int i=0; i<bookingRespList.size();i++){
						if(bookingRespList.get(i).getChild("Errors")!=null){
							Element errors = bookingRespList.get(i).getChild("Errors");
							Element error = errors.getChild("Error");
							if(error != null){
								responseBean.setErrorCode(error.getChildText("ErrorId"));
								responseBean.setErrorMsg(error.getChildText("ErrorText"));
								responseBean.setSuccess(false);
							}
						}else{
							
							HotelBookingBean bookingBean = new HotelBookingBean();
							Hotel hotel = new Hotel();
							Element bookingRespElement = bookingRespList.get(i);
							Element bookingRefElement = bookingRespElement.getChild("BookingReferences");
							if(bookingRefElement!=null){
								List<Element> bookingRefList = bookingRefElement.getChildren("BookingReference");
								if (bookingRefList != null && !bookingRefList.isEmpty()) {
									for (int l = 0; l < bookingRefList.size(); l++) {
										Element refElement = bookingRefList.get(l);
										// ReferenceSource client and api fill the client and
										// supplier confirmation numbers. Other sources are
										// ignored, and a missing attribute throws into the catch.
										if(refElement.getAttributeValue("ReferenceSource").equalsIgnoreCase("client"))
											bookingBean.setClientBookingConfirmationNo(refElement.getValue());
										else if(refElement.getAttributeValue("ReferenceSource").equalsIgnoreCase("api"))
											bookingBean.setSupplierBookingConfirmationNo(refElement.getValue());
									}
								}
								// Each PaxName's PaxId attribute must be an integer, or parseInt
								// throws into the catch.
								List<Element> paxList = bookingRespElement.getChild("PaxNames").getChildren("PaxName");						
								List<HotelPassengerDetailsBean> paxDetails = new ArrayList<>();
								for(int j=0; j<paxList.size();j++){
									HotelPassengerDetailsBean bookingContactDetails = new HotelPassengerDetailsBean();
									Element paxElement = paxList.get(j);
									bookingContactDetails.setPaxId(Integer.parseInt(paxElement.getAttributeValue("PaxId")));
									CallLog.info(6,paxElement.getAttributeValue("PaxId"));
									bookingContactDetails.setTravellerFullName(paxElement.getValue());
									bookingContactDetails.setTravellerEmailId("test@test.com");
									bookingContactDetails.setTravellerContactNo("9999999999");								
									paxDetails.add(bookingContactDetails);
								}
								responseBean.setTravellerDetails(paxDetails);			
								bookingBean.setBookingCurrency(bookingRespElement.getChild("BookingPrice").getAttributeValue("Currency"));
								bookingBean.setBookingGrossAmt(bookingRespElement.getChild("BookingPrice").getAttributeValue("Gross"));
								List<Element> bookingItemList = bookingRespElement.getChild("BookingItems").getChildren("BookingItem");
								// Every booking item writes the same bean and hotel fields, so the
								// last item's status, reference, city, hotel and dates remain.
								for(int j=0;j<bookingItemList.size(); j++){

									Element bookingElement = bookingItemList.get(j);
									bookingBean.setBookingStatusCode(bookingElement.getChildText("ItemStatus"));
									bookingBean.setProductBookingConfirmationNo(bookingElement.getChildText("ItemConfirmationReference"));
									hotel.setCityCode(bookingElement.getChild("ItemCity").getAttributeValue("Code"));
									hotel.setCityName(bookingElement.getChildText("ItemCity"));
									hotel.setHotelCode(bookingElement.getChild("Item").getAttributeValue("Code"));
									hotel.setHotelName(bookingElement.getChildText("Item"));
									hotel.setCheckInDate(bookingElement.getChild("HotelItem").getChild("PeriodOfStay").getChildText("CheckInDate"));
									hotel.setCheckOutDate(bookingElement.getChild("HotelItem").getChild("PeriodOfStay").getChildText("CheckOutDate"));
									
									// Item remarks keep their Code attribute and text. A later
									// item with remarks replaces the list.
									if(bookingElement.getChild("ItemRemarks") != null) {										
										List<Element> bookingItemsRemarksList = bookingElement.getChild("ItemRemarks").getChildren("ItemRemark");
										if(bookingItemsRemarksList != null && !bookingItemsRemarksList.isEmpty()) {
											List<HotelRemarksBean> hotelRemarksList = new ArrayList<>();
											Element bookingItemsRemarksElem = null; 
											for(int l2=0; l2<bookingItemsRemarksList.size(); l2++) {
												bookingItemsRemarksElem = bookingItemsRemarksList.get(l2);
												HotelRemarksBean hotelRemarks = new HotelRemarksBean();
												hotelRemarks.setItemRemarksCode(bookingItemsRemarksElem.getAttributeValue("Code"));
												hotelRemarks.setItemRemarksName(bookingItemsRemarksElem.getText());
												hotelRemarksList.add(hotelRemarks);
											}
											responseBean.setHotelRemarksList(hotelRemarksList);
										}
									}
									
									// Rooms keep code, category Id and Description text. A
									// HotelRoom without Description throws into the catch.
									List<Element> hotelItemList = bookingElement.getChild("HotelItem").getChild("HotelRooms").getChildren("HotelRoom");
									if(hotelItemList != null && !hotelItemList.isEmpty()){
										List<HotelRoomCategoryBean> hotelRooms = new ArrayList<>();
										for(int k=0; k<hotelItemList.size();k++){
											HotelRoomCategoryBean room = new HotelRoomCategoryBean();
											Element hotelElement = hotelItemList.get(k);		
											room.setRoomCode(hotelElement.getAttributeValue("Code"));	
											room.setRoomCatId(hotelElement.getAttributeValue("Id"));		
											room.setRoomDescription(hotelElement.getChild("Description").getValue());									
											hotelRooms.add(room);			
										}
										hotel.setHotelRooms(hotelRooms);
									}

									StringBuilder cancelPolicyXml = null;
									if(bookingElement.getChild("ChargeConditions")!=null
											&& bookingElement.getChild("ChargeConditions").getChildren("ChargeCondition")!=null){
										cancelPolicyXml = new StringBuilder();
									List<Element> cancelPolicyList = bookingElement.getChild("ChargeConditions").getChildren("ChargeCondition");

									for(int k=0; k<cancelPolicyList.size(); k++){

										Element cancelEle = cancelPolicyList.get(k);
										// Builds both plain policy lines and an XML fragment. Each
										// charged condition becomes a cancellationPolicy element
										// with ChargeAmount, Currency, FromDate and ToDate
										// children, with dates shown by getDateFormat as day,
										// short month and year. A charged condition without ToDate
										// gives ChargeAmount Non-Refundable. Unlike the search
										// parser, reading continues after a non-refundable
										// condition. All cancellation blocks of one booking item
										// append to one builder.
										if(cancelEle.getAttributeValue("Type").equalsIgnoreCase("cancellation")){
											cancelPolicyXml.append("<cancellationPolicies>");
											List<String> cancellationPolicy = new ArrayList<String>();

											List<Element> conditionList = cancelEle.getChildren("Condition");
											for (int m = 0; m < conditionList.size(); m++) {
												Element conditionEle = conditionList
														.get(m);
												if(conditionEle.getAttributeValue("Charge") != null
														&& conditionEle.getAttributeValue("Charge").equalsIgnoreCase("true"))
												{
													cancelPolicyXml.append("<cancellationPolicy>");

													// For Non refundable
													if(conditionEle.getAttribute("ToDate") == null || conditionEle.getAttribute("ToDate").equals("")){
														cancellationPolicy.add("Non-Refundable");
														cancelPolicyXml.append("<ChargeAmount>Non-Refundable</ChargeAmount>");
														cancelPolicyXml.append("</cancellationPolicy>");
													}else{
														StringBuilder cancelPolicyStr = new StringBuilder();

														if(conditionEle.getAttribute("Charge")!=null)
														{											
															String charge = conditionEle
																	.getAttributeValue("Charge");
														}
														if(conditionEle.getAttribute("ChargeAmount")!=null)
														{	
															cancelPolicyStr.append(" Cancellation Charges = "+conditionEle.getAttributeValue("ChargeAmount"));
															cancelPolicyXml.append("<ChargeAmount>"+conditionEle.getAttributeValue("ChargeAmount")+"</ChargeAmount>");
														}
														if(conditionEle.getAttribute("Currency")!=null)
														{
															cancelPolicyStr.append(" Currency = "+conditionEle.getAttributeValue("Currency"));
															cancelPolicyXml.append("<Currency>"+conditionEle.getAttributeValue("Currency")+"</Currency>");
														}
														if(conditionEle.getAttribute("FromDate")!=null)
														{	
															cancelPolicyStr.append(" From Date = "+getDateFormat(conditionEle.getAttributeValue("FromDate")));
															cancelPolicyXml.append("<FromDate>"+getDateFormat(conditionEle.getAttributeValue("FromDate"))+"</FromDate>");
														}
														if(conditionEle.getAttribute("ToDate")!=null)
														{
															cancelPolicyStr.append(" To Date = "+getDateFormat(conditionEle.getAttributeValue("ToDate")));
															cancelPolicyXml.append("<ToDate>"+getDateFormat(conditionEle.getAttributeValue("ToDate"))+"</ToDate>");
														}	
														cancellationPolicy.add(cancelPolicyStr.toString());
														cancelPolicyXml.append("</cancellationPolicy>");
													}
												}
											}
											
											cancelPolicyXml.append("</cancellationPolicies>");
											responseBean.setCancellationPolicy(cancellationPolicy);
											responseBean.setCancelPolicyXml(cancelPolicyXml.toString());
										}
										if (cancelEle.getAttributeValue("Type")
												.equalsIgnoreCase("amendment")) {

											// Amendment conditions with Charge true are joined
											// into one string, their dates left as sent.
											StringBuilder amendmentStr = new StringBuilder();

											List<Element> conditionList = cancelEle.getChildren("Condition");
											for (int m = 0; m < conditionList.size(); m++) {
												Element conditionEle = conditionList.get(m);
												if(conditionEle.getAttributeValue("Charge") != null
														&& conditionEle.getAttributeValue("Charge").equalsIgnoreCase("true"))
												{
													if(conditionEle.getAttribute("Charge")!=null)
													{											
														String charge = conditionEle
																.getAttributeValue("Charge");
													}
													if(conditionEle.getAttribute("ChargeAmount")!=null)
													{	
														amendmentStr.append(" Amendment Charges = "+conditionEle.getAttributeValue("ChargeAmount"));
													}
													if(conditionEle.getAttribute("Currency")!=null)
													{
														amendmentStr.append(" Currency = "+conditionEle.getAttributeValue("Currency"));
													}
													if(conditionEle.getAttribute("FromDate")!=null)
													{	
														amendmentStr.append(" From Date = "+conditionEle.getAttributeValue("FromDate"));
													}
													if(conditionEle.getAttribute("ToDate")!=null)
													{
														amendmentStr.append(" To Date = "+conditionEle.getAttributeValue("ToDate"));
													}
												}
											}
											responseBean.setAmendmentPolicy(amendmentStr.toString());
										}
									}
								}
								
									responseBean.setBookingBean(bookingBean);
									responseBean.setHtl(hotel);
									responseBean.setSuccess(true);
								}
							}
						else{	
							// Reached when a BookingResponse lacks BookingReferences; its first
							// Error supplies code and text.
							List<Element> errorElemList = bookingRespElement.getChild("Errors").getChildren("Error");
							Element errorElem = errorElemList.get(0);
							responseBean.setSuccess(false);
							responseBean.setErrorCode(errorElem.getChildText("ErrorId"));
							responseBean.setErrorMsg(errorElem.getChildText("ErrorText"));
						}
						}
					}
				}else{
					// No BookingResponse node was selected.
					responseBean.setSuccess(false);
					responseBean.setErrorMsg("There is some error in fetching hotels,Please check for other details");
				}
		} catch (Exception e) {
			// The success flag is left as it was.
			responseBean.setErrorMsg("Error while booking hotel, Please try again..!!");
			CallLog.printStackTrace(23, e);
		}
		return responseBean;
	}

	
	/**
	 * @param hotelBookRespXML
	 * @param responseBean
	 * @return responseBean
	 * @throws JDOMException 
	 */
	public HotelCancelResponseBean parseHotelCancelResponse(String hotelBookRespXML, HotelCancelResponseBean responseBean) 
			throws JDOMException {
		
		// Reads a cancellation reply, which arrives as a BookingResponse. An "errorCode:" marker
		// maps 504 and 503 to fixed messages and any other code to an empty message, then returns.
		// Otherwise each BookingResponse with references fills one shared booking bean and hotel;
		// without references, its first Error is read. Exceptions are logged and the bean is
		// returned as filled so far.
		HotelPassengerDetailsBean hotelPassengerDetails = null;
		HotelBookingBean hotelBookingBean = new HotelBookingBean();
		HotelRemarksBean hotelRemarks = null;
		HotelRoomCategoryBean roomCategoryBean = null;
		HotelMealBean hotelMealBean = null;
		Hotel hotel = new Hotel();
		
		try {
			String errorCode, errorMsg;
			if(hotelBookRespXML.contains("errorCode:")) {
				errorCode = hotelBookRespXML.split(":")[1];
				errorMsg = "";
				if(errorCode.equalsIgnoreCase("504")) {
					errorMsg = "Timeout Error";
				}else if(errorCode.equalsIgnoreCase("503")) {
					errorMsg = "Service Temporarily Unavailable";
				}else if(errorCode.equalsIgnoreCase("503")) {
					errorMsg = "Service Temporarily Unavailable";
				}
				responseBean.setErrorCode(errorCode);
				responseBean.setErrorMsg(errorMsg);
				return responseBean;
			}
			
			Document gtaDocument = ParamMappingUtil.parseXML(hotelBookRespXML);
			String expression = "/Response/ResponseDetails/BookingResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> bookingResponseList = xPath.selectNodes(gtaDocument);
			
			for(int i=0; i<bookingResponseList.size(); i++) {
				Element bookingResponseListElem = bookingResponseList.get(i);
				if(bookingResponseListElem.getChild("BookingReferences") != null) {
					List<Element> bookingRefNoList = bookingResponseListElem.getChild("BookingReferences").getChildren("BookingReference");
					Element bookingRefSubElem = null;
					
					if(bookingRefNoList != null && !bookingRefNoList.isEmpty()) {
						for(int k=0; k<bookingRefNoList.size(); k++) {
							bookingRefSubElem = bookingRefNoList.get(k);
							if(bookingRefSubElem.getAttributeValue("ReferenceSource") != null) {
								if("client".equalsIgnoreCase(bookingRefSubElem.getAttributeValue("ReferenceSource"))) {
									hotelBookingBean.setClientBookingConfirmationNo(bookingRefSubElem.getText());
								}else if("api".equalsIgnoreCase(bookingRefSubElem.getAttributeValue("ReferenceSource"))) {
									hotelBookingBean.setSupplierBookingConfirmationNo(bookingRefSubElem.getText());
								}
							}
						}
					}
					
					hotelBookingBean.setBookingCreationDate(bookingResponseListElem.getChildText("BookingCreationDate"));
					hotelBookingBean.setBookingDepartureDate(bookingResponseListElem.getChildText("BookingDepartureDate"));
					hotelBookingBean.setBookingName(bookingResponseListElem.getChildText("BookingName"));
					
					hotelBookingBean.setBookingCurrency(bookingResponseListElem.getChild("BookingPrice").getAttributeValue("Currency"));
					hotelBookingBean.setBookingCommissionAmt(bookingResponseListElem.getChild("BookingPrice").getAttributeValue("Commission"));
					hotelBookingBean.setBookingGrossAmt(bookingResponseListElem.getChild("BookingPrice").getAttributeValue("Gross"));
					hotelBookingBean.setBookingNettAmt(bookingResponseListElem.getChild("BookingPrice").getAttributeValue("Nett"));
					
					
					hotelBookingBean.setBookignFee(bookingResponseListElem.getChildText("BookingFee"));
					
					hotelBookingBean.setBookingStatusCode(bookingResponseListElem.getChild("BookingStatus").getAttributeValue("Code"));
					hotelBookingBean.setBookingStatusName(bookingResponseListElem.getChildText("BookingStatus"));
					
					List<Element> paxList = bookingResponseListElem.getChild("PaxNames").getChildren("PaxName");
					List<HotelPassengerDetailsBean> travellerDetails = new ArrayList<>();
					Element paxElem = null; 
					if(paxList != null && !paxList.isEmpty()) {
						for(int k1=0; k1<paxList.size(); k1++) {
							hotelPassengerDetails = new HotelPassengerDetailsBean();
							paxElem = paxList.get(k1);
							hotelPassengerDetails.setPaxId(Integer.parseInt(paxElem.getAttributeValue("PaxId")));
							hotelPassengerDetails.setTravellerFullName(paxElem.getText());
							hotelPassengerDetails.setTravellerEmailId("test@test.com");
							hotelPassengerDetails.setTravellerContactNo("9999999999");
							travellerDetails.add(hotelPassengerDetails);
						}
					}
					responseBean.setTravellerDetails(travellerDetails);
					
					List<Element> bookingItemsList = bookingResponseListElem.getChild("BookingItems").getChildren("BookingItem");
					Element bookingItemsElem = null;
					Element bookingItemsRemarksElem = null;
					Element hotelItemsElem = null;
					// Remarks of every booking item accumulate in one list, which is set again
					// after each item that has remarks.
					List<HotelRemarksBean> hotelRemarksList = new ArrayList<>();
					
					
					if(bookingItemsList != null && !bookingItemsList.isEmpty()) {
						
						for(int k2=0; k2<bookingItemsList.size(); k2++) {
							bookingItemsElem = bookingItemsList.get(k2);
							hotel.setCityCode(bookingItemsElem.getChild("ItemCity").getAttributeValue("Code"));
							// The ItemCity text is stored through setCountryName, and its Code
							// attribute goes to the city code.
							hotel.setCountryName(bookingItemsElem.getChildText("ItemCity"));
							hotel.setHotelCode(bookingItemsElem.getChild("Item").getAttributeValue("Code"));
							hotel.setHotelName(bookingItemsElem.getChildText("Item"));
							hotelBookingBean.setProductBookingConfirmationNo(bookingItemsElem.getChildText("ItemConfirmationReference"));
							if(bookingItemsElem.getChild("ItemRemarks") != null) {
								List<Element> bookingItemsRemarksList = bookingItemsElem.getChild("ItemRemarks").getChildren("ItemRemark");
								if(bookingItemsRemarksList != null && !bookingItemsRemarksList.isEmpty()) {
									for(int k3=0; k3<bookingItemsRemarksList.size(); k3++) {
										bookingItemsRemarksElem = bookingItemsRemarksList.get(k3);
										hotelRemarks = new HotelRemarksBean();
										hotelRemarks.setItemRemarksCode(bookingItemsRemarksElem.getAttributeValue("Code"));
										hotelRemarks.setItemRemarksName(bookingItemsRemarksElem.getText());
										hotelRemarksList.add(hotelRemarks);
									}
									responseBean.setHotelRemarksBean(hotelRemarksList);
								}
							}
							
							List<Element> hotelItemsList = bookingItemsElem.getChildren("HotelItem");
							
							if(hotelItemsList != null && !hotelItemsList.isEmpty()) {
								for(int k4=0; k4<hotelItemsList.size(); k4++) {
									hotelItemsElem = hotelItemsList.get(k4);
									hotel.setCheckInDate(hotelItemsElem.getChild("PeriodOfStay").getChildText("CheckInDate"));
									hotel.setCheckOutDate(hotelItemsElem.getChild("PeriodOfStay").getChildText("CheckOutDate"));
									List<Element> hotelRoomsList = hotelItemsElem.getChild("HotelRooms").getChildren("HotelRoom");
									
									// Rooms and meals are rebuilt for each HotelItem, so the last
									// item's lists remain.
									if(hotelRoomsList != null && !hotelRoomsList.isEmpty()) {
										List<HotelRoomCategoryBean> hotelRoomCategoryBeanList = new ArrayList<HotelRoomCategoryBean>();
										Element hotelRoomsElem = null;
										for(int k5=0; k5<hotelRoomsList.size(); k5++) {
											roomCategoryBean = new HotelRoomCategoryBean();
											hotelRoomsElem = hotelRoomsList.get(k5);
											roomCategoryBean.setRoomCode(hotelRoomsElem.getAttributeValue("Code"));
											roomCategoryBean.setRoomCatId(hotelRoomsElem.getAttributeValue("Id"));
											roomCategoryBean.setDescription(hotelRoomsElem.getChildText("Description"));
											hotelRoomCategoryBeanList.add(roomCategoryBean);
										}
										responseBean.setHotelRoomCategoryBeanList(hotelRoomCategoryBeanList);
									}
									
									List<Element> hotelMealsList = hotelItemsElem.getChildren("Meals");
									Element hotelMealsListElem = null;
									if(hotelMealsList != null && !hotelMealsList.isEmpty()) {
										List<HotelMealBean> hotelMealBeanList = new ArrayList<HotelMealBean>();
										for(int k6=0; k6<hotelMealsList.size(); k6++) {
											hotelMealBean = new HotelMealBean();
											hotelMealsListElem =  hotelMealsList.get(k6);
											hotelMealBean.setMealType(hotelMealsListElem.getChildText("Basis"));
											if(hotelMealsListElem.getChild("Basis") != null) {
												hotelMealBean.setMealCode(hotelMealsListElem.getChild("Basis").getAttributeValue("Code"));
												
												if(hotelMealsListElem.getChild("Breakfast") != null) {
													hotelMealBean.setBrakfastCode(hotelMealsListElem.getChild("Breakfast").getAttributeValue("Code"));
													hotelMealBean.setBreakfastType(hotelMealsListElem.getChildText("Breakfast"));
												}
											}
											
											hotelMealBeanList.add(hotelMealBean);
										}
										responseBean.setHotelMealBean(hotelMealBeanList);
									}
								}
							}
						}
						responseBean.setHotelBookingBean(hotelBookingBean);
						responseBean.setHotel(hotel);
						// Success is set only when BookingItems holds at least one item.
						responseBean.setSuccess(true);
					}
				}else {
					List<Element> errorElemList = bookingResponseListElem.getChild("Errors").getChildren("Error");
					Element errorElem = errorElemList.get(0);
					responseBean.setSuccess(false);
					responseBean.setErrorCode(errorElem.getChildText("ErrorId"));
					responseBean.setErrorMsg(errorElem.getChildText("ErrorText"));
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
		return responseBean;
	}

	
	/**
	 * @param hotelBookRespXML
	 * @param responseBean
	 * @return responseBean
	 * @throws JDOMException 
	 */
	public HotelAmendResponseBean parseHotelAmendmentResponse(String hotelBookRespXML, HotelAmendResponseBean responseBean)
			throws JDOMException {
		
		// Reads charge conditions for amendment into one bean per Condition across every
		// ChargeCondition type, tagging each bean with its parent's Type. FromDay and ToDay
		// attributes are stored in the from and to date fields. A response with Errors sets the
		// first error. Exceptions are logged and the bean is returned.
		try {
			HotelChargeConditionResponseBean hotelChargeConditionBean = null;
			Document gtaDocument = ParamMappingUtil.parseXML(hotelBookRespXML);
			String expression = "/Response/ResponseDetails/SearchChargeConditionsResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> chargeConditionsList = xPath.selectNodes(gtaDocument);
			
			for(int i=0; i<chargeConditionsList.size(); i++) {
				if(chargeConditionsList.get(i).getChild("Errors") != null){
					Element errors = chargeConditionsList.get(i).getChild("Errors");
					Element error = errors.getChild("Error");
					if(error != null){
						responseBean.setErrorCode(error.getChildText("ErrorId"));
						responseBean.setErrorMsg(error.getChildText("ErrorText"));
						responseBean.setSuccess(false);
					}
				}else{
					Element chargeConditionsListElem = chargeConditionsList.get(i); 
					
					if(chargeConditionsListElem.getChild("ChargeConditions") != null){
						List<Element> chargeConditionsSubList = chargeConditionsListElem.getChild("ChargeConditions").getChildren("ChargeCondition");
						
						if(chargeConditionsSubList != null && !chargeConditionsSubList.isEmpty()) {
							List<HotelChargeConditionResponseBean> hotelChargeConditionBeanList = new ArrayList<HotelChargeConditionResponseBean>();
							Element hotelChargeConditionsElem = null;
							Element conditionsElem = null;
							for(int j=0; j<chargeConditionsSubList.size(); j++) {
								hotelChargeConditionsElem = chargeConditionsSubList.get(j);
								List<Element> conditionsList = hotelChargeConditionsElem.getChildren("Condition");
								
								for(int k=0; k<conditionsList.size(); k++) {
									conditionsElem = conditionsList.get(k);
									hotelChargeConditionBean = new HotelChargeConditionResponseBean();
									hotelChargeConditionBean.setChargeConditionType(hotelChargeConditionsElem.getAttributeValue("Type"));
	
									hotelChargeConditionBean.setCharge(conditionsElem.getAttributeValue("Charge"));
									hotelChargeConditionBean.setChargeAmount(conditionsElem.getAttributeValue("ChargeAmount"));
									hotelChargeConditionBean.setCurrency(conditionsElem.getAttributeValue("Currency"));
									hotelChargeConditionBean.setFromDate(conditionsElem.getAttributeValue("FromDay"));
									hotelChargeConditionBean.setToDate(conditionsElem.getAttributeValue("ToDay"));
									
									hotelChargeConditionBeanList.add(hotelChargeConditionBean);
								}
							}
							responseBean.setHotelChargeConditionBeanList(hotelChargeConditionBeanList);
							responseBean.setSuccess(true);
						}
					}else {
						List<Element> errorElemList = chargeConditionsListElem.getChild("Errors").getChildren("Error");
						Element errorElem = errorElemList.get(0);
						responseBean.setSuccess(false);
						responseBean.setErrorCode(errorElem.getChildText("ErrorId"));
						responseBean.setErrorMsg(errorElem.getChildText("ErrorText"));
					}
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
		return responseBean;
	}
	
	
	/**
	 * @param hotelBookRespXML
	 * @param responseBean
	 * @return responseBean
	 * @throws JDOMException 
	 */
	public HotelChargeConditionResponseBean parseHotelChargeConditionsResponse(String hotelBookRespXML, HotelChargeConditionResponseBean responseBean)
			throws JDOMException {
		
		// Only conditions in cancellation blocks whose Charge is true, in any case, become beans
		// and policy lines, for example " Charge = true Charge Amount= 20 Currency = EUR From Day
		// = 3". A condition without Charge throws and parsing stops in the catch. The bean list is
		// set, and success becomes true, whenever ChargeConditions has any child, even if no
		// condition qualified. Without ChargeConditions the first Error is read.
		try {
			HotelChargeConditionResponseBean hotelChargeConditionBean = null;
			Document gtaDocument = ParamMappingUtil.parseXML(hotelBookRespXML);
			String expression = "/Response/ResponseDetails/SearchChargeConditionsResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> chargeConditionsList = xPath.selectNodes(gtaDocument);
			
			for(int i=0; i<chargeConditionsList.size(); i++) {
				Element chargeConditionsListElem = chargeConditionsList.get(i);
				if(chargeConditionsListElem.getChild("ChargeConditions") != null) {
					List<Element> chargeConditionsSubList = chargeConditionsListElem.getChild("ChargeConditions").getChildren("ChargeCondition");
					
					if(chargeConditionsSubList != null && !chargeConditionsSubList.isEmpty()) {
						List<HotelChargeConditionResponseBean> hotelChargeConditionBeanList = new ArrayList<HotelChargeConditionResponseBean>();
						Element hotelChargeConditionsElem = null;
						Element conditionsElem = null;
						for(int j=0; j<chargeConditionsSubList.size(); j++) {
							hotelChargeConditionsElem = chargeConditionsSubList.get(j);
							if(hotelChargeConditionsElem.getAttributeValue("Type").equalsIgnoreCase("cancellation")) {
								List<Element> conditionsList = hotelChargeConditionsElem.getChildren("Condition");
								List<String> cancellationPolicy = new ArrayList<String>();
								for(int k=0; k<conditionsList.size(); k++) {
									StringBuilder cancelPolicyStr = new StringBuilder();
									conditionsElem = conditionsList.get(k);
									hotelChargeConditionBean = new HotelChargeConditionResponseBean();
									if(conditionsElem.getAttributeValue("Charge").equalsIgnoreCase("True")){
										if(conditionsElem.getAttribute("Charge")!=null)
										{	
											hotelChargeConditionBean.setCharge(conditionsElem.getAttributeValue("Charge"));
											cancelPolicyStr.append(" Charge = "+conditionsElem.getAttributeValue("Charge"));
										}
										if(conditionsElem.getAttribute("ChargeAmount")!=null)
										{	
											hotelChargeConditionBean.setChargeAmount(conditionsElem.getAttributeValue("ChargeAmount"));
											cancelPolicyStr.append(" Charge Amount= "+conditionsElem.getAttributeValue("ChargeAmount"));
										}
										if(conditionsElem.getAttribute("Currency")!=null)
										{	
											hotelChargeConditionBean.setCurrency(conditionsElem.getAttributeValue("Currency"));
											cancelPolicyStr.append(" Currency = "+conditionsElem.getAttributeValue("Currency"));
										}
										if(conditionsElem.getAttribute("FromDate")!=null)
										{	
											hotelChargeConditionBean.setFromDate(conditionsElem.getAttributeValue("FromDate"));
											cancelPolicyStr.append(" From Date = "+conditionsElem.getAttributeValue("FromDate"));
										}
										if(conditionsElem.getAttribute("ToDate")!=null)
										{	
											hotelChargeConditionBean.setToDate(conditionsElem.getAttributeValue("ToDate"));
											cancelPolicyStr.append(" To Date = "+conditionsElem.getAttributeValue("ToDate"));
										}
										if(conditionsElem.getAttribute("FromDay")!=null)
										{	
											hotelChargeConditionBean.setFromDay(conditionsElem.getAttributeValue("FromDay"));
											cancelPolicyStr.append(" From Day = "+conditionsElem.getAttributeValue("FromDay"));
										}
										if(conditionsElem.getAttribute("ToDay")!=null)
										{	
											hotelChargeConditionBean.setToDay(conditionsElem.getAttributeValue("ToDay"));
											cancelPolicyStr.append(" To Day = "+conditionsElem.getAttributeValue("ToDay"));
										}
										cancellationPolicy.add(cancelPolicyStr.toString());
										hotelChargeConditionBeanList.add(hotelChargeConditionBean);
									}
								}
								responseBean.setCancellationPolicyList(cancellationPolicy);
							}
						}
						responseBean.setHotelChargeConditionBeanList(hotelChargeConditionBeanList);
						responseBean.setSuccess(true);
					}
				}else {
					List<Element> errorElemList = chargeConditionsListElem.getChild("Errors").getChildren("Error");
					Element errorElem = errorElemList.get(0);
					responseBean.setSuccess(false);
					responseBean.setErrorCode(errorElem.getChildText("ErrorId"));
					responseBean.setErrorMsg(errorElem.getChildText("ErrorText"));
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(23, e);
		}
		return responseBean;
	}
	
	
	/**
	 * Builds a country list request with an empty CountryName element. Exceptions are logged and
	 * the text built so far is returned.
	 */
	public String prepareHotelCountryRequest(
			Map<String, String> gtaCredentials,
			HotelCountryRequestBean hotelCountryRequestBean){

		StringBuilder countryRequestXml = new StringBuilder("");
		try{


			countryRequestXml.append(header);
			countryRequestXml.append("<Request>");	
			countryRequestXml.append(headerSourceXML(gtaCredentials, hotelCountryRequestBean.getCurrencyCode()));
			countryRequestXml.append("<RequestDetails>");
			countryRequestXml.append("<SearchCountryRequest>");
			countryRequestXml.append("<"+countryName+"></"+countryName+">");
			countryRequestXml.append("</SearchCountryRequest>");
			countryRequestXml.append("</RequestDetails>");
			countryRequestXml.append("</Request>");

		}
		catch(Exception e){
			CallLog.printStackTrace(1, e);
			
		}	


		return  countryRequestXml.toString();

	}


	/**
	 * This method is used for parsing the country list response.
	 * 
	 * @param responseXML
	 * @param hotelResBean
	 * @return hotelResBean
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 * @throws SOAPException
	 * @throws JDOMException 
	 * @throws IOException 
	 */
	public HotelCountryResponseBean parseHotelCountryListResponse(
			String responseXML, HotelCountryResponseBean hotelResBean) throws JDOMException, TransformerConfigurationException,
			TransformerException,
			SOAPException, IOException {
		
		// Each Country element gives a name from its text and a code from its Code attribute. On
		// any failure the list is left unset and a parsing error message is stored.
		String errorCode="";
		String errorMsg="";
		
		List<CountryDetails> countryDetailsList=null;
		CountryDetails countryDetails=null;
			
			try{
				
			Document gtaDocument = ParamMappingUtil.parseXML(responseXML);
			String expression = "/Response/ResponseDetails/SearchCountryResponse/CountryDetails/Country";
			XPath xPath = XPath.newInstance(expression);
			List<Element> chargeConditionsList = xPath.selectNodes(gtaDocument);	
			countryDetailsList = new ArrayList<CountryDetails>();
			for(int i=0; i<chargeConditionsList.size(); i++) {
				countryDetails = new CountryDetails();
				Element chargeConditionsListElem = chargeConditionsList.get(i);
				countryDetails.setCountryName(chargeConditionsListElem.getText());
				countryDetails.setCountryCode(chargeConditionsListElem.getAttributeValue("Code"));
				countryDetailsList.add(countryDetails);
			}
			hotelResBean.setCountryDetailsList(countryDetailsList);
			
			
			}
			catch(Exception e){
				CallLog.printStackTrace(1, e);
				hotelResBean.setErrorMsg("Error in reponse parsing.");
			}

			return hotelResBean;

	}
	
	
	/**
	 * Builds a SOAP 1.2 envelope, unlike every other request here, with a WS-Addressing action and
	 * destination and a credentials element. Its user name and password come from two further keys
	 * of the map, not the ones headerSourceXML reads. Returns null if building fails.
	 */
	public String prepareHotelCityListRequest(
			Map<String, String> travcoCredentials,
			HotelCityRequestBean hotelReqBean){

		StringBuilder builder = null;
		String requestXML = null;
		try{
			
			builder = new StringBuilder();
			builder
					.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
			builder
					.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
			builder.append(new StringBuilder(
					"<hot:Credentials UserName=\"")
					.append(escapeXml(travcoCredentials.get("TboUserName"))).append("\" ")
					.append(PASSWORD).append("=\"").append(escapeXml(travcoCredentials.get("TboPassword")))
					.append("\" />").toString());
			builder
					.append("<wsa:Action>http://TekTravel/HotelBookingApi/DestinationCityList</wsa:Action>");
			builder
					.append("<wsa:To>http://api.tbotechnology.in/HotelAPI_V7/HotelService.svc</wsa:To>");
			builder.append("</soapenv:Header>");
			builder.append("<soapenv:Body>");
			builder.append("<hot:DestinationCityListRequest>");
			builder.append(new StringBuilder(
					"<hot:CountryCode>")
					.append(escapeXml(hotelReqBean.getCountryCode())).append("</hot:CountryCode>")
					.toString());
			builder.append("</hot:DestinationCityListRequest>");
			builder.append("</soapenv:Body>");
			builder.append("</soapenv:Envelope>");

			requestXML = builder.toString();
		}
		catch(Exception e){
			CallLog.printStackTrace(1, e);
		}	

		return  requestXML;

	}
	
	
	/**
	 * Builds a city list request. CountryCode is an attribute only when it is given and non-empty,
	 * and CityName is sent empty.
	 */
	public String prepareHotelCityRequest(
			Map<String, String> gtaCredentials,
			HotelCityRequestBean hotelCityRequestBean){

		StringBuilder cityRequestXml = new StringBuilder("");
		try{
			cityRequestXml.append(header);
			cityRequestXml.append("<Request>");	
			cityRequestXml.append(headerSourceXML(gtaCredentials, hotelCityRequestBean.getCurrencyCode()));
			cityRequestXml.append("<RequestDetails>");
			if(hotelCityRequestBean.getCountryCode() != null && !hotelCityRequestBean.getCountryCode().isEmpty())
				cityRequestXml.append(new StringBuilder("<SearchCityRequest CountryCode='").append(escapeXml(hotelCityRequestBean.getCountryCode())).append("'>").toString());
			else
				cityRequestXml.append("<SearchCityRequest>");
			cityRequestXml.append("<CityName></CityName>");
			cityRequestXml.append("</SearchCityRequest>");
			cityRequestXml.append("</RequestDetails>");
			cityRequestXml.append("</Request>");

		}
		catch(Exception e){
			CallLog.printStackTrace(1, e);
		}	


		return  cityRequestXml.toString();

	}


	/**
	 * This method is used for parsing the city list response.
	 * 
	 * @param responseXML
	 * @param hotelResBean
	 * @return hotelResBean
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 * @throws SOAPException
	 * @throws JDOMException 
	 * @throws IOException 
	 */
	public HotelCityResponseBean parseHotelCityListResponse(
			String responseXML, HotelCityResponseBean hotelResBean) throws JDOMException, TransformerConfigurationException,
			TransformerException,
			SOAPException, IOException {
		
		// Same steps as the country list parser, applied to City elements.
		String errorCode="";
		String errorMsg="";
		
		List<CityDetails> cityDetailsList=null;
		CityDetails cityDetails=null;
			
			try{
				
			Document gtaDocument = ParamMappingUtil.parseXML(responseXML);
			String expression = "/Response/ResponseDetails/SearchCityResponse/CityDetails/City";
			XPath xPath = XPath.newInstance(expression);
			List<Element> chargeConditionsList = xPath.selectNodes(gtaDocument);	
			cityDetailsList = new ArrayList<CityDetails>();
			for(int i=0; i<chargeConditionsList.size(); i++) {
				cityDetails = new CityDetails();
				Element chargeConditionsListElem = chargeConditionsList.get(i);
				cityDetails.setCityName(chargeConditionsListElem.getText());
				cityDetails.setCityCode(chargeConditionsListElem.getAttributeValue("Code"));
				cityDetailsList.add(cityDetails);
			}
			hotelResBean.setCityDetailsList(cityDetailsList);
			
			
			}
			catch(Exception e){
				CallLog.printStackTrace(1, e);
				hotelResBean.setErrorMsg("Error in reponse parsing.");
			}

			return hotelResBean;

	}
	
	
	/**
	 * Converts a yyyy-MM-dd date to day, short month name, comma and year, with month names in the
	 * default locale. The booking reply's cancellation dates use this form.
	 */
	public String getDateFormat(String toDate)
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date dd = null;
		try {
			dd = sdf.parse(toDate);
		} catch (ParseException e) {
			CallLog.printStackTrace(1, e);
		}

		SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM, yyyy");
		// Parsing and output both use GMT, so the shown day matches the input. Input that cannot
		// be parsed returns an empty string.
		gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		if(dd != null)	{
			return gmtDateFormat.format(dd);
		}else {
			return "";
		}
	}
	
	/**
	 * Converts yyyy-MM-dd to day, comma, English short month and year, in the default time zone.
	 * Text that cannot be parsed gives an empty string. Used for search and essential-information
	 * dates.
	 */
	public String getFormattedDate(String toDate)
	{
		String formattedDate ="";
		try {

			SimpleDateFormat month_date = new SimpleDateFormat("dd, MMM yyyy", Locale.ENGLISH);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			
			java.util.Date date = sdf.parse(toDate);
			formattedDate = month_date.format(date);
		} catch (ParseException e) {
			CallLog.printStackTrace(1, e);
		}

		return formattedDate;
	}
	
	
	/**
	 * Maps adult, child and infant counts to a room code by building a numeric key and switching
	 * on it. With one adult, later tests overwrite earlier ones: 1 adult and 1 child gives "2100",
	 * which is TB, and 1 adult and 2 children gives "300", which is TR. 3 adults and 1 child gives
	 * "400", and 400 has no case, so it yields Unsupported. With "2D", 2 children gives "2220"
	 * (DB_2C) even when infants are present. Counts that match no test leave combinationStr null,
	 * parseInt throws, and the method returns null.
	 */
	public String getRoomOccupancyCode(String noOfAdult, String noOfChild, String noInfantStr, int[] agesArr) {
		// With one adult, infants count only when there is exactly one: one adult with two infants
		// and no children keeps "100", which maps to SB.
		String occupancyCode = null;
		String combinationStr = null;
		
		try {
			// Based On Number Of Adult
			if(!(noOfAdult.equals(TWO_D))) {
				if(Integer.parseInt(noOfAdult) == 1)
					combinationStr = "100";
				if((Integer.parseInt(noOfAdult) == 1) && (Integer.parseInt(noInfantStr) == 1))
					combinationStr = "10101";
				if((Integer.parseInt(noOfAdult) == 1) && (Integer.parseInt(noOfChild) == 1))
					combinationStr = "2100";
				if((Integer.parseInt(noOfAdult) == 1) && (Integer.parseInt(noOfChild) == 2))
					combinationStr = "300";
				if(Integer.parseInt(noOfAdult) == 3)
					combinationStr = "300";
				if((Integer.parseInt(noOfAdult) == 3) && (Integer.parseInt(noOfChild) == 1))
					combinationStr = "400";
			} else {
				// In this branch adults is always "2D", so 2200 is the starting key. No children
				// keeps DB whatever the infants, and prepareHotelSearchRequest then writes those
				// infants as cots. One child with one infant gives 2211, DB_CI.
				if(noOfAdult.equals(TWO_D))
					combinationStr = "2200";
				if((noOfAdult.equals(TWO_D)) && (Integer.parseInt(noOfChild) == 1))
					combinationStr = "2210";
				if((noOfAdult.equals(TWO_D)) && (Integer.parseInt(noInfantStr) == 1)
						&& (Integer.parseInt(noOfChild) == 1))
					combinationStr = "2211";
				if((noOfAdult.equals(TWO_D)) && (Integer.parseInt(noOfChild) == 2))
					combinationStr = "2220";
			}
			
			int combination = Integer.parseInt(combinationStr);
			
			switch(combination) {
			
				case 300: occupancyCode = TR;
				break;
				case 100: occupancyCode = SB;
				break;
				case 110: occupancyCode = TB;
				break;
				case 2200: occupancyCode = DB;
				break;
				case 2100: occupancyCode = TB;
				break;
				case 2101: occupancyCode = TB_I;
				break;
				case 2102: occupancyCode = TB_2I;
				break;
				case 2110: occupancyCode = TB_C;
				break;
				case 2111: occupancyCode = TB_CI;
				break;
				case 2120: occupancyCode = TB_2C;
				break;
				case 2210: occupancyCode = DB_C;
				break;
				case 2201: occupancyCode = DB_I;
				break;
				case 2220: occupancyCode = DB_2C;
				break;
				case 2202: occupancyCode = DB_2I;
				break;
				case 2211: occupancyCode = DB_CI;
				break;
				case 10101: occupancyCode = TS_ONE_C;
				break;
				case 21010: occupancyCode = DB_ONE_EB;
				break;
				case 21111: occupancyCode = DB_ONE_C_ONE_EB;
				break;
				case 22020: occupancyCode = DB_TWO_EB;
				break;
				case 11000: occupancyCode = TB;
				break;
				case 31000: occupancyCode = Q;
				break;
				default: occupancyCode = UNSUPPORTED;
			}
			return occupancyCode;
		} catch(Exception e) {
			// Reached when a count is not numeric, such as "2T". prepareHotelSearchRequest treats
			// this null like Unsupported and returns null.
			CallLog.printStackTrace(23, e);
		}
		return null;
	}
}
