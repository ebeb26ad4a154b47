/*
 * Builds SOAP 1.2 request messages for a hotel supplier's web service and turns its XML replies
 * into the program's hotel beans. It covers search, availability check, booking rules, booking,
 * cancellation, zone list, city list and hotel content. Each prepare method rebuilds the shared
 * message fields, calls createSOAPHeader so that unprefixed body elements fall into the supplier
 * namespace, adds a Login element from the credentials map, sets the SOAP 1.2 Content-Type and
 * saves the message. Each parse method reads the reply with ParamMappingUtil.parseXML, walks from
 * Body to the operation's result element in that same namespace, and copies either the first Error
 * or the data into the caller's bean. Values copied out by one parser, such as rate plan codes,
 * booking codes, price ranges and locators, are the same kinds of values a later prepare method
 * reads from its request bean.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.CancelPolicyInfoBean;
import com.ws.services.hotel.bean.CancelPolicyInfoListBean;
import com.ws.services.hotel.bean.CityDetails;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingBean;
import com.ws.services.hotel.bean.HotelBookingRulesReqBean;
import com.ws.services.hotel.bean.HotelBookingRulesRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelDetailsRequestBean;
import com.ws.services.hotel.bean.HotelDetailsResponseBean;
import com.ws.services.hotel.bean.HotelImageBean;
import com.ws.services.hotel.bean.HotelOfferBean;
import com.ws.services.hotel.bean.HotelPassengerDetailsBean;
import com.ws.services.hotel.bean.HotelPaxes;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.HotelSupplementsBean;
import com.ws.services.hotel.bean.Items;
import com.ws.services.hotel.bean.PolicyRulesBean;
import com.ws.services.hotel.bean.PriceBreakdownConceptBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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

import javax.xml.namespace.QName;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

/**
 * Carries per-instance scratch state. Every prepare method writes the message fields below and
 * returns soapMessage, so the returned object is the one this instance built last. Two prepare
 * calls running at once on one instance would write into the same fields.
 */
public class LOHUtil {
	//Global Variables
	String logStr = "[LOHUtil]";
	/**
	 * Reassigned at the start of each prepare method and passed on to createSOAPHeader, which
	 * works only through the envelope and its header. After a prepare call returns, these fields
	 * all point into the message it returned.
	 */
	MessageFactory messageFactory;
	SOAPMessage soapMessage;
	SOAPPart soapPart;
	SOAPEnvelope envelope;
	SOAPBody soapBody;
	String hot ="http://www.juniper.es/webservice/2007/";
	public static final String header ="<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

	/**
	 * create the SOAP Header.
	 * @param lohCredentials
	 * @param messageFactory
	 * @param soapMessage
	 * @param soapPart
	 * @param envelope
	 * @param requestType
	 * @return
	 */
	public SOAPEnvelope createSOAPHeader(Map<String, String> lohCredentials, MessageFactory messageFactory, SOAPMessage soapMessage, SOAPPart soapPart,
			SOAPEnvelope envelope,String requestType) {
		// Declares the supplier namespace on the envelope and switches the SOAP prefix of Envelope
		// and Header to "soapenv". The envelope is changed in place and the same object is
		// returned, though the callers here ignore the return value. Any exception is logged and
		// the envelope is returned as far as the changes got.
		try {
			// The empty prefix makes the supplier namespace the default inside the envelope. The
			// prepare methods rely on this: body elements added with an empty prefix resolve to
			// it, children added by local name inherit it, and the parsers look up every reply
			// element in that same namespace.
			envelope.addNamespaceDeclaration("","http://www.juniper.es/webservice/2007/");
			// Drops the declaration of the prefix the factory gave the envelope, then renames the
			// element's prefix to "soapenv". The header receives the same two steps next, and each
			// prepare method repeats them on the body.
			envelope.removeNamespaceDeclaration(envelope.getPrefix());
			envelope.setPrefix("soapenv");          
			SOAPHeader header = envelope.getHeader();
			header.removeNamespaceDeclaration(header.getPrefix());
			header.setPrefix("soapenv");
		} catch (SOAPException e) {
			CallLog.printStackTrace(1,e);

		}catch (Exception e1) {
			CallLog.printStackTrace(1,e1);
		}
		return envelope;

	}

	/**
	 * Used to Prepare the Hotel Search Request Message.
	 * @param lohCredentials
	 * @param requestBean
	 * @param currencyCode
	 * @return
	 */
	public SOAPMessage prepareHotelSearchRequest(Map<String, String> lohCredentials,HotelSearchRequestBean requestBean,String currencyCode) {
		// Appends this method's name to the instance's log tag on every call.
		logStr += " [prepareHotelSearchRequest]";
		List<RoomRequestBean>  roomList = null;

		try {
			// Check-in and check-out go through DateFormatUtil from the first pattern to the
			// second, and the results become the Start and End attributes below. A failure here
			// reaches the catch blocks before a new message exists, so the method then returns the
			// message from this instance's previous call, or null.
			String formatedCheckInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckInDate());
			String formatedCheckOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckOutDate());
			// The SOAP 1.2 factory matches the application/soap+xml Content-Type set at the end. A
			// fresh message is created on every call, not reused from the previous one.
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			// Must run before the body is touched. The default namespace it declares is what gives
			// HotelAvail and its children the supplier namespace once the temporary prefix is
			// cleared below.
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			// The body element is created in the supplier namespace with a temporary "ns" prefix.
			// Clearing that prefix next leaves it unprefixed under the envelope's default
			// namespace, and HotelAvailRQ and the other children added by local name inherit that
			// default.
			QName bodyName = new QName("http://www.juniper.es/webservice/2007/","HotelAvail","ns");
			SOAPElement soapBodyElem = soapBody.addBodyElement(bodyName);
			soapBodyElem.setPrefix("");    
			SOAPElement hotelAvailRQEle =  soapBodyElem.addChildElement("HotelAvailRQ");
			// Version comes from the credentials map key LohVersion, while every other operation
			// here sends a fixed "1.1". Login carries the LohUserName and LohPassword entries as
			// the Email and Password attributes.
			hotelAvailRQEle.addAttribute(new QName("Version"), lohCredentials.get("LohVersion"));
			hotelAvailRQEle.addAttribute(new QName("Language"),requestBean.getLanguageCode());
			SOAPElement loginEle =  hotelAvailRQEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement paxesEle = hotelAvailRQEle.addChildElement("Paxes");
			// One Pax per age, in list order and numbered from 1: ages ["30","28","6"] give IdPax
			// 1, 2 and 3. RelPaxesDist below refers back to these numbers, so the ages have to be
			// listed room by room in the same order as getRoomList.
			List<String> paxAges = requestBean.getPaxAges();
			for(int paxIndex=0;paxIndex<paxAges.size();paxIndex++){
				SOAPElement paxEle = paxesEle.addChildElement("Pax");
				paxEle.addAttribute(new QName("IdPax"), String.valueOf(paxIndex+1));
				SOAPElement ageEle = paxEle.addChildElement("Age");
				ageEle.addTextNode(paxAges.get(paxIndex));    
			}
			SOAPElement hotelReqEle = hotelAvailRQEle.addChildElement("HotelRequest");
			SOAPElement SearchSegHotelsEle = hotelReqEle.addChildElement("SearchSegmentsHotels");
			SOAPElement SearchSegmentHotelEle = SearchSegHotelsEle.addChildElement("SearchSegmentHotels");
			SearchSegmentHotelEle.addAttribute(new QName("Start"), formatedCheckInDate);
			SearchSegmentHotelEle.addAttribute(new QName("End"), formatedCheckOutDate); 
			// DestinationZone is added only when non-null and non-empty. HotelName and HotelCode
			// follow the same rule below, while CountryOfResidence is always written.
			if(requestBean.getDestinationZone()!=null && !"".equals(requestBean.getDestinationZone())){
				SearchSegmentHotelEle.addAttribute(new QName("DestinationZone"),requestBean.getDestinationZone());
			}
			SOAPElement countryResidenceEle = SearchSegHotelsEle.addChildElement("CountryOfResidence");
			countryResidenceEle.addTextNode(requestBean.getCountryOfResidence()); 

			if(requestBean.getHotelName()!=null&& !requestBean.getHotelName().equals("")){
				SOAPElement hotelNameEle =  SearchSegHotelsEle.addChildElement("HotelName");
				hotelNameEle.addTextNode(requestBean.getHotelName()); 
			}
			if(requestBean.getHotelCode()!=null && !requestBean.getHotelCode().equals("")){
				SOAPElement hotelCodeEle = SearchSegHotelsEle.addChildElement("HotelCode");
				hotelCodeEle.addTextNode(requestBean.getHotelCode()); 
			}
			// Gives each room a RelPaxDist of consecutive pax ids, with counter holding how many
			// ids earlier rooms used. Rooms with getTotalPax 2 and 3 get RelPax 1,2 and 3,4,5. A
			// room with zero pax still gets an empty RelPaxes and does not move the counter.
			SOAPElement RelPaxesDistEle = hotelReqEle.addChildElement("RelPaxesDist");
			List<RoomRequestBean> roomsList = requestBean.getRoomList();

			if(roomsList!=null && !roomsList.isEmpty()){
				int counter = 0;
				for(RoomRequestBean roomObj:roomsList){
					SOAPElement RelPaxDistEle = RelPaxesDistEle.addChildElement("RelPaxDist");
					SOAPElement RelPaxesEle = RelPaxDistEle.addChildElement("RelPaxes");
					int guestDetailsSize =roomObj.getTotalPax();
					if(guestDetailsSize>0){
						int count =0;
						// count ends equal to guestDetailsSize, so counter advances by exactly
						// this room's pax count.
						for(int relPaxIndex=0;relPaxIndex<guestDetailsSize;relPaxIndex++){
							SOAPElement relPaxEle =RelPaxesEle.addChildElement("RelPax");
							relPaxEle.addAttribute(new QName("IdPax"), String.valueOf(relPaxIndex+1+counter));
							count++;
						}
						counter =counter+count;
					}
				}
			}
			// Each flag is sent as the text "1", and UseCurrency carries currencyCode.
			// parseHotelSearchResponse later drops results whose Price currency differs from the
			// request's getLohCurCode, so the two codes are expected to agree.
			SOAPElement advancedOptionsEle = hotelAvailRQEle.addChildElement("AdvancedOptions");
			SOAPElement showAllCombinationsEle= advancedOptionsEle.addChildElement("ShowAllCombinations");
			showAllCombinationsEle.addTextNode("1");

			SOAPElement showHotelInfoEle=  advancedOptionsEle.addChildElement("ShowHotelInfo");
			showHotelInfoEle.addTextNode("1");
			SOAPElement useCurrencyInfoEle= advancedOptionsEle.addChildElement("UseCurrency");
			useCurrencyInfoEle.addTextNode(currencyCode);
			SOAPElement showBreakdownPriceEle=  advancedOptionsEle.addChildElement("ShowBreakdownPrice");
			showBreakdownPriceEle.addTextNode("1");

			// The Content-Type header is set before saveChanges so that the saved message carries
			// it. If anything above throws, saveChanges is skipped.
			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();
		} catch (SOAPException e) {
			CallLog.printStackTrace(1,e);
		}catch (Exception e1) {
			CallLog.printStackTrace(1,e1);
		}
		return soapMessage;
	}
	/**
	 * Used to parse the Hotel Search Response.
	 * @param responseXML
	 * @param hotelCommonRespBean
	 * @param hotelSearchRequestBean
	 * @return
	 * @throws JDOMException
	 * @throws TransformerConfigurationException
	 * @throws TransformerException
	 * @throws SOAPException
	 * @throws IOException
	 */
	public HotelCommonSearchRespBean parseHotelSearchResponse(String responseXML,HotelCommonSearchRespBean hotelCommonRespBean,HotelSearchRequestBean hotelSearchRequestBean) throws JDOMException, TransformerConfigurationException, TransformerException, SOAPException, IOException {
		// Turns one search reply into HotelsFareRuleRespBean entries appended to
		// hotelCommonRespBean, which can collect results over several calls. Each HotelResult
		// becomes one hotel, and its HotelOption children become room beans sorted by total. The
		// cheapest option also fills the hotel-level summary, tax and price fields. The same
		// common bean that was passed in is returned on every path.
		HotelSearchResponseBean responseBean = null;
		List<HotelsFareRuleRespBean> hotelList = null;
		List<Items> itemList =null;
		HotelsFareRuleRespBean hotel= null;
		Items items =null;
		List<Element> hotelResultList = null;
		HotelRoomCategoryBean roomTypesBean = null;
		List<HotelRoomCategoryBean> roomTypesBeanList  = null;
		// noOfRooms decides the room label format below. With one room the label becomes "name -
		// board"; otherwise it keeps the bracketed list of every room.
		int noOfRooms =1;
		try{
			noOfRooms = hotelSearchRequestBean.getNoOfRooms();
			responseBean = new  HotelSearchResponseBean();
			// Error Handling
			if(responseXML.contains("errorCode")){
				String errorCode =responseXML.substring(9);
				String errorMsg ="Error in Fething response XML";
				CallLog.info(1,"****************LOH Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
				return hotelCommonRespBean;
			}else{
				// Body is looked up in the envelope's own namespace and everything below it in the
				// supplier namespace. A missing element on this path leads to a
				// NullPointerException, which the outer catch logs.
				Document document  = ParamMappingUtil.parseXML(responseXML);
				Element rootEle  = document.getRootElement();
				Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
				Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
				Element hotelRespDataEle = subEle.getChild("HotelAvailResponse", ns);
				Element availabilityRSEle = hotelRespDataEle.getChild("AvailabilityRS",ns);
				// Only the first Error's Code and Text are kept. The error bean is added to
				// getCommonSearchResp so that callers can see this supplier failed, and no hotels
				// are added.
				if(availabilityRSEle.getChild("Errors",ns)!=null){
					String errorCode =availabilityRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Code");
					String errorMsg =availabilityRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text");
					responseBean.setErrorMsg(errorMsg);
					responseBean.setErrorCode(errorCode);
					hotelCommonRespBean.getCommonSearchResp().add(responseBean);
					CallLog.info(1,"****************LOH Error Code::"+errorCode+" || Error Msg::"+errorMsg+" *************");
					return hotelCommonRespBean;
				}else{
					hotelList =new ArrayList<HotelsFareRuleRespBean>();
					responseBean.setTimeStamp(availabilityRSEle.getAttributeValue("TimeStamp"));
					responseBean.setIntCode(availabilityRSEle.getAttributeValue("IntCode"));
					// The label lets a currency mismatch further down abandon the whole result
					// list. The hotel being built and all later ones are dropped, while hotels
					// already in hotelList are still merged after the loop.
					hotelResultList = availabilityRSEle.getChild("Results",ns).getChildren("HotelResult",ns);
					outerLoop:
						for(int i=0;i<hotelResultList.size();i++){
							// Per-hotel accumulators. roomOption stays null, totalTaxAmt stays "0"
							// and the gross price stays 0 until a cheapest option is found below.
							// offers is a set, so repeated offer descriptions collapse into one.
							String roomOption = null;
							String totalTaxAmt ="0";
							double hotelGrossPRice = 0;
							Set<String> offers = new HashSet<String>();
							List<HotelRoomCategoryBean> roomListArr =new ArrayList<HotelRoomCategoryBean>();
							// Destination, dates, nationality, pax count, room count and duration
							// are copied from the request, not read from the reply.
							hotel = new HotelsFareRuleRespBean();
							hotel.setSupplier("LOH");
							hotel.setSupplierCode("LOH");
							hotel.setDestinationCountry(hotelSearchRequestBean.getCountryName());
							hotel.setDestinationCity(hotelSearchRequestBean.getCityName());
							hotel.setBookingStartDate(hotelSearchRequestBean.getCheckInDate());
							hotel.setBookingEndDate(hotelSearchRequestBean.getCheckOutDate());
							hotel.setNationality(hotelSearchRequestBean.getGuestNationality());
							hotel.setNoOfPax(hotelSearchRequestBean.getTotalPax());
							hotel.setNoOfRooms(hotelSearchRequestBean.getNoOfRooms());
							hotel.setDuration(hotelSearchRequestBean.getDuration());
							Element hotelResultEle =hotelResultList.get(i);
							// Codes build one comma-separated list on the common bean, with a
							// comma added only when the list already holds text: "A1" becomes
							// "A1,B2" for the next hotel or a later call. The code is appended
							// before any price check, so a hotel dropped by the currency check
							// still appears in the list.
							if(hotelResultEle.getAttributeValue("Code")!=null){
								if(hotelCommonRespBean.getHotelCodes()!=null && hotelCommonRespBean.getHotelCodes().length()>0){
									hotelCommonRespBean.getHotelCodes().append(",");
									hotelCommonRespBean.getHotelCodes().append(hotelResultEle.getAttributeValue("Code"));
								}else{
									hotelCommonRespBean.getHotelCodes().append(hotelResultEle.getAttributeValue("Code"));	
								}

							}
							hotel.setHotelCode(hotelResultEle.getAttributeValue("Code"));
							// HotelInfo is optional. When present, its HotelCategory text feeds
							// both the star rating code and the star rating, and Name and
							// Description fill the hotel name and description.
							if(hotelResultEle.getChild("HotelInfo",ns)!=null){
								Element hotelInfoEle =hotelResultEle.getChild("HotelInfo",ns);
								hotel.setHotelName(hotelInfoEle.getChildText("Name",ns));
								Element hotelCategoryEle = hotelInfoEle.getChild("HotelCategory",ns);
								hotelCategoryEle.getAttributeValue("Type");	
								hotel.setStarRatingCode(hotelInfoEle.getChildText("HotelCategory",ns));
								hotel.setStarRating(hotelInfoEle.getChildText("HotelCategory",ns));
								hotel.setHotelDesc(hotelInfoEle.getChildText("Description",ns));
							}
							// Every HotelResult must contain HotelOptions. Each HotelOption
							// becomes one HotelRoomCategoryBean, and roomsPriceList keeps each
							// option's gross amount so that the minimum can be found after the
							// loop.
							List<Element> hotelRoomTypesList =hotelResultEle.getChild("HotelOptions",ns).getChildren("HotelOption", ns);
							if(hotelRoomTypesList!=null && !hotelRoomTypesList.isEmpty()){
								roomTypesBeanList = new ArrayList<HotelRoomCategoryBean>();
								List<Double> roomsPriceList = new ArrayList<Double>();
								for(int roomTypeIndex=0;roomTypeIndex<hotelRoomTypesList.size();roomTypeIndex++){
									List<String> roomOptions = new ArrayList<String>();
									Element hotelRoomTypesEle = hotelRoomTypesList.get(roomTypeIndex);
									roomTypesBean = new HotelRoomCategoryBean();
									// RatePlanCode is stored as both the rate plan code and the
									// rate key. It is the kind of value the availability and
									// booking-rules requests later send in their HotelOption
									// element.
									roomTypesBean.setRatePlanCode(hotelRoomTypesEle.getAttributeValue("RatePlanCode"));
									roomTypesBean.setRateKey(hotelRoomTypesEle.getAttributeValue("RatePlanCode"));
									roomTypesBean.setStatus(hotelRoomTypesEle.getAttributeValue("Status"));
									roomTypesBean.setBoardName(hotelRoomTypesEle.getChildText("Board", ns)!= null?hotelRoomTypesEle.getChildText("Board", ns) : "");
									Element hotelRoomsEle ;
									// NonRefundable is compared with "true" ignoring case. Any
									// other value, or no attribute at all, marks the option
									// refundable.
									if("true".equalsIgnoreCase(hotelRoomTypesEle.getAttributeValue("NonRefundable"))){
										roomTypesBean.setIsRefundable("false");
									}else{
										roomTypesBean.setIsRefundable("true");
									}
									// HotelRooms must exist. When it has no HotelRoom children,
									// the option gets no label, price or breakdown, and its total
									// stays null.
									List<Element> hotelRoomsList = hotelRoomTypesEle.getChild("HotelRooms",ns).getChildren("HotelRoom", ns);
									if(hotelRoomsList!=null && !hotelRoomsList.isEmpty()){
										String roomTypeName ="";
										StringBuilder roomBuilder = new StringBuilder();
										StringBuilder roomTypeBuilder = new  StringBuilder();
										StringBuilder roomCategoryBuilder = new StringBuilder();
										StringBuilder roomDescBuilder = new StringBuilder();
										// Four builders walk the rooms in order. They produce the
										// label "(Room-1 : Double,Room-2 : Twin)", comma-joined
										// category types and descriptions, and names joined by
										// "##", such as "Double##Twin".
										roomBuilder.append("(");
										int noOfAvailRooms =0;
										for(int roomIndex=0;roomIndex<hotelRoomsList.size();roomIndex++){
											hotelRoomsEle = hotelRoomsList.get(roomIndex);
											roomBuilder.append("Room-"+(roomIndex+1)+" : "+hotelRoomsEle.getChildText("Name", ns));
											roomCategoryBuilder.append(hotelRoomsEle.getChild("RoomCategory",ns).getAttributeValue("Type"));
											roomDescBuilder.append(hotelRoomsEle.getChildText("Description", ns));
											roomTypeBuilder.append(hotelRoomsEle.getChildText("Name", ns));
											if ((roomIndex+1)<hotelRoomsList.size()){
												roomBuilder.append(",");
												roomCategoryBuilder.append(",");
												roomDescBuilder.append(",");
												roomTypeBuilder.append("##");
											}
											// AvailRooms values are summed over the option's
											// rooms, so 3 and 2 give "5". A sum of 0, which
											// includes the case where no room has the attribute,
											// is stored as an empty string. A non-numeric value
											// throws and ends the whole parse in the catch block.
											if(hotelRoomsEle.getAttributeValue("AvailRooms")!=null){
												noOfAvailRooms += Integer.parseInt(hotelRoomsEle.getAttributeValue("AvailRooms"));	
											};
										}
										if(noOfAvailRooms==0)
											roomTypesBean.setNoOfAvailRooms("");
										else
											roomTypesBean.setNoOfAvailRooms(String.valueOf(noOfAvailRooms));
										// With at least one room the builder holds more than "(",
										// so the label becomes, for example, "(Room-1 :
										// Double,Room-2 : Twin) - Half Board".
										if(roomBuilder.length()>1){
											roomBuilder.append(")");
											roomBuilder.append(" - "+hotelRoomTypesEle.getChildText("Board", ns));
											roomTypeName = roomBuilder.toString();
										}else{
											roomTypeName =hotelRoomTypesEle.getChildText("Board", ns);
										}
										// Category Type values serve as both RoomCatId and
										// RoomCode. The summary bean below takes its room code
										// from RoomCatId.
										if(roomCategoryBuilder.length()>0){
											roomTypesBean.setRoomCatId(roomCategoryBuilder.toString());
											roomTypesBean.setRoomCode(roomCategoryBuilder.toString());
										}
										if(roomDescBuilder.length()>0){
											roomTypesBean.setRoomDescription(roomDescBuilder.toString());
										}
										if(roomTypeBuilder.length()>0){
											roomTypesBean.setRoomName(roomTypeBuilder.toString());
										}
										roomTypesBean.setRoomType(roomTypeName);
										// With one room, the bracketed label is replaced by "name
										// - board", taking the board as the text after the first "
										// - ". For example, "(Room-1 : Double) - Breakfast"
										// becomes "Double - Breakfast". With no " - " in the
										// label, the room name alone is used.
										if(noOfRooms==1){
											String[] roomTypeArr = roomTypesBean.getRoomType().split(" - ");
											if(roomTypeArr!=null&& roomTypeArr.length>1){
												roomTypesBean.setRoomType(roomTypesBean.getRoomName()+" - "+roomTypeArr[1]);
											}else{
												roomTypesBean.setRoomType(roomTypesBean.getRoomName());
											}
										}else{
											roomTypesBean.setRoomType(roomTypesBean.getRoomType());
										}
										// Only the option's first Price is read. Its Currency must
										// equal the request's getLohCurCode ignoring case.
										// Otherwise a tag such as "LOH_EUR_USD" (requested code
										// first, returned code second) is added to
										// getSuppCurrencyFail, and the labelled break ends the
										// hotel loop.
										Element hotelPriceEle =hotelRoomTypesEle.getChild("Prices",ns).getChild("Price",ns);
										if(!hotelSearchRequestBean.getLohCurCode().equalsIgnoreCase(hotelPriceEle.
												getAttributeValue("Currency"))){
											String currStr = "LOH_"+hotelSearchRequestBean.getLohCurCode()+"_"+hotelPriceEle.getAttributeValue("Currency");
											hotelCommonRespBean.getSuppCurrencyFail().add(currStr);
											break outerLoop;
										}
										roomTypesBean.setCurrencyCode(hotelPriceEle.getAttributeValue("Currency"));
										hotel.setCurrencyCode(hotelPriceEle.getAttributeValue("Currency"));
										// Gross becomes fare, total and total price as the same
										// string, and its parsed value goes into roomsPriceList
										// for the minimum search. A missing or non-numeric Gross
										// throws, and since the merge happens after the loop, none
										// of this call's hotels are added.
										String grossAmount =hotelPriceEle.getChild("TotalFixAmounts",ns).getAttributeValue("Gross");
										roomsPriceList.add(Double.parseDouble(grossAmount));
										roomTypesBean.setRoomFare(grossAmount);
										roomTypesBean.setTotal(grossAmount);	
										roomTypesBean.setTotalPrice(grossAmount);
										// Tax is Gross minus the Service Amount, so 120.00 and
										// 100.00 give "20.0". When Service has no Amount, the tax
										// stays "0.0".
										double taxesAmount = 0;
										if( hotelPriceEle.getChild("TotalFixAmounts",ns).getChild("Service",ns).getAttribute("Amount")!=null){
											String serviceAmt =hotelPriceEle.getChild("TotalFixAmounts",ns).getChild("Service",ns).getAttributeValue("Amount");
											taxesAmount = Double.parseDouble(grossAmount) - Double.parseDouble(serviceAmt);
										}
										roomTypesBean.setTaxRate(String.valueOf(taxesAmount));
										///////Concept///////////////////////
										Element breakDownEle = hotelPriceEle.getChild("Breakdown",ns);
										// Breakdown and Concepts are required here. Each Concept
										// becomes a breakdown bean whose items carry Amount
										// multiplied by Days: Amount 50 with Days 3 gives "150.0".
										// A missing Amount counts as 0 and a missing Days as 1,
										// and Quantity is stored but not multiplied in.
										Element conceptsEle = breakDownEle.getChild("Concepts",ns);
										List<Element> conceptList = conceptsEle.getChildren("Concept",ns);
										if(conceptList!=null&& !conceptList.isEmpty()){
											PriceBreakdownConceptBean breakDown =  null;
											List<PriceBreakdownConceptBean> breakDownList = new ArrayList<PriceBreakdownConceptBean>();
											for(int conceptIndex=0;conceptIndex<conceptList.size();conceptIndex++){
												breakDown = new PriceBreakdownConceptBean();
												Element conceptEle =conceptList.get(conceptIndex);
												breakDown.setConceptType(conceptEle.getAttributeValue("Type"));
												breakDown.setConceptName(conceptEle.getAttributeValue("Name"));
												// itemList is a method-level variable but is
												// replaced for each concept, so every breakdown bean
												// keeps its own item list.
												itemList = new ArrayList<Items>();
												List<Element> itemsList =conceptEle.getChild("Items",ns).getChildren("Item",ns);
												for(int itemIndex=0;itemIndex<itemsList.size();itemIndex++){
													Element itemsElem =itemsList.get(itemIndex);
													items= new Items();
													double itemAmt =0;
													int days=1;
													if(itemsElem.getAttributeValue("Amount")!=null)
														itemAmt =Double.parseDouble(itemsElem.getAttributeValue("Amount"));
													if(itemsElem.getAttributeValue("Days")!=null)
														days =Integer.parseInt(itemsElem.getAttributeValue("Days"));

													itemAmt =itemAmt*days;
													items.setItemAmount(String.valueOf(itemAmt));

													items.setDate(itemsElem.getAttributeValue("Date"));
													items.setQuantity(itemsElem.getAttributeValue("Quantity"));
													items.setDays(itemsElem.getAttributeValue("Days"));
													items.setTdaCode(itemsElem.getAttributeValue("TtaCode"));
													items.setSource(itemsElem.getAttributeValue("Source"));
													itemList.add(items);
												}
												breakDown.setItemList(itemList);
												breakDownList.add(breakDown);
											}
											roomTypesBean.setPriceBreakdownConcept(breakDownList);
										}
									}
									// Supplements are split on DirectPayment. "true" in any case
									// makes a "Pay at Hotel" supplement bean with amount, currency
									// and code; any other value only adds the supplement's name to
									// inclusions. Both lists are set only when at least one
									// HotelSupplement exists.
									List <String>  inclusions = new ArrayList<String>();
									if(hotelRoomTypesEle.getChild("AdditionalElements",ns)!=null && hotelRoomTypesEle.getChild("AdditionalElements",ns).getChild("HotelSupplements",ns)!=null){
										Element hotelAdditionalElem = hotelRoomTypesEle.getChild("AdditionalElements",ns);
										List<Element> hotelSuppList = hotelAdditionalElem.getChild("HotelSupplements",ns).getChildren("HotelSupplement",ns);
										if(hotelSuppList!=null && !hotelSuppList.isEmpty()){
											List<HotelSupplementsBean> hotelSuppBeanList = new ArrayList<HotelSupplementsBean>();
											HotelSupplementsBean hotelSupplement = null;
											for(int supplementIndex=0;supplementIndex<hotelSuppList.size();supplementIndex++){
												Element hotelSuppElem =hotelSuppList.get(supplementIndex);
												if(hotelSuppElem.getAttributeValue("DirectPayment")!=null && "true".equalsIgnoreCase(hotelSuppElem.getAttributeValue("DirectPayment"))){
													hotelSupplement = new HotelSupplementsBean();
													hotelSupplement.setSupplementName(hotelSuppElem.getChildText("Name", ns));
													hotelSupplement.setSuppChargeType("Pay at Hotel");
													hotelSupplement.setSupplementPrice(hotelSuppElem.getAttributeValue("Amount"));
													hotelSupplement.setSuppCurrencyCode(hotelSuppElem.getAttributeValue("Currency"));
													hotelSupplement.setSuppCode(hotelSuppElem.getAttributeValue("Code"));
													hotelSuppBeanList.add(hotelSupplement);
												}else{
													inclusions.add(hotelSuppElem.getChildText("Name", ns));
												}
											}
											roomTypesBean.setInclusions(inclusions);
											roomTypesBean.setHotelSuppBeanList(hotelSuppBeanList);
										}
										// Every HotelOffer becomes an offer bean with its dates,
										// amount and texts. Later, only the description is copied
										// to the hotel, and only from the cheapest option.
										if(hotelAdditionalElem.getChild("HotelOffers",ns)!=null){
											List<HotelOfferBean> hotelOfferList = new ArrayList<HotelOfferBean>();
											if(hotelAdditionalElem.getChild("HotelOffers",ns).getChildren("HotelOffer",ns)!=null){
												List<Element> offerElemList = hotelAdditionalElem.getChild("HotelOffers",ns).getChildren("HotelOffer",ns);
												for(int offerIndex=0;offerIndex<offerElemList.size();offerIndex++){
													HotelOfferBean hotelOffer = new HotelOfferBean();
													Element offersElem =offerElemList.get(offerIndex);
													hotelOffer.setCategory(offersElem.getAttributeValue("Category"));
													hotelOffer.setBegin(offersElem.getAttributeValue("Begin"));
													hotelOffer.setEnd(offersElem.getAttributeValue("End"));
													hotelOffer.setAmount(offersElem.getAttributeValue("Amount"));
													hotelOffer.setRoomCategory(offersElem.getAttributeValue("RoomCategory"));
													hotelOffer.setName(offersElem.getChildText("Name", ns));
													hotelOffer.setDescription(offersElem.getChildText("Description", ns));
													hotelOfferList.add(hotelOffer);
												}
												roomTypesBean.setHotelOfferBean(hotelOfferList);
											}
										}
									}
									// Each option's own roomOptions gets the board part of its
									// label. It gets the whole label when there is no " - ", or ""
									// when no label was built.
									if(roomTypesBean.getRoomType()!=null){

										String[] roomTypeArr = roomTypesBean.getRoomType().split(" - ");
										if(roomTypeArr!=null&& roomTypeArr.length>1){
											roomOptions.add(roomTypeArr[1]);
										}else{
											roomOptions.add(roomTypesBean.getRoomType());
										}			
									}else{
										roomOptions.add("");
									}
									roomTypesBean.setRoomOptions(new ArrayList<String>(roomOptions));
									roomTypesBeanList.add(roomTypesBean);
								}
								// Options are sorted by total in ascending order. The stream sort
								// is stable, so options with equal totals keep reply order. This
								// sorted list, not the reply order, becomes the hotel's room list.
								roomTypesBeanList = roomTypesBeanList.stream().sorted(Comparator.comparingDouble(obj -> Double.parseDouble(obj.getTotal()))).collect(Collectors.toList());
								// minPrice is the lowest Gross among this hotel's options. It
								// exists only if at least one option had rooms; otherwise
								// Collections.min throws on the empty list.
								double minPrice = Double.parseDouble(String.valueOf(Collections.min(roomsPriceList)));
								int count =0;
								List<String> roomOptions = new ArrayList<String>();
								HotelRoomCategoryBean roomListBean = null;
								// Only the first option whose fare equals minPrice exactly builds
								// the summary bean, and count blocks any later ties, so each hotel
								// shows one cheapest combination. Because the list is sorted, that
								// option is the first one in it.
								for(HotelRoomCategoryBean roomBeanObj:roomTypesBeanList){
									double roomTotalFare =Double.parseDouble(roomBeanObj.getRoomFare());
									if(Double.compare(roomTotalFare,  minPrice) == 0){
										if(count==0){
											// The hotel's tax and its supplier gross price both
											// come from this cheapest option.
											totalTaxAmt = roomBeanObj.getTaxRate();
											hotelGrossPRice= roomTotalFare;
											roomListBean = new HotelRoomCategoryBean();
											roomListBean.setRoomName(roomBeanObj.getRoomName());
											// The summary bean takes the cheapest option's
											// category types as its room code, its rate plan code
											// as rate key and its fare as total.
											roomListBean.setRoomCode(roomBeanObj.getRoomCatId());
											roomListBean.setRateKey(roomBeanObj.getRatePlanCode());
											roomListBean.setTotal(roomBeanObj.getRoomFare());
											if(noOfRooms==1){
												// This reads roomBeanObj, the matching option. The
												// option text put into roomOptions below also comes
												// from it.
												String[] roomTypeArr = roomBeanObj.getRoomType().split(" - ");
												if(roomTypeArr!=null&& roomTypeArr.length>1){
													roomListBean.setRoomType(roomBeanObj.getRoomName()+" - "+roomTypeArr[1]);
												}else{
													roomListBean.setRoomType(roomBeanObj.getRoomName());
												}
											}else{
												roomListBean.setRoomType(roomBeanObj.getRoomType());
											}
											roomListBean.setHotelSuppBeanList(roomBeanObj.getHotelSuppBeanList());
											roomListBean.setPriceBreakdownConcept(roomBeanObj.getPriceBreakdownConcept());
											hotel.setTotalRoomsAvail(roomBeanObj.getNoOfAvailRooms());
											// The summary's option list starts with the board part
											// of the cheapest option's label. Concept names are
											// appended after offers and inclusions have been
											// copied.
											if(roomBeanObj.getRoomType()!=null){

												String[] roomTypeArr = roomBeanObj.getRoomType().split(" - ");
												if(roomTypeArr!=null&& roomTypeArr.length>1){
													roomOptions.add(roomTypeArr[1]);
												}else{
													roomOptions.add(roomBeanObj.getRoomType());
												}			
											}else{
												roomOptions.add("");
											}
											// Offer descriptions go into the per-hotel set, so
											// duplicates collapse. Inclusions are copied into a
											// new list for the hotel.
											if(roomBeanObj.getHotelOfferBean()!=null){
												List<HotelOfferBean> offerArray =roomBeanObj.getHotelOfferBean();
												for(int offerArrayIndex=0;offerArrayIndex<offerArray.size();offerArrayIndex++){
													HotelOfferBean offerObj =offerArray.get(offerArrayIndex);
													offers.add(offerObj.getDescription());
												}
												hotel.setOffers(offers);
											}
											if(roomBeanObj.getInclusions()!=null){
												List<String> inclusionArray =roomBeanObj.getInclusions();
												List<String> inclusions = new ArrayList<String>();
												for(int inclusionIndex=0;inclusionIndex<inclusionArray.size();inclusionIndex++){
													inclusions.add(inclusionArray.get(inclusionIndex));
												}
												hotel.setInclusions(inclusions);
											}
											// The hotel option flag is "BREAKFAST" when the board
											// name contains that word in any case. Otherwise it is
											// "WIFI" when the board name contains "INTERNET", and
											// otherwise it stays null.
											boolean breakfast= false;
											if(roomBeanObj.getBoardName()!=null && !roomBeanObj.getBoardName().isEmpty()  && (roomBeanObj.getBoardName().toUpperCase().contains("BREAKFAST"))){
												roomOption="BREAKFAST";
												breakfast = true;
											}else if(roomBeanObj.getBoardName()!=null && !roomBeanObj.getBoardName().isEmpty()  && (roomBeanObj.getBoardName().toUpperCase().contains("INTERNET")) && !breakfast){
												roomOption="WIFI";
											}

											// Each breakdown concept name follows the board text,
											// giving for example ["Breakfast", "Room", "Tax"].
											for(int breakdownIndex=0;breakdownIndex<roomBeanObj.getPriceBreakdownConcept().size();breakdownIndex++){
												roomOptions.add(roomBeanObj.getPriceBreakdownConcept().get(breakdownIndex).getConceptName());
											}
											roomListBean.setRoomOptions(roomOptions);
											roomListArr.add(roomListBean); 
											count++;
										}
									}
								}

							}
							// The currency code taken earlier from the price is replaced here with
							// the agency currency. The supplier price stays in supplier currency,
							// and fare-from is that price times getLohCurrConRate: 200.0 × 0.9 =
							// 180.0.
							hotel.setHotelOption(roomOption);
							hotel.setTaxsAmount(totalTaxAmt);
							hotel.setRoomList(roomTypesBeanList);
							hotel.setHotelListRoomDetails(roomListArr);
							hotel.setCredentialId(hotelCommonRespBean.getCredentialId());
							hotel.setSupplierCurrency(hotelSearchRequestBean.getLohCurCode());
							hotel.setAgencyCurrency(hotelSearchRequestBean.getAgencyCurrCode());
							hotel.setCurrConvertRate(hotelSearchRequestBean.getLohCurrConRate());
							hotel.setCurrencyCode(hotelSearchRequestBean.getAgencyCurrCode());
							hotel.setSupplierPrice(hotelGrossPRice);
							hotel.setFareFromTo(hotelGrossPRice*hotelSearchRequestBean.getLohCurrConRate());
							hotelList.add(hotel);
						}
					// Hotels are merged into getFareRuleRespList in one step, and only when at
					// least one was built.
					if(!hotelList.isEmpty()){
						hotelCommonRespBean.getFareRuleRespList().addAll(hotelList);
					}
					CallLog.info(1,"****************LOH JSON prepared*************");
				}
			}
		}catch(Exception e){
			// An exception is logged and ends the parse. Hotels parsed in this call are lost
			// because the merge comes after the loop, but codes already appended to getHotelCodes
			// and currency failures already recorded stay on the common bean.
			CallLog.printStackTrace(1,e);
			responseBean.setErrorMsg("Error in reponse parsing.");
		}
		return hotelCommonRespBean;
	}

	/**
	 * Used to Prepare Hotel Availability Request Message
	 * @param lohCredentials
	 * @param requestBean
	 * @return
	 */
	public SOAPMessage prepareHotelAvailRequest(Map<String, String> lohCredentials,HotelRoomAvailRequestBean requestBean) {
		// Builds the check-availability request for one hotel and one rate plan. Only the first
		// room's rate plan code is sent, together with the stay dates, the hotel ID and the
		// requested currency. Version "1.1" and language "en" are fixed here.
		logStr += " [prepareHotelAvailRequest]";

		try {
			String formatedCheckInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckInDate());
			String formatedCheckOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckOutDate());
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			// The empty prefix resolves to the default namespace that createSOAPHeader declared on
			// the envelope, so HotelCheckAvail lands in the supplier namespace.
			SOAPElement soapBodyElem = soapBody.addChildElement("HotelCheckAvail","");                
			SOAPElement hotelChechAvailEle =  soapBodyElem.addChildElement("HotelCheckAvailRQ");
			hotelChechAvailEle.addAttribute(new QName("Version"), "1.1");
			hotelChechAvailEle.addAttribute(new QName("Language"),"en");
			SOAPElement loginEle =  hotelChechAvailEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement hotelChechAvailReqEle =  hotelChechAvailEle.addChildElement("HotelCheckAvailRequest");
			SOAPElement hotelOptionEle =  hotelChechAvailReqEle.addChildElement("HotelOption");
			// An empty room list throws IndexOutOfBoundsException here. The catch logs it, and the
			// method returns the unfinished message without saveChanges.
			hotelOptionEle.addAttribute(new QName("RatePlanCode"),requestBean.getRoomList().get(0).getRatePlanCode());
			SOAPElement searchSegmentsEle =  hotelChechAvailReqEle.addChildElement("SearchSegmentsHotels");
			SOAPElement searchSegHotelsEle =  searchSegmentsEle.addChildElement("SearchSegmentHotels");
			searchSegHotelsEle.addAttribute(new QName("Start"),formatedCheckInDate);
			searchSegHotelsEle.addAttribute(new QName("End"),formatedCheckOutDate);
			// The hotel is given as a single HotelCode inside HotelCodes, alongside
			// SearchSegmentHotels under the same SearchSegmentsHotels parent.
			searchSegmentsEle.addChildElement("HotelCodes").addChildElement("HotelCode").addTextNode(requestBean.getHotelID());
			SOAPElement advOptionEle3 = hotelChechAvailEle.addChildElement("AdvancedOptions");
			advOptionEle3.addChildElement("ShowAllCombinations").addTextNode("1");
			advOptionEle3.addChildElement("ShowHotelInfo").addTextNode("1");
			advOptionEle3.addChildElement("ShowBreakdownPrice").addTextNode("1");
			advOptionEle3.addChildElement("UseCurrency").addTextNode(requestBean.getCurrencyCode());

			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();

		}catch(Exception e){
			// Any exception is only logged, so the caller gets the soapMessage field as it stands.
			CallLog.printStackTrace(1,e);	
		}		
		return soapMessage;
	}
	/**
	 * Used to parse the Hotel Availability Response 
	 * @param responseXML
	 * @param responseBean
	 * @return
	 */
	public HotelRoomAvailResponseBean parseHotelAvailResponse(String responseXML,HotelRoomAvailResponseBean responseBean) {
		// Reads a check-availability reply into responseBean and returns that same bean. On error,
		// only the first Error is kept. Otherwise the timestamp, the first warning and, for each
		// HotelResult, its first HotelOption's rate plan, status, board, rooms and prices are
		// copied onto the bean itself. With several results, the last one's values are what
		// remain.
		List<Element> hotelResultList = null;
		HotelRoomCategoryBean roomRequestBean = null;
		List<HotelRoomCategoryBean> roomList = null;
		List<String> roomOptions = null;
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			// The path Body, HotelCheckAvailResponse, CheckAvailRS must exist. A missing step
			// throws, and the catch below turns it into the generic error message.
			Element hotelRespDataEle = subEle.getChild("HotelCheckAvailResponse", ns);
			Element availabilityRSEle = hotelRespDataEle.getChild("CheckAvailRS",ns);
			if(availabilityRSEle.getChild("Errors",ns)!=null){
				responseBean.setErrorMsg(availabilityRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(availabilityRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Code"));
				return responseBean;
			}else{
				responseBean.setTimeStamp(availabilityRSEle.getAttributeValue("TimeStamp"));
				responseBean.setIntCode(availabilityRSEle.getAttributeValue("IntCode"));
				// Warnings is optional, and only its first Warning is read.
				if(availabilityRSEle.getChild("Warnings", ns)!=null){
					Element warningEle=availabilityRSEle.getChild("Warnings", ns).getChild("Warning", ns);
					responseBean.setWarningCode(warningEle.getAttributeValue("Code"));
					responseBean.setWarningText(warningEle.getAttributeValue("Text"));
				}
				hotelResultList = availabilityRSEle.getChild("Results",ns).getChildren("HotelResult",ns);
				for(int i=0;i<hotelResultList.size();i++){
					// roomOptions is created once per result and shared by all of that result's
					// room beans, so every room's option list is the same object holding just the
					// board.
					roomOptions = new ArrayList<String>();
					Element hotelResultEle =hotelResultList.get(i);
					Element hotelOptionEle =hotelResultEle.getChild("HotelOptions",ns).getChild("HotelOption",ns);
					responseBean.setRatePlanCode(hotelOptionEle.getAttributeValue("RatePlanCode"));
					responseBean.setStatus(hotelOptionEle.getAttributeValue("Status"));
					responseBean.setBoard(hotelOptionEle.getChildText("Board",ns));
					roomOptions.add(hotelOptionEle.getChildText("Board",ns));
					List<Element> hotelRoomsList = hotelOptionEle.getChild("HotelRooms",ns).getChildren("HotelRoom",ns);
					roomList = new ArrayList<HotelRoomCategoryBean>();
					for(int roomIndex=0;roomIndex<hotelRoomsList.size();roomIndex++){
						roomRequestBean = new HotelRoomCategoryBean();
						Element hotelRoomsEle =hotelRoomsList.get(roomIndex);
						// Each HotelRoom's Name serves as both room name and room type. Every room
						// carries the option's RatePlanCode as its rate key and the category Type
						// as its type code.
						roomRequestBean.setRoomName(hotelRoomsEle.getChildText("Name", ns));
						roomRequestBean.setRoomType(hotelRoomsEle.getChildText("Name", ns));
						roomRequestBean.setRoomDescription(hotelRoomsEle.getChildText("Description", ns));
						roomRequestBean.setRateKey(hotelOptionEle.getAttributeValue("RatePlanCode"));
						roomRequestBean.setRoomTypeCode(hotelRoomsEle.getChild("RoomCategory",ns).getAttributeValue("Type"));
						roomRequestBean.setRoomOptions(roomOptions);
						roomList.add(roomRequestBean);
					}
					// Currency, Gross, Nett and the Service Amount are stored as raw strings on
					// the response bean. Service must be present.
					Element hotelPriceEle =hotelOptionEle.getChild("Prices",ns).getChild("Price",ns);
					responseBean.setCurrencyName(hotelPriceEle.getAttributeValue("Currency"));
					Element totalFixAmtEle = hotelPriceEle.getChild("TotalFixAmounts",ns);
					responseBean.setGross(totalFixAmtEle.getAttributeValue("Gross"));
					responseBean.setNett(totalFixAmtEle.getAttributeValue("Nett"));
					responseBean.setServiceAmt(totalFixAmtEle.getChild("Service",ns).getAttributeValue("Amount"));
					///////Concept///////////////////////
					Element BreakdownEle = hotelPriceEle.getChild("Breakdown",ns);
					List<Element> conceptList = BreakdownEle.getChild("Concepts",ns).getChildren("Concept",ns);
					if(conceptList!=null&& !conceptList.isEmpty()){
						// Only the first Concept is read. Each of its items sets the total on the
						// room at the same index. Items beyond the number of rooms are skipped.
						for(int conceptIndex=0;conceptIndex<1;conceptIndex++){
							PriceBreakdownConceptBean priceBreakdownConceptBean =  new PriceBreakdownConceptBean();
							Element conceptEle =conceptList.get(conceptIndex);	 
							priceBreakdownConceptBean.setConceptType(conceptEle.getAttributeValue("Type"));
							priceBreakdownConceptBean.setConceptName(conceptEle.getAttributeValue("Name"));
							List<Element> itemsList =conceptEle.getChild("Items",ns).getChildren("Item",ns);
							if(itemsList!=null&& !itemsList.isEmpty()){
								for(int itemIndex=0;itemIndex<itemsList.size();itemIndex++){
									Items items =new Items();
									Element itemsEle =itemsList.get(itemIndex);
									double itemAmt =0;
									int days=1;
									if(itemsEle.getAttributeValue("Amount")!=null)
										itemAmt =Double.parseDouble(itemsEle.getAttributeValue("Amount"));
									if(itemsEle.getAttributeValue("Days")!=null)
										days =Integer.parseInt(itemsEle.getAttributeValue("Days"));

									// Amount times Days: Amount 40 with Days 2 puts "80.0" as the
									// total of the room at the item's index.
									itemAmt =itemAmt*days;
									items.setItemAmount(String.valueOf(itemAmt));
									items.setQuantity(itemsEle.getAttributeValue("Quantity"));
									items.setTdaCode(itemsEle.getAttributeValue("TtaCode"));
									if(itemIndex<roomList.size())
										roomList.get(itemIndex).setTotal(String.valueOf(itemAmt));
								}
							}
						}
					}
					// roomsList is replaced for each result, so the last HotelResult's rooms
					// remain.
					responseBean.setRoomsList(roomList);
				}
				return responseBean;
			}
		}catch(Exception e){
			// The exception is logged and reported with a generic message on the same bean. Fields
			// set before the failure stay in place.
			CallLog.printStackTrace(1,e);
			responseBean.setErrorMsg("Error in reponse parsing.");
			return responseBean;
		}
	}
	/**
	 * Used to prepare the Booking Rules Request Message.
	 * @param lohCredentials
	 * @param requestBean
	 * @return
	 */
	public SOAPMessage prepareHotelBookingRulesRequest(Map<String, String> lohCredentials,HotelBookingRulesReqBean requestBean) {
		// Builds the booking-rules request for one rate plan at one hotel, with the stay dates and
		// prices in the bean's currency. Language and version are fixed at "en" and "1.1".
		logStr += " [prepareHotelBookingRulesRequest]";
		try {
			String formatedCheckInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckInDate());
			String formatedCheckOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckOutDate());
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			// The empty prefix resolves to the envelope's default namespace, as in the other
			// builders, so createSOAPHeader must have run first.
			SOAPElement soapBodyElem = soapBody.addChildElement("HotelBookingRules","");                
			SOAPElement hotelBookingRulesEle =  soapBodyElem.addChildElement("HotelBookingRulesRQ");
			hotelBookingRulesEle.addAttribute(new QName("Language"),"en");
			hotelBookingRulesEle.addAttribute(new QName("Version"),"1.1");
			SOAPElement loginEle =  hotelBookingRulesEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement hotelBookingRulesReqEle =  hotelBookingRulesEle.addChildElement("HotelBookingRulesRequest");
			SOAPElement hotelOptionEle =  hotelBookingRulesReqEle.addChildElement("HotelOption");
			hotelOptionEle.addAttribute(new QName("RatePlanCode"),requestBean.getRatePlanCode());
			SOAPElement searchSegmentsEle =  hotelBookingRulesReqEle.addChildElement("SearchSegmentsHotels");
			SOAPElement searchSegHotelsEle =  searchSegmentsEle.addChildElement("SearchSegmentHotels");
			searchSegHotelsEle.addAttribute(new QName("End"),formatedCheckOutDate);
			searchSegHotelsEle.addAttribute(new QName("Start"),formatedCheckInDate);
			// AdvancedOptions is appended to the RQ element before HotelCodes is created.
			// HotelCodes still goes under SearchSegmentsHotels, so it ends up inside the search
			// segment, not after AdvancedOptions.
			SOAPElement advOptionEle3 = hotelBookingRulesEle.addChildElement("AdvancedOptions");
			advOptionEle3.addChildElement("UseCurrency").addTextNode(requestBean.getCurrencyCode());
			searchSegmentsEle.addChildElement("HotelCodes").addChildElement("HotelCode").addTextNode(requestBean.getHotelCode());		

			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();

		}catch(Exception e){
			// Any exception is only logged, and the soapMessage field is returned as it stands.
			CallLog.printStackTrace(1,e);
		}
		return soapMessage;
	}
	/**
	 * Used to parse the Booking Rules Response Message.
	 * @param responseXML
	 * @param responseBean
	 */
	public void parseHotelBookingRulesResponse(String responseXML, HotelBookingRulesRespBean responseBean) {
		// Fills responseBean from a booking-rules reply and returns nothing; callers read the bean
		// afterwards. For each HotelResult it builds one Hotel from the first HotelOption. That
		// Hotel gets pax list, holder, room distribution, stay dates, price range, formatted
		// cancellation rules, priced rooms, the first supplement and the hotel content. Booking
		// status and booking code are set on responseBean itself, so with several results the last
		// one's values remain.
		List<Element> hotelResultList = null;
		List<Hotel> hotelList = null;
		List<HotelPaxes> paxesList = null ;
		HotelPaxes hotelPaxes = null ;
		List<String> holderRelPaxList = null ;
		List<String> relPaxList =null ;
		List<String> relPaxesList =null ;
		CancelPolicyInfoBean cancellationBean = null;
		PolicyRulesBean policyRules =null ;
		List<PolicyRulesBean> policyRulesList = null;
		List<CancelPolicyInfoBean> cancelList = null ;
		Hotel hotel =null ;
		HotelRoomCategoryBean hotelRoom = null ;
		List<HotelRoomCategoryBean> roomList =null ;
		HotelImageBean images=null ;
		List<HotelImageBean> imagesList=null ;
		Items items=null ;
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			Element hotelRespDataEle = subEle.getChild("HotelBookingRulesResponse", ns);
			Element availabilityRSEle = hotelRespDataEle.getChild("BookingRulesRS",ns);
			// When there is no Errors element, the reply is treated as a success. The error branch
			// below stores the first Error's Text and Code and leaves the hotel list null.
			if(availabilityRSEle.getChild("Errors",ns)==null){
				availabilityRSEle.getAttributeValue("IntCode");
				hotelResultList = availabilityRSEle.getChild("Results",ns).getChildren("HotelResult",ns);
				hotelList = new ArrayList<Hotel>();
				for(int i=0;i<hotelResultList.size();i++){
					hotel = new Hotel();
					Element hotelResultEle =hotelResultList.get(i);   
					Element hotelOptionEle =hotelResultEle.getChild("HotelOptions",ns).getChild("HotelOption",ns);
					responseBean.setBookingStatus(hotelOptionEle.getAttributeValue("Status"));
					// The BookingCode under HotelOption is stored first. It is then replaced by
					// the one under HotelElement further down, and becomes null if that element
					// has no BookingCode.
					responseBean.setBookingCode(hotelOptionEle.getChildText("BookingCode",ns));
					// HotelRequiredFields and HotelBooking must be present. Its Paxes give each
					// pax's id, name, surname and age as text.
					Element hotelReqEle = hotelOptionEle.getChild("HotelRequiredFields",ns).getChild("HotelBooking",ns);
					List<Element> hotelPaxList = hotelReqEle.getChild("Paxes",ns).getChildren("Pax",ns);
					// holderRelPaxList below is created again on every iteration, so only the last
					// holder id is kept. An empty holder list leaves the value null.
					paxesList = new ArrayList<HotelPaxes>();
					for(int j=0;j<hotelPaxList.size();j++){
						hotelPaxes = new HotelPaxes();
						Element hotelPaxEle =  hotelPaxList.get(j);
						hotelPaxes.setPaxId(hotelPaxEle.getAttributeValue("IdPax"));     
						hotelPaxes.setPaxName(hotelPaxEle.getChildText("Name", ns)); 
						hotelPaxes.setSurname(hotelPaxEle.getChildText("Surname", ns));
						hotelPaxes.setAge(hotelPaxEle.getChildText("Age", ns));
						paxesList.add(hotelPaxes);
					}
					hotel.setHotelPaxes(paxesList);  
					Element holderEle = hotelReqEle.getChild("Holder",ns);
					List<Element> holderRelPaxIdList = holderEle.getChildren("RelPax",ns);
					for(int j=0;j<holderRelPaxIdList.size();j++){
						holderRelPaxList = new ArrayList<String>();
						String holderRelPaxId = holderRelPaxIdList.get(j).getAttributeValue("IdPax");     
						holderRelPaxList.add(holderRelPaxId);
					}
					hotel.setHolderRelPaxId(holderRelPaxList);
					Element hotelElement = hotelReqEle.getChild("Elements",ns).getChild("HotelElement",ns);
					responseBean.setBookingCode(hotelElement.getChildText("BookingCode", ns));
					// All rooms' RelPax ids are flattened into one list in room order, so rooms
					// [1,2] and [3] give [1,2,3]. The same list object is handed to setRelPaxId on
					// each pass, so the hotel ends up with the full list.
					List<Element> hotelRelPaxesList = hotelElement.getChild("RelPaxesDist",ns).getChildren("RelPaxDist",ns);
					relPaxesList = new ArrayList<String>();
					for(int relPaxesIndex=0;relPaxesIndex<hotelRelPaxesList.size();relPaxesIndex++){
						Element hotelRelPaxes =hotelRelPaxesList.get(relPaxesIndex);
						List<Element> hotelRelPaxList =hotelRelPaxes.getChild("RelPaxes",ns).getChildren("RelPax",ns);
						relPaxList = new ArrayList<String>();
						for(int j=0;j<hotelRelPaxList.size();j++){
							Element hotelRelPaxElement = hotelRelPaxList.get(j);
							relPaxList.add(hotelRelPaxElement.getAttributeValue("IdPax"));	
						}
						relPaxesList.addAll(relPaxList);
						hotel.setRelPaxId(relPaxesList);  
					}
					// Start and End are stored raw. The PriceRange minimum, maximum and currency
					// are the values a booking request's PriceRange carries.
					hotel.setCheckInDate(hotelElement.getChild("HotelBookingInfo", ns).getAttributeValue("Start")); 
					hotel.setCheckOutDate(hotelElement.getChild("HotelBookingInfo", ns).getAttributeValue("End"));
					Element hotelPriceElement = hotelElement.getChild("HotelBookingInfo", ns).getChild("Price", ns).getChild("PriceRange",ns);
					hotel.setMinimumPrice(hotelPriceElement.getAttributeValue("Minimum"));
					hotel.setMaximumPrice(hotelPriceElement.getAttributeValue("Maximum"));
					hotel.setCurrencyName(hotelPriceElement.getAttributeValue("Currency"));
					// This code from HotelBookingInfo is replaced later by the HotelContent Code.
					hotel.setHotelCode(hotelElement.getChild("HotelBookingInfo", ns).getChildText("HotelCode", ns));
					///////////////////cancellation Policy start///////////////////
					Element cancellationPolicyElement = hotelOptionEle.getChild("CancellationPolicy",ns);
					// CancellationPolicy and its FirstDayCostCancellation element are required.
					cancellationBean = new CancelPolicyInfoBean();
					policyRulesList = new ArrayList<PolicyRulesBean>();
					cancelList = new ArrayList<CancelPolicyInfoBean>();
					CancelPolicyInfoListBean cancelPolicyInfoListBean = new CancelPolicyInfoListBean();
					String firstDayCostDate = "";
					String firstDayCostTime = "";
					// The date text is converted from yyyy-MM-dd to "dd MMM,yyyy" by formatDate
					// and joined with the Hour attribute by one space. With neither present, the
					// stored value is a single space.
					if(cancellationPolicyElement.getChildText("FirstDayCostCancellation", ns)!=null){
						firstDayCostDate = formatDate(cancellationPolicyElement.getChildText("FirstDayCostCancellation", ns), "yyyy-MM-dd", "dd MMM,yyyy");
					}
					if(cancellationPolicyElement.getChild("FirstDayCostCancellation",ns).getAttributeValue("Hour")!=null){
						firstDayCostTime=	cancellationPolicyElement.getChild("FirstDayCostCancellation",ns).getAttributeValue("Hour"); 
					}
					cancellationBean.setFirstDayCostCancellation( firstDayCostDate+" "+firstDayCostTime);
					cancellationBean.setDescription(cancellationPolicyElement.getChildText("Description",ns));     
					List<Element> policyRuleList = cancellationPolicyElement.getChild("PolicyRules",ns).getChildren("Rule",ns);
					// A rule gets DateFrom only when that attribute exists, as the formatted date,
					// a space and DateFromHour, or a trailing space when the hour is missing.
					// Type, FixedPrice, PercentPrice and Nights are copied as raw strings when
					// present.
					for(int j=0;j<policyRuleList.size();j++){
						policyRules = new PolicyRulesBean();
						Element policuRuleElement = policyRuleList.get(j);
						String dateForm = "";
						String timeForm = "";
						if(policuRuleElement.getAttributeValue("DateFrom")!=null){
							dateForm = formatDate(policuRuleElement.getAttributeValue("DateFrom"),"yyyy-MM-dd", "dd MMM,yyyy");
							if(policuRuleElement.getAttributeValue("DateFromHour")!=null){
								timeForm =  policuRuleElement.getAttributeValue("DateFromHour");
							}
							policyRules.setDateFrom(dateForm+" "+timeForm);
						}
						String dateTo = "";
						String timeTo = "";
						if(policuRuleElement.getAttributeValue("DateTo")!=null){
							dateTo = formatDate(policuRuleElement.getAttributeValue("DateTo"),"yyyy-MM-dd", "dd MMM,yyyy");
						}
						if(policuRuleElement.getAttributeValue("DateToHour")!=null){
							timeTo =  policuRuleElement.getAttributeValue("DateToHour");
							policyRules.setDateTo(dateTo+" "+timeTo);
							policyRules.setDateToHour(timeTo);
						}
						if(policuRuleElement.getAttributeValue("Type")!=null){
							policyRules.setType(policuRuleElement.getAttributeValue("Type"));
						}
						if(policuRuleElement.getAttributeValue("FixedPrice")!=null){
							policyRules.setFixedPrice(policuRuleElement.getAttributeValue("FixedPrice"));
						}
						if(policuRuleElement.getAttributeValue("PercentPrice")!=null){
							policyRules.setPercentPrice(policuRuleElement.getAttributeValue("PercentPrice"));	
						}
						if(policuRuleElement.getAttributeValue("Nights")!=null){
							policyRules.setNights(policuRuleElement.getAttributeValue("Nights"));
						}
						policyRulesList.add(policyRules);
					}
					// The hotel receives a list holding one policy bean, wrapped in a
					// CancelPolicyInfoListBean.
					cancellationBean.setPolicyRules(policyRulesList);
					cancelList.add(cancellationBean);       
					cancelPolicyInfoListBean.setCancelPolicyInfo(cancelList);
					hotel.setCancelPolicyInfo(cancelPolicyInfoListBean);
					/////////////////cancellation policy end//////////////////////////////	
					Element priceInfoElement = hotelOptionEle.getChild("PriceInformation",ns);
					hotel.setBoard(priceInfoElement.getChildText("Board",ns));
					// PriceInformation and its HotelRooms are required. Each room gives a name, a
					// description and a category type.
					List<Element> hotelRoomInfoList = priceInfoElement.getChild("HotelRooms",ns).getChildren("HotelRoom",ns);
					// A new bean is created for every room. The image bean below is handled the
					// same way.
					roomList = new ArrayList<HotelRoomCategoryBean>();
					if(hotelRoomInfoList!=null){
						for(int j=0;j<hotelRoomInfoList.size();j++){
							hotelRoom = new HotelRoomCategoryBean();
							Element hotelRoomInfoEle = hotelRoomInfoList.get(j);
							hotelRoomInfoEle.getAttributeValue("Units");
							hotelRoomInfoEle.getAttributeValue("Source");
							hotelRoom.setRoomName(hotelRoomInfoEle.getChildText("Name",ns));
							hotelRoom.setRoomDescription(hotelRoomInfoEle.getChildText("Description",ns));
							hotelRoom.setRoomCatType(hotelRoomInfoEle.getChild("RoomCategory",ns).getAttributeValue("Type"));
							roomList.add(hotelRoom);
						}
						hotel.setHotelRooms(roomList);
					}
					// TotalFixAmounts under Prices/Price supplies Gross, Nett and the Service
					// Amount, and all of these elements are required.
					Element totalFixAmtEle = priceInfoElement.getChild("Prices",ns).getChild("Price",ns).getChild("TotalFixAmounts",ns);
					hotel.setGrossPrice(totalFixAmtEle.getAttributeValue("Gross"));
					hotel.setNett(totalFixAmtEle.getAttributeValue("Nett"));
					hotel.setServiceAmount(totalFixAmtEle.getChild("Service",ns).getAttributeValue("Amount"));
					// Only the first HotelSupplement is read, and only when AdditionalElements,
					// HotelSupplements and that supplement all exist.
					if(priceInfoElement.getChild("AdditionalElements",ns)!=null && priceInfoElement.getChild("AdditionalElements",ns).getChild("HotelSupplements",ns)!=null &&
							priceInfoElement.getChild("AdditionalElements",ns).getChild("HotelSupplements",ns).getChild("HotelSupplement",ns)!=null){
						Element additionalSupplementEle = priceInfoElement.getChild("AdditionalElements",ns)
								.getChild("HotelSupplements",ns)
								.getChild("HotelSupplement",ns);
						hotel.setHotelSupplementCode(additionalSupplementEle.getAttributeValue("Code"));
						hotel.setDirectPayment(additionalSupplementEle.getAttributeValue("DirectPayment"));
						hotel.setHotelSupplementAmount(additionalSupplementEle.getAttributeValue("Amount"));
						hotel.setHotelSupplementCurrency(additionalSupplementEle.getAttributeValue("Currency"));
						hotel.setHotelSupplementName(additionalSupplementEle.getChildText("Name",ns));
					}

					Element hotelContentEle =  priceInfoElement.getChild("HotelContent",ns);
					// HotelContent, its Zone and its Address are required. Latitude, longitude,
					// contact info, images, descriptions, features, points of interest and check
					// times are optional.
					hotel.setHotelCode(hotelContentEle.getAttributeValue("Code")); 
					hotel.setHotelName(hotelContentEle.getChildText("HotelName",ns));
					hotel.setJpdCode(hotelContentEle.getChild("Zone",ns).getAttributeValue("JPDCode"));
					hotel.setSearchable(hotelContentEle.getChild("Zone",ns).getAttributeValue("Searchable"));
					hotel.setZoneCode(hotelContentEle.getChild("Zone",ns).getAttributeValue("Code"));
					hotel.setZoneName(hotelContentEle.getChild("Zone",ns).getChildText("Name",ns));
					hotel.setHotelCategory(hotelContentEle.getChildText("HotelCategory",ns));
					hotel.setHotelAddress(hotelContentEle.getChild("Address",ns).getChildText("Address",ns));
					if(hotelContentEle.getChild("Address",ns).getChildText("Latitude",ns)!=null){
						hotel.setLatitude(hotelContentEle.getChild("Address",ns).getChildText("Latitude",ns));
					}	
					if(hotelContentEle.getChild("Address",ns).getChildText("Longitude",ns)!=null){
						hotel.setLongitude(hotelContentEle.getChild("Address",ns).getChildText("Longitude",ns));
					}
					if(hotelContentEle.getChild("ContactInfo",ns)!=null){
						Element contactInfoEle = hotelContentEle.getChild("ContactInfo",ns);
						if(contactInfoEle.getChild("PhoneNumbers",ns)!=null){
							// Phone and fax fall back to "" when their container exists without
							// the entry.
							hotel.setPhoneNumber(contactInfoEle.getChild("PhoneNumbers",ns).getChildText("PhoneNumber",ns)!=null?contactInfoEle.getChild("PhoneNumbers",ns).getChildText("PhoneNumber",ns):"");
						}	
						if(contactInfoEle.getChild("Faxes",ns)!=null){
							hotel.setFax(contactInfoEle.getChild("Faxes",ns).getChildText("Fax",ns)!=null?contactInfoEle.getChild("Faxes",ns).getChildText("Fax",ns):"");
						}
					}	
					if(hotelContentEle.getChild("Images",ns)!=null){
						List<Element> hotelImagesList =hotelContentEle.getChild("Images",ns).getChildren("Image",ns);
						if(hotelImagesList!=null){
							// Each Image gives a type and a FileName, kept in reply order.
							imagesList = new ArrayList<HotelImageBean>();
							for(int imageIndex=0;imageIndex<hotelImagesList.size();imageIndex++){
								images = new HotelImageBean();
								Element hotelImagesEle =hotelImagesList.get(imageIndex);
								images.setType(hotelImagesEle.getAttributeValue("Type"));
								images.setName(hotelImagesEle.getChildText("FileName",ns));
								imagesList.add(images);
							}
							hotel.setHotelImageDetails(imagesList);
						}
					}	
					if(hotelContentEle.getChild("Descriptions",ns)!=null){
						List<Element> hotelDescriptionList =hotelContentEle.getChild("Descriptions",ns).getChildren("Description",ns);
						// Descriptions and features are each kept as a list of element texts in
						// reply order.
						List <String> descriptions = new ArrayList<String>();
						if(hotelDescriptionList!=null){
							for(int descriptionIndex=0;descriptionIndex<hotelDescriptionList.size();descriptionIndex++){
								Element hotelDescriptionEle =hotelDescriptionList.get(descriptionIndex);
								descriptions.add(hotelDescriptionEle.getText());
							}
							hotel.setDescriptions(descriptions);
						}
					}	
					if(hotelContentEle.getChild("Features",ns)!=null){
						List<String> features = new ArrayList<String>();
						List<Element> hotelFeaturesList =hotelContentEle.getChild("Features",ns).getChildren("Feature",ns);
						for(int featureIndex=0;featureIndex<hotelFeaturesList.size();featureIndex++){
							Element hotelFeaturesEle =hotelFeaturesList.get(featureIndex);
							features.add(hotelFeaturesEle.getText());
						}
						hotel.setFeatures(features);
					}
					if(hotelContentEle.getChild("PointsOfInterest",ns)!=null){
						List<Element> pointOfInterestList =hotelContentEle.getChild("PointsOfInterest",ns).getChildren("PointOfInterest",ns);
						// Each point of interest overwrites the one before, so the last
						// PointOfInterest's name and distance remain.
						for(int poiIndex=0;poiIndex<pointOfInterestList.size();poiIndex++){
							Element pointOfInterestEle =pointOfInterestList.get(poiIndex);
							hotel.setPointOfInterestName(pointOfInterestEle.getChildText("Name", ns));
							hotel.setPointOfInterestDistance(pointOfInterestEle.getChildText("Distance", ns));
						}
					}
					if(hotelContentEle.getChild("TimeInformation",ns)!=null){
						Element timeInfoEle =hotelContentEle.getChild("TimeInformation",ns);
						// When TimeInformation is present, CheckTime must be present inside it.
						hotel.setTimeInfoCheckIn(timeInfoEle.getChild("CheckTime",ns).getAttributeValue("CheckIn"));
						hotel.setTimeInfoCheckOut(timeInfoEle.getChild("CheckTime",ns).getAttributeValue("CheckOut"));
					}
					if( hotelOptionEle.getChild("OptionalElements",ns)!=null){
						Element commentsEle = hotelOptionEle.getChild("OptionalElements",ns).getChild("Comments",ns);
						commentsEle.getChildText("Comment", ns);
						commentsEle.getChild("Comment", ns).getAttributeValue("Type");	
					}
					hotelList.add(hotel);
				}
			}else{
				responseBean.setErrorMsg(availabilityRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(availabilityRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Code"));	
			}
			// Runs on both branches, so on error the bean's hotel list is set to null.
			responseBean.setHotels(hotelList);
		}catch(Exception e){
			// Failures are logged at level 21 and reported with a generic message. Fields already
			// set stay on the bean.
			CallLog.error(21,"Error in parsing"+e.getMessage());
			CallLog.printStackTrace(21,e);
			responseBean.setErrorMsg("Error in reponse parsing.");
		}
	}
	/**
	 * Used to prepare the Booking Request Message
	 * @param lohCredentials
	 * @param requestBean
	 * @return
	 */
	public SOAPMessage prepareHotelBookRequest(Map<String, String> lohCredentials,HotelBookRequestBean requestBean) {
		// Builds the booking request. It holds the full pax list with contact details on pax "1",
		// the holder, external reference and agent, and one HotelElement with booking code, room
		// distribution, optional comment, stay dates, price range and hotel code. Unlike the other
		// builders, it does not append to logStr.
		try {
			String formatedCheckInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckInDate());
			String formatedCheckOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", requestBean.getCheckOutDate());
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			SOAPElement soapBodyElem = soapBody.addChildElement("HotelBooking","");                
			SOAPElement hotelBookingEle =  soapBodyElem.addChildElement("HotelBookingRQ");
			hotelBookingEle.addAttribute(new QName("Language"),"en");
			hotelBookingEle.addAttribute(new QName("Version"),"1.1");
			SOAPElement loginEle =  hotelBookingEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement hotelPaxesEle =  hotelBookingEle.addChildElement("Paxes");
			List<HotelPaxes> paxes = requestBean.getPaxes();
			// Every pax carries IdPax and Gender. Name, surname and age are added only when
			// non-empty.
			for(HotelPaxes pax : paxes){
				SOAPElement soapPax = hotelPaxesEle.addChildElement("Pax").addAttribute(new QName("IdPax"),pax.getPaxId());
				soapPax.addAttribute(new QName("Gender"), pax.getGender());
				if(pax.getPaxName()!=null && !"".equals(pax.getPaxName()))
					soapPax.addChildElement("Name").addTextNode(pax.getPaxName());
				if(pax.getSurname()!=null && !"".equals(pax.getSurname()))
					soapPax.addChildElement("Surname").addTextNode(pax.getSurname());
				if(pax.getAge()!=null && !"".equals(pax.getAge()))
					soapPax.addChildElement("Age").addTextNode(pax.getAge());
				// Only the pax whose id is the string "1" gets email, phone, document, address,
				// city, country, postal code and nationality, each only when non-empty.
				if(pax.getPaxId().equals("1")){
					if(pax.getEmail()!=null && !"".equals(pax.getEmail()))
						soapPax.addChildElement("Email").addTextNode(pax.getEmail());
					if(pax.getPhoneNo()!=null && !"".equals(pax.getPhoneNo()))
						soapPax.addChildElement("PhoneNumbers").addChildElement("PhoneNumber").addTextNode(pax.getPhoneNo());
					// The document number goes with a Type attribute taken from getDocumentType.
					if(pax.getDocument()!=null && !"".equals(pax.getDocument())){
						SOAPElement soapDocument = soapPax.addChildElement("Document");
						soapDocument.addTextNode(pax.getDocument());
						soapDocument.addAttribute(new QName("Type"),pax.getDocumentType());
					}
					if(pax.getAddress()!=null && !"".equals(pax.getAddress()))
						soapPax.addChildElement("Address").addTextNode(pax.getAddress());
					if(pax.getCity()!=null && !"".equals(pax.getCity()))
						soapPax.addChildElement("City").addTextNode(pax.getCity());
					if(pax.getCountry()!=null && !"".equals(pax.getCountry()))
						soapPax.addChildElement("Country").addTextNode(pax.getCountry());
					if(pax.getPostalCode()!=null && !"".equals(pax.getPostalCode()))
						soapPax.addChildElement("PostalCode").addTextNode(pax.getPostalCode());
					if(pax.getNationality()!=null && !"".equals(pax.getNationality()))
						soapPax.addChildElement("Nationality").addTextNode(pax.getNationality());
				}
			}
			// The holder is always the first pax in the list, whatever its id. An empty pax list
			// throws here, after an empty Paxes element has been added.
			hotelBookingEle.addChildElement("Holder").addChildElement("RelPax").addAttribute(new QName("IdPax"),paxes.get(0).getPaxId());
			SOAPElement externalBookingEle =  hotelBookingEle.addChildElement("ExternalBookingReference");
			externalBookingEle.addTextNode(requestBean.getExternalBookingRef());
			SOAPElement agentEle =  hotelBookingEle.addChildElement("Agent");
			agentEle.addAttribute(new QName("Name"),requestBean.getAgentName());
			agentEle.addAttribute(new QName("Email"),requestBean.getAgentEmail());
			SOAPElement elementsEle =  hotelBookingEle.addChildElement("Elements").addChildElement("HotelElement");
			elementsEle.addChildElement("BookingCode").addTextNode(requestBean.getBookingCode());
			// ExternalItemReference is written only when non-null and non-empty.
			if(!(requestBean.getExternalItemRef()==null || requestBean.getExternalItemRef().isEmpty())){
				elementsEle.addChildElement("ExternalItemReference").addTextNode(requestBean.getExternalItemRef());
			}
			// Uses the same numbering as the search request: rooms with 2 and 1 pax get RelPax 1,2
			// and 3. Only the generated numbers appear here, never the pax ids, so the pax list is
			// expected to be numbered 1 to n in room order.
			SOAPElement RelPaxesDistEle = elementsEle.addChildElement("RelPaxesDist");
			if(!(requestBean.getRoomList()==null || requestBean.getRoomList().isEmpty())){
				int counter = 0;
				for(int j=0;j<requestBean.getRoomList().size();j++){
					SOAPElement RelPaxDistEle = RelPaxesDistEle.addChildElement("RelPaxDist");
					SOAPElement RelPaxesEle = RelPaxDistEle.addChildElement("RelPaxes");
					int guestDetailsSize =requestBean.getRoomList().get(j).getTotalPax();
					if(guestDetailsSize>0){
						int count =0;
						for(int relPaxIndex=0;relPaxIndex<guestDetailsSize;relPaxIndex++){
							SOAPElement relPaxEle =RelPaxesEle.addChildElement("RelPax");
							relPaxEle.addAttribute(new QName("IdPax"), String.valueOf(relPaxIndex+1+counter));
							// count is set to relPaxIndex+1 on each pass, so after the loop it
							// equals the room's pax count.
							count = relPaxIndex+1;
						}
						counter = counter+count;
					}
				}
			}
			// A comment is written only when both its type and its text are non-null and
			// non-empty.
			if(requestBean.getElementCommentType() != null && !requestBean.getElementCommentType().isEmpty() && requestBean.getElementComment() != null && !requestBean.getElementComment().isEmpty()){
				SOAPElement commentElement = elementsEle.addChildElement("Comments").addChildElement("Comment");
				commentElement.addAttribute(new QName("Type"),requestBean.getElementCommentType());
				commentElement.addTextNode(requestBean.getElementComment());
			}
			SOAPElement hotelBookingInfoEle = elementsEle.addChildElement("HotelBookingInfo");
			hotelBookingInfoEle.addAttribute(new QName("End"), formatedCheckOutDate);
			hotelBookingInfoEle.addAttribute(new QName("Start"), formatedCheckInDate); 
			// PriceRange sends the bean's minimum and maximum in the bean's currency, which is the
			// same code used for UseCurrency below.
			SOAPElement hotelPriceEle = hotelBookingInfoEle.addChildElement("Price").addChildElement("PriceRange");
			hotelPriceEle.addAttribute(new QName("Minimum"),requestBean.getMinimumPrice());
			hotelPriceEle.addAttribute(new QName("Maximum"),requestBean.getMaximumPrice());
			hotelPriceEle.addAttribute(new QName("Currency"),requestBean.getCurrencyCode());
			hotelBookingInfoEle.addChildElement("HotelCode").addTextNode(requestBean.getHotelCode()); 

			SOAPElement hotelAdvanceOptionsEle = hotelBookingEle.addChildElement("AdvancedOptions");
			hotelAdvanceOptionsEle.addChildElement("ShowBreakdownPrice").addTextNode("1");
			hotelAdvanceOptionsEle.addChildElement("UseCurrency").addTextNode(requestBean.getCurrencyCode());
			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();

		}catch(Exception e){
			// Any exception is only logged, and the soapMessage field is returned as it stands.
			CallLog.printStackTrace(1,e);
		}
		return soapMessage;
	}	
	/**
	 * Used to parse the Booking Response.
	 * @param responseXML
	 * @param responseBean
	 */
	public void parseHotelBookingResponse(String responseXML, HotelBookResponseBean responseBean) {
		// Copies a booking reply into responseBean. Each Reservation sets the booking bean,
		// references, holder, travellers, agency fields and a Hotel built from its HotelItems.
		// Scalar fields are overwritten per reservation, while passengers and hotels accumulate
		// across reservations.
		List<Element> reservationList = null;
		HotelBookingBean hotelBookingBean = null;
		HotelPassengerDetailsBean passengerDetailsBean = null;
		List<HotelPassengerDetailsBean> passengerList = null;
		CancelPolicyInfoBean cancelPolicyInfoBean = null;
		List<CancelPolicyInfoBean> cancelPolicyList = null;
		List<PolicyRulesBean> rulesList =null ;
		PolicyRulesBean rulesBean = null;
		CancelPolicyInfoListBean infoListBean = null;
		HotelRoomCategoryBean roomCategoryBean = null;
		List<HotelRoomCategoryBean> roomList =null ;
		List<Hotel> hotelList = null;
		Hotel hotel =null ;
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			Element hotelRespDataEle = subEle.getChild("HotelBookingResponse", ns);
			Element bookingRSEle = hotelRespDataEle.getChild("BookingRS",ns);
			if(bookingRSEle.getChild("Errors",ns)==null){
				responseBean.setTimeStamp(bookingRSEle.getAttributeValue("TimeStamp"));
				responseBean.setIntCode(bookingRSEle.getAttributeValue("IntCode"));
				bookingRSEle.getAttributeValue("Url");
				reservationList = bookingRSEle.getChild("Reservations",ns).getChildren("Reservation",ns);
				// passengerList and hotelList are created once, before the loop. With several
				// reservations they hold every traveller and hotel, and each setter call passes
				// the same growing list.
				passengerList = new ArrayList<HotelPassengerDetailsBean>();
				hotelList = new ArrayList<Hotel>();
				for(int i=0;i<reservationList.size();i++){
					hotelBookingBean = new 	HotelBookingBean();
					Element hotelReservationEle =reservationList.get(i);
					// The Locator attribute is stored as the booking status code. This value can
					// be sent later as ReservationLocator by prepareHotelCancellationRequest.
					hotelBookingBean.setBookingStatusCode(hotelReservationEle.getAttributeValue("Locator"));
					hotelBookingBean.setBookingStatusName(hotelReservationEle.getAttributeValue("Status"));
					hotelBookingBean.setLanguage(hotelReservationEle.getAttributeValue("Language"));
					responseBean.setBookingBean(hotelBookingBean);
					responseBean.setExternalBookingReference(hotelReservationEle.getChildText("ExternalBookingReference", ns));
					responseBean.setRelPaxId(hotelReservationEle.getChild("Holder", ns).getChild("RelPax", ns).getAttributeValue("IdPax"));
					List<Element> paxList = hotelReservationEle.getChild("Paxes", ns).getChildren("Pax", ns);
					for(int j=0;j<paxList.size();j++){
						Element paxElement = paxList.get(j);
						passengerDetailsBean = new HotelPassengerDetailsBean();
						// IdPax must be a whole number. A missing or non-numeric id throws and
						// ends parsing with the generic error message.
						passengerDetailsBean.setPaxId(Integer.parseInt(paxElement.getAttributeValue("IdPax")));
						if(paxElement.getChild("Document", ns)!=null){
							passengerDetailsBean.setDocument(paxElement.getChildText("Document", ns));
							passengerDetailsBean.setDocumentType(paxElement.getChild("Document", ns).getAttributeValue("Type"));
						}
						if(paxElement.getChild("Name", ns)!=null)
							passengerDetailsBean.setName(paxElement.getChildText("Name", ns));
						if(paxElement.getChild("Surname", ns)!=null)
							passengerDetailsBean.setSurname(paxElement.getChildText("Surname", ns));
						if(paxElement.getChild("Age", ns)!=null)
							passengerDetailsBean.setAge(paxElement.getChildText("Age", ns));
						if(paxElement.getChild("Email", ns)!=null)
							passengerDetailsBean.setAddress(paxElement.getChildText("Email", ns));
						if(paxElement.getChild("Address", ns)!=null)
							passengerDetailsBean.setAddress(paxElement.getChildText("Address", ns));
						if(paxElement.getChild("Country", ns)!=null)
							passengerDetailsBean.setCountry(paxElement.getChildText("Country", ns));
						if(paxElement.getChild("PostalCode", ns)!=null)
							passengerDetailsBean.setPostalCode(paxElement.getChildText("PostalCode", ns));
						if(paxElement.getChild("Nationality", ns)!=null)
							passengerDetailsBean.setNationality(paxElement.getChildText("Nationality", ns));
						passengerList.add(passengerDetailsBean);
					}
					responseBean.setTravellerDetails(passengerList);
					// AgenciesData is required. When several AgencyData are listed, the last one's
					// values remain.
					List<Element> agenciesList = hotelReservationEle.getChild("AgenciesData",ns).getChildren("AgencyData",ns);
					for(int j=0;j<agenciesList.size();j++){
						Element agenciesEle =agenciesList.get(j); 
						if(agenciesEle.getChildren("ReferencedAgency",ns)!=null)
							responseBean.setReferencedAgency(agenciesEle.getChildText("ReferencedAgency",ns));
						if(agenciesEle.getChildren("AgencyCode",ns)!=null)
							responseBean.setAgencyCode(agenciesEle.getChildText("AgencyCode",ns));
						if(agenciesEle.getChildren("AgencyName",ns)!=null)
							responseBean.setAgencyName(agenciesEle.getChildText("AgencyName",ns));
						if(agenciesEle.getChildren("AgencyHandledBy",ns)!=null)
							responseBean.setAgencyHandledBy(agenciesEle.getChildText("AgencyHandledBy",ns));
						if(agenciesEle.getChildren("AgencyEmail",ns)!=null)
							responseBean.setAgencyEmail(agenciesEle.getChildText("AgencyEmail",ns));
						if(agenciesEle.getChildren("AgencyReference",ns)!=null)
							responseBean.setAgencyReference(agenciesEle.getChildText("AgencyReference",ns));
					}
					hotel = new Hotel();
					// One Hotel is shared by all HotelItems of the reservation, so its scalar
					// fields end with the last item's values. roomList and cancelPolicyList are
					// created anew for each item, so after the loop they hold only the last item's
					// room and policy.
					List<Element> ItemsList =hotelReservationEle.getChild("Items",ns).getChildren("HotelItem",ns);
					for(int j=0;j<ItemsList.size();j++){
						roomCategoryBean = new HotelRoomCategoryBean();
						roomList = new ArrayList<HotelRoomCategoryBean>();
						cancelPolicyInfoBean = new CancelPolicyInfoBean();
						cancelPolicyList = new ArrayList<CancelPolicyInfoBean>();
						rulesList = new ArrayList<PolicyRulesBean>();
						rulesBean  = new PolicyRulesBean();
						infoListBean = new CancelPolicyInfoListBean();
						Element hotelItemEle = ItemsList.get(j);
						hotel.setItemId(hotelItemEle.getAttributeValue("ItemId"));
						hotel.setHotelStatus(hotelItemEle.getAttributeValue("Status"));
						hotel.setCheckInDate(hotelItemEle.getAttributeValue("Start"));
						hotel.setCheckOutDate(hotelItemEle.getAttributeValue("End"));
						Element hotelPriceEle =  hotelItemEle.getChild("Prices",ns).getChild("Price",ns);
						hotel.setCurrencyCode(hotelPriceEle.getAttributeValue("Currency"));
						hotel.setGrossPrice(hotelPriceEle.getChild("TotalFixAmounts",ns).getAttributeValue("Gross"));
						hotel.setNett(hotelPriceEle.getChild("TotalFixAmounts",ns).getAttributeValue("Nett"));
						hotel.setServiceAmount(hotelPriceEle.getChild("TotalFixAmounts",ns).getChild("Service",ns).getAttributeValue("Amount"));
						List<String> cancellationPolicies = new ArrayList<String>();
						StringBuilder cancelPolicyXml  = new StringBuilder("");
						StringBuilder firstDayCostCancellation = new StringBuilder("");
						// CancellationPolicy is optional here. Once it is present, its
						// FirstDayCostCancellation element is required.
						if(hotelItemEle.getChild("CancellationPolicy",ns)!=null){
								Element cancellationEle =  hotelItemEle.getChild("CancellationPolicy",ns);
								cancelPolicyInfoBean.setCurrencyCode(cancellationEle.getAttributeValue("CurrencyCode"));
								cancelPolicyInfoBean.setFirstDayCostCancellation(cancellationEle.getChildText("FirstDayCostCancellation",ns));
								cancelPolicyInfoBean.setCancellationHour(cancellationEle.getChild("FirstDayCostCancellation",ns).getAttributeValue("Hour"));
								String firstDayCostDate = "";
								String firstDayCostTime = "";
								if(cancellationEle.getChildText("FirstDayCostCancellation", ns)!=null){
									firstDayCostDate = formatDate(cancellationEle.getChildText("FirstDayCostCancellation", ns), "yyyy-MM-dd", "dd MMM,yyyy");
								}
								if(cancellationEle.getChild("FirstDayCostCancellation",ns).getAttributeValue("Hour")!=null){
									firstDayCostTime=	cancellationEle.getChild("FirstDayCostCancellation",ns).getAttributeValue("Hour"); 
								}
								// The readable first-cost text joins the formatted date and the
								// Hour with one space, as the booking-rules parser does.
								firstDayCostCancellation.append(firstDayCostDate+" "+firstDayCostTime);
								responseBean.setCancelPolicyDescription(HotelUtil.replaceSpclChars(cancellationEle.getChildText("Description",ns)));
								List<Element> policyRuleList = cancellationEle.getChild("PolicyRules",ns).getChildren("Rule",ns);
								// For each Rule, this builds a readable line and an XML-like
								// string. A rule with DateFrom, DateFromHour "12:00" and
								// PercentPrice "50" gives " From Date = <formatted date> 12:00
								// Percent Price = 50". Type, FixedPrice and Nights go only into
								// the XML-like string.
								cancelPolicyXml.append("<PolicyRules>");
								for(int n=0;n<policyRuleList.size();n++){
									rulesBean = new PolicyRulesBean();
									StringBuilder cancelPolicyStr = new StringBuilder();
									cancelPolicyXml.append("<Rule> ");
									Element policuRuleElement = policyRuleList.get(n);
									String dateForm = "";
									String timeForm = "";
									String dateTo = "";
									String timeTo = "";
									if(policuRuleElement.getAttributeValue("DateFrom")!=null){
										dateForm = formatDate(policuRuleElement.getAttributeValue("DateFrom"), "yyyy-MM-dd", "dd MMM,yyyy");
										// Without DateFromHour, the date is followed by a single
										// space because timeForm stays empty. DateTo below is
										// handled the same way.
										if(policuRuleElement.getAttributeValue("DateFromHour")==null){
											cancelPolicyStr.append( " From Date = "+dateForm+" "+timeForm);	
											cancelPolicyXml.append("<DateFrom>"+dateForm+" "+timeForm+"</DateFrom>");
										}else{
											timeForm =  policuRuleElement.getAttributeValue("DateFromHour");
											cancelPolicyStr.append( " From Date = "+dateForm+" "+timeForm);	
											cancelPolicyXml.append("<DateFrom>"+dateForm+" "+timeForm+"</DateFrom>");
										}
									}
									if(policuRuleElement.getAttributeValue("DateTo")!=null){
										dateTo = formatDate(policuRuleElement.getAttributeValue("DateTo"), "yyyy-MM-dd", "dd MMM,yyyy");
										if(policuRuleElement.getAttributeValue("DateToHour")==null){
											cancelPolicyStr.append(" To Date = "+dateTo+" "+timeTo);	
											cancelPolicyXml.append("<DateTo>"+dateTo+" "+timeTo+"</DateTo>");
										}else{
											timeTo = policuRuleElement.getAttributeValue("DateToHour");
											cancelPolicyStr.append(" To Date = "+dateTo+" "+timeTo);	
											cancelPolicyXml.append("<DateTo>"+dateTo+" "+timeTo+"</DateTo>");
										}
									}
									if(policuRuleElement.getAttributeValue("Type")!=null){
										cancelPolicyXml.append("<Type>"+policuRuleElement.getAttributeValue("Type")+"</Type>");	
										policuRuleElement.getAttributeValue("Type");
									}
									if(policuRuleElement.getAttributeValue("FixedPrice")!=null){
										cancelPolicyXml.append("<FixedPrice>"+policuRuleElement.getAttributeValue("FixedPrice")+"</FixedPrice>");
										policuRuleElement.getAttributeValue("FixedPrice");
									}
									if(policuRuleElement.getAttributeValue("PercentPrice")!=null){
										cancelPolicyXml.append("<PercentPrice>"+policuRuleElement.getAttributeValue("PercentPrice")+"</PercentPrice> ");	
										cancelPolicyStr.append(" Percent Price = "+policuRuleElement.getAttributeValue("PercentPrice"));	
									}
									if(policuRuleElement.getAttributeValue("Nights")!=null){
										cancelPolicyXml.append("<Nights>"+policuRuleElement.getAttributeValue("Nights")+"</Nights>");
										policuRuleElement.getAttributeValue("Nights");
									}
									cancellationPolicies.add(cancelPolicyStr.toString());
									cancelPolicyXml.append("</Rule>");
								}
								cancelPolicyXml.append("</PolicyRules>");
								// The XML-like string, the description and the first-cost text
								// pass through HotelUtil.replaceSpclChars before they are stored.
								// The readable lines are stored as built.
								responseBean.setCancelPolicyXml(HotelUtil.replaceSpclChars(cancelPolicyXml.toString()));
								responseBean.setCancellationPolicy(cancellationPolicies);
								responseBean.setFirstDayCostCancellation(HotelUtil.replaceSpclChars(firstDayCostCancellation.toString()));
						}
						// Comments is optional. When present, its first Comment's text and Type
						// are stored after the same HotelUtil.replaceSpclChars step.
						if(hotelItemEle.getChild("Comments",ns)!=null){
							hotel.setComment(HotelUtil.replaceSpclChars(hotelItemEle.getChild("Comments",ns).getChildText("Comment",ns)));
							hotel.setCommentType(HotelUtil.replaceSpclChars(hotelItemEle.getChild("Comments",ns).getChild("Comment",ns).getAttributeValue("Type")));
						}
						Element hotelInfoEle = hotelItemEle.getChild("HotelInfo",ns);
						hotel.setHotelCode(hotelInfoEle.getAttributeValue("Code"));
						hotel.setJpCode(hotelInfoEle.getAttributeValue("JPCode"));
						hotel.setJpdCode(hotelInfoEle.getAttributeValue("JPDCode"));
						hotel.setDestinationZone(hotelInfoEle.getAttributeValue("DestinationZone"));
						hotel.setHotelName(hotelInfoEle.getChildText("Name",ns));
						hotel.setHotelAddress(hotelInfoEle.getChildText("Address",ns));
						hotel.setBoard(hotelItemEle.getChildText("Board",ns));
						// Only the item's first HotelRoom, and that room's first RelPax, are read.
						roomCategoryBean.setRoomSource(hotelItemEle.getChild("HotelRooms",ns).getChild("HotelRoom",ns).getAttributeValue("Source"));
						roomCategoryBean.setRoomName(hotelItemEle.getChild("HotelRooms",ns).getChild("HotelRoom",ns).getChildText("Name",ns));
						roomCategoryBean.setRelPaxId(hotelItemEle.getChild("HotelRooms",ns).
								getChild("HotelRoom",ns).
								getChild("RelPaxes",ns).
								getChild("RelPax",ns).
								getAttributeValue("IdPax"));
						roomList.add(roomCategoryBean);
						rulesList.add(rulesBean);
						cancelPolicyInfoBean.setPolicyRules(rulesList);
						cancelPolicyList.add(cancelPolicyInfoBean);
					}
					// The hotel gets the last item's room and policy lists, and setHotel receives
					// the same accumulating hotelList on each pass.
					hotel.setHotelRooms(roomList);
					hotelList.add(hotel);
					infoListBean.setCancelPolicyInfo(cancelPolicyList);
					hotel.setCancelPolicyInfo(infoListBean);	
					responseBean.setHotel(hotelList);
				}
			}else{
				// Text becomes the error message, but the error code comes from the Type attribute
				// here. The search and availability parsers read Code instead.
				responseBean.setErrorMsg(bookingRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(bookingRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Type"));	
			}	
		}catch(Exception e){
			// The exception is logged and reported with a generic message. Fields and lists
			// already set stay on the bean.
			CallLog.printStackTrace(1,e);
			responseBean.setErrorMsg("Error in reponse parsing.");
		}
	}		
	/**
	 * Used to prepare the Hotel cancellation Rules Request Message.
	 * @param lohCredentials
	 * @param requestBean
	 * @return
	 */
	public SOAPMessage prepareHotelCancellationRequest(Map<String, String> lohCredentials,HotelCancelRequestBean requestBean) {
		// Builds the cancellation request, which identifies the booking only by its reservation
		// locator. parseHotelBookingResponse stores a reservation's Locator attribute as the
		// booking bean's status code.
		logStr += " [prepareHotelCancellationRequest]";
		try {
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			// The empty prefix resolves to the envelope's default namespace, so CancelBooking and
			// everything under it are in the supplier namespace.
			SOAPElement soapBodyElem = soapBody.addChildElement("CancelBooking","");                
			SOAPElement cancelBookingEle =  soapBodyElem.addChildElement("CancelRQ");
			cancelBookingEle.addAttribute(new QName("Language"),"en");
			cancelBookingEle.addAttribute(new QName("Version"),"1.1");
			SOAPElement loginEle =  cancelBookingEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement cancelRequestEle =  cancelBookingEle.addChildElement("CancelRequest");
			// The locator is the only booking data sent. Language and version are fixed at "en"
			// and "1.1".
			cancelRequestEle.addAttribute(new QName("ReservationLocator"),requestBean.getReservationLocator());
			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();

		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		return soapMessage;
	}
	/**
	 * Used to parse the cancelation booking response message.
	 * @param responseXML
	 * @param responseBean
	 */
	public void parseHotelCancelBookingResponse(String responseXML, HotelCancelResponseBean responseBean) {
		// Copies a cancellation reply into responseBean. Unlike the booking parser, it requires
		// Warnings with a Warning and a CancelInfo, which supply the booking code state, the
		// cancellation cost and its currency. Exceptions are only logged, so the caller sees the
		// fields set up to the failure and no error message.
		List<Element> reservationList = null;
		HotelBookingBean hotelBookingBean = null;
		HotelPassengerDetailsBean passengerDetailsBean = null;
		List<HotelPassengerDetailsBean> passengerList = null;
		CancelPolicyInfoBean cancelPolicyInfoBean = null;
		List<CancelPolicyInfoBean> cancelPolicyList = null;
		List<PolicyRulesBean> rulesList =null ;
		PolicyRulesBean rulesBean = null;
		CancelPolicyInfoListBean infoListBean = null;
		HotelRoomCategoryBean roomCategoryBean = null;
		List<HotelRoomCategoryBean> roomList =null ;
		List<Hotel> hotelList = null;
		Hotel hotel =null ;
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			Element hotelRespDataEle = subEle.getChild("CancelBookingResponse", ns);
			Element bookingRSEle = hotelRespDataEle.getChild("BookingRS",ns);
			if(bookingRSEle.getChild("Errors",ns)==null){
				responseBean.setTimeStamp(bookingRSEle.getAttributeValue("TimeStamp"));
				responseBean.setIntCode(bookingRSEle.getAttributeValue("IntCode"));
				bookingRSEle.getAttributeValue("Url");
				// Warnings is required on success. Its first Warning gives code and text, and
				// CancelInfo gives the cancellation cost figures as raw strings.
				Element warningEle =  bookingRSEle.getChild("Warnings",ns);
				responseBean.setWarningCode(warningEle.getChild("Warning",ns).getAttributeValue("Code"));
				responseBean.setWarningText(warningEle.getChild("Warning",ns).getAttributeValue("Text"));
				responseBean.setBookingCodeState(warningEle.getChild("CancelInfo",ns).getChildText("BookingCodeState",ns));
				responseBean.setBookingCancelCost(warningEle.getChild("CancelInfo",ns).getChildText("BookingCancelCost",ns));
				responseBean.setBookingCancelCostCurrency(warningEle.getChild("CancelInfo",ns).getChildText("BookingCancelCostCurrency",ns));
				reservationList = bookingRSEle.getChild("Reservations",ns).getChildren("Reservation",ns);
				passengerList = new ArrayList<HotelPassengerDetailsBean>();
				hotelList = new ArrayList<Hotel>();
				for(int i=0;i<reservationList.size();i++){
					hotelBookingBean = new 	HotelBookingBean();
					Element hotelReservationEle =reservationList.get(i);
					hotelBookingBean.setBookingStatusCode(hotelReservationEle.getAttributeValue("Locator"));
					hotelBookingBean.setBookingStatusName(hotelReservationEle.getAttributeValue("Status"));
					hotelBookingBean.setLanguage(hotelReservationEle.getAttributeValue("Language"));
					responseBean.setHotelBookingBean(hotelBookingBean);
					responseBean.setExternalBookingReference(hotelReservationEle.getChildText("ExternalBookingReference", ns));
					// The Holder's first RelPax id is stored for each reservation, and the last
					// reservation's id remains.
					responseBean.setRelPaxId(hotelReservationEle.getChild("Holder", ns).getChild("RelPax", ns).getAttributeValue("IdPax"));
					List<Element> paxList = hotelReservationEle.getChild("Paxes", ns).getChildren("Pax", ns);
					for(int j=0;j<paxList.size();j++){
						Element paxElement = paxList.get(j);
						passengerDetailsBean =  new HotelPassengerDetailsBean();
						passengerDetailsBean.setPaxId(Integer.parseInt(paxElement.getAttributeValue("IdPax")));
						if(paxElement.getChild("Document", ns).getAttributeValue("Type")!=null)
							passengerDetailsBean.setDocumentType(paxElement.getChild("Document", ns).getAttributeValue("Type"));
						if(paxElement.getChild("Name", ns)!=null)
							passengerDetailsBean.setName(paxElement.getChildText("Name", ns));
						if(paxElement.getChild("Surname", ns)!=null)
							passengerDetailsBean.setSurname(paxElement.getChildText("Surname", ns));
						if(paxElement.getChild("Age", ns)!=null)
							passengerDetailsBean.setAge(paxElement.getChildText("Age", ns));
						if(paxElement.getChild("Email", ns)!=null)
							passengerDetailsBean.setAddress(paxElement.getChildText("Email", ns));
						if(paxElement.getChild("Address", ns)!=null)
							passengerDetailsBean.setAddress(paxElement.getChildText("Address", ns));
						if(paxElement.getChild("Country", ns)!=null)
							passengerDetailsBean.setCountry(paxElement.getChildText("Country", ns));
						if(paxElement.getChild("PostalCode", ns)!=null)
							passengerDetailsBean.setPostalCode(paxElement.getChildText("PostalCode", ns));
						if(paxElement.getChild("Nationality", ns)!=null)
							passengerDetailsBean.setNationality(paxElement.getChildText("Nationality", ns));
						passengerList.add(passengerDetailsBean);
					}
					responseBean.setTravellerDetails(passengerList);
					List<Element> agenciesList = hotelReservationEle.getChild("AgenciesData",ns).getChildren("AgencyData",ns);
					for(int j=0;j<agenciesList.size();j++){
						Element agenciesEle =agenciesList.get(j); 
						if(agenciesEle.getChildren("ReferencedAgency",ns)!=null)
							responseBean.setReferencedAgency(agenciesEle.getChildText("ReferencedAgency",ns));
						if(agenciesEle.getChildren("AgencyCode",ns)!=null)
							responseBean.setAgencyCode(agenciesEle.getChildText("AgencyCode",ns));
						if(agenciesEle.getChildren("AgencyName",ns)!=null)
							responseBean.setAgencyName(agenciesEle.getChildText("AgencyName",ns));
						if(agenciesEle.getChildren("AgencyHandledBy",ns)!=null)
							responseBean.setAgencyHandledBy(agenciesEle.getChildText("AgencyHandledBy",ns));
						if(agenciesEle.getChildren("AgencyEmail",ns)!=null)
							responseBean.setAgencyEmail(agenciesEle.getChildText("AgencyEmail",ns));
						if(agenciesEle.getChildren("AgencyReference",ns)!=null)
							responseBean.setAgencyReference(agenciesEle.getChildText("AgencyReference",ns));
					}
					hotel = new Hotel();
					List<Element> ItemsList =hotelReservationEle.getChild("Items",ns).getChildren("HotelItem",ns);
					for(int j=0;j<ItemsList.size();j++){
						roomCategoryBean = new HotelRoomCategoryBean();
						roomList = new ArrayList<HotelRoomCategoryBean>();
						cancelPolicyInfoBean = new CancelPolicyInfoBean();
						cancelPolicyList = new ArrayList<CancelPolicyInfoBean>();
						rulesList = new ArrayList<PolicyRulesBean>();
						rulesBean  = new PolicyRulesBean();
						infoListBean = new CancelPolicyInfoListBean();
						Element hotelItemEle = ItemsList.get(j);
						hotel.setItemId(hotelItemEle.getAttributeValue("ItemId"));
						hotel.setHotelStatus(hotelItemEle.getAttributeValue("Status"));
						hotel.setCheckInDate(hotelItemEle.getAttributeValue("Start"));
						hotel.setCheckOutDate(hotelItemEle.getAttributeValue("End"));
						Element hotelPriceEle =  hotelItemEle.getChild("Prices",ns).getChild("Price",ns);
						hotel.setCurrencyCode(hotelPriceEle.getAttributeValue("Currency"));
						hotel.setGrossPrice(hotelPriceEle.getChild("TotalFixAmounts",ns).getAttributeValue("Gross"));
						hotel.setNett(hotelPriceEle.getChild("TotalFixAmounts",ns).getAttributeValue("Nett"));
						hotel.setServiceAmount(hotelPriceEle.getChild("TotalFixAmounts",ns).getChild("Service",ns).getAttributeValue("Amount"));

						// Here CancellationPolicy, its PolicyRules and Comments are all required.
						// Rule dates are stored raw, without formatDate, unlike in the booking
						// parser.
						Element cancellationEle =  hotelItemEle.getChild("CancellationPolicy",ns);
						cancelPolicyInfoBean.setCurrencyCode(cancellationEle.getAttributeValue("CurrencyCode"));
						cancelPolicyInfoBean.setFirstDayCostCancellation(cancellationEle.getChildText("FirstDayCostCancellation",ns));
						cancelPolicyInfoBean.setCancellationHour(cancellationEle.getChild("FirstDayCostCancellation",ns).getAttributeValue("Hour"));
						cancelPolicyInfoBean.setDescription(cancellationEle.getChildText("Description",ns));
						// Only the first Rule is read into the policy bean.
						Element policyRuleEle =cancellationEle.getChild("PolicyRules",ns).getChild("Rule",ns);
						rulesBean.setDateFrom(policyRuleEle.getAttributeValue("DateFrom"));
						rulesBean.setDateFromHour(policyRuleEle.getAttributeValue("DateFromHour"));
						rulesBean.setType(policyRuleEle.getAttributeValue("Type"));
						rulesBean.setFixedPrice(policyRuleEle.getAttributeValue("FixedPrice"));
						rulesBean.setPercentPrice(policyRuleEle.getAttributeValue("PercentPrice"));
						rulesBean.setNights(policyRuleEle.getAttributeValue("Nights"));
						hotel.setComment(hotelItemEle.getChild("Comments",ns).getChildText("Comment",ns));
						hotel.setCommentType(hotelItemEle.getChild("Comments",ns).getChild("Comment",ns).getAttributeValue("Type"));
						Element hotelInfoEle = hotelItemEle.getChild("HotelInfo",ns);
						hotel.setHotelCode(hotelInfoEle.getAttributeValue("Code"));
						hotel.setJpCode(hotelInfoEle.getAttributeValue("JPCode"));
						hotel.setJpdCode(hotelInfoEle.getAttributeValue("JPDCode"));
						hotel.setDestinationZone(hotelInfoEle.getAttributeValue("DestinationZone"));
						hotel.setHotelName(hotelInfoEle.getChildText("Name",ns));
						hotel.setHotelAddress(hotelInfoEle.getChildText("Address",ns));
						hotel.setBoard(hotelItemEle.getChildText("Board",ns));
						roomCategoryBean.setRoomSource(hotelItemEle.getChild("HotelRooms",ns).getChild("HotelRoom",ns).getAttributeValue("Source"));
						roomCategoryBean.setRoomName(hotelItemEle.getChild("HotelRooms",ns).getChild("HotelRoom",ns).getChildText("Name",ns));
						roomCategoryBean.setRelPaxId(hotelItemEle.getChild("HotelRooms",ns).
								getChild("HotelRoom",ns).
								getChild("RelPaxes",ns).
								getChild("RelPax",ns).
								getAttributeValue("IdPax"));
						roomList.add(roomCategoryBean);
						rulesList.add(rulesBean);
						cancelPolicyInfoBean.setPolicyRules(rulesList);
						cancelPolicyList.add(cancelPolicyInfoBean);
					}
					hotel.setHotelRooms(roomList);
					infoListBean.setCancelPolicyInfo(cancelPolicyList);
					hotel.setCancelPolicyInfo(infoListBean);	
					// setHotel receives a single Hotel, so with several reservations only the last
					// one's hotel remains, while travellers accumulate.
					responseBean.setHotel(hotel);
				}
			}else{
				responseBean.setErrorMsg(bookingRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(bookingRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Type"));	
			}	
		}catch(Exception e){
			// Only logged: no error message is set, so a partly filled bean looks like a success
			// to the caller.
			CallLog.printStackTrace(1,e);
		}
	}		
	/**
	 * Used to prepare the Hotel Zone List Request Message.
	 * @param lohCredentials
	 * @param requestBean 
	 * @return
	 */
	public SOAPMessage prepareHotelZoneListRequest(Map<String, String> lohCredentials,HotelCountryRequestBean requestBean) {
		// Builds the zone-list request, whose only parameter is the ProductType attribute. The
		// factory, message, part, envelope, prefix and intermediate elements are written to the
		// log at error level as they are built.
		logStr += " [prepareHotelZoneListRequest]";
		try {
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			CallLog.error(1, messageFactory+"   "+soapMessage+"   "+soapPart+"   "+envelope);
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			CallLog.error(1, soapBody.getPrefix());
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			SOAPElement soapBodyElem = soapBody.addChildElement("ZoneList","");                
			CallLog.error(1,soapBodyElem);
			SOAPElement cancelBookingEle =  soapBodyElem.addChildElement("ZoneListRQ");
			CallLog.error(1,cancelBookingEle);
			cancelBookingEle.addAttribute(new QName("Language"),"en");
			cancelBookingEle.addAttribute(new QName("Version"),"1.1");
			SOAPElement loginEle =  cancelBookingEle.addChildElement("Login");
			CallLog.error(1,lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement cancelRequestEle =  cancelBookingEle.addChildElement("ZoneListRequest");
			CallLog.error(1,requestBean.getProductType());
			// ProductType comes straight from the request bean.
			cancelRequestEle.addAttribute(new QName("ProductType"),requestBean.getProductType());
			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		return soapMessage;
	}	
	/**
	 * Used to prepare the Hotel Content Request Message.
	 * @param lohCredentials
	 * @param requestBean
	 * @return
	 */
	public SOAPMessage prepareHotelContentRequest(Map<String, String> lohCredentials,HotelDetailsRequestBean requestBean) {
		// Builds the hotel-content request for one hotel code and rate plan code. It writes the
		// serialized request through CallLog.createXmlFiles before saveChanges, and logs errors at
		// level 20.
		logStr += " [prepareHotelContentRequest]";
		try {
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelContent");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			SOAPElement soapBodyElem = soapBody.addChildElement("HotelContent","");                
			SOAPElement cancelBookingEle =  soapBodyElem.addChildElement("HotelContentRQ");
			cancelBookingEle.addAttribute(new QName("Language"),"en");
			cancelBookingEle.addAttribute(new QName("Version"),"1.1");
			SOAPElement loginEle =  cancelBookingEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			SOAPElement hotelContentEle =  cancelBookingEle.addChildElement("HotelContentList");
			SOAPElement hotelElem =  hotelContentEle.addChildElement("Hotel");
			hotelElem.addAttribute(new QName("Code"),requestBean.getHotelcode());
			hotelElem.addAttribute(new QName("RatePlanCode"),requestBean.getRatePlanCode());
			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			// The text is taken through soapMessageToString before saveChanges, so a serialization
			// failure leaves xml null and is not reported. CallLog.createXmlFiles receives it with
			// the names shown.
			String xml = soapMessageToString(soapMessage);
			CallLog.createXmlFiles(xml, "Hotels", "Hotel_Info", "lohInfoReq.xml");
			soapMessage.saveChanges();
		}catch(Exception e){
			CallLog.printStackTrace(20,e);
		}
		return soapMessage;
	}	
	/**
	 * Used to parse the Hotel content response message.
	 * @param responseXML
	 * @param responseBean
	 */
	public void parseHotelContentResponse(String responseXML, HotelDetailsResponseBean responseBean) {
		// Reads only image file names, from the first HotelContent of a content reply, into
		// responseBean. When Images is missing or empty, the list is left unset. Errors store Text
		// and the Type attribute, and exceptions are logged at level 20 only.
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			Element hotelContentRespEle = subEle.getChild("HotelContentResponse", ns);
			Element contentRSEle = hotelContentRespEle.getChild("ContentRS",ns);
			if(contentRSEle.getChild("Errors",ns)!=null){
				responseBean.setErrorMsg(contentRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(contentRSEle.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Type"));	
			}else{
				// Contents and its first HotelContent must be present on success. Any later
				// HotelContent entries are not read.
				Element hotelContentsEle = contentRSEle.getChild("Contents",ns).getChild("HotelContent",ns);
				if(hotelContentsEle.getChild("Images",ns)!=null){
					List<Element> imagesListElem = hotelContentsEle.getChild("Images",ns).getChildren("Image",ns);
					if(imagesListElem!=null && !imagesListElem.isEmpty()){
						List <String> imagesList =  new ArrayList<String>();
						for(Element imgElem : imagesListElem){
							imagesList.add(imgElem.getChildText("FileName", ns));
						}
						responseBean.setImgaesList(imagesList);
					}
				}
			}
		}catch(Exception e){
			CallLog.printStackTrace(20,e);
		}
	}
	/**
	 * Used to convert the SOAP message to String format.
	 * @param message
	 * @return
	 */
	public String soapMessageToString(SOAPMessage message) {
		// Serializes the whole message, envelope included, with the platform's default charset
		// through ByteArrayOutputStream.toString(). A null message, or any exception during
		// writeTo, yields null.
		String result = null;
		if (message != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				// writeTo writes the message as it currently stands, so calling this before
				// saveChanges, as prepareHotelContentRequest does, captures the unsaved state.
				message.writeTo(baos);
				result = baos.toString();
			} catch (Exception e) {
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException ioe) {
					}
				}
			}
		}
		return result;
	}
	/**
	 * Used to parse the Hotel Zone List Response Message.
	 * @param responseXML
	 * @param responseBean
	 */
	public void parseHotelZoneListResponse(String responseXML, HotelCountryResponseBean responseBean) {
		// Turns each Zone of a zone-list reply into a Hotel bean. The zone's Code and Name go into
		// the hotel code and hotel name fields, alongside JPDCode, ParentJPDCode, AreaType,
		// Searchable and ParentCode. The list follows reply order. Errors store Text and the Type
		// attribute, and exceptions are only logged.
		List<Element> zoneList =  null;
		List<Hotel> hotelList =  null;
		Hotel hotel = null;
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			Element hotelRespDataEle = subEle.getChild("ZoneListResponse", ns);
			Element zoneRSElement = hotelRespDataEle.getChild("ZoneListRS",ns);
			if(zoneRSElement.getChild("Errors",ns)==null){
				responseBean.setTimeStamp(zoneRSElement.getAttributeValue("TimeStamp"));
				responseBean.setIntCode(zoneRSElement.getAttributeValue("IntCode"));
				zoneRSElement.getAttributeValue("Url");
				// ZoneList is required on success. With no Zone children, an empty list is set.
				Element ZoneEle =  zoneRSElement.getChild("ZoneList",ns);
				zoneList = ZoneEle.getChildren("Zone",ns);
				hotelList = new ArrayList<Hotel>();
				for(int i=0;i<zoneList.size();i++){
					hotel = new Hotel();
					Element zoneListElement = zoneList.get(i);
					hotel.setJpdCode(zoneListElement.getAttributeValue("JPDCode"));
					hotel.setParentJPDCode(zoneListElement.getAttributeValue("ParentJPDCode"));
					hotel.setAreaType(zoneListElement.getAttributeValue("AreaType"));
					hotel.setSearchable(zoneListElement.getAttributeValue("Searchable"));
					hotel.setHotelCode(zoneListElement.getAttributeValue("Code"));
					hotel.setParentCode(zoneListElement.getAttributeValue("ParentCode"));
					hotel.setHotelName(zoneListElement.getChildText("Name",ns));
					hotelList.add(hotel); 
				}
				responseBean.setHotels(hotelList);
			}else{
				responseBean.setErrorMsg(zoneRSElement.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(zoneRSElement.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Type"));	
			}
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
	}
	/**
	 * Used to prepare the city list request message.
	 * @param lohCredentials
	 * @param requestBean
	 * @return
	 */
	public SOAPMessage prepareHotelCityListRequest(Map<String, String> lohCredentials,HotelCityRequestBean requestBean) {
		// Builds a city-list request that carries only the login, with fixed language "en" and
		// version "1.1".
		logStr += " [prepareHotelCityListRequest]";
		try {
			messageFactory = MessageFactory.newInstance("SOAP 1.2 Protocol");
			soapMessage = messageFactory.createMessage();
			soapPart = soapMessage.getSOAPPart();
			envelope = soapPart.getEnvelope();
			createSOAPHeader(lohCredentials, messageFactory, soapMessage, soapPart, envelope,"HotelSearch");
			soapBody = envelope.getBody();
			soapBody.removeNamespaceDeclaration(soapBody.getPrefix());
			soapBody.setPrefix("soapenv");

			SOAPElement soapBodyElem = soapBody.addChildElement("CityList","");                
			SOAPElement cancelBookingEle =  soapBodyElem.addChildElement("CityListRQ");
			cancelBookingEle.addAttribute(new QName("Language"),"en");
			cancelBookingEle.addAttribute(new QName("Version"),"1.1");
			SOAPElement loginEle =  cancelBookingEle.addChildElement("Login");
			loginEle.addAttribute(new QName("Email"),lohCredentials.get("LohUserName"));
			loginEle.addAttribute(new QName("Password"),lohCredentials.get("LohPassword"));
			MimeHeaders headers = soapMessage.getMimeHeaders();
			headers.addHeader("Content-Type", "application/soap+xml;charset=UTF-8");
			soapMessage.saveChanges();
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
		return soapMessage;
	}
	/**
	 * Used to parse the city list Response.
	 * @param responseXML
	 * @param responseBean 
	 */
	public void parseHotelCityListResponse(String responseXML, HotelCityResponseBean responseBean) {
		// Builds one CityDetails per City, holding the ids, codes and names of the city and of its
		// Country and Region. Errors store Text and the Type attribute. Exceptions are only
		// logged, leaving the list unset.
		List<Element> cityList =  null;
		List<CityDetails> cityDetailsList =  null;
		CityDetails cityDetails = null;
		try{
			Document document  = ParamMappingUtil.parseXML(responseXML);
			Element rootEle  = document.getRootElement();
			Element subEle  = rootEle.getChild("Body",rootEle.getNamespace());
			Namespace ns = Namespace.getNamespace("http://www.juniper.es/webservice/2007/");
			Element hotelRespDataEle = subEle.getChild("CityListResponse", ns);
			Element cityRSElement = hotelRespDataEle.getChild("CityListRS",ns);
			if(cityRSElement.getChild("Errors",ns)==null){
				responseBean.setTimeStamp(cityRSElement.getAttributeValue("TimeStamp"));
				responseBean.setIntCode(cityRSElement.getAttributeValue("IntCode"));
				cityRSElement.getAttributeValue("Url");
				Element cityEle =  cityRSElement.getChild("CityList",ns);
				cityList = cityEle.getChildren("City",ns);
				cityDetailsList = new ArrayList<CityDetails>();
				for(int i=0;i<cityList.size();i++){
					cityDetails = new CityDetails();
					Element cityListElement = cityList.get(i);
					cityDetails.setCityId(cityListElement.getAttributeValue("Id"));
					cityDetails.setCityJpdCode(cityListElement.getAttributeValue("JPDCode"));
					cityDetails.setCityName(cityListElement.getChildText("Name",ns));
					// Country and Region are both required for every City; a missing one throws,
					// and no cities are stored.
					Element countryEle = cityListElement.getChild("Country",ns);
					cityDetails.setCountryId(countryEle.getAttributeValue("Id"));
					cityDetails.setCountryJpdCode(countryEle.getAttributeValue("JPDCode"));
					cityDetails.setCountryName(countryEle.getChildText("Name",ns));
					Element regionEle = cityListElement.getChild("Region",ns);
					cityDetails.setRegionId(regionEle.getAttributeValue("Id"));
					cityDetails.setRegionJpdCode(regionEle.getAttributeValue("JPDCode"));
					cityDetails.setRegionName(regionEle.getChildText("Name",ns));
					cityDetailsList.add(cityDetails);
				}
				responseBean.setCityDetailsList(cityDetailsList);
			}else{
				responseBean.setErrorMsg(cityRSElement.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Text"));
				responseBean.setErrorCode(cityRSElement.getChild("Errors",ns).getChild("Error",ns).getAttributeValue("Type"));	
			}
		}catch(Exception e){
			CallLog.printStackTrace(1,e);
		}
	}
	/**
	 * Used to format the date format for LOH.
	 * @param toDate
	 * @return
	 */
	public String getDateFormat(String toDate){
		// Converts a yyyy-MM-dd string to "dd MMM, yyyy", with a comma and a space, unlike the "dd
		// MMM,yyyy" that formatDate's callers use. The month is abbreviated in the default locale.
		// Unparseable text is logged and returns "", but a null argument makes
		// SimpleDateFormat.parse throw a NullPointerException, which is not caught here.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date dd = null;
		try {
			dd = sdf.parse(toDate);
		} catch (ParseException e) {
			CallLog.printStackTrace(1,e);
		}
		// SimpleDateFormat is lenient by default and parse may stop before the end of the text. So
		// month 13 rolls into the next year, and characters after the date are ignored.
		SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM, yyyy");
		if (dd != null) {
			return gmtDateFormat.format(dd);
		}else{
			return "";
		}
	}
	/**
	 * Used to format the date and Time Format.
	 * @param date
	 * @return
	 */
	public String getGmtDate(String date){
		// Parses "yyyy-MM-dd HH:mm" in the JVM's default time zone and prints the same instant in
		// GMT. With a default zone of UTC+05:30, a time of 10:00 prints as 04:30:00 GMT+0000
		// (GMT). Unparseable text is logged and returns "".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date dd = null;
		try {
			dd = sdf.parse(date);
		} catch (ParseException e) {
			CallLog.printStackTrace(1,e);
		} 
		// The quoted letters print literally, Z prints the offset as +0000 and z prints the zone
		// name in brackets.
		SimpleDateFormat gmtDateFormat = new SimpleDateFormat("dd MMM,yyyy HH:mm:ss 'GMT'Z '('z')'");
		gmtDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		if (dd != null) {
			return gmtDateFormat.format(dd);
		}else{
			return "";
		}
	}
	/**
	 * Used to change the date format.
	 * @param date
	 * @param fromDateFormat
	 * @param toDateFormat
	 * @return
	 */
	public static String formatDate(String date, String fromDateFormat, String toDateFormat) {
		// Converts a date string between two java.time patterns and returns "" for null or empty
		// input. A parse failure is logged at level 21 and also returns "". Unlike the
		// SimpleDateFormat helpers above, LocalDate.parse must consume the whole text.
		String formattedDate ="";
		DateTimeFormatter formatter = null;
		try {
			if (date != null && !date.isEmpty()) {
				// ofPattern uses the default locale, so the MMM month abbreviation produced by the
				// callers' "dd MMM,yyyy" depends on it.
				formatter = DateTimeFormatter.ofPattern(fromDateFormat);
				LocalDate localDate = LocalDate.parse(date, formatter);
				formatter = DateTimeFormatter.ofPattern(toDateFormat);
				formattedDate = localDate.format(formatter);
			}
		} catch (Exception e) {
			CallLog.printStackTrace(21,e);
		}
		return formattedDate;
	}
}
