package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.booking.FlightBookingResponseBean;
import com.ws.services.util.CallLog;
import com.ws.services.util.FlightUtil;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.apache.commons.jxpath.Pointer;
import org.jdom.Element;

// Helpers that parse Amadeus date and time values, compute journey durations, pull error codes
// and texts out of JXPath responses, and send SOAP cryptic commands.
public class AmadeusResponseUtil
{

	// parse a date string with the given pattern
	public static Date getDateObject(String from,String datestr)
	{
		// On a parse failure or a null argument, the error is logged and null is returned, so
		// callers must check for null.
		Date date = null;
		try
		{
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			date = dateformat.parse(datestr);
		}
		catch(Exception ex)
		{
			CallLog.error(5,"Error in date parsing while getDateObject Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		return date;
	}
	
	//change time format
	public static String  changeTimeFormatAmadeus(String from,String to,String timestr)
	{
		
		String newtime = "";
		try {
			 // Conversion happens only when both patterns are empty; any other pattern pair
			 // returns "". With empty patterns, "0930" becomes "09:30:00".
			 if(from.length() == 0 && to.length() == 0)
			{newtime = new StringBuilder(String.valueOf(timestr.substring(0, 2))).append(":").append(timestr.substring(2, 4)).append(":00").toString();}
 		}
		 catch(Exception ex)
		{
			CallLog.error(5,"Error in newtime parsing while getting availability in Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		 return newtime;
	}
	
	// build a calendar from a date string and an HHmm time string
	public static Calendar getCalendarObject(String fromDateFormat,String datestr, String timeStr)
	{
		Calendar cal = null;
		Date date = null;
		String newTimeStr = "";
		String newDateStr = "";
		try
		{
			// A time needs at least four characters (HHmm). Otherwise newDateStr stays empty,
			// nothing is parsed and null is returned.
			if(timeStr!=null && !timeStr.equals("") && timeStr.length() > 3){
				newTimeStr = new StringBuilder(String.valueOf(timeStr.substring(0, 2))).append(":").append(timeStr.substring(2, 4)).append(":00").toString();
				// The combined string is "<datestr> HH:mm:00", so fromDateFormat must describe the
				// date part followed by a space and HH:mm:ss. For example, time "1405" is appended
				// as " 14:05:00".
				newDateStr = datestr+" "+newTimeStr;
			}
			if(!newDateStr.equals("")){
				SimpleDateFormat dateformat = new SimpleDateFormat(fromDateFormat);
				date = dateformat.parse(newDateStr);
				// A fresh Calendar is built only after a successful parse, so a parse failure also
				// yields null.
				cal = Calendar.getInstance();
				cal.setTime(date);
			}
		}
		catch(Exception ex)
		{
			CallLog.error(5,"Error in date parsing while getCalendarObject Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		return cal;
	}
	
	// get Journey Time
	public static String getCalculatedJourneyTime(Calendar deptCal, Calendar arrivalCal) {
		
		String journeyTimeStr="";
		
		try {
			
			// Integer division truncates toward zero. A gap of 135 minutes gives hours 2 and
			// minutes 135 - 120 = 15, i.e. "2h 15m". Seconds are dropped.
			long hours = ((arrivalCal.getTimeInMillis() - deptCal.getTimeInMillis()) / (60 * 60 * 1000));
	        // If arrival is before departure, both parts come out negative, e.g. -90 minutes gives
	        // "-1h -30m".
	        long minutes = (arrivalCal.getTimeInMillis() - deptCal.getTimeInMillis()) / (60 * 1000) - (hours * 60);
	        
	        journeyTimeStr=String.valueOf(hours)+"h "+String.valueOf(minutes)+"m";
		} catch (Exception ex) {
			CallLog.error(5,"Error in date parsing while getCalculatedJourneyTime Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return journeyTimeStr;
	}
	
	// GET JOURNEY TIME IN MINUTES
	public static String getCalculatedJourneyTimeInMinutes(Calendar deptCal, Calendar arrivalCal) {
		
		// "0" is what callers get when a calendar is null, not an empty string.
		String journeyTimeStr="0";
		
		try {
			
			// Truncated whole minutes; 59 seconds of difference count as 0.
			long minutes = (arrivalCal.getTimeInMillis() - deptCal.getTimeInMillis()) / (60 * 1000);
	        journeyTimeStr=String.valueOf(minutes);
		} catch (Exception ex) {
			CallLog.error(5,"Error in date parsing while getCalculatedJourneyTimeInMinutes Amadeus = :"+ex.getMessage());
			CallLog.printStackTrace(5,ex);
		}
		
		return journeyTimeStr;
	}
    
	public String getErrorMessageStr(JXPathContext xpRoot, String xmlRoot ){
		
		String errorStr = "";
		
		try {
			
			// Every description is logged, but errorStr is overwritten each time, so only the last
			// one is returned. If there is none, the result is "".
			Iterator errItr = xpRoot.iteratePointers("/Envelope/Body/"+xmlRoot+"Reply/errorMessage/errorMessageText/description");
			
			while (errItr.hasNext()) {
				Pointer errPtr = (Pointer) errItr.next();
				errorStr = errPtr.getValue().toString();
				CallLog.error(5, "ERROR IN Fare_MasterPricerTravelBoardSearchReply :" + errorStr);
			}
			
		} catch (Exception e) {
			CallLog.error(5, "ERROR IN Fare_MasterPricerTravelBoardSearchReply :"+"Exception: " + e);
			// Any failure, including a null value on a matched node, returns this fixed text
			// instead of an empty string.
			errorStr = "Some Response is Missing";
		}
		
		return errorStr;
		
	}
	
	public String getErrorCalendarMessageStr(JXPathContext xpRoot, String xmlRoot ){
		
		// Prefix added to every log line from this method.
		String log = "AmadeusParser.java>>getErrorCalendarMessageStr>>";
		String errorStr = "";
		try {
			
			// Same path shape as getErrorMessageStr; only the last description survives the loop.
			Iterator errItr = xpRoot.iteratePointers("/Envelope/Body/"+xmlRoot+"Reply/errorMessage/errorMessageText/description");
			
			while (errItr.hasNext()) {
				Pointer errPtr = (Pointer) errItr.next();
				errorStr = errPtr.getValue().toString();
				CallLog.error(5, new StringBuilder(String.valueOf(log)).append("ERROR IN Fare_MasterPricerTravelBoardSearchReply :").append(errorStr).toString());
			}
		} catch (Exception e) {
			CallLog.error(5, new StringBuilder(String.valueOf(log)).append("ERROR IN Fare_MasterPricerCalendarReply :Exception: ").append(e).toString());
			errorStr = "Some Response is Missing";
		}
		return errorStr;
	}

	// shift the date by noOfDay days and format it with requiredFormat
		public static String getPreviousORNextFormat(Date inputDate, int noOfDay, String requiredFormat)
		{
			String newdate = "";
			try{
				SimpleDateFormat dateformat = new SimpleDateFormat(requiredFormat);

			    Calendar cal = Calendar.getInstance();  
			    cal.setTime(inputDate);  
			    // A negative noOfDay moves the date backwards. Calendar carries across month and
			    // year ends, e.g. day 31 plus 1 lands on day 1 of the next month.
			    cal.add(Calendar.DATE, noOfDay); 
			    Date outputDate = cal.getTime();
			    // A null inputDate or an invalid requiredFormat is caught and gives "".
			    newdate = dateformat.format(outputDate);
			}
			catch (Exception ex) {
				CallLog.error(5,"Error in date getPreviousORNextFormat Amadeus = :"+ex.getMessage());
				CallLog.printStackTrace(5,ex);
			}
			return newdate;
		}
	
		
		public static int daysBetween(Date d1, Date d2) {
		    // Date.getDate returns the day of the month, so this is the difference of the two
		    // day-of-month values. For example, days 3 and 28 give -25 whatever the months are.
		    return d1.getDate() - d2.getDate();
		}
		
		
		public String getLimoServiceResponse(String crypticRequestXml,SOAPCommunicator soapCommunicator , Map<String,String> credentials, int Sequence) {
			// The request is logged before the empty check, so even a null or empty request is
			// logged.
			CallLog.info(5,"[getLimoServiceResponse]<----------crypticRequestXml REQ------------------------>\n"+crypticRequestXml);
			CallLog.logXml(String.valueOf(Sequence)+"_Command_Cryptic", crypticRequestXml,"");
			String crypticCommandResponseXml = "";
			String endpointURL= credentials.get("endpoint_URL");
			// A null or empty request skips the call and returns "". The endpoint and action come
			// from the credentials map keys shown.
			if(crypticRequestXml != null && !crypticRequestXml.isEmpty())
			{
				String soapActionUri = credentials.get("cryptic_command_action");
				
				try
				{
					crypticCommandResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri, crypticRequestXml);
					CallLog.info(5,"[Command_Cryptic]<----------Command_Cryptic RES------------------------>\n"+crypticCommandResponseXml);
					CallLog.info(5,"[Command_Cryptic]<---------------------------------------------------->");
					CallLog.logXml(String.valueOf(Sequence)+"_Command_CrypticReply", crypticCommandResponseXml,"");
				}
				catch(Exception e){
					CallLog.error(5,"Exception in getLimoServiceResponse: = "+e);
					CallLog.printStackTrace(5,e);
				}
			}
			return crypticCommandResponseXml;
	}

	
		public boolean isPnrAddMultiElementResponseContainError(JXPathContext addEleRoot, FlightBookingResponseBean responseBean, String logStr) {

			boolean status = false;

			try {
				// Only the first generalErrorInfo node is inspected; further ones are ignored.
				List<Element> generalErrorInfoList = addEleRoot.selectNodes("/Envelope/Body/PNR_Reply/generalErrorInfo");
				if (generalErrorInfoList != null && !generalErrorInfoList.isEmpty()) {

					Element generalErrorInfoEle = generalErrorInfoList.get(0);
					// A missing child element throws a NullPointerException. It is caught below,
					// and the method then returns false.
					Element errorDetailsEle = generalErrorInfoEle.getChild("errorOrWarningCodeDetails").getChild("errorDetails");
					String errorCode = errorDetailsEle.getChildText("errorCode");
					String errorCategory = errorDetailsEle.getChildText("errorCategory");

					String errorText = generalErrorInfoEle.getChild("errorWarningDescription").getChildText("text");

					CallLog.info(5, logStr + "4:PNR_AddMultiElements_Option0 Error:" + "errorCode=" + errorCode + "|errorCategory=" + errorCategory
							+ "|errorText=" + errorText);

					// A reply counts as an error only when the text is non-empty and the category
					// contains "EC". Other categories are logged and otherwise ignored.
					if (errorText != null && !errorText.isEmpty() && errorCategory.contains("EC")) {

						// The stored code is the code and category concatenated with no separator.
						responseBean.setErrorCode(errorCode + errorCategory);
						responseBean.setErrorMessage(errorText);

						// Entries are appended to the bean's existing list, so repeated calls
						// accumulate errors.
						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
										"PNR_AddMultiElements0", "Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "4_PNR_AddMultiElements_Option0Reply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public boolean isFarePricePnrWithBookingClassResponseContainError(JXPathContext xpRoot, FlightBookingResponseBean responseBean,
				String logStr) {

			boolean status = false;

			try {
				List<Element> applicationErrorList = xpRoot
						.selectNodes("/Envelope/Body/Fare_PricePNRWithBookingClassReply/applicationError");

				// Only the first applicationError node is inspected.
				if (applicationErrorList != null && !applicationErrorList.isEmpty()) {

					Element applicationErrorEle = applicationErrorList.get(0);
					Element errorDetailsEle = applicationErrorEle.getChild("errorOrWarningCodeDetails").getChild("errorDetails");
					String errorCode = errorDetailsEle.getChildText("errorCode");
					String errorCategory = errorDetailsEle.getChildText("errorCategory");

					String errorText = applicationErrorEle.getChild("errorWarningDescription").getChildText("freeText");

					CallLog.info(5, logStr + "5:Fare_PricePNRWithBookingClass Error:" + "errorCode=" + errorCode + "|errorCategory=" + errorCategory
							+ "|errorText=" + errorText);

					// Unlike the PNR check, any non-empty text flags an error, whatever the
					// category.
					if (errorText != null && !errorText.isEmpty()) {

						responseBean.setErrorCode(errorCode + errorCategory);
						responseBean.setErrorMessage(errorText);

						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
										"Fare_PricePNRWithBookingClass", "Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "5:Fare_PricePNRWithBookingClassReply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public boolean isTicketCreateTstFromPricingResponseContainError(JXPathContext xpRoot, FlightBookingResponseBean responseBean,
				String logStr) {

			boolean status = false;

			try {
				List<Element> applicationErrorList = xpRoot
						.selectNodes("/Envelope/Body/Ticket_CreateTSTFromPricingReply/applicationError");

				if (applicationErrorList != null && !applicationErrorList.isEmpty()) {

					Element applicationErrorEle = applicationErrorList.get(0);

					// This reply nests the details under applicationErrorInfo and keeps the text
					// under errorText, not errorWarningDescription.
					Element errorDetailsEle = applicationErrorEle.getChild("applicationErrorInfo").getChild("errorDetails");
					String errorCode = errorDetailsEle.getChildText("errorCode");
					String errorCategory = errorDetailsEle.getChildText("errorCategory");

					String errorText = applicationErrorEle.getChild("errorText").getChildText("freeText");

					CallLog.info(5, logStr + "6_Ticket_CreateTSTFromPricing Error:" + "errorCode=" + errorCode + "|errorCategory=" + errorCategory
							+ "|errorText=" + errorText);

					if (errorText != null && !errorText.isEmpty()) {

						responseBean.setErrorCode(errorCode + errorCategory);
						responseBean.setErrorMessage(errorText);

						responseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(responseBean.getErrorCode(), responseBean.getErrorMessage(),
										"Ticket_CreateTSTFromPricing", "Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "6_Ticket_CreateTSTFromPricingReply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public boolean isPnrQueueResponseContainError(JXPathContext xpRoot, FlightBookingResponseBean flightBookingResponseBean, String logStr) {

			boolean status = false;

			try {
				List<Element> applicationErrorList = xpRoot
						.selectNodes("/Envelope/Body/Queue_PlacePNRReply/errorReturn");

				if (applicationErrorList != null && !applicationErrorList.isEmpty()) {

					Element applicationErrorEle = applicationErrorList.get(0);

					Element errorDetailsEle = applicationErrorEle.getChild("errorDefinition").getChild("errorDetails");
					// The queue reply carries no category, so the stored code is the bare
					// errorCode.
					String errorCode = errorDetailsEle.getChildText("errorCode");

					String errorText = applicationErrorEle.getChild("errorText").getChildText("freeText");

					CallLog.info(5, logStr + "Queue_PlacePNR Error:" + "errorCode=" + errorCode + "|errorText=" + errorText);

					if (errorText != null && !errorText.isEmpty()) {

						// A missing errorDefinition or errorText element throws a
						// NullPointerException, which is caught below and gives false.
						flightBookingResponseBean.setErrorCode(errorCode);
						flightBookingResponseBean.setErrorMessage(errorText);

						flightBookingResponseBean.getErrorList().addAll(
								FlightUtil.createErrorCodeList(flightBookingResponseBean.getErrorCode(),
										flightBookingResponseBean.getErrorMessage(), "Queue_PlacePNR",
										"Amadeus"));

						status = true;
					}
				}
			} catch (Exception e) {
				CallLog.info(5,
						logStr + "6_Ticket_CreateTSTFromPricingReply:" + "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return status;
		}

		public String getErrorCodeFromPnrAddMultiElementsOption11Response(JXPathContext xpRoot, String logStr) {

			StringBuilder errorCodes = new StringBuilder();

			try {

				// Every errorDetails node is collected, not just the first.
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/PNR_Reply/generalErrorInfo/errorOrWarningCodeDetails/errorDetails");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					Element errorItrPtrE = (Element) errorItrPtr.getNode();
					// Each code is followed by a comma, so the result ends with one, e.g. "A,B,".
					// A missing errorCode child appends "null".
					errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");

					CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorCodeFromPnrAddMultiElementsOption11Response:"
						+ "Exception in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			// An empty string means no error nodes were found, or the lookup failed before the
			// first append.
			return errorCodes.toString();
		}
		
		public String getErrorCodeFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorCodes = new StringBuilder();
			
			try {

				// Codes are joined with a trailing comma, e.g. "A,B,". Codes appended before an
				// exception are still returned.
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					Element errorItrPtrE = (Element) errorItrPtr.getNode();
					errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");

					CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
				
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorCodeFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorCodes.toString();
		}
		
		public String getErrorTextFromFareInformativeBestPricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorText = new StringBuilder();
			
			try {

				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativeBestPricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					// Texts are comma-joined with a trailing comma. Texts that themselves contain
					// commas cannot be split back apart.
					errorText.append(errorItrPtr.getValue()).append(",");

					CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorTextFromFareInformativeBestPricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorText.toString();
		}
		
		public String getErrorTextFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorText = new StringBuilder();
			
			try {

				// Same as the best-pricing variant, but reads the
				// Fare_InformativePricingWithoutPNRReply body.
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorWarningDescription/freeText");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					errorText.append(errorItrPtr.getValue()).append(",");

					CallLog.info(5, logStr + "errorText:" + errorItrPtr.getValue());
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorTextFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorText.toString();
		}
		
		public String getErrorCodeFromFareInformativePricingResponse(JXPathContext xpRoot, String logStr) {

			StringBuilder errorCodes = new StringBuilder();
			
			try {

				// Codes from each errorDetails node are joined with a trailing comma. A missing
				// code appears as "null".
				Iterator errorItr = xpRoot
						.iteratePointers("/Envelope/Body/Fare_InformativePricingWithoutPNRReply/errorGroup/errorOrWarningCodeDetails/errorDetails");

				while (errorItr.hasNext()) {
					Pointer errorItrPtr = (Pointer) errorItr.next();
					Element errorItrPtrE = (Element) errorItrPtr.getNode();
					errorCodes.append(errorItrPtrE.getChildText("errorCode")).append(",");

					CallLog.info(5, logStr + "errorCode:" + errorItrPtrE.getChildText("errorCode"));
				
				}

			} catch (Exception e) {
				CallLog.info(5, logStr + "getErrorCodeFromFareInformativePricingResponse in Error Handling Block " + e.getMessage());
				CallLog.printStackTrace(5, e);
			}

			return errorCodes.toString();
		}
}
