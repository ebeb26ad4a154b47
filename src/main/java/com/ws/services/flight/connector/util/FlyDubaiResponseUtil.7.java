package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.booking.Passenger;
import com.ws.services.flight.bean.flydubai.retrivePNR.RetrivePNRResponseBean;
import com.ws.services.util.CallLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.xpath.XPath;

public class FlyDubaiResponseUtil {

	/**
	 * Parses a RetrievePNR SOAP reply; never returns null, and the bean is left empty when the XML
	 * cannot be parsed or no ExceptionCode is present.
	 */
	public RetrivePNRResponseBean getRetrivePnrResponseParse(String responseXml) {

		Document flyDubaiDocument = ParamMappingUtil.parseXML(responseXml);
		String contactfield = "";
		RetrivePNRResponseBean retrivePNRResponseBean = new RetrivePNRResponseBean();
		if (flyDubaiDocument != null) {
			String expression = "/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/Exceptions/ExceptionInformation.Exception";
			try {
				List<Passenger> passengerList = new ArrayList<>();
				XPath xPath = XPath.newInstance(expression);
				// selectSingleNode returns the first match or null, so a reply without an
				// exception node fails on the next line with an unchecked exception that the
				// JDOMException catch does not handle.
				Element reservationBalEle = (Element) xPath
						.selectSingleNode(flyDubaiDocument);
				String exceptionCode = reservationBalEle
						.getChildText("ExceptionCode");
				String exceptionDesc = reservationBalEle
						.getChildText("ExceptionDescription");
				Passenger passenger = new Passenger();

				// Contact info is read only when the reply carries a non-empty ExceptionCode; the
				// single Passenger then holds just the first ContactField as its email.
				if (exceptionCode != null && !exceptionCode.isEmpty()) {
					expression = null;
					expression = "/Envelope/Body/RetrievePNRResponse/RetrievePNRResult/ContactInfos/ContactInfo";
					xPath = null;
					xPath = XPath.newInstance(expression);
					Element contactInfoEle = (Element) xPath
							.selectSingleNode(flyDubaiDocument);
					passenger.setEmail(contactInfoEle
							.getChildText("ContactField"));
					passengerList.add(passenger);
					retrivePNRResponseBean.setPassengerList(passengerList);

				}
			} catch (JDOMException e) {
				CallLog.error(5, "Error in RetrivePnrResponse parse===>"
						+ e.getMessage());
				CallLog.error(5, e);
			}

		}
		return retrivePNRResponseBean;
	}

	/**
	 * Returns null when the pattern or string cannot be parsed.
	 */
	public static Date getDateObject(String from, String datestr) {

		Date date = null;
		SimpleDateFormat dateformat;
		try {
			dateformat = new SimpleDateFormat(from);
			date = dateformat.parse(datestr);
		} catch (Exception ex) {
			CallLog.error(5,"Error in date parsing while getDateObject Amadeus = :" + ex.getMessage());
			CallLog.printStackTrace(5, ex);

		}
		return date;

	}

	/**
	 * checkDateValidity will compare three dates fromDate toDate dateTocheck
	 * dateTocheck should be between fromdate and todate if date is valid
	 * checkDateValidity returns true
	 * 
	 * @param fromDate
	 * @param toDate
	 * @param dateTocheck
	 * @return boolean
	 */
	public boolean checkDateValidity(Date fromDate, Date toDate,
			Date dateTocheck) {
		boolean isDateValid = false;
		try {
			// Both ends are inclusive: equality with fromDate or toDate also counts as valid. A
			// null argument throws, is logged, and yields false.
			if (dateTocheck.after(fromDate) && dateTocheck.before(toDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(fromDate)) {
				isDateValid = true;
			} else if (dateTocheck.equals(toDate)) {
				isDateValid = true;
			}
		} catch (Exception ex) {
			CallLog.error(0,
					"Exception checkDateValidity while comparing dates :: error cause = "
							+ ex);
			CallLog.printStackTrace(0, ex);
		}

		return isDateValid;

	}

	// Returns the dates from three days before to three days after the given yyyy-MM-dd date
	List<Date> getPlusMinusDates(String onwardDate) {
		List<Date> dateList = null;
		DateFormat datefr = null;
		Date date1 = null, dt;
		try {
			datefr = new SimpleDateFormat("yyyy-MM-dd");
			date1 = datefr.parse(onwardDate);
			Calendar c = Calendar.getInstance();
			dateList = new ArrayList<Date>();
			// Seven dates, offsets -3 to +3; e.g. 2020-03-01 gives 2020-02-27 through 2020-03-04,
			// since Calendar.add rolls across month ends.
			for (int i = -3; i <= 3; i++) {
				// The calendar is reset each pass so offsets are not cumulative.
				c.setTime(date1);
				c.add(Calendar.DATE, i);
				dt = c.getTime();
				dateList.add(dt);
			}
			return dateList;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateList;
	}

}
