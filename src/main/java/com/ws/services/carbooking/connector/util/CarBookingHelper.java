/*
 * Builds the XML request strings for a car rental web service and reads its XML replies into
 * response beans. Each prepare method puts a Credentials element from the credentials map and the
 * client IP together with fields from a request bean into one string. Each parse method parses a
 * reply with ParamMappingUtil.parseXML, checks for an Error element and fills the bean the caller
 * passed in. The list requests build on each other: the city list needs the pickup country, the
 * location list needs the country and the city, and the drop-off, opening-time, payment and terms
 * requests use the location ids those lists return. The class has no fields, and any exception is
 * logged and swallowed, so callers always get back a string or a bean, which may be partial.
 */
package com.ws.services.carbooking.connector.util;

import com.ws.services.carbooking.bean.CBAmendRequestBean;
import com.ws.services.carbooking.bean.CBAmendResponseBean;
import com.ws.services.carbooking.bean.CBBookingInfoRespBean;
import com.ws.services.carbooking.bean.CBBookingStatusRespBean;
import com.ws.services.carbooking.bean.CBExtraInfoBean;
import com.ws.services.carbooking.bean.CBExtraInfoRespBean;
import com.ws.services.carbooking.bean.CBExtrasListRequestBean;
import com.ws.services.carbooking.bean.CBPaymentMethodBean;
import com.ws.services.carbooking.bean.CBPaymentMethodRespBean;
import com.ws.services.carbooking.bean.CBRentalTermsRespBean;
import com.ws.services.carbooking.bean.CRKnownFeesBean;
import com.ws.services.carbooking.bean.CarBookingRequestBean;
import com.ws.services.carbooking.bean.CarBookingResponseBean;
import com.ws.services.carbooking.bean.CarChapters;
import com.ws.services.carbooking.bean.CarClauseOption;
import com.ws.services.carbooking.bean.CarClauses;
import com.ws.services.carbooking.bean.CarRentalBookingReqBean;
import com.ws.services.carbooking.bean.CarRentalBookingRespBean;
import com.ws.services.carbooking.bean.CarRentalCancellationRespBean;
import com.ws.services.carbooking.bean.CarRentalInfoBean;
import com.ws.services.carbooking.bean.CarRentalSearchReqBean;
import com.ws.services.carbooking.bean.CarRentalSearchRespBean;
import com.ws.services.carbooking.bean.CarSection;
import com.ws.services.carbooking.bean.CarSubClause;
import com.ws.services.flight.connector.util.ParamMappingUtil;
import com.ws.services.util.CallLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;

/**
 * Every method works only on its arguments and on local objects, including a new SimpleDateFormat
 * for each date parse. An instance therefore carries nothing from one call to the next.
 */
public class CarBookingHelper {

	/**
	 * Builds the smallest request in the class: a versioned root element that holds only the
	 * Credentials element. The reply lists the countries that later city and location requests
	 * take as input.
	 */
	public String preparePickUpCountryListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		// The builder is declared outside the try so the catch path can still return it. Any text
		// appended before an exception is returned as it stands, which can be an unclosed
		// fragment.
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<PickUpCountryListRQ version=\"1.1\">");
			// The username and password are looked up by the literal keys "username" and
			// "password" and appended without escaping. Only remoteIp goes through escapeXml. If a
			// key is missing, StringBuilder.append(String) writes the text "null" into the
			// attribute.
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"").append(escapeXml(requestBean.getClientIP()))
					.append("\" />").toString();
			requestXML.append(credential).append("</PickUpCountryListRQ>");
			credential = null;
		} catch (Exception e) {
			// The exception is logged and not rethrown, so a failure here cannot be told apart
			// from a normal result except by looking at the returned string.
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Same shape as the country list request, with one Country element added after the
	 * credentials. The country text comes from the pickup country field, normally one of the
	 * values returned by the country list reply.
	 */
	public String preparePickUpCityListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<PickUpCityListRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			requestXML.append(credential);
			// The country is escaped as element text. If the bean field is null, escapeXml writes
			// the literal "null", and the service receives that as the country name.
			requestXML.append(new StringBuilder("<Country>")
					.append(escapeXml(requestBean.getPickUpCountry()))
					.append("</Country>").toString());
			requestXML.append("</PickUpCityListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Narrows the country and city request down to locations. The reply pairs each location id
	 * with its name, and the drop-off and booking requests send that id back.
	 */
	public String preparePickUpLocationListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<PickUpLocationListRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			requestXML.append(credential);
			requestXML.append(new StringBuilder("<Country>")
					.append(escapeXml(requestBean.getPickUpCountry()))
					.append("</Country>").toString());
			// City is appended after Country. The order of the elements follows the order of these
			// append calls.
			requestXML.append(new StringBuilder("<City>")
					.append(escapeXml(requestBean.getPickUpCity())).append("</City>")
					.toString());
			requestXML.append("</PickUpLocationListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Asks for the countries that can be reached from a chosen pickup point. The pickup point is
	 * given either by its id or by country, city and location name.
	 */
	public String prepareDropOffCountryListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<DropOffCountryListRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			// A non-null, non-empty pickup location id wins. Otherwise the Location element
			// carries country and city attributes and the location name as its text. An id of ""
			// takes the fallback branch just as null does.
			if ((requestBean.getPickUpLocationid() != null)
					&& (!requestBean.getPickUpLocationid().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getPickUpLocationid()))
						.append("\"/>").toString());
			} else {
				requestXML.append(new StringBuilder("<Location country=\"")
						.append(escapeXml(requestBean.getPickUpCountry()))
						.append("\" city=\"").append(escapeXml(requestBean.getPickUpCity()))
						.append("\">").append(escapeXml(requestBean.getPickUpLocation()))
						.append("</Location>").toString());
			}
			// The credentials are appended only now, so in this request the Location element comes
			// before Credentials, unlike the list requests above where Credentials comes first.
			requestXML.append(credential).append("</DropOffCountryListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Combines the pickup location from the previous request with a drop-off Country element in
	 * both branches. As before, the credentials close the body.
	 */
	public String prepareDropOffCityListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<DropOffCityListRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			if ((requestBean.getPickUpLocationid() != null)
					&& (!requestBean.getPickUpLocationid().equals(""))) {
				// The id branch emits a self-closing Location followed by Country. The else branch
				// wraps the location name instead. The drop-off country is appended in both
				// branches so that the two shapes differ only in how the pickup is identified.
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getPickUpLocationid()))
						.append("\"/>").append("<Country>")
						.append(escapeXml(requestBean.getDropOffCountry()))
						.append("</Country>").toString());
			} else {
				requestXML.append(new StringBuilder("<Location country=\"")
						.append(escapeXml(requestBean.getPickUpCountry()))
						.append("\" city=\"").append(escapeXml(requestBean.getPickUpCity()))
						.append("\">").append(escapeXml(requestBean.getPickUpLocation()))
						.append("</Location>").append("<Country>")
						.append(escapeXml(requestBean.getDropOffCountry()))
						.append("</Country>").toString());
			}
			requestXML.append(credential).append("</DropOffCityListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Extends the drop-off city request with a City element, so the service receives pickup point,
	 * drop-off country and drop-off city in that order.
	 */
	public String prepareDropOffLocationListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<DropOffLocationListRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			// The branch rule matches the other drop-off list requests: the pickup id is used when
			// it is present and non-empty. Only the pickup part differs between the branches. The
			// drop-off country and city are written in both.
			if ((requestBean.getPickUpLocationid() != null)
					&& (!requestBean.getPickUpLocationid().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getPickUpLocationid()))
						.append("\"/>").append("<Country>")
						.append(escapeXml(requestBean.getDropOffCountry()))
						.append("</Country>").append("<City>")
						.append(escapeXml(requestBean.getDropOffCity()))
						.append("</City>").toString());
			} else {
				requestXML.append(new StringBuilder("<Location country=\"")
						.append(escapeXml(requestBean.getPickUpCountry()))
						.append("\" city=\"").append(escapeXml(requestBean.getPickUpCity()))
						.append("\">").append(escapeXml(requestBean.getPickUpLocation()))
						.append("</Location>").append("<Country>")
						.append(escapeXml(requestBean.getDropOffCountry()))
						.append("</Country>").append("<City>")
						.append(escapeXml(requestBean.getDropOffCity()))
						.append("</City>").toString());
			}
			requestXML.append(credential).append("</DropOffLocationListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Requests the opening time of the pickup location on one day. Year, month and day are copied
	 * as strings from the bean, without conversion.
	 */
	public String preparePickUpOpenTimeReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<PickUpOpenTimeRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			// When the pickup location id is null or empty, neither Location nor Date is written.
			// The request then holds only the Credentials inside PickUpOpenTimeRQ, and no country
			// or city fallback is used here.
			if ((requestBean.getPickUpLocationid() != null)
					&& (!requestBean.getPickUpLocationid().equals(""))) {
				// The date attributes are escaped bean strings, so whatever form the bean holds
				// (for example "03" or "3" for the month) is sent unchanged.
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getPickUpLocationid()))
						.append("\"/>").append("<Date year=\"")
						.append(escapeXml(requestBean.getYear()))
						.append("\" month=\"").append(escapeXml(requestBean.getMonth()))
						.append("\" day=\"").append(escapeXml(requestBean.getDay()))
						.append("\"/>").toString());
			}
			requestXML.append(credential).append("</PickUpOpenTimeRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Built like the pickup open-time request, from the drop-off location id and date.
	 */
	public String prepareDropOffOpenTimeReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<DropOffOpenTimeRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			// The drop-off location id is checked on its own. A set pickup id does not help here,
			// and an empty drop-off id leaves out both the Location and the Date elements.
			if ((requestBean.getDropOffLocationid() != null)
					&& (!requestBean.getDropOffLocationid().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getDropOffLocationid()))
						.append("\"/>").append("<Date year=\"")
						.append(escapeXml(requestBean.getDropOffYear()))
						.append("\" month=\"").append(escapeXml(requestBean.getDropOffMonth()))
						.append("\" day=\"").append(escapeXml(requestBean.getDropOffDay()))
						.append("\"/>").toString());
			}
			requestXML.append(credential).append("</DropOffOpenTimeRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Asks which payment methods apply to the pickup location. The parsed reply gives each
	 * method's id, type and minimumLeadTime.
	 */
	public String preparePaymentMethodListReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<PaymentMethodListRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			// Without a pickup location id the request carries only the credentials, with no
			// fallback to country and city.
			if ((requestBean.getPickUpLocationid() != null)
					&& (!requestBean.getPickUpLocationid().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getPickUpLocationid()))
						.append("\"/>").toString());
			}
			requestXML.append(credential).append("</PaymentMethodListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Builds the terms request from the full pickup and drop-off slots and the chosen vehicle. The
	 * reply is the nested chapter tree read by parseRentalTermsResponse.
	 */
	public String prepareRentalTermsReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			// cor, prefcurr and preflang are fixed literals in this root element. They do not come
			// from the bean, so every terms request sends the same values.
			requestXML.append("<RentalTermsRQ version=\"1.1\" cor=\"AE\" prefcurr=\"AED\" preflang=\"en\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			requestXML.append(credential);

			requestXML.append("<PickUp>");
			// Location is optional inside PickUp, but the Date element after it is always written.
			// With no id the PickUp holds only a date.
			if ((requestBean.getPickUpLocationid() != null)
					&& (!requestBean.getPickUpLocationid().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getPickUpLocationid()))
						.append("\"/>").toString());
			}
			requestXML.append(new StringBuilder("<Date year=\"")
					.append(escapeXml(requestBean.getYear())).append("\" month=\"")
					.append(escapeXml(requestBean.getMonth())).append("\" day=\"")
					.append(escapeXml(requestBean.getDay())).append("\" hour=\"")
					.append(escapeXml(requestBean.getPickUphour())).append("\" minute=\"")
					.append(escapeXml(requestBean.getPickUpminute())).append("\"/>")
					.toString());
			requestXML.append("</PickUp>");

			// The DropOff block repeats the PickUp logic with the drop-off fields, including the
			// rule that the Location element is left out when the id is empty.
			requestXML.append("<DropOff>");
			if ((requestBean.getDropOffLocationid() != null)
					&& (!requestBean.getDropOffLocationid().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"")
						.append(escapeXml(requestBean.getDropOffLocationid()))
						.append("\"/>").toString());
			}
			requestXML.append(new StringBuilder("<Date year=\"")
					.append(escapeXml(requestBean.getDropOffYear())).append("\" month=\"")
					.append(escapeXml(requestBean.getDropOffMonth())).append("\" day=\"")
					.append(escapeXml(requestBean.getDropOffDay())).append("\" hour=\"")
					.append(escapeXml(requestBean.getDropOffhour())).append("\" minute=\"")
					.append(escapeXml(requestBean.getDropOffminute())).append("\"/>")
					.toString());
			requestXML.append("</DropOff>");
			// The vehicle id is normally the one taken from a search match. A null id is sent as
			// the text "null".
			requestXML.append(new StringBuilder("<Vehicle id=\"")
					.append(escapeXml(requestBean.getVehicleId())).append("\"/>")
					.toString());
			requestXML.append("</RentalTermsRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Works from its own bean type and sends no location at all. The vehicle, the two date-time
	 * slots and a price identify the rental.
	 */
	public String prepareExtrasListReq(
			Map<String, String> carBookingCredentials,
			CBExtrasListRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<ExtrasListRQ version=\"1.1\" cor=\"AE\" prefcurr=\"AED\" preflang=\"en\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username"))
					.append("\" password=\"")
					.append(carBookingCredentials.get("password"))
					.append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />")
					.toString();
			requestXML.append(credential);
			// Vehicle comes first, then PickUp and DropOff with only a Date each, then Price,
			// which matches the order of these appends.
			requestXML.append(new StringBuilder("<Vehicle id=\"")
					.append(escapeXml(requestBean.getVehicleId())).append("\"/>")
					.toString());
			requestXML.append(new StringBuilder(
					"<PickUp><Date year=\"").append(escapeXml(requestBean.getPickUpYear()))
					.append("\" month=\"").append(escapeXml(requestBean.getPickUpMonth()))
					.append("\" day=\"").append(escapeXml(requestBean.getPickUpDay()))
					.append("\" hour=\"").append(escapeXml(requestBean.getPickUpHour()))
					.append("\" minute=\"")
					.append(escapeXml(requestBean.getPickUpMinute()))
					.append("\" /></PickUp>").toString());
			requestXML.append(new StringBuilder(
					"<DropOff><Date year=\"").append(escapeXml(requestBean.getDropOffYear()))
					.append("\" month=\"").append(escapeXml(requestBean.getDropOffMonth()))
					.append("\" day=\"").append(escapeXml(requestBean.getDropOffDay()))
					.append("\" hour=\"").append(escapeXml(requestBean.getDropOffHour()))
					.append("\" minute=\"")
					.append(escapeXml(requestBean.getDropOffMinute()))
					.append("\" /></DropOff>").toString());
			// The price is sent as escaped element text from the bean. No number format is applied
			// here.
			requestXML.append(new StringBuilder("<Price>")
					.append(escapeXml(requestBean.getPrice())).append("</Price>")
					.toString());
			requestXML.append("</ExtrasListRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * All parse methods follow the same steps: parse the text, return an error code and message if
	 * the root is DefaultRS, look at the first child element for an Error, and otherwise read the
	 * data. The bean passed in is changed in place and also returned.
	 */
	public CarBookingResponseBean parsePickUpCountryListResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> countries = null;
		Element country = null;
		List<String> countriesL = null;
		try {
			// Any exception thrown while parsing the text is caught below. The bean is then
			// returned without changes.
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			// A DefaultRS root is taken as the generic reply. Only its Error child is read, and if
			// there is none the bean comes back untouched, with neither an error nor a list set.
			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				// Only the first child element decides between the error path and the data path. A
				// root with no children makes ls.get(0) throw IndexOutOfBoundsException, which the
				// catch below handles, so nothing is set.
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					// CountryList must be present. If it is missing, getChild returns null and the
					// next call throws, so setCountryList is never reached and the bean has
					// neither a list nor an error code.
					countListEle = rootEle.getChild("CountryList");
					countries = countListEle.getChildren("Country");
					countriesL = new ArrayList<String>();
					// Each Country element adds its text in document order. Duplicates are kept,
					// and an empty CountryList gives an empty list rather than null.
					for (int i = 0; i < countries.size(); i++) {
						country = countries.get(i);
						countriesL.add(country.getText());
					}
					responseBean.setCountryList(countriesL);

				} else {
					// This null check matters only when the first child is named Error. The error
					// id attribute becomes the code and the text of Error's Message child becomes
					// the message. Either can be null when missing.
					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			// The method declares JDOMException but every exception is caught and logged here.
			// Callers never see it thrown and must check the bean instead.
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Same flow as the country parser, but it reads CityList and City elements into the bean's
	 * city list.
	 */
	public CarBookingResponseBean parsePickUpCityListResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> cities = null;
		Element city = null;
		List<String> citiesL = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					// The local variable keeps its country-list name but holds the CityList
					// element. A missing CityList ends the parse with an exception, and the catch
					// leaves the city list unset.
					countListEle = rootEle.getChild("CityList");
					cities = countListEle.getChildren("City");
					citiesL = new ArrayList<String>();
					for (int i = 0; i < cities.size(); i++) {
						city = cities.get(i);
						citiesL.add(city.getText());
					}
					responseBean.setCityList(citiesL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Turns each Location element into a two-key map. "id" comes from the id attribute and "name"
	 * from the element text, and the maps are kept in document order.
	 */
	public CarBookingResponseBean parsePickUpLocationListResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> locations = null;
		Element location = null;
		HashMap<String, String> map = null;
		List<HashMap<String, String>> locationsL = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					countListEle = rootEle.getChild("LocationList");
					locations = countListEle.getChildren("Location");
					locationsL = new ArrayList<HashMap<String, String>>();
					for (int i = 0; i < locations.size(); i++) {
						map = new HashMap<String, String>();
						location = locations.get(i);

						// A new HashMap is built for each location so entries do not share state.
						// If the id attribute is missing, the map stores null under "id".
						map.put("id", location.getAttributeValue("id"));
						map.put("name", location.getText());
						locationsL.add(map);
					}
					responseBean.setLocationList(locationsL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Same as parsePickUpCountryListResponse, and the result goes into the same countryList
	 * setter, so a drop-off reply replaces any pickup countries held in the bean.
	 */
	public CarBookingResponseBean parseDropOffCountryListResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> countries = null;
		Element country = null;
		List<String> countriesL = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					countListEle = rootEle.getChild("CountryList");
					countries = countListEle.getChildren("Country");
					countriesL = new ArrayList<String>();
					for (int i = 0; i < countries.size(); i++) {
						country = countries.get(i);
						countriesL.add(country.getText());
					}
					responseBean.setCountryList(countriesL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Same as the pickup city parser. setCityList overwrites whatever city list the bean already
	 * holds.
	 */
	public CarBookingResponseBean parseDropOffCityListResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> cities = null;
		Element city = null;
		List<String> citiesL = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					countListEle = rootEle.getChild("CityList");
					cities = countListEle.getChildren("City");
					citiesL = new ArrayList<String>();
					for (int i = 0; i < cities.size(); i++) {
						city = cities.get(i);
						citiesL.add(city.getText());
					}
					responseBean.setCityList(citiesL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Same as the pickup location parser. setLocationList overwrites any earlier list, so pickup
	 * and drop-off locations need separate beans if both are kept.
	 */
	public CarBookingResponseBean parseDropOffLocationListResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> locations = null;
		Element location = null;
		HashMap<String, String> map = null;
		List<HashMap<String, String>> locationsL = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					countListEle = rootEle.getChild("LocationList");
					locations = countListEle.getChildren("Location");
					locationsL = new ArrayList<HashMap<String, String>>();
					for (int i = 0; i < locations.size(); i++) {
						map = new HashMap<String, String>();
						location = locations.get(i);

						map.put("id", location.getAttributeValue("id"));
						map.put("name", location.getText());
						locationsL.add(map);
					}
					responseBean.setLocationList(locationsL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Reads one value: the text of the OpenTime element, stored as the pickup opening time without
	 * any parsing.
	 */
	public CarBookingResponseBean parsePickUpOpenTimeResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element timeEle = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();

				if (!name.equals("Error")) {
					// A missing OpenTime element makes getText throw on null. The catch then
					// leaves the opening time unset and sets no error code either.
					timeEle = rootEle.getChild("OpenTime");
					responseBean.setPickUpOpenTime(timeEle.getText());
				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Same flow as the pickup opening-time parser, but the text goes to the drop-off opening time
	 * field.
	 */
	public CarBookingResponseBean parseDropOffOpenTimeResponse(String searchResponseXml,
			CarBookingResponseBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element timeEle = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();

				if (!name.equals("Error")) {
					timeEle = rootEle.getChild("OpenTime");
					responseBean.setDropOffOpenTime(timeEle.getText());
				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Builds one CBPaymentMethodBean per PaymentMethod element inside PaymentMethodList.
	 */
	public CBPaymentMethodRespBean parsePaymentMethodListResponse(String searchResponseXml,
			CBPaymentMethodRespBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> payMethods = null;
		Element payMethod = null;
		List<CBPaymentMethodBean> payMethodL = null;
		CBPaymentMethodBean payBean = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					countListEle = rootEle.getChild("PaymentMethodList");
					payMethods = countListEle.getChildren("PaymentMethod");
					payMethodL = new ArrayList<CBPaymentMethodBean>();
					for (int i = 0; i < payMethods.size(); i++) {
						payBean = new CBPaymentMethodBean();
						payMethod = payMethods.get(i);
						// id, minimumLeadTime and type come from attributes and can be null. The
						// method's name is the element text, which is "" rather than null when the
						// element is empty.
						payBean.setId(payMethod.getAttributeValue("id"));
						payBean.setMinimumLeadTime(payMethod.getAttributeValue("minimumLeadTime"));
						payBean.setName(payMethod.getText());
						payBean.setType(payMethod.getAttributeValue("type"));
						payMethodL.add(payBean);
					}
					responseBean.setPaymentMethodList(payMethodL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Copies a five-level tree, Chapter > Section > Clause > SubClause > ClauseOption, into
	 * matching beans. At every level the Title text and display attribute are read, and the option
	 * level also reads a Description.
	 */
	public CBRentalTermsRespBean parseRentalTermsResponse(String searchResponseXml,
			CBRentalTermsRespBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		Element termChapters = null;
		List<Element> termChaptersList = null;
		List<CarChapters> carChaptersList = null;
		Element termChapter = null;
		List<CarSection> carSectionList = null;
		List<CarClauses> carClausesList = null;
		List<CarSubClause> carSubClauseList = null;
		List<CarClauseOption> carClauseOptionList = null;
		CarChapters carChapterBean = null;
		CarSection carSectionBean = null;
		CarClauses carClausesBean = null;
		CarSubClause carSubClauseBean = null;
		CarClauseOption carClauseOptionBean = null;
		Element sections = null;
		List<Element> section = null;
		Element clauses = null;
		List<Element> clause = null;
		Element subClauses = null;
		List<Element> subClause = null;
		Element clauseOptions = null;
		List<Element> clauseOption = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					// The path TermsAndConditions/Chapters is required. If either element is
					// missing the parse ends with an exception, and no chapter list is set.
					countListEle = rootEle.getChild("TermsAndConditions");

					termChapters = countListEle.getChild("Chapters");
					termChaptersList = termChapters.getChildren("Chapter");
					carChaptersList = new ArrayList<CarChapters>();
					for (int i = 0; i < termChaptersList.size(); i++) {
						// A fresh section list is made for each chapter, so sections never carry
						// over between chapters. The other three lists made here are replaced
						// again inside the inner loops before use.
						carSectionList = new ArrayList<CarSection>();
						carClausesList = new ArrayList<CarClauses>();
						carSubClauseList = new ArrayList<CarSubClause>();
						carClauseOptionList = new ArrayList<CarClauseOption>();
						carChapterBean = new CarChapters();
						termChapter = termChaptersList.get(i);
						// Each level needs its own Title child. A missing Title throws on
						// getAttributeValue and aborts the whole tree, not just that node.
						Element chapterTitle = termChapter.getChild("Title");
						String chapterDisplay = chapterTitle.getAttributeValue("display");
						carChapterBean.setChapterTitle(chapterTitle.getText());
						carChapterBean.setDisplay(chapterDisplay);
						sections = termChapter.getChild("Sections");
						section = sections.getChildren("Section");
						for (int j = 0; j < section.size(); j++) {
							// Clause list made again for each section. Without this, the clauses
							// of one section would build up in every later section's list.
							carClausesList = new ArrayList<CarClauses>();
							carSectionBean = new CarSection();
							Element termSection = section.get(j);
							Element sectionTitle = termSection.getChild("Title");
							String sectionDisplay = sectionTitle.getAttributeValue("display");
							carSectionBean.setSectionTitle(sectionTitle.getText());
							carSectionBean.setDisplay(sectionDisplay);
							clauses = termSection.getChild("Clauses");
							clause = clauses.getChildren("Clause");
							for (int k = 0; k < clause.size(); k++) {
								// Subclause list made again for each clause, for the same reason
								// as the clause list above.
								carSubClauseList = new ArrayList<CarSubClause>();
								carClausesBean = new CarClauses();
								Element termClause = clause.get(k);
								Element clauseTitle = termClause.getChild("Title");
								String clauseDisplay = clauseTitle.getAttributeValue("display");
								carClausesBean.setClauseTitle(clauseTitle.getText());
								carClausesBean.setDisplay(clauseDisplay);
								subClauses = termClause.getChild("SubClauses");

								subClause = subClauses.getChildren("SubClause");
								for (int l = 0; l < subClause.size(); l++) {
									// Option list made again for each subclause before its options
									// are added.
									carClauseOptionList = new ArrayList<CarClauseOption>();
									carSubClauseBean = new CarSubClause();
									Element termClauseOptions = subClause.get(l);
									Element subClauseTitle = termClauseOptions.getChild("Title");
									String subClauseDisplay = subClauseTitle.getAttributeValue("display");
									carSubClauseBean.setSubClauseTitle(subClauseTitle.getText());
									carSubClauseBean.setDisplay(subClauseDisplay);

									// Every subclause must have a ClauseOptions wrapper, even an
									// empty one. getChildren on a null wrapper throws and discards
									// the result.
									clauseOptions = termClauseOptions.getChild("ClauseOptions");
									clauseOption = clauseOptions.getChildren("ClauseOption");
									for (int m = 0; m < clauseOption.size(); m++) {
										carClauseOptionBean = new CarClauseOption();
										Element termClauseOption = clauseOption.get(m);
										Element clauseOptionTitle = termClauseOption.getChild("Title");
										String display = clauseOptionTitle.getAttributeValue("display");
										// Description is required for every option. If one is
										// missing, description.getText() throws and
										// setRentalTermsChapterList below is never called.
										Element description = termClauseOption.getChild("Description");
										carClauseOptionBean.setClauseOptionTitle(clauseOptionTitle.getText());
										carClauseOptionBean.setDisplay(display);
										carClauseOptionBean.setDiscription(description.getText());
										carClauseOptionList.add(carClauseOptionBean);
									}
									carSubClauseBean.setCarClauseOptionList(carClauseOptionList);
									carSubClauseList.add(carSubClauseBean);
								}
								carClausesBean.setSubClausesList(carSubClauseList);
								carClausesList.add(carClausesBean);
							}
							carSectionBean.setClauseList(carClausesList);
							carSectionList.add(carSectionBean);
						}
						carChapterBean.setSectionList(carSectionList);
						carChaptersList.add(carChapterBean);
					}
					// The chapter list is attached only after every level has been read, so the
					// bean holds either the complete tree or none of it.
					responseBean.setRentalTermsChapterList(carChaptersList);
				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Builds one CBExtraInfoBean per ExtraInfo element inside ExtraInfoList. Fields come from the
	 * element itself, its Extra child and its Price child.
	 */
	public CBExtraInfoRespBean parseExtrasListResponse(String searchResponseXml,
			CBExtraInfoRespBean responseBean) throws JDOMException {

		Document document = null;
		Element rootEle = null;
		String root = null;
		Element countListEle = null;
		List<Element> extraInfos = null;
		Element extraInfo = null;
		List<CBExtraInfoBean> extraInfoL = null;
		CBExtraInfoBean extraInfoBean = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();
				if (!name.equals("Error")) {
					List<Element> resultsList = null;

					countListEle = rootEle.getChild("ExtraInfoList");
					extraInfos = countListEle.getChildren("ExtraInfo");
					extraInfoL = new ArrayList<CBExtraInfoBean>();

					for (int i = 0; i < extraInfos.size(); i++) {
						extraInfoBean = new CBExtraInfoBean();
						resultsList = new ArrayList<Element>();
						extraInfo = extraInfos.get(i);
						// defaultOptIn sits on the ExtraInfo wrapper, while the id, availability
						// and product sit on its Extra child.
						extraInfoBean.setDefaultOptIn(extraInfo.getAttributeValue("defaultOptIn"));

						Element extra = extraInfo.getChild("Extra");
						extraInfoBean.setId(extra.getAttributeValue("id"));
						extraInfoBean.setAvailable(extra.getAttributeValue("available"));
						extraInfoBean.setProduct(extra.getAttributeValue("product"));
						// Name and Comments are read with getChildText, which gives null when the
						// child is missing instead of throwing.
						extraInfoBean.setName(extra.getChildText("Name"));
						extraInfoBean.setComments(extra.getChildText("Comments"));

						// Price must be present for every extra. A missing Price throws on the
						// next line and drops the whole list. All nine price attributes are copied
						// as strings and can be null.
						Element price = extraInfo.getChild("Price");
						extraInfoBean.setCurrency(price.getAttributeValue("currency"));
						extraInfoBean.setBaseCurrency(price.getAttributeValue("baseCurrency"));
						extraInfoBean.setBasePrice(price.getAttributeValue("basePrice"));
						extraInfoBean.setPrePayable(price.getAttributeValue("prePayable"));
						extraInfoBean.setMaxPrice(price.getAttributeValue("maxPrice"));
						extraInfoBean.setMinPrice(price.getAttributeValue("minPrice"));
						extraInfoBean.setPricePerWhat(price.getAttributeValue("pricePerWhat"));
						extraInfoBean.setPricePerRental(price.getAttributeValue("pricePerRental"));
						extraInfoBean.setPriceAvailable(price.getAttributeValue("priceAvailable"));

						extraInfoL.add(extraInfoBean);
					}

					responseBean.setExtraInfoList(extraInfoL);

				} else {

					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Builds the availability search. The pickup and drop-off dates arrive as dd/MM/yyyy strings
	 * and are split into year, month and day attributes. Hours, minutes and driver age are copied
	 * from the bean.
	 */
	public String prepareCRSearchReq(
			Map<String, String> carBookingCredentials,
			CarRentalSearchReqBean requestBean) {
	
		Date pickUpDate = null;
		Calendar cal1 = null;
		int pickupMonth;
		Date dropOffDate = null;
		Calendar cal2 = null;
		int dropOffMonth;
		StringBuilder requestXML = new StringBuilder("");
		try {
			// A date string that does not match dd/MM/yyyy throws ParseException before anything
			// is appended, so the method returns "". A null date string makes parse throw as well.
			// Lenient parsing is the default, so a day past the end of a month rolls into the next
			// month.
			pickUpDate = new SimpleDateFormat("dd/MM/yyyy").parse(requestBean.getPickupDate());
			cal1 = Calendar.getInstance();
			cal1.setTime(pickUpDate);
			// Calendar.MONTH counts from zero, so 1 is added. A date string with MM of 03 gives
			// MONTH 2 and is written as month="3". Year and day need no change.
			pickupMonth = cal1.get(Calendar.MONTH)+1;

			dropOffDate = new SimpleDateFormat("dd/MM/yyyy").parse(requestBean.getDropOffDate());
			cal2 = Calendar.getInstance();
			cal2.setTime(dropOffDate);
			dropOffMonth = cal2.get(Calendar.MONTH)+1;

			requestXML = new StringBuilder("");
			requestXML.append("<SearchRQ supplierInfo=\"true\" version=\"1.1\" cor=\"AE\" prefcurr=\"AED\" preflang=\"en\">");
			requestXML.append(new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString());
			requestXML.append("<PickUp>");
			// The pickup is sent by location id when one is set, and otherwise by country and city
			// from the bean, without a location name.
			if ((requestBean.getPickupLocationId() != null) && (!requestBean.getPickupLocationId().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"").append(escapeXml(requestBean.getPickupLocationId())).append("\"/>").toString());
			} else {
				requestXML.append(new StringBuilder("<Location country=\"").append(escapeXml(requestBean.getCountry())).append("\" city=\"").append(escapeXml(requestBean.getCity())).append("\"/>").toString());
			}
			// Year, month and day come from the Calendar as plain integers without leading zeros.
			// Hour and minute are copied as escaped strings from the bean.
			requestXML.append(new StringBuilder("<Date year=\"").append(cal1.get(Calendar.YEAR)).append("\" month=\"").append(pickupMonth).append("\" day=\"").append(cal1.get(Calendar.DATE)).append("\" hour=\"").append(escapeXml(requestBean.getPickupHour())).append("\" minute=\"").append(escapeXml(requestBean.getPickupMinutes())).append("\"/>").toString());
			requestXML.append("</PickUp>");
			requestXML.append("<DropOff>");
			if ((requestBean.getDropOffLocationId() != null) && (!requestBean.getDropOffLocationId().equals(""))) {
				requestXML.append(new StringBuilder("<Location id=\"").append(escapeXml(requestBean.getDropOffLocationId())).append("\"/>").toString());
			} else {
				// When no drop-off id is set, the drop-off falls back to the same getCountry and
				// getCity values that the pickup fallback uses.
				requestXML.append(new StringBuilder("<Location country=\"").append(escapeXml(requestBean.getCountry())).append("\" city=\"").append(escapeXml(requestBean.getCity())).append("\"/>").toString());
			}
			requestXML.append(new StringBuilder("<Date year=\"").append(cal2.get(Calendar.YEAR)).append("\" month=\"").append(dropOffMonth).append("\" day=\"").append(cal2.get(Calendar.DATE)).append("\" hour=\"").append(escapeXml(requestBean.getDropOffHour())).append("\" minute=\"").append(escapeXml(requestBean.getDropOffMinutes())).append("\"/>").toString());
			requestXML.append("</DropOff>");
			requestXML.append("<DriverAge>");
			requestXML.append(escapeXml(requestBean.getDriverAge()));
			requestXML.append("</DriverAge>");
			// The tracking attributes are fixed literals here, unlike the booking requests, which
			// take adcamp and adplat from the bean.
			requestXML.append("<Tracking adcamp=\"example\" adplat=\"example\"/>");
			requestXML.append("</SearchRQ>");
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Turns each Match into a CarRentalInfoBean. Vehicle, fees, price, route, supplier and rating
	 * fields are copied, and a list of amenity tags is built along the way for each car.
	 */
	public CarRentalSearchRespBean parseCRSearchResponse(String responseXML, CarRentalSearchRespBean responseBean) {
		Document document = null;
		Element rootEle = null;
		Element matchList = null;
		Element vehicle = null;
		List<String> carAmenities = null;
		Element feesEle = null;
		List<CarRentalInfoBean> carRentalList = null;
		List<CRKnownFeesBean> knownFeesList = null;
		CarRentalInfoBean carRental = null;
		CRKnownFeesBean knownFees = null;
		List<Element> feesL = null;
		try {
			document = ParamMappingUtil.parseXML(responseXML);
			rootEle = document.getRootElement();
			if (rootEle.getName().equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				// Unlike most parsers here, this one looks for an Error child anywhere under the
				// root, not only as the first child.
				if (rootEle.getChild("Error") == null) {
					matchList = rootEle.getChild("MatchList");
					List<Element> carInfoList = matchList.getChildren("Match");
					// No matches gives error code S01, but the code goes on and still sets an
					// empty result list. Callers may see both the error and an empty list. A
					// missing MatchList throws on the line before and sets neither.
					if ((carInfoList == null) || (carInfoList.size() == 0)) {
						responseBean.setErrorCode("S01");
						responseBean.setErrorMsg("No,search results available.");
					}
					carRentalList = new ArrayList<CarRentalInfoBean>();
					for (int i = 0; i < carInfoList.size(); i++) {
						// A fresh amenity list for each match. The entries are raw attribute
						// values or short tags, added in the order the attributes are checked
						// below.
						carAmenities = new ArrayList<String>();
						carRental = new CarRentalInfoBean();
						Element match = carInfoList.get(i);
						vehicle = match.getChild("Vehicle");

						carRental.setVehicleId(vehicle.getAttributeValue("id"));
						if (vehicle.getAttribute("propositionType") != null) {
							carRental.setPropositionType(vehicle.getAttributeValue("propositionType"));
						}

						// The values of automatic, aircon, petrol and fuelPolicy go into the
						// amenity list exactly as the service sends them. No fixed tag is put in
						// their place.
						if (vehicle.getAttribute("automatic") != null) {
							carRental.setAutomatic(vehicle.getAttributeValue("automatic"));
							carAmenities.add(vehicle.getAttributeValue("automatic"));
						}

						if (vehicle.getAttribute("aircon") != null) {
							carRental.setAircon(vehicle.getAttributeValue("aircon"));
							carAmenities.add(vehicle.getAttributeValue("aircon"));
						}

						if (vehicle.getAttribute("airbag") != null) {
							carRental.setAirbag(vehicle.getAttributeValue("airbag"));
						}

						if (vehicle.getAttribute("petrol") != null) {
							carRental.setPetrol(vehicle.getAttributeValue("petrol"));
							carAmenities.add(vehicle.getAttributeValue("petrol"));
						}

						// Only the first character of group becomes an amenity, so group "CDMR"
						// adds "C". An empty group attribute makes charAt(0) throw and ends the
						// whole parse in the outer catch.
						if (vehicle.getAttribute("group") != null) {
							carRental.setGroup(vehicle.getAttributeValue("group"));
							carAmenities.add(new StringBuilder(String.valueOf(vehicle.getAttributeValue("group").charAt(0))).toString());
						}
						// More than four doors or seats is tagged as an amenity
						if (vehicle.getAttribute("doors") != null) {
							carRental.setDoors(vehicle.getAttributeValue("doors"));
							// The Double check lets "5" through to become the "4m" tag. A value
							// such as "4.5" also passes the check, but Integer.parseInt then
							// throws NumberFormatException outside the inner try, which the outer
							// catch turns into the end of the parse.
							boolean numeric = true;
							try {
								@SuppressWarnings("unused")
								double num = Double.parseDouble(vehicle.getAttributeValue("doors"));
							} catch (NumberFormatException e) {
								numeric = false;
							}
							// Exactly four doors adds nothing because the test is strictly greater
							// than 4. Five or more adds "4m".
							if ((numeric) && (Integer.parseInt(vehicle.getAttributeValue("doors")) > 4)) {
								carAmenities.add("4m");
							}
						}

						if (vehicle.getAttribute("seats") != null) {
							carRental.setSeats(vehicle.getAttributeValue("seats"));
							boolean numeric = true;
							try {
								@SuppressWarnings("unused")
								double num = Double.parseDouble(vehicle.getAttributeValue("seats"));
							} catch (NumberFormatException e) {
								numeric = false;
							}
							// Seats follow the same numeric check as doors. More than four seats
							// adds "4s", so seats="5" adds it and seats="4" does not.
							if ((numeric) && (Integer.parseInt(vehicle.getAttributeValue("seats")) > 4)) {
								carAmenities.add("4s");
							}
						}

						if (vehicle.getAttribute("bigSuitcase") != null) {
							carRental.setBigSuitcase(vehicle.getAttributeValue("bigSuitcase"));
						}

						if (vehicle.getAttribute("smallSuitcase") != null) {
							carRental.setSmallSuitcase(vehicle.getAttributeValue("smallSuitcase"));
						}

						if (vehicle.getAttribute("suitcases") != null) {
							carRental.setSuitcases(vehicle.getAttributeValue("suitcases"));
						}

						if (vehicle.getAttribute("fuelPolicy") != null) {
							carRental.setFuelPolicy(vehicle.getAttributeValue("fuelPolicy"));
							carAmenities.add(vehicle.getAttributeValue("fuelPolicy"));
						}

						if (vehicle.getAttribute("cmaCompliant") != null) {
							carRental.setCmaCompliant(vehicle.getAttributeValue("cmaCompliant"));
						}

						if (vehicle.getAttribute("insurancePkg") != null) {
							carRental.setInsurancePkg(vehicle.getAttributeValue("insurancePkg"));
						}

						if (vehicle.getAttribute("display") != null) {
							carRental.setDisplay(vehicle.getAttributeValue("display"));
						}

						if (vehicle.getAttribute("order") != null) {
							carRental.setOrder(vehicle.getAttributeValue("order"));
						}

						if (vehicle.getAttribute("freeCancellation") != null) {
							carRental.setFreeCancellation(vehicle.getAttributeValue("freeCancellation"));
						}

						if (vehicle.getAttribute("unlimitedMileage") != null) {
							carRental.setUnlimitedMileage(vehicle.getAttributeValue("unlimitedMileage"));
							// The check ignores case. "true" adds "unMile", "false" adds
							// "limMile", and any other value is stored on the bean but adds no
							// tag.
							if (vehicle.getAttributeValue("unlimitedMileage").equalsIgnoreCase("true")) {
								carAmenities.add("unMile");
							} else if ((vehicle.getAttributeValue("unlimitedMileage").equalsIgnoreCase("false"))) {
								carAmenities.add("limMile");
							}

						}

						// Name, ImageURL and LargeImageURL use getChildText and are always set,
						// null when the element is missing. Description and SpecialOfferText are
						// set only when present.
						carRental.setName(vehicle.getChildText("Name"));
						if (vehicle.getChild("Description") != null) {
							carRental.setDescription(vehicle.getChildText("Description"));
						}

						if (vehicle.getChild("SpecialOfferText") != null) {
							carRental.setSpecialOfferText(vehicle.getChildText("SpecialOfferText"));
						}

						carRental.setImageUrl(vehicle.getChildText("ImageURL"));
						carRental.setLargeImageUrl(vehicle.getChildText("LargeImageURL"));

						// Fees is required for every match. A missing Fees element throws at the
						// next check and stops the parse of all remaining matches.
						feesEle = match.getChild("Fees");

						// getChild returns only the first Fee directly under Fees, so any further
						// top-level Fee elements are ignored. The list under KnownFees is read
						// separately below.
						if (feesEle.getChild("Fee") != null) {
							if (feesEle.getChild("Fee").getAttribute("type") != null) {
								carRental.setFeeType(feesEle.getChild("Fee").getAttributeValue("type"));
							}
							if (feesEle.getChild("Fee").getAttribute("currency") != null) {
								carRental.setFeeCurrency(feesEle.getChild("Fee").getAttributeValue("currency"));
							}
							if (feesEle.getChild("Fee").getAttribute("amount") != null) {
								carRental.setFeeAmount(feesEle.getChild("Fee").getAttributeValue("amount"));
							}
							if (feesEle.getChild("Fee").getAttribute("tax") != null) {
								carRental.setFeeTax(feesEle.getChild("Fee").getAttributeValue("tax"));
							}
							if (feesEle.getChild("Fee").getAttribute("text") != null) {
								carRental.setFeeText(feesEle.getChild("Fee").getAttributeValue("text"));
							}
						}

						// Each of the three DepositExcessFees children is optional and copied only
						// when present. Its amount, currency and taxIncluded can still be null.
						Element excessFeesEle = feesEle.getChild("DepositExcessFees");
						if ((excessFeesEle != null) && (excessFeesEle.getChild("TheftExcess") != null)) {
							carRental.setTheftExcessAmount(excessFeesEle.getChild("TheftExcess").getAttributeValue("amount"));
							carRental.setTheftExcessCurrency(excessFeesEle.getChild("TheftExcess").getAttributeValue("currency"));
							carRental.setTheftExcessTaxInc(excessFeesEle.getChild("TheftExcess").getAttributeValue("taxIncluded"));
						}
						if ((excessFeesEle != null) && (excessFeesEle.getChild("DamageExcess") != null)) {
							carRental.setDamageExcessAmt(excessFeesEle.getChild("DamageExcess").getAttributeValue("amount"));
							carRental.setDamageExcessCurrency(excessFeesEle.getChild("DamageExcess").getAttributeValue("currency"));
							carRental.setDamageExcessTaxInc(excessFeesEle.getChild("DamageExcess").getAttributeValue("taxIncluded"));
						}
						if ((excessFeesEle != null) && (excessFeesEle.getChild("Deposit") != null)) {
							carRental.setDepositAmount(excessFeesEle.getChild("Deposit").getAttributeValue("amount"));
							carRental.setDepositCurrency(excessFeesEle.getChild("Deposit").getAttributeValue("currency"));
							carRental.setDepositTaxInc(excessFeesEle.getChild("Deposit").getAttributeValue("taxIncluded"));
						}

						if (feesEle.getChild("FuelPolicy") != null) {
							carRental.setFuelPolicyType(feesEle.getChild("FuelPolicy").getAttributeValue("type"));
						}

						// Known fees become one CRKnownFeesBean each, with every attribute copied
						// only when present. With no KnownFees element, setKnownFees is never
						// called for this car.
						if (feesEle.getChild("KnownFees") != null) {
							feesL = feesEle.getChild("KnownFees").getChildren("Fee");
							knownFeesList = new ArrayList<CRKnownFeesBean>();
							for (int feeIndex = 0; feeIndex < feesL.size(); feeIndex++) {
								knownFees = new CRKnownFeesBean();
								Element fee = feesL.get(feeIndex);
								if (fee.getAttribute("feeTypeName") != null) {
									knownFees.setFeeTypeName(fee.getAttributeValue("feeTypeName"));
								}
								if (fee.getAttribute("alwaysPayable") != null) {
									knownFees.setAlwaysPayable(fee.getAttributeValue("alwaysPayable"));
								}
								if (fee.getAttribute("amount") != null) {
									knownFees.setAmount(fee.getAttributeValue("amount"));
								}
								if (fee.getAttribute("currency") != null) {
									knownFees.setCurrency(fee.getAttributeValue("currency"));
								}
								if (fee.getAttribute("taxIncluded") != null) {
									knownFees.setTaxIncluded(fee.getAttributeValue("taxIncluded"));
								}
								knownFeesList.add(knownFees);
							}
							carRental.setKnownFees(knownFeesList);
						}

						// Price is required like Fees. Its attributes are optional, and each
						// setter runs only when its attribute exists.
						Element priceEle = match.getChild("Price");

						if (priceEle.getAttribute("currency") != null) {
							carRental.setPriceCurrency(priceEle.getAttributeValue("currency"));
						}
						if (priceEle.getAttribute("baseCurrency") != null) {
							carRental.setBaseCurrency(priceEle.getAttributeValue("baseCurrency"));
						}
						if (priceEle.getAttribute("basePrice") != null) {
							carRental.setBasePrice(priceEle.getAttributeValue("basePrice"));
						}
						if (priceEle.getAttribute("deposit") != null) {
							carRental.setDeposit(priceEle.getAttributeValue("deposit"));
						}
						if (priceEle.getAttribute("baseDeposit") != null) {
							carRental.setBaseDeposit(priceEle.getAttributeValue("baseDeposit"));
						}
						if (priceEle.getAttribute("discount") != null) {
							carRental.setDiscount(priceEle.getAttributeValue("discount"));
						}
						if (priceEle.getAttribute("driveAwayPrice") != null) {
							carRental.setDriveAwayPrice(priceEle.getAttributeValue("driveAwayPrice"));
						}
						if (priceEle.getAttribute("quoteAllowed") != null) {
							carRental.setQuoteAllowed(priceEle.getAttributeValue("quoteAllowed"));
						}

						// Route, PickUp and DropOff are optional. When PickUp is present, its
						// Location child must exist, or the next line throws.
						if (match.getChild("Route") != null) {
							if (match.getChild("Route").getChild("PickUp") != null) {
								Element pickupEle = match.getChild("Route").getChild("PickUp");
								carRental.setPickupLocationId(pickupEle.getChild("Location").getAttributeValue("id"));
								carRental.setPickupLocCode(pickupEle.getChild("Location").getAttributeValue("locCode"));
								carRental.setPickupLocName(pickupEle.getChild("Location").getAttributeValue("locName"));
								carRental.setPickupOnAirport(pickupEle.getChild("Location").getAttributeValue("onAirport"));

								// onAirport must be present when PickUp is, since equalsIgnoreCase
								// is called on the value. "yes" adds "On Airport", "no" adds "Off
								// Airport", and other values add neither.
								if (pickupEle.getChild("Location").getAttributeValue("onAirport").equalsIgnoreCase("yes")) {
									carAmenities.add("On Airport");
								}
								if ((pickupEle.getChild("Location").getAttributeValue("onAirport").equalsIgnoreCase("no"))) {
									carAmenities.add("Off Airport");
								}

							}
							if (match.getChild("Route").getChild("DropOff") != null) {
								Element dropOffEle = match.getChild("Route").getChild("DropOff");
								carRental.setDropOffLocationId(dropOffEle.getChild("Location").getAttributeValue("id"));
								carRental.setDropOffLocCode(dropOffEle.getChild("Location").getAttributeValue("locCode"));
								carRental.setDropOffLocName(dropOffEle.getChild("Location").getAttributeValue("locName"));
								carRental.setDropOffOnAirport(dropOffEle.getChild("Location").getAttributeValue("onAirport"));
							}
						}

						if (match.getChild("Supplier") != null) {
							carRental.setSupplierName(match.getChild("Supplier").getAttributeValue("supplierName"));
							// The supplier name is added as an amenity even if the attribute is
							// missing, in which case the list gets a null entry.
							carAmenities.add(match.getChild("Supplier").getAttributeValue("supplierName"));
							carRental.setSuppDropoffAddr(match.getChild("Supplier").getAttributeValue("dropOffAddress"));
							carRental.setSuppDropoffInstructions(match.getChild("Supplier").getAttributeValue("dropOffInstructions"));
							carRental.setSuppDropoffLat(match.getChild("Supplier").getAttributeValue("dropOffLat"));
							carRental.setSuppDropoffLong(match.getChild("Supplier").getAttributeValue("dropOffLong"));
							carRental.setSuppLocType(match.getChild("Supplier").getAttributeValue("locType"));
							carRental.setSuppLogoURL(match.getChild("Supplier").getAttributeValue("small_logo"));
							carRental.setSuppPickupAddr(match.getChild("Supplier").getAttributeValue("address"));
							carRental.setSuppPickupInstructions(match.getChild("Supplier").getAttributeValue("pickUpInstructions"));
							carRental.setSuppPickupLat(match.getChild("Supplier").getAttributeValue("lat"));
							carRental.setSuppPickupLong(match.getChild("Supplier").getAttributeValue("long"));
						}

						if (match.getChild("Ratings") != null) {
							carRental.setAvgRating(match.getChild("Ratings").getChildText("Average"));
						}
						// ForwardURL and the amenity list are set last. The car is added to the
						// result only after every step above has passed.
						carRental.setForwardURL(match.getChildText("ForwardURL"));
						carRental.setCarAmneties(carAmenities);
						carRentalList.add(carRental);
					}
					responseBean.setCarRentalInfo(carRentalList);

				} else {
					// An Error child anywhere under a non-DefaultRS root ends up here, and the
					// match list is not read.
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Builds a direct booking. Dates are parsed as in the search request, locations must be ids,
	 * and the request adds extras, driver details, payment card, extra info, flight number,
	 * accepted price and tracking.
	 */
	public String prepareBookingReq(
			Map<String, String> carBookingCredentials,
			CarRentalBookingReqBean requestBean) {
		Date pickUpDate = null;
		Calendar cal1 = null;
		int pickupMonth;
		Date dropOffDate = null;
		Calendar cal2 = null;
		int dropOffMonth;
		StringBuilder requestXML = new StringBuilder("");
		try {
			pickUpDate = new SimpleDateFormat("dd/MM/yyyy").parse(requestBean.getPickupDate());
			cal1 = Calendar.getInstance();
			cal1.setTime(pickUpDate);
			pickupMonth = cal1.get(Calendar.MONTH)+1;

			dropOffDate = new SimpleDateFormat("dd/MM/yyyy").parse(requestBean.getDropOffDate());
			cal2 = Calendar.getInstance();
			cal2.setTime(dropOffDate);
			dropOffMonth = cal2.get(Calendar.MONTH)+1;

			requestXML = new StringBuilder("");
			requestXML.append("<MakeBookingRQ version=\"1.1\" cor=\"AE\" prefcurr=\"AED\" preflang=\"en\">");
			requestXML.append(new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString());
			requestXML.append("<Booking>");
			requestXML.append("<PickUp>");
			// There is no country and city fallback here. A null pickup or drop-off id is sent as
			// id="null".
			requestXML.append(new StringBuilder("<Location id=\"").append(escapeXml(requestBean.getPickupLocationId())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Date year=\"").append(cal1.get(Calendar.YEAR)).append("\" month=\"").append(pickupMonth).append("\" day=\"").append(cal1.get(Calendar.DATE)).append("\" hour=\"").append(escapeXml(requestBean.getPickupHour())).append("\" minute=\"").append(escapeXml(requestBean.getPickupMinutes())).append("\"/>").toString());
			requestXML.append("</PickUp>");
			requestXML.append("<DropOff>");
			requestXML.append(new StringBuilder("<Location id=\"").append(escapeXml(requestBean.getDropOffLocationId())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Date year=\"").append(cal2.get(Calendar.YEAR)).append("\" month=\"").append(dropOffMonth).append("\" day=\"").append(cal2.get(Calendar.DATE)).append("\" hour=\"").append(escapeXml(requestBean.getDropOffHour())).append("\" minute=\"").append(escapeXml(requestBean.getDropOffMinutes())).append("\"/>").toString());
			requestXML.append("</DropOff>");

			// getIsExtraSelected must not be null, or this call throws and the request is cut off
			// after </DropOff>. Only the exact text "true" in any case adds the ExtraList.
			if (requestBean.getIsExtraSelected().equalsIgnoreCase("true")) {
				ArrayList<String> extraIdList = requestBean.getExtraListId();
				ArrayList<String> extraAmtList = requestBean.getExtraListAmount();

				requestXML.append("<ExtraList>");
				// Ids and amounts are paired by index. If the amount list is shorter than the id
				// list, get(i) throws and the returned string ends inside ExtraList.
				for (int i = 0; i < extraIdList.size(); i++) {
					requestXML.append(new StringBuilder("<Extra id=\"").append(escapeXml(extraIdList.get(i))).append("\" amount=\"").append(escapeXml(extraAmtList.get(i))).append("\"/>").toString());
				}
				requestXML.append("</ExtraList>");
			}

			requestXML.append(new StringBuilder("<Vehicle id=\"").append(escapeXml(requestBean.getVehicleId())).append("\"/>").toString());

			requestXML.append("<DriverInfo>");
			requestXML.append(new StringBuilder("<DriverName title=\"").append(escapeXml(requestBean.getDriverTitle())).append("\" firstname=\"").append(escapeXml(requestBean.getDriverFirstName())).append("\" lastname=\"").append(escapeXml(requestBean.getDriverLastName())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Address country=\"").append(escapeXml(requestBean.getDriverCountry())).append("\" city=\"").append(escapeXml(requestBean.getDriverCity())).append("\" street=\"").append(escapeXml(requestBean.getDriverStreet())).append("\"  postcode=\"").append(escapeXml(requestBean.getDriverPostCode())).append("\"/>").toString());
			requestXML.append("<Email>");
			requestXML.append(escapeXml(requestBean.getDriverEmail()));
			requestXML.append("</Email>");
			requestXML.append("<Telephone>");
			requestXML.append(escapeXml(requestBean.getDriverTelephone()));
			requestXML.append("</Telephone>");
			requestXML.append("<DriverAge>");
			requestXML.append(escapeXml(requestBean.getDriverAge()));
			requestXML.append("</DriverAge>");
			// The closing tag has a leading space, so the text between the last child and
			// </DriverInfo> includes one whitespace character.
			requestXML.append(" </DriverInfo>");
			requestXML.append(new StringBuilder("<PaymentInfo depositPayment=\"").append(escapeXml(requestBean.getDepositPayment())).append("\">").toString());
			// The CreditCard block is written only when the card type is non-null and the card
			// number is non-null and non-empty. Otherwise PaymentInfo carries only its
			// depositPayment attribute.
			if ((requestBean.getCreditCardType() != null) && (requestBean.getCardNumber() != null) && (!requestBean.getCardNumber().equalsIgnoreCase(""))) {
				requestXML.append(new StringBuilder("<CreditCard type=\"").append(escapeXml(requestBean.getCreditCardType())).append("\">").toString());
				requestXML.append("<CardNumber>");
				requestXML.append(escapeXml(requestBean.getCardNumber()));
				requestXML.append("</CardNumber>");
				requestXML.append("<CCV2>");
				requestXML.append(escapeXml(requestBean.getCcv2()));
				requestXML.append("</CCV2>");
				requestXML.append(new StringBuilder("<ExpirationDate year=\"").append(escapeXml(requestBean.getExpirationYear())).append("\" month=\"").append(escapeXml(requestBean.getExpirationMonth())).append("\"/>").toString());
				requestXML.append("<CardHolder>");
				requestXML.append(escapeXml(requestBean.getCardHolder()));
				requestXML.append("</CardHolder>");
				requestXML.append("</CreditCard>");
			}
			requestXML.append("</PaymentInfo>");
			requestXML.append("<AdditionalInfo>");
			requestXML.append("<Comments>");
			requestXML.append(escapeXml(requestBean.getComments()));
			requestXML.append("</Comments>");
			requestXML.append("<PickUpService>");
			requestXML.append(escapeXml(requestBean.getPickUpService()));
			requestXML.append("</PickUpService>");
			requestXML.append("<DropOffService>");
			requestXML.append(escapeXml(requestBean.getDropOffService()));
			requestXML.append("</DropOffService>");
			requestXML.append("</AdditionalInfo>");
			requestXML.append(new StringBuilder("<AirlineInfo flightNo=\"").append(escapeXml(requestBean.getFlightNo())).append("\"/>").toString());

			// The accepted price and currency are sent as bean strings, not formatted numbers.
			requestXML.append(new StringBuilder("<AcceptedPrice price=\"").append(escapeXml(requestBean.getAcceptedPrice())).append("\" currency=\"").append(escapeXml(requestBean.getAcceptedCurrency())).append("\"/>").toString());
			requestXML.append("</Booking>");
			// Unlike the search request, tracking values come from the bean and sit after Booking
			// inside the root.
			requestXML.append(new StringBuilder("<Tracking adcamp=\"").append(escapeXml(requestBean.getAdcamp())).append("\" adplat=\"").append(escapeXml(requestBean.getAdplat())).append("\"/>").toString());
			requestXML.append("</MakeBookingRQ>");
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Used for both booking and save-quote replies. On success it reads only the id attribute of
	 * the Booking element into the bean.
	 */
	public CarRentalBookingRespBean parseBookingAndSaveQuoteResp(String responseXML,
			CarRentalBookingRespBean responseBean) {
		Document document = null;
		Element rootEle = null;
		try {
			document = ParamMappingUtil.parseXML(responseXML);
			rootEle = document.getRootElement();
			if (rootEle.getName().equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}
			} else if (rootEle.getChild("Error") != null) {
				responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
				responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
			} else {
				// A reply with no Error and no Booking throws here, and the bean keeps no booking
				// id and no error code.
				responseBean.setBookingId(rootEle.getChild("Booking").getAttributeValue("id"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Same layout as prepareBookingReq with three differences: the root is SaveQuoteRQ without the
	 * fixed cor, prefcurr and preflang attributes, the ExtraList is always written, and there is
	 * no PaymentInfo element.
	 */
	public String prepareSaveQuoteReq(Map<String, String> carBookingCredentials,
			CarRentalBookingReqBean requestBean) {
		Date pickUpDate = null;
		Calendar cal1 = null;
		int pickupMonth;
		Date dropOffDate = null;
		Calendar cal2 = null;
		int dropOffMonth;
		StringBuilder requestXML = new StringBuilder("");
		try {
			pickUpDate = new SimpleDateFormat("dd/MM/yyyy").parse(requestBean.getPickupDate());
			cal1 = Calendar.getInstance();
			cal1.setTime(pickUpDate);
			pickupMonth = cal1.get(Calendar.MONTH)+1;

			dropOffDate = new SimpleDateFormat("dd/MM/yyyy").parse(requestBean.getDropOffDate());
			cal2 = Calendar.getInstance();
			cal2.setTime(dropOffDate);
			dropOffMonth = cal2.get(Calendar.MONTH)+1;

			requestXML = new StringBuilder("");
			requestXML.append("<SaveQuoteRQ version=\"1.1\">");
			requestXML.append(new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString());
			requestXML.append("<Booking>");
			requestXML.append("<PickUp>");
			requestXML.append(new StringBuilder("<Location id=\"").append(escapeXml(requestBean.getPickupLocationId())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Date year=\"").append(cal1.get(Calendar.YEAR)).append("\" month=\"").append(pickupMonth).append("\" day=\"").append(cal1.get(Calendar.DATE)).append("\" hour=\"").append(escapeXml(requestBean.getPickupHour())).append("\" minute=\"").append(escapeXml(requestBean.getPickupMinutes())).append("\"/>").toString());
			requestXML.append("</PickUp>");
			requestXML.append("<DropOff>");
			requestXML.append(new StringBuilder("<Location id=\"").append(escapeXml(requestBean.getDropOffLocationId())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Date year=\"").append(cal2.get(Calendar.YEAR)).append("\" month=\"").append(dropOffMonth).append("\" day=\"").append(cal2.get(Calendar.DATE)).append("\" hour=\"").append(escapeXml(requestBean.getDropOffHour())).append("\" minute=\"").append(escapeXml(requestBean.getDropOffMinutes())).append("\"/>").toString());
			requestXML.append("</DropOff>");

			// ExtraList is written even when there are no extras, so a null or empty id list gives
			// an empty <ExtraList></ExtraList>.
			requestXML.append("<ExtraList>");
			// The null check on the id list sits in the loop condition, so a null list skips the
			// loop. The amount list is not checked and must have at least as many entries as the
			// id list.
			for (int i = 0; requestBean.getExtraListId() != null && i < requestBean.getExtraListId().size(); i++)
				requestXML.append(new StringBuilder("<Extra id=\"").append(escapeXml(requestBean.getExtraListId().get(i))).append("\" amount=\"").append(escapeXml(requestBean.getExtraListAmount().get(i))).append("\"/>").toString());
			requestXML.append("</ExtraList>");

			requestXML.append(new StringBuilder("<Vehicle id=\"").append(escapeXml(requestBean.getVehicleId())).append("\"/>").toString());

			requestXML.append("<DriverInfo>");
			requestXML.append(new StringBuilder("<DriverName title=\"").append(escapeXml(requestBean.getDriverTitle())).append("\" firstname=\"").append(escapeXml(requestBean.getDriverFirstName())).append("\" lastname=\"").append(escapeXml(requestBean.getDriverLastName())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Address country=\"").append(escapeXml(requestBean.getDriverCountry())).append("\" city=\"").append(escapeXml(requestBean.getDriverCity())).append("\" street=\"").append(escapeXml(requestBean.getDriverStreet())).append("\"  postcode=\"").append(escapeXml(requestBean.getDriverPostCode())).append("\"/>").toString());
			requestXML.append("<Email>");
			requestXML.append(escapeXml(requestBean.getDriverEmail()));
			requestXML.append("</Email>");
			requestXML.append("<Telephone>");
			requestXML.append(escapeXml(requestBean.getDriverTelephone()));
			requestXML.append("</Telephone>");
			requestXML.append("<DriverAge>");
			requestXML.append(escapeXml(requestBean.getDriverAge()));
			requestXML.append("</DriverAge>");
			requestXML.append(" </DriverInfo>");

			// No payment details are sent in a saved quote. They are supplied later by
			// prepareConvertQuoteReq.
			requestXML.append("<AdditionalInfo>");
			requestXML.append("<Comments>");
			requestXML.append(escapeXml(requestBean.getComments()));
			requestXML.append("</Comments>");
			requestXML.append("<PickUpService>");
			requestXML.append(escapeXml(requestBean.getPickUpService()));
			requestXML.append("</PickUpService>");
			requestXML.append("<DropOffService>");
			requestXML.append(escapeXml(requestBean.getDropOffService()));
			requestXML.append("</DropOffService>");
			requestXML.append("</AdditionalInfo>");
			requestXML.append(new StringBuilder("<AirlineInfo flightNo=\"").append(escapeXml(requestBean.getFlightNo())).append("\"/>").toString());

			requestXML.append(new StringBuilder("<AcceptedPrice price=\"").append(escapeXml(requestBean.getAcceptedPrice())).append("\" currency=\"").append(escapeXml(requestBean.getAcceptedCurrency())).append("\"/>").toString());
			requestXML.append("</Booking>");
			requestXML.append(new StringBuilder("<Tracking adcamp=\"").append(escapeXml(requestBean.getAdcamp())).append("\" adplat=\"").append(escapeXml(requestBean.getAdplat())).append("\"/>").toString());
			requestXML.append("</SaveQuoteRQ>");
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Converts a saved quote into a booking by its booking id. It sends driver and payment details
	 * only; the dates and the vehicle are not repeated.
	 */
	public String prepareConvertQuoteReq(Map<String, String> carBookingCredentials,
			CarRentalBookingReqBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		try {
			requestXML.append("<ConvertQuoteRQ version=\"1.1\">");
			requestXML.append(new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString());
			// The booking id is the one returned for the saved quote. The Booking element stays
			// open until after PaymentInfo.
			requestXML.append(new StringBuilder("<Booking id=\"").append(escapeXml(requestBean.getBookingId())).append("\">").toString());
			requestXML.append("<DriverInfo>");
			requestXML.append(new StringBuilder("<DriverName title=\"").append(escapeXml(requestBean.getDriverTitle())).append("\" firstname=\"").append(escapeXml(requestBean.getDriverFirstName())).append("\" lastname=\"").append(escapeXml(requestBean.getDriverLastName())).append("\"/>").toString());
			requestXML.append(new StringBuilder("<Address country=\"").append(escapeXml(requestBean.getDriverCountry())).append("\" city=\"").append(escapeXml(requestBean.getDriverCity())).append("\" street=\"").append(escapeXml(requestBean.getDriverStreet())).append("\"  postcode=\"").append(escapeXml(requestBean.getDriverPostCode())).append("\"/>").toString());
			requestXML.append("<Email>");
			requestXML.append(escapeXml(requestBean.getDriverEmail()));
			requestXML.append("</Email>");
			requestXML.append("<Telephone>");
			requestXML.append(escapeXml(requestBean.getDriverTelephone()));
			requestXML.append("</Telephone>");
			requestXML.append("<DriverAge>");
			requestXML.append(escapeXml(requestBean.getDriverAge()));
			requestXML.append("</DriverAge>");
			requestXML.append(" </DriverInfo>");
			requestXML.append(new StringBuilder("<PaymentInfo depositPayment=\"").append(escapeXml(requestBean.getDepositPayment())).append("\">").toString());
			// Same card rule as the direct booking: type non-null and number non-empty. Otherwise
			// only the depositPayment attribute is sent.
			if ((requestBean.getCreditCardType() != null) && (requestBean.getCardNumber() != null) && (!requestBean.getCardNumber().equalsIgnoreCase(""))) {
				requestXML.append(new StringBuilder("<CreditCard type=\"").append(escapeXml(requestBean.getCreditCardType())).append("\">").toString());
				requestXML.append("<CardNumber>");
				requestXML.append(escapeXml(requestBean.getCardNumber()));
				requestXML.append("</CardNumber>");
				requestXML.append("<CCV2>");
				requestXML.append(escapeXml(requestBean.getCcv2()));
				requestXML.append("</CCV2>");
				requestXML.append(new StringBuilder("<ExpirationDate year=\"").append(escapeXml(requestBean.getExpirationYear())).append("\" month=\"").append(escapeXml(requestBean.getExpirationMonth())).append("\"/>").toString());
				requestXML.append("<CardHolder>");
				requestXML.append(escapeXml(requestBean.getCardHolder()));
				requestXML.append("</CardHolder>");
				requestXML.append("</CreditCard>");
			}
			requestXML.append("</PaymentInfo>");
			requestXML.append("</Booking>");
			// The driver email is written a second time, as a sibling of Booking directly under
			// the root, in addition to the one inside DriverInfo.
			requestXML.append("<Email>");
			requestXML.append(escapeXml(requestBean.getDriverEmail()));
			requestXML.append("</Email>");
			requestXML.append("</ConvertQuoteRQ>");
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Same reading as parseBookingAndSaveQuoteResp: the error code and message on failure,
	 * otherwise the id of the converted booking.
	 */
	public CarRentalBookingRespBean parseConvertQuoteResp(String responseXML,
			CarRentalBookingRespBean responseBean) {
		Document document = null;
		Element rootEle = null;
		try {
			document = ParamMappingUtil.parseXML(responseXML);
			rootEle = document.getRootElement();
			if (rootEle.getName().equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}
			} else if (rootEle.getChild("Error") != null) {
				responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
				responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
			} else {
				responseBean.setBookingId(rootEle.getChild("Booking").getAttributeValue("id"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Looks up a booking by id and email. Both are sent escaped, with a null shown as "null".
	 */
	public String prepareBookingInfoReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<BookingInfoRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString();
			requestXML.append(credential);
			requestXML.append(new StringBuilder("<Booking id=\"").append(escapeXml(requestBean.getBookingId())).append("\"></Booking>").toString());
			requestXML.append(new StringBuilder("<Email>").append(escapeXml(requestBean.getEmail())).append("</Email>").toString());
			requestXML.append("</BookingInfoRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Same body as the booking info request under a different root. The reply is read by
	 * parseBookingStatusResponse.
	 */
	public String prepareBookingStatusReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<BookingStatusRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString();
			requestXML.append(credential);
			requestXML.append(new StringBuilder("<Booking id=\"").append(escapeXml(requestBean.getBookingId())).append("\"></Booking>").toString());
			requestXML.append(new StringBuilder("<Email>").append(escapeXml(requestBean.getEmail())).append("</Email>").toString());
			requestXML.append("</BookingStatusRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Amends an existing booking. Email comes before the Booking element, the dates arrive already
	 * split into year, month, day, hour and minute strings, and only address, phone, comments and
	 * flight number are sent as driver and extra details.
	 */
	public String prepareAmendReq(
			Map<String, String> carBookingCredentials,
			CBAmendRequestBean requestBean) {
		
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<AmendRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString();
			requestXML.append(credential);
			// This step opens Booking with the id attribute and leaves it unclosed. It is closed
			// by the AirlineInfo step, so any element appended in between ends up inside the
			// booking.
			requestXML.append(new StringBuilder("<Email>")
					.append(escapeXml(requestBean.getEmail())).append("</Email><Booking id=\"")
					.append(escapeXml(requestBean.getBookingId())).append("\">").toString());
			// The date parts are copied as bean strings with no dd/MM/yyyy parsing, unlike the
			// search and booking requests.
			requestXML.append(new StringBuilder("<PickUp><Date year=\"")
					.append(escapeXml(requestBean.getPickUpYear())).append("\" month=\"")
					.append(escapeXml(requestBean.getPickUpMonth())).append("\" day=\"")
					.append(escapeXml(requestBean.getPickUpDay())).append("\" hour=\"")
					.append(escapeXml(requestBean.getPickUpHour())).append("\" minute=\"")
					.append(escapeXml(requestBean.getPickUpMinute())).append("\" /></PickUp>").toString());
			requestXML.append(new StringBuilder("<DropOff><Date year=\"")
					.append(escapeXml(requestBean.getDropOffYear())).append("\" month=\"")
					.append(escapeXml(requestBean.getDropOffMonth())).append("\" day=\"")
					.append(escapeXml(requestBean.getDropOffDay())).append("\" hour=\"")
					.append(escapeXml(requestBean.getDropOffHour())).append("\" minute=\"")
					.append(escapeXml(requestBean.getDropOffMinute())).append("\" />").append("</DropOff>").toString());
			// No DriverName, Email or DriverAge is sent in an amendment, only the address and
			// telephone.
			requestXML.append(new StringBuilder(
					"<DriverInfo><Address country=\"")
					.append(escapeXml(requestBean.getDriverCountry())).append("\" city=\"")
					.append(escapeXml(requestBean.getDriverCity())).append("\" street=\"")
					.append(escapeXml(requestBean.getDriverStreet())).append("\" postcode=\"")
					.append(escapeXml(requestBean.getDriverPostCode())).append("\"/>")
					.append("<Telephone>")
					.append(escapeXml(requestBean.getDriverTelephone())).append("</Telephone>").append("</DriverInfo>").toString());
			// PickUpService and DropOffService are always written as empty elements, whatever the
			// bean holds.
			requestXML.append(new StringBuilder(
					"<AdditionalInfo><Comments>")
					.append(escapeXml(requestBean.getAddlInfoComments())).append("</Comments>")
					.append("<PickUpService />")
					.append("<DropOffService />")
					.append("</AdditionalInfo>").toString());
			requestXML.append(new StringBuilder("<AirlineInfo flightNo=\"")
					.append(escapeXml(requestBean.getAirlineInfo())).append("\" />")
					.append("</Booking>").toString());
			requestXML.append("</AmendRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Copies a full booking record into the bean. The pickup and drop-off locations and dates, the
	 * vehicle, the driver, the extra info and the price are read directly and must exist.
	 * Supplier, Comments and AirlineInfo are optional.
	 */
	public CBBookingInfoRespBean parseBookingInfoResponse(String searchResponseXml,
			CBBookingInfoRespBean responseBean) throws JDOMException {
		
		Document document = null;
		Element rootEle = null;
		String root = null;
		Element bookingEle = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {

				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();

				// An Error as the first child fills the error fields. Any other first child means
				// success and leads to reading Booking.
				if (name.equals("Error")) {
					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				} else {
					// Booking, PickUp, its Location and Date, DropOff, Vehicle, DriverInfo,
					// DriverName, Address, AdditionalInfo and Price must all be present. A missing
					// one throws, leaving the bean with only the fields set before that point.
					bookingEle = rootEle.getChild("Booking");
					responseBean.setBookingId(bookingEle.getAttributeValue("id"));
					Element pickUpEle = bookingEle.getChild("PickUp");
					Element locEle = pickUpEle.getChild("Location");
					responseBean.setPickUpLocationid(locEle.getAttributeValue("id"));
					responseBean.setPickUpCountry(locEle.getAttributeValue("country"));
					responseBean.setPickUpCity(locEle.getAttributeValue("city"));
					responseBean.setPickUpAddress(locEle.getAttributeValue("address"));
					responseBean.setPickUpOnAirport(locEle.getAttributeValue("onAirport"));
					responseBean.setPickUpTelephone(locEle.getAttributeValue("telephone"));
					// The location's element text is stored as the location name, alongside the
					// address and telephone attributes.
					responseBean.setPickUpLocation(locEle.getText());

					Element dateEle = pickUpEle.getChild("Date");
					responseBean.setPickUpDay(dateEle.getAttributeValue("day"));
					responseBean.setPickUpMonth(dateEle.getAttributeValue("month"));
					responseBean.setPickUpYear(dateEle.getAttributeValue("year"));
					responseBean.setPickUpHour(dateEle.getAttributeValue("hour"));
					responseBean.setPickUpMinute(dateEle.getAttributeValue("minute"));

					Element dropOffEle = bookingEle.getChild("DropOff");
					Element dlocEle = dropOffEle.getChild("Location");
					responseBean.setDropOffLocationid(dlocEle.getAttributeValue("id"));
					responseBean.setDropOffCountry(dlocEle.getAttributeValue("country"));
					responseBean.setDropOffCity(dlocEle.getAttributeValue("city"));
					responseBean.setDropOffAddress(dlocEle.getAttributeValue("address"));
					responseBean.setDropOffOnAirport(dlocEle.getAttributeValue("onAirport"));
					responseBean.setDropOffTelephone(dlocEle.getAttributeValue("telephone"));
					responseBean.setDropOffLocation(dlocEle.getText());

					Element ddateEle = dropOffEle.getChild("Date");
					responseBean.setDropOffDay(ddateEle.getAttributeValue("day"));
					responseBean.setDropOffMonth(ddateEle.getAttributeValue("month"));
					responseBean.setDropOffYear(ddateEle.getAttributeValue("year"));
					responseBean.setDropOffHour(ddateEle.getAttributeValue("hour"));
					responseBean.setDropOffMinute(ddateEle.getAttributeValue("minute"));

					Element vehicleEle = bookingEle.getChild("Vehicle");
					responseBean.setVehicleId(vehicleEle.getAttributeValue("id"));
					responseBean.setAutomatic(vehicleEle.getAttributeValue("automatic"));
					responseBean.setAircon(vehicleEle.getAttributeValue("aircon"));
					responseBean.setAirbag(vehicleEle.getAttributeValue("airbag"));
					responseBean.setPetrol(vehicleEle.getAttributeValue("petrol"));
					responseBean.setvGroup(vehicleEle.getAttributeValue("group"));
					responseBean.setDoors(vehicleEle.getAttributeValue("doors"));
					responseBean.setSeats(vehicleEle.getAttributeValue("seats"));
					responseBean.setFuelPolicy(vehicleEle.getAttributeValue("fuelPolicy"));
					responseBean.setFreeCancellation(vehicleEle.getAttributeValue("freeCancellation"));
					responseBean.setUnlimitedMileage(vehicleEle.getAttributeValue("unlimitedMileage"));
					responseBean.setvName(vehicleEle.getChildText("Name"));
					responseBean.setvDesc(vehicleEle.getChildText("Description"));
					responseBean.setImageURL(vehicleEle.getChildText("ImageURL"));

					// Supplier is optional. The account and confirmation numbers are copied only
					// when present, and the supplier name is the element text.
					if (bookingEle.getChild("Supplier") != null) {
						Element SupplierEle = bookingEle.getChild("Supplier");
						if (SupplierEle.getAttribute("accountNumber") != null) {
							responseBean.setSupplierAccountNo(SupplierEle.getAttributeValue("accountNumber"));
						}
						if (SupplierEle.getAttribute("confirmationNumber") != null) {
							responseBean.setSupplierConfirmationNo(SupplierEle.getAttributeValue("confirmationNumber"));
						}
						responseBean.setSupplierName(SupplierEle.getText());
					}

					// ExtraList is stored as its plain text, so any child Extra elements are not
					// copied field by field.
					responseBean.setExtraList(bookingEle.getChildText("ExtraList"));

					Element driverInfoEle = bookingEle.getChild("DriverInfo");
					Element driverEle = driverInfoEle.getChild("DriverName");
					responseBean.setDriverFName(driverEle.getAttributeValue("firstname"));
					responseBean.setDriverLName(driverEle.getAttributeValue("lastname"));
					responseBean.setDriverTitle(driverEle.getAttributeValue("title"));

					Element driverAddEle = driverInfoEle.getChild("Address");
					responseBean.setDriverCountry(driverAddEle.getAttributeValue("country"));
					responseBean.setDriverCity(driverAddEle.getAttributeValue("city"));
					responseBean.setDriverPostCode(driverAddEle.getAttributeValue("postcode"));
					responseBean.setDriverStreet(driverAddEle.getAttributeValue("street"));
					responseBean.setDriverEmail(driverInfoEle.getChildText("Email"));
					responseBean.setDriverTelephone(driverInfoEle.getChildText("Telephone"));
					responseBean.setDriverFax(driverInfoEle.getChildText("Fax"));

					Element addlInfoEle = bookingEle.getChild("AdditionalInfo");
					// Comments is set only when present. The service fields use getChildText and
					// become null when missing.
					if (addlInfoEle.getChild("Comments") != null) {
						responseBean.setAddlInfoComments(addlInfoEle.getChildText("Comments"));
					}
					responseBean.setAddlInfoPickUpService(addlInfoEle.getChildText("PickUpService"));
					responseBean.setAddlInfoDropOffService(addlInfoEle.getChildText("DropOffService"));
					if (bookingEle.getChild("AirlineInfo") != null) {
						responseBean.setAirlineInfo(bookingEle.getChildText("AirlineInfo"));
					}

					Element priceEle = bookingEle.getChild("Price");
					responseBean.setPriceCurrency(priceEle.getAttributeValue("currency"));
					responseBean.setPriceDeposit(priceEle.getAttributeValue("deposit"));
					// The price value is the Price element text. Currency, deposit and discount
					// come from attributes.
					responseBean.setPriceValue(priceEle.getText());
					responseBean.setPriceDiscount(priceEle.getAttributeValue("discount"));

				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Reads id, status and statusCode from the Booking element when the first child is not an
	 * Error. A missing Booking throws and leaves the bean unchanged.
	 */
	public CBBookingStatusRespBean parseBookingStatusResponse(String searchResponseXml,
			CBBookingStatusRespBean responseBean) throws JDOMException {
		
		Document document = null;
		Element rootEle = null;
		String root = null;
		Element bookStEle = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {

				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();

				if (name.equals("Error")) {
					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				} else {
					bookStEle = rootEle.getChild("Booking");
					responseBean.setBookingId(bookStEle.getAttributeValue("id"));
					responseBean.setBookingStatus(bookStEle.getAttributeValue("status"));
					responseBean.setBookingStatusCode(bookStEle.getAttributeValue("statusCode"));
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	public CBAmendResponseBean parseAmendResponse(String searchResponseXml,
			CBAmendResponseBean responseBean) throws JDOMException {
		
		Document document = null;
		Element rootEle = null;
		String root = null;
		try {
			document = ParamMappingUtil.parseXML(searchResponseXml);
			rootEle = document.getRootElement();
			root = rootEle.getName();

			if (root.equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {

				List ls = rootEle.getChildren();
				String name = ((Element) ls.get(0)).getName();

				if (name.equals("Error")) {
					if (rootEle.getChild("Error") != null) {
						responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
						responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
					}
				} else {
					// On success, Status and Message are read as direct children of the root.
					// Either is null when missing.
					responseBean.setStatus(rootEle.getChildText("Status"));
					responseBean.setMessage(rootEle.getChildText("Message"));
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Asks what cancelling a booking would cost, identified by booking id and email. The reply is
	 * read by parseCRCancelFeesResponse.
	 */
	public String prepareCancelFeesReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<CancelFeesRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString();
			requestXML.append(credential);
			requestXML.append(new StringBuilder("<Booking id=\"").append(escapeXml(requestBean.getBookingId())).append("\"></Booking>").toString());
			requestXML.append(new StringBuilder("<Email>").append(escapeXml(requestBean.getEmail())).append("</Email>").toString());
			requestXML.append("</CancelFeesRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * Reads the cancellation cost breakdown: total, paid and refundable amounts with their
	 * currencies, plus each Fees entry.
	 */
	public CarRentalCancellationRespBean parseCRCancelFeesResponse(String responseXML,
			CarRentalCancellationRespBean responseBean) {
		Document document = null;
		Element rootEle = null;
		Element total = null;
		Element refundable = null;
		Element paid = null;
		Element breakDown = null;
		Element fee = null;
		ArrayList<String> feesList = null;
		List<Element> fees = null;
		ArrayList<String> feesCurrList = null;
		try {
			document = ParamMappingUtil.parseXML(responseXML);
			rootEle = document.getRootElement();
			if (rootEle.getName().equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}

			} else {
				if (rootEle.getChild("Error") == null) {
					breakDown = rootEle.getChild("Breakdown");

					// Breakdown and its Total, Paid and Refundable children are required. Their
					// amount and currency attributes are optional and set only when present.
					total = breakDown.getChild("Total");
					if (total.getAttribute("amount") != null) {
						responseBean.setTotalAmount(total.getAttributeValue("amount"));
					}
					if (total.getAttribute("currency") != null) {
						responseBean.setTotalCurr(total.getAttributeValue("currency"));
					}

					paid = breakDown.getChild("Paid");
					if (paid.getAttribute("amount") != null) {
						responseBean.setPaidAmount(paid.getAttributeValue("amount"));
					}
					if (paid.getAttribute("currency") != null) {
						responseBean.setPaidCurr(paid.getAttributeValue("currency"));
					}

					refundable = breakDown.getChild("Refundable");
					if (refundable.getAttribute("amount") != null) {
						responseBean.setRefundAmount(refundable.getAttributeValue("amount"));
					}
					if (refundable.getAttribute("currency") != null) {
						responseBean.setRefundCurr(refundable.getAttributeValue("currency"));
					}

					// getChildren returns every Fees element directly under Breakdown, or an empty
					// list when there are none.
					fees = breakDown.getChildren("Fees");

					feesList = new ArrayList<String>();
					feesCurrList = new ArrayList<String>();
					// Amounts and currencies go into two separate lists, and each is added only
					// when present. A fee with an amount but no currency leaves the lists at
					// different lengths, so their indices no longer line up.
					for (int i = 0; i < fees.size(); i++) {
						fee = fees.get(i);
						if (fee.getAttribute("amount") != null) {
							feesList.add(fee.getAttributeValue("amount"));
						}
						if (fee.getAttribute("currency") != null) {
							feesCurrList.add(fee.getAttributeValue("currency"));
						}
					}
					responseBean.setFeeAmount(feesList);
					responseBean.setFeeCurr(feesCurrList);
					feesList = null;
					feesCurrList = null;
				} else {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	public String prepareCancelBookingReq(
			Map<String, String> carBookingCredentials,
			CarBookingRequestBean requestBean) {
		StringBuilder requestXML = new StringBuilder("");
		String credential = null;
		try {
			requestXML.append("<CancelBookingRQ version=\"1.1\">");
			credential = new StringBuilder("<Credentials username=\"")
					.append(carBookingCredentials.get("username")).append("\" password=\"")
					.append(carBookingCredentials.get("password")).append("\" remoteIp=\"")
					.append(escapeXml(requestBean.getClientIP())).append("\" />").toString();
			requestXML.append(credential);
			requestXML.append(new StringBuilder("<Booking id=\"").append(escapeXml(requestBean.getBookingId())).append("\"></Booking>").toString());
			requestXML.append(new StringBuilder("<Email>").append(escapeXml(requestBean.getEmail())).append("</Email>").toString());
			// The cancel reason is the only field beyond the booking lookup, and it is sent as
			// escaped element text.
			requestXML.append(new StringBuilder("<Reason>").append(escapeXml(requestBean.getCancelReason())).append("</Reason>").toString());
			requestXML.append("</CancelBookingRQ>");
			credential = null;
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return requestXML.toString();
	}

	/**
	 * On success, only Status is read, and only when present. A reply with neither Error nor
	 * Status leaves the bean as it was passed in.
	 */
	public CarBookingResponseBean parseCRCancelBookingResponse(String responseXML,
			CarBookingResponseBean responseBean) {
		Document document = null;
		Element rootEle = null;
		try {
			document = ParamMappingUtil.parseXML(responseXML);
			rootEle = document.getRootElement();
			if (rootEle.getName().equals("DefaultRS")) {
				if (rootEle.getChild("Error") != null) {
					responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
					responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
				}
			} else if (rootEle.getChild("Error") != null) {
				responseBean.setErrorCode(rootEle.getChild("Error").getAttributeValue("id"));
				responseBean.setErrorMsg(rootEle.getChild("Error").getChildText("Message"));
			} else if (rootEle.getChild("Status") != null) {
				responseBean.setCancStatus(rootEle.getChildText("Status"));
			}
		} catch (Exception e) {
			CallLog.printStackTrace(122, e);
		}
		return responseBean;
	}

	/**
	 * Escapes the five XML special characters so a value can sit inside element text or a
	 * double-quoted attribute. Every other character is copied unchanged. The value goes through
	 * String.valueOf first, so a null field is written as the four letters "null" rather than left
	 * empty. Example: "A&B \"x\"" becomes "A&amp;B &quot;x&quot;".
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		// The builder is sized to the input length. Each replaced character adds four to five
		// extra characters, so the builder grows beyond that size when needed.
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// Both quote characters are escaped, so the result fits inside double- and
			// single-quoted attributes as well as inside element text.
			switch (c) {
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
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
