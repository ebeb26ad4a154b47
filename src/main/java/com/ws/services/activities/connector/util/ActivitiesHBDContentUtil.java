/*
 * Translates between the activity beans used elsewhere in the program and the text sent to and
 * received from an activities supplier. The prepare* methods build request XML bodies or request
 * URLs from beans and the credentials map. The parse* methods read response XML through
 * ParamMappingUtil.parseXML into the bean the caller passes in, then fill and return that bean.
 * All of them share one pattern: an error or errors element fills errorCode and errorMsg instead
 * of data, and any exception is logged through CallLog and ends parsing with the bean partly
 * filled. escapeXml is the only shared helper, and the methods can be called in any order.
 */
package com.ws.services.activities.connector.util;

import com.ws.services.activities.bean.ActivitiesBean;
import com.ws.services.activities.bean.ActivitiesBookingAgencyBean;
import com.ws.services.activities.bean.ActivitiesBookingConfirmResponseBean;
import com.ws.services.activities.bean.ActivitiesBookingRequestBean;
import com.ws.services.activities.bean.ActivitiesContentBean;
import com.ws.services.activities.bean.ActivitiesCountriesResponseBean;
import com.ws.services.activities.bean.ActivitiesCurrenciesRespBean;
import com.ws.services.activities.bean.ActivitiesDestinationRespBean;
import com.ws.services.activities.bean.ActivitiesDetailResponseBean;
import com.ws.services.activities.bean.ActivitiesHotelBean;
import com.ws.services.activities.bean.ActivitiesHotelsResponseBean;
import com.ws.services.activities.bean.ActivitiesImagesBean;
import com.ws.services.activities.bean.ActivitiesLanguagesRespBean;
import com.ws.services.activities.bean.ActivitiesPaxDetailsBean;
import com.ws.services.activities.bean.ActivitiesQuestionBean;
import com.ws.services.activities.bean.ActivitiesRequestBean;
import com.ws.services.activities.bean.ActivitiesSearchRequestBean;
import com.ws.services.activities.bean.ActivitiesSearchResponseBean;
import com.ws.services.activities.bean.ActivitiesSegmentationRespBean;
import com.ws.services.activities.bean.ActivityBookingDetailReqBean;
import com.ws.services.activities.bean.ActivityBookingDetailRespBean;
import com.ws.services.activities.bean.ActivityCancellationRespBean;
import com.ws.services.activities.bean.ActivityOperationDatesBean;
import com.ws.services.activities.bean.ActivityPickUpDetails;
import com.ws.services.activities.bean.ActivityPickupReqBean;
import com.ws.services.activities.bean.ActivityPickupRespBean;
import com.ws.services.activities.bean.ActivityRateBean;
import com.ws.services.activities.bean.ActivityVoucherBean;
import com.ws.services.activities.bean.FeatureGroupsBean;
import com.ws.services.activities.bean.ImageURLBean;
import com.ws.services.activities.bean.MeetingPointBean;
import com.ws.services.activities.bean.ModalitiesBean;
import com.ws.services.activities.bean.SegmentGroupBean;
import com.ws.services.activities.bean.SegmentationGroupsBean;
import com.ws.services.activities.bean.StartingPointsBean;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.DateFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.Namespace;

/**
 * Has no fields, so each method reads only its arguments and the objects it creates, and a result
 * never depends on an earlier call.
 */
public class ActivitiesHBDContentUtil {

	// Escapes text placed into XML element content or attribute values
	private static String escapeXml(Object value) {
		// String.valueOf turns null into the four letters null, so a missing bean value is written
		// as that text rather than left out; any other object is written through its toString.
		String text = String.valueOf(value);
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char ch = text.charAt(i);
			// Each character is handled on its own, so Tom & Jerry's becomes Tom &amp;
			// Jerry&apos;s. Escaping both quote characters lets the result sit inside the
			// double-quoted attribute values that the request builders write.
			switch (ch) {
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			case '\'':
				escaped.append("&apos;");
				break;
			default:
				escaped.append(ch);
			}
		}
		return escaped.toString();
	}

	/**
	 * Returns either a URL path or a request body, depending on requestType. The seven lookup
	 * types give a path such as /countries/en, while activityMulti gives a complete
	 * ActivityContentMultiRequest XML document. The language always comes from the LanguageCode
	 * credential. An unknown requestType appends nothing and returns an empty string.
	 */
	public String prepareActivityDetailReq(Map<String, String> activitiesCredentials, ActivitiesRequestBean requestBean,
			String requestType) {

		StringBuilder requestXML = new StringBuilder("");

		try {

			String country = null;
			String activityCode = null;
			List<HashMap<String, List<String>>> codes = null;
			String destination = null;

			String language = activitiesCredentials.get("LanguageCode");

			// Only activitySimple and activityMulti are matched case-sensitively; the other types
			// use equalsIgnoreCase, so Destinations and destinations reach the same branch.
			// Example: language en with activity code X1 gives /activities/en/X1.
			if (requestType.equals("activitySimple")) {
				activityCode = requestBean.getActivityCode();
				requestXML.append("/activities/").append(language).append("/").append(activityCode);
			} else if (requestType.equalsIgnoreCase("activityCountries")) {
				requestXML.append("/countries/").append(language);
			} else if (requestType.equalsIgnoreCase("activityHotels")) {
				destination = requestBean.getDestinationCode();
				requestXML.append("/hotels/").append(language).append("/").append(destination);
			} else if (requestType.equalsIgnoreCase("destinations")) {
				country = requestBean.getCountryCode();
				requestXML.append("/destinations/").append(language).append("/").append(country);
			} else if (requestType.equalsIgnoreCase("segments")) {
				requestXML.append("/segments/").append(language);
			} else if (requestType.equalsIgnoreCase("languages")) {
				// The languages path takes no language segment and ends with a slash.
				requestXML.append("/languages/");
			} else if (requestType.equalsIgnoreCase("currencies")) {
				requestXML.append("/currencies/").append(language);
			} else if (requestType.equals("activityMulti")) {
				// Only this branch builds XML. It starts with an XML declaration and the root
				// element. The language element and the closing root element are appended after
				// the codes even when getActivityCodes returns null, which gives a request with no
				// codes at all.
				requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?><ActivityContentMultiRequest>");

				codes = requestBean.getActivityCodes();
				if (codes != null) {
					for (int i = 0; i < codes.size(); i++) {
						// Each map in the list becomes one codes element. Every key of that map
						// writes an activityCode followed by the modalityCodes in its list, so the
						// map {A=[m1,m2]} yields one codes element holding activityCode A, then
						// modalityCodes m1 and m2.
						HashMap<String, List<String>> map = codes.get(i);
						Set s = map.keySet();
						requestXML.append("<codes>");
						// HashMap iteration order is not defined, so when one map holds several
						// keys, their activityCode groups can come out in any order.
						for (final Iterator it = s.iterator(); it.hasNext();) {
							final Object index = it.next();

							requestXML.append("<activityCode>").append(escapeXml(index)).append("</activityCode>");

							final List<String> modList = map.get(index);
							CallLog.info(30, new StringBuilder("modList").append(modList).toString());
							// A null modality list writes the activityCode alone, with no
							// modalityCodes after it.
							if (modList != null) {
								for (int j = 0; j < modList.size(); j++) {

									requestXML.append("<modalityCodes>").append(escapeXml(modList.get(j)))
											.append("</modalityCodes>");
								}
							}
						}
						requestXML.append("</codes>");
					}

				}

				requestXML.append("<language>").append(language).append("</language></ActivityContentMultiRequest>");
			}

		} catch (Exception e) {
			// Exceptions, such as a null requestType or a null credentials map, are logged, and
			// the text built so far is returned.
			CallLog.printStackTrace(30, e);

		}
		return requestXML.toString();
	}

	/**
	 * Reads an activity content response into the caller's search response bean. It takes the
	 * auditData serverId and environment first. It then reads either the singular error element,
	 * or one ActivitiesContentBean per activitiesContent element with its feature groups,
	 * segmentation groups, starting points and media. Several children are read without a null
	 * check, so a response missing one of them throws, is logged, and returns the bean without any
	 * content list. The ActivitiesDetailResponseBean overload below reads a different response
	 * shape.
	 */
	public ActivitiesSearchResponseBean parseActivityDetailResponse(String searchResponseXml,
			ActivitiesSearchResponseBean activitiesSearchResp) throws JDOMException {

		Namespace namespaceURI = null;
		Document document = null;
		Element rootEle = null;

		ActivitiesContentBean actContBean = null;
		FeatureGroupsBean featureBean = null;
		List<FeatureGroupsBean> featureGroupsL = null;
		List<Element> featureGroups = null;
		SegmentationGroupsBean segmentationBean = null;
		List<SegmentationGroupsBean> segmentationGroupsL = null;
		List<Element> segmentationList = null;
		StartingPointsBean startingPointsBean = null;
		List<StartingPointsBean> startingPointsL = null;
		List<Element> startingPoints = null;
		List<Element> sGList = null;
		List<HashMap<String, String>> segment = null;
		MeetingPointBean meetingPointBean = null;
		List<MeetingPointBean> meetingPointsL = null;
		List<Element> meetingPoints = null;
		List<HashMap<String, String>> destinationsL = null;
		ActivitiesImagesBean activitiesImagesBean = null;
		List<ActivitiesImagesBean> activitiesImagesL = null;
		List<Element> media = null;
		ImageURLBean imageURLBean = null;
		List<ImageURLBean> imageURLL = null;
		List<Element> urls = null;
		List<ActivitiesContentBean> activitiesSearchList = null;
		try {

			activitiesSearchList = new ArrayList<ActivitiesContentBean>();
			// auditData
			namespaceURI = Namespace.getNamespace("http://www.hotelbeds.com/schemas/messages");
			document = ParamMappingUtil.parseXML(searchResponseXml);

			rootEle = document.getRootElement();
			// auditData is required: a missing element throws on the next line, before the error
			// check, so even an error response must carry it.
			Element auditEle = rootEle.getChild("auditData");

			activitiesSearchResp.setServerId(auditEle.getAttributeValue("serverId"));
			activitiesSearchResp.setEnvironment(auditEle.getAttributeValue("environment"));

			// In this response shape, the singular error element marks a failed call. Its code and
			// message child texts go to the bean, and no content list is set.
			if (rootEle.getChild("error") == null) {

				List<Element> activities = rootEle.getChildren("activitiesContent");

				for (int temp = 0; temp < activities.size(); temp++) {

					actContBean = new ActivitiesContentBean();
					Element activity = activities.get(temp);

					// getChild returns null for a missing element, so each of these getText calls
					// throws when its element is absent; modalityCode is the only one checked
					// first.
					actContBean.setContentId(activity.getChild("contentId").getText());

					CallLog.info(30,
							new StringBuilder("activitiesSearchResp.getEnvironment()")
									.append(actContBean.getContentId()).toString());

					actContBean.setActivityFactsheetType(activity.getChild("activityFactsheetType").getText());
					actContBean.setActivityCode(activity.getChild("activityCode").getText());
					actContBean.setActivityName(activity.getChild("name").getText());
					actContBean.setDescription(activity.getChild("description").getText());
					actContBean.setDetailedInfo(activity.getChild("detailedInfo").getText());
					// Latitude and longitude are kept as attribute strings, with no numeric
					// parsing.
					actContBean
							.setLatitude(activity.getChild("geolocation").getAttribute("latitude").getValue());

					actContBean.setLongitude(
							activity.getChild("geolocation").getAttribute("longitude").getValue());

					if (activity.getChild("modalityCode") != null) {
						actContBean.setModalityCode(activity.getChild("modalityCode").getText());
					}

					// FeatureGroups

					featureGroups = activity.getChildren("featureGroups");
					CallLog.info(30, new StringBuilder("feature").append(featureGroups).toString());

					featureGroupsL = new ArrayList<FeatureGroupsBean>();

					// A feature group is expected to hold an included or an excluded child.
					// included is tried first and wins when both exist; excluded is used only when
					// included is missing. If neither exists, fGList stays null and reading
					// featureType throws, which ends the whole parse.
					for (int i = 0; i < featureGroups.size(); i++) {

						featureBean = new FeatureGroupsBean();
						Element featureGroup = featureGroups.get(i);
						featureBean.setGroupCode(featureGroup.getAttributeValue("groupCode"));
						Element fGList = featureGroup.getChild("included");

						if (fGList == null) {
							featureBean.setIncluded(false);
							fGList = featureGroup.getChild("excluded");
						} else {
							featureBean.setIncluded(true);
						}
						featureBean.setFeatureType(fGList.getAttributeValue("featureType"));
						CallLog.info(30,
								new StringBuilder("activitiesSearchResp.getEnvironment()")
										.append(featureBean.getGroupCode()).append(featureBean.isIncluded())
										.toString());
						// getChildText returns null for a missing description rather than
						// throwing.
						featureBean.setDescription(fGList.getChildText("description"));
						featureGroupsL.add(featureBean);
					}

					// Segment Group

					segmentationList = activity.getChildren("segmentationGroups");

					segmentationGroupsL = new ArrayList<SegmentationGroupsBean>();

					// Every child of a segmentationGroups element is read as a segment, whatever
					// its element name. Each is stored as a map with keys code and name holding
					// its attributes; a missing attribute maps to null.
					for (int i = 0; i < segmentationList.size(); i++) {
						segmentationBean = new SegmentationGroupsBean();
						Element segmentationGroup = segmentationList.get(i);

						segmentationBean.setCode(segmentationGroup.getAttributeValue("code"));
						segmentationBean.setName(segmentationGroup.getAttributeValue("name"));

						sGList = segmentationGroup.getChildren();
						segment = new ArrayList<HashMap<String, String>>();
						for (int j = 0; j < sGList.size(); j++) {

							HashMap<String, String> map = new HashMap<String, String>();
							map.put("code", sGList.get(j).getAttributeValue("code"));
							map.put("name", sGList.get(j).getAttributeValue("name"));

							segment.add(map);
						}
						segmentationBean.setSegment(segment);
						segmentationGroupsL.add(segmentationBean);

					}

					actContBean.setFeatureGroupsList(featureGroupsL);
					actContBean.setSegmentationGroupsList(segmentationGroupsL);

					// Location
					Element location = activity.getChild("location");
					CallLog.info(30,
							new StringBuilder("activity.getChild()").append(activity.getChild("location")).toString());

					// location is required, because a missing element makes getChildren throw.
					// Each startingPoints child becomes a StartingPointsBean whose meeting points
					// are all of its child elements.
					startingPoints = location.getChildren("startingPoints");

					CallLog.info(30, new StringBuilder("location").append(startingPoints.size()).toString());
					startingPointsL = new ArrayList<StartingPointsBean>();
					for (int i = 0; i < startingPoints.size(); i++) {

						startingPointsBean = new StartingPointsBean();
						Element startingPoint = startingPoints.get(i);
						CallLog.info(30, new StringBuilder("startingPoints").append(startingPoints).toString());

						startingPointsBean.setType(startingPoint.getAttributeValue("type"));
						CallLog.info(30,
								new StringBuilder("startingPointsBean").append(startingPointsBean.getType()).toString());

						// All children count as meeting points, so any element placed under a
						// starting point is parsed the same way and must carry geolocation and
						// country.
						meetingPoints = startingPoint.getChildren();

						CallLog.info(30, new StringBuilder("meetingPoints").append(meetingPoints).toString());

						meetingPointsL = new ArrayList<MeetingPointBean>();
						for (int j = 0; j < meetingPoints.size(); j++) {

							meetingPointBean = new MeetingPointBean();
							Element meetingPoint = meetingPoints.get(j);

							meetingPointBean.setType(meetingPoint.getAttributeValue("type"));

							CallLog.info(30,
									new StringBuilder("activitiesSearchResp.meetingPointBean()")
											.append(meetingPointBean.getType()).toString());

							// geolocation and country are read without null checks, so a meeting
							// point lacking either throws and ends the whole parse.
							meetingPointBean.setLatitude(
									meetingPoint.getChild("geolocation").getAttribute("latitude").getValue());

							meetingPointBean.setLongitude(
									meetingPoint.getChild("geolocation").getAttribute("longitude").getValue());

							meetingPointBean.setAddress(meetingPoint.getChildText("address"));

							meetingPointBean.setCountryCode(
									meetingPoint.getChild("country").getAttribute("code").getValue());

							meetingPointBean.setCountryName(
									meetingPoint.getChild("country").getAttribute("name").getValue());

							// The destinations list is built from the meeting point's country
							// children, one code/name map per country element. With a single
							// country, it repeats the country code and name set just above.
							List<Element> destinations = meetingPoint.getChildren("country");

							destinationsL = new ArrayList<HashMap<String, String>>();
							for (int k = 0; k < destinations.size(); k++) {

								HashMap<String, String> map = new HashMap<String, String>();
								Element destination = destinations.get(k);
								map.put("code", destination.getAttributeValue("code"));
								map.put("name", destination.getAttributeValue("name"));
								destinationsL.add(map);
							}

							meetingPointBean.setDestinations(destinationsL);
							// city, zip and description use getChildText, so an absent element
							// leaves null.
							meetingPointBean.setCity(meetingPoint.getChildText("city"));
							meetingPointBean.setZip(meetingPoint.getChildText("zip"));
							meetingPointBean.setDescription(meetingPoint.getChildText("description"));

							meetingPointsL.add(meetingPointBean);
						}
						startingPointsBean.setMeetingPointList(meetingPointsL);
						startingPointsL.add(startingPointsBean);

					}

					actContBean.setStartingPointsList(startingPointsL);

					// Media List
					media = activity.getChildren("media");

					activitiesImagesL = new ArrayList<ActivitiesImagesBean>();
					// Each media element becomes an ActivitiesImagesBean. Every child element of
					// it, whatever its name, is read as one ImageURLBean from its dpi, height,
					// resource, sizeType and width child texts.
					for (int i = 0; i < media.size(); i++) {

						activitiesImagesBean = new ActivitiesImagesBean();
						Element images = media.get(i);
						activitiesImagesBean.setVisualizationOrder(images.getAttributeValue("visualizationOrder"));
						activitiesImagesBean.setMimeType(images.getChildText("mimeType"));
						urls = images.getChildren();
						imageURLL = new ArrayList<ImageURLBean>();
						for (int j = 0; j < urls.size(); j++) {
							imageURLBean = new ImageURLBean();
							Element url = urls.get(j);

							imageURLBean.setDpi(url.getChildText("dpi"));
							imageURLBean.setHeight(url.getChildText("height"));
							imageURLBean.setResource(url.getChildText("resource"));
							imageURLBean.setSizeType(url.getChildText("sizeType"));
							imageURLBean.setWidth(url.getChildText("width"));

							imageURLL.add(imageURLBean);
						}

						activitiesImagesBean.setImageURLList(imageURLL);
						activitiesImagesL.add(activitiesImagesBean);
					}
					actContBean.setActivitiesImagesList(activitiesImagesL);

					activitiesSearchList.add(actContBean);
				}

				// The content list is set only after every activity has parsed, so an exception in
				// any one activity leaves the bean with audit data only.
				activitiesSearchResp.setActivitiesContentResp(activitiesSearchList);

			} else {
				activitiesSearchResp
						.setErrorCode(rootEle.getChild("error").getChildText("code"));
				activitiesSearchResp
						.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			// JDOMException from parseXML is caught here too, so the caller gets the partly filled
			// bean back rather than an exception.
			CallLog.printStackTrace(30, e);
		}

		return activitiesSearchResp;
	}

	/**
	 * Reads the countries list. It takes the auditData timestamp, processTime, serverId and
	 * environment, then either the error element's code and message or one code/name map per
	 * countries element, in document order.
	 */
	public ActivitiesCountriesResponseBean parseActivityCountriesResponse(String searchResponseXml,
			ActivitiesCountriesResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		List<HashMap<String, String>> countriesL = null;
		List<Element> countries = null;

		try {
			// auditData
			document = ParamMappingUtil.parseXML(searchResponseXml);

			rootEle = document.getRootElement();
			// Prints processTime to standard output before auditEle is stored; a response without
			// auditData throws here and is logged.
			System.out.println(new StringBuilder("::::::::").append(
					rootEle.getChild("auditData").getAttributeValue("processTime")).toString());
			Element auditEle = rootEle.getChild("auditData");

			responseBean.setTimestamp(auditEle.getAttributeValue("timestamp"));
			responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			responseBean.setServerId(auditEle.getAttributeValue("serverId"));
			responseBean.setEnvironment(auditEle.getAttributeValue("environment"));

			if (rootEle.getChild("error") == null) {

				countries = rootEle.getChildren("countries");

				countriesL = new ArrayList<HashMap<String, String>>();

				// A response with no countries elements still sets an empty list.
				for (int i = 0; i < countries.size(); i++) {

					HashMap<String, String> map = new HashMap<String, String>();
					Element country = countries.get(i);
					map.put("code", country.getAttributeValue("code"));
					map.put("name", country.getAttributeValue("name"));
					countriesL.add(map);
				}

				responseBean.setCountries(countriesL);

			} else {
				responseBean.setErrorCode(rootEle.getChild("error").getChildText("code"));
				responseBean.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}
		return responseBean;
	}

	/**
	 * Reads the hotels list. It takes the auditData serverId, environment and processTime, then
	 * either the error element or one ActivitiesHotelBean per hotels element. categoryCode is
	 * required; every other field is set only when its element exists, so an absent one keeps the
	 * bean's default.
	 */
	public ActivitiesHotelsResponseBean parseActivityHotelResponse(String searchResponseXml,
			ActivitiesHotelsResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		ActivitiesHotelBean actHotelBean = null;
		List<ActivitiesHotelBean> activitiesHotelList = null;

		try {

			activitiesHotelList = new ArrayList<ActivitiesHotelBean>();
			// auditData
			document = ParamMappingUtil.parseXML(searchResponseXml);

			rootEle = document.getRootElement();
			Element auditEle = rootEle.getChild("auditData");

			responseBean.setServerId(auditEle.getAttributeValue("serverId"));
			responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
			responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));

			if (rootEle.getChild("error") == null) {

				List<Element> activities = rootEle.getChildren("hotels");

				for (int temp = 0; temp < activities.size(); temp++) {

					actHotelBean = new ActivitiesHotelBean();
					Element activity = activities.get(temp);

					// A hotel without categoryCode throws here. The exception is logged and no
					// hotel list is set, since setHotels runs after the loop.
					actHotelBean.setCategoryCode(activity.getChild("categoryCode").getText());

					CallLog.info(6,
							new StringBuilder("activitiesSearchResp.getEnvironment()")
									.append(actHotelBean.getCategoryCode()).toString());

					if (activity.getChild("latitude") != null) {
						actHotelBean.setLatitude(activity.getChild("latitude").getText());
					}

					if (activity.getChild("longitude") != null) {
						actHotelBean.setLongitude(activity.getChild("longitude").getText());
					}

					if (activity.getChild("countryCode") != null) {
						actHotelBean.setCountryCode(activity.getChild("countryCode").getText());
					}

					if (activity.getChild("destinationCode") != null) {
						actHotelBean.setDestinationCode(activity.getChild("destinationCode").getText());
					}

					if (activity.getChild("zoneCode") != null) {
						actHotelBean.setZoneCode(activity.getChild("zoneCode").getText());
					}

					if (activity.getChild("address") != null) {
						actHotelBean.setAddress(activity.getChild("address").getText());

					}

					// postalCode is stored through setZip.
					if (activity.getChild("postalCode") != null) {
						actHotelBean.setZip(activity.getChild("postalCode").getText());
					}

					if (activity.getChild("telephone") != null) {
						actHotelBean.setTelephone(activity.getChild("telephone").getText());
					}

					if (activity.getChild("url") != null) {
						actHotelBean.setUrl(activity.getChild("url").getText());
					}

					activitiesHotelList.add(actHotelBean);
				}

				responseBean.setHotels(activitiesHotelList);

			} else {
				responseBean.setErrorCode(rootEle.getChild("error").getChildText("code"));
				responseBean.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return responseBean;
	}

	/**
	 * Reads the segment catalogue. It takes operationId and the auditData fields, including the
	 * time child. It then reads either the error element, or one SegmentGroupBean per
	 * segmentationGroups element holding its segments children as code/name maps.
	 */
	public ActivitiesSegmentationRespBean parseActivitySegmentResponse(String responseXml,
			ActivitiesSegmentationRespBean activitiesSegmentResp) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		List<SegmentGroupBean> segmentGroupList = null;
		try {
			// auditData
			document = ParamMappingUtil.parseXML(responseXml);

			rootEle = document.getRootElement();
			// operationId is read before auditData, so it is kept even when a missing auditData
			// stops the parse.
			activitiesSegmentResp.setOperationId(rootEle.getChildText("operationId"));
			Element auditEle = rootEle.getChild("auditData");

			activitiesSegmentResp.setServerId(auditEle.getAttributeValue("serverId"));
			activitiesSegmentResp.setEnvironment(auditEle.getAttributeValue("environment"));
			activitiesSegmentResp.setProcessTime(auditEle.getAttributeValue("processTime"));
			activitiesSegmentResp.setTime(auditEle.getChildText("time"));

			if (rootEle.getChild("error") == null) {

				segmentGroupList = new ArrayList<SegmentGroupBean>();

				List<Element> segmentGroup = rootEle.getChildren("segmentationGroups");
				for (int a = 0; a < segmentGroup.size(); a++) {
					SegmentGroupBean groupBean = new SegmentGroupBean();
					Element segmentGroupEle = segmentGroup.get(a);
					groupBean.setSegmentGroupCode(segmentGroupEle.getAttributeValue("code"));
					groupBean.setSegmentGroupName(segmentGroupEle.getAttributeValue("name"));

					List<Element> segmentList = segmentGroupEle.getChildren("segments");
					List<HashMap<String, String>> segmentMap = new ArrayList<HashMap<String, String>>();
					for (int i = 0; i < segmentList.size(); i++) {

						HashMap<String, String> map = new HashMap<String, String>();

						Element segment = segmentList.get(i);
						map.put("code", segment.getAttributeValue("code"));
						map.put("name", segment.getAttributeValue("name"));

						segmentMap.add(map);
					}
					groupBean.setSegments(segmentMap);
					segmentGroupList.add(groupBean);
				}

				activitiesSegmentResp.setSegmentGroup(segmentGroupList);

			} else {
				activitiesSegmentResp
						.setErrorCode(rootEle.getChild("error").getChildText("code"));
				activitiesSegmentResp
						.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return activitiesSegmentResp;
	}

	/**
	 * Reads the languages list into code/name maps after the auditData fields; an error element
	 * sets only errorCode and errorMsg.
	 */
	public ActivitiesLanguagesRespBean parseActivityLanguagesResponse(String responseXml,
			ActivitiesLanguagesRespBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		List<HashMap<String, String>> languages = null;

		try {
			// auditData
			document = ParamMappingUtil.parseXML(responseXml);

			rootEle = document.getRootElement();
			Element auditEle = rootEle.getChild("auditData");

			responseBean.setServerId(auditEle.getAttributeValue("serverId"));
			responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
			responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			responseBean.setTime(auditEle.getChildText("time"));

			if (rootEle.getChild("error") == null) {

				List<Element> languageList = rootEle.getChildren("languages");
				languages = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < languageList.size(); i++) {

					HashMap<String, String> map = new HashMap<String, String>();

					Element languageEle = languageList.get(i);
					map.put("code", languageEle.getAttributeValue("code"));
					map.put("name", languageEle.getAttributeValue("name"));

					languages.add(map);
				}

				responseBean.setLanguages(languages);

			} else {
				responseBean.setErrorCode(rootEle.getChild("error").getChildText("code"));
				responseBean.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}
		return responseBean;
	}

	/**
	 * Same shape as the languages parser, but it also reads operationId and builds one code/name
	 * map per currencies element.
	 */
	public ActivitiesCurrenciesRespBean parseActivityCurrenciesResponse(String responseXml,
			ActivitiesCurrenciesRespBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		List<HashMap<String, String>> currencies = null;

		try {
			// auditData
			document = ParamMappingUtil.parseXML(responseXml);

			rootEle = document.getRootElement();
			responseBean.setOperationId(rootEle.getChildText("operationId"));
			Element auditEle = rootEle.getChild("auditData");

			responseBean.setServerId(auditEle.getAttributeValue("serverId"));
			responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
			responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			responseBean.setTime(auditEle.getChildText("time"));

			if (rootEle.getChild("error") == null) {

				List<Element> currencyList = rootEle.getChildren("currencies");
				currencies = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < currencyList.size(); i++) {

					HashMap<String, String> map = new HashMap<String, String>();

					Element currencyEle = currencyList.get(i);
					map.put("code", currencyEle.getAttributeValue("code"));
					map.put("name", currencyEle.getAttributeValue("name"));

					currencies.add(map);
				}

				responseBean.setCurrencies(currencies);

			} else {
				responseBean.setErrorCode(rootEle.getChild("error").getChildText("code"));
				responseBean.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return responseBean;
	}

	/**
	 * Reads one country with its destinations. The country element's code and name go to the bean,
	 * and each destinations child under it becomes a code/name map. The country element is
	 * required on success: without it getAttributeValue throws and the parse ends with only
	 * operationId and audit data set.
	 */
	public ActivitiesDestinationRespBean parseActivityDestinationResponse(String responseXml,
			ActivitiesDestinationRespBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		List<HashMap<String, String>> destinations = null;
		List<Element> destinationList = null;
		try {
			// auditData
			document = ParamMappingUtil.parseXML(responseXml);

			rootEle = document.getRootElement();
			responseBean.setOperationId(rootEle.getChildText("operationId"));
			Element auditEle = rootEle.getChild("auditData");

			responseBean.setServerId(auditEle.getAttributeValue("serverId"));
			responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
			responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
			responseBean.setTime(auditEle.getChildText("time"));

			if (rootEle.getChild("error") == null) {

				Element countryEle = rootEle.getChild("country");
				responseBean.setCountryCode(countryEle.getAttributeValue("code"));
				responseBean.setCountryName(countryEle.getAttributeValue("name"));

				destinationList = countryEle.getChildren("destinations");
				destinations = new ArrayList<HashMap<String, String>>();

				for (int i = 0; i < destinationList.size(); i++) {

					HashMap<String, String> map = new HashMap<String, String>();

					Element currencyEle = destinationList.get(i);
					map.put("code", currencyEle.getAttributeValue("code"));
					map.put("name", currencyEle.getAttributeValue("name"));

					destinations.add(map);
				}

				responseBean.setDestinations(destinations);

			} else {
				responseBean.setErrorCode(rootEle.getChild("error").getChildText("code"));
				responseBean.setErrorMsg(rootEle.getChild("error").getChildText("message"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return responseBean;

	}

	// Activity Search Request

	public String prepareActivitySearchReq(Map<String, String> activitiesCredentials,
			ActivitiesSearchRequestBean requestBean) {

		// Builds the ActivitySearchRequest body: every filter in list order, then the from and to
		// dates, then the language credential. The filter list and each filter's type must be
		// non-null; otherwise the exception is logged and the text appended so far is returned.
		// Both dates pass through DateFormatUtil.changeDateFormat with the two pattern strings
		// shown.
		StringBuilder requestXML = null;

		try {

			requestXML = new StringBuilder();

			String frommDate = null;
			String tooDate = null;

			frommDate = requestBean.getFromDate();
			tooDate = requestBean.getToDate();

			frommDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", frommDate);
			tooDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", tooDate);

			requestXML.append("<ActivitySearchRequest>");

			requestXML.append("<filters>");

			for (int i = 0; i < requestBean.getFilter().size(); i++) {
				String filterType = requestBean.getFilter().get(i).getFilterType();
				requestXML.append("<searchFilterItems>");
				requestXML.append("<type>");
				requestXML.append(escapeXml(requestBean.getFilter().get(i).getFilterType()));
				requestXML.append("</type>");

				// A gps filter, matched case-insensitively, writes latitude and longitude instead
				// of value; every other type writes only value. Example: type gps with 41.4 and
				// 2.1 yields a searchFilterItems element holding type gps, latitude 41.4 and
				// longitude 2.1.
				if (filterType.equalsIgnoreCase("gps")) {
					requestXML.append("<latitude>");
					requestXML.append(escapeXml(requestBean.getFilter().get(i).getLatitude()));
					requestXML.append("</latitude>");

					requestXML.append("<longitude>");
					requestXML.append(escapeXml(requestBean.getFilter().get(i).getLongitude()));
					requestXML.append("</longitude>");
				} else {
					requestXML.append("<value>");
					requestXML.append(escapeXml(requestBean.getFilter().get(i).getFilterValue()));
					requestXML.append("</value>");
				}
				requestXML.append("</searchFilterItems>");
			}

			requestXML.append("</filters>");

			requestXML.append("<from>");
			requestXML.append(escapeXml(frommDate));
			requestXML.append("</from>");

			requestXML.append("<to>");
			requestXML.append(escapeXml(tooDate));
			requestXML.append("</to>");

			requestXML.append("<language>");
			requestXML.append(activitiesCredentials.get("LanguageCode"));
			requestXML.append("</language>");

			requestXML.append("</ActivitySearchRequest>");

		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return requestXML.toString();
	}

	// parse Activity Search Response

	public ActivitiesSearchResponseBean parseActivitySearchResponse(String responseXML,
			ActivitiesSearchResponseBean responseBean) throws JDOMException {

		// Reads a search response into the caller's bean. A response string containing errorCode:
		// is treated as a transport failure and mapped to a message without XML parsing. Otherwise
		// an errors element fills errorCode and errorMsg, and a normal response fills pagination,
		// audit data and one ActivitiesBean per activities element. Two sets span all activities:
		// featureSet gathers every feature description, and activityTypeSet gathers every segment
		// name from groups named Activity type, both deduplicated by HashSet.
		Document document = null;
		Element rootEle = null;

		List<ActivitiesBean> activitiesList = null;
		List<Element> activities = null;
		ActivitiesBean activitiesBean = null;

		List<ActivitiesPaxDetailsBean> PaxListDetails = null;
		List<Element> amountFromList = null;
		ActivitiesPaxDetailsBean paxDetails = null;

		ModalitiesBean modalities = null;
		List<ModalitiesBean> modalities_list = null;
		List<Element> modalitiesList = null;
		List<ActivitiesPaxDetailsBean> modalitiesPaxList = null;
		List<Element> modalitiesAmountList = null;
		Map<String, String> durationMap = null;
		Element amountFromEle = null;

		ActivitiesContentBean contentBean = null;
		StartingPointsBean pointsBean = null;
		List<StartingPointsBean> pointsList = null;

		ActivitiesImagesBean imagesBean = null;
		List<ActivitiesImagesBean> imagesList = null;
		FeatureGroupsBean featureBean = null;
		List<FeatureGroupsBean> feature_List = null;
		SegmentationGroupsBean segmentationBean = null;
		List<SegmentationGroupsBean> segmentation_List = null;

		MeetingPointBean meetingPointBean = null;
		List<MeetingPointBean> meetingPoint_list = null;

		ImageURLBean urlBean = null;
		List<ImageURLBean> urlList = null;
		Set<String> featureSet = new HashSet();
		Set<String> activityTypeSet = new HashSet();
		String included = "";
		String excluded = "";
		try {

			// The marker is matched anywhere in the string, and the code is the text after the
			// first colon, up to any next colon. Example: errorCode:504 splits into errorCode and
			// 504 and gives Timeout Error. errorCode:418 matches no branch, so the message stays
			// empty while the code is still stored.
			if (responseXML.contains("errorCode:")) {

				String errorCode = responseXML.split(":")[1];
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

			} else {
				document = ParamMappingUtil.parseXML(responseXML);

				rootEle = document.getRootElement();

				// operationId is stored before the errors check, so a failed response keeps it
				// too.
				responseBean.setOperationId(rootEle.getChildText("operationId"));

				// Errors here use the plural errors element, with the code as an attribute and the
				// message in a text child, unlike the lookup parsers above.
				if (rootEle.getChild("errors") != null) {
					responseBean.setErrorCode(rootEle.getChild("errors").getAttributeValue("code"));
					responseBean.setErrorMsg(rootEle.getChild("errors").getChildText("text"));

				} else {

					// Pagination is optional, and its three values are kept as text.
					if (rootEle.getChild("pagination") != null) {
						Element paginationEle = rootEle.getChild("pagination");
						responseBean.setItemPerPage(paginationEle.getChildText("itemsPerPage"));
						responseBean.setPage(paginationEle.getChildText("page"));
						responseBean.setTotalItems(paginationEle.getChildText("totalItems"));
					}

					// auditData
					Element auditEle = rootEle.getChild("auditData");

					responseBean.setServerId(auditEle.getAttributeValue("serverId"));
					responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
					responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
					String time = auditEle.getChildText("time");
					if (rootEle.getChildren("activities") != null) {
						activitiesList = new ArrayList<ActivitiesBean>();
						activities = rootEle.getChildren("activities");

						for (int i = 0; i < activities.size(); i++) {
							activitiesBean = new ActivitiesBean();
							Element activitiesEle = activities.get(i);
							activitiesBean.setActivityType(activitiesEle.getAttributeValue("type"));
							activitiesBean.setActivityCode(activitiesEle.getAttributeValue("code"));
							activitiesBean.setActivityName(activitiesEle.getAttributeValue("name"));
							activitiesBean.setCurrencyCode(activitiesEle.getAttributeValue("currency"));
							activitiesBean.setOrder(activitiesEle.getChildText("order"));
							activitiesBean.setCurrencyName(activitiesEle.getChildText("currencyName"));
							float minPrice;
							PaxListDetails = new ArrayList<ActivitiesPaxDetailsBean>();
							amountFromList = activitiesEle.getChildren("amountsFrom");

							// For Amount From

							minPrice = 0;
							// price is the smallest amountsFrom amount. It is set only inside
							// the loop, so an activity with no amountsFrom keeps no price. A
							// missing or non-numeric amount ends the whole parse in
							// Float.parseFloat.
							for (int a = 0; a < amountFromList.size(); a++) {
								paxDetails = new ActivitiesPaxDetailsBean();
								amountFromEle = amountFromList.get(a);
								paxDetails.setPaxType(amountFromEle.getAttributeValue("paxType"));
								paxDetails.setAgeFrom(amountFromEle.getAttributeValue("ageFrom"));
								paxDetails.setAgeTo(amountFromEle.getAttributeValue("ageTo"));
								// The raw amount text is kept on each pax entry as given; only the
								// price is the float-formatted minimum.
								paxDetails.setAmount(amountFromEle.getAttributeValue("amount"));
								String amount = amountFromEle.getAttributeValue("amount");
								// Example: amounts 45.00, 30.50 and 60 give 45.0, then min(45.0,
								// 30.5)=30.5, then min(30.5, 60.0)=30.5, which String.valueOf
								// stores as 30.5.
								minPrice = a == 0 ? Float.parseFloat(amount) : Math.min(minPrice, Float.parseFloat(amount));
								paxDetails.setBoxOfficeAmount(amountFromEle.getAttributeValue("boxOfficeAmount"));
								PaxListDetails.add(paxDetails);
								activitiesBean.setPrice(String.valueOf(minPrice));
							}
							activitiesBean.setPaxDetail(PaxListDetails);

							// Modalities

							modalities_list = new ArrayList<ModalitiesBean>();
							// Each modalities element needs a duration child; a missing one throws
							// and ends the parse.
							modalitiesList = activitiesEle.getChildren("modalities");
							for (int a = 0; a < modalitiesList.size(); a++) {
								durationMap = new HashMap<String, String>();
								modalities = new ModalitiesBean();
								Element modalitiesListEle = modalitiesList.get(a);
								modalities.setModalitiesCode(modalitiesListEle.getAttributeValue("code"));
								modalities.setName(modalitiesListEle.getChildText("name"));
								String value = modalitiesListEle.getChild("duration").getChildText("value");
								String metric = modalitiesListEle.getChild("duration").getChildText("metric");
								// The duration map holds a single entry keyed by the value, with
								// the metric as its value, so value 3 and metric HOURS give
								// {3=HOURS}. A fresh map per modality keeps entries from one
								// modality out of the next.
								durationMap.put(value, metric);
								modalities.setDuration(durationMap);
								modalitiesPaxList = new ArrayList<ActivitiesPaxDetailsBean>();
								modalitiesAmountList = modalitiesListEle.getChildren("amountsFrom");

								for (int b = 0; b < modalitiesAmountList.size(); b++) {
									paxDetails = new ActivitiesPaxDetailsBean();

									amountFromEle = modalitiesAmountList.get(b);
									paxDetails.setPaxType(amountFromEle.getAttributeValue("paxType"));
									paxDetails.setAgeFrom(amountFromEle.getAttributeValue("ageFrom"));
									paxDetails.setAgeTo(amountFromEle.getAttributeValue("ageTo"));
									paxDetails.setAmount(amountFromEle.getAttributeValue("amount"));
									paxDetails.setBoxOfficeAmount(amountFromEle.getAttributeValue("boxOfficeAmount"));
									modalitiesPaxList.add(paxDetails);
								}
								modalities.setPaxDetails(modalitiesPaxList);

								// getChild returns the first match, so only the first
								// cancellationPolicies child is read; without one, the
								// cancellation fields stay unset.
								if (modalitiesListEle.getChild("cancellationPolicies") != null) {
									Element cancellationEle = modalitiesListEle.getChild("cancellationPolicies");

									modalities.setCancellationDateFrom(cancellationEle.getAttributeValue("dateFrom"));
									modalities.setCancellationAmount(cancellationEle.getAttributeValue("amount"));
								}
								modalities_list.add(modalities);
							}
							activitiesBean.setModalities(modalities_list);

							// Country

							Element countryEle = activitiesEle.getChild("country");
							activitiesBean.setCountryCode(countryEle.getAttributeValue("code"));
							activitiesBean.setCountryName(countryEle.getAttributeValue("name"));
							activitiesBean.setDestinationCode(
									countryEle.getChild("destinations").getAttributeValue("code"));
							activitiesBean
									.setDestinationName(countryEle.getChild("destinations").getAttributeValue("name"));

							// Content

							contentBean = new ActivitiesContentBean();
							included = excluded = "";
							// Content is optional. Without it the activity gets no content bean
							// and no category list, but it is still added to the results.
							if (activitiesEle.getChild("content") != null) {

								Element contentEle = activitiesEle.getChild("content");
								contentBean.setContentId(contentEle.getChildText("contentId"));
								contentBean.setActivityName(contentEle.getChildText("name"));

								if (contentEle.getChild("geolocation") != null) {
									contentBean.setLatitude(
											contentEle.getChild("geolocation").getAttributeValue("latitude"));
									contentBean.setLongitude(
											contentEle.getChild("geolocation").getAttributeValue("longitude"));
								}

								// Location

								List<Element> locationList = contentEle.getChildren("location");
								for (int b = 0; b < locationList.size(); b++) {

									pointsList = new ArrayList<StartingPointsBean>();
									Element locationEle = locationList.get(b);
									List<Element> startingPointList = locationEle.getChildren("startingPoints");
									for (int c = 0; c < startingPointList.size(); c++) {
										pointsBean = new StartingPointsBean();
										Element startingPointEle = startingPointList.get(c);
										pointsBean.setType(startingPointEle.getAttributeValue("type"));
										meetingPoint_list = new ArrayList<MeetingPointBean>();
										// Only children named meetingPoint are read here. Each
										// must have geolocation, and a country with a destinations
										// child, or the parse stops.
										List<Element> meetingPointList = startingPointEle.getChildren("meetingPoint");
										for (int d = 0; d < meetingPointList.size(); d++) {
											meetingPointBean = new MeetingPointBean();
											Element meetingPointEle = meetingPointList.get(d);
											meetingPointBean.setType(meetingPointEle.getAttributeValue("type"));
											meetingPointBean.setLatitude(meetingPointEle.getChild("geolocation")
													.getAttributeValue("latitude"));
											meetingPointBean.setLongitude(meetingPointEle.getChild("geolocation")
													.getAttributeValue("longitude"));

											Element countryLocEle = meetingPointEle.getChild("country");
											meetingPointBean.setCountryCode(countryLocEle.getAttributeValue("code"));
											meetingPointBean.setCountryName(countryLocEle.getAttributeValue("name"));

											meetingPointBean
													.setDestinationCode(countryLocEle.getChild("destinations")
															.getAttributeValue("code"));
											meetingPointBean
													.setDestinationName(countryLocEle.getChild("destinations")
															.getAttributeValue("name"));
											meetingPointBean
													.setDescription(meetingPointEle.getChildText("description"));
											meetingPoint_list.add(meetingPointBean);
										}
										pointsBean.setMeetingPointList(meetingPoint_list);
										pointsList.add(pointsBean);
									}
									contentBean.setStartingPointsList(pointsList);
								}

								// Media List

								imagesList = new ArrayList<ActivitiesImagesBean>();
								List<Element> mediaList = contentEle.getChildren("media");
								// Picks one display image per media entry by size preference. The
								// first pass looks for XLARGE, and each later pass (LARGE, MEDIUM,
								// SMALL, RAW) runs only while count is still 0; within a pass, a
								// later match overwrites an earlier one. Example: urls sized SMALL
								// and MEDIUM match nothing in the XLARGE and LARGE passes, so the
								// MEDIUM pass sets showImage and the SMALL and RAW passes are
								// skipped.
								for (int b = 0; b < mediaList.size(); b++) {
									int count = 0;

									imagesBean = new ActivitiesImagesBean();
									Element mediaEle = mediaList.get(b);
									// images is required under each media element. Each urls child
									// must carry sizeType, because equalsIgnoreCase is called on
									// that text and a missing one throws.
									Element imagesEle = mediaEle.getChild("images");
									imagesBean.setVisualizationOrder(imagesEle.getAttributeValue("visualizationOrder"));
									imagesBean.setMimeType(imagesEle.getChildText("mimeType"));
									urlList = new ArrayList<ImageURLBean>();
									List<Element> imagesUrlList = imagesEle.getChildren("urls");
									for (int c = 0; c < imagesUrlList.size(); c++) {
										urlBean = new ImageURLBean();
										Element urlEle = imagesUrlList.get(c);
										urlBean.setDpi(urlEle.getChildText("dpi"));
										urlBean.setHeight(urlEle.getChildText("height"));
										urlBean.setWidth(urlEle.getChildText("width"));
										urlBean.setResource(urlEle.getChildText("resource"));
										urlBean.setSizeType(urlEle.getChildText("sizeType"));
										// The comparison ignores case, so xlarge and XLARGE both
										// match.
										if (urlEle.getChildText("sizeType").equalsIgnoreCase("XLARGE")) {
											imagesBean.setShowImage(urlEle.getChildText("resource"));
											count = 1;
										}
										urlList.add(urlBean);
									}
									if (count == 0) {
										for (int c = 0; c < imagesUrlList.size(); c++) {
											urlBean = new ImageURLBean();
											Element urlEle = imagesUrlList.get(c);
											urlBean.setDpi(urlEle.getChildText("dpi"));
											urlBean.setHeight(urlEle.getChildText("height"));
											urlBean.setWidth(urlEle.getChildText("width"));
											urlBean.setResource(urlEle.getChildText("resource"));
											urlBean.setSizeType(urlEle.getChildText("sizeType"));
											if (urlEle.getChildText("sizeType").equalsIgnoreCase("LARGE")) {
												imagesBean.setShowImage(urlEle.getChildText("resource"));
												count = 1;
											}
											urlList.add(urlBean);
										}
									}
									if (count == 0) {
										for (int c = 0; c < imagesUrlList.size(); c++) {
											urlBean = new ImageURLBean();
											Element urlEle = imagesUrlList.get(c);
											urlBean.setDpi(urlEle.getChildText("dpi"));
											urlBean.setHeight(urlEle.getChildText("height"));
											urlBean.setWidth(urlEle.getChildText("width"));
											urlBean.setResource(urlEle.getChildText("resource"));
											urlBean.setSizeType(urlEle.getChildText("sizeType"));
											if (urlEle.getChildText("sizeType").equalsIgnoreCase("MEDIUM")) {
												imagesBean.setShowImage(urlEle.getChildText("resource"));
												count = 1;
											}
											urlList.add(urlBean);
										}
									}
									if (count == 0) {
										for (int c = 0; c < imagesUrlList.size(); c++) {
											urlBean = new ImageURLBean();
											Element urlEle = imagesUrlList.get(c);
											urlBean.setDpi(urlEle.getChildText("dpi"));
											urlBean.setHeight(urlEle.getChildText("height"));
											urlBean.setWidth(urlEle.getChildText("width"));
											urlBean.setResource(urlEle.getChildText("resource"));
											urlBean.setSizeType(urlEle.getChildText("sizeType"));
											if (urlEle.getChildText("sizeType").equalsIgnoreCase("SMALL")) {
												imagesBean.setShowImage(urlEle.getChildText("resource"));
												count = 1;
											}
											urlList.add(urlBean);
										}
									}
									if (count == 0) {
										for (int c = 0; c < imagesUrlList.size(); c++) {
											urlBean = new ImageURLBean();
											Element urlEle = imagesUrlList.get(c);
											urlBean.setDpi(urlEle.getChildText("dpi"));
											urlBean.setHeight(urlEle.getChildText("height"));
											urlBean.setWidth(urlEle.getChildText("width"));
											urlBean.setResource(urlEle.getChildText("resource"));
											urlBean.setSizeType(urlEle.getChildText("sizeType"));
											if (urlEle.getChildText("sizeType").equalsIgnoreCase("RAW")) {
												imagesBean.setShowImage(urlEle.getChildText("resource"));
												count = 1;
											}
											urlList.add(urlBean);
										}
									}
									// The bean goes into the list before its URL list is set. The
									// list holds a reference to the same object, so the later set
									// is still seen through it.
									imagesList.add(imagesBean);
									imagesBean.setImageURLList(urlList);
								}
								contentBean.setActivitiesImagesList(imagesList);

								// Description

								contentBean.setDescription(contentEle.getChildText("description"));

								// Feature Groups

								feature_List = new ArrayList<FeatureGroupsBean>();
								List<Element> featureList = contentEle.getChildren("featureGroups");
								for (int b = 0; b < featureList.size(); b++) {
									featureBean = new FeatureGroupsBean();
									Element featureEle = featureList.get(b);
									featureBean.setGroupCode(featureEle.getAttributeValue("groupCode"));

									// excluded is read first and included second. When a group has
									// both, the included featureType and description overwrite the
									// excluded ones, and feature ends as included.
									if (featureEle.getChild("excluded") != null) {
										// included and excluded are reset for each activity.
										excluded = "true";
										featureBean.setFeature("excluded");
										featureBean.setFeatureType(
												featureEle.getChild("excluded").getAttributeValue("featureType"));
										featureBean.setDescription(
												featureEle.getChild("excluded").getChildText("description"));
									}
									if (featureEle.getChild("included") != null) {
										included = "true";
										featureBean.setFeature("included");
										featureBean.setFeatureType(
												featureEle.getChild("included").getAttributeValue("featureType"));
										featureBean.setDescription(
												featureEle.getChild("included").getChildText("description"));
									}
									feature_List.add(featureBean);
									// The description is added to the response-wide featureSet
									// after both checks, so a group with neither child adds null,
									// which HashSet accepts.
									featureSet.add(featureBean.getDescription());
								}

								contentBean.setIncluded(included);
								contentBean.setExcluded(excluded);
								contentBean.setFeatureGroupsList(feature_List);

								// Segmentation Groups

								segmentation_List = new ArrayList<SegmentationGroupsBean>();
								List<Element> segmentationList = contentEle.getChildren("segmentationGroups");
								List<String> catagory = new ArrayList();
								for (int b = 0; b < segmentationList.size(); b++) {
									segmentationBean = new SegmentationGroupsBean();
									Element segmentationEle = segmentationList.get(b);

									segmentationBean.setCode(segmentationEle.getAttributeValue("code"));
									segmentationBean.setName(segmentationEle.getAttributeValue("name"));

									List<Element> segmentsList = segmentationEle.getChildren("segments");
									List<HashMap<String, String>> segments = new ArrayList<HashMap<String, String>>();

									// Segment names from a group named Activity type, compared
									// case-insensitively, go into both the response-wide
									// activityTypeSet and this activity's catagory list. A group
									// without a name attribute throws here.
									if (segmentationEle.getAttributeValue("name").equalsIgnoreCase("Activity type")) {
										for (int c = 0; c < segmentsList.size(); c++) {
											
											
											Element segmentEle = segmentsList.get(c);
											
											activityTypeSet.add(segmentEle.getAttributeValue("name"));
											catagory.add(segmentEle.getAttributeValue("name"));
										}

									}
									// Every group, the Activity type one included, also stores its
									// segments as code/name maps.
									for (int c = 0; c < segmentsList.size(); c++) {

										HashMap<String, String> map = new HashMap<String, String>();
										Element segmentEle = segmentsList.get(c);
										map.put("code", segmentEle.getAttributeValue("code"));
										map.put("name", segmentEle.getAttributeValue("name"));
										segments.add(map);
									}
									segmentationBean.setSegment(segments);
									segmentation_List.add(segmentationBean);
								}
								contentBean.setSegmentationGroupsList(segmentation_List);
								activitiesBean.setCatagory(catagory);
								activitiesBean.setContent(contentBean);
							}
							activitiesList.add(activitiesBean);
						}
						// The two sets are stored after all activities, so they reflect the whole
						// response. An exception in any activity skips these three setters and
						// leaves the bean without activities.
						responseBean.setFeaturesList(featureSet);
						
						responseBean.setActivityTypeSet(activityTypeSet);
						responseBean.setActivitiesList(activitiesList);
					} else {
						responseBean.setErrorMsg("Communication error. Please try again !");
					}
				}
			}
		} catch (Exception e) {
			CallLog.info(30, "Exception e");
			CallLog.printStackTrace(30, e);

		}
		return responseBean;
	}

	// Activity Detail Request

	public String prepareActivityDetailReq(Map<String, String> activitiesCredentials,
			ActivitiesSearchRequestBean requestBean) {
		// Builds the ActivityDetailRequest body for one activity. The fixed order of appends is:
		// code, optional modalityCode, from date, language, one paxes element per age, to date,
		// then an optional pickup element. getPaxAges must be non-null; otherwise the loop throws,
		// the exception is logged and the text built so far is returned. The overload above takes
		// a request-type string instead.
		StringBuilder requestXML = null;

		try {

			requestXML = new StringBuilder();

			String fromDate = null;
			String toDate = null;

			fromDate = requestBean.getFromDate();
			toDate = requestBean.getToDate();

			fromDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", fromDate);
			toDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", toDate);

			requestXML.append("<ActivityDetailRequest>");

			requestXML.append("<code>");
			requestXML.append(escapeXml(requestBean.getActivityCode()));
			requestXML.append("</code>");

			// modalityCode is left out entirely when null, rather than written as null.
			if (requestBean.getModalityCode() != null) {
				requestXML.append("<modalityCode>");
				requestXML.append(escapeXml(requestBean.getModalityCode()));
				requestXML.append("</modalityCode>");
			}

			requestXML.append("<from>");
			requestXML.append(escapeXml(fromDate));
			requestXML.append("</from>");

			requestXML.append("<language>");
			requestXML.append(activitiesCredentials.get("LanguageCode"));
			requestXML.append("</language>");

			// Each age becomes an attribute on an empty paxes element, so ages 30 and 8 give two
			// paxes elements with ages 30 and 8.
			for (String PaxAges : requestBean.getPaxAges()) {
				requestXML.append("<paxes age=\"");
				requestXML.append(escapeXml(PaxAges)).append("\">");
				requestXML.append("</paxes>");
			}

			requestXML.append("<to>");
			requestXML.append(escapeXml(toDate));
			requestXML.append("</to>");
			// The pickup element is written only when pickupPointCode is set. generic and
			// hotelCode are then always written, and a null one comes out as the text null through
			// escapeXml.
			if (requestBean.getPickupPointCode() != null) {
				requestXML.append("<pickup pickupPointCode=\"");
				requestXML.append(escapeXml(requestBean.getPickupPointCode())).append("\" generic=\"")
						.append(escapeXml(requestBean.getGeneric()));
				requestXML.append("\" hotelCode=\"").append(escapeXml(requestBean.getHotelCode())).append("\"/>");
			}

			requestXML.append("</ActivityDetailRequest>");

		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return requestXML.toString();
	}

	// parse Activity Detail Response

	public ActivitiesDetailResponseBean parseActivityDetailResponse(String responseXML,
			ActivitiesDetailResponseBean responseBean) throws JDOMException {

		// Reads the detail response for the single activity element into the response bean itself,
		// not a list. It covers the price and pax amounts, operation days, modalities with their
		// rates, the country, and a required content section with location, media, notes, routes,
		// features and segments. commentSet and providerInfoSet gather texts across every rate of
		// every modality and are deduplicated. Errors are handled as in the search parser: the
		// errorCode: marker first, then the errors element, then a fixed message when no activity
		// element exists.
		Document document = null;
		Element rootEle = null;
		Set<String> commentSet = new HashSet<String>();
		Set<String> providerInfoSet = new HashSet<String>();
		List<ActivitiesBean> activitiesList = null;
		List<Element> activities = null;
		ActivitiesBean activitiesBean = null;

		List<ActivitiesPaxDetailsBean> PaxListDetails = null;
		List<Element> amountFromList = null;
		ActivitiesPaxDetailsBean paxDetails = null;

		ModalitiesBean modalities = null;
		List<ModalitiesBean> modalities_list = null;
		List<Element> modalitiesList = null;
		List<ActivitiesPaxDetailsBean> modalitiesPaxList = null;
		List<Element> modalitiesAmountList = null;
		Map<String, String> durationMap = null;
		Element amountFromEle = null;

		ActivitiesContentBean contentBean = null;
		StartingPointsBean pointsBean = null;
		List<StartingPointsBean> pointsList = null;

		ActivitiesImagesBean imagesBean = null;
		List<ActivitiesImagesBean> imagesList = null;
		FeatureGroupsBean featureBean = null;
		List<FeatureGroupsBean> feature_List = null;
		SegmentationGroupsBean segmentationBean = null;
		List<SegmentationGroupsBean> segmentation_List = null;

		MeetingPointBean meetingPointBean = null;
		List<MeetingPointBean> meetingPoint_list = null;

		ImageURLBean urlBean = null;
		List<ImageURLBean> urlList = null;
		ActivityRateBean rateBean = null;
		List<ActivityRateBean> rateBeanList = null;
		ActivityOperationDatesBean operationDates = null;
		List<ActivityOperationDatesBean> operationDateList = null;
		Element modalitiesListEle = null;
		// Activity question

		List<ActivitiesQuestionBean> questionList = new ArrayList();
		ActivitiesQuestionBean questions = null;

		try {

			if (responseXML.contains("errorCode:")) {

				// Same marker handling as the search parser: the text after the first colon
				// selects the message.
				String errorCode = responseXML.split(":")[1];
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

			} else {
				document = ParamMappingUtil.parseXML(responseXML);

				rootEle = document.getRootElement();

				responseBean.setOperationId(rootEle.getChildText("operationId"));

				if (rootEle.getChild("errors") != null) {
					responseBean.setErrorCode(rootEle.getChild("errors").getAttributeValue("code"));
					responseBean.setErrorMsg(rootEle.getChild("errors").getChildText("text"));
				} else {
					// auditData
					Element auditEle = rootEle.getChild("auditData");

					responseBean.setServerId(auditEle.getAttributeValue("serverId"));
					responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
					responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
					String time = auditEle.getChildText("time");
					// Without an activity element, only errorMsg is set, to the fixed
					// communication text.
					if (rootEle.getChild("activity") != null) {
						activitiesList = new ArrayList<ActivitiesBean>();
						Element activitiesEle = rootEle.getChild("activity");
						// The supplier code is a fixed literal, not read from the response.
						responseBean.setSupplierCode("HBD");
						responseBean.setActivityType(activitiesEle.getAttributeValue("type"));
						responseBean.setCode(activitiesEle.getAttributeValue("code"));
						responseBean.setActivityCode(activitiesEle.getAttributeValue("activityCode"));
						responseBean.setActivityName(activitiesEle.getAttributeValue("name"));
						responseBean.setCurrencyCode(activitiesEle.getAttributeValue("currency"));
						responseBean.setCurrencyName(activitiesEle.getChildText("currencyName"));
						float minPrice;
						PaxListDetails = new ArrayList<ActivitiesPaxDetailsBean>();
						amountFromList = activitiesEle.getChildren("amountsFrom");

						// For Amount From

						minPrice = 0;
						// As in the search parser, price is the smallest activity-level amountsFrom
						// amount and is left unset when there are none.
						for (int a = 0; a < amountFromList.size(); a++) {
							paxDetails = new ActivitiesPaxDetailsBean();
							amountFromEle = amountFromList.get(a);
							paxDetails.setPaxType(amountFromEle.getAttributeValue("paxType"));
							paxDetails.setAgeFrom(amountFromEle.getAttributeValue("ageFrom"));
							paxDetails.setAgeTo(amountFromEle.getAttributeValue("ageTo"));
							paxDetails.setAmount(amountFromEle.getAttributeValue("amount"));
							String amount = amountFromEle.getAttributeValue("amount");
							// A single amount 12 gives a price of 12.0, because the float is
							// turned back into text with String.valueOf.
							minPrice = a == 0 ? Float.parseFloat(amount) : Math.min(minPrice, Float.parseFloat(amount));
							paxDetails.setBoxOfficeAmount(amountFromEle.getAttributeValue("boxOfficeAmount"));
							PaxListDetails.add(paxDetails);
							responseBean.setPrice(String.valueOf(minPrice));
						}
						responseBean.setPaxDetail(PaxListDetails);

						// OperationDays

						List<Element> operationList = activitiesEle.getChildren("operationDays");
						List<HashMap<String, String>> daysList = new ArrayList<HashMap<String, String>>();
						for (int a = 0; a < operationList.size(); a++) {
							HashMap<String, String> map = new HashMap<String, String>();
							Element operationEle = operationList.get(a);
							map.put("code", operationEle.getAttributeValue("code"));
							map.put("name", operationEle.getAttributeValue("name"));
							daysList.add(map);
						}
						responseBean.setOperationDays(daysList);

						// Modalities

						modalities_list = new ArrayList<ModalitiesBean>();
						modalitiesList = activitiesEle.getChildren("modalities");
						for (int a = 0; a < modalitiesList.size(); a++) {
							durationMap = new HashMap<String, String>();
							modalities = new ModalitiesBean();
							modalitiesListEle = modalitiesList.get(a);
							modalities.setModalitiesCode(modalitiesListEle.getAttributeValue("code"));
							// In this response the modality name is an attribute, whereas the
							// search parser reads it from a name child.
							modalities.setName(modalitiesListEle.getAttributeValue("name"));
							
							String value = modalitiesListEle.getChild("duration").getChildText("value");
							String metric = modalitiesListEle.getChild("duration").getChildText("metric");
							durationMap.put(value, metric);
							modalities.setDuration(durationMap);
							modalities.setDestinationCode(modalitiesListEle.getChildText("destinationCode"));
							modalitiesPaxList = new ArrayList<ActivitiesPaxDetailsBean>();
							modalitiesAmountList = modalitiesListEle.getChildren("amountsFrom");

							for (int b = 0; b < modalitiesAmountList.size(); b++) {
								paxDetails = new ActivitiesPaxDetailsBean();

								amountFromEle = modalitiesAmountList.get(b);
								paxDetails.setPaxType(amountFromEle.getAttributeValue("paxType"));
								// isChild becomes true once any amountsFrom entry has paxType
								// CHILD, compared case-insensitively, and is never cleared for
								// that modality. An entry without paxType throws here.
								if(amountFromEle.getAttributeValue("paxType").equalsIgnoreCase("CHILD")){
									String isChild="true";
									modalities.setIsChild(isChild);
								}
								paxDetails.setAgeFrom(amountFromEle.getAttributeValue("ageFrom"));
								paxDetails.setAgeTo(amountFromEle.getAttributeValue("ageTo"));
								paxDetails.setAmount(amountFromEle.getAttributeValue("amount"));
								paxDetails.setBoxOfficeAmount(amountFromEle.getAttributeValue("boxOfficeAmount"));
								modalitiesPaxList.add(paxDetails);
							}
							modalities.setPaxDetails(modalitiesPaxList);

							// Amount Unit Type
							String amountUnitType = modalitiesListEle.getChildText("amountUnitType");

							// Rates
							List<Element> rateList = modalitiesListEle.getChildren("rates");
							rateBeanList = new ArrayList<ActivityRateBean>();
							// Each rates element becomes an ActivityRateBean. rateDetails,
							// minimumDuration and agencyCommission are required; maximumDuration
							// is optional and leaves an empty map when absent.
							for (int b = 0; b < rateList.size(); b++) {
								rateBean = new ActivityRateBean();
								Element rateEle = rateList.get(b);
								rateBean.setRateCode(rateEle.getAttributeValue("rateCode"));

								// Rate Details
								Element rateDetailEle = rateEle.getChild("rateDetails");
								rateBean.setRateKey(rateDetailEle.getAttributeValue("rateKey"));

								// Operation Dates

								operationDateList = new ArrayList<ActivityOperationDatesBean>();
								List<Element> operation_DateList = rateDetailEle.getChildren("operationDates");
								for (int c = 0; c < operation_DateList.size(); c++) {
									operationDates = new ActivityOperationDatesBean();
									Element dateEle = operation_DateList.get(c);
									operationDates.setFromDate(dateEle.getChildText("from"));
									operationDates.setToDate(dateEle.getChildText("to"));

									if (dateEle.getChild("cancellationPolicies") != null) {

										operationDates.setCancellationDateFrom(dateEle.getChild("cancellationPolicies")
												.getAttributeValue("dateFrom"));
										operationDates.setCancellationAmount(dateEle.getChild("cancellationPolicies")
												.getAttributeValue("amount"));
									}
									operationDateList.add(operationDates);
								}
								rateBean.setOperationDates(operationDateList);

								// Minimum Duration
								Map<String, String> minDuration = new HashMap<String, String>();
								// minDuration holds one entry, value to metric, in the same form
								// as the modality duration.
								Element minDurationEle = rateDetailEle.getChild("minimumDuration");
								String minValue = minDurationEle.getChildText("value");
								String metricValue =minDurationEle.getChildText("metric");
								
								minDuration.put(minValue, metricValue);
								minDurationEle.getChildText("metric");

								rateBean.setMinDuration(minDuration);

								// Maximum
								// Duration
								Map<String, String> maxDuration = new HashMap<String, String>();
								Element maxDurationEle = rateDetailEle.getChild("maximumDuration");
								if (maxDurationEle != null) {
									String maxValue = maxDurationEle.getChildText("value");
									String maxMetric = maxDurationEle.getChildText("metric");
									maxDuration.put(maxValue, maxMetric);
								}

								rateBean.setMaxDuration(maxDuration);

								// Total Amount
								List<HashMap<String, String>> totalAmount = new ArrayList<HashMap<String, String>>();
								// Each totalAmount child becomes a map with keys amount and
								// boxOfficeAmount.
								List<Element> totalAmountList = rateDetailEle.getChildren("totalAmount");
								for (int c = 0; c < totalAmountList.size(); c++) {
									HashMap<String, String> map = new HashMap<String, String>();
									Element amountEle = totalAmountList.get(c);
									String amt = amountEle.getAttributeValue("amount");
									map.put("amount", amt);
									String boxOfficeAmt = amountEle.getAttributeValue("boxOfficeAmount");
									map.put("boxOfficeAmount", boxOfficeAmt);
									totalAmount.add(map);
								}

								rateBean.setTotalAmount(totalAmount);

								// PaxAmounts
								modalitiesPaxList = new ArrayList<ActivitiesPaxDetailsBean>();
								List<Element> paxAmountList = rateDetailEle.getChildren("paxAmounts");
								for (int c = 0; c < paxAmountList.size(); c++) {
									paxDetails = new ActivitiesPaxDetailsBean();
									Element amountEle = paxAmountList.get(c);
									paxDetails.setPaxType(amountEle.getAttributeValue("paxType"));
									paxDetails.setAgeFrom(amountEle.getAttributeValue("ageFrom"));
									paxDetails.setAgeTo(amountEle.getAttributeValue("ageTo"));
									paxDetails.setAmount(amountEle.getAttributeValue("amount"));
									paxDetails.setBoxOfficeAmount(amountEle.getAttributeValue("boxOfficeAmount"));
									modalitiesPaxList.add(paxDetails);
								}

								rateBean.setPaxDetails(modalitiesPaxList);

								// Agency Commission

								Element agencyEle = rateDetailEle.getChild("agencyCommission");
								// Percentage, amount and the two VAT values are kept as text.
								rateBean.setAgencyPercentage(agencyEle.getChildText("percentage"));
								rateBean.setAgencyAmount(agencyEle.getChildText("amount"));
								rateBean.setAgencyVatAmount(agencyEle.getChildText("vatAmount"));
								rateBean.setAgencyVatPercentage(agencyEle.getChildText("vatPercentage"));

								// Supplier Information

								Element supplierEle = modalitiesListEle.getChild("supplierInformation");
								rateBean.setSupplierName(supplierEle.getChildText("name"));
								rateBean.setSupplierVatNumber(supplierEle.getChildText("vatNumber"));

								// Provider Information

								if (modalitiesListEle.getChild("providerInformation")!= null) {
									Element providerEle = modalitiesListEle.getChild("providerInformation");
									rateBean.setProviderName(providerEle.getChildText("name"));
									providerInfoSet.add(providerEle.getChildText("name"));
								}
								responseBean.setProviderInfoSet(providerInfoSet);
								// Activity Question
								if (activitiesEle.getChildren("questions") != null) {
									questionList = new ArrayList<ActivitiesQuestionBean>();
									List<Element> question_List = modalitiesListEle.getChildren("questions");
									for (int d = 0; d < question_List.size(); d++) {
										questions = new ActivitiesQuestionBean();
										Element questionEle = question_List.get(d);
										questions.setQuestionCode(questionEle.getAttributeValue("code"));
										questions.setRequired(questionEle.getAttributeValue("required"));
										questions.setQuestionText(questionEle.getChildText("text"));
										questionList.add(questions);

									}

									modalities.setQuestionList(questionList);
								}

								// comments
								if (modalitiesListEle.getChild("comments") != null) {
									Element commentEle = modalitiesListEle.getChild("comments");
									rateBean.setCommentType(commentEle.getAttributeValue("type"));
									rateBean.setCommentText(commentEle.getChildText("text"));
									commentSet.add(commentEle.getChildText("text"));
								}

								rateBeanList.add(rateBean);

							}
							modalities.setRates(rateBeanList);

							modalities_list.add(modalities);
						}
						responseBean.setModalities(modalities_list);

						// Country

						Element countryEle = activitiesEle.getChild("country");
						responseBean.setCountryCode(countryEle.getAttributeValue("code"));
						responseBean.setCountryName(countryEle.getAttributeValue("name"));
						responseBean.setDestinationCode(countryEle.getChild("destinations").getAttributeValue("code"));
						responseBean.setDestinationName(countryEle.getChild("destinations").getAttributeValue("name"));

						// Content

						contentBean = new ActivitiesContentBean();

						// content is required here, unlike in the search parser. A missing content
						// element throws at contentId, which leaves the modalities and country
						// already set but no content bean.
						Element contentEle = activitiesEle.getChild("content");
						contentBean.setContentId(contentEle.getChildText("contentId"));
						if (contentEle.getChildText("activityFactsheetType") != null) {
							contentBean.setActivityFactsheetType(contentEle.getChildText("activityFactsheetType"));
						}
						contentBean.setActivityName(contentEle.getChildText("name"));
						if (contentEle.getChild("geolocation") != null) {
							contentBean.setLatitude(contentEle.getChild("geolocation").getAttributeValue("latitude"));
							contentBean.setLongitude(contentEle.getChild("geolocation").getAttributeValue("longitude"));
						}

						// Location

						List<Element> locationList = contentEle.getChildren("location");
						for (int b = 0; b < locationList.size(); b++) {

							pointsList = new ArrayList<StartingPointsBean>();
							Element locationEle = locationList.get(b);
							List<Element> startingPointList = locationEle.getChildren("startingPoints");
							for (int c = 0; c < startingPointList.size(); c++) {
								pointsBean = new StartingPointsBean();
								Element startingPointEle = startingPointList.get(c);
								pointsBean.setType(startingPointEle.getAttributeValue("type"));
								meetingPoint_list = new ArrayList<MeetingPointBean>();
								List<Element> meetingPointList = startingPointEle.getChildren("meetingPoint");
								for (int d = 0; d < meetingPointList.size(); d++) {
									meetingPointBean = new MeetingPointBean();
									Element meetingPointEle = meetingPointList.get(d);
									meetingPointBean.setType(meetingPointEle.getAttributeValue("type"));
									// Unlike the search parser, geolocation, address, city and zip
									// are optional on meeting points here, but country with
									// destinations is still required.
									if (meetingPointEle.getChild("geolocation") != null) {
										meetingPointBean.setLatitude(
												meetingPointEle.getChild("geolocation").getAttributeValue("latitude"));
										meetingPointBean.setLongitude(
												meetingPointEle.getChild("geolocation").getAttributeValue("longitude"));
									}
									if (meetingPointEle.getChild("address") != null) {
										meetingPointBean.setAddress(meetingPointEle.getChildText("address"));
									}
									if (meetingPointEle.getChild("city") != null) {
										meetingPointBean.setCity(meetingPointEle.getChildText("city"));
									}
									if (meetingPointEle.getChild("zip") != null) {
										meetingPointBean.setZip(meetingPointEle.getChildText("zip"));
									}
									Element countryLocEle = meetingPointEle.getChild("country");
									meetingPointBean.setCountryCode(countryLocEle.getAttributeValue("code"));
									meetingPointBean.setCountryName(countryLocEle.getAttributeValue("name"));

									meetingPointBean
											.setDestinationCode(countryLocEle.getChild("destinations").getAttributeValue("code"));
									meetingPointBean
											.setDestinationName(countryLocEle.getChild("destinations").getAttributeValue("name"));
									meetingPointBean.setDescription(meetingPointEle.getChildText("description"));
									meetingPoint_list.add(meetingPointBean);
								}
								pointsBean.setMeetingPointList(meetingPoint_list);
								pointsList.add(pointsBean);
							}
							contentBean.setStartingPointsList(pointsList);
						}
						// Media List

						imagesList = new ArrayList<ActivitiesImagesBean>();
						List<Element> mediaList = contentEle.getChildren("media");
						// Same size-preference pick as the search parser: XLARGE, then LARGE,
						// MEDIUM, SMALL and RAW, each pass running only while nothing has matched.
						for (int b = 0; b < mediaList.size(); b++) {
							int count = 0;

							imagesBean = new ActivitiesImagesBean();
							Element mediaEle = mediaList.get(b);
							Element imagesEle = mediaEle.getChild("images");
							imagesBean.setVisualizationOrder(imagesEle.getAttributeValue("visualizationOrder"));
							imagesBean.setMimeType(imagesEle.getChildText("mimeType"));
							urlList = new ArrayList<ImageURLBean>();
							List<Element> imagesUrlList = imagesEle.getChildren("urls");
							for (int c = 0; c < imagesUrlList.size(); c++) {
								urlBean = new ImageURLBean();
								Element urlEle = imagesUrlList.get(c);
								urlBean.setDpi(urlEle.getChildText("dpi"));
								urlBean.setHeight(urlEle.getChildText("height"));
								urlBean.setWidth(urlEle.getChildText("width"));
								urlBean.setResource(urlEle.getChildText("resource"));
								urlBean.setSizeType(urlEle.getChildText("sizeType"));
								if (urlEle.getChildText("sizeType").equalsIgnoreCase("XLARGE")) {
									imagesBean.setShowImage(urlEle.getChildText("resource"));
									count = 1;
								}
								urlList.add(urlBean);
							}
							if (count == 0) {
								for (int c = 0; c < imagesUrlList.size(); c++) {
									urlBean = new ImageURLBean();
									Element urlEle = imagesUrlList.get(c);
									urlBean.setDpi(urlEle.getChildText("dpi"));
									urlBean.setHeight(urlEle.getChildText("height"));
									urlBean.setWidth(urlEle.getChildText("width"));
									urlBean.setResource(urlEle.getChildText("resource"));
									urlBean.setSizeType(urlEle.getChildText("sizeType"));
									if (urlEle.getChildText("sizeType").equalsIgnoreCase("LARGE")) {
										imagesBean.setShowImage(urlEle.getChildText("resource"));
										count = 1;
									}
									urlList.add(urlBean);
								}
							}
							if (count == 0) {
								for (int c = 0; c < imagesUrlList.size(); c++) {
									urlBean = new ImageURLBean();
									Element urlEle = imagesUrlList.get(c);
									urlBean.setDpi(urlEle.getChildText("dpi"));
									urlBean.setHeight(urlEle.getChildText("height"));
									urlBean.setWidth(urlEle.getChildText("width"));
									urlBean.setResource(urlEle.getChildText("resource"));
									urlBean.setSizeType(urlEle.getChildText("sizeType"));
									if (urlEle.getChildText("sizeType").equalsIgnoreCase("MEDIUM")) {
										imagesBean.setShowImage(urlEle.getChildText("resource"));
										count = 1;
									}
									urlList.add(urlBean);
								}
							}
							if (count == 0) {
								for (int c = 0; c < imagesUrlList.size(); c++) {
									urlBean = new ImageURLBean();
									Element urlEle = imagesUrlList.get(c);
									urlBean.setDpi(urlEle.getChildText("dpi"));
									urlBean.setHeight(urlEle.getChildText("height"));
									urlBean.setWidth(urlEle.getChildText("width"));
									urlBean.setResource(urlEle.getChildText("resource"));
									urlBean.setSizeType(urlEle.getChildText("sizeType"));
									if (urlEle.getChildText("sizeType").equalsIgnoreCase("SMALL")) {
										imagesBean.setShowImage(urlEle.getChildText("resource"));
										count = 1;
									}
									urlList.add(urlBean);
								}
							}
							if (count == 0) {
								for (int c = 0; c < imagesUrlList.size(); c++) {
									urlBean = new ImageURLBean();
									Element urlEle = imagesUrlList.get(c);
									urlBean.setDpi(urlEle.getChildText("dpi"));
									urlBean.setHeight(urlEle.getChildText("height"));
									urlBean.setWidth(urlEle.getChildText("width"));
									urlBean.setResource(urlEle.getChildText("resource"));
									urlBean.setSizeType(urlEle.getChildText("sizeType"));
									if (urlEle.getChildText("sizeType").equalsIgnoreCase("RAW")) {
										imagesBean.setShowImage(urlEle.getChildText("resource"));
										count = 1;
									}
									urlList.add(urlBean);
								}
							}
							imagesList.add(imagesBean);
							imagesBean.setImageURLList(urlList);
						}
						contentBean.setActivitiesImagesList(imagesList);

						// Description

						contentBean.setDescription(contentEle.getChildText("description"));

						// Detailed Info

						if (contentEle.getChild("detailedInfo") != null) {
							contentBean.setDetailedInfo(contentEle.getChildText("detailedInfo"));
						}

						// Notes

						if (contentEle.getChild("notes") != null) {
							Element notesEle = contentEle.getChild("notes");
							if (notesEle.getChild("dateFrom") != null) {
								contentBean.setNotesDateFrom(notesEle.getChildText("dateFrom"));
							}
							if (notesEle.getChild("dateTo") != null) {
								contentBean.setNotesDateTo(notesEle.getChildText("dateTo"));
							}
							// Each description child under descriptions adds its text, in document
							// order.
							if (notesEle.getChild("descriptions") != null) {
								List<String> notesDescription = new ArrayList<String>();
								List<Element> notesDescList = notesEle.getChild("descriptions").getChildren("description");

								for (int n = notesDescList.size(), ndl = 0; ndl < n; ++ndl) {
									Element notesDesc = notesDescList.get(ndl);
									notesDescription.add(notesDesc.getText());
								}
								contentBean.setNotesDescription(notesDescription);
							}
						}

						// Routes

						if (contentEle.getChild("routes") != null) {
							Element routesEle = contentEle.getChild("routes");
							// Only the first points element of routes is read, and from it only
							// the first pointOfInterest. order, stop and description are each set
							// only when present.
							if (routesEle.getChild("points") != null) {
								if (routesEle.getChild("points").getAttribute("order") != null) {
									contentBean.setRoutesPointOrder(
											routesEle.getChild("points").getAttributeValue("order"));
								}
								if (routesEle.getChild("points").getAttribute("stop") != null) {
									contentBean
											.setRoutesPointStop(routesEle.getChild("points").getAttributeValue("stop"));
								}
								if (routesEle.getChild("points").getChildText("description") != null) {
									contentBean.setRoutesPointDescription(
											routesEle.getChild("points").getChildText("description"));
								}
								if (routesEle.getChild("points").getChild("pointOfInterest") != null) {
									Element pointOfInterest = routesEle.getChild("points").getChild("pointOfInterest");
									String points = pointOfInterest.getAttributeValue("type");

									if (pointOfInterest.getChild("geolocation") != null) {
										contentBean.setRoutesPointLatitude(
												pointOfInterest.getChild("geolocation").getAttributeValue("latitude"));
										contentBean.setRoutesPointLongitude(
												pointOfInterest.getChild("geolocation").getAttributeValue("longitude"));
									}
									if (pointOfInterest.getChild("address") != null) {
										contentBean.setRoutesAddress(pointOfInterest.getChildText("address"));
									}
									if (pointOfInterest.getChild("description") != null) {
										contentBean.setRouteDescription(pointOfInterest.getChildText("description"));
									}
								}
							}
						}

						// Feature Groups

						feature_List = new ArrayList<FeatureGroupsBean>();
						List<Element> featureList = contentEle.getChildren("featureGroups");
						for (int b = 0; b < featureList.size(); b++) {
							featureBean = new FeatureGroupsBean();
							Element featureEle = featureList.get(b);
							featureBean.setGroupCode(featureEle.getAttributeValue("groupCode"));

							// The content-level excluded and included flags become true when any
							// group has that child, and otherwise keep the new bean's default.
							// When a group has both, the included values overwrite the excluded
							// ones on that feature bean.
							if (featureEle.getChild("excluded") != null) {
								contentBean.setExcluded("true");
								featureBean.setFeature("excluded");
								featureBean.setFeatureType(
										featureEle.getChild("excluded").getAttributeValue("featureType"));
								featureBean.setDescription(featureEle.getChild("excluded").getChildText("description"));
							}
							if (featureEle.getChild("included") != null) {
								contentBean.setIncluded("true");
								featureBean.setFeature("included");
								featureBean.setFeatureType(
										featureEle.getChild("included").getAttributeValue("featureType"));
								featureBean.setDescription(featureEle.getChild("included").getChildText("description"));
							}
							feature_List.add(featureBean);
						}
						contentBean.setFeatureGroupsList(feature_List);

						// Segmentation Groups

						segmentation_List = new ArrayList<SegmentationGroupsBean>();
						List<Element> segmentationList = contentEle.getChildren("segmentationGroups");
						for (int b = 0; b < segmentationList.size(); b++) {
							segmentationBean = new SegmentationGroupsBean();
							Element segmentationEle = segmentationList.get(b);

							segmentationBean.setCode(segmentationEle.getAttributeValue("code"));
							segmentationBean.setName(segmentationEle.getAttributeValue("name"));

							List<Element> segmentsList = segmentationEle.getChildren("segments");
							List<HashMap<String, String>> segments = new ArrayList<HashMap<String, String>>();

							for (int c = 0; c < segmentsList.size(); c++) {

								HashMap<String, String> map = new HashMap<String, String>();
								Element segmentEle = segmentsList.get(c);
								map.put("code", segmentEle.getAttributeValue("code"));
								map.put("name", segmentEle.getAttributeValue("name"));
								segments.add(map);
							}
							segmentationBean.setSegment(segments);
							segmentation_List.add(segmentationBean);
						}
						contentBean.setSegmentationGroupsList(segmentation_List);

						// commentSet is stored here, after content, so a parse that stops earlier
						// leaves it unset even if comments were collected.
						responseBean.setCommentSet(commentSet);
						responseBean.setContent(contentBean);

					} else {
						responseBean.setErrorMsg("Communication error. Please try again !");
					}
				}
			}
		} catch (Exception e) {
			CallLog.info(30, "Exception e");
			CallLog.printStackTrace(30, e);
		}

		return responseBean;
	}

	// Activity Pickup Request

	public String prepareActivityPickupReq(Map<String, String> activitiesCredentials,
			ActivityPickupReqBean requestBean) {
		// Builds RetrieveExcursionPickupsRequest from the pickup retrieval key and the two dates,
		// converted as in the search request. When the hotel code is non-null, it adds an empty
		// hotelCode element whose hotel attribute carries that code.
		StringBuilder requestXML = null;

		try {

			requestXML = new StringBuilder();

			String fromDate = null;
			String toDate = null;

			fromDate = requestBean.getFromDate();
			toDate = requestBean.getToDate();

			fromDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", fromDate);
			toDate = DateFormatUtil.changeDateFormat("dd/mm/yyyy", "yyyy-mm-dd", toDate);

			requestXML.append("<RetrieveExcursionPickupsRequest>");

			requestXML.append("<pickupRetrievalKey>");
			requestXML.append(escapeXml(requestBean.getPickupRetrievalKey()));
			requestXML.append("</pickupRetrievalKey>");

			requestXML.append("<from>");
			requestXML.append(escapeXml(fromDate));
			requestXML.append("</from>");

			requestXML.append("<to>");
			requestXML.append(escapeXml(toDate));
			requestXML.append("</to>");

			if (requestBean.getHotelCode() != null) {
				requestXML.append("<hotelCode hotel=\"");
				requestXML.append(escapeXml(requestBean.getHotelCode())).append("\"/>");

			}
			requestXML.append("</RetrieveExcursionPickupsRequest>");

		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return requestXML.toString();
	}

	// parse Activity Pickups Response

	public ActivityPickupRespBean parseActivityPickupsResponse(String responseXML, ActivityPickupRespBean responseBean)
			throws JDOMException {

		// Reads the pickups response: operationId, then either the errors element, or the audit
		// data and one ActivityPickUpDetails per pickups element. Unlike the search and detail
		// parsers, it does not check for the errorCode: marker before parsing.
		Document document = null;
		Element rootEle = null;

		ActivityPickUpDetails pickupDetails = null;
		List<ActivityPickUpDetails> pickUpsList = null;
		List<Element> pickupsList = null;

		ActivitiesPaxDetailsBean paxDetails = null;
		List<ActivitiesPaxDetailsBean> paxList = null;
		List<Element> pickupsAmountsList = null;
		List<Element> paxAmountsList = null;

		ActivityOperationDatesBean operationDates = null;
		List<HashMap<String, String>> totalAmount = null;
		List<Element> totalAmountsList = null;

		Element paxEle = null;

		try {

			document = ParamMappingUtil.parseXML(responseXML);

			rootEle = document.getRootElement();
			// operationId is stored before the errors check.
			responseBean.setOperationId(rootEle.getChildText("operationId"));
			if (rootEle.getChild("errors") != null) {
				responseBean.setErrorCode(rootEle.getChild("errors").getAttributeValue("code"));
				responseBean.setErrorMsg(rootEle.getChild("errors").getChildText("text"));
			} else {
				// auditData
				Element auditEle = rootEle.getChild("auditData");
				responseBean.setServerId(auditEle.getAttributeValue("serverId"));
				responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
				responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
				String time = auditEle.getChildText("time");
				pickUpsList = new ArrayList<ActivityPickUpDetails>();

				// Each pickups element yields one details bean. pickupPointCode, generic,
				// hotelCode, rateKey and pickupName come from attributes, and hotelName and time
				// come from children.
				pickupsList = rootEle.getChildren("pickups");

				for (int i = 0; i < pickupsList.size(); i++) {
					pickupDetails = new ActivityPickUpDetails();
					// A fresh operation-dates bean for each pickup keeps every pickup's dates
					// separate.
					operationDates = new ActivityOperationDatesBean();
					Element pickupsEle = pickupsList.get(i);
					pickupDetails.setPickupPointCode(pickupsEle.getAttributeValue("pickupPointCode"));
					pickupDetails.setGeneric(pickupsEle.getAttributeValue("generic"));
					pickupDetails.setHotelCode(pickupsEle.getAttributeValue("hotelCode"));
					pickupDetails.setRateKey(pickupsEle.getAttributeValue("rateKey"));
					pickupDetails.setPickupName(pickupsEle.getAttributeValue("pickupName"));
					pickupDetails.setHotelName(pickupsEle.getChildText("hotelName"));
					pickupDetails.setTime(pickupsEle.getChildText("time"));

					paxList = new ArrayList<ActivitiesPaxDetailsBean>();
					pickupsAmountsList = pickupsEle.getChildren("paxAmounts");
					for (int j = 0; j < pickupsAmountsList.size(); j++) {
						paxDetails = new ActivitiesPaxDetailsBean();
						paxEle = pickupsAmountsList.get(j);

						paxDetails.setPaxType(paxEle.getAttributeValue("paxType"));
						paxDetails.setAgeFrom(paxEle.getAttributeValue("ageFrom"));
						paxDetails.setAgeTo(paxEle.getAttributeValue("ageTo"));
						paxDetails.setAmount(paxEle.getAttributeValue("amount"));
						paxDetails.setBoxOfficeAmount(paxEle.getAttributeValue("boxOfficeAmount"));
						paxList.add(paxDetails);
					}
					pickupDetails.setPaxDetails(paxList);

					// Operation Dates

					Element operationEle = pickupsEle.getChild("operationDate");
					operationDates.setFromDate(operationEle.getChildText("from"));
					operationDates.setToDate(operationEle.getChildText("to"));
					operationDates.setMaximum(operationEle.getChildText("maximum"));
					operationDates.setMinimum(operationEle.getChildText("minimum"));

					// Total Amount
					totalAmount = new ArrayList<HashMap<String, String>>();
					totalAmountsList = operationEle.getChildren("totalAmount");
					for (int j = 0; j < totalAmountsList.size(); j++) {
						HashMap<String, String> map = new HashMap<String, String>();
						paxEle = totalAmountsList.get(j);

						map.put("amount", paxEle.getAttributeValue("amount"));
						map.put("boxOfficeAmount", paxEle.getAttributeValue("boxOfficeAmount"));

						totalAmount.add(map);

					}

					operationDates.setTotalAmount(totalAmount);

					// paxAmounts
					paxList = new ArrayList<ActivitiesPaxDetailsBean>();
					paxAmountsList = operationEle.getChildren("paxAmounts");
					for (int j = 0; j < paxAmountsList.size(); j++) {
						paxDetails = new ActivitiesPaxDetailsBean();

						paxEle = paxAmountsList.get(j);
						paxDetails.setPaxType(paxEle.getAttributeValue("paxType"));
						paxDetails.setAgeFrom(paxEle.getAttributeValue("ageFrom"));
						paxDetails.setAgeTo(paxEle.getAttributeValue("ageTo"));
						paxDetails.setAmount(paxEle.getAttributeValue("amount"));
						paxDetails.setBoxOfficeAmount(paxEle.getAttributeValue("boxOfficeAmount"));
						paxList.add(paxDetails);

					}
					operationDates.setPaxDetails(paxList);
					pickupDetails.setOperationDate(operationDates);

					// The seven weekday flags are kept as raw child text, null when a day element
					// is absent.
					pickupDetails.setValidMonday(pickupsEle.getChildText("validMonday"));
					pickupDetails.setValidTuesday(pickupsEle.getChildText("validTuesday"));
					pickupDetails.setValidWednesday(pickupsEle.getChildText("validWednesday"));
					pickupDetails.setValidThursday(pickupsEle.getChildText("validThursday"));
					pickupDetails.setValidFriday(pickupsEle.getChildText("validFriday"));
					pickupDetails.setValidSaturday(pickupsEle.getChildText("validSaturday"));
					pickupDetails.setValidSunday(pickupsEle.getChildText("validSunday"));

					pickUpsList.add(pickupDetails);

				}
				responseBean.setPickUpDetails(pickUpsList);
			}

		} catch (Exception e) {
			CallLog.info(30, "Exception e");
			CallLog.printStackTrace(30, e);
		}

		return responseBean;
	}

	/**
	 * Builds a booking-detail URL by concatenation: requestUrl, the LanguageCode credential, a
	 * slash, then the booking reference. No separator is added after requestUrl, so it must end
	 * with one: base/ with en and reference 12-34 gives base/en/12-34. A null requestUrl becomes
	 * the text null through String.valueOf.
	 */
	public String prepareActivityBookingDetail(Map<String, String> activitiesCredentials,
			ActivityBookingDetailReqBean requestBean, String requestUrl) {
		String language = null;
		String url = null;

		language = activitiesCredentials.get("LanguageCode");

		url = new StringBuilder(String.valueOf(requestUrl)).append(language).append("/")
				.append(requestBean.getBookingReference()).toString();

		return url;
	}

	// parse Activity Booking Detail Response

	public ActivityBookingDetailRespBean parseActivityBookDetailResponse(String responseXML,
			ActivityBookingDetailRespBean responseBean) throws JDOMException {

		// Reads one booking into the detail bean. It covers the booking header and holder, the
		// first activities element (supplier, vouchers, modality, dates, paxes and answered
		// questions), then the agency, sucursal and payment data. Errors are handled as in the
		// search parser, with operationId stored before errors are checked. Each element reached
		// without a null check must exist, or the parse stops there with the earlier fields kept.
		Document document = null;
		Element rootEle = null;

		ActivitiesBean activities = null;

		ActivitiesPaxDetailsBean paxes = null;
		List<ActivitiesPaxDetailsBean> paxList = null;

		List<ActivitiesQuestionBean> questionList = null;

		ActivitiesQuestionBean questions = null;

		ActivityVoucherBean vouchers = null;
		List<ActivityVoucherBean> voucherList = null;

		try {

			if (responseXML.contains("errorCode:")) {

				String errorCode = responseXML.split(":")[1];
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
			} else {
				document = ParamMappingUtil.parseXML(responseXML);

				rootEle = document.getRootElement();
				responseBean.setOperationId(rootEle.getChildText("operationId"));

				if (rootEle.getChild("errors") == null) {

					// auditData
					activities = new ActivitiesBean();
					Element auditEle = rootEle.getChild("auditData");
					responseBean.setServerId(auditEle.getAttributeValue("serverId"));
					responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
					responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
					String time = auditEle.getChildText("time");

					// Booking

					Element bookingEle = rootEle.getChild("booking");
					responseBean.setBookingReference(bookingEle.getChildText("reference"));
					responseBean.setStatus(bookingEle.getChildText("status"));
					responseBean.setCurrencyCode(bookingEle.getChildText("currency"));
					responseBean.setPendingAmount(bookingEle.getChildText("pendingAmount"));
					responseBean.setClientReference(bookingEle.getChildText("clientReference"));

					// Holder
					Element holderEle = bookingEle.getChild("holder");
					responseBean.setHolderName(holderEle.getAttributeValue("name"));
					responseBean.setHolderTitle(holderEle.getAttributeValue("title"));
					responseBean.setHolderSurname(holderEle.getAttributeValue("surname"));
					responseBean.setHolderMailingValue(holderEle.getChildText("mailing"));
					responseBean.setTotal(bookingEle.getChildText("total"));
					responseBean.setTotalNet(bookingEle.getChildText("totalNet"));

					// Activities
					Element activitiesEle = bookingEle.getChild("activities");
					// Only the first activities child of the booking is read here, whereas
					// parseActivityBookingConfirmRes reads every one.
					activities.setActivityCode(activitiesEle.getAttributeValue("code"));
					activities.setActivityName(activitiesEle.getAttributeValue("name"));
					activities.setStatus(activitiesEle.getChildText("status"));
					activities.setSupplierName(activitiesEle.getChild("supplier").getChildText("name"));
					activities.setSupplierVatNumber(activitiesEle.getChild("supplier").getChildText("vatNumber"));
					activities.setActivityType(activitiesEle.getChildText("type"));

					// voucher
					voucherList = new ArrayList<ActivityVoucherBean>();
					// The voucher list is set on the activity only when at least one vouchers
					// element exists; otherwise the activity's vouchers stay unset.
					if (activitiesEle.getChild("vouchers") != null) {
						List<Element> voucher_List = activitiesEle.getChildren("vouchers");
						for (int a = 0; a < voucher_List.size(); a++) {
							vouchers = new ActivityVoucherBean();
							Element voucherEle = voucher_List.get(a);
							vouchers.setVoucherCode(voucherEle.getAttributeValue("code"));
							vouchers.setLanguage(voucherEle.getChildText("language"));
							vouchers.setUrl(voucherEle.getChildText("url"));
							vouchers.setMimeType(voucherEle.getChildText("mimeType"));
							voucherList.add(vouchers);
						}
						activities.setVouchers(voucherList);
					}

					activities.setActivityReference(activitiesEle.getChildText("activityReference"));

					// Modality
					activities.setModalityCode(activitiesEle.getChild("modality").getAttributeValue("code"));
					activities.setModalityName(activitiesEle.getChild("modality").getAttributeValue("name"));
					activities.setAmountUnitType(activitiesEle.getChild("modality").getChildText("amountUnitType"));

					activities.setFromDate(activitiesEle.getChildText("dateFrom"));
					activities.setToDate(activitiesEle.getChildText("dateTo"));

					paxList = new ArrayList<ActivitiesPaxDetailsBean>();
					List<Element> paxesDetailList = activitiesEle.getChildren("paxes");

					for (int i = 0; i < paxesDetailList.size(); i++) {
						paxes = new ActivitiesPaxDetailsBean();
						Element paxesEle = paxesDetailList.get(i);
						paxes.setPaxName(paxesEle.getAttributeValue("name"));
						paxes.setPaxSurname(paxesEle.getAttributeValue("surname"));
						paxes.setCustomerId(paxesEle.getAttributeValue("customerId"));
						paxes.setMailing(paxesEle.getChildText("mailing"));
						paxes.setPaxAge(paxesEle.getChildText("age"));
						paxes.setPaxType(paxesEle.getChildText("paxType"));
						// passport and confirmationCode are optional for each pax.
						if (paxesEle.getChildText("passport") != null) {
							paxes.setPassport(paxesEle.getChildText("passport"));
						}
						if (paxesEle.getChild("confirmationCode") != null) {
							paxes.setConfirmationCode(
									paxesEle.getChild("confirmationCode").getAttributeValue("code"));
							paxes.setConfirmationUnitType(
									paxesEle.getChild("confirmationCode").getChildText("unitType"));
						}

						paxList.add(paxes);
					}
					activities.setPaxDetail(paxList);

					// Questions
					if (activitiesEle.getChildren("questions") != null) {
						questionList = new ArrayList<ActivitiesQuestionBean>();
						// Each questions element wraps a question child (with code, required and
						// text) plus an answer sibling; a wrapper without a question child throws.
						List<Element> question_List = activitiesEle.getChildren("questions");
						for (int a = 0; a < question_List.size(); a++) {
							questions = new ActivitiesQuestionBean();
							Element questionEle = question_List.get(a);
							questions.setQuestionCode(
									questionEle.getChild("question").getAttributeValue("code"));
							questions.setRequired(
									questionEle.getChild("question").getAttributeValue("required"));
							questions.setQuestionText(questionEle.getChild("question").getChildText("text"));
							questions.setAnswer(questionEle.getChildText("answer"));
							questionList.add(questions);
						}

						activities.setQuestionList(questionList);
					}

					// The activity is attached before agency parsing, so it is kept if the agency
					// or payment element is missing.
					responseBean.setActivity(activities);

					// Agency
					Element agencyEle = bookingEle.getChild("agency");
					responseBean.setAgencyCode(agencyEle.getAttributeValue("code"));
					responseBean.setAgencyBranch(agencyEle.getChildText("branch"));
					if (agencyEle.getChildText("comments") != null) {
						responseBean.setAgencyComments(agencyEle.getChildText("comments"));
					}

					// Sucursal
					Element sucursalEle = agencyEle.getChild("sucursal");
					responseBean.setSucursalName(sucursalEle.getChildText("name"));
					responseBean.setSucursalStreet(sucursalEle.getChildText("street"));
					responseBean.setSucursalZip(sucursalEle.getChildText("zip"));
					responseBean.setSucursalCity(sucursalEle.getChildText("city"));
					responseBean.setSucursalRegion(sucursalEle.getChildText("region"));

					// Payment data
					Element paymentEle = bookingEle.getChild("paymentData");
					responseBean.setPaymentCode(paymentEle.getChild("paymentType").getAttributeValue("code"));
					responseBean.setInvoicingCode(
							paymentEle.getChild("invoicingCompany").getAttributeValue("code"));
					responseBean.setInvoicingName(
							paymentEle.getChild("invoicingCompany").getAttributeValue("name"));
					responseBean.setRegistrationNumber(
							paymentEle.getChild("invoicingCompany").getChildText("registrationNumber"));
					responseBean.setPaymentDescription(paymentEle.getChildText("description"));

				} else {
					responseBean.setErrorCode(rootEle.getChild("errors").getAttributeValue("code"));
					responseBean.setErrorMsg(rootEle.getChild("errors").getChildText("text"));
				}
			}

		} catch (Exception e) {
			CallLog.info(30, "Exception e");
			CallLog.printStackTrace(30, e);
		}

		return responseBean;
	}

	/**
	 * Same URL as the booking detail, with the query cancellationFlag=CANCELLATION appended: base/
	 * with en and 12-34 gives base/en/12-34?cancellationFlag=CANCELLATION.
	 */
	public String prepareActivityBookingCancellation(Map<String, String> activitiesCredentials,
			ActivityBookingDetailReqBean requestBean, String requestUrl) {
		String language = activitiesCredentials.get("LanguageCode");

		return new StringBuilder(String.valueOf(requestUrl)).append(language).append("/")
				.append(requestBean.getBookingReference()).append("?")
				.append("cancellationFlag=CANCELLATION")
				.toString();
	}

	// parse Activity Booking Cancellation Response

	public ActivityCancellationRespBean parseActivityCancellationResponse(String responseXML,
			ActivityCancellationRespBean responseBean) throws JDOMException {

		// Reads a cancelled booking much as the booking-detail parser does. It leaves out
		// vouchers, paxes and questions, and adds the creation date, creation user, cancellation
		// date and cancelValuationAmount. There is no errorCode: marker check before parsing.
		Document document = null;
		Element rootEle = null;

		ActivitiesBean activities = null;

		ActivitiesPaxDetailsBean paxes = null;
		List<ActivitiesPaxDetailsBean> paxList = null;

		try {

			document = ParamMappingUtil.parseXML(responseXML);

			rootEle = document.getRootElement();
			responseBean.setOperationId(rootEle.getChildText("operationId"));

			if (rootEle.getChild("errors") != null) {
				responseBean.setErrorCode(rootEle.getChild("errors").getAttributeValue("code"));
				responseBean.setErrorMsg(rootEle.getChild("errors").getChildText("text"));
			} else {

				// auditData
				activities = new ActivitiesBean();
				Element auditEle = rootEle.getChild("auditData");
				responseBean.setServerId(auditEle.getAttributeValue("serverId"));
				responseBean.setEnvironment(auditEle.getAttributeValue("environment"));
				responseBean.setProcessTime(auditEle.getAttributeValue("processTime"));
				String time = auditEle.getChildText("time");

				// Booking

				Element bookingEle = rootEle.getChild("booking");
				responseBean.setBookingReference(bookingEle.getChildText("reference"));
				responseBean.setStatus(bookingEle.getChildText("status"));
				responseBean.setCurrencyCode(bookingEle.getChildText("currency"));
				responseBean.setPendingAmount(bookingEle.getChildText("pendingAmount"));
				responseBean.setClientReference(bookingEle.getChildText("clientReference"));

				// Holder
				Element holderEle = bookingEle.getChild("holder");
				responseBean.setHolderName(holderEle.getAttributeValue("name"));
				responseBean.setHolderTitle(holderEle.getAttributeValue("title"));
				responseBean.setHolderSurname(holderEle.getAttributeValue("surname"));
				responseBean.setHolderMailingValue(holderEle.getChildText("mailing"));
				responseBean.setTotal(bookingEle.getChildText("total"));
				responseBean.setTotalNet(bookingEle.getChildText("totalNet"));

				// Activities
				Element activitiesEle = bookingEle.getChild("activities");
				activities.setActivityCode(activitiesEle.getAttributeValue("code"));
				activities.setActivityName(activitiesEle.getAttributeValue("name"));
				activities.setStatus(activitiesEle.getChildText("status"));
				activities.setSupplierName(activitiesEle.getChild("supplier").getChildText("name"));
				activities.setSupplierVatNumber(activitiesEle.getChild("supplier").getChildText("vatNumber"));
				activities.setActivityType(activitiesEle.getChildText("type"));
				activities.setActivityReference(activitiesEle.getChildText("activityReference"));

				// Modality
				activities.setModalityCode(activitiesEle.getChild("modality").getAttributeValue("code"));
				activities.setModalityName(activitiesEle.getChild("modality").getAttributeValue("name"));
				// When the modality has a rates element, its first rateDetails must contain
				// languages, or the chained calls throw and parsing stops.
				if (activitiesEle.getChild("modality").getChild("rates") != null) {
					String languageCode = activitiesEle.getChild("modality").getChild("rates").getChild("rateDetails")
							.getChild("languages").getAttributeValue("code");
				}

				activities.setFromDate(activitiesEle.getChildText("dateFrom"));
				activities.setToDate(activitiesEle.getChildText("dateTo"));

				// The activity is attached before agency parsing, so it is kept if a later
				// required element is missing.
				responseBean.setActivity(activities);

				// Agency
				Element agencyEle = bookingEle.getChild("agency");
				responseBean.setAgencyCode(agencyEle.getAttributeValue("code"));
				responseBean.setAgencyBranch(agencyEle.getChildText("branch"));
				if (agencyEle.getChildText("comments") != null) {
					responseBean.setAgencyComments(agencyEle.getChildText("comments"));
				}

				// Sucursal
				Element sucursalEle = agencyEle.getChild("sucursal");
				responseBean.setSucursalName(sucursalEle.getChildText("name"));
				responseBean.setSucursalStreet(sucursalEle.getChildText("street"));
				responseBean.setSucursalZip(sucursalEle.getChildText("zip"));
				responseBean.setSucursalCity(sucursalEle.getChildText("city"));
				responseBean.setSucursalRegion(sucursalEle.getChildText("region"));

				responseBean.setCreationDate(bookingEle.getChildText("creationDate"));
				responseBean.setCreationUser(bookingEle.getChildText("creationUser"));
				responseBean.setCancellationDate(bookingEle.getChildText("cancellationDate"));

				// Payment data
				Element paymentEle = bookingEle.getChild("paymentData");
				responseBean.setPaymentCode(paymentEle.getChild("paymentType").getAttributeValue("code"));
				responseBean.setInvoicingCode(paymentEle.getChild("invoicingCompany").getAttributeValue("code"));
				responseBean.setInvoicingName(paymentEle.getChild("invoicingCompany").getAttributeValue("name"));
				responseBean.setRegistrationNumber(
						paymentEle.getChild("invoicingCompany").getChildText("registrationNumber"));
				responseBean.setPaymentDescription(paymentEle.getChildText("description"));

				// cancelValuationAmount is read last, so it is lost whenever any earlier required
				// element is missing.
				responseBean.setCancelValuationAmount(bookingEle.getChildText("cancelValuationAmount"));

			}

		} catch (Exception e) {
			CallLog.info(30, "Exception e");
			CallLog.printStackTrace(30, e);
		}

		return responseBean;
	}

	/**
	 * Builds BookingCreditConfirmRequest. For each activity it writes an activities element with
	 * from, its paxes, preferedLanguage, rateKey, serviceLanguage, to and any answers. The client reference, holder and language follow. Each activity's pax list must be
	 * non-null.
	 */
	public String prepareActivityBookingConfirmReq(String lang, ActivitiesBookingRequestBean requestBean) {

		// The outer activities element is opened before the loop and closed after it, so a null or
		// empty activity list still writes one empty activities element.
		StringBuilder requestXML = new StringBuilder("");

		try {

			List activities = requestBean.getActivities();
			requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			requestXML.append("<BookingCreditConfirmRequest>");
			requestXML.append("<activities>");
			if (activities != null) {
				for (int i = 0; i < activities.size(); i++) {
					ActivitiesBean actBean = (ActivitiesBean) activities.get(i);
					// From the second activity on, the previous activities element is closed and a
					// new one opened. Three beans therefore give three sibling activities
					// elements, sharing the open before the loop and the close after it.
					if (i > 0) requestXML.append("</activities><activities>");
					String fromDate = actBean.getFromDate();
					String toDate = actBean.getToDate();

					requestXML.append("<from>");
					requestXML.append(escapeXml(fromDate));
					requestXML.append("</from>");

					List pax = actBean.getPaxDetail();
					for (int j = 0; j < pax.size(); j++) {
						ActivitiesPaxDetailsBean paxBean = (ActivitiesPaxDetailsBean) pax.get(j);
						// Every pax writes the age, name, surname and type attributes; a null
						// value is written as the text null.
						requestXML.append("<paxes age = \"").append(escapeXml(paxBean.getPaxAge())).append("\"  name =\"")
								.append(escapeXml(paxBean.getPaxName())).append("\" surname=\"");
						requestXML.append(escapeXml(paxBean.getPaxSurname())).append("\"  type =\"")
								.append(escapeXml(paxBean.getPaxType())).append("\"/>");

					}
					requestXML.append("<preferedLanguage>");
					requestXML.append(escapeXml(actBean.getPreferedLanguage()));
					requestXML.append("</preferedLanguage>");

					requestXML.append("<rateKey>");
					requestXML.append(escapeXml(actBean.getRateKey()));
					requestXML.append("</rateKey>");

					requestXML.append("<serviceLanguage>");
					requestXML.append(escapeXml(actBean.getServiceLanguage()));
					requestXML.append("</serviceLanguage>");

					requestXML.append("<to>");
					requestXML.append(escapeXml(actBean.getToDate()));
					requestXML.append("</to>");

					// Each question becomes an answers element holding the question (code and
					// required attributes, plus its text), followed by the answer.
					if (actBean.getQuestionList() != null) {
						for (int a = 0; a < actBean.getQuestionList().size(); a++) {
							ActivitiesQuestionBean questions = actBean.getQuestionList()
									.get(a);
							requestXML.append("<answers>");

							requestXML.append("<question code=\"").append(escapeXml(questions.getQuestionCode()));
							requestXML.append("\" required=\"").append(escapeXml(questions.getRequired()))
									.append("\">");

							requestXML.append("<text>");
							requestXML.append(escapeXml(questions.getQuestionText()));
							requestXML.append("</text>");

							requestXML.append("</question>");

							requestXML.append("<answer>");
							requestXML.append(escapeXml(questions.getAnswer()));
							requestXML.append("</answer>");

							requestXML.append("</answers>");

						}
					}

				}
			}
			requestXML.append("</activities>");

			requestXML.append("<clientReference>");
			requestXML.append(escapeXml(requestBean.getClientReference()));
			requestXML.append("</clientReference>");

			requestXML.append("<holder email = \"").append(escapeXml(requestBean.getEmail())).append("\" ");
			requestXML.append("name = \"").append(escapeXml(requestBean.getHoldername())).append("\" ");
			requestXML.append("surname = \"").append(escapeXml(requestBean.getHoldersurname())).append("\" ");
			requestXML.append("telephones = \"").append(escapeXml(requestBean.getTelephone())).append("\" />");

			requestXML.append("<language>");
			requestXML.append(lang);
			requestXML.append("</language>");

			requestXML.append("</BookingCreditConfirmRequest>");

		} catch (Exception e) {
			// An exception, such as a null pax list, is logged, and the partly built XML is
			// returned without its closing elements.
			CallLog.printStackTrace(30, e);
		}
		return requestXML.toString();
	}

	/**
	 * Builds the pre-confirmation body under the same BookingCreditConfirmRequest root as the
	 * confirm request, with a shorter layout. clientReference and language come first, then each
	 * activity's rateKey, to, from and answers, and finally the holder; no paxes or service
	 * languages are written.
	 */
	public String prepareActivityBookingPreConfirmReq(String lang, ActivitiesBookingRequestBean requestBean) {

		StringBuilder requestXML = new StringBuilder("");

		try {

			requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			requestXML.append("<BookingCreditConfirmRequest>");
			requestXML.append("<clientReference>");
			requestXML.append(escapeXml(requestBean.getClientReference()));
			requestXML.append("</clientReference>");
			requestXML.append("<language>");
			requestXML.append(lang);
			requestXML.append("</language>");
			requestXML.append("<activities>");
			if (requestBean.getActivities() != null) {
				for (ActivitiesBean activities : requestBean.getActivities()) {
					// The separator is skipped only for the bean that is the same object as the
					// first list element, so two distinct beans give two sibling activities
					// elements.
					if (activities != requestBean.getActivities().get(0)) requestXML.append("</activities><activities>");
					String fromDate = activities.getFromDate();
					String toDate = activities.getToDate();
					requestXML.append("<rateKey>");
					requestXML.append(escapeXml(activities.getRateKey()));
					requestXML.append("</rateKey>");

					requestXML.append("<to>");
					requestXML.append(escapeXml(toDate));
					requestXML.append("</to>");
					requestXML.append("<from>");
					requestXML.append(escapeXml(fromDate));
					requestXML.append("</from>");

					if (activities.getQuestionList() != null) {
						for (int a = 0; a < activities.getQuestionList().size(); a++) {
							ActivitiesQuestionBean questions = activities.getQuestionList()
									.get(a);

							requestXML.append("<answers>");
							requestXML.append("<question code=\"").append(escapeXml(questions.getQuestionCode()));
							requestXML.append("\" required=\"").append(escapeXml(questions.getRequired()))
									.append("\">");

							requestXML.append("<text>");
							requestXML.append(escapeXml(questions.getQuestionText()));
							requestXML.append("</text>");

							requestXML.append("</question>");

							requestXML.append("<answer>");
							requestXML.append(escapeXml(questions.getAnswer()));
							requestXML.append("</answer>");

							requestXML.append("</answers>");
						}
					}
				}
			}
			requestXML.append("</activities>");
			requestXML.append("<holder email = \"").append(escapeXml(requestBean.getEmail())).append("\" ");
			requestXML.append("name = \"").append(escapeXml(requestBean.getHoldername())).append("\" ");
			requestXML.append("surname = \"").append(escapeXml(requestBean.getHoldersurname())).append("\" ");
			requestXML.append("telephones = \"").append(escapeXml(requestBean.getTelephone())).append("\" />");
			requestXML.append("</BookingCreditConfirmRequest>");

		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}
		return requestXML.toString();
	}

	/**
	 * Builds the reconfirmation body from the language and the booking reference only.
	 */
	public String prepareActivityBookingReConfirmReq(String lang, ActivitiesBookingRequestBean requestBean) {

		StringBuilder requestXML = new StringBuilder("");

		try {

			requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			requestXML.append("<BookingReconfirmRequest>");
			requestXML.append("<language>");
			requestXML.append(lang);
			requestXML.append("</language>");
			requestXML.append("<reference>");
			requestXML.append(escapeXml(requestBean.getBookingReference()));
			requestXML.append("</reference>");
			requestXML.append("</BookingReconfirmRequest>");

		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}
		return requestXML.toString();
	}

	/**
	 * Reads a booking confirmation into the confirm response bean. Both the errorCode: marker and
	 * the errors element return early; here every errors element is collected into a map from code
	 * to text. A successful response fills the booking and holder fields, one ActivitiesBean per
	 * activities element, the agency list and the invoicing data.
	 */
	public ActivitiesBookingConfirmResponseBean parseActivityBookingConfirmRes(String responseXml,
			ActivitiesBookingConfirmResponseBean activitiesSearchResp) throws JDOMException {

		Document document = null;
		Element rootEle = null;

		ActivitiesBean actBean = null;
		List<ActivitiesBean> activitiesL = null;
		List<Element> activities = null;

		List<ActivitiesPaxDetailsBean> paxL = null;
		List<Element> paxes = null;
		ActivitiesPaxDetailsBean pax = null;

		List<ActivitiesBookingAgencyBean> agencyL = null;
		List<Element> agencies = null;
		ActivitiesBookingAgencyBean agent = null;

		List<Element> voucher_List = null;

		// Activity question

		List<ActivitiesQuestionBean> questionList = null;
		ActivitiesQuestionBean questions = null;

		ActivityVoucherBean vouchers = null;
		List<ActivityVoucherBean> voucherList = null;

		try {

			if (responseXml.contains("errorCode:")) {

				// Same marker mapping as the search parser; the method then returns at once with
				// only the code and message set.
				String errorCode = responseXml.split(":")[1];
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
				activitiesSearchResp.setErrorCode(errorCode);
				activitiesSearchResp.setErrorMsg(errorMsg);
				return activitiesSearchResp;
			}
			// auditData
			document = ParamMappingUtil.parseXML(responseXml);

			rootEle = document.getRootElement();
			CallLog.info(30, new StringBuilder("  rootElement =").append(document.getRootElement()).toString());

			if (rootEle.getChild("errors") != null) {
				CallLog.info(30, "  inside error===========================");
				List<Element> errorList = rootEle.getChildren("errors");
				Map<String, String> errors = new HashMap();
				for (int a = 0; a < errorList.size(); a++) {
					Element errorEle = errorList.get(a);
					// HashMap.put replaces an earlier entry with the same code, so duplicate codes
					// keep the last text.
					errors.put(errorEle.getAttributeValue("code"), errorEle.getChildText("text"));
				}
				activitiesSearchResp.setErrors(errors);
				return activitiesSearchResp;
			}
			CallLog.info(30, "  INSIDE ELSE CONDITION============================");
			Element auditEle = rootEle.getChild("auditData");

			// The time child text is stored as the timestamp.
			activitiesSearchResp.setTimestamp(auditEle.getChildText("time"));

			activitiesSearchResp.setServerId(auditEle.getAttributeValue("serverId"));
			activitiesSearchResp.setEnvironment(auditEle.getAttributeValue("environment"));

			Element bookingEle = rootEle.getChild("booking");

			activitiesSearchResp.setReference(bookingEle.getChildText("reference"));

			CallLog.info(30,
					new StringBuilder("activitiesSearchResp.getEnvironment()").append(activitiesSearchResp.getReference()).toString());
			activitiesSearchResp.setStatus(bookingEle.getChildText("status"));
			activitiesSearchResp.setCurrency(bookingEle.getChildText("currency"));
			activitiesSearchResp.setPendingAmount(bookingEle.getChildText("pendingAmount"));
			activitiesSearchResp.setClientReference(bookingEle.getChildText("clientReference"));
			activitiesSearchResp.setHoldername(bookingEle.getChild("holder").getAttributeValue("name"));

			activitiesSearchResp
					.setHoldersurname(bookingEle.getChild("holder").getAttributeValue("surname"));
			activitiesSearchResp.setHoldertitle(bookingEle.getChild("holder").getAttributeValue("title"));
			// mailing is optional, and the bean's mailing stays unset without it.
			if (bookingEle.getChild("holder").getChildText("mailing") != null) {
				activitiesSearchResp.setMailing(bookingEle.getChild("holder").getChildText("mailing"));
			}
			activitiesSearchResp.setTotal(bookingEle.getChildText("total"));
			activitiesSearchResp.setTotalNet(bookingEle.getChildText("totalNet"));
			if (bookingEle.getChild("currency") != null) {
				activitiesSearchResp.setCurrency(bookingEle.getChildText("currency"));
			}

			// ********* Activities List

			activities = bookingEle.getChildren("activities");
			activitiesL = new ArrayList();
			for (int temp = 0; temp < activities.size(); temp++) {
				actBean = new ActivitiesBean();

				Element activity = activities.get(temp);

				actBean.setActivityCode(activity.getAttributeValue("code"));
				CallLog.info(30, new StringBuilder("actResp.getActivityCode()").append(actBean.getActivityCode()).toString());
				actBean.setActivityName(activity.getAttributeValue("name"));
				actBean.setStatus(activity.getChildText("status"));
				// supplier, modality and cancellationPolicies are required on each activity;
				// comments, vouchers and activityReference are optional.
				actBean.setSupplierName(activity.getChild("supplier").getChildText("name"));
				actBean.setSupplierVatNumber(activity.getChild("supplier").getChildText("vatNumber"));
				if (activity.getChild("comments") != null) {
					actBean.setComments(activity.getChild("comments").getChildText("text"));
				}
				actBean.setActivityType(activity.getChildText("type"));

				voucherList = new ArrayList();
				if (activity.getChild("vouchers") != null) {
					voucher_List = activity.getChildren("vouchers");
					for (int a = 0; a < voucher_List.size(); ++a) {
						vouchers = new ActivityVoucherBean();
						Element voucherEle = voucher_List.get(a);
						vouchers.setVoucherCode(voucherEle.getAttributeValue("code"));
						vouchers.setLanguage(voucherEle.getChildText("language"));
						vouchers.setUrl(voucherEle.getChildText("url"));
						vouchers.setMimeType(voucherEle.getChildText("mimeType"));
						voucherList.add(vouchers);
					}
					actBean.setVouchers(voucherList);
				}

				if (activity.getChild("activityReference") != null) {
					actBean.setReference(activity.getChildText("activityReference"));
				}

				// ********* Modalities List

				List<ModalitiesBean> modList = new ArrayList();
				ModalitiesBean mod = new ModalitiesBean();
				mod.setName(activity.getChild("modality").getAttributeValue("name"));
				mod.setModalitiesCode(activity.getChild("modality").getAttributeValue("code"));
				modList.add(mod);
				actBean.setModalities(modList);
				actBean.setFromDate(activity.getChildText("dateFrom"));
				actBean.setToDate(activity.getChildText("dateTo"));

				actBean.setCancellationDateFrom(
						activity.getChild("cancellationPolicies").getAttributeValue("dateFrom"));
				actBean.setCancellationAmount(
						activity.getChild("cancellationPolicies").getAttributeValue("amount"));

				// ********* Paxes List

				paxes = activity.getChildren("paxes");
				paxL = new ArrayList();
				for (int i = 0; i < paxes.size(); i++) {
					pax = new ActivitiesPaxDetailsBean();
					Element psgr = paxes.get(i);

					pax.setPaxName(psgr.getAttributeValue("name"));
					pax.setPaxSurname(psgr.getAttributeValue("surname"));
					pax.setCustomerId(psgr.getAttributeValue("customerId"));
					pax.setPaxAge(psgr.getChildText("age"));
					pax.setPaxType(psgr.getChildText("paxType"));
					pax.setMailing(psgr.getChildText("mailing"));
					pax.setPassport(psgr.getChildText("passport"));
					// Seat details are read only when a seat element exists; passport is read
					// without a check and is null when absent.
					if (psgr.getChild("seat") != null) {
						pax.setEntranceDoor(psgr.getChild("seat").getChildText("entranceDoor"));
						pax.setGate(psgr.getChild("seat").getChildText("gate"));
						pax.setRow(psgr.getChild("seat").getChildText("row"));
						pax.setSeat(psgr.getChild("seat").getChildText("seat"));
					}
					if (psgr.getChild("confirmationCode") != null) {
						pax.setConfirmationCode(psgr.getChild("confirmationCode").getAttributeValue("code"));
						pax.setConfirmationUnitType(psgr.getChild("confirmationCode").getChildText("unitType"));
					}
					paxL.add(pax);
				}
				actBean.setPaxDetail(paxL);

				// Questions are read as in the booking-detail parser, each wrapper holding a
				// question child and an answer.
				if (activity.getChildren("questions") != null) {
					questionList = new ArrayList();
					List<Element> question_List = activity.getChildren("questions");
					for (int a = 0; a < question_List.size(); a++) {
						questions = new ActivitiesQuestionBean();
						Element questionEle = question_List.get(a);
						questions.setQuestionCode(questionEle.getChild("question").getAttributeValue("code"));
						questions.setRequired(questionEle.getChild("question").getAttributeValue("required"));
						questions.setQuestionText(questionEle.getChild("question").getChildText("text"));
						questions.setAnswer(questionEle.getChildText("answer"));
						questionList.add(questions);
					}
					actBean.setQuestionList(questionList);
				}

				activitiesL.add(actBean);
			}
			// The activity list is set only after all activities parse, so an exception in one
			// leaves no list.
			activitiesSearchResp.setActivitiesContentResp(activitiesL);

			// ********* Agency List

			if (bookingEle.getChildren("agency") != null) {
				agencies = bookingEle.getChildren("agency");
				agencyL = new ArrayList();
				for (int temp = 0; temp < agencies.size(); temp++) {
					agent = new ActivitiesBookingAgencyBean();

					Element agency = agencies.get(temp);

					agent.setBranch(agency.getChildText("branch"));
					agent.setComments(agency.getChildText("comments"));
					agent.setName(agency.getChild("sucursal").getChildText("name"));
					agent.setStreet(agency.getChild("sucursal").getChildText("street"));
					agent.setZip(agency.getChild("sucursal").getChildText("zip"));
					agent.setCity(agency.getChild("sucursal").getChildText("city"));
					agent.setRegion(agency.getChild("sucursal").getChildText("region"));

					agencyL.add(agent);
				}
				activitiesSearchResp.setAgencyList(agencyL);
			}

			activitiesSearchResp.setCreationDate(bookingEle.getChildText("creationDate"));
			activitiesSearchResp.setCreationUser(bookingEle.getChildText("creationUser"));
			// paymentData with an invoicingCompany child is required. The creation date and user
			// are set first, so they are kept if it is missing.
			activitiesSearchResp.setInvoicingCompanyCode(
					bookingEle.getChild("paymentData").getChild("invoicingCompany")
							.getAttributeValue("code"));
			activitiesSearchResp.setInvoicingCompanyName(
					bookingEle.getChild("paymentData").getChild("invoicingCompany")
							.getAttributeValue("name"));
			activitiesSearchResp.setInvoicingCompanyRegNo(
					bookingEle.getChild("paymentData").getChild("invoicingCompany")
							.getChildText("registrationNumber"));
			activitiesSearchResp.setInvoicingCompanyDesc(
					bookingEle.getChild("paymentData").getChildText("description"));

		} catch (Exception e) {
			CallLog.printStackTrace(30, e);
		}

		return activitiesSearchResp;

	}

	/**
	 * Builds a modification request with one serviceToModify element per activity, carrying
	 * activityId, rateKey, from, to and optional paxes. A null activity list gives a request
	 * holding only clientReference. A null pax list on an activity writes no paxes, and the lang
	 * argument is not written into the body.
	 */
	public String prepareBookingModActivityReq(String lang, ActivitiesBookingRequestBean requestBean) {

		StringBuilder requestXML = new StringBuilder("");

		try {

			List activities = requestBean.getActivities();
			requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			requestXML.append("<BookingCreditModificationRequest>");
			if (activities != null) {
				for (int i = 0; i < activities.size(); i++) {
					ActivitiesBean actBean = (ActivitiesBean) activities.get(i);
					requestXML.append("<serviceToModify>");

					requestXML.append("<activityId>");
					requestXML.append(escapeXml(actBean.getActivityCode()));
					requestXML.append("</activityId>");
					requestXML.append("<rateKey>");
					requestXML.append(escapeXml(actBean.getRateKey()));
					requestXML.append("</rateKey>");
					requestXML.append("<from>");
					requestXML.append(escapeXml(actBean.getFromDate()));
					requestXML.append("</from>");
					requestXML.append("<to>");
					requestXML.append(escapeXml(actBean.getToDate()));
					requestXML.append("</to>");

					List pax = actBean.getPaxDetail();

					if (pax != null) {
						for (int j = 0; j < pax.size(); j++) {
							ActivitiesPaxDetailsBean paxBean = (ActivitiesPaxDetailsBean) pax.get(j);
							// Each of age, name and surname is written only when it is non-null
							// and non-empty, and a closing slash is always appended.
							requestXML.append("<paxes");
							if (paxBean.getPaxAge() != null && !paxBean.getPaxAge().equals("")) {
								requestXML.append(new StringBuilder(" age = \"").append(escapeXml(paxBean.getPaxAge()))
										.append("\"").toString());
							}
							// Example: age 30, an empty name and surname Doe write a paxes element
							// with only age 30 and surname Doe.
							if (paxBean.getPaxName() != null && !paxBean.getPaxName().equals("")) {
								requestXML.append(new StringBuilder(" name = \"").append(escapeXml(paxBean.getPaxName()))
										.append("\"").toString());
							}
							if (paxBean.getPaxSurname() != null && !paxBean.getPaxSurname().equals("")) {
								requestXML.append(new StringBuilder(" surname = \"").append(escapeXml(paxBean.getPaxSurname()))
										.append("\"").toString());
							}

							requestXML.append(" />");
						}
					}

					requestXML.append("</serviceToModify>");

				}
			}
			requestXML.append("<clientReference>");
			requestXML.append(escapeXml(requestBean.getClientReference()));
			requestXML.append("</clientReference>");
			requestXML.append("</BookingCreditModificationRequest>");
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);

		}
		return requestXML.toString();
	}

	/**
	 * Builds a modification request that adds services. Each activity writes a serviceToAdd
	 * element with rateKey, from, to and every pax's age, name, surname and type, followed by
	 * clientReference and agencyComments. The pax list is not null-checked here, so a null list
	 * stops the build, is logged, and returns the unclosed text.
	 */
	public String prepareBookingAddActivityReq(String lang, ActivitiesBookingRequestBean requestBean) {

		StringBuilder requestXML = new StringBuilder("");

		try {

			List activities = requestBean.getActivities();
			requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			requestXML.append("<BookingCreditModificationRequest>");
			if (activities != null) {
				for (int i = 0; i < activities.size(); i++) {
					ActivitiesBean actBean = (ActivitiesBean) activities.get(i);
					requestXML.append("<serviceToAdd>");
					requestXML.append("<rateKey>");
					requestXML.append(escapeXml(actBean.getRateKey()));
					requestXML.append("</rateKey>");
					requestXML.append("<from>");
					requestXML.append(escapeXml(actBean.getFromDate()));
					requestXML.append("</from>");
					requestXML.append("<to>");
					requestXML.append(escapeXml(actBean.getToDate()));
					requestXML.append("</to>");

					List pax = actBean.getPaxDetail();

					for (int j = 0; j < pax.size(); j++) {
						ActivitiesPaxDetailsBean paxBean = (ActivitiesPaxDetailsBean) pax.get(j);

						// Every attribute is written even when empty, and a null value appears as
						// the text null.
						requestXML.append(new StringBuilder("<paxes age = \"").append(escapeXml(paxBean.getPaxAge()))
								.append("\" name = \"").append(escapeXml(paxBean.getPaxName()))
								.append("\" surname = \"").append(escapeXml(paxBean.getPaxSurname()))
								.append("\" type = \"").append(escapeXml(paxBean.getPaxType()))
								.append("\"/>").toString());
					}

					requestXML.append("</serviceToAdd>");

				}
			}
			requestXML.append("<clientReference>");
			requestXML.append(escapeXml(requestBean.getClientReference()));
			requestXML.append("</clientReference>");
			requestXML.append("<agencyComments>");
			requestXML.append(escapeXml(requestBean.getAgencyComments()));
			requestXML.append("</agencyComments>");
			requestXML.append("</BookingCreditModificationRequest>");
		} catch (Exception e) {
			CallLog.printStackTrace(30, e);

		}
		return requestXML.toString();

	}

	/**
	 * Builds a modification request that removes services: one serviceToRemove element per
	 * activity, holding only its activityCode as activityId, followed by clientReference. The lang
	 * argument is not written into the body.
	 */
	public String prepareBookingRemoveActivityReq(String lang, ActivitiesBookingRequestBean requestBean) {

		StringBuilder requestXML = new StringBuilder("");

		try {

			List activities = requestBean.getActivities();
			requestXML.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>");
			requestXML.append("<BookingCreditModificationRequest>");
			if (activities != null) {
				for (int i = 0; i < activities.size(); i++) {
					ActivitiesBean actBean = (ActivitiesBean) activities.get(i);
					requestXML.append("<serviceToRemove>");

					requestXML.append("<activityId>");
					requestXML.append(escapeXml(actBean.getActivityCode()));
					requestXML.append("</activityId>");
					requestXML.append("</serviceToRemove>");

				}
			}
			requestXML.append("<clientReference>");
			requestXML.append(escapeXml(requestBean.getClientReference()));
			requestXML.append("</clientReference>");
			requestXML.append("</BookingCreditModificationRequest>");
		} catch (Exception e) {

			CallLog.printStackTrace(30, e);
		}
		return requestXML.toString();

	}

}
