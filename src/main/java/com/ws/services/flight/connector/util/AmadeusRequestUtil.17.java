package com.ws.services.flight.connector.util;
import com.ws.security.util.WSSecurityUtil;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.util.CallLog;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil {

	public String prepareFMPCAQRequest(Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean, String tripType) {
		StringBuilder soapMessage = new StringBuilder();
		// Only a RoundTrip value, in any letter case, adds the second itinerary; every other trip
		// type builds a single outbound segment. A null tripType throws here, outside the try
		// block.
		boolean isReturn = tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString()) ? true: false;
		try {
			String configuredSupplierCurrency =  credentials.get("SUPPLIER_CURRENCY");
			int noOfAdt = flightSearchRequestBean.getNoOfAdults();
			int noOfChd = flightSearchRequestBean.getNoOfChilds();
			int noOfInf = flightSearchRequestBean.getNoOfInfants();
			int totalPax = noOfAdt + noOfChd + noOfInf;
			String cabinType = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
			String source = escapeXml(flightSearchRequestBean.getOrigin());
			String destination = escapeXml(flightSearchRequestBean.getDestination());
			String onwardDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getOnwardDate());
			String returnDate = "";
			String returnCabinClass = "";
			if (isReturn) {
				returnDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getReturnDate());
				returnCabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getReturnCabinClass());
			}
			// A one-way search never sets the return cabin, and a round trip may map it to null or
			// empty; either way it falls back to the onward cabin so the second itinerary always
			// has a cabin.
			if (returnCabinClass == null || returnCabinClass.isEmpty())
				returnCabinClass = cabinType;
			
			CallLog.info(5,"Availability Calendar Reqeust cabinType = " + cabinType);
			
			
			String actionURI = credentials.get("master_pricer_calender_action");
			
			soapMessage.append(getSoapEnvelope(true));
			
			soapMessage.append(getStatelessRequestHeader4_0(credentials, false,
					actionURI, "", ""));
			
			soapMessage.append("<soapenv:Body>");
			soapMessage.append("<Fare_MasterPricerCalendar xmlns=\"http://xml.amadeus.com/FMPCAQ_14_3_1A\">");
			// Infants are left out of the unit count because they do not hold a seat; with 2
			// adults, 1 child and 1 infant this sends 3.
			soapMessage.append("<numberOfUnit><unitNumberDetail><numberOfUnits>").append(totalPax - noOfInf);
			soapMessage.append("</numberOfUnits><typeOfUnit>PX</typeOfUnit></unitNumberDetail></numberOfUnit>");

			soapMessage.append("<paxReference><ptc>ADT</ptc>");
			// The ADT block is always written, even when noOfAdt is 0, in which case it holds no
			// traveller elements.
			for (int paxNo = 1; paxNo <= noOfAdt; paxNo++) {
				soapMessage.append("<traveller><ref>").append(paxNo).append("</ref></traveller>");
			}
			soapMessage.append("</paxReference>");
			if (noOfChd > 0) {
				soapMessage.append("<paxReference><ptc>CH</ptc>");
				for (int paxNo = 1; paxNo <= noOfChd; paxNo++) {
					// Child refs continue after the adults, so with 2 adults the first child is
					// ref 3; they must not overlap the adult refs.
					soapMessage.append("<traveller><ref>").append(paxNo + noOfAdt).append("</ref></traveller>");
				}
				soapMessage.append("</paxReference>");
			}
			if (noOfInf > 0) {
				soapMessage.append("<paxReference><ptc>INF</ptc>");
				for (int paxNo = 1; paxNo <= noOfInf; paxNo++) {
					// Infant refs restart at 1 and repeat as the infantIndicator, so each infant
					// is tied to the adult with the same ref rather than given a new traveller
					// number; with 2 adults and 1 infant the infant is ref 1 and indicator 1.
					soapMessage.append("<traveller><ref>").append(paxNo).append("</ref>");
					soapMessage.append("<infantIndicator>").append(paxNo).append("</infantIndicator></traveller>");
				}
				soapMessage.append("</paxReference>");
			}
			soapMessage.append("<fareOptions>");
			soapMessage.append("<pricingTickInfo>");
			soapMessage.append("<pricingTicketing>");
			soapMessage.append("<priceType>RU</priceType>");
			soapMessage.append("<priceType>RP</priceType>");
			soapMessage.append("<priceType>TAC</priceType>");
			soapMessage.append("<priceType>OVN</priceType>");
			// The CUC price type is only requested together with the conversionRate block below;
			// both rest on the same non-empty SUPPLIER_CURRENCY check and must be kept in step.
			if (configuredSupplierCurrency != null && ! configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")){
				soapMessage.append("<priceType>CUC</priceType>");
			}
			soapMessage.append("</pricingTicketing>");
			soapMessage.append("</pricingTickInfo>");
			
			if (configuredSupplierCurrency != null && ! configuredSupplierCurrency.isEmpty() && !configuredSupplierCurrency.equals("")) {
				soapMessage.append("<conversionRate>");
				soapMessage.append("<conversionRateDetail>");
				soapMessage.append("<currency>").append(configuredSupplierCurrency).append("</currency>");
				soapMessage.append("</conversionRateDetail>");
				soapMessage.append("</conversionRate>");
			}
			soapMessage.append("</fareOptions>");
			soapMessage.append("<travelFlightInfo>");
			List<String> prefAirlines = flightSearchRequestBean.getPrefAirlines();
			boolean prefAirlinePresent = prefAirlines != null && ! prefAirlines.isEmpty()? true:false;
			if (prefAirlinePresent) {
				// If every preferred airline is one of the excluded codes, an empty
				// companyIdentity with only the qualifier is still sent.
				soapMessage.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
				// SG, 0S, 6E and G9 are never sent as preferred carriers
				for (int airlineIdx=0; airlineIdx < prefAirlines.size(); airlineIdx++ ) {
				// SG, 0S, 6E and G9 are compared case-sensitively, so lower-case codes pass the
				// filter. A null entry in the list throws here.
				if (!prefAirlines.get(airlineIdx).equals("SG") && !prefAirlines.get(airlineIdx).equals("0S") && !prefAirlines.get(airlineIdx).equals("6E") && !prefAirlines.get(airlineIdx).equals("G9")) {
						soapMessage.append("<carrierId>").append(escapeXml(prefAirlines.get(airlineIdx))).append("</carrierId>");
					}
				}
				soapMessage.append("</companyIdentity>");
			}
			if (flightSearchRequestBean.isNonStopSearch()) {
                soapMessage.append("<flightDetail>");
				soapMessage.append("<flightType>N</flightType>");
                 soapMessage.append("</flightDetail>");
			}
			
			soapMessage.append("</travelFlightInfo>");
			soapMessage.append("<itinerary><requestedSegmentRef><segRef>1</segRef></requestedSegmentRef><departureLocalization>");
			soapMessage.append("<departurePoint><locationId>").append(source).append("</locationId>");
			soapMessage.append("</departurePoint>");
			soapMessage.append("</departureLocalization>");
			soapMessage.append("<arrivalLocalization>");
			soapMessage.append("<arrivalPointDetails><locationId>").append(destination).append("</locationId>");
			soapMessage.append("</arrivalPointDetails>");
			soapMessage.append("</arrivalLocalization>");
			soapMessage.append("<timeDetails><firstDateTimeDetail><date>");
			soapMessage.append(onwardDate);
			soapMessage.append("</date></firstDateTimeDetail>");
			// The calendar search spans 3 days around the given date, and the return segment below
			// uses the same window.
			soapMessage.append("<rangeOfDate><rangeQualifier>C</rangeQualifier><dayInterval>3</dayInterval></rangeOfDate></timeDetails>");
			soapMessage.append("<flightInfo>");
			soapMessage.append("<cabinId>");
			// Besides the requested cabin, the higher cabins are requested as well
			if (cabinType.equalsIgnoreCase("M")) {
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
				soapMessage.append("<cabin>W</cabin>");
				soapMessage.append("<cabin>C</cabin>");
			} else if (cabinType.equalsIgnoreCase("W")) {
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
				soapMessage.append("<cabin>C</cabin>");
			} else if (cabinType.equalsIgnoreCase("C")) {
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
				soapMessage.append("<cabin>F</cabin>");
			} else
				soapMessage.append("<cabin>").append(cabinType).append("</cabin>");
			soapMessage.append("</cabinId>");
			soapMessage.append("</flightInfo>");
			soapMessage.append("</itinerary>");
			if (isReturn) {
				soapMessage.append("<itinerary><requestedSegmentRef><segRef>2</segRef></requestedSegmentRef><departureLocalization>");
				soapMessage.append("<departurePoint><locationId>").append(destination).append("</locationId>");
				soapMessage.append("</departurePoint>");
				soapMessage.append("</departureLocalization>");
				soapMessage.append("<arrivalLocalization>");
				soapMessage.append("<arrivalPointDetails><locationId>").append(source).append("</locationId>");
				soapMessage.append("</arrivalPointDetails>");
				soapMessage.append("</arrivalLocalization>");
				soapMessage.append("<timeDetails><firstDateTimeDetail><date>");
				soapMessage.append(returnDate);
				soapMessage.append("</date></firstDateTimeDetail>");
				soapMessage.append("<rangeOfDate><rangeQualifier>C</rangeQualifier><dayInterval>3</dayInterval></rangeOfDate></timeDetails>");
				soapMessage.append("<flightInfo>");
				soapMessage.append("<cabinId>");
				// This mirrors the onward cabin rule; the two blocks must be changed together.
				if (returnCabinClass.equalsIgnoreCase("M")) {
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
					soapMessage.append("<cabin>W</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				} else if (returnCabinClass.equalsIgnoreCase("W")) {
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
					soapMessage.append("<cabin>C</cabin>");
				} else if (returnCabinClass.equalsIgnoreCase("C")) {
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
					soapMessage.append("<cabin>F</cabin>");
				} else
					soapMessage.append("<cabin>").append(returnCabinClass).append("</cabin>");
				soapMessage.append("</cabinId>");
				soapMessage.append("</flightInfo>");
				soapMessage.append("</itinerary>");
			}
			soapMessage.append("</Fare_MasterPricerCalendar>");
			
			soapMessage.append(getFooterRequest());
		} catch (Exception e) {
			CallLog.info(5,"Exception while preparing Master Pricer Calendar Availability Request : = "	+ e);
			CallLog.printStackTrace(5, e);
		}
		return soapMessage.toString();
	}
	  public String preparePNRRetrieveAfterTicketingRequest(Map<String, String> credentials, String serviceProviderPNR)
	  {
	    StringBuilder soapMessage = new StringBuilder();
	    try
	    {
	      String actionURI = credentials.get("PNR_Retrieve_action");
	      soapMessage.append(getSoapEnvelope(true));
	      soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
	      soapMessage.append("<soapenv:Body>");
	      soapMessage.append("<PNR_Retrieve>");
	      soapMessage.append("<retrievalFacts>");
	      soapMessage.append("<retrieve><type>2</type></retrieve>");
	      soapMessage.append("<reservationOrProfileIdentifier><reservation>");
	      soapMessage.append("<controlNumber>").append(escapeXml(serviceProviderPNR)).append("</controlNumber>");
	      soapMessage.append("</reservation></reservationOrProfileIdentifier>");
	      soapMessage.append("</retrievalFacts>");
	      soapMessage.append("</PNR_Retrieve>");
	      soapMessage.append(getFooterRequest());
	    }
	    catch (Exception e)
	    {
	      CallLog.info(5, "Exception while preparing Retrieve PNR Request : = " + e);
	      CallLog.printStackTrace(5, e);
	    }
	    return soapMessage.toString();
	  }
	  
	  public String preparePNRCancelRequest(Map<String, String> credentials, String serviceProviderPNR)
	  {
	    StringBuilder soapMessage = new StringBuilder();
	    try
	    {
	      String actionURI = credentials.get("PNR_cancel_action");
	      soapMessage.append(getSoapEnvelope(true));
	      soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
	      soapMessage.append("<soapenv:Body>");
	      soapMessage.append("<PNR_Cancel>");
	      soapMessage.append("<reservationInfo>");
	      soapMessage.append("<reservation>");
	      // The PNR is trimmed before escaping, unlike in the retrieve request; a null PNR throws
	      // here and an empty string is returned.
	      soapMessage.append("<controlNumber>").append(escapeXml(serviceProviderPNR.trim())).append("</controlNumber>");
	      soapMessage.append("</reservation>");
	      soapMessage.append("</reservationInfo>");
	      soapMessage.append("<pnrActions>");
	      soapMessage.append("<optionCode>10</optionCode>");
	      soapMessage.append("</pnrActions>");
	      soapMessage.append("<cancelElements>");
	      soapMessage.append("<entryType>I</entryType>");
	      soapMessage.append("</cancelElements>");
	      soapMessage.append("</PNR_Cancel>");
	      soapMessage.append(getFooterRequest());
	    }
	    catch (Exception e)
	    {
	      CallLog.info(5, "Exception while preparing PNR Cancel Request : = " + e);
	      CallLog.printStackTrace(5, e);
	    }
	    return soapMessage.toString();
	  }
	  
	  public String prepareTicketProcessEDocRequest(Map<String, String> credentials, String ticketNumber)
	  {
	    StringBuilder soapMessage = new StringBuilder();
	    try
	    {
	      String actionURI = credentials.get("Ticket_ProcessEDoc_action");
	      soapMessage.append(getSoapEnvelope(true));
	      soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
	      soapMessage.append("<soapenv:Body>");
	      soapMessage.append("<Ticket_ProcessEDoc xmlns=\"http://xml.amadeus.com/TATREQ_15_2_1A\">");
	      soapMessage.append(" <msgActionDetails>");
	      soapMessage.append("  <messageFunctionDetails><messageFunction>131</messageFunction></messageFunctionDetails>");
	      soapMessage.append(" </msgActionDetails>");
	      soapMessage.append("<infoGroup>");
	      soapMessage.append("<docInfo>");
	      soapMessage.append("<documentDetails>");
	      soapMessage.append("<number>").append(escapeXml(ticketNumber)).append("</number>");
	      soapMessage.append("</documentDetails>");
	      soapMessage.append("</docInfo>");
	      soapMessage.append("</infoGroup>");
	      soapMessage.append("</Ticket_ProcessEDoc>");
	      soapMessage.append(getFooterRequest());
	    }
	    catch (Exception e)
	    {
	      CallLog.info(5, "Exception while preparing Master Pricer Availability Request : = " + e);
	      CallLog.printStackTrace(5, e);
	    }
	    return soapMessage.toString();
	  }

	/**
	 * Unlike the other builders, this one writes its own stateful session header so the call
	 * continues an existing session rather than opening a stateless one.
	 */
	public String prepareServiceIntegratedCatalogue(Map<String, String> credentials, Map<String, String> sessionMap) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Service_IntegratedCatalogue_action");	
		String endPointURL;
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append("<soapenv:Header>");
		soapMessage.append("<awsse:Session TransactionStatusCode=\"InSeries\" xmlns:awsse=\"http://xml.amadeus.com/2010/06/Session_v3\">");
		// Session values are written without escapeXml, unlike the user-supplied values in the
		// other requests.
		soapMessage.append("<awsse:SessionId>").append(sessionMap.get("SessionId")).append("</awsse:SessionId>");
		// The sequence number sent is the stored one plus 1; a missing or non-numeric
		// SequenceNumber throws NumberFormatException, and this method has no catch.
		soapMessage.append("<awsse:SequenceNumber>").append((Integer.parseInt(sessionMap.get("SequenceNumber"))) + 1).append("</awsse:SequenceNumber>");
		soapMessage.append("<awsse:SecurityToken>").append(sessionMap.get("SecurityToken")).append("</awsse:SecurityToken>");
		soapMessage.append("</awsse:Session>");
		soapMessage.append("<add:MessageID xmlns:add=\"http://www.w3.org/2005/08/addressing\">")
		.append(WSSecurityUtil.generateMessageId()).append("</add:MessageID>");
		soapMessage.append("<add:Action xmlns:add=\"http://www.w3.org/2005/08/addressing\">").append(actionURI).append("</add:Action>");
		// A missing endpoint_URL or WSAP puts the text "null" into the To address, because string
		// concatenation turns null into "null".
		endPointURL = credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");		
		soapMessage.append("<add:To xmlns:add=\"http://www.w3.org/2005/08/addressing\">").append(endPointURL).append("</add:To>");
		soapMessage.append("</soapenv:Header>");
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Service_IntegratedCatalogue><pricingOption><pricingOptionKey><pricingOptionKey>NOP</pricingOptionKey></pricingOptionKey>");
		soapMessage.append("</pricingOption></Service_IntegratedCatalogue>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	public String prepareAirRetrieveSeatMapRequest(Map<String, String> credentials, RetrieveServiceQuotesRequestBean requestBean) {
		StringBuilder soapMessage = new StringBuilder();
		String actionURI = credentials.get("Air_RetrieveSeatMap_action");	
		soapMessage.append(getSoapEnvelope(true));
		soapMessage.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));	
		soapMessage.append("<soapenv:Body>");
		soapMessage.append("<Air_RetrieveSeatMap>");
		soapMessage.append("<travelProductIdent>");
		soapMessage.append("<flightDate><departureDate>").append(ParamMappingUtil.getDate("Amadeus",requestBean.getOnwardFlightOption().getOnwardJourneyDate()));
        soapMessage.append("</departureDate></flightDate>");
        soapMessage.append("<boardPointDetails><trueLocationId>").append(escapeXml(requestBean.getOnwardFlightOption().getOrigin()));
        soapMessage.append("</trueLocationId></boardPointDetails>");
        soapMessage.append("<offpointDetails><trueLocationId>").append(escapeXml(requestBean.getOnwardFlightOption().getDestination()));
        soapMessage.append("</trueLocationId></offpointDetails>");
        soapMessage.append("<companyDetails><marketingCompany>").append(escapeXml(requestBean.getOnwardFlightOption().getMarketingCarrier()));
        soapMessage.append("</marketingCompany></companyDetails>");
        soapMessage.append("<flightIdentification>");
        // Only the first flight leg is used, so the list must be non-empty; an empty list throws
        // and nothing here catches it.
        soapMessage.append("<flightNumber>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getFlightNumber()));
        soapMessage.append("</flightNumber>");
        soapMessage.append("<bookingClass>").append(escapeXml(requestBean.getOnwardFlightOption().getFlightlegs().get(0).getBookingClass()));
        soapMessage.append("</bookingClass>");
        soapMessage.append("</flightIdentification>");
        soapMessage.append("</travelProductIdent>");
	    soapMessage.append("</Air_RetrieveSeatMap>");
		soapMessage.append(getFooterRequest());
		return soapMessage.toString();
	}

	/**
	 * A null value becomes the text "null" through String.valueOf rather than failing. The
	 * ampersand is replaced first so the entities added by the later replacements are not escaped
	 * a second time.
	 */
	private static String escapeXml(Object value) {
		String text = String.valueOf(value);
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	/**
	 * On a parse or pattern failure the error is printed and an empty string is returned, so
	 * callers have to handle "".
	 */
	public static String changeDateFormat(String from, String to,String datestr) {
		String newdate = "";
		try {
			SimpleDateFormat dateformat = new SimpleDateFormat(from);
			Date date = dateformat.parse(datestr);			
			dateformat = new SimpleDateFormat(to);
			newdate = dateformat.format(date);
		}catch (Exception ex) {
			System.out.println("Error in date parsing while getting availability in Amadeus = :"+ ex.getMessage());
		}
		return newdate;
	}

	public static String changeTimeFormatAmadeusBack(String from,String to,String timestr) {
		String newtime = "";
		try {
			// The time is only converted when both format strings are empty; otherwise an empty
			// string is returned. Removing colons and keeping four characters turns "09:35:00"
			// into "0935", while input shorter than four digits fails and yields "".
			if (from.length() == 0 && to.length() == 0) {
				timestr = timestr.replaceAll(":", "");
				newtime = timestr.substring(0, 4);
			}
		}catch (Exception ex) {
			System.out.println("Error in newtime parsing while getting availability in Amadeus = :"+ ex.getMessage());
		}
		return newtime;
	}
	
	/**
	 * The result is the day of the month without padding followed by the upper-case month; a
	 * ddMMyy input of "050324" gives "5MAR". On a parse failure only the day part, or nothing at
	 * all, is returned.
	 */
	public static String getDateMonthStr(String datestr) {
		StringBuffer dateMonthStr = new StringBuffer();
		try {
			Date journeyDate = ParamMappingUtil.covertToDate(datestr,"ddMMyy");			
			Calendar cal = Calendar.getInstance();
			// Copying the time into a default-zone Calendar reads the day and month in the JVM's
			// default time zone.
			cal.setTimeInMillis(journeyDate.getTime());
			int date = cal.get(Calendar.DATE);
			int month = cal.get(Calendar.MONTH);
			dateMonthStr.append(String.valueOf(date));
			if(month == 0)
				dateMonthStr.append("JAN");
			else if(month == 1)
				dateMonthStr.append("FEB");
			else if(month == 2)
				dateMonthStr.append("MAR");
			else if(month == 3)
				dateMonthStr.append("APR");
			else if(month == 4)
				dateMonthStr.append("MAY");
			else if(month == 5)
				dateMonthStr.append("JUN");
			else if(month == 6)
				dateMonthStr.append("JUL");
			else if(month == 7)
				dateMonthStr.append("AUG");
			else if(month == 8)
				dateMonthStr.append("SEP");
			else if(month == 9)
				dateMonthStr.append("OCT");
			else if(month == 10)
				dateMonthStr.append("NOV");
			else if(month == 11)
				dateMonthStr.append("DEC");
		}catch (Exception ex) {
			System.out.println("Error in date parsing while getDateMonthStr Amadeus = :"+ ex.getMessage());
		}
		CallLog.error(5, "getDateMonthStr : " + dateMonthStr.toString());
		return dateMonthStr.toString();
	}
}
