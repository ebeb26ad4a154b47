/*
 * Builds XML request strings for a hotel supplier and maps that supplier's XML replies onto the
 * application's hotel beans. Each operation pairs a prepare method with a parse method. The
 * prepare method concatenates a customer envelope of credentials taken from a map, then a request
 * element whose command attribute names the operation. The parse method selects the /result root
 * through JDOM XPath and copies its children into a bean the caller supplies. The operations are
 * search, availability, booking, booking lookup, a two-step amendment, cancellation, and country
 * and city lists. Methods share no state, and every parse method catches and logs exceptions, then
 * hands back what it has filled.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.BeddingPreferencesBean;
import com.ws.services.hotel.bean.CancelPolicyInfoBean;
import com.ws.services.hotel.bean.CityDetails;
import com.ws.services.hotel.bean.CountryDetails;
import com.ws.services.hotel.bean.DateAllotBean;
import com.ws.services.hotel.bean.ExtraMealBean;
import com.ws.services.hotel.bean.GuestDetails;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelChargeConditionResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelPassengerDetailsBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.MealBean;
import com.ws.services.hotel.bean.RateTypeBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.hotel.bean.RoomTypeBean;
import com.ws.services.hotel.bean.SalutationBean;
import com.ws.services.hotel.bean.SpecialRequestBean;
import com.ws.services.hotel.bean.expedia.hotelSearch.RoomRateDetails;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.stream.Collectors;

import javax.xml.soap.SOAPException;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

/**
 * Every method except escapeXml is an instance method, and none of them writes to a field. Results
 * therefore never depend on earlier calls on the same instance. Each prepare method returns a new
 * string, and each parse method writes only into beans passed to it or created inside it.
 */
public class DOTWUtil {

    String className = "[DOTWUtil]";

    /**
     * Keys for the credentials map given to each prepare method. The first four keys fill the
     * username, password, id and source tags of every request envelope. The product key is read
     * only by the search, availability and booking builders. Both amendment builders write a fixed
     * product of hotel, and the remaining builders write no product tag at all.
     */
    static final String DOTW_USERNAME ="dotwUserName";
    static final String DOTW_PASS = "dotwPassword";
    static final String DOTW_ID = "dotwId";
    static final String DOTW_SOURCE = "dotwSource";
    static final String DOTW_PRODUCT = "dotwProduct";

    /**
     * Tag pairs that wrap values by plain string concatenation. Every builder appends the opening
     * constant, the raw value and the matching closing constant in one chain. A value placed
     * between them is therefore not escaped unless the builder calls escapeXml on it itself.
     */
    static final String START_CUSTOMER = "<customer>";
    static final String END_CUSTOMER = "</customer>";
    static final String START_USERNAME = "<username>";
    static final String END_USERNAME = "</username>";
    static final String START_PASS = "<password>";
    static final String END_PASS = "</password>";
    static final String START_ID = "<id>";
    static final String END_ID = "</id>";
    static final String START_SOURCE = "<source>";
    static final String END_SOURCE = "</source>";
    static final String START_PRODUCT = "<product>";
    static final String END_PRODUCT = "</product>";
    static final String START_FROM_DATE = "<fromDate>";
    static final String END_FROM_DATE = "</fromDate>";
    static final String START_TO_DATE = "<toDate>";
    static final String END_TO_DATE = "</toDate>";
    /**
     * Source and target patterns passed to DateFormatUtil.changeDateFormat. They convert the
     * caller's check-in and check-out strings before those strings fill fromDate and toDate in the
     * search, availability, booking and both amendment requests.
     */
    static final String REQUESTED_DATE_FORMAT = "dd/mm/yyyy";
    static final String REQUIRED_DATE_FORMAT = "yyyy-mm-dd";

    /**
     * Element names shared by several parsers. CUST_REF_NO is used in the booking-details and
     * amend replies. OPT covers the option lists under rateBases, beddingPreferences,
     * specialRequests and salutations. CHILD holds child ages, RATE_TYPE the amend rate types, and
     * FORMATTED the display form of prices in the availability, amend and cancel replies.
     */
    static final String CUST_REF_NO = "customerReference";
    static final String OPT ="option";
    static final String CHILD = "child";
    static final String RATE_TYPE = "rateType";
    static final String FORMATTED = "formatted";

    /**
     * Builds the searchhotels request from the search bean, and returns an empty string when that
     * bean is null. The method has no exception handling, so a null credentials map or a failure
     * inside the date utility reaches the caller directly. The envelope, booking details, rooms,
     * optional product code and return filters are written in that fixed order, each closing tag
     * immediately after its content.
     */
    public String prepareHotelSearchRequest(Map<String,String> dotwCredentials,HotelSearchRequestBean hotelSearchReqBean) {
        StringBuilder requestXML = new StringBuilder("");
        if(hotelSearchReqBean!=null){
            // Both dates are converted before anything is appended. What DateFormatUtil returns
            // for a string that does not match the source pattern is written into the request
            // unchanged.
            String checkInDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelSearchReqBean.getCheckInDate());
            String checkOutDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelSearchReqBean.getCheckOutDate());
            // Credential values are appended without escaping. A missing map key produces the
            // literal text null inside its tag, because StringBuilder.append writes a null String
            // that way.
            requestXML.append(START_CUSTOMER);
            requestXML.append(START_USERNAME).append((dotwCredentials.get(DOTW_USERNAME))).append(END_USERNAME);
            requestXML.append(START_PASS).append((dotwCredentials.get(DOTW_PASS))).append(END_PASS);
            requestXML.append(START_ID).append((dotwCredentials.get(DOTW_ID))).append(END_ID);
            requestXML.append(START_SOURCE).append((dotwCredentials.get(DOTW_SOURCE))).append(END_SOURCE);
            requestXML.append(START_PRODUCT).append((dotwCredentials.get(DOTW_PRODUCT))).append(END_PRODUCT);
            // The command attribute selects the supplier operation. Everything inside this request
            // element is specific to searchhotels, and the other builders change only this
            // attribute and the body.
            requestXML.append("<request command=\"searchhotels\">");
            requestXML.append("<bookingDetails>");
            requestXML.append(START_FROM_DATE).append(checkInDate).append(END_FROM_DATE);
            requestXML.append(START_TO_DATE).append(checkOutDate).append(END_TO_DATE);
            // The currency is sent from getDotwCurrencyCode(). parseHotelSearchResponse keeps
            // results only when the reply's currencyShort equals getDotCurCode(), so both getters
            // must refer to the same currency or every hotel is dropped.
            requestXML.append("<currency>").append(hotelSearchReqBean.getDotwCurrencyCode()).append("</currency>");
            // Commission is optional here. A null or empty value omits the element entirely rather
            // than sending an empty tag.
            if(hotelSearchReqBean.getCommission()!=null && !hotelSearchReqBean.getCommission().isEmpty()){
                requestXML.append("<commission>").append(hotelSearchReqBean.getCommission()).append("</commission>");
            }
            List<RoomRequestBean> roomList = hotelSearchReqBean.getRoomList();
            if(roomList!=null && !roomList.isEmpty()){
                // The no attribute is the list size. When the room list is null or empty, no rooms
                // element is written at all, and bookingDetails then ends after the currency and
                // any commission or product code.
                requestXML.append("<rooms no=\"").append(roomList.size()).append("\">");
                for(int i =0;i<roomList.size();i++){
                    RoomRequestBean roomObj = roomList.get(i);
                    requestXML.append("<room runno=\"").append(i).append("\">");
                    requestXML.append("<adultsCode>").append(roomObj.getAdults()).append("</adultsCode>");
                    // The no attribute comes from getChildren(), while the child elements come
                    // from getChildrenAge(). This builder never checks that the two agree, so the
                    // caller must keep the count and the age array consistent.
                    requestXML.append("<children no=\"").append(roomObj.getChildren()).append("\">");
                    int[] childAges = roomObj.getChildrenAge();
                    if(childAges!=null && childAges.length>0){

                        // Child runno is the position in the age array. For example, ages {4, 9}
                        // give runno 0 holding 4 and runno 1 holding 9, and a null or empty array
                        // leaves the children element empty.
                        for(int j =0;j<childAges.length;j++){
                            requestXML.append("<child runno=\"").append(j).append("\">").append(childAges[j]).append("</child>");
                        }

                    }
                    requestXML.append("</children>");
                    // Every search room carries the fixed rate basis value -1. A specific rate
                    // basis id is sent only by the availability, booking and amendment builders,
                    // which take it from the room bean or write their own fixed value.
                    requestXML.append("<rateBasis>").append("-1").append("</rateBasis>");
                    // Nationality and country of residence come from the search bean, not the
                    // room, so every room in the request repeats the same two values.
                    requestXML.append("<passengerNationality>").append(hotelSearchReqBean.getDotNationality()).append("</passengerNationality>");
                    requestXML.append("<passengerCountryOfResidence>").append(hotelSearchReqBean.getDotCountryOfResidence()).append("</passengerCountryOfResidence>");                                        
                    requestXML.append("</room>");
                }
                requestXML.append("</rooms>");
            }
            // productCodeRequested is added only when a hotel code is set. Without it, the request
            // relies on the city filter written under return.
            if(hotelSearchReqBean.getHotelCode()!=null && !hotelSearchReqBean.getHotelCode().isEmpty()){
                requestXML.append("<productCodeRequested>").append(hotelSearchReqBean.getHotelCode()).append("</productCodeRequested>");
            }
            requestXML.append("</bookingDetails>");
            requestXML.append("<return>");
            // getRooms is written only when the value equals true in any letter case, and it keeps
            // the caller's own casing. The search parser dereferences each hotel's rooms child
            // without a null check, so a reply without rooms ends in its catch block.
            if(hotelSearchReqBean.getGetRooms()!=null && !hotelSearchReqBean.getGetRooms().isEmpty() 
                    && "true".equalsIgnoreCase(hotelSearchReqBean.getGetRooms())){
                requestXML.append("<getRooms>").append(hotelSearchReqBean.getGetRooms()).append("</getRooms>");
            }
            requestXML.append("<filters>");
            // The city filter is included only for a non-empty city code. The filters element
            // itself is always written, so it appears as an empty pair when no city is set.
            if(hotelSearchReqBean.getDotwCityCode()!=null && !hotelSearchReqBean.getDotwCityCode().isEmpty()){
                requestXML.append("<city>").append(hotelSearchReqBean.getDotwCityCode()).append("</city>");
            }
            requestXML.append("</filters>");

            requestXML.append("</return>");
            requestXML.append("</request>");
            requestXML.append("</customer>");
        }
        return requestXML.toString();
    }

    /**
     * Turns a searchhotels reply into one HotelsFareRuleRespBean per hotel and appends them to the
     * caller's hotelCommonRespBean. It walks hotel, rooms, room and roomType, and keeps only each
     * room type's cheapest rate basis. It then sorts room types by price and prices the hotel as
     * the sum of the cheapest noOfRooms of them. When the currency matches but the reply holds no
     * hotel element, it returns null instead of the bean.
     */
    public HotelCommonSearchRespBean parseHotelSearchResponse(
            String searchResponseXML, HotelSearchRequestBean searchReqBean,HotelCommonSearchRespBean hotelCommonRespBean) 
                    throws JDOMException, JsonGenerationException, JsonMappingException, IOException {

        HotelSearchResponseBean responseBean = null;
        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> hotelNodeList =null;
        SpecialRequestBean specialRequestBean = null;
        List<SpecialRequestBean> specialRequestList = null;
        List<CancelPolicyInfoBean> cancelPolicyInfoBeanList = null;
        CancelPolicyInfoBean cancelPolicyInfoBean = null;
        List<HotelsFareRuleRespBean> respList = null;
        HotelsFareRuleRespBean respBean = null;
        try {
            respList = new ArrayList<>();

            // noOfRooms is unboxed later by limit(). A null room count therefore sends the whole
            // parse into the catch block, after the first hotel's code has already been appended.
            Integer noOfRooms = searchReqBean.getNoOfRooms();
            responseBean = new HotelSearchResponseBean();
            dotwDocument=ParamMappingUtil.parseXML(searchResponseXML);
            expression = "/result";
            // The XPath is compiled on each call. Selecting /result against a document returns the
            // root element only when it is named result, so the node list holds zero or one
            // element.
            xPath = XPath.newInstance(expression);
            hotelNodeList = xPath.selectNodes(dotwDocument);
            // get(0) throws when the root is not named result. The catch block then returns the
            // caller's bean untouched, and neither a currency-failure marker nor any hotel is
            // added.
            Element resultElement = hotelNodeList.get(0);
            Element hotelsElement = resultElement.getChild("hotels");
            // The requested code from getDotCurCode() is compared with the reply's currencyShort,
            // ignoring case. A null requested code throws here. On a mismatch, no hotel is read
            // and only a marker goes into getSuppCurrencyFail().
            if(searchReqBean.getDotCurCode().equalsIgnoreCase(resultElement.getChildText("currencyShort"))){
                List<Element> hotelList = hotelsElement.getChildren("hotel");
                responseBean.setServiceProvider("DOTW");
                // An empty or missing hotels list returns null, not the caller's bean. Callers
                // must treat null as "no usable reply" even though every other path returns the
                // bean they passed in.
                if(hotelList==null || hotelList.isEmpty()){
                    CallLog.info(22, "****************DOTW Error in response XML*************");
                    return null;
                }
                    // Failure is detected by a raw substring search over the whole reply rather
                    // than by reading the successful element. The test therefore matches only this
                    // exact casing and spacing of the tag and its FALSE value.
                    if(!searchResponseXML.contains("<successful>FALSE</successful>")){
                        for(int i=0; i<hotelList.size(); i++){

                            // One fare bean and one room type list are created per hotel. The
                            // special-request and cancellation lists live at method scope but are
                            // reassigned before each use, so no data carries over between hotels.
                            respBean = new HotelsFareRuleRespBean();
                            List<HotelRoomCategoryBean> roomTypeBeanList = new ArrayList<>();
                            Element hotelElement = hotelList.get(i);
                            String cityCode = "";

                            // Each entry in the city list is expected as code_name. The hotel's
                            // cityname attribute is matched, ignoring case, against the part after
                            // the underscore, and the first match supplies the code before the
                            // underscore.
                            List<String> citiesList = searchReqBean.getDotCitiesList();
                            String suppRespCityName = hotelElement.getAttributeValue("cityname")!=null?hotelElement.getAttributeValue("cityname"):"";
                            try{
                                if(citiesList!=null && !citiesList.isEmpty()){
                                    for(String obj : citiesList){
                                        // Example: entries 5_Lakeview and 17_Rivertown with a
                                        // cityname of RIVERTOWN give cityCode 17. An entry without
                                        // an underscore throws ArrayIndexOutOfBoundsException,
                                        // which the inner catch absorbs, and cityCode keeps
                                        // whatever it held, empty if no earlier entry matched.
                                        if(suppRespCityName.equalsIgnoreCase(obj.split("_")[1])){
                                            cityCode = obj.split("_")[0];
                                            break;
                                        }
                                    }
                                }
                            }catch(Exception e){
                                CallLog.printStackTrace(22, e);
                            }
                            
                            String countryCode ="";
                            // The country code comes from the request, not the reply, so every
                            // hotel in this reply gets the same country part, or an empty one when
                            // the request has none.
                            if(searchReqBean.getDotwCountryCode()!=null && !searchReqBean.getDotwCountryCode().isEmpty()){
                                countryCode = searchReqBean.getDotwCountryCode();
                            }
                            // The composite hotel code is hotelid, city code and country code
                            // joined by vertical bars. For example, hotel 11 in city 17 of country
                            // XX becomes 11|17|XX, and an unmatched city leaves two adjacent bars.
                            String hotelCode = hotelElement.getAttributeValue("hotelid");
                            StringBuilder hotelcodeBuilder = new StringBuilder();
                            hotelcodeBuilder.append(hotelCode);
                            hotelcodeBuilder.append("|");
                            hotelcodeBuilder.append(cityCode);
                            hotelcodeBuilder.append("|");
                            hotelcodeBuilder.append(countryCode);
                            // A comma separates codes only when the shared builder already holds
                            // text and the hotel has an id. Hotels 11 and 22 therefore accumulate
                            // as 11|17|XX,22|17|XX. The caller must supply a non-null builder,
                            // because the else branch dereferences it directly.
                            if(hotelElement.getAttributeValue("hotelid") != null
                                    && hotelCommonRespBean.getHotelCodes()!= null
                                    && hotelCommonRespBean.getHotelCodes().length() > 0){
                                hotelCommonRespBean.getHotelCodes().append(",");
                                hotelCommonRespBean.getHotelCodes().append(String.valueOf(hotelcodeBuilder));
                            }
                            else{
                                hotelCommonRespBean.getHotelCodes().append(String.valueOf(hotelcodeBuilder));
                            }
                            respBean.setHotelCode(String.valueOf(hotelcodeBuilder));
                            // The rooms child is dereferenced without a check. A hotel element
                            // lacking rooms ends the whole parse, and the hotels collected so far
                            // are not added to the caller's list.
                            Element roomsElement = hotelElement.getChild("rooms");
                            List<Element> roomList = roomsElement.getChildren("room");
                            if(roomList!=null && !roomList.isEmpty()){

                                for(Element roomElem : roomList){
                                    // Room types from every room element go into the same
                                    // per-hotel list. Two room elements offering the same room
                                    // type therefore produce two beans, and both take part in the
                                    // sort and the cheapest-rooms selection below.
                                    List<Element> roomTypeList = roomElem.getChildren("roomType");
                                    if(roomTypeList!=null && !roomTypeList.isEmpty()){
                                        HotelRoomCategoryBean roomTypeBeanObj = null;

                                        for(Element roomTypeElem : roomTypeList){
                                            roomTypeBeanObj = new HotelRoomCategoryBean();
                                            // The rateBases child is required. Its count attribute
                                            // is copied as text, and a missing rateBases element
                                            // throws here.
                                            Element rateBasesElement = roomTypeElem.getChild("rateBases");
                                            roomTypeBeanObj.setRateBasesCount(rateBasesElement.getAttributeValue("count"));
                                            // JDOM's getChildren returns a list that is empty,
                                            // never null, when no child matches, so this check
                                            // always passes. A room type with no rateBasis makes
                                            // Collections.min throw NoSuchElementException, and
                                            // the entire reply falls into the catch block.
                                            if(rateBasesElement.getChildren("rateBasis")!=null){
                                                List<Element> rateBasisElementList = rateBasesElement.getChildren("rateBasis");
                                                List<Double> rateBasisMinPriceList = new ArrayList<>();
                                                for(Element rateBasisObj : rateBasisElementList){
                                                    // The formatted total is parsed after its thousands
                                                    // separators are removed; for example, 1,250.00
                                                    // becomes 1250.0. A rate basis lacking total or its
                                                    // formatted child throws here, as does any text
                                                    // Double.parseDouble cannot read.
                                                    String totalElement = rateBasisObj.getChild("total").getChildText("formatted");
                                                    rateBasisMinPriceList.add(Double.parseDouble(totalElement.replaceAll(",", "")));
                                                }
                                                // Example: formatted totals of 1,250.00, 980.50 and
                                                // 1,100.00 give the list [1250.0, 980.5, 1100.0] and
                                                // a minimum of 980.5.
                                                Double roomRateBasisMinPrice = Collections.min(rateBasisMinPriceList);

                                                // only the cheapest rate basis of the room type is taken
                                                for(Element rateBasisObj : rateBasisElementList){
                                                    // Each total is parsed again and compared exactly
                                                    // with the minimum. Both values come from parsing
                                                    // the same text, so the comparison matches, and the
                                                    // break at the end keeps only the first of any tied
                                                    // rate bases.
                                                    if(Double.compare(roomRateBasisMinPrice,Double.parseDouble(rateBasisObj.getChild("total").getChildText("formatted").replaceAll(",", "")))==0){
                                                        // roomInfo is dereferenced without a check. Only the
                                                        // maxOccupancy text itself falls back to an empty
                                                        // string when absent.
                                                        roomTypeBeanObj.setMaxOccupancy(roomTypeElem.getChild("roomInfo").getChildText("maxOccupancy")!=null?roomTypeElem.getChild("roomInfo").getChildText("maxOccupancy"):"");
                                                        // The total is stored as String.valueOf of the
                                                        // double, so 980.5 is stored as 980.5 rather than
                                                        // the formatted 980.50. The sort and the price sum
                                                        // below parse this string back into a number.
                                                        roomTypeBeanObj.setTotal(String.valueOf(roomRateBasisMinPrice));
                                                        roomTypeBeanObj.setRoomCode(roomTypeElem.getAttributeValue("roomtypecode")!=null?roomTypeElem.getAttributeValue("roomtypecode"):"");

                                                        roomTypeBeanObj.setRoomType(roomTypeElem.getChildText("name")!=null?roomTypeElem.getChildText("name"):"");

                                                        // The allocationDetails text becomes the rate key.
                                                        // The availability and booking builders send a
                                                        // room's allocation details back to the supplier
                                                        // under the same element name.
                                                        roomTypeBeanObj.setRateKey(rateBasisObj.getChildText("allocationDetails")!=null?rateBasisObj.getChildText("allocationDetails"):"");
                                                        roomTypeBeanObj.setMinStay(rateBasisObj.getChildText("minStay")!=null?rateBasisObj.getChildText("minStay"):"");
                                                        roomTypeBeanObj.setDateApplyMinStay(rateBasisObj.getChildText("dateApplyMinStay")!=null?rateBasisObj.getChildText("dateApplyMinStay"):"");

                                                        // The rate basis id defaults to an empty string when
                                                        // the attribute is absent. The 1331 comparisons in
                                                        // the meal loop and in the room-option step read
                                                        // this value.
                                                        String rateBasisId = rateBasisObj.getAttributeValue("id")!=null?rateBasisObj.getAttributeValue("id"):"";
                                                        roomTypeBeanObj.setSelectedRateBasisId(rateBasisId);
                                                        roomTypeBeanObj.setRateBasiDesc(rateBasisObj.getAttributeValue("description"));
                                                        String tariffNotes = rateBasisObj.getChildText("tariffNotes")!=null?rateBasisObj.getChildText("tariffNotes"):"";
                                                        // A tariff note that is exactly the heading Rate
                                                        // Notes:, in any case, is treated as empty. The
                                                        // cleared value is also what becomes the first entry
                                                        // of the room options below.
                                                        if(tariffNotes!=null && !tariffNotes.isEmpty() && "Rate Notes:".equalsIgnoreCase(tariffNotes)){
                                                            tariffNotes = "";
                                                        }
                                                        roomTypeBeanObj.setTarrifNote(tariffNotes);
                                                        roomTypeBeanObj.setNoOfAvailRooms(rateBasisObj.getChildText("leftToSell")!=null?rateBasisObj.getChildText("leftToSell"):"");
                                                        // Unlike the neighbouring fields, maxExtraBed has no
                                                        // empty-string fallback, so a missing child leaves
                                                        // null on the bean.
                                                        roomTypeBeanObj.setMaxExtraBed(roomTypeElem.getChild("roomInfo").getChildText("maxExtraBed"));
                                                        roomTypeBeanObj.setNoOfRooms("1");//no of rooms required should be set here, currently default value 1

                                                        // The specials child is required. Its count
                                                        // attribute is copied as text before its children
                                                        // are read.
                                                        Element specialsElement = roomTypeElem.getChild("specials");
                                                        roomTypeBeanObj.setSpecialReqCount(specialsElement.getAttributeValue("count"));
                                                        if(specialsElement.getChildren("special")!=null){
                                                            // A fresh list is created for each matched rate
                                                            // basis. Because the variable lives at method scope,
                                                            // this reassignment is what stops one room type's
                                                            // specials from appearing on the next one.
                                                            specialRequestList = new ArrayList<>();
                                                            List<org.dom4j.Element> specialsElementList = specialsElement.getChildren("special");
                                                            for(int b=0; b<specialsElementList.size(); b++){
                                                                specialRequestBean = new SpecialRequestBean();
                                                                Element specialElement = (Element) specialsElementList.get(b);
                                                                specialRequestBean.setSpecialRunNo(specialElement.getAttributeValue("runno"));
                                                                // Each optional child of a special is copied only
                                                                // when present, so an absent child leaves that bean
                                                                // field at its default. JDOM's getValue returns the
                                                                // concatenated text of the element and all its
                                                                // descendants.
                                                                if(specialElement.getChild("type")!=null){
                                                                    Element typeElement = specialElement.getChild("type");
                                                                    specialRequestBean.setType(typeElement.getValue()!=null?typeElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("specialName")!=null){
                                                                    Element specialNameElement = specialElement.getChild("specialName");
                                                                    specialRequestBean.setSpecialName(specialNameElement.getValue()!=null?specialNameElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("upgradeToRoomId")!=null){
                                                                    Element upgradeToRoomIdElement = specialElement.getChild("upgradeToRoomId");
                                                                    specialRequestBean.setUpgradeToRoomId(upgradeToRoomIdElement.getValue()!=null?upgradeToRoomIdElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("upgradeToMealId")!=null){
                                                                    Element upgradeToMealIdElement = specialElement.getChild("upgradeToMealId");
                                                                    specialRequestBean.setUpgradeToMealId(upgradeToMealIdElement.getValue()!=null?upgradeToMealIdElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("condition")!=null){
                                                                    Element conditionElement = specialElement.getChild("condition");
                                                                    specialRequestBean.setCondition(conditionElement.getValue()!=null?conditionElement.getValue():"");
                                                                }
                                                                if( specialElement.getChild("description")!=null){
                                                                    Element descriptionElement = specialElement.getChild("description");
                                                                    specialRequestBean.setDescription(descriptionElement.getValue()!=null?descriptionElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("notes")!=null){
                                                                    Element notesElement = specialElement.getChild("notes");
                                                                    specialRequestBean.setNotes(notesElement.getValue()!=null?notesElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("stay")!=null){
                                                                    Element stayElement = specialElement.getChild("stay");
                                                                    specialRequestBean.setStay(stayElement.getValue()!=null?stayElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("discount")!=null){
                                                                    Element discountElement = specialElement.getChild("discount");
                                                                    specialRequestBean.setDiscount(discountElement.getValue()!=null?discountElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("discountedNights")!=null){
                                                                    Element discountedNightsElement = specialElement.getChild("discountedNights");
                                                                    specialRequestBean.setDiscountedNights(discountedNightsElement.getValue()!=null?discountedNightsElement.getValue():"");
                                                                }
                                                                if(specialElement.getChild("pay")!=null){
                                                                    Element payElement = specialElement.getChild("pay");
                                                                    specialRequestBean.setPay(payElement.getValue()!=null?payElement.getValue():"");
                                                                }
                                                                if (specialElement.getChild("discountInfoText") != null){
                                                                    Element discInfoTextElem = specialElement.getChild("discountInfoText");
                                                                    specialRequestBean.setDiscountInfoText(discInfoTextElem.getValue() != null?discInfoTextElem.getValue():"");
                                                                }
                                                                if (specialElement.getChild("applicableToTaxes") != null){
                                                                    Element applicableToTaxesElem = specialElement.getChild("applicableToTaxes");
                                                                    specialRequestBean.setApplicableToTaxes(applicableToTaxesElem.getValue() != null?applicableToTaxesElem.getValue():"");
                                                                }
                                                                // Specials are added in document order, and runno is
                                                                // copied as text rather than used for ordering.
                                                                specialRequestList.add(specialRequestBean);
                                                            }
                                                        }

                                                        // The first room option is always the tariff note,
                                                        // which may be empty. After it comes one entry per
                                                        // included meal per stay date, so a three-night stay
                                                        // with breakfast each night yields the note plus
                                                        // three meal names.
                                                        List<String> roomOptionsList = new ArrayList<>();
                                                        roomOptionsList.add(tariffNotes);
                                                        if(rateBasisObj.getChild("dates")!=null){
                                                            List<org.dom4j.Element> dateElementList = rateBasisObj.getChild("dates").getChildren("date");
                                                            for(int b=0; b<dateElementList.size(); b++){
                                                                Element dateElement = (Element) dateElementList.get(b);

                                                                // Dates without an including child contribute
                                                                // nothing. The dates element itself is optional
                                                                // here, unlike in the availability parser.
                                                                if(dateElement.getChild("including")!=null){
                                                                    List<org.dom4j.Element> includingElementList = dateElement.getChild("including").getChildren("includedMeal");
                                                                    if(includingElementList!=null && !includingElementList.isEmpty()){
                                                                        for(int c=0; c<includingElementList.size(); c++){
                                                                            Element includedMealElement = (Element) includingElementList.get(c);
                                                                            String mealName = includedMealElement.getChildText("mealName")!=null?includedMealElement.getChildText("mealName"):"";
                                                                            // When mealName is missing or empty, the mealType
                                                                            // text stands in. If both are absent, an empty
                                                                            // string is added to the options.
                                                                            if(mealName==null || mealName.isEmpty()){
                                                                                mealName = includedMealElement.getChildText("mealType")!=null?includedMealElement.getChildText("mealType"):"";
                                                                            }

                                                                            // For rate basis id 1331, each included meal adds
                                                                            // the fixed word BREAKFAST instead of its own name,
                                                                            // and the board name is set to the meal name. The
                                                                            // last meal read therefore decides the board name.
                                                                            if("1331".equalsIgnoreCase(rateBasisId)){
                                                                                roomOptionsList.add("BREAKFAST");
                                                                                roomTypeBeanObj.setBoardName(mealName);
                                                                            }else{
                                                                                roomOptionsList.add(mealName);
                                                                            }
                                                                        }
                                                                    }


                                                                }
                                                            }
                                                        }

                                                        // The options list is attached whole, with
                                                        // duplicates kept. Repeated meals across nights
                                                        // appear once per night.
                                                        roomTypeBeanObj.setRoomOptions(roomOptionsList);

                                                        // cancellationRules is dereferenced without a null
                                                        // check. Its rules are turned into display strings
                                                        // that the room type carries as its full
                                                        // cancellation policy.
                                                        Element cancellationRulesElement = rateBasisObj.getChild("cancellationRules");
                                                        if(cancellationRulesElement.getChildren("rule")!=null){
                                                            cancelPolicyInfoBeanList = new ArrayList<>();
                                                            List<String> cancellationPolicyList = new ArrayList<>();
                                                            List<org.dom4j.Element> cancelPolicyElementList = cancellationRulesElement.getChildren("rule");
                                                            for(int b=0; b<cancelPolicyElementList.size(); b++){
                                                                StringBuilder cancelPolicyStr = new StringBuilder();
                                                                cancelPolicyInfoBean = new CancelPolicyInfoBean();
                                                                // Boolean.valueOf is true only for the text true in
                                                                // any case. Rules marked as no-show are skipped
                                                                // entirely and add neither a string nor a policy
                                                                // bean.
                                                                boolean noShowPolicy = false;
                                                                Element ruleElement = (Element) cancelPolicyElementList.get(b);
                                                                cancelPolicyInfoBean.setRuleRunNo(ruleElement.getAttributeValue("runno"));
                                                                if(ruleElement.getChild("noShowPolicy")!=null){
                                                                    noShowPolicy = Boolean.valueOf(ruleElement.getChildText("noShowPolicy"));
                                                                }

                                                                // Rule fields are appended in a fixed order: from
                                                                // date, then to date, then cancellation charge. Each
                                                                // piece is present only when its element exists.
                                                                if(!noShowPolicy){
                                                                    if(ruleElement.getChild("fromDate")!=null){
                                                                        Element fromDateElement = ruleElement.getChild("fromDate");
                                                                        String fromDate = (fromDateElement.getValue()!=null?fromDateElement.getValue():"");
                                                                        // getGmtDate converts the supplier's date-time into
                                                                        // a GMT display string. It returns an empty string
                                                                        // when the text does not match its input pattern, so
                                                                        // an unparseable date appears blank in the policy
                                                                        // string.
                                                                        String gmtFromDate = getGmtDate(fromDate);
                                                                        cancelPolicyInfoBean.setFromDate(gmtFromDate);
                                                                        cancelPolicyStr.append(" From Date = ").append(gmtFromDate);
                                                                    }
                                                                    // The date details are copied as raw text, while
                                                                    // fromDate and toDate go through GMT conversion. The
                                                                    // two forms on the bean can therefore differ in
                                                                    // format.
                                                                    if(ruleElement.getChild("fromDateDetails")!=null){
                                                                        Element fromDateDetailsElement = ruleElement.getChild("fromDateDetails");
                                                                        cancelPolicyInfoBean.setFromDateDetails(fromDateDetailsElement.getValue()!=null?fromDateDetailsElement.getValue():"");
                                                                    }
                                                                    if(ruleElement.getChild("toDate")!=null){
                                                                        Element toDateElement = ruleElement.getChild("toDate");
                                                                        String toDate = (toDateElement.getValue()!=null?toDateElement.getValue():"");
                                                                        String gmtToDate = getGmtDate(toDate);
                                                                        cancelPolicyInfoBean.setToDate(gmtToDate);
                                                                        cancelPolicyStr.append(" To Date = ").append(gmtToDate);
                                                                    }
                                                                    if(ruleElement.getChild("toDateDetails")!=null){
                                                                        Element toDateDetailsElement = ruleElement.getChild("toDateDetails");
                                                                        cancelPolicyInfoBean.setToDateDetails(toDateDetailsElement.getValue()!=null?toDateDetailsElement.getValue():"");
                                                                    }
                                                                    if(ruleElement.getChild("amendCharge")!=null){
                                                                        Element amendChargeElement = ruleElement.getChild("amendCharge");
                                                                        cancelPolicyInfoBean.setAmendCharge(amendChargeElement.getValue()!=null?amendChargeElement.getValue():"");
                                                                    }
                                                                    if(ruleElement.getChild("cancelCharge")!=null){
                                                                        Element cancelChargeElement = ruleElement.getChild("cancelCharge");
                                                                        cancelPolicyInfoBean.setCancelCharge(cancelChargeElement.getValue()!=null?cancelChargeElement.getValue():"");

                                                                        // The formatted child is preferred for the display
                                                                        // string. Without it, the whole text of cancelCharge
                                                                        // is used, which is the same value stored on the
                                                                        // bean above.
                                                                        if(cancelChargeElement.getChild("formatted")!=null){
                                                                            cancelPolicyStr.append("Cancellation charge = ").append(cancelChargeElement.getChildText("formatted"));
                                                                        }else{
                                                                            cancelPolicyStr.append(" Cancellation charge = ").append(cancelChargeElement.getValue());
                                                                        }

                                                                    }
                                                                    if(ruleElement.getChild("amendRestricted")!=null){
                                                                        Element amendRestrictedElement = ruleElement.getChild("amendRestricted");
                                                                        cancelPolicyInfoBean.setAmendRestricted(amendRestrictedElement.getValue()!=null?amendRestrictedElement.getValue():"");
                                                                    }
                                                                    if(ruleElement.getChild("cancelRestricted")!=null){
                                                                        Element cancelRestrictedElement = ruleElement.getChild("cancelRestricted");
                                                                        cancelPolicyInfoBean.setCancelRestricted(cancelRestrictedElement.getValue()!=null?cancelRestrictedElement.getValue():"");
                                                                    }
                                                                    // One display string is produced per rule that is
                                                                    // not a no-show rule, whether or not any of its
                                                                    // optional children were present. A rule with no
                                                                    // known children still yields an empty string.
                                                                    cancellationPolicyList.add(cancelPolicyStr.toString());
                                                                    cancelPolicyInfoBeanList.add(cancelPolicyInfoBean);
                                                                }
                                                            }

                                                            // The list is set only when at least one rule
                                                            // survived. Otherwise the room type keeps whatever
                                                            // default its bean gives for the full policy.
                                                            if(cancellationPolicyList!=null && !cancellationPolicyList.isEmpty()){
                                                                roomTypeBeanObj.setAllCancellationPolicy(cancellationPolicyList);
                                                            }
                                                        }

                                                        // When validForOccupancy is present, adults must be
                                                        // an integer, or the parse stops in the catch block.
                                                        // Children defaults to 0 when absent, and the
                                                        // changedOccupancy text from the rate basis is
                                                        // copied alongside.
                                                        if(rateBasisObj.getChild("validForOccupancy")!=null){
                                                            Element occupancyElement = rateBasisObj.getChild("validForOccupancy");
                                                            roomTypeBeanObj.setDOTValidOccupancy(true);
                                                            roomTypeBeanObj.setDotwValidAdults(Integer.parseInt(occupancyElement.getChildText("adults")));
                                                            roomTypeBeanObj.setDotwValidChilds(occupancyElement.getChildText("children")!=null?Integer.parseInt(occupancyElement.getChildText("children")):0);
                                                            roomTypeBeanObj.setDotwValidOccupancy(rateBasisObj.getChildText("changedOccupancy")!=null?rateBasisObj.getChildText("changedOccupancy"):"");
                                                        }else{
                                                            roomTypeBeanObj.setDOTValidOccupancy(false);
                                                        }

                                                        // Specials are attached only when the list is
                                                        // non-empty. A room type whose specials element has
                                                        // no children keeps its bean default.
                                                        if(specialRequestList!=null && !specialRequestList.isEmpty()){
                                                            roomTypeBeanObj.setSpecialRequestBean(specialRequestList);
                                                        }

                                                        // Total rooms available is written on the hotel bean
                                                        // for every matched rate basis. After the loops it
                                                        // holds the leftToSell of the last room type
                                                        // processed, not a sum.
                                                        respBean.setTotalRoomsAvail(rateBasisObj.getChildText("leftToSell")!=null?rateBasisObj.getChildText("leftToSell"):"");

                                                        break;
                                                    }
                                                }
                                            }
                                            // Exactly one bean is added per roomType. The minimum
                                            // always matches one of the rate bases it came from,
                                            // so every bean reaching this list has been filled by
                                            // the matching branch above.
                                            roomTypeBeanList.add(roomTypeBeanObj);
                                        }
                                    }
                                }
                            }
                            // Room types are sorted in ascending order of their stored total. For
                            // example, totals of 300.0, 150.0 and 200.0 come out ordered 150.0,
                            // 200.0, 300.0.
                            roomTypeBeanList = roomTypeBeanList.stream().sorted(Comparator.comparingDouble((HotelRoomCategoryBean obj) -> 
                            Double.parseDouble(obj.getTotal()))).collect(Collectors.toList());

                            // The first noOfRooms entries of the sorted list are kept, so a
                            // request for 2 rooms keeps the 150.0 and 200.0 room types. A count
                            // larger than the list keeps them all, and a negative count makes
                            // limit() throw.
                            List<HotelRoomCategoryBean> subList = roomTypeBeanList.stream().limit(noOfRooms).collect(Collectors.toList());
                            double totalRoomPrice = 0;
                            String roomOption = "";

                            // The hotel price is the sum of the cheapest room types, one per
                            // requested room. In the example, 150.0 plus 200.0 gives a supplier
                            // price of 350.0.
                            for(HotelRoomCategoryBean roomBeanObj: subList)
                            {
                                totalRoomPrice = totalRoomPrice+Double.parseDouble(roomBeanObj.getTotal());
                                boolean breakfast = false;

                                // Any of the cheapest room types whose selected rate basis is 1331
                                // sets the hotel option to BREAKFAST. The option is never reset to
                                // empty inside the loop.
                                if("1331".equalsIgnoreCase(roomBeanObj.getSelectedRateBasisId()))
                                {
                                    roomOption = "BREAKFAST";
                                    breakfast = true;
                                }
                                else if(roomBeanObj.getBoardName()!=null && !roomBeanObj.getBoardName().isEmpty() && (roomBeanObj.getBoardName()).toUpperCase().contains("INTERNET") && !breakfast)
                                {
                                    roomOption = "WIFI";
                                }
                            }
                            respBean.setHotelOption(roomOption);
                            respBean.setRoomList(roomTypeBeanList);
                            // The full sorted list and the cheapest subset are stored separately.
                            // The subset is what the price above was computed from.
                            respBean.setHotelListRoomDetails(subList);
                            respBean.setSupplierCurrency(searchReqBean.getDotCurCode());
                            respBean.setAgencyCurrency(searchReqBean.getAgencyCurrCode());
                            respBean.setCurrConvertRate(searchReqBean.getDotCurrConRate());
                            respBean.setCurrencyCode(searchReqBean.getAgencyCurrCode());
                            // The supplier price stays in the supplier's currency. The displayed
                            // fare multiplies it by the request's conversion rate, so 350.0 at a
                            // rate of 3.5 gives 1225.0 in the agency currency.
                            respBean.setSupplierPrice(totalRoomPrice);
                            respBean.setFareFromTo(totalRoomPrice*searchReqBean.getDotCurrConRate());
                            // The credential id is copied from the caller's bean. Every hotel in
                            // this reply is therefore tied to the same credential set.
                            respBean.setCredentialId(hotelCommonRespBean.getCredentialId());
                            // Fixed supplier code and name mark each fare bean's origin once it is
                            // merged with results from other suppliers in the shared list.
                            respBean.setSupplierCode("DOT");
                            respBean.setSupplier("DOTW");
                            respList.add(respBean);
                        }
                    }else{
                        responseBean.setSuccess(false);
                        responseBean.setErrorCode(searchResponseXML.substring(9));
                        responseBean.setErrorMsg("Error in Fething response XML");
                    }
                    // The collected hotels are added only after the loop finishes. A failure in
                    // any hotel leaves the caller's list without this reply's hotels, although
                    // codes already appended to getHotelCodes() remain.
                    hotelCommonRespBean.getFareRuleRespList().addAll(respList);
                    CallLog.info(22, "****************DOTW JSON prepared*************");
            }else {
                // The marker is a fixed prefix, then the requested code, then the returned code,
                // joined by underscores. For example, a request in USD answered in EUR adds a
                // marker ending in _USD_EUR.
                String currStr = "DOTW_"+searchReqBean.getDotCurCode()+"_"+resultElement.getChildText("currencyShort");
                hotelCommonRespBean.getSuppCurrencyFail().add(currStr);
            }

        } catch (Exception e) {
            // The reply is logged and swallowed, and the caller's bean is returned. Callers cannot
            // tell a parsing failure from a reply that simply contributed nothing.
            CallLog.printStackTrace(22, e);
            CallLog.error(22,"Exception :::::::" + e);
        } 
        return hotelCommonRespBean;
    }

    /**
     * Builds the getrooms request for one hotel. Any exception returns null, and a null bean
     * returns an empty string. Unlike the search request, each room carries its own rate basis,
     * nationality and residence, and can name a chosen room type with its allocation details.
     */
    public String prepareAvailAndPricingReq(
            Map<String, String> dotwCredentials,
            HotelAvailAndPricingReqBean hotelReqBean) {
        StringBuilder requestXML = new StringBuilder("");
        try{
            if(hotelReqBean!=null){
                String checkInDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckInDate());
                String checkOutDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckOutDate());
                requestXML.append(START_CUSTOMER);
                requestXML.append(START_USERNAME).append((dotwCredentials.get(DOTW_USERNAME))).append(END_USERNAME);
                requestXML.append(START_PASS).append((dotwCredentials.get(DOTW_PASS))).append(END_PASS);
                requestXML.append(START_ID).append((dotwCredentials.get(DOTW_ID))).append(END_ID);
                requestXML.append(START_SOURCE).append((dotwCredentials.get(DOTW_SOURCE))).append(END_SOURCE);
                requestXML.append(START_PRODUCT).append((dotwCredentials.get(DOTW_PRODUCT))).append(END_PRODUCT);
                // getrooms shares the envelope and booking-date layout with the search request. It
                // adds per-room selections and ends with productId instead of return filters.
                requestXML.append("<request command=\"getrooms\">");
                requestXML.append("<bookingDetails>");
                requestXML.append(START_FROM_DATE).append(checkInDate).append(END_FROM_DATE);
                requestXML.append(START_TO_DATE).append(checkOutDate).append(END_TO_DATE);
                requestXML.append("<currency>").append(hotelReqBean.getCurrencyCode()).append("</currency>");
                // Commission is written only when non-empty, which matches the search builder.
                if(hotelReqBean.getCommission()!=null && !hotelReqBean.getCommission().isEmpty()){
                    requestXML.append("<commission>").append(hotelReqBean.getCommission()).append("</commission>");
                }
                if(hotelReqBean.getRoomList()!=null && !hotelReqBean.getRoomList().isEmpty()){
                    requestXML.append("<rooms no=\"").append(hotelReqBean.getRoomList().size()).append("\">");
                    for(int k =0;k<hotelReqBean.getRoomList().size();k++){
                        requestXML.append("<room runno=\"").append(k).append("\">");
                        requestXML.append("<adultsCode>").append(hotelReqBean.getRoomList().get(k).getAdults()).append("</adultsCode>");
                        // The children count is a string parsed with Integer.parseInt. A null or
                        // non-numeric value throws, and the catch at the end of this method
                        // returns null for the whole request.
                        if(Integer.parseInt(hotelReqBean.getRoomList().get(k).getChildren())>0){
                            requestXML.append("<children no=\"").append(hotelReqBean.getRoomList().get(k).getChildren()).append("\">"); 
                            // Without an occupancy change, child ages come from the first
                            // getTotalGuests() guests, and only guests with a non-empty age are
                            // written. runno is the guest index, so guests of adult, adult, then a
                            // child aged 6 give a single child with runno 2.
                            if(!(hotelReqBean.getRoomList().get(k).isOccupancyChanged())){
                                for(int i =0;i<hotelReqBean.getRoomList().get(k).getTotalGuests();i++){
                                    // The guest list must hold at least getTotalGuests() entries.
                                    // Otherwise get(i) throws, and the method returns null.
                                    if(hotelReqBean.getRoomList().get(k).getGuestDetailsList().get(i).getGuestAge()!=null && !("".equalsIgnoreCase(hotelReqBean.getRoomList().get(k).getGuestDetailsList().get(i).getGuestAge()))){
                                        requestXML.append("<child runno=\"").append(i).append("\">");
                                        requestXML.append(escapeXml(hotelReqBean.getRoomList().get(k).getGuestDetailsList().get(i).getGuestAge()));
                                        requestXML.append("</child>"); 
                                    }
                                } 
                            } else {
                                // After an occupancy change, ages come from an
                                // underscore-separated string instead of the guest list. For
                                // example, 5_8 becomes runno 0 holding 5 and runno 1 holding 8,
                                // and a null or empty string writes no child at all.
                                String childrenAgesArr = hotelReqBean.getRoomList().get(k).getChildrenAgesArr();
                                if(childrenAgesArr!=null && !childrenAgesArr.isEmpty()){
                                    for(int i =0;i<(childrenAgesArr.split("_")).length;i++){
                                        requestXML.append("<child runno=\"").append(i).append("\">");
                                        requestXML.append(escapeXml(childrenAgesArr.split("_")[i]));
                                        requestXML.append("</child>"); 
                                    }
                                }
                            }
                        }else{
                            // The zero-children form opens the element here and shares the closing
                            // tag below with the non-zero branch.
                            requestXML.append("<children no=\"0\">");
                        }

                        requestXML.append("</children>");
                        // The rate basis is taken from the room bean, unlike the search request's
                        // fixed value.
                        requestXML.append("<rateBasis>").append(hotelReqBean.getRoomList().get(k).getRateBasis()).append("</rateBasis>");
                        requestXML.append("<passengerNationality>").append(hotelReqBean.getRoomList().get(k).getPassengerNationality()).append("</passengerNationality>");
                        requestXML.append("<passengerCountryOfResidence>").append(hotelReqBean.getRoomList().get(k).getPaxResidence()).append("</passengerCountryOfResidence>");
                        // roomTypeSelected is written only when allocation details are present.
                        // The room type code and selected rate basis come from the same room bean.
                        if(hotelReqBean.getRoomList().get(k).getAllocationDetails()!=null){
                            requestXML.append("<roomTypeSelected>");
                            requestXML.append("<code>").append(hotelReqBean.getRoomList().get(k).getRoomTypeCode()).append("</code>");
                            requestXML.append("<selectedRateBasis>").append(hotelReqBean.getRoomList().get(k).getSelectedRateBasis()).append("</selectedRateBasis>");
                            requestXML.append("<allocationDetails>").append(hotelReqBean.getRoomList().get(k).getAllocationDetails()).append("</allocationDetails>");
                            requestXML.append("</roomTypeSelected>");
                        }
                        requestXML.append("</room>");
                    }
                    requestXML.append("</rooms>");
                }                                
                // The hotel is identified by productId after all rooms, inside bookingDetails.
                requestXML.append("<productId>").append(hotelReqBean.getHotelID()).append("</productId>");
                requestXML.append("</bookingDetails>");
                requestXML.append("</request>");
                requestXML.append("</customer>");
            }
        } catch(Exception ex){
            CallLog.printStackTrace(1, ex);
            return null;
        }

        return requestXML.toString();
    }

    /**
     * Reads a getrooms reply into one Hotel object on hotelResBean. If the raw reply contains the
     * failure marker, only the error code and details are copied. Otherwise every room, room type
     * and rate basis is kept with its cancellation rules, per-date prices and included meals,
     * together with the hotel's extra meals. Nothing is filtered or priced, and exceptions are
     * logged with the bean returned as filled so far.
     */
    public HotelAvailAndPricingRespBean parseAvailAndPricingResp(
            String responseXML,
            HotelAvailAndPricingRespBean hotelResBean) throws JDOMException {

        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> hotelList = null;
        List<HotelRoomCategoryBean> hotelRoomCategoryBeanList = null;
        HotelRoomCategoryBean hotelRoomCategoryBean = null;
        SpecialRequestBean specialRequestBean = null;
        List<SpecialRequestBean> specialRequestList = null;
        List<RoomRateDetails> roomRateDetailsList = null;
        RoomRateDetails roomRateDetailsBean = null;
        List<CancelPolicyInfoBean> cancelPolicyInfoBeanList = null;
        CancelPolicyInfoBean cancelPolicyInfoBean = null;
        List<DateAllotBean> dateAllotBeanList = null;
        DateAllotBean dateAllotBean = null;
        List<ExtraMealBean> extraMealBeanList = null;
        ExtraMealBean extraMealBean = null;
        List<MealBean> mealBeanList = null;
        List<MealBean> mealBeanList1 = null;
        MealBean mealBean = null;
        List<RoomTypeBean> roomTypeBeansList = null;
        RoomTypeBean roomTypeBean = null;

        try {
            // The reply is parsed once. Every later read goes through the single /result node
            // selected below.
            dotwDocument=ParamMappingUtil.parseXML(responseXML);
            expression = "/result";
            xPath = XPath.newInstance(expression);
            hotelList = xPath.selectNodes(dotwDocument);
            Hotel hotel = new Hotel();
            // Root attributes are read from the first node before the emptiness check. A reply
            // whose root is not result therefore throws here and returns the bean unchanged.
            hotel.setUniqueId(hotelList.get(0).getAttributeValue("tID"));
            hotel.setIp(hotelList.get(0).getAttributeValue("ip"));
            hotel.setResultDate(hotelList.get(0).getAttributeValue("date"));
            hotel.setResultElapsedTime(hotelList.get(0).getAttributeValue("elapsedTime"));
            if(hotelList!=null && !hotelList.isEmpty()){
                for(int i=0; i<hotelList.size(); i++){
                    // The failure test is a raw substring search, as in the search parser. When it
                    // matches, no Hotel is set on the bean.
                    if(responseXML.contains("<successful>FALSE</successful>")){
                        Element request = hotelList.get(i).getChild("request");
                        if(request != null){
                            Element error = request.getChild("error");
                            if(error != null){
                                // The error code is copied whenever an error element exists. The
                                // message and the false success flag are set only when a details
                                // child is also present.
                                hotelResBean.setErrorCode(error.getChildText("code"));
                                Element details = error.getChild("details");
                                if(details != null){
                                    hotelResBean.setErrorMsg(error.getChildText("details"));
                                    hotelResBean.setSuccess(false);
                                }
                            }
                        }
                    }else{
                        hotel.setServiceProvider("DOTW");
                        Element resultElement = hotelList.get(i);
                        // The hotel element is required. Its id, name and allowBook text go
                        // straight onto the Hotel.
                        Element hotelElement = resultElement.getChild("hotel");
                        hotel.setCurrencyCode(resultElement.getChildText("currencyShort"));
                        hotel.setHotelCode(hotelElement.getAttributeValue("id"));
                        hotel.setHotelName(hotelElement.getAttributeValue("name"));
                        hotel.setAllowBook(hotelElement.getChildText("allowBook"));
                        Element roomsElement = hotelElement.getChild("rooms");
                        // getChildren never returns null, so this branch always runs. hotelRooms
                        // is set even when the list is empty.
                        if(roomsElement.getChildren("room")!=null){
                            hotelRoomCategoryBeanList = new ArrayList<>();
                            List<org.dom4j.Element> roomElementList = roomsElement.getChildren("room");
                            for(int l=0; l<roomElementList.size(); l++){
                                hotelRoomCategoryBean = new HotelRoomCategoryBean();
                                Element roomElement = (Element) roomElementList.get(l);
                                // Room attributes are copied as text, with the count attribute
                                // stored as the number of rooms. A missing attribute stores null.
                                hotelRoomCategoryBean.setRoomRunNo(roomElement.getAttributeValue("runno"));
                                hotelRoomCategoryBean.setNoOfRooms(roomElement.getAttributeValue("count"));
                                hotelRoomCategoryBean.setNoOfExtraBeds(roomElement.getAttributeValue("extrabeds"));
                                hotelRoomCategoryBean.setAdults(roomElement.getAttributeValue("adults"));
                                hotelRoomCategoryBean.setChildren(roomElement.getAttributeValue("children"));
                                hotelRoomCategoryBean.setChildrenAges(roomElement.getAttributeValue("childrenages"));
                                hotelRoomCategoryBean.setLookedForTest(roomElement.getAttributeValue("lookedForText"));
                                // This check also always passes. Every room therefore gets a room
                                // type list, possibly empty.
                                if(roomElement.getChildren("roomType")!=null){
                                    roomTypeBeansList = new ArrayList<>();
                                    List<org.dom4j.Element> roomTypeElementList = roomElement.getChildren("roomType");
                                    for(int a=0; a<roomTypeElementList.size(); a++){
                                        roomTypeBean = new RoomTypeBean();
                                        Element roomTypeElement = (Element) roomTypeElementList.get(a);
                                        roomTypeBean.setRoomTypeRunNo(roomTypeElement.getAttributeValue("runno"));
                                        roomTypeBean.setRoomTypeCode(roomTypeElement.getAttributeValue("roomtypecode"));
                                        // Everything from name through maxChildren is required,
                                        // because each getChild result is dereferenced directly. A
                                        // roomType lacking name, twin, roomInfo or any of the
                                        // seven roomInfo children stops the parse before the hotel
                                        // reaches the bean.
                                        Element nameElement = roomTypeElement.getChild("name");
                                        roomTypeBean.setRoomTypeName(nameElement.getValue());
                                        Element twinElement = roomTypeElement.getChild("twin");
                                        roomTypeBean.setTwin(twinElement.getValue());
                                        Element roomInfoElement = roomTypeElement.getChild("roomInfo");
                                        Element maxOccupancyElement = roomInfoElement.getChild("maxOccupancy");
                                        roomTypeBean.setMaxOccupancy(maxOccupancyElement.getValue());
                                        Element maxAdultWithChildrenElement = roomInfoElement.getChild("maxAdultWithChildren");
                                        roomTypeBean.setMaxAdultWithChildren(maxAdultWithChildrenElement.getValue());
                                        Element minChildAgeElement = roomInfoElement.getChild("minChildAge");
                                        roomTypeBean.setMinChildAge(minChildAgeElement.getValue());
                                        Element maxChildAgeElement = roomInfoElement.getChild("maxChildAge");
                                        roomTypeBean.setMaxChildAge(maxChildAgeElement.getValue());
                                        Element maxAdultElement = roomInfoElement.getChild("maxAdult");
                                        roomTypeBean.setMaxAdult(maxAdultElement.getValue());
                                        Element maxExtraBedElement = roomInfoElement.getChild("maxExtraBed");
                                        roomTypeBean.setMaxExtraBed(maxExtraBedElement.getValue());
                                        Element maxChildrenElement = roomInfoElement.getChild("maxChildren");
                                        roomTypeBean.setMaxChildren(maxChildrenElement.getValue());

                                        // specials is required here too. Its special children use
                                        // the same optional fields as in the search parser, minus
                                        // discountInfoText and applicableToTaxes.
                                        Element specialsElement = roomTypeElement.getChild("specials");
                                        roomTypeBean.setSpecialReqCount(specialsElement.getAttributeValue("count"));
                                        if(specialsElement.getChildren("special")!=null){
                                            specialRequestList = new ArrayList<>();
                                            List<org.dom4j.Element> specialsElementList = specialsElement.getChildren("special");
                                            for(int b=0; b<specialsElementList.size(); b++){
                                                specialRequestBean = new SpecialRequestBean();
                                                Element specialElement = (Element) specialsElementList.get(b);
                                                specialRequestBean.setSpecialRunNo(specialElement.getAttributeValue("runno"));
                                                if(specialElement.getChild("type")!=null){
                                                    Element typeElement = specialElement.getChild("type");
                                                    specialRequestBean.setType(typeElement.getValue()!=null?typeElement.getValue():"");
                                                }
                                                if(specialElement.getChild("specialName")!=null){
                                                    Element specialNameElement = specialElement.getChild("specialName");
                                                    specialRequestBean.setSpecialName(specialNameElement.getValue()!=null?specialNameElement.getValue():"");
                                                }
                                                if(specialElement.getChild("upgradeToRoomId")!=null){
                                                    Element upgradeToRoomIdElement = specialElement.getChild("upgradeToRoomId");
                                                    specialRequestBean.setUpgradeToRoomId(upgradeToRoomIdElement.getValue()!=null?upgradeToRoomIdElement.getValue():"");
                                                }
                                                if(specialElement.getChild("upgradeToMealId")!=null){
                                                    Element upgradeToMealIdElement = specialElement.getChild("upgradeToMealId");
                                                    specialRequestBean.setUpgradeToMealId(upgradeToMealIdElement.getValue()!=null?upgradeToMealIdElement.getValue():"");
                                                }
                                                if(specialElement.getChild("condition")!=null){
                                                    Element conditionElement = specialElement.getChild("condition");
                                                    specialRequestBean.setCondition(conditionElement.getValue()!=null?conditionElement.getValue():"");
                                                }
                                                if(specialElement.getChild("description")!=null){
                                                    Element descriptionElement = specialElement.getChild("description");
                                                    specialRequestBean.setDescription(descriptionElement.getValue()!=null?descriptionElement.getValue():"");
                                                }
                                                if(specialElement.getChild("notes")!=null){
                                                    Element notesElement = specialElement.getChild("notes");
                                                    specialRequestBean.setNotes(notesElement.getValue()!=null?notesElement.getValue():"");
                                                }
                                                if(specialElement.getChild("stay")!=null){
                                                    Element stayElement = specialElement.getChild("stay");
                                                    specialRequestBean.setStay(stayElement.getValue()!=null?stayElement.getValue():"");
                                                }
                                                if(specialElement.getChild("discount")!=null){
                                                    Element discountElement = specialElement.getChild("discount");
                                                    specialRequestBean.setDiscount(discountElement.getValue()!=null?discountElement.getValue():"");
                                                }
                                                if(specialElement.getChild("discountedNights")!=null){
                                                    Element discountedNightsElement = specialElement.getChild("discountedNights");
                                                    specialRequestBean.setDiscountedNights(discountedNightsElement.getValue()!=null?discountedNightsElement.getValue():"");
                                                }
                                                if(specialElement.getChild("pay")!=null){
                                                    Element payElement = specialElement.getChild("pay");
                                                    specialRequestBean.setPay(payElement.getValue()!=null?payElement.getValue():"");
                                                }
                                                specialRequestList.add(specialRequestBean);
                                            }
                                            // The special list is attached even when empty, unlike
                                            // the search parser, which skips empty lists.
                                            roomTypeBean.setSpecialRequestBean(specialRequestList);
                                        }
                                        // Every rate basis is kept, not only the cheapest. Its
                                        // runno, id and description attributes identify it on the
                                        // RoomRateDetails bean.
                                        Element rateBasesElement = roomTypeElement.getChild("rateBases");
                                        roomTypeBean.setRateBasesCount(rateBasesElement.getAttributeValue("count"));
                                        if(rateBasesElement.getChildren("rateBasis")!=null){
                                            roomRateDetailsList = new ArrayList<>();
                                            List<org.dom4j.Element> rateBasisElementList = rateBasesElement.getChildren("rateBasis");
                                            for(int rateBasisElemnt=0; rateBasisElemnt<rateBasisElementList.size(); rateBasisElemnt++){
                                                roomRateDetailsBean = new RoomRateDetails();
                                                Element rateBasisElement = (Element) rateBasisElementList.get(rateBasisElemnt);
                                                roomRateDetailsBean.setRateBasisRunNo(rateBasisElement.getAttributeValue("runno"));
                                                roomRateDetailsBean.setRateBasisId(rateBasisElement.getAttributeValue("id"));
                                                roomRateDetailsBean.setRateBasisDescription(rateBasisElement.getAttributeValue("description"));
                                                // status, rateType, the four allows and
                                                // required-for-booking flags, allocationDetails,
                                                // cancellationRules, dates,
                                                // withinCancellationDeadline, isBookable, onRequest,
                                                // total and leftToSell are all required. Any one of
                                                // them missing stops the whole parse.
                                                Element statusElement = rateBasisElement.getChild("status");
                                                roomRateDetailsBean.setStatus(statusElement.getValue()!=null?statusElement.getValue():"");
                                                Element rateTypeElement = rateBasisElement.getChild("rateType");
                                                // Currency id and short code come from attributes of
                                                // rateType, while its text is stored as the rate
                                                // type itself.
                                                roomRateDetailsBean.setCurrencyId(rateTypeElement.getAttributeValue("currencyid"));
                                                roomRateDetailsBean.setCurrencyShort(rateTypeElement.getAttributeValue("currencyshort"));
                                                roomRateDetailsBean.setDescription(rateTypeElement.getAttributeValue("description"));
                                                roomRateDetailsBean.setRateType(rateTypeElement.getValue());
                                                Element allowsExtraMealsElement = rateBasisElement.getChild("allowsExtraMeals");
                                                roomRateDetailsBean.setAllowsExtraMeals(allowsExtraMealsElement.getValue()!=null?allowsExtraMealsElement.getValue():"");
                                                Element allowsSpecialRequestsElement = rateBasisElement.getChild("allowsSpecialRequests");
                                                roomRateDetailsBean.setAllowsSpecialRequests(allowsSpecialRequestsElement.getValue()!=null?allowsSpecialRequestsElement.getValue():"");
                                                Element allowsBeddingPreferenceElement = rateBasisElement.getChild("allowsBeddingPreference");
                                                roomRateDetailsBean.setAllowsBeddingPreference(allowsBeddingPreferenceElement.getValue()!=null?allowsBeddingPreferenceElement.getValue():"");
                                                Element passengerNamesRequiredForBookingElement = rateBasisElement.getChild("passengerNamesRequiredForBooking");
                                                roomRateDetailsBean.setPassengerNamesRequiredForBooking(passengerNamesRequiredForBookingElement.getValue()!=null?passengerNamesRequiredForBookingElement.getValue():"");
                                                // These allocation details are what the availability
                                                // and booking builders send back under the same
                                                // element name when a room is selected.
                                                Element allocationDetailsElement = rateBasisElement.getChild("allocationDetails");
                                                roomRateDetailsBean.setAllocationDetails(allocationDetailsElement.getValue()!=null?allocationDetailsElement.getValue():"");


                                                // The presence of changedOccupancy alone sets the
                                                // flag. Its text is copied as the valid occupancy,
                                                // and its absence sets the flag to false.
                                                if(rateBasisElement.getChild("changedOccupancy")!=null){
                                                    roomRateDetailsBean.setDOTWValidOccupancy(true);
                                                    roomRateDetailsBean.setValidOccupancy(rateBasisElement.getChildText("changedOccupancy")!=null?rateBasisElement.getChildText("changedOccupancy"):"");
                                                }
                                                else{
                                                    roomRateDetailsBean.setDOTWValidOccupancy(false);
                                                }


                                                // Minimum stay and its application date are optional
                                                // and stay unset when absent.
                                                if(rateBasisElement.getChild("minStay")!=null){
                                                    Element minStayElement = rateBasisElement.getChild("minStay");
                                                    roomRateDetailsBean.setMinStay(minStayElement.getValue()!=null?minStayElement.getValue():"");
                                                }

                                                if(rateBasisElement.getChild("dateApplyMinStay")!=null){
                                                    Element dateApplyMinStayElement = rateBasisElement.getChild("dateApplyMinStay");
                                                    roomRateDetailsBean.setDateApplyMinStay(dateApplyMinStayElement.getValue()!=null?dateApplyMinStayElement.getValue():"");
                                                }

                                                // Cancellation rules here keep their dates as raw
                                                // text, whereas the search parser converts them to
                                                // GMT strings. Rules marked as no-show are also kept
                                                // here.
                                                Element cancellationRulesElement = rateBasisElement.getChild("cancellationRules");
                                                roomRateDetailsBean.setCancellationRulesCount(cancellationRulesElement.getAttributeValue("count"));
                                                if(cancellationRulesElement.getChildren("rule")!=null){
                                                    cancelPolicyInfoBeanList = new ArrayList<>();
                                                    List<org.dom4j.Element> cancelPolicyElementList = cancellationRulesElement.getChildren("rule");
                                                    for(int b=0; b<cancelPolicyElementList.size(); b++){
                                                        cancelPolicyInfoBean = new CancelPolicyInfoBean();
                                                        Element ruleElement = (Element) cancelPolicyElementList.get(b);
                                                        cancelPolicyInfoBean.setRuleRunNo(ruleElement.getAttributeValue("runno"));
                                                        if(ruleElement.getChild("fromDate")!=null){
                                                            Element fromDateElement = ruleElement.getChild("fromDate");

                                                            cancelPolicyInfoBean.setFromDate(fromDateElement.getValue()!=null?fromDateElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("fromDateDetails")!=null){
                                                            Element fromDateDetailsElement = ruleElement.getChild("fromDateDetails");
                                                            cancelPolicyInfoBean.setFromDateDetails(fromDateDetailsElement.getValue()!=null?fromDateDetailsElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("toDate")!=null){
                                                            Element toDateElement = ruleElement.getChild("toDate");
                                                            cancelPolicyInfoBean.setToDate(toDateElement.getValue()!=null?toDateElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("toDateDetails")!=null){
                                                            Element toDateDetailsElement = ruleElement.getChild("toDateDetails");
                                                            cancelPolicyInfoBean.setToDateDetails(toDateDetailsElement.getValue()!=null?toDateDetailsElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("amendCharge")!=null){
                                                            Element amendChargeElement = ruleElement.getChild("amendCharge");
                                                            cancelPolicyInfoBean.setAmendCharge(amendChargeElement.getValue()!=null?amendChargeElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("cancelCharge")!=null){
                                                            Element cancelChargeElement = ruleElement.getChild("cancelCharge");
                                                            cancelPolicyInfoBean.setCancelCharge(cancelChargeElement.getValue()!=null?cancelChargeElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("amendRestricted")!=null){
                                                            Element amendRestrictedElement = ruleElement.getChild("amendRestricted");
                                                            cancelPolicyInfoBean.setAmendRestricted(amendRestrictedElement.getValue()!=null?amendRestrictedElement.getValue():"");
                                                        }
                                                        if(ruleElement.getChild("cancelRestricted")!=null){
                                                            Element cancelRestrictedElement = ruleElement.getChild("cancelRestricted");
                                                            cancelPolicyInfoBean.setCancelRestricted(cancelRestrictedElement.getValue()!=null?cancelRestrictedElement.getValue():"");
                                                        }
                                                        cancelPolicyInfoBeanList.add(cancelPolicyInfoBean);
                                                    }
                                                    roomRateDetailsBean.setCancelPolicyInfoBean(cancelPolicyInfoBeanList);
                                                }

                                                // The dates element and each date's price, freeStay,
                                                // dayOnRequest and including children are required.
                                                // Their values are copied as text.
                                                Element datesElement = rateBasisElement.getChild("dates");
                                                roomRateDetailsBean.setDatesCount(datesElement.getAttributeValue("count"));
                                                if(datesElement.getChildren("date")!=null){
                                                    dateAllotBeanList = new ArrayList<>();
                                                    List<org.dom4j.Element> dateElementList = datesElement.getChildren("date");
                                                    for(int b=0; b<dateElementList.size(); b++){
                                                        dateAllotBean = new DateAllotBean();
                                                        Element dateElement = (Element) dateElementList.get(b);
                                                        dateAllotBean.setDateRunNo(dateElement.getAttributeValue("runno"));
                                                        dateAllotBean.setDatetime(dateElement.getAttributeValue("datetime"));
                                                        dateAllotBean.setDay(dateElement.getAttributeValue("day"));
                                                        dateAllotBean.setWday(dateElement.getAttributeValue("wday"));
                                                        Element priceElement = dateElement.getChild("price");
                                                        dateAllotBean.setPrice(priceElement.getValue()!=null?priceElement.getValue():"");
                                                        Element freeStayElement = dateElement.getChild("freeStay");
                                                        dateAllotBean.setFreeStay(freeStayElement.getValue()!=null?freeStayElement.getValue():"");
                                                        Element dayOnRequestElement = dateElement.getChild("dayOnRequest");
                                                        dateAllotBean.setDayOnRequest(dayOnRequestElement.getValue()!=null?dayOnRequestElement.getValue():"");
                                                        Element includingElement = dateElement.getChild("including");
                                                        dateAllotBean.setIncludingCount(includingElement.getAttributeValue("count"));
                                                        if(includingElement.getChildren("includedMeal")!=null){
                                                            mealBeanList = new ArrayList<>();
                                                            List<org.dom4j.Element> includingElementList = includingElement.getChildren("includedMeal");

                                                            // Meal name falls back to mealType only when a
                                                            // mealName element exists but is empty. When
                                                            // mealName is absent altogether, the meal name stays
                                                            // unset and only the meal type is filled.
                                                            for(int c=0; c<includingElementList.size(); c++){
                                                                mealBean = new MealBean();
                                                                Element includedMealElement = (Element) includingElementList.get(c);
                                                                mealBean.setIncludedMealRunNo(includedMealElement.getAttributeValue("runno"));
                                                                if(includedMealElement.getChild("mealName")!=null){
                                                                    String mealName = includedMealElement.getChildText("mealName")!=null?includedMealElement.getChildText("mealName"):"";
                                                                    if(mealName==null || mealName.isEmpty()){
                                                                        mealName = includedMealElement.getChildText("mealType")!=null?includedMealElement.getChildText("mealType"):"";
                                                                    }

                                                                    mealBean.setMealName(mealName);
                                                                }
                                                                if(includedMealElement.getChild("mealType")!=null){
                                                                    Element mealTypeElement = includedMealElement.getChild("mealType");
                                                                    mealBean.setMealType(mealTypeElement.getValue()!=null?mealTypeElement.getValue():"");
                                                                }
                                                                mealBeanList.add(mealBean);
                                                            }
                                                            dateAllotBean.setMealBean(mealBeanList);
                                                        }
                                                        dateAllotBeanList.add(dateAllotBean);
                                                    }
                                                    roomRateDetailsBean.setDateAllotBean(dateAllotBeanList);
                                                }
                                                // These flags are copied as text. The beans do not
                                                // interpret them as booleans here.
                                                Element withinCancellationDeadlineElement = rateBasisElement.getChild("withinCancellationDeadline");
                                                roomRateDetailsBean.setWithinCancellationDeadline(withinCancellationDeadlineElement.getValue()!=null?withinCancellationDeadlineElement.getValue():"");
                                                // The Rate Notes: heading is cleared exactly as in
                                                // the search parser.
                                                String tariffNotes = rateBasisElement.getChildText("tariffNotes")!=null?rateBasisElement.getChildText("tariffNotes"):"";
                                                if(tariffNotes!=null && !tariffNotes.isEmpty() && "Rate Notes:".equalsIgnoreCase(tariffNotes)){
                                                    tariffNotes = "";
                                                }
                                                roomRateDetailsBean.setTariffNotes(tariffNotes);

                                                Element isBookableElement = rateBasisElement.getChild("isBookable");
                                                roomRateDetailsBean.setIsBookable(isBookableElement.getValue()!=null?isBookableElement.getValue():"");
                                                Element onRequestElement = rateBasisElement.getChild("onRequest");
                                                roomRateDetailsBean.setOnRequest(onRequestElement.getValue()!=null?onRequestElement.getValue():"");
                                                Element totalElement = rateBasisElement.getChild("total");
                                                // The formatted total keeps its decimals but loses
                                                // its commas, so 1,250.00 is stored as the string
                                                // 1250.00.
                                                roomRateDetailsBean.setTotalPrice(totalElement.getChildText(FORMATTED).replaceAll(",", ""));
                                                Element leftToSellElement = rateBasisElement.getChild("leftToSell");
                                                roomRateDetailsBean.setLeftToSell(leftToSellElement.getValue()!=null?leftToSellElement.getValue():"");
                                                roomRateDetailsList.add(roomRateDetailsBean);
                                            }
                                            roomTypeBean.setRoomRateDetails(roomRateDetailsList);
                                        }
                                        roomTypeBeansList.add(roomTypeBean);
                                    }
                                    hotelRoomCategoryBean.setRoomTypeBeanList(roomTypeBeansList);
                                }
                                hotelRoomCategoryBeanList.add(hotelRoomCategoryBean);
                            }
                            hotel.setHotelRooms(hotelRoomCategoryBeanList);
                        }
                        // Extra meals are optional for the hotel. Each mealDate, however, must
                        // contain a mealType, whose meal children supply age range, code, name and
                        // price.
                        if(hotelElement.getChild("extraMeals")!=null){
                            Element extraMealsElement = hotelElement.getChild("extraMeals");
                            hotel.setExtraMealCount(extraMealsElement.getAttributeValue("count"));
                            if(extraMealsElement.getChildren("mealDate")!=null){
                                extraMealBeanList = new ArrayList<>();
                                List<org.dom4j.Element> mealDateElementList = extraMealsElement.getChildren("mealDate");
                                for(int b=0; b<mealDateElementList.size(); b++){
                                    extraMealBean = new ExtraMealBean();
                                    Element mealDateElement = (Element) mealDateElementList.get(b);
                                    extraMealBean.setDatetime(mealDateElement.getAttributeValue("datetime"));
                                    extraMealBean.setDay(mealDateElement.getAttributeValue("day"));
                                    extraMealBean.setWday(mealDateElement.getAttributeValue("wday"));
                                    Element mealTypeElement = mealDateElement.getChild("mealType");
                                    extraMealBean.setMealTypeCount(mealTypeElement.getAttributeValue("count"));
                                    extraMealBean.setMealTypeName(mealTypeElement.getAttributeValue("mealtypename"));
                                    extraMealBean.setMealTypeCode(mealTypeElement.getAttributeValue("mealtypecode"));
                                    if(mealTypeElement.getChildren("meal")!= null){
                                        mealBeanList1 = new ArrayList<>();
                                        List<org.dom4j.Element> mealElementList = mealTypeElement.getChildren("meal");
                                        for(int c=0; c<mealElementList.size(); c++){
                                            MealBean mealBean1 = new MealBean();
                                            Element mealElement = (Element) mealElementList.get(c);
                                            mealBean1.setIncludedMealRunNo(mealElement.getAttributeValue("runno"));
                                            mealBean1.setApplicableFor(mealElement.getAttributeValue("applicablefor"));
                                            mealBean1.setEndAge(mealElement.getAttributeValue("endage"));
                                            mealBean1.setStartAge(mealElement.getAttributeValue("startage"));
                                            mealBean1.setCode(mealElement.getChildText("mealCode"));
                                            mealBean1.setMealName(mealElement.getChildText("mealName"));
                                            mealBean1.setMealPrice(mealElement.getChildText("mealPrice"));
                                            mealBeanList1.add(mealBean1);
                                        }
                                        extraMealBean.setMealBean(mealBeanList1);
                                    }
                                    extraMealBeanList.add(extraMealBean);
                                }
                                hotel.setExtraMealBean(extraMealBeanList);
                            }
                        }
                        // Success is set after the full hotel is built. If any exception occurs
                        // earlier, the caller's bean keeps its previous success value and no
                        // Hotel.
                        hotelResBean.setHotel(hotel);
                        hotelResBean.setSuccess(true);
                    }
                }
            }
            else{
                hotelResBean.setSuccess(false);
                hotelResBean.setErrorMsg("There is some error in fetching hotels,Please check for other details");
            }
        } catch (Exception e) {
            CallLog.printStackTrace(1, e);
            CallLog.error(1, "Exception in Room Availability Parsing for Expedia::"+e.getMessage());
        } 
        return hotelResBean;
    }

    /**
     * Builds the confirmbooking request from the selected rooms. Each room carries the code, rate
     * basis and allocation details chosen during availability, both requested and actual
     * occupancy, extra meals, passenger names, special requests and bedding preference. Any
     * exception returns null, and a null bean returns an empty string.
     */
    public String prepareHotelBookRequest(Map<String, String> dotwCredentials,HotelBookRequestBean hotelReqBean) {
        StringBuilder requestXML = new StringBuilder("");
        try{
            if(hotelReqBean!=null){
                String checkInDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckInDate());
                String checkOutDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckOutDate());
                requestXML.append(START_CUSTOMER);
                requestXML.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
                requestXML.append(START_PASS).append((dotwCredentials.get(DOTW_PASS))).append(END_PASS);
                requestXML.append(START_ID).append((dotwCredentials.get(DOTW_ID))).append(END_ID);
                requestXML.append(START_SOURCE).append((dotwCredentials.get(DOTW_SOURCE))).append(END_SOURCE);
                requestXML.append(START_PRODUCT).append((dotwCredentials.get(DOTW_PRODUCT))).append(END_PRODUCT);
                requestXML.append("<request command=\"confirmbooking\">");
                requestXML.append("<bookingDetails>");
                requestXML.append(START_FROM_DATE).append(checkInDate).append(END_FROM_DATE);
                requestXML.append(START_TO_DATE).append(checkOutDate).append(END_TO_DATE);
                requestXML.append("<currency>").append(hotelReqBean.getCurrencyCode()).append("</currency>");
                // Commission is always written here, whereas the search and availability builders
                // omit it when it is empty.
                requestXML.append("<commission>").append(hotelReqBean.getAgentCommission()).append("</commission>");
                requestXML.append("<productId>").append(hotelReqBean.getHotelCode()).append("</productId>");
                // The customer reference is escaped because it is free text. Codes and numbers in
                // this request are appended as they are.
                requestXML.append("<customerReference>").append(escapeXml(hotelReqBean.getBookingReference())).append("</customerReference>");
                List<RoomRequestBean> roomList = hotelReqBean.getRoomList();
                // Room runno is a running counter over the list, starting at 0, and is incremented
                // at the end of each room.
                int roomIdx = 0;
                if(roomList!=null && !roomList.isEmpty()){
                    requestXML.append("<rooms no=\"").append(roomList.size()).append("\">");
                    for(RoomRequestBean reqBean : roomList){
                        // childRunNo counts only children actually written, so runno stays
                        // contiguous. Guests of adult, adult, a child aged 7 and a child aged 3
                        // give runno 0 holding 7 and runno 1 holding 3.
                        int childRunNo = 0;
                        requestXML.append("<room runno=\"").append(roomIdx).append("\">");
                        // Room type code, selected rate basis and allocation details must match
                        // what the availability step returned for this room.
                        requestXML.append("<roomTypeCode>").append(reqBean.getRoomTypeCode()).append("</roomTypeCode>");
                        requestXML.append("<selectedRateBasis>").append(reqBean.getSelectedRateBasis()).append("</selectedRateBasis>");
                        requestXML.append("<allocationDetails>").append(reqBean.getAllocationDetails()).append("</allocationDetails>");
                        // adultsCode and actualAdults come from different getters. The request can
                        // state one occupancy to price and another actual headcount.
                        requestXML.append("<adultsCode>").append(reqBean.getAdults()).append("</adultsCode>");
                        requestXML.append("<actualAdults>").append(reqBean.getAdultCode()).append("</actualAdults>");
                        // A null or non-numeric children count throws, and the method returns
                        // null.
                        if(Integer.parseInt(reqBean.getChildren())>0){
                            requestXML.append("<children no=\"").append(reqBean.getChildren()).append("\">");
                            if(!(reqBean.isOccupancyChanged())){
                                for(int j=0;j<reqBean.getTotalGuests();j++ ){
                                    if(reqBean.getGuestDetailsList().get(j).getGuestAge()!=null && !("".equalsIgnoreCase(reqBean.getGuestDetailsList().get(j).getGuestAge()))){
                                        requestXML.append("<child runno=\"").append(childRunNo).append("\">");
                                        requestXML.append(escapeXml(reqBean.getGuestDetailsList().get(j).getGuestAge()));
                                        requestXML.append("</child>");
                                        childRunNo++;
                                    }
                                }
                            } else {
                                String childrenAgesArr = reqBean.getChildrenAgesArr();
                                if(childrenAgesArr!=null && !childrenAgesArr.isEmpty()){
                                    // After an occupancy change, the children block uses the
                                    // underscore-separated ages. runno is their position in that
                                    // string.
                                    for(int j =0;j<(childrenAgesArr.split("_")).length;j++){
                                        requestXML.append("<child runno=\"").append(j).append("\">");
                                        requestXML.append(escapeXml(childrenAgesArr.split("_")[j]));
                                        requestXML.append("</child>");
                                    }
                                }
                            }
                        }
                        else{
                            // The zero-children form shares the closing tag written just below.
                            requestXML.append("<children no=\"0\">");
                        }
                        requestXML.append("</children>");
                        // The counter is reset so actualChildren numbering starts again at 0.
                        childRunNo = 0;
                        // actualChildren always lists the guests' own ages, even after an
                        // occupancy change. children can then show the substituted ages while
                        // actualChildren shows the real ones.
                        if(reqBean.getActualChildren()!=null && (Integer.parseInt(reqBean.getActualChildren()))>0){
                            requestXML.append("<actualChildren no=\"").append(reqBean.getActualChildren()).append("\">");
                            for(int j=0;j<reqBean.getTotalGuests();j++ ){
                                if(reqBean.getGuestDetailsList().get(j).getGuestAge()!=null && !("".equalsIgnoreCase(reqBean.getGuestDetailsList().get(j).getGuestAge()))){
                                    requestXML.append("<actualChild runno=\"").append(childRunNo).append("\">");
                                    requestXML.append(escapeXml(reqBean.getGuestDetailsList().get(j).getGuestAge()));
                                    requestXML.append("</actualChild>");
                                    childRunNo++;
                                }
                            }
                        }else{
                            requestXML.append("<actualChildren no=\"0\">");
                        }
                        requestXML.append("</actualChildren>");
                        // Extra beds, nationality and residence are written per room from the room
                        // bean.
                        requestXML.append("<extraBed>").append(reqBean.getNoOfExtraBeds()).append("</extraBed>");
                        requestXML.append("<passengerNationality>").append(reqBean.getPassengerNationality()).append("</passengerNationality>");
                        requestXML.append("<passengerCountryOfResidence>").append(reqBean.getPaxResidence()).append("</passengerCountryOfResidence>");
                        // Extra meals are written only when a meal plan date-time is set. All
                        // plans go under that single mealPlanDate, and a null extra-meal list then
                        // throws, returning null.
                        if(reqBean.getMealPlanDateTime()!=null){
                            requestXML.append("<selectedExtraMeals>");
                            requestXML.append("<mealPlanDate mealplandatetime=\"").append(reqBean.getMealPlanDateTime()).append("\">");
                            // Each ExtraMealBean becomes one mealPlan numbered by its list
                            // position. Its attributes are written from the bean without escaping.
                            for(int j=0;j<reqBean.getExtraMealBean().size();j++){
                                ExtraMealBean extraMealBean = reqBean.getExtraMealBean().get(j);
                                requestXML.append("<mealPlan applicablefor=\"").append(extraMealBean.getApplicableFor()).append("\" ")
                                .append("childage=\"").append(extraMealBean.getChildAge()).append("\" ")
                                .append("ispassenger=\"").append(extraMealBean.getIsPassenger()).append("\" ")
                                .append("mealscount=\"").append(extraMealBean.getMealsCount()).append("\" ")
                                .append("passengernumber=\"").append(extraMealBean.getPassengerNumber()).append("\" ")
                                .append("runno=\"").append(j).append("\">");
                                // Meals inside a plan are numbered from 0 and carry code, units
                                // and price.
                                for(int k=0;k<extraMealBean.getMealBean().size();k++){
                                    requestXML.append("<meal runno=\"").append(k).append("\">");                                                            
                                    requestXML.append("<mealTypeCode>").append(extraMealBean.getMealBean().get(k).getCode()).append("</mealTypeCode>");
                                    requestXML.append("<units>").append(extraMealBean.getMealBean().get(k).getUnits()).append("</units>");   
                                    requestXML.append("<mealPrice>").append(extraMealBean.getMealBean().get(k).getMealPrice()).append("</mealPrice>"); 
                                    requestXML.append("</meal>");
                                }
                                requestXML.append("</mealPlan>");
                            }
                            requestXML.append("</mealPlanDate>");
                            requestXML.append("</selectedExtraMeals>");
                        }
                        // Every guest in the list is written as a passenger, including children.
                        requestXML.append("<passengersDetails>");
                        List<GuestDetails> guestList = reqBean.getGuestDetailsList();
                        int guestindx = 0;
                        if(guestList!=null && !guestList.isEmpty()){
                            for(GuestDetails guest : guestList){
                                // Only the first guest in list order is marked leading="yes". List
                                // order therefore decides the lead passenger.
                                if(guestindx==0){
                                    requestXML.append("<passenger leading=\"yes\">");
                                }else{
                                    requestXML.append("<passenger leading=\"no\">");
                                }
                                // Salutation and names are escaped because they are free text
                                // entered by the caller.
                                requestXML.append("<salutation>").append(escapeXml(guest.getGuestTitle())).append("</salutation>");
                                requestXML.append("<firstName>").append(escapeXml(guest.getGuestFirstName())).append("</firstName>");
                                requestXML.append("<lastName>").append(escapeXml(guest.getGuestLastName())).append("</lastName>");
                                requestXML.append("</passenger>");
                                guestindx++;
                            }
                        }
                        requestXML.append("</passengersDetails>");
                        List<String> spclReq = reqBean.getSpecialRequestList();
                        // Special requests are written only when present. count is the list size,
                        // and each request text is escaped.
                        if(spclReq!=null && !spclReq.isEmpty()){
                            requestXML.append("<specialRequests count=\"").append(spclReq.size()).append("\">");
                            for(int j =0;j<spclReq.size();j++){
                                requestXML.append("<req runno=\"").append(j).append("\">");                            
                                requestXML.append(escapeXml(spclReq.get(j)));
                                requestXML.append("</req>");
                            }
                            requestXML.append("</specialRequests>");
                        }
                        // Bedding preference is always written, even when no value is set.
                        requestXML.append("<beddingPreference>").append(escapeXml(reqBean.getBeddingPreference())).append("</beddingPreference>");
                        requestXML.append("</room>");
                        roomIdx++;
                    }
                    requestXML.append("</rooms>");
                }
                requestXML.append("</bookingDetails>");
                requestXML.append("</request>");
                requestXML.append("</customer>");

            }
        } catch(Exception ex){
            CallLog.printStackTrace(1, ex);
            return null;
        }

        return requestXML.toString();
    }

    /**
     * Reads a confirmbooking reply into responseBean. A transport error string such as
     * errorCode:504 short-circuits before XML parsing. A reply containing the failure marker
     * yields the error code and details. Otherwise the booking code, reference, status, prices,
     * voucher and emergency contacts are copied, and success is set to true.
     */
    public HotelBookResponseBean parseHotelBookingResponse(String hotelBookRespXML,HotelBookResponseBean responseBean)throws JDOMException{
        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> result = null;
        try{
            // The check runs on the raw string before parsing. An error string of this form never
            // reaches the XML parser.
            if(hotelBookRespXML.contains("errorCode:")){
                // The code is the text after the first colon and before any next colon. 504 maps
                // to Timeout Error, 503 maps to Service Temporarily Unavailable, and any other
                // code keeps an empty message; the success flag is not touched on this path.
                String errorCode = hotelBookRespXML.split(":")[1];
                String errorMsg = "";
                if(errorCode.equalsIgnoreCase("504")){
                    errorMsg = "Timeout Error";
                }
                else if(errorCode.equalsIgnoreCase("503")){
                    errorMsg = "Service Temporarily Unavailable";
                }
                responseBean.setErrorCode(errorCode);
                responseBean.setErrorMsg(errorMsg);
                return responseBean;
            }
            // From here on the reply must be well-formed XML with a result root, or the catch
            // block returns the bean unchanged.
            dotwDocument = ParamMappingUtil.parseXML(hotelBookRespXML);
            expression = "/result";
            xPath = XPath.newInstance(expression);
            result = xPath.selectNodes(dotwDocument);
            if(result !=null && !result.isEmpty()){
                for(int i=0; i<result.size(); i++){
                    // This is the same substring failure test as the other parsers. The error code
                    // is set when an error element exists, and the message and false flag only
                    // when it has details.
                    if(hotelBookRespXML.contains("<successful>FALSE</successful>")){
                        Element request = result.get(i).getChild("request");
                        if(request != null){
                            Element error = request.getChild("error");
                            if(error != null){
                                responseBean.setErrorCode(error.getChildText("code"));
                                Element details = error.getChild("details");
                                if(details != null){
                                    responseBean.setErrorMsg(error.getChildText("details"));
                                    responseBean.setSuccess(false);
                                }
                            }
                        }
                    }
                    else{
                        // The first result node is read even inside the loop, which is equivalent
                        // because a document has a single root.
                        Element resultElement = result.get(0);
                        responseBean.setConfirmationText(resultElement.getChildText("confirmationText"));
                        responseBean.setReturnedCode(resultElement.getChildText("returnedCode"));
                        Element bookingsElement = resultElement.getChild("bookings");
                        Element bookingElement = bookingsElement.getChild("booking");
                        responseBean.setBookingId(bookingElement.getChildText("bookingCode"));
                        responseBean.setConfirmationNo(bookingElement.getChildText("bookingReferenceNumber"));
                        // Status 2 sets bookingStatus to confirmed. Status 1 leaves bookingStatus
                        // unset and overwrites the confirmation number, just read from
                        // bookingReferenceNumber, with the text on request. Any other status
                        // changes neither.
                        if("2".equals(bookingElement.getChildText("bookingStatus"))){
                            responseBean.setBookingStatus("confirmed");
                        }
                        if("1".equals(bookingElement.getChildText("bookingStatus"))){
                            responseBean.setConfirmationNo("on request");
                        }
                        // Prices and currency are copied as the raw element text. No comma
                        // stripping is applied here.
                        responseBean.setServicePrice(bookingElement.getChildText("servicePrice"));
                        responseBean.setMealsPrice(bookingElement.getChildText("mealsPrice"));
                        responseBean.setPrice(bookingElement.getChildText("price"));
                        responseBean.setCurrency(bookingElement.getChildText("currency"));
                        responseBean.setType(bookingElement.getChildText("type"));
                        responseBean.setVoucher(bookingElement.getChildText("voucher"));
                        // bookings, booking and emergencyContacts are required. Each
                        // emergencyContact becomes a passenger bean with salutation, full name and
                        // phone.
                        Element emergencyContactsElement = bookingElement.getChild("emergencyContacts");
                        if(emergencyContactsElement.getChildren("emergencyContact")!=null){
                            List<HotelPassengerDetailsBean> travellerDetails = new ArrayList<>();
                            List<org.dom4j.Element> emergencyContactElementList = emergencyContactsElement.getChildren("emergencyContact");
                            for(int l=0; l<emergencyContactElementList.size(); l++){
                                HotelPassengerDetailsBean hotelPassengerDetailsBean = new HotelPassengerDetailsBean();
                                Element emergencyContactElement = (Element) emergencyContactElementList.get(l);
                                hotelPassengerDetailsBean.setTitle(emergencyContactElement.getChildText("salutation"));
                                hotelPassengerDetailsBean.setTravellerFullName(emergencyContactElement.getChildText("fullName"));
                                hotelPassengerDetailsBean.setTravellerContactNo(emergencyContactElement.getChildText("phone"));
                                travellerDetails.add(hotelPassengerDetailsBean);
                            }
                            responseBean.setTravellerDetails(travellerDetails);                                                    
                        }
                        // Success is set only after every field above was read without error.
                        responseBean.setSuccess(true);

                    }

                }
                return responseBean;

            }else{
                // An empty node list cannot occur once parsing succeeds, because selecting the
                // root either finds it or throws in get-style access elsewhere; this branch sets a
                // generic failure message.
                responseBean.setSuccess(false);
                responseBean.setErrorMsg("There is some error in fetching hotels,Please check for other details");
            }
        }
        catch (Exception e){
            CallLog.printStackTrace(1, e);
            CallLog.error(1, "Exception in Room Availability Parsing for DOTW::"+e.getMessage());

        }
        return responseBean;
    }

    /**
     * Builds the getbookingdetails request from a booking type and code. It has no product tag and
     * no dates, and a null bean returns an empty string.
     */
    public String prepareHotelBookingDetailsReq(Map<String, String> dotwCredentials,HotelBookingDetailsReqBean hotelReqBean) {
        StringBuilder requestXML = new StringBuilder("");
        if(hotelReqBean!=null){
            requestXML.append(START_CUSTOMER);
            requestXML.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
            requestXML.append(START_PASS).append(dotwCredentials.get(DOTW_PASS)).append(END_PASS);
            requestXML.append(START_ID).append((dotwCredentials.get(DOTW_ID))).append(END_ID);
            requestXML.append(START_SOURCE).append((dotwCredentials.get(DOTW_SOURCE))).append(END_SOURCE);
            requestXML.append("<request command=\"getbookingdetails\">");
            requestXML.append("<bookingDetails>");
            requestXML.append("<bookingType>").append(hotelReqBean.getBookingType()).append("</bookingType>");
            requestXML.append("<bookingCode>").append(hotelReqBean.getBookingId()).append("</bookingCode>");
            requestXML.append("</bookingDetails>");
            requestXML.append("</request>");
            requestXML.append("</customer>");
        }

        return requestXML.toString();
    }

    /**
     * Reads a getbookingdetails reply, everything under the dotwProduct element. This covers the
     * option lists for rate bases, bedding, special requests and salutations, plus booking status,
     * occupancy, cancellation rules, passengers, extra meals, room info and per-date prices. No
     * failure marker is checked, so an error reply stops at the first missing element and the bean
     * keeps only what was set before that.
     */
    public HotelBookingDetailsRespBean parseHotelBookingDetailsResponse(String responseXML,HotelBookingDetailsRespBean hotelResponseBean){

        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> result = null;
        List<RoomRateDetails> roomRateDetailsList = null;
        RoomRateDetails roomRateDetailsBean = null;
        List<BeddingPreferencesBean> beddingPreferencesBeanList = null;
        BeddingPreferencesBean beddingPreferencesBean = null;
        List<SpecialRequestBean> specialRequestBeanList = null;
        SpecialRequestBean specialRequestBean = null;
        List<SpecialRequestBean> productSpecialRequestsBeanList = null;
        SpecialRequestBean productSpecialRequestsBean = null;
        List<SalutationBean> salutationBeanList = null;
        SalutationBean salutationBean = null;
        List<CancelPolicyInfoBean> cancelPolicyInfoBeanList = null;
        CancelPolicyInfoBean cancelPolicyInfoBean = null;
        List<GuestDetails> guestDetailsList = null;
        GuestDetails guestDetailsBean = null;
        List<ExtraMealBean> extraMealBeanList = null;
        ExtraMealBean extraMealBean = null;
        List<MealBean> mealBeanList = null;
        MealBean mealBean = null;
        List<DateAllotBean> dateAllotBeanList = null;
        DateAllotBean dateAllotBean = null;

        try {
            dotwDocument=ParamMappingUtil.parseXML(responseXML);
            expression = "/result";
            xPath = XPath.newInstance(expression);
            result = xPath.selectNodes(dotwDocument);
            // result.get(0) throws on an empty node list before any field is set. Otherwise the
            // transaction id, date and elapsed time are the first fields filled.
            hotelResponseBean.setTransId(result.get(0).getAttributeValue("tID"));
            hotelResponseBean.setResultDate(result.get(0).getAttributeValue("date"));
            hotelResponseBean.setResultElapsedTime(result.get(0).getAttributeValue("elapsedTime"));
            // Every section below hangs off this element. A reply without it throws on the next
            // step, and the bean returns holding only the three root attributes.
            Element productElement = result.get(0).getChild("dotwProduct");
            Element rateBasesElement = productElement.getChild("rateBases");
            // Each option's value attribute becomes the rate basis id, and its text becomes the
            // description. The bean list is set only when at least one option exists.
            if(rateBasesElement.getChildren(OPT)!=null && !rateBasesElement.getChildren(OPT).isEmpty()){
                roomRateDetailsList = new ArrayList<>();
                List<Element> optionElementList = rateBasesElement.getChildren(OPT);
                for(int i=0; i<optionElementList.size(); i++){
                    roomRateDetailsBean = new RoomRateDetails();
                    Element optionElement = optionElementList.get(i);
                    roomRateDetailsBean.setRateBasisRunNo(optionElement.getAttributeValue("runno"));
                    roomRateDetailsBean.setRateBasisId(optionElement.getAttributeValue("value"));
                    roomRateDetailsBean.setRateBasisDescription(optionElement.getValue());
                    roomRateDetailsList.add(roomRateDetailsBean);
                }
                hotelResponseBean.setRoomRateDetailsList(roomRateDetailsList);
            }

            // Bedding preferences use the same option layout: runno, a value attribute and
            // descriptive text.
            Element beddingPreferencesElement = productElement.getChild("beddingPreferences");
            if(beddingPreferencesElement.getChildren(OPT)!=null && !beddingPreferencesElement.getChildren(OPT).isEmpty()){
                beddingPreferencesBeanList = new ArrayList<>();
                List<Element> optionElementList = beddingPreferencesElement.getChildren(OPT);
                for(int i=0; i<optionElementList.size(); i++){
                    beddingPreferencesBean = new BeddingPreferencesBean();
                    Element optionElement = optionElementList.get(i);
                    beddingPreferencesBean.setRunNo(optionElement.getAttributeValue("runno"));
                    beddingPreferencesBean.setBedRefValue(optionElement.getAttributeValue("value"));
                    beddingPreferencesBean.setBedRefDesc(optionElement.getValue());
                    beddingPreferencesBeanList.add(beddingPreferencesBean);
                }
                hotelResponseBean.setBeddingPreferencesBeanList(beddingPreferencesBeanList);
            }

            // Special request options here give the selectable codes. The requests actually chosen
            // come from productSpecialRequests further down.
            Element specialRequestsElement = productElement.getChild("specialRequests");
            if(specialRequestsElement.getChildren(OPT)!=null && !specialRequestsElement.getChildren(OPT).isEmpty()){
                specialRequestBeanList = new ArrayList<>();
                List<Element> optionElementList = specialRequestsElement.getChildren(OPT);
                for(int i=0; i<optionElementList.size(); i++){
                    specialRequestBean = new SpecialRequestBean();
                    Element optionElement = optionElementList.get(i);
                    specialRequestBean.setSpecialRunNo(optionElement.getAttributeValue("runno"));
                    specialRequestBean.setCode(optionElement.getAttributeValue("value"));
                    specialRequestBean.setDescription(optionElement.getValue());
                    specialRequestBeanList.add(specialRequestBean);
                }
                hotelResponseBean.setSpecialRequestBeanList(specialRequestBeanList);
            }

            // Salutation options map a value code to its display text.
            Element salutationsElement = productElement.getChild("salutations");
            if(salutationsElement.getChildren(OPT)!=null && !salutationsElement.getChildren(OPT).isEmpty()){
                salutationBeanList = new ArrayList<>();
                List<Element> optionElementList = salutationsElement.getChildren(OPT);
                for(int i=0; i<optionElementList.size(); i++){
                    salutationBean = new SalutationBean();
                    Element optionElement = optionElementList.get(i);
                    salutationBean.setRunNo(optionElement.getAttributeValue("runno"));
                    salutationBean.setSaluValue(optionElement.getAttributeValue("value"));
                    salutationBean.setSaluDesc(optionElement.getValue());
                    salutationBeanList.add(salutationBean);
                }
                hotelResponseBean.setSalutationBeanList(salutationBeanList);
            }

            hotelResponseBean.setIsBooked(productElement.getChildText("booked"));
            hotelResponseBean.setBookingId(productElement.getChildText("code"));
            hotelResponseBean.setBookingRefNo(productElement.getChildText("bookingReferenceNumber"));
            // The confirmation number comes from supplierConfirmation here. In the booking reply
            // it comes from bookingReferenceNumber, which this method stores separately as the
            // booking reference.
            hotelResponseBean.setConfirmationNo(productElement.getChildText("supplierConfirmation"));
            hotelResponseBean.setServicePrice(productElement.getChildText("servicePrice"));
            hotelResponseBean.setCurrencyCode(productElement.getChildText("currency"));
            hotelResponseBean.setCurrency(productElement.getChildText("currencyShort"));                        
            hotelResponseBean.setPaymentGuaranteedBy(productElement.getChildText("paymentGuaranteedBy"));
            hotelResponseBean.setIsInvoiced(productElement.getChildText("invoiced"));
            String status = productElement.getChildText("status");
            // The numeric status maps to a label: 1665 On Request, 1666 Confirmed, 1667 Canceled,
            // 1668 Amended On Request, 1669 Amended Confirmed, 1707 Denied, 1708 Saved. Any other
            // code leaves the status unset.
            if("1665".equals(status)){
                hotelResponseBean.setBookingStatus("On Request");
            }else if("1666".equals(status)){
                hotelResponseBean.setBookingStatus("Confirmed");
            }else if("1667".equals(status)){
                hotelResponseBean.setBookingStatus("Canceled");
            }else if("1668".equals(status)){
                hotelResponseBean.setBookingStatus("Amended On Request");
            }else if("1669".equals(status)){
                hotelResponseBean.setBookingStatus("Amended Confirmed");
            }else if("1707".equals(status)){
                hotelResponseBean.setBookingStatus("Denied");
            }else if("1708".equals(status)){
                hotelResponseBean.setBookingStatus("Saved");
            }
            hotelResponseBean.setService(productElement.getChildText("service"));
            hotelResponseBean.setHotelId(productElement.getChildText("serviceId"));
            hotelResponseBean.setHotelName(productElement.getChildText("serviceName"));
            hotelResponseBean.setAdults(productElement.getChildText("adults"));
            // children is required. Its no attribute gives the count, and each child's text is an
            // age, kept in document order.
            Element childrenElement = productElement.getChild("children");
            hotelResponseBean.setChildren(childrenElement.getAttributeValue("no"));
            if(childrenElement.getChildren(CHILD)!=null && !childrenElement.getChildren(CHILD).isEmpty()){
                List<Element> childElementList = childrenElement.getChildren(CHILD);
                List<String> childAgeList = new ArrayList<>();
                for(int i=0; i<childElementList.size(); i++){
                    Element childElement = childElementList.get(i);
                    childAgeList.add(childElement.getValue());
                }
                hotelResponseBean.setChildAge(childAgeList);
            }
            hotelResponseBean.setBeddingPreference(productElement.getChildText("beddingPreference"));
            hotelResponseBean.setActualAdults(productElement.getChildText("actualAdults"));
            // actualChildren is required. Its child elements are matched case-sensitively as
            // actualchild.
            Element actualChildrenElement = productElement.getChild("actualChildren");
            hotelResponseBean.setActualChildren(actualChildrenElement.getAttributeValue("no"));
            if(actualChildrenElement.getChildren("actualchild")!=null && !actualChildrenElement.getChildren("actualchild").isEmpty()){
                List<Element> actualchildElementList = actualChildrenElement.getChildren("actualchild");
                List<String> actualChildAgeList = new ArrayList<>();
                for(int i=0; i<actualchildElementList.size(); i++){
                    Element childElement = actualchildElementList.get(i);
                    actualChildAgeList.add(childElement.getValue());
                }
                hotelResponseBean.setActualChildAge(actualChildAgeList);
            }
            // productSpecialRequests is required. Each chosen request keeps its id as the code,
            // its checked attribute and its text.
            Element productSpecialRequestsElement = productElement.getChild("productSpecialRequests");
            hotelResponseBean.setProductSpecialRequestCount(productSpecialRequestsElement.getAttributeValue("count"));
            if(productSpecialRequestsElement.getChildren("specialRequest")!=null && !productSpecialRequestsElement.getChildren("specialRequest").isEmpty()){
                productSpecialRequestsBeanList = new ArrayList<>();
                List<Element> specialRequestElementList = productSpecialRequestsElement.getChildren("specialRequest");
                for(int i=0; i<specialRequestElementList.size(); i++){
                    productSpecialRequestsBean = new SpecialRequestBean();
                    Element specialRequestElement = specialRequestElementList.get(i);
                    productSpecialRequestsBean.setCode(specialRequestElement.getAttributeValue("id"));
                    productSpecialRequestsBean.setChecked(specialRequestElement.getAttributeValue("checked"));
                    productSpecialRequestsBean.setDescription(specialRequestElement.getValue());
                    productSpecialRequestsBeanList.add(productSpecialRequestsBean);
                }
                hotelResponseBean.setProductSpecialRequestsBeanList(productSpecialRequestsBeanList);
            }
            // The cancellation rules element is required. Unlike the availability parser, each
            // rule here also keeps its charge and its no-show flag as text.
            Element cancellationRulesElement = productElement.getChild("cancellationRules");
            hotelResponseBean.setCancellationRulesCount(cancellationRulesElement.getAttributeValue("count"));
            if(cancellationRulesElement.getChildren("rule") != null && !cancellationRulesElement.getChildren("rule").isEmpty()){
                cancelPolicyInfoBeanList = new ArrayList<>();
                List<org.dom4j.Element> cancelPolicyElementList = cancellationRulesElement.getChildren("rule");
                for(int b=0; b<cancelPolicyElementList.size(); b++){
                    cancelPolicyInfoBean = new CancelPolicyInfoBean();
                    Element ruleElement = (Element) cancelPolicyElementList.get(b);
                    cancelPolicyInfoBean.setRuleRunNo(ruleElement.getAttributeValue("runno"));
                    if(ruleElement.getChild("fromDate") != null){
                        Element fromDateElement = ruleElement.getChild("fromDate");
                        cancelPolicyInfoBean.setFromDate(fromDateElement.getValue()!=null?fromDateElement.getValue():"");
                    }
                    if(ruleElement.getChild("fromDateDetails") != null){
                        Element fromDateDetailsElement = ruleElement.getChild("fromDateDetails");
                        cancelPolicyInfoBean.setFromDateDetails(fromDateDetailsElement.getValue()!=null?fromDateDetailsElement.getValue():"");
                    }
                    if(ruleElement.getChild("toDate") != null){
                        Element toDateElement = ruleElement.getChild("toDate");
                        cancelPolicyInfoBean.setToDate(toDateElement.getValue()!=null?toDateElement.getValue():"");
                    }
                    if(ruleElement.getChild("toDateDetails") != null){
                        Element toDateDetailsElement = ruleElement.getChild("toDateDetails");
                        cancelPolicyInfoBean.setToDateDetails(toDateDetailsElement.getValue()!=null?toDateDetailsElement.getValue():"");
                    }
                    if(ruleElement.getChild("amendCharge") != null){
                        Element amendChargeElement = ruleElement.getChild("amendCharge");
                        cancelPolicyInfoBean.setAmendCharge(amendChargeElement.getValue()!=null?amendChargeElement.getValue():"");
                    }
                    if(ruleElement.getChild("cancelCharge") != null){
                        Element cancelChargeElement = ruleElement.getChild("cancelCharge");
                        cancelPolicyInfoBean.setCancelCharge(cancelChargeElement.getValue()!=null?cancelChargeElement.getValue():"");
                    }
                    if(ruleElement.getChild("amendRestricted") != null){
                        Element amendRestrictedElement = ruleElement.getChild("amendRestricted");
                        cancelPolicyInfoBean.setAmendRestricted(amendRestrictedElement.getValue()!=null?amendRestrictedElement.getValue():"");
                    }
                    if(ruleElement.getChild("cancelRestricted") != null){
                        Element cancelRestrictedElement = ruleElement.getChild("cancelRestricted");
                        cancelPolicyInfoBean.setCancelRestricted(cancelRestrictedElement.getValue()!=null?cancelRestrictedElement.getValue():"");
                    }
                    if(ruleElement.getChild("charge") != null){
                        Element chargeElement = ruleElement.getChild("charge");
                        cancelPolicyInfoBean.setCharge(chargeElement.getValue()!=null?chargeElement.getValue():"");
                    }
                    if(ruleElement.getChild("noShowPolicy") != null){
                        Element noShowPolicyElement = ruleElement.getChild("noShowPolicy");
                        cancelPolicyInfoBean.setIsNoShowPolicy(noShowPolicyElement.getValue()!=null?noShowPolicyElement.getValue():"");
                    }

                    cancelPolicyInfoBeanList.add(cancelPolicyInfoBean);
                }
                // Every rate basis from the option list receives the same rules list instance.
                // Editing one rate's rules later changes them for all rates.
                if(roomRateDetailsList != null){
                    for(RoomRateDetails rateDetails : roomRateDetailsList){
                        rateDetails.setCancelPolicyInfoBean(cancelPolicyInfoBeanList);
                    }
                }
            }
            hotelResponseBean.setHotelLocation(productElement.getChildText("serviceLocation"));
            hotelResponseBean.setIsCancel(productElement.getChildText("cancel"));
            hotelResponseBean.setIsAllowAmmend(productElement.getChildText("allowAmmend"));
            hotelResponseBean.setIsOnRequest(productElement.getChildText("onRequest"));
            hotelResponseBean.setCustomerReference(productElement.getChildText(CUST_REF_NO));
            // passengersDetails is required. Each passenger keeps runno, the leading flag,
            // salutation and names.
            Element passengersDetailsElement = productElement.getChild("passengersDetails");
            if(passengersDetailsElement.getChildren("passenger") != null && !passengersDetailsElement.getChildren("passenger").isEmpty()){
                guestDetailsList = new ArrayList<>();
                List<Element> passengerElementList = passengersDetailsElement.getChildren("passenger");
                for(int i=0; i<passengerElementList.size(); i++){
                    guestDetailsBean = new GuestDetails();
                    Element passengerElement = passengerElementList.get(i);
                    guestDetailsBean.setGuestRunNo(passengerElement.getAttributeValue("runno"));
                    guestDetailsBean.setIsLeadGuest(passengerElement.getAttributeValue("leading"));
                    guestDetailsBean.setGuestCode(passengerElement.getChildText("code"));
                    guestDetailsBean.setGuestTitle(passengerElement.getChildText("salutation"));
                    guestDetailsBean.setGuestFirstName(passengerElement.getChildText("firstName"));
                    guestDetailsBean.setGuestLastName(passengerElement.getChildText("lastName"));
                    guestDetailsBean.setGuestNationality(passengerElement.getChildText("passengerNationality"));
                    Element passengerNationalityElement = passengerElement.getChild("passengerNationality");
                    // setGuestCode is called again here, so the stored code becomes the
                    // nationality element's code attribute, replacing the passenger code read
                    // above. A passenger without passengerNationality ends the parse.
                    guestDetailsBean.setGuestCode(passengerNationalityElement.getAttributeValue("code"));
                    guestDetailsList.add(guestDetailsBean);
                }
                hotelResponseBean.setGuestDetailsList(guestDetailsList);
            }

            // Available extra meals are collected into their own list. The selected meals below
            // build a separate list, so reusing the variable does not disturb the stored one.
            Element extraMealsElement = productElement.getChild("extraMeals");
            hotelResponseBean.setExtraMealCount(extraMealsElement.getAttributeValue("count"));
            if(extraMealsElement.getChildren("mealDate") != null && !extraMealsElement.getChildren("mealDate").isEmpty()){
                extraMealBeanList = new ArrayList<>();
                List<org.dom4j.Element> mealDateElementList = extraMealsElement.getChildren("mealDate");
                for(int b=0; b<mealDateElementList.size(); b++){
                    extraMealBean = new ExtraMealBean();
                    Element mealDateElement = (Element) mealDateElementList.get(b);
                    extraMealBean.setDatetime(mealDateElement.getAttributeValue("datetime"));
                    extraMealBean.setDay(mealDateElement.getAttributeValue("day"));
                    extraMealBean.setWday(mealDateElement.getAttributeValue("wday"));
                    extraMealBean.setMealsCount(mealDateElement.getAttributeValue("runno"));
                    Element mealTypeElement = mealDateElement.getChild("mealType");
                    extraMealBean.setMealTypeName(mealTypeElement.getAttributeValue("mealtypename"));
                    extraMealBean.setMealTypeCode(mealTypeElement.getAttributeValue("mealtypecode"));
                    if(mealTypeElement.getChildren("meal")!= null){
                        mealBeanList = new ArrayList<>();
                        List<org.dom4j.Element> mealElementList = mealTypeElement.getChildren("meal");
                        for(int c=0; c<mealElementList.size(); c++){
                            mealBean = new MealBean();
                            Element mealElement = (Element) mealElementList.get(c);
                            mealBean.setIncludedMealRunNo(mealElement.getAttributeValue("runno"));
                            mealBean.setApplicableFor(mealElement.getAttributeValue("applicablefor"));
                            mealBean.setEndAge(mealElement.getAttributeValue("endage"));
                            mealBean.setStartAge(mealElement.getAttributeValue("startage"));
                            mealBean.setCode(mealElement.getChildText("mealCode"));
                            mealBean.setMealName(mealElement.getChildText("mealName"));
                            mealBean.setMealPrice(mealElement.getChildText("mealPrice"));
                            mealBeanList.add(mealBean);
                        }
                        extraMealBean.setMealBean(mealBeanList);
                    }
                    extraMealBeanList.add(extraMealBean);
                }
                hotelResponseBean.setExtraMealBeanList(extraMealBeanList);
            }
            hotelResponseBean.setRateType(productElement.getChildText("rateType"));                        
            hotelResponseBean.setCheckInDate(productElement.getChildText("from"));
            hotelResponseBean.setCheckOutDate(productElement.getChildText("to"));
            hotelResponseBean.setNumberOfNights(productElement.getChildText("numberOfNights"));
            hotelResponseBean.setCheckInDateShort(productElement.getChildText("fromShort"));
            hotelResponseBean.setCheckOutDateShort(productElement.getChildText("toShort"));
            hotelResponseBean.setRoomTypeCode(productElement.getChildText("roomTypeCode"));
            hotelResponseBean.setRateBasis(productElement.getChildText("rateBasis"));
            hotelResponseBean.setRoomTypeName(productElement.getChildText("roomName"));
            hotelResponseBean.setExtraBed(productElement.getChildText("extraBed"));
            Element selectedExtraMealsElement = productElement.getChild("selectedExtraMeals");
            if(selectedExtraMealsElement.getChildren("mealPlanDate") != null && !selectedExtraMealsElement.getChildren("mealPlanDate").isEmpty()){
                // Only the first mealPlanDate is read, even when the check above finds several.
                Element mealPlanDateElement = selectedExtraMealsElement.getChild("mealPlanDate");
                extraMealBeanList = new ArrayList<>();
                List<org.dom4j.Element> mealPlanElementList = mealPlanDateElement.getChildren("mealPlan");
                for(int b=0; b<mealPlanElementList.size(); b++){
                    extraMealBean = new ExtraMealBean();
                    Element mealPlanElement = (Element) mealPlanElementList.get(b);
                    // Plan attributes mirror those the booking builder writes in mealPlan, so a
                    // stored plan can be sent back unchanged.
                    extraMealBean.setApplicableFor(mealPlanElement.getAttributeValue("applicablefor"));
                    extraMealBean.setChildAge(mealPlanElement.getAttributeValue("childage"));
                    extraMealBean.setIsPassenger(mealPlanElement.getAttributeValue("ispassenger"));
                    extraMealBean.setMealTypeCount(mealPlanElement.getAttributeValue("mealscount"));
                    extraMealBean.setPassengerNumber(mealPlanElement.getAttributeValue("passengernumber"));
                    extraMealBean.setMealsCount(mealPlanElement.getAttributeValue("runno"));
                    if(mealPlanElement.getChildren("meal") != null && !mealPlanElement.getChildren("meal").isEmpty()){
                        mealBeanList = new ArrayList<>();
                        List<org.dom4j.Element> mealElementList = mealPlanElement.getChildren("meal");
                        for(int c=0; c<mealElementList.size(); c++){
                            mealBean = new MealBean();
                            Element mealElement = (Element) mealElementList.get(c);
                            mealBean.setIncludedMealRunNo(mealElement.getAttributeValue("runno"));
                            mealBean.setMealTypeCode(mealElement.getChildText("mealTypeCode"));
                            mealBean.setUnits(mealElement.getChildText("units"));
                            mealBean.setMealPrice(mealElement.getChildText("mealPrice"));
                            mealBean.setCode(mealElement.getChildText("code"));
                            mealBean.setMealType(mealElement.getChildText("mealTypeName"));
                            mealBean.setMealName(mealElement.getChildText("mealName"));
                            mealBean.setBookedMealCode(mealElement.getChildText("bookedMealCode"));
                            mealBeanList.add(mealBean);
                        }
                        extraMealBean.setMealBean(mealBeanList);
                    }
                    extraMealBeanList.add(extraMealBean);
                }
                hotelResponseBean.setSelectedExtraMealsBeanList(extraMealBeanList);
            }

            // roomInfo and roomCapacityInfo are both required. Their limits are copied as text
            // without validation.
            Element roomInfoElement = productElement.getChild("roomInfo");
            hotelResponseBean.setMaxOccupancy(roomInfoElement.getChildText("maxOccupancy"));
            hotelResponseBean.setMaxAdultWithChildren(roomInfoElement.getChildText("maxAdultWithChildren"));
            hotelResponseBean.setMinChildAge(roomInfoElement.getChildText("minChildAge"));
            hotelResponseBean.setMaxChildAge(roomInfoElement.getChildText("maxChildAge"));
            hotelResponseBean.setMaxAdult(roomInfoElement.getChildText("maxAdult"));
            hotelResponseBean.setMaxExtraBed(roomInfoElement.getChildText("maxExtraBed"));
            hotelResponseBean.setMaxChildren(roomInfoElement.getChildText("maxChildren"));
            Element roomCapacityInfoElement = productElement.getChild("roomCapacityInfo");
            hotelResponseBean.setRoomPaxCapacity(roomCapacityInfoElement.getChildText("roomPaxCapacity"));
            hotelResponseBean.setAllowedAdultsWithoutChildren(roomCapacityInfoElement.getChildText("allowedAdultsWithoutChildren"));
            hotelResponseBean.setAllowedAdultsWithChildren(roomCapacityInfoElement.getChildText("allowedAdultsWithChildren"));
            hotelResponseBean.setAllowedChildren(roomCapacityInfoElement.getChildText("allowedChildren"));
            hotelResponseBean.setRoomMaxExtraBed(roomCapacityInfoElement.getChildText("maxExtraBed"));
            hotelResponseBean.setAllowTwin(roomCapacityInfoElement.getChildText("allowTwin"));            
            hotelResponseBean.setRoomCategory(productElement.getChildText("roomCategory"));
            // dates is required. Included meals here read a type child with a code attribute,
            // unlike the availability parser, which reads mealType.
            Element datesElement = productElement.getChild("dates");
            hotelResponseBean.setDatesCount(datesElement.getAttributeValue("count"));
            if(datesElement.getChildren("date")!=null && !datesElement.getChildren("date").isEmpty()){
                dateAllotBeanList = new ArrayList<>();
                List<org.dom4j.Element> dateElementList = datesElement.getChildren("date");
                for(int b=0; b<dateElementList.size(); b++){
                    dateAllotBean = new DateAllotBean();
                    Element dateElement = (Element) dateElementList.get(b);
                    dateAllotBean.setDateRunNo(dateElement.getAttributeValue("runno"));
                    dateAllotBean.setDatetime(dateElement.getAttributeValue("datetime"));
                    dateAllotBean.setDay(dateElement.getAttributeValue("day"));
                    dateAllotBean.setWday(dateElement.getAttributeValue("wday"));
                    Element priceElement = dateElement.getChild("price");
                    dateAllotBean.setPrice(priceElement.getValue()!=null?priceElement.getValue():"");
                    Element freeStayElement = dateElement.getChild("freeStay");
                    dateAllotBean.setFreeStay(freeStayElement.getValue()!=null?freeStayElement.getValue():"");
                    Element dayOnRequestElement = dateElement.getChild("dayOnRequest");
                    dateAllotBean.setDayOnRequest(dayOnRequestElement.getValue()!=null?dayOnRequestElement.getValue():"");
                    Element includingElement = dateElement.getChild("including");
                    dateAllotBean.setIncludingCount(includingElement.getAttributeValue("count"));
                    if(includingElement.getChildren("includedMeal")!=null){
                        mealBeanList = new ArrayList<>();
                        List<org.dom4j.Element> includingElementList = includingElement.getChildren("includedMeal");
                        for(int c=0; c<includingElementList.size(); c++){
                            mealBean = new MealBean();
                            Element includedMealElement = (Element) includingElementList.get(c);
                            mealBean.setIncludedMealRunNo(includedMealElement.getAttributeValue("runno"));
                            if(includedMealElement.getChild("mealName")!=null){
                                Element mealNameElement = includedMealElement.getChild("mealName");
                                mealBean.setMealName(mealNameElement.getValue()!=null?mealNameElement.getValue():"");
                            }
                            if(includedMealElement.getChild("type")!=null){
                                Element mealTypeElement = includedMealElement.getChild("type");
                                mealBean.setCode(mealTypeElement.getAttributeValue("code"));
                                mealBean.setMealType(mealTypeElement.getValue()!=null?mealTypeElement.getValue():"");
                            }
                            mealBeanList.add(mealBean);
                        }
                        dateAllotBean.setMealBean(mealBeanList);
                    }
                    dateAllotBeanList.add(dateAllotBean);
                }
                hotelResponseBean.setDateAllotBeanList(dateAllotBeanList);
            }
        }
        catch (Exception e){
            CallLog.printStackTrace(1, e);
            CallLog.error(1, "Exception in Booking Details Parsing for DOTW::"+e.getMessage());
        }
        return hotelResponseBean;
    }

    /**
     * Builds the first step of an amendment: an updatebooking request with confirm set to no. The
     * rate basis is fixed at 1331, the product at hotel, extra beds at 0, and the customer
     * reference is empty, while dates, occupancy, passengers, special requests and bedding
     * preference come from the bean. Any exception, including a null bean, returns null.
     */
    public String prepareHotelAmendReq(Map<String,String> dotwCredentials,HotelAmendRequestBean hotelReqBean){
        StringBuilder builder = null;
        String requestXML = null;
        try{
            // There is no null check on the bean. A null bean throws here, and the method returns
            // null from the catch block.
            String checkInDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckInDate());
            String checkOutDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckOutDate());
            builder = new StringBuilder();
            builder.append(START_CUSTOMER);
            builder.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
            builder.append(START_PASS).append(dotwCredentials.get(DOTW_PASS)).append(END_PASS);
            builder.append(START_ID).append(dotwCredentials.get(DOTW_ID)).append(END_ID);
            builder.append(START_SOURCE).append(dotwCredentials.get(DOTW_SOURCE)).append(END_SOURCE);
            builder.append("<product>hotel</product>");
            builder.append("<request command=\"updatebooking\">");
            builder.append("<bookingDetails>");
            builder.append("<bookingType>").append(hotelReqBean.getBookingType()).append("</bookingType>");
            builder.append("<bookingCode>").append(hotelReqBean.getBookingId()).append("</bookingCode>");
            builder.append("<rateBasis>1331</rateBasis>");
            builder.append("<confirm>no</confirm>");
            builder.append(START_FROM_DATE).append(checkInDate).append(END_FROM_DATE);
            builder.append(START_TO_DATE).append(checkOutDate).append(END_TO_DATE);
            builder.append("<adultsCode>").append(hotelReqBean.getNoOfAdults()).append("</adultsCode>");
            builder.append("<actualAdults>").append(hotelReqBean.getActualNoOfAdults()).append("</actualAdults>");
            // The children count is the size of the age list, so the no attribute and the child
            // elements always agree. An empty or null list writes a self-contained zero form.
            if(hotelReqBean.getChildrenList() != null && !hotelReqBean.getChildrenList().isEmpty()){
                List<String> childrenList = hotelReqBean.getChildrenList();
                builder.append("<children no=\"").append(childrenList.size()).append("\">");
                for(int i=0; i<childrenList.size(); i++){
                    builder.append("<child runno=\"").append(i).append("\">").append(escapeXml(childrenList.get(i))).append("</child>");
                }
                builder.append("</children>");
            }else{
                builder.append("<children no=\"0\"></children>");
            }
            // Actual children follow the same rule with their own list.
            if(hotelReqBean.getActualChildrenList() != null && !hotelReqBean.getActualChildrenList().isEmpty()){
                List<String> actualChildrenList = hotelReqBean.getActualChildrenList();
                builder.append("<actualChildren no=\"").append(actualChildrenList.size()).append("\">");
                for(int i=0; i<actualChildrenList.size(); i++){
                    builder.append("<actualChild runno=\"").append(i).append("\">").append(escapeXml(actualChildrenList.get(i))).append("</actualChild>");
                }
                builder.append("</actualChildren>");
            }else{
                builder.append("<actualChildren no=\"0\"></actualChildren>");
            }
            builder.append("<extraBed>0</extraBed>");
            builder.append("<customerReference />");
            List<GuestDetails> guestList = hotelReqBean.getGuestDetails();
            int guestindx = 0;
            // Passenger handling matches the booking builder: the first guest leads, and names are
            // escaped.
            builder.append("<passengersDetails>");
            if(guestList!=null && !guestList.isEmpty()){
                for(GuestDetails guest : guestList){
                    if(guestindx==0){
                        builder.append("<passenger leading=\"yes\">");
                    }else{
                        builder.append("<passenger leading=\"no\">");
                    }
                    builder.append("<salutation>").append(escapeXml(guest.getGuestTitle())).append("</salutation>");
                    builder.append("<firstName>").append(escapeXml(guest.getGuestFirstName())).append("</firstName>");
                    builder.append("<lastName>").append(escapeXml(guest.getGuestLastName())).append("</lastName>");
                    builder.append("</passenger>");
                    guestindx++;
                }
            }
            builder.append("</passengersDetails>");
            // Special requests are escaped up front with a method reference, which is why
            // escapeXml is static. A null list maps to null and writes no element.
            List<String> spclReq = hotelReqBean.getSpecialRequestList() == null ? null
                    : hotelReqBean.getSpecialRequestList().stream().map(DOTWUtil::escapeXml).collect(Collectors.toList());
            if(spclReq!=null && !spclReq.isEmpty()){
                builder.append("<specialRequests count=\"").append(spclReq.size()).append("\">");
                for(int j =0;j<spclReq.size();j++){
                    builder.append("<req runno=\"").append(j).append("\">");                            
                    builder.append(spclReq.get(j));
                    builder.append("</req>");
                }
                builder.append("</specialRequests>");
            }
            // Bedding preference is always written, as in the booking request.
            builder.append("<beddingPreference>").append(escapeXml(hotelReqBean.getBeddingPreference())).append("</beddingPreference>");
            builder.append("</bookingDetails>");
            builder.append("</request>");
            builder.append("</customer>");
            requestXML = builder.toString();
        }
        catch(Exception e){
            CallLog.printStackTrace(1, e);
        }
        return requestXML;
    }

    /**
     * Reads the reply to the unconfirmed updatebooking request. It copies the echoed booking
     * details, and for each rate type the availability, occupancy, dates, cancellation rules and
     * both the raw and formatted prices. These are the values a caller can use to fill the
     * confirming request.
     */
    public HotelAmendResponseBean parseHotelAmendResponse(String responseXML,HotelAmendResponseBean responseBean) throws JDOMException{
        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> result = null;
        try{
            dotwDocument = ParamMappingUtil.parseXML(responseXML);
            expression = "/result";
            xPath = XPath.newInstance(expression);
            result = xPath.selectNodes(dotwDocument);
            if(result !=null && !result.isEmpty()){
                for(int i=0; i<result.size(); i++){
                    // The result root itself is held in bookingDetails, while elem is its
                    // bookingDetails child. The echo fields are read from elem.
                    Element bookingDetails = result.get(i);
                    Element elem = bookingDetails.getChild("bookingDetails");
                    responseBean.setBookingType(elem.getChildText("bookingType"));
                    responseBean.setBookingId(elem.getChildText("bookingCode"));
                    responseBean.setRateBasis(elem.getChildText("rateBasis"));
                    responseBean.setAmendConfirm(elem.getChildText("confirm"));
                    // The customer reference is kept only when non-empty. An empty element leaves
                    // the bean's previous value in place.
                    if(elem.getChildText(CUST_REF_NO)!=null && !"".equalsIgnoreCase(elem.getChildText(CUST_REF_NO))){
                        responseBean.setCustRefNo(elem.getChildText(CUST_REF_NO));
                    }

                    responseBean.setFromDate(elem.getChildText("fromDate"));
                    responseBean.setToDate(elem.getChildText("toDate"));
                    // The passenger list is optional. When present, each passenger keeps the
                    // leading flag, salutation and names.
                    if(elem.getChild("passengersDetails")!=null){
                        List<GuestDetails> guestDetailsList = new ArrayList<>();
                        List<Element> paxList = elem.getChild("passengersDetails").getChildren("passenger");
                        for(int j=0;j<paxList.size();j++){
                            Element guestElem = paxList.get(j);
                            GuestDetails guests = new GuestDetails();
                            guests.setIsLeadGuest(guestElem.getAttributeValue("leading"));
                            guests.setGuestTitle(guestElem.getChildText("salutation"));
                            guests.setGuestFirstName(guestElem.getChildText("firstName"));
                            guests.setGuestLastName(guestElem.getChildText("lastName"));
                            guestDetailsList.add(guests);
                        }
                        responseBean.setGuestDetailsList(guestDetailsList);
                    }
                    responseBean.setAdultsCode(elem.getChildText("adultsCode"));
                    // specialRequests is required here. Its options use the value and text layout
                    // of the booking-details reply.
                    Element specialRequestsElement = elem.getChild("specialRequests");
                    if(specialRequestsElement.getChildren(OPT)!=null && !specialRequestsElement.getChildren(OPT).isEmpty()){
                        List<Element> optionElementList = specialRequestsElement.getChildren(OPT);
                        List<SpecialRequestBean> specialRequestBeanList = new ArrayList<>();
                        for(int k=0; k<optionElementList.size(); k++){
                            SpecialRequestBean specialRequestBean = new SpecialRequestBean();
                            Element optionElement = optionElementList.get(k);
                            specialRequestBean.setSpecialRunNo(optionElement.getAttributeValue("runno"));
                            specialRequestBean.setCode(optionElement.getAttributeValue("value"));
                            specialRequestBean.setDescription(optionElement.getValue());
                            specialRequestBeanList.add(specialRequestBean);
                        }
                        responseBean.setSpecialRequestBeanList(specialRequestBeanList);
                    }
                    // children is required. The age list is set only when child elements exist.
                    Element childrenElement = elem.getChild("children");
                    responseBean.setChildren(childrenElement.getAttributeValue("no"));
                    if(childrenElement.getChildren(CHILD)!=null && !childrenElement.getChildren(CHILD).isEmpty()){
                        List<Element> childElementList = childrenElement.getChildren(CHILD);
                        List<String> childAgeList = new ArrayList<>();
                        for(int a=0; a<childElementList.size(); a++){
                            Element childElement = childElementList.get(a);
                            childAgeList.add(childElement.getValue());
                        }
                        responseBean.setChildAge(childAgeList);
                    }
                    responseBean.setExtraBed(elem.getChildText("extraBed"));
                    if(elem.getChildText("selectedExtraMeals")!=null){
                        responseBean.setSelectedExtraMeals(elem.getChildText("selectedExtraMeals"));
                    }
                    // rateTypes is read from the result root, as a sibling of bookingDetails
                    // rather than from inside it, and it is required.
                    Element rateTypesElem = bookingDetails.getChild("rateTypes");
                    if(rateTypesElem.getChildren(RATE_TYPE)!=null && !rateTypesElem.getChildren(RATE_TYPE).isEmpty()){
                        List<Element> rateTypeList = rateTypesElem.getChildren(RATE_TYPE);
                        List<RateTypeBean> rateTypeBeanList = new ArrayList<>();
                        for(int x=0; x<rateTypeList.size(); x++){
                            Element rateTypeElement = rateTypeList.get(x);
                            RateTypeBean rateTypeBean = new RateTypeBean();
                            rateTypeBean.setRunNo(rateTypeElement.getAttributeValue("runno"));
                            rateTypeBean.setIsWithinCancelDeadline(rateTypeElement.getChildText("withinCancellationDeadline"));
                            rateTypeBean.setAvailable(rateTypeElement.getChildText("available"));
                            rateTypeBean.setService(rateTypeElement.getChildText("service"));
                            rateTypeBean.setChangedOccupancy(rateTypeElement.getChildText("changedOccupancy"));
                            // Each rate type's dates and the meals included on each date follow
                            // the booking-details layout, with type as the meal code.
                            Element datesElement = rateTypeElement.getChild("dates");
                            rateTypeBean.setDatesCount(datesElement.getAttributeValue("count"));
                            if(datesElement.getChildren("date") != null && !datesElement.getChildren("date").isEmpty()){
                                List<DateAllotBean> dateAllotBeanList = new ArrayList<>();
                                List<org.dom4j.Element> dateElementList = datesElement.getChildren("date");
                                for(int b=0; b<dateElementList.size(); b++){
                                    DateAllotBean dateAllotBean = new DateAllotBean();
                                    Element dateElement = (Element) dateElementList.get(b);
                                    dateAllotBean.setDateRunNo(dateElement.getAttributeValue("runno"));
                                    dateAllotBean.setDatetime(dateElement.getAttributeValue("datetime"));
                                    dateAllotBean.setDay(dateElement.getAttributeValue("day"));
                                    dateAllotBean.setWday(dateElement.getAttributeValue("wday"));
                                    Element priceElement = dateElement.getChild("price");
                                    dateAllotBean.setPrice(priceElement.getValue()!=null?priceElement.getValue():"");
                                    Element freeStayElement = dateElement.getChild("freeStay");
                                    dateAllotBean.setFreeStay(freeStayElement.getValue()!=null?freeStayElement.getValue():"");
                                    Element dayOnRequestElement = dateElement.getChild("dayOnRequest");
                                    dateAllotBean.setDayOnRequest(dayOnRequestElement.getValue()!=null?dayOnRequestElement.getValue():"");
                                    Element includingElement = dateElement.getChild("including");
                                    dateAllotBean.setIncludingCount(includingElement.getAttributeValue("count"));
                                    if(includingElement.getChildren("includedMeal")!=null){
                                        List<MealBean> mealBeanList = new ArrayList<>();
                                        List<org.dom4j.Element> includingElementList = includingElement.getChildren("includedMeal");

                                        for(int c=0; c<includingElementList.size(); c++){
                                            MealBean mealBean = new MealBean();
                                            Element includedMealElement = (Element) includingElementList.get(c);
                                            mealBean.setIncludedMealRunNo(includedMealElement.getAttributeValue("runno"));
                                            if(includedMealElement.getChild("mealName")!=null){
                                                Element mealNameElement = includedMealElement.getChild("mealName");
                                                mealBean.setMealName(mealNameElement.getValue()!=null?mealNameElement.getValue():"");
                                            }
                                            if(includedMealElement.getChild("type")!=null){
                                                Element mealTypeElement = includedMealElement.getChild("type");
                                                mealBean.setCode(mealTypeElement.getAttributeValue("code"));
                                                mealBean.setMealType(mealTypeElement.getValue()!=null?mealTypeElement.getValue():"");
                                            }
                                            mealBeanList.add(mealBean);
                                        }
                                        dateAllotBean.setMealBean(mealBeanList);
                                    }
                                    dateAllotBeanList.add(dateAllotBean);
                                }
                                rateTypeBean.setDateAllotBeanList(dateAllotBeanList);
                            }
                            rateTypeBean.setFromShort(rateTypeElement.getChildText("fromShort"));
                            rateTypeBean.setToShort(rateTypeElement.getChildText("toShort"));
                            rateTypeBean.setOnRequest(rateTypeElement.getChildText("onRequest"));
                            // Each rate type must contain cancellationRules. Its rules are stored
                            // on that rate type alone.
                            Element cancellationRulesElement = rateTypeElement.getChild("cancellationRules");
                            rateTypeBean.setCancellationRulesCount( cancellationRulesElement.getAttributeValue("count"));
                            if(cancellationRulesElement.getChildren("rule") != null && !cancellationRulesElement.getChildren("rule").isEmpty()){
                                List<CancelPolicyInfoBean> cancelPolicyInfoBeanList = new ArrayList<>();
                                List<org.dom4j.Element> cancelPolicyElementList = cancellationRulesElement.getChildren("rule");
                                for(int b=0; b<cancelPolicyElementList.size(); b++){
                                    CancelPolicyInfoBean cancelPolicyInfoBean = new CancelPolicyInfoBean();
                                    Element ruleElement = (Element) cancelPolicyElementList.get(b);
                                    cancelPolicyInfoBean.setRuleRunNo(ruleElement.getAttributeValue("runno"));
                                    if(ruleElement.getChild("fromDate") != null){
                                        Element fromDateElement = ruleElement.getChild("fromDate");
                                        cancelPolicyInfoBean.setFromDate(fromDateElement.getValue()!=null?fromDateElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("fromDateDetails") != null){
                                        Element fromDateDetailsElement = ruleElement.getChild("fromDateDetails");
                                        cancelPolicyInfoBean.setFromDateDetails(fromDateDetailsElement.getValue()!=null?fromDateDetailsElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("toDate") != null){
                                        Element toDateElement = ruleElement.getChild("toDate");
                                        cancelPolicyInfoBean.setToDate(toDateElement.getValue()!=null?toDateElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("toDateDetails") != null){
                                        Element toDateDetailsElement = ruleElement.getChild("toDateDetails");
                                        cancelPolicyInfoBean.setToDateDetails(toDateDetailsElement.getValue()!=null?toDateDetailsElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("amendCharge") != null){
                                        Element amendChargeElement = ruleElement.getChild("amendCharge");
                                        cancelPolicyInfoBean.setAmendCharge(amendChargeElement.getValue()!=null?amendChargeElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("cancelCharge") != null){
                                        Element cancelChargeElement = ruleElement.getChild("cancelCharge");
                                        cancelPolicyInfoBean.setCancelCharge(cancelChargeElement.getValue()!=null?cancelChargeElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("amendRestricted") != null){
                                        Element amendRestrictedElement = ruleElement.getChild("amendRestricted");
                                        cancelPolicyInfoBean.setAmendRestricted(amendRestrictedElement.getValue()!=null?amendRestrictedElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("cancelRestricted") != null){
                                        Element cancelRestrictedElement = ruleElement.getChild("cancelRestricted");
                                        cancelPolicyInfoBean.setCancelRestricted(cancelRestrictedElement.getValue()!=null?cancelRestrictedElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("charge") != null){
                                        Element chargeElement = ruleElement.getChild("charge");
                                        cancelPolicyInfoBean.setCharge(chargeElement.getValue()!=null?chargeElement.getValue():"");
                                    }
                                    if(ruleElement.getChild("noShowPolicy") != null){
                                        Element noShowPolicyElement = ruleElement.getChild("noShowPolicy");
                                        cancelPolicyInfoBean.setIsNoShowPolicy(noShowPolicyElement.getValue()!=null?noShowPolicyElement.getValue():"");
                                    }
                                    cancelPolicyInfoBeanList.add(cancelPolicyInfoBean);
                                }
                                rateTypeBean.setCancelPolicyInfoBeanList(cancelPolicyInfoBeanList);
                            }
                            // getText returns only the price element's own text, not its children.
                            // For example, servicePrice holding 1250 plus a formatted child of
                            // 1,250.00 stores 1250 as the original and 1,250.00 as the formatted
                            // price.
                            Element servicePriceElem = rateTypeElement.getChild("servicePrice");
                            rateTypeBean.setOrgServicePrice(servicePriceElem.getText());
                            rateTypeBean.setFormattedServicePrice(servicePriceElem.getChildText(FORMATTED));
                            Element mealsPriceElem = rateTypeElement.getChild("mealsPrice");
                            rateTypeBean.setOrgMealsPrice(mealsPriceElem.getText());
                            rateTypeBean.setFormattedMealsPrice(mealsPriceElem.getChildText(FORMATTED));
                            rateTypeBean.setAllocationDetails(rateTypeElement.getChildText("allocationDetails"));
                            // validForOccupancy, servicePrice, mealsPrice and price are required
                            // for every rate type.
                            Element validForOccupancyElem = rateTypeElement.getChild("validForOccupancy");
                            rateTypeBean.setNoOfAdults(validForOccupancyElem.getChildText("adults"));
                            rateTypeBean.setNoOfChildren(validForOccupancyElem.getChildText("children"));
                            rateTypeBean.setChildrenAges(validForOccupancyElem.getChildText("childrenAges"));
                            rateTypeBean.setExtraBeds(validForOccupancyElem.getChildText("extraBed"));
                            rateTypeBean.setExtraBedOccupant(validForOccupancyElem.getChildText("extraBedOccupant"));
                            Element priceElem = rateTypeElement.getChild("price");
                            rateTypeBean.setOrgTotalPrice(priceElem.getText());
                            rateTypeBean.setFormattedTotalPrice(priceElem.getChildText(FORMATTED));
                            rateTypeBeanList.add(rateTypeBean);
                        }
                        responseBean.setRateTypeList(rateTypeBeanList);
                    }
                }
                // Returns after the first pass, which covers the only possible root. On an
                // exception, the bean keeps whatever was set before it.
                return responseBean;
            }
        }
        catch (Exception e){
            CallLog.printStackTrace(1, e);
        }

        return responseBean;

    }

    /**
     * Reads the reply to the confirming updatebooking request into a single RateTypeBean, taken
     * from the result root. It covers currency, availability, raw and formatted prices, allocation
     * details, dates, the on-request flag, and the successful text as the amendment outcome.
     */
    public HotelAmendResponseBean parseHotelAmendConfirmResp(String responseXML,HotelAmendResponseBean responseBean) throws JDOMException{
        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> result = null;
        List<RateTypeBean> rateTypeList = null;
        RateTypeBean rateTypeBean = null;
        try{
            dotwDocument = ParamMappingUtil.parseXML(responseXML);
            expression = "/result";
            xPath = XPath.newInstance(expression);
            result = xPath.selectNodes(dotwDocument);
            if(result !=null && !result.isEmpty()){
                rateTypeList = new ArrayList<>();
                for(int i=0; i<result.size(); i++){
                    Element bookingDetails = result.get(i);
                    rateTypeBean = new RateTypeBean();
                    rateTypeBean.setCurrencyCode(bookingDetails.getChildText("currencyShort"));
                    rateTypeBean.setAvailable(bookingDetails.getChildText("available"));
                    Element servicePriceElem = bookingDetails.getChild("servicePrice");
                    rateTypeBean.setOrgServicePrice(servicePriceElem.getText());
                    rateTypeBean.setFormattedServicePrice(servicePriceElem.getChildText(FORMATTED));
                    Element mealsPriceElem = bookingDetails.getChild("mealsPrice");
                    rateTypeBean.setOrgMealsPrice(mealsPriceElem.getText());
                    rateTypeBean.setFormattedMealsPrice(mealsPriceElem.getChildText(FORMATTED));
                    rateTypeBean.setAllocationDetails(bookingDetails.getChildText("allocationDetails"));
                    Element totalPriceElem = bookingDetails.getChild("price");
                    rateTypeBean.setOrgTotalPrice(totalPriceElem.getText());
                    rateTypeBean.setFormattedTotalPrice(totalPriceElem.getChildText(FORMATTED));
                    rateTypeBean.setFromShort(bookingDetails.getChildText("fromShort"));
                    rateTypeBean.setToShort(bookingDetails.getChildText("toShort"));
                    rateTypeBean.setOnRequest(bookingDetails.getChildText("onRequest"));
                    // The successful text is stored as given. This parser does not compare it with
                    // TRUE or FALSE.
                    rateTypeBean.setIsSuccessfulAmend(bookingDetails.getChildText("successful"));
                    rateTypeList.add(rateTypeBean);
                }
                responseBean.setRateTypeList(rateTypeList);
                return responseBean;
            }
        }
        catch (Exception e){
            CallLog.printStackTrace(1, e);
        }
        return responseBean;
    }
    /**
     * Builds the confirming amendment request: updatebooking with confirm set to yes and rate
     * basis 0. It adds a testPricesAndAllocation block naming the service by reference number with
     * the expected price, penalty and allocation details. The rest of the body matches the first
     * amendment request, and any exception returns null.
     */
    public String prepareHotelAmendConfirmReq(Map<String,String> dotwCredentials,HotelAmendRequestBean hotelReqBean){
        StringBuilder builder = null;
        String requestXML = null;
        try{
            String checkInDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckInDate());
            String checkOutDate = DateFormatUtil.changeDateFormat(REQUESTED_DATE_FORMAT, REQUIRED_DATE_FORMAT, hotelReqBean.getCheckOutDate());
            builder = new StringBuilder();
            builder.append(START_CUSTOMER);
            builder.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
            builder.append(START_PASS).append(dotwCredentials.get(DOTW_PASS)).append(END_PASS);
            builder.append(START_ID).append(dotwCredentials.get(DOTW_ID)).append(END_ID);
            builder.append(START_SOURCE).append(dotwCredentials.get(DOTW_SOURCE)).append(END_SOURCE);
            builder.append("<product>hotel</product>");
            builder.append("<request command=\"updatebooking\">");
            builder.append(" <bookingDetails>");
            builder.append("<bookingType>").append(hotelReqBean.getBookingType()).append("</bookingType>");
            builder.append("<bookingCode>").append(hotelReqBean.getBookingId()).append("</bookingCode>");
            builder.append("<rateBasis>0</rateBasis>");
            builder.append("<confirm>yes</confirm>");
            // The tested price, penalty and allocation details go inside one service element. Its
            // referencenumber attribute comes from getRefNo().
            builder.append("<testPricesAndAllocation>");
            builder.append("<service referencenumber=\"").append(hotelReqBean.getRefNo()).append("\">");
            builder.append("<testPrice>").append(hotelReqBean.getTestPrice()).append("</testPrice>");
            builder.append("<penaltyApplied>").append(hotelReqBean.getPenaltyApplied()).append("</penaltyApplied>");
            builder.append("<allocationDetails>").append(hotelReqBean.getAllocationDetails()).append("</allocationDetails>");
            builder.append("</service>");
            builder.append("</testPricesAndAllocation>");
            builder.append(START_FROM_DATE).append(checkInDate).append(END_FROM_DATE);
            builder.append(START_TO_DATE).append(checkOutDate).append(END_TO_DATE);
            builder.append("<adultsCode>").append(hotelReqBean.getNoOfAdults()).append("</adultsCode>");
            builder.append("<actualAdults>").append(hotelReqBean.getActualNoOfAdults()).append("</actualAdults>");
            if(hotelReqBean.getChildrenList() != null && !hotelReqBean.getChildrenList().isEmpty()){
                List<String> childrenList = hotelReqBean.getChildrenList();
                builder.append("<children no=\"").append(childrenList.size()).append("\">");
                for(int i=0; i<childrenList.size(); i++){
                    builder.append("<child runno=\"").append(i).append("\">").append(escapeXml(childrenList.get(i))).append("</child>");
                }
                builder.append("</children>");
            }else{
                builder.append("<children no=\"0\"></children>");
            }
            if(hotelReqBean.getActualChildrenList() != null && !hotelReqBean.getActualChildrenList().isEmpty()){
                List<String> actualChildrenList = hotelReqBean.getActualChildrenList();
                builder.append("<actualChildren no=\"").append(actualChildrenList.size()).append("\">");
                for(int i=0; i<actualChildrenList.size(); i++){
                    builder.append("<actualChild runno=\"").append(i).append("\">").append(escapeXml(actualChildrenList.get(i))).append("</actualChild>");
                }
                builder.append("</actualChildren>");
            }else{
                builder.append("<actualChildren no=\"0\"></actualChildren>");
            }
            builder.append("<extraBed>0</extraBed>");
            builder.append("<customerReference />");
            List<GuestDetails> guestList = hotelReqBean.getGuestDetails();
            int guestindx = 0;
            builder.append("<passengersDetails>");
            if(guestList!=null && !guestList.isEmpty()){
                for(GuestDetails guest : guestList){
                    if(guestindx==0){
                        builder.append("<passenger leading=\"yes\">");
                    }else{
                        builder.append("<passenger leading=\"no\">");
                    }
                    builder.append("<salutation>").append(escapeXml(guest.getGuestTitle())).append("</salutation>");
                    builder.append("<firstName>").append(escapeXml(guest.getGuestFirstName())).append("</firstName>");
                    builder.append("<lastName>").append(escapeXml(guest.getGuestLastName())).append("</lastName>");
                    builder.append("</passenger>");
                    guestindx++;
                }
            }
            builder.append("</passengersDetails>");
            List<String> spclReq = hotelReqBean.getSpecialRequestList() == null ? null
                    : hotelReqBean.getSpecialRequestList().stream().map(DOTWUtil::escapeXml).collect(Collectors.toList());
            if(spclReq!=null && !spclReq.isEmpty()){
                builder.append("<specialRequests count=\"").append(spclReq.size()).append("\">");
                for(int j =0;j<spclReq.size();j++){
                    builder.append("<req runno=\"").append(j).append("\">");                            
                    builder.append(spclReq.get(j));
                    builder.append("</req>");
                }
                builder.append("</specialRequests>");
            }
            builder.append("<beddingPreference>").append(escapeXml(hotelReqBean.getBeddingPreference())).append("</beddingPreference>");
            builder.append("</bookingDetails>");
            builder.append("</request>");
            builder.append("</customer>");
            requestXML = builder.toString();
        }catch(Exception e){
            CallLog.printStackTrace(1, e);
        }
        return requestXML;
    }

    /**
     * Builds the cancelbooking request. The caller's confirm value is sent as given, along with a
     * testPricesAndAllocation block holding the service reference number and the penalty. A null
     * bean returns an empty string.
     */
    public String prepareHotelCancelRequest(Map<String,String> dotwCredentials,HotelCancelRequestBean hotelReqBean) {
        StringBuilder requestXML = new StringBuilder("");
        if(hotelReqBean!=null){
            requestXML.append(START_CUSTOMER);
            requestXML.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
            requestXML.append(START_PASS).append(dotwCredentials.get(DOTW_PASS)).append(END_PASS);
            requestXML.append(START_ID).append((dotwCredentials.get(DOTW_ID))).append(END_ID);
            requestXML.append(START_SOURCE).append((dotwCredentials.get(DOTW_SOURCE))).append(END_SOURCE);
            requestXML.append("<request command=\"cancelbooking\">");
            requestXML.append("<bookingDetails>");
            requestXML.append("<bookingType>").append(hotelReqBean.getBookingType()).append("</bookingType>");
            requestXML.append("<bookingCode>").append(hotelReqBean.getBookingCode()).append("</bookingCode>");
            requestXML.append("<confirm>").append(hotelReqBean.getIsConfirm()).append("</confirm>");
            requestXML.append("<testPricesAndAllocation>");
            requestXML.append("<service referencenumber=\"").append(hotelReqBean.getRefNo()).append("\">");
            requestXML.append("<penaltyApplied>").append(hotelReqBean.getPenality()).append("</penaltyApplied>");
            requestXML.append("</service>");
            requestXML.append("</testPricesAndAllocation>");
            requestXML.append("</bookingDetails>");
            requestXML.append("</request>");
            requestXML.append("</customer>");
        }
        return requestXML.toString();
    }

    /**
     * Reads a cancelbooking reply. When a services element exists, each service yields its code
     * and the formatted charge or penalty with currency, and success is set to true. Otherwise any
     * error code and details are copied and success is set to false.
     */
    public HotelCancelResponseBean parseHotelCancelResponse(String responseXML, HotelCancelResponseBean responseBean) throws JDOMException {
        String expression = null;
        Document dotwDocument = null;
        XPath xPath = null;
        List<Element> result = null;
        List<HotelChargeConditionResponseBean> hotelChargeConditionRespList = null;
        HotelChargeConditionResponseBean hotelChargeConditionRespBean = null;
        try {
            dotwDocument = ParamMappingUtil.parseXML(responseXML);
            expression = "/result";
            xPath = XPath.newInstance(expression);
            result = xPath.selectNodes(dotwDocument);
            // Root attributes are read first. An empty node list throws here, and the bean is
            // returned unchanged.
            responseBean.setTranId(result.get(0).getAttributeValue("tID"));
            responseBean.setCancelDateTime(result.get(0).getAttributeValue("date"));
            responseBean.setElapsedTime(result.get(0).getAttributeValue("elapsedTime"));
            if(result.get(0).getChild("services")!=null){
                Element servicesElement = result.get(0).getChild("services");
                hotelChargeConditionRespList = new ArrayList<>();
                List<Element> serviceElementList = servicesElement.getChildren("service");
                for(int i=0; i<serviceElementList.size(); i++){
                    hotelChargeConditionRespBean = new HotelChargeConditionResponseBean();
                    Element serviceElement = serviceElementList.get(i);
                    hotelChargeConditionRespBean.setServiceRunNo(serviceElement.getAttributeValue("runno"));
                    hotelChargeConditionRespBean.setServiceCode(serviceElement.getAttributeValue("code"));
                    Element cancellationPenaltyElement = serviceElement.getChild("cancellationPenalty");
                    // When both charge and penaltyApplied are present, the second setCharge call
                    // wins, so the bean holds the formatted penalty. With neither present, the
                    // charge stays unset.
                    if(cancellationPenaltyElement.getChild("charge")!=null){
                        hotelChargeConditionRespBean.setCharge(cancellationPenaltyElement.getChild("charge").getChildText(FORMATTED));
                    }
                    if(cancellationPenaltyElement.getChild("penaltyApplied")!=null){
                        hotelChargeConditionRespBean.setCharge(cancellationPenaltyElement.getChild("penaltyApplied").getChildText(FORMATTED));
                    }                                                 
                    hotelChargeConditionRespBean.setCurrency(cancellationPenaltyElement.getChildText("currency"));
                    hotelChargeConditionRespBean.setCurrencyShortName(cancellationPenaltyElement.getChildText("currencyShort"));
                    hotelChargeConditionRespList.add(hotelChargeConditionRespBean);
                    // Success is set inside the loop. A services element with no service children
                    // returns an empty list and leaves the flag as the caller set it.
                    responseBean.setSuccess(true);
                }
                responseBean.setHotelChargeConditionBean(hotelChargeConditionRespList);
                return responseBean;
            }else if(result.get(0).getChild("request")!=null){
                Element servicesRequest = result.get(0).getChild("request");
                if(servicesRequest.getChild("error")!=null){
                    Element errorElement = servicesRequest.getChild("error");
                    if(errorElement.getChild("details")!=null){
                        responseBean.setErrorCode(errorElement.getChildText("code"));
                        responseBean.setErrorMsg(errorElement.getChildText("details"));
                    }
                }
            }
            // Reached only when there is no services element, whether or not an error block was
            // found. The error code and message are copied only when the error carries details.
            responseBean.setSuccess(false);

        } catch (Exception e) {
            CallLog.printStackTrace(1, e);
            CallLog.error(1, "Exception in Cancel Parsing for DOTW::"+e.getMessage());
        }
        return responseBean;
    }

    /**
     * Builds the getallcountries request, which carries only the envelope and the command with no
     * body. Any exception is logged and whatever was appended is returned.
     */
    public String prepareHotelCountryRequest(Map<String, String> dotwCredentials, HotelCountryRequestBean hotelCountryRequestBean) {
        StringBuilder requestXML = new StringBuilder("");
        try{
            requestXML.append(START_CUSTOMER);
            requestXML.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
            requestXML.append(START_PASS).append(dotwCredentials.get(DOTW_PASS)).append(END_PASS);
            requestXML.append(START_ID).append(dotwCredentials.get(DOTW_ID)).append(END_ID);
            requestXML.append(START_SOURCE).append(dotwCredentials.get(DOTW_SOURCE)).append(END_SOURCE);                                             
            requestXML.append("<request command=\"getallcountries\">");                                           
            requestXML.append("</request>");
            requestXML.append("</customer>");
        }catch (Exception e) {
            CallLog.printStackTrace(1, e);
        }
        return requestXML.toString();
    }

    /**
     * Reads every country under /result/countries/country into name and code pairs. A reply with
     * no countries sets an empty list. A parse failure sets an error message and returns the bean
     * without touching its list.
     */
    public HotelCountryResponseBean parseHotelCountryListResponse(String responseXML, HotelCountryResponseBean hotelResBean)
            throws JDOMException, TransformerConfigurationException,
    TransformerException, SOAPException, IOException {
        String errorCode="";
        String errorMsg="";
        List<CountryDetails> countryDetailsList = null;
        CountryDetails countryDetails = null;
        try
        {
            Document gtaDocument= ParamMappingUtil.parseXML(responseXML);
            String expression="/result/countries/country";
            XPath xPath = XPath.newInstance(expression);
            List<Element> chargeConditionsList=xPath.selectNodes(gtaDocument);
            countryDetailsList = new ArrayList<>();
            for(int i=0;i<chargeConditionsList.size();i++)
            {
                countryDetails = new CountryDetails();
                Element chargeConditionsListElem=chargeConditionsList.get(i);
                countryDetails.setCountryName(chargeConditionsListElem.getChildText("name"));
                countryDetails.setCountryCode(chargeConditionsListElem.getChildText("code"));
                countryDetailsList.add(countryDetails);
            }
            hotelResBean.setCountryDetailsList(countryDetailsList);
            return hotelResBean;

        }catch(Exception e)
        {
            CallLog.printStackTrace(1, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
            return hotelResBean;
        }

    }

    /**
     * Builds the getallcities request. Its filters element holds empty country code and name
     * filters, and its fields element asks for countryCode and countryName, which the city parser
     * reads back for each city.
     */
    public String prepareHotelCityRequest(Map<String, String> dotwCredentials, HotelCityRequestBean hotelCityRequestBean) {
        StringBuilder requestXML = new StringBuilder("");
        try{
            requestXML.append(START_CUSTOMER);
            requestXML.append(START_USERNAME).append(dotwCredentials.get(DOTW_USERNAME)).append(END_USERNAME);
            requestXML.append(START_PASS).append(dotwCredentials.get(DOTW_PASS)).append(END_PASS);
            requestXML.append(START_ID).append(dotwCredentials.get(DOTW_ID)).append(END_ID);
            requestXML.append(START_SOURCE).append(dotwCredentials.get(DOTW_SOURCE)).append(END_SOURCE);                                                
            requestXML.append("<request command=\"getallcities\">"); 
            requestXML.append("<return>");
            requestXML.append("<filters>");
            requestXML.append("<countryCode></countryCode><countryName></countryName>");
            requestXML.append("</filters>");
            requestXML.append("<fields>");
            requestXML.append("<field>countryCode</field><field>countryName</field>");
            requestXML.append("</fields>");
            requestXML.append("</return>");
            requestXML.append("</request>");
            requestXML.append("</customer>");
        }catch (Exception e) {
            CallLog.printStackTrace(1, e);
        }
        return requestXML.toString();
    }

    /**
     * Reads every city under /result/cities/city, storing its name, code, country name and country
     * code, the last as the country id. Failure handling matches the country parser.
     */
    public HotelCityResponseBean parseHotelCityListResponse(String responseXML, HotelCityResponseBean hotelResBean)
            throws JDOMException, TransformerConfigurationException,
    TransformerException, SOAPException, IOException {
        String errorCode="";
        String errorMsg="";
        List<CityDetails> cityDetailsList = null;
        CityDetails cityDetails = null;
        try
        {
            Document gtaDocument= ParamMappingUtil.parseXML(responseXML);
            String expression="/result/cities/city";
            XPath xPath = XPath.newInstance(expression);
            List<Element> chargeConditionsList=xPath.selectNodes(gtaDocument);
            cityDetailsList = new ArrayList<>();
            for(int i=0;i<chargeConditionsList.size();i++)
            {
                cityDetails = new CityDetails();
                Element chargeConditionsListElem=chargeConditionsList.get(i);
                cityDetails.setCityName(chargeConditionsListElem.getChildText("name"));
                cityDetails.setCityCode(chargeConditionsListElem.getChildText("code"));
                cityDetails.setCountryName(chargeConditionsListElem.getChildText("countryName"));
                cityDetails.setCountryId(chargeConditionsListElem.getChildText("countryCode"));
                cityDetailsList.add(cityDetails);
            }
            hotelResBean.setCityDetailsList(cityDetailsList);
            return hotelResBean;
        }catch(Exception e)
        {
            CallLog.printStackTrace(1, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
            return hotelResBean;
        }        
    }

    /**
     * Converts a supplier date-time into a GMT display string. The input is read in the JVM
     * default time zone and written in GMT, so a time of 14:00:00 read in a UTC+04:00 default zone
     * comes out as 10:00:00 GMT+0000 (GMT).
     */
    public String getGmtDate(String toDate) 
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dd = null;
        try {
            // Only a ParseException is caught, and it leaves dd null so an empty string is
            // returned. A null argument throws a NullPointerException that reaches the caller.
            dd = sdf.parse(toDate);
        } catch (ParseException e) {
            CallLog.printStackTrace(1, e);
        }

        // The output shows day, abbreviated month, a comma, then year and time, followed by the
        // offset and zone name. Both the offset and the name always show GMT after the zone is set
        // below.
        SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
        gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        if (dd != null) {
            return gmtDateFormat.format(dd);
        }
        return "";
    }

    /**
     * Escapes the five XML special characters for text and attribute values. A null input returns
     * null, which a StringBuilder append then writes as the text null.
     */
    private static String escapeXml(Object value) {
        if (value == null) {
            return null;
        }
        // The ampersand is replaced first so the entities added afterwards are not escaped a
        // second time; for example, a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
        return value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
