package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightOption;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.spice.login.FlightLoginResponseBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryRequestBean;
import com.ws.services.flight.bean.spice.priceItiranary.FlightPriceItineraryResponseBean;
import com.ws.services.util.CallLog;
import java.util.List;
import java.util.Map;

/**
 * Search and price calls for one supplier. Each call logs in to get a session signature that is
 * passed to every later request in the same flow. The run method required by Runnable is not shown
 * here.
 */
public class SpiceWSUtil implements Runnable {

	SpiceRequestUtil spiceRequestUtil = new SpiceRequestUtil();
	SpiceResponseUtil spiceResponseUtil = new SpiceResponseUtil();
	SOAPCommunicator soapCommunicator = new SOAPCommunicator();

	public FlightSearchResponseBean searchFlights(Map<String, String> spiceCredentials,
			FlightSearchRequestBean flightSearchReqBean, FlightSearchResponseBean flightSearchResBean) throws Exception {
		String logStr = "[SpiceWSUtil][searchFlights]";
		Long startTime = System.currentTimeMillis();
		// Login failure is not thrown here: a null bean or a signature of length 0 or 1 skips both
		// searches and the logout, and the caller gets its own response bean back unchanged.
		FlightLoginResponseBean flightLoginResponseBean = loginResponse(spiceCredentials,
				new FlightLoginResponseBean(), 1);
		if (flightLoginResponseBean != null && flightLoginResponseBean.getSignature().length() > 1) {
			boolean isRoundTrip = ParamMappingUtil.TripType.RoundTrip.toString()
					.equalsIgnoreCase(flightSearchReqBean.getTripType());
			boolean isMultiCity = ParamMappingUtil.TripType.MultiCity.toString()
					.equalsIgnoreCase(flightSearchReqBean.getTripType());
			boolean isOnward = ParamMappingUtil.TripType.OneWay.toString()
					.equalsIgnoreCase(flightSearchReqBean.getTripType());
			CallLog.info(2,
					logStr + "isOnward-" + isOnward + "|isRoundTrip-" + isRoundTrip + "|isMultiCity-" + isMultiCity);
			String flightSearchRequest = "", flightSearchResponse = "", flightSearchRequestReturn = "",
					flightSearchResponseReturn = "";
			String flightSearchRequestOnwardReturn = "", flightSearchResponseOnwardReturn = "";
			String endpointUrl = spiceCredentials.get("Booking_URL");
			String soapActionUri = spiceCredentials.get("Availability_URI");
			// The trip-type flags are mutually exclusive string matches, so a trip type that
			// matches none of them, including MultiCity, sends no search request but still logs
			// out.
			if (isOnward) {
				flightSearchRequest = spiceRequestUtil.prepareFlightSearchRequest(flightSearchReqBean,
						flightLoginResponseBean.getSignature(), ParamMappingUtil.TripType.OneWay.toString());
				CallLog.info(2, logStr + "<------------------------------------->");
				CallLog.info(2, logStr + "<------2.AvailabilityRequest REQ------>");
				CallLog.info(2, logStr + "<------------------------------------->");
				CallLog.info(2, logStr + "---------------------------------------");
				CallLog.logXml(2, "2.AvailabilityRequest", flightSearchRequest, "");
				// Only the one-way path catches its own errors. A failed one-way call is logged
				// and the search returns with no options added.
				try {
					startTime = System.currentTimeMillis();
					flightSearchResponse = soapCommunicator.invokeWebService(endpointUrl, soapActionUri,
							flightSearchRequest);
					Long endTime = System.currentTimeMillis();
					Long timeTaken = endTime - startTime;
					CallLog.info(100, "[SPICEJET][Availability][" + flightSearchReqBean.getOrigin() + " To "
							+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Service>>"
							+ timeTaken);
					CallLog.info(2, logStr + "<------------------------------------->");
					CallLog.info(2, logStr + "<------2.AvailabilityRequest RES------>");
					CallLog.info(2, logStr + "<------------------------------------->");
					CallLog.info(2, logStr + "---------------------------------------");
					CallLog.logXml(2, "2.AvailabilityRequestReply", flightSearchResponse, "");
					if (flightSearchResponse != null && flightSearchResponse.length() > 0) {
						List<FlightOption> flightOptionList = spiceResponseUtil.parseFlightSearchResponse(spiceCredentials,
								flightLoginResponseBean.getSignature(), flightSearchResponse, flightSearchReqBean);
						endTime = System.currentTimeMillis();
						timeTaken = endTime - startTime;
						CallLog.info(100, "[SPICEJET][" + flightSearchReqBean.getOrigin() + " To "
								+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Parsing>>"
								+ timeTaken);
						CallLog.info(2, logStr + "Oneway Before Adding Spice Flight Option = " + flightOptionList.size());
						// Results are appended to the caller's onward list, so repeated calls with
						// the same response bean accumulate options.
						flightSearchResBean.getOnwardFlightOptions().addAll(flightOptionList);
					}
				} catch (Exception e) {
					CallLog.error(2,
							logStr + "Onward Case excpetion while getting spice flight search response :: error cause = " + e);
					CallLog.printStackTrace(2, e);
				}
			}
			// Unlike the one-way path, errors here propagate to the caller. The logout below is
			// then skipped and the session signature is left open.
			if (isRoundTrip) {
				flightSearchRequestReturn = spiceRequestUtil.prepareFlightSearchRequest(flightSearchReqBean,
						flightLoginResponseBean.getSignature(), ParamMappingUtil.TripType.RoundTrip.toString());
				CallLog.info(2, logStr + "<------------------------------------->");
				CallLog.info(2, logStr + "<------2.RoundTripAvailability REQ --->");
				CallLog.info(2, logStr + "<------------------------------------->");
				CallLog.info(2, logStr + "---------------------------------------");
				CallLog.logXml(2, "2.RoundTripAvailabilityRequest", flightSearchRequestReturn, "");
				// startTime is reset before each call, so the Service figure covers only the SOAP
				// round trip. The Parsing figure is measured from the reset below and covers
				// parsing alone.
				startTime = System.currentTimeMillis();
				flightSearchResponseReturn = soapCommunicator.invokeWebService(endpointUrl, soapActionUri,
						flightSearchRequestReturn);
				Long endTime = System.currentTimeMillis();
				Long timeTaken = endTime - startTime;
				CallLog.info(100, "[SPICEJET][Availability][" + flightSearchReqBean.getOrigin() + " To "
						+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Service>>"
						+ timeTaken);
				CallLog.info(2, logStr + "<---------------------------------------------->");
				CallLog.info(2, logStr + "<------2.RoundTripAvailabilityRequest RES------>");
				CallLog.info(2, logStr + "<---------------------------------------------->");
				CallLog.info(2, logStr + "-----------------------------------------------");
				CallLog.logXml(2, "2.RoundTripAvailabilityRequestReply", flightSearchResponseReturn, "");
				if (flightSearchResponseReturn != null && flightSearchResponseReturn.length() > 0) {
					CallLog.info(2, logStr + "RoundTrip Case Before response parse =");
					startTime = System.currentTimeMillis();
					// This parser fills the onward, return and round-trip lists of the response
					// bean itself. The size logs that follow read those lists after parsing,
					// whatever their wording says.
					spiceResponseUtil.parseSpecialRoundTripFlightSearchResponse(spiceCredentials,
							flightLoginResponseBean.getSignature(), flightSearchResponseReturn, flightSearchReqBean,
							flightSearchResBean);
					endTime = System.currentTimeMillis();
					timeTaken = endTime - startTime;
					CallLog.info(100, "[SPICEJET][" + flightSearchReqBean.getOrigin() + " To "
							+ flightSearchReqBean.getDestination() + "][" + flightSearchReqBean.getTripType() + "]Parsing>>"
							+ timeTaken);
					CallLog.info(2, logStr
							+ "RoundTrip Case Before Adding Spice Options to Onward Collective Flight Options ="
							+ flightSearchResBean.getOnwardFlightOptions().size());
					CallLog.info(2, logStr
							+ "RoundTrip Case After Adding Spice Options to Return Collective Flight Options ="
							+ flightSearchResBean.getReturnFlightOptions().size());
					CallLog.info(2,
							logStr + "RoundTrip Case After Adding Spice Options to RoundTripFlightOptions ="
									+ flightSearchResBean.getRoundTripFlightOptions().size());
				}
			}
			// Logout uses the same signature as the searches and runs only when login produced a
			// usable signature.
			logout(spiceCredentials, flightLoginResponseBean.getSignature(), 1);
		}
		return flightSearchResBean;
	}

	/**
	 * Reuses the signature carried on the request when it is non-empty, so a pricing call can
	 * continue the session opened by an earlier search. Otherwise it logs in again and stores the
	 * new signature on the request.
	 */
	public FlightPriceItineraryResponseBean getFlightPriceItinarary(Map<String, String> spiceCredentials,
			FlightPriceItineraryRequestBean requestBean, FlightPriceItineraryResponseBean responseBean) {
		String logStr = "[SpiceWSUtil][getFlightPriceItinarary]";
		CallLog.info(2, logStr + "<---Spice credentials price ---------------->\n");
		if (requestBean.getSignature() == null || requestBean.getSignature().length() == 0) {
			// The returned bean is dereferenced without a null check, unlike in searchFlights.
			FlightLoginResponseBean loginResponseBean = loginResponse(spiceCredentials,
					new FlightLoginResponseBean(), 3);
			requestBean.setSignature(loginResponseBean.getSignature());
		}
		// Nothing is sent when the prepared XML is null or empty, and the caller's bean is
		// returned untouched.
		String priceItinararyRequestXml = spiceRequestUtil.preparePriceItinararyRequestXml(requestBean);
		CallLog.info(2, logStr + "<---Price Itinarary Request Xml---------------->\n"
				+ priceItinararyRequestXml);
		if (priceItinararyRequestXml != null && !priceItinararyRequestXml.isEmpty()) {
			String bookingURL = spiceCredentials.get("Booking_URL");
			String itenaryURI = spiceCredentials.get("Iternary_URI");
			// The reply is only logged and is not parsed into responseBean. Call failures are
			// logged and not rethrown.
			try {
				String responseXML = "";
				responseXML = soapCommunicator.invokeWebService(bookingURL, itenaryURI, priceItinararyRequestXml);
				if (responseXML != null && !responseXML.isEmpty()) {
					CallLog.info(2, "priceIternaryResXML-------------------\n" + responseXML);
				}
			} catch (Exception e) {
				CallLog.error(2, logStr + "Exception in indigoLogoutResponseXml: = " + e);
				CallLog.printStackTrace(2, e);
			}
		}
		// No logout happens on this path, so the signature stays with the request for later calls.
		return responseBean;
	}
}
