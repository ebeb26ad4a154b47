/*
 * Builds XML request bodies for a hotel supplier service's list search, room availability,
 * reservation, cancellation and hotel information calls, plus a query string for its deals list,
 * and parses the matching XML or JSON replies into the application's hotel beans. Request builders
 * concatenate elements into a StringBuilder, reorder day-first dates through DateFormatUtil, and
 * escape free text with escapeXml. Parsers parse the reply with ParamMappingUtil, select the
 * response root by XPath, branch on an EanWsError child, and fill the bean passed in, which is
 * also what they return. No per-call state is kept between methods, so they can be called in any
 * order, and failures are logged through CallLog rather than thrown.
 */
package com.ws.services.hotel.connector.util;

import com.tt.ws.rest.hotel.bean.HotelsFareRuleRespBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.hotel.bean.AmenityBean;
import com.ws.services.hotel.bean.BedTypeBean;
import com.ws.services.hotel.bean.BedTypesBean;
import com.ws.services.hotel.bean.CancelPolicyInfoBean;
import com.ws.services.hotel.bean.ChargeableNightlyRatesBean;
import com.ws.services.hotel.bean.ChargeableRateInfoBean;
import com.ws.services.hotel.bean.Hotel;
import com.ws.services.hotel.bean.HotelAddressLine;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelDealsBean;
import com.ws.services.hotel.bean.HotelDealsRequestBean;
import com.ws.services.hotel.bean.HotelDealsResponseBean;
import com.ws.services.hotel.bean.HotelImageBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelRoomCategoryBean;
import com.ws.services.hotel.bean.HotelRoomPrice;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.bean.HotelSearchResponseBean;
import com.ws.services.hotel.bean.HotelSupplierBean;
import com.ws.services.hotel.bean.NightlyRateBean;
import com.ws.services.hotel.bean.NightlyRatesPerRoomBean;
import com.ws.services.hotel.bean.RateInfoBean;
import com.ws.services.hotel.bean.RatePlanBean;
import com.ws.services.hotel.bean.RoomBean;
import com.ws.services.hotel.bean.RoomGroupBean;
import com.ws.services.hotel.bean.RoomRateInfoBean;
import com.ws.services.hotel.bean.RoomRequestBean;
import com.ws.services.hotel.bean.Surcharge;
import com.ws.services.hotel.bean.SurchargesBean;
import com.ws.services.hotel.bean.ValueAddBean;
import com.ws.services.hotel.bean.ValueAddsBean;
import com.ws.services.hotel.bean.expedia.roomavailability.HotelFeesObjBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;
import com.ws.services.util.HotelUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-call fields: every method reads only its arguments and the two element-name
 * constants below, and builders return fresh strings while parsers write into the bean the caller
 * supplies.
 */
public class ExpediaUtil {
	/**
	 * Element name of the per-room container of chargeable nightly prices, read by the search,
	 * pricing and booking parsers; parseHotelRoomAvailResp spells the same text out in a local
	 * variable.
	 */
	private static String CHARGABLE_NIGHTLY_RATES = "ChargeableNightlyRates";
	/**
	 * Element name of one night's price. Under ChargeableNightlyRates and NightlyRatesPerRoom each
	 * such element carries rate, baseRate and promo attributes that the parsers copy or sum.
	 */
	private static String NIGHTLY_RATE = "NightlyRate";

	/**
	 * Replaces the five XML special characters with entity references so free text such as city,
	 * property name, guest names and remarks cannot break the element it is placed in. The
	 * ampersand is replaced first; done later, it would re-escape the entities just produced,
	 * turning < into &amp;lt;. Example: Tom & Jerry's becomes Tom &amp; Jerry&apos;s.
	 * String.valueOf turns a null value into the text null rather than throwing.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * Builds the HotelListRequest XML for a hotel search. A hotel code switches the request to a
	 * hotel-id search; otherwise city, optional country code and optional property name select
	 * hotels. Any exception, for example a non-numeric adult or child count, is logged and the XML
	 * built up to that point is returned, so a caller can receive an unclosed fragment instead of
	 * an exception.
	 */
	public String prepareExpSearchListReq(HotelSearchRequestBean requestBean) {
		StringBuilder searchHotelListRequestXML = null;
		String cityName = "";
		StringBuilder childAges = null;

		try {
			searchHotelListRequestXML = new StringBuilder();

			cityName = requestBean.getCityName();
			String countryCode = requestBean.getCountryCode();

			String checkInDate = requestBean.getCheckInDate();
			String checkOutDate = requestBean.getCheckOutDate();

			// The request dates arrive day first; DateFormatUtil reorders them into the
			// month-first pattern given as the second argument before they are written into
			// arrivalDate and departureDate.
			checkInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkInDate); 
			checkOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkOutDate);

			List<RoomRequestBean> roomsList = requestBean.getRoomList();

			searchHotelListRequestXML.append("<HotelListRequest>");

			// The session id is written only when non-null and non-empty, so a search without one
			// produces no customerSessionId element at all.
			if (requestBean.getCustomerSessionId() != null
					&& !"".equalsIgnoreCase(requestBean.getCustomerSessionId())) {
				searchHotelListRequestXML.append("<customerSessionId>" + requestBean.getCustomerSessionId()
				+ "</customerSessionId>");
			}
			// A non-null hotel code takes precedence: city, country code and property name are
			// then not sent at all, and supplierType is fixed to E alongside the hotel id list.
			if (requestBean.getHotelCode() != null) {
				searchHotelListRequestXML.append("<supplierType>E</supplierType>");
				searchHotelListRequestXML.append("<hotelIdList>" + requestBean.getHotelCode() + "</hotelIdList>");
			} else {
				// The city is escaped because it is free text; the country code is written exactly
				// as given and only when non-empty.
				searchHotelListRequestXML.append("<city>" + escapeXml(cityName) + "</city>");
				if (countryCode != null && !countryCode.isEmpty()) {
					searchHotelListRequestXML.append("<countryCode>" + countryCode + "</countryCode>");
				}
				if (requestBean.getPropertyName() != null && !"".equalsIgnoreCase(requestBean.getPropertyName())) {
					searchHotelListRequestXML.append("<propertyName>" + escapeXml(requestBean.getPropertyName()) + "</propertyName>");
				}
			}
			searchHotelListRequestXML.append("<arrivalDate>" + checkInDate + "</arrivalDate>");
			searchHotelListRequestXML.append("<departureDate>" + checkOutDate + "</departureDate>");
			searchHotelListRequestXML.append("<includeDetails>true</includeDetails>");

			// One Room element is written per requested room with at least one adult; rooms whose
			// adult count is zero or negative are skipped, so fewer rooms can be sent than the
			// list holds. A null or empty room list yields an empty RoomGroup element.
			searchHotelListRequestXML.append("<RoomGroup>");
			if (roomsList != null && !roomsList.isEmpty()) {
				for (RoomRequestBean roomrequestBean : roomsList) {
					String noAdultStr	= roomrequestBean.getAdults();
					int noAdult			=	0;
					// The adult values 2D and 2T, compared ignoring case, both count as two
					// adults; any other value must parse as an integer, otherwise the
					// NumberFormatException stops the build and the partial XML is returned.
					if(noAdultStr.equalsIgnoreCase("2D") || noAdultStr.equalsIgnoreCase("2T")) {
						noAdult = 2;
					}else {
						noAdult = Integer.parseInt(noAdultStr);	
					}		
					// The child count must also be numeric text; a null or empty value throws here
					// before anything is written for this room.
					int noChild			= Integer.valueOf(roomrequestBean.getChildren());

					if(noAdult > 0) {
						searchHotelListRequestXML.append("<Room>");
						searchHotelListRequestXML.append("<numberOfAdults>" + noAdult + "</numberOfAdults>");

						if(noChild > 0) {
							searchHotelListRequestXML.append("<numberOfChildren>" + noChild + "</numberOfChildren>");

							// Ages are joined with a trailing comma after each and the last comma
							// is cut off afterwards: ages {5, 8} build 5,8, and end as 5,8. An
							// empty age array leaves the childAges element present but with no
							// content.
							int[] ageArray = roomrequestBean.getChildrenAge();
							searchHotelListRequestXML.append("<childAges>");
							childAges = new StringBuilder();
							for (int a = 0; a < ageArray.length; a++) {
								childAges.append(String.valueOf(ageArray[a]) + ",");
							}      

							// The emptiness check guards the substring: on an empty builder
							// length()-1 would be -1 and substring would throw.
							if(childAges != null && !"".equalsIgnoreCase(childAges.toString())){
								searchHotelListRequestXML.append(childAges.toString().substring(0,childAges.toString().length()-1));
							}

							searchHotelListRequestXML.append("</childAges>");
						}
						searchHotelListRequestXML.append("</Room>");
					}
				}
			}
			searchHotelListRequestXML.append("</RoomGroup>");
			// Surrounding-area hotels are always excluded by sending includeSurrounding false
			// after the room group.
			searchHotelListRequestXML.append("<includeSurrounding>false</includeSurrounding>");
			searchHotelListRequestXML.append("</HotelListRequest>");
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);

		}
		// The builder is created as the first step of the try, so it is non-null here even when a
		// later step has thrown.
		return searchHotelListRequestXML.toString();
	}

	/**
	 * Maps a HotelInformationResponse document into one Hotel on the bean: summary fields,
	 * details, suppliers, room types with amenities, property amenities and images. An EanWsError
	 * child instead sets the error message, code and success false. Every exception inside,
	 * including parse failures, is caught, logged and answered with the bean as filled so far, so
	 * the declared JDOMException does not reach the caller from this body.
	 */
	public HotelInformationResponseBean parseHotelInformationResponse(String hotelInfoRespXML, HotelInformationResponseBean responseBean) throws JDOMException {
		try {
			// Removing the ns2: prefix lets the unqualified XPath below match the root element;
			// the replacement only runs when the prefix is found after the first character.
			hotelInfoRespXML = hotelInfoRespXML.indexOf("ns2:") > 0 ? hotelInfoRespXML.replace("ns2:", "") : hotelInfoRespXML;
			Document expediaDocument = ParamMappingUtil.parseXML(hotelInfoRespXML);	
			String expression = "/HotelInformationResponse";
			XPath xPath = XPath.newInstance(expression);

			// An absolute path to the root selects at most one element, since a document has a
			// single root, so the loop below runs once or not at all.
			List<Element> hotelList = xPath.selectNodes(expediaDocument);
			Hotel hotel = null;
			HotelSupplierBean supplierBean = null;
			HotelRoomCategoryBean room = null;
			HotelAddressLine addressLineBean = new HotelAddressLine();

			AmenityBean amenityBean = null;
			HotelImageBean hotelImageBean = null;
			if (hotelList != null && !hotelList.isEmpty()) {

				for (int i = 0; i < hotelList.size(); i++) {
					Element error = hotelList.get(i).getChild("EanWsError");
					if (error != null) {
						responseBean.setErrorMsg(error.getChildText("presentationMessage"));
						responseBean.setErrorCode(error.getChildText("exceptionConditionId"));
						responseBean.setSuccess(false);
					} else {

						// The Hotel is built afresh for the response element and attached to the
						// bean only after every section below has been read, so a failure midway
						// leaves the bean without a hotel.
						hotel = new Hotel();
						hotel.setSessionId(hotelList.get(i).getChildText("customerSessionId"));

						List<Element> hotelsummaryList = hotelList.get(i).getChildren("HotelSummary");
						if (hotelsummaryList != null && !hotelsummaryList.isEmpty()) {
							// Each HotelSummary writes the same hotel fields, so with several
							// summaries the values of the last one remain. The location map is
							// created per summary and keyed by address1 with locationDescription
							// as its value.
							for (int k = 0; k < hotelsummaryList.size(); k++) {
								Map<String, String> locationDetails = new HashMap<String, String>();
								hotel.setHotelCode(hotelsummaryList.get(k).getChildText("hotelId"));
								hotel.setHotelName(hotelsummaryList.get(k).getChildText("name"));
								hotel.setCityName(hotelsummaryList.get(k).getChildText("city"));
								addressLineBean.setPostalCode(hotelsummaryList.get(k).getChildText("postalCode"));
								hotel.setCountryCode(hotelsummaryList.get(k).getChildText("countryCode"));
								hotel.setParkingCode(hotelsummaryList.get(k).getChildText("propertyCategory"));
								hotel.setStarRatingCode(hotelsummaryList.get(k).getChildText("hotelRating"));

								locationDetails.put(hotelsummaryList.get(k).getChildText("address1"), hotelsummaryList.get(k).getChildText("locationDescription"));
								hotel.setLocationDetails(locationDetails);
								hotel.setHighRate(hotelsummaryList.get(k).getChildText("highRate"));
								hotel.setLowRate(hotelsummaryList.get(k).getChildText("lowRate"));
								hotel.setLatitude(hotelsummaryList.get(k).getChildText("latitude"));
								hotel.setLongitude(hotelsummaryList.get(k).getChildText("longitude"));
								hotel.setStarRatingCodeDisplay(hotelsummaryList.get(k).getChildText("hotelRatingDisplay"));
							}
						}

						List<Element> hotelDetailsList = hotelList.get(i).getChildren("HotelDetails");
						if (hotelDetailsList != null && !hotelDetailsList.isEmpty()) {
							// HotelDetails entries likewise overwrite each other. The three
							// optional fee and know-before-you-go descriptions are set only when
							// present, so an absent element leaves the earlier value in place
							// instead of writing null.
							for (int k = 0; k < hotelDetailsList.size(); k++) {								
								hotel.setNoOfRooms(hotelDetailsList.get(k).getChildText("numberOfRooms"));
								hotel.setNoOfFloors(hotelDetailsList.get(k).getChildText("numberOfFloors"));
								hotel.setAreaDesc(hotelDetailsList.get(k).getChildText("areaInformation"));
								hotel.setPropertyDesc(hotelDetailsList.get(k).getChildText("propertyDescription"));
								hotel.setHotelPolicy(hotelDetailsList.get(k).getChildText("hotelPolicy"));
								hotel.setCheckInInstructions(hotelDetailsList.get(k).getChildText("checkInInstructions"));
								
								if (hotelDetailsList.get(k).getChildText("knowBeforeYouGoDescription") != null) {
									hotel.setKnowBeforeYouGoDescription(hotelDetailsList.get(k).getChildText("knowBeforeYouGoDescription"));
								}
								if (hotelDetailsList.get(k).getChildText("roomFeesDescription") != null) {
									hotel.setRoomFeesDescription(hotelDetailsList.get(k).getChildText("roomFeesDescription"));
								}
								if (hotelDetailsList.get(k).getChildText("mandatoryFeesDescription") != null) {
									hotel.setMandatoryFeesDescription(hotelDetailsList.get(k).getChildText("mandatoryFeesDescription"));							
								}
								
								hotel.setRoomDesc(hotelDetailsList.get(k).getChildText("roomInformation"));
								hotel.setSpclCheckinInstruction(hotelDetailsList.get(k).getChildText("specialCheckInInstructions"));

								// The details' locationDescription fills the hotel description,
								// separate from the summary's locationDescription that went into
								// the location map.
								if (hotelDetailsList.get(k).getChildText("locationDescription") != null) {
									hotel.setHotelDescription(hotelDetailsList.get(k).getChildText("locationDescription"));		
								}
							}
						}

						// One supplier bean is made per Suppliers element from the id and
						// chainCode attributes of its first Supplier child; a Suppliers element
						// without a Supplier child makes getChild return null and the attribute
						// read throws.
						List<Element> suppliersList = hotelList.get(i).getChildren("Suppliers");
						if (suppliersList != null && !suppliersList.isEmpty()) {							
							List<HotelSupplierBean> suppliers = new ArrayList<HotelSupplierBean>();

							for (int k = 0; k < suppliersList.size(); k++) {
								Element supplierData = suppliersList.get(k).getChild("Supplier");
								supplierBean = new HotelSupplierBean();
								supplierBean.setSupplierId(supplierData.getAttributeValue("id"));
								supplierBean.setChainCode(supplierData.getAttributeValue("chainCode"));
								suppliers.add(supplierBean);
							}
							hotel.setHotelSupplierBean(suppliers);
						}
						// RoomTypes, PropertyAmenities and HotelImages are read with getChild and
						// used at once, so the response is expected to contain each of them; if
						// one is missing the call on null throws, the outer catch logs it, and the
						// hotel is never set on the bean.
						Element roomTypes = hotelList.get(i).getChild("RoomTypes");
						List<Element> roomTypeList = roomTypes.getChildren("RoomType");
						if (roomTypeList != null && !roomTypeList.isEmpty()) {
							List<HotelRoomCategoryBean> roomCatList = new ArrayList<HotelRoomCategoryBean>();
							for (int k = 0; k < roomTypeList.size(); k++) {
								room = new HotelRoomCategoryBean();
								// roomTypeId and roomCode are attributes of RoomType, while the
								// short and long descriptions are child elements.
								room.setRoomType(roomTypeList.get(k).getAttributeValue("roomTypeId"));
								room.setRoomCode(roomTypeList.get(k).getAttributeValue("roomCode"));
								room.setRoomDescription(roomTypeList.get(k).getChildText("description"));	
								room.setDescription(roomTypeList.get(k).getChildText("descriptionLong"));

								// Each room type needs a roomAmenities child for the same reason.
								// Amenities go into a map keyed by amenityId, so a repeated id
								// keeps only the last amenity text.
								Element roomAmenity = roomTypeList.get(k).getChild("roomAmenities");
								List<Element> roomAmenityList = roomAmenity.getChildren("RoomAmenity");
								if (roomAmenityList != null && !roomAmenityList.isEmpty()) {
									Map<String, String> roomAmenities = new HashMap<String, String>();
									for (int j = 0; j < roomAmenityList.size(); j++) {										
										roomAmenities.put(roomAmenityList.get(j).getAttributeValue("amenityId"), roomAmenityList.get(j).getChildText("amenity"));
									}
									room.setRoomAmenities(roomAmenities);
								}
								roomCatList.add(room);
							}
							hotel.setHotelRooms(roomCatList);
						}

						Element propAmenity = hotelList.get(i).getChild("PropertyAmenities");
						List<Element> propAmenitiesList = propAmenity.getChildren("PropertyAmenity");
						if (propAmenitiesList != null && !propAmenitiesList.isEmpty()) {							
							List<AmenityBean> propAmenityList = new ArrayList<AmenityBean>();
							for (int k = 0; k < propAmenitiesList.size(); k++) {
								amenityBean = new AmenityBean();
								amenityBean.setAmenityId(propAmenitiesList.get(k).getChildText("amenityId"));
								amenityBean.setAmenity(propAmenitiesList.get(k).getChildText("amenity"));
								propAmenityList.add(amenityBean);
							}
							hotel.setAmenityBean(propAmenityList);
						}

						// Image fields are copied as text, including width, height and byte size,
						// which are not parsed as numbers.
						Element hotelImages = hotelList.get(i).getChild("HotelImages");
						List<Element> hotelImageList = hotelImages.getChildren("HotelImage");
						if (hotelImageList != null && !hotelImageList.isEmpty()) {							
							List<HotelImageBean> hotelImagesList = new ArrayList<HotelImageBean>();
							for (int k = 0; k < hotelImageList.size(); k++) {
								hotelImageBean = new HotelImageBean();
								hotelImageBean.setHotelImageId(hotelImageList.get(k).getChildText("hotelImageId"));
								hotelImageBean.setName(hotelImageList.get(k).getChildText("name"));
								hotelImageBean.setCategory(hotelImageList.get(k).getChildText("category"));
								hotelImageBean.setType(hotelImageList.get(k).getChildText("type"));
								hotelImageBean.setCaption(hotelImageList.get(k).getChildText("caption"));
								hotelImageBean.setUrl(hotelImageList.get(k).getChildText("url"));
								hotelImageBean.setThumbnailUrl(hotelImageList.get(k).getChildText("thumbnailUrl"));
								hotelImageBean.setSupplierId(hotelImageList.get(k).getChildText("supplierId"));
								hotelImageBean.setWidth(hotelImageList.get(k).getChildText("width"));
								hotelImageBean.setHeight(hotelImageList.get(k).getChildText("height"));
								hotelImageBean.setByteSize(hotelImageList.get(k).getChildText("byteSize"));
								hotelImagesList.add(hotelImageBean);
							}
							hotel.setHotelImageDetails(hotelImagesList);
						}

						responseBean.setHotel(hotel);
						responseBean.setSuccess(true);
					}
				}
				// Returns once the selected root has been processed; the final return covers a
				// reply whose root did not match and any exception caught above.
				return responseBean;
			}
		} catch (Exception e) {
			CallLog.printStackTrace(6, e);
			CallLog.error(6, "Exception in Hotel Info Parsing for Expedia::" + e.getMessage());
		}
		return responseBean;
	}

	/**
	 * Builds the HotelRoomAvailabilityRequest for one hotel and date range with its room group,
	 * without rate or room type filters; prepareHotelRoomAvailReq builds the same document
	 * narrowed to one rate and room type. Room handling matches the search request: 2D and 2T
	 * count as two adults, rooms without adults are omitted, and child ages are comma-joined.
	 */
	public String prepareAvailAndPricingReq(HotelAvailAndPricingReqBean hotelReqBean) {
		StringBuilder roomAvailabilityRequestXML = null;
		StringBuilder childAges = null;

		try {
			roomAvailabilityRequestXML = new StringBuilder();

			String checkInDate = hotelReqBean.getCheckInDate();
			String checkOutDate = hotelReqBean.getCheckOutDate();


			checkInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkInDate); 
			checkOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkOutDate);

			// The converted dates are logged through CallLog.error, so they appear with
			// error-level entries.
			CallLog.error(6, "Availbility CheckInDate::" + checkInDate + " CheckoutDate::" + checkOutDate);

			List<RoomRequestBean> roomsList = hotelReqBean.getRoomList();

			roomAvailabilityRequestXML.append("<HotelRoomAvailabilityRequest>");
			roomAvailabilityRequestXML.append("<hotelId>" + hotelReqBean.getHotelID() + "</hotelId>");

			roomAvailabilityRequestXML.append("<arrivalDate>" + checkInDate + "</arrivalDate>");
			roomAvailabilityRequestXML.append("<departureDate>" + checkOutDate + "</departureDate>");

			roomAvailabilityRequestXML.append("<RoomGroup>");
			if (roomsList != null && !roomsList.isEmpty()) {
				for (RoomRequestBean roomRequestBean : roomsList) {
					String noAdultStr	= roomRequestBean.getAdults();
					int noAdult			=	0;
					// Same adult rule as the search request; a non-numeric value other than 2D or
					// 2T throws and the partial XML is returned.
					if(noAdultStr.equalsIgnoreCase("2D") || noAdultStr.equalsIgnoreCase("2T")) {
						noAdult = 2;
					}else {
						noAdult = Integer.parseInt(noAdultStr);	
					}		
					int noChild	= Integer.parseInt(roomRequestBean.getChildren());

					if(noAdult > 0) {
						roomAvailabilityRequestXML.append("<Room>");
						roomAvailabilityRequestXML.append("<numberOfAdults>" + noAdult + "</numberOfAdults>");

						if(noChild > 0) {
							roomAvailabilityRequestXML.append("<numberOfChildren>" + noChild + "</numberOfChildren>");
							int[] ageArray = roomRequestBean.getChildrenAge();
							roomAvailabilityRequestXML.append("<childAges>");
							childAges = new StringBuilder();
							// Ages are comma-joined with the final comma removed, as in the search
							// request: {3, 7} gives 3,7.
							for (int a = 0; a < ageArray.length; a++) {
								childAges.append(String.valueOf(ageArray[a]) + ",");
							}      

							if(childAges != null && !"".equalsIgnoreCase(childAges.toString())){
								roomAvailabilityRequestXML.append(childAges.toString().substring(0, childAges.toString().length() - 1));
							}
							roomAvailabilityRequestXML.append("</childAges>");
						}
						roomAvailabilityRequestXML.append("</Room>");
					}
				}
			}
			roomAvailabilityRequestXML.append("</RoomGroup>");
			roomAvailabilityRequestXML.append("</HotelRoomAvailabilityRequest>");
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);

		}
		return roomAvailabilityRequestXML.toString();
	}
	
	/**
	 * Builds an availability request narrowed to one rate code and room type code and asking for
	 * details. The rate and room type codes are concatenated unchecked, so a null value is written
	 * as the text null. Room group rules match the other builders.
	 */
	public String prepareHotelRoomAvailReq(HotelRoomAvailRequestBean hotelReqBean) {
		StringBuilder roomAvailabilityRequestXML = null;
		StringBuilder childAges = null;

		try {
			roomAvailabilityRequestXML = new StringBuilder();

			String checkInDate = hotelReqBean.getCheckInDate();
			String checkOutDate = hotelReqBean.getCheckOutDate();


			checkInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkInDate); 
			checkOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkOutDate);

			CallLog.error(16,  "Availbility CheckInDate::" + checkInDate + " CheckoutDate::" + checkOutDate);
			
			List<RoomRequestBean> roomsList = hotelReqBean.getRoomList();

			roomAvailabilityRequestXML.append("<HotelRoomAvailabilityRequest>");
			roomAvailabilityRequestXML.append("<hotelId>" + hotelReqBean.getHotelID() + "</hotelId>");

			roomAvailabilityRequestXML.append("<arrivalDate>" + checkInDate + "</arrivalDate>");
			roomAvailabilityRequestXML.append("<departureDate>" + checkOutDate + "</departureDate>");
			roomAvailabilityRequestXML.append("<rateCode>" + hotelReqBean.getRateCode() + "</rateCode>");
			roomAvailabilityRequestXML.append("<roomTypeCode>" + hotelReqBean.getRoomTypeCode() + "</roomTypeCode>");
			roomAvailabilityRequestXML.append("<includeDetails>true</includeDetails>");
			// Unlike the codes above, the fee breakdown flag is guarded: null or empty leaves the
			// element out, and any other value is written verbatim.
			if (hotelReqBean.getIncludeHotelFeeBreakdown() != null
					&& !"".equalsIgnoreCase(hotelReqBean.getIncludeHotelFeeBreakdown())) {
				roomAvailabilityRequestXML.append("<includeHotelFeeBreakdown>" + hotelReqBean.getIncludeHotelFeeBreakdown() + "</includeHotelFeeBreakdown>");

			}
			
			roomAvailabilityRequestXML.append("<RoomGroup>");
			if (roomsList != null && !roomsList.isEmpty()) {
				for (RoomRequestBean roomRequestBean : roomsList) {
					String noAdultStr	= roomRequestBean.getAdults();
					int noAdult			=	0;
					if(noAdultStr.equalsIgnoreCase("2D") || noAdultStr.equalsIgnoreCase("2T")) {
						noAdult = 2;
					}else {
						noAdult = Integer.parseInt(noAdultStr);	
					}		
					int noChild	= Integer.parseInt(roomRequestBean.getChildren());

					if(noAdult > 0) {
						roomAvailabilityRequestXML.append("<Room>");
						roomAvailabilityRequestXML.append("<numberOfAdults>" + noAdult + "</numberOfAdults>");

						if(noChild > 0) {
							roomAvailabilityRequestXML.append("<numberOfChildren>" + noChild + "</numberOfChildren>");
							int[] ageArray = roomRequestBean.getChildrenAge();
							roomAvailabilityRequestXML.append("<childAges>");
							childAges = new StringBuilder();
							for (int a = 0; a < ageArray.length; a++) {
								childAges.append(String.valueOf(ageArray[a]) + ",");
							}      

							if(childAges != null && !"".equalsIgnoreCase(childAges.toString())){
								roomAvailabilityRequestXML.append(childAges.toString().substring(0, childAges.toString().length() - 1));
							}
							roomAvailabilityRequestXML.append("</childAges>");
						}
						roomAvailabilityRequestXML.append("</Room>");
					}
				}
			}
			roomAvailabilityRequestXML.append("</RoomGroup>");
			roomAvailabilityRequestXML.append("</HotelRoomAvailabilityRequest>");
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);

		}
		return roomAvailabilityRequestXML.toString();
	}

	/**
	 * Builds the HotelRoomReservationRequest: stay and rate identifiers, the chargeable total,
	 * optional remarks, the booking reference, one Room per room with its adults named in order,
	 * then card holder contact, card and address data from the credentials map. With a null or
	 * empty room list nothing is appended and an empty string is returned. Exceptions, such as
	 * running out of guest names, are logged and the XML built so far is returned.
	 */
	public String prepareExpBookRequest(Map<String, String> expediaCredentials, HotelBookRequestBean requestBean) {
		StringBuilder hotelBookingConfirmationRequestXML = null;
		StringBuilder childAges = null;

		String rateKey		= "";
		String hotelCode	= "";
		String checkInDate	= "";
		String checkOutDate	= "";
		String roomCode		= "";
		String roomTypeCode = "";
		String rateCode		= "";
		
		requestBean.getBspCardDetailsMap();
		List<RoomRequestBean> roomList = requestBean.getRoomList();

		try {
			hotelBookingConfirmationRequestXML = new StringBuilder();
			if (roomList != null && !roomList.isEmpty()) {
				// Only the first rate key in the list is sent; an empty list makes get(0) throw
				// before anything is appended, so the result is an empty string.
				rateKey = requestBean.getRateKey().get(0);
				rateCode = requestBean.getRateCode();
				hotelCode = requestBean.getHotelCode();
				checkInDate = requestBean.getCheckInDate();
				checkOutDate = requestBean.getCheckOutDate();

				checkInDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkInDate); 
				checkOutDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "mm/dd/yyyy", checkOutDate);

				roomTypeCode = requestBean.getRoomCodeNos();
				List<HotelRoomPrice> roomCodeList = requestBean.getRoomsPrice();
				if (roomCodeList != null && !roomCodeList.isEmpty()) {
					for (HotelRoomPrice roomPrice : roomCodeList) {
						roomCode = roomPrice.getROOM_CODE();
					}
				}

				hotelBookingConfirmationRequestXML.append("<HotelRoomReservationRequest>");
				hotelBookingConfirmationRequestXML.append("<hotelId>" + hotelCode + "</hotelId>");
				hotelBookingConfirmationRequestXML.append("<arrivalDate>" + checkInDate + "</arrivalDate>");
				hotelBookingConfirmationRequestXML.append("<departureDate>" + checkOutDate + "</departureDate>");
				hotelBookingConfirmationRequestXML.append("<supplierType>E</supplierType>");
				hotelBookingConfirmationRequestXML.append("<rateKey>" + rateKey + "</rateKey>");
				hotelBookingConfirmationRequestXML.append("<roomTypeCode>" + roomTypeCode + "</roomTypeCode>");
				hotelBookingConfirmationRequestXML.append("<rateCode>" + rateCode + "</rateCode>");
				// chargeableRate carries the request total exactly as getTotalAmount renders it,
				// with no formatting applied here.
				hotelBookingConfirmationRequestXML.append("<chargeableRate>" +requestBean.getTotalAmount() + "</chargeableRate>");

				// Remarks are optional and escaped because they are free text; null or empty omits
				// specialInformation entirely.
				if (requestBean.getRemarks() != null && !requestBean.getRemarks().isEmpty()) {
					hotelBookingConfirmationRequestXML.append("<specialInformation>" + escapeXml(requestBean.getRemarks()) + "</specialInformation>");
				}

				// The booking reference is written unescaped as the affiliate confirmation id.
				hotelBookingConfirmationRequestXML.append("<affiliateConfirmationId>" + requestBean.getBookingReference() + "</affiliateConfirmationId>");

				hotelBookingConfirmationRequestXML.append("<RoomGroup>");
				List<RoomRequestBean> roomsList = requestBean.getRoomList();
				if (roomsList != null && !roomsList.isEmpty()) {
					// adultIndex runs across all rooms rather than per room, so the flat
					// first-name and last-name lists are consumed in room order. Example: rooms
					// with 2 and 1 adults take names 0 and 1 for the first room and name 2 for the
					// second. noAdult is declared outside the loop but reassigned for every room.
					int adultIndex = 0;
					int noAdult	   = 0;
					for (RoomRequestBean roomBean : roomsList) {
						String noAdultStr	= roomBean.getAdults();
						if(noAdultStr.equalsIgnoreCase("2D") || noAdultStr.equalsIgnoreCase("2T")) {
							noAdult = 2;
						}else {
							noAdult = Integer.parseInt(noAdultStr);	
						}		
						int noChild	= Integer.parseInt(roomBean.getChildren());

						if(noAdult > 0) {
							hotelBookingConfirmationRequestXML.append("<Room>");
							hotelBookingConfirmationRequestXML.append("<numberOfAdults>" + noAdult + "</numberOfAdults>");

							if(noChild > 0){
								hotelBookingConfirmationRequestXML.append("<numberOfChildren>" + noChild + "</numberOfChildren>");
								hotelBookingConfirmationRequestXML.append("<smokingPreference>" + roomBean.getSmokingPreference() + "</smokingPreference>");

								int[] ageArray = roomBean.getChildrenAge();
								hotelBookingConfirmationRequestXML.append("<childAges>");
								childAges = new StringBuilder();							
								for (int a = 0; a < ageArray.length; a++) {
									childAges.append(String.valueOf(ageArray[a]) + ",");
								}   

								if(childAges != null && !"".equalsIgnoreCase(childAges.toString())){
									hotelBookingConfirmationRequestXML.append(childAges.toString().substring(0, childAges.toString().length() - 1));
								}

								hotelBookingConfirmationRequestXML.append("</childAges>");
							}	

							// First and last name of each adult in the room, then the selected bed type
							for(int b = 0; b < noAdult; b++){
								// Each name is fetched by the running index; fewer names than
								// adults in total throws IndexOutOfBoundsException, which the
								// outer catch logs, leaving the returned XML cut off inside a
								// Room.
								hotelBookingConfirmationRequestXML.append("<firstName>" + escapeXml(requestBean.getAdultFirstNames().get(adultIndex)) + "</firstName>");
								hotelBookingConfirmationRequestXML.append("<lastName>" + escapeXml(requestBean.getAdultLastNames().get(adultIndex)) + "</lastName>");
								adultIndex++;
							}

							// bedTypeId is written only when the room request carries a non-null,
							// non-empty selected bed type.
							if(roomBean.getSelectedBedTypeId() != null && !"".equalsIgnoreCase(roomBean.getSelectedBedTypeId())){
								hotelBookingConfirmationRequestXML.append("<bedTypeId>" + roomBean.getSelectedBedTypeId() + "</bedTypeId>");
							}

							hotelBookingConfirmationRequestXML.append("</Room>");
						}
					}
				}
				hotelBookingConfirmationRequestXML.append("</RoomGroup>");

				// ReservationInfo and AddressInfo take every value from the credentials map; a key
				// missing from the map appears as the text null, because string concatenation
				// renders a null value that way.
				hotelBookingConfirmationRequestXML.append("<ReservationInfo>");
				hotelBookingConfirmationRequestXML.append("<email>" + expediaCredentials.get("cardHolderEmail") + "</email>");
				hotelBookingConfirmationRequestXML.append("<firstName>" + expediaCredentials.get("cardHolderFirstName") + "</firstName>");
				hotelBookingConfirmationRequestXML.append("<lastName>" + expediaCredentials.get("cardHolderLastName") + "</lastName>");
				hotelBookingConfirmationRequestXML.append("<homePhone>" + expediaCredentials.get("cardHolderHomePhone") + "</homePhone>");
				hotelBookingConfirmationRequestXML.append("<workPhone>" + expediaCredentials.get("cardHolderHomePhone") + "</workPhone>");

				hotelBookingConfirmationRequestXML.append("<creditCardType>" + expediaCredentials.get("creditCardType") + "</creditCardType>");
				hotelBookingConfirmationRequestXML.append("<creditCardNumber>" + expediaCredentials.get("creditCardNumber") + "</creditCardNumber>");
				hotelBookingConfirmationRequestXML.append("<creditCardIdentifier>" + expediaCredentials.get("creditCardIdentifier") + "</creditCardIdentifier>");
				hotelBookingConfirmationRequestXML.append("<creditCardExpirationMonth>" + expediaCredentials.get("creditCardExpirationMonth") + "</creditCardExpirationMonth>");
				hotelBookingConfirmationRequestXML.append("<creditCardExpirationYear>" + expediaCredentials.get("creditCardExpirationYear") + "</creditCardExpirationYear>");
				hotelBookingConfirmationRequestXML.append("</ReservationInfo>");


				hotelBookingConfirmationRequestXML.append("<AddressInfo>");
				hotelBookingConfirmationRequestXML.append("<address1>" + expediaCredentials.get("creditCardHolderAddress") + "</address1>");
				hotelBookingConfirmationRequestXML.append("<city>" + expediaCredentials.get("creditCardHolderCity") + "</city>");
				hotelBookingConfirmationRequestXML.append("<stateProvinceCode>" + expediaCredentials.get("creditCardHolderState") + "</stateProvinceCode>");
				hotelBookingConfirmationRequestXML.append("<countryCode>" + expediaCredentials.get("creditCardHolderCountry") + "</countryCode>");
				hotelBookingConfirmationRequestXML.append("<postalCode>" + expediaCredentials.get("creditCardHolderPostalCode") + "</postalCode>");
				hotelBookingConfirmationRequestXML.append("</AddressInfo>");
				// Packaged bookings add rateType MerchantPackage as the last child before the
				// closing tag.
				if (requestBean.isPack()) {
					hotelBookingConfirmationRequestXML.append("<rateType>MerchantPackage</rateType>");
				}
				hotelBookingConfirmationRequestXML.append("</HotelRoomReservationRequest>");
			}
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
		}
		// An empty string comes back when the room list was null or empty, since the builder is
		// created before that check.
		return hotelBookingConfirmationRequestXML.toString();
	}


	/**
	 * Parses a HotelListResponse into fare rule beans appended to commonRespBean's fare rule list,
	 * and also adds hotel codes and currency mismatch markers to that same bean. An EanWsError
	 * adds an unsuccessful search response to the common search list and returns at once. Fares
	 * are converted with the request's exchange rate while the supplier amount is kept separately.
	 * Exceptions are logged and the common bean is returned with whatever was added before the
	 * failure.
	 */
	public HotelCommonSearchRespBean parseSearchResp(String searchResonseXml, HotelCommonSearchRespBean commonRespBean,
			HotelSearchRequestBean hotelSearchRequestBean) throws JDOMException {
		List<HotelSearchResponseBean> hotelSearchResList = null;
		HotelSearchResponseBean responseBean = null;
		List<HotelsFareRuleRespBean> hotelInfoList = null;
		HotelsFareRuleRespBean hotel = null;
		String currencyCode = "";

		try {
			// Only this exact opening tag with this namespace declaration is rewritten; a reply
			// with another prefix or declaration keeps its namespaced root, the XPath below then
			// selects nothing, and no hotels are added.
			String searchResp = searchResonseXml.replace("<ns2:HotelListResponse xmlns:ns2=\"http://v3.hotel.wsapi.ean.com/\">", "<HotelListResponse>");
			searchResp = searchResp.replace("</ns2:HotelListResponse>", "</HotelListResponse>");

			Document expediaDocument = ParamMappingUtil.parseXML(searchResp);
			String expression = "/HotelListResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> allHotelList = xPath.selectNodes(expediaDocument);

			hotelSearchResList = new ArrayList<>();
			// A single response bean serves the whole call: it receives the provider name, the
			// currency of the last hotel read, and success true once a non-empty HotelSummary list
			// has been processed.
			responseBean = new HotelSearchResponseBean();

			hotelInfoList = new ArrayList<>();

			if (allHotelList != null && !allHotelList.isEmpty()) {
				for (int m = 0; m < allHotelList.size(); m++) {
					Element error = allHotelList.get(m).getChild("EanWsError");
					responseBean.setServiceProvider("Expedia");

					// On error the shared response bean carries the message and code and is added
					// to the common search list; the method returns before the fare list is
					// touched.
					if (error != null) {
						String errorCode = error.getChildText("exceptionConditionId");
						String errorMsg = error.getChildText("presentationMessage");
						responseBean.setErrorMsg(errorMsg);
						responseBean.setErrorCode(errorCode);
						responseBean.setSuccess(false);
						commonRespBean.getCommonSearchResp().add(responseBean);
						CallLog.info(1, "****************EXPEDIA Error Code::" + errorCode + " || Error Msg::" + errorMsg + " *************");
						return commonRespBean;
					} else {
						Element hotels = allHotelList.get(m).getChild("HotelList");
						if (hotels != null) {
							List<Element> hotelList = hotels.getChildren("HotelSummary");

							if (hotelList != null && !hotelList.isEmpty()) {
								for (int i = 0; i < hotelList.size(); i++) {	
									// Every hotel must be priced in the currency the request
									// expects. On the first mismatch a marker of the form
									// HCM_<expected>_<actual> is recorded, for example expected
									// USD and reply EUR give HCM_USD_EUR, and the loop stops, so
									// that hotel and all following ones are dropped while hotels
									// already read are kept.
									currencyCode = hotelList.get(i).getChildText("rateCurrencyCode");
									if(!hotelSearchRequestBean.getExpCurCode().equalsIgnoreCase(currencyCode)) {
										String currStr = "HCM_" + hotelSearchRequestBean.getExpCurCode() + "_" + currencyCode;
										commonRespBean.getSuppCurrencyFail().add(currStr);
										break;
									}
									
									// Search context is copied from the request onto each fare
									// bean, so every bean carries destination, dates, nationality,
									// pax, rooms and duration alongside its price; supplier name
									// and code are fixed values.
									hotel = new HotelsFareRuleRespBean();
									hotel.setDestinationCountry(hotelSearchRequestBean.getCountryName());
									hotel.setDestinationCity(hotelSearchRequestBean.getCityName());
									hotel.setBookingStartDate(hotelSearchRequestBean.getCheckInDate());
									hotel.setBookingEndDate(hotelSearchRequestBean.getCheckOutDate());
									hotel.setNationality(hotelSearchRequestBean.getGuestNationality());
									hotel.setNoOfPax(hotelSearchRequestBean.getTotalPax());
									hotel.setNoOfRooms(hotelSearchRequestBean.getNoOfRooms());
									hotel.setDuration(hotelSearchRequestBean.getDuration());
									hotel.setSupplier("Expedia");
									hotel.setSupplierCode("HCM");
									
									// Hotel ids are comma-joined into the common bean's shared
									// builder: ids 101 then 102 give 101,102. The comma is written
									// only when the builder already has text, so ids also join
									// onto any added earlier through the same bean.
									if (hotelList.get(i).getChildText("hotelId") != null) {
										if (commonRespBean.getHotelCodes() != null
												&& commonRespBean.getHotelCodes().length() > 0) {
											commonRespBean.getHotelCodes().append(",");
											commonRespBean.getHotelCodes()
													.append(hotelList.get(i).getChildText("hotelId"));
										} else {
											commonRespBean.getHotelCodes()
													.append(hotelList.get(i).getChildText("hotelId"));
										}

									}	
									hotel.setHotelCode(hotelList.get(i).getChildText("hotelId"));
									hotel.setHotelName(hotelList.get(i).getChildText("name"));
									hotel.setStarRatingCode(hotelList.get(i).getChildText("hotelRating"));
									hotel.setStarRating(hotelList.get(i).getChildText("hotelRating"));
									hotel.setCurrencyCode(hotelList.get(i).getChildText("rateCurrencyCode"));
									responseBean.setCurrencyCode(hotelList.get(i).getChildText("rateCurrencyCode"));
									// RoomRateDetailsList is read without a null check; a hotel
									// lacking it throws, and the outer catch ends parsing of that
									// hotel and all remaining ones.
									Element roomRateDetails = hotelList.get(i).getChild("RoomRateDetailsList");
									List<Element> roomRateDetailsList = roomRateDetails.getChildren("RoomRateDetails");


									if (roomRateDetailsList != null && !roomRateDetailsList.isEmpty()) {
										// Each RoomRateDetails and each of its RateInfo entries
										// writes the same fare bean's room type, rate plan, rooms
										// available, room list, fare and tax, so the bean ends
										// with the values of the last room rate and last rate info
										// in document order.
										for (int k = 0; k < roomRateDetailsList.size(); k++) {
											hotel.setRoomType(roomRateDetailsList.get(k).getChildText("roomDescription"));
											hotel.setRatePlanType(roomRateDetailsList.get(k).getChildText("rateCode"));

											Element rateInfos = roomRateDetailsList.get(k).getChild("RateInfos");
											List<Element> rateInfoList = rateInfos.getChildren("RateInfo");
											if (rateInfoList != null && !rateInfoList.isEmpty()) {
												List<String> cancellationPolicyList = new ArrayList<String>();
												String currentAllotment = "";
												for(int j = 0 ; j < rateInfoList.size(); j++) {
													// currentAllotment is kept only when it is present
													// and is neither 0 nor the text of
													// Integer.MAX_VALUE; those cases all store an empty
													// value. Example: 5 stays 5, while 0 or a missing
													// element give an empty string.
													currentAllotment = rateInfoList.get(j).getChildText("currentAllotment") != null ? rateInfoList.get(j).getChildText("currentAllotment") : "";
													if(!String.valueOf(Integer.MAX_VALUE).equals(currentAllotment) &&
															!"0".equals(currentAllotment)) {
														hotel.setTotalRoomsAvail(currentAllotment);
													}else {
														hotel.setTotalRoomsAvail("");
													}
													
													// Every Room in the RoomGroup becomes one category
													// bean counted as a single room, with room code,
													// rate code and description taken from the enclosing
													// RoomRateDetails.
													Element roomGroup = rateInfoList.get(j).getChild("RoomGroup");
													List<Element> roomDataList = roomGroup.getChildren("Room");

													if (roomDataList != null && !roomDataList.isEmpty()) {
														List<HotelRoomCategoryBean> hotelDetailRoomList = new ArrayList<>();
														HotelRoomCategoryBean roomBean = null;
														for (int l = 0; l < roomDataList.size(); l++) {
															roomBean = new HotelRoomCategoryBean();
															roomBean.setRateKey(roomDataList.get(l).getChildText("rateKey"));
															roomBean.setAdults(roomDataList.get(l).getChildText("numberOfAdults"));
															if(roomDataList.get(l).getChild("numberOfChildren") != null){
																roomBean.setChildren(roomDataList.get(l).getChildText("numberOfChildren"));
															}
															if(roomDataList.get(l).getChild("childAges") != null){
																roomBean.setChildAges(roomDataList.get(l).getChildText("childAges"));
															}
															roomBean.setRoomCode(roomRateDetailsList.get(k).getChildText("roomTypeCode"));
															roomBean.setRateCode(roomRateDetailsList.get(k).getChildText("rateCode"));
															roomBean.setRoomType(roomRateDetailsList.get(k).getChildText("roomDescription"));
															roomBean.setNoOfRooms("1");
															// One cancellation policy list is shared by every
															// room bean built for this RoomRateDetails, so
															// policies added while reading later rooms are also
															// visible through beans built earlier.
															if(rateInfoList.get(j).getChild("cancellationPolicy") != null){
																cancellationPolicyList.add(rateInfoList.get(j).getChildText("cancellationPolicy")); 
															}
															roomBean.setAllCancellationPolicy(cancellationPolicyList);

															double totalRoomPrice = 0.0; // per room total over all nights
															// ChargeableNightlyRates is read without a null
															// check. Each NightlyRate's rate attribute is
															// summed, e.g. 100.0 and 120.5 give 220.5, which
															// becomes both the price and the total as text. A
															// room without nightly rates keeps its price and
															// total unset.
															List<Element> nightlyRatesList=roomDataList.get(l).getChild(CHARGABLE_NIGHTLY_RATES).getChildren(NIGHTLY_RATE);
															if(nightlyRatesList!=null && !nightlyRatesList.isEmpty()) {
																for(int a=0;a<nightlyRatesList.size();a++) {
																	Element nightlyRatesElem=nightlyRatesList.get(a);
																	totalRoomPrice += Double.parseDouble(nightlyRatesElem.getAttributeValue("rate"));
																}
																roomBean.setPrice(String.valueOf(totalRoomPrice));
																roomBean.setTotal(String.valueOf(totalRoomPrice));
															}
															hotelDetailRoomList.add(roomBean);
														}
														hotel.setHotelListRoomDetails(hotelDetailRoomList);
													}

													// The fare is the RateInfo's chargeable total parsed
													// as a double, while the surcharge total is copied
													// as text; a missing total attribute throws and is
													// caught by the outer handler.
													Element chargeRateInfo = rateInfoList.get(j).getChild("ChargeableRateInfo");
													hotel.setFareFromTo(Double.parseDouble(chargeRateInfo.getAttributeValue("total")));
													hotel.setTaxsAmount(chargeRateInfo.getAttributeValue("surchargeTotal"));	
												}											
											}
											// Value add descriptions of this room rate are
											// collected only to choose the option label below.
											List<String> roomOptions = new ArrayList<String>();
											if (roomRateDetailsList.get(k).getChild("ValueAdds")
													!= null) {
												Element valueAdds = roomRateDetailsList.get(k).getChild("ValueAdds");
												List<Element> valueAddList = valueAdds.getChildren("ValueAdd");
												if (valueAddList != null && !valueAddList.isEmpty()) {

													for (int j = 0; j < valueAddList.size(); j++) {
														Element valueAddElement = valueAddList.get(j);
														roomOptions.add(valueAddElement.getChildText("description"));
													}
												}
											}
											
											// Breakfast wins over Internet regardless of order:
											// Internet sets WIFI only while no Breakfast has been
											// seen, and a later Breakfast overwrites WIFI.
											// Example: Free Internet then Free Breakfast ends as
											// BREAKFAST. Matching is a case-sensitive substring
											// test; with neither word the option keeps its earlier
											// value or stays unset.
											boolean breakfast = false;
											for(int h = 0; h < roomOptions.size(); h++) {
												if (roomOptions.get(h).contains("Breakfast")) {
													hotel.setHotelOption("BREAKFAST");
													breakfast = true;
												}else if(roomOptions.get(h).contains("Internet") &&
														!breakfast) {
													hotel.setHotelOption("WIFI");
												}
											}
											
										}
										// Runs once per hotel after its room rates. The supplier
										// currency and rate are recorded, then the fare is
										// converted: supplierPrice keeps the original amount, so a
										// fare of 200.0 at rate 1.5 leaves supplier price 200.0
										// and fareFromTo 300.0. currencyCode is replaced by the
										// agency currency. This block sits inside the
										// RoomRateDetails check, so hotels without room rates are
										// added unconverted.
										hotel.setCredentialId(commonRespBean.getCredentialId());
										
										hotel.setSupplierCurrency(hotelSearchRequestBean.getExpCurCode());
										hotel.setAgencyCurrency(hotelSearchRequestBean.getAgencyCurrCode());
										hotel.setCurrConvertRate(hotelSearchRequestBean
												.getExpCurrConRate());
										
										hotel.setCurrencyCode(hotelSearchRequestBean.getAgencyCurrCode());
										hotel.setSupplierPrice(hotel.getFareFromTo());
										hotel.setFareFromTo(hotel.getFareFromTo() * hotelSearchRequestBean
														.getExpCurrConRate());
									}
									// Every hotel that passed the currency check is added, whether
									// or not it had room rates.
									hotelInfoList.add(hotel);
								}
								// Success is set only when the HotelSummary list was non-empty,
								// including when the currency check stopped the loop early; an
								// empty or missing HotelList leaves it unset.
								responseBean.setSuccess(true);
							}
						}
					}
				}
			}
			
			hotelSearchResList.add(responseBean);

			// Fare beans are appended to the common list rather than replacing it, so results
			// accumulate across calls that share the same bean.
			if(!hotelInfoList.isEmpty()) {
				commonRespBean.getFareRuleRespList().addAll(hotelInfoList);
			}

			CallLog.info(1, "****************EXPEDIA parsed JSON prepared*************");
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);

		}
		return commonRespBean;
	}

	/**
	 * Turns a HotelRoomAvailabilityResponse into a Hotel whose rooms are sorted by total price
	 * ascending, with the cheapest total stored as the hotel's minimum price. For each
	 * HotelRoomResponse it reads room attributes, bed types, rate infos with nightly rates,
	 * surcharges, cancellation policies and hotel fees, keeping only the cheapest RateInfo on each
	 * room. Errors set code, message and success false; exceptions are logged and the bean
	 * returned as filled.
	 */
	public HotelAvailAndPricingRespBean parseAvailAndPricingResp(String responseXML, HotelAvailAndPricingRespBean hotelResBean) throws JDOMException {
		try {
			responseXML = responseXML.indexOf("ns2:") > 0 ? responseXML.replace("ns2:", "") : responseXML;
			Document expediaDocument = ParamMappingUtil.parseXML(responseXML);
			String expression = "/HotelRoomAvailabilityResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelList = xPath.selectNodes(expediaDocument);
			Hotel hotel = null;
			HotelRoomCategoryBean room = null;
			RateInfoBean rateInfoBean = null;
			ChargeableRateInfoBean chargebleRateinfo = null;
			NightlyRatesPerRoomBean nightlyRate = null;
			BedTypeBean bedTypeBean = null;
			SurchargesBean surchargeBean = null;
			RoomBean roomBean = null;
			CancelPolicyInfoBean cancelPolicyBean = null;
			ChargeableNightlyRatesBean chargeableNightlyRatesBean = null;
			Element valueAdds = null;
			List<Element> valueAddList = null;
			ValueAddsBean valueAddsBean = null;
			List<ValueAddBean> valueAddLists = null;
			ValueAddBean valueAddBean = null;
			// total and rateKey are declared outside the room loop, so their last assigned values
			// carry over from one RateInfo, and one room, to the next.
			String total = null;
			String rateKey = null;
			if (hotelList != null && !hotelList.isEmpty()) {
				for (int i = 0; i < hotelList.size(); i++) {
					Element error = hotelList.get(i).getChild("EanWsError");
					if (error != null) {
						// The error code prefers the value of the first entry in
						// errorAttributesMap; exceptionConditionId is used only when
						// ErrorAttributes is absent, so ErrorAttributes without a map leaves the
						// code unset.
						Element errorAttributes = error.getChild("ErrorAttributes");
						if (errorAttributes != null) {
							Element errorAttributesMap = errorAttributes
									.getChild("errorAttributesMap");
							if(errorAttributesMap != null){
								Element entry = errorAttributesMap.getChild("entry");
								hotelResBean.setErrorCode(entry.getChildText("value"));
							}
						} else {
							hotelResBean.setErrorCode(error.getChildText("exceptionConditionId"));
						}
						hotelResBean.setErrorMsg(error.getChildText("presentationMessage"));
						hotelResBean.setSuccess(false);
					} else {

						hotel = new Hotel();
						hotel.setHotelCode(hotelList.get(i).getChildText("hotelId"));
						hotel.setCheckInDate(hotelList.get(i).getChildText("arrivalDate"));
						hotel.setCheckOutDate(hotelList.get(i).getChildText("departureDate"));
						hotel.setHotelName(hotelList.get(i).getChildText("hotelName"));
						hotel.setHotelAddress(hotelList.get(i).getChildText("hotelAddress"));
						hotel.setCityName(hotelList.get(i).getChildText("hotelCity"));
						hotel.setCountryCode(hotelList.get(i).getChildText("hotelCountry"));
						hotel.setNoOfRooms(hotelList.get(i).getChildText("numberOfRoomsRequested"));
						hotel.setCheckInInstructions(HotelUtil.replaceSpclChars(hotelList.get(i).getChildText("checkInInstructions")));
						hotel.setSpclCheckinInstruction(HotelUtil.replaceSpclChars(hotelList.get(i).getChildText("specialCheckInInstructions")));
						hotel.setRoomRateKey(hotelList.get(i).getChildText("rateKey"));
						// The rate and room type codes on the hotel come from the first
						// HotelRoomResponse only, and the rate key is read from the root element
						// rather than from a room.
						hotel.setRoomRateCode(hotelList.get(i).getChild("HotelRoomResponse").getChildText("rateCode"));
						hotel.setRoomTypeCode(hotelList.get(i).getChild("HotelRoomResponse").getChildText("roomTypeCode"));					

						List<Element> hotelRoomDetailsList = hotelList.get(i).getChildren("HotelRoomResponse");
						if (hotelRoomDetailsList != null && !hotelRoomDetailsList.isEmpty()) {
							Element rateInfos;
							List<HotelRoomCategoryBean> roomRateinfoList = new ArrayList<HotelRoomCategoryBean>();
							for (int k = 0; k < hotelRoomDetailsList.size(); k++) {
								// perRoomTotal starts at zero for each room and accumulates the
								// rate of every NightlyRatesPerRoom night over all RateInfo
								// entries of that room.
								double perRoomTotal = 0.0;
								List<String> roomOptions = new ArrayList<String>();
								room = new HotelRoomCategoryBean();
								room.setRateCode(hotelRoomDetailsList.get(k).getChildText("rateCode"));
								room.setRoomCode(hotelRoomDetailsList.get(k).getChildText("roomTypeCode"));
								room.setRateDescription(hotelRoomDetailsList.get(k).getChildText("rateDescription"));
								room.setRoomType(hotelRoomDetailsList.get(k).getChildText("roomTypeDescription"));
								room.setSupplierType(hotelRoomDetailsList.get(k).getChildText("supplierType"));								
								room.setTaxRate(hotelRoomDetailsList.get(k).getChildText("taxRate"));
								room.setRateChange(hotelRoomDetailsList.get(k).getChildText("rateChange"));
								room.setNonRefundable(hotelRoomDetailsList.get(k).getChildText("nonRefundable"));
								room.setGuaranteeRequired(hotelRoomDetailsList.get(k).getChildText("guaranteeRequired"));
								room.setDepositRequired(hotelRoomDetailsList.get(k).getChildText("depositRequired"));
								room.setImmediateChargeRequired(hotelRoomDetailsList.get(k).getChildText("immediateChargeRequired"));
								room.setCurrentAllotment(hotelRoomDetailsList.get(k).getChildText("currentAllotment"));
								room.setPropertyId(hotelRoomDetailsList.get(k).getChildText("propertyId"));
								room.setPromoId(hotelRoomDetailsList.get(k).getChildText("promoId"));
								room.setPromoDescription(hotelRoomDetailsList.get(k).getChildText("promoDescription"));

								Element bedTypeDetails = hotelRoomDetailsList.get(k).getChild("BedTypes");
								List<Element> bedTypeDetailsList = bedTypeDetails.getChildren("BedType");

								if (bedTypeDetailsList != null && !bedTypeDetailsList.isEmpty()) {
									// The first bed type's id is preselected on the room whenever
									// at least one bed type is listed.
									room.setSelectedBedTypeId(bedTypeDetailsList.get(0).getAttributeValue("id"));

									List<BedTypeBean> bedTypeList = new ArrayList<BedTypeBean>();
									for (int j = 0; j < bedTypeDetailsList.size(); j++) {								
										bedTypeBean = new BedTypeBean();										
										// Digits are removed from each bed description and the
										// result trimmed: 1 King Bed becomes King Bed, and 2
										// Double Beds becomes Double Beds.
										String bedType = bedTypeDetailsList.get(j).getChildText("description").replaceAll("[0-9]", "").trim();
										bedTypeBean.setDescription(bedType);
										bedTypeBean.setId(bedTypeDetailsList.get(j).getAttributeValue("id"));
										bedTypeList.add(bedTypeBean);
									}
									room.setBedTypes(bedTypeList);
								}
								room.setSmokingPreferences(hotelRoomDetailsList.get(k).getChildText("smokingPreferences"));
								// rateOccupancyPerRoom fills both the maximum occupancy and the
								// occupancy per room.
								room.setMaxOccupancy(hotelRoomDetailsList.get(k).getChildText("rateOccupancyPerRoom"));
								room.setRateOccupancyPerRoom(hotelRoomDetailsList.get(k).getChildText("rateOccupancyPerRoom"));
								room.setQuotedOccupancy(hotelRoomDetailsList.get(k).getChildText("quotedOccupancy"));
								room.setMinGuestAge(hotelRoomDetailsList.get(k).getChildText("minGuestAge"));
								
								rateInfos = hotelRoomDetailsList.get(k).getChild("RateInfos");
								List<Element> rateInfoList = rateInfos.getChildren("RateInfo");
								
								// The with-surcharges total and the surcharge total are reassigned
								// for each RateInfo, so they hold the last RateInfo's values; the
								// surcharge stays 0 when the attribute is absent.
								if (rateInfoList != null && !rateInfoList.isEmpty()) {
									double perRoomTotalWithSurcharges=0;
									double perRoomTotalSurcharges=0;
									List<RateInfoBean> rateinfoList = new ArrayList<RateInfoBean>();
									List<String> cancellationList = new ArrayList<String>();
									for (int j = 0; j < rateInfoList.size(); j++) {
										rateInfoBean = new RateInfoBean();
										chargebleRateinfo = new ChargeableRateInfoBean();
										rateInfoBean.setPriceBreakDown(rateInfoList.get(j).getAttributeValue("priceBreakdown"));
										rateInfoBean.setPromo(rateInfoList.get(j).getAttributeValue("promo"));
										rateInfoBean.setRateChange(rateInfoList.get(j).getAttributeValue("rateChange"));

										Element roomGroup = rateInfoList.get(j).getChild("RoomGroup");
										List<Element> roomDataList = roomGroup.getChildren("Room");

										if (roomDataList != null && !roomDataList.isEmpty()) {
											List<RoomBean> roomBeanList = new ArrayList<>();
											for (int l = 0; l < roomDataList.size(); l++) {
												roomBean = new RoomBean();
												roomBean.setNumberOfAdults(roomDataList.get(l).getChildText("numberOfAdults"));
												roomBean.setNumberOfChildren(roomDataList.get(l).getChildText("numberOfChildren"));
												// Each Room's rate key replaces the shared rateKey,
												// so after the loop the category bean carries the
												// key of the last Room in the group.
												rateKey = roomDataList.get(l).getChildText("rateKey");
												roomBean.setRateKey(rateKey);
												roomBean.setChildAges(roomDataList.get(l).getChildText("childAges"));

												// ChargeableNightlyRates must be present on every
												// Room; each night's base rate, rate, promo and
												// fenced attributes are copied as text into a
												// NightlyRateBean.
												List<Element> nightlyRatesList=roomDataList.get(l).getChild(CHARGABLE_NIGHTLY_RATES).getChildren(NIGHTLY_RATE);
												if(nightlyRatesList!=null && !nightlyRatesList.isEmpty()) {													
													List<NightlyRateBean> nightlyRateList  = new ArrayList<>();													
													for(int a=0;a<nightlyRatesList.size();a++) {
														Element nightlyRatesElem=nightlyRatesList.get(a);
														NightlyRateBean nightlyRateBean=new NightlyRateBean();
														nightlyRateBean.setBaseRate(nightlyRatesElem.getAttributeValue("baseRate"));
														nightlyRateBean.setRate(nightlyRatesElem.getAttributeValue("rate"));
														nightlyRateBean.setPromo(nightlyRatesElem.getAttributeValue("promo"));
														nightlyRateBean.setFenced(nightlyRatesElem.getAttributeValue("fenced"));														
														nightlyRateList.add(nightlyRateBean);													
													}
													chargeableNightlyRatesBean=new ChargeableNightlyRatesBean();
													chargeableNightlyRatesBean.setNightlyRate(nightlyRateList);
													roomBean.setChargeableNightlyRates(chargeableNightlyRatesBean);													
												}	
												roomBeanList.add(roomBean);
											}
											room.setRateKey(rateKey);
											rateInfoBean.setRoomBean(roomBeanList);
										}		
										
										// ChargeableRateInfo is required. Its averageRate
										// attribute is stored as the average base rate, and its
										// total feeds both the bean and the numeric totals, so a
										// missing total throws.
										Element chargeRateInfo = rateInfoList.get(j).getChild("ChargeableRateInfo");
										chargebleRateinfo.setAverageBaseRate(chargeRateInfo.getAttributeValue("averageRate"));									
										chargebleRateinfo.setCommissionableUsdTotal(chargeRateInfo.getAttributeValue("commissionableUsdTotal"));
										chargebleRateinfo.setCurrencyCode(chargeRateInfo.getAttributeValue("currencyCode"));
										chargebleRateinfo.setMaxNightlyRate(chargeRateInfo.getAttributeValue("maxNightlyRate"));
										chargebleRateinfo.setNightlyRateTotal(chargeRateInfo.getAttributeValue("nightlyRateTotal"));									
										chargebleRateinfo.setSurchargeTotal(chargeRateInfo.getAttributeValue("surchargeTotal"));
										total = chargeRateInfo.getAttributeValue("total");
										if(chargeRateInfo.getAttributeValue("surchargeTotal") !=null){
											perRoomTotalSurcharges=Double.parseDouble(chargeRateInfo.getAttributeValue("surchargeTotal"));
										}
										perRoomTotalWithSurcharges=Double.parseDouble(total);
										chargebleRateinfo.setTotal(total);
										
										// Every night's rate under NightlyRatesPerRoom is added to
										// perRoomTotal: nights at 80 and 90 add 170 to the room's
										// running sum.
										List<Element> nightlyRateList = chargeRateInfo.getChild("NightlyRatesPerRoom").getChildren("NightlyRate");
										if (nightlyRateList != null && !nightlyRateList.isEmpty()) {
											for (int l = 0; l < nightlyRateList.size(); l++) {
												Element nightlyRateData = nightlyRateList.get(l);
												nightlyRate = new NightlyRatesPerRoomBean();
												nightlyRate.setBaseRate(nightlyRateData.getAttributeValue("baseRate"));								
												nightlyRate.setRate(nightlyRateData.getAttributeValue("rate"));									
												nightlyRate.setPromo(nightlyRateData.getAttributeValue("promo"));	
												
												perRoomTotal=perRoomTotal+Double.parseDouble(nightlyRateData.getAttributeValue("rate"));
											}
											chargebleRateinfo.setNightlyRatesPerRoom(nightlyRate);
										}

										List<Element> surchargeList = chargeRateInfo.getChildren("Surcharges");
										if(surchargeList != null && !surchargeList.isEmpty()){
											for(int l = 0 ; l < surchargeList.size(); l++) {
												surchargeBean = new SurchargesBean();
												Element	surchargeData = surchargeList.get(l).getChild("Surcharge");
												surchargeBean.setAmount(surchargeData.getAttributeValue("amount"));
												surchargeBean.setType(surchargeData.getAttributeValue("type"));
											}
											chargebleRateinfo.setSurcharges(surchargeBean);
										}
										rateInfoBean.setChargeableRate(chargebleRateinfo);
										
										// Policy texts are cleaned with HotelUtil.replaceSpclChars
										// and accumulate per room across all its RateInfo entries.
										if(rateInfoList.get(j).getChild("cancellationPolicy") != null){
											cancellationList.add(HotelUtil.replaceSpclChars(rateInfoList.get(j).getChildText("cancellationPolicy")));
										}
										room.setAllCancellationPolicy(cancellationList);

										// CancelPolicyInfoList must be present. Each
										// CancelPolicyInfo is copied to a bean and also rewritten
										// into an XML string, where nightCount, amount and percent
										// default to 0 when absent and the other fields are
										// written as found, a missing one becoming the text null.
										Element cancelPolicyinfo = rateInfoList.get(j).getChild("CancelPolicyInfoList");
										List<Element> cancelPolicyinfoList = cancelPolicyinfo.getChildren("CancelPolicyInfo");

										room.setNonRefundable(rateInfoList.get(j).getChildText("nonRefundable"));									
										if (cancelPolicyinfoList != null && !cancelPolicyinfoList.isEmpty()) {
											StringBuilder cancelPolicyXml = new StringBuilder();
											cancelPolicyXml.append("<CancelPolicyInfoList>");

											List<CancelPolicyInfoBean> cancelPolicyList = new ArrayList<>();
											for (int m = 0; m < cancelPolicyinfoList.size(); m++) {
												cancelPolicyXml.append("<CancelPolicyInfo>");

												cancelPolicyXml.append("<versionId>" +cancelPolicyinfoList.get(m).getChildText("versionId") + "</versionId>");										
												cancelPolicyXml.append("<cancelTime>" +cancelPolicyinfoList.get(m).getChildText("cancelTime") + "</cancelTime>");
												cancelPolicyXml.append("<startWindowHours>" +cancelPolicyinfoList.get(m).getChildText("startWindowHours") + "</startWindowHours>");
												if(cancelPolicyinfoList.get(m).getChildText("nightCount") != null){
													cancelPolicyXml.append("<nightCount>" + cancelPolicyinfoList.get(m).getChildText("nightCount") + "</nightCount>");
												}else{
													cancelPolicyXml.append("<nightCount>0</nightCount>");
												}
												if(cancelPolicyinfoList.get(m).getChildText("amount") != null){
													cancelPolicyXml.append("<amount>" + cancelPolicyinfoList.get(m).getChildText("amount") + "</amount>");
												}else{
													cancelPolicyXml.append("<amount>0</amount>");
												}
												if(cancelPolicyinfoList.get(m).getChildText("percent") != null){
													cancelPolicyXml.append("<percent>" + cancelPolicyinfoList.get(m).getChildText("percent") + "</percent>");

												}else{
													cancelPolicyXml.append("<percent>0</percent>");

												}												
												cancelPolicyXml.append("<currencyCode>" +cancelPolicyinfoList.get(m).getChildText("currencyCode") + "</currencyCode>");										
												cancelPolicyXml.append("<timeZoneDescription>" +cancelPolicyinfoList.get(m).getChildText("timeZoneDescription") + "</timeZoneDescription>");										

												cancelPolicyXml.append("</CancelPolicyInfo>");

												cancelPolicyBean = new CancelPolicyInfoBean();	
												cancelPolicyBean.setCancelTime(cancelPolicyinfoList.get(m).getChildText("cancelTime"));
												cancelPolicyBean.setCurrencyCode(cancelPolicyinfoList.get(m).getChildText("currencyCode"));
												cancelPolicyBean.setNightCount(cancelPolicyinfoList.get(m).getChildText("nightCount"));
												cancelPolicyBean.setStartWindowHours(cancelPolicyinfoList.get(m).getChildText("startWindowHours"));
												cancelPolicyBean.setTimeZoneDescription(cancelPolicyinfoList.get(m).getChildText("timeZoneDescription"));
												cancelPolicyBean.setVersionId(cancelPolicyinfoList.get(m).getChildText("versionId"));

												cancelPolicyList.add(cancelPolicyBean);
											}
											room.setCancelPolicyInfoList(cancelPolicyList);
											cancelPolicyXml.append("</CancelPolicyInfoList>");
											room.setCancelPolicyXml(HotelUtil.replaceSpclChars(cancelPolicyXml.toString()));
										}else {
											room.setCancelPolicyXml("");
										}							

										// Each RateInfo's numeric total is what the cheapest-rate
										// selection below compares.
										rateInfoBean.setTotal(Double.parseDouble(total));
										rateinfoList.add(rateInfoBean);
										
										// taxRate defaults to 0 when missing. depositRequired is
										// true only for the text true in any letter case; any
										// other value or a missing element gives false. Later
										// RateInfo entries overwrite both.
										room.setTotalTax(Double.parseDouble(rateInfoList.get(j).getChildText("taxRate") != null ? rateInfoList.get(j).getChildText("taxRate") : "0"));
										if(rateInfoList.get(j).getChild("depositRequired") != null){
											String depositRequired = rateInfoList.get(j).getChildText("depositRequired");
											if("true".equalsIgnoreCase(depositRequired)){
												room.setIsDepositRequired(true);
											}else{
												room.setIsDepositRequired(false);
											}
										}else{
											room.setIsDepositRequired(false);
										}
										
										// Hotel fees are copied as description and amount text;
										// the list is set only when at least one HotelFee exists,
										// and a later RateInfo's fees replace an earlier one's.
										if(rateInfoList.get(j).getChild("HotelFees") !=null){
											List<Element> hotelFeesElem=rateInfoList.get(j).getChild("HotelFees").getChildren("HotelFee");
											if(hotelFeesElem!=null && !hotelFeesElem.isEmpty()) {
												List<HotelFeesObjBean> hotelFeesList=new ArrayList<HotelFeesObjBean>();
												for(Element hotelFeeElem:hotelFeesElem) {
													HotelFeesObjBean feesObjBean=new HotelFeesObjBean();
													feesObjBean.setDescription(hotelFeeElem.getAttributeValue("description"));	
													feesObjBean.setAmount(hotelFeeElem.getAttributeValue("amount"));
													hotelFeesList.add(feesObjBean);
												}
											room.setHotelFeesObj(hotelFeesList);
											}											
										}										
									}
									room.setPerRoomTotalWithSurcharges(perRoomTotalWithSurcharges);
									room.setPerRoomTotalSurcharges(perRoomTotalSurcharges);
									room.setTotal(String.valueOf(perRoomTotal));
									// Only the RateInfo with the lowest total is kept on the room.
									// Example: totals 250.0 and 199.0 keep the 199.0 entry; with
									// equal totals the first one found is kept.
									List<RateInfoBean> minPriceRateInfoList = new ArrayList<>();
									if(rateinfoList != null && !rateinfoList.isEmpty()) {
										 Optional<RateInfoBean> rateInfoOpt  =  rateinfoList.stream().min(Comparator.comparing(RateInfoBean::getTotal));
										if(rateInfoOpt.isPresent()) {
											RateInfoBean rateOnfoObj = rateInfoOpt.get();
											minPriceRateInfoList.add(rateOnfoObj);
										}
									}
									
									room.setRateInfo(minPriceRateInfoList);
								}
								
								// Value add descriptions go both into the ValueAddsBean and into
								// the room's option list; the options are set only when ValueAdd
								// entries exist.
								if (hotelRoomDetailsList.get(k).getChild("ValueAdds") != null) {
									valueAdds = hotelRoomDetailsList.get(k).getChild("ValueAdds");
									if(valueAdds.getChildren("ValueAdd") != null){
										valueAddList = valueAdds.getChildren("ValueAdd");

										if (valueAddList != null && !valueAddList.isEmpty()) {
											valueAddsBean = new ValueAddsBean();
											valueAddLists = new ArrayList<ValueAddBean>();

											for (int j = 0; j < valueAddList.size(); j++) {
												Element valueAddElement = valueAddList.get(j);
												valueAddBean = new ValueAddBean();
												valueAddBean.setId(valueAddElement.getAttributeValue("id"));
												valueAddBean.setDescription(valueAddElement.getChildText("description"));
												roomOptions.add(valueAddElement.getChildText("description"));
												valueAddLists.add(valueAddBean);
											}
											valueAddsBean.setValueAdd(valueAddLists);
											room.setValueAdds(valueAddsBean);
											room.setRoomOptions(roomOptions);
										}
									}
								}
								
								// The room's total price is the last parsed RateInfo total read
								// again from text, and it is the key the rooms are sorted by.
								room.setRoomTotalPrice(Double.parseDouble(total));
								roomRateinfoList.add(room);
								
							}
							
							// Rooms are sorted cheapest first and the minimum is written as text:
							// totals 150.0 and 120.0 give the order 120.0, 150.0 and a minimum
							// price of 120.0.
							if(roomRateinfoList != null && !roomRateinfoList.isEmpty()) {
								roomRateinfoList = roomRateinfoList.stream().sorted(Comparator.comparing(HotelRoomCategoryBean::getRoomTotalPrice))
										.collect(Collectors.toList());
								Optional<HotelRoomCategoryBean> roomCatOpt = roomRateinfoList.stream().min(Comparator.comparing(HotelRoomCategoryBean::getRoomTotalPrice));
								if(roomCatOpt.isPresent()) {
									HotelRoomCategoryBean roomCat = roomCatOpt.get();
									hotel.setMinimumPrice(String.valueOf(roomCat.getRoomTotalPrice()));
								}
							}
						
							hotel.setHotelRooms(roomRateinfoList);
						}
						hotelResBean.setHotel(hotel);
						hotelResBean.setSuccess(true);
					}
				}
				return hotelResBean;
			}
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			CallLog.error(16, "Exception in Room Availability Parsing for Expedia::" + e.getMessage());
		}
		return hotelResBean;
	}

	/**
	 * Parses a room availability reply into a Hotel with one category bean per HotelRoomResponse,
	 * keeping bed types, value adds, room groups, chargeable rate info, surcharges and
	 * cancellation policies. Unlike the pricing parser it neither sorts rooms nor selects a
	 * cheapest rate, and when a room has several RateInfo entries its fields end with the last
	 * one. Exceptions are logged, not rethrown.
	 */
	public HotelRoomAvailResponseBean parseHotelRoomAvailResp(String responseXML, HotelRoomAvailResponseBean hotelResBean) {
		Document document = null;
		String expression = null;
		XPath xPath = null;
		List<Element> hotelAvailList = null;
		Element avilElem = null;
		Hotel hotel = null;
		BedTypesBean bedTypes = null;
		List<BedTypeBean> bedTypeList = null;
		HotelRoomCategoryBean room = null;
		BedTypeBean bedTypeBean = null;
		ValueAddsBean valueAddsBean = null;
		List<ValueAddBean> valueAddList = null;
		ValueAddBean valueAddBean = null;
		List<HotelRoomCategoryBean> roomRatesInfo = null;
		RoomGroupBean roomGroup = null;
		List<RoomBean> roomBeanList = null;
		RoomBean roomBean = null;
		ChargeableNightlyRatesBean chargeableNightlyRates = null;

		String chargableConstant = "ChargeableNightlyRates"; 

		ChargeableRateInfoBean chargeableRateInfoBean = null;
		NightlyRatesPerRoomBean nightlyRatesPerRoom = null;
		List<NightlyRateBean> nightlyRateList = null;
		NightlyRateBean nightlyRateBean = null;
		SurchargesBean surchargesBean = null;
		List<Surcharge> surChargesList = null;
		Surcharge surcharge = null;
		List<CancelPolicyInfoBean> cancelPolicyInfoList = null;
		CancelPolicyInfoBean cancelPolicyInfoBean = null;
		try {
			document = ParamMappingUtil.parseXML(responseXML);
			// The root is matched by its ns2-prefixed name anywhere in the document, instead of
			// stripping the prefix as the other parsers do.
			expression = "//ns2:HotelRoomAvailabilityResponse";
			xPath = XPath.newInstance(expression);
			hotelAvailList = xPath.selectNodes(document);

			if (hotelAvailList != null && !hotelAvailList.isEmpty()) {

				for (int i = 0; i < hotelAvailList.size(); i++) {

					// Each root without EanWsError yields a Hotel; an error root sets message,
					// code and success false instead.
					if (hotelAvailList.get(i).getChild("EanWsError") == null) {
						avilElem = hotelAvailList.get(i);
						hotel = new Hotel();
						bedTypes = new BedTypesBean();
						roomRatesInfo = new ArrayList<>();
						valueAddsBean = new ValueAddsBean() ; 

						hotel.setSessionId(avilElem.getChildText("customerSessionId"));
						hotel.setHotelCode(avilElem.getChildText("hotelId"));
						hotel.setCheckInDate(avilElem.getChildText("arrivalDate"));
						hotel.setCheckOutDate(avilElem.getChildText("departureDate"));
						hotel.setHotelName(avilElem.getChildText("hotelName"));
						hotel.setHotelAddress(avilElem.getChildText("hotelAddress"));
						hotel.setCityName(avilElem.getChildText("hotelCity"));
						hotel.setHotelState(avilElem.getChildText("hotelStateProvince"));
						hotel.setCountryCode(avilElem.getChildText("hotelCountry"));
						hotel.setNoOfroomsReq(avilElem.getChildText("numberOfRoomsRequested"));
						hotel.setCheckInInstructions(avilElem.getChildText("checkInInstructions"));
						hotel.setSpclCheckinInstruction(avilElem.getChildText("specialCheckInInstructions"));

						List<Element> hotelRoomResponseList = avilElem.getChildren("HotelRoomResponse");


						for(int l = 0 ; l < hotelRoomResponseList.size() ; l++) {

							Element hotelRoomInfoElem = hotelRoomResponseList.get(l);

							// Every HotelRoomResponse starts a fresh category bean and
							// ValueAddsBean, so value adds are not shared between rooms.
							room = new HotelRoomCategoryBean();
							valueAddsBean = new ValueAddsBean();
							room.setRateKey(hotelRoomInfoElem.getChildText("rateCode"));
							room.setRoomTypeCode(hotelRoomInfoElem.getChildText("roomTypeCode"));
							room.setRateDescription(hotelRoomInfoElem.getChildText("rateDescription"));
							room.setRoomDescription(hotelRoomInfoElem.getChildText("roomTypeDescription"));
							room.setSupplierType(hotelRoomInfoElem.getChildText("supplierType"));
							room.setPropertyId(hotelRoomInfoElem.getChildText("propertyId"));

							// Bed types are read only when a BedTypes element exists, each with
							// its id attribute and description text.
							if(hotelRoomInfoElem.getChild("BedTypes") != null){

								Element bedTypesElem = hotelRoomInfoElem.getChild("BedTypes");
								bedTypes.setSize(hotelRoomInfoElem.getChild("BedTypes").getAttributeValue("size"));

								List<Element> bedTypeListElem = bedTypesElem.getChildren("BedType");

								bedTypeList = new ArrayList<>();

								if( bedTypeListElem != null && !bedTypeListElem.isEmpty()) {

									for(int j = 0 ; j < bedTypeListElem.size() ; j++) {							
										Element bedElem = bedTypeListElem.get(j);
										bedTypeBean = new BedTypeBean();
										bedTypeBean.setId(bedElem.getAttributeValue("id"));
										bedTypeBean.setDescription(bedElem.getChildText("description"));
										bedTypeList.add(bedTypeBean);
									}
								}		
							}
							room.setBedTypes(bedTypeList);

							if(hotelRoomInfoElem.getChild("ValueAdds") != null){		

								Element valueAddElem = hotelRoomInfoElem.getChild("ValueAdds");
								bedTypes.setSize(hotelRoomInfoElem.getChild("ValueAdds").getAttributeValue("size"));
								List<Element> valueAddListElem = valueAddElem.getChildren("ValueAdd");

								valueAddList = new ArrayList<>();

								if( valueAddListElem!= null && !valueAddListElem.isEmpty()) {

									for(int j = 0 ; j < valueAddListElem.size() ; j++) {

										Element valueAddElement = valueAddListElem.get(j);
										valueAddBean = new ValueAddBean();
										valueAddBean.setId(valueAddElement.getAttributeValue("id"));
										valueAddBean.setDescription(valueAddElement.getChildText("description"));
										valueAddList.add(valueAddBean);
									}
								}
								valueAddsBean.setValueAdd(valueAddList);
							}

							room.setValueAdds(valueAddsBean);

							room.setSmokingPreferences(hotelRoomInfoElem.getChildText("smokingPreferences"));
							room.setRateOccupancyPerRoom(hotelRoomInfoElem.getChildText("rateOccupancyPerRoom"));
							room.setQuotedOccupancy(hotelRoomInfoElem.getChildText("quotedOccupancy"));
							room.setMinGuestAge(hotelRoomInfoElem.getChildText("minGuestAge"));

							// RateInfo data is optional per room; when present, each RateInfo
							// rewrites the room's rate attributes, room group and chargeable rate
							// info, so the last entry wins.
							if(hotelRoomInfoElem.getChild("RateInfos") != null){

								Element rateInfoElem = hotelRoomInfoElem.getChild("RateInfos");
								List<Element> rateInfoListElem = rateInfoElem.getChildren("RateInfo");

								if(	rateInfoListElem != null && !rateInfoListElem.isEmpty()) {

									roomGroup = new RoomGroupBean();

									for(int j = 0 ; j < rateInfoListElem.size() ; j++) {									

										Element rateInfoElement = rateInfoListElem.get(j);

										room.setPriceBreakdown(rateInfoElement.getAttributeValue("priceBreakdown"));
										room.setPromo(rateInfoElement.getAttributeValue("promo"));
										room.setRateChange(rateInfoElement.getAttributeValue("rateChange"));

										if(rateInfoElement.getChild("RoomGroup") != null){

											List<Element> roomGrpElemList = rateInfoElement.getChild("RoomGroup").getChildren("Room");

											if(roomGrpElemList != null && !roomGrpElemList.isEmpty()) {

												roomBeanList = new ArrayList<>();

												for(int k = 0 ; k < roomGrpElemList.size(); k++) {
													Element roomElement = roomGrpElemList.get(k);
													roomBean = new RoomBean();
													roomBean.setNumberOfAdults(roomElement.getChildText("numberOfAdults"));
													roomBean.setNumberOfChildren(roomElement.getChildText("numberOfChildren"));
													roomBean.setRateKey(roomElement.getChildText("rateKey"));													
													chargeableNightlyRates = new ChargeableNightlyRatesBean();
													
													// Only the first NightlyRate under
													// ChargeableNightlyRates is read for each room, and
													// that element must exist; its attributes fill a
													// flat ChargeableNightlyRatesBean.
													chargeableNightlyRates.setBaseRate(roomElement.getChild(chargableConstant).getChild(NIGHTLY_RATE).getAttributeValue("baseRate"));
													chargeableNightlyRates.setRate(roomElement.getChild(chargableConstant).getChild(NIGHTLY_RATE).getAttributeValue("rate"));
													chargeableNightlyRates.setPromo(roomElement.getChild(chargableConstant).getChild(NIGHTLY_RATE).getAttributeValue("promo"));
													chargeableNightlyRates.setFenced(roomElement.getChild(chargableConstant).getChild(NIGHTLY_RATE).getAttributeValue("fenced"));

													roomBean.setChargeableNightlyRates(chargeableNightlyRates);

													roomBeanList.add(roomBean);
												}		
												roomGroup.setRoomBeanList(roomBeanList);
											}
											room.setRoomGroup(roomGroup);
										}

										// ChargeableRateInfo is required for every RateInfo; its
										// attributes are copied as text without numeric parsing.
										chargeableRateInfoBean = new ChargeableRateInfoBean();

										chargeableRateInfoBean.setAverageBaseRate(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("averageBaseRate"));
										chargeableRateInfoBean.setAverageRate(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("averageRate"));
										chargeableRateInfoBean.setCommissionableUsdTotal(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("commissionableUsdTotal"));
										chargeableRateInfoBean.setCurrencyCode(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("currencyCode"));
										chargeableRateInfoBean.setMaxNightlyRate(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("maxNightlyRate"));
										chargeableRateInfoBean.setNightlyRateTotal(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("nightlyRateTotal"));
										chargeableRateInfoBean.setSurchargeTotal(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("surchargeTotal"));
										chargeableRateInfoBean.setTotal(rateInfoElement.getChild("ChargeableRateInfo").getAttributeValue("total"));

										if(rateInfoElement.getChild("ChargeableRateInfo").getChild("NightlyRatesPerRoom") != null){

											// Nightly rates per room are copied into a list, and
											// the size attribute of NightlyRatesPerRoom is stored
											// alongside it.
											List<Element> chargeElemList =  rateInfoElement.getChild("ChargeableRateInfo").getChild("NightlyRatesPerRoom").getChildren(NIGHTLY_RATE);

											if( chargeElemList != null && !chargeElemList.isEmpty()) {

												nightlyRateList = new ArrayList<>();
												nightlyRatesPerRoom = new NightlyRatesPerRoomBean();

												nightlyRatesPerRoom.setSize(rateInfoElement.getChild("ChargeableRateInfo").getChild("NightlyRatesPerRoom").getAttributeValue("size"));

												for(int a = 0 ; a < chargeElemList.size(); a ++) {

													Element chargeElement = chargeElemList.get(a);

													nightlyRateBean = new NightlyRateBean();														
													nightlyRateBean.setBaseRate(chargeElement.getAttributeValue("baseRate"));
													nightlyRateBean.setRate(chargeElement.getAttributeValue("rate"));
													nightlyRateBean.setPromo(chargeElement.getAttributeValue("promo"));
													nightlyRateBean.setFenced(chargeElement.getAttributeValue("fenced"));														
													nightlyRateList.add(nightlyRateBean);

												}											
												nightlyRatesPerRoom.setNightlyRateList(nightlyRateList);
											}												
											chargeableRateInfoBean.setNightlyRatesPerRoom(nightlyRatesPerRoom);													
										}

										// Each Surcharge under Surcharges becomes a type and
										// amount pair in the surcharge list, both kept as text.
										if( rateInfoElement.getChild("ChargeableRateInfo").getChild("Surcharges") != null){	
											List<Element> surChargeElemList = rateInfoElement.getChild("ChargeableRateInfo").getChild("Surcharges").getChildren("Surcharge");

											surchargesBean = new SurchargesBean();	
											if(surChargeElemList != null && !surChargeElemList.isEmpty()) {	
												surChargesList = new ArrayList<>();
												nightlyRatesPerRoom = new NightlyRatesPerRoomBean();
												nightlyRatesPerRoom.setSize(rateInfoElement.getChild("ChargeableRateInfo").getChild("Surcharges").getAttributeValue("size"));
												for(int a=0 ; a < surChargeElemList.size() ; a ++){
													Element surChargeElement = surChargeElemList.get(a);

													surcharge = new Surcharge();
													surcharge.setType(surChargeElement.getAttributeValue("type"));
													surcharge.setAmount(surChargeElement.getAttributeValue("amount"));
													surChargesList.add(surcharge);

												}
											}	


											surchargesBean.setSurChargesList(surChargesList);																	
										}

										chargeableRateInfoBean.setSurcharges(surchargesBean);										
										room.setCancellationPolicy(rateInfoElement.getChildText("cancellationPolicy"));															

										// Cancellation policies become beans with version, cancel
										// time, window hours, night count, currency and time zone;
										// amounts and percents are not read in this parser.
										if(rateInfoElement.getChild("CancelPolicyInfoList") !=null){	
											List<Element> cancelPolicyElemList = rateInfoElement.getChild("CancelPolicyInfoList").getChildren("CancelPolicyInfo");

											surchargesBean = new SurchargesBean();	
											if(cancelPolicyElemList != null && !cancelPolicyElemList.isEmpty()) {	
												cancelPolicyInfoList = new ArrayList<>();
												for(int b = 0 ; b < cancelPolicyElemList.size() ; b ++){
													Element cancelPolicyElem = cancelPolicyElemList.get(b);
													cancelPolicyInfoBean = new CancelPolicyInfoBean();
													cancelPolicyInfoBean.setVersionId(cancelPolicyElem.getChildText("versionId"));
													cancelPolicyInfoBean.setCancelTime(cancelPolicyElem.getChildText("cancelTime"));
													cancelPolicyInfoBean.setStartWindowHours(cancelPolicyElem.getChildText("startWindowHours"));
													cancelPolicyInfoBean.setNightCount(cancelPolicyElem.getChildText("nightCount"));
													cancelPolicyInfoBean.setCurrencyCode(cancelPolicyElem.getChildText("currencyCode"));
													cancelPolicyInfoBean.setTimeZoneDescription(cancelPolicyElem.getChildText("timeZoneDescription"));
													cancelPolicyInfoList.add(cancelPolicyInfoBean);

												}
												room.setCancelPolicyInfoList(cancelPolicyInfoList);
											}	
										}										

										// Refund, rate type, guarantee, deposit and tax values are
										// stored as the raw element text, null when absent.
										room.setNonRefundable(rateInfoElement.getChildText("nonRefundable"));
										room.setRateType(rateInfoElement.getChildText("rateType"));	
										room.setGuaranteeRequired(rateInfoElement.getChildText("guaranteeRequired"));
										room.setDepositRequired(rateInfoElement.getChildText("depositRequired"));
										room.setTaxRate(rateInfoElement.getChildText("taxRate"));

										room.setChargeableRateInfo(chargeableRateInfoBean);														
									}								
								}	
							}
							roomRatesInfo.add(room);
						}
						hotel.setHotelRooms(roomRatesInfo);
						// The deep link comes from the first HotelRoomResponse; a reply without
						// any makes getChild return null and the read throws into the outer catch.
						hotel.setDeepLink(avilElem.getChild("HotelRoomResponse").getChildText("deepLink"));	
						hotelResBean.setHotel(hotel);
					} else {
						Element	error = hotelAvailList.get(i).getChild("EanWsError");
						hotelResBean.setErrorMsg(error.getChildText("presentationMessage"));
						hotelResBean.setErrorCode(error.getChildText("exceptionConditionId"));
						hotelResBean.setSuccess(false);
					}									
				}	
				return hotelResBean;
			} 
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);

		}
		return hotelResBean;
	}

	/**
	 * Parses a HotelRoomReservationResponse into a one-hotel list on the booking bean: itinerary
	 * id, comma-joined confirmation numbers, stay data, room description, rate infos and value
	 * adds. Alongside it builds an additionalInfo XML fragment holding check-in instructions,
	 * cancellation policies and an HTML list of mandatory fees converted to the agency currency,
	 * cleaned with HotelUtil.replaceSpclChars before being stored. Errors set the message and,
	 * when present, the first error attribute value as code.
	 */
	public HotelBookResponseBean parseExpBookResponse(String expediaBookHotelResponseXml, HotelBookResponseBean hotelBookResp, HotelBookRequestBean hotelReqBean) throws JDOMException {
		try {
			expediaBookHotelResponseXml = expediaBookHotelResponseXml.indexOf("ns2:") > 0 ? expediaBookHotelResponseXml.replace("ns2:", "") : expediaBookHotelResponseXml;
			Document expediaDocument = ParamMappingUtil.parseXML(expediaBookHotelResponseXml);

			String expression = "/HotelRoomReservationResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelList = xPath.selectNodes(expediaDocument);

			Hotel hotel = null;
			HotelRoomCategoryBean room = null;
			RoomRateInfoBean rateInfo = null;
			RateInfoBean rateInfoBean = null;
			ChargeableRateInfoBean chargebleRateinfo = null;
			NightlyRatesPerRoomBean nightlyRate = null;
			SurchargesBean surchargeBean = null;
			RoomBean roomBean = null;
			CancelPolicyInfoBean cancelPolicyBean = null;
			ChargeableNightlyRatesBean chargeableNightlyRatesBean = null;
			Element valueAdds = null;
			List<Element> valueAddList = null;
			ValueAddsBean valueAddsBean = null;
			List<ValueAddBean> valueAddLists = null;
			ValueAddBean valueAddBean = null;
			// The cancellation policy list and the confirmation number builder are created once
			// per call and shared by every root and RateInfo that follows.
			List<String> allCancellationPolicy = new ArrayList<String>();
			StringBuilder additionalInfoXml = new StringBuilder();
			StringBuilder additionalInfoBuilder	= new StringBuilder();
			if (hotelList != null && !hotelList.isEmpty()) {
				additionalInfoXml.append("<additionalInfo>");
				List<RoomRateInfoBean> roomRateinfoList = new ArrayList<>();
				List<HotelRoomCategoryBean> roomCatinfoList = new ArrayList<>();
				for (int i = 0; i < hotelList.size(); i++) {
					Element error = hotelList.get(i).getChild("EanWsError");
					if (error == null) {
						room = new HotelRoomCategoryBean();					
						hotel = new Hotel();
						rateInfo = new RoomRateInfoBean();
						List<Hotel> hotels = new ArrayList<>();
						hotel.setItineraryId(hotelList.get(i).getChildText("itineraryId"));
						// Confirmation numbers are joined with commas and no trailing comma:
						// values A1 and B2 give A1,B2, and none give an empty string.
						List confirmationNumbers = hotelList.get(i).getChildren("confirmationNumbers");
						for (int j=0; j<confirmationNumbers.size(); j++) {
							Element column = (Element)confirmationNumbers.get(j);
							if(j < confirmationNumbers.size()-1) {
								additionalInfoBuilder.append(column.getValue());
								additionalInfoBuilder.append(",");
							}else {
								additionalInfoBuilder.append(column.getValue());
							}
						}
						hotel.setConfirmatioNo(additionalInfoBuilder.toString());
						hotel.setReservationStatus(hotelList.get(i).getChildText("reservationStatusCode"));
						hotel.setSupplierType(hotelList.get(i).getChildText("supplierType"));
						hotel.setNoOfRooms(hotelList.get(i).getChildText("numberOfRoomsBooked"));
						// Check-in texts go to the hotel cleaned by replaceSpclChars but into the
						// additionalInfo XML raw; the fragment is cleaned only as a whole at the
						// end.
						if(hotelList.get(i).getChild("checkInInstructions") != null){
							hotel.setCheckInInstructions(HotelUtil.replaceSpclChars(hotelList.get(i).getChildText("checkInInstructions")));
							additionalInfoXml.append("<checkInInstructions>" + hotelList.get(i).getChildText("checkInInstructions") + "</checkInInstructions>");
						}
						hotel.setCheckInDate(hotelList.get(i).getChildText("arrivalDate"));
						hotel.setCheckOutDate(hotelList.get(i).getChildText("departureDate"));
						hotel.setHotelName(hotelList.get(i).getChildText("hotelName"));
						hotel.setHotelAddress(hotelList.get(i).getChildText("hotelAddress"));
						hotel.setCityName(hotelList.get(i).getChildText("hotelCity"));
						hotel.setCountryCode(hotelList.get(i).getChildText("hotelCountryCode"));
						hotel.setPostalCode(hotelList.get(i).getChildText("hotelPostalCode"));
						
						if(hotelList.get(i).getChildText("specialCheckInInstructions") != null){
							hotel.setSpclCheckinInstruction(HotelUtil.replaceSpclChars(hotelList.get(i).getChildText("specialCheckInInstructions")));
							additionalInfoXml.append("<specialCheckInInstructions>" + hotelList.get(i).getChildText("specialCheckInInstructions") + "</specialCheckInInstructions>");
						}

						room.setRoomDescription(hotelList.get(i).getChildText("roomDescription"));
						rateInfo.setRateOccupancyPerRoom(hotelList.get(i).getChildText("rateOccupancyPerRoom"));
						rateInfo.setNonRefundable(hotelList.get(i).getChildText("nonRefundable"));

						Element rateInfos = hotelList.get(i).getChild("RateInfos");
						List<Element> rateInfoList = rateInfos.getChildren("RateInfo");
						if (rateInfoList != null && !rateInfoList.isEmpty()) {
							List<RateInfoBean> rateinfoList = new ArrayList<RateInfoBean>();
							for (int j = 0; j < rateInfoList.size(); j++) {
								rateInfoBean = new RateInfoBean();
								chargebleRateinfo = new ChargeableRateInfoBean();
								
								// Each policy text is added cleaned to the shared list and raw to
								// the fragment; the room receives the shared list only when at
								// least one policy exists.
								if(rateInfoList.get(j).getChild("cancellationPolicy") != null){
									allCancellationPolicy.add(HotelUtil.replaceSpclChars(rateInfoList.get(j).getChildText("cancellationPolicy"))); 

									additionalInfoXml.append("<cancellationPolicy>" + rateInfoList.get(j).getChildText("cancellationPolicy") + "</cancellationPolicy>");
									room.setAllCancellationPolicy(allCancellationPolicy);
								}

								// CancelPolicyInfoList is required on each RateInfo; its entries
								// replace the rate info's policy list, so the list of the last
								// RateInfo remains.
								Element cancelPolicyinfo = rateInfoList.get(j).getChild("CancelPolicyInfoList");
								List<Element> cancelPolicyinfoList = cancelPolicyinfo.getChildren("CancelPolicyInfo");

								if(cancelPolicyinfoList != null && !cancelPolicyinfoList.isEmpty()) {
									List<CancelPolicyInfoBean> cancelPolicyList = new ArrayList<CancelPolicyInfoBean>();
									for(int k = 0 ; k < cancelPolicyinfoList.size(); k++) {
										cancelPolicyBean = new CancelPolicyInfoBean();
										cancelPolicyBean.setCancelTime(cancelPolicyinfoList.get(k).getChildText("cancelTime"));
										cancelPolicyBean.setCurrencyCode(cancelPolicyinfoList.get(k).getChildText("currencyCode"));
										cancelPolicyBean.setNightCount(cancelPolicyinfoList.get(k).getChildText("nightCount"));
										cancelPolicyBean.setStartWindowHours(cancelPolicyinfoList.get(k).getChildText("startWindowHours"));
										cancelPolicyBean.setTimeZoneDescription(cancelPolicyinfoList.get(k).getChildText("timeZoneDescription"));
										cancelPolicyBean.setVersionId(cancelPolicyinfoList.get(k).getChildText("versionId"));
										cancelPolicyList.add(cancelPolicyBean);
									}
									rateInfo.setCancelPolicyInfoList(cancelPolicyList);
								}

								rateInfoBean.setPriceBreakDown(rateInfoList.get(j).getAttributeValue("priceBreakdown"));
								rateInfoBean.setPromo(rateInfoList.get(j).getAttributeValue("promo"));
								rateInfoBean.setRateChange(rateInfoList.get(j).getAttributeValue("rateChange"));

								Element roomGroup = rateInfoList.get(j).getChild("RoomGroup");
								List<Element> roomDataList = roomGroup.getChildren("Room");

								if (roomDataList != null && !roomDataList.isEmpty()) {
									List<RoomBean> roomBeanList = new ArrayList<>();
									for (int l = 0; l < roomDataList.size(); l++) {
										roomBean = new RoomBean();
										roomBean.setNumberOfAdults(roomDataList.get(l).getChildText("numberOfAdults"));
										roomBean.setNumberOfChildren(roomDataList.get(l).getChildText("numberOfChildren"));
										roomBean.setChildAges(roomDataList.get(l).getChildText("childAges"));
										roomBean.setFirstName(roomDataList.get(l).getChildText("firstName"));
										roomBean.setLastName(roomDataList.get(l).getChildText("lastName"));
										roomBean.setRateKey(roomDataList.get(l).getChildText("rateKey"));

										// Nightly rates are optional per booked room; when
										// present, each night's base rate, rate and promo are
										// copied as text.
										if (roomDataList.get(l).getChild(CHARGABLE_NIGHTLY_RATES) != null) {
											Element chargableNightlyRates = roomDataList.get(l).getChild("ChargeableNightlyRates");

											if(chargableNightlyRates.getChildren(NIGHTLY_RATE) != null) {
												List<Element> nightlyRatesList=chargableNightlyRates.getChildren(NIGHTLY_RATE);
												if(nightlyRatesList!=null && !nightlyRatesList.isEmpty()) {
													List<NightlyRateBean> nightlyRateListObj  = new ArrayList<>();
													for(int a=0;a<nightlyRatesList.size();a++) {
														Element nightlyRatesElem=nightlyRatesList.get(a);
														NightlyRateBean nightlyRateBean=new NightlyRateBean();
														nightlyRateBean.setBaseRate(nightlyRatesElem.getAttributeValue("baseRate"));
														nightlyRateBean.setRate(nightlyRatesElem.getAttributeValue("rate"));
														nightlyRateBean.setPromo(nightlyRatesElem.getAttributeValue("promo"));

														nightlyRateListObj.add(nightlyRateBean);													
													}
													chargeableNightlyRatesBean=new ChargeableNightlyRatesBean();
													chargeableNightlyRatesBean.setNightlyRate(nightlyRateListObj);
													roomBean.setChargeableNightlyRates(chargeableNightlyRatesBean);												
												}
											}
										}													
										roomBeanList.add(roomBean);
									}
									rateInfoBean.setRoomBean(roomBeanList);
								}	
								// As in the pricing parser, averageRate is stored as the average
								// base rate, and every chargeable value stays text.
								Element chargeRateInfo = rateInfoList.get(j).getChild("ChargeableRateInfo");
								chargebleRateinfo.setAverageBaseRate(chargeRateInfo.getAttributeValue("averageRate"));
								chargebleRateinfo.setCommissionableUsdTotal(chargeRateInfo.getAttributeValue("commissionableUsdTotal"));
								chargebleRateinfo.setCurrencyCode(chargeRateInfo.getAttributeValue("currencyCode"));
								chargebleRateinfo.setMaxNightlyRate(chargeRateInfo.getAttributeValue("maxNightlyRate"));
								chargebleRateinfo.setNightlyRateTotal(chargeRateInfo.getAttributeValue("nightlyRateTotal"));
								chargebleRateinfo.setSurchargeTotal(chargeRateInfo.getAttributeValue("surchargeTotal"));
								chargebleRateinfo.setTotal(chargeRateInfo.getAttributeValue("total"));

								List<Element> nightlyRateList = chargeRateInfo.getChildren("NightlyRatesPerRoom");
								if (nightlyRateList != null && !nightlyRateList.isEmpty()) {
									for (int l = 0; l < nightlyRateList.size(); l++) {
										Element nightlyRateData = nightlyRateList.get(l).getChild(NIGHTLY_RATE);
										nightlyRate = new NightlyRatesPerRoomBean();
										nightlyRate.setBaseRate(nightlyRateData.getAttributeValue("baseRate"));
										nightlyRate.setRate(nightlyRateData.getAttributeValue("rate"));
										nightlyRate.setPromo(nightlyRateData.getAttributeValue("promo"));
									}
									chargebleRateinfo.setNightlyRatesPerRoom(nightlyRate);
								}

								List<Element> surchargeList = chargeRateInfo.getChildren("Surcharges");
								if(surchargeList != null && !surchargeList.isEmpty()){
									for(int l = 0 ; l < surchargeList.size(); l++) {
										surchargeBean = new SurchargesBean();
										Element	surchargeData = surchargeList.get(l).getChild("Surcharge");
										surchargeBean.setAmount(surchargeData.getAttributeValue("amount"));
										surchargeBean.setType(surchargeData.getAttributeValue("type"));
									}
									chargebleRateinfo.setSurcharges(surchargeBean);
								}
								rateInfoBean.setChargeableRate(chargebleRateinfo);
								rateinfoList.add(rateInfoBean);
								
								// Fees become HTML list items in the fragment. Amounts are
								// multiplied by the request's exchange rate, which defaults to 1.0
								// when missing, empty or not positive, and formatted with the
								// pattern .## (at most two decimals, no forced integer digit, so
								// 0.5 shows as .5). Example: amount 10 at rate 3.75 gives 37.5,
								// listed after the agency currency code.
								if (rateInfoList.get(j).getChild("HotelFees") != null
										&& rateInfoList.get(j).getChild("HotelFees")
												.getChildren("HotelFee") != null) {
									List<Element> hotelFeeList = rateInfoList.get(j).getChild("HotelFees")
											.getChildren("HotelFee");
									if (!hotelFeeList.isEmpty()) {
										additionalInfoXml.append("<hotelFees><ul>");
										Double currConvertRate = 1.0;
										DecimalFormat decimalFormat = new DecimalFormat(".##");
										if (hotelReqBean.getCurrencyExchangeRate() != null
												&& !hotelReqBean.getCurrencyExchangeRate().isEmpty()
												&& Double.parseDouble(hotelReqBean.getCurrencyExchangeRate()) > 0) {
											currConvertRate = Double.parseDouble(hotelReqBean.getCurrencyExchangeRate());
										}

										String agencyCurr = hotelReqBean.getAgencyCurrencyCode();

										for (int feeCount = 0; feeCount < hotelFeeList.size(); feeCount++) {
											Element hotelFeeElem = hotelFeeList.get(feeCount);
											String amount = decimalFormat.format(
													Double.parseDouble(hotelFeeElem.getAttributeValue("amount"))
															* currConvertRate.doubleValue());
											// Only the descriptions MandatoryFee, MandatoryTax and
											// ResortFee, in any letter case, produce a list item;
											// other fees are converted but not listed.
											if ("MandatoryFee"
													.equalsIgnoreCase(hotelFeeElem.getAttributeValue("description"))) {
												additionalInfoXml.append("<li><strong>Extra Mandatory Fee - </strong> "
														+ agencyCurr + " " + amount + "</li>");
											} else if ("MandatoryTax"
													.equalsIgnoreCase(hotelFeeElem.getAttributeValue("description"))) {
												additionalInfoXml.append("<li><strong>Extra Mandatory Tax - </strong> "
														+ agencyCurr + " " + amount + "</li>");
											} else if ("ResortFee"
													.equalsIgnoreCase(hotelFeeElem.getAttributeValue("description"))) {
												additionalInfoXml.append("<li><strong>Extra Resort Fee - </strong> "
														+ agencyCurr + " " + amount + "</li>");
											}
										}
										additionalInfoXml.append("</ul></hotelFees>");
									}
								}
							}
							rateInfo.setRateInfo(rateinfoList);
						}

						// Booked value adds keep only their description text; ids are not copied
						// here.
						if (hotelList.get(i).getChild("ValueAdds")
								!= null) {
							valueAdds = hotelList.get(i).getChild("ValueAdds");
							if(valueAdds.getChildren("ValueAdd") != null){
								valueAddList = valueAdds.getChildren("ValueAdd");

								if (valueAddList != null && !valueAddList.isEmpty()) {
									valueAddsBean = new ValueAddsBean();
									valueAddLists = new ArrayList<ValueAddBean>();

									for (int j = 0; j < valueAddList.size(); j++) {
										Element valueAddElement = valueAddList.get(j);
										valueAddBean = new ValueAddBean();
										valueAddBean.setDescription(valueAddElement.getChildText("description"));
										valueAddLists.add(valueAddBean);
									}
									valueAddsBean.setValueAdd(valueAddLists);
									rateInfo.setValueAdds(valueAddsBean);								
								}
							}
						}
						// The rate info and room are appended to lists that live across roots, and
						// a new single-hotel list replaces the bean's hotel list each time a root
						// succeeds.
						roomRateinfoList.add(rateInfo);
						roomCatinfoList.add(room);						
						hotel.setHotelRooms(roomCatinfoList);
						hotel.setRoomRatesInfo(roomRateinfoList);
						hotels.add(hotel);
						hotelBookResp.setHotel(hotels);
						hotelBookResp.setSuccess(true);
					} else {
						// The error code is taken only when ErrorAttributes and its map are both
						// present; otherwise it stays as it was, without the exceptionConditionId
						// fallback the pricing parser uses.
						Element errorAttributes = error.getChild("ErrorAttributes");
						if (errorAttributes != null) {
							Element errorAttributesMap = errorAttributes
									.getChild("errorAttributesMap");
							if(errorAttributesMap != null){
								Element entry = errorAttributesMap.getChild("entry");
								hotelBookResp.setErrorCode(entry.getChildText("value"));
							}
						}
						hotelBookResp.setErrorMsg(error.getChildText("presentationMessage"));
						hotelBookResp.setSuccess(false);
					}
				}
				// The closing tag is always added once a root was selected, so the stored fragment
				// is well formed; with only error roots it is an empty additionalInfo element.
				additionalInfoXml.append("</additionalInfo>");
				hotelBookResp.setAdditionalInfoXml(HotelUtil.replaceSpclChars(additionalInfoXml.toString()));
				return hotelBookResp;
			}
		} catch (Exception e) {
			CallLog.printStackTrace(16, e);
			CallLog.error(16, "Exception in Booking Parsing in Expdia::" + e.getMessage());
		}
		return hotelBookResp;
	}

	/**
	 * Builds the cancellation request from the itinerary number, the card holder email in the
	 * credentials map and the room confirmation number, with the reason fixed to COP. A null
	 * request returns null, and a null credentials map throws.
	 */
	public String prepareExpediaHotelCancelRequest(HotelCancelRequestBean requestBean, Map<String, String> expediaCredentials) {
		String reqXml = null;
		if(requestBean != null) {	

			StringBuilder hotelCancelRequestXML = new StringBuilder();
			hotelCancelRequestXML.append("<HotelRoomCancellationRequest>");
			hotelCancelRequestXML.append("<itineraryId>" + requestBean.getItenaryNumber() + "</itineraryId>");
			hotelCancelRequestXML.append("<email>" + expediaCredentials.get("cardHolderEmail") + "</email>");
			hotelCancelRequestXML.append("<reason>COP</reason>");
			hotelCancelRequestXML.append("<confirmationNumber>" + requestBean.getExConfirmRoom() + "</confirmationNumber>");
			hotelCancelRequestXML.append("</HotelRoomCancellationRequest>");

			reqXml = hotelCancelRequestXML.toString();
		}

		return reqXml;
	}

	/**
	 * Reads the cancellation reply: an error sets message, code and success false; otherwise the
	 * session id and cancellation number are stored and success is set true. Exceptions are logged
	 * and the bean is returned as filled up to that point.
	 */
	public HotelCancelResponseBean parseExpediaHotelCancelResponse(String expediaCancelResponseXml, HotelCancelResponseBean responseBean) throws JDOMException {
		try {
			expediaCancelResponseXml = expediaCancelResponseXml.indexOf("ns2:") > 0 ? expediaCancelResponseXml.replace("ns2:", "") : expediaCancelResponseXml;
			Document expediaDocument = ParamMappingUtil.parseXML(expediaCancelResponseXml);
			String expression = "/HotelRoomCancellationResponse";
			XPath xPath = XPath.newInstance(expression);
			List<Element> hotelList = xPath.selectNodes(expediaDocument);

			if (hotelList != null && hotelList.size() > 0) {
				for (int i = 0; i < hotelList.size(); i++) {

					Element error = hotelList.get(i).getChild("EanWsError");
					if (error != null) {
						responseBean.setErrorMsg(error.getChildText("presentationMessage"));
						responseBean.setErrorCode(error.getChildText("exceptionConditionId"));
						responseBean.setSuccess(false);
					} else {
						responseBean.setSessionId(hotelList.get(i).getChildText("customerSessionId"));
						responseBean.setCancellationNumber(hotelList.get(i).getChildText("cancellationNumber"));			
						responseBean.setSuccess(true);

					}
				}

				return responseBean;
			}
		} catch (Exception e) {
			CallLog.printStackTrace(1, e);
			CallLog.error(16, "Excption in Cancel Parsing for Expedia::" + e.getMessage());
		}
		return responseBean;
	}

	/**
	 * Builds the hotel information request for one hotel code with options set to 0. A null
	 * request leaves the builder null, so the final toString throws NullPointerException to the
	 * caller because nothing here catches it.
	 */
	public String prepareHotelInformationRequest(HotelInformationRequestBean requestBean) {

		StringBuilder hotelInfoReqXml = null;
		if(requestBean != null) {
			hotelInfoReqXml = new StringBuilder();
			hotelInfoReqXml.append("<HotelInformationRequest>");
			hotelInfoReqXml.append("<hotelId>" + requestBean.getHotelCode() + "</hotelId>");
			hotelInfoReqXml.append("<options>0</options>");
			hotelInfoReqXml.append("</HotelInformationRequest>");

		}
		return hotelInfoReqXml.toString();
	}


	/** Builds the query string for the deals list request from the non-empty fields:
	 * <UL>
	 * <LI>destinationString
	 * <LI>hotelIdList
	 * <LI>travelStartDate
	 * <LI>travelEndDate
	 * <LI>promoValueMin
	 * <LI>promoValueMax
	 * <LI>siteType
	 * <LI>rateType
	 * <LI>excludeFields 
	 * <LI>createStartDate
	 * <LI>createEndDate 
	 * </UL>
	 *@param hotelDealsReqBean the deals request
	 *@return the query string, each parameter prefixed with '&'
	 * */
	public String prepareExpDealsListReq(HotelDealsRequestBean hotelDealsReqBean) {
		
		// Parameters are appended in a fixed order, each only when non-null and non-empty, so a
		// null bean or a bean with no values returns an empty string.
		StringBuilder urlString = new StringBuilder();
		String destinationString = null;
		String hotelIdList = null;
		String travelStartDate = null;
		String travelEndDate = null;
		String promoValueMin = null;
		String promoValueMax = null;
		String siteType = null;
		String rateType = null;
		String excludeFields = null;
		String createStartDate = null;
		String createEndDate = null;
		
		if(hotelDealsReqBean != null){
			destinationString = hotelDealsReqBean.getDestinationString(); 
			hotelIdList = hotelDealsReqBean.getHotelIdList();
			travelStartDate = hotelDealsReqBean.getTravelStartDate();
			travelEndDate = hotelDealsReqBean.getTravelEndDate();
			promoValueMin = hotelDealsReqBean.getPromoValueMin();
			promoValueMax = hotelDealsReqBean.getPromoValueMax();
			siteType = hotelDealsReqBean.getSiteType();
			rateType = hotelDealsReqBean.getRateType();
			excludeFields = hotelDealsReqBean.getExcludeFields();
			createStartDate = hotelDealsReqBean.getCreateStartDate();
			createEndDate = hotelDealsReqBean.getCreateEndDate();
			hotelDealsReqBean.isFenced();
			
			// Only the destination is URL-encoded, as UTF-8: New York becomes New+York. The other
			// values are appended as given, so they must already be fit for a query string. If
			// encoding throws, the destination is left out and the rest is still built.
			if(destinationString != null && !destinationString.isEmpty()){
				try {
					urlString.append("&destinationString=" + URLEncoder.encode(destinationString, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					CallLog.printStackTrace(1, e);
				}
			}
			if(hotelIdList != null && !hotelIdList.isEmpty()){
				urlString.append("&hotelIdList=" + hotelIdList);
			}
			if(travelStartDate != null && !travelStartDate.isEmpty()){
				urlString.append("&travelStartDate=" + travelStartDate);
			}
			if(travelEndDate != null && !travelEndDate.isEmpty()){
				urlString.append("&travelEndDate=" + travelEndDate);
			}
			if(promoValueMin != null && !promoValueMin.isEmpty()){
				urlString.append("&promoValueMin=" + promoValueMin);
			}
			if(promoValueMax != null && !promoValueMax.isEmpty()){
				urlString.append("&promoValueMax=" + promoValueMax);
			}
			if(siteType != null && !siteType.isEmpty()){
				urlString.append("&siteType=" + siteType);
			}
			if(rateType != null && !rateType.isEmpty()){
				urlString.append("&rateType=" + rateType);
			}
			if(excludeFields != null && !excludeFields.isEmpty()){
				urlString.append("&excludeFields=" + excludeFields);
			}
			if(createStartDate != null && !createStartDate.isEmpty()){
				urlString.append("&createStartDate=" + createStartDate);
			}
			if(createEndDate != null && !createEndDate.isEmpty()){
				urlString.append("&createEndDate=" + createEndDate);
			}
			
		}
		
		return urlString.toString();
	}
	
	
	/**
	 * Reads a JSON array of deals, each with promotion fields and a ratePlans array of room type
	 * and rate code pairs, into HotelDealsBean objects. The list is set on the bean only after
	 * every element has parsed; a missing key or unreadable value throws JSONException, which is
	 * logged, and the bean keeps its previous deal list.
	 */
	public  HotelDealsResponseBean parseDealsResp(String dealsResponseJsonString, HotelDealsResponseBean hotelDealsRespBean) {
		List<HotelDealsBean> hotelDealResList = null;
		List<RatePlanBean> ratePlanResList = null;
		HotelDealsBean responseBean = null;
		RatePlanBean ratePlanBean = null;
		
		try {
			JSONArray jsonarray = new JSONArray(dealsResponseJsonString);

			hotelDealResList = new ArrayList<>();

			for (int i = 0; i < jsonarray.length(); i++) {				
				responseBean = new HotelDealsBean();
				
				JSONObject jsonobject = jsonarray.getJSONObject(i); 
				// getInt, getString and getBoolean are strict: an absent key throws, and getInt
				// also throws when the value cannot be read as a number, ending the whole parse.
				responseBean.setPromoId(jsonobject.getInt("promoId"));
				responseBean.setTravelStartDate(jsonobject.getString("travelStartDate"));
				responseBean.setTravelEndDate(jsonobject.getString("travelEndDate"));
				responseBean.setCreateDate(jsonobject.getString("createDate"));
				responseBean.setPromoDescription(jsonobject.getString("promoDescription"));
				responseBean.setPromoType(jsonobject.getString("promoType"));
				responseBean.setPromoValue(jsonobject.getString("promoValue"));
				responseBean.setNightOfStayApply(jsonobject.getInt("nightOfStayApply"));
				responseBean.setNightOfStayApplyRecurring(jsonobject.getBoolean("nightOfStayApplyRecurring"));
				responseBean.setStayMinimumDurationDays(jsonobject.getInt("stayMinimumDurationDays"));
				responseBean.setRateType(jsonobject.getString("rateType"));
				responseBean.setHotelId(jsonobject.getString("hotelId"));
				responseBean.setExpediaHotelId(jsonobject.getString("expediaHotelId"));
				
				JSONArray ratePlanArray = jsonobject.getJSONArray("ratePlans");
				
				ratePlanResList = new ArrayList<>();			
				for(int j=0;j<ratePlanArray.length();j++) {
					ratePlanBean=new RatePlanBean();
					
					JSONObject jsonRateObject = ratePlanArray.getJSONObject(j);
					// Room type and rate codes are read as ints, so each code in the JSON must be
					// numeric or convertible to a number.
					ratePlanBean.setRoomTypeCode(jsonRateObject.getInt("roomTypeCode"));
					ratePlanBean.setRateCode(jsonRateObject.getInt("rateCode"));
					
					ratePlanResList.add(ratePlanBean);
				}
				responseBean.setRatePlans(ratePlanResList);
				hotelDealResList.add(responseBean);
			}			
			
			hotelDealsRespBean.setHotelDealsBean(hotelDealResList);

		} catch (JSONException e) {
			CallLog.printStackTrace(1, e);
			CallLog.error(16, "Exception in parseDealsResp Parsing for Expedia::" + e.getMessage());
			CallLog.printStackTrace(1, e);
		}

		return hotelDealsRespBean;
	}
}
