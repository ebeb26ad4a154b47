/*
 * Builds SOAP request strings for a hotel booking web service and parses that service's SOAP
 * responses into the program's request and response beans. Each prepare method takes a credentials
 * map (keys TboUserName, TboPassword and TboRequestUrl) and a request bean. It writes an envelope
 * whose header carries the credentials, a WS-Addressing action naming the operation and the
 * destination address, and it returns the XML text, or null if building throws. Each parse method
 * takes the response text and a bean supplied by the caller. It parses the text with
 * ParamMappingUtil.parseXML, finds the operation's response element under Body in the namespace
 * held by the field hot, and treats StatusCode "01" as success. It then fills and returns that
 * same bean. The element names the parsers read, such as SessionId, ResultIndex and RoomIndex, are
 * the same ones the later request builders write back, so values flow from one call's response
 * into the next call's request.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.AgencyDetails;
import com.ws.services.hotel.bean.CancellationChargesDetailsBean;
import com.ws.services.hotel.bean.ChargeableRateInfoBean;
import com.ws.services.hotel.bean.CityDetails;
import com.ws.services.hotel.bean.CountryDetails;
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
import com.ws.services.hotel.bean.HotelCancelConfirmRequestBean;
import com.ws.services.hotel.bean.HotelCancelConfirmResponseBean;
import com.ws.services.hotel.bean.HotelCancelPolicyBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsRequestBean;
import com.ws.services.hotel.bean.HotelCancellationDetailsResponsetBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelGenerateInvoiceReqBean;
import com.ws.services.hotel.bean.HotelGenerateInvoiceRespBean;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSupplementsBean;
import com.ws.services.hotel.bean.RoomBean;
import com.ws.services.hotel.bean.RoomDetails;
import com.ws.services.hotel.bean.RoomRequest;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

/**
 * Apart from logStr, which every prepare method extends, the instance keeps no per-request state:
 * every method builds its document or StringBuilder locally. The date helpers and escapeXml are
 * used by both the request builders and the parsers.
 */
public class TBOUtil {
    
    /**
     * Log prefix. Each prepare call reassigns it with its own method label appended, so the text
     * grows with every call made on the same instance.
     */
    String logStr = "[TBOUtil]";
    
    MessageFactory messageFactory;
    SOAPMessage soapMessage; 
    SOAPPart soapPart;
    SOAPEnvelope envelope;
    SOAPBody soapBody;
    
    
    
    //HOTEL DATA
    //Namespaces
    String hot = "http://TekTravel/HotelBookingApi";
    String soapenv = "soapenv";
    //Childs
    String action = "Action";
    /**
     * Used as the child element name read from the details and city list responses, and as the
     * attribute name read on each Country element of the country list response.
     */
    String countryName = "CountryName";
    /**
     * Child element name read from BookingDetail in the booking detail response. It must match the
     * element name exactly, because JDOM lookups are case-sensitive.
     */
    String checkInDate = "CheckInDate";
    /**
     * Companion of checkInDate and read the same way from BookingDetail. Renaming the value would
     * make the check-out date come back null.
     */
    String checkOutDate = "CheckOutDate";
    //Attributes
    final static String USERNAME = "UserName";
    /**
     * Used as the second attribute name of the Credentials element in every request header. The
     * first attribute, UserName, is written as a literal in each builder.
     */
    final static String PASSWORD = "Password";
    
    /**
     * Builds the HotelSearch request: dates, optional country and city names, city id, room count,
     * nationality, one RoomGuest entry per requested room, preferred currency and a fixed filter
     * block. Returns the XML string, or null when any step throws, for example when an adult or
     * child count is not numeric.
     */
    public String prepareHotelSearchRequest(Map<String, String> travcoCredentials, HotelSearchRequestBean searchReqBean) {
        logStr=logStr+" [prepareHotelSearchRequest]";
        String noAdultStr = null;
        String noChildStr = null;
        List<RoomRequestBean> roomList=null;
        int noOfAdult = 0;
        int noOfChild = 0;
        int[] childAge = null;
        StringBuilder builder = null;
        String requestXML = null;
        try{
            //Change the search date format
           String formatedCheckInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", searchReqBean.getCheckInDate()); 
           // Both stay dates are rewritten by DateFormatUtil.changeDateFormat from the first
           // pattern to the second, with the patterns passed exactly as written. The converted
           // strings, not the bean's originals, go into CheckInDate and CheckOutDate.
           String formatedCheckOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", searchReqBean.getCheckOutDate());
           
            builder  = new StringBuilder();
            // Binds the soapenv prefix to the SOAP 1.2 envelope namespace and hot to the service
            // namespace. The response parsers look up Body with the root element's own namespace
            // and read payload elements with the hot namespace, so the prefixes matter only on the
            // request side.
            builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
            builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
            // The user name and password come straight from the credentials map. If a key is
            // missing, string concatenation writes the text "null" into the attribute instead of
            // failing.
            builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
            // The WS-Addressing action is the only header line that differs between the request
            // builders. It picks the service operation, and it must agree with the body element
            // written below.
            builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/HotelSearch</wsa:Action>");
            builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
            builder.append("</soapenv:Header>");
            builder.append("<soapenv:Body>");
            builder.append("<hot:HotelSearchRequest>");
            builder.append("<hot:CheckInDate>" + formatedCheckInDate + "</hot:CheckInDate>");
            builder.append("<hot:CheckOutDate>" + formatedCheckOutDate + "</hot:CheckOutDate>");
            // Country and city names are written only when non-empty. CityId is always written:
            // escapeXml turns a null city code into the four-letter text "null" rather than
            // dropping the element.
            if(searchReqBean.getTboCountryName()!=null && !searchReqBean.getTboCountryName().isEmpty()){
                builder.append("<hot:CountryName>" + escapeXml(searchReqBean.getTboCountryName()) + "</hot:CountryName>");
            }
            if(searchReqBean.getTboCityName()!=null && !searchReqBean.getTboCityName().isEmpty()){
                builder.append("<hot:CityName>" + escapeXml(searchReqBean.getTboCityName()) + "</hot:CityName>");
            }
            builder.append("<hot:CityId>" + escapeXml(searchReqBean.getTboCityCode()) + "</hot:CityId>");
            // The room count is appended without escaping, because it is a value from the bean and
            // not free text.
            builder.append("<hot:NoOfRooms>" + searchReqBean.getNoOfRooms() + "</hot:NoOfRooms>");            
            builder.append("<hot:GuestNationality>" + escapeXml(searchReqBean.getGuestNationality()) + "</hot:GuestNationality>");
            
            roomList = searchReqBean.getRoomList();
            
            // When the room list is null or empty, the whole RoomGuests block is left out, and the
            // request carries only the NoOfRooms count.
            if (roomList!=null && !roomList.isEmpty()) {
                builder.append("<hot:RoomGuests>");
                
                for (RoomRequestBean roomRequestBean : roomList) {
                    noAdultStr = roomRequestBean.getAdults();
                    // The adult codes "2T" and "2D" both count as two adults. Any other value must
                    // be a plain integer such as "3". A non-numeric value, or a null one (which
                    // fails on equals before parsing), throws, and the method returns null.
                    if(noAdultStr.equals("2T") || noAdultStr.equals("2D")) {
                        noOfAdult = 2;
                    } else {
                        noOfAdult = Integer.parseInt(noAdultStr);
                    }
                    noChildStr = roomRequestBean.getChildren();
                    // Integer.parseInt throws NumberFormatException for null or non-numeric text,
                    // so a room without a child count makes the whole request null, not just that
                    // room.
                    noOfChild = Integer.parseInt(noChildStr);
                    childAge = roomRequestBean.getChildrenAge();
                    
                    // The counts go in as attributes of RoomGuest. The child ages follow as nested
                    // elements, so the order inside each room is always the counts first, then the
                    // ages.
                    builder.append("<hot:RoomGuest AdultCount=\"" + noOfAdult + "\" ChildCount=\"" + noOfChild + "\">");
                    // Each age becomes its own int element inside ChildAge: ages {4, 9} produce
                    // two int children holding 4 and 9. With no ages, an empty ChildAge element is
                    // still written, so every RoomGuest has one.
                    if(childAge!=null && childAge.length>0){
                        builder.append("<hot:ChildAge>");
                        for(int a=0; a<childAge.length; a++){
                            builder.append("<hot:int>"+childAge[a]+"</hot:int>");
                        }
                        builder.append("</hot:ChildAge>");
                    } else {
                        builder.append("<hot:ChildAge />");
                    }
                    builder.append("</hot:RoomGuest>");
                }        
                builder.append("</hot:RoomGuests>");
            } 
            // A null or empty currency code falls back to USD. Any other value is escaped and sent
            // as the preferred currency, which the search parser later compares against the bean's
            // TBO currency code.
            if(searchReqBean.getCurrencyCode()!=null && !"".equalsIgnoreCase(searchReqBean.getCurrencyCode())){
                builder.append("<hot:PreferredCurrencyCode>" + escapeXml(searchReqBean.getCurrencyCode()) + "</hot:PreferredCurrencyCode>");
            } else {
                builder.append("<hot:PreferredCurrencyCode>USD</hot:PreferredCurrencyCode>");
            }
            // Room info is always requested, and results are asked for in ascending price order.
            // The search parser keeps the response order when it builds its hotel list, so that
            // list stays cheapest first.
            builder.append("<hot:IsRoomInfoRequired>Yes</hot:IsRoomInfoRequired>");
            builder.append("<hot:Filters>"); 
            builder.append("<hot:OrderBy>PriceAsc</hot:OrderBy>");
            builder.append("</hot:Filters>");               
            builder.append("</hot:HotelSearchRequest>");
            builder.append("</soapenv:Body>");
            builder.append("</soapenv:Envelope>");
            
            if(builder!=null) {
                requestXML = builder.toString();
            }
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the HotelDetails request. ResultIndex, SessionId and HotelCode are each written only
     * when non-null and non-empty, so a bean with none of them yields an empty HotelDetailsRequest
     * element. Returns null if building throws.
     */
    public String prepareHotelDetailsRequest(Map<String, String> travcoCredentials, HotelDetailsRequestBean hotelDetailsReqBean) {
        logStr=logStr+" [prepareHotelDetailsRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/HotelDetails</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:HotelDetailsRequest>");
           // The three identifiers are checked independently. Any subset may be sent, and they
           // always appear in the fixed order ResultIndex, SessionId, HotelCode.
           if(hotelDetailsReqBean.getResultIndex()!=null && !hotelDetailsReqBean.getResultIndex().isEmpty()){
               builder.append("<hot:ResultIndex>" + escapeXml(hotelDetailsReqBean.getResultIndex()) + "</hot:ResultIndex>");
           }
           if(hotelDetailsReqBean.getSessionId()!=null && !hotelDetailsReqBean.getSessionId().isEmpty()){
               builder.append("<hot:SessionId>" + escapeXml(hotelDetailsReqBean.getSessionId()) + "</hot:SessionId>");
           }
           if(hotelDetailsReqBean.getHotelcode()!=null && !hotelDetailsReqBean.getHotelcode().isEmpty()){
               builder.append("<hot:HotelCode>" + escapeXml(hotelDetailsReqBean.getHotelcode()) + "</hot:HotelCode>");
           }
           builder.append("</hot:HotelDetailsRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    
    /**
     * Builds the AvailableHotelRooms request from the session id, result index and hotel id. All
     * three are written unconditionally, so a null getter becomes the text "null" inside its
     * element.
     */
    public String prepareHotelRoomAvailRequest(Map<String, String> travcoCredentials, HotelRoomAvailRequestBean hotelDetailsReqBean) {
        logStr=logStr+" [prepareHotelRoomAvailRequest]";
        StringBuilder builder = null;
        String requestXML = null;
       try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/AvailableHotelRooms</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:HotelRoomAvailabilityRequest>");
           builder.append("<hot:SessionId>" + escapeXml(hotelDetailsReqBean.getSessionId()) + "</hot:SessionId>");
           builder.append("<hot:ResultIndex>" + escapeXml(hotelDetailsReqBean.getResultIndex()) + "</hot:ResultIndex>");
           // The bean's hotel id field is written under the element name HotelCode. The response
           // to this request is read by parseHotelRoomAvailResponse.
           builder.append("<hot:HotelCode>" + escapeXml(hotelDetailsReqBean.getHotelID()) + "</hot:HotelCode>");
           builder.append("</hot:HotelRoomAvailabilityRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the HotelCancellationPolicy request for one chosen room combination: the session id,
     * the result index, the fixed-format flag and one RoomIndex per room category bean, kept in
     * list order. A null room bean list throws inside the loop, and the method returns null.
     */
    public String prepareHotelCancellationDetailsReq(Map<String, String> travcoCredentials, HotelCancellationDetailsRequestBean hotelDetailsReqBean) {
        logStr=logStr+" [prepareHotelCancellationDetailsReq]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/HotelCancellationPolicy</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:HotelCancellationPolicyRequest>");
           builder.append("<hot:SessionId>" + escapeXml(hotelDetailsReqBean.getSessionId()) + "</hot:SessionId>");
           builder.append("<hot:ResultIndex>" + escapeXml(hotelDetailsReqBean.getResultIndex()) + "</hot:ResultIndex>");
           builder.append("<hot:OptionsForBooking>");
           builder.append("<hot:FixedFormat>" + escapeXml(hotelDetailsReqBean.getFixedFormat()) + "</hot:FixedFormat>");
           builder.append("<hot:RoomCombination>");
           // Only each bean's room index is sent. Two beans with indexes 2 and 5 give a
           // RoomCombination holding RoomIndex 2 then RoomIndex 5.
           for(HotelRoomCategoryBean roomBean : hotelDetailsReqBean.getRoomBean()){
                builder.append("<hot:RoomIndex>" + escapeXml(roomBean.getRoomIndex()) + "</hot:RoomIndex>");
           }
           builder.append("</hot:RoomCombination>");
           builder.append("</hot:OptionsForBooking>");
           builder.append("</hot:HotelCancellationPolicyRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the AvailabilityAndPricing request. The chosen room combination arrives as one
     * comma-separated string, the same shape parseHotelRoomAvailResponse stores as the final
     * selected room index and in its combination list.
     */
    public String prepareHotelAvailAndPricingReq(Map<String, String> travcoCredentials, HotelAvailAndPricingReqBean hotelReqBean) {
        logStr=logStr+" [prepareHotelAvailAndPricingReq]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/AvailabilityAndPricing</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:AvailabilityAndPricingRequest>");
           builder.append("<hot:SessionId>" + escapeXml(hotelReqBean.getSessionId()) + "</hot:SessionId>");
           builder.append("<hot:ResultIndex>" + escapeXml(hotelReqBean.getResultIndex()) + "</hot:ResultIndex>");
           builder.append("<hot:OptionsForBooking>");
           builder.append("<hot:FixedFormat>" + escapeXml(hotelReqBean.getFixedFormat()) + "</hot:FixedFormat>");
           builder.append("<hot:RoomCombination>");
           // A null or empty combination leaves RoomCombination empty. Otherwise each
           // comma-separated part becomes one RoomIndex: "0,3" gives RoomIndex 0 and RoomIndex 3.
           // Parts are not trimmed, so "0, 3" sends a leading space in the second index.
           if(hotelReqBean.getRoomCombinationIndex()!=null && !"".equalsIgnoreCase(hotelReqBean.getRoomCombinationIndex())){
               String[] roomIndexs = hotelReqBean.getRoomCombinationIndex().split(",");
               for(int i=0; i<roomIndexs.length; i++){
                   builder.append("<hot:RoomIndex>" + escapeXml(roomIndexs[i]) + "</hot:RoomIndex>");
               }
           }
           builder.append("</hot:RoomCombination>");
           builder.append("</hot:OptionsForBooking>");
           builder.append("</hot:AvailabilityAndPricingRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the HotelBook request. It writes the client reference and nationality, the guest
     * list, the payment info, the session id, the room count, the result index and hotel code,
     * then one HotelRoom per requested room with its rate and AtProperty supplements. Returns null
     * if building throws.
     */
    public String prepareHotelBookRequest(Map<String, String> travcoCredentials, HotelBookRequestBean hotelReqBean) {
        logStr=logStr+" [prepareHotelBookRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/HotelBook</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:HotelBookRequest>");
           builder.append("<hot:ClientReferenceNumber>" + escapeXml(hotelReqBean.getClientReferenceNumber()) + "</hot:ClientReferenceNumber>");
           builder.append("<hot:GuestNationality>" + escapeXml(hotelReqBean.getGuestNationality()) + "</hot:GuestNationality>");
           // The Guests element is always written. When the guest list is null or empty it stays
           // empty rather than being left out.
           builder.append("<hot:Guests>");
           List<GuestDetails> guestDetailsLis = hotelReqBean.getGuestDetailsList();
           if(guestDetailsLis != null && !guestDetailsLis.isEmpty()){
               for(GuestDetails guestDetails : guestDetailsLis){
                    // The lead-guest flag, guest type and room number are attributes. Values are
                    // escaped because quotes inside them would otherwise end the attribute early,
                    // for example a name-like value carrying a double quote.
                    builder.append("<hot:Guest LeadGuest=\"" + escapeXml(guestDetails.getIsLeadGuest()) + "\" GuestType=\"" + escapeXml(guestDetails.getTboGuestType()) + "\" GuestInRoom=\"" + escapeXml(guestDetails.getGuestInRoom()) + "\">");
                    builder.append("<hot:Title>" + escapeXml(guestDetails.getGuestTitle()) + "</hot:Title>");
                    builder.append("<hot:FirstName>" + escapeXml(guestDetails.getGuestFirstName()) + "</hot:FirstName>");
                    builder.append("<hot:LastName>" + escapeXml(guestDetails.getGuestLastName()) + "</hot:LastName>");
                    // Age is optional and is written only for a non-null, non-empty value. Title,
                    // first name and last name are always written, as "null" when their getters
                    // return null.
                    if(guestDetails.getGuestAge() != null && !guestDetails.getGuestAge().isEmpty()){
                        builder.append("<hot:Age>" + escapeXml(guestDetails.getGuestAge()) + "</hot:Age>");
                    }
                    builder.append("</hot:Guest>");
                }
           }
           builder.append("</hot:Guests>");
           Map<String, String> paymentInfoMap = hotelReqBean.getPaymentInfoMap();
           // VoucherBooking and PaymentModeType come from the payment map when it has any entries.
           // A null or empty map still sends a PaymentInfo element with both attributes empty.
           if(paymentInfoMap!=null && paymentInfoMap.size()>0){
                builder.append("<hot:PaymentInfo VoucherBooking=\"" + paymentInfoMap.get("VoucherBooking") + "\" PaymentModeType=\"" + paymentInfoMap.get("PaymentModeType") + "\"/>");               
           } else {
               builder.append("<hot:PaymentInfo VoucherBooking=\"\" PaymentModeType=\"\"/>");
           }
           builder.append("<hot:SessionId>" + escapeXml(hotelReqBean.getSessionId()) + "</hot:SessionId>");
           builder.append("<hot:NoOfRooms>" + escapeXml(hotelReqBean.getNoOfRooms()) + "</hot:NoOfRooms>");
           builder.append("<hot:ResultIndex>" + escapeXml(hotelReqBean.getResultIndex()) + "</hot:ResultIndex>");
           builder.append("<hot:HotelCode>" + escapeXml(hotelReqBean.getHotelCode()) + "</hot:HotelCode>");
           
           List<RoomRequestBean> roomList = hotelReqBean.getRoomList();
           // One HotelRoom per requested room, in list order. Each room carries the index, type
           // name, type code and rate plan code returned by room availability, then its RoomRate
           // and optional supplements.
           if (roomList!=null && !roomList.isEmpty()) {
                builder.append("<hot:HotelRooms>");
                for (RoomRequestBean roomRequestBean : roomList) {
                    builder.append("<hot:HotelRoom>");
                    builder.append("<hot:RoomIndex>" + escapeXml(roomRequestBean.getRoomIndex()) + "</hot:RoomIndex>");
                    builder.append("<hot:RoomTypeName>" + escapeXml(roomRequestBean.getRoomTypeName()) + "</hot:RoomTypeName>");
                    builder.append("<hot:RoomTypeCode>" + escapeXml(roomRequestBean.getRoomTypeCode()) + "</hot:RoomTypeCode>");
                    builder.append("<hot:RatePlanCode>" + escapeXml(roomRequestBean.getRatePlanCode()) + "</hot:RatePlanCode>");
                    
                    // All five rate attributes are copied from the room bean as text. Whitespace
                    // around the equals sign in AgentMarkUp is allowed by XML, so the attribute
                    // parses like the others.
                    builder.append("<hot:RoomRate Currency=\"" + escapeXml(roomRequestBean.getCurrency()) + "\" RoomFare=\"" + escapeXml(roomRequestBean.getRoomFare())+ "\" AgentMarkUp = \"" + escapeXml(roomRequestBean.getAgentMarkup()) 
                                   + "\" RoomTax=\"" + escapeXml(roomRequestBean.getRoomTax()) + "\" TotalFare=\"" + escapeXml(roomRequestBean.getTotalFare()) + "\"/>");
                    
                    
                    // Only supplements whose charge type equals "AtProperty", ignoring case, are
                    // written. SuppIsSelected takes the bean's mandatory flag. A list holding no
                    // AtProperty entries still produces an empty Supplements element.
                    if(roomRequestBean.getHotelSuppBeanList()!=null && !roomRequestBean.getHotelSuppBeanList().isEmpty()){
                        List<HotelSupplementsBean> suppList = roomRequestBean.getHotelSuppBeanList();
                        builder.append("<hot:Supplements>");
                        for(HotelSupplementsBean suppBean : suppList){
                            if("AtProperty".equalsIgnoreCase(suppBean.getSuppChargeType())){
                               builder.append("<hot:SuppInfo SuppID=\"" + escapeXml(suppBean.getSupplementId()) + "\" SuppChargeType=\"" + escapeXml(suppBean.getSuppChargeType())
                                              + "\"  Price=\"" + escapeXml(suppBean.getSupplementPrice()) + "\"   SuppIsSelected=\"" + escapeXml(suppBean.getSuppIsMandatory()) + "\"/>");
                            }
                        }
                        builder.append("</hot:Supplements>");
                    }
                    builder.append("</hot:HotelRoom>");
                }
                builder.append("</hot:HotelRooms>");
           } 
           builder.append("</hot:HotelBookRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the HotelCancel request. The bean's hotel booking reference is sent as
     * ConfirmationNo, together with the request type and remarks. The response is read by
     * parseHotelCancelConfirmResponse.
     */
    public String prepareHotelCancelConfirmRequest(Map<String, String> travcoCredentials, HotelCancelConfirmRequestBean hotelReqBean) {
        logStr=logStr+" [prepareHotelCancelConfirmRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/HotelCancel</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:HotelCancelRequest>");
           builder.append("<hot:ConfirmationNo>" + escapeXml(hotelReqBean.getHotelBookRefId()) + "</hot:ConfirmationNo>");
           builder.append("<hot:RequestType>" + escapeXml(hotelReqBean.getRequestType()) + "</hot:RequestType>");
           builder.append("<hot:Remarks>" + escapeXml(hotelReqBean.getRemarks()) + "</hot:Remarks>");
           builder.append("</hot:HotelCancelRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the GenerateInvoice request from the booking id and the payment info pair of voucher
     * flag and payment mode. Both values are escaped and sent as attributes of one PaymentInfo
     * element.
     */
    public String prepareHotelGenerateInvcRequest(Map<String, String> travcoCredentials, HotelGenerateInvoiceReqBean hotelReqBean) {
        logStr=logStr+" [prepareHotelGenerateInvcRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/GenerateInvoice</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:GenerateInvoiceRequest>");
           builder.append("<hot:BookingId>" + escapeXml(hotelReqBean.getBookingId()) + "</hot:BookingId>");
           builder.append("<hot:PaymentInfo VoucherBooking=\"" + escapeXml(hotelReqBean.getIsVoucherBooking()) + "\" PaymentModeType=\"" + escapeXml(hotelReqBean.getPayModeType()) + "\"/>");
           builder.append("</hot:GenerateInvoiceRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the HotelBookingDetail request with exactly one identifier, chosen in priority order.
     * BookingId wins, then ConfirmationNo, then ClientReferenceNumber. When all three are null,
     * the request element is sent empty.
     */
    public String prepareHotelBookingDetailsRequest(Map<String, String> travcoCredentials, HotelBookingDetailsReqBean hotelReqBean) {
        logStr=logStr+" [prepareHotelGenerateInvcRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/HotelBookingDetail</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:HotelBookingDetailRequest>");
           // Only null is tested here. An empty BookingId still wins over a non-empty confirmation
           // number and is sent as an empty element.
           if(hotelReqBean.getBookingId()!=null){
               builder.append("<hot:BookingId>" + escapeXml(hotelReqBean.getBookingId()) + "</hot:BookingId>");
           } else if(hotelReqBean.getConfirmationNo()!=null) {
               builder.append("<hot:ConfirmationNo>" + escapeXml(hotelReqBean.getConfirmationNo()) + "</hot:ConfirmationNo>");
           } else if(hotelReqBean.getClientReferenceNumber()!=null) {
               builder.append("<hot:ClientReferenceNumber>" + escapeXml(hotelReqBean.getClientReferenceNumber()) + "</hot:ClientReferenceNumber>");
           }
           builder.append("</hot:HotelBookingDetailRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the CountryList request. The body holds only an empty CountryListRequest element, so
     * the result depends only on the credentials map.
     */
    public String prepareHotelCountryListRequest(Map<String, String> travcoCredentials, HotelCountryRequestBean hotelReqBean) {
        logStr=logStr+" [prepareHotelCountryListRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/CountryList</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:CountryListRequest>");
           builder.append("</hot:CountryListRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the DestinationCityList request for one country code. ReturnNewCityCodes is always
     * true, and parseHotelCityListResponse reads the returned City elements.
     */
    public String prepareHotelCityListRequest(Map<String, String> travcoCredentials, HotelCityRequestBean hotelReqBean) {
        logStr=logStr+" [prepareHotelCityListRequest]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/DestinationCityList</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:DestinationCityListRequest>");
           builder.append("<hot:CountryCode>" + escapeXml(hotelReqBean.getCountryCode()) + "</hot:CountryCode>");
           builder.append("<hot:ReturnNewCityCodes>true</hot:ReturnNewCityCodes>");
           builder.append("</hot:DestinationCityListRequest>");
           builder.append("</soapenv:Body>");
           builder.append("</soapenv:Envelope>");           
           requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Builds the Amendment request. A Request element carries the type, price-change mode and
     * remarks as attributes, followed by the booking id. Only for the OfflineAmendment type does
     * it add new check-in and check-out dates and per-room guest actions.
     */
    public String prepareHotelOfflineAmendReq(Map<String, String> travcoCredentials, HotelAmendRequestBean hotelReqBean) {
        logStr=logStr+" [prepareHotelOfflineAmendReq]";
        StringBuilder builder = null;
        String requestXML = null;
        try{
           builder  = new StringBuilder();
           builder.append("<soapenv:Envelope xmlns:soapenv=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:hot=\"http://TekTravel/HotelBookingApi\">");
           builder.append("<soapenv:Header xmlns:wsa=\"http://www.w3.org/2005/08/addressing\">");
           builder.append("<hot:Credentials UserName=\"" + travcoCredentials.get("TboUserName") + "\" " + PASSWORD + "=\"" + travcoCredentials.get("TboPassword") + "\" />");
           builder.append("<wsa:Action>http://TekTravel/HotelBookingApi/Amendment</wsa:Action>");
           builder.append("<wsa:To>" + travcoCredentials.get("TboRequestUrl") + "</wsa:To>");
           builder.append("</soapenv:Header>");
           builder.append("<soapenv:Body>");
           builder.append("<hot:AmendmentRequest>");
           // All three Request attributes are always written. A null getter gives the text "null"
           // as the attribute value rather than leaving it out.
           builder.append("<hot:Request Type=\"" + escapeXml(hotelReqBean.getRequestType()) + "\" PriceChange=\"" + escapeXml(hotelReqBean.getPriceChangeType()) + "\" Remarks=\"" + escapeXml(hotelReqBean.getRemarks()) + "\"/>");
           builder.append("<hot:BookingId>" + escapeXml(hotelReqBean.getBookingId()) + "</hot:BookingId>");
           // The amendment details are added only when the request type equals "OfflineAmendment",
           // ignoring case. Any other type sends just the Request element and the booking id.
           if(hotelReqBean.getRequestType()!=null && !"".equalsIgnoreCase(hotelReqBean.getRequestType()) && "OfflineAmendment".equalsIgnoreCase(hotelReqBean.getRequestType())){
                builder.append("<hot:AmendInformation>");
                // The dates are copied as given in the bean, with no reformatting, so they must
                // already be in the form the service expects.
                builder.append("<hot:CheckIn Date=\"" + escapeXml(hotelReqBean.getCheckInDate()) + "\"/>");
                builder.append("<hot:CheckOut Date=\"" + escapeXml(hotelReqBean.getCheckOutDate()) + "\"/>");
                
                List<RoomRequest> roomReqList = hotelReqBean.getRoomReqList();
                if(roomReqList != null && !roomReqList.isEmpty()){
                    builder.append("<hot:Rooms>");
                    for(RoomRequest rr : roomReqList){
                        // Each RoomRequest becomes one RoomReq, with its amend name as the Amend
                        // attribute and one Guest element per map in its guest list.
                        builder.append("<hot:RoomReq Amend=\"" + escapeXml(rr.getAmendSeqName()) + "\">");
                        List<Map<String, String>> roomReqMapList = rr.getGuestList();
                        if(roomReqMapList != null && !roomReqMapList.isEmpty()){
                            for(Map<String, String> guestMap : roomReqMapList){
                                // A guest whose Action is "Delete", ignoring case, is sent with
                                // only Action, ExistingName, GuestType and Age. Every other guest
                                // also carries Title, FirstName and LastName. Keys missing from
                                // the map become the text "null".
                                if(guestMap.get(action)!= null && !"".equalsIgnoreCase(guestMap.get(action)) && "Delete".equalsIgnoreCase(guestMap.get(action))){
                                    builder.append("<hot:Guest Action=\"" + escapeXml(guestMap.get(action)) + "\" ExistingName=\"" + escapeXml(guestMap.get("ExistingName")) + "\" GuestType=\"" + escapeXml(guestMap.get("GuestType")) + "\" Age=\"" + escapeXml(guestMap.get("Age")) + "\"/>");   
                                } else {
                                    builder.append("<hot:Guest Action=\"" + escapeXml(guestMap.get(action)) + "\" ExistingName=\"" + escapeXml(guestMap.get("ExistingName")) + "\" GuestType=\"" + escapeXml(guestMap.get("GuestType")) + "\" Title=\"" + escapeXml(guestMap.get("Title"))
                                                   + "\" FirstName=\"" + escapeXml(guestMap.get("FirstName")) +  "\" LastName=\"" + escapeXml(guestMap.get("LastName")) + "\" Age=\"" + escapeXml(guestMap.get("Age")) + "\"/>");
                                }
                            }
                        }
                        builder.append("</hot:RoomReq>");
                    }
                    builder.append("</hot:Rooms>");
                }
                builder.append("</hot:AmendInformation>");
            }
            builder.append("</hot:AmendmentRequest>");
            builder.append("</soapenv:Body>");
            builder.append("</soapenv:Envelope>");           
           
            requestXML = builder.toString();     
       } catch(Exception e) {
           CallLog.printStackTrace(17, e);
       }
        return requestXML;
    }
    
    /**
     * Parses the HotelSearch response into one HotelsFareRuleRespBean per hotel result, appended
     * to the common bean's fare rule list. The search request bean supplies the destination,
     * dates, pax counts, currencies and conversion rate that the response does not carry. Hotel
     * codes are also appended, comma-joined, to the common bean's builder.
     */
    public HotelCommonSearchRespBean parseHotelSearchResp(String responseXML, HotelCommonSearchRespBean hotelCommonRespBean, HotelSearchRequestBean searchReqBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<HotelRoomCategoryBean> hotelRoomCategoryList = null;
        HotelRoomCategoryBean hotelRoomCategoryBean = null;
        List<HotelsFareRuleRespBean> hotelList = null;
        HotelsFareRuleRespBean respBean = null;
        StringBuilder childAges = null;
        String currency = null;
        Double totalPrice = 0.0;
        List<Element> hotelRespDataList = null;
        
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = null;
            Element subEle = null;
            Namespace ns = null;
            
            rootEle = document.getRootElement();
            // Body is looked up with the root element's own namespace, so the SOAP envelope
            // version the service answers with does not matter here. A missing Body throws and is
            // caught below.
            subEle = rootEle.getChild("Body", rootEle.getNamespace());
            ns=Namespace.getNamespace(hot);
            hotelRespDataList = subEle.getChildren("HotelSearchResponse",ns);
            
            // When there is no HotelSearchResponse element, the caller's bean is returned
            // untouched, with no error recorded.
            if(hotelRespDataList == null || hotelRespDataList.isEmpty()){
                return hotelCommonRespBean;
            }
            
            // The status is read from the first response element only. A missing Status child
            // throws, and the catch just logs it, so the bean comes back without new results.
            errorCode = hotelRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            
            // "01" is the success code. Any other code skips parsing and only logs the
            // description.
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // The label lets the currency check further down leave both the result loop and
                // this outer loop at once.
                l1: 
                for (int i=0; i<hotelRespDataList.size(); i++) {
                        Element hotelRespDataElem = hotelRespDataList.get(i);
                        List<Element> hotelRoomGuestsList = hotelRespDataElem.getChild("RoomGuests", ns).getChildren("RoomGuest", ns);
                        if(hotelRoomGuestsList != null && !hotelRoomGuestsList.isEmpty()){
                            hotelRoomCategoryList = new ArrayList<HotelRoomCategoryBean>();
                            for(int j=0; j<hotelRoomGuestsList.size(); j++){
                                Element hotelRoomGuestsElem = hotelRoomGuestsList.get(j);
                                hotelRoomCategoryBean = new HotelRoomCategoryBean();
                                hotelRoomCategoryBean.setAdults(hotelRoomGuestsElem.getAttributeValue("AdultCount"));
                                hotelRoomCategoryBean.setChildren(hotelRoomGuestsElem.getAttributeValue("ChildCount"));
                                if(hotelRoomGuestsElem.getChild("ChildAge", ns)!=null){
                                    List<Element> hotelChildAgesList = hotelRoomGuestsElem.getChild("ChildAge", ns).getChildren("int", ns);
                                    if(hotelChildAgesList!=null && !hotelChildAgesList.isEmpty()){
                                        childAges = new StringBuilder();
                                        for(int k=0; k<hotelChildAgesList.size(); k++){
                                            Element hotelChildAgesElem = hotelChildAgesList.get(k);
                                            childAges.append(hotelChildAgesElem.getText()+",");
                                        }
                                        hotelRoomCategoryBean.setChildAges(childAges.toString().substring(0, childAges.toString().lastIndexOf(",")));
                                    }
                                }
                                hotelRoomCategoryList.add(hotelRoomCategoryBean);
                            }
                        }
                        // HotelResultList must be present in each response element. The hotel list
                        // is created anew per element, so the list added to the common bean at the
                        // end holds the results of the last element that had any.
                        List<Element> hotelResultList = hotelRespDataElem.getChild("HotelResultList", ns).getChildren("HotelResult", ns);
                        if(hotelResultList!=null && !hotelResultList.isEmpty()){
                            hotelList = new ArrayList<HotelsFareRuleRespBean>();
                            for(int a=0; a<hotelResultList.size(); a++){
                                Element hotelResultElem = hotelResultList.get(a);
                                respBean = new HotelsFareRuleRespBean();
                                // Supplier name and code are fixed for every result, and the
                                // destination, dates, nationality, pax, room count and duration
                                // are copied from the search request.
                                respBean.setSupplier("TBO");
                                respBean.setSupplierCode("THO");
                                respBean.setDestinationCountry(searchReqBean.getCountryName());
                                respBean.setDestinationCity(searchReqBean.getCityName());
                                respBean.setBookingStartDate(searchReqBean.getCheckInDate());
                                respBean.setBookingEndDate(searchReqBean.getCheckOutDate());
                                respBean.setNationality(searchReqBean.getGuestNationality());
                                respBean.setNoOfPax(searchReqBean.getTotalPax());
                                respBean.setNoOfRooms(searchReqBean.getNoOfRooms());
                                respBean.setDuration(searchReqBean.getDuration());
                                // The SessionId comes from the response element, not the hotel
                                // result, so every hotel in one response shares it. The
                                // HotelDetails and room availability requests send it back.
                                respBean.setSessionId(hotelRespDataElem.getChildText("SessionId", ns));
                                respBean.setHighligtDetails(hotelResultElem.getChild("HotelInfo", ns).getChildText("HotelDescription", ns));
                                respBean.setResultIndex(hotelResultElem.getChildText("ResultIndex", ns));
                                // The preferred-currency price is used when MinHotelPrice has a
                                // PrefCurrency attribute. Otherwise Currency and TotalPrice are
                                // used. A missing price attribute makes parseDouble throw, and the
                                // catch logs it.
                                if(hotelResultElem.getChild("MinHotelPrice", ns).getAttribute("PrefCurrency")!=null){
                                    currency = hotelResultElem.getChild("MinHotelPrice", ns).getAttributeValue("PrefCurrency");
                                    totalPrice = Double.parseDouble(hotelResultElem.getChild("MinHotelPrice", ns).getAttributeValue("PrefPrice"));
                                } else {
                                    currency = hotelResultElem.getChild("MinHotelPrice", ns).getAttributeValue("Currency");
                                    totalPrice = Double.parseDouble(hotelResultElem.getChild("MinHotelPrice", ns).getAttributeValue("TotalPrice"));
                                }
                                // If the price currency differs, ignoring case, from the request's
                                // TBO currency code, a key such as "THO_USD_EUR" is added to the
                                // common bean's failure list. Both loops then stop, and hotels
                                // already collected in this element are still added below.
                                if(!searchReqBean.getTboCurCode().equalsIgnoreCase(currency)) {
                                    String currStr = "THO_"+searchReqBean.getTboCurCode()+"_"+currency;
                                    hotelCommonRespBean.getSuppCurrencyFail().add(currStr);
                                    break l1;
                                }
                                respBean.setCredentialId(hotelCommonRespBean.getCredentialId());
                                respBean.setHotelName(hotelResultElem.getChild("HotelInfo", ns).getChildText("HotelName", ns));
                                // Hotel codes are comma-joined in the shared builder. It takes a
                                // comma only when it already holds text, so codes A then B give
                                // "A,B", and a builder that starts empty gets no leading comma.
                                if(hotelResultElem.getChild("HotelInfo", ns).getChildText("HotelCode", ns)!=null && hotelCommonRespBean.getHotelCodes()!=null && hotelCommonRespBean.getHotelCodes().length()>0) {
                                    hotelCommonRespBean.getHotelCodes().append(",");
                                    hotelCommonRespBean.getHotelCodes().append(hotelResultElem.getChild("HotelInfo", ns).getChildText("HotelCode", ns));
                                } else {
                                    hotelCommonRespBean.getHotelCodes().append(hotelResultElem.getChild("HotelInfo", ns).getChildText("HotelCode", ns));
                                }
                                respBean.setHotelCode(hotelResultElem.getChild("HotelInfo", ns).getChildText("HotelCode", ns));
                                respBean.setStarRating(hotelResultElem.getChild("HotelInfo", ns).getChildText("Rating", ns));
                                // The star-rating code is the Rating text up to its first space. A
                                // rating "X Y" gives "X", and a rating with no space is kept
                                // whole.
                                respBean.setStarRatingCode(hotelResultElem.getChild("HotelInfo", ns).getChildText("Rating", ns).split(" ")[0]);
                                respBean.setSupplierCurrency(searchReqBean.getTboCurCode());
                                respBean.setAgencyCurrency(searchReqBean.getAgencyCurrCode());
                                // The conversion rate is taken from the request bean, and the same
                                // rate scales the supplier price into the fare shown below.
                                respBean.setCurrConvertRate(searchReqBean.getTboCurrConRate());
                                respBean.setCurrencyCode(searchReqBean.getAgencyCurrCode());
                                respBean.setSupplierPrice(totalPrice);
                                // The displayed fare is the supplier price multiplied by the
                                // request's conversion rate. A price of 100.0 at rate 1.5 gives
                                // 150.0, while the supplier price itself stays 100.0.
                                respBean.setFareFromTo(totalPrice * searchReqBean.getTboCurrConRate());
                                
                                hotelList.add(respBean);
                            }
                        }
                }
                // Results are added only when at least one hotel was parsed. The caller's fare
                // rule list must already exist, because addAll is called on it directly.
                if(hotelList != null && !hotelList.isEmpty()){
                    hotelCommonRespBean.getFareRuleRespList().addAll(hotelList);
                }
                CallLog.info(17, "****************TBOHolidays parsed JSON prepared*************");
            }
            else{
                // Only the text between the first and second colon of the description is logged.
                // "A: B: C" gives "B". A description with no colon throws, and the exception is
                // logged by the catch below.
                String errMsg = errorMsg.split(":")[1].trim();
                CallLog.info(1, "****************TBO Error Code::"+errorCode+" || Error Msg::"+errMsg+" *************");
            }
        } catch (Exception e) {
            // Every exception inside the try ends here and is logged under code 1. The bean is
            // returned with whatever results and hotel codes were added before the failure.
            CallLog.printStackTrace(1, e);
        }
        return hotelCommonRespBean;
    }
    
    
    /**
     * Parses the HotelDetails response into the given bean: the header fields of HotelDetails,
     * attractions, image URLs, hotel facilities, optional room facilities and the website URL. On
     * a non-"01" status it sets the error code and the message text after the first colon.
     */
    public HotelDetailsResponseBean parseHotelDetailsResponse(String responseXML, HotelDetailsResponseBean hotelResBean) throws JDOMException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<List<String>> attractionsList = null;
        List<List<String>> imgUrlsList = null;
        List<List<String>> facilitiesList = null;
        List<List<String>> roomFacilitiesList = null;
        List<String> attractionList = null;
        List<String> imgUrlList = null;
        List<String> facilityList = null;
        List<String> roomFacilityList = null;
        List<String> hotelFacilities = null;
        
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelDetailsRespDataList = subEle.getChildren("HotelDetailsResponse",ns);
            
            // No HotelDetailsResponse element means the bean is returned unchanged, with neither
            // an error code nor an error message set.
            if(hotelDetailsRespDataList == null || hotelDetailsRespDataList.isEmpty()){
                return hotelResBean;
            }
            
            errorCode = hotelDetailsRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelDetailsRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // Hotel code, name and rating are attributes of HotelDetails, while the address,
                // country, description, contact details, main image and map are child texts. Any
                // missing child simply gives null.
                hotelResBean.setHotelCode(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getAttributeValue("HotelCode"));
                hotelResBean.setHotelName(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getAttributeValue("HotelName"));
                hotelResBean.setHotelRating(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getAttributeValue("HotelRating"));
                hotelResBean.setHotelAddress(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("Address", ns));
                hotelResBean.setCountryName(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText(countryName, ns));
                hotelResBean.setHotelDesc(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("Description", ns));
                hotelResBean.setEmail(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("Email", ns));
                hotelResBean.setFaxNumber(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("FaxNumber", ns));
                hotelResBean.setHotelMainImg(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("Image", ns));
                hotelResBean.setMap(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("Map", ns));
                hotelResBean.setPhoneNo(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("PhoneNumber", ns));
                // Attractions, ImageUrls and HotelFacilities must exist. If any is missing,
                // getChild returns null, the chained call throws, and the bean gets the generic
                // parsing error with the fields set so far kept.
                List<Element> attarctionElemList = hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChild("Attractions", ns).getChildren("Attraction",ns);
                if(attarctionElemList!=null && !attarctionElemList.isEmpty()){
                    // Each attraction is wrapped in its own one-item list, so three Attraction
                    // elements give a list of three single-string lists. The image URLs and room
                    // facilities below follow the same shape.
                    attractionsList = new LinkedList<List<String>>();
                    for(int i=0; i<attarctionElemList.size(); i++){
                        Element attractionElem = attarctionElemList.get(i);
                        attractionList = new LinkedList<String>();
                        attractionList.add(attractionElem.getText());
                        attractionsList.add(attractionList);
                    }
                    hotelResBean.setAttractionsList(attractionsList);
                }
                
                List<Element> imgElemList = hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChild("ImageUrls", ns).getChildren("ImageUrl",ns);
                if(imgElemList!=null && !imgElemList.isEmpty()){
                    imgUrlsList = new LinkedList<List<String>>();
                    for(int i=0; i<imgElemList.size(); i++){
                        Element imgUrlElem = imgElemList.get(i);
                        imgUrlList = new LinkedList<String>();
                        imgUrlList.add(imgUrlElem.getText());
                        imgUrlsList.add(imgUrlList);
                    }
                    hotelResBean.setHotelChildImgList(imgUrlsList);
                }
                
                List<Element> hotelFacilitiesList = hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChild("HotelFacilities", ns).getChildren("HotelFacility",ns);
                if(hotelFacilitiesList!=null && !hotelFacilitiesList.isEmpty()){
                    // Hotel facilities, unlike attractions and images, go into a flat list of
                    // strings.
                    hotelFacilities = new ArrayList<String>();
                    for(int i=0; i<hotelFacilitiesList.size(); i++){
                        Element facilitiesElem = hotelFacilitiesList.get(i);
                        hotelFacilities.add(facilitiesElem.getText());
                    }
                    hotelResBean.setHotelFacilities(hotelFacilities);
                }
                
                Element roomFacilitiesElem = hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChild("RoomFacilities", ns);
                List<Element> roomFacilitiesElemList = null;
                // RoomFacilities is optional. When it is absent the room facility list is simply
                // not set, instead of failing the parse.
                if(roomFacilitiesElem!=null){
                    roomFacilitiesElemList = roomFacilitiesElem.getChildren("RoomFacility",ns);
                    if(roomFacilitiesElemList!=null && !roomFacilitiesElemList.isEmpty()){
                        roomFacilitiesList = new LinkedList<List<String>>();
                        for(int i=0; i<roomFacilitiesElemList.size(); i++){
                            Element facilitiesElem = roomFacilitiesElemList.get(i);
                            roomFacilityList = new LinkedList<String>();
                            roomFacilityList.add(facilitiesElem.getText());
                            roomFacilitiesList.add(roomFacilityList);
                        }
                        hotelResBean.setRoomFacilitiesList(roomFacilitiesList);
                    }
                }
                
                hotelResBean.setHotelWebsiteUrl(hotelDetailsRespDataList.get(0).getChild("HotelDetails", ns).getChildText("HotelWebsiteUrl", ns));
                
            } else {
                // Error branch. The message keeps only the text after the first colon, up to any
                // second colon. Without a colon the split throws, and the catch replaces the
                // message with the generic parsing error.
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            // The generic message overwrites any error message set above, while the error code and
            // the fields already filled are kept.
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the room availability response. It builds one HotelRoomCategoryBean per HotelRoom for
     * the Hotel and totals each RoomCombination's fares. It picks the cheapest combination as the
     * final selected room index, with its total as the combined and updated supplier price. The
     * list of all combinations and the fixed-format flag also go into the response bean.
     */
    public HotelRoomAvailResponseBean parseHotelRoomAvailResponse(String responseXML, HotelRoomAvailResponseBean responseBean) {
        String errorCode = "";
        String errorMsg = "";
        Hotel hotel = null;
        List<HotelRoomCategoryBean> hotelRoomCategoryList = null;
        HotelRoomCategoryBean hotelRoomCategoryBean = null;
        // Starts as an empty list so that setInclusion never receives null, even when the response
        // has no combinations.
        List<String> roomOptions = new ArrayList<String>();
        List<Map<String, String>>  dayRatesList = null;
        Map<String, String> dayRatesMap = null;
        String roomFare = null;
        String currencyCode = null;
        
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelRoomAvailRespDataList = subEle.getChildren("HotelRoomAvailabilityResponse",ns);
            // Keyed by each combination's total fare. A TreeMap keeps keys ascending, so its first
            // key is the cheapest total.
            Map<Double, String> roomCombPriceMap = new TreeMap<Double, String>();
            // Every combination string, in response order, including ones whose total equals an
            // earlier combination's.
            List<String> roomCombinationIndexList = new ArrayList<String>();
            
            if(hotelRoomAvailRespDataList == null || hotelRoomAvailRespDataList.isEmpty()){
                return responseBean;
            }
            
            errorCode = hotelRoomAvailRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelRoomAvailRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // The ResultIndex is read from the first response element, which is the value the
                // pricing and booking requests send back.
                responseBean.setHotelResultIndex(hotelRoomAvailRespDataList.get(0).getChildText("ResultIndex", ns));
                hotel = new Hotel();
                hotelRoomCategoryList = new ArrayList<HotelRoomCategoryBean>();
                for (int i=0; i<hotelRoomAvailRespDataList.size(); i++) {
                    Element hotelRoomAvailRespDataElem = hotelRoomAvailRespDataList.get(i);
                    // OptionsForBooking and HotelRooms must both exist in each response element.
                    // Otherwise the chained call throws, and the bean gets the generic parsing
                    // error.
                    List<Element> roomCombinationList = hotelRoomAvailRespDataElem.getChild("OptionsForBooking", ns).getChildren("RoomCombination", ns);
                    List<Element> hotelRoomsList = hotelRoomAvailRespDataElem.getChild("HotelRooms", ns).getChildren("HotelRoom", ns);
                    
                    // Outer loop over combinations and inner loop over all rooms. The fare total
                    // is computed per combination, while the room categories are built only on the
                    // first pass.
                    for(int combIdx=0; combIdx<roomCombinationList.size(); combIdx++){
                        double totalRoomFare = 0.0;
                        Element roomCombElem = roomCombinationList.get(combIdx);
                        StringBuilder roomIndexBuilder = new StringBuilder("");
                        List<Element> roomResultIdxList = roomCombElem.getChildren("RoomIndex", ns);
                        // Joins the combination's RoomIndex texts with commas and no trailing
                        // comma: indexes 0, 4 and 7 give "0,4,7", the form
                        // prepareHotelAvailAndPricingReq later splits.
                        if(roomResultIdxList!=null && !roomResultIdxList.isEmpty()){
                            for(int x=0; x<roomResultIdxList.size(); x++){
                                Element roomResultElem = roomResultIdxList.get(x);
                                if(x==(roomResultIdxList.size()-1)){
                                    roomIndexBuilder.append(roomResultElem.getText());
                                } else {
                                    roomIndexBuilder.append(roomResultElem.getText()+",");
                                }
                            }
                        }
                        String roomIndex = roomIndexBuilder.toString();
                        if(hotelRoomsList != null && !hotelRoomsList.isEmpty()){
                            for(int roomIdx=0; roomIdx<hotelRoomsList.size(); roomIdx++){
                                Element hotelRoomsElem = hotelRoomsList.get(roomIdx);
                                String avilRoomIdx = hotelRoomsElem.getChildText("RoomIndex", ns);
                                // A RoomRate with PrefPrice uses PrefPrice and PrefCurrency.
                                // Otherwise TotalFare and Currency are used. The chosen fare feeds
                                // both the combination total and the category's total.
                                if(hotelRoomsElem.getChild("RoomRate", ns).getAttribute("PrefPrice")!=null) {
                                    roomFare = hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("PrefPrice");
                                    currencyCode = hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("PrefCurrency");
                                } else {
                                    roomFare = hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("TotalFare");
                                    currencyCode = hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("Currency");
                                }
                                // match whole room indexes of the combination, not substrings
                                if(Arrays.asList(roomIndex.split(",")).contains(avilRoomIdx)) {
                                    // Fares are parsed only for rooms in the combination. Rooms 1
                                    // and 12 at 80.0 and 120.0 in combination "1,12" total 200.0,
                                    // while room 2's fare is not added.
                                    totalRoomFare += Double.parseDouble(roomFare);
                                }
                                // Categories are built only while handling the first combination,
                                // so each HotelRoom appears once in the list however many
                                // combinations reference it.
                                if(combIdx==0) {
                                    // A fresh options list is made per room, so the inclusion list
                                    // set on the response at the end is the one from the last room
                                    // of the first combination.
                                    roomOptions = new ArrayList<String>();
                                    hotelRoomCategoryBean = new HotelRoomCategoryBean();
                                    hotelRoomCategoryBean.setRoomIndex(hotelRoomsElem.getChildText("RoomIndex", ns));
                                    hotelRoomCategoryBean.setRoomType(hotelRoomsElem.getChildText("RoomTypeName", ns));
                                    hotelRoomCategoryBean.setRoomCode(hotelRoomsElem.getChildText("RoomTypeCode", ns));
                                    hotelRoomCategoryBean.setRateCode(hotelRoomsElem.getChildText("RatePlanCode", ns));
                                    // Inclusion is optional. Without it the room's option list
                                    // stays empty.
                                    if(hotelRoomsElem.getChildText("Inclusion", ns)!=null) {
                                        roomOptions.add(hotelRoomsElem.getChildText("Inclusion", ns));
                                    }
                                    hotelRoomCategoryBean.setRoomOptions(roomOptions);
                                    // The total is the preferred or plain fare chosen above, while
                                    // RoomFare and RoomTax below are always the plain attributes.
                                    hotelRoomCategoryBean.setTotal(roomFare);
                                    hotelRoomCategoryBean.setIsPackageRate(hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("IsPackageRate"));
                                    hotelRoomCategoryBean.setB2CRates(hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("B2CRates"));
                                    hotelRoomCategoryBean.setAgentMarkUp(hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("AgentMarkUp"));
                                    hotelRoomCategoryBean.setCurrencyCode(currencyCode);
                                    hotelRoomCategoryBean.setRoomFare(hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("RoomFare"));
                                    hotelRoomCategoryBean.setRoomTax(hotelRoomsElem.getChild("RoomRate", ns).getAttributeValue("RoomTax"));
                                    hotelRoomCategoryBean.setExtraGuestCharges(hotelRoomsElem.getChild("RoomRate", ns).getChildText("ExtraGuestCharges", ns));
                                    hotelRoomCategoryBean.setChildCharges(hotelRoomsElem.getChild("RoomRate", ns).getChildText("ChildCharges", ns));
                                    hotelRoomCategoryBean.setDiscount(hotelRoomsElem.getChild("RoomRate", ns).getChildText("Discount", ns));
                                    hotelRoomCategoryBean.setOtherCharges(hotelRoomsElem.getChild("RoomRate", ns).getChildText("OtherCharges", ns));
                                    hotelRoomCategoryBean.setServiceTax(hotelRoomsElem.getChild("RoomRate", ns).getChildText("ServiceTax", ns));
                                    if(hotelRoomsElem.getChild("RoomRate", ns)!= null){
                                        dayRatesList = new ArrayList<Map<String, String>>();
                                        // DayRates must be present inside RoomRate. Each DayRate
                                        // becomes a map holding only its Date and BaseFare
                                        // attributes, one map per day in response order.
                                        List<Element> dayRatesElemList = hotelRoomsElem.getChild("RoomRate", ns).getChild("DayRates", ns).getChildren("DayRate", ns);
                                        for(int j=0; j<dayRatesElemList.size(); j++){
                                            Element dayRatesElem = dayRatesElemList.get(j);
                                            dayRatesMap = new HashMap<String, String>();
                                            dayRatesMap.put("Date",dayRatesElem.getAttributeValue("Date"));
                                            dayRatesMap.put("BaseFare",dayRatesElem.getAttributeValue("BaseFare"));
                                            dayRatesList.add(dayRatesMap);
                                        }
                                        hotelRoomCategoryBean.setDayRatesList(dayRatesList);
                                    }
                                    // Supplements are optional. Only those with SuppChargeType
                                    // "AtProperty", ignoring case, are kept, which matches the
                                    // filter the book request applies when it sends them back.
                                    if(hotelRoomsElem.getChild("Supplements", ns)!=null){
                                        List<HotelSupplementsBean> hotelSuppBeanList = new ArrayList<HotelSupplementsBean>();
                                        HotelSupplementsBean hotelSupplement = null;
                                        List<Element> suppElemList = hotelRoomsElem.getChild("Supplements", ns).getChildren("Supplement", ns);
                                        if(suppElemList!=null && !suppElemList.isEmpty()){
                                            for(int x=0; x< suppElemList.size(); x++){
                                                Element suppElem = suppElemList.get(x);
                                                if("AtProperty".equalsIgnoreCase(suppElem.getAttributeValue("SuppChargeType"))){
                                                    hotelSupplement = new HotelSupplementsBean();
                                                    hotelSupplement.setSupplementType(suppElem.getAttributeValue("Type"));
                                                    hotelSupplement.setSupplementId(suppElem.getAttributeValue("SuppID"));
                                                    hotelSupplement.setSupplementName(suppElem.getAttributeValue("SuppName"));
                                                    // The mandatory flag is set only when the attribute
                                                    // exists, so the bean keeps its own default
                                                    // otherwise.
                                                    if(suppElem.getAttributeValue("SuppIsMandatory")!=null){
                                                        hotelSupplement.setSuppIsMandatory(suppElem.getAttributeValue("SuppIsMandatory"));
                                                    }
                                                    hotelSupplement.setSuppChargeType(suppElem.getAttributeValue("SuppChargeType"));
                                                    hotelSupplement.setSupplementPrice(suppElem.getAttributeValue("Price"));
                                                    hotelSupplement.setSuppCurrencyCode(suppElem.getAttributeValue("CurrencyCode"));
                                                    hotelSuppBeanList.add(hotelSupplement);
                                                }
                                            }
                                            // The supplement list is attached only when the
                                            // Supplements element has Supplement children. It may
                                            // be empty if none of them are AtProperty.
                                            hotelRoomCategoryBean.setHotelSuppBeanList(hotelSuppBeanList);
                                        }
                                    }
                                hotelRoomCategoryList.add(hotelRoomCategoryBean);
                                }
                            }
                            // The same category list is set on the Hotel again on each pass. It is
                            // one list shared across combinations and response elements.
                            hotel.setHotelRooms(hotelRoomCategoryList);
                        }
                        roomCombinationIndexList.add(roomIndex);
                        // putIfAbsent keeps the first combination for a given total. Two
                        // combinations both costing 300.0 leave the earlier one selected.
                        roomCombPriceMap.putIfAbsent(totalRoomFare, roomIndex);
                    }
                    
                    // The fixed-format flag is overwritten per response element, so the last
                    // element's value is the one the pricing and cancellation requests receive.
                    responseBean.setOptForBookingFixedFormat(hotelRoomAvailRespDataElem.getChild("OptionsForBooking", ns).getChildText("FixedFormat", ns));
                }
                if(roomCombPriceMap!=null && !roomCombPriceMap.isEmpty()){
                    // The first element of a TreeMap's key set is the smallest total, that is, the
                    // cheapest combination.
                    Double firstKey = (Double)roomCombPriceMap.keySet().toArray()[0]; 
                    String valueForFirstKey = roomCombPriceMap.get(firstKey);
                    // The pattern drops trailing zeros and keeps at most two decimals: 150.0
                    // becomes "150" and 123.456 becomes "123.46". The same text is stored as both
                    // the combined fare and the updated supplier price.
                    responseBean.setTboCombinedRoomFare(new DecimalFormat("##.##").format(firstKey)); 
                    responseBean.setUpdatedSuppPrice(new DecimalFormat("##.##").format(firstKey));
                    responseBean.setFinalSelectedRoomIndex(valueForFirstKey);
                }
                responseBean.setRoomCombinationIndexList(roomCombinationIndexList);
                responseBean.setInclusion(roomOptions);
                responseBean.setHotel(hotel);
            } else {
                responseBean.setErrorCode(errorCode);
                responseBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            // Any exception, including missing elements or unparsable fares, leaves the fields
            // already set and marks the bean with the generic parsing error.
            CallLog.printStackTrace(17, e);
            responseBean.setErrorMsg("Error in reponse parsing.");
        }
        return responseBean;
    }
    
    /**
     * Parses the HotelCancellationPolicy response into per-room policy beans for the room indexes
     * selected in the request. A policy with a RoomIndex goes only to the matching room. A policy
     * without one is copied to every selected room. Hotel norms, policy format, deadline and
     * default policy are also stored on the response bean.
     */
    public HotelCancellationDetailsResponsetBean parseHotelCancellationDetailsResp(String responseXML, HotelCancellationDetailsResponsetBean hotelResBean, HotelCancellationDetailsRequestBean requestBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        // The selected indexes come as one comma-separated string. It is split only when the
        // response holds CancelPolicy elements, so a null value fails only in that case.
        String selectedRoomIdx = requestBean.getSelectedRoomIndex();
        List<CancellationChargesDetailsBean> cnclChargesDetailsList = null;
        CancellationChargesDetailsBean cnclChargesDetails = null;
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelCnclPolicyRespDataList = subEle.getChildren("HotelCancellationPolicyResponse",ns);
            
            if(hotelCnclPolicyRespDataList == null || hotelCnclPolicyRespDataList.isEmpty()){
                return hotelResBean;
            }
            
            errorCode = hotelCnclPolicyRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelCnclPolicyRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // Only the first string child of HotelNorms is kept, after
                // HotelUtil.replaceSpclChars.
                hotelResBean.setHotelNorms(HotelUtil.replaceSpclChars(hotelCnclPolicyRespDataList.get(0).getChild("HotelNorms", ns).getChildText("string", ns)));
                hotelResBean.setPolicyFormat(HotelUtil.replaceSpclChars(hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns).getAttributeValue("PolicyFormat")));
                // The deadline is stored as received here, while each per-room policy below gets
                // the same value converted with getGmtDate.
                hotelResBean.setLastCancelDeadline(hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns).getChildText("LastCancellationDeadline", ns));
                List<Element> hotelCnclPoliciesList = hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns).getChildren("CancelPolicy", ns);
                if(hotelCnclPoliciesList!=null && !hotelCnclPoliciesList.isEmpty()) {
                    String[] roomIndexArr = selectedRoomIdx.split(",");
                    List<HotelCancelPolicyBean> cancelPolicyList = new ArrayList<HotelCancelPolicyBean>();
                    HotelCancelPolicyBean cancelPolicyBean = null;
                    // One HotelCancelPolicyBean per selected room index, in selection order, each
                    // with its own charges list.
                    for(int x=0; x<roomIndexArr.length; x++){
                        cnclChargesDetailsList = new ArrayList<CancellationChargesDetailsBean>();
                        cancelPolicyBean = new HotelCancelPolicyBean();                        
                        for(int i=0; i<hotelCnclPoliciesList.size(); i++){
                            Element hotelCnclPoliciesElem = hotelCnclPoliciesList.get(i);
                            if(hotelCnclPoliciesElem.getAttributeValue("RoomIndex")!=null) {
                                // Indexes are compared as integers, so "01" matches "1". A
                                // non-numeric index throws NumberFormatException, and the catch
                                // sets the generic parsing error.
                                if(Integer.parseInt(roomIndexArr[x]) == Integer.parseInt(hotelCnclPoliciesElem.getAttributeValue("RoomIndex"))) {
                                    // The readable policy text is built only from attributes that
                                    // are present. Dates pass through formattedDate, and the
                                    // preferred-currency values are stored but left out of the
                                    // text.
                                    StringBuilder cancelPolicyStr = new StringBuilder();
                                    cnclChargesDetails = new CancellationChargesDetailsBean();
                                    cnclChargesDetails.setRoomTypeName(hotelCnclPoliciesElem.getAttributeValue("RoomTypeName"));
                                    cnclChargesDetails.setRoomIndex(hotelCnclPoliciesElem.getAttributeValue("RoomIndex"));
                                    if(hotelCnclPoliciesElem.getAttribute("FromDate")!=null){
                                        cnclChargesDetails.setFromDate(hotelCnclPoliciesElem.getAttributeValue("FromDate"));
                                        cancelPolicyStr.append(" From Date = " + formattedDate(hotelCnclPoliciesElem.getAttributeValue("FromDate")));
                                    }
                                    if(hotelCnclPoliciesElem.getAttribute("ToDate")!=null){
                                        cnclChargesDetails.setToDate(hotelCnclPoliciesElem.getAttributeValue("ToDate"));
                                        cancelPolicyStr.append(" To Date = " + formattedDate(hotelCnclPoliciesElem.getAttributeValue("ToDate")));
                                    }
                                    if(hotelCnclPoliciesElem.getAttribute("ChargeType")!=null){
                                        cnclChargesDetails.setChargeType(hotelCnclPoliciesElem.getAttributeValue("ChargeType"));
                                        cancelPolicyStr.append(" Charge Type = " + hotelCnclPoliciesElem.getAttributeValue("ChargeType"));
                                    }
                                    if(hotelCnclPoliciesElem.getAttribute("CancellationCharge")!=null){
                                        cnclChargesDetails.setCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("CancellationCharge"));
                                        cancelPolicyStr.append(" Cancellation Charges = " + hotelCnclPoliciesElem.getAttributeValue("CancellationCharge"));
                                    }
                                    if(hotelCnclPoliciesElem.getAttribute("Currency")!=null){
                                        cnclChargesDetails.setCurrency(hotelCnclPoliciesElem.getAttributeValue("Currency"));
                                        cancelPolicyStr.append(" Currency = " + hotelCnclPoliciesElem.getAttributeValue("Currency"));
                                    }
                                    if(hotelCnclPoliciesElem.getAttribute("PrefCurrency")!=null){
                                        cnclChargesDetails.setPrefCurrency(hotelCnclPoliciesElem.getAttributeValue("PrefCurrency"));
                                    }
                                    if(hotelCnclPoliciesElem.getAttribute("PrefCancellationCharge")!=null){
                                        cnclChargesDetails.setPrefCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("PrefCancellationCharge"));
                                    }
                                    cnclChargesDetails.setCancellationPolicy(HotelUtil.replaceSpclChars(cancelPolicyStr.toString()));
                                    cnclChargesDetailsList.add(cnclChargesDetails);
                                }
                            } else {
                                // A policy without RoomIndex applies to every selected room. With
                                // selection "1,3" and policies for room 1, room 2 and one without
                                // an index, room 1 gets two entries and room 3 gets one.
                                StringBuilder sameCancelPolicyStr = new StringBuilder();
                                cnclChargesDetails = new CancellationChargesDetailsBean();
                                // The generic entry is tagged with the selected room's index, and
                                // it gets no room type name because the element names no room.
                                cnclChargesDetails.setRoomIndex(roomIndexArr[x]);
                                if(hotelCnclPoliciesElem.getAttribute("FromDate")!=null){
                                    cnclChargesDetails.setFromDate(hotelCnclPoliciesElem.getAttributeValue("FromDate"));
                                    sameCancelPolicyStr.append(" From Date = " + formattedDate(hotelCnclPoliciesElem.getAttributeValue("FromDate")));
                                }
                                if(hotelCnclPoliciesElem.getAttribute("ToDate")!=null){
                                    cnclChargesDetails.setToDate(hotelCnclPoliciesElem.getAttributeValue("ToDate"));
                                    sameCancelPolicyStr.append(" To Date = " + formattedDate(hotelCnclPoliciesElem.getAttributeValue("ToDate")));
                                }
                                if(hotelCnclPoliciesElem.getAttribute("ChargeType")!=null){
                                    cnclChargesDetails.setChargeType(hotelCnclPoliciesElem.getAttributeValue("ChargeType"));
                                    sameCancelPolicyStr.append(" Charge Type = " + hotelCnclPoliciesElem.getAttributeValue("ChargeType"));
                                }
                                if(hotelCnclPoliciesElem.getAttribute("CancellationCharge")!=null){
                                    cnclChargesDetails.setCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("CancellationCharge"));
                                    sameCancelPolicyStr.append(" Cancellation Charges = " + hotelCnclPoliciesElem.getAttributeValue("CancellationCharge"));
                                }
                                if(hotelCnclPoliciesElem.getAttribute("Currency")!=null){
                                    cnclChargesDetails.setCurrency(hotelCnclPoliciesElem.getAttributeValue("Currency"));
                                    sameCancelPolicyStr.append(" Currency = " + hotelCnclPoliciesElem.getAttributeValue("Currency"));
                                }
                                if(hotelCnclPoliciesElem.getAttribute("PrefCurrency")!=null){
                                    cnclChargesDetails.setPrefCurrency(hotelCnclPoliciesElem.getAttributeValue("PrefCurrency"));
                                }
                                if(hotelCnclPoliciesElem.getAttribute("PrefCancellationCharge")!=null){
                                    cnclChargesDetails.setPrefCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("PrefCancellationCharge"));
                                }
                                cnclChargesDetails.setCancellationPolicy(HotelUtil.replaceSpclChars(sameCancelPolicyStr.toString()));
                                cnclChargesDetailsList.add(cnclChargesDetails);
                            }
                        }
                        cancelPolicyBean.setRoomIndex(roomIndexArr[x]);
                        // Every room gets the same GMT-formatted deadline and the same default
                        // policy, prefixed with "Cancellation Instruction : ".
                        cancelPolicyBean.setLastCancellationDate(getGmtDate(hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns).getChildText("LastCancellationDeadline", ns)));
                        cancelPolicyBean.setDefaultPolicy("Cancellation Instruction : "+HotelUtil.replaceSpclChars(hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns).getChildText("DefaultPolicy", ns)));
                        cancelPolicyBean.setCancellationChargesDetailsList(cnclChargesDetailsList);
                        cancelPolicyList.add(cancelPolicyBean);
                    }
                    hotelResBean.setCancelPolicyList(cancelPolicyList);
                }
                // The top-level default policy is set whenever the status is "01", even when no
                // CancelPolicy elements were returned.
                hotelResBean.setDefaultPolicy(HotelUtil.replaceSpclChars(hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns).getChildText("DefaultPolicy", ns)));
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the AvailabilityAndPricing response. It reads the availability flags, cancellation
     * policies, hotel norms, price verification with any repriced rooms and their gross totals,
     * the account info and the optional hotel details verification. Several of these elements are
     * required, and a missing one ends in the generic parsing error.
     */
    public HotelAvailAndPricingRespBean parseHotelAvailAndPricingResp(String responseXML, HotelAvailAndPricingRespBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<CancellationChargesDetailsBean> cnclChargesDetailsList = null;
        CancellationChargesDetailsBean cnclChargesDetails = null;
        String priceVefiStatus;
        String isPriceChanged;
        String avilOnNewPrice;
        
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelCnclPolicyRespDataList = subEle.getChildren("AvailabilityAndPricingResponse",ns);
            
            if(hotelCnclPolicyRespDataList == null || hotelCnclPolicyRespDataList.isEmpty()){
                return hotelResBean;
            }
            
            errorCode = hotelCnclPolicyRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelCnclPolicyRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // One charges list collects both regular and no-show policies, in that order.
                cnclChargesDetailsList = new ArrayList<CancellationChargesDetailsBean>();
                
                // The three availability flags are stored as the raw text of their elements, or
                // null when an element is absent.
                hotelResBean.setAvailableForBook(hotelCnclPolicyRespDataList.get(0).getChildText("AvailableForBook", ns));
                hotelResBean.setAvailableForConfirmBook(hotelCnclPolicyRespDataList.get(0).getChildText("AvailableForConfirmBook", ns));
                hotelResBean.setCancellationPoliciesAvailable(hotelCnclPolicyRespDataList.get(0).getChildText("CancellationPoliciesAvailable", ns));
                
                // A top-level CancelPolicies element is optional. When present, its policies are
                // flattened into a readable summary string.
                if(hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns) != null) {
                 Element cancelPolicies = hotelCnclPolicyRespDataList.get(0).getChild("CancelPolicies", ns);
                 cancelPolicies.getAttributeValue("PolicyFormat");
                 cancelPolicies.getAttributeValue("LastCancellationDeadline");
                 List<Element> cancelPolicyList = cancelPolicies.getChildren("CancelPolicy", ns);
                 StringBuilder cancelPolicyStr = new StringBuilder();

                    // Each present attribute adds a labelled phrase. The DefaultPolicy text is
                    // appended once per CancelPolicy, so two policies repeat it twice.
                    for(int a=0; a<cancelPolicyList.size(); a++) {
                      Element cancelPolicy = cancelPolicyList.get(a);
                      if(cancelPolicy.getAttribute("RoomTypeName")!=null){
                        cancelPolicyStr.append(" Room Type = " + cancelPolicy.getAttributeValue("RoomTypeName"));
                      }
                      if(cancelPolicy.getAttribute("RoomIndex")!=null){
                        cancelPolicy.getAttributeValue("RoomIndex");
                      }
                      if(cancelPolicy.getAttribute("FromDate")!=null){
                        cancelPolicyStr.append(" From Date = " + cancelPolicy.getAttributeValue("FromDate"));
                      }
                      if(cancelPolicy.getAttribute("ToDate")!=null){
                        cancelPolicyStr.append(" To Date = " + cancelPolicy.getAttributeValue("ToDate"));
                      }
                      if(cancelPolicy.getAttribute("ChargeType")!=null){
                        cancelPolicyStr.append(" Charge Type = " + cancelPolicy.getAttributeValue("ChargeType"));
                      }
                      if(cancelPolicy.getAttribute("CancellationCharge")!=null){
                        cancelPolicyStr.append(" Cancellation Charge = " + cancelPolicy.getAttributeValue("CancellationCharge"));
                      }
                      if(cancelPolicy.getAttribute("Currency")!=null){
                        cancelPolicyStr.append(" Currency = " + cancelPolicy.getAttributeValue("Currency"));
                      }
                      if(cancelPolicy.getAttribute("PrefCurrency")!=null){
                        cancelPolicy.getAttributeValue("PrefCurrency");
                      }
                      if(cancelPolicy.getAttribute("PrefCancellationCharge")!=null){
                        cancelPolicy.getAttributeValue("PrefCancellationCharge");
                      }
                      if(cancelPolicies.getChild("DefaultPolicy", ns)!=null){
                        cancelPolicyStr.append(" Default Policy = " + cancelPolicies.getChildText("DefaultPolicy", ns));
                      }
                  }
                 // If the later block under HotelCancellationPolicies runs, it replaces this
                 // summary with its own string.
                 hotelResBean.setAllCancellationPolicy(HotelUtil.replaceSpclChars(cancelPolicyStr.toString()));
                }
                // A HashSet drops duplicate norm texts after character replacement, and its
                // iteration order is not the response order.
                Set<String> hotelNormsSet = new HashSet<String>();
                // HotelCancellationPolicies and its HotelNorms must both exist. Only their string
                // children are read.
                if(hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("HotelNorms", ns).getChild("string", ns)!=null){
                    List<Element> hotelNorms = hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("HotelNorms", ns).getChildren("string", ns);
                    for(int a=0; a<hotelNorms.size(); a++){
                        hotelNormsSet.add(HotelUtil.replaceSpclChars(hotelNorms.get(a).getText()));
                    }           
                }      
                hotelResBean.setHotelNormsSet(hotelNormsSet);     
                // The policy format, the GMT-converted deadline and the default policy all come
                // from CancelPolicies under HotelCancellationPolicies, which must exist.
                hotelResBean.setPolicyFormat(hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("CancelPolicies", ns).getAttributeValue("PolicyFormat"));
                hotelResBean.setLastCancelDeadline(getGmtDate(hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("CancelPolicies", ns).getChildText("LastCancellationDeadline", ns)));
                hotelResBean.setDefaultPolicy(HotelUtil.replaceSpclChars(hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("CancelPolicies", ns).getChildText("DefaultPolicy", ns)));
                hotelResBean.setResultIndex(hotelCnclPolicyRespDataList.get(0).getChildText("ResultIndex", ns));
                // Collects a small XML-style summary of every CancelPolicy and NoShowPolicy with
                // raw attribute values. The charges beans get formattedDate dates instead.
                StringBuilder cancelPolicyXml = new StringBuilder();
                
                if(hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("CancelPolicies", ns)!=null){
                    cancelPolicyXml.append("<HotelCancelPolicies>");
                    Element CancellationPoliciesList = hotelCnclPolicyRespDataList.get(0).getChild("HotelCancellationPolicies", ns).getChild("CancelPolicies", ns);
                    List<Element> hotelCnclPoliciesList = CancellationPoliciesList.getChildren("CancelPolicy", ns);
                    if(hotelCnclPoliciesList!=null && !hotelCnclPoliciesList.isEmpty()){
                        for(int i=0; i<hotelCnclPoliciesList.size(); i++){
                            cancelPolicyXml.append("<CancelPolicy>");
                            Element hotelCnclPoliciesElem = hotelCnclPoliciesList.get(i);
                            
                            cnclChargesDetails = new CancellationChargesDetailsBean();
                            cnclChargesDetails.setRoomTypeName(hotelCnclPoliciesElem.getAttributeValue("RoomTypeName")); 
                            // Values are inserted without escaping, and a missing attribute
                            // appears as the text "null" inside its element.
                            cancelPolicyXml.append("<RoomTypeName>"+hotelCnclPoliciesElem.getAttributeValue("RoomTypeName")+"</RoomTypeName>");
                            
                            cnclChargesDetails.setRoomIndex(hotelCnclPoliciesElem.getAttributeValue("RoomIndex")); 
                            cancelPolicyXml.append("<RoomIndex>"+hotelCnclPoliciesElem.getAttributeValue("RoomIndex")+"</RoomIndex>");
                    
                            // formattedDate changes the date from yyyy-MM-dd to "dd MMM, yyyy" for
                            // the bean, while the summary string keeps the value as received.
                            cnclChargesDetails.setFromDate(formattedDate(hotelCnclPoliciesElem.getAttributeValue("FromDate"))); 
                            cancelPolicyXml.append("<FromDate>"+hotelCnclPoliciesElem.getAttributeValue("FromDate")+"</FromDate>");
                            
                            cnclChargesDetails.setToDate(formattedDate(hotelCnclPoliciesElem.getAttributeValue("ToDate"))); 
                            cancelPolicyXml.append("<ToDate>"+hotelCnclPoliciesElem.getAttributeValue("ToDate")+"</ToDate>");
                            cnclChargesDetails.setChargeType(hotelCnclPoliciesElem.getAttributeValue("ChargeType")); 
                            cancelPolicyXml.append("<ChargeType>"+hotelCnclPoliciesElem.getAttributeValue("ChargeType")+"</ChargeType>");
                            cnclChargesDetails.setCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("CancellationCharge")); 
                            cancelPolicyXml.append("<CancellationCharge>"+hotelCnclPoliciesElem.getAttributeValue("CancellationCharge")+"</CancellationCharge>");
                            cnclChargesDetails.setCurrency(hotelCnclPoliciesElem.getAttributeValue("Currency"));
                            cnclChargesDetails.setPrefCurrency(hotelCnclPoliciesElem.getAttributeValue("PrefCurrency"));
                            cnclChargesDetails.setPrefCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("PrefCancellationCharge"));
                            cnclChargesDetailsList.add(cnclChargesDetails);
                            cancelPolicyXml.append("</CancelPolicy>");
                            
                        }
                    }
                    // No-show policies use the same fields and the same summary layout, appended
                    // after all regular policies in one list.
                    if(CancellationPoliciesList.getChildren("NoShowPolicy", ns)!=null) {
                      List<Element> noShowCnclPoliciesList = CancellationPoliciesList.getChildren("NoShowPolicy", ns); 
                       if(noShowCnclPoliciesList!=null && !noShowCnclPoliciesList.isEmpty()){
                           for(int i=0; i<noShowCnclPoliciesList.size(); i++){
                                cancelPolicyXml.append("<NoShowPolicy>");
                                Element hotelCnclPoliciesElem = noShowCnclPoliciesList.get(i);

                                cnclChargesDetails = new CancellationChargesDetailsBean();
                                cnclChargesDetails.setRoomTypeName(hotelCnclPoliciesElem.getAttributeValue("RoomTypeName")); 
                                cancelPolicyXml.append("<RoomTypeName>"+hotelCnclPoliciesElem.getAttributeValue("RoomTypeName")+"</RoomTypeName>");

                                cnclChargesDetails.setRoomIndex(hotelCnclPoliciesElem.getAttributeValue("RoomIndex")); 
                                cancelPolicyXml.append("<RoomIndex>"+hotelCnclPoliciesElem.getAttributeValue("RoomIndex")+"</RoomIndex>");

                                cnclChargesDetails.setFromDate(formattedDate(hotelCnclPoliciesElem.getAttributeValue("FromDate"))); 
                                cancelPolicyXml.append("<FromDate>"+hotelCnclPoliciesElem.getAttributeValue("FromDate")+"</FromDate>");

                                cnclChargesDetails.setToDate(formattedDate(hotelCnclPoliciesElem.getAttributeValue("ToDate"))); 
                                cancelPolicyXml.append("<ToDate>"+hotelCnclPoliciesElem.getAttributeValue("ToDate")+"</ToDate>");
                                cnclChargesDetails.setChargeType(hotelCnclPoliciesElem.getAttributeValue("ChargeType")); 
                                cancelPolicyXml.append("<ChargeType>"+hotelCnclPoliciesElem.getAttributeValue("ChargeType")+"</ChargeType>");
                                cnclChargesDetails.setCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("CancellationCharge")); 
                                cancelPolicyXml.append("<CancellationCharge>"+hotelCnclPoliciesElem.getAttributeValue("CancellationCharge")+"</CancellationCharge>");
                                cnclChargesDetails.setCurrency(hotelCnclPoliciesElem.getAttributeValue("Currency"));
                                cnclChargesDetails.setPrefCurrency(hotelCnclPoliciesElem.getAttributeValue("PrefCurrency"));
                                cnclChargesDetails.setPrefCancellationCharge(hotelCnclPoliciesElem.getAttributeValue("PrefCancellationCharge"));
                                cnclChargesDetailsList.add(cnclChargesDetails);
                                cancelPolicyXml.append("</NoShowPolicy>");
                            }  
                            hotelResBean.setCancellationChargesDetailsList(cnclChargesDetailsList);
                       }
                    }
                // Closes the summary. It is stored through HotelUtil.replaceSpclChars as the final
                // AllCancellationPolicy value, replacing the earlier text summary.
                cancelPolicyXml.append("</HotelCancelPolicies>");
                hotelResBean.setCancellationChargesDetailsList(cnclChargesDetailsList);
                hotelResBean.setAllCancellationPolicy(HotelUtil.replaceSpclChars(cancelPolicyXml.toString()));
                }
              
               // PriceVerification must be present. Its three attributes are stored as received
               // before the room check below.
               Element priceVefificationElem = hotelCnclPolicyRespDataList.get(0).getChild("PriceVerification", ns);
               priceVefiStatus = priceVefificationElem.getAttributeValue("Status");
               isPriceChanged = priceVefificationElem.getAttributeValue("PriceChanged");
               avilOnNewPrice = priceVefificationElem.getAttributeValue("AvailbaleOnNewPrice");
               
               hotelResBean.setPriceVerificationStatus(priceVefiStatus);
               hotelResBean.setPriceVerificationPriceChanged(isPriceChanged);
               hotelResBean.setPriceVerificationAvailableOnNewPrice(avilOnNewPrice);
               // Boolean.parseBoolean is true only for "true" in any case. A null or other value
               // skips the repriced room list and leaves the gross totals unset.
               if(Boolean.parseBoolean(avilOnNewPrice)){
                   List<Element> priceVeriElemList = hotelCnclPolicyRespDataList.get(0).getChild("PriceVerification", ns).getChild("HotelRooms", ns).getChildren("HotelRoom", ns);
                   if(priceVeriElemList != null && !priceVeriElemList.isEmpty()){
                         // Totals over all repriced rooms: TotalFare 120.5 and 79.5 with RoomTax
                         // 10 and 5 give a gross price of 200.0 and a gross tax of 15.0.
                         Double hotelGrossPrice = 0.0;
                         Double hotelGrossTax = 0.0;
                         List<HotelRoomCategoryBean> roomsList = new ArrayList<HotelRoomCategoryBean>();
                         HotelRoomCategoryBean roomsBean = null;
                         for(int roomsCount=0; roomsCount<priceVeriElemList.size(); roomsCount++){
                            Element roomsElem = priceVeriElemList.get(roomsCount);
                            roomsBean = new HotelRoomCategoryBean();
                            // Defaults stand in for missing attributes, so a room without
                            // TotalFare or RoomTax adds 0.0 to the sums instead of failing the
                            // parse.
                            String roomFare = "0.0";
                            String currencyCode = "";
                            String agentMarkup = "0.0";
                            String roomTax = "0.0";
                            String totalFare = "0.0";
                            String b2cRates = "";
                            String ratePlanCode = "";
                            String roomCode = "";
                            List roomInclusions = new ArrayList();
                            
                            if(roomsElem.getChild("RoomRate", ns).getAttributeValue("RoomFare")!=null) {
                                roomFare = roomsElem.getChild("RoomRate", ns).getAttributeValue("RoomFare");
                            }
                            if(roomsElem.getChild("RoomRate", ns).getAttributeValue("Currency")!=null) {
                                currencyCode = roomsElem.getChild("RoomRate", ns).getAttributeValue("Currency");
                            }
                            if(roomsElem.getChild("RoomRate", ns).getAttributeValue("AgentMarkUp")!=null) {
                                agentMarkup = roomsElem.getChild("RoomRate", ns).getAttributeValue("AgentMarkUp");
                            }
                            if(roomsElem.getChild("RoomRate", ns).getAttributeValue("RoomTax")!=null) {
                                roomTax = roomsElem.getChild("RoomRate", ns).getAttributeValue("RoomTax");
                            }
                            if(roomsElem.getChild("RoomRate", ns).getAttributeValue("TotalFare")!=null) {
                                totalFare = roomsElem.getChild("RoomRate", ns).getAttributeValue("TotalFare");
                            }
                            if(roomsElem.getChild("RoomRate", ns).getAttributeValue("B2CRates")!=null) {
                                b2cRates = roomsElem.getChild("RoomRate", ns).getAttributeValue("B2CRates");
                            }
                            
                            String roomIndex = roomsElem.getChildText("RoomIndex", ns);
                            String roomName = roomsElem.getChildText("RoomTypeName", ns);
                            
                            if(roomsElem.getChildText("RatePlanCode", ns)!=null){
                                ratePlanCode = roomsElem.getChildText("RatePlanCode", ns); 
                            }
                            if(roomsElem.getChildText("RoomTypeCode", ns)!=null) {
                                roomCode = roomsElem.getChildText("RoomTypeCode", ns);
                            }
                            // Inclusion is optional. The list holds at most one entry per room.
                            if(roomsElem.getChildText("Inclusion", ns)!=null){
                              roomInclusions.add(roomsElem.getChildText("Inclusion", ns));
                            } 
                            hotelGrossPrice = hotelGrossPrice + Double.parseDouble(totalFare);
                            hotelGrossTax = hotelGrossTax + Double.parseDouble(roomTax);
                            
                            roomsBean.setRoomIndex(roomIndex);
                            roomsBean.setRoomName(roomName);
                            roomsBean.setRatePlanCode(ratePlanCode);
                            roomsBean.setRoomCode(roomCode);
                            roomsBean.setInclusions(roomInclusions);
                            roomsBean.setTotal(totalFare);
                            roomsBean.setRoomFare(roomFare);
                            roomsBean.setCurrency(currencyCode);
                            roomsBean.setAgentMarkUp(agentMarkup);
                            roomsBean.setRoomTax(roomTax);
                            roomsBean.setB2CRates(b2cRates);     
                            roomsList.add(roomsBean);
                            
                         }
                         hotelResBean.setHotelGrossPrice(hotelGrossPrice);
                         hotelResBean.setHotelGrossTax(hotelGrossTax);
                         hotelResBean.setHotelRoomsList(roomsList);
                   }
               }
               // AccountInfo must be present. The balance and blocked flag are stored as text.
               hotelResBean.setAgencyBalance(hotelCnclPolicyRespDataList.get(0).getChild("AccountInfo", ns).getAttributeValue("AgencyBalance"));
               hotelResBean.setAgencyBlocked(hotelCnclPolicyRespDataList.get(0).getChild("AccountInfo", ns).getAttributeValue("AgencyBlocked"));
               
               // Hotel details verification is optional and is read only when present.
               if(hotelCnclPolicyRespDataList.get(0).getChild("HotelDetailsVerification", ns)!=null){
                  hotelResBean.setHotelDetailsVerificationStatus(hotelCnclPolicyRespDataList.get(0).getChild("HotelDetailsVerification", ns).getAttributeValue("Status"));
                  hotelResBean.setHotelDetailsVerificationRemarks(hotelCnclPolicyRespDataList.get(0).getChild("HotelDetailsVerification", ns).getAttributeValue("Remarks"));
               }
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the HotelBook response into status, booking id, confirmation number, trip id and
     * supplier reference. Unlike most parsers it does not check for a missing response element, so
     * an empty result list throws on get(0) and the bean gets the generic parsing error.
     */
    public HotelBookResponseBean parseHotelBookResponse(String responseXML, HotelBookResponseBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelBookingRespDataList = subEle.getChildren("HotelBookResponse",ns);
            
            errorCode = hotelBookingRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelBookingRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            
            // On success only the booking identifiers are filled. On failure the code and the
            // trimmed message are set instead.
            if(errorCode!=null && !errorCode.isEmpty() && "01".equalsIgnoreCase(errorCode)){
                hotelResBean.setBookingStatus(hotelBookingRespDataList.get(0).getChildText("BookingStatus", ns));
                hotelResBean.setBookingId(hotelBookingRespDataList.get(0).getChildText("BookingId", ns));
                hotelResBean.setConfirmationNo(hotelBookingRespDataList.get(0).getChildText("ConfirmationNo", ns));
                hotelResBean.setTripId(hotelBookingRespDataList.get(0).getChildText("TripId", ns));
                hotelResBean.setSuppierRefNo(hotelBookingRespDataList.get(0).getChildText("SupplierReferenceNo", ns));
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the HotelCancel response. The code and message are always copied, whatever the
     * status. The booking id, charges, refund amount and request status are then read from the
     * same element.
     */
    public HotelCancelConfirmResponseBean parseHotelCancelConfirmResponse(String responseXML, HotelCancelConfirmResponseBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelBookingRespDataList = subEle.getChildren("HotelCancelResponse",ns);
            
            errorCode = hotelBookingRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelBookingRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            hotelResBean.setErrorCode(errorCode);
            // The message is set before the other fields. A description without a colon throws
            // here, so the booking id, charges, refund and status stay unset, and the message
            // becomes the generic parsing error.
            hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            hotelResBean.setBookingId(hotelBookingRespDataList.get(0).getChildText("BookingId", ns));
            hotelResBean.setCancellationCharges(hotelBookingRespDataList.get(0).getChildText("CancellationCharge", ns));
            hotelResBean.setRefundAmount(hotelBookingRespDataList.get(0).getChildText("RefundAmount", ns));
            hotelResBean.setCancelReqStatus(hotelBookingRespDataList.get(0).getChildText("RequestStatus", ns));
            
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the GenerateInvoice response. On status "01" only the invoice number is read.
     * Otherwise the code and the trimmed message are stored.
     */
    public HotelGenerateInvoiceRespBean parseHotelGenerateInvcResponse(String responseXML, HotelGenerateInvoiceRespBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelGenerateInvcRespDataList = subEle.getChildren("GenerateInvoiceResponse",ns);
            
            errorCode = hotelGenerateInvcRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelGenerateInvcRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                hotelResBean.setInvoiceNo(hotelGenerateInvcRespDataList.get(0).getChildText("InvoiceNo", ns));
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the HotelBookingDetail response. It reads the booking header attributes, hotel and
     * stay fields, cancellation text policies, per-room details with rates and guests, the
     * currency, the room count and the agency details. BookingDetail, HotelCancelPolicies,
     * Roomtype and AgencyDetails must all exist.
     */
    public HotelBookingDetailsRespBean parseHotelBookingDetailsResponse(String responseXML, HotelBookingDetailsRespBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<RoomDetails> roomDetailsList = null;
        RoomDetails roomDetails = null;
        List<GuestDetails> guestDetailsList = null;
        GuestDetails guestDetails = null;
        
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelBookingDetailRespDataList = subEle.getChildren("HotelBookingDetailResponse",ns);
            
            if(hotelBookingDetailRespDataList == null || hotelBookingDetailRespDataList.isEmpty()){
                return hotelResBean;
            }
            
            errorCode = hotelBookingDetailRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelBookingDetailRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // BookingId, VoucherStatus, BookingStatus, BookingRefNo and ConfirmationNo are
                // attributes of BookingDetail. The remaining header fields are child texts.
                hotelResBean.setBookingId(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getAttributeValue("BookingId"));
                hotelResBean.setVoucherStatus(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getAttributeValue("VoucherStatus"));
                hotelResBean.setBookingStatus(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getAttributeValue("BookingStatus"));
                hotelResBean.setBookingRefNo(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getAttributeValue("BookingRefNo"));
                hotelResBean.setConfirmationNo(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getAttributeValue("ConfirmationNo"));
                hotelResBean.setHotelName(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("HotelName", ns));
                hotelResBean.setRating(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("Rating", ns));
                hotelResBean.setAddressLine1(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("AddressLine1", ns));
                hotelResBean.setAddressLine2(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("AddressLine2", ns));
                hotelResBean.setCity(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("City", ns));
                hotelResBean.setCheckInDate(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText(checkInDate, ns));
                hotelResBean.setCheckOutDate(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText(checkOutDate, ns));
                hotelResBean.setBookingDate(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("BookingDate", ns));
                hotelResBean.setHotelCancelPolicyFormat(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("HotelCancelPolicies", ns).getAttributeValue("PolicyFormat"));
                hotelResBean.setLastCancelDeadline(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("HotelCancelPolicies", ns).getChildText("LastCancellationDeadline", ns));
                
                // Each TextPolicy becomes a one-entry map under the key "TextPolicy", kept in
                // response order.
                List<Element> cancelPolicyList = hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("HotelCancelPolicies", ns).getChildren("TextPolicy", ns);
                if(cancelPolicyList!=null && !cancelPolicyList.isEmpty()){
                    List<Map<String, String>> policyList = new ArrayList<Map<String, String>>();
                    for(int i=0; i < cancelPolicyList.size(); i++) {
                        Element cancelPolicyElem = cancelPolicyList.get(i);
                        Map<String, String> textPolicyMap = new HashMap<String, String>();
                        textPolicyMap.put("TextPolicy", cancelPolicyElem.getText());
                        policyList.add(textPolicyMap);
                    }
                    hotelResBean.setTextPolicyList(policyList);
                }
                 
                // Each RoomDetails entry must contain RoomRate and GuestInfo. A missing one makes
                // the chained call throw, and the bean gets the generic parsing error.
                List<Element> roomDetailsElemList = hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("Roomtype", ns).getChildren("RoomDetails", ns);
                if(roomDetailsElemList!=null && !roomDetailsElemList.isEmpty()){
                    roomDetailsList = new ArrayList<RoomDetails>();
                    for(int j=0; j<roomDetailsElemList.size();j++) {
                        roomDetails = new RoomDetails();
                        Element roomDetailsElem = roomDetailsElemList.get(j);
                        roomDetails.setAdultCount(roomDetailsElem.getChildText("AdultCount", ns));
                        roomDetails.setChildCount(roomDetailsElem.getChildText("ChildCount", ns));
                        roomDetails.setRoomName(roomDetailsElem.getChildText("RoomName", ns));
                        roomDetails.setAmeneties(roomDetailsElem.getChildText("Ameneties", ns));                    
                        // The rate bean takes the four RoomRate attributes first and the five
                        // charge child texts after the guests. Both come from the same RoomRate
                        // element.
                        ChargeableRateInfoBean chargeableRateInfoBean = new ChargeableRateInfoBean();
                        chargeableRateInfoBean.setRoomFare(roomDetailsElem.getChild("RoomRate", ns).getAttributeValue("RoomFare"));
                        chargeableRateInfoBean.setAgentMarkUp(roomDetailsElem.getChild("RoomRate", ns).getAttributeValue("AgentMarkUp"));
                        chargeableRateInfoBean.setRoomTax(roomDetailsElem.getChild("RoomRate", ns).getAttributeValue("RoomTax"));
                        chargeableRateInfoBean.setTotalFare(roomDetailsElem.getChild("RoomRate", ns).getAttributeValue("TotalFare"));
                     
                        List<Element> guestInfoList = roomDetailsElem.getChild("GuestInfo", ns).getChildren("Guest", ns);
                        if(guestInfoList!= null && !guestInfoList.isEmpty()){
                            // A new guest list is made per room, so each RoomDetails holds only
                            // its own guests.
                            guestDetailsList = new ArrayList<GuestDetails>();
                            for(int k=0; k<guestInfoList.size(); k++){
                                Element guestInfoListElem = guestInfoList.get(k);
                                guestDetails = new GuestDetails();
                                guestDetails.setIsLeadGuest(guestInfoListElem.getAttributeValue("LeadGuest"));
                                guestDetails.setGuestType(guestInfoListElem.getAttributeValue("GuestType"));
                                guestDetails.setGuestInRoom(guestInfoListElem.getAttributeValue("GuestInRoom"));
                                guestDetails.setGuestTitle(guestInfoListElem.getChildText("Title", ns));
                                guestDetails.setGuestFirstName(guestInfoListElem.getChildText("FirstName", ns));
                                guestDetails.setGuestLastName(guestInfoListElem.getChildText("LastName", ns));
                                guestDetails.setGuestAge(guestInfoListElem.getChildText("Age", ns));
                                guestDetailsList.add(guestDetails);
                            }
                            roomDetails.setGuestDetailsList(guestDetailsList);
                        }
                        chargeableRateInfoBean.setExtraGuestCharges(roomDetailsElem.getChild("RoomRate", ns).getChildText("ExtraGuestCharges", ns));
                        chargeableRateInfoBean.setChildCharges(roomDetailsElem.getChild("RoomRate", ns).getChildText("ChildCharges", ns));
                        chargeableRateInfoBean.setDiscount(roomDetailsElem.getChild("RoomRate", ns).getChildText("Discount", ns));
                        chargeableRateInfoBean.setOtherCharges(roomDetailsElem.getChild("RoomRate", ns).getChildText("OtherCharges", ns));
                        chargeableRateInfoBean.setServiceTax(roomDetailsElem.getChild("RoomRate", ns).getChildText("ServiceTax", ns));
                        roomDetails.setChargeableRateInfoBean(chargeableRateInfoBean);
                        roomDetailsList.add(roomDetails);
                    }
                    hotelResBean.setRoomDetailsList(roomDetailsList);
                }
                hotelResBean.setCurrency(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("Currency", ns));
                hotelResBean.setNoOfRooms(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChildText("NoOfRooms", ns));
                
                // AgencyDetails must be present. PIN is stored as the pincode.
                AgencyDetails agencyDetails = new AgencyDetails();
                agencyDetails.setName(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("Name", ns));
                agencyDetails.setAddressLine1(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("AddressLine1", ns));
                agencyDetails.setAddressLine2(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("AddressLine2", ns));
                agencyDetails.setPhone(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("Phone", ns));
                agencyDetails.setFax(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("Fax", ns));
                agencyDetails.setCity(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("City", ns));
                agencyDetails.setPincode(hotelBookingDetailRespDataList.get(0).getChild("BookingDetail", ns).getChild("AgencyDetails", ns).getChildText("PIN", ns));
                hotelResBean.setAgencyDetails(agencyDetails);
              } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the CountryList response into name and code pairs. The name is read with the
     * countryName field as the attribute name, and the code from CountryCode.
     */
    public HotelCountryResponseBean parseHotelCountryListResponse(String responseXML, HotelCountryResponseBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<CountryDetails> countryDetailsList = null;
        CountryDetails countryDetails = null;
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelBookingDetailRespDataList = subEle.getChildren("CountryListResponse",ns);
            
            if(hotelBookingDetailRespDataList == null || hotelBookingDetailRespDataList.isEmpty()){
                return hotelResBean;
            }
            
            errorCode = hotelBookingDetailRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelBookingDetailRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                // CountryList must exist on success. Its Country elements keep response order, and
                // the list is set only when at least one exists.
                List<Element> hotelCountryRespDataList = hotelBookingDetailRespDataList.get(0).getChild("CountryList", ns).getChildren("Country", ns);
                if(hotelCountryRespDataList!= null && !hotelCountryRespDataList.isEmpty()){
                    countryDetailsList = new ArrayList<CountryDetails>();
                    for(int i=0; i<hotelCountryRespDataList.size(); i++){
                        Element countryDataElem = hotelCountryRespDataList.get(i);
                        countryDetails = new CountryDetails();
                        countryDetails.setCountryName(countryDataElem.getAttributeValue(countryName));
                        countryDetails.setCountryCode(countryDataElem.getAttributeValue("CountryCode"));
                        countryDetailsList.add(countryDetails);
                    }
                    hotelResBean.setCountryDetailsList(countryDetailsList);
                }
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the DestinationCityList response. The country name comes from the response's child
     * text, and each City element gives a name and code pair in response order.
     */
    public HotelCityResponseBean parseHotelCityListResponse(String responseXML, HotelCityResponseBean hotelResBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<CityDetails> cityDetailsList = null;
        CityDetails cityDetails = null;
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelCityRespDataList = subEle.getChildren("DestinationCityListResponse",ns);
            if(hotelCityRespDataList == null || hotelCityRespDataList.isEmpty()){
                return hotelResBean;
            }
            errorCode = hotelCityRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelCityRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                hotelResBean.setCountryName(hotelCityRespDataList.get(0).getChildText(countryName, ns));
                List<Element> hotelCityRespElemList = hotelCityRespDataList.get(0).getChild("CityList", ns).getChildren("City",ns);
                if(hotelCityRespElemList!=null && !hotelCityRespElemList.isEmpty()){
                    cityDetailsList = new ArrayList<CityDetails>();
                    for(int i=0; i<hotelCityRespElemList.size(); i++){
                        Element cityDataElem = hotelCityRespElemList.get(i);
                        cityDetails = new CityDetails();
                        cityDetails.setCityName(cityDataElem.getAttributeValue("CityName"));
                        cityDetails.setCityCode(cityDataElem.getAttributeValue("CityCode"));
                        cityDetailsList.add(cityDetails);
                    }
                    hotelResBean.setCityDetailsList(cityDetailsList);
                }
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Parses the Amendment response. The request status decides what else is read. "Amended" adds
     * the new confirmation number, and "AgentApprovalPending" adds before and after prices overall
     * and per room. When present, the AmendmentRequested echo gives dates, date actions and
     * per-room guest changes.
     */
    public HotelAmendResponseBean parseHtlAmendResp(String responseXML, HotelAmendResponseBean hotelResBean) throws JDOMException, TransformerException, SOAPException, IOException {
        String errorCode = "";
        String errorMsg = "";
        List<RoomRequest> roomRespList = null;
        RoomRequest roomReq = null;
        List<Map<String, String>> guestList = null;
        Map<String, String> guestMap = null;
        List<RoomBean> roomBeanList = null;
        RoomBean roomBean = null;
        try {
            Document document = ParamMappingUtil.parseXML(responseXML);
            Element rootEle = document.getRootElement();
            Element subEle = rootEle.getChild("Body", rootEle.getNamespace());
            Namespace ns=Namespace.getNamespace(hot);
            List<Element> hotelAmendRespDataList = subEle.getChildren("AmendmentResponse",ns);
            if(hotelAmendRespDataList == null || hotelAmendRespDataList.isEmpty()){
                return hotelResBean;
            }
                    
            errorCode = hotelAmendRespDataList.get(0).getChild("Status", ns).getChildText("StatusCode", ns);
            errorMsg = hotelAmendRespDataList.get(0).getChild("Status", ns).getChildText("Description", ns);
            if(errorCode!=null && !"".equalsIgnoreCase(errorCode) && "01".equalsIgnoreCase(errorCode)) {
                hotelResBean.setRequestStatus(hotelAmendRespDataList.get(0).getChildText("RequestStatus", ns));
                hotelResBean.setBookingId(hotelAmendRespDataList.get(0).getChildText("BookingId", ns));
                hotelResBean.setAmendMsg(hotelAmendRespDataList.get(0).getChildText("AmendmentMessage", ns));
                // Status comparisons ignore case. A status matching neither value sets only the
                // status, booking id and message.
                if(hotelAmendRespDataList.get(0).getChildText("RequestStatus", ns)!=null && "Amended".equalsIgnoreCase(hotelAmendRespDataList.get(0).getChildText("RequestStatus", ns))){
                    hotelResBean.setNewConfirmationNo(hotelAmendRespDataList.get(0).getChildText("NewConfirmatioNo", ns));
                }
                if(hotelAmendRespDataList.get(0).getChildText("RequestStatus", ns)!=null && "AgentApprovalPending".equalsIgnoreCase(hotelAmendRespDataList.get(0).getChildText("RequestStatus", ns))){
                    // In the approval-pending case, ApprovalInformation with its TotalPrice and
                    // Rooms must be present.
                    hotelResBean.setPriceBeforeAmend(hotelAmendRespDataList.get(0).getChild("ApprovalInformation", ns).getChild("TotalPrice", ns).getAttributeValue("BeforeAmendmentPrice"));
                    hotelResBean.setPriceAfterAmend(hotelAmendRespDataList.get(0).getChild("ApprovalInformation", ns).getChild("TotalPrice", ns).getAttributeValue("AfterAmendmentPrice"));
                
                    List<Element> roomInfoList = hotelAmendRespDataList.get(0).getChild("ApprovalInformation", ns).getChild("Rooms", ns).getChildren("Room", ns);
                    if(roomInfoList!= null && !roomInfoList.isEmpty()){
                        roomBeanList = new LinkedList<RoomBean>();
                        for(Element element : roomInfoList){
                            roomBean = new RoomBean();
                            roomBean.setRoomIndex(element.getAttributeValue("RoomIndex"));
                            roomBean.setRoomName(element.getAttributeValue("RoomName"));
                            roomBean.setRoomBeforeAmendPrice(element.getAttributeValue("BeforeAmendmentPrice"));
                            roomBean.setRoomAfterAmendPrice(element.getAttributeValue("AfterAmendmentPrice"));
                            roomBeanList.add(roomBean);
                        }
                        hotelResBean.setRoomBeanList(roomBeanList);
                    }
                }
                // The echo is optional, but when present its CheckIn, CheckOut and Rooms children
                // are required.
                if(hotelAmendRespDataList.get(0).getChild("AmendmentRequested", ns)!= null) {
                    hotelResBean.setCheckIndate(hotelAmendRespDataList.get(0).getChild("AmendmentRequested", ns).getChild("CheckIn", ns).getAttributeValue("Date"));
                    hotelResBean.setCheckInDateAction(hotelAmendRespDataList.get(0).getChild("AmendmentRequested", ns).getChild("CheckIn", ns).getAttributeValue("DateAction"));
                    hotelResBean.setCheckoutDate(hotelAmendRespDataList.get(0).getChild("AmendmentRequested", ns).getChild("CheckOut", ns).getAttributeValue("Date"));
                    hotelResBean.setCheckoutDateAction(hotelAmendRespDataList.get(0).getChild("AmendmentRequested", ns).getChild("CheckOut", ns).getAttributeValue("DateAction"));
                    List<Element> roomResList = hotelAmendRespDataList.get(0).getChild("AmendmentRequested", ns).getChild("Rooms", ns).getChildren("RoomRes", ns);
                    if(roomResList!=null && !roomResList.isEmpty()){
                        roomRespList = new LinkedList<RoomRequest>();
                        for(int i=0; i<roomResList.size(); i++){
                            Element roomRespElem = roomResList.get(i);
                            roomReq = new RoomRequest();
                            // The room's Amended attribute goes into the same field the request
                            // builder writes as the Amend attribute.
                            roomReq.setAmendSeqName(roomRespElem.getAttributeValue("Amended"));
                            List<Element> guestElemList = roomRespElem.getChildren("Guest", ns);
                            guestList = new LinkedList<Map<String,String>>();
                            if(guestElemList!= null && !guestElemList.isEmpty()){
                                for(int j=0; j<guestElemList.size(); j++){
                                    Element guestElem = guestElemList.get(j);
                                    guestMap = new HashMap<String, String>();
                                    // Each guest map holds only the attributes the element has. A
                                    // guest with no Title has no "Title" key, so readers must
                                    // expect missing keys.
                                    if(guestElem.getAttributeValue(action)!=null) {
                                        guestMap.put(action, guestElem.getAttributeValue(action));
                                    }
                                    if(guestElem.getAttributeValue("GuestType")!=null){
                                        guestMap.put("GuestType", guestElem.getAttributeValue("GuestType"));
                                    }
                                    if(guestElem.getAttributeValue("Title")!=null) {
                                        guestMap.put("Title", guestElem.getAttributeValue("Title"));
                                    }
                                    if(guestElem.getAttributeValue("FirstName")!=null) {
                                        guestMap.put("FirstName", guestElem.getAttributeValue("FirstName"));
                                    }
                                    if(guestElem.getAttributeValue("LastName")!=null) {
                                        guestMap.put("LastName", guestElem.getAttributeValue("LastName"));
                                    }
                                    if(guestElem.getAttributeValue("Age")!=null) {
                                        guestMap.put("Age", guestElem.getAttributeValue("Age"));
                                    }
                                    guestList.add(guestMap);
                                }
                            }
                            roomReq.setGuestList(guestList);
                            roomRespList.add(roomReq);
                        }
                        hotelResBean.setRoomRespList(roomRespList);
                    }
                }
            } else {
                hotelResBean.setErrorCode(errorCode);
                hotelResBean.setErrorMsg(errorMsg.split(":")[1].trim());
            }
        } catch (Exception e) {
            CallLog.printStackTrace(17, e);
            hotelResBean.setErrorMsg("Error in reponse parsing.");
        }
        return hotelResBean;
    }
    
    /**
     * Reads "yyyy-MM-dd'T'HH:mm:ss" in the JVM's default time zone and prints it in GMT as "dd
     * MMM,yyyy HH:mm:ss", followed by the zone as "GMT+0000 (GMT)". Unparseable text is logged,
     * and the method returns "".
     */
    public String getGmtDate(String date){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date dd = null;
        try {
            dd = sdf.parse(date);
        } catch (ParseException e) {
            CallLog.printStackTrace(1, e);
        }
        SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
        // Only the output format is pinned to GMT. The printed clock time is therefore shifted by
        // the default zone's offset from GMT.
        gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        if(dd!= null)
           return gmtDateFormat.format(dd);
        return "";
    } 
    
    /**
     * Reformats "yyyy-MM-dd" as "dd MMM, yyyy". Parsing and formatting both use GMT, so the
     * same calendar day is printed in any default zone. Unparseable input returns "".
     */
    public String getDateFormat(String toDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date dd = null;
        try {
            dd = sdf.parse(toDate);
        } catch (ParseException e) {
            CallLog.printStackTrace(1, e);
        }
        SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM, yyyy");
        gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        if(dd!= null){
           return gmtDateFormat.format(dd);
        }
        return "";
    }
    
    /**
     * Changes "yyyy-MM-dd" to "dd MMM, yyyy". Both steps use the default zone, so the calendar day
     * is kept. It is static and is used by the cancellation and pricing parsers for policy dates.
     */
    public static String formattedDate(String toDate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dd = null;
        try {
            dd = sdf.parse(toDate);
        } catch (ParseException e) {
            CallLog.printStackTrace(1, e);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
        return dateFormat.format(dd);
    }
    
    /**
     * Escapes the five XML special characters so values can sit in element text or in
     * double-quoted attributes: "a&b" becomes "a&amp;b". String.valueOf turns null into the text
     * "null", which is what the request builders send for missing values.
     */
    private static String escapeXml(Object value) {
        String text = String.valueOf(value);
        StringBuilder out = new StringBuilder(text.length());
        // Works character by character and copies unchanged any character that is not special. The
        // builder is pre-sized to the input length because most text has nothing to escape.
        for (char c : text.toCharArray()) {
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

}
