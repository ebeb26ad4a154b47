/*
 * Connects the hotel service operations to one supplier. Each operation turns the request bean
 * given at construction into request XML through dotwUtil, posts it over HTTPS to the URL stored
 * under the "dotwRequestUrl" credential, and hands the reply XML together with the response bean
 * given at construction to a matching dotwUtil parse method. Before building anything, each active
 * operation calls populateAllCredentials to fill the shared dotwCredentials map, and all of them
 * except booking details then copy its currencyCode entry onto the request bean. Search instead
 * fans out one CitiesThread task per city over a thread pool bounded by one timeout. Every
 * operation catches all exceptions and only logs them, so callers learn the outcome solely from
 * what was written into the response bean.
 */
package com.ws.services.hotel.connector;

import com.ws.client.RESTCommunicator;
import com.ws.interaction.base.AbstractRequestBean;
import com.ws.interaction.base.AbstractResponseBean;
import com.ws.services.flight.config.CredentialConfigModel;
import com.ws.services.flight.config.SupplierConfigModal;
import com.ws.services.hotel.base.HotelService;
import com.ws.services.hotel.bean.HotelAmendRequestBean;
import com.ws.services.hotel.bean.HotelAmendResponseBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingReqBean;
import com.ws.services.hotel.bean.HotelAvailAndPricingRespBean;
import com.ws.services.hotel.bean.HotelBookRequestBean;
import com.ws.services.hotel.bean.HotelBookResponseBean;
import com.ws.services.hotel.bean.HotelBookingDetailsReqBean;
import com.ws.services.hotel.bean.HotelBookingDetailsRespBean;
import com.ws.services.hotel.bean.HotelCancelRequestBean;
import com.ws.services.hotel.bean.HotelCancelResponseBean;
import com.ws.services.hotel.bean.HotelCityRequestBean;
import com.ws.services.hotel.bean.HotelCityResponseBean;
import com.ws.services.hotel.bean.HotelCommonSearchRespBean;
import com.ws.services.hotel.bean.HotelCountryRequestBean;
import com.ws.services.hotel.bean.HotelCountryResponseBean;
import com.ws.services.hotel.bean.HotelSearchRequestBean;
import com.ws.services.hotel.connector.util.CitiesThread;
import com.ws.services.hotel.connector.util.DOTWUtil;
import com.ws.services.util.CallLog;
import com.ws.services.util.HotelUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 Hotel Supplier DOTW Connector Handles : Hotel Search, Availability & Pricing etc
 **/

public class DOTWConnector implements HotelService {

	/**
	 * Log prefix; each operation appends its own method name with +=, so later lines from the same
	 * instance carry the tags of every operation already run on it.
	 */
	String logStr = "[DOTWConnector]";
	/**
	 * Set once by the constructor; every operation reads the supplier name, and
	 * populateAllCredentials reads the credential list from it.
	 */
	private SupplierConfigModal supplierConfigModal;
	/**
	 * Each operation casts this to the request type it expects inside its try block, so a bean of
	 * the wrong type ends in a logged ClassCastException and no supplier call.
	 */
	private AbstractRequestBean abstractRequestBean;
	/**
	 * Cast the same way as the request; it is the only channel through which an operation reports
	 * results.
	 */
	private AbstractResponseBean abstractResponseBean;
	/**
	 * Produces every request XML string and receives each reply XML along with the response bean
	 * to fill.
	 */
	DOTWUtil dotwUtil = new DOTWUtil();
	/**
	 * Key under which the endpoint URL sits in dotwCredentials; every HTTPS call looks it up at
	 * call time.
	 */
	final static String REQ_URL = "dotwRequestUrl";
	final static String SP_NAME = " Service Provider Name=";
	/**
	 * Passed as the product argument to CallLog.createXmlFiles, so all XML files written by this
	 * class share it.
	 */
	final static String PROD_NAME = "Hotels";

	/**
	 * Holds the last currency value copied from dotwCredentials; it stays empty only until an
	 * operation finds that key.
	 */
	private String currencyCode = "";

	/**
	 * Shared by all operations and filled by populateAllCredentials, which adds entries on each
	 * call without clearing, so values from an earlier call stay unless a later credential of the
	 * same name replaces them.
	 */
	private Map<String, String> dotwCredentials = new HashMap<>();

	/**
	 * Key for the currency entry that every operation except booking details copies onto its
	 * request bean.
	 */
	private static final String CURRENCY_CODE = "currencyCode";

	/**
	 * Only stores references; credentials are not loaded until an operation runs.
	 */
	public DOTWConnector(SupplierConfigModal supplierConfigModal, AbstractRequestBean abstractRequestBean,
			AbstractResponseBean abstractResponseBean) {
		this.supplierConfigModal = supplierConfigModal;
		this.abstractRequestBean = abstractRequestBean;
		this.abstractResponseBean = abstractResponseBean;
	}

	@Override
	public void getHotelSearchResult() {
		logStr += "[getHotelSearchResult]";

		String requestXML = null;
		long startReqResTime;
		long startTime = 0, endTime = 0;
		long totalTimeInMillis = 0;

		try {
			// Start of the whole-search timer whose result is logged after all city tasks end.
			startReqResTime = System.currentTimeMillis();

			CallLog.info(22, logStr + " Service Provider Name=" + supplierConfigModal.getSupplierName());

			HotelSearchRequestBean hotelSearchReqBean = (HotelSearchRequestBean) abstractRequestBean;
			HotelCommonSearchRespBean hotelCommonRespBean = (HotelCommonSearchRespBean) abstractResponseBean;
			// Credentials must be loaded before the guard below and before any request XML is
			// built, since both read dotwCredentials.
			populateAllCredentials(supplierConfigModal);
			hotelCommonRespBean.setCredentialId(supplierConfigModal.getPccId());

			// Search has an extra precondition beyond loaded credentials: the request bean must
			// report isDotValidReq, otherwise nothing is sent and the response bean only gets its
			// credential id.
			if (dotwCredentials != null && !dotwCredentials.isEmpty() && hotelSearchReqBean.isDotValidReq()) {

				// The currency goes onto the request bean before the XML is built so that the
				// request carries it.
				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelSearchReqBean.setCurrencyCode(currencyCode);
				}

				String cityName = hotelSearchReqBean.getCityName();

				CallLog.info(22, "[DOTW] ### Destination City:: " + cityName + " || Destination Country :: "
						+ hotelSearchReqBean.getCountryName());

				// With a null or empty list no task runs, but the response-time summary below
				// still runs on whatever the response bean already holds.
				List<String> citiesList = hotelSearchReqBean.getDotCitiesList();

				if (citiesList != null && !citiesList.isEmpty()) {

					RESTCommunicator restCommunicator = new RESTCommunicator();
					List<Callable<String>> callableTasks = new ArrayList<>();

					// The same property value serves as the idle timeout of pool threads and as
					// the overall deadline for invokeAll, both in milliseconds; a non-numeric
					// value throws NumberFormatException, which the outer catch logs, and no city
					// is searched.
					long keepAliveTime = Integer.parseInt(HotelUtil.getProperty("hotel.cities.thread.timeout"));
					// Core size equals the city count so every task gets its own thread at once;
					// for example 3 cities on 4 processors give core 3, maximum 7 and a queue of
					// capacity 7.
					int corePoolSize = citiesList.size();
					int maximumPoolSize = citiesList.size() + Runtime.getRuntime().availableProcessors();
					ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(maximumPoolSize);
					ThreadPoolExecutor extpool = new ThreadPoolExecutor(corePoolSize, maximumPoolSize,
							keepAliveTime, TimeUnit.MILLISECONDS, workQueue);

					// One search task per city; each task is started with a staggered delay
					int limit = 0;

					for (String obj : citiesList) {
						// Only the part before the first underscore is used as the city code, so
						// an entry "123_X" becomes "123"; an entry without an underscore is kept
						// whole.
						obj = obj.split("_")[0];

						String reqXMLFileName, respXMLFileName;
						// Agency code, city code and city name all go into the file names, so
						// cities searched within the same timestamp still write separate request
						// and response files.
						String timeStamp = HotelUtil.getCurrentTimeStamp();
						reqXMLFileName = "DOTSrchRq" +
								"_" + hotelSearchReqBean.getAgencyCode() + "_" +
								obj + "_" + cityName +
								"_" + timeStamp + ".xml";
						respXMLFileName = "DOTSrchRs" +
								"_" + hotelSearchReqBean.getAgencyCode() + "_" +
								obj + "_" + cityName +
								"_" + timeStamp + ".xml";

						// The city code is set on the shared request bean just before the XML is
						// built, so each request string captures the city of its own iteration.
						hotelSearchReqBean.setDotwCityCode(obj);
						requestXML = dotwUtil.prepareHotelSearchRequest(dotwCredentials, hotelSearchReqBean);
						CallLog.createXmlFiles(requestXML, PROD_NAME, "Hotel_Search", reqXMLFileName);

						startTime = System.currentTimeMillis();

						// The last argument grows by 100 per city, giving 0, 100 and 200 for the
						// first three, which staggers the task starts.
						CitiesThread citiesThread = new CitiesThread(requestXML, restCommunicator,
								null, hotelSearchReqBean, hotelCommonRespBean, dotwCredentials, respXMLFileName,
								"DOT", "DOTW", null, (limit * 100));
						callableTasks.add(citiesThread);

						// These timestamps span only task creation, not any supplier call.
						endTime = System.currentTimeMillis();
						totalTimeInMillis += (endTime - startTime);
						limit++;
					}

					try {
						// invokeAll blocks until every task finishes or the deadline passes; tasks
						// still running at the deadline are cancelled, and the futures come back
						// in the order the tasks were added.
						List<Future<String>> futureResponseList = extpool.invokeAll(callableTasks,
								keepAliveTime, TimeUnit.MILLISECONDS);
						// Shutdown after invokeAll returns lets the pool threads end once idle,
						// since no further work is submitted.
						extpool.shutdown();
						for (Future<String> future : futureResponseList) {
							CallLog.info(103, "DOT city future::" + future);

							// A cancelled future marks a task that missed the deadline; get on a
							// finished task that threw raises ExecutionException, which leaves
							// this loop, so later futures go unlogged.
							if (future != null && future.isCancelled()) {
								CallLog.info(103, "DOT city Fail To execute:");
							} else if (future != null && future.isDone()) {
								CallLog.info(103, future.get());
							}
						}
					} catch (InterruptedException | ExecutionException e) {
						CallLog.printStackTrace(103, e);
					}

					// Copied only after invokeAll has returned, so the response gets whatever rate
					// the request bean holds once the city tasks have ended.
					hotelCommonRespBean.setDotCurrConRate(hotelSearchReqBean.getDotCurrConRate());

				}
				// Collections.max would throw on an empty list, hence the check; with per-task
				// times [120, 340, 95] the text "[DOTW#340]" is appended to the supplier response
				// time.
				if (!hotelCommonRespBean.getSuppDotThrRespTime().isEmpty()) {
					hotelCommonRespBean.setSupplierRespTime(
							hotelCommonRespBean.getSupplierRespTime()
									.append("[DOTW#" + Collections.max(hotelCommonRespBean.getSuppDotThrRespTime()) + "]"));
					// Lists every recorded per-task time, not only the maximum appended above.
					CallLog.info(103, "[DOTW] ### Total Req - Res Time(millisecs) for all threads::: "
							+ hotelCommonRespBean.getSuppDotThrRespTime().toString());
				}
				CallLog.info(103, "[DOTW] ### Total Req - Res Time(millisecs) ::: "
						+ (System.currentTimeMillis() - startReqResTime));

			}

		} catch (Exception e) {
			// Any failure, including a bad cast or a missing property, stops the search here;
			// results already placed in the response bean stay there.
			CallLog.printStackTrace(22, e);
		}
	}

	@Override
	public void getAvailabilityAndPricing() {

		logStr += "[getAvailabilityAndPricing]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		// One timestamp taken before the call is shared by the request and response file names, so
		// the pair can be matched.
		String timeStamp = HotelUtil.getCurrentTimeStamp(); // Passing TimeStamp
															// of HotelRQ
		try {

			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());

			HotelAvailAndPricingReqBean hotelReqBean = (HotelAvailAndPricingReqBean) abstractRequestBean;
			HotelAvailAndPricingRespBean hotelResBean = (HotelAvailAndPricingRespBean) abstractResponseBean;
			String reqXMLFileName, respXMLFileName;
			reqXMLFileName = "DOTWAvailAndPricingReq" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";
			respXMLFileName = "DOTWAvailAndPricingResp" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";
			// Must run before the guard and before XML building, which both read dotwCredentials.
			populateAllCredentials(supplierConfigModal);
			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}
				requestXML = dotwUtil.prepareAvailAndPricingReq(dotwCredentials, hotelReqBean);

				// The request file is written before sending, so it exists even if the HTTPS call
				// throws.
				CallLog.createXmlFiles(requestXML, PROD_NAME, "Avail_Pricing", reqXMLFileName);
				// Handle Request
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				// Blocks until the supplier replies or the call fails; a failure skips response
				// logging and parsing and goes to the catch block.
				responseXML = restCommunicator.handleRequestHttps(dotwCredentials.get(REQ_URL), requestXML, null,
						null);
				endTime = System.currentTimeMillis();
				// Integer division truncates, so a 1999 ms call is logged as 1 second next to the
				// exact millisecond figure.
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Avail_Pricing", respXMLFileName);

				// A null or empty reply leaves the response bean untouched.
				if (responseXML != null && !responseXML.isEmpty()) {
					dotwUtil.parseAvailAndPricingResp(responseXML, hotelResBean);
				}

			}

		} catch (Exception e) {
			// Unlike the other operations, the exception is passed to CallLog.info rather than
			// printStackTrace.
			CallLog.info(22, e);
		}
	}

	@Override
	public void getHotelBookingResult() {

		logStr += "[getHotelBookingResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		// Shared by the request and response file names of this booking.
		String timeStamp = HotelUtil.getCurrentTimeStamp(); // Passing TimeStamp
															// of HotelRQ
		try {

			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());

			HotelBookRequestBean hotelReqBean = (HotelBookRequestBean) abstractRequestBean;
			HotelBookResponseBean hotelResponseBean = (HotelBookResponseBean) abstractResponseBean;
			String reqXMLFileName, respXMLFileName;
			reqXMLFileName = "DOTWBookingReq" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";
			respXMLFileName = "DOTWBookingResp" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";

			populateAllCredentials(supplierConfigModal);

			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}

				// The booking request is built with the currency already copied onto the bean
				// above.
				requestXML = dotwUtil.prepareHotelBookRequest(dotwCredentials, hotelReqBean);

				CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking", reqXMLFileName);

				// Handle Request
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(dotwCredentials.get(REQ_URL), requestXML, null,
						null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				// The response file is written even when the reply is null or empty; only parsing
				// is skipped then.
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking", respXMLFileName);

				// The empty-string comparison ignoring case is just an emptiness test; nothing is
				// parsed for an empty reply.
				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					dotwUtil.parseHotelBookingResponse(responseXML, hotelResponseBean);
				}

			}

		} catch (Exception e) {
			// A failed booking leaves the response bean as it was before parsing.
			CallLog.printStackTrace(22, e);
		}
	}

	@Override
	public void getHotelBookingDetails() {

		logStr += "[getHotelBookingDetails]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp = HotelUtil.getCurrentTimeStamp(); // Passing TimeStamp
															// of HotelRQ
		try {

			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());

			HotelBookingDetailsReqBean hotelReqBean = (HotelBookingDetailsReqBean) abstractRequestBean;
			HotelBookingDetailsRespBean hotelResponseBean = (HotelBookingDetailsRespBean) abstractResponseBean;

			String reqXMLFileName, respXMLFileName;
			reqXMLFileName = "DOTWBookingDetailsReq" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";
			respXMLFileName = "DOTWBookingDetailsResp" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";

			populateAllCredentials(supplierConfigModal);
			// This is the only active operation that builds its request without copying the
			// currency code onto the request bean.
			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				requestXML = dotwUtil.prepareHotelBookingDetailsReq(dotwCredentials, hotelReqBean);

				CallLog.createXmlFiles(requestXML, PROD_NAME, "Booking_Details", reqXMLFileName);
				// Handle Request
				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(dotwCredentials.get(REQ_URL),
						requestXML, null, null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				// The reply is filed under the same category as the request, with the shared
				// timestamp pairing the two.
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Booking_Details", respXMLFileName);
				// Parsing fills the booking-details response bean only for a non-empty reply.
				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					dotwUtil.parseHotelBookingDetailsResponse(responseXML, hotelResponseBean);
				}

			}

		} catch (Exception e) {
			CallLog.printStackTrace(22, e);
		}

	}

	/**
	 * Handles Get Amend result service
	 */
	@Override
	public void getHotelAmendResult() {

		logStr += "[getHotelAmendResult]";
		String responseXML = null;
		String amendRequestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		try {

			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());

			// Amend and amend-confirm both expect HotelAmendRequestBean and
			// HotelAmendResponseBean; they differ only in which dotwUtil build and parse methods
			// they call.
			HotelAmendRequestBean hotelReqBean = (HotelAmendRequestBean) abstractRequestBean;
			HotelAmendResponseBean hotelResponseBean = (HotelAmendResponseBean) abstractResponseBean;

			populateAllCredentials(supplierConfigModal);

			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}

				amendRequestXML = dotwUtil.prepareHotelAmendReq(dotwCredentials, hotelReqBean);

				// Amendment request and reply XML go to the log rather than to XML files, so there
				// are no file names or timestamp here.
				CallLog.info(22, logStr + " Amendment Request XML for getHotelBookingDetails DOTW:::" + amendRequestXML);

				RESTCommunicator restCommunicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(dotwCredentials.get(REQ_URL),
						amendRequestXML, null, null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.info(22,
						logStr + " Amendment Response XML for getHotelBookingDetails DOTW:::" + responseXML);
				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					// An empty reply leaves the amend response bean untouched.
					dotwUtil.parseHotelAmendResponse(responseXML, hotelResponseBean);
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(22, e);
		}
	}

	/**
	 * Handles Get Amended Confirm result service.
	 */
	@Override
	public void getAmendConfirmResult() {

		logStr += "[getAmendConfirmResult]";
		String responseXML = null;
		String amendConfirmReqXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		try {

			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());

			HotelAmendRequestBean hotelReqBean = (HotelAmendRequestBean) abstractRequestBean;
			HotelAmendResponseBean hotelResponseBean = (HotelAmendResponseBean) abstractResponseBean;

			populateAllCredentials(supplierConfigModal);
			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}

				// The confirm step builds its own request from the same amend request bean used by
				// getHotelAmendResult.
				amendConfirmReqXML = dotwUtil.prepareHotelAmendConfirmReq(dotwCredentials, hotelReqBean);

				CallLog.info(22, logStr + " Confirm Amendment Request XML for getHotelBookingDetails DOTW:::"
						+ amendConfirmReqXML);

				RESTCommunicator restCommunicator = new RESTCommunicator();

				startTime = System.currentTimeMillis();
				responseXML = restCommunicator.handleRequestHttps(dotwCredentials.get(REQ_URL),
						amendConfirmReqXML, null, null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				// The confirm reply is logged in full before parsing, including when it is null.
				CallLog.info(22, logStr + " Confirm Amendment Response XML for getHotelBookingDetails DOTW:::"
						+ responseXML);

				// Only a non-empty reply reaches the confirm parser.
				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					dotwUtil.parseHotelAmendConfirmResp(responseXML, hotelResponseBean);
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(22, e);
		}
	}

	/**
	 * Handles Get Cancel result service.
	 */
	@Override
	public void getHotelCancelResult() {
		logStr += "[getHotelCancelResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		String timeStamp = HotelUtil.getCurrentTimeStamp(); // Passing TimeStamp
															// of HotelRQ
		try {

			CallLog.info(22, logStr + SP_NAME + supplierConfigModal.getSupplierName());

			HotelCancelRequestBean hotelReqBean = (HotelCancelRequestBean) abstractRequestBean;
			HotelCancelResponseBean hotelResponseBean = (HotelCancelResponseBean) abstractResponseBean;
			String reqXMLFileName, respXMLFileName;
			// Cancel files use the name prefix "DOTWCancelConfirm" with agency code and shared
			// timestamp.
			reqXMLFileName = "DOTWCancelConfirmReq" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";
			respXMLFileName = "DOTWCancelConfirmResp" +
					"_" + hotelReqBean.getAgencyCode() +
					"_" + timeStamp + ".xml";

			populateAllCredentials(supplierConfigModal);
			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelReqBean.setCurrencyCode(currencyCode);
				}

				// The cancel request is built after the currency code has been copied onto the
				// request bean.
				requestXML = dotwUtil.prepareHotelCancelRequest(dotwCredentials, hotelReqBean);

				CallLog.createXmlFiles(requestXML, PROD_NAME, "Cancel", reqXMLFileName);

				// Handle Request
				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(dotwCredentials.get(REQ_URL), requestXML,
						null, null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				// The response file is written before parsing, so it exists even if parsing
				// throws.
				CallLog.createXmlFiles(responseXML, PROD_NAME, "Cancel", respXMLFileName);

				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					dotwUtil.parseHotelCancelResponse(responseXML, hotelResponseBean);
				}

			}

		} catch (Exception e) {
			CallLog.printStackTrace(22, e);
		}
	}

	/**
	 * This operation and the three below do nothing, so a caller gets its response bean back
	 * unchanged.
	 */
	@Override
	public void getHotelInformationResult() {

	}

	@Override
	public void getHotelPriceBreakDownResult() {

	}

	@Override
	public void getHotelEmergencyNumberResult() {

	}

	@Override
	public void getHotelChargeConditionResult() {

	}

	@Override
	public void getHotelCountryResult() {
		// Country lookup follows the same build, send and parse sequence, but logs XML instead of
		// writing files.
		logStr += "[getHotelCountryResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		try {

			CallLog.info(22, logStr + " Service Provider Name ::::=" + supplierConfigModal.getSupplierName());

			HotelCountryRequestBean hotelCountryRequestBean = (HotelCountryRequestBean) abstractRequestBean;
			HotelCountryResponseBean hotelCountryResponseBean = (HotelCountryResponseBean) abstractResponseBean;

			populateAllCredentials(supplierConfigModal);

			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelCountryRequestBean.setCurrencyCode(currencyCode);
				}

				requestXML = dotwUtil.prepareHotelCountryRequest(dotwCredentials, hotelCountryRequestBean);

				CallLog.info(22, logStr + " Request XML for getHotelCountryResult DOTW:===::" + requestXML);

				RESTCommunicator communicator = new RESTCommunicator();

				// The endpoint URL is logged before the call, so a failing request can be traced
				// to the address used.
				CallLog.info(22, logStr + " dotwCredentials.get(REQ_URL)===::" + dotwCredentials.get(REQ_URL));
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(dotwCredentials.get(REQ_URL), requestXML,
						null, null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.info(22, logStr + " Response XML for getHotelCountryResult DOTW=====" + responseXML);

				// A non-empty reply is parsed into the country list response bean.
				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					dotwUtil.parseHotelCountryListResponse(responseXML, hotelCountryResponseBean);
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(22, e);
		}
	}

	@Override
	public void getHotelCityResult() {
		// City lookup mirrors the country lookup except for the bean types and the dotwUtil
		// methods it calls.
		logStr += "[getHotelCityResult]";
		String responseXML = null;
		String requestXML = null;
		long startTime = 0, endTime = 0, totalTime = 0;
		long totalTimeInMillis = 0;
		try {

			CallLog.info(22, logStr + " Service Provider Name ::::=" + supplierConfigModal.getSupplierName());

			HotelCityRequestBean hotelCityRequestBean = (HotelCityRequestBean) abstractRequestBean;
			HotelCityResponseBean hotelCityResponseBean = (HotelCityResponseBean) abstractResponseBean;

			populateAllCredentials(supplierConfigModal);

			if (dotwCredentials != null && !dotwCredentials.isEmpty()) {

				if (dotwCredentials.get(CURRENCY_CODE) != null) {
					currencyCode = dotwCredentials.get(CURRENCY_CODE);
					hotelCityRequestBean.setCurrencyCode(currencyCode);
				}

				// The request is built after the currency has been placed on the city request
				// bean.
				requestXML = dotwUtil.prepareHotelCityRequest(dotwCredentials, hotelCityRequestBean);

				CallLog.info(22, logStr + " Request XML for getHotelCityResult DOTW:===::" + requestXML);

				RESTCommunicator communicator = new RESTCommunicator();
				startTime = System.currentTimeMillis();
				responseXML = communicator.handleRequestHttps(dotwCredentials.get(REQ_URL), requestXML,
						null, null);
				endTime = System.currentTimeMillis();
				totalTime = ((endTime - startTime) / 1000);
				totalTimeInMillis = (endTime - startTime);
				CallLog.info(22, logStr + "[DOTW] ### Supplier::: Request Sending Time(millisecs) :::" + startTime
						+ " || Response Receiving Time(millisecs):::" + endTime + " ||  total response time(secs) ::: "
						+ totalTime + " seconds || " + "time(millisecs)::" + totalTimeInMillis + " milliseconds");
				CallLog.info(22, logStr + " Response XML for getHotelCityResult DOTW=====" + responseXML);
				// Nothing is parsed when the reply is null or empty.
				if (responseXML != null && !"".equalsIgnoreCase(responseXML)) {
					dotwUtil.parseHotelCityListResponse(responseXML, hotelCityResponseBean);
				}
			}

		} catch (Exception e) {
			CallLog.printStackTrace(22, e);
		}
	}

	/**
	 * Copies each configured credential name and value into dotwCredentials, where a later
	 * duplicate name overwrites an earlier one; a null credential list throws at size(), which the
	 * calling operation's catch block logs.
	 */
	public void populateAllCredentials(SupplierConfigModal supplierConfigModal) {
		List<CredentialConfigModel> credentialsL = supplierConfigModal.getCredential();
		CallLog.info(22, "credentialsL size: = " + credentialsL.size());
		for (int i = 0; i < credentialsL.size(); i++) {
			CredentialConfigModel cm = credentialsL.get(i);
			CallLog.info(22, "i = " + i + "||" + cm.getCredentialName());
			dotwCredentials.put(cm.getCredentialName(), cm.getCredentialValue());
		}
		// Written after the loop, so this fixed value replaces any configured currencyCode and the
		// map always holds at least this entry, which means the non-empty guard in each operation
		// passes even with no supplier credentials.
		dotwCredentials.put(CURRENCY_CODE, "366");
		// Only the key set is logged, not the credential values.
		CallLog.info(22, "credentials:" + dotwCredentials.keySet());
	}

}
