/*
 * Sends hotel operations to one supplier over HTTP and fills the caller's response bean with the
 * parsed reply. Each operation method follows the same path: it casts the shared request and
 * response beans to its own types, copies session context from the request, loads credentials with
 * populateAllCredentials, builds the request text through ExpediaUtil, writes it to a file with
 * CallLog, sends it via RESTCommunicator under an operation key, writes the reply to a file and
 * parses it only when it is non-empty. The instance keeps state across calls: logStr grows, the
 * credential map accumulates, and currencyCode and the session fields are overwritten. Every
 * failure is caught and logged, so callers see an error only as a response bean left unfilled.
 */
package com.ws.services.hotel.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelDealsRequestBean;
import com.ws.services.hotel.bean.HotelDealsResponseBean;
import com.ws.services.hotel.bean.HotelInformationRequestBean;
import com.ws.services.hotel.bean.HotelInformationResponseBean;
import com.ws.services.hotel.bean.HotelRoomAvailRequestBean;
import com.ws.services.hotel.bean.HotelRoomAvailResponseBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.ExpediaUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is bound to the request and response beans given at construction, so only the
 * operation whose casts match those bean types can succeed; any other operation hits a
 * ClassCastException inside its try block, which is only logged.
 */
public class ExpediaConnector implements HotelService {
	/**
	 * Each operation appends its own tag and nothing resets it, so on a reused instance the prefix
	 * keeps growing, e.g. search then information gives
	 * "[ExpediaConnector][getHotelSearchResult][getHotelInformationResult]".
	 */
	String logStr = "[ExpediaConnector]";
	private SupplierConfigModal supplierConfigModal;
	private AbstractRequestBean abstractRequestBean;
	private AbstractResponseBean abstractResponseBean;
	/**
	 * Builds every outgoing request string and parses every reply into the response beans.
	 */
	ExpediaUtil expediaUtil = new ExpediaUtil();
	static final String SP_NAME = " Service Provider Name=";
	static final String PROD_NAME = "Hotels";

	/**
	 * Credential name whose value, when present, replaces currencyCode before each supplier call.
	 */
	private static final String CURRENCY_CODE = "currencyCode";

	/**
	 * Created once and never reassigned, so the null checks on it always pass;
	 * populateAllCredentials only adds or overwrites entries, so keys from earlier calls remain.
	 */
	private Map<String, String> expediaCredentials = new HashMap<String, String>();

	/**
	 * Holds the last search request; only getHotelSearchResult assigns it.
	 */
	String searchRequestXML = null;
	/**
	 * Stays empty unless the credentials supply a currency, and keeps the value from a previous
	 * call otherwise.
	 */
	String currencyCode = "";
	/**
	 * Per-call context copied from the request bean by each operation and handed to
	 * handleRequestHttp.
	 */
	String sessionId = "";
	String ipAddr = "";
	String userAgentData;

	/**
	 * Stores the three arguments without checks; a null supplierConfigModal surfaces later as an
	 * exception caught inside the operation's try block.
	 */
	public ExpediaConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	/**
	 * Runs a supplier search for the city in the request. It is the only operation that also
	 * requires isExpValidReq, and the only one that records response time and currency conversion
	 * rate on the response bean.
	 */
	@Override
	public void getHotelSearchResult() {
		logStr += "[getHotelSearchResult]";
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			// Taken before any setup, so the final req-res log covers credential loading, request
			// building, file writing, the HTTP round trip and parsing.
			long startReqResTime = System.currentTimeMillis();

			CallLog.info(16,
					logStr + SP_NAME + supplierConfigModal.getSupplierName());

			HotelSearchRequestBean hotelSearchReqBean = (HotelSearchRequestBean) abstractRequestBean;

			HotelCommonSearchRespBean hotelCommonRespBean = (HotelCommonSearchRespBean) abstractResponseBean;
			// Set before any check, so the credential id is on the response even when the request
			// is skipped or fails.
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());

			sessionId = hotelSearchReqBean.getSessionId();
			ipAddr = hotelSearchReqBean.getIpAddr();
			userAgentData = hotelSearchReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			// With no credentials or a request marked invalid, no call is made and the response
			// bean carries only the credential id.
			if (expediaCredentials != null && !expediaCredentials.isEmpty() && hotelSearchReqBean.isExpValidReq()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				String cityName = hotelSearchReqBean.getCityName();
				CallLog.info(16, "[EXPEDIA] ### Destination City:: " + cityName
						+ " || Destination Country :: " + hotelSearchReqBean.getCountryName());
				// Both names share the timestamp taken at method start so the request and reply
				// files pair up, e.g. agency AG1, city Paris and timestamp T give
				// ExpSrchRq_AG1_Paris_T.xml and ExpSrchRs_AG1_Paris_T.xml.
				String reqXMLFileName = "ExpSrchRq_" + hotelSearchReqBean.getAgencyCode() + "_" + cityName + "_"
						+ timeStamp + ".xml";

				String respXMLFileName = "ExpSrchRs_" + hotelSearchReqBean.getAgencyCode() + "_" + cityName + "_"
						+ timeStamp + ".xml";

				searchRequestXML = expediaUtil.prepareExpSearchListReq(hotelSearchReqBean);

				CallLog.createXmlFiles(searchRequestXML, PROD_NAME, "Hotel_Search", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();

				startTime = System.currentTimeMillis();

				CallLog.info(109,
						"sending Expedia" + hotelSearchReqBean.getCityName());

				// The "list" key is passed with the whole credential map, the currency and the
				// session context captured above.
				responseXML = restCommunicator.handleRequestHttp(searchRequestXML, expediaCredentials, "list",
						currencyCode, sessionId, ipAddr, userAgentData);

				CallLog.info(109,
						"recieved Expedia" + hotelSearchReqBean.getCityName());

				endTime = System.currentTimeMillis();

				// Integer division truncates, so 1999 ms logs as 1 second while totalTimeInMillis
				// keeps 1999.
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(103,
						"[Expedia] ### Total Response Time(millisecs) for all threads::: " + totalTimeInMillis);
				hotelCommonRespBean.setExpCurrConRate(hotelSearchReqBean.getExpCurrConRate());
				// Appends to the builder already on the response rather than replacing it, so
				// times from several suppliers accumulate; an 850 ms call adds "[Expedia#850]". A
				// null builder throws here and the rest is skipped.
				hotelCommonRespBean.setSupplierRespTime(
						(hotelCommonRespBean.getSupplierRespTime().append("[Expedia#" + totalTimeInMillis + "]")));

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");

				// The reply file is written before the emptiness check, so it is attempted even
				// when the supplier returned nothing.
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Hotel_Search", respXMLFileName);
				if (responseXML != null && !responseXML.isEmpty()) {
					// startTime and endTime are reused, so the times logged after this point
					// measure parsing only, not the HTTP call.
					startTime = System.currentTimeMillis();
					expediaUtil.parseSearchResp(responseXML, hotelCommonRespBean, hotelSearchReqBean);
					endTime = System.currentTimeMillis();
					totalTime = (endTime - startTime) / 1000;
					totalTimeInMillis = (endTime - startTime);

					CallLog.info(103,
							"[EXPEDIA] ### Total Req - Res Time(secs) ::: " + (System.currentTimeMillis() - startReqResTime));

					CallLog.info(16,
							"[EXPEDIA] ### Total parsing Time(secs) ::: " + totalTime + " seconds || time(millisecs)::"
									+ totalTimeInMillis + " milliseconds");
				}
			}
		} catch (Exception e) {
			// Cast, network and parse failures all end here; the method returns normally with
			// whatever the response bean already holds.
			CallLog.printStackTrace(16, e);
		}
	}

	/**
	 * Fetches details for the hotel in the request using the "info" key; unlike the search, it
	 * needs only a non-empty credential map.
	 */
	@Override
	public void getHotelInformationResult() {
		logStr += "[getHotelInformationResult]";
		String requestXML = null;
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(16, SP_NAME + supplierConfigModal.getSupplierName());

			HotelInformationRequestBean hotelInfoReqBean = (HotelInformationRequestBean) abstractRequestBean;
			HotelInformationResponseBean hotelInfoResBean = (HotelInformationResponseBean) abstractResponseBean;

			// File names carry agency and timestamp but no hotel, so request and reply pair only
			// through the shared timestamp.
			String reqXMLFileName = "ExpHtlInfoReq_" + hotelInfoReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			String respXMLFileName = "ExpHtlInfoResp_" + hotelInfoReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			sessionId = hotelInfoReqBean.getSessionId();
			ipAddr = hotelInfoReqBean.getIpAddr();
			userAgentData = hotelInfoReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			if (expediaCredentials != null && !expediaCredentials.isEmpty()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				requestXML = expediaUtil.prepareHotelInformationRequest(hotelInfoReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Info", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttp(requestXML, expediaCredentials, "info",
						currencyCode, sessionId, ipAddr, userAgentData);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Hotel_Info", respXMLFileName);
				// A null or empty reply leaves hotelInfoResBean untouched.
				if (responseXML != null && !responseXML.isEmpty()) {
					expediaUtil.parseHotelInformationResponse(responseXML, hotelInfoResBean);
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(16, e);
		}
	}

	/**
	 * Gets availability and pricing under the "avail" key, choosing file names by whether the
	 * request marks itself as a room-availability call.
	 */
	@Override
	public void getAvailabilityAndPricing() {
		logStr += "[getAvailabilityAndPricing]";
		String requestXML = null;
		String responseXML = null;
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		String reqXMLFileName = "";
		String respXMLFileName = "";
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(16, SP_NAME + supplierConfigModal.getSupplierName());

			HotelAvailAndPricingReqBean hotelReqBean = (HotelAvailAndPricingReqBean) abstractRequestBean;
			HotelAvailAndPricingRespBean hotelResBean = (HotelAvailAndPricingRespBean) abstractResponseBean;

			// A null flag counts as false; in that case fixed names without agency or timestamp
			// are used, so each such call writes to the same two files.
			if (hotelReqBean.getIsRoomAvailCall() != null && hotelReqBean.getIsRoomAvailCall()) {
				reqXMLFileName = "ExpAvailAndPricingReq_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

				respXMLFileName = "ExpAvailAndPricingResp_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";
			} else {// Need file name for impact information call
				reqXMLFileName = "ExpAvailAndPricing_Imp_Info_Req.xml";
				respXMLFileName = "ExpAvailAndPricing_Imp_Info_Resp.xml";
			}

			sessionId = hotelReqBean.getSessionId();
			ipAddr = hotelReqBean.getIpAddr();
			userAgentData = hotelReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			if (expediaCredentials != null && !expediaCredentials.isEmpty()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				requestXML = expediaUtil.prepareAvailAndPricingReq(hotelReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Avail_Pricing", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// Uses the same "avail" key as getHotelRoomAvailbility; the two differ only in
				// which ExpediaUtil builder and parser they use.
				responseXML = restCommunicator.handleRequestHttp(requestXML, expediaCredentials, "avail",
						currencyCode, sessionId, ipAddr, userAgentData);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Avail_Pricing", respXMLFileName);

				if (responseXML != null && !responseXML.isEmpty()) {
					expediaUtil.parseAvailAndPricingResp(responseXML, hotelResBean);

				}
			}

		} catch (Exception e) {

			// The exception goes to CallLog.info rather than printStackTrace; the method still
			// returns normally.
			CallLog.info(16, e);
		}
	}

	/**
	 * Checks room availability under the "avail" key and parses the reply into
	 * HotelRoomAvailResponseBean.
	 */
	@Override
	public void getHotelRoomAvailbility() {
		logStr += "[getHotelRoomAvailbility]";
		String requestXML = null;
		String responseXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(16, SP_NAME + supplierConfigModal.getSupplierName());

			HotelRoomAvailRequestBean hotelReqBean = (HotelRoomAvailRequestBean) abstractRequestBean;
			HotelRoomAvailResponseBean hotelResBean = (HotelRoomAvailResponseBean) abstractResponseBean;

			String reqXMLFileName = "ExpRoomAvailReq_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			String respXMLFileName = "ExpRoomAvailResp_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";
			sessionId = hotelReqBean.getSessionId();
			ipAddr = hotelReqBean.getIpAddr();
			userAgentData = hotelReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			if (expediaCredentials != null && !expediaCredentials.isEmpty()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				requestXML = expediaUtil.prepareHotelRoomAvailReq(hotelReqBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Room_Avail", reqXMLFileName);

				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttp(requestXML, expediaCredentials, "avail",
						currencyCode, sessionId, ipAddr, userAgentData);
				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");

				CallLog.createXmlFiles(responseXML, PROD_NAME, "Room_Avail", respXMLFileName);

				if (responseXML != null && !responseXML.isEmpty()) {
					expediaUtil.parseHotelRoomAvailResp(responseXML, hotelResBean);
				}
			}
		} catch (Exception e) {
			CallLog.info(16, e);
		}
	}

	/**
	 * Left empty: returns without touching either bean.
	 */
	@Override
	public void getHotelPriceBreakDownResult() {

	}

	/**
	 * Places a booking under the "res" key; the request builder receives the credential map as
	 * well as the request bean.
	 */
	@Override
	public void getHotelBookingResult() {
		logStr += "[getHotelBookingResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(16, SP_NAME + supplierConfigModal.getSupplierName());

			HotelBookRequestBean hotelReqBean = (HotelBookRequestBean) abstractRequestBean;
			HotelBookResponseBean hotelResBean = (HotelBookResponseBean) abstractResponseBean;

			String reqXMLFileName = "ExpBookingReq_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			String respXMLFileName = "ExpBookingResp_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			sessionId = hotelReqBean.getSessionId();
			ipAddr = hotelReqBean.getIpAddr();
			userAgentData = hotelReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			if (expediaCredentials != null && !expediaCredentials.isEmpty()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				// abstractRequestBean is cast again here; it is the same object as hotelReqBean.
				requestXML = expediaUtil.prepareExpBookRequest(expediaCredentials, (HotelBookRequestBean) abstractRequestBean);
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking", reqXMLFileName);

				RESTCommunicator restCommunicator = new RESTCommunicator();

				startTime = System.currentTimeMillis();

				responseXML = restCommunicator.handleRequestHttp(requestXML, expediaCredentials, "res",
						currencyCode, sessionId, ipAddr, userAgentData);

				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");

				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking", respXMLFileName);

				if (responseXML != null && !responseXML.isEmpty()) {
					// The parser gets the request bean too, so it can read booking input while
					// filling the response.
					expediaUtil.parseExpBookResponse(responseXML, hotelResBean, (HotelBookRequestBean) abstractRequestBean);
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(16, e);
		}
	}

	/**
	 * Sends a cancellation under the "cancel" key; the builder takes the request bean first and
	 * the credential map second.
	 */
	@Override
	public void getHotelCancelResult() {
		logStr += "[getHotelCancelResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;

		String timeStamp = HotelUtil.getCurrentTimeStamp();
		try {
			CallLog.info(16, SP_NAME + supplierConfigModal.getSupplierName());

			HotelCancelRequestBean hotelReqBean = (HotelCancelRequestBean) abstractRequestBean;
			HotelCancelResponseBean hotelResBean = (HotelCancelResponseBean) abstractResponseBean;

			String reqXMLFileName = "ExpCancelConfirmReq_" + hotelReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			String respXMLFileName = "ExpCancelConfirmResp_" + hotelReqBean.getAgencyCode() + "_" + timeStamp
					+ ".xml";

			sessionId = hotelReqBean.getSessionId();
			ipAddr = hotelReqBean.getIpAddr();
			userAgentData = hotelReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			if (expediaCredentials != null && !expediaCredentials.isEmpty()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				requestXML = expediaUtil.prepareExpediaHotelCancelRequest((HotelCancelRequestBean) abstractRequestBean,
						expediaCredentials);

				CallLog.createXmlFiles(requestXML, PROD_NAME, "Cancel", reqXMLFileName);
				RESTCommunicator restCommunicator = new RESTCommunicator();

				startTime = System.currentTimeMillis();

				responseXML = restCommunicator.handleRequestHttp(requestXML, expediaCredentials, "cancel",
						currencyCode, sessionId, ipAddr, userAgentData);

				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");

				CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel", respXMLFileName);

				if (responseXML != null && !responseXML.isEmpty()) {
					// A null or empty reply leaves hotelResBean unchanged.
					expediaUtil.parseExpediaHotelCancelResponse(responseXML, hotelResBean);

				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(16, e);
		}

	}

	/**
	 * Requests deals under the "deals" key; the built request and the reply pass through the same
	 * write, send and parse steps as the other operations, under .xml file names.
	 */
	@Override
	public void getHotelDealsDetails() {
		logStr += "[getHotelDealsDetails]";
		String urlString = null;
		String timeStamp = HotelUtil.getCurrentTimeStamp();

		long startTime = 0;
		long endTime = 0;
		long totalTime = 0;
		long totalTimeInMillis = 0;
		try {
			CallLog.info(16, SP_NAME + supplierConfigModal.getSupplierName());

			HotelDealsRequestBean hotelDealsReqBean = (HotelDealsRequestBean) abstractRequestBean;
			HotelDealsResponseBean hotelDealsRespBean = (HotelDealsResponseBean) abstractResponseBean;

			String reqXMLFileName = "ExpHotelDealsReq_" + hotelDealsReqBean.getAgencyCode() + "_" + timeStamp + ".xml";

			String respXMLFileName = "ExpHotelDealsResp_" + hotelDealsReqBean.getAgencyCode() + "_" + timeStamp
					+ ".xml";

			sessionId = hotelDealsReqBean.getSessionId();
			ipAddr = hotelDealsReqBean.getIpAddr();
			userAgentData = hotelDealsReqBean.getUserAgentData();

			populateAllCredentials(supplierConfigModal);

			if (expediaCredentials != null && !expediaCredentials.isEmpty()) {

				if (expediaCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = expediaCredentials.get(CURRENCY_CODE);
				}

				urlString = expediaUtil.prepareExpDealsListReq(hotelDealsReqBean);
				CallLog.createXmlFiles(urlString, PROD_NAME, "Hotel_Deals", reqXMLFileName);

				RESTCommunicator restCommunicator = new RESTCommunicator();

				startTime = System.currentTimeMillis();

				String dealsResponseJson = restCommunicator.handleRequestHttp(urlString, expediaCredentials,
						"deals", currencyCode, sessionId, ipAddr, userAgentData);

				endTime = System.currentTimeMillis();
				totalTime = (endTime - startTime) / 1000;
				totalTimeInMillis = (endTime - startTime);

				CallLog.info(16,
						logStr + "[EXPEDIA] ### Supplier ::: Request Sending Time(millisecs) :::" + startTime
								+ " || Response Receiving Time(millisecs):::" + endTime + " ||   total response time(secs) ::: "
								+ totalTime + " seconds || time(millisecs)::" + totalTimeInMillis
								+ " milliseconds");

				CallLog.createXmlFiles(dealsResponseJson, PROD_NAME, "Hotel_Deals", respXMLFileName);
				// Parsing is skipped for a null or empty reply, leaving hotelDealsRespBean
				// unchanged.
				if (dealsResponseJson != null && !dealsResponseJson.isEmpty()) {
					expediaUtil.parseDealsResp(dealsResponseJson, hotelDealsRespBean);
				}

			}

		} catch (Exception e) {
			CallLog.printStackTrace(16, e);
		}

	}

	/**
	 * Left empty: returns without touching either bean.
	 */
	@Override
	public void getHotelEmergencyNumberResult() {

	}

	/**
	 * Left empty: returns without touching either bean.
	 */
	@Override
	public void getHotelAmendResult() {

	}

	/**
	 * Left empty: returns without touching either bean.
	 */
	@Override
	public void getHotelChargeConditionResult() {

	}

	/**
	 * Copies each credential's name and value into expediaCredentials in list order, so a repeated
	 * name keeps the last value and earlier entries stay. For example, a list holding
	 * ("currencyCode", "USD") makes the calling operation send with currency USD. A null list
	 * throws on the size call; every operation calls this inside its try block, so the exception
	 * is only logged.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {

		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CallLog.info(16, " Expedia credentialsL size: = " + credentialsL.size());

		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel credModel = credentialsL.get(i);
			CallLog.info(16, "i = " + i + "||" + credModel.getCredentialName());
			expediaCredentials.put(credModel.getCredentialName(), credModel.getCredentialValue());
		}
		// Only the key set is logged; credential values are not written to the log here.
		CallLog.info(16, " Expedia credentials:" + expediaCredentials.keySet());

	}
}
