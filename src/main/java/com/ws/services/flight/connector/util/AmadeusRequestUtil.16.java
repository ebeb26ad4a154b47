package com.ws.services.flight.connector.util;

import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.util.CallLog;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AmadeusRequestUtil 
{
	/**
	 * Builds the Fare_MasterPricerTravelBoardSearch SOAP request as a string. tripType and the
	 * credentials map must be non-null; a round trip adds a second itinerary with segRef 2.
	 */
	public String prepareFMPTSBRequest(Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean, String tripType, String pccId)
	{
		StringBuilder reqString = new StringBuilder();
		boolean isReturn = tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString());
		List<String> blackListedFlight = new ArrayList<>();
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		// Any exception is logged and swallowed, and the partly built buffer is still returned, so
		// a caller can receive truncated XML rather than an error.
		try
		{
			int noOfAdt = flightSearchRequestBean.getNoOfAdults();
			int noOfChd = flightSearchRequestBean.getNoOfChilds();
			int noOfInf = flightSearchRequestBean.getNoOfInfants();
			
			int totalPax = noOfAdt + noOfChd + noOfInf;
			
			String cabinType 	= ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getCabinClass());
			
			String source		= escapeXml(flightSearchRequestBean.getOrigin()) ;
			String destination	= escapeXml(flightSearchRequestBean.getDestination()) ;
			String onwardDate	= ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getOnwardDate());
			String returnDate	= "" ;
			String returnCabinClass = "";
			if(isReturn)
			{
				returnDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getReturnDate());
				returnCabinClass = ParamMappingUtil.getCabinClass("Amadeus", flightSearchRequestBean.getReturnCabinClass());
			}
			
			
			CallLog.info(5 ,"Availability Reqeust cabinType = " + cabinType);
			// On one-way trips, or when the return cabin maps to null or empty, the return leg
			// reuses the onward cabin, so returnCabinClass is never empty when the return
			// itinerary is built.
			if(returnCabinClass == null || returnCabinClass.isEmpty())
			{
				returnCabinClass = cabinType;
			}
			
			String actionURI = credentials.get("master_pricer_action");
			reqString.append(getSoapEnvelope(true));
			reqString.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
			reqString.append("<soapenv:Body>");
			reqString.append("<Fare_MasterPricerTravelBoardSearch xmlns=\"http://xml.amadeus.com/FMPTBQ_14_3_1A\">");
			reqString.append("<numberOfUnit>");
			// The PX count excludes infants because each infant rides on an adult's reference;
			// with 2 adults, 1 child and 1 infant this sends 3, not 4. RC 250 is the requested
			// number of recommendations.
			reqString.append("<unitNumberDetail><numberOfUnits>"+(totalPax-noOfInf)+"</numberOfUnits><typeOfUnit>PX</typeOfUnit></unitNumberDetail>");
			reqString.append("<unitNumberDetail><numberOfUnits>250</numberOfUnits><typeOfUnit>RC</typeOfUnit></unitNumberDetail>");
			reqString.append("</numberOfUnit>");

			reqString.append("<paxReference><ptc>ADT</ptc>");
			for(int i=1; i <= noOfAdt; i++)
			{
				reqString.append("<traveller><ref>"+i+"</ref></traveller>");
			}
			reqString.append("</paxReference>");
			
			if(noOfChd > 0)
			{
				reqString.append("<paxReference><ptc>CH</ptc>");
				for(int i=1; i <= noOfChd; i++)
				{
					// Child refs continue after the adults, so with 2 adults the children get refs
					// 3, 4 and so on; adult and child refs must not overlap.
					reqString.append("<traveller><ref>"+(i+noOfAdt)+"</ref></traveller>");
				}
				reqString.append("</paxReference>");
			}
			
			if(noOfInf > 0)
			{
				reqString.append("<paxReference><ptc>INF</ptc>");
				// Infant refs restart at 1 and the infantIndicator repeats that number, tying
				// infant i to adult i; this assumes noOfInf does not exceed noOfAdt.
				for(int i=1; i <= noOfInf; i++)
				{
					reqString.append("<traveller><ref>");
					reqString.append(i);
					reqString.append("</ref><infantIndicator>");
					reqString.append(i);
					reqString.append("</infantIndicator></traveller>");
				}
				reqString.append("</paxReference>");
			}
			
			List<String> corporateCodes = getApplicableCorporateCodeList(flightSearchRequestBean, pccId);
			CallLog.info(5, "prepareFMPTSBRequest size of corporateCodes = " + corporateCodes.size());
			
			reqString.append("<fareOptions>");
			reqString.append("<pricingTickInfo>");
			reqString.append("<pricingTicketing>");
			reqString.append("<priceType>RU</priceType>");
			reqString.append("<priceType>RP</priceType>");
			reqString.append("<priceType>OVN</priceType>");
			// The empty-string checks are equivalent; a non-empty currency turns on both the CUC
			// price type and the conversionRate block, which must stay in step.
			if((configuredSupplierCurrency != null) && (!configuredSupplierCurrency.isEmpty()) 
					&& !configuredSupplierCurrency.equals(""))
			{
				reqString.append("<priceType>CUC</priceType>");
			}
			
			reqString.append("<priceType>TAC</priceType>");
			// The RW price type and the corporate block are emitted together and only when at
			// least one corporate code applies.
			if(corporateCodes != null && !corporateCodes.isEmpty())
			{
				reqString.append("<priceType>RW</priceType>");
			}
			reqString.append("</pricingTicketing>");
			reqString.append("</pricingTickInfo>");
			if(corporateCodes != null && !corporateCodes.isEmpty())
			{
				reqString.append("<corporate>");
				reqString.append("<corporateId>");
				reqString.append("<corporateQualifier>RW</corporateQualifier>");
				for(int i=0; i < corporateCodes.size(); i++)
				{
					reqString.append("<identity>");
					reqString.append(corporateCodes.get(i));
					reqString.append("</identity>");
					// The check runs after appending, so at most six identities are sent (indices
					// 0 to 5); further corporate codes are dropped silently.
					if(i == 5)
					{
						break;
					}
				}
				reqString.append("</corporateId>");
				reqString.append("</corporate>");
			}
			
			if((configuredSupplierCurrency != null) && (!configuredSupplierCurrency.isEmpty()) 
					&& !configuredSupplierCurrency.equals(""))
			{
				reqString.append("<conversionRate>");
				reqString.append("<conversionRateDetail>");
				reqString.append("<currency>");
				reqString.append(configuredSupplierCurrency);
				reqString.append("</currency>");
				reqString.append("</conversionRateDetail>");
				reqString.append("</conversionRate>");
			}
			reqString.append("</fareOptions>");
			reqString.append("<travelFlightInfo>");
			
			List<String> prefAirlines = flightSearchRequestBean.getPrefAirlines();
			boolean prefAirlinePresent = false;
			if(prefAirlines != null && !prefAirlines.isEmpty())
			{
				prefAirlinePresent = true;
			}
			
			// Excluded carrier
			reqString.append("<companyIdentity> <carrierQualifier>X</carrierQualifier>");
			reqString.append("<carrierId>G9</carrierId>");

			reqString.append("</companyIdentity>");				
			
			if(flightSearchRequestBean.isNonStopSearch())
			{
				reqString.append("<flightDetail>");
				reqString.append("<flightType>N</flightType>");
				reqString.append("</flightDetail>");				
			}

			reqString.append("</travelFlightInfo>");
			reqString.append("<itinerary><requestedSegmentRef><segRef>1</segRef></requestedSegmentRef><departureLocalization>");
			
			// A nearby-airport search replaces the origin with a 300 km radius around it, and the
			// extra origin cities are then not sent.
			if(flightSearchRequestBean.isNearByAirportSearch())
			{
				reqString.append("<departurePoint><distance>300</distance><distanceUnit>K</distanceUnit><locationId>");
				reqString.append(source);
				reqString.append("</locationId>");
				reqString.append("</departurePoint>");
			}
			else
			{				
				reqString.append("<depMultiCity><locationId>");
				reqString.append(source);
				reqString.append("</locationId>");
				reqString.append("</depMultiCity>");
				
				if(flightSearchRequestBean.getMultiOriginList() != null && flightSearchRequestBean.getMultiOriginList().size() > 0)
				{
					for(String depCity : flightSearchRequestBean.getMultiOriginList())
					{
						reqString.append("<depMultiCity><locationId>");
						reqString.append(escapeXml(depCity));
						reqString.append("</locationId>");
						reqString.append("</depMultiCity>");
					}
				}
			}
			
			reqString.append("</departureLocalization>");
			reqString.append("<arrivalLocalization>");
			
			reqString.append("<arrivalMultiCity><locationId>");
			reqString.append(destination);
			reqString.append("</locationId>");
			reqString.append("</arrivalMultiCity>");

			if(flightSearchRequestBean.getMultiDestinationList() != null && !flightSearchRequestBean.getMultiDestinationList().isEmpty())
			{
				for(String destCity : flightSearchRequestBean.getMultiDestinationList())
				{
					reqString.append("<arrivalMultiCity><locationId>");
					reqString.append(escapeXml(destCity));
					reqString.append("</locationId>");
					reqString.append("</arrivalMultiCity>");
				}
			}

			reqString.append("</arrivalLocalization>");
			reqString.append("<timeDetails><firstDateTimeDetail><date>");
			reqString.append(onwardDate);
			reqString.append("</date></firstDateTimeDetail></timeDetails>");
			reqString.append("<flightInfo>");
			
			reqString.append("<cabinId>");
			// Each cabin is widened to include the next higher cabin(s): M also asks for W and C,
			// W also asks for C, C also asks for F; any other value is sent alone. cabinType must
			// not be null or this call throws.
			if(cabinType.equalsIgnoreCase("M"))
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
				reqString.append("<cabin>W</cabin>");
				reqString.append("<cabin>C</cabin>");
			}
			else if(cabinType.equalsIgnoreCase("W"))
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
				reqString.append("<cabin>C</cabin>");
			}
			else if(cabinType.equalsIgnoreCase("C"))
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
				reqString.append("<cabin>F</cabin>");
			}
			else
			{
				reqString.append("<cabin>" + cabinType + "</cabin>");
			}
			reqString.append("</cabinId>");
			
			// Preferred carriers, skipping the ones not searched through this supplier
			boolean isAtleastOnePreferredValid = false;
			if(prefAirlinePresent)
			{
				for(int i=0; i<prefAirlines.size(); i++)
				{
					// These carriers, and any in blackListedFlight, are never sent as preferred
					// carriers here. blackListedFlight is created empty in this method, so only
					// the literal codes currently take effect.
					if(prefAirlines.get(i).equals("SG") || prefAirlines.get(i).equals("0S") || prefAirlines.get(i).equals("6E")
						|| prefAirlines.get(i).equals("G9") || blackListedFlight.contains(prefAirlines.get(i)))
					{
						continue;
					}
					// The companyIdentity element opens only when the first acceptable carrier is
					// found and closes only if one was opened, so a list made entirely of skipped
					// carriers adds no element rather than an empty one.
					if(!isAtleastOnePreferredValid)
					{
						reqString.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
						reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
						isAtleastOnePreferredValid = true;
					}
					else
					{
						reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
					}
				}
				if(isAtleastOnePreferredValid)
				{
					reqString.append("</companyIdentity>");
				}
			}
			
			reqString.append("</flightInfo>");
			reqString.append("</itinerary>");
			
			if(isReturn)
			{
				// The return leg mirrors the onward leg: destination and the extra destination
				// cities become departure points, origin and the extra origin cities become
				// arrival points.
				reqString.append("<itinerary><requestedSegmentRef><segRef>2</segRef></requestedSegmentRef><departureLocalization>");
				if(flightSearchRequestBean.isNearByAirportSearch())
				{
					reqString.append("<departurePoint><distance>300</distance><distanceUnit>K</distanceUnit><locationId>");
					reqString.append(destination);
					reqString.append("</locationId>");
					reqString.append("</departurePoint>");
				}
				else
				{
					
					reqString.append("<depMultiCity><locationId>");
					reqString.append(destination);
					reqString.append("</locationId>");
					reqString.append("</depMultiCity>");

					if(flightSearchRequestBean.getMultiDestinationList() != null && !flightSearchRequestBean.getMultiDestinationList().isEmpty())
					{
						for(String destCity : flightSearchRequestBean.getMultiDestinationList())
						{
							reqString.append("<depMultiCity><locationId>");
							reqString.append(escapeXml(destCity));
							reqString.append("</locationId>");
							reqString.append("</depMultiCity>");
						}
					}
				}
				
				reqString.append("</departureLocalization>");
				reqString.append("<arrivalLocalization>");

				reqString.append("<arrivalMultiCity><locationId>");
				reqString.append(source);
				reqString.append("</locationId>");
				reqString.append("</arrivalMultiCity>");
				
				if(flightSearchRequestBean.getMultiOriginList() != null && !flightSearchRequestBean.getMultiOriginList().isEmpty())
				{
					for(String depCity : flightSearchRequestBean.getMultiOriginList())
					{
						reqString.append("<arrivalMultiCity><locationId>");
						reqString.append(escapeXml(depCity));
						reqString.append("</locationId>");
						reqString.append("</arrivalMultiCity>");
					}
				}

				reqString.append("</arrivalLocalization>");
				reqString.append("<timeDetails><firstDateTimeDetail><date>");
				reqString.append(returnDate);
				reqString.append("</date></firstDateTimeDetail></timeDetails>");
				reqString.append("<flightInfo>");

				reqString.append("<cabinId>");
				if(returnCabinClass.equalsIgnoreCase("M"))
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
					reqString.append("<cabin>W</cabin>");
					reqString.append("<cabin>C</cabin>");
				}
				else if(returnCabinClass.equalsIgnoreCase("W"))
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
					reqString.append("<cabin>C</cabin>");
				}
				else if(returnCabinClass.equalsIgnoreCase("C"))
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
					reqString.append("<cabin>F</cabin>");
				}
				else
				{
					reqString.append("<cabin>" + returnCabinClass + "</cabin>");
				}
				reqString.append("</cabinId>");
				
				boolean isAtleastOnePreferredValid1 = false;
				if(prefAirlinePresent)
				{
					for(int i=0; i<prefAirlines.size(); i++)
					{
						if(prefAirlines.get(i).equals("SG") || prefAirlines.get(i).equals("0S") || prefAirlines.get(i).equals("6E")
								|| prefAirlines.get(i).equals("G9") || blackListedFlight.contains(prefAirlines.get(i)))
						{
							continue;
						}
						if(!isAtleastOnePreferredValid1)
						{
							reqString.append("<companyIdentity> <carrierQualifier>M</carrierQualifier>");
							reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
							isAtleastOnePreferredValid1 = true;
						}
						else
						{
							reqString.append("<carrierId>" + escapeXml(prefAirlines.get(i)) + "</carrierId>");
						}
					}
					if(isAtleastOnePreferredValid1)
					{
						reqString.append("</companyIdentity>");
					}
				}
				
				reqString.append("</flightInfo>");
				reqString.append("</itinerary>");
			}
			
			
			reqString.append("</Fare_MasterPricerTravelBoardSearch>");
			reqString.append(getFooterRequest());
		}
		catch (Exception e) 
		{
			CallLog.info(5, "Exception while preparing Master Pricer Availability Request : = " +e);
			CallLog.printStackTrace(5, e);
		}
		return reqString.toString();
	}


	/**
	 * Builds an Air_MultiAvailability SOAP request with one requestSection per leg; a second,
	 * reversed section is added only for round trips. Returns whatever was built, possibly
	 * partial, if an exception occurs.
	 */
	public String prepareSATRQTARequest(Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean, String tripType)
	{
		StringBuilder reqString = new StringBuilder();
		boolean isReturn = tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString());
		try
		{
			String source		= escapeXml(flightSearchRequestBean.getOrigin()) ;
			String destination	= escapeXml(flightSearchRequestBean.getDestination()) ;
			String onwardDate	= ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getOnwardDate());
			String returnDate	= "" ;
			if(isReturn)
			{
				returnDate = ParamMappingUtil.getDate("Amadeus", flightSearchRequestBean.getReturnDate());
			}
			
			String actionURI = credentials.get("air_multiavailability_action");
			
			reqString.append(getSoapEnvelope(true));
			reqString.append(getStatelessRequestHeader4_0(credentials, false, actionURI, "", ""));
			
			reqString.append("<soapenv:Body>");
			reqString.append("<Air_MultiAvailability xmlns=\"http://xml.amadeus.com/SATRQT_13_2_1A\">");
			reqString.append("<messageActionDetails><functionDetails><actionCode>44</actionCode>");
			reqString.append("</functionDetails></messageActionDetails>");

			reqString.append("<requestSection>");
			reqString.append("<availabilityProductInfo>");
			reqString.append("<availabilityDetails>");
			reqString.append("<departureDate>" + onwardDate + "</departureDate>");
			reqString.append("</availabilityDetails>");
			reqString.append("<departureLocationInfo>");
			reqString.append("<cityAirport>" + source + "</cityAirport>");
			reqString.append("</departureLocationInfo>");
			reqString.append("<arrivalLocationInfo>");
			reqString.append("<cityAirport>" + destination + "</cityAirport>");
			reqString.append("</arrivalLocationInfo>");
			reqString.append("</availabilityProductInfo>");
						
			// Class and airline are optional; each is sent trimmed and escaped only when non-null
			// and non-empty.
			if(flightSearchRequestBean.getJourneyClass() != null && !flightSearchRequestBean.getJourneyClass().equals(""))
			{
				reqString.append("<optionClass>");
				reqString.append("<productClassDetails>");
				reqString.append("<serviceClass>" + escapeXml(flightSearchRequestBean.getJourneyClass().trim()) + "</serviceClass>");
				reqString.append("</productClassDetails>");
				reqString.append("</optionClass>");
			}
			if(flightSearchRequestBean.getOnwardPreferredAirline() != null && !flightSearchRequestBean.getOnwardPreferredAirline().equals(""))
			{				
				reqString.append("<airlineOrFlightOption>");
				reqString.append("<flightIdentification>");
				reqString.append("<airlineCode>" + escapeXml(flightSearchRequestBean.getOnwardPreferredAirline().trim()) + "</airlineCode>");
				reqString.append("</flightIdentification>");
				reqString.append("</airlineOrFlightOption>");
			}
			reqString.append("<availabilityOptions>");
			reqString.append("<productTypeDetails>");
			reqString.append("<typeOfRequest>TN</typeOfRequest>");
			reqString.append("</productTypeDetails>");
			reqString.append("</availabilityOptions>");
			reqString.append("</requestSection>");
			
			if(isReturn)
			{
				reqString.append("<requestSection>");
				reqString.append("<availabilityProductInfo>");
				reqString.append("<availabilityDetails>");
				reqString.append("<departureDate>" + returnDate + "</departureDate>");
				reqString.append("</availabilityDetails>");
				reqString.append("<departureLocationInfo>");
				reqString.append("<cityAirport>" + destination + "</cityAirport>");
				reqString.append("</departureLocationInfo>");
				reqString.append("<arrivalLocationInfo>");
				reqString.append("<cityAirport>" + source + "</cityAirport>");
				reqString.append("</arrivalLocationInfo>");
				reqString.append("</availabilityProductInfo>");
				
				if(flightSearchRequestBean.getReturnJourneyClass() != null && !flightSearchRequestBean.getReturnJourneyClass().equals(""))
				{
					reqString.append("<optionClass>");
					reqString.append("<productClassDetails>");
					reqString.append("<serviceClass>" + escapeXml(flightSearchRequestBean.getReturnJourneyClass().trim()) + "</serviceClass>");
					reqString.append("</productClassDetails>");
					reqString.append("</optionClass>");
				}
				
				if(flightSearchRequestBean.getReturnPreferredAirline() != null && !flightSearchRequestBean.getReturnPreferredAirline().equals(""))
				{
					reqString.append("<airlineOrFlightOption>");
					reqString.append("<flightIdentification>");
					reqString.append("<airlineCode>" + escapeXml(flightSearchRequestBean.getReturnPreferredAirline().trim()) + "</airlineCode>");
					reqString.append("</flightIdentification>");
					reqString.append("</airlineOrFlightOption>");
				}

				reqString.append("<availabilityOptions>");
				reqString.append("<productTypeDetails>");
				reqString.append("<typeOfRequest>TN</typeOfRequest>");
				reqString.append("</productTypeDetails>");
				reqString.append("</availabilityOptions>");
				reqString.append("</requestSection>");
			}
			
			reqString.append("</Air_MultiAvailability>");
			reqString.append(getFooterRequest());
		}
		catch (Exception e) 
		{
			CallLog.info(5, "Exception while preparing Air Multi Availability Request : = " +e);
			CallLog.printStackTrace(5, e);
		}
		return reqString.toString();
	}

	/**
	 * Escapes the five XML special characters so values can be placed inside element text; null
	 * passes through as null, which append then writes as the text "null".
	 */
	private static String escapeXml(String value)
	{
		if(value == null)
		{
			return null;
		}
		StringBuilder escaped = new StringBuilder(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch(c)
			{
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&apos;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
