package com.ws.services.flight.connector.util;

import com.ws.client.SOAPCommunicator;
import com.ws.services.flight.bean.flightsearch.FlightCalendarFareSearchResponseBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchRequestBean;
import com.ws.services.flight.bean.flightsearch.FlightSearchResponseBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesRequestBean;
import com.ws.services.flight.bean.flydubai.servicequote.RetrieveServiceQuotesResponseBean;
import com.ws.services.util.CallLog;
import java.util.Map;

import org.apache.commons.jxpath.JXPathContext;
import org.jdom.Document;

/**
 * Builds supplier (Amadeus) SOAP requests, sends them through SOAPCommunicator and maps the
 * replies onto the caller's response beans. Transport failures are logged and swallowed, so
 * callers get back the bean they passed in rather than an exception.
 */
public class AmadeusWSUtil {
	AmadeusRequestUtil amadeusRequestUtil = new AmadeusRequestUtil();
	AmadeusResponseUtil amadeusResponseUtil = new AmadeusResponseUtil();

	/**
	 * Calendar fare search. Round trips are answered from the calendar reply alone. Other trip
	 * types also send a travel board search and pass its parsed result into the calendar parser.
	 * If the calendar call returns nothing, the bean passed in is returned unchanged.
	 */
	public FlightCalendarFareSearchResponseBean masterPricerCalendarSearchResponse(
			Map<String, String> credentials, FlightSearchRequestBean flightSearchRequestBean,
			FlightCalendarFareSearchResponseBean flightCalSearchResBean) {
		// tripType is dereferenced below without a null check, so a request with no trip type
		// throws NullPointerException at the equalsIgnoreCase call.
		String tripType = flightSearchRequestBean.getTripType();
		String log = "[AmadeusWSUtil]>>masterPricerCalendarSearchResponse" + "[" + tripType + "]" + "::";
		CallLog.info(5, log + "<--------------------------------------------------->");
		CallLog.info(5, log + "<----------0_Fare_MasterPricerCalendar REQ---------->");
		CallLog.info(5, log + "<--------------------------------------------------->");
		String configuredSupplierCurrency = credentials.get("SUPPLIER_CURRENCY");
		CallLog.info(5, log + "----------------------------configuredSupplierCurrency------"
				+ configuredSupplierCurrency);
		String amadeusCalendarAvailRequestXML = this.amadeusRequestUtil.prepareFMPCAQRequest(credentials,
				flightSearchRequestBean, tripType);
		// The log name joins trip type, origin, destination and onward date, so each search's XML
		// is logged under its own name. For example, RoundTrip, DXB, LHR and a date give
		// 0_Fare_MasterPricerCalendar_RoundTrip_DXB_LHR_<date>.
		String service_name = "0_Fare_MasterPricerCalendar_" + flightSearchRequestBean.getTripType() + "_"
				+ flightSearchRequestBean.getOrigin() + "_" + flightSearchRequestBean.getDestination() + "_"
				+ flightSearchRequestBean.getOnwardDate();
		CallLog.logXml(service_name, amadeusCalendarAvailRequestXML, "");
		String endpointURL = (String) credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		// This starts as an empty string so that a failed call falls through to the isEmpty check
		// below and skips parsing.
		String amadeusCalendarAvailResponseXml = "";
		FlightSearchResponseBean flightSearchResBean = new FlightSearchResponseBean();
		String pccId = credentials.get("PCC_ID");
		String amadeusOfficeId = credentials.get("office_id");
		CallLog.info(5, log + "--------------masterPricerCalendarSearch-----------------pccId---- " + pccId);
		CallLog.info(5, log + "--------------masterPricerCalendarSearch-----------------amadeusOfficeId---- "
				+ amadeusOfficeId);
		String soapActionUri = credentials.get("master_pricer_calender_action");
		try {
			amadeusCalendarAvailResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
					amadeusCalendarAvailRequestXML);
			CallLog.info(5, log + "<--------------------------------------------------->");
			CallLog.info(5, log + "<----------0_Fare_MasterPricerCalendar RES---------->");
			CallLog.info(5, log + "<--------------------------------------------------->");
			CallLog.info(5, log + "-----------------------------------------------------");
			String service_name_reply = "0_Fare_MasterPricerCalendarReply_" + flightSearchRequestBean.getTripType()
					+ "_" + flightSearchRequestBean.getOrigin() + "_" + flightSearchRequestBean.getDestination() + "_"
					+ flightSearchRequestBean.getOnwardDate();
			CallLog.logXml(service_name_reply, amadeusCalendarAvailResponseXml, "");
		} catch (Exception e) {
			CallLog.error(5, log + "Exception in masterPricerCalendarSearchResponse: = " + e);
			CallLog.printStackTrace(5, e);
		}
		if ((amadeusCalendarAvailResponseXml != null) && (!amadeusCalendarAvailResponseXml.isEmpty())) {
			Document amadeusCalendarSearchRespDocument = ParamMappingUtil.parseXML(amadeusCalendarAvailResponseXml);
			// The trip type is compared case-insensitively against the enum constant's name, so
			// "roundtrip" also takes this branch.
			if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.RoundTrip.toString())) {
				flightCalSearchResBean = this.amadeusResponseUtil.parseMasterPricerAvailabiltyRoundTripCalendarResponse(
						flightCalSearchResBean, amadeusCalendarSearchRespDocument, flightSearchRequestBean,
						credentials);
			} else {
				// This second call reuses the same endpoint and SOAPCommunicator, but its own
				// action key, master_pricer_action, and the PCC id.
				String amadeusAvailRequestXML = this.amadeusRequestUtil.prepareFMPTSBRequest(credentials,
						flightSearchRequestBean, tripType, pccId);
				CallLog.info(5, log + "<--------------------------------------------------->");
				CallLog.info(5, log + "<-------1_Fare_MasterPricerTravelBoardSearch REQ---->");
				CallLog.info(5, log + "<--------------------------------------------------->");
				CallLog.info(5, log + "-----------------------------------------------------");
				CallLog.logXml("1_Fare_MasterPricerTravelBoardSearch", amadeusAvailRequestXML, "");
				String amadeusAvailCalResponseXml = "";
				String soapMPActionUri = credentials.get("master_pricer_action");
				CallLog.info(5, log + "URL = " + endpointURL + "  uri = " + soapMPActionUri);
				try {
					amadeusAvailCalResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapMPActionUri,
							amadeusAvailRequestXML);
					CallLog.info(5, log + "<--------------------------------------------------->");
					CallLog.info(5, log + "<-------1_Fare_MasterPricerTravelBoardSearch RES---->");
					CallLog.info(5, log + "<--------------------------------------------------->");
					CallLog.info(5, log + "-----------------------------------------------------");
					CallLog.logXml("1_Fare_MasterPricerTravelBoardSearchReply", amadeusAvailCalResponseXml, "");
				} catch (Exception e) {
					CallLog.error(5, log + "Exception in masterPricerCalendarSearchResponse>>>>>>>>>>>>>: = " + e);
					CallLog.printStackTrace(5, e);
				}
				Document amadeusSearchRespDocument = null;
				if ((amadeusAvailCalResponseXml != null) && (!amadeusAvailCalResponseXml.isEmpty())) {
					amadeusSearchRespDocument = ParamMappingUtil.parseXML(amadeusAvailCalResponseXml);
					// The travel board reply is parsed only for one-way trips. For any other
					// non-round-trip type, the empty flightSearchResBean is passed to the calendar
					// parser.
					if (tripType.equalsIgnoreCase(ParamMappingUtil.TripType.OneWay.toString())) {
						flightSearchResBean = this.amadeusResponseUtil.parseMasterPricerAvailabiltyResponse(
								flightSearchResBean, amadeusSearchRespDocument, flightSearchRequestBean, credentials);
					}
				}
				// This runs even when the travel board call failed. In that case the calendar
				// document is combined with an empty flightSearchResBean.
				flightCalSearchResBean = this.amadeusResponseUtil.parseMasterPricerCalendarAvailabiltyResponse(
						flightCalSearchResBean, amadeusCalendarSearchRespDocument, flightSearchRequestBean, tripType,
						flightSearchResBean, credentials);
			}
		}
		return flightCalSearchResBean;
	}

	/**
	 * Ancillary service quotes take three calls in order: a PNR retrieve that starts a session,
	 * Service_IntegratedCatalogue in that session, then a sign-out. Each step depends on the
	 * previous reply, so reordering them breaks the session chain. If PNR_Retrieve_action is not
	 * configured, nothing is sent and responseBean is returned as passed.
	 */
	public RetrieveServiceQuotesResponseBean serviceIntegratedCatalogueResopnse(Map<String, String> credentials,
			RetrieveServiceQuotesRequestBean requestBean, RetrieveServiceQuotesResponseBean responseBean) {
		String logStr = "[AmadeusWSUtil]>>serviceIntegratedCatalogueResopnse[]::";
		CallLog.info(5, logStr + "<-----------Inside Method ----------->");
		SOAPCommunicator soapCommunicator = new SOAPCommunicator();
		String endpointURL = (String) credentials.get("endpoint_URL") + "/" + credentials.get("WSAP");
		try {
			if (credentials.get("PNR_Retrieve_action") != null) {
				CallLog.info(5, logStr + "\n********************* Going to PNR_Retrieve"
						+ "********************************");
				// The request carries the security GUID from the caller. Its reply supplies the
				// session values read by getSessionMap.
				String amadeusPNRRetrieveXML = this.amadeusRequestUtil.getPNRRetrieveWithSessionStart(credentials,
						requestBean.getSecurityGUID());
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "<------1.1:PNR_Retrieve_ForAncillaryService_StartSession REQ--->");
				CallLog.info(5, logStr + "<------------------------------------------------------------>");
				CallLog.info(5, logStr + "------------------------------------------------------------");
				CallLog.logXml("1.1_PNR_Retrieve_ForAncillaryService_StartSession", amadeusPNRRetrieveXML, "");
				String amadeusPNRRetrieveResponseXml = "";
				String soapActionUri = credentials.get("PNR_Retrieve_action");
				try {
					amadeusPNRRetrieveResponseXml = soapCommunicator.invokeHTTPWebService(endpointURL, soapActionUri,
							amadeusPNRRetrieveXML);
					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "<------1.1:PNR_Retrieve_ForAncillaryService_StartSession REQ--->");
					CallLog.info(5, logStr + "<------------------------------------------------------------>");
					CallLog.info(5, logStr + "------------------------------------------------------------");
					CallLog.logXml("1.1_PNR_RetrieveReply_ForAncillaryService_StartSession",
							amadeusPNRRetrieveResponseXml, "");
				} catch (Exception e) {
					CallLog.error(5, logStr + "Exception in amadeusPNR_RetrieveXMLResponseXml: = " + e);
					CallLog.printStackTrace(5, e);
				}
				if ((amadeusPNRRetrieveResponseXml != null) && (!amadeusPNRRetrieveResponseXml.isEmpty())) {
					Document amadeusPNRRetrieveRespDocument = ParamMappingUtil.parseXML(amadeusPNRRetrieveResponseXml);
					JXPathContext xpRoot = JXPathContext.newContext(amadeusPNRRetrieveRespDocument);
					Map<String, String> sessionMap = getSessionMap(xpRoot);
					CallLog.info(5, logStr + "**amadeusPNRRetrieveResponse sessionMap:" + sessionMap);
					CallLog.info(5, logStr + "<-------------------------------------------->");
					CallLog.info(5, logStr + "<----1.2:Service_IntegratedCatalogue REQ----->");
					CallLog.info(5, logStr + "<-------------------------------------------->");
					String serviceIntegratedCatalogueRequest = this.amadeusRequestUtil
							.prepareServiceIntegratedCatalogue(credentials, sessionMap);
					CallLog.info(5, logStr + "<------------------------------------------>");
					CallLog.logXml("1.2_Service_IntegratedCatalogue", serviceIntegratedCatalogueRequest, "");
					String serviceIntegratedCatalogueResponse = "";
					// This reassigns the shared variable, so the action used from here on is the
					// catalogue action, not the retrieve action.
					soapActionUri = credentials.get("Service_IntegratedCatalogue_action");
					try {
						serviceIntegratedCatalogueResponse = soapCommunicator
								.invokeHTTPWebService(endpointURL, soapActionUri, serviceIntegratedCatalogueRequest);
						CallLog.info(5, logStr + "<-------------------------------------------->");
						CallLog.info(5, logStr + "<----1.2:Service_IntegratedCatalogue RES----->");
						CallLog.info(5, logStr + "<-------------------------------------------->");
						CallLog.info(5, logStr + "<-------------------------------------------->");
						CallLog.logXml("1.2_Service_IntegratedCatalogueReply", serviceIntegratedCatalogueResponse,
								"");
					} catch (Exception e) {
						CallLog.error(5, logStr + "Exception in queuePlacePNRResponse: = " + e);
						CallLog.printStackTrace(5, e);
					}
					if ((serviceIntegratedCatalogueResponse != null) && (!serviceIntegratedCatalogueResponse.isEmpty())) {
						Document serviceIntegratedCatalogueRespDocument = ParamMappingUtil
								.parseXML(serviceIntegratedCatalogueResponse);
						xpRoot = JXPathContext.newContext(serviceIntegratedCatalogueRespDocument);
						// The session map is refreshed from the catalogue reply, because sign-out
						// must use the latest session values.
						sessionMap = getSessionMap(xpRoot);
						responseBean = this.amadeusResponseUtil.parseAncillaryService(xpRoot, responseBean,
								requestBean, credentials);
						// Sign-out is reached only when the catalogue reply is non-empty. If the
						// catalogue call fails, the session opened by the PNR retrieve is not
						// signed out here.
						securitySignout(
								this.amadeusRequestUtil.getSessionSignoutRequest(credentials, sessionMap),
								soapCommunicator, credentials, "");
					}
				}
			}
		} catch (Exception e) {
			CallLog.error(5, logStr + "Exception-" + e.getMessage());
			CallLog.printStackTrace(5, e);
		}
		return responseBean;
	}
}
